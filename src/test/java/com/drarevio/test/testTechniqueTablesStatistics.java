/*
 * Checks the table statistics technique on a cross-tabulation of two qualitative variables, once
 * with numeric-looking labels and once with the same labels suffixed by "a". Each test builds two
 * VariableInfo objects of 11 values, paired by position, and puts them in a VariableSets under a
 * row key and a column key. The TechniqueInput carries no options. solve is called on the
 * technique made in setUp, and the comparison reads names, the case count and a vector of result
 * rows, comparing formatted strings from chosen row indices. Test 2 expects the same nominal
 * association values as test 1, so the results must not depend on labels being numbers.
 */
package com.drarevio.test;

import com.drarevio.Misc;
import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.TechniqueTablesStatistics;
import com.drarevio.stat.VariableInfo;
import com.drarevio.stat.VariableSets;

import java.util.Hashtable;
import java.util.Vector;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

public class testTechniqueTablesStatistics extends TestCase {

    /**
     * Recreated by setUp before each test, so the two tests do not share a technique instance.
     */
    private ITechnique technique;

    public testTechniqueTablesStatistics( String name ) {
        super ( name );
    }

    public static void main( String[] args ) {
        TestRunner.run ( testTechniqueTablesStatistics.class );
    }

    /**
     * JUnit 3 calls this before every test method.
     */
    protected void setUp() {
        technique = new TechniqueTablesStatistics();
    }

   

    /**
    *
    *           Data1_TechniqueQualitative1 ( Qualitative )
    *
    */
    private VariableInfo getData1TechniqueStatistics1() {
        VariableInfo viData = null;
        Vector vtrData = new Vector (); 
        
        // Row variable "y": eight distinct labels over 11 cases; "17" occurs three times and "34"
        // twice, the rest once.
        vtrData.addElement( new String("19") );
        vtrData.addElement( new String("24") );
        vtrData.addElement( new String("8")  );
        vtrData.addElement( new String("17") );
        vtrData.addElement( new String("17") );
        vtrData.addElement( new String("34") );
        vtrData.addElement( new String("34") );
        vtrData.addElement( new String("4")  );
        vtrData.addElement( new String("17") );
        vtrData.addElement( new String("10") );
        vtrData.addElement( new String("5")  );

        
        viData = new VariableInfo ( "y", vtrData, "qualitative" );

        return ( viData );
    }

    private VariableInfo getData2TechniqueStatistics1() {
        VariableInfo viData = null;
        Vector vtrData = new Vector (); 
        
        // Column variable "x": three categories with counts 6, 3 and 2; value i here pairs with
        // value i of "y", so this list must stay the same length and order.
        vtrData.addElement( new String("1") );
        vtrData.addElement( new String("1") );
        vtrData.addElement( new String("1") );
        vtrData.addElement( new String("1") );
        vtrData.addElement( new String("1") );
        vtrData.addElement( new String("1") );
        vtrData.addElement( new String("2") );
        vtrData.addElement( new String("2") );
        vtrData.addElement( new String("2") );
        vtrData.addElement( new String("3") );
        vtrData.addElement( new String("3") );
        

        viData = new VariableInfo ( "x", vtrData , "qualitative");

        return ( viData );
    }

    /**
    * Data for test 1
    *
    *  Name Technique :  Statistics
    * 
    */
    public TechniqueInput getDataTechniqueStatistics1() {
        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();
        VariableInfo viData1 = getData1TechniqueStatistics1();
        VariableInfo viData2 = getData2TechniqueStatistics1();

        // The row and column roles come from these keys; swapping them would swap every asymmetric
        // "Rows" and "Columns" expectation.
        htVariables.put( "Variable en Filas", viData1 );
        htVariables.put( "Variable en Columnas", viData2 );
        vsData.setVariableSets ( htVariables );

        // No options are set, unlike the percentile technique, so the technique runs with whatever
        // defaults it applies.
        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName ( "technique Statistics" );
        technique.setTechniqueType ( "qualitative" );
        technique.setVariables ( vsData );
       
        return ( technique );
    }

