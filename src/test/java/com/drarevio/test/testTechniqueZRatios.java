package com.drarevio.test;

import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.TechniqueZRatios;
import com.drarevio.stat.VariableSets;

import java.util.Hashtable;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
 * Checks TechniqueZRatios against nine fixed cases built from one pair of groups, sizes 52 and 47
 * with ratios 5.2 and 4.3. The first digit of a case selects the alternative hypothesis: 1 is
 * bilateral (option 0), 2 is lower (option 1) and 3 is upper (option 2). The second digit pairs
 * the null 0.0, 0.3 or 1.3 with alpha 5, 10 or 15. Every expected number is derived from these
 * inputs, so changing one group value means recomputing all nine cases.
 */
public class testTechniqueZRatios extends TestCase {
	
	private ITechnique technique;

	/** 
	 * Constructor for testTechniqueZRatios.
	 * @param name
	 */
	public testTechniqueZRatios(String name) {
		// JUnit 3 uses this name to pick the test method that the instance runs.
		super(name);
	}

	public static void main(String[] args) {
		// Runs every public no-argument method whose name starts with "test". The getData and
		// compare helpers are not run on their own, because of their names.
		TestRunner.run(testTechniqueZRatios.class);
	}

	/**
	 * this method is called before a test is executed.
	 * This is used to initialize fields,
	 * method  we create an instance of each of the
	 * variable technique to test.
	 */ 
	protected void setUp() {
	    // JUnit 3 calls setUp before every test method, so each case solves on a new instance and
	    // nothing from an earlier solve can leak into the next check.
	    this.technique = new TechniqueZRatios( );
	}
    
    
    /**
     * this method simulate the values return by the user interface of the first
     * example contained in the correspondent proccedure, with which the results
     * of the comparison and the technique are done.
     */
    public TechniqueInput getDataTechniqueZRatios1_1(){

        VariableSets vsData = new VariableSets();
        // Hashtable rejects null keys and null values with NullPointerException, so every entry
        // must be given a real value. The wrapper types are part of the input: names are String,
        // sizes Integer, ratios Double.
        Hashtable htVariables = new Hashtable();

        //for the case of the example in all the cases the names of the groups
        //are these
        htVariables.put("Nombre Grupo 1",new String("Tratados"));
        htVariables.put("Nombre Grupo 2",new String("No Tratados"));
        // These keys contain a tilde n and an accented o. They match only if this file is compiled
        // with the encoding it was saved in, since otherwise the literal strings change.
        htVariables.put("Tamaño Grupo 1", new Integer(52));
        htVariables.put("Tamaño Grupo 2", new Integer(47));
        htVariables.put("Razón Grupo 1", new Double(5.2));
        htVariables.put("Razón Grupo 2", new Double(4.3));
        vsData.setVariableSets(htVariables);

        //here are the rest of the data that is needed for the calculation of this technique
        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName("technique Z Ratios");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        technique.setOption("Null Hypothesis",new Double(0.0));
        // Option code 0 is the two-sided test. The p value and both interval limits are checked
        // only in the bilateral cases.
        technique.setOption("Alternative Hypothesis",new Integer(0)); //	bilateral contrast
        // Alpha is given in percent, 5.0 meaning 5%. The output "Alpha" is checked as the
        // confidence level, 100 - 5 = 95.0.
        technique.setOption("Alpha",new Double(5.0));

        return(technique);
    }


