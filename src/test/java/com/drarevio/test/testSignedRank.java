/*
 * Checks the SignedRank technique on one fixed 40-value sample against a null value of 107, once
 * for each alternative-hypothesis option 0, 1 and 2. Each test boxes the sample into a Vector,
 * wraps it in a VariableInfo inside a VariableSets, and puts that and the two options into a
 * TechniqueInput, which is passed to solve. Four named results of the returned TechniqueOutput are
 * rounded to four decimals and must equal the expected values exactly. The three tests differ only
 * in the alternative option and in the expected statistic and p-value.
 */
package com.drarevio.test;

import com.drarevio.stat.SignedRank;
import com.drarevio.stat.Stats;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableInfo;
import com.drarevio.stat.VariableSets;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

/**
 * JUnit 3 test case: test methods are found by their "test" prefix and run against the SignedRank
 * made in setUp.
 */
public class testSignedRank extends TestCase {
    // Objects of the tests
    private SignedRank TestRank;

    /**
     * Creates a new testSignedRank object.
     *
     * @param name name of the test
     */
    public testSignedRank(String name) {
        super(name);
    }

    private Stats testStats;

    /**
     * Runs every test of this class with the JUnit text runner, so the class can be started
     * without an IDE.
     */
    public static void main(String[] args) {
        junit.textui.TestRunner.run(testSignedRank.class);
    }

    /**
     * Inicialize the objects of the test
     */
    protected void setUp() {
        // JUnit calls setUp before each test method, so every test works on a new SignedRank and
        // no results carry over between tests.
        TestRank = new SignedRank();
    }

    /**
     * @return the suite with all tests of this class
     */
    public static Test suite() {
        // TestSuite built from the class collects every public method whose name starts with
        // "test".
        return new TestSuite(testSignedRank.class);
    }

    /**
     * Checks the ranks, the contrast statistic and the p-value with alternative hypothesis 0.
     */
    public void testSignedRank0() {
        // The same 40 observations appear in all three tests; only the alternative option changes,
        // so a difference in results comes from that option alone.
        double[] RTA = {
            99, 100, 90, 94, 135, 108, 107, 111, 119, 104, 127, 109, 117, 105,
            125, 107, 112, 89, 97, 105, 109, 99, 100, 100, 130, 127, 107, 110,
            105, 134, 101, 119, 104, 107, 111, 97, 110, 108, 105, 132
        };
        java.util.Vector vVar = new java.util.Vector<>();
        // Expected ranks do not depend on the alternative, so these two values are identical in
        // all three tests.
        double dExpectedRankBelow = 20.0789;
        double dExpectedRankAbove = 16.7353;
        double dExpectedStatistic = -0.7627;
        double dExpectedPvalue = 0.4457;

        // Inserting at index i while the Vector holds exactly i elements appends, so the Vector
        // keeps the array order.
        for (int i = 0; i < RTA.length; i++) {
            vVar.insertElementAt(
                    new Double(RTA[i]),
                    i);
        }

        VariableSets vsInputData = new VariableSets();

        // The Hashtable key is taken from the VariableInfo itself, so key and variable name always
        // agree.
        VariableInfo viInputData = new VariableInfo("Primera variable", vVar,
                "quantitative");
        java.util.Hashtable htInput = new java.util.Hashtable<>();
        htInput.put(viInputData.getVariableName(), viInputData);
        vsInputData.setVariableSets(htInput);

        TechniqueInput tiInput = new TechniqueInput();
        // The null value is passed as a Double and the alternative as an Integer under the option
        // names shown here.
        tiInput.setOption("hipotesis nula", new Double(107));
        tiInput.setOption("hipotesis alternativa", new Integer(0));
        tiInput.setTechniqueName("RankSigned");
        tiInput.setTechniqueType("Quantitative");
        tiInput.setVariables(vsInputData);

        TechniqueOutput toOutput = TestRank.solve(tiInput);

        // floatValue narrows the result before scaling, and Math.round then gives the nearest
        // integer; for example 0.44573 becomes 4457.3, then 4457, then 0.4457. A delta of 0
        // demands an exact match after this rounding.
        Assert.assertEquals(dExpectedRankAbove,
                Math.round(10000 * ((Double) toOutput.getResultValue(
                        "Range above")).floatValue()) / 10000.0, 0);
        Assert.assertEquals(dExpectedRankBelow,
                Math.round(10000 * ((Double) toOutput.getResultValue(
                        "Range below")).floatValue()) / 10000.0, 0);
        Assert.assertEquals(dExpectedStatistic,
                Math.round(10000 * ((Double) toOutput.getResultValue(
                        "Contrast statistic")).floatValue()) / 10000.0, 0);
        Assert.assertEquals(dExpectedPvalue,
                Math.round(10000 * ((Double) toOutput.getResultValue(
                        "p-value")).floatValue()) / 10000.0, 0);
    }

