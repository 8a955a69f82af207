/*
 * Runs a one-sample Student t test on a mean, worked from summary statistics rather than raw
 * observations. Each of six cases builds a TechniqueInput with a label, a sample size of 52, a
 * mean of 106.08 and a standard deviation of 10.71, passes it to solve, and checks every field of
 * the returned TechniqueOutput. The cases cross two null values, 0.0 and 105.0, with alternative
 * codes 0, 1 and 2, all with an alpha option of 5.0. Every case runs in the same order: a getData
 * method builds the input, the test method calls solve, and a private compare method asserts the
 * results rounded to four decimals. The only shared state is the technique field, which setUp
 * replaces before each test.
 */
package com.drarevio.test;

import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueAnalisysQuantitativeCHAverageSigmatStudent;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableSets;

import java.util.Hashtable;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
 * JUnit 3 style: the runner finds the six public void methods whose names begin with test by
 * reflection; the getData builders are public too but are not run as tests because their names
 * start otherwise.
 */
public class testTechniqueAnalisysQuantitativeCHAverageSigmatStudent extends TestCase {
	// Tecnica bajo prueba
	private ITechnique technique;

	/**
	 * Name-taking constructor expected by JUnit 3 TestCase; the test method name is passed
	 * straight through to super.
	 */
	public testTechniqueAnalisysQuantitativeCHAverageSigmatStudent(String name) {
		super(name);
	}

	/**
	 * Runs the whole suite in the console text runner, so the class can be launched on its own
	 * with a plain main.
	 */
	public static void main(String args[]) {
		TestRunner.run(testTechniqueAnalisysQuantitativeCHAverageSigmatStudent.class);
	}

