/*
 * Checks the one-proportion z technique against fifteen fixed cases: each getData method builds an
 * input, the matching test method passes it to solve, and the matching compare method checks the
 * output. The cases use two sample sizes, 10 and 60, and the three alternative codes 0, 1 and 2;
 * only the 10-observation sample also varies the alpha option across 5, 1 and 10. setUp gives each
 * test a new technique, so the only state shared between tests is the static class reference used
 * by main. Each compare method rounds the returned doubles to four decimals and requires an exact
 * match. For code 0 it checks both limits, for code 1 only the upper limit, and for code 2 only
 * the lower limit.
 */
package com.drarevio.test;

import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.TechniqueZProportionsOneProportionQualitative;
import com.drarevio.stat.VariableSets;

import java.util.Hashtable;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
 * JUnit 3 uses reflection to find the fifteen public no-argument methods whose names start with
 * test, and it runs each one on its own instance. The getData and compare helpers do not start
 * with test, so they run only when a test method calls them.
 */
public class testTechniqueZProportionsOneProportionQualitative extends TestCase {

	/**
	 * Solver under test. setUp assigns it again before every test method, so a test never works
	 * with a solver that another test has already used.
	 */
	private ITechnique technique;

	/**
	 * The name chooses which test method this instance runs. The JUnit suite builder passes each
	 * test method name here when it creates the one instance it makes per test.
	 */
	public testTechniqueZProportionsOneProportionQualitative(String name) {
		super(name);
	}

	/**
	 * Runs the whole class with the text-mode runner, which prints progress and then a summary of
	 * failures and errors.
	 */
	static public void main(String args[]) {
		// The class is looked up once by its full name and cached in testClassRef. If the class is
		// renamed or moved, this string must change with it, or classForName throws
		// NoClassDefFoundError before any test runs.
		TestRunner.run(testClassRef == null ? (testClassRef = classForName("com.drarevio.test.testTechniqueZProportionsOneProportionQualitative")) : testClassRef);
	}

	/**
	 * JUnit calls this before each test method, so every test solves with a newly built technique,
	 * and whatever the technique keeps inside itself starts over each time.
	 */
	protected void setUp() {
		this.technique = new TechniqueZProportionsOneProportionQualitative();
	}


	/**
	 * Builds case one: 10 observations with sample proportion 0.8, tested against a null of 0.5
	 * with alternative code 0 and alpha option 5. Every later getData method has this same shape
	 * and changes only the label, size, proportion, null, code or alpha.
	 */
	public TechniqueInput getDataTechniqueZProportionsOneProportionQualitative1(){
		VariableSets vsData = new VariableSets();

		Hashtable htVariables;

		// The raw Hashtable holds one variable set as name-to-value pairs. Hashtable throws
		// NullPointerException on a null key or value, so every entry put here must be non-null.
		htVariables = new Hashtable();
		htVariables.put("Etiqueta", new String("Grupo Prueba 1"));
		// The escaped letter in this key is ñ, so the key is the word spelled with ñ. A key typed
		// with a plain n would be a different string and a separate entry. The size is stored as
		// an Integer and the proportion as a Double.
		htVariables.put("Tama\u00f1o Muestral", new Integer(10));
		htVariables.put("Proporci\u00f3n Muestral",  new Double(0.8));
		vsData.setVariableSets(htVariables);

		// This local is also named technique, so inside this method it hides the solver field of
		// the same name. Any use of the solver here would have to be written as this.technique.
		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("technique ZProportions One Proportion Qualitative");
		technique.setTechniqueType("qualitative");
		technique.setVariables(vsData);
		// The null proportion is a Double on the same 0 to 1 scale as the sample proportion: 0.5
		// against 0.8 here.
		technique.setOption("Null Hypothesis", new Double(0.5));
		technique.setOption("Alternative Hypothesis", new Integer(0));
		// Alpha is given as a percentage, not a fraction. The 5 set here comes back as an Alpha
		// result of 95.0 in the compare method, which is 100 − 5.
		technique.setOption("Alpha", new Double(5));
		return technique;
	}

	/**
	 * Checks the output for case one. Each double is multiplied by 10000, rounded with Math.round,
	 * divided back and passed to assertEquals with delta 0, so it must round to exactly the
	 * four-decimal constant. For example, a lower limit of 0.44386 becomes 4438.6, rounds to 4439
	 * and equals 0.4439, while 0.44384 gives 0.4438 and fails.
	 */
	private void compareResultTechniqueZProportionsOneProportionQualitative1(TechniqueOutput toData){
		String strDataExpectedGroupOneName = "Grupo Prueba 1";
		int intDataExpectedSizeGroupOne = 10;
		double dblDataExpectedProportionGroupOne = 0.8;

		double dblDataExpectedNullHypothesis = 0.5;
		// 95.0 is 100 minus the alpha option 5, so the output reports the confidence level rather
		// than the alpha value that was passed in.
		double dblDataExpectedAlpha = 95.0;
		// The two-sided interval from 0.4439 to 0.9748 contains the null 0.5, which agrees with
		// the p-value 0.1094 being above 0.05.
		double dblDataExpectedLowerLimit = 0.4439;
		double dblDataExpectedUpperLimit = 0.9748;
		double dblDataExpectedPValue = 0.1094;

		// Size is cast to Integer and compared with the int overload, so the output must hold it
		// as an Integer. A Double there would throw ClassCastException, which JUnit reports as an
		// error rather than a failed assertion.
		Assert.assertEquals(intDataExpectedSizeGroupOne,
			((Integer)toData.getResultValue("Size")).intValue());
		// The double results likewise must be Double objects. Math.round returns a long, and
		// dividing by 10000.0 turns it back into a double with at most four decimals.
		Assert.assertEquals(dblDataExpectedProportionGroupOne,
			Math.round( ((Double)toData.getResultValue("Proportion")).doubleValue() * 10000)/10000.0,
			0);

		// The null proportion is echoed back in the output and must round to the 0.5 that was set
		// as an option.
		Assert.assertEquals(dblDataExpectedNullHypothesis,
			Math.round( ((Double)toData.getResultValue("Null Hypothesis")).doubleValue() * 10000 ) / 10000.0,
			0);

		Assert.assertEquals(dblDataExpectedAlpha,
			Math.round( ((Double)toData.getResultValue("Alpha")).doubleValue() * 10000)/10000.0,
			0);
		Assert.assertEquals(dblDataExpectedLowerLimit,
			Math.round( ((Double)toData.getResultValue("Lower Limit")).doubleValue() * 10000)/10000.0,
			0);
		Assert.assertEquals(dblDataExpectedUpperLimit,
			Math.round( ((Double)toData.getResultValue("Upper Limit")).doubleValue() * 10000)/10000.0,
			0);
		// The p-value is checked last. The first failing assertion ends the method, so a wrong
		// p-value is reported only once size, proportion, alpha and both limits already match.
		Assert.assertEquals(dblDataExpectedPValue,
			Math.round( ((Double)toData.getResultValue("P Value")).doubleValue() * 10000)/10000.0,
			0);

	}

