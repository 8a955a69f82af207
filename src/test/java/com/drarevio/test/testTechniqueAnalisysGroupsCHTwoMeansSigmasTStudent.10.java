package com.drarevio.test;

import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableSets;

import java.util.Hashtable;

import junit.framework.Assert;
import junit.framework.TestCase;

/**
 * Tests for the two-sample t test on group means, fed summary statistics rather than raw data.
 * Cases 1_26, 1_27 and 1_28 share the same groups and change only the "Alpha" option, so anything
 * that does not depend on alpha must be identical in all three.
 */
public class testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent extends TestCase {

	/**
	 * Shared solver; each test hands it a newly built input and checks the output keys it returns.
	 */
	private ITechnique technique;

	public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_25() {
		TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_25();
		
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
		
		compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_25(techniqueOutput);
	}

	/**
	 * Group 1 has n=7, mean 25.8571, sd 9.8561; group 2 has n=10, mean 26.2, sd 8.8669. Alpha is
	 * 5.
	 */
	public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_26() {
		Hashtable htVariables;
		htVariables = new Hashtable();
		// The Spanish keys must match exactly, accents included ("Tamaño", "Típica"), or the value
		// is not found under the expected name.
		htVariables.put("Nombre Grupo 1", new String("Valoracion"));
		htVariables.put("Nombre Grupo 2", new String("Grupo"));
		htVariables.put("Tamaño Grupo 1", new Integer (7));
		htVariables.put("Tamaño Grupo 2", new Integer (10));
		htVariables.put("Desv. Típica Grupo 1", new Double (9.8561));
		htVariables.put("Desv. Típica Grupo 2", new Double (8.8669));
		htVariables.put("Media Grupo 1", new Double (25.8571));
		htVariables.put("Media Grupo 2", new Double (26.2));

		VariableSets vsData = new VariableSets ();
		vsData.setVariableSets(htVariables);
		
		TechniqueInput technique = new TechniqueInput ();
		// The technique name and type are set along with the variables and options, so every part
		// of the input is filled before solve runs.
		technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);	
		technique.setOption("Null Hypothesis", new Double (0.0));
		// With option 1 the output gives an upper limit and a p-value of 0.4713 for t = -0.0735,
		// which is the lower-tail probability of a one-sided test.
		technique.setOption("Alternative Hypothesis", new Integer (1));
		// Alpha is given as a percentage; the output "Alpha" comes back as 100 - alpha, so 5.0
		// becomes 95.0.
		technique.setOption("Alpha", new Double (5.0));
		// Under option 0 the expected degrees of freedom are not n1+n2-2=15 but the
		// Welch-Satterthwaite value 12.1290, so the variances are not pooled.
		technique.setOption("Equality", new Integer (0));
				
