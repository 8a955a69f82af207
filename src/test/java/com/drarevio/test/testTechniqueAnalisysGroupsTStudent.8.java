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
 * Checks the two-group t-test technique on one fixed pair of variables, varying the confidence
 * level and the null hypothesis; every numeric result is compared after rounding to four decimals.
 */
public class testTechniqueAnalisysGroupsTStudent extends TestCase {
	private ITechnique technique;

	/**
	 * Same data and options as 1.24 and 1.25 except for significance, so only the interval width
	 * and limits differ across the three.
	 */
	public void testTechniqueAnalisysGroupsTStudent1_23()
	{
		TechniqueInput tiData = getDataTechniqueAnalisysGroupsTStudent1_23();
		TechniqueOutput toData = technique.solve(tiData);
		compareResultTechniqueAnalisysGroupsTStudent1_23(toData);
	}

	/**
	 * Expected figures for 95 percent confidence, a two-sided alternative and a null difference of
	 * -1.
	 */
	private void compareResultTechniqueAnalisysGroupsTStudent1_23(TechniqueOutput toData)
	{	
		String 	strDataExpectedLabel1				= "Valoracion";
		String 	strDataExpectedLabel2				= "Grupo";
		int 	intDataExpectedSize1				= 7;
		int 	intDataExpectedSize2				= 10;
		double 	dblDataExpectedAverage1				= 25.8571;
		double 	dblDataExpectedAverage2				= 26.2000;
		double 	dblDataExpectedTypicalDeviation1	= 9.8561;
		double 	dblDataExpectedTypicalDeviation2	= 8.8669;
		// Each standard error is the deviation over the square root of the size, e.g. 9.8561 /
		// sqrt(7) ≈ 3.7253 and 8.8669 / sqrt(10) ≈ 2.8040.
		double 	dblDataExpectedStandarErrorMean1	= 3.7253;
		double 	dblDataExpectedStandarErrorMean2	= 2.8040;
		String 	strDataExpectedSigns				= "+/-";
		double 	dblDataExpectedNullHypothesis		= -1.0;
		double 	dblDataExpectedAlpha 				= 95.0;
		// Matches the unpooled form sqrt(3.7253^2 + 2.8040^2) = sqrt(13.878 + 7.862) ≈ 4.6626.
		double 	dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
		// A non-integer degree of freedom goes with the unpooled error above; pooling would give 7
		// + 10 - 2 = 15.
		double 	dblDataExpectedLibertyDegree 		= 12.1290;
		// The difference is taken first minus second: 25.8571 - 26.2000 = -0.3429.
		double 	dblDataExpectedDifferenceMeans 		= -0.3429;
		// Half-width of the interval, the critical t times 4.6626; 10.1470 / 4.6626 ≈ 2.176 at 95
		// percent.
		double 	dblDataExpectedIntervalWide 		= 10.1470;
		// t is measured against the null hypothesis, not zero: (-0.3429 - (-1.0)) / 4.6626 =
		// 0.1409.
		double 	dblDataExpectedTValue 				= 0.1409;
		double 	dblDataExpectedPValue 				= 0.8902;
		
		// The limits are the difference of means minus and plus the half-width, -0.3429 ∓ 10.1470;
		// the last digit can differ by one because unrounded values are used.
		double 	dblDataExpectedLowerLimit 			= -10.4898;
		double 	dblDataExpectedUpperLimit 			= 9.8041;
				
		// "Valoracion" must be reported as the first variable and "Grupo" as the second.
		Assert.assertEquals(strDataExpectedLabel1, 					(String) toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2, 					(String) toData.getResultValue("Name Variable Second"));
		// The result is cast to Integer and unboxed; a value of another type or a missing key ends
		// the test with an exception rather than a failed assertion.
		Assert.assertEquals(intDataExpectedSize1, 					((Integer)toData.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2, 					((Integer)toData.getResultValue("Size Variable Second")).intValue());
		// The cast applies before the division, so the long from Math.round becomes a double and
		// four decimals survive; with a delta of 0 the result must round to exactly the expected
		// value, e.g. 25.857142... becomes 25.8571.
		Assert.assertEquals(dblDataExpectedAverage1, (double) Math.round(((Double)toData.getResultValue("dMean1")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedAverage2, (double) Math.round(((Double)toData.getResultValue("dMean2")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation1, (double) Math.round(((Double)toData.getResultValue("dStdDev1")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation2, (double) Math.round(((Double)toData.getResultValue("dStdDev2")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean1,(double) Math.round(((Double)toData.getResultValue("dEEM1")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean2,(double) Math.round(((Double)toData.getResultValue("dEEM2")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans,(double) Math.round(((Double)toData.getResultValue("dEEDifMedias")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedLibertyDegree,(double) Math.round(((Double)toData.getResultValue("dGL")).doubleValue()*10000)/10000,0);
		Assert.assertEquals(dblDataExpectedDifferenceMeans,(double) Math.round(((Double)toData.getResultValue("dDifMeans")).doubleValue()*10000)/10000,0);
		Assert.assertEquals(dblDataExpectedIntervalWide,(double) Math.round(((Double)toData.getResultValue("dIntervalWide")).doubleValue()*10000)/10000,0);
		Assert.assertEquals(strDataExpectedSigns, 					(String) toData.getResultValue("Signs"));
		Assert.assertEquals(dblDataExpectedNullHypothesis,(double) Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000,0);
		// The Alpha option goes in as a percent significance and comes back as the confidence
		// level, so 5 would be reported as 95.
		Assert.assertEquals(dblDataExpectedAlpha, (double) Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedLowerLimit, (double) Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedUpperLimit, (double) Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedTValue,(double) Math.round(((Double)toData.getResultValue("dTValue")).doubleValue()*10000)/10000,0);
		Assert.assertEquals(dblDataExpectedPValue,(double) Math.round(((Double)toData.getResultValue("dPValue")).doubleValue()*10000)/10000, 0);
	}		
	
	
	//TEST 1.24: Variable respuesta y la explicativa con valoracion válida en ambas, Hipótesis alternativa: DISTINTA, Nivel de Confianza: 99.
	public void testTechniqueAnalisysGroupsTStudent1_24()
	{
		TechniqueInput tiData = getDataTechniqueAnalisysGroupsTStudent1_24();
		TechniqueOutput toData = technique.solve(tiData);
		compareResultTechniqueAnalisysGroupsTStudent1_24(toData);
	}

	public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_24()
	{
		VariableSets	vsData			= new VariableSets();
		Hashtable 		htVariables 	= new Hashtable();
		VariableInfo 	viData1			= getData1TechniqueAnalisysGroupsTStudent();
		VariableInfo 	viData2			= getData2TechniqueAnalisysGroupsTStudent();
		
		htVariables.put("Variable Respuesta", viData1);
		htVariables.put("Variable Explicativa", viData2);
		vsData.setVariableSets(htVariables);
		
		TechniqueInput 	tiData			= new TechniqueInput();
		
		tiData.setTechniqueName("TechniqueAnalisysGroupsTStudent");
		tiData.setTechniqueType("quantitative");
		tiData.setVariables(vsData);
		// The hypothesised difference of means; it is echoed back in the output and shifts t, not
		// the interval.
		tiData.setOption("Null Hypothesis", new Double(-1.0));
		// Alternative 0 is the case the test header calls DISTINTA, reported with the sign "+/-".
		tiData.setOption("Alternative Hypothesis", new Integer(0));
		// Significance in percent; the output reports 100 - 1 = 99 as "Alpha".
		tiData.setOption("Alpha", new Double(1.0));
		tiData.setOption("Equality", new Integer(0));

		return tiData;
	}
		
	private void compareResultTechniqueAnalisysGroupsTStudent1_24(TechniqueOutput toData)
	{	
		
		String 	strDataExpectedLabel1				= "Valoracion";
		String 	strDataExpectedLabel2				= "Grupo";
		int 	intDataExpectedSize1				= 7;
		int 	intDataExpectedSize2				= 10;
		double 	dblDataExpectedAverage1				= 25.8571;
		double 	dblDataExpectedAverage2				= 26.2000;
		double 	dblDataExpectedTypicalDeviation1	= 9.8561;
		double 	dblDataExpectedTypicalDeviation2	= 8.8669;
		double 	dblDataExpectedStandarErrorMean1	= 3.7253;
		double 	dblDataExpectedStandarErrorMean2	= 2.8040;
		String 	strDataExpectedSigns				= "+/-";
		double 	dblDataExpectedNullHypothesis		= -1.0;
		// Comes from the Alpha option of 1.0 in the input.
		double 	dblDataExpectedAlpha 				= 99.0;
		double 	dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
		double 	dblDataExpectedLibertyDegree 		= 12.1290;
		double 	dblDataExpectedDifferenceMeans 		= -0.3429;
		// A higher confidence widens only the interval: 14.2146 / 4.6626 ≈ 3.049, while sizes,
		// means, errors, t and p stay as in the 95 percent case.
		double 	dblDataExpectedIntervalWide 		= 14.2146;
		double 	dblDataExpectedTValue 				= 0.1409;
		double 	dblDataExpectedPValue 				= 0.8902;
		
		// -0.3429 ∓ 14.2146 gives -14.5575 and 13.8717, within one unit in the last place of these
		// limits.
		double 	dblDataExpectedLowerLimit 			= -14.5575;
		double 	dblDataExpectedUpperLimit 			= 13.8718;
				
		Assert.assertEquals(strDataExpectedLabel1, 					(String) toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2, 					(String) toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1, 					((Integer)toData.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2, 					((Integer)toData.getResultValue("Size Variable Second")).intValue());
		Assert.assertEquals(dblDataExpectedAverage1, (double) Math.round(((Double)toData.getResultValue("dMean1")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedAverage2, (double) Math.round(((Double)toData.getResultValue("dMean2")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation1, (double) Math.round(((Double)toData.getResultValue("dStdDev1")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation2, (double) Math.round(((Double)toData.getResultValue("dStdDev2")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean1,(double) Math.round(((Double)toData.getResultValue("dEEM1")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean2,(double) Math.round(((Double)toData.getResultValue("dEEM2")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans,(double) Math.round(((Double)toData.getResultValue("dEEDifMedias")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedLibertyDegree,(double) Math.round(((Double)toData.getResultValue("dGL")).doubleValue()*10000)/10000,0);
		Assert.assertEquals(dblDataExpectedDifferenceMeans,(double) Math.round(((Double)toData.getResultValue("dDifMeans")).doubleValue()*10000)/10000,0);
		Assert.assertEquals(dblDataExpectedIntervalWide,(double) Math.round(((Double)toData.getResultValue("dIntervalWide")).doubleValue()*10000)/10000,0);
		Assert.assertEquals(strDataExpectedSigns, 					(String) toData.getResultValue("Signs"));
		Assert.assertEquals(dblDataExpectedNullHypothesis,(double) Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000,0);
		Assert.assertEquals(dblDataExpectedAlpha, (double) Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedLowerLimit, (double) Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedUpperLimit, (double) Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedTValue,(double) Math.round(((Double)toData.getResultValue("dTValue")).doubleValue()*10000)/10000,0);
		Assert.assertEquals(dblDataExpectedPValue,(double) Math.round(((Double)toData.getResultValue("dPValue")).doubleValue()*10000)/10000, 0);
		
	
	}		
	
	
//	TEST 1.25: Variable respuesta y la explicativa con valoracion válida en ambas, Hipótesis alternativa: DISTINTA, Nivel de Confianza: 90.
	public void testTechniqueAnalisysGroupsTStudent1_25()
	{
		TechniqueInput tiData = getDataTechniqueAnalisysGroupsTStudent1_25();
		TechniqueOutput toData = technique.solve(tiData);
		compareResultTechniqueAnalisysGroupsTStudent1_25(toData);
	}

	public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_25()
	{
		VariableSets	vsData			= new VariableSets();
		Hashtable 		htVariables 	= new Hashtable();
		VariableInfo 	viData1			= getData1TechniqueAnalisysGroupsTStudent();
		VariableInfo 	viData2			= getData2TechniqueAnalisysGroupsTStudent();
		
		htVariables.put("Variable Respuesta", viData1);
		htVariables.put("Variable Explicativa", viData2);
		vsData.setVariableSets(htVariables);
		
		TechniqueInput 	tiData			= new TechniqueInput();
		
		tiData.setTechniqueName("TechniqueAnalisysGroupsTStudent");
		tiData.setTechniqueType("quantitative");
		tiData.setVariables(vsData);
		tiData.setOption("Null Hypothesis", new Double(-1.0));
		tiData.setOption("Alternative Hypothesis", new Integer(0));
		// A 10 percent significance is reported as a confidence level of 90.
		tiData.setOption("Alpha", new Double(10.0));
		tiData.setOption("Equality", new Integer(0));

		return tiData;
	}
		
	private void compareResultTechniqueAnalisysGroupsTStudent1_25(TechniqueOutput toData)
	{	
		String 	strDataExpectedLabel1				= "Valoracion";
		String 	strDataExpectedLabel2				= "Grupo";
		int 	intDataExpectedSize1				= 7;
		int 	intDataExpectedSize2				= 10;
		double 	dblDataExpectedAverage1				= 25.8571;
		double 	dblDataExpectedAverage2				= 26.2000;
		double 	dblDataExpectedTypicalDeviation1	= 9.8561;
		double 	dblDataExpectedTypicalDeviation2	= 8.8669;
		double 	dblDataExpectedStandarErrorMean1	= 3.7253;
		double 	dblDataExpectedStandarErrorMean2	= 2.8040;
		String 	strDataExpectedSigns				= "+/-";
		double 	dblDataExpectedNullHypothesis		= -1.0;
		double 	dblDataExpectedAlpha 				= 90.0;
		double 	dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
		double 	dblDataExpectedLibertyDegree 		= 12.1290;
		double 	dblDataExpectedDifferenceMeans 		= -0.3429;
		// At 90 percent the critical t is about 8.3027 / 4.6626 ≈ 1.781.
		double 	dblDataExpectedIntervalWide 		= 8.3027;
		double 	dblDataExpectedTValue 				= 0.1409;
		double 	dblDataExpectedPValue 				= 0.8902;
		
		// -0.3429 ∓ 8.3027 gives -8.6456 and 7.9598.
		double 	dblDataExpectedLowerLimit 			= -8.6456;
		double 	dblDataExpectedUpperLimit 			= 7.9598;
				
		Assert.assertEquals(strDataExpectedLabel1, 					(String) toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2, 					(String) toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1, 					((Integer)toData.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2, 					((Integer)toData.getResultValue("Size Variable Second")).intValue());
		Assert.assertEquals(dblDataExpectedAverage1, (double) Math.round(((Double)toData.getResultValue("dMean1")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedAverage2, (double) Math.round(((Double)toData.getResultValue("dMean2")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation1, (double) Math.round(((Double)toData.getResultValue("dStdDev1")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation2, (double) Math.round(((Double)toData.getResultValue("dStdDev2")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean1,(double) Math.round(((Double)toData.getResultValue("dEEM1")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean2,(double) Math.round(((Double)toData.getResultValue("dEEM2")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans,(double) Math.round(((Double)toData.getResultValue("dEEDifMedias")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedLibertyDegree,(double) Math.round(((Double)toData.getResultValue("dGL")).doubleValue()*10000)/10000,0);
		Assert.assertEquals(dblDataExpectedDifferenceMeans,(double) Math.round(((Double)toData.getResultValue("dDifMeans")).doubleValue()*10000)/10000,0);
		Assert.assertEquals(dblDataExpectedIntervalWide,(double) Math.round(((Double)toData.getResultValue("dIntervalWide")).doubleValue()*10000)/10000,0);
		Assert.assertEquals(strDataExpectedSigns, 					(String) toData.getResultValue("Signs"));
		Assert.assertEquals(dblDataExpectedNullHypothesis,(double) Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000,0);
		Assert.assertEquals(dblDataExpectedAlpha, (double) Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedLowerLimit, (double) Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedUpperLimit, (double) Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedTValue,(double) Math.round(((Double)toData.getResultValue("dTValue")).doubleValue()*10000)/10000,0);
		Assert.assertEquals(dblDataExpectedPValue,(double) Math.round(((Double)toData.getResultValue("dPValue")).doubleValue()*10000)/10000, 0);
	}		
	
// TEST 1.26: H0: µ1 - µ2 =0, Nivel de Confianza: 95.
	public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_26()
	{
		VariableSets	vsData			= new VariableSets();
		Hashtable 		htVariables 	= new Hashtable();
		VariableInfo 	viData1			= getData1TechniqueAnalisysGroupsTStudent();
		VariableInfo 	viData2			= getData2TechniqueAnalisysGroupsTStudent();
		
		htVariables.put("Variable Respuesta", viData1);
		htVariables.put("Variable Explicativa", viData2);
		vsData.setVariableSets(htVariables);
		
		TechniqueInput 	tiData			= new TechniqueInput();
		
		tiData.setTechniqueName("TechniqueAnalisysGroupsTStudent");
		tiData.setTechniqueType("quantitative");
		tiData.setVariables(vsData);
		// This input tests against a difference of zero, with alternative 1 and 5 percent
		// significance, which by the same rule is reported as 95 confidence.
		tiData.setOption("Null Hypothesis", new Double(0.0));
		tiData.setOption("Alternative Hypothesis", new Integer(1));
		tiData.setOption("Alpha", new Double(5.0));
		tiData.setOption("Equality", new Integer(0));

		return tiData;
	}
}
