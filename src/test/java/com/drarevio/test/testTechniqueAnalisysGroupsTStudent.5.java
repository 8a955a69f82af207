package com.drarevio.test;

import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableInfo;
import com.drarevio.stat.VariableSets;

import java.util.Hashtable;

import junit.framework.Assert;
import junit.framework.TestCase;

/**
 * T-Student groups test cases that build inputs and check the results for several option sets.
 */
public class testTechniqueAnalisysGroupsTStudent extends TestCase{

	/**
	 * Every test calls solve on this field, so it must hold a technique before any test method
	 * runs.
	 */
	private ITechnique technique;

	/**
	 * Sizes 7 and 10 give 15 degrees of freedom (7 + 10 - 2). Each standard error of a mean is the
	 * deviation over the root of the size, e.g. 9.8561 / √7 ≈ 3.7253 and 8.8669 / √10 ≈ 2.8040.
	 */
	private void compareResultTechniqueAnalisysGroupsTStudent1_14(TechniqueOutput toData){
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
		String strDataExpectedSetVariance = "Varianza Conjunta:            86.0305";
		// √(86.03 × (1/7 + 1/10)) ≈ 4.5709. Here 86.03 = (6 × 9.8561² + 9 × 8.8669²) / 15, which
		// pools both deviations.
		double dblDataExpectedStandarErrorDifferenceMeans = 4.5709;
		double dblDataExpectedLibertyDegree = 15;
		// 25.8571 - 26.2 = -0.3429, first group minus second.
		double dblDataExpectedDifferenceMeans = -0.3429;
		// The t value is the difference over its standard error: -0.3429 / 4.5709 ≈ -0.0750.
		double dblDataExpectedTValue = -0.075;
		double dblDataExpectedPValue = 0.5294;
		// The width is the standard error of the difference times the t quantile at 0.95 with 15
		// degrees of freedom: 4.5709 × 1.7531 ≈ 8.0130.
		double dblDataExpectedIntervalWide = 8.0130;
		String strDataExpectedSigns = "-";
		double dblDataExpectedNullHypothesis = 0;
		// The reported Alpha is a percentage. The cases below pair input 1 with 99 and input 10
		// with 90.
		double dblDataExpectedAlpha = 95;
		// The lower limit is the difference minus the width: -0.3429 - 8.0130 = -8.3559.
		double dblDataExpectedLowerLimit = -8.3559;

		Assert.assertEquals(strDataExpectedLabel1, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2, (String)toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1, ((Integer)toData.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2, ((Integer)toData.getResultValue("Size Variable Second")).intValue());
		// Each result is rounded to four decimals and then compared with zero tolerance, so every
		// expected literal must equal that rounding exactly. Math.round sends halves toward
		// positive infinity. A missing key or a value of another type fails with
		// NullPointerException or ClassCastException, not with an assertion message.
		Assert.assertEquals(dblDataExpectedAverage1, (double)(Math.round(10000*((Double)toData.getResultValue("dMean1")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedAverage2, (double)(Math.round(10000*((Double)toData.getResultValue("dMean2")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation1, (double)(Math.round(10000*((Double)toData.getResultValue("dStdDev1")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation2, (double)(Math.round(10000*((Double)toData.getResultValue("dStdDev2")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean1, (double)(Math.round(10000*((Double)toData.getResultValue("dEEM1")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean2, (double)(Math.round(10000*((Double)toData.getResultValue("dEEM2")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, (double)(Math.round(10000*((Double)toData.getResultValue("dEEDifMedias")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedLibertyDegree, (double)(Math.round(10000*((Double)toData.getResultValue("dGL")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedDifferenceMeans, (double)(Math.round(10000*((Double)toData.getResultValue("dDifMeans")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedIntervalWide, (double)(Math.round(10000*((Double)toData.getResultValue("dIntervalWide")).doubleValue())) / 10000, 0);
		Assert.assertEquals(strDataExpectedSigns, (String)toData.getResultValue("Signs"));
		Assert.assertEquals(dblDataExpectedNullHypothesis, (double)(Math.round(10000*((Double)toData.getResultValue("Null Hypothesis")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedAlpha, (double)(Math.round(10000*((Double)toData.getResultValue("Alpha")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedLowerLimit, (double)(Math.round(10000*((Double)toData.getResultValue("Lower Limit")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedTValue, (double)(Math.round(10000*((Double)toData.getResultValue("dTValue")).doubleValue())) / 10000, 0);
		// The p-value is 0.5294 in every case shown. Alpha changes only the width, the lower limit
		// and the reported Alpha.
		Assert.assertEquals(dblDataExpectedPValue, (double)(Math.round(10000*((Double)toData.getResultValue("dPValue")).doubleValue())) / 10000, 0);
	}

	/**
	 * JUnit 3 runs only public void methods whose names start with "test". The get and compare
	 * helpers run only through these.
	 */
	public void testTechniqueAnalisysGroupsTStudent1_14(){
		TechniqueInput techniqueInput = getDataTechniqueAnalisysGroupsTStudent1_14();
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
		compareResultTechniqueAnalisysGroupsTStudent1_14(techniqueOutput);
	}

	/**
	 * Uses the same two variables as the other cases. Among 1_15, 1_16 and 1_17 only the Null
	 * Hypothesis and Alpha options differ. Hashtable rejects null values, so both getters must
	 * return a non-null VariableInfo.
	 */
	public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_15(){
		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();
		VariableInfo viData1 = getData1TechniqueAnalisysGroupsTStudent();
		VariableInfo viData2 = getData2TechniqueAnalisysGroupsTStudent();
		htVariables.put("Variable Respuesta", viData1);
		htVariables.put("Variable Explicativa", viData2);
		vsData.setVariableSets(htVariables);
		TechniqueInput techniqueInput = new TechniqueInput();
		techniqueInput.setTechniqueName("TechniqueAnalisysGroupsTStudent");
		techniqueInput.setTechniqueType("quantitative");
		techniqueInput.setVariables(vsData);
		techniqueInput.setOption("Null Hypothesis", new Double(0));
		techniqueInput.setOption("Alternative Hypothesis", new Integer(2));
		// Passing 1 here is expected to come back as Alpha 99 in the results.
		techniqueInput.setOption("Alpha", new Double(1));
		techniqueInput.setOption("Equality", new Integer(1));
		return techniqueInput;
	}

	/**
	 * Every statistic except the width, the lower limit and Alpha matches 1_14.
	 */
	private void compareResultTechniqueAnalisysGroupsTStudent1_15(TechniqueOutput toData){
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
		String strDataExpectedSetVariance = "Varianza Conjunta:            86.0305";
		double dblDataExpectedStandarErrorDifferenceMeans = 4.5709;
		double dblDataExpectedLibertyDegree = 15;
		double dblDataExpectedDifferenceMeans = -0.3429;
		// 4.5709 × 2.6025 ≈ 11.8957, using the t quantile at 0.99 with 15 degrees of freedom.
		double dblDataExpectedIntervalWide = 11.8957;
		double dblDataExpectedTValue = -0.075;
		double dblDataExpectedPValue = 0.5294;
		String strDataExpectedSigns = "-";
		double dblDataExpectedNullHypothesis = 0;
		double dblDataExpectedAlpha = 99;
		// -0.3429 - 11.8957 = -12.2386.
		double dblDataExpectedLowerLimit = -12.2386;

		Assert.assertEquals(strDataExpectedLabel1, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2, (String)toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1, ((Integer)toData.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2, ((Integer)toData.getResultValue("Size Variable Second")).intValue());
		Assert.assertEquals(dblDataExpectedAverage1, (double)(Math.round(10000*((Double)toData.getResultValue("dMean1")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedAverage2, (double)(Math.round(10000*((Double)toData.getResultValue("dMean2")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation1, (double)(Math.round(10000*((Double)toData.getResultValue("dStdDev1")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation2, (double)(Math.round(10000*((Double)toData.getResultValue("dStdDev2")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean1, (double)(Math.round(10000*((Double)toData.getResultValue("dEEM1")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean2, (double)(Math.round(10000*((Double)toData.getResultValue("dEEM2")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, (double)(Math.round(10000*((Double)toData.getResultValue("dEEDifMedias")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedLibertyDegree, (double)(Math.round(10000*((Double)toData.getResultValue("dGL")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedDifferenceMeans, (double)(Math.round(10000*((Double)toData.getResultValue("dDifMeans")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedIntervalWide, (double)(Math.round(10000*((Double)toData.getResultValue("dIntervalWide")).doubleValue())) / 10000, 0);
		Assert.assertEquals(strDataExpectedSigns, (String)toData.getResultValue("Signs"));
		Assert.assertEquals(dblDataExpectedNullHypothesis, (double)(Math.round(10000*((Double)toData.getResultValue("Null Hypothesis")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedAlpha, (double)(Math.round(10000*((Double)toData.getResultValue("Alpha")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedLowerLimit, (double)(Math.round(10000*((Double)toData.getResultValue("Lower Limit")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedTValue, (double)(Math.round(10000*((Double)toData.getResultValue("dTValue")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedPValue, (double)(Math.round(10000*((Double)toData.getResultValue("dPValue")).doubleValue())) / 10000, 0);
	}

	public void testTechniqueAnalisysGroupsTStudent1_15(){
		TechniqueInput techniqueInput = getDataTechniqueAnalisysGroupsTStudent1_15();
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
		compareResultTechniqueAnalisysGroupsTStudent1_15(techniqueOutput);
	}

	public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_16(){
		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();
		VariableInfo viData1 = getData1TechniqueAnalisysGroupsTStudent();
		VariableInfo viData2 = getData2TechniqueAnalisysGroupsTStudent();
		htVariables.put("Variable Respuesta", viData1);
		htVariables.put("Variable Explicativa", viData2);
		vsData.setVariableSets(htVariables);
		TechniqueInput techniqueInput = new TechniqueInput();
		techniqueInput.setTechniqueName("TechniqueAnalisysGroupsTStudent");
		techniqueInput.setTechniqueType("quantitative");
		techniqueInput.setVariables(vsData);
		techniqueInput.setOption("Null Hypothesis", new Double(0));
		techniqueInput.setOption("Alternative Hypothesis", new Integer(2));
		// Passing 10 here is expected to come back as Alpha 90 in the results.
		techniqueInput.setOption("Alpha", new Double(10));
		techniqueInput.setOption("Equality", new Integer(1));
		return techniqueInput;
	}

	/**
	 * Same as 1_15 apart from the width, the lower limit and Alpha.
	 */
	private void compareResultTechniqueAnalisysGroupsTStudent1_16(TechniqueOutput toData){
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
		String strDataExpectedSetVariance = "Varianza Conjunta:            86.0305";
		double dblDataExpectedStandarErrorDifferenceMeans = 4.5709;
		double dblDataExpectedLibertyDegree = 15;
		double dblDataExpectedDifferenceMeans = -0.3429;
		// 4.5709 × 1.3406 ≈ 6.1278, using the t quantile at 0.90 with 15 degrees of freedom.
		double dblDataExpectedIntervalWide = 6.1278;
		double dblDataExpectedTValue = -0.075;
		double dblDataExpectedPValue = 0.5294;
		String strDataExpectedSigns = "-";
		double dblDataExpectedNullHypothesis = 0;
		double dblDataExpectedAlpha = 90;
		// -0.3429 - 6.1278 gives -6.4707, yet -6.4706 is expected. Each value is rounded on its
		// own, so sums of rounded expectations can be off by 0.0001.
		double dblDataExpectedLowerLimit = -6.4706;

		Assert.assertEquals(strDataExpectedLabel1, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2, (String)toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1, ((Integer)toData.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2, ((Integer)toData.getResultValue("Size Variable Second")).intValue());
		Assert.assertEquals(dblDataExpectedAverage1, (double)(Math.round(10000*((Double)toData.getResultValue("dMean1")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedAverage2, (double)(Math.round(10000*((Double)toData.getResultValue("dMean2")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation1, (double)(Math.round(10000*((Double)toData.getResultValue("dStdDev1")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation2, (double)(Math.round(10000*((Double)toData.getResultValue("dStdDev2")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean1, (double)(Math.round(10000*((Double)toData.getResultValue("dEEM1")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean2, (double)(Math.round(10000*((Double)toData.getResultValue("dEEM2")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, (double)(Math.round(10000*((Double)toData.getResultValue("dEEDifMedias")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedLibertyDegree, (double)(Math.round(10000*((Double)toData.getResultValue("dGL")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedDifferenceMeans, (double)(Math.round(10000*((Double)toData.getResultValue("dDifMeans")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedIntervalWide, (double)(Math.round(10000*((Double)toData.getResultValue("dIntervalWide")).doubleValue())) / 10000, 0);
		Assert.assertEquals(strDataExpectedSigns, (String)toData.getResultValue("Signs"));
		Assert.assertEquals(dblDataExpectedNullHypothesis, (double)(Math.round(10000*((Double)toData.getResultValue("Null Hypothesis")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedAlpha, (double)(Math.round(10000*((Double)toData.getResultValue("Alpha")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedLowerLimit, (double)(Math.round(10000*((Double)toData.getResultValue("Lower Limit")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedTValue, (double)(Math.round(10000*((Double)toData.getResultValue("dTValue")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedPValue, (double)(Math.round(10000*((Double)toData.getResultValue("dPValue")).doubleValue())) / 10000, 0);
	}

	public void testTechniqueAnalisysGroupsTStudent1_16(){
		TechniqueInput techniqueInput = getDataTechniqueAnalisysGroupsTStudent1_16();
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
		compareResultTechniqueAnalisysGroupsTStudent1_16(techniqueOutput);
	}

	public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_17(){
		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();
		VariableInfo viData1 = getData1TechniqueAnalisysGroupsTStudent();
		VariableInfo viData2 = getData2TechniqueAnalisysGroupsTStudent();
		htVariables.put("Variable Respuesta", viData1);
		htVariables.put("Variable Explicativa", viData2);
		vsData.setVariableSets(htVariables);
		TechniqueInput techniqueInput = new TechniqueInput();
		techniqueInput.setTechniqueName("TechniqueAnalisysGroupsTStudent");
		techniqueInput.setTechniqueType("quantitative");
		techniqueInput.setVariables(vsData);
		// This is the only case here with a nonzero null hypothesis; it also uses Alpha 5.
		techniqueInput.setOption("Null Hypothesis", new Double(-1));
		techniqueInput.setOption("Alternative Hypothesis", new Integer(2));
		techniqueInput.setOption("Alpha", new Double(5));
		techniqueInput.setOption("Equality", new Integer(1));
		return techniqueInput;
	}

}
