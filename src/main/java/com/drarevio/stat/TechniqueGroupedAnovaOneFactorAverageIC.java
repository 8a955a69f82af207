/*
 * Runs a one-factor ANOVA from a summary table in which each row gives a group's name, size, mean
 * and standard deviation instead of raw observations. solve first calls getParameters, which
 * validates each row into a Hashtable in groups and reads the chosen option and confidence level.
 * It then builds an Anova from groups, turns the confidence level into alpha, and runs the one
 * calculation method that matches the option. That method fills per-group standard-error or
 * interval arrays held in fields. setOutput then reads those same fields to build a text table,
 * the raw row vectors and a k-by-3 plot vector, and stores them in toOutput. The cached arrays for
 * means, sizes, variances and Qh are filled on first use and kept for the life of the object.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.math.ParseVector;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.VariableTableData;

import java.util.Hashtable;
import java.util.Vector;

/**
 *This class is an implementation of a technique:
 *One factor Anova with no conventional table data
 *It is used as a wrapper class. It extracts the model parameters, fulfils the 
 *model, creates an outputpack and sends it to a receiver.
 **/

public class TechniqueGroupedAnovaOneFactorAverageIC implements ITechnique
{


    /**Option constants*/
    private final int NONE = 0;
    /**
     * Values 1 and 2 show only standard errors: pooled MSE for grouped, each group's own variance
     * for individual. Values 3 to 8 show confidence intervals at the chosen level. NONE shows only
     * sizes and means.
     */
    private final int EE_GROUPED = 1;
    private final int EE_INDIVIDUAL = 2;
    private final int IC_GROUPED = 3;
    private final int IC_INDIVIDUAL = 4;
    private final int IC_LSD = 5;
    private final int IC_TUKEY = 6;
    private final int IC_SCHEFFE = 7;
    private final int IC_BONFERRONI = 8;

    /** Name technique*/
    private String strTechniqueName = null;

    /** Class name technique*/
    private String strTechniqueClassName = null;

    /** Name first variable */
    private String strNameAnswerVariable = "";

    /** Vector of Dependent Values */
    private Vector vtrAnswerVariable = null;

    /** Name second variable */
    private String strNameExplicativeVariable = "";

    /** Vector of Explicative Values */
    private Vector vtrExplicativeVariable = null;

    /** Vector of Distinct Explicative Values */
    private Vector vtrDistinctExplicativeVariable = null;

    /** Selected option for showing */
    private int intOptionSelected = IC_LSD;

    /** Selected option for showing */
    private String strOptionSelected = "";

    /** Alpha value for ANOVA*/
    private double dblAlpha = 0;

    /** Confidence level*/
    private double dblConfidenceLevel = 0;

    /** The number of cases */
    private int intNumberOfCases =0;

    /** Total global mean */
    private double dblTotalMean = 0;

    /** Vector of mean values for each Yi */
    private double[] vtrMeanYi = null;

    /** Vector of number elements of each  Yi */
    private int[] vtrNumberElementsYi = null;

    /** Vector of Variance values  for each Yi */
    private double[] vtrVariance = null;

    /**Vector of Qh values  for each Yi */
    private double[] vtrQh = null;

    /**Vector of Eeagr */
    private double[] vtrEeagr = null;
    /**Vector of LimInf_eeagr values*/
    private double[] vtrLimInf_eeagr = null;
    /**Vector of LimSup_eeagr values*/
    private double[] vtrLimSup_eeagr = null;

    /**Vector of Eeind */
    private double[] vtrEeind = null;
    /**Vector of LimInf_eeind values*/
    private double[] vtrLimInf_eeind = null;
    /**Vector of LimSup_eeind values*/
    private double[] vtrLimSup_eeind = null;

    /**Vector of LimInf_icagr values*/
    private double[] vtrLimInf_icagr = null;
    /**Vector of LimSup_icagr values*/
    private double[] vtrLimSup_icagr = null;

    /**Vector of LimInf_icind values*/
    private double[] vtrLimInf_icind = null;
    /**Vector of LimSup_icind values*/
    private double[] vtrLimSup_icind = null;

    /**Vector of LimInf_iclsd values*/
    private double[] vtrLimInf_iclsd = null;
    /**Vector of LimSup_iclsd values*/
    private double[] vtrLimSup_iclsd = null;

    /**Vector of LimInf_icsch values*/
    private double[] vtrLimInf_icsch = null;
    /**Vector of LimSup_icsch values*/
    private double[] vtrLimSup_icsch = null;

    /**Vector of LimInf_icbon values*/
    private double[] vtrLimInf_icbon = null;
    /**Vector of LimSup_icbon values*/
    private double[] vtrLimSup_icbon = null;

    /**Vector of LimInf_ictuk values*/
    private double[] vtrLimInf_ictuk = null;
    /**Vector of LimSup_ictuk values*/
    private double[] vtrLimSup_ictuk = null;
    
