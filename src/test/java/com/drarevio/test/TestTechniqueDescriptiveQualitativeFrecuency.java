/*
 * Runs the qualitative frequency technique on one fixed 14-value variable and checks its frequency
 * table against hand-computed counts and percentages. setUp creates a new technique before each
 * test, getDataDescriptiveQualitativeFrecuency1 wraps the sample values in a TechniqueInput, and
 * solve produces a TechniqueOutput. The compare method then reads the "Vector totalresults" table
 * row by row, plus the separate "Number of Cases" result. The row positions it reads are fixed, so
 * a change to the output layout breaks these assertions.
 */
package com.drarevio.test;

import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueDescriptiveQualitativeFrecuency;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableInfo;
import com.drarevio.stat.VariableSets;

import java.util.Hashtable;
import java.util.Vector;

import junit.framework.TestCase;

public class TestTechniqueDescriptiveQualitativeFrecuency extends TestCase {

    /**
     * Declared as the interface so the test only exercises solve; setUp replaces it before every
     * test method.
     */
    private ITechnique technique;

    public TestTechniqueDescriptiveQualitativeFrecuency(String name){
        super(name);
    }


    public static void main(String[] args){
        junit.textui.TestRunner.run(TestTechniqueDescriptiveQualitativeFrecuency.class);
    }

    
    protected void setUp(){
        technique = new TechniqueDescriptiveQualitativeFrecuency();
    }

    /**
     * Fourteen values with seven distinct labels: 12 three times, 14 twice, 2 twice, 1 once, a
     * four times, b once and c once. Numeric-looking strings and letters are mixed under the
     * "qualitative" type, so each one is counted as a label.
     */
    private VariableInfo getData1DescriptiveQualitativeFrecuency1(){

        VariableInfo viData = null;
        Vector vtrData = new Vector();

        vtrData.addElement( new String("12"));
        vtrData.addElement( new String("14"));
        vtrData.addElement( new String("2"));
        vtrData.addElement( new String("12"));
        vtrData.addElement( new String("12"));
        vtrData.addElement( new String("14"));
        vtrData.addElement( new String("2"));
        vtrData.addElement( new String("1"));

        vtrData.addElement( new String("a"));
        vtrData.addElement( new String("b"));
        vtrData.addElement( new String("c"));
        vtrData.addElement( new String("a"));
        vtrData.addElement( new String("a"));
        vtrData.addElement( new String("a"));

        viData = new VariableInfo("Datos", vtrData, "qualitative" );

        return (viData);
    }

    /**
     * Puts the variable under the key "Variable" in a VariableSets and sets the technique name
     * with an empty technique type; solve receives this input unchanged.
     */
    public TechniqueInput getDataDescriptiveQualitativeFrecuency1(){

        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();

        VariableInfo viData = getData1DescriptiveQualitativeFrecuency1();

        htVariables.put("Variable", viData);

        vsData.setVariableSets(htVariables);

        // This local is a TechniqueInput and hides the ITechnique field of the same name inside
        // this method.
        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName("TechniqueDescriptiveQualitativeFrecuency");
        technique.setTechniqueType("");
        technique.setVariables(vsData);

        return (technique);
    }

