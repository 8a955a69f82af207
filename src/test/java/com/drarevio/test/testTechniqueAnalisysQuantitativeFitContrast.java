/*
 * Checks the quantitative fit contrast on one 40-value sample, once with "Type Option" 0 and once
 * with 1. Both input builders call the same data builder, which makes a fresh Vector of numeric
 * strings each time, store the variable under the key "Variable", and differ only in that option.
 * Each test passes its input to solve and hands the output to a matching comparison method. These
 * methods round the D statistics and p-value to four decimals and compare them exactly, together
 * with the variable name and the case count.
 */
package com.drarevio.test;

import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueAnalisysQuantitativeFitContrast;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableInfo;
import com.drarevio.stat.VariableSets;

import junit.framework.Assert;
import junit.framework.TestCase;

/**
 * JUnit 3 test case whose two tests share one data set and differ only in the type option sent to
 * the technique.
 */
public class testTechniqueAnalisysQuantitativeFitContrast
    extends TestCase{
        // Objects of the tests
    private ITechnique technique;

    /**
     * Creates a new testTechniqueAnalisysQuantitativeFitContrast object.
     *
     * @param name name of the test
     */
    public testTechniqueAnalisysQuantitativeFitContrast(String name){
        super(name);
    }

    public static void main(String[] args){
        junit.textui.TestRunner.run(testTechniqueAnalisysQuantitativeFitContrast.class);
    }

    /**
     * Inicialize the objects of the test
     */
    protected void setUp(){
        // JUnit calls setUp before each test, so both tests get their own technique instance.
        technique = new TechniqueAnalisysQuantitativeFitContrast();
    }

    /**
     * The 40 values are given as strings, not numbers; they sum to 2470, and the smallest is 42
     * and the largest 82.
     */
    private VariableInfo getData1TechniqueAnalisysQuantitativeFitContrast1(){
        VariableInfo viData = null;
        java.util.Vector vtrData = new java.util.Vector<>();


        vtrData.addElement(new String("59"));
        vtrData.addElement(new String("76"));
        vtrData.addElement(new String("72"));
        vtrData.addElement(new String("70"));
        vtrData.addElement(new String("46"));
        vtrData.addElement(new String("66"));
        vtrData.addElement(new String("68"));
        vtrData.addElement(new String("48"));
        vtrData.addElement(new String("82"));
        vtrData.addElement(new String("54"));
        vtrData.addElement(new String("58"));
        vtrData.addElement(new String("56"));
        vtrData.addElement(new String("42"));
        vtrData.addElement(new String("70"));
        vtrData.addElement(new String("66"));
        vtrData.addElement(new String("58"));
        vtrData.addElement(new String("52"));
        vtrData.addElement(new String("69"));
        vtrData.addElement(new String("70"));
        vtrData.addElement(new String("62"));
        vtrData.addElement(new String("64"));
        vtrData.addElement(new String("72"));
        vtrData.addElement(new String("60"));
        vtrData.addElement(new String("78"));
        vtrData.addElement(new String("76"));
        vtrData.addElement(new String("60"));
        vtrData.addElement(new String("82"));
        vtrData.addElement(new String("60"));
        vtrData.addElement(new String("58"));
        vtrData.addElement(new String("64"));
        vtrData.addElement(new String("52"));
        vtrData.addElement(new String("54"));
        vtrData.addElement(new String("48"));
        vtrData.addElement(new String("74"));
        vtrData.addElement(new String("74"));
        vtrData.addElement(new String("44"));
        vtrData.addElement(new String("42"));
        vtrData.addElement(new String("50"));
        vtrData.addElement(new String("52"));
        vtrData.addElement(new String("62"));
        viData = new VariableInfo("FC2FC1",vtrData,"qualitative");

        return viData;
    }

    public TechniqueInput getDataTechniqueAnalisysQuantitativeFitContrast1(){
        VariableSets vsData = new VariableSets();


        java.util.Hashtable htVariables = new java.util.Hashtable<>();
        VariableInfo viData1 = getData1TechniqueAnalisysQuantitativeFitContrast1();
        htVariables.put("Variable", viData1);


        vsData.setVariableSets(htVariables);


        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName("TechniqueAnalisysQuantitativeFitContrast");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        // Option 0 selects the case whose expected values below describe a normal distribution.
        technique.setOption("Type Option", new Integer(0));

        return technique;
    }

    private void compareResultTechniqueAnalisysQuantitativeFitContrast1(TechniqueOutput toData){
          //Datos esperados
            String strDataExpectedNameVariableFirst = "FC2FC1";
            // 40 matches the number of elements added by the data builder.
            int intNumberofCases = 40;
            String strDataExpectedTeoricalDistribution = "Normal";
            // 61.7500 is the sample mean, 2470 / 40 = 61.75.
            String strDataExpectedFirstParameter = "Media:                   61.7500";
            String strDataExpectedSecondParameter = "Desviación Típica:       10.9772";
            double dblDataExpectedDMinus = 0.0738;
            double dblDataExpectedDPlus = 0.0633;
            // DN equals the larger of DMinus and DPlus: 0.0738 against 0.0633.
            double dblDataExpectedDN = 0.0738;
            double dblDataExpectedPValue = 0.9812;
            String strDataExpectedPValueCorregido = ">0.1";

          //Asserts
            Assert.assertEquals(strDataExpectedNameVariableFirst, (String)toData.getResultValue("Name Variable"));
            Assert.assertEquals(intNumberofCases, ((Integer)toData.getResultValue("Number of Cases")).intValue());
            // Rounding to four decimals: a result of 0.07381 becomes 738.1, then 738, then 0.0738,
            // and a delta of 0 then needs an exact match.
            Assert.assertEquals(dblDataExpectedDMinus, Math.round(10000*((Double)toData.getResultValue("DMinus")).doubleValue())/10000.0, 0);
            Assert.assertEquals(dblDataExpectedDPlus, Math.round(10000*((Double)toData.getResultValue("DPlus")).doubleValue())/10000.0, 0);
            Assert.assertEquals(dblDataExpectedDN, Math.round(10000*((Double)toData.getResultValue("DN")).doubleValue())/10000.0, 0);
            Assert.assertEquals(dblDataExpectedPValue, Math.round(10000*((Double)toData.getResultValue("PValue")).doubleValue())/10000.0, 0);
            // Only this case checks the string result under "PValueCorregido".
            Assert.assertEquals(strDataExpectedPValueCorregido, (String)toData.getResultValue("PValueCorregido"));
    }

    /**
     * Runs the fit contrast with type option 0 and checks the results.
     */
    public void testTechniqueAnalisysQuantitativeFitContrast1(){
        TechniqueInput techniqueInput = getDataTechniqueAnalisysQuantitativeFitContrast1();
        TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

        compareResultTechniqueAnalisysQuantitativeFitContrast1(techniqueOutput);
    }

    /**
     * Builds the same input as the first builder, apart from option 1 for "Type Option".
     */
    public TechniqueInput getDataTechniqueAnalisysQuantitativeFitContrast2(){
        VariableSets vsData = new VariableSets();

        java.util.Hashtable htVariables = new java.util.Hashtable<>();
        VariableInfo viData1 = getData1TechniqueAnalisysQuantitativeFitContrast1();
        htVariables.put("Variable", viData1);

        vsData.setVariableSets(htVariables);

        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName("TechniqueAnalisysQuantitativeFitContrast");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        technique.setOption("Type Option", new Integer(1));

        return technique;
    }

    private void compareResultTechniqueAnalisysQuantitativeFitContrast2(TechniqueOutput toData){
          //Datos esperados
            String strDataExpectedNameVariableFirst = "FC2FC1";
            int intNumberofCases = 40;
            String strDataExpectedTeoricalDistribution = "Uniforme";
            // The bounds 42.0 and 82.0 are the smallest and largest values of the sample.
            String strDataExpectedFirstParameter = "límite inferior:         42.0";
            String strDataExpectedSecondParameter = "límite superior:         82.0";
            double dblDataExpectedDMinus = 0.075;
            double dblDataExpectedDPlus = 0.075;
            // DMinus and DPlus are equal here, so DN has the same value, 0.075.
            double dblDataExpectedDN = 0.075;
            // 0.978 passes only if the computed p-value rounds to 0.9780 at four decimals.
            double dblDataExpectedPValue = 0.978;

          //Asserts
            Assert.assertEquals(strDataExpectedNameVariableFirst, (String)toData.getResultValue("Name Variable"));
            Assert.assertEquals(intNumberofCases, ((Integer)toData.getResultValue("Number of Cases")).intValue());
            Assert.assertEquals(dblDataExpectedDMinus, Math.round(10000*((Double)toData.getResultValue("DMinus")).doubleValue())/10000.0, 0);
            Assert.assertEquals(dblDataExpectedDPlus, Math.round(10000*((Double)toData.getResultValue("DPlus")).doubleValue())/10000.0, 0);
            Assert.assertEquals(dblDataExpectedDN, Math.round(10000*((Double)toData.getResultValue("DN")).doubleValue())/10000.0, 0);
            Assert.assertEquals(dblDataExpectedPValue, Math.round(10000*((Double)toData.getResultValue("PValue")).doubleValue())/10000.0, 0);
    }

    /**
     * Runs the fit contrast with type option 1 and checks the results.
     */
    public void testTechniqueAnalisysQuantitativeFitContrast2(){
        TechniqueInput techniqueInput = getDataTechniqueAnalisysQuantitativeFitContrast2();
        TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

        compareResultTechniqueAnalisysQuantitativeFitContrast2(techniqueOutput);
    }

}
