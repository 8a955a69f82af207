/*
 * Checks the grouped statistics technique end to end on one pair of 40-value quantitative
 * variables. Two builders fill the variables, and the input builder stores them under two
 * paired-variable keys with eighteen statistic options set. The test method passes that input to
 * solve and hands the output to the comparer. The comparer reads rows of the "Vector totalresults"
 * result by fixed position, parses each value from text and checks it against expected figures
 * that match the statistics of the 40 differences, first variable minus second, index by index.
 */
package com.drarevio.test;

import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueAnalisysGroupsRankedStatistics;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableInfo;
import com.drarevio.stat.VariableSets;

import java.util.Hashtable;
import java.util.Vector;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
 * JUnit 3 test case whose setUp gives every test method a fresh technique instance.
 */
public class TestTechniqueAnalisysGroupsRankedStatistics extends TestCase {

    /**
     * Technique under test, replaced in setUp before each test method so no state carries from one
     * test to the next.
     */
    private ITechnique technique;

    /**
     * Passes the test name to TestCase so the JUnit 3 runner can create one instance per test
     * method.
     */
    public TestTechniqueAnalisysGroupsRankedStatistics(String name) {
        super(name);
    }

    /**
     * Runs every test method of this class with the text runner.
     */
    public static void main(String args[]) {
        TestRunner.run(TestTechniqueAnalisysGroupsRankedStatistics.class);
    }

    protected void setUp() {
        this.technique = new TechniqueAnalisysGroupsRankedStatistics();

    }

