/*
 * Exercises TechniqueQuantitativeStatistics as a JUnit 3 test case. It builds one variable, FC2,
 * from forty Doubles and turns on eighteen statistics options by setting each to 1. It solves that
 * input with the technique created in setUp. It then reads the sample size and each statistic as
 * text from fixed rows 3 to 21 of "Vector totalresults". Each value is parsed and, except for the
 * count, rounded to four decimals before an exact comparison with a hand-computed figure.
 */
package com.drarevio.test;

import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.TechniqueQuantitativeStatistics;
import com.drarevio.stat.VariableInfo;
import com.drarevio.stat.VariableSets;

import java.util.Hashtable;
import java.util.Vector;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
 * Clase para evaluar las soluciones dadas por TechniqueQuantitativeStatistics.
 * @see ITechnique
 * @see TechniqueQuantitativeStatistics
 */

public class TestTechniqueQuantitativeStatistics extends TestCase
{
  /**
   * Recreated by setUp before each test method.
   */
  private ITechnique technique;
  /**
   * Filled lazily by main so the class is looked up by name only once.
   */
  static Class testClass;

  /**
   * Constructor TestTechniqueQuantitativeStatistics
   * @param name identificador string del test
   */
  public TestTechniqueQuantitativeStatistics(String name)
  {
    super(name);
  }

  /**
   * Metodo para lanzar el test
   * @param args parametros opcionales
   */
  public static void main(String[] args)
  {
    // Runs every test method of this class through the text runner; classForName turns a failed
    // lookup into an Error.
    TestRunner.run((testClass == null) ? (testClass = classForName("com.drarevio.test.TestTechniqueQuantitativeStatistics")) : testClass);
  }

  /**
   * Inicializa la tecnica
   */
  protected void setUp()
  {
    // Gives each test method its own technique instance.
    technique = new TechniqueQuantitativeStatistics();
  }

  /**
   * Configura los datos para la caso uno.
   * @return datos para la tecnica
   */
  private VariableInfo getData1QuantitativeStatistics1()
  {
    VariableInfo viData = null;
    Vector vtrData = new Vector();    
    int i = 0;


    // Forty values. The first four are 158, 158, 160 and 165, and the rest climb from 112. Sorted,
    // the 20th and 21st values are 136 and 138, so the median is 137. The value 126 appears four
    // times, more than any other value, so it is the mode. The minimum is 112 and the maximum 165,
    // for a range of 53.
    vtrData.addElement(new Double("158")); 
    vtrData.addElement(new Double("158")); 
    vtrData.addElement(new Double("160")); 
    vtrData.addElement(new Double("165")); 
    vtrData.addElement(new Double("112")); 
    vtrData.addElement(new Double("116")); 
    vtrData.addElement(new Double("116")); 
    vtrData.addElement(new Double("120")); 
    vtrData.addElement(new Double("120")); 
    vtrData.addElement(new Double("122")); 
    vtrData.addElement(new Double("126")); 
    vtrData.addElement(new Double("126")); 
    vtrData.addElement(new Double("126")); 
    vtrData.addElement(new Double("126")); 
    vtrData.addElement(new Double("128")); 
    vtrData.addElement(new Double("128")); 
    vtrData.addElement(new Double("132")); 
    vtrData.addElement(new Double("132")); 
    vtrData.addElement(new Double("132")); 
    vtrData.addElement(new Double("134")); 
    vtrData.addElement(new Double("134")); 
    vtrData.addElement(new Double("136")); 
    vtrData.addElement(new Double("136")); 
    vtrData.addElement(new Double("136")); 
    vtrData.addElement(new Double("138")); 
    vtrData.addElement(new Double("138")); 
    vtrData.addElement(new Double("140")); 
    vtrData.addElement(new Double("142")); 
    vtrData.addElement(new Double("142")); 
    vtrData.addElement(new Double("142")); 
    vtrData.addElement(new Double("144")); 
    vtrData.addElement(new Double("144")); 
    vtrData.addElement(new Double("144")); 
    vtrData.addElement(new Double("146")); 
    vtrData.addElement(new Double("148")); 
    vtrData.addElement(new Double("148")); 
    vtrData.addElement(new Double("148")); 
    vtrData.addElement(new Double("154")); 
    vtrData.addElement(new Double("155")); 
    vtrData.addElement(new Double("156")); 

    // "FC2" is the name the comparison expects back under "Name Variable".
    viData = new VariableInfo("FC2", vtrData, "quantitative");
    return viData;
  }

