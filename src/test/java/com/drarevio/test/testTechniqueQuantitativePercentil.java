/*
 * Runs the percentile technique on 40 quantitative values and checks the eight percentiles it
 * reports against fixed expectations. The input is built in two steps: a VariableInfo holding the
 * values, then a TechniqueInput that wraps it in a VariableSets under the key "Variable" and adds
 * eight percentile options. The test method passes that input to solve on the technique made in
 * setUp and hands the TechniqueOutput to the comparison method. That method reads the variable
 * name, the case count and a vector of result rows, where each row pairs a label with a numeric
 * string.
 */
package com.drarevio.test;

import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.TechniqueQuantitativePercentil;
import com.drarevio.stat.VariableInfo;
import com.drarevio.stat.VariableSets;

import java.util.Hashtable;
import java.util.Vector;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

public class testTechniqueQuantitativePercentil extends TestCase {

    /**
     * Replaced by setUp with a fresh technique before each test method, so no state carries
     * between tests.
     */
    private ITechnique technique;

    public testTechniqueQuantitativePercentil( String name ) {
        super ( name );
    }

    /**
     * Allows running this class directly with the JUnit text runner instead of through a build
     * tool.
     */
    public static void main( String[] args ) {
        TestRunner.run ( testTechniqueQuantitativePercentil.class );
    }

    protected void setUp() {
        technique = new TechniqueQuantitativePercentil ();
    }

   

    /**
    *
    *           Data1_TechniqueQuantitativePercentil1 ( Quantitative )
    */
    private VariableInfo getData1QuantitativePercentil1() {
        VariableInfo viData = null;
        Vector vtrData = new Vector (); 
        int i = 0;

        // The first four values are larger than the rest, so the list is not in ascending order;
        // the expected 1% result of 112, the smallest value, sits fifth in the list.
        vtrData.addElement( new Double( "158" ) );
                vtrData.addElement( new Double( "158" ) );
                vtrData.addElement( new Double( "160" ) );
                vtrData.addElement( new Double( "165" ) );
                vtrData.addElement( new Double( "112" ) );
                vtrData.addElement( new Double( "116" ) );
                vtrData.addElement( new Double( "116" ) );
                vtrData.addElement( new Double( "120" ) );
                vtrData.addElement( new Double( "120" ) );
                vtrData.addElement( new Double( "122" ) );
                vtrData.addElement( new Double( "126" ) );
                vtrData.addElement( new Double( "126" ) );
                vtrData.addElement( new Double( "126" ) );
                vtrData.addElement( new Double( "126" ) );
                vtrData.addElement( new Double( "128" ) );
                vtrData.addElement( new Double( "128" ) );
                vtrData.addElement( new Double( "132" ) );
                vtrData.addElement( new Double( "132" ) );
                vtrData.addElement( new Double( "132" ) );
                vtrData.addElement( new Double( "134" ) );
                vtrData.addElement( new Double( "134" ) );
                vtrData.addElement( new Double( "136" ) );
                vtrData.addElement( new Double( "136" ) );
                vtrData.addElement( new Double( "136" ) );
                vtrData.addElement( new Double( "138" ) );
                vtrData.addElement( new Double( "138" ) );
                vtrData.addElement( new Double( "140" ) );
                vtrData.addElement( new Double( "142" ) );
                vtrData.addElement( new Double( "142" ) );
                vtrData.addElement( new Double( "142" ) );
                vtrData.addElement( new Double( "144" ) );
                vtrData.addElement( new Double( "144" ) );
                vtrData.addElement( new Double( "144" ) );
                vtrData.addElement( new Double( "146" ) );
                vtrData.addElement( new Double( "148" ) );
                vtrData.addElement( new Double( "148" ) );
                vtrData.addElement( new Double( "148" ) );
                vtrData.addElement( new Double( "154" ) );
                vtrData.addElement( new Double( "155" ) );
                vtrData.addElement( new Double( "156" ) );
        
        // The name "FC2" and the 40 elements added above are what the comparison expects back as
        // "Name Variable" and "Number of Cases".
        viData = new VariableInfo ( "FC2", vtrData, "quantitative" );
        return ( viData );
    }

