package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

/**
 * Chi-square test and confidence interval for the standard deviation of one quantitative variable.
 * Results are kept in fields, so an instance holds the values of its last run.
 */
public class TechniqueChiSquareA implements ITechnique {

	/** Alternative hypothesis: not equal. */
	private final int NO_EQUAL = 0;
	/** Alternative hypothesis: less. */
	private final int MINOR = 1;
	/** Alternative hypothesis: greater. */
	private final int MAJOR = 2;

	// Outputs of the technique
	/** Number of observations. */
	private int intSize = 0;
	/** The sample average. */
	private double dblAverage = 0;
	/** Number of degrees of freedom. */
	private int intLibertyDegree = 0;
	/** P value of the contrast. */
	private double dblPValue = 0;
	/** Result of the Chi square statistic test. */
	private double dblContrastStatistic = 0;
	/** The typical deviation. */
	private double dblTypicalDeviation = 0;
	/** Lower limit of the confidence interval for the variance. */
	private double dblLowerLimitVariance = 0;
	/** Upper limit of the confidence interval for the variance. */
	private double dblUpperLimitVariance = 0;
	/** Lower limit of the confidence interval. */
	private double dblLowerLimitTypicalDeviation = 0;
	/** Upper limit of the confidence interval. */
	private double dblUpperLimitTypicalDeviation = 0;
	/** The name of the variable. */
	private String strNameVariable = null;
	/** The type of confidence interval. */
	private String strTypeOption = null;
	/** The alternative hypothesis. */
	private String strAlternativeHypothesis = null;
	/** The confidence interval. */
	private String strConfidenceInterval = null;
	/** To store the output that the technique will return. */
	private TechniqueOutput tiOutput = null;

	// Inputs of the technique
	/** The information of variable chosen. */
	private VariableInfo viData = null;
	/** The value of the null hypothesis. */
	private double dblNullHypothesis = 0;
	/** The alternative hypothesis. */
	private int intAlternativeHypothesis = 0;
	/** The alpha value according to the significance level. */
	private double dblAlpha = 0;
	/** The formatted confidence level. */
	private String strAlpha = null;
	/** The technique name. */
	private String strTechniqueName = null;
	/** The technique class name. */
	private String strTechniqueClassName = null;

	/** Constructor. */
	public TechniqueChiSquareA() {
		// One output object receives every error and result for the life of the instance.
		tiOutput = new TechniqueOutput();
	}

	/**
	 * EJECUTA LA SUMATORIA DE UN VECTOR TRABAJANDOLO COMO DOUBLES
	 * @param Vector vtrData Variable
	 * @return Double Suma
	 */
	private double getTotal(Vector vtrData) {
		// Adds Double, Integer and numeric String elements. Elements of any other type add
		// nothing. A string that fails to parse makes the method return 0 at once.
		double dblTotal = 0;
		Object objElement = null;
		int intNumElements = 0;
		if (vtrData != null) {
			intNumElements = vtrData.size();
			for (int i = 0; i < intNumElements; i++) {
				objElement = vtrData.elementAt(i);
				if (objElement instanceof Double)
					dblTotal += ((Double) objElement).doubleValue();
				else if (objElement instanceof Integer)
					dblTotal += ((Integer) objElement).intValue();
				else if (objElement instanceof String) {
					try {
						dblTotal += Double.parseDouble((String) objElement);
					} catch (Exception ex) {
						return 0;
					}
				}
			}
		}
		return dblTotal;
	}

	/**
	 * EJECUTA LA SUMATORIA DE LOS DATOS MENOS LA MEDIA AL CUADRADO DE UN VECTOR TRABAJANDOLO COMO DOUBLES
	 * @param Vector vtrData Variable
	 * @return Double Suma
	 */
	private double getTotalDataAverage(Vector vtrData, double dblAverage) {
		// Sum of squared distances from the given average, the numerator of the sample variance.
		// Element types are handled as in getTotal, including the early 0 on a bad string.
		double dblTotal = 0;
		Object objElement = null;
		int intNumElements = 0;
		if (vtrData != null) {
			intNumElements = vtrData.size();
			for (int i = 0; i < intNumElements; i++) {
				objElement = vtrData.elementAt(i);
				if (objElement instanceof Double)
					dblTotal += Math.pow((((Double) objElement)
							.doubleValue() - dblAverage), 2);
				else if (objElement instanceof Integer)
					dblTotal += Math.pow((((Integer) objElement)
							.doubleValue() - dblAverage), 2);
				else if (objElement instanceof String) {
					try {
						dblTotal+=Math.pow(Double.parseDouble(((String)objElement))-dblAverage,2);
					} 
					catch (Exception ex) {
						return 0;
					}
				}
			}
		}
		return dblTotal;
	}

