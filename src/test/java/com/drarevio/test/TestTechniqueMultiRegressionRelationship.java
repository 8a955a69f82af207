/*
 * Exercises TechniqueMultiRegressionRelationship as a JUnit 3 test case. It builds one input with
 * a response variable VAR1 (the strings "1" to "9") and two explanatory variables, VAR2 and VAR3,
 * each holding nine Doubles. It solves that input twice, once per option value, on a technique
 * that setUp recreates before each test method. Each comparison helper then checks the variable
 * names and the case count. It also checks a symmetric 3x3 block of formatted strings read from
 * fixed rows 2, 4 and 6 and columns 1 to 3 of the "Vector Total Results" output.
 */
package com.drarevio.test;

import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueMultiRegressionRelationship;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableInfo;
import com.drarevio.stat.VariableSets;

import java.util.Hashtable;
import java.util.Vector;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
 * Clase para evaluar las soluciones dadas por tecnica TechniqueMultiRegressionRelationship.
 * @see ITechnique
 * @see TechniqueMultiRegressionRelationship
 */

public class TestTechniqueMultiRegressionRelationship extends TestCase
{
  /**
   * These option codes are passed as "Option Selected" by getDataMultiRegressionRelationship1;
   * each test method picks one, so adding an option means adding a constant, a test and its own
   * expected strings.
   */
  private final int PEARSON = 0; 
  private final int SPEARMAN = 1; 
  /**
   * Reassigned in setUp before every test method, so neither test sees state left by the other.
   */
  private ITechnique technique;
  /**
   * Cached by main after the first lookup, so classForName runs at most once per main call.
   */
  static Class testClass;

  /**
   * Constructor TestTechniqueMultiRegressionRelationship
   * @param name identificador string del test
   */
  public TestTechniqueMultiRegressionRelationship(String name)
  {
    super(name);
  }

  /**
   * Metodo para lanzar el test
   * @param args parametros opcionales
   */
  public static void main(String[] args)
  {
    // TestRunner.run receives the Class, builds a suite from its test methods and runs them in
    // text mode; the lookup goes through classForName so a missing class surfaces as an Error
    // rather than a checked exception.
    TestRunner.run((testClass == null) ? (testClass = classForName("com.drarevio.test.TestTechniqueMultiRegressionRelationship")) : testClass);
  }

  /**
   * Inicializa la tecnica
   */
  protected void setUp()
  {
    // A new instance per test method, so the two solve calls cannot share results.
    technique = new TechniqueMultiRegressionRelationship();
  }

  /**
   * Configura los datos para la caso uno.
   * @return datos para la tecnica
   */
  private VariableInfo getData1MultiRegressionRelationship1()
  {
    VariableInfo viData = null;
    // Nine response values, which is the count asserted as "Number of Cases"; they are stored as
    // String, unlike the Double explanatory values.
    Vector vtrData = new Vector();    

    vtrData.addElement(new String("1")); 
    vtrData.addElement(new String("2")); 
    vtrData.addElement(new String("3")); 
    vtrData.addElement(new String("4")); 
    vtrData.addElement(new String("5")); 
    vtrData.addElement(new String("6")); 
    vtrData.addElement(new String("7")); 
    vtrData.addElement(new String("8")); 
    vtrData.addElement(new String("9"));     

    // "VAR1" is the name the comparison helpers expect back under "Name Answer Variable".
    viData = new VariableInfo("VAR1", vtrData, "quantitative");
    return viData;
  }

