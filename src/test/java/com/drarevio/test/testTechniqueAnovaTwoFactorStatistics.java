/*
 * Runs TechniqueAnovaTwoFactorStatistics on a fixed 40-row data set and checks, to four decimals,
 * the per-group statistics it returns. Three builders create one numeric response column and two
 * label columns. getDataAnovaTwoFactorStatistics1 packs them, with eighteen statistic options,
 * into a TechniqueInput, and the single test passes that input to solve. One comparison method
 * checks each of the three result vectors: grouped by FC3, grouped by STATUS, and grouped by each
 * FC3/STATUS pair, each ending in a totals row for all 40 responses. Every result row is a Vector
 * of Strings: a label, a count, then one number per option.
 */
package com.drarevio.test;

import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueAnovaTwoFactorStatistics;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableInfo;
import com.drarevio.stat.VariableSets;

import java.util.Hashtable;
import java.util.Vector;

import junit.framework.Assert;
import junit.framework.TestCase;

/**
 * Extends the JUnit 3 TestCase, so every public void method whose name starts with test runs on
 * its own instance, with setUp called first.
 */
public class testTechniqueAnovaTwoFactorStatistics extends TestCase {

  //Reference to technique
  private ITechnique technique;

  /**
   * Passes the test method name to TestCase, which JUnit 3 uses to choose the method this instance
   * runs.
   */
  public testTechniqueAnovaTwoFactorStatistics(String name) {
    super(name);
  }

  public static void main(String[] args) {
    // Runs every test in the class through the JUnit text runner, which prints results to the
    // console, so the class can be run without a build tool.
    junit.textui.TestRunner.run(com.drarevio.test.testTechniqueAnovaTwoFactorStatistics.class);
  }

  protected void setUp() {
    // A new technique is built before each test method, so no state from an earlier solve call
    // carries into the next one.
    technique = new TechniqueAnovaTwoFactorStatistics();
  }

  /**
   * Builds the response column FC2: 40 values, already in ascending order, from 112 to 165. Row
   * position matters because the i-th value pairs with the i-th label of FC3 and STATUS.
   * Inserting, removing or reordering a value therefore changes every expected group statistic in
   * all three comparison methods. The values sum to 5508, which gives the total mean 5508 / 40 =
   * 137.7 expected in every totals row.
   */
  private VariableInfo getData1AnovaTwoFactorStatistics1() {
    VariableInfo viData = null;
    Vector vtrData = new Vector();
    int i = 0;
    // Each value is parsed from a whole-number string, which a double holds exactly, so sums such
    // as 5508 and 1794 carry no rounding error before the technique sees them.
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
    // From this row, zero-based rows 17 to 27 (136 through 144) carry STATUS 2. Rows 0 to 16 above
    // carry STATUS 1 and sum to 2130, which gives the expected group-1 mean 2130 / 17 = 125.2941.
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
    // Zero-based rows 28 to 39 (144 through 165) carry STATUS 3. Their twelve values sum to 1840,
    // so the expected mean is 1840 / 12 = 153.3333. The median is the average of the sixth and
    // seventh values: (154 + 155) / 2 = 154.5.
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
    // The last value, 165, is the overall maximum. With the minimum 112 in row 0, it gives the
    // total range 165 - 112 = 53 that all three totals rows expect.
    vtrData.addElement(new Double("165"));

    // Names the column FC2 and marks it quantitative; these 40 values are the only numbers in the
    // input.
    viData = new VariableInfo("FC2", vtrData, "quantitative");
    return viData;
  }

  /**
   * Builds the label column FC3 with the repeating pattern SI, SI, NO. Every zero-based row whose
   * index leaves remainder 2 when divided by 3 is NO. That gives 13 NO rows (2, 5, ..., 38) and 27
   * SI rows, the counts expected in result vector 1. The NO rows select the responses 116, 122,
   * 126, 128, 132, 136, 138, 142, 144, 146, 148, 156 and 160, which sum to 1794, so the expected
   * NO mean is 1794 / 13 = 138.
   */
  private VariableInfo getData2AnovaTwoFactorStatistics1() {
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
    // Row 39 pairs SI with the maximum response 165, so both the SI group and the SI,3 pair expect
    // 165 as their maximum.
    vtrData.addElement(new String("SI"));

    // Marked qualitative, so its strings act as group labels. They reappear, with a trailing
    // space, as the row labels in result vector 1.
    viData = new VariableInfo("FC3", vtrData, "qualitative");
    return viData;
  }

  /**
   * Builds the label column STATUS in contiguous blocks: seventeen 1s, eleven 2s and twelve 3s.
   * Because the response column is sorted, each block covers its own band of values: 112 to 134,
   * 136 to 144, and 144 to 165. That is why the three groups' ranges touch only at 144.
   */
  private VariableInfo getData3AnovaTwoFactorStatistics1() {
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
    // Row 17 starts the block of 2s. Its eleven responses sum to 1538, which gives the expected
    // mean 1538 / 11 = 139.8182.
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
    // Row 28 starts the block of 3s, which runs to the last row.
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

    // Marked qualitative like FC3. Together the two label columns split the 40 rows into the six
    // pairs checked in result vector 3.
    viData = new VariableInfo("STATUS", vtrData, "qualitative");
    return viData;
  }

  /**
   * Assembles the technique input in three layers. The three columns go into a Hashtable under
   * fixed role keys, the table goes into a VariableSets, and that goes into a TechniqueInput along
   * with the technique name, type and options. In the expected results, vector 1 groups by FC3,
   * stored under explanatory key 1, and vector 2 groups by STATUS, stored under explanatory key 2.
   */
  private TechniqueInput getDataAnovaTwoFactorStatistics1() {
    VariableSets vsData = new VariableSets();
    Hashtable htVariables = new Hashtable();
    VariableInfo viData1 = getData1AnovaTwoFactorStatistics1();
    VariableInfo viData2 = getData2AnovaTwoFactorStatistics1();
    VariableInfo viData3 = getData3AnovaTwoFactorStatistics1();

    // A Hashtable keeps one value per key, so each role key holds exactly one column. Putting a
    // second column under the same key would replace the first.
    htVariables.put("Variable Respuesta", viData1);
    htVariables.put("Variable Explicativa 1", viData2);
    htVariables.put("Variable Explicativa 2", viData3);
    vsData.setVariableSets(htVariables);

    TechniqueInput technique = new TechniqueInput();
    // Sets the requested technique's name and type. The type string is the same word used for
    // FC2's column type.
    technique.setTechniqueName("TechniqueAnovaTwoFactorStatistics");
    technique.setTechniqueType("quantitative");
    technique.setVariables(vsData);

    // Each option is switched on with the Integer 1. The eighteen options are set in the same
    // order as columns 2 through 19 read by the comparison methods, from Media in column 2 to
    // Coeficiente de Variacion in column 19.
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
    // In the expected values, each standardized form is the raw value divided by a fixed scale:
    // sqrt(6/n) for skewness and sqrt(24/n) for kurtosis. For all 40 rows, 0.0850 / sqrt(6/40) ≈
    // 0.2196 and -0.6570 / sqrt(24/40) ≈ -0.8482.
    technique.setOption("Skewness", new Integer(1));
    technique.setOption("Estandar Skewness", new Integer(1));
    technique.setOption("Kurtosis", new Integer(1));
    technique.setOption("Estandar Kurtosis", new Integer(1));
    // In the expected values, this is the standard deviation as a percentage of the mean: 13.2804
    // / 137.7 × 100 ≈ 9.6445 for all rows.
    technique.setOption("Coeficiente de Variacion", new Integer(1));
    return technique;
  }

