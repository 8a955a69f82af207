package com.drarevio.test;

import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueAnalisysGroupsTStudent;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableInfo;
import com.drarevio.stat.VariableSets;

import java.util.Hashtable;
import java.util.Vector;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
 * Runs the Student t two-group comparison on one fixed data set at three alpha levels. Only the
 * interval width, the limits and the reported confidence level should change between cases.
 */
public class testTechniqueAnalisysGroupsTStudent extends TestCase {

	private ITechnique technique;
	
	public testTechniqueAnalisysGroupsTStudent(String name) {
		super(name);
	}
	
	public static void main(String[] args) {
		TestRunner.run(testTechniqueAnalisysGroupsTStudent.class);
	}
	
	/**
	 * JUnit 3 calls this before every test method, so each case gets a fresh technique and no
	 * state carries over between runs.
	 */
	protected void setUp() {
		technique = new TechniqueAnalisysGroupsTStudent();
	}

/**
 * Response values, paired by position with the group codes from getData2. Reordering or adding an
 * element here without the same change there moves observations between groups and breaks every
 * expected figure.
 */
private VariableInfo getData1TechniqueAnalisysGroupsTStudent(){
	
		VariableInfo viData = null; 
		
		Vector vtrData = new Vector(); 
		
		// Elements 0-6 fall in group 1 (sum 181, mean 181/7 = 25.8571). Elements 7-16 fall in
		// group 2 (sum 262, mean 26.2).
		vtrData.addElement(new String("15"));
		vtrData.addElement(new String("15"));
		vtrData.addElement(new String("25"));
		vtrData.addElement(new String("25"));
		vtrData.addElement(new String("25"));
		vtrData.addElement(new String("33"));
		vtrData.addElement(new String("43"));
		vtrData.addElement(new String("15"));
		vtrData.addElement(new String("16"));
		vtrData.addElement(new String("16"));
		vtrData.addElement(new String("25"));
		vtrData.addElement(new String("28"));
		vtrData.addElement(new String("28"));
		vtrData.addElement(new String("28"));
		vtrData.addElement(new String("28"));
		vtrData.addElement(new String("35"));
		vtrData.addElement(new String("43"));
		
		viData =  new VariableInfo("Valoracion", vtrData, "quantitative");
		
		return viData;
	}
	
	/**
	 * Group codes, one per response value. Seven "1"s then ten "2"s give the expected sizes 7 and
	 * 10.
	 */
	private VariableInfo  getData2TechniqueAnalisysGroupsTStudent(){
		
		VariableInfo  viData = null; 
		
		Vector vtrData = new Vector(); 
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("2"));
		vtrData.addElement(new String("2"));
		vtrData.addElement(new String("2"));
		vtrData.addElement(new String("2"));
		vtrData.addElement(new String("2"));
		vtrData.addElement(new String("2"));
		vtrData.addElement(new String("2"));
		vtrData.addElement(new String("2"));
		vtrData.addElement(new String("2"));
		vtrData.addElement(new String("2"));
		
		viData =  new VariableInfo("Grupo", vtrData, "qualitative");

