/*
 * Checks that the group-statistics technique splits a quantitative response by a two-level
 * qualitative factor and reports descriptive statistics for each group. The test builds two
 * 40-case variables paired by position, puts them in a TechniqueInput with all 18 statistic
 * options set, and runs solve on the technique built in setUp. It then reads back a table of
 * Vectors in which elements 1 and 2 of each row hold one group's value as a String. Each number is
 * rounded to four decimals and compared exactly against expected values that can be checked by
 * hand from the data.
 */
package com.drarevio.test;

import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueGroupsStatistics;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableInfo;
import com.drarevio.stat.VariableSets;

import java.util.Hashtable;
import java.util.Vector;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

public class TestTechniqueGroupsStatistics extends TestCase {

    /**
     * Declared as the interface, so the test only calls solve; setUp replaces it before every test
     * method, so no results carry over from one test to the next.
     */
    private ITechnique technique;

    /**
     * The JUnit 3 constructor takes the test method name, which TestCase uses to select the method
     * to run.
     */
    public TestTechniqueGroupsStatistics(String name) {
        super(name);
    }

    public static void main(String[] args) {
        // The text runner builds a suite from every public test* method, runs it, and prints the
        // results to the console.
        TestRunner.run(TestTechniqueGroupsStatistics.class);
    }

    protected void setUp() {
        // A new instance for each test, because JUnit 3 calls setUp before every test method.
        technique = new TechniqueGroupsStatistics();


    }

    /**
     * Builds the response variable: 40 values in ascending order, from 112 to 165, summing to
     * 5508. The value at position k is paired with the factor level at position k of
     * getData2GroupsStatistics1, so both lists must keep the same length and order.
     */
    private VariableInfo getData1GroupsStatistics1() {

        VariableInfo viData = null;
        Vector vtrData = new Vector();
        int i = 0;

        vtrData.addElement(new Double("112"));
        vtrData.addElement(new Double("116"));
        vtrData.addElement(new Double("116"));
        vtrData.addElement(new Double("120"));
        vtrData.addElement(new Double("120"));
        vtrData.addElement(new Double("122"));
        vtrData.addElement(new Double("126"));
        vtrData.addElement(new Double("126"));
        vtrData.addElement(new Double("126"));
        vtrData.addElement(new Double("126"));
        vtrData.addElement(new Double("128"));
        vtrData.addElement(new Double("128"));
        vtrData.addElement(new Double("132"));
        vtrData.addElement(new Double("132"));
        vtrData.addElement(new Double("132"));
        vtrData.addElement(new Double("134"));
        vtrData.addElement(new Double("134"));
        vtrData.addElement(new Double("136"));
        vtrData.addElement(new Double("136"));
        vtrData.addElement(new Double("136"));
        vtrData.addElement(new Double("138"));
        vtrData.addElement(new Double("138"));
        vtrData.addElement(new Double("140"));
        vtrData.addElement(new Double("142"));
        vtrData.addElement(new Double("142"));
        vtrData.addElement(new Double("142"));
        vtrData.addElement(new Double("144"));
        vtrData.addElement(new Double("144"));
        vtrData.addElement(new Double("144"));
        vtrData.addElement(new Double("146"));
        vtrData.addElement(new Double("148"));
        vtrData.addElement(new Double("148"));
        vtrData.addElement(new Double("148"));
        vtrData.addElement(new Double("154"));
        vtrData.addElement(new Double("155"));
        vtrData.addElement(new Double("156"));
        vtrData.addElement(new Double("158"));
        vtrData.addElement(new Double("158"));
        vtrData.addElement(new Double("160"));
        vtrData.addElement(new Double("165"));
        // The name FC2 is what the comparison expects back under "Name Variable First", and the
        // type string marks the variable as quantitative.
        viData = new VariableInfo("FC2", vtrData, "quantitative");

        return viData;

    }

