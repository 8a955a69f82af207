package com.drarevio.stat;

import com.drarevio.Debug;
import com.drarevio.math.ParseVector;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

/**
 * Sign test of one quantitative variable against a hypothesised median, using the normal
 * approximation to the binomial count of signs.
 */
public class TechniqueAnalisysQuantitativeSigns implements ITechnique{
    /***
     * Former object. Introduced test parameters.
     */
    private TechniqueOutput toOutput	= null;

    /**
     * Technique class name
     */
    private String strTechniqueClassName = "";
    /**
     * Name of the test
     */
    private String strTechniqueName	= "";
    /**
     * Values of the variable
     */
    private Vector vtrData	= null;
    /**
     * Variable nick name
     */
    private String strNameData	= "";
    /**
     * Observation values
     */
    private double[] adValues	= null;
    /**
     * Contrast value
     */
    private double dblNullHyp 	= 0;
    /**
     * Contrast type name (intAltHyp is based on it)
     */
    private String strAltHyp ="not equal";
    /**
     * Contrast type
     */
    private int intAltHyp = 0;
    /**
     * Constructor
     */
    public TechniqueAnalisysQuantitativeSigns() {
        toOutput 	= new TechniqueOutput();
    }

    /***
     * Recovers procedure parameters.
     * @param tiInput TechniqueInput, entry of variables and options of the procedure.
     * @return false if errors occurs on reading operation
     */
    private boolean getParameters(TechniqueInput tiInput){
        VariableInfo viData = null;
        CommonUtilities cuElement = new CommonUtilities();
        Vector vtrDblData	= null;
        Object objElement 	= null;
        LanguageSpecificManager lsmElement;
        lsmElement 			= new LanguageSpecificManager();

        // Loads parameters
        try {
            this.strTechniqueClassName 	= tiInput.getTechniqueClassName();
            this.strTechniqueName		= tiInput.getTechniqueName();
            objElement		= tiInput.getVariables().getSingleVariable("Variable");
            if (objElement==null || !(objElement instanceof VariableInfo)) {
                this.toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorVariable"));
                return false;
            }
            viData 				= (VariableInfo)objElement;
            this.vtrData		= viData.getVariableValues();
            this.strNameData	= viData.getVariableName();
            if (this.strNameData==null) {
                this.toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameVariable"));
                return false;
            }
            // The option is used only when it is a Double. Otherwise dblNullHyp keeps its current
            // value, which is 0 on a new object.
            if ((tiInput.getOptionValue("Null Hypothesis") != null)&&(tiInput.getOptionValue("Null Hypothesis") instanceof Double))
            	this.dblNullHyp = ((Double)tiInput.getOptionValue("Null Hypothesis")).doubleValue();
            if ((tiInput.getOptionValue("Alternative Hypothesis") != null)&&(tiInput.getOptionValue("Alternative Hypothesis") instanceof String))
            {
            	this.strAltHyp = (String)tiInput.getOptionValue("Alternative Hypothesis");
            }
            
            // Any text other than the three known ones leaves intAltHyp unchanged, which on a new
            // object means the two-sided test.
            if (strAltHyp.compareTo("not equal")==0){
            	intAltHyp=0;
            }
            if (strAltHyp.compareTo("less than")==0){
            	intAltHyp=1;
            }
            if (strAltHyp.compareTo("greater than")==0){
            	intAltHyp=2;
            }
            
        } catch (Exception exgp) {
            this.toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorInGetParameters"));
            return false;
        }

        //check it's a valid data set
        if (this.vtrData!=null){
            vtrDblData = cuElement.vtrDataToVtrDouble(this.vtrData); //null when the data are not quantitative
            // check that this test can be run on the data
            if (vtrDblData == null) {
                this.toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpecteddatasquantitative"));
                return false;
            }
            // now that we know there's only valid quantitative data in the list
            this.adValues        = ParseVector.toArrayDouble(this.vtrData);
        }
        return true;
    }


    /***
     * Evaluates technique.
     * @param tiInput TechniqueInput, values for the procedure.
     * @return TechniqueOutput, output of the procedure.
     */
    public TechniqueOutput solve(TechniqueInput tiInput){
        if (getParameters(tiInput)) {
            // dblNullHyp is passed as the median, so the constant-data check in getRankTest, which
            // compares against dblNullHyp, uses the same value the signs were counted against. The
            // returned string is always empty and the results go to toOutput.
            Debug.stringOutput(getRankTest(this.dblNullHyp,this.intAltHyp,1));
        }
        return this.toOutput;
    }

