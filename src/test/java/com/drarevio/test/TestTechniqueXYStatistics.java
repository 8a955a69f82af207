/*
 * Checks TechniqueXYStatistics end to end on one fixed pair of 40-value samples. setUp creates a
 * fresh technique. testTechniqueXYStatistics1 builds a TechniqueInput from the two samples and
 * eighteen options all set to 1, calls solve, and passes the TechniqueOutput to a comparison
 * routine. That routine reads a table of row Vectors from the output; column 1 is expected to hold
 * String figures for the sample stored under "Variable X" and column 2 those for "Variable Y".
 * Each numeric figure is parsed, rounded to four decimals and compared exactly with a hand-coded
 * constant.
 */
package com.drarevio.test;

import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.TechniqueXYStatistics;
import com.drarevio.stat.VariableInfo;
import com.drarevio.stat.VariableSets;

import java.util.Hashtable;
import java.util.Vector;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
 * A JUnit 3 TestCase: the framework calls setUp before each test method, so each run gets its own
 * TechniqueXYStatistics and no state carries over between tests.
 */
public class TestTechniqueXYStatistics extends TestCase {

	/**
	 * Technique under test, reached only through ITechnique.solve; assigned in setUp.
	 */
	private ITechnique technique;

	/**
	 * The name goes to TestCase, which in JUnit 3 selects the test method to run when the case is
	 * built by name.
	 */
	public TestTechniqueXYStatistics(String name) {
		super(name);
	}

	public static void main(String args[]) {
		// Resolves the class object once and keeps it in cachedTestClass for later calls; the text
		// runner then collects and runs every public test method of this class.
		junit.textui.TestRunner.run(cachedTestClass == null 
								? 	(cachedTestClass = classForName("com.drarevio.test.TestTechniqueXYStatistics")) 
								: cachedTestClass);
	}

	protected void setUp() {
		this.technique = new TechniqueXYStatistics();
	}

	/** TECHNIQUE: XY Statistics
	*
	*	Results (Expected):
        *   ------------------------------------------------------
        *               N    Media Aritm.  Media Geom.  Var. Muest.
        *     FC2      40       137.7        137.0738     176.3692
        *     FC1      40        75.95        75.3846      90.9718
        *   ------------------------------------------------------
	*/
	private VariableInfo getData1XYStatistics1() {
		// Builds the first sample: 40 values from 112 to 165, already in ascending order, so the
		// expected order statistics can be read straight off the list. 126 appears four times and
		// no other value more than three, which gives the expected mode. The 20th and 21st
		// entries, 136 and 138, average to 137, the value checked in results row 5.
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
		// This is the 10th value. With the 11th (128) it averages to 127, the expected lower
		// quartile, and the 30th and 31st values (146, 148) average to 147, the expected upper
		// quartile.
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

    	// The name "FC2" is expected back as "Name Variable X"; the "quantitative" type matches
    	// the technique type set on the input.
    	viData = new VariableInfo("FC2", vtrData, "quantitative");

		return viData;
	}

	/**
	 * Builds the second sample, 40 ascending values from 62 to 96. 68 appears five times, more
	 * than any other value, giving the expected mode. The 20th and 21st entries are both 74, the
	 * value expected in row 5. Entries 10 and 11 are both 68, and entries 30 and 31 are 82 and 84,
	 * matching the expected quartiles 68 and 83.
	 */
	private VariableInfo getData2XYStatistics1() {
		VariableInfo viData = null;
		Vector vtrData = new Vector();

		int i = 0;

		vtrData.addElement(new Double("62"));
		vtrData.addElement(new Double("62"));
		vtrData.addElement(new Double("64"));
		vtrData.addElement(new Double("66"));
		vtrData.addElement(new Double("66"));
		vtrData.addElement(new Double("66"));
    	vtrData.addElement(new Double("66"));
    	vtrData.addElement(new Double("68"));
    	vtrData.addElement(new Double("68"));
    	vtrData.addElement(new Double("68"));
    	vtrData.addElement(new Double("68"));
    	vtrData.addElement(new Double("68"));
    	vtrData.addElement(new Double("70"));
    	vtrData.addElement(new Double("70"));
    	vtrData.addElement(new Double("70"));
    	vtrData.addElement(new Double("70"));
    	vtrData.addElement(new Double("72"));
    	vtrData.addElement(new Double("72"));
    	vtrData.addElement(new Double("72"));
    	vtrData.addElement(new Double("74"));
    	vtrData.addElement(new Double("74"));
    	vtrData.addElement(new Double("76"));
    	vtrData.addElement(new Double("76"));
    	vtrData.addElement(new Double("76"));
    	vtrData.addElement(new Double("78"));
    	vtrData.addElement(new Double("78"));
    	vtrData.addElement(new Double("80"));
    	vtrData.addElement(new Double("80"));
    	vtrData.addElement(new Double("80"));
    	vtrData.addElement(new Double("82"));
    	vtrData.addElement(new Double("84"));
    	vtrData.addElement(new Double("86"));
    	vtrData.addElement(new Double("86"));
    	vtrData.addElement(new Double("88"));
    	vtrData.addElement(new Double("88"));
    	vtrData.addElement(new Double("90"));
    	vtrData.addElement(new Double("90"));
    	vtrData.addElement(new Double("92"));
    	vtrData.addElement(new Double("96"));
    	vtrData.addElement(new Double("96"));

    	// Labelled "FC1"; expected back as "Name Variable Y".
    	viData = new VariableInfo("FC1", vtrData, "quantitative");

		return viData;
	}