	/**
	 * Runs case one from start to finish: build the input, call solve once, then check the output.
	 * No other test shares these input or output objects.
	 */
	public void testTechniqueZProportionsOneProportionQualitative1(){
		// Variables Iniciales
		TechniqueInput techniqueInput = getDataTechniqueZProportionsOneProportionQualitative1();

		// Variable que almacena el estado devuelto por la prueba
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

		// Comprueba el estado devuelto por la prueba
		compareResultTechniqueZProportionsOneProportionQualitative1(techniqueOutput);
	}

	/**
	 * Builds case two: the same sample, null and code as case one, but alpha option 1, so only the
	 * confidence level and the limits are expected to change.
	 */
	public TechniqueInput getDataTechniqueZProportionsOneProportionQualitative2(){
		VariableSets vsData = new VariableSets();

		Hashtable htVariables;

		htVariables = new Hashtable();
		htVariables.put("Etiqueta", new String("Grupo Prueba 2"));
		htVariables.put("Tama\u00f1o Muestral", new Integer(10));
		htVariables.put("Proporci\u00f3n Muestral",  new Double(0.8));
		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("technique ZProportions One Proportion Qualitative");
		technique.setTechniqueType("qualitative");
		technique.setVariables(vsData);
		technique.setOption("Null Hypothesis", new Double(0.5));
		technique.setOption("Alternative Hypothesis", new Integer(0));
		technique.setOption("Alpha", new Double(1));
		return technique;
	}

	private void compareResultTechniqueZProportionsOneProportionQualitative2(TechniqueOutput toData){
		String strDataExpectedGroupOneName = "Grupo Prueba 2";
		int intDataExpectedSizeGroupOne = 10;
		double dblDataExpectedProportionGroupOne = 0.8;

		double dblDataExpectedNullHypothesis = 0.5;
		// 99.0 is 100 − 1.
		double dblDataExpectedAlpha = 99.0;
		// The 99% limits, 0.3518 to 0.9891, enclose case one's 95% limits of 0.4439 to 0.9748,
		// because a higher confidence level widens the interval.
		double dblDataExpectedLowerLimit = 0.3518;
		double dblDataExpectedUpperLimit = 0.9891;
		// The p-value is the same 0.1094 as in cases one and three, so the expected p-value does
		// not depend on the alpha option.
		double dblDataExpectedPValue = 0.1094;

		Assert.assertEquals(intDataExpectedSizeGroupOne,
			((Integer)toData.getResultValue("Size")).intValue());
		Assert.assertEquals(dblDataExpectedProportionGroupOne,
			Math.round( ((Double)toData.getResultValue("Proportion")).doubleValue() * 10000)/10000.0,
			0);

		Assert.assertEquals(dblDataExpectedNullHypothesis,
			Math.round( ((Double)toData.getResultValue("Null Hypothesis")).doubleValue() * 10000 ) / 10000.0,
			0);

		Assert.assertEquals(dblDataExpectedAlpha,
			Math.round( ((Double)toData.getResultValue("Alpha")).doubleValue() * 10000)/10000.0,
			0);
		Assert.assertEquals(dblDataExpectedLowerLimit,
			Math.round( ((Double)toData.getResultValue("Lower Limit")).doubleValue() * 10000)/10000.0,
			0);
		Assert.assertEquals(dblDataExpectedUpperLimit,
			Math.round( ((Double)toData.getResultValue("Upper Limit")).doubleValue() * 10000)/10000.0,
			0);
		Assert.assertEquals(dblDataExpectedPValue,
			Math.round( ((Double)toData.getResultValue("P Value")).doubleValue() * 10000)/10000.0,
			0);

	}

	/**
	 * Runs case two. setUp has already given it a new technique, so the 99% run cannot pick up
	 * anything left behind by case one.
	 */
	public void testTechniqueZProportionsOneProportionQualitative2(){
		// Variables Iniciales
		TechniqueInput techniqueInput = getDataTechniqueZProportionsOneProportionQualitative2();

		// Variable que almacena el estado devuelto por la prueba
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

		// Comprueba el estado devuelto por la prueba
		compareResultTechniqueZProportionsOneProportionQualitative2(techniqueOutput);
	}

	/**
	 * Builds case three, which uses alpha option 10, the loosest level among the 10-observation
	 * cases.
	 */
	public TechniqueInput getDataTechniqueZProportionsOneProportionQualitative3(){
		VariableSets vsData = new VariableSets();

		Hashtable htVariables;

		htVariables = new Hashtable();
		htVariables.put("Etiqueta", new String("Grupo Prueba 3"));
		htVariables.put("Tama\u00f1o Muestral", new Integer(10));
		htVariables.put("Proporci\u00f3n Muestral",  new Double(0.8));
		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("technique ZProportions One Proportion Qualitative");
		technique.setTechniqueType("qualitative");
		technique.setVariables(vsData);
		technique.setOption("Null Hypothesis", new Double(0.5));
		technique.setOption("Alternative Hypothesis", new Integer(0));
		technique.setOption("Alpha", new Double(10));
		return technique;
	}

	private void compareResultTechniqueZProportionsOneProportionQualitative3(TechniqueOutput toData){
		String strDataExpectedGroupOneName = "Grupo Prueba 3";
		int intDataExpectedSizeGroupOne = 10;
		double dblDataExpectedProportionGroupOne = 0.8;

		double dblDataExpectedNullHypothesis = 0.5;
		// 90.0 is 100 − 10.
		double dblDataExpectedAlpha = 90.0;
		// 0.4931 and 0.9632 are the narrowest two-sided limits of the three alpha levels. They
		// come back as the one-sided 95% bounds in cases seven and four.
		double dblDataExpectedLowerLimit = 0.4931;
		double dblDataExpectedUpperLimit = 0.9632;
		double dblDataExpectedPValue = 0.1094;

		Assert.assertEquals(intDataExpectedSizeGroupOne,
			((Integer)toData.getResultValue("Size")).intValue());
		Assert.assertEquals(dblDataExpectedProportionGroupOne,
			Math.round( ((Double)toData.getResultValue("Proportion")).doubleValue() * 10000)/10000.0,
			0);

		Assert.assertEquals(dblDataExpectedNullHypothesis,
			Math.round( ((Double)toData.getResultValue("Null Hypothesis")).doubleValue() * 10000 ) / 10000.0,
			0);

		Assert.assertEquals(dblDataExpectedAlpha,
			Math.round( ((Double)toData.getResultValue("Alpha")).doubleValue() * 10000)/10000.0,
			0);
		Assert.assertEquals(dblDataExpectedLowerLimit,
			Math.round( ((Double)toData.getResultValue("Lower Limit")).doubleValue() * 10000)/10000.0,
			0);
		Assert.assertEquals(dblDataExpectedUpperLimit,
			Math.round( ((Double)toData.getResultValue("Upper Limit")).doubleValue() * 10000)/10000.0,
			0);
		Assert.assertEquals(dblDataExpectedPValue,
			Math.round( ((Double)toData.getResultValue("P Value")).doubleValue() * 10000)/10000.0,
			0);

	}