    /**
    *
    * Compare result for test 1
    */
    private void compareResultTechniqueStatistics1 ( TechniqueOutput toData ) {
        String strDataExpectedNameVariableFirst = "y";
        String strDataExpectedNameVariableSecond = "x";
		int intNumberofCases=11;
	
		// The two expectations agree: with 11 cases and min(8, 3) - 1 = 2, V = 0.8416 implies a
		// chi-square of about 0.8416² × 22 ≈ 15.58, and √(15.58 / (15.58 + 11)) ≈ 0.7656.
		double dblDataExpectedVCramer=0.8416;
		double dblDataExpectedContingencyCoef=0.7656;
		double dblDataExpectedSymmetricalLambda=0.3077;
		double dblDataExpectedSymmetricalUncertaintyCoefficient=0.4687;
		double dblDataExpectedGoodmanKrustalGamma=-0.4545;
		double dblDataExpectedTauBKendall=-0.3501;
		double dblDataExpectedTauCStuart=-0.3719;
		double dblDataExpectedSymmetricalDSommer=-0.3448;
		// Lambda traced from the data: predicting x from y sums the row maxima to 9 against the
		// largest column total 6, giving (9 - 6) / (11 - 6) = 0.6; predicting y from x sums the
		// column maxima to 4 (2 + 1 + 1) against the largest row total 3, giving 1/8 = 0.125;
		// symmetric lambda is (9 + 4 - 6 - 3) / (22 - 6 - 3) = 4/13 ≈ 0.3077.
		double dblDataExpectedAsymmetricalLambdaRows=0.1250;
		double dblDataExpectedAsymmetricalLambdaColumns=0.6000;
		double dblDataExpectedAsymmetricalUncertaintyCoefficientRows=0.3525;
		double dblDataExpectedAsymmetricalUncertaintyCoefficientColumns=0.6988;
		double dblDataExpectedAsymmetricalDSommerRows=-0.4167;
		double dblDataExpectedAsymmetricalDSommerColumn=-0.2941;

		Vector vtrDataExpected;	

        Assert.assertEquals ( strDataExpectedNameVariableFirst, (String)toData.getResultValue ( "Name Variable First" ) );
        Assert.assertEquals ( strDataExpectedNameVariableSecond, (String)toData.getResultValue ( "Name Variable Second" ) );
        // Both variables have 11 values, and the expected count is 11.
        Assert.assertEquals ( intNumberofCases, ((Integer)toData.getResultValue ( "Number of Cases" )).intValue() );
	
		vtrDataExpected = (Vector) toData.getResultValue ( "Vector totalresults" );
		// Each expected double goes through Misc.toString with 4 before comparison, and the check
		// is string equality with element 1 of the row, so the technique's formatted text must
		// match exactly; index 3 holds Cramér's V and indices 4 to 10 follow in the order of the
		// expected values.
		Assert.assertEquals ( Misc.toString(dblDataExpectedVCramer,4), (String)((Vector)(vtrDataExpected.elementAt(3))).elementAt( 1 ) );		
		Assert.assertEquals ( Misc.toString(dblDataExpectedContingencyCoef,4), (String)((Vector)(vtrDataExpected.elementAt(4))).elementAt( 1 ) );		
		Assert.assertEquals ( Misc.toString(dblDataExpectedSymmetricalLambda,4), (String)((Vector)(vtrDataExpected.elementAt(5))).elementAt( 1 ) );		
		Assert.assertEquals ( Misc.toString(dblDataExpectedSymmetricalUncertaintyCoefficient,4), (String)((Vector)(vtrDataExpected.elementAt(6))).elementAt( 1 ) );		
		// Rows 7 to 10 hold gamma, tau-b, tau-c and symmetric Somers' d; these are checked only in
		// test 1.
		Assert.assertEquals ( Misc.toString(dblDataExpectedGoodmanKrustalGamma,4), (String)((Vector)(vtrDataExpected.elementAt(7))).elementAt( 1 ) );		
		Assert.assertEquals ( Misc.toString(dblDataExpectedTauBKendall,4), (String)((Vector)(vtrDataExpected.elementAt(8))).elementAt( 1 ) );		
		Assert.assertEquals ( Misc.toString(dblDataExpectedTauCStuart,4), (String)((Vector)(vtrDataExpected.elementAt(9))).elementAt( 1 ) );		
		Assert.assertEquals ( Misc.toString(dblDataExpectedSymmetricalDSommer,4), (String)((Vector)(vtrDataExpected.elementAt(10))).elementAt( 1 ) );		
		// For asymmetric measures, element 1 is the direction labelled Rows and element 2 the
		// direction labelled Columns, on rows 16 to 18.
		Assert.assertEquals ( Misc.toString(dblDataExpectedAsymmetricalLambdaRows,4), (String)((Vector)(vtrDataExpected.elementAt(16))).elementAt( 1 ) );		
		Assert.assertEquals ( Misc.toString(dblDataExpectedAsymmetricalLambdaColumns,4), (String)((Vector)(vtrDataExpected.elementAt(16))).elementAt( 2 ) );		
		Assert.assertEquals ( Misc.toString(dblDataExpectedAsymmetricalUncertaintyCoefficientRows,4), (String)((Vector)(vtrDataExpected.elementAt(17))).elementAt( 1 ) );		
		Assert.assertEquals ( Misc.toString(dblDataExpectedAsymmetricalUncertaintyCoefficientColumns,4), (String)((Vector)(vtrDataExpected.elementAt(17))).elementAt( 2 ) );		
		Assert.assertEquals ( Misc.toString(dblDataExpectedAsymmetricalDSommerRows,4), (String)((Vector)(vtrDataExpected.elementAt(18))).elementAt( 1 ) );		
		Assert.assertEquals ( Misc.toString(dblDataExpectedAsymmetricalDSommerColumn,4), (String)((Vector)(vtrDataExpected.elementAt(18))).elementAt( 2 ) );		

    }

