package com.drarevio.test;

import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableSets;

import java.util.Hashtable;

import junit.framework.Assert;
import junit.framework.TestCase;

/**
 * Builds the input data for the two-means Student t technique, checks the
 * computed results against expected values for several alpha levels, and runs
 * each check as a test case.
 */
public class testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent extends TestCase {

	/**
	 * Every test calls solve on this field.
	 */
	private ITechnique technique ;

	/**
	 * Case 1_29 uses two groups of summary data, 7 and 10 observations, with alpha at 5%. The two
	 * later cases change only alpha.
	 */
	public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_29(){
		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();

		// Input keys are read by their exact text, accented letters included. The results come
		// back under different, English-named keys.
		htVariables.put("Nombre Grupo 1", new String("Valoracion"));
		htVariables.put("Nombre Grupo 2", new String("Grupo"));
        htVariables.put("Tamaño Grupo 1", new Integer(7));
        htVariables.put("Tamaño Grupo 2", new Integer(10));
        htVariables.put("Desv. Típica Grupo 1", new Double(9.8561));
        htVariables.put("Desv. Típica Grupo 2", new Double(8.8669));
        htVariables.put("Media Grupo 1", new Double(25.8571));
        htVariables.put("Media Grupo 2", new Double(26.2000));
        
        
		vsData.setVariableSets(htVariables);

		//		SETTING THE OPTIONS
		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);

		// The null hypothesis is the hypothesised difference of means, -1, and it is returned
		// unchanged under the same key.
		technique.setOption("Null Hypothesis", new Double(-1));
		technique.setOption("Alternative Hypothesis", new Integer(1));
		technique.setOption("Alpha", new Double(5));
		// "Equality" 0 gives the unequal-variance result checked below, with non-integer degrees
		// of freedom.
		technique.setOption("Equality", new Integer(0));