  /**
   * Configura los datos para la caso uno.
   * @return datos para la tecnica
   */
  private Vector getData2MultiRegressionRelationship1()
  {
    VariableInfo viData1 = null; 
    VariableInfo viData2 = null;
    Vector vtrData1 = new Vector();    
    Vector vtrData2 = new Vector();    
    // Holds the explanatory VariableInfo objects in insertion order, VAR2 then VAR3, the same
    // order the helpers expect in "Vector Name Variable(s)".
    Vector vtrTotalData = new Vector(); 

    // Nine values, matching VAR1 row for row; the expected coefficients depend on these exact
    // values and their order.
    vtrData1.addElement(new Double("6")); 
    vtrData1.addElement(new Double("5")); 
    vtrData1.addElement(new Double("3")); 
    vtrData1.addElement(new Double("6")); 
    vtrData1.addElement(new Double("4")); 
    vtrData1.addElement(new Double("3")); 
    vtrData1.addElement(new Double("2")); 
    vtrData1.addElement(new Double("1")); 
    vtrData1.addElement(new Double("3")); 

    viData1 = new VariableInfo("VAR2", vtrData1, "qualitative");
    vtrTotalData.addElement(viData1);

    // Also nine values; changing any entry changes the expected VAR3 row and column strings in
    // both helpers.
    vtrData2.addElement(new Double("7")); 
    vtrData2.addElement(new Double("3")); 
    vtrData2.addElement(new Double("4")); 
    vtrData2.addElement(new Double("5")); 
    vtrData2.addElement(new Double("6")); 
    vtrData2.addElement(new Double("3")); 
    vtrData2.addElement(new Double("2")); 
    vtrData2.addElement(new Double("1")); 
    vtrData2.addElement(new Double("7"));    

    viData2 = new VariableInfo("VAR3", vtrData2, "qualitative");
    vtrTotalData.addElement(viData2);

    return vtrTotalData;
  }

  /**
   * Auxiliar que toma datos en su valor original para algunos examples.
   * @param intOptionSelected opcionSelected
   * @return datos para la tecnica.
   */
  private TechniqueInput getDataMultiRegressionRelationship1(int intOptionSelected)
  {
    VariableSets vsData = new VariableSets();    
    // The technique looks up its variables under these two keys: the response maps to a single
    // VariableInfo, while the explanatory key maps to a Vector of them.
    Hashtable htVariables = new Hashtable();
    VariableInfo viData1;

    viData1 = getData1MultiRegressionRelationship1();
    Vector vtrData2 = getData2MultiRegressionRelationship1();
    
    htVariables.put("Variable Respuesta", viData1);
    htVariables.put("Variable(s) Explicativa(s)", vtrData2);

    vsData.setVariableSets(htVariables);

    // This local TechniqueInput shadows the ITechnique field of the same name within this method
    // only.
    TechniqueInput technique = new TechniqueInput();
    technique.setTechniqueName("TechniqueMultiRegressionRelationship");
    technique.setTechniqueType("quantitative");
    technique.setVariables(vsData);

    // optionSelected 0 implica pearson 1 spearman 
    technique.setOption("Option Selected", new Integer(intOptionSelected));    

    return technique;
  }

