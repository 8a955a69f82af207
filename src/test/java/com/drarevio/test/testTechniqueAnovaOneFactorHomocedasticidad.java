/*
 * Checks a one-factor test of equal variances from end to end. A fixed 40-case sample is built as
 * a quantitative response and a three-level qualitative grouping, then wrapped in a variable set
 * and a technique input and passed to the technique's solve. The returned output is checked
 * against the expected variable names, the case count, and the Cochran and Bartlett statistics
 * with their p-values. setUp builds a new technique before each test method, so no state carries
 * over between tests.
 */
package com.drarevio.test;

import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueAnovaOneFactorHomocedasticidad;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableInfo;
import com.drarevio.stat.VariableSets;

import java.util.Hashtable;
import java.util.Vector;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

public class testTechniqueAnovaOneFactorHomocedasticidad extends TestCase
{
   /**
    * Replaced by setUp before every test method, so each test solves with a technique instance
    * that no other test has used.
    */
   private ITechnique technique;
   // Lazily resolved class of this test, passed to the text runner
   static Class testClass;

   public testTechniqueAnovaOneFactorHomocedasticidad(String name)
   {
      super(name);
   }

   public static void main(String[] args)
   {
      // Uses the cached class if one is set; otherwise it resolves the class by name and stores it
      // before handing it to the JUnit text runner.
      TestRunner.run(testClass == null ? (testClass = classForName("com.drarevio.test.testTechniqueAnovaOneFactorHomocedasticidad")) : testClass);
   }

   protected void setUp()
   {
      technique = new TechniqueAnovaOneFactorHomocedasticidad();
   }
   
   /**
    * Builds the 40 response values. The value at each position pairs with the group label at the
    * same position in getData2AnovaOneFactorHomocedasticidad1, so the two lists must keep the same
    * length and order.
    */
   private VariableInfo getData1AnovaOneFactorHomocedasticidad1() {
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
      
      // Marked "quantitative" because it is the measured response whose variances are compared
      // across groups.
      viData = new VariableInfo("Var1",vtrData,"quantitative");
      return viData;
   }
   
   /**
    * Builds the group labels in blocks: 17 cases of "1", then 11 of "2", then 12 of "3", for 40 in
    * all, which matches the response list.
    */
   private VariableInfo getData2AnovaOneFactorHomocedasticidad1() {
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
      
      // Marked "qualitative" so the labels act as factor levels that split the response into three
      // groups.
      viData = new VariableInfo("Var2",vtrData,"qualitative");
      return viData;
   }

   private TechniqueInput getDataAnovaOneFactorHomocedasticidad1()
   {
      VariableSets vsData = new VariableSets();
      Hashtable htVariables = new Hashtable();
      VariableInfo viData1 = getData1AnovaOneFactorHomocedasticidad1();
      VariableInfo viData2 = getData2AnovaOneFactorHomocedasticidad1();
      
      // The response goes under "Variable Respuesta" and the grouping under "Variable
      // Explicativa". The assertions expect the first of these to come back as "Name Variable
      // First" and the second as "Name Variable Second".
      htVariables.put("Variable Respuesta",viData1);
      htVariables.put("Variable Explicativa",viData2);
      vsData.setVariableSets(htVariables);

      TechniqueInput technique = new TechniqueInput();
      // The technique name and the "quantitative" type go with the variable set to describe this
      // run for solve.
      technique.setTechniqueName("TechniqueAnovaOneFactorHomocedasticidad");
      technique.setTechniqueType("quantitative");
      technique.setVariables(vsData);
      return technique;
   }

   private void compareResultTechniqueAnovaOneFactorHomocedasticidad1(TechniqueOutput toData)
   {
      String strDataExpectedNameAnswerVariable = "Var1";
      String strDataExpectedNameExplicativeVariable = "Var2";
      // Equals the total number of paired cases, 17 + 11 + 12 = 40.
      int intNumberOfCases = 40;
      double dblCochranCtest = 0.4686;
      double dblCochranCPValue = 0.3435;
      double dblBartletttest = 1.3021;
      double dblBartlettPValue = 0.5215;

      Assert.assertEquals(strDataExpectedNameAnswerVariable,((String)toData.getResultValue("Name Variable First")));
      Assert.assertEquals(strDataExpectedNameExplicativeVariable,((String)toData.getResultValue("Name Variable Second")));
      Assert.assertEquals(intNumberOfCases,((Integer)toData.getResultValue("Number of Cases")).intValue());
      
      // Each statistic is rounded to four decimals and then compared with a tolerance of 0, so it
      // must match exactly after rounding. For example, 0.46857 × 10000 = 4685.7 rounds to 4686,
      // giving 0.4686.
      Assert.assertEquals(dblCochranCtest,Math.round(((Double)toData.getResultValue("Cochran's C test")).doubleValue()*10000)/10000.0D, 0);
      Assert.assertEquals(dblBartletttest,Math.round(((Double)toData.getResultValue("Bartlett's test")).doubleValue()*10000)/10000.0D, 0);      
      // The Double casts assume the output stores these results as Double. An absent key would
      // give null and fail the test with an exception rather than an assertion message.
      Assert.assertEquals(dblCochranCPValue,Math.round(((Double)toData.getResultValue("Cochran's C P-Value")).doubleValue()*10000)/10000.0D, 0);
      Assert.assertEquals(dblBartlettPValue,Math.round(((Double)toData.getResultValue("Bartlett's P-Value")).doubleValue()*10000)/10000.0D, 0);
   }

   public void testTechniqueAnovaOneFactorHomocedasticidad1()
   {
      TechniqueInput techniqueInput= getDataAnovaOneFactorHomocedasticidad1();
      // A single solve call produces every value that
      // compareResultTechniqueAnovaOneFactorHomocedasticidad1 then checks.
      TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
      compareResultTechniqueAnovaOneFactorHomocedasticidad1(techniqueOutput);
   }
   
   /**
    * Wraps the checked ClassNotFoundException in an unchecked NoClassDefFoundError. This lets main
    * call it inside a conditional expression without a try block.
    */
   static Class classForName(String className)
   {
      try
      {
         return Class.forName(className);
      }
      catch (ClassNotFoundException e)
      {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

}
