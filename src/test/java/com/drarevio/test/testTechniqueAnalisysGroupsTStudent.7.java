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
 * Checks the two-group Student's t technique against fixed expected values. Each case builds the
 * input options, calls solve and compares every result key.
 */
public class testTechniqueAnalisysGroupsTStudent extends TestCase {

	/**
	 * Every test passes its input to this one instance, so it must be set before any test method
	 * runs or solve throws NullPointerException.
	 */
	private ITechnique technique;

	/**
	 * Expected results for case 1_20. Every double is rounded to four decimals and compared with a
	 * delta of 0, so each constant must equal the rounded result exactly; for example 25.857142...
	 * becomes round(258571.42)/10000 = 25.8571.
	 */
	private void compareResultTechniqueAnalisysGroupsTStudent1_20(
			TechniqueOutput toData) {

		String strDataExpectedLabel1 = "Valoracion";
		String strDataExpectedLabel2 = "Grupo";
		int intDataExpectedSize1 = 7;
		int intDataExpectedSize2 = 10;
		double dblDataExpectedAverage1 = 25.8571;
		double dblDataExpectedAverage2 = 26.2;
		double dblDataExpectedTypicalDeviation1 = 9.8561;
		double dblDataExpectedTypicalDeviation2 = 8.8669;
		// Each mean error is the deviation over the square root of the size: 9.8561 / sqrt(7) ≈
		// 3.7253 and 8.8669 / sqrt(10) ≈ 2.8040.
		double dblDataExpectedStandarErrorMean1 = 3.7253;
		double dblDataExpectedStandarErrorMean2 = 2.8040;
		String strDataExpectedSigns = "+/-";
		double dblDataExpectedNullHypothesis = 0.0000;
		// The output Alpha is the confidence level, 100 minus the input option. Case 1_21 passes
		// 1.0 and expects 99; case 1_22 passes 10.0 and expects 90.
		double dblDataExpectedAlpha = 95.0000;
		// This matches combining the two mean errors: sqrt(3.7253² + 2.8040²) ≈ sqrt(13.878 +
		// 7.862) ≈ 4.6626.
		double dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
		double dblDataExpectedLibertyDegree = 12.1290;
		double dblDataExpectedDifferenceMeans = -0.3429;
		double dblDataExpectedIntervalWide = 10.1470;
		// t is the difference over its error: -0.3429 / 4.6626 ≈ -0.0735.
		double dblDataExpectedTValue = -0.0735;
		double dblDataExpectedPValue = 0.9426;
		// The limits are the difference minus and plus the half-width: -0.3429 - 10.1470 ≈
		// -10.4898 and -0.3429 + 10.1470 = 9.8041. The last digit can be off by one because the
		// technique works from unrounded values.
		double dblDataExpectedLowerLimit = -10.4898;
		double dblDataExpectedUpperLimit = 9.8041;

		Assert.assertEquals(strDataExpectedLabel1, (String) toData
				.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2, (String) toData
				.getResultValue("Name Variable Second"));
		// A missing key makes intValue throw NullPointerException, and a value of another type
		// throws ClassCastException; either one ends the test before any assertion message.
		Assert.assertEquals(intDataExpectedSize1, ((Integer) toData
				.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2, ((Integer) toData
				.getResultValue("Size Variable Second")).intValue());

		// The cast applies to the long from Math.round before the division, so the division is
		// done in double. Integer division would drop all four decimals.
		Assert.assertEquals(dblDataExpectedAverage1,
				(double) Math.round(((Double) toData
						.getResultValue("dMean1")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedAverage2,
				(double) Math.round(((Double) toData
						.getResultValue("dMean2")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation1,
				(double)Math.round(((Double) toData.getResultValue("dStdDev1"))
						.doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation2,
				(double)Math.round(((Double) toData.getResultValue("dStdDev2"))
						.doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean1,
				(double) Math.round(((Double) toData
						.getResultValue("dEEM1")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean2,
				(double) Math.round(((Double) toData
						.getResultValue("dEEM2")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans,
				(double) Math.round(((Double) toData
						.getResultValue("dEEDifMedias")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedLibertyDegree,
				(double) Math.round(((Double) toData
						.getResultValue("dGL")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedDifferenceMeans,
				(double) Math.round(((Double) toData
						.getResultValue("dDifMeans")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedIntervalWide,
				(double) Math.round(((Double) toData
						.getResultValue("dIntervalWide")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(strDataExpectedSigns, (String) toData
				.getResultValue("Signs"));
		Assert.assertEquals(dblDataExpectedNullHypothesis,
				(double) Math.round(((Double) toData
						.getResultValue("Null Hypothesis")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedAlpha,
				(double) Math.round(((Double) toData
						.getResultValue("Alpha")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedLowerLimit,
				(double) Math.round(((Double) toData
						.getResultValue("Lower Limit")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedUpperLimit,
				(double) Math.round(((Double) toData
						.getResultValue("Upper Limit")).doubleValue() * 10000) / 10000, 0);
		Assert
				.assertEquals(dblDataExpectedTValue,
						(double) Math
								.round(((Double) toData
										.getResultValue("dTValue"))
										.doubleValue() * 10000) / 10000, 0);
		Assert
				.assertEquals(dblDataExpectedPValue,
						(double) Math
								.round(((Double) toData
										.getResultValue("dPValue"))
										.doubleValue() * 10000) / 10000, 0);
	}

	/**
	 * Runs case 1_20 end to end: build the input, solve, then check every result key.
	 */
	public void testTechniqueAnalisysGroupsTStudent1_20() {
		TechniqueInput techniqueInput = this
				.getDataTechniqueAnalisysGroupsTStudent1_20();
		TechniqueOutput techniqueOutput = this.technique.solve(techniqueInput);
		this.compareResultTechniqueAnalisysGroupsTStudent1_20(techniqueOutput);
	}

	/**
	 * Same two variables as the other cases, with the input Alpha set to 1.0 so the expected
	 * confidence level is 99.
	 */
	public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_21() {
		VariableSets vsData = new com.drarevio.stat.VariableSets();
		Hashtable htVariables = new Hashtable();

		VariableInfo viData1 = this.getData1TechniqueAnalisysGroupsTStudent();
		VariableInfo viData2 = this.getData2TechniqueAnalisysGroupsTStudent();

		// Hashtable throws NullPointerException on a null value, so both data helpers must return
		// objects. A repeated key would replace the earlier entry.
		htVariables.put("Variable Respuesta", viData1);
		htVariables.put("Variable Explicativa", viData2);
		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new com.drarevio.stat.TechniqueInput();
		technique.setTechniqueName("TechniqueAnalisysGroupsTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);
		technique.setOption("Null Hypothesis", new Double(0.00));
		technique.setOption("Alternative Hypothesis", new Integer(0));
		technique.setOption("Alpha", new Double(1.0));
		technique.setOption("Equality", new Integer(0));
		return (technique);
	}

	/**
	 * Expected results for the 99% case. Only Alpha, the interval width and the limits differ from
	 * case 1_20; the means, deviations, degrees of freedom, t and p stay the same because the data
	 * do.
	 */
	private void compareResultTechniqueAnalisysGroupsTStudent1_21(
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
		String strDataExpectedSigns = "+/-";
		double dblDataExpectedNullHypothesis = 0.0000;
		double dblDataExpectedAlpha = 99.0000;
		double dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
		double dblDataExpectedLibertyDegree = 12.1290;
		double dblDataExpectedDifferenceMeans = -0.3429;
		// The width over the error gives the critical t: 14.2146 / 4.6626 ≈ 3.049 here, against
		// 10.1470 / 4.6626 ≈ 2.176 at 95%.
		double dblDataExpectedIntervalWide = 14.2146;
		double dblDataExpectedTValue = -0.0735;
		double dblDataExpectedPValue = 0.9426;
		// -0.3429 - 14.2146 = -14.5575, and -0.3429 + 14.2146 ≈ 13.8718 after rounding from
		// unrounded values.
		double dblDataExpectedLowerLimit = -14.5575;
		double dblDataExpectedUpperLimit = 13.8718;

		Assert.assertEquals(strDataExpectedLabel1, (String) toData
				.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2, (String) toData
				.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1, ((Integer) toData
				.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2, ((Integer) toData
				.getResultValue("Size Variable Second")).intValue());

		Assert.assertEquals(dblDataExpectedAverage1,
				(double) Math.round(((Double) toData
						.getResultValue("dMean1")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedAverage2,
				(double) Math.round(((Double) toData
						.getResultValue("dMean2")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation1,
				(double)Math.round(((Double) toData.getResultValue("dStdDev1"))
						.doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation2,
				(double)Math.round(((Double) toData.getResultValue("dStdDev2"))
						.doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean1,
				(double) Math.round(((Double) toData
						.getResultValue("dEEM1")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean2,
				(double) Math.round(((Double) toData
						.getResultValue("dEEM2")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans,
				(double) Math.round(((Double) toData
						.getResultValue("dEEDifMedias")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedLibertyDegree,
				(double) Math.round(((Double) toData
						.getResultValue("dGL")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedDifferenceMeans,
				(double) Math.round(((Double) toData
						.getResultValue("dDifMeans")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedIntervalWide,
				(double) Math.round(((Double) toData
						.getResultValue("dIntervalWide")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(strDataExpectedSigns, (String) toData
				.getResultValue("Signs"));
		Assert.assertEquals(dblDataExpectedNullHypothesis,
				(double) Math.round(((Double) toData
						.getResultValue("Null Hypothesis")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedAlpha,
				(double) Math.round(((Double) toData
						.getResultValue("Alpha")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedLowerLimit,
				(double) Math.round(((Double) toData
						.getResultValue("Lower Limit")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedUpperLimit,
				(double) Math.round(((Double) toData
						.getResultValue("Upper Limit")).doubleValue() * 10000) / 10000, 0);
		Assert
				.assertEquals(dblDataExpectedTValue,
						(double) Math
								.round(((Double) toData
										.getResultValue("dTValue"))
										.doubleValue() * 10000) / 10000, 0);
		Assert
				.assertEquals(dblDataExpectedPValue,
						(double) Math
								.round(((Double) toData
										.getResultValue("dPValue"))
										.doubleValue() * 10000) / 10000, 0);
	}

	/**
	 * Runs case 1_21 end to end with the 99% input.
	 */
	public void testTechniqueAnalisysGroupsTStudent1_21() {
		TechniqueInput techniqueInput = this
				.getDataTechniqueAnalisysGroupsTStudent1_21();
		TechniqueOutput techniqueOutput = this.technique.solve(techniqueInput);
		this.compareResultTechniqueAnalisysGroupsTStudent1_21(techniqueOutput);
	}

	/**
	 * Same variables again, with the input Alpha set to 10.0 so the expected confidence level is
	 * 90.
	 */
	public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_22() {
		VariableSets vsData = new com.drarevio.stat.VariableSets();
		Hashtable htVariables = new Hashtable();

		VariableInfo viData1 = this.getData1TechniqueAnalisysGroupsTStudent();
		VariableInfo viData2 = this.getData2TechniqueAnalisysGroupsTStudent();

		htVariables.put("Variable Respuesta", viData1);
		htVariables.put("Variable Explicativa", viData2);
		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new com.drarevio.stat.TechniqueInput();
		technique.setTechniqueName("TechniqueAnalisysGroupsTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);
		technique.setOption("Null Hypothesis", new Double(0.00));
		technique.setOption("Alternative Hypothesis", new Integer(0));
		technique.setOption("Alpha", new Double(10.0));
		technique.setOption("Equality", new Integer(0));
		return (technique);
	}

	/**
	 * Expected results for the 90% case. Statistics that do not depend on Alpha keep the values of
	 * case 1_20.
	 */
	private void compareResultTechniqueAnalisysGroupsTStudent1_22(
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
		String strDataExpectedSigns = "+/-";
		double dblDataExpectedNullHypothesis = 0.0000;
		double dblDataExpectedAlpha = 90.0000;
		double dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
		double dblDataExpectedLibertyDegree = 12.1290;
		double dblDataExpectedDifferenceMeans = -0.3429;
		// Narrowest of the three intervals: 8.3027 / 4.6626 ≈ 1.781 as the critical t.
		double dblDataExpectedIntervalWide = 8.3027;
		double dblDataExpectedTValue = -0.0735;
		double dblDataExpectedPValue = 0.9426;
		// -0.3429 - 8.3027 = -8.6456 and -0.3429 + 8.3027 = 7.9598.
		double dblDataExpectedLowerLimit = -8.6456;
		double dblDataExpectedUpperLimit = 7.9598;

		Assert.assertEquals(strDataExpectedLabel1, (String) toData
				.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2, (String) toData
				.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1, ((Integer) toData
				.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2, ((Integer) toData
				.getResultValue("Size Variable Second")).intValue());

		Assert.assertEquals(dblDataExpectedAverage1,
				(double) Math.round(((Double) toData
						.getResultValue("dMean1")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedAverage2,
				(double) Math.round(((Double) toData
						.getResultValue("dMean2")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation1,
				(double)Math.round(((Double) toData.getResultValue("dStdDev1"))
						.doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation2,
				(double)Math.round(((Double) toData.getResultValue("dStdDev2"))
						.doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean1,
				(double) Math.round(((Double) toData
						.getResultValue("dEEM1")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean2,
				(double) Math.round(((Double) toData
						.getResultValue("dEEM2")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans,
				(double) Math.round(((Double) toData
						.getResultValue("dEEDifMedias")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedLibertyDegree,
				(double) Math.round(((Double) toData
						.getResultValue("dGL")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedDifferenceMeans,
				(double) Math.round(((Double) toData
						.getResultValue("dDifMeans")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedIntervalWide,
				(double) Math.round(((Double) toData
						.getResultValue("dIntervalWide")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(strDataExpectedSigns, (String) toData
				.getResultValue("Signs"));
		Assert.assertEquals(dblDataExpectedNullHypothesis,
				(double) Math.round(((Double) toData
						.getResultValue("Null Hypothesis")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedAlpha,
				(double) Math.round(((Double) toData
						.getResultValue("Alpha")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedLowerLimit,
				(double) Math.round(((Double) toData
						.getResultValue("Lower Limit")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedUpperLimit,
				(double) Math.round(((Double) toData
						.getResultValue("Upper Limit")).doubleValue() * 10000) / 10000, 0);
		Assert
				.assertEquals(dblDataExpectedTValue,
						(double) Math
								.round(((Double) toData
										.getResultValue("dTValue"))
										.doubleValue() * 10000) / 10000, 0);
		Assert
				.assertEquals(dblDataExpectedPValue,
						(double) Math
								.round(((Double) toData
										.getResultValue("dPValue"))
										.doubleValue() * 10000) / 10000, 0);
	}

	/**
	 * Runs case 1_22 end to end with the 90% input.
	 */
	public void testTechniqueAnalisysGroupsTStudent1_22() {
		TechniqueInput techniqueInput = this
				.getDataTechniqueAnalisysGroupsTStudent1_22();
		TechniqueOutput techniqueOutput = this.technique.solve(techniqueInput);
		this.compareResultTechniqueAnalisysGroupsTStudent1_22(techniqueOutput);
	}

	/**
	 * Keeps the same two variables and Equality 0 but moves the null hypothesis to -1.00, with the
	 * input Alpha at 5.0.
	 */
	public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_23() {
		VariableSets vsData = new com.drarevio.stat.VariableSets();
		Hashtable htVariables = new Hashtable();

		VariableInfo viData1 = this.getData1TechniqueAnalisysGroupsTStudent();
		VariableInfo viData2 = this.getData2TechniqueAnalisysGroupsTStudent();

		htVariables.put("Variable Respuesta", viData1);
		htVariables.put("Variable Explicativa", viData2);
		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new com.drarevio.stat.TechniqueInput();
		technique.setTechniqueName("TechniqueAnalisysGroupsTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);
		technique.setOption("Null Hypothesis", new Double(-1.00));
		technique.setOption("Alternative Hypothesis", new Integer(0));
		technique.setOption("Alpha", new Double(5.0));
		technique.setOption("Equality", new Integer(0));
		return (technique);
	}

}
