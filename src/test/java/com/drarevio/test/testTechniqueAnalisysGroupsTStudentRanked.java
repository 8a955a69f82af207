/*
 * Checks TechniqueAnalisysGroupsTStudentRanked against fixed expected figures in six JUnit 3 test
 * cases. Each case builds a TechniqueInput from the same two 17-value variables. The cases vary
 * only the null hypothesis (0 or 1), the alternative code (0, 1 or 2) and the alpha percent (5 or
 * 10). Each passes the input to solve on the instance that setUp creates before every test, then
 * hands the TechniqueOutput to a matching compare method. Those compare methods read results by
 * string key and assert names, size, mean, interval width, statistic, p-value text, sign marker
 * and interval text, rounding doubles to four decimals before an exact comparison.
 */
package com.drarevio.test;

import com.drarevio.Misc;
import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueAnalisysGroupsTStudentRanked;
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
 * The test runner finds the six public methods starting with "test" by reflection and runs each
 * one on its own instance, so no state carries over between cases.
 */
public class testTechniqueAnalisysGroupsTStudentRanked extends TestCase
{
        /**
         * Typed as the ITechnique interface, so the tests use only solve. setUp replaces it before
         * each test method, so one case's solve call cannot leave state behind for the next.
         */
        private ITechnique technique;
        
        
        /**
         * JUnit 3 passes the name of the test method to run through this constructor; super stores
         * it so runTest can find that method.
         */
        public testTechniqueAnalisysGroupsTStudentRanked(String testName)
        {
                super( testName );
        }
        
        /**
         * Lets the suite run outside a build tool: the text runner collects every test method of
         * this class, runs them and prints the failures to the console.
         */
        public static void main (String args[])
        {
                TestRunner.run( testTechniqueAnalisysGroupsTStudentRanked.class );
        }
    
