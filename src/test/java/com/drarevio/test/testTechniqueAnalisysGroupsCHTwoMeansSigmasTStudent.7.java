package com.drarevio.test;

import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableSets;

import java.util.Hashtable;

import junit.framework.Assert;
import junit.framework.TestCase;

/**
 * Checks the two-mean t technique against fixed group summaries (size, mean, standard deviation).
 * No raw observations are passed in. Each case pairs a getData method with a compareResult method,
 * and results are read back by exact string keys.
 */
public class testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent extends TestCase {
    private ITechnique technique;

    /**
     * Runs one case end to end. The expected values live in the matching compareResult method, so
     * input and expectations must change together.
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
        Hashtable htVariables = new Hashtable(); // Contendra las variables especificadas

        // The input keys must match the technique's lookup strings exactly, including the accented
        // characters written as escapes. Hashtable also rejects null keys and values.
        htVariables.put("Nombre Grupo 1", new String("Valoracion"));
        htVariables.put("Nombre Grupo 2", new String("Grupo"));
        // Sizes are Integer and the other figures are Double. The compare step casts the results,
        // so changing a type here can make those casts fail.
        htVariables.put("Tama\u00f1o Grupo 1", new Integer(7));
        htVariables.put("Tama\u00f1o Grupo 2", new Integer(10));
        htVariables.put("Desv. T\u00edpica Grupo 1", new Double(9.8561));
        htVariables.put("Desv. T\u00edpica Grupo 2", new Double(8.8669));
        htVariables.put("Media Grupo 1", new Double(25.8571));
        htVariables.put("Media Grupo 2", new Double(26.2));
        vsData.setVariableSets(htVariables);

        // Creacion de objeto de entrada
        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        // The t value is measured against this hypothesised difference rather than against zero: t
        // = (-0.3429 - (-1)) / 4.5709 = 0.1438.
        technique.setOption("Null Hypothesis", new Double(-1));
        technique.setOption("Alternative Hypothesis", new Integer(2));
        // Alpha is given as a percentage. The output reports the confidence level instead, so 1
        // comes back as 99.0.
        technique.setOption("Alpha", new Double(1));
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
        // The standard error of each mean is sd / sqrt(n): 9.8561 / sqrt(7) = 3.7253 and 8.8669 /
        // sqrt(10) = 2.8040.
        double dblDataExpectedStandarErrorMean1 = 3.7253; // Error Estandar Media Variable Primera
        double dblDataExpectedStandarErrorMean2 = 2.8040; // Error Estandar Media Variable Segunda
        // The pooled variance is (6 * 9.8561^2 + 9 * 8.8669^2) / 15 = 86.0302. Its label keeps a
        // fixed run of spaces, so it only matches if the formatting is unchanged.
        String strDataExpectedSetVariance = "Varianza Conjunta:            86.0302"; // Varianza Conjunta Variable
        // Dos Medias
        double dblDataExpectedStandarErrorDifferenceMeans = 4.5709; // Error Estandar Diferencia de Medias
        // The degrees of freedom are n1 + n2 - 2 = 7 + 10 - 2 = 15.
        double dblDataExpectedLibertyDegree = 15.0000; // Grados de Libertad Variable Dos Medias
        // The difference is mean 1 minus mean 2: 25.8571 - 26.2 = -0.3429. The order of the groups
        // sets its sign.
        double dblDataExpectedDifferenceMeans = -0.3429; // Diferencia de Medias
        // The width is the one-sided critical t at 99% with 15 df times the standard error: about
        // 2.6025 * 4.5709 = 11.8957.
        double dblDataExpectedIntervalWide = 11.8957; // Amplitud Intervalo
        double dblDataExpectedTValue = 0.1438; // Valor de la t
        // This p value is one-tailed, so P(T > 0.1438) with 15 df is about 0.4438.
        double dblDataExpectedPValue = 0.4438; // Valor de P
        String strDataExpectedSigns = "-";
        double dblDataExpectedNullHypothesis = -1.0;
        double dblDataExpectedAlpha = 99.0;
        // Only a lower bound is expected, which is the difference minus the width: -0.3429 -
        // 11.8957 = -12.2386.
        double dblDataExpectedLowerLimit = -12.2386;

        // Comparacion
        Assert.assertEquals(strDataExpectedLabel1,
                (String) toData.getResultValue("Name Variable First"));
        Assert.assertEquals(strDataExpectedLabel2,
                (String) toData.getResultValue("Name Variable Second"));
        // A missing key, or a value of another type, fails here as an exception rather than as an
        // assertion failure.
        Assert.assertEquals(intDataExpectedSize1,
                ((Integer) toData.getResultValue("Size Variable First")).intValue());
        Assert.assertEquals(intDataExpectedSize2,
                ((Integer) toData.getResultValue("Size Variable Second")).intValue());

        // Each double is rounded to four decimals and then compared with zero tolerance. An
        // expected value must therefore be written exactly as it rounds, with halves rounding up.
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
        // The Alpha read back from the output is the confidence level (100 - 1), not the option
        // that was sent.
        Assert.assertEquals(dblDataExpectedAlpha,
                Math.round(((Double) toData.getResultValue("Alpha")).doubleValue() * 10000) / (double) 10000, 0);
        Assert.assertEquals(dblDataExpectedLowerLimit,
                Math.round(((Double) toData.getResultValue("Lower Limit")).doubleValue() * 10000) / (double) 10000, 0);
        Assert.assertEquals(dblDataExpectedTValue,
                Math.round(((Double) toData.getResultValue("dTValue")).doubleValue() * 10000) / (double) 10000, 0);
        Assert.assertEquals(dblDataExpectedPValue,
                Math.round(((Double) toData.getResultValue("dPValue")).doubleValue() * 10000) / (double) 10000, 0);

    }

    /**
     * This case is the same as the one above except for Alpha.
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
        Hashtable htVariables = new Hashtable(); // Contendra las variables especificadas

        htVariables.put("Nombre Grupo 1", new String("Valoracion"));
        htVariables.put("Nombre Grupo 2", new String("Grupo"));
        htVariables.put("Tama\u00f1o Grupo 1", new Integer(7));
        htVariables.put("Tama\u00f1o Grupo 2", new Integer(10));
        htVariables.put("Desv. T\u00edpica Grupo 1", new Double(9.8561));
        htVariables.put("Desv. T\u00edpica Grupo 2", new Double(8.8669));
        htVariables.put("Media Grupo 1", new Double(25.8571));
        htVariables.put("Media Grupo 2", new Double(26.2));
        vsData.setVariableSets(htVariables);

        // Creacion de objeto de entrada
        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        technique.setOption("Null Hypothesis", new Double(-1));
        technique.setOption("Alternative Hypothesis", new Integer(2));
        // The only input change from the previous case is Alpha 10 instead of 1. The sizes, means,
        // errors, t and p stay the same, while the width, lower limit and reported Alpha change.
        technique.setOption("Alpha", new Double(10));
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
        double dblDataExpectedLibertyDegree = 15.0000; // Grados de Libertad Variable Dos Medias
        double dblDataExpectedDifferenceMeans = -0.3429; // Diferencia de Medias
        // The one-sided critical t at 90% with 15 df is about 1.3406, and 1.3406 * 4.5709 =
        // 6.1278.
        double dblDataExpectedIntervalWide = 6.1278; // Amplitud Intervalo
        double dblDataExpectedTValue = 0.1438; // Valor de la t
        double dblDataExpectedPValue = 0.4438; // Valor de P
        String strDataExpectedSigns = "-";
        double dblDataExpectedNullHypothesis = -1.0;
        // The expected value is 100 - 10 = 90.0.
        double dblDataExpectedAlpha = 90.0;
        // The lower limit is -0.3429 - 6.1278 = -6.4707.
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
        Assert.assertEquals(dblDataExpectedLowerLimit,
                Math.round(((Double) toData.getResultValue("Lower Limit")).doubleValue() * 10000) / (double) 10000, 0);
        Assert.assertEquals(dblDataExpectedTValue,
                Math.round(((Double) toData.getResultValue("dTValue")).doubleValue() * 10000) / (double) 10000, 0);
        Assert.assertEquals(dblDataExpectedPValue,
                Math.round(((Double) toData.getResultValue("dPValue")).doubleValue() * 10000) / (double) 10000, 0);

    }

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
        Hashtable htVariables = new Hashtable(); // Contendra las variables especificadas

        htVariables.put("Nombre Grupo 1", new String("Valoracion"));
        htVariables.put("Nombre Grupo 2", new String("Grupo"));
        htVariables.put("Tama\u00f1o Grupo 1", new Integer(7));
        htVariables.put("Tama\u00f1o Grupo 2", new Integer(10));
        htVariables.put("Desv. T\u00edpica Grupo 1", new Double(9.8561));
        htVariables.put("Desv. T\u00edpica Grupo 2", new Double(8.8669));
        htVariables.put("Media Grupo 1", new Double(25.8571));
        htVariables.put("Media Grupo 2", new Double(26.2));
        vsData.setVariableSets(htVariables);

        // Creacion de objeto de entrada
        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        // This case uses the same groups, but the null hypothesis is 0 and both Alternative
        // Hypothesis and Equality are 0. As a result, the t value is taken from the raw
        // difference.
        technique.setOption("Null Hypothesis", new Double(0));
        technique.setOption("Alternative Hypothesis", new Integer(0));
        technique.setOption("Alpha", new Double(5));
        technique.setOption("Equality", new Integer(0));

        return technique;
    }

}
