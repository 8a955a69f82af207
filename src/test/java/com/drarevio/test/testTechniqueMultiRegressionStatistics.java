/*
 * Runs TechniqueMultiRegressionStatistics end to end in one JUnit 3 test. The input's variable
 * sets hold one response column (FC2) and a Vector of two explanatory columns (FC1, FC1FC2), each
 * 40 numeric strings, and a list of descriptive-statistic options is set. The test passes that
 * input to the technique built in setUp and reads the "Vector Total Results" table from the
 * output. That table is a Vector of row Vectors: row 1 holds the names, row 3 the counts, and rows
 * 4 to 21 one statistic each. Columns 1 to 3 hold the response, then the explanatory variables in
 * insertion order. Each numeric cell is parsed, rounded to four decimals and compared exactly.
 */
package com.drarevio.test;

import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueMultiRegressionStatistics;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableInfo;
import com.drarevio.stat.VariableSets;

import java.util.Hashtable;
import java.util.Vector;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
 * JUnit 3 finds the public no-argument methods whose names start with "test" by reflection, so
 * testTechniqueMultiRegressionStatistics1 runs without being registered anywhere.
 */
public class testTechniqueMultiRegressionStatistics extends TestCase
{
    /**
     * Typed as the ITechnique interface, so the test calls only solve on it. setUp replaces it
     * before every test method, so no state carries over from one test to the next.
     */
    private ITechnique technique;
    
    /**
     * Constructor of the class testTechniqueMultiRegressionStatistics
     */
    public testTechniqueMultiRegressionStatistics(String name) 
    {
        // JUnit 3 stores the name passed here as the name of the test method this instance will
        // run.
        super(name);
    }
    
    public static void main(String[] args){
        // Runs every test method of this class through the text runner, so the test can be started
        // outside an IDE or a build tool.
        TestRunner.run(testTechniqueMultiRegressionStatistics.class);
    }
    
    /**
     * Method called before each test case method is invoked
     */
    protected void setUp()
    {
        // JUnit 3 calls this before each test method, so each solve call gets a technique object
        // that no earlier test has used.
        technique = new TechniqueMultiRegressionStatistics();
    }

    /**
     * Returns the data number 1 Multiple Regression
     * 
     * @return VariableInfo
     */
    private VariableInfo getData1MultiRegressionStatistics1 ()
    {
        VariableInfo viData = null;
        // Values go in as Strings, not numbers, so the technique must parse them itself. These 40
        // entries are the response column. They are added in ascending order, which makes the
        // positional statistics below easy to check by hand.
        Vector vtrData = new Vector ();

        // The 40 values sum to 5508, and 5508 / 40 = 137.7, which is the mean expected in column 1
        // of row 4.
        vtrData.addElement (new String ("112"));
        vtrData.addElement (new String ("116"));
        vtrData.addElement (new String ("116"));
        vtrData.addElement (new String ("120"));
        vtrData.addElement (new String ("120"));
        vtrData.addElement (new String ("122"));
        vtrData.addElement (new String ("126"));
        vtrData.addElement (new String ("126"));
        vtrData.addElement (new String ("126"));
        vtrData.addElement (new String ("126"));
        // With the values sorted, the 20th and 21st are 136 and 138, which average to the 137.0
        // expected in row 5. The 10th and 11th are 126 and 128, and the 30th and 31st are 146 and
        // 148. They average to the 127.0 and 147.0 expected in rows 14 and 15.
        vtrData.addElement (new String ("128"));
        vtrData.addElement (new String ("128"));
        vtrData.addElement (new String ("132"));
        vtrData.addElement (new String ("132"));
        vtrData.addElement (new String ("132"));
        vtrData.addElement (new String ("134"));
        vtrData.addElement (new String ("134"));
        vtrData.addElement (new String ("136"));
        vtrData.addElement (new String ("136"));
        vtrData.addElement (new String ("136"));
        vtrData.addElement (new String ("138"));
        vtrData.addElement (new String ("138"));
        vtrData.addElement (new String ("140"));
        vtrData.addElement (new String ("142"));
        vtrData.addElement (new String ("142"));
        vtrData.addElement (new String ("142"));
        vtrData.addElement (new String ("144"));
        vtrData.addElement (new String ("144"));
        vtrData.addElement (new String ("144"));
        vtrData.addElement (new String ("146"));
        vtrData.addElement (new String ("148"));
        vtrData.addElement (new String ("148"));
        vtrData.addElement (new String ("148"));
        vtrData.addElement (new String ("154"));
        vtrData.addElement (new String ("155"));
        vtrData.addElement (new String ("156"));
        vtrData.addElement (new String ("158"));
        vtrData.addElement (new String ("158"));
        vtrData.addElement (new String ("160"));
        vtrData.addElement (new String ("165"));
      
        // Name, values and type go into one VariableInfo. The name "FC2" reappears, with a
        // trailing space, as the first name cell checked in the result table.
        viData = new VariableInfo ("FC2", vtrData, "quantitative");

        return viData;
    }

