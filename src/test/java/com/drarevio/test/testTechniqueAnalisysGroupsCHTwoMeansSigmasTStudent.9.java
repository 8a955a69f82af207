package com.drarevio.test;

import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableSets;

import java.util.Hashtable;

import junit.framework.Assert;
import junit.framework.TestCase;

/**
 * Checks the two-group t comparison built from summary statistics alone (sizes, means, standard
 * deviations). It uses one fixed pair of groups at three alpha levels, and each case has a
 * builder, a comparer and a test method.
 */
public class testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent extends TestCase
{
    private ITechnique technique;

    /**
     * Builds case 1_23. Group 1 has n=7, mean 25.8571 and SD 9.8561; group 2 has n=10, mean 26.20
     * and SD 8.8669. The null hypothesis is -1.0 and alpha is 5.0.
     */
    public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_23()
    {
        // Definimos la instancia de la clase VariableSets
        VariableSets vsData = new VariableSets();

        // Hashtable matches keys by exact string equality, so the Spanish spelling, accents and
        // spacing ("Tamaño", "Desv. Típica") must stay character for character. Sizes go in as
        // Integer and the other figures as Double.
        Hashtable htVariables = new Hashtable();
        htVariables.put("Nombre Grupo 1",new String("Valoracion"));
        htVariables.put("Nombre Grupo 2",new String("Grupo"));
        htVariables.put("Tamaño Grupo 1",new Integer(7));
        htVariables.put("Tamaño Grupo 2",new Integer(10));
        htVariables.put("Desv. Típica Grupo 1",new Double(9.8561));
        htVariables.put("Desv. Típica Grupo 2",new Double(8.8669));
        htVariables.put("Media Grupo 1",new Double(25.8571));
        htVariables.put("Media Grupo 2",new Double(26.20));
        vsData.setVariableSets (htVariables);

        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        // Definimos los valores para Null Hypothesis
        technique.setOption("Null Hypothesis",new Double(-1.0));
        // Definimos los valores para Alternative Hypothesis
        technique.setOption("Alternative Hypothesis",new Integer(0));
        // Definimos los valores para Alpha
        technique.setOption("Alpha",new Double(5.0));
        // Definimos los valores para Equality
        technique.setOption("Equality",new Integer(0));

        return technique;
    }

