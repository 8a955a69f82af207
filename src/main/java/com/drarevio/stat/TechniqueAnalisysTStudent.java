package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

/**
 * Test for the average of one sample kind t of Student.
 */
public class TechniqueAnalisysTStudent implements ITechnique{
    // values to decide the way to carry out the test
    private final int NO_EQUAL 	= 0;
    /**
     * These codes are compared with the Integer "Alternative Hypothesis" option. 0 is two-sided, 1
     * tests for a lower mean and 2 for a higher one.
     */
    private final int MINOR 	= 1;
    private final int MAJOR 	= 2;

    // Parameters put before carry out the test, from the GUI.
    String strTechniqueClassName 	= "";
    String strTechniqueName 		= "";
    Vector vtrData					= null;
    String strNameData 				= "";
    double dblNullHypothesis		= 0;
    int intAlternativeHypothesis	= 0;
    /**
     * This is read as a percentage, with a default of 5.
     */
    double dblAlpha					= 0;

    // Result values
    int intSizeData					= 0; 	// size of the sample
    double dblMean					= 0.0;	// Mean of the sample
    double dblStdDev				= 0.0;	// Typical desviation of the sample
    double dblVariance				= 0.0;	// Standard error of the mean
    double dblIntervalWide			= 0.0;	// Half width of the confidence interval
    String strInterval				= "";	// Conficente interval
    String strAlternativeHypothesis = ""; 	// Alternative hypothesis text
    double dblStatistic				= 0.0;	// Critical value of t
    double dblPValue				= 0.0;	// P Value
    String strSigns					= ""; 	// Signs used
    String strTypeOption			= ""; 	// Interval bound type
    double dblStatT					= 0; 	// Value of the statistic t of Student 

    /***
     * Former objet. Introduced test parameters.
     */
    private TechniqueOutput toOutput = null;

    /**
     * Constuctor
     */
    public TechniqueAnalisysTStudent() {
        this.toOutput 		= new TechniqueOutput();
    }

    /***
     * Recovers procedure parameters.
     * @param tiInput TechniqueInput, entry of variables and options of the procedure.
     * @return false if errors occurs on reading operation
     */
    private boolean getParameters(TechniqueInput tiInput){
        VariableInfo viData = null;
        Object objElement 	= null;
        LanguageSpecificManager lsmElement;
        lsmElement = new LanguageSpecificManager();
        
        // Loads parameters
        try {
        	this.strTechniqueClassName	= tiInput.getTechniqueClassName();
        	this.strTechniqueName		= tiInput.getTechniqueName();
        	objElement					= tiInput.getVariables().getSingleVariable("Variable");
        	if (objElement == null || !(objElement instanceof VariableInfo)){
        		this.toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorVariable"));
        		return false;
        	}
        	viData = (VariableInfo)objElement;
        	this.vtrData 		= viData.getVariableValues();
        	this.strNameData 	= viData.getVariableName();
        	if (this.strNameData == null){
        		this.toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameVariable"));
        		return false;
        	}

        	// instanceof is false for null, so a missing option falls back to the default just as
        	// one of the wrong type does.
        	if (tiInput.getOptionValue("Null Hypothesis") instanceof Double)
        		this.dblNullHypothesis = ((Double)tiInput.getOptionValue("Null Hypothesis")).doubleValue();
        	else
        		this.dblNullHypothesis = 0;

        	// Any value that is not an Integer selects NO_EQUAL.
        	if (tiInput.getOptionValue("Alternative Hypothesis") instanceof Integer)
        		this.intAlternativeHypothesis = ((Integer)tiInput.getOptionValue("Alternative Hypothesis")).intValue();
        	else
        		this.intAlternativeHypothesis = 0;

        	if (tiInput.getOptionValue("Alpha") instanceof Double)
        		this.dblAlpha = ((Double)tiInput.getOptionValue("Alpha")).doubleValue();
        	else
        		this.dblAlpha = 5;

        } catch (Exception exgp) {
            this.toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorInGetParameters"));
            return false;
        }
        return true;
    }

