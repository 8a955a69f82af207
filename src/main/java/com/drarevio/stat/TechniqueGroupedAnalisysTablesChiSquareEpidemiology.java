/*
 * Computes relative risks and odds ratios, each with a confidence interval, for a 2x2 crosstab
 * supplied as the TABLEDATA variable. solve first runs getParameters. That call reads the table,
 * fills the shared count matrix and total_pares through sumAllValuesInTable, and validates the
 * Alpha option. Only if it succeeds does getEpidemiologia derive the marginals, apply a 0.5
 * correction when any cell is zero, and compute the estimates. Results and errors go into the
 * single TechniqueOutput held by the instance, and the estimates are stored as two text tables
 * under totalresults1 and totalresults2.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.VariableTableData;

import java.util.Vector;

/**
 * Class that defines Epidemiology for Crosstab File Table Data
 *
 */
public class TechniqueGroupedAnalisysTablesChiSquareEpidemiology implements ITechnique {

  /**
   * Created once in the constructor and returned by every solve call on this instance, so results
   * and errors from all runs land on the same object.
   */
  private TechniqueOutput toOutput = null;
  // The following attributes are technique interface parameters, input var-
  // iables, that will be read in the method 'getParameters'.
  private String strTechniqueClassName = "";
  private String strTechniqueName = "";
  private Vector vtrDataRows = null;
  private String strNameDataRows = "";
  private Vector vtrDataColumns = null;
  private String strNameDataColumns = "";
  // For total and size for rows and columns
  int fil_aux = 0, col_aux = 0, celdas_aux = 0;
  /**
   * Cell frequencies, filled by sumAllValuesInTable with the first index running over NUMCOLS;
   * getEpidemiologia reads the first index as the row, and both sizes are 2 by the time it does.
   */
  double count[][];
  double row_count[];
  double col_count[];
  /**
   * Grand total of the cells from sumAllValuesInTable, or -1 when a cell fails to parse; raised by
   * 2 when the zero-cell correction adds 0.5 to each of the four cells.
   */
  double total_pares;
  private VariableTableData vtdData = null;
  // The following attributes are technique necessary parameters
  double alpha = 5;

  /**
   * Class's constructor.
   */
  public TechniqueGroupedAnalisysTablesChiSquareEpidemiology() {
    toOutput = new TechniqueOutput();
  }

  /**
   * Gets parameters and configuration of the technique, then calculates the results.
   *
   */
  public TechniqueOutput solve(TechniqueInput tiInput) {

    // Gets parameters and configuration of the technique.
    if (getParameters(tiInput)) {
      // Runs only after getParameters has filled count and total_pares and accepted alpha; before
      // that vtdData is still null.
      getEpidemiologia();
    }
    return toOutput;
  }

