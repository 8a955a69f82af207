/*
 * Runs a two-sample z test on a difference between two ratios, and builds a confidence interval
 * for it. solve first has getParameters load the group names, sizes and ratios and the test
 * options into fields. It then derives the standard errors and a pooled average, and calls
 * calculateDependAlternativeHypothesis for the critical value, interval, z statistic and p-value.
 * setOutput finally turns those fields into a text table and keyed result values. All steps share
 * state only through instance fields, so they must run in that order on one instance.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

public class TechniqueZRatios implements ITechnique{
    /**
     * Codes for the alternative hypothesis option. NO_EQUAL is two-sided; MINOR is the one-sided
     * "less" case with only an upper limit; any other value, MAJOR included, is handled as the
     * one-sided "greater" case.
     */
    private final int NO_EQUAL=0;
    private final int MINOR=1;
    private final int MAJOR=2;
    private String strTechniqueName=null;
    private String strTechniqueClassName=null;
    
    //Parameters
    private String strNameGroup1 = "";
    private String strNameGroup2 = "";
    private int intSizeGroup1 = 0;
    private int intSizeGroup2 = 0;
    private double dblRatioGroup1 = 0.0;
    private double dblRatioGroup2 = 0.0;
    /**
     * A percentage, not a fraction: the default 5.0 means 5 %.
     * calculateDependAlternativeHypothesis divides it by 100, and setOutput reports 100 minus it
     * as the confidence level.
     */
    private double dblAlpha = 0.0;
    private int intAlternativeHypothesis = NO_EQUAL;
    /**
     * Hypothesized difference between the two ratios. A value of exactly zero also switches the z
     * statistic to the pooled standard error.
     */
    private double dblNullHypothesis = 0.0;
    
    //Results
    private double dblStandarErrorRatioGroup1 = 0.0;
    private double dblStandarErrorRatioGroup2 = 0.0;
    private double dblStandarErrorDifferenceRatio = 0.0;
    private double dblDifferenceRatio = 0.0;
    /**
     * Critical value from the normal quantile: about 1.96 for a two-sided test at alpha 5.
     */
    private double dblStatistic = 0.0;
    private double dblLowerLimit = 0.0;
    private double dblUpperLimit = 0.0;
    /**
     * Half-width of the interval: critical value times the standard error of the difference,
     * rounded to five decimals.
     */
    private double dblIntervalSize = 0.0;
    private double dblContrastStatistic = 0.0;
    private double dblPValue = 0.0;
    
    //Others
    private String strAlternativeHypothesis = null;
    private String strTypeOption = null;
    private String strConfidenceInterval = null;
    private String strSigns = null;
    
    //Output
    private TechniqueOutput output=null;

    public TechniqueZRatios(){
        output=new TechniqueOutput();
    }

    /**
     * Each required value is fetched by its key, type-checked with instanceof and range-checked.
     * The first failure records a localized message on output and returns false, so solve skips
     * all arithmetic. Options never fail and fall back to defaults instead.
     */
    private boolean getParameters(TechniqueInput input){
        LanguageSpecificManager lsmLanguage=new LanguageSpecificManager();

        try {
            strTechniqueClassName=input.getTechniqueClassName();
            strTechniqueName=input.getTechniqueName();

            //We get the name of the group 1
            if (input.getVariables().getValue("Nombre Grupo 1") instanceof String)
                strNameGroup1=(String)input.getVariables().getValue("Nombre Grupo 1");
            else{
                output.errorOcurred(LanguageSpecificManager.getLiteral("errorGroups1Name"));
                return false;
            }
                
            //We get the name of the group 2
            if (input.getVariables().getValue("Nombre Grupo 2") instanceof String)
                strNameGroup2=(String)input.getVariables().getValue("Nombre Grupo 2");
            else{
                output.errorOcurred(LanguageSpecificManager.getLiteral("errorGroups2Name"));
                return false;
            }

            //We get the size of the group 1
            if (input.getVariables().getValue("Tamaño Grupo 1") instanceof Integer){
                // Sizes must be positive because they are divisors in standarError, ratiosAverage
                // and standarErrorAverage; zero would divide by zero.
                intSizeGroup1=((Integer)input.getVariables().getValue("Tamaño Grupo 1")).intValue();
                if (intSizeGroup1<=0){
                    output.errorOcurred(LanguageSpecificManager.getLiteral("errorGroups1SizeLowerThan0"));
                    return false;
                }
            }else{
              output.errorOcurred(LanguageSpecificManager.getLiteral("errorGroups1Size"));
              return false;
            }
            
            //We get the size of the group 2
            if (input.getVariables().getValue("Tamaño Grupo 2") instanceof Integer){
                intSizeGroup2=((Integer)input.getVariables().getValue("Tamaño Grupo 2")).intValue();
                if (intSizeGroup2<=0){
                    output.errorOcurred(LanguageSpecificManager.getLiteral("errorGroups2SizeLowerThan0"));
                    return false;
                } 
            }else{
              output.errorOcurred(LanguageSpecificManager.getLiteral("errorGroups2Size"));
              return false;
            }

            //We get the value of the ratio for the group 1
            if (input.getVariables().getValue("Razón Grupo 1") instanceof Double){
                // A ratio of zero or less is rejected, which keeps every value under the square
                // roots in standarError and standarErrorAverage positive.
                dblRatioGroup1=((Double)input.getVariables().getValue("Razón Grupo 1")).doubleValue();
                if (dblRatioGroup1<=0){
                    output.errorOcurred(LanguageSpecificManager.getLiteral("errorGroups1ValueRatio"));
                    return false;
                }
            }
            else{
                output.errorOcurred(LanguageSpecificManager.getLiteral("errorGroups1Ratio"));
                return false;
            }

            //We get the value of the ratio for the group 2
            if (input.getVariables().getValue("Razón Grupo 2") instanceof Double){
                dblRatioGroup2=((Double)input.getVariables().getValue("Razón Grupo 2")).doubleValue();
                if (dblRatioGroup2<=0){
                    output.errorOcurred(LanguageSpecificManager.getLiteral("errorGroups2ValueRatio"));
                    return false;
                }
            }else{
              output.errorOcurred(LanguageSpecificManager.getLiteral("errorGroups2Ratio"));
              return false;
            }

            //Get the null hypothesis
            if (input.getOptionValue("Null Hypothesis") instanceof Double)
                dblNullHypothesis=((Double)input.getOptionValue("Null Hypothesis")).doubleValue();
            else
                dblNullHypothesis=0.0;

            //Get the alternative hypothesis
            if (input.getOptionValue("Alternative Hypothesis") instanceof Integer)
                intAlternativeHypothesis=((Integer)input.getOptionValue("Alternative Hypothesis")).intValue();
            else
                intAlternativeHypothesis=NO_EQUAL;

            //Get the alpha
            if (input.getOptionValue("Alpha") instanceof Double)
                dblAlpha=((Double)input.getOptionValue("Alpha")).doubleValue();
            else
                dblAlpha=5.0;

            // Reached only when all six required values passed. A missing or mistyped option has
            // already defaulted to null hypothesis 0.0, a two-sided test and alpha 5.0.
            return true;

        } catch (Exception ex){
          // Any exception while reading input ends here and is reported with one generic message
          // rather than the specific ones above.
          output.errorOcurred(LanguageSpecificManager.getLiteral("errorInGetParameters"));
          return false;
        }
    }
    
    /**
     * Only reads fields, so it must run after calculateDependAlternativeHypothesis. Builds table
     * rows as Vectors of cells (label, group 1, group 2) and publishes every parameter and result
     * under string keys.
     */
    private void setOutput(){
        LanguageSpecificManager smLang=new LanguageSpecificManager();
        Vector vtrDataRow=new Vector();
        Vector vtrTotalData=new Vector();
        String strTotalResults=null;
        TextTableConversion ttcTotalResults=null;

        output.setTechniqueClassName(strTechniqueClassName);
        output.setTechniqueName(strTechniqueName);

        //FIRST TABLE

        //Header
        vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("group")+" "));
        vtrDataRow.addElement(new String(strNameGroup1));
        vtrDataRow.addElement(new String(strNameGroup2)+" ");
        // Each finished row is added as a clone, and vtrDataRow is then replaced by a fresh Vector
        // before the next row is filled.
        vtrTotalData.addElement(vtrDataRow.clone());

        //Footer
        vtrDataRow= new Vector();
        // A one-cell "-" row follows the header and the last data row, marking the ends of the
        // table sections.
        vtrDataRow.addElement(new String("-"));
        vtrTotalData.addElement(vtrDataRow.clone());


        //SECOND TABLE

        //Data Row 1
        vtrDataRow= new Vector();
        vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("sizesample")+" "));
        vtrDataRow.addElement(Misc.getStringFrom_int(intSizeGroup1));
        vtrDataRow.addElement(Misc.getStringFrom_int(intSizeGroup2)+" ");
        vtrTotalData.addElement(vtrDataRow.clone());

        //Data Row2
        vtrDataRow= new Vector();
        vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("ratiosample")+" "));
        // Ratios and standard errors are shown with four decimals.
        vtrDataRow.addElement(Misc.toString(dblRatioGroup1,4));
        vtrDataRow.addElement(Misc.toString(dblRatioGroup2,4)+" ");
        vtrTotalData.addElement(vtrDataRow.clone());


        //THIRD TABLE

        //Data Row 1
        vtrDataRow= new Vector();
        vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("typicaldeviationsampleratio")+" "));
        vtrDataRow.addElement(Misc.toString(dblStandarErrorRatioGroup1,4));
        vtrDataRow.addElement(Misc.toString(dblStandarErrorRatioGroup2,4)+" ");
        vtrTotalData.addElement(vtrDataRow.clone());
        
        //Footer
        vtrDataRow= new Vector();
        vtrDataRow.addElement(new String("-"));
        vtrTotalData.addElement(vtrDataRow.clone());


        //Set the table in the output
        ttcTotalResults=new TextTableConversion(vtrTotalData);
        // The table is stored twice, as rendered text under "totalresults" and as the raw row
        // Vectors under "Vector totalresults".
        strTotalResults=ttcTotalResults.getTable();
        output.setResultValue("totalresults",strTotalResults);
        output.setResultValue("Vector "+"totalresults", vtrTotalData);
        
        //Others
        output.setResultValue("Group's one name", new String(strNameGroup1));
        output.setResultValue("Group's two name", new String(strNameGroup2));
        output.setResultValue("Size Group One", new Integer(intSizeGroup1));
        output.setResultValue("Size Group Two", new Integer(intSizeGroup2));
        output.setResultValue("Ratio Group One", new Double(dblRatioGroup1));
        output.setResultValue("Ratio Group Two", new Double(dblRatioGroup2));
        output.setResultValue("Standar Error Ratio Group One", new Double(dblStandarErrorRatioGroup1));
        output.setResultValue("Standar Error Ratio Group Two", new Double(dblStandarErrorRatioGroup2));
        output.setResultValue("Standar Error Difference Ratio", new Double(dblStandarErrorDifferenceRatio));
        output.setResultValue("Difference Ratio", new Double(dblDifferenceRatio));
        output.setResultValue("Interval Size", new Double(dblIntervalSize));
        // Only the limits the chosen case computed are published, together with matching labels
        // and a one-sided or two-sided interval string. For example, the two-sided case gives
        // "[0.9120, 2.0880]" for limits 0.91201 and 2.08799.
        if (intAlternativeHypothesis==NO_EQUAL){
            output.setResultValue("Lower Limit", new Double(dblLowerLimit));
            output.setResultValue("Upper Limit", new Double(dblUpperLimit));
            strTypeOption="";
            strAlternativeHypothesis = LanguageSpecificManager.getLiteral("noequal");
            strSigns="+/-";
            strConfidenceInterval ="[" + Misc.toString(dblLowerLimit,4) + ", " + Misc.toString(dblUpperLimit,4) + "]";
        }else if (intAlternativeHypothesis==MINOR){//Upper
            output.setResultValue("Upper Limit", new Double(dblUpperLimit));
            strTypeOption = LanguageSpecificManager.getLiteral("upper");
            strAlternativeHypothesis = LanguageSpecificManager.getLiteral("less");
            strConfidenceInterval ="[" + Misc.toString(dblUpperLimit,4) + "]";
            strSigns="+";
        }else{//Lower
            output.setResultValue("Lower Limit", new Double(dblLowerLimit));
            strTypeOption = LanguageSpecificManager.getLiteral("lower");
            strAlternativeHypothesis = LanguageSpecificManager.getLiteral("greater");
            strConfidenceInterval = "[" + Misc.toString(dblLowerLimit, 4) + "]";
            strSigns="-";
        }
        output.setResultValue("Signs",new String(strSigns));
        output.setResultValue("Alternative Hypothesis" , new String(strAlternativeHypothesis));
        output.setResultValue("Null Hypothesis", new Double(dblNullHypothesis));
        // The "Alpha" key holds the confidence level, not alpha: an input of 5.0 is stored as
        // 95.0.
        output.setResultValue("Alpha",new Double(100-dblAlpha));
        output.setResultValue("strAlpha",Misc.toString(100-dblAlpha,2));
        output.setResultValue("Type Option",new String(strTypeOption));
        output.setResultValue("Confidence Interval",new String(strConfidenceInterval));
        output.setResultValue("Contrast Statistic",new Double(dblContrastStatistic));
        output.setResultValue("P Value" , new Double(dblPValue));
           
    }
    
    /**
     * Square root of the ratio over the size; for example, ratio 4.0 and size 100 give sqrt(0.04)
     * = 0.2.
     */
    private double standarError(double dblRatioGroup, int intSizeGroup){
        return Math.sqrt(dblRatioGroup/intSizeGroup);
    }
    
    /**
     * Root of the summed squares. With 0.2 and sqrt(2.5/50) = 0.22361, this gives sqrt(0.04 +
     * 0.05) = 0.3.
     */
    private double standarErrorDifferenceRatios(double dblStandarErrorRatioGroup1,double dblStandarErrorRatioGroup2){
        return Math.sqrt(Math.pow(dblStandarErrorRatioGroup1,2)+ Math.pow(dblStandarErrorRatioGroup2,2));
    }
    
    /**
     * Size-weighted mean of the two ratios: (4.0*100 + 2.5*50) / 150 = 525 / 150 = 3.5.
     */
    private double ratiosAverage(double dblRatioGroup1,int intSizeGroup1, double dblRatioGroup2, int intSizeGroup2){
        double dblResultMultiplication1=0.0;
        double dblResultMultiplication2=0.0;
        double dblResultsMultiplicationsAdds=0.0;
        int intSizesAdds=0;
        
        dblResultMultiplication1=dblRatioGroup1*intSizeGroup1;
        dblResultMultiplication2=dblRatioGroup2*intSizeGroup2;
        dblResultsMultiplicationsAdds=dblResultMultiplication1+dblResultMultiplication2;
        intSizesAdds=intSizeGroup1+intSizeGroup2;
        
        return dblResultsMultiplicationsAdds/intSizesAdds;
    }
    
    /**
     * The 1.0 literals force floating division, since integer 1/100 would be zero. Example: 3.5 *
     * (0.01 + 0.02) = 0.105, and its root is about 0.32404.
     */
    private double standarErrorAverage(double dblRatioAverage, int intSizeGroup1,int intSizeGroup2){
        double dblAddInverseSizes=0.0;
        
        dblAddInverseSizes=(1.0 / intSizeGroup1) + (1.0/ intSizeGroup2);
        return Math.sqrt(dblRatioAverage * dblAddInverseSizes);
    }
    
    /**
     * Its result is used as the critical multiplier for the interval half-width.
     */
    private double extractInvProbabilityDistributionFunction(double dblValue){
        return Distributions.invNormal(dblValue);
    }
    
    /**
     * Its result is used as the left-tail probability at a z value when forming p-values.
     */
    private double extractProbabilityDistributionFunction(double dblValue){
        return Distributions.normalUnilatLeft(dblValue);
    }
    
    /**
     * Fills dblStatistic, dblIntervalSize, dblContrastStatistic, the limit or limits and
     * dblPValue. The quantile is 1 - alpha/200 for a two-sided test and 1 - alpha/100 otherwise.
     */
    private void calculateDependAlternativeHypothesis(double dblAlpha,double dblStandarErrorDifferenceRatio, int intAlternativeHypothesis,
            double dblDifferenceRatio, double dblStandarErrorAverage,double dblNullHypothesis){
        
        double dblValue =0.0;
        
        //If we have selected noEquality, we divide dblAlpha by two, to get the two limits.
        if (intAlternativeHypothesis==NO_EQUAL)
            dblValue=1-((dblAlpha/100)/2);
        else
            dblValue=1-(dblAlpha/100);
        
        // dblValue is the quantile passed to invNormal: alpha 5 gives 0.975 two-sided and 0.95
        // one-sided.
        dblStatistic=extractInvProbabilityDistributionFunction(dblValue);
        
        //Roundings
        dblIntervalSize=Math.round((dblStatistic*dblStandarErrorDifferenceRatio)*100000)/100000.0;
        
        // The half-width is rounded to five decimals first: 1.95996 * 0.3 = 0.587989 becomes
        // 0.58799. With a null of zero, z uses the pooled error: 1.5 / 0.32404 is about 4.62910.
        // Any other null uses the unpooled error. The difference and null come from the fields,
        // which solve sets to the same values it passes in.
        if (dblNullHypothesis==0){
            dblContrastStatistic=Math.round(((this.dblDifferenceRatio-this.dblNullHypothesis)/dblStandarErrorAverage)*100000)/100000.0;
        }
        else{
            dblContrastStatistic=Math.round(((this.dblDifferenceRatio-this.dblNullHypothesis)/dblStandarErrorDifferenceRatio)*100000)/100000.0;
        }
        
        // Two-sided: the limits are 1.5 ± 0.58799, giving 0.91201 and 2.08799. The p-value is
        // twice the right tail at |z|, so the sign of z does not matter.
        if(intAlternativeHypothesis==NO_EQUAL){
            dblLowerLimit=dblDifferenceRatio-dblIntervalSize;
            dblUpperLimit=dblDifferenceRatio+dblIntervalSize;
            dblPValue=2*(1-extractProbabilityDistributionFunction(Math.abs(dblContrastStatistic)));
        }
        else if (intAlternativeHypothesis==MINOR){
            // "Less" case: an upper limit only, and the p-value is the left tail at z.
            dblUpperLimit=dblDifferenceRatio+dblIntervalSize;
            dblPValue=extractProbabilityDistributionFunction(dblContrastStatistic);
        }
        else{
            // "Greater" case: a lower limit only, and the p-value is the right tail, 1 minus the
            // left tail at z.
            dblLowerLimit=dblDifferenceRatio-dblIntervalSize;
            dblPValue=1-extractProbabilityDistributionFunction(dblContrastStatistic);
        }
    }
    
    public TechniqueOutput solve(TechniqueInput input) {
        double dblRatioAverage=0.0;
        double dblStandarErrorAverage=0.0;
        double dblValue=0.0;
        
        // The order matters. The group standard errors feed the error of the difference, and the
        // average feeds the pooled error. Both errors feed calculateDependAlternativeHypothesis,
        // which must finish before setOutput reads the results.
        if (getParameters(input)){
            dblStandarErrorRatioGroup1=standarError(dblRatioGroup1,intSizeGroup1);
            dblStandarErrorRatioGroup2=standarError(dblRatioGroup2,intSizeGroup2);
            dblDifferenceRatio=dblRatioGroup1-dblRatioGroup2;
            dblStandarErrorDifferenceRatio=standarErrorDifferenceRatios(dblStandarErrorRatioGroup1,dblStandarErrorRatioGroup2);
            dblRatioAverage=ratiosAverage(dblRatioGroup1,intSizeGroup1,dblRatioGroup2,intSizeGroup2);
            dblStandarErrorAverage=standarErrorAverage(dblRatioAverage, intSizeGroup1,intSizeGroup2);
            calculateDependAlternativeHypothesis(dblAlpha, dblStandarErrorDifferenceRatio, intAlternativeHypothesis, dblDifferenceRatio,
                    dblStandarErrorAverage,dblNullHypothesis);
            
            setOutput();
            
            return output;

        }
        else
          return output;
    }
}
