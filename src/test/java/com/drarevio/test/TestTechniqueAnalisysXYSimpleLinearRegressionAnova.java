/*
 * Runs one fixed set of twelve paired values through
 * TechniqueAnalisysXYSimpleLinearRegressionAnova under each of ten option codes and checks the
 * ANOVA table that comes back. setUp gives every test a new technique; each test builds its input
 * with getDataAnalisysXYSimpleLinearRegressionAnova1, calls solve, and passes the output to the
 * compareResult method for that option. Those methods read "Vector totalresults" as a Vector of
 * row Vectors whose cells are Strings. They parse chosen cells and match them against hard-coded
 * numbers rounded to four decimals, or as exact text for the two reciprocal options. Only rows 2,
 * 3, 5, 6 and 8 are read, and column 0 of a row never is.
 */
package com.drarevio.test;

import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueAnalisysXYSimpleLinearRegressionAnova;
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
 * JUnit 3 test case. The framework finds every public void method whose name starts with test,
 * creates one instance per method, and calls setUp before running it. Every test shares the input
 * built from the same two data methods and differs only in the option code and the expectations it
 * checks.
 */
public class TestTechniqueAnalisysXYSimpleLinearRegressionAnova extends TestCase {

	/**
	 * Option codes 0 to 9 passed as the Integer value of "OptionSelected". Only the number reaches
	 * the technique, so the names are labels for these tests alone. Changing a value makes that
	 * test send a different code while still checking the old expectations, which would then fail.
	 */
	private final int OPTION_LINEAL = 0;
	private final int OPTION_EXPONENTIAL = 1;
	private final int OPTION_RECIPROCAL_Y = 2;
	private final int OPTION_RECIPROCAL_X = 3;
	private final int OPTION_RECIPROCAL_DOUBLE = 4;
	private final int OPTION_LOGARITMO_X = 5;
	private final int OPTION_MULTIPLY = 6;
	private final int OPTION_ROOT_SQUARE_X = 7;
	private final int OPTION_ROOT_SQUARE_Y = 8;
	private final int OPTION_CURVE_IN_S = 9;

	/**
	 * Reassigned by setUp before each test, so no result or internal state from one option's run
	 * can reach another. Every test casts the return value of solve to TechniqueOutput, so any
	 * other result type fails with ClassCastException before an assertion runs.
	 */
	private ITechnique technique;

	/**
	 * Constructor for TestTechniqueAnalisysXYSimpleLinearRegressionAnova.
	 * 
	 * @param name
	 */
	public TestTechniqueAnalisysXYSimpleLinearRegressionAnova(String name) {
		// JUnit 3 keeps this name and uses it to choose which test method the instance runs, so
		// the constructor must pass it on unchanged.
		super(name);
	}

	/**
	 * Entry point for running the tests outside an IDE or build tool.
	 */
	public static void main(String[] args) {
		// The text runner builds a suite from every public test method of the class by reflection
		// and prints the results to standard output.
		TestRunner.run(TestTechniqueAnalisysXYSimpleLinearRegressionAnova.class);
	}

	/*
	 * @see TestCase#setUp()
	 */
	protected void setUp() {
		// A new instance per test keeps the ten option runs independent of the order JUnit picks
		// for them.
		technique = new TechniqueAnalisysXYSimpleLinearRegressionAnova();
	}

	//////////////////////////////////////////////////////////////////////////
	//
	//AnalisysXYSimpleLinearRegressionAnova
	//
	//////////////////////////////////////////////////////////////////////////

	private VariableInfo getData1AnalisysXYSimpleLinearRegressionAnova1() {
		// Builds the response series bound under "Variable Y". Its twelve values add up to 969,
		// giving a mean of 80.75. Their squares add up to 79877, and 79877 minus 12 times 80.75
		// squared, which is 78246.75, leaves 1630.25. That number is the expected total sum of
		// squares in every check that leaves Y untransformed.
		VariableInfo viData1 = null;
		Vector vtrData1;

		// A new Vector on each call, so separate inputs never share one list.
		vtrData1 = new Vector();
		// Element i here pairs with element i of the X series, so adding, removing or reordering a
		// value in only one of the two lists changes the pairs and with them every expected
		// figure. Values are parsed from decimal text by the Double(String) constructor.
		vtrData1.addElement(new Double("76"));
		vtrData1.addElement(new Double("80"));
		vtrData1.addElement(new Double("92"));
		vtrData1.addElement(new Double("67"));
		vtrData1.addElement(new Double("69"));
		vtrData1.addElement(new Double("70"));
		vtrData1.addElement(new Double("75"));
		vtrData1.addElement(new Double("86"));
		vtrData1.addElement(new Double("87"));
		vtrData1.addElement(new Double("102"));
		vtrData1.addElement(new Double("98"));
		vtrData1.addElement(new Double("67"));

		// The name "Rta" is what every compare method expects back under "Name Variable Y", and it
		// ties this list to the Y role.
		viData1 = new VariableInfo("Rta", vtrData1, "quantitative");
		return viData1;
	}

	/**
	 * Builds the explanatory series bound under "Variable X". It holds 70 four times, 68 three
	 * times, and 72, 86, 89, 85 and 80 once each, so there are seven distinct values over twelve
	 * cases. The expected degrees of freedom follow from this: 12 minus 7 gives 5 for the Error
	 * row and 7 minus 2 gives 5 for the AdjustFault row.
	 */
	private VariableInfo getData2AnalisysXYSimpleLinearRegressionAnova1() {
		VariableInfo viData2 = null;
		Vector vtrData2;
		vtrData2 = new Vector();
		// The repeats matter for the Error row: Y values paired with X of 70 are 80, 75, 87 and
		// 102, and Y values paired with X of 68 are 92, 86 and 98. Their squared deviations from
		// their group means, 86 and 92, add up to 414 plus 72, which is the expected 486.0.
		vtrData2.addElement(new Double("72"));
		vtrData2.addElement(new Double("70"));
		vtrData2.addElement(new Double("68"));
		vtrData2.addElement(new Double("86"));
		vtrData2.addElement(new Double("89"));
		vtrData2.addElement(new Double("85"));
		vtrData2.addElement(new Double("70"));
		vtrData2.addElement(new Double("68"));
		vtrData2.addElement(new Double("70"));
		vtrData2.addElement(new Double("70"));
		vtrData2.addElement(new Double("68"));
		vtrData2.addElement(new Double("80"));

		// "Exp" is expected back under "Name Variable X", so swapping the two names here would
		// fail every test at its first assertion.
		viData2 = new VariableInfo("Exp", vtrData2, "quantitative");
		return viData2;
	}

	/**
	 * Public builder for the request. Both series go into a VariableSets under fixed keys, and the
	 * chosen code is added as the "OptionSelected" option. Each call builds all objects anew from
	 * the two data methods.
	 */
	public TechniqueInput getDataAnalisysXYSimpleLinearRegressionAnova1(int intOptionSelected) {

		VariableSets vsData;
		Hashtable htVariables;
		VariableInfo viData1;
		VariableInfo viData2;
		// This local named technique is a TechniqueInput and shadows the ITechnique field, so
		// nothing in this method replaces the instance set up by setUp.
		TechniqueInput technique;

		// The Hashtable is filled first and then handed to the VariableSets, so both puts must
		// come before setVariableSets for the pairs to be included when that call is made.
		vsData = new VariableSets();
		htVariables = new Hashtable();

		viData1 = getData1AnalisysXYSimpleLinearRegressionAnova1();
		viData2 = getData2AnalisysXYSimpleLinearRegressionAnova1();

		// The role comes from the key and not from the VariableInfo name: the "Rta" series is
		// bound as Y and the "Exp" series as X. Hashtable.put throws NullPointerException on a
		// null key or value, so both data methods must return a variable.
		htVariables.put("Variable Y", viData1);
		htVariables.put("Variable X", viData2);
		vsData.setVariableSets(htVariables);

		technique = new TechniqueInput();
		// Technique name set to the class name, and the technique type left as an empty string.
		technique.setTechniqueName("TechniqueAnalisysXYSimpleLinearRegressionAnova");
		technique.setTechniqueType("");
		technique.setVariables(vsData);
		// The code is boxed as an Integer under the key "OptionSelected"; an int is not enough,
		// since the options take objects.
		technique.setOption("OptionSelected", new Integer(intOptionSelected));

		return technique;
	}

