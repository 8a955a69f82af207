package com.drarevio.test;

import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableSets;

import java.util.Hashtable;

import junit.framework.Assert;
import junit.framework.TestCase;

/**
 * Each case feeds summary statistics (group sizes, means and standard deviations) instead of raw
 * data, then checks every result key the technique reports. The three cases share all inputs
 * except the Alpha option, so only the confidence level, interval width and lower limit differ
 * between them.
 */
public class testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent extends TestCase {
	private ITechnique technique;

	

/**
 * Builds the input data for test case 1_32.
 *
 */
	public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_32(){			
		
		VariableSets vsData=new VariableSets();	
		Hashtable htVariables=new Hashtable();
	
		// These strings are hashtable keys, so a lookup finds them only by exact equality,
		// accented letters included; the source must be compiled with an encoding that keeps "ñ"
		// and "í" intact.
		htVariables.put("Nombre Grupo 1", new String ("Valoracion"));
		htVariables.put("Nombre Grupo 2", new String ("Grupo"));

		htVariables.put("Tamaño Grupo 1", new Integer(7));
		htVariables.put("Tamaño Grupo 2", new Integer(10));	
		htVariables.put("Desv. Típica Grupo 1", new Double(9.8561));
		htVariables.put("Desv. Típica Grupo 2", new Double(8.8669));
		htVariables.put("Media Grupo 1", new Double(25.8571));
		htVariables.put("Media Grupo 2", new Double(26.2));
		
		vsData.setVariableSets(htVariables);
	
		TechniqueInput technique=new TechniqueInput();
		technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
	    technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);
		technique.setOption("Null Hypothesis", new Double(0));
        technique.setOption("Alternative Hypothesis", new Integer(2));
		// Alpha is given in percent; the expected "Alpha" result is the confidence level 100 -
		// Alpha, so 5 here must come back as 95.
		technique.setOption("Alpha", new Double(5));
        // With Equality 0 the expected results use separate variances: the standard error of the
        // difference is unpooled and the degrees of freedom are fractional.
        technique.setOption("Equality", new Integer(0));
        