	/**
	 * Assembles what solve consumes: the two samples keyed by role inside a VariableSets, plus the
	 * technique name, the type and the statistic options.
	 */
	private TechniqueInput getDataXYStatistics1() {
		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();

		VariableInfo viData1 = getData1XYStatistics1();
		VariableInfo viData2 = getData2XYStatistics1();

	    // The key decides which results column a sample is expected in: FC2, stored as "Variable
	    // X", is checked in column 1 and FC1 in column 2.
	    htVariables.put("Variable X", viData1);
	    htVariables.put("Variable Y", viData2);

	    vsData.setVariableSets(htVariables);

		TechniqueInput technique = new TechniqueInput();

		technique.setTechniqueName("TechniqueXYStatistics");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);

		// Every statistic is switched on with the value 1; the comparison checks rows 4 to 21 in
		// the same order as these eighteen options appear.
		technique.setOption("Media", new Integer(1));
		technique.setOption("Mediana", new Integer(1));
		technique.setOption("Moda", new Integer(1));
		technique.setOption("Media Geometrica", new Integer(1));
		technique.setOption("Varianza", new Integer(1));
		technique.setOption("Desviacion Estandar", new Integer(1));
		technique.setOption("Error Estandar", new Integer(1));
		technique.setOption("Minimo", new Integer(1));
		technique.setOption("Maximo", new Integer(1));
		technique.setOption("Rango", new Integer(1));
		technique.setOption("Cuartil Inferior", new Integer(1));
		technique.setOption("Cuartil Superior", new Integer(1));
		technique.setOption("Rango Intercuartilico", new Integer(1));
		technique.setOption("Skewness", new Integer(1));
		technique.setOption("Estandar Skewness", new Integer(1));
		technique.setOption("Kurtosis", new Integer(1));
		technique.setOption("Estandar Kurtosis", new Integer(1));
		technique.setOption("Coeficiente de Variacion", new Integer(1));

