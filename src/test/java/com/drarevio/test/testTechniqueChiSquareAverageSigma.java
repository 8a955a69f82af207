/*
 * Checks TechniqueChiSquareAverageSigma against fixed expected results for one summary sample
 * (size 10, standard deviation 0.5164, mean 1.6) under 27 option sets: three null values (1, 1.6,
 * 0.6), three Alternative Hypothesis codes (0, 1, 2) and three alpha percentages (5, 1, 10). Each
 * test method asks a getData builder for a TechniqueInput, passes it to solve on the ITechnique
 * field, and hands the TechniqueOutput to a matching private compare method. The compare methods
 * round every Double result to four decimals and require exact equality with hand-set literals.
 * setUp puts a fresh technique in the field before each test method, so one case's solve cannot
 * feed the next.
 */
package com.drarevio.test;

import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueChiSquareAverageSigma;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableSets;

import java.util.Hashtable;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
 * JUnit 3 TestCase: the framework runs the public void no-argument methods whose names begin with
 * test, here the 27 testTechniqueChiSquareAverageSigmaX_Y methods; the public getData builders
 * start with get and are not run on their own. The case number encodes the options: the first
 * digit is the Alternative Hypothesis code plus one, and the second walks null value 1, 1.6, 0.6
 * in blocks of three, with alpha 5, 1, 10 inside each block.
 */
public class testTechniqueChiSquareAverageSigma extends TestCase{

    /**
     * The technique under test, held through the interface, so only solve is used; setUp replaces
     * it before each test method. Inside the getData builders the name technique means a local
     * TechniqueInput, which hides this field there.
     */
    private ITechnique technique;

    /**
     * JUnit 3 hands in the name of the test method this instance will run; TestCase uses it to
     * pick that method, so the constructor only forwards it.
     */
    public testTechniqueChiSquareAverageSigma(String name){
        super(name);
    }

    /**
     * Main Method which will run from the console
     */
    public static void main(String args[]){
        // Runs all 27 test methods with the JUnit text runner, which prints its report to standard
        // output; the command-line arguments are ignored.
        TestRunner.run(testTechniqueChiSquareAverageSigma.class);
    }

	/**
	 * JUnit calls this before every test method, so each case solves with a newly built
	 * TechniqueChiSquareAverageSigma and whatever the technique holds after one solve is gone
	 * before the next comparison.
	 */
	protected void setUp(){
        technique = new TechniqueChiSquareAverageSigma();
    }

    // This is to run the Tesis Of Hypothesis (Two Sided, Null Hypothesis 1, Alpha 5%) 
    public TechniqueInput getDataChiSquareAverageSigma1_1(){
        // Builds the sample that all 27 builders repeat unchanged: four named summary values in a
        // raw Hashtable, wrapped in a VariableSets, which then goes into a TechniqueInput carrying
        // this case's options. Only the three setOption values differ between builders, so
        // changing the sample here means copying it into the other 26 and recomputing every
        // expected result.
        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();

        // Hashtable looks keys up with String.equals, so any reader of these entries needs the
        // identical text, accented letters included; the file must be compiled with an encoding
        // that keeps ñ and í intact. The compare method expects this value back unchanged under
        // the output key Label.
        htVariables.put("Etiqueta",new String("Etiqueta"));
        // The sample size goes in as an Integer while the other numbers are Doubles; the expected
        // Size of 10 and the Liberty Degree of 9, one less, both come from this value.
        htVariables.put("Tamaño Muestral",new Integer (10));
        // Sample standard deviation s. Its square, 0.5164² ≈ 0.26667, times 9 gives about 2.4, the
        // numerator behind every expected Contrast Statistic and every expected limit in the file.
        htVariables.put("Desv. Típica Muestral",new Double(0.5164));
        // Sample mean; it comes back as the Average result, and none of the worked figures for the
        // statistic or the limits in the compare methods use it.
        htVariables.put("Media Muestral",new Double(1.6));

        vsData.setVariableSets(htVariables);

        // This local has the same name as the ITechnique field and hides it for the rest of the
        // method; here technique is the input being built, not the solver.
        TechniqueInput technique = new TechniqueInput();
        // The name and type strings are the same in all 27 builders, and no compare method checks
        // a result that echoes them.
        technique.setTechniqueName("technique chi square Average Sigma");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        // Null value 1 for the standard deviation under test: the expected statistic is 9·s² / 1²
        // = 2.4. The option is a Double, and the compare method reads the Null Hypothesis result
        // back as a Double rounded to four decimals.
        technique.setOption("Null Hypothesis",new Double(1));
        // Code 0 is the only code whose compare methods check both Lower Limit and Upper Limit;
        // the code 1 cases check Upper Limit only and the code 2 cases Lower Limit only.
        technique.setOption("Alternative Hypothesis",new Integer (0));
        // Alpha is given in percent, not as a fraction: 5 here, and the compare method expects the
        // Alpha result to come back as 100 − 5 = 95.
        technique.setOption("Alpha", new Double(5));
        
        
        return technique; 
    }