  /**
   * Auxiliar que toma datos en su valor original para algunos examples.
   * @return datos para la tecnica.
   */
  private TechniqueInput getDataQuantitativeStatistics1()
  {
    VariableSets vsData = new VariableSets();    
    Hashtable htVariables = new Hashtable();
    VariableInfo viData;


    viData = getData1QuantitativeStatistics1();

    // The technique reads its single variable under the key "Variable".
    htVariables.put("Variable", viData);

    vsData.setVariableSets(htVariables);

    TechniqueInput technique = new TechniqueInput();
    technique.setTechniqueName("TechniqueQuantitativeStatistics");
    technique.setTechniqueType("quantitative");
    technique.setVariables(vsData);

    // Eighteen options are each set to 1. The expected values below line up with these option
    // names in order, one result row each from row 4 on, after the count in row 3.
    technique.setOption("Media", new Integer(1));    
    technique.setOption("Mediana", new Integer(1));    
    technique.setOption("Moda", new Integer(1));    
    technique.setOption("Media Geometrica", new Integer(1));    
    technique.setOption("Varianza", new Integer(1));    
    technique.setOption("Desviacion Estandar", new Integer(1));    
    technique.setOption("Error Estandar", new Integer(1));    
    technique.setOption("Minimo", new Integer(1));    
    technique.setOption("Maximo", new Integer(1));    
    technique.setOption("Rango", new Integer(1));    
    technique.setOption("Cuartil Inferior", new Integer(1));    
    technique.setOption("Cuartil Superior", new Integer(1));    
    technique.setOption("Rango Intercuartilico", new Integer(1));    
    technique.setOption("Skewness", new Integer(1));    
    technique.setOption("Estandar Skewness", new Integer(1));    
    technique.setOption("Kurtosis", new Integer(1));    
    technique.setOption("Estandar Kurtosis", new Integer(1));    
    technique.setOption("Coeficiente de Variacion", new Integer(1));    

    return technique;
  }

