package com.drarevio.test;

import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableSets;

import java.util.Hashtable;

import junit.framework.Assert;
import junit.framework.TestCase;

/**
 * Checks the two-sample t test that works from summary statistics only (name, size, mean and
 * standard deviation per group). The input groups are the same in every case, so only the options
 * and the values that depend on them change between cases.
 */
public class testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent extends TestCase {
  private ITechnique technique;

  /**
   * Expected results at 99% confidence with a null hypothesis of 0. Every double is rounded to 4
   * decimals and then compared with delta 0, so each expected literal must be written exactly as
   * the rounded value.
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
    // Standard error of each mean is sd / sqrt(n), e.g. 9.8561 / sqrt(7) = 3.7253 and 8.8669 /
    // sqrt(10) = 2.8040.
    double dblDataExpectedStandarErrorMean1 = 3.7253;
    double dblDataExpectedStandarErrorMean2 = 2.8040;
    String                strDataExpectedSetVariance = "Varianza Conjunta:            86.0302";
    // Pooled: sqrt(86.0302 * (1/7 + 1/10)) = sqrt(20.893) = 4.5709, where 86.0302 = (6 * 9.8561^2
    // + 9 * 8.8669^2) / 15.
    double dblDataExpectedStandarErrorDifferenceMeans = 4.5709;
    // 7 + 10 - 2; these figures are the pooled-variance results, not the separate-variance ones.
    double dblDataExpectedLibertyDegree = 15;
    // Mean 1 minus mean 2: 25.8571 - 26.2 = -0.3429; the order of the groups sets the sign.
    double dblDataExpectedDifferenceMeans = -0.3429;
    // Half-width is the critical t for 15 degrees of freedom times 4.5709, about 2.947 * 4.5709 =
    // 13.4692 at 99%.
    double dblDataExpectedIntervalWide = 13.4692;
    // (difference - null hypothesis) / standard error = -0.3429 / 4.5709 = -0.075.
    double dblDataExpectedTValue = -0.075;
    double dblDataExpectedPValue = 0.9412;
    String                strDataExpectedSigns = "+/-";
    double dblDataExpectedNullHypothesis = 0;
    double dblDataExpectedAlpha = 99;
    // Difference -0.3429 minus and plus the half-width 13.4692.
    double dblDataExpectedLowerLimit = -13.8121;
    double dblDataExpectedUpperLimit = 13.1263;

    Assert.assertEquals(strDataExpectedLabel1 , (String) toData.getResultValue("Name Variable First"));
    Assert.assertEquals(strDataExpectedLabel2 , (String) toData.getResultValue("Name Variable Second"));
    // If a key is absent or holds another type, the cast or unboxing throws, so the test errors
    // instead of failing an assertion.
    Assert.assertEquals(intDataExpectedSize1 , ((Integer) toData.getResultValue("Size Variable First")).intValue());
    Assert.assertEquals(intDataExpectedSize2 , ((Integer) toData.getResultValue("Size Variable Second")).intValue());
    // Example: a mean of 25.857142... becomes 258571.42, rounds to 258571 and compares as 25.8571.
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
    // With the alternative hypothesis option set to 0 in the shown inputs, the two-sided marker
    // "+/-" is expected.
    Assert.assertEquals(strDataExpectedSigns , (String) toData.getResultValue("Signs"));
    Assert.assertEquals(dblDataExpectedNullHypothesis , Math.round(((Double) toData.getResultValue("Null Hypothesis")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(dblDataExpectedAlpha , Math.round(((Double) toData.getResultValue("Alpha")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(dblDataExpectedLowerLimit , Math.round(((Double) toData.getResultValue("Lower Limit")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(dblDataExpectedUpperLimit , Math.round(((Double) toData.getResultValue("Upper Limit")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(dblDataExpectedTValue , Math.round(((Double) toData.getResultValue("dTValue")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(dblDataExpectedPValue , Math.round(((Double) toData.getResultValue("dPValue")).doubleValue() * 10000) / 10000.0, 0D);
  }

  /**
   * Runs the 99% case end to end through solve and checks every reported value.
   */
  public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_3() // success data
  {
    TechniqueInput          techniqueInput  = this.getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_3();
    TechniqueOutput         techniqueOutput = this.technique.solve(techniqueInput);
    this.compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_3(techniqueOutput);
  }