	/**
	 * JUnit calls this before each test method, so every case solves on a new technique instance
	 * and nothing computed in one case can carry into the next.
	 */
	protected void setUp() {
		this.technique = new TechniqueAnalisysQuantitativeCHAverageSigmatStudent();
	}

	
	///////////////////////////////////////////////////////////////////////////////////
	//1) Hipotesis nula 0.0; hipotesis alternativa 0
	///////////////////////////////////////////////////////////////////////////////////
	public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_1()
	{
		// Variables de la tecnica
		String    strGroupLabel = "Etiqueta";
		// Summary statistics shared by all six cases; from them the standard error is 10.71 /
		// sqrt(52) = 10.71 / 7.2111 ≈ 1.4852, the divisor behind every expected contrast statistic
		// and interval width below.
		int    	intGroupSize = 52;
		double    dblGroupAverage = 106.08;
		double    dblTypicalDeviation = 10.71;
		
		// Creamos los valores de las variables
		VariableSets vsData = new VariableSets();
		// Raw Hashtable keyed by the variable names in Spanish, with accented letters written as
		// Unicode escapes; VariableSets wraps it, and the expected Label, Size, Average and
		// Typical Deviation outputs echo these four values unchanged.
		Hashtable htVariables = new Hashtable();
		
		// The key and the value here are both the string Etiqueta; the Label assertion expects
		// that same value back.
		htVariables.put("Etiqueta", new String(strGroupLabel));
		htVariables.put("Tama\u00f1o Muestral", new Integer(intGroupSize));
		htVariables.put("Desv. T\u00edpica Muestral", new Double(dblTypicalDeviation));
		htVariables.put("Media Muestral", new Double(dblGroupAverage));
		
		vsData.setVariableSets(htVariables);
		
		// Creamos los datos de entrada de la tecnica
		TechniqueInput technique = new TechniqueInput();
		// The class that handles this input is fixed by setUp, whatever these strings say; they
		// are set here alongside the variables and options.
		technique.setTechniqueName ( "TechniqueAnalisysQuantitativeCHAverageSigmatStudent" );
		technique.setTechniqueType ( "quantitative" );
		technique.setVariables ( vsData );
	    // Case 1 tests the mean against 0.0 with alternative code 0, which the expected results
	    // treat as two-sided: signs +/- and an interval with two ends.
	    technique.setOption("Null Hypothesis", new Double(0.0));
	    technique.setOption("Alternative Hypothesis", new Integer(0));
	    // Alpha goes in as a percentage, 5.0; the expected Alpha output is 95.0, which is 100
	    // minus this value.
	    technique.setOption("Alpha", new Double(5.0));
	    
	    // The local named technique is the input object and shadows the field of the same name; it
	    // is returned for the test method to pass to solve.
	    return technique;
	}
	/**
	 * Checks all eleven output fields of case 1. Each double is rounded to four decimals by
	 * Math.round(x * 10000) / 10000.0 and compared with a delta of 0.0, so an expected constant
	 * written with more than four decimals could never match, and a change in the fifth decimal
	 * matters only when it moves the rounding.
	 */
	private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_1(TechniqueOutput toData)
	{
		// Resultados esperados.
		String strDataExpectedLabel = "Etiqueta";
		int    intDataExpectedSize = 52;
		double dblDataExpectedAverage = 106.08;
		double dblDataExpectedTypicalDeviation = 10.71;
		// Two-sided half-width: 2.9817 / 1.4852 ≈ 2.0076, matching the two-sided 95% t critical
		// value at 51 degrees of freedom; 106.08 - 2.9817 = 103.0983 and 106.08 + 2.9817 =
		// 109.0617 give the interval string below.
		double dblDataExpectedIntervalWide = 2.9817;
		// (106.08 - 0.0) / 1.4852 ≈ 71.4243, the distance of the mean from the null value in
		// standard errors.
		double dblDataExpectedTValue = 71.4243;
		// With a statistic of 71.4 the p value is far below 0.00005, so after rounding to four
		// decimals it compares equal to 0.0.
		double dblDataExpectedPValue = 0.0;
		String strDataExpectedSigns = "+/-";
		double dblDataExpectedNullHypothesis = 0.0;
		double dblDataExpectedAlpha = 95.0;
		// Compared as a string, so the four-decimal bounds and the bracket, comma and space layout
		// are all part of what is checked.
		String strDataExpectedConfidenceInterval = "[103.0983, 109.0617]";
	    
		// Mediante asserts comparamos los resultados esperados con los obtenidos en la tecnica.
		Assert.assertEquals( strDataExpectedLabel, (String) toData.getResultValue("Label"));
		// If Size is absent, casting null to Integer succeeds but intValue throws
		// NullPointerException, so the test errors instead of failing; a value of another type
		// gives ClassCastException the same way.
		Assert.assertEquals( intDataExpectedSize, ((Integer) toData.getResultValue("Size")).intValue());
		Assert.assertEquals( dblDataExpectedAverage, Math.round(((Double) toData.getResultValue("Average")).doubleValue() * 10000) / 10000.0, 0.0);
		Assert.assertEquals( dblDataExpectedTypicalDeviation, Math.round(((Double) toData.getResultValue("Typical Deviation")).doubleValue() * 10000) / 10000.0, 0.0);
		Assert.assertEquals( dblDataExpectedIntervalWide, Math.round(((Double) toData.getResultValue("Interval Wide")).doubleValue() * 10000) / 10000.0, 0.0);
		Assert.assertEquals( strDataExpectedSigns, (String) toData.getResultValue("Signs"));
		Assert.assertEquals( dblDataExpectedNullHypothesis, Math.round(((Double) toData.getResultValue("Null Hypothesis")).doubleValue() * 10000) / 10000.0, 0.0);
		Assert.assertEquals( dblDataExpectedAlpha, Math.round(((Double) toData.getResultValue("Alpha")).doubleValue() * 10000) / 10000.0, 0.0);
		Assert.assertEquals( dblDataExpectedTValue, Math.round(((Double) toData.getResultValue("Contrast Statistic")).doubleValue() * 10000) / 10000.0, 0.0);
		Assert.assertEquals( dblDataExpectedPValue, Math.round(((Double) toData.getResultValue("P Value")).doubleValue() * 10000) / 10000.0, 0.0);
		Assert.assertEquals( strDataExpectedConfidenceInterval, (String) toData.getResultValue("Confidence Interval"));
	}
	/**
	 * Runs case 1 end to end; an exception from solve or from a cast in the compare method is
	 * reported as an error, and a value mismatch as a failure.
	 */
	public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_1()
	{
		// Generamos los datos de entrada.
		TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_1();
		
		// Ejecutamos la tecnica y vemos el resultado
		TechniqueOutput techniqueOutput = this.technique.solve( techniqueInput );
		
		// Comparamos los resultados esperados con los resultados obtenidos por la tecnica.
		compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_1(techniqueOutput);		
	}

	
	///////////////////////////////////////////////////////////////////////////////////
	//2) Hipotesis nula 0.0; hipotesis alternativa 1
	///////////////////////////////////////////////////////////////////////////////////
	public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_2()
	{
		// Variables de la tecnica
		String    strGroupLabel = "Etiqueta";
		int    	intGroupSize = 52;
		double    dblGroupAverage = 106.08;
		double    dblTypicalDeviation = 10.71;
		
		// Creamos los valores de las variables
		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();
		
		htVariables.put("Etiqueta", new String(strGroupLabel));
		htVariables.put("Tama\u00f1o Muestral", new Integer(intGroupSize));
		htVariables.put("Desv. T\u00edpica Muestral", new Double(dblTypicalDeviation));
		htVariables.put("Media Muestral", new Double(dblGroupAverage));
		
		vsData.setVariableSets(htVariables);
		
		// Creamos los datos de entrada de la tecnica
		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName ( "TechniqueAnalisysQuantitativeCHAverageSigmatStudent" );
		technique.setTechniqueType ( "quantitative" );
		technique.setVariables ( vsData );
	    technique.setOption("Null Hypothesis", new Double(0.0));
	    // Code 1 gives a single upper bound in the expected results: signs + and an interval
	    // holding only the mean plus the width.
	    technique.setOption("Alternative Hypothesis", new Integer(1));
	    technique.setOption("Alpha", new Double(5.0));
	    
	    return technique;
	}
	/**
	 * Same eleven checks as case 1; only the width, p value, signs and interval differ, all
	 * because of the one-sided alternative.
	 */
	private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_2(TechniqueOutput toData)
	{
		// Resultados esperados.
		String strDataExpectedLabel = "Etiqueta";
		int    intDataExpectedSize = 52;
		double dblDataExpectedAverage = 106.08;
		double dblDataExpectedTypicalDeviation = 10.71;
		// One-sided width: 2.4881 / 1.4852 ≈ 1.6753, matching the one-sided 95% t critical value
		// at 51 degrees of freedom; it is smaller than 2.9817 because all of alpha sits in one
		// tail.
		double dblDataExpectedIntervalWide = 2.4881;
		double dblDataExpectedTValue = 71.4243;
		// For code 1 the expected p value is the lower-tail probability at the statistic; at t =
		// 71.4243 nearly all the mass lies below, so it rounds to 1.0.
		double dblDataExpectedPValue = 1.0;
		String strDataExpectedSigns = "+";
		double dblDataExpectedNullHypothesis = 0.0;
		double dblDataExpectedAlpha = 95.0;
		// 106.08 + 2.4881 = 108.5681, written as one value between brackets with no comma.
		String strDataExpectedConfidenceInterval = "[108.5681]";

		// Mediante asserts comparamos los resultados esperados con los obtenidos en la tecnica.
		Assert.assertEquals( strDataExpectedLabel, (String) toData.getResultValue("Label"));
		Assert.assertEquals( intDataExpectedSize, ((Integer) toData.getResultValue("Size")).intValue());
		Assert.assertEquals( dblDataExpectedAverage, Math.round(((Double) toData.getResultValue("Average")).doubleValue() * 10000) / 10000.0, 0.0);
		Assert.assertEquals( dblDataExpectedTypicalDeviation, Math.round(((Double) toData.getResultValue("Typical Deviation")).doubleValue() * 10000) / 10000.0, 0.0);
		Assert.assertEquals( dblDataExpectedIntervalWide, Math.round(((Double) toData.getResultValue("Interval Wide")).doubleValue() * 10000) / 10000.0, 0.0);
		Assert.assertEquals( strDataExpectedSigns, (String) toData.getResultValue("Signs"));
		Assert.assertEquals( dblDataExpectedNullHypothesis, Math.round(((Double) toData.getResultValue("Null Hypothesis")).doubleValue() * 10000) / 10000.0, 0.0);
		Assert.assertEquals( dblDataExpectedAlpha, Math.round(((Double) toData.getResultValue("Alpha")).doubleValue() * 10000) / 10000.0, 0.0);
		Assert.assertEquals( dblDataExpectedTValue, Math.round(((Double) toData.getResultValue("Contrast Statistic")).doubleValue() * 10000) / 10000.0, 0.0);
		Assert.assertEquals( dblDataExpectedPValue, Math.round(((Double) toData.getResultValue("P Value")).doubleValue() * 10000) / 10000.0, 0.0);
		Assert.assertEquals( strDataExpectedConfidenceInterval, (String) toData.getResultValue("Confidence Interval"));
	}
	/**
	 * Runs case 2; input and expected values differ from case 1 only through the alternative code.
	 */
	public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_2()
	{
		// Generamos los datos de entrada.
		TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_2();
		
		// Ejecutamos la tecnica y vemos el resultado
		TechniqueOutput techniqueOutput = this.technique.solve( techniqueInput );
		
		// Comparamos los resultados esperados con los resultados obtenidos por la tecnica.
		compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_2(techniqueOutput);		
	}

	
	///////////////////////////////////////////////////////////////////////////////////
	//3) Hipotesis nula 0.0; hipotesis alternativa 2
	///////////////////////////////////////////////////////////////////////////////////
	public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_3()
	{
		// Variables de la tecnica
		String    strGroupLabel = "Etiqueta";
		int    	intGroupSize = 52;
		double    dblGroupAverage = 106.08;
		double    dblTypicalDeviation = 10.71;
		
		// Creamos los valores de las variables
		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();
		
		htVariables.put("Etiqueta", new String(strGroupLabel));
		htVariables.put("Tama\u00f1o Muestral", new Integer(intGroupSize));
		htVariables.put("Desv. T\u00edpica Muestral", new Double(dblTypicalDeviation));
		htVariables.put("Media Muestral", new Double(dblGroupAverage));
		
		vsData.setVariableSets(htVariables);
		
		// Creamos los datos de entrada de la tecnica
		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName ( "TechniqueAnalisysQuantitativeCHAverageSigmatStudent" );
		technique.setTechniqueType ( "quantitative" );
		technique.setVariables ( vsData );
	    technique.setOption("Null Hypothesis", new Double(0.0));
	    // Code 2 mirrors code 1: signs - and a lower bound of the mean minus the width.
	    technique.setOption("Alternative Hypothesis", new Integer(2));
	    technique.setOption("Alpha", new Double(5.0));
	    
	    return technique;
	}
	/**
	 * Same eleven checks; the width matches case 2 because both alternatives are one-sided at the
	 * same alpha.
	 */
	private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_3(TechniqueOutput toData)
	{
		// Resultados esperados.
		String strDataExpectedLabel = "Etiqueta";
		int    intDataExpectedSize = 52;
		double dblDataExpectedAverage = 106.08;
		double dblDataExpectedTypicalDeviation = 10.71;
		double dblDataExpectedIntervalWide = 2.4881;
		double dblDataExpectedTValue = 71.4243;
		// The statistic lies far in the upper tail, so the upper-tail p value for code 2 rounds to
		// 0.0, the complement of case 2's 1.0.
		double dblDataExpectedPValue = 0.0;
		String strDataExpectedSigns = "-";
		double dblDataExpectedNullHypothesis = 0.0;
		double dblDataExpectedAlpha = 95.0;
		// 106.08 - 2.4881 = 103.5919, again a single value between brackets.
		String strDataExpectedConfidenceInterval = "[103.5919]";
		
		// Mediante asserts comparamos los resultados esperados con los obtenidos en la tecnica.
		Assert.assertEquals( strDataExpectedLabel, (String) toData.getResultValue("Label"));
		Assert.assertEquals( intDataExpectedSize, ((Integer) toData.getResultValue("Size")).intValue());
		Assert.assertEquals( dblDataExpectedAverage, Math.round(((Double) toData.getResultValue("Average")).doubleValue() * 10000) / 10000.0, 0.0);
		Assert.assertEquals( dblDataExpectedTypicalDeviation, Math.round(((Double) toData.getResultValue("Typical Deviation")).doubleValue() * 10000) / 10000.0, 0.0);
		Assert.assertEquals( dblDataExpectedIntervalWide, Math.round(((Double) toData.getResultValue("Interval Wide")).doubleValue() * 10000) / 10000.0, 0.0);
		Assert.assertEquals( strDataExpectedSigns, (String) toData.getResultValue("Signs"));
		Assert.assertEquals( dblDataExpectedNullHypothesis, Math.round(((Double) toData.getResultValue("Null Hypothesis")).doubleValue() * 10000) / 10000.0, 0.0);
		Assert.assertEquals( dblDataExpectedAlpha, Math.round(((Double) toData.getResultValue("Alpha")).doubleValue() * 10000) / 10000.0, 0.0);
		Assert.assertEquals( dblDataExpectedTValue, Math.round(((Double) toData.getResultValue("Contrast Statistic")).doubleValue() * 10000) / 10000.0, 0.0);
		Assert.assertEquals( dblDataExpectedPValue, Math.round(((Double) toData.getResultValue("P Value")).doubleValue() * 10000) / 10000.0, 0.0);
		Assert.assertEquals( strDataExpectedConfidenceInterval, (String) toData.getResultValue("Confidence Interval"));
	}
	/**
	 * Runs case 3, the last of the three cases with a null value of 0.0.
	 */
	public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_3()
	{
		// Generamos los datos de entrada.
		TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_3();
		
		// Ejecutamos la tecnica y vemos el resultado
		TechniqueOutput techniqueOutput = this.technique.solve( techniqueInput );
		
		// Comparamos los resultados esperados con los resultados obtenidos por la tecnica.
		compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_3(techniqueOutput);		
	}

	
	///////////////////////////////////////////////////////////////////////////////////
	//4) Hipotesis nula 105.0; hipotesis alternativa 0
	///////////////////////////////////////////////////////////////////////////////////
	public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_4()
	{
		// Variables de la tecnica
		String    strGroupLabel = "Etiqueta";
		int    	intGroupSize = 52;
		double    dblGroupAverage = 106.08;
		double    dblTypicalDeviation = 10.71;
		
		// Creamos los valores de las variables
		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();
		
		htVariables.put("Etiqueta", new String(strGroupLabel));
		htVariables.put("Tama\u00f1o Muestral", new Integer(intGroupSize));
		htVariables.put("Desv. T\u00edpica Muestral", new Double(dblTypicalDeviation));
		htVariables.put("Media Muestral", new Double(dblGroupAverage));
		
		vsData.setVariableSets(htVariables);
		
		// Creamos los datos de entrada de la tecnica
		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName ( "TechniqueAnalisysQuantitativeCHAverageSigmatStudent" );
		technique.setTechniqueType ( "quantitative" );
		technique.setVariables ( vsData );
	    // The null value 105.0 lies inside the two-sided interval [103.0983, 109.0617], so this
	    // case gives a large p value, unlike case 1.
	    technique.setOption("Null Hypothesis", new Double(105.0));
	    technique.setOption("Alternative Hypothesis", new Integer(0));
	    technique.setOption("Alpha", new Double(5.0));
	    
	    return technique;
	}
	/**
	 * Same eleven checks as case 1 with the null value moved to 105.0; the statistic and p value
	 * change while the width and interval do not.
	 */
	private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_4(TechniqueOutput toData)
	{
		// Resultados esperados.
		String strDataExpectedLabel = "Etiqueta";
		int    intDataExpectedSize = 52;
		double dblDataExpectedAverage = 106.08;
		double dblDataExpectedTypicalDeviation = 10.71;
		double dblDataExpectedIntervalWide = 2.9817;
		// (106.08 - 105.0) / 1.4852 = 1.08 / 1.4852 ≈ 0.7272.
		double dblDataExpectedTValue = 0.7272;
		// Two-sided p value 0.4704, twice the one-tail 0.2352 expected in case 6.
		double dblDataExpectedPValue = 0.4704;
		String strDataExpectedSigns = "+/-";
		double dblDataExpectedNullHypothesis = 105.0;
		double dblDataExpectedAlpha = 95.0;
		// Same as case 1, since the width and interval depend on the mean, deviation, size and
		// alpha but not on the null value.
		String strDataExpectedConfidenceInterval = "[103.0983, 109.0617]";
		
		// Mediante asserts comparamos los resultados esperados con los obtenidos en la tecnica.
		Assert.assertEquals( strDataExpectedLabel, (String) toData.getResultValue("Label"));
		Assert.assertEquals( intDataExpectedSize, ((Integer) toData.getResultValue("Size")).intValue());
		Assert.assertEquals( dblDataExpectedAverage, Math.round(((Double) toData.getResultValue("Average")).doubleValue() * 10000) / 10000.0, 0.0);
		Assert.assertEquals( dblDataExpectedTypicalDeviation, Math.round(((Double) toData.getResultValue("Typical Deviation")).doubleValue() * 10000) / 10000.0, 0.0);
		Assert.assertEquals( dblDataExpectedIntervalWide, Math.round(((Double) toData.getResultValue("Interval Wide")).doubleValue() * 10000) / 10000.0, 0.0);
		Assert.assertEquals( strDataExpectedSigns, (String) toData.getResultValue("Signs"));
		Assert.assertEquals( dblDataExpectedNullHypothesis, Math.round(((Double) toData.getResultValue("Null Hypothesis")).doubleValue() * 10000) / 10000.0, 0.0);
		Assert.assertEquals( dblDataExpectedAlpha, Math.round(((Double) toData.getResultValue("Alpha")).doubleValue() * 10000) / 10000.0, 0.0);
		Assert.assertEquals( dblDataExpectedTValue, Math.round(((Double) toData.getResultValue("Contrast Statistic")).doubleValue() * 10000) / 10000.0, 0.0);
		Assert.assertEquals( dblDataExpectedPValue, Math.round(((Double) toData.getResultValue("P Value")).doubleValue() * 10000) / 10000.0, 0.0);
		Assert.assertEquals( strDataExpectedConfidenceInterval, (String) toData.getResultValue("Confidence Interval"));
	}
	/**
	 * Runs case 4; together with case 1 it checks the two-sided path at a tiny and at a moderate
	 * statistic.
	 */
	public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_4()
	{
		// Generamos los datos de entrada.
		TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_4();
		
		// Ejecutamos la tecnica y vemos el resultado
		TechniqueOutput techniqueOutput = this.technique.solve( techniqueInput );
		
		// Comparamos los resultados esperados con los resultados obtenidos por la tecnica.
		compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_4(techniqueOutput);		
	}

	
	///////////////////////////////////////////////////////////////////////////////////
	//5) Hipotesis nula 105.0; hipotesis alternativa 1
	///////////////////////////////////////////////////////////////////////////////////
	public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_5()
	{
		// Variables de la tecnica
		String    strGroupLabel = "Etiqueta";
		int    	intGroupSize = 52;
		double    dblGroupAverage = 106.08;
		double    dblTypicalDeviation = 10.71;
		
		// Creamos los valores de las variables
		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();
		
		htVariables.put("Etiqueta", new String(strGroupLabel));
		htVariables.put("Tama\u00f1o Muestral", new Integer(intGroupSize));
		htVariables.put("Desv. T\u00edpica Muestral", new Double(dblTypicalDeviation));
		htVariables.put("Media Muestral", new Double(dblGroupAverage));
		
		vsData.setVariableSets(htVariables);
		
		// Creamos los datos de entrada de la tecnica
		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName ( "TechniqueAnalisysQuantitativeCHAverageSigmatStudent" );
		technique.setTechniqueType ( "quantitative" );
		technique.setVariables ( vsData );
	    technique.setOption("Null Hypothesis", new Double(105.0));
	    // Upper-bound alternative again, now with a statistic near zero so the p value is not
	    // pinned to a rounding extreme.
	    technique.setOption("Alternative Hypothesis", new Integer(1));
	    technique.setOption("Alpha", new Double(5.0));
	    
	    return technique;
	}
	/**
	 * Same eleven checks; the statistic equals case 4's and the width and interval equal case 2's.
	 */
	private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_5(TechniqueOutput toData)
	{
		// Resultados esperados.
		String strDataExpectedLabel = "Etiqueta";
		int    intDataExpectedSize = 52;
		double dblDataExpectedAverage = 106.08;
		double dblDataExpectedTypicalDeviation = 10.71;
		double dblDataExpectedIntervalWide = 2.4881;
		double dblDataExpectedTValue = 0.7272;
		// 0.7648 = 1 - 0.2352: for code 1 the p value is the lower-tail probability at t = 0.7272,
		// above one half because the statistic is positive.
		double dblDataExpectedPValue = 0.7648;
		String strDataExpectedSigns = "+";
		double dblDataExpectedNullHypothesis = 105.0;
		double dblDataExpectedAlpha = 95.0;
		// Same upper bound as case 2; the null value changes only the statistic and the p value.
		String strDataExpectedConfidenceInterval = "[108.5681]";
	    
		// Mediante asserts comparamos los resultados esperados con los obtenidos en la tecnica.
		Assert.assertEquals( strDataExpectedLabel, (String) toData.getResultValue("Label"));
		Assert.assertEquals( intDataExpectedSize, ((Integer) toData.getResultValue("Size")).intValue());
		Assert.assertEquals( dblDataExpectedAverage, Math.round(((Double) toData.getResultValue("Average")).doubleValue() * 10000) / 10000.0, 0.0);
		Assert.assertEquals( dblDataExpectedTypicalDeviation, Math.round(((Double) toData.getResultValue("Typical Deviation")).doubleValue() * 10000) / 10000.0, 0.0);
		Assert.assertEquals( dblDataExpectedIntervalWide, Math.round(((Double) toData.getResultValue("Interval Wide")).doubleValue() * 10000) / 10000.0, 0.0);
		Assert.assertEquals( strDataExpectedSigns, (String) toData.getResultValue("Signs"));
		Assert.assertEquals( dblDataExpectedNullHypothesis, Math.round(((Double) toData.getResultValue("Null Hypothesis")).doubleValue() * 10000) / 10000.0, 0.0);
		Assert.assertEquals( dblDataExpectedAlpha, Math.round(((Double) toData.getResultValue("Alpha")).doubleValue() * 10000) / 10000.0, 0.0);
		Assert.assertEquals( dblDataExpectedTValue, Math.round(((Double) toData.getResultValue("Contrast Statistic")).doubleValue() * 10000) / 10000.0, 0.0);
		Assert.assertEquals( dblDataExpectedPValue, Math.round(((Double) toData.getResultValue("P Value")).doubleValue() * 10000) / 10000.0, 0.0);
		Assert.assertEquals( strDataExpectedConfidenceInterval, (String) toData.getResultValue("Confidence Interval"));
	}
	/**
	 * Runs case 5, checking code 1 away from the 1.0 extreme seen in case 2.
	 */
	public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_5()
	{
		// Generamos los datos de entrada.
		TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_5();
		
		// Ejecutamos la tecnica y vemos el resultado
		TechniqueOutput techniqueOutput = this.technique.solve( techniqueInput );
		
		// Comparamos los resultados esperados con los resultados obtenidos por la tecnica.
		compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_5(techniqueOutput);		
	}
	
	
	///////////////////////////////////////////////////////////////////////////////////
	//6) Hipotesis nula 105.0; hipotesis alternativa 2
	///////////////////////////////////////////////////////////////////////////////////
	public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_6()
	{
		// Variables de la tecnica
		String    strGroupLabel = "Etiqueta";
		int    	intGroupSize = 52;
		double    dblGroupAverage = 106.08;
		double    dblTypicalDeviation = 10.71;
		
		// Creamos los valores de las variables
		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();
		
		htVariables.put("Etiqueta", new String(strGroupLabel));
		htVariables.put("Tama\u00f1o Muestral", new Integer(intGroupSize));
		htVariables.put("Desv. T\u00edpica Muestral", new Double(dblTypicalDeviation));
		htVariables.put("Media Muestral", new Double(dblGroupAverage));
		
		vsData.setVariableSets(htVariables);
		
		// Creamos los datos de entrada de la tecnica
		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName ( "TechniqueAnalisysQuantitativeCHAverageSigmatStudent" );
		technique.setTechniqueType ( "quantitative" );
		technique.setVariables ( vsData );
	    technique.setOption("Null Hypothesis", new Double(105.0));
	    // Lower-bound alternative at the 105.0 null value, the last combination of the two null
	    // values and three codes.
	    technique.setOption("Alternative Hypothesis", new Integer(2));
	    technique.setOption("Alpha", new Double(5.0));
	    
	    return technique;
	}
	/**
	 * Same eleven checks; only the p value, signs and interval differ from case 5.
	 */
	private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_6(TechniqueOutput toData)
	{
		// Resultados esperados.
		String strDataExpectedLabel = "Etiqueta";
		int    intDataExpectedSize = 52;
		double dblDataExpectedAverage = 106.08;
		double dblDataExpectedTypicalDeviation = 10.71;
		double dblDataExpectedIntervalWide = 2.4881;
		double dblDataExpectedTValue = 0.7272;
		// 0.2352 is the upper-tail probability at t = 0.7272 and half of case 4's 0.4704; with
		// case 5 the two one-sided p values sum to 1.
		double dblDataExpectedPValue = 0.2352;
		String strDataExpectedSigns = "-";
		double dblDataExpectedNullHypothesis = 105.0;
		double dblDataExpectedAlpha = 95.0;
		// Same lower bound as case 3: 106.08 - 2.4881 = 103.5919.
		String strDataExpectedConfidenceInterval = "[103.5919]";
		
		// Mediante asserts comparamos los resultados esperados con los obtenidos en la tecnica.
		Assert.assertEquals( strDataExpectedLabel, (String) toData.getResultValue("Label"));
		Assert.assertEquals( intDataExpectedSize, ((Integer) toData.getResultValue("Size")).intValue());
		Assert.assertEquals( dblDataExpectedAverage, Math.round(((Double) toData.getResultValue("Average")).doubleValue() * 10000) / 10000.0, 0.0);
		Assert.assertEquals( dblDataExpectedTypicalDeviation, Math.round(((Double) toData.getResultValue("Typical Deviation")).doubleValue() * 10000) / 10000.0, 0.0);
		Assert.assertEquals( dblDataExpectedIntervalWide, Math.round(((Double) toData.getResultValue("Interval Wide")).doubleValue() * 10000) / 10000.0, 0.0);
		Assert.assertEquals( strDataExpectedSigns, (String) toData.getResultValue("Signs"));
		Assert.assertEquals( dblDataExpectedNullHypothesis, Math.round(((Double) toData.getResultValue("Null Hypothesis")).doubleValue() * 10000) / 10000.0, 0.0);
		Assert.assertEquals( dblDataExpectedAlpha, Math.round(((Double) toData.getResultValue("Alpha")).doubleValue() * 10000) / 10000.0, 0.0);
		Assert.assertEquals( dblDataExpectedTValue, Math.round(((Double) toData.getResultValue("Contrast Statistic")).doubleValue() * 10000) / 10000.0, 0.0);
		Assert.assertEquals( dblDataExpectedPValue, Math.round(((Double) toData.getResultValue("P Value")).doubleValue() * 10000) / 10000.0, 0.0);
		Assert.assertEquals( strDataExpectedConfidenceInterval, (String) toData.getResultValue("Confidence Interval"));
	}
	/**
	 * Last case; with case 3 it checks code 2 both at a p value that rounds to 0.0 and at one well
	 * above 0.05.
	 */
	public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_6()
	{
		// Generamos los datos de entrada.
		TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_6();
		
		// Ejecutamos la tecnica y vemos el resultado
		TechniqueOutput techniqueOutput = this.technique.solve( techniqueInput );
		
		// Comparamos los resultados esperados con los resultados obtenidos por la tecnica.
		compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_6(techniqueOutput);		
	}
}