    /**
     * Returns the data number 2 Multiple Regression
     * 
     * @return Vector of VariableInfo
     */
    private Vector getData2MultiRegressionStatistics1 ()
    {
        // Builds the explanatory side as a Vector of VariableInfo rather than a single one. The
        // element order here decides which result column each variable lands in: FC1 in column 2,
        // FC1FC2 in column 3.
        VariableInfo viData1 = null;
        Vector vtrData1 = new Vector ();
        VariableInfo viData2 = null;
        Vector vtrData2 = new Vector ();
        Vector vtrTotalData = new Vector ();

        // These 40 values are also ascending. They run from 62 to 96, giving the expected range
        // 34. The value 68 occurs five times, more than any other, which matches the expected mode
        // 68.0.
        vtrData1.addElement (new String ("62"));
        vtrData1.addElement (new String ("62"));
        vtrData1.addElement (new String ("64"));
        vtrData1.addElement (new String ("66"));
        vtrData1.addElement (new String ("66"));
        vtrData1.addElement (new String ("66"));
        vtrData1.addElement (new String ("66"));
        vtrData1.addElement (new String ("68"));
        vtrData1.addElement (new String ("68"));
        vtrData1.addElement (new String ("68"));
        vtrData1.addElement (new String ("68"));
        vtrData1.addElement (new String ("68"));
        vtrData1.addElement (new String ("70"));
        vtrData1.addElement (new String ("70"));
        vtrData1.addElement (new String ("70"));
        vtrData1.addElement (new String ("70"));
        vtrData1.addElement (new String ("72"));
        vtrData1.addElement (new String ("72"));
        vtrData1.addElement (new String ("72"));
        vtrData1.addElement (new String ("74"));
        vtrData1.addElement (new String ("74"));
        vtrData1.addElement (new String ("76"));
        vtrData1.addElement (new String ("76"));
        vtrData1.addElement (new String ("76"));
        vtrData1.addElement (new String ("78"));
        vtrData1.addElement (new String ("78"));
        vtrData1.addElement (new String ("80"));
        vtrData1.addElement (new String ("80"));
        vtrData1.addElement (new String ("80"));
        vtrData1.addElement (new String ("82"));
        vtrData1.addElement (new String ("84"));
        vtrData1.addElement (new String ("86"));
        vtrData1.addElement (new String ("86"));
        vtrData1.addElement (new String ("88"));
        vtrData1.addElement (new String ("88"));
        vtrData1.addElement (new String ("90"));
        vtrData1.addElement (new String ("90"));
        vtrData1.addElement (new String ("92"));
        vtrData1.addElement (new String ("96"));
        vtrData1.addElement (new String ("96"));

        // Must hold the same number of entries as the response column; every column here has 40,
        // which the count row checks as 40 each.
        viData1 = new VariableInfo ("FC1", vtrData1, "quantitative");

        // Added first, so it takes result column 2, ahead of the second explanatory variable.
        vtrTotalData.addElement (viData1);

        // This column is unsorted. Values 52, 58, 60 and 70 each occur three times, a tie for the
        // most frequent value. The expected mode of 52.0 is the smallest of the tied values, so
        // this data also pins down how the technique breaks ties.
        vtrData2.addElement (new String ("59"));
        vtrData2.addElement (new String ("76"));
        vtrData2.addElement (new String ("72"));
        vtrData2.addElement (new String ("70"));
        vtrData2.addElement (new String ("46"));
        vtrData2.addElement (new String ("66"));
        vtrData2.addElement (new String ("68"));
        vtrData2.addElement (new String ("48"));
        vtrData2.addElement (new String ("82"));
        vtrData2.addElement (new String ("54"));
        vtrData2.addElement (new String ("58"));
        vtrData2.addElement (new String ("56"));
        vtrData2.addElement (new String ("42"));
        vtrData2.addElement (new String ("70"));
        vtrData2.addElement (new String ("66"));
        vtrData2.addElement (new String ("58"));
        vtrData2.addElement (new String ("52"));
        vtrData2.addElement (new String ("69"));
        vtrData2.addElement (new String ("70"));
        vtrData2.addElement (new String ("62"));
        vtrData2.addElement (new String ("64"));
        vtrData2.addElement (new String ("72"));
        vtrData2.addElement (new String ("60"));
        vtrData2.addElement (new String ("78"));
        vtrData2.addElement (new String ("76"));
        vtrData2.addElement (new String ("60"));
        vtrData2.addElement (new String ("82"));
        vtrData2.addElement (new String ("60"));
        vtrData2.addElement (new String ("58"));
        vtrData2.addElement (new String ("64"));
        vtrData2.addElement (new String ("52"));
        vtrData2.addElement (new String ("54"));
        vtrData2.addElement (new String ("48"));
        vtrData2.addElement (new String ("74"));
        vtrData2.addElement (new String ("74"));
        vtrData2.addElement (new String ("44"));
        vtrData2.addElement (new String ("42"));
        vtrData2.addElement (new String ("50"));
        vtrData2.addElement (new String ("52"));
        vtrData2.addElement (new String ("62"));

        // The name "FC1FC2" is kept verbatim. The result table echoes it, with a trailing space,
        // in column 3 of the name row.
        viData2 = new VariableInfo ("FC1FC2", vtrData2, "quantitative");

        // Appended second, so it maps to result column 3.
        vtrTotalData.addElement (viData2);

        return vtrTotalData;
    }