	/**
	 * Checks the output for option 0. The expected figures fit together: 962.8148 plus 667.4352
	 * gives the total 1630.25, and 181.4352 plus 486.0 gives the Remainder 667.4352. Each mean
	 * square is its sum divided by its degrees of freedom, and each F value divides one mean
	 * square by another.
	 */
	private void compareResultTechniqueAnalisysXYSimpleLinearRegressionAnovaLineal1(TechniqueOutput toData) {
		// Names and case count are checked before the table is read, so a run that swaps the X and
		// Y roles fails here with a clear message.
		String strDataExpectedNameVariableX = "Exp";
		String strDataExpectedNameVariableY = "Rta";
		int intDataExpectedNumberOfCases = 12;

		// Expected sums of squares as they appear after rounding to four decimals. Because the
		// delta is 0.0, a change in the fifth decimal of a result can flip its rounded value and
		// fail the test.
		double dblDataExpectedSumatorySquareModel = 962.8148;
		double dblDataExpectedSumatorySquareRemainder = 667.4352;
		double dblDataExpectedSumatorySquareAdjustFault = 181.4352;
		double dblDataExpectedSumatorySquareError = 486.0;
		double dblDataExpectedSumatorySquareTotal = 1630.25;
		// Degrees of freedom: 1 for the model and 10 for the Remainder add up to the total 11,
		// which is 12 cases minus one. The Remainder's 10 splits into 5 for AdjustFault and 5 for
		// Error.
		int intDataExpectedLibertyDegreeModel = 1;
		int intDataExpectedLibertyDegreeRemainder = 10;
		int intDataExpectedLibertyDegreeAdjustFault = 5;
		int intDataExpectedLibertyDegreeError = 5;
		int intDataExpectedLibertyDegreeTotal = 11;
		// Mean squares: 667.4352 over 10 gives 66.7435, 181.4352 over 5 gives 36.28704, which
		// rounds to 36.287, and 486.0 over 5 gives 97.2.
		double dblDataExpectedMeanSquareModel = 962.8148;
		double dblDataExpectedMeanSquareRemainder = 66.7435;
		double dblDataExpectedMeanSquareAdjustFault = 36.287;
		double dblDataExpectedMeanSquareError = 97.2;
		// F values: 962.8148 over 66.7435 gives about 14.4256, and 36.28704 over 97.2 gives about
		// 0.3733.
		double dblDataExpectedFValueModel = 14.4256;
		double dblDataExpectedFValueAdjustFault = 0.3733;
		// P values are matched only at four decimals; a stored 0.00349 would round to 0.0035 and
		// still pass.
		double dblDataExpectedPValueModel = 0.0035;
		double dblDataExpectedPValueAdjustFault = 0.8483;

		// objElement is reused for every cell, and each assignment re-casts the value it holds, so
		// its declared type stays Object.
		Vector vtrData = null;
		Vector vtrAux = null;
		Object objElement = null;

		// The table comes back as an Object and is cast to Vector. A missing key gives null here,
		// and the first elementAt call on it then throws NullPointerException.
		vtrData = (Vector) toData.getResultValue("Vector totalresults");

		// assertEquals takes the expected value first, so failure messages show the hard-coded
		// name as expected and the output as actual.
		Assert.assertEquals(strDataExpectedNameVariableX, (String) toData.getResultValue("Name Variable X"));
		Assert.assertEquals(strDataExpectedNameVariableY, (String) toData.getResultValue("Name Variable Y"));
		// The case count must be stored as an Integer object; a Long or String under this key
		// throws ClassCastException, and a missing key throws NullPointerException on intValue.
		Assert.assertEquals(intDataExpectedNumberOfCases, ((Integer) toData.getResultValue("Number of Cases")).intValue());

		// Row 2 holds the model figures: cell 1 the sum of squares, 2 the degrees of freedom, 3
		// the mean square, 4 F and 5 p. Cell 0 is never read. A table with fewer than nine rows
		// throws ArrayIndexOutOfBoundsException at the first index it lacks.
		vtrAux = (Vector) vtrData.elementAt(2);
		// Each cell must be a String, because the cast comes before parsing. Text that is not a
		// number throws NumberFormatException from the Double(String) constructor, which ends the
		// test as an error and not as a failure.
		objElement = (Double) new Double((String) vtrAux.elementAt(1));
		// Math.round of the value times 10000, divided by 10000.0, rounds half up to four decimals
		// and returns a double. For example, 962.81483 becomes 9628148.3, then 9628148, then
		// 962.8148, which equals the expected value exactly, as the 0.0 delta demands.
		Assert.assertEquals(dblDataExpectedSumatorySquareModel, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		// Degrees of freedom must be plain integer text: "1.0" or "1.00" throws
		// NumberFormatException from the Integer(String) constructor.
		objElement = (Integer) new Integer((String) vtrAux.elementAt(2));
		Assert.assertEquals(intDataExpectedLibertyDegreeModel, ((Integer) objElement).intValue());
		objElement = (Double) new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedMeanSquareModel, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Double) new Double((String) vtrAux.elementAt(4));
		Assert.assertEquals(dblDataExpectedFValueModel, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Double) new Double((String) vtrAux.elementAt(5));
		Assert.assertEquals(dblDataExpectedPValueModel, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);

		// Row 3 is the Remainder row. Only its sum of squares, degrees of freedom and mean square
		// are read, so whatever the technique puts in cells 4 and 5 of this row is not checked.
		vtrAux = (Vector) vtrData.elementAt(3);
		objElement = (Double) new Double((String) vtrAux.elementAt(1));
		Assert.assertEquals(dblDataExpectedSumatorySquareRemainder, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Integer) new Integer((String) vtrAux.elementAt(2));
		Assert.assertEquals(intDataExpectedLibertyDegreeRemainder, ((Integer) objElement).intValue());
		objElement = (Double) new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedMeanSquareRemainder, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);

