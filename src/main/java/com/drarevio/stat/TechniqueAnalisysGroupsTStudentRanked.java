package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

/**
 * This class implements the Student's T method to given vectors Ranked
 */
public class TechniqueAnalisysGroupsTStudentRanked implements ITechnique
{

	/**
	 * Codes for the "Alternative Hypothesis" option. A missing or non-Integer option falls back to
	 * NO_EQUAL, the two-sided test.
	 */
	private final int NO_EQUAL = 0;
	private final int MINOR = 1;
	private final int MAJOR = 2;

	private String strTechniqueName = null;
	private String strTechniqueClassName = null;

	private String strNameVariable1 = "";
	private Vector vtrVariable1 = null;

	private String strNameVariable2 = "";
	private Vector vtrVariable2 = null;

	//Null hypothesis
	double dblNullHypothesis = 0;

	//Alternative hypothesis
	int intAlternativeHypothesis = 0;

	//Alpha value
	double dblAlpha = 0;

	//Size of the problem
	int intSizeData = 0;

	//Value of the mean
	double dblMean = 0.0;

	//Value of the standar deviation
	double dblStdDev = 0.0;

	//Value of the variance
	double dblVariance = 0.0;

	//Value of Wide Interval
	double dblIntervalWide = 0.0;

	/**
	 * Comment for <code>strInterval</code> is the string is the
	 * confidence interval
	 */
	String strInterval = "";

	/**
	 * Comment for <code>strAlternativeHypothesis</code> is the
	 * message to show the alternative Hypothesis
	 */
	String strAlternativeHypothesis = "";

	/**
	 * Comment for <code>dblStatistic</code> is the value
	 * of the Statistics Student's T
	 */
	double dblStatistic = 0.0;

	/**
	 * Comment for <code>dblPValue</code> is the p-value of
	 * the problem
	 */
	double dblPValue = 0.0;

	/**
	 * Comment for <code>strSigns</code> is the signs of problem
	 * ( +/- ot + or -)
	 */
	String strSigns = "";

	/**
	 * Comment for <code>strTypeOption</code> is the type of option
	 * of the problem (Upper or Lower or none)
	 */
	String strTypeOption = "";

	/**
	 * Comment for <code>dblStatT</code> is the value of
	 * the Statistics Student's T in a given point of the distribution
	 * described by T Student distribution
	 */
	double dblStatT = 0.0;

	/**
	 * Comment for <code>dblUpperLimit</code> is the upper
	 * limit of the confidence interval
	 */
	double dblUpperLimit = 0.0;

	/**
	 * Comment for <code>dblLowerLimit</code> is the lower
	 * limit of the confidence interval
	 */
	double dblLowerLimit = 0.0;

	private TechniqueOutput toOutput = null;

	/**
	 * TechniqueAnalisysGroupsTStudentRanked constructor
	 */
	public TechniqueAnalisysGroupsTStudentRanked()
	{
		// This one output object collects both errors and results, and solve returns it on every
		// path.
		toOutput = new TechniqueOutput();
	}

	/**
	 * Private method. It gets his parameters from
	 * the TechniqueInput object
	 * @param input the technique input
	 */
	private boolean getParameters(TechniqueInput input)
	{
		Object objElement = null;

		VariableInfo viData = null;

		String strErrorMessage = "";
		LanguageSpecificManager lsmManager = new LanguageSpecificManager();

		try
		{

			strTechniqueClassName = input.getTechniqueClassName();
			strTechniqueName = input.getTechniqueName();

			// Must match the key under which the input stores the first paired variable. A missing
			// entry, or one that is not a VariableInfo, ends parsing with an error.
			objElement = input.getVariables().getSingleVariable("1\u00aa Variable Pareada");
			if (objElement != null && objElement instanceof VariableInfo)
			{
				viData = (VariableInfo) objElement;
				vtrVariable1 = viData.getVariableValues();
				strNameVariable1 = viData.getVariableName();
				// A null name is rejected here, but the values vector is taken as given.
				if (strNameVariable1 == null)
				{
					strErrorMessage = LanguageSpecificManager.getLiteral("errorNameVariable1Pareada");
					toOutput.errorOcurred(strErrorMessage);
					return (false);
				}
			}
			else
			{
				strErrorMessage = LanguageSpecificManager.getLiteral("errorVariable1Pareada");
				toOutput.errorOcurred(strErrorMessage);
				return (false);
			}

			objElement = input.getVariables().getSingleVariable("2\u00aa Variable Pareada");
			if (objElement != null && objElement instanceof VariableInfo)
			{
				viData = (VariableInfo) objElement;
				vtrVariable2 = viData.getVariableValues();
				strNameVariable2 = viData.getVariableName();
				if (strNameVariable2 == null)
				{
					strErrorMessage = LanguageSpecificManager.getLiteral("errorNameVariable2Pareada");
					toOutput.errorOcurred(strErrorMessage);
					return (false);
				}
			}
			else
			{
				strErrorMessage = LanguageSpecificManager.getLiteral("errorVariable2Pareada");
				toOutput.errorOcurred(strErrorMessage);
				return (false);
			}

			// Alpha
			if (input.getOptionValue("Alpha") instanceof Double)
				dblAlpha = ((Double) input.getOptionValue("Alpha")).doubleValue();
			else
				dblAlpha = 5.0;


			// Null hypothesis
			if (input.getOptionValue("Null Hypothesis") instanceof Double)
				dblNullHypothesis = ((Double) input.getOptionValue("Null Hypothesis")).doubleValue();
			else
				dblNullHypothesis = 0.0;

			// Alternative hypothesis
			if (input.getOptionValue("Alternative Hypothesis") instanceof Integer)
				intAlternativeHypothesis = ((Integer) input.getOptionValue("Alternative Hypothesis")).intValue();
			else
				intAlternativeHypothesis = NO_EQUAL;

			// Alpha arrives as a percentage (default 5.0) and is only turned into a fraction in
			// solve.
			return (true);
		}
		catch (Exception e)
		{
			strErrorMessage = LanguageSpecificManager.getLiteral("errorInGetParameters");
			toOutput.errorOcurred(strErrorMessage);
			return (false);
		}
	}