        /**
         * The framework calls this before every test method, so each case solves against a newly
         * built technique rather than one left over from an earlier case.
         */
        protected void setUp()
        {
                technique = new TechniqueAnalisysGroupsTStudentRanked();
        }
    
        
        /**
         * Builds the first paired variable, 17 scores that sum to 443 (mean 26.0588). Each call
         * returns a new Vector and VariableInfo, so no two inputs share a data object.
         */
        private VariableInfo getData1TechniqueAnalisysGroupsTStudentRanked1()
        {
                VariableInfo viData = null;
                Vector vtrData = new Vector();
        // Values go in as String objects, not numbers, so the quantitative type given below is the
        // only hint of how they are read.
        vtrData.addElement( new String( "15" ) );

        vtrData.addElement( new String( "15" ) );
    vtrData.addElement( new String( "25" ) );
    vtrData.addElement( new String( "25" ) );
    vtrData.addElement( new String( "25" ) );
    vtrData.addElement( new String( "33" ) );
    vtrData.addElement( new String( "43" ) );
    vtrData.addElement( new String( "15" ) );
        vtrData.addElement( new String( "16" ) );
    vtrData.addElement( new String( "16" ) );
    vtrData.addElement( new String( "25" ) );
    vtrData.addElement( new String( "28" ) );
    vtrData.addElement( new String( "28" ) );
    vtrData.addElement( new String( "28" ) );
    vtrData.addElement( new String( "28" ) );
    vtrData.addElement( new String( "35" ) );
    vtrData.addElement( new String( "43" ) );
    
    // The name given here is what every compare method expects back under "Name Variable First".
    viData = new VariableInfo( "Valoracion", vtrData, "quantitative" );
    
    return viData;
    }
    
    
    /**
     * Builds the second paired variable: the codes 1, 2, 3 and 4 appear 7, 5, 3 and 2 times, 17
     * entries in all, summing to 34. The count must equal the first variable's 17 for the values
     * to pair up and give the expected Size.
     */
    private VariableInfo getData2TechniqueAnalisysGroupsTStudentRanked1()
    {
                VariableInfo viData = null;
                Vector vtrData = new Vector();
    
        vtrData.addElement( new String( "1" ) );
    vtrData.addElement( new String( "1" ) );
    vtrData.addElement( new String( "1" ) );
    vtrData.addElement( new String( "1" ) );
    vtrData.addElement( new String( "1" ) );
    vtrData.addElement( new String( "1" ) );
    vtrData.addElement( new String( "1" ) );
    vtrData.addElement( new String( "2" ) );
    vtrData.addElement( new String( "2" ) );
    vtrData.addElement( new String( "2" ) );
    vtrData.addElement( new String( "2" ) );
    vtrData.addElement( new String( "2" ) );
    vtrData.addElement( new String( "3" ) );
    vtrData.addElement( new String( "3" ) );
    vtrData.addElement( new String( "3" ) );
    vtrData.addElement( new String( "4" ) );
        vtrData.addElement( new String( "4" ) );
    
    // Declared quantitative like the first variable, so its codes are passed as numbers. "Grupo"
    // is the name each compare method expects under "Name Variable Second".
    viData = new VariableInfo( "Grupo", vtrData, "quantitative" );
    
    return viData;
    }
    
    
    /**
     * Case 1_1: null hypothesis 0, alternative code 0 and alpha 5. All six builders share this
     * layout and differ only in the three option values.
     */
    public TechniqueInput getDataTechniqueAnalisysGroupsTStudentRanked1_1()
    {
        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();
        VariableInfo viData1 = getData1TechniqueAnalisysGroupsTStudentRanked1();
        VariableInfo viData2 = getData2TechniqueAnalisysGroupsTStudentRanked1();
        
        // Hashtable keeps no insertion order, so the order of the two put calls carries no
        // meaning; only these keys tell the two variables apart.
        htVariables.put( "1\u00aa Variable Pareada", viData1 );
        htVariables.put( "2\u00aa Variable Pareada", viData2 );
        
        // The map is handed to VariableSets only after both entries are in, so the technique
        // receives the complete pair.
        vsData.setVariableSets( htVariables );
        
        TechniqueInput technique = new TechniqueInput();
        
        // The technique name and type are set to match the class under test and the quantitative
        // variables.
        technique.setTechniqueName( "TechniqueAnalisysGroupsTStudentRanked" );
        technique.setTechniqueType( "quantitative" );
        technique.setVariables( vsData );
        // The null hypothesis is given as a Double and comes back under the same key. It shifts
        // the statistic but, judging by the expected intervals, not the interval centre.
        technique.setOption( "Null Hypothesis", new Double (0) );
        // The alternative is an Integer code, not a Double. Across the cases, 0, 1 and 2 expect
        // the sign markers "+/-", "+" and "-".
        technique.setOption( "Alternative Hypothesis", new Integer (0) );
        // Alpha goes in as a percent; the output "Alpha" value is its complement, 100 - 5 = 95.0.
        technique.setOption("Alpha", new Double(5) );
        
        return technique;
    }
     