  /**
   * Builds the 90% case. Input keys are in Spanish while the output keys are in English, so both
   * sets must stay in step with the technique.
   */
  public TechniqueInput getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_4()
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
    vsData.setVariableSets(htVariables);
	TechniqueInput      technique = new TechniqueInput();               // technique input variables
	technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");                           // name of the technique
	technique.setTechniqueType("quantitative");                          // type of the technique
	technique.setVariables(vsData);                                     // information data: variables, factors and restrictions
	// Only Null Hypothesis and Alpha differ between the cases; Alternative Hypothesis 0 and
	// Equality 1 are shared.
	technique.setOption("Null Hypothesis",               new Double (0.00));
	technique.setOption("Alternative Hypothesis",             new Integer (0));
	// Alpha is given as a percentage. The output reports 100 minus it, so 10 is expected back as
	// 90.
	technique.setOption("Alpha",             new Double (10));
	technique.setOption("Equality",             new Integer (1));
    return technique;
  }


  /**
   * Expected results at 90% confidence with a null hypothesis of 0. Everything that does not
   * depend on alpha matches the 99% case.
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
    // About 1.7531 * 4.5709 = 8.0130 for 15 degrees of freedom at 90%.
    double dblDataExpectedIntervalWide = 8.0130 ;
    double dblDataExpectedTValue = -0.075;
    // The t value and p value do not depend on alpha, so they match the 99% case.
    double dblDataExpectedPValue = 0.9412;
    String                strDataExpectedSigns = "+/-";
    double dblDataExpectedNullHypothesis = 0;
    double dblDataExpectedAlpha = 90;
    // -0.3429 - 8.0130 and -0.3429 + 8.0130.
    double dblDataExpectedLowerLimit = -8.3559;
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
   * Runs the 90% case end to end through solve and checks every reported value.
   */
  public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_4() // success data
  {
    TechniqueInput          techniqueInput  = this.getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_4();
    TechniqueOutput         techniqueOutput = this.technique.solve(techniqueInput);
    this.compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_4(techniqueOutput);
  }

  /**
   * Builds the 95% case with a nonzero null hypothesis, which moves the t value but not the
   * interval.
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
    vsData.setVariableSets(htVariables);
	TechniqueInput      technique = new TechniqueInput();               // technique input variables
	technique.setTechniqueName("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent");                           // name of the technique
	technique.setTechniqueType("quantitative");                          // type of the technique
	technique.setVariables(vsData);                                     // information data: variables, factors and restrictions
	// A difference of -1 is tested, so the t statistic is measured from -1 instead of 0.
	technique.setOption("Null Hypothesis",               new Double (-1));
	technique.setOption("Alternative Hypothesis",             new Integer (0));
	// Reported back as 95.
	technique.setOption("Alpha",             new Double (5));
	technique.setOption("Equality",             new Integer (1));
    return technique;
  }


  /**
   * Expected results at 95% confidence with a null hypothesis of -1. The descriptive statistics
   * and standard errors match the other cases.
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
    // About 2.1314 * 4.5709 = 9.7426 for 15 degrees of freedom at 95%.
    double dblDataExpectedIntervalWide = 9.7426 ;
    // (-0.3429 - (-1)) / 4.5709 = 0.6571 / 4.5709 = 0.1438.
    double dblDataExpectedTValue = 0.1438;
    // Two-sided p value for t = 0.1438 with 15 degrees of freedom.
    double dblDataExpectedPValue = 0.8876;
    String                strDataExpectedSigns = "+/-";
    double dblDataExpectedNullHypothesis = -1;
    double dblDataExpectedAlpha = 95;
    // The interval is centred on the observed difference, not on the null hypothesis: -0.3429 -
    // 9.7426 and -0.3429 + 9.7426.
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
    Assert.assertEquals(dblDataExpectedNullHypothesis , Math.round(((Double) toData.getResultValue("Null Hypothesis")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(dblDataExpectedAlpha , Math.round(((Double) toData.getResultValue("Alpha")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(dblDataExpectedLowerLimit , Math.round(((Double) toData.getResultValue("Lower Limit")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(dblDataExpectedUpperLimit , Math.round(((Double) toData.getResultValue("Upper Limit")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(dblDataExpectedTValue , Math.round(((Double) toData.getResultValue("dTValue")).doubleValue() * 10000) / 10000.0, 0D);
    Assert.assertEquals(dblDataExpectedPValue , Math.round(((Double) toData.getResultValue("dPValue")).doubleValue() * 10000) / 10000.0, 0D);
  }

  /**
   * Runs the 95% case with null hypothesis -1 end to end through solve and checks every reported
   * value.
   */
  public void testTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_5() // success data
  {
    TechniqueInput          techniqueInput  = this.getDataAnalisysGroupsCHTwoMeansSigmasTStudent1_5();
    TechniqueOutput         techniqueOutput = this.technique.solve(techniqueInput);
    this.compareResultTechniqueAnalisysGroupsCHTwoMeansSigmasTStudent1_5(techniqueOutput);
  }

}
