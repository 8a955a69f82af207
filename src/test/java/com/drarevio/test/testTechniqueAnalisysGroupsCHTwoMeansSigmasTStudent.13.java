package com.drarevio.test;

import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableSets;

import java.util.Hashtable;

import junit.framework.Assert;
import junit.framework.TestCase;

/**
 * Each test feeds the same two-group summary (sizes 7 and 10, with given means and standard
 * deviations) to the technique. Only the Alpha option differs between 1_35, 1_36 and 1_37, so only
 * Alpha, the interval width and the lower limit change; every other expected value must stay
 * identical in all three comparison methods.
 */
public class testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent extends TestCase {
    /**
     * The test methods call solve on this field directly, so it must be set before any of them
     * runs.
     */
    private ITechnique technique;

    /**
     * Builds the input from summary statistics rather than raw observations. Map keys are matched
     * by exact string, so the accents and the "ñ" must be kept as written.
     */
    public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_35() {
        VariableSets vsData = new VariableSets();
        // Hashtable rejects null keys and values, so every group figure has to be supplied as a
        // real object.
        Hashtable htVariables = new Hashtable();

        htVariables.put("Nombre Grupo 1", new String("Valoracion"));
        htVariables.put("Nombre Grupo 2", new String("Grupo"));
        htVariables.put("Tamaño Grupo 1", new Integer(7));
        htVariables.put("Tamaño Grupo 2", new Integer(10));
        // Together with the sizes these give the standard errors of the means, for example 9.8561
        // / sqrt(7) = 3.7253.
        htVariables.put("Desv. Típica Grupo 1", new Double(9.8561));
        htVariables.put("Desv. Típica Grupo 2", new Double(8.8669));
        htVariables.put("Media Grupo 1", new Double(25.8571));
        htVariables.put("Media Grupo 2", new Double(26.2000));
        vsData.setVariableSets(htVariables);

        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        // The hypothesised difference is subtracted from the observed one in the t statistic, so
        // changing it changes the expected t and p values.
        technique.setOption("Null Hypothesis", new Double(-1.00));
        technique.setOption("Alternative Hypothesis", new Integer(2));
        // Alpha is given as a percentage, and the output reports 100 minus it, so 5.00 here is
        // expected back as 95.00.
        technique.setOption("Alpha", new Double(5.00));
        technique.setOption("Equality", new Integer(0));

        return technique;
    }