    /**
     * Builds the first paired variable, FC2: 40 ascending values from 112 to 165 that sum to 5508.
     * Order matters, because the expected results match differences taken against the second
     * variable at the same index.
     */
    private VariableInfo getData1AnalisysGroupsRankedStatistics1() {
        VariableInfo viData = null;
        Vector vtrData = new Vector();
        int i = 0;
vtrData.addElement(	new Double("112"));
vtrData.addElement(	new Double("116"));
vtrData.addElement(	new Double("116"));
vtrData.addElement(	new Double("120"));
vtrData.addElement(	new Double("120"));
vtrData.addElement(	new Double("122"));
vtrData.addElement(	new Double("126"));
vtrData.addElement(	new Double("126"));
vtrData.addElement(	new Double("126"));
vtrData.addElement(	new Double("126"));
vtrData.addElement(	new Double("128"));
vtrData.addElement(	new Double("128"));
vtrData.addElement(	new Double("132"));
vtrData.addElement(	new Double("132"));
vtrData.addElement(	new Double("132"));
vtrData.addElement(	new Double("134"));
vtrData.addElement(	new Double("134"));
vtrData.addElement(	new Double("136"));
vtrData.addElement(	new Double("136"));
vtrData.addElement(	new Double("136"));
vtrData.addElement(	new Double("138"));
vtrData.addElement(	new Double("138"));
vtrData.addElement(	new Double("140"));
vtrData.addElement(	new Double("142"));
vtrData.addElement(	new Double("142"));
vtrData.addElement(	new Double("142"));
vtrData.addElement(	new Double("144"));
vtrData.addElement(	new Double("144"));
vtrData.addElement(	new Double("144"));
vtrData.addElement(	new Double("146"));
vtrData.addElement(	new Double("148"));
vtrData.addElement(	new Double("148"));
vtrData.addElement(	new Double("148"));
vtrData.addElement(	new Double("154"));
vtrData.addElement(	new Double("155"));
vtrData.addElement(	new Double("156"));
vtrData.addElement(	new Double("158"));
vtrData.addElement(	new Double("158"));
vtrData.addElement(	new Double("160"));
vtrData.addElement(	new Double("165"));
        // Tagged quantitative, the same type set on the technique input.
        viData = new VariableInfo("FC2",vtrData,"quantitative");
        return viData;
    }
    /**
     * Builds the second paired variable, FC1: 40 ascending values from 62 to 96 that sum to 3038.
     * Read against FC2 index by index, the first pair gives 112 - 62 = 50 and the last gives 165 -
     * 96 = 69, the expected minimum and maximum.
     */
    private VariableInfo getData2AnalisysGroupsRankedStatistics1() {
        VariableInfo viData = null;
        Vector vtrData = new Vector();
        int i = 0;
vtrData.addElement(	new Double("62"));
vtrData.addElement(	new Double("62"));
vtrData.addElement(	new Double("64"));
vtrData.addElement(	new Double("66"));
vtrData.addElement(	new Double("66"));
vtrData.addElement(	new Double("66"));
vtrData.addElement(	new Double("66"));
vtrData.addElement(	new Double("68"));
vtrData.addElement(	new Double("68"));
vtrData.addElement(	new Double("68"));
vtrData.addElement(	new Double("68"));
vtrData.addElement(	new Double("68"));
vtrData.addElement(	new Double("70"));
vtrData.addElement(	new Double("70"));
vtrData.addElement(	new Double("70"));
vtrData.addElement(	new Double("70"));
vtrData.addElement(	new Double("72"));
vtrData.addElement(	new Double("72"));
vtrData.addElement(	new Double("72"));
vtrData.addElement(	new Double("74"));
vtrData.addElement(	new Double("74"));
vtrData.addElement(	new Double("76"));
vtrData.addElement(	new Double("76"));
vtrData.addElement(	new Double("76"));
vtrData.addElement(	new Double("78"));
vtrData.addElement(	new Double("78"));
vtrData.addElement(	new Double("80"));
vtrData.addElement(	new Double("80"));
vtrData.addElement(	new Double("80"));
vtrData.addElement(	new Double("82"));
vtrData.addElement(	new Double("84"));
vtrData.addElement(	new Double("86"));
vtrData.addElement(	new Double("86"));
vtrData.addElement(	new Double("88"));
vtrData.addElement(	new Double("88"));
vtrData.addElement(	new Double("90"));
vtrData.addElement(	new Double("90"));
vtrData.addElement(	new Double("92"));
vtrData.addElement(	new Double("96"));
vtrData.addElement(	new Double("96"));
        viData = new VariableInfo("FC1",vtrData,"quantitative");
        return viData;
    }
    /**
     * Assembles the technique input from both variables, the technique name and type, and eighteen
     * statistic options. The comparer reads rows 4 to 21 in the same order as these options are
     * listed.
     */
    private TechniqueInput getDataAnalisysGroupsRankedStatistics1() {

        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();
        VariableInfo viData1 = getData1AnalisysGroupsRankedStatistics1();
        VariableInfo viData2 = getData2AnalisysGroupsRankedStatistics1();
        // The comparer expects FC2 back as the first variable and FC1 as the second, so swapping
        // these two puts would break the name checks.
        htVariables.put("1\u00aa Variable Pareada", viData1);
        htVariables.put("2\u00aa Variable Pareada", viData2);
        vsData.setVariableSets(htVariables);
		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("TechniqueAnalisysGroupsRankedStatistics");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);
		// Every option below gets 1, and the comparer reads one row per option, starting at row 4.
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
     * Names come from two single results. Every other figure is element 1 of a row Vector inside
     * "Vector totalresults", held as a String and parsed before comparing, so non-numeric text
     * fails with NumberFormatException rather than an assertion. Rows 0 to 2 are not read.
     */
    private void compareResultTechniqueAnalisysGroupsRankedStatistics1(TechniqueOutput toData) {
String strDataExpectedNameVariable1 = "FC2";
String strDataExpectedNameVariable2 = "FC1";
// Number of pairs, read from row 3.
int intN = 40;
// Expected figures are the statistics of the 40 differences FC2 minus FC1: the mean is (5508 -
// 3038) / 40 = 2470 / 40 = 61.75.
double dblMean = 61.7500;
// Sorted, the differences have 62 in 20th place and 64 in 21st, so the middle value checked in row
// 5 is (62 + 64) / 2 = 63.
double dblAverage = 63.0;
// 64 is the most frequent difference, occurring 13 times out of 40.
double dblMode = 64.0;
double dblGeometricMean = 61.5891;
double dblVariance = 19.3718;
// 4.4013 is the square root of the variance 19.3718.
double dblStandardDeviation = 4.4013;
// 0.6959 is 4.4013 / sqrt(40) = 4.4013 / 6.3246.
double dblStandardError = 0.6959;
// Smallest and largest differences are 112 - 62 = 50 and 165 - 96 = 69, so the value checked in
// row 13 is 69 - 50 = 19.
double dblLeast = 50;
double dblGreatest = 69;
double dblRank = 19.0;
double dblQuarterLower = 60;
double dblQuarterUpper = 64;
// 4.0 is the upper quartile minus the lower, 64 - 60.
double dblInterQuarterRank = 4.0;
double dblSkewness = -0.9765;
// -2.5213 is the skewness divided by sqrt(6 / 40): -0.9765 / 0.3873.
double dblStdSkewness = -2.5213;
double dblKurtosis = 0.5261;
// 0.6792 is the kurtosis divided by sqrt(24 / 40): 0.5261 / 0.7746.
double dblStdKurtosis = 0.6792;
// Standard deviation over mean in percent: 4.4013 / 61.75 * 100 is about 7.128, and the unrounded
// figures give 7.1277 at four decimals.
double dblChangeCoefficient = 7.1277;
Vector vtrData = null;
Vector vtrAux = null;
Object objElement = null;
// Each row is itself a Vector, and the indices used below are fixed, so they hold only while the
// technique emits its rows in this order.
vtrData = (Vector) toData.getResultValue("Vector totalresults");
// Both names must come back exactly as built: FC2 first, FC1 second.
Assert.assertEquals(strDataExpectedNameVariable1,((String ) toData.getResultValue("Name Variable First")));
Assert.assertEquals(strDataExpectedNameVariable2,((String ) toData.getResultValue("Name Variable Second")));
vtrAux = (Vector) vtrData.elementAt(3);
// Parsed with the Integer constructor, so the count text must have no decimal part, and "40.0"
// would throw.
objElement = new Integer((String) vtrAux.elementAt(1));
Assert.assertEquals(intN,((Integer) objElement).intValue());
// each result is rounded to four decimal places before comparing
vtrAux = (Vector) vtrData.elementAt(4);
objElement = new Double((String) vtrAux.elementAt(1));
// The tolerance is 0.0, so after rounding (61.75 becomes 61.7500) a result whose fourth decimal
// differs fails.
Assert.assertEquals(dblMean,Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0,0.0);
vtrAux = (Vector) vtrData.elementAt(5);
objElement = new Double((String) vtrAux.elementAt(1));
Assert.assertEquals(dblAverage,Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0,0.0);
vtrAux = (Vector) vtrData.elementAt(6);
objElement = new Double((String) vtrAux.elementAt(1));
Assert.assertEquals(dblMode,Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0,0.0);
vtrAux = (Vector) vtrData.elementAt(7);
objElement = new Double((String) vtrAux.elementAt(1));
Assert.assertEquals(dblGeometricMean,Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0,0.0);
vtrAux = (Vector) vtrData.elementAt(8);
objElement = new Double((String) vtrAux.elementAt(1));
Assert.assertEquals(dblVariance,Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0,0.0);
vtrAux = (Vector) vtrData.elementAt(9);
objElement = new Double((String) vtrAux.elementAt(1));
Assert.assertEquals(dblStandardDeviation,Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0,0.0);
vtrAux = (Vector) vtrData.elementAt(10);
objElement = new Double((String) vtrAux.elementAt(1));
Assert.assertEquals(dblStandardError,Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0,0.0);
vtrAux = (Vector) vtrData.elementAt(11);
objElement = new Double((String) vtrAux.elementAt(1));
Assert.assertEquals(dblLeast,Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0,0.0);
vtrAux = (Vector) vtrData.elementAt(12);
objElement = new Double((String) vtrAux.elementAt(1));
Assert.assertEquals(dblGreatest,Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0,0.0);
vtrAux = (Vector) vtrData.elementAt(13);
objElement = new Double((String) vtrAux.elementAt(1));
Assert.assertEquals(dblRank,Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0,0.0);
vtrAux = (Vector) vtrData.elementAt(14);
objElement = new Double((String) vtrAux.elementAt(1));
Assert.assertEquals(dblQuarterLower,Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0,0.0);
vtrAux = (Vector) vtrData.elementAt(15);
objElement = new Double((String) vtrAux.elementAt(1));
Assert.assertEquals(dblQuarterUpper,Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0,0.0);
vtrAux = (Vector) vtrData.elementAt(16);
objElement = new Double((String) vtrAux.elementAt(1));
Assert.assertEquals(dblInterQuarterRank,Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0,0.0);
vtrAux = (Vector) vtrData.elementAt(17);
objElement = new Double((String) vtrAux.elementAt(1));
Assert.assertEquals(dblSkewness,Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0,0.0);
vtrAux = (Vector) vtrData.elementAt(18);
objElement = new Double((String) vtrAux.elementAt(1));
Assert.assertEquals(dblStdSkewness,Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0,0.0);
vtrAux = (Vector) vtrData.elementAt(19);
objElement = new Double((String) vtrAux.elementAt(1));
Assert.assertEquals(dblKurtosis,Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0,0.0);
vtrAux = (Vector) vtrData.elementAt(20);
objElement = new Double((String) vtrAux.elementAt(1));
Assert.assertEquals(dblStdKurtosis,Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0,0.0);
vtrAux = (Vector) vtrData.elementAt(21);
objElement = new Double((String) vtrAux.elementAt(1));
Assert.assertEquals(dblChangeCoefficient,Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0,0.0);
    }
/**
 * One scenario: build the input, solve it with the technique made in setUp, and check every
 * reported figure.
 */
public void testTechniqueAnalisysGroupsRankedStatistics1(){
    TechniqueInput techniqueInput = this.getDataAnalisysGroupsRankedStatistics1();
    // The result is not checked for null, so a null output shows up as a NullPointerException
    // inside the comparer.
    TechniqueOutput techniqueOutput = this.technique.solve(techniqueInput);
	this.compareResultTechniqueAnalisysGroupsRankedStatistics1(techniqueOutput);
}

}