  /**
   * Checks result vector 1, grouped by FC3. Rows 2 and 3 must hold SI and NO, in that order. Row 4
   * is not read, and row 5 holds the totals for all 40 rows; rows 0 and 1 are never read. Within
   * each row, column 0 is the label, column 1 the count, and columns 2 to 19 the eighteen
   * statistics as strings.
   */
  private void compareResultVtr1TechniqueAnovaTwoFactorStatistics1(Vector vtrData) {
    // The NO locals are declared first but are checked second, against row 3. The count 13 is the
    // number of NO rows in FC3.
    int intN1 = 13;
    // Labels carry one trailing space, and the string comparison is exact, so a label without that
    // space fails.
    String strExpectedGroup1 = "NO ";
    double dblMean1 = 138.0;
    double dblAverage1 = 138.0;
    // All thirteen NO responses are distinct, and the expected mode is the smallest of them, 116.
    double dblMode1 = 116.0;
    double dblGeometricMean1 = 137.4261;
    // Sample variance with divisor n - 1. The deviations from 138 are -22, -16, -12, -10, -6, -2,
    // 0, 4, 6, 8, 10, 18 and 22. Their squares sum to 2048, and 2048 / 12 = 170.6667.
    double dblVariance1 = 170.6667;
    double dblStandardDeviation1 = 13.0639;
    // Standard error is the standard deviation divided by the root of the count: 13.0639 /
    // sqrt(13) ≈ 3.6233.
    double dblStandardError1 = 3.6233;
    double dblLeast1 = 116.0;
    double dblGreatest1 = 160.0;
    double dblRank1 = 44.0;
    // In the sorted NO values, 128 and 146 are the fourth and tenth of thirteen. Their difference,
    // 146 - 128 = 18, is the expected interquartile range.
    double dblQuarterLower1 = 128.0;
    double dblQuarterUpper1 = 146.0;
    double dblInterQuarterRank1 = 18.0;
    double dblSkewness1 = 0.0254;
    // Uses the same scaling as the totals, with n = 13: 0.0254 / sqrt(6/13) ≈ 0.0375 and -0.6766 /
    // sqrt(24/13) ≈ -0.4979.
    double dblStdSkewness1 = 0.0375;
    double dblKurtosis1 = -0.6766;
    double dblStdKurtosis1 = -0.4979;
    double dblChangeCoefficient1 = 9.4666;
    String strExpectedGroup2 = "SI ";
    int intN2 = 27;
    // The SI mean follows from the totals: (5508 - 1794) / 27 = 3714 / 27, which is 137.5556 after
    // rounding.
    double dblMean2 = 137.5556;
    // Compared against the Mediana column. The fourteenth of the 27 sorted SI values is 136.
    double dblAverage2 = 136.0;
    // 126 appears three times among the SI responses, more than any other value, so it is the
    // expected SI mode.
    double dblMode2 = 126.0;
    double dblGeometricMean2 = 136.9045;
    double dblVariance2 = 185.7179;
    double dblStandardDeviation2 = 13.6278;
    // 13.6278 / sqrt(27) ≈ 2.6227, the same standard-error rule as for NO.
    double dblStandardError2 = 2.6227;
    double dblLeast2 = 112.0;
    double dblGreatest2 = 165.0;
    double dblRank2 = 53.0;
    double dblQuarterLower2 = 126.0;
    double dblQuarterUpper2 = 148.0;
    double dblInterQuarterRank2 = 22.0;
    double dblSkewness2 = 0.1157;
    double dblStdSkewness2 = 0.2455;
    double dblKurtosis2 = -0.5601;
    double dblStdKurtosis2 = -0.5941;
    double dblChangeCoefficient2 = 9.9072;
    // The totals locals repeat unchanged in all three comparison methods, because every totals row
    // covers all 40 responses whatever the grouping.
    int intNTotal = 40;
    double dblMeanTotal = 137.7;
    // With 40 values, the middle pair is the twentieth and twenty-first values, 136 and 138, whose
    // average is 137.
    double dblAverageTotal = 137.0;
    // 126 occurs four times (rows 6 to 9), more than any other response, so it is the total mode.
    double dblModeTotal = 126.0;
    double dblGeometricMeanTotal = 137.0738;
    double dblVarianceTotal = 176.3692;
    double dblStandardDeviationTotal = 13.2804;
    // 13.2804 / sqrt(40) ≈ 2.0998.
    double dblStandardErrorTotal = 2.0998;
    double dblLeastTotal = 112.0;
    double dblGreatestTotal = 165.0;
    double dblRankTotal = 53.0;
    // 127 averages the tenth and eleventh sorted values (126 and 128), and 147 averages the
    // thirtieth and thirty-first (146 and 148). That gives an interquartile range of 20.
    double dblQuarterLowerTotal = 127.0;
    double dblQuarterUpperTotal = 147.0;
    double dblInterQuarterRankTotal = 20.0;
    double dblSkewnessTotal = 0.0850;
    double dblStdSkewnessTotal = 0.2196;
    double dblKurtosisTotal = -0.6570;
    double dblStdKurtosisTotal = -0.8482;
    double dblChangeCoefficientTotal = 9.6445;
    // vtrAux holds the result row being checked. objElement holds each parsed cell until it is
    // cast back for its assertion.
    Vector vtrAux = null;
    Object objElement = null;

    //Check first object:
    vtrAux = (Vector) vtrData.elementAt(2);
    //Variable identification:
    objElement = (String)vtrAux.elementAt(0);
    // Row 2 must be SI, not NO. If the technique emits the groups in another order, this check
    // fails before any statistic is compared.
    Assert.assertEquals(strExpectedGroup2, (String)objElement);
    //N:
    objElement = new Integer(((String)vtrAux.elementAt(1)).trim());
    // The count cell is trimmed before Integer parsing, which rejects surrounding spaces. Double
    // parsing ignores surrounding whitespace, so the statistic cells are not trimmed.
    Assert.assertEquals(intN2, ((Integer) objElement).intValue());
    //Media:
    objElement = new Double((String)vtrAux.elementAt(2));
    // Each statistic is rounded to four decimals with Math.round(x * 10000) / 10000.0 and compared
    // with delta 0.0, so the check is exact after rounding. For example, 3714 / 27 = 137.5555…
    // times 10000 is 1375555.5…, which rounds to 1375556, giving 137.5556.
    Assert.assertEquals(dblMean2,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Mediana:
    objElement = new Double((String)vtrAux.elementAt(3));
    // The Mediana column is compared with the local dblAverage2.
    Assert.assertEquals(dblAverage2,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Moda:
    objElement = new Double((String)vtrAux.elementAt(4));
    Assert.assertEquals(dblMode2,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Media Geometrica:
    objElement = new Double((String)vtrAux.elementAt(5));
    Assert.assertEquals(dblGeometricMean2,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Varianza:
    objElement = new Double((String)vtrAux.elementAt(6));
    // A cell that is not a number string makes new Double throw NumberFormatException, which JUnit
    // reports as an error rather than an assertion failure.
    Assert.assertEquals(dblVariance2,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Desviacion Estandar:
    objElement = new Double((String)vtrAux.elementAt(7));
    // The standard deviation is the root of the variance: sqrt(185.7179) ≈ 13.6278.
    Assert.assertEquals(dblStandardDeviation2,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Error Estandar:
    objElement = new Double((String)vtrAux.elementAt(8));
    Assert.assertEquals(dblStandardError2,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Minimo:
    objElement = new Double((String)vtrAux.elementAt(9));
    // SI includes row 0, so its minimum is the overall minimum, 112.
    Assert.assertEquals(dblLeast2,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Maximo:
    objElement = new Double((String)vtrAux.elementAt(10));
    // SI also includes row 39, so its maximum is the overall maximum, 165.
    Assert.assertEquals(dblGreatest2,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Rango:
    objElement = new Double((String)vtrAux.elementAt(11));
    // Range is maximum minus minimum: 165 - 112 = 53 for SI.
    Assert.assertEquals(dblRank2,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Cuartil Inferior:
    objElement = new Double((String)vtrAux.elementAt(12));
    // The expected lower quartile 126 is the seventh, and the upper quartile 148 the twenty-first,
    // of the 27 sorted SI values.
    Assert.assertEquals(dblQuarterLower2,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Cuartil Superior:
    objElement = new Double((String)vtrAux.elementAt(13));
    Assert.assertEquals(dblQuarterUpper2,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Rango Intercuartilico:
    objElement = new Double((String)vtrAux.elementAt(14));
    // 148 - 126 = 22.
    Assert.assertEquals(dblInterQuarterRank2,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Skewness:
    objElement = new Double((String)vtrAux.elementAt(15));
    Assert.assertEquals(dblSkewness2,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Standard Skewness:
    objElement = new Double((String)vtrAux.elementAt(16));
    // 0.1157 / sqrt(6/27) ≈ 0.2455.
    Assert.assertEquals(dblStdSkewness2,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Kurtosis:
    objElement = new Double((String)vtrAux.elementAt(17));
    Assert.assertEquals(dblKurtosis2, ((double) Math.round(((Double) objElement).doubleValue()*10000))/10000.0,  0.0);
    //Standard Kurtosis:
    objElement = new Double((String)vtrAux.elementAt(18));
    // -0.5601 / sqrt(24/27) ≈ -0.5941.
    Assert.assertEquals(dblStdKurtosis2, ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Change Coefficient:
    objElement = new Double((String)vtrAux.elementAt(19));
    // 13.6278 / 137.5556 × 100 ≈ 9.9072.
    Assert.assertEquals(dblChangeCoefficient2,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);

    //Check second object:
    vtrAux = (Vector) vtrData.elementAt(3);
    //Variable identification:
    objElement = (String)vtrAux.elementAt(0);
    // Row 3 must be the NO group. Together with row 2, it accounts for 27 + 13 = 40 rows, the
    // totals count.
    Assert.assertEquals(strExpectedGroup1, (String)objElement);
    //N:
    objElement = new Integer(((String)vtrAux.elementAt(1)).trim());
    Assert.assertEquals(intN1, ((Integer) objElement).intValue());
    //Media:
    objElement = new Double((String)vtrAux.elementAt(2));
    Assert.assertEquals(dblMean1,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Mediana:
    objElement = new Double((String)vtrAux.elementAt(3));
    // The seventh of the thirteen sorted NO values is 138, which equals the mean.
    Assert.assertEquals(dblAverage1,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Moda:
    objElement = new Double((String)vtrAux.elementAt(4));
    Assert.assertEquals(dblMode1,((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Media Geometrica:
    objElement = new Double((String)vtrAux.elementAt(5));
    Assert.assertEquals(dblGeometricMean1,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Varianza:
    objElement = new Double((String)vtrAux.elementAt(6));
    Assert.assertEquals(dblVariance1,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,0.0);
    //Desviacion Estandar:
    objElement = new Double((String)vtrAux.elementAt(7));
    // sqrt(170.6667) ≈ 13.0639.
    Assert.assertEquals(dblStandardDeviation1,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Error Estandar:
    objElement = new Double((String)vtrAux.elementAt(8));
    Assert.assertEquals(dblStandardError1,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Minimo:
    objElement = new Double((String)vtrAux.elementAt(9));
    Assert.assertEquals(dblLeast1,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Maximo:
    objElement = new Double((String)vtrAux.elementAt(10));
    Assert.assertEquals(dblGreatest1,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Rango:
    objElement = new Double((String)vtrAux.elementAt(11));
    // 160 - 116 = 44.
    Assert.assertEquals(dblRank1,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Cuartil Inferior:
    objElement = new Double((String)vtrAux.elementAt(12));
    Assert.assertEquals(dblQuarterLower1,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Cuartil Superior:
    objElement = new Double((String)vtrAux.elementAt(13));
    Assert.assertEquals(dblQuarterUpper1,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Rango Intercuartilico:
    objElement = new Double((String)vtrAux.elementAt(14));
    Assert.assertEquals(dblInterQuarterRank1,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Skewness:
    objElement = new Double((String)vtrAux.elementAt(15));
    Assert.assertEquals(dblSkewness1,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Standard Skewness:
    objElement = new Double((String)vtrAux.elementAt(16));
    Assert.assertEquals(dblStdSkewness1,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Kurtosis:
    objElement = new Double((String)vtrAux.elementAt(17));
    Assert.assertEquals(dblKurtosis1, ((double) Math.round(((Double) objElement).doubleValue()*10000))/10000.0,  0.0);
    //Standard Kurtosis:
    objElement = new Double((String)vtrAux.elementAt(18));
    Assert.assertEquals(dblStdKurtosis1,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Change Coefficient:
    objElement = new Double((String)vtrAux.elementAt(19));
    // 13.0639 / 138 × 100 ≈ 9.4666.
    Assert.assertEquals(dblChangeCoefficient1,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);

    //Check totals object:
    vtrAux = (Vector) vtrData.elementAt(5);
    //N:
    objElement = new Integer(((String)vtrAux.elementAt(1)).trim());
    // Only the count is read from the totals row's first cells. Its label in column 0 is never
    // compared, so any label there passes.
    Assert.assertEquals(intNTotal, ((Integer) objElement).intValue());
    //Media:
    objElement = new Double((String)vtrAux.elementAt(2));
    Assert.assertEquals(dblMeanTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Mediana:
    objElement = new Double((String)vtrAux.elementAt(3));
    Assert.assertEquals(dblAverageTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Moda:
    objElement = new Double((String)vtrAux.elementAt(4));
    Assert.assertEquals(dblModeTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Media Geometrica:
    objElement = new Double((String)vtrAux.elementAt(5));
    Assert.assertEquals(dblGeometricMeanTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Varianza:
    objElement = new Double((String)vtrAux.elementAt(6));
    // The variance uses the same divisor, n - 1, as in the NO example above, here with n = 40.
    Assert.assertEquals(dblVarianceTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,0.0);
    //Desviacion Estandar:
    objElement = new Double((String)vtrAux.elementAt(7));
    Assert.assertEquals(dblStandardDeviationTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Error Estandar:
    objElement = new Double((String)vtrAux.elementAt(8));
    Assert.assertEquals(dblStandardErrorTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Minimo:
    objElement = new Double((String)vtrAux.elementAt(9));
    Assert.assertEquals(dblLeastTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Maximo:
    objElement = new Double((String)vtrAux.elementAt(10));
    Assert.assertEquals(dblGreatestTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Rango:
    objElement = new Double((String)vtrAux.elementAt(11));
    // 165 - 112 = 53.
    Assert.assertEquals(dblRankTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Cuartil Inferior:
    objElement = new Double((String)vtrAux.elementAt(12));
    Assert.assertEquals(dblQuarterLowerTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Cuartil Superior:
    objElement = new Double((String)vtrAux.elementAt(13));
    Assert.assertEquals(dblQuarterUpperTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Rango Intercuartilico:
    objElement = new Double((String)vtrAux.elementAt(14));
    Assert.assertEquals(dblInterQuarterRankTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Skewness:
    objElement = new Double((String)vtrAux.elementAt(15));
    Assert.assertEquals(dblSkewnessTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Standard Skewness:
    objElement = new Double((String)vtrAux.elementAt(16));
    Assert.assertEquals(dblStdSkewnessTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Kurtosis:
    objElement = new Double((String)vtrAux.elementAt(17));
    Assert.assertEquals(dblKurtosisTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Standard Kurtosis:
    objElement = new Double((String)vtrAux.elementAt(18));
    Assert.assertEquals(dblStdKurtosisTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Change Coefficient:
    objElement = new Double((String)vtrAux.elementAt(19));
    // This is the last check in vector 1. A failure at any earlier assertion stops the method, so
    // the later cells go unchecked in that run.
    Assert.assertEquals(dblChangeCoefficientTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*
      10000)) / 10000.0,  0.0);
  }

  /**
   * Checks result vector 2, grouped by STATUS. Rows 2, 3 and 4 must hold groups 3, 2 and 1 in that
   * order. Row 5 is not read, and row 6 holds the same 40-row totals as vector 1. Cells are parsed
   * and rounded exactly as in the FC3 check.
   */
  private void compareResultVtr2TechniqueAnovaTwoFactorStatistics1(Vector
    vtrData) {
    // The label is the STATUS value plus a trailing space. Group 3 comes first, so the expected
    // labels run in descending order.
    String strExpectedGroup1 = "3 ";
    int intN1 = 12;
    double dblMean1 = 153.3333;
    // With twelve values, the median averages the sixth and seventh: (154 + 155) / 2 = 154.5.
    double dblAverage1 = 154.5;
    // 148 appears three times in group 3; every other value appears at most twice.
    double dblMode1 = 148.0;
    double dblGeometricMean1 = 153.2085;
    double dblVariance1 = 41.8788;
    double dblStandardDeviation1 = 6.4714;
    double dblStandardError1 = 1.8681;
    double dblLeast1 = 144.0;
    double dblGreatest1 = 165.0;
    double dblRank1 = 21.0;
    // 148 fills the third to fifth sorted places and 158 the ninth and tenth, so the interquartile
    // range is 158 - 148 = 10.
    double dblQuarterLower1 = 148.0;
    double dblQuarterUpper1 = 158.0;
    double dblInterQuarterRank1 = 10.0;
    double dblSkewness1 = 0.1807;
    double dblStdSkewness1 = 0.2555;
    double dblKurtosis1 = -0.9412;
    double dblStdKurtosis1 = -0.6655;
    double dblChangeCoefficient1 = 4.2205;
    String strExpectedGroup2 = "2 ";
    int intN2 = 11;
    double dblMean2 = 139.8182;
    double dblAverage2 = 140.0;
    // 136 and 142 both appear three times in group 2. The expected mode is the smaller of the two,
    // 136.
    double dblMode2 = 136.0;
    double dblGeometricMean2 = 139.7858;
    double dblVariance2 = 9.9636;
    double dblStandardDeviation2 = 3.1565;
    double dblStandardError2 = 0.9517;
    double dblLeast2 = 136.0;
    double dblGreatest2 = 144.0;
    // 144 - 136 = 8.
    double dblRank2 = 8.0;
    double dblQuarterLower2 = 136.0;
    double dblQuarterUpper2 = 142.0;
    double dblInterQuarterRank2 = 6.0;
    double dblSkewness2 = -0.0062;
    double dblStdSkewness2 = -0.0083;
    // -1.6938 / sqrt(24/11) ≈ -1.1467.
    double dblKurtosis2 = -1.6938;
    double dblStdKurtosis2 = -1.1467;
    double dblChangeCoefficient2 = 2.2576;
    String strExpectedGroup3 = "1 ";
    int intN3 = 17;
    double dblMean3 = 125.2941;
    // The median is the ninth of seventeen values, 126. 126 is also the mode, with four
    // occurrences.
    double dblAverage3 = 126.0;
    double dblMode3 = 126.0;
    double dblGeometricMean3 = 125.1223;
    double dblVariance3 = 44.9706;
    double dblStandardDeviation3 = 6.7060;
    double dblStandardError3 = 1.6264;
    // 134 - 112 = 22.
    double dblLeast3 = 112.0;
    double dblGreatest3 = 134.0;
    double dblRank3 = 22.0;
    double dblQuarterLower3 = 120.0;
    double dblQuarterUpper3 = 132.0;
    double dblInterQuarterRank3 = 12.0;
    double dblSkewness3 = -0.4750;
    double dblStdSkewness3 = -0.7995;
    double dblKurtosis3 = -0.7070;
    double dblStdKurtosis3 = -0.5951;
    double dblChangeCoefficient3 = 5.3522;
    // Identical to vector 1's totals, because they cover the same 40 responses.
    int intNTotal = 40;
    double dblMeanTotal = 137.7;
    double dblAverageTotal = 137.0;
    double dblModeTotal = 126.0;
    double dblGeometricMeanTotal = 137.0738;
    double dblVarianceTotal = 176.3692;
    double dblStandardDeviationTotal = 13.2804;
    double dblStandardErrorTotal = 2.0998;
    double dblLeastTotal = 112.0;
    double dblGreatestTotal = 165.0;
    double dblRankTotal = 53.0;
    double dblQuarterLowerTotal = 127.0;
    double dblQuarterUpperTotal = 147.0;
    double dblInterQuarterRankTotal = 20.0;
    double dblSkewnessTotal = 0.0850;
    double dblStdSkewnessTotal = 0.2196;
    double dblKurtosisTotal = -0.6570;
    double dblStdKurtosisTotal = -0.8482;
    double dblChangeCoefficientTotal = 9.6445;

    Vector vtrAux = null;
    Object objElement = null;

    //Check First element:
    vtrAux = (Vector) vtrData.elementAt(2);
    //Variable identification:
    objElement = (String)vtrAux.elementAt(0);
    // Group 3 is expected first even though its label is the largest, so the test depends on this
    // descending label order.
    Assert.assertEquals(strExpectedGroup1, (String)objElement);
    //N:
    objElement = new Integer(((String)vtrAux.elementAt(1)).trim());
    // Twelve rows, 28 to 39, carry STATUS 3.
    Assert.assertEquals(intN1, ((Integer) objElement).intValue());
    //Media:
    objElement = new Double((String)vtrAux.elementAt(2));
    Assert.assertEquals(dblMean1,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Mediana:
    objElement = new Double((String)vtrAux.elementAt(3));
    Assert.assertEquals(dblAverage1,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Moda:
    objElement = new Double((String)vtrAux.elementAt(4));
    Assert.assertEquals(dblMode1,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Media Geometrica:
    objElement = new Double((String)vtrAux.elementAt(5));
    Assert.assertEquals(dblGeometricMean1,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Varianza:
    objElement = new Double((String)vtrAux.elementAt(6));
    Assert.assertEquals(dblVariance1,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Desviacion Estandar:
    objElement = new Double((String)vtrAux.elementAt(7));
    Assert.assertEquals(dblStandardDeviation1,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Error Estandar:
    objElement = new Double((String)vtrAux.elementAt(8));
    // 6.4714 / sqrt(12) ≈ 1.8681.
    Assert.assertEquals(dblStandardError1,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Minimo:
    objElement = new Double((String)vtrAux.elementAt(9));
    Assert.assertEquals(dblLeast1,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Maximo:
    objElement = new Double((String)vtrAux.elementAt(10));
    Assert.assertEquals(dblGreatest1,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Rango:
    objElement = new Double((String)vtrAux.elementAt(11));
    // 165 - 144 = 21.
    Assert.assertEquals(dblRank1,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Cuartil Inferior:
    objElement = new Double((String)vtrAux.elementAt(12));
    Assert.assertEquals(dblQuarterLower1,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Cuartil Superior:
    objElement = new Double((String)vtrAux.elementAt(13));
    Assert.assertEquals(dblQuarterUpper1,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Rango Intercuartilico:
    objElement = new Double((String)vtrAux.elementAt(14));
    Assert.assertEquals(dblInterQuarterRank1,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Skewness:
    objElement = new Double((String)vtrAux.elementAt(15));
    Assert.assertEquals(dblSkewness1,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Standard Skewness:
    objElement = new Double((String)vtrAux.elementAt(16));
    // 0.1807 / sqrt(6/12) ≈ 0.2555.
    Assert.assertEquals(dblStdSkewness1,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Kurtosis:
    objElement = new Double((String)vtrAux.elementAt(17));
    Assert.assertEquals(dblKurtosis1, ((double) Math.round(((Double) objElement).doubleValue()*10000))/10000.0,  0.0);
    //Standard Kurtosis:
    objElement = new Double((String)vtrAux.elementAt(18));
    Assert.assertEquals(dblStdKurtosis1,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Change Coefficient:
    objElement = new Double((String)vtrAux.elementAt(19));
    // 6.4714 / 153.3333 × 100 ≈ 4.2205.
    Assert.assertEquals(dblChangeCoefficient1,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);

    //Check Second element:
    vtrAux = (Vector) vtrData.elementAt(3);
    //Variable identification:
    objElement = (String)vtrAux.elementAt(0);
    // Row 3 must hold group 2.
    Assert.assertEquals(strExpectedGroup2, (String)objElement);
    //N:
    objElement = new Integer(((String)vtrAux.elementAt(1)).trim());
    Assert.assertEquals(intN2, ((Integer) objElement).intValue());
    //Media:
    objElement = new Double((String)vtrAux.elementAt(2));
    Assert.assertEquals(dblMean2,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Mediana:
    objElement = new Double((String)vtrAux.elementAt(3));
    Assert.assertEquals(dblAverage2,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Moda:
    objElement = new Double((String)vtrAux.elementAt(4));
    Assert.assertEquals(dblMode2,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Media Geometrica:
    objElement = new Double((String)vtrAux.elementAt(5));
    Assert.assertEquals(dblGeometricMean2,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Varianza:
    objElement = new Double((String)vtrAux.elementAt(6));
    Assert.assertEquals(dblVariance2,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Desviacion Estandar:
    objElement = new Double((String)vtrAux.elementAt(7));
    Assert.assertEquals(dblStandardDeviation2,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Error Estandar:
    objElement = new Double((String)vtrAux.elementAt(8));
    // 3.1565 / sqrt(11) ≈ 0.9517.
    Assert.assertEquals(dblStandardError2,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Minimo:
    objElement = new Double((String)vtrAux.elementAt(9));
    Assert.assertEquals(dblLeast2,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Maximo:
    objElement = new Double((String)vtrAux.elementAt(10));
    Assert.assertEquals(dblGreatest2,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Rango:
    objElement = new Double((String)vtrAux.elementAt(11));
    Assert.assertEquals(dblRank2,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Cuartil Inferior:
    objElement = new Double((String)vtrAux.elementAt(12));
    // 136 is the third and 142 the ninth of the eleven sorted values in group 2, so the
    // interquartile range is 6.
    Assert.assertEquals(dblQuarterLower2,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Cuartil Superior:
    objElement = new Double((String)vtrAux.elementAt(13));
    Assert.assertEquals(dblQuarterUpper2,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Rango Intercuartilico:
    objElement = new Double((String)vtrAux.elementAt(14));
    Assert.assertEquals(dblInterQuarterRank2,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Skewness:
    objElement = new Double((String)vtrAux.elementAt(15));
    Assert.assertEquals(dblSkewness2,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Standard Skewness:
    objElement = new Double((String)vtrAux.elementAt(16));
    Assert.assertEquals(dblStdSkewness2,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Kurtosis:
    objElement = new Double((String)vtrAux.elementAt(17));
    Assert.assertEquals(dblKurtosis2, ((double) Math.round(((Double) objElement).doubleValue()*10000))/10000.0,  0.0);
    //Standard Kurtosis:
    objElement = new Double((String)vtrAux.elementAt(18));
    Assert.assertEquals(dblStdKurtosis2,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Change Coefficient:
    objElement = new Double((String)vtrAux.elementAt(19));
    // 3.1565 / 139.8182 × 100 ≈ 2.2576.
    Assert.assertEquals(dblChangeCoefficient2,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);

    //Check Third element:
    vtrAux = (Vector) vtrData.elementAt(4);
    //Variable identification:
    objElement = (String)vtrAux.elementAt(0);
    // Row 4 must hold group 1, the last of the three STATUS groups.
    Assert.assertEquals(strExpectedGroup3, (String)objElement);
    //N:
    objElement = new Integer(((String)vtrAux.elementAt(1)).trim());
    // 17 + 11 + 12 = 40, the count expected in the totals row.
    Assert.assertEquals(intN3, ((Integer) objElement).intValue());
    //Media:
    objElement = new Double((String)vtrAux.elementAt(2));
    Assert.assertEquals(dblMean3,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Mediana:
    objElement = new Double((String)vtrAux.elementAt(3));
    Assert.assertEquals(dblAverage3,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Moda:
    objElement = new Double((String)vtrAux.elementAt(4));
    Assert.assertEquals(dblMode3,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Media Geometrica:
    objElement = new Double((String)vtrAux.elementAt(5));
    Assert.assertEquals(dblGeometricMean3,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Varianza:
    objElement = new Double((String)vtrAux.elementAt(6));
    Assert.assertEquals(dblVariance3,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Desviacion Estandar:
    objElement = new Double((String)vtrAux.elementAt(7));
    Assert.assertEquals(dblStandardDeviation3,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Error Estandar:
    objElement = new Double((String)vtrAux.elementAt(8));
    Assert.assertEquals(dblStandardError3,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Minimo:
    objElement = new Double((String)vtrAux.elementAt(9));
    Assert.assertEquals(dblLeast3,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Maximo:
    objElement = new Double((String)vtrAux.elementAt(10));
    Assert.assertEquals(dblGreatest3,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Rango:
    objElement = new Double((String)vtrAux.elementAt(11));
    Assert.assertEquals(dblRank3,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Cuartil Inferior:
    objElement = new Double((String)vtrAux.elementAt(12));
    // 120 is the fifth and 132 the thirteenth of the seventeen sorted values in group 1.
    Assert.assertEquals(dblQuarterLower3,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Cuartil Superior:
    objElement = new Double((String)vtrAux.elementAt(13));
    Assert.assertEquals(dblQuarterUpper3,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Rango Intercuartilico:
    objElement = new Double((String)vtrAux.elementAt(14));
    Assert.assertEquals(dblInterQuarterRank3,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Skewness:
    objElement = new Double((String)vtrAux.elementAt(15));
    Assert.assertEquals(dblSkewness3,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Standard Skewness:
    objElement = new Double((String)vtrAux.elementAt(16));
    // -0.4750 / sqrt(6/17) ≈ -0.7995.
    Assert.assertEquals(dblStdSkewness3,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Kurtosis:
    objElement = new Double((String)vtrAux.elementAt(17));
    Assert.assertEquals(dblKurtosis3,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Standard Kurtosis:
    objElement = new Double((String)vtrAux.elementAt(18));
    Assert.assertEquals(dblStdKurtosis3, ((double) Math.round(((Double) objElement).doubleValue()*10000))/10000.0,
      0.0);
    //Change Coefficient:
    objElement = new Double((String)vtrAux.elementAt(19));
    // 6.7060 / 125.2941 × 100 ≈ 5.3522.
    Assert.assertEquals(dblChangeCoefficient3,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);

    //Check totals element:
    vtrAux = (Vector) vtrData.elementAt(6);
    //N:
    objElement = new Integer(((String)vtrAux.elementAt(1)).trim());
    // Row 5, after group 1, is not read; the totals come from row 6.
    Assert.assertEquals(intNTotal, ((Integer) objElement).intValue());
    //Media:
    objElement = new Double((String)vtrAux.elementAt(2));
    Assert.assertEquals(dblMeanTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Mediana:
    objElement = new Double((String)vtrAux.elementAt(3));
    Assert.assertEquals(dblAverageTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Moda:
    objElement = new Double((String)vtrAux.elementAt(4));
    Assert.assertEquals(dblModeTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Media Geometrica:
    objElement = new Double((String)vtrAux.elementAt(5));
    Assert.assertEquals(dblGeometricMeanTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Varianza:
    objElement = new Double((String)vtrAux.elementAt(6));
    Assert.assertEquals(dblVarianceTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,0.0);
    //Desviacion Estandar:
    objElement = new Double((String)vtrAux.elementAt(7));
    Assert.assertEquals(dblStandardDeviationTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Error Estandar:
    objElement = new Double((String)vtrAux.elementAt(8));
    Assert.assertEquals(dblStandardErrorTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Minimo:
    objElement = new Double((String)vtrAux.elementAt(9));
    Assert.assertEquals(dblLeastTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Maximo:
    objElement = new Double((String)vtrAux.elementAt(10));
    Assert.assertEquals(dblGreatestTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Rango:
    objElement = new Double((String)vtrAux.elementAt(11));
    Assert.assertEquals(dblRankTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Cuartil Inferior:
    objElement = new Double((String)vtrAux.elementAt(12));
    Assert.assertEquals(dblQuarterLowerTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Cuartil Superior:
    objElement = new Double((String)vtrAux.elementAt(13));
    Assert.assertEquals(dblQuarterUpperTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Rango Intercuartilico:
    objElement = new Double((String)vtrAux.elementAt(14));
    Assert.assertEquals(dblInterQuarterRankTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Skewness:
    objElement = new Double((String)vtrAux.elementAt(15));
    Assert.assertEquals(dblSkewnessTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Standard Skewness:
    objElement = new Double((String)vtrAux.elementAt(16));
    Assert.assertEquals(dblStdSkewnessTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Kurtosis:
    objElement = new Double((String)vtrAux.elementAt(17));
    Assert.assertEquals(dblKurtosisTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Standard Kurtosis:
    objElement = new Double((String)vtrAux.elementAt(18));
    Assert.assertEquals(dblStdKurtosisTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Change Coefficient:
    objElement = new Double((String)vtrAux.elementAt(19));
    Assert.assertEquals(dblChangeCoefficientTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*
      10000)) / 10000.0,  0.0);
  }

  /**
   * Checks result vector 3, grouped by each FC3/STATUS pair. Rows 2 to 7 must hold SI,3, SI,2,
   * NO,3, SI,1, NO,2 and NO,1 in that exact order. Row 8 is not read, and row 9 holds the 40-row
   * totals. The six counts, 8, 7, 4, 12, 4 and 5, add up to 40, so every input row falls in
   * exactly one pair.
   */
  private void compareResultVtr3TechniqueAnovaTwoFactorStatistics1(Vector vtrData) {
    int intN1 = 8;
    // A pair label is the FC3 value and the STATUS value joined by a comma, ending with one space.
    String strExpectedGroup1 = "SI,3 ";
    // SI,3 holds 144, 148, 148, 154, 155, 158, 158 and 165, whose sum is 1230, and 1230 / 8 =
    // 153.75.
    double dblMean1 = 153.75;
    double dblAverage1 = 154.5;
    double dblMode1 = 148.0;
    double dblGeometricMean1 = 153.6180;
    // The deviations from 153.75 square to a total of 325.5, and 325.5 / 7 = 46.5.
    double dblVariance1 = 46.5;
    double dblStandardDeviation1 = 6.8191;
    double dblStandardError1 = 2.4109;
    double dblLeast1 = 144.0;
    double dblGreatest1 = 165.0;
    double dblRank1 = 21.0;
    double dblQuarterLower1 = 148.0;
    double dblQuarterUpper1 = 158.0;
    double dblInterQuarterRank1 = 10.0;
    double dblSkewness1 = 0.1635;
    double dblStdSkewness1 = 0.1888;
    double dblKurtosis1 = -0.4766;
    double dblStdKurtosis1 = -0.2752;
    double dblChangeCoefficient1 = 4.4352;
    String strExpectedGroup2 = "SI,2 ";
    int intN2 = 7;
    // SI,2 holds 136, 136, 138, 140, 142, 142 and 144, whose sum is 978, and 978 / 7 = 139.7143.
    // The median is the fourth value, 140.
    double dblMean2 = 139.7143;
    double dblAverage2 = 140.0;
    double dblMode2 = 136.0;
    double dblGeometricMean2 = 139.6839;
    double dblVariance2 = 9.9048;
    double dblStandardDeviation2 = 3.1472;
    double dblStandardError2 = 1.1895;
    double dblLeast2 = 136.0;
    double dblGreatest2 = 144.0;
    double dblRank2 = 8.0;
    double dblQuarterLower2 = 136.0;
    double dblQuarterUpper2 = 142.0;
    double dblInterQuarterRank2 = 6.0;
    double dblSkewness2 = -0.0367;
    double dblStdSkewness2 = -0.0396;
    double dblKurtosis2 = -1.6837;
    double dblStdKurtosis2 = -0.9093;
    double dblChangeCoefficient2 = 2.2526;
    String strExpectedGroup3 = "NO,3 ";
    int intN3 = 4;
    // NO,3 holds 146, 148, 156 and 160. The mean is 610 / 4 = 152.5, and the median is (148 + 156)
    // / 2 = 152.
    double dblMean3 = 152.5;
    double dblAverage3 = 152.0;
    // All four NO,3 values are distinct, and the expected mode is the smallest, 146.
    double dblMode3 = 146.0;
    double dblGeometricMean3 = 152.3929;
    double dblVariance3 = 43.6667;
    double dblStandardDeviation3 = 6.6081;
    double dblStandardError3 = 3.3040;
    double dblLeast3 = 146.0;
    double dblGreatest3 = 160.0;
    double dblRank3 = 14.0;
    // For four values, the expected quartiles average the outer pairs: (146 + 148) / 2 = 147 and
    // (156 + 160) / 2 = 158.
    double dblQuarterLower3 = 147.0;
    double dblQuarterUpper3 = 158.0;
    double dblInterQuarterRank3 = 11.0;
    double dblSkewness3 = 0.2287;
    double dblStdSkewness3 = 0.1868;
    // A kurtosis of -3.8690 from only four values. The standardized form divides it by sqrt(24/4)
    // ≈ 2.4495, giving -1.5795.
    double dblKurtosis3 = -3.8690;
    double dblStdKurtosis3 = -1.5795;
    double dblChangeCoefficient3 = 4.3332;
    String strExpectedGroup4 = "SI,1 ";
    int intN4 = 12;
    // SI,1 is the twelve SI rows among rows 0 to 16. Their sum is 2130 - 624 = 1506, and 1506 / 12
    // = 125.5.
    double dblMean4 = 125.5;
    double dblAverage4 = 126.0;
    double dblMode4 = 126.0;
    double dblGeometricMean4 = 125.3073;
    double dblVariance4 = 51.7273;
    double dblStandardDeviation4 = 7.1922;
    double dblStandardError4 = 2.0762;
    double dblLeast4 = 112.0;
    double dblGreatest4 = 134.0;
    double dblRank4 = 22.0;
    double dblQuarterLower4 = 120.0;
    double dblQuarterUpper4 = 132.0;
    double dblInterQuarterRank4 = 12.0;
    double dblSkewness4 = -0.5445;
    double dblStdSkewness4 = -0.7701;
    double dblKurtosis4 = -0.6624;
    double dblStdKurtosis4 = -0.4684;
    double dblChangeCoefficient4 = 5.7308;
    String strExpectedGroup5 = "NO,2 ";
    int intN5 = 4;
    // NO,2 holds 136, 138, 142 and 144, symmetric about 140. So the mean and median are both 140,
    // and the skewness is exactly 0.
    double dblMean5 = 140.0;
    double dblAverage5 = 140.0;
    double dblMode5 = 136.0;
    double dblGeometricMean5 = 139.9643;
    // The deviations -4, -2, 2 and 4 square to a total of 40, and 40 / 3 = 13.3333.
    double dblVariance5 = 13.3333;
    double dblStandardDeviation5 = 3.6515;
    double dblStandardError5 = 1.8257;
    double dblLeast5 = 136.0;
    double dblGreatest5 = 144.0;
    double dblRank5 = 8.0;
    // (136 + 138) / 2 = 137 and (142 + 144) / 2 = 143.
    double dblQuarterLower5 = 137.0;
    double dblQuarterUpper5 = 143.0;
    double dblInterQuarterRank5 = 6.0;
    double dblSkewness5 = 0.0;
    double dblStdSkewness5 = 0.0;
    double dblKurtosis5 = -3.3000;
    double dblStdKurtosis5 = -1.3472;
    double dblChangeCoefficient5 = 2.6082;
    String strExpectedGroup6 = "NO,1 ";
    int intN6 = 5;
    // NO,1 holds 116, 122, 126, 128 and 132: 624 / 5 = 124.8, and the median is the third value,
    // 126.
    double dblMean6 = 124.8;
    double dblAverage6 = 126.0;
    double dblMode6 = 116.0;
    double dblGeometricMean6 = 124.6793;
    // The squared deviations from 124.8 (77.44, 7.84, 1.44, 10.24 and 51.84) sum to 148.8, and
    // 148.8 / 4 = 37.2.
    double dblVariance6 = 37.2;
    double dblStandardDeviation6 = 6.0992;
    double dblStandardError6 = 2.7276;
    double dblLeast6 = 116.0;
    double dblGreatest6 = 132.0;
    double dblRank6 = 16.0;
    double dblQuarterLower6 = 122.0;
    double dblQuarterUpper6 = 128.0;
    double dblInterQuarterRank6 = 6.0;
    double dblSkewness6 = -0.5430;
    double dblStdSkewness6 = -0.4957;
    double dblKurtosis6 = -0.0035;
    double dblStdKurtosis6 = -0.0016;
    double dblChangeCoefficient6 = 4.8872;
    // The same 40-row totals as in the other two vectors.
    int intNTotal = 40;
    double dblMeanTotal = 137.7;
    double dblAverageTotal = 137.0;
    double dblModeTotal = 126.0;
    double dblGeometricMeanTotal = 137.0738;
    double dblVarianceTotal = 176.3692;
    double dblStandardDeviationTotal = 13.2804;
    double dblStandardErrorTotal = 2.0998;
    double dblLeastTotal = 112.0;
    double dblGreatestTotal = 165.0;
    double dblRankTotal = 53.0;
    double dblQuarterLowerTotal = 127.0;
    double dblQuarterUpperTotal = 147.0;
    double dblInterQuarterRankTotal = 20.0;
    double dblSkewnessTotal = 0.0850;
    double dblStdSkewnessTotal = 0.2196;
    double dblKurtosisTotal = -0.6570;
    double dblStdKurtosisTotal = -0.8482;
    double dblChangeCoefficientTotal = 9.6445;
    Vector vtrAux = null;
    Object objElement = null;

    //Check first element:
    vtrAux = (Vector) vtrData.elementAt(2);
    //Variable identification:
    objElement = (String)vtrAux.elementAt(0);
    // Rows 2 to 7 follow neither alphabetical nor numeric order of the pair labels. The test pins
    // the exact sequence the technique returns, so reordering the groups fails it even when every
    // value is right.
    Assert.assertEquals(strExpectedGroup1, (String)objElement);
    //N:
    objElement = new Integer(((String)vtrAux.elementAt(1)).trim());
    // Eight of the twelve STATUS-3 rows are SI.
    Assert.assertEquals(intN1, ((Integer) objElement).intValue());
    //Media:
    objElement = new Double((String)vtrAux.elementAt(2));
    Assert.assertEquals(dblMean1,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Mediana:
    objElement = new Double((String)vtrAux.elementAt(3));
    Assert.assertEquals(dblAverage1,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Moda:
    objElement = new Double((String)vtrAux.elementAt(4));
    Assert.assertEquals(dblMode1,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Media Geometrica:
    objElement = new Double((String)vtrAux.elementAt(5));
    Assert.assertEquals(dblGeometricMean1,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Varianza:
    objElement = new Double((String)vtrAux.elementAt(6));
    Assert.assertEquals(dblVariance1,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Desviacion Estandar:
    objElement = new Double((String)vtrAux.elementAt(7));
    Assert.assertEquals(dblStandardDeviation1,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Error Estandar:
    objElement = new Double((String)vtrAux.elementAt(8));
    // 6.8191 / sqrt(8) ≈ 2.4109.
    Assert.assertEquals(dblStandardError1,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Minimo:
    objElement = new Double((String)vtrAux.elementAt(9));
    Assert.assertEquals(dblLeast1,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Maximo:
    objElement = new Double((String)vtrAux.elementAt(10));
    Assert.assertEquals(dblGreatest1,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Rango:
    objElement = new Double((String)vtrAux.elementAt(11));
    Assert.assertEquals(dblRank1,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Cuartil Inferior:
    objElement = new Double((String)vtrAux.elementAt(12));
    Assert.assertEquals(dblQuarterLower1,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Cuartil Superior:
    objElement = new Double((String)vtrAux.elementAt(13));
    Assert.assertEquals(dblQuarterUpper1,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Rango Intercuartilico:
    objElement = new Double((String)vtrAux.elementAt(14));
    Assert.assertEquals(dblInterQuarterRank1,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Skewness:
    objElement = new Double((String)vtrAux.elementAt(15));
    Assert.assertEquals(dblSkewness1,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Standard Skewness:
    objElement = new Double((String)vtrAux.elementAt(16));
    Assert.assertEquals(dblStdSkewness1,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Kurtosis:
    objElement = new Double((String)vtrAux.elementAt(17));
    Assert.assertEquals(dblKurtosis1, ((double) Math.round(((Double) objElement).doubleValue()*10000))/10000.0,  0.0);
    //Standard Kurtosis:
    objElement = new Double((String)vtrAux.elementAt(18));
    Assert.assertEquals(dblStdKurtosis1,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Change Coefficient:
    objElement = new Double((String)vtrAux.elementAt(19));
    Assert.assertEquals(dblChangeCoefficient1,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);

    //Check Second element:
    vtrAux = (Vector) vtrData.elementAt(3);
    //Variable identification:
    objElement = (String)vtrAux.elementAt(0);
    // Row 3 must hold SI,2.
    Assert.assertEquals(strExpectedGroup2, (String)objElement);
    //N:
    objElement = new Integer(((String)vtrAux.elementAt(1)).trim());
    Assert.assertEquals(intN2, ((Integer) objElement).intValue());
    //Media:
    objElement = new Double((String)vtrAux.elementAt(2));
    Assert.assertEquals(dblMean2,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Mediana:
    objElement = new Double((String)vtrAux.elementAt(3));
    Assert.assertEquals(dblAverage2,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Moda:
    objElement = new Double((String)vtrAux.elementAt(4));
    // 136 and 142 each occur twice in SI,2. The expected mode is the smaller, 136.
    Assert.assertEquals(dblMode2,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Media Geometrica:
    objElement = new Double((String)vtrAux.elementAt(5));
    Assert.assertEquals(dblGeometricMean2,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Varianza:
    objElement = new Double((String)vtrAux.elementAt(6));
    Assert.assertEquals(dblVariance2,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Desviacion Estandar:
    objElement = new Double((String)vtrAux.elementAt(7));
    Assert.assertEquals(dblStandardDeviation2,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Error Estandar:
    objElement = new Double((String)vtrAux.elementAt(8));
    // 3.1472 / sqrt(7) ≈ 1.1895.
    Assert.assertEquals(dblStandardError2,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Minimo:
    objElement = new Double((String)vtrAux.elementAt(9));
    Assert.assertEquals(dblLeast2,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Maximo:
    objElement = new Double((String)vtrAux.elementAt(10));
    Assert.assertEquals(dblGreatest2,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Rango:
    objElement = new Double((String)vtrAux.elementAt(11));
    Assert.assertEquals(dblRank2,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Cuartil Inferior:
    objElement = new Double((String)vtrAux.elementAt(12));
    Assert.assertEquals(dblQuarterLower2,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Cuartil Superior:
    objElement = new Double((String)vtrAux.elementAt(13));
    Assert.assertEquals(dblQuarterUpper2,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Rango Intercuartilico:
    objElement = new Double((String)vtrAux.elementAt(14));
    Assert.assertEquals(dblInterQuarterRank2,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Skewness:
    objElement = new Double((String)vtrAux.elementAt(15));
    Assert.assertEquals(dblSkewness2,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Standard Skewness:
    objElement = new Double((String)vtrAux.elementAt(16));
    Assert.assertEquals(dblStdSkewness2,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Kurtosis:
    objElement = new Double((String)vtrAux.elementAt(17));
    Assert.assertEquals(dblKurtosis2, ((double) Math.round(((Double) objElement).doubleValue()*10000))/10000.0,  0.0);
    //Standard Kurtosis:
    objElement = new Double((String)vtrAux.elementAt(18));
    Assert.assertEquals(dblStdKurtosis2,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Change Coefficient:
    objElement = new Double((String)vtrAux.elementAt(19));
    Assert.assertEquals(dblChangeCoefficient2,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);

    //Check Third element:
    vtrAux = (Vector) vtrData.elementAt(4);
    //Variable identification:
    objElement = (String)vtrAux.elementAt(0);
    // Row 4 must hold NO,3, even though the SI,1 pair is larger.
    Assert.assertEquals(strExpectedGroup3, (String)objElement);
    //N:
    objElement = new Integer(((String)vtrAux.elementAt(1)).trim());
    Assert.assertEquals(intN3, ((Integer) objElement).intValue());
    //Media:
    objElement = new Double((String)vtrAux.elementAt(2));
    Assert.assertEquals(dblMean3,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Mediana:
    objElement = new Double((String)vtrAux.elementAt(3));
    Assert.assertEquals(dblAverage3,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Moda:
    objElement = new Double((String)vtrAux.elementAt(4));
    Assert.assertEquals(dblMode3,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Media Geometrica:
    objElement = new Double((String)vtrAux.elementAt(5));
    Assert.assertEquals(dblGeometricMean3,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Varianza:
    objElement = new Double((String)vtrAux.elementAt(6));
    // The deviations from 152.5 (-6.5, -4.5, 3.5 and 7.5) square to a total of 131, and 131 / 3 =
    // 43.6667.
    Assert.assertEquals(dblVariance3,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Desviacion Estandar:
    objElement = new Double((String)vtrAux.elementAt(7));
    Assert.assertEquals(dblStandardDeviation3,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Error Estandar:
    objElement = new Double((String)vtrAux.elementAt(8));
    // 6.6081 / sqrt(4) ≈ 3.3040.
    Assert.assertEquals(dblStandardError3,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Minimo:
    objElement = new Double((String)vtrAux.elementAt(9));
    Assert.assertEquals(dblLeast3,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Maximo:
    objElement = new Double((String)vtrAux.elementAt(10));
    Assert.assertEquals(dblGreatest3,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Rango:
    objElement = new Double((String)vtrAux.elementAt(11));
    // 160 - 146 = 14.
    Assert.assertEquals(dblRank3,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Cuartil Inferior:
    objElement = new Double((String)vtrAux.elementAt(12));
    Assert.assertEquals(dblQuarterLower3,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Cuartil Superior:
    objElement = new Double((String)vtrAux.elementAt(13));
    Assert.assertEquals(dblQuarterUpper3,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Rango Intercuartilico:
    objElement = new Double((String)vtrAux.elementAt(14));
    Assert.assertEquals(dblInterQuarterRank3,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Skewness:
    objElement = new Double((String)vtrAux.elementAt(15));
    Assert.assertEquals(dblSkewness3,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Standard Skewness:
    objElement = new Double((String)vtrAux.elementAt(16));
    Assert.assertEquals(dblStdSkewness3,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Kurtosis:
    objElement = new Double((String)vtrAux.elementAt(17));
    Assert.assertEquals(dblKurtosis3, ((double) Math.round(((Double) objElement).doubleValue()*10000))/10000.0,  0.0);
    //Standard Kurtosis:
    objElement = new Double((String)vtrAux.elementAt(18));
    Assert.assertEquals(dblStdKurtosis3,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Change Coefficient:
    objElement = new Double((String)vtrAux.elementAt(19));
    Assert.assertEquals(dblChangeCoefficient3,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);

    //Check Fourth element:
    vtrAux = (Vector) vtrData.elementAt(5);
    //Variable identification:
    objElement = (String)vtrAux.elementAt(0);
    // Row 5 must hold SI,1.
    Assert.assertEquals(strExpectedGroup4, (String)objElement);
    //N:
    objElement = new Integer(((String)vtrAux.elementAt(1)).trim());
    // 12 is group 1's 17 rows minus the 5 NO,1 rows.
    Assert.assertEquals(intN4, ((Integer) objElement).intValue());
    //Media:
    objElement = new Double((String)vtrAux.elementAt(2));
    Assert.assertEquals(dblMean4,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Mediana:
    objElement = new Double((String)vtrAux.elementAt(3));
    Assert.assertEquals(dblAverage4,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Moda:
    objElement = new Double((String)vtrAux.elementAt(4));
    Assert.assertEquals(dblMode4,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Media Geometrica:
    objElement = new Double((String)vtrAux.elementAt(5));
    Assert.assertEquals(dblGeometricMean4,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Varianza:
    objElement = new Double((String)vtrAux.elementAt(6));
    Assert.assertEquals(dblVariance4,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Desviacion Estandar:
    objElement = new Double((String)vtrAux.elementAt(7));
    Assert.assertEquals(dblStandardDeviation4,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Error Estandar:
    objElement = new Double((String)vtrAux.elementAt(8));
    // 7.1922 / sqrt(12) ≈ 2.0762.
    Assert.assertEquals(dblStandardError4,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Minimo:
    objElement = new Double((String)vtrAux.elementAt(9));
    Assert.assertEquals(dblLeast4,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Maximo:
    objElement = new Double((String)vtrAux.elementAt(10));
    Assert.assertEquals(dblGreatest4,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Rango:
    objElement = new Double((String)vtrAux.elementAt(11));
    Assert.assertEquals(dblRank4,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Cuartil Inferior:
    objElement = new Double((String)vtrAux.elementAt(12));
    Assert.assertEquals(dblQuarterLower4,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Cuartil Superior:
    objElement = new Double((String)vtrAux.elementAt(13));
    Assert.assertEquals(dblQuarterUpper4,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Rango Intercuartilico:
    objElement = new Double((String)vtrAux.elementAt(14));
    Assert.assertEquals(dblInterQuarterRank4,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Skewness:
    objElement = new Double((String)vtrAux.elementAt(15));
    Assert.assertEquals(dblSkewness4,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Standard Skewness:
    objElement = new Double((String)vtrAux.elementAt(16));
    Assert.assertEquals(dblStdSkewness4,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Kurtosis:
    objElement = new Double((String)vtrAux.elementAt(17));
    Assert.assertEquals(dblKurtosis4, ((double) Math.round(((Double) objElement).doubleValue()*10000))/10000.0,  0.0);
    //Standard Kurtosis:
    objElement = new Double((String)vtrAux.elementAt(18));
    Assert.assertEquals(dblStdKurtosis4,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Change Coefficient:
    objElement = new Double((String)vtrAux.elementAt(19));
    Assert.assertEquals(dblChangeCoefficient4,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);

    //Check Fifth element:
    vtrAux = (Vector) vtrData.elementAt(6);
    //Variable identification:
    objElement = (String)vtrAux.elementAt(0);
    // Row 6 must hold NO,2.
    Assert.assertEquals(strExpectedGroup5, (String)objElement);
    //N:
    objElement = new Integer(((String)vtrAux.elementAt(1)).trim());
    Assert.assertEquals(intN5, ((Integer) objElement).intValue());
    //Media:
    objElement = new Double((String)vtrAux.elementAt(2));
    Assert.assertEquals(dblMean5,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Mediana:
    objElement = new Double((String)vtrAux.elementAt(3));
    Assert.assertEquals(dblAverage5,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Moda:
    objElement = new Double((String)vtrAux.elementAt(4));
    Assert.assertEquals(dblMode5,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Media Geometrica:
    objElement = new Double((String)vtrAux.elementAt(5));
    Assert.assertEquals(dblGeometricMean5,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Varianza:
    objElement = new Double((String)vtrAux.elementAt(6));
    Assert.assertEquals(dblVariance5,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Desviacion Estandar:
    objElement = new Double((String)vtrAux.elementAt(7));
    Assert.assertEquals(dblStandardDeviation5,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Error Estandar:
    objElement = new Double((String)vtrAux.elementAt(8));
    // 3.6515 / sqrt(4) ≈ 1.8257.
    Assert.assertEquals(dblStandardError5,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Minimo:
    objElement = new Double((String)vtrAux.elementAt(9));
    Assert.assertEquals(dblLeast5,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Maximo:
    objElement = new Double((String)vtrAux.elementAt(10));
    Assert.assertEquals(dblGreatest5,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Rango:
    objElement = new Double((String)vtrAux.elementAt(11));
    Assert.assertEquals(dblRank5,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Cuartil Inferior:
    objElement = new Double((String)vtrAux.elementAt(12));
    Assert.assertEquals(dblQuarterLower5,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Cuartil Superior:
    objElement = new Double((String)vtrAux.elementAt(13));
    Assert.assertEquals(dblQuarterUpper5,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Rango Intercuartilico:
    objElement = new Double((String)vtrAux.elementAt(14));
    Assert.assertEquals(dblInterQuarterRank5,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Skewness:
    objElement = new Double((String)vtrAux.elementAt(15));
    // The expected 0.0 still matches if the computed skewness carries a tiny floating-point
    // residue. Rounding to four decimals turns, say, 1e-15 into 0.0 before the exact comparison.
    Assert.assertEquals(dblSkewness5,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Standard Skewness:
    objElement = new Double((String)vtrAux.elementAt(16));
    Assert.assertEquals(dblStdSkewness5,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Kurtosis:
    objElement = new Double((String)vtrAux.elementAt(17));
    // -3.3 / sqrt(24/4) ≈ -1.3472.
    Assert.assertEquals(dblKurtosis5, ((double) Math.round(((Double) objElement).doubleValue()*10000))/10000.0,  0.0);
    //Standard Kurtosis:
    objElement = new Double((String)vtrAux.elementAt(18));
    Assert.assertEquals(dblStdKurtosis5,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Change Coefficient:
    objElement = new Double((String)vtrAux.elementAt(19));
    // 3.6515 / 140 × 100 ≈ 2.6082.
    Assert.assertEquals(dblChangeCoefficient5,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);

    //Check Sixth element:
    vtrAux = (Vector) vtrData.elementAt(7);
    //Variable identification:
    objElement = (String)vtrAux.elementAt(0);
    // Row 7 must hold NO,1, the last of the six pairs.
    Assert.assertEquals(strExpectedGroup6, (String)objElement);
    //N:
    objElement = new Integer(((String)vtrAux.elementAt(1)).trim());
    Assert.assertEquals(intN6, ((Integer) objElement).intValue());
    //Media:
    objElement = new Double((String)vtrAux.elementAt(2));
    Assert.assertEquals(dblMean6,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Mediana:
    objElement = new Double((String)vtrAux.elementAt(3));
    Assert.assertEquals(dblAverage6,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Moda:
    objElement = new Double((String)vtrAux.elementAt(4));
    // All five NO,1 values are distinct, and the expected mode is the smallest, 116.
    Assert.assertEquals(dblMode6,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Media Geometrica:
    objElement = new Double((String)vtrAux.elementAt(5));
    Assert.assertEquals(dblGeometricMean6,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Varianza:
    objElement = new Double((String)vtrAux.elementAt(6));
    Assert.assertEquals(dblVariance6,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Desviacion Estandar:
    objElement = new Double((String)vtrAux.elementAt(7));
    Assert.assertEquals(dblStandardDeviation6,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Error Estandar:
    objElement = new Double((String)vtrAux.elementAt(8));
    // 6.0992 / sqrt(5) ≈ 2.7276.
    Assert.assertEquals(dblStandardError6,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Minimo:
    objElement = new Double((String)vtrAux.elementAt(9));
    Assert.assertEquals(dblLeast6,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Maximo:
    objElement = new Double((String)vtrAux.elementAt(10));
    Assert.assertEquals(dblGreatest6,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Rango:
    objElement = new Double((String)vtrAux.elementAt(11));
    Assert.assertEquals(dblRank6,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Cuartil Inferior:
    objElement = new Double((String)vtrAux.elementAt(12));
    // 122 and 128 are the second and fourth of the five sorted values, so the interquartile range
    // is 128 - 122 = 6.
    Assert.assertEquals(dblQuarterLower6,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Cuartil Superior:
    objElement = new Double((String)vtrAux.elementAt(13));
    Assert.assertEquals(dblQuarterUpper6,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Rango Intercuartilico:
    objElement = new Double((String)vtrAux.elementAt(14));
    Assert.assertEquals(dblInterQuarterRank6,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Skewness:
    objElement = new Double((String)vtrAux.elementAt(15));
    Assert.assertEquals(dblSkewness6,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Standard Skewness:
    objElement = new Double((String)vtrAux.elementAt(16));
    Assert.assertEquals(dblStdSkewness6,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Kurtosis:
    objElement = new Double((String)vtrAux.elementAt(17));
    // -0.0035 / sqrt(24/5) ≈ -0.0016.
    Assert.assertEquals(dblKurtosis6, ((double) Math.round(((Double) objElement).doubleValue()*10000))/10000.0,  0.0);
    //Standard Kurtosis:
    objElement = new Double((String)vtrAux.elementAt(18));
    Assert.assertEquals(dblStdKurtosis6,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Change Coefficient:
    objElement = new Double((String)vtrAux.elementAt(19));
    Assert.assertEquals(dblChangeCoefficient6,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);

    //Check totals object:
    vtrAux = (Vector) vtrData.elementAt(9);
    //N:
    objElement = new Integer(((String)vtrAux.elementAt(1)).trim());
    // Row 8, after the six pairs, is not read; the totals come from row 9.
    Assert.assertEquals(intNTotal, ((Integer) objElement).intValue());
    //Media:
    objElement = new Double((String)vtrAux.elementAt(2));
    Assert.assertEquals(dblMeanTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Mediana:
    objElement = new Double((String)vtrAux.elementAt(3));
    Assert.assertEquals(dblAverageTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Moda:
    objElement = new Double((String)vtrAux.elementAt(4));
    Assert.assertEquals(dblModeTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Media Geometrica:
    objElement = new Double((String)vtrAux.elementAt(5));
    Assert.assertEquals(dblGeometricMeanTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Varianza:
    objElement = new Double((String)vtrAux.elementAt(6));
    Assert.assertEquals(dblVarianceTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,0.0);
    //Desviacion Estandar:
    objElement = new Double((String)vtrAux.elementAt(7));
    Assert.assertEquals(dblStandardDeviationTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Error Estandar:
    objElement = new Double((String)vtrAux.elementAt(8));
    Assert.assertEquals(dblStandardErrorTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Minimo:
    objElement = new Double((String)vtrAux.elementAt(9));
    Assert.assertEquals(dblLeastTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Maximo:
    objElement = new Double((String)vtrAux.elementAt(10));
    Assert.assertEquals(dblGreatestTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Rango:
    objElement = new Double((String)vtrAux.elementAt(11));
    Assert.assertEquals(dblRankTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Cuartil Inferior:
    objElement = new Double((String)vtrAux.elementAt(12));
    Assert.assertEquals(dblQuarterLowerTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Cuartil Superior:
    objElement = new Double((String)vtrAux.elementAt(13));
    Assert.assertEquals(dblQuarterUpperTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Rango Intercuartilico:
    objElement = new Double((String)vtrAux.elementAt(14));
    Assert.assertEquals(dblInterQuarterRankTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Skewness:
    objElement = new Double((String)vtrAux.elementAt(15));
    Assert.assertEquals(dblSkewnessTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Standard Skewness:
    objElement = new Double((String)vtrAux.elementAt(16));
    Assert.assertEquals(dblStdSkewnessTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Kurtosis:
    objElement = new Double((String)vtrAux.elementAt(17));
    Assert.assertEquals(dblKurtosisTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Standard Kurtosis:
    objElement = new Double((String)vtrAux.elementAt(18));
    Assert.assertEquals(dblStdKurtosisTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*10000)) /
      10000.0,  0.0);
    //Change Coefficient:
    objElement = new Double((String)vtrAux.elementAt(19));
    // The last check of the whole test. Every earlier assertion must pass for execution to reach
    // it.
    Assert.assertEquals(dblChangeCoefficientTotal,
      ((double) Math.round(((Double) objElement).doubleValue()*
      10000)) / 10000.0,  0.0);
  }

  /**
   * Fetches the three result vectors from the output by their fixed key strings and hands each to
   * its checker, in the order 1, 2, 3. The first failing assertion ends the test, so a fault in
   * vector 1 hides any problems in vectors 2 and 3.
   */
  private void compareResultTechniqueAnovaTwoFactorStatistics1(
    TechniqueOutput toData) {
    String strDataExpectedNameVariable1 = "FC2";
    String strDataExpectedNameVariable2 = "FC3";
    String strDataExpectedNameVariable3 = "STATUS";
    // Each result is cast to Vector, so a result of another type stops the test with a
    // ClassCastException before any value is compared.
    compareResultVtr1TechniqueAnovaTwoFactorStatistics1( (Vector) toData.
      getResultValue("Vector Total Results 1"));
    compareResultVtr2TechniqueAnovaTwoFactorStatistics1( (Vector) toData.
      getResultValue("Vector Total Results 2"));
    compareResultVtr3TechniqueAnovaTwoFactorStatistics1( (Vector) toData.
      getResultValue("Vector Total Results 3"));
  }

  /**
   * Builds the input, runs solve once on the technique created in setUp, and checks the output.
   * All 40 rows and all eighteen options go through that single call.
   */
  public void testTechniqueAnovaTwoFactorStatistics1() {
    TechniqueInput techniqueInput = getDataAnovaTwoFactorStatistics1();
    // solve is the only call into the technique under test. Everything checked afterwards comes
    // from the TechniqueOutput it returns.
    TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
    compareResultTechniqueAnovaTwoFactorStatistics1(techniqueOutput);
  }


}