    /** Anova modeler */
    private Anova aElement = null;

    /** Object result output */
    private TechniqueOutput toOutput = null;

    /** Data table */
    private VariableTableData vtdData = null;

    /**
     * Holds one Hashtable per table row with keys name (String), size (Integer), average and
     * typdev (Double). getParameters clears and refills it, and it is passed whole to the Anova
     * constructor. setOutput reads name i next to Anova's i-th size and mean, so the two lists are
     * paired by position.
     */
    Vector groups = new Vector();
    
    /** Variables Input */
    private VariableSets vars = null;

    /** Default constructor; Creates object result output  */
    public TechniqueGroupedAnovaOneFactorAverageIC()
    {
        // Created once so that getParameters can record an error message on the same object that
        // solve later returns.
        toOutput = new TechniqueOutput() ;
    }

    /** Method for  extracting general parameters on input Anova one factor */
    private boolean getParameters(TechniqueInput input)
    {
        Object objElement = null;
        VariableInfo viData = null;
        LanguageSpecificManager lsmCurrent = new LanguageSpecificManager();

        // Any exception thrown in this block ends in the catch below, which reports the generic
        // parameter error and returns false.
        try
        {
            // 1. Class and technique name
            strTechniqueClassName = input.getTechniqueClassName();
            strTechniqueName = input.getTechniqueName();


            // 2. Vector values dependet and explicatives
            vars = input.getVariables();
            
            vtdData = (VariableTableData) input.getVariables().getValue("TABLEDATA");
            
            // NUMCOLS is taken as the group count. For group i, getElem(i, c) is read with c = 0
            // name, 1 size, 2 mean, 3 standard deviation.
            int numGroups = vtdData.tableValues.NUMCOLS;
            
            groups.removeAllElements();
            for(int i = 0; i < numGroups; ++i){

            	Hashtable htGroupProperties = new Hashtable();
                
            	//set group name
            	intNumberOfCases += Integer.parseInt(vtdData.tableValues.getElem(i, 1));
            	htGroupProperties.put("name",vtdData.tableValues.getElem(i,0));
            	
            	String strSize = vtdData.tableValues.getElem(i, 1);
            	if(Misc.isNumber(strSize)){
            		
            		double dblSize = new Double(strSize).doubleValue();
            		int nSize = new Integer(strSize).intValue();
            		if(dblSize - nSize == 0){
            			
            			// A group needs at least one observation, so zero and negative sizes are
            			// rejected.
            			if(nSize >= 1){
            				htGroupProperties.put("size", new Integer(nSize));
            			}else{
        	    	    	toOutput.errorOcurred("El tamaño de grupo no puede ser menor o igual que cero");
        		        	return false;
        	    	    }
        	    	}else{
        	        	toOutput.errorOcurred("El tamaño de grupo no es valido");
        	        	return false;
        	        }
            	}else{
            		toOutput.errorOcurred("El tamaño de grupo no es valido");
    	        	return false;
    	        }
            	
            	//get average
            	String strAverage = vtdData.tableValues.getElem(i, 2);
            	// The mean may be any numeric value, including zero or negative.
            	if(Misc.isNumber(strAverage)){
            		
            		htGroupProperties.put("average", new Double(strAverage));
            	}else{
    	        	toOutput.errorOcurred("La media del grupo no es valida");
    	        	return false;
    	        }
            	
            	//get standard deviaton
            	String strTypDev = vtdData.tableValues.getElem(i, 3);
            	if(Misc.isNumber(strTypDev)){
            		
            		double dblTypDev = new Double(strTypDev).doubleValue();
            		
            		// The standard deviation must be strictly positive, so 0.0 is rejected as well
            		// as negatives.
            		if(dblTypDev > 0.0){

            			htGroupProperties.put("typdev", new Double(dblTypDev));
            		}else{
        	    	    	toOutput.errorOcurred("La desviación típica del grupo debe ser mayor que cero");
        		        	return false;
        	    	 }
            	}else{
    	        	toOutput.errorOcurred("La desviación típica del grupo no es valida");
    	        	return false;
    	        }
            	
                // A row is added only after all its checks pass. On the first bad row the method
                // returns false, leaving groups only partly filled.
                groups.addElement(htGroupProperties);
             
            }
        
            // 6. Get selected option
            objElement = input.getOptionValue("Option Selected");
            // An absent or non-Integer option becomes NONE, so the field's initial IC_LSD never
            // reaches solve through this path.
            if( objElement != null && objElement instanceof Integer )
            {
                // Extract value
                intOptionSelected   = ((Integer) objElement).intValue();
            }
            else
            {
                // No value 
                intOptionSelected   = NONE ;
            }

            // 7. Get confidence level
            objElement = input.getOptionValue("Confidence Level");
            // The level is a percentage, not a fraction. solve turns the default of 95 into alpha
            // = 0.05.
            if( objElement != null && objElement instanceof Double )
            {
                // Extract value
                dblConfidenceLevel   = ((Double) objElement).doubleValue();
            }
            else
            {
                // No value option assign default value 95
                dblConfidenceLevel   = 95.0 ;
            }

            // 8. Validate confidence level only in case IC by Tuckey
            if (intOptionSelected == IC_TUKEY)
            {
                // Only Tukey limits the level, to the inclusive range 90 to 99: 99.5 or 85 fail,
                // 90 and 99 pass. Other options accept any value.
                if((dblConfidenceLevel>99)||(dblConfidenceLevel<90))
                {
                    toOutput.errorOcurred(lsmCurrent.getLiteral("errorConfidenceLevelTukey"));
                    return false;
                }
            }

        }
        catch(Exception ex )
        {
            toOutput.errorOcurred(lsmCurrent.getLiteral("errorInGetParameters"));
            return false;
        }
        return true;
    }