	/**
	 * Private method. It sets his parameters to
	 * the TechniqueOutput object
	 */
	private void setOutput()
	{
		double dblIC[] = new double[2];
		LanguageSpecificManager lsmManager = new LanguageSpecificManager();
		toOutput.setTechniqueClassName(strTechniqueClassName);
		toOutput.setTechniqueName(strTechniqueName);
		toOutput.setResultValue("Name Variable First", strNameVariable1);
		toOutput.setResultValue("Name Variable Second", strNameVariable2);

		toOutput.setResultValue("Size", new Integer(intSizeData));
		toOutput.setResultValue("dMean", new Double(dblMean));
		toOutput.setResultValue("dStandarDev", new Double(dblStdDev));
		// By now dblAlpha is a fraction, so this is the confidence level in percent, e.g. 0.05
		// gives 95.
		toOutput.setResultValue("Alpha", new Double(100 - dblAlpha * 100));
		toOutput.setResultValue("strAlpha", Misc.toString(100 - dblAlpha * 100, 2));
		// The critical value is made positive so the interval width is never negative.
		dblStatistic = Math.abs(dblStatistic);
		// Half-width is the critical t times dblVariance, which holds the standard error. With
		// mean 2, standard error 1 and t 2.306, the two-sided interval is [-0.306, 4.306].
		dblIntervalWide = dblVariance * dblStatistic;
		toOutput.setResultValue("dIntervalWide", new Double(dblIntervalWide));

		// Only NO_EQUAL and MINOR have their own branches; every other code is reported as the
		// "greater" case with a lower bound.
		if (intAlternativeHypothesis == NO_EQUAL)
		{
			strSigns = "+/-";
			strTypeOption = "";
			strAlternativeHypothesis = LanguageSpecificManager.getLiteral("noequal");

			dblIC[0] = dblMean - dblIntervalWide;
			dblIC[1] = dblMean + dblIntervalWide;

			strInterval = "[" + Misc.toString(dblIC[0], 4) + ", " + Misc.toString(dblIC[1], 4) + "]";

		}
		else if (intAlternativeHypothesis == MINOR)
		{
			strSigns = "+";
			strTypeOption = LanguageSpecificManager.getLiteral("upper");
			strAlternativeHypothesis = LanguageSpecificManager.getLiteral("less");
			// For "less" only the upper bound, mean plus width, is reported.
			dblIC[1] = dblMean + dblIntervalWide;
			strInterval = "[" + Misc.toString(dblIC[1], 4) + "]";

		}
		else
		{
			strSigns = "-";
			strTypeOption = LanguageSpecificManager.getLiteral("lower");
			strAlternativeHypothesis = LanguageSpecificManager.getLiteral("greater");
			dblIC[0] = dblMean - dblIntervalWide;

			strInterval = "[" + Misc.toString(dblIC[0], 4) + "]";
		}

		toOutput.setResultValue("strInterval", strInterval);
		toOutput.setResultValue("Null Hypothesis", new Double(dblNullHypothesis));

		toOutput.setResultValue("strAltHyp", strAlternativeHypothesis);
		toOutput.setResultValue("Signs", strSigns);
		toOutput.setResultValue("Type Option", strTypeOption);
		// "dStatistic" carries the observed t, not the critical value kept in dblStatistic.
		toOutput.setResultValue("dStatistic", new Double(dblStatT));
		toOutput.setResultValue("dPValue", new Double(dblPValue));

	}

	/**
	 * double extractInvProbabilityDistributionFunction( double, double )
	 * Method calculates the inverse of the T Student distribution
	 * %@ return the T value for the given probability
	 * %@ param  dblT, dblLibertyDegree
	 */
	private double extractInvProbabilityDistributionFunction(double dblT, double dblLibertyDegree)
	{
		return Distributions.AStudT(dblT, dblLibertyDegree);
	}