  /**
   * Compara la salida de TechniqueQuantitativeStatistics con los resultados esperados para 
   * getDataQuantitativeStatistics1.
   * @param toData salida dada por la ejecucion del algoritmo
   */
  private void compareResultTechniqueQuantitativeStatistics1(TechniqueOutput toData)
  {
    // Several figures can be checked from each other. The standard error is 13.2804 / sqrt(40) ≈
    // 2.0998, and the coefficient of variation is 13.2804 / 137.7 * 100 ≈ 9.6445. The quartiles
    // 127 and 147 are the midpoints of sorted values 10 and 11 (126 and 128) and 30 and 31 (146
    // and 148), giving an interquartile range of 20. The standardized kurtosis is -0.657 / sqrt(24
    // / 40) ≈ -0.8482.
    String strDataExpectedNameVariable = "FC2";
    int intN = 40; 
    double dblMean = 137.7d;
    double dblAverage = 137.00d;
    double dblMode = 126d;
    double dblGeometricMean = 137.0738d;
    double dblVariance = 176.3692d;
    double dblStandardDeviation = 13.2804d;
    double dblStandardError = 2.0998d;
    double dblLeast = 112.0d;
    double dblGreatest = 165.0d;
    double dblRank = 53.0d;
    double dblQuarterLower = 127.0d;
    double dblQuarterUpper = 147.0d;
    double dblInterQuarterRank = 20.0d;
    double dblSkewness = 0.085d;
    double dblStdSkewness = 0.2196d;
    double dblKurtosis =  -0.657d;
    double dblStdKurtosis = -0.8482d;
    double dblChangeCoefficient = 9.6445d;


    Vector vtrData = null;
    Vector vtrAux = null;
    Object objElement = null;

    // Each row is a Vector whose element 1 holds the value as a String; row positions, not labels,
    // identify each statistic.
    vtrData = (Vector) toData.getResultValue("Vector totalresults");

    Assert.assertEquals(strDataExpectedNameVariable,(String) toData.getResultValue("Name Variable"));        

    //get stats values
    vtrAux = (Vector) vtrData.elementAt(3); 
    // The count must be integer text; new Integer throws NumberFormatException otherwise, which
    // ends the test with an error rather than a failure.
    objElement = new Integer((String) vtrAux.elementAt(1)); 
    Assert.assertEquals(intN, ((Integer) objElement).intValue());

    vtrAux = (Vector) vtrData.elementAt(4); 
    // The statistic must be parseable decimal text, or new Double throws NumberFormatException.
    objElement = (Object) new Double((String) vtrAux.elementAt(1)); 
    // Rounding to four decimals with delta 0 demands an exact match after rounding. For example,
    // 137.70004 becomes 1377000.4, rounds to 1377000 and divides back to 137.7, which passes,
    // while 137.70006 rounds to 137.7001 and fails.
    Assert.assertEquals(dblMean, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0d, 0);

    vtrAux = (Vector) vtrData.elementAt(5); 
    objElement = (Object) new Double((String) vtrAux.elementAt(1)); 
    Assert.assertEquals(dblAverage, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0d, 0);

    vtrAux = (Vector) vtrData.elementAt(6); 
    objElement = (Object) new Double((String) vtrAux.elementAt(1)); 
    Assert.assertEquals(dblMode, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0d, 0);

    vtrAux = (Vector) vtrData.elementAt(7); 
    objElement = (Object) new Double((String) vtrAux.elementAt(1)); 
    Assert.assertEquals(dblGeometricMean, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0d, 0);

    vtrAux = (Vector) vtrData.elementAt(8); 
    objElement = (Object) new Double((String) vtrAux.elementAt(1)); 
    Assert.assertEquals(dblVariance, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0d, 0);

    vtrAux = (Vector) vtrData.elementAt(9); 
    objElement = (Object) new Double((String) vtrAux.elementAt(1)); 
    Assert.assertEquals(dblStandardDeviation, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0d, 0);

    vtrAux = (Vector) vtrData.elementAt(10); 
    objElement = (Object) new Double((String) vtrAux.elementAt(1)); 
    Assert.assertEquals(dblStandardError, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0d, 0);

    vtrAux = (Vector) vtrData.elementAt(11); 
    objElement = (Object) new Double((String) vtrAux.elementAt(1)); 
    Assert.assertEquals(dblLeast, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0d, 0);

    vtrAux = (Vector) vtrData.elementAt(12); 
    objElement = (Object) new Double((String) vtrAux.elementAt(1)); 
    Assert.assertEquals(dblGreatest, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0d, 0);

    vtrAux = (Vector) vtrData.elementAt(13); 
    objElement = (Object) new Double((String) vtrAux.elementAt(1)); 
    Assert.assertEquals(dblRank, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0d, 0);

    vtrAux = (Vector) vtrData.elementAt(14); 
    objElement = (Object) new Double((String) vtrAux.elementAt(1)); 
    Assert.assertEquals(dblQuarterLower, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0d, 0);

    vtrAux = (Vector) vtrData.elementAt(15); 
    objElement = (Object) new Double((String) vtrAux.elementAt(1)); 
    Assert.assertEquals(dblQuarterUpper, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0d, 0);

    vtrAux = (Vector) vtrData.elementAt(16); 
    objElement = (Object) new Double((String) vtrAux.elementAt(1)); 
    Assert.assertEquals(dblInterQuarterRank, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0d, 0);

    vtrAux = (Vector) vtrData.elementAt(17); 
    objElement = (Object) new Double((String) vtrAux.elementAt(1)); 
    // The expected 0.085 has three decimals, so the computed skewness must round to exactly 0.0850
    // at four places.
    Assert.assertEquals(dblSkewness, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0d, 0);

    vtrAux = (Vector) vtrData.elementAt(18); 
    objElement = (Object) new Double((String) vtrAux.elementAt(1)); 
    Assert.assertEquals(dblStdSkewness, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0d, 0);

    vtrAux = (Vector) vtrData.elementAt(19); 
    objElement = (Object) new Double((String) vtrAux.elementAt(1)); 
    Assert.assertEquals(dblKurtosis, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0d, 0);

    vtrAux = (Vector) vtrData.elementAt(20); 
    objElement = (Object) new Double((String) vtrAux.elementAt(1)); 
    Assert.assertEquals(dblStdKurtosis, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0d, 0);

    vtrAux = (Vector) vtrData.elementAt(21); 
    objElement = (Object) new Double((String) vtrAux.elementAt(1)); 
    // The coefficient of variation is compared as a percentage, 9.6445, not as the ratio 0.0964.
    Assert.assertEquals(dblChangeCoefficient, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0d, 0);  
  }

  /**
   * Resuelve la consulta para los datos getDataQuantitativeStatistics1, y compara
   * la salida con los resultados esperados
   */
  public void testTechniqueQuantitativeStatistics1()
  {
    TechniqueInput techniqueInput;
    TechniqueOutput techniqueOutput;

    techniqueInput = getDataQuantitativeStatistics1();          

    // One solve produces every requested statistic, and all of them are checked from that single
    // output.
    techniqueOutput = technique.solve(techniqueInput);
    compareResultTechniqueQuantitativeStatistics1(techniqueOutput);
  }  

  // Carga una clase por su nombre
  static Class classForName(String name)
  {
    try 
    {
      // Wraps the checked ClassNotFoundException in NoClassDefFoundError so main needs no
      // exception handling.
      return Class.forName(name);
    }
    catch (ClassNotFoundException exception) 
    {
      throw new NoClassDefFoundError(exception.getMessage());
    }
  }

}