  /**
   * Compara la salida de TechniqueMultiRegressionRelationship con los resultados esperados
   * para getDataMultiRegressionRelationship1.
   * @param toData salida dada por la ejecucion del algoritmo
   */
  private void compareResultTechniqueMultiRegressionRelationship1(TechniqueOutput toData)
  {
    // Diagonal cells read "1.0000 \n " with no second figure. Off-diagonal cells hold a
    // four-decimal coefficient, " \n", a parenthesized four-decimal figure and a trailing space.
    // Because the block is symmetric, Var1_Var2 equals Var2_Var1, and so on.
    String strDataExpectedNameAnswerVariable = "VAR1";
    String strDataExpectedNameExplicativeVariable1 = "VAR2";
    String strDataExpectedNameExplicativeVariable2 = "VAR3";
    int intDataExpectedNumberOfCases = 9;
    String strDataExpectedVar1_Var1 = "1.0000" + " \n ";
    String strDataExpectedVar1_Var2 = "-0.7642" + " \n" + "(0.0165)" + " ";
    String strDataExpectedVar1_Var3 = "-0.2528" + " \n" + "(0.5117)" + " ";
    String strDataExpectedVar2_Var1 = "-0.7642" + " \n" + "(0.0165)" + " ";
    String strDataExpectedVar2_Var2 = "1.0000" + " \n ";
    String strDataExpectedVar2_Var3 = "0.6218" + " \n" + "(0.0738)" + " ";
    String strDataExpectedVar3_Var1 = "-0.2528" + " \n" + "(0.5117)" + " ";
    String strDataExpectedVar3_Var2 = "0.6218" + " \n" + "(0.0738)" + " ";
    String strDataExpectedVar3_Var3 = "1.0000" + " \n ";


    Vector vtrNameExplicativeVariables = null;
    Vector vtrData = null;
    Vector vtrAux = null;
    Object objElement = null;
    
    // Rows of this Vector are themselves Vectors; only rows 2, 4 and 6 are checked, and element 0
    // of each is skipped.
    vtrData = (Vector) toData.getResultValue("Vector Total Results");

    vtrNameExplicativeVariables = (Vector) toData.getResultValue("Vector Name Variable(s)");
    
    Assert.assertEquals(strDataExpectedNameAnswerVariable,
                        (String) toData.getResultValue("Name Answer Variable"));
    Assert.assertEquals(strDataExpectedNameExplicativeVariable1, 
                        (String) vtrNameExplicativeVariables.elementAt(0));
    Assert.assertEquals(strDataExpectedNameExplicativeVariable2, 
                        (String) vtrNameExplicativeVariables.elementAt(1));
    Assert.assertEquals(intDataExpectedNumberOfCases,
                        ((Integer) toData.getResultValue("Number of Cases")).intValue());

    // Row 2 holds VAR1 against VAR1, VAR2 and VAR3 in columns 1, 2 and 3; rows 4 and 6 follow for
    // VAR2 and VAR3.
    vtrAux = (Vector) vtrData.elementAt(2); 
    // The String cast fails with ClassCastException if the technique stores anything else in a
    // cell, which also fails the test.
    objElement = (String) vtrAux.elementAt(1);    
    Assert.assertEquals(strDataExpectedVar1_Var1,(String) objElement);
    objElement = (String) vtrAux.elementAt(2);    
    Assert.assertEquals(strDataExpectedVar1_Var2,(String) objElement);
    objElement = (String) vtrAux.elementAt(3);    
    Assert.assertEquals(strDataExpectedVar1_Var3,(String) objElement);

    vtrAux = (Vector) vtrData.elementAt(4); 
    objElement = (String) vtrAux.elementAt(1);    
    Assert.assertEquals(strDataExpectedVar2_Var1,(String) objElement);
    objElement = (String) vtrAux.elementAt(2);    
    Assert.assertEquals(strDataExpectedVar2_Var2,(String) objElement);
    objElement = (String) vtrAux.elementAt(3);    
    Assert.assertEquals(strDataExpectedVar2_Var3,(String) objElement);

    vtrAux = (Vector) vtrData.elementAt(6); 
    objElement = (String) vtrAux.elementAt(1);    
    Assert.assertEquals(strDataExpectedVar3_Var1,(String) objElement);
    objElement = (String) vtrAux.elementAt(2);    
    Assert.assertEquals(strDataExpectedVar3_Var2,(String) objElement);
    objElement = (String) vtrAux.elementAt(3);    
    Assert.assertEquals(strDataExpectedVar3_Var3,(String) objElement);
  }


  /**
   * Resuelve la consulta para los datos en getDataMultiRegressionRelationship1. (PEARSON
   * determinada por intOptionSelected igual a PEARSON) y compara la salida con los resultados
   * esperados.
   */
  public void testTechniqueMultiRegressionRelationship1()
  {
    TechniqueInput techniqueInput;
    TechniqueOutput techniqueOutput;

    // Option 0 is the code the expected strings in
    // compareResultTechniqueMultiRegressionRelationship1 were written for.
    techniqueInput = getDataMultiRegressionRelationship1(PEARSON);          

    techniqueOutput = technique.solve(techniqueInput);
    compareResultTechniqueMultiRegressionRelationship1(techniqueOutput);
  }  

