/*
 * JUnit 3 test for the descriptive X-Y regression technique. It pairs 12 response values with 12
 * predictor values, passes them under the keys "Variable Y" and "Variable X", and solves. It then
 * checks the scalar outputs: intercept, slope size and sign, Pearson r, r squared, residual
 * deviation and Spearman rho. Finally it checks the coefficient table returned as nested vectors
 * of strings.
 */
package com.drarevio.test;

import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueDescriptiveXYModel;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableInfo;
import com.drarevio.stat.VariableSets;

import java.util.Hashtable;
import java.util.Vector;

import junit.framework.Assert;
import junit.framework.TestCase;

public class testTechniqueDescriptiveXYModel extends TestCase {
	/**
	 * Technique under test; setUp builds a new one before each test method.
	 */
	private ITechnique technique;

	public testTechniqueDescriptiveXYModel(String name) {
		super(name);
	}

	public static void main(String[] args) {
		junit.textui.TestRunner.run(testTechniqueDescriptiveXYModel.class);
	}

	protected void setUp() {
		technique = new TechniqueDescriptiveXYModel();
	}

	/**
	 * Response values (Y). The 12 values sum to 969, giving a mean of 80.75, used in the intercept
	 * check below.
	 */
	private VariableInfo getData1DescriptiveXYModel1() {
		VariableInfo viData1 = null;
		Vector vtrData1 = new Vector();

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

		viData1 = new VariableInfo("Rta", vtrData1, "quantitative");

		return viData1;
	}

	/**
	 * Predictor values (X), paired by index with the response values. The 12 values sum to 896,
	 * giving a mean of about 74.667.
	 */
	private VariableInfo getData2DescriptiveXYModel1() {
		VariableInfo viData2 = null;
		Vector vtrData2 = new Vector();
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

		viData2 = new VariableInfo("Exp", vtrData2, "quantitative");

		return viData2;
	}

	/**
	 * Both variables must have 12 entries so each index forms one case; the expected case count is
	 * 12.
	 */
	public TechniqueInput getDataDescriptiveXYModel1() {

		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();

		VariableInfo viData1 = getData1DescriptiveXYModel1();
		VariableInfo viData2 = getData2DescriptiveXYModel1();

		htVariables.put("Variable Y", viData1);
		htVariables.put("Variable X", viData2);

		vsData.setVariableSets(htVariables);
		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("TechniqueDescriptiveXYModel");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);

		return technique;
	}

	private void compareResultTechniqueDescriptiveXYModel1(TechniqueOutput toData) {

		//se declaran los datos esperados

		String strDataExpectedNameVariableX = "Exp";
		String strDataExpectedNameVariableY = "Rta";
		int intDataExpectedNumberOfCases = 12;
		// Consistent with b0 = mean Y - slope * mean X = 80.75 - (-1.1756 * 74.667) ≈ 168.53.
		double dblDataExpectedB0 = 168.5280;
		// b1 is expected to be positive while the table slope is -1.1756 and "Sign" is "-". So
		// this output holds the size of the slope, and the direction is reported separately.
		double dblDataExpectedB1 = 1.1756;
		String strDataExpectedSign = "-";
		double dblDataExpectedrPearson = -0.7685;
		// r squared comes back as a percentage string with two decimals: (-0.7685)^2 * 100 ≈
		// 59.06.
		String strDataExpectedrSquare = "59.06";
		double dblDataExpectedTypicalDeviationResidual = 8.1697;
		double dblDataExpectedRhoSpearman = -0.8153;

		double dblDataExpectedCoefOrdenate = 168.528;
		double dblDataExpectedEEOrdenate = 23.231;
		double dblDataExpectedCoefSlope = -1.1756;
		double dblDataExpectedEESlope = 0.3095;

		Vector vtrData = null;
		Vector vtrAux = null;
		Object objElement = null;

		// Result table held as a Vector of row Vectors. The rows read below store the coefficient
		// at index 1 and its standard error at index 2, both as Strings.
		vtrData = (Vector) toData.getResultValue("Vector totalresults");

		//asserts de la salida
		Assert.assertEquals(strDataExpectedNameVariableX, (String) toData.getResultValue("Name Variable X"));
		Assert.assertEquals(strDataExpectedNameVariableY, (String) toData.getResultValue("Name Variable Y"));
		Assert.assertEquals(intDataExpectedNumberOfCases, ((Integer) toData.getResultValue("Number of Cases")).intValue());
		Assert.assertEquals(dblDataExpectedB0, Math.round(((Double) toData.getResultValue("b0")).doubleValue() * 10000) / 10000.000, 0);
		Assert.assertEquals(dblDataExpectedB1, Math.round(((Double) toData.getResultValue("b1")).doubleValue() * 10000) / 10000.000, 0);
		Assert.assertEquals(strDataExpectedSign, (String) toData.getResultValue("Sign"));
		Assert.assertEquals(dblDataExpectedrPearson, Math.round(((Double) toData.getResultValue("rPearson")).doubleValue() * 10000) / 10000.000, 0);
		Assert.assertEquals(strDataExpectedrSquare, (String) toData.getResultValue("rSquare"));
		Assert.assertEquals(dblDataExpectedTypicalDeviationResidual, Math.round(((Double) toData.getResultValue("Typical Deviation Residual")).doubleValue() * 10000) / 10000.000, 0);
		Assert.assertEquals(dblDataExpectedRhoSpearman, Math.round(((Double) toData.getResultValue("rhoSpearman")).doubleValue() * 10000) / 10000.000, 0);

		// Row 2 holds the intercept. The strings are parsed into Double so they can be rounded to
		// four decimals like the scalar outputs; a non-numeric string would throw
		// NumberFormatException.
		vtrAux = (Vector) vtrData.elementAt(2);
		objElement = new Double((String) vtrAux.elementAt(1));
		Assert.assertEquals(dblDataExpectedCoefOrdenate, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.000, 0);
		objElement = new Double((String) vtrAux.elementAt(2));
		Assert.assertEquals(dblDataExpectedEEOrdenate, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.000, 0);

		// Row 3 holds the slope. Here the coefficient carries its sign, so its expected value is
		// negative, unlike b1.
		vtrAux = (Vector) vtrData.elementAt(3);
		objElement = new Double((String) vtrAux.elementAt(1));
		Assert.assertEquals(dblDataExpectedCoefSlope, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.000, 0);
		objElement = new Double((String) vtrAux.elementAt(2));
		Assert.assertEquals(dblDataExpectedEESlope, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.000, 0);

	}

	/**
	 * Builds the 12-case input, solves it and checks both the scalar results and the coefficient
	 * table.
	 */
	public void testTechniqueDescriptiveXYModel1() {
		TechniqueInput techniqueInput = getDataDescriptiveXYModel1();
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
		compareResultTechniqueDescriptiveXYModel1(techniqueOutput);

	}

}