    /**
     * Checks all eleven result keys of a two-sided case. Label, Size and Liberty Degree are
     * compared exactly; each Double result is rounded to four decimals and then compared with
     * tolerance 0, so the literals must equal the rounded value. A result of the wrong wrapper
     * type throws ClassCastException and a null numeric result throws NullPointerException at
     * intValue or doubleValue; JUnit reports either as an error, not a failure.
     */
    private void compareResultTechniqueChiSquareAverageSigma1_1(TechniqueOutput toData){
    	//Expected Output
        String strDataExpectedLabel = "Etiqueta";
        // Size and Average are expected to echo the inputs stored under the sample size and mean
        // keys.
        int intDataExpectedSize=10;
        double dblDataExpectedAverage=1.6000;
        // 9 is the sample size less one; it is the degrees of freedom behind both the p-value and
        // the limits.
        int intDataExpectedLibertyDegree=9;
        // Two-sided p-value, about twice the 0.0165 expected for the same statistic in the code 1
        // cases: 2 × 0.0165 = 0.0330, written 0.0331 because both are rounded separately from
        // longer values. Being below 0.05, it agrees with the null value 1 lying outside this
        // case's interval.
        double dblDataExpectedPValue=0.0331;
        // 9 × 0.5164² / 1² ≈ 2.40002, which rounds to 2.4000.
        double dblDataExpectedContrastStatistic=2.4000;
        // The Typical Deviation result is expected to equal the input deviation unchanged,
        // whatever the null value.
        double dblDataExpectedTypicalDeviation=0.5164;
        // Expected to echo the Null Hypothesis option; the null value does not move the limits,
        // which are the same in cases 1_1, 1_4 and 1_7.
        double dblDataExpectedNullHypothesis=1;
        // Written as the percentage passed in; the assertion turns it into the 95 that the result
        // is expected to hold.
        double dblDataExpectedAlpha=5;
        // Lower end of the interval for the deviation: √(9·s² / q) with q ≈ 19.023, the chi-square
        // value with 9 degrees of freedom that leaves 2.5% above it, gives √(2.4 / 19.023) ≈
        // 0.3552.
        double dblDataExpectedLowerLimit=0.3552;
        // Upper end: the same formula with q ≈ 2.700, the value that leaves 2.5% below, gives
        // √(2.4 / 2.700) ≈ 0.9427. Dividing by the smaller quantile is why this bound is the
        // larger one; the null 1 lies above it.
        double dblDataExpectedUpperLimit=0.9427;
        
        //Get Result Output
        Assert.assertEquals(strDataExpectedLabel,(String)toData.getResultValue("Label"));
        // Size must come back as an Integer; a Long or Double under this key fails the cast before
        // any comparison is made.
        Assert.assertEquals(intDataExpectedSize,((Integer)toData.getResultValue("Size")).intValue());
        // Math.round(x × 10000) / 10000.0 keeps four decimals, halves going up, e.g. 1.60004 →
        // 16000 → 1.6. Dividing the rounded long by 10000.0 gives the double nearest that
        // four-decimal number, the same double a literal such as 1.6000 parses to, which is why
        // delta 0 works; a literal with a fifth decimal could not match.
        Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0,0);
        // Liberty Degree is compared as an int with no rounding, so it has to be exactly 9.
        Assert.assertEquals(intDataExpectedLibertyDegree,((Integer)toData.getResultValue("Liberty Degree")).intValue());
        Assert.assertEquals(dblDataExpectedPValue,Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedContrastStatistic,Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedNullHypothesis,Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0,0);
        // The expected side is 100 − 5 = 95: the result named Alpha holds the confidence level in
        // percent, while the option of the same name holds the significance level.
        Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000.0,0);
    }

    /**
     * Runs case 1_1 end to end: build the input, solve it once with the technique from setUp, then
     * assert on the output; the first failing assertion or runtime exception ends the case.
     */
    public void testTechniqueChiSquareAverageSigma1_1(){
    	TechniqueInput techniqueInput = getDataChiSquareAverageSigma1_1();
    	TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
        compareResultTechniqueChiSquareAverageSigma1_1(techniqueOutput);
    }

    // This is to run the Tesis Of Hypothesis (Two Sided, Null Hypothesis 1, Alpha 1%) 
    public TechniqueInput getDataChiSquareAverageSigma1_2(){
        // Same sample as case 1_1; only alpha changes, to 1 percent, which widens the interval
        // while the statistic and p-value stay as they were.
        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();

        htVariables.put("Etiqueta",new String("Etiqueta"));
        htVariables.put("Tamaño Muestral",new Integer (10));
        htVariables.put("Desv. Típica Muestral",new Double(0.5164));
        htVariables.put("Media Muestral",new Double(1.6));

        vsData.setVariableSets(htVariables);

        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName("technique chi square Average Sigma");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        // Null value 1 again, so the expected statistic stays 9·s² / 1 = 2.4.
        technique.setOption("Null Hypothesis",new Double(1));
        technique.setOption("Alternative Hypothesis",new Integer (0));
        // Alpha 1 percent; the expected Alpha result is 100 − 1 = 99.
        technique.setOption("Alpha", new Double(1));
        
        
        return technique; 
    }

    /**
     * Two-sided checks for alpha 1. Against 1_1 only the Alpha result and the two limits differ,
     * which isolates the effect of alpha on the interval.
     */
    private void compareResultTechniqueChiSquareAverageSigma1_2(TechniqueOutput toData){
        String strDataExpectedLabel = "Etiqueta";
        int intDataExpectedSize=10;
        double dblDataExpectedAverage=1.6000;
        int intDataExpectedLibertyDegree=9;
        // Same p-value as 1_1: across the file the expected p-value changes with the null value
        // and the alternative code, not with alpha. At 0.0331 it is above 0.01, and the null 1
        // lies inside this wider interval, so both agree.
        double dblDataExpectedPValue=0.0331;
        double dblDataExpectedContrastStatistic=2.4000;
        double dblDataExpectedTypicalDeviation=0.5164;
        double dblDataExpectedNullHypothesis=1;
        double dblDataExpectedAlpha=1;
        // Lower limit with q ≈ 23.589, the value leaving 0.5% above: √(2.4 / 23.589) ≈ 0.3190,
        // below the 0.3552 of alpha 5.
        double dblDataExpectedLowerLimit=0.3190;
        // Upper limit with q ≈ 1.735, leaving 0.5% below: √(2.4 / 1.735) ≈ 1.1762. The interval
        // 0.3190 to 1.1762 contains the alpha 5 interval 0.3552 to 0.9427.
        double dblDataExpectedUpperLimit=1.1762;
        
        //Obtener el Resultado del Técnica
        Assert.assertEquals(strDataExpectedLabel,(String)toData.getResultValue("Label"));
        Assert.assertEquals(intDataExpectedSize,((Integer)toData.getResultValue("Size")).intValue());
        Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(intDataExpectedLibertyDegree,((Integer)toData.getResultValue("Liberty Degree")).intValue());
        Assert.assertEquals(dblDataExpectedPValue,Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedContrastStatistic,Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedNullHypothesis,Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0,0);
        // The result is expected to read 99.
        Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000.0,0);
    }

    /**
     * Case 1_2: same flow as 1_1, with the alpha 1 input and its own expected values.
     */
    public void testTechniqueChiSquareAverageSigma1_2(){
    	TechniqueInput techniqueInput = getDataChiSquareAverageSigma1_2();
    	TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
        compareResultTechniqueChiSquareAverageSigma1_2(techniqueOutput);
    }

    // This is to run the Tesis Of Hypothesis (Two Sided, Null Hypothesis 1, Alpha 10%) 
    public TechniqueInput getDataChiSquareAverageSigma1_3(){
        // Sample unchanged; alpha 10 percent gives the narrowest two-sided interval of the three
        // alpha values.
        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();

        htVariables.put("Etiqueta",new String("Etiqueta"));
        htVariables.put("Tamaño Muestral",new Integer (10));
        htVariables.put("Desv. Típica Muestral",new Double(0.5164));
        htVariables.put("Media Muestral",new Double(1.6));

        vsData.setVariableSets(htVariables);

        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName("technique chi square Average Sigma");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        // Null value 1 once more; the statistic stays 2.4 and only the interval responds to alpha.
        technique.setOption("Null Hypothesis",new Double(1));
        technique.setOption("Alternative Hypothesis",new Integer (0));
        // Alpha 10; the expected Alpha result is 100 − 10 = 90.
        technique.setOption("Alpha", new Double(10));

        return technique; 
    }

    /**
     * Two-sided checks for alpha 10; the statistic and the p-value repeat 1_1, only the interval
     * and the Alpha result move.
     */
    private void compareResultTechniqueChiSquareAverageSigma1_3(TechniqueOutput toData){
        String strDataExpectedLabel = "Etiqueta";
        int intDataExpectedSize=10;
        double dblDataExpectedAverage=1.6000;
        int intDataExpectedLibertyDegree=9;
        // 0.0331 is below 0.10 as well, and the null 1 lies above this case's upper limit 0.8496.
        double dblDataExpectedPValue=0.0331;
        double dblDataExpectedContrastStatistic=2.4000;
        double dblDataExpectedTypicalDeviation=0.5164;
        double dblDataExpectedNullHypothesis=1;
        double dblDataExpectedAlpha=10;
        // q ≈ 16.919, leaving 5% above: √(2.4 / 16.919) ≈ 0.3766. This matches the one-sided lower
        // limit at alpha 5 in case 3_1, since a two-sided 10% interval puts 5% in each tail.
        double dblDataExpectedLowerLimit=0.3766;
        // q ≈ 3.325, leaving 5% below: √(2.4 / 3.325) ≈ 0.8496, matching the one-sided upper limit
        // at alpha 5 in case 2_1 for the same reason.
        double dblDataExpectedUpperLimit=0.8496;
        
        //Obtener el Resultado del Técnica
        Assert.assertEquals(strDataExpectedLabel,(String)toData.getResultValue("Label"));
        Assert.assertEquals(intDataExpectedSize,((Integer)toData.getResultValue("Size")).intValue());
        Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(intDataExpectedLibertyDegree,((Integer)toData.getResultValue("Liberty Degree")).intValue());
        Assert.assertEquals(dblDataExpectedPValue,Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedContrastStatistic,Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedNullHypothesis,Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0,0);
        // The result is expected to read 90.
        Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000.0,0);
    }

    /**
     * Case 1_3: builds the alpha 10 input, solves it and checks the narrowest two-sided interval.
     */
    public void testTechniqueChiSquareAverageSigma1_3(){
    	TechniqueInput techniqueInput = getDataChiSquareAverageSigma1_3();
    	TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
        compareResultTechniqueChiSquareAverageSigma1_3(techniqueOutput);
    }

    // This is to run the Tesis Of Hypothesis (Two Sided, Null Hypothesis 1.6, Alpha 5%) 
    public TechniqueInput getDataChiSquareAverageSigma1_4(){
        // Sample unchanged; the null value becomes 1.6, which equals the sample mean, but the
        // expected statistic treats it as the deviation under test: 2.4 / 1.6² = 0.9375, not 2.4 /
        // 1.6 = 1.5.
        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();

        htVariables.put("Etiqueta",new String("Etiqueta"));
        htVariables.put("Tamaño Muestral",new Integer (10));
        htVariables.put("Desv. Típica Muestral",new Double(0.5164));
        htVariables.put("Media Muestral",new Double(1.6));

        vsData.setVariableSets(htVariables);

        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName("technique chi square Average Sigma");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        // Null value 1.6: the expected statistic divides by its square, 2.4 / 2.56 = 0.9375, so
        // these cases tell a rule that divides by σ₀² apart from one that divides by σ₀.
        technique.setOption("Null Hypothesis",new Double(1.6));
        technique.setOption("Alternative Hypothesis",new Integer (0));
        // Alpha 5, so the limits repeat those of case 1_1.
        technique.setOption("Alpha", new Double(5));
        
        
        return technique; 
    }

    /**
     * Two-sided checks with null 1.6: a smaller statistic than in 1_1 and so a far smaller
     * p-value, while the interval depends only on the sample and alpha.
     */
    private void compareResultTechniqueChiSquareAverageSigma1_4(TechniqueOutput toData){
        String strDataExpectedLabel = "Etiqueta";
        int intDataExpectedSize=10;
        double dblDataExpectedAverage=1.6000;
        int intDataExpectedLibertyDegree=9;
        // 0.0009 ≈ 2 × 0.0004, the code 1 value for the same statistic; at four decimals little
        // precision is left, so small changes in how the p-value is computed can move the last
        // digit.
        double dblDataExpectedPValue=0.0009;
        // 2.4 / 1.6² = 0.9375, which needs no rounding at four decimals.
        double dblDataExpectedContrastStatistic=0.9375;
        double dblDataExpectedTypicalDeviation=0.5164;
        // 1.6 stays 1.6 after rounding, so the echoed result must equal the option value.
        double dblDataExpectedNullHypothesis=1.6;
        double dblDataExpectedAlpha=5;
        // Same limits as 1_1 (0.3552 and 0.9427), since the interval uses only s, n and alpha; the
        // null 1.6 lies far above the upper one.
        double dblDataExpectedLowerLimit=0.3552;
        double dblDataExpectedUpperLimit=0.9427;
        
        //Obtener el Resultado del Técnica
        Assert.assertEquals(strDataExpectedLabel,(String)toData.getResultValue("Label"));
        Assert.assertEquals(intDataExpectedSize,((Integer)toData.getResultValue("Size")).intValue());
        Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(intDataExpectedLibertyDegree,((Integer)toData.getResultValue("Liberty Degree")).intValue());
        Assert.assertEquals(dblDataExpectedPValue,Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedContrastStatistic,Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedNullHypothesis,Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000.0,0);
    }

    /**
     * Case 1_4: solves the null 1.6, alpha 5 input and checks it against the expectations above.
     */
    public void testTechniqueChiSquareAverageSigma1_4(){
    	TechniqueInput techniqueInput = getDataChiSquareAverageSigma1_4();
    	TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
        compareResultTechniqueChiSquareAverageSigma1_4(techniqueOutput);
    }

    // This is to run the Tesis Of Hypothesis (Two Sided, Null Hypothesis 1.6, Alpha 1%) 
    public TechniqueInput getDataChiSquareAverageSigma1_5(){
        // Null 1.6 with alpha 1; the expectations combine 1_4's statistic and p-value with 1_2's
        // interval.
        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();

        htVariables.put("Etiqueta",new String("Etiqueta"));
        htVariables.put("Tamaño Muestral",new Integer (10));
        htVariables.put("Desv. Típica Muestral",new Double(0.5164));
        htVariables.put("Media Muestral",new Double(1.6));

        vsData.setVariableSets(htVariables);

        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName("technique chi square Average Sigma");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        // Null 1.6 again, so the expected statistic is still 0.9375.
        technique.setOption("Null Hypothesis",new Double(1.6));
        technique.setOption("Alternative Hypothesis",new Integer (0));
        // Alpha 1: the expected Alpha result is 99 and the limits are 0.3190 and 1.1762.
        technique.setOption("Alpha", new Double(1));
        
        
        return technique; 
    }

    /**
     * Two-sided, null 1.6, alpha 1; even the widest interval in the file stays below 1.6, matching
     * a p-value under 0.01.
     */
    private void compareResultTechniqueChiSquareAverageSigma1_5(TechniqueOutput toData){
        String strDataExpectedLabel = "Etiqueta";
        int intDataExpectedSize=10;
        double dblDataExpectedAverage=1.6000;
        int intDataExpectedLibertyDegree=9;
        // Unchanged from 1_4, since only alpha differs.
        double dblDataExpectedPValue=0.0009;
        double dblDataExpectedContrastStatistic=0.9375;
        double dblDataExpectedTypicalDeviation=0.5164;
        double dblDataExpectedNullHypothesis=1.6;
        double dblDataExpectedAlpha=1;
        // As in 1_2: √(2.4 / 23.589) ≈ 0.3190.
        double dblDataExpectedLowerLimit=0.3190;
        // As in 1_2: √(2.4 / 1.735) ≈ 1.1762, still below the null 1.6.
        double dblDataExpectedUpperLimit=1.1762;
        
        //Obtener el Resultado del Técnica
        Assert.assertEquals(strDataExpectedLabel,(String)toData.getResultValue("Label"));
        Assert.assertEquals(intDataExpectedSize,((Integer)toData.getResultValue("Size")).intValue());
        Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(intDataExpectedLibertyDegree,((Integer)toData.getResultValue("Liberty Degree")).intValue());
        Assert.assertEquals(dblDataExpectedPValue,Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedContrastStatistic,Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedNullHypothesis,Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0,0);
        // 100 − 1 = 99 again.
        Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000.0,0);
    }

    /**
     * Case 1_5: solves the null 1.6, alpha 1 input and checks the widest two-sided interval with
     * the smallest two-sided p-value.
     */
    public void testTechniqueChiSquareAverageSigma1_5(){
    	TechniqueInput techniqueInput = getDataChiSquareAverageSigma1_5();
    	TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
        compareResultTechniqueChiSquareAverageSigma1_5(techniqueOutput);
    }

    // This is to run the Tesis Of Hypothesis (Two Sided, Null Hypothesis 1.6, Alpha 10%) 
    public TechniqueInput getDataChiSquareAverageSigma1_6(){
        // Null 1.6 with alpha 10; only the interval and the Alpha result differ from 1_4.
        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();

        htVariables.put("Etiqueta",new String("Etiqueta"));
        htVariables.put("Tamaño Muestral",new Integer (10));
        htVariables.put("Desv. Típica Muestral",new Double(0.5164));
        htVariables.put("Media Muestral",new Double(1.6));

        vsData.setVariableSets(htVariables);

        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName("technique chi square Average Sigma");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        // Null 1.6; statistic 0.9375.
        technique.setOption("Null Hypothesis",new Double(1.6));
        technique.setOption("Alternative Hypothesis",new Integer (0));
        // Alpha 10: interval 0.3766 to 0.8496 and Alpha result 90.
        technique.setOption("Alpha", new Double(10));
        
        
        return technique; 
    }

    /**
     * Two-sided, null 1.6, alpha 10.
     */
    private void compareResultTechniqueChiSquareAverageSigma1_6(TechniqueOutput toData){
        String strDataExpectedLabel = "Etiqueta";
        int intDataExpectedSize=10;
        double dblDataExpectedAverage=1.6000;
        int intDataExpectedLibertyDegree=9;
        // 0.0009 again; alpha does not change the expected p-value.
        double dblDataExpectedPValue=0.0009;
        double dblDataExpectedContrastStatistic=0.9375;
        double dblDataExpectedTypicalDeviation=0.5164;
        double dblDataExpectedNullHypothesis=1.6;
        double dblDataExpectedAlpha=10;
        // Same as 1_3: √(2.4 / 16.919) ≈ 0.3766.
        double dblDataExpectedLowerLimit=0.3766;
        // Same as 1_3: √(2.4 / 3.325) ≈ 0.8496.
        double dblDataExpectedUpperLimit=0.8496;
        
        //Obtener el Resultado del Técnica
        Assert.assertEquals(strDataExpectedLabel,(String)toData.getResultValue("Label"));
        Assert.assertEquals(intDataExpectedSize,((Integer)toData.getResultValue("Size")).intValue());
        Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(intDataExpectedLibertyDegree,((Integer)toData.getResultValue("Liberty Degree")).intValue());
        Assert.assertEquals(dblDataExpectedPValue,Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedContrastStatistic,Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedNullHypothesis,Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000.0,0);
    }

    /**
     * Case 1_6: solves the null 1.6, alpha 10 input and compares the results.
     */
    public void testTechniqueChiSquareAverageSigma1_6(){
    	TechniqueInput techniqueInput = getDataChiSquareAverageSigma1_6();
    	TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
        compareResultTechniqueChiSquareAverageSigma1_6(techniqueOutput);
    }

    // This is to run the Tesis Of Hypothesis (Two Sided, Null Hypothesis 0.6, Alpha 5%) 
    public TechniqueInput getDataChiSquareAverageSigma1_7(){
        // Sample unchanged; the null value 0.6 lies inside every two-sided interval expected in
        // the file, the only null value that does.
        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();

        htVariables.put("Etiqueta",new String("Etiqueta"));
        htVariables.put("Tamaño Muestral",new Integer (10));
        htVariables.put("Desv. Típica Muestral",new Double(0.5164));
        htVariables.put("Media Muestral",new Double(1.6));

        vsData.setVariableSets(htVariables);

        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName("technique chi square Average Sigma");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        // Null 0.6: 2.4 / 0.6² = 2.4 / 0.36 = 6.6667 after rounding, the largest statistic in the
        // file.
        technique.setOption("Null Hypothesis",new Double(0.6));
        technique.setOption("Alternative Hypothesis",new Integer (0));
        // Alpha 5; limits as in 1_1.
        technique.setOption("Alpha", new Double(5));
        
        
        return technique; 
    }

    /**
     * Two-sided, null 0.6, alpha 5.
     */
    private void compareResultTechniqueChiSquareAverageSigma1_7(TechniqueOutput toData){
        String strDataExpectedLabel = "Etiqueta";
        int intDataExpectedSize=10;
        double dblDataExpectedAverage=1.6000;
        int intDataExpectedLibertyDegree=9;
        // 0.6565 ≈ 2 × 0.3282, the code 1 value (2 × 0.3282 = 0.6564, one digit off from separate
        // rounding). It is above every alpha used, and 0.6 lies inside 0.3552 to 0.9427, so the
        // p-value and the interval agree.
        double dblDataExpectedPValue=0.6565;
        // 2.4 / 0.36 = 6.66666…, which Math.round turns into 66667 ten-thousandths, so 6.6667.
        double dblDataExpectedContrastStatistic=6.6667;
        double dblDataExpectedTypicalDeviation=0.5164;
        // 0.6 comes through the four-decimal rounding unchanged.
        double dblDataExpectedNullHypothesis=0.6;
        double dblDataExpectedAlpha=5;
        // Lower limit as in 1_1, below the null 0.6.
        double dblDataExpectedLowerLimit=0.3552;
        // Upper limit as in 1_1, above the null 0.6.
        double dblDataExpectedUpperLimit=0.9427;
        
        //Obtener el Resultado del Técnica
        Assert.assertEquals(strDataExpectedLabel,(String)toData.getResultValue("Label"));
        Assert.assertEquals(intDataExpectedSize,((Integer)toData.getResultValue("Size")).intValue());
        Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(intDataExpectedLibertyDegree,((Integer)toData.getResultValue("Liberty Degree")).intValue());
        Assert.assertEquals(dblDataExpectedPValue,Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedContrastStatistic,Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedNullHypothesis,Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000.0,0);
    }

    /**
     * Case 1_7: solves the null 0.6, alpha 5 input and compares the results.
     */
    public void testTechniqueChiSquareAverageSigma1_7(){
    	TechniqueInput techniqueInput = getDataChiSquareAverageSigma1_7();
    	TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
        compareResultTechniqueChiSquareAverageSigma1_7(techniqueOutput);
    }

    // This is to run the Tesis Of Hypothesis (Two Sided, Null Hypothesis 0.6, Alpha 1%) 
    public TechniqueInput getDataChiSquareAverageSigma1_8(){
        // Null 0.6 with alpha 1.
        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();

        htVariables.put("Etiqueta",new String("Etiqueta"));
        htVariables.put("Tamaño Muestral",new Integer (10));
        htVariables.put("Desv. Típica Muestral",new Double(0.5164));
        htVariables.put("Media Muestral",new Double(1.6));

        vsData.setVariableSets(htVariables);

        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName("technique chi square Average Sigma");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        // Null 0.6; statistic 6.6667.
        technique.setOption("Null Hypothesis",new Double(0.6));
        technique.setOption("Alternative Hypothesis",new Integer (0));
        // Alpha 1: expected Alpha 99, limits 0.3190 and 1.1762.
        technique.setOption("Alpha", new Double(1));
        
        
        return technique; 
    }

    /**
     * Two-sided, null 0.6, alpha 1.
     */
    private void compareResultTechniqueChiSquareAverageSigma1_8(TechniqueOutput toData){
        String strDataExpectedLabel = "Etiqueta";
        int intDataExpectedSize=10;
        double dblDataExpectedAverage=1.6000;
        int intDataExpectedLibertyDegree=9;
        // 0.6565 again; with null 0.6 it is well above all three alphas.
        double dblDataExpectedPValue=0.6565;
        double dblDataExpectedContrastStatistic=6.6667;
        double dblDataExpectedTypicalDeviation=0.5164;
        double dblDataExpectedNullHypothesis=0.6;
        double dblDataExpectedAlpha=1;
        // √(2.4 / 23.589) ≈ 0.3190, as in 1_2.
        double dblDataExpectedLowerLimit=0.3190;
        // √(2.4 / 1.735) ≈ 1.1762, as in 1_2.
        double dblDataExpectedUpperLimit=1.1762;
        
        //Obtener el Resultado del Técnica
        Assert.assertEquals(strDataExpectedLabel,(String)toData.getResultValue("Label"));
        Assert.assertEquals(intDataExpectedSize,((Integer)toData.getResultValue("Size")).intValue());
        Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(intDataExpectedLibertyDegree,((Integer)toData.getResultValue("Liberty Degree")).intValue());
        Assert.assertEquals(dblDataExpectedPValue,Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedContrastStatistic,Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedNullHypothesis,Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000.0,0);
    }

    /**
     * Case 1_8: solves the null 0.6, alpha 1 input and compares the results.
     */
    public void testTechniqueChiSquareAverageSigma1_8(){
    	TechniqueInput techniqueInput = getDataChiSquareAverageSigma1_8();
    	TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
        compareResultTechniqueChiSquareAverageSigma1_8(techniqueOutput);
    }

    // This is to run the Tesis Of Hypothesis (Two Sided, Null Hypothesis 0.6, Alpha 10%) 
    public TechniqueInput getDataChiSquareAverageSigma1_9(){
        // Null 0.6 with alpha 10; even the narrowest two-sided interval still holds 0.6.
        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();

        htVariables.put("Etiqueta",new String("Etiqueta"));
        htVariables.put("Tamaño Muestral",new Integer (10));
        htVariables.put("Desv. Típica Muestral",new Double(0.5164));
        htVariables.put("Media Muestral",new Double(1.6));

        vsData.setVariableSets(htVariables);

        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName("technique chi square Average Sigma");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        // Null 0.6; statistic 6.6667.
        technique.setOption("Null Hypothesis",new Double(0.6));
        technique.setOption("Alternative Hypothesis",new Integer (0));
        // Alpha 10: expected Alpha 90, limits 0.3766 and 0.8496.
        technique.setOption("Alpha", new Double(10));
        
        
        return technique; 
    }

    /**
     * Two-sided, null 0.6, alpha 10.
     */
    private void compareResultTechniqueChiSquareAverageSigma1_9(TechniqueOutput toData){
        String strDataExpectedLabel = "Etiqueta";
        int intDataExpectedSize=10;
        double dblDataExpectedAverage=1.6000;
        int intDataExpectedLibertyDegree=9;
        // 0.6565 exceeds 0.10, and 0.6 lies between 0.3766 and 0.8496.
        double dblDataExpectedPValue=0.6565;
        double dblDataExpectedContrastStatistic=6.6667;
        double dblDataExpectedTypicalDeviation=0.5164;
        double dblDataExpectedNullHypothesis=0.6;
        double dblDataExpectedAlpha=10;
        // √(2.4 / 16.919) ≈ 0.3766, as in 1_3.
        double dblDataExpectedLowerLimit=0.3766;
        // √(2.4 / 3.325) ≈ 0.8496, as in 1_3.
        double dblDataExpectedUpperLimit=0.8496;
        
        //Obtener el Resultado del Técnica
        Assert.assertEquals(strDataExpectedLabel,(String)toData.getResultValue("Label"));
        Assert.assertEquals(intDataExpectedSize,((Integer)toData.getResultValue("Size")).intValue());
        Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(intDataExpectedLibertyDegree,((Integer)toData.getResultValue("Liberty Degree")).intValue());
        Assert.assertEquals(dblDataExpectedPValue,Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedContrastStatistic,Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedNullHypothesis,Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000.0,0);
    }

    /**
     * Case 1_9: last two-sided case, null 0.6 with alpha 10.
     */
    public void testTechniqueChiSquareAverageSigma1_9(){
    	TechniqueInput techniqueInput = getDataChiSquareAverageSigma1_9();
    	TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
        compareResultTechniqueChiSquareAverageSigma1_9(techniqueOutput);
    }
 
    
    // This is to run the Tesis Of Hypothesis (Up Sided, Null Hypothesis 1, Alpha 5%) 
    public TechniqueInput getDataChiSquareAverageSigma2_1(){
        // Same sample; alternative code 1, whose compare methods check the Upper Limit result and
        // never read Lower Limit.
        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();

        htVariables.put("Etiqueta",new String("Etiqueta"));
        htVariables.put("Tamaño Muestral",new Integer (10));
        htVariables.put("Desv. Típica Muestral",new Double(0.5164));
        htVariables.put("Media Muestral",new Double(1.6));

        vsData.setVariableSets(htVariables);

        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName("technique chi square Average Sigma");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        // Null 1; statistic 2.4 as in the code 0 cases.
        technique.setOption("Null Hypothesis",new Double(1));
        // Code 1: its expected p-value is the one the other codes tie to (code 0 ≈ twice it, code
        // 2 = 1 minus it), and only an upper limit is checked.
        technique.setOption("Alternative Hypothesis",new Integer (1));
        // Alpha 5, so the one-sided bound puts all 5% in one tail.
        technique.setOption("Alpha", new Double(5));
        
        
        return technique; 
    }

    /**
     * One-sided checks: the same keys as the two-sided compare except Lower Limit, which is not
     * read here, so whatever the output holds under it cannot fail this case.
     */
    private void compareResultTechniqueChiSquareAverageSigma2_1(TechniqueOutput toData){
    	//Expected Output
        String strDataExpectedLabel = "Etiqueta";
        int intDataExpectedSize=10;
        double dblDataExpectedAverage=1.6000;
        int intDataExpectedLibertyDegree=9;
        // 0.0165: 1 − 0.0165 = 0.9835 is the code 2 value for the same statistic, and 2 × 0.0165 ≈
        // 0.0331 the code 0 value. Below 0.05, it agrees with the null 1 lying above this case's
        // upper limit.
        double dblDataExpectedPValue=0.0165;
        // 9·s² / 1² = 2.4: the statistic does not depend on the alternative code.
        double dblDataExpectedContrastStatistic=2.4000;
        double dblDataExpectedTypicalDeviation=0.5164;
        double dblDataExpectedNullHypothesis=1;
        double dblDataExpectedAlpha=5;
        // Upper bound alone: √(2.4 / q) with q ≈ 3.325, the value leaving 5% below, gives ≈
        // 0.8496, the same as the two-sided alpha 10 upper limit in 1_3.
        double dblDataExpectedUpperLimit=0.8496;
        
        //Get Result Output
        Assert.assertEquals(strDataExpectedLabel,(String)toData.getResultValue("Label"));
        Assert.assertEquals(intDataExpectedSize,((Integer)toData.getResultValue("Size")).intValue());
        Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(intDataExpectedLibertyDegree,((Integer)toData.getResultValue("Liberty Degree")).intValue());
        Assert.assertEquals(dblDataExpectedPValue,Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedContrastStatistic,Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedNullHypothesis,Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000.0,0);
    }

    /**
     * Case 2_1: solves the code 1, null 1, alpha 5 input and checks the upper-bound results.
     */
    public void testTechniqueChiSquareAverageSigma2_1(){
    	TechniqueInput techniqueInput = getDataChiSquareAverageSigma2_1();
    	TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
        compareResultTechniqueChiSquareAverageSigma2_1(techniqueOutput);
    }

 // This is to run the Tesis Of Hypothesis (Up Sided, Null Hypothesis 1, Alpha 1%) 
    public TechniqueInput getDataChiSquareAverageSigma2_2(){
        // Code 1, null 1, alpha 1.
        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();

        htVariables.put("Etiqueta",new String("Etiqueta"));
        htVariables.put("Tamaño Muestral",new Integer (10));
        htVariables.put("Desv. Típica Muestral",new Double(0.5164));
        htVariables.put("Media Muestral",new Double(1.6));

        vsData.setVariableSets(htVariables);

        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName("technique chi square Average Sigma");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        // Null 1; statistic 2.4.
        technique.setOption("Null Hypothesis",new Double(1));
        technique.setOption("Alternative Hypothesis",new Integer (1));
        // Alpha 1: expected Alpha result 99.
        technique.setOption("Alpha", new Double(1));
        
        
        return technique; 
    }

    /**
     * One-sided checks, null 1, alpha 1.
     */
    private void compareResultTechniqueChiSquareAverageSigma2_2(TechniqueOutput toData){
    	//Expected Output
        String strDataExpectedLabel = "Etiqueta";
        int intDataExpectedSize=10;
        double dblDataExpectedAverage=1.6000;
        int intDataExpectedLibertyDegree=9;
        // 0.0165 again; at alpha 1 it is above 0.01, and the null 1 lies below this case's bound
        // 1.0721.
        double dblDataExpectedPValue=0.0165;
        double dblDataExpectedContrastStatistic=2.4000;
        double dblDataExpectedTypicalDeviation=0.5164;
        double dblDataExpectedNullHypothesis=1;
        double dblDataExpectedAlpha=1;
        // q ≈ 2.088, leaving 1% below: √(2.4 / 2.088) ≈ 1.0721, between the two-sided upper limits
        // for alpha 5 and 1 (0.9427 and 1.1762), since it matches a two-sided 2% interval.
        double dblDataExpectedUpperLimit=1.0721;
        
        //Get Result Output
        Assert.assertEquals(strDataExpectedLabel,(String)toData.getResultValue("Label"));
        Assert.assertEquals(intDataExpectedSize,((Integer)toData.getResultValue("Size")).intValue());
        Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(intDataExpectedLibertyDegree,((Integer)toData.getResultValue("Liberty Degree")).intValue());
        Assert.assertEquals(dblDataExpectedPValue,Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedContrastStatistic,Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedNullHypothesis,Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000.0,0);
    }

    /**
     * Case 2_2: solves the code 1, null 1, alpha 1 input and compares the results.
     */
    public void testTechniqueChiSquareAverageSigma2_2(){
    	TechniqueInput techniqueInput = getDataChiSquareAverageSigma2_2();
    	TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
        compareResultTechniqueChiSquareAverageSigma2_2(techniqueOutput);
    }

 // This is to run the Tesis Of Hypothesis (Up Sided, Null Hypothesis 1, Alpha 10%) 
    public TechniqueInput getDataChiSquareAverageSigma2_3(){
        // Code 1, null 1, alpha 10: the smallest upper bound in the file.
        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();

        htVariables.put("Etiqueta",new String("Etiqueta"));
        htVariables.put("Tamaño Muestral",new Integer (10));
        htVariables.put("Desv. Típica Muestral",new Double(0.5164));
        htVariables.put("Media Muestral",new Double(1.6));

        vsData.setVariableSets(htVariables);

        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName("technique chi square Average Sigma");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        // Null 1; statistic 2.4.
        technique.setOption("Null Hypothesis",new Double(1));
        technique.setOption("Alternative Hypothesis",new Integer (1));
        // Alpha 10: expected Alpha result 90.
        technique.setOption("Alpha", new Double(10));
        
        
        return technique; 
    }

    /**
     * One-sided checks, null 1, alpha 10.
     */
    private void compareResultTechniqueChiSquareAverageSigma2_3(TechniqueOutput toData){
    	//Expected Output
        String strDataExpectedLabel = "Etiqueta";
        int intDataExpectedSize=10;
        double dblDataExpectedAverage=1.6000;
        int intDataExpectedLibertyDegree=9;
        // 0.0165 stays below 0.10, and the null 1 lies above the bound 0.7588.
        double dblDataExpectedPValue=0.0165;
        double dblDataExpectedContrastStatistic=2.4000;
        double dblDataExpectedTypicalDeviation=0.5164;
        double dblDataExpectedNullHypothesis=1;
        double dblDataExpectedAlpha=10;
        // q ≈ 4.168, leaving 10% below: √(2.4 / 4.168) ≈ 0.7588; a larger alpha gives a larger q
        // and so a lower bound value.
        double dblDataExpectedUpperLimit=0.7588;
        
        //Get Result Output
        Assert.assertEquals(strDataExpectedLabel,(String)toData.getResultValue("Label"));
        Assert.assertEquals(intDataExpectedSize,((Integer)toData.getResultValue("Size")).intValue());
        Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(intDataExpectedLibertyDegree,((Integer)toData.getResultValue("Liberty Degree")).intValue());
        Assert.assertEquals(dblDataExpectedPValue,Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedContrastStatistic,Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedNullHypothesis,Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000.0,0);
    
    }

    /**
     * Case 2_3: solves the code 1, null 1, alpha 10 input and compares the results.
     */
    public void testTechniqueChiSquareAverageSigma2_3(){
    	TechniqueInput techniqueInput = getDataChiSquareAverageSigma2_3();
    	TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
        compareResultTechniqueChiSquareAverageSigma2_3(techniqueOutput);
    }
    
 // This is to run the Tesis Of Hypothesis (Up Sided, Null Hypothesis 1.6, Alpha 5%) 
    public TechniqueInput getDataChiSquareAverageSigma2_4(){
        // Code 1 with null 1.6 and alpha 5.
        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();

        htVariables.put("Etiqueta",new String("Etiqueta"));
        htVariables.put("Tamaño Muestral",new Integer (10));
        htVariables.put("Desv. Típica Muestral",new Double(0.5164));
        htVariables.put("Media Muestral",new Double(1.6));

        vsData.setVariableSets(htVariables);

        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName("technique chi square Average Sigma");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        // Null 1.6: statistic 2.4 / 2.56 = 0.9375.
        technique.setOption("Null Hypothesis",new Double(1.6));
        technique.setOption("Alternative Hypothesis",new Integer (1));
        // Alpha 5: bound 0.8496, Alpha result 95.
        technique.setOption("Alpha", new Double(5));
        
        
        return technique; 
    }

    /**
     * One-sided checks, null 1.6, alpha 5.
     */
    private void compareResultTechniqueChiSquareAverageSigma2_4(TechniqueOutput toData){
    	//Expected Output
        String strDataExpectedLabel = "Etiqueta";
        int intDataExpectedSize=10;
        double dblDataExpectedAverage=1.6000;
        int intDataExpectedLibertyDegree=9;
        // 0.0004: twice it ≈ 0.0009 (code 0) and 1 − 0.0004 = 0.9996 (code 2). The null 1.6 lies
        // far above the bound 0.8496.
        double dblDataExpectedPValue=0.0004;
        // 9·s² / 1.6² = 0.9375, as in the code 0 cases with the same null.
        double dblDataExpectedContrastStatistic=0.9375;
        double dblDataExpectedTypicalDeviation=0.5164;
        double dblDataExpectedNullHypothesis=1.6;
        double dblDataExpectedAlpha=5;
        // Same bound as 2_1: the null value does not enter it.
        double dblDataExpectedUpperLimit=0.8496;
        
        //Get Result Output
        Assert.assertEquals(strDataExpectedLabel,(String)toData.getResultValue("Label"));
        Assert.assertEquals(intDataExpectedSize,((Integer)toData.getResultValue("Size")).intValue());
        Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(intDataExpectedLibertyDegree,((Integer)toData.getResultValue("Liberty Degree")).intValue());
        Assert.assertEquals(dblDataExpectedPValue,Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedContrastStatistic,Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedNullHypothesis,Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000.0,0);
    
    }

    /**
     * Case 2_4: solves the code 1, null 1.6, alpha 5 input and compares the results.
     */
    public void testTechniqueChiSquareAverageSigma2_4(){
    	TechniqueInput techniqueInput = getDataChiSquareAverageSigma2_4();
    	TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
        compareResultTechniqueChiSquareAverageSigma2_4(techniqueOutput);
    }
    
 // This is to run the Tesis Of Hypothesis (Up Sided, Null Hypothesis 1.6, Alpha 1%) 
    public TechniqueInput getDataChiSquareAverageSigma2_5(){
        // Code 1, null 1.6, alpha 1.
        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();

        htVariables.put("Etiqueta",new String("Etiqueta"));
        htVariables.put("Tamaño Muestral",new Integer (10));
        htVariables.put("Desv. Típica Muestral",new Double(0.5164));
        htVariables.put("Media Muestral",new Double(1.6));

        vsData.setVariableSets(htVariables);

        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName("technique chi square Average Sigma");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        // Null 1.6; statistic 0.9375.
        technique.setOption("Null Hypothesis",new Double(1.6));
        technique.setOption("Alternative Hypothesis",new Integer (1));
        // Alpha 1: expected Alpha 99, bound 1.0721.
        technique.setOption("Alpha", new Double(1));
        
        
        return technique; 
    }

    /**
     * One-sided checks, null 1.6, alpha 1.
     */
    private void compareResultTechniqueChiSquareAverageSigma2_5(TechniqueOutput toData){
    	//Expected Output
        String strDataExpectedLabel = "Etiqueta";
        int intDataExpectedSize=10;
        double dblDataExpectedAverage=1.6000;
        int intDataExpectedLibertyDegree=9;
        // 0.0004 is below even 0.01, matching 1.6 above the bound 1.0721.
        double dblDataExpectedPValue=0.0004;
        double dblDataExpectedContrastStatistic=0.9375;
        double dblDataExpectedTypicalDeviation=0.5164;
        double dblDataExpectedNullHypothesis=1.6;
        double dblDataExpectedAlpha=1;
        // √(2.4 / 2.088) ≈ 1.0721, as in 2_2.
        double dblDataExpectedUpperLimit=1.0721;
        
        //Get Result Output
        Assert.assertEquals(strDataExpectedLabel,(String)toData.getResultValue("Label"));
        Assert.assertEquals(intDataExpectedSize,((Integer)toData.getResultValue("Size")).intValue());
        Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(intDataExpectedLibertyDegree,((Integer)toData.getResultValue("Liberty Degree")).intValue());
        Assert.assertEquals(dblDataExpectedPValue,Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedContrastStatistic,Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedNullHypothesis,Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000.0,0);
    
    }

    /**
     * Case 2_5: solves the code 1, null 1.6, alpha 1 input and compares the results.
     */
    public void testTechniqueChiSquareAverageSigma2_5(){
    	TechniqueInput techniqueInput = getDataChiSquareAverageSigma2_5();
    	TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
        compareResultTechniqueChiSquareAverageSigma2_5(techniqueOutput);
    }

 // This is to run the Tesis Of Hypothesis (Up Sided, Null Hypothesis 1.6, Alpha 10%) 
    public TechniqueInput getDataChiSquareAverageSigma2_6(){
        // Code 1, null 1.6, alpha 10.
        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();

        htVariables.put("Etiqueta",new String("Etiqueta"));
        htVariables.put("Tamaño Muestral",new Integer (10));
        htVariables.put("Desv. Típica Muestral",new Double(0.5164));
        htVariables.put("Media Muestral",new Double(1.6));

        vsData.setVariableSets(htVariables);

        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName("technique chi square Average Sigma");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        // Null 1.6; statistic 0.9375.
        technique.setOption("Null Hypothesis",new Double(1.6));
        technique.setOption("Alternative Hypothesis",new Integer (1));
        // Alpha 10: expected Alpha 90, bound 0.7588.
        technique.setOption("Alpha", new Double(10));
        
        
        return technique; 
    }

    /**
     * One-sided checks, null 1.6, alpha 10.
     */
    private void compareResultTechniqueChiSquareAverageSigma2_6(TechniqueOutput toData){
    	//Expected Output
        String strDataExpectedLabel = "Etiqueta";
        int intDataExpectedSize=10;
        double dblDataExpectedAverage=1.6000;
        int intDataExpectedLibertyDegree=9;
        // 0.0004, the same for every alpha with this null and code.
        double dblDataExpectedPValue=0.0004;
        double dblDataExpectedContrastStatistic=0.9375;
        double dblDataExpectedTypicalDeviation=0.5164;
        double dblDataExpectedNullHypothesis=1.6;
        double dblDataExpectedAlpha=10;
        // √(2.4 / 4.168) ≈ 0.7588, as in 2_3.
        double dblDataExpectedUpperLimit=0.7588;
        
        //Get Result Output
        Assert.assertEquals(strDataExpectedLabel,(String)toData.getResultValue("Label"));
        Assert.assertEquals(intDataExpectedSize,((Integer)toData.getResultValue("Size")).intValue());
        Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(intDataExpectedLibertyDegree,((Integer)toData.getResultValue("Liberty Degree")).intValue());
        Assert.assertEquals(dblDataExpectedPValue,Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedContrastStatistic,Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedNullHypothesis,Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000.0,0);
    
    }

    /**
     * Case 2_6: solves the code 1, null 1.6, alpha 10 input and compares the results.
     */
    public void testTechniqueChiSquareAverageSigma2_6(){
    	TechniqueInput techniqueInput = getDataChiSquareAverageSigma2_6();
    	TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
        compareResultTechniqueChiSquareAverageSigma2_6(techniqueOutput);
    }

 // This is to run the Tesis Of Hypothesis (Up Sided, Null Hypothesis 0.6, Alpha 5%) 
    public TechniqueInput getDataChiSquareAverageSigma2_7(){
        // Code 1 with null 0.6 and alpha 5.
        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();

        htVariables.put("Etiqueta",new String("Etiqueta"));
        htVariables.put("Tamaño Muestral",new Integer (10));
        htVariables.put("Desv. Típica Muestral",new Double(0.5164));
        htVariables.put("Media Muestral",new Double(1.6));

        vsData.setVariableSets(htVariables);

        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName("technique chi square Average Sigma");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        // Null 0.6: statistic 2.4 / 0.36 = 6.6667.
        technique.setOption("Null Hypothesis",new Double(0.6));
        technique.setOption("Alternative Hypothesis",new Integer (1));
        // Alpha 5: bound 0.8496, Alpha result 95.
        technique.setOption("Alpha", new Double(5));
        
        
        return technique; 
    }

    /**
     * One-sided checks, null 0.6, alpha 5.
     */
    private void compareResultTechniqueChiSquareAverageSigma2_7(TechniqueOutput toData){
    	//Expected Output
        String strDataExpectedLabel = "Etiqueta";
        int intDataExpectedSize=10;
        double dblDataExpectedAverage=1.6000;
        int intDataExpectedLibertyDegree=9;
        // 0.3282: 2 × 0.3282 = 0.6564, written 0.6565 in the code 0 cases after separate rounding,
        // and 1 − 0.3282 = 0.6718 in the code 2 cases. It exceeds every alpha, and 0.6 lies below
        // the bound.
        double dblDataExpectedPValue=0.3282;
        // 6.66666… rounded to four decimals.
        double dblDataExpectedContrastStatistic=6.6667;
        double dblDataExpectedTypicalDeviation=0.5164;
        double dblDataExpectedNullHypothesis=0.6;
        double dblDataExpectedAlpha=5;
        // 0.8496 again; the bound ignores the null value.
        double dblDataExpectedUpperLimit=0.8496;
        
        //Get Result Output
        Assert.assertEquals(strDataExpectedLabel,(String)toData.getResultValue("Label"));
        Assert.assertEquals(intDataExpectedSize,((Integer)toData.getResultValue("Size")).intValue());
        Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(intDataExpectedLibertyDegree,((Integer)toData.getResultValue("Liberty Degree")).intValue());
        Assert.assertEquals(dblDataExpectedPValue,Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedContrastStatistic,Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedNullHypothesis,Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000.0,0);
    
    }

    /**
     * Case 2_7: solves the code 1, null 0.6, alpha 5 input and compares the results.
     */
    public void testTechniqueChiSquareAverageSigma2_7(){
    	TechniqueInput techniqueInput = getDataChiSquareAverageSigma2_7();
    	TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
        compareResultTechniqueChiSquareAverageSigma2_7(techniqueOutput);
    }

 // This is to run the Tesis Of Hypothesis (Up Sided, Null Hypothesis 0.6, Alpha 1%) 
    public TechniqueInput getDataChiSquareAverageSigma2_8(){
        // Code 1, null 0.6, alpha 1.
        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();

        htVariables.put("Etiqueta",new String("Etiqueta"));
        htVariables.put("Tamaño Muestral",new Integer (10));
        htVariables.put("Desv. Típica Muestral",new Double(0.5164));
        htVariables.put("Media Muestral",new Double(1.6));

        vsData.setVariableSets(htVariables);

        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName("technique chi square Average Sigma");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        // Null 0.6; statistic 6.6667.
        technique.setOption("Null Hypothesis",new Double(0.6));
        technique.setOption("Alternative Hypothesis",new Integer (1));
        // Alpha 1: expected Alpha 99, bound 1.0721.
        technique.setOption("Alpha", new Double(1));
        
        
        return technique; 
    }

    /**
     * One-sided checks, null 0.6, alpha 1.
     */
    private void compareResultTechniqueChiSquareAverageSigma2_8(TechniqueOutput toData){
    	//Expected Output
        String strDataExpectedLabel = "Etiqueta";
        int intDataExpectedSize=10;
        double dblDataExpectedAverage=1.6000;
        int intDataExpectedLibertyDegree=9;
        // 0.3282 as in 2_7; alpha does not change it.
        double dblDataExpectedPValue=0.3282;
        double dblDataExpectedContrastStatistic=6.6667;
        double dblDataExpectedTypicalDeviation=0.5164;
        double dblDataExpectedNullHypothesis=0.6;
        double dblDataExpectedAlpha=1;
        // √(2.4 / 2.088) ≈ 1.0721, as in 2_2.
        double dblDataExpectedUpperLimit=1.0721;
        
        //Get Result Output
        Assert.assertEquals(strDataExpectedLabel,(String)toData.getResultValue("Label"));
        Assert.assertEquals(intDataExpectedSize,((Integer)toData.getResultValue("Size")).intValue());
        Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(intDataExpectedLibertyDegree,((Integer)toData.getResultValue("Liberty Degree")).intValue());
        Assert.assertEquals(dblDataExpectedPValue,Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedContrastStatistic,Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedNullHypothesis,Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000.0,0);
    
    }

    /**
     * Case 2_8: solves the code 1, null 0.6, alpha 1 input and compares the results.
     */
    public void testTechniqueChiSquareAverageSigma2_8(){
    	TechniqueInput techniqueInput = getDataChiSquareAverageSigma2_8();
    	TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
        compareResultTechniqueChiSquareAverageSigma2_8(techniqueOutput);
    }

    // This is to run the Tesis Of Hypothesis (Up Sided, Null Hypothesis 0.6, Alpha 10%) 
       public TechniqueInput getDataChiSquareAverageSigma2_9(){
           // Code 1, null 0.6, alpha 10; indentation aside, the content follows the other builders
           // exactly.
           VariableSets vsData = new VariableSets();
           Hashtable htVariables = new Hashtable();

           htVariables.put("Etiqueta",new String("Etiqueta"));
           htVariables.put("Tamaño Muestral",new Integer (10));
           htVariables.put("Desv. Típica Muestral",new Double(0.5164));
           htVariables.put("Media Muestral",new Double(1.6));

           vsData.setVariableSets(htVariables);

           TechniqueInput technique = new TechniqueInput();
           technique.setTechniqueName("technique chi square Average Sigma");
           technique.setTechniqueType("quantitative");
           technique.setVariables(vsData);
           // Null 0.6; statistic 6.6667.
           technique.setOption("Null Hypothesis",new Double(0.6));
           technique.setOption("Alternative Hypothesis",new Integer (1));
           // Alpha 10: expected Alpha 90, bound 0.7588.
           technique.setOption("Alpha", new Double(10));
           
           
           return technique; 
       }

       /**
        * One-sided checks, null 0.6, alpha 10.
        */
       private void compareResultTechniqueChiSquareAverageSigma2_9(TechniqueOutput toData){
       	//Expected Output
           String strDataExpectedLabel = "Etiqueta";
           int intDataExpectedSize=10;
           double dblDataExpectedAverage=1.6000;
           int intDataExpectedLibertyDegree=9;
           // 0.3282 exceeds 0.10, and 0.6 lies below the bound 0.7588.
           double dblDataExpectedPValue=0.3282;
           double dblDataExpectedContrastStatistic=6.6667;
           double dblDataExpectedTypicalDeviation=0.5164;
           double dblDataExpectedNullHypothesis=0.6;
           double dblDataExpectedAlpha=10;
           // √(2.4 / 4.168) ≈ 0.7588, as in 2_3.
           double dblDataExpectedUpperLimit=0.7588;
           
           //Get Result Output
           Assert.assertEquals(strDataExpectedLabel,(String)toData.getResultValue("Label"));
           Assert.assertEquals(intDataExpectedSize,((Integer)toData.getResultValue("Size")).intValue());
           Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0,0);
           Assert.assertEquals(intDataExpectedLibertyDegree,((Integer)toData.getResultValue("Liberty Degree")).intValue());
           Assert.assertEquals(dblDataExpectedPValue,Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0,0);
           Assert.assertEquals(dblDataExpectedContrastStatistic,Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0,0);
           Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0,0);
           Assert.assertEquals(dblDataExpectedNullHypothesis,Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0,0);
           Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0,0);
           Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000.0,0);
       
       }

       /**
        * Case 2_9: last code 1 case, null 0.6 with alpha 10.
        */
       public void testTechniqueChiSquareAverageSigma2_9(){
       	TechniqueInput techniqueInput = getDataChiSquareAverageSigma2_9();
       	TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
           compareResultTechniqueChiSquareAverageSigma2_9(techniqueOutput);
       }
 
       
    // This is to run the Tesis Of Hypothesis (Down Sided, Null Hypothesis 1, Alpha 5%) 
    public TechniqueInput getDataChiSquareAverageSigma3_1(){
        // Same sample; alternative code 2, whose compare methods check the Lower Limit result and
        // never read Upper Limit.
        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();

        htVariables.put("Etiqueta",new String("Etiqueta"));
        htVariables.put("Tamaño Muestral",new Integer (10));
        htVariables.put("Desv. Típica Muestral",new Double(0.5164));
        htVariables.put("Media Muestral",new Double(1.6));

        vsData.setVariableSets(htVariables);

        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName("technique chi square Average Sigma");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        // Null 1; statistic 2.4.
        technique.setOption("Null Hypothesis",new Double(1));
        // Code 2: its expected p-value is 1 minus the code 1 value for the same statistic, and
        // only a lower limit is checked.
        technique.setOption("Alternative Hypothesis",new Integer (2));
        // Alpha 5: the whole 5% goes into the upper tail of the chi-square values, which sets the
        // lower bound.
        technique.setOption("Alpha", new Double(5));
        
        
        return technique; 
    }

    /**
     * One-sided checks: the same keys as the two-sided compare except Upper Limit, which is not
     * read here, so whatever the output holds under it cannot fail this case.
     */
    private void compareResultTechniqueChiSquareAverageSigma3_1(TechniqueOutput toData){
    	//Expected Output
        String strDataExpectedLabel = "Etiqueta";
        int intDataExpectedSize=10;
        double dblDataExpectedAverage=1.6000;
        int intDataExpectedLibertyDegree=9;
        // 1 − 0.0165 = 0.9835, taken from case 2_1; the null 1 lies above the lower bound 0.3766.
        double dblDataExpectedPValue=0.9835;
        // 2.4 as in the other null 1 cases; the code changes the p-value and the checked limit,
        // not the statistic.
        double dblDataExpectedContrastStatistic=2.4000;
        double dblDataExpectedTypicalDeviation=0.5164;
        double dblDataExpectedNullHypothesis=1;
        double dblDataExpectedAlpha=5;
        // q ≈ 16.919, leaving 5% above: √(2.4 / 16.919) ≈ 0.3766, the same as the two-sided alpha
        // 10 lower limit in 1_3.
        double dblDataExpectedLowerLimit=0.3766;
        
        //Get Result Output
        Assert.assertEquals(strDataExpectedLabel,(String)toData.getResultValue("Label"));
        Assert.assertEquals(intDataExpectedSize,((Integer)toData.getResultValue("Size")).intValue());
        Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(intDataExpectedLibertyDegree,((Integer)toData.getResultValue("Liberty Degree")).intValue());
        Assert.assertEquals(dblDataExpectedPValue,Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedContrastStatistic,Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedNullHypothesis,Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0,0);
    }

    /**
     * Case 3_1: solves the code 2, null 1, alpha 5 input and checks the lower-bound results.
     */
    public void testTechniqueChiSquareAverageSigma3_1(){
    	TechniqueInput techniqueInput = getDataChiSquareAverageSigma3_1();
    	TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
        compareResultTechniqueChiSquareAverageSigma3_1(techniqueOutput);
    }

 // This is to run the Tesis Of Hypothesis (Down Sided, Null Hypothesis 1, Alpha 1%) 
    public TechniqueInput getDataChiSquareAverageSigma3_2(){
        // Code 2, null 1, alpha 1.
        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();

        htVariables.put("Etiqueta",new String("Etiqueta"));
        htVariables.put("Tamaño Muestral",new Integer (10));
        htVariables.put("Desv. Típica Muestral",new Double(0.5164));
        htVariables.put("Media Muestral",new Double(1.6));

        vsData.setVariableSets(htVariables);

        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName("technique chi square Average Sigma");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        // Null 1; statistic 2.4.
        technique.setOption("Null Hypothesis",new Double(1));
        technique.setOption("Alternative Hypothesis",new Integer (2));
        // Alpha 1: expected Alpha result 99.
        technique.setOption("Alpha", new Double(1));
        
        
        return technique; 
    }

    /**
     * One-sided checks, null 1, alpha 1.
     */
    private void compareResultTechniqueChiSquareAverageSigma3_2(TechniqueOutput toData){
    	//Expected Output
        String strDataExpectedLabel = "Etiqueta";
        int intDataExpectedSize=10;
        double dblDataExpectedAverage=1.6000;
        int intDataExpectedLibertyDegree=9;
        // 0.9835 again; alpha does not move it.
        double dblDataExpectedPValue=0.9835;
        double dblDataExpectedContrastStatistic=2.4000;
        double dblDataExpectedTypicalDeviation=0.5164;
        double dblDataExpectedNullHypothesis=1;
        double dblDataExpectedAlpha=1;
        // q ≈ 21.666, leaving 1% above: √(2.4 / 21.666) ≈ 0.3328, between the two-sided lower
        // limits for alpha 1 and 5 (0.3190 and 0.3552).
        double dblDataExpectedLowerLimit=0.3328;
        
        //Get Result Output
        Assert.assertEquals(strDataExpectedLabel,(String)toData.getResultValue("Label"));
        Assert.assertEquals(intDataExpectedSize,((Integer)toData.getResultValue("Size")).intValue());
        Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(intDataExpectedLibertyDegree,((Integer)toData.getResultValue("Liberty Degree")).intValue());
        Assert.assertEquals(dblDataExpectedPValue,Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedContrastStatistic,Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedNullHypothesis,Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0,0);
    }

    /**
     * Case 3_2: solves the code 2, null 1, alpha 1 input and compares the results.
     */
    public void testTechniqueChiSquareAverageSigma3_2(){
    	TechniqueInput techniqueInput = getDataChiSquareAverageSigma3_2();
    	TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
        compareResultTechniqueChiSquareAverageSigma3_2(techniqueOutput);
    }

 // This is to run the Tesis Of Hypothesis (Down Sided, Null Hypothesis 1, Alpha 10%) 
    public TechniqueInput getDataChiSquareAverageSigma3_3(){
        // Code 2, null 1, alpha 10: the largest lower bound in the file.
        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();

        htVariables.put("Etiqueta",new String("Etiqueta"));
        htVariables.put("Tamaño Muestral",new Integer (10));
        htVariables.put("Desv. Típica Muestral",new Double(0.5164));
        htVariables.put("Media Muestral",new Double(1.6));

        vsData.setVariableSets(htVariables);

        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName("technique chi square Average Sigma");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        // Null 1; statistic 2.4.
        technique.setOption("Null Hypothesis",new Double(1));
        technique.setOption("Alternative Hypothesis",new Integer (2));
        // Alpha 10: expected Alpha result 90.
        technique.setOption("Alpha", new Double(10));
        
        
        return technique; 
    }

    /**
     * One-sided checks, null 1, alpha 10.
     */
    private void compareResultTechniqueChiSquareAverageSigma3_3(TechniqueOutput toData){
    	//Expected Output
        String strDataExpectedLabel = "Etiqueta";
        int intDataExpectedSize=10;
        double dblDataExpectedAverage=1.6000;
        int intDataExpectedLibertyDegree=9;
        // 0.9835; the null 1 is still above the bound 0.4043.
        double dblDataExpectedPValue=0.9835;
        double dblDataExpectedContrastStatistic=2.4000;
        double dblDataExpectedTypicalDeviation=0.5164;
        double dblDataExpectedNullHypothesis=1;
        double dblDataExpectedAlpha=10;
        // q ≈ 14.684, leaving 10% above: √(2.4 / 14.684) ≈ 0.4043; a larger alpha means a smaller
        // q and a higher bound.
        double dblDataExpectedLowerLimit=0.4043;
        
        //Get Result Output
        Assert.assertEquals(strDataExpectedLabel,(String)toData.getResultValue("Label"));
        Assert.assertEquals(intDataExpectedSize,((Integer)toData.getResultValue("Size")).intValue());
        Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(intDataExpectedLibertyDegree,((Integer)toData.getResultValue("Liberty Degree")).intValue());
        Assert.assertEquals(dblDataExpectedPValue,Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedContrastStatistic,Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedNullHypothesis,Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0,0);
        Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0,0);
    }

    /**
     * Case 3_3: solves the code 2, null 1, alpha 10 input and compares the results.
     */
    public void testTechniqueChiSquareAverageSigma3_3(){
    	TechniqueInput techniqueInput = getDataChiSquareAverageSigma3_3();
    	TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
        compareResultTechniqueChiSquareAverageSigma3_3(techniqueOutput);
    }

    // This is to run the Tesis Of Hypothesis (Down Sided, Null Hypothesis 1.6, Alpha 5%) 
       public TechniqueInput getDataChiSquareAverageSigma3_4(){
           // Code 2 with null 1.6 and alpha 5.
           VariableSets vsData = new VariableSets();
           Hashtable htVariables = new Hashtable();

           htVariables.put("Etiqueta",new String("Etiqueta"));
           htVariables.put("Tamaño Muestral",new Integer (10));
           htVariables.put("Desv. Típica Muestral",new Double(0.5164));
           htVariables.put("Media Muestral",new Double(1.6));

           vsData.setVariableSets(htVariables);

           TechniqueInput technique = new TechniqueInput();
           technique.setTechniqueName("technique chi square Average Sigma");
           technique.setTechniqueType("quantitative");
           technique.setVariables(vsData);
           // Null 1.6: statistic 2.4 / 2.56 = 0.9375.
           technique.setOption("Null Hypothesis",new Double(1.6));
           technique.setOption("Alternative Hypothesis",new Integer (2));
           // Alpha 5: bound 0.3766, Alpha result 95.
           technique.setOption("Alpha", new Double(5));
           
           
           return technique; 
       }

       /**
        * One-sided checks, null 1.6, alpha 5.
        */
       private void compareResultTechniqueChiSquareAverageSigma3_4(TechniqueOutput toData){
       	//Expected Output
           String strDataExpectedLabel = "Etiqueta";
           int intDataExpectedSize=10;
           double dblDataExpectedAverage=1.6000;
           int intDataExpectedLibertyDegree=9;
           // 1 − 0.0004 = 0.9996, from case 2_4.
           double dblDataExpectedPValue=0.9996;
           // 9·s² / 1.6² = 0.9375.
           double dblDataExpectedContrastStatistic=0.9375;
           double dblDataExpectedTypicalDeviation=0.5164;
           double dblDataExpectedNullHypothesis=1.6;
           double dblDataExpectedAlpha=5;
           // 0.3766 as in 3_1: the bound ignores the null value.
           double dblDataExpectedLowerLimit=0.3766;
           
           //Get Result Output
           Assert.assertEquals(strDataExpectedLabel,(String)toData.getResultValue("Label"));
           Assert.assertEquals(intDataExpectedSize,((Integer)toData.getResultValue("Size")).intValue());
           Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0,0);
           Assert.assertEquals(intDataExpectedLibertyDegree,((Integer)toData.getResultValue("Liberty Degree")).intValue());
           Assert.assertEquals(dblDataExpectedPValue,Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0,0);
           Assert.assertEquals(dblDataExpectedContrastStatistic,Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0,0);
           Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0,0);
           Assert.assertEquals(dblDataExpectedNullHypothesis,Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0,0);
           Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0,0);
           Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0,0);
       }

       /**
        * Case 3_4: solves the code 2, null 1.6, alpha 5 input and compares the results.
        */
       public void testTechniqueChiSquareAverageSigma3_4(){
       	TechniqueInput techniqueInput = getDataChiSquareAverageSigma3_4();
       	TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
           compareResultTechniqueChiSquareAverageSigma3_4(techniqueOutput);
       }
       
    // This is to run the Tesis Of Hypothesis (Down Sided, Null Hypothesis 1.6, Alpha 1%) 
       public TechniqueInput getDataChiSquareAverageSigma3_5(){
           // Code 2, null 1.6, alpha 1.
           VariableSets vsData = new VariableSets();
           Hashtable htVariables = new Hashtable();

           htVariables.put("Etiqueta",new String("Etiqueta"));
           htVariables.put("Tamaño Muestral",new Integer (10));
           htVariables.put("Desv. Típica Muestral",new Double(0.5164));
           htVariables.put("Media Muestral",new Double(1.6));

           vsData.setVariableSets(htVariables);

           TechniqueInput technique = new TechniqueInput();
           technique.setTechniqueName("technique chi square Average Sigma");
           technique.setTechniqueType("quantitative");
           technique.setVariables(vsData);
           // Null 1.6; statistic 0.9375.
           technique.setOption("Null Hypothesis",new Double(1.6));
           technique.setOption("Alternative Hypothesis",new Integer (2));
           // Alpha 1: expected Alpha 99, bound 0.3328.
           technique.setOption("Alpha", new Double(1));
           
           
           return technique; 
       }

       /**
        * One-sided checks, null 1.6, alpha 1.
        */
       private void compareResultTechniqueChiSquareAverageSigma3_5(TechniqueOutput toData){
       	//Expected Output
           String strDataExpectedLabel = "Etiqueta";
           int intDataExpectedSize=10;
           double dblDataExpectedAverage=1.6000;
           int intDataExpectedLibertyDegree=9;
           // 0.9996, unchanged by alpha.
           double dblDataExpectedPValue=0.9996;
           double dblDataExpectedContrastStatistic=0.9375;
           double dblDataExpectedTypicalDeviation=0.5164;
           double dblDataExpectedNullHypothesis=1.6;
           double dblDataExpectedAlpha=1;
           // √(2.4 / 21.666) ≈ 0.3328, as in 3_2.
           double dblDataExpectedLowerLimit=0.3328;
           
           //Get Result Output
           Assert.assertEquals(strDataExpectedLabel,(String)toData.getResultValue("Label"));
           Assert.assertEquals(intDataExpectedSize,((Integer)toData.getResultValue("Size")).intValue());
           Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0,0);
           Assert.assertEquals(intDataExpectedLibertyDegree,((Integer)toData.getResultValue("Liberty Degree")).intValue());
           Assert.assertEquals(dblDataExpectedPValue,Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0,0);
           Assert.assertEquals(dblDataExpectedContrastStatistic,Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0,0);
           Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0,0);
           Assert.assertEquals(dblDataExpectedNullHypothesis,Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0,0);
           Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0,0);
           Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0,0);
       }

       /**
        * Case 3_5: solves the code 2, null 1.6, alpha 1 input and compares the results.
        */
       public void testTechniqueChiSquareAverageSigma3_5(){
       	TechniqueInput techniqueInput = getDataChiSquareAverageSigma3_5();
       	TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
           compareResultTechniqueChiSquareAverageSigma3_5(techniqueOutput);
       }
       
    // This is to run the Tesis Of Hypothesis (Down Sided, Null Hypothesis 1.6, Alpha 10%) 
       public TechniqueInput getDataChiSquareAverageSigma3_6(){
           // Code 2, null 1.6, alpha 10.
           VariableSets vsData = new VariableSets();
           Hashtable htVariables = new Hashtable();

           htVariables.put("Etiqueta",new String("Etiqueta"));
           htVariables.put("Tamaño Muestral",new Integer (10));
           htVariables.put("Desv. Típica Muestral",new Double(0.5164));
           htVariables.put("Media Muestral",new Double(1.6));

           vsData.setVariableSets(htVariables);

           TechniqueInput technique = new TechniqueInput();
           technique.setTechniqueName("technique chi square Average Sigma");
           technique.setTechniqueType("quantitative");
           technique.setVariables(vsData);
           // Null 1.6; statistic 0.9375.
           technique.setOption("Null Hypothesis",new Double(1.6));
           technique.setOption("Alternative Hypothesis",new Integer (2));
           // Alpha 10: expected Alpha 90, bound 0.4043.
           technique.setOption("Alpha", new Double(10));
           
           
           return technique; 
       }

       /**
        * One-sided checks, null 1.6, alpha 10.
        */
       private void compareResultTechniqueChiSquareAverageSigma3_6(TechniqueOutput toData){
       	//Expected Output
           String strDataExpectedLabel = "Etiqueta";
           int intDataExpectedSize=10;
           double dblDataExpectedAverage=1.6000;
           int intDataExpectedLibertyDegree=9;
           // 0.9996 again, the largest p-value expected in the file.
           double dblDataExpectedPValue=0.9996;
           double dblDataExpectedContrastStatistic=0.9375;
           double dblDataExpectedTypicalDeviation=0.5164;
           double dblDataExpectedNullHypothesis=1.6;
           double dblDataExpectedAlpha=10;
           // √(2.4 / 14.684) ≈ 0.4043, as in 3_3.
           double dblDataExpectedLowerLimit=0.4043;
           
           //Get Result Output
           Assert.assertEquals(strDataExpectedLabel,(String)toData.getResultValue("Label"));
           Assert.assertEquals(intDataExpectedSize,((Integer)toData.getResultValue("Size")).intValue());
           Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0,0);
           Assert.assertEquals(intDataExpectedLibertyDegree,((Integer)toData.getResultValue("Liberty Degree")).intValue());
           Assert.assertEquals(dblDataExpectedPValue,Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0,0);
           Assert.assertEquals(dblDataExpectedContrastStatistic,Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0,0);
           Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0,0);
           Assert.assertEquals(dblDataExpectedNullHypothesis,Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0,0);
           Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0,0);
           Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0,0);
       }

       /**
        * Case 3_6: solves the code 2, null 1.6, alpha 10 input and compares the results.
        */
       public void testTechniqueChiSquareAverageSigma3_6(){
       	TechniqueInput techniqueInput = getDataChiSquareAverageSigma3_6();
       	TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
           compareResultTechniqueChiSquareAverageSigma3_6(techniqueOutput);
       }

    // This is to run the Tesis Of Hypothesis (Down Sided, Null Hypothesis 0.6, Alpha 5%) 
       public TechniqueInput getDataChiSquareAverageSigma3_7(){
           // Code 2 with null 0.6 and alpha 5.
           VariableSets vsData = new VariableSets();
           Hashtable htVariables = new Hashtable();

           htVariables.put("Etiqueta",new String("Etiqueta"));
           htVariables.put("Tamaño Muestral",new Integer (10));
           htVariables.put("Desv. Típica Muestral",new Double(0.5164));
           htVariables.put("Media Muestral",new Double(1.6));

           vsData.setVariableSets(htVariables);

           TechniqueInput technique = new TechniqueInput();
           technique.setTechniqueName("technique chi square Average Sigma");
           technique.setTechniqueType("quantitative");
           technique.setVariables(vsData);
           // Null 0.6: statistic 2.4 / 0.36 = 6.6667.
           technique.setOption("Null Hypothesis",new Double(0.6));
           technique.setOption("Alternative Hypothesis",new Integer (2));
           // Alpha 5: bound 0.3766, Alpha result 95.
           technique.setOption("Alpha", new Double(5));
           
           
           return technique; 
       }

       /**
        * One-sided checks, null 0.6, alpha 5.
        */
       private void compareResultTechniqueChiSquareAverageSigma3_7(TechniqueOutput toData){
       	//Expected Output
           String strDataExpectedLabel = "Etiqueta";
           int intDataExpectedSize=10;
           double dblDataExpectedAverage=1.6000;
           int intDataExpectedLibertyDegree=9;
           // 1 − 0.3282 = 0.6718, from case 2_7; this is the one null value where the code 2
           // p-value sits near the code 0 one (0.6565).
           double dblDataExpectedPValue=0.6718;
           // 6.66666… rounded to four decimals.
           double dblDataExpectedContrastStatistic=6.6667;
           double dblDataExpectedTypicalDeviation=0.5164;
           double dblDataExpectedNullHypothesis=0.6;
           double dblDataExpectedAlpha=5;
           // 0.3766 as in 3_1, below the null 0.6.
           double dblDataExpectedLowerLimit=0.3766;
           
           //Get Result Output
           Assert.assertEquals(strDataExpectedLabel,(String)toData.getResultValue("Label"));
           Assert.assertEquals(intDataExpectedSize,((Integer)toData.getResultValue("Size")).intValue());
           Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0,0);
           Assert.assertEquals(intDataExpectedLibertyDegree,((Integer)toData.getResultValue("Liberty Degree")).intValue());
           Assert.assertEquals(dblDataExpectedPValue,Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0,0);
           Assert.assertEquals(dblDataExpectedContrastStatistic,Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0,0);
           Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0,0);
           Assert.assertEquals(dblDataExpectedNullHypothesis,Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0,0);
           Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0,0);
           Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0,0);
       }

       /**
        * Case 3_7: solves the code 2, null 0.6, alpha 5 input and compares the results.
        */
       public void testTechniqueChiSquareAverageSigma3_7(){
       	TechniqueInput techniqueInput = getDataChiSquareAverageSigma3_7();
       	TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
           compareResultTechniqueChiSquareAverageSigma3_7(techniqueOutput);
       }

    // This is to run the Tesis Of Hypothesis (Down Sided, Null Hypothesis 0.6, Alpha 1%) 
       public TechniqueInput getDataChiSquareAverageSigma3_8(){
           // Code 2, null 0.6, alpha 1.
           VariableSets vsData = new VariableSets();
           Hashtable htVariables = new Hashtable();

           htVariables.put("Etiqueta",new String("Etiqueta"));
           htVariables.put("Tamaño Muestral",new Integer (10));
           htVariables.put("Desv. Típica Muestral",new Double(0.5164));
           htVariables.put("Media Muestral",new Double(1.6));

           vsData.setVariableSets(htVariables);

           TechniqueInput technique = new TechniqueInput();
           technique.setTechniqueName("technique chi square Average Sigma");
           technique.setTechniqueType("quantitative");
           technique.setVariables(vsData);
           // Null 0.6; statistic 6.6667.
           technique.setOption("Null Hypothesis",new Double(0.6));
           technique.setOption("Alternative Hypothesis",new Integer (2));
           // Alpha 1: expected Alpha 99, bound 0.3328.
           technique.setOption("Alpha", new Double(1));
           
           
           return technique; 
       }

       /**
        * One-sided checks, null 0.6, alpha 1.
        */
       private void compareResultTechniqueChiSquareAverageSigma3_8(TechniqueOutput toData){
       	//Expected Output
           String strDataExpectedLabel = "Etiqueta";
           int intDataExpectedSize=10;
           double dblDataExpectedAverage=1.6000;
           int intDataExpectedLibertyDegree=9;
           // 0.6718, unchanged by alpha.
           double dblDataExpectedPValue=0.6718;
           double dblDataExpectedContrastStatistic=6.6667;
           double dblDataExpectedTypicalDeviation=0.5164;
           double dblDataExpectedNullHypothesis=0.6;
           double dblDataExpectedAlpha=1;
           // √(2.4 / 21.666) ≈ 0.3328, as in 3_2.
           double dblDataExpectedLowerLimit=0.3328;
           
           //Get Result Output
           Assert.assertEquals(strDataExpectedLabel,(String)toData.getResultValue("Label"));
           Assert.assertEquals(intDataExpectedSize,((Integer)toData.getResultValue("Size")).intValue());
           Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0,0);
           Assert.assertEquals(intDataExpectedLibertyDegree,((Integer)toData.getResultValue("Liberty Degree")).intValue());
           Assert.assertEquals(dblDataExpectedPValue,Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0,0);
           Assert.assertEquals(dblDataExpectedContrastStatistic,Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0,0);
           Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0,0);
           Assert.assertEquals(dblDataExpectedNullHypothesis,Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0,0);
           Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0,0);
           Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0,0);
       }

       /**
        * Case 3_8: solves the code 2, null 0.6, alpha 1 input and compares the results.
        */
       public void testTechniqueChiSquareAverageSigma3_8(){
       	TechniqueInput techniqueInput = getDataChiSquareAverageSigma3_8();
       	TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
           compareResultTechniqueChiSquareAverageSigma3_8(techniqueOutput);
       }

       
    // This is to run the Tesis Of Hypothesis (Down Sided, Null Hypothesis 0.6, Alpha 10%) 
       public TechniqueInput getDataChiSquareAverageSigma3_9(){
           // Code 2, null 0.6, alpha 10: the last of the 27 option combinations.
           VariableSets vsData = new VariableSets();
           Hashtable htVariables = new Hashtable();

           htVariables.put("Etiqueta",new String("Etiqueta"));
           htVariables.put("Tamaño Muestral",new Integer (10));
           htVariables.put("Desv. Típica Muestral",new Double(0.5164));
           htVariables.put("Media Muestral",new Double(1.6));

           vsData.setVariableSets(htVariables);

           TechniqueInput technique = new TechniqueInput();
           technique.setTechniqueName("technique chi square Average Sigma");
           technique.setTechniqueType("quantitative");
           technique.setVariables(vsData);
           // Null 0.6; statistic 6.6667.
           technique.setOption("Null Hypothesis",new Double(0.6));
           technique.setOption("Alternative Hypothesis",new Integer (2));
           // Alpha 10: expected Alpha 90, bound 0.4043.
           technique.setOption("Alpha", new Double(10));
           
           
           return technique; 
       }

       /**
        * One-sided checks, null 0.6, alpha 10.
        */
       private void compareResultTechniqueChiSquareAverageSigma3_9(TechniqueOutput toData){
       	//Expected Output
           String strDataExpectedLabel = "Etiqueta";
           int intDataExpectedSize=10;
           double dblDataExpectedAverage=1.6000;
           int intDataExpectedLibertyDegree=9;
           // 0.6718 again; the null 0.6 lies above the bound 0.4043.
           double dblDataExpectedPValue=0.6718;
           double dblDataExpectedContrastStatistic=6.6667;
           double dblDataExpectedTypicalDeviation=0.5164;
           double dblDataExpectedNullHypothesis=0.6;
           double dblDataExpectedAlpha=10;
           // √(2.4 / 14.684) ≈ 0.4043, as in 3_3.
           double dblDataExpectedLowerLimit=0.4043;
           
           //Get Result Output
           Assert.assertEquals(strDataExpectedLabel,(String)toData.getResultValue("Label"));
           Assert.assertEquals(intDataExpectedSize,((Integer)toData.getResultValue("Size")).intValue());
           Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0,0);
           Assert.assertEquals(intDataExpectedLibertyDegree,((Integer)toData.getResultValue("Liberty Degree")).intValue());
           Assert.assertEquals(dblDataExpectedPValue,Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0,0);
           Assert.assertEquals(dblDataExpectedContrastStatistic,Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0,0);
           Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0,0);
           Assert.assertEquals(dblDataExpectedNullHypothesis,Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0,0);
           Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0,0);
           Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0,0);
       }

       /**
        * Case 3_9: solves the last input and compares it; like the others it shares nothing with
        * earlier cases but the sample values copied into its builder.
        */
       public void testTechniqueChiSquareAverageSigma3_9(){
       	TechniqueInput techniqueInput = getDataChiSquareAverageSigma3_9();
       	TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
           compareResultTechniqueChiSquareAverageSigma3_9(techniqueOutput);
       }
	
}
