/*
 * Runs the regression technique on one fixed set of twelve cases under each of the ten option
 * codes, and checks the statistics it reports against stored figures. Each public test method
 * calls getDataAnalisysXYSimpleLinearRegressionModel1 with one OPTION_ constant to build a
 * TechniqueInput. It passes that input to solve on the technique that setUp creates, then hands
 * the TechniqueOutput to the compareResult method for that option. Those compare methods read
 * named results and a nested Vector stored under Vector totalresults. They round numbers to four
 * decimals and require an exact match. The static main method runs the whole class through the
 * JUnit text runner.
 */
package com.drarevio.test;

import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueAnalisysXYSimpleLinearRegressionModel;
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
 * JUnit 3 finds every public no-argument method whose name starts with test by reflection, so a
 * new option case needs only a new test method of that shape plus its compare method.
 */
public class TestTechniqueAnalisysXYSimpleLinearRegressionModel extends TestCase {
	/**
	 * Option codes sent to the technique under the key OptionSelected. Each value from 0 to 9 is
	 * used by exactly one test, and the compare method called by that test holds the figures
	 * expected for that code. Renumbering a constant here therefore pairs the input with the wrong
	 * expectations.
	 */
	private final int OPTION_LINEAL								= 0;
	private final int OPTION_EXPONENTIAL						= 1;
	private final int OPTION_RECIPROCAL_Y						= 2;
	private final int OPTION_RECIPROCAL_X						= 3;
	private final int OPTION_RECIPROCAL_DOUBLE					= 4;
	private final int OPTION_LOGARITMO_X						= 5;
	private final int OPTION_MULTIPLY							= 6;
	private final int OPTION_ROOT_SQUARE_X						= 7;
	private final int OPTION_ROOT_SQUARE_Y						= 8;
	private final int OPTION_CURVE_IN_S							= 9;	
	/**
	 * Object under test, used only through the solve method of ITechnique; setUp replaces it
	 * before every test method, so nothing a previous solve call left in it can affect another
	 * test.
	 */
	private ITechnique 	technique; 
	
	/**
	 * Cache for the Class object that main passes to the runner; it stays null until main first
	 * runs, then loadClass fills it and later calls reuse it.
	 */
	static Class testClass;

	/**
	 * JUnit 3 builds one instance per test method and passes the method name through this
	 * constructor, which is how the runner knows which method that instance executes.
	 */
	public TestTechniqueAnalisysXYSimpleLinearRegressionModel (String name) {
		super (name);
	}		
	
	/**
	 * Command-line entry point; it does no setup of its own, because each test gets its technique
	 * from setUp when the runner invokes it.
	 */
	static public void main (String[] args) {
		// The conditional assigns testClass on the first call and passes that same Class to
		// TestRunner.run, which builds a suite from every test method of the class and prints the
		// outcome as text.
		TestRunner.run (testClass == null ? (testClass =	loadClass ("com.drarevio.test.TestTechniqueAnalisysXYSimpleLinearRegressionModel")) : testClass);
	}

	/**
	 * Called by JUnit before each test method, so every test starts from a newly constructed
	 * technique instead of one that already solved another option.
	 */
	protected void setUp() {
		this.technique = new TechniqueAnalisysXYSimpleLinearRegressionModel();
	}

	/**
	 * Supplies the variable named Rta, which getDataAnalisysXYSimpleLinearRegressionModel1 stores
	 * under the key Variable Y. Its twelve entries match the twelve of the Exp list, and that
	 * count is what every compare method expects under Number of Cases.
	 */
	private VariableInfo getData1AnalisysXYSimpleLinearRegressionModel1() {
		VariableInfo  		viData1 			= null;		
		Vector 				vtrData1 			= new Vector();		
		
		// Each value is built from a string with the Double(String) constructor, so every entry is
		// an exact whole number; adding or removing one changes the case count away from the 12
		// that all ten compare methods assert.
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
		 		
		// The name Rta passed here is the text every compare method expects back under Name
		// Variable Y, so renaming it means editing all ten of them.
		viData1 = new VariableInfo("Rta", vtrData1, "quantitative");

		return viData1;		
	}

	/**
	 * Supplies the variable named Exp, which getDataAnalisysXYSimpleLinearRegressionModel1 stores
	 * under the key Variable X; like the Rta list, it is rebuilt on each call, so no test can
	 * alter data another test sees.
	 */
	private VariableInfo getData2AnalisysXYSimpleLinearRegressionModel1() {
		VariableInfo  		viData2 			= null;		
		Vector 				vtrData2 			= new Vector();		
		
		// The values repeat: 70 occurs four times and 68 three times. All of the asserted figures,
		// the Spearman ones included, are computed from exactly this data.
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
		
		// Every compare method expects the name Exp back under Name Variable X.
		viData2 = new VariableInfo("Exp", vtrData2, "quantitative");

		return viData2;		
	}	

	/**
	 * Assembles a new TechniqueInput on each call from freshly built variables; the only part that
	 * differs between tests is the option integer, so the ten tests share identical data and
	 * differ only in the option code.
	 */
	public TechniqueInput getDataAnalisysXYSimpleLinearRegressionModel1(int intOptionSelected) {
		VariableSets  			vsData 			= new VariableSets();
		Hashtable				htVariables		= new Hashtable();
		VariableInfo  			viData1 		= this.getData1AnalisysXYSimpleLinearRegressionModel1();
		VariableInfo  			viData2 		= this.getData2AnalisysXYSimpleLinearRegressionModel1();
		
		// The keys must be exactly Variable Y and Variable X. Rta goes in as Y and Exp as X, and
		// the name assertions in every compare method check that the output reports them in those
		// roles; swapping the two puts would fail those checks first.
		htVariables.put("Variable Y", viData1);
		htVariables.put("Variable X", viData2);
				
		// The hashtable with both variables is handed to the VariableSets wrapper, which is what
		// setVariables below accepts.
		vsData.setVariableSets(htVariables);
		
		TechniqueInput technique = new TechniqueInput();
		// The technique name string is set to the same text as the class under test.
		technique.setTechniqueName("TechniqueAnalisysXYSimpleLinearRegressionModel");
		technique.setTechniqueType("");
		technique.setVariables(vsData);
		// The option code is boxed with new Integer and stored under the key OptionSelected, the
		// only option this input carries.
		technique.setOption("OptionSelected", new Integer(intOptionSelected));
		
		return technique;
	}
	