    /**
     * Carry out signs test
     * @param med double, median value.
     * @param tipo int, Contrast type (0: Hi different from mu, 1: Hi less than mu, 2: Hi greater than mu).
     * @param opt int, unused
     * @return String, empty; the results are stored in the technique output
     */
    public String getRankTest(double med, int tipo, int opt) {
        CommonUtilities utils = new CommonUtilities(); //Object with common methods tests
		String sal = "";
		int mayor = 0, menor = 0, intTotal = 0;
		double dblEK = 0, dblVK= 0;
		double estadistico = 0.0;
		double pvalue = 0.0;
		int intK = 0;
        //Getting values mayor, menor
		for (int i=0; i<adValues.length; i++) {
			// Values equal to med are counted as neither greater nor less, so ties drop out of
			// intTotal.
			if (adValues[i]>med){
				mayor++;
			}
            else if (adValues[i]<med){
				menor++;
		    }
		}
		
        //Calculating estadistico        
        intTotal = mayor + menor;
		// For example, 10 values with menor 2 and mayor 8 give dblEK 5 and dblVK 2.5. When every
		// value equals med, intTotal is 0 and the statistic below becomes 0/0, which is NaN.
		dblEK	 = ((double)intTotal/2.0);	//Expectation of intK in the Binomial
		dblVK	 = ((double)intTotal/4.0);	//Variance of intK in the Binomial
		
		// A tipo outside 0..2 leaves estadistico and pvalue at 0.0.
		switch (tipo) {
            case 0: //Hi different from mu (p != dblNullHyp)
				// For the two-sided test, the smaller count gives a z of at most 0, so the p-value
				// doubles the tail at |z|. With the example above, z = (2-5)/sqrt(2.5), about
				// -1.90.
				if (mayor>menor) {
                    intK=menor;		
                }
				else{
                    intK=mayor;
                }
            estadistico= ((double)intK - dblEK)/Math.sqrt(dblVK);	//Aproximamos la binomial por una Normal, de media -> pln and desviación -> sqrt(pln*(1-pln))
         	pvalue = 2*com.drarevio.stat.Distributions.normalUnilatRight(Math.abs(estadistico));
         	break;
            case 1: //Hi less than mu
		        // Few values above med make z small, so the left tail is the p-value.
		        intK = mayor;	
		        estadistico= ((double)intK - dblEK)/Math.sqrt(dblVK);
		        pvalue = com.drarevio.stat.Distributions.normalUnilatLeft(estadistico);
		        break;
            case 2: //Hi greater than mu
		        // This mirrors the less-than case: few values below med give a small z.
		        intK = menor;	
		        estadistico= ((double)intK - dblEK)/Math.sqrt(dblVK);
		        pvalue = com.drarevio.stat.Distributions.normalUnilatLeft(estadistico);
		        break;
		}
   
		//Converts the descriptive values values of the variable, obtained from getParameters() into a new vector
		Vector vtrDblData = ParseVector.toVector(this.adValues);
		Vector vtrDistinctElements = utils.extractDifferentElements(vtrDblData);
		statisticsFunctions sfElement = new statisticsFunctions(vtrDblData);
        //Calculating middle value
		double dblMedian = sfElement.getMedian();
		// Make sure there are enough items to calculate the test
		if (vtrDistinctElements == null || 
				((vtrDistinctElements.size() <= 1)&&(dblMedian==dblNullHyp))){//only if distinct items are 1 or less and median is assumed
			this.toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorSelectedVariableNotConstantMedian"));
		}
		else{
			this.toOutput.setResultValue("Name Variable",strNameData);
			// Size includes ties, so Number Lower plus Number Upper can be smaller than Size.
			this.toOutput.setResultValue("Size",new Integer(adValues.length));
			this.toOutput.setResultValue("Middle",new Double(dblMedian));
			this.toOutput.setResultValue("Null Hypothesis", new Double(med));
			switch (tipo) {
				case 0: //Hi different from dblNullHyp (mu != dblNullHyp)
					this.toOutput.setResultValue("Alternative Hypothesis",LanguageSpecificManager.getLiteral("noequal"));
					break;
				case 1: //Hi less than dblNullHyp 
					this.toOutput.setResultValue("Alternative Hypothesis",LanguageSpecificManager.getLiteral("less"));
					break; 
				case 2: //Hi more than dblNullHyp
					this.toOutput.setResultValue("Alternative Hypothesis",LanguageSpecificManager.getLiteral("greater"));
					break;
			}
			this.toOutput.setResultValue("Number Lower",new Integer(menor));
			this.toOutput.setResultValue("Number Upper",new Integer(mayor));
			this.toOutput.setResultValue("Contrast Statistic",new Double(estadistico));
			this.toOutput.setResultValue("P Value",new Double(pvalue));
		}
		return sal;
    }
}