	/**
	 * Runs case three, the last two-sided case for the 10-observation sample.
	 */
	public void testTechniqueZProportionsOneProportionQualitative3(){
		// Variables Iniciales
		TechniqueInput techniqueInput = getDataTechniqueZProportionsOneProportionQualitative3();

		// Variable que almacena el estado devuelto por la prueba
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

		// Comprueba el estado devuelto por la prueba
		compareResultTechniqueZProportionsOneProportionQualitative3(techniqueOutput);
	}



	/**
	 * Builds case four, the first case with alternative code 1, at alpha option 5 on the same
	 * 10-observation sample.
	 */
	public TechniqueInput getDataTechniqueZProportionsOneProportionQualitative4(){
		VariableSets vsData = new VariableSets();

		Hashtable htVariables;

		htVariables = new Hashtable();
		htVariables.put("Etiqueta", new String("Grupo Prueba 4"));
		htVariables.put("Tama\u00f1o Muestral", new Integer(10));
		htVariables.put("Proporci\u00f3n Muestral",  new Double(0.8));
		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("technique ZProportions One Proportion Qualitative");
		technique.setTechniqueType("qualitative");
		technique.setVariables(vsData);
		technique.setOption("Null Hypothesis", new Double(0.5));
		technique.setOption("Alternative Hypothesis", new Integer(1));
		technique.setOption("Alpha", new Double(5));
		return technique;
	}

	/**
	 * For code 1, only the upper limit and the p-value are checked after the shared fields. Lower
	 * Limit is never read, so the test passes whatever the output holds under that key.
	 */
	private void compareResultTechniqueZProportionsOneProportionQualitative4(TechniqueOutput toData){
		String strDataExpectedGroupOneName = "Grupo Prueba 4";
		int intDataExpectedSizeGroupOne = 10;
		double dblDataExpectedProportionGroupOne = 0.8;

		double dblDataExpectedNullHypothesis = 0.5;
		double dblDataExpectedAlpha = 95.0;
		// 0.9632 equals case three's two-sided 90% upper limit, which puts the same 5% into a
		// single tail.
		double dblDataExpectedUpperLimit = 0.9632;
		// Code 1 with a sample above the null gives a large p-value, 0.9893. This is not 1 −
		// 0.0547 from case seven, so for this sample the test does not let one one-sided value be
		// worked out from the other.
		double dblDataExpectedPValue = 0.9893;

		Assert.assertEquals(intDataExpectedSizeGroupOne,
			((Integer)toData.getResultValue("Size")).intValue());
		Assert.assertEquals(dblDataExpectedProportionGroupOne,
			Math.round( ((Double)toData.getResultValue("Proportion")).doubleValue() * 10000)/10000.0,
			0);

		Assert.assertEquals(dblDataExpectedNullHypothesis,
			Math.round( ((Double)toData.getResultValue("Null Hypothesis")).doubleValue() * 10000 ) / 10000.0,
			0);

		Assert.assertEquals(dblDataExpectedAlpha,
			Math.round( ((Double)toData.getResultValue("Alpha")).doubleValue() * 10000)/10000.0,
			0);
		Assert.assertEquals(dblDataExpectedUpperLimit,
			Math.round( ((Double)toData.getResultValue("Upper Limit")).doubleValue() * 10000)/10000.0,
			0);
		Assert.assertEquals(dblDataExpectedPValue,
			Math.round( ((Double)toData.getResultValue("P Value")).doubleValue() * 10000)/10000.0,
			0);

	}

	/**
	 * Runs case four, the code 1 check at 95%.
	 */
	public void testTechniqueZProportionsOneProportionQualitative4(){
		// Variables Iniciales
		TechniqueInput techniqueInput = getDataTechniqueZProportionsOneProportionQualitative4();

		// Variable que almacena el estado devuelto por la prueba
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

		// Comprueba el estado devuelto por la prueba
		compareResultTechniqueZProportionsOneProportionQualitative4(techniqueOutput);
	}

	/**
	 * Builds case five: code 1 at alpha option 1.
	 */
	public TechniqueInput getDataTechniqueZProportionsOneProportionQualitative5(){
		VariableSets vsData = new VariableSets();

		Hashtable htVariables;

		htVariables = new Hashtable();
		htVariables.put("Etiqueta", new String("Grupo Prueba 5"));
		htVariables.put("Tama\u00f1o Muestral", new Integer(10));
		htVariables.put("Proporci\u00f3n Muestral",  new Double(0.8));
		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("technique ZProportions One Proportion Qualitative");
		technique.setTechniqueType("qualitative");
		technique.setVariables(vsData);
		technique.setOption("Null Hypothesis", new Double(0.5));
		technique.setOption("Alternative Hypothesis", new Integer(1));
		technique.setOption("Alpha", new Double(1));
		return technique;
	}

	private void compareResultTechniqueZProportionsOneProportionQualitative5(TechniqueOutput toData){
		String strDataExpectedGroupOneName = "Grupo Prueba 5";
		int intDataExpectedSizeGroupOne = 10;
		double dblDataExpectedProportionGroupOne = 0.8;

		double dblDataExpectedNullHypothesis = 0.5;
		double dblDataExpectedAlpha = 99.0;
		// 0.9845 is above case four's 0.9632, because 99% confidence pushes the one-sided upper
		// bound further out. The p-value stays at 0.9893.
		double dblDataExpectedUpperLimit = 0.9845;
		double dblDataExpectedPValue = 0.9893;

		Assert.assertEquals(intDataExpectedSizeGroupOne,
			((Integer)toData.getResultValue("Size")).intValue());
		Assert.assertEquals(dblDataExpectedProportionGroupOne,
			Math.round( ((Double)toData.getResultValue("Proportion")).doubleValue() * 10000)/10000.0,
			0);

		Assert.assertEquals(dblDataExpectedNullHypothesis,
			Math.round( ((Double)toData.getResultValue("Null Hypothesis")).doubleValue() * 10000 ) / 10000.0,
			0);

		Assert.assertEquals(dblDataExpectedAlpha,
			Math.round( ((Double)toData.getResultValue("Alpha")).doubleValue() * 10000)/10000.0,
			0);
		Assert.assertEquals(dblDataExpectedUpperLimit,
			Math.round( ((Double)toData.getResultValue("Upper Limit")).doubleValue() * 10000)/10000.0,
			0);
		Assert.assertEquals(dblDataExpectedPValue,
			Math.round( ((Double)toData.getResultValue("P Value")).doubleValue() * 10000)/10000.0,
			0);

	}

