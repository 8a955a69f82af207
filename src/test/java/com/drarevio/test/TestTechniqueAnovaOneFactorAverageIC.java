/*
 * Runs the one-factor ANOVA mean-interval technique on one fixed 40-case dataset, once for each of
 * nine option codes, and checks the numbers it reports. Each test builds a TechniqueInput through
 * getDataAnovaOneFactorAverageIC1 with a confidence level of 95 and an option code. It hands that
 * input to solve on the technique that setUp creates fresh, then passes the TechniqueOutput to the
 * compare method with the same suffix. Each compare method reads the "Vector Total Results" table:
 * rows 3 to 5 hold groups GR1, GR2 and GR3, and row 7 holds the totals. Every cell is a String
 * that is parsed back into a number, rounded to four decimals and compared exactly with a
 * hard-coded expected value.
 */
package com.drarevio.test;

import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueAnovaOneFactorAverageIC;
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
 * This is a JUnit 3 test case. Every public method whose name starts with "test" is run on its own
 * instance, after setUp. The suffix of each test method is its option code plus one, so the file's
 * order (IC1 to IC6, then IC8, IC9, IC7) is not the order of the codes.
 */
public class TestTechniqueAnovaOneFactorAverageIC extends TestCase {
	/**
	 * Option codes sent as the "Option Selected" Integer. Only the numeric values reach the
	 * technique, so changing a value here changes which output every paired test expects. For
	 * example, IC_TUKEY is 6 and drives testTechniqueAnovaOneFactorAverageIC7.
	 */
	private final int NONE = 0;
	/**
	 * EE_GROUPED (1) and EE_INDIVIDUAL (2) are the codes whose expected group rows carry an EE in
	 * column 3 and bounds in columns 4 and 5. The bounds lie about one EE on either side of the
	 * group mean.
	 */
	private final int EE_GROUPED = 1;
	private final int EE_INDIVIDUAL = 2;
	/**
	 * Codes 3 to 8 expect bounds of the form mean plus or minus a multiplier times the EE. The
	 * multiplier differs per code: about 2.026 for IC_GROUPED and IC_LSD, and about 2.442, 2.929
	 * and 2.508 for IC_TUKEY, IC_SCHEFFE and IC_BONFERRONI. The derivations are worked in the
	 * compare methods below.
	 */
	private final int IC_GROUPED = 3;
	private final int IC_INDIVIDUAL = 4;
	private final int IC_LSD = 5;
	private final int IC_TUKEY = 6;
	private final int IC_SCHEFFE = 7;
	private final int IC_BONFERRONI = 8;
	/**
	 * The technique under test, typed by its interface, so the tests call only solve on it. setUp
	 * replaces it before every test method, so no state left by one option's run can affect
	 * another option's expected numbers.
	 */
	private ITechnique technique;

	/**
	 * The name argument selects which test method this instance runs, as JUnit 3's
	 * TestCase(String) constructor requires. TestRunner supplies it when it creates one instance
	 * per test method.
	 */
	public TestTechniqueAnovaOneFactorAverageIC(String name) {
		super(name);
	}
	/**
	 * Runs every test method of this class through the text-mode runner and prints the results to
	 * the console.
	 */
	public static void main(String[] args) {
		TestRunner.run(TestTechniqueAnovaOneFactorAverageIC.class);
	}
	/**
	 * Runs before each test method, so each solve call gets a newly constructed technique instead
	 * of one already used with another option.
	 */
	protected void setUp() {
		technique = new TechniqueAnovaOneFactorAverageIC();
	}
	/**
	 * Builds the qualitative factor column of 40 labels: 17 "GR1", then 11 "GR2", then 12 "GR3".
	 * The expected group means come out only when label i is paired with response value i from
	 * getData2AnovaOneFactorAverageIC1, so both vectors must keep the same length and order.
	 */
	private VariableInfo getData1AnovaOneFactorAverageIC1() {
		VariableInfo viData = null;
		Vector vtrData = new Vector();
		// Entries 0 to 16 are GR1, giving the 17 cases expected as
		// intDataExpectedNumberOfCasesGroup1. Adding or removing a line here shifts every later
		// pairing with the response values.
		vtrData.addElement(new String("GR1"));
		vtrData.addElement(new String("GR1"));
		vtrData.addElement(new String("GR1"));
		vtrData.addElement(new String("GR1"));
		vtrData.addElement(new String("GR1"));
		vtrData.addElement(new String("GR1"));
		vtrData.addElement(new String("GR1"));
		vtrData.addElement(new String("GR1"));
		vtrData.addElement(new String("GR1"));
		vtrData.addElement(new String("GR1"));
		vtrData.addElement(new String("GR1"));
		vtrData.addElement(new String("GR1"));
		vtrData.addElement(new String("GR1"));
		vtrData.addElement(new String("GR1"));
		vtrData.addElement(new String("GR1"));
		vtrData.addElement(new String("GR1"));
		vtrData.addElement(new String("GR1"));
		// Entries 17 to 27 are GR2, giving the 11 cases expected for the second group row.
		vtrData.addElement(new String("GR2"));
		vtrData.addElement(new String("GR2"));
		vtrData.addElement(new String("GR2"));
		vtrData.addElement(new String("GR2"));
		vtrData.addElement(new String("GR2"));
		vtrData.addElement(new String("GR2"));
		vtrData.addElement(new String("GR2"));
		vtrData.addElement(new String("GR2"));
		vtrData.addElement(new String("GR2"));
		vtrData.addElement(new String("GR2"));
		vtrData.addElement(new String("GR2"));
		// Entries 28 to 39 are GR3, giving 12 cases. Together with the other groups this makes the
		// 40 cases expected as "Number of Cases" and as the total row's count.
		vtrData.addElement(new String("GR3"));
		vtrData.addElement(new String("GR3"));
		vtrData.addElement(new String("GR3"));
		vtrData.addElement(new String("GR3"));
		vtrData.addElement(new String("GR3"));
		vtrData.addElement(new String("GR3"));
		vtrData.addElement(new String("GR3"));
		vtrData.addElement(new String("GR3"));
		vtrData.addElement(new String("GR3"));
		vtrData.addElement(new String("GR3"));
		vtrData.addElement(new String("GR3"));
		vtrData.addElement(new String("GR3"));
		// The variable name EXPLICATIVEDATA is the string every compare method expects back as
		// "Name Variable Second".
		viData = new VariableInfo("EXPLICATIVEDATA",vtrData, "qualitative");
		return viData;
	}
	/**
	 * Builds the quantitative response column of 40 values, paired by position with the labels
	 * above. Each group's expected mean is the sum of its slice divided by its size, worked below
	 * for each slice.
	 */
	private VariableInfo getData2AnovaOneFactorAverageIC1() {
		VariableInfo viData = null;
		Vector vtrData = new Vector();
		// Entries 0 to 16 belong to GR1. They add up to 2413, and 2413 / 17 = 141.941176…, which
		// rounds to the expected 141.9412.
		vtrData.addElement(new Double("155"));
		vtrData.addElement(new Double("154"));
		vtrData.addElement(new Double("148"));
		vtrData.addElement(new Double("132"));
		vtrData.addElement(new Double("126"));
		vtrData.addElement(new Double("132"));
		vtrData.addElement(new Double("156"));
		vtrData.addElement(new Double("138"));
		vtrData.addElement(new Double("158"));
		vtrData.addElement(new Double("144"));
		vtrData.addElement(new Double("144"));
		vtrData.addElement(new Double("136"));
		vtrData.addElement(new Double("134"));
		vtrData.addElement(new Double("142"));
		vtrData.addElement(new Double("138"));
		vtrData.addElement(new Double("140"));
		vtrData.addElement(new Double("136"));
		// Entries 17 to 27 belong to GR2. They add up to 1591, and 1591 / 11 = 144.636363…, which
		// rounds to the expected 144.6364.
		vtrData.addElement(new Double("165"));
		vtrData.addElement(new Double("148"));
		vtrData.addElement(new Double("128"));
		vtrData.addElement(new Double("126"));
		vtrData.addElement(new Double("160"));
		vtrData.addElement(new Double("136"));
		vtrData.addElement(new Double("158"));
		vtrData.addElement(new Double("142"));
		vtrData.addElement(new Double("134"));
		vtrData.addElement(new Double("148"));
		vtrData.addElement(new Double("146"));
		// Entries 28 to 39 belong to GR3. They add up to 1504, and 1504 / 12 = 125.333333…, which
		// rounds to the expected 125.3333.
		vtrData.addElement(new Double("126"));
		vtrData.addElement(new Double("128"));
		vtrData.addElement(new Double("120"));
		vtrData.addElement(new Double("126"));
		vtrData.addElement(new Double("116"));
		vtrData.addElement(new Double("142"));
		vtrData.addElement(new Double("144"));
		vtrData.addElement(new Double("112"));
		vtrData.addElement(new Double("116"));
		vtrData.addElement(new Double("120"));
		vtrData.addElement(new Double("122"));
		vtrData.addElement(new Double("132"));
		// ANSWERDATA is expected back as "Name Variable First". All 40 values add up to 2413 +
		// 1591 + 1504 = 5508, and 5508 / 40 = 137.7, the expected total mean.
		viData = new VariableInfo("ANSWERDATA",vtrData, "quantitative");
		return viData;
	}
	