  /**
   * Compara la salida de TechniqueMultiRegressionRelationship con los resultados esperados para 
   * getDataMultiRegressionRelationship1.
   * @param toData salida dada por la ejecucion del algoritmo
   */
  private void compareResultTechniqueMultiRegressionRelationship2(TechniqueOutput toData)
  {
    // Same data and layout as the first helper, but the off-diagonal figures differ for option 1,
    // for example -0.7576 (0.0180) instead of -0.7642 (0.0165) for VAR1 against VAR2.
    String strDataExpectedNameAnswerVariable = "VAR1";
    String strDataExpectedNameExplicativeVariable1 = "VAR2";
    String strDataExpectedNameExplicativeVariable2 = "VAR3";
    int intDataExpectedNumberOfCases = 9;
    String strDataExpectedVar1_Var1 = "1.0000" + " \n ";
    String strDataExpectedVar1_Var2 = "-0.7576" + " \n" + "(0.0180)" + " ";
    String strDataExpectedVar1_Var3 = "-0.2689" + " \n" + "(0.4841)" + " ";
    String strDataExpectedVar2_Var1 = "-0.7576" + " \n" + "(0.0180)" + " ";
    String strDataExpectedVar2_Var2 = "1.0000" + " \n ";
    String strDataExpectedVar2_Var3 = "0.6481" + " \n" + "(0.0590)" + " ";
    String strDataExpectedVar3_Var1 = "-0.2689" + " \n" + "(0.4841)" + " ";
    String strDataExpectedVar3_Var2 = "0.6481" + " \n" + "(0.0590)" + " ";
    String strDataExpectedVar3_Var3 = "1.0000" + " \n ";

    Vector vtrNameExplicativeVariables = null;
    Vector vtrData = null;
    Vector vtrAux = null;
    Object objElement = null;
    
    // Read by the same key and row positions as the first helper, so both helpers must change
    // together if the output layout changes.
    vtrData = (Vector) toData.getResultValue("Vector Total Results");

    vtrNameExplicativeVariables = (Vector) toData.getResultValue("Vector Name Variable(s)");
    
    Assert.assertEquals(strDataExpectedNameAnswerVariable,
                        (String) toData.getResultValue("Name Answer Variable"));
    Assert.assertEquals(strDataExpectedNameExplicativeVariable1, 
                        (String) vtrNameExplicativeVariables.elementAt(0));
    Assert.assertEquals(strDataExpectedNameExplicativeVariable2, 
                        (String) vtrNameExplicativeVariables.elementAt(1));
    Assert.assertEquals(intDataExpectedNumberOfCases,
                        ((Integer) toData.getResultValue("Number of Cases")).intValue());

    vtrAux = (Vector) vtrData.elementAt(2); 
    objElement = (String) vtrAux.elementAt(1);    
    Assert.assertEquals(strDataExpectedVar1_Var1,(String) objElement);
    objElement = (String) vtrAux.elementAt(2);    
    Assert.assertEquals(strDataExpectedVar1_Var2,(String) objElement);
    objElement = (String) vtrAux.elementAt(3);    
    Assert.assertEquals(strDataExpectedVar1_Var3,(String) objElement);

    vtrAux = (Vector) vtrData.elementAt(4); 
    objElement = (String) vtrAux.elementAt(1);    
    Assert.assertEquals(strDataExpectedVar2_Var1,(String) objElement);
    objElement = (String) vtrAux.elementAt(2);    
    Assert.assertEquals(strDataExpectedVar2_Var2,(String) objElement);
    objElement = (String) vtrAux.elementAt(3);    
    Assert.assertEquals(strDataExpectedVar2_Var3,(String) objElement);

    vtrAux = (Vector) vtrData.elementAt(6); 
    objElement = (String) vtrAux.elementAt(1);    
    Assert.assertEquals(strDataExpectedVar3_Var1,(String) objElement);
    objElement = (String) vtrAux.elementAt(2);    
    Assert.assertEquals(strDataExpectedVar3_Var2,(String) objElement);
    objElement = (String) vtrAux.elementAt(3);    
    Assert.assertEquals(strDataExpectedVar3_Var3,(String) objElement);
  }

  /**
   * Resuelve la consulta para los datos en getDataMultiRegressionRelationship1. (SPEARMAN
   * determinada por intOptionSelected igual a SPEARMAN) y compara la salida obtenida
   * con los resultados esperados.
   */
  public void testTechniqueMultiRegressionRelationship2()
  {
    TechniqueInput techniqueInput;
    TechniqueOutput techniqueOutput;

    // Option 1 pairs with compareResultTechniqueMultiRegressionRelationship2; using the other
    // helper would fail on every off-diagonal cell.
    techniqueInput = getDataMultiRegressionRelationship1(SPEARMAN);          

    techniqueOutput = technique.solve(techniqueInput);
    compareResultTechniqueMultiRegressionRelationship2(techniqueOutput);
  }  

  // Carga una clase por su nombre
  static Class classForName(String name)
  {
    // Converting the checked ClassNotFoundException into NoClassDefFoundError, an Error, lets main
    // call this without a throws clause or a try block.
    try 
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException exception) 
    {
      throw new NoClassDefFoundError(exception.getMessage());
    }
  }

}