    /**
     * Returns the input number 1 (variables and options) Multiple Regression
     * 
     * @return TechniqueInput
     */
    private TechniqueInput getDataMultiRegressionStatistics1 ()
    {
        // Wires the two variable groups into a VariableSets under fixed Hashtable keys, then wraps
        // them with a technique name, a type and the option flags.
        VariableSets vsData       = new VariableSets ();
        Hashtable htVariables     = new Hashtable ();

        // The response side is a single VariableInfo, while the explanatory side is a Vector of
        // them. The two keys below therefore map to values of different types.
        VariableInfo viData1      = getData1MultiRegressionStatistics1 ();
        Vector vtrData2           = getData2MultiRegressionStatistics1 ();

        // The technique looks variables up by these exact key strings, so they must stay spelled
        // exactly as written. Changing one would leave its group unfound.
        htVariables.put ("Variable Respuesta", viData1);

        htVariables.put ("Variable(s) Explicativa(s)", vtrData2);

        // The whole Hashtable is handed over in one call, so both keys must be put before this
        // point.
        vsData.setVariableSets(htVariables);
        
        TechniqueInput technique = new TechniqueInput();
        // The technique name and type are set as plain strings matching the class under test and
        // the "quantitative" type given to every variable.
        technique.setTechniqueName("TechniqueMultiRegressionStatistics");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        
        // Define las opciones de la técnica
        technique.setOption("Media", new Integer(1));
        // Each statistic is switched on by the same Integer(1) value under its own key. The
        // expected table in compareResultTechniqueMultiRegressionStatistics1 checks a row for each
        // option set here, so adding or dropping an option would shift the row indexes read there.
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
        // The local named technique is a TechniqueInput and shadows the ITechnique field of the
        // same name only inside this method.
        return technique;
    }

