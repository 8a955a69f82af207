/*
 * Runs a Mantel-Haenszel analysis on a table of strata and returns its results as text tables and
 * keyed values. solve drives a fixed order: getParameters loads the TABLEDATA matrix and degrees
 * of freedom into fields, setRRmh and setORmh compute per-row and pooled results through one
 * ManselHaenszel instance, and setOutput formats those results. Each step reads fields filled by
 * the step before it, so the steps cannot be reordered or called alone. The TechniqueOutput made
 * in the constructor is the object every solve call fills and returns.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.VariableTableData;

import java.util.Vector;

/**
 * <p>Title: Mantel-Haenszel</p>
*/
public class TechniqueMantelHaenszel2 implements ITechnique
{
  /**
   * Copied from the input in getParameters and written back onto the output so the result carries
   * the same identity.
   */
  private String strTechniqueName = null;
  private String strTechniqueClassName = null;

  /**
   * One inner Vector of doubles per matrix row, and each row is treated as one stratum; it is the
   * source for both the per-row and the pooled models.
   */
  private Vector vtrDblDatas = null;

  // intermedios
  private Vector vtrResultEtiqiRRmh = null;
  /**
   * Pooled RR result vector, read by position: index 1 holds the pooled estimate, and indexes 0
   * and 6 are Integers while the others are Doubles.
   */
  private Vector vtrGlobalRRmh = null;
  private Vector vtrResultEtiqiORmh = null;
  private Vector vtrGlobalORmh = null;

  // salida
  private TechniqueOutput toOutput = null;
  /**
   * Created fresh in each solve call and shared by the RR and OR computations.
   */
  private ManselHaenszel manselhaens = null;

  private double dblRRmhGlobal = 0.0;
  private double dblTestChiSquareRRmh = 0.0;
  private double dblPvalueRRmh = 0.0;

  private double dblORmhGlobal = 0.0;
  private double dblTestChiSquareORmh = 0.0;
  private double dblPvalueORmh = 0.0;

  /**
   * Passed to every setModelRR/setModelOR call as a percentage; the interval headers print 95 as a
   * literal rather than reading this field.
   */
  private double dblAlpha = 95.;
  /**
   * Degrees of freedom for both p-values: the number of strata minus one, but never below one when
   * strata exist.
   */
  private int intGL = 0;

  private VariableTableData vtdData = null;

  /**
  * Constructor
  */
  public TechniqueMantelHaenszel2()
  {
    // Creando un output
    toOutput = new TechniqueOutput();
  }

  /**
  * Funcion que se pueden obtener los parametros necesario para la tecnica
  * @param _tiInput dataset de entrada (DObject)
  */
  private boolean getParameters(TechniqueInput _tiInput)
  {
    Vector vtrEtiquetai = null;
    vtrDblDatas = new Vector();

    strTechniqueClassName = _tiInput.getTechniqueClassName();
    strTechniqueName = _tiInput.getTechniqueName();

    // The cast assumes the input variables hold a VariableTableData under the key TABLEDATA.
    vtdData = (VariableTableData)(_tiInput.getVariables().getValue("TABLEDATA"));
    vtrDblDatas = vtdData.tableValues.getMatrixVectorOfVectorOfDoubles();

    intGL = vtrDblDatas.size();

     // Example: 3 strata give 2 degrees of freedom; a single stratum keeps 1, and an empty matrix
     // leaves 0.
     if (intGL > 1)
         intGL--;

    // Always reports success, so solve always goes on to compute.
    return true;

  }