		return technique;	
	}
	
	private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_32(TechniqueOutput toData)	{
		
		String strDataExpectedLabel1="Valoracion";
		String strDataExpectedLabel2="Grupo";
				
		// result values	
		int intDataExpectedSize1=7;
		int intDataExpectedSize2=10;
		
		double dblDataExpectedAverage1=25.8571;
		double dblDataExpectedAverage2=26.2;

		double dblDataExpectedTypicalDeviation1=9.8561;
		double dblDataExpectedTypicalDeviation2=8.8669;
		
		// Standard error of each mean is SD / sqrt(n): 9.8561 / sqrt(7) = 3.7253 and 8.8669 /
		// sqrt(10) = 2.8040.
		double dblDataExpectedStandarErrorMean1=3.7253;
		double dblDataExpectedStandarErrorMean2=2.8040;

		String strDataExpectedSigns="-";

		double dblDataExpectedNullHypothesis=0;
		double dblDataExpectedAlpha=95;

		// sqrt(3.7253^2 + 2.8040^2) = sqrt(13.8779 + 7.8624) = 4.6626, the unpooled standard error
		// of the difference.
		double dblDataExpectedStandarErrorDifferenceMeans=4.6626;
		// Welch-Satterthwaite: 21.7403^2 / (13.8779^2/6 + 7.8624^2/9) = 472.64 / 38.97, about
		// 12.129, so an integer degrees-of-freedom value would fail this check.
		double dblDataExpectedLibertyDegree=12.129;
		// Mean 1 minus mean 2: 25.8571 - 26.2 = -0.3429.
		double dblDataExpectedDifferenceMeans=-0.3429;
		// Width is the standard error of the difference times the one-tailed t quantile at 1 -
		// Alpha: 4.6626 * 1.7807 = 8.3027 for Alpha 5.
		double dblDataExpectedIntervalWide=8.3027;
		// -0.3429 / 4.6626 = -0.0735.
		double dblDataExpectedTValue=-0.0735;
		// 0.5287 is the upper-tail probability P(T > -0.0735) with about 12.1 degrees of freedom,
		// not a two-sided value, which would be near 0.94.
		double dblDataExpectedPValue=0.5287;
		// Lower limit is the difference minus the width: -0.3429 - 8.3027 = -8.6456. Only this
		// limit is asserted.
		double dblDataExpectedLowerLimit=-8.6456;

	
		Assert.assertEquals(strDataExpectedLabel1,(String)toData.getResultValue("Name Variable First"));	
		Assert.assertEquals(strDataExpectedLabel2,(String)toData.getResultValue("Name Variable Second"));									
		// The casts mean a result stored with another boxed type throws ClassCastException instead
		// of failing an assertion.
		Assert.assertEquals(intDataExpectedSize1,((Integer)toData.getResultValue("Size Variable First")).intValue());	
		Assert.assertEquals(intDataExpectedSize2,((Integer)toData.getResultValue("Size Variable Second")).intValue());							
		// The actual value is rounded to four decimals with Math.round and compared with delta
		// 0.0, so the rounded result must equal the expected literal exactly; a mean of 25.85712
		// passes as 25.8571, while 25.85716 rounds to 25.8572 and fails.
		Assert.assertEquals(dblDataExpectedAverage1,Math.round(((Double)toData.getResultValue("dMean1")).doubleValue()*10000)/10000.0,0.0);
		Assert.assertEquals(dblDataExpectedAverage2,Math.round(((Double)toData.getResultValue("dMean2")).doubleValue()*10000)/10000.0,0.0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation1,Math.round(((Double)toData.getResultValue("dStdDev1")).doubleValue()*10000)/10000.0,0.0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation2,Math.round(((Double)toData.getResultValue("dStdDev2")).doubleValue()*10000)/10000.0,0.0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean1,Math.round(((Double)toData.getResultValue("dEEM1")).doubleValue()*10000)/10000.0,0.0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean2,Math.round(((Double)toData.getResultValue("dEEM2")).doubleValue()*10000)/10000.0,0.0);
		Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans,Math.round(((Double)toData.getResultValue("dEEDifMedias")).doubleValue()*10000)/10000.0,0.0);
		Assert.assertEquals(dblDataExpectedLibertyDegree,Math.round(((Double)toData.getResultValue("dGL")).doubleValue()*10000)/10000.0,0.0);
		Assert.assertEquals(dblDataExpectedDifferenceMeans,Math.round(((Double)toData.getResultValue("dDifMeans")).doubleValue()*10000)/10000.0,0.0);
		Assert.assertEquals(dblDataExpectedIntervalWide,Math.round(((Double)toData.getResultValue("dIntervalWide")).doubleValue()*10000)/10000.0,0.0);
		Assert.assertEquals(strDataExpectedSigns,(String)toData.getResultValue("Signs"));
		Assert.assertEquals(dblDataExpectedNullHypothesis,Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0,0.0);
		Assert.assertEquals(dblDataExpectedAlpha,Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0,0.0);
		Assert.assertEquals(dblDataExpectedLowerLimit,Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0,0.0);
		Assert.assertEquals(dblDataExpectedTValue,Math.round(((Double)toData.getResultValue("dTValue")).doubleValue()*10000)/10000.0,0.0);
		Assert.assertEquals(dblDataExpectedPValue,Math.round(((Double)toData.getResultValue("dPValue")).doubleValue()*10000)/10000.0,0.0);
		

		
	}
		
	/**
	 * Builds the input, runs it through solve and asserts every reported value against the figures
	 * worked out in the comparison method.
	 */
	public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_32(){
		TechniqueInput techniqueInput=getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_32();
		TechniqueOutput techniqueOutput=technique.solve(techniqueInput);
		compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_32(techniqueOutput);
	}
	

	public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_33(){			
			
			VariableSets vsData=new VariableSets();	
			Hashtable htVariables=new Hashtable();
		
			htVariables.put("Nombre Grupo 1", new String ("Valoracion"));
			htVariables.put("Nombre Grupo 2", new String ("Grupo"));

			htVariables.put("Tamaño Grupo 1", new Integer(7));
			htVariables.put("Tamaño Grupo 2", new Integer(10));	
			htVariables.put("Desv. Típica Grupo 1", new Double(9.8561));
			htVariables.put("Desv. Típica Grupo 2", new Double(8.8669));
			htVariables.put("Media Grupo 1", new Double(25.8571));
			htVariables.put("Media Grupo 2", new Double(26.2));
			
			vsData.setVariableSets(htVariables);
		
			TechniqueInput technique=new TechniqueInput();
			technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
		    technique.setTechniqueType("quantitative");
			technique.setVariables(vsData);
			technique.setOption("Null Hypothesis", new Double(0));
	        technique.setOption("Alternative Hypothesis", new Integer(2));
			// Alpha 1 instead of 5; expected confidence level becomes 99 and only the width and
			// lower limit move.
			technique.setOption("Alpha", new Double(1));
	        technique.setOption("Equality", new Integer(0));
	        
			return technique;	
		}
		
		private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_33(TechniqueOutput toData)	{
			
			String strDataExpectedLabel1="Valoracion";
			String strDataExpectedLabel2="Grupo";
					
			// result values	
			int intDataExpectedSize1=7;
			int intDataExpectedSize2=10;
			
			double dblDataExpectedAverage1=25.8571;
			double dblDataExpectedAverage2=26.2;
 
			double dblDataExpectedTypicalDeviation1=9.8561;
			double dblDataExpectedTypicalDeviation2=8.8669;
			
			double dblDataExpectedStandarErrorMean1=3.7253;
			double dblDataExpectedStandarErrorMean2=2.8040;

			String strDataExpectedSigns="-";

			double dblDataExpectedNullHypothesis=0;
			double dblDataExpectedAlpha=99;
 
			double dblDataExpectedStandarErrorDifferenceMeans=4.6626;
			double dblDataExpectedLibertyDegree=12.129;
			double dblDataExpectedDifferenceMeans=-0.3429;
			// 4.6626 * 2.6767 = 12.4804, using the one-tailed t quantile at 0.99 with about 12.1
			// degrees of freedom.
			double dblDataExpectedIntervalWide=12.4804;
			double dblDataExpectedTValue=-0.0735;
			double dblDataExpectedPValue=0.5287;
			// -0.3429 - 12.4804 = -12.8233.
			double dblDataExpectedLowerLimit=-12.8233;

		
			Assert.assertEquals(strDataExpectedLabel1,(String)toData.getResultValue("Name Variable First"));	
			Assert.assertEquals(strDataExpectedLabel2,(String)toData.getResultValue("Name Variable Second"));									
			Assert.assertEquals(intDataExpectedSize1,((Integer)toData.getResultValue("Size Variable First")).intValue());	
			Assert.assertEquals(intDataExpectedSize2,((Integer)toData.getResultValue("Size Variable Second")).intValue());							
			Assert.assertEquals(dblDataExpectedAverage1,Math.round(((Double)toData.getResultValue("dMean1")).doubleValue()*10000)/10000.0,0.0);
			Assert.assertEquals(dblDataExpectedAverage2,Math.round(((Double)toData.getResultValue("dMean2")).doubleValue()*10000)/10000.0,0.0);
			Assert.assertEquals(dblDataExpectedTypicalDeviation1,Math.round(((Double)toData.getResultValue("dStdDev1")).doubleValue()*10000)/10000.0,0.0);
			Assert.assertEquals(dblDataExpectedTypicalDeviation2,Math.round(((Double)toData.getResultValue("dStdDev2")).doubleValue()*10000)/10000.0,0.0);
			Assert.assertEquals(dblDataExpectedStandarErrorMean1,Math.round(((Double)toData.getResultValue("dEEM1")).doubleValue()*10000)/10000.0,0.0);
			Assert.assertEquals(dblDataExpectedStandarErrorMean2,Math.round(((Double)toData.getResultValue("dEEM2")).doubleValue()*10000)/10000.0,0.0);
			Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans,Math.round(((Double)toData.getResultValue("dEEDifMedias")).doubleValue()*10000)/10000.0,0.0);
			Assert.assertEquals(dblDataExpectedLibertyDegree,Math.round(((Double)toData.getResultValue("dGL")).doubleValue()*10000)/10000.0,0.0);
			Assert.assertEquals(dblDataExpectedDifferenceMeans,Math.round(((Double)toData.getResultValue("dDifMeans")).doubleValue()*10000)/10000.0,0.0);
			Assert.assertEquals(dblDataExpectedIntervalWide,Math.round(((Double)toData.getResultValue("dIntervalWide")).doubleValue()*10000)/10000.0,0.0);
			Assert.assertEquals(strDataExpectedSigns,(String)toData.getResultValue("Signs"));
			Assert.assertEquals(dblDataExpectedNullHypothesis,Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0,0.0);
			Assert.assertEquals(dblDataExpectedAlpha,Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0,0.0);
			Assert.assertEquals(dblDataExpectedLowerLimit,Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0,0.0);
			Assert.assertEquals(dblDataExpectedTValue,Math.round(((Double)toData.getResultValue("dTValue")).doubleValue()*10000)/10000.0,0.0);
			Assert.assertEquals(dblDataExpectedPValue,Math.round(((Double)toData.getResultValue("dPValue")).doubleValue()*10000)/10000.0,0.0);
			
		}
		public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_33(){
			TechniqueInput techniqueInput=getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_33();
			TechniqueOutput techniqueOutput=technique.solve(techniqueInput);
			compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_33(techniqueOutput);
		}

		public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_34(){			
			
			VariableSets vsData=new VariableSets();	
			Hashtable htVariables=new Hashtable();
		
			htVariables.put("Nombre Grupo 1", new String ("Valoracion"));
			htVariables.put("Nombre Grupo 2", new String ("Grupo"));

			htVariables.put("Tamaño Grupo 1", new Integer(7));
			htVariables.put("Tamaño Grupo 2", new Integer(10));	
			htVariables.put("Desv. Típica Grupo 1", new Double(9.8561));
			htVariables.put("Desv. Típica Grupo 2", new Double(8.8669));
			htVariables.put("Media Grupo 1", new Double(25.8571));
			htVariables.put("Media Grupo 2", new Double(26.2));
			
			vsData.setVariableSets(htVariables);
		
			TechniqueInput technique=new TechniqueInput();
			technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
		    technique.setTechniqueType("quantitative");
			technique.setVariables(vsData);
			technique.setOption("Null Hypothesis", new Double(0));
	        technique.setOption("Alternative Hypothesis", new Integer(2));
			// Alpha 10 instead of 5; expected confidence level becomes 90 and only the width and
			// lower limit move.
			technique.setOption("Alpha", new Double(10));
	        technique.setOption("Equality", new Integer(0));
	        
			return technique;	
		}
		
		private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_34(TechniqueOutput toData)	{
			
			String strDataExpectedLabel1="Valoracion";
			String strDataExpectedLabel2="Grupo";
					
			// result values	
			int intDataExpectedSize1=7;
			int intDataExpectedSize2=10;
			
			double dblDataExpectedAverage1=25.8571;
			double dblDataExpectedAverage2=26.2;
 
			double dblDataExpectedTypicalDeviation1=9.8561;
			double dblDataExpectedTypicalDeviation2=8.8669;
			
			double dblDataExpectedStandarErrorMean1=3.7253;
			double dblDataExpectedStandarErrorMean2=2.8040;

			String strDataExpectedSigns="-";

			double dblDataExpectedNullHypothesis=0;
			double dblDataExpectedAlpha=90;
 
			double dblDataExpectedStandarErrorDifferenceMeans=4.6626;
			double dblDataExpectedLibertyDegree=12.129;
			double dblDataExpectedDifferenceMeans=-0.3429;
			// 4.6626 * 1.3554 = 6.3196, using the one-tailed t quantile at 0.90 with about 12.1
			// degrees of freedom.
			double dblDataExpectedIntervalWide=6.3196;
			double dblDataExpectedTValue=-0.0735;
			double dblDataExpectedPValue=0.5287;
			// -0.3429 - 6.3196 = -6.6625.
			double dblDataExpectedLowerLimit=-6.6625;

		
			Assert.assertEquals(strDataExpectedLabel1,(String)toData.getResultValue("Name Variable First"));	
			Assert.assertEquals(strDataExpectedLabel2,(String)toData.getResultValue("Name Variable Second"));									
			Assert.assertEquals(intDataExpectedSize1,((Integer)toData.getResultValue("Size Variable First")).intValue());	
			Assert.assertEquals(intDataExpectedSize2,((Integer)toData.getResultValue("Size Variable Second")).intValue());							
			Assert.assertEquals(dblDataExpectedAverage1,Math.round(((Double)toData.getResultValue("dMean1")).doubleValue()*10000)/10000.0,0.0);
			Assert.assertEquals(dblDataExpectedAverage2,Math.round(((Double)toData.getResultValue("dMean2")).doubleValue()*10000)/10000.0,0.0);
			Assert.assertEquals(dblDataExpectedTypicalDeviation1,Math.round(((Double)toData.getResultValue("dStdDev1")).doubleValue()*10000)/10000.0,0.0);
			Assert.assertEquals(dblDataExpectedTypicalDeviation2,Math.round(((Double)toData.getResultValue("dStdDev2")).doubleValue()*10000)/10000.0,0.0);
			Assert.assertEquals(dblDataExpectedStandarErrorMean1,Math.round(((Double)toData.getResultValue("dEEM1")).doubleValue()*10000)/10000.0,0.0);
			Assert.assertEquals(dblDataExpectedStandarErrorMean2,Math.round(((Double)toData.getResultValue("dEEM2")).doubleValue()*10000)/10000.0,0.0);
			Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans,Math.round(((Double)toData.getResultValue("dEEDifMedias")).doubleValue()*10000)/10000.0,0.0);
			Assert.assertEquals(dblDataExpectedLibertyDegree,Math.round(((Double)toData.getResultValue("dGL")).doubleValue()*10000)/10000.0,0.0);
			Assert.assertEquals(dblDataExpectedDifferenceMeans,Math.round(((Double)toData.getResultValue("dDifMeans")).doubleValue()*10000)/10000.0,0.0);
			Assert.assertEquals(dblDataExpectedIntervalWide,Math.round(((Double)toData.getResultValue("dIntervalWide")).doubleValue()*10000)/10000.0,0.0);
			Assert.assertEquals(strDataExpectedSigns,(String)toData.getResultValue("Signs"));
			Assert.assertEquals(dblDataExpectedNullHypothesis,Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0,0.0);
			Assert.assertEquals(dblDataExpectedAlpha,Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0,0.0);
			Assert.assertEquals(dblDataExpectedLowerLimit,Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0,0.0);
			Assert.assertEquals(dblDataExpectedTValue,Math.round(((Double)toData.getResultValue("dTValue")).doubleValue()*10000)/10000.0,0.0);
			Assert.assertEquals(dblDataExpectedPValue,Math.round(((Double)toData.getResultValue("dPValue")).doubleValue()*10000)/10000.0,0.0);
			
		}
		public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_34(){
			TechniqueInput techniqueInput=getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_34();
			TechniqueOutput techniqueOutput=technique.solve(techniqueInput);
			compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_34(techniqueOutput);
		}		
	
}