    /**
    * Test 1
    */
    public void testTechniqueStatistics1 () {
        TechniqueInput techniqueInput = getDataTechniqueStatistics1();
        // Same flow as the percentile test: build input, solve, then compare.
        TechniqueOutput techniqueOutput = technique.solve ( techniqueInput );
        compareResultTechniqueStatistics1 ( techniqueOutput );
    }


    
   /**
    *
    *           Data1TechniqueQualitative2 ( Qualitative With no restrictions)
    *
    */
    private VariableInfo getData1TechniqueStatistics2 () {
        VariableInfo viData = null;
        Vector vtrData = new Vector (); 
        
        // Same values as getData1TechniqueStatistics1 with "a" appended, so the cross-table has
        // the same shape and counts but labels that do not parse as numbers.
        vtrData.addElement( new String("19a") );
        vtrData.addElement( new String("24a") );
        vtrData.addElement( new String("8a")  );
        vtrData.addElement( new String("17a") );
        vtrData.addElement( new String("17a") );
        vtrData.addElement( new String("34a") );
        vtrData.addElement( new String("34a") );
        vtrData.addElement( new String("4a")  );
        vtrData.addElement( new String("17a") );
        vtrData.addElement( new String("10a") );
        vtrData.addElement( new String("5a")  );

        
        viData = new VariableInfo ( "y", vtrData, "qualitative" );

        return ( viData );
    }

    private VariableInfo getData2TechniqueStatistics2 () {
        VariableInfo viData = null;
        Vector vtrData = new Vector (); 
        
        // Same counts as the first test's column data, 6, 3 and 2, with suffixed labels.
        vtrData.addElement( new String("1a") );
        vtrData.addElement( new String("1a") );
        vtrData.addElement( new String("1a") );
        vtrData.addElement( new String("1a") );
        vtrData.addElement( new String("1a") );
        vtrData.addElement( new String("1a") );
        vtrData.addElement( new String("2a") );
        vtrData.addElement( new String("2a") );
        vtrData.addElement( new String("2a") );
        vtrData.addElement( new String("3a") );
        vtrData.addElement( new String("3a") );
        

        viData = new VariableInfo ( "x", vtrData , "qualitative");

        return ( viData );
    }

