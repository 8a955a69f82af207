/*
 * Tests the one-factor ANOVA-with-blocking statistics technique on a fixed 40-case data set, using
 * JUnit 3. Three builders produce a quantitative variable, a two-level factor and a three-level
 * block variable of equal length. The input builder stores them under role keys and turns on
 * eighteen statistics options. The single test method solves that input with the technique that
 * setUp creates fresh for each run. It then checks the reported variable names and, to four
 * decimal places, the count and eighteen statistics for the NO row, the SI row and the all-cases
 * row.
 */
package com.drarevio.test;

import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueAnovaOneFactorBlockingStatistics;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableInfo;
import com.drarevio.stat.VariableSets;

import java.util.Hashtable;
import java.util.Vector;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
 * Extends TestCase, so the JUnit 3 runners build one instance per public void test method and call
 * setUp before running it.
 */
public class testTechniqueAnovaOneFactorBlockingStatistics extends TestCase {

  /**
   * Holds the technique under test; it stays null until setUp assigns it, so it is only usable
   * inside test methods.
   */
  private ITechnique technique = null;
  /**
   * Lazily filled by main so the reflective class lookup happens only once.
   */
  static Class testClass;

  /**
   * JUnit passes the name of the test method this instance will run.
   */
  public testTechniqueAnovaOneFactorBlockingStatistics(String strName) {
    super(strName);
  }

  /**
   * On first use, the ternary both loads the class and stores it in testClass; the text runner
   * then builds a suite from every test method in it.
   */
  public static void main(String[] args) {
    TestRunner.run(testClass == null ? (testClass = classForName("com.drarevio.test.testTechniqueAnovaOneFactorBlockingStatistics")) : testClass);
  }

  /**
   * Runs before each test method, so every test starts with a new, unshared technique instance.
   */
  protected void setUp() {
    technique = new TechniqueAnovaOneFactorBlockingStatistics();
  }

  /**
   * Forty response values in ascending order from 112 to 165. Position matters: the value at index
   * k forms one case together with the entries at index k of the factor and block vectors. 126
   * occurs four times (indices 6 to 9), more than any other value, which gives the expected
   * overall mode.
   */
  private VariableInfo getData1AnovaOneFactorBlockingStatistics1() {
    VariableInfo viData = null;
    Vector vtrData = new Vector();

    int i = 0;

    vtrData.addElement(new Double("112"));
    vtrData.addElement(new Double("116"));
    vtrData.addElement(new Double("116"));
    vtrData.addElement(new Double("120"));
    vtrData.addElement(new Double("120"));
    vtrData.addElement(new Double("122"));
    vtrData.addElement(new Double("126"));
    vtrData.addElement(new Double("126"));
    vtrData.addElement(new Double("126"));
    vtrData.addElement(new Double("126"));
    vtrData.addElement(new Double("128"));
    vtrData.addElement(new Double("128"));
    vtrData.addElement(new Double("132"));
    vtrData.addElement(new Double("132"));
    vtrData.addElement(new Double("132"));
    vtrData.addElement(new Double("134"));
    vtrData.addElement(new Double("134"));
    vtrData.addElement(new Double("136"));
    vtrData.addElement(new Double("136"));
    vtrData.addElement(new Double("136"));
    vtrData.addElement(new Double("138"));
    vtrData.addElement(new Double("138"));
    vtrData.addElement(new Double("140"));
    vtrData.addElement(new Double("142"));
    vtrData.addElement(new Double("142"));
    vtrData.addElement(new Double("142"));
    vtrData.addElement(new Double("144"));
    vtrData.addElement(new Double("144"));
    vtrData.addElement(new Double("144"));
    vtrData.addElement(new Double("146"));
    vtrData.addElement(new Double("148"));
    vtrData.addElement(new Double("148"));
    vtrData.addElement(new Double("148"));
    vtrData.addElement(new Double("154"));
    vtrData.addElement(new Double("155"));
    vtrData.addElement(new Double("156"));
    vtrData.addElement(new Double("158"));
    vtrData.addElement(new Double("158"));
    vtrData.addElement(new Double("160"));
    vtrData.addElement(new Double("165"));

    // The name FC2 is what the result must report as its first variable name.
    viData = new VariableInfo("FC2", vtrData, "quantitative");

    return viData;
  }

