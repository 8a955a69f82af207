/*
 * Fits a simple regression of a response column on an explanatory column and gathers every
 * statistic into one table. evaltModelo unboxes both Vectors of Double into double arrays and
 * builds a RegLineal with the model option. It stores the coefficients, standard errors,
 * correlations, t and p values, analysis-of-variance sums and lack-of-fit figures under fixed
 * keys. solve reads the two variables and the "Opcion" option from a TechniqueInput and copies all
 * those keys into a TechniqueOutput. tAnaModelo, tDescModelo and tModeloTrans call evaltModelo
 * directly and pick out the keys they need.
 */
package com.drarevio.stat;

import java.util.Hashtable;
import java.util.Vector;

public class tModelo
{
  public TechniqueOutput solve(TechniqueInput tiInput)
  {
    TechniqueOutput totModeloOutput = new TechniqueOutput();

    Vector vColumn1= null;
    String strName = null;

    Vector vColumn2 = null;
    String strName2 = null;

    Integer iOption = null;

    vColumn1 = tiInput.getVariables().getSingleVariable("Variable Respuesta").getVariableValues();
    strName = tiInput.getVariables().getSingleVariable("Variable Respuesta").getVariableName();

    vColumn2 = tiInput.getVariables().getSingleVariable("Variable Explicativa").getVariableValues();
    strName2 = tiInput.getVariables().getSingleVariable("Variable Explicativa").getVariableName();

    // The option must be an Integer, or this cast throws ClassCastException.
    iOption = (Integer) tiInput.getOptionValue("Opcion");

    // Columns of different length skip the fit entirely and return an output with no results and
    // no error.
    if(vColumn1.size() == vColumn2.size())
    {
      Hashtable htModeloOutput = evaltModelo(vColumn1, vColumn2, strName, strName2, iOption);
      totModeloOutput.setResultValue("iCasos",htModeloOutput.get("iCasos"));
      totModeloOutput.setResultValue("strModelo", htModeloOutput.get("strModelo"));
      totModeloOutput.setResultValue("strEcuacion", htModeloOutput.get("strEcuacion"));
      totModeloOutput.setResultValue("dCoefOrdenada", htModeloOutput.get("dCoefOrdenada"));
      totModeloOutput.setResultValue("dCoefPendiente", htModeloOutput.get("dCoefPendiente"));
      totModeloOutput.setResultValue("dEEOrdenada", htModeloOutput.get("dEEOrdenada"));
      totModeloOutput.setResultValue("dEEPendiente", htModeloOutput.get("dEEPendiente"));
      totModeloOutput.setResultValue("dRPearson", htModeloOutput.get("dRPearson"));
      totModeloOutput.setResultValue("dR2", htModeloOutput.get("dR2"));
      totModeloOutput.setResultValue("dStdDev", htModeloOutput.get("dStdDev"));
      // The source key keeps the "dRhoSperman" spelling that evaltModelo writes.
      totModeloOutput.setResultValue("dRhoSpearman", htModeloOutput.get("dRhoSperman"));
      totModeloOutput.setResultValue("tValorRho", htModeloOutput.get("tValorRho"));
      totModeloOutput.setResultValue("pValorRho", htModeloOutput.get("pValorRho"));
      totModeloOutput.setResultValue("pValorPendiente", htModeloOutput.get("pValorPendiente"));
      totModeloOutput.setResultValue("tValorPendiente", htModeloOutput.get("tValorPendiente"));
      totModeloOutput.setResultValue("pValorOrdenada", htModeloOutput.get("pValorOrdenada"));
      totModeloOutput.setResultValue("tValorOrdenada", htModeloOutput.get("tValorOrdenada"));
      totModeloOutput.setResultValue("dSumaModelo", htModeloOutput.get("dSumaModelo"));
      totModeloOutput.setResultValue("dSumaResidual", htModeloOutput.get("dSumaResidual"));
      totModeloOutput.setResultValue("iGLModelo", htModeloOutput.get("iGLModelo"));
      totModeloOutput.setResultValue("iGLResidual", htModeloOutput.get("iGLResidual"));
      totModeloOutput.setResultValue("dCuadModelo", htModeloOutput.get("dCuadModelo"));
      totModeloOutput.setResultValue("dCuadResidual", htModeloOutput.get("dCuadResidual"));
      totModeloOutput.setResultValue("dFValorModelo", htModeloOutput.get("dFValorModelo"));
      totModeloOutput.setResultValue("dPValorModelo", htModeloOutput.get("dPValorModelo"));
      totModeloOutput.setResultValue("dTotalSuma", htModeloOutput.get("dTotalSuma"));
      totModeloOutput.setResultValue("iTotalGL", htModeloOutput.get("iTotalGL"));
      totModeloOutput.setResultValue("dAjusteCuad", htModeloOutput.get("dAjusteCuad"));
      totModeloOutput.setResultValue("dErrorCuad", htModeloOutput.get("dErrorCuad"));
      totModeloOutput.setResultValue("dAjusteSumaCuad", htModeloOutput.get("dAjusteSumaCuad"));
      totModeloOutput.setResultValue("dErrorSumaCuad", htModeloOutput.get("dErrorSumaCuad"));
      totModeloOutput.setResultValue("dAjusteGL", htModeloOutput.get("dAjusteGL"));
      totModeloOutput.setResultValue("dErrorGL", htModeloOutput.get("dErrorGL"));
      totModeloOutput.setResultValue("dAjusteFValor", htModeloOutput.get("dAjusteFValor"));
      totModeloOutput.setResultValue("dAjustePValor", htModeloOutput.get("dAjustePValor"));

    }
    return totModeloOutput;
  }

