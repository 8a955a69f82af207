/*
 * Runs Fisher's exact test on two categorical columns. solve reads the row and column variables,
 * and evalFisher turns every value into its toString form and builds a Fisher object from them.
 * solve then copies the sample size, the two-sided p-value and both one-sided p-values into the
 * output, together with the two variable names. When Fisher reports an error, evalFisher returns
 * null and solve records the localized message under the key errorexpectedtwocategories instead of
 * results. Columns of unequal length give an output with no results and no error.
 */
package com.drarevio.stat;

import com.drarevio.ui.LanguageSpecificManager;

import java.util.Hashtable;
import java.util.Vector;

public class tFisher implements ITechnique
{
  public TechniqueOutput solve(TechniqueInput tiInput)
  {
    TechniqueOutput toFisherOutput = new TechniqueOutput();
    Hashtable htFisherOutput = new Hashtable();
    Vector vColumn = null;
    String nameColumn1 = null;
    Vector vColumn2 = null;
    String nameColumn2 = null;

    vColumn = tiInput.getVariables().getSingleVariable("Variable en Filas").getVariableValues();
    nameColumn1 = tiInput.getVariables().getSingleVariable("Variable en Filas").getVariableName();
    vColumn2 = tiInput.getVariables().getSingleVariable("Variable en Columnas").getVariableValues();
    nameColumn2 = tiInput.getVariables().getSingleVariable("Variable en Columnas").getVariableName();

    if(vColumn.size() == vColumn2.size())
    {
      htFisherOutput = evalFisher(vColumn,vColumn2, nameColumn1, nameColumn2);
      // A null table means Fisher flagged an error, so no result keys are set and the error branch
      // below runs instead.
      if (htFisherOutput !=null)
      {
        toFisherOutput.setResultValue("Name Variable First",nameColumn1);
        toFisherOutput.setResultValue("Name Variable Second",nameColumn2);
        toFisherOutput.setResultValue("dSize",htFisherOutput.get("dSize"));
        toFisherOutput.setResultValue("dPValueBilateral",htFisherOutput.get("dPValueBilateral"));
        toFisherOutput.setResultValue("dPValueUnilateralIzquierda",htFisherOutput.get("dPValueUnilateralIzquierda"));
        toFisherOutput.setResultValue("dPValueUnilateralDerecha",htFisherOutput.get("dPValueUnilateralDerecha"));
      }
      else
      {
        LanguageSpecificManager lsm = new LanguageSpecificManager();
        String strMessage = lsm.getLiteral("errorexpectedtwocategories");
        toFisherOutput.errorOcurred(strMessage);
      }

    }
    return toFisherOutput;

  }

  public Hashtable evalFisher(Vector vColumn, Vector vColumn2, String nombreVar1, String nombreVar2)
  {
    double dFisherValues[] = new double[3];
    String strColumn[] = new String[vColumn.size()];
    String strColumn2[] = new String[vColumn2.size()];
    Hashtable htFisher = new Hashtable();

    // The loop indexes both columns by the first one's size, so it relies on solve having checked
    // that the sizes match; a shorter second column would make elementAt throw
    // ArrayIndexOutOfBoundsException.
    for (int i = 0; i< vColumn.size(); i++)
    {
      strColumn[i] = vColumn.elementAt(i).toString();
      strColumn2[i] = vColumn2.elementAt(i).toString();
    }

    Fisher fsh = new Fisher(strColumn,strColumn2, nombreVar1, nombreVar2);
    if (fsh.getError())
    {
      return null;
    }
    htFisher.put("dSize", new Integer(strColumn.length));
    htFisher.put("dPValueUnilateralIzquierda", new Double(fsh.dPValueUnilateralIzquierda));
    htFisher.put("dPValueUnilateralDerecha", new Double(fsh.dPValueUnilateralDerecha));
    htFisher.put("dPValueBilateral", new Double(fsh.dPValueBilateral));
    return htFisher;
   }
}
