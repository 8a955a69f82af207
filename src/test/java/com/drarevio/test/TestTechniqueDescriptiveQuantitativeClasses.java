/*
 * Checks that the quantitative class-frequency technique groups 40 sample values into five
 * equal-width classes with the expected limits and frequencies. setUp gives each test a fresh
 * technique; the test method builds a TechniqueInput from the sample vector and the class-count
 * option, calls solve, and passes the TechniqueOutput to the comparison method. That method checks
 * the variable name and case count, then reads rows 3 to 7 of the "Vector totalresults" result as
 * classes 1 to 5, parsing every cell from a String and comparing numbers after rounding to two
 * decimals.
 */
package com.drarevio.test;

import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueDescriptiveQuantitativeClasses;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableInfo;
import com.drarevio.stat.VariableSets;

import java.util.Hashtable;
import java.util.Vector;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

public class TestTechniqueDescriptiveQuantitativeClasses extends TestCase{
	
	/**
	 * Technique under test, typed by the interface so the test only relies on solve; replaced
	 * before every test by setUp.
	 */
	private ITechnique technique;

	public TestTechniqueDescriptiveQuantitativeClasses(String inName) {
		super(inName);
	}

	public static void main(String[] args) {
		TestRunner.run(TestTechniqueDescriptiveQuantitativeClasses.class);
	}

		/**
		 * JUnit 3 calls setUp before each test method, so no state left in the technique by one
		 * solve can leak into another test.
		 */
		protected void setUp() {
		this.technique=new TechniqueDescriptiveQuantitativeClasses(); 
	}
		
		/**
		 * Builds the 40-value sample with minimum 112 and maximum 165, which fix the class limits
		 * checked in the comparison method.
		 */
		private VariableInfo getData1DescriptiveQuantitativeClasses1 (){
			VariableInfo viData=null;
			Vector vtrData=new Vector();
			int i=0;
			// The first four values are larger than the rest and out of ascending order, so the
			// expected counts only hold if the technique places each value by its size, not by its
			// position in the vector.
			vtrData.addElement(new Double("158"));vtrData.addElement(new Double("158"));vtrData.addElement(new Double("160"));vtrData.addElement(new Double("165"));
			vtrData.addElement(new Double("112"));vtrData.addElement(new Double("116"));vtrData.addElement(new Double("116")); vtrData.addElement(new Double("120"));
			vtrData.addElement(new Double("120"));vtrData.addElement(new Double("122"));vtrData.addElement(new Double("126")); vtrData.addElement(new Double("126"));
			vtrData.addElement(new Double("126"));vtrData.addElement(new Double("126"));vtrData.addElement(new Double("128")); vtrData.addElement(new Double("128"));
			vtrData.addElement(new Double("132"));vtrData.addElement(new Double("132"));vtrData.addElement(new Double("132")); vtrData.addElement(new Double("134"));
			vtrData.addElement(new Double("134"));vtrData.addElement(new Double("136"));vtrData.addElement(new Double("136")); vtrData.addElement(new Double("136"));
			vtrData.addElement(new Double("138"));vtrData.addElement(new Double("138"));vtrData.addElement(new Double("140")); vtrData.addElement(new Double("142"));
			vtrData.addElement(new Double("142"));vtrData.addElement(new Double("142"));vtrData.addElement(new Double("144")); vtrData.addElement(new Double("144"));
			vtrData.addElement(new Double("144"));	vtrData.addElement(new Double("146"));vtrData.addElement(new Double("148")); vtrData.addElement(new Double("148"));
			vtrData.addElement(new Double("148"));	vtrData.addElement(new Double("154"));vtrData.addElement(new Double("155")); vtrData.addElement(new Double("156"));

			
			
			// The name "FC2" must equal strDataExpectedNameVariable, since the comparison method
			// asserts the technique echoes it back under "Name Variable".
			viData=new VariableInfo("FC2", vtrData, "quantitative");
			return viData;
		}
		
		/**
		 * Wraps the sample into a TechniqueInput: the variable goes into a Hashtable under the key
		 * "Variable", which becomes the VariableSets, and the class count is passed as an option.
		 */
		private TechniqueInput getDataDescriptiveQuantitativeClasses1(){
			VariableSets vsData=new VariableSets();	
			Hashtable htVariables=new Hashtable();
			VariableInfo viData=getData1DescriptiveQuantitativeClasses1();
			
			//Variables for the technique
			htVariables.put("Variable",viData);
			vsData.setVariableSets(htVariables);
			
			TechniqueInput technique=new TechniqueInput();
			technique.setTechniqueName("techniqueDescriptiveQuantitativeClasses");
			technique.setTechniqueType("quantitative");
			technique.setVariables(vsData);
			//Options for the technique
			technique.setOption("Numero de Clases", new Integer(5));
			return technique;
		}
		