	/**
	 * Runs case five, the code 1 check at 99%.
	 */
	public void testTechniqueZProportionsOneProportionQualitative5(){
		// Variables Iniciales
		TechniqueInput techniqueInput = getDataTechniqueZProportionsOneProportionQualitative5();

		// Variable que almacena el estado devuelto por la prueba
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

		// Comprueba el estado devuelto por la prueba
		compareResultTechniqueZProportionsOneProportionQualitative5(techniqueOutput);
	}

	/**
	 * Builds case six: code 1 at alpha option 10.
	 */
	public TechniqueInput getDataTechniqueZProportionsOneProportionQualitative6(){
		VariableSets vsData = new VariableSets();

		Hashtable htVariables;

		htVariables = new Hashtable();
		htVariables.put("Etiqueta", new String("Grupo Prueba 6"));
		htVariables.put("Tama\u00f1o Muestral", new Integer(10));
		htVariables.put("Proporci\u00f3n Muestral",  new Double(0.8));
		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("technique ZProportions One Proportion Qualitative");
		technique.setTechniqueType("qualitative");
		technique.setVariables(vsData);
		technique.setOption("Null Hypothesis", new Double(0.5));
		technique.setOption("Alternative Hypothesis", new Integer(1));
		technique.setOption("Alpha", new Double(10));
		return technique;
	}

	private void compareResultTechniqueZProportionsOneProportionQualitative6(TechniqueOutput toData){
		String strDataExpectedGroupOneName = "Grupo Prueba 6";
		int intDataExpectedSizeGroupOne = 10;
		double dblDataExpectedProportionGroupOne = 0.8;

		double dblDataExpectedNullHypothesis = 0.5;
		double dblDataExpectedAlpha = 90.0;
		// 0.9455 is the lowest of the three one-sided upper bounds, which are 0.9455, 0.9632 and
		// 0.9845 for 90%, 95% and 99%.
		double dblDataExpectedUpperLimit = 0.9455;
		double dblDataExpectedPValue = 0.9893;

		Assert.assertEquals(intDataExpectedSizeGroupOne,
			((Integer)toData.getResultValue("Size")).intValue());
		Assert.assertEquals(dblDataExpectedProportionGroupOne,
			Math.round( ((Double)toData.getResultValue("Proportion")).doubleValue() * 10000)/10000.0,
			0);

		Assert.assertEquals(dblDataExpectedNullHypothesis,
			Math.round( ((Double)toData.getResultValue("Null Hypothesis")).doubleValue() * 10000 ) / 10000.0,
			0);

		Assert.assertEquals(dblDataExpectedAlpha,
			Math.round( ((Double)toData.getResultValue("Alpha")).doubleValue() * 10000)/10000.0,
			0);
		Assert.assertEquals(dblDataExpectedUpperLimit,
			Math.round( ((Double)toData.getResultValue("Upper Limit")).doubleValue() * 10000)/10000.0,
			0);
		Assert.assertEquals(dblDataExpectedPValue,
			Math.round( ((Double)toData.getResultValue("P Value")).doubleValue() * 10000)/10000.0,
			0);

	}

	/**
	 * Runs case six, the code 1 check at 90%.
	 */
	public void testTechniqueZProportionsOneProportionQualitative6(){
		// Variables Iniciales
		TechniqueInput techniqueInput = getDataTechniqueZProportionsOneProportionQualitative6();

		// Variable que almacena el estado devuelto por la prueba
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

		// Comprueba el estado devuelto por la prueba
		compareResultTechniqueZProportionsOneProportionQualitative6(techniqueOutput);
	}


	/**
	 * Builds case seven, the first case with code 2, at alpha option 5.
	 */
	public TechniqueInput getDataTechniqueZProportionsOneProportionQualitative7(){
		VariableSets vsData = new VariableSets();

		Hashtable htVariables;

		htVariables = new Hashtable();
		htVariables.put("Etiqueta", new String("Grupo Prueba 7"));
		htVariables.put("Tama\u00f1o Muestral", new Integer(10));
		htVariables.put("Proporci\u00f3n Muestral",  new Double(0.8));
		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("technique ZProportions One Proportion Qualitative");
		technique.setTechniqueType("qualitative");
		technique.setVariables(vsData);
		technique.setOption("Null Hypothesis", new Double(0.5));
		technique.setOption("Alternative Hypothesis", new Integer(2));
		technique.setOption("Alpha", new Double(5));
		return technique;
	}

	/**
	 * For code 2, only Lower Limit and P Value are read after the shared fields, so the test
	 * passes whatever the output holds under Upper Limit.
	 */
	private void compareResultTechniqueZProportionsOneProportionQualitative7(TechniqueOutput toData){
		String strDataExpectedGroupOneName = "Grupo Prueba 7";
		int intDataExpectedSizeGroupOne = 10;
		double dblDataExpectedProportionGroupOne = 0.8;

		double dblDataExpectedNullHypothesis = 0.5;
		double dblDataExpectedAlpha = 95.0;
		// 0.4931 equals case three's two-sided 90% lower limit.
		double dblDataExpectedLowerLimit = 0.4931;
		// 0.0547 is half of the two-sided 0.1094 from case one, since 0.0547 × 2 = 0.1094. With
		// code 2, a sample above the null gives a small value here, while a sample below the null
		// gives 0.9999 in case fifteen.
		double dblDataExpectedPValue = 0.0547;
		//No tenemos limite superior

		Assert.assertEquals(intDataExpectedSizeGroupOne,
			((Integer)toData.getResultValue("Size")).intValue());
		Assert.assertEquals(dblDataExpectedProportionGroupOne,
			Math.round( ((Double)toData.getResultValue("Proportion")).doubleValue() * 10000)/10000.0,
			0);

		Assert.assertEquals(dblDataExpectedNullHypothesis,
			Math.round( ((Double)toData.getResultValue("Null Hypothesis")).doubleValue() * 10000 ) / 10000.0,
			0);

		Assert.assertEquals(dblDataExpectedAlpha,
			Math.round( ((Double)toData.getResultValue("Alpha")).doubleValue() * 10000)/10000.0,
			0);
		Assert.assertEquals(dblDataExpectedLowerLimit,
			Math.round( ((Double)toData.getResultValue("Lower Limit")).doubleValue() * 10000)/10000.0,
			0);
		Assert.assertEquals(dblDataExpectedPValue,
			Math.round( ((Double)toData.getResultValue("P Value")).doubleValue() * 10000)/10000.0,
			0);

	}

