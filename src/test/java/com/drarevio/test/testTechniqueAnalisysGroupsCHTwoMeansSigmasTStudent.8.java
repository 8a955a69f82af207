package com.drarevio.test;

import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableSets;

import java.util.Hashtable;

import junit.framework.TestCase;

/*
* Nombre de Técnica
* TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent
*
* Información de Técnica
*  - Parámetros de Entrada
*  - Resultados de Ejecución y Etiqueta de resultados
*/

public class testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent  extends TestCase
{
    /**
     * Each test runs solve on this technique with its own TechniqueInput, then checks the returned
     * TechniqueOutput.
     */
    private ITechnique technique;

	/*
	* Comprobamos la ejecución de la técnica TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent
	* Comparamos el resultado esperado con el generado por la ejecución de la técnica
	*/
	private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_20(TechniqueOutput toData){

		String strDataExpectedLabel1 = "Valoracion";
		String strDataExpectedLabel2 = "Grupo";
		int intDataExpectedSize1 = 7;
		int intDataExpectedSize2 = 10;
		double dblDataExpectedAverage1 = 25.8571;
		double dblDataExpectedAverage2 = 26.2;
		double dblDataExpectedTypicalDeviation1 = 9.8561;
		double dblDataExpectedTypicalDeviation2 = 8.8669;
		// The standard error of each mean is the deviation over the square root of the size:
		// 9.8561 / sqrt(7) = 3.7253 and 8.8669 / sqrt(10) = 2.8040.
		double dblDataExpectedStandarErrorMean1 = 3.7253;
		double dblDataExpectedStandarErrorMean2 = 2.8040;
		// A two-sided interval "+/-" is expected when the Alternative Hypothesis option is 0.
		String strDataExpectedSigns = "+/-";
		double dblDataExpectedNullHypothesis = 0.0000;
		// Alpha comes back as a confidence percentage, 100 minus the input option: 5.0 would give
		// 95, 1.0 gives 99 and 10.0 gives 90.
		double dblDataExpectedAlpha = 95.0000;
		// The standard error of the difference is sqrt(3.7253^2 + 2.8040^2) = sqrt(21.740) =
		// 4.6626.
		double dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
		// The expected 12.1290 degrees of freedom is not 7 + 10 - 2 = 15, so it comes from the
		// unpooled standard errors, which fits the Equality 0 option in the input.
		double dblDataExpectedLibertyDegree = 12.1290;
		// This is group 1 minus group 2, 25.8571 - 26.2 = -0.3429. Swapping the groups flips the
		// sign of this value, the t value and the limits.
		double dblDataExpectedDifferenceMeans = -0.3429;
		// The half-width is the critical t times 4.6626. Here 10.1470 / 4.6626 is about 2.176, the
		// 95% value for 12.129 degrees of freedom.
		double dblDataExpectedIntervalWide = 10.1470;
		// t = -0.3429 / 4.6626 = -0.0735, which is the difference measured against the 0.0 null
		// hypothesis.
		double dblDataExpectedTValue = -0.0735;
		// The p-value does not depend on the confidence level, so it stays 0.9426 in all three
		// cases.
		double dblDataExpectedPValue = 0.9426;
		// The limits are the difference minus and plus the half-width: -0.3429 - 10.1470 =
		// -10.4899 and -0.3429 + 10.1470 = 9.8041.
		double dblDataExpectedLowerLimit = -10.4899;
		double dblDataExpectedUpperLimit = 9.8041;

		// The results use English keys, unlike the Spanish input keys, and echo back the group
		// names and sizes.
		assertEquals(strDataExpectedLabel1,(String)toData.getResultValue("Name Variable First"));
		assertEquals(strDataExpectedLabel2,(String)toData.getResultValue("Name Variable Second"));

		// Sizes are cast to Integer, so a result stored as another numeric type throws
		// ClassCastException instead of failing the assertion.
		assertEquals(intDataExpectedSize1,((Integer)toData.getResultValue("Size Variable First")).intValue());
		assertEquals(intDataExpectedSize2,((Integer)toData.getResultValue("Size Variable Second")).intValue());

		// Each double is rounded to four decimals and compared with delta 0, so an expected value
		// must equal that rounding exactly. Math.round rounds halves up, so Math.round(-735.5) is
		// -735.
		assertEquals(dblDataExpectedAverage1,Math.round (((Double)toData.getResultValue("dMean1")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedAverage2,Math.round (((Double)toData.getResultValue("dMean2")).doubleValue ()*10000)/10000.0,0);

		assertEquals(dblDataExpectedTypicalDeviation1,Math.round (((Double)toData.getResultValue("dStdDev1")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedTypicalDeviation2,Math.round (((Double)toData.getResultValue("dStdDev2")).doubleValue ()*10000)/10000.0,0);

		assertEquals(dblDataExpectedStandarErrorMean1,Math.round (((Double)toData.getResultValue("dEEM1")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedStandarErrorMean2,Math.round (((Double)toData.getResultValue("dEEM2")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedStandarErrorDifferenceMeans,Math.round (((Double)toData.getResultValue("dEEDifMedias")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedLibertyDegree,Math.round (((Double)toData.getResultValue("dGL")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedDifferenceMeans,Math.round (((Double)toData.getResultValue("dDifMeans")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedIntervalWide,Math.round (((Double)toData.getResultValue("dIntervalWide")).doubleValue ()*10000)/10000.0,0);

		assertEquals(strDataExpectedSigns,(String)toData.getResultValue("Signs"));
		assertEquals(dblDataExpectedNullHypothesis,Math.round (((Double)toData.getResultValue("Null Hypothesis")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedAlpha,Math.round (((Double)toData.getResultValue("Alpha")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedLowerLimit,Math.round (((Double)toData.getResultValue("Lower Limit")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedUpperLimit,Math.round (((Double)toData.getResultValue("Upper Limit")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedTValue,Math.round (((Double)toData.getResultValue("dTValue")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedPValue,Math.round (((Double)toData.getResultValue("dPValue")).doubleValue ()*10000)/10000.0,0);
	}

	/**
	* Test Technique
	* TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent
	*
	*/
	public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_20() {

		/*** Valores de Entrada ***/
		// Parámetro. Intervalo de confianza: 95
		TechniqueInput ti = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_20();

		/**** Ejecución de la Técnica  *****/
		TechniqueOutput to = technique.solve(ti);

		/*** Comparación con los valores esperados ***/
		compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_20(to);
	}

	/*
	* Seteamos las variables de entrada de la técnica TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent
	*/
	public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_21()	{

		VariableSets vsData=new VariableSets();

		// The technique reads these Spanish keys by exact text, including the accents in "Tamaño"
		// and "Típica". A key spelled differently is not found.
		Hashtable htVariables=new Hashtable();

		/**** Variables Generales ****/
		htVariables.put("Nombre Grupo 1",new String("Valoracion"));
		htVariables.put("Nombre Grupo 2",new String("Grupo"));
		// Only group summaries are given, not raw observations. Sizes are Integer and statistics
		// are Double.
		htVariables.put("Tamaño Grupo 1",new Integer(7));
		htVariables.put("Tamaño Grupo 2",new Integer(10));
		htVariables.put("Desv. Típica Grupo 1",new Double(9.8561));
		htVariables.put("Desv. Típica Grupo 2",new Double(8.8669));
		htVariables.put("Media Grupo 1",new Double(25.8571));
		htVariables.put("Media Grupo 2",new Double(26.2000));
		vsData.setVariableSets(htVariables);

		TechniqueInput technique=new TechniqueInput();
		technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);
		// The null hypothesis 0.0 is also expected back unchanged as 0.0000.
		technique.setOption("Null Hypothesis", new Double(0.0));
		technique.setOption("Alternative Hypothesis", new Integer(0));
		// Alpha is passed as a percentage, so 1.0 means 1%, and the expected confidence is 99.
		technique.setOption("Alpha", new Double(1.0));
		// Equality 0 goes with the unpooled degrees of freedom checked in the comparison, 12.1290.
		technique.setOption("Equality" , new Integer(0));
		return technique;

	}

	/*
	* Comprobamos la ejecución de la técnica TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent
	* Comparamos el resultado esperado con el generado por la ejecución de la técnica
	*/
	private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_21(TechniqueOutput toData){

		String strDataExpectedLabel1 = "Valoracion";
		String strDataExpectedLabel2 = "Grupo";
		int intDataExpectedSize1 = 7;
		int intDataExpectedSize2 = 10;
		double dblDataExpectedAverage1 = 25.8571;
		double dblDataExpectedAverage2 = 26.2;
		double dblDataExpectedTypicalDeviation1 = 9.8561;
		double dblDataExpectedTypicalDeviation2 = 8.8669;
		double dblDataExpectedStandarErrorMean1 = 3.7253;
		double dblDataExpectedStandarErrorMean2 = 2.8040;
		String strDataExpectedSigns = "+/-";
		double dblDataExpectedNullHypothesis = 0.0000;
		double dblDataExpectedAlpha = 99.0000;
		double dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
		double dblDataExpectedLibertyDegree = 12.1290;
		double dblDataExpectedDifferenceMeans = -0.3429;
		// 14.2146 / 4.6626 is about 3.049, the critical t at 99%. Only the width, the limits and
		// Alpha differ from the 95% case.
		double dblDataExpectedIntervalWide = 14.2146;
		double dblDataExpectedTValue = -0.0735;
		double dblDataExpectedPValue = 0.9426;
		// The limits are -0.3429 minus and plus 14.2146.
		double dblDataExpectedLowerLimit = -14.5575;
		double dblDataExpectedUpperLimit = 13.8717;

		assertEquals(strDataExpectedLabel1,(String)toData.getResultValue("Name Variable First"));
		assertEquals(strDataExpectedLabel2,(String)toData.getResultValue("Name Variable Second"));

		assertEquals(intDataExpectedSize1,((Integer)toData.getResultValue("Size Variable First")).intValue());
		assertEquals(intDataExpectedSize2,((Integer)toData.getResultValue("Size Variable Second")).intValue());

		assertEquals(dblDataExpectedAverage1,Math.round (((Double)toData.getResultValue("dMean1")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedAverage2,Math.round (((Double)toData.getResultValue("dMean2")).doubleValue ()*10000)/10000.0,0);

		assertEquals(dblDataExpectedTypicalDeviation1,Math.round (((Double)toData.getResultValue("dStdDev1")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedTypicalDeviation2,Math.round (((Double)toData.getResultValue("dStdDev2")).doubleValue ()*10000)/10000.0,0);

		assertEquals(dblDataExpectedStandarErrorMean1,Math.round (((Double)toData.getResultValue("dEEM1")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedStandarErrorMean2,Math.round (((Double)toData.getResultValue("dEEM2")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedStandarErrorDifferenceMeans,Math.round (((Double)toData.getResultValue("dEEDifMedias")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedLibertyDegree,Math.round (((Double)toData.getResultValue("dGL")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedDifferenceMeans,Math.round (((Double)toData.getResultValue("dDifMeans")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedIntervalWide,Math.round (((Double)toData.getResultValue("dIntervalWide")).doubleValue ()*10000)/10000.0,0);

		assertEquals(strDataExpectedSigns,(String)toData.getResultValue("Signs"));
		assertEquals(dblDataExpectedNullHypothesis,Math.round (((Double)toData.getResultValue("Null Hypothesis")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedAlpha,Math.round (((Double)toData.getResultValue("Alpha")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedLowerLimit,Math.round (((Double)toData.getResultValue("Lower Limit")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedUpperLimit,Math.round (((Double)toData.getResultValue("Upper Limit")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedTValue,Math.round (((Double)toData.getResultValue("dTValue")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedPValue,Math.round (((Double)toData.getResultValue("dPValue")).doubleValue ()*10000)/10000.0,0);
	}

	/**
	* Test Technique
	* TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent
	*
	*/
	public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_21() {

		/*** Valores de Entrada ***/
		// Parámetro. Intervalo de confianza: 99
		TechniqueInput ti = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_21();

		/**** Ejecución de la Técnica  *****/
		TechniqueOutput to = technique.solve(ti);

		/*** Comparación con los valores esperados ***/
		compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_21(to);
	}

	/*
	* Seteamos las variables de entrada de la técnica TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent
	*/
	public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_22()	{

		VariableSets vsData=new VariableSets();

		Hashtable htVariables=new Hashtable();

		/**** Variables Generales ****/
		htVariables.put("Nombre Grupo 1",new String("Valoracion"));
		htVariables.put("Nombre Grupo 2",new String("Grupo"));
		htVariables.put("Tamaño Grupo 1",new Integer(7));
		htVariables.put("Tamaño Grupo 2",new Integer(10));
		htVariables.put("Desv. Típica Grupo 1",new Double(9.8561));
		htVariables.put("Desv. Típica Grupo 2",new Double(8.8669));
		htVariables.put("Media Grupo 1",new Double(25.8571));
		htVariables.put("Media Grupo 2",new Double(26.2000));
		vsData.setVariableSets(htVariables);

		TechniqueInput technique=new TechniqueInput();
		technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);
		technique.setOption("Null Hypothesis", new Double(0.0));
		technique.setOption("Alternative Hypothesis", new Integer(0));
		// An Alpha of 10.0 is checked against a confidence of 90 in the 1_22 comparison.
		technique.setOption("Alpha", new Double(10.0));
		technique.setOption("Equality" , new Integer(0));
		return technique;

	}

	/*
	* Comprobamos la ejecución de la técnica TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent
	* Comparamos el resultado esperado con el generado por la ejecución de la técnica
	*/
	private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_22(TechniqueOutput toData){

		String strDataExpectedLabel1 = "Valoracion";
		String strDataExpectedLabel2 = "Grupo";
		int intDataExpectedSize1 = 7;
		int intDataExpectedSize2 = 10;
		double dblDataExpectedAverage1 = 25.8571;
		double dblDataExpectedAverage2 = 26.2;
		double dblDataExpectedTypicalDeviation1 = 9.8561;
		double dblDataExpectedTypicalDeviation2 = 8.8669;
		double dblDataExpectedStandarErrorMean1 = 3.7253;
		double dblDataExpectedStandarErrorMean2 = 2.8040;
		String strDataExpectedSigns = "+/-";
		double dblDataExpectedNullHypothesis = 0.0000;
		double dblDataExpectedAlpha = 90.0000;
		double dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
		double dblDataExpectedLibertyDegree = 12.1290;
		double dblDataExpectedDifferenceMeans = -0.3429;
		// 8.3027 / 4.6626 is about 1.781, the critical t at 90%.
		double dblDataExpectedIntervalWide = 8.3027;
		double dblDataExpectedTValue = -0.0735;
		double dblDataExpectedPValue = 0.9426;
		// The limits are -0.3429 minus and plus 8.3027.
		double dblDataExpectedLowerLimit = -8.6456;
		double dblDataExpectedUpperLimit = 7.9598;

		assertEquals(strDataExpectedLabel1,(String)toData.getResultValue("Name Variable First"));
		assertEquals(strDataExpectedLabel2,(String)toData.getResultValue("Name Variable Second"));

		assertEquals(intDataExpectedSize1,((Integer)toData.getResultValue("Size Variable First")).intValue());
		assertEquals(intDataExpectedSize2,((Integer)toData.getResultValue("Size Variable Second")).intValue());

		assertEquals(dblDataExpectedAverage1,Math.round (((Double)toData.getResultValue("dMean1")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedAverage2,Math.round (((Double)toData.getResultValue("dMean2")).doubleValue ()*10000)/10000.0,0);

		assertEquals(dblDataExpectedTypicalDeviation1,Math.round (((Double)toData.getResultValue("dStdDev1")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedTypicalDeviation2,Math.round (((Double)toData.getResultValue("dStdDev2")).doubleValue ()*10000)/10000.0,0);

		assertEquals(dblDataExpectedStandarErrorMean1,Math.round (((Double)toData.getResultValue("dEEM1")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedStandarErrorMean2,Math.round (((Double)toData.getResultValue("dEEM2")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedStandarErrorDifferenceMeans,Math.round (((Double)toData.getResultValue("dEEDifMedias")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedLibertyDegree,Math.round (((Double)toData.getResultValue("dGL")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedDifferenceMeans,Math.round (((Double)toData.getResultValue("dDifMeans")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedIntervalWide,Math.round (((Double)toData.getResultValue("dIntervalWide")).doubleValue ()*10000)/10000.0,0);

		assertEquals(strDataExpectedSigns,(String)toData.getResultValue("Signs"));
		assertEquals(dblDataExpectedNullHypothesis,Math.round (((Double)toData.getResultValue("Null Hypothesis")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedAlpha,Math.round (((Double)toData.getResultValue("Alpha")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedLowerLimit,Math.round (((Double)toData.getResultValue("Lower Limit")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedUpperLimit,Math.round (((Double)toData.getResultValue("Upper Limit")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedTValue,Math.round (((Double)toData.getResultValue("dTValue")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedPValue,Math.round (((Double)toData.getResultValue("dPValue")).doubleValue ()*10000)/10000.0,0);
	}

	/**
	* Test Technique
	* TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent
	*
	*/
	public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_22() {

		/*** Valores de Entrada ***/
		// Parámetro. Intervalo de confianza: 90
		TechniqueInput ti = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_22();

		/**** Ejecución de la Técnica  *****/
		TechniqueOutput to = technique.solve(ti);

		/*** Comparación con los valores esperados ***/
		compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_22(to);
	}

}