	/**
	 * Implement the interface ITechnique.
	 * 
	 * @see ITechnique#getParameters(TechniqueInput)
	 */
	public boolean getParameters(TechniqueInput tiInput) {
		LanguageSpecificManager lsmLanguage = new LanguageSpecificManager();
		Object objElement = null;
		try {
			strTechniqueClassName = tiInput.getTechniqueClassName();
			strTechniqueName = tiInput.getTechniqueName();
			objElement = tiInput.getVariables().getSingleVariable("Variable");
			if (objElement != null && objElement instanceof VariableInfo) {
				viData = (VariableInfo) objElement;
				strNameVariable = viData.getVariableName();
				// A variable without a name is rejected, because its name is copied into the
				// output.
				if (strNameVariable == null) { // CHECKS THAT IT HAS NAME
					tiOutput
							.errorOcurred(lsmLanguage
									.getLiteral("errorformatnamevariable"));
					return false;
				}
			} else {
				tiOutput.errorOcurred(lsmLanguage
						.getLiteral("errorformatvariable"));
				return false;
			}

			// The null hypothesis is a standard deviation, not a variance. It defaults to 1.0.
			objElement = tiInput.getOptionValue("Null Hypothesis");
			if (objElement != null && objElement instanceof Double)
				dblNullHypothesis = ((Double) objElement).doubleValue();
			else
				dblNullHypothesis = 1.0;

			// Defaults to NO_EQUAL, the two-sided test.
			objElement = tiInput.getOptionValue("Alternative Hypothesis");
			if (objElement != null && objElement instanceof Integer
					&& ((Integer) objElement >= NO_EQUAL) && ((Integer) objElement <= MAJOR))
				intAlternativeHypothesis = ((Integer) objElement).intValue();
			else
				intAlternativeHypothesis = NO_EQUAL;

			// Alpha is read as a percentage and defaults to 5.
			objElement = tiInput.getOptionValue("Alpha");
			if (objElement != null && objElement instanceof Double)
				dblAlpha = ((Double) objElement).doubleValue();
			else
				dblAlpha = 5;

		} catch (Exception ex) {
			tiOutput.errorOcurred(lsmLanguage.getLiteral("errorformatparameter"));
			return false;
		}
		return true;
	}