  /**
   * Calculates the results
   */
  public String getEpidemiologia() {

    String sal = "";

    // Generating final result

    toOutput.setResultValue("Name Variable First", "XXX");
    toOutput.setResultValue("Name Variable Second", "XXX");
    // Reported before the zero-cell correction, so the case count is the raw table sum, not the
    // corrected total.
    toOutput.setResultValue("Number of Cases", new Integer((int) total_pares));
    row_count = new double[vtdData.tableValues.NUMROWS];
    col_count = new double[vtdData.tableValues.NUMCOLS];

    fil_aux = vtdData.tableValues.NUMROWS;
    col_aux = vtdData.tableValues.NUMCOLS;
    celdas_aux = fil_aux * col_aux;

    // Only a 2x2 table gets past this point. The check runs before the marginals are filled in.
    if (col_count.length != 2 || row_count.length != 2) {
      // The message tells the user both variables must be dichotomous; the method then returns an
      // empty string and leaves the estimates unset.
      toOutput.errorOcurred(
          "Para que aparezcan estos resultados las dos variables \ntienen que ser dicotomicas");
      return sal;
    }

    // Row and column marginals; with cells a=10, b=20 in row 0 and c=5, d=15 in row 1, the rows
    // total 30 and 20 and the columns 15 and 35.
    for (int i = 0; i < fil_aux; i++) {
      row_count[i] = 0;

      for (int j = 0; j < col_aux; j++) {
        row_count[i] = row_count[i] + count[i][j];
      }
    }

    for (int j = 0; j < col_aux; j++) {
      col_count[j] = 0;

      for (int i = 0; i < fil_aux; i++) {
        col_count[j] = col_count[j] + count[i][j];
      }
    }

    //If a cell has 0, we correct it by 0.5

    boolean correccion = false;

    // A single zero cell is enough to correct the whole table, since a zero would make a ratio or
    // a 1/count term infinite.
    for (int i = 0; i < row_count.length; i++) {
      for (int j = 0; j < col_count.length; j++) {
        if (count[i][j] == 0) {
          correccion = true;
        }
      }
    }

    // Adds 0.5 to every cell and 1 to each marginal, which keeps the marginals equal to the cell
    // sums: cells 0, 4, 6, 10 become 0.5, 4.5, 6.5, 10.5, and row totals 4 and 16 become 5 and 17.
    if (correccion) {
      for (int i = 0; i < row_count.length; i++) {
        for (int j = 0; j < col_count.length; j++) {
          count[i][j] = count[i][j] + 0.5;
        }
      }

      for (int i = 0; i < row_count.length; i++) {
        row_count[i] = row_count[i] + 1;
      }

      for (int i = 0; i < col_count.length; i++) {
        col_count[i] = col_count[i] + 1;
      }

      total_pares = total_pares + 2;
    }
    //With exposure in the column and solution on the rows.

    double RR[] = new double[4], EELnRR[] = new double[4], RRICInf[] = new double[4],
           RRICSup[] = new double[4];
    double OR[] = new double[4], EELnOR[] = new double[4], ORICInf[] = new double[4],
           ORICSup[] = new double[4];

    //For the relatives risks
    RR[0] = count[0][0] * row_count[1] / (count[1][0] * row_count[0]);
    // Each RR divides the risk in one row by the same-column risk in the other row, using row
    // totals as denominators. RR[0] is (a/n1)/(c/n2), so a=10, n1=30, c=5, n2=20 give 1.3333.
    // RR[1] is the reciprocal of RR[0], as RR[3] is of RR[2].
    RR[1] = count[1][0] * row_count[0] / (count[0][0] * row_count[1]);
    RR[2] = count[0][1] * row_count[1] / (count[1][1] * row_count[0]);
    RR[3] = count[1][1] * row_count[0] / (count[0][1] * row_count[1]);

    //Standard Error
    EELnRR[0] = Math.sqrt(1 / count[0][0] - 1 / row_count[0] + 1 / count[1][0] - 1 / row_count[1]);
    // The standard error of ln RR is sqrt(1/x - 1/rowTotal + 1/y - 1/otherRowTotal); for the
    // example RR[0] it is sqrt(0.1-0.0333+0.2-0.05)=0.4655, and reciprocal pairs share the same
    // value.
    EELnRR[1] = Math.sqrt(1 / count[1][0] - 1 / row_count[0] + 1 / count[0][0] - 1 / row_count[1]);
    EELnRR[2] = Math.sqrt(1 / count[0][1] - 1 / row_count[0] + 1 / count[1][1] - 1 / row_count[1]);
    EELnRR[3] = Math.sqrt(1 / count[1][1] - 1 / row_count[0] + 1 / count[0][1] - 1 / row_count[1]);

    //Confidence intervals
    RRICInf[0] = Math.exp(Math.log(RR[0]) - Distributions.invNormalBilat(alpha / 100) * EELnRR[0]);
    // Bounds are exp(ln RR minus or plus z times SE), with z from Distributions.invNormalBilat for
    // alpha/100, so alpha 5 passes 0.05. Working on the log scale keeps both bounds positive and
    // makes a reciprocal's interval the reciprocal of the interval.
    RRICInf[1] = Math.exp(Math.log(RR[1]) - Distributions.invNormalBilat(alpha / 100) * EELnRR[1]);
    RRICInf[2] = Math.exp(Math.log(RR[2]) - Distributions.invNormalBilat(alpha / 100) * EELnRR[2]);
    RRICInf[3] = Math.exp(Math.log(RR[3]) - Distributions.invNormalBilat(alpha / 100) * EELnRR[3]);

    RRICSup[0] = Math.exp(Math.log(RR[0]) + Distributions.invNormalBilat(alpha / 100) * EELnRR[0]);
    RRICSup[1] = Math.exp(Math.log(RR[1]) + Distributions.invNormalBilat(alpha / 100) * EELnRR[1]);
    RRICSup[2] = Math.exp(Math.log(RR[2]) + Distributions.invNormalBilat(alpha / 100) * EELnRR[2]);
    RRICSup[3] = Math.exp(Math.log(RR[3]) + Distributions.invNormalBilat(alpha / 100) * EELnRR[3]);

    //For odds ratio
    OR[0] = count[0][0] * count[1][1] / (count[0][1] * count[1][0]);
    // OR[0] is ad/(bc), 1.5 for the example cells. OR[1] and OR[2] both equal its reciprocal and
    // OR[3] equals OR[0], because the four orientations of a 2x2 table give only these two values.
    OR[1] = count[0][1] * count[1][0] / (count[0][0] * count[1][1]);
    OR[2] = count[1][0] * count[0][1] / (count[1][1] * count[0][0]);
    OR[3] = count[1][1] * count[0][0] / (count[0][1] * count[1][0]);

    //Standard Error
    EELnOR[0] = Math.sqrt(1 / count[0][0] + 1 / count[0][1] + 1 / count[1][0] + 1 / count[1][1]);
    // The log odds ratio has one standard error, sqrt(1/a+1/b+1/c+1/d), for every orientation; the
    // example gives sqrt(0.4167)=0.6455.
    EELnOR[1] = Math.sqrt(1 / count[0][0] + 1 / count[0][1] + 1 / count[1][0] + 1 / count[1][1]);
    EELnOR[2] = Math.sqrt(1 / count[0][0] + 1 / count[0][1] + 1 / count[1][0] + 1 / count[1][1]);
    EELnOR[3] = Math.sqrt(1 / count[0][0] + 1 / count[0][1] + 1 / count[1][0] + 1 / count[1][1]);

    //Confidence intervals
    ORICInf[0] = Math.exp(Math.log(OR[0]) - Distributions.invNormalBilat(alpha / 100) * EELnOR[0]);
    ORICInf[1] = Math.exp(Math.log(OR[1]) - Distributions.invNormalBilat(alpha / 100) * EELnOR[1]);
    ORICInf[2] = Math.exp(Math.log(OR[2]) - Distributions.invNormalBilat(alpha / 100) * EELnOR[2]);
    ORICInf[3] = Math.exp(Math.log(OR[3]) - Distributions.invNormalBilat(alpha / 100) * EELnOR[3]);

    ORICSup[0] = Math.exp(Math.log(OR[0]) + Distributions.invNormalBilat(alpha / 100) * EELnOR[0]);
    ORICSup[1] = Math.exp(Math.log(OR[1]) + Distributions.invNormalBilat(alpha / 100) * EELnOR[1]);
    ORICSup[2] = Math.exp(Math.log(OR[2]) + Distributions.invNormalBilat(alpha / 100) * EELnOR[2]);
    ORICSup[3] = Math.exp(Math.log(OR[3]) + Distributions.invNormalBilat(alpha / 100) * EELnOR[3]);

    // sal only gathers these heading lines; the tables themselves are delivered through toOutput.
    sal += "Asumiendo Exposicion en Columnas y Resolucion en Filas con: \n\n";

    Vector tabla = new Vector();
    Vector raya = new Vector();
    // A one-element "-" row, cloned after each header so the two tables hold separate copies.
    raya.addElement("-");

    Vector tit = new Vector();
    tit.addElement("Localización ");
    tit.addElement("RR ");
    tit.addElement("EE[LnRR] ");
    tit.addElement("IC" + Misc.toString((100 - alpha), 2) + "% inf ");
    tit.addElement("IC" + Misc.toString((100 - alpha), 2) + "% sup ");
    // The header row is added by reference, so it is refilled for the odds-ratio table only after
    // this table has been converted and stored.
    tabla.addElement(tit);
    tabla.addElement(raya.clone());

    Vector datos = new Vector();
    datos.addElement("(+,+) en la celda 1 ");
    datos.addElement(Misc.toString(RR[0], 4) + " ");
    datos.addElement(Misc.toString(EELnRR[0], 4) + " ");
    datos.addElement(Misc.toString(RRICInf[0], 4) + " ");
    datos.addElement(Misc.toString(RRICSup[0], 4) + " ");
    // Each data row is cloned before datos is cleared for the next cell; otherwise all four table
    // rows would be the same emptied vector.
    tabla.addElement(datos.clone());
    datos.removeAllElements();
    datos.addElement("(+,+) en la celda 2 ");
    datos.addElement(Misc.toString(RR[1], 4) + " ");
    datos.addElement(Misc.toString(EELnRR[1], 4) + " ");
    datos.addElement(Misc.toString(RRICInf[1], 4) + " ");
    datos.addElement(Misc.toString(RRICSup[1], 4) + " ");
    tabla.addElement(datos.clone());
    datos.removeAllElements();
    datos.addElement("(+,+) en la celda 3 ");
    datos.addElement(Misc.toString(RR[2], 4) + " ");
    datos.addElement(Misc.toString(EELnRR[2], 4) + " ");
    datos.addElement(Misc.toString(RRICInf[2], 4) + " ");
    datos.addElement(Misc.toString(RRICSup[2], 4) + " ");
    tabla.addElement(datos.clone());
    datos.removeAllElements();
    datos.addElement("(+,+) en la celda 4 ");
    datos.addElement(Misc.toString(RR[3], 4) + " ");
    datos.addElement(Misc.toString(EELnRR[3], 4) + " ");
    datos.addElement(Misc.toString(RRICInf[3], 4) + " ");
    datos.addElement(Misc.toString(RRICSup[3], 4) + " ");

    tabla.addElement(datos.clone());
    datos.removeAllElements();

    TextTableConversion tc1 = new TextTableConversion(tabla);

    // The text table is built and stored before tabla is cleared for reuse by the odds-ratio
    // table.
    toOutput.setResultValue("totalresults1", tc1.getTable());
    tabla.removeAllElements();

    sal += "Asumiendo Exposición en Columnas y Resolución en Filas con:\n\n";

    tit.removeAllElements();
    tit.addElement("Localización ");
    tit.addElement("OR ");
    tit.addElement("EE[LnOR] ");
    tit.addElement("IC" + Misc.toString((100 - alpha), 2) + "% inf ");
    tit.addElement("IC" + Misc.toString((100 - alpha), 2) + "% sup ");

    tabla.addElement(tit);
    tabla.addElement(raya.clone());
    datos.addElement("(+,+) en la celda 1 ");
    datos.addElement(Misc.toString(OR[0], 4) + " ");
    datos.addElement(Misc.toString(EELnOR[0], 4) + " ");
    datos.addElement(Misc.toString(ORICInf[0], 4) + " ");
    datos.addElement(Misc.toString(ORICSup[0], 4) + " ");
    tabla.addElement(datos.clone());
    datos.removeAllElements();
    datos.addElement("(+,+) en la celda 2 ");
    datos.addElement(Misc.toString(OR[1], 4) + " ");
    datos.addElement(Misc.toString(EELnOR[1], 4) + " ");
    datos.addElement(Misc.toString(ORICInf[1], 4) + " ");
    datos.addElement(Misc.toString(ORICSup[1], 4) + " ");
    tabla.addElement(datos.clone());
    datos.removeAllElements();
    datos.addElement("(+,+) en la celda 3 ");
    datos.addElement(Misc.toString(OR[2], 4) + " ");
    datos.addElement(Misc.toString(EELnOR[2], 4) + " ");
    datos.addElement(Misc.toString(ORICInf[2], 4) + " ");
    datos.addElement(Misc.toString(ORICSup[2], 4) + " ");
    tabla.addElement(datos.clone());
    datos.removeAllElements();
    datos.addElement("(+,+) en la celda 4 ");
    datos.addElement(Misc.toString(OR[3], 4) + " ");
    datos.addElement(Misc.toString(EELnOR[3], 4) + " ");
    datos.addElement(Misc.toString(ORICInf[3], 4) + " ");
    datos.addElement(Misc.toString(ORICSup[3], 4) + " ");
    tabla.addElement(datos.clone());
    datos.removeAllElements();

    TextTableConversion tc2 = new TextTableConversion(tabla);

    // Stored under its own key, so both tables are present in the output.
    toOutput.setResultValue("totalresults2", tc2.getTable());

    return sal;
  }

