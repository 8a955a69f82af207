/*
 * Tests a two-group Student t calculation that works from summary figures only: each case puts two
 * group labels, sizes, standard deviations and means into a Hashtable, wraps it in a VariableSets
 * and a TechniqueInput with four options, passes that input to solve, and compares every output
 * value with hand-entered figures after rounding to four decimals. Case 1_1 uses its own data;
 * every later case uses one shared small data set and steps through a grid of options: Equality 1
 * or 0, Alternative Hypothesis 0, 1 or 2, Alpha 5, 1 or 10, and Null Hypothesis 0 or -1. The
 * Equality 1 figures match the pooled-variance formulas, and the Equality 0 figures match separate
 * variances with Welch degrees of freedom. Each test method runs the same three steps in order:
 * build the input, solve on the instance that setUp made, then compare.
 */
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
 * Extends the JUnit 3 TestCase, so the runner treats every public, no-argument void method whose
 * name starts with test as a test. The getData methods are also public, but their names start with
 * get, so they are never run on their own. The compare methods are private helpers that one test
 * method each calls. Test methods and their helpers can appear in any order in the class, because
 * Java resolves members by name and not by where they are declared.
 */
public class testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent extends TestCase
{
	/**
	 * Holds the technique under test. It is typed by the interface, and the only call made on it
	 * is solve. setUp assigns a new instance before each test method, so one test's run cannot
	 * leave state that another test then reads.
	 */
	private ITechnique technique;	
	
	/**
	 * Passes the test name to TestCase. In JUnit 3, a runner or suite uses this constructor to
	 * build one instance per named test method, and each instance runs only that method.
	 */
	public testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent(String sCase)
	{
		// The name is stored by TestCase. A runner uses it to pick the test method to call and to
		// report the result.
		super( sCase );
	}
	
	/**
	 * Lets the class run without an IDE. TestRunner.run builds a suite from this class's test
	 * methods, runs them all and prints the results as text.
	 */
	public static void main(java.lang.String[] args) 
	{	
		// The class literal passed here must be this class, or the runner would execute a
		// different suite.
		TestRunner.run(testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent.class);
	}

	/**
	 * JUnit calls this before every test method. Every test therefore solves on a freshly built
	 * technique, and no test depends on the order in which the tests run. The input data are built
	 * inside each test, so this is the only setup the tests share.
	 */
	protected void setUp()
	{
		// The concrete class is built directly here and then used only through the ITechnique
		// interface that the field declares.
		technique = new TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent();
	}
	
	/**
	 * Builds the one case with its own data set, 52 and 47 observations, instead of the 7 and 10
	 * that every later case shares. It asks for a two-sided test of a zero difference at Alpha 5
	 * with Equality 1, the same options as case 1_2, so the two cases differ only in their data.
	 */
	public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_1()
    {
		// The VariableSets gets the table only after every entry has been put in.
		VariableSets vsData = new VariableSets();
		
        // The keys are Spanish labels, and they must match, character for character and accent for
        // accent, the names the technique reads. Hashtable compares keys with equals, so creating
        // the values with new String or new Integer has no effect on lookup.
        Hashtable htVariables = new Hashtable();
        // The group labels play no part in the figures. The compare step expects them back
        // unchanged under Name Variable First and Name Variable Second.
        htVariables.put("Nombre Grupo 1", new String("Tratados"));
        htVariables.put("Nombre Grupo 2", new String("No tratados"));
        // The sizes go in as Integer. The compare step reads the sizes back as Integer too, and
        // its cast would throw ClassCastException if any other numeric type came back.
        htVariables.put("Tamaño Grupo 1", new Integer(52));       
        htVariables.put("Tamaño Grupo 2", new Integer(47));        
        // Each group's standard error of the mean follows from its standard deviation and size:
        // 10.71 / sqrt(52) = 10.71 / 7.2111 ≈ 1.4852, the figure the compare step expects for
        // group 1.
        htVariables.put("Desv. Típica Grupo 1", new Double(10.71));        
        htVariables.put("Desv. Típica Grupo 2", new Double(6.36));
        // The expected difference is group 1 minus group 2: 106.08 − 100.28 = 5.80. Swapping the
        // two groups would flip the sign of the difference, of the t value and of both limits.
        htVariables.put("Media Grupo 1", new Double(106.08));        
        htVariables.put("Media Grupo 2", new Double(100.28));
        
        // Every case fills the table completely before this call. The result is therefore the same
        // whether setVariableSets copies the table or keeps a reference to it.
        vsData.setVariableSets(htVariables);
        
        // The local variable is named technique and hides the field of the same name inside this
        // method. The setters below therefore act on the new input, never on the ITechnique that
        // setUp created.
        TechniqueInput technique = new TechniqueInput();    
        // The name and type are plain strings, and every case sets the same pair. The output is
        // never checked for them, so the assertions cannot catch a change here.
        technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
        technique.setTechniqueType("quantitative");
        // The variables must be attached before solve runs; the data reach the technique only
        // through this input object.
        technique.setVariables(vsData);
        // The null difference is 0, so the t value is simply the observed difference over its
        // standard error: 5.8 / 1.7944 ≈ 3.2322.
        technique.setOption("Null Hypothesis", new Double(0.0));
        // Alternative Hypothesis 0 is the two-sided choice. Every case with 0 expects Signs +/-
        // and checks both a lower and an upper limit.
        technique.setOption("Alternative Hypothesis", new Integer(0));
        // Alpha is given as a percentage. The output Alpha that comes back is the confidence
        // level, 100 − 5 = 95, not the 5 passed in.
        technique.setOption("Alpha", new Double(5.0));
        // Equality 1 goes with the degrees of freedom n1 + n2 − 2 = 52 + 47 − 2 = 97 that this
        // case expects.
        technique.setOption("Equality", new Integer(1));
        
        // Returns the input that the test method passes to solve.
        return technique;
    }
	
