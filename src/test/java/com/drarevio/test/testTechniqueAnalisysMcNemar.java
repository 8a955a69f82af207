/*
 * Runs the McNemar technique on two paired variables of ten cases each, coded as the strings "0"
 * and "1", and checks the reported names, case count, statistic and p-value. Two private builders
 * create the variables, the input builder puts both into a Hashtable keyed by their names and
 * wraps them in a TechniqueInput, and the test passes that to solve and hands the output to the
 * comparison method.
 */
package com.drarevio.test;

import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueAnalisysMcNemar;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableInfo;
import com.drarevio.stat.VariableSets;

import junit.framework.Assert;
import junit.framework.TestCase;

public class testTechniqueAnalisysMcNemar extends TestCase {
    // Objects of the tests
    private ITechnique technique;

    /**
     Creates a new testTechniqueAnalisysMcNemar object.

     @param name name of the test
     */
    public testTechniqueAnalisysMcNemar(String name) {
        super(name);
    }

    public static void main(String[] args) {
        junit.textui.TestRunner.run(testTechniqueAnalisysMcNemar.class);
    }

    /**
     Inicialize the objects of the test
     */
    protected void setUp() {
        // Before each test a new technique is created and held through the ITechnique interface,
        // so only solve is used.
        technique = new TechniqueAnalisysMcNemar();
    }

    /**
     * Cases pair up by position with the second variable; across the ten pairs, three go from "0"
     * to "1", one goes from "1" to "0", and six agree.
     */
    private VariableInfo getData1TechniqueAnalisysMcNemar1() {
        VariableInfo viData = null;
        java.util.Vector vtrData = new java.util.Vector<>();

        vtrData.addElement(new String("1"));
        vtrData.addElement(new String("1"));
        vtrData.addElement(new String("0"));
        vtrData.addElement(new String("1"));
        vtrData.addElement(new String("1"));
        vtrData.addElement(new String("0"));
        vtrData.addElement(new String("1"));
        vtrData.addElement(new String("0"));
        vtrData.addElement(new String("0"));
        vtrData.addElement(new String("0"));

        viData = new VariableInfo("1ª Variable Pareada",
                vtrData,
                "qualitative");

        return viData;
    }

    private VariableInfo getData2TechniqueAnalisysMcNemar1() {
        VariableInfo viData = null;
        java.util.Vector vtrData = new java.util.Vector<>();

        vtrData.addElement(new String("1"));
        vtrData.addElement(new String("1"));
        vtrData.addElement(new String("1"));
        vtrData.addElement(new String("1"));
        vtrData.addElement(new String("1"));
        vtrData.addElement(new String("0"));
        vtrData.addElement(new String("0"));
        vtrData.addElement(new String("1"));
        vtrData.addElement(new String("1"));
        vtrData.addElement(new String("0"));

        viData = new VariableInfo("2ª Variable Pareada",
                vtrData,
                "qualitative");

        return viData;
    }

    /**
     * The Hashtable keys must be the same literals as the names given in the builders, because the
     * expected output names are those strings.
     */
    public TechniqueInput getDataTechniqueAnalisysMcNemar1() {
        VariableSets vsData = new VariableSets();

        java.util.Hashtable htVariables = new java.util.Hashtable<>();
        VariableInfo viData1 = getData1TechniqueAnalisysMcNemar1();
        VariableInfo viData2 = getData2TechniqueAnalisysMcNemar1();
        htVariables.put("1ª Variable Pareada", viData1);
        htVariables.put("2ª Variable Pareada", viData2);

        vsData.setVariableSets(htVariables);

        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName("AnalisysTablesMcNemar");
        technique.setTechniqueType("qualitative");
        technique.setVariables(vsData);

        return technique;
    }

    private void compareResultTechniqueAnalisysMcNemar1(TechniqueOutput toData) {
        //Datos esperados
            String strDataExpectedNameVariableFirst = "1ª Variable Pareada";
            String strDataExpectedNameVariableSecond = "2ª Variable Pareada";
            // Ten cases, one per pair, since both Vectors hold ten entries.
            int intDataExpectedNumberofCases = 10;
            // -1 equals (1 − 3) / √(1 + 3), using the one "1"-to-"0" pair and the three "0"-to-"1"
            // pairs counted above.
            double dblDataExpectedContrastStatistic = -1;
            double dblDataExpectedPValue = 0.3173;

        //Comparación de resultados obtenidos

            //Asserts - variables cualitativas
            Assert.assertEquals(strDataExpectedNameVariableFirst, (String)toData.getResultValue("Name Variable First"));
            Assert.assertEquals(strDataExpectedNameVariableSecond, (String)toData.getResultValue("Name Variable Second"));
            // Values are rounded to four decimals with Math.round on the double, so 0.31731
            // becomes 3173.1, then 3173, then 0.3173; a delta of 0 needs an exact match after
            // rounding.
            Assert.assertEquals(intDataExpectedNumberofCases, ((Integer)toData.getResultValue("dSize")).intValue());
            Assert.assertEquals(dblDataExpectedContrastStatistic, Math.round(10000*((Double)toData.getResultValue("dStatZ")).doubleValue())/10000.0, 0);
            Assert.assertEquals(dblDataExpectedPValue, Math.round(10000*((Double)toData.getResultValue("dPValue")).doubleValue())/10000.0, 0);
    }

    /**
     Runs the McNemar test on two paired variables and checks the results.
     */
    public void testTechniqueAnalisysMcNemar1() {
        TechniqueInput techniqueInput = getDataTechniqueAnalisysMcNemar1();
        TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

        compareResultTechniqueAnalisysMcNemar1(techniqueOutput);
    }

}
