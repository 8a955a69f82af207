/*
 * JUnit 3 tests for the chi-square technique on two-way tables. Each case builds two equal-length
 * vectors of category values. It wraps them in a VariableSets under row and column keys and passes
 * the resulting TechniqueInput to solve. It then checks each named entry of the TechniqueOutput
 * against hand-computed values. setUp runs before each test method, so every case gets a new
 * technique instance.
 */
package com.drarevio.test;

import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueChiSquareAB;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableInfo;
import com.drarevio.stat.VariableSets;

import java.util.Hashtable;
import java.util.Vector;

import junit.framework.Assert;
import junit.framework.TestCase;

public class testTechniqueChiSquareAB extends TestCase {
	/**
	 * Technique under test; setUp replaces it before every test method, so results from one case
	 * cannot leak into the next.
	 */
	private ITechnique technique;

	public testTechniqueChiSquareAB(String name) {
		super(name);
	}

	/**
	 * Runs every test method of this class through the JUnit text runner, so the tests can run
	 * without an IDE.
	 */
	public static void main(String[] args) {
		junit.textui.TestRunner.run(testTechniqueChiSquareAB.class);
	}

	protected void setUp() {
		technique = new TechniqueChiSquareAB();
	}

	/**
	 * Builds the row variable of 821 values: 391 "A", 400 "B" and 30 "C". Each letter is added in
	 * three runs whose lengths match the three column runs that getData2SquareAB2 adds at the same
	 * positions.
	 */
	private VariableInfo getData1SquareAB2() {
		VariableInfo viData = null;
		Vector vtrData = new Vector();
		int i = 0;

		for (i = 0; i < 302; i++)
			vtrData.addElement(new String("A"));

		for (i = 0; i < 83; i++)
			vtrData.addElement(new String("A"));

		for (i = 0; i < 6; i++)
			vtrData.addElement(new String("A"));

		for (i = 0; i < 225; i++)
			vtrData.addElement(new String("B"));

		for (i = 0; i < 161; i++)
			vtrData.addElement(new String("B"));

		for (i = 0; i < 14; i++)
			vtrData.addElement(new String("B"));

		for (i = 0; i < 11; i++)
			vtrData.addElement(new String("C"));

		for (i = 0; i < 14; i++)
			vtrData.addElement(new String("C"));

		for (i = 0; i < 5; i++)
			vtrData.addElement(new String("C"));

		viData = new VariableInfo("Enfermedad", vtrData, "qualitative");

		return viData;
	}

	/**
	 * Builds the column variable, also 821 values. Read position by position against
	 * getData1SquareAB2, "A" pairs with 302 "I", 83 "J" and 6 "K"; "B" with 225, 161 and 14; "C"
	 * with 11, 14 and 5. The expected results match this 3x3 table, so the order of these loops
	 * must stay in step with the row loops.
	 */
	private VariableInfo getData2SquareAB2() {
		VariableInfo viData = null;
		Vector vtrData = new Vector();
		int i = 0;

		for (i = 0; i < 302; i++)
			vtrData.addElement(new String("I"));

		for (i = 0; i < 83; i++)
			vtrData.addElement(new String("J"));

		for (i = 0; i < 6; i++)
			vtrData.addElement(new String("K"));

		for (i = 0; i < 225; i++)
			vtrData.addElement(new String("I"));

		for (i = 0; i < 161; i++)
			vtrData.addElement(new String("J"));

		for (i = 0; i < 14; i++)
			vtrData.addElement(new String("K"));

		for (i = 0; i < 11; i++)
			vtrData.addElement(new String("I"));

		for (i = 0; i < 14; i++)
			vtrData.addElement(new String("J"));

		for (i = 0; i < 5; i++)
			vtrData.addElement(new String("K"));

		viData = new VariableInfo("Ciudad", vtrData, "qualitative");

		return viData;
	}

	/**
	 * Puts the row and column variables under the keys "Variable en Filas" and "Variable en
	 * Columnas" and names the technique. Both vectors must keep the same length, because
	 * observations are formed by pairing equal positions.
	 */
	public TechniqueInput getDataChiSquareAB2() {

		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();

		VariableInfo viData1 = getData1SquareAB2();
		VariableInfo viData2 = getData2SquareAB2();

		htVariables.put("Variable en Filas", viData1);
		htVariables.put("Variable en Columnas", viData2);

		vsData.setVariableSets(htVariables);
		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("technique chi square AB");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);