  /**
   * Funcion para configurar la salida
   */
  private void setOutput()
  {
    Vector vtrDataRow = new Vector();
    Vector vtrTotalData = new Vector();
    Vector vtrEtiqi = null;
    String strTotalResults = null;
    String strIC = null;

    TextTableConversion ttcTotalResults = null;


    // Etiquetas de los resultados
    toOutput.setTechniqueClassName(strTechniqueClassName);
    toOutput.setTechniqueName(strTechniqueName);


    vtrDataRow.clear();
    
    // The header has nine columns: the row label followed by the eight values of each result
    // vector.
    vtrDataRow.addElement(new String( LanguageSpecificManager.getLiteral("tableCape")));
    vtrDataRow.addElement(new String( LanguageSpecificManager.getLiteral("tableN")));
    vtrDataRow.addElement(new String( LanguageSpecificManager.getLiteral("tableRR")));
    vtrDataRow.addElement(new String( LanguageSpecificManager.getLiteral("tableEELnRR")));

    // Confidence-interval label prefix, e.g. the tableIC literal followed by "95%", reused for
    // both bound columns of both tables.
    strIC = LanguageSpecificManager.getLiteral("tableIC") + 95 + "%";

    vtrDataRow.addElement(new String(strIC + LanguageSpecificManager.getLiteral("tableinf")));
    vtrDataRow.addElement(new String(strIC + LanguageSpecificManager.getLiteral("tablesup")));
    vtrDataRow.addElement(new String( LanguageSpecificManager.getLiteral("tableChi2")));
    vtrDataRow.addElement(new String( LanguageSpecificManager.getLiteral("tableGL")));
    vtrDataRow.addElement(new String( LanguageSpecificManager.getLiteral("tablePvalue")));
    // A clone is stored because vtrDataRow is cleared and refilled; storing it directly would
    // leave every row pointing at the same emptied vector.
    vtrTotalData.addElement(vtrDataRow.clone());
    vtrDataRow.clear();

    // A one-cell row that the table renderer shows as a separator.
    vtrDataRow.addElement(new String("-"));
    vtrTotalData.addElement(vtrDataRow.clone());
    vtrDataRow.clear();

    // One row per stratum, labelled "Nivel 1", "Nivel 2", and so on, in matrix order.
    for (int i=0; i<vtrResultEtiqiRRmh.size(); i++)
    {
      vtrEtiqi = (Vector)vtrResultEtiqiRRmh.get(i);

      vtrDataRow.addElement(new String(String.valueOf("Nivel " + (i + 1))));
      for (int j = 0; j < vtrEtiqi.size(); j++)
      {
        // Positions 0 and 6 of each result vector hold Integers (under the N and GL headers) and
        // are printed as whole numbers; every other position is a Double formatted by
        // Misc.toString with precision 4.
        if ((j == 0) || (j == 6))
          vtrDataRow.addElement(String.valueOf(((Integer)vtrEtiqi.get(j)).intValue()));
        else
          vtrDataRow.addElement(Misc.toString(((Double)vtrEtiqi.get(j)).doubleValue(), 4));
      }
      vtrTotalData.addElement(vtrDataRow.clone());
      vtrDataRow.clear();
    }
    vtrDataRow.addElement("-");
    vtrTotalData.addElement(vtrDataRow.clone());
    vtrDataRow.clear();

    // The pooled row follows the same Integer/Double layout as the per-stratum rows.
    vtrDataRow.addElement(new String( LanguageSpecificManager.getLiteral("tableGlobal")));
    for (int i = 0; i < vtrGlobalRRmh.size(); i++)
    {
      if ((i == 0) || (i == 6))
        vtrDataRow.addElement(String.valueOf(((Integer)vtrGlobalRRmh.get(i)).intValue()));
      else
        vtrDataRow.addElement(Misc.toString(((Double)vtrGlobalRRmh.get(i)).doubleValue(), 4));
    }
    vtrTotalData.addElement(vtrDataRow.clone());


    // Salida final
    ttcTotalResults = new TextTableConversion((Vector)vtrTotalData.clone());
    // Rendered text table for display; the clone passed to TextTableConversion keeps the rendered
    // data apart from vtrTotalData, which is cleared below.
    strTotalResults = ttcTotalResults.getTable();
    toOutput.setResultValue("totalresultsRRmh", strTotalResults);
    // The row vectors themselves are also published, for callers that need the cells rather than
    // formatted text.
    toOutput.setResultValue("Vector totalresults RR", (Vector)vtrTotalData.clone());

    toOutput.setResultValue("ChiSquare Browslow-Day RR", Misc.toString(dblTestChiSquareRRmh, 4));
    // The same degrees of freedom apply to both the RR and OR tests, so it is published once.
    toOutput.setResultValue("GL", new Integer(intGL));
    toOutput.setResultValue("pvalueRR", Misc.toString(dblPvalueRRmh, 4));


    // OR MH

    vtrTotalData.clear();
    // vtrTotalData is reused for the OR table; the RR output holds clones, so clearing here does
    // not affect it.
    vtrDataRow.clear();
    vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableCape")));
    vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableN")));
    vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableRR")));
    vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableEELnRR")));
    vtrDataRow.addElement(new String(strIC + LanguageSpecificManager.getLiteral("tableinf")));
    vtrDataRow.addElement(new String(strIC + LanguageSpecificManager.getLiteral("tablesup")));
    vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableChi2")));
    vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableGL")));
    vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tablePvalue")));
    vtrTotalData.addElement(vtrDataRow.clone());
    vtrDataRow.clear();

    vtrDataRow.addElement(new String("-"));
    vtrTotalData.addElement(vtrDataRow.clone());
    vtrDataRow.clear();

    for (int i=0; i<vtrResultEtiqiORmh.size(); i++)
    {
      vtrEtiqi = (Vector)vtrResultEtiqiORmh.get(i);

      vtrDataRow.addElement(new String(String.valueOf("Nivel " + (i + 1))));
      for (int j = 0; j < vtrEtiqi.size(); j++)
      {
        if ((j == 0) || (j == 6))
          vtrDataRow.addElement(String.valueOf(((Integer)vtrEtiqi.get(j)).intValue()));
        else
          vtrDataRow.addElement(Misc.toString(((Double)vtrEtiqi.get(j)).doubleValue(), 4));
      }
      vtrTotalData.addElement(vtrDataRow.clone());
      vtrDataRow.clear();
    }
    vtrDataRow.addElement("-");
    vtrTotalData.addElement(vtrDataRow.clone());
    vtrDataRow.clear();

    vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableGlobal")));
    for (int i = 0; i < vtrGlobalRRmh.size(); i++)
    {
      if ((i == 0) || (i == 6))
        vtrDataRow.addElement(String.valueOf(((Integer)vtrGlobalORmh.get(i)).intValue()));
      else
        vtrDataRow.addElement(Misc.toString(((Double)vtrGlobalORmh.get(i)).doubleValue(), 4));
    }
    vtrTotalData.addElement(vtrDataRow.clone());


    // Salida final
    ttcTotalResults = new TextTableConversion((Vector)vtrTotalData.clone());
    // Same rendering and publishing as for RR, under OR keys.
    strTotalResults = ttcTotalResults.getTable();
    toOutput.setResultValue("totalresultsORmh", strTotalResults);
    toOutput.setResultValue("Vector totalresults OR", (Vector)vtrTotalData.clone());

    toOutput.setResultValue("ChiSquare Browslow-Day OR", Misc.toString(dblTestChiSquareORmh, 4));
    toOutput.setResultValue("pvalueOR", Misc.toString(dblPvalueORmh, 4));

  }