    /**
     * Picks the header label for the standard-error column. Only EE_INDIVIDUAL and IC_INDIVIDUAL
     * get the individual label, matching the fact that only their calculations use each group's
     * own variance. Every other option displays vtrEeagr, the pooled-MSE error. NONE yields an
     * empty string, but setOutput does not call this for NONE.
     */
    private String getTypeEE()
    {
        String strResult = "";
        LanguageSpecificManager lsmCurrent = new LanguageSpecificManager();
        switch(intOptionSelected)
        {
        case NONE: break;
        case EE_GROUPED: strResult = lsmCurrent.getLiteral("tablee.e.grouped");break;
        case EE_INDIVIDUAL: strResult = lsmCurrent.getLiteral("tablee.e.individual");break;
        case IC_GROUPED: strResult = lsmCurrent.getLiteral("tablee.e.grouped");break;
        case IC_INDIVIDUAL: strResult = lsmCurrent.getLiteral("tablee.e.individual");break;
        case IC_LSD: strResult = lsmCurrent.getLiteral("tablee.e.grouped");break;
        case IC_TUKEY: strResult = lsmCurrent.getLiteral("tablee.e.grouped");break;
        case IC_SCHEFFE: strResult = lsmCurrent.getLiteral("tablee.e.grouped");break;
        case IC_BONFERRONI: strResult = lsmCurrent.getLiteral("tablee.e.grouped");break;
        }
        return strResult;

}
/**
 * Converts Anova's group means to an array on the first call and caches it. The calculation
 * methods call this for its side effect and then read vtrMeanYi directly, so it must run before
 * they index the field.
 */
private double[] getvtrMeanYi()
        {
    if (vtrMeanYi==null)
    {
        vtrMeanYi = ParseVector.toArrayDouble(aElement.getMeanYi());
    }
    return vtrMeanYi;
        }
/**
 * Same lazy caching for group sizes, converted to int through CommonUtilities. getNumberElementYi
 * goes through this getter, so Qh can be built before anything else has filled the sizes.
 */
private int[] getvtrNumberElementsYi()
    {
        CommonUtilities cuElement = new CommonUtilities();
        if (vtrNumberElementsYi==null)
        {
            vtrNumberElementsYi = cuElement.vtrToArrayInt(aElement.getNumberElementsYi());
        }
        return vtrNumberElementsYi;
    }
/**
 * Caches the group variances from Anova. Only the individual standard-error path reads them.
 */
private double[] getvtrVariance()
        {
    if (vtrVariance==null)
    {
        vtrVariance = ParseVector.toArrayDouble(aElement.getVarianceYi());
    }
    return vtrVariance;
        }
/**
 * Computes the pooled standard error sqrt(MSE / n_i) for each group, and the band mean ± one
 * standard error. Example: MSE 4 and n_i 16 give 0.5, so a mean of 10 gives 9.5 to 10.5. Every
 * grouped interval method calls this first, because it fills vtrMeanYi and vtrEeagr, which they
 * and setOutput read.
 */
private void cltCommonOperationsGroups()
{
    double dblMean = 0;
    double dblNumberElements = 0;
    int intK = 0;

    getvtrMeanYi();
    getvtrNumberElementsYi();
    getvtrVariance();

    intK = aElement.getK();

    vtrEeagr = new double[intK];
    vtrLimInf_eeagr = new double[intK];
    vtrLimSup_eeagr = new double[intK];

    for (int i = 0; i < intK; i++)
    {
        dblMean = vtrMeanYi[i];
        // Uses the single MSE shared by all groups, so two groups of equal size get the same
        // standard error whatever their own spread.
        vtrEeagr[i] = Math.sqrt((aElement.getMSE() / vtrNumberElementsYi[i]));
        vtrLimInf_eeagr[i] = dblMean - vtrEeagr[i];
        vtrLimSup_eeagr[i] = dblMean + vtrEeagr[i];
     }
    // The overall mean appears only in the total row of the output table.
    dblTotalMean = aElement.getMean();

    return ;
}
/**
 * Widens the pooled band by a t value with n - k degrees of freedom at 1 - alpha/2. Example: n =
 * 20, k = 3 and 95% give 17 degrees of freedom at probability 0.975. The limits are mean ± t · SE.
 */
private void cltICGroups()
{
    int intK = 0;
    double dblTValue = 0;

    cltCommonOperationsGroups();

    intK = aElement.getK();
    dblTValue = getTValue(1-dblAlpha/2,aElement.getNumberOfCases()-aElement.getK());

    vtrLimInf_icagr = new double[intK];
    vtrLimSup_icagr = new double[intK];

    for (int i = 0; i<intK; i++)
    {
       vtrLimInf_icagr[i]=vtrMeanYi[i]-dblTValue*vtrEeagr[i];
       vtrLimSup_icagr[i]=vtrMeanYi[i]+dblTValue*vtrEeagr[i];
    }
    return ;
}
/**
 * Student t quantile at the cumulative probability dblProbability, 1 - alpha/2 at the call sites.
 */
private double getTValue(double dblProbability, double numElements)
{
    return Distributions.AStudT(dblProbability,numElements);
}
/**
 * Computes each group's own standard error sqrt(variance_i / n_i) and the band mean ± one standard
 * error. Example: variance 9 and n_i 9 give 1, so a mean of 10 gives 9 to 11. It also sets the
 * total mean for the total row.
 */
private void cltCommonOperationsIndividual()
{
    double dblMean = 0;
    double dblNumberElements = 0;
    int intK = 0;

    getvtrMeanYi();
    getvtrNumberElementsYi();
    getvtrVariance();

    intK = aElement.getK();

    vtrEeind = new double[intK];
    vtrLimInf_eeind = new double[intK];
    vtrLimSup_eeind = new double[intK];

    for (int i = 0; i < intK; i++)
    {
      dblMean = vtrMeanYi[i];
      vtrEeind[i] = Math.sqrt((vtrVariance[i] / vtrNumberElementsYi[i]));
      vtrLimInf_eeind[i] = dblMean - vtrEeind[i];
      vtrLimSup_eeind[i] = dblMean + vtrEeind[i];
     }
    dblTotalMean = aElement.getMean();

    return ;
 }

/**
 * Builds per-group t intervals from the individual standard errors. The t value is recomputed
 * inside the loop because each group has its own n_i - 1 degrees of freedom. A group of 10 uses 9.
 */
private void cltICIndividual()
{
    int intK = 0;
    double dblTValue = 0;

    cltCommonOperationsIndividual();

    intK = aElement.getK();

    vtrLimInf_icind = new double[intK];
    vtrLimSup_icind = new double[intK];

    for (int i = 0; i<intK; i++)
   {
       dblTValue =getTValue(1-dblAlpha/2,vtrNumberElementsYi[i]-1);

       vtrLimInf_icind[i]=vtrMeanYi[i]-dblTValue*vtrEeind[i];
       vtrLimSup_icind[i]=vtrMeanYi[i]+dblTValue*vtrEeind[i];

   }
    return ;
}
/**
 * The F-based interval methods pass 1 - alpha (or 1 minus the Bonferroni alpha) as the probability
 * and n - k as intGld.
 */
private double getFValue(double dblProbability, int intGln, int intGld)
{
//Obtaining F statistic from the probability, Gln and Gld
    return Distributions.AFishF(dblProbability, intGln, intGld);
}
/**
 * The half-width is Qh · sqrt(F(1, n - k)) at 1 - alpha. With one numerator degree of freedom, the
 * square root of that F point equals the two-sided t point at 1 - alpha/2. Qh also equals
 * vtrEeagr, so these limits coincide with the IC_GROUPED ones.
 */
private void cltICLSD()
{
    int intK = 0;
    double dblFValue = 0;

    cltCommonOperationsGroups();
    getvtrQh();

    intK = aElement.getK();

    vtrLimInf_iclsd = new double[intK];
    vtrLimSup_iclsd = new double[intK];

//Obtaining F statistic 1 and n-k freedom degrees
      dblFValue = getFValue(1-dblAlpha,1,aElement.getNumberOfCases()-intK);

    for (int i = 0; i < intK; i++)
   {
       vtrLimInf_iclsd[i]=vtrMeanYi[i]-vtrQh[i]*Math.sqrt(dblFValue);
       vtrLimSup_iclsd[i]=vtrMeanYi[i]+vtrQh[i]*Math.sqrt(dblFValue);

    }
    return ;
}
/**
 * The Scheffé half-width is Qh · sqrt(k · F(k, n - k)) at 1 - alpha. Example: k = 3 and F = 3.59
 * give sqrt(10.77) ≈ 3.28 standard errors each side. This is wider than the LSD limits for the
 * same data.
 */
private void cltICScheffe()
{
    int intK = 0;
    double dblFValue = 0;

    cltCommonOperationsGroups();
    getvtrQh();

    intK = aElement.getK();

    vtrLimInf_icsch = new double[intK];
    vtrLimSup_icsch = new double[intK];

//Obtaining F statistic k and n-k freedom degrees
      dblFValue = getFValue(1-dblAlpha,intK,aElement.getNumberOfCases()-intK);

    for (int i = 0; i < intK; i++)
   {
       vtrLimInf_icsch[i]=vtrMeanYi[i]-vtrQh[i]*Math.sqrt(intK*dblFValue);
       vtrLimSup_icsch[i]=vtrMeanYi[i]+vtrQh[i]*Math.sqrt(intK*dblFValue);

    }
    return;
}
/**
 * dblQoutient, the pair count k(k-1)/2, is only tested for zero. That happens when k is 0 or 1,
 * and then alpha becomes 0. Otherwise alpha is divided by k: k = 4 and alpha 0.05 give 0.0125, so
 * F(1, n - k) is taken at 0.9875. The half-width is Qh · sqrt(F).
 */
private void cltICBonferroni()
{
    int intK;
    double dblFValue;
    double dblAlphaBon;
    double dblQoutient = 0;

    cltCommonOperationsGroups();
    getvtrQh();

    intK = aElement.getK();
    dblQoutient=intK*(intK-1)/2;

    if (dblQoutient==0)
       dblAlphaBon=0;
     else
       dblAlphaBon=dblAlpha/intK;

    vtrLimInf_icbon = new double[intK];
    vtrLimSup_icbon = new double[intK];

//Obtaining F statistic 1 and n-k freedom degrees
      dblFValue = getFValue(1-dblAlphaBon, 1, aElement.getNumberOfCases()-intK);

    for (int i = 0; i < intK; i++)
   {
       vtrLimInf_icbon[i]=vtrMeanYi[i]-vtrQh[i]*Math.sqrt(dblFValue);
       vtrLimSup_icbon[i]=vtrMeanYi[i]+vtrQh[i]*Math.sqrt(dblFValue);

    }
    return ;
}
/**
 * cltICTukey passes the arguments as probability 1 - alpha, then n - k, then k.
 */
private double getSRValue(double dblParam1, double dblParam2, double dblParam3){
return Distributions.FD_SR_INV(dblParam1,dblParam2,dblParam3);
}
/**
 * The half-width is Qh · q · sqrt(0.5), where q is the studentized range value for k groups and n
 * - k degrees of freedom. Example: Qh 0.5 and q 3.5 give about 1.237. getParameters has already
 * limited the confidence level to 90–99 for this option.
 */
private void cltICTukey()
{

    int intK = 0;
    double dblSRValue = 0;

    cltCommonOperationsGroups();
    getvtrQh();

    intK = aElement.getK();

    vtrLimInf_ictuk = new double[intK];
    vtrLimSup_ictuk = new double[intK];

    dblSRValue = getSRValue(1-dblAlpha,aElement.getNumberOfCases()-intK,intK);

    for (int i = 0; i < intK; i++)
    {
       vtrLimInf_ictuk[i]=vtrMeanYi[i]-vtrQh[i]*dblSRValue*Math.sqrt(0.5);
       vtrLimSup_ictuk[i]=vtrMeanYi[i]+vtrQh[i]*dblSRValue*Math.sqrt(0.5);
    }
    return ;
}
/**
 * Reads the cached size of one group, filling the cache on first use, so getvtrQh works in any
 * call order.
 */
private int getNumberElementYi(int intPosition)
{
    return getvtrNumberElementsYi()[intPosition];
}
/**
 * Caches sqrt(MSE / n_i), the same formula as vtrEeagr, and computes it only once per object. The
 * LSD, Scheffé, Bonferroni and Tukey methods call this after cltCommonOperationsGroups and scale
 * it by their own critical values.
 */
private double[] getvtrQh(){
    int intK = 0;
    double dblMSE = 0;

    if (vtrQh==null) {
        intK = aElement.getK();
        vtrQh = new double[intK];

        dblMSE = aElement.getMSE();
        for (int i = 0; i < intK; i++)
        {
           vtrQh[i]=Math.sqrt(dblMSE/getNumberElementYi(i));
        }
    }

    return vtrQh;
}
/** Method introduces results on output model */
    private void setOutput()
    {
        // 1. Local variables
        int intValue = 0;
        double dblValue = 0;
        // Receives one three-element row per group: the mean, then the lower and upper limits
        // shown for the chosen option.
        Vector vtrGraphicMean = new Vector() ; // array k x 3
        Vector vtrRowGraphicMean = new Vector() ; // array 1 x 3
        Vector vtrDataRow = new Vector();
        Vector vtrTotalData = new Vector();
        String strTotalResults = null;
        TextTableConversion ttcTotalResults = null;
        LanguageSpecificManager lsmCurrent = new LanguageSpecificManager();

        // 2. Set out parameters
        toOutput.setTechniqueClassName(this.strTechniqueClassName);
        toOutput.setTechniqueName(this.strTechniqueName);
        toOutput.setResultValue("Name Variable First",new String(this.strNameAnswerVariable));
        toOutput.setResultValue("Name Variable Second",new String(this.strNameExplicativeVariable));
        // By now this holds the count that solve took from Anova, not the running sum from
        // getParameters.
        toOutput.setResultValue("Number of Cases",new Integer(intNumberOfCases));
        toOutput.setResultValue("Option Selected",new String(this.strOptionSelected));

        // 3. Set models out results
        vtrDataRow.clear();
        // Rows holding a single "-" are placed before the header, between the header and the group
        // rows, and after the group rows.
        vtrDataRow.addElement(new String("-"));
        // vtrDataRow is reused and cleared for every row, so each row must be cloned when added.
        // Adding the vector itself would make every entry alias the last row's contents.
        vtrTotalData.addElement(vtrDataRow.clone());

        vtrDataRow.clear();
        vtrDataRow.add(new String(this.strNameExplicativeVariable + " "));
        vtrDataRow.add(new String("N"));
        vtrDataRow.add(new String(lsmCurrent.getLiteral("tablemean")));
        // For any option other than NONE, the header gains standard-error, lower-limit and
        // upper-limit columns. For NONE it has only name, N and mean.
        switch(intOptionSelected)
        {
        case NONE:
            {
                vtrTotalData.add(vtrDataRow.clone());
                break;
            }
        default:
            {
                vtrDataRow.add(new String(getTypeEE()));
                vtrDataRow.add(new String(lsmCurrent.getLiteral("tablelowerlimit")));
                vtrDataRow.add(new String(lsmCurrent.getLiteral("tableupperlimit")));
                vtrTotalData.add(vtrDataRow.clone());
            }
        }

        vtrDataRow.clear();
        vtrDataRow.addElement(new String("-"));
        vtrTotalData.addElement(vtrDataRow.clone());

        // Row i pairs group i's name from groups with Anova's i-th size and mean, and with the
        // i-th entry of the arrays filled for the chosen option.
        for (int i=0;i<aElement.getK();i++)
        {
            vtrDataRow.clear();
            vtrDataRow.addElement((String)((Hashtable)groups.elementAt(i)).get("name"));
            
            intValue = vtrNumberElementsYi[i];
            vtrDataRow.addElement(Integer.toString(intValue));

            dblValue = vtrMeanYi[i];
            vtrDataRow.addElement(Misc.toString(dblValue,4) + " ");

            // Also reused per group and cloned into vtrGraphicMean at the end of each pass.
            vtrRowGraphicMean.clear() ;
            vtrRowGraphicMean.addElement(new Double(dblValue)) ;


            switch(intOptionSelected)
            {
            // With no interval, the mean is repeated as both limits so every plot row still has
            // three values.
            case NONE :
                vtrRowGraphicMean.addElement(new Double(dblValue)) ;
                vtrRowGraphicMean.addElement(new Double(dblValue)) ;
                vtrTotalData.addElement(vtrDataRow.clone());
                break;
            // Standard-error rows show mean ± one pooled standard error. The EE_INDIVIDUAL case
            // below does the same with each group's own variance.
            case EE_GROUPED:
                dblValue = vtrEeagr[i];
                vtrDataRow.addElement(Misc.toString(dblValue,4) + " ");

                dblValue = vtrLimInf_eeagr[i];
                vtrRowGraphicMean.addElement(new Double(dblValue)) ;

                vtrDataRow.addElement(Misc.toString(dblValue,4) + " ");

                dblValue = vtrLimSup_eeagr[i];
                vtrRowGraphicMean.addElement(new Double(dblValue)) ;

                vtrDataRow.addElement(Misc.toString(dblValue,4) + " ");

                vtrTotalData.addElement(vtrDataRow.clone());
                break;
            case EE_INDIVIDUAL:
                dblValue = vtrEeind[i];
                vtrDataRow.addElement(Misc.toString(dblValue,4) + " ");

                dblValue = vtrLimInf_eeind[i];
                vtrRowGraphicMean.addElement(new Double(dblValue)) ;

                vtrDataRow.addElement(Misc.toString(dblValue,4) + " ");

                dblValue = vtrLimSup_eeind[i];
                vtrRowGraphicMean.addElement(new Double(dblValue)) ;

                vtrDataRow.addElement(Misc.toString(dblValue,4) + " ");

                vtrTotalData.addElement(vtrDataRow.clone());
                break;
            // For all interval options, the standard-error column comes from the corresponding
            // Eeagr or Eeind array, and the limits come from the option's own array. Each limit
            // array is filled only by the calculation method that solve ran for this same option.
            case IC_GROUPED:
                dblValue = vtrEeagr[i];
                vtrDataRow.addElement(Misc.toString(dblValue,4) + " ");

                dblValue = vtrLimInf_icagr[i];
                vtrRowGraphicMean.addElement(new Double(dblValue)) ;

                vtrDataRow.addElement(Misc.toString(dblValue,4) + " ");

                dblValue = vtrLimSup_icagr[i];
                vtrRowGraphicMean.addElement(new Double(dblValue)) ;

                vtrDataRow.addElement(Misc.toString(dblValue,4) + " ");

                vtrTotalData.addElement(vtrDataRow.clone());
                break;
            case IC_INDIVIDUAL:
                dblValue = vtrEeind[i];
                vtrDataRow.addElement(Misc.toString(dblValue,4) + " ");

                dblValue = vtrLimInf_icind[i];
                vtrRowGraphicMean.addElement(new Double(dblValue)) ;

                vtrDataRow.addElement(Misc.toString(dblValue,4) + " ");

                dblValue = vtrLimSup_icind[i];
                vtrRowGraphicMean.addElement(new Double(dblValue)) ;

                vtrDataRow.addElement(Misc.toString(dblValue,4) + " ");

                vtrTotalData.addElement(vtrDataRow.clone());
                break;
            // LSD, Scheffé, Bonferroni and Tukey rows all display vtrEeagr, which has the same
            // value as the vtrQh their limits were scaled from.
            case IC_LSD:
                dblValue = vtrEeagr[i];
                vtrDataRow.addElement(Misc.toString(dblValue,4) + " ");

                dblValue = vtrLimInf_iclsd[i];
                vtrRowGraphicMean.addElement(new Double(dblValue)) ;

                vtrDataRow.addElement(Misc.toString(dblValue,4) + " ");

                dblValue = vtrLimSup_iclsd[i];
                vtrRowGraphicMean.addElement(new Double(dblValue)) ;

                vtrDataRow.addElement(Misc.toString(dblValue,4) + " ");

                vtrTotalData.addElement(vtrDataRow.clone());
                break;
            case IC_SCHEFFE:
                dblValue = vtrEeagr[i];
                vtrDataRow.addElement(Misc.toString(dblValue,4) + " ");

                dblValue = vtrLimInf_icsch[i];
                vtrRowGraphicMean.addElement(new Double(dblValue)) ;

                vtrDataRow.addElement(Misc.toString(dblValue,4) + " ");

                dblValue = vtrLimSup_icsch[i];
                vtrRowGraphicMean.addElement(new Double(dblValue)) ;

                vtrDataRow.addElement(Misc.toString(dblValue,4) + " ");

                vtrTotalData.addElement(vtrDataRow.clone());
                break;
            case IC_BONFERRONI:
                dblValue = vtrEeagr[i];
                vtrDataRow.addElement(Misc.toString(dblValue,4) + " ");

                dblValue = vtrLimInf_icbon[i];
                vtrRowGraphicMean.addElement(new Double(dblValue)) ;

                vtrDataRow.addElement(Misc.toString(dblValue,4) + " ");

                dblValue = vtrLimSup_icbon[i];
                vtrRowGraphicMean.addElement(new Double(dblValue)) ;

                vtrDataRow.addElement(Misc.toString(dblValue,4) + " ");

                vtrTotalData.addElement(vtrDataRow.clone());
                break;
            case IC_TUKEY:
                dblValue = vtrEeagr[i];
                vtrDataRow.addElement(Misc.toString(dblValue,4) + " ");

                dblValue = vtrLimInf_ictuk[i];
                vtrRowGraphicMean.addElement(new Double(dblValue)) ;

                vtrDataRow.addElement(Misc.toString(dblValue,4) + " ");

                dblValue = vtrLimSup_ictuk[i];
                vtrRowGraphicMean.addElement(new Double(dblValue)) ;

                vtrDataRow.addElement(Misc.toString(dblValue,4) + " ");

                vtrTotalData.addElement(vtrDataRow.clone());
                break;

            }


            // Cloned because vtrRowGraphicMean is cleared at the start of the next group.
            vtrGraphicMean.addElement(vtrRowGraphicMean.clone()) ;

        }

        vtrDataRow.clear();
        vtrDataRow.addElement(new String("-"));
        vtrTotalData.addElement(vtrDataRow.clone());

        vtrDataRow.clear();
        vtrDataRow.add(new String(lsmCurrent.getLiteral("tabletotal")));
        vtrDataRow.add(Integer.toString(intNumberOfCases));
        vtrDataRow.add(Misc.toString(dblTotalMean,4));
        // For options other than NONE, the total row is padded with three blank cells so it has as
        // many columns as the header.
        switch(intOptionSelected)
        {
        case NONE:
            {
                vtrTotalData.add(vtrDataRow.clone());
                break;
            }
        default:
            {
                vtrDataRow.add(new String(" "));
                vtrDataRow.add(new String(" "));
                vtrDataRow.add(new String(" "));
                vtrTotalData.add(vtrDataRow.clone());
            }
        }
        // The rows become a text table. The raw row vectors and the plot vector are also stored as
        // separate results.
        ttcTotalResults = new TextTableConversion(vtrTotalData);
        strTotalResults = ttcTotalResults.getTable();
        toOutput.setResultValue("totalresults",strTotalResults);
        toOutput.setResultValue("Vector Total Results",vtrTotalData);

        toOutput.setResultValue("vtrResultGraphic", vtrGraphicMean) ;


        return ;
    }