		return technique;

	}

	//compara los resultados obtenidos con los resultados esperados
	private void compareResultTechniqueChiSquareAB2(TechniqueOutput toData) {
		//se declaran los datos esperados
		String strDataExpectedNameVariableFirst = "Enfermedad";
		String strDataExpectedNameVariableSecond = "Ciudad";
		// Total of the table: 391 + 400 + 30 = 821 observations.
		int intDataExpectedSize = 821;
		// Degrees of freedom for 3 rows and 3 columns: (3-1) * (3-1) = 4.
		int intDataExpectedLibertyDegree = 4;
		String strDataExpectedPValue = "<0.0001";
		double dblDataExpectedContrastStatistic = 63.8007;
		int intDataExpectedNumberCells = 9;
		// Column totals are I 538, J 258 and K 25, so the expected count for C with K is 30 * 25 /
		// 821 ≈ 0.91. That is the only cell below five and also the only one below one; the next
		// smallest, C with J, is about 9.43.
		int intDataExpectedNumberCellsLessFive = 1;
		// One cell of nine as a percentage: 1 / 9 * 100 ≈ 11.1111, the same for the below-one
		// share.
		double dblDataExpectedFrecuencyLessFive = 11.1111;
		int intDataExpectedNumberCellsLessOne = 1;
		double dblDataExpectedFrecuencyLessOne = 11.1111;

		//asserts de la salida
		Assert.assertEquals(strDataExpectedNameVariableFirst, (String) toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedNameVariableSecond, (String) toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize, ((Integer) toData.getResultValue("Size")).intValue());
		Assert.assertEquals(intDataExpectedLibertyDegree, ((Integer) toData.getResultValue("Liberty Degree")).intValue());
		Assert.assertEquals(strDataExpectedPValue, (String) toData.getResultValue("P Value"));
		// Rounds the statistic to four decimals before an exact comparison with delta 0. For
		// example, 63.80071 becomes 638007.1, then 638007, then 63.8007; any change in the fifth
		// decimal that changes the rounding fails the test.
		Assert.assertEquals(dblDataExpectedContrastStatistic, Math.round(((Double) toData.getResultValue("Contrast Statistic")).doubleValue() * 10000) / 10000.000, 0);
		Assert.assertEquals(intDataExpectedNumberCells, ((Integer) toData.getResultValue("Number Cells")).intValue());
		Assert.assertEquals(intDataExpectedNumberCellsLessFive, ((Integer) toData.getResultValue("Number Cells Less Five")).intValue());
		Assert.assertEquals(dblDataExpectedFrecuencyLessFive, Math.round(((Double) toData.getResultValue("Frecuency Less Five")).doubleValue() * 10000) / 10000.000, 0);
		Assert.assertEquals(intDataExpectedNumberCellsLessOne, ((Integer) toData.getResultValue("Number Cells Less One")).intValue());
		Assert.assertEquals(dblDataExpectedFrecuencyLessOne, Math.round(((Double) toData.getResultValue("Frecuency Less One")).doubleValue() * 10000) / 10000.000, 0);

	}

	/**
	 * Full cycle for the 3x3 case: build the input, solve it with the fresh technique from setUp,
	 * then check every output entry.
	 */
	public void testTechniqueChiSquareAB2() {
		TechniqueInput techniqueInput = getDataChiSquareAB2();
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
		compareResultTechniqueChiSquareAB2(techniqueOutput);
	}

	/**
	 * Row variable for the second case, 30 Integer values: 7 ones, 6 twos and 17 threes. Position
	 * matters, because each value is paired with the value at the same index in getData2SquareAB1.
	 */
	private VariableInfo getData1SquareAB1() {
		VariableInfo viData = null;
		Vector vtrData = new Vector();

		//se completan los datos de trabajo
		vtrData.addElement(new Integer(1));
		vtrData.addElement(new Integer(1));
		vtrData.addElement(new Integer(1));
		vtrData.addElement(new Integer(1));
		vtrData.addElement(new Integer(1));
		vtrData.addElement(new Integer(1));
		vtrData.addElement(new Integer(1));

		vtrData.addElement(new Integer(2));
		vtrData.addElement(new Integer(2));
		vtrData.addElement(new Integer(2));
		vtrData.addElement(new Integer(2));
		vtrData.addElement(new Integer(2));
		vtrData.addElement(new Integer(2));

		vtrData.addElement(new Integer(3));
		vtrData.addElement(new Integer(3));
		vtrData.addElement(new Integer(3));
		vtrData.addElement(new Integer(3));
		vtrData.addElement(new Integer(3));
		vtrData.addElement(new Integer(3));
		vtrData.addElement(new Integer(3));
		vtrData.addElement(new Integer(3));
		vtrData.addElement(new Integer(3));
		vtrData.addElement(new Integer(3));
		vtrData.addElement(new Integer(3));
		vtrData.addElement(new Integer(3));
		vtrData.addElement(new Integer(3));
		vtrData.addElement(new Integer(3));
		vtrData.addElement(new Integer(3));
		vtrData.addElement(new Integer(3));
		vtrData.addElement(new Integer(3));

		viData = new VariableInfo("Enfermedad", vtrData, "quantative");

		return viData;
	}

	/**
	 * Column variable of 30 values with codes 1 to 5. Paired by position with the rows, it gives
	 * row 1 = (6,1,0,0,0), row 2 = (1,1,2,1,1) and row 3 = (3,3,3,4,4). Column totals are then
	 * 10,5,5,5,5.
	 */
	private VariableInfo getData2SquareAB1() {
		VariableInfo viData = null;
		Vector vtrData = new Vector();

		//se completan los datos de trabajo
		vtrData.addElement(new Integer(1));
		vtrData.addElement(new Integer(1));
		vtrData.addElement(new Integer(1));
		vtrData.addElement(new Integer(1));
		vtrData.addElement(new Integer(1));

		vtrData.addElement(new Integer(1));
		vtrData.addElement(new Integer(2));
		vtrData.addElement(new Integer(3));
		vtrData.addElement(new Integer(4));
		vtrData.addElement(new Integer(5));

		vtrData.addElement(new Integer(1));
		vtrData.addElement(new Integer(2));
		vtrData.addElement(new Integer(3));
		vtrData.addElement(new Integer(4));
		vtrData.addElement(new Integer(5));

		vtrData.addElement(new Integer(1));
		vtrData.addElement(new Integer(2));
		vtrData.addElement(new Integer(3));
		vtrData.addElement(new Integer(4));
		vtrData.addElement(new Integer(5));

		vtrData.addElement(new Integer(1));
		vtrData.addElement(new Integer(2));
		vtrData.addElement(new Integer(3));
		vtrData.addElement(new Integer(4));
		vtrData.addElement(new Integer(5));

		vtrData.addElement(new Integer(1));
		vtrData.addElement(new Integer(2));
		vtrData.addElement(new Integer(3));
		vtrData.addElement(new Integer(4));
		vtrData.addElement(new Integer(5));

		viData = new VariableInfo("Tratamiento", vtrData, "quantative");

		return viData;
	}

	/**
	 * Same key names and technique name as getDataChiSquareAB2, so the technique receives a 3x5
	 * table in the same shape.
	 */
	public TechniqueInput getDataChiSquareAB1() {

		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();

		VariableInfo viData1 = getData1SquareAB1();
		VariableInfo viData2 = getData2SquareAB1();

		htVariables.put("Variable en Filas", viData1);
		htVariables.put("Variable en Columnas", viData2);

		vsData.setVariableSets(htVariables);
		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("technique chi square AB");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);

		return technique;

	}

	//compara los resultados obtenidos con los resultados esperados
	private void compareResultTechniqueChiSquareAB1(TechniqueOutput toData) {
		//se declaran los datos esperados
		String strDataExpectedNameVariableFirst = "Enfermedad";
		String strDataExpectedNameVariableSecond = "Tratamiento";
		// 7 + 6 + 17 = 30 paired observations.
		int intDataExpectedSize = 30;
		// Degrees of freedom for 3 rows and 5 columns: (3-1) * (5-1) = 8.
		int intDataExpectedLibertyDegree = 8;
		String strDataExpectedPValue = "0.1111";
		double dblDataExpectedContrastStatistic = 13.0210;
		int intDataExpectedNumberCells = 15;
		// With row totals 7, 6 and 17 and column totals 10 and four 5s, only 17 * 10 / 30 ≈ 5.67
		// reaches five. The other 14 expected counts are below it, for example 7 * 5 / 30 ≈ 1.17.
		int intDataExpectedNumberCellsLessFive = 14;
		// 14 of 15 cells: 14 / 15 * 100 ≈ 93.3333.
		double dblDataExpectedFrecuencyLessFive = 93.3333;
		// The smallest expected count is 6 * 5 / 30 = 1.0 exactly, which is not below one, so the
		// count and share below one are zero.
		int intDataExpectedNumberCellsLessOne = 0;
		double dblDataExpectedFrecuencyLessOne = 0.0000;

		//asserts de la salida
		Assert.assertEquals(strDataExpectedNameVariableFirst, (String) toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedNameVariableSecond, (String) toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize, ((Integer) toData.getResultValue("Size")).intValue());
		Assert.assertEquals(intDataExpectedLibertyDegree, ((Integer) toData.getResultValue("Liberty Degree")).intValue());
		Assert.assertEquals(strDataExpectedPValue, (String) toData.getResultValue("P Value"));
		Assert.assertEquals(dblDataExpectedContrastStatistic, Math.round(((Double) toData.getResultValue("Contrast Statistic")).doubleValue() * 10000) / 10000.000, 0);
		Assert.assertEquals(intDataExpectedNumberCells, ((Integer) toData.getResultValue("Number Cells")).intValue());
		Assert.assertEquals(intDataExpectedNumberCellsLessFive, ((Integer) toData.getResultValue("Number Cells Less Five")).intValue());
		Assert.assertEquals(dblDataExpectedFrecuencyLessFive, Math.round(((Double) toData.getResultValue("Frecuency Less Five")).doubleValue() * 10000) / 10000.000, 0);
		Assert.assertEquals(intDataExpectedNumberCellsLessOne, ((Integer) toData.getResultValue("Number Cells Less One")).intValue());
		Assert.assertEquals(dblDataExpectedFrecuencyLessOne, Math.round(((Double) toData.getResultValue("Frecuency Less One")).doubleValue() * 10000) / 10000.000, 0);

	}

	/**
	 * Full cycle for the 3x5 case, which uses Integer codes instead of letter categories.
	 */
	public void testTechniqueChiSquareAB1() {
		TechniqueInput techniqueInput = getDataChiSquareAB1();
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
		compareResultTechniqueChiSquareAB1(techniqueOutput);
	}

}
