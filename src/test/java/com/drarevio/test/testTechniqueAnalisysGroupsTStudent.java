/*
 * Runs a two-sample Student's t technique on one fixed data set under 36 option combinations and
 * checks the statistics it returns against expected values. Two private helpers build a 17-row
 * response column and a matching column of group codes. Each getData builder stores both columns
 * in a Hashtable under two role keys, wraps them in a VariableSets and a TechniqueInput, and sets
 * four options. Each test solves that input with the technique made in setUp and passes the output
 * to its compareResult method, which reads results by string key and asserts them after rounding
 * to four decimals.
 */
package com.drarevio.test;

import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueAnalisysGroupsTStudent;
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
 * Follows JUnit 3 conventions. The runner finds every public void method whose name starts with
 * test, builds a separate instance of this class for it through the String constructor, and calls
 * setUp before running it, so no test sees state left by another. The getData builders are public
 * too, but they return a TechniqueInput and their names do not start with test, so the runner
 * never calls them directly. Every case uses the same 17 rows, so names, sizes, means, deviations
 * and standard errors are identical across cases and only the inferential results change with the
 * options.
 */
public class testTechniqueAnalisysGroupsTStudent extends TestCase {

	/**
	 * Holds the technique under test, typed by its interface so the tests rely only on
	 * solve(TechniqueInput). setUp reassigns it before each test method. Many builders declare a
	 * local TechniqueInput with the same name, and inside those builders that local hides this
	 * field.
	 */
	private ITechnique technique;
	
	/**
	 * Passes the test method name to TestCase, which JUnit 3 uses to choose the single method this
	 * instance runs.
	 */
	public testTechniqueAnalisysGroupsTStudent(String name) {
		super(name);
	}
	
	/**
	 * Lets the suite run from the command line. The text runner collects every test method of this
	 * class by reflection, runs each one on its own instance, and prints failures and a summary to
	 * standard output.
	 */
	public static void main(String[] args) {
		TestRunner.run(testTechniqueAnalisysGroupsTStudent.class);
	}
	
	/**
	 * Creates a new TechniqueAnalisysGroupsTStudent before every test, so whatever the technique
	 * keeps between calls cannot carry from one case into the next. The test methods depend on
	 * this order: the field starts out null, and calling a test method on an instance whose setUp
	 * never ran would make solve throw a NullPointerException.
	 */
	protected void setUp() {
		technique = new TechniqueAnalisysGroupsTStudent();
	}

/**
 * Builds the response column: 17 numbers stored as Strings in a raw Vector, named Valoracion and
 * typed quantitative. Row order matters. The expected means only hold when row i of this column is
 * paired with code i of getData2TechniqueAnalisysGroupsTStudent, so rows 1 to 7 form group 1 and
 * rows 8 to 17 form group 2. A new Vector is built on every call, so no two inputs share data
 * objects.
 */
private VariableInfo getData1TechniqueAnalisysGroupsTStudent(){
	
		VariableInfo viData = null; 
		
		Vector vtrData = new Vector(); 
		
		// Rows 1 to 7 (15, 15, 25, 25, 25, 33, 43) make up group 1. Their sum is 181, so the mean
		// is 181 / 7 = 25.857142…, reported as 25.8571. The sum of squares is 5263 and 181² / 7 =
		// 4680.143, so the squared deviations add up to 582.857. That gives a sample variance of
		// 582.857 / 6 = 97.143 and a standard deviation of 9.8561.
		vtrData.addElement(new String("15"));
		vtrData.addElement(new String("15"));
		vtrData.addElement(new String("25"));
		vtrData.addElement(new String("25"));
		vtrData.addElement(new String("25"));
		vtrData.addElement(new String("33"));
		vtrData.addElement(new String("43"));
		// Rows 8 to 17 (15, 16, 16, 25, 28, 28, 28, 28, 35, 43) make up group 2, with sum 262 and
		// mean 26.2. The sum of squares is 7572 and 10 × 26.2² = 6864.4, so the squared deviations
		// add up to 707.6. The sample variance is 707.6 / 9 = 78.622 and the standard deviation is
		// 8.8669.
		vtrData.addElement(new String("15"));
		vtrData.addElement(new String("16"));
		vtrData.addElement(new String("16"));
		vtrData.addElement(new String("25"));
		vtrData.addElement(new String("28"));
		vtrData.addElement(new String("28"));
		vtrData.addElement(new String("28"));
		vtrData.addElement(new String("28"));
		vtrData.addElement(new String("35"));
		vtrData.addElement(new String("43"));
		
		// The name Valoracion given here is the value every compare method expects under the
		// result key Name Variable First.
		viData =  new VariableInfo("Valoracion", vtrData, "quantitative");
		
		return viData;
	}
	
	/**
	 * Builds the grouping column with the same length as the response column: seven codes "1"
	 * followed by ten codes "2", named Grupo and typed qualitative. The count of each code matches
	 * the expected sizes 7 and 10. The name Grupo is what the compare methods expect under Name
	 * Variable Second.
	 */
	private VariableInfo  getData2TechniqueAnalisysGroupsTStudent(){
		
		VariableInfo  viData = null; 
		
		Vector vtrData = new Vector(); 
		// Codes for rows 1 to 7. Changing any one of them moves a response value from one group to
		// the other, and every expected mean, deviation, standard error and t value in the compare
		// methods would then have to change with it.
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("1"));
		// Code 2 starts at row 8, which lines up with the first value of group 2 (15) in the
		// response column.
		vtrData.addElement(new String("2"));
		vtrData.addElement(new String("2"));
		vtrData.addElement(new String("2"));
		vtrData.addElement(new String("2"));
		vtrData.addElement(new String("2"));
		vtrData.addElement(new String("2"));
		vtrData.addElement(new String("2"));
		vtrData.addElement(new String("2"));
		vtrData.addElement(new String("2"));
		vtrData.addElement(new String("2"));
		
		viData =  new VariableInfo("Grupo", vtrData, "qualitative");