    /**
     * This method is used to make a call to solve algorithm
     *
     * This method receives a TechniqueInput object containing all the necessary
     * data about the method like technique name, problem statement, ...
     *
     * @param tiInput Object with the information data of the problem to be solved
     *
     * @return An object with all the information about the technique, this will
     *         serve later for the OutPut process
     *
     * @see TechniqueInput
     * @see TechniqueOutput
     */
    public TechniqueOutput solve(TechniqueInput tiInput)
    {
        CommonUtilities cuElement = new CommonUtilities();
        Vector vtrDblDataAnswer = null;
        String strConfidenceLevel = "";
        LanguageSpecificManager lsmCurrent = new LanguageSpecificManager();


        // When validation fails, toOutput already carries the error message and is returned with
        // no statistics computed.
        if( this.getParameters( tiInput ) )
        {
            if( vtdData != null )
            {
                // Every statistic below comes from this Anova built from the validated groups, and
                // the cached arrays read from it.
                aElement = new Anova(groups);

                // Converts the percentage to alpha, so 95 gives 0.05 and 99 gives 0.01.
                dblAlpha = 1 - dblConfidenceLevel/100;

                //Obtaining n
                intNumberOfCases = aElement.getNumberOfCases();

                //string from dblConfidenceLevel
                strConfidenceLevel = Misc.toString(dblConfidenceLevel,1) + "%";

                // Each case sets the label shown in the output and runs exactly one calculation
                // method. That method fills the fields setOutput reads for the same option, so it
                // must run before setOutput.
                switch(intOptionSelected)
                {
                // With no option, only means, sizes and the total mean are needed for the basic
                // table.
                case NONE :
                    strOptionSelected = " ";
                    //calculate MeanYi, NumberElementsYi
                    getvtrMeanYi();
                    getvtrNumberElementsYi();
                    //calculate total mean
                    dblTotalMean = aElement.getMean();
                    break;

                case EE_GROUPED :
                    strOptionSelected = lsmCurrent.getLiteral("optioneegrouped") ;
                    cltCommonOperationsGroups();
                    break;
                case EE_INDIVIDUAL :
                    strOptionSelected = lsmCurrent.getLiteral("optioneeindividual") ;
                    cltCommonOperationsIndividual();
                    break;
                case IC_GROUPED :
                    strOptionSelected = lsmCurrent.getLiteral("optionicgrouped") + strConfidenceLevel ;
                    cltICGroups();
                    break;

                case IC_INDIVIDUAL :
                    strOptionSelected = lsmCurrent.getLiteral("optionicindividual") + strConfidenceLevel ;
                    cltICIndividual();
                    break;
                case IC_LSD :
                    strOptionSelected = lsmCurrent.getLiteral("optioniclsd") + strConfidenceLevel ;
                    cltICLSD();
                    break;
                case IC_TUKEY :
                    strOptionSelected = lsmCurrent.getLiteral("optionictukey") + strConfidenceLevel ;
                    cltICTukey();
                    break;
                case IC_SCHEFFE :
                    strOptionSelected = lsmCurrent.getLiteral("optionicscheffe") + strConfidenceLevel ;
                    cltICScheffe();
                    break;
                case IC_BONFERRONI :
                    strOptionSelected = lsmCurrent.getLiteral("optionicbonferroni") + strConfidenceLevel ;
                    cltICBonferroni();
                    break;
                }
                // Runs only after the chosen calculation, since it reads the arrays that
                // calculation filled.
                this.setOutput();
            }
            else
            {
                toOutput.errorOcurred(lsmCurrent.getLiteral("errorexpectedanswervariablequantitative"));
            }
        }

        return toOutput;
    }

}
