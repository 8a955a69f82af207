package com.drarevio.test;

import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableInfo;
import com.drarevio.stat.VariableSets;

import java.util.Hashtable;

import junit.framework.TestCase;

/**
 * Each case feeds the same two variables and changes only the options. Means, deviations, standard
 * errors, degrees of freedom, t and p therefore stay identical across cases. Only Alpha, the
 * interval width and the lower limit move with the confidence level.
 */
public class testTechniqueAnalisysGroupsTStudent extends TestCase{

    private ITechnique technique;

    private void compareResultTechniqueAnalisysGroupsTStudent1_17(TechniqueOutput toData){
        String strDataExpectedLabel1 = "Valoracion";
        String strDataExpectedLabel2 = "Grupo";

        int    intDataExpectedSize1 = 7;
        int    intDataExpectedSize2 = 10;

        double dblDataExpectedAverage1 = 25.8571 ;
        double dblDataExpectedAverage2 = 26.2000 ;
        double dblDataExpectedTypicalDeviation1 = 9.8561 ;
        double dblDataExpectedTypicalDeviation2 = 8.8669 ;
        // Each standard error is the deviation over the square root of the size, e.g. 9.8561 / √7
        // ≈ 3.7253 and 8.8669 / √10 ≈ 2.8040.
        double dblDataExpectedStandarErrorMean1 = 3.7253 ;
        double dblDataExpectedStandarErrorMean2 = 2.8040 ;
        String strDataExpectedSetVariance = "Varianza Conjunta:            86.0305";
        // From the figures above, the pooled variance is (6·9.8561² + 9·8.8669²) / 15 ≈ 86.0305,
        // and the standard error of the difference is √(86.0305 · (1/7 + 1/10)) ≈ 4.5709.
        double dblDataExpectedStandarErrorDifferenceMeans = 4.5709 ;
        // Pooled form: 7 + 10 − 2 = 15 degrees of freedom.
        double dblDataExpectedLibertyDegree = 15 ;
        double dblDataExpectedDifferenceMeans = -0.3429 ;
        // The width is the standard error of the difference times a one-sided t quantile: 8.0130 /
        // 4.5709 ≈ 1.753, the 95% Student t quantile for 15 degrees of freedom.
        double dblDataExpectedIntervalWide = 8.0130 ;
        // The t value is measured against the null hypothesis of −1, not zero: (−0.3429 − (−1)) /
        // 4.5709 ≈ 0.1438.
        double dblDataExpectedTValue = 0.1438 ;
        // 0.4438 is the one-tailed probability beyond t = 0.1438 with 15 degrees of freedom.
        double dblDataExpectedPValue = 0.4438 ;
        String strDataExpectedSigns = "-" ;
        double dblDataExpectedNullHypothesis = -1 ;
        double dblDataExpectedAlpha = 95.0 ;
        // The lower limit is the difference minus the width: −0.3429 − 8.0130 = −8.3559.
        double dblDataExpectedLowerLimit =  -8.3559 ;

        // Numeric results are rounded to four decimals before the exact comparison
        assertEquals(strDataExpectedLabel1, (String)toData.getResultValue("Name Variable First"));
        assertEquals(strDataExpectedLabel2, (String)toData.getResultValue("Name Variable Second"));
        // The casts fix the result types. A missing key throws NullPointerException on intValue()
        // or doubleValue(), and a value of another type throws ClassCastException, so the test
        // ends in an error rather than an assertion failure.
        assertEquals(intDataExpectedSize1, ((Integer)toData.getResultValue("Size Variable First")).intValue());
        assertEquals(intDataExpectedSize2, ((Integer)toData.getResultValue("Size Variable Second")).intValue());
        // A zero delta still works: the long divided by 10000.0 gives the same double as the
        // four-decimal literal. Each expected constant must be exactly that rounding, and
        // Math.round sends a fifth-decimal half upward.
        assertEquals(dblDataExpectedAverage1, (Math.round(((Double)toData.getResultValue("dMean1")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedAverage2, (Math.round(((Double)toData.getResultValue("dMean2")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedTypicalDeviation1, (Math.round(((Double)toData.getResultValue("dStdDev1")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedTypicalDeviation2, (Math.round(((Double)toData.getResultValue("dStdDev2")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedStandarErrorMean1, (Math.round(((Double)toData.getResultValue("dEEM1")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedStandarErrorMean2, (Math.round(((Double)toData.getResultValue("dEEM2")).doubleValue() *10000)/10000.0 ), 0);
        assertEquals(dblDataExpectedStandarErrorDifferenceMeans, (Math.round(((Double)toData.getResultValue("dEEDifMedias")).doubleValue() *10000)/10000.0) , 0);
        assertEquals(dblDataExpectedLibertyDegree, (Math.round(((Double)toData.getResultValue("dGL")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedDifferenceMeans, (Math.round(((Double)toData.getResultValue("dDifMeans")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedIntervalWide, (Math.round(((Double)toData.getResultValue("dIntervalWide")).doubleValue() *10000)/10000.0), 0);
        assertEquals(strDataExpectedSigns, (String)toData.getResultValue("Signs"));
        assertEquals(dblDataExpectedNullHypothesis, (Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedAlpha, (Math.round(((Double)toData.getResultValue("Alpha")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedLowerLimit, (Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue() *10000)/10000.0) , 0);
        assertEquals(dblDataExpectedTValue, (Math.round(((Double)toData.getResultValue("dTValue")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedPValue, (Math.round(((Double)toData.getResultValue("dPValue")).doubleValue() *10000)/10000.0), 0);
    }

    public void testTechniqueAnalisysGroupsTStudent1_17(){
        TechniqueInput techniqueInput = getDataTechniqueAnalisysGroupsTStudent1_17();
        TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
        compareResultTechniqueAnalisysGroupsTStudent1_17(techniqueOutput);
    }

    /**
     * Every call builds a new map and input, so options set for one test never reach another.
     */
    public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_18() {
        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();

        VariableInfo viData1 = this.getData1TechniqueAnalisysGroupsTStudent();
        VariableInfo viData2 = this.getData2TechniqueAnalisysGroupsTStudent();

        htVariables.put("Variable Respuesta", viData1);
        htVariables.put("Variable Explicativa", viData2);
        vsData.setVariableSets(htVariables);
        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName("TechniqueAnalisysGroupsTStudent");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        // With a null hypothesis of −1 the expected t is (−0.3429 + 1) / 4.5709 ≈ 0.1438.
        technique.setOption("Null Hypothesis", new Double(-1));
        technique.setOption("Alternative Hypothesis", new Integer(2));
        // Alpha goes in as the percentage of error and comes back as the confidence level, so 1
        // here is expected as 99.0.
        technique.setOption("Alpha", new Double(1));
        // With Equality 1 the expected figures follow the pooled-variance form, with 15 degrees of
        // freedom.
        technique.setOption("Equality", new Integer(1));
        return technique;
    }


    /**
     * Same checks as the 95% case. Only the width, Alpha and lower limit differ.
     */
    private void compareResultTechniqueAnalisysGroupsTStudent1_18(TechniqueOutput toData){
        String strDataExpectedLabel1 = "Valoracion";
        String strDataExpectedLabel2 = "Grupo";

        int    intDataExpectedSize1 = 7;
        int    intDataExpectedSize2 = 10;

        double dblDataExpectedAverage1 = 25.8571 ;
        double dblDataExpectedAverage2 = 26.2000 ;
        double dblDataExpectedTypicalDeviation1 = 9.8561 ;
        double dblDataExpectedTypicalDeviation2 = 8.8669 ;
        double dblDataExpectedStandarErrorMean1 = 3.7253 ;
        double dblDataExpectedStandarErrorMean2 = 2.8040 ;
        String strDataExpectedSetVariance = "Varianza Conjunta:            86.0305";
        double dblDataExpectedStandarErrorDifferenceMeans = 4.5709 ;
        double dblDataExpectedLibertyDegree = 15 ;
        double dblDataExpectedDifferenceMeans = -0.3429 ;
        // 11.8957 / 4.5709 ≈ 2.602, the 99% one-sided t quantile for 15 degrees of freedom.
        double dblDataExpectedIntervalWide = 11.8957 ;
        double dblDataExpectedTValue = 0.1438 ;
        double dblDataExpectedPValue = 0.4438 ;
        String strDataExpectedSigns = "-" ;
        double dblDataExpectedNullHypothesis = -1 ;
        double dblDataExpectedAlpha = 99.0 ;
        // −0.3429 − 11.8957 = −12.2386.
        double dblDataExpectedLowerLimit =  -12.2386 ;

        assertEquals(strDataExpectedLabel1, (String)toData.getResultValue("Name Variable First"));
        assertEquals(strDataExpectedLabel2, (String)toData.getResultValue("Name Variable Second"));
        assertEquals(intDataExpectedSize1, ((Integer)toData.getResultValue("Size Variable First")).intValue());
        assertEquals(intDataExpectedSize2, ((Integer)toData.getResultValue("Size Variable Second")).intValue());
        assertEquals(dblDataExpectedAverage1, (Math.round(((Double)toData.getResultValue("dMean1")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedAverage2, (Math.round(((Double)toData.getResultValue("dMean2")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedTypicalDeviation1, (Math.round(((Double)toData.getResultValue("dStdDev1")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedTypicalDeviation2, (Math.round(((Double)toData.getResultValue("dStdDev2")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedStandarErrorMean1, (Math.round(((Double)toData.getResultValue("dEEM1")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedStandarErrorMean2, (Math.round(((Double)toData.getResultValue("dEEM2")).doubleValue() *10000)/10000.0 ), 0);
        assertEquals(dblDataExpectedStandarErrorDifferenceMeans, (Math.round(((Double)toData.getResultValue("dEEDifMedias")).doubleValue() *10000)/10000.0) , 0);
        assertEquals(dblDataExpectedLibertyDegree, (Math.round(((Double)toData.getResultValue("dGL")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedDifferenceMeans, (Math.round(((Double)toData.getResultValue("dDifMeans")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedIntervalWide, (Math.round(((Double)toData.getResultValue("dIntervalWide")).doubleValue() *10000)/10000.0), 0);
        assertEquals(strDataExpectedSigns, (String)toData.getResultValue("Signs"));
        assertEquals(dblDataExpectedNullHypothesis, (Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedAlpha, (Math.round(((Double)toData.getResultValue("Alpha")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedLowerLimit, (Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue() *10000)/10000.0) , 0);
        assertEquals(dblDataExpectedTValue, (Math.round(((Double)toData.getResultValue("dTValue")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedPValue, (Math.round(((Double)toData.getResultValue("dPValue")).doubleValue() *10000)/10000.0), 0);
    }

    public void testTechniqueAnalisysGroupsTStudent1_18(){
        TechniqueInput techniqueInput = getDataTechniqueAnalisysGroupsTStudent1_18();
        TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
        compareResultTechniqueAnalisysGroupsTStudent1_18(techniqueOutput);
    }

    public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_19() {
        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();

        VariableInfo viData1 = this.getData1TechniqueAnalisysGroupsTStudent();
        VariableInfo viData2 = this.getData2TechniqueAnalisysGroupsTStudent();

        htVariables.put("Variable Respuesta", viData1);
        htVariables.put("Variable Explicativa", viData2);
        vsData.setVariableSets(htVariables);
        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName("TechniqueAnalisysGroupsTStudent");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        technique.setOption("Null Hypothesis", new Double(-1));
        technique.setOption("Alternative Hypothesis", new Integer(2));
        // Alpha 10 is expected back as a 90.0 confidence level.
        technique.setOption("Alpha", new Double(10));
        technique.setOption("Equality", new Integer(1));
        return technique;
    }


    private void compareResultTechniqueAnalisysGroupsTStudent1_19(TechniqueOutput toData){
        String strDataExpectedLabel1 = "Valoracion";
        String strDataExpectedLabel2 = "Grupo";

        int    intDataExpectedSize1 = 7;
        int    intDataExpectedSize2 = 10;

        double dblDataExpectedAverage1 = 25.8571 ;
        double dblDataExpectedAverage2 = 26.2000 ;
        double dblDataExpectedTypicalDeviation1 = 9.8561 ;
        double dblDataExpectedTypicalDeviation2 = 8.8669 ;
        double dblDataExpectedStandarErrorMean1 = 3.7253 ;
        double dblDataExpectedStandarErrorMean2 = 2.8040 ;
        String strDataExpectedSetVariance = "Varianza Conjunta:            86.0305";
        double dblDataExpectedStandarErrorDifferenceMeans = 4.5709 ;
        double dblDataExpectedLibertyDegree = 15 ;
        double dblDataExpectedDifferenceMeans = -0.3429 ;
        // 6.1278 / 4.5709 ≈ 1.341, the 90% one-sided t quantile for 15 degrees of freedom.
        double dblDataExpectedIntervalWide = 6.1278 ;
        double dblDataExpectedTValue = 0.1438 ;
        double dblDataExpectedPValue = 0.4438 ;
        String strDataExpectedSigns = "-" ;
        double dblDataExpectedNullHypothesis = -1 ;
        double dblDataExpectedAlpha = 90.0 ;
        // Difference and width are rounded separately, so −0.3429 − 6.1278 = −6.4707 is one digit
        // off the rounded limit. Derive expected limits from unrounded values.
        double dblDataExpectedLowerLimit =  -6.4706 ;

        assertEquals(strDataExpectedLabel1, (String)toData.getResultValue("Name Variable First"));
        assertEquals(strDataExpectedLabel2, (String)toData.getResultValue("Name Variable Second"));
        assertEquals(intDataExpectedSize1, ((Integer)toData.getResultValue("Size Variable First")).intValue());
        assertEquals(intDataExpectedSize2, ((Integer)toData.getResultValue("Size Variable Second")).intValue());
        assertEquals(dblDataExpectedAverage1, (Math.round(((Double)toData.getResultValue("dMean1")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedAverage2, (Math.round(((Double)toData.getResultValue("dMean2")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedTypicalDeviation1, (Math.round(((Double)toData.getResultValue("dStdDev1")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedTypicalDeviation2, (Math.round(((Double)toData.getResultValue("dStdDev2")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedStandarErrorMean1, (Math.round(((Double)toData.getResultValue("dEEM1")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedStandarErrorMean2, (Math.round(((Double)toData.getResultValue("dEEM2")).doubleValue() *10000)/10000.0 ), 0);
        assertEquals(dblDataExpectedStandarErrorDifferenceMeans, (Math.round(((Double)toData.getResultValue("dEEDifMedias")).doubleValue() *10000)/10000.0) , 0);
        assertEquals(dblDataExpectedLibertyDegree, (Math.round(((Double)toData.getResultValue("dGL")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedDifferenceMeans, (Math.round(((Double)toData.getResultValue("dDifMeans")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedIntervalWide, (Math.round(((Double)toData.getResultValue("dIntervalWide")).doubleValue() *10000)/10000.0), 0);
        assertEquals(strDataExpectedSigns, (String)toData.getResultValue("Signs"));
        assertEquals(dblDataExpectedNullHypothesis, (Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedAlpha, (Math.round(((Double)toData.getResultValue("Alpha")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedLowerLimit, (Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue() *10000)/10000.0) , 0);
        assertEquals(dblDataExpectedTValue, (Math.round(((Double)toData.getResultValue("dTValue")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedPValue, (Math.round(((Double)toData.getResultValue("dPValue")).doubleValue() *10000)/10000.0), 0);
    }

    public void testTechniqueAnalisysGroupsTStudent1_19(){
        TechniqueInput techniqueInput = getDataTechniqueAnalisysGroupsTStudent1_19();
        TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
        compareResultTechniqueAnalisysGroupsTStudent1_19(techniqueOutput);
    }

    public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_20() {
        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();

        VariableInfo viData1 = this.getData1TechniqueAnalisysGroupsTStudent();
        VariableInfo viData2 = this.getData2TechniqueAnalisysGroupsTStudent();

        htVariables.put("Variable Respuesta", viData1);
        htVariables.put("Variable Explicativa", viData2);
        vsData.setVariableSets(htVariables);
        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName("TechniqueAnalisysGroupsTStudent");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        technique.setOption("Null Hypothesis", new Double(0));
        technique.setOption("Alternative Hypothesis", new Integer(0));
        technique.setOption("Alpha", new Double(5));
        technique.setOption("Equality", new Integer(0));
        return technique;
    }

}
