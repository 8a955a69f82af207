/*
 * Runs a one-sample Student t test on summary figures (label, sample size, mean, standard
 * deviation) taken from a TechniqueInput. solve first calls getParameters, which validates the
 * inputs and copies them into instance fields. On success, solve computes the standard error, the
 * t statistic, the critical t quantile and the p-value for the chosen alternative, all held in
 * fields. setOutput then reads those fields, builds a confidence bound and writes everything into
 * the shared TechniqueOutput, so it must run only after solve has filled them.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.ui.LanguageSpecificManager;

public class TechniqueAnalisysQuantitativeCHAverageSigmatStudent  implements ITechnique {
	/**
	 * Codes for intAlternativeHypothesis: 0 is two-sided, 1 is "less", 2 is "greater". solve
	 * computes no quantile or p-value for any other code, but setOutput treats every code other
	 * than 0 and 1 like the "greater" case.
	 */
	private final int NO_EQUAL = 0;
	private final int MINOR = 1;
	private final int MAJOR = 2;
	String strTechniqueClassName ="";
	String strTechniqueName = "";
	String strLabel = ""; // label
	int intSizeData = 0; // sample size
	double dblMean = 0.0; // sample mean
	double dblStdDev = 0.0; // sample std deviation
	double dblNullHypothesis = 0.0;
	int intAlternativeHypothesis =0; // flag
	/**
	 * Read as a percentage (default 5.0); solve divides it by 100, so setOutput sees a fraction
	 * such as 0.05.
	 */
	double dblAlpha = 0; // significance level
	double dblVariance = 0.0; // standard error of the mean
	double dblIntervalWide = 0.0; // interval wide
	String strInterval = ""; // confidence interval
	String strAlternativeHypothesis = ""; // Alternative Hypothesis
	double dblStatistic = 0.0; // statistic
	double dblPValue = 0.0; // p_value
	String strSigns = ""; // "+/-" option
	String strTypeOption = ""; // upper or lower option
	double dblStatT = 0.0;
	private TechniqueOutput toOutput = null;

	public TechniqueAnalisysQuantitativeCHAverageSigmatStudent() {
		toOutput = new TechniqueOutput();
	}

	/**
	 * Checks run nested in order: label, size, mean, deviation. The first failure records a
	 * localized error on toOutput and returns false, as does any exception. The optional
	 * hypothesis value, alternative and alpha fall back to 0.0, NO_EQUAL and 5.0 when absent or of
	 * the wrong type.
	 */
	private boolean getParameters( TechniqueInput tiInput )
	{
		try{
			strTechniqueClassName = tiInput.getTechniqueClassName();
			strTechniqueName = tiInput.getTechniqueName();
			if(tiInput.getVariables().getValue("Etiqueta") instanceof String){
				strLabel = (String)tiInput.getVariables().getValue("Etiqueta");
				if(tiInput.getVariables().getValue("Tama\u00f1o Muestral") instanceof Integer){
					intSizeData = ((Integer)tiInput.getVariables().getValue("Tama\u00f1o Muestral")).intValue();
					// n must exceed 1 so the n - 1 degrees of freedom used in solve are at least
					// 1.
					if(intSizeData<=1){
						toOutput.errorOcurred( LanguageSpecificManager.getLiteral("sizedatasmustbegreaterthan1"));
						return false;
					}
					
					if(tiInput.getVariables().getValue("Media Muestral") instanceof Double){
						dblMean = ((Double)tiInput.getVariables().getValue("Media Muestral")).doubleValue();
						if(tiInput.getVariables().getValue("Desv. T\u00edpica Muestral") instanceof Double){
							dblStdDev = ((Double)tiInput.getVariables().getValue("Desv. T\u00edpica Muestral")).doubleValue();
							// A zero deviation would make the standard error zero and the t
							// statistic a division by zero.
							if(dblStdDev<=0){
								toOutput.errorOcurred( LanguageSpecificManager.getLiteral("errorTypicalDeviationLowerThan0"));
								return false;
							}
						}else{
							toOutput.errorOcurred( LanguageSpecificManager.getLiteral("errorTypicalDeviation"));
							return false;
						}
						

						if(tiInput.getOptionValue("Null Hypothesis") instanceof Double)
							dblNullHypothesis = ((Double)tiInput.getOptionValue("Null Hypothesis")).doubleValue();
							else dblNullHypothesis = 0.0;
						
						if(tiInput.getOptionValue("Alternative Hypothesis") instanceof Integer)
							intAlternativeHypothesis = ((Integer)tiInput.getOptionValue("Alternative Hypothesis")).intValue();
							else intAlternativeHypothesis = NO_EQUAL;
						
						if(tiInput.getOptionValue("Alpha") instanceof Double)
							dblAlpha = ((Double)tiInput.getOptionValue("Alpha")).doubleValue();
							else dblAlpha = 5.0;
						return true;
					}
					toOutput.errorOcurred( LanguageSpecificManager.getLiteral("errorMean"));
					return false;
					
				}
				toOutput.errorOcurred( LanguageSpecificManager.getLiteral("errorSize"));
				return false;
			}
			toOutput.errorOcurred( LanguageSpecificManager.getLiteral("errorLabel"));
			return false;
			
		}catch(Exception ex){
			toOutput.errorOcurred( LanguageSpecificManager.getLiteral("errorInGetParameters"));
			return false;
		}
	}
	private void setOutput() {

		double dblIC[] = new double[2]; // confidence interval 
		toOutput.setTechniqueClassName(  strTechniqueClassName  );
		toOutput.setTechniqueName(  strTechniqueName  );
		toOutput.setResultValue( "Label", strLabel );
		toOutput.setResultValue( "Size", new Integer( intSizeData ) );
		toOutput.setResultValue( "Average", new Double( dblMean ) );
		toOutput.setResultValue( "Typical Deviation", new Double( dblStdDev ) );
		// Reports the confidence level in percent: alpha 0.05 gives 95.
		toOutput.setResultValue( "Alpha", new Double(100-dblAlpha*100 ) ); 
		toOutput.setResultValue( "strAlpha", Misc.toString( 100-dblAlpha*100,2 ) );
		// dblStatistic is the critical quantile. Its absolute value keeps the half-width positive.
		// Example: n = 25, s = 10 gives a standard error of 2; two-sided 5% on 24 df gives about
		// 2.064, so a width of about 4.128.
		dblStatistic = Math.abs(dblStatistic);
		dblIntervalWide = dblVariance*dblStatistic;
		
		toOutput.setResultValue( "Interval Wide", new Double(dblIntervalWide ) );

		// Two-sided case: mean ± width. With mean 50 and the width above, the interval is
		// [45.8720, 54.1280].
		if(intAlternativeHypothesis == NO_EQUAL){
			strSigns = "+/-";
			strTypeOption = "";
			strAlternativeHypothesis = LanguageSpecificManager.getLiteral("noequal");
			dblIC[0] = dblMean - dblIntervalWide;
			dblIC[1] = dblMean + dblIntervalWide;
			strInterval = new StringBuffer("[")
			.append(Misc.toString(dblIC[0],4))
			.append(", ")
			.append(Misc.toString(dblIC[1],4))
			.append("]").toString();
		}
		else if(intAlternativeHypothesis == MINOR){
			// The "less" alternative gets only a one-sided upper bound, mean + width.
			strSigns = "+";
			strTypeOption = LanguageSpecificManager.getLiteral("upper");
			strAlternativeHypothesis = LanguageSpecificManager.getLiteral("less");
			dblIC[1] = dblMean + dblIntervalWide;
			strInterval = new StringBuffer("[")
			.append(Misc.toString(dblIC[1],4)).append("]").toString();
		}
		else {
			// The "greater" case, and any other code, gets only a lower bound, mean - width.
			strSigns = "-";
			strTypeOption = LanguageSpecificManager.getLiteral("lower");
			strAlternativeHypothesis = LanguageSpecificManager.getLiteral("greater");
			dblIC[0] = dblMean - dblIntervalWide;
			strInterval = new StringBuffer("[")
			.append(Misc.toString(dblIC[0],4)).append("]").toString();
		}

		toOutput.setResultValue( "Confidence Interval", strInterval );

		toOutput.setResultValue( "Null Hypothesis", new Double( dblNullHypothesis ) );
		toOutput.setResultValue( "Alternative Hypothesis", strAlternativeHypothesis );
		toOutput.setResultValue( "Signs", strSigns );
		toOutput.setResultValue( "Type Option", strTypeOption );
		toOutput.setResultValue( "Contrast Statistic", new Double( dblStatT ) );
		toOutput.setResultValue( "P Value", new Double( dblPValue ));
	}

	/**
	 * Takes a cumulative probability and degrees of freedom and returns the matching t quantile.
	 */
	private double extractInvProbabilityDistributionFunction(double dblT,double dblLibertyDegree) {
		return Distributions.AStudT(dblT,dblLibertyDegree); // t Student inv
	}
	/**
	 * Returns the left-tail probability P(T ≤ t) for the given degrees of freedom.
	 */
	private double extractProbabilityDistributionFunction(double dblContrastStatistic,double dblLibertyDegree) {
		return Distributions.StudentUnilatLeft(dblContrastStatistic,dblLibertyDegree); // t Student ProbabilityDistributionFunction
	}

	public TechniqueOutput solve( TechniqueInput tiInput ) {
		double dblLocalStatT = 0.0;

		if(getParameters( tiInput )){
			// Degrees of freedom are n - 1; getParameters keeps n above 1.
			int intLibertyDegree = intSizeData-1; // liberty degree


			// getParameters re-reads alpha on every call, so this division happens once per solve.
			dblAlpha = dblAlpha/100.;
			dblVariance = dblStdDev/Math.sqrt(intSizeData);
			// Example: mean 50, null value 46 and standard error 2 give t = 2.
			dblStatT = ((dblMean - dblNullHypothesis)/dblVariance);

			if(intAlternativeHypothesis == NO_EQUAL){
				// t Student
				dblStatistic = extractInvProbabilityDistributionFunction(1-dblAlpha/2,intLibertyDegree);
				// p-value
				dblLocalStatT = Math.abs(dblStatT);
				// Doubles the tail area beyond |t|. For t = 2 on 24 df this gives about 0.057,
				// while the critical quantile uses 1 - alpha/2.
				dblPValue = 2*(1-extractProbabilityDistributionFunction(dblLocalStatT,intLibertyDegree));
			}
			else if(intAlternativeHypothesis == MINOR){
				// t Student
				dblStatistic = extractInvProbabilityDistributionFunction(1-dblAlpha,intLibertyDegree);
				// p-value
				dblPValue = extractProbabilityDistributionFunction(dblStatT,intLibertyDegree);
			}
			else if(intAlternativeHypothesis == MAJOR){
				// t Student
				dblStatistic = extractInvProbabilityDistributionFunction(1-dblAlpha,intLibertyDegree);
				// p-value
				dblPValue = 1-extractProbabilityDistributionFunction(dblStatT,intLibertyDegree);
			}
			// Runs only after a successful parse, because it reads the fields computed just above.
			setOutput();
		}
		// On failure, the same output object comes back carrying the error recorded by
		// getParameters.
		return toOutput;
	}
}
