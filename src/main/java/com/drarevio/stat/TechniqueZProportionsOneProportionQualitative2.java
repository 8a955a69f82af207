package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

public class TechniqueZProportionsOneProportionQualitative2 implements ITechnique{
	
	/************************************************************************/
	/*                           CONSTANTS	                             	*/
	/************************************************************************/
	private final int NO_EQUAL   = 0;
	private final int MINOR = 1;
	private final int MAJOR = 2;

	
	/************************************************************************/
	/*                           ATTRIBUTES	                             	*/
	/************************************************************************/
	private String strTechniqueName = null;			/* Technique Name*/
	private String strTechniqueClassName = null;	/* Technique Class Name*/
	
	private String    			  strName = null;			/* Variable name */
	private int    	    		  intSize = 0;				/* Variable Size */
	private double		   		  dblProportion = 0;		/* Proporcion */
	private double		   		  dblAlpha = 0;				/* significance Alpha */
	private int		   			  intAlternativeHypothesis = NO_EQUAL;		/* Alternative Hypothesis */	
	private double		   		  dblNullHypothesis = 0;	/* Null Hypothesiss */
	private int 	   		      nSelectedInterestIndex = 0;		/* Interest Option Index selected */
	private double 		   		  dblLowerLimit = 0;		/* Lower limit of Confidence interval */
	private double		   		  dblUpperLimit = 0;		/* Upper limit of Confidence interval */
	private double				  dblPValue = 0;			/* P Value */
	private String				  strConfidenceInterval = null;
	private String	  			  strTypeOption = null;
	private String				  strAlternativeHypothesis = null;	
		
	private TechniqueOutput tiOutput = null;
	private Vector vtrDistinctValuesVariable = null;	
	/*****************************************************************************************/
	/*Public Methods													 */
	/*****************************************************************************************/
	public TechniqueZProportionsOneProportionQualitative2(){
		// Created here so getParameters can record errors before solve has produced output.
		tiOutput=new TechniqueOutput();
	}
	
	/*****************************************************************************************/
	/*Private Methods													 */
	/*****************************************************************************************/
	
	/**
	 * Get the parameters extracted from the Technique input
	 * 
	 * @param tiInput	Information of the input technique		
	 * @return true if the parameters are valid, false otherwise
	 */
	private boolean getParameters (TechniqueInput tiInput){
	
		Object objElement = null;
		LanguageSpecificManager lsp= new LanguageSpecificManager();
	
		try {
			/* Get technique class name */
			this.strTechniqueClassName = tiInput.getTechniqueClassName();
			
			/* Get technique name */
			strTechniqueName =tiInput.getTechniqueName();		
			VariableInfo viInfo = tiInput.getVariables().getSingleVariable("Variable");
		
			// Each option falls back to its default when missing or of another type. Only the null
			// hypothesis is range-checked.
			objElement = tiInput.getOptionValue("Null Hypothesis");
			if(objElement instanceof Double){
				this.dblNullHypothesis = ((Double)tiInput.getOptionValue("Null Hypothesis")).doubleValue();
				// Bounds are exclusive: 0 or 1 would make the z denominator zero.
				if(dblNullHypothesis <= 0 || dblNullHypothesis >= 1){
						tiOutput.errorOcurred(lsp.getLiteral("expectednullhypothesisbetween01"));
						return false;
				}
			}else{
				dblNullHypothesis = 0.5;
			}
			
			objElement = tiInput.getOptionValue("Alternative Hypothesis");
			if(objElement instanceof Integer){
				this.intAlternativeHypothesis = ((Integer)tiInput.getOptionValue("Alternative Hypothesis")).intValue();
			}else{
				intAlternativeHypothesis=NO_EQUAL ;
			}

			objElement = tiInput.getOptionValue("Alpha");
			if(objElement instanceof Double){
				this.dblAlpha = ((Double)tiInput.getOptionValue("Alpha")).doubleValue();
			}else{
				dblAlpha = 5.0;
			}
			
			objElement = tiInput.getOptionValue("InterestValueIndex");
			
			if(objElement instanceof Integer){
				this.nSelectedInterestIndex = ((Integer)tiInput.getOptionValue("InterestValueIndex")).intValue();
			}else{
				nSelectedInterestIndex = 0;
			}			
			
			strName = viInfo.getVariableName();
			Vector variableValues=viInfo.getVariableValues();
			CommonUtilities cuElement = new CommonUtilities();
			vtrDistinctValuesVariable = cuElement.extractDifferentElements(variableValues);
			intSize=variableValues.size();
			int intNumberDistinctValues = vtrDistinctValuesVariable.size();
			

			/* Return Error - The variables is not qualitative*/
			if (intNumberDistinctValues != 2){
				tiOutput.errorOcurred(lsp.getLiteral("variablemustbedicothomic"));
				return false;
			}
			
			// Called inside the try so that cast or index failures become errorInGetParameters.
			dblProportion = getProportion(viInfo.getVariableValues());
		} catch ( Exception ex ) {
			tiOutput.errorOcurred(lsp.getLiteral("errorInGetParameters"));
			return false;
		}
		return true;
	}