    /**
     * Every double is rounded to four decimals with Math.round(x*10000)/10000 and compared with a
     * delta of 0.0, so each result must round to exactly the expected figure. A raw 3.72526
     * becomes 3.7253 and passes; 3.72546 becomes 3.7255 and fails.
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
        // The standard error of each mean is SD/sqrt(n): 9.8561/sqrt(7) = 3.7253 and
        // 8.8669/sqrt(10) = 2.8040.
        double dblDataExpectedStandarErrorMean1 = 3.7253;
        double dblDataExpectedStandarErrorMean2 = 2.8040;
        String strDataExpectedSigns = "+/-";

        double dblDataExpectedNullHypothesis = -1.0;
        // The output Alpha comes back as 100 minus the input alpha, so input 5.0 gives 95.0.
        double dblDataExpectedAlpha = 95.0;
        // Unpooled standard error of the difference: sqrt(9.8561^2/7 + 8.8669^2/10) = sqrt(13.8775
        // + 7.8622) = sqrt(21.7397) = 4.6626.
        double dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
        // The fractional degrees of freedom follow the Welch–Satterthwaite formula on the
        // unrounded squared errors: 21.7397^2 / (13.8775^2/6 + 7.8622^2/9) = 472.62 / 38.966 =
        // 12.1290. The expected 12.129 therefore needs the result to round to exactly 12.1290.
        double dblDataExpectedLibertyDegree = 12.129;
        // Mean 1 minus mean 2: 25.8571 - 26.20 = -0.3429. Swapping the groups would flip the sign
        // here and in the limits.
        double dblDataExpectedDifferenceMeans = -0.3429;
        // The half-width is the critical t at 12.129 degrees of freedom times the standard error:
        // 10.1470 / 4.6626 gives a factor of about 2.176.
        double dblDataExpectedIntervalWide = 10.1470;

        // The t value is measured against the null hypothesis, not against zero: (-0.3429 -
        // (-1.0)) / 4.6626 = 0.1409, positive although the difference itself is negative.
        double dblDataExpectedTValue = 0.1409;
        // The p value does not depend on alpha, so t and p are the same in all three cases.
        double dblDataExpectedPValue = 0.8902;
        // The limits are centred on the difference of means, not on the null hypothesis: -0.3429 -
        // 10.1470 = -10.4899 and -0.3429 + 10.1470 = 9.8041.
        double dblDataExpectedLowerLimit = -10.4899;
        double dblDataExpectedUpperLimit = 9.8041;

        // Result keys are in English while the input keys are in Spanish. If a numeric result
        // comes back null, the unboxing throws NullPointerException, and a value of another type
        // throws ClassCastException. Either way the test ends as an error rather than an assertion
        // failure.
        Assert.assertEquals(strDataExpectedLabel1,(String) toData.getResultValue("Name Variable First"));
        Assert.assertEquals(strDataExpectedLabel2,(String) toData.getResultValue("Name Variable Second"));
        Assert.assertEquals(intDataExpectedSize1,((Integer) toData.getResultValue("Size Variable First")).intValue());
        Assert.assertEquals(intDataExpectedSize2,((Integer) toData.getResultValue("Size Variable Second")).intValue());
        // The means and standard deviations are the inputs echoed back, so they must come out
        // unchanged to four decimals.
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
        Assert.assertEquals(dblDataExpectedLowerLimit,(double)Math.round(((Double) toData.getResultValue("Lower Limit")).doubleValue()*10000)/(double)10000,0.0000);
        Assert.assertEquals(dblDataExpectedUpperLimit,(double)Math.round(((Double) toData.getResultValue("Upper Limit")).doubleValue()*10000)/(double)10000,0.0000);
        Assert.assertEquals(dblDataExpectedTValue,(double)Math.round(((Double) toData.getResultValue("dTValue")).doubleValue()*10000)/(double)10000,0.0000);
        Assert.assertEquals(dblDataExpectedPValue,(double)Math.round(((Double) toData.getResultValue("dPValue")).doubleValue()*10000)/(double)10000,0.0000);
    }

    /**
     * JUnit 3 runs this method because it is public, void, takes no arguments and starts with
     * "test". The builder and the private comparer do not qualify, so they run only through here.
     */
    public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_23()
    {
        // Obtenemos los datos de entrada y llamamos al metodo
        TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_23();
        TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
        // Comparamos los resultados del metodo con los valores esperados
        compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_23(techniqueOutput);
    }

    /**
     * Same input as case 1_23 except that alpha is 1.0.
     */
    public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_24()
    {
        // Definimos la instancia de la clase VariableSets
        VariableSets vsData = new VariableSets();

        Hashtable htVariables = new Hashtable();
        htVariables.put("Nombre Grupo 1",new String("Valoracion"));
        htVariables.put("Nombre Grupo 2",new String("Grupo"));
        htVariables.put("Tamaño Grupo 1",new Integer(7));
        htVariables.put("Tamaño Grupo 2",new Integer(10));
        htVariables.put("Desv. Típica Grupo 1",new Double(9.8561));
        htVariables.put("Desv. Típica Grupo 2",new Double(8.8669));
        htVariables.put("Media Grupo 1",new Double(25.8571));
        htVariables.put("Media Grupo 2",new Double(26.20));
        vsData.setVariableSets(htVariables);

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

        return technique;
    }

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
        String strDataExpectedSigns = "+/-";

        double dblDataExpectedNullHypothesis = -1.0;
        // Input alpha 1.0 comes back as 99.0.
        double dblDataExpectedAlpha = 99.0;
        double dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
        double dblDataExpectedLibertyDegree = 12.129;
        double dblDataExpectedDifferenceMeans = -0.3429;
        // Moving to the 99 level changes only the half-width, and 14.2146 / 4.6626 gives a factor
        // of about 3.049. Standard errors, degrees of freedom, t and p stay as in case 1_23.
        double dblDataExpectedIntervalWide = 14.2146;