    /**
     * Expected results for a two-sided test of mean 0 at alpha 5.
     */
    private void compareResultTechniqueAnalisysGroupsTStudentRanked1_1( TechniqueOutput toData )
    {
        String strDataExpectedNameVariableFirst = "Valoracion";
        String strDataExpectedNameVariableSecond = "Grupo";
        int intDataExpectedSize = 17;
        // 24.0588 matches (443 - 34) / 17 = 409 / 17, the mean of the first variable minus the
        // second taken pair by pair, not the 26.0588 mean of the first variable alone.
        double dblDataExpectedAverage = 24.0588;
        // Half-width of the two-sided interval: 24.0588 - 4.4358 = 19.6230 and 24.0588 + 4.4358 =
        // 28.4946, the two bounds expected below.
        double dblDataExpectedIntervalWide = 4.4358;
        // Dividing the mean by this statistic gives about 2.092 (24.0588 / 11.4978); the null-1
        // cases give the same factor from 23.0588 / 11.0199.
        double dblDataExpectedTValue = 11.4978;
        // Compared as text because the value is far too small for a four-decimal rounding to tell
        // apart from zero.
        String strDataExpectedPValue = "0.0004E-5";
        String strDataExpectedSigns = "+/-";
        double dblDataExpectedNullHypothesis = 0;
        // The output reports 100 minus the input alpha of 5.
        double dblDataExpectedAlpha = 95.0;
        // Two-sided bounds, lower then upper, each with four decimals.
        String strDataExpectedConfidenceInterval = "[19.6230, 28.4946]";
            
        Assert.assertEquals( strDataExpectedNameVariableFirst, (String) toData.getResultValue( "Name Variable First" ) );
        Assert.assertEquals( strDataExpectedNameVariableSecond, (String) toData.getResultValue( "Name Variable Second" ) );
        Assert.assertEquals( intDataExpectedSize, ( (Integer) toData.getResultValue( "Size" ) ).intValue() );
        // Rounds to four decimals via round(x * 10000) / 10000, so the delta of 0.0 demands an
        // exact match after rounding. The cast makes the long a double before the division;
        // without it, long / int division would drop the fraction.
        Assert.assertEquals(dblDataExpectedAverage, (double) (Math.round(((Double) toData.getResultValue("dMean")).doubleValue() * 10000)) / 10000, 0.0);
        Assert.assertEquals(dblDataExpectedIntervalWide, (double) (Math.round(((Double) toData.getResultValue("dIntervalWide")).doubleValue() * 10000)) / 10000, 0.0);
        Assert.assertEquals( strDataExpectedSigns, (String) toData.getResultValue( "Signs" ) );
        Assert.assertEquals( dblDataExpectedNullHypothesis, (double) (Math.round(((Double) toData.getResultValue( "Null Hypothesis" )).doubleValue() * 10000)) / 10000, 0.0 );
        Assert.assertEquals( dblDataExpectedAlpha, (double) (Math.round(((Double) toData.getResultValue( "Alpha" )).doubleValue() * 10000)) / 10000, 0.0 );
        Assert.assertEquals( dblDataExpectedTValue, (double) (Math.round(((Double) toData.getResultValue("dStatistic")).doubleValue() * 10000)) / 10000, 0.0 );
        // The p-value is checked through Misc.toString with 4 as its second argument, so any
        // change in that formatting changes the expected strings in every case.
        Assert.assertEquals( strDataExpectedPValue, Misc.toString( ((Double) toData.getResultValue("dPValue")).doubleValue(), 4 ) );
        // The interval comes back already formatted as a String, so its brackets, comma spacing
        // and decimals must match exactly.
        Assert.assertEquals( strDataExpectedConfidenceInterval, (String) toData.getResultValue( "strInterval" ) );
    }
    
     
    /**
     * Solves case 1_1 and checks it. Any failed assertion in the compare method fails this test.
     */
    public void testTechniqueAnalisysGroupsTStudentRanked1_1()
    {
        TechniqueInput techniqueInput = getDataTechniqueAnalisysGroupsTStudentRanked1_1();
        // solve runs on the instance built in setUp for this test alone.
        TechniqueOutput techniqueOutput = technique.solve( techniqueInput );
        
        compareResultTechniqueAnalisysGroupsTStudentRanked1_1( techniqueOutput );
    }


    /**
     * Case 1_2: same data, null 0 and alpha 5 as case 1_1, with alternative code 1.
     */
    public TechniqueInput getDataTechniqueAnalisysGroupsTStudentRanked1_2()
    {
        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();
        VariableInfo viData1 = getData1TechniqueAnalisysGroupsTStudentRanked1();
        VariableInfo viData2 = getData2TechniqueAnalisysGroupsTStudentRanked1();
        
        htVariables.put( "1\u00aa Variable Pareada", viData1 );
        htVariables.put( "2\u00aa Variable Pareada", viData2 );
        
        vsData.setVariableSets( htVariables );
        
        TechniqueInput technique = new TechniqueInput();
        
        technique.setTechniqueName( "TechniqueAnalisysGroupsTStudentRanked" );
        technique.setTechniqueType( "quantitative" );
        technique.setVariables( vsData );
        technique.setOption( "Null Hypothesis", new Double (0) );
        // Code 1 expects the "+" sign marker and a single bound above the mean.
        technique.setOption( "Alternative Hypothesis", new Integer (1) );
        technique.setOption("Alpha", new Double(5) );
        
        return technique;
    }
     