	/**
	 * Function which put a certain values at the technique output.
	 */
	private void setOutput() {
		LanguageSpecificManager lsmLanguage = new LanguageSpecificManager();
		if (tiOutput == null) tiOutput = new TechniqueOutput();
		tiOutput.setTechniqueClassName(strTechniqueClassName);
		tiOutput.setTechniqueName(strTechniqueName);
		tiOutput.setResultValue("Name Variable First", new String(strNameVariable));
		tiOutput.setResultValue("Size", new Integer(intSize));
		tiOutput.setResultValue("Average", new Double(dblAverage));
		tiOutput.setResultValue("Liberty Degree", new Integer(intLibertyDegree));
		tiOutput.setResultValue("P Value", new Double(dblPValue));
		tiOutput.setResultValue("Contrast Statistic", new Double(dblContrastStatistic));
		tiOutput.setResultValue("Typical Deviation", new Double(dblTypicalDeviation));
		tiOutput.setResultValue("Null Hypothesis", new Double(dblNullHypothesis));
		// Confidence level is reported as 100 - alpha, so alpha 5 is shown as 95.
		tiOutput.setResultValue("strAlpha", Misc.toString((100-dblAlpha),2));
		tiOutput.setResultValue("Alpha", new Double(100-dblAlpha));
		// Only the limits belonging to the chosen alternative are published, and the interval text
		// holds one or two bounds to match.
		if (intAlternativeHypothesis == NO_EQUAL) {
			tiOutput.setResultValue("Lower Limit", new Double(dblLowerLimitTypicalDeviation));
			tiOutput.setResultValue("Upper Limit", new Double(dblUpperLimitTypicalDeviation));
			strTypeOption = "";
			strAlternativeHypothesis = lsmLanguage.getLiteral("noequal");
			// valueOf is a static String method, so the still-null field is never dereferenced.
			strConfidenceInterval = strConfidenceInterval.valueOf(
				(new StringBuffer("["))
					.append(Misc.toString(dblLowerLimitTypicalDeviation, 4))
					.append(", ")
					.append(Misc.toString(dblUpperLimitTypicalDeviation, 4))
					.append("]"));
		} else if (intAlternativeHypothesis == MINOR) {
			tiOutput.setResultValue("Upper Limit", new Double(dblUpperLimitTypicalDeviation));
			strTypeOption = lsmLanguage.getLiteral("upper");
			strAlternativeHypothesis = lsmLanguage.getLiteral("less");
			strConfidenceInterval = strConfidenceInterval.valueOf(
				(new StringBuffer("["))
					.append(Misc.toString(dblUpperLimitTypicalDeviation, 4))
					.append("]"));
		} else if (intAlternativeHypothesis == MAJOR) {
			tiOutput.setResultValue("Lower Limit", new Double(dblLowerLimitTypicalDeviation));
			strTypeOption = lsmLanguage.getLiteral("lower");
			strAlternativeHypothesis = lsmLanguage.getLiteral("greater");
			strConfidenceInterval = strConfidenceInterval.valueOf(
				(new StringBuffer("["))
					.append(Misc.toString(dblLowerLimitTypicalDeviation, 4))
					.append("]"));
		}
		tiOutput.setResultValue("Type Option", new String(strTypeOption));
		tiOutput.setResultValue("Alternative Hypothesis", new String(strAlternativeHypothesis));
		tiOutput.setResultValue("Confidence Interval", new String(strConfidenceInterval));
	}

	/**
	 * Return the statistical test value for the Chi square test.
	 * @param dblValue
	 * @param dblLibertyDegree
	 * @return double - Statistical test value
	 */
	private double extractInvProbabilityDistributionFunction(double dblValue, double dblLibertyDegree){
		return Distributions.AChiSq(dblValue, dblLibertyDegree);
	}
	
	/**
	 * Return the probability for the value in the Chi square distribution.
	 * @param dblValue - Probability.
	 * @param dblLibertyDegree - Degrees of freedom.
	 * @return double - Probability for the value in the Chi square distribution.
	 */
	private double extractProbabilityDistributionFunction(double dblValue, double dblLibertyDegree){
		return Distributions.Chi2UnilatLeft(dblValue, intLibertyDegree);
	}
	
