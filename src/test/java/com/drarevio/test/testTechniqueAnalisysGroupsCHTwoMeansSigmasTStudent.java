package com.drarevio.test;

import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableSets;

import java.util.Hashtable;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
 * JUnit 3 tests for the two-mean t-test built from summary statistics (size, mean and standard
 * deviation per group) rather than raw data. Each case builds an input and checks every result key
 * against values worked out by hand.
 */
public class testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent extends TestCase
{
	private ITechnique technique;	
	
	public testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent(String sCase)
	{
		super( sCase );
	}
	
	public static void main(java.lang.String[] args) 
	{	
		TestRunner.run(testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent.class);
	}

	/**
	 * JUnit runs setUp before each test method, so every case solves on a fresh technique and no
	 * state carries over between cases.
	 */
	protected void setUp()
	{
		technique = new TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent();
	}
	
	public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_1()
    {
		VariableSets vsData = new VariableSets();
		
        Hashtable htVariables = new Hashtable();
        htVariables.put("Nombre Grupo 1", new String("Tratados"));
        htVariables.put("Nombre Grupo 2", new String("No tratados"));
        htVariables.put("Tamaño Grupo 1", new Integer(52));       
        htVariables.put("Tamaño Grupo 2", new Integer(47));        
        htVariables.put("Desv. Típica Grupo 1", new Double(10.71));        
        htVariables.put("Desv. Típica Grupo 2", new Double(6.36));
        htVariables.put("Media Grupo 1", new Double(106.08));        
        htVariables.put("Media Grupo 2", new Double(100.28));
        
        vsData.setVariableSets(htVariables);
        
        // This local named technique hides the field of the same name, so within this method it
        // always means the input being built.
        TechniqueInput technique = new TechniqueInput();    
        technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        // Alpha is given as a percentage (5.0, not 0.05). The expected output reports it as the
        // confidence level 100 - 5 = 95.
        technique.setOption("Null Hypothesis", new Double(0.0));
        // With this option at 0, the expected Signs are "+/-" and the limits sit symmetrically
        // around the mean difference, which is a two-sided interval.
        technique.setOption("Alternative Hypothesis", new Integer(0));
        technique.setOption("Alpha", new Double(5.0));
        technique.setOption("Equality", new Integer(1));
        
        return technique;
    }
	