	/**
	 * Runs case seven, the code 2 check at 95%.
	 */
	public void testTechniqueZProportionsOneProportionQualitative7(){
		// Variables Iniciales
		TechniqueInput techniqueInput = getDataTechniqueZProportionsOneProportionQualitative7();

		// Variable que almacena el estado devuelto por la prueba
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

		// Comprueba el estado devuelto por la prueba
		compareResultTechniqueZProportionsOneProportionQualitative7(techniqueOutput);
	}

	/**
	 * Builds case eight: code 2 at alpha option 1.
	 */
	public TechniqueInput getDataTechniqueZProportionsOneProportionQualitative8(){
		VariableSets vsData = new VariableSets();

		Hashtable htVariables;

		htVariables = new Hashtable();
		htVariables.put("Etiqueta", new String("Grupo Prueba 8"));
		htVariables.put("Tama\u00f1o Muestral", new Integer(10));
		htVariables.put("Proporci\u00f3n Muestral",  new Double(0.8));
		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("technique ZProportions One Proportion Qualitative");
		technique.setTechniqueType("qualitative");
		technique.setVariables(vsData);
		technique.setOption("Null Hypothesis", new Double(0.5));
		technique.setOption("Alternative Hypothesis", new Integer(2));
		technique.setOption("Alpha", new Double(1));
		return technique;
	}

	private void compareResultTechniqueZProportionsOneProportionQualitative8(TechniqueOutput toData){
		String strDataExpectedGroupOneName = "Grupo Prueba 8";
		int intDataExpectedSizeGroupOne = 10;
		double dblDataExpectedProportionGroupOne = 0.8;

		double dblDataExpectedNullHypothesis = 0.5;
		double dblDataExpectedAlpha = 99.0;
		// 0.3883 is below case seven's 0.4931, because a 99% one-sided bound reaches further down.
		// The p-value is unchanged at 0.0547.
		double dblDataExpectedLowerLimit = 0.3883;
		double dblDataExpectedPValue = 0.0547;
		//No tenemos limite superior

		Assert.assertEquals(intDataExpectedSizeGroupOne,
			((Integer)toData.getResultValue("Size")).intValue());
		Assert.assertEquals(dblDataExpectedProportionGroupOne,
			Math.round( ((Double)toData.getResultValue("Proportion")).doubleValue() * 10000)/10000.0,
			0);

		Assert.assertEquals(dblDataExpectedNullHypothesis,
			Math.round( ((Double)toData.getResultValue("Null Hypothesis")).doubleValue() * 10000 ) / 10000.0,
			0);

		Assert.assertEquals(dblDataExpectedAlpha,
			Math.round( ((Double)toData.getResultValue("Alpha")).doubleValue() * 10000)/10000.0,
			0);
		Assert.assertEquals(dblDataExpectedLowerLimit,
			Math.round( ((Double)toData.getResultValue("Lower Limit")).doubleValue() * 10000)/10000.0,
			0);
		Assert.assertEquals(dblDataExpectedPValue,
			Math.round( ((Double)toData.getResultValue("P Value")).doubleValue() * 10000)/10000.0,
			0);

	}

	/**
	 * Runs case eight, the code 2 check at 99%.
	 */
	public void testTechniqueZProportionsOneProportionQualitative8(){
		// Variables Iniciales
		TechniqueInput techniqueInput = getDataTechniqueZProportionsOneProportionQualitative8();

		// Variable que almacena el estado devuelto por la prueba
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

		// Comprueba el estado devuelto por la prueba
		compareResultTechniqueZProportionsOneProportionQualitative8(techniqueOutput);
	}

	/**
	 * Builds case nine: code 2 at alpha option 10.
	 */
	public TechniqueInput getDataTechniqueZProportionsOneProportionQualitative9(){
		VariableSets vsData = new VariableSets();

		Hashtable htVariables;

		htVariables = new Hashtable();
		htVariables.put("Etiqueta", new String("Grupo Prueba 9"));
		htVariables.put("Tama\u00f1o Muestral", new Integer(10));
		htVariables.put("Proporci\u00f3n Muestral",  new Double(0.8));
		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("technique ZProportions One Proportion Qualitative");
		technique.setTechniqueType("qualitative");
		technique.setVariables(vsData);
		technique.setOption("Null Hypothesis", new Double(0.5));
		technique.setOption("Alternative Hypothesis", new Integer(2));
		technique.setOption("Alpha", new Double(10));
		return technique;
	}

	private void compareResultTechniqueZProportionsOneProportionQualitative9(TechniqueOutput toData){
		String strDataExpectedGroupOneName = "Grupo Prueba 9";
		int intDataExpectedSizeGroupOne = 10;
		double dblDataExpectedProportionGroupOne = 0.8;

		double dblDataExpectedNullHypothesis = 0.5;
		double dblDataExpectedAlpha = 90.0;
		// 0.5504 lies above the null 0.5, which agrees with the p-value 0.0547 being under the 10%
		// level chosen here. At 5% in case seven, the bound 0.4931 still includes 0.5.
		double dblDataExpectedLowerLimit = 0.5504;
		double dblDataExpectedPValue = 0.0547;
		//No tenemos limite superior

		Assert.assertEquals(intDataExpectedSizeGroupOne,
			((Integer)toData.getResultValue("Size")).intValue());
		Assert.assertEquals(dblDataExpectedProportionGroupOne,
			Math.round( ((Double)toData.getResultValue("Proportion")).doubleValue() * 10000)/10000.0,
			0);

		Assert.assertEquals(dblDataExpectedNullHypothesis,
			Math.round( ((Double)toData.getResultValue("Null Hypothesis")).doubleValue() * 10000 ) / 10000.0,
			0);

		Assert.assertEquals(dblDataExpectedAlpha,
			Math.round( ((Double)toData.getResultValue("Alpha")).doubleValue() * 10000)/10000.0,
			0);
		Assert.assertEquals(dblDataExpectedLowerLimit,
			Math.round( ((Double)toData.getResultValue("Lower Limit")).doubleValue() * 10000)/10000.0,
			0);
		Assert.assertEquals(dblDataExpectedPValue,
			Math.round( ((Double)toData.getResultValue("P Value")).doubleValue() * 10000)/10000.0,
			0);

	}

	/**
	 * Runs case nine, the last case for the 10-observation sample.
	 */
	public void testTechniqueZProportionsOneProportionQualitative9(){
		// Variables Iniciales
		TechniqueInput techniqueInput = getDataTechniqueZProportionsOneProportionQualitative9();

		// Variable que almacena el estado devuelto por la prueba
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

		// Comprueba el estado devuelto por la prueba
		compareResultTechniqueZProportionsOneProportionQualitative9(techniqueOutput);
	}