	/**
	 * Implement the interface ITechnique. Solve the problem related to the Chi Square test.
	 * 
	 * @see ITechnique#solve(TechniqueInput)
	 */
	public TechniqueOutput solve(TechniqueInput tiInput) {
		double dblValueLower = 0, dblValueUpper = 0;
		double dblTotal = 0;
		double dblStatisticLower = 0, dblStatisticUpper = 0;
		double dblTotalDataAverage = 0;
		LanguageSpecificManager lsmLanguage;
		Vector vtrDataAux = null, vtrData = null;
		CommonUtilities cuElement = new CommonUtilities();
		lsmLanguage = new LanguageSpecificManager();
		// When parameter reading fails, the error is already stored in tiOutput, so the same
		// object is returned in both branches.
		if (getParameters(tiInput)) {
			vtrDataAux = viData.getVariableValues();
			// A null result means the values could not be read as numbers, which is reported as a
			// non-quantitative variable.
			vtrData = cuElement.vtrDataToVtrDouble(vtrDataAux);
			if (vtrData != null) { // Check variable data
				dblTotal = getTotal(vtrData);
				intSize = vtrData.size();
				dblAverage = dblTotal / intSize;
				dblTotalDataAverage = getTotalDataAverage(vtrData, dblAverage);
				intLibertyDegree = intSize - 1;
				// Sample standard deviation with n - 1 degrees of freedom. For values 2, 4, 6 the
				// mean is 4, the sum of squares is 8, the degrees of freedom are 2 and the
				// deviation is 2.
				dblTypicalDeviation=Math.sqrt(dblTotalDataAverage / intLibertyDegree);
				// To avoid "dblTypicalDeviation==0" errors in the next part
				if (dblTypicalDeviation == 0 || Double.isNaN(dblTypicalDeviation)) {
					tiOutput.errorOcurred(lsmLanguage.getLiteral
									("errorSelectedVariableTypicalDeviationLowerThan0"));
				} else {
					if (intAlternativeHypothesis == NO_EQUAL) {
						// Alpha is a percentage, so alpha 5 gives 0.975 here and 0.025 below. The
						// lower limit divides the sum of squares by the statistic at 1 - alpha/2,
						// and the upper limit divides it by the statistic at alpha/2.
						dblValueLower = (1 - ((dblAlpha / 100) / 2));
						dblValueUpper = dblAlpha/ 100 / 2;
						dblStatisticLower = extractInvProbabilityDistributionFunction(dblValueLower, intLibertyDegree);
						dblStatisticUpper = extractInvProbabilityDistributionFunction(dblValueUpper, intLibertyDegree);
						dblLowerLimitVariance = dblTotalDataAverage / dblStatisticLower;
						dblLowerLimitTypicalDeviation = Math.sqrt(dblLowerLimitVariance);
						dblUpperLimitVariance = dblTotalDataAverage / dblStatisticUpper;
						dblUpperLimitTypicalDeviation = Math.sqrt(dblUpperLimitVariance);
						// Test statistic is the sum of squares over the squared hypothesised
						// deviation, that is (n - 1)s² / σ0². With a sum of squares of 18 and a
						// null value of 1.5 it is 18 / 2.25 = 8.
						dblContrastStatistic = dblTotalDataAverage / Math.pow(dblNullHypothesis, 2);
						// Two-sided p value doubles the probability returned for the statistic.
						// When the doubled value exceeds 1, the statistic lies in the other tail,
						// so the complement is doubled instead.
						dblPValue = 2 * (extractProbabilityDistributionFunction(dblContrastStatistic,intLibertyDegree));
						if (dblPValue > 1)
							dblPValue = 2 * (1 - (extractProbabilityDistributionFunction(dblContrastStatistic, intLibertyDegree)));
					} else if (intAlternativeHypothesis == MINOR) {
						// The "less" alternative only gives an upper bound, taken at the whole
						// alpha, e.g. 0.05 for alpha 5.
						dblValueUpper = dblAlpha/ 100;
						dblStatisticUpper = extractInvProbabilityDistributionFunction(dblValueUpper, intLibertyDegree);
						dblUpperLimitVariance = dblTotalDataAverage / dblStatisticUpper;
						dblUpperLimitTypicalDeviation = Math.sqrt(dblUpperLimitVariance);
						dblContrastStatistic =
							dblTotalDataAverage / Math.pow(dblNullHypothesis, 2);
						dblPValue = (extractProbabilityDistributionFunction(dblContrastStatistic, intLibertyDegree));
					} else if (intAlternativeHypothesis == MAJOR) {
						// The "greater" alternative only gives a lower bound, taken at 1 - alpha,
						// e.g. 0.95 for alpha 5.
						dblValueLower = (1 - (dblAlpha / 100));
						dblStatisticLower = extractInvProbabilityDistributionFunction(dblValueLower, intLibertyDegree);
						dblLowerLimitVariance = dblTotalDataAverage / dblStatisticLower;
						dblLowerLimitTypicalDeviation = Math.sqrt(dblLowerLimitVariance);
						dblContrastStatistic = dblTotalDataAverage / Math.pow(dblNullHypothesis, 2);
						dblPValue = 1 - (extractProbabilityDistributionFunction(dblContrastStatistic, intLibertyDegree));
					}
					setOutput();
				}
			} else {
				tiOutput.errorOcurred(lsmLanguage.getLiteral("errorexpectedvariablequantitative"));
			}
			return tiOutput;
		} else {
			return tiOutput;
		}
	} // end solve
} // end of class
