/*
 * Feeds a fixed 40-case dataset to the two-factor ANOVA technique and checks the formatted result
 * table it returns. Each test builds a TechniqueInput from three VariableInfo builders (one
 * quantitative response and two qualitative factors). It then calls solve on a technique instance
 * that setUp recreates before every test and hands the TechniqueOutput to a comparison method. The
 * two tests use identical data and differ only in the Interaction option, 0 or 1. With 1, the
 * table gains an interaction row, which pushes the residual and total rows down by one. Every
 * numeric check compares strings, so expected values must be formatted exactly as the output cells
 * are.
 */
package com.drarevio.test;

import com.drarevio.Misc;
import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueAnovaTwoFactorAnova;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableInfo;
import com.drarevio.stat.VariableSets;

import java.util.Hashtable;
import java.util.Vector;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

public class testTechniqueAnovaTwoFactorAnova extends TestCase {

	/**
	 * Technique under test, held as the ITechnique interface so the tests reach it only through
	 * solve; setUp replaces it before each test method, so no state carries from one test to the
	 * next.
	 */
	private ITechnique technique;

	// Clase del test, cargada una sola vez por nombre
	static Class testClass;


	/**
	 *
	 *
	 * <br>Method:          testTechniqueAnovaTwoFactorAnova
	 * <br><b>Description:  Entrada de datos para ejecucion de test
	 * <br>@param arg0      String
	 */
	public testTechniqueAnovaTwoFactorAnova(String arg0) {
		// JUnit 3 uses this name to pick which test method a TestCase instance runs, so the
		// argument must match a public test method name.
		super(arg0);
	}

	/**
	 *
	 *
	 * <br>Method:          main
	 * <br><b>Description:  Metodo para ejecucion del test
	 * <br>@param args      String[]
	 */
	public static void main(String[] args) {
		// Loads the class by its fully qualified name on first use and caches it in testClass;
		// renaming or moving the class requires updating this string, or classForName throws
		// NoClassDefFoundError.
		TestRunner.run((testClass == null) ? (testClass =
			classForName("com.drarevio.test.testTechniqueAnovaTwoFactorAnova"))
		: testClass);
	}

	/**
	 *
	 *
	 * <br>Method:          setUp
	 * <br><b>Description:  Metodo de inicializacion
	 * <br>@return          void
	 * <br>@see             junit.framework.TestCase#setUp()
	 */
	protected void setUp() {
		// A fresh instance per test, so the interaction-free run cannot influence the interaction
		// run.
		this.technique = new TechniqueAnovaTwoFactorAnova();
	}

	//Comparative analyse type one

	/**
	 *
	 *
	 * <br>Method:          getData1TechniqueAnovaTwoFactorAnova1
	 * <br><b>Description:  Set de datos de la primera variable
	 * <br>@return          VariableInfo
	 */
	private VariableInfo getData1TechniqueAnovaTwoFactorAnova1() {

		VariableInfo viData = null;
		// A new Vector is built on every call, so each test gets its own list of values rather
		// than sharing one mutable list.
		Vector vtrData = new Vector();

		// Forty observations in case order; position i here pairs with position i of the STATUS
		// and SEXO vectors, so reordering, inserting or removing any value changes every expected
		// sum of squares.
		vtrData.addElement(new Integer(155));
		vtrData.addElement(new Integer(154));
		vtrData.addElement(new Integer(148));
		vtrData.addElement(new Integer(132));
		vtrData.addElement(new Integer(126));
		vtrData.addElement(new Integer(132));
		vtrData.addElement(new Integer(156));
		vtrData.addElement(new Integer(138));
		vtrData.addElement(new Integer(158));
		vtrData.addElement(new Integer(144));
		vtrData.addElement(new Integer(144));
		vtrData.addElement(new Integer(136));
		vtrData.addElement(new Integer(134));
		vtrData.addElement(new Integer(142));
		vtrData.addElement(new Integer(138));
		vtrData.addElement(new Integer(140));
		vtrData.addElement(new Integer(136));
		vtrData.addElement(new Integer(165));
		vtrData.addElement(new Integer(148));
		vtrData.addElement(new Integer(128));
		vtrData.addElement(new Integer(126));
		vtrData.addElement(new Integer(160));
		vtrData.addElement(new Integer(136));
		vtrData.addElement(new Integer(158));
		vtrData.addElement(new Integer(142));
		vtrData.addElement(new Integer(134));
		vtrData.addElement(new Integer(148));
		vtrData.addElement(new Integer(146));
		vtrData.addElement(new Integer(126));
		vtrData.addElement(new Integer(128));
		vtrData.addElement(new Integer(120));
		vtrData.addElement(new Integer(126));
		vtrData.addElement(new Integer(116));
		vtrData.addElement(new Integer(142));
		vtrData.addElement(new Integer(144));
		vtrData.addElement(new Integer(112));
		vtrData.addElement(new Integer(116));
		vtrData.addElement(new Integer(120));
		vtrData.addElement(new Integer(122));
		vtrData.addElement(new Integer(132));

		// Declared quantitative, which marks it as the response; the expected total sum of squares
		// of 6878.4 and total degrees of freedom of 39 follow from these 40 values.
		viData = new VariableInfo("FC2", vtrData, "quantitative");

		return viData;
	}