    /**
     * Expected percentages are count / 14 * 100 rounded to two decimals, for example 3/14 =
     * 21.428… gives 21.43, 4/14 = 28.571… gives 28.57, 2/14 = 14.285… gives 14.29 and 1/14 =
     * 7.142… gives 7.14.
     */
    private void compareResultTechniqueDescriptiveQualitativeFrecuency1(TechniqueOutput toData){

        String strDataExpectedNameVariable = "Datos";
        int intDataExpectedNumberOfCases = 14;

        String strDataExpectedElement1 = "12";
        int intDataExpectedFrecuency1 = 3;
        double dblDataExpectedPercent1 = 21.43;

        String strDataExpectedElement2 = "14";
        int intDataExpectedFrecuency2 = 2;
        double dblDataExpectedPercent2 = 14.29;

        String strDataExpectedElement3 = "2";
        int intDataExpectedFrecuency3 = 2;
        double dblDataExpectedPercent3 = 14.29;

        String strDataExpectedElement4 = "1";
        int intDataExpectedFrecuency4 = 1;
        double dblDataExpectedPercent4 = 7.14;

        String strDataExpectedElement5 = "a";
        int intDataExpectedFrecuency5 = 4;
        double dblDataExpectedPercent5 = 28.57;

        String strDataExpectedElement6 = "b";
        int intDataExpectedFrecuency6 = 1;
        double dblDataExpectedPercent6 = 7.14;

        String strDataExpectedElement7 = "c";
        int intDataExpectedFrecuency7 = 1;
        double dblDataExpectedPercent7 = 7.14;

        int intDataExpectedTotalFrecuency = 14;
        double dblDataExpectedTotalPercent = 100.00;

        Vector vtrData = null;
        Vector vtrAux = null;
        Object objElement = null;


        vtrData = (Vector)toData.getResultValue("Vector totalresults");

        // The case count is an Integer result that is separate from the table, and it must equal
        // the 14 input values.
        assertEquals(intDataExpectedNumberOfCases, ((Integer) toData.getResultValue("Number of Cases")).intValue());

        // Row 0 carries the variable name "Datos" in its first column; rows 1 and 9 are never
        // inspected.
        vtrAux = (Vector)vtrData.elementAt(0);
        objElement = (String)vtrAux.elementAt(0);
        assertEquals(strDataExpectedNameVariable, (String)objElement);

        // Rows 2 to 8 hold the distinct values in the order they first appear in the input (12,
        // 14, 2, 1, a, b, c). Column 0 is the value, column 1 is the count and column 2 is the
        // percentage, all stored as Strings.
        vtrAux = (Vector)vtrData.elementAt(2);
        objElement = (String)vtrAux.elementAt(0);
        assertEquals(strDataExpectedElement1, (String)objElement);

        // The count is parsed from its String form, so a non-numeric cell ends the test with a
        // NumberFormatException instead of an assertion failure.
        objElement = new Integer((String)vtrAux.elementAt(1));
        assertEquals(intDataExpectedFrecuency1, ((Integer)objElement).intValue());

        objElement = new Double((String)vtrAux.elementAt(2));
        // Math.round(p*100) yields a long, and the cast makes the division by 100 floating-point.
        // The zero delta therefore demands that the rounded value match exactly, for example
        // 21.4285… → 2143 → 21.43.
        assertEquals(dblDataExpectedPercent1, (double) Math.round(((Double)objElement).doubleValue()*100) / 100, 0.00);

        vtrAux = (Vector)vtrData.elementAt(3);
        objElement = (String)vtrAux.elementAt(0);
        assertEquals(strDataExpectedElement2, (String)objElement);

        objElement = new Integer((String)vtrAux.elementAt(1));
        assertEquals(intDataExpectedFrecuency2, ((Integer)objElement).intValue());

        objElement = new Double((String)vtrAux.elementAt(2));
        assertEquals(dblDataExpectedPercent2, (double) Math.round(((Double)objElement).doubleValue()*100) / 100, 0.00);

        vtrAux = (Vector)vtrData.elementAt(4);
        objElement = (String)vtrAux.elementAt(0);
        assertEquals(strDataExpectedElement3, (String)objElement);

        objElement = new Integer((String)vtrAux.elementAt(1));
        assertEquals(intDataExpectedFrecuency3, ((Integer)objElement).intValue());

        objElement = new Double((String)vtrAux.elementAt(2));
        assertEquals(dblDataExpectedPercent3, (double) Math.round(((Double)objElement).doubleValue()*100) / 100, 0.00);


        vtrAux = (Vector)vtrData.elementAt(5);
        objElement = (String)vtrAux.elementAt(0);
        assertEquals(strDataExpectedElement4, (String)objElement);

        objElement = new Integer((String)vtrAux.elementAt(1));
        assertEquals(intDataExpectedFrecuency4, ((Integer)objElement).intValue());

        objElement = new Double((String)vtrAux.elementAt(2));
        assertEquals(dblDataExpectedPercent4, (double) Math.round(((Double)objElement).doubleValue()*100) / 100, 0.00);


        vtrAux = (Vector)vtrData.elementAt(6);
        objElement = (String)vtrAux.elementAt(0);
        assertEquals(strDataExpectedElement5, (String)objElement);

        objElement = new Integer((String)vtrAux.elementAt(1));
        assertEquals(intDataExpectedFrecuency5, ((Integer)objElement).intValue());

        objElement = new Double((String)vtrAux.elementAt(2));
        assertEquals(dblDataExpectedPercent5, (double) Math.round(((Double)objElement).doubleValue()*100) / 100, 0.00);


        vtrAux = (Vector)vtrData.elementAt(7);
        objElement = (String)vtrAux.elementAt(0);
        assertEquals(strDataExpectedElement6, (String)objElement);

        objElement = new Integer((String)vtrAux.elementAt(1));
        assertEquals(intDataExpectedFrecuency6, ((Integer)objElement).intValue());

        objElement = new Double((String)vtrAux.elementAt(2));
        assertEquals(dblDataExpectedPercent6, (double) Math.round(((Double)objElement).doubleValue()*100) / 100, 0.00);


        vtrAux = (Vector)vtrData.elementAt(8);
        objElement = (String)vtrAux.elementAt(0);
        assertEquals(strDataExpectedElement7, (String)objElement);

        objElement = new Integer((String)vtrAux.elementAt(1));
        assertEquals(intDataExpectedFrecuency7, ((Integer)objElement).intValue());

        objElement = new Double((String)vtrAux.elementAt(2));
        assertEquals(dblDataExpectedPercent7, (double) Math.round(((Double)objElement).doubleValue()*100) / 100, 0.00);



        // Row 10 holds the totals, where the counts add to 14 and the percentages to 100. Only
        // columns 1 and 2 are checked there.
        vtrAux = (Vector)vtrData.elementAt(10);
        objElement = new Integer((String)vtrAux.elementAt(1));
        assertEquals(intDataExpectedTotalFrecuency, ((Integer)objElement).intValue());

        objElement = new Double((String)vtrAux.elementAt(2));
        assertEquals(dblDataExpectedTotalPercent, (double) Math.round(((Double)objElement).doubleValue()*100) / 100, 0.00);
    }

    /**
     * Builds the input, solves it with the fresh technique from setUp and passes the output to the
     * row-by-row comparison.
     */
    public void testTechniqueDescriptiveQualitativeFrecuency1(){

        TechniqueInput techniqueInput = this.getDataDescriptiveQualitativeFrecuency1();

        TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

        this.compareResultTechniqueDescriptiveQualitativeFrecuency1(techniqueOutput);

    }
    
}