	/**
	 * Starts the 60-observation cases: sample proportion 0.55 against a null of 0.52 with code 0.
	 * All six cases from here on use alpha option 5.
	 */
	public TechniqueInput getDataTechniqueZProportionsOneProportionQualitative10(){
		VariableSets vsData = new VariableSets();

		Hashtable htVariables;

		htVariables = new Hashtable();
		htVariables.put("Etiqueta", new String("Grupo Prueba 10"));
		htVariables.put("Tama\u00f1o Muestral", new Integer(60));
		htVariables.put("Proporci\u00f3n Muestral",  new Double(0.55));
		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("technique ZProportions One Proportion Qualitative");
		technique.setTechniqueType("qualitative");
		technique.setVariables(vsData);
		// The null 0.52 is close to the sample 0.55, so the expected p-values in cases ten to
		// twelve are all large.
		technique.setOption("Null Hypothesis", new Double(0.52));
		technique.setOption("Alternative Hypothesis", new Integer(0));
		technique.setOption("Alpha", new Double(5));
		return technique;
	}

	private void compareResultTechniqueZProportionsOneProportionQualitative10(TechniqueOutput toData){
		String strDataExpectedGroupOneName = "Grupo Prueba 10";
		int intDataExpectedSizeGroupOne = 60;
		double dblDataExpectedProportionGroupOne = 0.55;

		double dblDataExpectedNullHypothesis = 0.52;
		double dblDataExpectedAlpha = 95.0;
		// The interval from 0.4161 to 0.6788 is not centred on 0.55: it reaches 0.1339 below and
		// 0.1288 above. The test therefore pins one specific asymmetric interval rather than the
		// sample plus or minus a fixed margin.
		double dblDataExpectedLowerLimit = 0.4161;
		double dblDataExpectedUpperLimit = 0.6788;
		// 0.6418 is twice case twelve's 0.3209, since 2 × 0.3209 = 0.6418.
		double dblDataExpectedPValue = 0.6418;

		Assert.assertEquals(intDataExpectedSizeGroupOne,
			((Integer)toData.getResultValue("Size")).intValue());
		Assert.assertEquals(dblDataExpectedProportionGroupOne,
			Math.round( ((Double)toData.getResultValue("Proportion")).doubleValue() * 10000)/10000.0,
			0);

		Assert.assertEquals(dblDataExpectedNullHypothesis,
			Math.round( ((Double)toData.getResultValue("Null Hypothesis")).doubleValue() * 10000 ) / 10000.0,
			0);

		Assert.assertEquals(dblDataExpectedAlpha,
			Math.round( ((Double)toData.getResultValue("Alpha")).doubleValue() * 10000)/10000.0,
			0);
		Assert.assertEquals(dblDataExpectedLowerLimit,
			Math.round( ((Double)toData.getResultValue("Lower Limit")).doubleValue() * 10000)/10000.0,
			0);
		Assert.assertEquals(dblDataExpectedUpperLimit,
			Math.round( ((Double)toData.getResultValue("Upper Limit")).doubleValue() * 10000)/10000.0,
			0);
		Assert.assertEquals(dblDataExpectedPValue,
			Math.round( ((Double)toData.getResultValue("P Value")).doubleValue() * 10000)/10000.0,
			0);

	}

	/**
	 * Runs case ten, the two-sided test for the 60-observation sample at proportion 0.55.
	 */
	public void testTechniqueZProportionsOneProportionQualitative10(){
		// Variables Iniciales
		TechniqueInput techniqueInput = getDataTechniqueZProportionsOneProportionQualitative10();

		// Variable que almacena el estado devuelto por la prueba
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

		// Comprueba el estado devuelto por la prueba
		compareResultTechniqueZProportionsOneProportionQualitative10(techniqueOutput);
	}


	/**
	 * Builds case eleven: the same 60-observation sample as case ten, with code 1.
	 */
	public TechniqueInput getDataTechniqueZProportionsOneProportionQualitative11(){
		VariableSets vsData = new VariableSets();

		Hashtable htVariables;

		htVariables = new Hashtable();
		htVariables.put("Etiqueta", new String("Grupo Prueba 11"));
		htVariables.put("Tama\u00f1o Muestral", new Integer(60));
		htVariables.put("Proporci\u00f3n Muestral",  new Double(0.55));
		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("technique ZProportions One Proportion Qualitative");
		technique.setTechniqueType("qualitative");
		technique.setVariables(vsData);
		technique.setOption("Null Hypothesis", new Double(0.52));
		technique.setOption("Alternative Hypothesis", new Integer(1));
		technique.setOption("Alpha", new Double(5));
		return technique;
	}

	private void compareResultTechniqueZProportionsOneProportionQualitative11(TechniqueOutput toData){
		String strDataExpectedGroupOneName = "Grupo Prueba 10";
		int intDataExpectedSizeGroupOne = 60;
		double dblDataExpectedProportionGroupOne = 0.55;

		double dblDataExpectedNullHypothesis = 0.52;
		double dblDataExpectedAlpha = 95.0;
		// 0.6602 is below case ten's two-sided upper limit 0.6788, because the whole 5% goes into
		// one tail.
		double dblDataExpectedUpperLimit = 0.6602;
		// 0.6791 equals 1 − 0.3209, the complement of case twelve's p-value.
		double dblDataExpectedPValue = 0.6791;
		//No tenemos limite inferior

		Assert.assertEquals(intDataExpectedSizeGroupOne,
			((Integer)toData.getResultValue("Size")).intValue());
		Assert.assertEquals(dblDataExpectedProportionGroupOne,
			Math.round( ((Double)toData.getResultValue("Proportion")).doubleValue() * 10000)/10000.0,
			0);

		Assert.assertEquals(dblDataExpectedNullHypothesis,
			Math.round( ((Double)toData.getResultValue("Null Hypothesis")).doubleValue() * 10000 ) / 10000.0,
			0);

		Assert.assertEquals(dblDataExpectedAlpha,
			Math.round( ((Double)toData.getResultValue("Alpha")).doubleValue() * 10000)/10000.0,
			0);
		Assert.assertEquals(dblDataExpectedUpperLimit,
			Math.round( ((Double)toData.getResultValue("Upper Limit")).doubleValue() * 10000)/10000.0,
			0);
		Assert.assertEquals(dblDataExpectedPValue,
			Math.round( ((Double)toData.getResultValue("P Value")).doubleValue() * 10000)/10000.0,
			0);

	}

	/**
	 * Runs case eleven, the code 1 check on the 0.55 sample.
	 */
	public void testTechniqueZProportionsOneProportionQualitative11(){
		// Variables Iniciales
		TechniqueInput techniqueInput = getDataTechniqueZProportionsOneProportionQualitative11();

		// Variable que almacena el estado devuelto por la prueba
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

		// Comprueba el estado devuelto por la prueba
		compareResultTechniqueZProportionsOneProportionQualitative11(techniqueOutput);
	}