	/**
	 *
	 *
	 * <br>Method:          getData2TechniqueAnovaTwoFactorAnova2
	 * <br><b>Description:  Set de datos de la segunda variable
	 * <br>@return          VariableInfo
	 */
	private VariableInfo getData2TechniqueAnovaTwoFactorAnova2() {

		VariableInfo viData = null;
		Vector vtrData = new Vector();

		// Level labels are Strings rather than Integers because the factor is declared
		// qualitative; the first 17 cases fall in level 1, and with three levels this factor has 3
		// - 1 = 2 degrees of freedom.
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("1"));
		// The next 11 cases, positions 18 to 28, fall in level 2.
		vtrData.addElement(new String("2"));
		vtrData.addElement(new String("2"));
		vtrData.addElement(new String("2"));
		vtrData.addElement(new String("2"));
		vtrData.addElement(new String("2"));
		vtrData.addElement(new String("2"));
		vtrData.addElement(new String("2"));
		vtrData.addElement(new String("2"));
		vtrData.addElement(new String("2"));
		vtrData.addElement(new String("2"));
		vtrData.addElement(new String("2"));
		// The last 12 cases are level 3, giving group sizes 17, 11 and 12 that total 40, so the
		// groups are of unequal size.
		vtrData.addElement(new String("3"));
		vtrData.addElement(new String("3"));
		vtrData.addElement(new String("3"));
		vtrData.addElement(new String("3"));
		vtrData.addElement(new String("3"));
		vtrData.addElement(new String("3"));
		vtrData.addElement(new String("3"));
		vtrData.addElement(new String("3"));
		vtrData.addElement(new String("3"));
		vtrData.addElement(new String("3"));
		vtrData.addElement(new String("3"));
		vtrData.addElement(new String("3"));

		viData = new VariableInfo("STATUS", vtrData, "qualitative");