    /**
     *  this method simulate the chequeo of the results expected by the comparison
     *  with the returns of the technique for the first se case.
     */
    private void compareResultTechniqueZRatios1_1(TechniqueOutput toData){
    //this method simulate a test case with the example of this procedure.

      //* data expected -->
      //* first example

            // input data
            String strDataExpectedGroupOneName = "Tratados";
            String strDataExpectedGroupTwoName = "No Tratados";
            int intDataExpectedSizeGroupOne = 52;
            int intDataExpectedSizeGroupTwo = 47;
            double dblDataExpectedRatioGroupOne = 5.2;
            double dblDataExpectedRatioGroupTwo = 4.3;
            // Each group's standard error is sqrt(ratio / size): sqrt(5.2 / 52) = sqrt(0.1) =
            // 0.3162, and sqrt(4.3 / 47) = 0.3025.
            double dblDataExpectedStandarErrorRatioGroupOne = 0.3162;
            double dblDataExpectedStandarErrorRatioGroupTwo = 0.3025;

            //extra data
            double dblDataExpectedStandarErrorDifferenceRatio = 0.4376;
            // The 0.4376 above is sqrt(5.2/52 + 4.3/47) = sqrt(0.1 + 0.0915) = sqrt(0.1915). The
            // difference is ratio one minus ratio two, 5.2 - 4.3 = 0.9, so a positive value means
            // group one has the larger ratio.
            double dblDataExpectedDifferenceRatio = 0.9;
            // The interval size is the normal quantile for the confidence level times 0.4376: 1.96
            // * 0.4376 = 0.8577. The limits are 0.9 -/+ 0.8577 = 0.0423 and 1.7577. They are
            // centred on the observed difference, so the null value does not move them.
            double dblDataExpectedIntervalSize = 0.8577;
            double dblDataExpectedNullHypothesis = 0.0;
            double dblDataExpectedAlpha = 95.0;
            double dblDataExpectedLowerLimit = 0.0423;
            double dblDataExpectedUpperLimit = 1.7577;

            // output data
            double dblDataExpectedContrastStatistic = 2.0469;
            // The expected 2.0469 above is 0.9 / 0.4397, not 0.9 / 0.4376 = 2.0567. With a null of
            // 0 the expected standard error is the pooled one: sqrt(4.7727 * (1/52 + 1/47)) =
            // 0.4397, where 4.7727 = (5.2*52 + 4.3*47) / 99. The 0.0407 here is two-sided, 2 * (1
            // - Phi(2.0469)), with Phi the standard normal cumulative distribution.
            double dblDataExpectedPValue = 0.0407;
            //up to here

        //**************************************************************************
        //this block has the objective of simulate the test with the expected results expected
        //with the returns of the technique.

            Assert.assertEquals(strDataExpectedGroupOneName,(String)toData.getResultValue("Group's one name"));
            // The output keys differ from the input keys and are matched exactly as written,
            // including "Group's one name" and "Standar Error".
            Assert.assertEquals(strDataExpectedGroupTwoName,(String)toData.getResultValue("Group's two name"));
            // If the result is missing, the cast yields null and intValue() throws
            // NullPointerException. A result of another wrapper type throws ClassCastException, so
            // sizes must come back as Integer.
            Assert.assertEquals(intDataExpectedSizeGroupOne,((Integer)toData.getResultValue("Size Group One")).intValue());
            Assert.assertEquals(intDataExpectedSizeGroupTwo,((Integer)toData.getResultValue("Size Group Two")).intValue());
            // Each double is rounded half up to four decimals and compared with delta 0.0, so an
            // expected literal must equal that rounding exactly. For example, sqrt(0.1) = 0.316228
            // rounds to 0.3162, and writing 0.31623 would fail. A missing result makes
            // doubleValue() throw, and the test errors instead of failing.
            Assert.assertEquals(dblDataExpectedRatioGroupOne,Math.round(((Double)toData.getResultValue("Ratio Group One")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedRatioGroupTwo,Math.round(((Double)toData.getResultValue("Ratio Group Two")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedStandarErrorRatioGroupOne,Math.round(((Double)toData.getResultValue("Standar Error Ratio Group One")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedStandarErrorRatioGroupTwo,Math.round(((Double)toData.getResultValue("Standar Error Ratio Group Two")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedStandarErrorDifferenceRatio,Math.round(((Double)toData.getResultValue("Standar Error Difference Ratio")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedDifferenceRatio,Math.round(((Double)toData.getResultValue("Difference Ratio")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedIntervalSize,Math.round(((Double)toData.getResultValue("Interval Size")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedNullHypothesis,Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedAlpha,Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedLowerLimit,Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedUpperLimit,Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedContrastStatistic,Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedPValue,Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0,0.0);
    }

    /**
     * this method call the technique with the data of the first example and then make the
     * test with the returns of the technique.
     */
    public void testTechniqueZRatios1_1() {

        TechniqueInput techniqueInput = getDataTechniqueZRatios1_1();
        // The output goes straight to the comparison, so a null return surfaces as a
        // NullPointerException at the first getResultValue call.
        TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

        compareResultTechniqueZRatios1_1(techniqueOutput);
    }
    
    
    /**
     * this method simulate the values return by the user interface of the second
    * example contained in the correspondent proccedure, with which the results
    * of the comparison and the technique are done.
    */
    public TechniqueInput getDataTechniqueZRatios1_2(){

        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();

        //for the case of the example in all the cases the names of the groups
        //are these
        htVariables.put("Nombre Grupo 1",new String("Tratados"));
        htVariables.put("Nombre Grupo 2",new String("No Tratados"));
        htVariables.put("Tamaño Grupo 1", new Integer(52));
        htVariables.put("Tamaño Grupo 2", new Integer(47));
        htVariables.put("Razón Grupo 1", new Double(5.2));
        htVariables.put("Razón Grupo 2", new Double(4.3));
        vsData.setVariableSets(htVariables);

        //here are the rest of the data that is needed for the calculation of this technique
        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName("technique Z Ratios");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        // Only the null changes from case 1_1. The standard errors and the difference stay the
        // same, while the statistic and the p value move.
        technique.setOption("Null Hypothesis",new Double(0.3));
        technique.setOption("Alternative Hypothesis",new Integer(0)); // bilateral contrast
        // Alpha 10 is checked back as 90.0, and the two-sided quantile drops to 1.6449.
        technique.setOption("Alpha",new Double(10.0));

        return(technique);
    }

    /**
     * this method simulate the chequeo of the results expected by the comparison
     * with the returns of the technique for the second case.
     */
    private void compareResultTechniqueZRatios1_2(TechniqueOutput toData){
    //this method simulate a test case with the example of this procedure.

      //* data expected -->
      //* second example

            // input data
            String strDataExpectedGroupOneName = "Tratados";
            String strDataExpectedGroupTwoName = "No Tratados";
            int intDataExpectedSizeGroupOne = 52;
            int intDataExpectedSizeGroupTwo = 47;
            double dblDataExpectedRatioGroupOne = 5.2;
            double dblDataExpectedRatioGroupTwo = 4.3;
            double dblDataExpectedStandarErrorRatioGroupOne = 0.3162;
            double dblDataExpectedStandarErrorRatioGroupTwo = 0.3025;

            //extra data
            double dblDataExpectedStandarErrorDifferenceRatio = 0.4376;
            double dblDataExpectedDifferenceRatio = 0.9;
            // 1.6449 * 0.4376 = 0.7198, giving limits 0.9 -/+ 0.7198 = 0.1802 and 1.6198. Only the
            // quantile differs from case 1_1.
            double dblDataExpectedIntervalSize = 0.7198;
            double dblDataExpectedNullHypothesis = 0.3;
            double dblDataExpectedAlpha = 90.0;
            double dblDataExpectedLowerLimit = 0.1802;
            double dblDataExpectedUpperLimit = 1.6198;

            // output data
            double dblDataExpectedContrastStatistic = 1.3711;
            // With a nonzero null the expected statistic uses the unpooled 0.4376: (0.9 - 0.3) /
            // 0.4376 = 1.3711. The pooled 0.4397 of case 1_1 is not used here. The two-sided p
            // value is 2 * (1 - Phi(1.3711)) = 0.1703.
            double dblDataExpectedPValue = 0.1703;
            //up to here

        //**************************************************************************
        //this block has the objective of simulate the test with the expected results expected
        //with the returns of the technique.

            Assert.assertEquals(strDataExpectedGroupOneName,(String)toData.getResultValue("Group's one name"));
            Assert.assertEquals(strDataExpectedGroupTwoName,(String)toData.getResultValue("Group's two name"));
            Assert.assertEquals(intDataExpectedSizeGroupOne,((Integer)toData.getResultValue("Size Group One")).intValue());
            Assert.assertEquals(intDataExpectedSizeGroupTwo,((Integer)toData.getResultValue("Size Group Two")).intValue());
            Assert.assertEquals(dblDataExpectedRatioGroupOne,Math.round(((Double)toData.getResultValue("Ratio Group One")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedRatioGroupTwo,Math.round(((Double)toData.getResultValue("Ratio Group Two")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedStandarErrorRatioGroupOne,Math.round(((Double)toData.getResultValue("Standar Error Ratio Group One")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedStandarErrorRatioGroupTwo,Math.round(((Double)toData.getResultValue("Standar Error Ratio Group Two")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedStandarErrorDifferenceRatio,Math.round(((Double)toData.getResultValue("Standar Error Difference Ratio")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedDifferenceRatio,Math.round(((Double)toData.getResultValue("Difference Ratio")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedIntervalSize,Math.round(((Double)toData.getResultValue("Interval Size")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedNullHypothesis,Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedAlpha,Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedLowerLimit,Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedUpperLimit,Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedContrastStatistic,Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedPValue,Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0,0.0);
    }

    /**
     * this method call the technique with the data of the second example and then make the
     * test with the returns of the technique.
     */
    public void testTechniqueZRatios1_2() {

        TechniqueInput techniqueInput = getDataTechniqueZRatios1_2();
        TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

        compareResultTechniqueZRatios1_2(techniqueOutput);
    }
    
    
    /**
     * this method simulate the values return by the user interface of the third
     * example contained in the correspondent procedure, with which the results
     * of the comparison and the technique are done.
     */
    public TechniqueInput getDataTechniqueZRatios1_3(){

        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();

        //for the case of the example in all the cases the names of the groups
        //are these
        htVariables.put("Nombre Grupo 1",new String("Tratados"));
        htVariables.put("Nombre Grupo 2",new String("No Tratados"));
        htVariables.put("Tamaño Grupo 1", new Integer(52));
        htVariables.put("Tamaño Grupo 2", new Integer(47));
        htVariables.put("Razón Grupo 1", new Double(5.2));
        htVariables.put("Razón Grupo 2", new Double(4.3));
        vsData.setVariableSets(htVariables);

        //here are the rest of the data that is needed for the calculation of this technique
        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName("technique Z Ratios");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        technique.setOption("Null Hypothesis",new Double(1.3));
        technique.setOption("Alternative Hypothesis",new Integer(0)); // bilateral contrast	
        technique.setOption("Alpha",new Double(15.0));

        return(technique);
    }

    /**
     * this method simulate the chequeo of the results expected by the comparison
     * with the returns of the technique for the third case.
     */
    private void compareResultTechniqueZRatios1_3(TechniqueOutput toData){
    //this method simulate a test case with the example of this procedure.

      //* data expected -->
      //* third example

            // input data
            String strDataExpectedGroupOneName = "Tratados";
            String strDataExpectedGroupTwoName = "No Tratados";
            int intDataExpectedSizeGroupOne = 52;
            int intDataExpectedSizeGroupTwo = 47;
            double dblDataExpectedRatioGroupOne = 5.2;
            double dblDataExpectedRatioGroupTwo = 4.3;
            double dblDataExpectedStandarErrorRatioGroupOne = 0.3162;
            double dblDataExpectedStandarErrorRatioGroupTwo = 0.3025;

            //extra data
            double dblDataExpectedStandarErrorDifferenceRatio = 0.4376;
            double dblDataExpectedDifferenceRatio = 0.9;
            // The two-sided 15% quantile is 1.4395: 1.4395 * 0.4376 = 0.6299, giving limits 0.2701
            // and 1.5299.
            double dblDataExpectedIntervalSize = 0.6299;
            double dblDataExpectedNullHypothesis = 1.3;
            double dblDataExpectedAlpha = 85.0;
            double dblDataExpectedLowerLimit = 0.2701;
            double dblDataExpectedUpperLimit = 1.5299;

            // output data
            double dblDataExpectedContrastStatistic = -0.9141;
            // The statistic keeps its sign: (0.9 - 1.3) / 0.4376 = -0.9141. The two-sided p value
            // uses the magnitude, 2 * Phi(-0.9141) = 0.3607, so a negative statistic must not give
            // a p value above 1.
            double dblDataExpectedPValue = 0.3607;
            //up to here

        //**************************************************************************
        //this block has the objective of simulate the test with the expected results expected
        //with the returns of the technique.

            Assert.assertEquals(strDataExpectedGroupOneName,(String)toData.getResultValue("Group's one name"));
            Assert.assertEquals(strDataExpectedGroupTwoName,(String)toData.getResultValue("Group's two name"));
            Assert.assertEquals(intDataExpectedSizeGroupOne,((Integer)toData.getResultValue("Size Group One")).intValue());
            Assert.assertEquals(intDataExpectedSizeGroupTwo,((Integer)toData.getResultValue("Size Group Two")).intValue());
            Assert.assertEquals(dblDataExpectedRatioGroupOne,Math.round(((Double)toData.getResultValue("Ratio Group One")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedRatioGroupTwo,Math.round(((Double)toData.getResultValue("Ratio Group Two")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedStandarErrorRatioGroupOne,Math.round(((Double)toData.getResultValue("Standar Error Ratio Group One")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedStandarErrorRatioGroupTwo,Math.round(((Double)toData.getResultValue("Standar Error Ratio Group Two")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedStandarErrorDifferenceRatio,Math.round(((Double)toData.getResultValue("Standar Error Difference Ratio")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedDifferenceRatio,Math.round(((Double)toData.getResultValue("Difference Ratio")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedIntervalSize,Math.round(((Double)toData.getResultValue("Interval Size")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedNullHypothesis,Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedAlpha,Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedLowerLimit,Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedUpperLimit,Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedContrastStatistic,Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedPValue,Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0,0.0);
    }

    /**
     * this method call the technique with the data of the third example and then make the
     * test with the returns of the technique.
     */
    public void testTechniqueZRatios1_3() {

        TechniqueInput techniqueInput = getDataTechniqueZRatios1_3();
        TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

        compareResultTechniqueZRatios1_3(techniqueOutput);
    }
    
    
    /**
    * this method simulate the values return by the user interface of the fourth
    * example contained in the correspondent procedure, with which the results
    * of the comparison and the technique are done.
    */
    public TechniqueInput getDataTechniqueZRatios2_1(){

        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();

        //for the case of the example in all the cases the names of the groups
        //are these
        htVariables.put("Nombre Grupo 1",new String("Tratados"));
        htVariables.put("Nombre Grupo 2",new String("No Tratados"));
        htVariables.put("Tamaño Grupo 1", new Integer(52));
        htVariables.put("Tamaño Grupo 2", new Integer(47));
        htVariables.put("Razón Grupo 1", new Double(5.2));
        htVariables.put("Razón Grupo 2", new Double(4.3));
        vsData.setVariableSets(htVariables);

        //here are the rest of the data that is needed for the calculation of this technique
        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName("technique Z Ratios");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        technique.setOption("Null Hypothesis",new Double(0.0));
        // Option code 1 selects the lower contrast. For these cases only the upper limit is
        // asserted, and the p value is the lower tail.
        technique.setOption("Alternative Hypothesis",new Integer(1)); //	lower contrast
        technique.setOption("Alpha",new Double(5.0));

        return(technique);
    }


    /**
     * this method simulate the chequeo of the results expected by the comparison
     * with the returns of the technique for the fourth case.
     */
    private void compareResultTechniqueZRatios2_1(TechniqueOutput toData){
    //this method simulate a test case with the example of this procedure.

      //* data expected -->
      //* fourth example

            // input data
            String strDataExpectedGroupOneName = "Tratados";
            String strDataExpectedGroupTwoName = "No Tratados";
            int intDataExpectedSizeGroupOne = 52;
            int intDataExpectedSizeGroupTwo = 47;
            double dblDataExpectedRatioGroupOne = 5.2;
            double dblDataExpectedRatioGroupTwo = 4.3;
            double dblDataExpectedStandarErrorRatioGroupOne = 0.3162;
            double dblDataExpectedStandarErrorRatioGroupTwo = 0.3025;

            //extra data
            double dblDataExpectedStandarErrorDifferenceRatio = 0.4376;
            double dblDataExpectedDifferenceRatio = 0.9;
            // In a one-sided case all of alpha sits in one tail, so 5% uses the quantile 1.6449:
            // 1.6449 * 0.4376 = 0.7198. This is the same size as the two-sided 10% of case 1_2.
            double dblDataExpectedIntervalSize = 0.7198;
            double dblDataExpectedNullHypothesis = 0.0;
            double dblDataExpectedAlpha = 95.0;

            // output data
            double dblDataExpectedUpperLimit = 1.6198;
            // The upper limit above is 0.9 + 0.7198 = 1.6198. No lower limit is asserted for the
            // lower contrast. The statistic matches case 1_1, because only the alternative
            // changed.
            double dblDataExpectedContrastStatistic = 2.0469;
            // For the lower contrast the p value is the lower tail, Phi(2.0469) = 0.9797. It is
            // the complement of the 0.0203 expected in case 3_1.
            double dblDataExpectedPValue = 0.9797;
            //up to here

        //**************************************************************************
        //this block has the objective of simulate the test with the expected results expected
        //with the returns of the technique.

            Assert.assertEquals(strDataExpectedGroupOneName,(String)toData.getResultValue("Group's one name"));
            Assert.assertEquals(strDataExpectedGroupTwoName,(String)toData.getResultValue("Group's two name"));
            Assert.assertEquals(intDataExpectedSizeGroupOne,((Integer)toData.getResultValue("Size Group One")).intValue());
            Assert.assertEquals(intDataExpectedSizeGroupTwo,((Integer)toData.getResultValue("Size Group Two")).intValue());
            Assert.assertEquals(dblDataExpectedRatioGroupOne,Math.round(((Double)toData.getResultValue("Ratio Group One")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedRatioGroupTwo,Math.round(((Double)toData.getResultValue("Ratio Group Two")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedStandarErrorRatioGroupOne,Math.round(((Double)toData.getResultValue("Standar Error Ratio Group One")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedStandarErrorRatioGroupTwo,Math.round(((Double)toData.getResultValue("Standar Error Ratio Group Two")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedStandarErrorDifferenceRatio,Math.round(((Double)toData.getResultValue("Standar Error Difference Ratio")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedDifferenceRatio,Math.round(((Double)toData.getResultValue("Difference Ratio")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedIntervalSize,Math.round(((Double)toData.getResultValue("Interval Size")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedNullHypothesis,Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedAlpha,Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedUpperLimit,Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedContrastStatistic,Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedPValue,Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0,0.0);
    }

    /**
     * this method call the technique with the data of the fourth example and then make the
     * test with the returns of the technique.
     */
    public void testTechniqueZRatios2_1() {

        TechniqueInput techniqueInput = getDataTechniqueZRatios2_1();
        TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

        compareResultTechniqueZRatios2_1(techniqueOutput);
    }
    
    
    /**
     * this method simulate the values return by the user interface of the fifth
    * example contained in the correspondent procedure, with which the results
    * of the comparison and the technique are done.
    */
    public TechniqueInput getDataTechniqueZRatios2_2(){

        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();

        //for the case of the example in all the cases the names of the groups
        //are these
        htVariables.put("Nombre Grupo 1",new String("Tratados"));
        htVariables.put("Nombre Grupo 2",new String("No Tratados"));
        htVariables.put("Tamaño Grupo 1", new Integer(52));
        htVariables.put("Tamaño Grupo 2", new Integer(47));
        htVariables.put("Razón Grupo 1", new Double(5.2));
        htVariables.put("Razón Grupo 2", new Double(4.3));
        vsData.setVariableSets(htVariables);

        //here are the rest of the data that is needed for the calculation of this technique
        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName("technique Z Ratios");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        technique.setOption("Null Hypothesis",new Double(0.3));
        technique.setOption("Alternative Hypothesis",new Integer(1)); // lower contrast
        technique.setOption("Alpha",new Double(10.0));

        return(technique);
    }

    /**
     * this method simulate the chequeo of the results expected by the comparison
     * with the returns of the technique for the fifth case.
     */
    private void compareResultTechniqueZRatios2_2(TechniqueOutput toData){
    //this method simulate a test case with the example of this procedure.

      //* data expected -->
      //* fifth example

            // input data
            String strDataExpectedGroupOneName = "Tratados";
            String strDataExpectedGroupTwoName = "No Tratados";
            int intDataExpectedSizeGroupOne = 52;
            int intDataExpectedSizeGroupTwo = 47;
            double dblDataExpectedRatioGroupOne = 5.2;
            double dblDataExpectedRatioGroupTwo = 4.3;
            double dblDataExpectedStandarErrorRatioGroupOne = 0.3162;
            double dblDataExpectedStandarErrorRatioGroupTwo = 0.3025;

            //extra data
            double dblDataExpectedStandarErrorDifferenceRatio = 0.4376;
            double dblDataExpectedDifferenceRatio = 0.9;
            // The one-sided 10% quantile is 1.2816: 1.2816 * 0.4376 = 0.5608.
            double dblDataExpectedIntervalSize = 0.5608;
            double dblDataExpectedNullHypothesis = 0.3;
            double dblDataExpectedAlpha = 90.0;

            // output data
            double dblDataExpectedUpperLimit = 1.4608;
            double dblDataExpectedContrastStatistic = 1.3711;
            // The upper limit above is 0.9 + 0.5608 = 1.4608. The p value is Phi(1.3711) = 0.9148.
            double dblDataExpectedPValue = 0.9148;
            //up to here

        //**************************************************************************
        //this block has the objective of simulate the test with the expected results expected
        //with the returns of the technique.

            Assert.assertEquals(strDataExpectedGroupOneName,(String)toData.getResultValue("Group's one name"));
            Assert.assertEquals(strDataExpectedGroupTwoName,(String)toData.getResultValue("Group's two name"));
            Assert.assertEquals(intDataExpectedSizeGroupOne,((Integer)toData.getResultValue("Size Group One")).intValue());
            Assert.assertEquals(intDataExpectedSizeGroupTwo,((Integer)toData.getResultValue("Size Group Two")).intValue());
            Assert.assertEquals(dblDataExpectedRatioGroupOne,Math.round(((Double)toData.getResultValue("Ratio Group One")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedRatioGroupTwo,Math.round(((Double)toData.getResultValue("Ratio Group Two")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedStandarErrorRatioGroupOne,Math.round(((Double)toData.getResultValue("Standar Error Ratio Group One")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedStandarErrorRatioGroupTwo,Math.round(((Double)toData.getResultValue("Standar Error Ratio Group Two")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedStandarErrorDifferenceRatio,Math.round(((Double)toData.getResultValue("Standar Error Difference Ratio")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedDifferenceRatio,Math.round(((Double)toData.getResultValue("Difference Ratio")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedIntervalSize,Math.round(((Double)toData.getResultValue("Interval Size")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedNullHypothesis,Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedAlpha,Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedUpperLimit,Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedContrastStatistic,Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedPValue,Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0,0.0);
    }

    /**
     * this method call the technique with the data of the fifth example and then make the
     * test with the returns of the technique.
     */
    public void testTechniqueZRatios2_2() {

        TechniqueInput techniqueInput = getDataTechniqueZRatios2_2();
        TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

        compareResultTechniqueZRatios2_2(techniqueOutput);
    }
    
    
    /**
    * this method simulate the values return by the user interface of the sixth
    * example contained in the correspondent procedure, with which the results
    * of the comparison and the technique are done.
    */
    public TechniqueInput getDataTechniqueZRatios2_3(){

        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();

        //for the case of the example in all the cases the names of the groups
        //are these
        htVariables.put("Nombre Grupo 1",new String("Tratados"));
        htVariables.put("Nombre Grupo 2",new String("No Tratados"));
        htVariables.put("Tamaño Grupo 1", new Integer(52));
        htVariables.put("Tamaño Grupo 2", new Integer(47));
        htVariables.put("Razón Grupo 1", new Double(5.2));
        htVariables.put("Razón Grupo 2", new Double(4.3));
        vsData.setVariableSets(htVariables);

        //here are the rest of the data that is needed for the calculation of this technique
        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName("technique Z Ratios");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        technique.setOption("Null Hypothesis",new Double(1.3));
        technique.setOption("Alternative Hypothesis",new Integer(1)); // lower contrast	
        technique.setOption("Alpha",new Double(15.0));

        return(technique);
    }

    /**
     * this method simulate the chequeo of the results expected by the comparison
     * with the returns of the technique for the sixth case.
     */
    private void compareResultTechniqueZRatios2_3(TechniqueOutput toData){
    //this method simulate a test case with the example of this procedure.

      //* data expected -->
      //* sixth example

            // input data
            String strDataExpectedGroupOneName = "Tratados";
            String strDataExpectedGroupTwoName = "No Tratados";
            int intDataExpectedSizeGroupOne = 52;
            int intDataExpectedSizeGroupTwo = 47;
            double dblDataExpectedRatioGroupOne = 5.2;
            double dblDataExpectedRatioGroupTwo = 4.3;
            double dblDataExpectedStandarErrorRatioGroupOne = 0.3162;
            double dblDataExpectedStandarErrorRatioGroupTwo = 0.3025;

            //extra data
            double dblDataExpectedStandarErrorDifferenceRatio = 0.4376;
            double dblDataExpectedDifferenceRatio = 0.9;
            // The one-sided 15% quantile is 1.0364: 1.0364 * 0.4376 = 0.4535, so the upper limit
            // is 0.9 + 0.4535 = 1.3535.
            double dblDataExpectedIntervalSize = 0.4535;
            double dblDataExpectedNullHypothesis = 1.3;
            double dblDataExpectedAlpha = 85.0;

            // output data
            double dblDataExpectedUpperLimit = 1.3535;
            double dblDataExpectedContrastStatistic = -0.9141;
            // Phi(-0.9141) = 0.1803. A negative statistic gives a small lower-tail p value.
            double dblDataExpectedPValue = 0.1803;            
            //up to here

        //**************************************************************************
        //this block has the objective of simulate the test with the expected results expected
        //with the returns of the technique.

            Assert.assertEquals(strDataExpectedGroupOneName,(String)toData.getResultValue("Group's one name"));
            Assert.assertEquals(strDataExpectedGroupTwoName,(String)toData.getResultValue("Group's two name"));
            Assert.assertEquals(intDataExpectedSizeGroupOne,((Integer)toData.getResultValue("Size Group One")).intValue());
            Assert.assertEquals(intDataExpectedSizeGroupTwo,((Integer)toData.getResultValue("Size Group Two")).intValue());
            Assert.assertEquals(dblDataExpectedRatioGroupOne,Math.round(((Double)toData.getResultValue("Ratio Group One")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedRatioGroupTwo,Math.round(((Double)toData.getResultValue("Ratio Group Two")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedStandarErrorRatioGroupOne,Math.round(((Double)toData.getResultValue("Standar Error Ratio Group One")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedStandarErrorRatioGroupTwo,Math.round(((Double)toData.getResultValue("Standar Error Ratio Group Two")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedStandarErrorDifferenceRatio,Math.round(((Double)toData.getResultValue("Standar Error Difference Ratio")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedDifferenceRatio,Math.round(((Double)toData.getResultValue("Difference Ratio")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedIntervalSize,Math.round(((Double)toData.getResultValue("Interval Size")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedNullHypothesis,Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedAlpha,Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedUpperLimit,Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedContrastStatistic,Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0,0.0);
            Assert.assertEquals(dblDataExpectedPValue,Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0,0.0);
    }

    /**
     * this method call the technique with the data of the sixth example and then make the
     * test with the returns of the technique.
     */
    public void testTechniqueZRatios2_3() {

        TechniqueInput techniqueInput = getDataTechniqueZRatios2_3();
        TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

        compareResultTechniqueZRatios2_3(techniqueOutput);
    }
    
    
    /**
      * this method simulate the values return by the user interface of the seventh
      * example contained in the correspondent procedure, with which the results
      * of the comparison and the technique are done.
      */
     public TechniqueInput getDataTechniqueZRatios3_1(){

         VariableSets vsData = new VariableSets();
         Hashtable htVariables = new Hashtable();

         //for the case of the example in all the cases the names of the groups
         //are these
         htVariables.put("Nombre Grupo 1",new String("Tratados"));
         htVariables.put("Nombre Grupo 2",new String("No Tratados"));
         htVariables.put("Tamaño Grupo 1", new Integer(52));
         htVariables.put("Tamaño Grupo 2", new Integer(47));
         htVariables.put("Razón Grupo 1", new Double(5.2));
         htVariables.put("Razón Grupo 2", new Double(4.3));
         vsData.setVariableSets(htVariables);

         //here are the rest of the data that is needed for the calculation of this technique
         TechniqueInput technique = new TechniqueInput();
         technique.setTechniqueName("technique Z Ratios");
         technique.setTechniqueType("quantitative");
         technique.setVariables(vsData);
         technique.setOption("Null Hypothesis",new Double(0.0));
         // Option code 2 selects the upper contrast. For these cases only the lower limit is
         // asserted, and the p value is the upper tail.
         technique.setOption("Alternative Hypothesis",new Integer(2)); // upper contrast
         technique.setOption("Alpha",new Double(5.0));

         return(technique);
     }


     /**
      * this method simulate the chequeo of the results expected by the comparison
      * with the returns of the technique for the seventh case.
      */
     private void compareResultTechniqueZRatios3_1(TechniqueOutput toData){
     //this method simulate a test case with the example of this procedure.

       //* data expected -->
       //* seventh example

             // input data
             String strDataExpectedGroupOneName = "Tratados";
             String strDataExpectedGroupTwoName = "No Tratados";
             int intDataExpectedSizeGroupOne = 52;
             int intDataExpectedSizeGroupTwo = 47;
             double dblDataExpectedRatioGroupOne = 5.2;
             double dblDataExpectedRatioGroupTwo = 4.3;
             double dblDataExpectedStandarErrorRatioGroupOne = 0.3162;
             double dblDataExpectedStandarErrorRatioGroupTwo = 0.3025;

             //extra data
             double dblDataExpectedStandarErrorDifferenceRatio = 0.4376;
             double dblDataExpectedDifferenceRatio = 0.9;
             double dblDataExpectedIntervalSize = 0.7198;
             double dblDataExpectedNullHypothesis = 0.0;
             double dblDataExpectedAlpha = 95.0;
             // The upper contrast asserts only the lower limit, 0.9 - 0.7198 = 0.1802. The
             // interval size matches case 2_1, because both are one-sided at 5%.
             double dblDataExpectedLowerLimit = 0.1802;

             // output data
             double dblDataExpectedContrastStatistic = 2.0469;
             // The upper-tail p value is 1 - Phi(2.0469) = 0.0203, half of the two-sided 0.0407 of
             // case 1_1.
             double dblDataExpectedPValue = 0.0203;
             //up to here

         //**************************************************************************
         //this block has the objective of simulate the test with the expected results expected
         //with the returns of the technique.

             Assert.assertEquals(strDataExpectedGroupOneName,(String)toData.getResultValue("Group's one name"));
             Assert.assertEquals(strDataExpectedGroupTwoName,(String)toData.getResultValue("Group's two name"));
             Assert.assertEquals(intDataExpectedSizeGroupOne,((Integer)toData.getResultValue("Size Group One")).intValue());
             Assert.assertEquals(intDataExpectedSizeGroupTwo,((Integer)toData.getResultValue("Size Group Two")).intValue());
             Assert.assertEquals(dblDataExpectedRatioGroupOne,Math.round(((Double)toData.getResultValue("Ratio Group One")).doubleValue()*10000)/10000.0,0.0);
             Assert.assertEquals(dblDataExpectedRatioGroupTwo,Math.round(((Double)toData.getResultValue("Ratio Group Two")).doubleValue()*10000)/10000.0,0.0);
             Assert.assertEquals(dblDataExpectedStandarErrorRatioGroupOne,Math.round(((Double)toData.getResultValue("Standar Error Ratio Group One")).doubleValue()*10000)/10000.0,0.0);
             Assert.assertEquals(dblDataExpectedStandarErrorRatioGroupTwo,Math.round(((Double)toData.getResultValue("Standar Error Ratio Group Two")).doubleValue()*10000)/10000.0,0.0);
             Assert.assertEquals(dblDataExpectedStandarErrorDifferenceRatio,Math.round(((Double)toData.getResultValue("Standar Error Difference Ratio")).doubleValue()*10000)/10000.0,0.0);
             Assert.assertEquals(dblDataExpectedDifferenceRatio,Math.round(((Double)toData.getResultValue("Difference Ratio")).doubleValue()*10000)/10000.0,0.0);
             Assert.assertEquals(dblDataExpectedIntervalSize,Math.round(((Double)toData.getResultValue("Interval Size")).doubleValue()*10000)/10000.0,0.0);
             Assert.assertEquals(dblDataExpectedNullHypothesis,Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0,0.0);
             Assert.assertEquals(dblDataExpectedAlpha,Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0,0.0);
             Assert.assertEquals(dblDataExpectedLowerLimit,Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0,0.0);
             Assert.assertEquals(dblDataExpectedContrastStatistic,Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0,0.0);
             Assert.assertEquals(dblDataExpectedPValue,Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0,0.0);
     }

     /**
      * this method call the technique with the data of the seventh example and then make the
      * test with the returns of the technique.
      */
     public void testTechniqueZRatios3_1() {

         TechniqueInput techniqueInput = getDataTechniqueZRatios3_1();
         TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

         compareResultTechniqueZRatios3_1(techniqueOutput);
     }
     
     
     /**
      * this method simulate the values return by the user interface of the eighth
     * example contained in the correspondent procedure, with which the results
     * of the comparison and the technique are done.
     */
     public TechniqueInput getDataTechniqueZRatios3_2(){

         VariableSets vsData = new VariableSets();
         Hashtable htVariables = new Hashtable();

         //for the case of the example in all the cases the names of the groups
         //are these
         htVariables.put("Nombre Grupo 1",new String("Tratados"));
         htVariables.put("Nombre Grupo 2",new String("No Tratados"));
         htVariables.put("Tamaño Grupo 1", new Integer(52));
         htVariables.put("Tamaño Grupo 2", new Integer(47));
         htVariables.put("Razón Grupo 1", new Double(5.2));
         htVariables.put("Razón Grupo 2", new Double(4.3));
         vsData.setVariableSets(htVariables);

         //here are the rest of the data that is needed for the calculation of this technique
         TechniqueInput technique = new TechniqueInput();
         technique.setTechniqueName("technique Z Ratios");
         technique.setTechniqueType("quantitative");
         technique.setVariables(vsData);
         technique.setOption("Null Hypothesis",new Double(0.3));
         technique.setOption("Alternative Hypothesis",new Integer(2)); // upper contrast
         technique.setOption("Alpha",new Double(10.0));

         return(technique);
     }

     /**
      * this method simulate the chequeo of the results expected by the comparison
      * with the returns of the technique for the eighth case.
      */
     private void compareResultTechniqueZRatios3_2(TechniqueOutput toData){
     //this method simulate a test case with the example of this procedure.

       //* data expected -->
       //* eighth example

             // input data
             String strDataExpectedGroupOneName = "Tratados";
             String strDataExpectedGroupTwoName = "No Tratados";
             int intDataExpectedSizeGroupOne = 52;
             int intDataExpectedSizeGroupTwo = 47;
             double dblDataExpectedRatioGroupOne = 5.2;
             double dblDataExpectedRatioGroupTwo = 4.3;
             double dblDataExpectedStandarErrorRatioGroupOne = 0.3162;
             double dblDataExpectedStandarErrorRatioGroupTwo = 0.3025;

             //extra data
             double dblDataExpectedStandarErrorDifferenceRatio = 0.4376;
             double dblDataExpectedDifferenceRatio = 0.9;
             double dblDataExpectedIntervalSize = 0.5608;
             double dblDataExpectedNullHypothesis = 0.3;
             double dblDataExpectedAlpha = 90.0;
             // 0.9 - 0.5608 = 0.3392, using the one-sided 10% size of case 2_2.
             double dblDataExpectedLowerLimit = 0.3392;

             // output data
             double dblDataExpectedContrastStatistic = 1.3711;
             // 1 - Phi(1.3711) = 0.0852. Together with the 0.9148 of case 2_2 it sums to 1.
             double dblDataExpectedPValue = 0.0852;
             //up to here

         //**************************************************************************
         //this block has the objective of simulate the test with the expected results expected
         //with the returns of the technique.

             Assert.assertEquals(strDataExpectedGroupOneName,(String)toData.getResultValue("Group's one name"));
             Assert.assertEquals(strDataExpectedGroupTwoName,(String)toData.getResultValue("Group's two name"));
             Assert.assertEquals(intDataExpectedSizeGroupOne,((Integer)toData.getResultValue("Size Group One")).intValue());
             Assert.assertEquals(intDataExpectedSizeGroupTwo,((Integer)toData.getResultValue("Size Group Two")).intValue());
             Assert.assertEquals(dblDataExpectedRatioGroupOne,Math.round(((Double)toData.getResultValue("Ratio Group One")).doubleValue()*10000)/10000.0,0.0);
             Assert.assertEquals(dblDataExpectedRatioGroupTwo,Math.round(((Double)toData.getResultValue("Ratio Group Two")).doubleValue()*10000)/10000.0,0.0);
             Assert.assertEquals(dblDataExpectedStandarErrorRatioGroupOne,Math.round(((Double)toData.getResultValue("Standar Error Ratio Group One")).doubleValue()*10000)/10000.0,0.0);
             Assert.assertEquals(dblDataExpectedStandarErrorRatioGroupTwo,Math.round(((Double)toData.getResultValue("Standar Error Ratio Group Two")).doubleValue()*10000)/10000.0,0.0);
             Assert.assertEquals(dblDataExpectedStandarErrorDifferenceRatio,Math.round(((Double)toData.getResultValue("Standar Error Difference Ratio")).doubleValue()*10000)/10000.0,0.0);
             Assert.assertEquals(dblDataExpectedDifferenceRatio,Math.round(((Double)toData.getResultValue("Difference Ratio")).doubleValue()*10000)/10000.0,0.0);
             Assert.assertEquals(dblDataExpectedIntervalSize,Math.round(((Double)toData.getResultValue("Interval Size")).doubleValue()*10000)/10000.0,0.0);
             Assert.assertEquals(dblDataExpectedNullHypothesis,Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0,0.0);
             Assert.assertEquals(dblDataExpectedAlpha,Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0,0.0);
             Assert.assertEquals(dblDataExpectedLowerLimit,Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0,0.0);
             Assert.assertEquals(dblDataExpectedContrastStatistic,Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0,0.0);
             Assert.assertEquals(dblDataExpectedPValue,Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0,0.0);
     }

     /**
      * this method call the technique with the data of the eighth example and then make the
      * test with the returns of the technique.
      */
     public void testTechniqueZRatios3_2() {

         TechniqueInput techniqueInput = getDataTechniqueZRatios3_2();
         TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

         compareResultTechniqueZRatios3_2(techniqueOutput);
     }
     
     
     /**
      * this method simulate the values return by the user interface of the ninth
     * example contained in the correspondent procedure, with which the results
     * of the comparison and the technique are done.
     */
     public TechniqueInput getDataTechniqueZRatios3_3(){

         VariableSets vsData = new VariableSets();
         Hashtable htVariables = new Hashtable();

         //for the case of the example in all the cases the names of the groups
         //are these
         htVariables.put("Nombre Grupo 1",new String("Tratados"));
         htVariables.put("Nombre Grupo 2",new String("No Tratados"));
         htVariables.put("Tamaño Grupo 1", new Integer(52));
         htVariables.put("Tamaño Grupo 2", new Integer(47));
         htVariables.put("Razón Grupo 1", new Double(5.2));
         htVariables.put("Razón Grupo 2", new Double(4.3));
         vsData.setVariableSets(htVariables);

         //here are the rest of the data that is needed for the calculation of this technique
         TechniqueInput technique = new TechniqueInput();
         technique.setTechniqueName("technique Z Ratios");
         technique.setTechniqueType("quantitative");
         technique.setVariables(vsData);
         technique.setOption("Null Hypothesis",new Double(1.3));
         technique.setOption("Alternative Hypothesis",new Integer(2)); // upper contrast	
         technique.setOption("Alpha",new Double(15.0));

         return(technique);
     }

     /**
      * this method simulate the chequeo of the results expected by the comparison
      * with the returns of the technique for the ninth case.
      */
     private void compareResultTechniqueZRatios3_3(TechniqueOutput toData){
     //this method simulate a test case with the example of this procedure.

       //* data expected -->
       //* nineth example

             // input data
             String strDataExpectedGroupOneName = "Tratados";
             String strDataExpectedGroupTwoName = "No Tratados";
             int intDataExpectedSizeGroupOne = 52;
             int intDataExpectedSizeGroupTwo = 47;
             double dblDataExpectedRatioGroupOne = 5.2;
             double dblDataExpectedRatioGroupTwo = 4.3;
             double dblDataExpectedStandarErrorRatioGroupOne = 0.3162;
             double dblDataExpectedStandarErrorRatioGroupTwo = 0.3025;

             //extra data
             double dblDataExpectedStandarErrorDifferenceRatio = 0.4376;
             double dblDataExpectedDifferenceRatio = 0.9;
             double dblDataExpectedIntervalSize = 0.4535;
             double dblDataExpectedNullHypothesis = 1.3;
             double dblDataExpectedAlpha = 85.0;
             // 0.9 - 0.4535 = 0.4465, using the one-sided 15% size of case 2_3.
             double dblDataExpectedLowerLimit = 0.4465;

             // output data
             double dblDataExpectedContrastStatistic = -0.9141;
             // 1 - Phi(-0.9141) = 0.8197. Together with the 0.1803 of case 2_3 it sums to 1.
             double dblDataExpectedPValue = 0.8197;
             //up to here

         //**************************************************************************
         //this block has the objective of simulate the test with the expected results expected
         //with the returns of the technique.

             Assert.assertEquals(strDataExpectedGroupOneName,(String)toData.getResultValue("Group's one name"));
             Assert.assertEquals(strDataExpectedGroupTwoName,(String)toData.getResultValue("Group's two name"));
             Assert.assertEquals(intDataExpectedSizeGroupOne,((Integer)toData.getResultValue("Size Group One")).intValue());
             Assert.assertEquals(intDataExpectedSizeGroupTwo,((Integer)toData.getResultValue("Size Group Two")).intValue());
             Assert.assertEquals(dblDataExpectedRatioGroupOne,Math.round(((Double)toData.getResultValue("Ratio Group One")).doubleValue()*10000)/10000.0,0.0);
             Assert.assertEquals(dblDataExpectedRatioGroupTwo,Math.round(((Double)toData.getResultValue("Ratio Group Two")).doubleValue()*10000)/10000.0,0.0);
             Assert.assertEquals(dblDataExpectedStandarErrorRatioGroupOne,Math.round(((Double)toData.getResultValue("Standar Error Ratio Group One")).doubleValue()*10000)/10000.0,0.0);
             Assert.assertEquals(dblDataExpectedStandarErrorRatioGroupTwo,Math.round(((Double)toData.getResultValue("Standar Error Ratio Group Two")).doubleValue()*10000)/10000.0,0.0);
             Assert.assertEquals(dblDataExpectedStandarErrorDifferenceRatio,Math.round(((Double)toData.getResultValue("Standar Error Difference Ratio")).doubleValue()*10000)/10000.0,0.0);
             Assert.assertEquals(dblDataExpectedDifferenceRatio,Math.round(((Double)toData.getResultValue("Difference Ratio")).doubleValue()*10000)/10000.0,0.0);
             Assert.assertEquals(dblDataExpectedIntervalSize,Math.round(((Double)toData.getResultValue("Interval Size")).doubleValue()*10000)/10000.0,0.0);
             Assert.assertEquals(dblDataExpectedNullHypothesis,Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0,0.0);
             Assert.assertEquals(dblDataExpectedAlpha,Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0,0.0);
             Assert.assertEquals(dblDataExpectedLowerLimit,Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0,0.0);
             Assert.assertEquals(dblDataExpectedContrastStatistic,Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0,0.0);
             Assert.assertEquals(dblDataExpectedPValue,Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0,0.0);
     }

     /**
      * this method call the technique with the data of the nineth example and then make the
      * test with the returns of the technique.
      */
     public void testTechniqueZRatios3_3() {

         TechniqueInput techniqueInput = getDataTechniqueZRatios3_3();
         TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

         compareResultTechniqueZRatios3_3(techniqueOutput);
     }
}