		/**
		 * Holds the hand-computed frequency table for the sample and asserts each of its cells
		 * against the technique output.
		 */
		private void compareResultTechniqueDescriptiveQuantitativeClasses1(TechniqueOutput toData){
			
		      
			String strDataExpectedNameVariable="FC2";
			int intDataExpectedSize=40;
			
			// Class width is (165 - 112) / 5 = 10.6, so class 1 spans 112 to 122.6 and holds 112,
			// 116, 116, 120, 120, 122: six values, 6/40 = 0.15 relative frequency, and the same
			// accumulated values since it is the first class.
			int intDataExpectedNumberOfClass1=1;
			double dblDataExpectedLowerLimit1=112;
			double dblDataExpectedUpperLimit1=122.600;
			int intDataExpectedAbsoluteFrecuency1=6;
			int intDataExpectedAbsoluteFrecuencyAccumulated1=6;
			double dblDataExpectedRelativeFrecuency1=.150;
			double dblDataExpectedRelativeFrecuencyAccumulated1=.150;
			
			// Class 2 holds 126 four times, 128 twice and 132 three times, nine values, and its
			// accumulated frequency is 6 + 9 = 15.
			int intDataExpectedNumberOfClass2=2;
			double dblDataExpectedLowerLimit2=122.600;
			double dblDataExpectedUpperLimit2=133.200;
			int intDataExpectedAbsoluteFrecuency2=9;
			int intDataExpectedAbsoluteFrecuencyAccumulated2=15;
			double dblDataExpectedRelativeFrecuency2=.230;
			double dblDataExpectedRelativeFrecuencyAccumulated2=.370;
			
			// Class 3 holds 134, 136, 138, 140 and 142 values, eleven in all, accumulating to 15 +
			// 11 = 26.
			int intDataExpectedNumberOfClass3=3;
			double dblDataExpectedLowerLimit3=133.200;
			double dblDataExpectedUpperLimit3=143.800;
			int intDataExpectedAbsoluteFrecuency3=11;
			int intDataExpectedAbsoluteFrecuencyAccumulated3=26;
			double dblDataExpectedRelativeFrecuency3=.280;
			double dblDataExpectedRelativeFrecuencyAccumulated3=.650;
			
			// Class 4 holds 144 three times, 146, 148 three times and 154, eight values,
			// accumulating to 34.
			int intDataExpectedNumberOfClass4=4;
			double dblDataExpectedLowerLimit4=143.800;
			double dblDataExpectedUpperLimit4=154.400;
			int intDataExpectedAbsoluteFrecuency4=8;
			int intDataExpectedAbsoluteFrecuencyAccumulated4=34;
			double dblDataExpectedRelativeFrecuency4=.200;
			double dblDataExpectedRelativeFrecuencyAccumulated4=.850;
			
			// The last upper limit equals the maximum 165, so the maximum lands in class 5; its
			// accumulated frequency 40 and relative accumulated 1.0 mean every case is counted
			// once across the five classes (6 + 9 + 11 + 8 + 6 = 40).
			int intDataExpectedNumberOfClass5=5;
			double dblDataExpectedLowerLimit5=154.400;
			double dblDataExpectedUpperLimit5=165.000;
			int intDataExpectedAbsoluteFrecuency5=6;
			int intDataExpectedAbsoluteFrecuencyAccumulated5=40;
			double dblDataExpectedRelativeFrecuency5=.150;
			double dblDataExpectedRelativeFrecuencyAccumulated5=1.000;			
			
			Vector vtrData=null;
			Vector vtrAux=null;
			Object objElement=null;
		
			// The table is a Vector of row Vectors; rows 0 to 2 are not checked here, and class
			// rows start at index 3.
			vtrData=(Vector)toData.getResultValue("Vector totalresults");
			
			// The variable name and case count come back as separate named results, the count as
			// an Integer equal to the 40 input values.
			Assert.assertEquals(strDataExpectedNameVariable,(String)toData.getResultValue("Name Variable"));
			Assert.assertEquals(intDataExpectedSize,((Integer)toData.getResultValue("Number of Cases")).intValue());			
			
			// Each class row holds Strings in this order: class number, lower limit, upper limit,
			// absolute frequency, accumulated frequency, relative frequency, accumulated relative
			// frequency; each is parsed before comparing, so a non-numeric cell fails with
			// NumberFormatException.
			vtrAux=((Vector)vtrData.elementAt(3));			
			objElement=new Integer((String)vtrAux.elementAt(0));			
			Assert.assertEquals(intDataExpectedNumberOfClass1,((Integer)objElement).intValue());
			objElement=new Double((String)vtrAux.elementAt(1));
			// The cast applies to the long from Math.round, so the division by 100 is done in
			// double arithmetic; 122.6 is compared as 12260 / 100.0, and the delta of 0 makes the
			// match exact after that rounding.
			Assert.assertEquals(dblDataExpectedLowerLimit1,(double)Math.round(((Double)objElement).doubleValue()*100)/100,0);
			objElement=new Double((String)vtrAux.elementAt(2));
			Assert.assertEquals(dblDataExpectedUpperLimit1,(double)Math.round(((Double)objElement).doubleValue()*100)/100,0);			
			objElement=new Integer((String)vtrAux.elementAt(3));
			Assert.assertEquals(intDataExpectedAbsoluteFrecuency1,((Integer)objElement).intValue());				
			objElement=new Integer((String)vtrAux.elementAt(4));			
			Assert.assertEquals(intDataExpectedAbsoluteFrecuencyAccumulated1,((Integer)objElement).intValue());
			objElement=new Double((String)vtrAux.elementAt(5));
			Assert.assertEquals(dblDataExpectedRelativeFrecuency1,(double)Math.round(((Double)objElement).doubleValue()*100)/100,0);
			objElement=new Double((String)vtrAux.elementAt(6));
			Assert.assertEquals(dblDataExpectedRelativeFrecuencyAccumulated1,(double)Math.round(((Double)objElement).doubleValue()*100)/100,0);
			
			// Row 4 is class 2, checked column by column in the same order as class 1.
			vtrAux=((Vector)vtrData.elementAt(4));			
			objElement=new Integer((String)vtrAux.elementAt(0));			
			Assert.assertEquals(intDataExpectedNumberOfClass2,((Integer)objElement).intValue());
			objElement=new Double((String)vtrAux.elementAt(1));
			Assert.assertEquals(dblDataExpectedLowerLimit2,(double)Math.round(((Double)objElement).doubleValue()*100)/100,0);
			objElement=new Double((String)vtrAux.elementAt(2));
			Assert.assertEquals(dblDataExpectedUpperLimit2,(double)Math.round(((Double)objElement).doubleValue()*100)/100,0);			
			objElement=new Integer((String)vtrAux.elementAt(3));
			Assert.assertEquals(intDataExpectedAbsoluteFrecuency2,((Integer)objElement).intValue());				
			objElement=new Integer((String)vtrAux.elementAt(4));			
			Assert.assertEquals(intDataExpectedAbsoluteFrecuencyAccumulated2,((Integer)objElement).intValue());
			objElement=new Double((String)vtrAux.elementAt(5));
			Assert.assertEquals(dblDataExpectedRelativeFrecuency2,(double)Math.round(((Double)objElement).doubleValue()*100)/100,0);
			objElement=new Double((String)vtrAux.elementAt(6));
			Assert.assertEquals(dblDataExpectedRelativeFrecuencyAccumulated2,(double)Math.round(((Double)objElement).doubleValue()*100)/100,0);
			
			// Row 5 is class 3, the largest class with eleven values.
			vtrAux=((Vector)vtrData.elementAt(5));			
			objElement=new Integer((String)vtrAux.elementAt(0));			
			Assert.assertEquals(intDataExpectedNumberOfClass3,((Integer)objElement).intValue());
			objElement=new Double((String)vtrAux.elementAt(1));
			Assert.assertEquals(dblDataExpectedLowerLimit3,(double)Math.round(((Double)objElement).doubleValue()*100)/100,0);
			objElement=new Double((String)vtrAux.elementAt(2));
			Assert.assertEquals(dblDataExpectedUpperLimit3,(double)Math.round(((Double)objElement).doubleValue()*100)/100,0);			
			objElement=new Integer((String)vtrAux.elementAt(3));
			Assert.assertEquals(intDataExpectedAbsoluteFrecuency3,((Integer)objElement).intValue());				
			objElement=new Integer((String)vtrAux.elementAt(4));			
			Assert.assertEquals(intDataExpectedAbsoluteFrecuencyAccumulated3,((Integer)objElement).intValue());
			objElement=new Double((String)vtrAux.elementAt(5));
			Assert.assertEquals(dblDataExpectedRelativeFrecuency3,(double)Math.round(((Double)objElement).doubleValue()*100)/100,0);
			objElement=new Double((String)vtrAux.elementAt(6));
			Assert.assertEquals(dblDataExpectedRelativeFrecuencyAccumulated3,(double)Math.round(((Double)objElement).doubleValue()*100)/100,0);
			
			// Row 6 is class 4, whose lower limit 143.8 is the upper limit of class 3, so limits
			// of adjacent rows must agree.
			vtrAux=((Vector)vtrData.elementAt(6));			
			objElement=new Integer((String)vtrAux.elementAt(0));			
			Assert.assertEquals(intDataExpectedNumberOfClass4,((Integer)objElement).intValue());
			objElement=new Double((String)vtrAux.elementAt(1));
			Assert.assertEquals(dblDataExpectedLowerLimit4,(double)Math.round(((Double)objElement).doubleValue()*100)/100,0);
			objElement=new Double((String)vtrAux.elementAt(2));
			Assert.assertEquals(dblDataExpectedUpperLimit4,(double)Math.round(((Double)objElement).doubleValue()*100)/100,0);			
			objElement=new Integer((String)vtrAux.elementAt(3));
			Assert.assertEquals(intDataExpectedAbsoluteFrecuency4,((Integer)objElement).intValue());				
			objElement=new Integer((String)vtrAux.elementAt(4));			
			Assert.assertEquals(intDataExpectedAbsoluteFrecuencyAccumulated4,((Integer)objElement).intValue());
			objElement=new Double((String)vtrAux.elementAt(5));
			Assert.assertEquals(dblDataExpectedRelativeFrecuency4,(double)Math.round(((Double)objElement).doubleValue()*100)/100,0);
			objElement=new Double((String)vtrAux.elementAt(6));
			Assert.assertEquals(dblDataExpectedRelativeFrecuencyAccumulated4,(double)Math.round(((Double)objElement).doubleValue()*100)/100,0);
			
			// Row 7 is class 5, the last class; a sixth row, if present, is not checked.
			vtrAux=((Vector)vtrData.elementAt(7));			
			objElement=new Integer((String)vtrAux.elementAt(0));			
			Assert.assertEquals(intDataExpectedNumberOfClass5,((Integer)objElement).intValue());
			objElement=new Double((String)vtrAux.elementAt(1));
			Assert.assertEquals(dblDataExpectedLowerLimit5,(double)Math.round(((Double)objElement).doubleValue()*100)/100,0);
			objElement=new Double((String)vtrAux.elementAt(2));
			Assert.assertEquals(dblDataExpectedUpperLimit5,(double)Math.round(((Double)objElement).doubleValue()*100)/100,0);			
			objElement=new Integer((String)vtrAux.elementAt(3));
			Assert.assertEquals(intDataExpectedAbsoluteFrecuency5,((Integer)objElement).intValue());				
			objElement=new Integer((String)vtrAux.elementAt(4));			
			Assert.assertEquals(intDataExpectedAbsoluteFrecuencyAccumulated5,((Integer)objElement).intValue());
			objElement=new Double((String)vtrAux.elementAt(5));
			Assert.assertEquals(dblDataExpectedRelativeFrecuency5,(double)Math.round(((Double)objElement).doubleValue()*100)/100,0);
			objElement=new Double((String)vtrAux.elementAt(6));
			Assert.assertEquals(dblDataExpectedRelativeFrecuencyAccumulated5,(double)Math.round(((Double)objElement).doubleValue()*100)/100,0);					
		}
		
		/**
		 * Runs the full path: build input, solve with the technique created by setUp, then assert
		 * the whole frequency table.
		 */
		public void testTechniqueDescriptiveQuantitativeClasses1(){
			TechniqueInput techniqueInput=getDataDescriptiveQuantitativeClasses1();
			TechniqueOutput techniqueOutput=this.technique.solve(techniqueInput);
			compareResultTechniqueDescriptiveQuantitativeClasses1(techniqueOutput);
		}
}