  /***** public methods ****************************************************************************/
  /**
   * Funcion para resolver la tecnica
   * @param tiInput Dataset de entrada con los datos
   */
  public TechniqueOutput solve(TechniqueInput tiInput)
  {
    // The calls run in this fixed order because setOutput reads the vectors that setRRmh and
    // setORmh fill.
    if (getParameters(tiInput)) {
      // instance
      manselhaens = new ManselHaenszel();

      // RRmh
      setRRmh();

      // ORmh
      setORmh();

      // etqiquetas de la salida
      setOutput();
    }
    // Returns the same instance on every call, overwritten by the newest run.
    return toOutput;
  }
  
  /***** RRmh methods ******************************************************************************/
  /**
   * Funcion para obtener el resultado para RRmh
   */
  private void setRRmh()
  {

    Vector vtrData = null;
    vtrData = new Vector();

    // Rebuilt on each call, so repeated solve calls do not accumulate rows.
    vtrResultEtiqiRRmh = new Vector();
    //Realizamos el calculo de RRmh por cada una de las tablas 2x2.
    for (int i = 0; i < vtrDblDatas.size(); i++)
    {
      // Wraps a single stratum in its own one-element list so setModelRR sees just that stratum,
      // which gives that stratum's own estimate.
      vtrData.add((Vector)vtrDblDatas.get(i));
      vtrResultEtiqiRRmh.add(manselhaens.setModelRR(vtrData, dblAlpha));
      // Cleared so that the next iteration again passes exactly one stratum.
      vtrData.clear();
    }

    //Obtenemos el vector de resultados de RR_mh_Global
    vtrGlobalRRmh = manselhaens.setModelRR(vtrDblDatas, dblAlpha);
    // Index 1 of the pooled vector is the pooled estimate, which feeds the homogeneity test below.
    dblRRmhGlobal = ((Double)vtrGlobalRRmh.get(1)).doubleValue();

    // The true flag selects the RR form of the global test; setORmh passes false for the OR form.
    dblTestChiSquareRRmh = manselhaens.setX2Global(vtrDblDatas, dblRRmhGlobal, true);
    // The p-value comes from Distributions.Chi2UnilatRight using intGL as the degrees of freedom,
    // e.g. 2 for three strata.
    dblPvalueRRmh = Distributions.Chi2UnilatRight(dblTestChiSquareRRmh, intGL);


  }
  /***** ORmh methods ******************************************************************************/
  /**
   * Funcion para obtener el resultado para ORmh
   */
  private void setORmh()
  {
    Vector vtrData = null;
    vtrData = new Vector();

    // Built the same way as the RR results: one single-stratum call per row, then one call over
    // all rows.
    vtrResultEtiqiORmh = new Vector();
    //Realizamos el calculo de ORmh por cada una de las tablas 2x2.
    for (int i = 0; i < vtrDblDatas.size(); i++)
    {
      vtrData.add((Vector)vtrDblDatas.get(i));
      vtrResultEtiqiORmh.add(manselhaens.setModelOR(vtrData, dblAlpha));
      vtrData.clear();
    }

    //Obtenemos el vector de resultados de ORmh_Global
    vtrGlobalORmh = manselhaens.setModelOR(vtrDblDatas, dblAlpha);
    // As for RR, index 1 holds the pooled estimate that the global test is checked against.
    dblORmhGlobal = ((Double)vtrGlobalORmh.get(1)).doubleValue();
    dblTestChiSquareORmh = manselhaens.setX2Global(vtrDblDatas, dblORmhGlobal, false);
    // Uses the same intGL as the RR test, since both tests are over the same strata.
    dblPvalueORmh = Distributions.Chi2UnilatRight(dblTestChiSquareORmh, intGL);

  }
}
