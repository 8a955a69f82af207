/*
 * Unit tests, written against JUnit 3, for the statistics techniques and for the ParseVector
 * conversions they rely on. Each technique test follows the same path: turn an array into a
 * Vector, wrap it in a named VariableInfo, store it in a Hashtable keyed by that name, and place
 * the table in a VariableSets. That set goes into a TechniqueInput with options, a technique name
 * and a type, and is passed to the solve method of an instance that setUp created fresh. The named
 * entries of the resulting TechniqueOutput are then compared with hand-computed values, most of
 * them after rounding to a fixed number of decimals so that equality can be exact.
 */
package com.drarevio.test;

import com.drarevio.math.ParseVector;
import com.drarevio.stat.AnovaFriedman;
import com.drarevio.stat.AnovaKruskalWallis;
import com.drarevio.stat.MannWhitneyWilcoxon;
import com.drarevio.stat.SignedRank;
import com.drarevio.stat.Stats;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableInfo;
import com.drarevio.stat.VariableSets;

import java.util.Hashtable;
import java.util.Vector;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class testITechnique extends TestCase
{
	/**
	 * Technique instances used by the tests; setUp replaces them before every test method, so no
	 * solver state carries from one test into another.
	 */
	private SignedRank TestSignedRank;  
	private Stats testStats;
	private MannWhitneyWilcoxon TestMannWhitneyWilcoxon;
	private AnovaFriedman TestAnovaFriedman;
	private AnovaKruskalWallis TestKruskalWallis;
	
	public testITechnique(String name)
	{
		super(name);	
	}
	
 
	/**
	 * Class object cached on first use by main or suite through lookupClass, so later calls skip
	 * the reflective lookup.
	 */
	static Class testITechniqueClass; 
    
  public static void main (String[] args) {
    // junit.textui.TestRunner.run(Class) builds a suite from every public test method of this
    // class and prints the results to the console.
    TestRunner.run(testITechniqueClass == null ? (testITechniqueClass = lookupClass("com.drarevio.test.testITechnique")) : testITechniqueClass);

  }
	/**
	 * JUnit calls this before each test method, so every test gets new solver objects.
	 */
	protected void setUp ()
	{
		TestSignedRank=new SignedRank();
		TestMannWhitneyWilcoxon = new MannWhitneyWilcoxon();
		TestAnovaFriedman = new AnovaFriedman();
		TestKruskalWallis = new AnovaKruskalWallis();
		
	
	}
	/**
	 * A TestSuite built from the class collects every public void method whose name starts with
	 * "test".
	 */
	public static Test suite ()
	{
	  return new TestSuite(testITechniqueClass == null ? (testITechniqueClass = lookupClass("com.drarevio.test.testITechnique")) : testITechniqueClass);
	}
	/**
	 * Checks checkNumeric on three inputs: all numbers, plain words, and number-like strings. It
	 * also checks whether checkNumeric leaves the elements as they were or converts them in place.
	 */
	public void testParseVector()
	{
		/*
		 * pruebas para realizar 
		 * Se comprueban varias circunstancias: 
		 *  - un vector todo de tipo numeric
		 *  - un vector todo de tipo String
		 *  - un vector mixto entre String y double
	   * 	
		 *  */
		Vector vDouble=new Vector(3);
		Vector vString=new Vector(4);
		Vector vStringOfNumbers=new Vector(5);
		// Inserting at indices 0, 1, 2 in order just appends; an index past the current size would
		// throw ArrayIndexOutOfBoundsException.
		vDouble.insertElementAt( new Double(-23),0);
		vDouble.insertElementAt( new Double(1),1);
		vDouble.insertElementAt( new Double(-0.00007),2);
		
		//primero, validamos el vector 1
		Assert.assertEquals(true,(ParseVector.checkNumeric(vDouble)));
		//segundo, el vector2
		vString.insertElementAt( new String("hola"),0);
		vString.insertElementAt( new String("mundo"),1);
		vString.insertElementAt( new String("¡adios!"),2);
		vString.insertElementAt( new String("ASI"),3);
		// Words cannot be read as numbers, so false is expected, and the loop below requires every
		// element to still be a String, meaning a failed check must not alter the vector.
		Assert.assertEquals(false,(ParseVector.checkNumeric(vString)));
		for(int i=0; i < 4; i++)
		{
			Assert.assertEquals(true,((vString.get(i)) instanceof String));
		}
		
		//tercero, el vector3
		
		vStringOfNumbers.insertElementAt( new String("1100.0"),0);
		vStringOfNumbers.insertElementAt( new String("-2.0"),1);
		vStringOfNumbers.insertElementAt( new String("3"),2);
		vStringOfNumbers.insertElementAt( new String("1E-7"),3);
		vStringOfNumbers.insertElementAt( new String("20D"),4);
		// Decimal, signed, integer, exponent ("1E-7") and suffixed ("20D") forms must all be
		// accepted. The loop that follows requires each element to have been replaced by a Double
		// in place.
		Assert.assertEquals(true,(ParseVector.checkNumeric(vStringOfNumbers)));
				for(int i=0; i < 5; i++)
		{
			Assert.assertEquals(true,((vStringOfNumbers.get(i)) instanceof Double));
		}
		
		//por ultimo, por cada vector creo un vector de doubles
		ParseVector.toArrayDouble(vDouble);
		ParseVector.toArrayDouble(vString);
		ParseVector.toArrayDouble(vStringOfNumbers);
	}
	/**
	 * Signed-rank test of 40 values against a hypothesised value of 107 with alternative option 0.
	 * The three signed-rank tests share the data and ranks and differ only in that option, the
	 * sign of the statistic and the p-value.
	 */
	public void testSignedRank0()
	{
		double[] RTA={99,100,90,94,135,108,107,111,119,104,127,109,117,105,125,107,112,89,97,105,
				109,99,100,100,130,127,107,110,105,134,101,119,104,107,111,97,
				110,108,105,132};
		
		// The three p-values fit together: 0.2228 (option 2) plus 0.7772 (option 1) is 1, and
		// twice 0.2228 is about 0.4457 (option 0).
		double dExpectedRankBelow=20.0789;
		double dExpectedRankAbove=16.7353;
		double dExpectedStatistic=-0.7627;
		double dExpectedPvalue=0.4457;
		Vector vVar=ParseVector.toVector(RTA);
		
		//creamos los objetos
		VariableSets vsInputData = new VariableSets();
		VariableInfo viInputData = new VariableInfo("Primera variable",vVar,"quantitative");
		Hashtable htInput = new Hashtable();
		// The Hashtable is keyed by the variable's own name; putting a second VariableInfo with
		// the same name would replace the first.
		htInput.put(viInputData.getVariableName(),viInputData);
		vsInputData.setVariableSets(htInput);
		
		TechniqueInput tiInput = new TechniqueInput();
		// Option keys are literal strings; the value is a Double for the hypothesised value and an
		// Integer selecting the alternative.
		tiInput.setOption("hipotesis nula",new Double(107));
		tiInput.setOption("hipotesis alternativa",new Integer(0));
		tiInput.setTechniqueName("RankSigned");
		tiInput.setTechniqueType("Quantitative");
		tiInput.setVariables(vsInputData);
		TechniqueOutput toOutput = TestSignedRank.solve(tiInput);
		
		//lo que se espera que devuelva
		Assert.assertEquals(dExpectedRankAbove,(double)(Math.round(10000*((Double)toOutput.getResultValue("Range above")).floatValue()))/10000,0);
		Assert.assertEquals(dExpectedRankBelow,(double)(Math.round(10000*((Double)toOutput.getResultValue("Range below")).floatValue()))/10000,0);
		Assert.assertEquals(dExpectedStatistic,(double)(Math.round(10000*((Double)toOutput.getResultValue("Contrast statistic") ).floatValue()))/10000,0);
		Assert.assertEquals(dExpectedPvalue,(double)(Math.round(10000*((Double)toOutput.getResultValue("p-value")).floatValue()))/10000,0);
	
	}
	
	/**
	 * Same data with alternative option 1: the statistic turns positive, 0.7627, and the p-value
	 * becomes 0.7772.
	 */
	public void testSignedRank1()
	{
		double[] RTA={99,100,90,94,135,108,107,111,119,104,127,109,117,105,125,107,112,89,97,105,
				109,99,100,100,130,127,107,110,105,134,101,119,104,107,111,97,
				110,108,105,132};
		
		double dExpectedRankBelow=20.0789;
		double dExpectedRankAbove=16.7353;
		double dExpectedStatistic=0.7627;
		double dExpectedPvalue=0.7772;
		Vector vVar=ParseVector.toVector(RTA);
		
		//creamos los objetos
		VariableSets vsInputData = new VariableSets();
		VariableInfo viInputData = new VariableInfo("Primera variable",vVar,"quantitative");
		Hashtable htInput = new Hashtable();
		htInput.put(viInputData.getVariableName(),viInputData);
		vsInputData.setVariableSets(htInput);
		
		TechniqueInput tiInput = new TechniqueInput();
		tiInput.setOption("hipotesis nula",new Double(107));
		tiInput.setOption("hipotesis alternativa",new Integer(1));
		tiInput.setTechniqueName("RankSigned");
		tiInput.setTechniqueType("Quantitative");
		tiInput.setVariables(vsInputData);
		TechniqueOutput toOutput = TestSignedRank.solve(tiInput);
		
		//lo que se espera que devuelva
		Assert.assertEquals(dExpectedRankAbove,(double)(Math.round(10000*((Double)toOutput.getResultValue("Range above")).floatValue()))/10000,0);
		Assert.assertEquals(dExpectedRankBelow,(double)(Math.round(10000*((Double)toOutput.getResultValue("Range below")).floatValue()))/10000,0);
		Assert.assertEquals(dExpectedStatistic,(double)(Math.round(10000*((Double)toOutput.getResultValue("Contrast statistic") ).floatValue()))/10000,0);
		Assert.assertEquals(dExpectedPvalue,(double)(Math.round(10000*((Double)toOutput.getResultValue("p-value")).floatValue()))/10000,0);
	
	}
	/**
	 * Same data with alternative option 2: the statistic stays -0.7627 and the p-value is 0.2228,
	 * half of the option 0 value.
	 */
	public void testSignedRank2()
	{
		double[] RTA={99,100,90,94,135,108,107,111,119,104,127,109,117,105,125,107,112,89,97,105,
				109,99,100,100,130,127,107,110,105,134,101,119,104,107,111,97,
				110,108,105,132};
		
		double dExpectedRankBelow=20.0789;
		double dExpectedRankAbove=16.7353;
		double dExpectedStatistic=-0.7627;
		double dExpectedPvalue=0.2228;
		Vector vVar=ParseVector.toVector(RTA);
		
		//creamos los objetos
		VariableSets vsInputData = new VariableSets();
		VariableInfo viInputData = new VariableInfo("Primera variable",vVar,"quantitative");
		Hashtable htInput = new Hashtable();
		htInput.put(viInputData.getVariableName(),viInputData);
		vsInputData.setVariableSets(htInput);
		
		TechniqueInput tiInput = new TechniqueInput();
		tiInput.setOption("hipotesis nula",new Double(107));
		tiInput.setOption("hipotesis alternativa",new Integer(2));
		tiInput.setTechniqueName("RankSigned");
		tiInput.setTechniqueType("Quantitative");
		tiInput.setVariables(vsInputData);
		TechniqueOutput toOutput = TestSignedRank.solve(tiInput);
		
		//lo que se espera que devuelva
		Assert.assertEquals(dExpectedRankAbove,(double)(Math.round(10000*((Double)toOutput.getResultValue("Range above")).floatValue()))/10000,0);
		Assert.assertEquals(dExpectedRankBelow,(double)(Math.round(10000*((Double)toOutput.getResultValue("Range below")).floatValue()))/10000,0);
		Assert.assertEquals(dExpectedStatistic,(double)(Math.round(10000*((Double)toOutput.getResultValue("Contrast statistic") ).floatValue()))/10000,0);
		Assert.assertEquals(dExpectedPvalue,(double)(Math.round(10000*((Double)toOutput.getResultValue("p-value")).floatValue()))/10000,0);
	
	}
	/**
	 * Mann-Whitney-Wilcoxon test on 17 values split into group "1" (7 values) and group "2" (10
	 * values). The expected values check out: E[U] = 7·10/2 = 35, E[W1] = 7·18/2 = 63, E[W2] =
	 * 10·18/2 = 90, W1 + W2 = 153 = 17·18/2, and Uxy = 96 − 10·11/2 = 41.
	 */
	public void testMannWhitneyWilcoxon0()
	{
		double[] RTA={15,15,25,25,25,33,43,15,16,16,25,28,28,28,28,35,43};
		String[] EXP={"1","1","1","1","1","1","1","2","2","2","2","2","2","2","2","2","2"};
		Vector vVar=ParseVector.toVector(RTA);
		Vector vExp=ParseVector.toVector(EXP);
		
		//creamos los objetos
		VariableSets vsInputData = new VariableSets();
		VariableInfo viInputData1 = new VariableInfo("Primera variable",vVar,"quantitative");
		VariableInfo viInputData2 = new VariableInfo("Segunda variable",vExp,"qualitative");
		Hashtable htInput = new Hashtable();
		htInput.put(viInputData1.getVariableName(),viInputData1);
		htInput.put(viInputData2.getVariableName(),viInputData2);
		vsInputData.setVariableSets(htInput);
		//creacion del objeto
		TechniqueInput tiInput = new TechniqueInput();
		tiInput.setOption("hipotesis alternativa",new Integer(0));
		tiInput.setTechniqueName("MannWhitneyWilcoxon");
		tiInput.setTechniqueType("Quantitative");
		tiInput.setVariables(vsInputData);
		//obtengo los resultados
		TechniqueOutput toOutput = TestMannWhitneyWilcoxon.solve(tiInput);
		
		//comprobando la U
		Assert.assertEquals(41,(int)(Math.round(((Double)toOutput.getResultValue("Uxy")).floatValue())));
		Assert.assertEquals(35,(int)(Math.round(((Double)toOutput.getResultValue("E[U]")).floatValue())));
		// 101.6544 is the tie-corrected variance. The tie groups 15×3, 16×2, 25×4, 28×4 and 43×2
		// give a sum of t³−t equal to 156, so 70/12·(18 − 156/272) = 101.6544, below the 105
		// obtained without ties.
		Assert.assertEquals(101.6544,(double)(Math.round(10000*((Double)toOutput.getResultValue("V[U]")).floatValue()))/10000,0);
		Assert.assertEquals(-0.5951,(double)(Math.round(10000*((Double)toOutput.getResultValue("Contrast statistic of U")).floatValue()))/10000,0);
		Assert.assertEquals(0.5518,(double)(Math.round(10000*((Double)toOutput.getResultValue("p-value of U")).floatValue()))/10000,0);
		//comprobando la W
		Assert.assertEquals(57,(int)(Math.round(((Double)toOutput.getResultValue("W1")).floatValue())));
		Assert.assertEquals(96,(int)(Math.round(((Double)toOutput.getResultValue("W2")).floatValue())));
		Assert.assertEquals(63,(int)(Math.round(((Double)toOutput.getResultValue("E[W1]")).floatValue())));
		Assert.assertEquals(90,(int)(Math.round(((Double)toOutput.getResultValue("E[W2]")).floatValue())));
		Assert.assertEquals(101.6544,(double)(Math.round(10000*((Double)toOutput.getResultValue("V[W]")).floatValue()))/10000,0);
		// (57 − 63)/√101.6544 = −0.5951, and twice the normal upper tail at 0.5951 gives the
		// p-value 0.5518.
		Assert.assertEquals(-0.5951,(double)(Math.round(10000*((Double)toOutput.getResultValue("Contrast statistic of W")).floatValue()))/10000,0);
		Assert.assertEquals(0.5518,(double)(Math.round(10000*((Double)toOutput.getResultValue("p-value of W")).floatValue()))/10000,0);
		
	}
	/**
	 * Error case: the first response value is replaced by the String "abc", so the response is no
	 * longer all numeric, and solve is expected to report the error through the error description
	 * rather than throw.
	 */
	public void testMannWhitneyWilcoxon1()
	{
		double[] RTA={15,15,25,25,25,33,43,15,16,16,25,28,28,28,28,35,43};
		String[] EXP={"1","1","1","1","1","1","1","2","2","2","2","2","2","2","2","2","2"};
		Vector vVar=ParseVector.toVector(RTA);
		Vector vExp=ParseVector.toVector(EXP);
		
		/** para validar un objeto que no corresponde al tipo de variable cuantitativa*/
		vVar.setElementAt(new String("abc"),0);
		/*	Caso en que se produce el error*/
		VariableSets vsInputData = new VariableSets();
		VariableInfo viInputData1 = new VariableInfo("Primera variable",vVar,"quantitative");
		VariableInfo viInputData2 = new VariableInfo("Segunda variable",vExp,"qualitative");
		Hashtable htInput = new Hashtable();
		htInput.put(viInputData1.getVariableName(),viInputData1);
		htInput.put(viInputData2.getVariableName(),viInputData2);
		vsInputData.setVariableSets(htInput);
		//creacion del objeto
		TechniqueInput tiInput = new TechniqueInput();
		tiInput.setOption("hipotesis alternativa",new Integer(0));
		tiInput.setTechniqueName("MannWhitneyWilcoxon");
		tiInput.setTechniqueType("Quantitative");
		tiInput.setVariables(vsInputData);
		//obtengo los resultados
		TechniqueOutput toOutput = TestMannWhitneyWilcoxon.solve(tiInput);
		
		//comprobando el error
		Assert.assertEquals("ERROR: La variable respuesta no es cuantitativa",toOutput.getErrorDescription());
	}	
	/**
	 * Error case: every observation is labelled "1", so the explanatory variable has a single
	 * category where the test needs exactly two.
	 */
	public void testMannWhitneyWilcoxon2()
	{	
		double[] RTA={15,15,25,25,25,33,43,15,16,16,25,28,28,28,28,35,43};
		String[] EXP={"1","1","1","1","1","1","1","1","1","1","1","1","1","1","1","1","1"};
		Vector vVar=ParseVector.toVector(RTA);
		Vector vExp=ParseVector.toVector(EXP);
		
		VariableSets vsInputData = new VariableSets();
		VariableInfo viInputData1 = new VariableInfo("Primera variable",vVar,"quantitative");
		VariableInfo viInputData2 = new VariableInfo("Segunda variable",vExp,"qualitative");
		Hashtable htInput = new Hashtable();
		htInput.put(viInputData1.getVariableName(),viInputData1);
		htInput.put(viInputData2.getVariableName(),viInputData2);
		vsInputData.setVariableSets(htInput);
		//creacion del objeto
		TechniqueInput tiInput = new TechniqueInput();
		tiInput.setOption("hipotesis alternativa",new Integer(0));
		tiInput.setTechniqueName("MannWhitneyWilcoxon");
		tiInput.setTechniqueType("Quantitative");
		tiInput.setVariables(vsInputData);
		//obtengo los resultados
		TechniqueOutput toOutput = TestMannWhitneyWilcoxon.solve(tiInput);
		
		//comprobando el error
		Assert.assertEquals("ERROR: La variable explicativa no tiene dos categorias",toOutput.getErrorDescription());
		
		
	}
	
	
	/**
	 * Friedman test with 6 groups and 4 blocks. The group label changes every four entries while
	 * the block label cycles 1 to 4, so each group has exactly one value in each block.
	 */
	public void testFriedman0()
	{
		
		double[] RTA={44.5,7.3,3.4,22.0,33.0,21.0,23.1,22.0,19.1,5,11.8,22.0,9.4,5,4.6,5.8,71.3,23.3,25.6,68.2,51.2,38,36,52.6};
		String[] EXP={"1","1","1","1","2","2","2","2","3","3","3","3","4","4","4","4","5","5","5","5","6","6","6","6"};
		String[] BLOQUE={"1","2","3","4","1","2","3","4","1","2","3","4","1","2","3","4","1","2","3","4","1","2","3","4"};
		Vector vVar=ParseVector.toVector(RTA);
		Vector vExp=ParseVector.toVector(EXP);
		Vector vBlock=ParseVector.toVector(BLOQUE);
		
		// creacion de la entrada
		VariableSets vsInputData = new VariableSets();
		VariableInfo viInputData1 = new VariableInfo("Primera variable",vVar,"quantitative");
		VariableInfo viInputData2 = new VariableInfo("Segunda variable",vExp,"qualitative");
		VariableInfo viInputData3 = new VariableInfo("Tercera variable",vBlock,"qualitative");
		Hashtable htInput = new Hashtable();
		htInput.put(viInputData1.getVariableName(),viInputData1);
		htInput.put(viInputData2.getVariableName(),viInputData2);
		htInput.put(viInputData3.getVariableName(),viInputData3);
		vsInputData.setVariableSets(htInput);	
		//creacion del objeto
		TechniqueInput tiInput = new TechniqueInput();
		tiInput.setTechniqueName("Friedman");
		tiInput.setTechniqueType("Quantitative");
		tiInput.setVariables(vsInputData);
		//obtengo los resultados
		TechniqueOutput toOutput = TestAnovaFriedman.solve(tiInput);
		
		//comprobando saca el numero de grupos y de bloques que se especifico
		Assert.assertEquals(6,((Integer)toOutput.getResultValue("Group number")).intValue());
		Assert.assertEquals(4,((Integer)toOutput.getResultValue("Block number")).intValue());
		
		//deteniendo w
		Assert.assertEquals(0.85,(double)(Math.round(100*((Double)toOutput.getResultValue("W")).floatValue()))/100,0);
	
		//estadistico de contraste
		Assert.assertEquals(17,((Number)toOutput.getResultValue("Contrast statistic")).intValue());
		
		//y la probabilidad asociada
		Assert.assertEquals(0.0045,(double)(Math.round(10000*((Double)toOutput.getResultValue("p-value")).floatValue()))/10000,0);
		
		//ademas, falta comprobar los rangos medios para cada una de las cndiciones:
		double[] RankMedium={2.75,3.5,2.375,1.375,5.5,5.5};

		Vector vExpectedMediumRank=ParseVector.toVector(RankMedium);
		// Vector.equals compares elements in order with equals, so the mean ranks must be Doubles
		// in group order "1" to "6" and exactly equal. Group "1" ranks 4, 3, 1 and 3 across the
		// blocks, giving 11/4 = 2.75.
		Assert.assertEquals(vExpectedMediumRank,toOutput.getResultValue("Medium rank"));
		
		
		
	}
	
	/**
	 * Kruskal-Wallis test on 22 values in three groups of 7, 10 and 5, with ties averaged in the
	 * ranks. Group "3" (13, 15, 25, 25, 35) gets 1 + 3.5 + 10.5 + 10.5 + 19.5 = 45, and the three
	 * rank sums add up to 22·23/2 = 253.
	 */
	public void testKruskalWallis()
	{
		
		double[] RTA={15,15,25,25,25,33,43,15,16,16,25,28,28,28,28,35,43,13,15,25,25,35};
		String[] EXP={"1","1","1","1","1","1","1","2","2","2","2","2","2","2","2","2","2","3","3","3","3","3"};
		Vector vVar=ParseVector.toVector(RTA);
		Vector vExp=ParseVector.toVector(EXP);
		
		//creamos los objetos
		VariableSets vsInputData = new VariableSets();
		VariableInfo viInputData1 = new VariableInfo("Primera variable",vVar,"quantitative");
		VariableInfo viInputData2 = new VariableInfo("Segunda variable",vExp,"qualitative");
		Hashtable htInput = new Hashtable();
		htInput.put(viInputData1.getVariableName(),viInputData1);
		htInput.put(viInputData2.getVariableName(),viInputData2);
		vsInputData.setVariableSets(htInput);
		TechniqueInput tiInput = new TechniqueInput();
		tiInput.setTechniqueName("Kruskal-Wallis");
		tiInput.setTechniqueType("Quantitative");
		tiInput.setVariables(vsInputData);
		//obtengo los resultados
		TechniqueOutput toOutput = TestKruskalWallis.solve(tiInput);
		//comprobando saca el numero de grupos que se especifico
		Assert.assertEquals(3,((Integer)toOutput.getResultValue("Group number")).intValue());
		
		//elements
		int[] iElement={7,10,5};
		Vector  vExpectedN=ParseVector.toVector(iElement);
		// The expected vector is built from an int array, so the output elements must be equal,
		// under equals, to what toVector produces from ints; an Integer never equals a Double.
		Assert.assertEquals(vExpectedN,toOutput.getResultValue("Elements"));
		//el rango acumulado es:
		double[] dRank={78,130,45};
		Vector vExpectedRank=ParseVector.toVector(dRank);
		Assert.assertEquals(vExpectedRank,toOutput.getResultValue("Cumulative ranks"));
		//el rango medio es:
		double[] dMRank={80.5,115,57.5};
		vExpectedRank=ParseVector.toVector(dMRank);
		Assert.assertEquals(vExpectedRank,toOutput.getResultValue("Media ranks"));
		
		//Estadistico de contraste sin corregir
		Assert.assertEquals(1.2959,(double)(Math.round(10000*((Double)toOutput.getResultValue("Contrast statistic")).floatValue()))/10000,0);
		//corregido
		Assert.assertEquals(1.3398,(double)(Math.round(10000*((Double)toOutput.getResultValue("Corrected contrast statistic")).floatValue()))/10000,0);
		//DoF
		Assert.assertEquals(2,((Integer)toOutput.getResultValue("DoF")).intValue());
		//p-valor
		Assert.assertEquals(0.5118,(double)(Math.round(10000*((Double)toOutput.getResultValue("p-value")).floatValue()))/10000,0);
		
	}
	
   /**
    * Resolves the test class by its hard-coded name, so renaming or moving the class breaks main
    * and suite. The checked ClassNotFoundException is rethrown as an unchecked
    * NoClassDefFoundError so callers need no throws clause.
    */
   static Class lookupClass(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  
}