	/**
	 * Builds case twelve: the same 0.55 sample with code 2.
	 */
	public TechniqueInput getDataTechniqueZProportionsOneProportionQualitative12(){
		VariableSets vsData = new VariableSets();

		Hashtable htVariables;

		htVariables = new Hashtable();
		htVariables.put("Etiqueta", new String("Grupo Prueba 12"));
		htVariables.put("Tama\u00f1o Muestral", new Integer(60));
		htVariables.put("Proporci\u00f3n Muestral",  new Double(0.55));
		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("technique ZProportions One Proportion Qualitative");
		technique.setTechniqueType("qualitative");
		technique.setVariables(vsData);
		technique.setOption("Null Hypothesis", new Double(0.52));
		technique.setOption("Alternative Hypothesis", new Integer(2));
		technique.setOption("Alpha", new Double(5));
		return technique;
	}

	private void compareResultTechniqueZProportionsOneProportionQualitative12(TechniqueOutput toData){
		String strDataExpectedGroupOneName = "Grupo Prueba 10";
		int intDataExpectedSizeGroupOne = 60;
		double dblDataExpectedProportionGroupOne = 0.55;

		double dblDataExpectedNullHypothesis = 0.52;
		double dblDataExpectedAlpha = 95.0;
		// 0.4360 is above case ten's two-sided lower limit 0.4161 but still below the null 0.52,
		// which fits a p-value of 0.3209.
		double dblDataExpectedLowerLimit = 0.4360;
		double dblDataExpectedPValue = 0.3209;

		Assert.assertEquals(intDataExpectedSizeGroupOne,
			((Integer)toData.getResultValue("Size")).intValue());
		Assert.assertEquals(dblDataExpectedProportionGroupOne,
			Math.round( ((Double)toData.getResultValue("Proportion")).doubleValue() * 10000)/10000.0,
			0);

		Assert.assertEquals(dblDataExpectedNullHypothesis,
			Math.round( ((Double)toData.getResultValue("Null Hypothesis")).doubleValue() * 10000 ) / 10000.0,
			0);

		Assert.assertEquals(dblDataExpectedAlpha,
			Math.round( ((Double)toData.getResultValue("Alpha")).doubleValue() * 10000)/10000.0,
			0);
		Assert.assertEquals(dblDataExpectedLowerLimit,
			Math.round( ((Double)toData.getResultValue("Lower Limit")).doubleValue() * 10000)/10000.0,
			0);
		//No tenemos limite superior
		Assert.assertEquals(dblDataExpectedPValue,
			Math.round( ((Double)toData.getResultValue("P Value")).doubleValue() * 10000)/10000.0,
			0);

	}

	/**
	 * Runs case twelve, the code 2 check on the 0.55 sample.
	 */
	public void testTechniqueZProportionsOneProportionQualitative12(){
		// Variables Iniciales
		TechniqueInput techniqueInput = getDataTechniqueZProportionsOneProportionQualitative12();

		// Variable que almacena el estado devuelto por la prueba
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

		// Comprueba el estado devuelto por la prueba
		compareResultTechniqueZProportionsOneProportionQualitative12(techniqueOutput);
	}


	/**
	 * Builds case thirteen on the second 60-observation sample: proportion 0.25, well below the
	 * null 0.5, with code 0.
	 */
	public TechniqueInput getDataTechniqueZProportionsOneProportionQualitative13(){
		VariableSets vsData = new VariableSets();

		Hashtable htVariables;

		htVariables = new Hashtable();
		htVariables.put("Etiqueta", new String("Grupo Prueba 13"));
		htVariables.put("Tama\u00f1o Muestral", new Integer(60));
		htVariables.put("Proporci\u00f3n Muestral",  new Double(0.25));
		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("technique ZProportions One Proportion Qualitative");
		technique.setTechniqueType("qualitative");
		technique.setVariables(vsData);
		technique.setOption("Null Hypothesis", new Double(0.5));
		technique.setOption("Alternative Hypothesis", new Integer(0));
		technique.setOption("Alpha", new Double(5));
		return technique;
	}

	private void compareResultTechniqueZProportionsOneProportionQualitative13(TechniqueOutput toData){
		String strDataExpectedGroupOneName = "Grupo Prueba 10";
		int intDataExpectedSizeGroupOne = 60;
		double dblDataExpectedProportionGroupOne = 0.25;

		double dblDataExpectedNullHypothesis = 0.5;
		double dblDataExpectedAlpha = 95.0;
		// Both limits, 0.1472 and 0.3786, lie below the null 0.5, which matches a very small
		// p-value.
		double dblDataExpectedLowerLimit = 0.1472;
		double dblDataExpectedUpperLimit = 0.3786;
		// Rounding to four decimals with delta 0 means the actual p-value must fall in [0.00005,
		// 0.00015) to become 0.0001. A smaller value would round to 0.0 and fail.
		double dblDataExpectedPValue = 0.0001;

		Assert.assertEquals(intDataExpectedSizeGroupOne,
			((Integer)toData.getResultValue("Size")).intValue());
		Assert.assertEquals(dblDataExpectedProportionGroupOne,
			Math.round( ((Double)toData.getResultValue("Proportion")).doubleValue() * 10000)/10000.0,
			0);

		Assert.assertEquals(dblDataExpectedNullHypothesis,
			Math.round( ((Double)toData.getResultValue("Null Hypothesis")).doubleValue() * 10000 ) / 10000.0,
			0);

		Assert.assertEquals(dblDataExpectedAlpha,
			Math.round( ((Double)toData.getResultValue("Alpha")).doubleValue() * 10000)/10000.0,
			0);
		Assert.assertEquals(dblDataExpectedLowerLimit,
			Math.round( ((Double)toData.getResultValue("Lower Limit")).doubleValue() * 10000)/10000.0,
			0);
		Assert.assertEquals(dblDataExpectedUpperLimit,
			Math.round( ((Double)toData.getResultValue("Upper Limit")).doubleValue() * 10000)/10000.0,
			0);
		Assert.assertEquals(dblDataExpectedPValue,
			Math.round( ((Double)toData.getResultValue("P Value")).doubleValue() * 10000)/10000.0,
			0);

	}

	/**
	 * Runs case thirteen, the two-sided test for the 0.25 sample.
	 */
	public void testTechniqueZProportionsOneProportionQualitative13(){
		// Variables Iniciales
		TechniqueInput techniqueInput = getDataTechniqueZProportionsOneProportionQualitative13();

		// Variable que almacena el estado devuelto por la prueba
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

		// Comprueba el estado devuelto por la prueba
		compareResultTechniqueZProportionsOneProportionQualitative13(techniqueOutput);
	}