		return viData;
	}
	
    /**
     * Assembles the input for case 1_2. It stores both columns under their role keys, sets the
     * technique name and type, and sets four options: Null Hypothesis 0, Alternative Hypothesis 0,
     * Alpha 5 and Equality 1. Every other builder repeats these steps and differs only in the four
     * option values, so any change to the keys, the name string or the setter calls has to be made
     * in all 36 builders.
     */
    public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_2() {
		
		VariableInfo viData1;
		VariableInfo viData2;
		
		VariableSets vsData = new VariableSets();
		
		// A Hashtable keeps no insertion order, so only the key strings tell the two columns
		// apart. The same two keys appear in every builder.
		Hashtable htVariables = new Hashtable();
		
		viData1 = this.getData1TechniqueAnalisysGroupsTStudent();
		viData2 = this.getData2TechniqueAnalisysGroupsTStudent();
		
		// The expected results name Valoracion first and Grupo second, which matches the columns
		// stored under Variable Respuesta and Variable Explicativa.
		htVariables.put("Variable Respuesta",viData1);
		htVariables.put("Variable Explicativa",viData2);
		
		// Hands the map to the VariableSets before that set is attached to the input below.
		vsData.setVariableSets(htVariables);
		
		// From this point the local TechniqueInput named technique hides the ITechnique field.
		// Inside this method, technique means the input being built, not the object that will
		// solve it.
		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("TechniqueAnalisysGroupsTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);
		// Null Hypothesis is the hypothesised difference between the two means, stored as a
		// Double. The expected t values bear this out: 0 gives (-0.3429 - 0) / 4.5709 = -0.0750,
		// while cases with -1 expect (-0.3429 + 1) / 4.5709 = 0.1438.
		technique.setOption("Null Hypothesis",new Double(0));
		// Alternative Hypothesis is an Integer code. The compare methods tie 0 to Signs "+/-" with
		// both limits, 1 to Signs "+" with only an upper limit, and 2 to Signs "-" with only a
		// lower limit.
		technique.setOption("Alternative Hypothesis",new Integer(0));
		// Alpha is given as a percentage, 5 here rather than 0.05. The output reports the matching
		// confidence level, 95, under the same key.
		technique.setOption("Alpha",new Double(5));
		// Equality 1 goes with the pooled-variance results: expected standard error 4.5709 and 15
		// degrees of freedom. Cases with Equality 0 expect 4.6626 and 12.1290 instead.
		technique.setOption("Equality",new Integer(1));
		
	return technique;
	}

	/**
	 * Holds the expected results for a two-sided test at 95% with a null difference of 0 and
	 * pooled variance, then checks them one at a time. Each number is read as a Double, multiplied
	 * by 10000, rounded with Math.round, divided back and compared with a delta of 0, so each
	 * literal must equal that four-decimal rounding exactly. The first failing assertion throws
	 * and ends the test, and the remaining checks are skipped.
	 */
	private void compareResultTechniqueAnalisysGroupsTStudent1_2(TechniqueOutput toData){

		String	strDataExpectedLabel1 = "Valoracion";
		String	strDataExpectedLabel2 = "Grupo";
		int		intDataExpectedSize1  = 7;
		int		intDataExpectedSize2  = 10;
		// Means of rows 1 to 7 and rows 8 to 17: 181 / 7 = 25.8571 and 262 / 10 = 26.2.
		double	dblDataExpectedAverage1 = 25.8571;
		double	dblDataExpectedAverage2 = 26.2;
		// Sample standard deviations with divisor n - 1: √(582.857 / 6) = 9.8561 and √(707.6 / 9)
		// = 8.8669.
		double	dblDataExpectedTypicalDeviation1 = 9.8561;
		double	dblDataExpectedTypicalDeviation2 = 8.8669;
		// The standard error of each mean is its deviation divided by the square root of its size:
		// 9.8561 / √7 = 9.8561 / 2.6458 = 3.7253, and 8.8669 / √10 = 8.8669 / 3.1623 = 2.8040.
		double	dblDataExpectedStandarErrorMean1 = 3.7253;
		double	dblDataExpectedStandarErrorMean2 = 2.8040;
		String	strDataExpectedSetVariance="Varianza Conjunta:            86.0305";
		// Pooled standard error of the difference. The pooled variance is (582.857 + 707.6) / 15 =
		// 86.0305. Multiplying by 1/7 + 1/10 = 0.242857 gives 20.893, whose square root is 4.5709.
		double	dblDataExpectedStandarErrorDifferenceMeans = 4.5709;
		// Degrees of freedom for the pooled form: 7 + 10 - 2 = 15.
		double 	dblDataExpectedLibertyDegree = 15.0000;
		// 25.8571 - 26.2 = -0.3429, the first group's mean minus the second group's, so the sign
		// depends on which group comes first.
		double  dblDataExpectedDifferenceMeans = -0.3429;
		// Half-width of the interval: 9.7426 / 4.5709 ≈ 2.131, the 0.975 quantile of Student's t
		// with 15 degrees of freedom. That matches a two-sided 95% interval.
		double 	dblDataExpectedIntervalWide = 9.7426;
		// t = (difference - null value) / standard error = (-0.3429 - 0) / 4.5709 = -0.0750.
		double 	dblDataExpectedTValue = -0.0750;
		// Two-sided p for |t| = 0.075 with 15 degrees of freedom. The one-sided cases with the
		// same t expect either half of it, 0.4706, or one minus that half, 0.5294.
		double 	dblDataExpectedPValue = 0.9412;
		String 	strDataExpectedSigns = "+/-";
		double 	dblDataExpectedNullHypothesis = 0.0000;
		// Input Alpha 5 comes back as 95 under the key Alpha, that is, 100 minus the input
		// percentage.
		double 	dblDataExpectedAlpha = 95.0000;
		// The limits are the difference minus and plus the half-width: -0.3429 - 9.7426 = -10.0855
		// and -0.3429 + 9.7426 ≈ 9.3998. The last digit comes from the technique's unrounded
		// values.
		double 	dblDataExpectedLowerLimit = -10.0855;
		double 	dblDataExpectedUpperLimit = 9.3998;
		
		
		// Each cast throws ClassCastException if the technique stores a result of another type. So
		// the output must hold Strings for the names and the sign, Integers for the sizes, and
		// Doubles for every numeric statistic.
		Assert.assertEquals(strDataExpectedLabel1,(String) toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2,(String) toData.getResultValue("Name Variable Second"));
		// intValue unboxes the Integer. If getResultValue returned null for this key, the test
		// would end with a NullPointerException rather than an assertion failure.
		Assert.assertEquals(intDataExpectedSize1,((Integer) toData.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2,((Integer) toData.getResultValue("Size Variable Second")).intValue());
        // Worked rounding: dMean1 = 25.857142… times 10000 is 258571.43, Math.round gives the long
        // 258571, and dividing by 10000d gives the double nearest 25.8571. That is the same double
        // the literal denotes, so a delta of 0 passes. Math.round rounds halves upward, so a
        // negative value ending in exactly 5 moves toward zero.
        Assert.assertEquals(dblDataExpectedAverage1,Math.round(((Double)toData.getResultValue("dMean1"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedAverage2,Math.round(((Double)toData.getResultValue("dMean2"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedTypicalDeviation1,Math.round(((Double)toData.getResultValue("dStdDev1"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedTypicalDeviation2,Math.round(((Double)toData.getResultValue("dStdDev2"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedStandarErrorMean1,Math.round(((Double)toData.getResultValue("dEEM1"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedStandarErrorMean2,Math.round(((Double)toData.getResultValue("dEEM2"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans,Math.round(((Double)toData.getResultValue("dEEDifMedias"))*10000)/10000d,0);
        // dGL is read as a Double even though the pooled value is the whole number 15, and it is
        // rounded like the other statistics. Unboxing a non-Double here would fail on the cast.
        Assert.assertEquals(dblDataExpectedLibertyDegree,Math.round(((Double)toData.getResultValue("dGL"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedDifferenceMeans,Math.round(((Double)toData.getResultValue("dDifMeans"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedIntervalWide,Math.round(((Double)toData.getResultValue("dIntervalWide"))*10000)/10000d,0);
        // Signs is compared as a String, so the slash in "+/-" and the absence of spaces must
        // match exactly.
        Assert.assertEquals(strDataExpectedSigns,(String) toData.getResultValue("Signs"));
        Assert.assertEquals(dblDataExpectedNullHypothesis,Math.round(((Double)toData.getResultValue("Null Hypothesis"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedAlpha,Math.round(((Double)toData.getResultValue("Alpha"))*10000)/10000d,0);
        // Both limits are asserted only in the two-sided cases. The one-sided compare methods
        // check only the limit that matches their sign.
        Assert.assertEquals(dblDataExpectedLowerLimit,Math.round(((Double)toData.getResultValue("Lower Limit"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedUpperLimit,Math.round(((Double)toData.getResultValue("Upper Limit"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedTValue,Math.round(((Double)toData.getResultValue("dTValue"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedPValue,Math.round(((Double)toData.getResultValue("dPValue"))*10000)/10000d,0);
		
	}
	
	
	/**
	 * Builds the input, solves it once with the technique created in setUp, and checks the output.
	 * A failed assertion in the compare method fails this test alone, and the next test starts
	 * again from a new technique.
	 */
	public void testTechniqueAnalisysGroupsTStudent1_2() {
		
		TechniqueInput techniqueInput = this.getDataTechniqueAnalisysGroupsTStudent1_2();
		TechniqueOutput  techniqueOutput  = this.technique.solve (techniqueInput);
		this.compareResultTechniqueAnalisysGroupsTStudent1_2(techniqueOutput);
		
	}
	
	/**
	 * Same as the case 1_2 builder except that Alpha is 1, which asks for a 99% interval. The four
	 * other values stay as they were, so only alpha-dependent results should change.
	 */
	public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_3() {
		
		VariableInfo viData1;
		VariableInfo viData2;
		
		VariableSets vsData = new VariableSets();
		
		Hashtable htVariables = new Hashtable();
		
		viData1 = this.getData1TechniqueAnalisysGroupsTStudent();
		viData2 = this.getData2TechniqueAnalisysGroupsTStudent();
		
		htVariables.put("Variable Respuesta",viData1);
		htVariables.put("Variable Explicativa",viData2);
		
		vsData.setVariableSets(htVariables);
		
		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("TechniqueAnalisysGroupsTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);
		technique.setOption("Null Hypothesis",new Double(0));
		technique.setOption("Alternative Hypothesis",new Integer(0));
		technique.setOption("Alpha",new Double(1));
		technique.setOption("Equality",new Integer(1));
		
	return technique;
	}

	/**
	 * Expected values for the two-sided pooled case at 99%. Only the half-width, the confidence
	 * level and the two limits differ from case 1_2. t, p, the standard errors and the degrees of
	 * freedom do not depend on alpha.
	 */
	private void compareResultTechniqueAnalisysGroupsTStudent1_3(TechniqueOutput toData){

		String	strDataExpectedLabel1 = "Valoracion";
		String	strDataExpectedLabel2 = "Grupo";
		int		intDataExpectedSize1  = 7;
		int		intDataExpectedSize2  = 10;
		double	dblDataExpectedAverage1 = 25.8571;
		double	dblDataExpectedAverage2 = 26.2;
		double	dblDataExpectedTypicalDeviation1 = 9.8561;
		double	dblDataExpectedTypicalDeviation2 = 8.8669;
		double	dblDataExpectedStandarErrorMean1 = 3.7253;
		double	dblDataExpectedStandarErrorMean2 = 2.8040;
		String	strDataExpectedSetVariance="Varianza Conjunta:            86.0305";
		double	dblDataExpectedStandarErrorDifferenceMeans = 4.5709;
		double 	dblDataExpectedLibertyDegree = 15.0000;
		double  dblDataExpectedDifferenceMeans = -0.3429;
		// 13.4692 / 4.5709 ≈ 2.947, the 0.995 quantile of t with 15 degrees of freedom. That is
		// wider than the 95% half-width of 9.7426, as a higher confidence level requires.
		double 	dblDataExpectedIntervalWide = 13.4692;
		double 	dblDataExpectedTValue = -0.0750;
		// Same p as case 1_2, because the p-value depends on t and the degrees of freedom, not on
		// alpha.
		double 	dblDataExpectedPValue = 0.9412;
		String 	strDataExpectedSigns = "+/-";
		double 	dblDataExpectedNullHypothesis = 0.0000;
		// Input Alpha 1 is reported as confidence 99.
		double 	dblDataExpectedAlpha = 99.0000;
		// -0.3429 - 13.4692 = -13.8121 and -0.3429 + 13.4692 ≈ 13.1264, with the last digit coming
		// from the unrounded values.
		double 	dblDataExpectedLowerLimit = -13.8121;
		double 	dblDataExpectedUpperLimit = 13.1264;
		
		
		Assert.assertEquals(strDataExpectedLabel1,(String) toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2,(String) toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1,((Integer) toData.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2,((Integer) toData.getResultValue("Size Variable Second")).intValue());
        Assert.assertEquals(dblDataExpectedAverage1,Math.round(((Double)toData.getResultValue("dMean1"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedAverage2,Math.round(((Double)toData.getResultValue("dMean2"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedTypicalDeviation1,Math.round(((Double)toData.getResultValue("dStdDev1"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedTypicalDeviation2,Math.round(((Double)toData.getResultValue("dStdDev2"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedStandarErrorMean1,Math.round(((Double)toData.getResultValue("dEEM1"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedStandarErrorMean2,Math.round(((Double)toData.getResultValue("dEEM2"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans,Math.round(((Double)toData.getResultValue("dEEDifMedias"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedLibertyDegree,Math.round(((Double)toData.getResultValue("dGL"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedDifferenceMeans,Math.round(((Double)toData.getResultValue("dDifMeans"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedIntervalWide,Math.round(((Double)toData.getResultValue("dIntervalWide"))*10000)/10000d,0);
        Assert.assertEquals(strDataExpectedSigns,(String) toData.getResultValue("Signs"));
        Assert.assertEquals(dblDataExpectedNullHypothesis,Math.round(((Double)toData.getResultValue("Null Hypothesis"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedAlpha,Math.round(((Double)toData.getResultValue("Alpha"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedLowerLimit,Math.round(((Double)toData.getResultValue("Lower Limit"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedUpperLimit,Math.round(((Double)toData.getResultValue("Upper Limit"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedTValue,Math.round(((Double)toData.getResultValue("dTValue"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedPValue,Math.round(((Double)toData.getResultValue("dPValue"))*10000)/10000d,0);
		
	}
	
	
	/**
	 * Runs case 1_3 through the same solve-then-compare steps as case 1_2.
	 */
	public void testTechniqueAnalisysGroupsTStudent1_3() {
		
		TechniqueInput techniqueInput = this.getDataTechniqueAnalisysGroupsTStudent1_3();
		TechniqueOutput  techniqueOutput  = this.technique.solve (techniqueInput);
		this.compareResultTechniqueAnalisysGroupsTStudent1_3(techniqueOutput);
		
	}
	
	/**
	 * Alpha 10 asks for a 90% two-sided interval. The null value 0, alternative code 0 and
	 * Equality 1 are the same as in case 1_2.
	 */
	public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_4() {
		
		VariableInfo viData1;
		VariableInfo viData2;
		
		VariableSets vsData = new VariableSets();
		
		Hashtable htVariables = new Hashtable();
		
		viData1 = this.getData1TechniqueAnalisysGroupsTStudent();
		viData2 = this.getData2TechniqueAnalisysGroupsTStudent();
		
		htVariables.put("Variable Respuesta",viData1);
		htVariables.put("Variable Explicativa",viData2);
		
		vsData.setVariableSets(htVariables);
		
		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("TechniqueAnalisysGroupsTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);
		technique.setOption("Null Hypothesis",new Double(0));
		technique.setOption("Alternative Hypothesis",new Integer(0));
		technique.setOption("Alpha",new Double(10));
		technique.setOption("Equality",new Integer(1));
		
	return technique;
	}

	/**
	 * Expected values for the two-sided pooled case at 90%, the narrowest of the three two-sided
	 * pooled intervals.
	 */
	private void compareResultTechniqueAnalisysGroupsTStudent1_4(TechniqueOutput toData){

		String	strDataExpectedLabel1 = "Valoracion";
		String	strDataExpectedLabel2 = "Grupo";
		int		intDataExpectedSize1  = 7;
		int		intDataExpectedSize2  = 10;
		double	dblDataExpectedAverage1 = 25.8571;
		double	dblDataExpectedAverage2 = 26.2;
		double	dblDataExpectedTypicalDeviation1 = 9.8561;
		double	dblDataExpectedTypicalDeviation2 = 8.8669;
		double	dblDataExpectedStandarErrorMean1 = 3.7253;
		double	dblDataExpectedStandarErrorMean2 = 2.8040;
		String	strDataExpectedSetVariance="Varianza Conjunta:            86.0305";
		double	dblDataExpectedStandarErrorDifferenceMeans = 4.5709;
		double 	dblDataExpectedLibertyDegree = 15.0000;
		double  dblDataExpectedDifferenceMeans = -0.3429;
		// 8.0130 / 4.5709 ≈ 1.753, the 0.95 quantile of t with 15 degrees of freedom. The same
		// half-width reappears in the one-sided 95% cases 1_8 and 1_14, which use that quantile
		// too.
		double 	dblDataExpectedIntervalWide = 8.0130;
		double 	dblDataExpectedTValue = -0.0750;
		double 	dblDataExpectedPValue = 0.9412;
		String 	strDataExpectedSigns = "+/-";
		double 	dblDataExpectedNullHypothesis = 0.0000;
		double 	dblDataExpectedAlpha = 90.0000;
		// -0.3429 - 8.0130 = -8.3559 and -0.3429 + 8.0130 ≈ 7.6702. These equal the one-sided 95%
		// bounds expected in cases 1_14 and 1_8.
		double 	dblDataExpectedLowerLimit = -8.3559;
		double 	dblDataExpectedUpperLimit = 7.6702;
		
		
		Assert.assertEquals(strDataExpectedLabel1,(String) toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2,(String) toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1,((Integer) toData.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2,((Integer) toData.getResultValue("Size Variable Second")).intValue());
        Assert.assertEquals(dblDataExpectedAverage1,Math.round(((Double)toData.getResultValue("dMean1"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedAverage2,Math.round(((Double)toData.getResultValue("dMean2"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedTypicalDeviation1,Math.round(((Double)toData.getResultValue("dStdDev1"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedTypicalDeviation2,Math.round(((Double)toData.getResultValue("dStdDev2"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedStandarErrorMean1,Math.round(((Double)toData.getResultValue("dEEM1"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedStandarErrorMean2,Math.round(((Double)toData.getResultValue("dEEM2"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans,Math.round(((Double)toData.getResultValue("dEEDifMedias"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedLibertyDegree,Math.round(((Double)toData.getResultValue("dGL"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedDifferenceMeans,Math.round(((Double)toData.getResultValue("dDifMeans"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedIntervalWide,Math.round(((Double)toData.getResultValue("dIntervalWide"))*10000)/10000d,0);
        Assert.assertEquals(strDataExpectedSigns,(String) toData.getResultValue("Signs"));
        Assert.assertEquals(dblDataExpectedNullHypothesis,Math.round(((Double)toData.getResultValue("Null Hypothesis"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedAlpha,Math.round(((Double)toData.getResultValue("Alpha"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedLowerLimit,Math.round(((Double)toData.getResultValue("Lower Limit"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedUpperLimit,Math.round(((Double)toData.getResultValue("Upper Limit"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedTValue,Math.round(((Double)toData.getResultValue("dTValue"))*10000)/10000d,0);
        Assert.assertEquals(dblDataExpectedPValue,Math.round(((Double)toData.getResultValue("dPValue"))*10000)/10000d,0);
		
	}

	
	
	/**
	 * Declares the two locals first and assigns them afterwards. The steps and their order are the
	 * same as in the other test methods.
	 */
	public void testTechniqueAnalisysGroupsTStudent1_4(){
		TechniqueInput 	techniqueInput;
		TechniqueOutput techniqueOutput;
	
		techniqueInput = getDataTechniqueAnalisysGroupsTStudent1_4 ();
		techniqueOutput = technique.solve(techniqueInput);
		compareResultTechniqueAnalisysGroupsTStudent1_4 (techniqueOutput);
	}

	/**
	 * Null Hypothesis -1 with the two-sided code, Alpha 5 and pooled variance. The name and type
	 * strings are held in locals first but passed to the same setters as in the other builders.
	 */
	public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_5 (){
		String			strTechniqueName = "TechniqueAnalisysGroupsTStudent";
		String			strTechniqueType = "quantitative";
		VariableSets 	vsData;
		TechniqueInput  technique; 
		Hashtable       htVariables;				

		vsData = new VariableSets();
		htVariables = new Hashtable();
		
		VariableInfo viData1 = getData1TechniqueAnalisysGroupsTStudent();
		VariableInfo viData2 = getData2TechniqueAnalisysGroupsTStudent();
		htVariables.put("Variable Respuesta",viData1);
		htVariables.put("Variable Explicativa",viData2);
		vsData.setVariableSets(htVariables);					
		
		technique = new TechniqueInput();
		technique.setTechniqueName(strTechniqueName);
		technique.setTechniqueType(strTechniqueType);
		technique.setVariables(vsData);
		technique.setOption("Null Hypothesis", new Double(-1));
		technique.setOption("Alternative Hypothesis", new Integer(0));
		technique.setOption("Alpha", new Double(5));
		technique.setOption("Equality",new Integer(1));
		return technique;
	}
	/**
	 * Expected values for a hypothesised difference of -1. Every value that does not involve the
	 * null value matches case 1_2, including the interval. The two-sided limits are centred on the
	 * observed difference -0.3429, not on the hypothesis.
	 */
	private void compareResultTechniqueAnalisysGroupsTStudent1_5(TechniqueOutput toData){
		String strDataExpectedLabel1 = "Valoracion";				// Etiqueta variable 1
		String strDataExpectedLabel2 = "Grupo";						// Etiqueta variable 2
		int intDataExpectedSize1 = 7;         					
	
		int intDataExpectedSize2 = 10;							
		double dblDataExpectedAverage1 = 25.8571;				// Media variable 1 
		double dblDataExpectedAverage2 = 26.2;					// Media variable 2
		double dblDataExpectedTypicalDeviation1 = 9.8561;		// Desviacion Tipica variable 1
		double dblDataExpectedTypicalDeviation2 = 8.8669;		// Desviacion Tipica variable 2
		double dblDataExpectedStandarErrorMean1 = 3.7253;		// Error estandar de la media variable 1
		double dblDataExpectedStandarErrorMean2 = 2.8040;		// Error estandar de la media variable 2
		String strDataExpectedSetVariance = "Varianza Conjunta:            86.0305";	// Varianza conjunta
		double dblDataExpectedStandarErrorDifferenceMeans = 4.5709;	// Error estandar de la diferencia de medias
		double dblDataExpectedLibertyDegree = 15;				// Grados de libertad
		double dblDataExpectedDifferenceMeans = -0.3429;		// Diferencia de medias
		double dblDataExpectedIntervalWide = 9.7426;			// Amplitud del intervalo de confianza
		// Traced: t = (-0.3429 - (-1)) / 4.5709 = 0.6571 / 4.5709 = 0.1438, and this does not
		// depend on Alpha.
		double dblDataExpectedTValue = 0.1438;					// t-Student para una alpha
		// Two-sided p for t = 0.1438 with 15 degrees of freedom. Half of it, 0.4438, is expected
		// in case 1_17, and one minus that half, 0.5562, in case 1_11.
		double dblDataExpectedPValue = 0.8876;					// p-valor
		String strDataExpectedSigns = "+/-";					// Signos = = H1
		// The output echoes the input null value -1, rounded like the other numbers. -1 × 10000
		// rounds to -10000, which divides back to exactly -1.0.
		double dblDataExpectedNullHypothesis = -1;			// Hipotesis nula
		double dblDataExpectedAlpha = 95;				// Alpha
		// Same limits as case 1_2, -10.0855 and 9.3998, because changing the null value does not
		// move the interval.
		double dblDataExpectedLowerLimit = -10.0855;			// Limite inferior del intervalo de confianza
		double dblDataExpectedUpperLimit = 9.3998;				// Limite superior del intervalo de confianza

		Assert.assertEquals(strDataExpectedLabel1, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2, (String)toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1, ((Integer)toData.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2, ((Integer)toData.getResultValue("Size Variable Second")).intValue());
		Assert.assertEquals(dblDataExpectedAverage1, Math.round(((Double)toData.getResultValue("dMean1")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedAverage2, Math.round(((Double)toData.getResultValue("dMean2")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round(((Double)toData.getResultValue("dStdDev1")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round(((Double)toData.getResultValue("dStdDev2")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round(((Double)toData.getResultValue("dEEM1")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round(((Double)toData.getResultValue("dEEM2")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round(((Double)toData.getResultValue("dEEDifMedias")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round(((Double)toData.getResultValue("dGL")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round(((Double)toData.getResultValue("dDifMeans")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedIntervalWide, Math.round(((Double)toData.getResultValue("dIntervalWide")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(strDataExpectedSigns, (String)toData.getResultValue("Signs"));
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedTValue, Math.round(((Double)toData.getResultValue("dTValue")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double)toData.getResultValue("dPValue")).doubleValue()*10000)/10000.0,0);
		
		
	}
	/**
	 * Runs case 1_5: solve once, then compare.
	 */
	public void testTechniqueAnalisysGroupsTStudent1_5(){
		TechniqueInput 	techniqueInput;
		TechniqueOutput techniqueOutput;
	
		techniqueInput = getDataTechniqueAnalisysGroupsTStudent1_5 ();
		techniqueOutput = technique.solve(techniqueInput);
		compareResultTechniqueAnalisysGroupsTStudent1_5 (techniqueOutput);
	}
	
	/**
	 * Null value -1, two-sided code, Alpha 1 and pooled variance.
	 */
	public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_6 (){
		String			strTechniqueName = "TechniqueAnalisysGroupsTStudent";
		String			strTechniqueType = "quantitative";
		VariableSets 	vsData;
		TechniqueInput  technique; 
		Hashtable       htVariables;				

		vsData = new VariableSets();
		htVariables = new Hashtable();
		
		VariableInfo viData1 = getData1TechniqueAnalisysGroupsTStudent();
		VariableInfo viData2 = getData2TechniqueAnalisysGroupsTStudent();
		htVariables.put("Variable Respuesta",viData1);
		htVariables.put("Variable Explicativa",viData2);
		vsData.setVariableSets(htVariables);					
		
		technique = new TechniqueInput();
		technique.setTechniqueName(strTechniqueName);
		technique.setTechniqueType(strTechniqueType);
		technique.setVariables(vsData);
		technique.setOption("Null Hypothesis", new Double(-1));
		technique.setOption("Alternative Hypothesis", new Integer(0));
		technique.setOption("Alpha", new Double(1));
		technique.setOption("Equality",new Integer(1));
		return technique;
	}
	/**
	 * Combines the null value -1 of case 1_5 with the 99% width of case 1_3. t = 0.1438 and p =
	 * 0.8876 come from the first, and the half-width 13.4692 and the limits -13.8121 and 13.1264
	 * come from the second. Any change to either earlier case's expectations has to be reflected
	 * here.
	 */
	private void compareResultTechniqueAnalisysGroupsTStudent1_6(TechniqueOutput toData){
		String strDataExpectedLabel1 = "Valoracion";				// Etiqueta variable 1
		String strDataExpectedLabel2 = "Grupo";						// Etiqueta variable 2
		int intDataExpectedSize1 = 7;         					
	
		int intDataExpectedSize2 = 10;							
		double dblDataExpectedAverage1 = 25.8571;				// Media variable 1 
		double dblDataExpectedAverage2 = 26.2;					// Media variable 2
		double dblDataExpectedTypicalDeviation1 = 9.8561;		// Desviacion Tipica variable 1
		double dblDataExpectedTypicalDeviation2 = 8.8669;		// Desviacion Tipica variable 2
		double dblDataExpectedStandarErrorMean1 = 3.7253;		// Error estandar de la media variable 1
		double dblDataExpectedStandarErrorMean2 = 2.8040;		// Error estandar de la media variable 2
		String strDataExpectedSetVariance = "Varianza Conjunta:            86.0305";	// Varianza conjunta
		double dblDataExpectedStandarErrorDifferenceMeans = 4.5709;	// Error estandar de la diferencia de medias
		double dblDataExpectedLibertyDegree = 15;				// Grados de libertad
		double dblDataExpectedDifferenceMeans = -0.3429;		// Diferencia de medias
		double dblDataExpectedIntervalWide = 13.4692;			// Amplitud del intervalo de confianza
		double dblDataExpectedTValue = 0.1438;					// t-Student para una alpha
		double dblDataExpectedPValue = 0.8876;					// p-valor
		String strDataExpectedSigns = "+/-";					// Signos = = H1
		double dblDataExpectedNullHypothesis = -1;				// Hipotesis nula
		double dblDataExpectedAlpha = 99;				// Alpha
		double dblDataExpectedLowerLimit = -13.8121;			// Limite inferior del intervalo de confianza
		double dblDataExpectedUpperLimit = 13.1264;				// Limite superior del intervalo de confianza

		Assert.assertEquals(strDataExpectedLabel1, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2, (String)toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1, ((Integer)toData.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2, ((Integer)toData.getResultValue("Size Variable Second")).intValue());
		Assert.assertEquals(dblDataExpectedAverage1, Math.round(((Double)toData.getResultValue("dMean1")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedAverage2, Math.round(((Double)toData.getResultValue("dMean2")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round(((Double)toData.getResultValue("dStdDev1")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round(((Double)toData.getResultValue("dStdDev2")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round(((Double)toData.getResultValue("dEEM1")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round(((Double)toData.getResultValue("dEEM2")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round(((Double)toData.getResultValue("dEEDifMedias")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round(((Double)toData.getResultValue("dGL")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round(((Double)toData.getResultValue("dDifMeans")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedIntervalWide, Math.round(((Double)toData.getResultValue("dIntervalWide")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(strDataExpectedSigns, (String)toData.getResultValue("Signs"));
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedTValue, Math.round(((Double)toData.getResultValue("dTValue")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double)toData.getResultValue("dPValue")).doubleValue()*10000)/10000.0,0);
		
		
	}
	/**
	 * Runs case 1_6: solve once, then compare.
	 */
	public void testTechniqueAnalisysGroupsTStudent1_6(){
		TechniqueInput 	techniqueInput;
		TechniqueOutput techniqueOutput;
	
		techniqueInput = getDataTechniqueAnalisysGroupsTStudent1_6 ();
		techniqueOutput = technique.solve(techniqueInput);
		compareResultTechniqueAnalisysGroupsTStudent1_6 (techniqueOutput);
	}
	
	/**
	 * Null value -1, two-sided code, Alpha 10 and pooled variance.
	 */
	public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_7 (){
		String			strTechniqueName = "TechniqueAnalisysGroupsTStudent";
		String			strTechniqueType = "quantitative";
		VariableSets 	vsData;
		TechniqueInput  technique; 
		Hashtable       htVariables;				

		vsData = new VariableSets();
		htVariables = new Hashtable();
		
		VariableInfo viData1 = getData1TechniqueAnalisysGroupsTStudent();
		VariableInfo viData2 = getData2TechniqueAnalisysGroupsTStudent();
		htVariables.put("Variable Respuesta",viData1);
		htVariables.put("Variable Explicativa",viData2);
		vsData.setVariableSets(htVariables);					
		
		technique = new TechniqueInput();
		technique.setTechniqueName(strTechniqueName);
		technique.setTechniqueType(strTechniqueType);
		technique.setVariables(vsData);
		technique.setOption("Null Hypothesis", new Double(-1));
		technique.setOption("Alternative Hypothesis", new Integer(0));
		technique.setOption("Alpha", new Double(10));
		technique.setOption("Equality",new Integer(1));
		return technique;
	}
	/**
	 * Null value -1 with the 90% two-sided width. t and p are as in case 1_5, and the half-width
	 * 8.0130 and the limits -8.3559 and 7.6702 are as in case 1_4.
	 */
	private void compareResultTechniqueAnalisysGroupsTStudent1_7(TechniqueOutput toData){
		String strDataExpectedLabel1 = "Valoracion";				// Etiqueta variable 1
		String strDataExpectedLabel2 = "Grupo";						// Etiqueta variable 2
		int intDataExpectedSize1 = 7;         					
	
		int intDataExpectedSize2 = 10;							
		double dblDataExpectedAverage1 = 25.8571;				// Media variable 1 
		double dblDataExpectedAverage2 = 26.2;					// Media variable 2
		double dblDataExpectedTypicalDeviation1 = 9.8561;		// Desviacion Tipica variable 1
		double dblDataExpectedTypicalDeviation2 = 8.8669;		// Desviacion Tipica variable 2
		double dblDataExpectedStandarErrorMean1 = 3.7253;		// Error estandar de la media variable 1
		double dblDataExpectedStandarErrorMean2 = 2.8040;		// Error estandar de la media variable 2
		String strDataExpectedSetVariance = "Varianza Conjunta:            86.0305";	// Varianza conjunta
		double dblDataExpectedStandarErrorDifferenceMeans = 4.5709;	// Error estandar de la diferencia de medias
		double dblDataExpectedLibertyDegree = 15;				// Grados de libertad
		double dblDataExpectedDifferenceMeans = -0.3429;		// Diferencia de medias
		double dblDataExpectedIntervalWide = 8.0130;			// Amplitud del intervalo de confianza
		double dblDataExpectedTValue = 0.1438;					// t-Student para una alpha
		double dblDataExpectedPValue = 0.8876;					// p-valor
		String strDataExpectedSigns = "+/-";					// Signos = = H1
		double dblDataExpectedNullHypothesis = -1;				// Hipotesis nula
		double dblDataExpectedAlpha = 90;				// Alpha
		double dblDataExpectedLowerLimit = -8.3559;				// Limite inferior del intervalo de confianza
		double dblDataExpectedUpperLimit = 7.6702;				// Limite superior del intervalo de confianza

		Assert.assertEquals(strDataExpectedLabel1, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2, (String)toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1, ((Integer)toData.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2, ((Integer)toData.getResultValue("Size Variable Second")).intValue());
		Assert.assertEquals(dblDataExpectedAverage1, Math.round(((Double)toData.getResultValue("dMean1")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedAverage2, Math.round(((Double)toData.getResultValue("dMean2")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round(((Double)toData.getResultValue("dStdDev1")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round(((Double)toData.getResultValue("dStdDev2")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round(((Double)toData.getResultValue("dEEM1")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round(((Double)toData.getResultValue("dEEM2")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round(((Double)toData.getResultValue("dEEDifMedias")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round(((Double)toData.getResultValue("dGL")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round(((Double)toData.getResultValue("dDifMeans")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedIntervalWide, Math.round(((Double)toData.getResultValue("dIntervalWide")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(strDataExpectedSigns, (String)toData.getResultValue("Signs"));
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedTValue, Math.round(((Double)toData.getResultValue("dTValue")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double)toData.getResultValue("dPValue")).doubleValue()*10000)/10000.0,0);
		
		
	}
	/**
	 * Runs case 1_7: solve once, then compare.
	 */
	public void testTechniqueAnalisysGroupsTStudent1_7(){
		TechniqueInput 	techniqueInput;
		TechniqueOutput techniqueOutput;
	
		techniqueInput = getDataTechniqueAnalisysGroupsTStudent1_7 ();
		techniqueOutput = technique.solve(techniqueInput);
		compareResultTechniqueAnalisysGroupsTStudent1_7 (techniqueOutput);
	}
	
	/**
	 * Alternative code 1 with null value 0, Alpha 5 and pooled variance. This is a one-sided case,
	 * and its expected output carries Signs "+" and an upper limit only.
	 */
	public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_8 (){
		String			strTechniqueName = "TechniqueAnalisysGroupsTStudent";
		String			strTechniqueType = "quantitative";
		VariableSets 	vsData;
		TechniqueInput  technique; 
		Hashtable       htVariables;				

		vsData = new VariableSets();
		htVariables = new Hashtable();
		
		VariableInfo viData1 = getData1TechniqueAnalisysGroupsTStudent();
		VariableInfo viData2 = getData2TechniqueAnalisysGroupsTStudent();
		htVariables.put("Variable Respuesta",viData1);
		htVariables.put("Variable Explicativa",viData2);
		vsData.setVariableSets(htVariables);					
		
		technique = new TechniqueInput();
		technique.setTechniqueName(strTechniqueName);
		technique.setTechniqueType(strTechniqueType);
		technique.setVariables(vsData);
		technique.setOption("Null Hypothesis", new Double(0));
		technique.setOption("Alternative Hypothesis", new Integer(1));
		technique.setOption("Alpha", new Double(5));
		technique.setOption("Equality",new Integer(1));
		return technique;
	}

	/**
	 * Test cases and input builders for the Student's t-test on group means,
	 * with their result comparisons for several alpha and hypothesis settings.
	 */



 private void compareResultTechniqueAnalisysGroupsTStudent1_8(TechniqueOutput toData) {
     // Expected values for one-sided code 1 at 95%. No lower limit is asserted. The half-width
     // matches the two-sided 90% value 8.0130, because a one-sided 95% bound uses the same t
     // quantile, 1.753, as a two-sided 90% interval.
     String strDataExpectedLabel1 = "Valoracion";
     String strDataExpectedLabel2 = "Grupo";
     int intDataExpectedSize1 = 7;
     int intDataExpectedSize2 = 10;
     double dblDataExpectedAverage1 = 25.8571;
     double dblDataExpectedAverage2 = 26.2;
     double dblDataExpectedTypicalDeviation1 = 9.8561;
     double dblDataExpectedTypicalDeviation2 = 8.8669;
     double dblDataExpectedStandarErrorMean1 = 3.7253;
     double dblDataExpectedStandarErrorMean2 = 2.8040;
     String strDataExpectedSetVariance = "Varianza Conjunta:            86.0305";
     double dblDataExpectedStandarErrorDifferenceMeans = 4.5709;
     double dblDataExpectedLibertyDegree = 15;
     double dblDataExpectedDifferenceMeans = -0.3429;
     // 8.0130 / 4.5709 ≈ 1.753, the 0.95 quantile of t with 15 degrees of freedom.
     double dblDataExpectedIntervalWide = 8.0130;
     double dblDataExpectedTValue = -0.0750;
     // 0.4706 is half of the two-sided 0.9412. It is below one half while t = -0.0750 is negative,
     // so it matches the probability of a t value at or below the observed one.
     double dblDataExpectedPValue = 0.4706;
     // Sign "+" goes with adding the half-width to the difference to form a single upper bound.
     String strDataExpectedSigns = "+";
     double dblDataExpectedNullHypothesis = 0.0;
     double dblDataExpectedAlpha = 95;
     // Upper bound -0.3429 + 8.0130 ≈ 7.6702, the same value as the two-sided 90% upper limit of
     // case 1_4.
     double dblDataExpectedUpperLimit = 7.6702;

     Assert.assertEquals(strDataExpectedLabel1, (String) toData.getResultValue("Name Variable First"));
     Assert.assertEquals(strDataExpectedLabel2, (String) toData.getResultValue("Name Variable Second"));
     Assert.assertEquals(intDataExpectedSize1, ((Integer) toData.getResultValue("Size Variable First")).intValue());
     Assert.assertEquals(intDataExpectedSize2, ((Integer) toData.getResultValue("Size Variable Second")).intValue());
     // Here the (Double) cast binds before the multiplication, and the Double is auto-unboxed into
     // the product. The rounding and the division by 10000.0 then work as in the other methods.
     Assert.assertEquals(dblDataExpectedAverage1, Math.round(10000 * (Double) toData.getResultValue("dMean1")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedAverage2, Math.round(10000 * (Double) toData.getResultValue("dMean2")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round(10000 * (Double) toData.getResultValue("dStdDev1")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round(10000 * (Double) toData.getResultValue("dStdDev2")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round(10000 * (Double) toData.getResultValue("dEEM1")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round(10000 * (Double) toData.getResultValue("dEEM2")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round(10000 * (Double) toData.getResultValue("dEEDifMedias")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round(10000 * (Double) toData.getResultValue("dGL")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round(10000 * (Double) toData.getResultValue("dDifMeans")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedIntervalWide, Math.round(10000 * (Double) toData.getResultValue("dIntervalWide")) / 10000.0, 0.0);
     Assert.assertEquals(strDataExpectedSigns, (String) toData.getResultValue("Signs"));
     Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(10000 * (Double) toData.getResultValue("Null Hypothesis")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedAlpha, Math.round(10000 * (Double) toData.getResultValue("Alpha")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(10000 * (Double) toData.getResultValue("Upper Limit")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedTValue, Math.round(10000 * (Double) toData.getResultValue("dTValue")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedPValue, Math.round(10000 * (Double) toData.getResultValue("dPValue")) / 10000.0, 0.0);
 }

 /**
  * Runs case 1_8: solve once, then compare.
  */
 public void testTechniqueAnalisysGroupsTStudent1_8() {
     TechniqueInput techniqueInput = this.getDataTechniqueAnalisysGroupsTStudent1_8();
     TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
     this.compareResultTechniqueAnalisysGroupsTStudent1_8(techniqueOutput);
 }

 /**
  * Alternative code 1 with null value 0, Alpha 1 and pooled variance.
  */
 public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_9() {
     VariableSets vsData = new VariableSets();
     Hashtable htVariables = new Hashtable();
     VariableInfo viData1 = this.getData1TechniqueAnalisysGroupsTStudent();
     VariableInfo viData2 = this.getData2TechniqueAnalisysGroupsTStudent();
     htVariables.put("Variable Respuesta", viData1);
     htVariables.put("Variable Explicativa", viData2);
     vsData.setVariableSets(htVariables);
     TechniqueInput technique = new TechniqueInput();
     technique.setTechniqueName("TechniqueAnalisysGroupsTStudent");
     technique.setTechniqueType("quantitative"); //Tipo de la tecnica
     technique.setVariables(vsData); //Datos/Variables
     technique.setOption("Null Hypothesis", new Double(0)); //Hipótesis nula
     technique.setOption("Alternative Hypothesis", new Integer(1)); //Hipótesis alternativa
     technique.setOption("Alpha", new Double(1)); //Significancia
     technique.setOption("Equality", new Integer(1)); //Igualdad de Varianzas
     return technique;

 }

 /**
  * Expected values for one-sided code 1 at 99%. Only the half-width, the confidence level and the
  * upper bound differ from case 1_8.
  */
 private void compareResultTechniqueAnalisysGroupsTStudent1_9(TechniqueOutput toData) {
     String strDataExpectedLabel1 = "Valoracion";
     String strDataExpectedLabel2 = "Grupo";
     int intDataExpectedSize1 = 7;
     int intDataExpectedSize2 = 10;
     double dblDataExpectedAverage1 = 25.8571;
     double dblDataExpectedAverage2 = 26.2;
     double dblDataExpectedTypicalDeviation1 = 9.8561;
     double dblDataExpectedTypicalDeviation2 = 8.8669;
     double dblDataExpectedStandarErrorMean1 = 3.7253;
     double dblDataExpectedStandarErrorMean2 = 2.8040;
     String strDataExpectedSetVariance = "Varianza Conjunta:            86.0305";
     double dblDataExpectedStandarErrorDifferenceMeans = 4.5709;
     double dblDataExpectedLibertyDegree = 15;
     double dblDataExpectedDifferenceMeans = -0.3429;
     // 11.8957 / 4.5709 ≈ 2.602, the 0.99 quantile of t with 15 degrees of freedom, used for a
     // one-sided 99% bound.
     double dblDataExpectedIntervalWide = 11.8957;
     double dblDataExpectedTValue = -0.0750;
     // Unchanged from case 1_8, because p does not depend on Alpha.
     double dblDataExpectedPValue = 0.4706;
     String strDataExpectedSigns = "+";
     double dblDataExpectedNullHypothesis = 0.0;
     double dblDataExpectedAlpha = 99;
     // -0.3429 + 11.8957 = 11.5528.
     double dblDataExpectedUpperLimit = 11.5528;

     Assert.assertEquals(strDataExpectedLabel1, (String) toData.getResultValue("Name Variable First"));
     Assert.assertEquals(strDataExpectedLabel2, (String) toData.getResultValue("Name Variable Second"));
     Assert.assertEquals(intDataExpectedSize1, ((Integer) toData.getResultValue("Size Variable First")).intValue());
     Assert.assertEquals(intDataExpectedSize2, ((Integer) toData.getResultValue("Size Variable Second")).intValue());
     Assert.assertEquals(dblDataExpectedAverage1, Math.round(10000 * (Double) toData.getResultValue("dMean1")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedAverage2, Math.round(10000 * (Double) toData.getResultValue("dMean2")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round(10000 * (Double) toData.getResultValue("dStdDev1")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round(10000 * (Double) toData.getResultValue("dStdDev2")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round(10000 * (Double) toData.getResultValue("dEEM1")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round(10000 * (Double) toData.getResultValue("dEEM2")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round(10000 * (Double) toData.getResultValue("dEEDifMedias")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round(10000 * (Double) toData.getResultValue("dGL")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round(10000 * (Double) toData.getResultValue("dDifMeans")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedIntervalWide, Math.round(10000 * (Double) toData.getResultValue("dIntervalWide")) / 10000.0, 0.0);
     Assert.assertEquals(strDataExpectedSigns, (String) toData.getResultValue("Signs"));
     Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(10000 * (Double) toData.getResultValue("Null Hypothesis")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedAlpha, Math.round(10000 * (Double) toData.getResultValue("Alpha")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(10000 * (Double) toData.getResultValue("Upper Limit")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedTValue, Math.round(10000 * (Double) toData.getResultValue("dTValue")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedPValue, Math.round(10000 * (Double) toData.getResultValue("dPValue")) / 10000.0, 0.0);
 }

 /**
  * Runs case 1_9: solve once, then compare.
  */
 public void testTechniqueAnalisysGroupsTStudent1_9() {
     TechniqueInput techniqueInput = this.getDataTechniqueAnalisysGroupsTStudent1_9();
     TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
     this.compareResultTechniqueAnalisysGroupsTStudent1_9(techniqueOutput);
 }
 /**
  * Alternative code 1 with null value 0, Alpha 10 and pooled variance.
  */
 public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_10() {
     VariableSets vsData = new VariableSets();
     Hashtable htVariables = new Hashtable();
     VariableInfo viData1 = this.getData1TechniqueAnalisysGroupsTStudent();
     VariableInfo viData2 = this.getData2TechniqueAnalisysGroupsTStudent();
     htVariables.put("Variable Respuesta", viData1);
     htVariables.put("Variable Explicativa", viData2);
     vsData.setVariableSets(htVariables);
     TechniqueInput technique = new TechniqueInput();
     technique.setTechniqueName("TechniqueAnalisysGroupsTStudent");
     technique.setTechniqueType("quantitative"); //Tipo de la tecnica
     technique.setVariables(vsData); //Datos/Variables
     technique.setOption("Null Hypothesis", new Double(0)); //Hipótesis nula
     technique.setOption("Alternative Hypothesis", new Integer(1)); //Hipótesis alternativa
     technique.setOption("Alpha", new Double(10)); //Significancia
     technique.setOption("Equality", new Integer(1)); //Igualdad de Varianzas
     return technique;
 }

 /**
  * Expected values for one-sided code 1 at 90%, the narrowest one-sided pooled bound.
  */
 private void compareResultTechniqueAnalisysGroupsTStudent1_10(TechniqueOutput toData) {
     String strDataExpectedLabel1 = "Valoracion";
     String strDataExpectedLabel2 = "Grupo";
     int intDataExpectedSize1 = 7;
     int intDataExpectedSize2 = 10;
     double dblDataExpectedAverage1 = 25.8571;
     double dblDataExpectedAverage2 = 26.2;
     double dblDataExpectedTypicalDeviation1 = 9.8561;
     double dblDataExpectedTypicalDeviation2 = 8.8669;
     double dblDataExpectedStandarErrorMean1 = 3.7253;
     double dblDataExpectedStandarErrorMean2 = 2.8040;
     String strDataExpectedSetVariance = "Varianza Conjunta:            86.0305";
     double dblDataExpectedStandarErrorDifferenceMeans = 4.5709;
     double dblDataExpectedLibertyDegree = 15;
     double dblDataExpectedDifferenceMeans = -0.3429;
     // 6.1278 / 4.5709 ≈ 1.341, the 0.90 quantile of t with 15 degrees of freedom.
     double dblDataExpectedIntervalWide = 6.1278;
     double dblDataExpectedTValue = -0.0750;
     // Same one-sided p as cases 1_8 and 1_9, since neither t nor the degrees of freedom change.
     double dblDataExpectedPValue = 0.4706;
     String strDataExpectedSigns = "+";
     double dblDataExpectedNullHypothesis = 0.0;
     double dblDataExpectedAlpha = 90;
     // -0.3429 + 6.1278 = 5.7849.
     double dblDataExpectedUpperLimit = 5.7849;

     Assert.assertEquals(strDataExpectedLabel1, (String) toData.getResultValue("Name Variable First"));
     Assert.assertEquals(strDataExpectedLabel2, (String) toData.getResultValue("Name Variable Second"));
     Assert.assertEquals(intDataExpectedSize1, ((Integer) toData.getResultValue("Size Variable First")).intValue());
     Assert.assertEquals(intDataExpectedSize2, ((Integer) toData.getResultValue("Size Variable Second")).intValue());
     Assert.assertEquals(dblDataExpectedAverage1, Math.round(10000 * (Double) toData.getResultValue("dMean1")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedAverage2, Math.round(10000 * (Double) toData.getResultValue("dMean2")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round(10000 * (Double) toData.getResultValue("dStdDev1")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round(10000 * (Double) toData.getResultValue("dStdDev2")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round(10000 * (Double) toData.getResultValue("dEEM1")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round(10000 * (Double) toData.getResultValue("dEEM2")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round(10000 * (Double) toData.getResultValue("dEEDifMedias")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round(10000 * (Double) toData.getResultValue("dGL")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round(10000 * (Double) toData.getResultValue("dDifMeans")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedIntervalWide, Math.round(10000 * (Double) toData.getResultValue("dIntervalWide")) / 10000.0, 0.0);
     Assert.assertEquals(strDataExpectedSigns, (String) toData.getResultValue("Signs"));
     Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(10000 * (Double) toData.getResultValue("Null Hypothesis")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedAlpha, Math.round(10000 * (Double) toData.getResultValue("Alpha")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(10000 * (Double) toData.getResultValue("Upper Limit")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedTValue, Math.round(10000 * (Double) toData.getResultValue("dTValue")) / 10000.0, 0.0);
     Assert.assertEquals(dblDataExpectedPValue, Math.round(10000 * (Double) toData.getResultValue("dPValue")) / 10000.0, 0.0);
 }

 /**
  * Runs case 1_10: solve once, then compare.
  */
 public void testTechniqueAnalisysGroupsTStudent1_10() {
     TechniqueInput techniqueInput = this.getDataTechniqueAnalisysGroupsTStudent1_10();
     TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
     this.compareResultTechniqueAnalisysGroupsTStudent1_10(techniqueOutput);
 }
 /**
  * Null value -1 with alternative code 1, Alpha 5 and pooled variance.
  */
 public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_11() {
     VariableSets vsData = new VariableSets();
     Hashtable htVariables = new Hashtable();
     VariableInfo viData1 = this.getData1TechniqueAnalisysGroupsTStudent();
     VariableInfo viData2 = this.getData2TechniqueAnalisysGroupsTStudent();
     htVariables.put("Variable Respuesta", viData1);
     htVariables.put("Variable Explicativa", viData2);
     vsData.setVariableSets(htVariables);
     TechniqueInput technique = new TechniqueInput();
     technique.setTechniqueName("TechniqueAnalisysGroupsTStudent");
     technique.setTechniqueType("quantitative"); //Tipo de la tecnica
     technique.setVariables(vsData); //Datos/Variables
     technique.setOption("Null Hypothesis", new Double(-1)); //Hipótesis nula
     technique.setOption("Alternative Hypothesis", new Integer(1)); //Hipótesis alternativa
     technique.setOption("Alpha", new Double(5)); //Significancia
     technique.setOption("Equality", new Integer(1)); //Igualdad de Varianzas
     return technique;
}




  /**
   * Expected values for one-sided code 1 at 95% with a hypothesised difference of -1. The bound
   * matches case 1_8, while t and p follow the shifted null value.
   */
  private void compareResultTechniqueAnalisysGroupsTStudent1_11(TechniqueOutput toData) {

    String strDataExpectedLabel1 = "Valoracion";
    String strDataExpectedLabel2 = "Grupo";
    int intDataExpectedSize1 = 7;
    int intDataExpectedSize2 = 10;
    double dblDataExpectedAverage1 = 25.8571;
    double dblDataExpectedAverage2 = 26.2;
    double dblDataExpectedTypicalDeviation1 = 9.8561;
    double dblDataExpectedTypicalDeviation2 = 8.8669;
    double dblDataExpectedStandarErrorMean1 = 3.7253;
    double dblDataExpectedStandarErrorMean2 = 2.8040;
    String strDataExpectedSetVariance = "Varianza Conjunta:            86.0305";
    double dblDataExpectedStandarErrorDifferenceMeans = 4.5709;
    double dblDataExpectedLibertyDegree = 15.0;
    double dblDataExpectedDifferenceMeans = -0.3429;
    double dblDataExpectedIntervalWide = 8.0130;
    // Same t as case 1_5: (-0.3429 + 1) / 4.5709 = 0.1438.
    double dblDataExpectedTValue = 0.1438;
    // 0.5562 = 1 - 0.4438, where 0.4438 is half of the two-sided 0.8876 of case 1_5. With t
    // positive, the tail at or below t is the larger one.
    double dblDataExpectedPValue = 0.5562;
    String strDataExpectedSigns = "+";
    double dblDataExpectedNullHypothesis = -1.0;
    double dblDataExpectedAlpha = 95.0;
    // Same upper bound as case 1_8, because the null value does not move the bound.
    double dblDataExpectedUpperLimit = 7.6702;

    Assert.assertEquals(strDataExpectedLabel1, (String) toData.getResultValue("Name Variable First"));
    Assert.assertEquals(strDataExpectedLabel2, (String) toData.getResultValue("Name Variable Second"));
    Assert.assertEquals(intDataExpectedSize1, ((Integer) toData.getResultValue("Size Variable First")).intValue());
    Assert.assertEquals(intDataExpectedSize2, ((Integer) toData.getResultValue("Size Variable Second")).intValue());
    Assert.assertEquals(dblDataExpectedAverage1, Math.round(((Double) toData.getResultValue("dMean1")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedAverage2, Math.round(((Double) toData.getResultValue("dMean2")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round(((Double) toData.getResultValue("dStdDev1")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round(((Double) toData.getResultValue("dStdDev2")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round(((Double) toData.getResultValue("dEEM1")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round(((Double) toData.getResultValue("dEEM2")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round(((Double) toData.getResultValue("dEEDifMedias")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round(((Double) toData.getResultValue("dGL")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round(((Double) toData.getResultValue("dDifMeans")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedIntervalWide, Math.round(((Double) toData.getResultValue("dIntervalWide")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(strDataExpectedSigns, (String) toData.getResultValue("Signs"));
    Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double) toData.getResultValue("Null Hypothesis")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedAlpha, Math.round(((Double) toData.getResultValue("Alpha")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double) toData.getResultValue("Upper Limit")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedTValue, Math.round(((Double) toData.getResultValue("dTValue")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double) toData.getResultValue("dPValue")).doubleValue() * 10000) / 10000.0, 0.0);
  }

  /**
   * Runs case 1_11: solve once, then compare.
   */
  public void testTechniqueAnalisysGroupsTStudent1_11() {
    TechniqueInput techniqueInput = getDataTechniqueAnalisysGroupsTStudent1_11();
    TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
    compareResultTechniqueAnalisysGroupsTStudent1_11(techniqueOutput);
  }

  /**
   * Null value -1 with alternative code 1, Alpha 1 and pooled variance. The options are written as
   * 1.0 and -1.0, which box to the same Double values as 1 and -1.
   */
  public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_12() {
    VariableSets vsData = new VariableSets();
    Hashtable htVariables = new Hashtable();
    VariableInfo viData1 = getData1TechniqueAnalisysGroupsTStudent();
    VariableInfo viData2 = getData2TechniqueAnalisysGroupsTStudent();
    htVariables.put("Variable Respuesta", viData1);
    htVariables.put("Variable Explicativa", viData2);
    vsData.setVariableSets(htVariables);
    TechniqueInput technique = new TechniqueInput();
    technique.setTechniqueName("TechniqueAnalisysGroupsTStudent");
    technique.setTechniqueType("quantitative");
    technique.setVariables(vsData);
    technique.setOption("Null Hypothesis", new Double(-1.0));
    technique.setOption("Alternative Hypothesis", new Integer(1));
    technique.setOption("Alpha", new Double(1.0));
    technique.setOption("Equality", new Integer(1));
    return technique;
  }

  /**
   * Null value -1 with one-sided code 1 at 99%. t = 0.1438 and p = 0.5562 are as in case 1_11, and
   * the half-width 11.8957 and the upper bound 11.5528 are as in case 1_9.
   */
  private void compareResultTechniqueAnalisysGroupsTStudent1_12(TechniqueOutput toData) {

    String strDataExpectedLabel1 = "Valoracion";
    String strDataExpectedLabel2 = "Grupo";
    int intDataExpectedSize1 = 7;
    int intDataExpectedSize2 = 10;
    double dblDataExpectedAverage1 = 25.8571;
    double dblDataExpectedAverage2 = 26.2;
    double dblDataExpectedTypicalDeviation1 = 9.8561;
    double dblDataExpectedTypicalDeviation2 = 8.8669;
    double dblDataExpectedStandarErrorMean1 = 3.7253;
    double dblDataExpectedStandarErrorMean2 = 2.8040;
    String strDataExpectedSetVariance = "Varianza Conjunta:            86.0305";
    double dblDataExpectedStandarErrorDifferenceMeans = 4.5709;
    double dblDataExpectedLibertyDegree = 15.0;
    double dblDataExpectedDifferenceMeans = -0.3429;
    double dblDataExpectedIntervalWide = 11.8957;
    double dblDataExpectedTValue = 0.1438;
    double dblDataExpectedPValue = 0.5562;
    String strDataExpectedSigns = "+";
    double dblDataExpectedNullHypothesis = -1.0;
    double dblDataExpectedAlpha = 99.0;
    double dblDataExpectedUpperLimit = 11.5528;

    Assert.assertEquals(strDataExpectedLabel1, (String) toData.getResultValue("Name Variable First"));
    Assert.assertEquals(strDataExpectedLabel2, (String) toData.getResultValue("Name Variable Second"));
    Assert.assertEquals(intDataExpectedSize1, ((Integer) toData.getResultValue("Size Variable First")).intValue());
    Assert.assertEquals(intDataExpectedSize2, ((Integer) toData.getResultValue("Size Variable Second")).intValue());
    Assert.assertEquals(dblDataExpectedAverage1, Math.round(((Double) toData.getResultValue("dMean1")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedAverage2, Math.round(((Double) toData.getResultValue("dMean2")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round(((Double) toData.getResultValue("dStdDev1")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round(((Double) toData.getResultValue("dStdDev2")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round(((Double) toData.getResultValue("dEEM1")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round(((Double) toData.getResultValue("dEEM2")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round(((Double) toData.getResultValue("dEEDifMedias")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round(((Double) toData.getResultValue("dGL")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round(((Double) toData.getResultValue("dDifMeans")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedIntervalWide, Math.round(((Double) toData.getResultValue("dIntervalWide")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(strDataExpectedSigns, (String) toData.getResultValue("Signs"));
    Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double) toData.getResultValue("Null Hypothesis")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedAlpha, Math.round(((Double) toData.getResultValue("Alpha")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double) toData.getResultValue("Upper Limit")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedTValue, Math.round(((Double) toData.getResultValue("dTValue")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double) toData.getResultValue("dPValue")).doubleValue() * 10000) / 10000.0, 0.0);
  }

  /**
   * Runs case 1_12: solve once, then compare.
   */
  public void testTechniqueAnalisysGroupsTStudent1_12() {
    TechniqueInput techniqueInput = getDataTechniqueAnalisysGroupsTStudent1_12();
    TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
    compareResultTechniqueAnalisysGroupsTStudent1_12(techniqueOutput);
  }

  /**
   * Null value -1 with alternative code 1, Alpha 10 and pooled variance.
   */
  public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_13() {
    VariableSets vsData = new VariableSets();
    Hashtable htVariables = new Hashtable();
    VariableInfo viData1 = getData1TechniqueAnalisysGroupsTStudent();
    VariableInfo viData2 = getData2TechniqueAnalisysGroupsTStudent();
    htVariables.put("Variable Respuesta", viData1);
    htVariables.put("Variable Explicativa", viData2);
    vsData.setVariableSets(htVariables);
    TechniqueInput technique = new TechniqueInput();
    technique.setTechniqueName("TechniqueAnalisysGroupsTStudent");
    technique.setTechniqueType("quantitative");
    technique.setVariables(vsData);
    technique.setOption("Null Hypothesis", new Double(-1.0));
    technique.setOption("Alternative Hypothesis", new Integer(1));
    technique.setOption("Alpha", new Double(10.0));
    technique.setOption("Equality", new Integer(1));
    return technique;
  }

  /**
   * Null value -1 with one-sided code 1 at 90%. t and p are as in case 1_11, and the half-width
   * 6.1278 and the bound 5.7849 are as in case 1_10.
   */
  private void compareResultTechniqueAnalisysGroupsTStudent1_13(TechniqueOutput toData) {

    String strDataExpectedLabel1 = "Valoracion";
    String strDataExpectedLabel2 = "Grupo";
    int intDataExpectedSize1 = 7;
    int intDataExpectedSize2 = 10;
    double dblDataExpectedAverage1 = 25.8571;
    double dblDataExpectedAverage2 = 26.2;
    double dblDataExpectedTypicalDeviation1 = 9.8561;
    double dblDataExpectedTypicalDeviation2 = 8.8669;
    double dblDataExpectedStandarErrorMean1 = 3.7253;
    double dblDataExpectedStandarErrorMean2 = 2.8040;
    String strDataExpectedSetVariance = "Varianza Conjunta:            86.0305";
    double dblDataExpectedStandarErrorDifferenceMeans = 4.5709;
    double dblDataExpectedLibertyDegree = 15.0;
    double dblDataExpectedDifferenceMeans = -0.3429;
    double dblDataExpectedIntervalWide = 6.1278;
    double dblDataExpectedTValue = 0.1438;
    double dblDataExpectedPValue = 0.5562;
    String strDataExpectedSigns = "+";
    double dblDataExpectedNullHypothesis = -1.0;
    double dblDataExpectedAlpha = 90.0;
    double dblDataExpectedUpperLimit = 5.7849;

    Assert.assertEquals(strDataExpectedLabel1, (String) toData.getResultValue("Name Variable First"));
    Assert.assertEquals(strDataExpectedLabel2, (String) toData.getResultValue("Name Variable Second"));
    Assert.assertEquals(intDataExpectedSize1, ((Integer) toData.getResultValue("Size Variable First")).intValue());
    Assert.assertEquals(intDataExpectedSize2, ((Integer) toData.getResultValue("Size Variable Second")).intValue());
    Assert.assertEquals(dblDataExpectedAverage1, Math.round(((Double) toData.getResultValue("dMean1")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedAverage2, Math.round(((Double) toData.getResultValue("dMean2")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round(((Double) toData.getResultValue("dStdDev1")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round(((Double) toData.getResultValue("dStdDev2")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round(((Double) toData.getResultValue("dEEM1")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round(((Double) toData.getResultValue("dEEM2")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round(((Double) toData.getResultValue("dEEDifMedias")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round(((Double) toData.getResultValue("dGL")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round(((Double) toData.getResultValue("dDifMeans")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedIntervalWide, Math.round(((Double) toData.getResultValue("dIntervalWide")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(strDataExpectedSigns, (String) toData.getResultValue("Signs"));
    Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double) toData.getResultValue("Null Hypothesis")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedAlpha, Math.round(((Double) toData.getResultValue("Alpha")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double) toData.getResultValue("Upper Limit")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedTValue, Math.round(((Double) toData.getResultValue("dTValue")).doubleValue() * 10000) / 10000.0, 0.0);
    Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double) toData.getResultValue("dPValue")).doubleValue() * 10000) / 10000.0, 0.0);
  }

  /**
   * Runs case 1_13: solve once, then compare.
   */
  public void testTechniqueAnalisysGroupsTStudent1_13() {
    TechniqueInput techniqueInput = getDataTechniqueAnalisysGroupsTStudent1_13();
    TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
    compareResultTechniqueAnalisysGroupsTStudent1_13(techniqueOutput);
  }

  /**
   * Alternative code 2 with null value 0, Alpha 5 and pooled variance. The expected output carries
   * Signs "-" and a lower limit only.
   */
  public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_14() {
    VariableSets vsData = new VariableSets();
    Hashtable htVariables = new Hashtable();
    VariableInfo viData1 = getData1TechniqueAnalisysGroupsTStudent();
    VariableInfo viData2 = getData2TechniqueAnalisysGroupsTStudent();
    htVariables.put("Variable Respuesta", viData1);
    htVariables.put("Variable Explicativa", viData2);
    vsData.setVariableSets(htVariables);
    TechniqueInput technique = new TechniqueInput();
    technique.setTechniqueName("TechniqueAnalisysGroupsTStudent");
    technique.setTechniqueType("quantitative");
    technique.setVariables(vsData);
    technique.setOption("Null Hypothesis", new Double(0.0));
    technique.setOption("Alternative Hypothesis", new Integer(2));
    technique.setOption("Alpha", new Double(5.0));
    technique.setOption("Equality", new Integer(1));
    return technique;
  }

	/**
	 * T-Student groups test cases that build inputs and check the results for several option sets.
	 */



	private void compareResultTechniqueAnalisysGroupsTStudent1_14(TechniqueOutput toData){
		// Expected values for one-sided code 2 at 95%. It mirrors case 1_8: the same half-width, a
		// lower bound instead of an upper one, and the complementary p.
		String strDataExpectedLabel1 = "Valoracion";
		String strDataExpectedLabel2 = "Grupo";
		int intDataExpectedSize1 = 7;
		int intDataExpectedSize2 = 10;
		double dblDataExpectedAverage1 = 25.8571;
		double dblDataExpectedAverage2 = 26.2;
		double dblDataExpectedTypicalDeviation1 = 9.8561;
		double dblDataExpectedTypicalDeviation2 = 8.8669;
		double dblDataExpectedStandarErrorMean1 = 3.7253;
		double dblDataExpectedStandarErrorMean2 = 2.8040;
		String strDataExpectedSetVariance = "Varianza Conjunta:            86.0305";
		double dblDataExpectedStandarErrorDifferenceMeans = 4.5709;
		double dblDataExpectedLibertyDegree = 15;
		double dblDataExpectedDifferenceMeans = -0.3429;
		double dblDataExpectedTValue = -0.075;
		// 0.5294 = 1 - 0.4706. With code 2 the expected p is the tail at or above t = -0.075, the
		// complement of the code 1 value in case 1_8.
		double dblDataExpectedPValue = 0.5294;
		double dblDataExpectedIntervalWide = 8.0130;
		// Sign "-" goes with subtracting the half-width from the difference, and only Lower Limit
		// is asserted.
		String strDataExpectedSigns = "-";
		double dblDataExpectedNullHypothesis = 0;
		double dblDataExpectedAlpha = 95;
		// -0.3429 - 8.0130 = -8.3559, equal to the two-sided 90% lower limit of case 1_4.
		double dblDataExpectedLowerLimit = -8.3559;

		Assert.assertEquals(strDataExpectedLabel1, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2, (String)toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1, ((Integer)toData.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2, ((Integer)toData.getResultValue("Size Variable Second")).intValue());
		// Math.round returns a long. The cast to double is applied before dividing by the int
		// 10000, so the division is done in floating point and keeps the four decimals. Without
		// the cast, integer division would discard them and no expectation would match.
		Assert.assertEquals(dblDataExpectedAverage1, (double)(Math.round(10000*((Double)toData.getResultValue("dMean1")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedAverage2, (double)(Math.round(10000*((Double)toData.getResultValue("dMean2")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation1, (double)(Math.round(10000*((Double)toData.getResultValue("dStdDev1")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation2, (double)(Math.round(10000*((Double)toData.getResultValue("dStdDev2")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean1, (double)(Math.round(10000*((Double)toData.getResultValue("dEEM1")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean2, (double)(Math.round(10000*((Double)toData.getResultValue("dEEM2")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, (double)(Math.round(10000*((Double)toData.getResultValue("dEEDifMedias")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedLibertyDegree, (double)(Math.round(10000*((Double)toData.getResultValue("dGL")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedDifferenceMeans, (double)(Math.round(10000*((Double)toData.getResultValue("dDifMeans")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedIntervalWide, (double)(Math.round(10000*((Double)toData.getResultValue("dIntervalWide")).doubleValue())) / 10000, 0);
		Assert.assertEquals(strDataExpectedSigns, (String)toData.getResultValue("Signs"));
		Assert.assertEquals(dblDataExpectedNullHypothesis, (double)(Math.round(10000*((Double)toData.getResultValue("Null Hypothesis")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedAlpha, (double)(Math.round(10000*((Double)toData.getResultValue("Alpha")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedLowerLimit, (double)(Math.round(10000*((Double)toData.getResultValue("Lower Limit")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedTValue, (double)(Math.round(10000*((Double)toData.getResultValue("dTValue")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedPValue, (double)(Math.round(10000*((Double)toData.getResultValue("dPValue")).doubleValue())) / 10000, 0);
	}

	/**
	 * Runs case 1_14: solve once, then compare.
	 */
	public void testTechniqueAnalisysGroupsTStudent1_14(){
		TechniqueInput techniqueInput = getDataTechniqueAnalisysGroupsTStudent1_14();
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
		compareResultTechniqueAnalisysGroupsTStudent1_14(techniqueOutput);
	}

	/**
	 * Alternative code 2 with null value 0, Alpha 1 and pooled variance. The local is named
	 * techniqueInput here, so the ITechnique field stays visible inside this builder.
	 */
	public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_15(){
		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();
		VariableInfo viData1 = getData1TechniqueAnalisysGroupsTStudent();
		VariableInfo viData2 = getData2TechniqueAnalisysGroupsTStudent();
		htVariables.put("Variable Respuesta", viData1);
		htVariables.put("Variable Explicativa", viData2);
		vsData.setVariableSets(htVariables);
		TechniqueInput techniqueInput = new TechniqueInput();
		techniqueInput.setTechniqueName("TechniqueAnalisysGroupsTStudent");
		techniqueInput.setTechniqueType("quantitative");
		techniqueInput.setVariables(vsData);
		techniqueInput.setOption("Null Hypothesis", new Double(0));
		techniqueInput.setOption("Alternative Hypothesis", new Integer(2));
		techniqueInput.setOption("Alpha", new Double(1));
		techniqueInput.setOption("Equality", new Integer(1));
		return techniqueInput;
	}

	/**
	 * Expected values for one-sided code 2 at 99%. Only the half-width, the confidence level and
	 * the lower bound differ from case 1_14.
	 */
	private void compareResultTechniqueAnalisysGroupsTStudent1_15(TechniqueOutput toData){
		String strDataExpectedLabel1 = "Valoracion";
		String strDataExpectedLabel2 = "Grupo";
		int intDataExpectedSize1 = 7;
		int intDataExpectedSize2 = 10;
		double dblDataExpectedAverage1 = 25.8571;
		double dblDataExpectedAverage2 = 26.2;
		double dblDataExpectedTypicalDeviation1 = 9.8561;
		double dblDataExpectedTypicalDeviation2 = 8.8669;
		double dblDataExpectedStandarErrorMean1 = 3.7253;
		double dblDataExpectedStandarErrorMean2 = 2.8040;
		String strDataExpectedSetVariance = "Varianza Conjunta:            86.0305";
		double dblDataExpectedStandarErrorDifferenceMeans = 4.5709;
		double dblDataExpectedLibertyDegree = 15;
		double dblDataExpectedDifferenceMeans = -0.3429;
		// The one-sided 99% half-width again: 11.8957 / 4.5709 ≈ 2.602.
		double dblDataExpectedIntervalWide = 11.8957;
		double dblDataExpectedTValue = -0.075;
		double dblDataExpectedPValue = 0.5294;
		String strDataExpectedSigns = "-";
		double dblDataExpectedNullHypothesis = 0;
		double dblDataExpectedAlpha = 99;
		// -0.3429 - 11.8957 = -12.2386.
		double dblDataExpectedLowerLimit = -12.2386;

		Assert.assertEquals(strDataExpectedLabel1, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2, (String)toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1, ((Integer)toData.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2, ((Integer)toData.getResultValue("Size Variable Second")).intValue());
		Assert.assertEquals(dblDataExpectedAverage1, (double)(Math.round(10000*((Double)toData.getResultValue("dMean1")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedAverage2, (double)(Math.round(10000*((Double)toData.getResultValue("dMean2")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation1, (double)(Math.round(10000*((Double)toData.getResultValue("dStdDev1")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation2, (double)(Math.round(10000*((Double)toData.getResultValue("dStdDev2")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean1, (double)(Math.round(10000*((Double)toData.getResultValue("dEEM1")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean2, (double)(Math.round(10000*((Double)toData.getResultValue("dEEM2")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, (double)(Math.round(10000*((Double)toData.getResultValue("dEEDifMedias")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedLibertyDegree, (double)(Math.round(10000*((Double)toData.getResultValue("dGL")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedDifferenceMeans, (double)(Math.round(10000*((Double)toData.getResultValue("dDifMeans")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedIntervalWide, (double)(Math.round(10000*((Double)toData.getResultValue("dIntervalWide")).doubleValue())) / 10000, 0);
		Assert.assertEquals(strDataExpectedSigns, (String)toData.getResultValue("Signs"));
		Assert.assertEquals(dblDataExpectedNullHypothesis, (double)(Math.round(10000*((Double)toData.getResultValue("Null Hypothesis")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedAlpha, (double)(Math.round(10000*((Double)toData.getResultValue("Alpha")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedLowerLimit, (double)(Math.round(10000*((Double)toData.getResultValue("Lower Limit")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedTValue, (double)(Math.round(10000*((Double)toData.getResultValue("dTValue")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedPValue, (double)(Math.round(10000*((Double)toData.getResultValue("dPValue")).doubleValue())) / 10000, 0);
	}

	/**
	 * Runs case 1_15: solve once, then compare.
	 */
	public void testTechniqueAnalisysGroupsTStudent1_15(){
		TechniqueInput techniqueInput = getDataTechniqueAnalisysGroupsTStudent1_15();
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
		compareResultTechniqueAnalisysGroupsTStudent1_15(techniqueOutput);
	}

	/**
	 * Alternative code 2 with null value 0, Alpha 10 and pooled variance.
	 */
	public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_16(){
		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();
		VariableInfo viData1 = getData1TechniqueAnalisysGroupsTStudent();
		VariableInfo viData2 = getData2TechniqueAnalisysGroupsTStudent();
		htVariables.put("Variable Respuesta", viData1);
		htVariables.put("Variable Explicativa", viData2);
		vsData.setVariableSets(htVariables);
		TechniqueInput techniqueInput = new TechniqueInput();
		techniqueInput.setTechniqueName("TechniqueAnalisysGroupsTStudent");
		techniqueInput.setTechniqueType("quantitative");
		techniqueInput.setVariables(vsData);
		techniqueInput.setOption("Null Hypothesis", new Double(0));
		techniqueInput.setOption("Alternative Hypothesis", new Integer(2));
		techniqueInput.setOption("Alpha", new Double(10));
		techniqueInput.setOption("Equality", new Integer(1));
		return techniqueInput;
	}

	/**
	 * Expected values for one-sided code 2 at 90%. t and p are as in case 1_14.
	 */
	private void compareResultTechniqueAnalisysGroupsTStudent1_16(TechniqueOutput toData){
		String strDataExpectedLabel1 = "Valoracion";
		String strDataExpectedLabel2 = "Grupo";
		int intDataExpectedSize1 = 7;
		int intDataExpectedSize2 = 10;
		double dblDataExpectedAverage1 = 25.8571;
		double dblDataExpectedAverage2 = 26.2;
		double dblDataExpectedTypicalDeviation1 = 9.8561;
		double dblDataExpectedTypicalDeviation2 = 8.8669;
		double dblDataExpectedStandarErrorMean1 = 3.7253;
		double dblDataExpectedStandarErrorMean2 = 2.8040;
		String strDataExpectedSetVariance = "Varianza Conjunta:            86.0305";
		double dblDataExpectedStandarErrorDifferenceMeans = 4.5709;
		double dblDataExpectedLibertyDegree = 15;
		double dblDataExpectedDifferenceMeans = -0.3429;
		// The one-sided 90% half-width: 6.1278 / 4.5709 ≈ 1.341.
		double dblDataExpectedIntervalWide = 6.1278;
		double dblDataExpectedTValue = -0.075;
		double dblDataExpectedPValue = 0.5294;
		String strDataExpectedSigns = "-";
		double dblDataExpectedNullHypothesis = 0;
		double dblDataExpectedAlpha = 90;
		// -0.3429 - 6.1278 ≈ -6.4706, with the last digit coming from the unrounded values.
		double dblDataExpectedLowerLimit = -6.4706;

		Assert.assertEquals(strDataExpectedLabel1, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2, (String)toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1, ((Integer)toData.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2, ((Integer)toData.getResultValue("Size Variable Second")).intValue());
		Assert.assertEquals(dblDataExpectedAverage1, (double)(Math.round(10000*((Double)toData.getResultValue("dMean1")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedAverage2, (double)(Math.round(10000*((Double)toData.getResultValue("dMean2")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation1, (double)(Math.round(10000*((Double)toData.getResultValue("dStdDev1")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation2, (double)(Math.round(10000*((Double)toData.getResultValue("dStdDev2")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean1, (double)(Math.round(10000*((Double)toData.getResultValue("dEEM1")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean2, (double)(Math.round(10000*((Double)toData.getResultValue("dEEM2")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, (double)(Math.round(10000*((Double)toData.getResultValue("dEEDifMedias")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedLibertyDegree, (double)(Math.round(10000*((Double)toData.getResultValue("dGL")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedDifferenceMeans, (double)(Math.round(10000*((Double)toData.getResultValue("dDifMeans")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedIntervalWide, (double)(Math.round(10000*((Double)toData.getResultValue("dIntervalWide")).doubleValue())) / 10000, 0);
		Assert.assertEquals(strDataExpectedSigns, (String)toData.getResultValue("Signs"));
		Assert.assertEquals(dblDataExpectedNullHypothesis, (double)(Math.round(10000*((Double)toData.getResultValue("Null Hypothesis")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedAlpha, (double)(Math.round(10000*((Double)toData.getResultValue("Alpha")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedLowerLimit, (double)(Math.round(10000*((Double)toData.getResultValue("Lower Limit")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedTValue, (double)(Math.round(10000*((Double)toData.getResultValue("dTValue")).doubleValue())) / 10000, 0);
		Assert.assertEquals(dblDataExpectedPValue, (double)(Math.round(10000*((Double)toData.getResultValue("dPValue")).doubleValue())) / 10000, 0);
	}

	/**
	 * Runs case 1_16: solve once, then compare.
	 */
	public void testTechniqueAnalisysGroupsTStudent1_16(){
		TechniqueInput techniqueInput = getDataTechniqueAnalisysGroupsTStudent1_16();
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
		compareResultTechniqueAnalisysGroupsTStudent1_16(techniqueOutput);
	}

	/**
	 * Null value -1 with alternative code 2, Alpha 5 and pooled variance.
	 */
	public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_17(){
		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();
		VariableInfo viData1 = getData1TechniqueAnalisysGroupsTStudent();
		VariableInfo viData2 = getData2TechniqueAnalisysGroupsTStudent();
		htVariables.put("Variable Respuesta", viData1);
		htVariables.put("Variable Explicativa", viData2);
		vsData.setVariableSets(htVariables);
		TechniqueInput techniqueInput = new TechniqueInput();
		techniqueInput.setTechniqueName("TechniqueAnalisysGroupsTStudent");
		techniqueInput.setTechniqueType("quantitative");
		techniqueInput.setVariables(vsData);
		techniqueInput.setOption("Null Hypothesis", new Double(-1));
		techniqueInput.setOption("Alternative Hypothesis", new Integer(2));
		techniqueInput.setOption("Alpha", new Double(5));
		techniqueInput.setOption("Equality", new Integer(1));
		return techniqueInput;
	}




    /**
     * Expected values for one-sided code 2 at 95% with a hypothesised difference of -1. The bound
     * matches case 1_14, while t and p follow the null value -1.
     */
    private void compareResultTechniqueAnalisysGroupsTStudent1_17(TechniqueOutput toData){
        String strDataExpectedLabel1 = "Valoracion";
        String strDataExpectedLabel2 = "Grupo";

        int    intDataExpectedSize1 = 7;
        int    intDataExpectedSize2 = 10;

        double dblDataExpectedAverage1 = 25.8571 ;
        double dblDataExpectedAverage2 = 26.2000 ;
        double dblDataExpectedTypicalDeviation1 = 9.8561 ;
        double dblDataExpectedTypicalDeviation2 = 8.8669 ;
        double dblDataExpectedStandarErrorMean1 = 3.7253 ;
        double dblDataExpectedStandarErrorMean2 = 2.8040 ;
        String strDataExpectedSetVariance = "Varianza Conjunta:            86.0305";
        double dblDataExpectedStandarErrorDifferenceMeans = 4.5709 ;
        double dblDataExpectedLibertyDegree = 15 ;
        double dblDataExpectedDifferenceMeans = -0.3429 ;
        double dblDataExpectedIntervalWide = 8.0130 ;
        // Same t as cases 1_5 and 1_11: 0.6571 / 4.5709 = 0.1438.
        double dblDataExpectedTValue = 0.1438 ;
        // 0.4438 is the tail at or above t = 0.1438. It is half of the two-sided 0.8876 of case
        // 1_5 and equals 1 minus the code 1 value 0.5562 of case 1_11.
        double dblDataExpectedPValue = 0.4438 ;
        String strDataExpectedSigns = "-" ;
        double dblDataExpectedNullHypothesis = -1 ;
        double dblDataExpectedAlpha = 95.0 ;
        // Same lower bound as case 1_14, because the null value does not move it.
        double dblDataExpectedLowerLimit =  -8.3559 ;

        // Numeric results are rounded to four decimals before the exact comparison
        assertEquals(strDataExpectedLabel1, (String)toData.getResultValue("Name Variable First"));
        assertEquals(strDataExpectedLabel2, (String)toData.getResultValue("Name Variable Second"));
        assertEquals(intDataExpectedSize1, ((Integer)toData.getResultValue("Size Variable First")).intValue());
        assertEquals(intDataExpectedSize2, ((Integer)toData.getResultValue("Size Variable Second")).intValue());
        assertEquals(dblDataExpectedAverage1, (Math.round(((Double)toData.getResultValue("dMean1")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedAverage2, (Math.round(((Double)toData.getResultValue("dMean2")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedTypicalDeviation1, (Math.round(((Double)toData.getResultValue("dStdDev1")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedTypicalDeviation2, (Math.round(((Double)toData.getResultValue("dStdDev2")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedStandarErrorMean1, (Math.round(((Double)toData.getResultValue("dEEM1")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedStandarErrorMean2, (Math.round(((Double)toData.getResultValue("dEEM2")).doubleValue() *10000)/10000.0 ), 0);
        assertEquals(dblDataExpectedStandarErrorDifferenceMeans, (Math.round(((Double)toData.getResultValue("dEEDifMedias")).doubleValue() *10000)/10000.0) , 0);
        assertEquals(dblDataExpectedLibertyDegree, (Math.round(((Double)toData.getResultValue("dGL")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedDifferenceMeans, (Math.round(((Double)toData.getResultValue("dDifMeans")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedIntervalWide, (Math.round(((Double)toData.getResultValue("dIntervalWide")).doubleValue() *10000)/10000.0), 0);
        assertEquals(strDataExpectedSigns, (String)toData.getResultValue("Signs"));
        assertEquals(dblDataExpectedNullHypothesis, (Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedAlpha, (Math.round(((Double)toData.getResultValue("Alpha")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedLowerLimit, (Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue() *10000)/10000.0) , 0);
        assertEquals(dblDataExpectedTValue, (Math.round(((Double)toData.getResultValue("dTValue")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedPValue, (Math.round(((Double)toData.getResultValue("dPValue")).doubleValue() *10000)/10000.0), 0);
    }

    /**
     * Runs case 1_17: solve once, then compare.
     */
    public void testTechniqueAnalisysGroupsTStudent1_17(){
        TechniqueInput techniqueInput = getDataTechniqueAnalisysGroupsTStudent1_17();
        TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
        compareResultTechniqueAnalisysGroupsTStudent1_17(techniqueOutput);
    }

    /**
     * Null value -1 with alternative code 2, Alpha 1 and pooled variance.
     */
    public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_18() {
        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();

        VariableInfo viData1 = this.getData1TechniqueAnalisysGroupsTStudent();
        VariableInfo viData2 = this.getData2TechniqueAnalisysGroupsTStudent();

        htVariables.put("Variable Respuesta", viData1);
        htVariables.put("Variable Explicativa", viData2);
        vsData.setVariableSets(htVariables);
        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName("TechniqueAnalisysGroupsTStudent");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        technique.setOption("Null Hypothesis", new Double(-1));
        technique.setOption("Alternative Hypothesis", new Integer(2));
        technique.setOption("Alpha", new Double(1));
        technique.setOption("Equality", new Integer(1));
        return technique;
    }


    /**
     * Null value -1 with one-sided code 2 at 99%. t and p are as in case 1_17, and the half-width
     * and bound are as in case 1_15.
     */
    private void compareResultTechniqueAnalisysGroupsTStudent1_18(TechniqueOutput toData){
        String strDataExpectedLabel1 = "Valoracion";
        String strDataExpectedLabel2 = "Grupo";

        int    intDataExpectedSize1 = 7;
        int    intDataExpectedSize2 = 10;

        double dblDataExpectedAverage1 = 25.8571 ;
        double dblDataExpectedAverage2 = 26.2000 ;
        double dblDataExpectedTypicalDeviation1 = 9.8561 ;
        double dblDataExpectedTypicalDeviation2 = 8.8669 ;
        double dblDataExpectedStandarErrorMean1 = 3.7253 ;
        double dblDataExpectedStandarErrorMean2 = 2.8040 ;
        String strDataExpectedSetVariance = "Varianza Conjunta:            86.0305";
        double dblDataExpectedStandarErrorDifferenceMeans = 4.5709 ;
        double dblDataExpectedLibertyDegree = 15 ;
        double dblDataExpectedDifferenceMeans = -0.3429 ;
        double dblDataExpectedIntervalWide = 11.8957 ;
        double dblDataExpectedTValue = 0.1438 ;
        double dblDataExpectedPValue = 0.4438 ;
        String strDataExpectedSigns = "-" ;
        double dblDataExpectedNullHypothesis = -1 ;
        double dblDataExpectedAlpha = 99.0 ;
        // -0.3429 - 11.8957 = -12.2386, as in case 1_15.
        double dblDataExpectedLowerLimit =  -12.2386 ;

        assertEquals(strDataExpectedLabel1, (String)toData.getResultValue("Name Variable First"));
        assertEquals(strDataExpectedLabel2, (String)toData.getResultValue("Name Variable Second"));
        assertEquals(intDataExpectedSize1, ((Integer)toData.getResultValue("Size Variable First")).intValue());
        assertEquals(intDataExpectedSize2, ((Integer)toData.getResultValue("Size Variable Second")).intValue());
        assertEquals(dblDataExpectedAverage1, (Math.round(((Double)toData.getResultValue("dMean1")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedAverage2, (Math.round(((Double)toData.getResultValue("dMean2")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedTypicalDeviation1, (Math.round(((Double)toData.getResultValue("dStdDev1")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedTypicalDeviation2, (Math.round(((Double)toData.getResultValue("dStdDev2")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedStandarErrorMean1, (Math.round(((Double)toData.getResultValue("dEEM1")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedStandarErrorMean2, (Math.round(((Double)toData.getResultValue("dEEM2")).doubleValue() *10000)/10000.0 ), 0);
        assertEquals(dblDataExpectedStandarErrorDifferenceMeans, (Math.round(((Double)toData.getResultValue("dEEDifMedias")).doubleValue() *10000)/10000.0) , 0);
        assertEquals(dblDataExpectedLibertyDegree, (Math.round(((Double)toData.getResultValue("dGL")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedDifferenceMeans, (Math.round(((Double)toData.getResultValue("dDifMeans")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedIntervalWide, (Math.round(((Double)toData.getResultValue("dIntervalWide")).doubleValue() *10000)/10000.0), 0);
        assertEquals(strDataExpectedSigns, (String)toData.getResultValue("Signs"));
        assertEquals(dblDataExpectedNullHypothesis, (Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedAlpha, (Math.round(((Double)toData.getResultValue("Alpha")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedLowerLimit, (Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue() *10000)/10000.0) , 0);
        assertEquals(dblDataExpectedTValue, (Math.round(((Double)toData.getResultValue("dTValue")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedPValue, (Math.round(((Double)toData.getResultValue("dPValue")).doubleValue() *10000)/10000.0), 0);
    }

    /**
     * Runs case 1_18: solve once, then compare.
     */
    public void testTechniqueAnalisysGroupsTStudent1_18(){
        TechniqueInput techniqueInput = getDataTechniqueAnalisysGroupsTStudent1_18();
        TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
        compareResultTechniqueAnalisysGroupsTStudent1_18(techniqueOutput);
    }

    /**
     * Null value -1 with alternative code 2, Alpha 10 and pooled variance. This is the last
     * pooled-variance case.
     */
    public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_19() {
        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();

        VariableInfo viData1 = this.getData1TechniqueAnalisysGroupsTStudent();
        VariableInfo viData2 = this.getData2TechniqueAnalisysGroupsTStudent();

        htVariables.put("Variable Respuesta", viData1);
        htVariables.put("Variable Explicativa", viData2);
        vsData.setVariableSets(htVariables);
        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName("TechniqueAnalisysGroupsTStudent");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        technique.setOption("Null Hypothesis", new Double(-1));
        technique.setOption("Alternative Hypothesis", new Integer(2));
        technique.setOption("Alpha", new Double(10));
        technique.setOption("Equality", new Integer(1));
        return technique;
    }


    /**
     * Null value -1 with one-sided code 2 at 90%. t and p are as in case 1_17, and the half-width
     * 6.1278 and bound -6.4706 are as in case 1_16.
     */
    private void compareResultTechniqueAnalisysGroupsTStudent1_19(TechniqueOutput toData){
        String strDataExpectedLabel1 = "Valoracion";
        String strDataExpectedLabel2 = "Grupo";

        int    intDataExpectedSize1 = 7;
        int    intDataExpectedSize2 = 10;

        double dblDataExpectedAverage1 = 25.8571 ;
        double dblDataExpectedAverage2 = 26.2000 ;
        double dblDataExpectedTypicalDeviation1 = 9.8561 ;
        double dblDataExpectedTypicalDeviation2 = 8.8669 ;
        double dblDataExpectedStandarErrorMean1 = 3.7253 ;
        double dblDataExpectedStandarErrorMean2 = 2.8040 ;
        String strDataExpectedSetVariance = "Varianza Conjunta:            86.0305";
        double dblDataExpectedStandarErrorDifferenceMeans = 4.5709 ;
        double dblDataExpectedLibertyDegree = 15 ;
        double dblDataExpectedDifferenceMeans = -0.3429 ;
        double dblDataExpectedIntervalWide = 6.1278 ;
        double dblDataExpectedTValue = 0.1438 ;
        double dblDataExpectedPValue = 0.4438 ;
        String strDataExpectedSigns = "-" ;
        double dblDataExpectedNullHypothesis = -1 ;
        double dblDataExpectedAlpha = 90.0 ;
        // -0.3429 - 6.1278 ≈ -6.4706, as in case 1_16.
        double dblDataExpectedLowerLimit =  -6.4706 ;

        assertEquals(strDataExpectedLabel1, (String)toData.getResultValue("Name Variable First"));
        assertEquals(strDataExpectedLabel2, (String)toData.getResultValue("Name Variable Second"));
        assertEquals(intDataExpectedSize1, ((Integer)toData.getResultValue("Size Variable First")).intValue());
        assertEquals(intDataExpectedSize2, ((Integer)toData.getResultValue("Size Variable Second")).intValue());
        assertEquals(dblDataExpectedAverage1, (Math.round(((Double)toData.getResultValue("dMean1")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedAverage2, (Math.round(((Double)toData.getResultValue("dMean2")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedTypicalDeviation1, (Math.round(((Double)toData.getResultValue("dStdDev1")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedTypicalDeviation2, (Math.round(((Double)toData.getResultValue("dStdDev2")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedStandarErrorMean1, (Math.round(((Double)toData.getResultValue("dEEM1")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedStandarErrorMean2, (Math.round(((Double)toData.getResultValue("dEEM2")).doubleValue() *10000)/10000.0 ), 0);
        assertEquals(dblDataExpectedStandarErrorDifferenceMeans, (Math.round(((Double)toData.getResultValue("dEEDifMedias")).doubleValue() *10000)/10000.0) , 0);
        assertEquals(dblDataExpectedLibertyDegree, (Math.round(((Double)toData.getResultValue("dGL")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedDifferenceMeans, (Math.round(((Double)toData.getResultValue("dDifMeans")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedIntervalWide, (Math.round(((Double)toData.getResultValue("dIntervalWide")).doubleValue() *10000)/10000.0), 0);
        assertEquals(strDataExpectedSigns, (String)toData.getResultValue("Signs"));
        assertEquals(dblDataExpectedNullHypothesis, (Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedAlpha, (Math.round(((Double)toData.getResultValue("Alpha")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedLowerLimit, (Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue() *10000)/10000.0) , 0);
        assertEquals(dblDataExpectedTValue, (Math.round(((Double)toData.getResultValue("dTValue")).doubleValue() *10000)/10000.0), 0);
        assertEquals(dblDataExpectedPValue, (Math.round(((Double)toData.getResultValue("dPValue")).doubleValue() *10000)/10000.0), 0);
    }

    /**
     * Runs case 1_19: solve once, then compare.
     */
    public void testTechniqueAnalisysGroupsTStudent1_19(){
        TechniqueInput techniqueInput = getDataTechniqueAnalisysGroupsTStudent1_19();
        TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
        compareResultTechniqueAnalisysGroupsTStudent1_19(techniqueOutput);
    }

    /**
     * First case with Equality 0. The expected standard error and degrees of freedom switch to the
     * separate-variance form, while the null value 0, two-sided code and Alpha 5 match case 1_2.
     */
    public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_20() {
        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();

        VariableInfo viData1 = this.getData1TechniqueAnalisysGroupsTStudent();
        VariableInfo viData2 = this.getData2TechniqueAnalisysGroupsTStudent();

        htVariables.put("Variable Respuesta", viData1);
        htVariables.put("Variable Explicativa", viData2);
        vsData.setVariableSets(htVariables);
        TechniqueInput technique = new TechniqueInput();
        technique.setTechniqueName("TechniqueAnalisysGroupsTStudent");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        technique.setOption("Null Hypothesis", new Double(0));
        technique.setOption("Alternative Hypothesis", new Integer(0));
        technique.setOption("Alpha", new Double(5));
        technique.setOption("Equality", new Integer(0));
        return technique;
    }




	/**
	 * Expected values for the two-sided separate-variance case at 95%. The descriptive values are
	 * the same as before, and every inferential value follows from the new standard error 4.6626
	 * and the fractional degrees of freedom 12.1290.
	 */
	private void compareResultTechniqueAnalisysGroupsTStudent1_20(
			TechniqueOutput toData) {

		String strDataExpectedLabel1 = "Valoracion";
		String strDataExpectedLabel2 = "Grupo";
		int intDataExpectedSize1 = 7;
		int intDataExpectedSize2 = 10;
		double dblDataExpectedAverage1 = 25.8571;
		double dblDataExpectedAverage2 = 26.2;
		double dblDataExpectedTypicalDeviation1 = 9.8561;
		double dblDataExpectedTypicalDeviation2 = 8.8669;
		double dblDataExpectedStandarErrorMean1 = 3.7253;
		double dblDataExpectedStandarErrorMean2 = 2.8040;
		String strDataExpectedSigns = "+/-";
		double dblDataExpectedNullHypothesis = 0.0000;
		double dblDataExpectedAlpha = 95.0000;
		// Separate-variance standard error: √(3.7253² + 2.8040²) = √(13.8776 + 7.8622) = √21.7398
		// = 4.6626. That is larger than the pooled 4.5709 for these data.
		double dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
		// Welch–Satterthwaite degrees of freedom: 21.7398² / (13.8776² / 6 + 7.8622² / 9) = 472.62
		// / (32.098 + 6.868) ≈ 12.1290. The value is not a whole number, so dGL has to stay a
		// Double.
		double dblDataExpectedLibertyDegree = 12.1290;
		double dblDataExpectedDifferenceMeans = -0.3429;
		// 10.1470 / 4.6626 ≈ 2.176, the 0.975 t quantile at 12.129 degrees of freedom. It is
		// larger than the 2.131 used with 15, because fewer degrees of freedom give heavier tails.
		double dblDataExpectedIntervalWide = 10.1470;
		// -0.3429 / 4.6626 = -0.0735, closer to zero than the pooled -0.0750 because the standard
		// error is larger.
		double dblDataExpectedTValue = -0.0735;
		// Two-sided p 0.9426, a little above the pooled 0.9412 because |t| is smaller.
		double dblDataExpectedPValue = 0.9426;
		// -0.3429 - 10.1470 ≈ -10.4898 and -0.3429 + 10.1470 = 9.8041, with the last digit of the
		// lower limit coming from the unrounded values.
		double dblDataExpectedLowerLimit = -10.4898;
		double dblDataExpectedUpperLimit = 9.8041;

		Assert.assertEquals(strDataExpectedLabel1, (String) toData
				.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2, (String) toData
				.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1, ((Integer) toData
				.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2, ((Integer) toData
				.getResultValue("Size Variable Second")).intValue());

		// The cast binds to the long from Math.round, so the following division by 10000 is done
		// in double arithmetic and keeps four decimals.
		Assert.assertEquals(dblDataExpectedAverage1,
				(double) Math.round(((Double) toData
						.getResultValue("dMean1")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedAverage2,
				(double) Math.round(((Double) toData
						.getResultValue("dMean2")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation1,
				(double)Math.round(((Double) toData.getResultValue("dStdDev1"))
						.doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation2,
				(double)Math.round(((Double) toData.getResultValue("dStdDev2"))
						.doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean1,
				(double) Math.round(((Double) toData
						.getResultValue("dEEM1")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean2,
				(double) Math.round(((Double) toData
						.getResultValue("dEEM2")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans,
				(double) Math.round(((Double) toData
						.getResultValue("dEEDifMedias")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedLibertyDegree,
				(double) Math.round(((Double) toData
						.getResultValue("dGL")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedDifferenceMeans,
				(double) Math.round(((Double) toData
						.getResultValue("dDifMeans")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedIntervalWide,
				(double) Math.round(((Double) toData
						.getResultValue("dIntervalWide")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(strDataExpectedSigns, (String) toData
				.getResultValue("Signs"));
		Assert.assertEquals(dblDataExpectedNullHypothesis,
				(double) Math.round(((Double) toData
						.getResultValue("Null Hypothesis")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedAlpha,
				(double) Math.round(((Double) toData
						.getResultValue("Alpha")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedLowerLimit,
				(double) Math.round(((Double) toData
						.getResultValue("Lower Limit")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedUpperLimit,
				(double) Math.round(((Double) toData
						.getResultValue("Upper Limit")).doubleValue() * 10000) / 10000, 0);
		Assert
				.assertEquals(dblDataExpectedTValue,
						(double) Math
								.round(((Double) toData
										.getResultValue("dTValue"))
										.doubleValue() * 10000) / 10000, 0);
		Assert
				.assertEquals(dblDataExpectedPValue,
						(double) Math
								.round(((Double) toData
										.getResultValue("dPValue"))
										.doubleValue() * 10000) / 10000, 0);
	}

	/**
	 * Runs case 1_20: solve once, then compare.
	 */
	public void testTechniqueAnalisysGroupsTStudent1_20() {
		TechniqueInput techniqueInput = this
				.getDataTechniqueAnalisysGroupsTStudent1_20();
		TechniqueOutput techniqueOutput = this.technique.solve(techniqueInput);
		this.compareResultTechniqueAnalisysGroupsTStudent1_20(techniqueOutput);
	}

	/**
	 * Equality 0, two-sided code, null value 0 and Alpha 1. The objects are created through fully
	 * qualified names, which refer to the same classes imported at the top.
	 */
	public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_21() {
		VariableSets vsData = new com.drarevio.stat.VariableSets();
		Hashtable htVariables = new Hashtable();

		VariableInfo viData1 = this.getData1TechniqueAnalisysGroupsTStudent();
		VariableInfo viData2 = this.getData2TechniqueAnalisysGroupsTStudent();

		htVariables.put("Variable Respuesta", viData1);
		htVariables.put("Variable Explicativa", viData2);
		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new com.drarevio.stat.TechniqueInput();
		technique.setTechniqueName("TechniqueAnalisysGroupsTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);
		technique.setOption("Null Hypothesis", new Double(0.00));
		technique.setOption("Alternative Hypothesis", new Integer(0));
		technique.setOption("Alpha", new Double(1.0));
		technique.setOption("Equality", new Integer(0));
		return (technique);
	}

	/**
	 * Expected values for the two-sided separate-variance case at 99%. Only the half-width, the
	 * confidence level and the limits differ from case 1_20.
	 */
	private void compareResultTechniqueAnalisysGroupsTStudent1_21(
			TechniqueOutput toData) {

		String strDataExpectedLabel1 = "Valoracion";
		String strDataExpectedLabel2 = "Grupo";
		int intDataExpectedSize1 = 7;
		int intDataExpectedSize2 = 10;
		double dblDataExpectedAverage1 = 25.8571;
		double dblDataExpectedAverage2 = 26.2;
		double dblDataExpectedTypicalDeviation1 = 9.8561;
		double dblDataExpectedTypicalDeviation2 = 8.8669;
		double dblDataExpectedStandarErrorMean1 = 3.7253;
		double dblDataExpectedStandarErrorMean2 = 2.8040;
		String strDataExpectedSigns = "+/-";
		double dblDataExpectedNullHypothesis = 0.0000;
		double dblDataExpectedAlpha = 99.0000;
		double dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
		double dblDataExpectedLibertyDegree = 12.1290;
		double dblDataExpectedDifferenceMeans = -0.3429;
		// 14.2146 / 4.6626 ≈ 3.049, the 0.995 t quantile at 12.129 degrees of freedom.
		double dblDataExpectedIntervalWide = 14.2146;
		double dblDataExpectedTValue = -0.0735;
		double dblDataExpectedPValue = 0.9426;
		// -0.3429 - 14.2146 = -14.5575 and -0.3429 + 14.2146 ≈ 13.8718.
		double dblDataExpectedLowerLimit = -14.5575;
		double dblDataExpectedUpperLimit = 13.8718;

		Assert.assertEquals(strDataExpectedLabel1, (String) toData
				.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2, (String) toData
				.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1, ((Integer) toData
				.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2, ((Integer) toData
				.getResultValue("Size Variable Second")).intValue());

		Assert.assertEquals(dblDataExpectedAverage1,
				(double) Math.round(((Double) toData
						.getResultValue("dMean1")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedAverage2,
				(double) Math.round(((Double) toData
						.getResultValue("dMean2")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation1,
				(double)Math.round(((Double) toData.getResultValue("dStdDev1"))
						.doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation2,
				(double)Math.round(((Double) toData.getResultValue("dStdDev2"))
						.doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean1,
				(double) Math.round(((Double) toData
						.getResultValue("dEEM1")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean2,
				(double) Math.round(((Double) toData
						.getResultValue("dEEM2")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans,
				(double) Math.round(((Double) toData
						.getResultValue("dEEDifMedias")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedLibertyDegree,
				(double) Math.round(((Double) toData
						.getResultValue("dGL")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedDifferenceMeans,
				(double) Math.round(((Double) toData
						.getResultValue("dDifMeans")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedIntervalWide,
				(double) Math.round(((Double) toData
						.getResultValue("dIntervalWide")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(strDataExpectedSigns, (String) toData
				.getResultValue("Signs"));
		Assert.assertEquals(dblDataExpectedNullHypothesis,
				(double) Math.round(((Double) toData
						.getResultValue("Null Hypothesis")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedAlpha,
				(double) Math.round(((Double) toData
						.getResultValue("Alpha")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedLowerLimit,
				(double) Math.round(((Double) toData
						.getResultValue("Lower Limit")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedUpperLimit,
				(double) Math.round(((Double) toData
						.getResultValue("Upper Limit")).doubleValue() * 10000) / 10000, 0);
		Assert
				.assertEquals(dblDataExpectedTValue,
						(double) Math
								.round(((Double) toData
										.getResultValue("dTValue"))
										.doubleValue() * 10000) / 10000, 0);
		Assert
				.assertEquals(dblDataExpectedPValue,
						(double) Math
								.round(((Double) toData
										.getResultValue("dPValue"))
										.doubleValue() * 10000) / 10000, 0);
	}

	/**
	 * Runs case 1_21: solve once, then compare.
	 */
	public void testTechniqueAnalisysGroupsTStudent1_21() {
		TechniqueInput techniqueInput = this
				.getDataTechniqueAnalisysGroupsTStudent1_21();
		TechniqueOutput techniqueOutput = this.technique.solve(techniqueInput);
		this.compareResultTechniqueAnalisysGroupsTStudent1_21(techniqueOutput);
	}

	/**
	 * Equality 0, two-sided code, null value 0 and Alpha 10.
	 */
	public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_22() {
		VariableSets vsData = new com.drarevio.stat.VariableSets();
		Hashtable htVariables = new Hashtable();

		VariableInfo viData1 = this.getData1TechniqueAnalisysGroupsTStudent();
		VariableInfo viData2 = this.getData2TechniqueAnalisysGroupsTStudent();

		htVariables.put("Variable Respuesta", viData1);
		htVariables.put("Variable Explicativa", viData2);
		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new com.drarevio.stat.TechniqueInput();
		technique.setTechniqueName("TechniqueAnalisysGroupsTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);
		technique.setOption("Null Hypothesis", new Double(0.00));
		technique.setOption("Alternative Hypothesis", new Integer(0));
		technique.setOption("Alpha", new Double(10.0));
		technique.setOption("Equality", new Integer(0));
		return (technique);
	}

	/**
	 * Expected values for the two-sided separate-variance case at 90%.
	 */
	private void compareResultTechniqueAnalisysGroupsTStudent1_22(
			TechniqueOutput toData) {

		String strDataExpectedLabel1 = "Valoracion";
		String strDataExpectedLabel2 = "Grupo";
		int intDataExpectedSize1 = 7;
		int intDataExpectedSize2 = 10;
		double dblDataExpectedAverage1 = 25.8571;
		double dblDataExpectedAverage2 = 26.2;
		double dblDataExpectedTypicalDeviation1 = 9.8561;
		double dblDataExpectedTypicalDeviation2 = 8.8669;
		double dblDataExpectedStandarErrorMean1 = 3.7253;
		double dblDataExpectedStandarErrorMean2 = 2.8040;
		String strDataExpectedSigns = "+/-";
		double dblDataExpectedNullHypothesis = 0.0000;
		double dblDataExpectedAlpha = 90.0000;
		double dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
		double dblDataExpectedLibertyDegree = 12.1290;
		double dblDataExpectedDifferenceMeans = -0.3429;
		// 8.3027 / 4.6626 ≈ 1.781, the 0.95 t quantile at 12.129 degrees of freedom. The same
		// half-width is reused as the one-sided 95% value in cases 1_26 and 1_32.
		double dblDataExpectedIntervalWide = 8.3027;
		double dblDataExpectedTValue = -0.0735;
		double dblDataExpectedPValue = 0.9426;
		// -0.3429 - 8.3027 = -8.6456 and -0.3429 + 8.3027 = 7.9598, equal to the one-sided 95%
		// bounds of cases 1_32 and 1_26.
		double dblDataExpectedLowerLimit = -8.6456;
		double dblDataExpectedUpperLimit = 7.9598;

		Assert.assertEquals(strDataExpectedLabel1, (String) toData
				.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2, (String) toData
				.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1, ((Integer) toData
				.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2, ((Integer) toData
				.getResultValue("Size Variable Second")).intValue());

		Assert.assertEquals(dblDataExpectedAverage1,
				(double) Math.round(((Double) toData
						.getResultValue("dMean1")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedAverage2,
				(double) Math.round(((Double) toData
						.getResultValue("dMean2")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation1,
				(double)Math.round(((Double) toData.getResultValue("dStdDev1"))
						.doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation2,
				(double)Math.round(((Double) toData.getResultValue("dStdDev2"))
						.doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean1,
				(double) Math.round(((Double) toData
						.getResultValue("dEEM1")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean2,
				(double) Math.round(((Double) toData
						.getResultValue("dEEM2")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans,
				(double) Math.round(((Double) toData
						.getResultValue("dEEDifMedias")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedLibertyDegree,
				(double) Math.round(((Double) toData
						.getResultValue("dGL")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedDifferenceMeans,
				(double) Math.round(((Double) toData
						.getResultValue("dDifMeans")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedIntervalWide,
				(double) Math.round(((Double) toData
						.getResultValue("dIntervalWide")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(strDataExpectedSigns, (String) toData
				.getResultValue("Signs"));
		Assert.assertEquals(dblDataExpectedNullHypothesis,
				(double) Math.round(((Double) toData
						.getResultValue("Null Hypothesis")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedAlpha,
				(double) Math.round(((Double) toData
						.getResultValue("Alpha")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedLowerLimit,
				(double) Math.round(((Double) toData
						.getResultValue("Lower Limit")).doubleValue() * 10000) / 10000, 0);
		Assert.assertEquals(dblDataExpectedUpperLimit,
				(double) Math.round(((Double) toData
						.getResultValue("Upper Limit")).doubleValue() * 10000) / 10000, 0);
		Assert
				.assertEquals(dblDataExpectedTValue,
						(double) Math
								.round(((Double) toData
										.getResultValue("dTValue"))
										.doubleValue() * 10000) / 10000, 0);
		Assert
				.assertEquals(dblDataExpectedPValue,
						(double) Math
								.round(((Double) toData
										.getResultValue("dPValue"))
										.doubleValue() * 10000) / 10000, 0);
	}

	/**
	 * Runs case 1_22: solve once, then compare.
	 */
	public void testTechniqueAnalisysGroupsTStudent1_22() {
		TechniqueInput techniqueInput = this
				.getDataTechniqueAnalisysGroupsTStudent1_22();
		TechniqueOutput techniqueOutput = this.technique.solve(techniqueInput);
		this.compareResultTechniqueAnalisysGroupsTStudent1_22(techniqueOutput);
	}

	/**
	 * Equality 0, two-sided code, null value -1 and Alpha 5.
	 */
	public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_23() {
		VariableSets vsData = new com.drarevio.stat.VariableSets();
		Hashtable htVariables = new Hashtable();

		VariableInfo viData1 = this.getData1TechniqueAnalisysGroupsTStudent();
		VariableInfo viData2 = this.getData2TechniqueAnalisysGroupsTStudent();

		htVariables.put("Variable Respuesta", viData1);
		htVariables.put("Variable Explicativa", viData2);
		vsData.setVariableSets(htVariables);

		TechniqueInput technique = new com.drarevio.stat.TechniqueInput();
		technique.setTechniqueName("TechniqueAnalisysGroupsTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);
		technique.setOption("Null Hypothesis", new Double(-1.00));
		technique.setOption("Alternative Hypothesis", new Integer(0));
		technique.setOption("Alpha", new Double(5.0));
		technique.setOption("Equality", new Integer(0));
		return (technique);
	}



	/**
	 * Declared before its compare method. Java does not care about declaration order, and the
	 * steps are the same as in the other tests.
	 */
	public void testTechniqueAnalisysGroupsTStudent1_23()
	{
		TechniqueInput tiData = getDataTechniqueAnalisysGroupsTStudent1_23();
		TechniqueOutput toData = technique.solve(tiData);
		compareResultTechniqueAnalisysGroupsTStudent1_23(toData);
	}

	/**
	 * Expected values for a hypothesised difference of -1 under separate variances at 95%. The
	 * interval matches case 1_20, while t and p follow the null value.
	 */
	private void compareResultTechniqueAnalisysGroupsTStudent1_23(TechniqueOutput toData)
	{	
		String 	strDataExpectedLabel1				= "Valoracion";
		String 	strDataExpectedLabel2				= "Grupo";
		int 	intDataExpectedSize1				= 7;
		int 	intDataExpectedSize2				= 10;
		double 	dblDataExpectedAverage1				= 25.8571;
		double 	dblDataExpectedAverage2				= 26.2000;
		double 	dblDataExpectedTypicalDeviation1	= 9.8561;
		double 	dblDataExpectedTypicalDeviation2	= 8.8669;
		double 	dblDataExpectedStandarErrorMean1	= 3.7253;
		double 	dblDataExpectedStandarErrorMean2	= 2.8040;
		String 	strDataExpectedSigns				= "+/-";
		double 	dblDataExpectedNullHypothesis		= -1.0;
		double 	dblDataExpectedAlpha 				= 95.0;
		double 	dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
		double 	dblDataExpectedLibertyDegree 		= 12.1290;
		double 	dblDataExpectedDifferenceMeans 		= -0.3429;
		double 	dblDataExpectedIntervalWide 		= 10.1470;
		// (-0.3429 + 1) / 4.6626 = 0.6571 / 4.6626 = 0.1409.
		double 	dblDataExpectedTValue 				= 0.1409;
		// Two-sided p for t = 0.1409 at 12.129 degrees of freedom. Half of it, 0.4451, is expected
		// in case 1_35, and its complement 0.5549 in case 1_29.
		double 	dblDataExpectedPValue 				= 0.8902;
		
		// Same limits as case 1_20, because the two-sided interval is centred on the observed
		// difference whatever the null value.
		double 	dblDataExpectedLowerLimit 			= -10.4898;
		double 	dblDataExpectedUpperLimit 			= 9.8041;
				
		Assert.assertEquals(strDataExpectedLabel1, 					(String) toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2, 					(String) toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1, 					((Integer)toData.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2, 					((Integer)toData.getResultValue("Size Variable Second")).intValue());
		Assert.assertEquals(dblDataExpectedAverage1, (double) Math.round(((Double)toData.getResultValue("dMean1")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedAverage2, (double) Math.round(((Double)toData.getResultValue("dMean2")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation1, (double) Math.round(((Double)toData.getResultValue("dStdDev1")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation2, (double) Math.round(((Double)toData.getResultValue("dStdDev2")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean1,(double) Math.round(((Double)toData.getResultValue("dEEM1")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean2,(double) Math.round(((Double)toData.getResultValue("dEEM2")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans,(double) Math.round(((Double)toData.getResultValue("dEEDifMedias")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedLibertyDegree,(double) Math.round(((Double)toData.getResultValue("dGL")).doubleValue()*10000)/10000,0);
		Assert.assertEquals(dblDataExpectedDifferenceMeans,(double) Math.round(((Double)toData.getResultValue("dDifMeans")).doubleValue()*10000)/10000,0);
		Assert.assertEquals(dblDataExpectedIntervalWide,(double) Math.round(((Double)toData.getResultValue("dIntervalWide")).doubleValue()*10000)/10000,0);
		Assert.assertEquals(strDataExpectedSigns, 					(String) toData.getResultValue("Signs"));
		Assert.assertEquals(dblDataExpectedNullHypothesis,(double) Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000,0);
		Assert.assertEquals(dblDataExpectedAlpha, (double) Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedLowerLimit, (double) Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedUpperLimit, (double) Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedTValue,(double) Math.round(((Double)toData.getResultValue("dTValue")).doubleValue()*10000)/10000,0);
		Assert.assertEquals(dblDataExpectedPValue,(double) Math.round(((Double)toData.getResultValue("dPValue")).doubleValue()*10000)/10000, 0);
	}		
	
	
	//TEST 1.24: Variable respuesta y la explicativa con valoracion válida en ambas, Hipótesis alternativa: DISTINTA, Nivel de Confianza: 99.
	public void testTechniqueAnalisysGroupsTStudent1_24()
	{
		// Runs case 1_24: two-sided code, null value -1, Alpha 1, Equality 0.
		TechniqueInput tiData = getDataTechniqueAnalisysGroupsTStudent1_24();
		TechniqueOutput toData = technique.solve(tiData);
		compareResultTechniqueAnalisysGroupsTStudent1_24(toData);
	}

	/**
	 * Builds the case 1_24 input under the local name tiData, so the ITechnique field is not
	 * hidden here.
	 */
	public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_24()
	{
		VariableSets	vsData			= new VariableSets();
		Hashtable 		htVariables 	= new Hashtable();
		VariableInfo 	viData1			= getData1TechniqueAnalisysGroupsTStudent();
		VariableInfo 	viData2			= getData2TechniqueAnalisysGroupsTStudent();
		
		htVariables.put("Variable Respuesta", viData1);
		htVariables.put("Variable Explicativa", viData2);
		vsData.setVariableSets(htVariables);
		
		TechniqueInput 	tiData			= new TechniqueInput();
		
		tiData.setTechniqueName("TechniqueAnalisysGroupsTStudent");
		tiData.setTechniqueType("quantitative");
		tiData.setVariables(vsData);
		tiData.setOption("Null Hypothesis", new Double(-1.0));
		tiData.setOption("Alternative Hypothesis", new Integer(0));
		tiData.setOption("Alpha", new Double(1.0));
		tiData.setOption("Equality", new Integer(0));

		return tiData;
	}
		
	/**
	 * Combines the null value -1 of case 1_23 with the 99% width of case 1_21. t = 0.1409 and p =
	 * 0.8902 come from the first, and the half-width 14.2146 and the limits -14.5575 and 13.8718
	 * come from the second.
	 */
	private void compareResultTechniqueAnalisysGroupsTStudent1_24(TechniqueOutput toData)
	{	
		
		String 	strDataExpectedLabel1				= "Valoracion";
		String 	strDataExpectedLabel2				= "Grupo";
		int 	intDataExpectedSize1				= 7;
		int 	intDataExpectedSize2				= 10;
		double 	dblDataExpectedAverage1				= 25.8571;
		double 	dblDataExpectedAverage2				= 26.2000;
		double 	dblDataExpectedTypicalDeviation1	= 9.8561;
		double 	dblDataExpectedTypicalDeviation2	= 8.8669;
		double 	dblDataExpectedStandarErrorMean1	= 3.7253;
		double 	dblDataExpectedStandarErrorMean2	= 2.8040;
		String 	strDataExpectedSigns				= "+/-";
		double 	dblDataExpectedNullHypothesis		= -1.0;
		double 	dblDataExpectedAlpha 				= 99.0;
		double 	dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
		double 	dblDataExpectedLibertyDegree 		= 12.1290;
		double 	dblDataExpectedDifferenceMeans 		= -0.3429;
		// The separate-variance 99% half-width, 3.049 × 4.6626 ≈ 14.2146.
		double 	dblDataExpectedIntervalWide 		= 14.2146;
		double 	dblDataExpectedTValue 				= 0.1409;
		double 	dblDataExpectedPValue 				= 0.8902;
		
		double 	dblDataExpectedLowerLimit 			= -14.5575;
		double 	dblDataExpectedUpperLimit 			= 13.8718;
				
		Assert.assertEquals(strDataExpectedLabel1, 					(String) toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2, 					(String) toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1, 					((Integer)toData.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2, 					((Integer)toData.getResultValue("Size Variable Second")).intValue());
		Assert.assertEquals(dblDataExpectedAverage1, (double) Math.round(((Double)toData.getResultValue("dMean1")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedAverage2, (double) Math.round(((Double)toData.getResultValue("dMean2")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation1, (double) Math.round(((Double)toData.getResultValue("dStdDev1")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation2, (double) Math.round(((Double)toData.getResultValue("dStdDev2")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean1,(double) Math.round(((Double)toData.getResultValue("dEEM1")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean2,(double) Math.round(((Double)toData.getResultValue("dEEM2")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans,(double) Math.round(((Double)toData.getResultValue("dEEDifMedias")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedLibertyDegree,(double) Math.round(((Double)toData.getResultValue("dGL")).doubleValue()*10000)/10000,0);
		Assert.assertEquals(dblDataExpectedDifferenceMeans,(double) Math.round(((Double)toData.getResultValue("dDifMeans")).doubleValue()*10000)/10000,0);
		Assert.assertEquals(dblDataExpectedIntervalWide,(double) Math.round(((Double)toData.getResultValue("dIntervalWide")).doubleValue()*10000)/10000,0);
		Assert.assertEquals(strDataExpectedSigns, 					(String) toData.getResultValue("Signs"));
		Assert.assertEquals(dblDataExpectedNullHypothesis,(double) Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000,0);
		Assert.assertEquals(dblDataExpectedAlpha, (double) Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedLowerLimit, (double) Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedUpperLimit, (double) Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedTValue,(double) Math.round(((Double)toData.getResultValue("dTValue")).doubleValue()*10000)/10000,0);
		Assert.assertEquals(dblDataExpectedPValue,(double) Math.round(((Double)toData.getResultValue("dPValue")).doubleValue()*10000)/10000, 0);
		
	
	}		
	
	
//	TEST 1.25: Variable respuesta y la explicativa con valoracion válida en ambas, Hipótesis alternativa: DISTINTA, Nivel de Confianza: 90.
	public void testTechniqueAnalisysGroupsTStudent1_25()
	{
		// Runs case 1_25: two-sided code, null value -1, Alpha 10, Equality 0.
		TechniqueInput tiData = getDataTechniqueAnalisysGroupsTStudent1_25();
		TechniqueOutput toData = technique.solve(tiData);
		compareResultTechniqueAnalisysGroupsTStudent1_25(toData);
	}

	/**
	 * Builds the case 1_25 input. It differs from the case 1_24 builder only in Alpha 10.
	 */
	public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_25()
	{
		VariableSets	vsData			= new VariableSets();
		Hashtable 		htVariables 	= new Hashtable();
		VariableInfo 	viData1			= getData1TechniqueAnalisysGroupsTStudent();
		VariableInfo 	viData2			= getData2TechniqueAnalisysGroupsTStudent();
		
		htVariables.put("Variable Respuesta", viData1);
		htVariables.put("Variable Explicativa", viData2);
		vsData.setVariableSets(htVariables);
		
		TechniqueInput 	tiData			= new TechniqueInput();
		
		tiData.setTechniqueName("TechniqueAnalisysGroupsTStudent");
		tiData.setTechniqueType("quantitative");
		tiData.setVariables(vsData);
		tiData.setOption("Null Hypothesis", new Double(-1.0));
		tiData.setOption("Alternative Hypothesis", new Integer(0));
		tiData.setOption("Alpha", new Double(10.0));
		tiData.setOption("Equality", new Integer(0));

		return tiData;
	}
		
	/**
	 * Null value -1 with the 90% separate-variance width. t and p are as in case 1_23, and the
	 * half-width 8.3027 and the limits -8.6456 and 7.9598 are as in case 1_22.
	 */
	private void compareResultTechniqueAnalisysGroupsTStudent1_25(TechniqueOutput toData)
	{	
		String 	strDataExpectedLabel1				= "Valoracion";
		String 	strDataExpectedLabel2				= "Grupo";
		int 	intDataExpectedSize1				= 7;
		int 	intDataExpectedSize2				= 10;
		double 	dblDataExpectedAverage1				= 25.8571;
		double 	dblDataExpectedAverage2				= 26.2000;
		double 	dblDataExpectedTypicalDeviation1	= 9.8561;
		double 	dblDataExpectedTypicalDeviation2	= 8.8669;
		double 	dblDataExpectedStandarErrorMean1	= 3.7253;
		double 	dblDataExpectedStandarErrorMean2	= 2.8040;
		String 	strDataExpectedSigns				= "+/-";
		double 	dblDataExpectedNullHypothesis		= -1.0;
		double 	dblDataExpectedAlpha 				= 90.0;
		double 	dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
		double 	dblDataExpectedLibertyDegree 		= 12.1290;
		double 	dblDataExpectedDifferenceMeans 		= -0.3429;
		double 	dblDataExpectedIntervalWide 		= 8.3027;
		double 	dblDataExpectedTValue 				= 0.1409;
		double 	dblDataExpectedPValue 				= 0.8902;
		
		double 	dblDataExpectedLowerLimit 			= -8.6456;
		double 	dblDataExpectedUpperLimit 			= 7.9598;
				
		Assert.assertEquals(strDataExpectedLabel1, 					(String) toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2, 					(String) toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1, 					((Integer)toData.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2, 					((Integer)toData.getResultValue("Size Variable Second")).intValue());
		Assert.assertEquals(dblDataExpectedAverage1, (double) Math.round(((Double)toData.getResultValue("dMean1")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedAverage2, (double) Math.round(((Double)toData.getResultValue("dMean2")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation1, (double) Math.round(((Double)toData.getResultValue("dStdDev1")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation2, (double) Math.round(((Double)toData.getResultValue("dStdDev2")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean1,(double) Math.round(((Double)toData.getResultValue("dEEM1")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean2,(double) Math.round(((Double)toData.getResultValue("dEEM2")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans,(double) Math.round(((Double)toData.getResultValue("dEEDifMedias")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedLibertyDegree,(double) Math.round(((Double)toData.getResultValue("dGL")).doubleValue()*10000)/10000,0);
		Assert.assertEquals(dblDataExpectedDifferenceMeans,(double) Math.round(((Double)toData.getResultValue("dDifMeans")).doubleValue()*10000)/10000,0);
		Assert.assertEquals(dblDataExpectedIntervalWide,(double) Math.round(((Double)toData.getResultValue("dIntervalWide")).doubleValue()*10000)/10000,0);
		Assert.assertEquals(strDataExpectedSigns, 					(String) toData.getResultValue("Signs"));
		Assert.assertEquals(dblDataExpectedNullHypothesis,(double) Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000,0);
		Assert.assertEquals(dblDataExpectedAlpha, (double) Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedLowerLimit, (double) Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedUpperLimit, (double) Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000, 0);
		Assert.assertEquals(dblDataExpectedTValue,(double) Math.round(((Double)toData.getResultValue("dTValue")).doubleValue()*10000)/10000,0);
		Assert.assertEquals(dblDataExpectedPValue,(double) Math.round(((Double)toData.getResultValue("dPValue")).doubleValue()*10000)/10000, 0);
	}		
	
// TEST 1.26: H0: µ1 - µ2 =0, Nivel de Confianza: 95.
	public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_26()
	{
		// Builder for case 1_26: alternative code 1, null value 0, Alpha 5 and Equality 0, giving
		// a one-sided upper bound with separate variances.
		VariableSets	vsData			= new VariableSets();
		Hashtable 		htVariables 	= new Hashtable();
		VariableInfo 	viData1			= getData1TechniqueAnalisysGroupsTStudent();
		VariableInfo 	viData2			= getData2TechniqueAnalisysGroupsTStudent();
		
		htVariables.put("Variable Respuesta", viData1);
		htVariables.put("Variable Explicativa", viData2);
		vsData.setVariableSets(htVariables);
		
		TechniqueInput 	tiData			= new TechniqueInput();
		
		tiData.setTechniqueName("TechniqueAnalisysGroupsTStudent");
		tiData.setTechniqueType("quantitative");
		tiData.setVariables(vsData);
		tiData.setOption("Null Hypothesis", new Double(0.0));
		tiData.setOption("Alternative Hypothesis", new Integer(1));
		tiData.setOption("Alpha", new Double(5.0));
		tiData.setOption("Equality", new Integer(0));

		return tiData;
	}



    /**
     * Expected values for one-sided code 1 at 95% with separate variances. The half-width matches
     * the two-sided 90% value 8.3027 of case 1_22, because both use the 0.95 t quantile.
     */
    private void compareResultTechniqueAnalisysGroupsTStudent1_26(TechniqueOutput toData) {
        String strDataExpectedLabel1 = "Valoracion";
        String strDataExpectedLabel2 = "Grupo";
        int intDataExpectedSize1 = 7;
        int intDataExpectedSize2 = 10;
        double dblDataExpectedAverage1 = 25.8571;
        double dblDataExpectedAverage2 = 26.2000;
        double dblDataExpectedTypicalDeviation1 = 9.8561;
        double dblDataExpectedTypicalDeviation2 = 8.8669;
        double dblDataExpectedStandarErrorMean1 = 3.7253;
        double dblDataExpectedStandarErrorMean2 = 2.8040;
        String strDataExpectedSigns = "+";
        double dblDataExpectedNullHypothesis = 0.0000;
        double dblDataExpectedAlpha = 95.0000;
        double dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
        double dblDataExpectedLibertyDegree = 12.1290;
        double dblDataExpectedDifferenceMeans = -0.3429;
        double dblDataExpectedIntervalWide = 8.3027;
        double dblDataExpectedTValue = -0.0735;
        // 0.4713 is half of the two-sided 0.9426 of case 1_20. It is below one half while t =
        // -0.0735 is negative, so it is the lower tail.
        double dblDataExpectedPValue = 0.4713;
        // -0.3429 + 8.3027 = 7.9598, the same value as the two-sided 90% upper limit of case 1_22.
        double dblDataExpectedUpperLimit = 7.9598;

        Assert.assertEquals(strDataExpectedLabel1, (String) toData.getResultValue("Name Variable First"));
        Assert.assertEquals(strDataExpectedLabel2, (String) toData.getResultValue("Name Variable Second"));
        Assert.assertEquals(intDataExpectedSize1, ((Integer) toData.getResultValue("Size Variable First")).intValue());
        Assert.assertEquals(intDataExpectedSize2, ((Integer) toData.getResultValue("Size Variable Second")).intValue());

        Assert.assertEquals(dblDataExpectedAverage1, Math.round((((Double) toData.getResultValue("dMean1")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedAverage2, Math.round((((Double) toData.getResultValue("dMean2")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round((((Double) toData.getResultValue("dStdDev1")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round((((Double) toData.getResultValue("dStdDev2")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round((((Double) toData.getResultValue("dEEM1")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round((((Double) toData.getResultValue("dEEM2")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round((((Double) toData.getResultValue("dEEDifMedias")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round((((Double) toData.getResultValue("dGL")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round((((Double) toData.getResultValue("dDifMeans")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedIntervalWide, Math.round((((Double) toData.getResultValue("dIntervalWide")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(strDataExpectedSigns, (String) toData.getResultValue("Signs"));

        Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round((((Double) toData.getResultValue("Null Hypothesis")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedAlpha, Math.round((((Double) toData.getResultValue("Alpha")).doubleValue()) * 10000) / 10000.0, 0.0);

        Assert.assertEquals(dblDataExpectedUpperLimit, Math.round((((Double) toData.getResultValue("Upper Limit")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedTValue, Math.round((((Double) toData.getResultValue("dTValue")).doubleValue()) * 10000) / 10000.0, 0);
        Assert.assertEquals(dblDataExpectedPValue, Math.round((((Double) toData.getResultValue("dPValue")).doubleValue()) * 10000) / 10000.0, 0);

    }

    /**
     * In this method toData names the input and toResult the output, the reverse of how toData is
     * used in the compare methods.
     */
    public void testTechniqueAnalisysGroupsTStudent1_26() {
        TechniqueInput toData = getDataTechniqueAnalisysGroupsTStudent1_26();
        TechniqueOutput toResult = this.technique.solve(toData);
        compareResultTechniqueAnalisysGroupsTStudent1_26(toResult);
    }

    /**
     * Alternative code 1, null value 0, Alpha 1 and Equality 0.
     */
    public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_27() {
        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();
        VariableInfo viData1 = getData1TechniqueAnalisysGroupsTStudent();
        VariableInfo viData2 = getData2TechniqueAnalisysGroupsTStudent();

        htVariables.put("Variable Respuesta", viData1);
        htVariables.put("Variable Explicativa", viData2);
        vsData.setVariableSets(htVariables);

        TechniqueInput technique = new TechniqueInput();

        technique.setTechniqueName("TechniqueAnalisysGroupsTStudent");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        technique.setOption("Null Hypothesis", new Double(0));
        technique.setOption("Alternative Hypothesis", new Integer(1));
        technique.setOption("Alpha", new Double(1));
        technique.setOption("Equality", new Integer(0));

        return technique;
    }

    /**
     * Expected values for one-sided code 1 at 99% with separate variances. Only the half-width,
     * the confidence level and the upper bound differ from case 1_26.
     */
    private void compareResultTechniqueAnalisysGroupsTStudent1_27(TechniqueOutput toData) {
        String strDataExpectedLabel1 = "Valoracion";
        String strDataExpectedLabel2 = "Grupo";
        int intDataExpectedSize1 = 7;
        int intDataExpectedSize2 = 10;
        double dblDataExpectedAverage1 = 25.8571;
        double dblDataExpectedAverage2 = 26.2000;
        double dblDataExpectedTypicalDeviation1 = 9.8561;
        double dblDataExpectedTypicalDeviation2 = 8.8669;
        double dblDataExpectedStandarErrorMean1 = 3.7253;
        double dblDataExpectedStandarErrorMean2 = 2.8040;
        String strDataExpectedSigns = "+";
        double dblDataExpectedNullHypothesis = 0.0000;
        double dblDataExpectedAlpha = 99.0000;
        double dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
        double dblDataExpectedLibertyDegree = 12.1290;
        double dblDataExpectedDifferenceMeans = -0.3429;
        // 12.4804 / 4.6626 ≈ 2.677, the 0.99 t quantile at 12.129 degrees of freedom.
        double dblDataExpectedIntervalWide = 12.4804;
        double dblDataExpectedTValue = -0.0735;
        double dblDataExpectedPValue = 0.4713;
        // -0.3429 + 12.4804 ≈ 12.1376, with the last digit coming from the unrounded values.
        double dblDataExpectedUpperLimit = 12.1376;

        Assert.assertEquals(strDataExpectedLabel1, (String) toData.getResultValue("Name Variable First"));
        Assert.assertEquals(strDataExpectedLabel2, (String) toData.getResultValue("Name Variable Second"));
        Assert.assertEquals(intDataExpectedSize1, ((Integer) toData.getResultValue("Size Variable First")).intValue());
        Assert.assertEquals(intDataExpectedSize2, ((Integer) toData.getResultValue("Size Variable Second")).intValue());

        Assert.assertEquals(dblDataExpectedAverage1, Math.round((((Double) toData.getResultValue("dMean1")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedAverage2, Math.round((((Double) toData.getResultValue("dMean2")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round((((Double) toData.getResultValue("dStdDev1")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round((((Double) toData.getResultValue("dStdDev2")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round((((Double) toData.getResultValue("dEEM1")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round((((Double) toData.getResultValue("dEEM2")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round((((Double) toData.getResultValue("dEEDifMedias")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round((((Double) toData.getResultValue("dGL")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round((((Double) toData.getResultValue("dDifMeans")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedIntervalWide, Math.round((((Double) toData.getResultValue("dIntervalWide")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(strDataExpectedSigns, (String) toData.getResultValue("Signs"));

        Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round((((Double) toData.getResultValue("Null Hypothesis")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedAlpha, Math.round((((Double) toData.getResultValue("Alpha")).doubleValue()) * 10000) / 10000.0, 0.0);

        Assert.assertEquals(dblDataExpectedUpperLimit, Math.round((((Double) toData.getResultValue("Upper Limit")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedTValue, Math.round((((Double) toData.getResultValue("dTValue")).doubleValue()) * 10000) / 10000.0, 0);
        Assert.assertEquals(dblDataExpectedPValue, Math.round((((Double) toData.getResultValue("dPValue")).doubleValue()) * 10000) / 10000.0, 0);

    }

    /**
     * Runs case 1_27: solve once, then compare.
     */
    public void testTechniqueAnalisysGroupsTStudent1_27() {
        TechniqueInput toData = getDataTechniqueAnalisysGroupsTStudent1_27();
        TechniqueOutput toResult = this.technique.solve(toData);
        compareResultTechniqueAnalisysGroupsTStudent1_27(toResult);
    }

    /**
     * Alternative code 1, null value 0, Alpha 10 and Equality 0.
     */
    public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_28() {
        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();
        VariableInfo viData1 = getData1TechniqueAnalisysGroupsTStudent();
        VariableInfo viData2 = getData2TechniqueAnalisysGroupsTStudent();

        htVariables.put("Variable Respuesta", viData1);
        htVariables.put("Variable Explicativa", viData2);
        vsData.setVariableSets(htVariables);

        TechniqueInput technique = new TechniqueInput();

        technique.setTechniqueName("TechniqueAnalisysGroupsTStudent");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        technique.setOption("Null Hypothesis", new Double(0));
        technique.setOption("Alternative Hypothesis", new Integer(1));
        technique.setOption("Alpha", new Double(10));
        technique.setOption("Equality", new Integer(0));

        return technique;
    }

    /**
     * Expected values for one-sided code 1 at 90% with separate variances. t and p are as in case
     * 1_26.
     */
    private void compareResultTechniqueAnalisysGroupsTStudent1_28(TechniqueOutput toData) {
        String strDataExpectedLabel1 = "Valoracion";
        String strDataExpectedLabel2 = "Grupo";
        int intDataExpectedSize1 = 7;
        int intDataExpectedSize2 = 10;
        double dblDataExpectedAverage1 = 25.8571;
        double dblDataExpectedAverage2 = 26.2000;
        double dblDataExpectedTypicalDeviation1 = 9.8561;
        double dblDataExpectedTypicalDeviation2 = 8.8669;
        double dblDataExpectedStandarErrorMean1 = 3.7253;
        double dblDataExpectedStandarErrorMean2 = 2.8040;
        String strDataExpectedSigns = "+";
        double dblDataExpectedNullHypothesis = 0.0000;
        double dblDataExpectedAlpha = 90.0000;
        double dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
        double dblDataExpectedLibertyDegree = 12.1290;
        double dblDataExpectedDifferenceMeans = -0.3429;
        // 6.3196 / 4.6626 ≈ 1.355, the 0.90 t quantile at 12.129 degrees of freedom.
        double dblDataExpectedIntervalWide = 6.3196;
        double dblDataExpectedTValue = -0.0735;
        double dblDataExpectedPValue = 0.4713;
        // -0.3429 + 6.3196 ≈ 5.9768.
        double dblDataExpectedUpperLimit = 5.9768;

        Assert.assertEquals(strDataExpectedLabel1, (String) toData.getResultValue("Name Variable First"));
        Assert.assertEquals(strDataExpectedLabel2, (String) toData.getResultValue("Name Variable Second"));
        Assert.assertEquals(intDataExpectedSize1, ((Integer) toData.getResultValue("Size Variable First")).intValue());
        Assert.assertEquals(intDataExpectedSize2, ((Integer) toData.getResultValue("Size Variable Second")).intValue());

        Assert.assertEquals(dblDataExpectedAverage1, Math.round((((Double) toData.getResultValue("dMean1")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedAverage2, Math.round((((Double) toData.getResultValue("dMean2")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round((((Double) toData.getResultValue("dStdDev1")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round((((Double) toData.getResultValue("dStdDev2")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round((((Double) toData.getResultValue("dEEM1")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round((((Double) toData.getResultValue("dEEM2")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round((((Double) toData.getResultValue("dEEDifMedias")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round((((Double) toData.getResultValue("dGL")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round((((Double) toData.getResultValue("dDifMeans")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedIntervalWide, Math.round((((Double) toData.getResultValue("dIntervalWide")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(strDataExpectedSigns, (String) toData.getResultValue("Signs"));

        Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round((((Double) toData.getResultValue("Null Hypothesis")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedAlpha, Math.round((((Double) toData.getResultValue("Alpha")).doubleValue()) * 10000) / 10000.0, 0.0);

        Assert.assertEquals(dblDataExpectedUpperLimit, Math.round((((Double) toData.getResultValue("Upper Limit")).doubleValue()) * 10000) / 10000.0, 0.0);
        Assert.assertEquals(dblDataExpectedTValue, Math.round((((Double) toData.getResultValue("dTValue")).doubleValue()) * 10000) / 10000.0, 0);
        Assert.assertEquals(dblDataExpectedPValue, Math.round((((Double) toData.getResultValue("dPValue")).doubleValue()) * 10000) / 10000.0, 0);

    }

    /**
     * Runs case 1_28: solve once, then compare.
     */
    public void testTechniqueAnalisysGroupsTStudent1_28() {
        TechniqueInput toData = getDataTechniqueAnalisysGroupsTStudent1_28();
        TechniqueOutput toResult = this.technique.solve(toData);
        compareResultTechniqueAnalisysGroupsTStudent1_28(toResult);
    }

    /**
     * Null value -1 with alternative code 1, Alpha 5 and Equality 0.
     */
    public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_29() {
        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();
        VariableInfo viData1 = getData1TechniqueAnalisysGroupsTStudent();
        VariableInfo viData2 = getData2TechniqueAnalisysGroupsTStudent();

        htVariables.put("Variable Respuesta", viData1);
        htVariables.put("Variable Explicativa", viData2);
        vsData.setVariableSets(htVariables);

        TechniqueInput technique = new TechniqueInput();

        technique.setTechniqueName("TechniqueAnalisysGroupsTStudent");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);
        technique.setOption("Null Hypothesis", new Double(-1));
        technique.setOption("Alternative Hypothesis", new Integer(1));
        technique.setOption("Alpha", new Double(5));
        technique.setOption("Equality", new Integer(0));

        return technique;
    }



	/**
	 * Expected values for one-sided code 1 at 95% with separate variances and a null value of -1.
	 * The bound matches case 1_26, while t and p follow the null value.
	 */
	private void compareResultTechniqueAnalisysGroupsTStudent1_29(TechniqueOutput toData) {
		String strDataExpectedLabel1 = "Valoracion";
		String strDataExpectedLabel2 = "Grupo";
		int intDataExpectedSize1 = 7;
		int intDataExpectedSize2 = 10;
		double dblDataExpectedAverage1 = 25.8571;
		double dblDataExpectedAverage2 = 26.2;
		double dblDataExpectedTypicalDeviation1 = 9.8561;
		double dblDataExpectedTypicalDeviation2 = 8.8669;
		double dblDataExpectedStandarErrorMean1 = 3.7253;
		double dblDataExpectedStandarErrorMean2 = 2.8040;
		String strDataExpectedSigns = "+";
		double dblDataExpectedNullHypothesis = -1.0000;
		double dblDataExpectedAlpha = 95.0000;
		double dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
		double dblDataExpectedLibertyDegree = 12.1290;
		double dblDataExpectedDifferenceMeans = -0.3429;
		double dblDataExpectedIntervalWide = 8.3027;
		double dblDataExpectedTValue = 0.1409;
		// 0.5549 = 1 - 0.4451, where 0.4451 is half of the two-sided 0.8902 of case 1_23. With t =
		// 0.1409 positive, the tail at or below t is the larger one.
		double dblDataExpectedPValue = 0.5549;
		// Same upper bound as case 1_26, because the null value does not move it.
		double dblDataExpectedUpperLimit = 7.9598;
		
		Assert.assertEquals(strDataExpectedLabel1, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2, (String)toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1, ((Integer)toData.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2, ((Integer)toData.getResultValue("Size Variable Second")).intValue());
		// 0.0D is the double literal 0, so a delta of zero still demands exact equality after
		// rounding.
		Assert.assertEquals(dblDataExpectedAverage1, (double)Math.round(((Double)toData.getResultValue("dMean1")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedAverage2, (double)Math.round(((Double)toData.getResultValue("dMean2")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedTypicalDeviation1, (double)Math.round(((Double)toData.getResultValue("dStdDev1")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedTypicalDeviation2, (double)Math.round(((Double)toData.getResultValue("dStdDev2")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedStandarErrorMean1, (double)Math.round(((Double)toData.getResultValue("dEEM1")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedStandarErrorMean2, (double)Math.round(((Double)toData.getResultValue("dEEM2")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, (double)Math.round(((Double)toData.getResultValue("dEEDifMedias")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedLibertyDegree, (double)Math.round(((Double)toData.getResultValue("dGL")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedDifferenceMeans, (double)Math.round(((Double)toData.getResultValue("dDifMeans")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedIntervalWide, (double)Math.round(((Double)toData.getResultValue("dIntervalWide")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(strDataExpectedSigns, (String)toData.getResultValue("Signs"));
		Assert.assertEquals(dblDataExpectedNullHypothesis, (double)Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedAlpha, (double)Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedUpperLimit, (double)Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedTValue, (double)Math.round(((Double)toData.getResultValue("dTValue")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedPValue, (double)Math.round(((Double)toData.getResultValue("dPValue")).doubleValue()*10000)/10000, 0.0D);
	}    
	
	/**
	 * Runs case 1_29: solve once, then compare.
	 */
	public void testTechniqueAnalisysGroupsTStudent1_29() {
		TechniqueInput techniqueInput = getDataTechniqueAnalisysGroupsTStudent1_29();
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
		compareResultTechniqueAnalisysGroupsTStudent1_29(techniqueOutput);
	}
	
	/**
	 * Null value -1 with alternative code 1, Alpha 1 and Equality 0.
	 */
	public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_30(){
		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();
		VariableInfo viData1 = getData1TechniqueAnalisysGroupsTStudent();
		VariableInfo viData2 = getData2TechniqueAnalisysGroupsTStudent();
		htVariables.put("Variable Respuesta", viData1);
		htVariables.put("Variable Explicativa", viData2);
		vsData.setVariableSets(htVariables);
		
		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("TechniqueAnalisysGroupsTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);
		technique.setOption("Null Hypothesis", new Double(-1.0));
		technique.setOption("Alternative Hypothesis", new Integer(1));
		technique.setOption("Alpha", new Double(1.0));
		technique.setOption("Equality", new Integer(0));
		
		return technique;
	}
	
	/**
	 * Null value -1 with one-sided code 1 at 99% and separate variances. t and p are as in case
	 * 1_29, and the half-width 12.4804 and the bound 12.1376 are as in case 1_27.
	 */
	private void compareResultTechniqueAnalisysGroupsTStudent1_30(TechniqueOutput toData) {
		String strDataExpectedLabel1 = "Valoracion";
		String strDataExpectedLabel2 = "Grupo";
		int intDataExpectedSize1 = 7;
		int intDataExpectedSize2 = 10;
		double dblDataExpectedAverage1 = 25.8571;
		double dblDataExpectedAverage2 = 26.2;
		double dblDataExpectedTypicalDeviation1 = 9.8561;
		double dblDataExpectedTypicalDeviation2 = 8.8669;
		double dblDataExpectedStandarErrorMean1 = 3.7253;
		double dblDataExpectedStandarErrorMean2 = 2.8040;
		String strDataExpectedSigns = "+";
		double dblDataExpectedNullHypothesis = -1.0000;
		double dblDataExpectedAlpha = 99.0000;
		double dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
		double dblDataExpectedLibertyDegree = 12.1290;
		double dblDataExpectedDifferenceMeans = -0.3429;
		double dblDataExpectedIntervalWide = 12.4804;
		double dblDataExpectedTValue = 0.1409;
		double dblDataExpectedPValue = 0.5549;
		// Same upper bound as case 1_27: -0.3429 + 12.4804 ≈ 12.1376.
		double dblDataExpectedUpperLimit = 12.1376;
		
		Assert.assertEquals(strDataExpectedLabel1, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2, (String)toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1, ((Integer)toData.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2, ((Integer)toData.getResultValue("Size Variable Second")).intValue());
		Assert.assertEquals(dblDataExpectedAverage1, (double)Math.round(((Double)toData.getResultValue("dMean1")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedAverage2, (double)Math.round(((Double)toData.getResultValue("dMean2")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedTypicalDeviation1, (double)Math.round(((Double)toData.getResultValue("dStdDev1")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedTypicalDeviation2, (double)Math.round(((Double)toData.getResultValue("dStdDev2")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedStandarErrorMean1, (double)Math.round(((Double)toData.getResultValue("dEEM1")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedStandarErrorMean2, (double)Math.round(((Double)toData.getResultValue("dEEM2")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, (double)Math.round(((Double)toData.getResultValue("dEEDifMedias")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedLibertyDegree, (double)Math.round(((Double)toData.getResultValue("dGL")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedDifferenceMeans, (double)Math.round(((Double)toData.getResultValue("dDifMeans")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedIntervalWide, (double)Math.round(((Double)toData.getResultValue("dIntervalWide")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(strDataExpectedSigns, (String)toData.getResultValue("Signs"));
		Assert.assertEquals(dblDataExpectedNullHypothesis, (double)Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedAlpha, (double)Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedUpperLimit, (double)Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedTValue, (double)Math.round(((Double)toData.getResultValue("dTValue")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedPValue, (double)Math.round(((Double)toData.getResultValue("dPValue")).doubleValue()*10000)/10000, 0.0D);
	}
	
	/**
	 * Runs case 1_30: solve once, then compare.
	 */
	public void testTechniqueAnalisysGroupsTStudent1_30() {
		TechniqueInput techniqueInput = getDataTechniqueAnalisysGroupsTStudent1_30();
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
		compareResultTechniqueAnalisysGroupsTStudent1_30(techniqueOutput);
	}
	
	/**
	 * Null value -1 with alternative code 1, Alpha 10 and Equality 0.
	 */
	public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_31(){
		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();
		VariableInfo viData1 = getData1TechniqueAnalisysGroupsTStudent();
		VariableInfo viData2 = getData2TechniqueAnalisysGroupsTStudent();
		htVariables.put("Variable Respuesta", viData1);
		htVariables.put("Variable Explicativa", viData2);
		vsData.setVariableSets(htVariables);
		
		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("TechniqueAnalisysGroupsTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);
		technique.setOption("Null Hypothesis", new Double(-1.0));
		technique.setOption("Alternative Hypothesis", new Integer(1));
		technique.setOption("Alpha", new Double(10.0));
		technique.setOption("Equality", new Integer(0));
		
		return technique;
	}
	
	/**
	 * Null value -1 with one-sided code 1 at 90% and separate variances. t and p are as in case
	 * 1_29, and the half-width and bound are as in case 1_28.
	 */
	private void compareResultTechniqueAnalisysGroupsTStudent1_31(TechniqueOutput toData) {
		String strDataExpectedLabel1 = "Valoracion";
		String strDataExpectedLabel2 = "Grupo";
		int intDataExpectedSize1 = 7;
		int intDataExpectedSize2 = 10;
		double dblDataExpectedAverage1 = 25.8571;
		double dblDataExpectedAverage2 = 26.2;
		double dblDataExpectedTypicalDeviation1 = 9.8561;
		double dblDataExpectedTypicalDeviation2 = 8.8669;
		double dblDataExpectedStandarErrorMean1 = 3.7253;
		double dblDataExpectedStandarErrorMean2 = 2.8040;
		String strDataExpectedSigns = "+";
		double dblDataExpectedNullHypothesis = -1.0000;
		double dblDataExpectedAlpha = 90.0000;
		double dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
		double dblDataExpectedLibertyDegree = 12.1290;
		double dblDataExpectedDifferenceMeans = -0.3429;
		double dblDataExpectedIntervalWide = 6.3196;
		double dblDataExpectedTValue = 0.1409;
		double dblDataExpectedPValue = 0.5549;
		// Same upper bound as case 1_28: -0.3429 + 6.3196 ≈ 5.9768.
		double dblDataExpectedUpperLimit = 5.9768;
		
		Assert.assertEquals(strDataExpectedLabel1, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2, (String)toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1, ((Integer)toData.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2, ((Integer)toData.getResultValue("Size Variable Second")).intValue());
		Assert.assertEquals(dblDataExpectedAverage1, (double)Math.round(((Double)toData.getResultValue("dMean1")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedAverage2, (double)Math.round(((Double)toData.getResultValue("dMean2")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedTypicalDeviation1, (double)Math.round(((Double)toData.getResultValue("dStdDev1")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedTypicalDeviation2, (double)Math.round(((Double)toData.getResultValue("dStdDev2")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedStandarErrorMean1, (double)Math.round(((Double)toData.getResultValue("dEEM1")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedStandarErrorMean2, (double)Math.round(((Double)toData.getResultValue("dEEM2")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, (double)Math.round(((Double)toData.getResultValue("dEEDifMedias")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedLibertyDegree, (double)Math.round(((Double)toData.getResultValue("dGL")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedDifferenceMeans, (double)Math.round(((Double)toData.getResultValue("dDifMeans")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedIntervalWide, (double)Math.round(((Double)toData.getResultValue("dIntervalWide")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(strDataExpectedSigns, (String)toData.getResultValue("Signs"));
		Assert.assertEquals(dblDataExpectedNullHypothesis, (double)Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedAlpha, (double)Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedUpperLimit, (double)Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedTValue, (double)Math.round(((Double)toData.getResultValue("dTValue")).doubleValue()*10000)/10000, 0.0D);
		Assert.assertEquals(dblDataExpectedPValue, (double)Math.round(((Double)toData.getResultValue("dPValue")).doubleValue()*10000)/10000, 0.0D);
	}
	
	/**
	 * Runs case 1_31: solve once, then compare.
	 */
	public void testTechniqueAnalisysGroupsTStudent1_31() {
		TechniqueInput techniqueInput = getDataTechniqueAnalisysGroupsTStudent1_31();
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
		compareResultTechniqueAnalisysGroupsTStudent1_31(techniqueOutput);
	}

	/**
	 * Alternative code 2, null value 0, Alpha 5 and Equality 0, giving a one-sided lower bound
	 * with separate variances.
	 */
	public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_32(){
		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();
		VariableInfo viData1 = getData1TechniqueAnalisysGroupsTStudent();
		VariableInfo viData2 = getData2TechniqueAnalisysGroupsTStudent();
		htVariables.put("Variable Respuesta", viData1);
		htVariables.put("Variable Explicativa", viData2);
		vsData.setVariableSets(htVariables);
		
		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("TechniqueAnalisysGroupsTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);
		technique.setOption("Null Hypothesis", new Double(0.0));
		technique.setOption("Alternative Hypothesis", new Integer(2));
		technique.setOption("Alpha", new Double(5.0));
		technique.setOption("Equality", new Integer(0));
		
		return technique;
	}



	/**
	 * Expected values for one-sided code 2 at 95% with separate variances. It mirrors case 1_26
	 * with a lower bound and the complementary p.
	 */
	private void compareResultTechniqueAnalisysGroupsTStudent1_32(TechniqueOutput toData)
	{
		String strDataExpectedLabel1				= "Valoracion";
		String strDataExpectedLabel2				= "Grupo";
		int intDataExpectedSize1				= 7;
		int intDataExpectedSize2				= 10;
		double dblDataExpectedAverage1				= 25.8571;
		double dblDataExpectedAverage2				= 26.2;
		double dblDataExpectedTypicalDeviation1				= 9.8561;
		double dblDataExpectedTypicalDeviation2				= 8.8669;
		double dblDataExpectedStandarErrorMean1				= 3.7253;
		double dblDataExpectedStandarErrorMean2				= 2.8040;
		
		// datos esperados con alpha = 0.05
		String strDataExpectedSigns			= "-";
		double dblDataExpectedNullHypothesis				= 0.0;
		double dblDataExpectedAlpha				= 95.0;
		double dblDataExpectedStandarErrorDifferenceMeans				= 4.6626;
		double dblDataExpectedLibertyDegree				= 12.1290;
		double dblDataExpectedDifferenceMeans				= -0.3429;
		double dblDataExpectedIntervalWide				= 8.3027;
		
		double dblDataExpectedTValue				= -0.0735;
		// 0.5287 = 1 - 0.4713. With code 2 the expected p is the tail at or above t = -0.0735.
		double dblDataExpectedPValue				= 0.5287;
		// -0.3429 - 8.3027 = -8.6456, the two-sided 90% lower limit of case 1_22.
		double dblDataExpectedLowerLimit				= -8.6456;

		assertEquals(strDataExpectedLabel1, (String)toData.getResultValue("Name Variable First") );
		assertEquals(strDataExpectedLabel2, (String)toData.getResultValue("Name Variable Second") );
		assertEquals(intDataExpectedSize1, ((Integer)toData.getResultValue("Size Variable First")).intValue() );
		assertEquals(intDataExpectedSize2, ((Integer)toData.getResultValue("Size Variable Second")).intValue() );
		
		assertEquals(dblDataExpectedAverage1, Math.round(((Double)toData.getResultValue("dMean1")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedAverage2, Math.round(((Double)toData.getResultValue("dMean2")).doubleValue() * 10000) / 10000.0, 0);
		
		assertEquals(dblDataExpectedTypicalDeviation1, Math.round(((Double)toData.getResultValue("dStdDev1")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedTypicalDeviation2, Math.round(((Double)toData.getResultValue("dStdDev2")).doubleValue() * 10000) / 10000.0, 0);
		
		assertEquals(dblDataExpectedStandarErrorMean1, Math.round(((Double)toData.getResultValue("dEEM1")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedStandarErrorMean2, Math.round(((Double)toData.getResultValue("dEEM2")).doubleValue() * 10000) / 10000.0, 0);
		
		assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round(((Double)toData.getResultValue("dEEDifMedias")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedLibertyDegree, Math.round(((Double)toData.getResultValue("dGL")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedDifferenceMeans, Math.round(((Double)toData.getResultValue("dDifMeans")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedIntervalWide, Math.round(((Double)toData.getResultValue("dIntervalWide")).doubleValue() * 10000) / 10000.0, 0);

		assertEquals(strDataExpectedSigns, 		 (String)toData.getResultValue("Signs") );
		assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedAlpha, 			Math.round(((Double)toData.getResultValue("Alpha")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedLowerLimit, 			Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue() * 10000) / 10000.0, 0);

		assertEquals(dblDataExpectedTValue, 			Math.round(((Double)toData.getResultValue("dTValue")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedPValue, 			Math.round(((Double)toData.getResultValue("dPValue")).doubleValue() * 10000) / 10000.0, 0);
	}
	
	/**
	 * Runs case 1_32: solve once, then compare.
	 */
	public void testTechniqueAnalisysGroupsTStudent1_32()
	{
		TechniqueInput techniqueInput 	= getDataTechniqueAnalisysGroupsTStudent1_32();

		TechniqueOutput techniqueOutput 	= technique.solve(techniqueInput);
		
		compareResultTechniqueAnalisysGroupsTStudent1_32(techniqueOutput);				
	}	
	
	
	public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_33()
	{
		VariableSets    vsData 	= new VariableSets();
	    // The typed Hashtable only adds compile-time checks. It holds the same two entries as the
	    // raw Hashtables in the other builders.
	    Hashtable<String,VariableInfo> htVariables = new Hashtable<String,VariableInfo>();
	    VariableInfo   viData1;
	    VariableInfo   viData2;

	    // definicion de las variables a probar
		viData1 	= getData1TechniqueAnalisysGroupsTStudent();
		// Both helpers build fresh objects, so this input shares no Vector or VariableInfo with
		// any other case.
		viData2 	= getData2TechniqueAnalisysGroupsTStudent();

		htVariables.put("Variable Respuesta", viData1);
		htVariables.put("Variable Explicativa", viData2);
		
		vsData.setVariableSets(htVariables);

		// definicion de las opciones de calculo
		TechniqueInput technique = new TechniqueInput();
		
		technique.setTechniqueName("TechniqueAnalisysGroupsTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);
	    technique.setOption("Null Hypothesis", new Double(0.0));
		technique.setOption("Alternative Hypothesis", new Integer(2));
		technique.setOption("Alpha", new Double(1.0));							// Alpha (probabilidad de error de Tipo I), el intervalo de confianza será 1-alpha
	    technique.setOption("Equality", new Integer(0));
		
		return technique;
	}


	// datos esperados con alpha = 0.01
	private void compareResultTechniqueAnalisysGroupsTStudent1_33(TechniqueOutput toData)
	{
		// Expected values for one-sided code 2 at 99% with separate variances. t and p are as in
		// case 1_32.
		String strDataExpectedLabel1				= "Valoracion";
		String strDataExpectedLabel2				= "Grupo";
		int intDataExpectedSize1				= 7;
		int intDataExpectedSize2				= 10;
		double dblDataExpectedAverage1				= 25.8571;
		double dblDataExpectedAverage2				= 26.2;
		double dblDataExpectedTypicalDeviation1				= 9.8561;
		double dblDataExpectedTypicalDeviation2				= 8.8669;
		double dblDataExpectedStandarErrorMean1				= 3.7253;
		double dblDataExpectedStandarErrorMean2				= 2.8040;
		String strDataExpectedSigns			= "-";
		double dblDataExpectedNullHypothesis				= 0.0;
		double dblDataExpectedAlpha				= 99.0;
		double dblDataExpectedStandarErrorDifferenceMeans				= 4.6626;
		double dblDataExpectedLibertyDegree				= 12.1290;
		double dblDataExpectedDifferenceMeans				= -0.3429;
		// The one-sided 99% separate-variance half-width, about 2.677 × 4.6626.
		double dblDataExpectedIntervalWide				= 12.4804;
		
		double dblDataExpectedTValue				= -0.0735;
		double dblDataExpectedPValue				= 0.5287;
		// -0.3429 - 12.4804 = -12.8233.
		double dblDataExpectedLowerLimit				= -12.8233;

		assertEquals(strDataExpectedLabel1, (String)toData.getResultValue("Name Variable First") );
		assertEquals(strDataExpectedLabel2, (String)toData.getResultValue("Name Variable Second") );
		assertEquals(intDataExpectedSize1, ((Integer)toData.getResultValue("Size Variable First")).intValue() );
		assertEquals(intDataExpectedSize2, ((Integer)toData.getResultValue("Size Variable Second")).intValue() );
		
		assertEquals(dblDataExpectedAverage1, Math.round(((Double)toData.getResultValue("dMean1")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedAverage2, Math.round(((Double)toData.getResultValue("dMean2")).doubleValue() * 10000) / 10000.0, 0);
		
		assertEquals(dblDataExpectedTypicalDeviation1, Math.round(((Double)toData.getResultValue("dStdDev1")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedTypicalDeviation2, Math.round(((Double)toData.getResultValue("dStdDev2")).doubleValue() * 10000) / 10000.0, 0);
		
		assertEquals(dblDataExpectedStandarErrorMean1, Math.round(((Double)toData.getResultValue("dEEM1")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedStandarErrorMean2, Math.round(((Double)toData.getResultValue("dEEM2")).doubleValue() * 10000) / 10000.0, 0);
		
		assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round(((Double)toData.getResultValue("dEEDifMedias")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedLibertyDegree, Math.round(((Double)toData.getResultValue("dGL")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedDifferenceMeans, Math.round(((Double)toData.getResultValue("dDifMeans")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedIntervalWide, Math.round(((Double)toData.getResultValue("dIntervalWide")).doubleValue() * 10000) / 10000.0, 0);

		assertEquals(strDataExpectedSigns, 		 (String)toData.getResultValue("Signs") );
		assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedAlpha, 			Math.round(((Double)toData.getResultValue("Alpha")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedLowerLimit, 			Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue() * 10000) / 10000.0, 0);

		assertEquals(dblDataExpectedTValue, 			Math.round(((Double)toData.getResultValue("dTValue")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedPValue, 			Math.round(((Double)toData.getResultValue("dPValue")).doubleValue() * 10000) / 10000.0, 0);
	}

	
	/**
	 * Runs case 1_33: solve once, then compare.
	 */
	public void testTechniqueAnalisysGroupsTStudent1_33()
	{
		TechniqueInput techniqueInput 	= getDataTechniqueAnalisysGroupsTStudent1_33();

		TechniqueOutput techniqueOutput 	= technique.solve(techniqueInput);
		
		compareResultTechniqueAnalisysGroupsTStudent1_33(techniqueOutput);				
	}	


	/**
	 * Alternative code 2, null value 0, Alpha 10 and Equality 0.
	 */
	public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_34()
	{
		VariableSets    vsData 	= new VariableSets();
	    Hashtable<String,VariableInfo> htVariables = new Hashtable<String,VariableInfo>();
	    VariableInfo   viData1;
	    VariableInfo   viData2;

	    // definicion de las variables a probar
		viData1 	= getData1TechniqueAnalisysGroupsTStudent();
		viData2 	= getData2TechniqueAnalisysGroupsTStudent();

		htVariables.put("Variable Respuesta", viData1);
		htVariables.put("Variable Explicativa", viData2);
		
		vsData.setVariableSets(htVariables);

		// definicion de las opciones de calculo
		TechniqueInput technique = new TechniqueInput();
		
		technique.setTechniqueName("TechniqueAnalisysGroupsTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);
	    technique.setOption("Null Hypothesis", new Double(0.0));
		technique.setOption("Alternative Hypothesis", new Integer(2));
		technique.setOption("Alpha", new Double(10.0));							// Alpha (probabilidad de error de Tipo I), el intervalo de confianza será 1-alpha
	    technique.setOption("Equality", new Integer(0));
		
		return technique;
	}


	// datos esperados con alpha = 0.10
	private void compareResultTechniqueAnalisysGroupsTStudent1_34(TechniqueOutput toData)
	{
		// Expected values for one-sided code 2 at 90% with separate variances. t and p are as in
		// case 1_32.
		String strDataExpectedLabel1				= "Valoracion";
		String strDataExpectedLabel2				= "Grupo";
		int intDataExpectedSize1				= 7;
		int intDataExpectedSize2				= 10;
		double dblDataExpectedAverage1				= 25.8571;
		double dblDataExpectedAverage2				= 26.2;
		double dblDataExpectedTypicalDeviation1				= 9.8561;
		double dblDataExpectedTypicalDeviation2				= 8.8669;
		double dblDataExpectedStandarErrorMean1				= 3.7253;
		double dblDataExpectedStandarErrorMean2				= 2.8040;
		String strDataExpectedSigns			= "-";
		double dblDataExpectedNullHypothesis				= 0.0;
		double dblDataExpectedAlpha				= 90.0;
		double dblDataExpectedStandarErrorDifferenceMeans				= 4.6626;
		double dblDataExpectedLibertyDegree				= 12.1290;
		double dblDataExpectedDifferenceMeans				= -0.3429;
		double dblDataExpectedIntervalWide				= 6.3196;
		
		double dblDataExpectedTValue				= -0.0735;
		double dblDataExpectedPValue				= 0.5287;
		// -0.3429 - 6.3196 = -6.6625.
		double dblDataExpectedLowerLimit				= -6.6625;

		assertEquals(strDataExpectedLabel1, (String)toData.getResultValue("Name Variable First") );
		assertEquals(strDataExpectedLabel2, (String)toData.getResultValue("Name Variable Second") );
		assertEquals(intDataExpectedSize1, ((Integer)toData.getResultValue("Size Variable First")).intValue() );
		assertEquals(intDataExpectedSize2, ((Integer)toData.getResultValue("Size Variable Second")).intValue() );
		
		assertEquals(dblDataExpectedAverage1, Math.round(((Double)toData.getResultValue("dMean1")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedAverage2, Math.round(((Double)toData.getResultValue("dMean2")).doubleValue() * 10000) / 10000.0, 0);
		
		assertEquals(dblDataExpectedTypicalDeviation1, Math.round(((Double)toData.getResultValue("dStdDev1")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedTypicalDeviation2, Math.round(((Double)toData.getResultValue("dStdDev2")).doubleValue() * 10000) / 10000.0, 0);
		
		assertEquals(dblDataExpectedStandarErrorMean1, Math.round(((Double)toData.getResultValue("dEEM1")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedStandarErrorMean2, Math.round(((Double)toData.getResultValue("dEEM2")).doubleValue() * 10000) / 10000.0, 0);
		
		assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round(((Double)toData.getResultValue("dEEDifMedias")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedLibertyDegree, Math.round(((Double)toData.getResultValue("dGL")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedDifferenceMeans, Math.round(((Double)toData.getResultValue("dDifMeans")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedIntervalWide, Math.round(((Double)toData.getResultValue("dIntervalWide")).doubleValue() * 10000) / 10000.0, 0);

		assertEquals(strDataExpectedSigns, 		 (String)toData.getResultValue("Signs") );
		assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedAlpha, 			Math.round(((Double)toData.getResultValue("Alpha")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedLowerLimit, 			Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue() * 10000) / 10000.0, 0);

		assertEquals(dblDataExpectedTValue, 			Math.round(((Double)toData.getResultValue("dTValue")).doubleValue() * 10000) / 10000.0, 0);
		assertEquals(dblDataExpectedPValue, 			Math.round(((Double)toData.getResultValue("dPValue")).doubleValue() * 10000) / 10000.0, 0);
	}

	
	/**
	 * Runs case 1_34: solve once, then compare.
	 */
	public void testTechniqueAnalisysGroupsTStudent1_34()
	{
		TechniqueInput techniqueInput 	= getDataTechniqueAnalisysGroupsTStudent1_34();

		TechniqueOutput techniqueOutput 	= technique.solve(techniqueInput);
		
		compareResultTechniqueAnalisysGroupsTStudent1_34(techniqueOutput);				
	}	
	


	/**
	 * Null value -1 with alternative code 2, Alpha 5 and Equality 0.
	 */
	public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_35()
	{
		VariableSets    vsData 	= new VariableSets();
	    Hashtable<String,VariableInfo> htVariables = new Hashtable<String,VariableInfo>();
	    VariableInfo   viData1;
	    VariableInfo   viData2;

	    // definicion de las variables a probar
		viData1 	= getData1TechniqueAnalisysGroupsTStudent();
		viData2 	= getData2TechniqueAnalisysGroupsTStudent();

		htVariables.put("Variable Respuesta", viData1);
		htVariables.put("Variable Explicativa", viData2);
		
		vsData.setVariableSets(htVariables);

		// definicion de las opciones de calculo
		TechniqueInput technique = new TechniqueInput();
		
		technique.setTechniqueName("TechniqueAnalisysGroupsTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);
	    technique.setOption("Null Hypothesis", new Double(-1.0));
		technique.setOption("Alternative Hypothesis", new Integer(2));
		technique.setOption("Alpha", new Double(5.0));							// Alpha (probabilidad de error de Tipo I), el intervalo de confianza será 1-alpha
	    technique.setOption("Equality", new Integer(0));
		
		return technique;
	}



	/**
	 * Expected values for one-sided code 2 at 95% with separate variances and a null value of -1.
	 * The bound matches case 1_32, while t and p follow the null value.
	 */
	private void compareResultTechniqueAnalisysGroupsTStudent1_35(
			TechniqueOutput toData) {
		String strDataExpectedLabel1 = "Valoracion";
		String strDataExpectedLabel2 = "Grupo";
		int intDataExpectedSize1 = 7;
		int intDataExpectedSize2 = 10;
		double dblDataExpectedAverage1 = 25.8571;
		double dblDataExpectedAverage2 = 26.2;
		double dblDataExpectedTypicalDeviation1 = 9.8561;
		double dblDataExpectedTypicalDeviation2 = 8.8669;
		double dblDataExpectedStandarErrorMean1 = 3.7253;
		double dblDataExpectedStandarErrorMean2 = 2.8040;
		String strDataExpectedSigns = "-";
		double dblDataExpectedNullHypothesis = -1.0000;
		double dblDataExpectedAlpha = 95.0000;
		double dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
		double dblDataExpectedLibertyDegree = 12.1290;
		double dblDataExpectedDifferenceMeans = -0.3429;
		double dblDataExpectedIntervalWide = 8.3027;
		// Same t as case 1_23: 0.6571 / 4.6626 = 0.1409.
		double dblDataExpectedTValue = 0.1409;
		// 0.4451 is half of the two-sided 0.8902 of case 1_23 and equals 1 minus the code 1 value
		// 0.5549 of case 1_29.
		double dblDataExpectedPValue = 0.4451;
		// Same lower bound as case 1_32, because the null value does not move it.
		double dblDataExpectedLowerLimit = -8.6456;

		// Resultado esperado tecnica
		Assert.assertEquals(strDataExpectedLabel1, (String) toData
				.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2, (String) toData
				.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1, ((Integer) toData
				.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2, ((Integer) toData
				.getResultValue("Size Variable Second")).intValue());
		Assert.assertEquals(dblDataExpectedAverage1, Math.round(((Double) toData
				.getResultValue("dMean1")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedAverage2, Math.round(((Double) toData
				.getResultValue("dMean2")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round(((Double) toData
				.getResultValue("dStdDev1")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round(((Double) toData
				.getResultValue("dStdDev2")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round(((Double) toData
				.getResultValue("dEEM1")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round(((Double) toData
				.getResultValue("dEEM2")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans,
				Math.round(((Double) toData
						.getResultValue("dEEDifMedias")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round(((Double) toData
				.getResultValue("dGL")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round(((Double) toData
				.getResultValue("dDifMeans")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedIntervalWide, Math.round(((Double) toData
				.getResultValue("dIntervalWide")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(strDataExpectedSigns, (String) toData
				.getResultValue("Signs"));
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double) toData
				.getResultValue("Null Hypothesis")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedAlpha, Math.round(((Double) toData
				.getResultValue("Alpha")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double) toData
				.getResultValue("Lower Limit")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedTValue, Math.round(((Double) toData
				.getResultValue("dTValue")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double) toData
				.getResultValue("dPValue")).doubleValue() * 10000)/10000.0, 0);
	}

	/**
	 * Runs case 1_35: solve once, then compare.
	 */
	public void testTechniqueAnalisysGroupsTStudent1_35() {
		// Entrada
		TechniqueInput techniqueInput = getDataTechniqueAnalisysGroupsTStudent1_35();
		// Ejecutar tecnica
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
		// Comprobar
		compareResultTechniqueAnalisysGroupsTStudent1_35(techniqueOutput);
	}

	/**
	 * Null value -1 with alternative code 2, Alpha 1 and Equality 0.
	 */
	public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_36() {
		// dataCollection
		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();
		VariableInfo viData1 = getData1TechniqueAnalisysGroupsTStudent();
		VariableInfo viData2 = getData2TechniqueAnalisysGroupsTStudent();
		// VariableInfo
		htVariables.put("Variable Respuesta", viData1);
		htVariables.put("Variable Explicativa", viData2);
		vsData.setVariableSets(htVariables);

		// Parametros de entrada normales
		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("TechniqueAnalisysGroupsTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);
		technique.setOption("Null Hypothesis", new Double(-1));
		technique.setOption("Alternative Hypothesis", new Integer(2));
		technique.setOption("Alpha", new Double(1));
		technique.setOption("Equality", new Integer(0));

		return technique;
	}

	/**
	 * Null value -1 with one-sided code 2 at 99% and separate variances. t and p are as in case
	 * 1_35, and the half-width 12.4804 and the bound -12.8233 are as in case 1_33.
	 */
	private void compareResultTechniqueAnalisysGroupsTStudent1_36(
			TechniqueOutput toData) {

		String strDataExpectedLabel1 = "Valoracion";
		String strDataExpectedLabel2 = "Grupo";
		int intDataExpectedSize1 = 7;
		int intDataExpectedSize2 = 10;
		double dblDataExpectedAverage1 = 25.8571;
		double dblDataExpectedAverage2 = 26.2;
		double dblDataExpectedTypicalDeviation1 = 9.8561;
		double dblDataExpectedTypicalDeviation2 = 8.8669;
		double dblDataExpectedStandarErrorMean1 = 3.7253;
		double dblDataExpectedStandarErrorMean2 = 2.8040;
		String strDataExpectedSigns = "-";
		double dblDataExpectedNullHypothesis = -1.0000;
		double dblDataExpectedAlpha = 99.0000;
		double dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
		double dblDataExpectedLibertyDegree = 12.1290;
		double dblDataExpectedDifferenceMeans = -0.3429;
		double dblDataExpectedIntervalWide = 12.4804;
		double dblDataExpectedTValue = 0.1409;
		double dblDataExpectedPValue = 0.4451;
		// Same lower bound as case 1_33: -0.3429 - 12.4804 = -12.8233.
		double dblDataExpectedLowerLimit = -12.8233;

		// Resultado esperado tecnica
		Assert.assertEquals(strDataExpectedLabel1, (String) toData
				.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2, (String) toData
				.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1, ((Integer) toData
				.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2, ((Integer) toData
				.getResultValue("Size Variable Second")).intValue());
		Assert.assertEquals(dblDataExpectedAverage1, Math.round(((Double) toData
				.getResultValue("dMean1")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedAverage2, Math.round(((Double) toData
				.getResultValue("dMean2")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round(((Double) toData
				.getResultValue("dStdDev1")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round(((Double) toData
				.getResultValue("dStdDev2")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round(((Double) toData
				.getResultValue("dEEM1")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round(((Double) toData
				.getResultValue("dEEM2")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans,
				Math.round(((Double) toData
						.getResultValue("dEEDifMedias")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round(((Double) toData
				.getResultValue("dGL")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round(((Double) toData
				.getResultValue("dDifMeans")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedIntervalWide, Math.round(((Double) toData
				.getResultValue("dIntervalWide")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(strDataExpectedSigns, (String) toData
				.getResultValue("Signs"));
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double) toData
				.getResultValue("Null Hypothesis")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedAlpha, Math.round(((Double) toData
				.getResultValue("Alpha")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double) toData
				.getResultValue("Lower Limit")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedTValue, Math.round(((Double) toData
				.getResultValue("dTValue")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double) toData
				.getResultValue("dPValue")).doubleValue() * 10000)/10000.0, 0);
	}

	/**
	 * Runs case 1_36: solve once, then compare.
	 */
	public void testTechniqueAnalisysGroupsTStudent1_36() {
		// Entrada
		TechniqueInput techniqueInput = getDataTechniqueAnalisysGroupsTStudent1_36();
		// Ejecutar tecnica
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
		// Comprobar
		compareResultTechniqueAnalisysGroupsTStudent1_36(techniqueOutput);
	}

	/**
	 * Null value -1 with alternative code 2, Alpha 10 and Equality 0. This completes the 18
	 * separate-variance combinations.
	 */
	public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_37() {
		// dataCollection
		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();
		VariableInfo viData1 = getData1TechniqueAnalisysGroupsTStudent();
		VariableInfo viData2 = getData2TechniqueAnalisysGroupsTStudent();
		// VariableInfo
		htVariables.put("Variable Respuesta", viData1);
		htVariables.put("Variable Explicativa", viData2);
		vsData.setVariableSets(htVariables);

		// Parametros de entrada normales
		TechniqueInput technique = new TechniqueInput();
		technique.setTechniqueName("TechniqueAnalisysGroupsTStudent");
		technique.setTechniqueType("quantitative");
		technique.setVariables(vsData);
		technique.setOption("Null Hypothesis", new Double(-1));
		technique.setOption("Alternative Hypothesis", new Integer(2));
		technique.setOption("Alpha", new Double(10));
		technique.setOption("Equality", new Integer(0));

		return technique;
	}

	/**
	 * Null value -1 with one-sided code 2 at 90% and separate variances. t and p are as in case
	 * 1_35, and the half-width 6.3196 and the bound -6.6625 are as in case 1_34.
	 */
	private void compareResultTechniqueAnalisysGroupsTStudent1_37(
			TechniqueOutput toData) {
		String strDataExpectedLabel1 = "Valoracion";
		String strDataExpectedLabel2 = "Grupo";
		int intDataExpectedSize1 = 7;
		int intDataExpectedSize2 = 10;
		double dblDataExpectedAverage1 = 25.8571;
		double dblDataExpectedAverage2 = 26.2;
		double dblDataExpectedTypicalDeviation1 = 9.8561;
		double dblDataExpectedTypicalDeviation2 = 8.8669;
		double dblDataExpectedStandarErrorMean1 = 3.7253;
		double dblDataExpectedStandarErrorMean2 = 2.8040;
		String strDataExpectedSigns = "-";
		double dblDataExpectedNullHypothesis = -1.0000;
		double dblDataExpectedAlpha = 90.0000;
		double dblDataExpectedStandarErrorDifferenceMeans = 4.6626;
		double dblDataExpectedLibertyDegree = 12.1290;
		double dblDataExpectedDifferenceMeans = -0.3429;
		double dblDataExpectedIntervalWide = 6.3196;
		double dblDataExpectedTValue = 0.1409;
		double dblDataExpectedPValue = 0.4451;
		// Same lower bound as case 1_34: -0.3429 - 6.3196 = -6.6625.
		double dblDataExpectedLowerLimit = -6.6625;

		// Resultado esperado tecnica
		Assert.assertEquals(strDataExpectedLabel1, (String) toData
				.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2, (String) toData
				.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1, ((Integer) toData
				.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2, ((Integer) toData
				.getResultValue("Size Variable Second")).intValue());
		Assert.assertEquals(dblDataExpectedAverage1, Math.round(((Double) toData
				.getResultValue("dMean1")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedAverage2, Math.round(((Double) toData
				.getResultValue("dMean2")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round(((Double) toData
				.getResultValue("dStdDev1")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round(((Double) toData
				.getResultValue("dStdDev2")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round(((Double) toData
				.getResultValue("dEEM1")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round(((Double) toData
				.getResultValue("dEEM2")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans,
				Math.round(((Double) toData
						.getResultValue("dEEDifMedias")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round(((Double) toData
				.getResultValue("dGL")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round(((Double) toData
				.getResultValue("dDifMeans")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedIntervalWide, Math.round(((Double) toData
				.getResultValue("dIntervalWide")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(strDataExpectedSigns, (String) toData
				.getResultValue("Signs"));
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double) toData
				.getResultValue("Null Hypothesis")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedAlpha, Math.round(((Double) toData
				.getResultValue("Alpha")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double) toData
				.getResultValue("Lower Limit")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedTValue, Math.round(((Double) toData
				.getResultValue("dTValue")).doubleValue() * 10000)/10000.0, 0);
		Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double) toData
				.getResultValue("dPValue")).doubleValue() * 10000)/10000.0, 0);
	}

	/**
	 * Runs case 1_37, the last of the 36 cases: solve once, then compare.
	 */
	public void testTechniqueAnalisysGroupsTStudent1_37() {
		// Entrada
		TechniqueInput techniqueInput = getDataTechniqueAnalisysGroupsTStudent1_37();
		// Ejecutar tecnica
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
		// Comprobar
		compareResultTechniqueAnalisysGroupsTStudent1_37(techniqueOutput);
	}
}