  /**
   * Expects both Vectors to hold Double values and vColumn2 to be at least as long as vColumn1.
   * Any other element type throws ClassCastException, a null element throws NullPointerException
   * on doubleValue, and a shorter vColumn2 throws ArrayIndexOutOfBoundsException. Each call builds
   * and returns a new table.
   */
  public Hashtable evaltModelo(Vector vColumn1, Vector vColumn2, String strName1, String strName2,
                               Integer iOption)
  {
    Hashtable htModeloOutput = new Hashtable();

    // dColumnData only serves as a scratch slot for the cast: each entry is overwritten by the
    // second column's value, and only the two primitive arrays are used afterwards.
    Double[] dColumnData = new Double[vColumn1.size()];
    double[] dColumn1 = new double[vColumn1.size()];
    double[] dColumn2 = new double[vColumn2.size()];
    for (int i = 0; i < vColumn1.size(); i++)
    {
      dColumnData[i] = (Double) vColumn1.elementAt(i);
      dColumn1[i] = dColumnData[i].doubleValue();

      dColumnData[i] = (Double) vColumn2.elementAt(i);
      dColumn2[i] = dColumnData[i].doubleValue();
    }

    // strName1.toString() throws NullPointerException if the response variable has no name.
    RegLineal rl = new RegLineal(dColumn1, dColumn2,strName1.toString(),strName2.toString(),iOption);
    htModeloOutput.put("iCasos", new Integer(dColumn1.length));
    htModeloOutput.put("strModelo", new String(rl.getModelo()));
    htModeloOutput.put("strEcuacion", new String(rl.getEcuacion()));
    htModeloOutput.put("dCoefOrdenada", new Double(rl.getA()));
    htModeloOutput.put("dCoefPendiente", new Double(rl.getB()));
    htModeloOutput.put("dEEOrdenada", new Double(rl.getErrorA()));
    htModeloOutput.put("dEEPendiente", new Double(rl.getErrorB()));
    htModeloOutput.put("dRPearson", new Double(rl.getR()));
    // RegLineal's R² is a fraction and is stored as a percentage, so 0.85 becomes 85.0.
    htModeloOutput.put("dR2", new Double(rl.getR2()* 100));
    htModeloOutput.put("dStdDev", new Double(rl.getStdDev()));
    htModeloOutput.put("dRhoSperman", new Double(rl.getRhoSpearman()));
    htModeloOutput.put("tValorRho", new Double(rl.getRhoSpearmanTValor()));
    htModeloOutput.put("pValorRho", new Double(rl.getRhoSpearmanPValor()));
    htModeloOutput.put("tValorPendiente",new Double(rl.getTValorPendiente()));
    htModeloOutput.put("tValorOrdenada",new Double(rl.getTValorOrdenada()));
    htModeloOutput.put("pValorOrdenada",new Double(rl.getPValorOrdenada()));
    htModeloOutput.put("pValorPendiente",new Double(rl.getPValorPendiente()));

    htModeloOutput.put("dSumaModelo",new Double(rl.getSumaCuadModelo()));
    htModeloOutput.put("dSumaResidual",new Double(rl.getSumaCuadResidual()));
    // Simple regression has one model degree of freedom for the slope, and the residual keeps n −
    // 2 after the intercept and slope are estimated; with 10 cases that gives 1 and 8.
    htModeloOutput.put("iGLModelo", new Integer(1));
    htModeloOutput.put("iGLResidual", new Integer(dColumn1.length-2));
    htModeloOutput.put("dCuadModelo", new Double(rl.getCuadMedModelo()));
    htModeloOutput.put("dCuadResidual", new Double(rl.getCuadMedResidual()));
    htModeloOutput.put("dFValorModelo", new Double(rl.getFValorModelo()));
    htModeloOutput.put("dPValorModelo", new Double(rl.getPValorModelo()));
    // The total sum of squares is built here as model plus residual rather than read from
    // RegLineal, so it always equals their sum.
    htModeloOutput.put("dTotalSuma", new Double(rl.getSumaCuadModelo() + rl.getSumaCuadResidual()));
    // Total degrees of freedom are model plus residual, 1 + (n − 2) = n − 1, so 10 cases give 9.
    htModeloOutput.put("iTotalGL", new Integer(1 + dColumn1.length-2));

    // The lack-of-fit getters are numbered: 1 is the sum of squares, 2 the degrees of freedom and
    // 3 the mean square, and the error getters follow the same numbering; getFalta2, like
    // getError2, gives the pure-error degrees of freedom, so the lack-of-fit ones are n − 2 minus
    // it. These degrees of freedom are stored as Doubles, unlike iGLModelo.
    htModeloOutput.put("dAjusteCuad",new Double(rl.getFalta3()));
    htModeloOutput.put("dErrorCuad",new Double(rl.getError3()));
    htModeloOutput.put("dAjusteSumaCuad",new Double(rl.getFalta1()));
    htModeloOutput.put("dErrorSumaCuad",new Double(rl.getError1()));
    // With 10 cases and 3 pure-error degrees of freedom from getFalta2, lack of fit gets 10 − 2 −
    // 3 = 5.
    htModeloOutput.put("dAjusteGL",new Double(dColumn1.length-2-rl.getFalta2()));
    htModeloOutput.put("dErrorGL",new Double(rl.getError2()));
    htModeloOutput.put("dAjusteFValor",new Double(rl.getFValorFaltaAjuste()));
    htModeloOutput.put("dAjustePValor",new Double(rl.getPValorFaltaAjuste()));

    // Every key is put on each call, so callers' lookups by these names always find a value.
    return htModeloOutput;
  }
}