        double dblDataExpectedTValue = 0.1409;
        double dblDataExpectedPValue = 0.8902;
        // -0.3429 - 14.2146 = -14.5575 and -0.3429 + 14.2146 = 13.8717.
        double dblDataExpectedLowerLimit = -14.5575;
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
        Assert.assertEquals(dblDataExpectedLowerLimit,(double)Math.round(((Double) toData.getResultValue("Lower Limit")).doubleValue()*10000)/(double)10000,0.0000);
        Assert.assertEquals(dblDataExpectedUpperLimit,(double)Math.round(((Double) toData.getResultValue("Upper Limit")).doubleValue()*10000)/(double)10000,0.0000);
        Assert.assertEquals(dblDataExpectedTValue,(double)Math.round(((Double) toData.getResultValue("dTValue")).doubleValue()*10000)/(double)10000,0.0000);
        Assert.assertEquals(dblDataExpectedPValue,(double)Math.round(((Double) toData.getResultValue("dPValue")).doubleValue()*10000)/(double)10000,0.0000);
    }

    public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_24()
    {
        // Obtenemos los datos de entrada y llamamos al metodo
        TechniqueInput techniqueInput = getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_24();
        TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
        // Comparamos los resultados del metodo con los valores esperados
        compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_24(techniqueOutput);
    }

    /**
     * Same input as case 1_23 except that alpha is 10.0.
     */
    public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_25()
    {
        // Definimos la instancia de la clase VariableSets
        VariableSets vsData = new VariableSets();

        Hashtable htVariables = new Hashtable();
        htVariables.put("Nombre Grupo 1",new String("Valoracion"));
        htVariables.put("Nombre Grupo 2",new String("Grupo"));
        htVariables.put("Tamaño Grupo 1",new Integer(7));
        htVariables.put("Tamaño Grupo 2",new Integer(10));
        htVariables.put("Desv. Típica Grupo 1",new Double(9.8561));
        htVariables.put("Desv. Típica Grupo 2",new Double(8.8669));
        htVariables.put("Media Grupo 1",new Double(25.8571));
        htVariables.put("Media Grupo 2",new Double(26.20));
        vsData.setVariableSets(htVariables);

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

        return technique;
    }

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

        double dblDataExpectedNullHypothesis = -1.0;
        // Input alpha 10.0 comes back as 90.0.
        double dblDataExpectedAlpha = 90.0;
        double dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
        double dblDataExpectedLibertyDegree = 12.129;
        double dblDataExpectedDifferenceMeans = -0.3429;
        // The 90 level gives the narrowest of the three intervals: 8.3027 / 4.6626 gives a factor
        // of about 1.781.
        double dblDataExpectedIntervalWide = 8.3027;

        double dblDataExpectedTValue = 0.1409;
        double dblDataExpectedPValue = 0.8902;
        // -0.3429 - 8.3027 = -8.6456 and -0.3429 + 8.3027 = 7.9598.
        double dblDataExpectedLowerLimit = -8.6456;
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
        Assert.assertEquals(dblDataExpectedLowerLimit,(double)Math.round(((Double) toData.getResultValue("Lower Limit")).doubleValue()*10000)/(double)10000,0.0000);
        Assert.assertEquals(dblDataExpectedUpperLimit,(double)Math.round(((Double) toData.getResultValue("Upper Limit")).doubleValue()*10000)/(double)10000,0.0000);
        Assert.assertEquals(dblDataExpectedTValue,(double)Math.round(((Double) toData.getResultValue("dTValue")).doubleValue()*10000)/(double)10000,0.0000);
        Assert.assertEquals(dblDataExpectedPValue,(double)Math.round(((Double) toData.getResultValue("dPValue")).doubleValue()*10000)/(double)10000,0.0000);
    }

}
