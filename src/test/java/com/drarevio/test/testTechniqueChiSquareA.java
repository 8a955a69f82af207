/*
 * Checks TechniqueChiSquareA against fixed expected results for one ten-value sample, across 27
 * combinations of null value (1, 1.6, 0.6), alternative code (0, 1, 2) and alpha percentage (5, 1,
 * 10). Each test gets a TechniqueInput from a getDataChiSquareA…() builder, which wraps a sample
 * from getDataSquareA1, A2 or A3 under the key "Variable" and sets three options. The test then
 * calls solve on the ITechnique that setUp creates before every test, and hands the
 * TechniqueOutput to the matching compare… method. That method rounds every double to four
 * decimals and requires exact equality.
 */
package com.drarevio.test;

import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueChiSquareA;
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
 * JUnit 3 finds tests by reflection: each public void no-argument method whose name starts with
 * "test" runs on its own instance, so dropping that prefix from a testTechniqueStatistics… name
 * silently removes the case from the suite. The first digit of a case number is the alternative
 * code plus one (1_x uses code 0, 2_x code 1, 3_x code 2). Within a group, x runs through null
 * value 1, 1.6, 0.6, and for each null value alpha takes 5, 1 and 10 in that order.
 */
public class testTechniqueChiSquareA extends TestCase {

	/**
	 * Typed as the interface, so the tests reach the solver only through solve. It is reassigned
	 * in setUp, so anything a solve call leaves inside the object is never seen by the next test.
	 */
	private ITechnique technique;

	/**
	 * Holds the Class object that main looks up through classForName. It is static and starts
	 * null, so only the first call to main performs the lookup.
	 */
	static Class testClass;

	/**
	 * JUnit 3 creates one instance per test method and passes that method's name here; TestCase
	 * uses the name to choose which method runTest invokes.
	 */
	public testTechniqueChiSquareA(String name) {
		super(name);
	}

	/**
	 * Runs the whole class from the command line: TestRunner.run builds a suite from the class's
	 * test methods and prints the results to standard output.
	 */
	public static void main(String[] args) {
		// The conditional assigns testClass on first use and reuses it afterwards. The lookup goes
		// by a fully qualified name string, so moving or renaming the class without changing this
		// literal makes classForName throw NoClassDefFoundError.
		TestRunner.run(testClass == null ? (testClass = classForName("com.drarevio.test.testTechniqueChiSquareA")) : testClass);
	}

	/**
	 * Runs before each test method. Creating a new TechniqueChiSquareA every time keeps each
	 * result independent of the order in which JUnit runs the methods.
	 */
	protected void setUp() {
		this.technique = new TechniqueChiSquareA();
	}

	/**
	 * Builds the sample every 1_x case uses: four 1s and six 2s. Worked numbers behind the shared
	 * expectations: n = 10, sum 16, mean 1.6. The squared deviations are 0.36 four times and 0.16
	 * six times, for a total of 2.4; dividing by n − 1 = 9 gives variance 0.2667 and standard
	 * deviation 0.5164. That total of 2.4 feeds every statistic and limit asserted in this file,
	 * so changing any element changes all of them.
	 */
	private VariableInfo getDataSquareA1() {

		VariableInfo viData = null;

		Vector vtrData = new Vector();

		// The values are boxed as Integer. The expected Average of 1.6, rather than the 1 that 16
		// / 10 would give in integer arithmetic, shows the mean has to come out as a
		// floating-point value.
		vtrData.addElement(new Integer(1));
		vtrData.addElement(new Integer(1));
		vtrData.addElement(new Integer(1));
		vtrData.addElement(new Integer(1));
		vtrData.addElement(new Integer(2));
		vtrData.addElement(new Integer(2));
		vtrData.addElement(new Integer(2));
		vtrData.addElement(new Integer(2));
		vtrData.addElement(new Integer(2));
		vtrData.addElement(new Integer(2));

		// The name "RTA" is expected back as the "Name Variable First" result in every compare
		// method, so the output has to carry the input variable's name through.
		viData = new VariableInfo("RTA",
				vtrData,
				"quantative");

		return viData;
	}

	/**
	 * Input for case 1_1: null value 1, alternative code 0, alpha 5. The wrapping goes
	 * VariableInfo into a Hashtable, then into VariableSets, then into TechniqueInput. All 27
	 * builders repeat this wrapping word for word; only the three option values differ.
	 */
	private TechniqueInput getDataChiSquareA1_1() {

		VariableSets vsData = new VariableSets();
		// Raw Hashtable, the type that VariableSets.setVariableSets is given here; it receives
		// exactly one entry, the sample.
		Hashtable htVariables = new Hashtable();

		VariableInfo viData = getDataSquareA1();

		// Every builder in this file stores its sample under this same key string.
		htVariables.put("Variable",viData);

		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new TechniqueInput();
		// The name and type strings are identical in all 27 builders, so no case varies them.
		technique.setTechniqueName("technique chi square A");
		technique.setTechniqueType("quantitative");

		technique.setVariables(vsData);

		// The null value is compared with the sample's spread as a standard deviation. The
		// expected Contrast Statistic of 2.4 equals the squared-deviation total 2.4 divided by 1²,
		// not by 1 alone; null values 1.6 and 0.6 give 0.9375 and 6.6667 for the same reason.
		technique.setOption("Null Hypothesis",new Double(1));
		// Code 0 is the two-sided alternative. Its expectations report both Lower Limit and Upper
		// Limit, and its p-values are twice the code-1 values for the same statistic.
		technique.setOption("Alternative Hypothesis",new Integer(0));
		// Alpha is given in percent: with 5 here, the compare method expects "Alpha" back as 100 −
		// 5 = 95 and limits that match a 95% two-sided interval.
		technique.setOption("Alpha",new Double(5));

		return technique;
	}