  /**
   * Gets parameters and configuration of the technique.
   *
   */
  private boolean getParameters(TechniqueInput input) {
    VariableInfo viData1 = null;
    VariableInfo viData2 = null;
    Object objElement = null;
    LanguageSpecificManager lsmManager = new LanguageSpecificManager();

    try {
      // Get main parameters of the technique.
      strTechniqueClassName = input.getTechniqueClassName();
      strTechniqueName = input.getTechniqueName();

      // A value of another type throws here. A null value fails in sumAllValuesInTable before its
      // inner try. Either way the outer catch reports the generic parameter error.
      vtdData = (VariableTableData) input.getVariables().getValue("TABLEDATA");

      // A value of -1 here means a cell could not be parsed, and the parameters are rejected.
      total_pares = sumAllValuesInTable();
      if (total_pares == -1) {
        toOutput.errorOcurred(lsmManager.getLiteral("errorInGetParameters"));
        return false;
      }

      try {
        // Only a Double option is read; a missing option or one of any other type falls back to 5.
        if (input.getOptionValue("Alpha") instanceof Double) {
          alpha = ((Double) input.getOptionValue("Alpha")).doubleValue();
        } else {
          alpha = 5;
        }
      } catch (Exception ex) {
        toOutput.errorOcurred(
            "El valor de Alfa no es correcto");
        return false;
      }

      // Alpha is a percentage, so it must lie strictly between 0 and 100; it becomes alpha/100 for
      // the normal factor and 100-alpha in the interval headings.
      if (alpha <= 0 || alpha >= 100) {
        toOutput.errorOcurred(
            "El valor de Alfa no es correcto");
        return false;
      }

      return true;
    } catch (Exception ex) {
      toOutput.errorOcurred(lsmManager.getLiteral("errorInGetParameters"));
      return false;
    }
  }

  /**
   * Parses each table element into count and returns the total, or -1 if any element fails to
   * parse, in which case count may be only partly filled. The sum is an int, so each += truncates:
   * cells 1.5 and 1.5 give (int)1.5=1, then (int)2.5=2.
   */
  public int sumAllValuesInTable() {
    int i, j, sum = 0;
    // Allocated outside the try, so a null vtdData throws up to getParameters instead of returning
    // -1.
    count = new double[vtdData.tableValues.NUMCOLS][vtdData.tableValues.NUMROWS];

    try {
      for (i = 0; i < vtdData.tableValues.NUMCOLS; i++) { // Set frequency
        // values in the count matrix
        for (j = 0; j < vtdData.tableValues.NUMROWS; j++) {
          count[i][j] = Double.parseDouble(vtdData.tableValues.getElem(i, j));
          sum += count[i][j];
        }
      }
    } catch (Exception ex) {
      ex.printStackTrace();
      sum = -1;
    }

    return sum;
  }
}