    /**
     * Builds the factor: the pattern SI, SI, NO repeats 13 times and is followed by one more SI.
     * That gives 13 NO cases at positions 2, 5, ..., 38 and 27 SI cases. Inserting or removing an
     * element shifts every later pairing and changes every expected value.
     */
    private VariableInfo getData2GroupsStatistics1() {

        VariableInfo viData = null;
        Vector vtrData = new Vector();
        int i = 0;

        vtrData.addElement(new String("SI"));
        vtrData.addElement(new String("SI"));
        vtrData.addElement(new String("NO"));
        vtrData.addElement(new String("SI"));
        vtrData.addElement(new String("SI"));
        vtrData.addElement(new String("NO"));
        vtrData.addElement(new String("SI"));
        vtrData.addElement(new String("SI"));
        vtrData.addElement(new String("NO"));
        vtrData.addElement(new String("SI"));
        vtrData.addElement(new String("SI"));
        vtrData.addElement(new String("NO"));
        vtrData.addElement(new String("SI"));
        vtrData.addElement(new String("SI"));
        vtrData.addElement(new String("NO"));
        vtrData.addElement(new String("SI"));
        vtrData.addElement(new String("SI"));
        vtrData.addElement(new String("NO"));
        vtrData.addElement(new String("SI"));
        vtrData.addElement(new String("SI"));
        vtrData.addElement(new String("NO"));
        vtrData.addElement(new String("SI"));
        vtrData.addElement(new String("SI"));
        vtrData.addElement(new String("NO"));
        vtrData.addElement(new String("SI"));
        vtrData.addElement(new String("SI"));
        vtrData.addElement(new String("NO"));
        vtrData.addElement(new String("SI"));
        vtrData.addElement(new String("SI"));
        vtrData.addElement(new String("NO"));
        vtrData.addElement(new String("SI"));
        vtrData.addElement(new String("SI"));
        vtrData.addElement(new String("NO"));
        vtrData.addElement(new String("SI"));
        vtrData.addElement(new String("SI"));
        vtrData.addElement(new String("NO"));
        vtrData.addElement(new String("SI"));
        vtrData.addElement(new String("SI"));
        vtrData.addElement(new String("NO"));
        vtrData.addElement(new String("SI"));

        // The name FC3 is expected back as "Name Variable Second".
        viData = new VariableInfo("FC3", vtrData, "qualitative");

        return viData;

    }

    /**
     * Wraps both variables in a TechniqueInput, assigning their roles by Hashtable key and
     * selecting every statistic the comparison reads.
     */
    private TechniqueInput getDataGroupsStatistics1() {

        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();

        VariableInfo viData1 = getData1GroupsStatistics1();
        VariableInfo viData2 = getData2GroupsStatistics1();

        // Hashtable keeps no insertion order, so each variable's role comes only from its key
        // string: the response key holds the numbers and the explanatory key holds the grouping
        // labels.
        htVariables.put("Variable Respuesta", viData1);
        htVariables.put("Variable Explicativa", viData2);

        vsData.setVariableSets(htVariables);

        TechniqueInput technique = new TechniqueInput();
        
        // The technique name and type are set alongside the variables, so the input describes a
        // quantitative technique run against these two variables.
        technique.setTechniqueName("TechniqueGroupsStatistics");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        // Each of the 18 statistic options is given the value 1. Their order, from Media through
        // Coeficiente de Variacion, is the same as the order of result rows 4 to 21 that the
        // comparison reads.
        technique.setOption("Media",new Integer(1));
        technique.setOption("Mediana",new Integer(1));
        technique.setOption("Moda",new Integer(1));
        technique.setOption("Media Geometrica",new Integer(1));
        technique.setOption("Varianza",new Integer(1));
        technique.setOption("Desviacion Estandar",new Integer(1));
        technique.setOption("Error Estandar",new Integer(1));
        technique.setOption("Minimo",new Integer(1));
        technique.setOption("Maximo",new Integer(1));
        technique.setOption("Rango",new Integer(1));
        technique.setOption("Cuartil Inferior",new Integer(1));
        technique.setOption("Cuartil Superior",new Integer(1));
        technique.setOption("Rango Intercuartilico",new Integer(1));
        technique.setOption("Skewness",new Integer(1));
        technique.setOption("Estandar Skewness",new Integer(1));
        technique.setOption("Kurtosis",new Integer(1));
        technique.setOption("Estandar Kurtosis",new Integer(1));
        technique.setOption("Coeficiente de Variacion",new Integer(1));
        return technique;

    }