    /**
     * Compares the result of TechniqueMultiRegressionStatistics
     * 
     * @param toData
     */
    private void compareResultTechniqueMultiRegressionStatistics1 (
            TechniqueOutput toData)
    {
        // The expected names carry one trailing space, so the comparison is exact string equality
        // including that space.
        String strDataExpectedNameAnswerVariable = "FC2 ";
        String strDataExpectedNameExplicativeVariable1 = "FC1 ";
        String strDataExpectedNameExplicativeVariable2 = "FC1FC2 ";

        // Expected values come in three blocks of 18 statistics, one block per result column: FC2,
        // then FC1, then FC1FC2. Each value is written to four decimals at most, matching the
        // rounding applied before comparison.
        int intN1 = 40;
        double dblMean1 = 137.7;
        double dblAverage1 = 137.0;
        double dblMode1 = 126.0;
        double dblGeometricMean1 = 137.0738;
        double dblVariance1 = 176.3692;
        // Standard error equals the standard deviation over the square root of n: 13.2804 /
        // sqrt(40) = 13.2804 / 6.3246 ≈ 2.0998.
        double dblStandardDeviation1 = 13.2804;
        double dblStandardError1 = 2.0998;
        double dblLeast1 = 112.0;
        double dblGreatest1 = 165.0;
        // The range is greatest minus least: 165 − 112 = 53. Likewise 147 − 127 = 20 for the
        // interquartile range on the next lines.
        double dblRank1 = 53.0;
        double dblQuarterLower1 = 127.0;
        double dblQuarterUpper1 = 147.0;
        double dblInterQuarterRank1 = 20.0;
        double dblSkewness1 = 0.0850;
        // Standardized skewness equals skewness divided by sqrt(6 / n): 0.0850 / sqrt(6 / 40) =
        // 0.0850 / 0.3873 ≈ 0.2196. Kurtosis is scaled the same way by sqrt(24 / n): −0.6570 /
        // 0.7746 ≈ −0.8482.
        double dblStdSkewness1 = 0.2196;
        double dblKurtosis1 = -0.6570;
        double dblStdKurtosis1 = -0.8482;
        // The coefficient of variation is the standard deviation over the mean, as a percentage:
        // 13.2804 / 137.7 × 100 ≈ 9.6445.
        double dblChangeCoefficient1 = 9.6445;

        int intN2 = 40;
        double dblMean2 = 75.95;
        double dblAverage2 = 74.0;
        double dblMode2 = 68.0;
        double dblGeometricMean2 = 75.3846;
        double dblVariance2 = 90.9718;
        double dblStandardDeviation2 = 9.5379;
        double dblStandardError2 = 1.5081;
        double dblLeast2 = 62.0;
        double dblGreatest2 = 96.0;
        double dblRank2 = 34.0;
        double dblQuarterLower2 = 68.0;
        double dblQuarterUpper2 = 83.0;
        double dblInterQuarterRank2 = 15.0;
        double dblSkewness2 = 0.5493;
        double dblStdSkewness2 = 1.4184;
        double dblKurtosis2 = -0.7245;
        double dblStdKurtosis2 = -0.9353;
        double dblChangeCoefficient2 = 12.5581;

        int intN3 = 40;
        double dblMean3 = 61.75;
        double dblAverage3 = 61.0;
        // 52.0 is the smallest of the four values tied at three occurrences in FC1FC2, not a
        // unique most frequent value.
        double dblMode3 = 52.0;
        double dblGeometricMean3 = 60.7718;
        double dblVariance3 = 120.5000;
        double dblStandardDeviation3 = 10.9772;
        double dblStandardError3 = 1.7357;
        double dblLeast3 = 42.0;
        double dblGreatest3 = 82.0;
        double dblRank3 = 40.0;
        double dblQuarterLower3 = 53.0;
        double dblQuarterUpper3 = 70.0;
        double dblInterQuarterRank3 = 17.0;
        double dblSkewness3 = -0.0168;
        double dblStdSkewness3 = -0.0433;
        double dblKurtosis3 = -0.8432;
        double dblStdKurtosis3 = -1.0885;
        double dblChangeCoefficient3 = 17.7769;
            
        Vector vtrData            = null;
        Vector vtrAux             = null;
        Object objElement         = null;
        
        // The output exposes the whole result as one object under this key. It is cast to a Vector
        // of row Vectors, so a missing key would fail at the first elementAt call below.
        vtrData = (Vector) toData.getResultValue ("Vector Total Results");
        
        // Only rows 1 and 3 to 21 are read; rows 0 and 2 and column 0 of every row are never
        // checked.
        vtrAux = (Vector) vtrData.elementAt(1);
            
        // Each name cell is cast straight to String, so a non-String cell would fail with
        // ClassCastException before the assert runs.
        objElement = (String) vtrAux.elementAt (1);

        Assert.assertEquals (strDataExpectedNameAnswerVariable,  (String) objElement);

        objElement = (String) vtrAux.elementAt (2);

        Assert.assertEquals (strDataExpectedNameExplicativeVariable1,  (String) objElement);

        objElement = (String) vtrAux.elementAt (3);

        Assert.assertEquals (strDataExpectedNameExplicativeVariable2,  (String) objElement);

        // Count cells are padded strings. They are trimmed before parsing because the Integer
        // constructor rejects surrounding spaces with NumberFormatException.
        vtrAux = (Vector) vtrData.elementAt (3);

        objElement = new Integer (((String) vtrAux.elementAt (1)).trim ());

        Assert.assertEquals (intN1, ((Integer) objElement).intValue ());

        objElement = new Integer (((String) vtrAux.elementAt (2)).trim ());

        Assert.assertEquals (intN2, ((Integer) objElement).intValue ());

        objElement = new Integer (((String) vtrAux.elementAt (3)).trim ());

        Assert.assertEquals (intN3, ((Integer) objElement).intValue ());

        // The statistic rows run in a fixed order: mean, median, mode, geometric mean, variance,
        // standard deviation, standard error, minimum, maximum, range, quartiles, interquartile
        // range, skewness and kurtosis with their standardized forms, then coefficient of
        // variation.
        vtrAux = (Vector) vtrData.elementAt (4);

        // Unlike the counts, these cells are not trimmed. The Double constructor's parsing ignores
        // leading and trailing whitespace, so padding does not break it.
        objElement = new Double ((String) vtrAux.elementAt (1));

        // Rounds to four decimals before an exact comparison with delta 0. For example, a standard
        // error of 2.09984 becomes Math.round(20998.4) = 20998, which divided by 10000 is 2.0998.
        // The cast to double applies before the division, so the division is floating-point and
        // not long division.
        Assert.assertEquals (
                dblMean1, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);

        objElement = new Double ((String) vtrAux.elementAt (2));

        Assert.assertEquals (
                dblMean2, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);

        objElement = new Double ((String) vtrAux.elementAt (3));

        Assert.assertEquals (
                dblMean3, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);

        // Row 5 holds the middle value, computed for 40 values as the mean of the 20th and 21st
        // sorted entries, as in 137.0 for FC2.
        vtrAux = (Vector) vtrData.elementAt (5);

        objElement = new Double ((String) vtrAux.elementAt (1));

        Assert.assertEquals (
                dblAverage1, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);

        objElement = new Double ((String) vtrAux.elementAt (2));

        Assert.assertEquals (
                dblAverage2,  
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);

        objElement = new Double ((String) vtrAux.elementAt (3));

        Assert.assertEquals (
                dblAverage3, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);
        
        // Row 6 holds the mode. Column 3 checks the tie case in FC1FC2.
        vtrAux = (Vector) vtrData.elementAt (6);

        objElement = new Double ((String) vtrAux.elementAt (1));

        Assert.assertEquals (
                dblMode1, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);

        objElement = new Double ((String) vtrAux.elementAt (2));

        Assert.assertEquals (
                dblMode2,  
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);

        objElement = new Double ((String) vtrAux.elementAt (3));

        Assert.assertEquals (
                dblMode3, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);

        vtrAux = (Vector) vtrData.elementAt (7);

        objElement = new Double ((String) vtrAux.elementAt (1));

        Assert.assertEquals (
                dblGeometricMean1, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);

        objElement = new Double ((String) vtrAux.elementAt (2));

        Assert.assertEquals (
                dblGeometricMean2, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);

        objElement = new Double ((String) vtrAux.elementAt (3));

        Assert.assertEquals (
                dblGeometricMean3, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);

        // From here on, each row repeats the same three-column parse, round and compare pattern.
        // Only the row index and the expected variables change.
        vtrAux = (Vector) vtrData.elementAt (8);

        objElement = new Double ((String) vtrAux.elementAt (1));

        Assert.assertEquals (
                dblVariance1, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);

        objElement = new Double ((String) vtrAux.elementAt (2));

        Assert.assertEquals (
                dblVariance2, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);
        
        objElement = new Double ((String) vtrAux.elementAt (3));

        Assert.assertEquals (
                dblVariance3, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);
        
        vtrAux = (Vector) vtrData.elementAt (9);

        objElement = new Double ((String) vtrAux.elementAt (1));

        Assert.assertEquals (
                dblStandardDeviation1, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);

        objElement = new Double ((String) vtrAux.elementAt (2));

        Assert.assertEquals (
                dblStandardDeviation2, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);
        
        objElement = new Double ((String) vtrAux.elementAt (3));

        Assert.assertEquals (
                dblStandardDeviation3, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);
        
        // The standard errors here should stay consistent with row 9, since each is the matching
        // standard deviation divided by sqrt(40).
        vtrAux = (Vector) vtrData.elementAt (10);

        objElement = new Double ((String) vtrAux.elementAt (1));

        Assert.assertEquals (
                dblStandardError1, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);

        objElement = new Double ((String) vtrAux.elementAt (2));

        Assert.assertEquals (
                dblStandardError2, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);
        
        objElement = new Double ((String) vtrAux.elementAt (3));

        Assert.assertEquals (
                dblStandardError3, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);
        
        vtrAux = (Vector) vtrData.elementAt (11);

        objElement = new Double ((String) vtrAux.elementAt (1));

        Assert.assertEquals (
                dblLeast1, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);

        objElement = new Double ((String) vtrAux.elementAt (2));

        Assert.assertEquals (
                dblLeast2, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);
        
        objElement = new Double ((String) vtrAux.elementAt (3));

        Assert.assertEquals (
                dblLeast3, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);
        
        vtrAux = (Vector) vtrData.elementAt (12);

        objElement = new Double ((String) vtrAux.elementAt (1));

        Assert.assertEquals (
                dblGreatest1, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);

        objElement = new Double ((String) vtrAux.elementAt (2));

        Assert.assertEquals (
                dblGreatest2, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);
        
        objElement = new Double ((String) vtrAux.elementAt (3));

        Assert.assertEquals (
                dblGreatest3, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);
        
        // Each range should equal row 12 minus row 11 in the same column, for example 96 − 62 = 34
        // for FC1.
        vtrAux = (Vector) vtrData.elementAt (13);

        objElement = new Double ((String) vtrAux.elementAt (1));

        Assert.assertEquals (
                dblRank1, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);

        objElement = new Double ((String) vtrAux.elementAt (2));

        Assert.assertEquals (
                dblRank2, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);
        
        objElement = new Double ((String) vtrAux.elementAt (3));

        Assert.assertEquals (
                dblRank3, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);
        
        vtrAux = (Vector) vtrData.elementAt (14);

        objElement = new Double ((String) vtrAux.elementAt (1));

        Assert.assertEquals (
                dblQuarterLower1, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);

        objElement = new Double ((String) vtrAux.elementAt (2));

        Assert.assertEquals (
                dblQuarterLower2, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);
        
        objElement = new Double ((String) vtrAux.elementAt (3));

        Assert.assertEquals (
                dblQuarterLower3, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);
        
        vtrAux = (Vector) vtrData.elementAt (15);

        objElement = new Double ((String) vtrAux.elementAt (1));

        Assert.assertEquals (
                dblQuarterUpper1, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);

        objElement = new Double ((String) vtrAux.elementAt (2));

        Assert.assertEquals (
                dblQuarterUpper2, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);
        
        objElement = new Double ((String) vtrAux.elementAt (3));

        Assert.assertEquals (
                dblQuarterUpper3, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);
        
        // The interquartile range should equal row 15 minus row 14, for example 83 − 68 = 15 for
        // FC1.
        vtrAux = (Vector) vtrData.elementAt (16);

        objElement = new Double ((String) vtrAux.elementAt (1));

        Assert.assertEquals (
                dblInterQuarterRank1, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);

        objElement = new Double ((String) vtrAux.elementAt (2));

        Assert.assertEquals (
                dblInterQuarterRank2, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);

        objElement = new Double ((String) vtrAux.elementAt (3));

        Assert.assertEquals (
                dblInterQuarterRank3, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);
        
        vtrAux = (Vector) vtrData.elementAt (17);

        objElement = new Double ((String) vtrAux.elementAt (1));

        Assert.assertEquals (
                dblSkewness1, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);

        objElement = new Double ((String) vtrAux.elementAt (2));

        Assert.assertEquals (
                dblSkewness2, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);
        
        objElement = new Double ((String) vtrAux.elementAt (3));

        Assert.assertEquals (
                dblSkewness3, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);
        
        // Rows 18 and 20 are the standardized forms of rows 17 and 19. All three columns use n =
        // 40, so the same divisors, 0.3873 and 0.7746, apply to each.
        vtrAux = (Vector) vtrData.elementAt (18);

        objElement = new Double ((String) vtrAux.elementAt (1));

        Assert.assertEquals (
                dblStdSkewness1, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);

        objElement = new Double ((String) vtrAux.elementAt (2));

        Assert.assertEquals (
                dblStdSkewness2, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);

        objElement = new Double ((String) vtrAux.elementAt (3));

        Assert.assertEquals (
                dblStdSkewness3, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);

        vtrAux = (Vector) vtrData.elementAt (19);

        objElement = new Double ((String) vtrAux.elementAt (1));

        Assert.assertEquals (
                dblKurtosis1, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);

        objElement = new Double ((String) vtrAux.elementAt (2));

        Assert.assertEquals (
                dblKurtosis2, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);
        
        objElement = new Double ((String) vtrAux.elementAt (3));

        Assert.assertEquals (
                dblKurtosis3, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);
        
        vtrAux = (Vector) vtrData.elementAt (20);

        objElement = new Double ((String) vtrAux.elementAt (1));

        Assert.assertEquals (
                dblStdKurtosis1, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);

        objElement = new Double ((String) vtrAux.elementAt (2));

        Assert.assertEquals (
                dblStdKurtosis2, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);
        
        objElement = new Double ((String) vtrAux.elementAt (3));

        Assert.assertEquals (
                dblStdKurtosis3, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);
        
        // The last row checked is 21. Any extra rows in the result table are ignored.
        vtrAux = (Vector) vtrData.elementAt (21);

        objElement = new Double ((String) vtrAux.elementAt (1));

        Assert.assertEquals (
                dblChangeCoefficient1, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);

        objElement = new Double ((String) vtrAux.elementAt (2));

        Assert.assertEquals (
                dblChangeCoefficient2, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);
      
        objElement = new Double ((String) vtrAux.elementAt (3));

        // An exact match after rounding means a change in the technique's numeric method that
        // moves a value by even 0.00005 can fail this assert.
        Assert.assertEquals (
                dblChangeCoefficient3, 
                (double) Math.round (((Double) objElement)
                        .doubleValue () * 10000) / 10000, 0);
      
    }
    
    /**
     * Tests for TechniqueMultiRegressionStatistics work
     * 
     */
    public void testTechniqueMultiRegressionStatistics1 ()
    {
        // The input is assembled, solved and checked in that order; the output from solve is
        // passed straight to the comparison.
        TechniqueInput techniqueInput = getDataMultiRegressionStatistics1();
        // Goes through the ITechnique interface against the instance created in setUp, so a
        // failure in solve fails the test before any comparison.
        TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
        compareResultTechniqueMultiRegressionStatistics1(techniqueOutput);
    }

}
