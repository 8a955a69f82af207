package com.drarevio.test;

import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableInfo;
import com.drarevio.stat.VariableSets;

import java.util.Hashtable;

import junit.framework.TestCase;

/**
 * Each case builds a TechniqueInput, runs it through the technique field and checks every named
 * result. All cases share the same two samples, so between cases only the figures that depend on
 * alpha change.
 */
public class testTechniqueAnalisysGroupsTStudent extends TestCase {
	private ITechnique technique;

	/**
	 * Expected figures for the 95 percent case. The derived values must agree with each other. The
	 * mean difference is 25.8571 - 26.2 = -0.3429. Each standard error of the mean is the
	 * deviation over the square root of the size, e.g. 9.8561 / sqrt(7) = 3.7253.
	 */
	private void compareResultTechniqueAnalisysGroupsTStudent1_32(TechniqueOutput toData)
	{
		String strDataExpectedLabel1				= "Valoracion";
		String strDataExpectedLabel2				= "Grupo";
		int intDataExpectedSize1				= 7;
		int intDataExpectedSize2				= 10;
		double dblDataExpectedAverage1				= 25.8571;
		double dblDataExpectedAverage2				= 26.2;
		double dblDataExpectedTypicalDeviation1				= 9.8561;
		double dblDataExpectedTypicalDeviation2				= 8.8669;
		double dblDataExpectedStandarErrorMean1				= 3.7253;
		double dblDataExpectedStandarErrorMean2				= 2.8040;
		
		// datos esperados con alpha = 0.05
		String strDataExpectedSigns			= "-";
		double dblDataExpectedNullHypothesis				= 0.0;
		double dblDataExpectedAlpha				= 95.0;
		// Equals sqrt(3.7253² + 2.8040²) = sqrt(21.740) = 4.6626, the two standard errors combined
		// without pooling.
		double dblDataExpectedStandarErrorDifferenceMeans				= 4.6626;
		// The degrees of freedom are fractional (12.1290), not 7 + 10 - 2 = 15, so these
		// expectations do not use a pooled-variance count.
		double dblDataExpectedLibertyDegree				= 12.1290;
		double dblDataExpectedDifferenceMeans				= -0.3429;
		// The width is a one-tailed t quantile times the standard error of the difference: 8.3027
		// / 4.6626 = 1.7807 at 95 percent.
		double dblDataExpectedIntervalWide				= 8.3027;
		
		// The difference over its standard error: -0.3429 / 4.6626 = -0.0735.
		double dblDataExpectedTValue				= -0.0735;
		// Just above 0.5 because t is slightly negative, so this is the upper-tail probability
		// above t, not a two-sided value.
		double dblDataExpectedPValue				= 0.5287;
		// The difference minus the width: -0.3429 - 8.3027 = -8.6456.
		double dblDataExpectedLowerLimit				= -8.6456;

		// The casts require the output to hold String, Integer and Double objects under exactly
		// these keys. A missing key or a different wrapper type fails with an exception rather
		// than an assertion.
		assertEquals(strDataExpectedLabel1, (String)toData.getResultValue("Name Variable First") );
		assertEquals(strDataExpectedLabel2, (String)toData.getResultValue("Name Variable Second") );
		assertEquals(intDataExpectedSize1, ((Integer)toData.getResultValue("Size Variable First")).intValue() );
		assertEquals(intDataExpectedSize2, ((Integer)toData.getResultValue("Size Variable Second")).intValue() );
		
		// Results are rounded to four decimals and compared with zero tolerance, so each expected
		// constant must be the exact four-decimal rounding, e.g. 2.80396 becomes 2.8040.
		// Math.round rounds halves upward, so a negative value ending in exactly 5 rounds toward
		// zero.
		assertEquals(dblDataExpectedAverage1, Math.round(((Double)toData.getResultValue("dMean1")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedAverage2, Math.round(((Double)toData.getResultValue("dMean2")).doubleValue() * 10000) / 10000.0, 0);
		
		assertEquals(dblDataExpectedTypicalDeviation1, Math.round(((Double)toData.getResultValue("dStdDev1")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedTypicalDeviation2, Math.round(((Double)toData.getResultValue("dStdDev2")).doubleValue() * 10000) / 10000.0, 0);
		
		assertEquals(dblDataExpectedStandarErrorMean1, Math.round(((Double)toData.getResultValue("dEEM1")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedStandarErrorMean2, Math.round(((Double)toData.getResultValue("dEEM2")).doubleValue() * 10000) / 10000.0, 0);
		
		assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round(((Double)toData.getResultValue("dEEDifMedias")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedLibertyDegree, Math.round(((Double)toData.getResultValue("dGL")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedDifferenceMeans, Math.round(((Double)toData.getResultValue("dDifMeans")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedIntervalWide, Math.round(((Double)toData.getResultValue("dIntervalWide")).doubleValue() * 10000) / 10000.0, 0);

		assertEquals(strDataExpectedSigns, 		 (String)toData.getResultValue("Signs") );
		assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedAlpha, 			Math.round(((Double)toData.getResultValue("Alpha")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedLowerLimit, 			Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue() * 10000) / 10000.0, 0);

		assertEquals(dblDataExpectedTValue, 			Math.round(((Double)toData.getResultValue("dTValue")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedPValue, 			Math.round(((Double)toData.getResultValue("dPValue")).doubleValue() * 10000) / 10000.0, 0);
	}
	
	public void testTechniqueAnalisysGroupsTStudent1_32()
	{
		TechniqueInput techniqueInput 	= getDataTechniqueAnalisysGroupsTStudent1_32();

		TechniqueOutput techniqueOutput 	= technique.solve(techniqueInput);
		
		compareResultTechniqueAnalisysGroupsTStudent1_32(techniqueOutput);				
	}	
	
	
	/**
	 * The data and options match the other builders except Alpha. The alpha option is given in
	 * percent, 1.0 here, not as the 0.01 written above the matching expectations.
	 */
	public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_33()
	{
		VariableSets    vsData 	= new VariableSets();
	    Hashtable<String,VariableInfo> htVariables = new Hashtable<String,VariableInfo>();
	    VariableInfo   viData1;
	    VariableInfo   viData2;

	    // definicion de las variables a probar
		viData1 	= getData1TechniqueAnalisysGroupsTStudent();
		viData2 	= getData2TechniqueAnalisysGroupsTStudent();

		htVariables.put("Variable Respuesta", viData1);
		htVariables.put("Variable Explicativa", viData2);
		
		vsData.setVariableSets(htVariables);

		// definicion de las opciones de calculo
		TechniqueInput technique = new TechniqueInput();
		
		// Inside this builder the local TechniqueInput named technique hides the ITechnique field
		// of the same name.
		technique.setTechniqueName("TechniqueAnalisysGroupsTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);
	    technique.setOption("Null Hypothesis", new Double(0.0));
		technique.setOption("Alternative Hypothesis", new Integer(2));
		// The option is in percent: 1.0 asks for a 99 percent interval.
		technique.setOption("Alpha", new Double(1.0));							// Alpha (probabilidad de error de Tipo I), el intervalo de confianza será 1-alpha
	    technique.setOption("Equality", new Integer(0));
		
		return technique;
	}


	// datos esperados con alpha = 0.01
	private void compareResultTechniqueAnalisysGroupsTStudent1_33(TechniqueOutput toData)
	{
		String strDataExpectedLabel1				= "Valoracion";
		String strDataExpectedLabel2				= "Grupo";
		int intDataExpectedSize1				= 7;
		int intDataExpectedSize2				= 10;
		double dblDataExpectedAverage1				= 25.8571;
		double dblDataExpectedAverage2				= 26.2;
		double dblDataExpectedTypicalDeviation1				= 9.8561;
		double dblDataExpectedTypicalDeviation2				= 8.8669;
		double dblDataExpectedStandarErrorMean1				= 3.7253;
		double dblDataExpectedStandarErrorMean2				= 2.8040;
		String strDataExpectedSigns			= "-";
		double dblDataExpectedNullHypothesis				= 0.0;
		// The option Alpha 1.0 comes back as 99.0. The result reports the confidence level, 100
		// minus the alpha option.
		double dblDataExpectedAlpha				= 99.0;
		double dblDataExpectedStandarErrorDifferenceMeans				= 4.6626;
		double dblDataExpectedLibertyDegree				= 12.1290;
		double dblDataExpectedDifferenceMeans				= -0.3429;
		// At 99 percent, 12.4804 / 4.6626 = 2.6767. The t value, p value and degrees of freedom
		// match the 95 percent case because alpha does not enter them.
		double dblDataExpectedIntervalWide				= 12.4804;
		
		double dblDataExpectedTValue				= -0.0735;
		double dblDataExpectedPValue				= 0.5287;
		// -0.3429 - 12.4804 = -12.8233.
		double dblDataExpectedLowerLimit				= -12.8233;

		assertEquals(strDataExpectedLabel1, (String)toData.getResultValue("Name Variable First") );
		assertEquals(strDataExpectedLabel2, (String)toData.getResultValue("Name Variable Second") );
		assertEquals(intDataExpectedSize1, ((Integer)toData.getResultValue("Size Variable First")).intValue() );
		assertEquals(intDataExpectedSize2, ((Integer)toData.getResultValue("Size Variable Second")).intValue() );
		
		assertEquals(dblDataExpectedAverage1, Math.round(((Double)toData.getResultValue("dMean1")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedAverage2, Math.round(((Double)toData.getResultValue("dMean2")).doubleValue() * 10000) / 10000.0, 0);
		
		assertEquals(dblDataExpectedTypicalDeviation1, Math.round(((Double)toData.getResultValue("dStdDev1")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedTypicalDeviation2, Math.round(((Double)toData.getResultValue("dStdDev2")).doubleValue() * 10000) / 10000.0, 0);
		
		assertEquals(dblDataExpectedStandarErrorMean1, Math.round(((Double)toData.getResultValue("dEEM1")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedStandarErrorMean2, Math.round(((Double)toData.getResultValue("dEEM2")).doubleValue() * 10000) / 10000.0, 0);
		
		assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round(((Double)toData.getResultValue("dEEDifMedias")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedLibertyDegree, Math.round(((Double)toData.getResultValue("dGL")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedDifferenceMeans, Math.round(((Double)toData.getResultValue("dDifMeans")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedIntervalWide, Math.round(((Double)toData.getResultValue("dIntervalWide")).doubleValue() * 10000) / 10000.0, 0);

		assertEquals(strDataExpectedSigns, 		 (String)toData.getResultValue("Signs") );
		assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedAlpha, 			Math.round(((Double)toData.getResultValue("Alpha")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedLowerLimit, 			Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue() * 10000) / 10000.0, 0);

		assertEquals(dblDataExpectedTValue, 			Math.round(((Double)toData.getResultValue("dTValue")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedPValue, 			Math.round(((Double)toData.getResultValue("dPValue")).doubleValue() * 10000) / 10000.0, 0);
	}

	
	public void testTechniqueAnalisysGroupsTStudent1_33()
	{
		TechniqueInput techniqueInput 	= getDataTechniqueAnalisysGroupsTStudent1_33();

		TechniqueOutput techniqueOutput 	= technique.solve(techniqueInput);
		
		compareResultTechniqueAnalisysGroupsTStudent1_33(techniqueOutput);				
	}	


	/**
	 * Identical to the 1.0 builder except that Alpha is 10.0.
	 */
	public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_34()
	{
		VariableSets    vsData 	= new VariableSets();
	    Hashtable<String,VariableInfo> htVariables = new Hashtable<String,VariableInfo>();
	    VariableInfo   viData1;
	    VariableInfo   viData2;

	    // definicion de las variables a probar
		viData1 	= getData1TechniqueAnalisysGroupsTStudent();
		viData2 	= getData2TechniqueAnalisysGroupsTStudent();

		htVariables.put("Variable Respuesta", viData1);
		htVariables.put("Variable Explicativa", viData2);
		
		vsData.setVariableSets(htVariables);

		// definicion de las opciones de calculo
		TechniqueInput technique = new TechniqueInput();
		
		technique.setTechniqueName("TechniqueAnalisysGroupsTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);
	    technique.setOption("Null Hypothesis", new Double(0.0));
		technique.setOption("Alternative Hypothesis", new Integer(2));
		// 10.0 asks for a 90 percent interval, reported back as 90.0.
		technique.setOption("Alpha", new Double(10.0));							// Alpha (probabilidad de error de Tipo I), el intervalo de confianza será 1-alpha
	    technique.setOption("Equality", new Integer(0));
		
		return technique;
	}


	// datos esperados con alpha = 0.10
	private void compareResultTechniqueAnalisysGroupsTStudent1_34(TechniqueOutput toData)
	{
		String strDataExpectedLabel1				= "Valoracion";
		String strDataExpectedLabel2				= "Grupo";
		int intDataExpectedSize1				= 7;
		int intDataExpectedSize2				= 10;
		double dblDataExpectedAverage1				= 25.8571;
		double dblDataExpectedAverage2				= 26.2;
		double dblDataExpectedTypicalDeviation1				= 9.8561;
		double dblDataExpectedTypicalDeviation2				= 8.8669;
		double dblDataExpectedStandarErrorMean1				= 3.7253;
		double dblDataExpectedStandarErrorMean2				= 2.8040;
		String strDataExpectedSigns			= "-";
		double dblDataExpectedNullHypothesis				= 0.0;
		double dblDataExpectedAlpha				= 90.0;
		double dblDataExpectedStandarErrorDifferenceMeans				= 4.6626;
		double dblDataExpectedLibertyDegree				= 12.1290;
		double dblDataExpectedDifferenceMeans				= -0.3429;
		// 6.3196 / 4.6626 = 1.3554, the narrowest width of the three because the confidence level
		// is lowest.
		double dblDataExpectedIntervalWide				= 6.3196;
		
		double dblDataExpectedTValue				= -0.0735;
		double dblDataExpectedPValue				= 0.5287;
		// -0.3429 - 6.3196 = -6.6625.
		double dblDataExpectedLowerLimit				= -6.6625;

		assertEquals(strDataExpectedLabel1, (String)toData.getResultValue("Name Variable First") );
		assertEquals(strDataExpectedLabel2, (String)toData.getResultValue("Name Variable Second") );
		assertEquals(intDataExpectedSize1, ((Integer)toData.getResultValue("Size Variable First")).intValue() );
		assertEquals(intDataExpectedSize2, ((Integer)toData.getResultValue("Size Variable Second")).intValue() );
		
		assertEquals(dblDataExpectedAverage1, Math.round(((Double)toData.getResultValue("dMean1")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedAverage2, Math.round(((Double)toData.getResultValue("dMean2")).doubleValue() * 10000) / 10000.0, 0);
		
		assertEquals(dblDataExpectedTypicalDeviation1, Math.round(((Double)toData.getResultValue("dStdDev1")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedTypicalDeviation2, Math.round(((Double)toData.getResultValue("dStdDev2")).doubleValue() * 10000) / 10000.0, 0);
		
		assertEquals(dblDataExpectedStandarErrorMean1, Math.round(((Double)toData.getResultValue("dEEM1")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedStandarErrorMean2, Math.round(((Double)toData.getResultValue("dEEM2")).doubleValue() * 10000) / 10000.0, 0);
		
		assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round(((Double)toData.getResultValue("dEEDifMedias")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedLibertyDegree, Math.round(((Double)toData.getResultValue("dGL")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedDifferenceMeans, Math.round(((Double)toData.getResultValue("dDifMeans")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedIntervalWide, Math.round(((Double)toData.getResultValue("dIntervalWide")).doubleValue() * 10000) / 10000.0, 0);

		assertEquals(strDataExpectedSigns, 		 (String)toData.getResultValue("Signs") );
		assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedAlpha, 			Math.round(((Double)toData.getResultValue("Alpha")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedLowerLimit, 			Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue() * 10000) / 10000.0, 0);

		assertEquals(dblDataExpectedTValue, 			Math.round(((Double)toData.getResultValue("dTValue")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedPValue, 			Math.round(((Double)toData.getResultValue("dPValue")).doubleValue() * 10000) / 10000.0, 0);
	}

	
	public void testTechniqueAnalisysGroupsTStudent1_34()
	{
		TechniqueInput techniqueInput 	= getDataTechniqueAnalisysGroupsTStudent1_34();

		TechniqueOutput techniqueOutput 	= technique.solve(techniqueInput);
		
		compareResultTechniqueAnalisysGroupsTStudent1_34(techniqueOutput);				
	}	
	


	/**
	 * Same data as the other builders, but the null hypothesis is -1.0 instead of 0.0, with Alpha
	 * 5.0.
	 */
	public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_35()
	{
		VariableSets    vsData 	= new VariableSets();
	    Hashtable<String,VariableInfo> htVariables = new Hashtable<String,VariableInfo>();
	    VariableInfo   viData1;
	    VariableInfo   viData2;

	    // definicion de las variables a probar
		viData1 	= getData1TechniqueAnalisysGroupsTStudent();
		viData2 	= getData2TechniqueAnalisysGroupsTStudent();

		htVariables.put("Variable Respuesta", viData1);
		htVariables.put("Variable Explicativa", viData2);
		
		vsData.setVariableSets(htVariables);

		// definicion de las opciones de calculo
		TechniqueInput technique = new TechniqueInput();
		
		technique.setTechniqueName("TechniqueAnalisysGroupsTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);
	    technique.setOption("Null Hypothesis", new Double(-1.0));
		technique.setOption("Alternative Hypothesis", new Integer(2));
		technique.setOption("Alpha", new Double(5.0));							// Alpha (probabilidad de error de Tipo I), el intervalo de confianza será 1-alpha
	    technique.setOption("Equality", new Integer(0));
		
		return technique;
	}
}
