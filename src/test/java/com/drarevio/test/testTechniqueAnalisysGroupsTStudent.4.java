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
 * Runs the two-group Student t technique on the same two variables and checks each result key. The
 * cases differ only in the options passed, so any change in the numbers below must follow from
 * those options.
 */
public class testTechniqueAnalisysGroupsTStudent extends TestCase {

  private ITechnique technique;

  /**
   * Expected results at a 95% confidence level. Only the interval width and the upper limit depend
   * on the alpha option; every other value must match the other cases exactly.
   */
  private void compareResultTechniqueAnalisysGroupsTStudent1_11(TechniqueOutput toData) {

    String strDataExpectedLabel1 = "Valoracion";
    String strDataExpectedLabel2 = "Grupo";
    int intDataExpectedSize1 = 7;
    int intDataExpectedSize2 = 10;
    double dblDataExpectedAverage1 = 25.8571;
    double dblDataExpectedAverage2 = 26.2;
    double dblDataExpectedTypicalDeviation1 = 9.8561;
    double dblDataExpectedTypicalDeviation2 = 8.8669;
    // Standard error of each mean is the deviation over the square root of the size: 9.8561 /
    // sqrt(7) = 3.7253 and 8.8669 / sqrt(10) = 2.8040.
    double dblDataExpectedStandarErrorMean1 = 3.7253;
    double dblDataExpectedStandarErrorMean2 = 2.8040;
    String strDataExpectedSetVariance = "Varianza Conjunta:            86.0305";
    // From the pooled variance: sqrt(86.0305 * (1/7 + 1/10)) = sqrt(20.893) = 4.5709.
    double dblDataExpectedStandarErrorDifferenceMeans = 4.5709;
    // Degrees of freedom for the pooled test are 7 + 10 - 2 = 15.
    double dblDataExpectedLibertyDegree = 15.0;
    double dblDataExpectedDifferenceMeans = -0.3429;
    // The width is the one-sided critical t for 15 degrees of freedom times the standard error of
    // the difference: 1.7531 * 4.5709 = 8.0130.
    double dblDataExpectedIntervalWide = 8.0130;
    // The t value is measured against the null hypothesis of -1, not against zero: (-0.3429 -
    // (-1)) / 4.5709 = 0.1438.
    double dblDataExpectedTValue = 0.1438;
    // This equals the lower-tail probability P(T <= 0.1438) with 15 degrees of freedom. The upper
    // tail would give 0.4438.
    double dblDataExpectedPValue = 0.5562;
    String strDataExpectedSigns = "+";
    double dblDataExpectedNullHypothesis = -1.0;
    // The output reports the confidence level, 100 minus the alpha percentage given as input.
    double dblDataExpectedAlpha = 95.0;
    // The upper limit is the difference of means plus the width: -0.3429 + 8.0130 = 7.6701, which
    // is 7.6702 before the inputs were rounded.
    double dblDataExpectedUpperLimit = 7.6702;

    Assert.assertEquals(strDataExpectedLabel1, (String) toData.getResultValue("Name Variable First"));
    Assert.assertEquals(strDataExpectedLabel2, (String) toData.getResultValue("Name Variable Second"));
    // The casts and unboxing fail with an exception, not an assertion error, if a key is missing
    // or holds another type.
    Assert.assertEquals(intDataExpectedSize1, ((Integer) toData.getResultValue("Size Variable First")).intValue());
    Assert.assertEquals(intDataExpectedSize2, ((Integer) toData.getResultValue("Size Variable Second")).intValue());
    // The result is rounded to four decimals with Math.round, which rounds halves up, before an
    // exact comparison (delta 0.0). Dividing by 10000.0 gives the same double as the four-decimal
    // literal, so the expected values must carry the same rounding.
    Assert.assertEquals(dblDataExpectedAverage1, Math.round(((Double) toData.getResultValue("dMean1")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedAverage2, Math.round(((Double) toData.getResultValue("dMean2")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round(((Double) toData.getResultValue("dStdDev1")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round(((Double) toData.getResultValue("dStdDev2")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round(((Double) toData.getResultValue("dEEM1")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round(((Double) toData.getResultValue("dEEM2")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round(((Double) toData.getResultValue("dEEDifMedias")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round(((Double) toData.getResultValue("dGL")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round(((Double) toData.getResultValue("dDifMeans")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedIntervalWide, Math.round(((Double) toData.getResultValue("dIntervalWide")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(strDataExpectedSigns, (String) toData.getResultValue("Signs"));
    Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double) toData.getResultValue("Null Hypothesis")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedAlpha, Math.round(((Double) toData.getResultValue("Alpha")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double) toData.getResultValue("Upper Limit")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedTValue, Math.round(((Double) toData.getResultValue("dTValue")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double) toData.getResultValue("dPValue")).doubleValue() * 10000) / 10000.0, 0.0);
  }

  /**
   * Each case builds its input, solves it with the shared technique and checks the output in its
   * own method.
   */
  public void testTechniqueAnalisysGroupsTStudent1_11() {
    TechniqueInput techniqueInput = getDataTechniqueAnalisysGroupsTStudent1_11();
    TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
    compareResultTechniqueAnalisysGroupsTStudent1_11(techniqueOutput);
  }

  /**
   * Same variables and options as the 95% case except alpha. The keys "Variable Respuesta" and
   * "Variable Explicativa" are the names the technique input is built with.
   */
  public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_12() {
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
    technique.setOption("Null Hypothesis", new Double(-1.0));
    technique.setOption("Alternative Hypothesis", new Integer(1));
    // Alpha is given as a percentage. 1.0 must come back as a confidence level of 99.0.
    technique.setOption("Alpha", new Double(1.0));
    technique.setOption("Equality", new Integer(1));
    return technique;
  }

  private void compareResultTechniqueAnalisysGroupsTStudent1_12(TechniqueOutput toData) {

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
    String strDataExpectedSetVariance = "Varianza Conjunta:            86.0305";
    double dblDataExpectedStandarErrorDifferenceMeans = 4.5709;
    double dblDataExpectedLibertyDegree = 15.0;
    double dblDataExpectedDifferenceMeans = -0.3429;
    // The wider interval comes from the larger critical t at 99%: 2.6025 * 4.5709 = 11.8957.
    double dblDataExpectedIntervalWide = 11.8957;
    double dblDataExpectedTValue = 0.1438;
    double dblDataExpectedPValue = 0.5562;
    String strDataExpectedSigns = "+";
    double dblDataExpectedNullHypothesis = -1.0;
    double dblDataExpectedAlpha = 99.0;
    // -0.3429 + 11.8957 = 11.5528.
    double dblDataExpectedUpperLimit = 11.5528;

    Assert.assertEquals(strDataExpectedLabel1, (String) toData.getResultValue("Name Variable First"));
    Assert.assertEquals(strDataExpectedLabel2, (String) toData.getResultValue("Name Variable Second"));
    Assert.assertEquals(intDataExpectedSize1, ((Integer) toData.getResultValue("Size Variable First")).intValue());
    Assert.assertEquals(intDataExpectedSize2, ((Integer) toData.getResultValue("Size Variable Second")).intValue());
    Assert.assertEquals(dblDataExpectedAverage1, Math.round(((Double) toData.getResultValue("dMean1")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedAverage2, Math.round(((Double) toData.getResultValue("dMean2")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round(((Double) toData.getResultValue("dStdDev1")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round(((Double) toData.getResultValue("dStdDev2")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round(((Double) toData.getResultValue("dEEM1")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round(((Double) toData.getResultValue("dEEM2")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round(((Double) toData.getResultValue("dEEDifMedias")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round(((Double) toData.getResultValue("dGL")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round(((Double) toData.getResultValue("dDifMeans")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedIntervalWide, Math.round(((Double) toData.getResultValue("dIntervalWide")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(strDataExpectedSigns, (String) toData.getResultValue("Signs"));
    Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double) toData.getResultValue("Null Hypothesis")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedAlpha, Math.round(((Double) toData.getResultValue("Alpha")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double) toData.getResultValue("Upper Limit")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedTValue, Math.round(((Double) toData.getResultValue("dTValue")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double) toData.getResultValue("dPValue")).doubleValue() * 10000) / 10000.0, 0.0);
  }

  public void testTechniqueAnalisysGroupsTStudent1_12() {
    TechniqueInput techniqueInput = getDataTechniqueAnalisysGroupsTStudent1_12();
    TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
    compareResultTechniqueAnalisysGroupsTStudent1_12(techniqueOutput);
  }

  /**
   * Same input as the 99% case but with alpha 10.0, which must be reported as 90.0.
   */
  public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_13() {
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
    technique.setOption("Null Hypothesis", new Double(-1.0));
    technique.setOption("Alternative Hypothesis", new Integer(1));
    technique.setOption("Alpha", new Double(10.0));
    technique.setOption("Equality", new Integer(1));
    return technique;
  }

  private void compareResultTechniqueAnalisysGroupsTStudent1_13(TechniqueOutput toData) {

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
    String strDataExpectedSetVariance = "Varianza Conjunta:            86.0305";
    double dblDataExpectedStandarErrorDifferenceMeans = 4.5709;
    double dblDataExpectedLibertyDegree = 15.0;
    double dblDataExpectedDifferenceMeans = -0.3429;
    // Critical t at 90% with 15 degrees of freedom: 1.3406 * 4.5709 = 6.1278.
    double dblDataExpectedIntervalWide = 6.1278;
    double dblDataExpectedTValue = 0.1438;
    double dblDataExpectedPValue = 0.5562;
    String strDataExpectedSigns = "+";
    double dblDataExpectedNullHypothesis = -1.0;
    double dblDataExpectedAlpha = 90.0;
    // -0.3429 + 6.1278 = 5.7849.
    double dblDataExpectedUpperLimit = 5.7849;

    Assert.assertEquals(strDataExpectedLabel1, (String) toData.getResultValue("Name Variable First"));
    Assert.assertEquals(strDataExpectedLabel2, (String) toData.getResultValue("Name Variable Second"));
    Assert.assertEquals(intDataExpectedSize1, ((Integer) toData.getResultValue("Size Variable First")).intValue());
    Assert.assertEquals(intDataExpectedSize2, ((Integer) toData.getResultValue("Size Variable Second")).intValue());
    Assert.assertEquals(dblDataExpectedAverage1, Math.round(((Double) toData.getResultValue("dMean1")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedAverage2, Math.round(((Double) toData.getResultValue("dMean2")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round(((Double) toData.getResultValue("dStdDev1")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round(((Double) toData.getResultValue("dStdDev2")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round(((Double) toData.getResultValue("dEEM1")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round(((Double) toData.getResultValue("dEEM2")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round(((Double) toData.getResultValue("dEEDifMedias")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round(((Double) toData.getResultValue("dGL")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round(((Double) toData.getResultValue("dDifMeans")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedIntervalWide, Math.round(((Double) toData.getResultValue("dIntervalWide")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(strDataExpectedSigns, (String) toData.getResultValue("Signs"));
    Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double) toData.getResultValue("Null Hypothesis")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedAlpha, Math.round(((Double) toData.getResultValue("Alpha")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double) toData.getResultValue("Upper Limit")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedTValue, Math.round(((Double) toData.getResultValue("dTValue")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double) toData.getResultValue("dPValue")).doubleValue() * 10000) / 10000.0, 0.0);
  }

  public void testTechniqueAnalisysGroupsTStudent1_13() {
    TechniqueInput techniqueInput = getDataTechniqueAnalisysGroupsTStudent1_13();
    TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
    compareResultTechniqueAnalisysGroupsTStudent1_13(techniqueOutput);
  }

  /**
   * Unlike the cases above, this input uses a null hypothesis of 0.0 and alternative hypothesis 2,
   * so the t value and the limits would not match the values expected there.
   */
  public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_14() {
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
    technique.setOption("Null Hypothesis", new Double(0.0));
    technique.setOption("Alternative Hypothesis", new Integer(2));
    technique.setOption("Alpha", new Double(5.0));
    technique.setOption("Equality", new Integer(1));
    return technique;
  }

}
