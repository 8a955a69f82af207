/*
 * Exercises the tFisher technique end to end on a 2 by 2 table. Two qualitative variables of 42
 * values each are built, put under their names into a VariableSets inside a TechniqueInput and
 * passed to solve. The TechniqueOutput is then checked for the variable names, the case count and
 * three p-values. setUp creates the technique before each test method, and testtFisher1 joins the
 * builders and the checks.
 */
package com.drarevio.test;

import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableInfo;
import com.drarevio.stat.VariableSets;
import com.drarevio.stat.tFisher;

import java.util.Hashtable;
import java.util.Vector;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

public class testtFisher extends TestCase {
	private ITechnique technique;

	public testtFisher(String name) {
		super(name);
	}

	/**
	 * Runs this class's tests in the JUnit text runner outside any IDE or build tool.
	 */
	public static void main(String[] args) {
		TestRunner.run(testtFisher.class);
	}

	/**
	 * JUnit calls this before each test, so every test solves with a fresh tFisher instance.
	 */
	protected void setUp() {
		technique = new tFisher();
	}

	/**********************************************************************/
	/**    Utilidades Primera  Prueba Funcional de la Tecnica            */
	/**********************************************************************/

	private VariableInfo getData1tFisher1() {
		// Row variable: indexes 0 to 4 hold "s" and 5 to 41 hold "n", giving 5 and 37 of 42 cases;
		// positions pair case by case with the column variable.
		VariableInfo viData = null;
		Vector vtrData = new Vector();
		vtrData.addElement(new String("s"));  // [0]
		vtrData.addElement(new String("s")); 
		vtrData.addElement(new String("s")); 
		vtrData.addElement(new String("s")); 
		vtrData.addElement(new String("s")); 
		vtrData.addElement(new String("n")); // [5]
		vtrData.addElement(new String("n")); 
		vtrData.addElement(new String("n")); 
		vtrData.addElement(new String("n")); 
		vtrData.addElement(new String("n")); 
		vtrData.addElement(new String("n")); // [10]
		vtrData.addElement(new String("n")); 
		vtrData.addElement(new String("n")); 
		vtrData.addElement(new String("n")); 
		vtrData.addElement(new String("n")); 
		vtrData.addElement(new String("n")); // [15]
		vtrData.addElement(new String("n")); 
		vtrData.addElement(new String("n")); 
		vtrData.addElement(new String("n")); 
		vtrData.addElement(new String("n")); 
		vtrData.addElement(new String("n")); // [20]
		vtrData.addElement(new String("n")); 
		vtrData.addElement(new String("n")); 
		vtrData.addElement(new String("n")); 
		vtrData.addElement(new String("n")); 
		vtrData.addElement(new String("n")); // [25]
		vtrData.addElement(new String("n")); 
		vtrData.addElement(new String("n")); 
		vtrData.addElement(new String("n")); 
		vtrData.addElement(new String("n")); 
		vtrData.addElement(new String("n")); // [30]
		vtrData.addElement(new String("n")); 
		vtrData.addElement(new String("n")); 
		vtrData.addElement(new String("n")); 
		vtrData.addElement(new String("n")); 
		vtrData.addElement(new String("n")); // [35]
		vtrData.addElement(new String("n")); 
		vtrData.addElement(new String("n")); 
		vtrData.addElement(new String("n")); 
		vtrData.addElement(new String("n")); 
		vtrData.addElement(new String("n")); // [40]
		vtrData.addElement(new String("n")); 
		viData = new VariableInfo("Variable en Filas", vtrData,"qualitative");
		return viData;
	}
	