		return viData;
	}

	/**
	 *
	 *
	 * <br>Method:          getData3TechniqueAnovaTwoFactorAnova3
	 * <br><b>Description:  Set de datos de la tercera variable
	 * <br>@return          VariableInfo
	 */
	private VariableInfo getData3TechniqueAnovaTwoFactorAnova3() {

		VariableInfo viData = null;
		Vector vtrData = new Vector();

		// Second factor with two levels: 18 cases of "2" and 22 of "1", spread so that every
		// STATUS group holds both levels; that gives 2 - 1 = 1 degree of freedom and six non-empty
		// STATUS by SEXO cells.
		vtrData.addElement(new String("2"));
		vtrData.addElement(new String("2"));
		vtrData.addElement(new String("2"));
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("2"));
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("2"));
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("2"));
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("2"));
		vtrData.addElement(new String("2"));
		vtrData.addElement(new String("2"));
		vtrData.addElement(new String("2"));
		vtrData.addElement(new String("2"));
		vtrData.addElement(new String("2"));
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("2"));
		vtrData.addElement(new String("2"));
		vtrData.addElement(new String("2"));
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("2"));
		vtrData.addElement(new String("2"));
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("2"));
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("1"));

		// Must have the same length as FC2 and STATUS, since values are matched by position.
		viData = new VariableInfo("SEXO", vtrData, "qualitative");

		return viData;
	}

	/**
	 *
	 *
	 * <br>Method:          getDataTechniqueAnovaTwoFactorAnova1
	 * <br><b>Description:  Set de datos de la primera prueba
	 * <br>@return          TechniqueInput
	 */
	public TechniqueInput getDataTechniqueAnovaTwoFactorAnova1() {

		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();
		VariableInfo viData1 = getData1TechniqueAnovaTwoFactorAnova1();
		VariableInfo viData2 = getData2TechniqueAnovaTwoFactorAnova2();
		VariableInfo viData3 = getData3TechniqueAnovaTwoFactorAnova3();

		// The three variables go in under fixed role keys; Hashtable keeps no insertion order, so
		// each variable's role is carried by its key alone.
		htVariables.put("Variable Respuesta", viData1);
		htVariables.put("Variable Explicativa 1", viData2);
		htVariables.put("Variable Explicativa 2", viData3);

		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("TechniqueAnovaTwoFactorAnova");
		technique.setTechniqueType("quantitative");
		// With Interaction set to 0, the expected table has rows for STATUS, SEXO, residual and
		// total, but none for an interaction.
		technique.setOption("Interaction", new Integer(0));

		technique.setVariables(vsData);

		return technique;
	}

	/**
	 *
	 *
	 * <br>Method:          compareResultTechniqueAnovaTwoFactorAnova1
	 * <br><b>Description:  Resultado esperado de la primera prueba
	 * <br>@param toData    TechniqueOutput
	 * <br>@return          void
	 */
	private void compareResultTechniqueAnovaTwoFactorAnova1(TechniqueOutput toData) {
		// Receives the result table: a Vector of row Vectors whose cells are Strings, read as
		// column 1 sum of squares, 2 degrees of freedom, 3 mean square, 4 F value and 5 p-value;
		// column 0 is never checked.
		Vector vtrDataExpected;
		// resultados esperados de las tablas de resultados
		//*Data
		String strDataExpectedNameVariableFirst = "FC2";
		// Expected names echo the names given to the VariableInfo objects, in the order response,
		// first factor, second factor.
		String strDataExpectedNameVariableSecond = "STATUS";
		String strDataExpectedNameVariableThird = "SEXO";
		int intNumberofCases = 40;
		//*Table Results
		double dblDataExpectedSSMA = 2670.2467;
		// The three components add up exactly to the total: 2670.2467 + 948.723 + 3259.4303 =
		// 6878.4, so changing one of them without a matching change elsewhere breaks the sum.
		double dblDataExpectedSSMB = 948.723;
		double dblDataExpectedSSE = 3259.4303;
		double dblDataExpectedSST = 6878.4;
		// Degrees of freedom: 3 - 1 = 2 for STATUS, 2 - 1 = 1 for SEXO, 40 - 1 = 39 in total, and
		// 39 - 2 - 1 = 36 left for the residual.
		int intDataExpectedGLA = 2;
		int intDataExpectedGLB = 1;
		int intDataExpectedGLResidualGroups = 36;
		int intDataExpectedGLTotal = 39;
		// Each mean square is its sum of squares divided by its degrees of freedom: 2670.2467 / 2
		// = 1335.12335, kept as 1335.1234; 948.723 / 1 stays 948.723; 3259.4303 / 36 = 90.5397.
		double dblDataExpectedMSMA = 1335.1234;
		double dblDataExpectedMSMB = 948.723;
		double dblDataExpectedMSE = 90.5397;
		// Each F value divides a factor's mean square by the residual one: 1335.1234 / 90.5397 =
		// 14.7463 and 948.723 / 90.5397 = 10.4785 to four decimals.
		double dblDataExpectedFValueA = 14.7463;
		double dblDataExpectedFValueB = 10.4785;
		// The p-values are kept as literal strings, trailing space included, and compared verbatim
		// rather than through Misc.toString, so any change in how the technique writes p-values
		// breaks these checks even when the number is unchanged.
		String dblDataExpectedPValueA = "0.0002E-1 ";
		String dblDataExpectedPValueB = "0.0025 ";


		//*Data
		Assert.assertEquals(strDataExpectedNameVariableFirst, (String)
			toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedNameVariableSecond, (String)
			toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(strDataExpectedNameVariableThird, (String)
			toData.getResultValue("Name Variable Third"));
		// The case count must come back boxed as an Integer; the cast throws ClassCastException if
		// the output stores it as another type.
		Assert.assertEquals(intNumberofCases, ( (Integer)
			toData.getResultValue("Number of Cases")).intValue());
		//*Table Results
		vtrDataExpected = (Vector) toData.getResultValue("Vector totalresults");

		// Both sides are Strings, so the expected double is passed through Misc.toString with 4 as
		// its second argument before comparing; this compares formatted text, not numbers within a
		// tolerance.
		Assert.assertEquals(Misc.toString(dblDataExpectedSSMA, 4),
			(String) ( (Vector) vtrDataExpected.elementAt(3)).elementAt(1));
		Assert.assertEquals(Misc.toString(dblDataExpectedSSMB, 4),
			(String) ( (Vector) vtrDataExpected.elementAt(4)).elementAt(1));
		Assert.assertEquals(Misc.toString(dblDataExpectedSSE, 4),
			(String) ( (Vector) vtrDataExpected.elementAt(5)).elementAt(1));
		// Only the sum of squares and the degrees of freedom are checked on the total row; its
		// other cells are not compared.
		Assert.assertEquals(Misc.toString(dblDataExpectedSST, 4),
			(String) ( (Vector) vtrDataExpected.elementAt(7)).elementAt(1));

		// Degrees of freedom are compared as plain integer text, so the output must hold them
		// without any decimal part.
		Assert.assertEquals(Integer.toString(intDataExpectedGLA),
			(String) ( (Vector) vtrDataExpected.elementAt(3)).elementAt(2));
		Assert.assertEquals(Integer.toString(intDataExpectedGLB),
			(String) ( (Vector) vtrDataExpected.elementAt(4)).elementAt(2));
		Assert.assertEquals(Integer.toString(intDataExpectedGLResidualGroups),
			(String) ( (Vector) vtrDataExpected.elementAt(5)).elementAt(2));
		Assert.assertEquals(Integer.toString(intDataExpectedGLTotal),
			(String) ( (Vector) vtrDataExpected.elementAt(7)).elementAt(2));

		Assert.assertEquals(Misc.toString(dblDataExpectedMSMA, 4),
			(String) ( (Vector) vtrDataExpected.elementAt(3)).elementAt(3));
		Assert.assertEquals(Misc.toString(dblDataExpectedMSMB, 4),
			(String) ( (Vector) vtrDataExpected.elementAt(4)).elementAt(3));
		Assert.assertEquals(Misc.toString(dblDataExpectedMSE, 4),
			(String) ( (Vector) vtrDataExpected.elementAt(5)).elementAt(3));

		// No F value or p-value is checked for the residual row, row 5.
		Assert.assertEquals(Misc.toString(dblDataExpectedFValueA, 4),
			(String) ( (Vector) vtrDataExpected.elementAt(3)).elementAt(4));
		Assert.assertEquals(Misc.toString(dblDataExpectedFValueB, 4),
			(String) ( (Vector) vtrDataExpected.elementAt(4)).elementAt(4));

		Assert.assertEquals(dblDataExpectedPValueA, (String)
			( (Vector) vtrDataExpected.elementAt(3)).elementAt(5));
		Assert.assertEquals(dblDataExpectedPValueB, (String)
			( (Vector) vtrDataExpected.elementAt(4)).elementAt(5));

	}

	/**
	 *
	 *
	 * <br>Method:          testTechniqueAnovaTwoFactorAnova1
	 * <br><b>Description:  Primera prueba
	 * <br>@return          void
	 */
	public void testTechniqueAnovaTwoFactorAnova1() {
		//techniqueInput contiene los datos particulares de la prueba
		TechniqueInput techniqueInput = getDataTechniqueAnovaTwoFactorAnova1();
		//Despues de pasar los datos el resultado se almacena en techniqueOutput
		TechniqueOutput techniqueOutput = this.technique.solve(techniqueInput);
		//Comparo resultados
		compareResultTechniqueAnovaTwoFactorAnova1(techniqueOutput);
	}

	//Comparative analyse type two

	/**
	 *
	 *
	 * <br>Method:          getDataTechniqueAnovaTwoFactorAnova2
	 * <br><b>Description:  Set de datos de la segunda prueba
	 * <br>@return          TechniqueInput
	 */
	public TechniqueInput getDataTechniqueAnovaTwoFactorAnova2() {

		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();
		VariableInfo viData1 = getData1TechniqueAnovaTwoFactorAnova1();
		VariableInfo viData2 = getData2TechniqueAnovaTwoFactorAnova2();
		VariableInfo viData3 = getData3TechniqueAnovaTwoFactorAnova3();

		htVariables.put("Variable Respuesta", viData1);
		htVariables.put("Variable Explicativa 1", viData2);
		htVariables.put("Variable Explicativa 2", viData3);

		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("TechniqueAnovaTwoFactorAnova");
		technique.setTechniqueType("quantitative");
		// Same data and keys as the first test; only Interaction is 1, and the expected table
		// gains an interaction row between SEXO and the residual.
		technique.setOption("Interaction", new Integer(1));

		technique.setVariables(vsData);

		return technique;
	}

	/**
	 *
	 *
	 * <br>Method:          compareResultTechniqueAnovaTwoFactorAnova2
	 * <br><b>Description:  Resultado esperado de la segunda prueba
	 * <br>@param toData    TechniqueOutput
	 * <br>@return          void
	 */
	private void compareResultTechniqueAnovaTwoFactorAnova2(TechniqueOutput toData) {
		Vector vtrDataExpected;
		// resultados esperados de las tablas de resultados
		//*Data
		String strDataExpectedNameVariableFirst = "FC2";
		String strDataExpectedNameVariableSecond = "STATUS";
		String strDataExpectedNameVariableThird = "SEXO";
		int intNumberofCases = 40;
		//*Table Results
		double dblDataExpectedSSMA = 2670.2467;
		double dblDataExpectedSSMB = 948.723;
		// Adding interaction leaves SSA and SSB unchanged and moves 373.3225 out of the residual:
		// 3259.4303 - 373.3225 = 2886.1078, so the four components again add up to 6878.4.
		double dblDataExpectedSSInteraction = 373.3225;
		double dblDataExpectedSSE = 2886.1078;
		double dblDataExpectedSST = 6878.4;
		int intDataExpectedGLA = 2;
		int intDataExpectedGLB = 1;
		int intDataExpectedGLInteraction = 2;
		// Interaction degrees of freedom are (3 - 1) x (2 - 1) = 2, taken from the residual: 36 -
		// 2 = 34.
		int intDataExpectedGLResidualGroups = 34;
		int intDataExpectedGLTotal = 39;
		double dblDataExpectedMSMA = 1335.1234;
		double dblDataExpectedMSMB = 948.723;
		// 373.3225 / 2 = 186.66125, kept as 186.6613; the residual mean square becomes 2886.1078 /
		// 34 = 84.8855.
		double dblDataExpectedMSMInteraction = 186.6613;
		double dblDataExpectedMSE = 84.8855;
		double dblDataExpectedFValueA = 15.7285;
		double dblDataExpectedFValueB = 11.1765;
		// The smaller residual mean square raises both factor F values: 1335.1234 / 84.8855 =
		// 15.7285 and 948.723 / 84.8855 = 11.1765, while the interaction gets 186.6613 / 84.8855 =
		// 2.1990.
		double dblDataExpectedFValueInteraction = 2.1990;
		String dblDataExpectedPValueA = "0.0001E-1 ";
		String dblDataExpectedPValueB = "0.0020 ";
		String dblDataExpectedPValueInteraction = "0.1264 ";


		//*Data
		Assert.assertEquals(strDataExpectedNameVariableFirst, (String)
			toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedNameVariableSecond, (String)
			toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(strDataExpectedNameVariableThird, (String)
			toData.getResultValue("Name Variable Third"));
		Assert.assertEquals(intNumberofCases, ( (Integer)
			toData.getResultValue("Number of Cases")).intValue());
		//*Table Results
		vtrDataExpected = (Vector) toData.getResultValue("Vector totalresults");

		Assert.assertEquals(Misc.toString(dblDataExpectedSSMA, 4),
			(String) ( (Vector) vtrDataExpected.elementAt(3)).elementAt(1));
		Assert.assertEquals(Misc.toString(dblDataExpectedSSMB, 4),
			(String) ( (Vector) vtrDataExpected.elementAt(4)).elementAt(1));
		// Every row from the interaction onward sits one index later than in the first test:
		// interaction at 5, residual at 6 and total at 8, with row 7 skipped.
		Assert.assertEquals(Misc.toString(dblDataExpectedSSInteraction, 4),
			(String) ( (Vector) vtrDataExpected.elementAt(5)).elementAt(1));
		Assert.assertEquals(Misc.toString(dblDataExpectedSSE, 4),
			(String) ( (Vector) vtrDataExpected.elementAt(6)).elementAt(1));
		Assert.assertEquals(Misc.toString(dblDataExpectedSST, 4),
			(String) ( (Vector) vtrDataExpected.elementAt(8)).elementAt(1));

		Assert.assertEquals(Integer.toString(intDataExpectedGLA),
			(String) ( (Vector) vtrDataExpected.elementAt(3)).elementAt(2));
		Assert.assertEquals(Integer.toString(intDataExpectedGLB),
			(String) ( (Vector) vtrDataExpected.elementAt(4)).elementAt(2));
		Assert.assertEquals(Integer.toString(intDataExpectedGLInteraction),
			(String) ( (Vector) vtrDataExpected.elementAt(5)).elementAt(2));
		Assert.assertEquals(Integer.toString(intDataExpectedGLResidualGroups),
			(String) ( (Vector) vtrDataExpected.elementAt(6)).elementAt(2));
		Assert.assertEquals(Integer.toString(intDataExpectedGLTotal),
			(String) ( (Vector) vtrDataExpected.elementAt(8)).elementAt(2));

		Assert.assertEquals(Misc.toString(dblDataExpectedMSMA, 4),
			(String) ( (Vector) vtrDataExpected.elementAt(3)).elementAt(3));
		Assert.assertEquals(Misc.toString(dblDataExpectedMSMB, 4),
			(String) ( (Vector) vtrDataExpected.elementAt(4)).elementAt(3));
		Assert.assertEquals(Misc.toString(dblDataExpectedMSMInteraction, 4),
			(String) ( (Vector) vtrDataExpected.elementAt(5)).elementAt(3));
		Assert.assertEquals(Misc.toString(dblDataExpectedMSE, 4),
			(String) ( (Vector) vtrDataExpected.elementAt(6)).elementAt(3));

		Assert.assertEquals(Misc.toString(dblDataExpectedFValueA, 4),
			(String) ( (Vector) vtrDataExpected.elementAt(3)).elementAt(4));
		Assert.assertEquals(Misc.toString(dblDataExpectedFValueB, 4),
			(String) ( (Vector) vtrDataExpected.elementAt(4)).elementAt(4));
		Assert.assertEquals(Misc.toString(dblDataExpectedFValueInteraction, 4),
			(String) ( (Vector) vtrDataExpected.elementAt(5)).elementAt(4));

		Assert.assertEquals(dblDataExpectedPValueA, (String)
			( (Vector) vtrDataExpected.elementAt(3)).elementAt(5));
		Assert.assertEquals(dblDataExpectedPValueB, (String)
			( (Vector) vtrDataExpected.elementAt(4)).elementAt(5));
		// The interaction p-value string is likewise compared verbatim, trailing space included.
		Assert.assertEquals(dblDataExpectedPValueInteraction, (String)
			( (Vector) vtrDataExpected.elementAt(5)).elementAt(5));

	}

	/**
	 *
	 *
	 * <br>Method:          testTechniqueAnovaTwoFactorAnova2
	 * <br><b>Description:  Segunda prueba
	 * <br>@return          void
	 */
	public void testTechniqueAnovaTwoFactorAnova2() {
		//techniqueInput contiene los datos particulares de la prueba
		TechniqueInput techniqueInput = getDataTechniqueAnovaTwoFactorAnova2();
		//Despues de pasar los datos el resultado se almacena en techniqueOutput
		TechniqueOutput techniqueOutput = this.technique.solve(techniqueInput);
		//Comparo resultados
		compareResultTechniqueAnovaTwoFactorAnova2(techniqueOutput);
	}

	/**
	 *
	 *
	 * <br>Method:          classForName
	 * <br><b>Description:  Carga la clase para ejecucion del test
	 * <br>@param className String
	 * <br>@return          Class
	 */
	static Class classForName(String className) {
		try {
			// Class.forName loads and initializes the named class.
			return Class.forName(className);
		} catch(ClassNotFoundException e) {
			// Rethrows a missing class as NoClassDefFoundError, an unchecked Error, so main can
			// call this without declaring or catching ClassNotFoundException; the message is
			// carried over, but the exception is not attached as a cause.
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}

}