    /**
     * Expected results for alternative code 1 at alpha 5. Mean and statistic are unchanged from
     * case 1_1; only the interval, sign and p-value differ.
     */
    private void compareResultTechniqueAnalisysGroupsTStudentRanked1_2( TechniqueOutput toData )
    {
        String strDataExpectedNameVariableFirst = "Valoracion";
        String strDataExpectedNameVariableSecond = "Grupo";
        int intDataExpectedSize = 17;
        double dblDataExpectedAverage = 24.0588;
        // The one-sided width 3.6533 is smaller than the two-sided 4.4358 of case 1_1 at the same
        // alpha.
        double dblDataExpectedIntervalWide = 3.6533;
        double dblDataExpectedTValue = 11.4978;
        // With the mean well above 0, this side gives a p-value that prints as 1.0000.
        String strDataExpectedPValue = "1.0000";
        String strDataExpectedSigns = "+";
        double dblDataExpectedNullHypothesis = 0;
        double dblDataExpectedAlpha = 95.0;
        // One bound only: 24.0588 + 3.6533 = 27.7121.
        String strDataExpectedConfidenceInterval = "[27.7121]";
            
        Assert.assertEquals( strDataExpectedNameVariableFirst, (String) toData.getResultValue( "Name Variable First" ) );
        Assert.assertEquals( strDataExpectedNameVariableSecond, (String) toData.getResultValue( "Name Variable Second" ) );
        Assert.assertEquals( intDataExpectedSize, ( (Integer) toData.getResultValue( "Size" ) ).intValue() );
        Assert.assertEquals(dblDataExpectedAverage, (double) (Math.round(((Double) toData.getResultValue("dMean")).doubleValue() * 10000)) / 10000, 0.0);
        Assert.assertEquals(dblDataExpectedIntervalWide, (double) (Math.round(((Double) toData.getResultValue("dIntervalWide")).doubleValue() * 10000)) / 10000, 0.0);
        Assert.assertEquals( strDataExpectedSigns, (String) toData.getResultValue( "Signs" ) );
        Assert.assertEquals( dblDataExpectedNullHypothesis, (double) (Math.round(((Double) toData.getResultValue( "Null Hypothesis" )).doubleValue() * 10000)) / 10000, 0.0 );
        Assert.assertEquals( dblDataExpectedAlpha, (double) (Math.round(((Double) toData.getResultValue( "Alpha" )).doubleValue() * 10000)) / 10000, 0.0 );
        Assert.assertEquals( dblDataExpectedTValue, (double) (Math.round(((Double) toData.getResultValue("dStatistic")).doubleValue() * 10000)) / 10000, 0.0 );
        Assert.assertEquals( strDataExpectedPValue, Misc.toString( ((Double) toData.getResultValue("dPValue")).doubleValue(), 4 ) );
        Assert.assertEquals( strDataExpectedConfidenceInterval, (String) toData.getResultValue( "strInterval" ) );
    }

    
    /**
     * Solves and checks case 1_2 on a fresh technique from setUp.
     */
    public void testTechniqueAnalisysGroupsTStudentRanked1_2()
    {
        TechniqueInput techniqueInput = getDataTechniqueAnalisysGroupsTStudentRanked1_2();
        TechniqueOutput techniqueOutput = technique.solve( techniqueInput );
        
        compareResultTechniqueAnalisysGroupsTStudentRanked1_2( techniqueOutput );
    }
    
    /**
     * Case 1_3: alternative code 2 with null 0 and alpha 5.
     */
    public TechniqueInput getDataTechniqueAnalisysGroupsTStudentRanked1_3()
    {
        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();
        VariableInfo viData1 = getData1TechniqueAnalisysGroupsTStudentRanked1();
        VariableInfo viData2 = getData2TechniqueAnalisysGroupsTStudentRanked1();
        
        htVariables.put( "1\u00aa Variable Pareada", viData1 );
        htVariables.put( "2\u00aa Variable Pareada", viData2 );
        
        vsData.setVariableSets( htVariables );
        
        TechniqueInput technique = new TechniqueInput();
        
        technique.setTechniqueName( "TechniqueAnalisysGroupsTStudentRanked" );
        technique.setTechniqueType( "quantitative" );
        technique.setVariables( vsData );
        technique.setOption( "Null Hypothesis", new Double (0) );
        // Code 2 expects the "-" sign marker and a single bound below the mean.
        technique.setOption( "Alternative Hypothesis", new Integer (2) );
        technique.setOption("Alpha", new Double(5) );
        
        return technique;
    }
     