		// Row 5 is the AdjustFault row and is read in full. Its mean square of 36.28704 becomes
		// 362870.4 after scaling, rounds to 362870, and so matches the expected 36.287.
		vtrAux = (Vector) vtrData.elementAt(5);
		objElement = (Double) new Double((String) vtrAux.elementAt(1));
		Assert.assertEquals(dblDataExpectedSumatorySquareAdjustFault, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Integer) new Integer((String) vtrAux.elementAt(2));
		Assert.assertEquals(intDataExpectedLibertyDegreeAdjustFault, ((Integer) objElement).intValue());
		objElement = (Double) new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedMeanSquareAdjustFault, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Double) new Double((String) vtrAux.elementAt(4));
		Assert.assertEquals(dblDataExpectedFValueAdjustFault, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Double) new Double((String) vtrAux.elementAt(5));
		Assert.assertEquals(dblDataExpectedPValueAdjustFault, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);

		// Row 6 is the Error row. Its expected 486.0 and 5 depend only on Y values grouped by
		// repeated X values, and the same figures appear in every option that leaves Y as it is.
		vtrAux = (Vector) vtrData.elementAt(6);
		objElement = (Double) new Double((String) vtrAux.elementAt(1));
		Assert.assertEquals(dblDataExpectedSumatorySquareError, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Integer) new Integer((String) vtrAux.elementAt(2));
		Assert.assertEquals(intDataExpectedLibertyDegreeError, ((Integer) objElement).intValue());
		objElement = (Double) new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedMeanSquareError, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);

		// Row 8 is the total row; only its sum of squares and degrees of freedom are read. Rows 0,
		// 1, 4 and 7 are never read by any compare method, so their content is not checked.
		vtrAux = (Vector) vtrData.elementAt(8);
		objElement = (Double) new Double((String) vtrAux.elementAt(1));
		Assert.assertEquals(dblDataExpectedSumatorySquareTotal, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Integer) new Integer((String) vtrAux.elementAt(2));
		Assert.assertEquals(intDataExpectedLibertyDegreeTotal, ((Integer) objElement).intValue());
	}

	/**
	 * Runs option 0 end to end: build the input, solve it on the instance from setUp, and check
	 * the result.
	 */
	public void testTechniqueAnalisysXYSimpleLinearRegressionAnovaLineal1() {
		TechniqueInput techniqueInput;
		TechniqueOutput techniqueOutput;

		techniqueInput = getDataAnalisysXYSimpleLinearRegressionAnova1(OPTION_LINEAL);
		// solve is called exactly once per test, on a technique that has not been used before.
		techniqueOutput = (TechniqueOutput) technique.solve(techniqueInput);

		compareResultTechniqueAnalisysXYSimpleLinearRegressionAnovaLineal1(techniqueOutput);
	}

	/**
	 * Checks the output for option 1. Here 0.1526 plus 0.0888 gives the total 0.2414, while 0.0273
	 * plus 0.0616 gives 0.0889. The two inputs were rounded to four decimals before being added,
	 * so their sum can differ from the rounded Remainder by one in the last place.
	 */
	private void compareResultTechniqueAnalisysXYSimpleLinearRegressionAnovaExponential1(TechniqueOutput toData) {
		String strDataExpectedNameVariableX = "Exp";
		String strDataExpectedNameVariableY = "Rta";
		int intDataExpectedNumberOfCases = 12;

		// Sums of squares on a much smaller scale than the lineal case. Rounding to four decimals
		// leaves only three or four significant digits here, so these checks are coarser than the
		// lineal ones.
		double dblDataExpectedSumatorySquareModel = 0.1526;
		double dblDataExpectedSumatorySquareRemainder = 0.0888;
		double dblDataExpectedSumatorySquareAdjustFault = 0.0273;
		double dblDataExpectedSumatorySquareError = 0.0616;
		double dblDataExpectedSumatorySquareTotal = 0.2414;
		int intDataExpectedLibertyDegreeModel = 1;
		int intDataExpectedLibertyDegreeRemainder = 10;
		int intDataExpectedLibertyDegreeAdjustFault = 5;
		int intDataExpectedLibertyDegreeError = 5;
		int intDataExpectedLibertyDegreeTotal = 11;
		double dblDataExpectedMeanSquareModel = 0.1526;
		// Mean squares: 0.0888 over 10 gives 0.00888, which rounds to 0.0089, 0.0273 over 5 gives
		// 0.00546, which rounds to 0.0055, and 0.0616 over 5 gives 0.01232, which rounds to
		// 0.0123.
		double dblDataExpectedMeanSquareRemainder = 0.0089;
		double dblDataExpectedMeanSquareAdjustFault = 0.0055;
		double dblDataExpectedMeanSquareError = 0.0123;
		// F values cannot be checked against the rounded mean squares: 0.1526 over 0.0089 gives
		// about 17.15, not 17.1745, so these constants follow from unrounded results and must be
		// updated from a real run.
		double dblDataExpectedFValueModel = 17.1745;
		double dblDataExpectedFValueAdjustFault = 0.4431;
		// The expected 0.0020 is the same double as 0.002; the trailing zero only shows the
		// four-decimal precision.
		double dblDataExpectedPValueModel = 0.0020;
		double dblDataExpectedPValueAdjustFault = 0.8037;

		Vector vtrData = null;
		Vector vtrAux = null;
		Object objElement = null;

		// Reads the same table layout as the lineal check; every option under test is expected to
		// fill the same rows and columns.
		vtrData = (Vector) toData.getResultValue("Vector totalresults");

		Assert.assertEquals(strDataExpectedNameVariableX, (String) toData.getResultValue("Name Variable X"));
		Assert.assertEquals(strDataExpectedNameVariableY, (String) toData.getResultValue("Name Variable Y"));
		Assert.assertEquals(intDataExpectedNumberOfCases, ((Integer) toData.getResultValue("Number of Cases")).intValue());

		// Row 2 for this option, read with the same parsing and rounding as the lineal case.
		vtrAux = (Vector) vtrData.elementAt(2);
		objElement = (Double) new Double((String) vtrAux.elementAt(1));
		Assert.assertEquals(dblDataExpectedSumatorySquareModel, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Integer) new Integer((String) vtrAux.elementAt(2));
		Assert.assertEquals(intDataExpectedLibertyDegreeModel, ((Integer) objElement).intValue());
		objElement = (Double) new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedMeanSquareModel, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Double) new Double((String) vtrAux.elementAt(4));
		Assert.assertEquals(dblDataExpectedFValueModel, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Double) new Double((String) vtrAux.elementAt(5));
		Assert.assertEquals(dblDataExpectedPValueModel, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);

		vtrAux = (Vector) vtrData.elementAt(3);
		objElement = (Double) new Double((String) vtrAux.elementAt(1));
		Assert.assertEquals(dblDataExpectedSumatorySquareRemainder, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Integer) new Integer((String) vtrAux.elementAt(2));
		Assert.assertEquals(intDataExpectedLibertyDegreeRemainder, ((Integer) objElement).intValue());
		objElement = (Double) new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedMeanSquareRemainder, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);

		// Row 5 for this option: 0.00546 over 0.01232 gives about 0.443, which matches the
		// expected F of 0.4431 within the precision of the rounded inputs.
		vtrAux = (Vector) vtrData.elementAt(5);
		objElement = (Double) new Double((String) vtrAux.elementAt(1));
		Assert.assertEquals(dblDataExpectedSumatorySquareAdjustFault, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Integer) new Integer((String) vtrAux.elementAt(2));
		Assert.assertEquals(intDataExpectedLibertyDegreeAdjustFault, ((Integer) objElement).intValue());
		objElement = (Double) new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedMeanSquareAdjustFault, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Double) new Double((String) vtrAux.elementAt(4));
		Assert.assertEquals(dblDataExpectedFValueAdjustFault, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Double) new Double((String) vtrAux.elementAt(5));
		Assert.assertEquals(dblDataExpectedPValueAdjustFault, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);

		vtrAux = (Vector) vtrData.elementAt(6);
		objElement = (Double) new Double((String) vtrAux.elementAt(1));
		Assert.assertEquals(dblDataExpectedSumatorySquareError, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Integer) new Integer((String) vtrAux.elementAt(2));
		Assert.assertEquals(intDataExpectedLibertyDegreeError, ((Integer) objElement).intValue());
		objElement = (Double) new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedMeanSquareError, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);

		// Total row for this option. Its 0.2414 is also expected for options 6 and 9.
		vtrAux = (Vector) vtrData.elementAt(8);
		objElement = (Double) new Double((String) vtrAux.elementAt(1));
		Assert.assertEquals(dblDataExpectedSumatorySquareTotal, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Integer) new Integer((String) vtrAux.elementAt(2));
		Assert.assertEquals(intDataExpectedLibertyDegreeTotal, ((Integer) objElement).intValue());
	}

	/**
	 * Runs option 1 through the same flow as the lineal test.
	 */
	public void testTechniqueAnalisysXYSimpleLinearRegressionAnovaExponential1() {
		TechniqueInput techniqueInput;
		TechniqueOutput techniqueOutput;

		techniqueInput = getDataAnalisysXYSimpleLinearRegressionAnova1(OPTION_EXPONENTIAL);
		techniqueOutput = (TechniqueOutput) technique.solve(techniqueInput);

		compareResultTechniqueAnalisysXYSimpleLinearRegressionAnovaExponential1(techniqueOutput);
	}

	/**
	 * Checks the output for option 2. The sums of squares and mean squares here are compared as
	 * exact text, not as parsed numbers, so any change in how the technique formats small values
	 * fails these checks even if the number stays the same. F and p are still parsed and rounded.
	 */
	private void compareResultTechniqueAnalisysXYSimpleLinearRegressionAnovaReciprocalY1(TechniqueOutput toData) {
		String strDataExpectedNameVariableX = "Exp";
		String strDataExpectedNameVariableY = "Rta";
		int intDataExpectedNumberOfCases = 12;

		// Expected texts for cells 1 and 3, compared character by character with what the
		// technique stores.
		String strDataExpectedSumatorySquareModel = "0.0002E-1";
		String strDataExpectedSumatorySquareRemainder = "0.0001E-1";
		String strDataExpectedSumatorySquareAdjustFault = "0.0004E-2";
		String strDataExpectedSumatorySquareError = "0.0008E-2";
		String strDataExpectedSumatorySquareTotal = "0.0004E-1";

		// Degrees of freedom are the same as in every other option, since they depend only on the
		// case count and the seven distinct X values.
		int intDataExpectedLibertyDegreeModel = 1;
		int intDataExpectedLibertyDegreeRemainder = 10;
		int intDataExpectedLibertyDegreeAdjustFault = 5;
		int intDataExpectedLibertyDegreeError = 5;
		int intDataExpectedLibertyDegreeTotal = 11;
		String strDataExpectedMeanSquareModel = "0.0002E-1";
		String strDataExpectedMeanSquareRemainder = "0.0001E-2";
		String strDataExpectedMeanSquareAdjustFault = "0.0008E-3";
		String strDataExpectedMeanSquareError = "0.0002E-2";
		// F and p stay numeric, because those cells still parse as decimals under this option;
		// they are matched to four decimals.
		double dblDataExpectedFValueModel = 20.2954;
		double dblDataExpectedFValueAdjustFault = 0.5314;
		double dblDataExpectedPValueModel = 0.0011;
		double dblDataExpectedPValueAdjustFault = 0.7477;

		Vector vtrData = null;
		Vector vtrAux = null;
		Object objElement = null;

		vtrData = (Vector) toData.getResultValue("Vector totalresults");

		Assert.assertEquals(strDataExpectedNameVariableX, (String) toData.getResultValue("Name Variable X"));
		Assert.assertEquals(strDataExpectedNameVariableY, (String) toData.getResultValue("Name Variable Y"));
		Assert.assertEquals(intDataExpectedNumberOfCases, ((Integer) toData.getResultValue("Number of Cases")).intValue());

		vtrAux = (Vector) vtrData.elementAt(2);
		// The cell is cast to String and compared directly; an element that is not a String throws
		// ClassCastException.
		objElement = (String) vtrAux.elementAt(1);
		Assert.assertEquals(strDataExpectedSumatorySquareModel, (String) objElement);
		objElement = (Integer) new Integer((String) vtrAux.elementAt(2));
		Assert.assertEquals(intDataExpectedLibertyDegreeModel, ((Integer) objElement).intValue());
		objElement = (String) vtrAux.elementAt(3);
		Assert.assertEquals(strDataExpectedMeanSquareModel, (String) objElement);
		// Cells 4 and 5 of row 2 are parsed even here, so they must be plain numeric text.
		objElement = (Double) new Double((String) vtrAux.elementAt(4));
		Assert.assertEquals(dblDataExpectedFValueModel, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Double) new Double((String) vtrAux.elementAt(5));
		Assert.assertEquals(dblDataExpectedPValueModel, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);

		vtrAux = (Vector) vtrData.elementAt(3);
		objElement = (String) vtrAux.elementAt(1);
		Assert.assertEquals(strDataExpectedSumatorySquareRemainder, (String) objElement);
		objElement = (Integer) new Integer((String) vtrAux.elementAt(2));
		Assert.assertEquals(intDataExpectedLibertyDegreeRemainder, ((Integer) objElement).intValue());
		objElement = (String) vtrAux.elementAt(3);
		Assert.assertEquals(strDataExpectedMeanSquareRemainder, (String) objElement);

		// Row 5 mixes the two styles: cells 1 and 3 are compared as text, while cells 4 and 5 are
		// compared as rounded numbers.
		vtrAux = (Vector) vtrData.elementAt(5);
		objElement = (String) vtrAux.elementAt(1);
		Assert.assertEquals(strDataExpectedSumatorySquareAdjustFault, (String) objElement);
		objElement = (Integer) new Integer((String) vtrAux.elementAt(2));
		Assert.assertEquals(intDataExpectedLibertyDegreeAdjustFault, ((Integer) objElement).intValue());
		objElement = (String) vtrAux.elementAt(3);
		Assert.assertEquals(strDataExpectedMeanSquareAdjustFault, (String) objElement);
		objElement = (Double) new Double((String) vtrAux.elementAt(4));
		Assert.assertEquals(dblDataExpectedFValueAdjustFault, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Double) new Double((String) vtrAux.elementAt(5));
		Assert.assertEquals(dblDataExpectedPValueAdjustFault, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);

		vtrAux = (Vector) vtrData.elementAt(6);
		objElement = (String) vtrAux.elementAt(1);
		Assert.assertEquals(strDataExpectedSumatorySquareError, (String) objElement);
		objElement = (Integer) new Integer((String) vtrAux.elementAt(2));
		Assert.assertEquals(intDataExpectedLibertyDegreeError, ((Integer) objElement).intValue());
		objElement = (String) vtrAux.elementAt(3);
		Assert.assertEquals(strDataExpectedMeanSquareError, (String) objElement);

		// Total row for option 2, compared as text for its sum and as an integer for its degrees
		// of freedom.
		vtrAux = (Vector) vtrData.elementAt(8);
		objElement = (String) vtrAux.elementAt(1);
		Assert.assertEquals(strDataExpectedSumatorySquareTotal, (String) objElement);
		objElement = (Integer) new Integer((String) vtrAux.elementAt(2));
		Assert.assertEquals(intDataExpectedLibertyDegreeTotal, ((Integer) objElement).intValue());
	}

	/**
	 * Runs option 2 through the same flow as the others.
	 */
	public void testTechniqueAnalisysXYSimpleLinearRegressionAnovaReciprocalY1() {
		TechniqueInput techniqueInput;
		TechniqueOutput techniqueOutput;

		techniqueInput = getDataAnalisysXYSimpleLinearRegressionAnova1(OPTION_RECIPROCAL_Y);
		techniqueOutput = (TechniqueOutput) technique.solve(techniqueInput);

		compareResultTechniqueAnalisysXYSimpleLinearRegressionAnovaReciprocalY1(techniqueOutput);
	}

	/**
	 * Checks the output for option 3. Here 1000.4771 plus 629.7729 gives the total 1630.25 and
	 * 143.7729 plus 486.0 gives the Remainder. The total and Error figures equal the lineal ones,
	 * because the Y series is the same.
	 */
	private void compareResultTechniqueAnalisysXYSimpleLinearRegressionAnovaReciprocalX1(TechniqueOutput toData) {
		String strDataExpectedNameVariableX = "Exp";
		String strDataExpectedNameVariableY = "Rta";
		int intDataExpectedNumberOfCases = 12;

		double dblDataExpectedSumatorySquareModel = 1000.4771;
		double dblDataExpectedSumatorySquareRemainder = 629.7729;
		double dblDataExpectedSumatorySquareAdjustFault = 143.7729;
		double dblDataExpectedSumatorySquareError = 486.0;
		double dblDataExpectedSumatorySquareTotal = 1630.25;
		int intDataExpectedLibertyDegreeModel = 1;
		int intDataExpectedLibertyDegreeRemainder = 10;
		int intDataExpectedLibertyDegreeAdjustFault = 5;
		int intDataExpectedLibertyDegreeError = 5;
		int intDataExpectedLibertyDegreeTotal = 11;
		// Mean squares: 629.7729 over 10 gives 62.97729, which rounds to 62.9773, and 143.7729
		// over 5 gives 28.75458, which rounds to 28.7546.
		double dblDataExpectedMeanSquareModel = 1000.4771;
		double dblDataExpectedMeanSquareRemainder = 62.9773;
		double dblDataExpectedMeanSquareAdjustFault = 28.7546;
		double dblDataExpectedMeanSquareError = 97.2;
		// F values: 1000.4771 over 62.97729 gives about 15.886, and 28.75458 over 97.2 gives about
		// 0.29583, which rounds to 0.2958.
		double dblDataExpectedFValueModel = 15.8863;
		double dblDataExpectedFValueAdjustFault = 0.2958;
		double dblDataExpectedPValueModel = 0.0026;
		double dblDataExpectedPValueAdjustFault = 0.8963;

		Vector vtrData = null;
		Vector vtrAux = null;
		Object objElement = null;

		// Same table layout and row indexes as the lineal check.
		vtrData = (Vector) toData.getResultValue("Vector totalresults");

		Assert.assertEquals(strDataExpectedNameVariableX, (String) toData.getResultValue("Name Variable X"));
		Assert.assertEquals(strDataExpectedNameVariableY, (String) toData.getResultValue("Name Variable Y"));
		Assert.assertEquals(intDataExpectedNumberOfCases, ((Integer) toData.getResultValue("Number of Cases")).intValue());

		vtrAux = (Vector) vtrData.elementAt(2);
		objElement = (Double) new Double((String) vtrAux.elementAt(1));
		Assert.assertEquals(dblDataExpectedSumatorySquareModel, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Integer) new Integer((String) vtrAux.elementAt(2));
		Assert.assertEquals(intDataExpectedLibertyDegreeModel, ((Integer) objElement).intValue());
		objElement = (Double) new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedMeanSquareModel, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Double) new Double((String) vtrAux.elementAt(4));
		Assert.assertEquals(dblDataExpectedFValueModel, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Double) new Double((String) vtrAux.elementAt(5));
		Assert.assertEquals(dblDataExpectedPValueModel, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);

		vtrAux = (Vector) vtrData.elementAt(3);
		objElement = (Double) new Double((String) vtrAux.elementAt(1));
		Assert.assertEquals(dblDataExpectedSumatorySquareRemainder, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Integer) new Integer((String) vtrAux.elementAt(2));
		Assert.assertEquals(intDataExpectedLibertyDegreeRemainder, ((Integer) objElement).intValue());
		objElement = (Double) new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedMeanSquareRemainder, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);

		// AdjustFault row for option 3, with all five cells checked.
		vtrAux = (Vector) vtrData.elementAt(5);
		objElement = (Double) new Double((String) vtrAux.elementAt(1));
		Assert.assertEquals(dblDataExpectedSumatorySquareAdjustFault, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Integer) new Integer((String) vtrAux.elementAt(2));
		Assert.assertEquals(intDataExpectedLibertyDegreeAdjustFault, ((Integer) objElement).intValue());
		objElement = (Double) new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedMeanSquareAdjustFault, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Double) new Double((String) vtrAux.elementAt(4));
		Assert.assertEquals(dblDataExpectedFValueAdjustFault, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Double) new Double((String) vtrAux.elementAt(5));
		Assert.assertEquals(dblDataExpectedPValueAdjustFault, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);

		vtrAux = (Vector) vtrData.elementAt(6);
		objElement = (Double) new Double((String) vtrAux.elementAt(1));
		Assert.assertEquals(dblDataExpectedSumatorySquareError, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Integer) new Integer((String) vtrAux.elementAt(2));
		Assert.assertEquals(intDataExpectedLibertyDegreeError, ((Integer) objElement).intValue());
		objElement = (Double) new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedMeanSquareError, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);

		vtrAux = (Vector) vtrData.elementAt(8);
		objElement = (Double) new Double((String) vtrAux.elementAt(1));
		Assert.assertEquals(dblDataExpectedSumatorySquareTotal, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Integer) new Integer((String) vtrAux.elementAt(2));
		Assert.assertEquals(intDataExpectedLibertyDegreeTotal, ((Integer) objElement).intValue());
	}

	/**
	 * Runs option 3 through the same flow as the others.
	 */
	public void testTechniqueAnalisysXYSimpleLinearRegressionAnovaReciprocalX1() {
		TechniqueInput techniqueInput;
		TechniqueOutput techniqueOutput;

		techniqueInput = getDataAnalisysXYSimpleLinearRegressionAnova1(OPTION_RECIPROCAL_X);
		techniqueOutput = (TechniqueOutput) technique.solve(techniqueInput);

		compareResultTechniqueAnalisysXYSimpleLinearRegressionAnovaReciprocalX1(techniqueOutput);
	}

	/**
	 * Checks the output for option 4. As with option 2, sums of squares and mean squares are
	 * matched as exact text, and F and p are parsed and rounded. Its degrees of freedom match
	 * every other option.
	 */
	private void compareResultTechniqueAnalisysXYSimpleLinearRegressionAnovaReciprocalDouble1(TechniqueOutput toData) {
		String strDataExpectedNameVariableX = "Exp";
		String strDataExpectedNameVariableY = "Rta";
		int intDataExpectedNumberOfCases = 12;

		// Expected texts for cells 1 and 3; a change of format or notation alone breaks these
		// checks.
		String strDataExpectedSumatorySquareModel = "0.0003E-1";
		String strDataExpectedSumatorySquareRemainder = "0.0001E-1";
		String strDataExpectedSumatorySquareAdjustFault = "0.0003E-2";
		String strDataExpectedSumatorySquareError = "0.0008E-2";
		String strDataExpectedSumatorySquareTotal = "0.0004E-1";

		int intDataExpectedLibertyDegreeModel = 1;
		int intDataExpectedLibertyDegreeRemainder = 10;
		int intDataExpectedLibertyDegreeAdjustFault = 5;
		int intDataExpectedLibertyDegreeError = 5;
		int intDataExpectedLibertyDegreeTotal = 11;
		String strDataExpectedMeanSquareModel = "0.0003E-1";
		String strDataExpectedMeanSquareRemainder = "0.0001E-2";
		String strDataExpectedMeanSquareAdjustFault = "0.0007E-3";
		String strDataExpectedMeanSquareError = "0.0002E-2";
		// Numeric expectations for F and p under option 4, each matched to four decimals.
		double dblDataExpectedFValueModel = 22.7667;
		double dblDataExpectedFValueAdjustFault = 0.4159;
		double dblDataExpectedPValueModel = 0.0008;
		double dblDataExpectedPValueAdjustFault = 0.8211;

		Vector vtrData = null;
		Vector vtrAux = null;
		Object objElement = null;

		vtrData = (Vector) toData.getResultValue("Vector totalresults");

		Assert.assertEquals(strDataExpectedNameVariableX, (String) toData.getResultValue("Name Variable X"));
		Assert.assertEquals(strDataExpectedNameVariableY, (String) toData.getResultValue("Name Variable Y"));
		Assert.assertEquals(intDataExpectedNumberOfCases, ((Integer) toData.getResultValue("Number of Cases")).intValue());

		vtrAux = (Vector) vtrData.elementAt(2);
		// Text comparison of the model sum of squares.
		objElement = (String) vtrAux.elementAt(1);
		Assert.assertEquals(strDataExpectedSumatorySquareModel, (String) objElement);
		objElement = (Integer) new Integer((String) vtrAux.elementAt(2));
		Assert.assertEquals(intDataExpectedLibertyDegreeModel, ((Integer) objElement).intValue());
		objElement = (String) vtrAux.elementAt(3);
		Assert.assertEquals(strDataExpectedMeanSquareModel, (String) objElement);
		objElement = (Double) new Double((String) vtrAux.elementAt(4));
		Assert.assertEquals(dblDataExpectedFValueModel, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Double) new Double((String) vtrAux.elementAt(5));
		Assert.assertEquals(dblDataExpectedPValueModel, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);

		vtrAux = (Vector) vtrData.elementAt(3);
		objElement = (String) vtrAux.elementAt(1);
		Assert.assertEquals(strDataExpectedSumatorySquareRemainder, (String) objElement);
		objElement = (Integer) new Integer((String) vtrAux.elementAt(2));
		Assert.assertEquals(intDataExpectedLibertyDegreeRemainder, ((Integer) objElement).intValue());
		objElement = (String) vtrAux.elementAt(3);
		Assert.assertEquals(strDataExpectedMeanSquareRemainder, (String) objElement);

		vtrAux = (Vector) vtrData.elementAt(5);
		// Row 5 again mixes text checks for cells 1 and 3 with numeric checks for cells 4 and 5.
		objElement = (String) vtrAux.elementAt(1);
		Assert.assertEquals(strDataExpectedSumatorySquareAdjustFault, (String) objElement);
		objElement = (Integer) new Integer((String) vtrAux.elementAt(2));
		Assert.assertEquals(intDataExpectedLibertyDegreeAdjustFault, ((Integer) objElement).intValue());
		objElement = (String) vtrAux.elementAt(3);
		Assert.assertEquals(strDataExpectedMeanSquareAdjustFault, (String) objElement);
		objElement = (Double) new Double((String) vtrAux.elementAt(4));
		Assert.assertEquals(dblDataExpectedFValueAdjustFault, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Double) new Double((String) vtrAux.elementAt(5));
		Assert.assertEquals(dblDataExpectedPValueAdjustFault, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);

		vtrAux = (Vector) vtrData.elementAt(6);
		objElement = (String) vtrAux.elementAt(1);
		Assert.assertEquals(strDataExpectedSumatorySquareError, (String) objElement);
		objElement = (Integer) new Integer((String) vtrAux.elementAt(2));
		Assert.assertEquals(intDataExpectedLibertyDegreeError, ((Integer) objElement).intValue());
		objElement = (String) vtrAux.elementAt(3);
		Assert.assertEquals(strDataExpectedMeanSquareError, (String) objElement);

		vtrAux = (Vector) vtrData.elementAt(8);
		objElement = (String) vtrAux.elementAt(1);
		Assert.assertEquals(strDataExpectedSumatorySquareTotal, (String) objElement);
		objElement = (Integer) new Integer((String) vtrAux.elementAt(2));
		Assert.assertEquals(intDataExpectedLibertyDegreeTotal, ((Integer) objElement).intValue());
	}

	/**
	 * Runs option 4 through the same flow as the others.
	 */
	public void testTechniqueAnalisysXYSimpleLinearRegressionAnovaReciprocalDouble1() {
		TechniqueInput techniqueInput;
		TechniqueOutput techniqueOutput;

		techniqueInput = getDataAnalisysXYSimpleLinearRegressionAnova1(OPTION_RECIPROCAL_DOUBLE);
		techniqueOutput = (TechniqueOutput) technique.solve(techniqueInput);

		compareResultTechniqueAnalisysXYSimpleLinearRegressionAnovaReciprocalDouble1(techniqueOutput);
	}

	/**
	 * Checks the output for option 5. Here 982.1749 plus 648.0751 gives 1630.25 and 162.0751 plus
	 * 486.0 gives 648.0751. The total and Error figures equal the lineal ones.
	 */
	private void compareResultTechniqueAnalisysXYSimpleLinearRegressionAnovaLogaritmoX1(TechniqueOutput toData) {
		String strDataExpectedNameVariableX = "Exp";
		String strDataExpectedNameVariableY = "Rta";
		int intDataExpectedNumberOfCases = 12;

		// Trailing zeros such as 486.0000 give the same double as 486.0; they only show the
		// four-decimal precision.
		double dblDataExpectedSumatorySquareModel = 982.1749;
		double dblDataExpectedSumatorySquareRemainder = 648.0751;
		double dblDataExpectedSumatorySquareAdjustFault = 162.0751;
		double dblDataExpectedSumatorySquareError = 486.0000;
		double dblDataExpectedSumatorySquareTotal = 1630.2500;
		int intDataExpectedLibertyDegreeModel = 1;
		int intDataExpectedLibertyDegreeRemainder = 10;
		int intDataExpectedLibertyDegreeAdjustFault = 5;
		int intDataExpectedLibertyDegreeError = 5;
		int intDataExpectedLibertyDegreeTotal = 11;
		// Mean squares: 648.0751 over 10 gives 64.80751, which rounds to 64.8075, and 162.0751
		// over 5 gives 32.41502, which rounds to 32.4150.
		double dblDataExpectedMeanSquareModel = 982.1749;
		double dblDataExpectedMeanSquareRemainder = 64.8075;
		double dblDataExpectedMeanSquareAdjustFault = 32.4150;
		double dblDataExpectedMeanSquareError = 97.2000;
		// F of AdjustFault: 32.41502 over 97.2 gives about 0.33349, which rounds to 0.3335.
		double dblDataExpectedFValueModel = 15.1553;
		double dblDataExpectedFValueAdjustFault = 0.3335;
		double dblDataExpectedPValueModel = 0.0030;
		double dblDataExpectedPValueAdjustFault = 0.8733;

		Vector vtrData = null;
		Vector vtrAux = null;
		Object objElement = null;

		// Same table layout as the other numeric checks.
		vtrData = (Vector) toData.getResultValue("Vector totalresults");

		Assert.assertEquals(strDataExpectedNameVariableX, (String) toData.getResultValue("Name Variable X"));
		Assert.assertEquals(strDataExpectedNameVariableY, (String) toData.getResultValue("Name Variable Y"));
		Assert.assertEquals(intDataExpectedNumberOfCases, ((Integer) toData.getResultValue("Number of Cases")).intValue());

		vtrAux = (Vector) vtrData.elementAt(2);
		objElement = (Double) new Double((String) vtrAux.elementAt(1));
		Assert.assertEquals(dblDataExpectedSumatorySquareModel, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Integer) new Integer((String) vtrAux.elementAt(2));
		Assert.assertEquals(intDataExpectedLibertyDegreeModel, ((Integer) objElement).intValue());
		objElement = (Double) new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedMeanSquareModel, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Double) new Double((String) vtrAux.elementAt(4));
		Assert.assertEquals(dblDataExpectedFValueModel, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Double) new Double((String) vtrAux.elementAt(5));
		Assert.assertEquals(dblDataExpectedPValueModel, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);

		vtrAux = (Vector) vtrData.elementAt(3);
		objElement = (Double) new Double((String) vtrAux.elementAt(1));
		Assert.assertEquals(dblDataExpectedSumatorySquareRemainder, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Integer) new Integer((String) vtrAux.elementAt(2));
		Assert.assertEquals(intDataExpectedLibertyDegreeRemainder, ((Integer) objElement).intValue());
		objElement = (Double) new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedMeanSquareRemainder, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);

		// AdjustFault row for option 5.
		vtrAux = (Vector) vtrData.elementAt(5);
		objElement = (Double) new Double((String) vtrAux.elementAt(1));
		Assert.assertEquals(dblDataExpectedSumatorySquareAdjustFault, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Integer) new Integer((String) vtrAux.elementAt(2));
		Assert.assertEquals(intDataExpectedLibertyDegreeAdjustFault, ((Integer) objElement).intValue());
		objElement = (Double) new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedMeanSquareAdjustFault, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Double) new Double((String) vtrAux.elementAt(4));
		Assert.assertEquals(dblDataExpectedFValueAdjustFault, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Double) new Double((String) vtrAux.elementAt(5));
		Assert.assertEquals(dblDataExpectedPValueAdjustFault, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);

		vtrAux = (Vector) vtrData.elementAt(6);
		objElement = (Double) new Double((String) vtrAux.elementAt(1));
		Assert.assertEquals(dblDataExpectedSumatorySquareError, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Integer) new Integer((String) vtrAux.elementAt(2));
		Assert.assertEquals(intDataExpectedLibertyDegreeError, ((Integer) objElement).intValue());
		objElement = (Double) new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedMeanSquareError, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);

		vtrAux = (Vector) vtrData.elementAt(8);
		objElement = (Double) new Double((String) vtrAux.elementAt(1));
		Assert.assertEquals(dblDataExpectedSumatorySquareTotal, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Integer) new Integer((String) vtrAux.elementAt(2));
		Assert.assertEquals(intDataExpectedLibertyDegreeTotal, ((Integer) objElement).intValue());
	}

	/**
	 * Runs option 5 through the same flow as the others.
	 */
	public void testTechniqueAnalisysXYSimpleLinearRegressionAnovaLogaritmoX1() {
		TechniqueInput techniqueInput;
		TechniqueOutput techniqueOutput;

		techniqueInput = getDataAnalisysXYSimpleLinearRegressionAnova1(OPTION_LOGARITMO_X);
		techniqueOutput = (TechniqueOutput) technique.solve(techniqueInput);

		compareResultTechniqueAnalisysXYSimpleLinearRegressionAnovaLogaritmoX1(techniqueOutput);
	}

	/**
	 * Checks the output for option 6. The expected total 0.2414 and Error 0.0616 are the same as
	 * in the exponential and curve-in-S checks; only the model, Remainder and AdjustFault figures
	 * differ between the three.
	 */
	private void compareResultTechniqueAnalisysXYSimpleLinearRegressionAnovaMultiply1(TechniqueOutput toData) {
		String strDataExpectedNameVariableX = "Exp";
		String strDataExpectedNameVariableY = "Rta";
		int intDataExpectedNumberOfCases = 12;

		// Here 0.1556 plus 0.0858 gives 0.2414, while 0.0243 plus 0.0616 gives 0.0859; the
		// one-unit gap against the Remainder comes from rounding.
		double dblDataExpectedSumatorySquareModel = 0.1556;
		double dblDataExpectedSumatorySquareRemainder = 0.0858;
		double dblDataExpectedSumatorySquareAdjustFault = 0.0243;
		double dblDataExpectedSumatorySquareError = 0.0616;
		double dblDataExpectedSumatorySquareTotal = 0.2414;
		int intDataExpectedLibertyDegreeModel = 1;
		int intDataExpectedLibertyDegreeRemainder = 10;
		int intDataExpectedLibertyDegreeAdjustFault = 5;
		int intDataExpectedLibertyDegreeError = 5;
		int intDataExpectedLibertyDegreeTotal = 11;
		// Mean squares: 0.0858 over 10 gives 0.00858, which rounds to 0.0086, and 0.0243 over 5
		// gives 0.00486, which rounds to 0.0049.
		double dblDataExpectedMeanSquareModel = 0.1556;
		double dblDataExpectedMeanSquareRemainder = 0.0086;
		double dblDataExpectedMeanSquareAdjustFault = 0.0049;
		double dblDataExpectedMeanSquareError = 0.0123;
		// F of AdjustFault: 0.00486 over 0.01232 gives about 0.394, which is close to 0.3943. The
		// exact constant comes from the unrounded values.
		double dblDataExpectedFValueModel = 18.1242;
		double dblDataExpectedFValueAdjustFault = 0.3943;
		double dblDataExpectedPValueModel = 0.0017;
		double dblDataExpectedPValueAdjustFault = 0.8350;

		Vector vtrData = null;
		Vector vtrAux = null;
		Object objElement = null;

		// Same table layout as the other numeric checks.
		vtrData = (Vector) toData.getResultValue("Vector totalresults");

		Assert.assertEquals(strDataExpectedNameVariableX, (String) toData.getResultValue("Name Variable X"));
		Assert.assertEquals(strDataExpectedNameVariableY, (String) toData.getResultValue("Name Variable Y"));
		Assert.assertEquals(intDataExpectedNumberOfCases, ((Integer) toData.getResultValue("Number of Cases")).intValue());

		vtrAux = (Vector) vtrData.elementAt(2);
		objElement = (Double) new Double((String) vtrAux.elementAt(1));
		Assert.assertEquals(dblDataExpectedSumatorySquareModel, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Integer) new Integer((String) vtrAux.elementAt(2));
		Assert.assertEquals(intDataExpectedLibertyDegreeModel, ((Integer) objElement).intValue());
		objElement = (Double) new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedMeanSquareModel, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Double) new Double((String) vtrAux.elementAt(4));
		Assert.assertEquals(dblDataExpectedFValueModel, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Double) new Double((String) vtrAux.elementAt(5));
		Assert.assertEquals(dblDataExpectedPValueModel, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);

		vtrAux = (Vector) vtrData.elementAt(3);
		objElement = (Double) new Double((String) vtrAux.elementAt(1));
		Assert.assertEquals(dblDataExpectedSumatorySquareRemainder, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Integer) new Integer((String) vtrAux.elementAt(2));
		Assert.assertEquals(intDataExpectedLibertyDegreeRemainder, ((Integer) objElement).intValue());
		objElement = (Double) new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedMeanSquareRemainder, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);

		// AdjustFault row for option 6.
		vtrAux = (Vector) vtrData.elementAt(5);
		objElement = (Double) new Double((String) vtrAux.elementAt(1));
		Assert.assertEquals(dblDataExpectedSumatorySquareAdjustFault, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Integer) new Integer((String) vtrAux.elementAt(2));
		Assert.assertEquals(intDataExpectedLibertyDegreeAdjustFault, ((Integer) objElement).intValue());
		objElement = (Double) new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedMeanSquareAdjustFault, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Double) new Double((String) vtrAux.elementAt(4));
		Assert.assertEquals(dblDataExpectedFValueAdjustFault, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Double) new Double((String) vtrAux.elementAt(5));
		Assert.assertEquals(dblDataExpectedPValueAdjustFault, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);

		vtrAux = (Vector) vtrData.elementAt(6);
		objElement = (Double) new Double((String) vtrAux.elementAt(1));
		Assert.assertEquals(dblDataExpectedSumatorySquareError, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Integer) new Integer((String) vtrAux.elementAt(2));
		Assert.assertEquals(intDataExpectedLibertyDegreeError, ((Integer) objElement).intValue());
		objElement = (Double) new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedMeanSquareError, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);

		vtrAux = (Vector) vtrData.elementAt(8);
		objElement = (Double) new Double((String) vtrAux.elementAt(1));
		Assert.assertEquals(dblDataExpectedSumatorySquareTotal, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Integer) new Integer((String) vtrAux.elementAt(2));
		Assert.assertEquals(intDataExpectedLibertyDegreeTotal, ((Integer) objElement).intValue());
	}

	/**
	 * Runs option 6 through the same flow as the others.
	 */
	public void testTechniqueAnalisysXYSimpleLinearRegressionAnovaMultiply1() {
		TechniqueInput techniqueInput;
		TechniqueOutput techniqueOutput;

		techniqueInput = getDataAnalisysXYSimpleLinearRegressionAnova1(OPTION_MULTIPLY);
		techniqueOutput = (TechniqueOutput) technique.solve(techniqueInput);

		compareResultTechniqueAnalisysXYSimpleLinearRegressionAnovaMultiply1(techniqueOutput);
	}

	/**
	 * Checks the output for option 7. Here 972.6198 plus 657.6302 gives 1630.25 and 171.6302 plus
	 * 486.0 gives 657.6302. The total and Error figures equal the lineal ones.
	 */
	private void compareResultTechniqueAnalisysXYSimpleLinearRegressionAnovaRootSquareX1(TechniqueOutput toData) {
		String strDataExpectedNameVariableX = "Exp";
		String strDataExpectedNameVariableY = "Rta";
		int intDataExpectedNumberOfCases = 12;

		double dblDataExpectedSumatorySquareModel = 972.6198;
		double dblDataExpectedSumatorySquareRemainder = 657.6302;
		double dblDataExpectedSumatorySquareAdjustFault = 171.6302;
		double dblDataExpectedSumatorySquareError = 486.0;
		double dblDataExpectedSumatorySquareTotal = 1630.25;
		int intDataExpectedLibertyDegreeModel = 1;
		int intDataExpectedLibertyDegreeRemainder = 10;
		int intDataExpectedLibertyDegreeAdjustFault = 5;
		int intDataExpectedLibertyDegreeError = 5;
		int intDataExpectedLibertyDegreeTotal = 11;
		// Mean squares: 657.6302 over 10 gives 65.76302, which rounds to 65.763, and 171.6302 over
		// 5 gives 34.32604, which rounds to 34.326.
		double dblDataExpectedMeanSquareModel = 972.6198;
		double dblDataExpectedMeanSquareRemainder = 65.763;
		double dblDataExpectedMeanSquareAdjustFault = 34.326;
		double dblDataExpectedMeanSquareError = 97.2;
		// F values: 972.6198 over 65.76302 gives about 14.7898, and 34.32604 over 97.2 gives about
		// 0.35315, which rounds to 0.3531.
		double dblDataExpectedFValueModel = 14.7898;
		double dblDataExpectedFValueAdjustFault = 0.3531;
		double dblDataExpectedPValueModel = 0.0032;
		double dblDataExpectedPValueAdjustFault = 0.8611;

		Vector vtrData = null;
		Vector vtrAux = null;
		Object objElement = null;

		// Same table layout as the other numeric checks.
		vtrData = (Vector) toData.getResultValue("Vector totalresults");

		Assert.assertEquals(strDataExpectedNameVariableX, (String) toData.getResultValue("Name Variable X"));
		Assert.assertEquals(strDataExpectedNameVariableY, (String) toData.getResultValue("Name Variable Y"));
		Assert.assertEquals(intDataExpectedNumberOfCases, ((Integer) toData.getResultValue("Number of Cases")).intValue());

		vtrAux = (Vector) vtrData.elementAt(2);
		objElement = (Double) new Double((String) vtrAux.elementAt(1));
		Assert.assertEquals(dblDataExpectedSumatorySquareModel, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Integer) new Integer((String) vtrAux.elementAt(2));
		Assert.assertEquals(intDataExpectedLibertyDegreeModel, ((Integer) objElement).intValue());
		objElement = (Double) new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedMeanSquareModel, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Double) new Double((String) vtrAux.elementAt(4));
		Assert.assertEquals(dblDataExpectedFValueModel, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Double) new Double((String) vtrAux.elementAt(5));
		Assert.assertEquals(dblDataExpectedPValueModel, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);

		vtrAux = (Vector) vtrData.elementAt(3);
		objElement = (Double) new Double((String) vtrAux.elementAt(1));
		Assert.assertEquals(dblDataExpectedSumatorySquareRemainder, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Integer) new Integer((String) vtrAux.elementAt(2));
		Assert.assertEquals(intDataExpectedLibertyDegreeRemainder, ((Integer) objElement).intValue());
		objElement = (Double) new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedMeanSquareRemainder, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);

		// AdjustFault row for option 7.
		vtrAux = (Vector) vtrData.elementAt(5);
		objElement = (Double) new Double((String) vtrAux.elementAt(1));
		Assert.assertEquals(dblDataExpectedSumatorySquareAdjustFault, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Integer) new Integer((String) vtrAux.elementAt(2));
		Assert.assertEquals(intDataExpectedLibertyDegreeAdjustFault, ((Integer) objElement).intValue());
		objElement = (Double) new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedMeanSquareAdjustFault, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Double) new Double((String) vtrAux.elementAt(4));
		Assert.assertEquals(dblDataExpectedFValueAdjustFault, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Double) new Double((String) vtrAux.elementAt(5));
		Assert.assertEquals(dblDataExpectedPValueAdjustFault, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);

		vtrAux = (Vector) vtrData.elementAt(6);
		objElement = (Double) new Double((String) vtrAux.elementAt(1));
		Assert.assertEquals(dblDataExpectedSumatorySquareError, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Integer) new Integer((String) vtrAux.elementAt(2));
		Assert.assertEquals(intDataExpectedLibertyDegreeError, ((Integer) objElement).intValue());
		objElement = (Double) new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedMeanSquareError, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);

		vtrAux = (Vector) vtrData.elementAt(8);
		objElement = (Double) new Double((String) vtrAux.elementAt(1));
		Assert.assertEquals(dblDataExpectedSumatorySquareTotal, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Integer) new Integer((String) vtrAux.elementAt(2));
		Assert.assertEquals(intDataExpectedLibertyDegreeTotal, ((Integer) objElement).intValue());
	}

	/**
	 * Runs option 7 through the same flow as the others.
	 */
	public void testTechniqueAnalisysXYSimpleLinearRegressionAnovaRootSquareX1() {
		TechniqueInput techniqueInput;
		TechniqueOutput techniqueOutput;

		techniqueInput = getDataAnalisysXYSimpleLinearRegressionAnova1(OPTION_ROOT_SQUARE_X);
		techniqueOutput = (TechniqueOutput) technique.solve(techniqueInput);

		compareResultTechniqueAnalisysXYSimpleLinearRegressionAnovaRootSquareX1(techniqueOutput);
	}

	/**
	 * Checks the output for option 8. Its total 4.9413 and Error 1.3645 differ from every other
	 * option. Here 3.0224 plus 1.9189 gives 4.9413, while 0.5543 plus 1.3645 gives 1.9188, one
	 * unit off because of rounding.
	 */
	private void compareResultTechniqueAnalisysXYSimpleLinearRegressionAnovaRootSquareY1(TechniqueOutput toData) {
		String strDataExpectedNameVariableX = "Exp";
		String strDataExpectedNameVariableY = "Rta";
		int intDataExpectedNumberOfCases = 12;

		double dblDataExpectedSumatorySquareModel = 3.0224;
		double dblDataExpectedSumatorySquareRemainder = 1.9189;
		double dblDataExpectedSumatorySquareAdjustFault = 0.5543;
		double dblDataExpectedSumatorySquareError = 1.3645;
		double dblDataExpectedSumatorySquareTotal = 4.9413;
		int intDataExpectedLibertyDegreeModel = 1;
		int intDataExpectedLibertyDegreeRemainder = 10;
		int intDataExpectedLibertyDegreeAdjustFault = 5;
		int intDataExpectedLibertyDegreeError = 5;
		int intDataExpectedLibertyDegreeTotal = 11;
		// Mean squares: 1.9189 over 10 gives 0.19189, which rounds to 0.1919, 0.5543 over 5 gives
		// 0.11086, which rounds to 0.1109, and 1.3645 over 5 gives 0.2729.
		double dblDataExpectedMeanSquareModel = 3.0224;
		double dblDataExpectedMeanSquareRemainder = 0.1919;
		double dblDataExpectedMeanSquareAdjustFault = 0.1109;
		double dblDataExpectedMeanSquareError = 0.2729;
		// F of AdjustFault: 0.11086 over 0.2729 gives about 0.40623, which rounds to 0.4062. The
		// expected 15.7510 and 15.751 are the same double.
		double dblDataExpectedFValueModel = 15.7510;
		double dblDataExpectedFValueAdjustFault = 0.4062;
		double dblDataExpectedPValueModel = 0.0026;
		double dblDataExpectedPValueAdjustFault = 0.8274;

		Vector vtrData = null;
		Vector vtrAux = null;
		Object objElement = null;

		// Same table layout as the other numeric checks.
		vtrData = (Vector) toData.getResultValue("Vector totalresults");

		Assert.assertEquals(strDataExpectedNameVariableX, (String) toData.getResultValue("Name Variable X"));
		Assert.assertEquals(strDataExpectedNameVariableY, (String) toData.getResultValue("Name Variable Y"));
		Assert.assertEquals(intDataExpectedNumberOfCases, ((Integer) toData.getResultValue("Number of Cases")).intValue());

		vtrAux = (Vector) vtrData.elementAt(2);
		objElement = (Double) new Double((String) vtrAux.elementAt(1));
		Assert.assertEquals(dblDataExpectedSumatorySquareModel, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Integer) new Integer((String) vtrAux.elementAt(2));
		Assert.assertEquals(intDataExpectedLibertyDegreeModel, ((Integer) objElement).intValue());
		objElement = (Double) new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedMeanSquareModel, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Double) new Double((String) vtrAux.elementAt(4));
		Assert.assertEquals(dblDataExpectedFValueModel, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Double) new Double((String) vtrAux.elementAt(5));
		Assert.assertEquals(dblDataExpectedPValueModel, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);

		vtrAux = (Vector) vtrData.elementAt(3);
		objElement = (Double) new Double((String) vtrAux.elementAt(1));
		Assert.assertEquals(dblDataExpectedSumatorySquareRemainder, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Integer) new Integer((String) vtrAux.elementAt(2));
		Assert.assertEquals(intDataExpectedLibertyDegreeRemainder, ((Integer) objElement).intValue());
		objElement = (Double) new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedMeanSquareRemainder, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);

		// AdjustFault row for option 8.
		vtrAux = (Vector) vtrData.elementAt(5);
		objElement = (Double) new Double((String) vtrAux.elementAt(1));
		Assert.assertEquals(dblDataExpectedSumatorySquareAdjustFault, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Integer) new Integer((String) vtrAux.elementAt(2));
		Assert.assertEquals(intDataExpectedLibertyDegreeAdjustFault, ((Integer) objElement).intValue());
		objElement = (Double) new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedMeanSquareAdjustFault, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Double) new Double((String) vtrAux.elementAt(4));
		Assert.assertEquals(dblDataExpectedFValueAdjustFault, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Double) new Double((String) vtrAux.elementAt(5));
		Assert.assertEquals(dblDataExpectedPValueAdjustFault, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);

		vtrAux = (Vector) vtrData.elementAt(6);
		objElement = (Double) new Double((String) vtrAux.elementAt(1));
		Assert.assertEquals(dblDataExpectedSumatorySquareError, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Integer) new Integer((String) vtrAux.elementAt(2));
		Assert.assertEquals(intDataExpectedLibertyDegreeError, ((Integer) objElement).intValue());
		objElement = (Double) new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedMeanSquareError, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);

		vtrAux = (Vector) vtrData.elementAt(8);
		objElement = (Double) new Double((String) vtrAux.elementAt(1));
		Assert.assertEquals(dblDataExpectedSumatorySquareTotal, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Integer) new Integer((String) vtrAux.elementAt(2));
		Assert.assertEquals(intDataExpectedLibertyDegreeTotal, ((Integer) objElement).intValue());
	}

	/**
	 * Runs option 8 through the same flow as the others.
	 */
	public void testTechniqueAnalisysXYSimpleLinearRegressionAnovaRootSquareY1() {
		TechniqueInput techniqueInput;
		TechniqueOutput techniqueOutput;

		techniqueInput = getDataAnalisysXYSimpleLinearRegressionAnova1(OPTION_ROOT_SQUARE_Y);
		techniqueOutput = (TechniqueOutput) technique.solve(techniqueInput);

		compareResultTechniqueAnalisysXYSimpleLinearRegressionAnovaRootSquareY1(techniqueOutput);
	}

	/**
	 * Checks the output for option 9. Here 0.1584 plus 0.0830 gives the shared total 0.2414, and
	 * 0.0215 plus 0.0616 gives 0.0831, which differs from the Remainder by one unit of rounding.
	 * Error matches options 1 and 6.
	 */
	private void compareResultTechniqueAnalisysXYSimpleLinearRegressionAnovaCurveInS1(TechniqueOutput toData) {
		String strDataExpectedNameVariableX = "Exp";
		String strDataExpectedNameVariableY = "Rta";
		int intDataExpectedNumberOfCases = 12;

		double dblDataExpectedSumatorySquareModel = 0.1584;
		double dblDataExpectedSumatorySquareRemainder = 0.0830;
		double dblDataExpectedSumatorySquareAdjustFault = 0.0215;
		double dblDataExpectedSumatorySquareError = 0.0616;
		double dblDataExpectedSumatorySquareTotal = 0.2414;
		int intDataExpectedLibertyDegreeModel = 1;
		int intDataExpectedLibertyDegreeRemainder = 10;
		int intDataExpectedLibertyDegreeAdjustFault = 5;
		int intDataExpectedLibertyDegreeError = 5;
		int intDataExpectedLibertyDegreeTotal = 11;
		// Mean squares: 0.0830 over 10 gives 0.0083, 0.0215 over 5 gives 0.0043, and the Error
		// mean square is 0.0123, the same as in options 1 and 6.
		double dblDataExpectedMeanSquareModel = 0.1584;
		double dblDataExpectedMeanSquareRemainder = 0.0083;
		double dblDataExpectedMeanSquareAdjustFault = 0.0043;
		double dblDataExpectedMeanSquareError = 0.0123;
		// F of AdjustFault: 0.0043 over 0.01232 gives about 0.349, close to 0.3485; the exact
		// constant comes from the unrounded values.
		double dblDataExpectedFValueModel = 19.0805;
		double dblDataExpectedFValueAdjustFault = 0.3485;
		double dblDataExpectedPValueModel = 0.0014;
		double dblDataExpectedPValueAdjustFault = 0.8640;

		Vector vtrData = null;
		Vector vtrAux = null;
		Object objElement = null;

		// Same table layout as the other numeric checks.
		vtrData = (Vector) toData.getResultValue("Vector totalresults");

		Assert.assertEquals(strDataExpectedNameVariableX, (String) toData.getResultValue("Name Variable X"));
		Assert.assertEquals(strDataExpectedNameVariableY, (String) toData.getResultValue("Name Variable Y"));
		Assert.assertEquals(intDataExpectedNumberOfCases, ((Integer) toData.getResultValue("Number of Cases")).intValue());

		vtrAux = (Vector) vtrData.elementAt(2);
		objElement = (Double) new Double((String) vtrAux.elementAt(1));
		Assert.assertEquals(dblDataExpectedSumatorySquareModel, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Integer) new Integer((String) vtrAux.elementAt(2));
		Assert.assertEquals(intDataExpectedLibertyDegreeModel, ((Integer) objElement).intValue());
		objElement = (Double) new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedMeanSquareModel, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Double) new Double((String) vtrAux.elementAt(4));
		Assert.assertEquals(dblDataExpectedFValueModel, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Double) new Double((String) vtrAux.elementAt(5));
		Assert.assertEquals(dblDataExpectedPValueModel, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);

		vtrAux = (Vector) vtrData.elementAt(3);
		objElement = (Double) new Double((String) vtrAux.elementAt(1));
		Assert.assertEquals(dblDataExpectedSumatorySquareRemainder, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Integer) new Integer((String) vtrAux.elementAt(2));
		Assert.assertEquals(intDataExpectedLibertyDegreeRemainder, ((Integer) objElement).intValue());
		objElement = (Double) new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedMeanSquareRemainder, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);

		// AdjustFault row for option 9.
		vtrAux = (Vector) vtrData.elementAt(5);
		objElement = (Double) new Double((String) vtrAux.elementAt(1));
		Assert.assertEquals(dblDataExpectedSumatorySquareAdjustFault, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Integer) new Integer((String) vtrAux.elementAt(2));
		Assert.assertEquals(intDataExpectedLibertyDegreeAdjustFault, ((Integer) objElement).intValue());
		objElement = (Double) new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedMeanSquareAdjustFault, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Double) new Double((String) vtrAux.elementAt(4));
		Assert.assertEquals(dblDataExpectedFValueAdjustFault, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Double) new Double((String) vtrAux.elementAt(5));
		Assert.assertEquals(dblDataExpectedPValueAdjustFault, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);

		vtrAux = (Vector) vtrData.elementAt(6);
		objElement = (Double) new Double((String) vtrAux.elementAt(1));
		Assert.assertEquals(dblDataExpectedSumatorySquareError, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Integer) new Integer((String) vtrAux.elementAt(2));
		Assert.assertEquals(intDataExpectedLibertyDegreeError, ((Integer) objElement).intValue());
		objElement = (Double) new Double((String) vtrAux.elementAt(3));
		Assert.assertEquals(dblDataExpectedMeanSquareError, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);

		// Total row for option 9; it is the last cell any compare method reads.
		vtrAux = (Vector) vtrData.elementAt(8);
		objElement = (Double) new Double((String) vtrAux.elementAt(1));
		Assert.assertEquals(dblDataExpectedSumatorySquareTotal, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0, 0.0);
		objElement = (Integer) new Integer((String) vtrAux.elementAt(2));
		Assert.assertEquals(intDataExpectedLibertyDegreeTotal, ((Integer) objElement).intValue());
	}

	/**
	 * Runs option 9 and checks it with the CurveInS1 compare method. JUnit runs this method by its
	 * full name, so renaming it changes only the label shown in reports.
	 */
	public void testTechniqueAnalisysXYSimpleLinearRegressionAnovaCurveInS11() {
		TechniqueInput techniqueInput;
		TechniqueOutput techniqueOutput;

		techniqueInput = getDataAnalisysXYSimpleLinearRegressionAnova1(OPTION_CURVE_IN_S);
		techniqueOutput = (TechniqueOutput) technique.solve(techniqueInput);

		// Any failed assertion raises AssertionFailedError and ends the test at the first
		// mismatch, so later rows go unchecked in that run.
		compareResultTechniqueAnalisysXYSimpleLinearRegressionAnovaCurveInS1(techniqueOutput);
	}
}