	/**
	 * Checks the output for option 0. Every double is compared after Math.round(value * 10000) /
	 * 10000.0 with a delta of zero, so an assertion passes only when the result rounds to exactly
	 * the stored four-decimal figure. For example, a slope of -1.17563 becomes -11756.3, rounds to
	 * -11756, and divides back to -1.1756.
	 */
	private void compareResultTechniqueAnalisysXYSimpleLinearRegressionModelLineal1(TechniqueOutput toData){
		// The name checks come first, so a swap of X and Y in the input or the output fails here
		// before any number is compared.
		String 		strDataExpectedNameVariableX 						= "Exp";
		String 		strDataExpectedNameVariableY 						= "Rta";
		// Twelve is the length of each input list.
		int 		intDataExpectedNumberOfCases 						= 12;	
		
		// The stored figures agree with each other: 168.528 / 23.231 is about 7.2544, and -1.1756
		// / 0.3095 is about -3.798. So each expected t value is the estimate divided by its
		// standard error, within four-decimal rounding.
		double 		dblDataExpectedOrdenate 							= 168.528;
		double 		dblDataExpectedSlope 								= -1.1756;
		
		double 		dblDataExpectedStandardErrorOrdenate				= 23.231;
		double 		dblDataExpectedStandardErrorSlope 					= 0.3095;	
		double 		dblDataExpectedTValueOrdenate 						= 7.2544;
		double 		dblDataExpectedTValueSlope 							= -3.7981;	
		// A p value of 0.0001 for the intercept is compared like the others, by exact equality
		// after rounding to four decimals.
		double 		dblDataExpectedPValueOrdenate 						= 0.0001;	
		double 		dblDataExpectedPValueSlope 							= 0.0035;			
		
		// The squared Pearson figure matches the R Square text: (-0.7685)² ≈ 0.59059, which
		// appears as 59.06, a percentage with two decimals.
		double 		dblDataExpectedrPearson 							= -0.7685;
		String 		strDataExpectedrSquare 								= "59.06";	
		double 		dblDataExpectedTypicalDeviationOfRemainder 			= 8.1697;
		// The same three Spearman figures, -0.8153, -4.4526 and 0.0012, appear in all ten compare
		// methods, so the tests require them not to change with the option code. They also fit
		// r·√(n−2)/√(1−r²) with n = 12: -0.8153 · 3.1623 / 0.5791 ≈ -4.4525.
		double 		dblDataExpectedRhoSpearman 							= -0.8153;	
		double 		dblDataExpectedTValueRhoSpearman	 				= -4.4526;
		double 		dblDataExpectedPValueRhoSpearman 					= 0.0012;				
		
		Vector vtrData					= null;
		Vector vtrAux					= null;
		Object objElement				= null;
				
		// Vector totalresults is read as a table of rows. Only rows 2 and 3 are checked. Each is a
		// Vector whose element 0 is not examined and whose elements 1 to 4 are strings holding the
		// estimate, the standard error, the t value and the p value.
		vtrData = (Vector)toData.getResultValue("Vector totalresults");
		Assert.assertEquals(strDataExpectedNameVariableX, 		(String)toData.getResultValue("Name Variable X"));
		Assert.assertEquals(strDataExpectedNameVariableY, 		(String)toData.getResultValue("Name Variable Y"));		
		// Number of Cases is cast to Integer. Any other type throws ClassCastException, which
		// JUnit reports as an error rather than an assertion failure.
		Assert.assertEquals(intDataExpectedNumberOfCases, 		((Integer)toData.getResultValue("Number of Cases")).intValue());		
		Assert.assertEquals(dblDataExpectedrPearson, 			Math.round(((Double)toData.getResultValue("R Pearson")).doubleValue() * 10000) / 10000.0, 0.00000);		
		// R Square is compared as text, so its exact formatting is part of what is tested: a value
		// that rounds to 59.06 but is written with a different number of decimals fails.
		Assert.assertEquals(strDataExpectedrSquare, 			(String)toData.getResultValue("R Square"));		
		Assert.assertEquals(dblDataExpectedTypicalDeviationOfRemainder, 	Math.round(((Double)toData.getResultValue("Typical Deviation of Remainder")).doubleValue() * 10000) / 10000.0, 0.00000);
		// Math.round breaks ties toward positive infinity. A raw value of -0.81535 gives -8153.5,
		// which rounds to -8153 and yields -0.8153, while -0.81536 rounds to -8154 and fails.
		Assert.assertEquals(dblDataExpectedRhoSpearman, 		Math.round(((Double)toData.getResultValue("Rho Spearman")).doubleValue() * 10000) / 10000.0, 0.00000);
		Assert.assertEquals(dblDataExpectedTValueRhoSpearman, 	Math.round(((Double)toData.getResultValue("T Value Rho Spearman")).doubleValue() * 10000) / 10000.0, 0.00000);
		Assert.assertEquals(dblDataExpectedPValueRhoSpearman, 	Math.round(((Double)toData.getResultValue("P Value Rho Spearman")).doubleValue() * 10000) / 10000.0, 0.00000);				
			
		// Row 2 holds the intercept figures. Each cell is cast to String and parsed with new
		// Double, so a cell that is not a String throws ClassCastException and a non-numeric one
		// throws NumberFormatException.
		vtrAux					= (Vector)vtrData.elementAt(2);		
		objElement				= (Double)(new Double((String)vtrAux.elementAt(1)));
		// The literal 168.528 has three decimals, so the rounded result must be 168.5280 exactly.
		Assert.assertEquals(dblDataExpectedOrdenate, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);		
		objElement				= (Double)(new Double((String)vtrAux.elementAt(2)));		
		Assert.assertEquals(dblDataExpectedStandardErrorOrdenate, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		objElement				= (Double)(new Double((String)vtrAux.elementAt(3)));
		Assert.assertEquals(dblDataExpectedTValueOrdenate, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		objElement				= (Double)(new Double((String)vtrAux.elementAt(4)));		
		Assert.assertEquals(dblDataExpectedPValueOrdenate, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		
		// Row 3 holds the slope figures, read in the same cell order, 1 to 4, as row 2.
		vtrAux					= (Vector)vtrData.elementAt(3);		
		objElement				= (Double)(new Double((String)vtrAux.elementAt(1)));		
		Assert.assertEquals(dblDataExpectedSlope, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		objElement				= (Double)(new Double((String)vtrAux.elementAt(2)));		
		Assert.assertEquals(dblDataExpectedStandardErrorSlope, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		objElement				= (Double)(new Double((String)vtrAux.elementAt(3)));
		Assert.assertEquals(dblDataExpectedTValueSlope, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		objElement				= (Double)(new Double((String)vtrAux.elementAt(4)));		
		Assert.assertEquals(dblDataExpectedPValueSlope, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
	}

	/**
	 * Every test follows the same three steps: build the input for one option, solve, compare. An
	 * exception thrown by solve ends the test as an error before any assertion runs.
	 */
	public void testTechniqueAnalisysXYSimpleLinearRegressionModelLineal1() {
		TechniqueInput			techniqueInput	= this.getDataAnalisysXYSimpleLinearRegressionModel1(OPTION_LINEAL);
		TechniqueOutput			techniqueOutput	= this.technique.solve(techniqueInput);		
		this.compareResultTechniqueAnalisysXYSimpleLinearRegressionModelLineal1(techniqueOutput);
	}
		
	/**
	 * Checks the output for option 1, using the same row layout and four-decimal rounding as the
	 * option 0 check; only the stored figures differ.
	 */
	private void compareResultTechniqueAnalisysXYSimpleLinearRegressionModelExponential1(TechniqueOutput toData){
		String 		strDataExpectedNameVariableX 						= "Exp";
		String 		strDataExpectedNameVariableY 						= "Rta";
		int 		intDataExpectedNumberOfCases 						= 12;	
		
		// Here the rounded figures do not reproduce the t value: -0.0148 / 0.0036 ≈ -4.11 against
		// -4.1442, so these expectations follow from unrounded estimates and must be regenerated
		// together, not recomputed from one another.
		double 		dblDataExpectedOrdenate 							= 5.4861;
		double 		dblDataExpectedSlope 								= -0.0148;
		
		double 		dblDataExpectedStandardErrorOrdenate				= 0.2680;
		double 		dblDataExpectedStandardErrorSlope 					= 0.0036;	
		// 5.4861 / 0.2680 ≈ 20.47, which agrees with this t value.
		double 		dblDataExpectedTValueOrdenate 						= 20.4698;
		double 		dblDataExpectedTValueSlope 							= -4.1442;	
		double 		dblDataExpectedPValueOrdenate 						= 0.0001;	
		double 		dblDataExpectedPValueSlope 							= 0.0020;			
		
		// (-0.7950)² = 0.632025, which matches the expected R Square text 63.20.
		double 		dblDataExpectedrPearson 							= -0.7950;
		String 		strDataExpectedrSquare 								= "63.20";	
		// This remainder deviation is far smaller than the 8.1697 expected for option 0, yet all
		// ten options use the same twelve input pairs.
		double 		dblDataExpectedTypicalDeviationOfRemainder 			= 0.0943;
		double 		dblDataExpectedRhoSpearman 							= -0.8153;	
		double 		dblDataExpectedTValueRhoSpearman	 				= -4.4526;
		double 		dblDataExpectedPValueRhoSpearman 					= 0.0012;				
		
		Vector vtrData					= null;
		Vector vtrAux					= null;
		Object objElement				= null;
				
		// The results are read in the same order as in the other compare methods, so a row moved
		// within totalresults fails every option at once.
		vtrData = (Vector)toData.getResultValue("Vector totalresults");
		Assert.assertEquals(strDataExpectedNameVariableX, 		(String)toData.getResultValue("Name Variable X"));
		Assert.assertEquals(strDataExpectedNameVariableY, 		(String)toData.getResultValue("Name Variable Y"));		
		Assert.assertEquals(intDataExpectedNumberOfCases, 		((Integer)toData.getResultValue("Number of Cases")).intValue());		
		Assert.assertEquals(dblDataExpectedrPearson, 			Math.round(((Double)toData.getResultValue("R Pearson")).doubleValue() * 10000) / 10000.0, 0.00000);		
		Assert.assertEquals(strDataExpectedrSquare, 			(String)toData.getResultValue("R Square"));		
		Assert.assertEquals(dblDataExpectedTypicalDeviationOfRemainder, 	Math.round(((Double)toData.getResultValue("Typical Deviation of Remainder")).doubleValue() * 10000) / 10000.0, 0.00000);
		Assert.assertEquals(dblDataExpectedRhoSpearman, 		Math.round(((Double)toData.getResultValue("Rho Spearman")).doubleValue() * 10000) / 10000.0, 0.00000);
		Assert.assertEquals(dblDataExpectedTValueRhoSpearman, 	Math.round(((Double)toData.getResultValue("T Value Rho Spearman")).doubleValue() * 10000) / 10000.0, 0.00000);
		Assert.assertEquals(dblDataExpectedPValueRhoSpearman, 	Math.round(((Double)toData.getResultValue("P Value Rho Spearman")).doubleValue() * 10000) / 10000.0, 0.00000);				
			
		vtrAux					= (Vector)vtrData.elementAt(2);		
		objElement				= (Double)(new Double((String)vtrAux.elementAt(1)));
		Assert.assertEquals(dblDataExpectedOrdenate, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);		
		objElement				= (Double)(new Double((String)vtrAux.elementAt(2)));		
		Assert.assertEquals(dblDataExpectedStandardErrorOrdenate, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		objElement				= (Double)(new Double((String)vtrAux.elementAt(3)));
		Assert.assertEquals(dblDataExpectedTValueOrdenate, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		objElement				= (Double)(new Double((String)vtrAux.elementAt(4)));		
		Assert.assertEquals(dblDataExpectedPValueOrdenate, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		
		vtrAux					= (Vector)vtrData.elementAt(3);		
		objElement				= (Double)(new Double((String)vtrAux.elementAt(1)));		
		Assert.assertEquals(dblDataExpectedSlope, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		objElement				= (Double)(new Double((String)vtrAux.elementAt(2)));		
		Assert.assertEquals(dblDataExpectedStandardErrorSlope, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		objElement				= (Double)(new Double((String)vtrAux.elementAt(3)));
		Assert.assertEquals(dblDataExpectedTValueSlope, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		objElement				= (Double)(new Double((String)vtrAux.elementAt(4)));		
		Assert.assertEquals(dblDataExpectedPValueSlope, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
	}

	/**
	 * Option 1 goes through the same input builder; only the integer under OptionSelected differs
	 * from the option 0 test.
	 */
	public void testTechniqueAnalisysXYSimpleLinearRegressionModelExponential1() {
		TechniqueInput			techniqueInput	= this.getDataAnalisysXYSimpleLinearRegressionModel1(OPTION_EXPONENTIAL);
		TechniqueOutput			techniqueOutput	= this.technique.solve(techniqueInput);		
		this.compareResultTechniqueAnalisysXYSimpleLinearRegressionModelExponential1(techniqueOutput);
	}
	
	/**
	 * Checks the output for option 2. It differs from the others in one cell: the standard error
	 * of the slope is compared as text instead of as a rounded number.
	 */
	private void compareResultTechniqueAnalisysXYSimpleLinearRegressionModelReciprocalY1(TechniqueOutput toData){
		String 		strDataExpectedNameVariableX 						= "Exp";
		String 		strDataExpectedNameVariableY 						= "Rta";
		int 		intDataExpectedNumberOfCases 						= 12;	
		
		// Both estimates here are tiny, -0.0014 and 0.0002. After rounding to four decimals, an
		// error in the fifth decimal place goes unnoticed.
		double 		dblDataExpectedOrdenate 							= -0.0014;
		double 		dblDataExpectedSlope 								= 0.0002;
		
		double 		dblDataExpectedStandardErrorOrdenate				= 0.0031;
		// Kept as a String because the cell is compared character for character. Parsed and
		// rounded like the other cells, 0.0004E-1 is 0.00004, which becomes 0.4 after scaling and
		// rounds to 0, so a numeric check here could not tell it from zero.
		String 		strDataExpectedStandardErrorSlope 					= "0.0004E-1";	
		double 		dblDataExpectedTValueOrdenate 						= -0.4504;
		double 		dblDataExpectedTValueSlope 							= 4.5050;	
		// The intercept p value here, 0.6620, is much larger than those of the other options.
		double 		dblDataExpectedPValueOrdenate 						= 0.6620;	
		double 		dblDataExpectedPValueSlope 							= 0.0011;			
		
		// The Pearson figure is positive here while the Spearman figure stays at -0.8153, so the
		// two correlations are expected to have opposite signs. Also, 0.8185² ≈ 0.66994, which
		// matches the text 66.99.
		double 		dblDataExpectedrPearson 							= 0.8185;
		String 		strDataExpectedrSquare 								= "66.99";	
		double 		dblDataExpectedTypicalDeviationOfRemainder 			= 0.0011;
		double 		dblDataExpectedRhoSpearman 							= -0.8153;	
		double 		dblDataExpectedTValueRhoSpearman	 				= -4.4526;
		double 		dblDataExpectedPValueRhoSpearman 					= 0.0012;				
		
		Vector vtrData					= null;
		Vector vtrAux					= null;
		Object objElement				= null;
		
		// The result lookups are the same as for the other options.
		vtrData = (Vector)toData.getResultValue("Vector totalresults");
		Assert.assertEquals(strDataExpectedNameVariableX, 		(String)toData.getResultValue("Name Variable X"));
		Assert.assertEquals(strDataExpectedNameVariableY, 		(String)toData.getResultValue("Name Variable Y"));		
		Assert.assertEquals(intDataExpectedNumberOfCases, 		((Integer)toData.getResultValue("Number of Cases")).intValue());		
		Assert.assertEquals(dblDataExpectedrPearson, 			Math.round(((Double)toData.getResultValue("R Pearson")).doubleValue() * 10000) / 10000.0, 0.00000);		
		Assert.assertEquals(strDataExpectedrSquare, 			(String)toData.getResultValue("R Square"));		
		Assert.assertEquals(dblDataExpectedTypicalDeviationOfRemainder, 	Math.round(((Double)toData.getResultValue("Typical Deviation of Remainder")).doubleValue() * 10000) / 10000.0, 0.00000);
		Assert.assertEquals(dblDataExpectedRhoSpearman, 		Math.round(((Double)toData.getResultValue("Rho Spearman")).doubleValue() * 10000) / 10000.0, 0.00000);
		Assert.assertEquals(dblDataExpectedTValueRhoSpearman, 	Math.round(((Double)toData.getResultValue("T Value Rho Spearman")).doubleValue() * 10000) / 10000.0, 0.00000);
		Assert.assertEquals(dblDataExpectedPValueRhoSpearman, 	Math.round(((Double)toData.getResultValue("P Value Rho Spearman")).doubleValue() * 10000) / 10000.0, 0.00000);				
			
		vtrAux					= (Vector)vtrData.elementAt(2);		
		objElement				= (Double)(new Double((String)vtrAux.elementAt(1)));
		Assert.assertEquals(dblDataExpectedOrdenate, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);		
		objElement				= (Double)(new Double((String)vtrAux.elementAt(2)));		
		Assert.assertEquals(dblDataExpectedStandardErrorOrdenate, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		objElement				= (Double)(new Double((String)vtrAux.elementAt(3)));
		Assert.assertEquals(dblDataExpectedTValueOrdenate, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		objElement				= (Double)(new Double((String)vtrAux.elementAt(4)));		
		Assert.assertEquals(dblDataExpectedPValueOrdenate, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		
		vtrAux					= (Vector)vtrData.elementAt(3);		
		objElement				= (Double)(new Double((String)vtrAux.elementAt(1)));		
		Assert.assertEquals(dblDataExpectedSlope, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		// This cell is cast to String without parsing, so a technique that stored a Double here
		// would throw ClassCastException.
		objElement				= (String)(vtrAux.elementAt(2));		
		Assert.assertEquals(strDataExpectedStandardErrorSlope, (String)objElement);
		objElement				= (Double)(new Double((String)vtrAux.elementAt(3)));
		Assert.assertEquals(dblDataExpectedTValueSlope, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		objElement				= (Double)(new Double((String)vtrAux.elementAt(4)));		
		Assert.assertEquals(dblDataExpectedPValueSlope, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
	}

	/**
	 * Option 2 reuses the shared data; the only expectation it adds is the text comparison of the
	 * slope's standard error.
	 */
	public void testTechniqueAnalisysXYSimpleLinearRegressionModelReciprocalY1() {
		TechniqueInput			techniqueInput	= this.getDataAnalisysXYSimpleLinearRegressionModel1(OPTION_RECIPROCAL_Y);
		TechniqueOutput			techniqueOutput	= this.technique.solve(techniqueInput);		
		this.compareResultTechniqueAnalisysXYSimpleLinearRegressionModelReciprocalY1(techniqueOutput);
	}
	
	/**
	 * Checks the output for option 3. Its slope runs into the thousands, yet the same four-decimal
	 * rounding applies. 7141.1880 × 10000 is about 7.1e7, well within the long that Math.round
	 * returns.
	 */
	private void compareResultTechniqueAnalisysXYSimpleLinearRegressionModelReciprocalX1(TechniqueOutput toData){
		String 		strDataExpectedNameVariableX 						= "Exp";
		String 		strDataExpectedNameVariableY 						= "Rta";
		int 		intDataExpectedNumberOfCases 						= 12;	
		
		// 7141.1880 / 1791.6736 ≈ 3.9858, which matches the expected t value of the slope.
		double 		dblDataExpectedOrdenate 							= -15.8215;
		double 		dblDataExpectedSlope 								= 7141.1880;
		
		double 		dblDataExpectedStandardErrorOrdenate				= 24.3372;
		double 		dblDataExpectedStandardErrorSlope 					= 1791.6736;	
		double 		dblDataExpectedTValueOrdenate 						= -0.6501;
		double 		dblDataExpectedTValueSlope 							= 3.9858;	
		double 		dblDataExpectedPValueOrdenate 						= 0.5303;	
		double 		dblDataExpectedPValueSlope 							= 0.0026;			
		
		// 0.7834² ≈ 0.61372, which matches the expected text 61.37.
		double 		dblDataExpectedrPearson 							= 0.7834;
		String 		strDataExpectedrSquare 								= "61.37";	
		double 		dblDataExpectedTypicalDeviationOfRemainder 			= 7.9358;
		double 		dblDataExpectedRhoSpearman 							= -0.8153;	
		double 		dblDataExpectedTValueRhoSpearman	 				= -4.4526;
		double 		dblDataExpectedPValueRhoSpearman 					= 0.0012;				
		
		Vector vtrData					= null;
		Vector vtrAux					= null;
		Object objElement				= null;
				
		// The results are read in the same way and order as for the other options.
		vtrData = (Vector)toData.getResultValue("Vector totalresults");
		Assert.assertEquals(strDataExpectedNameVariableX, 		(String)toData.getResultValue("Name Variable X"));
		Assert.assertEquals(strDataExpectedNameVariableY, 		(String)toData.getResultValue("Name Variable Y"));		
		Assert.assertEquals(intDataExpectedNumberOfCases, 		((Integer)toData.getResultValue("Number of Cases")).intValue());		
		Assert.assertEquals(dblDataExpectedrPearson, 			Math.round(((Double)toData.getResultValue("R Pearson")).doubleValue() * 10000) / 10000.0, 0.00000);		
		Assert.assertEquals(strDataExpectedrSquare, 			(String)toData.getResultValue("R Square"));		
		Assert.assertEquals(dblDataExpectedTypicalDeviationOfRemainder, 	Math.round(((Double)toData.getResultValue("Typical Deviation of Remainder")).doubleValue() * 10000) / 10000.0, 0.00000);
		Assert.assertEquals(dblDataExpectedRhoSpearman, 		Math.round(((Double)toData.getResultValue("Rho Spearman")).doubleValue() * 10000) / 10000.0, 0.00000);
		Assert.assertEquals(dblDataExpectedTValueRhoSpearman, 	Math.round(((Double)toData.getResultValue("T Value Rho Spearman")).doubleValue() * 10000) / 10000.0, 0.00000);
		Assert.assertEquals(dblDataExpectedPValueRhoSpearman, 	Math.round(((Double)toData.getResultValue("P Value Rho Spearman")).doubleValue() * 10000) / 10000.0, 0.00000);				
			
		vtrAux					= (Vector)vtrData.elementAt(2);		
		objElement				= (Double)(new Double((String)vtrAux.elementAt(1)));
		Assert.assertEquals(dblDataExpectedOrdenate, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);		
		objElement				= (Double)(new Double((String)vtrAux.elementAt(2)));		
		Assert.assertEquals(dblDataExpectedStandardErrorOrdenate, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		objElement				= (Double)(new Double((String)vtrAux.elementAt(3)));
		Assert.assertEquals(dblDataExpectedTValueOrdenate, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		objElement				= (Double)(new Double((String)vtrAux.elementAt(4)));		
		Assert.assertEquals(dblDataExpectedPValueOrdenate, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		
		vtrAux					= (Vector)vtrData.elementAt(3);		
		objElement				= (Double)(new Double((String)vtrAux.elementAt(1)));		
		Assert.assertEquals(dblDataExpectedSlope, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		objElement				= (Double)(new Double((String)vtrAux.elementAt(2)));		
		Assert.assertEquals(dblDataExpectedStandardErrorSlope, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		objElement				= (Double)(new Double((String)vtrAux.elementAt(3)));
		Assert.assertEquals(dblDataExpectedTValueSlope, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		objElement				= (Double)(new Double((String)vtrAux.elementAt(4)));		
		Assert.assertEquals(dblDataExpectedPValueSlope, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
	}

	/**
	 * Option 3 is solved from the same twelve pairs as every other test.
	 */
	public void testTechniqueAnalisysXYSimpleLinearRegressionModelReciprocalX1() {
		TechniqueInput			techniqueInput	= this.getDataAnalisysXYSimpleLinearRegressionModel1(OPTION_RECIPROCAL_X);
		TechniqueOutput			techniqueOutput	= this.technique.solve(techniqueInput);		
		this.compareResultTechniqueAnalisysXYSimpleLinearRegressionModelReciprocalX1(techniqueOutput);
	}
	
	/**
	 * Checks the output for option 4, with the same row layout and rounding as the others.
	 */
	private void compareResultTechniqueAnalisysXYSimpleLinearRegressionModelReciprocalDouble1(TechniqueOutput toData){
		String 		strDataExpectedNameVariableX 						= "Exp";
		String 		strDataExpectedNameVariableY 						= "Rta";
		int 		intDataExpectedNumberOfCases 						= 12;	
		
		// 0.0281 / 0.0033 ≈ 8.52 against 8.6377, because these two rounded figures keep too few
		// digits to give the t value back.
		double 		dblDataExpectedOrdenate 							= 0.0281;
		double 		dblDataExpectedSlope 								= -1.1417;
		
		double 		dblDataExpectedStandardErrorOrdenate				= 0.0033;
		double 		dblDataExpectedStandardErrorSlope 					= 0.2393;	
		double 		dblDataExpectedTValueOrdenate 						= 8.6377;
		double 		dblDataExpectedTValueSlope 							= -4.7715;	
		double 		dblDataExpectedPValueOrdenate 						= 0.0001;	
		double 		dblDataExpectedPValueSlope 							= 0.0008;			
		
		// Recomputing from the rounded r does not give the expected text: 0.8336² ≈ 0.69489, which
		// would print as 69.49, not 69.48. So R Square must be updated from the technique's
		// output, not derived from this constant.
		double 		dblDataExpectedrPearson 							= -0.8336;
		String 		strDataExpectedrSquare 								= "69.48";	
		double 		dblDataExpectedTypicalDeviationOfRemainder 			= 0.0011;
		double 		dblDataExpectedRhoSpearman 							= -0.8153;	
		double 		dblDataExpectedTValueRhoSpearman	 				= -4.4526;
		double 		dblDataExpectedPValueRhoSpearman 					= 0.0012;				
		
		Vector vtrData					= null;
		Vector vtrAux					= null;
		Object objElement				= null;
				
		// The result lookups are the same as for the other options.
		vtrData = (Vector)toData.getResultValue("Vector totalresults");
		Assert.assertEquals(strDataExpectedNameVariableX, 		(String)toData.getResultValue("Name Variable X"));
		Assert.assertEquals(strDataExpectedNameVariableY, 		(String)toData.getResultValue("Name Variable Y"));		
		Assert.assertEquals(intDataExpectedNumberOfCases, 		((Integer)toData.getResultValue("Number of Cases")).intValue());		
		Assert.assertEquals(dblDataExpectedrPearson, 			Math.round(((Double)toData.getResultValue("R Pearson")).doubleValue() * 10000) / 10000.0, 0.00000);		
		Assert.assertEquals(strDataExpectedrSquare, 			(String)toData.getResultValue("R Square"));		
		Assert.assertEquals(dblDataExpectedTypicalDeviationOfRemainder, 	Math.round(((Double)toData.getResultValue("Typical Deviation of Remainder")).doubleValue() * 10000) / 10000.0, 0.00000);
		Assert.assertEquals(dblDataExpectedRhoSpearman, 		Math.round(((Double)toData.getResultValue("Rho Spearman")).doubleValue() * 10000) / 10000.0, 0.00000);
		Assert.assertEquals(dblDataExpectedTValueRhoSpearman, 	Math.round(((Double)toData.getResultValue("T Value Rho Spearman")).doubleValue() * 10000) / 10000.0, 0.00000);
		Assert.assertEquals(dblDataExpectedPValueRhoSpearman, 	Math.round(((Double)toData.getResultValue("P Value Rho Spearman")).doubleValue() * 10000) / 10000.0, 0.00000);				
			
		vtrAux					= (Vector)vtrData.elementAt(2);		
		objElement				= (Double)(new Double((String)vtrAux.elementAt(1)));
		Assert.assertEquals(dblDataExpectedOrdenate, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);		
		objElement				= (Double)(new Double((String)vtrAux.elementAt(2)));		
		Assert.assertEquals(dblDataExpectedStandardErrorOrdenate, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		objElement				= (Double)(new Double((String)vtrAux.elementAt(3)));
		Assert.assertEquals(dblDataExpectedTValueOrdenate, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		objElement				= (Double)(new Double((String)vtrAux.elementAt(4)));		
		Assert.assertEquals(dblDataExpectedPValueOrdenate, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		
		vtrAux					= (Vector)vtrData.elementAt(3);		
		objElement				= (Double)(new Double((String)vtrAux.elementAt(1)));		
		Assert.assertEquals(dblDataExpectedSlope, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		objElement				= (Double)(new Double((String)vtrAux.elementAt(2)));		
		Assert.assertEquals(dblDataExpectedStandardErrorSlope, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		objElement				= (Double)(new Double((String)vtrAux.elementAt(3)));
		Assert.assertEquals(dblDataExpectedTValueSlope, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		objElement				= (Double)(new Double((String)vtrAux.elementAt(4)));		
		Assert.assertEquals(dblDataExpectedPValueSlope, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
	}

	/**
	 * Option 4 uses the same input builder; a failing solve shows up here as an error, not as a
	 * failed assertion.
	 */
	public void testTechniqueAnalisysXYSimpleLinearRegressionModelReciprocalDouble1() {
		TechniqueInput			techniqueInput	= this.getDataAnalisysXYSimpleLinearRegressionModel1(OPTION_RECIPROCAL_DOUBLE);
		TechniqueOutput			techniqueOutput	= this.technique.solve(techniqueInput);		
		this.compareResultTechniqueAnalisysXYSimpleLinearRegressionModelReciprocalDouble1(techniqueOutput);
	}
	
	/**
	 * Checks the output for option 5. The intercept and slope expected here are the largest in
	 * size among the options except option 3.
	 */
	private void compareResultTechniqueAnalisysXYSimpleLinearRegressionModelLogaritmoX1(TechniqueOutput toData){
		String 		strDataExpectedNameVariableX 						= "Exp";
		String 		strDataExpectedNameVariableY 						= "Rta";
		int 		intDataExpectedNumberOfCases 						= 12;	
		
		// 476.6591 / 101.7248 ≈ 4.6858, and -91.8994 / 23.6065 ≈ -3.893, both agreeing with the
		// stored t values.
		double 		dblDataExpectedOrdenate 							= 476.6591;
		double 		dblDataExpectedSlope 								= -91.8994;
		
		double 		dblDataExpectedStandardErrorOrdenate				= 101.7248;
		double 		dblDataExpectedStandardErrorSlope 					= 23.6065;	
		double 		dblDataExpectedTValueOrdenate 						= 4.6858;
		double 		dblDataExpectedTValueSlope 							= -3.8930;	
		double 		dblDataExpectedPValueOrdenate 						= 0.0009;	
		double 		dblDataExpectedPValueSlope 							= 0.0030;			
		
		// (-0.7762)² ≈ 0.60249, which matches the expected text 60.25.
		double 		dblDataExpectedrPearson 							= -0.7762;
		String 		strDataExpectedrSquare 								= "60.25";	
		double 		dblDataExpectedTypicalDeviationOfRemainder 			= 8.0503;
		double 		dblDataExpectedRhoSpearman 							= -0.8153;	
		double 		dblDataExpectedTValueRhoSpearman	 				= -4.4526;
		double 		dblDataExpectedPValueRhoSpearman 					= 0.0012;				
		
		Vector vtrData					= null;
		Vector vtrAux					= null;
		Object objElement				= null;
				
		// The result lookups are the same as for the other options.
		vtrData = (Vector)toData.getResultValue("Vector totalresults");
		Assert.assertEquals(strDataExpectedNameVariableX, 		(String)toData.getResultValue("Name Variable X"));
		Assert.assertEquals(strDataExpectedNameVariableY, 		(String)toData.getResultValue("Name Variable Y"));		
		Assert.assertEquals(intDataExpectedNumberOfCases, 		((Integer)toData.getResultValue("Number of Cases")).intValue());		
		Assert.assertEquals(dblDataExpectedrPearson, 			Math.round(((Double)toData.getResultValue("R Pearson")).doubleValue() * 10000) / 10000.0, 0.00000);		
		Assert.assertEquals(strDataExpectedrSquare, 			(String)toData.getResultValue("R Square"));		
		Assert.assertEquals(dblDataExpectedTypicalDeviationOfRemainder, 	Math.round(((Double)toData.getResultValue("Typical Deviation of Remainder")).doubleValue() * 10000) / 10000.0, 0.00000);
		Assert.assertEquals(dblDataExpectedRhoSpearman, 		Math.round(((Double)toData.getResultValue("Rho Spearman")).doubleValue() * 10000) / 10000.0, 0.00000);
		Assert.assertEquals(dblDataExpectedTValueRhoSpearman, 	Math.round(((Double)toData.getResultValue("T Value Rho Spearman")).doubleValue() * 10000) / 10000.0, 0.00000);
		Assert.assertEquals(dblDataExpectedPValueRhoSpearman, 	Math.round(((Double)toData.getResultValue("P Value Rho Spearman")).doubleValue() * 10000) / 10000.0, 0.00000);				
			
		vtrAux					= (Vector)vtrData.elementAt(2);		
		objElement				= (Double)(new Double((String)vtrAux.elementAt(1)));
		Assert.assertEquals(dblDataExpectedOrdenate, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);		
		objElement				= (Double)(new Double((String)vtrAux.elementAt(2)));		
		Assert.assertEquals(dblDataExpectedStandardErrorOrdenate, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		objElement				= (Double)(new Double((String)vtrAux.elementAt(3)));
		Assert.assertEquals(dblDataExpectedTValueOrdenate, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		objElement				= (Double)(new Double((String)vtrAux.elementAt(4)));		
		Assert.assertEquals(dblDataExpectedPValueOrdenate, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		
		vtrAux					= (Vector)vtrData.elementAt(3);		
		objElement				= (Double)(new Double((String)vtrAux.elementAt(1)));		
		Assert.assertEquals(dblDataExpectedSlope, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		objElement				= (Double)(new Double((String)vtrAux.elementAt(2)));		
		Assert.assertEquals(dblDataExpectedStandardErrorSlope, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		objElement				= (Double)(new Double((String)vtrAux.elementAt(3)));
		Assert.assertEquals(dblDataExpectedTValueSlope, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		objElement				= (Double)(new Double((String)vtrAux.elementAt(4)));		
		Assert.assertEquals(dblDataExpectedPValueSlope, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
	}

	/**
	 * Option 5 follows the same build, solve and compare steps as the others.
	 */
	public void testTechniqueAnalisysXYSimpleLinearRegressionModelLogaritmoX1() {
		TechniqueInput			techniqueInput	= this.getDataAnalisysXYSimpleLinearRegressionModel1(OPTION_LOGARITMO_X);
		TechniqueOutput			techniqueOutput	= this.technique.solve(techniqueInput);		
		this.compareResultTechniqueAnalisysXYSimpleLinearRegressionModelLogaritmoX1(techniqueOutput);
	}
	
	/**
	 * Checks the output for option 6, with the same structure and rounding as the other compare
	 * methods.
	 */
	private void compareResultTechniqueAnalisysXYSimpleLinearRegressionModelMultiply1(TechniqueOutput toData){
		String 		strDataExpectedNameVariableX 						= "Exp";
		String 		strDataExpectedNameVariableY 						= "Rta";
		int 		intDataExpectedNumberOfCases 						= 12;	
		
		// 9.3638 / 1.1707 ≈ 7.9985, and -1.1566 / 0.2717 ≈ -4.257, both consistent with the stored
		// t values.
		double 		dblDataExpectedOrdenate 							= 9.3638;
		double 		dblDataExpectedSlope 								= -1.1566;
		
		double 		dblDataExpectedStandardErrorOrdenate				= 1.1707;
		double 		dblDataExpectedStandardErrorSlope 					= 0.2717;	
		double 		dblDataExpectedTValueOrdenate 						= 7.9985;
		double 		dblDataExpectedTValueSlope 							= -4.2572;	
		double 		dblDataExpectedPValueOrdenate 						= 0.0001;	
		double 		dblDataExpectedPValueSlope 							= 0.0017;			
		
		// (-0.8028)² ≈ 0.64449 would print as 64.45, but 64.44 is expected. As with option 4, the
		// text has to come from the technique's unrounded output.
		double 		dblDataExpectedrPearson 							= -0.8028;
		String 		strDataExpectedrSquare 								= "64.44";	
		double 		dblDataExpectedTypicalDeviationOfRemainder 			= 0.0926;
		double 		dblDataExpectedRhoSpearman 							= -0.8153;	
		double 		dblDataExpectedTValueRhoSpearman	 				= -4.4526;
		double 		dblDataExpectedPValueRhoSpearman 					= 0.0012;				
		
		Vector vtrData					= null;
		Vector vtrAux					= null;
		Object objElement				= null;
				
		// The result lookups are the same as for the other options.
		vtrData = (Vector)toData.getResultValue("Vector totalresults");
		Assert.assertEquals(strDataExpectedNameVariableX, 		(String)toData.getResultValue("Name Variable X"));
		Assert.assertEquals(strDataExpectedNameVariableY, 		(String)toData.getResultValue("Name Variable Y"));		
		Assert.assertEquals(intDataExpectedNumberOfCases, 		((Integer)toData.getResultValue("Number of Cases")).intValue());		
		Assert.assertEquals(dblDataExpectedrPearson, 			Math.round(((Double)toData.getResultValue("R Pearson")).doubleValue() * 10000) / 10000.0, 0.00000);		
		Assert.assertEquals(strDataExpectedrSquare, 			(String)toData.getResultValue("R Square"));		
		Assert.assertEquals(dblDataExpectedTypicalDeviationOfRemainder, 	Math.round(((Double)toData.getResultValue("Typical Deviation of Remainder")).doubleValue() * 10000) / 10000.0, 0.00000);
		Assert.assertEquals(dblDataExpectedRhoSpearman, 		Math.round(((Double)toData.getResultValue("Rho Spearman")).doubleValue() * 10000) / 10000.0, 0.00000);
		Assert.assertEquals(dblDataExpectedTValueRhoSpearman, 	Math.round(((Double)toData.getResultValue("T Value Rho Spearman")).doubleValue() * 10000) / 10000.0, 0.00000);
		Assert.assertEquals(dblDataExpectedPValueRhoSpearman, 	Math.round(((Double)toData.getResultValue("P Value Rho Spearman")).doubleValue() * 10000) / 10000.0, 0.00000);				
			
		vtrAux					= (Vector)vtrData.elementAt(2);		
		objElement				= (Double)(new Double((String)vtrAux.elementAt(1)));
		Assert.assertEquals(dblDataExpectedOrdenate, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);		
		objElement				= (Double)(new Double((String)vtrAux.elementAt(2)));		
		Assert.assertEquals(dblDataExpectedStandardErrorOrdenate, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		objElement				= (Double)(new Double((String)vtrAux.elementAt(3)));
		Assert.assertEquals(dblDataExpectedTValueOrdenate, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		objElement				= (Double)(new Double((String)vtrAux.elementAt(4)));		
		Assert.assertEquals(dblDataExpectedPValueOrdenate, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		
		vtrAux					= (Vector)vtrData.elementAt(3);		
		objElement				= (Double)(new Double((String)vtrAux.elementAt(1)));		
		Assert.assertEquals(dblDataExpectedSlope, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		objElement				= (Double)(new Double((String)vtrAux.elementAt(2)));		
		Assert.assertEquals(dblDataExpectedStandardErrorSlope, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		objElement				= (Double)(new Double((String)vtrAux.elementAt(3)));
		Assert.assertEquals(dblDataExpectedTValueSlope, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		objElement				= (Double)(new Double((String)vtrAux.elementAt(4)));		
		Assert.assertEquals(dblDataExpectedPValueSlope, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
				
	}

	/**
	 * Option 6 is solved on a technique instance that setUp has just replaced.
	 */
	public void testTechniqueAnalisysXYSimpleLinearRegressionModelMultiply1() {
		TechniqueInput			techniqueInput	= this.getDataAnalisysXYSimpleLinearRegressionModel1(OPTION_MULTIPLY);
		TechniqueOutput			techniqueOutput	= this.technique.solve(techniqueInput);		
		this.compareResultTechniqueAnalisysXYSimpleLinearRegressionModelMultiply1(techniqueOutput);
	}
	
	/**
	 * Checks the output for option 7, with the same row layout and rounding.
	 */
	private void compareResultTechniqueAnalisysXYSimpleLinearRegressionModelRootSquareX1(TechniqueOutput toData){
		String 		strDataExpectedNameVariableX 						= "Exp";
		String 		strDataExpectedNameVariableY 						= "Rta";
		int 		intDataExpectedNumberOfCases 						= 12;	
		
		// 260.2890 / 46.7437 ≈ 5.5684, which agrees with the expected intercept t value. The
		// trailing zero in the literal does not matter for double equality.
		double 		dblDataExpectedOrdenate 							= 260.2890;
		double 		dblDataExpectedSlope 								= -20.8037;
		
		double 		dblDataExpectedStandardErrorOrdenate				= 46.7437;
		double 		dblDataExpectedStandardErrorSlope 					= 5.4095;	
		double 		dblDataExpectedTValueOrdenate 						= 5.5684;
		double 		dblDataExpectedTValueSlope 							= -3.8457;	
		double 		dblDataExpectedPValueOrdenate 						= 0.0002;	
		double 		dblDataExpectedPValueSlope 							= 0.0032;			
		
		// (-0.7724)² ≈ 0.59660, which matches the expected text 59.66.
		double 		dblDataExpectedrPearson 							= -0.7724;
		String 		strDataExpectedrSquare 								= "59.66";	
		double 		dblDataExpectedTypicalDeviationOfRemainder 			= 8.1094;
		double 		dblDataExpectedRhoSpearman 							= -0.8153;	
		double 		dblDataExpectedTValueRhoSpearman	 				= -4.4526;
		double 		dblDataExpectedPValueRhoSpearman 					= 0.0012;				
		
		Vector vtrData					= null;
		Vector vtrAux					= null;
		Object objElement				= null;
				
		// The result lookups are the same as for the other options.
		vtrData = (Vector)toData.getResultValue("Vector totalresults");
		Assert.assertEquals(strDataExpectedNameVariableX, 		(String)toData.getResultValue("Name Variable X"));
		Assert.assertEquals(strDataExpectedNameVariableY, 		(String)toData.getResultValue("Name Variable Y"));		
		Assert.assertEquals(intDataExpectedNumberOfCases, 		((Integer)toData.getResultValue("Number of Cases")).intValue());		
		Assert.assertEquals(dblDataExpectedrPearson, 			Math.round(((Double)toData.getResultValue("R Pearson")).doubleValue() * 10000) / 10000.0, 0.00000);		
		Assert.assertEquals(strDataExpectedrSquare, 			(String)toData.getResultValue("R Square"));		
		Assert.assertEquals(dblDataExpectedTypicalDeviationOfRemainder, 	Math.round(((Double)toData.getResultValue("Typical Deviation of Remainder")).doubleValue() * 10000) / 10000.0, 0.00000);
		Assert.assertEquals(dblDataExpectedRhoSpearman, 		Math.round(((Double)toData.getResultValue("Rho Spearman")).doubleValue() * 10000) / 10000.0, 0.00000);
		Assert.assertEquals(dblDataExpectedTValueRhoSpearman, 	Math.round(((Double)toData.getResultValue("T Value Rho Spearman")).doubleValue() * 10000) / 10000.0, 0.00000);
		Assert.assertEquals(dblDataExpectedPValueRhoSpearman, 	Math.round(((Double)toData.getResultValue("P Value Rho Spearman")).doubleValue() * 10000) / 10000.0, 0.00000);				
			
		vtrAux					= (Vector)vtrData.elementAt(2);		
		objElement				= (Double)(new Double((String)vtrAux.elementAt(1)));
		Assert.assertEquals(dblDataExpectedOrdenate, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);		
		objElement				= (Double)(new Double((String)vtrAux.elementAt(2)));		
		Assert.assertEquals(dblDataExpectedStandardErrorOrdenate, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		objElement				= (Double)(new Double((String)vtrAux.elementAt(3)));
		Assert.assertEquals(dblDataExpectedTValueOrdenate, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		objElement				= (Double)(new Double((String)vtrAux.elementAt(4)));		
		Assert.assertEquals(dblDataExpectedPValueOrdenate, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		
		vtrAux					= (Vector)vtrData.elementAt(3);		
		objElement				= (Double)(new Double((String)vtrAux.elementAt(1)));		
		Assert.assertEquals(dblDataExpectedSlope, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		objElement				= (Double)(new Double((String)vtrAux.elementAt(2)));		
		Assert.assertEquals(dblDataExpectedStandardErrorSlope, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		objElement				= (Double)(new Double((String)vtrAux.elementAt(3)));
		Assert.assertEquals(dblDataExpectedTValueSlope, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		objElement				= (Double)(new Double((String)vtrAux.elementAt(4)));		
		Assert.assertEquals(dblDataExpectedPValueSlope, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
	}

	/**
	 * Option 7 follows the same three steps as the other tests.
	 */
	public void testTechniqueAnalisysXYSimpleLinearRegressionModelRootSquareX1() {
		TechniqueInput			techniqueInput	= this.getDataAnalisysXYSimpleLinearRegressionModel1(OPTION_ROOT_SQUARE_X);
		TechniqueOutput			techniqueOutput	= this.technique.solve(techniqueInput);		
		this.compareResultTechniqueAnalisysXYSimpleLinearRegressionModelRootSquareX1(techniqueOutput);
	}
	
	/**
	 * Checks the output for option 8, with the same structure and rounding as the other compare
	 * methods.
	 */
	private void compareResultTechniqueAnalisysXYSimpleLinearRegressionModelRootSquareY1(TechniqueOutput toData){
		String 		strDataExpectedNameVariableX 						= "Exp";
		String 		strDataExpectedNameVariableY 						= "Rta";
		int 		intDataExpectedNumberOfCases 						= 12;	
		
		// 13.8812 / 1.2456 ≈ 11.144, which agrees with the expected intercept t value 11.1440.
		double 		dblDataExpectedOrdenate 							= 13.8812;
		double 		dblDataExpectedSlope 								= -0.0659;
		
		double 		dblDataExpectedStandardErrorOrdenate				= 1.2456;
		double 		dblDataExpectedStandardErrorSlope 					= 0.0166;	
		double 		dblDataExpectedTValueOrdenate 						= 11.1440;
		double 		dblDataExpectedTValueSlope 							= -3.9688;	
		double 		dblDataExpectedPValueOrdenate 						= 0.0001;	
		double 		dblDataExpectedPValueSlope 							= 0.0026;			
		
		// (-0.7821)² ≈ 0.61168, which matches the expected text 61.17.
		double 		dblDataExpectedrPearson 							= -0.7821;
		String 		strDataExpectedrSquare 								= "61.17";	
		double 		dblDataExpectedTypicalDeviationOfRemainder 			= 0.4380;
		double 		dblDataExpectedRhoSpearman 							= -0.8153;	
		double 		dblDataExpectedTValueRhoSpearman	 				= -4.4526;
		double 		dblDataExpectedPValueRhoSpearman 					= 0.0012;				
		
		Vector vtrData					= null;
		Vector vtrAux					= null;
		Object objElement				= null;
				
		// The result lookups are the same as for the other options.
		vtrData = (Vector)toData.getResultValue("Vector totalresults");
		Assert.assertEquals(strDataExpectedNameVariableX, 		(String)toData.getResultValue("Name Variable X"));
		Assert.assertEquals(strDataExpectedNameVariableY, 		(String)toData.getResultValue("Name Variable Y"));		
		Assert.assertEquals(intDataExpectedNumberOfCases, 		((Integer)toData.getResultValue("Number of Cases")).intValue());		
		Assert.assertEquals(dblDataExpectedrPearson, 			Math.round(((Double)toData.getResultValue("R Pearson")).doubleValue() * 10000) / 10000.0, 0.00000);		
		Assert.assertEquals(strDataExpectedrSquare, 			(String)toData.getResultValue("R Square"));		
		Assert.assertEquals(dblDataExpectedTypicalDeviationOfRemainder, 	Math.round(((Double)toData.getResultValue("Typical Deviation of Remainder")).doubleValue() * 10000) / 10000.0, 0.00000);
		Assert.assertEquals(dblDataExpectedRhoSpearman, 		Math.round(((Double)toData.getResultValue("Rho Spearman")).doubleValue() * 10000) / 10000.0, 0.00000);
		Assert.assertEquals(dblDataExpectedTValueRhoSpearman, 	Math.round(((Double)toData.getResultValue("T Value Rho Spearman")).doubleValue() * 10000) / 10000.0, 0.00000);
		Assert.assertEquals(dblDataExpectedPValueRhoSpearman, 	Math.round(((Double)toData.getResultValue("P Value Rho Spearman")).doubleValue() * 10000) / 10000.0, 0.00000);				
			
		vtrAux					= (Vector)vtrData.elementAt(2);		
		objElement				= (Double)(new Double((String)vtrAux.elementAt(1)));
		Assert.assertEquals(dblDataExpectedOrdenate, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);		
		objElement				= (Double)(new Double((String)vtrAux.elementAt(2)));		
		Assert.assertEquals(dblDataExpectedStandardErrorOrdenate, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		objElement				= (Double)(new Double((String)vtrAux.elementAt(3)));
		Assert.assertEquals(dblDataExpectedTValueOrdenate, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		objElement				= (Double)(new Double((String)vtrAux.elementAt(4)));		
		Assert.assertEquals(dblDataExpectedPValueOrdenate, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		
		vtrAux					= (Vector)vtrData.elementAt(3);		
		objElement				= (Double)(new Double((String)vtrAux.elementAt(1)));		
		Assert.assertEquals(dblDataExpectedSlope, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		objElement				= (Double)(new Double((String)vtrAux.elementAt(2)));		
		Assert.assertEquals(dblDataExpectedStandardErrorSlope, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		objElement				= (Double)(new Double((String)vtrAux.elementAt(3)));
		Assert.assertEquals(dblDataExpectedTValueSlope, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		objElement				= (Double)(new Double((String)vtrAux.elementAt(4)));		
		Assert.assertEquals(dblDataExpectedPValueSlope, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
	}

	/**
	 * Option 8 is built and solved like every other option.
	 */
	public void testTechniqueAnalisysXYSimpleLinearRegressionModelRootSquareY1() {
		TechniqueInput			techniqueInput	= this.getDataAnalisysXYSimpleLinearRegressionModel1(OPTION_ROOT_SQUARE_Y);
		TechniqueOutput			techniqueOutput	= this.technique.solve(techniqueInput);		
		this.compareResultTechniqueAnalisysXYSimpleLinearRegressionModelRootSquareY1(techniqueOutput);
	}
	
	/**
	 * Checks the output for option 9, the highest option code. Like option 2, it expects a
	 * positive slope and Pearson figure while Spearman stays negative.
	 */
	private void compareResultTechniqueAnalisysXYSimpleLinearRegressionModelCurveInS1(TechniqueOutput toData){
		String 		strDataExpectedNameVariableX 						= "Exp";
		String 		strDataExpectedNameVariableY 						= "Rta";
		int 		intDataExpectedNumberOfCases 						= 12;	
		
		// 89.8526 / 20.5701 ≈ 4.368, which agrees with the slope t value, and 3.1661 / 0.2794 ≈
		// 11.33 agrees with the intercept's.
		double 		dblDataExpectedOrdenate 							= 3.1661;
		double 		dblDataExpectedSlope 								= 89.8526;
		
		double 		dblDataExpectedStandardErrorOrdenate				= 0.2794;
		double 		dblDataExpectedStandardErrorSlope 					= 20.5701;	
		double 		dblDataExpectedTValueOrdenate 						= 11.3312;
		double 		dblDataExpectedTValueSlope 							= 4.3681;	
		double 		dblDataExpectedPValueOrdenate 						= 0.0001;	
		double 		dblDataExpectedPValueSlope 							= 0.0014;			
		
		// 0.8100² = 0.6561 exactly, so the expected text is 65.61.
		double 		dblDataExpectedrPearson 							= 0.8100;
		String 		strDataExpectedrSquare 								= "65.61";	
		double 		dblDataExpectedTypicalDeviationOfRemainder 			= 0.0911;
		double 		dblDataExpectedRhoSpearman 							= -0.8153;	
		double 		dblDataExpectedTValueRhoSpearman	 				= -4.4526;
		double 		dblDataExpectedPValueRhoSpearman 					= 0.0012;				
		
		Vector vtrData					= null;
		Vector vtrAux					= null;
		Object objElement				= null;
				
		// The result lookups are the same as for the other options.
		vtrData = (Vector)toData.getResultValue("Vector totalresults");
		Assert.assertEquals(strDataExpectedNameVariableX, 		(String)toData.getResultValue("Name Variable X"));
		Assert.assertEquals(strDataExpectedNameVariableY, 		(String)toData.getResultValue("Name Variable Y"));		
		Assert.assertEquals(intDataExpectedNumberOfCases, 		((Integer)toData.getResultValue("Number of Cases")).intValue());		
		Assert.assertEquals(dblDataExpectedrPearson, 			Math.round(((Double)toData.getResultValue("R Pearson")).doubleValue() * 10000) / 10000.0, 0.00000);		
		Assert.assertEquals(strDataExpectedrSquare, 			(String)toData.getResultValue("R Square"));		
		Assert.assertEquals(dblDataExpectedTypicalDeviationOfRemainder, 	Math.round(((Double)toData.getResultValue("Typical Deviation of Remainder")).doubleValue() * 10000) / 10000.0, 0.00000);
		Assert.assertEquals(dblDataExpectedRhoSpearman, 		Math.round(((Double)toData.getResultValue("Rho Spearman")).doubleValue() * 10000) / 10000.0, 0.00000);
		Assert.assertEquals(dblDataExpectedTValueRhoSpearman, 	Math.round(((Double)toData.getResultValue("T Value Rho Spearman")).doubleValue() * 10000) / 10000.0, 0.00000);
		Assert.assertEquals(dblDataExpectedPValueRhoSpearman, 	Math.round(((Double)toData.getResultValue("P Value Rho Spearman")).doubleValue() * 10000) / 10000.0, 0.00000);				
			
		vtrAux					= (Vector)vtrData.elementAt(2);		
		objElement				= (Double)(new Double((String)vtrAux.elementAt(1)));
		Assert.assertEquals(dblDataExpectedOrdenate, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);		
		objElement				= (Double)(new Double((String)vtrAux.elementAt(2)));		
		Assert.assertEquals(dblDataExpectedStandardErrorOrdenate, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		objElement				= (Double)(new Double((String)vtrAux.elementAt(3)));
		Assert.assertEquals(dblDataExpectedTValueOrdenate, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		objElement				= (Double)(new Double((String)vtrAux.elementAt(4)));		
		Assert.assertEquals(dblDataExpectedPValueOrdenate, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		
		vtrAux					= (Vector)vtrData.elementAt(3);		
		objElement				= (Double)(new Double((String)vtrAux.elementAt(1)));		
		Assert.assertEquals(dblDataExpectedSlope, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		objElement				= (Double)(new Double((String)vtrAux.elementAt(2)));		
		Assert.assertEquals(dblDataExpectedStandardErrorSlope, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		objElement				= (Double)(new Double((String)vtrAux.elementAt(3)));
		Assert.assertEquals(dblDataExpectedTValueSlope, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
		objElement				= (Double)(new Double((String)vtrAux.elementAt(4)));		
		Assert.assertEquals(dblDataExpectedPValueSlope, Math.round(((Double)objElement).doubleValue() * 10000) / 10000.0, 0.00000);
	}

	/**
	 * Option 9 is the last of the ten codes and the only test with that value.
	 */
	public void testTechniqueAnalisysXYSimpleLinearRegressionModelCurveInS1() {
		TechniqueInput			techniqueInput	= this.getDataAnalisysXYSimpleLinearRegressionModel1(OPTION_CURVE_IN_S);
		TechniqueOutput			techniqueOutput	= this.technique.solve(techniqueInput);		
		this.compareResultTechniqueAnalisysXYSimpleLinearRegressionModelCurveInS1(techniqueOutput);
	}	

	/**
	 * Turns the checked ClassNotFoundException from Class.forName into the unchecked
	 * NoClassDefFoundError, keeping only the message. That lets main call it inside a single
	 * conditional expression without a try block. Class.forName also initializes the class it
	 * loads.
	 */
	static Class loadClass (String className) {
		try {
			return Class.forName (className);
		} catch (ClassNotFoundException e) {
			// The new error does not carry the original exception as its cause; only the message
			// text survives.
			throw new NoClassDefFoundError (e.getMessage());
		}
	}
}
