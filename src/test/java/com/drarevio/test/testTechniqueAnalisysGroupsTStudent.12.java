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
 * Each test builds one input, runs solve on the technique field and checks every reported value.
 * The three cases differ only in the Alpha option, so only Alpha, interval width and lower limit
 * change between them.
 */
public class testTechniqueAnalisysGroupsTStudent extends TestCase {
	/**
	 * Technique under test. Every test method calls solve on it, so it must be set before any of
	 * them runs.
	 */
	private ITechnique technique;

	private void compareResultTechniqueAnalisysGroupsTStudent1_35(
			TechniqueOutput toData) {
		String strDataExpectedLabel1 = "Valoracion";
		String strDataExpectedLabel2 = "Grupo";
		int intDataExpectedSize1 = 7;
		int intDataExpectedSize2 = 10;
		double dblDataExpectedAverage1 = 25.8571;
		double dblDataExpectedAverage2 = 26.2;
		double dblDataExpectedTypicalDeviation1 = 9.8561;
		double dblDataExpectedTypicalDeviation2 = 8.8669;
		// Standard error of a mean is deviation over root of size: 9.8561 / sqrt(7) = 3.7253, and
		// 8.8669 / sqrt(10) = 2.8040.
		double dblDataExpectedStandarErrorMean1 = 3.7253;
		double dblDataExpectedStandarErrorMean2 = 2.8040;
		String strDataExpectedSigns = "-";
		double dblDataExpectedNullHypothesis = -1.0000;
		double dblDataExpectedAlpha = 95.0000;
		// Combined from both standard errors: sqrt(3.7253² + 2.8040²) = sqrt(21.740) = 4.6626.
		double dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
		// This is fractional, not the pooled 7 + 10 - 2 = 15, so the expected figures follow the
		// unequal-variance form.
		double dblDataExpectedLibertyDegree = 12.1290;
		// Equals first mean minus second: 25.8571 - 26.2 = -0.3429.
		double dblDataExpectedDifferenceMeans = -0.3429;
		// Width at 95 confidence. It grows with confidence: 6.3196 at 90, 8.3027 at 95, 12.4804 at
		// 99.
		double dblDataExpectedIntervalWide = 8.3027;
		// This is (difference - null hypothesis) / standard error of the difference: (-0.3429 + 1)
		// / 4.6626 = 0.1409. Changing the Null Hypothesis option moves this value.
		double dblDataExpectedTValue = 0.1409;
		// For t = 0.1409 this is about half the two-sided area, so a one-tailed value is expected.
		// It does not depend on Alpha and is the same in all three cases.
		double dblDataExpectedPValue = 0.4451;
		// Lower limit is difference minus interval width: -0.3429 - 8.3027 = -8.6456. No upper
		// limit is checked.
		double dblDataExpectedLowerLimit = -8.6456;

		// Resultado esperado tecnica
		Assert.assertEquals(strDataExpectedLabel1, (String) toData
				.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2, (String) toData
				.getResultValue("Name Variable Second"));
		// A missing key makes getResultValue's null fail on intValue or doubleValue with a
		// NullPointerException. A value stored under a different wrapper type fails the cast
		// instead.
		Assert.assertEquals(intDataExpectedSize1, ((Integer) toData
				.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2, ((Integer) toData
				.getResultValue("Size Variable Second")).intValue());
		// Each result is rounded to 4 decimals and compared with delta 0, so the expected
		// constants must match to all 4 places. Math.round rounds halves up, so 0.00005 becomes
		// 0.0001.
		Assert.assertEquals(dblDataExpectedAverage1, Math.round(((Double) toData
				.getResultValue("dMean1")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedAverage2, Math.round(((Double) toData
				.getResultValue("dMean2")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round(((Double) toData
				.getResultValue("dStdDev1")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round(((Double) toData
				.getResultValue("dStdDev2")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round(((Double) toData
				.getResultValue("dEEM1")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round(((Double) toData
				.getResultValue("dEEM2")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans,
				Math.round(((Double) toData
						.getResultValue("dEEDifMedias")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round(((Double) toData
				.getResultValue("dGL")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round(((Double) toData
				.getResultValue("dDifMeans")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedIntervalWide, Math.round(((Double) toData
				.getResultValue("dIntervalWide")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(strDataExpectedSigns, (String) toData
				.getResultValue("Signs"));
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double) toData
				.getResultValue("Null Hypothesis")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedAlpha, Math.round(((Double) toData
				.getResultValue("Alpha")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double) toData
				.getResultValue("Lower Limit")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedTValue, Math.round(((Double) toData
				.getResultValue("dTValue")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double) toData
				.getResultValue("dPValue")).doubleValue() * 10000)/10000.0, 0);
	}

	public void testTechniqueAnalisysGroupsTStudent1_35() {
		// Entrada
		TechniqueInput techniqueInput = getDataTechniqueAnalisysGroupsTStudent1_35();
		// Ejecutar tecnica
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
		// Comprobar
		compareResultTechniqueAnalisysGroupsTStudent1_35(techniqueOutput);
	}

	/**
	 * Same two variables as the other cases, with Alpha set to 1. The Null Hypothesis of -1 is
	 * expected back unchanged as -1.0000.
	 */
	public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_36() {
		// dataCollection
		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();
		VariableInfo viData1 = getData1TechniqueAnalisysGroupsTStudent();
		VariableInfo viData2 = getData2TechniqueAnalisysGroupsTStudent();
		// VariableInfo
		htVariables.put("Variable Respuesta", viData1);
		htVariables.put("Variable Explicativa", viData2);
		vsData.setVariableSets(htVariables);

		// Parametros de entrada normales
		TechniqueInput technique = new TechniqueInput();
		// In this method, technique is the local TechniqueInput declared just above. It hides the
		// ITechnique field of the same name.
		technique.setTechniqueName("TechniqueAnalisysGroupsTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);
		technique.setOption("Null Hypothesis", new Double(-1));
		technique.setOption("Alternative Hypothesis", new Integer(2));
		// An Alpha option of 1 is expected back in the output as 99, i.e. 100 minus the input.
		technique.setOption("Alpha", new Double(1));
		technique.setOption("Equality", new Integer(0));

		return technique;
	}

	/**
	 * Only Alpha, interval width and lower limit differ from the 1_35 expectations. Means,
	 * deviations, t and p must stay identical.
	 */
	private void compareResultTechniqueAnalisysGroupsTStudent1_36(
			TechniqueOutput toData) {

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
		String strDataExpectedSigns = "-";
		double dblDataExpectedNullHypothesis = -1.0000;
		// 100 minus the Alpha option of 1 set in the matching input.
		double dblDataExpectedAlpha = 99.0000;
		double dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
		double dblDataExpectedLibertyDegree = 12.1290;
		double dblDataExpectedDifferenceMeans = -0.3429;
		// Wider than the 8.3027 of the 95 case, because of the higher confidence.
		double dblDataExpectedIntervalWide = 12.4804;
		double dblDataExpectedTValue = 0.1409;
		double dblDataExpectedPValue = 0.4451;
		// -0.3429 - 12.4804 = -12.8233.
		double dblDataExpectedLowerLimit = -12.8233;

		// Resultado esperado tecnica
		Assert.assertEquals(strDataExpectedLabel1, (String) toData
				.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2, (String) toData
				.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1, ((Integer) toData
				.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2, ((Integer) toData
				.getResultValue("Size Variable Second")).intValue());
		Assert.assertEquals(dblDataExpectedAverage1, Math.round(((Double) toData
				.getResultValue("dMean1")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedAverage2, Math.round(((Double) toData
				.getResultValue("dMean2")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round(((Double) toData
				.getResultValue("dStdDev1")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round(((Double) toData
				.getResultValue("dStdDev2")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round(((Double) toData
				.getResultValue("dEEM1")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round(((Double) toData
				.getResultValue("dEEM2")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans,
				Math.round(((Double) toData
						.getResultValue("dEEDifMedias")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round(((Double) toData
				.getResultValue("dGL")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round(((Double) toData
				.getResultValue("dDifMeans")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedIntervalWide, Math.round(((Double) toData
				.getResultValue("dIntervalWide")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(strDataExpectedSigns, (String) toData
				.getResultValue("Signs"));
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double) toData
				.getResultValue("Null Hypothesis")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedAlpha, Math.round(((Double) toData
				.getResultValue("Alpha")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double) toData
				.getResultValue("Lower Limit")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedTValue, Math.round(((Double) toData
				.getResultValue("dTValue")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double) toData
				.getResultValue("dPValue")).doubleValue() * 10000)/10000.0, 0);
	}

	public void testTechniqueAnalisysGroupsTStudent1_36() {
		// Entrada
		TechniqueInput techniqueInput = getDataTechniqueAnalisysGroupsTStudent1_36();
		// Ejecutar tecnica
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
		// Comprobar
		compareResultTechniqueAnalisysGroupsTStudent1_36(techniqueOutput);
	}

	public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_37() {
		// dataCollection
		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();
		VariableInfo viData1 = getData1TechniqueAnalisysGroupsTStudent();
		VariableInfo viData2 = getData2TechniqueAnalisysGroupsTStudent();
		// VariableInfo
		htVariables.put("Variable Respuesta", viData1);
		htVariables.put("Variable Explicativa", viData2);
		vsData.setVariableSets(htVariables);

		// Parametros de entrada normales
		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("TechniqueAnalisysGroupsTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);
		technique.setOption("Null Hypothesis", new Double(-1));
		technique.setOption("Alternative Hypothesis", new Integer(2));
		// An Alpha option of 10 is expected back as 90.
		technique.setOption("Alpha", new Double(10));
		technique.setOption("Equality", new Integer(0));

		return technique;
	}

	/**
	 * Only Alpha, interval width and lower limit differ from the other two cases.
	 */
	private void compareResultTechniqueAnalisysGroupsTStudent1_37(
			TechniqueOutput toData) {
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
		String strDataExpectedSigns = "-";
		double dblDataExpectedNullHypothesis = -1.0000;
		double dblDataExpectedAlpha = 90.0000;
		double dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
		double dblDataExpectedLibertyDegree = 12.1290;
		double dblDataExpectedDifferenceMeans = -0.3429;
		// Narrowest of the three widths, matching the lowest confidence of 90.
		double dblDataExpectedIntervalWide = 6.3196;
		double dblDataExpectedTValue = 0.1409;
		double dblDataExpectedPValue = 0.4451;
		// -0.3429 - 6.3196 = -6.6625.
		double dblDataExpectedLowerLimit = -6.6625;

		// Resultado esperado tecnica
		Assert.assertEquals(strDataExpectedLabel1, (String) toData
				.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2, (String) toData
				.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1, ((Integer) toData
				.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2, ((Integer) toData
				.getResultValue("Size Variable Second")).intValue());
		Assert.assertEquals(dblDataExpectedAverage1, Math.round(((Double) toData
				.getResultValue("dMean1")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedAverage2, Math.round(((Double) toData
				.getResultValue("dMean2")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round(((Double) toData
				.getResultValue("dStdDev1")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round(((Double) toData
				.getResultValue("dStdDev2")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round(((Double) toData
				.getResultValue("dEEM1")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round(((Double) toData
				.getResultValue("dEEM2")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans,
				Math.round(((Double) toData
						.getResultValue("dEEDifMedias")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round(((Double) toData
				.getResultValue("dGL")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round(((Double) toData
				.getResultValue("dDifMeans")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedIntervalWide, Math.round(((Double) toData
				.getResultValue("dIntervalWide")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(strDataExpectedSigns, (String) toData
				.getResultValue("Signs"));
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double) toData
				.getResultValue("Null Hypothesis")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedAlpha, Math.round(((Double) toData
				.getResultValue("Alpha")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double) toData
				.getResultValue("Lower Limit")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedTValue, Math.round(((Double) toData
				.getResultValue("dTValue")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double) toData
				.getResultValue("dPValue")).doubleValue() * 10000)/10000.0, 0);
	}

	public void testTechniqueAnalisysGroupsTStudent1_37() {
		// Entrada
		TechniqueInput techniqueInput = getDataTechniqueAnalisysGroupsTStudent1_37();
		// Ejecutar tecnica
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
		// Comprobar
		compareResultTechniqueAnalisysGroupsTStudent1_37(techniqueOutput);
	}

}