    /**
     * Every double is rounded half-up to 4 decimals and compared with delta 0. Expected constants
     * must therefore be written to exactly 4 decimals. Math.round(x*10000)/10000.0 gives the same
     * double as the 4-decimal literal, so an exact match is reliable.
     */
    private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_1(TechniqueOutput toData)
    {
    	String strDataExpectedLabel1 = "Tratados";
    	String strDataExpectedLabel2 = "No tratados";
    	int intDataExpectedSize1 = 52;
    	int intDataExpectedSize2 = 47;
    	double dblDataExpectedAverage1 = 106.08;
    	double dblDataExpectedAverage2 = 100.28;
    	double dblDataExpectedTypicalDeviation1 = 10.71;
    	double dblDataExpectedTypicalDeviation2 = 6.36;
    	// Standard error of a mean is s/sqrt(n): 10.71/sqrt(52) = 1.4852 and 6.36/sqrt(47) =
    	// 0.9277.
    	double dblDataExpectedStandarErrorMean1 = 1.4852;
    	double dblDataExpectedStandarErrorMean2 = 0.9277;
    	String strDataExpectedSetVariance = "Varianza Conjunta:            79.4906";
    	// The expected values use the pooled variance (51*10.71² + 46*6.36²)/97 = 79.4906, so the
    	// difference error is sqrt(79.4906*(1/52 + 1/47)) = 1.7944. Equality 1 is the input that
    	// leads to these pooled results.
    	double dblDataExpectedStandarErrorDifferenceMeans = 1.7944;
    	// Degrees of freedom are n1 + n2 - 2 = 52 + 47 - 2 = 97, the pooled-variance count.
    	double dblDataExpectedLibertyDegree = 97.0000;
    	double dblDataExpectedDifferenceMeans = 5.8000;
    	// Half-width is the critical t for 97 degrees of freedom (about 1.9847) times 1.7944,
    	// giving 3.5614.
    	double dblDataExpectedIntervalWide = 3.5614;
    	// t = 5.80 / 1.7944 = 3.2322, tested against the null difference of 0.
    	double dblDataExpectedTValue = 3.2322;
    	double dblDataExpectedPValue = 0.0017;
    	String strDataExpectedSigns = "+/-";
    	double dblDataExpectedNullHypothesis = 0.0;
    	double dblDataExpectedAlpha = 95.0;
    	// Limits are 5.80 ± 3.5614, giving 2.2386 and 9.3614.
    	double dblDataExpectedLowerLimit = 2.2386;
    	double dblDataExpectedUpperLimit = 9.3614;
    	
        Assert.assertEquals(strDataExpectedLabel1, (String)toData.getResultValue("Name Variable First"));
        Assert.assertEquals(strDataExpectedLabel2, (String)toData.getResultValue("Name Variable Second"));
        // Sizes come back as Integer, not Double, so they are compared as ints without rounding.
        Assert.assertEquals(intDataExpectedSize1, ((Integer)toData.getResultValue("Size Variable First")).intValue());
        Assert.assertEquals(intDataExpectedSize2, ((Integer)toData.getResultValue("Size Variable Second")).intValue());
        Assert.assertEquals(dblDataExpectedAverage1, Math.round(((Double)toData.getResultValue("dMean1")).doubleValue() * 10000) / 10000.0, 0);
        Assert.assertEquals(dblDataExpectedAverage2, Math.round(((Double)toData.getResultValue("dMean2")).doubleValue() * 10000) / 10000.0, 0);      
        Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round(((Double)toData.getResultValue("dStdDev1")).doubleValue() * 10000) / 10000.0, 0);
        Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round(((Double)toData.getResultValue("dStdDev2")).doubleValue() * 10000) / 10000.0, 0);      
        Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round(((Double)toData.getResultValue("dEEM1")).doubleValue() * 10000) / 10000.0, 0);      
        Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round(((Double)toData.getResultValue("dEEM2")).doubleValue() * 10000) / 10000.0, 0);      
        Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round(((Double)toData.getResultValue("dEEDifMedias")).doubleValue() * 10000) / 10000.0, 0);
        Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round(((Double)toData.getResultValue("dGL")).doubleValue() * 10000) / 10000.0, 0);
        Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round(((Double)toData.getResultValue("dDifMeans")).doubleValue() * 10000) / 10000.0, 0);
        Assert.assertEquals(dblDataExpectedIntervalWide, Math.round(((Double)toData.getResultValue("dIntervalWide")).doubleValue() * 10000) / 10000.0, 0);
        Assert.assertEquals(strDataExpectedSigns, (String)toData.getResultValue("Signs"));
        Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue() * 10000) / 10000.0, 0);
        Assert.assertEquals(dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue() * 10000) / 10000.0, 0);
        Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue() * 10000) / 10000.0, 0);
        Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue() * 10000) / 10000.0, 0);
        Assert.assertEquals(dblDataExpectedTValue, Math.round(((Double)toData.getResultValue("dTValue")).doubleValue() * 10000) / 10000.0, 0);
        Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double)toData.getResultValue("dPValue")).doubleValue() * 10000) / 10000.0, 0);
      
    }

    /**
     * Runs the large-sample case: 52 and 47 observations with a clearly positive difference.
     */
    public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_1() 
    {
    	TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_1();
    	TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
    	compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_1(techniqueOutput);
    }
    
    /**
     * Small-sample case with unequal sizes (7 and 10) where group 1 has the lower mean. This
     * exercises a negative difference and a t value near zero.
     */
    public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_2()
    {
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
        
        TechniqueInput technique = new TechniqueInput();    
        technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        technique.setOption("Null Hypothesis", new Double(0.0));
        technique.setOption("Alternative Hypothesis", new Integer(0));
        technique.setOption("Alpha", new Double(5.0));
        technique.setOption("Equality", new Integer(1));
        
        return technique;
    }
	
    private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_2(TechniqueOutput toData)
    {
    	String strDataExpectedLabel1 = "Valoracion";
    	String strDataExpectedLabel2 = "Grupo";
    	int intDataExpectedSize1 = 7;
    	int intDataExpectedSize2 = 10;
    	double dblDataExpectedAverage1 = 25.8571;
    	double dblDataExpectedAverage2 = 26.2000;
    	double dblDataExpectedTypicalDeviation1 = 9.8561;
    	double dblDataExpectedTypicalDeviation2 = 8.8669;
    	double dblDataExpectedStandarErrorMean1 = 3.7253;
    	double dblDataExpectedStandarErrorMean2 = 2.8040; 	
    	// Pooled variance here is (6*9.8561² + 9*8.8669²)/15 = 86.0302.
    	String strDataExpectedSetVariance = "Varianza Conjunta:            86.0302";
    	// sqrt(86.0302*(1/7 + 1/10)) = 4.5709.
    	double dblDataExpectedStandarErrorDifferenceMeans = 4.5709;
    	double dblDataExpectedLibertyDegree = 15.0000;
    	// The difference is taken as group 1 minus group 2: 25.8571 - 26.2000 = -0.3429, so the
    	// sign follows group order.
    	double dblDataExpectedDifferenceMeans = -0.3429;
    	// With 15 degrees of freedom the critical t is about 2.1314, and 2.1314 * 4.5709 gives
    	// 9.7426.
    	double dblDataExpectedIntervalWide = 9.7426;
    	// t = -0.3429 / 4.5709 = -0.0750. Its size is far below the critical value, matching the p
    	// value of 0.9412.
    	double dblDataExpectedTValue = -0.0750;
    	double dblDataExpectedPValue = 0.9412;
    	String strDataExpectedSigns = "+/-";
    	double dblDataExpectedNullHypothesis = 0.0;
    	double dblDataExpectedAlpha = 95.0;
    	// Limits are -0.3429 ± 9.7426, so the interval spans zero: -10.0855 to 9.3997.
    	double dblDataExpectedLowerLimit = -10.0855;
    	double dblDataExpectedUpperLimit = 9.3997;
    	
        Assert.assertEquals(strDataExpectedLabel1, (String)toData.getResultValue("Name Variable First"));
        Assert.assertEquals(strDataExpectedLabel2, (String)toData.getResultValue("Name Variable Second"));
        Assert.assertEquals(intDataExpectedSize1, ((Integer)toData.getResultValue("Size Variable First")).intValue());
        Assert.assertEquals(intDataExpectedSize2, ((Integer)toData.getResultValue("Size Variable Second")).intValue());
        Assert.assertEquals(dblDataExpectedAverage1, Math.round(((Double)toData.getResultValue("dMean1")).doubleValue() * 10000) / 10000.0, 0);
        Assert.assertEquals(dblDataExpectedAverage2, Math.round(((Double)toData.getResultValue("dMean2")).doubleValue() * 10000) / 10000.0, 0);      
        Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round(((Double)toData.getResultValue("dStdDev1")).doubleValue() * 10000) / 10000.0, 0);
        Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round(((Double)toData.getResultValue("dStdDev2")).doubleValue() * 10000) / 10000.0, 0);      
        Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round(((Double)toData.getResultValue("dEEM1")).doubleValue() * 10000) / 10000.0, 0);      
        Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round(((Double)toData.getResultValue("dEEM2")).doubleValue() * 10000) / 10000.0, 0);      
        Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round(((Double)toData.getResultValue("dEEDifMedias")).doubleValue() * 10000) / 10000.0, 0);
        Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round(((Double)toData.getResultValue("dGL")).doubleValue() * 10000) / 10000.0, 0);
        Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round(((Double)toData.getResultValue("dDifMeans")).doubleValue() * 10000) / 10000.0, 0);
        Assert.assertEquals(dblDataExpectedIntervalWide, Math.round(((Double)toData.getResultValue("dIntervalWide")).doubleValue() * 10000) / 10000.0, 0);
        Assert.assertEquals(strDataExpectedSigns, (String)toData.getResultValue("Signs"));
        Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue() * 10000) / 10000.0, 0);
        Assert.assertEquals(dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue() * 10000) / 10000.0, 0);
        Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue() * 10000) / 10000.0, 0);
        Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue() * 10000) / 10000.0, 0);
        Assert.assertEquals(dblDataExpectedTValue, Math.round(((Double)toData.getResultValue("dTValue")).doubleValue() * 10000) / 10000.0, 0);
        Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double)toData.getResultValue("dPValue")).doubleValue() * 10000) / 10000.0, 0);
      
    }

    public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_2() 
    {
    	TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_2();
    	TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
    	compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_2(techniqueOutput);
    }
    
    public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_3()
    {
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
        
        TechniqueInput technique = new TechniqueInput();    
        technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        technique.setOption("Null Hypothesis", new Double(0.0));
        technique.setOption("Alternative Hypothesis", new Integer(0));
        technique.setOption("Alpha", new Double(1.0));
        technique.setOption("Equality", new Integer(1));
        
        return technique;
    }
	
}