	/**
	 * Get the proportion with the Interest selected value 
	 *
	 *
	 * @param variableValues Vector with the values of the variables
	 */
	private double getProportion(Vector variableValues){
		double dblProp = 0.0;
		double equalCount = 0;
		String value= null, compareAgainst = null;
		
		//get number of occurrences of interest selected index value.
		if (variableValues.size() > 0){
			// The interest index selects one of the two distinct values. An index outside 0..1
			// throws, and getParameters turns that into its generic error.
			compareAgainst = (String)vtrDistinctValuesVariable.elementAt(nSelectedInterestIndex);
			for (int i = 0; i < variableValues.size(); i++){
				value = (String)variableValues.elementAt(i);
				if ((value.compareTo(compareAgainst)) == 0){
					equalCount += 1;
				}
			}
		
			// Share of observations equal to the interest value. For example, 3 matches out of 4
			// gives 0.75. An empty vector yields 0.
			dblProp = (equalCount/variableValues.size());
		}
		return dblProp;
	}



	/**
	 * Establish the configuration of the output information
	 *
	 * @return TechniqueOutput output information of the technique
	 * 
	 */
	private TechniqueOutput setOutput(){
		
		LanguageSpecificManager lsp= new LanguageSpecificManager();

		if (tiOutput==null){
			tiOutput=new TechniqueOutput();
		}
		
		tiOutput.setTechniqueClassName(strTechniqueClassName);
		tiOutput.setTechniqueName(strTechniqueName);
		
		// set label
		tiOutput.setResultValue("Label", new String(strName));
	
		// set size
		tiOutput.setResultValue("Size", new Integer(intSize));
		// set proportion
		tiOutput.setResultValue("Proportion", new Double(this.dblProportion));
		// set alpha
		tiOutput.setResultValue("Alpha", new Double(100-dblAlpha));
		tiOutput.setResultValue("strAlpha", Misc.toString(100-dblAlpha, 2));
		
		// Keep the reported limits inside the valid proportion range [0, 1].
		if (dblLowerLimit < 0)
			dblLowerLimit = 0;
		
		if (dblUpperLimit > 1)
			dblUpperLimit = 1;
		
		
		if ( intAlternativeHypothesis == NO_EQUAL ){			// Two - sided
			
			tiOutput.setResultValue("Lower Limit",  new Double (this.dblLowerLimit));
			tiOutput.setResultValue("Upper Limit", new Double (this.dblUpperLimit));
			strTypeOption = "";
			strAlternativeHypothesis = lsp.getLiteral("noequal");		//"≠"
			strConfidenceInterval = "[" + Misc.toString (this.dblLowerLimit, 4) + ", " + Misc.toString (this.dblUpperLimit, 4) + "]";

		}else{
						
			// For the one-sided cases only the limit that the Clopper step computed is published.
			if ( intAlternativeHypothesis == MINOR){
				tiOutput.setResultValue("Upper Limit", new Double (this.dblUpperLimit));
				strTypeOption = lsp.getLiteral("upper");							//"- upper"					
				strAlternativeHypothesis = lsp.getLiteral("less");   				//"<";
				strConfidenceInterval = "[" + Misc.toString (this.dblUpperLimit, 4) + "]";

			}else{
				if ( intAlternativeHypothesis == MAJOR ){
					tiOutput.setResultValue("Lower Limit",  new Double(dblLowerLimit));
					strTypeOption = lsp.getLiteral("lower");				//"- lower";
					strAlternativeHypothesis = lsp.getLiteral("greater");   //">";
					strConfidenceInterval = "[" + Misc.toString (this.dblLowerLimit, 4)+ "]";
				}
			}
		}

		tiOutput.setResultValue("Type Option", new String (strTypeOption));
		tiOutput.setResultValue("Confidence Interval", new String(strConfidenceInterval));
		tiOutput.setResultValue("Alternative Hypothesis",new String(strAlternativeHypothesis));
		// Same index as in getProportion, so the label matches the counted value.
		tiOutput.setResultValue("InterestValue",new String((String)vtrDistinctValuesVariable.elementAt(nSelectedInterestIndex)) );
		tiOutput.setResultValue("Null Hypothesis", new Double(this.dblNullHypothesis));
		tiOutput.setResultValue("P Value", new Double (this.dblPValue));
	
		return tiOutput;
	}