	/**
	 * Packs both variables and the two options into one TechniqueInput. Only the option code
	 * varies between tests: every caller passes 95 as the confidence level, and the expected
	 * interval widths below match a 95% level.
	 */
	private TechniqueInput getDataAnovaOneFactorAverageIC1(double dblConfidenceLevel, int intOptionSelected) {
		VariableSets vsData = new VariableSets();
		// Maps role names to the two variables. Hashtable.put replaces an existing entry on a
		// duplicate key, so the two keys must differ for both variables to reach the technique.
		Hashtable htVariables = new Hashtable();
		VariableInfo viData1 = getData1AnovaOneFactorAverageIC1();
		VariableInfo viData2 = getData2AnovaOneFactorAverageIC1();
		htVariables.put("Variable Explicativa", viData1);
		htVariables.put("Variable Respuesta", viData2);
		vsData.setVariableSets(htVariables);
		// This local variable is named technique, so inside this method the name refers to the
		// TechniqueInput being built, not to the ITechnique field.
		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("TechniqueAnovaOneFactorAverageIC");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);
		// Both option values are boxed: the code as Integer and the level as Double. The compare
		// method paired with each test assumes solve reads exactly these two option names.
		technique.setOption("Option Selected", new Integer(intOptionSelected));
		technique.setOption("Confidence Level", new Double(dblConfidenceLevel));
		return technique;
	}
	/**
	 * Expected results for option NONE. For each group row it checks only columns 0 to 2 (label,
	 * count and mean), plus the total row's count and mean and the two variable names. No EE or
	 * bound columns are read.
	 */
	private void compareResultTechniqueAnovaOneFactorAverageIC1(TechniqueOutput toData) {
		String strDataExpectedNameAnswerVariable = "ANSWERDATA";
		String strDataExpectedNameExplicativeVariable = "EXPLICATIVEDATA";
		int intNumberOfCases = 40;
		String strDataExpectedNameGroup1 = "GR1";
		String strDataExpectedNameGroup2 = "GR2";
		String strDataExpectedNameGroup3 = "GR3";
		int intDataExpectedNumberOfCasesGroup1 = 17;
		int intDataExpectedNumberOfCasesGroup2 = 11;
		int intDataExpectedNumberOfCasesGroup3 = 12;
		double dblDataExpectedMeanGroup1 = 141.9412;
		double dblDataExpectedMeanGroup2 = 144.6364;
		double dblDataExpectedMeanGroup3 = 125.3333;
		double dblDataExpectedTotalMean = 137.7;
		Vector vtrData = null;
		Vector vtrAux = null;
		Object objElement = null;
		// The table is a Vector of row Vectors. Only rows 3, 4, 5 and 7 are read. A table with
		// fewer than eight rows makes elementAt throw ArrayIndexOutOfBoundsException, and the test
		// reports an error rather than a failure.
		vtrData = (Vector) toData.getResultValue("Vector Total Results");
		// The first name is the response variable and the second is the factor, the reverse of the
		// order in which getDataAnovaOneFactorAverageIC1 builds them.
		Assert.assertEquals(strDataExpectedNameAnswerVariable, (String) toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedNameExplicativeVariable, (String) toData.getResultValue("Name Variable Second"));
		// Unlike the table cells, "Number of Cases" comes back as an Integer object and is cast
		// directly, so a String here would throw ClassCastException.
		Assert.assertEquals(intNumberOfCases, ((Integer) toData.getResultValue("Number of Cases")).intValue());
		// Row 3 must be GR1. The groups are expected in the order GR1, GR2, GR3, which here is
		// both their order of first appearance and their sorted order.
		vtrAux = (Vector) vtrData.elementAt(3);
		objElement = (String) vtrAux.elementAt(0);
		Assert.assertEquals(strDataExpectedNameGroup1, (String) objElement);
		// Table cells are Strings, so the count is parsed with the Integer(String) constructor. A
		// cell such as "17.0" would throw NumberFormatException instead of failing the assertion.
		objElement = new Integer((String) vtrAux.elementAt(1));
		Assert.assertEquals(intDataExpectedNumberOfCasesGroup1, ((Integer) objElement).intValue());
		objElement = new Double((String) vtrAux.elementAt(2));
		// Rounds to four decimals before an exact comparison. For example, 141.941176 × 10000 =
		// 1419411.76, Math.round gives 1419412, and dividing by 10000.0 yields the double nearest
		// 141.9412, the same double the literal parses to. Changing the factor 10000 requires
		// rewriting every expected literal.
		Assert.assertEquals(dblDataExpectedMeanGroup1, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0);
		// Row 4 must be GR2, with 11 cases and mean 1591 / 11.
		vtrAux = (Vector) vtrData.elementAt(4);
		objElement = (String) vtrAux.elementAt(0);
		Assert.assertEquals(strDataExpectedNameGroup2, (String) objElement);
		objElement = new Integer((String) vtrAux.elementAt(1));
		Assert.assertEquals(intDataExpectedNumberOfCasesGroup2, ((Integer) objElement).intValue());
		objElement = new Double((String) vtrAux.elementAt(2));
		Assert.assertEquals(dblDataExpectedMeanGroup2, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0);
		// Row 5 must be GR3, with 12 cases and mean 1504 / 12.
		vtrAux = (Vector) vtrData.elementAt(5);
		objElement = (String) vtrAux.elementAt(0);
		Assert.assertEquals(strDataExpectedNameGroup3, (String) objElement);
		objElement = new Integer((String) vtrAux.elementAt(1));
		Assert.assertEquals(intDataExpectedNumberOfCasesGroup3, ((Integer) objElement).intValue());
		objElement = new Double((String) vtrAux.elementAt(2));
		Assert.assertEquals(dblDataExpectedMeanGroup3, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0);
		// Row 7 is the total row. Its label cell is not checked. The grand mean 5508 / 40 = 137.7
		// is the case-weighted mean, not the plain average of the three group means, which would
		// be 137.3036.
		vtrAux = (Vector) vtrData.elementAt(7);
		objElement = new Integer((String) vtrAux.elementAt(1));
		Assert.assertEquals(intNumberOfCases, ((Integer) objElement).intValue());
		objElement = new Double((String) vtrAux.elementAt(2));
		Assert.assertEquals(dblDataExpectedTotalMean, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0);
	}
	/**
	 * Option NONE at 95: only names, counts and means are verified.
	 */
	public void testTechniqueAnovaOneFactorAverageIC1() {
		TechniqueInput techniqueInput = getDataAnovaOneFactorAverageIC1(95, NONE);
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
		compareResultTechniqueAnovaOneFactorAverageIC1(techniqueOutput);
	}
	/**
	 * Expected results for EE_GROUPED. Columns 3 to 5 of each group row are now also checked: EE,
	 * lower bound and upper bound.
	 */
	private void compareResultTechniqueAnovaOneFactorAverageIC2(TechniqueOutput toData) {
		String strDataExpectedNameAnswerVariable = "ANSWERDATA";
		String strDataExpectedNameExplicativeVariable = "EXPLICATIVEDATA";
		int intNumberOfCases = 40;
		String strDataExpectedNameGroup1 = "GR1";
		String strDataExpectedNameGroup2 = "GR2";
		String strDataExpectedNameGroup3 = "GR3";
		int intDataExpectedNumberOfCasesGroup1 = 17;
		int intDataExpectedNumberOfCasesGroup2 = 11;
		int intDataExpectedNumberOfCasesGroup3 = 12;
		double dblDataExpectedMeanGroup1 = 141.9412;
		double dblDataExpectedMeanGroup2 = 144.6364;
		double dblDataExpectedMeanGroup3 = 125.3333;
		double dblDataExpectedTotalMean = 137.7;
		// The three EE values share one variance. EE squared times group size gives about 113.73
		// in each case: 2.5865² × 17, 3.2155² × 11 and 3.0786² × 12.
		double dblDataExpectedEEGroup1 = 2.5865;
		double dblDataExpectedEEGroup2 = 3.2155;
		double dblDataExpectedEEGroup3 = 3.0786;
		// The bounds sit one EE from the mean. For example, 141.9412 + 2.5865 = 144.5277, the GR1
		// upper bound. Lower bounds can differ from mean minus EE in the last digit, because each
		// value is rounded on its own.
		double dblDataExpecteLowerLimitGroup1 = 139.3546;
		double dblDataExpecteLowerLimitGroup2 = 141.4209;
		double dblDataExpecteLowerLimitGroup3 = 122.2547;
		double dblDataExpecteUpperLimitGroup1 = 144.5277;
		double dblDataExpecteUpperLimitGroup2 = 147.8519;
		double dblDataExpecteUpperLimitGroup3 = 128.4119;
		Vector vtrData = null;
		Vector vtrAux = null;
		Object objElement = null;
		vtrData = (Vector) toData.getResultValue("Vector Total Results");
		Assert.assertEquals(strDataExpectedNameAnswerVariable, (String) toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedNameExplicativeVariable, (String) toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intNumberOfCases, ((Integer) toData.getResultValue("Number of Cases")).intValue());
		vtrAux = (Vector) vtrData.elementAt(3);
		objElement = (String) vtrAux.elementAt(0);
		Assert.assertEquals(strDataExpectedNameGroup1, (String) objElement);
		objElement = new Integer((String) vtrAux.elementAt(1));
		Assert.assertEquals(intDataExpectedNumberOfCasesGroup1, ((Integer) objElement).intValue());
		objElement = new Double((String) vtrAux.elementAt(2));
		Assert.assertEquals(dblDataExpectedMeanGroup1, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0);
		   // Column 3 is the EE. Like every cell, it is a String parsed into a Double before
		   // rounding.
		   objElement = new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedEEGroup1,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		   // Column 4 is the lower bound and column 5 the upper bound. Both are rounded the same
		   // way as the mean.
		   objElement = new Double((String) vtrAux.elementAt(4));
		Assert.assertEquals(dblDataExpecteLowerLimitGroup1,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		   objElement = new Double((String) vtrAux.elementAt(5));
		Assert.assertEquals(dblDataExpecteUpperLimitGroup1,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		// The GR2 row repeats the GR1 checks. Its EE of 3.2155 gives the upper bound 144.6364 +
		// 3.2155 = 147.8519.
		vtrAux = (Vector) vtrData.elementAt(4);
		objElement = (String) vtrAux.elementAt(0);
		Assert.assertEquals(strDataExpectedNameGroup2, (String) objElement);
		objElement = new Integer((String) vtrAux.elementAt(1));
		Assert.assertEquals(intDataExpectedNumberOfCasesGroup2, ((Integer) objElement).intValue());
		objElement = new Double((String) vtrAux.elementAt(2));
		Assert.assertEquals(dblDataExpectedMeanGroup2, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0);
		   objElement = new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedEEGroup2,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		   objElement = new Double((String) vtrAux.elementAt(4));
		Assert.assertEquals(dblDataExpecteLowerLimitGroup2,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		   objElement = new Double((String) vtrAux.elementAt(5));
		Assert.assertEquals(dblDataExpecteUpperLimitGroup2,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		// In the GR3 row, 125.3333 − 3.0786 = 122.2547, the expected lower bound.
		vtrAux = (Vector) vtrData.elementAt(5);
		objElement = (String) vtrAux.elementAt(0);
		Assert.assertEquals(strDataExpectedNameGroup3, (String) objElement);
		objElement = new Integer((String) vtrAux.elementAt(1));
		Assert.assertEquals(intDataExpectedNumberOfCasesGroup3, ((Integer) objElement).intValue());
		objElement = new Double((String) vtrAux.elementAt(2));
		Assert.assertEquals(dblDataExpectedMeanGroup3, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0);
		   objElement = new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedEEGroup3,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		   objElement = new Double((String) vtrAux.elementAt(4));
		Assert.assertEquals(dblDataExpecteLowerLimitGroup3,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		   objElement = new Double((String) vtrAux.elementAt(5));
		Assert.assertEquals(dblDataExpecteUpperLimitGroup3,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		// The total row is checked for count and mean only, just as for option NONE.
		vtrAux = (Vector) vtrData.elementAt(7);
		objElement = new Integer((String) vtrAux.elementAt(1));
		Assert.assertEquals(intNumberOfCases, ((Integer) objElement).intValue());
		objElement = new Double((String) vtrAux.elementAt(2));
		Assert.assertEquals(dblDataExpectedTotalMean, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0);
	}
	/**
	 * Option EE_GROUPED at 95, checked by compare method IC2.
	 */
	public void testTechniqueAnovaOneFactorAverageIC2() {
		TechniqueInput techniqueInput = getDataAnovaOneFactorAverageIC1(95, EE_GROUPED);
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
		compareResultTechniqueAnovaOneFactorAverageIC2(techniqueOutput);
	}
	/**
	 * Expected results for EE_INDIVIDUAL. Means and counts are unchanged, but each EE now uses the
	 * group's own spread. EE squared times size gives about 89.80, 167.26 and 99.88. Weighting
	 * these by group size minus one (16, 10, 11) and dividing by 37 gives about 113.73, the shared
	 * value used by EE_GROUPED.
	 */
	private void compareResultTechniqueAnovaOneFactorAverageIC3(TechniqueOutput toData) {
		String strDataExpectedNameAnswerVariable = "ANSWERDATA";
		String strDataExpectedNameExplicativeVariable = "EXPLICATIVEDATA";
		int intNumberOfCases = 40;
		String strDataExpectedNameGroup1 = "GR1";
		String strDataExpectedNameGroup2 = "GR2";
		String strDataExpectedNameGroup3 = "GR3";
		int intDataExpectedNumberOfCasesGroup1 = 17;
		int intDataExpectedNumberOfCasesGroup2 = 11;
		int intDataExpectedNumberOfCasesGroup3 = 12;
		double dblDataExpectedMeanGroup1 = 141.9412;
		double dblDataExpectedMeanGroup2 = 144.6364;
		double dblDataExpectedMeanGroup3 = 125.3333;
		double dblDataExpectedTotalMean = 137.7;
		// 2.2984 is smaller than the grouped 2.5865 because GR1's own spread (about 89.80) is
		// below the shared 113.73. GR2's 3.8994 is larger for the opposite reason.
		double dblDataExpectedEEGroup1 = 2.2984;
		double dblDataExpectedEEGroup2 = 3.8994;
		// A literal with fewer than four decimals still matches exactly, because 28850 / 10000.0
		// is the same double as 2.885.
		double dblDataExpectedEEGroup3 = 2.885;
		// The bounds are still one EE from the mean, now with individual EEs. For example,
		// 144.6364 − 3.8994 = 140.737 for GR2.
		double dblDataExpecteLowerLimitGroup1 = 139.6427;
		double dblDataExpecteLowerLimitGroup2 = 140.737;
		double dblDataExpecteLowerLimitGroup3 = 122.4483;
		double dblDataExpecteUpperLimitGroup1 = 144.2396;
		double dblDataExpecteUpperLimitGroup2 = 148.5357;
		double dblDataExpecteUpperLimitGroup3 = 128.2183;
		Vector vtrData = null;
		Vector vtrAux = null;
		Object objElement = null;
		vtrData = (Vector) toData.getResultValue("Vector Total Results");
		Assert.assertEquals(strDataExpectedNameAnswerVariable, (String) toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedNameExplicativeVariable, (String) toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intNumberOfCases, ((Integer) toData.getResultValue("Number of Cases")).intValue());
		vtrAux = (Vector) vtrData.elementAt(3);
		objElement = (String) vtrAux.elementAt(0);
		Assert.assertEquals(strDataExpectedNameGroup1, (String) objElement);
		objElement = new Integer((String) vtrAux.elementAt(1));
		Assert.assertEquals(intDataExpectedNumberOfCasesGroup1, ((Integer) objElement).intValue());
		objElement = new Double((String) vtrAux.elementAt(2));
		Assert.assertEquals(dblDataExpectedMeanGroup1, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0);
		   objElement = new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedEEGroup1,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		   objElement = new Double((String) vtrAux.elementAt(4));
		Assert.assertEquals(dblDataExpecteLowerLimitGroup1,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		   objElement = new Double((String) vtrAux.elementAt(5));
		Assert.assertEquals(dblDataExpecteUpperLimitGroup1,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		vtrAux = (Vector) vtrData.elementAt(4);
		objElement = (String) vtrAux.elementAt(0);
		Assert.assertEquals(strDataExpectedNameGroup2, (String) objElement);
		objElement = new Integer((String) vtrAux.elementAt(1));
		Assert.assertEquals(intDataExpectedNumberOfCasesGroup2, ((Integer) objElement).intValue());
		objElement = new Double((String) vtrAux.elementAt(2));
		Assert.assertEquals(dblDataExpectedMeanGroup2, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0);
		   objElement = new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedEEGroup2,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		   objElement = new Double((String) vtrAux.elementAt(4));
		Assert.assertEquals(dblDataExpecteLowerLimitGroup2,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		   objElement = new Double((String) vtrAux.elementAt(5));
		Assert.assertEquals(dblDataExpecteUpperLimitGroup2,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		vtrAux = (Vector) vtrData.elementAt(5);
		objElement = (String) vtrAux.elementAt(0);
		Assert.assertEquals(strDataExpectedNameGroup3, (String) objElement);
		objElement = new Integer((String) vtrAux.elementAt(1));
		Assert.assertEquals(intDataExpectedNumberOfCasesGroup3, ((Integer) objElement).intValue());
		objElement = new Double((String) vtrAux.elementAt(2));
		Assert.assertEquals(dblDataExpectedMeanGroup3, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0);
		   objElement = new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedEEGroup3,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		   objElement = new Double((String) vtrAux.elementAt(4));
		Assert.assertEquals(dblDataExpecteLowerLimitGroup3,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		   objElement = new Double((String) vtrAux.elementAt(5));
		Assert.assertEquals(dblDataExpecteUpperLimitGroup3,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		vtrAux = (Vector) vtrData.elementAt(7);
		objElement = new Integer((String) vtrAux.elementAt(1));
		Assert.assertEquals(intNumberOfCases, ((Integer) objElement).intValue());
		objElement = new Double((String) vtrAux.elementAt(2));
		Assert.assertEquals(dblDataExpectedTotalMean, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0);
	}
	/**
	 * Option EE_INDIVIDUAL at 95, checked by compare method IC3.
	 */
	public void testTechniqueAnovaOneFactorAverageIC3() {
		TechniqueInput techniqueInput = getDataAnovaOneFactorAverageIC1(95, EE_INDIVIDUAL);
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
		compareResultTechniqueAnovaOneFactorAverageIC3(techniqueOutput);
	}
	/**
	 * Expected results for IC_GROUPED. The EEs match the EE_GROUPED case, but the half-width is
	 * about 2.0262 EE. This matches the two-sided 95% Student t value for 37 degrees of freedom,
	 * that is, 40 cases minus 3 groups.
	 */
	private void compareResultTechniqueAnovaOneFactorAverageIC4(TechniqueOutput toData) {
		String strDataExpectedNameAnswerVariable = "ANSWERDATA";
		String strDataExpectedNameExplicativeVariable = "EXPLICATIVEDATA";
		int intNumberOfCases = 40;
		String strDataExpectedNameGroup1 = "GR1";
		String strDataExpectedNameGroup2 = "GR2";
		String strDataExpectedNameGroup3 = "GR3";
		int intDataExpectedNumberOfCasesGroup1 = 17;
		int intDataExpectedNumberOfCasesGroup2 = 11;
		int intDataExpectedNumberOfCasesGroup3 = 12;
		double dblDataExpectedMeanGroup1 = 141.9412;
		double dblDataExpectedMeanGroup2 = 144.6364;
		double dblDataExpectedMeanGroup3 = 125.3333;
		double dblDataExpectedTotalMean = 137.7;
		double dblDataExpectedEEGroup1 = 2.5865;
		double dblDataExpectedEEGroup2 = 3.2155;
		double dblDataExpectedEEGroup3 = 3.0786;
		// Worked GR1 bound: (141.9412 − 136.7004) / 2.5865 ≈ 2.0262. For GR3, 125.3333 − 2.0262 ×
		// 3.0786 = 119.0955, the expected lower bound.
		double dblDataExpecteLowerLimitGroup1 = 136.7004;
		double dblDataExpecteLowerLimitGroup2 = 138.1212;
		double dblDataExpecteLowerLimitGroup3 = 119.0955;
		double dblDataExpecteUpperLimitGroup1 = 147.182;
		double dblDataExpecteUpperLimitGroup2 = 151.1515;
		double dblDataExpecteUpperLimitGroup3 = 131.5711;
		Vector vtrData = null;
		Vector vtrAux = null;
		Object objElement = null;
		vtrData = (Vector) toData.getResultValue("Vector Total Results");
		Assert.assertEquals(strDataExpectedNameAnswerVariable, (String) toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedNameExplicativeVariable, (String) toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intNumberOfCases, ((Integer) toData.getResultValue("Number of Cases")).intValue());
		// Group rows keep the same six-column layout as in the EE options. Only the bound values,
		// columns 4 and 5, change with the interval option.
		vtrAux = (Vector) vtrData.elementAt(3);
		objElement = (String) vtrAux.elementAt(0);
		Assert.assertEquals(strDataExpectedNameGroup1, (String) objElement);
		objElement = new Integer((String) vtrAux.elementAt(1));
		Assert.assertEquals(intDataExpectedNumberOfCasesGroup1, ((Integer) objElement).intValue());
		objElement = new Double((String) vtrAux.elementAt(2));
		Assert.assertEquals(dblDataExpectedMeanGroup1, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0);
		   objElement = new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedEEGroup1,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		   objElement = new Double((String) vtrAux.elementAt(4));
		Assert.assertEquals(dblDataExpecteLowerLimitGroup1,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		   objElement = new Double((String) vtrAux.elementAt(5));
		Assert.assertEquals(dblDataExpecteUpperLimitGroup1,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		vtrAux = (Vector) vtrData.elementAt(4);
		objElement = (String) vtrAux.elementAt(0);
		Assert.assertEquals(strDataExpectedNameGroup2, (String) objElement);
		objElement = new Integer((String) vtrAux.elementAt(1));
		Assert.assertEquals(intDataExpectedNumberOfCasesGroup2, ((Integer) objElement).intValue());
		objElement = new Double((String) vtrAux.elementAt(2));
		Assert.assertEquals(dblDataExpectedMeanGroup2, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0);
		   objElement = new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedEEGroup2,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		   objElement = new Double((String) vtrAux.elementAt(4));
		Assert.assertEquals(dblDataExpecteLowerLimitGroup2,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		   objElement = new Double((String) vtrAux.elementAt(5));
		Assert.assertEquals(dblDataExpecteUpperLimitGroup2,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		vtrAux = (Vector) vtrData.elementAt(5);
		objElement = (String) vtrAux.elementAt(0);
		Assert.assertEquals(strDataExpectedNameGroup3, (String) objElement);
		objElement = new Integer((String) vtrAux.elementAt(1));
		Assert.assertEquals(intDataExpectedNumberOfCasesGroup3, ((Integer) objElement).intValue());
		objElement = new Double((String) vtrAux.elementAt(2));
		Assert.assertEquals(dblDataExpectedMeanGroup3, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0);
		   objElement = new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedEEGroup3,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		   objElement = new Double((String) vtrAux.elementAt(4));
		Assert.assertEquals(dblDataExpecteLowerLimitGroup3,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		   objElement = new Double((String) vtrAux.elementAt(5));
		Assert.assertEquals(dblDataExpecteUpperLimitGroup3,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		vtrAux = (Vector) vtrData.elementAt(7);
		objElement = new Integer((String) vtrAux.elementAt(1));
		Assert.assertEquals(intNumberOfCases, ((Integer) objElement).intValue());
		objElement = new Double((String) vtrAux.elementAt(2));
		Assert.assertEquals(dblDataExpectedTotalMean, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0);
	}
	/**
	 * Option IC_GROUPED (3) at 95, checked by compare method IC4.
	 */
	public void testTechniqueAnovaOneFactorAverageIC4() {
		TechniqueInput techniqueInput = getDataAnovaOneFactorAverageIC1(95, IC_GROUPED);
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
		compareResultTechniqueAnovaOneFactorAverageIC4(techniqueOutput);
	}
	/**
	 * Expected results for IC_INDIVIDUAL. It uses the individual EEs of the EE_INDIVIDUAL case,
	 * and each group has its own multiplier: about 2.120 for GR1, 2.228 for GR2 and 2.201 for GR3.
	 * These match the 95% t values for 16, 10 and 11 degrees of freedom, one less than each
	 * group's size.
	 */
	private void compareResultTechniqueAnovaOneFactorAverageIC5(TechniqueOutput toData) {
		String strDataExpectedNameAnswerVariable = "ANSWERDATA";
		String strDataExpectedNameExplicativeVariable = "EXPLICATIVEDATA";
		int intNumberOfCases = 40;
		String strDataExpectedNameGroup1 = "GR1";
		String strDataExpectedNameGroup2 = "GR2";
		String strDataExpectedNameGroup3 = "GR3";
		int intDataExpectedNumberOfCasesGroup1 = 17;
		int intDataExpectedNumberOfCasesGroup2 = 11;
		int intDataExpectedNumberOfCasesGroup3 = 12;
		double dblDataExpectedMeanGroup1 = 141.9412;
		double dblDataExpectedMeanGroup2 = 144.6364;
		double dblDataExpectedMeanGroup3 = 125.3333;
		double dblDataExpectedTotalMean = 137.7;
		double dblDataExpectedEEGroup1 = 2.2984;
		double dblDataExpectedEEGroup2 = 3.8994;
		double dblDataExpectedEEGroup3 = 2.885;
		// Worked example: (141.9412 − 137.0687) / 2.2984 ≈ 2.120. For GR3, 125.3333 + 2.2010 ×
		// 2.885 ≈ 131.6832, the expected upper bound.
		double dblDataExpecteLowerLimitGroup1 = 137.0687;
		// GR2 gets the widest interval, 135.948 to 153.3247, because it has both the largest
		// individual EE and the fewest cases, so the largest multiplier.
		double dblDataExpecteLowerLimitGroup2 = 135.948;
		double dblDataExpecteLowerLimitGroup3 = 118.9835;
		double dblDataExpecteUpperLimitGroup1 = 146.8136;
		double dblDataExpecteUpperLimitGroup2 = 153.3247;
		double dblDataExpecteUpperLimitGroup3 = 131.6832;
		Vector vtrData = null;
		Vector vtrAux = null;
		Object objElement = null;
		vtrData = (Vector) toData.getResultValue("Vector Total Results");
		Assert.assertEquals(strDataExpectedNameAnswerVariable, (String) toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedNameExplicativeVariable, (String) toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intNumberOfCases, ((Integer) toData.getResultValue("Number of Cases")).intValue());
		vtrAux = (Vector) vtrData.elementAt(3);
		objElement = (String) vtrAux.elementAt(0);
		Assert.assertEquals(strDataExpectedNameGroup1, (String) objElement);
		objElement = new Integer((String) vtrAux.elementAt(1));
		Assert.assertEquals(intDataExpectedNumberOfCasesGroup1, ((Integer) objElement).intValue());
		objElement = new Double((String) vtrAux.elementAt(2));
		Assert.assertEquals(dblDataExpectedMeanGroup1, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0);
		   objElement = new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedEEGroup1,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		   objElement = new Double((String) vtrAux.elementAt(4));
		Assert.assertEquals(dblDataExpecteLowerLimitGroup1,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		   objElement = new Double((String) vtrAux.elementAt(5));
		Assert.assertEquals(dblDataExpecteUpperLimitGroup1,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		vtrAux = (Vector) vtrData.elementAt(4);
		objElement = (String) vtrAux.elementAt(0);
		Assert.assertEquals(strDataExpectedNameGroup2, (String) objElement);
		objElement = new Integer((String) vtrAux.elementAt(1));
		Assert.assertEquals(intDataExpectedNumberOfCasesGroup2, ((Integer) objElement).intValue());
		objElement = new Double((String) vtrAux.elementAt(2));
		Assert.assertEquals(dblDataExpectedMeanGroup2, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0);
		   objElement = new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedEEGroup2,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		   objElement = new Double((String) vtrAux.elementAt(4));
		Assert.assertEquals(dblDataExpecteLowerLimitGroup2,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		   objElement = new Double((String) vtrAux.elementAt(5));
		Assert.assertEquals(dblDataExpecteUpperLimitGroup2,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		vtrAux = (Vector) vtrData.elementAt(5);
		objElement = (String) vtrAux.elementAt(0);
		Assert.assertEquals(strDataExpectedNameGroup3, (String) objElement);
		objElement = new Integer((String) vtrAux.elementAt(1));
		Assert.assertEquals(intDataExpectedNumberOfCasesGroup3, ((Integer) objElement).intValue());
		objElement = new Double((String) vtrAux.elementAt(2));
		Assert.assertEquals(dblDataExpectedMeanGroup3, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0);
		   objElement = new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedEEGroup3,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		   objElement = new Double((String) vtrAux.elementAt(4));
		Assert.assertEquals(dblDataExpecteLowerLimitGroup3,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		   objElement = new Double((String) vtrAux.elementAt(5));
		Assert.assertEquals(dblDataExpecteUpperLimitGroup3,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		vtrAux = (Vector) vtrData.elementAt(7);
		objElement = new Integer((String) vtrAux.elementAt(1));
		Assert.assertEquals(intNumberOfCases, ((Integer) objElement).intValue());
		objElement = new Double((String) vtrAux.elementAt(2));
		Assert.assertEquals(dblDataExpectedTotalMean, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0);
	}
	/**
	 * Option IC_INDIVIDUAL (4) at 95, checked by compare method IC5.
	 */
	public void testTechniqueAnovaOneFactorAverageIC5() {
		TechniqueInput techniqueInput = getDataAnovaOneFactorAverageIC1(95, IC_INDIVIDUAL);
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
		compareResultTechniqueAnovaOneFactorAverageIC5(techniqueOutput);
	}
	/**
	 * Expected results for IC_LSD. The EEs and the multiplier of about 2.0262 are the same as for
	 * IC_GROUPED.
	 */
	private void compareResultTechniqueAnovaOneFactorAverageIC6(TechniqueOutput toData) {
		String strDataExpectedNameAnswerVariable = "ANSWERDATA";
		String strDataExpectedNameExplicativeVariable = "EXPLICATIVEDATA";
		int intNumberOfCases = 40;
		String strDataExpectedNameGroup1 = "GR1";
		String strDataExpectedNameGroup2 = "GR2";
		String strDataExpectedNameGroup3 = "GR3";
		int intDataExpectedNumberOfCasesGroup1 = 17;
		int intDataExpectedNumberOfCasesGroup2 = 11;
		int intDataExpectedNumberOfCasesGroup3 = 12;
		double dblDataExpectedMeanGroup1 = 141.9412;
		double dblDataExpectedMeanGroup2 = 144.6364;
		double dblDataExpectedMeanGroup3 = 125.3333;
		double dblDataExpectedTotalMean = 137.7;
		double dblDataExpectedEEGroup1 = 2.5865;
		double dblDataExpectedEEGroup2 = 3.2155;
		double dblDataExpectedEEGroup3 = 3.0786;
		// Some bounds differ from IC_GROUPED's expected values in the fourth decimal: 136.7003
		// against 136.7004, 151.1516 against 151.1515, and 131.5712 against 131.5711. With exact
		// comparison after rounding, the two sets of literals cannot be swapped.
		double dblDataExpecteLowerLimitGroup1 = 136.7003;
		double dblDataExpecteLowerLimitGroup2 = 138.1211;
		double dblDataExpecteLowerLimitGroup3 = 119.0955;
		double dblDataExpecteUpperLimitGroup1 = 147.182;
		double dblDataExpecteUpperLimitGroup2 = 151.1516;
		double dblDataExpecteUpperLimitGroup3 = 131.5712;
		Vector vtrData = null;
		Vector vtrAux = null;
		Object objElement = null;
		vtrData = (Vector) toData.getResultValue("Vector Total Results");
		Assert.assertEquals(strDataExpectedNameAnswerVariable, (String) toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedNameExplicativeVariable, (String) toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intNumberOfCases, ((Integer) toData.getResultValue("Number of Cases")).intValue());
		vtrAux = (Vector) vtrData.elementAt(3);
		objElement = (String) vtrAux.elementAt(0);
		Assert.assertEquals(strDataExpectedNameGroup1, (String) objElement);
		objElement = new Integer((String) vtrAux.elementAt(1));
		Assert.assertEquals(intDataExpectedNumberOfCasesGroup1, ((Integer) objElement).intValue());
		objElement = new Double((String) vtrAux.elementAt(2));
		Assert.assertEquals(dblDataExpectedMeanGroup1, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0);
		   objElement = new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedEEGroup1,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		   objElement = new Double((String) vtrAux.elementAt(4));
		Assert.assertEquals(dblDataExpecteLowerLimitGroup1,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		   objElement = new Double((String) vtrAux.elementAt(5));
		Assert.assertEquals(dblDataExpecteUpperLimitGroup1,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		vtrAux = (Vector) vtrData.elementAt(4);
		objElement = (String) vtrAux.elementAt(0);
		Assert.assertEquals(strDataExpectedNameGroup2, (String) objElement);
		objElement = new Integer((String) vtrAux.elementAt(1));
		Assert.assertEquals(intDataExpectedNumberOfCasesGroup2, ((Integer) objElement).intValue());
		objElement = new Double((String) vtrAux.elementAt(2));
		Assert.assertEquals(dblDataExpectedMeanGroup2, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0);
		   objElement = new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedEEGroup2,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		   objElement = new Double((String) vtrAux.elementAt(4));
		Assert.assertEquals(dblDataExpecteLowerLimitGroup2,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		   objElement = new Double((String) vtrAux.elementAt(5));
		Assert.assertEquals(dblDataExpecteUpperLimitGroup2,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		vtrAux = (Vector) vtrData.elementAt(5);
		objElement = (String) vtrAux.elementAt(0);
		Assert.assertEquals(strDataExpectedNameGroup3, (String) objElement);
		objElement = new Integer((String) vtrAux.elementAt(1));
		Assert.assertEquals(intDataExpectedNumberOfCasesGroup3, ((Integer) objElement).intValue());
		objElement = new Double((String) vtrAux.elementAt(2));
		Assert.assertEquals(dblDataExpectedMeanGroup3, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0);
		   objElement = new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedEEGroup3,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		   objElement = new Double((String) vtrAux.elementAt(4));
		Assert.assertEquals(dblDataExpecteLowerLimitGroup3,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		   objElement = new Double((String) vtrAux.elementAt(5));
		Assert.assertEquals(dblDataExpecteUpperLimitGroup3,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		vtrAux = (Vector) vtrData.elementAt(7);
		objElement = new Integer((String) vtrAux.elementAt(1));
		Assert.assertEquals(intNumberOfCases, ((Integer) objElement).intValue());
		objElement = new Double((String) vtrAux.elementAt(2));
		Assert.assertEquals(dblDataExpectedTotalMean, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0);
	}
	/**
	 * Option IC_LSD (5) at 95, checked by compare method IC6.
	 */
	public void testTechniqueAnovaOneFactorAverageIC6() {
		TechniqueInput techniqueInput = getDataAnovaOneFactorAverageIC1(95, IC_LSD);
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
		compareResultTechniqueAnovaOneFactorAverageIC6(techniqueOutput);
	}
	/**
	 * Expected results for IC_SCHEFFE, code 7. The suffix 8 follows the code plus one. Group EEs
	 * are the shared-variance values. The multiplier is about 2.929, the widest of the
	 * shared-variance options: (141.9412 − 134.3664) / 2.5865 ≈ 2.929.
	 */
	private void compareResultTechniqueAnovaOneFactorAverageIC8(TechniqueOutput toData) {
		String strDataExpectedNameAnswerVariable = "ANSWERDATA";
		String strDataExpectedNameExplicativeVariable = "EXPLICATIVEDATA";
		int intNumberOfCases = 40;
		String strDataExpectedNameGroup1 = "GR1";
		String strDataExpectedNameGroup2 = "GR2";
		String strDataExpectedNameGroup3 = "GR3";
		int intDataExpectedNumberOfCasesGroup1 = 17;
		int intDataExpectedNumberOfCasesGroup2 = 11;
		int intDataExpectedNumberOfCasesGroup3 = 12;
		double dblDataExpectedMeanGroup1 = 141.9412;
		double dblDataExpectedMeanGroup2 = 144.6364;
		double dblDataExpectedMeanGroup3 = 125.3333;
		double dblDataExpectedTotalMean = 137.7;
		double dblDataExpectedEEGroup1 = 2.5865;
		double dblDataExpectedEEGroup2 = 3.2155;
		double dblDataExpectedEEGroup3 = 3.0786;
		// Worked GR2 example: 144.6364 − 2.9286 × 3.2155 ≈ 135.2196. For GR3, (134.3492 −
		// 125.3333) / 3.0786 ≈ 2.929, so one multiplier serves every group.
		double dblDataExpecteLowerLimitGroup1 = 134.3664;
		double dblDataExpecteLowerLimitGroup2 = 135.2196;
		double dblDataExpecteLowerLimitGroup3 = 116.3175;
		double dblDataExpecteUpperLimitGroup1 = 149.516;
		double dblDataExpecteUpperLimitGroup2 = 154.0531;
		double dblDataExpecteUpperLimitGroup3 = 134.3492;
		Vector vtrData = null;
		Vector vtrAux = null;
		Object objElement = null;
		vtrData = (Vector) toData.getResultValue("Vector Total Results");
		Assert.assertEquals(strDataExpectedNameAnswerVariable, (String) toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedNameExplicativeVariable, (String) toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intNumberOfCases, ((Integer) toData.getResultValue("Number of Cases")).intValue());
		vtrAux = (Vector) vtrData.elementAt(3);
		objElement = (String) vtrAux.elementAt(0);
		Assert.assertEquals(strDataExpectedNameGroup1, (String) objElement);
		objElement = new Integer((String) vtrAux.elementAt(1));
		Assert.assertEquals(intDataExpectedNumberOfCasesGroup1, ((Integer) objElement).intValue());
		objElement = new Double((String) vtrAux.elementAt(2));
		Assert.assertEquals(dblDataExpectedMeanGroup1, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0);
		   objElement = new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedEEGroup1,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		   objElement = new Double((String) vtrAux.elementAt(4));
		Assert.assertEquals(dblDataExpecteLowerLimitGroup1,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		   objElement = new Double((String) vtrAux.elementAt(5));
		Assert.assertEquals(dblDataExpecteUpperLimitGroup1,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		vtrAux = (Vector) vtrData.elementAt(4);
		objElement = (String) vtrAux.elementAt(0);
		Assert.assertEquals(strDataExpectedNameGroup2, (String) objElement);
		objElement = new Integer((String) vtrAux.elementAt(1));
		Assert.assertEquals(intDataExpectedNumberOfCasesGroup2, ((Integer) objElement).intValue());
		objElement = new Double((String) vtrAux.elementAt(2));
		Assert.assertEquals(dblDataExpectedMeanGroup2, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0);
		   objElement = new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedEEGroup2,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		   objElement = new Double((String) vtrAux.elementAt(4));
		Assert.assertEquals(dblDataExpecteLowerLimitGroup2,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		   objElement = new Double((String) vtrAux.elementAt(5));
		Assert.assertEquals(dblDataExpecteUpperLimitGroup2,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		vtrAux = (Vector) vtrData.elementAt(5);
		objElement = (String) vtrAux.elementAt(0);
		Assert.assertEquals(strDataExpectedNameGroup3, (String) objElement);
		objElement = new Integer((String) vtrAux.elementAt(1));
		Assert.assertEquals(intDataExpectedNumberOfCasesGroup3, ((Integer) objElement).intValue());
		objElement = new Double((String) vtrAux.elementAt(2));
		Assert.assertEquals(dblDataExpectedMeanGroup3, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0);
		   objElement = new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedEEGroup3,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		   objElement = new Double((String) vtrAux.elementAt(4));
		Assert.assertEquals(dblDataExpecteLowerLimitGroup3,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		   objElement = new Double((String) vtrAux.elementAt(5));
		Assert.assertEquals(dblDataExpecteUpperLimitGroup3,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		vtrAux = (Vector) vtrData.elementAt(7);
		objElement = new Integer((String) vtrAux.elementAt(1));
		Assert.assertEquals(intNumberOfCases, ((Integer) objElement).intValue());
		objElement = new Double((String) vtrAux.elementAt(2));
		Assert.assertEquals(dblDataExpectedTotalMean, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0);
	}
	/**
	 * Option IC_SCHEFFE (7) at 95, checked by compare method IC8.
	 */
	public void testTechniqueAnovaOneFactorAverageIC8() {
		TechniqueInput techniqueInput = getDataAnovaOneFactorAverageIC1(95, IC_SCHEFFE);
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
		compareResultTechniqueAnovaOneFactorAverageIC8(techniqueOutput);
	}
	/**
	 * Expected results for IC_BONFERRONI, code 8. It uses the shared-variance EEs with a
	 * multiplier of about 2.508: (141.9412 − 135.4548) / 2.5865 ≈ 2.508, and for GR2 (144.6364 −
	 * 136.5727) / 3.2155 ≈ 2.508.
	 */
	private void compareResultTechniqueAnovaOneFactorAverageIC9(TechniqueOutput toData) {
		String strDataExpectedNameAnswerVariable = "ANSWERDATA";
		String strDataExpectedNameExplicativeVariable = "EXPLICATIVEDATA";
		int intNumberOfCases = 40;
		String strDataExpectedNameGroup1 = "GR1";
		String strDataExpectedNameGroup2 = "GR2";
		String strDataExpectedNameGroup3 = "GR3";
		int intDataExpectedNumberOfCasesGroup1 = 17;
		int intDataExpectedNumberOfCasesGroup2 = 11;
		int intDataExpectedNumberOfCasesGroup3 = 12;
		double dblDataExpectedMeanGroup1 = 141.9412;
		double dblDataExpectedMeanGroup2 = 144.6364;
		double dblDataExpectedMeanGroup3 = 125.3333;
		double dblDataExpectedTotalMean = 137.7;
		double dblDataExpectedEEGroup1 = 2.5865;
		double dblDataExpectedEEGroup2 = 3.2155;
		double dblDataExpectedEEGroup3 = 3.0786;
		double dblDataExpecteLowerLimitGroup1 = 135.4548;
		double dblDataExpecteLowerLimitGroup2 = 136.5727;
		// Worked GR3 example: 125.3333 − 2.5078 × 3.0786 ≈ 117.613. The literal drops its trailing
		// zero and still equals 1176130 / 10000.0 exactly.
		double dblDataExpecteLowerLimitGroup3 = 117.613;
		double dblDataExpecteUpperLimitGroup1 = 148.4276;
		// 152.7 is the rounded GR2 upper bound, 144.6364 + 2.5078 × 3.2155 ≈ 152.7000, written
		// without its trailing zeros.
		double dblDataExpecteUpperLimitGroup2 = 152.7;
		double dblDataExpecteUpperLimitGroup3 = 133.0537;
		Vector vtrData = null;
		Vector vtrAux = null;
		Object objElement = null;
		vtrData = (Vector) toData.getResultValue("Vector Total Results");
		Assert.assertEquals(strDataExpectedNameAnswerVariable, (String) toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedNameExplicativeVariable, (String) toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intNumberOfCases, ((Integer) toData.getResultValue("Number of Cases")).intValue());
		vtrAux = (Vector) vtrData.elementAt(3);
		objElement = (String) vtrAux.elementAt(0);
		Assert.assertEquals(strDataExpectedNameGroup1, (String) objElement);
		objElement = new Integer((String) vtrAux.elementAt(1));
		Assert.assertEquals(intDataExpectedNumberOfCasesGroup1, ((Integer) objElement).intValue());
		objElement = new Double((String) vtrAux.elementAt(2));
		Assert.assertEquals(dblDataExpectedMeanGroup1, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0);
		   objElement = new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedEEGroup1,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		   objElement = new Double((String) vtrAux.elementAt(4));
		Assert.assertEquals(dblDataExpecteLowerLimitGroup1,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		   objElement = new Double((String) vtrAux.elementAt(5));
		Assert.assertEquals(dblDataExpecteUpperLimitGroup1,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		vtrAux = (Vector) vtrData.elementAt(4);
		objElement = (String) vtrAux.elementAt(0);
		Assert.assertEquals(strDataExpectedNameGroup2, (String) objElement);
		objElement = new Integer((String) vtrAux.elementAt(1));
		Assert.assertEquals(intDataExpectedNumberOfCasesGroup2, ((Integer) objElement).intValue());
		objElement = new Double((String) vtrAux.elementAt(2));
		Assert.assertEquals(dblDataExpectedMeanGroup2, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0);
		   objElement = new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedEEGroup2,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		   objElement = new Double((String) vtrAux.elementAt(4));
		Assert.assertEquals(dblDataExpecteLowerLimitGroup2,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		   objElement = new Double((String) vtrAux.elementAt(5));
		Assert.assertEquals(dblDataExpecteUpperLimitGroup2,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		vtrAux = (Vector) vtrData.elementAt(5);
		objElement = (String) vtrAux.elementAt(0);
		Assert.assertEquals(strDataExpectedNameGroup3, (String) objElement);
		objElement = new Integer((String) vtrAux.elementAt(1));
		Assert.assertEquals(intDataExpectedNumberOfCasesGroup3, ((Integer) objElement).intValue());
		objElement = new Double((String) vtrAux.elementAt(2));
		Assert.assertEquals(dblDataExpectedMeanGroup3, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0);
		   objElement = new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedEEGroup3,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		   objElement = new Double((String) vtrAux.elementAt(4));
		Assert.assertEquals(dblDataExpecteLowerLimitGroup3,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		   objElement = new Double((String) vtrAux.elementAt(5));
		Assert.assertEquals(dblDataExpecteUpperLimitGroup3,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		vtrAux = (Vector) vtrData.elementAt(7);
		objElement = new Integer((String) vtrAux.elementAt(1));
		Assert.assertEquals(intNumberOfCases, ((Integer) objElement).intValue());
		objElement = new Double((String) vtrAux.elementAt(2));
		Assert.assertEquals(dblDataExpectedTotalMean, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0);
	}
	/**
	 * Option IC_BONFERRONI (8) at 95, checked by compare method IC9.
	 */
	public void testTechniqueAnovaOneFactorAverageIC9() {
		TechniqueInput techniqueInput = getDataAnovaOneFactorAverageIC1(95, IC_BONFERRONI);
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
		compareResultTechniqueAnovaOneFactorAverageIC9(techniqueOutput);
	}
	/**
	 * Expected results for IC_TUKEY, code 6. It uses the shared-variance EEs with a multiplier of
	 * about 2.442. This lies between IC_GROUPED's 2.026 and IC_BONFERRONI's 2.508: (141.9412 −
	 * 135.6259) / 2.5865 ≈ 2.442.
	 */
	private void compareResultTechniqueAnovaOneFactorAverageIC7(TechniqueOutput toData) {
		String strDataExpectedNameAnswerVariable = "ANSWERDATA";
		String strDataExpectedNameExplicativeVariable = "EXPLICATIVEDATA";
		int intNumberOfCases = 40;
		String strDataExpectedNameGroup1 = "GR1";
		String strDataExpectedNameGroup2 = "GR2";
		String strDataExpectedNameGroup3 = "GR3";
		int intDataExpectedNumberOfCasesGroup1 = 17;
		int intDataExpectedNumberOfCasesGroup2 = 11;
		int intDataExpectedNumberOfCasesGroup3 = 12;
		double dblDataExpectedMeanGroup1 = 141.9412;
		double dblDataExpectedMeanGroup2 = 144.6364;
		double dblDataExpectedMeanGroup3 = 125.3333;
		double dblDataExpectedTotalMean = 137.7;
		double dblDataExpectedEEGroup1 = 2.5865;
		double dblDataExpectedEEGroup2 = 3.2155;
		double dblDataExpectedEEGroup3 = 3.0786;
		// Worked GR2 example: 144.6364 − 2.4416 × 3.2155 ≈ 136.7855. For GR3, (125.3333 −
		// 117.8167) / 3.0786 ≈ 2.442, the same multiplier.
		double dblDataExpecteLowerLimitGroup1 = 135.6259;
		double dblDataExpecteLowerLimitGroup2 = 136.7855;
		double dblDataExpecteLowerLimitGroup3 = 117.8167;
		double dblDataExpecteUpperLimitGroup1 = 148.2564;
		double dblDataExpecteUpperLimitGroup2 = 152.4872;
		// 132.85 is the GR3 upper bound, 125.3333 + 7.5167, rounded to 132.8500 and written with
		// its trailing zeros dropped.
		double dblDataExpecteUpperLimitGroup3 = 132.85;
		Vector vtrData = null;
		Vector vtrAux = null;
		Object objElement = null;
		vtrData = (Vector) toData.getResultValue("Vector Total Results");
		Assert.assertEquals(strDataExpectedNameAnswerVariable, (String) toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedNameExplicativeVariable, (String) toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intNumberOfCases, ((Integer) toData.getResultValue("Number of Cases")).intValue());
		vtrAux = (Vector) vtrData.elementAt(3);
		objElement = (String) vtrAux.elementAt(0);
		Assert.assertEquals(strDataExpectedNameGroup1, (String) objElement);
		objElement = new Integer((String) vtrAux.elementAt(1));
		Assert.assertEquals(intDataExpectedNumberOfCasesGroup1, ((Integer) objElement).intValue());
		objElement = new Double((String) vtrAux.elementAt(2));
		Assert.assertEquals(dblDataExpectedMeanGroup1, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0);
		   objElement = new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedEEGroup1,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		   objElement = new Double((String) vtrAux.elementAt(4));
		Assert.assertEquals(dblDataExpecteLowerLimitGroup1,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		   objElement = new Double((String) vtrAux.elementAt(5));
		Assert.assertEquals(dblDataExpecteUpperLimitGroup1,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		vtrAux = (Vector) vtrData.elementAt(4);
		objElement = (String) vtrAux.elementAt(0);
		Assert.assertEquals(strDataExpectedNameGroup2, (String) objElement);
		objElement = new Integer((String) vtrAux.elementAt(1));
		Assert.assertEquals(intDataExpectedNumberOfCasesGroup2, ((Integer) objElement).intValue());
		objElement = new Double((String) vtrAux.elementAt(2));
		Assert.assertEquals(dblDataExpectedMeanGroup2, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0);
		   objElement = new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedEEGroup2,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		   objElement = new Double((String) vtrAux.elementAt(4));
		Assert.assertEquals(dblDataExpecteLowerLimitGroup2,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		   objElement = new Double((String) vtrAux.elementAt(5));
		Assert.assertEquals(dblDataExpecteUpperLimitGroup2,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		vtrAux = (Vector) vtrData.elementAt(5);
		objElement = (String) vtrAux.elementAt(0);
		Assert.assertEquals(strDataExpectedNameGroup3, (String) objElement);
		objElement = new Integer((String) vtrAux.elementAt(1));
		Assert.assertEquals(intDataExpectedNumberOfCasesGroup3, ((Integer) objElement).intValue());
		objElement = new Double((String) vtrAux.elementAt(2));
		Assert.assertEquals(dblDataExpectedMeanGroup3, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0);
		   objElement = new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedEEGroup3,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		   objElement = new Double((String) vtrAux.elementAt(4));
		Assert.assertEquals(dblDataExpecteLowerLimitGroup3,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		   objElement = new Double((String) vtrAux.elementAt(5));
		Assert.assertEquals(dblDataExpecteUpperLimitGroup3,Math.round(((Double) objElement).doubleValue() * 10000)/10000.0,0);
		vtrAux = (Vector) vtrData.elementAt(7);
		objElement = new Integer((String) vtrAux.elementAt(1));
		Assert.assertEquals(intNumberOfCases, ((Integer) objElement).intValue());
		objElement = new Double((String) vtrAux.elementAt(2));
		Assert.assertEquals(dblDataExpectedTotalMean, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0);
	}
	/**
	 * Option IC_TUKEY (6) at 95, checked by compare method IC7. It sits last in the file although
	 * its code comes before IC_SCHEFFE and IC_BONFERRONI.
	 */
	public void testTechniqueAnovaOneFactorAverageIC7() {
		TechniqueInput techniqueInput = getDataAnovaOneFactorAverageIC1(95, IC_TUKEY);
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
		compareResultTechniqueAnovaOneFactorAverageIC7(techniqueOutput);
	}

}