	/**
	 * double extractProbabilityDistributionFunction( double, double )
	 * Method extract datas of information ( ProbabilityDistributionFunction )
	 * T Student distribution
	 * %@ return dblProbability
	 * %@ param  dblContrastStatistic, dblLibertyDegree
	 */
	private double extractProbabilityDistributionFunction(double dblContrastStatistic, double dblLibertyDegree)
	{
		// Used as the left-tail cumulative probability; callers take 1 minus it for upper tails.
		return Distributions.StudentUnilatLeft(dblContrastStatistic, dblLibertyDegree);
	}

	/**
	 * TechniqueOutput solve( TechniqueInput )
	 * Method solves the Student T to given paired ranked vectors
	 * %@ return TechniqueOutput
	 * %@ param  TechniqueInput
	 */
	public TechniqueOutput solve(TechniqueInput tiInput)
	{
		// getParameters has already recorded its error on failure, so the output is returned
		// unchanged.
		if (this.getParameters(tiInput))
		{
			statisticsFunctions sfElement = null;
			Vector vtrDifferenceData;

			int intLibertyDegree;

			Vector vtrDblData1 = null;
			Vector vtrDblData2 = null;

			CommonUtilities utils = new CommonUtilities();

			// The size is taken from the raw first variable before conversion.
			intSizeData = vtrVariable1.size();
			vtrDblData1 = utils.vtrDataToVtrDouble(vtrVariable1);
			vtrDblData2 = utils.vtrDataToVtrDouble(vtrVariable2);

			// A null from the conversion means that variable is not quantitative. When both are
			// null one combined error is given; otherwise the failing variable is named.
			if (vtrDblData1 == null && vtrDblData2 == null)
			{
				LanguageSpecificManager lsmManager = new LanguageSpecificManager();
				toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedrankedvariablequantitative"));
				return (toOutput);
			}
			else
			{
				if (vtrDblData1 != null)
				{
					if (vtrDblData2 != null)
					{
						vtrDifferenceData = utils.getDifferenceData(vtrDblData1, vtrDblData2);
						sfElement = new statisticsFunctions(vtrDifferenceData);
						dblMean = sfElement.getAverage();
						dblStdDev = sfElement.getTypicalDeviation();

						// A zero deviation, for example when all differences are equal, is
						// rejected because the t statistic divides by the standard error.
						if (dblStdDev != 0)
						{
							// Standard error of the mean difference: deviation 3 over 9
							// differences gives 3 / 3 = 1.0, with 8 degrees of freedom.
							dblVariance = dblStdDev / ( Math.sqrt(vtrDifferenceData.size()) );
							intLibertyDegree = vtrDifferenceData.size() - 1;

							// Alpha is given as a percentage
							dblAlpha = dblAlpha / 100;

							// Statistic Value of Student's T
							dblStatT = 0;
							if (dblVariance != 0)
								dblStatT = ( dblMean - dblNullHypothesis ) / dblVariance;

							if (this.intAlternativeHypothesis == NO_EQUAL)
							{
								// Two-sided tests use the 1 - alpha/2 quantile, e.g. 0.975 for
								// alpha 0.05. One-sided tests below use 0.95.
								dblStatistic = this.extractInvProbabilityDistributionFunction(1 - dblAlpha / 2, intLibertyDegree);
								double dblLocalStatT = Math.abs(dblStatT);
								// A t of exactly zero gives a p-value of 1 without calling the
								// distribution.
								if (dblLocalStatT != 0)
								{
									dblPValue = 2 * (1 - this.extractProbabilityDistributionFunction(dblLocalStatT, intLibertyDegree));
								}
								else
									dblPValue = 1;
							}
							else if (this.intAlternativeHypothesis == MINOR)
							{
								dblStatistic = this.extractInvProbabilityDistributionFunction(1 - dblAlpha, intLibertyDegree);
								// "less" takes the left tail P(T <= t); zero gives 0.5 directly.
								if (dblStatT != 0)
									dblPValue = this.extractProbabilityDistributionFunction(dblStatT, intLibertyDegree);
								else
									dblPValue = 0.5;
							}
							else if (this.intAlternativeHypothesis == MAJOR)
							{
								dblStatistic = this.extractInvProbabilityDistributionFunction(1 - dblAlpha, intLibertyDegree);
								// "greater" takes the right tail 1 - P(T <= t).
								if (dblStatT != 0)
									dblPValue = 1 - this.extractProbabilityDistributionFunction(dblStatT, intLibertyDegree);
								else
									dblPValue = 0.5;
							}

							// TechniqueOutput
							this.setOutput();

							return (toOutput);
						}
						else
						{
							LanguageSpecificManager lsmManager = new LanguageSpecificManager();
							toOutput.errorOcurred(LanguageSpecificManager.getLiteral("typicaldeviationsdifferencevariablelowerthan0"));

							return (toOutput);
						}
					}
					else
					{
						LanguageSpecificManager lsmManager = new LanguageSpecificManager();
						toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedrankedvariablequantitative2"));

						return (toOutput);
					}
				}
				else
				{
					LanguageSpecificManager lsmManager = new LanguageSpecificManager();
					toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedrankedvariablequantitative1"));

					return (toOutput);
				}
			}

		}
		else
			return (toOutput);
	}
}