    /**
    * Data for test 2
    *
    *  Name Technique :  Statistics
    * 
    */
    public TechniqueInput getDataTechniqueStatistics2() {
        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();
        VariableInfo viData1 = getData1TechniqueStatistics2();
        VariableInfo viData2 = getData2TechniqueStatistics2();

        // Same keys as test 1, so the row and column roles are unchanged.
        htVariables.put( "Variable en Filas", viData1 );
        htVariables.put( "Variable en Columnas", viData2 );
        vsData.setVariableSets ( htVariables );

        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName ( "technique Statistics" );
        technique.setTechniqueType ( "qualitative" );
        technique.setVariables ( vsData );
       
        return ( technique );
    }

    /**
    *
    * Compare result for test 2
    */
    private void compareResultTechniqueStatistics2 ( TechniqueOutput toData ) {
        String strDataExpectedNameVariableFirst = "y";
        String strDataExpectedNameVariableSecond = "x";
		int intNumberofCases=11;
	
		// The nominal expectations match test 1 exactly, because they depend only on the cell
		// counts, which the suffix leaves unchanged.
		double dblDataExpectedVCramer=0.8416;
		double dblDataExpectedContingencyCoef=0.7656;
		double dblDataExpectedSymmetricalLambda=0.3077;
		double dblDataExpectedSymmetricalUncertaintyCoefficient=0.4687;
		double dblDataExpectedAsymmetricalLambdaRows=0.1250;
		double dblDataExpectedAsymmetricalLambdaColumns=0.6000;
		double dblDataExpectedAsymmetricalUncertaintyCoefficientRows=0.3525;
		double dblDataExpectedAsymmetricalUncertaintyCoefficientColumns=0.6988;

		Vector vtrDataExpected;	

        Assert.assertEquals ( strDataExpectedNameVariableFirst, (String)toData.getResultValue ( "Name Variable First" ) );
        Assert.assertEquals ( strDataExpectedNameVariableSecond, (String)toData.getResultValue ( "Name Variable Second" ) );
        Assert.assertEquals ( intNumberofCases, ((Integer)toData.getResultValue ( "Number of Cases" )).intValue() );
	
		vtrDataExpected = (Vector) toData.getResultValue ( "Vector totalresults" );
		Assert.assertEquals ( Misc.toString(dblDataExpectedVCramer,4), (String)((Vector)(vtrDataExpected.elementAt(3))).elementAt( 1 ) );		
		Assert.assertEquals ( Misc.toString(dblDataExpectedContingencyCoef,4), (String)((Vector)(vtrDataExpected.elementAt(4))).elementAt( 1 ) );		
		Assert.assertEquals ( Misc.toString(dblDataExpectedSymmetricalLambda,4), (String)((Vector)(vtrDataExpected.elementAt(5))).elementAt( 1 ) );		
		Assert.assertEquals ( Misc.toString(dblDataExpectedSymmetricalUncertaintyCoefficient,4), (String)((Vector)(vtrDataExpected.elementAt(6))).elementAt( 1 ) );		
		// The test expects the asymmetric rows at indices 12 and 13 rather than 16 and 17, four
		// places earlier, matching the four ordinal rows (7 to 10) that test 1 checks and this
		// test does not.
		Assert.assertEquals ( Misc.toString(dblDataExpectedAsymmetricalLambdaRows,4), (String)((Vector)(vtrDataExpected.elementAt(12))).elementAt( 1 ) );		
		Assert.assertEquals ( Misc.toString(dblDataExpectedAsymmetricalLambdaColumns,4), (String)((Vector)(vtrDataExpected.elementAt(12))).elementAt( 2 ) );		
		Assert.assertEquals ( Misc.toString(dblDataExpectedAsymmetricalUncertaintyCoefficientRows,4), (String)((Vector)(vtrDataExpected.elementAt(13))).elementAt( 1 ) );		
		Assert.assertEquals ( Misc.toString(dblDataExpectedAsymmetricalUncertaintyCoefficientColumns,4), (String)((Vector)(vtrDataExpected.elementAt(13))).elementAt( 2 ) );		

    }

    /**
    * Test 2
    */
    public void testTechniqueStatistics2 () {
        TechniqueInput techniqueInput = getDataTechniqueStatistics2();
        // Uses the instance created by setUp for this test method, not the one used by test 1.
        TechniqueOutput techniqueOutput = technique.solve ( techniqueInput );
        compareResultTechniqueStatistics2 ( techniqueOutput );
    }
}
