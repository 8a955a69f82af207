package com.drarevio.test;

import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableSets;

import java.util.Hashtable;

import junit.framework.Assert;
import junit.framework.TestCase;

/**
 * Each case builds group summaries (name, size, mean, typical deviation) for two groups, solves
 * them, and checks the output rounded to four decimals.
 */
public class testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent extends TestCase{

	private ITechnique technique;

	/**
	 * Expected results for Alpha 1 with a two-sided alternative (Alternative Hypothesis 0), which
	 * is reported back as Alpha 99.
	 */
	private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_6(TechniqueOutput toData){
		//Groups stats
		String strDataExpectedLabel1 = "Valoracion";
		String strDataExpectedLabel2 = "Grupo";
		int intDataExpectedSize1 = 7;
		int intDataExpectedSize2 = 10;
		double dblDataExpectedAverage1 = 25.8571;
		double dblDataExpectedAverage2 = 26.2;
		double dblDataExpectedTypicalDeviation1 = 9.8561;
		double dblDataExpectedTypicalDeviation2 = 8.8669;
		// Standard error of the mean is deviation / sqrt(size): 9.8561 / sqrt(7) = 3.7253 and
		// 8.8669 / sqrt(10) = 2.8040.
		double dblDataExpectedStandarErrorMean1 = 3.7253;
		double dblDataExpectedStandarErrorMean2 = 2.8040;

		//Test stats

		String strDataExpectedSetVariance = "Varianza Conjunta:            86.0302";
		// Pooled variance (6*9.8561^2 + 9*8.8669^2) / 15 = 86.0302. The standard error of the
		// difference is sqrt(86.0302 * (1/7 + 1/10)) = 4.5709.
		double dblDataExpectedStandarErrorDifferenceMeans = 4.5709;
		// Degrees of freedom are 7 + 10 - 2 = 15.
		double dblDataExpectedLibertyDegree = 15;
		// Mean of group 1 minus mean of group 2: 25.8571 - 26.2 = -0.3429.
		double dblDataExpectedDifferenceMeans = -0.3429;
		// Half-width: 4.5709 * 2.9467 = 13.4692, where 2.9467 is the t quantile leaving 0.5% in
		// each tail at 15 degrees of freedom.
		double dblDataExpectedIntervalWide = 13.4692;
		// Measured against the null hypothesis: (-0.3429 - (-1)) / 4.5709 = 0.1438.
		double dblDataExpectedTValue =  0.1438;
		double dblDataExpectedPValue = 0.8876;

		//Test hypothesis
		
		String strDataExpectedSigns = "+/-";
		double dblDataExpectedNullHypothesis = -1;
		// Alpha is entered as 1 and read back as 100 - 1 = 99.
		double dblDataExpectedAlpha = 99;
		// Limits are the difference of the means plus or minus the half-width: -0.3429 - 13.4692 =
		// -13.8121 and -0.3429 + 13.4692 = 13.1263.
		double dblDataExpectedLowerLimit = -13.8121;
		double dblDataExpectedUpperLimit = 13.1263;
		
		// assertions
		
		Assert.assertEquals(strDataExpectedLabel1, (String) toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2, (String) toData.getResultValue("Name Variable Second"));
		// Sizes are cast to Integer, so the output must hold them as Integer objects and not as
		// Double.
		Assert.assertEquals(intDataExpectedSize1, ((Integer) toData.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2, ((Integer) toData.getResultValue("Size Variable Second")).intValue());
		// Rounding to four decimals and then comparing with delta 0 means each expected constant
		// must be exactly the four-decimal rounding of the result. A result that is null or not a
		// Double fails here with an exception rather than an assertion.
		Assert.assertEquals(dblDataExpectedAverage1, Math.round(((Double) toData.getResultValue("dMean1"))*10000.0)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedAverage2, Math.round(((Double) toData.getResultValue("dMean2"))*10000.0)/10000.0,0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round(((Double) toData.getResultValue("dStdDev1"))*10000.0)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round(((Double) toData.getResultValue("dStdDev2"))*10000.0)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round(((Double) toData.getResultValue("dEEM1"))*10000.0)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round(((Double) toData.getResultValue("dEEM2"))*10000.0)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round(((Double) toData.getResultValue("dEEDifMedias"))*10000.0)/10000.0, 0);	
		Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round(((Double) toData.getResultValue("dGL"))*10000.0)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round(((Double) toData.getResultValue("dDifMeans"))*10000.0)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedIntervalWide, Math.round(((Double) toData.getResultValue("dIntervalWide"))*10000.0)/10000.0, 0);
		Assert.assertEquals(strDataExpectedSigns, (String) toData.getResultValue("Signs"));
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double) toData.getResultValue("Null Hypothesis"))*10000.0)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedAlpha, Math.round(((Double) toData.getResultValue("Alpha"))*10000.0)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double) toData.getResultValue("Lower Limit"))*10000.0)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double) toData.getResultValue("Upper Limit"))*10000.0)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedTValue, Math.round(((Double) toData.getResultValue("dTValue"))*10000.0)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double) toData.getResultValue("dPValue"))*10000.0)/10000.0, 0);

	}	



	/**
	 * The input keys are Spanish while the output keys are English. The keys include ñ and í, so
	 * the source encoding must keep those characters for the strings to stay the same.
	 */
	public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_6(){
		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();
		
		htVariables.put( "Nombre Grupo 1",new String("Valoracion"));
		htVariables.put("Nombre Grupo 2",new String("Grupo"));
		htVariables.put("Tamaño Grupo 1",new Integer(7));
		htVariables.put("Tamaño Grupo 2",new Integer(10));
		htVariables.put("Desv. Típica Grupo 1",new Double(9.8561));
		htVariables.put("Desv. Típica Grupo 2",new Double(8.8669));
		htVariables.put("Media Grupo 1",new Double(25.8571));
		htVariables.put("Media Grupo 2",new Double(26.2));
		
		vsData.setVariableSets(htVariables);
		
		TechniqueInput technique = new TechniqueInput();
		
		technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);
		
		technique.setOption("Null Hypothesis",new Double(-1));
		technique.setOption("Alternative Hypothesis",new Integer(0));
		// Alpha is a percentage. With Alpha 1 the output Alpha is 99.
		technique.setOption("Alpha", new Double(1));
		technique.setOption("Equality",new Integer(1));
		
		return technique;
	}
	
	public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_6(){
		TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_6();
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
		compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_6(techniqueOutput);
		
	}
	
	/**
	 * Same groups as 1_6 with Alpha 10. Only the half-width, Alpha and the limits change; t and p
	 * stay the same because they do not depend on Alpha.
	 */
	private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_7(TechniqueOutput toData){
		//Groups stats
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

		//Test stats

		String strDataExpectedSetVariance = "Varianza Conjunta:            86.0302";
		double dblDataExpectedStandarErrorDifferenceMeans = 4.5709;
		double dblDataExpectedLibertyDegree = 15;
		double dblDataExpectedDifferenceMeans = -0.3429;
		// 4.5709 * 1.7531 = 8.0130, where 1.7531 is the t quantile leaving 5% in each tail at 15
		// degrees of freedom.
		double dblDataExpectedIntervalWide = 8.0130;
		double dblDataExpectedTValue =  0.1438;
		double dblDataExpectedPValue = 0.8876;

		//Test hypothesis
		
		String strDataExpectedSigns = "+/-";
		double dblDataExpectedNullHypothesis = -1;
		// Alpha 10 is read back as 100 - 10 = 90.
		double dblDataExpectedAlpha = 90;
		// -0.3429 - 8.0130 = -8.3559 and -0.3429 + 8.0130 = 7.6701.
		double dblDataExpectedLowerLimit = -8.3559;
		double dblDataExpectedUpperLimit = 7.6701;
		
		// assertions
		
		Assert.assertEquals(strDataExpectedLabel1, (String) toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2, (String) toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1, ((Integer) toData.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2, ((Integer) toData.getResultValue("Size Variable Second")).intValue());
		Assert.assertEquals(dblDataExpectedAverage1, Math.round(((Double) toData.getResultValue("dMean1"))*10000.0)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedAverage2, Math.round(((Double) toData.getResultValue("dMean2"))*10000.0)/10000.0,0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round(((Double) toData.getResultValue("dStdDev1"))*10000.0)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round(((Double) toData.getResultValue("dStdDev2"))*10000.0)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round(((Double) toData.getResultValue("dEEM1"))*10000.0)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round(((Double) toData.getResultValue("dEEM2"))*10000.0)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round(((Double) toData.getResultValue("dEEDifMedias"))*10000.0)/10000.0, 0);	
		Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round(((Double) toData.getResultValue("dGL"))*10000.0)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round(((Double) toData.getResultValue("dDifMeans"))*10000.0)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedIntervalWide, Math.round(((Double) toData.getResultValue("dIntervalWide"))*10000.0)/10000.0, 0);
		Assert.assertEquals(strDataExpectedSigns, (String) toData.getResultValue("Signs"));
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double) toData.getResultValue("Null Hypothesis"))*10000.0)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedAlpha, Math.round(((Double) toData.getResultValue("Alpha"))*10000.0)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double) toData.getResultValue("Lower Limit"))*10000.0)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double) toData.getResultValue("Upper Limit"))*10000.0)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedTValue, Math.round(((Double) toData.getResultValue("dTValue"))*10000.0)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double) toData.getResultValue("dPValue"))*10000.0)/10000.0, 0);

	}	



	public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_7(){
		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();
		
		htVariables.put( "Nombre Grupo 1",new String("Valoracion"));
		htVariables.put("Nombre Grupo 2",new String("Grupo"));
		htVariables.put("Tamaño Grupo 1",new Integer(7));
		htVariables.put("Tamaño Grupo 2",new Integer(10));
		htVariables.put("Desv. Típica Grupo 1",new Double(9.8561));
		htVariables.put("Desv. Típica Grupo 2",new Double(8.8669));
		htVariables.put("Media Grupo 1",new Double(25.8571));
		htVariables.put("Media Grupo 2",new Double(26.2));
		
		vsData.setVariableSets(htVariables);
		
		TechniqueInput technique = new TechniqueInput();
		
		technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);
		
		technique.setOption("Null Hypothesis",new Double(-1));
		technique.setOption("Alternative Hypothesis",new Integer(0));
		technique.setOption("Alpha", new Double(10));
		technique.setOption("Equality",new Integer(1));
		
		return technique;
	}
	
	public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_7(){
		TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_7();
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
		compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_7(techniqueOutput);
		
	}	
	
	/**
	 * One-sided case: Null Hypothesis 0, Alternative Hypothesis 1, Alpha 5. It expects Signs "+"
	 * and only an upper limit.
	 */
	private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_8(TechniqueOutput toData){
		//Groups stats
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

		//Test stats

		String strDataExpectedSetVariance = "Varianza Conjunta:            86.0302";
		double dblDataExpectedStandarErrorDifferenceMeans = 4.5709;
		double dblDataExpectedLibertyDegree = 15;
		double dblDataExpectedDifferenceMeans = -0.3429;
		// A one-sided 95% bound uses the same 5% tail quantile as the two-sided 90% interval, so
		// the half-width matches 1_7.
		double dblDataExpectedIntervalWide = 8.0130;
		// With the null hypothesis at 0, t = -0.3429 / 4.5709 = -0.0750.
		double dblDataExpectedTValue =  -0.0750;
		// For the one-sided test this is a single tail probability, so it is near 0.5 rather than
		// near 1.
		double dblDataExpectedPValue = 0.4706;

		//Test hypothesis
		
		String strDataExpectedSigns = "+";
		double dblDataExpectedNullHypothesis = 0;
		double dblDataExpectedAlpha = 95;
		// The upper limit is -0.3429 + 8.0130 = 7.6701. The lower limit is not checked in this
		// case.
		double dblDataExpectedUpperLimit = 7.6701;
		
		// assertions
		
		Assert.assertEquals(strDataExpectedLabel1, (String) toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2, (String) toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1, ((Integer) toData.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2, ((Integer) toData.getResultValue("Size Variable Second")).intValue());
		Assert.assertEquals(dblDataExpectedAverage1, Math.round(((Double) toData.getResultValue("dMean1"))*10000.0)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedAverage2, Math.round(((Double) toData.getResultValue("dMean2"))*10000.0)/10000.0,0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round(((Double) toData.getResultValue("dStdDev1"))*10000.0)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round(((Double) toData.getResultValue("dStdDev2"))*10000.0)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round(((Double) toData.getResultValue("dEEM1"))*10000.0)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round(((Double) toData.getResultValue("dEEM2"))*10000.0)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round(((Double) toData.getResultValue("dEEDifMedias"))*10000.0)/10000.0, 0);	
		Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round(((Double) toData.getResultValue("dGL"))*10000.0)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round(((Double) toData.getResultValue("dDifMeans"))*10000.0)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedIntervalWide, Math.round(((Double) toData.getResultValue("dIntervalWide"))*10000.0)/10000.0, 0);
		Assert.assertEquals(strDataExpectedSigns, (String) toData.getResultValue("Signs"));
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double) toData.getResultValue("Null Hypothesis"))*10000.0)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedAlpha, Math.round(((Double) toData.getResultValue("Alpha"))*10000.0)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double) toData.getResultValue("Upper Limit"))*10000.0)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedTValue, Math.round(((Double) toData.getResultValue("dTValue"))*10000.0)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double) toData.getResultValue("dPValue"))*10000.0)/10000.0, 0);

	}



	public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_8(){
		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();
		
		htVariables.put( "Nombre Grupo 1",new String("Valoracion"));
		htVariables.put("Nombre Grupo 2",new String("Grupo"));
		htVariables.put("Tamaño Grupo 1",new Integer(7));
		htVariables.put("Tamaño Grupo 2",new Integer(10));
		htVariables.put("Desv. Típica Grupo 1",new Double(9.8561));
		htVariables.put("Desv. Típica Grupo 2",new Double(8.8669));
		htVariables.put("Media Grupo 1",new Double(25.8571));
		htVariables.put("Media Grupo 2",new Double(26.2));
		
		vsData.setVariableSets(htVariables);
		
		TechniqueInput technique = new TechniqueInput();
		
		technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);
		
		// This case differs from 1_6 and 1_7 in Null Hypothesis, Alternative Hypothesis and Alpha;
		// the group data are identical.
		technique.setOption("Null Hypothesis",new Double(0));
		technique.setOption("Alternative Hypothesis",new Integer(1));
		technique.setOption("Alpha", new Double(5));
		technique.setOption("Equality",new Integer(1));
		
		return technique;
	}
	
}