    /**
     * Checks the result table row by row. Rows 0 to 2 are not checked, row 3 holds the group
     * sizes, and rows 4 to 21 hold the statistics. In each row, element 1 is compared with the
     * first expected set and element 2 with the second.
     */
    private void compareResultTechniqueGroupsStatistics1(TechniqueOutput toData) {
        String strDataExpectedNameVariable1 = "FC2";
        String strDataExpectedNameVariable2 = "FC3";

        // These values match the 13 NO cases: 116, 122, 126, 128, 132, 136, 138, 142, 144, 146,
        // 148, 156, 160. Their sum is 1794, so the mean is 1794/13 = 138, and the median is the
        // 7th value, 138.
        int intN1 = 13;
        double dblMean1 = 138.0;
        double dblAverage1 = 138.0;
        // Every value in the first group is distinct, and the expected mode is the smallest of
        // them, 116.
        double dblMode1 = 116.0;
        double dblGeometricMean1 = 137.4261;
        // The deviations from 138 have squares that sum to 2048. Dividing by n - 1 = 12 gives
        // 170.6667, and its square root is the standard deviation, 13.0639.
        double dblVariance1 = 170.6667;
        double dblStandardDeviation1 = 13.0639;
        // The standard error is 13.0639 / sqrt(13) = 13.0639 / 3.6056 = 3.6233.
        double dblStandardError1 = 3.6233;
        double dblLeast1 = 116.0;
        double dblGreatest1 = 160.0;
        double dblRank1 = 44.0;
        // In the sorted group the 4th value is 128 and the 10th is 146, so the interquartile range
        // is 146 - 128 = 18. The range is 160 - 116 = 44.
        double dblQuarterLower1 = 128.0;
        double dblQuarterUpper1 = 146.0;
        double dblInterQuarterRank1 = 18.0;
        double dblSkewness1 = 0.0254;
        // The standardized values agree, to rounding, with 0.0254 / sqrt(6/13) and -0.6766 /
        // sqrt(24/13).
        double dblStdSkewness1 = 0.0375;
        double dblKurtosis1 = -0.6766;
        double dblStdKurtosis1 = -0.4979;
        // The coefficient of variation is given as a percentage: 13.0639 / 138 * 100 = 9.4666.
        double dblChangeCoefficient1 = 9.4666;

        // These values match the 27 SI cases. Their sum is 5508 - 1794 = 3714, so the mean is
        // 3714/27 = 137.5556. The minimum is 112 and the maximum 165, so the range is 53.
        int intN2 = 27;
        double dblMean2 = 137.5556;
        double dblAverage2 = 136.0;
        double dblMode2 = 126.0;
        double dblGeometricMean2 = 136.9045;
        double dblVariance2 = 185.7179;
        double dblStandardDeviation2 = 13.6278;
        double dblStandardError2 = 2.6227;
        double dblLeast2 = 112.0;
        double dblGreatest2 = 165.0;
        double dblRank2 = 53.0;
        double dblQuarterLower2 = 126.0;
        double dblQuarterUpper2 = 148.0;
        double dblInterQuarterRank2 = 22.0;
        double dblSkewness2 = 0.1157;
        double dblStdSkewness2 = 0.2455;
        double dblKurtosis2 = -0.5601;
        double dblStdKurtosis2 = -0.5941;
        double dblChangeCoefficient2 = 9.9072;

        Vector vtrData = null;
        Vector vtrAux = null;
        Object objElement = null;

        // The whole table comes back under one result key as a Vector of row Vectors, and every
        // row below is read from it by position.
        vtrData = (Vector) toData.getResultValue("Vector totalresults");

        // The names are checked first, so a failure here shows the variable roles were swapped
        // before any statistic is compared.
        Assert.assertEquals(strDataExpectedNameVariable1,(String)toData.getResultValue("Name Variable First"));
        Assert.assertEquals(strDataExpectedNameVariable2,(String)toData.getResultValue("Name Variable Second"));

       //N
        vtrAux = (Vector) vtrData.elementAt(3);
        // The count is trimmed because new Integer(String) rejects surrounding whitespace. The
        // Double parsing used for the other rows already ignores leading and trailing whitespace.
        objElement = new Integer(((String) vtrAux.elementAt(1)).trim());
        Assert.assertEquals(intN1, ((Integer) objElement).intValue());
        objElement = new Integer(((String) vtrAux.elementAt(2)).trim());
        Assert.assertEquals(intN2, ((Integer) objElement).intValue());

        //Mean
        vtrAux = (Vector) vtrData.elementAt(4);
        objElement = new Double((String) vtrAux.elementAt(1));
        // Rounds to four decimals before an exact comparison with delta 0. For example,
        // 137.55555... times 10000 is 1375555.5..., which rounds to 1375556 and gives 137.5556.
        // The expected constants must therefore be written already rounded to four places.
        Assert.assertEquals(dblMean1, Math.round(((Double)objElement).doubleValue()*10000)/10000.0d, 0.0);
        objElement = new Double((String) vtrAux.elementAt(2));
        Assert.assertEquals(dblMean2, Math.round(((Double)objElement).doubleValue()*10000)/10000.0d, 0.0);

        //Median
        vtrAux = (Vector) vtrData.elementAt(5);
        objElement = new Double((String) vtrAux.elementAt(1));
        // The median row is compared against the dblAverage values: 138 for the NO group, and 136,
        // the 14th of 27 sorted values, for the SI group.
        Assert.assertEquals(dblAverage1, Math.round(((Double)objElement).doubleValue()*10000)/10000.0d, 0.0);
        objElement = new Double((String) vtrAux.elementAt(2));
        Assert.assertEquals(dblAverage2, Math.round(((Double)objElement).doubleValue()*10000)/10000.0d, 0.0);

        //Mode
        vtrAux = (Vector) vtrData.elementAt(6);
        objElement = new Double((String) vtrAux.elementAt(1));
        Assert.assertEquals(dblMode1, Math.round(((Double)objElement).doubleValue()*10000)/10000.0d, 0.0);
        objElement = new Double((String) vtrAux.elementAt(2));
        Assert.assertEquals(dblMode2, Math.round(((Double)objElement).doubleValue()*10000)/10000.0d, 0.0);

        //GeometricMean
        vtrAux = (Vector) vtrData.elementAt(7);
        objElement = new Double((String) vtrAux.elementAt(1));
        // The geometric mean of each group falls just below its arithmetic mean (137.4261 against
        // 138), as it does for any set of positive values that are not all equal.
        Assert.assertEquals(dblGeometricMean1, Math.round(((Double)objElement).doubleValue()*10000)/10000.0d, 0.0);
        objElement = new Double((String) vtrAux.elementAt(2));
        Assert.assertEquals(dblGeometricMean2, Math.round(((Double)objElement).doubleValue()*10000)/10000.0d, 0.0);


        //Variance
        vtrAux = (Vector) vtrData.elementAt(8);
        objElement = new Double((String) vtrAux.elementAt(1));
        Assert.assertEquals(dblVariance1, Math.round(((Double)objElement).doubleValue()*10000)/10000.0d, 0.0);
        objElement = new Double((String) vtrAux.elementAt(2));
        Assert.assertEquals(dblVariance2, Math.round(((Double)objElement).doubleValue()*10000)/10000.0d, 0.0);

        //StandardDeviation
        vtrAux = (Vector) vtrData.elementAt(9);
        objElement = new Double((String) vtrAux.elementAt(1));
        Assert.assertEquals(dblStandardDeviation1, Math.round(((Double)objElement).doubleValue()*10000)/10000.0d, 0.0);
        objElement = new Double((String) vtrAux.elementAt(2));
        Assert.assertEquals(dblStandardDeviation2, Math.round(((Double)objElement).doubleValue()*10000)/10000.0d, 0.0);

        //StandardError
        vtrAux = (Vector) vtrData.elementAt(10);
        objElement = new Double((String) vtrAux.elementAt(1));
        Assert.assertEquals(dblStandardError1, Math.round(((Double)objElement).doubleValue()*10000)/10000.0d, 0.0);
        objElement = new Double((String) vtrAux.elementAt(2));
        Assert.assertEquals(dblStandardError2, Math.round(((Double)objElement).doubleValue()*10000)/10000.0d, 0.0);

        //Least
        vtrAux = (Vector) vtrData.elementAt(11);
        objElement = new Double((String) vtrAux.elementAt(1));
        Assert.assertEquals(dblLeast1, Math.round(((Double)objElement).doubleValue()*10000)/10000.0d, 0.0);
        objElement = new Double((String) vtrAux.elementAt(2));
        Assert.assertEquals(dblLeast2, Math.round(((Double)objElement).doubleValue()*10000)/10000.0d, 0.0);

        //Greatest
        vtrAux = (Vector) vtrData.elementAt(12);
        objElement = new Double((String) vtrAux.elementAt(1));
        Assert.assertEquals(dblGreatest1, Math.round(((Double)objElement).doubleValue()*10000)/10000.0d, 0.0);
        objElement = new Double((String) vtrAux.elementAt(2));
        Assert.assertEquals(dblGreatest2, Math.round(((Double)objElement).doubleValue()*10000)/10000.0d, 0.0);

        //Rank
        vtrAux = (Vector) vtrData.elementAt(13);
        objElement = new Double((String) vtrAux.elementAt(1));
        Assert.assertEquals(dblRank1, Math.round(((Double)objElement).doubleValue()*10000)/10000.0d, 0.0);
        objElement = new Double((String) vtrAux.elementAt(2));
        Assert.assertEquals(dblRank2, Math.round(((Double)objElement).doubleValue()*10000)/10000.0d, 0.0);

        //QuarterLower
        vtrAux = (Vector) vtrData.elementAt(14);
        // The quartile rows depend on the quartile rule inside the technique; for the SI group
        // they are expected to be 126 and 148.
        objElement = new Double((String) vtrAux.elementAt(1));
        Assert.assertEquals(dblQuarterLower1, Math.round(((Double)objElement).doubleValue()*10000)/10000.0d, 0.0);
        objElement = new Double((String) vtrAux.elementAt(2));
        Assert.assertEquals(dblQuarterLower2, Math.round(((Double)objElement).doubleValue()*10000)/10000.0d, 0.0);

        //QuarterUpper
        vtrAux = (Vector) vtrData.elementAt(15);
        objElement = new Double((String) vtrAux.elementAt(1));
        Assert.assertEquals(dblQuarterUpper1, Math.round(((Double)objElement).doubleValue()*10000)/10000.0d, 0.0);
        objElement = new Double((String) vtrAux.elementAt(2));
        Assert.assertEquals(dblQuarterUpper2, Math.round(((Double)objElement).doubleValue()*10000)/10000.0d, 0.0);

        //Inter Quarter Rank
        vtrAux = (Vector) vtrData.elementAt(16);
        objElement = new Double((String) vtrAux.elementAt(1));
        Assert.assertEquals(dblInterQuarterRank1, Math.round(((Double)objElement).doubleValue()*10000)/10000.0d, 0.0);
        objElement = new Double((String) vtrAux.elementAt(2));
        Assert.assertEquals(dblInterQuarterRank2, Math.round(((Double)objElement).doubleValue()*10000)/10000.0d, 0.0);

        //Skewness
        vtrAux = (Vector) vtrData.elementAt(17);
        objElement = new Double((String) vtrAux.elementAt(1));
        Assert.assertEquals(dblSkewness1, Math.round(((Double)objElement).doubleValue()*10000)/10000.0d, 0.0);
        objElement = new Double((String) vtrAux.elementAt(2));
        Assert.assertEquals(dblSkewness2, Math.round(((Double)objElement).doubleValue()*10000)/10000.0d, 0.0);

        //Standard Skewness
        vtrAux = (Vector) vtrData.elementAt(18);
        objElement = new Double((String) vtrAux.elementAt(1));
        Assert.assertEquals(dblStdSkewness1, Math.round(((Double)objElement).doubleValue()*10000)/10000.0d, 0.0);
        objElement = new Double((String) vtrAux.elementAt(2));
        Assert.assertEquals(dblStdSkewness2, Math.round(((Double)objElement).doubleValue()*10000)/10000.0d, 0.0);

        //Kurtosis
        vtrAux = (Vector) vtrData.elementAt(19);
        objElement = new Double((String) vtrAux.elementAt(1));
        Assert.assertEquals(dblKurtosis1, Math.round(((Double)objElement).doubleValue()*10000)/10000.0d, 0.0);
        objElement = new Double((String) vtrAux.elementAt(2));
        Assert.assertEquals(dblKurtosis2, Math.round(((Double)objElement).doubleValue()*10000)/10000.0d, 0.0);

        //Standard Kurtosis
        vtrAux = (Vector) vtrData.elementAt(20);
        objElement = new Double((String) vtrAux.elementAt(1));
        Assert.assertEquals(dblStdKurtosis1, Math.round(((Double)objElement).doubleValue()*10000)/10000.0d, 0.0);
        objElement = new Double((String) vtrAux.elementAt(2));
        Assert.assertEquals(dblStdKurtosis2, Math.round(((Double)objElement).doubleValue()*10000)/10000.0d, 0.0);

        //Change Coefficient
        vtrAux = (Vector) vtrData.elementAt(21);
        objElement = new Double((String) vtrAux.elementAt(1));
        Assert.assertEquals(dblChangeCoefficient1, Math.round(((Double)objElement).doubleValue()*10000)/10000.0d, 0.0);
        objElement = new Double((String) vtrAux.elementAt(2));
        Assert.assertEquals(dblChangeCoefficient2, Math.round(((Double)objElement).doubleValue()*10000)/10000.0d, 0.0);

    }

    /**
     * The only test: it builds the input, solves it with the instance from setUp, and asserts the
     * full table.
     */
    public void testTechniqueGroupsStatistics1() {

        TechniqueInput techniqueInput = getDataGroupsStatistics1();

        // solve returns the TechniqueOutput whose result values the comparison looks up by name.
        TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

       // Any failed assertion inside the helper fails this test at the first statistic that
       // differs, and the rows after it are not checked.
       compareResultTechniqueGroupsStatistics1(techniqueOutput);

    }


}