		return viData;
	}
	
    /**
     * Builds the input for the alpha = 5 case. Apart from the "Alpha" option it matches the 1_3
     * and 1_4 builders.
     */
    public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_2() {
		
		VariableInfo viData1;
		VariableInfo viData2;
		
		VariableSets vsData = new VariableSets();
		
		Hashtable htVariables = new Hashtable();
		
		viData1 = this.getData1TechniqueAnalisysGroupsTStudent();
		viData2 = this.getData2TechniqueAnalisysGroupsTStudent();
		
		// These keys name the roles of the two variables. The VariableInfo names "Valoracion" and
		// "Grupo" are what the result reports back.
		htVariables.put("Variable Respuesta",viData1);
		htVariables.put("Variable Explicativa",viData2);
		
		vsData.setVariableSets(htVariables);
		
		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("TechniqueAnalisysGroupsTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);
		technique.setOption("Null Hypothesis",new Double(0));
		// With 0 here the result is expected to carry the sign "+/-", the two-sided form.
		technique.setOption("Alternative Hypothesis",new Integer(0));
		// Alpha is given as a percentage. The result reports the confidence level 100 - alpha, so
		// 5 becomes 95.
		technique.setOption("Alpha",new Double(5));
		// df is expected to be 15 = 7 + 10 - 2, the degrees of freedom of the pooled-variance
		// form.
		technique.setOption("Equality",new Integer(1));
		
	return technique;
	}

	/**
	 * Each double result is rounded half-up to 4 decimals and compared with delta 0, so every
	 * expected constant must be written exactly at that precision. A missing result key makes the
	 * cast or unboxing throw instead of failing the assertion.
	 */
	private void compareResultTechniqueAnalisysGroupsTStudent1_2(TechniqueOutput toData){

		String	strDataExpectedLabel1 = "Valoracion";
		String	strDataExpectedLabel2 = "Grupo";
		int		intDataExpectedSize1  = 7;
		int		intDataExpectedSize2  = 10;
		double	dblDataExpectedAverage1 = 25.8571;
		double	dblDataExpectedAverage2 = 26.2;
		double	dblDataExpectedTypicalDeviation1 = 9.8561;
		double	dblDataExpectedTypicalDeviation2 = 8.8669;
		double	dblDataExpectedStandarErrorMean1 = 3.7253;
		double	dblDataExpectedStandarErrorMean2 = 2.8040;
		String	strDataExpectedSetVariance="Varianza Conjunta:            86.0305";
		double	dblDataExpectedStandarErrorDifferenceMeans = 4.5709;
		double 	dblDataExpectedLibertyDegree = 15.0000;
		// Mean of group 1 minus mean of group 2: 25.8571 - 26.2 = -0.3429.
		double  dblDataExpectedDifferenceMeans = -0.3429;
		// Half-width of the interval: the t critical value times the standard error of the
		// difference, about 2.1314 * 4.5709 = 9.7426 for 95% with 15 df.
		double 	dblDataExpectedIntervalWide = 9.7426;
		// t = -0.3429 / 4.5709 = -0.0750.
		double 	dblDataExpectedTValue = -0.0750;
		double 	dblDataExpectedPValue = 0.9412;
		String 	strDataExpectedSigns = "+/-";
		double 	dblDataExpectedNullHypothesis = 0.0000;
		double 	dblDataExpectedAlpha = 95.0000;
		// The limits are the difference -/+ the half-width. Each is rounded from unrounded values,
		// so the upper limit is 9.3998 even though -0.3429 + 9.7426 gives 9.3997.
		double 	dblDataExpectedLowerLimit = -10.0855;
		double 	dblDataExpectedUpperLimit = 9.3998;
		
		
		Assert.assertEquals(strDataExpectedLabel1,(String) toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2,(String) toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1,((Integer) toData.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2,((Integer) toData.getResultValue("Size Variable Second")).intValue());
        // Math.round(x*10000)/10000d produces the same double as the decimal literal, because both
        // are the nearest double to that 4-decimal value. That is why a zero delta is enough here.
        Assert.assertEquals(dblDataExpectedAverage1,Math.round(((Double)toData.getResultValue("dMean1"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedAverage2,Math.round(((Double)toData.getResultValue("dMean2"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedTypicalDeviation1,Math.round(((Double)toData.getResultValue("dStdDev1"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedTypicalDeviation2,Math.round(((Double)toData.getResultValue("dStdDev2"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedStandarErrorMean1,Math.round(((Double)toData.getResultValue("dEEM1"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedStandarErrorMean2,Math.round(((Double)toData.getResultValue("dEEM2"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans,Math.round(((Double)toData.getResultValue("dEEDifMedias"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedLibertyDegree,Math.round(((Double)toData.getResultValue("dGL"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedDifferenceMeans,Math.round(((Double)toData.getResultValue("dDifMeans"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedIntervalWide,Math.round(((Double)toData.getResultValue("dIntervalWide"))*10000)/10000d,0);
        Assert.assertEquals(strDataExpectedSigns,(String) toData.getResultValue("Signs"));
        Assert.assertEquals(dblDataExpectedNullHypothesis,Math.round(((Double)toData.getResultValue("Null Hypothesis"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedAlpha,Math.round(((Double)toData.getResultValue("Alpha"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedLowerLimit,Math.round(((Double)toData.getResultValue("Lower Limit"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedUpperLimit,Math.round(((Double)toData.getResultValue("Upper Limit"))*10000)/10000d,0);
        // t and p do not depend on alpha, so these two values are the same in all three cases.
        Assert.assertEquals(dblDataExpectedTValue,Math.round(((Double)toData.getResultValue("dTValue"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedPValue,Math.round(((Double)toData.getResultValue("dPValue"))*10000)/10000d,0);
		
	}
	
	
	public void testTechniqueAnalisysGroupsTStudent1_2() {
		
		TechniqueInput techniqueInput = this.getDataTechniqueAnalisysGroupsTStudent1_2();
		TechniqueOutput  techniqueOutput  = this.technique.solve (techniqueInput);
		this.compareResultTechniqueAnalisysGroupsTStudent1_2(techniqueOutput);
		
	}
	
	/**
	 * Same data as 1_2 with alpha = 1. Only the interval and the confidence level (99) should
	 * differ.
	 */
	public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_3() {
		
		VariableInfo viData1;
		VariableInfo viData2;
		
		VariableSets vsData = new VariableSets();
		
		Hashtable htVariables = new Hashtable();
		
		viData1 = this.getData1TechniqueAnalisysGroupsTStudent();
		viData2 = this.getData2TechniqueAnalisysGroupsTStudent();
		
		htVariables.put("Variable Respuesta",viData1);
		htVariables.put("Variable Explicativa",viData2);
		
		vsData.setVariableSets(htVariables);
		
		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("TechniqueAnalisysGroupsTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);
		technique.setOption("Null Hypothesis",new Double(0));
		technique.setOption("Alternative Hypothesis",new Integer(0));
		technique.setOption("Alpha",new Double(1));
		technique.setOption("Equality",new Integer(1));
		
	return technique;
	}

	private void compareResultTechniqueAnalisysGroupsTStudent1_3(TechniqueOutput toData){

		String	strDataExpectedLabel1 = "Valoracion";
		String	strDataExpectedLabel2 = "Grupo";
		int		intDataExpectedSize1  = 7;
		int		intDataExpectedSize2  = 10;
		double	dblDataExpectedAverage1 = 25.8571;
		double	dblDataExpectedAverage2 = 26.2;
		double	dblDataExpectedTypicalDeviation1 = 9.8561;
		double	dblDataExpectedTypicalDeviation2 = 8.8669;
		double	dblDataExpectedStandarErrorMean1 = 3.7253;
		double	dblDataExpectedStandarErrorMean2 = 2.8040;
		String	strDataExpectedSetVariance="Varianza Conjunta:            86.0305";
		double	dblDataExpectedStandarErrorDifferenceMeans = 4.5709;
		double 	dblDataExpectedLibertyDegree = 15.0000;
		double  dblDataExpectedDifferenceMeans = -0.3429;
		// About 2.9467 * 4.5709. A smaller alpha gives a larger critical value and a wider
		// interval.
		double 	dblDataExpectedIntervalWide = 13.4692;
		double 	dblDataExpectedTValue = -0.0750;
		double 	dblDataExpectedPValue = 0.9412;
		String 	strDataExpectedSigns = "+/-";
		double 	dblDataExpectedNullHypothesis = 0.0000;
		double 	dblDataExpectedAlpha = 99.0000;
		// -0.3429 -/+ 13.4692, each rounded from unrounded values.
		double 	dblDataExpectedLowerLimit = -13.8121;
		double 	dblDataExpectedUpperLimit = 13.1264;
		
		
		Assert.assertEquals(strDataExpectedLabel1,(String) toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2,(String) toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1,((Integer) toData.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2,((Integer) toData.getResultValue("Size Variable Second")).intValue());
        Assert.assertEquals(dblDataExpectedAverage1,Math.round(((Double)toData.getResultValue("dMean1"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedAverage2,Math.round(((Double)toData.getResultValue("dMean2"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedTypicalDeviation1,Math.round(((Double)toData.getResultValue("dStdDev1"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedTypicalDeviation2,Math.round(((Double)toData.getResultValue("dStdDev2"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedStandarErrorMean1,Math.round(((Double)toData.getResultValue("dEEM1"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedStandarErrorMean2,Math.round(((Double)toData.getResultValue("dEEM2"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans,Math.round(((Double)toData.getResultValue("dEEDifMedias"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedLibertyDegree,Math.round(((Double)toData.getResultValue("dGL"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedDifferenceMeans,Math.round(((Double)toData.getResultValue("dDifMeans"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedIntervalWide,Math.round(((Double)toData.getResultValue("dIntervalWide"))*10000)/10000d,0);
        Assert.assertEquals(strDataExpectedSigns,(String) toData.getResultValue("Signs"));
        Assert.assertEquals(dblDataExpectedNullHypothesis,Math.round(((Double)toData.getResultValue("Null Hypothesis"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedAlpha,Math.round(((Double)toData.getResultValue("Alpha"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedLowerLimit,Math.round(((Double)toData.getResultValue("Lower Limit"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedUpperLimit,Math.round(((Double)toData.getResultValue("Upper Limit"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedTValue,Math.round(((Double)toData.getResultValue("dTValue"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedPValue,Math.round(((Double)toData.getResultValue("dPValue"))*10000)/10000d,0);
		
	}
	
	
	public void testTechniqueAnalisysGroupsTStudent1_3() {
		
		TechniqueInput techniqueInput = this.getDataTechniqueAnalisysGroupsTStudent1_3();
		TechniqueOutput  techniqueOutput  = this.technique.solve (techniqueInput);
		this.compareResultTechniqueAnalisysGroupsTStudent1_3(techniqueOutput);
		
	}
	
	/**
	 * Same data with alpha = 10, which gives a 90% interval.
	 */
	public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_4() {
		
		VariableInfo viData1;
		VariableInfo viData2;
		
		VariableSets vsData = new VariableSets();
		
		Hashtable htVariables = new Hashtable();
		
		viData1 = this.getData1TechniqueAnalisysGroupsTStudent();
		viData2 = this.getData2TechniqueAnalisysGroupsTStudent();
		
		htVariables.put("Variable Respuesta",viData1);
		htVariables.put("Variable Explicativa",viData2);
		
		vsData.setVariableSets(htVariables);
		
		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("TechniqueAnalisysGroupsTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);
		technique.setOption("Null Hypothesis",new Double(0));
		technique.setOption("Alternative Hypothesis",new Integer(0));
		technique.setOption("Alpha",new Double(10));
		technique.setOption("Equality",new Integer(1));
		
	return technique;
	}

	private void compareResultTechniqueAnalisysGroupsTStudent1_4(TechniqueOutput toData){

		String	strDataExpectedLabel1 = "Valoracion";
		String	strDataExpectedLabel2 = "Grupo";
		int		intDataExpectedSize1  = 7;
		int		intDataExpectedSize2  = 10;
		double	dblDataExpectedAverage1 = 25.8571;
		double	dblDataExpectedAverage2 = 26.2;
		double	dblDataExpectedTypicalDeviation1 = 9.8561;
		double	dblDataExpectedTypicalDeviation2 = 8.8669;
		double	dblDataExpectedStandarErrorMean1 = 3.7253;
		double	dblDataExpectedStandarErrorMean2 = 2.8040;
		String	strDataExpectedSetVariance="Varianza Conjunta:            86.0305";
		double	dblDataExpectedStandarErrorDifferenceMeans = 4.5709;
		double 	dblDataExpectedLibertyDegree = 15.0000;
		double  dblDataExpectedDifferenceMeans = -0.3429;
		// About 1.7531 * 4.5709. This is the narrowest of the three intervals.
		double 	dblDataExpectedIntervalWide = 8.0130;
		double 	dblDataExpectedTValue = -0.0750;
		double 	dblDataExpectedPValue = 0.9412;
		String 	strDataExpectedSigns = "+/-";
		double 	dblDataExpectedNullHypothesis = 0.0000;
		double 	dblDataExpectedAlpha = 90.0000;
		// -0.3429 -/+ 8.0130, each rounded from unrounded values.
		double 	dblDataExpectedLowerLimit = -8.3559;
		double 	dblDataExpectedUpperLimit = 7.6702;
		
		
		Assert.assertEquals(strDataExpectedLabel1,(String) toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2,(String) toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1,((Integer) toData.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2,((Integer) toData.getResultValue("Size Variable Second")).intValue());
        Assert.assertEquals(dblDataExpectedAverage1,Math.round(((Double)toData.getResultValue("dMean1"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedAverage2,Math.round(((Double)toData.getResultValue("dMean2"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedTypicalDeviation1,Math.round(((Double)toData.getResultValue("dStdDev1"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedTypicalDeviation2,Math.round(((Double)toData.getResultValue("dStdDev2"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedStandarErrorMean1,Math.round(((Double)toData.getResultValue("dEEM1"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedStandarErrorMean2,Math.round(((Double)toData.getResultValue("dEEM2"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans,Math.round(((Double)toData.getResultValue("dEEDifMedias"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedLibertyDegree,Math.round(((Double)toData.getResultValue("dGL"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedDifferenceMeans,Math.round(((Double)toData.getResultValue("dDifMeans"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedIntervalWide,Math.round(((Double)toData.getResultValue("dIntervalWide"))*10000)/10000d,0);
        Assert.assertEquals(strDataExpectedSigns,(String) toData.getResultValue("Signs"));
        Assert.assertEquals(dblDataExpectedNullHypothesis,Math.round(((Double)toData.getResultValue("Null Hypothesis"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedAlpha,Math.round(((Double)toData.getResultValue("Alpha"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedLowerLimit,Math.round(((Double)toData.getResultValue("Lower Limit"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedUpperLimit,Math.round(((Double)toData.getResultValue("Upper Limit"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedTValue,Math.round(((Double)toData.getResultValue("dTValue"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedPValue,Math.round(((Double)toData.getResultValue("dPValue"))*10000)/10000d,0);
		
	}

}