     /**
    * Data for test 1
    *
    *  Name Technique :  Quantitative Percentil
    * 
    */
    private TechniqueInput getDataQuantitativePercentil1() {
        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();
        VariableInfo viData = getData1QuantitativePercentil1();


        // The technique looks the data up under this key, so the key must match what the technique
        // reads.
        htVariables.put( "Variable", viData );
        vsData.setVariableSets ( htVariables );

        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName ( "technique Quantitative Percentil" );
        technique.setTechniqueType ( "quantitative" );
        technique.setVariables ( vsData );
        // Eight requested percentiles (1, 5, 10, 25, 75, 90, 95, 99); the comparison expects one
        // result row per option, in this same order, at indices 0 to 7.
        technique.setOption("Percentil Uno", new Double(1));
        technique.setOption("Percentil Dos", new Double(5));
        technique.setOption("Percentil Tres", new Double(10));
        technique.setOption("Percentil Cuatro", new Double(25));
        technique.setOption("Percentil Cinco", new Double(75));
        technique.setOption("Percentil Seis", new Double(90));
        technique.setOption("Percentil Siete", new Double(95));
        technique.setOption("Percentil Ocho", new Double(99));

        return ( technique );
    }

    /**
    *
    * Compare result for test 1
    */
    private void compareResultTechniqueQuantitativePercentil1 ( TechniqueOutput toData ) {
        // Expected labels are the option values written as doubles followed by "%", so option 25
        // becomes "25.0%".
        String strDataExpectedNameVariableFirst = "FC2";
        int intDataExpectedSize = 40;
        double dblDataExpectedPercentil1 = 112;
        String strDataNameExpectedPercentil1 = "1.0%";
        double dblDataExpectedPercentil2 = 116;
        String strDataNameExpectedPercentil2 = "5.0%";
        double dblDataExpectedPercentil3 = 120;
        String strDataNameExpectedPercentil3 = "10.0%";
        double dblDataExpectedPercentil4 = 127;
        String strDataNameExpectedPercentil4 = "25.0%";
        double dblDataExpectedPercentil6 = 147;
        String strDataNameExpectedPercentil6 = "75.0%";
        double dblDataExpectedPercentil7 = 157;
        String strDataNameExpectedPercentil7 = "90.0%";
        double dblDataExpectedPercentil8 = 159;
        String strDataNameExpectedPercentil8 = "95.0%";
        double dblDataExpectedPercentil9 = 165;
        String strDataNameExpectedPercentil9 = "99.0%";
        
        Vector vtrData = null;
        Vector vtrAux = null;
        Object objElement = null;

        // A vector of rows; each row is itself a Vector whose element 0 is the label string and
        // element 1 the percentile value as a string.
        vtrData = ( Vector ) toData.getResultValue ( "Vector totalresults" );

        Assert.assertEquals ( strDataExpectedNameVariableFirst, (String)toData.getResultValue ( "Name Variable" ) );
        // Casting to Integer fails with ClassCastException if the technique stores the count as
        // another type.
        Assert.assertEquals ( intDataExpectedSize, ((Integer)toData.getResultValue ( "Number of Cases" )).intValue() );

        // Row 0 must hold the 1% percentile; every row follows the same check: label first, then
        // the value.
        vtrAux = ( Vector ) vtrData.elementAt ( 0 );
        objElement = (String) vtrAux.elementAt ( 0 );
        Assert.assertEquals (strDataNameExpectedPercentil1, (String)objElement);
        // The value comes back as text, so it is parsed into a Double before comparing.
        objElement = (new Double ((String) vtrAux.elementAt ( 1 )));
        // The value is rounded to four decimals before an exact comparison with delta 0.0, so for
        // example 126.99999 becomes 1269999.9, rounds to 1270000 and compares equal to 127.0.
        Assert.assertEquals ( dblDataExpectedPercentil1, Math.round(((Double ) objElement).doubleValue()*10000)/10000.0d, 0.0 );

        vtrAux = ( Vector ) vtrData.elementAt ( 1 );
        objElement = (String) vtrAux.elementAt ( 0 );
        Assert.assertEquals (strDataNameExpectedPercentil2, (String)objElement);
        objElement = (new Double ((String) vtrAux.elementAt ( 1 )));
        Assert.assertEquals ( dblDataExpectedPercentil2, Math.round(((Double ) objElement).doubleValue()*10000)/10000.0d, 0.0 );

        vtrAux = ( Vector ) vtrData.elementAt ( 2 );
        objElement = (String) vtrAux.elementAt ( 0 );
        Assert.assertEquals (strDataNameExpectedPercentil3, (String)objElement);
        objElement = (new Double ((String) vtrAux.elementAt ( 1 )));
        Assert.assertEquals ( dblDataExpectedPercentil3, Math.round(((Double ) objElement).doubleValue()*10000)/10000.0d, 0.0 );

        vtrAux = ( Vector ) vtrData.elementAt ( 3 );
        objElement = (String) vtrAux.elementAt ( 0 );
        Assert.assertEquals (strDataNameExpectedPercentil4, (String)objElement);
        objElement = (new Double ((String) vtrAux.elementAt ( 1 )));
        Assert.assertEquals ( dblDataExpectedPercentil4, Math.round(((Double ) objElement).doubleValue()*10000)/10000.0d, 0.0 );

        // Row 4 holds the 75% percentile; the expected values skip a sixth name, but rows stay
        // contiguous from 0 to 7.
        vtrAux = ( Vector ) vtrData.elementAt ( 4 );
        objElement = (String) vtrAux.elementAt ( 0 );
        Assert.assertEquals (strDataNameExpectedPercentil6, (String)objElement);
        objElement = (new Double ((String) vtrAux.elementAt ( 1 )));
        Assert.assertEquals ( dblDataExpectedPercentil6, Math.round(((Double ) objElement).doubleValue()*10000)/10000.0d, 0.0 );

        vtrAux = ( Vector ) vtrData.elementAt ( 5 );
        objElement = (String) vtrAux.elementAt ( 0 );
        Assert.assertEquals (strDataNameExpectedPercentil7, (String)objElement);
        objElement = (new Double ((String) vtrAux.elementAt ( 1 )));
        Assert.assertEquals ( dblDataExpectedPercentil7, Math.round(((Double ) objElement).doubleValue()*10000)/10000.0d, 0.0 );

        vtrAux = ( Vector ) vtrData.elementAt ( 6 );
        objElement = (String) vtrAux.elementAt ( 0 );
        Assert.assertEquals (strDataNameExpectedPercentil8, (String)objElement);
        objElement = (new Double ((String) vtrAux.elementAt ( 1 )));
        Assert.assertEquals ( dblDataExpectedPercentil8, Math.round(((Double ) objElement).doubleValue()*10000)/10000.0d, 0.0 );

        // The 99% expectation of 165 is the largest value in the data.
        vtrAux = ( Vector ) vtrData.elementAt ( 7 );
        objElement = (String) vtrAux.elementAt ( 0 );
        Assert.assertEquals (strDataNameExpectedPercentil9, (String)objElement);
        objElement = (new Double ((String) vtrAux.elementAt ( 1 )));
        Assert.assertEquals ( dblDataExpectedPercentil9, Math.round(((Double ) objElement).doubleValue()*10000)/10000.0d, 0.0 );
    }

    /**
    * Test 1
    */
    public void testTechniqueQuantitativePercentil1 () {
        TechniqueInput techniqueInput = getDataQuantitativePercentil1();
        // solve returns the output that the comparison reads; a null here surfaces as a
        // NullPointerException inside the comparison rather than an assertion failure.
        TechniqueOutput techniqueOutput = technique.solve ( techniqueInput );
        compareResultTechniqueQuantitativePercentil1 ( techniqueOutput );
	}
 
}