    /**
     * Checks the ranks, the contrast statistic and the p-value with alternative hypothesis 1.
     */
    public void testSignedRank1() {
        double[] RTA = {
            99, 100, 90, 94, 135, 108, 107, 111, 119, 104, 127, 109, 117, 105,
            125, 107, 112, 89, 97, 105, 109, 99, 100, 100, 130, 127, 107, 110,
            105, 134, 101, 119, 104, 107, 111, 97, 110, 108, 105, 132
        };
        java.util.Vector vVar = new java.util.Vector<>();
        double dExpectedRankBelow = 20.0789;
        double dExpectedRankAbove = 16.7353;
        // With alternative 1 the expected statistic has the opposite sign to options 0 and 2,
        // while the ranks stay the same.
        double dExpectedStatistic = 0.7627;
        // 0.7772 plus 0.2228, the p-value expected with option 2, gives exactly 1.
        double dExpectedPvalue = 0.7772;

        for (int i = 0; i < RTA.length; i++) {
            vVar.insertElementAt(
                    new Double(RTA[i]),
                    i);
        }

        VariableSets vsInputData = new VariableSets();

        VariableInfo viInputData = new VariableInfo("Primera variable", vVar,
                "quantitative");
        java.util.Hashtable htInput = new java.util.Hashtable<>();
        htInput.put(viInputData.getVariableName(), viInputData);
        vsInputData.setVariableSets(htInput);

        TechniqueInput tiInput = new TechniqueInput();
        tiInput.setOption("hipotesis nula", new Double(107));
        tiInput.setOption("hipotesis alternativa", new Integer(1));
        tiInput.setTechniqueName("RankSigned");
        tiInput.setTechniqueType("Quantitative");
        tiInput.setVariables(vsInputData);

        TechniqueOutput toOutput = TestRank.solve(tiInput);

        Assert.assertEquals(dExpectedRankAbove,
                Math.round(10000 * ((Double) toOutput.getResultValue(
                        "Range above")).floatValue()) / 10000.0, 0);
        Assert.assertEquals(dExpectedRankBelow,
                Math.round(10000 * ((Double) toOutput.getResultValue(
                        "Range below")).floatValue()) / 10000.0, 0);
        Assert.assertEquals(dExpectedStatistic,
                Math.round(10000 * ((Double) toOutput.getResultValue(
                        "Contrast statistic")).floatValue()) / 10000.0, 0);
        Assert.assertEquals(dExpectedPvalue,
                Math.round(10000 * ((Double) toOutput.getResultValue(
                        "p-value")).floatValue()) / 10000.0, 0);
    }

    /**
     * Checks the ranks, the contrast statistic and the p-value with alternative hypothesis 2.
     */
    public void testSignedRank2() {
        double[] RTA = {
            99, 100, 90, 94, 135, 108, 107, 111, 119, 104, 127, 109, 117, 105,
            125, 107, 112, 89, 97, 105, 109, 99, 100, 100, 130, 127, 107, 110,
            105, 134, 101, 119, 104, 107, 111, 97, 110, 108, 105, 132
        };
        java.util.Vector vVar = new java.util.Vector<>();
        double dExpectedRankBelow = 20.0789;
        double dExpectedRankAbove = 16.7353;
        double dExpectedStatistic = -0.7627;
        // 0.2228 is about half of 0.4457, the p-value expected with option 0 for the same
        // statistic.
        double dExpectedPvalue = 0.2228;

        for (int i = 0; i < RTA.length; i++) {
            vVar.insertElementAt(
                    new Double(RTA[i]),
                    i);
        }

        VariableSets vsInputData = new VariableSets();

        VariableInfo viInputData = new VariableInfo("Primera variable", vVar,
                "quantitative");
        java.util.Hashtable htInput = new java.util.Hashtable<>();
        htInput.put(viInputData.getVariableName(), viInputData);
        vsInputData.setVariableSets(htInput);

        TechniqueInput tiInput = new TechniqueInput();
        tiInput.setOption("hipotesis nula", new Double(107));
        tiInput.setOption("hipotesis alternativa", new Integer(2));
        tiInput.setTechniqueName("RankSigned");
        tiInput.setTechniqueType("Quantitative");
        tiInput.setVariables(vsInputData);

        TechniqueOutput toOutput = TestRank.solve(tiInput);

        Assert.assertEquals(dExpectedRankAbove,
                Math.round(10000 * ((Double) toOutput.getResultValue(
                        "Range above")).floatValue()) / 10000.0, 0);
        Assert.assertEquals(dExpectedRankBelow,
                Math.round(10000 * ((Double) toOutput.getResultValue(
                        "Range below")).floatValue()) / 10000.0, 0);
        Assert.assertEquals(dExpectedStatistic,
                Math.round(10000 * ((Double) toOutput.getResultValue(
                        "Contrast statistic")).floatValue()) / 10000.0, 0);
        Assert.assertEquals(dExpectedPvalue,
                Math.round(10000 * ((Double) toOutput.getResultValue(
                        "p-value")).floatValue()) / 10000.0, 0);
    }
}