	/**
	 * Calculates the inverse distribution function of the Beta distribution.
	 *
	 * @param dblProbability double value of the probability
	 * @param dblShapeA double value of the shape parameter a
	 * @param dblShapeB double value of the shape parameter b
	 */
	private double extractInvProbabilityDistributionFunction(double dblProbability, double dblShapeA,
		double dblShapeB){

		Distributions dblData = new Distributions();
		
		// Delegates to the static Beta quantile; the instance created above is not used for it.
		return (Distributions.invbetad(dblProbability, dblShapeA, dblShapeB));
	}

	/**
	 * Calculate the confidence interval by the Clopper method 
	 *
	 * @param dblAlpha double value of the significance level (percentage)
	 * @param intSize integer value of the size
	 * @param dblM double value of the iteration
	 * @param intAlternativeHyphotesis integer value of the Alternative Hypothesis type 
	 */
	private void cltConfidenceIntervalClopper(double dblAlpha, int intSize, double dblM, int intAlternativeHyphotesis){

		// Alpha arrives as a percentage (default 5.0), so 5 becomes 0.05 here.
		dblAlpha /= 100;
		
		// A count of 0 or n would give a Beta shape of 0, so both extremes use the closed form.
		// For example, with n = 10, alpha 5% and m = 0, the two-sided upper limit is 1 -
		// 0.025^(1/10) = 0.3085.
		if (dblM == 0) {
			if (intAlternativeHyphotesis == NO_EQUAL) {
				this.dblLowerLimit = 0;

				this.dblUpperLimit = 1 - Math.pow((dblAlpha/ 2), ((double) 1 / intSize));
			} else {
				if (intAlternativeHyphotesis == MAJOR) {
					this.dblLowerLimit = 0;
				} else {
					if (intAlternativeHyphotesis == MINOR) {
						this.dblUpperLimit = 1 - Math.pow(dblAlpha,	((double) 1 / intSize));
					}
				}
			}
		} else if (dblM == intSize) {

			if (intAlternativeHyphotesis == NO_EQUAL) {
				this.dblLowerLimit = Math.pow((dblAlpha /2 ), ((double) 1 / intSize));
				this.dblUpperLimit = 1;
			} else {
				if (intAlternativeHyphotesis == MAJOR) {
					this.dblLowerLimit = Math.pow(dblAlpha, ((double) 1 / intSize));
				} else {
					if (intAlternativeHyphotesis == MINOR) {
						this.dblUpperLimit = 1;
					} 
				}
			}
		} else {

			if (intAlternativeHyphotesis == NO_EQUAL) {
				// Clopper-Pearson bounds from Beta quantiles at 1 - alpha/2. The lower bound uses
				// the symmetry 1 - Beta(b, a) = Beta(a, b), so it equals the alpha/2 quantile of
				// Beta(m, n - m + 1). Shapes stay positive because 0 < m < n here.
				this.dblUpperLimit = extractInvProbabilityDistributionFunction( 1 - (dblAlpha / 2), dblM + 1,intSize - dblM);
				this.dblLowerLimit = 1 - extractInvProbabilityDistributionFunction(	1 - (dblAlpha / 2), intSize + 1 - dblM, dblM);
			} else {
				if (intAlternativeHyphotesis == MAJOR) {
					this.dblLowerLimit = 1 - extractInvProbabilityDistributionFunction( (1 - dblAlpha), (intSize + 1 - dblM), dblM);
				} else {
					if (intAlternativeHyphotesis == MINOR) {
						this.dblUpperLimit = extractInvProbabilityDistributionFunction(	(1 - dblAlpha), (dblM + 1), intSize - dblM);
					}
				}
			}
		}
	}