	/**
	 * Column variable: "b" at 0 to 3 and 5 to 20, "p" at 4 and 21 to 41. Paired with the row
	 * variable this gives s/b 4, s/p 1, n/b 16, n/p 21, 42 cases in all.
	 */
	private VariableInfo getData2tFisher1() {
		VariableInfo viData = null;
		Vector vtrData = new Vector();
		vtrData.addElement(new String("b")); // [0]
		vtrData.addElement(new String("b")); 
		vtrData.addElement(new String("b")); 
		vtrData.addElement(new String("b")); 
		vtrData.addElement(new String("p")); 
		vtrData.addElement(new String("b")); // [5]		
		vtrData.addElement(new String("b")); 
		vtrData.addElement(new String("b")); 
		vtrData.addElement(new String("b")); 
		vtrData.addElement(new String("b")); 
		vtrData.addElement(new String("b")); //[10]
		vtrData.addElement(new String("b")); 
		vtrData.addElement(new String("b")); 
		vtrData.addElement(new String("b")); 
		vtrData.addElement(new String("b")); 
		vtrData.addElement(new String("b")); //[15]
		vtrData.addElement(new String("b")); 
		vtrData.addElement(new String("b")); 
		vtrData.addElement(new String("b")); 
		vtrData.addElement(new String("b")); 
		vtrData.addElement(new String("b")); //[20]
		vtrData.addElement(new String("p")); 
		vtrData.addElement(new String("p")); 
		vtrData.addElement(new String("p")); 
		vtrData.addElement(new String("p")); 
		vtrData.addElement(new String("p")); //[25]
		vtrData.addElement(new String("p")); 
		vtrData.addElement(new String("p")); 
		vtrData.addElement(new String("p")); 
		vtrData.addElement(new String("p")); 
		vtrData.addElement(new String("p")); //[30]
		vtrData.addElement(new String("p")); 
		vtrData.addElement(new String("p")); 
		vtrData.addElement(new String("p")); 
		vtrData.addElement(new String("p")); 
		vtrData.addElement(new String("p")); //[35]
		vtrData.addElement(new String("p")); 
		vtrData.addElement(new String("p")); 
		vtrData.addElement(new String("p")); 
		vtrData.addElement(new String("p")); 
		vtrData.addElement(new String("p")); //[40]
		vtrData.addElement(new String("p")); 
		viData = new VariableInfo("Variable en Columnas", vtrData, "qualitative");
		return viData;
	}

	/**
	 * Hashtable keys repeat each VariableInfo's name, and the input is named and typed as
	 * qualitative before the variables are attached.
	 */
	public TechniqueInput getDatatFisher1()  {
		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();
		VariableInfo viData1 = getData1tFisher1();
		VariableInfo viData2 = getData2tFisher1();
		htVariables.put("Variable en Filas", viData1);
		htVariables.put("Variable en Columnas", viData2) ;
		vsData.setVariableSets(htVariables);
		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("AnalisysTablesFisher");
		technique.setTechniqueType("qualitative");
		technique.setVariables(vsData);
		return technique ;
	}

	/**
	 * Results are looked up by fixed keys, so the output must use exactly these names and hold
	 * dSize as an Integer and the p-values as Doubles.
	 */
	private void compareResulttFisher1(TechniqueOutput toData) {
		String strDataExpectedNameVariableFirst = "Variable en Filas";
		String strDataExpectedNameVariableSecond = "Variable en Columnas";
		// Equals the length of each data vector.
		int intDataExpectedNumberofCases = 42;
		double dblDataExpectedPValueUnilateralIzquierda = 0.9818;
		double dblDataExpectedPValueUnilateralDerecha = 0.1435;
		double dblDataExpectedPValueBilateral = 0.1745;
		Assert.assertEquals(strDataExpectedNameVariableFirst, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedNameVariableSecond, (String)toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedNumberofCases, ((Integer)toData.getResultValue("dSize")).intValue());
		// Each p-value is cut to four decimals by scaling by 10000, rounding to a long and
		// dividing back, then compared with zero tolerance; e.g. 0.14352 becomes 1435.2, rounds to
		// 1435 and gives 0.1435.
		Assert.assertEquals(dblDataExpectedPValueUnilateralIzquierda, (double)Math.round(((Double)toData.getResultValue("dPValueUnilateralIzquierda")).doubleValue() * 10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedPValueUnilateralDerecha, (double)Math.round(((Double)toData.getResultValue("dPValueUnilateralDerecha")).doubleValue() * 10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedPValueBilateral, (double)Math.round(((Double)toData.getResultValue("dPValueBilateral")).doubleValue() * 10000)/10000, 0);
	}

	/**
	 * Builds the input, solves it with the instance from setUp and checks each expected field; a
	 * mismatch fails the test, and a missing or wrongly typed result makes it error.
	 */
	public void testtFisher1()  {
		TechniqueInput techniqueInput = getDatatFisher1();
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
		compareResulttFisher1(techniqueOutput);
	}
}