    /**
     * Expected results for alternative code 2 at alpha 5, the mirror of case 1_2.
     */
    private void compareResultTechniqueAnalisysGroupsTStudentRanked1_3( TechniqueOutput toData )
    {
        String strDataExpectedNameVariableFirst = "Valoracion";
        String strDataExpectedNameVariableSecond = "Grupo";
        int intDataExpectedSize = 17;
        double dblDataExpectedAverage = 24.0588;
        double dblDataExpectedIntervalWide = 3.6533;
        double dblDataExpectedTValue = 11.4978;
        // Small p-value text, set against the 1.0000 of the opposite side in case 1_2.
        String strDataExpectedPValue = "0.0002E-5";
        String strDataExpectedSigns = "-";
        double dblDataExpectedNullHypothesis = 0;
        double dblDataExpectedAlpha = 95.0;
        // One bound only: 24.0588 - 3.6533 = 20.4056.
        String strDataExpectedConfidenceInterval = "[20.4056]";
            
        Assert.assertEquals( strDataExpectedNameVariableFirst, (String) toData.getResultValue( "Name Variable First" ) );
        Assert.assertEquals( strDataExpectedNameVariableSecond, (String) toData.getResultValue( "Name Variable Second" ) );
        Assert.assertEquals( intDataExpectedSize, ( (Integer) toData.getResultValue( "Size" ) ).intValue() );
        Assert.assertEquals(dblDataExpectedAverage, (double) (Math.round(((Double) toData.getResultValue("dMean")).doubleValue() * 10000)) / 10000, 0.0);
        Assert.assertEquals(dblDataExpectedIntervalWide, (double) (Math.round(((Double) toData.getResultValue("dIntervalWide")).doubleValue() * 10000)) / 10000, 0.0);
        Assert.assertEquals( strDataExpectedSigns, (String) toData.getResultValue( "Signs" ) );
        Assert.assertEquals( dblDataExpectedNullHypothesis, (double) (Math.round(((Double) toData.getResultValue( "Null Hypothesis" )).doubleValue() * 10000)) / 10000, 0.0 );
        Assert.assertEquals( dblDataExpectedAlpha, (double) (Math.round(((Double) toData.getResultValue( "Alpha" )).doubleValue() * 10000)) / 10000, 0.0 );
        Assert.assertEquals( dblDataExpectedTValue, (double) (Math.round(((Double) toData.getResultValue("dStatistic")).doubleValue() * 10000)) / 10000, 0.0 );
        Assert.assertEquals( strDataExpectedPValue, Misc.toString( ((Double) toData.getResultValue("dPValue")).doubleValue(), 4 ) );
        Assert.assertEquals( strDataExpectedConfidenceInterval, (String) toData.getResultValue( "strInterval" ) );
    }

    
    /**
     * Solves and checks case 1_3 on a fresh technique from setUp.
     */
    public void testTechniqueAnalisysGroupsTStudentRanked1_3()
    {
        TechniqueInput techniqueInput = getDataTechniqueAnalisysGroupsTStudentRanked1_3();
        TechniqueOutput techniqueOutput = technique.solve( techniqueInput );
        
        compareResultTechniqueAnalisysGroupsTStudentRanked1_3( techniqueOutput );
    }
       
    /**
     * Case 2_1: null hypothesis 1, alternative code 0 and alpha 10. The same three alternative
     * codes then repeat with these new null and alpha values.
     */
    public TechniqueInput getDataTechniqueAnalisysGroupsTStudentRanked2_1()
    {
        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();
        VariableInfo viData1 = getData1TechniqueAnalisysGroupsTStudentRanked1();
        VariableInfo viData2 = getData2TechniqueAnalisysGroupsTStudentRanked1();
        
        htVariables.put( "1\u00aa Variable Pareada", viData1 );
        htVariables.put( "2\u00aa Variable Pareada", viData2 );
        
        vsData.setVariableSets( htVariables );
        
        TechniqueInput technique = new TechniqueInput();
        
        technique.setTechniqueName( "TechniqueAnalisysGroupsTStudentRanked" );
        technique.setTechniqueType( "quantitative" );
        technique.setVariables( vsData );
        // A null of 1 should lower the statistic from 11.4978 to 11.0199 while leaving the mean
        // and interval centre alone.
        technique.setOption( "Null Hypothesis", new Double (1) );
        technique.setOption( "Alternative Hypothesis", new Integer (0) );
        // Alpha 10 should come back as 100 - 10 = 90.0.
        technique.setOption("Alpha", new Double(10) );
        
        return technique;
    }
     