    /***
     * Report of TStudent data
     */
    private void setOutput(){
        double dblIC[] = new double[2]; 		// Values of the conficence interval
        LanguageSpecificManager lsmElement;
        lsmElement 		= new LanguageSpecificManager();

        this.toOutput.setTechniqueClassName(this.strTechniqueClassName);
        this.toOutput.setTechniqueName(this.strTechniqueName);
        this.toOutput.setResultValue("Name Variable",this.strNameData);
        this.toOutput.setResultValue("Size",new Integer(this.intSizeData));
        this.toOutput.setResultValue("dMean",new Double(this.dblMean));
        this.toOutput.setResultValue("dStandarDev",new Double(this.dblStdDev));
        // This relies on dblAlpha already being a fraction. An input of 5 becomes 0.05 in solve
        // and is shown here as a confidence level of 95.
        this.toOutput.setResultValue("Alpha",new Double(100-this.dblAlpha*100));
        this.toOutput.setResultValue("strAlpha",com.drarevio.Misc.toString((100-this.dblAlpha*100),2));

        // The half width is the critical t times the standard error. For example, n 16 and
        // standard deviation 4 give a standard error of 1. A two-sided alpha of 0.05 with 15
        // degrees of freedom gives about 2.131, so a mean of 10 yields [7.869, 12.131].
        this.dblStatistic = Math.abs(this.dblStatistic);
        this.dblIntervalWide = this.dblVariance*this.dblStatistic;
        this.toOutput.setResultValue("dIntervalWide",new Double(this.dblIntervalWide));

        // Signs and interval bounds according to the hypothesis test
        if(this.intAlternativeHypothesis == this.NO_EQUAL){
            this.strSigns					= "+/-";
            this.strTypeOption				= "";
            this.strAlternativeHypothesis	= LanguageSpecificManager.getLiteral("noequal");
            dblIC[0]						= (this.dblMean-this.dblIntervalWide);
            dblIC[1]						= (this.dblMean+this.dblIntervalWide);
            this.strInterval				= "["+com.drarevio.Misc.toString(dblIC[0],4)+", "+com.drarevio.Misc.toString(dblIC[1],4)+"]";
        }
        else{
            // One-sided intervals keep a single bound, and "less than" gets only the upper one.
            // Any code other than 0 and 1 takes the lower-bound branch.
            if(this.intAlternativeHypothesis == this.MINOR){
                this.strSigns					= "+";
                this.strTypeOption				= LanguageSpecificManager.getLiteral("upper");
                this.strAlternativeHypothesis	= LanguageSpecificManager.getLiteral("less");
                dblIC[1]						= (this.dblMean+this.dblIntervalWide);
                this.strInterval				= "["+com.drarevio.Misc.toString(dblIC[1],4)+"]";
            }
            else{
                this.strSigns					= "-";
                this.strTypeOption				= LanguageSpecificManager.getLiteral("lower");
                this.strAlternativeHypothesis	= LanguageSpecificManager.getLiteral("greater");
                dblIC[0]						= (this.dblMean-this.dblIntervalWide);
                this.strInterval				= "["+com.drarevio.Misc.toString(dblIC[0],4)+"]";
            }//else
        }//else

        // Results of the test to print

        this.toOutput.setResultValue("strInterval",this.strInterval);
        this.toOutput.setResultValue("Null Hypothesis",new Double(this.dblNullHypothesis));
        this.toOutput.setResultValue("strAltHyp",this.strAlternativeHypothesis);
        this.toOutput.setResultValue("Signs",this.strSigns);
        this.toOutput.setResultValue("Type Option",this.strTypeOption);
        // The reported statistic is dblStatT, not the critical value held in dblStatistic.
        this.toOutput.setResultValue("dStatistic",new Double(this.dblStatT));
        this.toOutput.setResultValue("dPValue",new Double(this.dblPValue));
    }

    /**
     * Returns the quantile of the t of Student distribution for a probability.
     * @param dblT double, probability
     * @param dblLibertyDegree double, degree of freedom
     * @return double, result of the calculus.
     */
    private double extractInvProbabilityDistributionFunction(double dblT, double dblLibertyDegree){
    	// dblT is a probability here, not a t value.
    	return com.drarevio.stat.Distributions.AStudT(dblT, dblLibertyDegree);
    }	