		return technique;
	}

	/**
	 * Checks the variable names, the sample size and eighteen statistics for both samples. "Vector
	 * totalresults" must be a Vector whose rows 3 to 21 are Vectors of String cells; rows 0 to 2
	 * are not examined. A short row or a non-String cell ends the test with
	 * ArrayIndexOutOfBoundsException or ClassCastException rather than an assertion failure.
	 */
	private void compareResultTechniqueXYStatistics1(TechniqueOutput toData) {
	    String strDataExpectedNameVariable1 = "FC2";
	    String strDataExpectedNameVariable2 = "FC1";

		// Expected figures for FC2, which hang together: range 165 − 112 = 53, interquartile range
		// 147 − 127 = 20, standard deviation 13.2804 ≈ √176.3692, and standard error 13.2804 / √40
		// ≈ 2.0998.
		int intN1 = 40;
	    double dblMean1 = 137.7;
	    double dblAverage1 = 137.0;
	    double dblMode1 = 126.0;
	    double dblGeometricMean1 = 137.0738;
	    double dblVariance1 = 176.3692;
	    double dblStandardDeviation1 = 13.2804;
	    double dblStandardError1 = 2.0998;
	    double dblLeast1 = 112.0;
	    double dblGreatest1 = 165.0;
	    double dblRank1 = 53.0;
	    double dblQuarterLower1 = 127.0;
	    double dblQuarterUpper1 = 147.0;
	    double dblInterQuarterRank1 = 20.0;
	    double dblSkewness1 = 0.0850;
	    // The standardised values match dividing by √(6/40) ≈ 0.3873 and √(24/40) ≈ 0.7746: 0.0850
	    // / 0.3873 ≈ 0.2196 and −0.6570 / 0.7746 ≈ −0.8482.
	    double dblStdSkewness1 = 0.2196;
	    double dblKurtosis1 = -0.6570;
	    double dblStdKurtosis1 = -0.8482;
	    // Coefficient of variation as a percentage: 13.2804 / 137.7 × 100 ≈ 9.644.
	    double dblChangeCoefficient1 = 9.6445;

	    // Expected figures for FC1, related the same way: range 96 − 62 = 34, interquartile range
	    // 83 − 68 = 15, standard error 9.5379 / √40 ≈ 1.5081, standardised skewness 0.5493 /
	    // 0.3873 ≈ 1.418, and coefficient of variation 9.5379 / 75.95 × 100 ≈ 12.558.
	    int intN2 = 40;
	    double dblMean2 = 75.95;
	    double dblAverage2 = 74.0;
	    double dblMode2 = 68.0;
	    double dblGeometricMean2 = 75.3846;
	    double dblVariance2 = 90.9718;
	    double dblStandardDeviation2 = 9.5379;
	    double dblStandardError2 = 1.5081;
	    double dblLeast2 = 62.0;
	    double dblGreatest2 = 96.0;
	    double dblRank2 = 34.0;
	    double dblQuarterLower2 = 68.0;
	    double dblQuarterUpper2 = 83.0;
	    double dblInterQuarterRank2 = 15.0;
	    double dblSkewness2 = 0.5493;
	    double dblStdSkewness2 = 1.4184;
	    double dblKurtosis2 = -0.7245;
	    double dblStdKurtosis2 = -0.9353;
	    double dblChangeCoefficient2 = 12.5581;

	    Vector vtrData = null;
		Vector vtrAux = null;
		Object objElement = null;

		// *** Results ***
		vtrData = (Vector)toData.getResultValue("Vector totalresults");

		// The names are checked before any row is read, so swapping the X and Y samples fails here
		// with a clear mismatch before the numeric checks.
		Assert.assertEquals (strDataExpectedNameVariable1, (String)toData.getResultValue("Name Variable X"));
		Assert.assertEquals (strDataExpectedNameVariable2, (String)toData.getResultValue("Name Variable Y"));

		vtrAux = (Vector)vtrData.elementAt(3);
		// Row 3 holds the counts, parsed as Integer, so a cell such as "40.0" would throw
		// NumberFormatException instead of being compared.
		objElement = new Integer((String)vtrAux.elementAt(1));
		Assert.assertEquals(intN1, ((Integer)objElement).intValue());
		objElement = new Integer((String)vtrAux.elementAt(2));
		Assert.assertEquals(intN2, ((Integer)objElement).intValue());

		vtrAux = (Vector)vtrData.elementAt(4);
		objElement = new Double((String)vtrAux.elementAt(1));
		// Each statistic is rounded to four decimals and then compared exactly (delta 0.0). A
		// computed 176.36923 gives Math.round(1763692.3) = 1763692, then 176.3692, which equals
		// the constant. Only values that round to exactly the constant pass.
		Assert.assertEquals(dblMean1, (Math.round(((Double)objElement).doubleValue()*10000))/10000.0, 0.0);
		objElement = new Double((String)vtrAux.elementAt(2));
		Assert.assertEquals(dblMean2, (Math.round(((Double)objElement).doubleValue()*10000))/10000.0, 0.0);

		vtrAux = (Vector)vtrData.elementAt(5);
		objElement = new Double((String)vtrAux.elementAt(1));
		// Row 5 is compared with 137.0 and 74.0, the middle values of the two sorted samples as
		// traced in the data builders.
		Assert.assertEquals(dblAverage1, (Math.round(((Double)objElement).doubleValue()*10000))/10000.0, 0.0);
		objElement = new Double((String)vtrAux.elementAt(2));
		Assert.assertEquals(dblAverage2, (Math.round(((Double)objElement).doubleValue()*10000))/10000.0, 0.0);

		vtrAux = (Vector)vtrData.elementAt(6);
		objElement = new Double((String)vtrAux.elementAt(1));
		// Row 6 is compared with the most frequent value of each sample, 126 and 68.
		Assert.assertEquals(dblMode1, (Math.round(((Double)objElement).doubleValue()*10000))/10000.0, 0.0);
		objElement = new Double((String)vtrAux.elementAt(2));
		Assert.assertEquals(dblMode2, (Math.round(((Double)objElement).doubleValue()*10000))/10000.0, 0.0);

		vtrAux = (Vector)vtrData.elementAt(7);
		objElement = new Double((String)vtrAux.elementAt(1));
		// Row 7's expected geometric means sit just below the arithmetic means of row 4, as they
		// must for positive, unequal values.
		Assert.assertEquals(dblGeometricMean1, (Math.round(((Double)objElement).doubleValue()*10000))/10000.0, 0.0);
		objElement = new Double((String)vtrAux.elementAt(2));
		Assert.assertEquals(dblGeometricMean2, (Math.round(((Double)objElement).doubleValue()*10000))/10000.0, 0.0);

		vtrAux = (Vector)vtrData.elementAt(8);
		objElement = new Double((String)vtrAux.elementAt(1));
		Assert.assertEquals(dblVariance1, (Math.round(((Double)objElement).doubleValue()*10000))/10000.0, 0.0);
		objElement = new Double((String)vtrAux.elementAt(2));
		Assert.assertEquals(dblVariance2, (Math.round(((Double)objElement).doubleValue()*10000))/10000.0, 0.0);

		vtrAux = (Vector)vtrData.elementAt(9);
		objElement = new Double((String)vtrAux.elementAt(1));
		Assert.assertEquals(dblStandardDeviation1, (Math.round(((Double)objElement).doubleValue()*10000))/10000.0, 0.0);
		objElement = new Double((String)vtrAux.elementAt(2));
		Assert.assertEquals(dblStandardDeviation2, (Math.round(((Double)objElement).doubleValue()*10000))/10000.0, 0.0);

		vtrAux = (Vector)vtrData.elementAt(10);
		objElement = new Double((String)vtrAux.elementAt(1));
		Assert.assertEquals(dblStandardError1, (Math.round(((Double)objElement).doubleValue()*10000))/10000.0, 0.0);
		objElement = new Double((String)vtrAux.elementAt(2));
		Assert.assertEquals(dblStandardError2, (Math.round(((Double)objElement).doubleValue()*10000))/10000.0, 0.0);

		vtrAux = (Vector)vtrData.elementAt(11);
		objElement = new Double((String)vtrAux.elementAt(1));
		Assert.assertEquals(dblLeast1, (Math.round(((Double)objElement).doubleValue()*10000))/10000.0, 0.0);
		objElement = new Double((String)vtrAux.elementAt(2));
		Assert.assertEquals(dblLeast2, (Math.round(((Double)objElement).doubleValue()*10000))/10000.0, 0.0);

		vtrAux = (Vector)vtrData.elementAt(12);
		objElement = new Double((String)vtrAux.elementAt(1));
		Assert.assertEquals(dblGreatest1, (Math.round(((Double)objElement).doubleValue()*10000))/10000.0, 0.0);
		objElement = new Double((String)vtrAux.elementAt(2));
		Assert.assertEquals(dblGreatest2, (Math.round(((Double)objElement).doubleValue()*10000))/10000.0, 0.0);

		// Row 13 is compared with maximum minus minimum for each sample.
		vtrAux = (Vector)vtrData.elementAt(13);
		objElement = new Double((String)vtrAux.elementAt(1));
		Assert.assertEquals(dblRank1, (Math.round(((Double)objElement).doubleValue()*10000))/10000.0, 0.0);
		objElement = new Double((String)vtrAux.elementAt(2));
		Assert.assertEquals(dblRank2, (Math.round(((Double)objElement).doubleValue()*10000))/10000.0, 0.0);

		// Rows 14 and 15 are compared with the averages of the 10th and 11th sorted values and of
		// the 30th and 31st sorted values.
		vtrAux = (Vector)vtrData.elementAt(14);
		objElement = new Double((String)vtrAux.elementAt(1));
		Assert.assertEquals(dblQuarterLower1, (Math.round(((Double)objElement).doubleValue()*10000))/10000.0, 0.0);
		objElement = new Double((String)vtrAux.elementAt(2));
		Assert.assertEquals(dblQuarterLower2, (Math.round(((Double)objElement).doubleValue()*10000))/10000.0, 0.0);

		vtrAux = (Vector)vtrData.elementAt(15);
		objElement = new Double((String)vtrAux.elementAt(1));
		Assert.assertEquals(dblQuarterUpper1, (Math.round(((Double)objElement).doubleValue()*10000))/10000.0, 0.0);
		objElement = new Double((String)vtrAux.elementAt(2));
		Assert.assertEquals(dblQuarterUpper2, (Math.round(((Double)objElement).doubleValue()*10000))/10000.0, 0.0);

		vtrAux = (Vector)vtrData.elementAt(16);
		objElement = new Double((String)vtrAux.elementAt(1));
		Assert.assertEquals(dblInterQuarterRank1, (Math.round(((Double)objElement).doubleValue()*10000))/10000.0, 0.0);
		objElement = new Double((String)vtrAux.elementAt(2));
		Assert.assertEquals(dblInterQuarterRank2, (Math.round(((Double)objElement).doubleValue()*10000))/10000.0, 0.0);

		vtrAux = (Vector)vtrData.elementAt(17);
		objElement = new Double((String)vtrAux.elementAt(1));
		Assert.assertEquals(dblSkewness1, (Math.round(((Double)objElement).doubleValue()*10000))/10000.0, 0.0);
		objElement = new Double((String)vtrAux.elementAt(2));
		Assert.assertEquals(dblSkewness2, (Math.round(((Double)objElement).doubleValue()*10000))/10000.0, 0.0);

		vtrAux = (Vector)vtrData.elementAt(18);
		objElement = new Double((String)vtrAux.elementAt(1));
		Assert.assertEquals(dblStdSkewness1, (Math.round(((Double)objElement).doubleValue()*10000))/10000.0, 0.0);
		objElement = new Double((String)vtrAux.elementAt(2));
		Assert.assertEquals(dblStdSkewness2, (Math.round(((Double)objElement).doubleValue()*10000))/10000.0, 0.0);

		vtrAux = (Vector)vtrData.elementAt(19);
		objElement = new Double((String)vtrAux.elementAt(1));
		Assert.assertEquals(dblKurtosis1, (Math.round(((Double)objElement).doubleValue()*10000))/10000.0, 0.0);
		objElement = new Double((String)vtrAux.elementAt(2));
		Assert.assertEquals(dblKurtosis2, (Math.round(((Double)objElement).doubleValue()*10000))/10000.0, 0.0);

		vtrAux = (Vector)vtrData.elementAt(20);
		objElement = new Double((String)vtrAux.elementAt(1));
		Assert.assertEquals(dblStdKurtosis1, (Math.round(((Double)objElement).doubleValue()*10000))/10000.0, 0.0);
		objElement = new Double((String)vtrAux.elementAt(2));
		Assert.assertEquals(dblStdKurtosis2, (Math.round(((Double)objElement).doubleValue()*10000))/10000.0, 0.0);

		// Row 21 is the last one checked; any rows after it are ignored.
		vtrAux = (Vector)vtrData.elementAt(21);
		objElement = new Double((String)vtrAux.elementAt(1));
		Assert.assertEquals(dblChangeCoefficient1, (Math.round(((Double)objElement).doubleValue()*10000))/10000.0, 0.0);
		objElement = new Double((String)vtrAux.elementAt(2));
		Assert.assertEquals(dblChangeCoefficient2, (Math.round(((Double)objElement).doubleValue()*10000))/10000.0, 0.0);
	}

	/**
	 * Single end-to-end case: build the input, solve, compare. JUnit reports an exception from
	 * solve as an error and a mismatch as a failure.
	 */
	public void testTechniqueXYStatistics1() {
		TechniqueInput 	techniqueInput;
		TechniqueOutput techniqueOutput;

		techniqueInput = getDataXYStatistics1();

		techniqueOutput = this.technique.solve(techniqueInput);

		compareResultTechniqueXYStatistics1(techniqueOutput);
	}

	/**
	 * Filled lazily by main; null until the first run.
	 */
	static Class cachedTestClass;

	/**
	 * Loads a class by name and turns the checked ClassNotFoundException into the unchecked
	 * NoClassDefFoundError, so main can call it inside an expression without a try block.
	 */
	static Class classForName(String className) {
		try	{
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
