/*
 * Runs a simple two-variable regression analysis for the technique framework. solve reads the
 * response and explanatory variables and the "Opcion" option from the input, then hands them to
 * tModelo.evaltModelo through evaltAnaModelo. It copies the coefficients, their standard errors,
 * the correlations and the t and p values into a TechniqueOutput. The analysis-of-variance and
 * lack-of-fit entries that tModelo also computes are not copied here. When the two columns differ
 * in length, nothing is computed and the output carries neither results nor an error.
 */
package com.drarevio.stat;

import java.util.Hashtable;
import java.util.Vector;

public class tAnaModelo implements ITechnique
{
  public TechniqueOutput solve(TechniqueInput tiInput)
  {
    TechniqueOutput totAnaModeloOutput = new TechniqueOutput();

    Vector vColumn1= null;
    String strName = null;

    Vector vColumn2 = null;
    String strName2 = null;

    Integer iOption = null;

    vColumn1 = tiInput.getVariables().getSingleVariable("Variable Respuesta").getVariableValues();
    strName = tiInput.getVariables().getSingleVariable("Variable Respuesta").getVariableName();

    vColumn2 = tiInput.getVariables().getSingleVariable("Variable Explicativa").getVariableValues();
    strName2 = tiInput.getVariables().getSingleVariable("Variable Explicativa").getVariableName();

    // The option must be stored as an Integer, or this cast throws ClassCastException; it selects
    // the model that RegLineal fits.
    iOption = (Integer) tiInput.getOptionValue("Opcion");

    if(vColumn1.size() == vColumn2.size())
    {
      Hashtable htAnaModeloOutput = evaltAnaModelo(vColumn1, vColumn2, strName, strName2, iOption);
      totAnaModeloOutput.setResultValue("iCasos",htAnaModeloOutput.get("iCasos"));
      totAnaModeloOutput.setResultValue("strModelo", htAnaModeloOutput.get("strModelo"));
      totAnaModeloOutput.setResultValue("strEcuacion", htAnaModeloOutput.get("strEcuacion"));
      totAnaModeloOutput.setResultValue("dCoefOrdenada", htAnaModeloOutput.get("dCoefOrdenada"));
      totAnaModeloOutput.setResultValue("dCoefPendiente", htAnaModeloOutput.get("dCoefPendiente"));
      totAnaModeloOutput.setResultValue("dEEOrdenada", htAnaModeloOutput.get("dEEOrdenada"));
      totAnaModeloOutput.setResultValue("dEEPendiente", htAnaModeloOutput.get("dEEPendiente"));
      totAnaModeloOutput.setResultValue("dRPearson", htAnaModeloOutput.get("dRPearson"));
      totAnaModeloOutput.setResultValue("dR2", htAnaModeloOutput.get("dR2"));
      totAnaModeloOutput.setResultValue("dStdDev", htAnaModeloOutput.get("dStdDev"));
      // The lookup key is spelled "dRhoSperman" because that is the key tModelo writes; only the
      // published name is "dRhoSpearman".
      totAnaModeloOutput.setResultValue("dRhoSpearman", htAnaModeloOutput.get("dRhoSperman"));
      totAnaModeloOutput.setResultValue("tValorRho", htAnaModeloOutput.get("tValorRho"));
      totAnaModeloOutput.setResultValue("pValorRho", htAnaModeloOutput.get("pValorRho"));
      totAnaModeloOutput.setResultValue("pValorPendiente", htAnaModeloOutput.get("pValorPendiente"));
      totAnaModeloOutput.setResultValue("tValorPendiente", htAnaModeloOutput.get("tValorPendiente"));
      totAnaModeloOutput.setResultValue("pValorOrdenada", htAnaModeloOutput.get("pValorOrdenada"));
      totAnaModeloOutput.setResultValue("tValorOrdenada", htAnaModeloOutput.get("tValorOrdenada"));


    }
    return totAnaModeloOutput;
  }

  public Hashtable evaltAnaModelo(Vector vColumn1, Vector vColumn2, String strName1,
                                  String strName2, Integer iOption)
  {
    // A fresh tModelo is made per call; it has no fields, so nothing carries over between calls.
    tModelo dataModelo = new tModelo();

    return dataModelo.evaltModelo(vColumn1, vColumn2, strName1,strName2,iOption);
  }
}