    /**
     * Expected results for a two-sided test of mean 1 at alpha 10.
     */
    private void compareResultTechniqueAnalisysGroupsTStudentRanked2_1( TechniqueOutput toData )
    {
        String strDataExpectedNameVariableFirst = "Valoracion";
        String strDataExpectedNameVariableSecond = "Grupo";
        int intDataExpectedSize = 17;
        double dblDataExpectedAverage = 24.0588;
        // The two-sided width at alpha 10 equals the one-sided width at alpha 5 from cases 1_2 and
        // 1_3.
        double dblDataExpectedIntervalWide = 3.6533;
        // (24.0588 - 1) / 11.0199 is about 2.092, the same factor as 24.0588 / 11.4978 in case
        // 1_1.
        double dblDataExpectedTValue = 11.0199;
        String strDataExpectedPValue = "0.0007E-5";
        String strDataExpectedSigns = "+/-";
        double dblDataExpectedNullHypothesis = 1;
        double dblDataExpectedAlpha = 90.0;
        // The bounds match the single bounds of cases 1_3 and 1_2: 24.0588 minus and plus 3.6533.
        String strDataExpectedConfidenceInterval = "[20.4056, 27.7121]";
            
        Assert.assertEquals( strDataExpectedNameVariableFirst, (String) toData.getResultValue( "Name Variable First" ) );
        Assert.assertEquals( strDataExpectedNameVariableSecond, (String) toData.getResultValue( "Name Variable Second" ) );
        Assert.assertEquals( intDataExpectedSize, ( (Integer) toData.getResultValue( "Size" ) ).intValue() );
        Assert.assertEquals(dblDataExpectedAverage, (double) (Math.round(((Double) toData.getResultValue("dMean")).doubleValue() * 10000)) / 10000, 0.0);
        Assert.assertEquals(dblDataExpectedIntervalWide, (double) (Math.round(((Double) toData.getResultValue("dIntervalWide")).doubleValue() * 10000)) / 10000, 0.0);
        Assert.assertEquals( strDataExpectedSigns, (String) toData.getResultValue( "Signs" ) );
        Assert.assertEquals( dblDataExpectedNullHypothesis, (double) (Math.round(((Double) toData.getResultValue( "Null Hypothesis" )).doubleValue() * 10000)) / 10000, 0.0 );
        Assert.assertEquals( dblDataExpectedAlpha, (double) (Math.round(((Double) toData.getResultValue( "Alpha" )).doubleValue() * 10000)) / 10000, 0.0 );
        Assert.assertEquals( dblDataExpectedTValue, (double) (Math.round(((Double) toData.getResultValue("dStatistic")).doubleValue() * 10000)) / 10000, 0.0 );
        Assert.assertEquals( strDataExpectedPValue, Misc.toString( ((Double) toData.getResultValue("dPValue")).doubleValue(), 4 ) );
        Assert.assertEquals( strDataExpectedConfidenceInterval, (String) toData.getResultValue( "strInterval" ) );
    }
      
    /**
     * Solves and checks case 2_1 on a fresh technique from setUp.
     */
    public void testTechniqueAnalisysGroupsTStudentRanked2_1()
    {
        TechniqueInput techniqueInput = getDataTechniqueAnalisysGroupsTStudentRanked2_1();
        TechniqueOutput techniqueOutput = technique.solve( techniqueInput );
        
        compareResultTechniqueAnalisysGroupsTStudentRanked2_1( techniqueOutput );
    }