	/**
	 * Builds case fourteen: code 1 on the 0.25 sample.
	 */
	public TechniqueInput getDataTechniqueZProportionsOneProportionQualitative14(){
		VariableSets vsData = new VariableSets();

		Hashtable htVariables;

		htVariables = new Hashtable();
		htVariables.put("Etiqueta", new String("Grupo Prueba 14"));
		htVariables.put("Tama\u00f1o Muestral", new Integer(60));
		htVariables.put("Proporci\u00f3n Muestral",  new Double(0.25));
		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("technique ZProportions One Proportion Qualitative");
		technique.setTechniqueType("qualitative");
		technique.setVariables(vsData);
		technique.setOption("Null Hypothesis", new Double(0.5));
		technique.setOption("Alternative Hypothesis", new Integer(1));
		technique.setOption("Alpha", new Double(5));
		return technique;
	}

	private void compareResultTechniqueZProportionsOneProportionQualitative14(TechniqueOutput toData){
		String strDataExpectedGroupOneName = "Grupo Prueba 10";
		int intDataExpectedSizeGroupOne = 60;
		double dblDataExpectedProportionGroupOne = 0.25;

		double dblDataExpectedNullHypothesis = 0.5;
		double dblDataExpectedAlpha = 95.0;
		// 0.3585 is below case thirteen's two-sided upper limit 0.3786, because the one-sided
		// bound puts the whole 5% in one tail.
		double dblDataExpectedUpperLimit = 0.3585;
		// Both this case and case thirteen expect 0.0001, so at four decimals the rounding hides
		// any difference between the one-sided and two-sided p-values here.
		double dblDataExpectedPValue = 0.0001;
		//No tenemos limite inferior

		Assert.assertEquals(intDataExpectedSizeGroupOne,
			((Integer)toData.getResultValue("Size")).intValue());
		Assert.assertEquals(dblDataExpectedProportionGroupOne,
			Math.round( ((Double)toData.getResultValue("Proportion")).doubleValue() * 10000)/10000.0,
			0);

		Assert.assertEquals(dblDataExpectedNullHypothesis,
			Math.round( ((Double)toData.getResultValue("Null Hypothesis")).doubleValue() * 10000 ) / 10000.0,
			0);

		Assert.assertEquals(dblDataExpectedAlpha,
			Math.round( ((Double)toData.getResultValue("Alpha")).doubleValue() * 10000)/10000.0,
			0);
		Assert.assertEquals(dblDataExpectedUpperLimit,
			Math.round( ((Double)toData.getResultValue("Upper Limit")).doubleValue() * 10000)/10000.0,
			0);
		Assert.assertEquals(dblDataExpectedPValue,
			Math.round( ((Double)toData.getResultValue("P Value")).doubleValue() * 10000)/10000.0,
			0);

	}

	/**
	 * Runs case fourteen, the code 1 check on the 0.25 sample.
	 */
	public void testTechniqueZProportionsOneProportionQualitative14(){
		// Variables Iniciales
		TechniqueInput techniqueInput = getDataTechniqueZProportionsOneProportionQualitative14();

		// Variable que almacena el estado devuelto por la prueba
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

		// Comprueba el estado devuelto por la prueba
		compareResultTechniqueZProportionsOneProportionQualitative14(techniqueOutput);
	}

	/**
	 * Builds case fifteen: code 2 on the 0.25 sample.
	 */
	public TechniqueInput getDataTechniqueZProportionsOneProportionQualitative15(){
		VariableSets vsData = new VariableSets();

		Hashtable htVariables;

		htVariables = new Hashtable();
		htVariables.put("Etiqueta", new String("Grupo Prueba 12"));
		htVariables.put("Tama\u00f1o Muestral", new Integer(60));
		htVariables.put("Proporci\u00f3n Muestral",  new Double(0.25));
		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("technique ZProportions One Proportion Qualitative");
		technique.setTechniqueType("qualitative");
		technique.setVariables(vsData);
		technique.setOption("Null Hypothesis", new Double(0.5));
		technique.setOption("Alternative Hypothesis", new Integer(2));
		technique.setOption("Alpha", new Double(5));
		return technique;
	}

	private void compareResultTechniqueZProportionsOneProportionQualitative15(TechniqueOutput toData){
		String strDataExpectedGroupOneName = "Grupo Prueba 15";
		int intDataExpectedSizeGroupOne = 60;
		double dblDataExpectedProportionGroupOne = 0.25;

		double dblDataExpectedNullHypothesis = 0.5;
		double dblDataExpectedAlpha = 95.0;
		// 0.1609 is above case thirteen's two-sided lower limit 0.1472, so the one-sided bound
		// sits closer to the sample proportion.
		double dblDataExpectedLowerLimit = 0.1609;
		// 0.9999 mirrors case fourteen's 0.0001: with code 2, a sample below the null gives a
		// p-value near 1. To round to 0.9999, the actual value must fall in [0.99985, 0.99995).
		double dblDataExpectedPValue = 0.9999;
		//No tenemos limite superior

		Assert.assertEquals(intDataExpectedSizeGroupOne,
			((Integer)toData.getResultValue("Size")).intValue());
		Assert.assertEquals(dblDataExpectedProportionGroupOne,
			Math.round( ((Double)toData.getResultValue("Proportion")).doubleValue() * 10000)/10000.0,
			0);

		Assert.assertEquals(dblDataExpectedNullHypothesis,
			Math.round( ((Double)toData.getResultValue("Null Hypothesis")).doubleValue() * 10000 ) / 10000.0,
			0);

		Assert.assertEquals(dblDataExpectedAlpha,
			Math.round( ((Double)toData.getResultValue("Alpha")).doubleValue() * 10000)/10000.0,
			0);
		Assert.assertEquals(dblDataExpectedLowerLimit,
			Math.round( ((Double)toData.getResultValue("Lower Limit")).doubleValue() * 10000)/10000.0,
			0);
		//No tenemos limite superior
		Assert.assertEquals(dblDataExpectedPValue,
			Math.round( ((Double)toData.getResultValue("P Value")).doubleValue() * 10000)/10000.0,
			0);

	}

	/**
	 * Runs case fifteen, the last of the fifteen cases.
	 */
	public void testTechniqueZProportionsOneProportionQualitative15(){
		// Variables Iniciales
		TechniqueInput techniqueInput = getDataTechniqueZProportionsOneProportionQualitative15();

		// Variable que almacena el estado devuelto por la prueba
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

		// Comprueba el estado devuelto por la prueba
		compareResultTechniqueZProportionsOneProportionQualitative15(techniqueOutput);
	}


	/**
	 * Loads a class by name, rethrowing a missing class as NoClassDefFoundError.
	 */
	static Class classForName(String className) {
		try {
			// Class.forName loads and initializes the named class, so its static state is ready
			// before TestRunner builds the suite from it.
			return Class.forName(className);
		} catch (ClassNotFoundException exception) {
			// NoClassDefFoundError is unchecked, so neither this method nor main needs a throws
			// clause, and the lookup failure's message is kept.
			throw new NoClassDefFoundError(exception.getMessage());
		}
	}

	/**
	 * Starts as null. main fills it on first use and assigns it only while it is still null.
	 */
	static Class testClassRef;
}
