/*
 * Produces the descriptive part of a simple regression. solve reads the response and explanatory
 * variables and evaluates them through tModelo.evaltModelo with option 0. It copies only the case
 * count, the model text, the equation, the coefficients with their standard errors, Pearson r, R²
 * and Spearman rho into the output. Unlike tAnaModelo, it reads no option from the input and
 * publishes no t or p values. Columns of different length yield an output with no results and no
 * error.
 */
package com.drarevio.stat;

import java.util.Hashtable;
import java.util.Vector;

public class tDescModelo implements ITechnique
{
  public TechniqueOutput solve(TechniqueInput tiInput)
  {
    TechniqueOutput totDescModeloOutput = new TechniqueOutput();

    Vector vColumn1= null;
    String strName = null;

    Vector vColumn2 = null;
    String strName2 = null;

    vColumn1 = tiInput.getVariables().getSingleVariable("Variable Respuesta").getVariableValues();
    strName = tiInput.getVariables().getSingleVariable("Variable Respuesta").getVariableName();

    vColumn2 = tiInput.getVariables().getSingleVariable("Variable Explicativa").getVariableValues();
    strName2 = tiInput.getVariables().getSingleVariable("Variable Explicativa").getVariableName();

    if(vColumn1.size() == vColumn2.size())
    {
      // Option 0 is fixed, so the description always comes from the model RegLineal fits for 0; no
      // option is read from the input.
      Hashtable htDescModeloOutput = evaltDescModelo(vColumn1, vColumn2, strName, strName2, new Integer(0));
      totDescModeloOutput.setResultValue("iCasos",htDescModeloOutput.get("iCasos"));
      totDescModeloOutput.setResultValue("strModelo", htDescModeloOutput.get("strModelo"));
      totDescModeloOutput.setResultValue("strEcuacion", htDescModeloOutput.get("strEcuacion"));
      totDescModeloOutput.setResultValue("dCoefOrdenada", htDescModeloOutput.get("dCoefOrdenada"));
      totDescModeloOutput.setResultValue("dCoefPendiente", htDescModeloOutput.get("dCoefPendiente"));
      totDescModeloOutput.setResultValue("dEEOrdenada", htDescModeloOutput.get("dEEOrdenada"));
      totDescModeloOutput.setResultValue("dEEPendiente", htDescModeloOutput.get("dEEPendiente"));
      totDescModeloOutput.setResultValue("dRPearson", htDescModeloOutput.get("dRPearson"));
      totDescModeloOutput.setResultValue("dR2", htDescModeloOutput.get("dR2"));
      totDescModeloOutput.setResultValue("dStdDev", htDescModeloOutput.get("dStdDev"));
      // The lookup reads "dRhoSperman", the spelling tModelo stores the value under.
      totDescModeloOutput.setResultValue("dRhoSpearman", htDescModeloOutput.get("dRhoSperman"));

    }
    return totDescModeloOutput;
  }

  public Hashtable evaltDescModelo(Vector vColumn1, Vector vColumn2, String strName1,
                                  String strName2, Integer iOption)
  {
    tModelo dataModelo = new tModelo();

    return dataModelo.evaltModelo(vColumn1, vColumn2, strName1,strName2,iOption);
  }
}