	/**
	* Calculate the binomial coefficient (intSize choose dblIteration)
	*
	 * @param intSize integer value of the size
	 * @param dblIteration double value of the iteration
	*/
	private double cltProbability(int intSize, double dblIteration){

		// Factorials are built in doubles. 170! is the largest that fits, so this is used only on
		// the exact path, where n <= 50. For example, C(5, 2) = 120 / (6 * 2) = 10.
		double dblNumerator = 1, dblDenominator = 1;

		for (int 		   i=1; i <= intSize; i++){
			dblNumerator *= i;
		}

		for (double i=1; i <= intSize - dblIteration; i++){
			dblDenominator *= i;
		}

		for (double i=1; i <= dblIteration; i++){
			dblDenominator *= i;
		}

		return dblNumerator / dblDenominator;
	}

	/**
	 * Calculate the iteration proportion 
	 *
	 * @param intSize integer value of the size
	 * @param dblNullHypothesis double value of the null hypothesis
	 * @param dblIteration double value of the iteration
	 */
	private double cltIterationProportion(int intSize, double dblNullHypothesis, double dblIteration){

    double dblProbability = cltProbability (intSize, dblIteration);
     
    // Binomial probability P(X = k) = C(n, k) p0^k (1 - p0)^(n - k).
    return dblProbability * Math.pow(dblNullHypothesis, dblIteration) * Math.pow((1 - dblNullHypothesis), (intSize - dblIteration));
	}

	/**
	 * Approach proportion using a binomial distribution exact method 
	 *
	 * @param intSize integer value of the size
	 * @param dblNullHyphotesis double value of the probability
	 * @param dblM double value of the iteration
	 * @param intAlternativeHypothesis integer value of the Alternative Hypothesis type
	 */
	private double cltProportion(int intSize, double dblNullHyphotesis, double dblM, int intAlternativeHypothesis){

		double dblProportion = 0, dblPAdd = 0, dblPSubtract = 0;

		if (intAlternativeHypothesis != MINOR){ //different or >
    			
			// Upper tail P(X >= m), needed for the two-sided and greater-than cases.
			for (double i=dblM; i <= intSize; i++){
				dblPAdd += cltIterationProportion(intSize, dblNullHyphotesis, i);				
			}
	
			if (intAlternativeHypothesis == MAJOR){ //>
			
				dblProportion = dblPAdd;
			}
		}

		if (intAlternativeHypothesis != MAJOR){ //different or <
				
			// Lower tail P(X <= m), needed for the two-sided and less-than cases.
			for (double i=0; i <= dblM; i++){		
			
				dblPSubtract += cltIterationProportion(intSize, dblNullHyphotesis, i);
			}
			
			if (intAlternativeHypothesis == MINOR){ //<
			
				dblProportion = dblPSubtract;
			}
		}

		// Two-sided exact p-value is twice the smaller tail, capped at 1. Both tails include P(X =
		// m), so their sum exceeds 1. For example, n = 10, p0 = 0.5, m = 8 gives P(X >= 8) =
		// 56/1024 = 0.0547, so p = 0.109.
		if (intAlternativeHypothesis == NO_EQUAL){
			
			double dblPLess = 0;
			
			if (dblPSubtract < dblPAdd){ //whatever is less
			
				dblPLess = dblPSubtract;
			}else{
			
				dblPLess = dblPAdd;
			}
			
			dblProportion = 2*dblPLess;
			if(dblProportion > 1)
				dblProportion = 1;
		}	
		return dblProportion;		
	}


