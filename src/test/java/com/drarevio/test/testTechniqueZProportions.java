/*
 * Checks TechniqueZProportions through the ITechnique interface on nine cases. All nine share one
 * pair of samples: sizes 52 and 47, proportions 0.48 and 0.28. The cases vary only the null
 * difference (0, 0.10, 0.25), the alternative hypothesis code (0, 1, 2) and alpha (5, 10, 15).
 * Each testTechniqueZProportionsN builds a TechniqueInput with its getData method, passes it to
 * solve on the instance setUp made, and hands the TechniqueOutput to the matching private compare
 * method. The compare methods fetch results by fixed string keys, round each double to four
 * decimals and require exact equality.
 */
package com.drarevio.test;

import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.TechniqueZProportions;
import com.drarevio.stat.VariableSets;

import java.util.Hashtable;

import junit.framework.Assert;
import junit.framework.TestCase;

public class testTechniqueZProportions extends TestCase {
	/**
	 * Holds the technique under test, typed as the interface so the cases reach it only through
	 * solve. setUp replaces it before every test method, so no result or internal state of one
	 * case can leak into another.
	 */
	private ITechnique technique = null;

/**
 * JUnit 3 passes the test method name here, and TestCase uses it to decide which testXxx method
 * this instance runs.
 */
public testTechniqueZProportions(String name) {
	super(name);
}
/**
 * Runs every public no-argument test method of this class in the console runner, so the tests can
 * be run from a plain main.
 */
public static void main(java.lang.String[] args) {
	junit.textui.TestRunner.run(testTechniqueZProportions.class);
}
/**
 * JUnit calls this before each test method, so every case solves on a freshly constructed
 * TechniqueZProportions.
 */
protected void setUp() {
	technique = new TechniqueZProportions();
}
/**
 * Builds the input for case 1: null difference 0, alternative code 0 and alpha 5. The expected
 * results treat this as a two-sided test at 95 percent confidence.
 */
public TechniqueInput getDataTechniqueZProportions1() {

	VariableSets vsData = new VariableSets();
	// The keys are the exact strings the technique is handed. new String makes distinct objects,
	// but Hashtable matches keys by equals, so lookups with plain literals still find them.
	// Hashtable rejects null keys and values, so every entry must carry a real object.
	Hashtable htVariables = new Hashtable();
	htVariables.put(new String("Nombre Grupo 1"), new String("Tratados"));
	htVariables.put(new String("Nombre Grupo 2"), new String("No Tratados"));
	// The compare methods expect the sizes back as Integer and the proportions as Double, so these
	// wrapper types are kept consistent across all nine builders.
	htVariables.put(new String("Tamaño Grupo 1"), new Integer(52));
	htVariables.put(new String("Tamaño Grupo 2"), new Integer(47));
	htVariables.put(new String("Proporción Grupo 1"), new Double(0.48));
	htVariables.put(new String("Proporción Grupo 2"), new Double(0.28));

	// The filled table travels to solve only inside this VariableSets, which the TechniqueInput
	// below carries.
	vsData.setVariableSets(htVariables);

	TechniqueInput technique = new TechniqueInput();
	// Name and type are set identically in all nine builders, so only the three options below
	// distinguish the cases.
	technique.setTechniqueName("technique Z Proportions");
	technique.setTechniqueType("quantitative");
	technique.setVariables(vsData);
	
	// The hypothesised value of p1 - p2. With exactly 0, the expected contrast statistic of this
	// case comes from a pooled standard error; see the compare method.
	technique.setOption("Null Hypothesis", new Double(0.00));	
	// The alternative is passed as an Integer code rather than a Double. Codes 0, 1 and 2 are the
	// only values these tests exercise.
	technique.setOption("Alternative Hypothesis", new Integer(0));	
	// 05.00 is the double 5.0: a literal with a decimal point is always decimal, so the leading
	// zero does not make it octal. Alpha is given in percent, and the output reports the
	// confidence 100 - 5 = 95 under the same key.
	technique.setOption("Alpha", new Double(05.00));
	
	return technique;
}
/**
 * Asserts every result of case 1. Each double is scaled by 10000, rounded to a long, divided by
 * 10000.0 and compared with delta 0.0. This only works because that division yields the same
 * double as the four-decimal literal. Example: 0.09534 * 10000 = 953.4, which rounds to 953 and
 * gives 0.0953.
 */
private void compareResultTechniqueZProportions1(TechniqueOutput toData) {
	String strDataExpectedGroupOneName = "Tratados";
	String strDataExpectedGroupTwoName = "No Tratados";
	int intDataExpectedSizeGroupOne = 52;
	int intDataExpectedSizeGroupTwo = 47;
	double dblDataExpectedProportionGroupOne = 0.48;
	double dblDataExpectedProportionGroupTwo = 0.28;
	// Per-group standard errors sqrt(p(1 - p) / n): sqrt(0.48 * 0.52 / 52) = sqrt(0.0048) ≈
	// 0.0693, and sqrt(0.28 * 0.72 / 47) ≈ sqrt(0.004289) ≈ 0.0655.
	double dblDataExpectedStandarErrorProportionGroupOne = 0.0693;
	double dblDataExpectedStandarErrorProportionGroupTwo = 0.0655;
	// The standard error of the difference combines the two variances: sqrt(0.0048 + 0.004289) ≈
	// 0.09534, which rounds to 0.0953. The difference itself is 0.48 - 0.28 = 0.2.
	double dblDataExpectedStandarErrorDifferenceProportion = 0.0953;
	double dblDataExpectedDifferenceProportion = 0.2;
	// Two-sided half-width at 95 percent is 1.96 * 0.09534 ≈ 0.1869. That puts the limits at 0.2 -
	// 0.1869 = 0.0131 and 0.2 + 0.1869 = 0.3869.
	double dblDataExpectedIntervalSize = 0.1869;
	double dblDataExpectedNullHypothesis = 0;
	double dblDataExpectedAlpha = 95;
	double dblDataExpectedLowerLimit = 0.0131;
	double dblDataExpectedUpperLimit = 0.3869;
	// With null 0, this value matches a pooled proportion (24.96 + 13.16) / 99 ≈ 0.3851. The
	// pooled error is sqrt(0.3851 * 0.6149 * (1/52 + 1/47)) ≈ 0.09794, and 0.2 / 0.09794 ≈ 2.0421.
	// Dividing by the 0.0953 asserted above would give about 2.098 instead.
	double dblDataExpectedContrastStatistic = 2.0421;
	// Two-tailed p-value from the standard normal CDF Phi: 2 * (1 - Phi(2.0421)) ≈ 2 * 0.0206 =
	// 0.0411.
	double dblDataExpectedPValue = 0.0411;

	// Names and sizes are compared exactly. They must come back unchanged from the input table,
	// now under the English result keys.
	Assert.assertEquals(strDataExpectedGroupOneName, (String)toData.getResultValue("Group's one name"));
	Assert.assertEquals(strDataExpectedGroupTwoName, (String)toData.getResultValue("Group's two name"));
	// The casts assume the output stores sizes as Integer and every other number as Double. A
	// different wrapper type would throw ClassCastException before the assertion runs.
	Assert.assertEquals(intDataExpectedSizeGroupOne, ((Integer)toData.getResultValue("Size Group One")).intValue());
	Assert.assertEquals(intDataExpectedSizeGroupTwo, ((Integer)toData.getResultValue("Size Group Two")).intValue());
	// Math.round rounds halves toward positive infinity. This matters only for the negative
	// statistics of cases 3, 6 and 9, and none of them lands on a tie.
	Assert.assertEquals(dblDataExpectedProportionGroupOne, (Math.round(((Double)toData.getResultValue("Proportion Group One")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedProportionGroupTwo, (Math.round(((Double)toData.getResultValue("Proportion Group Two")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedStandarErrorProportionGroupOne, (Math.round(((Double)toData.getResultValue("Standar Error Proportion Group One")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedStandarErrorProportionGroupTwo, (Math.round(((Double)toData.getResultValue("Standar Error Proportion Group Two")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedStandarErrorDifferenceProportion, (Math.round(((Double)toData.getResultValue("Standar Error Difference Proportion")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedDifferenceProportion, (Math.round(((Double)toData.getResultValue("Difference Proportion")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedIntervalSize, (Math.round(((Double)toData.getResultValue("Interval Size")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedNullHypothesis, (Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedAlpha, (Math.round(((Double)toData.getResultValue("Alpha")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedLowerLimit, (Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedUpperLimit, (Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedContrastStatistic, (Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedPValue, (Math.round(((Double)toData.getResultValue("P Value")).doubleValue() * 10000)) / 10000.0, 0.0);
}
/**
 * Case 1 runs build, solve, compare in that order. solve is called once on the setUp instance, and
 * any failing assertion in the compare method fails this test.
 */
public void testTechniqueZProportions1() {
	TechniqueInput techniqueInput = getDataTechniqueZProportions1();
	TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
	compareResultTechniqueZProportions1(techniqueOutput); 
}
/**
 * Case 2 keeps the samples of case 1 and changes only the options: null difference 0.10, two-sided
 * code 0, alpha 10.
 */
public TechniqueInput getDataTechniqueZProportions2() {

	VariableSets vsData = new VariableSets();
	Hashtable htVariables = new Hashtable();
	htVariables.put(new String("Nombre Grupo 1"), new String("Tratados"));
	htVariables.put(new String("Nombre Grupo 2"), new String("No Tratados"));
	htVariables.put(new String("Tamaño Grupo 1"), new Integer(52));
	htVariables.put(new String("Tamaño Grupo 2"), new Integer(47));
	htVariables.put(new String("Proporción Grupo 1"), new Double(0.48));
	htVariables.put(new String("Proporción Grupo 2"), new Double(0.28));

	vsData.setVariableSets(htVariables);

	TechniqueInput technique = new TechniqueInput();
	technique.setTechniqueName("technique Z Proportions");
	technique.setTechniqueType("quantitative");
	technique.setVariables(vsData);
	
	// A nonzero null difference. From here on the expected statistic is the unpooled one,
	// (difference - null) / 0.0953.
	technique.setOption("Null Hypothesis", new Double(0.10));	
	technique.setOption("Alternative Hypothesis", new Integer(0));	
	// Alpha 10 percent, expected back as a confidence of 90.
	technique.setOption("Alpha", new Double(10.00));
	
	return technique;
}
/**
 * Asserts case 2. Proportions, standard errors and the difference repeat case 1 exactly, because
 * only the options changed.
 */
private void compareResultTechniqueZProportions2(TechniqueOutput toData) {
	String strDataExpectedGroupOneName = "Tratados";
	String strDataExpectedGroupTwoName = "No Tratados";
	int intDataExpectedSizeGroupOne = 52;
	int intDataExpectedSizeGroupTwo = 47;
	double dblDataExpectedProportionGroupOne = 0.48;
	double dblDataExpectedProportionGroupTwo = 0.28;
	double dblDataExpectedStandarErrorProportionGroupOne = 0.0693;
	double dblDataExpectedStandarErrorProportionGroupTwo = 0.0655;
	double dblDataExpectedStandarErrorDifferenceProportion = 0.0953;
	double dblDataExpectedDifferenceProportion = 0.2;
	// Two-sided at 90 percent: 1.645 * 0.09534 ≈ 0.1568. The limits are therefore 0.2 - 0.1568 =
	// 0.0432 and 0.2 + 0.1568 = 0.3568.
	double dblDataExpectedIntervalSize = 0.1568;
	double dblDataExpectedNullHypothesis = 0.1;
	double dblDataExpectedAlpha = 90;
	double dblDataExpectedLowerLimit = 0.0432;
	double dblDataExpectedUpperLimit = 0.3568;
	// (0.2 - 0.10) / 0.09534 ≈ 1.0489, using the unpooled 0.0953. The pooled 0.0979 would give
	// about 1.021 instead.
	double dblDataExpectedContrastStatistic = 1.0489;
	// Two-tailed: 2 * (1 - Phi(1.0489)) ≈ 2 * 0.1471 = 0.2942.
	double dblDataExpectedPValue = 0.2942;

	Assert.assertEquals(strDataExpectedGroupOneName, (String)toData.getResultValue("Group's one name"));
	Assert.assertEquals(strDataExpectedGroupTwoName, (String)toData.getResultValue("Group's two name"));
	Assert.assertEquals(intDataExpectedSizeGroupOne, ((Integer)toData.getResultValue("Size Group One")).intValue());
	Assert.assertEquals(intDataExpectedSizeGroupTwo, ((Integer)toData.getResultValue("Size Group Two")).intValue());
	Assert.assertEquals(dblDataExpectedProportionGroupOne, (Math.round(((Double)toData.getResultValue("Proportion Group One")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedProportionGroupTwo, (Math.round(((Double)toData.getResultValue("Proportion Group Two")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedStandarErrorProportionGroupOne, (Math.round(((Double)toData.getResultValue("Standar Error Proportion Group One")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedStandarErrorProportionGroupTwo, (Math.round(((Double)toData.getResultValue("Standar Error Proportion Group Two")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedStandarErrorDifferenceProportion, (Math.round(((Double)toData.getResultValue("Standar Error Difference Proportion")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedDifferenceProportion, (Math.round(((Double)toData.getResultValue("Difference Proportion")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedIntervalSize, (Math.round(((Double)toData.getResultValue("Interval Size")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedNullHypothesis, (Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedAlpha, (Math.round(((Double)toData.getResultValue("Alpha")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedLowerLimit, (Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedUpperLimit, (Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedContrastStatistic, (Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedPValue, (Math.round(((Double)toData.getResultValue("P Value")).doubleValue() * 10000)) / 10000.0, 0.0);
}
/**
 * Same build, solve and compare sequence as case 1, with the case 2 data and expectations.
 */
public void testTechniqueZProportions2() 
{
	TechniqueInput techniqueInput = getDataTechniqueZProportions2();
	TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
	compareResultTechniqueZProportions2(techniqueOutput); 
}
/**
 * Case 3 uses null difference 0.25, two-sided code 0 and alpha 15.
 */
public TechniqueInput getDataTechniqueZProportions3() {

	VariableSets vsData = new VariableSets();
	Hashtable htVariables = new Hashtable();
	htVariables.put(new String("Nombre Grupo 1"), new String("Tratados"));
	htVariables.put(new String("Nombre Grupo 2"), new String("No Tratados"));
	htVariables.put(new String("Tamaño Grupo 1"), new Integer(52));
	htVariables.put(new String("Tamaño Grupo 2"), new Integer(47));
	htVariables.put(new String("Proporción Grupo 1"), new Double(0.48));
	htVariables.put(new String("Proporción Grupo 2"), new Double(0.28));

	vsData.setVariableSets(htVariables);

	TechniqueInput technique = new TechniqueInput();
	technique.setTechniqueName("technique Z Proportions");
	technique.setTechniqueType("quantitative");
	technique.setVariables(vsData);
	
	// 0.25 lies above the observed difference 0.2, so this case covers a negative contrast
	// statistic.
	technique.setOption("Null Hypothesis", new Double(0.25));	
	technique.setOption("Alternative Hypothesis", new Integer(0));	
	// Alpha 15 percent, expected back as 85. The three alpha values 5, 10 and 15 are all
	// percentages.
	technique.setOption("Alpha", new Double(15.00));
	
	return technique;
}
/**
 * Asserts case 3, the two-sided case with a negative statistic.
 */
private void compareResultTechniqueZProportions3(TechniqueOutput toData) {
	String strDataExpectedGroupOneName = "Tratados";
	String strDataExpectedGroupTwoName = "No Tratados";
	int intDataExpectedSizeGroupOne = 52;
	int intDataExpectedSizeGroupTwo = 47;
	double dblDataExpectedProportionGroupOne = 0.48;
	double dblDataExpectedProportionGroupTwo = 0.28;
	double dblDataExpectedStandarErrorProportionGroupOne = 0.0693;
	double dblDataExpectedStandarErrorProportionGroupTwo = 0.0655;
	double dblDataExpectedStandarErrorDifferenceProportion = 0.0953;
	double dblDataExpectedDifferenceProportion = 0.2;
	// Two-sided at 85 percent uses the 0.075 upper-tail quantile ≈ 1.4395. Then 1.4395 * 0.09534 ≈
	// 0.1372, giving limits 0.0628 and 0.3372.
	double dblDataExpectedIntervalSize = 0.1372;
	double dblDataExpectedNullHypothesis = 0.25;
	double dblDataExpectedAlpha = 85;
	double dblDataExpectedLowerLimit = 0.0628;
	double dblDataExpectedUpperLimit = 0.3372;
	// (0.2 - 0.25) / 0.09534 ≈ -0.5244. Scaled by 10000 this is about -5244.4, which Math.round
	// takes to -5244.
	double dblDataExpectedContrastStatistic = -0.5244;
	// Two-tailed for a negative statistic doubles the lower tail: 2 * Phi(-0.5244) ≈ 2 * 0.3 =
	// 0.6.
	double dblDataExpectedPValue = 0.6;

	Assert.assertEquals(strDataExpectedGroupOneName, (String)toData.getResultValue("Group's one name"));
	Assert.assertEquals(strDataExpectedGroupTwoName, (String)toData.getResultValue("Group's two name"));
	Assert.assertEquals(intDataExpectedSizeGroupOne, ((Integer)toData.getResultValue("Size Group One")).intValue());
	Assert.assertEquals(intDataExpectedSizeGroupTwo, ((Integer)toData.getResultValue("Size Group Two")).intValue());
	Assert.assertEquals(dblDataExpectedProportionGroupOne, (Math.round(((Double)toData.getResultValue("Proportion Group One")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedProportionGroupTwo, (Math.round(((Double)toData.getResultValue("Proportion Group Two")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedStandarErrorProportionGroupOne, (Math.round(((Double)toData.getResultValue("Standar Error Proportion Group One")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedStandarErrorProportionGroupTwo, (Math.round(((Double)toData.getResultValue("Standar Error Proportion Group Two")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedStandarErrorDifferenceProportion, (Math.round(((Double)toData.getResultValue("Standar Error Difference Proportion")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedDifferenceProportion, (Math.round(((Double)toData.getResultValue("Difference Proportion")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedIntervalSize, (Math.round(((Double)toData.getResultValue("Interval Size")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedNullHypothesis, (Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedAlpha, (Math.round(((Double)toData.getResultValue("Alpha")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedLowerLimit, (Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedUpperLimit, (Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedContrastStatistic, (Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedPValue, (Math.round(((Double)toData.getResultValue("P Value")).doubleValue() * 10000)) / 10000.0, 0.0);
}
/**
 * Runs case 3 through the same three steps.
 */
public void testTechniqueZProportions3() 
{
	TechniqueInput techniqueInput = getDataTechniqueZProportions3();
	TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
	compareResultTechniqueZProportions3(techniqueOutput); 
}
/**
 * Case 4 has the options of case 1 except alternative code 1.
 */
public TechniqueInput getDataTechniqueZProportions4() {

	VariableSets vsData = new VariableSets();
	Hashtable htVariables = new Hashtable();
	htVariables.put(new String("Nombre Grupo 1"), new String("Tratados"));
	htVariables.put(new String("Nombre Grupo 2"), new String("No Tratados"));
	htVariables.put(new String("Tamaño Grupo 1"), new Integer(52));
	htVariables.put(new String("Tamaño Grupo 2"), new Integer(47));
	htVariables.put(new String("Proporción Grupo 1"), new Double(0.48));
	htVariables.put(new String("Proporción Grupo 2"), new Double(0.28));

	vsData.setVariableSets(htVariables);

	TechniqueInput technique = new TechniqueInput();
	technique.setTechniqueName("technique Z Proportions");
	technique.setTechniqueType("quantitative");
	technique.setVariables(vsData);
	
	technique.setOption("Null Hypothesis", new Double(0.00));	
	// Code 1: the expected results hold only an upper limit, and the p-value comes from the lower
	// tail.
	technique.setOption("Alternative Hypothesis", new Integer(1));	
	technique.setOption("Alpha", new Double(05.00));
	
	return technique;
}
/**
 * Asserts case 4. Lower Limit is not asserted for code 1, so whatever the output holds under that
 * key does not affect this test.
 */
private void compareResultTechniqueZProportions4(TechniqueOutput toData) {
	String strDataExpectedGroupOneName = "Tratados";
	String strDataExpectedGroupTwoName = "No Tratados";
	int intDataExpectedSizeGroupOne = 52;
	int intDataExpectedSizeGroupTwo = 47;
	double dblDataExpectedProportionGroupOne = 0.48;
	double dblDataExpectedProportionGroupTwo = 0.28;
	double dblDataExpectedStandarErrorProportionGroupOne = 0.0693;
	double dblDataExpectedStandarErrorProportionGroupTwo = 0.0655;
	double dblDataExpectedStandarErrorDifferenceProportion = 0.0953;
	double dblDataExpectedDifferenceProportion = 0.2;
	// One-sided at 95 percent uses 1.645 instead of 1.96: 1.645 * 0.09534 ≈ 0.1568. The upper
	// limit is then 0.2 + 0.1568 = 0.3568.
	double dblDataExpectedIntervalSize = 0.1568;
	double dblDataExpectedNullHypothesis = 0;
	double dblDataExpectedAlpha = 95;
	double dblDataExpectedUpperLimit = 0.3568;
	// The statistic does not depend on the alternative code; it is the same pooled 2.0421 as in
	// case 1.
	double dblDataExpectedContrastStatistic = 2.0421;
	// Lower-tail p-value Phi(2.0421) ≈ 0.9794 = 1 - 0.0206. It is large because the observed
	// difference lies above the null while this tail looks below it.
	double dblDataExpectedPValue = 0.9794;

	Assert.assertEquals(strDataExpectedGroupOneName, (String)toData.getResultValue("Group's one name"));
	Assert.assertEquals(strDataExpectedGroupTwoName, (String)toData.getResultValue("Group's two name"));
	Assert.assertEquals(intDataExpectedSizeGroupOne, ((Integer)toData.getResultValue("Size Group One")).intValue());
	Assert.assertEquals(intDataExpectedSizeGroupTwo, ((Integer)toData.getResultValue("Size Group Two")).intValue());
	Assert.assertEquals(dblDataExpectedProportionGroupOne, (Math.round(((Double)toData.getResultValue("Proportion Group One")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedProportionGroupTwo, (Math.round(((Double)toData.getResultValue("Proportion Group Two")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedStandarErrorProportionGroupOne, (Math.round(((Double)toData.getResultValue("Standar Error Proportion Group One")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedStandarErrorProportionGroupTwo, (Math.round(((Double)toData.getResultValue("Standar Error Proportion Group Two")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedStandarErrorDifferenceProportion, (Math.round(((Double)toData.getResultValue("Standar Error Difference Proportion")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedDifferenceProportion, (Math.round(((Double)toData.getResultValue("Difference Proportion")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedIntervalSize, (Math.round(((Double)toData.getResultValue("Interval Size")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedNullHypothesis, (Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedAlpha, (Math.round(((Double)toData.getResultValue("Alpha")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedUpperLimit, (Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedContrastStatistic, (Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedPValue, (Math.round(((Double)toData.getResultValue("P Value")).doubleValue() * 10000)) / 10000.0, 0.0);
}
/**
 * Runs case 4 through the same three steps.
 */
public void testTechniqueZProportions4() 
{
	TechniqueInput techniqueInput = getDataTechniqueZProportions4();
	TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
	compareResultTechniqueZProportions4(techniqueOutput); 
}
/**
 * Case 5: null difference 0.10, code 1, alpha 10.
 */
public TechniqueInput getDataTechniqueZProportions5() {

	VariableSets vsData = new VariableSets();
	Hashtable htVariables = new Hashtable();
	htVariables.put(new String("Nombre Grupo 1"), new String("Tratados"));
	htVariables.put(new String("Nombre Grupo 2"), new String("No Tratados"));
	htVariables.put(new String("Tamaño Grupo 1"), new Integer(52));
	htVariables.put(new String("Tamaño Grupo 2"), new Integer(47));
	htVariables.put(new String("Proporción Grupo 1"), new Double(0.48));
	htVariables.put(new String("Proporción Grupo 2"), new Double(0.28));

	vsData.setVariableSets(htVariables);

	TechniqueInput technique = new TechniqueInput();
	technique.setTechniqueName("technique Z Proportions");
	technique.setTechniqueType("quantitative");
	technique.setVariables(vsData);
	
	technique.setOption("Null Hypothesis", new Double(0.10));	
	// Code 1 again, now combined with a nonzero null, so the unpooled statistic meets the
	// lower-tail p-value.
	technique.setOption("Alternative Hypothesis", new Integer(1));	
	technique.setOption("Alpha", new Double(10.00));
	
	return technique;
}
/**
 * Asserts case 5; as with case 4, only the upper limit is checked.
 */
private void compareResultTechniqueZProportions5(TechniqueOutput toData) {
	String strDataExpectedGroupOneName = "Tratados";
	String strDataExpectedGroupTwoName = "No Tratados";
	int intDataExpectedSizeGroupOne = 52;
	int intDataExpectedSizeGroupTwo = 47;
	double dblDataExpectedProportionGroupOne = 0.48;
	double dblDataExpectedProportionGroupTwo = 0.28;
	double dblDataExpectedStandarErrorProportionGroupOne = 0.0693;
	double dblDataExpectedStandarErrorProportionGroupTwo = 0.0655;
	double dblDataExpectedStandarErrorDifferenceProportion = 0.0953;
	double dblDataExpectedDifferenceProportion = 0.2;
	// One-sided at 90 percent: 1.2816 * 0.09534 ≈ 0.1222, giving an upper limit of 0.2 + 0.1222 =
	// 0.3222.
	double dblDataExpectedIntervalSize = 0.1222;
	double dblDataExpectedNullHypothesis = 0.1;
	double dblDataExpectedAlpha = 90;
	double dblDataExpectedUpperLimit = 0.3222;
	// Unpooled, as in case 2: 0.10 / 0.09534 ≈ 1.0489.
	double dblDataExpectedContrastStatistic = 1.0489;
	// Phi(1.0489) ≈ 0.8529, which is 1 - 0.1471.
	double dblDataExpectedPValue = 0.8529;

	Assert.assertEquals(strDataExpectedGroupOneName, (String)toData.getResultValue("Group's one name"));
	Assert.assertEquals(strDataExpectedGroupTwoName, (String)toData.getResultValue("Group's two name"));
	Assert.assertEquals(intDataExpectedSizeGroupOne, ((Integer)toData.getResultValue("Size Group One")).intValue());
	Assert.assertEquals(intDataExpectedSizeGroupTwo, ((Integer)toData.getResultValue("Size Group Two")).intValue());
	Assert.assertEquals(dblDataExpectedProportionGroupOne, (Math.round(((Double)toData.getResultValue("Proportion Group One")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedProportionGroupTwo, (Math.round(((Double)toData.getResultValue("Proportion Group Two")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedStandarErrorProportionGroupOne, (Math.round(((Double)toData.getResultValue("Standar Error Proportion Group One")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedStandarErrorProportionGroupTwo, (Math.round(((Double)toData.getResultValue("Standar Error Proportion Group Two")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedStandarErrorDifferenceProportion, (Math.round(((Double)toData.getResultValue("Standar Error Difference Proportion")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedDifferenceProportion, (Math.round(((Double)toData.getResultValue("Difference Proportion")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedIntervalSize, (Math.round(((Double)toData.getResultValue("Interval Size")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedNullHypothesis, (Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedAlpha, (Math.round(((Double)toData.getResultValue("Alpha")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedUpperLimit, (Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedContrastStatistic, (Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedPValue, (Math.round(((Double)toData.getResultValue("P Value")).doubleValue() * 10000)) / 10000.0, 0.0);
}
/**
 * Runs case 5 through the same three steps.
 */
public void testTechniqueZProportions5() 
{
	TechniqueInput techniqueInput = getDataTechniqueZProportions5();
	TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
	compareResultTechniqueZProportions5(techniqueOutput); 
}
/**
 * Case 6: null difference 0.25, code 1, alpha 15.
 */
public TechniqueInput getDataTechniqueZProportions6() {

	VariableSets vsData = new VariableSets();
	Hashtable htVariables = new Hashtable();
	htVariables.put(new String("Nombre Grupo 1"), new String("Tratados"));
	htVariables.put(new String("Nombre Grupo 2"), new String("No Tratados"));
	htVariables.put(new String("Tamaño Grupo 1"), new Integer(52));
	htVariables.put(new String("Tamaño Grupo 2"), new Integer(47));
	htVariables.put(new String("Proporción Grupo 1"), new Double(0.48));
	htVariables.put(new String("Proporción Grupo 2"), new Double(0.28));

	vsData.setVariableSets(htVariables);

	TechniqueInput technique = new TechniqueInput();
	technique.setTechniqueName("technique Z Proportions");
	technique.setTechniqueType("quantitative");
	technique.setVariables(vsData);
	
	// A null above the observed 0.2 again, so the negative statistic is tested against the lower
	// tail.
	technique.setOption("Null Hypothesis", new Double(0.25));	
	technique.setOption("Alternative Hypothesis", new Integer(1));	
	technique.setOption("Alpha", new Double(15.00));
	
	return technique;
}
/**
 * Asserts case 6; only the upper limit is checked.
 */
private void compareResultTechniqueZProportions6(TechniqueOutput toData) {
	String strDataExpectedGroupOneName = "Tratados";
	String strDataExpectedGroupTwoName = "No Tratados";
	int intDataExpectedSizeGroupOne = 52;
	int intDataExpectedSizeGroupTwo = 47;
	double dblDataExpectedProportionGroupOne = 0.48;
	double dblDataExpectedProportionGroupTwo = 0.28;
	double dblDataExpectedStandarErrorProportionGroupOne = 0.0693;
	double dblDataExpectedStandarErrorProportionGroupTwo = 0.0655;
	double dblDataExpectedStandarErrorDifferenceProportion = 0.0953;
	double dblDataExpectedDifferenceProportion = 0.2;
	// One-sided at 85 percent: 1.0364 * 0.09534 ≈ 0.0988, giving an upper limit of 0.2 + 0.0988 =
	// 0.2988.
	double dblDataExpectedIntervalSize = 0.0988;
	double dblDataExpectedNullHypothesis = 0.25;
	double dblDataExpectedAlpha = 85;
	double dblDataExpectedUpperLimit = 0.2988;
	double dblDataExpectedContrastStatistic = -0.5244;
	// Phi(-0.5244) ≈ 0.3. That is half the two-tailed 0.6 of case 3, because the lower tail is on
	// the statistic's own side.
	double dblDataExpectedPValue = 0.3;

	Assert.assertEquals(strDataExpectedGroupOneName, (String)toData.getResultValue("Group's one name"));
	Assert.assertEquals(strDataExpectedGroupTwoName, (String)toData.getResultValue("Group's two name"));
	Assert.assertEquals(intDataExpectedSizeGroupOne, ((Integer)toData.getResultValue("Size Group One")).intValue());
	Assert.assertEquals(intDataExpectedSizeGroupTwo, ((Integer)toData.getResultValue("Size Group Two")).intValue());
	Assert.assertEquals(dblDataExpectedProportionGroupOne, (Math.round(((Double)toData.getResultValue("Proportion Group One")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedProportionGroupTwo, (Math.round(((Double)toData.getResultValue("Proportion Group Two")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedStandarErrorProportionGroupOne, (Math.round(((Double)toData.getResultValue("Standar Error Proportion Group One")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedStandarErrorProportionGroupTwo, (Math.round(((Double)toData.getResultValue("Standar Error Proportion Group Two")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedStandarErrorDifferenceProportion, (Math.round(((Double)toData.getResultValue("Standar Error Difference Proportion")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedDifferenceProportion, (Math.round(((Double)toData.getResultValue("Difference Proportion")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedIntervalSize, (Math.round(((Double)toData.getResultValue("Interval Size")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedNullHypothesis, (Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedAlpha, (Math.round(((Double)toData.getResultValue("Alpha")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedUpperLimit, (Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedContrastStatistic, (Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedPValue, (Math.round(((Double)toData.getResultValue("P Value")).doubleValue() * 10000)) / 10000.0, 0.0);
}
/**
 * Runs case 6 through the same three steps.
 */
public void testTechniqueZProportions6() 
{
	TechniqueInput techniqueInput = getDataTechniqueZProportions6();
	TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
	compareResultTechniqueZProportions6(techniqueOutput); 
}
/**
 * Case 7: null difference 0, code 2, alpha 5.
 */
public TechniqueInput getDataTechniqueZProportions7() {

	VariableSets vsData = new VariableSets();
	Hashtable htVariables = new Hashtable();
	htVariables.put(new String("Nombre Grupo 1"), new String("Tratados"));
	htVariables.put(new String("Nombre Grupo 2"), new String("No Tratados"));
	htVariables.put(new String("Tamaño Grupo 1"), new Integer(52));
	htVariables.put(new String("Tamaño Grupo 2"), new Integer(47));
	htVariables.put(new String("Proporción Grupo 1"), new Double(0.48));
	htVariables.put(new String("Proporción Grupo 2"), new Double(0.28));

	vsData.setVariableSets(htVariables);

	TechniqueInput technique = new TechniqueInput();
	technique.setTechniqueName("technique Z Proportions");
	technique.setTechniqueType("quantitative");
	technique.setVariables(vsData);
	
	technique.setOption("Null Hypothesis", new Double(0.00));	
	// Code 2: the expected results hold only a lower limit, and the p-value comes from the upper
	// tail.
	technique.setOption("Alternative Hypothesis", new Integer(2));	
	technique.setOption("Alpha", new Double(05.00));
	
	return technique;
}
/**
 * Asserts case 7. Upper Limit is not asserted for code 2.
 */
private void compareResultTechniqueZProportions7(TechniqueOutput toData) {
	String strDataExpectedGroupOneName = "Tratados";
	String strDataExpectedGroupTwoName = "No Tratados";
	int intDataExpectedSizeGroupOne = 52;
	int intDataExpectedSizeGroupTwo = 47;
	double dblDataExpectedProportionGroupOne = 0.48;
	double dblDataExpectedProportionGroupTwo = 0.28;
	double dblDataExpectedStandarErrorProportionGroupOne = 0.0693;
	double dblDataExpectedStandarErrorProportionGroupTwo = 0.0655;
	double dblDataExpectedStandarErrorDifferenceProportion = 0.0953;
	double dblDataExpectedDifferenceProportion = 0.2;
	// Same one-sided width as case 4, 0.1568, but subtracted this time: the lower limit is 0.2 -
	// 0.1568 = 0.0432.
	double dblDataExpectedIntervalSize = 0.1568;
	double dblDataExpectedNullHypothesis = 0;
	double dblDataExpectedAlpha = 95;
	double dblDataExpectedLowerLimit = 0.0432;
	double dblDataExpectedContrastStatistic = 2.0421;
	// Upper-tail p-value 1 - Phi(2.0421) ≈ 0.0206. That is half the two-tailed 0.0411 of case 1,
	// and it adds up with case 4's 0.9794 to 1.
	double dblDataExpectedPValue = 0.0206;

	Assert.assertEquals(strDataExpectedGroupOneName, (String)toData.getResultValue("Group's one name"));
	Assert.assertEquals(strDataExpectedGroupTwoName, (String)toData.getResultValue("Group's two name"));
	Assert.assertEquals(intDataExpectedSizeGroupOne, ((Integer)toData.getResultValue("Size Group One")).intValue());
	Assert.assertEquals(intDataExpectedSizeGroupTwo, ((Integer)toData.getResultValue("Size Group Two")).intValue());
	Assert.assertEquals(dblDataExpectedProportionGroupOne, (Math.round(((Double)toData.getResultValue("Proportion Group One")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedProportionGroupTwo, (Math.round(((Double)toData.getResultValue("Proportion Group Two")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedStandarErrorProportionGroupOne, (Math.round(((Double)toData.getResultValue("Standar Error Proportion Group One")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedStandarErrorProportionGroupTwo, (Math.round(((Double)toData.getResultValue("Standar Error Proportion Group Two")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedStandarErrorDifferenceProportion, (Math.round(((Double)toData.getResultValue("Standar Error Difference Proportion")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedDifferenceProportion, (Math.round(((Double)toData.getResultValue("Difference Proportion")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedIntervalSize, (Math.round(((Double)toData.getResultValue("Interval Size")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedNullHypothesis, (Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedAlpha, (Math.round(((Double)toData.getResultValue("Alpha")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedLowerLimit, (Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedContrastStatistic, (Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedPValue, (Math.round(((Double)toData.getResultValue("P Value")).doubleValue() * 10000)) / 10000.0, 0.0);
}
/**
 * Runs case 7 through the same three steps.
 */
public void testTechniqueZProportions7() 
{
	TechniqueInput techniqueInput = getDataTechniqueZProportions7();
	TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
	compareResultTechniqueZProportions7(techniqueOutput); 
}
/**
 * Case 8: null difference 0.10, code 2, alpha 10.
 */
public TechniqueInput getDataTechniqueZProportions8() {

	VariableSets vsData = new VariableSets();
	Hashtable htVariables = new Hashtable();
	htVariables.put(new String("Nombre Grupo 1"), new String("Tratados"));
	htVariables.put(new String("Nombre Grupo 2"), new String("No Tratados"));
	htVariables.put(new String("Tamaño Grupo 1"), new Integer(52));
	htVariables.put(new String("Tamaño Grupo 2"), new Integer(47));
	htVariables.put(new String("Proporción Grupo 1"), new Double(0.48));
	htVariables.put(new String("Proporción Grupo 2"), new Double(0.28));

	vsData.setVariableSets(htVariables);

	TechniqueInput technique = new TechniqueInput();
	technique.setTechniqueName("technique Z Proportions");
	technique.setTechniqueType("quantitative");
	technique.setVariables(vsData);
	
	technique.setOption("Null Hypothesis", new Double(0.10));	
	// Code 2 with a nonzero null, so the unpooled statistic is tested against the upper tail.
	technique.setOption("Alternative Hypothesis", new Integer(2));	
	technique.setOption("Alpha", new Double(10.00));
	
	return technique;
}
/**
 * Asserts case 8; only the lower limit is checked.
 */
private void compareResultTechniqueZProportions8(TechniqueOutput toData) {
	String strDataExpectedGroupOneName = "Tratados";
	String strDataExpectedGroupTwoName = "No Tratados";
	int intDataExpectedSizeGroupOne = 52;
	int intDataExpectedSizeGroupTwo = 47;
	double dblDataExpectedProportionGroupOne = 0.48;
	double dblDataExpectedProportionGroupTwo = 0.28;
	double dblDataExpectedStandarErrorProportionGroupOne = 0.0693;
	double dblDataExpectedStandarErrorProportionGroupTwo = 0.0655;
	double dblDataExpectedStandarErrorDifferenceProportion = 0.0953;
	double dblDataExpectedDifferenceProportion = 0.2;
	double dblDataExpectedIntervalSize = 0.1222;
	double dblDataExpectedNullHypothesis = 0.1;
	double dblDataExpectedAlpha = 90;
	// 0.2 - 0.1222 = 0.0778, the one-sided 90 percent width of case 5 taken downward.
	double dblDataExpectedLowerLimit = 0.0778;
	double dblDataExpectedContrastStatistic = 1.0489;
	// 1 - Phi(1.0489) ≈ 0.1471. Together with case 5's 0.8529 the pair sums to 1.
	double dblDataExpectedPValue = 0.1471;

	Assert.assertEquals(strDataExpectedGroupOneName, (String)toData.getResultValue("Group's one name"));
	Assert.assertEquals(strDataExpectedGroupTwoName, (String)toData.getResultValue("Group's two name"));
	Assert.assertEquals(intDataExpectedSizeGroupOne, ((Integer)toData.getResultValue("Size Group One")).intValue());
	Assert.assertEquals(intDataExpectedSizeGroupTwo, ((Integer)toData.getResultValue("Size Group Two")).intValue());
	Assert.assertEquals(dblDataExpectedProportionGroupOne, (Math.round(((Double)toData.getResultValue("Proportion Group One")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedProportionGroupTwo, (Math.round(((Double)toData.getResultValue("Proportion Group Two")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedStandarErrorProportionGroupOne, (Math.round(((Double)toData.getResultValue("Standar Error Proportion Group One")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedStandarErrorProportionGroupTwo, (Math.round(((Double)toData.getResultValue("Standar Error Proportion Group Two")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedStandarErrorDifferenceProportion, (Math.round(((Double)toData.getResultValue("Standar Error Difference Proportion")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedDifferenceProportion, (Math.round(((Double)toData.getResultValue("Difference Proportion")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedIntervalSize, (Math.round(((Double)toData.getResultValue("Interval Size")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedNullHypothesis, (Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedAlpha, (Math.round(((Double)toData.getResultValue("Alpha")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedLowerLimit, (Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedContrastStatistic, (Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedPValue, (Math.round(((Double)toData.getResultValue("P Value")).doubleValue() * 10000)) / 10000.0, 0.0);
}
/**
 * Runs case 8 through the same three steps.
 */
public void testTechniqueZProportions8() 
{
	TechniqueInput techniqueInput = getDataTechniqueZProportions8();
	TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
	compareResultTechniqueZProportions8(techniqueOutput); 
}
/**
 * Case 9: null difference 0.25, code 2, alpha 15.
 */
public TechniqueInput getDataTechniqueZProportions9() {

	VariableSets vsData = new VariableSets();
	Hashtable htVariables = new Hashtable();
	htVariables.put(new String("Nombre Grupo 1"), new String("Tratados"));
	htVariables.put(new String("Nombre Grupo 2"), new String("No Tratados"));
	htVariables.put(new String("Tamaño Grupo 1"), new Integer(52));
	htVariables.put(new String("Tamaño Grupo 2"), new Integer(47));
	htVariables.put(new String("Proporción Grupo 1"), new Double(0.48));
	htVariables.put(new String("Proporción Grupo 2"), new Double(0.28));

	vsData.setVariableSets(htVariables);

	TechniqueInput technique = new TechniqueInput();
	technique.setTechniqueName("technique Z Proportions");
	technique.setTechniqueType("quantitative");
	technique.setVariables(vsData);
	
	technique.setOption("Null Hypothesis", new Double(0.25));	
	// Code 2 with the null above the observed difference, so the statistic is negative while the
	// tail tested is the upper one.
	technique.setOption("Alternative Hypothesis", new Integer(2));	
	technique.setOption("Alpha", new Double(15.00));
	
	return technique;
}
/**
 * Asserts case 9; only the lower limit is checked.
 */
private void compareResultTechniqueZProportions9(TechniqueOutput toData) {
	String strDataExpectedGroupOneName = "Tratados";
	String strDataExpectedGroupTwoName = "No Tratados";
	int intDataExpectedSizeGroupOne = 52;
	int intDataExpectedSizeGroupTwo = 47;
	double dblDataExpectedProportionGroupOne = 0.48;
	double dblDataExpectedProportionGroupTwo = 0.28;
	double dblDataExpectedStandarErrorProportionGroupOne = 0.0693;
	double dblDataExpectedStandarErrorProportionGroupTwo = 0.0655;
	double dblDataExpectedStandarErrorDifferenceProportion = 0.0953;
	double dblDataExpectedDifferenceProportion = 0.2;
	double dblDataExpectedIntervalSize = 0.0988;
	double dblDataExpectedNullHypothesis = 0.25;
	double dblDataExpectedAlpha = 85;
	// 0.2 - 0.0988 = 0.1012, which stays below the null value 0.25.
	double dblDataExpectedLowerLimit = 0.1012;
	double dblDataExpectedContrastStatistic = -0.5244;
	// 1 - Phi(-0.5244) ≈ 0.7. Together with case 6's 0.3 the pair sums to 1.
	double dblDataExpectedPValue = 0.7;

	Assert.assertEquals(strDataExpectedGroupOneName, (String)toData.getResultValue("Group's one name"));
	Assert.assertEquals(strDataExpectedGroupTwoName, (String)toData.getResultValue("Group's two name"));
	Assert.assertEquals(intDataExpectedSizeGroupOne, ((Integer)toData.getResultValue("Size Group One")).intValue());
	Assert.assertEquals(intDataExpectedSizeGroupTwo, ((Integer)toData.getResultValue("Size Group Two")).intValue());
	Assert.assertEquals(dblDataExpectedProportionGroupOne, (Math.round(((Double)toData.getResultValue("Proportion Group One")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedProportionGroupTwo, (Math.round(((Double)toData.getResultValue("Proportion Group Two")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedStandarErrorProportionGroupOne, (Math.round(((Double)toData.getResultValue("Standar Error Proportion Group One")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedStandarErrorProportionGroupTwo, (Math.round(((Double)toData.getResultValue("Standar Error Proportion Group Two")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedStandarErrorDifferenceProportion, (Math.round(((Double)toData.getResultValue("Standar Error Difference Proportion")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedDifferenceProportion, (Math.round(((Double)toData.getResultValue("Difference Proportion")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedIntervalSize, (Math.round(((Double)toData.getResultValue("Interval Size")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedNullHypothesis, (Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedAlpha, (Math.round(((Double)toData.getResultValue("Alpha")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedLowerLimit, (Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedContrastStatistic, (Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue() * 10000)) / 10000.0, 0.0);
	Assert.assertEquals(dblDataExpectedPValue, (Math.round(((Double)toData.getResultValue("P Value")).doubleValue() * 10000)) / 10000.0, 0.0);
}
/**
 * Last of the nine cases. Together they pair each alternative code with each of the three null and
 * alpha combinations.
 */
public void testTechniqueZProportions9() 
{
	TechniqueInput techniqueInput = getDataTechniqueZProportions9();
	TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
	compareResultTechniqueZProportions9(techniqueOutput); 
}
}