    /**
     * Compares every output with figures typed in by hand. Each Double is rounded to four decimals
     * with Math.round(x * 10000) / 10000.0 and then compared with a delta of 0, so it must equal
     * the literal exactly. That works because both sides become the double nearest the same
     * four-decimal number. A change in the fifth decimal can move the rounded figure by 0.0001 and
     * fail the check.
     */
    private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_1(TechniqueOutput toData)
    {
    	// Labels, sizes, means and standard deviations are expected back exactly as given in the
    	// input.
    	String strDataExpectedLabel1 = "Tratados";
    	String strDataExpectedLabel2 = "No tratados";
    	int intDataExpectedSize1 = 52;
    	int intDataExpectedSize2 = 47;
    	// These means and the standard deviations below are the input values echoed back, so each
    	// check only confirms that the values passed through unchanged.
    	double dblDataExpectedAverage1 = 106.08;
    	double dblDataExpectedAverage2 = 100.28;
    	double dblDataExpectedTypicalDeviation1 = 10.71;
    	double dblDataExpectedTypicalDeviation2 = 6.36;
    	// 1.4852 is 10.71 / sqrt(52).
    	double dblDataExpectedStandarErrorMean1 = 1.4852;
    	// 0.9277 is 6.36 / sqrt(47) = 6.36 / 6.8557.
    	double dblDataExpectedStandarErrorMean2 = 0.9277;
    	String strDataExpectedSetVariance = "Varianza Conjunta:            79.4906";
    	// With the pooled variance (51 × 10.71² + 46 × 6.36²) / 97 = 7710.59 / 97 ≈ 79.49, the
    	// standard error of the difference is sqrt(79.49 × (1/52 + 1/47)) = sqrt(3.2200) ≈ 1.7944.
    	double dblDataExpectedStandarErrorDifferenceMeans = 1.7944;
    	// 97 = 52 + 47 − 2, the pooled-variance degrees of freedom chosen by Equality 1.
    	double dblDataExpectedLibertyDegree = 97.0000;
    	// 106.08 − 100.28 = 5.8000.
    	double dblDataExpectedDifferenceMeans = 5.8000;
    	// The half-width is the critical t times the standard error: 3.5614 / 1.7944 ≈ 1.985, the
    	// two-sided 95% Student t point for 97 degrees of freedom.
    	double dblDataExpectedIntervalWide = 3.5614;
    	// 5.8 / 1.7944 ≈ 3.2322. The null difference of 0 subtracts nothing from the observed
    	// difference.
    	double dblDataExpectedTValue = 3.2322;
    	// 0.0017 is the two-sided p for t = 3.2322 with 97 degrees of freedom. It is well under
    	// 0.05, while 0 lies outside the interval 2.2386 to 9.3614.
    	double dblDataExpectedPValue = 0.0017;
    	// Signs +/- goes with a two-sided test and with both limits being checked.
    	String strDataExpectedSigns = "+/-";
    	double dblDataExpectedNullHypothesis = 0.0;
    	// The input Alpha 5 comes back as 95.
    	double dblDataExpectedAlpha = 95.0;
    	// The limits are the observed difference minus and plus the half-width: 5.8 − 3.5614 =
    	// 2.2386 and 5.8 + 3.5614 = 9.3614. Their gap, 7.1228, is twice 3.5614.
    	double dblDataExpectedLowerLimit = 2.2386;
    	double dblDataExpectedUpperLimit = 9.3614;
    	
        // Strings are compared with equals, so a label must come back exactly as it was put into
        // the input.
        Assert.assertEquals(strDataExpectedLabel1, (String)toData.getResultValue("Name Variable First"));
        Assert.assertEquals(strDataExpectedLabel2, (String)toData.getResultValue("Name Variable Second"));
        // The cast to Integer followed by intValue selects the int overload of assertEquals. If a
        // Double were stored here, the cast would throw ClassCastException rather than fail the
        // assertion.
        Assert.assertEquals(intDataExpectedSize1, ((Integer)toData.getResultValue("Size Variable First")).intValue());
        Assert.assertEquals(intDataExpectedSize2, ((Integer)toData.getResultValue("Size Variable Second")).intValue());
        // Math.round returns a long. Dividing by 10000.0 instead of 10000 keeps the division in
        // floating point; an int divisor would do long division and drop all four decimals.
        Assert.assertEquals(dblDataExpectedAverage1, Math.round(((Double)toData.getResultValue("dMean1")).doubleValue() * 10000) / 10000.0, 0);
        Assert.assertEquals(dblDataExpectedAverage2, Math.round(((Double)toData.getResultValue("dMean2")).doubleValue() * 10000) / 10000.0, 0);      
        Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round(((Double)toData.getResultValue("dStdDev1")).doubleValue() * 10000) / 10000.0, 0);
        Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round(((Double)toData.getResultValue("dStdDev2")).doubleValue() * 10000) / 10000.0, 0);      
        // Example: 10.71 / sqrt(52) = 1.48519... Times 10000 that is 14851.9..., Math.round gives
        // 14852, and 14852 / 10000.0 is 1.4852, which equals the expected literal.
        Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round(((Double)toData.getResultValue("dEEM1")).doubleValue() * 10000) / 10000.0, 0);      
        Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round(((Double)toData.getResultValue("dEEM2")).doubleValue() * 10000) / 10000.0, 0);      
        // The output keys mix Spanish and English abbreviations. Each string must match the
        // technique's key exactly, or the Double cast receives whatever getResultValue returns for
        // a missing key.
        Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round(((Double)toData.getResultValue("dEEDifMedias")).doubleValue() * 10000) / 10000.0, 0);
        // 97 × 10000 rounds to 970000, and 970000 / 10000.0 is exactly 97.0, so a whole-number
        // result passes this exact comparison with no tolerance.
        Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round(((Double)toData.getResultValue("dGL")).doubleValue() * 10000) / 10000.0, 0);
        Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round(((Double)toData.getResultValue("dDifMeans")).doubleValue() * 10000) / 10000.0, 0);
        Assert.assertEquals(dblDataExpectedIntervalWide, Math.round(((Double)toData.getResultValue("dIntervalWide")).doubleValue() * 10000) / 10000.0, 0);
        // Signs is a String. Across the cases, +/- goes with both limits, + with only an upper
        // limit and - with only a lower limit.
        Assert.assertEquals(strDataExpectedSigns, (String)toData.getResultValue("Signs"));
        // Null Hypothesis and Alpha are read back from the output, so a technique that dropped or
        // renamed these keys fails even with correct statistics. Math.round maps NaN to 0, so a
        // NaN output here would be read as 0.0.
        Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue() * 10000) / 10000.0, 0);
        Assert.assertEquals(dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue() * 10000) / 10000.0, 0);
        // The lower limit is checked before the t and p values. A failed assertion throws at once,
        // so the values after it go unchecked until that one passes.
        Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue() * 10000) / 10000.0, 0);
        Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue() * 10000) / 10000.0, 0);
        // Math.round rounds halves toward positive infinity, for example Math.round(−750.5) is
        // −750. For negative figures, a result ending exactly in half therefore rounds toward
        // zero.
        Assert.assertEquals(dblDataExpectedTValue, Math.round(((Double)toData.getResultValue("dTValue")).doubleValue() * 10000) / 10000.0, 0);
        Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double)toData.getResultValue("dPValue")).doubleValue() * 10000) / 10000.0, 0);
      
    }

    /**
     * Runs case 1_1 in the order every test uses: build the input, solve it, then compare. solve
     * is called on the instance setUp created just before this method.
     */
    public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_1() 
    {
    	// The input is built fresh on each run, so no test can affect another's data.
    	TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_1();
    	// Whatever solve returns is passed straight to the compare step without a null check. Any
    	// exception from solve ends the test as an error rather than a failure.
    	TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
    	// The compare step holds all the assertions; this method only ties the three steps
    	// together.
    	compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_1(techniqueOutput);
    }
    
    /**
     * Begins the shared data set used by every later case: sizes 7 and 10, means 25.8571 and 26.2,
     * standard deviations 9.8561 and 8.8669. The options are a two-sided test of a zero difference
     * at Alpha 5 with Equality 1, the baseline that later cases change one option at a time.
     */
    public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_2()
    {
		VariableSets vsData = new VariableSets();
		
        // The keys are the same eight labels as in case 1_1. Only the values differ.
        Hashtable htVariables = new Hashtable();
        // Valoracion and Grupo are only echoed back, so they play no part in the figures.
        htVariables.put("Nombre Grupo 1", new String("Valoracion"));
        htVariables.put("Nombre Grupo 2", new String("Grupo"));
        // With 7 and 10 observations, Equality 1 gives 7 + 10 − 2 = 15 degrees of freedom, the
        // value every Equality 1 case below expects.
        htVariables.put("Tamaño Grupo 1", new Integer(7));       
        htVariables.put("Tamaño Grupo 2", new Integer(10));        
        // The standard errors of the means follow: 9.8561 / sqrt(7) = 9.8561 / 2.6458 ≈ 3.7253 and
        // 8.8669 / sqrt(10) = 8.8669 / 3.1623 ≈ 2.8040.
        htVariables.put("Desv. Típica Grupo 1", new Double(9.8561));        
        htVariables.put("Desv. Típica Grupo 2", new Double(8.8669));
        // The observed difference is 25.8571 − 26.2 = −0.3429. It is negative because group 1 has
        // the smaller mean, so every t value below is negative when the null difference is 0.
        htVariables.put("Media Grupo 1", new Double(25.8571));        
        htVariables.put("Media Grupo 2", new Double(26.2000));
        
        // The table is complete here, just as in case 1_1.
        vsData.setVariableSets(htVariables);
        
        // Again the local variable hides the field named technique.
        TechniqueInput technique = new TechniqueInput();    
        technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        // A null difference of 0 makes t equal to −0.3429 / 4.5709.
        technique.setOption("Null Hypothesis", new Double(0.0));
        // Two-sided, so both limits are expected.
        technique.setOption("Alternative Hypothesis", new Integer(0));
        // Alpha 5 two-sided, the same settings as case 1_1 but on the small data set.
        technique.setOption("Alpha", new Double(5.0));
        // Equality 1: 7 + 10 − 2 = 15 degrees of freedom.
        technique.setOption("Equality", new Integer(1));
        
        return technique;
    }
	
    /**
     * Expected figures for the small data set with pooled variance. The group statistics checked
     * here recur unchanged in every later compare method; only the test figures change with the
     * options.
     */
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
    	// 3.7253 = 9.8561 / sqrt(7).
    	double dblDataExpectedStandarErrorMean1 = 3.7253;
    	// 2.8040 = 8.8669 / sqrt(10).
    	double dblDataExpectedStandarErrorMean2 = 2.8040; 	
    	String strDataExpectedSetVariance = "Varianza Conjunta:            86.0302";
    	// The pooled variance is (6 × 9.8561² + 9 × 8.8669²) / 15 = (582.86 + 707.60) / 15 ≈
    	// 86.03. Then sqrt(86.03 × (1/7 + 1/10)) = sqrt(86.03 × 0.242857) = sqrt(20.893) ≈ 4.5709.
    	double dblDataExpectedStandarErrorDifferenceMeans = 4.5709;
    	// 15 = 7 + 10 − 2.
    	double dblDataExpectedLibertyDegree = 15.0000;
    	// 25.8571 − 26.2 = −0.3429.
    	double dblDataExpectedDifferenceMeans = -0.3429;
    	// 9.7426 / 4.5709 ≈ 2.1314, the two-sided 95% t point for 15 degrees of freedom.
    	double dblDataExpectedIntervalWide = 9.7426;
    	// −0.3429 / 4.5709 ≈ −0.0750.
    	double dblDataExpectedTValue = -0.0750;
    	// 0.9412 is the two-sided p for |t| = 0.075 with 15 degrees of freedom. The one-sided
    	// cases later expect its two tails, 0.4706 and 0.5294.
    	double dblDataExpectedPValue = 0.9412;
    	String strDataExpectedSigns = "+/-";
    	double dblDataExpectedNullHypothesis = 0.0;
    	// Input Alpha 5 comes back as 95.
    	double dblDataExpectedAlpha = 95.0;
    	// −0.3429 − 9.7426 = −10.0855, and the upper limit is −0.3429 + 9.7426 = 9.3997. The gap
    	// between them is twice 9.7426.
    	double dblDataExpectedLowerLimit = -10.0855;
    	double dblDataExpectedUpperLimit = 9.3997;
    	
        Assert.assertEquals(strDataExpectedLabel1, (String)toData.getResultValue("Name Variable First"));
        Assert.assertEquals(strDataExpectedLabel2, (String)toData.getResultValue("Name Variable Second"));
        Assert.assertEquals(intDataExpectedSize1, ((Integer)toData.getResultValue("Size Variable First")).intValue());
        Assert.assertEquals(intDataExpectedSize2, ((Integer)toData.getResultValue("Size Variable Second")).intValue());
        // The same round-then-compare pattern as case 1_1. For example, 25.8571 × 10000 rounds to
        // 258571, and 258571 / 10000.0 is 25.8571.
        Assert.assertEquals(dblDataExpectedAverage1, Math.round(((Double)toData.getResultValue("dMean1")).doubleValue() * 10000) / 10000.0, 0);
        Assert.assertEquals(dblDataExpectedAverage2, Math.round(((Double)toData.getResultValue("dMean2")).doubleValue() * 10000) / 10000.0, 0);      
        Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round(((Double)toData.getResultValue("dStdDev1")).doubleValue() * 10000) / 10000.0, 0);
        Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round(((Double)toData.getResultValue("dStdDev2")).doubleValue() * 10000) / 10000.0, 0);      
        // Example: 3.72529... × 10000 = 37252.9..., Math.round gives 37253, and 37253 / 10000.0 =
        // 3.7253.
        Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round(((Double)toData.getResultValue("dEEM1")).doubleValue() * 10000) / 10000.0, 0);      
        Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round(((Double)toData.getResultValue("dEEM2")).doubleValue() * 10000) / 10000.0, 0);      
        Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round(((Double)toData.getResultValue("dEEDifMedias")).doubleValue() * 10000) / 10000.0, 0);
        Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round(((Double)toData.getResultValue("dGL")).doubleValue() * 10000) / 10000.0, 0);
        // The negative difference rounds to −3429, and −3429 / 10000.0 is −0.3429.
        Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round(((Double)toData.getResultValue("dDifMeans")).doubleValue() * 10000) / 10000.0, 0);
        Assert.assertEquals(dblDataExpectedIntervalWide, Math.round(((Double)toData.getResultValue("dIntervalWide")).doubleValue() * 10000) / 10000.0, 0);
        // +/- is expected because Alternative Hypothesis is 0.
        Assert.assertEquals(strDataExpectedSigns, (String)toData.getResultValue("Signs"));
        Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue() * 10000) / 10000.0, 0);
        Assert.assertEquals(dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue() * 10000) / 10000.0, 0);
        // The lower limit is negative and the upper positive, so the interval contains 0, which
        // matches a p of 0.9412.
        Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue() * 10000) / 10000.0, 0);
        Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue() * 10000) / 10000.0, 0);
        Assert.assertEquals(dblDataExpectedTValue, Math.round(((Double)toData.getResultValue("dTValue")).doubleValue() * 10000) / 10000.0, 0);
        Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double)toData.getResultValue("dPValue")).doubleValue() * 10000) / 10000.0, 0);
      
    }

    /**
     * Runs case 1_2 on a fresh technique from setUp.
     */
    public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_2() 
    {
    	// Builds the baseline input for the small data set.
    	TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_2();
    	// Solves it with the field technique, not with the local of the same name in getData.
    	TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
    	// All assertions run in the compare step.
    	compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_2(techniqueOutput);
    }
    
    /**
     * The same data and options as case 1_2 except Alpha 1. Only the critical t, the half-width,
     * the limits and the echoed Alpha should change; the null difference stays 0.
     */
    public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_3()
    {
		VariableSets vsData = new VariableSets();
		
        // The table contents match case 1_2 exactly.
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
        
        // A new input object is built each time, so no case shares an input with another.
        TechniqueInput technique = new TechniqueInput();    
        technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        // A null difference of 0, as in case 1_2.
        technique.setOption("Null Hypothesis", new Double(0.0));
        technique.setOption("Alternative Hypothesis", new Integer(0));
        // Alpha 1 two-sided, so the expected output Alpha is 99.
        technique.setOption("Alpha", new Double(1.0));
        // Equality 1 keeps 15 degrees of freedom and a standard error of 4.5709.
        technique.setOption("Equality", new Integer(1));
        
        return technique;
    }



  /**
   * Every figure except the half-width, the limits and Alpha matches case 1_2. This shows that the
   * t and p values do not depend on Alpha.
   */
  private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_3(TechniqueOutput toData) {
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
    String                strDataExpectedSetVariance = "Varianza Conjunta:            86.0302";
    // 4.5709 is unchanged from case 1_2, because Alpha does not enter the standard error.
    double dblDataExpectedStandarErrorDifferenceMeans = 4.5709;
    double dblDataExpectedLibertyDegree = 15;
    double dblDataExpectedDifferenceMeans = -0.3429;
    // 13.4692 / 4.5709 ≈ 2.9467, the two-sided 99% t point for 15 degrees of freedom. It is wider
    // than the 95% half-width of 9.7426.
    double dblDataExpectedIntervalWide = 13.4692;
    double dblDataExpectedTValue = -0.075;
    // 0.9412 is unchanged: the p value does not depend on Alpha.
    double dblDataExpectedPValue = 0.9412;
    String                strDataExpectedSigns = "+/-";
    double dblDataExpectedNullHypothesis = 0;
    // Input Alpha 1 comes back as 99.
    double dblDataExpectedAlpha = 99;
    // −0.3429 − 13.4692 = −13.8121.
    double dblDataExpectedLowerLimit = -13.8121;
    // −0.3429 + 13.4692 = 13.1263.
    double dblDataExpectedUpperLimit = 13.1263;

    // The extra space before each comma changes nothing; the arguments are the same as in the
    // earlier cases.
    Assert.assertEquals(strDataExpectedLabel1 , (String) toData.getResultValue("Name Variable First"));
    Assert.assertEquals(strDataExpectedLabel2 , (String) toData.getResultValue("Name Variable Second"));
    Assert.assertEquals(intDataExpectedSize1 , ((Integer) toData.getResultValue("Size Variable First")).intValue());
    Assert.assertEquals(intDataExpectedSize2 , ((Integer) toData.getResultValue("Size Variable Second")).intValue());
    // 0D is a double literal for the delta. It is the same zero tolerance that the earlier cases
    // write as 0, which Java widens to double.
    Assert.assertEquals(dblDataExpectedAverage1 , Math.round(((Double) toData.getResultValue("dMean1")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(dblDataExpectedAverage2 , Math.round(((Double) toData.getResultValue("dMean2")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(dblDataExpectedTypicalDeviation1 , Math.round(((Double) toData.getResultValue("dStdDev1")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(dblDataExpectedTypicalDeviation2 , Math.round(((Double) toData.getResultValue("dStdDev2")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(dblDataExpectedStandarErrorMean1 , Math.round(((Double) toData.getResultValue("dEEM1")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(dblDataExpectedStandarErrorMean2 , Math.round(((Double) toData.getResultValue("dEEM2")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans , Math.round(((Double) toData.getResultValue("dEEDifMedias")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(dblDataExpectedLibertyDegree , Math.round(((Double) toData.getResultValue("dGL")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(dblDataExpectedDifferenceMeans , Math.round(((Double) toData.getResultValue("dDifMeans")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(dblDataExpectedIntervalWide , Math.round(((Double) toData.getResultValue("dIntervalWide")).doubleValue() * 10000) / 10000.0, 0D);
    // Signs stays +/- for every Alternative Hypothesis 0 case.
    Assert.assertEquals(strDataExpectedSigns , (String) toData.getResultValue("Signs"));
    Assert.assertEquals(dblDataExpectedNullHypothesis , Math.round(((Double) toData.getResultValue("Null Hypothesis")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(dblDataExpectedAlpha , Math.round(((Double) toData.getResultValue("Alpha")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(dblDataExpectedLowerLimit , Math.round(((Double) toData.getResultValue("Lower Limit")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(dblDataExpectedUpperLimit , Math.round(((Double) toData.getResultValue("Upper Limit")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(dblDataExpectedTValue , Math.round(((Double) toData.getResultValue("dTValue")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(dblDataExpectedPValue , Math.round(((Double) toData.getResultValue("dPValue")).doubleValue() * 10000) / 10000.0, 0D);
  }

  /**
   * Uses this. on the helper calls and on the field. Apart from that it runs the same three steps
   * as the unqualified form above.
   */
  public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_3() // success data
  {
    // The data are built fresh, as in every case.
    TechniqueInput          techniqueInput  = this.getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_3();
    // this.technique is the field that setUp assigned.
    TechniqueOutput         techniqueOutput = this.technique.solve(techniqueInput);
    // Compares against the 99% figures of case 1_3.
    this.compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_3(techniqueOutput);
  }

  /**
   * Alpha 10 two-sided with the shared data. Together with cases 1_2 and 1_3, it covers all three
   * alpha levels for Equality 1 and a null difference of 0.
   */
  public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_4()
  {
    VariableSets       vsData      = new VariableSets();               // object contains information data: variables, factors and restrictions
    Hashtable          htVariables = new Hashtable();                  // variable information
    // The extra spacing inside the put calls has no effect; the keys are the same strings as
    // before.
    htVariables.put("Nombre Grupo 1",     new String ("Valoracion"));
    htVariables.put("Nombre Grupo 2",     new String ("Grupo"));    
    htVariables.put("Tamaño Grupo 1",     new Integer(7));
    htVariables.put("Tamaño Grupo 2",     new Integer(10));
    htVariables.put("Desv. Típica Grupo 1",     new Double(9.8561));
    htVariables.put("Desv. Típica Grupo 2",     new Double(8.8669));
    htVariables.put("Media Grupo 1",     new Double(25.8571));
    htVariables.put("Media Grupo 2",     new Double(26.2000));
    // The table is attached only after all eight entries are in, the same order as every other
    // case.
    vsData.setVariableSets(htVariables);
	TechniqueInput      technique = new TechniqueInput();               // technique input variables
	technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");                           // name of the technique
	technique.setTechniqueType("quantitative");                          // type of the technique
	technique.setVariables(vsData);                                     // information data: variables, factors and restrictions
	// new Double(0.00) is 0.0, the same null as cases 1_2 and 1_3.
	technique.setOption("Null Hypothesis",               new Double (0.00));
	// Two-sided again.
	technique.setOption("Alternative Hypothesis",             new Integer (0));
	// new Double(10) widens the int 10 to 10.0. Alpha 10 comes back as 90.
	technique.setOption("Alpha",             new Double (10));
	// Equality 1, so there are 15 degrees of freedom.
	technique.setOption("Equality",             new Integer (1));
    return technique;
  }


  /**
   * Expected half-width 8.0130 and limits −8.3559 and 7.6701. Everything else matches case 1_2.
   */
  private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_4(TechniqueOutput toData) {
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
    String                strDataExpectedSetVariance = "Varianza Conjunta:            86.0302";
    double dblDataExpectedStandarErrorDifferenceMeans = 4.5709;
    double dblDataExpectedLibertyDegree = 15;
    double dblDataExpectedDifferenceMeans = -0.3429;
    // 8.0130 / 4.5709 ≈ 1.7531, the two-sided 90% t point for 15 degrees of freedom. The one-sided
    // Alpha 5 cases later expect the same 8.0130, because both leave 5% in a single tail.
    double dblDataExpectedIntervalWide = 8.0130 ;
    double dblDataExpectedTValue = -0.075;
    double dblDataExpectedPValue = 0.9412;
    String                strDataExpectedSigns = "+/-";
    double dblDataExpectedNullHypothesis = 0;
    // Input Alpha 10 comes back as 90.
    double dblDataExpectedAlpha = 90;
    // −0.3429 − 8.0130 = −8.3559.
    double dblDataExpectedLowerLimit = -8.3559;
    // −0.3429 + 8.0130 = 7.6701.
    double dblDataExpectedUpperLimit = 7.6701;

    Assert.assertEquals(strDataExpectedLabel1 , (String) toData.getResultValue("Name Variable First"));
    Assert.assertEquals(strDataExpectedLabel2 , (String) toData.getResultValue("Name Variable Second"));
    Assert.assertEquals(intDataExpectedSize1 , ((Integer) toData.getResultValue("Size Variable First")).intValue());
    Assert.assertEquals(intDataExpectedSize2 , ((Integer) toData.getResultValue("Size Variable Second")).intValue());
    Assert.assertEquals(dblDataExpectedAverage1 , Math.round(((Double) toData.getResultValue("dMean1")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(dblDataExpectedAverage2 , Math.round(((Double) toData.getResultValue("dMean2")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(dblDataExpectedTypicalDeviation1 , Math.round(((Double) toData.getResultValue("dStdDev1")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(dblDataExpectedTypicalDeviation2 , Math.round(((Double) toData.getResultValue("dStdDev2")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(dblDataExpectedStandarErrorMean1 , Math.round(((Double) toData.getResultValue("dEEM1")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(dblDataExpectedStandarErrorMean2 , Math.round(((Double) toData.getResultValue("dEEM2")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans , Math.round(((Double) toData.getResultValue("dEEDifMedias")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(dblDataExpectedLibertyDegree , Math.round(((Double) toData.getResultValue("dGL")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(dblDataExpectedDifferenceMeans , Math.round(((Double) toData.getResultValue("dDifMeans")).doubleValue() * 10000) / 10000.0, 0D);
    // The narrowest two-sided width of the three alpha levels is checked here.
    Assert.assertEquals(dblDataExpectedIntervalWide , Math.round(((Double) toData.getResultValue("dIntervalWide")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(strDataExpectedSigns , (String) toData.getResultValue("Signs"));
    Assert.assertEquals(dblDataExpectedNullHypothesis , Math.round(((Double) toData.getResultValue("Null Hypothesis")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(dblDataExpectedAlpha , Math.round(((Double) toData.getResultValue("Alpha")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(dblDataExpectedLowerLimit , Math.round(((Double) toData.getResultValue("Lower Limit")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(dblDataExpectedUpperLimit , Math.round(((Double) toData.getResultValue("Upper Limit")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(dblDataExpectedTValue , Math.round(((Double) toData.getResultValue("dTValue")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(dblDataExpectedPValue , Math.round(((Double) toData.getResultValue("dPValue")).doubleValue() * 10000) / 10000.0, 0D);
  }

  /**
   * Runs case 1_4, the Alpha 10 two-sided case.
   */
  public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_4() // success data
  {
    // Builds the input with Alpha 10.
    TechniqueInput          techniqueInput  = this.getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_4();
    // Solves on the fresh instance.
    TechniqueOutput         techniqueOutput = this.technique.solve(techniqueInput);
    // Checks the 90% figures.
    this.compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_4(techniqueOutput);
  }

  /**
   * The first case with Null Hypothesis −1, two-sided at Alpha 5. Compared with case 1_2, it shows
   * which outputs move with the null value and which stay fixed.
   */
  public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_5()
  {
    VariableSets       vsData      = new VariableSets();               // object contains information data: variables, factors and restrictions
    Hashtable          htVariables = new Hashtable();                  // variable information
    htVariables.put("Nombre Grupo 1",     new String ("Valoracion"));
    htVariables.put("Nombre Grupo 2",     new String ("Grupo"));    
    htVariables.put("Tamaño Grupo 1",     new Integer(7));
    htVariables.put("Tamaño Grupo 2",     new Integer(10));
    htVariables.put("Desv. Típica Grupo 1",     new Double(9.8561));
    htVariables.put("Desv. Típica Grupo 2",     new Double(8.8669));
    htVariables.put("Media Grupo 1",     new Double(25.8571));
    htVariables.put("Media Grupo 2",     new Double(26.2000));
    // The same eight table entries as the earlier small-data cases.
    vsData.setVariableSets(htVariables);
	TechniqueInput      technique = new TechniqueInput();               // technique input variables
	technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");                           // name of the technique
	technique.setTechniqueType("quantitative");                          // type of the technique
	technique.setVariables(vsData);                                     // information data: variables, factors and restrictions
	// new Double(-1) sets the null difference to −1. t becomes (−0.3429 − (−1)) / 4.5709 = 0.6571
	// / 4.5709 ≈ 0.1438.
	technique.setOption("Null Hypothesis",               new Double (-1));
	// Two-sided, so both limits are checked.
	technique.setOption("Alternative Hypothesis",             new Integer (0));
	// Alpha 5, as in case 1_2.
	technique.setOption("Alpha",             new Double (5));
	// Equality 1, so the standard error is still 4.5709.
	technique.setOption("Equality",             new Integer (1));
    return technique;
  }


  /**
   * The half-width and both limits equal case 1_2's, so the interval stays centred on the observed
   * difference whatever the null value. Only t, p and the echoed Null Hypothesis differ.
   */
  private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_5(TechniqueOutput toData) {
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
    String                strDataExpectedSetVariance = "Varianza Conjunta:            86.0302";
    double dblDataExpectedStandarErrorDifferenceMeans = 4.5709;
    double dblDataExpectedLibertyDegree = 15;
    double dblDataExpectedDifferenceMeans = -0.3429;
    // 9.7426 is unchanged from case 1_2: the half-width uses only Alpha, the sides and the degrees
    // of freedom.
    double dblDataExpectedIntervalWide = 9.7426 ;
    // 0.1438 = (−0.3429 + 1) / 4.5709. It is positive because the observed difference lies above
    // the null value −1.
    double dblDataExpectedTValue = 0.1438;
    // 0.8876 is the two-sided p for t = 0.1438 with 15 degrees of freedom. It is twice 0.4438, the
    // figure the matching one-sided case 1_17 expects.
    double dblDataExpectedPValue = 0.8876;
    String                strDataExpectedSigns = "+/-";
    // −1 comes back exactly as set in the input.
    double dblDataExpectedNullHypothesis = -1;
    double dblDataExpectedAlpha = 95;
    // The limits −10.0855 and 9.3997 match case 1_2 even though the null value differs.
    double dblDataExpectedLowerLimit = -10.0855;
    double dblDataExpectedUpperLimit = 9.3997;

    Assert.assertEquals(strDataExpectedLabel1 , (String) toData.getResultValue("Name Variable First"));
    Assert.assertEquals(strDataExpectedLabel2 , (String) toData.getResultValue("Name Variable Second"));
    Assert.assertEquals(intDataExpectedSize1 , ((Integer) toData.getResultValue("Size Variable First")).intValue());
    Assert.assertEquals(intDataExpectedSize2 , ((Integer) toData.getResultValue("Size Variable Second")).intValue());
    Assert.assertEquals(dblDataExpectedAverage1 , Math.round(((Double) toData.getResultValue("dMean1")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(dblDataExpectedAverage2 , Math.round(((Double) toData.getResultValue("dMean2")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(dblDataExpectedTypicalDeviation1 , Math.round(((Double) toData.getResultValue("dStdDev1")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(dblDataExpectedTypicalDeviation2 , Math.round(((Double) toData.getResultValue("dStdDev2")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(dblDataExpectedStandarErrorMean1 , Math.round(((Double) toData.getResultValue("dEEM1")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(dblDataExpectedStandarErrorMean2 , Math.round(((Double) toData.getResultValue("dEEM2")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans , Math.round(((Double) toData.getResultValue("dEEDifMedias")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(dblDataExpectedLibertyDegree , Math.round(((Double) toData.getResultValue("dGL")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(dblDataExpectedDifferenceMeans , Math.round(((Double) toData.getResultValue("dDifMeans")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(dblDataExpectedIntervalWide , Math.round(((Double) toData.getResultValue("dIntervalWide")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(strDataExpectedSigns , (String) toData.getResultValue("Signs"));
    // Math.round(−1 × 10000) is −10000, and −10000 / 10000.0 is −1.0, so the negative null passes
    // the exact comparison.
    Assert.assertEquals(dblDataExpectedNullHypothesis , Math.round(((Double) toData.getResultValue("Null Hypothesis")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(dblDataExpectedAlpha , Math.round(((Double) toData.getResultValue("Alpha")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(dblDataExpectedLowerLimit , Math.round(((Double) toData.getResultValue("Lower Limit")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(dblDataExpectedUpperLimit , Math.round(((Double) toData.getResultValue("Upper Limit")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(dblDataExpectedTValue , Math.round(((Double) toData.getResultValue("dTValue")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(dblDataExpectedPValue , Math.round(((Double) toData.getResultValue("dPValue")).doubleValue() * 10000) / 10000.0, 0D);
  }

  /**
   * Runs case 1_5, the first case with a null difference of −1.
   */
  public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_5() // success data
  {
    // Builds the input with Null Hypothesis −1.
    TechniqueInput          techniqueInput  = this.getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_5();
    // Solves on the instance from setUp.
    TechniqueOutput         techniqueOutput = this.technique.solve(techniqueInput);
    // Checks the shifted t and p against the unchanged interval.
    this.compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_5(techniqueOutput);
  }




	/**
	 * Expected figures for null −1, two-sided, Alpha 1: the t and p of case 1_5 combined with the
	 * 99% half-width and limits of case 1_3.
	 */
	private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_6(TechniqueOutput toData){
		//Groups stats
		String strDataExpectedLabel1 = "Valoracion";
		String strDataExpectedLabel2 = "Grupo";
		int intDataExpectedSize1 = 7;
		int intDataExpectedSize2 = 10;
		// The group statistics are the same as in every other small-data case.
		double dblDataExpectedAverage1 = 25.8571;
		double dblDataExpectedAverage2 = 26.2;
		double dblDataExpectedTypicalDeviation1 = 9.8561;
		double dblDataExpectedTypicalDeviation2 = 8.8669;
		double dblDataExpectedStandarErrorMean1 = 3.7253;
		double dblDataExpectedStandarErrorMean2 = 2.8040;

		//Test stats

		String strDataExpectedSetVariance = "Varianza Conjunta:            86.0302";
		// 4.5709 is the pooled standard error, unchanged by Alpha or by the null value.
		double dblDataExpectedStandarErrorDifferenceMeans = 4.5709;
		// 15 degrees of freedom under Equality 1.
		double dblDataExpectedLibertyDegree = 15;
		double dblDataExpectedDifferenceMeans = -0.3429;
		// 13.4692 is the same as case 1_3, the two-sided 99% width.
		double dblDataExpectedIntervalWide = 13.4692;
		// 0.1438 again: Alpha does not enter the t value.
		double dblDataExpectedTValue =  0.1438;
		// 0.8876, the same as case 1_5.
		double dblDataExpectedPValue = 0.8876;

		//Test hypothesis
		
		String strDataExpectedSigns = "+/-";
		// The null difference −1 is echoed back.
		double dblDataExpectedNullHypothesis = -1;
		// Input Alpha 1 comes back as 99.
		double dblDataExpectedAlpha = 99;
		// −0.3429 − 13.4692 = −13.8121, unchanged by the null value.
		double dblDataExpectedLowerLimit = -13.8121;
		// −0.3429 + 13.4692 = 13.1263.
		double dblDataExpectedUpperLimit = 13.1263;
		
		// assertions
		
		Assert.assertEquals(strDataExpectedLabel1, (String) toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2, (String) toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1, ((Integer) toData.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2, ((Integer) toData.getResultValue("Size Variable Second")).intValue());
		// Here the Double from getResultValue is multiplied directly, which relies on
		// auto-unboxing. 10000.0 makes the product a double before Math.round, and dividing by
		// 10000.0 keeps the quotient a double.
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
		// Still +/-, because Alternative Hypothesis is 0.
		Assert.assertEquals(strDataExpectedSigns, (String) toData.getResultValue("Signs"));
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double) toData.getResultValue("Null Hypothesis"))*10000.0)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedAlpha, Math.round(((Double) toData.getResultValue("Alpha"))*10000.0)/10000.0, 0);
		// The 99% limits, checked with the same rounding as the other values.
		Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double) toData.getResultValue("Lower Limit"))*10000.0)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double) toData.getResultValue("Upper Limit"))*10000.0)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedTValue, Math.round(((Double) toData.getResultValue("dTValue"))*10000.0)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double) toData.getResultValue("dPValue"))*10000.0)/10000.0, 0);

	}	



	/**
	 * Declared after its compare method. Java does not care about member order, so the test method
	 * below can call both.
	 */
	public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_6(){
		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();
		
		// The leading space inside this call's parentheses is only formatting; the key string is
		// unchanged.
		htVariables.put( "Nombre Grupo 1",new String("Valoracion"));
		htVariables.put("Nombre Grupo 2",new String("Grupo"));
		htVariables.put("Tamaño Grupo 1",new Integer(7));
		htVariables.put("Tamaño Grupo 2",new Integer(10));
		htVariables.put("Desv. Típica Grupo 1",new Double(9.8561));
		htVariables.put("Desv. Típica Grupo 2",new Double(8.8669));
		htVariables.put("Media Grupo 1",new Double(25.8571));
		htVariables.put("Media Grupo 2",new Double(26.2));
		
		// The table is attached once it is complete.
		vsData.setVariableSets(htVariables);
		
		// Another fresh input object; nothing is shared with case 1_5.
		TechniqueInput technique = new TechniqueInput();
		
		technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);
		
		// Null −1.
		technique.setOption("Null Hypothesis",new Double(-1));
		// Two-sided.
		technique.setOption("Alternative Hypothesis",new Integer(0));
		// Alpha 1, which comes back as 99.
		technique.setOption("Alpha", new Double(1));
		// Equality 1.
		technique.setOption("Equality",new Integer(1));
		
		return technique;
	}
	
	/**
	 * Runs case 1_6: null −1, two-sided, Alpha 1.
	 */
	public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_6(){
		// Calls the data builder declared just above this method.
		TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_6();
		// Solves with the field technique.
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
		// Checks the combined figures of cases 1_5 and 1_3.
		compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_6(techniqueOutput);
		
	}
	
	/**
	 * Null −1, two-sided, Alpha 10: the t and p of case 1_5 with case 1_4's 90% half-width of
	 * 8.0130 and its limits.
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
		// The pooled standard error of 4.5709 again.
		double dblDataExpectedStandarErrorDifferenceMeans = 4.5709;
		double dblDataExpectedLibertyDegree = 15;
		double dblDataExpectedDifferenceMeans = -0.3429;
		// The same 8.0130 as case 1_4, because the critical t depends only on Alpha, the sides and
		// the degrees of freedom.
		double dblDataExpectedIntervalWide = 8.0130;
		// 0.1438, because the null is −1.
		double dblDataExpectedTValue =  0.1438;
		// The two-sided p for t = 0.1438.
		double dblDataExpectedPValue = 0.8876;

		//Test hypothesis
		
		String strDataExpectedSigns = "+/-";
		double dblDataExpectedNullHypothesis = -1;
		// Alpha 10 comes back as 90.
		double dblDataExpectedAlpha = 90;
		// The limits −8.3559 and 7.6701 match case 1_4 despite the different null value.
		double dblDataExpectedLowerLimit = -8.3559;
		// −0.3429 + 8.0130.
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
		// The upper limit is checked because the test is two-sided.
		Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double) toData.getResultValue("Upper Limit"))*10000.0)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedTValue, Math.round(((Double) toData.getResultValue("dTValue"))*10000.0)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double) toData.getResultValue("dPValue"))*10000.0)/10000.0, 0);

	}	



	/**
	 * Null −1, two-sided, Alpha 10, Equality 1. This completes the six two-sided pooled cases for
	 * the small data set.
	 */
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
		
		// The table is attached after all its puts.
		vsData.setVariableSets(htVariables);
		
		TechniqueInput technique = new TechniqueInput();
		
		technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);
		
		// Null −1.
		technique.setOption("Null Hypothesis",new Double(-1));
		// Alternative Hypothesis 0.
		technique.setOption("Alternative Hypothesis",new Integer(0));
		// Alpha 10.
		technique.setOption("Alpha", new Double(10));
		// Equality 1.
		technique.setOption("Equality",new Integer(1));
		
		return technique;
	}
	
	/**
	 * Runs case 1_7.
	 */
	public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_7(){
		// Builds the Alpha 10, null −1 input.
		TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_7();
		// Solves on the fresh technique.
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
		// Compares with the 90% figures.
		compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_7(techniqueOutput);
		
	}	
	
	/**
	 * The first one-sided case, with Alternative Hypothesis 1. Signs is +, and only an upper limit
	 * is checked; no Lower Limit key is read, so the method sets no expectation for it.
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
		// The group statistics are unchanged from the two-sided cases.
		double dblDataExpectedStandarErrorMean2 = 2.8040;

		//Test stats

		String strDataExpectedSetVariance = "Varianza Conjunta:            86.0302";
		// 4.5709, the same pooled standard error as in every Equality 1 case.
		double dblDataExpectedStandarErrorDifferenceMeans = 4.5709;
		double dblDataExpectedLibertyDegree = 15;
		double dblDataExpectedDifferenceMeans = -0.3429;
		// One-sided at Alpha 5 uses the one-tail 95% t point, 1.7531 with 15 degrees of freedom,
		// so 1.7531 × 4.5709 = 8.0130. That is the same as the two-sided Alpha 10 width of case
		// 1_4.
		double dblDataExpectedIntervalWide = 8.0130;
		// t is −0.0750, unchanged from the two-sided case with null 0.
		double dblDataExpectedTValue =  -0.0750;
		// 0.4706 is half the two-sided 0.9412, the tail below t = −0.0750. It is under 0.5 because
		// t is negative, so the expected figures take the Alternative Hypothesis 1 p from the tail
		// below t.
		double dblDataExpectedPValue = 0.4706;

		//Test hypothesis
		
		String strDataExpectedSigns = "+";
		// The null difference is 0.
		double dblDataExpectedNullHypothesis = 0;
		// One-sided at Alpha 5 is reported as 95.
		double dblDataExpectedAlpha = 95;
		// Upper Limit = −0.3429 + 8.0130 = 7.6701. A bound from above pairs with a p value taken
		// from the tail below t.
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
		// + is the Signs value for Alternative Hypothesis 1.
		Assert.assertEquals(strDataExpectedSigns, (String) toData.getResultValue("Signs"));
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double) toData.getResultValue("Null Hypothesis"))*10000.0)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedAlpha, Math.round(((Double) toData.getResultValue("Alpha"))*10000.0)/10000.0, 0);
		// Upper Limit is the only limit asserted in Alternative Hypothesis 1 cases.
		Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double) toData.getResultValue("Upper Limit"))*10000.0)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedTValue, Math.round(((Double) toData.getResultValue("dTValue"))*10000.0)/10000.0, 0);
		// The lower-tail p of 0.4706 is checked last.
		Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double) toData.getResultValue("dPValue"))*10000.0)/10000.0, 0);

	}



	/**
	 * Alternative Hypothesis 1 with null 0, Alpha 5 and Equality 1, the one-sided counterpart of
	 * case 1_2.
	 */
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
		
		// Same data, same order: table first, then the VariableSets.
		vsData.setVariableSets(htVariables);
		
		TechniqueInput technique = new TechniqueInput();
		
		technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);
		
		// A null difference of 0.
		technique.setOption("Null Hypothesis",new Double(0));
		// Alternative Hypothesis 1 selects the one-sided form whose output carries Signs + and an
		// upper limit.
		technique.setOption("Alternative Hypothesis",new Integer(1));
		// Alpha 5 gives the one-tail 95% t point.
		technique.setOption("Alpha", new Double(5));
		// Equality 1.
		technique.setOption("Equality",new Integer(1));
		
		return technique;
	}


    /**
     * Runs case 1_8, the first one-sided test.
     */
    public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_8(){
        //Obtencion del technique entrada de datos
        TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_8();
        //Obtención del technique salida de datos
        TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
        //Comparación de los datos esperados con los datos de salida de la tecnica estadística
        compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_8(techniqueOutput);
    }

    /**
     * Alternative Hypothesis 1, Alpha 1, null 0 and Equality 1. The d suffixes mark double
     * literals and do not change any value.
     */
    public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_9(){
        //Declaracion de variables
        VariableSets vsData = new VariableSets();
        // The raw Hashtable holds mixed value types: String, Integer and Double.
        Hashtable htVariables = new Hashtable();
        //Asignacion de variables
        htVariables.put("Nombre Grupo 1", new String("Valoracion"));
        // The second label, echoed back under Name Variable Second.
        htVariables.put("Nombre Grupo 2", new String("Grupo"));
        htVariables.put("Tamaño Grupo 1", new Integer(7));
        htVariables.put("Tamaño Grupo 2", new Integer(10));
        // 9.8561d is a double literal. The suffix is optional on a literal that already has a
        // decimal point.
        htVariables.put("Desv. Típica Grupo 1", new Double(9.8561d));
        htVariables.put("Desv. Típica Grupo 2", new Double(8.8669d));
        htVariables.put("Media Grupo 1", new Double(25.8571d));
        // 26.2d equals 26.2000 and 26.20 written elsewhere.
        htVariables.put("Media Grupo 2", new Double(26.2d));
        //Asignacion de la hashtable de las variables
        vsData.setVariableSets(htVariables);
        
        //Declaracion de la instancia de tipo TechniqueInput
        TechniqueInput technique = new TechniqueInput();
        //Asignacion de datos de la tecnica estadistica AnalisysGroupsCHTwoMeansSigmasTStudent
        //Asignacion del nombre de la tecnica
        technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
        //Asignacion del tipo de la tecnica
        technique.setTechniqueType("quantitative");
        //Asignacion de las variables
        technique.setVariables(vsData);
        //Hipotesis Nula
        technique.setOption("Null Hypothesis", new Double(0.0d));
        //Hipotesis Alternativa
        technique.setOption("Alternative Hypothesis", new Integer(1));
        //Alpha
        technique.setOption("Alpha", new Double(1.0d));
        //Varianzas
        technique.setOption("Equality", new Integer(1));
        
        //Retorno de la tecnica creada
        return technique;
    }
    /**
     * One-sided 99% figures: half-width 11.8957 and upper limit 11.5528, with the t and p of case
     * 1_8.
     */
    private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_9(TechniqueOutput toData){
        //Declaracion de variables de los datos esperados
        String strDataExpectedLabel1 = "Valoracion";
        String strDataExpectedLabel2 = "Grupo";
        int intDataExpectedSize1 = 7;
        int intDataExpectedSize2 = 10;
        // The d suffix makes no difference to these expected values.
        double dblDataExpectedAverage1 = 25.8571d;
        double dblDataExpectedAverage2 = 26.2000d;
        double dblDataExpectedTypicalDeviation1 = 9.8561d;
        double dblDataExpectedTypicalDeviation2 = 8.8669d;
        double dblDataExpectedStandarErrorMean1 = 3.7253d;
        double dblDataExpectedStandarErrorMean2 = 2.8040d;
        String strDataExpectedSetVariance = "Varianza Conjunta:            86.0302";
        // The pooled standard error, as before.
        double dblDataExpectedStandarErrorDifferenceMeans = 4.5709d;
        // 15.0000d is just 15.
        double dblDataExpectedLibertyDegree = 15.0000d;
        double dblDataExpectedDifferenceMeans = -0.3429d;
        // 11.8957 / 4.5709 ≈ 2.6025, the one-tail 99% t point with 15 degrees of freedom. That is
        // why it differs from the two-sided Alpha 1 width of 13.4692.
        double dblDataExpectedIntervalWide = 11.8957d;
        double dblDataExpectedTValue = -0.0750d;
        // 0.4706, the same lower-tail p as case 1_8. Alpha does not change it.
        double dblDataExpectedPValue = 0.4706d;
        // + for Alternative Hypothesis 1.
        String strDataExpectedSigns = "+";
        double dblDataExpectedNullHypothesis = 0.0000d;
        // Input Alpha 1 comes back as 99.
        double dblDataExpectedAlpha = 99.0000d;
        // −0.3429 + 11.8957 = 11.5528.
        double dblDataExpectedUpperLimit = 11.5528d;
        
        //Comparación de las variables
        Assert.assertEquals(strDataExpectedLabel1, (String) toData.getResultValue("Name Variable First"));
        Assert.assertEquals(strDataExpectedLabel2, (String) toData.getResultValue("Name Variable Second"));
        Assert.assertEquals(intDataExpectedSize1, ((Integer) toData.getResultValue("Size Variable First")).intValue());
        Assert.assertEquals(intDataExpectedSize2, ((Integer) toData.getResultValue("Size Variable Second")).intValue());
        // (double) 10000 turns the divisor into a double, so the long from Math.round is divided
        // in floating point. The effect is the same as 10000.0.
        Assert.assertEquals(dblDataExpectedAverage1, Math.round(((Double) toData.getResultValue("dMean1")).doubleValue() * 10000) / (double) 10000, 0.0d);
        Assert.assertEquals(dblDataExpectedAverage2, Math.round(((Double)toData.getResultValue("dMean2")).doubleValue() * 10000) / (double) 10000, 0.0d);
        // 0.00000000000d is just zero written long; the comparison is still exact.
        Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round(((Double)toData.getResultValue("dStdDev1")).doubleValue() * 10000) / (double) 10000, 0.00000000000d);
        Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round(((Double)toData.getResultValue("dStdDev2")).doubleValue() * 10000) / (double) 10000, 0.00000000000d);
        Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round(((Double) toData.getResultValue("dEEM1")).doubleValue() * 10000) / (double) 10000, 0.0d);
        Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round(((Double) toData.getResultValue("dEEM2")).doubleValue() * 10000) / (double) 10000, 0.0d);
        Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round(((Double) toData.getResultValue("dEEDifMedias")).doubleValue() * 10000) / (double) 10000, 0.0d);
        Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round(((Double) toData.getResultValue("dGL")).doubleValue() * 10000) / (double) 10000, 0.0d);
        Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round(((Double)toData.getResultValue("dDifMeans")).doubleValue() * 10000) / (double) 10000, 0.0d);
        Assert.assertEquals(dblDataExpectedIntervalWide, Math.round(((Double)toData.getResultValue("dIntervalWide")).doubleValue() * 10000) / (double) 10000, 0.0d);
        Assert.assertEquals(strDataExpectedSigns, (String) toData.getResultValue("Signs"));
        Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double) toData.getResultValue("Null Hypothesis")).doubleValue() * 10000) / (double) 10000, 0.0d);
        Assert.assertEquals(dblDataExpectedAlpha, Math.round(((Double) toData.getResultValue("Alpha")).doubleValue() * 10000) / (double) 10000, 0.0d);
        // Only the upper limit, as in every Alternative Hypothesis 1 case.
        Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double) toData.getResultValue("Upper Limit")).doubleValue() * 10000) / (double) 10000, 0.0d);
        Assert.assertEquals(dblDataExpectedTValue, Math.round(((Double)toData.getResultValue("dTValue")).doubleValue() * 10000) / (double) 10000, 0.00000000000d);
        Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double) toData.getResultValue("dPValue")).doubleValue() * 10000) / (double) 10000, 0.00000000000d);
    }
    /**
     * Runs case 1_9, one-sided at Alpha 1.
     */
    public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_9(){
        //Obtencion del technique entrada de datos
        TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_9();
        //Obtención del technique salida de datos
        TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
        //Comparación de los datos esperados con los datos de salida de la tecnica estadística
        compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_9(techniqueOutput);
    }

    /**
     * Alternative Hypothesis 1, Alpha 10, null 0, Equality 1. These are the last of the three
     * alpha levels for the pooled upper-bound form.
     */
    public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_10(){
        //Declaracion de variables
        VariableSets vsData = new VariableSets();
        // Same table structure as case 1_9.
        Hashtable htVariables = new Hashtable();
        //Asignacion de variables
        htVariables.put("Nombre Grupo 1", new String("Valoracion"));
        htVariables.put("Nombre Grupo 2", new String("Grupo"));
        htVariables.put("Tamaño Grupo 1", new Integer(7));
        htVariables.put("Tamaño Grupo 2", new Integer(10));
        htVariables.put("Desv. Típica Grupo 1", new Double(9.8561d));
        htVariables.put("Desv. Típica Grupo 2", new Double(8.8669d));
        htVariables.put("Media Grupo 1", new Double(25.8571d));
        // The second mean, 26.2.
        htVariables.put("Media Grupo 2", new Double(26.2d));
        //Asignacion de la hashtable de las variables
        vsData.setVariableSets(htVariables);
        
        //Declaracion de la instancia de tipo TechniqueInput
        TechniqueInput technique = new TechniqueInput();
        //Asignacion de datos de la tecnica estadistica AnalisysGroupsCHTwoMeansSigmasTStudent
        //Asignacion del nombre de la tecnica
        technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
        //Asignacion del tipo de la tecnica
        technique.setTechniqueType("quantitative");
        //Asignacion de las variables
        technique.setVariables(vsData);
        //Hipotesis Nula
        technique.setOption("Null Hypothesis", new Double(0.0d));
        //Hipotesis Alternativa
        technique.setOption("Alternative Hypothesis", new Integer(1));
        //Alpha
        technique.setOption("Alpha", new Double(10.0d));
        //Varianzas
        technique.setOption("Equality", new Integer(1));
        
        //Retorno de la tecnica creada
        return technique;
    }
    /**
     * One-sided 90%: half-width 6.1278 and upper limit 5.7849. t and p match case 1_8.
     */
    private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_10(TechniqueOutput toData){
        //Declaracion de variables de los datos esperados
        String strDataExpectedLabel1 = "Valoracion";
        String strDataExpectedLabel2 = "Grupo";
        int intDataExpectedSize1 = 7;
        int intDataExpectedSize2 = 10;
        double dblDataExpectedAverage1 = 25.8571d;
        double dblDataExpectedAverage2 = 26.2000d;
        double dblDataExpectedTypicalDeviation1 = 9.8561d;
        double dblDataExpectedTypicalDeviation2 = 8.8669d;
        double dblDataExpectedStandarErrorMean1 = 3.7253d;
        double dblDataExpectedStandarErrorMean2 = 2.8040d;
        String strDataExpectedSetVariance = "Varianza Conjunta:            86.0302";
        // 4.5709 again.
        double dblDataExpectedStandarErrorDifferenceMeans = 4.5709d;
        double dblDataExpectedLibertyDegree = 15.0000d;
        double dblDataExpectedDifferenceMeans = -0.3429d;
        // 6.1278 / 4.5709 ≈ 1.3406, the one-tail 90% t point with 15 degrees of freedom.
        double dblDataExpectedIntervalWide = 6.1278d;
        double dblDataExpectedTValue = -0.0750d;
        // The p stays 0.4706, because the one-sided p does not change with Alpha.
        double dblDataExpectedPValue = 0.4706d;
        String strDataExpectedSigns = "+";
        double dblDataExpectedNullHypothesis = 0.0000d;
        // Alpha 10 comes back as 90.
        double dblDataExpectedAlpha = 90.0000d;
        // −0.3429 + 6.1278 = 5.7849.
        double dblDataExpectedUpperLimit = 5.7849d;
        
        //Comparación de las variables
        Assert.assertEquals(strDataExpectedLabel1, (String) toData.getResultValue("Name Variable First"));
        Assert.assertEquals(strDataExpectedLabel2, (String) toData.getResultValue("Name Variable Second"));
        Assert.assertEquals(intDataExpectedSize1, ((Integer) toData.getResultValue("Size Variable First")).intValue());
        Assert.assertEquals(intDataExpectedSize2, ((Integer) toData.getResultValue("Size Variable Second")).intValue());
        Assert.assertEquals(dblDataExpectedAverage1, Math.round(((Double) toData.getResultValue("dMean1")).doubleValue() * 10000) / (double) 10000, 0.0d);
        Assert.assertEquals(dblDataExpectedAverage2, Math.round(((Double)toData.getResultValue("dMean2")).doubleValue() * 10000) / (double) 10000, 0.0d);
        Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round(((Double)toData.getResultValue("dStdDev1")).doubleValue() * 10000) / (double) 10000, 0.00000000000d);
        Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round(((Double)toData.getResultValue("dStdDev2")).doubleValue() * 10000) / (double) 10000, 0.00000000000d);
        Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round(((Double) toData.getResultValue("dEEM1")).doubleValue() * 10000) / (double) 10000, 0.0d);
        Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round(((Double) toData.getResultValue("dEEM2")).doubleValue() * 10000) / (double) 10000, 0.0d);
        Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round(((Double) toData.getResultValue("dEEDifMedias")).doubleValue() * 10000) / (double) 10000, 0.0d);
        Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round(((Double) toData.getResultValue("dGL")).doubleValue() * 10000) / (double) 10000, 0.0d);
        Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round(((Double)toData.getResultValue("dDifMeans")).doubleValue() * 10000) / (double) 10000, 0.0d);
        Assert.assertEquals(dblDataExpectedIntervalWide, Math.round(((Double)toData.getResultValue("dIntervalWide")).doubleValue() * 10000) / (double) 10000, 0.0d);
        Assert.assertEquals(strDataExpectedSigns, (String) toData.getResultValue("Signs"));
        Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double) toData.getResultValue("Null Hypothesis")).doubleValue() * 10000) / (double) 10000, 0.0d);
        Assert.assertEquals(dblDataExpectedAlpha, Math.round(((Double) toData.getResultValue("Alpha")).doubleValue() * 10000) / (double) 10000, 0.0d);
        // The smallest upper bound of the three alpha levels is checked here.
        Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double) toData.getResultValue("Upper Limit")).doubleValue() * 10000) / (double) 10000, 0.0d);
        Assert.assertEquals(dblDataExpectedTValue, Math.round(((Double)toData.getResultValue("dTValue")).doubleValue() * 10000) / (double) 10000, 0.00000000000d);
        Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double) toData.getResultValue("dPValue")).doubleValue() * 10000) / (double) 10000, 0.00000000000d);
    }
    /**
     * Runs case 1_10.
     */
    public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_10(){
        //Obtencion del tecnica entrada de datos
        TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_10();
        //Obtención del techique salida de datos
        TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
        //Comparación de los datos esperados con los datos de salida de la tecnica estadística
        compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_10(techniqueOutput);
    }

    /**
     * Alternative Hypothesis 1 with null −1 at Alpha 5 and Equality 1, the upper-bound counterpart
     * of case 1_5.
     */
    public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_11(){
        //Declaracion de variables
        VariableSets vsData = new VariableSets();
        // The table again holds the shared small data set.
        Hashtable htVariables = new Hashtable();
        //Asignacion de variables
        htVariables.put("Nombre Grupo 1", new String("Valoracion"));
        htVariables.put("Nombre Grupo 2", new String("Grupo"));
        htVariables.put("Tamaño Grupo 1", new Integer(7));
        htVariables.put("Tamaño Grupo 2", new Integer(10));
        htVariables.put("Desv. Típica Grupo 1", new Double(9.8561d));
        htVariables.put("Desv. Típica Grupo 2", new Double(8.8669d));
        htVariables.put("Media Grupo 1", new Double(25.8571d));
        // The second mean, 26.2.
        htVariables.put("Media Grupo 2", new Double(26.2d));
        //Asignacion de la hashtable de las variables
        vsData.setVariableSets(htVariables);
        
        //Declaracion de la instancia de tipo TechniqueInput
        TechniqueInput technique = new TechniqueInput();
        //Asignacion de datos de la tecnica estadistica AnalisysGroupsCHTwoMeansSigmasTStudent
        //Asignacion del nombre de la tecnica
        technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
        //Asignacion del tipo de la tecnica
        technique.setTechniqueType("quantitative");
        //Asignacion de las variables
        technique.setVariables(vsData);
        //Hipotesis Nula
        technique.setOption("Null Hypothesis", new Double(-1.0d));
        //Hipotesis Alternativa
        technique.setOption("Alternative Hypothesis", new Integer(1));
        //Alpha
        technique.setOption("Alpha", new Double(5.0d));
        //Varianzas
        technique.setOption("Equality", new Integer(1));
        
        //Retorno de la tecnica creada
        return technique;
    }
    /**
     * A null of −1 moves t to 0.1438, while the half-width of 8.0130 and the upper limit of 7.6701
     * stay as in case 1_8.
     */
    private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_11(TechniqueOutput toData){
        //Declaracion de variables de los datos esperados
        String strDataExpectedLabel1 = "Valoracion";
        String strDataExpectedLabel2 = "Grupo";
        int intDataExpectedSize1 = 7;
        int intDataExpectedSize2 = 10;
        double dblDataExpectedAverage1 = 25.8571d;
        double dblDataExpectedAverage2 = 26.2000d;
        double dblDataExpectedTypicalDeviation1 = 9.8561d;
        double dblDataExpectedTypicalDeviation2 = 8.8669d;
        double dblDataExpectedStandarErrorMean1 = 3.7253d;
        double dblDataExpectedStandarErrorMean2 = 2.8040d;
        String strDataExpectedSetVariance = "Varianza Conjunta:            86.0302";
        // 4.5709, unchanged.
        double dblDataExpectedStandarErrorDifferenceMeans = 4.5709d;
        double dblDataExpectedLibertyDegree = 15.0000d;
        double dblDataExpectedDifferenceMeans = -0.3429d;
        // 8.0130, the one-tail 95% width.
        double dblDataExpectedIntervalWide = 8.0130d;
        // (−0.3429 + 1) / 4.5709 ≈ 0.1438.
        double dblDataExpectedTValue = 0.1438d;
        // 0.5562 is the tail below t = 0.1438. It is above 0.5 because t is now positive, and it
        // equals 1 − 0.4438, the p expected when Alternative Hypothesis is 2.
        double dblDataExpectedPValue = 0.5562d;
        String strDataExpectedSigns = "+";
        // −1 is echoed back.
        double dblDataExpectedNullHypothesis = -1.0000d;
        double dblDataExpectedAlpha = 95.0000d;
        // The upper limit is −0.3429 + 8.0130, unchanged by the null value.
        double dblDataExpectedUpperLimit = 7.6701d;
        
        //Comparación de las variables
        Assert.assertEquals(strDataExpectedLabel1, (String) toData.getResultValue("Name Variable First"));
        Assert.assertEquals(strDataExpectedLabel2, (String) toData.getResultValue("Name Variable Second"));
        Assert.assertEquals(intDataExpectedSize1, ((Integer) toData.getResultValue("Size Variable First")).intValue());
        Assert.assertEquals(intDataExpectedSize2, ((Integer) toData.getResultValue("Size Variable Second")).intValue());
        Assert.assertEquals(dblDataExpectedAverage1, Math.round(((Double) toData.getResultValue("dMean1")).doubleValue() * 10000) / (double) 10000, 0.0d);
        Assert.assertEquals(dblDataExpectedAverage2, Math.round(((Double)toData.getResultValue("dMean2")).doubleValue() * 10000) / (double) 10000, 0.0d);
        Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round(((Double)toData.getResultValue("dStdDev1")).doubleValue() * 10000) / (double) 10000, 0.00000000000d);
        Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round(((Double)toData.getResultValue("dStdDev2")).doubleValue() * 10000) / (double) 10000, 0.00000000000d);
        Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round(((Double) toData.getResultValue("dEEM1")).doubleValue() * 10000) / (double) 10000, 0.0d);
        Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round(((Double) toData.getResultValue("dEEM2")).doubleValue() * 10000) / (double) 10000, 0.0d);
        Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round(((Double) toData.getResultValue("dEEDifMedias")).doubleValue() * 10000) / (double) 10000, 0.0d);
        Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round(((Double) toData.getResultValue("dGL")).doubleValue() * 10000) / (double) 10000, 0.0d);
        Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round(((Double)toData.getResultValue("dDifMeans")).doubleValue() * 10000) / (double) 10000, 0.0d);
        Assert.assertEquals(dblDataExpectedIntervalWide, Math.round(((Double)toData.getResultValue("dIntervalWide")).doubleValue() * 10000) / (double) 10000, 0.0d);
        Assert.assertEquals(strDataExpectedSigns, (String) toData.getResultValue("Signs"));
        Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double) toData.getResultValue("Null Hypothesis")).doubleValue() * 10000) / (double) 10000, 0.0d);
        Assert.assertEquals(dblDataExpectedAlpha, Math.round(((Double) toData.getResultValue("Alpha")).doubleValue() * 10000) / (double) 10000, 0.0d);
        // Upper Limit only, as for all + cases.
        Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double) toData.getResultValue("Upper Limit")).doubleValue() * 10000) / (double) 10000, 0.0d);
        Assert.assertEquals(dblDataExpectedTValue, Math.round(((Double)toData.getResultValue("dTValue")).doubleValue() * 10000) / (double) 10000, 0.00000000000d);
        Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double) toData.getResultValue("dPValue")).doubleValue() * 10000) / (double) 10000, 0.00000000000d);
    }



	/** Técnica ANALISIS DE GRUPOS **/

	public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_11() {
		// The input with null −1 and the upper-bound form.
		TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_11();
		// this.technique reaches the same field as the unqualified form.
		TechniqueOutput techniqueOutput = this.technique.solve(techniqueInput);
		// Checks the 0.5562 lower-tail p.
		compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_11(techniqueOutput);
	}

	/**
	 * Null −1, Alternative Hypothesis 1, Alpha 1, Equality 1. The size and standard deviation keys
	 * are written with Unicode escapes.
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
		// The table is attached after the last put.
		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);
		// The null is −1.
		technique.setOption("Null Hypothesis", new Double (-1.0));
		// Upper-bound form.
		technique.setOption("Alternative Hypothesis", new Integer (1));
		// Alpha 1, reported as 99.
		technique.setOption("Alpha", new Double (1.0));
		// Equality 1.
		technique.setOption("Equality", new Integer (1));

		return technique;
	}


	/**
	 * One-sided 99% with null −1: the half-width of 11.8957 and upper limit of 11.5528 from case
	 * 1_9, and the t of 0.1438 and p of 0.5562 from case 1_11.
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
		double dblDataExpectedStandarErrorMean1= 3.7253;
		double dblDataExpectedStandarErrorMean2= 2.8040;
		String strDataExpectedSetVariance= "Varianza Conjunta:            86.0302";
		// 4.5709.
		double dblDataExpectedStandarErrorDifferenceMeans= 4.5709;
		double dblDataExpectedLibertyDegree= 15.0;
		double dblDataExpectedDifferenceMeans= -0.3429;
		// 11.8957, the one-tail 99% width.
		double dblDataExpectedIntervalWide= 11.8957;
		double dblDataExpectedTValue= 0.1438;
		// 0.5562, unchanged from case 1_11 because Alpha does not affect p.
		double dblDataExpectedPValue= 0.5562;
		String strDataExpectedSigns= "+";
		double dblDataExpectedNullHypothesis= -1.0;
		double dblDataExpectedAlpha = 99.0;
		// −0.3429 + 11.8957 = 11.5528.
		double dblDataExpectedUpperLimit = 11.5528;

		Assert.assertEquals(strDataExpectedLabel1, (String) toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2, (String) toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1, ((Integer) toData.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2, ((Integer) toData.getResultValue("Size Variable Second")).intValue());
		// Writing 10000 * x instead of x * 10000 gives the same product, because the int 10000 is
		// widened to double before the multiplication.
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
		// The upper limit, the same as case 1_9.
		Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(10000 * ((Double) toData.getResultValue("Upper Limit")).doubleValue()) / 10000.0,0);
		Assert.assertEquals(dblDataExpectedTValue, Math.round(10000 * ((Double) toData.getResultValue("dTValue")).doubleValue()) / 10000.0,0);
		Assert.assertEquals(dblDataExpectedPValue, Math.round(10000 * ((Double) toData.getResultValue("dPValue")).doubleValue()) / 10000.0,0);
	}

	/**
	 * Runs case 1_12.
	 */
	public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_12() {
		TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_12();
		TechniqueOutput techniqueOutput = this.technique.solve(techniqueInput);
		compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_12(techniqueOutput);
	}

	/**
	 * Null −1, Alternative Hypothesis 1, Alpha 10, Equality 1. This completes the six pooled
	 * upper-bound cases.
	 */
	public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_13(){// Alfa al 10%
		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();
		htVariables.put("Nombre Grupo 1",new String("Valoracion"));
		htVariables.put("Nombre Grupo 2",new String("Grupo"));
		// An escaped key, identical to the literal form Tamaño.
		htVariables.put("Tama\u00F1o Grupo 1",new Integer(7));
		htVariables.put("Tama\u00F1o Grupo 2",new Integer(10));
		htVariables.put("Desv. T\u00EDpica Grupo 1",new Double(9.8561));
		htVariables.put("Desv. T\u00EDpica Grupo 2",new Double(8.8669));
		htVariables.put("Media Grupo 1",new Double(25.8571));
		htVariables.put("Media Grupo 2",new Double(26.2));
		// The table is complete.
		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);
		// The null is −1.
		technique.setOption("Null Hypothesis", new Double (-1.0));
		// Upper-bound form.
		technique.setOption("Alternative Hypothesis", new Integer (1));
		// Alpha 10.
		technique.setOption("Alpha", new Double (10.0));
		// Equality 1.
		technique.setOption("Equality", new Integer (1));

		return technique;
	}


	/**
	 * One-sided 90% with null −1: half-width 6.1278, upper limit 5.7849, t 0.1438 and p 0.5562.
	 */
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
		// 6.1278, the one-tail 90% width.
		double dblDataExpectedIntervalWide= 6.1278;
		double dblDataExpectedTValue= 0.1438;
		// 0.5562, the tail below t = 0.1438.
		double dblDataExpectedPValue= 0.5562;
		String strDataExpectedSigns= "+";
		double dblDataExpectedNullHypothesis= -1.0;
		// Alpha 10 comes back as 90.
		double dblDataExpectedAlpha = 90.0;
		// The upper limit equals case 1_10's, because the bound sits on the observed difference
		// and not on the null value.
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

	/**
	 * Runs case 1_13.
	 */
	public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_13() {
		TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_13();
		TechniqueOutput techniqueOutput = this.technique.solve(techniqueInput);
		compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_13(techniqueOutput);
	}

	/**
	 * The first Alternative Hypothesis 2 case: null 0, Alpha 5, Equality 1.
	 */
	public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_14(){//Alfa al 5%
		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();
		htVariables.put("Nombre Grupo 1",new String("Valoracion"));
		htVariables.put("Nombre Grupo 2",new String("Grupo"));
		// Escaped key, the same as Tamaño.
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
		// A null difference of 0.
		technique.setOption("Null Hypothesis", new Double (0));
		// Alternative Hypothesis 2 is the other one-sided form. Its cases expect Signs - and only
		// a lower limit.
		technique.setOption("Alternative Hypothesis", new Integer (2));
		// Alpha 5.
		technique.setOption("Alpha", new Double (5.0));
		// Equality 1.
		technique.setOption("Equality", new Integer (1));

		return technique;
	}


	/**
	 * The mirror of case 1_8: the same half-width of 8.0130, a lower limit instead of an upper
	 * one, and the complementary p value.
	 */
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
		// 4.5709.
		double dblDataExpectedStandarErrorDifferenceMeans= 4.5709;
		double dblDataExpectedLibertyDegree= 15.0;
		double dblDataExpectedDifferenceMeans= -0.3429;
		// −0.0750, as in the other null-0 pooled cases.
		double dblDataExpectedTValue= -0.0750;
		// 0.5294 = 1 − 0.4706, the tail above t = −0.0750.
		double dblDataExpectedPValue= 0.5294;
		// 8.0130, the one-tail 95% width, the same as case 1_8.
		double dblDataExpectedIntervalWide= 8.0130;
		// - for Alternative Hypothesis 2.
		String strDataExpectedSigns= "-";
		double dblDataExpectedNullHypothesis= 0.0;
		double dblDataExpectedAlpha = 95.0;
		// −0.3429 − 8.0130 = −8.3559.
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

		// Lower Limit is the only limit read here; the Upper Limit key is never asserted in
		// Alternative Hypothesis 2 cases.
		Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(10000 * ((Double)toData.getResultValue("Lower Limit")).doubleValue()) / 10000.0,0);
		Assert.assertEquals(dblDataExpectedTValue, Math.round(10000 * ((Double) toData.getResultValue("dTValue")).doubleValue()) / 10000.0,0);
		// The upper-tail p of 0.5294.
		Assert.assertEquals(dblDataExpectedPValue, Math.round(10000 * ((Double) toData.getResultValue("dPValue")).doubleValue()) / 10000.0,0);
	}




    /**
     * Runs case 1_14.
     */
    public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_14() {
        TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_14();
        TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
        compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_14(techniqueOutput);
    }

    /**
     * Alternative Hypothesis 2, null 0, Alpha 1, Equality 1.
     */
    public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_15() {
        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();
        htVariables.put("Nombre Grupo 1", new String("Valoracion"));
        htVariables.put("Nombre Grupo 2", new String("Grupo"));
        htVariables.put("Tamaño Grupo 1", new Integer(7));
        htVariables.put("Tamaño Grupo 2", new Integer(10));
        htVariables.put("Desv. Típica Grupo 1", new Double(9.8561));
        htVariables.put("Desv. Típica Grupo 2", new Double(8.8669));
        htVariables.put("Media Grupo 1", new Double(25.8571));
        htVariables.put("Media Grupo 2", new Double(26.2));
        // The table is attached once it is full.
        vsData.setVariableSets(htVariables);
        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        // A null of 0.
        technique.setOption("Null Hypothesis", new Double(0.0));
        // Lower-bound form.
        technique.setOption("Alternative Hypothesis", new Integer(2));
        // Alpha 1.
        technique.setOption("Alpha", new Double(1.0));
        // Equality 1.
        technique.setOption("Equality", new Integer(1));
        return technique;
    }

    /**
     * One-sided 99% lower bound: half-width 11.8957, lower limit −12.2386 and p 0.5294.
     */
    private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_15(TechniqueOutput toData) {
        //EXPECTED VALUES
        //Nombre Grupo 1 Valoracion
        String strDataExpectedLabel1 = "Valoracion";
        //Nombre Grupo 2	Grupo
        String strDataExpectedLabel2 = "Grupo";
        //Tamaño Muestra 1	7
        int intDataExpectedSize1 = 7;
        //Tamaño Muestra 2	10
        int intDataExpectedSize2 = 10;
        double dblDataExpectedAverage1 = 25.8571;
        double dblDataExpectedAverage2 = 26.2;
        double dblDataExpectedTypicalDeviation1 = 9.8561;
        double dblDataExpectedTypicalDeviation2 = 8.8669;
        double dblDataExpectedStandarErrorMean1 = 3.7253;
        double dblDataExpectedStandarErrorMean2 = 2.8040;
        String strDataExpectedSetVariance = "Varianza Conjunta:            86.0302";
        // 4.5709.
        double dblDataExpectedStandarErrorDifferenceMeans = 4.5709;
        //Grados de Libertad	15.0000
        double dblDataExpectedLibertyDegree = 15.0;
        double dblDataExpectedDifferenceMeans = -0.3429;
        // The same 11.8957 as case 1_9, since both are one-tail at 99%.
        double dblDataExpectedIntervalWide = 11.8957;
        // −0.0750.
        double dblDataExpectedTValue = -0.0750;
        // 0.5294, unchanged by Alpha.
        double dblDataExpectedPValue = 0.5294;
        //Signos: Conclusión del contraste	-
        String strDataExpectedSigns = "-";
        //H0	0
        double dblDataExpectedNullHypothesis = 0.0;
        // Alpha 1 comes back as 99.
        double dblDataExpectedAlpha = 99.0;
        // −0.3429 − 11.8957 = −12.2386.
        double dblDataExpectedLowerLimit = -12.2386;
        
        //END EXPECTED VALUES
        //Check data expected with data got
        Assert.assertEquals(strDataExpectedLabel1, (String) toData.getResultValue("Name Variable First"));
        Assert.assertEquals(strDataExpectedLabel2, (String) toData.getResultValue("Name Variable Second"));
        Assert.assertEquals(intDataExpectedSize1, ((Integer) toData.getResultValue("Size Variable First")).intValue());
        Assert.assertEquals(intDataExpectedSize2, ((Integer) toData.getResultValue("Size Variable Second")).intValue());
        // 10000.0000 and 0.0000 are just 10000.0 and 0.0; the trailing zeros change nothing.
        Assert.assertEquals(dblDataExpectedAverage1, Math.round(((Double) toData.getResultValue("dMean1")).doubleValue() * 10000) / 10000.0000, 0.0000);
        Assert.assertEquals(dblDataExpectedAverage2, Math.round(((Double) toData.getResultValue("dMean2")).doubleValue() * 10000) / 10000.0000, 0.0000);
        Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round(((Double) toData.getResultValue("dStdDev1")).doubleValue() * 10000) / 10000.0000, 0.0000);
        Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round(((Double) toData.getResultValue("dStdDev2")).doubleValue() * 10000) / 10000.0000, 0.0000);
        Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round(((Double) toData.getResultValue("dEEM1")).doubleValue() * 10000) / 10000.0000, 0.0000);
        Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round(((Double) toData.getResultValue("dEEM2")).doubleValue() * 10000) / 10000.0000, 0.0000);
        Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round(((Double) toData.getResultValue("dEEDifMedias")).doubleValue() * 10000) / 10000.0000, 0.0000);
        Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round(((Double) toData.getResultValue("dGL")).doubleValue() * 10000) / 10000.0000, 0.0000);
        Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round(((Double) toData.getResultValue("dDifMeans")).doubleValue() * 10000) / 10000.0000, 0.0000);
        Assert.assertEquals(dblDataExpectedIntervalWide, Math.round(((Double) toData.getResultValue("dIntervalWide")).doubleValue() * 10000) / 10000.0000, 0.0000);
        Assert.assertEquals(strDataExpectedSigns, (String) toData.getResultValue("Signs"));
        Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double) toData.getResultValue("Null Hypothesis")).doubleValue() * 10000) / 10000.0000, 0.0000);
        Assert.assertEquals(dblDataExpectedAlpha, Math.round(((Double) toData.getResultValue("Alpha")).doubleValue() * 10000) / 10000.0000, 0.0000);
        // The lower limit only.
        Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double) toData.getResultValue("Lower Limit")).doubleValue() * 10000) / 10000.0000, 0.0000);
        Assert.assertEquals(dblDataExpectedTValue, Math.round(((Double) toData.getResultValue("dTValue")).doubleValue() * 10000) / 10000.0000, 0.0000);
        Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double) toData.getResultValue("dPValue")).doubleValue() * 10000) / 10000.0000, 0.0000);
    }

    /**
     * Runs case 1_15.
     */
    public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_15() {
        TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_15();
        TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
        compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_15(techniqueOutput);
    }

    /**
     * Alternative Hypothesis 2, null 0, Alpha 10, Equality 1.
     */
    public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_16() {
        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();
        htVariables.put("Nombre Grupo 1", new String("Valoracion"));
        htVariables.put("Nombre Grupo 2", new String("Grupo"));
        htVariables.put("Tamaño Grupo 1", new Integer(7));
        htVariables.put("Tamaño Grupo 2", new Integer(10));
        htVariables.put("Desv. Típica Grupo 1", new Double(9.8561));
        htVariables.put("Desv. Típica Grupo 2", new Double(8.8669));
        htVariables.put("Media Grupo 1", new Double(25.8571));
        htVariables.put("Media Grupo 2", new Double(26.2));
        // The table is attached.
        vsData.setVariableSets(htVariables);
        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        // A null of 0.
        technique.setOption("Null Hypothesis", new Double(0.0));
        // Lower-bound form.
        technique.setOption("Alternative Hypothesis", new Integer(2));
        // Alpha 10.
        technique.setOption("Alpha", new Double(10.0));
        // Equality 1.
        technique.setOption("Equality", new Integer(1));
        return technique;
    }

    /**
     * One-sided 90% lower bound: half-width 6.1278 and lower limit −6.4707.
     */
    private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_16(TechniqueOutput toData) {
        //EXPECTED VALUES
        //Nombre Grupo 1 Valoracion
        String strDataExpectedLabel1 = "Valoracion";
        //Nombre Grupo 2	Grupo
        String strDataExpectedLabel2 = "Grupo";
        //Tamaño Muestra 1	7
        int intDataExpectedSize1 = 7;
        //Tamaño Muestra 2	10
        int intDataExpectedSize2 = 10;
        double dblDataExpectedAverage1 = 25.8571;
        double dblDataExpectedAverage2 = 26.2;
        double dblDataExpectedTypicalDeviation1 = 9.8561;
        double dblDataExpectedTypicalDeviation2 = 8.8669;
        double dblDataExpectedStandarErrorMean1 = 3.7253;
        double dblDataExpectedStandarErrorMean2 = 2.8040;
        String strDataExpectedSetVariance = "Varianza Conjunta:            86.0302";
        // 4.5709.
        double dblDataExpectedStandarErrorDifferenceMeans = 4.5709;
        //Grados de Libertad	15.0000
        double dblDataExpectedLibertyDegree = 15.0;
        double dblDataExpectedDifferenceMeans = -0.3429;
        // 6.1278, the one-tail 90% width, the same as case 1_10.
        double dblDataExpectedIntervalWide = 6.1278;
        double dblDataExpectedTValue = -0.0750;
        // 0.5294, independent of Alpha.
        double dblDataExpectedPValue = 0.5294;
        //Signos: Conclusión del contraste	-
        String strDataExpectedSigns = "-";
        //H0	0
        double dblDataExpectedNullHypothesis = 0.0;
        //Alfa(%)	90
        double dblDataExpectedAlpha = 90.0;
        // −0.3429 − 6.1278 = −6.4707.
        double dblDataExpectedLowerLimit = -6.4707;
        //END EXPECTED VALUES
        //Check data expected with data got
        Assert.assertEquals(strDataExpectedLabel1, (String) toData.getResultValue("Name Variable First"));
        Assert.assertEquals(strDataExpectedLabel2, (String) toData.getResultValue("Name Variable Second"));
        Assert.assertEquals(intDataExpectedSize1, ((Integer) toData.getResultValue("Size Variable First")).intValue());
        Assert.assertEquals(intDataExpectedSize2, ((Integer) toData.getResultValue("Size Variable Second")).intValue());
        Assert.assertEquals(dblDataExpectedAverage1, Math.round(((Double) toData.getResultValue("dMean1")).doubleValue() * 10000) / 10000.0000, 0.0000);
        Assert.assertEquals(dblDataExpectedAverage2, Math.round(((Double) toData.getResultValue("dMean2")).doubleValue() * 10000) / 10000.0000, 0.0000);
        Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round(((Double) toData.getResultValue("dStdDev1")).doubleValue() * 10000) / 10000.0000, 0.0000);
        Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round(((Double) toData.getResultValue("dStdDev2")).doubleValue() * 10000) / 10000.0000, 0.0000);
        Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round(((Double) toData.getResultValue("dEEM1")).doubleValue() * 10000) / 10000.0000, 0.0000);
        Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round(((Double) toData.getResultValue("dEEM2")).doubleValue() * 10000) / 10000.0000, 0.0000);
        Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round(((Double) toData.getResultValue("dEEDifMedias")).doubleValue() * 10000) / 10000.0000, 0.0000);
        Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round(((Double) toData.getResultValue("dGL")).doubleValue() * 10000) / 10000.0000, 0.0000);
        Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round(((Double) toData.getResultValue("dDifMeans")).doubleValue() * 10000) / 10000.0000, 0.0000);
        Assert.assertEquals(dblDataExpectedIntervalWide, Math.round(((Double) toData.getResultValue("dIntervalWide")).doubleValue() * 10000) / 10000.0000, 0.0000);
        Assert.assertEquals(strDataExpectedSigns, (String) toData.getResultValue("Signs"));
        Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double) toData.getResultValue("Null Hypothesis")).doubleValue() * 10000) / 10000.0000, 0.0000);
        Assert.assertEquals(dblDataExpectedAlpha, Math.round(((Double) toData.getResultValue("Alpha")).doubleValue() * 10000) / 10000.0000, 0.0000);
        // Lower Limit only.
        Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double) toData.getResultValue("Lower Limit")).doubleValue() * 10000) / 10000.0000, 0.0000);
        Assert.assertEquals(dblDataExpectedTValue, Math.round(((Double) toData.getResultValue("dTValue")).doubleValue() * 10000) / 10000.0000, 0.0000);
        Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double) toData.getResultValue("dPValue")).doubleValue() * 10000) / 10000.0000, 0.0000);
    }

    /**
     * Runs case 1_16.
     */
    public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_16() {
        TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_16();
        TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
        compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_16(techniqueOutput);
    }

    /**
     * Alternative Hypothesis 2, null −1, Alpha 5, Equality 1.
     */
    public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_17() {
        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();
        htVariables.put("Nombre Grupo 1", new String("Valoracion"));
        htVariables.put("Nombre Grupo 2", new String("Grupo"));
        htVariables.put("Tamaño Grupo 1", new Integer(7));
        htVariables.put("Tamaño Grupo 2", new Integer(10));
        htVariables.put("Desv. Típica Grupo 1", new Double(9.8561));
        htVariables.put("Desv. Típica Grupo 2", new Double(8.8669));
        htVariables.put("Media Grupo 1", new Double(25.8571));
        htVariables.put("Media Grupo 2", new Double(26.2));
        // The table is attached.
        vsData.setVariableSets(htVariables);
        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        // The null is −1.
        technique.setOption("Null Hypothesis", new Double(-1.0));
        // Lower-bound form.
        technique.setOption("Alternative Hypothesis", new Integer(2));
        // Alpha 5.
        technique.setOption("Alpha", new Double(5.0));
        // Equality 1.
        technique.setOption("Equality", new Integer(1));
        return technique;
    }

    /**
     * Null −1 with the lower-bound form: t 0.1438 and p 0.4438. The half-width and lower limit
     * match case 1_14.
     */
    private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_17(TechniqueOutput toData) {
        //EXPECTED VALUES
        //Nombre Grupo 1 Valoracion
        String strDataExpectedLabel1 = "Valoracion";
        //Nombre Grupo 2	Grupo
        String strDataExpectedLabel2 = "Grupo";
        //Tamaño Muestra 1	7
        int intDataExpectedSize1 = 7;
        //Tamaño Muestra 2	10
        int intDataExpectedSize2 = 10;
        double dblDataExpectedAverage1 = 25.8571;
        double dblDataExpectedAverage2 = 26.2;
        double dblDataExpectedTypicalDeviation1 = 9.8561;
        double dblDataExpectedTypicalDeviation2 = 8.8669;
        double dblDataExpectedStandarErrorMean1 = 3.7253;
        double dblDataExpectedStandarErrorMean2 = 2.8040;
        String strDataExpectedSetVariance = "Varianza Conjunta:            86.0302";
        // 4.5709.
        double dblDataExpectedStandarErrorDifferenceMeans = 4.5709;
        //Grados de Libertad	15.0000
        double dblDataExpectedLibertyDegree = 15.0;
        double dblDataExpectedDifferenceMeans = -0.3429;
        // 8.0130, the one-tail 95% width.
        double dblDataExpectedIntervalWide = 8.0130;
        // (−0.3429 + 1) / 4.5709 ≈ 0.1438.
        double dblDataExpectedTValue = 0.1438;
        // 0.4438 is the tail above t = 0.1438, and half the two-sided 0.8876 of case 1_5.
        double dblDataExpectedPValue = 0.4438;
        //Signos: Conclusión del contraste	-
        String strDataExpectedSigns = "-";
        // −1 is echoed back.
        double dblDataExpectedNullHypothesis = -1.0;
        double dblDataExpectedAlpha = 95.0;
        // −8.3559, unchanged from case 1_14 by the null value.
        double dblDataExpectedLowerLimit = -8.3559;
        //END EXPECTED VALUES
        //Check data expected with data got
        Assert.assertEquals(strDataExpectedLabel1, (String) toData.getResultValue("Name Variable First"));
        Assert.assertEquals(strDataExpectedLabel2, (String) toData.getResultValue("Name Variable Second"));
        Assert.assertEquals(intDataExpectedSize1, ((Integer) toData.getResultValue("Size Variable First")).intValue());
        Assert.assertEquals(intDataExpectedSize2, ((Integer) toData.getResultValue("Size Variable Second")).intValue());
        Assert.assertEquals(dblDataExpectedAverage1, Math.round(((Double) toData.getResultValue("dMean1")).doubleValue() * 10000) / 10000.0000, 0.0000);
        Assert.assertEquals(dblDataExpectedAverage2, Math.round(((Double) toData.getResultValue("dMean2")).doubleValue() * 10000) / 10000.0000, 0.0000);
        Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round(((Double) toData.getResultValue("dStdDev1")).doubleValue() * 10000) / 10000.0000, 0.0000);
        Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round(((Double) toData.getResultValue("dStdDev2")).doubleValue() * 10000) / 10000.0000, 0.0000);
        Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round(((Double) toData.getResultValue("dEEM1")).doubleValue() * 10000) / 10000.0000, 0.0000);
        Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round(((Double) toData.getResultValue("dEEM2")).doubleValue() * 10000) / 10000.0000, 0.0000);
        Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round(((Double) toData.getResultValue("dEEDifMedias")).doubleValue() * 10000) / 10000.0000, 0.0000);
        Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round(((Double) toData.getResultValue("dGL")).doubleValue() * 10000) / 10000.0000, 0.0000);
        Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round(((Double) toData.getResultValue("dDifMeans")).doubleValue() * 10000) / 10000.0000, 0.0000);
        Assert.assertEquals(dblDataExpectedIntervalWide, Math.round(((Double) toData.getResultValue("dIntervalWide")).doubleValue() * 10000) / 10000.0000, 0.0000);
        Assert.assertEquals(strDataExpectedSigns, (String) toData.getResultValue("Signs"));
        Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double) toData.getResultValue("Null Hypothesis")).doubleValue() * 10000) / 10000.0000, 0.0000);
        Assert.assertEquals(dblDataExpectedAlpha, Math.round(((Double) toData.getResultValue("Alpha")).doubleValue() * 10000) / 10000.0000, 0.0000);
        Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double) toData.getResultValue("Lower Limit")).doubleValue() * 10000) / 10000.0000, 0.0000);
        Assert.assertEquals(dblDataExpectedTValue, Math.round(((Double) toData.getResultValue("dTValue")).doubleValue() * 10000) / 10000.0000, 0.0000);
        Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double) toData.getResultValue("dPValue")).doubleValue() * 10000) / 10000.0000, 0.0000);
    }



    /**
     * Runs case 1_17.
     */
    public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_17() {
        TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_17();
        TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
        compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_17(techniqueOutput);
    }

    /**
     *
     * Datos para Test de la prueba T para 2 medias.
     *
     */

    public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_18() {

        // Datos de entrada
        VariableSets vsData = new VariableSets(); // Contendra las variables seleccionadas
        // The table is filled with the shared small data set below.
        Hashtable htVariables = new Hashtable(); // Contendra las variables especificadas

        htVariables.put("Nombre Grupo 1", new String("Valoracion"));
        htVariables.put("Nombre Grupo 2", new String("Grupo"));
        htVariables.put("Tama\u00f1o Grupo 1", new Integer(7));
        htVariables.put("Tama\u00f1o Grupo 2", new Integer(10));
        htVariables.put("Desv. T\u00edpica Grupo 1", new Double(9.8561));
        htVariables.put("Desv. T\u00edpica Grupo 2", new Double(8.8669));
        htVariables.put("Media Grupo 1", new Double(25.8571));
        htVariables.put("Media Grupo 2", new Double(26.2));
        // The table is attached after the last put.
        vsData.setVariableSets(htVariables);

        // Creacion de objeto de entrada
        TechniqueInput technique = new TechniqueInput();
        // The local named technique hides the field here as well.
        technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        // The null is −1.
        technique.setOption("Null Hypothesis", new Double(-1));
        // Lower-bound form.
        technique.setOption("Alternative Hypothesis", new Integer(2));
        // Alpha 1, so this is a one-sided 99% lower bound.
        technique.setOption("Alpha", new Double(1));
        // Equality 1.
        technique.setOption("Equality", new Integer(1));

        return technique;
    }

    /**
     *
     * Comparacion entre resultado obtenido y esperado para la prueba T para 2 medias.
     *
     */

    private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_18(TechniqueOutput toData) {

        // Datos esperados
        // Valores de los parametros necesarios.
        String strDataExpectedLabel1 = "Valoracion"; // Nombre Variable Primera
        String strDataExpectedLabel2 = "Grupo"; // Nombre Variable Segunda
        int intDataExpectedSize1 = 7; // Tama\u00f1o Variable Primera
        int intDataExpectedSize2 = 10; // Tama\u00f1o Variable Segunda
        double dblDataExpectedAverage1 = 25.8571; // Media Variable Primera
        double dblDataExpectedAverage2 = 26.2; // Media Variable Segunda
        double dblDataExpectedTypicalDeviation1 = 9.8561; // Desviacion Tipica Variable Primera
        double dblDataExpectedTypicalDeviation2 = 8.8669; // Desviacion Tipica Variable Segunda
        double dblDataExpectedStandarErrorMean1 = 3.7253; // Error Estandar Media Variable Primera
        double dblDataExpectedStandarErrorMean2 = 2.8040; // Error Estandar Media Variable Segunda
        String strDataExpectedSetVariance = "Varianza Conjunta:            86.0302"; // Varianza Conjunta Variable
        // Dos Medias
        double dblDataExpectedStandarErrorDifferenceMeans = 4.5709; // Error Estandar Diferencia de Medias
        // 15 = 7 + 10 − 2.
        double dblDataExpectedLibertyDegree = 15.0000; // Grados de Libertad Variable Dos Medias
        double dblDataExpectedDifferenceMeans = -0.3429; // Diferencia de Medias
        // 11.8957, as in cases 1_9 and 1_15: the one-tail 99% width with 15 degrees of freedom.
        double dblDataExpectedIntervalWide = 11.8957; // Amplitud Intervalo
        // 0.1438, because the null is −1.
        double dblDataExpectedTValue = 0.1438; // Valor de la t
        // 0.4438, as in case 1_17; the p does not depend on Alpha.
        double dblDataExpectedPValue = 0.4438; // Valor de P
        // - for the lower-bound form.
        String strDataExpectedSigns = "-";
        double dblDataExpectedNullHypothesis = -1.0;
        // Alpha 1 comes back as 99.
        double dblDataExpectedAlpha = 99.0;
        // −0.3429 − 11.8957 = −12.2386, the same bound as case 1_15.
        double dblDataExpectedLowerLimit = -12.2386;

        // Comparacion
        Assert.assertEquals(strDataExpectedLabel1,
                (String) toData.getResultValue("Name Variable First"));
        // Each assertion is split over two lines, but the pattern is the same as in the other
        // cases.
        Assert.assertEquals(strDataExpectedLabel2,
                (String) toData.getResultValue("Name Variable Second"));
        Assert.assertEquals(intDataExpectedSize1,
                ((Integer) toData.getResultValue("Size Variable First")).intValue());
        Assert.assertEquals(intDataExpectedSize2,
                ((Integer) toData.getResultValue("Size Variable Second")).intValue());

        // (double) 10000 makes the divisor a double, so the long from Math.round is not
        // integer-divided.
        Assert.assertEquals(dblDataExpectedAverage1,
                Math.round(((Double) toData.getResultValue("dMean1")).doubleValue() * 10000) / (double) 10000, 0);
        Assert.assertEquals(dblDataExpectedAverage2,
                Math.round(((Double) toData.getResultValue("dMean2")).doubleValue() * 10000) / (double) 10000, 0);
        Assert.assertEquals(
                dblDataExpectedTypicalDeviation1,
                Math.round(((Double) toData.getResultValue("dStdDev1")).doubleValue() * 10000) / (double) 10000, 0);
        Assert.assertEquals(
                dblDataExpectedTypicalDeviation2,
                Math.round(((Double) toData.getResultValue("dStdDev2")).doubleValue() * 10000) / (double) 10000, 0);
        Assert.assertEquals(dblDataExpectedStandarErrorMean1,
                Math.round(((Double) toData.getResultValue("dEEM1")).doubleValue() * 10000) / (double) 10000, 0);
        Assert.assertEquals(dblDataExpectedStandarErrorMean2,
                Math.round(((Double) toData.getResultValue("dEEM2")).doubleValue() * 10000) / (double) 10000, 0);
        Assert.assertEquals(
                dblDataExpectedStandarErrorDifferenceMeans,
                Math.round(((Double) toData.getResultValue("dEEDifMedias")).doubleValue() * 10000) / (double) 10000, 0);
        Assert.assertEquals(dblDataExpectedLibertyDegree,
                Math.round(((Double) toData.getResultValue("dGL")).doubleValue() * 10000) / (double) 10000, 0);
        Assert.assertEquals(dblDataExpectedDifferenceMeans,
                Math.round(((Double) toData.getResultValue("dDifMeans")).doubleValue() * 10000) / (double) 10000, 0);
        Assert.assertEquals(dblDataExpectedIntervalWide,
                Math.round(((Double) toData.getResultValue("dIntervalWide")).doubleValue() * 10000) / (double) 10000, 0);

        Assert.assertEquals(strDataExpectedSigns, (String) toData.getResultValue("Signs"));
        Assert.assertEquals(dblDataExpectedNullHypothesis,
                Math.round(((Double) toData.getResultValue("Null Hypothesis")).doubleValue() * 10000) / (double) 10000, 0);
        Assert.assertEquals(dblDataExpectedAlpha,
                Math.round(((Double) toData.getResultValue("Alpha")).doubleValue() * 10000) / (double) 10000, 0);
        // Lower Limit only.
        Assert.assertEquals(dblDataExpectedLowerLimit,
                Math.round(((Double) toData.getResultValue("Lower Limit")).doubleValue() * 10000) / (double) 10000, 0);
        Assert.assertEquals(dblDataExpectedTValue,
                Math.round(((Double) toData.getResultValue("dTValue")).doubleValue() * 10000) / (double) 10000, 0);
        Assert.assertEquals(dblDataExpectedPValue,
                Math.round(((Double) toData.getResultValue("dPValue")).doubleValue() * 10000) / (double) 10000, 0);

    }

    /**
     * Runs case 1_18.
     */
    public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_18() {
        TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_18();
        TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
        compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_18(techniqueOutput);
    }

    /**
     *
     * Datos para Test de la prueba T para 2 medias.
     *
     */

    public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_19() {

        // Datos de entrada
        VariableSets vsData = new VariableSets(); // Contendra las variables seleccionadas
        // The table is filled below.
        Hashtable htVariables = new Hashtable(); // Contendra las variables especificadas

        htVariables.put("Nombre Grupo 1", new String("Valoracion"));
        htVariables.put("Nombre Grupo 2", new String("Grupo"));
        // Escaped key, the same as Tamaño.
        htVariables.put("Tama\u00f1o Grupo 1", new Integer(7));
        htVariables.put("Tama\u00f1o Grupo 2", new Integer(10));
        htVariables.put("Desv. T\u00edpica Grupo 1", new Double(9.8561));
        htVariables.put("Desv. T\u00edpica Grupo 2", new Double(8.8669));
        htVariables.put("Media Grupo 1", new Double(25.8571));
        htVariables.put("Media Grupo 2", new Double(26.2));
        // The table is attached.
        vsData.setVariableSets(htVariables);

        // Creacion de objeto de entrada
        TechniqueInput technique = new TechniqueInput();
        // Same technique name and type as every case.
        technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        // The null is −1.
        technique.setOption("Null Hypothesis", new Double(-1));
        // Lower-bound form.
        technique.setOption("Alternative Hypothesis", new Integer(2));
        // Alpha 10 with null −1 and Alternative Hypothesis 2: a one-sided 90% lower bound.
        technique.setOption("Alpha", new Double(10));
        // Equality 1.
        technique.setOption("Equality", new Integer(1));

        return technique;
    }

    /**
     *
     * Comparacion entre resultado obtenido y esperado para la prueba T para 2 medias.
     *
     */

    private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_19(TechniqueOutput toData) {

        // Datos esperados
        // Valores de los parametros necesarios.
        String strDataExpectedLabel1 = "Valoracion"; // Nombre Variable Primera
        String strDataExpectedLabel2 = "Grupo"; // Nombre Variable Segunda
        int intDataExpectedSize1 = 7; // Tama\u00f1o Variable Primera
        int intDataExpectedSize2 = 10; // Tama\u00f1o Variable Segunda
        double dblDataExpectedAverage1 = 25.8571; // Media Variable Primera
        double dblDataExpectedAverage2 = 26.2; // Media Variable Segunda
        double dblDataExpectedTypicalDeviation1 = 9.8561; // Desviacion Tipica Variable Primera
        double dblDataExpectedTypicalDeviation2 = 8.8669; // Desviacion Tipica Variable Segunda
        double dblDataExpectedStandarErrorMean1 = 3.7253; // Error Estandar Media Variable Primera
        double dblDataExpectedStandarErrorMean2 = 2.8040; // Error Estandar Media Variable Segunda
        String strDataExpectedSetVariance = "Varianza Conjunta:            86.0302"; // Varianza Conjunta Variable
        // Dos Medias
        double dblDataExpectedStandarErrorDifferenceMeans = 4.5709; // Error Estandar Diferencia de Medias
        // 15 degrees of freedom.
        double dblDataExpectedLibertyDegree = 15.0000; // Grados de Libertad Variable Dos Medias
        double dblDataExpectedDifferenceMeans = -0.3429; // Diferencia de Medias
        // 6.1278, the one-tail 90% half-width shared with cases 1_10, 1_13 and 1_16.
        double dblDataExpectedIntervalWide = 6.1278; // Amplitud Intervalo
        double dblDataExpectedTValue = 0.1438; // Valor de la t
        // 0.4438.
        double dblDataExpectedPValue = 0.4438; // Valor de P
        String strDataExpectedSigns = "-";
        double dblDataExpectedNullHypothesis = -1.0;
        // Alpha 10 comes back as 90.
        double dblDataExpectedAlpha = 90.0;
        // −0.3429 − 6.1278 = −6.4707.
        double dblDataExpectedLowerLimit = -6.4707;

        // Comparacion
        Assert.assertEquals(strDataExpectedLabel1,
                (String) toData.getResultValue("Name Variable First"));
        Assert.assertEquals(strDataExpectedLabel2,
                (String) toData.getResultValue("Name Variable Second"));
        Assert.assertEquals(intDataExpectedSize1,
                ((Integer) toData.getResultValue("Size Variable First")).intValue());
        Assert.assertEquals(intDataExpectedSize2,
                ((Integer) toData.getResultValue("Size Variable Second")).intValue());

        Assert.assertEquals(dblDataExpectedAverage1,
                Math.round(((Double) toData.getResultValue("dMean1")).doubleValue() * 10000) / (double) 10000, 0);
        Assert.assertEquals(dblDataExpectedAverage2,
                Math.round(((Double) toData.getResultValue("dMean2")).doubleValue() * 10000) / (double) 10000, 0);
        Assert.assertEquals(
                dblDataExpectedTypicalDeviation1,
                Math.round(((Double) toData.getResultValue("dStdDev1")).doubleValue() * 10000) / (double) 10000, 0);
        Assert.assertEquals(
                dblDataExpectedTypicalDeviation2,
                Math.round(((Double) toData.getResultValue("dStdDev2")).doubleValue() * 10000) / (double) 10000, 0);
        Assert.assertEquals(dblDataExpectedStandarErrorMean1,
                Math.round(((Double) toData.getResultValue("dEEM1")).doubleValue() * 10000) / (double) 10000, 0);
        Assert.assertEquals(dblDataExpectedStandarErrorMean2,
                Math.round(((Double) toData.getResultValue("dEEM2")).doubleValue() * 10000) / (double) 10000, 0);
        Assert.assertEquals(
                dblDataExpectedStandarErrorDifferenceMeans,
                Math.round(((Double) toData.getResultValue("dEEDifMedias")).doubleValue() * 10000) / (double) 10000, 0);
        Assert.assertEquals(dblDataExpectedLibertyDegree,
                Math.round(((Double) toData.getResultValue("dGL")).doubleValue() * 10000) / (double) 10000, 0);
        Assert.assertEquals(dblDataExpectedDifferenceMeans,
                Math.round(((Double) toData.getResultValue("dDifMeans")).doubleValue() * 10000) / (double) 10000, 0);
        Assert.assertEquals(dblDataExpectedIntervalWide,
                Math.round(((Double) toData.getResultValue("dIntervalWide")).doubleValue() * 10000) / (double) 10000, 0);

        Assert.assertEquals(strDataExpectedSigns, (String) toData.getResultValue("Signs"));
        Assert.assertEquals(dblDataExpectedNullHypothesis,
                Math.round(((Double) toData.getResultValue("Null Hypothesis")).doubleValue() * 10000) / (double) 10000, 0);
        Assert.assertEquals(dblDataExpectedAlpha,
                Math.round(((Double) toData.getResultValue("Alpha")).doubleValue() * 10000) / (double) 10000, 0);
        // Lower Limit only.
        Assert.assertEquals(dblDataExpectedLowerLimit,
                Math.round(((Double) toData.getResultValue("Lower Limit")).doubleValue() * 10000) / (double) 10000, 0);
        Assert.assertEquals(dblDataExpectedTValue,
                Math.round(((Double) toData.getResultValue("dTValue")).doubleValue() * 10000) / (double) 10000, 0);
        Assert.assertEquals(dblDataExpectedPValue,
                Math.round(((Double) toData.getResultValue("dPValue")).doubleValue() * 10000) / (double) 10000, 0);

    }

    /**
     * Runs case 1_19, the last pooled case.
     */
    public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_19() {
        TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_19();
        TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
        compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_19(techniqueOutput);
    }

    /**
     *
     * Datos para Test de la prueba T para 2 medias.
     *
     */

    public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_20() {

        // Datos de entrada
        VariableSets vsData = new VariableSets(); // Contendra las variables seleccionadas
        // The table is filled below with the same data as the pooled cases.
        Hashtable htVariables = new Hashtable(); // Contendra las variables especificadas

        htVariables.put("Nombre Grupo 1", new String("Valoracion"));
        htVariables.put("Nombre Grupo 2", new String("Grupo"));
        htVariables.put("Tama\u00f1o Grupo 1", new Integer(7));
        htVariables.put("Tama\u00f1o Grupo 2", new Integer(10));
        htVariables.put("Desv. T\u00edpica Grupo 1", new Double(9.8561));
        htVariables.put("Desv. T\u00edpica Grupo 2", new Double(8.8669));
        htVariables.put("Media Grupo 1", new Double(25.8571));
        htVariables.put("Media Grupo 2", new Double(26.2));
        // The table is attached.
        vsData.setVariableSets(htVariables);

        // Creacion de objeto de entrada
        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        // A null of 0.
        technique.setOption("Null Hypothesis", new Double(0));
        // Two-sided.
        technique.setOption("Alternative Hypothesis", new Integer(0));
        // Alpha 5.
        technique.setOption("Alpha", new Double(5));
        // Equality 0 starts the second half of the grid. Its cases expect a standard error of
        // 4.6626 and fractional degrees of freedom, 12.1290, instead of 4.5709 and 15.
        technique.setOption("Equality", new Integer(0));

        return technique;
    }

	/*
	* Nombre de Técnica
	* TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent
	*
	* Información de Técnica
	*  - Parámetros de Entrada
	*  - Resultados de Ejecución y Etiqueta de resultados
	*/


	/*
	* Comprobamos la ejecución de la técnica TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent
	* Comparamos el resultado esperado con el generado por la ejecución de la técnica
	*/
	private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_20(TechniqueOutput toData){

		// The labels and group statistics are the same as in the pooled cases; Equality does not
		// touch them.
		String strDataExpectedLabel1 = "Valoracion";
		String strDataExpectedLabel2 = "Grupo";
		int intDataExpectedSize1 = 7;
		int intDataExpectedSize2 = 10;
		double dblDataExpectedAverage1 = 25.8571;
		double dblDataExpectedAverage2 = 26.2;
		double dblDataExpectedTypicalDeviation1 = 9.8561;
		double dblDataExpectedTypicalDeviation2 = 8.8669;
		double dblDataExpectedStandarErrorMean1 = 3.7253;
		// 2.8040, unchanged.
		double dblDataExpectedStandarErrorMean2 = 2.8040;
		// +/- because the test is two-sided.
		String strDataExpectedSigns = "+/-";
		double dblDataExpectedNullHypothesis = 0.0000;
		// Alpha 5 comes back as 95.
		double dblDataExpectedAlpha = 95.0000;
		// 4.6626 = sqrt(3.7253² + 2.8040²) = sqrt(13.878 + 7.862) = sqrt(21.740). Each group's
		// variance is divided by its own size, with no pooling.
		double dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
		// 12.1290 = 21.740² / (13.878² / 6 + 7.862² / 9) = 472.6 / (32.10 + 6.87), the
		// Welch–Satterthwaite degrees of freedom.
		double dblDataExpectedLibertyDegree = 12.1290;
		// The observed difference does not depend on Equality.
		double dblDataExpectedDifferenceMeans = -0.3429;
		// 10.1470 / 4.6626 ≈ 2.176, the two-sided 95% t point for 12.129 degrees of freedom.
		double dblDataExpectedIntervalWide = 10.1470;
		// −0.3429 / 4.6626 ≈ −0.0735.
		double dblDataExpectedTValue = -0.0735;
		// 0.9426 is the two-sided p for t = −0.0735 with 12.129 degrees of freedom.
		double dblDataExpectedPValue = 0.9426;
		// −0.3429 − 10.1470 = −10.4899.
		double dblDataExpectedLowerLimit = -10.4899;
		// −0.3429 + 10.1470 = 9.8041.
		double dblDataExpectedUpperLimit = 9.8041;

		// assertEquals without Assert. resolves to the static method that TestCase inherits from
		// Assert, so it behaves the same.
		assertEquals(strDataExpectedLabel1,(String)toData.getResultValue("Name Variable First"));
		assertEquals(strDataExpectedLabel2,(String)toData.getResultValue("Name Variable Second"));

		assertEquals(intDataExpectedSize1,((Integer)toData.getResultValue("Size Variable First")).intValue());
		assertEquals(intDataExpectedSize2,((Integer)toData.getResultValue("Size Variable Second")).intValue());

		assertEquals(dblDataExpectedAverage1,Math.round (((Double)toData.getResultValue("dMean1")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedAverage2,Math.round (((Double)toData.getResultValue("dMean2")).doubleValue ()*10000)/10000.0,0);

		assertEquals(dblDataExpectedTypicalDeviation1,Math.round (((Double)toData.getResultValue("dStdDev1")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedTypicalDeviation2,Math.round (((Double)toData.getResultValue("dStdDev2")).doubleValue ()*10000)/10000.0,0);

		assertEquals(dblDataExpectedStandarErrorMean1,Math.round (((Double)toData.getResultValue("dEEM1")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedStandarErrorMean2,Math.round (((Double)toData.getResultValue("dEEM2")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedStandarErrorDifferenceMeans,Math.round (((Double)toData.getResultValue("dEEDifMedias")).doubleValue ()*10000)/10000.0,0);
		// 12.129 × 10000 = 121290 exactly after rounding, and 121290 / 10000.0 equals the literal
		// 12.1290.
		assertEquals(dblDataExpectedLibertyDegree,Math.round (((Double)toData.getResultValue("dGL")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedDifferenceMeans,Math.round (((Double)toData.getResultValue("dDifMeans")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedIntervalWide,Math.round (((Double)toData.getResultValue("dIntervalWide")).doubleValue ()*10000)/10000.0,0);

		assertEquals(strDataExpectedSigns,(String)toData.getResultValue("Signs"));
		assertEquals(dblDataExpectedNullHypothesis,Math.round (((Double)toData.getResultValue("Null Hypothesis")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedAlpha,Math.round (((Double)toData.getResultValue("Alpha")).doubleValue ()*10000)/10000.0,0);
		// Both limits are checked for the two-sided Welch case.
		assertEquals(dblDataExpectedLowerLimit,Math.round (((Double)toData.getResultValue("Lower Limit")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedUpperLimit,Math.round (((Double)toData.getResultValue("Upper Limit")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedTValue,Math.round (((Double)toData.getResultValue("dTValue")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedPValue,Math.round (((Double)toData.getResultValue("dPValue")).doubleValue ()*10000)/10000.0,0);
	}

	/**
	* Test Technique
	* TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent
	*
	*/
	public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_20() {

		/*** Valores de Entrada ***/
		// Parámetro. Intervalo de confianza: 95
		TechniqueInput ti = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_20();

		/**** Ejecución de la Técnica  *****/
		TechniqueOutput to = technique.solve(ti);

		/*** Comparación con los valores esperados ***/
		compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_20(to);
	}

	/*
	* Seteamos las variables de entrada de la técnica TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent
	*/
	public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_21()	{

		// Null 0, two-sided, Alpha 1, Equality 0.
		VariableSets vsData=new VariableSets();

		// The raw Hashtable, as in every case.
		Hashtable htVariables=new Hashtable();

		/**** Variables Generales ****/
		htVariables.put("Nombre Grupo 1",new String("Valoracion"));
		htVariables.put("Nombre Grupo 2",new String("Grupo"));
		htVariables.put("Tamaño Grupo 1",new Integer(7));
		htVariables.put("Tamaño Grupo 2",new Integer(10));
		htVariables.put("Desv. Típica Grupo 1",new Double(9.8561));
		htVariables.put("Desv. Típica Grupo 2",new Double(8.8669));
		htVariables.put("Media Grupo 1",new Double(25.8571));
		htVariables.put("Media Grupo 2",new Double(26.2000));
		// The table is attached.
		vsData.setVariableSets(htVariables);

		TechniqueInput technique=new TechniqueInput();
		technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);
		// A null of 0.
		technique.setOption("Null Hypothesis", new Double(0.0));
		// Two-sided.
		technique.setOption("Alternative Hypothesis", new Integer(0));
		// Alpha 1.
		technique.setOption("Alpha", new Double(1.0));
		// Equality 0 with Alpha 1: the Welch figures with the 99% critical t.
		technique.setOption("Equality" , new Integer(0));
		return technique;

	}

	/*
	* Comprobamos la ejecución de la técnica TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent
	* Comparamos el resultado esperado con el generado por la ejecución de la técnica
	*/
	private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_21(TechniqueOutput toData){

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
		// +/-.
		String strDataExpectedSigns = "+/-";
		double dblDataExpectedNullHypothesis = 0.0000;
		// Alpha 1 comes back as 99.
		double dblDataExpectedAlpha = 99.0000;
		// The standard error and degrees of freedom repeat case 1_20's, because Alpha does not
		// enter them.
		double dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
		// 12.1290.
		double dblDataExpectedLibertyDegree = 12.1290;
		double dblDataExpectedDifferenceMeans = -0.3429;
		// 14.2146 / 4.6626 ≈ 3.049, the two-sided 99% t point for 12.129 degrees of freedom.
		double dblDataExpectedIntervalWide = 14.2146;
		double dblDataExpectedTValue = -0.0735;
		// 0.9426, unchanged by Alpha.
		double dblDataExpectedPValue = 0.9426;
		// −0.3429 − 14.2146 = −14.5575.
		double dblDataExpectedLowerLimit = -14.5575;
		// −0.3429 + 14.2146 = 13.8717.
		double dblDataExpectedUpperLimit = 13.8717;

		assertEquals(strDataExpectedLabel1,(String)toData.getResultValue("Name Variable First"));
		assertEquals(strDataExpectedLabel2,(String)toData.getResultValue("Name Variable Second"));

		assertEquals(intDataExpectedSize1,((Integer)toData.getResultValue("Size Variable First")).intValue());
		assertEquals(intDataExpectedSize2,((Integer)toData.getResultValue("Size Variable Second")).intValue());

		assertEquals(dblDataExpectedAverage1,Math.round (((Double)toData.getResultValue("dMean1")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedAverage2,Math.round (((Double)toData.getResultValue("dMean2")).doubleValue ()*10000)/10000.0,0);

		assertEquals(dblDataExpectedTypicalDeviation1,Math.round (((Double)toData.getResultValue("dStdDev1")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedTypicalDeviation2,Math.round (((Double)toData.getResultValue("dStdDev2")).doubleValue ()*10000)/10000.0,0);

		assertEquals(dblDataExpectedStandarErrorMean1,Math.round (((Double)toData.getResultValue("dEEM1")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedStandarErrorMean2,Math.round (((Double)toData.getResultValue("dEEM2")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedStandarErrorDifferenceMeans,Math.round (((Double)toData.getResultValue("dEEDifMedias")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedLibertyDegree,Math.round (((Double)toData.getResultValue("dGL")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedDifferenceMeans,Math.round (((Double)toData.getResultValue("dDifMeans")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedIntervalWide,Math.round (((Double)toData.getResultValue("dIntervalWide")).doubleValue ()*10000)/10000.0,0);

		assertEquals(strDataExpectedSigns,(String)toData.getResultValue("Signs"));
		assertEquals(dblDataExpectedNullHypothesis,Math.round (((Double)toData.getResultValue("Null Hypothesis")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedAlpha,Math.round (((Double)toData.getResultValue("Alpha")).doubleValue ()*10000)/10000.0,0);
		// The 99% limits.
		assertEquals(dblDataExpectedLowerLimit,Math.round (((Double)toData.getResultValue("Lower Limit")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedUpperLimit,Math.round (((Double)toData.getResultValue("Upper Limit")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedTValue,Math.round (((Double)toData.getResultValue("dTValue")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedPValue,Math.round (((Double)toData.getResultValue("dPValue")).doubleValue ()*10000)/10000.0,0);
	}

	/**
	* Test Technique
	* TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent
	*
	*/
	public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_21() {

		/*** Valores de Entrada ***/
		// Parámetro. Intervalo de confianza: 99
		TechniqueInput ti = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_21();

		/**** Ejecución de la Técnica  *****/
		TechniqueOutput to = technique.solve(ti);

		/*** Comparación con los valores esperados ***/
		compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_21(to);
	}

	/*
	* Seteamos las variables de entrada de la técnica TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent
	*/
	public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_22()	{

		// Null 0, two-sided, Alpha 10, Equality 0.
		VariableSets vsData=new VariableSets();

		Hashtable htVariables=new Hashtable();

		/**** Variables Generales ****/
		htVariables.put("Nombre Grupo 1",new String("Valoracion"));
		htVariables.put("Nombre Grupo 2",new String("Grupo"));
		htVariables.put("Tamaño Grupo 1",new Integer(7));
		htVariables.put("Tamaño Grupo 2",new Integer(10));
		htVariables.put("Desv. Típica Grupo 1",new Double(9.8561));
		htVariables.put("Desv. Típica Grupo 2",new Double(8.8669));
		htVariables.put("Media Grupo 1",new Double(25.8571));
		htVariables.put("Media Grupo 2",new Double(26.2000));
		// The table is attached.
		vsData.setVariableSets(htVariables);

		TechniqueInput technique=new TechniqueInput();
		technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);
		// A null of 0.
		technique.setOption("Null Hypothesis", new Double(0.0));
		// Two-sided.
		technique.setOption("Alternative Hypothesis", new Integer(0));
		// Alpha 10.
		technique.setOption("Alpha", new Double(10.0));
		// Equality 0.
		technique.setOption("Equality" , new Integer(0));
		return technique;

	}

	/*
	* Comprobamos la ejecución de la técnica TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent
	* Comparamos el resultado esperado con el generado por la ejecución de la técnica
	*/
	private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_22(TechniqueOutput toData){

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
		String strDataExpectedSigns = "+/-";
		double dblDataExpectedNullHypothesis = 0.0000;
		// Alpha 10 comes back as 90.
		double dblDataExpectedAlpha = 90.0000;
		// 4.6626, the Welch standard error.
		double dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
		double dblDataExpectedLibertyDegree = 12.1290;
		double dblDataExpectedDifferenceMeans = -0.3429;
		// 8.3027 / 4.6626 ≈ 1.781, the two-sided 90% t point for 12.129 degrees of freedom. The
		// one-sided Alpha 5 Welch cases expect the same width.
		double dblDataExpectedIntervalWide = 8.3027;
		// −0.0735.
		double dblDataExpectedTValue = -0.0735;
		double dblDataExpectedPValue = 0.9426;
		// −0.3429 − 8.3027 = −8.6456.
		double dblDataExpectedLowerLimit = -8.6456;
		// −0.3429 + 8.3027 = 7.9598.
		double dblDataExpectedUpperLimit = 7.9598;

		assertEquals(strDataExpectedLabel1,(String)toData.getResultValue("Name Variable First"));
		assertEquals(strDataExpectedLabel2,(String)toData.getResultValue("Name Variable Second"));

		assertEquals(intDataExpectedSize1,((Integer)toData.getResultValue("Size Variable First")).intValue());
		assertEquals(intDataExpectedSize2,((Integer)toData.getResultValue("Size Variable Second")).intValue());

		assertEquals(dblDataExpectedAverage1,Math.round (((Double)toData.getResultValue("dMean1")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedAverage2,Math.round (((Double)toData.getResultValue("dMean2")).doubleValue ()*10000)/10000.0,0);

		assertEquals(dblDataExpectedTypicalDeviation1,Math.round (((Double)toData.getResultValue("dStdDev1")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedTypicalDeviation2,Math.round (((Double)toData.getResultValue("dStdDev2")).doubleValue ()*10000)/10000.0,0);

		assertEquals(dblDataExpectedStandarErrorMean1,Math.round (((Double)toData.getResultValue("dEEM1")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedStandarErrorMean2,Math.round (((Double)toData.getResultValue("dEEM2")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedStandarErrorDifferenceMeans,Math.round (((Double)toData.getResultValue("dEEDifMedias")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedLibertyDegree,Math.round (((Double)toData.getResultValue("dGL")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedDifferenceMeans,Math.round (((Double)toData.getResultValue("dDifMeans")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedIntervalWide,Math.round (((Double)toData.getResultValue("dIntervalWide")).doubleValue ()*10000)/10000.0,0);

		assertEquals(strDataExpectedSigns,(String)toData.getResultValue("Signs"));
		assertEquals(dblDataExpectedNullHypothesis,Math.round (((Double)toData.getResultValue("Null Hypothesis")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedAlpha,Math.round (((Double)toData.getResultValue("Alpha")).doubleValue ()*10000)/10000.0,0);
		// The lower limit of the 90% interval.
		assertEquals(dblDataExpectedLowerLimit,Math.round (((Double)toData.getResultValue("Lower Limit")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedUpperLimit,Math.round (((Double)toData.getResultValue("Upper Limit")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedTValue,Math.round (((Double)toData.getResultValue("dTValue")).doubleValue ()*10000)/10000.0,0);
		assertEquals(dblDataExpectedPValue,Math.round (((Double)toData.getResultValue("dPValue")).doubleValue ()*10000)/10000.0,0);
	}

	/**
	* Test Technique
	* TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent
	*
	*/
	public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_22() {

		/*** Valores de Entrada ***/
		// Parámetro. Intervalo de confianza: 90
		TechniqueInput ti = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_22();

		/**** Ejecución de la Técnica  *****/
		TechniqueOutput to = technique.solve(ti);

		/*** Comparación con los valores esperados ***/
		compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_22(to);
	}



    /**
     * Null −1, two-sided, Alpha 5, Equality 0.
     */
    public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_23()
    {
        // Definimos la instancia de la clase VariableSets
        VariableSets vsData = new VariableSets();

        // The table is filled below.
        Hashtable htVariables = new Hashtable();
        htVariables.put("Nombre Grupo 1",new String("Valoracion"));
        htVariables.put("Nombre Grupo 2",new String("Grupo"));
        htVariables.put("Tamaño Grupo 1",new Integer(7));
        htVariables.put("Tamaño Grupo 2",new Integer(10));
        htVariables.put("Desv. Típica Grupo 1",new Double(9.8561));
        htVariables.put("Desv. Típica Grupo 2",new Double(8.8669));
        htVariables.put("Media Grupo 1",new Double(25.8571));
        // 26.20 is the same double as 26.2.
        htVariables.put("Media Grupo 2",new Double(26.20));
        // The space before the parenthesis changes nothing.
        vsData.setVariableSets (htVariables);

        // A new input object.
        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
        technique.setTechniqueType("quantitative");
        // The variables are attached before the options, as in every case.
        technique.setVariables(vsData);
        // Definimos los valores para Null Hypothesis
        technique.setOption("Null Hypothesis",new Double(-1.0));
        // Definimos los valores para Alternative Hypothesis
        technique.setOption("Alternative Hypothesis",new Integer(0));
        // Definimos los valores para Alpha
        technique.setOption("Alpha",new Double(5.0));
        // Definimos los valores para Equality
        technique.setOption("Equality",new Integer(0));

        // Returns the Welch null −1 input.
        return technique;
    }

    /**
     * The Welch counterpart of case 1_5: the same width and limits as case 1_20, with t and p
     * shifted by the null value.
     */
    private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_23(TechniqueOutput toData)
    {
        String strDataExpectedLabel1 = "Valoracion";
        String strDataExpectedLabel2 = "Grupo";
        int intDataExpectedSize1 = 7;
        int intDataExpectedSize2 = 10;
        double dblDataExpectedAverage1 = 25.8571;
        double dblDataExpectedAverage2 = 26.20;
        double dblDataExpectedTypicalDeviation1 = 9.8561;
        double dblDataExpectedTypicalDeviation2 = 8.8669;
        double dblDataExpectedStandarErrorMean1 = 3.7253;
        double dblDataExpectedStandarErrorMean2 = 2.8040;
        // +/-.
        String strDataExpectedSigns = "+/-";

        // −1 is echoed back.
        double dblDataExpectedNullHypothesis = -1.0;
        double dblDataExpectedAlpha = 95.0;
        // 4.6626.
        double dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
        // 12.129, the same as 12.1290.
        double dblDataExpectedLibertyDegree = 12.129;
        double dblDataExpectedDifferenceMeans = -0.3429;
        // 10.1470, the same as case 1_20.
        double dblDataExpectedIntervalWide = 10.1470;

        // (−0.3429 + 1) / 4.6626 = 0.6571 / 4.6626 ≈ 0.1409.
        double dblDataExpectedTValue = 0.1409;
        // 0.8902 is the two-sided p for t = 0.1409 with 12.129 degrees of freedom.
        double dblDataExpectedPValue = 0.8902;
        // −10.4899, unchanged by the null.
        double dblDataExpectedLowerLimit = -10.4899;
        // 9.8041.
        double dblDataExpectedUpperLimit = 9.8041;

        Assert.assertEquals(strDataExpectedLabel1,(String) toData.getResultValue("Name Variable First"));
        Assert.assertEquals(strDataExpectedLabel2,(String) toData.getResultValue("Name Variable Second"));
        Assert.assertEquals(intDataExpectedSize1,((Integer) toData.getResultValue("Size Variable First")).intValue());
        Assert.assertEquals(intDataExpectedSize2,((Integer) toData.getResultValue("Size Variable Second")).intValue());
        // The (double) cast on Math.round's long is not needed with a double divisor, but it makes
        // the floating division explicit. 0.0000 is a zero delta.
        Assert.assertEquals(dblDataExpectedAverage1,(double)Math.round(((Double) toData.getResultValue("dMean1")).doubleValue()*10000)/(double)10000,0.0000);
        Assert.assertEquals(dblDataExpectedAverage2,(double)Math.round(((Double) toData.getResultValue("dMean2")).doubleValue()*10000)/(double)10000,0.0000);
        Assert.assertEquals(dblDataExpectedTypicalDeviation1,(double)Math.round(((Double) toData.getResultValue("dStdDev1")).doubleValue()*10000)/(double)10000,0.0000);
        Assert.assertEquals(dblDataExpectedTypicalDeviation2,(double)Math.round(((Double) toData.getResultValue("dStdDev2")).doubleValue()*10000)/(double)10000,0.0000);
        Assert.assertEquals(dblDataExpectedStandarErrorMean1,(double)Math.round(((Double) toData.getResultValue("dEEM1")).doubleValue()*10000)/(double)10000,0.0000);
        Assert.assertEquals(dblDataExpectedStandarErrorMean2,(double)Math.round(((Double) toData.getResultValue("dEEM2")).doubleValue()*10000)/(double)10000,0.0000);

        Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans,(double)Math.round(((Double) toData.getResultValue("dEEDifMedias")).doubleValue()*10000)/(double)10000,0.0000);
        // Fractional degrees of freedom are compared exactly after rounding.
        Assert.assertEquals(dblDataExpectedLibertyDegree,(double)Math.round(((Double) toData.getResultValue("dGL")).doubleValue()*10000)/(double)10000,0.0000);
        Assert.assertEquals(dblDataExpectedDifferenceMeans,(double)Math.round(((Double) toData.getResultValue("dDifMeans")).doubleValue()*10000)/(double)10000,0.0000);
        Assert.assertEquals(dblDataExpectedIntervalWide,(double)Math.round(((Double) toData.getResultValue("dIntervalWide")).doubleValue()*10000)/(double)10000,0.0000);
        Assert.assertEquals(strDataExpectedSigns,(String) toData.getResultValue("Signs"));

        Assert.assertEquals(dblDataExpectedNullHypothesis,(double)Math.round(((Double) toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/(double)10000,0.0000);
        Assert.assertEquals(dblDataExpectedAlpha,(double)Math.round(((Double) toData.getResultValue("Alpha")).doubleValue()*10000)/(double)10000,0.0000);
        Assert.assertEquals(dblDataExpectedLowerLimit,(double)Math.round(((Double) toData.getResultValue("Lower Limit")).doubleValue()*10000)/(double)10000,0.0000);
        Assert.assertEquals(dblDataExpectedUpperLimit,(double)Math.round(((Double) toData.getResultValue("Upper Limit")).doubleValue()*10000)/(double)10000,0.0000);
        Assert.assertEquals(dblDataExpectedTValue,(double)Math.round(((Double) toData.getResultValue("dTValue")).doubleValue()*10000)/(double)10000,0.0000);
        Assert.assertEquals(dblDataExpectedPValue,(double)Math.round(((Double) toData.getResultValue("dPValue")).doubleValue()*10000)/(double)10000,0.0000);
    }

    /**
     * Runs case 1_23.
     */
    public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_23()
    {
        // Obtenemos los datos de entrada y llamamos al metodo
        TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_23();
        // Solves on the fresh instance.
        TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
        // Comparamos los resultados del metodo con los valores esperados
        compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_23(techniqueOutput);
    }

    /**
     * Null −1, two-sided, Alpha 1, Equality 0.
     */
    public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_24()
    {
        // Definimos la instancia de la clase VariableSets
        VariableSets vsData = new VariableSets();

        // The table is filled below.
        Hashtable htVariables = new Hashtable();
        htVariables.put("Nombre Grupo 1",new String("Valoracion"));
        htVariables.put("Nombre Grupo 2",new String("Grupo"));
        htVariables.put("Tamaño Grupo 1",new Integer(7));
        htVariables.put("Tamaño Grupo 2",new Integer(10));
        htVariables.put("Desv. Típica Grupo 1",new Double(9.8561));
        htVariables.put("Desv. Típica Grupo 2",new Double(8.8669));
        htVariables.put("Media Grupo 1",new Double(25.8571));
        htVariables.put("Media Grupo 2",new Double(26.20));
        // The table is attached.
        vsData.setVariableSets(htVariables);

        // A new input.
        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        // Definimos los valores para Null Hypothesis
        technique.setOption("Null Hypothesis",new Double(-1.0));
        // Definimos los valores para Alternative Hypothesis
        technique.setOption("Alternative Hypothesis",new Integer(0));
        // Definimos los valores para Alpha
        technique.setOption("Alpha",new Double(1.0));
        // Definimos los valores para Equality
        technique.setOption("Equality",new Integer(0));

        // Returns the input.
        return technique;
    }

    /**
     * Combines case 1_23's t of 0.1409 and p of 0.8902 with case 1_21's 99% width of 14.2146 and
     * its limits.
     */
    private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_24(TechniqueOutput toData)
    {
        String strDataExpectedLabel1 = "Valoracion";
        String strDataExpectedLabel2 = "Grupo";
        int intDataExpectedSize1 = 7;
        int intDataExpectedSize2 = 10;
        double dblDataExpectedAverage1 = 25.8571;
        double dblDataExpectedAverage2 = 26.20;
        double dblDataExpectedTypicalDeviation1 = 9.8561;
        double dblDataExpectedTypicalDeviation2 = 8.8669;
        double dblDataExpectedStandarErrorMean1 = 3.7253;
        double dblDataExpectedStandarErrorMean2 = 2.8040;
        // +/-.
        String strDataExpectedSigns = "+/-";

        double dblDataExpectedNullHypothesis = -1.0;
        // Alpha 1 comes back as 99.
        double dblDataExpectedAlpha = 99.0;
        // 4.6626.
        double dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
        // 12.129.
        double dblDataExpectedLibertyDegree = 12.129;
        double dblDataExpectedDifferenceMeans = -0.3429;
        // 14.2146, the 99% Welch two-sided width.
        double dblDataExpectedIntervalWide = 14.2146;

        // 0.1409, because the null is −1.
        double dblDataExpectedTValue = 0.1409;
        // 0.8902.
        double dblDataExpectedPValue = 0.8902;
        // −14.5575, identical to case 1_21's with null 0.
        double dblDataExpectedLowerLimit = -14.5575;
        // 13.8717.
        double dblDataExpectedUpperLimit = 13.8717;

        Assert.assertEquals(strDataExpectedLabel1,(String) toData.getResultValue("Name Variable First"));
        Assert.assertEquals(strDataExpectedLabel2,(String) toData.getResultValue("Name Variable Second"));
        Assert.assertEquals(intDataExpectedSize1,((Integer) toData.getResultValue("Size Variable First")).intValue());
        Assert.assertEquals(intDataExpectedSize2,((Integer) toData.getResultValue("Size Variable Second")).intValue());
        Assert.assertEquals(dblDataExpectedAverage1,(double)Math.round(((Double) toData.getResultValue("dMean1")).doubleValue()*10000)/(double)10000,0.0000);
        Assert.assertEquals(dblDataExpectedAverage2,(double)Math.round(((Double) toData.getResultValue("dMean2")).doubleValue()*10000)/(double)10000,0.0000);
        Assert.assertEquals(dblDataExpectedTypicalDeviation1,(double)Math.round(((Double) toData.getResultValue("dStdDev1")).doubleValue()*10000)/(double)10000,0.0000);
        Assert.assertEquals(dblDataExpectedTypicalDeviation2,(double)Math.round(((Double) toData.getResultValue("dStdDev2")).doubleValue()*10000)/(double)10000,0.0000);
        Assert.assertEquals(dblDataExpectedStandarErrorMean1,(double)Math.round(((Double) toData.getResultValue("dEEM1")).doubleValue()*10000)/(double)10000,0.0000);
        Assert.assertEquals(dblDataExpectedStandarErrorMean2,(double)Math.round(((Double) toData.getResultValue("dEEM2")).doubleValue()*10000)/(double)10000,0.0000);

        Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans,(double)Math.round(((Double) toData.getResultValue("dEEDifMedias")).doubleValue()*10000)/(double)10000,0.0000);
        Assert.assertEquals(dblDataExpectedLibertyDegree,(double)Math.round(((Double) toData.getResultValue("dGL")).doubleValue()*10000)/(double)10000,0.0000);
        Assert.assertEquals(dblDataExpectedDifferenceMeans,(double)Math.round(((Double) toData.getResultValue("dDifMeans")).doubleValue()*10000)/(double)10000,0.0000);
        Assert.assertEquals(dblDataExpectedIntervalWide,(double)Math.round(((Double) toData.getResultValue("dIntervalWide")).doubleValue()*10000)/(double)10000,0.0000);
        Assert.assertEquals(strDataExpectedSigns,(String) toData.getResultValue("Signs"));

        Assert.assertEquals(dblDataExpectedNullHypothesis,(double)Math.round(((Double) toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/(double)10000,0.0000);
        Assert.assertEquals(dblDataExpectedAlpha,(double)Math.round(((Double) toData.getResultValue("Alpha")).doubleValue()*10000)/(double)10000,0.0000);
        // Lower and upper limits are both checked.
        Assert.assertEquals(dblDataExpectedLowerLimit,(double)Math.round(((Double) toData.getResultValue("Lower Limit")).doubleValue()*10000)/(double)10000,0.0000);
        Assert.assertEquals(dblDataExpectedUpperLimit,(double)Math.round(((Double) toData.getResultValue("Upper Limit")).doubleValue()*10000)/(double)10000,0.0000);
        Assert.assertEquals(dblDataExpectedTValue,(double)Math.round(((Double) toData.getResultValue("dTValue")).doubleValue()*10000)/(double)10000,0.0000);
        Assert.assertEquals(dblDataExpectedPValue,(double)Math.round(((Double) toData.getResultValue("dPValue")).doubleValue()*10000)/(double)10000,0.0000);
    }

    /**
     * Runs case 1_24.
     */
    public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_24()
    {
        // Obtenemos los datos de entrada y llamamos al metodo
        TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_24();
        // Solves.
        TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
        // Comparamos los resultados del metodo con los valores esperados
        compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_24(techniqueOutput);
    }

    /**
     * Null −1, two-sided, Alpha 10, Equality 0.
     */
    public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_25()
    {
        // Definimos la instancia de la clase VariableSets
        VariableSets vsData = new VariableSets();

        // The table is filled below.
        Hashtable htVariables = new Hashtable();
        htVariables.put("Nombre Grupo 1",new String("Valoracion"));
        htVariables.put("Nombre Grupo 2",new String("Grupo"));
        htVariables.put("Tamaño Grupo 1",new Integer(7));
        htVariables.put("Tamaño Grupo 2",new Integer(10));
        htVariables.put("Desv. Típica Grupo 1",new Double(9.8561));
        htVariables.put("Desv. Típica Grupo 2",new Double(8.8669));
        htVariables.put("Media Grupo 1",new Double(25.8571));
        htVariables.put("Media Grupo 2",new Double(26.20));
        // The table is attached.
        vsData.setVariableSets(htVariables);

        // A new input.
        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        // Definimos los valores para Null Hypothesis
        technique.setOption("Null Hypothesis",new Double(-1.0));
        // Definimos los valores para Alternative Hypothesis
        technique.setOption("Alternative Hypothesis",new Integer(0));
        // Definimos los valores para Alpha
        technique.setOption("Alpha",new Double(10.0));
        // Definimos los valores para Equality
        technique.setOption("Equality",new Integer(0));

        // Returns the input.
        return technique;
    }

    /**
     * Case 1_23's t and p with the 90% width of 8.3027 and the limits −8.6456 and 7.9598 from case
     * 1_22.
     */
    private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_25(TechniqueOutput toData)
    {
        String strDataExpectedLabel1 = "Valoracion";
        String strDataExpectedLabel2 = "Grupo";
        int intDataExpectedSize1 = 7;
        int intDataExpectedSize2 = 10;
        double dblDataExpectedAverage1 = 25.8571;
        double dblDataExpectedAverage2 = 26.20;
        double dblDataExpectedTypicalDeviation1 = 9.8561;
        double dblDataExpectedTypicalDeviation2 = 8.8669;
        double dblDataExpectedStandarErrorMean1 = 3.7253;
        double dblDataExpectedStandarErrorMean2 = 2.8040;
        String strDataExpectedSigns = "+/-";

        // −1.
        double dblDataExpectedNullHypothesis = -1.0;
        // Alpha 10 comes back as 90.
        double dblDataExpectedAlpha = 90.0;
        double dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
        double dblDataExpectedLibertyDegree = 12.129;
        double dblDataExpectedDifferenceMeans = -0.3429;
        // 8.3027.
        double dblDataExpectedIntervalWide = 8.3027;

        // 0.1409.
        double dblDataExpectedTValue = 0.1409;
        // 0.8902.
        double dblDataExpectedPValue = 0.8902;
        // −8.6456.
        double dblDataExpectedLowerLimit = -8.6456;
        // 7.9598.
        double dblDataExpectedUpperLimit = 7.9598;

        Assert.assertEquals(strDataExpectedLabel1,(String) toData.getResultValue("Name Variable First"));
        Assert.assertEquals(strDataExpectedLabel2,(String) toData.getResultValue("Name Variable Second"));
        Assert.assertEquals(intDataExpectedSize1,((Integer) toData.getResultValue("Size Variable First")).intValue());
        Assert.assertEquals(intDataExpectedSize2,((Integer) toData.getResultValue("Size Variable Second")).intValue());
        Assert.assertEquals(dblDataExpectedAverage1,(double)Math.round(((Double) toData.getResultValue("dMean1")).doubleValue()*10000)/(double)10000,0.0000);
        Assert.assertEquals(dblDataExpectedAverage2,(double)Math.round(((Double) toData.getResultValue("dMean2")).doubleValue()*10000)/(double)10000,0.0000);
        Assert.assertEquals(dblDataExpectedTypicalDeviation1,(double)Math.round(((Double) toData.getResultValue("dStdDev1")).doubleValue()*10000)/(double)10000,0.0000);
        Assert.assertEquals(dblDataExpectedTypicalDeviation2,(double)Math.round(((Double) toData.getResultValue("dStdDev2")).doubleValue()*10000)/(double)10000,0.0000);
        Assert.assertEquals(dblDataExpectedStandarErrorMean1,(double)Math.round(((Double) toData.getResultValue("dEEM1")).doubleValue()*10000)/(double)10000,0.0000);
        Assert.assertEquals(dblDataExpectedStandarErrorMean2,(double)Math.round(((Double) toData.getResultValue("dEEM2")).doubleValue()*10000)/(double)10000,0.0000);

        Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans,(double)Math.round(((Double) toData.getResultValue("dEEDifMedias")).doubleValue()*10000)/(double)10000,0.0000);
        Assert.assertEquals(dblDataExpectedLibertyDegree,(double)Math.round(((Double) toData.getResultValue("dGL")).doubleValue()*10000)/(double)10000,0.0000);
        Assert.assertEquals(dblDataExpectedDifferenceMeans,(double)Math.round(((Double) toData.getResultValue("dDifMeans")).doubleValue()*10000)/(double)10000,0.0000);
        Assert.assertEquals(dblDataExpectedIntervalWide,(double)Math.round(((Double) toData.getResultValue("dIntervalWide")).doubleValue()*10000)/(double)10000,0.0000);
        Assert.assertEquals(strDataExpectedSigns,(String) toData.getResultValue("Signs"));

        Assert.assertEquals(dblDataExpectedNullHypothesis,(double)Math.round(((Double) toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/(double)10000,0.0000);
        Assert.assertEquals(dblDataExpectedAlpha,(double)Math.round(((Double) toData.getResultValue("Alpha")).doubleValue()*10000)/(double)10000,0.0000);
        // Both limits.
        Assert.assertEquals(dblDataExpectedLowerLimit,(double)Math.round(((Double) toData.getResultValue("Lower Limit")).doubleValue()*10000)/(double)10000,0.0000);
        Assert.assertEquals(dblDataExpectedUpperLimit,(double)Math.round(((Double) toData.getResultValue("Upper Limit")).doubleValue()*10000)/(double)10000,0.0000);
        Assert.assertEquals(dblDataExpectedTValue,(double)Math.round(((Double) toData.getResultValue("dTValue")).doubleValue()*10000)/(double)10000,0.0000);
        Assert.assertEquals(dblDataExpectedPValue,(double)Math.round(((Double) toData.getResultValue("dPValue")).doubleValue()*10000)/(double)10000,0.0000);
    }




	/**
	 * Runs case 1_25, the last two-sided Welch case.
	 */
	public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_25() {
		// Builds the input.
		TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_25();
		
		// Solves.
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
		
		// Compares.
		compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_25(techniqueOutput);
	}

	/**
	 * Builds the Hashtable before the VariableSets, the reverse of most cases. The order has no
	 * effect, because setVariableSets is called only after every put. Options: Equality 0,
	 * Alternative Hypothesis 1, null 0, Alpha 5.
	 */
	public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_26() {
		// Declared here and assigned on the next line, the same as a single declaration with an
		// initialiser.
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
		// The table is complete before it is attached.
		vsData.setVariableSets(htVariables);
		
		TechniqueInput technique = new TechniqueInput ();
		technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);	
		// A null of 0.
		technique.setOption("Null Hypothesis", new Double (0.0));
		// Upper-bound form.
		technique.setOption("Alternative Hypothesis", new Integer (1));
		// Alpha 5.
		technique.setOption("Alpha", new Double (5.0));
		// Welch, one-sided, upper-bound form.
		technique.setOption("Equality", new Integer (0));
				
		return technique;
	}

	/**
	 * The Welch version of case 1_8: upper-bound form, p 0.4713 and upper limit 7.9598.
	 */
	private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_26(TechniqueOutput toData) {
		// Two variables declared on one line, each with its own initialiser.
		String strDataExpectedLabel1 = "Valoracion", strDataExpectedLabel2 = "Grupo";
		int intDataExpectedSize1 = 7, intDataExpectedSize2 = 10;
		// The one-sided 95% half-width of 8.3027 equals the two-sided 90% width of case 1_22. The
		// p of 0.4713 is half of 0.9426, the tail below t = −0.0735, and the upper limit is
		// −0.3429 + 8.3027 = 7.9598.
		double dblDataExpectedAverage1 = 25.8571, dblDataExpectedAverage2 = 26.2, dblDataExpectedTypicalDeviation1 = 9.8561,
			   dblDataExpectedTypicalDeviation2 = 8.8669, dblDataExpectedStandarErrorMean1 = 3.7253, dblDataExpectedStandarErrorMean2 = 2.8040,
			   dblDataExpectedNullHypothesis = 0.0, dblDataExpectedAlpha = 95.0, dblDataExpectedStandarErrorDifferenceMeans = 4.6626,
			   dblDataExpectedLibertyDegree = 12.1290, dblDataExpectedDifferenceMeans = -0.3429, dblDataExpectedIntervalWide = 8.3027,
			   dblDataExpectedTValue = -0.0735, dblDataExpectedPValue = 0.4713,
			   dblDataExpectedUpperLimit = 7.9598;
		// + for Alternative Hypothesis 1.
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
		// Upper Limit only.
		Assert.assertEquals(dblDataExpectedUpperLimit, Math.round (((Double)toData.getResultValue("Upper Limit")).doubleValue () * 10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedTValue, Math.round (((Double)toData.getResultValue("dTValue")).doubleValue () * 10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedPValue, Math.round (((Double)toData.getResultValue("dPValue")).doubleValue () * 10000)/10000.0, 0.0);
	}
	
	/**
	 * Runs case 1_26.
	 */
	public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_26() {
		TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_26();
		
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
		
		compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_26(techniqueOutput);
	}


	/**
	 * Equality 0, Alternative Hypothesis 1, null 0, Alpha 1.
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

		// The VariableSets is created after the table is filled.
		VariableSets vsData = new VariableSets ();
		vsData.setVariableSets(htVariables);
		
		TechniqueInput technique = new TechniqueInput ();
		technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);	
		// A null of 0.
		technique.setOption("Null Hypothesis", new Double (0.0));
		// Upper-bound form.
		technique.setOption("Alternative Hypothesis", new Integer (1));
		// Alpha 1.
		technique.setOption("Alpha", new Double (1.0));
		// Equality 0.
		technique.setOption("Equality", new Integer (0));
				
		return technique;
	}

	/**
	 * One-sided 99% Welch upper bound.
	 */
	private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_27(TechniqueOutput toData) {
		String strDataExpectedLabel1 = "Valoracion", strDataExpectedLabel2 = "Grupo";
		int intDataExpectedSize1 = 7, intDataExpectedSize2 = 10;
		// 12.4804 / 4.6626 ≈ 2.677, the one-tail 99% t point for 12.129 degrees of freedom. The
		// upper limit is −0.3429 + 12.4804 = 12.1375, and the p of 0.4713 is unchanged by Alpha.
		double dblDataExpectedAverage1 = 25.8571, dblDataExpectedAverage2 = 26.2, dblDataExpectedTypicalDeviation1 = 9.8561,
			   dblDataExpectedTypicalDeviation2 = 8.8669, dblDataExpectedStandarErrorMean1 = 3.7253, dblDataExpectedStandarErrorMean2 = 2.8040,
			   dblDataExpectedNullHypothesis = 0.0, dblDataExpectedAlpha = 99.0, dblDataExpectedStandarErrorDifferenceMeans = 4.6626,
			   dblDataExpectedLibertyDegree = 12.1290, dblDataExpectedDifferenceMeans = -0.3429, dblDataExpectedIntervalWide = 12.4804,
			   dblDataExpectedTValue = -0.0735, dblDataExpectedPValue = 0.4713,
			   dblDataExpectedUpperLimit = 12.1375;
		// +.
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
		// Upper Limit only.
		Assert.assertEquals(dblDataExpectedUpperLimit, Math.round (((Double)toData.getResultValue("Upper Limit")).doubleValue () * 10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedTValue, Math.round (((Double)toData.getResultValue("dTValue")).doubleValue () * 10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedPValue, Math.round (((Double)toData.getResultValue("dPValue")).doubleValue () * 10000)/10000.0, 0.0);
	}
	
	/**
	 * Runs case 1_27.
	 */
	public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_27() {
		TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_27();
		
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
		
		compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_27(techniqueOutput);
	}


	/**
	 * Equality 0, Alternative Hypothesis 1, null 0, Alpha 10.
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

		// The VariableSets is made after the puts.
		VariableSets vsData = new VariableSets ();
		vsData.setVariableSets(htVariables);
		
		TechniqueInput technique = new TechniqueInput ();
		technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);	
		// A null of 0.
		technique.setOption("Null Hypothesis", new Double (0.0));
		// Upper-bound form.
		technique.setOption("Alternative Hypothesis", new Integer (1));
		// Alpha 10.
		technique.setOption("Alpha", new Double (10.0));
		// Equality 0.
		technique.setOption("Equality", new Integer (0));
				
		return technique;
	}

	/**
	 * One-sided 90% Welch upper bound.
	 */
	private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_28(TechniqueOutput toData) {
		String strDataExpectedLabel1 = "Valoracion", strDataExpectedLabel2 = "Grupo";
		int intDataExpectedSize1 = 7, intDataExpectedSize2 = 10;
		// 6.3196 / 4.6626 ≈ 1.355, the one-tail 90% t point. The upper limit is −0.3429 + 6.3196 =
		// 5.9767, and Alpha comes back as 90.
		double dblDataExpectedAverage1 = 25.8571, dblDataExpectedAverage2 = 26.2, dblDataExpectedTypicalDeviation1 = 9.8561,
			   dblDataExpectedTypicalDeviation2 = 8.8669, dblDataExpectedStandarErrorMean1 = 3.7253, dblDataExpectedStandarErrorMean2 = 2.8040,
			   dblDataExpectedNullHypothesis = 0.0, dblDataExpectedAlpha = 90.0, dblDataExpectedStandarErrorDifferenceMeans = 4.6626,
			   dblDataExpectedLibertyDegree = 12.1290, dblDataExpectedDifferenceMeans = -0.3429, dblDataExpectedIntervalWide = 6.3196,
			   dblDataExpectedTValue = -0.0735, dblDataExpectedPValue = 0.4713,
			   dblDataExpectedUpperLimit = 5.9767;
		// +.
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
		// Upper Limit only.
		Assert.assertEquals(dblDataExpectedUpperLimit, Math.round (((Double)toData.getResultValue("Upper Limit")).doubleValue () * 10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedTValue, Math.round (((Double)toData.getResultValue("dTValue")).doubleValue () * 10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedPValue, Math.round (((Double)toData.getResultValue("dPValue")).doubleValue () * 10000)/10000.0, 0.0);
	}
	
	/**
	 * Runs case 1_28.
	 */
	public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_28() {
		TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_28();
		
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
		
		compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_28(techniqueOutput);
	}

	/**
	 * Builds the input data for the two-means Student t technique, checks the
	 * computed results against expected values for several alpha levels, and runs
	 * each check as a test case.
	 */



	public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_29(){
		// Equality 0, Alternative Hypothesis 1, null −1, Alpha 5.
		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();

		htVariables.put("Nombre Grupo 1", new String("Valoracion"));
		htVariables.put("Nombre Grupo 2", new String("Grupo"));
        htVariables.put("Tamaño Grupo 1", new Integer(7));
        htVariables.put("Tamaño Grupo 2", new Integer(10));
        htVariables.put("Desv. Típica Grupo 1", new Double(9.8561));
        htVariables.put("Desv. Típica Grupo 2", new Double(8.8669));
        htVariables.put("Media Grupo 1", new Double(25.8571));
        // 26.2000.
        htVariables.put("Media Grupo 2", new Double(26.2000));
        
        
		// The table is attached.
		vsData.setVariableSets(htVariables);

		//		SETTING THE OPTIONS
		TechniqueInput technique = new TechniqueInput();
		// Same technique name as every case.
		technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);

		// The null is −1.
		technique.setOption("Null Hypothesis", new Double(-1));
		// Upper-bound form.
		technique.setOption("Alternative Hypothesis", new Integer(1));
		// Alpha 5.
		technique.setOption("Alpha", new Double(5));
		// Equality 0.
		technique.setOption("Equality", new Integer(0));

		return technique;
	}

	/**
	 * Welch upper-bound form with null −1: t 0.1409 and p 0.5549, with the width of 8.3027 and
	 * upper limit of 7.9598 as in case 1_26.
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
        double dblDataExpectedStandarErrorMean1 = 3.7253;
        double dblDataExpectedStandarErrorMean2 = 2.8040;
        // +.
        String strDataExpectedSigns = "+";
        // −1.
        double dblDataExpectedNullHypothesis = -1.0;
        double dblDataExpectedAlpha = 95.0;
        // 4.6626.
        double dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
        // The trailing space before the semicolon changes nothing.
        double dblDataExpectedLibertyDegree = 12.1290 ;
        double dblDataExpectedDifferenceMeans = -0.3429;
        // 8.3027.
        double dblDataExpectedIntervalWide = 8.3027;
        // (−0.3429 + 1) / 4.6626 ≈ 0.1409.
        double dblDataExpectedTValue = 0.1409;
        // 0.5549 is the tail below t = 0.1409. It is above 0.5 because t is positive, and it
        // equals 1 − 0.4451, the Alternative Hypothesis 2 value in case 1_35.
        double dblDataExpectedPValue = 0.5549;
        // −0.3429 + 8.3027 = 7.9598.
        double dblDataExpectedUpperLimit = 7.9598;

		Assert.assertEquals(strDataExpectedLabel1, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2, (String)toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1, ((Integer)toData.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2, ((Integer)toData.getResultValue("Size Variable Second")).intValue());
		// 1e4 is the double 10000.0, so the division is in floating point, as in the other cases.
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
		// Upper Limit only.
		Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*1e4)/1e4, 0);
		Assert.assertEquals(dblDataExpectedTValue, Math.round(((Double)toData.getResultValue("dTValue")).doubleValue()*1e4)/1e4, 0);
		Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double)toData.getResultValue("dPValue")).doubleValue()*1e4)/1e4, 0);
	}

	/**
	 * Runs case 1_29.
	 */
	public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_29(){
		TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_29();

		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

		compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_29(techniqueOutput);
		
	}


	
	/**
	 * Equality 0, Alternative Hypothesis 1, null −1, Alpha 1.
	 */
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
        
		// The table is attached.
		vsData.setVariableSets(htVariables);

		//		SETTING THE OPTIONS
		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);

		// The null is −1.
		technique.setOption("Null Hypothesis", new Double(-1));
		// Upper-bound form.
		technique.setOption("Alternative Hypothesis", new Integer(1));
		// Alpha 1.
		technique.setOption("Alpha", new Double(1));
		// Equality 0.
		technique.setOption("Equality", new Integer(0));

		return technique;
	}

	/**
	 * The width of 12.4804 and upper limit of 12.1375 come from case 1_27; the t and p come from
	 * case 1_29.
	 */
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
        // Alpha 1 comes back as 99.
        double dblDataExpectedAlpha = 99.0;
        double dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
        double dblDataExpectedLibertyDegree = 12.1290 ;
        double dblDataExpectedDifferenceMeans = -0.3429;
        // 12.4804.
        double dblDataExpectedIntervalWide = 12.4804;
        double dblDataExpectedTValue = 0.1409;
        // 0.5549, independent of Alpha.
        double dblDataExpectedPValue = 0.5549;
        // −0.3429 + 12.4804 = 12.1375.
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
		// Upper Limit only.
		Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*1e4)/1e4, 0);
		Assert.assertEquals(dblDataExpectedTValue, Math.round(((Double)toData.getResultValue("dTValue")).doubleValue()*1e4)/1e4, 0);
		Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double)toData.getResultValue("dPValue")).doubleValue()*1e4)/1e4, 0);
	}

	/**
	 * Runs case 1_30.
	 */
	public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_30(){
		TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_30();
		
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
		
		compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_30(techniqueOutput);
		
	}
	
	
	
	
	/**
	 * Equality 0, Alternative Hypothesis 1, null −1, Alpha 10, the last Welch upper-bound case.
	 */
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
        
        
		// The table is attached.
		vsData.setVariableSets(htVariables);

		//		SETTING THE OPTIONS
		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);

		// The null is −1.
		technique.setOption("Null Hypothesis", new Double(-1));
		// Upper-bound form.
		technique.setOption("Alternative Hypothesis", new Integer(1));
		// Alpha 10.
		technique.setOption("Alpha", new Double(10));
		// Equality 0.
		technique.setOption("Equality", new Integer(0));

		return technique;
	}

	/**
	 * The width of 6.3196 and upper limit of 5.9767 come from case 1_28; the t of 0.1409 and p of
	 * 0.5549 come from case 1_29.
	 */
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
        // Alpha 10 comes back as 90.
        double dblDataExpectedAlpha = 90.0;
        double dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
        double dblDataExpectedLibertyDegree = 12.1290 ;
        double dblDataExpectedDifferenceMeans = -0.3429;
        // 6.3196.
        double dblDataExpectedIntervalWide = 6.3196;
        double dblDataExpectedTValue = 0.1409;
        // 0.5549.
        double dblDataExpectedPValue = 0.5549;
        // −0.3429 + 6.3196 = 5.9767.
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
		// Upper Limit only.
		Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*1e4)/1e4, 0);
		Assert.assertEquals(dblDataExpectedTValue, Math.round(((Double)toData.getResultValue("dTValue")).doubleValue()*1e4)/1e4, 0);
		Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double)toData.getResultValue("dPValue")).doubleValue()*1e4)/1e4, 0);
	}

	/**
	 * Runs case 1_31.
	 */
	public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_31(){
		TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_31();

		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

		compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_31(techniqueOutput);
		
	}



	

/**
 * Builds the input data for test case 1_32.
 *
 */
	public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_32(){			
		
		// Equality 0, Alternative Hypothesis 2, null 0, Alpha 5.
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
		
		// The table is attached.
		vsData.setVariableSets(htVariables);
	
		TechniqueInput technique=new TechniqueInput();
		technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
	    technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);
		// A null of 0.
		technique.setOption("Null Hypothesis", new Double(0));
        // Lower-bound form.
        technique.setOption("Alternative Hypothesis", new Integer(2));
		// Alpha 5.
		technique.setOption("Alpha", new Double(5));
        // Equality 0.
        technique.setOption("Equality", new Integer(0));
        
		return technique;	
	}
	
	/**
	 * The Welch mirror of case 1_26: Signs -, lower limit −8.6456 and p 0.5287.
	 */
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
		
		double dblDataExpectedStandarErrorMean1=3.7253;
		double dblDataExpectedStandarErrorMean2=2.8040;

		// - for Alternative Hypothesis 2.
		String strDataExpectedSigns="-";

		double dblDataExpectedNullHypothesis=0;
		double dblDataExpectedAlpha=95;

		// 4.6626.
		double dblDataExpectedStandarErrorDifferenceMeans=4.6626;
		// 12.129.
		double dblDataExpectedLibertyDegree=12.129;
		double dblDataExpectedDifferenceMeans=-0.3429;
		// 8.3027, the one-tail 95% Welch width.
		double dblDataExpectedIntervalWide=8.3027;
		// −0.0735.
		double dblDataExpectedTValue=-0.0735;
		// 0.5287 = 1 − 0.4713, the tail above t = −0.0735.
		double dblDataExpectedPValue=0.5287;
		// −0.3429 − 8.3027 = −8.6456, the same as the two-sided Alpha 10 lower limit of case 1_22.
		double dblDataExpectedLowerLimit=-8.6456;

	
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
		// Lower Limit only.
		Assert.assertEquals(dblDataExpectedLowerLimit,Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0,0.0);
		Assert.assertEquals(dblDataExpectedTValue,Math.round(((Double)toData.getResultValue("dTValue")).doubleValue()*10000)/10000.0,0.0);
		Assert.assertEquals(dblDataExpectedPValue,Math.round(((Double)toData.getResultValue("dPValue")).doubleValue()*10000)/10000.0,0.0);
		

		
	}
		
	/**
	 * Runs case 1_32.
	 */
	public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_32(){
		TechniqueInput techniqueInput=getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_32();
		TechniqueOutput techniqueOutput=technique.solve(techniqueInput);
		compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_32(techniqueOutput);
	}
	

	/**
	 * Equality 0, Alternative Hypothesis 2, null 0, Alpha 1.
	 */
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
			
			// The table is attached.
			vsData.setVariableSets(htVariables);
		
			TechniqueInput technique=new TechniqueInput();
			technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
		    technique.setTechniqueType("quantitative");
			technique.setVariables(vsData);
			// A null of 0.
			technique.setOption("Null Hypothesis", new Double(0));
	        // Lower-bound form.
	        technique.setOption("Alternative Hypothesis", new Integer(2));
			// Alpha 1.
			technique.setOption("Alpha", new Double(1));
	        // Equality 0.
	        technique.setOption("Equality", new Integer(0));
	        
			return technique;	
		}
		
		/**
		 * One-sided 99% Welch lower bound.
		 */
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
			// Alpha 1 comes back as 99.
			double dblDataExpectedAlpha=99;
 
			double dblDataExpectedStandarErrorDifferenceMeans=4.6626;
			double dblDataExpectedLibertyDegree=12.129;
			double dblDataExpectedDifferenceMeans=-0.3429;
			// 12.4804, the one-tail 99% Welch width.
			double dblDataExpectedIntervalWide=12.4804;
			double dblDataExpectedTValue=-0.0735;
			// 0.5287, unchanged by Alpha.
			double dblDataExpectedPValue=0.5287;
			// −0.3429 − 12.4804 = −12.8233.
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
			// Lower Limit only.
			Assert.assertEquals(dblDataExpectedLowerLimit,Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0,0.0);
			Assert.assertEquals(dblDataExpectedTValue,Math.round(((Double)toData.getResultValue("dTValue")).doubleValue()*10000)/10000.0,0.0);
			Assert.assertEquals(dblDataExpectedPValue,Math.round(((Double)toData.getResultValue("dPValue")).doubleValue()*10000)/10000.0,0.0);
			
		}
		/**
		 * Runs case 1_33.
		 */
		public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_33(){
			TechniqueInput techniqueInput=getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_33();
			TechniqueOutput techniqueOutput=technique.solve(techniqueInput);
			compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_33(techniqueOutput);
		}

		/**
		 * Equality 0, Alternative Hypothesis 2, null 0, Alpha 10.
		 */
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
			
			// The table is attached.
			vsData.setVariableSets(htVariables);
		
			TechniqueInput technique=new TechniqueInput();
			technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
		    technique.setTechniqueType("quantitative");
			technique.setVariables(vsData);
			// A null of 0.
			technique.setOption("Null Hypothesis", new Double(0));
	        // Lower-bound form.
	        technique.setOption("Alternative Hypothesis", new Integer(2));
			// Alpha 10.
			technique.setOption("Alpha", new Double(10));
	        // Equality 0.
	        technique.setOption("Equality", new Integer(0));
	        
			return technique;	
		}
		
		/**
		 * One-sided 90% Welch lower bound.
		 */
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
			// Alpha 10 comes back as 90.
			double dblDataExpectedAlpha=90;
 
			double dblDataExpectedStandarErrorDifferenceMeans=4.6626;
			double dblDataExpectedLibertyDegree=12.129;
			double dblDataExpectedDifferenceMeans=-0.3429;
			// 6.3196.
			double dblDataExpectedIntervalWide=6.3196;
			double dblDataExpectedTValue=-0.0735;
			// 0.5287.
			double dblDataExpectedPValue=0.5287;
			// −0.3429 − 6.3196 = −6.6625.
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
			// Lower Limit only.
			Assert.assertEquals(dblDataExpectedLowerLimit,Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0,0.0);
			Assert.assertEquals(dblDataExpectedTValue,Math.round(((Double)toData.getResultValue("dTValue")).doubleValue()*10000)/10000.0,0.0);
			Assert.assertEquals(dblDataExpectedPValue,Math.round(((Double)toData.getResultValue("dPValue")).doubleValue()*10000)/10000.0,0.0);
			
		}
		/**
		 * Runs case 1_34.
		 */
		public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_34(){
			TechniqueInput techniqueInput=getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_34();
			TechniqueOutput techniqueOutput=technique.solve(techniqueInput);
			compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_34(techniqueOutput);
		}



    /**
     * Equality 0, Alternative Hypothesis 2, null −1, Alpha 5.
     */
    public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_35() {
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
        // The table is attached.
        vsData.setVariableSets(htVariables);

        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        // −1.00 is −1.0.
        technique.setOption("Null Hypothesis", new Double(-1.00));
        // Lower-bound form.
        technique.setOption("Alternative Hypothesis", new Integer(2));
        // Alpha 5.
        technique.setOption("Alpha", new Double(5.00));
        // Equality 0.
        technique.setOption("Equality", new Integer(0));

        return technique;
    }

    /**
     * Welch lower-bound form with null −1: t 0.1409 and p 0.4451, with the width and lower limit
     * of case 1_32.
     */
    private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_35(TechniqueOutput toData) {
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
        // -.
        String strDataExpectedSigns = "-";
        // −1.
        double dblDataExpectedNullHypothesis = -1.00;
        double dblDataExpectedAlpha = 95.00;
        // 4.6626.
        double dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
        double dblDataExpectedLibertyDegree = 12.1290;
        double dblDataExpectedDifferenceMeans = -0.3429;
        // 8.3027.
        double dblDataExpectedIntervalWide = 8.3027;
        // 0.1409.
        double dblDataExpectedTValue = 0.1409;
        // 0.4451 is the tail above t = 0.1409, half of the two-sided 0.8902 of case 1_23.
        double dblDataExpectedPValue = 0.4451;
        // −8.6456, unchanged by the null value.
        double dblDataExpectedLowerLimit = -8.6456;

        // Name variable 1
        Assert.assertEquals(strDataExpectedLabel1, (String)toData.getResultValue("Name Variable First"));

        // Name variable 2
        Assert.assertEquals(strDataExpectedLabel2, (String)toData.getResultValue("Name Variable Second"));

        // Size variable 1
        Assert.assertEquals(intDataExpectedSize1, ((Integer)toData.getResultValue("Size Variable First")).intValue());

        // Size variable 2
        Assert.assertEquals(intDataExpectedSize2, ((Integer)toData.getResultValue("Size Variable Second")).intValue());

        // 10000.00 and 0.00 are 10000.0 and 0.0.
        Assert.assertEquals(dblDataExpectedAverage1, Math.round(((Double)toData.getResultValue("dMean1")).doubleValue() * 10000) / 10000.00, 0.00);
        Assert.assertEquals(dblDataExpectedAverage2, Math.round(((Double)toData.getResultValue("dMean2")).doubleValue() * 10000) / 10000.00, 0.00);
        Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round(((Double)toData.getResultValue("dStdDev1")).doubleValue() * 10000) / 10000.00, 0.00);
        Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round(((Double)toData.getResultValue("dStdDev2")).doubleValue() * 10000) / 10000.00, 0.00);
        Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round(((Double)toData.getResultValue("dEEM1")).doubleValue() * 10000) / 10000.00, 0.00);
        Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round(((Double)toData.getResultValue("dEEM2")).doubleValue() * 10000) / 10000.00, 0.00);

        // Standar error of the difference among means
        Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round(((Double)toData.getResultValue("dEEDifMedias")).doubleValue() * 10000) / 10000.00, 0.00);

        // Liberty degrees
        Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round(((Double)toData.getResultValue("dGL")).doubleValue() * 10000) / 10000.00, 0.00);

        // Differences among means
        Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round(((Double)toData.getResultValue("dDifMeans")).doubleValue() * 10000) / 10000.00, 0.00);

        //the wide of the interval for the difference of means
        Assert.assertEquals(dblDataExpectedIntervalWide, Math.round(((Double)toData.getResultValue("dIntervalWide")).doubleValue() * 10000) / 10000.00, 0.00);

        // Sign
        Assert.assertEquals(strDataExpectedSigns, (String)toData.getResultValue("Signs"));

        // Null Hypothesis
        Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue() * 10000) / 10000.00, 0.00);

        // Alpha
        Assert.assertEquals(dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue() * 10000) / 10000.00, 0.00);

        // Lower Limit of the interval
        Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue() * 10000) / 10000.00, 0.00);

        // t Value
        Assert.assertEquals(dblDataExpectedTValue, Math.round(((Double)toData.getResultValue("dTValue")).doubleValue() * 10000) / 10000.00, 0.00);

        // p Value
        Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double)toData.getResultValue("dPValue")).doubleValue() * 10000) / 10000.00, 0.00);
    }

    /**
     * Runs case 1_35.
     */
    public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_35() {
        // Preparo los datos de entrada
        TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_35();

        // Solve the technique with the input data
        TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

        // Compare the results with the expected ones
        compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_35(techniqueOutput);
    }

    /**
     * Equality 0, Alternative Hypothesis 2, null −1, Alpha 1.
     */
    public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_36() {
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
            // The table is attached.
            vsData.setVariableSets(htVariables);

            TechniqueInput technique = new TechniqueInput();
            technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
            technique.setTechniqueType("quantitative");
            technique.setVariables(vsData);
            // −1.
            technique.setOption("Null Hypothesis", new Double(-1.00));
            // Lower-bound form.
            technique.setOption("Alternative Hypothesis", new Integer(2));
            // Alpha 1.
            technique.setOption("Alpha", new Double(1.00));
            // Equality 0.
            technique.setOption("Equality", new Integer(0));

            return technique;
    }

    /**
     * One-sided 99% Welch lower bound with null −1.
     */
    private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_36(TechniqueOutput toData) {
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
        String strDataExpectedSigns = "-";
        double dblDataExpectedNullHypothesis = -1.00;
        // Alpha 1 comes back as 99.
        double dblDataExpectedAlpha = 99.00;
        double dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
        double dblDataExpectedLibertyDegree = 12.1290;
        double dblDataExpectedDifferenceMeans = -0.3429;
        // 12.4804.
        double dblDataExpectedIntervalWide = 12.4804;
        // 0.1409.
        double dblDataExpectedTValue = 0.1409;
        // 0.4451, independent of Alpha.
        double dblDataExpectedPValue = 0.4451;
        // −12.8233, as in case 1_33.
        double dblDataExpectedLowerLimit = -12.8233;

        // Name variable 1
        Assert.assertEquals(strDataExpectedLabel1, (String)toData.getResultValue("Name Variable First"));

        // Name variable 2
        Assert.assertEquals(strDataExpectedLabel2, (String)toData.getResultValue("Name Variable Second"));

        // Size variable 1
        Assert.assertEquals(intDataExpectedSize1, ((Integer)toData.getResultValue("Size Variable First")).intValue());

        // Size variable 2
        Assert.assertEquals(intDataExpectedSize2, ((Integer)toData.getResultValue("Size Variable Second")).intValue());

        // The same round-then-compare pattern.
        Assert.assertEquals(dblDataExpectedAverage1, Math.round(((Double)toData.getResultValue("dMean1")).doubleValue() * 10000) / 10000.00, 0.00);
        Assert.assertEquals(dblDataExpectedAverage2, Math.round(((Double)toData.getResultValue("dMean2")).doubleValue() * 10000) / 10000.00, 0.00);
        Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round(((Double)toData.getResultValue("dStdDev1")).doubleValue() * 10000) / 10000.00, 0.00);
        Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round(((Double)toData.getResultValue("dStdDev2")).doubleValue() * 10000) / 10000.00, 0.00);
        Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round(((Double)toData.getResultValue("dEEM1")).doubleValue() * 10000) / 10000.00, 0.00);
        Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round(((Double)toData.getResultValue("dEEM2")).doubleValue() * 10000) / 10000.00, 0.00);

        // Standar error of the difference among means
        Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round(((Double)toData.getResultValue("dEEDifMedias")).doubleValue() * 10000) / 10000.00, 0.00);

        // Liberty degrees
        Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round(((Double)toData.getResultValue("dGL")).doubleValue() * 10000) / 10000.00, 0.00);

        // Differences among means
        Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round(((Double)toData.getResultValue("dDifMeans")).doubleValue() * 10000) / 10000.00, 0.00);

        //the wide of the interval for the difference of means
        Assert.assertEquals(dblDataExpectedIntervalWide, Math.round(((Double)toData.getResultValue("dIntervalWide")).doubleValue() * 10000) / 10000.00, 0.00);
        // Sign
        Assert.assertEquals(strDataExpectedSigns, (String)toData.getResultValue("Signs"));

        // Null Hypothesis
        Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue() * 10000) / 10000.00, 0.00);

        // Alpha
        Assert.assertEquals(dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue() * 10000) / 10000.00, 0.00);

        // Lower Limit of the interval
        Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue() * 10000) / 10000.00, 0.00);

        // t Value
        Assert.assertEquals(dblDataExpectedTValue, Math.round(((Double)toData.getResultValue("dTValue")).doubleValue() * 10000) / 10000.00, 0.00);

        // p Value
        Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double)toData.getResultValue("dPValue")).doubleValue() * 10000) / 10000.00, 0.00);
    }

    /**
     * Runs case 1_36. Its extra indentation changes nothing.
     */
    public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_36() {
        // Preparo los datos de entrada
            TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_36();

        // Solve the technique with the input data
            TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

        // Compare the results with the expected ones
            compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_36(techniqueOutput);
    }

    /**
     * Equality 0, Alternative Hypothesis 2, null −1, Alpha 10, the last case of the grid.
     */
    public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_37() {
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
            // The table is attached.
            vsData.setVariableSets(htVariables);

            TechniqueInput technique = new TechniqueInput();
            technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
            technique.setTechniqueType("quantitative");
            technique.setVariables(vsData);
            // −1.
            technique.setOption("Null Hypothesis", new Double(-1.00));
            // Lower-bound form.
            technique.setOption("Alternative Hypothesis", new Integer(2));
            // Alpha 10.
            technique.setOption("Alpha", new Double(10.00));
            // Equality 0.
            technique.setOption("Equality", new Integer(0));
        // Returns the last input of the grid.
        return technique;
    }

    /**
     * The last case of the grid: Welch, lower-bound form, null −1, Alpha 10.
     */
    private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_37(TechniqueOutput toData) {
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
        String strDataExpectedSigns = "-";
        double dblDataExpectedNullHypothesis = -1.00;
        // Alpha 10 comes back as 90.
        double dblDataExpectedAlpha = 90.00;
        double dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
        double dblDataExpectedLibertyDegree = 12.1290;
        double dblDataExpectedDifferenceMeans = -0.3429;
        // 6.3196.
        double dblDataExpectedIntervalWide = 6.3196;
        // 0.1409.
        double dblDataExpectedTValue = 0.1409;
        // 0.4451.
        double dblDataExpectedPValue = 0.4451;
        // −0.3429 − 6.3196 = −6.6625, as in case 1_34.
        double dblDataExpectedLowerLimit = -6.6625;

        // Name variable 1
        Assert.assertEquals(strDataExpectedLabel1, (String)toData.getResultValue("Name Variable First"));

        // Name variable 2
        Assert.assertEquals(strDataExpectedLabel2, (String)toData.getResultValue("Name Variable Second"));

        // Size variable 1
        Assert.assertEquals(intDataExpectedSize1, ((Integer)toData.getResultValue("Size Variable First")).intValue());

        // Size variable 2
        Assert.assertEquals(intDataExpectedSize2, ((Integer)toData.getResultValue("Size Variable Second")).intValue());

        // The group statistics are checked one last time, with the same rounding.
        Assert.assertEquals(dblDataExpectedAverage1, Math.round(((Double)toData.getResultValue("dMean1")).doubleValue() * 10000) / 10000.00, 0.00);
        Assert.assertEquals(dblDataExpectedAverage2, Math.round(((Double)toData.getResultValue("dMean2")).doubleValue() * 10000) / 10000.00, 0.00);
        Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round(((Double)toData.getResultValue("dStdDev1")).doubleValue() * 10000) / 10000.00, 0.00);
        Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round(((Double)toData.getResultValue("dStdDev2")).doubleValue() * 10000) / 10000.00, 0.00);

        // 3.7253 and 2.8040 are the same standard errors as in every small-data case.
        Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round(((Double)toData.getResultValue("dEEM1")).doubleValue() * 10000) / 10000.00, 0.00);
        Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round(((Double)toData.getResultValue("dEEM2")).doubleValue() * 10000) / 10000.00, 0.00);

        // Standar error of the difference among means
        Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round(((Double)toData.getResultValue("dEEDifMedias")).doubleValue() * 10000) / 10000.00, 0.00);

        // Liberty degrees
        Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round(((Double)toData.getResultValue("dGL")).doubleValue() * 10000) / 10000.00, 0.00);

        // Differences among means
        Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round(((Double)toData.getResultValue("dDifMeans")).doubleValue() * 10000) / 10000.00, 0.00);

        //the wide of the interval for the difference of means
        Assert.assertEquals(dblDataExpectedIntervalWide, Math.round(((Double)toData.getResultValue("dIntervalWide")).doubleValue() * 10000) / 10000.00, 0.00);

        // Sign
        Assert.assertEquals(strDataExpectedSigns, (String)toData.getResultValue("Signs"));

        // Null Hypothesis
        Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue() * 10000) / 10000.00, 0.00);

        // Alpha
        Assert.assertEquals(dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue() * 10000) / 10000.00, 0.00);

        // Lower Limit of the interval
        Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue() * 10000) / 10000.00, 0.00);

        // t Value
        Assert.assertEquals(dblDataExpectedTValue, Math.round(((Double)toData.getResultValue("dTValue")).doubleValue() * 10000) / 10000.00, 0.00);

        // p Value
        Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double)toData.getResultValue("dPValue")).doubleValue() * 10000) / 10000.00, 0.00);
    }

    /**
     * Runs case 1_37, the last test in the class.
     */
    public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_37() {
        // Preparo los datos de entrada
        TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_37();

        // Solve the technique with the input data
        TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

        // Compare the results with the expected ones
        compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_37(techniqueOutput);
    }
}