    /**
     * Case 2_2: alternative code 1 with null 1 and alpha 10.
     */
    public TechniqueInput getDataTechniqueAnalisysGroupsTStudentRanked2_2()
    {
        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();
        VariableInfo viData1 = getData1TechniqueAnalisysGroupsTStudentRanked1();
        VariableInfo viData2 = getData2TechniqueAnalisysGroupsTStudentRanked1();
        
        htVariables.put( "1\u00aa Variable Pareada", viData1 );
        htVariables.put( "2\u00aa Variable Pareada", viData2 );
        
        vsData.setVariableSets( htVariables );
        
        TechniqueInput technique = new TechniqueInput();
        
        technique.setTechniqueName( "TechniqueAnalisysGroupsTStudentRanked" );
        technique.setTechniqueType( "quantitative" );
        technique.setVariables( vsData );
        technique.setOption( "Null Hypothesis", new Double (1) );
        // Code 1 again expects the "+" marker and an upper bound only.
        technique.setOption( "Alternative Hypothesis", new Integer (1) );
        technique.setOption("Alpha", new Double(10) );
        
        return technique;
    }
     
    /**
     * Expected results for alternative code 1 at alpha 10.
     */
    private void compareResultTechniqueAnalisysGroupsTStudentRanked2_2( TechniqueOutput toData )
    {
        String strDataExpectedNameVariableFirst = "Valoracion";
        String strDataExpectedNameVariableSecond = "Grupo";
        int intDataExpectedSize = 17;
        double dblDataExpectedAverage = 24.0588;
        // The one-sided width at alpha 10 is narrower than the 3.6533 of alpha 5.
        double dblDataExpectedIntervalWide = 2.7971;
        double dblDataExpectedTValue = 11.0199;
        // As in case 1_2, the mean lies well above the null, so this side prints as 1.0000.
        String strDataExpectedPValue = "1.0000";
        String strDataExpectedSigns = "+";
        double dblDataExpectedNullHypothesis = 1;
        double dblDataExpectedAlpha = 90.0;
        // 24.0588 + 2.7971 = 26.8559, which shows as 26.8560 because both the mean and the width
        // carry more than four decimals before the sum is formatted.
        String strDataExpectedConfidenceInterval = "[26.8560]";
            
        Assert.assertEquals( strDataExpectedNameVariableFirst, (String) toData.getResultValue( "Name Variable First" ) );
        Assert.assertEquals( strDataExpectedNameVariableSecond, (String) toData.getResultValue( "Name Variable Second" ) );
        Assert.assertEquals( intDataExpectedSize, ( (Integer) toData.getResultValue( "Size" ) ).intValue() );
        Assert.assertEquals(dblDataExpectedAverage, (double) (Math.round(((Double) toData.getResultValue("dMean")).doubleValue() * 10000)) / 10000, 0.0);
        Assert.assertEquals(dblDataExpectedIntervalWide, (double) (Math.round(((Double) toData.getResultValue("dIntervalWide")).doubleValue() * 10000)) / 10000, 0.0);
        Assert.assertEquals( strDataExpectedSigns, (String) toData.getResultValue( "Signs" ) );
        Assert.assertEquals( dblDataExpectedNullHypothesis, (double) (Math.round(((Double) toData.getResultValue( "Null Hypothesis" )).doubleValue() * 10000)) / 10000, 0.0 );
        Assert.assertEquals( dblDataExpectedAlpha, (double) (Math.round(((Double) toData.getResultValue( "Alpha" )).doubleValue() * 10000)) / 10000, 0.0 );
        Assert.assertEquals( dblDataExpectedTValue, (double) (Math.round(((Double) toData.getResultValue("dStatistic")).doubleValue() * 10000)) / 10000, 0.0 );
        Assert.assertEquals( strDataExpectedPValue, Misc.toString( ((Double) toData.getResultValue("dPValue")).doubleValue(), 4 ) );
        Assert.assertEquals( strDataExpectedConfidenceInterval, (String) toData.getResultValue( "strInterval" ) );
    }

    
    /**
     * Solves and checks case 2_2 on a fresh technique from setUp.
     */
    public void testTechniqueAnalisysGroupsTStudentRanked2_2()
    {
        TechniqueInput techniqueInput = getDataTechniqueAnalisysGroupsTStudentRanked2_2();
        TechniqueOutput techniqueOutput = technique.solve( techniqueInput );
        
        compareResultTechniqueAnalisysGroupsTStudentRanked2_2( techniqueOutput );
    }
        
