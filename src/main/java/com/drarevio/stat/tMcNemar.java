/*
 * Runs McNemar's test on two paired categorical columns. solve reads the first and second paired
 * variables. evalMcNemar converts each value to its string form, builds a McNemar object, and
 * collects the sample size, the Z statistic and its p-value. solve copies those three values into
 * the output. Unlike tFisher, no error state is checked. Unequal column lengths leave the output
 * empty.
 */
package com.drarevio.stat;

import java.util.Hashtable;
import java.util.Vector;

public class tMcNemar
{
  public TechniqueOutput solve(TechniqueInput tiInput)
  {
    TechniqueOutput toMcNemarOutput = new TechniqueOutput();
    Hashtable htMcNemarOutput = new Hashtable();
    Vector vColumn = null;
    String nameColumn1 = null;
    Vector vColumn2 = null;
    String nameColumn2 = null;

    vColumn = tiInput.getVariables().getSingleVariable("1ª Variable Pareada").getVariableValues();
    nameColumn1 = tiInput.getVariables().getSingleVariable("1ª Variable Pareada").getVariableName();
    vColumn2 = tiInput.getVariables().getSingleVariable("2ª Variable Pareada").getVariableValues();
    nameColumn2 = tiInput.getVariables().getSingleVariable("2ª Variable Pareada").getVariableName();

    if(vColumn.size() == vColumn2.size())
    {
      htMcNemarOutput = evalMcNemar(vColumn,vColumn2, nameColumn1, nameColumn2);
      toMcNemarOutput.setResultValue("dSize",htMcNemarOutput.get("dSize"));
      toMcNemarOutput.setResultValue("dStatZ",htMcNemarOutput.get("dStatZ"));
      toMcNemarOutput.setResultValue("dPValue",htMcNemarOutput.get("dPValue"));
    }

    return toMcNemarOutput;

  }

  public Hashtable evalMcNemar(Vector vColumn, Vector vColumn2, String nombreVar1, String nombreVar2)
  {
    double dMcNemarValues[] = new double[3];
    String strColumn[] = new String[vColumn.size()];
    String strColumn2[] = new String[vColumn2.size()];
    Hashtable htMcNemar = new Hashtable();

    // Both columns are read by the first one's size, and solve's size check is what keeps the
    // second column's indexes in range.
    for (int i = 0; i< vColumn.size(); i++)
    {
      strColumn[i] = vColumn.elementAt(i).toString();
      strColumn2[i] = vColumn2.elementAt(i).toString();
    }

    McNemar mn = new McNemar(strColumn,strColumn2, nombreVar1, nombreVar2);
    // dSize is the number of pairs, which is the length of either column.
    htMcNemar.put("dSize", new Integer(strColumn.length));
    htMcNemar.put("dStatZ", new Double(mn.dStatZ));
    htMcNemar.put("dPValue", new Double(mn.dPValue));
    return htMcNemar;
   }
}
