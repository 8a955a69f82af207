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
 * Test cases and input builders for the Student's t-test on group means,
 * with their result comparisons for several alpha and hypothesis settings.
 */
public class testTechniqueAnalisysGroupsTStudent extends TestCase {

 private ITechnique technique;

 /**
  * Checks the output for the sample run at 95 percent confidence. Every double is rounded to four
  * decimals and then compared with a delta of 0.0, so each expected value must be written exactly
  * as it rounds. For example, a mean of 25.857142... becomes 258571.42, which rounds to 258571 and
  * gives 25.8571.
  */
 private void compareResultTechniqueAnalisysGroupsTStudent1_8(TechniqueOutput toData) {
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
     double dblDataExpectedLibertyDegree = 15;
     double dblDataExpectedDifferenceMeans = -0.3429;
     double dblDataExpectedIntervalWide = 8.0130;
     double dblDataExpectedTValue = -0.0750;
     double dblDataExpectedPValue = 0.4706;
     String strDataExpectedSigns = "+";
     double dblDataExpectedNullHypothesis = 0.0;
     double dblDataExpectedAlpha = 95;
     double dblDataExpectedUpperLimit = 7.6702;

     Assert.assertEquals(strDataExpectedLabel1, (String) toData.getResultValue("Name Variable First"));
     Assert.assertEquals(strDataExpectedLabel2, (String) toData.getResultValue("Name Variable Second"));
     // The casts require sizes to come back as Integer and means and other statistics as Double.
     // Any other boxed type fails with ClassCastException before the assertion runs.
     Assert.assertEquals(intDataExpectedSize1, ((Integer) toData.getResultValue("Size Variable First")).intValue());
     Assert.assertEquals(intDataExpectedSize2, ((Integer) toData.getResultValue("Size Variable Second")).intValue());
     Assert.assertEquals(dblDataExpectedAverage1, Math.round(10000 * (Double) toData.getResultValue("dMean1")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedAverage2, Math.round(10000 * (Double) toData.getResultValue("dMean2")) / 10000.0, 0.0);
     // The standard errors below follow from these deviations: 9.8561 / sqrt(7) = 3.7253 and
     // 8.8669 / sqrt(10) = 2.8040.
     Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round(10000 * (Double) toData.getResultValue("dStdDev1")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round(10000 * (Double) toData.getResultValue("dStdDev2")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round(10000 * (Double) toData.getResultValue("dEEM1")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round(10000 * (Double) toData.getResultValue("dEEM2")) / 10000.0, 0.0);
     // Pooled variance is (6 * 9.8561^2 + 9 * 8.8669^2) / 15 = 86.0305. Then sqrt(86.0305 * (1/7 +
     // 1/10)) = 4.5709.
     Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round(10000 * (Double) toData.getResultValue("dEEDifMedias")) / 10000.0, 0.0);
     // Degrees of freedom are 7 + 10 - 2 = 15, the pooled count for two groups.
     Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round(10000 * (Double) toData.getResultValue("dGL")) / 10000.0, 0.0);
     // The difference is 25.8571 - 26.2 = -0.3429, so it is group one minus group two. Swapping
     // the variables flips its sign and the sign of the t value.
     Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round(10000 * (Double) toData.getResultValue("dDifMeans")) / 10000.0, 0.0);
     // The width is the critical t at 15 degrees of freedom times 4.5709. Here 8.0130 / 4.5709 =
     // 1.753 matches the one-tailed 95 percent quantile.
     Assert.assertEquals(dblDataExpectedIntervalWide, Math.round(10000 * (Double) toData.getResultValue("dIntervalWide")) / 10000.0, 0.0);
     Assert.assertEquals(strDataExpectedSigns, (String) toData.getResultValue("Signs"));
     Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(10000 * (Double) toData.getResultValue("Null Hypothesis")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedAlpha, Math.round(10000 * (Double) toData.getResultValue("Alpha")) / 10000.0, 0.0);
     // The upper limit equals the difference plus the width: -0.3429 + 8.0130 = 7.6702, within
     // rounding.
     Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(10000 * (Double) toData.getResultValue("Upper Limit")) / 10000.0, 0.0);
     // t = -0.3429 / 4.5709 = -0.0750 against a null hypothesis of 0.
     Assert.assertEquals(dblDataExpectedTValue, Math.round(10000 * (Double) toData.getResultValue("dTValue")) / 10000.0, 0.0);
     // The p value depends only on t and degrees of freedom. That is why it stays 0.4706 across
     // every alpha setting.
     Assert.assertEquals(dblDataExpectedPValue, Math.round(10000 * (Double) toData.getResultValue("dPValue")) / 10000.0, 0.0);
 }

 /**
  * Runs the shared technique on the 95 percent input and checks all reported statistics.
  */
 public void testTechniqueAnalisysGroupsTStudent1_8() {
     TechniqueInput techniqueInput = this.getDataTechniqueAnalisysGroupsTStudent1_8();
     TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
     this.compareResultTechniqueAnalisysGroupsTStudent1_8(techniqueOutput);
 }

 /**
  * Builds the same two variables as the other cases, with significance 1 instead.
  */
 public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_9() {
     VariableSets vsData = new VariableSets();
     Hashtable htVariables = new Hashtable();
     VariableInfo viData1 = this.getData1TechniqueAnalisysGroupsTStudent();
     VariableInfo viData2 = this.getData2TechniqueAnalisysGroupsTStudent();
     // These key strings are looked up by name, so they must match exactly, Spanish wording
     // included.
     htVariables.put("Variable Respuesta", viData1);
     htVariables.put("Variable Explicativa", viData2);
     vsData.setVariableSets(htVariables);
     TechniqueInput technique = new TechniqueInput();
     technique.setTechniqueName("TechniqueAnalisysGroupsTStudent");
     technique.setTechniqueType("quantitative"); //Tipo de la tecnica
     technique.setVariables(vsData); //Datos/Variables
     technique.setOption("Null Hypothesis", new Double(0)); //Hipótesis nula
     technique.setOption("Alternative Hypothesis", new Integer(1)); //Hipótesis alternativa
     // Significance is given as a percentage. The output reports confidence as 100 minus it, so 1
     // comes back as Alpha 99.
     technique.setOption("Alpha", new Double(1)); //Significancia
     // Equality 1 goes with the pooled results expected below: 15 degrees of freedom and a pooled
     // variance of 86.0305.
     technique.setOption("Equality", new Integer(1)); //Igualdad de Varianzas
     return technique;

 }

 /**
  * Checks the same data at 99 percent confidence. Only the width, the upper limit and Alpha differ
  * from the 95 percent case.
  */
 private void compareResultTechniqueAnalisysGroupsTStudent1_9(TechniqueOutput toData) {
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
     double dblDataExpectedLibertyDegree = 15;
     double dblDataExpectedDifferenceMeans = -0.3429;
     // 11.8957 / 4.5709 = 2.6025, the one-tailed 99 percent t quantile at 15 degrees of freedom.
     double dblDataExpectedIntervalWide = 11.8957;
     double dblDataExpectedTValue = -0.0750;
     double dblDataExpectedPValue = 0.4706;
     String strDataExpectedSigns = "+";
     double dblDataExpectedNullHypothesis = 0.0;
     double dblDataExpectedAlpha = 99;
     // -0.3429 + 11.8957 = 11.5528.
     double dblDataExpectedUpperLimit = 11.5528;

     Assert.assertEquals(strDataExpectedLabel1, (String) toData.getResultValue("Name Variable First"));
     Assert.assertEquals(strDataExpectedLabel2, (String) toData.getResultValue("Name Variable Second"));
     Assert.assertEquals(intDataExpectedSize1, ((Integer) toData.getResultValue("Size Variable First")).intValue());
     Assert.assertEquals(intDataExpectedSize2, ((Integer) toData.getResultValue("Size Variable Second")).intValue());
     Assert.assertEquals(dblDataExpectedAverage1, Math.round(10000 * (Double) toData.getResultValue("dMean1")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedAverage2, Math.round(10000 * (Double) toData.getResultValue("dMean2")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round(10000 * (Double) toData.getResultValue("dStdDev1")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round(10000 * (Double) toData.getResultValue("dStdDev2")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round(10000 * (Double) toData.getResultValue("dEEM1")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round(10000 * (Double) toData.getResultValue("dEEM2")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round(10000 * (Double) toData.getResultValue("dEEDifMedias")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round(10000 * (Double) toData.getResultValue("dGL")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round(10000 * (Double) toData.getResultValue("dDifMeans")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedIntervalWide, Math.round(10000 * (Double) toData.getResultValue("dIntervalWide")) / 10000.0, 0.0);
     Assert.assertEquals(strDataExpectedSigns, (String) toData.getResultValue("Signs"));
     Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(10000 * (Double) toData.getResultValue("Null Hypothesis")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedAlpha, Math.round(10000 * (Double) toData.getResultValue("Alpha")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(10000 * (Double) toData.getResultValue("Upper Limit")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedTValue, Math.round(10000 * (Double) toData.getResultValue("dTValue")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedPValue, Math.round(10000 * (Double) toData.getResultValue("dPValue")) / 10000.0, 0.0);
 }

 /**
  * Runs the 99 percent input through the shared technique.
  */
 public void testTechniqueAnalisysGroupsTStudent1_9() {
     TechniqueInput techniqueInput = this.getDataTechniqueAnalisysGroupsTStudent1_9();
     TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
     this.compareResultTechniqueAnalisysGroupsTStudent1_9(techniqueOutput);
 }
 /**
  * Builds the same data with significance 10, which is expected back as 90 percent confidence.
  */
 public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_10() {
     VariableSets vsData = new VariableSets();
     Hashtable htVariables = new Hashtable();
     VariableInfo viData1 = this.getData1TechniqueAnalisysGroupsTStudent();
     VariableInfo viData2 = this.getData2TechniqueAnalisysGroupsTStudent();
     htVariables.put("Variable Respuesta", viData1);
     htVariables.put("Variable Explicativa", viData2);
     vsData.setVariableSets(htVariables);
     TechniqueInput technique = new TechniqueInput();
     technique.setTechniqueName("TechniqueAnalisysGroupsTStudent");
     technique.setTechniqueType("quantitative"); //Tipo de la tecnica
     technique.setVariables(vsData); //Datos/Variables
     technique.setOption("Null Hypothesis", new Double(0)); //Hipótesis nula
     technique.setOption("Alternative Hypothesis", new Integer(1)); //Hipótesis alternativa
     technique.setOption("Alpha", new Double(10)); //Significancia
     technique.setOption("Equality", new Integer(1)); //Igualdad de Varianzas
     return technique;
 }

 /**
  * Checks the same data at 90 percent confidence. Statistics that do not depend on alpha keep
  * their 95 percent values.
  */
 private void compareResultTechniqueAnalisysGroupsTStudent1_10(TechniqueOutput toData) {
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
     double dblDataExpectedLibertyDegree = 15;
     double dblDataExpectedDifferenceMeans = -0.3429;
     // 6.1278 / 4.5709 = 1.3406, the one-tailed 90 percent t quantile at 15 degrees of freedom.
     double dblDataExpectedIntervalWide = 6.1278;
     double dblDataExpectedTValue = -0.0750;
     double dblDataExpectedPValue = 0.4706;
     String strDataExpectedSigns = "+";
     double dblDataExpectedNullHypothesis = 0.0;
     double dblDataExpectedAlpha = 90;
     // -0.3429 + 6.1278 = 5.7849.
     double dblDataExpectedUpperLimit = 5.7849;

     Assert.assertEquals(strDataExpectedLabel1, (String) toData.getResultValue("Name Variable First"));
     Assert.assertEquals(strDataExpectedLabel2, (String) toData.getResultValue("Name Variable Second"));
     Assert.assertEquals(intDataExpectedSize1, ((Integer) toData.getResultValue("Size Variable First")).intValue());
     Assert.assertEquals(intDataExpectedSize2, ((Integer) toData.getResultValue("Size Variable Second")).intValue());
     Assert.assertEquals(dblDataExpectedAverage1, Math.round(10000 * (Double) toData.getResultValue("dMean1")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedAverage2, Math.round(10000 * (Double) toData.getResultValue("dMean2")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round(10000 * (Double) toData.getResultValue("dStdDev1")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round(10000 * (Double) toData.getResultValue("dStdDev2")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round(10000 * (Double) toData.getResultValue("dEEM1")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round(10000 * (Double) toData.getResultValue("dEEM2")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round(10000 * (Double) toData.getResultValue("dEEDifMedias")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round(10000 * (Double) toData.getResultValue("dGL")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round(10000 * (Double) toData.getResultValue("dDifMeans")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedIntervalWide, Math.round(10000 * (Double) toData.getResultValue("dIntervalWide")) / 10000.0, 0.0);
     Assert.assertEquals(strDataExpectedSigns, (String) toData.getResultValue("Signs"));
     Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(10000 * (Double) toData.getResultValue("Null Hypothesis")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedAlpha, Math.round(10000 * (Double) toData.getResultValue("Alpha")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(10000 * (Double) toData.getResultValue("Upper Limit")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedTValue, Math.round(10000 * (Double) toData.getResultValue("dTValue")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedPValue, Math.round(10000 * (Double) toData.getResultValue("dPValue")) / 10000.0, 0.0);
 }

 /**
  * Runs the 90 percent input through the shared technique.
  */
 public void testTechniqueAnalisysGroupsTStudent1_10() {
     TechniqueInput techniqueInput = this.getDataTechniqueAnalisysGroupsTStudent1_10();
     TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
     this.compareResultTechniqueAnalisysGroupsTStudent1_10(techniqueOutput);
 }
 /**
  * Keeps significance 5 but moves the null hypothesis from 0 to -1, with everything else as in the
  * other builders.
  */
 public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_11() {
     VariableSets vsData = new VariableSets();
     Hashtable htVariables = new Hashtable();
     VariableInfo viData1 = this.getData1TechniqueAnalisysGroupsTStudent();
     VariableInfo viData2 = this.getData2TechniqueAnalisysGroupsTStudent();
     htVariables.put("Variable Respuesta", viData1);
     htVariables.put("Variable Explicativa", viData2);
     vsData.setVariableSets(htVariables);
     TechniqueInput technique = new TechniqueInput();
     technique.setTechniqueName("TechniqueAnalisysGroupsTStudent");
     technique.setTechniqueType("quantitative"); //Tipo de la tecnica
     technique.setVariables(vsData); //Datos/Variables
     technique.setOption("Null Hypothesis", new Double(-1)); //Hipótesis nula
     technique.setOption("Alternative Hypothesis", new Integer(1)); //Hipótesis alternativa
     technique.setOption("Alpha", new Double(5)); //Significancia
     technique.setOption("Equality", new Integer(1)); //Igualdad de Varianzas
     return technique;
}

}