    /**
     * Case 2_3: alternative code 2 with null 1 and alpha 10.
     */
    public TechniqueInput getDataTechniqueAnalisysGroupsTStudentRanked2_3()
    {
        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();
        VariableInfo viData1 = getData1TechniqueAnalisysGroupsTStudentRanked1();
        VariableInfo viData2 = getData2TechniqueAnalisysGroupsTStudentRanked1();
        
        htVariables.put( "1\u00aa Variable Pareada", viData1 );
        htVariables.put( "2\u00aa Variable Pareada", viData2 );
        
        vsData.setVariableSets( htVariables );
        
        TechniqueInput technique = new TechniqueInput();
        
        technique.setTechniqueName( "TechniqueAnalisysGroupsTStudentRanked" );
        technique.setTechniqueType( "quantitative" );
        technique.setVariables( vsData );
        technique.setOption( "Null Hypothesis", new Double (1) );
        // Code 2 again expects the "-" marker and a lower bound only.
        technique.setOption( "Alternative Hypothesis", new Integer (2) );
        technique.setOption("Alpha", new Double(10) );
        
        return technique;
    }
     
    /**
     * Expected results for alternative code 2 at alpha 10, the mirror of case 2_2.
     */
    private void compareResultTechniqueAnalisysGroupsTStudentRanked2_3( TechniqueOutput toData )
    {
        String strDataExpectedNameVariableFirst = "Valoracion";
        String strDataExpectedNameVariableSecond = "Grupo";
        int intDataExpectedSize = 17;
        double dblDataExpectedAverage = 24.0588;
        double dblDataExpectedIntervalWide = 2.7971;
        double dblDataExpectedTValue = 11.0199;
        // Small p-value text for the side where the mean lies above the null of 1.
        String strDataExpectedPValue = "0.0003E-5";
        String strDataExpectedSigns = "-";
        double dblDataExpectedNullHypothesis = 1;
        double dblDataExpectedAlpha = 90.0;
        // One bound only: 24.0588 - 2.7971 = 21.2617.
        String strDataExpectedConfidenceInterval = "[21.2617]";
            
        Assert.assertEquals( strDataExpectedNameVariableFirst, (String) toData.getResultValue( "Name Variable First" ) );
        Assert.assertEquals( strDataExpectedNameVariableSecond, (String) toData.getResultValue( "Name Variable Second" ) );
        Assert.assertEquals( intDataExpectedSize, ( (Integer) toData.getResultValue( "Size" ) ).intValue() );
        Assert.assertEquals(dblDataExpectedAverage, (double) (Math.round(((Double) toData.getResultValue("dMean")).doubleValue() * 10000)) / 10000, 0.0);
        Assert.assertEquals(dblDataExpectedIntervalWide, (double) (Math.round(((Double) toData.getResultValue("dIntervalWide")).doubleValue() * 10000)) / 10000, 0.0);
        Assert.assertEquals( strDataExpectedSigns, (String) toData.getResultValue( "Signs" ) );
        Assert.assertEquals( dblDataExpectedNullHypothesis, (double) (Math.round(((Double) toData.getResultValue( "Null Hypothesis" )).doubleValue() * 10000)) / 10000, 0.0 );
        Assert.assertEquals( dblDataExpectedAlpha, (double) (Math.round(((Double) toData.getResultValue( "Alpha" )).doubleValue() * 10000)) / 10000, 0.0 );
        Assert.assertEquals( dblDataExpectedTValue, (double) (Math.round(((Double) toData.getResultValue("dStatistic")).doubleValue() * 10000)) / 10000, 0.0 );
        Assert.assertEquals( strDataExpectedPValue, Misc.toString( ((Double) toData.getResultValue("dPValue")).doubleValue(), 4 ) );
       // The interval text must match exactly, as in the other five compare methods.
       Assert.assertEquals( strDataExpectedConfidenceInterval, (String) toData.getResultValue( "strInterval" ) );
    }

    
    /**
     * Solves and checks case 2_3, the last of the six combinations of null, alpha and alternative
     * code.
     */
    public void testTechniqueAnalisysGroupsTStudentRanked2_3()
    {
        TechniqueInput techniqueInput = getDataTechniqueAnalisysGroupsTStudentRanked2_3();
        TechniqueOutput techniqueOutput = technique.solve( techniqueInput );
        
        compareResultTechniqueAnalisysGroupsTStudentRanked2_3( techniqueOutput );
    }
}
