/*
 * Compares how well several transformed regression models fit the same pair of columns.
 * evaltModeloTrans runs tModelo.evaltModelo once per entry of strTipos, keeps only the R²
 * percentage of each fit under that entry's name, and adds the case count. solve reads the
 * response and explanatory variables from the input and copies the case count and the named R²
 * values into a TechniqueOutput. Columns of different length leave the output empty.
 */
package com.drarevio.stat;

import java.util.Hashtable;
import java.util.Vector;

public class tModeloTrans
{
  public TechniqueOutput solve(TechniqueInput tiInput)
  {
    TechniqueOutput totModeloTransOutput = new TechniqueOutput();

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
      Hashtable htModeloTransOutput = evaltModeloTrans(vColumn1, vColumn2, strName, strName2);
      totModeloTransOutput.setResultValue("iCasos",htModeloTransOutput.get("iCasos"));
      totModeloTransOutput.setResultValue("dLineal", htModeloTransOutput.get("dLineal"));
      totModeloTransOutput.setResultValue("dExponencial", htModeloTransOutput.get("dExponencial"));
      totModeloTransOutput.setResultValue("dReciprocoY", htModeloTransOutput.get("dReciprocoY"));
      totModeloTransOutput.setResultValue("dReciprocoX", htModeloTransOutput.get("dReciprocoX"));
      totModeloTransOutput.setResultValue("dReciprocoXY", htModeloTransOutput.get("dReciprocoXY"));
      totModeloTransOutput.setResultValue("dMultiplicativo", htModeloTransOutput.get("dMultiplicativo"));
      totModeloTransOutput.setResultValue("dSqrtX", htModeloTransOutput.get("dSqrtX"));
      totModeloTransOutput.setResultValue("dSqrtY", htModeloTransOutput.get("dSqrtY"));
      totModeloTransOutput.setResultValue("dCurvaS", htModeloTransOutput.get("dCurvaS"));
    }
    return totModeloTransOutput;
  }

  public Hashtable evaltModeloTrans(Vector vColumn1, Vector vColumn2, String strName1, String strName2)
  {
    Hashtable htModeloTransOutput = new Hashtable();
    // This empty table only holds a place; each pass of the loop replaces it with the table
    // evaltModelo returns.
    Hashtable htAuxiliar = new Hashtable();
    String[] strTipos = {"dLineal","dExponencial","dReciprocoY", "dReciprocoX", "dReciprocoXY","dLog",
                         "dMultiplicativo","dSqrtX","dSqrtY","dCurvaS"};

    // A single tModelo serves all passes, which works because it keeps no fields between calls.
    tModelo dataModelo = new tModelo();

    // the index doubles as the model option, so each entry of strTipos gets the R2 of its model
    for(int i=0;i< strTipos.length;i++)
    {
      // Every pass refits the full model, including its analysis-of-variance and lack-of-fit
      // figures, so the cost is ten complete regressions over the same data.
      htAuxiliar = dataModelo.evaltModelo(vColumn1, vColumn2, strName1,strName2,new Integer(i));
      htModeloTransOutput.put(strTipos[i],htAuxiliar.get("dR2"));
    }

    // The case count is taken from the response column, which solve has already checked to be the
    // same length as the explanatory one.
    htModeloTransOutput.put("iCasos", new Integer(vColumn1.size()));


    return htModeloTransOutput;
  }
}
