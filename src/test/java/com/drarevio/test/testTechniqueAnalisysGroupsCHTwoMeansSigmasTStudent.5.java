package com.drarevio.test;

import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableSets;

import java.util.Hashtable;

import junit.framework.Assert;
import junit.framework.TestCase;

/**
 * Each case feeds summary statistics (size, mean, standard deviation per group) instead of raw
 * samples, and checks both the echoed inputs and the derived test values.
 */
public class testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent   extends TestCase{

	/** Técnica ANALISIS DE GRUPOS **/
	private ITechnique technique = null;

	public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_11() {
		TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_11();
		TechniqueOutput techniqueOutput = this.technique.solve(techniqueInput);
		compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_11(techniqueOutput);
	}

	/**
	 * Group inputs are identical across cases 1_12 to 1_14, so only the hypothesis, alternative
	 * and alpha options cause the differences in expected output.
	 */
	public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_12(){// Alfa al 1%
		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();
		htVariables.put("Nombre Grupo 1",new String("Valoracion"));
		htVariables.put("Nombre Grupo 2",new String("Grupo"));
		htVariables.put("Tama\u00F1o Grupo 1",new Integer(7));
		htVariables.put("Tama\u00F1o Grupo 2",new Integer(10));
		htVariables.put("Desv. T\u00EDpica Grupo 1",new Double(9.8561));
		htVariables.put("Desv. T\u00EDpica Grupo 2",new Double(8.8669));
		htVariables.put("Media Grupo 1",new Double(25.8571));
		htVariables.put("Media Grupo 2",new Double(26.2));
		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);
		// The null-hypothesis difference is -1.0, not 0. This shifts the t value but not the
		// interval width.
		technique.setOption("Null Hypothesis", new Double (-1.0));
		technique.setOption("Alternative Hypothesis", new Integer (1));
		// Alpha is given as a percentage, 1.0 meaning 1%. The output reports the confidence level
		// instead: 100 - 1 = 99.
		technique.setOption("Alpha", new Double (1.0));
		technique.setOption("Equality", new Integer (1));

