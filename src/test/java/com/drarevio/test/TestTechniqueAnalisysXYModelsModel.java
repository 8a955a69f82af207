/*
 * Runs one JUnit 3 check of the XY-models technique. Twelve values for each of two variables are
 * wrapped in VariableInfo objects, gathered in a VariableSets, placed in a TechniqueInput and
 * passed to solve. The returned TechniqueOutput is checked against fixed variable names, a case
 * count and nine R-square figures. setUp builds a new technique before each test method, so no
 * state carries over between tests. The R-square checks read a Vector of row Vectors stored under
 * "Vector totalresults", take column 1 of rows 2 through 10 as numeric strings, and compare them
 * after rounding to four decimals.
 */
package com.drarevio.test;

import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueAnalisysXYModelsModel;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableInfo;
import com.drarevio.stat.VariableSets;

import java.util.Hashtable;
import java.util.Vector;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

public class TestTechniqueAnalisysXYModelsModel
    extends TestCase
{

    /**
     * Technique under test, typed by the ITechnique interface so only solve is used; it is
     * replaced by setUp before each test.
     */
    private ITechnique technique;

    /**
     * JUnit 3 TestCase constructor; the name picks which test method this instance runs.
     */
    public TestTechniqueAnalisysXYModelsModel( String name )
    {
        super( name );
    }

    /**
     * Runs every test method of this class through the JUnit text runner.
     */
    public static void main( String[] args )
    {
        TestRunner.run( TestTechniqueAnalisysXYModelsModel.class );
    }

    protected void setUp()
    {
       technique = new TechniqueAnalisysXYModelsModel();
    }

    /**
     * Builds the variable registered as "Variable Y". Its 12 values match the expected case count
     * of 12 checked in the compare method.
     */
    private VariableInfo getData1AnalisysXYModelsModel1()
    {
      /** Crear Variable 1 */
      VariableInfo viData1 = null;
      Vector vtrData1 = new Vector();

      vtrData1.addElement(new Double("76"));
      vtrData1.addElement(new Double("80"));
      vtrData1.addElement(new Double("92"));
      vtrData1.addElement(new Double("67"));
      vtrData1.addElement(new Double("69"));
      vtrData1.addElement(new Double("70"));
      vtrData1.addElement(new Double("75"));
      vtrData1.addElement(new Double("86"));
      vtrData1.addElement(new Double("87"));
      vtrData1.addElement(new Double("102"));
      vtrData1.addElement(new Double("98"));
      vtrData1.addElement(new Double("67"));

      // The name "Rta" is the one the output must report under "Name Variable Y".
      viData1 = new VariableInfo("Rta",vtrData1,"quantitative");

      return viData1;
    }

    /**
     * Builds the variable registered as "Variable X". It holds 12 values, the same length as the Y
     * data.
     */
    private VariableInfo getData2AnalisysXYModelsModel1()
    {
      /** Crear Variable 2 */
      VariableInfo viData2 = null;
      Vector vtrData2 = new Vector();

      vtrData2.addElement(new Double("72"));
      vtrData2.addElement(new Double("70"));
      vtrData2.addElement(new Double("68"));
      vtrData2.addElement(new Double("86"));
      vtrData2.addElement(new Double("89"));
      vtrData2.addElement(new Double("85"));
      vtrData2.addElement(new Double("70"));
      vtrData2.addElement(new Double("68"));
      vtrData2.addElement(new Double("70"));
      vtrData2.addElement(new Double("70"));
      vtrData2.addElement(new Double("68"));
      vtrData2.addElement(new Double("80"));

      // The name "Exp" is the one the output must report under "Name Variable X".
      viData2 = new VariableInfo("Exp",vtrData2,"quantitative");

      return viData2;
    }

    /**
     * Assembles the full input for solve. The Hashtable keys "Variable Y" and "Variable X" tie
     * each VariableInfo to its role, so swapping them swaps the expected names.
     */
    public TechniqueInput getDataAnalisysXYModelsModel1()
    {
       /** create the VariableSets object */
       VariableSets vsData = new VariableSets();
       /** create the Variables Hashtable */
       Hashtable htVariables = new Hashtable();
       /** create the Variable 1 */
       VariableInfo viData1 = getData1AnalisysXYModelsModel1();
       /** create the Variable 2 */
       VariableInfo viData2 = getData2AnalisysXYModelsModel1();

       /** put on Variables Hashtable */
       htVariables.put("Variable Y",viData1);
       htVariables.put("Variable X",viData2);

       /** set the Hashtable on the VariableSets object */
       vsData.setVariableSets(htVariables);

       // The local named technique is a TechniqueInput and shadows the ITechnique field inside
       // this method only.
       TechniqueInput technique = new TechniqueInput();
        /** set the Technique Name */
       technique.setTechniqueName("TechniqueAnalisysXYModelsModel");
       /** set the Technique Type */
       technique.setTechniqueType("");
       /** set the Variables */
       technique.setVariables(vsData);

      return  technique;
    }

    /**
     * Checks names and case count through direct result keys. The nine R-square values come from
     * fixed row positions 2 to 10 of the results table, so adding or reordering rows in the output
     * breaks these checks.
     */
    private void compareResultTechniqueAnalisysXYModelsModel1(TechniqueOutput toData)
    {
       /** TechniqueAnalisysXYModelsModel data storage*/
       String strDataExpectedNameVariableX = "Exp";
       String strDataExpectedNameVariableY = "Rta";
       int    intDataExpectedNumberOfCases = 12;
       // Expected values are compared after the actual value is rounded to four decimals, so each
       // constant must be written with at most four decimals.
       double dblDataExpectedRSquareLineal = 59.0593;
       double dblDataExpectedRSquareExponential = 63.2008;
       double dblDataExpectedRSquareReciprocalY = 66.9917;
       double dblDataExpectedRSquareReciprocalX = 61.3695;
       double dblDataExpectedRSquareReciprocalDouble = 69.4813;
       double dblDataExpectedRSquareMultiply = 64.4434;
       double dblDataExpectedRSquareRootSquareX = 59.6608;
       double dblDataExpectedRSquareRootSquareY = 61.1665;
       double dblDataExpectedRSquareCurveInS = 65.6127;

       Vector vtrData    = null;
       Vector vtrAux     = null;
       Object objElement = null;

    /** Get tables vector*/
    vtrData = (Vector) toData.getResultValue("Vector totalresults");
    /** Get results */
    Assert.assertEquals(strDataExpectedNameVariableX,(String)toData.getResultValue("Name Variable X"));
    Assert.assertEquals(strDataExpectedNameVariableY,(String)toData.getResultValue("Name Variable Y"));
    Assert.assertEquals(intDataExpectedNumberOfCases,((Integer)toData.getResultValue("Number of Cases")).intValue());

    // Column 1 of each row must be a String that parses as a double. A non-String value throws
    // ClassCastException, and non-numeric text throws NumberFormatException.
    vtrAux = (Vector) vtrData.elementAt(2);
    objElement = new Double((String)vtrAux.elementAt(1));
    // Rounding to four places, then using a delta of 0, requires an exact match: for example
    // 59.05934 becomes 590593.4, rounds to 590593, and gives 59.0593, which passes, while 59.05935
    // would give 59.0594 and fail.
    Assert.assertEquals(dblDataExpectedRSquareLineal, ((Math.round(((Double)objElement).doubleValue()*10000))/10000.0),0);

    vtrAux = (Vector) vtrData.elementAt(3);
    objElement = new Double((String)vtrAux.elementAt(1));
    Assert.assertEquals(dblDataExpectedRSquareExponential, ((Math.round(((Double)objElement).doubleValue()*10000))/10000.0),0);

    vtrAux = (Vector) vtrData.elementAt(4);
    objElement = new Double((String)vtrAux.elementAt(1));
    Assert.assertEquals(dblDataExpectedRSquareReciprocalY, ((Math.round(((Double)objElement).doubleValue()*10000))/10000.0),0);

    vtrAux = (Vector) vtrData.elementAt(5);
    objElement = new Double((String)vtrAux.elementAt(1));
    Assert.assertEquals(dblDataExpectedRSquareReciprocalX, ((Math.round(((Double)objElement).doubleValue()*10000))/10000.0),0);

    vtrAux = (Vector) vtrData.elementAt(6);
    objElement = new Double((String)vtrAux.elementAt(1));
    Assert.assertEquals(dblDataExpectedRSquareReciprocalDouble, ((Math.round(((Double)objElement).doubleValue()*10000))/10000.0),0);

    vtrAux = (Vector) vtrData.elementAt(7);
    objElement = new Double((String)vtrAux.elementAt(1));
    Assert.assertEquals(dblDataExpectedRSquareMultiply, ((Math.round(((Double)objElement).doubleValue()*10000))/10000.0),0);

    vtrAux = (Vector) vtrData.elementAt(8);
    objElement = new Double((String)vtrAux.elementAt(1));
    Assert.assertEquals(dblDataExpectedRSquareRootSquareX, ((Math.round(((Double)objElement).doubleValue()*10000))/10000.0),0);

    vtrAux = (Vector) vtrData.elementAt(9);
    objElement = new Double((String)vtrAux.elementAt(1));
    Assert.assertEquals(dblDataExpectedRSquareRootSquareY, ((Math.round(((Double)objElement).doubleValue()*10000))/10000.0),0);

    vtrAux = (Vector) vtrData.elementAt(10);
    objElement = new Double((String)vtrAux.elementAt(1));
    // Row 10 is the last row read. Any rows after it in the table are not checked.
    Assert.assertEquals(dblDataExpectedRSquareCurveInS, ((Math.round(((Double)objElement).doubleValue()*10000))/10000.0),0);

    }

    /**
     * Builds the input, solves it with the technique created by setUp, and checks the output. A
     * missing result key or row fails here through a NullPointerException or an index exception
     * rather than an assertion.
     */
    public void testTechniqueAnalisysXYModelsModel1()
    {
       TechniqueInput techniqueInput = getDataAnalisysXYModelsModel1();
       TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
       compareResultTechniqueAnalisysXYModelsModel1(techniqueOutput);
    }


}
