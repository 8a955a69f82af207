/*
 * Runs one JUnit 3 check of the one-factor ANOVA technique. It builds 85 group labels and 85
 * numeric responses, registers them under "Variable Explicativa" and "Variable Respuesta", wraps
 * them in a TechniqueInput and passes that to solve. The TechniqueOutput is then compared against
 * fixed names, a case count and ANOVA table entries: sums of squares, degrees of freedom, mean
 * squares, and the F and p values. The table is read as a Vector of row Vectors under "Vector
 * totalresults", using rows 3, 4 and 6. Numeric cells are parsed from strings and rounded to four
 * decimals before an exact comparison. setUp gives each test method a new technique.
 */
package com.drarevio.test;

import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueAnovaOneFactorAnova;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableInfo;
import com.drarevio.stat.VariableSets;

import java.util.Hashtable;
import java.util.Vector;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

public class TestTechniqueAnovaOneFactorAnova
    extends TestCase
{

    /**
     * Technique under test, accessed only through the ITechnique solve method. setUp replaces it
     * before each test method.
     */
    private ITechnique technique;

    /**
     * JUnit 3 TestCase constructor; the name selects the test method this instance runs.
     */
    public TestTechniqueAnovaOneFactorAnova( String name )
    {
        super( name );
    }

    /**
     * Runs all test methods of this class with the JUnit text runner.
     */
    public static void main( String[] args )
    {
        TestRunner.run( TestTechniqueAnovaOneFactorAnova.class );
    }

    protected void setUp()
    {
       technique = new TechniqueAnovaOneFactorAnova();
    }

    /**
     * Builds the qualitative grouping variable: 85 labels cycling through five letters in the same
     * order, so each of the five groups holds 17 entries.
     */
    private VariableInfo getData1AnovaOneFactorAnova1()
    {
      /** Crear Variable 1 */
      VariableInfo viData    = null;
      Vector       vtrData = new Vector();

      // The cycle order A, E, C, B, D repeats 17 times. Changing the count of distinct labels
      // changes the expected between-groups degrees of freedom, which is 5 - 1 = 4.
      vtrData.addElement(new String("A"));
      vtrData.addElement(new String("E"));
      vtrData.addElement(new String("C"));
      vtrData.addElement(new String("B"));
      vtrData.addElement(new String("D"));
      vtrData.addElement(new String("A"));
      vtrData.addElement(new String("E"));
      vtrData.addElement(new String("C"));
      vtrData.addElement(new String("B"));
      vtrData.addElement(new String("D"));
      vtrData.addElement(new String("A"));
      vtrData.addElement(new String("E"));
      vtrData.addElement(new String("C"));
      vtrData.addElement(new String("B"));
      vtrData.addElement(new String("D"));
      vtrData.addElement(new String("A"));
      vtrData.addElement(new String("E"));
      vtrData.addElement(new String("C"));
      vtrData.addElement(new String("B"));
      vtrData.addElement(new String("D"));
      vtrData.addElement(new String("A"));
      vtrData.addElement(new String("E"));
      vtrData.addElement(new String("C"));
      vtrData.addElement(new String("B"));
      vtrData.addElement(new String("D"));
      vtrData.addElement(new String("A"));
      vtrData.addElement(new String("E"));
      vtrData.addElement(new String("C"));
      vtrData.addElement(new String("B"));
      vtrData.addElement(new String("D"));
      vtrData.addElement(new String("A"));
      vtrData.addElement(new String("E"));
      vtrData.addElement(new String("C"));
      vtrData.addElement(new String("B"));
      vtrData.addElement(new String("D"));
      vtrData.addElement(new String("A"));
      vtrData.addElement(new String("E"));
      vtrData.addElement(new String("C"));
      vtrData.addElement(new String("B"));
      vtrData.addElement(new String("D"));
      vtrData.addElement(new String("A"));
      vtrData.addElement(new String("E"));
      vtrData.addElement(new String("C"));
      vtrData.addElement(new String("B"));
      vtrData.addElement(new String("D"));
      vtrData.addElement(new String("A"));
      vtrData.addElement(new String("E"));
      vtrData.addElement(new String("C"));
      vtrData.addElement(new String("B"));
      vtrData.addElement(new String("D"));
      vtrData.addElement(new String("A"));
      vtrData.addElement(new String("E"));
      vtrData.addElement(new String("C"));
      vtrData.addElement(new String("B"));
      vtrData.addElement(new String("D"));
      vtrData.addElement(new String("A"));
      vtrData.addElement(new String("E"));
      vtrData.addElement(new String("C"));
      vtrData.addElement(new String("B"));
      vtrData.addElement(new String("D"));
      vtrData.addElement(new String("A"));
      vtrData.addElement(new String("E"));
      vtrData.addElement(new String("C"));
      vtrData.addElement(new String("B"));
      vtrData.addElement(new String("D"));
      vtrData.addElement(new String("A"));
      vtrData.addElement(new String("E"));
      vtrData.addElement(new String("C"));
      vtrData.addElement(new String("B"));
      vtrData.addElement(new String("D"));
      vtrData.addElement(new String("A"));
      vtrData.addElement(new String("E"));
      vtrData.addElement(new String("C"));
      vtrData.addElement(new String("B"));
      vtrData.addElement(new String("D"));
      vtrData.addElement(new String("A"));
      vtrData.addElement(new String("E"));
      vtrData.addElement(new String("C"));
      vtrData.addElement(new String("B"));
      vtrData.addElement(new String("D"));
      vtrData.addElement(new String("A"));
      vtrData.addElement(new String("E"));
      vtrData.addElement(new String("C"));
      vtrData.addElement(new String("B"));
      vtrData.addElement(new String("D"));

      // "TR" is the name the output must report under "Name Variable Second".
      viData = new VariableInfo("TR",vtrData,"qualitative");

      return viData;
    }

    /**
     * Builds the quantitative response variable: 85 values, the same length as the label vector,
     * matching the expected case count of 85.
     */
    private VariableInfo getData2AnovaOneFactorAnova1()
    {
      /** Crear Variable 2 */
      VariableInfo viData    = null;
      Vector       vtrData = new Vector();

      // Adding or removing a value here without changing the label vector leaves the two vectors
      // with different lengths, and every expected sum, mean square and degree of freedom depends
      // on this exact data.
      vtrData.addElement(new Double("4360"));
      vtrData.addElement(new Double("5297"));
      vtrData.addElement(new Double("5664"));
      vtrData.addElement(new Double("2839"));
      vtrData.addElement(new Double("2395"));
      vtrData.addElement(new Double("3625"));
      vtrData.addElement(new Double("2705"));
      vtrData.addElement(new Double("1766"));
      vtrData.addElement(new Double("1455"));
      vtrData.addElement(new Double("6419"));
      vtrData.addElement(new Double("2508"));
      vtrData.addElement(new Double("4106"));
      vtrData.addElement(new Double("1637"));
      vtrData.addElement(new Double("5754"));
      vtrData.addElement(new Double("6453"));
      vtrData.addElement(new Double("1724"));
      vtrData.addElement(new Double("1943"));
      vtrData.addElement(new Double("3064"));
      vtrData.addElement(new Double("5748"));
      vtrData.addElement(new Double("3682"));
      vtrData.addElement(new Double("2558"));
      vtrData.addElement(new Double("1012"));
      vtrData.addElement(new Double("4212"));
      vtrData.addElement(new Double("1666"));
      vtrData.addElement(new Double("3523"));
      vtrData.addElement(new Double("4082"));
      vtrData.addElement(new Double("3912"));
      vtrData.addElement(new Double("3165"));
      vtrData.addElement(new Double("2794"));
      vtrData.addElement(new Double("5176"));
      vtrData.addElement(new Double("1409"));
      vtrData.addElement(new Double("4779"));
      vtrData.addElement(new Double("2336"));
      vtrData.addElement(new Double("4667"));
      vtrData.addElement(new Double("4645"));
      vtrData.addElement(new Double("4163"));
      vtrData.addElement(new Double("1321"));
      vtrData.addElement(new Double("4302"));
      vtrData.addElement(new Double("3691"));
      vtrData.addElement(new Double("5666"));
      vtrData.addElement(new Double("1268"));
      vtrData.addElement(new Double("4075"));
      vtrData.addElement(new Double("3476"));
      vtrData.addElement(new Double("3583"));
      vtrData.addElement(new Double("5106"));
      vtrData.addElement(new Double("1837"));
      vtrData.addElement(new Double("5296"));
      vtrData.addElement(new Double("2753"));
      vtrData.addElement(new Double("3068"));
      vtrData.addElement(new Double("3641"));
      vtrData.addElement(new Double("4978"));
      vtrData.addElement(new Double("3270"));
      vtrData.addElement(new Double("3792"));
      vtrData.addElement(new Double("3314"));
      vtrData.addElement(new Double("3868"));
      vtrData.addElement(new Double("4075"));
      vtrData.addElement(new Double("2055"));
      vtrData.addElement(new Double("2031"));
      vtrData.addElement(new Double("1586"));
      vtrData.addElement(new Double("2541"));
      vtrData.addElement(new Double("4999"));
      vtrData.addElement(new Double("1440"));
      vtrData.addElement(new Double("1822"));
      vtrData.addElement(new Double("1884"));
      vtrData.addElement(new Double("3945"));
      vtrData.addElement(new Double("4019"));
      vtrData.addElement(new Double("4237"));
      vtrData.addElement(new Double("5415"));
      vtrData.addElement(new Double("4597"));
      vtrData.addElement(new Double("6134"));
      vtrData.addElement(new Double("4270"));
      vtrData.addElement(new Double("909"));
      vtrData.addElement(new Double("5332"));
      vtrData.addElement(new Double("5007"));
      vtrData.addElement(new Double("5140"));
      vtrData.addElement(new Double("1874"));
      vtrData.addElement(new Double("1868"));
      vtrData.addElement(new Double("3052"));
      vtrData.addElement(new Double("2369"));
      vtrData.addElement(new Double("5576"));
      vtrData.addElement(new Double("4820"));
      vtrData.addElement(new Double("719"));
      vtrData.addElement(new Double("4717"));
      vtrData.addElement(new Double("2328"));
      vtrData.addElement(new Double("2536"));

      // "GB" is the name the output must report under "Name Variable First".
      viData = new VariableInfo("GB",vtrData,"quantitative");

      return viData;
    }

    /**
     * Assembles the input for solve. The Spanish Hashtable keys mark which VariableInfo is the
     * grouping variable and which is the response, so swapping them swaps the expected first and
     * second names.
     */
    private TechniqueInput getDataAnovaOneFactorAnova1()
    {
       /** create the VariableSets object */
       VariableSets vsData = new VariableSets();
       /** create the Variables Hashtable */
       Hashtable htVariables = new Hashtable();
       /** create the Variable 1 */
       VariableInfo viData1 = getData1AnovaOneFactorAnova1();
       /** create the Variable 2 */
       VariableInfo viData2 = getData2AnovaOneFactorAnova1();

       /** put on Variables Hashtable */
       htVariables.put("Variable Explicativa",viData1);
       // The response is registered second in this code, yet the compare method expects its name
       // "GB" under "Name Variable First".
       htVariables.put("Variable Respuesta",viData2);

       /** set the Hashtable on the VariableSets object */
       vsData.setVariableSets(htVariables);

       // The local named technique is a TechniqueInput and shadows the ITechnique field within
       // this method. Unlike the XY test, the technique type here is set to "quantitative".
       TechniqueInput technique = new TechniqueInput();
       /** set the Technique Name */
       technique.setTechniqueName("TechniqueAnovaOneFactorAnova");
       /** set the Technique Type */
       technique.setTechniqueType("quantitative");
       /** set the Variables */
       technique.setVariables(vsData);

      return  technique;
    }

    /**
     * Checks names and case count through direct result keys, then reads fixed rows of the results
     * table. Row 3 gives the between-groups sum, degrees of freedom, mean square, F and p. Row 4
     * gives the within-groups sum, degrees of freedom and mean square. Row 6 gives the total sum
     * and degrees of freedom.
     */
    private void compareResultTechniqueAnovaOneFactorAnova1(TechniqueOutput toData)
    {
       /** TechniqueAnovaOneFactor data storage*/
       String strDataExpectedNameAnswerVariable = "GB";
       String strDataExpectedNameExplicativeVariable = "TR";
       // With 85 cases in 5 groups, the degrees of freedom are 5 - 1 = 4 between groups, 85 - 5 =
       // 80 within groups and 85 - 1 = 84 in total, as the constants below state.
       int    intNumberOfCases = 85;
       // The between-groups sum plus the within-groups sum, 24585459.0588 + 158049920.5882, gives
       // 182635379.6470. This agrees with the expected total of 182635379.6471 up to the rounding
       // of each value.
       double dblAddSquareInterGroups = 2.45854590588E7;
       double dblAddSquareInsideGroups = 1.580499205882E8;
       double dblAddSquareTotal = 1.826353796471E8;
       int    intLibertyDegreeInterGroups = 4;
       int    intLibertyDegreeInsideGroups = 80;
       int    intLibertyDegreeTotal = 84;
       // Each mean square is its sum divided by its degrees of freedom: 24585459.0588 / 4 =
       // 6146364.7647 and 158049920.5882 / 80 = 1975624.0074.
       double dblMeanSquareInterGroups = 6.1463647647E6;
       double dblMeanSquareInsideGroups = 1.9756240074E6;
       // F is the ratio of the two mean squares, 6146364.7647 / 1975624.0074 ≈ 3.1111. Both F and
       // p are compared only to four decimals.
       double dblFValue = 3.1111;
       double dblPValue = 0.0197;

       Vector vtrData    = null;
       Vector vtrAux     = null;
       Object objElement = null;

    /** Get tables vector*/
    vtrData = (Vector) toData.getResultValue("Vector totalresults");
    /** Get results */
    Assert.assertEquals(strDataExpectedNameAnswerVariable,(String)toData.getResultValue("Name Variable First"));
    Assert.assertEquals(strDataExpectedNameExplicativeVariable,(String)toData.getResultValue("Name Variable Second"));
    Assert.assertEquals(intNumberOfCases,((Integer)toData.getResultValue("Number of Cases")).intValue());

    // Each cell must be a String. Rounding to four decimals with a delta of 0 means, for example,
    // that a cell of "24585459.05884" rounds to 24585459.0588 and passes.
    vtrAux = (Vector) vtrData.elementAt(3);
    objElement = new Double((String)vtrAux.elementAt(1));
    Assert.assertEquals(dblAddSquareInterGroups, ((Math.round(((Double)objElement).doubleValue()*10000))/10000.0),0);
    // Degree-of-freedom cells are parsed with the Integer String constructor, so a cell such as
    // "4.0" throws NumberFormatException instead of failing the assertion.
    objElement = new Integer((String)vtrAux.elementAt(2));
    Assert.assertEquals(intLibertyDegreeInterGroups,((Integer)objElement).intValue());
    objElement = new Double((String)vtrAux.elementAt(3));
    Assert.assertEquals(dblMeanSquareInterGroups, ((Math.round(((Double)objElement).doubleValue()*10000))/10000.0),0);
    objElement = new Double((String)vtrAux.elementAt(4));
    Assert.assertEquals(dblFValue, ((Math.round(((Double)objElement).doubleValue()*10000))/10000.0),0);
    objElement = new Double((String)vtrAux.elementAt(5));
    Assert.assertEquals(dblPValue, ((Math.round(((Double)objElement).doubleValue()*10000))/10000.0),0);

    // Row 4 is checked only through column 3. Any F or p cells in this row are not read.
    vtrAux = (Vector) vtrData.elementAt(4);
    objElement = new Double((String)vtrAux.elementAt(1));
    Assert.assertEquals(dblAddSquareInsideGroups, ((Math.round(((Double)objElement).doubleValue()*10000))/10000.0),0);
    objElement = new Integer((String)vtrAux.elementAt(2));
    Assert.assertEquals(intLibertyDegreeInsideGroups,((Integer)objElement).intValue());
    objElement = new Double((String)vtrAux.elementAt(3));
    Assert.assertEquals(dblMeanSquareInsideGroups, ((Math.round(((Double)objElement).doubleValue()*10000))/10000.0),0);

    // Row 6 is read for the total. Row 5 is skipped and no cell of it is checked.
    vtrAux = (Vector) vtrData.elementAt(6);
    objElement = new Double((String)vtrAux.elementAt(1));
    Assert.assertEquals(dblAddSquareTotal, ((Math.round(((Double)objElement).doubleValue()*10000))/10000.0),0);
    // The total degrees of freedom must parse as an int and equal 84, which is 4 + 80.
    objElement = new Integer((String)vtrAux.elementAt(2));
    Assert.assertEquals(intLibertyDegreeTotal,((Integer)objElement).intValue());

    }

    /**
     * Builds the input, solves it with the technique from setUp, and checks the output. A missing
     * key or a short table fails through a NullPointerException or an index exception rather than
     * an assertion.
     */
    public void testTechniqueAnovaOneFactorAnova1()
    {
       TechniqueInput techniqueInput = getDataAnovaOneFactorAnova1();
       // solve receives the TechniqueInput built above. The compare step relies only on the
       // TechniqueOutput it returns.
       TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
       compareResultTechniqueAnovaOneFactorAnova1(techniqueOutput);
    }


}