  /**
   * The pattern SI, SI, NO repeats across forty entries, so NO falls on every third case
   * (zero-based indices 2, 5, ..., 38). That gives 13 NO and 27 SI cases, matching the expected
   * counts. The last case is SI, which places the maximum value 165 in the SI group.
   */
  private VariableInfo getData2AnovaOneFactorBlockingStatistics1() {
    VariableInfo viData = null;
    Vector vtrData = new Vector();

    vtrData.addElement(new String("SI"));
    vtrData.addElement(new String("SI"));
    vtrData.addElement(new String("NO"));
    vtrData.addElement(new String("SI"));
    vtrData.addElement(new String("SI"));
    vtrData.addElement(new String("NO"));
    vtrData.addElement(new String("SI"));
    vtrData.addElement(new String("SI"));
    vtrData.addElement(new String("NO"));
    vtrData.addElement(new String("SI"));
    vtrData.addElement(new String("SI"));
    vtrData.addElement(new String("NO"));
    vtrData.addElement(new String("SI"));
    vtrData.addElement(new String("SI"));
    vtrData.addElement(new String("NO"));
    vtrData.addElement(new String("SI"));
    vtrData.addElement(new String("SI"));
    vtrData.addElement(new String("NO"));
    vtrData.addElement(new String("SI"));
    vtrData.addElement(new String("SI"));
    vtrData.addElement(new String("NO"));
    vtrData.addElement(new String("SI"));
    vtrData.addElement(new String("SI"));
    vtrData.addElement(new String("NO"));
    vtrData.addElement(new String("SI"));
    vtrData.addElement(new String("SI"));
    vtrData.addElement(new String("NO"));
    vtrData.addElement(new String("SI"));
    vtrData.addElement(new String("SI"));
    vtrData.addElement(new String("NO"));
    vtrData.addElement(new String("SI"));
    vtrData.addElement(new String("SI"));
    vtrData.addElement(new String("NO"));
    vtrData.addElement(new String("SI"));
    vtrData.addElement(new String("SI"));
    vtrData.addElement(new String("NO"));
    vtrData.addElement(new String("SI"));
    vtrData.addElement(new String("SI"));
    vtrData.addElement(new String("NO"));
    vtrData.addElement(new String("SI"));

    viData = new VariableInfo("FC3", vtrData, "qualitative");

    return viData;
  }

  /**
   * Block labels run in three contiguous runs: 17 cases of "1", 11 of "2" and 12 of "3", for 40 in
   * total. The labels are stored as strings and typed qualitative, like the factor.
   */
  private VariableInfo getData3AnovaOneFactorBlockingStatistics1() {
    VariableInfo viData = null;
    Vector vtrData = new Vector();

    vtrData.addElement(new String("1"));
    vtrData.addElement(new String("1"));
    vtrData.addElement(new String("1"));
    vtrData.addElement(new String("1"));
    vtrData.addElement(new String("1"));
    vtrData.addElement(new String("1"));
    vtrData.addElement(new String("1"));
    vtrData.addElement(new String("1"));
    vtrData.addElement(new String("1"));
    vtrData.addElement(new String("1"));
    vtrData.addElement(new String("1"));
    vtrData.addElement(new String("1"));
    vtrData.addElement(new String("1"));
    vtrData.addElement(new String("1"));
    vtrData.addElement(new String("1"));
    vtrData.addElement(new String("1"));
    vtrData.addElement(new String("1"));
    vtrData.addElement(new String("2"));
    vtrData.addElement(new String("2"));
    vtrData.addElement(new String("2"));
    vtrData.addElement(new String("2"));
    vtrData.addElement(new String("2"));
    vtrData.addElement(new String("2"));
    vtrData.addElement(new String("2"));
    vtrData.addElement(new String("2"));
    vtrData.addElement(new String("2"));
    vtrData.addElement(new String("2"));
    vtrData.addElement(new String("2"));
    vtrData.addElement(new String("3"));
    vtrData.addElement(new String("3"));
    vtrData.addElement(new String("3"));
    vtrData.addElement(new String("3"));
    vtrData.addElement(new String("3"));
    vtrData.addElement(new String("3"));
    vtrData.addElement(new String("3"));
    vtrData.addElement(new String("3"));
    vtrData.addElement(new String("3"));
    vtrData.addElement(new String("3"));
    vtrData.addElement(new String("3"));
    vtrData.addElement(new String("3"));

    viData = new VariableInfo("STATUS", vtrData, "qualitative");

    return viData;
  }

