package com.drarevio.test;

import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableSets;

import java.util.Hashtable;

import junit.framework.Assert;
import junit.framework.TestCase;

/**
 * Each case feeds the technique two groups' summary statistics (size, mean, standard deviation),
 * not raw values, and checks every result to four decimals. Cases 1_15 to 1_17 share the same
 * groups and differ only in Null Hypothesis and Alpha, so results that depend only on the groups
 * repeat across them.
 */
public class testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent  extends TestCase {

    /**
     * Every test calls solve on this field, so it must hold the technique before any test method
     * runs.
     */
    private ITechnique technique;

    public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_14() {
        TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_14();
        TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
        compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_14(techniqueOutput);
    }

    /**
     * Inputs go in under the Spanish keys below, but results are read back under different English
     * keys, so renaming a key on one side does not rename it on the other.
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
        vsData.setVariableSets(htVariables);
        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        // Alpha is given as a percentage and reported back as 100 minus this value, so 1.0 here is
        // checked as 99.0.
        technique.setOption("Null Hypothesis", new Double(0.0));
        technique.setOption("Alternative Hypothesis", new Integer(2));
        technique.setOption("Alpha", new Double(1.0));
        technique.setOption("Equality", new Integer(1));
        return technique;
    }

    /**
     * Each double is rounded half-up to four decimals and compared with zero tolerance, so every
     * expected constant must carry exactly the four decimals of the rounded result; a value with a
     * fifth decimal can never match.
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
        // The standard error of each mean is its deviation over the square root of its size:
        // 9.8561 / sqrt(7) = 3.7253 and 8.8669 / sqrt(10) = 2.8040.
        double dblDataExpectedStandarErrorMean1 = 3.7253;
        double dblDataExpectedStandarErrorMean2 = 2.8040;
        // The pooled variance weights each variance by size minus one: (6 * 9.8561² + 9 * 8.8669²)
        // / 15 = 86.0302.
        String strDataExpectedSetVariance = "Varianza Conjunta:            86.0302";
        // sqrt(86.0302 * (1/7 + 1/10)) = 4.5709; the degrees of freedom are 7 + 10 - 2 = 15.
        double dblDataExpectedStandarErrorDifferenceMeans = 4.5709;
        //Grados de Libertad	15.0000
        double dblDataExpectedLibertyDegree = 15.0;
        // The difference is group 1 minus group 2: 25.8571 - 26.2 = -0.3429, so swapping the
        // groups flips the sign of this, the t value and the lower limit.
        double dblDataExpectedDifferenceMeans = -0.3429;
        // The width is a Student t factor for 15 degrees of freedom times 4.5709: 11.8957 / 4.5709
        // ≈ 2.6025, the 0.99 quantile, so the width grows as Alpha shrinks.
        double dblDataExpectedIntervalWide = 11.8957;
        // t = (difference - Null Hypothesis) / 4.5709 = -0.3429 / 4.5709 = -0.0750.
        double dblDataExpectedTValue = -0.0750;
        // This is the area of t with 15 degrees of freedom above the t value, just over one half
        // because t is slightly negative.
        double dblDataExpectedPValue = 0.5294;
        //Signos: Conclusión del contraste	-
        String strDataExpectedSigns = "-";
        //H0	0
        double dblDataExpectedNullHypothesis = 0.0;
        // Input Alpha 1.0 read back as 100 - 1 = 99.
        double dblDataExpectedAlpha = 99.0;
        // The lower limit is the difference minus the width: -0.3429 - 11.8957 = -12.2386.
        double dblDataExpectedLowerLimit = -12.2386;
        
        //END EXPECTED VALUES
        //Check data expected with data got
        Assert.assertEquals(strDataExpectedLabel1, (String) toData.getResultValue("Name Variable First"));
        Assert.assertEquals(strDataExpectedLabel2, (String) toData.getResultValue("Name Variable Second"));
        // Sizes must come back as Integer; any other type makes the cast throw ClassCastException,
        // and a missing key makes intValue throw NullPointerException.
        Assert.assertEquals(intDataExpectedSize1, ((Integer) toData.getResultValue("Size Variable First")).intValue());
        Assert.assertEquals(intDataExpectedSize2, ((Integer) toData.getResultValue("Size Variable Second")).intValue());
        // Math.round rounds halves toward positive infinity, so for negative results a fifth
        // decimal of exactly 5 rounds toward zero.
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
     * Only Alpha 1 sets this case apart from 1_16, which changes only the width, the lower limit
     * and the reported Alpha.
     */
    public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_15() {
        TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_15();
        TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
        compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_15(techniqueOutput);
    }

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
        vsData.setVariableSets(htVariables);
        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        technique.setOption("Null Hypothesis", new Double(0.0));
        technique.setOption("Alternative Hypothesis", new Integer(2));
        // With Alpha 10 the factor drops to 6.1278 / 4.5709 ≈ 1.3406, the 0.90 quantile.
        technique.setOption("Alpha", new Double(10.0));
        technique.setOption("Equality", new Integer(1));
        return technique;
    }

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
        double dblDataExpectedStandarErrorDifferenceMeans = 4.5709;
        //Grados de Libertad	15.0000
        double dblDataExpectedLibertyDegree = 15.0;
        double dblDataExpectedDifferenceMeans = -0.3429;
        double dblDataExpectedIntervalWide = 6.1278;
        double dblDataExpectedTValue = -0.0750;
        // The t value and p value equal those of 1_15 because Null Hypothesis is unchanged; Alpha
        // affects only the width and the limit.
        double dblDataExpectedPValue = 0.5294;
        //Signos: Conclusión del contraste	-
        String strDataExpectedSigns = "-";
        //H0	0
        double dblDataExpectedNullHypothesis = 0.0;
        //Alfa(%)	90
        double dblDataExpectedAlpha = 90.0;
        // -0.3429 - 6.1278 = -6.4707.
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
        Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double) toData.getResultValue("Lower Limit")).doubleValue() * 10000) / 10000.0000, 0.0000);
        Assert.assertEquals(dblDataExpectedTValue, Math.round(((Double) toData.getResultValue("dTValue")).doubleValue() * 10000) / 10000.0000, 0.0000);
        Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double) toData.getResultValue("dPValue")).doubleValue() * 10000) / 10000.0000, 0.0000);
    }

    public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_16() {
        TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_16();
        TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
        compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_16(techniqueOutput);
    }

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
        vsData.setVariableSets(htVariables);
        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        // A nonzero Null Hypothesis shifts the t value and p value but leaves the width and lower
        // limit unchanged.
        technique.setOption("Null Hypothesis", new Double(-1.0));
        technique.setOption("Alternative Hypothesis", new Integer(2));
        technique.setOption("Alpha", new Double(5.0));
        technique.setOption("Equality", new Integer(1));
        return technique;
    }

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
        double dblDataExpectedStandarErrorDifferenceMeans = 4.5709;
        //Grados de Libertad	15.0000
        double dblDataExpectedLibertyDegree = 15.0;
        double dblDataExpectedDifferenceMeans = -0.3429;
        // 8.0130 / 4.5709 ≈ 1.7531, the 0.95 quantile for Alpha 5.
        double dblDataExpectedIntervalWide = 8.0130;
        // (-0.3429 - (-1.0)) / 4.5709 = 0.6571 / 4.5709 = 0.1438.
        double dblDataExpectedTValue = 0.1438;
        // The upper-tail area beyond a positive t of 0.1438 now falls below one half.
        double dblDataExpectedPValue = 0.4438;
        //Signos: Conclusión del contraste	-
        String strDataExpectedSigns = "-";
        // Null Hypothesis is reported back unchanged, sign included.
        double dblDataExpectedNullHypothesis = -1.0;
        // Input Alpha 5.0 read back as 100 - 5 = 95.
        double dblDataExpectedAlpha = 95.0;
        // The limit is built around the difference, not around Null Hypothesis: -0.3429 - 8.0130 =
        // -8.3559, the same as Alpha 5 with Null Hypothesis 0 would give.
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

}