    /**
     * Returns the probability of the statistic of tStudent.
     * @param dblContrastStatistic double, Statistic value.
     * @param dblLibertyDegree double, Degree of freedom
     * @return double, result of the calculus.
     */
    private double extractProbabilityDistributionFunction(double dblContrastStatistic,double dblLibertyDegree){
    	return com.drarevio.stat.Distributions.StudentUnilatLeft(dblContrastStatistic,dblLibertyDegree);
    }

    /***
     * Evaluates technique.
     * @param tiInput TechniqueInput, values of the procedure.
     * @return TechniqueOutput, output of the procedure.
     */
    public TechniqueOutput solve(TechniqueInput tiInput) {
        statisticsFunctions sfElement = null;
        if (getParameters(tiInput)){
            double dblLocalStatT;

            Vector vtrFinalData 			= null;
            CommonUtilities utils = new CommonUtilities();

            // Size counts every element of vtrData, before the numeric conversion.
            this.intSizeData = this.vtrData.size();

            // Converting the Vector from a non-null one
            vtrFinalData = utils.vtrDataToVtrDouble(this.vtrData); //null when the data are not quantitative, that's why we check for failure
            if (vtrFinalData != null){
                sfElement = new statisticsFunctions(vtrFinalData);

            	this.dblMean    = sfElement.getAverage();
            	this.dblStdDev   = sfElement.getTypicalDeviation();

            	// A zero deviation would make the standard error 0 and the t statistic infinite or
            	// NaN. Only the error is output in that case, and setOutput is skipped.
            	if(this.dblStdDev == 0){
                    LanguageSpecificManager lsmElement;
                    lsmElement = new LanguageSpecificManager();
                    this.toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorTypicalDeviationLowerThan0"));
            	}
            	else{
                    this.dblVariance 	= this.dblStdDev / Math.sqrt(vtrFinalData.size());
                    int intLibertyDegree	= this.vtrData.size() - 1;
                    // Alpha arrives as a percentage and must become a fraction before the quantile
                    // calls and before setOutput.
                    this.dblAlpha	= this.dblAlpha / 100;
                    // For example, mean 10, null value 8 and standard error 1 give t = 2.
                    this.dblStatT 		= (this.dblMean - this.dblNullHypothesis) / this.dblVariance;//T

                    // A code outside 0..2 sets neither the critical value nor the p-value, so they
                    // keep their earlier values.
                    if(this.intAlternativeHypothesis == this.NO_EQUAL){
                        // The two-sided p-value doubles the upper tail at |t|. With t 2 and 15
                        // degrees of freedom this is about 0.064.
                        this.dblStatistic 	= extractInvProbabilityDistributionFunction(1-this.dblAlpha/2,intLibertyDegree);
                        dblLocalStatT 			= Math.abs(this.dblStatT);
                        this.dblPValue    	= 2*(1-extractProbabilityDistributionFunction(dblLocalStatT, intLibertyDegree));
                    }
                    else if(this.intAlternativeHypothesis == this.MINOR){
                        this.dblStatistic 	= extractInvProbabilityDistributionFunction(1-this.dblAlpha,intLibertyDegree);
                        // This is the lower tail of t, so means well below the null value give
                        // small p-values.
                        this.dblPValue		= extractProbabilityDistributionFunction(this.dblStatT,intLibertyDegree);
                    }
                    else if(this.intAlternativeHypothesis == this.MAJOR){
                        this.dblStatistic 	= extractInvProbabilityDistributionFunction(1-this.dblAlpha,intLibertyDegree);
                        // This is the upper tail, the complement of the left-tail probability.
                        this.dblPValue    	= 1-extractProbabilityDistributionFunction(this.dblStatT,intLibertyDegree);
                    }
                    setOutput();
            	}
            }
            else{
                LanguageSpecificManager lsmElement;
                lsmElement = new LanguageSpecificManager();
                this.toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpecteddatasquantitative"));
            }
        }
        return this.toOutput;
    }
}
