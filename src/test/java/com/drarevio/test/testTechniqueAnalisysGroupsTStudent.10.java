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
 * Each case builds a TechniqueInput, runs it through the shared technique, and checks every output
 * key after rounding. The cases differ only in the options they set.
 */
public class testTechniqueAnalisysGroupsTStudent extends TestCase{
	private ITechnique technique;

	private void compareResultTechniqueAnalisysGroupsTStudent1_29(TechniqueOutput toData) {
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
		double dblDataExpectedNullHypothesis = -1.0000;
		double dblDataExpectedAlpha = 95.0000;
		double dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
		double dblDataExpectedLibertyDegree = 12.1290;
		double dblDataExpectedDifferenceMeans = -0.3429;
		double dblDataExpectedIntervalWide = 8.3027;
		double dblDataExpectedTValue = 0.1409;
		double dblDataExpectedPValue = 0.5549;
		double dblDataExpectedUpperLimit = 7.9598;
		
		// Each cast requires the output to hold exactly that type under the key; a different type
		// throws ClassCastException.
		Assert.assertEquals(strDataExpectedLabel1, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2, (String)toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1, ((Integer)toData.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2, ((Integer)toData.getResultValue("Size Variable Second")).intValue());
		// Math.round returns a long. The (double) cast makes the division by 10000 a floating
		// division, so four decimals are kept; integer division would truncate them. With a delta
		// of 0.0 the expected constants must be written exactly at four decimals (26.2 equals
		// 26.2000).
		Assert.assertEquals(dblDataExpectedAverage1, (double)Math.round(((Double)toData.getResultValue("dMean1")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedAverage2, (double)Math.round(((Double)toData.getResultValue("dMean2")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedTypicalDeviation1, (double)Math.round(((Double)toData.getResultValue("dStdDev1")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedTypicalDeviation2, (double)Math.round(((Double)toData.getResultValue("dStdDev2")).doubleValue()*10000)/10000, 0.0D);
		// The standard error of mean 1 is the deviation over the root of the group size: 9.8561 /
		// sqrt(7) ≈ 3.7253. Likewise 8.8669 / sqrt(10) ≈ 2.8040.
		Assert.assertEquals(dblDataExpectedStandarErrorMean1, (double)Math.round(((Double)toData.getResultValue("dEEM1")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedStandarErrorMean2, (double)Math.round(((Double)toData.getResultValue("dEEM2")).doubleValue()*10000)/10000, 0.0D);
		// The two errors combine in quadrature: sqrt(3.7253² + 2.8040²) ≈ 4.6626. The non-integer
		// 12.1290 degrees of freedom go with the unequal-variance setting "Equality" 0.
		Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, (double)Math.round(((Double)toData.getResultValue("dEEDifMedias")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedLibertyDegree, (double)Math.round(((Double)toData.getResultValue("dGL")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedDifferenceMeans, (double)Math.round(((Double)toData.getResultValue("dDifMeans")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedIntervalWide, (double)Math.round(((Double)toData.getResultValue("dIntervalWide")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(strDataExpectedSigns, (String)toData.getResultValue("Signs"));
		Assert.assertEquals(dblDataExpectedNullHypothesis, (double)Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedAlpha, (double)Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000, 0.0D);
		// The upper limit is the mean difference plus the interval width: -0.3429 + 8.3027 =
		// 7.9598.
		Assert.assertEquals(dblDataExpectedUpperLimit, (double)Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000, 0.0D);
		// The t value is measured against the null hypothesis, not zero: (-0.3429 - (-1)) / 4.6626
		// ≈ 0.1409.
		Assert.assertEquals(dblDataExpectedTValue, (double)Math.round(((Double)toData.getResultValue("dTValue")).doubleValue()*10000)/10000, 0.0D);
		// 0.5549 is above one half for a positive t. This matches a single tail taken below t,
		// consistent with only an upper limit being checked.
		Assert.assertEquals(dblDataExpectedPValue, (double)Math.round(((Double)toData.getResultValue("dPValue")).doubleValue()*10000)/10000, 0.0D);
	}    
	
	/**
	 * technique is never assigned in this class, so it must be set before this runs or solve
	 * throws NullPointerException.
	 */
	public void testTechniqueAnalisysGroupsTStudent1_29() {
		TechniqueInput techniqueInput = getDataTechniqueAnalisysGroupsTStudent1_29();
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
		compareResultTechniqueAnalisysGroupsTStudent1_29(techniqueOutput);
	}
	
	/**
	 * Same data and options as the 1_31 case except Alpha. This pins how that option maps to the
	 * reported confidence level.
	 */
	public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_30(){
		VariableSets vsData = new VariableSets();
		// Hashtable rejects null values, so both data builders must return non-null VariableInfo.
		Hashtable htVariables = new Hashtable();
		VariableInfo viData1 = getData1TechniqueAnalisysGroupsTStudent();
		VariableInfo viData2 = getData2TechniqueAnalisysGroupsTStudent();
		htVariables.put("Variable Respuesta", viData1);
		htVariables.put("Variable Explicativa", viData2);
		vsData.setVariableSets(htVariables);
		
		// This local shadows the field of the same name. Here it is the input being built, not the
		// technique under test.
		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("TechniqueAnalisysGroupsTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);
		technique.setOption("Null Hypothesis", new Double(-1.0));
		technique.setOption("Alternative Hypothesis", new Integer(1));
		// Alpha is given as a percentage. The output reports its complement, 100 - 1.0 = 99.0,
		// which is what the matching compare method expects.
		technique.setOption("Alpha", new Double(1.0));
		technique.setOption("Equality", new Integer(0));
		
		return technique;
	}
	
	/**
	 * Only Alpha, interval width and upper limit differ from the 95 case. Means, errors, degrees
	 * of freedom, t and p do not depend on the confidence level.
	 */
	private void compareResultTechniqueAnalisysGroupsTStudent1_30(TechniqueOutput toData) {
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
		double dblDataExpectedNullHypothesis = -1.0000;
		double dblDataExpectedAlpha = 99.0000;
		double dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
		double dblDataExpectedLibertyDegree = 12.1290;
		double dblDataExpectedDifferenceMeans = -0.3429;
		// The width is the critical t times 4.6626: 12.4804 / 4.6626 ≈ 2.677, against about 1.781
		// at 95 and 1.355 at 90. These are single-tail quantiles for about 12 degrees of freedom.
		double dblDataExpectedIntervalWide = 12.4804;
		double dblDataExpectedTValue = 0.1409;
		double dblDataExpectedPValue = 0.5549;
		// -0.3429 + 12.4804 gives 12.1375, not 12.1376. The output sums unrounded values and is
		// rounded once, so the expected limit cannot be rebuilt from the rounded parts.
		double dblDataExpectedUpperLimit = 12.1376;
		
		Assert.assertEquals(strDataExpectedLabel1, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2, (String)toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1, ((Integer)toData.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2, ((Integer)toData.getResultValue("Size Variable Second")).intValue());
		Assert.assertEquals(dblDataExpectedAverage1, (double)Math.round(((Double)toData.getResultValue("dMean1")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedAverage2, (double)Math.round(((Double)toData.getResultValue("dMean2")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedTypicalDeviation1, (double)Math.round(((Double)toData.getResultValue("dStdDev1")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedTypicalDeviation2, (double)Math.round(((Double)toData.getResultValue("dStdDev2")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedStandarErrorMean1, (double)Math.round(((Double)toData.getResultValue("dEEM1")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedStandarErrorMean2, (double)Math.round(((Double)toData.getResultValue("dEEM2")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, (double)Math.round(((Double)toData.getResultValue("dEEDifMedias")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedLibertyDegree, (double)Math.round(((Double)toData.getResultValue("dGL")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedDifferenceMeans, (double)Math.round(((Double)toData.getResultValue("dDifMeans")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedIntervalWide, (double)Math.round(((Double)toData.getResultValue("dIntervalWide")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(strDataExpectedSigns, (String)toData.getResultValue("Signs"));
		Assert.assertEquals(dblDataExpectedNullHypothesis, (double)Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedAlpha, (double)Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedUpperLimit, (double)Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedTValue, (double)Math.round(((Double)toData.getResultValue("dTValue")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedPValue, (double)Math.round(((Double)toData.getResultValue("dPValue")).doubleValue()*10000)/10000, 0.0D);
	}
	
	public void testTechniqueAnalisysGroupsTStudent1_30() {
		TechniqueInput techniqueInput = getDataTechniqueAnalisysGroupsTStudent1_30();
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
		compareResultTechniqueAnalisysGroupsTStudent1_30(techniqueOutput);
	}
	
	public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_31(){
		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();
		VariableInfo viData1 = getData1TechniqueAnalisysGroupsTStudent();
		VariableInfo viData2 = getData2TechniqueAnalisysGroupsTStudent();
		htVariables.put("Variable Respuesta", viData1);
		htVariables.put("Variable Explicativa", viData2);
		vsData.setVariableSets(htVariables);
		
		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("TechniqueAnalisysGroupsTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);
		technique.setOption("Null Hypothesis", new Double(-1.0));
		technique.setOption("Alternative Hypothesis", new Integer(1));
		// An Alpha option of 10.0 is reported as 90.0.
		technique.setOption("Alpha", new Double(10.0));
		technique.setOption("Equality", new Integer(0));
		
		return technique;
	}
	
	private void compareResultTechniqueAnalisysGroupsTStudent1_31(TechniqueOutput toData) {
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
		double dblDataExpectedNullHypothesis = -1.0000;
		double dblDataExpectedAlpha = 90.0000;
		double dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
		double dblDataExpectedLibertyDegree = 12.1290;
		double dblDataExpectedDifferenceMeans = -0.3429;
		double dblDataExpectedIntervalWide = 6.3196;
		double dblDataExpectedTValue = 0.1409;
		double dblDataExpectedPValue = 0.5549;
		// Also one unit off the sum of the rounded parts: -0.3429 + 6.3196 = 5.9767. This is for
		// the same reason as in the 99 case.
		double dblDataExpectedUpperLimit = 5.9768;
		
		Assert.assertEquals(strDataExpectedLabel1, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2, (String)toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1, ((Integer)toData.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2, ((Integer)toData.getResultValue("Size Variable Second")).intValue());
		Assert.assertEquals(dblDataExpectedAverage1, (double)Math.round(((Double)toData.getResultValue("dMean1")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedAverage2, (double)Math.round(((Double)toData.getResultValue("dMean2")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedTypicalDeviation1, (double)Math.round(((Double)toData.getResultValue("dStdDev1")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedTypicalDeviation2, (double)Math.round(((Double)toData.getResultValue("dStdDev2")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedStandarErrorMean1, (double)Math.round(((Double)toData.getResultValue("dEEM1")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedStandarErrorMean2, (double)Math.round(((Double)toData.getResultValue("dEEM2")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, (double)Math.round(((Double)toData.getResultValue("dEEDifMedias")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedLibertyDegree, (double)Math.round(((Double)toData.getResultValue("dGL")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedDifferenceMeans, (double)Math.round(((Double)toData.getResultValue("dDifMeans")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedIntervalWide, (double)Math.round(((Double)toData.getResultValue("dIntervalWide")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(strDataExpectedSigns, (String)toData.getResultValue("Signs"));
		Assert.assertEquals(dblDataExpectedNullHypothesis, (double)Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedAlpha, (double)Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedUpperLimit, (double)Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedTValue, (double)Math.round(((Double)toData.getResultValue("dTValue")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedPValue, (double)Math.round(((Double)toData.getResultValue("dPValue")).doubleValue()*10000)/10000, 0.0D);
	}
	
	public void testTechniqueAnalisysGroupsTStudent1_31() {
		TechniqueInput techniqueInput = getDataTechniqueAnalisysGroupsTStudent1_31();
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
		compareResultTechniqueAnalisysGroupsTStudent1_31(techniqueOutput);
	}

	public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_32(){
		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();
		VariableInfo viData1 = getData1TechniqueAnalisysGroupsTStudent();
		VariableInfo viData2 = getData2TechniqueAnalisysGroupsTStudent();
		htVariables.put("Variable Respuesta", viData1);
		htVariables.put("Variable Explicativa", viData2);
		vsData.setVariableSets(htVariables);
		
		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("TechniqueAnalisysGroupsTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);
		// Unlike the earlier cases, this one sets the null hypothesis to 0.0 and the alternative
		// code to 2, with Alpha 5.0.
		technique.setOption("Null Hypothesis", new Double(0.0));
		technique.setOption("Alternative Hypothesis", new Integer(2));
		technique.setOption("Alpha", new Double(5.0));
		technique.setOption("Equality", new Integer(0));
		
		return technique;
	}
}