  /**
   * Assembles the technique input: the three variables keyed by role inside a VariableSets, a name
   * and type for the technique, and the statistics options to compute.
   */
  private TechniqueInput getDataAnovaOneFactorBlockingStatistics1() {
    VariableSets vsData = new VariableSets();
    Hashtable htVariables = new Hashtable();
    VariableInfo viData1 = getData1AnovaOneFactorBlockingStatistics1();
    VariableInfo viData2 = getData2AnovaOneFactorBlockingStatistics1();
    VariableInfo viData3 = getData3AnovaOneFactorBlockingStatistics1();

    // These keys must match the strings the technique looks variables up by. Hashtable.put throws
    // NullPointerException on a null value, so each builder must return a non-null VariableInfo.
    htVariables.put("Variable Respuesta", viData1);
    htVariables.put("Variable Explicativa", viData2);
    htVariables.put("Variable Bloque", viData3);

    vsData.setVariableSets(htVariables);

    TechniqueInput technique = new TechniqueInput();

    technique.setTechniqueName("TechniqueAnovaOneFactorBlockingStatistics");
    technique.setTechniqueType("quantitative");
    technique.setVariables(vsData);

    // Each of the eighteen options is switched on with Integer 1. The eighteen statistic columns
    // that the compare method reads, at elements 2 to 19 of a row, follow the same order as this
    // list.
    technique.setOption("Media", new Integer(1));
    technique.setOption("Mediana", new Integer(1));
    technique.setOption("Moda", new Integer(1));
    technique.setOption("Media Geometrica", new Integer(1));
    technique.setOption("Varianza", new Integer(1));
    technique.setOption("Desviacion Estandar", new Integer(1));
    technique.setOption("Error Estandar", new Integer(1));
    technique.setOption("Minimo", new Integer(1));
    technique.setOption("Maximo", new Integer(1));
    technique.setOption("Rango", new Integer(1));
    technique.setOption("Cuartil Inferior", new Integer(1));
    technique.setOption("Cuartil Superior", new Integer(1));
    technique.setOption("Rango Intercuartilico", new Integer(1));
    technique.setOption("Skewness", new Integer(1));
    technique.setOption("Estandar Skewness", new Integer(1));
    technique.setOption("Kurtosis", new Integer(1));
    technique.setOption("Estandar Kurtosis", new Integer(1));
    technique.setOption("Coeficiente de Variacion", new Integer(1));

    return technique;
  }