		return technique;
	}

	private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_26(TechniqueOutput toData) {
		String strDataExpectedLabel1 = "Valoracion", strDataExpectedLabel2 = "Grupo";
		int intDataExpectedSize1 = 7, intDataExpectedSize2 = 10;
		// Derivations: SE1 = 9.8561/sqrt(7) = 3.7253 and SE2 = 8.8669/sqrt(10) = 2.8040. SE of the
		// difference = sqrt(3.7253^2 + 2.8040^2) = 4.6626. Difference = 25.8571 - 26.2 = -0.3429,
		// and t = -0.3429/4.6626 = -0.0735. df = 21.740^2/(13.878^2/6 + 7.862^2/9) = 12.13.
		double dblDataExpectedAverage1 = 25.8571, dblDataExpectedAverage2 = 26.2, dblDataExpectedTypicalDeviation1 = 9.8561,
			   dblDataExpectedTypicalDeviation2 = 8.8669, dblDataExpectedStandarErrorMean1 = 3.7253, dblDataExpectedStandarErrorMean2 = 2.8040,
			   dblDataExpectedNullHypothesis = 0.0, dblDataExpectedAlpha = 95.0, dblDataExpectedStandarErrorDifferenceMeans = 4.6626,
			   dblDataExpectedLibertyDegree = 12.1290, dblDataExpectedDifferenceMeans = -0.3429, dblDataExpectedIntervalWide = 8.3027,
			   dblDataExpectedTValue = -0.0735, dblDataExpectedPValue = 0.4713,
			   dblDataExpectedUpperLimit = 7.9598;
		String strDataExpectedSigns = "+";

		// The names and sizes come back under English keys, not the Spanish input keys.
		Assert.assertEquals(strDataExpectedLabel1, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2, (String)toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1, ((Integer)toData.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2, ((Integer)toData.getResultValue("Size Variable Second")).intValue());
		// The result is rounded half-up to four decimals and compared with delta 0.0. This passes
		// because dividing the rounded long by 10000.0 gives the same double as the four-decimal
		// literal. Expected constants must therefore be written with exactly the digits the
		// rounding produces.
		Assert.assertEquals(dblDataExpectedAverage1, Math.round (((Double)toData.getResultValue("dMean1")).doubleValue () * 10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedAverage2, Math.round (((Double)toData.getResultValue("dMean2")).doubleValue () * 10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round (((Double)toData.getResultValue("dStdDev1")).doubleValue () * 10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round (((Double)toData.getResultValue("dStdDev2")).doubleValue () * 10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round (((Double)toData.getResultValue("dEEM1")).doubleValue () * 10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round (((Double)toData.getResultValue("dEEM2")).doubleValue () * 10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round (((Double)toData.getResultValue("dEEDifMedias")).doubleValue () * 10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round (((Double)toData.getResultValue("dGL")).doubleValue () * 10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round (((Double)toData.getResultValue("dDifMeans")).doubleValue () * 10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedIntervalWide, Math.round (((Double)toData.getResultValue("dIntervalWide")).doubleValue () * 10000)/10000.0, 0.0);
		Assert.assertEquals(strDataExpectedSigns, (String)toData.getResultValue("Signs"));
		// The null hypothesis value is echoed back unchanged.
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round (((Double)toData.getResultValue("Null Hypothesis")).doubleValue () * 10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedAlpha, Math.round (((Double)toData.getResultValue("Alpha")).doubleValue () * 10000)/10000.0, 0.0);
		// Only "Upper Limit" is checked; with this alternative no lower limit is expected.
		Assert.assertEquals(dblDataExpectedUpperLimit, Math.round (((Double)toData.getResultValue("Upper Limit")).doubleValue () * 10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedTValue, Math.round (((Double)toData.getResultValue("dTValue")).doubleValue () * 10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedPValue, Math.round (((Double)toData.getResultValue("dPValue")).doubleValue () * 10000)/10000.0, 0.0);
	}
	
	/**
	 * JUnit 3 runs every public no-argument method whose name starts with "test". The getData and
	 * compare helpers run only through these methods.
	 */
	public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_26() {
		TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_26();
		
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
		
		compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_26(techniqueOutput);
	}


	/**
	 * Same groups as 1_26, with alpha 1.
	 */
	public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_27() {
		Hashtable htVariables;
		htVariables = new Hashtable();
		htVariables.put("Nombre Grupo 1", new String("Valoracion"));
		htVariables.put("Nombre Grupo 2", new String("Grupo"));
		htVariables.put("Tamaño Grupo 1", new Integer (7));
		htVariables.put("Tamaño Grupo 2", new Integer (10));
		htVariables.put("Desv. Típica Grupo 1", new Double (9.8561));
		htVariables.put("Desv. Típica Grupo 2", new Double (8.8669));
		htVariables.put("Media Grupo 1", new Double (25.8571));
		htVariables.put("Media Grupo 2", new Double (26.2));

		VariableSets vsData = new VariableSets ();
		vsData.setVariableSets(htVariables);
		
		TechniqueInput technique = new TechniqueInput ();
		technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);	
		technique.setOption("Null Hypothesis", new Double (0.0));
		technique.setOption("Alternative Hypothesis", new Integer (1));
		// A 1% alpha must come back as 99.0 and widen the interval. SE, df, t and p stay the same.
		technique.setOption("Alpha", new Double (1.0));
		technique.setOption("Equality", new Integer (0));
				
		return technique;
	}

	private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_27(TechniqueOutput toData) {
		String strDataExpectedLabel1 = "Valoracion", strDataExpectedLabel2 = "Grupo";
		int intDataExpectedSize1 = 7, intDataExpectedSize2 = 10;
		// 12.4804/4.6626 = 2.6767, the one-sided 99% critical value for about 12 df. Upper limit =
		// -0.3429 + 12.4804 = 12.1375.
		double dblDataExpectedAverage1 = 25.8571, dblDataExpectedAverage2 = 26.2, dblDataExpectedTypicalDeviation1 = 9.8561,
			   dblDataExpectedTypicalDeviation2 = 8.8669, dblDataExpectedStandarErrorMean1 = 3.7253, dblDataExpectedStandarErrorMean2 = 2.8040,
			   dblDataExpectedNullHypothesis = 0.0, dblDataExpectedAlpha = 99.0, dblDataExpectedStandarErrorDifferenceMeans = 4.6626,
			   dblDataExpectedLibertyDegree = 12.1290, dblDataExpectedDifferenceMeans = -0.3429, dblDataExpectedIntervalWide = 12.4804,
			   dblDataExpectedTValue = -0.0735, dblDataExpectedPValue = 0.4713,
			   dblDataExpectedUpperLimit = 12.1375;
		String strDataExpectedSigns = "+";

		Assert.assertEquals(strDataExpectedLabel1, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2, (String)toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1, ((Integer)toData.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2, ((Integer)toData.getResultValue("Size Variable Second")).intValue());
		Assert.assertEquals(dblDataExpectedAverage1, Math.round (((Double)toData.getResultValue("dMean1")).doubleValue () * 10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedAverage2, Math.round (((Double)toData.getResultValue("dMean2")).doubleValue () * 10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round (((Double)toData.getResultValue("dStdDev1")).doubleValue () * 10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round (((Double)toData.getResultValue("dStdDev2")).doubleValue () * 10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round (((Double)toData.getResultValue("dEEM1")).doubleValue () * 10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round (((Double)toData.getResultValue("dEEM2")).doubleValue () * 10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round (((Double)toData.getResultValue("dEEDifMedias")).doubleValue () * 10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round (((Double)toData.getResultValue("dGL")).doubleValue () * 10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round (((Double)toData.getResultValue("dDifMeans")).doubleValue () * 10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedIntervalWide, Math.round (((Double)toData.getResultValue("dIntervalWide")).doubleValue () * 10000)/10000.0, 0.0);
		Assert.assertEquals(strDataExpectedSigns, (String)toData.getResultValue("Signs"));
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round (((Double)toData.getResultValue("Null Hypothesis")).doubleValue () * 10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedAlpha, Math.round (((Double)toData.getResultValue("Alpha")).doubleValue () * 10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedUpperLimit, Math.round (((Double)toData.getResultValue("Upper Limit")).doubleValue () * 10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedTValue, Math.round (((Double)toData.getResultValue("dTValue")).doubleValue () * 10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedPValue, Math.round (((Double)toData.getResultValue("dPValue")).doubleValue () * 10000)/10000.0, 0.0);
	}
	
	public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_27() {
		TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_27();
		
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
		
		compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_27(techniqueOutput);
	}


	/**
	 * Same groups as 1_26, with alpha 10.
	 */
	public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_28() {
		Hashtable htVariables;
		htVariables = new Hashtable();
		htVariables.put("Nombre Grupo 1", new String("Valoracion"));
		htVariables.put("Nombre Grupo 2", new String("Grupo"));
		htVariables.put("Tamaño Grupo 1", new Integer (7));
		htVariables.put("Tamaño Grupo 2", new Integer (10));
		htVariables.put("Desv. Típica Grupo 1", new Double (9.8561));
		htVariables.put("Desv. Típica Grupo 2", new Double (8.8669));
		htVariables.put("Media Grupo 1", new Double (25.8571));
		htVariables.put("Media Grupo 2", new Double (26.2));

		VariableSets vsData = new VariableSets ();
		vsData.setVariableSets(htVariables);
		
		TechniqueInput technique = new TechniqueInput ();
		technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);	
		technique.setOption("Null Hypothesis", new Double (0.0));
		technique.setOption("Alternative Hypothesis", new Integer (1));
		// A 10% alpha must come back as 90.0 and narrow the interval.
		technique.setOption("Alpha", new Double (10.0));
		technique.setOption("Equality", new Integer (0));
				
		return technique;
	}

	private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_28(TechniqueOutput toData) {
		String strDataExpectedLabel1 = "Valoracion", strDataExpectedLabel2 = "Grupo";
		int intDataExpectedSize1 = 7, intDataExpectedSize2 = 10;
		// 6.3196/4.6626 = 1.3554, the one-sided 90% critical value for about 12 df. Upper limit =
		// -0.3429 + 6.3196 = 5.9767.
		double dblDataExpectedAverage1 = 25.8571, dblDataExpectedAverage2 = 26.2, dblDataExpectedTypicalDeviation1 = 9.8561,
			   dblDataExpectedTypicalDeviation2 = 8.8669, dblDataExpectedStandarErrorMean1 = 3.7253, dblDataExpectedStandarErrorMean2 = 2.8040,
			   dblDataExpectedNullHypothesis = 0.0, dblDataExpectedAlpha = 90.0, dblDataExpectedStandarErrorDifferenceMeans = 4.6626,
			   dblDataExpectedLibertyDegree = 12.1290, dblDataExpectedDifferenceMeans = -0.3429, dblDataExpectedIntervalWide = 6.3196,
			   dblDataExpectedTValue = -0.0735, dblDataExpectedPValue = 0.4713,
			   dblDataExpectedUpperLimit = 5.9767;
		String strDataExpectedSigns = "+";

		Assert.assertEquals(strDataExpectedLabel1, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2, (String)toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1, ((Integer)toData.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2, ((Integer)toData.getResultValue("Size Variable Second")).intValue());
		Assert.assertEquals(dblDataExpectedAverage1, Math.round (((Double)toData.getResultValue("dMean1")).doubleValue () * 10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedAverage2, Math.round (((Double)toData.getResultValue("dMean2")).doubleValue () * 10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round (((Double)toData.getResultValue("dStdDev1")).doubleValue () * 10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round (((Double)toData.getResultValue("dStdDev2")).doubleValue () * 10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round (((Double)toData.getResultValue("dEEM1")).doubleValue () * 10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round (((Double)toData.getResultValue("dEEM2")).doubleValue () * 10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round (((Double)toData.getResultValue("dEEDifMedias")).doubleValue () * 10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round (((Double)toData.getResultValue("dGL")).doubleValue () * 10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round (((Double)toData.getResultValue("dDifMeans")).doubleValue () * 10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedIntervalWide, Math.round (((Double)toData.getResultValue("dIntervalWide")).doubleValue () * 10000)/10000.0, 0.0);
		Assert.assertEquals(strDataExpectedSigns, (String)toData.getResultValue("Signs"));
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round (((Double)toData.getResultValue("Null Hypothesis")).doubleValue () * 10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedAlpha, Math.round (((Double)toData.getResultValue("Alpha")).doubleValue () * 10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedUpperLimit, Math.round (((Double)toData.getResultValue("Upper Limit")).doubleValue () * 10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedTValue, Math.round (((Double)toData.getResultValue("dTValue")).doubleValue () * 10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedPValue, Math.round (((Double)toData.getResultValue("dPValue")).doubleValue () * 10000)/10000.0, 0.0);
	}
	
	public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_28() {
		TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_28();
		
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
		
		compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_28(techniqueOutput);
	}

}