	/**
	 * Approximate Probability to a normal distribution (asintotic P value) 
	 *
	 * @param dblProportion double value of the proportion
	 * @param intSize		integer value of the size
	 * @param dblNullHypothesis double value of the null hypothesis
	 * @param intAlternativeHypothesis integer value of the Alternative Hypothesis type 
	 */

	private double cltAsintoticPValue(double dblProportion, int intSize, double dblNullHypothesis, int intAlternativeHypothesis){

		double dblContrastStatistic=0;
		
		// Normal approximation z = (p - p0) / sqrt(p0(1 - p0) / n). The divisor is never zero
		// because p0 is kept strictly inside (0, 1). For example, p = 0.6, p0 = 0.5, n = 100 gives
		// z = 0.1 / 0.05 = 2.
		dblContrastStatistic = (dblProportion-dblNullHypothesis)/Math.sqrt(dblNullHypothesis*(1-dblNullHypothesis)/intSize);

 
		// Every branch also stores the z statistic, so the output shows it for the asymptotic
		// method.
		if(intAlternativeHypothesis==NO_EQUAL){
			
			tiOutput.setResultValue("ZStatistic","\nEstadístico de contraste z : " + Misc.toString(dblContrastStatistic, 4));
			return Distributions.normalBilat(Math.abs(dblContrastStatistic));
	
		}else if(intAlternativeHypothesis==MAJOR){
			tiOutput.setResultValue("ZStatistic","\nEstadístico de contraste z : " + Misc.toString(dblContrastStatistic, 4));
			return Distributions.normalUnilatRight(dblContrastStatistic);
	
		} else if(intAlternativeHypothesis==MINOR){
			tiOutput.setResultValue("ZStatistic","\nEstadístico de contraste z : " + Misc.toString(dblContrastStatistic, 4));
			return Distributions.normalUnilatLeft(dblContrastStatistic);
	
		}
		tiOutput.setResultValue("ZStatistic","\nEstadístico de contraste z : " + Misc.toString(dblContrastStatistic, 4));
			
		return dblPValue;
	}
	/*****************************************************************************************/
	/*Public Methods													 */
	/*****************************************************************************************/
	public TechniqueOutput solve(TechniqueInput tiInput){
	
		double dblM=0;
		
		// On invalid input only the error recorded in tiOutput is returned.
		if (getParameters(tiInput)){

			// Recovers the count from the proportion. Rounding absorbs the floating error of
			// count/size, e.g. 3/7 * 7.
			dblM = Math.round (intSize * dblProportion);

			/* Confidence Interval */
			cltConfidenceIntervalClopper(dblAlpha, intSize, dblM, intAlternativeHypothesis);

			/* P Value */
			if (intSize <= 50){	//exact method

				dblPValue = cltProportion(intSize, dblNullHypothesis, dblM, intAlternativeHypothesis);
				tiOutput.setResultValue("P Value Name", "p-valor (exacto) :           ");
				// The exact method has no z statistic, so its field is blanked.
				tiOutput.setResultValue("ZStatistic","");
			}else{

				dblPValue = cltAsintoticPValue(dblProportion, intSize, dblNullHypothesis, intAlternativeHypothesis);
				tiOutput.setResultValue("P Value Name", "p-valor :                    ");
			}
	
			// Must run last: it clamps the interval limits and reads the p-value computed above.
			setOutput();
		}
		
	
		return tiOutput;
	}
}