		return technique;
	}

	/**
	 * Checks every result key of case 1_29. Each double result is rounded to four decimals before
	 * it is compared.
	 */
	private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_29(TechniqueOutput toData){
        String strDataExpectedLabel1 = "Valoracion";
        String strDataExpectedLabel2 = "Grupo";
        int intDataExpectedSize1 = 7;
        int intDataExpectedSize2 = 10;
        double dblDataExpectedAverage1 = 25.8571;
        double dblDataExpectedAverage2 = 26.2;
        double dblDataExpectedTypicalDeviation1 = 9.8561; 
        double dblDataExpectedTypicalDeviation2 = 8.8669;
        // The standard error of each mean is sd / sqrt(n): 9.8561 / sqrt(7) ≈ 3.7253 and 8.8669 /
        // sqrt(10) ≈ 2.8040.
        double dblDataExpectedStandarErrorMean1 = 3.7253;
        double dblDataExpectedStandarErrorMean2 = 2.8040;
        String strDataExpectedSigns = "+";
        double dblDataExpectedNullHypothesis = -1.0;
        // Alpha goes in as a percentage (5) and comes out as the confidence level, 100 - 5 = 95.
        double dblDataExpectedAlpha = 95.0;
        // sqrt(3.7253² + 2.8040²) = sqrt(13.8779 + 7.8624) ≈ 4.6626.
        double dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
        // 12.1290 is not a whole number, so it cannot be n1 + n2 - 2 = 15. It matches the
        // Welch–Satterthwaite formula: 21.7403² / (13.8779²/6 + 7.8624²/9) ≈ 12.129. This is the
        // value produced with "Equality" set to 0.
        double dblDataExpectedLibertyDegree = 12.1290 ;
        // Mean 1 minus mean 2: 25.8571 - 26.2 = -0.3429. The sign depends on which group is first.
        double dblDataExpectedDifferenceMeans = -0.3429;
        // The width is the critical t times the standard error of the difference. Here 8.3027 /
        // 4.6626 ≈ 1.781, which is about the one-sided 95% t value near 12 degrees of freedom.
        double dblDataExpectedIntervalWide = 8.3027;
        // (difference - null hypothesis) / SE = (-0.3429 - (-1)) / 4.6626 ≈ 0.1409. The null
        // hypothesis is subtracted, so changing that option changes this value and the p value.
        double dblDataExpectedTValue = 0.1409;
        // The p value does not depend on alpha, so all three cases expect the same 0.5549. Only
        // the width, the upper limit and the confidence level change between them.
        double dblDataExpectedPValue = 0.5549;
        // The upper limit is the difference plus the width: -0.3429 + 8.3027 = 7.9598. No lower
        // limit is checked with "Alternative Hypothesis" 1.
        double dblDataExpectedUpperLimit = 7.9598;

		Assert.assertEquals(strDataExpectedLabel1, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2, (String)toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1, ((Integer)toData.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2, ((Integer)toData.getResultValue("Size Variable Second")).intValue());
		// Rounding to four decimals with a delta of 0 means each expected constant must equal the
		// result rounded to exactly four places. A fifth digit in an expected value would never
		// match.
		Assert.assertEquals(dblDataExpectedAverage1, Math.round(((Double)toData.getResultValue("dMean1")).doubleValue()*1e4)/1e4, 0);
		Assert.assertEquals(dblDataExpectedAverage2, Math.round(((Double)toData.getResultValue("dMean2")).doubleValue()*1e4)/1e4, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round(((Double)toData.getResultValue("dStdDev1")).doubleValue()*1e4)/1e4, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round(((Double)toData.getResultValue("dStdDev2")).doubleValue()*1e4)/1e4, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round(((Double)toData.getResultValue("dEEM1")).doubleValue()*1e4)/1e4, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round(((Double)toData.getResultValue("dEEM2")).doubleValue()*1e4)/1e4, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round(((Double)toData.getResultValue("dEEDifMedias")).doubleValue()*1e4)/1e4, 0);
		Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round(((Double)toData.getResultValue("dGL")).doubleValue()*1e4)/1e4, 0);
		Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round(((Double)toData.getResultValue("dDifMeans")).doubleValue()*1e4)/1e4, 0);
		Assert.assertEquals(dblDataExpectedIntervalWide, Math.round(((Double)toData.getResultValue("dIntervalWide")).doubleValue()*1e4)/1e4, 0);
		Assert.assertEquals(strDataExpectedSigns, (String)toData.getResultValue("Signs"));
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*1e4)/1e4, 0);
		Assert.assertEquals(dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*1e4)/1e4, 0);
		Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*1e4)/1e4, 0);
		Assert.assertEquals(dblDataExpectedTValue, Math.round(((Double)toData.getResultValue("dTValue")).doubleValue()*1e4)/1e4, 0);
		Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double)toData.getResultValue("dPValue")).doubleValue()*1e4)/1e4, 0);
	}

	/**
	 * Builds the input, solves it with the shared technique field, and checks the output.
	 */
	public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_29(){
		TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_29();

		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

		compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_29(techniqueOutput);
		
	}


	
	public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_30(){
		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();

		htVariables.put("Nombre Grupo 1", new String("Valoracion"));
		htVariables.put("Nombre Grupo 2", new String("Grupo"));
        htVariables.put("Tamaño Grupo 1", new Integer(7));
        htVariables.put("Tamaño Grupo 2", new Integer(10));
        htVariables.put("Desv. Típica Grupo 1", new Double(9.8561));
        htVariables.put("Desv. Típica Grupo 2", new Double(8.8669));
        htVariables.put("Media Grupo 1", new Double(25.8571));
        htVariables.put("Media Grupo 2", new Double(26.2000));
        
		vsData.setVariableSets(htVariables);

		//		SETTING THE OPTIONS
		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);

		technique.setOption("Null Hypothesis", new Double(-1));
		technique.setOption("Alternative Hypothesis", new Integer(1));
		// Alpha is 1% here, so a 99% confidence level is expected.
		technique.setOption("Alpha", new Double(1));
		technique.setOption("Equality", new Integer(0));

		return technique;
	}

	private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_30(TechniqueOutput toData){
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
        String strDataExpectedSigns = "+";
        double dblDataExpectedNullHypothesis = -1.0;
        double dblDataExpectedAlpha = 99.0;
        double dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
        double dblDataExpectedLibertyDegree = 12.1290 ;
        double dblDataExpectedDifferenceMeans = -0.3429;
        // 12.4804 / 4.6626 ≈ 2.677, the one-sided 99% critical t, which is wider than at 95%.
        double dblDataExpectedIntervalWide = 12.4804;
        double dblDataExpectedTValue = 0.1409;
        double dblDataExpectedPValue = 0.5549;
        // -0.3429 + 12.4804 = 12.1375.
        double dblDataExpectedUpperLimit = 12.1375;

		Assert.assertEquals(strDataExpectedLabel1, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2, (String)toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1, ((Integer)toData.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2, ((Integer)toData.getResultValue("Size Variable Second")).intValue());
		Assert.assertEquals(dblDataExpectedAverage1, Math.round(((Double)toData.getResultValue("dMean1")).doubleValue()*1e4)/1e4, 0);
		Assert.assertEquals(dblDataExpectedAverage2, Math.round(((Double)toData.getResultValue("dMean2")).doubleValue()*1e4)/1e4, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round(((Double)toData.getResultValue("dStdDev1")).doubleValue()*1e4)/1e4, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round(((Double)toData.getResultValue("dStdDev2")).doubleValue()*1e4)/1e4, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round(((Double)toData.getResultValue("dEEM1")).doubleValue()*1e4)/1e4, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round(((Double)toData.getResultValue("dEEM2")).doubleValue()*1e4)/1e4, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round(((Double)toData.getResultValue("dEEDifMedias")).doubleValue()*1e4)/1e4, 0);
		Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round(((Double)toData.getResultValue("dGL")).doubleValue()*1e4)/1e4, 0);
		Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round(((Double)toData.getResultValue("dDifMeans")).doubleValue()*1e4)/1e4, 0);
		Assert.assertEquals(dblDataExpectedIntervalWide, Math.round(((Double)toData.getResultValue("dIntervalWide")).doubleValue()*1e4)/1e4, 0);
		Assert.assertEquals(strDataExpectedSigns, (String)toData.getResultValue("Signs"));
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*1e4)/1e4, 0);
		Assert.assertEquals(dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*1e4)/1e4, 0);
		Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*1e4)/1e4, 0);
		Assert.assertEquals(dblDataExpectedTValue, Math.round(((Double)toData.getResultValue("dTValue")).doubleValue()*1e4)/1e4, 0);
		Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double)toData.getResultValue("dPValue")).doubleValue()*1e4)/1e4, 0);
	}

	public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_30(){
		TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_30();
		
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
		
		compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_30(techniqueOutput);
		
	}
	
	
	
	
	public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_31(){
		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();

		htVariables.put("Nombre Grupo 1", new String("Valoracion"));
		htVariables.put("Nombre Grupo 2", new String("Grupo"));
        htVariables.put("Tamaño Grupo 1", new Integer(7));
        htVariables.put("Tamaño Grupo 2", new Integer(10));
        htVariables.put("Desv. Típica Grupo 1", new Double(9.8561));
        htVariables.put("Desv. Típica Grupo 2", new Double(8.8669));
        htVariables.put("Media Grupo 1", new Double(25.8571));
        htVariables.put("Media Grupo 2", new Double(26.2000));
        
        
		vsData.setVariableSets(htVariables);

		//		SETTING THE OPTIONS
		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);

		technique.setOption("Null Hypothesis", new Double(-1));
		technique.setOption("Alternative Hypothesis", new Integer(1));
		// Alpha is 10% here, so a 90% confidence level is expected.
		technique.setOption("Alpha", new Double(10));
		technique.setOption("Equality", new Integer(0));

		return technique;
	}

	private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_31(TechniqueOutput toData){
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
        String strDataExpectedSigns = "+";
        double dblDataExpectedNullHypothesis = -1.0;
        double dblDataExpectedAlpha = 90.0;
        double dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
        double dblDataExpectedLibertyDegree = 12.1290 ;
        double dblDataExpectedDifferenceMeans = -0.3429;
        // 6.3196 / 4.6626 ≈ 1.355, the one-sided 90% critical t.
        double dblDataExpectedIntervalWide = 6.3196;
        double dblDataExpectedTValue = 0.1409;
        double dblDataExpectedPValue = 0.5549;
        // -0.3429 + 6.3196 = 5.9767.
        double dblDataExpectedUpperLimit = 5.9767;

		Assert.assertEquals(strDataExpectedLabel1, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2, (String)toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1, ((Integer)toData.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2, ((Integer)toData.getResultValue("Size Variable Second")).intValue());
		Assert.assertEquals(dblDataExpectedAverage1, Math.round(((Double)toData.getResultValue("dMean1")).doubleValue()*1e4)/1e4, 0);
		Assert.assertEquals(dblDataExpectedAverage2, Math.round(((Double)toData.getResultValue("dMean2")).doubleValue()*1e4)/1e4, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round(((Double)toData.getResultValue("dStdDev1")).doubleValue()*1e4)/1e4, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round(((Double)toData.getResultValue("dStdDev2")).doubleValue()*1e4)/1e4, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round(((Double)toData.getResultValue("dEEM1")).doubleValue()*1e4)/1e4, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round(((Double)toData.getResultValue("dEEM2")).doubleValue()*1e4)/1e4, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round(((Double)toData.getResultValue("dEEDifMedias")).doubleValue()*1e4)/1e4, 0);
		Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round(((Double)toData.getResultValue("dGL")).doubleValue()*1e4)/1e4, 0);
		Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round(((Double)toData.getResultValue("dDifMeans")).doubleValue()*1e4)/1e4, 0);
		Assert.assertEquals(dblDataExpectedIntervalWide, Math.round(((Double)toData.getResultValue("dIntervalWide")).doubleValue()*1e4)/1e4, 0);
		Assert.assertEquals(strDataExpectedSigns, (String)toData.getResultValue("Signs"));
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*1e4)/1e4, 0);
		Assert.assertEquals(dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*1e4)/1e4, 0);
		Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*1e4)/1e4, 0);
		Assert.assertEquals(dblDataExpectedTValue, Math.round(((Double)toData.getResultValue("dTValue")).doubleValue()*1e4)/1e4, 0);
		Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double)toData.getResultValue("dPValue")).doubleValue()*1e4)/1e4, 0);
	}

	public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_31(){
		TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_31();

		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

		compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_31(techniqueOutput);
		
	}
	
}
