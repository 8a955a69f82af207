/*
 * Drives the one-factor ANOVA multiple-comparison technique through its ITechnique interface with
 * one fixed data set of 40 cases in three groups, once for each comparison method code from 0 to
 * 3, and checks the formatted result tables. Each test builds a TechniqueInput from the same two
 * columns, calls solve on the instance made in setUp, and hands the TechniqueOutput to a matching
 * compare method. The four expected sets agree on names, case count, group sizes, means and
 * pairwise differences, and differ only in the limits, so a change to one method's critical value
 * should break just one test. Result cells are compared as exact strings, so spacing, the '*'
 * marker and four-decimal rounding are all part of what is tested.
 */
package com.drarevio.test;

import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueAnovaOneFactorMultipleComparison;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableInfo;
import com.drarevio.stat.VariableSets;

import java.util.Hashtable;
import java.util.Vector;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

public class testTechniqueAnovaOneFactorMultipleComparison extends TestCase 
{
	/**
	 * Typed as the ITechnique interface, so the tests reach the technique only through solve.
	 */
	private ITechnique technique;
	// Values of the "Type Option" for each multiple comparison method
	private final int LSD = 0;
	private final int HSDTurkey = 1;
	private final int Scheffe = 2;
	private final int Bonferroni = 3;
/**
 * JUnit 3 passes the test method name here, and TestCase uses it to pick which test* method this
 * instance runs.
 */
public testTechniqueAnovaOneFactorMultipleComparison(String name)
{
	super(name);
}
/**
 * Runs every public test* method of this class through the text runner, for use without an IDE or
 * build tool.
 */
public static void main(String[] args) 
{
	junit.textui.TestRunner.run(testTechniqueAnovaOneFactorMultipleComparison.class);
}
/**
 * JUnit calls this before each test method, so every test solves with its own new technique and
 * none can see state left behind by another.
 */
protected void setUp()
{
	technique = new TechniqueAnovaOneFactorMultipleComparison();
}
/**
 * Builds the 40 response values, which are matched by position to the labels from
 * getData2AnovaOneFactorMultipleComparison1: the first 17 belong to group 1, the next 11 to group
 * 2 and the last 12 to group 3. For example, the last twelve sum to 1504, giving the expected mean
 * 1504 / 12 = 125.3333. Reordering, adding or removing a value moves a case between groups and
 * changes every expected mean and limit.
 */
private VariableInfo getData1AnovaOneFactorMultipleComparison1()
{
	VariableInfo viData = null;
	Vector vtrData = new Vector();
	vtrData.addElement(new Double("155"));
	vtrData.addElement(new Double("154"));
	vtrData.addElement(new Double("148"));
	vtrData.addElement(new Double("132"));
	vtrData.addElement(new Double("126"));
	vtrData.addElement(new Double("132"));
	vtrData.addElement(new Double("156"));
	vtrData.addElement(new Double("138"));
	vtrData.addElement(new Double("158"));
	vtrData.addElement(new Double("144"));
	vtrData.addElement(new Double("144"));
	vtrData.addElement(new Double("136"));
	vtrData.addElement(new Double("134"));
	vtrData.addElement(new Double("142"));
	vtrData.addElement(new Double("138"));
	vtrData.addElement(new Double("140"));
	vtrData.addElement(new Double("136"));
	vtrData.addElement(new Double("165"));
	vtrData.addElement(new Double("148"));
	vtrData.addElement(new Double("128"));
	vtrData.addElement(new Double("126"));
	vtrData.addElement(new Double("160"));
	vtrData.addElement(new Double("136"));
	vtrData.addElement(new Double("158"));
	vtrData.addElement(new Double("142"));
	vtrData.addElement(new Double("134"));
	vtrData.addElement(new Double("148"));
	vtrData.addElement(new Double("146"));
	vtrData.addElement(new Double("126"));
	vtrData.addElement(new Double("128"));
	vtrData.addElement(new Double("120"));
	vtrData.addElement(new Double("126"));
	vtrData.addElement(new Double("116"));
	vtrData.addElement(new Double("142"));
	vtrData.addElement(new Double("144"));
	vtrData.addElement(new Double("112"));
	vtrData.addElement(new Double("116"));
	vtrData.addElement(new Double("120"));
	vtrData.addElement(new Double("122"));
	vtrData.addElement(new Double("132"));		
	// Marked quantitative to serve as the response column, and Var1 is the name the output must
	// report as Name Variable First.
	viData = new VariableInfo("Var1",vtrData, "quantitative");	
	return viData;
}
/**
 * Builds the grouping column as String labels rather than numbers: 17 of "1", 11 of "2" and 12 of
 * "3", giving 40 entries that line up one-to-one with the response values.
 */
private VariableInfo getData2AnovaOneFactorMultipleComparison1()
{
	VariableInfo viData = null;
	Vector vtrData = new Vector();
	vtrData.addElement(new String("1"));
	vtrData.addElement(new String("1"));
	vtrData.addElement(new String("1"));
	vtrData.addElement(new String("1"));
	vtrData.addElement(new String("1"));
	vtrData.addElement(new String("1"));
	vtrData.addElement(new String("1"));
	vtrData.addElement(new String("1"));
	vtrData.addElement(new String("1"));
	vtrData.addElement(new String("1"));
	vtrData.addElement(new String("1"));
	vtrData.addElement(new String("1"));
	vtrData.addElement(new String("1"));
	vtrData.addElement(new String("1"));
	vtrData.addElement(new String("1"));
	vtrData.addElement(new String("1"));
	vtrData.addElement(new String("1"));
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
	vtrData.addElement(new String("2"));
	vtrData.addElement(new String("3"));
	vtrData.addElement(new String("3"));
	vtrData.addElement(new String("3"));
	vtrData.addElement(new String("3"));
	vtrData.addElement(new String("3"));
	vtrData.addElement(new String("3"));
	vtrData.addElement(new String("3"));
	vtrData.addElement(new String("3"));
	vtrData.addElement(new String("3"));
	vtrData.addElement(new String("3"));
	vtrData.addElement(new String("3"));	
	vtrData.addElement(new String("3"));	
	// Marked qualitative, and Var2 is expected back as Name Variable Second.
	viData = new VariableInfo("Var2",vtrData, "qualitative");
	return viData;
}
/**
 * Assembles the input for the code-0 run: both columns go into a VariableSets under their role
 * keys, and the method code and the 95.0 level are passed as named options.
 */
private TechniqueInput getDataAnovaOneFactorMultipleComparison1() 
{	
	VariableSets vsData = new VariableSets();
	Hashtable htVariables = new Hashtable();
	VariableInfo viData1 = getData1AnovaOneFactorMultipleComparison1();
	VariableInfo viData2 = getData2AnovaOneFactorMultipleComparison1();
	htVariables.put("Variable Respuesta",viData1);
	htVariables.put("Variable Explicativa",viData2);	
	vsData.setVariableSets(htVariables);	
	// This local TechniqueInput hides the ITechnique field of the same name; only the local is
	// filled and returned.
	TechniqueInput technique = new TechniqueInput();				
	technique.setTechniqueName("TechniqueAnovaOneFactorMultipleComparison");
	technique.setTechniqueType("quantitative");
	// Boxed as an Integer holding 0, the LSD code from the fields above.
	technique.setOption("Type Option",new Integer(LSD));
	technique.setOption("Nivel Confianza",new Double(95.0));
	technique.setVariables(vsData);	
	return technique;
}
/**
 * Checks the code-0 output. Groups appear in rows 3 to 5 of Vector totalresults1 as label, size
 * and mean, expected in ascending order of mean: group 3 (125.3333), then group 1 (141.9412), then
 * group 2 (144.6364).
 */
private void compareResultTechniqueAnovaOneFactorMultipleComparison1(TechniqueOutput toData) 
{	
	String strDataExpectedNameAnswerVariable = "Var1";
	String strDataExpectedNameExplicativeVariable = "Var2";
	int intExpectedNumberOfCases = 40;
	double dblExpectedConfidenceInterval = 95.0;
	String strExpectedExplicativeElement1 = "3";
	String strExpectedExplicativeElement2 = "1";
	String strExpectedExplicativeElement3 = "2";
	String strExpectedExplicativeElement1Size = "12";
	String strExpectedExplicativeElement2Size = "17";
	String strExpectedExplicativeElement3Size= "11"; 
	String strExpectedExplicativeElement1Mean = "125.3333 ";
	String strExpectedExplicativeElement2Mean = "141.9412 ";
	String strExpectedExplicativeElement3Mean = "144.6364 ";
	// Differences are taken by label, not by row: 141.9412 - 144.6364 = -2.6952 for groups 1 and
	// 2, 141.9412 - 125.3333 = 16.6078 for groups 1 and 3, and 144.6364 - 125.3333 = 19.3030 for
	// groups 2 and 3.
	String strExpectedDifferenceGR1GR2 = " -2.6952";
	// A leading '*' marks a pair whose absolute difference exceeds its limit (16.6078 > 8.1472 and
	// 19.3030 > 9.0199), while the 1-2 pair (2.6952 < 8.3615) gets a leading space instead; the
	// same marker is repeated on the limit string.
	String strExpectedDifferenceGR1GR3 = "*16.6078";
	String strExpectedDifferenceGR2GR3 = "*19.3030";
	// Each limit scales with sqrt(1/ni + 1/nj): for groups of 17 and 11 that factor is about
	// 0.3869, and for 17 and 12 about 0.3770. Both 8.3615 / 0.3869 and 8.1472 / 0.3770 come to
	// about 21.6.
	String strExpectedLimitsGR1GR2 = " 8.3615";
	String strExpectedLimitsGR1GR3 = "*8.1472";
	String strExpectedLimitsGR2GR3 = "*9.0199";		
	Vector vtrDataExpected = null;
	// Names come straight from the two VariableInfo objects built above, with the response
	// reported first and the grouping column second.
	Assert.assertEquals(strDataExpectedNameAnswerVariable,(String)toData.getResultValue("Name Variable First"));
	Assert.assertEquals(strDataExpectedNameExplicativeVariable,(String)toData.getResultValue("Name Variable Second"));	
	// 40 is the number of paired entries, and each column holds exactly 40 values.
	Assert.assertEquals(intExpectedNumberOfCases,((Integer)toData.getResultValue("Number of Cases")).intValue());
	// With a delta of 4.0, this check passes for any reported level from 91.0 to 99.0.
	Assert.assertEquals(dblExpectedConfidenceInterval,((Double)toData.getResultValue("Confidence Interval")).doubleValue(),4.0);
	vtrDataExpected = (Vector)toData.getResultValue("Vector totalresults1");
	// Column 0 is the label, column 1 the size and column 2 the mean, all read as Strings. Each
	// mean string carries one trailing space that must match exactly, and rows 0 to 2 are not read
	// by these checks.
	Assert.assertEquals(strExpectedExplicativeElement1,(String)((Vector)vtrDataExpected.elementAt(3)).elementAt(0));
	Assert.assertEquals(strExpectedExplicativeElement2,(String)((Vector)vtrDataExpected.elementAt(4)).elementAt(0));
	Assert.assertEquals(strExpectedExplicativeElement3,(String)((Vector)vtrDataExpected.elementAt(5)).elementAt(0));
	Assert.assertEquals(strExpectedExplicativeElement1Size,(String)((Vector)vtrDataExpected.elementAt(3)).elementAt(1));
	Assert.assertEquals(strExpectedExplicativeElement2Size,(String)((Vector)vtrDataExpected.elementAt(4)).elementAt(1));
	Assert.assertEquals(strExpectedExplicativeElement3Size,(String)((Vector)vtrDataExpected.elementAt(5)).elementAt(1));
	Assert.assertEquals(strExpectedExplicativeElement1Mean,(String)((Vector)vtrDataExpected.elementAt(3)).elementAt(2));
	Assert.assertEquals(strExpectedExplicativeElement2Mean,(String)((Vector)vtrDataExpected.elementAt(4)).elementAt(2));
	Assert.assertEquals(strExpectedExplicativeElement3Mean,(String)((Vector)vtrDataExpected.elementAt(5)).elementAt(2));
	// Rows 3 to 5 of Vector totalresults2 hold the pairs 1-2, 1-3 and 2-3. Column 1 is the
	// difference and column 2 the limit, and column 0 is not checked.
	vtrDataExpected = (Vector)toData.getResultValue("Vector totalresults2");	
	Assert.assertEquals(strExpectedDifferenceGR1GR2,(String)((Vector)vtrDataExpected.elementAt(3)).elementAt(1));
	Assert.assertEquals(strExpectedDifferenceGR1GR3,(String)((Vector)vtrDataExpected.elementAt(4)).elementAt(1));
	Assert.assertEquals(strExpectedDifferenceGR2GR3,(String)((Vector)vtrDataExpected.elementAt(5)).elementAt(1));
	Assert.assertEquals(strExpectedLimitsGR1GR2,(String)((Vector)vtrDataExpected.elementAt(3)).elementAt(2));
	Assert.assertEquals(strExpectedLimitsGR1GR3,(String)((Vector)vtrDataExpected.elementAt(4)).elementAt(2));
	Assert.assertEquals(strExpectedLimitsGR2GR3,(String)((Vector)vtrDataExpected.elementAt(5)).elementAt(2));
}
/**
 * Any exception from solve, or a ClassCastException from a result of an unexpected type, makes
 * JUnit report this test as an error rather than an assertion failure.
 */
public void testTechniqueAnovaOneFactorMultipleComparison1() 
{
	TechniqueInput techniqueInput = getDataAnovaOneFactorMultipleComparison1();	
	TechniqueOutput techniqueOutput = technique.solve(techniqueInput);	
	compareResultTechniqueAnovaOneFactorMultipleComparison1(techniqueOutput);	
}
/**
 * Same columns and 95.0 level as the first input; only the Type Option changes, to 1.
 */
private TechniqueInput getDataAnovaOneFactorMultipleComparison2() 
{	
	VariableSets vsData = new VariableSets();
	Hashtable htVariables = new Hashtable();
	VariableInfo viData1 = getData1AnovaOneFactorMultipleComparison1();
	VariableInfo viData2 = getData2AnovaOneFactorMultipleComparison1();
	htVariables.put("Variable Respuesta",viData1);
	htVariables.put("Variable Explicativa",viData2);	
	vsData.setVariableSets(htVariables);	
	TechniqueInput technique = new TechniqueInput();				
	technique.setTechniqueName("TechniqueAnovaOneFactorMultipleComparison");
	technique.setTechniqueType("quantitative");
	technique.setOption("Type Option",new Integer(HSDTurkey));
	technique.setOption("Nivel Confianza",new Double(95.0));
	technique.setVariables(vsData);	
	return technique;
}
/**
 * Names, sizes, means and differences match the code-0 run because they do not depend on the
 * method; only the three limits change.
 */
private void compareResultTechniqueAnovaOneFactorMultipleComparison2(TechniqueOutput toData) 
{	
	String strDataExpectedNameAnswerVariable = "Var1";
	String strDataExpectedNameExplicativeVariable = "Var2";
	int intExpectedNumberOfCases = 40;
	double dblExpectedConfidenceInterval = 95.0;
	String strExpectedExplicativeElement1 = "3";
	String strExpectedExplicativeElement2 = "1";
	String strExpectedExplicativeElement3 = "2";
	String strExpectedExplicativeElement1Size = "12";
	String strExpectedExplicativeElement2Size = "17";
	String strExpectedExplicativeElement3Size= "11"; 
	String strExpectedExplicativeElement1Mean = "125.3333 ";
	String strExpectedExplicativeElement2Mean = "141.9412 ";
	String strExpectedExplicativeElement3Mean = "144.6364 ";
	String strExpectedDifferenceGR1GR2 = " -2.6952";
	String strExpectedDifferenceGR1GR3 = "*16.6078";
	String strExpectedDifferenceGR2GR3 = "*19.3030";
	// Each limit here is about 1.205 times its code-0 counterpart (10.0756 / 8.3615, 9.8174 /
	// 8.1472, 10.8690 / 9.0199). So the method changes one shared multiplier while the sample-size
	// factor stays the same, and all three significance markers are unchanged.
	String strExpectedLimitsGR1GR2 = " 10.0756";
	String strExpectedLimitsGR1GR3 = "*9.8174";
	String strExpectedLimitsGR2GR3 = "*10.8690";		
	Vector vtrDataExpected = null;
	Assert.assertEquals(strDataExpectedNameAnswerVariable,(String)toData.getResultValue("Name Variable First"));
	Assert.assertEquals(strDataExpectedNameExplicativeVariable,(String)toData.getResultValue("Name Variable Second"));	
	Assert.assertEquals(intExpectedNumberOfCases,((Integer)toData.getResultValue("Number of Cases")).intValue());
	Assert.assertEquals(dblExpectedConfidenceInterval,((Double)toData.getResultValue("Confidence Interval")).doubleValue(),4.0);
	vtrDataExpected = (Vector)toData.getResultValue("Vector totalresults1");
	Assert.assertEquals(strExpectedExplicativeElement1,(String)((Vector)vtrDataExpected.elementAt(3)).elementAt(0));
	Assert.assertEquals(strExpectedExplicativeElement2,(String)((Vector)vtrDataExpected.elementAt(4)).elementAt(0));
	Assert.assertEquals(strExpectedExplicativeElement3,(String)((Vector)vtrDataExpected.elementAt(5)).elementAt(0));
	Assert.assertEquals(strExpectedExplicativeElement1Size,(String)((Vector)vtrDataExpected.elementAt(3)).elementAt(1));
	Assert.assertEquals(strExpectedExplicativeElement2Size,(String)((Vector)vtrDataExpected.elementAt(4)).elementAt(1));
	Assert.assertEquals(strExpectedExplicativeElement3Size,(String)((Vector)vtrDataExpected.elementAt(5)).elementAt(1));
	Assert.assertEquals(strExpectedExplicativeElement1Mean,(String)((Vector)vtrDataExpected.elementAt(3)).elementAt(2));
	Assert.assertEquals(strExpectedExplicativeElement2Mean,(String)((Vector)vtrDataExpected.elementAt(4)).elementAt(2));
	Assert.assertEquals(strExpectedExplicativeElement3Mean,(String)((Vector)vtrDataExpected.elementAt(5)).elementAt(2));
	vtrDataExpected = (Vector)toData.getResultValue("Vector totalresults2");		
	Assert.assertEquals(strExpectedDifferenceGR1GR2,(String)((Vector)vtrDataExpected.elementAt(3)).elementAt(1));
	Assert.assertEquals(strExpectedDifferenceGR1GR3,(String)((Vector)vtrDataExpected.elementAt(4)).elementAt(1));
	Assert.assertEquals(strExpectedDifferenceGR2GR3,(String)((Vector)vtrDataExpected.elementAt(5)).elementAt(1));
	Assert.assertEquals(strExpectedLimitsGR1GR2,(String)((Vector)vtrDataExpected.elementAt(3)).elementAt(2));
	Assert.assertEquals(strExpectedLimitsGR1GR3,(String)((Vector)vtrDataExpected.elementAt(4)).elementAt(2));
	Assert.assertEquals(strExpectedLimitsGR2GR3,(String)((Vector)vtrDataExpected.elementAt(5)).elementAt(2));	
}
/**
 * Solves the code-1 input and checks it against the second expected set.
 */
public void testTechniqueAnovaOneFactorMultipleComparison2() 
{
	TechniqueInput techniqueInput = getDataAnovaOneFactorMultipleComparison2();	
	TechniqueOutput techniqueOutput = technique.solve(techniqueInput);	
	compareResultTechniqueAnovaOneFactorMultipleComparison2(techniqueOutput);	
}
/**
 * Same input again, with Type Option 2.
 */
private TechniqueInput getDataAnovaOneFactorMultipleComparison3() 
{	
	VariableSets vsData = new VariableSets();
	Hashtable htVariables = new Hashtable();
	VariableInfo viData1 = getData1AnovaOneFactorMultipleComparison1();
	VariableInfo viData2 = getData2AnovaOneFactorMultipleComparison1();
	htVariables.put("Variable Respuesta",viData1);
	htVariables.put("Variable Explicativa",viData2);	
	vsData.setVariableSets(htVariables);	
	TechniqueInput technique = new TechniqueInput();				
	technique.setTechniqueName("TechniqueAnovaOneFactorMultipleComparison");
	technique.setTechniqueType("quantitative");
	technique.setOption("Type Option",new Integer(Scheffe));
	technique.setOption("Nivel Confianza",new Double(95.0));
	technique.setVariables(vsData);	
	return technique;
}
/**
 * Differs from the earlier checks only in the three limit strings.
 */
private void compareResultTechniqueAnovaOneFactorMultipleComparison3(TechniqueOutput toData) 
{	
	String strDataExpectedNameAnswerVariable = "Var1";
	String strDataExpectedNameExplicativeVariable = "Var2";
	int intExpectedNumberOfCases = 40;
	double dblExpectedConfidenceInterval = 95.0;
	String strExpectedExplicativeElement1 = "3";
	String strExpectedExplicativeElement2 = "1";
	String strExpectedExplicativeElement3 = "2";
	String strExpectedExplicativeElement1Size = "12";
	String strExpectedExplicativeElement2Size = "17";
	String strExpectedExplicativeElement3Size= "11"; 
	String strExpectedExplicativeElement1Mean = "125.3333 ";
	String strExpectedExplicativeElement2Mean = "141.9412 ";
	String strExpectedExplicativeElement3Mean = "144.6364 ";
	String strExpectedDifferenceGR1GR2 = " -2.6952";
	String strExpectedDifferenceGR1GR3 = "*16.6078";
	String strExpectedDifferenceGR2GR3 = "*19.3030";
	// These limits are about 1.259 times the code-0 ones (10.5242 / 8.3615, 10.2545 / 8.1472), the
	// widest of the four runs. Even so, 16.6078 and 19.3030 still exceed theirs, so the markers
	// match the other runs.
	String strExpectedLimitsGR1GR2 = " 10.5242";
	String strExpectedLimitsGR1GR3 = "*10.2545";
	String strExpectedLimitsGR2GR3 = "*11.3529";		
	Vector vtrDataExpected = null;
	Assert.assertEquals(strDataExpectedNameAnswerVariable,(String)toData.getResultValue("Name Variable First"));
	Assert.assertEquals(strDataExpectedNameExplicativeVariable,(String)toData.getResultValue("Name Variable Second"));	
	Assert.assertEquals(intExpectedNumberOfCases,((Integer)toData.getResultValue("Number of Cases")).intValue());
	Assert.assertEquals(dblExpectedConfidenceInterval,((Double)toData.getResultValue("Confidence Interval")).doubleValue(),4.0);
	vtrDataExpected = (Vector)toData.getResultValue("Vector totalresults1");
	Assert.assertEquals(strExpectedExplicativeElement1,(String)((Vector)vtrDataExpected.elementAt(3)).elementAt(0));
	Assert.assertEquals(strExpectedExplicativeElement2,(String)((Vector)vtrDataExpected.elementAt(4)).elementAt(0));
	Assert.assertEquals(strExpectedExplicativeElement3,(String)((Vector)vtrDataExpected.elementAt(5)).elementAt(0));
	Assert.assertEquals(strExpectedExplicativeElement1Size,(String)((Vector)vtrDataExpected.elementAt(3)).elementAt(1));
	Assert.assertEquals(strExpectedExplicativeElement2Size,(String)((Vector)vtrDataExpected.elementAt(4)).elementAt(1));
	Assert.assertEquals(strExpectedExplicativeElement3Size,(String)((Vector)vtrDataExpected.elementAt(5)).elementAt(1));
	Assert.assertEquals(strExpectedExplicativeElement1Mean,(String)((Vector)vtrDataExpected.elementAt(3)).elementAt(2));
	Assert.assertEquals(strExpectedExplicativeElement2Mean,(String)((Vector)vtrDataExpected.elementAt(4)).elementAt(2));
	Assert.assertEquals(strExpectedExplicativeElement3Mean,(String)((Vector)vtrDataExpected.elementAt(5)).elementAt(2));
	vtrDataExpected = (Vector)toData.getResultValue("Vector totalresults2");		
	Assert.assertEquals(strExpectedDifferenceGR1GR2,(String)((Vector)vtrDataExpected.elementAt(3)).elementAt(1));
	Assert.assertEquals(strExpectedDifferenceGR1GR3,(String)((Vector)vtrDataExpected.elementAt(4)).elementAt(1));
	Assert.assertEquals(strExpectedDifferenceGR2GR3,(String)((Vector)vtrDataExpected.elementAt(5)).elementAt(1));
	Assert.assertEquals(strExpectedLimitsGR1GR2,(String)((Vector)vtrDataExpected.elementAt(3)).elementAt(2));
	Assert.assertEquals(strExpectedLimitsGR1GR3,(String)((Vector)vtrDataExpected.elementAt(4)).elementAt(2));
	Assert.assertEquals(strExpectedLimitsGR2GR3,(String)((Vector)vtrDataExpected.elementAt(5)).elementAt(2));		
}
/**
 * Solves the code-2 input and checks it against the third expected set.
 */
public void testTechniqueAnovaOneFactorMultipleComparison3() 
{
	TechniqueInput techniqueInput = getDataAnovaOneFactorMultipleComparison3();	
	TechniqueOutput techniqueOutput = technique.solve(techniqueInput);	
	compareResultTechniqueAnovaOneFactorMultipleComparison3(techniqueOutput);	
}
/**
 * Same input again, with Type Option 3.
 */
private TechniqueInput getDataAnovaOneFactorMultipleComparison4() 
{	
	VariableSets vsData = new VariableSets();
	Hashtable htVariables = new Hashtable();
	VariableInfo viData1 = getData1AnovaOneFactorMultipleComparison1();
	VariableInfo viData2 = getData2AnovaOneFactorMultipleComparison1();
	htVariables.put("Variable Respuesta",viData1);
	htVariables.put("Variable Explicativa",viData2);	
	vsData.setVariableSets(htVariables);	
	TechniqueInput technique = new TechniqueInput();				
	technique.setTechniqueName("TechniqueAnovaOneFactorMultipleComparison");
	technique.setTechniqueType("quantitative");
	technique.setOption("Type Option",new Integer(Bonferroni));
	technique.setOption("Nivel Confianza",new Double(95.0));
	technique.setVariables(vsData);	
	return technique;
}
/**
 * Differs from the earlier checks only in the three limit strings.
 */
private void compareResultTechniqueAnovaOneFactorMultipleComparison4(TechniqueOutput toData) 
{	
	String strDataExpectedNameAnswerVariable = "Var1";
	String strDataExpectedNameExplicativeVariable = "Var2";
	int intExpectedNumberOfCases = 40;
	double dblExpectedConfidenceInterval = 95.0;
	String strExpectedExplicativeElement1 = "3";
	String strExpectedExplicativeElement2 = "1";
	String strExpectedExplicativeElement3 = "2";
	String strExpectedExplicativeElement1Size = "12";
	String strExpectedExplicativeElement2Size = "17";
	String strExpectedExplicativeElement3Size= "11"; 
	String strExpectedExplicativeElement1Mean = "125.3333 ";
	String strExpectedExplicativeElement2Mean = "141.9412 ";
	String strExpectedExplicativeElement3Mean = "144.6364 ";
	String strExpectedDifferenceGR1GR2 = " -2.6952";
	String strExpectedDifferenceGR1GR3 = "*16.6078";
	String strExpectedDifferenceGR2GR3 = "*19.3030";
	// About 1.238 times the code-0 limits (10.3487 / 8.3615, 10.0835 / 8.1472), between the code-1
	// and code-2 results. The markers stay on the 1-3 and 2-3 pairs only.
	String strExpectedLimitsGR1GR2 = " 10.3487";
	String strExpectedLimitsGR1GR3 = "*10.0835";
	String strExpectedLimitsGR2GR3 = "*11.1636";		
	Vector vtrDataExpected = null;
	Assert.assertEquals(strDataExpectedNameAnswerVariable,(String)toData.getResultValue("Name Variable First"));
	Assert.assertEquals(strDataExpectedNameExplicativeVariable,(String)toData.getResultValue("Name Variable Second"));	
	Assert.assertEquals(intExpectedNumberOfCases,((Integer)toData.getResultValue("Number of Cases")).intValue());
	Assert.assertEquals(dblExpectedConfidenceInterval,((Double)toData.getResultValue("Confidence Interval")).doubleValue(),4.0);
	vtrDataExpected = (Vector)toData.getResultValue("Vector totalresults1");
	Assert.assertEquals(strExpectedExplicativeElement1,(String)((Vector)vtrDataExpected.elementAt(3)).elementAt(0));
	Assert.assertEquals(strExpectedExplicativeElement2,(String)((Vector)vtrDataExpected.elementAt(4)).elementAt(0));
	Assert.assertEquals(strExpectedExplicativeElement3,(String)((Vector)vtrDataExpected.elementAt(5)).elementAt(0));
	Assert.assertEquals(strExpectedExplicativeElement1Size,(String)((Vector)vtrDataExpected.elementAt(3)).elementAt(1));
	Assert.assertEquals(strExpectedExplicativeElement2Size,(String)((Vector)vtrDataExpected.elementAt(4)).elementAt(1));
	Assert.assertEquals(strExpectedExplicativeElement3Size,(String)((Vector)vtrDataExpected.elementAt(5)).elementAt(1));
	Assert.assertEquals(strExpectedExplicativeElement1Mean,(String)((Vector)vtrDataExpected.elementAt(3)).elementAt(2));
	Assert.assertEquals(strExpectedExplicativeElement2Mean,(String)((Vector)vtrDataExpected.elementAt(4)).elementAt(2));
	Assert.assertEquals(strExpectedExplicativeElement3Mean,(String)((Vector)vtrDataExpected.elementAt(5)).elementAt(2));
	vtrDataExpected = (Vector)toData.getResultValue("Vector totalresults2");			
	Assert.assertEquals(strExpectedDifferenceGR1GR2,(String)((Vector)vtrDataExpected.elementAt(3)).elementAt(1));
	Assert.assertEquals(strExpectedDifferenceGR1GR3,(String)((Vector)vtrDataExpected.elementAt(4)).elementAt(1));
	Assert.assertEquals(strExpectedDifferenceGR2GR3,(String)((Vector)vtrDataExpected.elementAt(5)).elementAt(1));
	Assert.assertEquals(strExpectedLimitsGR1GR2,(String)((Vector)vtrDataExpected.elementAt(3)).elementAt(2));
	Assert.assertEquals(strExpectedLimitsGR1GR3,(String)((Vector)vtrDataExpected.elementAt(4)).elementAt(2));
	Assert.assertEquals(strExpectedLimitsGR2GR3,(String)((Vector)vtrDataExpected.elementAt(5)).elementAt(2));		
}
/**
 * Solves the code-3 input and checks it against the fourth expected set.
 */
public void testTechniqueAnovaOneFactorMultipleComparison4() 
{
	TechniqueInput techniqueInput = getDataAnovaOneFactorMultipleComparison4();	
	TechniqueOutput techniqueOutput = technique.solve(techniqueInput);	
	compareResultTechniqueAnovaOneFactorMultipleComparison4(techniqueOutput);	
}
}
