/*
 * Runs a two-sample z test on proportions. solve has getParameters read and check the group names,
 * sizes, proportions and options, then derives each group's standard error, the difference, the
 * unpooled and pooled standard errors, and passes them to calculateDependAlternativeHypothesis,
 * which fills in the critical value, confidence limits, contrast statistic and p-value. setOutput
 * then publishes everything as a text table and as named result values. All steps share state
 * through instance fields, so they must run in exactly this order. The single TechniqueOutput
 * built in the constructor collects both errors and results and is what solve returns.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

public class TechniqueZProportions
    implements ITechnique
{
    /**
     * Codes for the alternative hypothesis; every branch tests NO_EQUAL and MINOR explicitly, so
     * any other integer read from the options is handled as MAJOR.
     */
    private final int NO_EQUAL 		= 0;
    private final int MINOR    		= 1;
    private final int MAJOR    		= 2;

    private String    strTechniqueName = null;
    private String    strTechniqueClassName = null;
    private String    strNameGroup1 = "";
    private String    strNameGroup2 = "";
    
    private int    intSizeGroup1 = 0;
    private int    intSizeGroup2 = 0;
    
    private double dblProportionGroup1 = 0.0;	//proportion sample 1
    private double dblProportionGroup2 = 0.0;	// proportion sample 2	
    /**
     * Significance level as a percentage, not a fraction: it is divided by 100 before use, and
     * setOutput reports 100 minus it as the confidence level (5.0 gives 95).
     */
    private double dblAlpha = 0.0;
    private int intAlternativeHypothesis = NO_EQUAL; // tipoHipotesis
    /**
     * Hypothesised difference of proportions; exactly 0 selects the pooled standard error for the
     * contrast statistic, any other value the unpooled one.
     */
    private double dblNullHypothesis = 0.0;	//HipotesisNula

	private double dblStandarErrorProportionGroup1 = 0.0; 		
	private double dblStandarErrorProportionGroup2 = 0.0; 		
	private double dblStandarErrorDifferenceProportion = 0.0;	
	private double dblDifferenceProportion = 0.0;
	/**
	 * Critical z value taken from the inverse normal at the confidence level; it sets the interval
	 * width, not the test.
	 */
	private double dblStatistic = 0.0;				// estadistico
    private double dblLowerLimit = 0.0;
    private double dblUpperLimit = 0.0;
    /**
     * Half-width of the confidence interval: critical value times the unpooled standard error of
     * the difference.
     */
    private double dblIntervalSize = 0.0;		// interval size
    private double dblContrastStatistic = 0.0;	// estadistico de contraste
    private double dblPValue = 0.0;

	private String strAlternativeHypothesis = null;
    private String strTypeOption = null;
    private String strConfidenceInterval = null;
    private String strSigns = null;

    /**
     * Receives every error message and result value; created once, so later calls to solve keep
     * writing into the same object.
     */
    private TechniqueOutput output = null;

    public TechniqueZProportions()
	{
    	output = new TechniqueOutput();	
   	}
   	
   /**
    * Validates inputs in a fixed order and stops at the first failure, recording a localized
    * message and returning false so solve skips all calculation. Names must be String, sizes
    * Integer above 0, proportions Double strictly between 0 and 1; the three options fall back to
    * defaults instead of failing. Any exception thrown while reading is reported as one generic
    * error.
    */
   private boolean getParameters(TechniqueInput input)
   	{    	    	    		    
   		
        try	            	
   		{    		    		   
			strTechniqueClassName = input.getTechniqueClassName();
	        strTechniqueName = input.getTechniqueName();
	        
            if (input.getVariables().getValue("Nombre Grupo 1") instanceof String)             
            	strNameGroup1 = (String) input.getVariables().getValue("Nombre Grupo 1");
            else
            {
            	output.errorOcurred(LanguageSpecificManager.getLiteral("errorGroups1Name"));
            	return false;
            }
            if (input.getVariables().getValue("Nombre Grupo 2") instanceof String)             
            	strNameGroup2 = (String) input.getVariables().getValue("Nombre Grupo 2");
            else
            {
            	output.errorOcurred(LanguageSpecificManager.getLiteral("errorGroups2Name"));
            	return false;
            }

        	if (input.getVariables().getValue("Tama\u00f1o Grupo 1") instanceof Integer)
			{
	        	intSizeGroup1 = ((Integer) input.getVariables().getValue("Tama\u00f1o Grupo 1")).intValue();
	        	// A size of zero is rejected because both standard error formulas divide by the
	        	// sizes.
	        	if ( intSizeGroup1 <= 0)
				{
					output.errorOcurred(LanguageSpecificManager.getLiteral("errorGroups1SizeLowerThan0"));
					return false;	
				}		                                            		                                            
			}
        	else
        	{
        		output.errorOcurred(LanguageSpecificManager.getLiteral("errorGroups1Size"));
				return false;	
        	}
            	
        	if (input.getVariables().getValue("Tama\u00f1o Grupo 2") instanceof Integer)
			{
	        	intSizeGroup2 = ((Integer) input.getVariables().getValue("Tama\u00f1o Grupo 2")).intValue();
	        	if ( intSizeGroup2 <= 0)	
			    {
			    	output.errorOcurred(LanguageSpecificManager.getLiteral("errorGroups2SizeLowerThan0"));
					return false;	
			    }		                                            		                                            
			}
        	else
        	{
       			output.errorOcurred(LanguageSpecificManager.getLiteral("errorGroups2Size"));
				return false;	
        	}
           		
            if (input.getVariables().getValue("Proporci\u00f3n Grupo 1") instanceof Double)
			{
	        	dblProportionGroup1 = ((Double) input.getVariables().getValue("Proporci\u00f3n Grupo 1")).doubleValue();
	        	// The open interval keeps p(1-p) above zero, so neither the group nor the pooled
	        	// standard error can be zero, and the contrast statistic never divides by zero.
	        	if ( (dblProportionGroup1 <= 0) || (dblProportionGroup1 >= 1))
	        	{
				    output.errorOcurred(LanguageSpecificManager.getLiteral("errorGroups1ValueProportion"));    					
		    		return false;	
	        	}
			}
			else
			{
				output.errorOcurred(LanguageSpecificManager.getLiteral("errorGroups1Proportion"));
			    return false;	
			}

	        if (input.getVariables().getValue("Proporci\u00f3n Grupo 2") instanceof Double)
			{
        		dblProportionGroup2 = ((Double) input.getVariables().getValue("Proporci\u00f3n Grupo 2")).doubleValue ();            			            			
	        	if ( (dblProportionGroup2 <= 0) || (dblProportionGroup2 >= 1))
	        	{
				    output.errorOcurred(LanguageSpecificManager.getLiteral("errorGroups2ValueProportion"));    					
		    		return false;	
	        	}
			}
			else
			{
			    output.errorOcurred(LanguageSpecificManager.getLiteral("errorGroups2Proportion"));
			    return false;	
			}

        	// A missing option or one of the wrong type is not an error; it silently takes its
        	// default.
        	if (input.getOptionValue("Null Hypothesis") instanceof Double)
				dblNullHypothesis = ((Double) input.getOptionValue("Null Hypothesis")).doubleValue();
			else
				dblNullHypothesis = 0.0;
	        
            if (input.getOptionValue("Alternative Hypothesis") instanceof Integer)
                intAlternativeHypothesis = ((Integer) input.getOptionValue("Alternative Hypothesis")).intValue();
			else
                intAlternativeHypothesis = NO_EQUAL;
                
            // Default of 5.0 means five percent, matching the percentage scale of dblAlpha.
            if (input.getOptionValue("Alpha") instanceof Double)
				dblAlpha = ((Double) input.getOptionValue("Alpha")).doubleValue();
			else
                dblAlpha = 5.0;		                
     	}
    	catch (Exception ex)
        {
        	output.errorOcurred(LanguageSpecificManager.getLiteral("errorInGetParameters"));
        	return false;
        }
        return true;
	}

	
   	/**
   	 * Builds the summary table as a Vector of row Vectors: header with group names, a "-"
   	 * separator, sizes, proportions, standard errors and a closing separator, then stores it both
   	 * rendered by TextTableConversion and raw. It also publishes every scalar result and picks the
   	 * limits, labels and sign text for the chosen hypothesis, so it must run after the
   	 * calculation.
   	 */
   	private void setOutput()
   	{
   		Vector vtrDataRow = new Vector();
   		Vector vtrTotalData = new Vector();
   		String strTotalResults = null;
   		TextTableConversion ttcTotalResults = null;
   			   		
   		output.setTechniqueClassName(this.strTechniqueClassName);
        output.setTechniqueName(this.strTechniqueName);
        	    	  		    	  
   	    // Label cells and last-column cells get a trailing space; each row is added as a clone
   	    // before the variable is pointed at a new row.
   	    vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("group") + " "));
 	    vtrDataRow.addElement(new String(strNameGroup1));
	    vtrDataRow.addElement(new String(strNameGroup2) + " ");
        vtrTotalData.addElement(vtrDataRow.clone());
        
        vtrDataRow = new Vector();
 	    vtrDataRow.addElement(new String("-"));
        vtrTotalData.addElement(vtrDataRow.clone());        
        
        vtrDataRow = new Vector();
 	    vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("sizesample") + " "));
 	    vtrDataRow.addElement(Misc.getStringFrom_int(intSizeGroup1));		
	    vtrDataRow.addElement(Misc.getStringFrom_int(intSizeGroup2) + " ");		
        vtrTotalData.addElement(vtrDataRow.clone());           
        
        vtrDataRow = new Vector();
 	    vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("proportionsample") + " "));
 	    vtrDataRow.addElement(Misc.toString(dblProportionGroup1, 4));		
	    vtrDataRow.addElement(Misc.toString(dblProportionGroup2, 4) + " ");		
        vtrTotalData.addElement(vtrDataRow.clone());        
 
        
        vtrDataRow = new Vector();
 	    vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("typicaldeviationsample") + " "));
 	    vtrDataRow.addElement(Misc.toString(dblStandarErrorProportionGroup1, 4));		
	    vtrDataRow.addElement(Misc.toString(dblStandarErrorProportionGroup2, 4) + " ");
        vtrTotalData.addElement(vtrDataRow.clone());   
        
        vtrDataRow = new Vector();
 	    vtrDataRow.addElement(new String("-"));
        vtrTotalData.addElement(vtrDataRow.clone());                           
        
        ttcTotalResults = new TextTableConversion(vtrTotalData);
        strTotalResults = ttcTotalResults.getTable();
	   	
        output.setResultValue("totalresults", strTotalResults);
        output.setResultValue("Vector totalresults", vtrTotalData);       
       	   	
    	output.setResultValue("Group's one name", new String(strNameGroup1));
	    output.setResultValue("Group's two name", new String(strNameGroup2));		
    	output.setResultValue("Size Group One" , new Integer(intSizeGroup1));
    	output.setResultValue("Size Group Two" , new Integer(intSizeGroup2));
    	output.setResultValue("Proportion Group One" , new Double(dblProportionGroup1));
    	output.setResultValue("Proportion Group Two" , new Double(dblProportionGroup2));
    	output.setResultValue("Standar Error Proportion Group One" , new Double(dblStandarErrorProportionGroup1));
    	output.setResultValue("Standar Error Proportion Group Two" , new Double(dblStandarErrorProportionGroup2));
    	output.setResultValue("Standar Error Difference Proportion" , new Double(dblStandarErrorDifferenceProportion));
    	output.setResultValue("Difference Proportion" , new Double(dblDifferenceProportion));   
    	output.setResultValue("Interval Size", new Double(dblIntervalSize));		

    	// comprobacion del tipo de hipotesis        
        if (intAlternativeHypothesis == NO_EQUAL)
        {
    		// Two-sided case publishes both limits and shows the interval as [lower, upper] with a
    		// "+/-" sign.
    		output.setResultValue("Lower Limit", new Double( dblLowerLimit));
    		output.setResultValue("Upper Limit", new Double( dblUpperLimit));
    		strTypeOption = "";
    		strAlternativeHypothesis = LanguageSpecificManager.getLiteral("noequal");
    		strSigns = "+/-";	
    		strConfidenceInterval = new String ("[" + Misc.toString(dblLowerLimit, 4) + ", " + Misc.toString(dblUpperLimit, 4) + "]");
        }
        else if (intAlternativeHypothesis == MINOR)
        {
    		// "Less" case: only the upper limit is calculated for this hypothesis, so only it is
    		// published and shown.
    		output.setResultValue("Upper Limit", new Double( dblUpperLimit));
    		strTypeOption = LanguageSpecificManager.getLiteral("upper");
		    strAlternativeHypothesis = LanguageSpecificManager.getLiteral("less");
			strConfidenceInterval = new String ("[" + Misc.toString(dblUpperLimit, 4) + "]");
		    strSigns = "+";		    
  		}
        else
        {
    		// Covers MAJOR and any unrecognised code: only the lower limit is published and shown.
    		output.setResultValue("Lower Limit", new Double(dblLowerLimit));
    		strTypeOption = LanguageSpecificManager.getLiteral("lower");
		    strAlternativeHypothesis = LanguageSpecificManager.getLiteral("greater");
			strConfidenceInterval = new String ("[" + Misc.toString(dblLowerLimit, 4) + "]");
		    strSigns = "-";
        }

    	output.setResultValue("Signs", new String(strSigns));
    	output.setResultValue("Alternative Hypothesis", new String(strAlternativeHypothesis));		
    	output.setResultValue("Null Hypothesis", new Double(dblNullHypothesis));
    	// Reported as the confidence level rather than alpha, e.g. an alpha of 5 becomes 95;
    	// strAlpha is the same number with two decimals.
    	output.setResultValue("Alpha", new Double(100-dblAlpha));       
   	    output.setResultValue("strAlpha", Misc.toString(100-dblAlpha, 2));		
    	output.setResultValue("Type Option", new String(strTypeOption));
    	output.setResultValue("Confidence Interval", new String(strConfidenceInterval));    	
    	output.setResultValue("Contrast Statistic", new Double(dblContrastStatistic));    	
    	output.setResultValue("P Value", new Double(dblPValue));    			
   	}

   	/**
   	 * Unpooled standard error sqrt(p(1-p)/n); for p = 0.5 and n = 100 this is sqrt(0.0025) = 0.05.
   	 */
   	private double standarError(double dblProportionGroup, int intSizeGroup)
   	{
		return Math.sqrt(((dblProportionGroup) * (1 - (dblProportionGroup))) / intSizeGroup);
   	}

   	/**
   	 * Standard error of the difference combines the two group errors in quadrature: 0.05 and 0.05
   	 * give about 0.0707.
   	 */
   	private double standarErrorDifferenceProportions(double dblStandarErrorProportionGroup1, double dblStandarErrorProportionGroup2)
   	{
		return Math.sqrt( Math.pow(dblStandarErrorProportionGroup1, 2) + Math.pow(dblStandarErrorProportionGroup2, 2) );		
	}

   	/**
   	 * Pooled proportion, each group weighted by its size: p1 = 0.6, n1 = 100, p2 = 0.4, n2 = 50
   	 * gives (60 + 20) / 150 = 0.5333.
   	 */
   	private double proportionAverage(double dblProportionGroup1, int intSizeGroup1, double dblProportionGroup2, int intSizeGroup2)
   	{		
		double dblResultMultiplication1 = 0;
		double dblResultMultiplication2 = 0;		
		double dblResultsMultiplicationsAdds = 0;
		int intSizesAdds = 0;				
		dblResultMultiplication1 =  dblProportionGroup1 * intSizeGroup1; 
		dblResultMultiplication2 =  dblProportionGroup2 * intSizeGroup2;
		dblResultsMultiplicationsAdds = dblResultMultiplication1 + dblResultMultiplication2;
		intSizesAdds = intSizeGroup1 + intSizeGroup2;
		return  dblResultsMultiplicationsAdds / intSizesAdds;		
	}
	
	/**
	 * Pooled standard error sqrt(p(1-p)(1/n1 + 1/n2)); with p = 0.5 and n1 = n2 = 100 it is
	 * sqrt(0.25 * 0.02) = about 0.0707.
	 */
	private double standarErrorAverage(double dblProportionAverage, int intSizeGroup1, int intSizeGroup2)
   	{
		double dblAddInverseSizes = 0;
		// The 1.0 numerators force floating-point division; with integer 1 each term would be 0
		// for any size above 1.
		dblAddInverseSizes = ((1.0) / intSizeGroup1) + ((1.0) / intSizeGroup2);		
		return Math.sqrt( (dblProportionAverage) * (1-(dblProportionAverage)) * dblAddInverseSizes);		
	}	

    /**
     * Maps the confidence probability built in calculateDependAlternativeHypothesis to the
     * critical z value through Distributions.invNormal.
     */
    private double extractInvProbabilityDistributionFunction(double dblValue)
    {
		return Distributions.invNormal(dblValue);
    }	

    /**
     * Left-tail normal probability used by all three p-value formulas; a right tail is obtained as
     * 1 minus this.
     */
    private double extractProbabilityDistributionFunction(double dblValue)
    {
		return Distributions.normalUnilatLeft(dblValue);
    }      
    
    /**
     * Writes dblStatistic, dblIntervalSize, dblContrastStatistic, the limits and dblPValue into
     * fields; its parameters carry the same names as the fields they were read from. Limits not
     * used by the chosen hypothesis are left unchanged.
     */
    private void calculateDependAlternativeHypothesis(double dblAlpha, double dblStandarErrorDifferenceProportion, int intAlternativeHypothesis, double dblDifferenceProportion, double dblNullHypothesis, double dblStandarErrorAverage)
    {
    	double dblValue = 0.0;		
		
	   	// Two-sided tests split alpha over both tails: alpha 5 gives 1 - 0.05 / 2 = 0.975, a
	   	// one-sided test uses 0.95.
	   	if (intAlternativeHypothesis == NO_EQUAL)
    	    dblValue = 1 - (dblAlpha / 100) / 2;
        else
            dblValue = 1 - (dblAlpha / 100);
                    
		dblStatistic = extractInvProbabilityDistributionFunction(dblValue);
		dblIntervalSize = dblStatistic * dblStandarErrorDifferenceProportion;				

		// Under a zero hypothesised difference the pooled error is used, e.g. difference 0.2 over
		// 0.0707 gives z of about 2.83; any other hypothesis divides by the unpooled error.
		if(dblNullHypothesis == 0)
   			dblContrastStatistic = (dblDifferenceProportion - dblNullHypothesis) / dblStandarErrorAverage;
		else
			dblContrastStatistic = (dblDifferenceProportion - dblNullHypothesis) / dblStandarErrorDifferenceProportion;

		
		if (intAlternativeHypothesis == NO_EQUAL)
        {
            // Limits are clamped to -1 and 1 because a difference of two proportions cannot leave
            // that range.
            dblLowerLimit = dblDifferenceProportion - dblIntervalSize;
	    	if (dblLowerLimit <= -1)
	    		dblLowerLimit = -1;
            dblUpperLimit = dblDifferenceProportion + dblIntervalSize;
			if (dblUpperLimit >= 1)
				dblUpperLimit = 1;
							
		    // Two-sided p-value from |z|: if the left-tail value for |z| = 1.96 is 0.975, the
		    // p-value is 2 * 0.025 = 0.05.
		    dblPValue = 2*(1 - extractProbabilityDistributionFunction(Math.abs(dblContrastStatistic)));					            
		}
        else if (intAlternativeHypothesis == MINOR)
        {
            dblUpperLimit = dblDifferenceProportion + dblIntervalSize;
			if (dblUpperLimit >= 1)
				dblUpperLimit = 1;
            // "Less" alternative uses the left tail at z itself, so a strongly negative z gives a
            // small p-value.
            dblPValue = extractProbabilityDistributionFunction(dblContrastStatistic);	    		
        }
        else
        {	  
            dblLowerLimit = dblDifferenceProportion - dblIntervalSize;
			if (dblLowerLimit <= -1)
				dblLowerLimit = -1;
  		    // Remaining alternative uses the right tail, 1 minus the left-tail value at z.
  		    dblPValue = 1 - extractProbabilityDistributionFunction(dblContrastStatistic);			    
	   	}			    				    							    			       		
    }

   	/**
   	 * Calculates only when getParameters accepts the input; otherwise the returned output carries
   	 * the error message and no new results. The pooled proportion and its standard error stay
   	 * local and reach the hypothesis step only as an argument.
   	 */
   	public	TechniqueOutput		solve(TechniqueInput input)
   	{	   				
		   	
		double dblStandarErrorAverage = 0;
		double dblProportionAverage = 0;				        		
	
		if (getParameters(input))
		{			
			dblStandarErrorProportionGroup1 = standarError(dblProportionGroup1, intSizeGroup1);
			dblStandarErrorProportionGroup2 = standarError(dblProportionGroup2, intSizeGroup2);									
			
			// Difference is group 1 minus group 2, so "less" asserts group 1 has the smaller
			// proportion.
			dblDifferenceProportion = dblProportionGroup1 - dblProportionGroup2;			
			
			dblStandarErrorDifferenceProportion = standarErrorDifferenceProportions(dblStandarErrorProportionGroup1, dblStandarErrorProportionGroup2);
			
			dblProportionAverage = proportionAverage(dblProportionGroup1, intSizeGroup1, dblProportionGroup2, intSizeGroup2);
			dblStandarErrorAverage = standarErrorAverage(dblProportionAverage, intSizeGroup1, intSizeGroup2);
			
			calculateDependAlternativeHypothesis(this.dblAlpha, this.dblStandarErrorDifferenceProportion, this.intAlternativeHypothesis, this.dblDifferenceProportion, this.dblNullHypothesis, dblStandarErrorAverage);					
			
		   	setOutput();
		   				
		}		           		
		return(output);	
   	}
   	
}