  /**
   * Holds the expected results per group, computed from the builder data. Any mismatch after
   * rounding to four decimals fails the test at the first differing field.
   */
  private void compareResultTechniqueAnovaOneFactorBlockingStatistics1(TechniqueOutput toData) {
    String strDataExpectedNameVariable1 = "FC2";
    String strDataExpectedNameVariable2 = "FC3";
    String strDataExpectedNameVariable3 = "STATUS";
//NO
    int intN1 = 13;
    // NO group trace: its 13 values are 116, 122, 126, 128, 132, 136, 138, 142, 144, 146, 148, 156
    // and 160. They sum to 1794, and 1794 / 13 = 138. The 7th sorted value, 138, is the second
    // expected centre value. The range is 160 - 116 = 44 and the quartile spread is 146 - 128 =
    // 18. All thirteen values are distinct, yet the expected mode is the smallest one, 116.
    double dblMean1 = 138.00;
    double dblAverage1 = 138.00;
    double dblMode1 = 116.00;
    double dblGeometricMean1 = 137.4261;
    // The standard deviation is the square root of the variance, 13.0639. The standard error is
    // 13.0639 / sqrt(13) ≈ 3.6233, and the coefficient of variation is 13.0639 / 138 × 100 ≈
    // 9.4666.
    double dblVariance1 = 170.6667;
    double dblStandardDeviation1 = 13.0639;
    double dblStandardError1 = 3.6233;
    double dblLeast1 = 116.00;
    double dblGreatest1 = 160.00;
    double dblRank1 = 44.00;
    double dblQuarterLower1 = 128.00;
    double dblQuarterUpper1 = 146.00;
    double dblInterQuarterRank1 = 18.00;
    double dblSkewness1 = 0.0254;
    // The standardized values agree, up to rounding of the inputs, with skewness / sqrt(6/n) and
    // kurtosis / sqrt(24/n). For n = 13: 0.0254 / 0.6794 ≈ 0.0375 and -0.6766 / 1.3587 ≈ -0.4979.
    double dblStdSkewness1 = 0.0375;
    double dblKurtosis1 = -0.6766;
    double dblStdKurtosis1 = -0.4979;
    double dblChangeCoefficient1 = 9.4666;
//SI
    int intN2 = 27;
    // SI group trace: the total of 5508 minus the NO sum of 1794 leaves 3714, and 3714 / 27 ≈
    // 137.5556. The 14th of the 27 sorted values is 136, and 126 appears three times. The range is
    // 165 - 112 = 53. The 7th and 21st sorted values, 126 and 148, give a spread of 22.
    double dblMean2 = 137.5556;
    double dblAverage2 = 136.00;
    double dblMode2 = 126.00;
    double dblGeometricMean2 = 136.9045;
    double dblVariance2 = 185.7179;
    double dblStandardDeviation2 = 13.6278;
    double dblStandardError2 = 2.6227;
    double dblLeast2 = 112.00;
    double dblGreatest2 = 165.00;
    double dblRank2 = 53.00;
    double dblQuarterLower2 = 126.00;
    double dblQuarterUpper2 = 148.00;
    double dblInterQuarterRank2 = 22.00;
    double dblSkewness2 = 0.1157;
    double dblStdSkewness2 = 0.2455;
    double dblKurtosis2 = -0.5601;
    double dblStdKurtosis2 = -0.5941;
    double dblChangeCoefficient2 = 9.9072;
//Total
    int intNTotal = 40;
    // All 40 cases sum to 5508, so the mean is 137.70. The 20th and 21st sorted values are 136 and
    // 138, and their average is 137. The expected quartiles, 127 and 147, lie halfway between the
    // neighbouring sorted values 126/128 and 146/148.
    double dblMeanTotal = 137.70;
    double dblAverageTotal = 137.00;
    double dblModeTotal = 126.00;
    double dblGeometricMeanTotal = 137.0738;
    double dblVarianceTotal = 176.3692;
    double dblStandardDeviationTotal = 13.2804;
    // Standard error: 13.2804 / sqrt(40) = 13.2804 / 6.3246 ≈ 2.0998. Standardized kurtosis:
    // -0.6570 / sqrt(24/40) = -0.6570 / 0.7746 ≈ -0.8482.
    double dblStandardErrorTotal = 2.0998;
    double dblLeastTotal = 112.00;
    double dblGreatestTotal = 165.00;
    double dblRankTotal = 53.00;
    double dblQuarterLowerTotal = 127.00;
    double dblQuarterUpperTotal = 147.00;
    double dblInterQuarterRankTotal = 20.00;
    double dblSkewnessTotal = 0.0850;
    double dblStdSkewnessTotal = 0.2196;
    double dblKurtosisTotal = -0.6570;
    double dblStdKurtosisTotal = -0.8482;
    double dblChangeCoefficientTotal = 9.6445;
    
    Vector vtrData = null;
    Vector vtrAux = null;
    Object objElement = null;

    // The result is a Vector of row Vectors whose cells are Strings. Only rows 2 (NO), 3 (SI) and
    // 5 (all cases) are read, and element 0 of each row is never read. If the technique reorders
    // its rows, these fixed indices will pick the wrong group.
    vtrData = (Vector) toData.getResultValue("Vector totalresults");


    // The reported names must appear in the builder order: response first, factor second, block
    // third.
    Assert.assertEquals(strDataExpectedNameVariable1, (String) toData.getResultValue("Name Variable First"));
    Assert.assertEquals(strDataExpectedNameVariable2, (String) toData.getResultValue("Name Variable Second"));
    Assert.assertEquals(strDataExpectedNameVariable3, (String) toData.getResultValue("Name Variable Third"));

//NO
    vtrAux = (Vector)vtrData.elementAt(2);

    // The count in element 1 is trimmed first because Integer parsing rejects surrounding
    // whitespace, while Double parsing trims it by itself. A cell that is not a String, or not
    // numeric, raises ClassCastException or NumberFormatException, so the test ends with an error
    // rather than a failure.
    objElement = new Integer(((String) vtrAux.elementAt(1)).trim());
    Assert.assertEquals(intN1, ((Integer) objElement).intValue());

    objElement = new Double((String) vtrAux.elementAt(2));
    // Math.round(x * 10000) / 10000.00 rounds to four decimal places, and the delta of 0 then
    // demands exact equality with the literal. For example, 137.42608 becomes 1374260.8, rounds to
    // 1374261, and gives 137.4261.
    Assert.assertEquals(dblMean1, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

    objElement = new Double((String) vtrAux.elementAt(3));
    Assert.assertEquals(dblAverage1, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

    objElement = new Double((String) vtrAux.elementAt(4));
    Assert.assertEquals(dblMode1, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

    objElement = new Double((String) vtrAux.elementAt(5));
    Assert.assertEquals(dblGeometricMean1, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

    objElement = new Double((String) vtrAux.elementAt(6));
    Assert.assertEquals(dblVariance1, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

    objElement = new Double((String) vtrAux.elementAt(7));
    Assert.assertEquals(dblStandardDeviation1, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

    objElement = new Double((String) vtrAux.elementAt(8));
    Assert.assertEquals(dblStandardError1, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

    objElement = new Double((String) vtrAux.elementAt(9));
    Assert.assertEquals(dblLeast1, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

    objElement = new Double((String) vtrAux.elementAt(10));
    Assert.assertEquals(dblGreatest1, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

    objElement = new Double((String) vtrAux.elementAt(11));
    Assert.assertEquals(dblRank1, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

    objElement = new Double((String) vtrAux.elementAt(12));
    Assert.assertEquals(dblQuarterLower1, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

    objElement = new Double((String) vtrAux.elementAt(13));
    Assert.assertEquals(dblQuarterUpper1, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

    objElement = new Double((String) vtrAux.elementAt(14));
    Assert.assertEquals(dblInterQuarterRank1, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

    objElement = new Double((String) vtrAux.elementAt(15));
    Assert.assertEquals(dblSkewness1, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

    objElement = new Double((String) vtrAux.elementAt(16));
    Assert.assertEquals(dblStdSkewness1, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

    objElement = new Double((String) vtrAux.elementAt(17));
    Assert.assertEquals(dblKurtosis1, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

    objElement = new Double((String) vtrAux.elementAt(18));
    Assert.assertEquals(dblStdKurtosis1, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

    objElement = new Double((String) vtrAux.elementAt(19));
    Assert.assertEquals(dblChangeCoefficient1, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

//SI
    vtrAux = (Vector)vtrData.elementAt(3);

    // Row 3 holds the SI group and uses the same cell layout as the NO row: count at element 1,
    // then the eighteen statistics in option order.
    objElement = new Integer(((String) vtrAux.elementAt(1)).trim());
    Assert.assertEquals(intN2, ((Integer) objElement).intValue());

    objElement = new Double((String) vtrAux.elementAt(2));
    Assert.assertEquals(dblMean2, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

    objElement = new Double((String) vtrAux.elementAt(3));
    Assert.assertEquals(dblAverage2, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

    objElement = new Double((String) vtrAux.elementAt(4));
    Assert.assertEquals(dblMode2, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

    objElement = new Double((String) vtrAux.elementAt(5));
    Assert.assertEquals(dblGeometricMean2, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

    objElement = new Double((String) vtrAux.elementAt(6));
    Assert.assertEquals(dblVariance2, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

    objElement = new Double((String) vtrAux.elementAt(7));
    Assert.assertEquals(dblStandardDeviation2, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

    objElement = new Double((String) vtrAux.elementAt(8));
    Assert.assertEquals(dblStandardError2, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

    objElement = new Double((String) vtrAux.elementAt(9));
    Assert.assertEquals(dblLeast2, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

    objElement = new Double((String) vtrAux.elementAt(10));
    Assert.assertEquals(dblGreatest2, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

    objElement = new Double((String) vtrAux.elementAt(11));
    Assert.assertEquals(dblRank2, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

    objElement = new Double((String) vtrAux.elementAt(12));
    Assert.assertEquals(dblQuarterLower2, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

    objElement = new Double((String) vtrAux.elementAt(13));
    Assert.assertEquals(dblQuarterUpper2, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

    objElement = new Double((String) vtrAux.elementAt(14));
    Assert.assertEquals(dblInterQuarterRank2, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

    objElement = new Double((String) vtrAux.elementAt(15));
    Assert.assertEquals(dblSkewness2, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

    objElement = new Double((String) vtrAux.elementAt(16));
    Assert.assertEquals(dblStdSkewness2, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

    objElement = new Double((String) vtrAux.elementAt(17));
    Assert.assertEquals(dblKurtosis2, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

    objElement = new Double((String) vtrAux.elementAt(18));
    Assert.assertEquals(dblStdKurtosis2, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

    objElement = new Double((String) vtrAux.elementAt(19));
    Assert.assertEquals(dblChangeCoefficient2, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

//Total
    vtrAux = (Vector)vtrData.elementAt(5);

    // Row 5 covers all 40 cases regardless of factor level, with the same layout as the group
    // rows.
    objElement = new Integer(((String) vtrAux.elementAt(1)).trim());
    Assert.assertEquals(intNTotal, ((Integer) objElement).intValue());

    objElement = new Double((String) vtrAux.elementAt(2));
    Assert.assertEquals(dblMeanTotal, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

    objElement = new Double((String) vtrAux.elementAt(3));
    Assert.assertEquals(dblAverageTotal, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

    objElement = new Double((String) vtrAux.elementAt(4));
    Assert.assertEquals(dblModeTotal, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

    objElement = new Double((String) vtrAux.elementAt(5));
    Assert.assertEquals(dblGeometricMeanTotal, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

    objElement = new Double((String) vtrAux.elementAt(6));
    Assert.assertEquals(dblVarianceTotal, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

    objElement = new Double((String) vtrAux.elementAt(7));
    Assert.assertEquals(dblStandardDeviationTotal, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

    objElement = new Double((String) vtrAux.elementAt(8));
    Assert.assertEquals(dblStandardErrorTotal, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

    objElement = new Double((String) vtrAux.elementAt(9));
    Assert.assertEquals(dblLeastTotal, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

    objElement = new Double((String) vtrAux.elementAt(10));
    Assert.assertEquals(dblGreatestTotal, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

    objElement = new Double((String) vtrAux.elementAt(11));
    Assert.assertEquals(dblRankTotal, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

    objElement = new Double((String) vtrAux.elementAt(12));
    Assert.assertEquals(dblQuarterLowerTotal, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

    objElement = new Double((String) vtrAux.elementAt(13));
    Assert.assertEquals(dblQuarterUpperTotal, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

    objElement = new Double((String) vtrAux.elementAt(14));
    Assert.assertEquals(dblInterQuarterRankTotal, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

    objElement = new Double((String) vtrAux.elementAt(15));
    Assert.assertEquals(dblSkewnessTotal, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

    objElement = new Double((String) vtrAux.elementAt(16));
    Assert.assertEquals(dblStdSkewnessTotal, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

    objElement = new Double((String) vtrAux.elementAt(17));
    Assert.assertEquals(dblKurtosisTotal, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

    objElement = new Double((String) vtrAux.elementAt(18));
    Assert.assertEquals(dblStdKurtosisTotal, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);

    objElement = new Double((String) vtrAux.elementAt(19));
    Assert.assertEquals(dblChangeCoefficientTotal, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.00, 0);
  }

  /**
   * Solves the input built by the helper methods with the technique that setUp created, then
   * delegates all assertions to the compare method.
   */
  public void testTechniqueAnovaOneFactorBlockingStatistics1() {
    TechniqueInput techniqueInput = getDataAnovaOneFactorBlockingStatistics1();
    TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

    compareResultTechniqueAnovaOneFactorBlockingStatistics1(techniqueOutput);
  }

  /**
   * Class.forName runs the class's static initializers when it loads the class. Only main calls
   * this helper.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex) {
      // Rewraps the checked ClassNotFoundException as an Error, so main can use this call inside
      // an expression without a try block.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

}