		return technique;
	}


	/**
	 * Every double is rounded to 4 decimals with Math.round(10000 * x) / 10000.0 and compared with
	 * delta 0. The expected literals must therefore be exactly the 4-decimal rounding.
	 */
	private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_12(TechniqueOutput toData) {
		//Valores Esperados
		String strDataExpectedLabel1= "Valoracion";
		String strDataExpectedLabel2= "Grupo";
		int intDataExpectedSize1= 7;
		int intDataExpectedSize2= 10;
		double dblDataExpectedAverage1= 25.8571;
		double dblDataExpectedAverage2= 26.2;
		double dblDataExpectedTypicalDeviation1= 9.8561;
		double dblDataExpectedTypicalDeviation2= 8.8669;
		// 9.8561 / sqrt(7) = 9.8561 / 2.6458 = 3.7253, and 8.8669 / sqrt(10) = 2.8040.
		double dblDataExpectedStandarErrorMean1= 3.7253;
		double dblDataExpectedStandarErrorMean2= 2.8040;
		// (6 * 9.8561^2 + 9 * 8.8669^2) / 15 = (582.86 + 707.60) / 15 = 86.0302, the pooled
		// variance.
		String strDataExpectedSetVariance= "Varianza Conjunta:            86.0302";
		// sqrt(86.0302 * (1/7 + 1/10)) = sqrt(20.893) = 4.5709. It uses the pooled variance, as
		// Equality is 1.
		double dblDataExpectedStandarErrorDifferenceMeans= 4.5709;
		// 7 + 10 - 2 = 15 degrees of freedom, which matches the pooled form.
		double dblDataExpectedLibertyDegree= 15.0;
		// Mean 1 minus mean 2: 25.8571 - 26.2 = -0.3429. The order matters for every sign below.
		double dblDataExpectedDifferenceMeans= -0.3429;
		// One-sided critical t at 99% with 15 df (about 2.602) times 4.5709 gives 11.8957.
		double dblDataExpectedIntervalWide= 11.8957;
		// (-0.3429 - (-1.0)) / 4.5709 = 0.1438. The null-hypothesis value is subtracted before
		// dividing.
		double dblDataExpectedTValue= 0.1438;
		// 0.5562 is the lower-tail probability of t = 0.1438, i.e. 1 - 0.4438, under alternative
		// 1.
		double dblDataExpectedPValue= 0.5562;
		String strDataExpectedSigns= "+";
		double dblDataExpectedNullHypothesis= -1.0;
		double dblDataExpectedAlpha = 99.0;
		// -0.3429 + 11.8957 = 11.5528. Alternative 1 yields only an upper bound, so no "Lower
		// Limit" is asserted.
		double dblDataExpectedUpperLimit = 11.5528;

		Assert.assertEquals(strDataExpectedLabel1, (String) toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2, (String) toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1, ((Integer) toData.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2, ((Integer) toData.getResultValue("Size Variable Second")).intValue());
		// The 10000.0 literal keeps the division in floating point. Integer division would drop
		// the decimals.
		Assert.assertEquals(dblDataExpectedAverage1, Math.round(10000 * ((Double) toData.getResultValue("dMean1")).doubleValue()) / 10000.0,0);
		Assert.assertEquals(dblDataExpectedAverage2, Math.round(10000 * ((Double) toData.getResultValue("dMean2")).doubleValue()) / 10000.0,0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round(10000 * ((Double) toData.getResultValue("dStdDev1")).doubleValue()) / 10000.0,0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round(10000 * ((Double) toData.getResultValue("dStdDev2")).doubleValue()) / 10000.0,0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round(10000 * ((Double) toData.getResultValue("dEEM1")).doubleValue()) / 10000.0,0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round(10000 * ((Double) toData.getResultValue("dEEM2")).doubleValue()) / 10000.0,0);
		Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round(10000 * ((Double) toData.getResultValue("dEEDifMedias")).doubleValue()) / 10000.0,0);
		Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round(10000 * ((Double) toData.getResultValue("dGL")).doubleValue()) / 10000.0,0);
		Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round(10000 * ((Double) toData.getResultValue("dDifMeans")).doubleValue()) / 10000.0,0);
		Assert.assertEquals(dblDataExpectedIntervalWide, Math.round(10000 * ((Double) toData.getResultValue("dIntervalWide")).doubleValue()) / 10000.0,0);
		Assert.assertEquals(strDataExpectedSigns,(String) toData.getResultValue("Signs"));
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(10000 * ((Double) toData.getResultValue("Null Hypothesis")).doubleValue()) / 10000.0,0);
		Assert.assertEquals(dblDataExpectedAlpha, Math.round(10000 * ((Double) toData.getResultValue("Alpha")).doubleValue()) / 10000.0,0);
		Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(10000 * ((Double) toData.getResultValue("Upper Limit")).doubleValue()) / 10000.0,0);
		Assert.assertEquals(dblDataExpectedTValue, Math.round(10000 * ((Double) toData.getResultValue("dTValue")).doubleValue()) / 10000.0,0);
		Assert.assertEquals(dblDataExpectedPValue, Math.round(10000 * ((Double) toData.getResultValue("dPValue")).doubleValue()) / 10000.0,0);
	}

	public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_12() {
		TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_12();
		TechniqueOutput techniqueOutput = this.technique.solve(techniqueInput);
		compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_12(techniqueOutput);
	}

	/**
	 * Same data as 1_12 with alpha 10%. Only the interval width, upper limit and reported
	 * confidence level change.
	 */
	public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_13(){// Alfa al 10%
		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();
		htVariables.put("Nombre Grupo 1",new String("Valoracion"));
		htVariables.put("Nombre Grupo 2",new String("Grupo"));
		htVariables.put("Tama\u00F1o Grupo 1",new Integer(7));
		htVariables.put("Tama\u00F1o Grupo 2",new Integer(10));
		htVariables.put("Desv. T\u00EDpica Grupo 1",new Double(9.8561));
		htVariables.put("Desv. T\u00EDpica Grupo 2",new Double(8.8669));
		htVariables.put("Media Grupo 1",new Double(25.8571));
		htVariables.put("Media Grupo 2",new Double(26.2));
		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);
		technique.setOption("Null Hypothesis", new Double (-1.0));
		technique.setOption("Alternative Hypothesis", new Integer (1));
		technique.setOption("Alpha", new Double (10.0));
		technique.setOption("Equality", new Integer (1));

		return technique;
	}


	private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_13(TechniqueOutput toData) {
		//Valores Esperados
		String strDataExpectedLabel1= "Valoracion";
		String strDataExpectedLabel2= "Grupo";
		int intDataExpectedSize1= 7;
		int intDataExpectedSize2= 10;
		double dblDataExpectedAverage1= 25.8571;
		double dblDataExpectedAverage2= 26.2;
		double dblDataExpectedTypicalDeviation1= 9.8561;
		double dblDataExpectedTypicalDeviation2= 8.8669;
		double dblDataExpectedStandarErrorMean1= 3.7253;
		double dblDataExpectedStandarErrorMean2= 2.8040;
		String strDataExpectedSetVariance= "Varianza Conjunta:            86.0302";
		double dblDataExpectedStandarErrorDifferenceMeans= 4.5709;
		double dblDataExpectedLibertyDegree= 15.0;
		double dblDataExpectedDifferenceMeans= -0.3429;
		// One-sided critical t at 90% with 15 df (about 1.3406) times 4.5709 gives 6.1278.
		double dblDataExpectedIntervalWide= 6.1278;
		double dblDataExpectedTValue= 0.1438;
		// t and p are unchanged from 1_12 because they do not depend on alpha.
		double dblDataExpectedPValue= 0.5562;
		String strDataExpectedSigns= "+";
		double dblDataExpectedNullHypothesis= -1.0;
		// 100 - 10 = 90.
		double dblDataExpectedAlpha = 90.0;
		// -0.3429 + 6.1278 = 5.7849.
		double dblDataExpectedUpperLimit = 5.7849;

		Assert.assertEquals(strDataExpectedLabel1, (String) toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2, (String) toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1, ((Integer) toData.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2, ((Integer) toData.getResultValue("Size Variable Second")).intValue());
		Assert.assertEquals(dblDataExpectedAverage1, Math.round(10000 * ((Double) toData.getResultValue("dMean1")).doubleValue()) / 10000.0,0);
		Assert.assertEquals(dblDataExpectedAverage2, Math.round(10000 * ((Double) toData.getResultValue("dMean2")).doubleValue()) / 10000.0,0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round(10000 * ((Double) toData.getResultValue("dStdDev1")).doubleValue()) / 10000.0,0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round(10000 * ((Double) toData.getResultValue("dStdDev2")).doubleValue()) / 10000.0,0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round(10000 * ((Double) toData.getResultValue("dEEM1")).doubleValue()) / 10000.0,0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round(10000 * ((Double) toData.getResultValue("dEEM2")).doubleValue()) / 10000.0,0);
		Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round(10000 * ((Double) toData.getResultValue("dEEDifMedias")).doubleValue()) / 10000.0,0);
		Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round(10000 * ((Double) toData.getResultValue("dGL")).doubleValue()) / 10000.0,0);
		Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round(10000 * ((Double) toData.getResultValue("dDifMeans")).doubleValue()) / 10000.0,0);
		Assert.assertEquals(dblDataExpectedIntervalWide, Math.round(10000 * ((Double) toData.getResultValue("dIntervalWide")).doubleValue()) / 10000.0,0);
		Assert.assertEquals(strDataExpectedSigns,(String) toData.getResultValue("Signs"));
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(10000 * ((Double) toData.getResultValue("Null Hypothesis")).doubleValue()) / 10000.0,0);
		Assert.assertEquals(dblDataExpectedAlpha, Math.round(10000 * ((Double) toData.getResultValue("Alpha")).doubleValue()) / 10000.0,0);
		Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(10000 * ((Double) toData.getResultValue("Upper Limit")).doubleValue()) / 10000.0,0);
		Assert.assertEquals(dblDataExpectedTValue, Math.round(10000 * ((Double) toData.getResultValue("dTValue")).doubleValue()) / 10000.0,0);
		Assert.assertEquals(dblDataExpectedPValue, Math.round(10000 * ((Double) toData.getResultValue("dPValue")).doubleValue()) / 10000.0,0);
	}

	public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_13() {
		TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_13();
		TechniqueOutput techniqueOutput = this.technique.solve(techniqueInput);
		compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_13(techniqueOutput);
	}

	/**
	 * Null-hypothesis difference 0 with alternative 2. The case expects a "-" sign and a lower
	 * bound instead of an upper one.
	 */
	public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_14(){//Alfa al 5%
		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();
		htVariables.put("Nombre Grupo 1",new String("Valoracion"));
		htVariables.put("Nombre Grupo 2",new String("Grupo"));
		htVariables.put("Tama\u00F1o Grupo 1",new Integer(7));
		htVariables.put("Tama\u00F1o Grupo 2",new Integer(10));
		htVariables.put("Desv. T\u00EDpica Grupo 1",new Double(9.8561));
		htVariables.put("Desv. T\u00EDpica Grupo 2",new Double(8.8669));
		htVariables.put("Media Grupo 1",new Double(25.8571));
		htVariables.put("Media Grupo 2",new Double(26.2));
		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);
		technique.setOption("Null Hypothesis", new Double (0));
		technique.setOption("Alternative Hypothesis", new Integer (2));
		technique.setOption("Alpha", new Double (5.0));
		technique.setOption("Equality", new Integer (1));

		return technique;
	}


	private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_14(TechniqueOutput toData) {
		//Valores Esperados
		String strDataExpectedLabel1= "Valoracion";
		String strDataExpectedLabel2= "Grupo";
		int intDataExpectedSize1= 7;
		int intDataExpectedSize2= 10;
		double dblDataExpectedAverage1= 25.8571;
		double dblDataExpectedAverage2= 26.2;
		double dblDataExpectedTypicalDeviation1= 9.8561;
		double dblDataExpectedTypicalDeviation2= 8.8669;
		double dblDataExpectedStandarErrorMean1= 3.7253;
		double dblDataExpectedStandarErrorMean2= 2.8040;
		String strDataExpectedSetVariance= "Varianza Conjunta:            86.0302";
		double dblDataExpectedStandarErrorDifferenceMeans= 4.5709;
		double dblDataExpectedLibertyDegree= 15.0;
		double dblDataExpectedDifferenceMeans= -0.3429;
		// -0.3429 / 4.5709 = -0.0750 with a null-hypothesis value of 0.
		double dblDataExpectedTValue= -0.0750;
		// 0.5294 is the upper-tail probability of t = -0.0750 under alternative 2.
		double dblDataExpectedPValue= 0.5294;
		// One-sided critical t at 95% with 15 df (about 1.753) times 4.5709 gives 8.0130.
		double dblDataExpectedIntervalWide= 8.0130;
		String strDataExpectedSigns= "-";
		double dblDataExpectedNullHypothesis= 0.0;
		double dblDataExpectedAlpha = 95.0;
		// -0.3429 - 8.0130 = -8.3559.
		double dblDataExpectedLowerLimit = -8.3559;

		Assert.assertEquals(strDataExpectedLabel1, (String) toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2, (String) toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1, ((Integer) toData.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2, ((Integer) toData.getResultValue("Size Variable Second")).intValue());
		Assert.assertEquals(dblDataExpectedAverage1, Math.round(10000 * ((Double) toData.getResultValue("dMean1")).doubleValue()) / 10000.0,0);
		Assert.assertEquals(dblDataExpectedAverage2, Math.round(10000 * ((Double) toData.getResultValue("dMean2")).doubleValue()) / 10000.0,0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round(10000 * ((Double) toData.getResultValue("dStdDev1")).doubleValue()) / 10000.0,0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round(10000 * ((Double) toData.getResultValue("dStdDev2")).doubleValue()) / 10000.0,0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round(10000 * ((Double) toData.getResultValue("dEEM1")).doubleValue()) / 10000.0,0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round(10000 * ((Double) toData.getResultValue("dEEM2")).doubleValue()) / 10000.0,0);
		Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round(10000 * ((Double) toData.getResultValue("dEEDifMedias")).doubleValue()) / 10000.0,0);
		Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round(10000 * ((Double) toData.getResultValue("dGL")).doubleValue()) / 10000.0,0);
		Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round(10000 * ((Double) toData.getResultValue("dDifMeans")).doubleValue()) / 10000.0,0);
		Assert.assertEquals(dblDataExpectedIntervalWide, Math.round(10000 * ((Double) toData.getResultValue("dIntervalWide")).doubleValue()) / 10000.0,0);
		Assert.assertEquals(strDataExpectedSigns,(String) toData.getResultValue("Signs"));
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(10000 * ((Double) toData.getResultValue("Null Hypothesis")).doubleValue()) / 10000.0,0);
		Assert.assertEquals(dblDataExpectedAlpha, Math.round(10000 * ((Double) toData.getResultValue("Alpha")).doubleValue()) / 10000.0,0);

		// Alternative 2 reports "Lower Limit" in place of "Upper Limit", so the key checked here
		// differs from the other cases.
		Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(10000 * ((Double)toData.getResultValue("Lower Limit")).doubleValue()) / 10000.0,0);
		Assert.assertEquals(dblDataExpectedTValue, Math.round(10000 * ((Double) toData.getResultValue("dTValue")).doubleValue()) / 10000.0,0);
		Assert.assertEquals(dblDataExpectedPValue, Math.round(10000 * ((Double) toData.getResultValue("dPValue")).doubleValue()) / 10000.0,0);
	}
	}
