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
 * Tests of the two-group Student t technique. Every case feeds the same two variables and changes
 * only the options, so the sample figures stay fixed while the alpha-dependent ones move.
 */
public class testTechniqueAnalisysGroupsTStudent extends TestCase {
    private ITechnique technique;

    /**
     * Expected output for alpha option 5. The figures are internally consistent, so if one of them
     * changes, its partners here should change with it.
     */
    private void compareResultTechniqueAnalisysGroupsTStudent1_26(TechniqueOutput toData) {
        String strDataExpectedLabel1 = "Valoracion";
        String strDataExpectedLabel2 = "Grupo";
        int intDataExpectedSize1 = 7;
        int intDataExpectedSize2 = 10;
        // These are the group means. 25.8571 is 181 / 7 rounded to four places, and 26.2000 is 262
        // / 10.
        double dblDataExpectedAverage1 = 25.8571;
        double dblDataExpectedAverage2 = 26.2000;
        double dblDataExpectedTypicalDeviation1 = 9.8561;
        double dblDataExpectedTypicalDeviation2 = 8.8669;
        // Each standard error of the mean is the deviation over the square root of the size. For
        // example, 9.8561 / sqrt(7) = 3.7253 and 8.8669 / sqrt(10) = 2.8040.
        double dblDataExpectedStandarErrorMean1 = 3.7253;
        double dblDataExpectedStandarErrorMean2 = 2.8040;
        String strDataExpectedSigns = "+";
        double dblDataExpectedNullHypothesis = 0.0000;
        double dblDataExpectedAlpha = 95.0000;
        // This is sqrt(3.7253^2 + 2.8040^2) = sqrt(13.878 + 7.862) = 4.6626, which uses separate
        // group variances rather than a pooled one.
        double dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
        // The degrees of freedom are not a whole number, which matches the Welch-Satterthwaite
        // form: 21.74^2 / (13.878^2 / 6 + 7.862^2 / 9) = 12.129.
        double dblDataExpectedLibertyDegree = 12.1290;
        // The difference is the first mean minus the second: 25.8571 - 26.2000.
        double dblDataExpectedDifferenceMeans = -0.3429;
        // The width is a t quantile times 4.6626. Here 8.3027 / 4.6626 = 1.781, which fits a
        // one-sided 5% critical value at about 12 degrees of freedom.
        double dblDataExpectedIntervalWide = 8.3027;
        // The t value is the difference over its standard error: -0.3429 / 4.6626 = -0.0735.
        double dblDataExpectedTValue = -0.0735;
        // A p value just under 0.5 for t near zero shows a one-sided tail probability. The t value
        // and p value do not depend on alpha, so they are the same in every case.
        double dblDataExpectedPValue = 0.4713;
        // The upper limit is the difference plus the width: -0.3429 + 8.3027 = 7.9598.
        double dblDataExpectedUpperLimit = 7.9598;

        Assert.assertEquals(strDataExpectedLabel1, (String) toData.getResultValue("Name Variable First"));
        Assert.assertEquals(strDataExpectedLabel2, (String) toData.getResultValue("Name Variable Second"));
        Assert.assertEquals(intDataExpectedSize1, ((Integer) toData.getResultValue("Size Variable First")).intValue());
        Assert.assertEquals(intDataExpectedSize2, ((Integer) toData.getResultValue("Size Variable Second")).intValue());

        // Rounding to four places first lets the check use a delta of 0.0 against the four-place
        // literal. For example, 25.857142 times 10000 rounds to 258571, giving 25.8571.
        Assert.assertEquals(dblDataExpectedAverage1, Math.round((((Double) toData.getResultValue("dMean1")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedAverage2, Math.round((((Double) toData.getResultValue("dMean2")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round((((Double) toData.getResultValue("dStdDev1")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round((((Double) toData.getResultValue("dStdDev2")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round((((Double) toData.getResultValue("dEEM1")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round((((Double) toData.getResultValue("dEEM2")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round((((Double) toData.getResultValue("dEEDifMedias")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round((((Double) toData.getResultValue("dGL")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round((((Double) toData.getResultValue("dDifMeans")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedIntervalWide, Math.round((((Double) toData.getResultValue("dIntervalWide")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(strDataExpectedSigns, (String) toData.getResultValue("Signs"));

        Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round((((Double) toData.getResultValue("Null Hypothesis")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedAlpha, Math.round((((Double) toData.getResultValue("Alpha")).doubleValue()) * 10000) / 10000.0, 0.0);

        Assert.assertEquals(dblDataExpectedUpperLimit, Math.round((((Double) toData.getResultValue("Upper Limit")).doubleValue()) * 10000) / 10000.0, 0.0);
        // The int delta 0 widens to 0.0, so this is the same exact comparison as above.
        Assert.assertEquals(dblDataExpectedTValue, Math.round((((Double) toData.getResultValue("dTValue")).doubleValue()) * 10000) / 10000.0, 0);
        Assert.assertEquals(dblDataExpectedPValue, Math.round((((Double) toData.getResultValue("dPValue")).doubleValue()) * 10000) / 10000.0, 0);

    }

    /**
     * Solves the input and checks it against the figures for alpha option 5.
     */
    public void testTechniqueAnalisysGroupsTStudent1_26() {
        TechniqueInput toData = getDataTechniqueAnalisysGroupsTStudent1_26();
        TechniqueOutput toResult = this.technique.solve(toData);
        compareResultTechniqueAnalisysGroupsTStudent1_26(toResult);
    }

    /**
     * Builds the input with alpha option 1. A new Hashtable and a new TechniqueInput are made on
     * every call, so no test shares its option map with another.
     */
    public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_27() {
        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();
        VariableInfo viData1 = getData1TechniqueAnalisysGroupsTStudent();
        VariableInfo viData2 = getData2TechniqueAnalisysGroupsTStudent();

        // These two keys are the names under which the variables are looked up. The output reports
        // them as "Valoracion" and "Grupo".
        htVariables.put("Variable Respuesta", viData1);
        htVariables.put("Variable Explicativa", viData2);
        vsData.setVariableSets(htVariables);

        TechniqueInput technique = new TechniqueInput();

        technique.setTechniqueName("TechniqueAnalisysGroupsTStudent");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        technique.setOption("Null Hypothesis", new Double(0));
        // Alternative hypothesis 1 gives the one-sided results asserted below: a p value near 0.47
        // and only an upper limit.
        technique.setOption("Alternative Hypothesis", new Integer(1));
        // The alpha option is a percentage. The output reports 100 minus it, so option 1 is
        // expected back as 99.
        technique.setOption("Alpha", new Double(1));
        // With equality 0, the expected error and degrees of freedom are the unpooled ones.
        technique.setOption("Equality", new Integer(0));

        return technique;
    }

    /**
     * Expected output for alpha option 1. Only alpha, the width and the upper limit differ from
     * the alpha 5 case.
     */
    private void compareResultTechniqueAnalisysGroupsTStudent1_27(TechniqueOutput toData) {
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
        String strDataExpectedSigns = "+";
        double dblDataExpectedNullHypothesis = 0.0000;
        double dblDataExpectedAlpha = 99.0000;
        double dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
        double dblDataExpectedLibertyDegree = 12.1290;
        double dblDataExpectedDifferenceMeans = -0.3429;
        // The ratio 12.4804 / 4.6626 = 2.677 is the larger one-sided critical value that 1% needs.
        double dblDataExpectedIntervalWide = 12.4804;
        double dblDataExpectedTValue = -0.0735;
        double dblDataExpectedPValue = 0.4713;
        // -0.3429 + 12.4804 = 12.1375, and the last digit differs because the sum is taken before
        // rounding.
        double dblDataExpectedUpperLimit = 12.1376;

        Assert.assertEquals(strDataExpectedLabel1, (String) toData.getResultValue("Name Variable First"));
        Assert.assertEquals(strDataExpectedLabel2, (String) toData.getResultValue("Name Variable Second"));
        Assert.assertEquals(intDataExpectedSize1, ((Integer) toData.getResultValue("Size Variable First")).intValue());
        Assert.assertEquals(intDataExpectedSize2, ((Integer) toData.getResultValue("Size Variable Second")).intValue());

        Assert.assertEquals(dblDataExpectedAverage1, Math.round((((Double) toData.getResultValue("dMean1")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedAverage2, Math.round((((Double) toData.getResultValue("dMean2")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round((((Double) toData.getResultValue("dStdDev1")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round((((Double) toData.getResultValue("dStdDev2")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round((((Double) toData.getResultValue("dEEM1")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round((((Double) toData.getResultValue("dEEM2")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round((((Double) toData.getResultValue("dEEDifMedias")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round((((Double) toData.getResultValue("dGL")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round((((Double) toData.getResultValue("dDifMeans")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedIntervalWide, Math.round((((Double) toData.getResultValue("dIntervalWide")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(strDataExpectedSigns, (String) toData.getResultValue("Signs"));

        Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round((((Double) toData.getResultValue("Null Hypothesis")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedAlpha, Math.round((((Double) toData.getResultValue("Alpha")).doubleValue()) * 10000) / 10000.0, 0.0);

        Assert.assertEquals(dblDataExpectedUpperLimit, Math.round((((Double) toData.getResultValue("Upper Limit")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedTValue, Math.round((((Double) toData.getResultValue("dTValue")).doubleValue()) * 10000) / 10000.0, 0);
        Assert.assertEquals(dblDataExpectedPValue, Math.round((((Double) toData.getResultValue("dPValue")).doubleValue()) * 10000) / 10000.0, 0);

    }

    public void testTechniqueAnalisysGroupsTStudent1_27() {
        TechniqueInput toData = getDataTechniqueAnalisysGroupsTStudent1_27();
        TechniqueOutput toResult = this.technique.solve(toData);
        compareResultTechniqueAnalisysGroupsTStudent1_27(toResult);
    }

    /**
     * Builds the input with alpha option 10. Everything else is the same as the alpha 1 builder.
     */
    public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_28() {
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
        technique.setOption("Null Hypothesis", new Double(0));
        technique.setOption("Alternative Hypothesis", new Integer(1));
        technique.setOption("Alpha", new Double(10));
        technique.setOption("Equality", new Integer(0));

        return technique;
    }

    private void compareResultTechniqueAnalisysGroupsTStudent1_28(TechniqueOutput toData) {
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
        String strDataExpectedSigns = "+";
        double dblDataExpectedNullHypothesis = 0.0000;
        // Option 10 is expected back as 100 - 10 = 90.
        double dblDataExpectedAlpha = 90.0000;
        double dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
        double dblDataExpectedLibertyDegree = 12.1290;
        double dblDataExpectedDifferenceMeans = -0.3429;
        // The ratio 6.3196 / 4.6626 = 1.355 is the smaller one-sided critical value for 10%.
        double dblDataExpectedIntervalWide = 6.3196;
        double dblDataExpectedTValue = -0.0735;
        double dblDataExpectedPValue = 0.4713;
        // -0.3429 + 6.3196 = 5.9767, which shows as 5.9768 because the unrounded values are
        // summed.
        double dblDataExpectedUpperLimit = 5.9768;

        Assert.assertEquals(strDataExpectedLabel1, (String) toData.getResultValue("Name Variable First"));
        Assert.assertEquals(strDataExpectedLabel2, (String) toData.getResultValue("Name Variable Second"));
        Assert.assertEquals(intDataExpectedSize1, ((Integer) toData.getResultValue("Size Variable First")).intValue());
        Assert.assertEquals(intDataExpectedSize2, ((Integer) toData.getResultValue("Size Variable Second")).intValue());

        Assert.assertEquals(dblDataExpectedAverage1, Math.round((((Double) toData.getResultValue("dMean1")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedAverage2, Math.round((((Double) toData.getResultValue("dMean2")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round((((Double) toData.getResultValue("dStdDev1")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round((((Double) toData.getResultValue("dStdDev2")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round((((Double) toData.getResultValue("dEEM1")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round((((Double) toData.getResultValue("dEEM2")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round((((Double) toData.getResultValue("dEEDifMedias")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round((((Double) toData.getResultValue("dGL")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round((((Double) toData.getResultValue("dDifMeans")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedIntervalWide, Math.round((((Double) toData.getResultValue("dIntervalWide")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(strDataExpectedSigns, (String) toData.getResultValue("Signs"));

        Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round((((Double) toData.getResultValue("Null Hypothesis")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedAlpha, Math.round((((Double) toData.getResultValue("Alpha")).doubleValue()) * 10000) / 10000.0, 0.0);

        Assert.assertEquals(dblDataExpectedUpperLimit, Math.round((((Double) toData.getResultValue("Upper Limit")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedTValue, Math.round((((Double) toData.getResultValue("dTValue")).doubleValue()) * 10000) / 10000.0, 0);
        Assert.assertEquals(dblDataExpectedPValue, Math.round((((Double) toData.getResultValue("dPValue")).doubleValue()) * 10000) / 10000.0, 0);

    }

    public void testTechniqueAnalisysGroupsTStudent1_28() {
        TechniqueInput toData = getDataTechniqueAnalisysGroupsTStudent1_28();
        TechniqueOutput toResult = this.technique.solve(toData);
        compareResultTechniqueAnalisysGroupsTStudent1_28(toResult);
    }

    /**
     * Builds an input with a null hypothesis of -1 and an alpha option of 5. The remaining options
     * are the same as in the other builders.
     */
    public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_29() {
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
        technique.setOption("Null Hypothesis", new Double(-1));
        technique.setOption("Alternative Hypothesis", new Integer(1));
        technique.setOption("Alpha", new Double(5));
        technique.setOption("Equality", new Integer(0));

        return technique;
    }

}
