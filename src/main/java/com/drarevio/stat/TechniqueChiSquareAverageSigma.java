/*
 * Runs a chi-square test and builds a confidence interval for a population standard deviation from
 * summary figures: sample size, sample standard deviation and sample mean, plus an optional null
 * value, tail choice and alpha in percent. solve first calls getParameters, which reads and checks
 * the inputs into fields. It then derives the degrees of freedom and (n-1)·s², and computes the
 * limits, statistic and p-value for the chosen tail. Finally setOutput copies those fields into
 * the shared TechniqueOutput. Input errors are recorded on that same output object, which solve
 * returns in every case; the mean is only passed through to the output.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

public class TechniqueChiSquareAverageSigma implements ITechnique {
  
    /**
     * Codes for the alternative hypothesis: two-sided, "less" and "greater". getParameters accepts
     * only integers from NO_EQUAL to MAJOR, so exactly one branch in solve and setOutput runs.
     */
    private final int NO_EQUAL = 0;    
    private final int MINOR = 1;
    private final int MAJOR = 2;   
    
    /**
     * Inputs and results live in fields so that setOutput can read them after solve. They are
     * never reset, so a one-sided run leaves the other side's limits and variances from any
     * earlier run on this instance.
     */
    private double dblAverage = 0;
    private int intLibertyDegree = 0;
    private double dblPValue = 0;
    private double dblContrastStatistic = 0;
    private double dblLowerLimitVariance = 0;
    private double dblUpperLimitVariance = 0;
    private double dblLowerLimitTypicalDeviation = 0;
    private double dblUpperLimitTypicalDeviation = 0;
    private String strConfidenceInterval = null;    
    private String strTypeOption = null;
    private String strAlternativeHypothesis = null;
    
    /**
     * Created once in the constructor and reused by every call; errorOcurred and setResultValue
     * both act on this single instance.
     */
    private TechniqueOutput tiOutput = null;
    
    private int intSize = 0;
    private double dblTypicalDeviation = 0;    
    private double dblNullHypothesis = 0;
    private int intAlternativeHypothesis = 0;
    /**
     * A percentage, not a fraction; getParameters sets 5 when the option is absent, and every use
     * divides by 100.
     */
    private double dblAlpha = 0;

    /**
     * Formatted from the initial zero alpha; setOutput overwrites it with the confidence level
     * text before it is published.
     */
    private String strAlpha = Misc.toString(dblAlpha, 2);
    
    private String strLabel = null;
    
    private String strTechniqueName = null;
  
    private String strTechniqueClassName = null;
    
    public TechniqueChiSquareAverageSigma() {
        tiOutput = new TechniqueOutput();
    }  
    
    /**
     * Returns (n-1)·s², the shared numerator of the test statistic and of both variance limits;
     * for n = 10 and s = 2 it gives 9·4 = 36.
     */
    private double getTotalDataAverage(int intSize, double dblTypicalDeviation) {
        return (intSize - 1) * Math.pow(dblTypicalDeviation, 2);
    }    
    

    /**
     * Checks run in a fixed order: label, size, standard deviation, mean, then the three options.
     * The first failing required value records a localized error and returns false, so later
     * fields keep whatever values they already held. The options never fail; they fall back to
     * defaults.
     */
    public boolean getParameters(TechniqueInput tiInput) {     
        LanguageSpecificManager LanguageSpecificManager = new LanguageSpecificManager();        
        
        Object objElement = null;
        
        try {     
            strTechniqueClassName = tiInput.getTechniqueClassName();         
            strTechniqueName = tiInput.getTechniqueName();         
            // The label must be a String or nothing else is read and the "errorformatlabel" error
            // is raised from the final else.
            objElement = tiInput.getVariables().getValue("Etiqueta");     
            if((objElement != null) && ( objElement instanceof String)) {
                strLabel = (String) objElement;
                objElement = tiInput.getVariables().getValue("Tama" + "\u00f1" + "o Muestral"); 
                if((objElement != null)&&(objElement instanceof Integer)) {
                    // Size must be a boxed Integer; a Long or Double with the same value takes the
                    // error branch.
                    intSize = (Integer) objElement;
                } else {
                    tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorformatsamplesize"));
                    return false;
                }
                //控制大于一
                if(intSize <= 1) {
                    tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("sizedatasmustbegreaterthan1"));
                    return false;
                }
                // Checked only after size passes, so a bad size is reported even when the
                // deviation is also bad.
                objElement = tiInput.getVariables().getValue("Desv. T" + "\u00ed" + "pica Muestral"); 
                if((objElement != null) && ( objElement instanceof Double)) {
                    dblTypicalDeviation = (Double) objElement;
                } else {
                    tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorformatsampletypicaldeviation"));
                    return false;
                }
                // 控制大于零
                if(dblTypicalDeviation <= 0) {
                    tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorTypicalDeviationLowerThan0"));
                    return false;
                }
                objElement = tiInput.getVariables().getValue("Media Muestral");
                if((objElement != null) && (objElement instanceof Double)) {
                    dblAverage = (Double) objElement;
                } else {
                    tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorformatsamplemean"));
                    return false;
                }
                // A missing or non-Double null value defaults to σ0 = 1, which makes the statistic
                // equal (n-1)·s².
                objElement = tiInput.getOptionValue("Null Hypothesis");
                if((objElement != null) && (objElement instanceof Double)) {
                    dblNullHypothesis = (Double) objElement;
                } else {
                    dblNullHypothesis = 1;       
                }
                objElement = tiInput.getOptionValue("Alternative Hypothesis");                
                // Any value outside 0..2, or any non-Integer, falls back to the two-sided test
                // instead of raising an error.
                if((objElement != null) && (objElement instanceof Integer)
                        && ((Integer) objElement >= NO_EQUAL) && ((Integer) objElement <= MAJOR)) {
                    intAlternativeHypothesis = (Integer) objElement;
                } else {
                    intAlternativeHypothesis = NO_EQUAL;       
                }                
                objElement = tiInput.getOptionValue("Alpha");                
                if((objElement != null) && (objElement instanceof Double)) {
                    dblAlpha = (Double) objElement;
                } else {
                    dblAlpha = 5;       
                }

                return true;  // todo ha ido correctamente
            }
            else {
              tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorformatlabel"));
              return false;
            }            
        } catch (Exception EX) {
            // Any exception thrown while reading, for example by the input accessors, is reported
            // as one generic parameter-format error.
            tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorformatparameter"));             
            return false;
        }
    }
    
    /**
     * Publishes the fields computed by solve under fixed result keys, then writes text fields that
     * depend on the tail: the option type, the hypothesis wording and a bracketed interval with
     * four decimals.
     */
    private void setOutput() {
        LanguageSpecificManager LanguageSpecificManager = new LanguageSpecificManager();
        
        if(tiOutput == null) {
            tiOutput = new TechniqueOutput();
        } 
        
        tiOutput.setTechniqueClassName(strTechniqueClassName);         
        tiOutput.setTechniqueName(strTechniqueName);
        tiOutput.setResultValue("Label", new String(strLabel));             
        tiOutput.setResultValue("Size", new Integer(intSize));  
        tiOutput.setResultValue("Average", new Double(dblAverage));        
        tiOutput.setResultValue("Liberty Degree", new Integer(intLibertyDegree));        
        tiOutput.setResultValue("P Value", new Double(dblPValue));        
        tiOutput.setResultValue("Contrast Statistic", new Double(dblContrastStatistic));        
        tiOutput.setResultValue("Typical Deviation", new Double(dblTypicalDeviation));
        tiOutput.setResultValue("Null Hypothesis", new Double (dblNullHypothesis));
        tiOutput.setResultValue("Alternative Hypothesis", new Integer(intAlternativeHypothesis));
        // Alpha is reported as a confidence level, so the default 5 is published as 95 and as the
        // text in strAlpha.
        tiOutput.setResultValue("Alpha", new Double(100 - dblAlpha));
        strAlpha = Misc.toString(100 - dblAlpha, 2);
        tiOutput.setResultValue("strAlpha", strAlpha);
        // Only the limits that apply to the chosen tail are set: both for two-sided, the upper for
        // "less", the lower for "greater".
        if(intAlternativeHypothesis == NO_EQUAL) {
            tiOutput.setResultValue("Lower Limit", new Double(dblLowerLimitTypicalDeviation));
            tiOutput.setResultValue("Upper Limit", new Double(dblUpperLimitTypicalDeviation));   
            strTypeOption = "";
            strAlternativeHypothesis = LanguageSpecificManager.getLiteral("noequal");
            strConfidenceInterval = "[" + Misc.toString(dblLowerLimitTypicalDeviation, 4) + ","  
                                    + " " + Misc.toString(dblUpperLimitTypicalDeviation, 4) + "]";            
        } else {
            if(intAlternativeHypothesis == MINOR) {
                tiOutput.setResultValue("Upper Limit", new Double(dblUpperLimitTypicalDeviation));
                strTypeOption = LanguageSpecificManager.getLiteral("upper");
                strAlternativeHypothesis = LanguageSpecificManager.getLiteral("less");
                strConfidenceInterval = "[" + Misc.toString(dblUpperLimitTypicalDeviation, 4) + "]";                 
            } else {
                if(intAlternativeHypothesis == MAJOR) {
                    tiOutput.setResultValue("Lower Limit", new Double(dblLowerLimitTypicalDeviation));
                    strTypeOption = LanguageSpecificManager.getLiteral("lower");
                    strAlternativeHypothesis = LanguageSpecificManager.getLiteral("greater");          
                    strConfidenceInterval = "[" + Misc.toString(dblLowerLimitTypicalDeviation, 4) + "]";
                }
            }                       
        }
 
        tiOutput.setResultValue("Type Option", new String(strTypeOption));        
        tiOutput.setResultValue("Alternative Hypothesis", new String(strAlternativeHypothesis));                               
        tiOutput.setResultValue("Confidence Interval", new String(strConfidenceInterval));                                        
    }

    /**
     * Thin wrapper over Distributions.AChiSq; solve passes tail probabilities derived from alpha
     * together with the degrees of freedom.
     */
    private double extractInvProbabilityDistributionFunction(double dblValue, double dblLibertyDegree) {
		return Distributions.AChiSq(dblValue, dblLibertyDegree);
	}

    // Left-tail chi-square probability, evaluated with the current degrees of freedom
    private double extractProbabilityDistributionFunction(double dblValue, double dblLibertyDegree) {
		return Distributions.Chi2UnilatLeft(dblValue		
			, intLibertyDegree);
	} 
  
    /**
     * Runs the whole test and returns tiOutput. If getParameters fails, nothing is computed,
     * setOutput is skipped, and the returned object carries only the recorded error plus any
     * results left from an earlier call.
     */
    public TechniqueOutput solve(TechniqueInput tiInput) {    
        LanguageSpecificManager LanguageSpecificManager = new LanguageSpecificManager();        
        
        double dblValueLower = 0;
        double dblValueUpper = 0;
        double dblStatisticLower = 0;
        double dblStatisticUpper = 0;
        double dblTotalDataAverage = 0;
        Vector<Object> vcRecords = new Vector<Object>();
        
        if(getParameters(tiInput) == true) {
            // Degrees of freedom are n - 1, so n = 10 gives 9. This field must be set before
            // extractProbabilityDistributionFunction is called.
            intLibertyDegree = intSize - 1;
            dblTotalDataAverage = getTotalDataAverage(intSize, dblTypicalDeviation);
            if(intAlternativeHypothesis == NO_EQUAL) {
                // Alpha is split across both tails: with 5 percent, dblValueLower = 1 - 0.025 =
                // 0.975 and dblValueUpper = 0.025. Each value yields a chi-square quantile that
                // divides (n-1)·s² to give the matching variance limit.
                dblValueLower = 1 - dblAlpha / 100 / 2;
                dblValueUpper = (dblAlpha / 100) / 2;
                dblStatisticLower = extractInvProbabilityDistributionFunction(dblValueLower, 
                                                                              intLibertyDegree);
                dblStatisticUpper = extractInvProbabilityDistributionFunction(dblValueUpper, 
                                                                              intLibertyDegree);
                dblLowerLimitVariance = dblTotalDataAverage / dblStatisticLower;
                dblLowerLimitTypicalDeviation = Math.sqrt(dblLowerLimitVariance);
                dblUpperLimitVariance = dblTotalDataAverage / dblStatisticUpper;
                dblUpperLimitTypicalDeviation = Math.sqrt(dblUpperLimitVariance);                
                // The statistic is (n-1)·s²/σ0²; with n = 10, s = 2 and σ0 = 1 it is 36/1 = 36.
                dblContrastStatistic = dblTotalDataAverage / Math.pow(dblNullHypothesis, 2);
                dblPValue = 2 * extractProbabilityDistributionFunction(dblContrastStatistic, 
                                                                      intLibertyDegree);
                // Doubling the left tail exceeds 1 when the statistic lies above the median, so
                // the right tail is doubled instead. A left tail of 0.7 gives 1.4, which becomes
                // 2·0.3 = 0.6.
                if(dblPValue > 1) {
                    dblPValue = 2 * (1 - extractProbabilityDistributionFunction(dblContrastStatistic, 
                                intLibertyDegree));                    
                }
            } else {
                if(intAlternativeHypothesis == MINOR) {
                    // A one-sided "less" test puts the whole alpha in one tail, 5 percent giving
                    // 0.05, and produces only an upper limit.
                    dblValueUpper = dblAlpha / 100;
                    dblStatisticUpper = extractInvProbabilityDistributionFunction(dblValueUpper, 
                                                                                  intLibertyDegree);
                    dblUpperLimitVariance = dblTotalDataAverage / dblStatisticUpper;
                    dblUpperLimitTypicalDeviation = Math.sqrt(dblUpperLimitVariance);
                    dblContrastStatistic = dblTotalDataAverage / Math.pow(dblNullHypothesis, 2);
                    // For "less", small statistics count against the null, so the p-value is the
                    // left-tail probability itself.
                    dblPValue = extractProbabilityDistributionFunction(dblContrastStatistic, 
                                                                       intLibertyDegree);

                } else {
                    if(intAlternativeHypothesis == MAJOR) {
                        // A one-sided "greater" test uses 1 - alpha/100, 0.95 for the default, and
                        // produces only a lower limit.
                        dblValueLower = 1 - dblAlpha / 100;
                        dblStatisticLower = extractInvProbabilityDistributionFunction(dblValueLower, 
                                                                                      intLibertyDegree);
                        dblLowerLimitVariance = dblTotalDataAverage / dblStatisticLower;                
                        dblLowerLimitTypicalDeviation = Math.sqrt(dblLowerLimitVariance);
                        dblContrastStatistic = dblTotalDataAverage / Math.pow(dblNullHypothesis, 2);
                        // For "greater", large statistics count against the null, so the p-value
                        // is the right tail, one minus the left tail.
                        dblPValue = 1 - extractProbabilityDistributionFunction(dblContrastStatistic, 
                                                                               intLibertyDegree);
                    }
                }                
                     
            }
            
            // Runs only after a successful parse, so strLabel is non-null here and the new String
            // calls in setOutput do not receive null.
            setOutput();
                        
        }
        return tiOutput;
    }
    

}