    /**
     * Every double result is rounded to four decimals and compared with zero tolerance. Expected
     * constants must therefore be the exact four-decimal rounding, not an approximation.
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
        // Standard deviation over the square root of the size: 9.8561 / 2.6458 = 3.7253 and 8.8669
        // / 3.1623 = 2.8040.
        double dblDataExpectedStandarErrorMean1 = 3.7253;
        double dblDataExpectedStandarErrorMean2 = 2.8040;
        String strDataExpectedSigns = "-";
        double dblDataExpectedNullHypothesis = -1.00;
        double dblDataExpectedAlpha = 95.00;
        // sqrt(3.7253^2 + 2.8040^2) = sqrt(21.740) = 4.6626, so the two variances are added rather
        // than pooled.
        double dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
        // Non-integer degrees of freedom: 21.740^2 / (13.878^2 / 6 + 7.862^2 / 9) = 472.63 / 38.97
        // = 12.129, not n1 + n2 - 2 = 15.
        double dblDataExpectedLibertyDegree = 12.1290;
        // 25.8571 - 26.2000; the sign follows the order of group 1 minus group 2.
        double dblDataExpectedDifferenceMeans = -0.3429;
        // Width is a one-sided t quantile times the standard error: 1.7807 * 4.6626 = 8.3027, near
        // the 95% quantile of t with 12 degrees of freedom.
        double dblDataExpectedIntervalWide = 8.3027;
        // (-0.3429 - (-1.00)) / 4.6626 = 0.6571 / 4.6626 = 0.1409.
        double dblDataExpectedTValue = 0.1409;
        // About 0.4451 is the upper tail area beyond 0.1409 for t with 12.13 degrees of freedom, a
        // one-sided value. It does not change with alpha.
        double dblDataExpectedPValue = 0.4451;
        // Lower limit is the difference minus the width: -0.3429 - 8.3027 = -8.6456. No upper
        // limit is asserted.
        double dblDataExpectedLowerLimit = -8.6456;

        // Name variable 1
        Assert.assertEquals(strDataExpectedLabel1, (String)toData.getResultValue("Name Variable First"));

        // Name variable 2
        Assert.assertEquals(strDataExpectedLabel2, (String)toData.getResultValue("Name Variable Second"));

        // Size variable 1
        Assert.assertEquals(intDataExpectedSize1, ((Integer)toData.getResultValue("Size Variable First")).intValue());

        // Size variable 2
        Assert.assertEquals(intDataExpectedSize2, ((Integer)toData.getResultValue("Size Variable Second")).intValue());

        // Math.round rounds halves toward positive infinity, so a negative value ending in 5 at
        // the fifth decimal rounds up, for example -3428.5 becomes -3428. A result stored as
        // another type, or missing, makes the cast or doubleValue throw, and the test errors
        // instead of failing.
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
     * Builds the 5% alpha input, solves it and checks every reported output.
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
     * Same data as 1_35, with Alpha changed to 1.00.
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
            vsData.setVariableSets(htVariables);

            TechniqueInput technique = new TechniqueInput();
            technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
            technique.setTechniqueType("quantitative");
            technique.setVariables(vsData);
            technique.setOption("Null Hypothesis", new Double(-1.00));
            technique.setOption("Alternative Hypothesis", new Integer(2));
            technique.setOption("Alpha", new Double(1.00));
            technique.setOption("Equality", new Integer(0));

            return technique;
    }

    /**
     * Expected values for a 1% alpha. Only Alpha, the width and the lower limit differ from 1_35.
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
        double dblDataExpectedAlpha = 99.00;
        double dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
        double dblDataExpectedLibertyDegree = 12.1290;
        double dblDataExpectedDifferenceMeans = -0.3429;
        // 2.6767 * 4.6626 = 12.4804, a larger quantile because alpha is smaller.
        double dblDataExpectedIntervalWide = 12.4804;
        double dblDataExpectedTValue = 0.1409;
        double dblDataExpectedPValue = 0.4451;
        // -0.3429 - 12.4804 = -12.8233.
        double dblDataExpectedLowerLimit = -12.8233;

        // Name variable 1
        Assert.assertEquals(strDataExpectedLabel1, (String)toData.getResultValue("Name Variable First"));

        // Name variable 2
        Assert.assertEquals(strDataExpectedLabel2, (String)toData.getResultValue("Name Variable Second"));

        // Size variable 1
        Assert.assertEquals(intDataExpectedSize1, ((Integer)toData.getResultValue("Size Variable First")).intValue());

        // Size variable 2
        Assert.assertEquals(intDataExpectedSize2, ((Integer)toData.getResultValue("Size Variable Second")).intValue());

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
     * Builds the 1% alpha input, solves it and checks every reported output.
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
     * Same data as 1_35, with Alpha changed to 10.00.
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
            vsData.setVariableSets(htVariables);

            TechniqueInput technique = new TechniqueInput();
            technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
            technique.setTechniqueType("quantitative");
            technique.setVariables(vsData);
            technique.setOption("Null Hypothesis", new Double(-1.00));
            technique.setOption("Alternative Hypothesis", new Integer(2));
            technique.setOption("Alpha", new Double(10.00));
            technique.setOption("Equality", new Integer(0));
        return technique;
    }

    /**
     * Expected values for a 10% alpha. Only Alpha, the width and the lower limit differ from 1_35.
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
        double dblDataExpectedAlpha = 90.00;
        double dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
        double dblDataExpectedLibertyDegree = 12.1290;
        double dblDataExpectedDifferenceMeans = -0.3429;
        // 1.3554 * 4.6626 = 6.3196, a smaller quantile because alpha is larger.
        double dblDataExpectedIntervalWide = 6.3196;
        double dblDataExpectedTValue = 0.1409;
        double dblDataExpectedPValue = 0.4451;
        // -0.3429 - 6.3196 = -6.6625.
        double dblDataExpectedLowerLimit = -6.6625;

        // Name variable 1
        Assert.assertEquals(strDataExpectedLabel1, (String)toData.getResultValue("Name Variable First"));

        // Name variable 2
        Assert.assertEquals(strDataExpectedLabel2, (String)toData.getResultValue("Name Variable Second"));

        // Size variable 1
        Assert.assertEquals(intDataExpectedSize1, ((Integer)toData.getResultValue("Size Variable First")).intValue());

        // Size variable 2
        Assert.assertEquals(intDataExpectedSize2, ((Integer)toData.getResultValue("Size Variable Second")).intValue());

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
     * Builds the 10% alpha input, solves it and checks every reported output.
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