	/**
	 * Expected results for case 1_1. Each double is read by key, cast to Double, rounded to four
	 * decimals and compared with a delta of 0.0. Each expected constant must therefore equal the
	 * rounded value exactly. A value stored under another boxed type ends the test with a
	 * ClassCastException rather than an assertion failure.
	 */
	private void compareResultTechniqueChiSquareA1_1(TechniqueOutput toData) {
		String strDataExpectedNameVariableFirst = "RTA";
		int intDataExpectedSize = 10;
		double dblDataExpectedAverage = 1.6;
		// Degrees of freedom are n − 1: 10 − 1 = 9, the same in every case.
		int intDataExpectedLibertyDegree = 9;
		// The two-sided p-value 0.0331 is twice the one-sided 0.0165 expected in case 2_1 for the
		// same statistic. Both are consistent with the lower-tail chi-square probability at 2.4
		// with 9 degrees of freedom.
		double dblDataExpectedPValue = 0.0331;
		double dblDataExpectedContrastStatistic = 2.4;
		double dblDataExpectedTypicalDeviation = 0.5164;
		double dblDataExpectedNullHypothesis = 1;
		double dblDataExpectedAlpha = 5;
		// The two-sided 95% limits are consistent with sqrt(2.4 / q) for chi-square quantiles with
		// 9 degrees of freedom. Lower: 2.4 / 19.023 = 0.12617, whose root is 0.3552. The limits
		// bound the standard deviation, not the variance, and they do not involve the null value.
		double dblDataExpectedLowerLimit = 0.3552;
		// Upper: 2.4 / 2.700 = 0.88876, whose root 0.94274 rounds to 0.9427. The null value 1 lies
		// above this bound, in line with the p-value 0.0331 being below 0.05.
		double dblDataExpectedUpperLimit = 0.9427;

		// Compared as a String. The cast throws ClassCastException if the output holds any other
		// type under this key.
		Assert.assertEquals(strDataExpectedNameVariableFirst, (String)toData.getResultValue("Name Variable First"));
		// Size and Liberty Degree are unboxed from Integer. If the solver stored them as Double,
		// the cast would throw instead of comparing.
		Assert.assertEquals(intDataExpectedSize, ((Integer)toData.getResultValue("Size")).intValue());
		// Every double goes through this pattern: x * 10000 is rounded to a long, then divided by
		// 10000.0. For the mean, 1.6000000000000001 becomes 16000 and then 1.6. The delta of 0.0
		// therefore absorbs floating-point noise below half of the fourth decimal and nothing
		// larger.
		Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(intDataExpectedLibertyDegree, ((Integer)toData.getResultValue("Liberty Degree")).intValue());
		Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedContrastStatistic, Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0, 0.0);
		// The null value is expected back unchanged: 1 in, 1.0 out after rounding.
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0, 0.0);
		// The reported "Alpha" is the confidence level, not the input: 100 − 5 = 95.
		Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000.0, 0.0);

	}

	/**
	 * Case 1_1: build the input, solve once on the instance from setUp, then check every reported
	 * value.
	 */
	public void testTechniqueStatistics1_1() {
		TechniqueInput techniqueInput = getDataChiSquareA1_1();
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

		compareResultTechniqueChiSquareA1_1(techniqueOutput);
	}


	/**
	 * Input for case 1_2: same sample and null value as 1_1, still two-sided, with alpha lowered
	 * to 1.
	 */
	private TechniqueInput getDataChiSquareA1_2() {

		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();

		VariableInfo viData = getDataSquareA1();

		htVariables.put("Variable",viData);

		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("technique chi square A");
		technique.setTechniqueType("quantitative");

		technique.setVariables(vsData);

		technique.setOption("Null Hypothesis",new Double(1));
		technique.setOption("Alternative Hypothesis",new Integer(0));
		// Alpha 1 asks for a 99% interval, which widens both limits compared with 1_1.
		technique.setOption("Alpha",new Double(1));

		return technique;
	}

	/**
	 * Expected results for case 1_2. The statistic 2.4 and the p-value 0.0331 equal those of 1_1,
	 * since neither depends on alpha; only Alpha and the two limits change.
	 */
	private void compareResultTechniqueChiSquareA1_2(TechniqueOutput toData) {
		String strDataExpectedNameVariableFirst = "RTA";
		int intDataExpectedSize = 10;
		double dblDataExpectedAverage = 1.6;
		int intDataExpectedLibertyDegree = 9;
		double dblDataExpectedPValue = 0.0331;
		double dblDataExpectedContrastStatistic = 2.4;
		double dblDataExpectedTypicalDeviation = 0.5164;
		double dblDataExpectedNullHypothesis = 1;
		double dblDataExpectedAlpha = 1;
		// Lower limit sqrt(2.4 / 23.589) = 0.31897, which rounds to 0.3190. It is written as 0.319
		// because 0.3190 and 0.319 are the same double.
		double dblDataExpectedLowerLimit = 0.319;
		// Upper limit sqrt(2.4 / 1.735) = 1.17616, which rounds to 1.1762. It is wider than 0.9427
		// from 1_1 because 99% coverage needs a wider interval than 95%.
		double dblDataExpectedUpperLimit = 1.1762;

		Assert.assertEquals(strDataExpectedNameVariableFirst, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(intDataExpectedSize, ((Integer)toData.getResultValue("Size")).intValue());
		Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(intDataExpectedLibertyDegree, ((Integer)toData.getResultValue("Liberty Degree")).intValue());
		Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedContrastStatistic, Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0, 0.0);
		// Expected reported level: 100 − 1 = 99.
		Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000.0, 0.0);

	}

	/**
	 * Case 1_2. Passing together with 1_1 and 1_3 shows that alpha moves only the limits and the
	 * reported level.
	 */
	public void testTechniqueStatistics1_2() {
		TechniqueInput techniqueInput = getDataChiSquareA1_2();
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

		compareResultTechniqueChiSquareA1_2(techniqueOutput);
	}


	/**
	 * Input for case 1_3: null value 1, two-sided, alpha 10.
	 */
	private TechniqueInput getDataChiSquareA1_3() {

		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();

		VariableInfo viData = getDataSquareA1();

		htVariables.put("Variable",viData);

		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("technique chi square A");
		technique.setTechniqueType("quantitative");

		technique.setVariables(vsData);

		technique.setOption("Null Hypothesis",new Double(1));
		technique.setOption("Alternative Hypothesis",new Integer(0));
		// Alpha 10 means a 90% interval, the narrowest of the three levels used in this file.
		technique.setOption("Alpha",new Double(10));

		return technique;
	}

	/**
	 * Expected results for case 1_3. The statistic and p-value repeat those of 1_1 and 1_2.
	 */
	private void compareResultTechniqueChiSquareA1_3(TechniqueOutput toData) {
		String strDataExpectedNameVariableFirst = "RTA";
		int intDataExpectedSize = 10;
		double dblDataExpectedAverage = 1.6;
		int intDataExpectedLibertyDegree = 9;
		double dblDataExpectedPValue = 0.0331;
		double dblDataExpectedContrastStatistic = 2.4;
		double dblDataExpectedTypicalDeviation = 0.5164;
		double dblDataExpectedNullHypothesis = 1;
		double dblDataExpectedAlpha = 10;
		// Lower limit sqrt(2.4 / 16.919) = 0.37663, which rounds to 0.3766. The same figure is the
		// one-sided lower limit at alpha 5 in case 3_1, because both come from the 95th
		// percentile.
		double dblDataExpectedLowerLimit = 0.3766;
		// Upper limit sqrt(2.4 / 3.325) = 0.84958, which rounds to 0.8496. It reappears as the
		// one-sided upper limit at alpha 5 in case 2_1, since both use the 5th percentile.
		double dblDataExpectedUpperLimit = 0.8496;

		Assert.assertEquals(strDataExpectedNameVariableFirst, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(intDataExpectedSize, ((Integer)toData.getResultValue("Size")).intValue());
		Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(intDataExpectedLibertyDegree, ((Integer)toData.getResultValue("Liberty Degree")).intValue());
		Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedContrastStatistic, Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0, 0.0);
		// Expected reported level: 100 − 10 = 90.
		Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000.0, 0.0);

	}

	/**
	 * Case 1_3, the last two-sided case with null value 1.
	 */
	public void testTechniqueStatistics1_3() {
		TechniqueInput techniqueInput = getDataChiSquareA1_3();
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

		compareResultTechniqueChiSquareA1_3(techniqueOutput);
	}



	/**
	 * Input for case 1_4: null value moved to 1.6, two-sided, alpha 5. Compared with 1_1, only the
	 * null value, statistic and p-value should change.
	 */
	private TechniqueInput getDataChiSquareA1_4() {

		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();

		VariableInfo viData = getDataSquareA1();

		htVariables.put("Variable",viData);

		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("technique chi square A");
		technique.setTechniqueType("quantitative");

		technique.setVariables(vsData);

		// 1.6 is also the sample mean, yet the expected statistic is 2.4 / 1.6², so the null value
		// is squared and never compared with the mean.
		technique.setOption("Null Hypothesis",new Double(1.6));
		technique.setOption("Alternative Hypothesis",new Integer(0));
		technique.setOption("Alpha",new Double(5));

		return technique;
	}

	/**
	 * Expected results for case 1_4.
	 */
	private void compareResultTechniqueChiSquareA1_4(TechniqueOutput toData) {
		String strDataExpectedNameVariableFirst = "RTA";
		int intDataExpectedSize = 10;
		double dblDataExpectedAverage = 1.6;
		int intDataExpectedLibertyDegree = 9;
		// The two-sided p-value 0.0009 is small because the observed spread 0.5164 is far below
		// the null value 1.6, which puts the statistic deep in the lower tail.
		double dblDataExpectedPValue = 0.0009;
		// 2.4 / 1.6² = 2.4 / 2.56 = 0.9375, already a four-decimal number, so rounding leaves it
		// as is.
		double dblDataExpectedContrastStatistic = 0.9375;
		double dblDataExpectedTypicalDeviation = 0.5164;
		// The product 1.6 × 10000 may carry a tiny binary error, but Math.round still returns
		// 16000, so the echoed null value compares equal to 1.6.
		double dblDataExpectedNullHypothesis = 1.6;
		double dblDataExpectedAlpha = 5;
		// The limits equal those of 1_1 (0.3552 and 0.9427). In every case here, the interval
		// follows the sample and alpha alone, and 1.6 lies outside it, matching the p-value below
		// 0.05.
		double dblDataExpectedLowerLimit = 0.3552;
		double dblDataExpectedUpperLimit = 0.9427;

		Assert.assertEquals(strDataExpectedNameVariableFirst, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(intDataExpectedSize, ((Integer)toData.getResultValue("Size")).intValue());
		Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(intDataExpectedLibertyDegree, ((Integer)toData.getResultValue("Liberty Degree")).intValue());
		Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedContrastStatistic, Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000.0, 0.0);

	}

	/**
	 * Case 1_4. It checks against the 1_1 expectations for everything except the null value,
	 * statistic and p-value.
	 */
	public void testTechniqueStatistics1_4() {
		TechniqueInput techniqueInput = getDataChiSquareA1_4();
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

		compareResultTechniqueChiSquareA1_4(techniqueOutput);
	}

	/**
	 * Input for case 1_5: null value 1.6, two-sided, alpha 1.
	 */
	private TechniqueInput getDataChiSquareA1_5() {

		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();

		VariableInfo viData = getDataSquareA1();

		htVariables.put("Variable",viData);

		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("technique chi square A");
		technique.setTechniqueType("quantitative");

		technique.setVariables(vsData);

		technique.setOption("Null Hypothesis",new Double(1.6));
		technique.setOption("Alternative Hypothesis",new Integer(0));
		// Alpha 1 again asks for the 99% interval used in 1_2.
		technique.setOption("Alpha",new Double(1));

		return technique;
	}

	/**
	 * Expected results for case 1_5. The statistic 0.9375 and p-value 0.0009 come from 1_4, and
	 * the limits 0.319 and 1.1762 from 1_2, so this case checks that null value and alpha combine
	 * independently.
	 */
	private void compareResultTechniqueChiSquareA1_5(TechniqueOutput toData) {
		String strDataExpectedNameVariableFirst = "RTA";
		int intDataExpectedSize = 10;
		double dblDataExpectedAverage = 1.6;
		int intDataExpectedLibertyDegree = 9;
		double dblDataExpectedPValue = 0.0009;
		double dblDataExpectedContrastStatistic = 0.9375;
		double dblDataExpectedTypicalDeviation = 0.5164;
		double dblDataExpectedNullHypothesis = 1.6;
		double dblDataExpectedAlpha = 1;
		double dblDataExpectedLowerLimit = 0.319;
		double dblDataExpectedUpperLimit = 1.1762;

		Assert.assertEquals(strDataExpectedNameVariableFirst, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(intDataExpectedSize, ((Integer)toData.getResultValue("Size")).intValue());
		Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(intDataExpectedLibertyDegree, ((Integer)toData.getResultValue("Liberty Degree")).intValue());
		Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedContrastStatistic, Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0, 0.0);
		// Expected reported level 99. The 99% interval excludes 1.6, consistent with 0.0009 being
		// below 0.01.
		Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000.0, 0.0);

	}

	/**
	 * Case 1_5. A failure here while 1_2 and 1_4 pass points at an interaction between null value
	 * and alpha.
	 */
	public void testTechniqueStatistics1_5() {
		TechniqueInput techniqueInput = getDataChiSquareA1_5();
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

		compareResultTechniqueChiSquareA1_5(techniqueOutput);
	}



	/**
	 * Input for case 1_6: null value 1.6, two-sided, alpha 10.
	 */
	private TechniqueInput getDataChiSquareA1_6() {

		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();

		VariableInfo viData = getDataSquareA1();

		htVariables.put("Variable",viData);

		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("technique chi square A");
		technique.setTechniqueType("quantitative");

		technique.setVariables(vsData);

		technique.setOption("Null Hypothesis",new Double(1.6));
		technique.setOption("Alternative Hypothesis",new Integer(0));
		technique.setOption("Alpha",new Double(10));

		return technique;
	}

	/**
	 * Expected results for case 1_6: the statistic and p-value of 1_4 with the 90% limits of 1_3.
	 */
	private void compareResultTechniqueChiSquareA1_6(TechniqueOutput toData) {
		String strDataExpectedNameVariableFirst = "RTA";
		int intDataExpectedSize = 10;
		double dblDataExpectedAverage = 1.6;
		int intDataExpectedLibertyDegree = 9;
		double dblDataExpectedPValue = 0.0009;
		double dblDataExpectedContrastStatistic = 0.9375;
		double dblDataExpectedTypicalDeviation = 0.5164;
		double dblDataExpectedNullHypothesis = 1.6;
		double dblDataExpectedAlpha = 10;
		// The 90% limits 0.3766 and 0.8496 are the ones derived for case 1_3; 1.6 stays outside
		// them.
		double dblDataExpectedLowerLimit = 0.3766;
		double dblDataExpectedUpperLimit = 0.8496;

		Assert.assertEquals(strDataExpectedNameVariableFirst, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(intDataExpectedSize, ((Integer)toData.getResultValue("Size")).intValue());
		Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(intDataExpectedLibertyDegree, ((Integer)toData.getResultValue("Liberty Degree")).intValue());
		Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedContrastStatistic, Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000.0, 0.0);

	}

	/**
	 * Case 1_6, the last two-sided case with null value 1.6.
	 */
	public void testTechniqueStatistics1_6() {
		TechniqueInput techniqueInput = getDataChiSquareA1_6();
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

		compareResultTechniqueChiSquareA1_6(techniqueOutput);
	}




	/**
	 * Input for case 1_7: null value 0.6, close to the sample standard deviation 0.5164,
	 * two-sided, alpha 5.
	 */
	private TechniqueInput getDataChiSquareA1_7() {

		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();

		VariableInfo viData = getDataSquareA1();

		htVariables.put("Variable",viData);

		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("technique chi square A");
		technique.setTechniqueType("quantitative");

		technique.setVariables(vsData);

		technique.setOption("Null Hypothesis",new Double(0.6));
		technique.setOption("Alternative Hypothesis",new Integer(0));
		technique.setOption("Alpha",new Double(5));

		return technique;
	}

	/**
	 * Expected results for case 1_7.
	 */
	private void compareResultTechniqueChiSquareA1_7(TechniqueOutput toData) {
		String strDataExpectedNameVariableFirst = "RTA";
		int intDataExpectedSize = 10;
		double dblDataExpectedAverage = 1.6;
		int intDataExpectedLibertyDegree = 9;
		// 0.6564 is twice the one-sided 0.3282 of case 2_7. The value is large because the null
		// value sits near the observed spread.
		double dblDataExpectedPValue = 0.6564;
		// 2.4 / 0.6² = 2.4 / 0.36 = 6.66666…; times 10000 that is 66666.67, which rounds to 66667,
		// giving 6.6667.
		double dblDataExpectedContrastStatistic = 6.6667;
		double dblDataExpectedTypicalDeviation = 0.5164;
		double dblDataExpectedNullHypothesis = 0.6;
		double dblDataExpectedAlpha = 5;
		// The limits are again 0.3552 and 0.9427. The null value 0.6 lies inside this 95%
		// interval, in line with a p-value well above 0.05.
		double dblDataExpectedLowerLimit = 0.3552;
		double dblDataExpectedUpperLimit = 0.9427;

		Assert.assertEquals(strDataExpectedNameVariableFirst, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(intDataExpectedSize, ((Integer)toData.getResultValue("Size")).intValue());
		Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(intDataExpectedLibertyDegree, ((Integer)toData.getResultValue("Liberty Degree")).intValue());
		Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedContrastStatistic, Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000.0, 0.0);

	}

	/**
	 * Case 1_7, the first case whose p-value exceeds every alpha used here.
	 */
	public void testTechniqueStatistics1_7() {
		TechniqueInput techniqueInput = getDataChiSquareA1_7();
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

		compareResultTechniqueChiSquareA1_7(techniqueOutput);
	}


	/**
	 * Input for case 1_8: null value 0.6, two-sided, alpha 1.
	 */
	private TechniqueInput getDataChiSquareA1_8() {

		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();

		VariableInfo viData = getDataSquareA1();

		htVariables.put("Variable",viData);

		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("technique chi square A");
		technique.setTechniqueType("quantitative");

		technique.setVariables(vsData);

		technique.setOption("Null Hypothesis",new Double(0.6));
		technique.setOption("Alternative Hypothesis",new Integer(0));
		technique.setOption("Alpha",new Double(1));

		return technique;
	}

	/**
	 * Expected results for case 1_8.
	 */
	private void compareResultTechniqueChiSquareA1_8(TechniqueOutput toData) {
		String strDataExpectedNameVariableFirst = "RTA";
		int intDataExpectedSize = 10;
		double dblDataExpectedAverage = 1.6;
		int intDataExpectedLibertyDegree = 9;
		double dblDataExpectedPValue = 0.6564;
		double dblDataExpectedContrastStatistic = 6.6667;
		double dblDataExpectedTypicalDeviation = 0.5164;
		double dblDataExpectedNullHypothesis = 0.6;
		double dblDataExpectedAlpha = 1;
		// The 99% limits 0.319 and 1.1762 contain 0.6 and 1 but not 1.6. This matches the
		// two-sided p-values: 0.6564 and 0.0331 are above 0.01, while 0.0009 is below it.
		double dblDataExpectedLowerLimit = 0.319;
		double dblDataExpectedUpperLimit = 1.1762;

		Assert.assertEquals(strDataExpectedNameVariableFirst, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(intDataExpectedSize, ((Integer)toData.getResultValue("Size")).intValue());
		Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(intDataExpectedLibertyDegree, ((Integer)toData.getResultValue("Liberty Degree")).intValue());
		Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedContrastStatistic, Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000.0, 0.0);

	}

	/**
	 * Case 1_8.
	 */
	public void testTechniqueStatistics1_8() {
		TechniqueInput techniqueInput = getDataChiSquareA1_8();
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

		compareResultTechniqueChiSquareA1_8(techniqueOutput);
	}

	/**
	 * Input for case 1_9: null value 0.6, two-sided, alpha 10. This is the last case for
	 * alternative code 0.
	 */
	private TechniqueInput getDataChiSquareA1_9() {

		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();

		VariableInfo viData = getDataSquareA1();

		htVariables.put("Variable",viData);

		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("technique chi square A");
		technique.setTechniqueType("quantitative");

		technique.setVariables(vsData);

		technique.setOption("Null Hypothesis",new Double(0.6));
		technique.setOption("Alternative Hypothesis",new Integer(0));
		technique.setOption("Alpha",new Double(10));

		return technique;
	}

	/**
	 * Expected results for case 1_9.
	 */
	private void compareResultTechniqueChiSquareA1_9(TechniqueOutput toData) {
		String strDataExpectedNameVariableFirst = "RTA";
		int intDataExpectedSize = 10;
		double dblDataExpectedAverage = 1.6;
		int intDataExpectedLibertyDegree = 9;
		double dblDataExpectedPValue = 0.6564;
		double dblDataExpectedContrastStatistic = 6.6667;
		double dblDataExpectedTypicalDeviation = 0.5164;
		double dblDataExpectedNullHypothesis = 0.6;
		double dblDataExpectedAlpha = 10;
		// The 90% limits 0.3766 to 0.8496 still contain 0.6, in line with p 0.6564 above 0.10.
		// Null value 1 falls outside them, matching its p of 0.0331 below 0.10.
		double dblDataExpectedLowerLimit = 0.3766;
		double dblDataExpectedUpperLimit = 0.8496;

		Assert.assertEquals(strDataExpectedNameVariableFirst, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(intDataExpectedSize, ((Integer)toData.getResultValue("Size")).intValue());
		Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(intDataExpectedLibertyDegree, ((Integer)toData.getResultValue("Liberty Degree")).intValue());
		Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedContrastStatistic, Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000.0, 0.0);

	}

	/**
	 * Case 1_9.
	 */
	public void testTechniqueStatistics1_9() {
		TechniqueInput techniqueInput = getDataChiSquareA1_9();
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

		compareResultTechniqueChiSquareA1_9(techniqueOutput);
	}

	/**
	 * Sample for the alternative-code-1 cases: the same four 1s and six 2s as getDataSquareA1.
	 * Size, mean, standard deviation and statistic expectations therefore carry over unchanged,
	 * and only the p-values and limits reflect the one-sided alternative.
	 */
	private VariableInfo getDataSquareA2() {

		VariableInfo viData = null;

		Vector vtrData = new Vector();

		vtrData.addElement(new Integer(1));
		vtrData.addElement(new Integer(1));
		vtrData.addElement(new Integer(1));
		vtrData.addElement(new Integer(1));
		vtrData.addElement(new Integer(2));
		vtrData.addElement(new Integer(2));
		vtrData.addElement(new Integer(2));
		vtrData.addElement(new Integer(2));
		vtrData.addElement(new Integer(2));
		vtrData.addElement(new Integer(2));

		viData = new VariableInfo("RTA",
				vtrData,
				"quantative");

		return viData;
	}

	/**
	 * Input for case 2_1: null value 1, alternative code 1, alpha 5. The expected outputs for this
	 * code match a lower-tail test: the p-value is the probability below the statistic, and only
	 * an upper limit is reported.
	 */
	private TechniqueInput getDataChiSquareA2_1() {

		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();

		VariableInfo viData = getDataSquareA2();

		htVariables.put("Variable",viData);

		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("technique chi square A");
		technique.setTechniqueType("quantitative");

		technique.setVariables(vsData);

		technique.setOption("Null Hypothesis",new Double(1));
		// Code 1 is the alternative checked by the compare methods of the 2_x cases.
		technique.setOption("Alternative Hypothesis",new Integer(1));
		technique.setOption("Alpha",new Double(5));

		return technique;
	}

	/**
	 * Expected results for case 2_1. This method has no Lower Limit constant or assertion; Upper
	 * Limit is the only interval value checked for code 1.
	 */
	private void compareResultTechniqueChiSquareA2_1(TechniqueOutput toData) {
		String strDataExpectedNameVariableFirst = "RTA";
		int intDataExpectedSize = 10;
		double dblDataExpectedAverage = 1.6;
		int intDataExpectedLibertyDegree = 9;
		// 0.0165 is half of the two-sided 0.0331 of case 1_1, up to the fourth-decimal rounding
		// applied to each.
		double dblDataExpectedPValue = 0.0165;
		double dblDataExpectedContrastStatistic = 2.4;
		double dblDataExpectedTypicalDeviation = 0.5164;
		double dblDataExpectedNullHypothesis = 1;
		double dblDataExpectedAlpha = 5;
		// The one-sided 95% upper limit uses the 5th percentile: sqrt(2.4 / 3.325) = 0.8496, the
		// same figure as the two-sided 90% upper limit in 1_3. Null value 1 lies above it, in line
		// with p 0.0165 below 0.05.
		double dblDataExpectedUpperLimit = 0.8496;

		Assert.assertEquals(strDataExpectedNameVariableFirst, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(intDataExpectedSize, ((Integer)toData.getResultValue("Size")).intValue());
		Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(intDataExpectedLibertyDegree, ((Integer)toData.getResultValue("Liberty Degree")).intValue());
		Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedContrastStatistic, Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0, 0.0);
		// The only interval assertion for code 1.
		Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000.0, 0.0);

	}

	/**
	 * Case 2_1.
	 */
	public void testTechniqueStatistics2_1() {
		TechniqueInput techniqueInput = getDataChiSquareA2_1();
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

		compareResultTechniqueChiSquareA2_1(techniqueOutput);
	}


	/**
	 * Input for case 2_2: null value 1, alternative code 1, alpha 1.
	 */
	private TechniqueInput getDataChiSquareA2_2() {

		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();

		VariableInfo viData = getDataSquareA2();

		htVariables.put("Variable",viData);

		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("technique chi square A");
		technique.setTechniqueType("quantitative");

		technique.setVariables(vsData);

		technique.setOption("Null Hypothesis",new Double(1));
		technique.setOption("Alternative Hypothesis",new Integer(1));
		technique.setOption("Alpha",new Double(1));

		return technique;
	}

	/**
	 * Expected results for case 2_2. The p-value and statistic are as in 2_1.
	 */
	private void compareResultTechniqueChiSquareA2_2(TechniqueOutput toData) {
		String strDataExpectedNameVariableFirst = "RTA";
		int intDataExpectedSize = 10;
		double dblDataExpectedAverage = 1.6;
		int intDataExpectedLibertyDegree = 9;
		double dblDataExpectedPValue = 0.0165;
		double dblDataExpectedContrastStatistic = 2.4;
		double dblDataExpectedTypicalDeviation = 0.5164;
		double dblDataExpectedNullHypothesis = 1;
		double dblDataExpectedAlpha = 1;
		// One-sided 99% upper limit sqrt(2.4 / 2.088) = 1.07214, which rounds to 1.0721. Null
		// value 1 lies below it, matching p 0.0165 above 0.01.
		double dblDataExpectedUpperLimit = 1.0721;

		Assert.assertEquals(strDataExpectedNameVariableFirst, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(intDataExpectedSize, ((Integer)toData.getResultValue("Size")).intValue());
		Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(intDataExpectedLibertyDegree, ((Integer)toData.getResultValue("Liberty Degree")).intValue());
		Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedContrastStatistic, Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000.0, 0.0);

	}

	/**
	 * Case 2_2.
	 */
	public void testTechniqueStatistics2_2() {
		TechniqueInput techniqueInput = getDataChiSquareA2_2();
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

		compareResultTechniqueChiSquareA2_2(techniqueOutput);
	}


	/**
	 * Input for case 2_3: null value 1, alternative code 1, alpha 10.
	 */
	private TechniqueInput getDataChiSquareA2_3() {

		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();

		VariableInfo viData = getDataSquareA2();

		htVariables.put("Variable",viData);

		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("technique chi square A");
		technique.setTechniqueType("quantitative");

		technique.setVariables(vsData);

		technique.setOption("Null Hypothesis",new Double(1));
		technique.setOption("Alternative Hypothesis",new Integer(1));
		technique.setOption("Alpha",new Double(10));

		return technique;
	}

	/**
	 * Expected results for case 2_3.
	 */
	private void compareResultTechniqueChiSquareA2_3(TechniqueOutput toData) {
		String strDataExpectedNameVariableFirst = "RTA";
		int intDataExpectedSize = 10;
		double dblDataExpectedAverage = 1.6;
		int intDataExpectedLibertyDegree = 9;
		double dblDataExpectedPValue = 0.0165;
		double dblDataExpectedContrastStatistic = 2.4;
		double dblDataExpectedTypicalDeviation = 0.5164;
		double dblDataExpectedNullHypothesis = 1;
		double dblDataExpectedAlpha = 10;
		// One-sided 90% upper limit sqrt(2.4 / 4.168) = 0.75881, which rounds to 0.7588. It is the
		// lowest upper bound in the file because alpha 10 is the largest alpha used.
		double dblDataExpectedUpperLimit = 0.7588;

		Assert.assertEquals(strDataExpectedNameVariableFirst, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(intDataExpectedSize, ((Integer)toData.getResultValue("Size")).intValue());
		Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(intDataExpectedLibertyDegree, ((Integer)toData.getResultValue("Liberty Degree")).intValue());
		Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedContrastStatistic, Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000.0, 0.0);

	}

	/**
	 * Case 2_3.
	 */
	public void testTechniqueStatistics2_3() {
		TechniqueInput techniqueInput = getDataChiSquareA2_3();
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

		compareResultTechniqueChiSquareA2_3(techniqueOutput);
	}




	/**
	 * Input for case 2_4: null value 1.6, alternative code 1, alpha 5.
	 */
	private TechniqueInput getDataChiSquareA2_4() {

		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();

		VariableInfo viData = getDataSquareA2();

		htVariables.put("Variable",viData);

		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("technique chi square A");
		technique.setTechniqueType("quantitative");

		technique.setVariables(vsData);

		technique.setOption("Null Hypothesis",new Double(1.6));
		technique.setOption("Alternative Hypothesis",new Integer(1));
		technique.setOption("Alpha",new Double(5));

		return technique;
	}

	/**
	 * Expected results for case 2_4.
	 */
	private void compareResultTechniqueChiSquareA2_4(TechniqueOutput toData) {
		String strDataExpectedNameVariableFirst = "RTA";
		int intDataExpectedSize = 10;
		double dblDataExpectedAverage = 1.6;
		int intDataExpectedLibertyDegree = 9;
		// Each constant is rounded from the unrounded probability, so 0.0004 need not be exactly
		// half of the 0.0009 in 1_4. Any one-sided value from 0.000425 up to just below 0.00045
		// produces both figures.
		double dblDataExpectedPValue = 0.0004;
		double dblDataExpectedContrastStatistic = 0.9375;
		double dblDataExpectedTypicalDeviation = 0.5164;
		double dblDataExpectedNullHypothesis = 1.6;
		double dblDataExpectedAlpha = 5;
		// The upper limit 0.8496 is the same as in 2_1. 1.6 lies above it, consistent with the
		// tiny p-value.
		double dblDataExpectedUpperLimit = 0.8496;

		Assert.assertEquals(strDataExpectedNameVariableFirst, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(intDataExpectedSize, ((Integer)toData.getResultValue("Size")).intValue());
		Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(intDataExpectedLibertyDegree, ((Integer)toData.getResultValue("Liberty Degree")).intValue());
		Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedContrastStatistic, Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000.0, 0.0);

	}

	/**
	 * Case 2_4.
	 */
	public void testTechniqueStatistics2_4() {
		TechniqueInput techniqueInput = getDataChiSquareA2_4();
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

		compareResultTechniqueChiSquareA2_4(techniqueOutput);
	}

	/**
	 * Input for case 2_5: null value 1.6, alternative code 1, alpha 1.
	 */
	private TechniqueInput getDataChiSquareA2_5() {

		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();

		VariableInfo viData = getDataSquareA2();

		htVariables.put("Variable",viData);

		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("technique chi square A");
		technique.setTechniqueType("quantitative");

		technique.setVariables(vsData);

		technique.setOption("Null Hypothesis",new Double(1.6));
		technique.setOption("Alternative Hypothesis",new Integer(1));
		technique.setOption("Alpha",new Double(1));

		return technique;
	}

	/**
	 * Expected results for case 2_5: statistic 0.9375 and p 0.0004 from 2_4, and upper limit
	 * 1.0721 from 2_2. 1.6 lies above that bound, in line with p below 0.01.
	 */
	private void compareResultTechniqueChiSquareA2_5(TechniqueOutput toData) {
		String strDataExpectedNameVariableFirst = "RTA";
		int intDataExpectedSize = 10;
		double dblDataExpectedAverage = 1.6;
		int intDataExpectedLibertyDegree = 9;
		double dblDataExpectedPValue = 0.0004;
		double dblDataExpectedContrastStatistic = 0.9375;
		double dblDataExpectedTypicalDeviation = 0.5164;
		double dblDataExpectedNullHypothesis = 1.6;
		double dblDataExpectedAlpha = 1;
		double dblDataExpectedUpperLimit = 1.0721;

		Assert.assertEquals(strDataExpectedNameVariableFirst, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(intDataExpectedSize, ((Integer)toData.getResultValue("Size")).intValue());
		Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(intDataExpectedLibertyDegree, ((Integer)toData.getResultValue("Liberty Degree")).intValue());
		Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedContrastStatistic, Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000.0, 0.0);

	}

	/**
	 * Case 2_5.
	 */
	public void testTechniqueStatistics2_5() {
		TechniqueInput techniqueInput = getDataChiSquareA2_5();
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

		compareResultTechniqueChiSquareA2_5(techniqueOutput);
	}


	/**
	 * Input for case 2_6: null value 1.6, alternative code 1, alpha 10.
	 */
	private TechniqueInput getDataChiSquareA2_6() {

		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();

		VariableInfo viData = getDataSquareA2();

		htVariables.put("Variable",viData);

		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("technique chi square A");
		technique.setTechniqueType("quantitative");

		technique.setVariables(vsData);

		technique.setOption("Null Hypothesis",new Double(1.6));
		technique.setOption("Alternative Hypothesis",new Integer(1));
		technique.setOption("Alpha",new Double(10));

		return technique;
	}

	/**
	 * Expected results for case 2_6.
	 */
	private void compareResultTechniqueChiSquareA2_6(TechniqueOutput toData) {
		String strDataExpectedNameVariableFirst = "RTA";
		int intDataExpectedSize = 10;
		double dblDataExpectedAverage = 1.6;
		int intDataExpectedLibertyDegree = 9;
		double dblDataExpectedPValue = 0.0004;
		double dblDataExpectedContrastStatistic = 0.9375;
		double dblDataExpectedTypicalDeviation = 0.5164;
		double dblDataExpectedNullHypothesis = 1.6;
		double dblDataExpectedAlpha = 10;
		// The 90% one-sided upper limit 0.7588 is shared with case 2_3.
		double dblDataExpectedUpperLimit = 0.7588;

		Assert.assertEquals(strDataExpectedNameVariableFirst, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(intDataExpectedSize, ((Integer)toData.getResultValue("Size")).intValue());
		Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(intDataExpectedLibertyDegree, ((Integer)toData.getResultValue("Liberty Degree")).intValue());
		Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedContrastStatistic, Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000.0, 0.0);

	}

	/**
	 * Case 2_6.
	 */
	public void testTechniqueStatistics2_6() {
		TechniqueInput techniqueInput = getDataChiSquareA2_6();
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

		compareResultTechniqueChiSquareA2_6(techniqueOutput);
	}

	/**
	 * Input for case 2_7: null value 0.6, alternative code 1, alpha 5.
	 */
	private TechniqueInput getDataChiSquareA2_7() {

		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();

		VariableInfo viData = getDataSquareA2();

		htVariables.put("Variable",viData);

		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("technique chi square A");
		technique.setTechniqueType("quantitative");

		technique.setVariables(vsData);

		technique.setOption("Null Hypothesis",new Double(0.6));
		technique.setOption("Alternative Hypothesis",new Integer(1));
		technique.setOption("Alpha",new Double(5));

		return technique;
	}

	/**
	 * Expected results for case 2_7.
	 */
	private void compareResultTechniqueChiSquareA2_7(TechniqueOutput toData) {
		String strDataExpectedNameVariableFirst = "RTA";
		int intDataExpectedSize = 10;
		double dblDataExpectedAverage = 1.6;
		int intDataExpectedLibertyDegree = 9;
		// 0.3282 is half of the two-sided 0.6564 in 1_7. Its complement, 1 − 0.3282 = 0.6718, is
		// the code-2 p-value in 3_7.
		double dblDataExpectedPValue = 0.3282;
		double dblDataExpectedContrastStatistic = 6.6667;
		double dblDataExpectedTypicalDeviation = 0.5164;
		double dblDataExpectedNullHypothesis = 0.6;
		double dblDataExpectedAlpha = 5;
		// 0.6 is below 0.8496, so the data give no evidence against the null in this direction,
		// consistent with p 0.3282.
		double dblDataExpectedUpperLimit = 0.8496;

		Assert.assertEquals(strDataExpectedNameVariableFirst, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(intDataExpectedSize, ((Integer)toData.getResultValue("Size")).intValue());
		Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(intDataExpectedLibertyDegree, ((Integer)toData.getResultValue("Liberty Degree")).intValue());
		Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedContrastStatistic, Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000.0, 0.0);

	}

	/**
	 * Case 2_7.
	 */
	public void testTechniqueStatistics2_7() {
		TechniqueInput techniqueInput = getDataChiSquareA2_7();
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

		compareResultTechniqueChiSquareA2_7(techniqueOutput);
	}


	/**
	 * Input for case 2_8: null value 0.6, alternative code 1, alpha 1.
	 */
	private TechniqueInput getDataChiSquareA2_8() {

		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();

		VariableInfo viData = getDataSquareA2();

		htVariables.put("Variable",viData);

		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("technique chi square A");
		technique.setTechniqueType("quantitative");

		technique.setVariables(vsData);

		technique.setOption("Null Hypothesis",new Double(0.6));
		technique.setOption("Alternative Hypothesis",new Integer(1));
		technique.setOption("Alpha",new Double(1));

		return technique;
	}

	/**
	 * Expected results for case 2_8.
	 */
	private void compareResultTechniqueChiSquareA2_8(TechniqueOutput toData) {
		String strDataExpectedNameVariableFirst = "RTA";
		int intDataExpectedSize = 10;
		double dblDataExpectedAverage = 1.6;
		int intDataExpectedLibertyDegree = 9;
		double dblDataExpectedPValue = 0.3282;
		double dblDataExpectedContrastStatistic = 6.6667;
		double dblDataExpectedTypicalDeviation = 0.5164;
		double dblDataExpectedNullHypothesis = 0.6;
		double dblDataExpectedAlpha = 1;
		// The upper limit 1.0721 is the same as in 2_2 and 2_5.
		double dblDataExpectedUpperLimit = 1.0721;

		Assert.assertEquals(strDataExpectedNameVariableFirst, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(intDataExpectedSize, ((Integer)toData.getResultValue("Size")).intValue());
		Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(intDataExpectedLibertyDegree, ((Integer)toData.getResultValue("Liberty Degree")).intValue());
		Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedContrastStatistic, Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000.0, 0.0);

	}

	/**
	 * Case 2_8.
	 */
	public void testTechniqueStatistics2_8() {
		TechniqueInput techniqueInput = getDataChiSquareA2_8();
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

		compareResultTechniqueChiSquareA2_8(techniqueOutput);
	}

	/**
	 * Input for case 2_9: null value 0.6, alternative code 1, alpha 10. This is the last case for
	 * code 1.
	 */
	private TechniqueInput getDataChiSquareA2_9() {

		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();

		VariableInfo viData = getDataSquareA2();

		htVariables.put("Variable",viData);

		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("technique chi square A");
		technique.setTechniqueType("quantitative");

		technique.setVariables(vsData);

		technique.setOption("Null Hypothesis",new Double(0.6));
		technique.setOption("Alternative Hypothesis",new Integer(1));
		technique.setOption("Alpha",new Double(10));

		return technique;
	}

	/**
	 * Expected results for case 2_9.
	 */
	private void compareResultTechniqueChiSquareA2_9(TechniqueOutput toData) {
		String strDataExpectedNameVariableFirst = "RTA";
		int intDataExpectedSize = 10;
		double dblDataExpectedAverage = 1.6;
		int intDataExpectedLibertyDegree = 9;
		double dblDataExpectedPValue = 0.3282;
		double dblDataExpectedContrastStatistic = 6.6667;
		double dblDataExpectedTypicalDeviation = 0.5164;
		double dblDataExpectedNullHypothesis = 0.6;
		double dblDataExpectedAlpha = 10;
		// The upper limit 0.7588 is the same as in 2_3 and 2_6; 0.6 still lies below it.
		double dblDataExpectedUpperLimit = 0.7588;

		Assert.assertEquals(strDataExpectedNameVariableFirst, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(intDataExpectedSize, ((Integer)toData.getResultValue("Size")).intValue());
		Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(intDataExpectedLibertyDegree, ((Integer)toData.getResultValue("Liberty Degree")).intValue());
		Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedContrastStatistic, Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000.0, 0.0);

	}

	/**
	 * Case 2_9.
	 */
	public void testTechniqueStatistics2_9() {
		TechniqueInput techniqueInput = getDataChiSquareA2_9();
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

		compareResultTechniqueChiSquareA2_9(techniqueOutput);
	}

	/**
	 * Sample for the alternative-code-2 cases. The ten values are again the same, so any
	 * difference from the 1_x and 2_x expectations comes from the alternative code alone.
	 */
	private VariableInfo getDataSquareA3() {

		VariableInfo viData = null;

		Vector vtrData = new Vector();

		vtrData.addElement(new Integer(1));
		vtrData.addElement(new Integer(1));
		vtrData.addElement(new Integer(1));
		vtrData.addElement(new Integer(1));
		vtrData.addElement(new Integer(2));
		vtrData.addElement(new Integer(2));
		vtrData.addElement(new Integer(2));
		vtrData.addElement(new Integer(2));
		vtrData.addElement(new Integer(2));
		vtrData.addElement(new Integer(2));

		viData = new VariableInfo("RTA",
				vtrData,
				"quantative");

		return viData;
	}

	/**
	 * Input for case 3_1: null value 1, alternative code 2, alpha 5. The expected outputs for this
	 * code match an upper-tail test: the p-value is the probability above the statistic, and only
	 * a lower limit is reported.
	 */
	private TechniqueInput getDataChiSquareA3_1() {

		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();

		VariableInfo viData = getDataSquareA3();

		htVariables.put("Variable",viData);

		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("technique chi square A");
		technique.setTechniqueType("quantitative");

		technique.setVariables(vsData);

		technique.setOption("Null Hypothesis",new Double(1));
		// Code 2 is the alternative checked by the 3_x compare methods, which assert Lower Limit
		// and not Upper Limit.
		technique.setOption("Alternative Hypothesis",new Integer(2));
		technique.setOption("Alpha",new Double(5));

		return technique;
	}

	/**
	 * Expected results for case 3_1.
	 */
	private void compareResultTechniqueChiSquareA3_1(TechniqueOutput toData) {
		String strDataExpectedNameVariableFirst = "RTA";
		int intDataExpectedSize = 10;
		double dblDataExpectedAverage = 1.6;
		int intDataExpectedLibertyDegree = 9;
		// 0.9835 = 1 − 0.0165, the complement of the code-1 p-value for the same statistic 2.4.
		double dblDataExpectedPValue = 0.9835;
		double dblDataExpectedContrastStatistic = 2.4;
		double dblDataExpectedTypicalDeviation = 0.5164;
		double dblDataExpectedNullHypothesis = 1;
		double dblDataExpectedAlpha = 5;
		// The one-sided 95% lower limit uses the 95th percentile: sqrt(2.4 / 16.919) = 0.3766, the
		// same figure as the two-sided 90% lower limit in 1_3. Null value 1 lies above it,
		// matching the large p-value.
		double dblDataExpectedLowerLimit = 0.3766;

		Assert.assertEquals(strDataExpectedNameVariableFirst, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(intDataExpectedSize, ((Integer)toData.getResultValue("Size")).intValue());
		Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(intDataExpectedLibertyDegree, ((Integer)toData.getResultValue("Liberty Degree")).intValue());
		Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedContrastStatistic, Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0, 0.0);
		// The only interval assertion for code 2.
		Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0, 0.0);

	}

	/**
	 * Case 3_1.
	 */
	public void testTechniqueStatistics3_1() {
		TechniqueInput techniqueInput = getDataChiSquareA3_1();
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

		compareResultTechniqueChiSquareA3_1(techniqueOutput);
	}


	/**
	 * Input for case 3_2: null value 1, alternative code 2, alpha 1.
	 */
	private TechniqueInput getDataChiSquareA3_2() {

		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();

		VariableInfo viData = getDataSquareA3();

		htVariables.put("Variable",viData);

		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("technique chi square A");
		technique.setTechniqueType("quantitative");

		technique.setVariables(vsData);

		technique.setOption("Null Hypothesis",new Double(1));
		technique.setOption("Alternative Hypothesis",new Integer(2));
		technique.setOption("Alpha",new Double(1));

		return technique;
	}

	/**
	 * Expected results for case 3_2.
	 */
	private void compareResultTechniqueChiSquareA3_2(TechniqueOutput toData) {
		String strDataExpectedNameVariableFirst = "RTA";
		int intDataExpectedSize = 10;
		double dblDataExpectedAverage = 1.6;
		int intDataExpectedLibertyDegree = 9;
		double dblDataExpectedPValue = 0.9835;
		double dblDataExpectedContrastStatistic = 2.4;
		double dblDataExpectedTypicalDeviation = 0.5164;
		double dblDataExpectedNullHypothesis = 1;
		double dblDataExpectedAlpha = 1;
		// One-sided 99% lower limit sqrt(2.4 / 21.666) = 0.33283, which rounds to 0.3328. It is
		// below 0.3766 at 95% because higher confidence pushes the bound down.
		double dblDataExpectedLowerLimit = 0.3328;

		Assert.assertEquals(strDataExpectedNameVariableFirst, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(intDataExpectedSize, ((Integer)toData.getResultValue("Size")).intValue());
		Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(intDataExpectedLibertyDegree, ((Integer)toData.getResultValue("Liberty Degree")).intValue());
		Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedContrastStatistic, Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0, 0.0);

	}

	/**
	 * Case 3_2.
	 */
	public void testTechniqueStatistics3_2() {
		TechniqueInput techniqueInput = getDataChiSquareA3_2();
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

		compareResultTechniqueChiSquareA3_2(techniqueOutput);
	}


	/**
	 * Input for case 3_3: null value 1, alternative code 2, alpha 10.
	 */
	private TechniqueInput getDataChiSquareA3_3() {

		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();

		VariableInfo viData = getDataSquareA3();

		htVariables.put("Variable",viData);

		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("technique chi square A");
		technique.setTechniqueType("quantitative");

		technique.setVariables(vsData);

		technique.setOption("Null Hypothesis",new Double(1));
		technique.setOption("Alternative Hypothesis",new Integer(2));
		technique.setOption("Alpha",new Double(10));

		return technique;
	}

	/**
	 * Expected results for case 3_3.
	 */
	private void compareResultTechniqueChiSquareA3_3(TechniqueOutput toData) {
		String strDataExpectedNameVariableFirst = "RTA";
		int intDataExpectedSize = 10;
		double dblDataExpectedAverage = 1.6;
		int intDataExpectedLibertyDegree = 9;
		double dblDataExpectedPValue = 0.9835;
		double dblDataExpectedContrastStatistic = 2.4;
		double dblDataExpectedTypicalDeviation = 0.5164;
		double dblDataExpectedNullHypothesis = 1;
		double dblDataExpectedAlpha = 10;
		// One-sided 90% lower limit sqrt(2.4 / 14.684) = 0.40429, which rounds to 0.4043. It is
		// the highest lower bound in the file.
		double dblDataExpectedLowerLimit = 0.4043;

		Assert.assertEquals(strDataExpectedNameVariableFirst, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(intDataExpectedSize, ((Integer)toData.getResultValue("Size")).intValue());
		Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(intDataExpectedLibertyDegree, ((Integer)toData.getResultValue("Liberty Degree")).intValue());
		Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedContrastStatistic, Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0, 0.0);

	}

	/**
	 * Case 3_3.
	 */
	public void testTechniqueStatistics3_3() {
		TechniqueInput techniqueInput = getDataChiSquareA3_3();
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

		compareResultTechniqueChiSquareA3_3(techniqueOutput);
	}



	/**
	 * Input for case 3_4: null value 1.6, alternative code 2, alpha 5.
	 */
	private TechniqueInput getDataChiSquareA3_4() {

		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();

		VariableInfo viData = getDataSquareA3();

		htVariables.put("Variable",viData);

		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("technique chi square A");
		technique.setTechniqueType("quantitative");

		technique.setVariables(vsData);

		technique.setOption("Null Hypothesis",new Double(1.6));
		technique.setOption("Alternative Hypothesis",new Integer(2));
		technique.setOption("Alpha",new Double(5));

		return technique;
	}

	/**
	 * Expected results for case 3_4.
	 */
	private void compareResultTechniqueChiSquareA3_4(TechniqueOutput toData) {
		String strDataExpectedNameVariableFirst = "RTA";
		int intDataExpectedSize = 10;
		double dblDataExpectedAverage = 1.6;
		int intDataExpectedLibertyDegree = 9;
		// 0.9996 = 1 − 0.0004 from 2_4. It is near 1 because the statistic 0.9375 lies far in the
		// lower tail, opposite to the direction this alternative tests.
		double dblDataExpectedPValue = 0.9996;
		double dblDataExpectedContrastStatistic = 0.9375;
		double dblDataExpectedTypicalDeviation = 0.5164;
		double dblDataExpectedNullHypothesis = 1.6;
		double dblDataExpectedAlpha = 5;
		double dblDataExpectedLowerLimit = 0.3766;

		Assert.assertEquals(strDataExpectedNameVariableFirst, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(intDataExpectedSize, ((Integer)toData.getResultValue("Size")).intValue());
		Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(intDataExpectedLibertyDegree, ((Integer)toData.getResultValue("Liberty Degree")).intValue());
		Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedContrastStatistic, Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0, 0.0);

	}

	/**
	 * Case 3_4.
	 */
	public void testTechniqueStatistics3_4() {
		TechniqueInput techniqueInput = getDataChiSquareA3_4();
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

		compareResultTechniqueChiSquareA3_4(techniqueOutput);
	}


	/**
	 * Input for case 3_5: null value 1.6, alternative code 2, alpha 1.
	 */
	private TechniqueInput getDataChiSquareA3_5() {

		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();

		VariableInfo viData = getDataSquareA3();

		htVariables.put("Variable",viData);

		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("technique chi square A");
		technique.setTechniqueType("quantitative");

		technique.setVariables(vsData);

		technique.setOption("Null Hypothesis",new Double(1.6));
		technique.setOption("Alternative Hypothesis",new Integer(2));
		technique.setOption("Alpha",new Double(1));

		return technique;
	}

	/**
	 * Expected results for case 3_5: p 0.9996 from 3_4 with the 99% lower limit 0.3328 from 3_2.
	 */
	private void compareResultTechniqueChiSquareA3_5(TechniqueOutput toData) {
		String strDataExpectedNameVariableFirst = "RTA";
		int intDataExpectedSize = 10;
		double dblDataExpectedAverage = 1.6;
		int intDataExpectedLibertyDegree = 9;
		double dblDataExpectedPValue = 0.9996;
		double dblDataExpectedContrastStatistic = 0.9375;
		double dblDataExpectedTypicalDeviation = 0.5164;
		double dblDataExpectedNullHypothesis = 1.6;
		double dblDataExpectedAlpha = 1;
		double dblDataExpectedLowerLimit = 0.3328;

		Assert.assertEquals(strDataExpectedNameVariableFirst, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(intDataExpectedSize, ((Integer)toData.getResultValue("Size")).intValue());
		Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(intDataExpectedLibertyDegree, ((Integer)toData.getResultValue("Liberty Degree")).intValue());
		Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedContrastStatistic, Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0, 0.0);

	}

	/**
	 * Case 3_5.
	 */
	public void testTechniqueStatistics3_5() {
		TechniqueInput techniqueInput = getDataChiSquareA3_5();
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

		compareResultTechniqueChiSquareA3_5(techniqueOutput);
	}


	/**
	 * Input for case 3_6: null value 1.6, alternative code 2, alpha 10.
	 */
	private TechniqueInput getDataChiSquareA3_6() {

		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();

		VariableInfo viData = getDataSquareA3();

		htVariables.put("Variable",viData);

		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("technique chi square A");
		technique.setTechniqueType("quantitative");

		technique.setVariables(vsData);

		technique.setOption("Null Hypothesis",new Double(1.6));
		technique.setOption("Alternative Hypothesis",new Integer(2));
		technique.setOption("Alpha",new Double(10));

		return technique;
	}

	/**
	 * Expected results for case 3_6.
	 */
	private void compareResultTechniqueChiSquareA3_6(TechniqueOutput toData) {
		String strDataExpectedNameVariableFirst = "RTA";
		int intDataExpectedSize = 10;
		double dblDataExpectedAverage = 1.6;
		int intDataExpectedLibertyDegree = 9;
		double dblDataExpectedPValue = 0.9996;
		double dblDataExpectedContrastStatistic = 0.9375;
		double dblDataExpectedTypicalDeviation = 0.5164;
		double dblDataExpectedNullHypothesis = 1.6;
		double dblDataExpectedAlpha = 10;
		// The lower limit 0.4043 is the same as in 3_3; 1.6 lies far above it.
		double dblDataExpectedLowerLimit = 0.4043;

		Assert.assertEquals(strDataExpectedNameVariableFirst, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(intDataExpectedSize, ((Integer)toData.getResultValue("Size")).intValue());
		Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(intDataExpectedLibertyDegree, ((Integer)toData.getResultValue("Liberty Degree")).intValue());
		Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedContrastStatistic, Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0, 0.0);

	}

	/**
	 * Case 3_6.
	 */
	public void testTechniqueStatistics3_6() {
		TechniqueInput techniqueInput = getDataChiSquareA3_6();
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

		compareResultTechniqueChiSquareA3_6(techniqueOutput);
	}

	/**
	 * Input for case 3_7: null value 0.6, alternative code 2, alpha 5.
	 */
	private TechniqueInput getDataChiSquareA3_7() {

		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();

		VariableInfo viData = getDataSquareA3();

		htVariables.put("Variable",viData);

		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("technique chi square A");
		technique.setTechniqueType("quantitative");

		technique.setVariables(vsData);

		technique.setOption("Null Hypothesis",new Double(0.6));
		technique.setOption("Alternative Hypothesis",new Integer(2));
		technique.setOption("Alpha",new Double(5));

		return technique;
	}

	/**
	 * Expected results for case 3_7.
	 */
	private void compareResultTechniqueChiSquareA3_7(TechniqueOutput toData) {
		String strDataExpectedNameVariableFirst = "RTA";
		int intDataExpectedSize = 10;
		double dblDataExpectedAverage = 1.6;
		int intDataExpectedLibertyDegree = 9;
		// 0.6718 = 1 − 0.3282, the complement of case 2_7. For statistic 6.6667, cases 2_7, 3_7
		// and 1_7 give the lower tail, the upper tail, and twice the smaller of the two.
		double dblDataExpectedPValue = 0.6718;
		double dblDataExpectedContrastStatistic = 6.6667;
		double dblDataExpectedTypicalDeviation = 0.5164;
		double dblDataExpectedNullHypothesis = 0.6;
		double dblDataExpectedAlpha = 5;
		double dblDataExpectedLowerLimit = 0.3766;

		Assert.assertEquals(strDataExpectedNameVariableFirst, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(intDataExpectedSize, ((Integer)toData.getResultValue("Size")).intValue());
		Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(intDataExpectedLibertyDegree, ((Integer)toData.getResultValue("Liberty Degree")).intValue());
		Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedContrastStatistic, Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0, 0.0);

	}

	/**
	 * Case 3_7.
	 */
	public void testTechniqueStatistics3_7() {
		TechniqueInput techniqueInput = getDataChiSquareA3_7();
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

		compareResultTechniqueChiSquareA3_7(techniqueOutput);
	}


	/**
	 * Input for case 3_8: null value 0.6, alternative code 2, alpha 1.
	 */
	private TechniqueInput getDataChiSquareA3_8() {

		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();

		VariableInfo viData = getDataSquareA3();

		htVariables.put("Variable",viData);

		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("technique chi square A");
		technique.setTechniqueType("quantitative");

		technique.setVariables(vsData);

		technique.setOption("Null Hypothesis",new Double(0.6));
		technique.setOption("Alternative Hypothesis",new Integer(2));
		technique.setOption("Alpha",new Double(1));

		return technique;
	}

	/**
	 * Expected results for case 3_8.
	 */
	private void compareResultTechniqueChiSquareA3_8(TechniqueOutput toData) {
		String strDataExpectedNameVariableFirst = "RTA";
		int intDataExpectedSize = 10;
		double dblDataExpectedAverage = 1.6;
		int intDataExpectedLibertyDegree = 9;
		double dblDataExpectedPValue = 0.6718;
		double dblDataExpectedContrastStatistic = 6.6667;
		double dblDataExpectedTypicalDeviation = 0.5164;
		double dblDataExpectedNullHypothesis = 0.6;
		double dblDataExpectedAlpha = 1;
		// The lower limit 0.3328 is the same as in 3_2 and 3_5; 0.6 lies above it.
		double dblDataExpectedLowerLimit = 0.3328;

		Assert.assertEquals(strDataExpectedNameVariableFirst, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(intDataExpectedSize, ((Integer)toData.getResultValue("Size")).intValue());
		Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(intDataExpectedLibertyDegree, ((Integer)toData.getResultValue("Liberty Degree")).intValue());
		Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedContrastStatistic, Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0, 0.0);

	}

	/**
	 * Case 3_8.
	 */
	public void testTechniqueStatistics3_8() {
		TechniqueInput techniqueInput = getDataChiSquareA3_8();
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

		compareResultTechniqueChiSquareA3_8(techniqueOutput);
	}

	/**
	 * Input for case 3_9: null value 0.6, alternative code 2, alpha 10. This is the last of the 27
	 * combinations.
	 */
	private TechniqueInput getDataChiSquareA3_9() {

		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();

		VariableInfo viData = getDataSquareA3();

		htVariables.put("Variable",viData);

		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("technique chi square A");
		technique.setTechniqueType("quantitative");

		technique.setVariables(vsData);

		technique.setOption("Null Hypothesis",new Double(0.6));
		technique.setOption("Alternative Hypothesis",new Integer(2));
		technique.setOption("Alpha",new Double(10));

		return technique;
	}

	/**
	 * Expected results for case 3_9.
	 */
	private void compareResultTechniqueChiSquareA3_9(TechniqueOutput toData) {
		String strDataExpectedNameVariableFirst = "RTA";
		int intDataExpectedSize = 10;
		double dblDataExpectedAverage = 1.6;
		int intDataExpectedLibertyDegree = 9;
		double dblDataExpectedPValue = 0.6718;
		double dblDataExpectedContrastStatistic = 6.6667;
		double dblDataExpectedTypicalDeviation = 0.5164;
		double dblDataExpectedNullHypothesis = 0.6;
		double dblDataExpectedAlpha = 10;
		// The lower limit 0.4043 is the same as in 3_3 and 3_6, still below 0.6.
		double dblDataExpectedLowerLimit = 0.4043;

		Assert.assertEquals(strDataExpectedNameVariableFirst, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(intDataExpectedSize, ((Integer)toData.getResultValue("Size")).intValue());
		Assert.assertEquals(dblDataExpectedAverage, Math.round(((Double)toData.getResultValue("Average")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(intDataExpectedLibertyDegree, ((Integer)toData.getResultValue("Liberty Degree")).intValue());
		Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double)toData.getResultValue("P Value")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedContrastStatistic, Math.round(((Double)toData.getResultValue("Contrast Statistic")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation, Math.round(((Double)toData.getResultValue("Typical Deviation")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(100 - dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0, 0.0);
		Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0, 0.0);

	}

	/**
	 * Case 3_9.
	 */
	public void testTechniqueStatistics3_9() {
		TechniqueInput techniqueInput = getDataChiSquareA3_9();
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

		compareResultTechniqueChiSquareA3_9(techniqueOutput);
	}


	/**
	 * Turns the checked ClassNotFoundException from Class.forName into an unchecked
	 * NoClassDefFoundError with the same message, so main can call it inside an expression without
	 * a try block.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
