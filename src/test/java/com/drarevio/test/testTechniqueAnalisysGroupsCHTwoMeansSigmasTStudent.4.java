package com.drarevio.test;

import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableSets;

import java.util.Hashtable;

import junit.framework.Assert;
import junit.framework.TestCase;

/**
 * JUnit 3 test case. Every case feeds technique.solve the same two-group summary (sizes 7 and 10,
 * with given means and standard deviations) and checks each result key to four decimals. The cases
 * differ only in the Alpha and Null Hypothesis options, so only the values that depend on those
 * change.
 */
public class testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent extends TestCase {
    /**
     * JUnit 3 creates a new instance of the class for each test method, so this field is not
     * carried over from one test to the next.
     */
    private ITechnique technique;
    public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_8(){
        //Obtencion del technique entrada de datos
        TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_8();
        //Obtención del technique salida de datos
        TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
        //Comparación de los datos esperados con los datos de salida de la tecnica estadística
        compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_8(techniqueOutput);
    }

    public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_9(){
        //Declaracion de variables
        VariableSets vsData = new VariableSets();
        // Hashtable keys are matched with equals, so the accents and spacing in "Tamaño" and
        // "Desv. Típica" must be exact. Hashtable rejects null values, so every entry must hold an
        // object.
        Hashtable htVariables = new Hashtable();
        //Asignacion de variables
        htVariables.put("Nombre Grupo 1", new String("Valoracion"));
        htVariables.put("Nombre Grupo 2", new String("Grupo"));
        htVariables.put("Tamaño Grupo 1", new Integer(7));
        htVariables.put("Tamaño Grupo 2", new Integer(10));
        htVariables.put("Desv. Típica Grupo 1", new Double(9.8561d));
        htVariables.put("Desv. Típica Grupo 2", new Double(8.8669d));
        htVariables.put("Media Grupo 1", new Double(25.8571d));
        // Means and standard deviations go in as summary figures. The expected dMean and dStdDev
        // results are the same numbers, rounded to four decimals.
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
     * Expected results for alpha 1% and a null hypothesis of 0.
     */
    private void compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_9(TechniqueOutput toData){
        //Declaracion de variables de los datos esperados
        String strDataExpectedLabel1 = "Valoracion";
        String strDataExpectedLabel2 = "Grupo";
        int intDataExpectedSize1 = 7;
        int intDataExpectedSize2 = 10;
        double dblDataExpectedAverage1 = 25.8571d;
        double dblDataExpectedAverage2 = 26.2000d;
        double dblDataExpectedTypicalDeviation1 = 9.8561d;
        double dblDataExpectedTypicalDeviation2 = 8.8669d;
        // Standard error of each mean is SD / sqrt(n): 9.8561 / sqrt(7) = 3.7253, and 8.8669 /
        // sqrt(10) = 2.8040.
        double dblDataExpectedStandarErrorMean1 = 3.7253d;
        double dblDataExpectedStandarErrorMean2 = 2.8040d;
        String strDataExpectedSetVariance = "Varianza Conjunta:            86.0302";
        // Pooled variance is (6 * 9.8561² + 9 * 8.8669²) / 15 = 86.0302. The standard error of the
        // difference is sqrt(86.0302 * (1/7 + 1/10)) = 4.5709.
        double dblDataExpectedStandarErrorDifferenceMeans = 4.5709d;
        // Degrees of freedom are n1 + n2 - 2 = 7 + 10 - 2 = 15.
        double dblDataExpectedLibertyDegree = 15.0000d;
        // Difference of means is group 1 minus group 2: 25.8571 - 26.2 = -0.3429.
        double dblDataExpectedDifferenceMeans = -0.3429d;
        // Interval width is the one-sided t quantile for alpha 1% at 15 degrees of freedom (about
        // 2.6025) times the standard error of the difference: 2.6025 * 4.5709 = 11.8957.
        double dblDataExpectedIntervalWide = 11.8957d;
        // t = (difference of means - null hypothesis) / standard error of the difference =
        // (-0.3429 - 0) / 4.5709 = -0.0750.
        double dblDataExpectedTValue = -0.0750d;
        // The p-value is the lower-tail Student t probability with 15 degrees of freedom: P(T <=
        // -0.0750) = 0.4706.
        double dblDataExpectedPValue = 0.4706d;
        String strDataExpectedSigns = "+";
        double dblDataExpectedNullHypothesis = 0.0000d;
        double dblDataExpectedAlpha = 99.0000d;
        double dblDataExpectedUpperLimit = 11.5528d;
        
        //Comparación de las variables
        Assert.assertEquals(strDataExpectedLabel1, (String) toData.getResultValue("Name Variable First"));
        Assert.assertEquals(strDataExpectedLabel2, (String) toData.getResultValue("Name Variable Second"));
        // If the result for this key is null, intValue() throws NullPointerException. JUnit then
        // reports an error rather than an assertion failure. A value that is not an Integer throws
        // ClassCastException instead.
        Assert.assertEquals(intDataExpectedSize1, ((Integer) toData.getResultValue("Size Variable First")).intValue());
        Assert.assertEquals(intDataExpectedSize2, ((Integer) toData.getResultValue("Size Variable Second")).intValue());
        // Each double is rounded to four decimals with Math.round(x * 10000) / 10000 and then
        // compared with zero tolerance, so any change in the fourth decimal fails. For example,
        // 25.85714 becomes 25.8571. Math.round rounds halves upward, so -0.34285 gives -0.3428,
        // not -0.3429.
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
        // Signs is compared as an exact string.
        Assert.assertEquals(strDataExpectedSigns, (String) toData.getResultValue("Signs"));
        // The null hypothesis option is expected back unchanged as a Double.
        Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double) toData.getResultValue("Null Hypothesis")).doubleValue() * 10000) / (double) 10000, 0.0d);
        // The Alpha result is 100 minus the Alpha option. An option of 1 gives 99 here, 10 gives
        // 90 in case 1_10, and 5 gives 95 in case 1_11.
        Assert.assertEquals(dblDataExpectedAlpha, Math.round(((Double) toData.getResultValue("Alpha")).doubleValue() * 10000) / (double) 10000, 0.0d);
        // Upper Limit is the difference of means plus the interval width: -0.3429 + 11.8957 =
        // 11.5528.
        Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double) toData.getResultValue("Upper Limit")).doubleValue() * 10000) / (double) 10000, 0.0d);
        Assert.assertEquals(dblDataExpectedTValue, Math.round(((Double)toData.getResultValue("dTValue")).doubleValue() * 10000) / (double) 10000, 0.00000000000d);
        Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double) toData.getResultValue("dPValue")).doubleValue() * 10000) / (double) 10000, 0.00000000000d);
    }
    /**
     * Builds the input, solves it, and checks every result key against the expected values for
     * case 1_9.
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
     * Same input as case 1_9, except that Alpha is 10.
     */
    public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_10(){
        //Declaracion de variables
        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();
        //Asignacion de variables
        htVariables.put("Nombre Grupo 1", new String("Valoracion"));
        htVariables.put("Nombre Grupo 2", new String("Grupo"));
        htVariables.put("Tamaño Grupo 1", new Integer(7));
        htVariables.put("Tamaño Grupo 2", new Integer(10));
        htVariables.put("Desv. Típica Grupo 1", new Double(9.8561d));
        htVariables.put("Desv. Típica Grupo 2", new Double(8.8669d));
        htVariables.put("Media Grupo 1", new Double(25.8571d));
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
     * Expected results for alpha 10%. Everything except the interval width, upper limit and Alpha
     * matches case 1_9.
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
        double dblDataExpectedStandarErrorDifferenceMeans = 4.5709d;
        double dblDataExpectedLibertyDegree = 15.0000d;
        double dblDataExpectedDifferenceMeans = -0.3429d;
        // For alpha 10% the one-sided quantile at 15 degrees of freedom is about 1.3406, so 1.3406
        // * 4.5709 = 6.1278. The upper limit is then -0.3429 + 6.1278 = 5.7849.
        double dblDataExpectedIntervalWide = 6.1278d;
        double dblDataExpectedTValue = -0.0750d;
        double dblDataExpectedPValue = 0.4706d;
        String strDataExpectedSigns = "+";
        double dblDataExpectedNullHypothesis = 0.0000d;
        double dblDataExpectedAlpha = 90.0000d;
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
        Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double) toData.getResultValue("Upper Limit")).doubleValue() * 10000) / (double) 10000, 0.0d);
        Assert.assertEquals(dblDataExpectedTValue, Math.round(((Double)toData.getResultValue("dTValue")).doubleValue() * 10000) / (double) 10000, 0.00000000000d);
        Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double) toData.getResultValue("dPValue")).doubleValue() * 10000) / (double) 10000, 0.00000000000d);
    }
    /**
     * Builds the input, solves it, and checks every result key against the expected values for
     * case 1_10.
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
     * Same group data as case 1_9, but the null hypothesis is -1 and Alpha is 5.
     */
    public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_11(){
        //Declaracion de variables
        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();
        //Asignacion de variables
        htVariables.put("Nombre Grupo 1", new String("Valoracion"));
        htVariables.put("Nombre Grupo 2", new String("Grupo"));
        htVariables.put("Tamaño Grupo 1", new Integer(7));
        htVariables.put("Tamaño Grupo 2", new Integer(10));
        htVariables.put("Desv. Típica Grupo 1", new Double(9.8561d));
        htVariables.put("Desv. Típica Grupo 2", new Double(8.8669d));
        htVariables.put("Media Grupo 1", new Double(25.8571d));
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
     * Expected results for alpha 5% and a null hypothesis of -1.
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
        double dblDataExpectedStandarErrorDifferenceMeans = 4.5709d;
        double dblDataExpectedLibertyDegree = 15.0000d;
        double dblDataExpectedDifferenceMeans = -0.3429d;
        // For alpha 5% the one-sided quantile at 15 degrees of freedom is about 1.753, so 1.753 *
        // 4.5709 gives 8.013.
        double dblDataExpectedIntervalWide = 8.0130d;
        // With a null hypothesis of -1, t = (-0.3429 + 1) / 4.5709 = 0.1438, and its lower-tail
        // probability is 0.5562. The sign of t flips compared with cases 1_9 and 1_10.
        double dblDataExpectedTValue = 0.1438d;
        double dblDataExpectedPValue = 0.5562d;
        String strDataExpectedSigns = "+";
        double dblDataExpectedNullHypothesis = -1.0000d;
        double dblDataExpectedAlpha = 95.0000d;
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
        Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double) toData.getResultValue("Upper Limit")).doubleValue() * 10000) / (double) 10000, 0.0d);
        Assert.assertEquals(dblDataExpectedTValue, Math.round(((Double)toData.getResultValue("dTValue")).doubleValue() * 10000) / (double) 10000, 0.00000000000d);
        Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double) toData.getResultValue("dPValue")).doubleValue() * 10000) / (double) 10000, 0.00000000000d);
    }

}
