/*
 * Computes relative risks and odds ratios for a two-by-two frequency table, each with the standard
 * error of its logarithm and 95% confidence bounds. solve drives the work: getParameters takes the
 * table data from the input, and getValuesInTable parses the cells into an int matrix and sets the
 * shared total intSumOfAllValues. Helper methods then derive percentages and row and column
 * totals, and getEpidemiologia computes the measures and stores two text tables in the shared
 * TechniqueOutput. A table that is not two by two yields an error message instead. getParameters
 * must run first, because getValuesInTable reads the vtdData it sets.
 */
package com.drarevio.stat;

import com.drarevio.Debug;
import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.MainFrame;
import com.drarevio.ui.VariableTableData;

import java.util.Vector;

public class TechniqueAnalisysTablesChiSquareGroupedDataEpidemiology implements ITechnique {
    private int intOptionSelected = 0;

    /**
     * Created once in the constructor and returned by every solve call, so results and errors from
     * repeated calls land on the same object.
     */
    private TechniqueOutput toOutput = null;

    /**
     * Set by getParameters from the input variable "TABLEDATA"; getValuesInTable reads its
     * tableValues and fails with a NullPointerException if it was never set.
     */
    private VariableTableData vtdData = null;

    private String strTechniqueName = null;

    private String strTechniqueClassName = null;

    /**
     * Grand total of all cells. getValuesInTable overwrites it, while obtainMatrix adds to it, and
     * the percent matrix and the "Number of Cases" result divide by or report it.
     */
    int intSumOfAllValues = 0;


    public TechniqueAnalisysTablesChiSquareGroupedDataEpidemiology() {
        toOutput = new TechniqueOutput();
    }

    /**
     * fill Output Info with resulting information of technique
     */
    public TechniqueOutput solve(TechniqueInput tiInput) {
        // Any failure in getParameters skips all computation; the error is recorded twice, once
        // inside getParameters and again here.
        if (getParameters(tiInput)) {
            // Must come before the percent step, since it sets intSumOfAllValues, which
            // obtainPercentMatrix divides by.
            int[][] aaiDataMatrix = getValuesInTable();
            if (aaiDataMatrix == null) {
                toOutput.errorOcurred("Error en los datos de entrada.");
                return toOutput;
            }
            // Percentages are of the grand total. For the table [[10,10],[5,20]] the total is 45,
            // so the first cell becomes 10*100/45 = 22.22.
            double[][] aadPercentMatrix = obtainPercentMatrix(aaiDataMatrix);

            double[] adTotalRows = obtainRowsPercent(aadPercentMatrix);
            double[] adTotalColumns = obtainColumnsPercent(aadPercentMatrix);

            int[] aiFreqRows = obtainRowsFrequency(aaiDataMatrix);
            int[] aiFreqColumns = obtainColumnsFrequency(aaiDataMatrix);

            // Only the frequency arrays drive the measures; the percentage arrays are passed along
            // with them.
            getEpidemiologia(aaiDataMatrix, aiFreqRows, aiFreqColumns,
                             aadPercentMatrix, adTotalRows, adTotalColumns);

        } else {
            toOutput.errorOcurred("Error en los datos de entrada.");
        }
        return toOutput;
    }

    /**
     * Each cell as a percent of intSumOfAllValues; the 100. literal forces double arithmetic, so a
     * zero total gives NaN rather than an exception. Assumes at least one row, since it reads
     * dataMatrix[0].
     */
    private double[][] obtainPercentMatrix(int[][] dataMatrix) {
        double[][] dblPercents = new double[dataMatrix.length][dataMatrix[0].length];
        for (int i = 0; i < dataMatrix.length; i++) {
            for (int j = 0; j < dataMatrix[0].length; j++) {
                dblPercents[i][j] = dataMatrix[i][j] * 100. / intSumOfAllValues;
            }
        }
        return dblPercents;
    }

    /**
     * Row i's share of the grand total, as the sum of its cell percentages; for [[10,10],[5,20]]
     * this gives 44.44 and 55.56.
     */
    private double[] obtainRowsPercent(double[][] percentMatrix) {
        double[] dblPercents = new double[percentMatrix.length];
        for (int i = 0; i < percentMatrix.length; i++) {
            dblPercents[i] = 0;
            for (int j = 0; j < percentMatrix[0].length; j++) {
                dblPercents[i] += percentMatrix[i][j];
            }
        }
        return dblPercents;
    }

    /**
     * Row marginal counts; for [[10,10],[5,20]] this returns {20, 25}. These become row_count in
     * getEpidemiologia.
     */
    private int[] obtainRowsFrequency(int[][] freqMatrix) {
        int[] aiFreq = new int[freqMatrix.length];
        for (int i = 0; i < freqMatrix.length; i++) {
            aiFreq[i] = 0;
            for (int j = 0; j < freqMatrix[0].length; j++) {
                aiFreq[i] += freqMatrix[i][j];
            }
        }
        return aiFreq;
    }

    /**
     * Column marginal counts, with i over columns and j over rows; for [[10,10],[5,20]] this
     * returns {15, 30}.
     */
    private int[] obtainColumnsFrequency(int[][] freqMatrix) {
        int[] aiFreq = new int[freqMatrix[0].length];
        for (int i = 0; i < freqMatrix[0].length; i++) {
            aiFreq[i] = 0;
            for (int j = 0; j < freqMatrix.length; j++) {
                aiFreq[i] += freqMatrix[j][i];
            }
        }
        return aiFreq;
    }

    /**
     * Column shares of the grand total, mirroring obtainColumnsFrequency over the percent matrix.
     */
    private double[] obtainColumnsPercent(double[][] percentMatrix) {
        double[] dblPercents = new double[percentMatrix[0].length];
        for (int i = 0; i < percentMatrix[0].length; i++) {
            dblPercents[i] = 0;
            for (int j = 0; j < percentMatrix.length; j++) {
                dblPercents[i] += percentMatrix[j][i];
            }
        }
        return dblPercents;
    }


    /**
     * Reads a table from MainFrame.grid, skipping grid column 0. The result is indexed
     * [column-1][row], the reverse of getValuesInTable's [row][column] layout.
     */
    private int[][] obtainMatrix() {
        int intColumnCountGrid = MainFrame.grid.getColumnCount();
        int intRowCountGrid = MainFrame.grid.getRowCount();
        int intRealColumnCount = intColumnCountGrid - 1;
        int intRealRowCount = 0;

        // A row is data only if no cell in columns 1 onward is blank. A fully blank row ends the
        // scan, and the rows before it form the table.
        for (int i = 0; i < intRowCountGrid; i++) {
            int intMissingValuesCount = 0;
            for (int j = 1; j < intColumnCountGrid; j++) {
                String strValue = (String) MainFrame.grid.getValueAt(i, j);
                if (strValue.trim().length() <= 0) {
                    intMissingValuesCount++;
                }
            }
            // if there are rows with missing values in others columns but
            // not in all columns
            if (intMissingValuesCount < intRealColumnCount &&
                    intMissingValuesCount > 0) {
                // A partially filled row makes the whole table invalid.
                return null;
            } else {
                // All columns in this row have missing values.
                // (real data finished)
                if (intMissingValuesCount == intRealColumnCount) {
                    break;
                }
            }
            intRealRowCount++;
        }

        // Second: fill the matrix
        int[][] aaiValues = new int[intRealColumnCount][intRealRowCount];
        // Second pass over just the counted rows; a non-numeric cell aborts with null, but
        // intSumOfAllValues keeps whatever was added before that.
        for (int i = 0; i < intRealRowCount; i++) {
            for (int j = 1; j <= intRealColumnCount; j++) {
                String strValue = (String) MainFrame.grid.getValueAt(i, j);
                if (!Misc.isNumber(strValue)) {
                    return null;
                }
                // Fractional values are truncated toward zero and negatives made positive, so
                // "-3.7" becomes 3.
                int intValue = Math.abs( (int) new Double(strValue).doubleValue());
                intSumOfAllValues += intValue;
                aaiValues[j - 1][i] = intValue;
            }
        }
        return aaiValues;
    }

    /**
     * Builds the matrix as [row][column], while getElem takes (column, row), hence the swapped
     * indices. Any parse failure, such as a blank or decimal cell, resets the total to 0 and
     * returns null, which solve reports as bad input.
     */
    public int[][] getValuesInTable() {
        int sum = 0;
        int[][] intDataMatrix = new int[vtdData.tableValues.NUMROWS][
                vtdData.tableValues.NUMCOLS];
        try {
            for (int i = 0; i < vtdData.tableValues.NUMCOLS; i++) {
                for (int j = 0; j < vtdData.tableValues.NUMROWS; j++) {
                    intDataMatrix[j][i] = Integer.parseInt(vtdData.tableValues.
                            getElem(i, j));
                    sum += intDataMatrix[j][i];
                }
            }
        } catch (Exception ex) {
            intSumOfAllValues = 0;
            ex.printStackTrace();
            return null;
        }
        // The total is assigned only after every cell has parsed, so a failed parse never leaves a
        // partial sum.
        intSumOfAllValues = sum;
        return intDataMatrix;
    }

    /**
     * Widening copy, so the zero correction in getEpidemiologia can add 0.5 without touching the
     * caller's int arrays.
     */
    private double[] toDoubleArray(int[] ia) {
        double[] da = new double[ia.length];
        for (int i = 0; i < ia.length; i++) {
            da[i] = ia[i];
        }
        return da;
    }

    /**
     * Two-dimensional widening copy sized from the first row; assumes a rectangular matrix with at
     * least one row.
     */
    private double[][] toDoubleArray(int[][] iaa) {
        double[][] da = new double[iaa.length][iaa[0].length];
        for (int i = 0; i < iaa.length; i++) {
            for (int j = 0; j < iaa[0].length; j++) {
                da[i][j] = iaa[i][j];
            }
        }
        return da;
    }

    /**
     * Rows are the outcome and columns the exposure, with a=count[0][0], b=count[0][1],
     * c=count[1][0] and d=count[1][1]. Results go to toOutput under "Number of Cases",
     * "totalresults1" and "totalresults2", and the text built in sal is returned.
     */
    private String getEpidemiologia(int freq[][], int rowsfreq[], int colsfreq[],
                                    double aadpercent[][], double adRows[], double adColumns[]) {

        // string que contendra la salida de resultados
        String sal = "";

        toOutput.setResultValue("Number of Cases",
                                new Integer(intSumOfAllValues));

        // el total de pares (de extremos)
        int total_pares = intSumOfAllValues;
        double count[][]; // los datos sobre distribucion

        double row_count[];
        double col_count[];

        // hacemos la copia (para no modificar los datos originales)
        count = toDoubleArray(freq);

        row_count = toDoubleArray(rowsfreq);

        col_count = toDoubleArray(colsfreq);

        Debug.stringOutput("COLCOUNT:" + col_count.length +
                           ",ROWCOUNT:" + row_count.length);

        // si todo es correcto
        if (col_count.length == 2 && row_count.length == 2) {
            // Set if any of the four cells is zero, since a zero would make the logarithms and
            // reciprocals below infinite.
            boolean correccion = false;
            // averiguamos si necesitamos correctores por tener valor 0
            for (int i = 0; i < row_count.length; i++) {
                for (int j = 0; j < col_count.length; j++) {
                    if (count[i][j] == 0) {
                        correccion = true;
                    }
                }
            }
            // si tenemos alguno con 0 corregimos todo
            if (correccion == true) {
                // corregimos al alza en todas las casillas
                for (int i = 0; i < row_count.length; i++) {
                    for (int j = 0; j < col_count.length; j++) {
                        // Adds 0.5 to every cell when any cell is zero. For [[0,5],[3,4]] this
                        // gives [[0.5,5.5],[3.5,4.5]].
                        count[i][j] += .5;
                    }
                }
                // corregimos los marginales fila y columna
                for (int i = 0; i < row_count.length; i++) {
                    // Each row marginal gains 1 because each row has two cells that each gained
                    // 0.5, so totals stay consistent with the corrected cells: 5 becomes 6 and 7
                    // becomes 8 in the example above.
                    row_count[i] += 1;
                }
                for (int i = 0; i < col_count.length; i++) {
                    col_count[i] += 1;
                }
                // corregimos el total
                total_pares += 2;
            }


            // Each array holds four entries, one per cell taken as the (+,+) position. Entry k
            // matches table row k+1 of the output.
            double RR[] = new double[4];
            double EELnRR[] = new double[4]; // error estandar
            double RRICInf[] = new double[4]; // inferior
            double RRICSup[] = new double[4]; // superior

            double OR[] = new double[4];
            double EELnOR[] = new double[4]; // error estandar
            double ORICInf[] = new double[4]; // inferior
            double ORICSup[] = new double[4]; // superior

            // RR[0] = (a/n0)/(c/n1), where n0 and n1 are row totals. For [[10,10],[5,20]] this is
            // 10*25/(5*20) = 2.5, and RR[1] is its reciprocal, 0.4. RR[2] and RR[3] do the same
            // for column 1: 10*25/(20*20) = 0.625 and 1.6.
            RR[0] = (count[0][0] * row_count[1]) / (count[1][0] * row_count[0]);
            RR[1] = (count[1][0] * row_count[0]) / (count[0][0] * row_count[1]);
            RR[2] = (count[0][1] * row_count[1]) / (count[1][1] * row_count[0]);
            RR[3] = (count[1][1] * row_count[0]) / (count[0][1] * row_count[1]);

            // Standard error of ln RR, computed as sqrt(1/x - 1/n0 + 1/y - 1/n1). For the example,
            // EELnRR[0] = sqrt(0.1-0.05+0.2-0.04) = 0.458, and RR[1] shares the same cells so it
            // gets the same value.
            EELnRR[0] = Math.sqrt( (1 / count[0][0]) - (1 / row_count[0]) +
                                   (1 / count[1][0]) - (1 / row_count[1]));
            EELnRR[1] = Math.sqrt( (1 / count[1][0]) - (1 / row_count[0]) +
                                   (1 / count[0][0]) - (1 / row_count[1]));
            EELnRR[2] = Math.sqrt( (1 / count[0][1]) - (1 / row_count[0]) +
                                   (1 / count[1][1]) - (1 / row_count[1]));
            EELnRR[3] = Math.sqrt( (1 / count[1][1]) - (1 / row_count[0]) +
                                   (1 / count[0][1]) - (1 / row_count[1]));

            // Bounds are symmetric on the log scale using the normal 1.96 quantile, so the lower
            // bound is RR/exp(1.96*EE): for RR 2.5 that is 2.5/2.456 = 1.018.
            RRICInf[0] = Math.exp(Math.log(RR[0]) - 1.96 * EELnRR[0]);
            RRICInf[1] = Math.exp(Math.log(RR[1]) - 1.96 * EELnRR[1]);
            RRICInf[2] = Math.exp(Math.log(RR[2]) - 1.96 * EELnRR[2]);
            RRICInf[3] = Math.exp(Math.log(RR[3]) - 1.96 * EELnRR[3]);

            RRICSup[0] = Math.exp(Math.log(RR[0]) + 1.96 * EELnRR[0]);
            RRICSup[1] = Math.exp(Math.log(RR[1]) + 1.96 * EELnRR[1]);
            RRICSup[2] = Math.exp(Math.log(RR[2]) + 1.96 * EELnRR[2]);
            RRICSup[3] = Math.exp(Math.log(RR[3]) + 1.96 * EELnRR[3]);

            // OR[0] = ad/bc and OR[3] equals it, while OR[1] and OR[2] are both bc/ad. For
            // [[10,10],[5,20]] these give 4, 0.25, 0.25 and 4.
            OR[0] = (count[0][0] * count[1][1]) / (count[0][1] * count[1][0]);
            OR[1] = (count[0][1] * count[1][0]) / (count[0][0] * count[1][1]);
            OR[2] = (count[1][0] * count[0][1]) / (count[1][1] * count[0][0]);
            OR[3] = (count[1][1] * count[0][0]) / (count[0][1] * count[1][0]);

            // All four entries use the same Woolf formula, sqrt(1/a+1/b+1/c+1/d). For the example
            // that is sqrt(0.45) = 0.671.
            EELnOR[0] = Math.sqrt(1 / count[0][0] + 1 / count[0][1] +
                                  1 / count[1][0] + 1 / count[1][1]);
            EELnOR[1] = Math.sqrt(1 / count[0][0] + 1 / count[0][1] +
                                  1 / count[1][0] + 1 / count[1][1]);
            EELnOR[2] = Math.sqrt(1 / count[0][0] + 1 / count[0][1] +
                                  1 / count[1][0] + 1 / count[1][1]);
            EELnOR[3] = Math.sqrt(1 / count[0][0] + 1 / count[0][1] +
                                  1 / count[1][0] + 1 / count[1][1]);

            // Same log-symmetric 1.96 interval as for RR. For OR 4 the bounds are 4/exp(1.315) =
            // 1.07 and 4*exp(1.315) = 14.9.
            ORICInf[0] = Math.exp(Math.log(OR[0]) - 1.96 * EELnOR[0]);
            ORICInf[1] = Math.exp(Math.log(OR[1]) - 1.96 * EELnOR[1]);
            ORICInf[2] = Math.exp(Math.log(OR[2]) - 1.96 * EELnOR[2]);
            ORICInf[3] = Math.exp(Math.log(OR[3]) - 1.96 * EELnOR[3]);

            ORICSup[0] = Math.exp(Math.log(OR[0]) + 1.96 * EELnOR[0]);
            ORICSup[1] = Math.exp(Math.log(OR[1]) + 1.96 * EELnOR[1]);
            ORICSup[2] = Math.exp(Math.log(OR[2]) + 1.96 * EELnOR[2]);
            ORICSup[3] = Math.exp(Math.log(OR[3]) + 1.96 * EELnOR[3]);

            // escribimos los resultados
            sal += "Asumiendo Exposicion en Columnas y Resolucion en Filas con: \n\n";

            // tabla de riesgos relativos (RR)
            Vector tabla = new Vector();

            // Single-cell row placed under the header; it is cloned each time it is added so both
            // tables get their own copy.
            Vector vAux = new Vector();
            vAux.addElement("-");

            // Header row for the text table: location, measure, standard error of its log, and
            // lower and upper 95% bounds.
            Vector tit = new Vector();
            tit.addElement("Localizaci\u00f3n ");
            tit.addElement("RR ");
            tit.addElement("EE[LnRR] ");
            tit.addElement("IC95% inf ");
            tit.addElement("IC95% sup ");
            tabla.addElement(tit);
            tabla.addElement( (Vector) vAux.clone());

            Vector datos = new Vector();
            datos.addElement("(+,+) en la celda 1 ");
            datos.addElement("" + Misc.toString(RR[0], 4) + " ");
            datos.addElement("" + Misc.toString(EELnRR[0], 4) + " ");
            datos.addElement("" + Misc.toString(RRICInf[0], 4) + " ");
            datos.addElement("" + Misc.toString(RRICSup[0], 4) + " ");
            // A clone is added because datos is cleared and reused for the next row; adding it
            // directly would leave every table row pointing at the same emptied Vector.
            tabla.addElement( (Vector) datos.clone());
            datos.removeAllElements();

            datos.addElement("(+,+) en la celda 2 ");
            datos.addElement("" + Misc.toString(RR[1], 4) + " ");
            datos.addElement("" + Misc.toString(EELnRR[1], 4) + " ");
            datos.addElement("" + Misc.toString(RRICInf[1], 4) + " ");
            datos.addElement("" + Misc.toString(RRICSup[1], 4) + " ");
            tabla.addElement( (Vector) datos.clone());
            datos.removeAllElements();

            datos.addElement("(+,+) en la celda 3 ");
            datos.addElement("" + Misc.toString(RR[2], 4) + " ");
            datos.addElement("" + Misc.toString(EELnRR[2], 4) + " ");
            datos.addElement("" + Misc.toString(RRICInf[2], 4) + " ");
            datos.addElement("" + Misc.toString(RRICSup[2], 4) + " ");
            tabla.addElement( (Vector) datos.clone());
            datos.removeAllElements();

            datos.addElement("(+,+) en la celda 4 ");
            datos.addElement("" + Misc.toString(RR[3], 4) + " ");
            datos.addElement("" + Misc.toString(EELnRR[3], 4) + " ");
            datos.addElement("" + Misc.toString(RRICInf[3], 4) + " ");
            datos.addElement("" + Misc.toString(RRICSup[3], 4) + " ");
            tabla.addElement( (Vector) datos.clone());
            datos.removeAllElements();


            // The table must be converted before tabla is cleared below, since tabla is reused for
            // the odds ratio table.
            TextTableConversion tc1 = new TextTableConversion(tabla);
            toOutput.setResultValue("totalresults1", tc1.getTable());

            tabla.removeAllElements();

            sal += "Asumiendo Exposici\u00f3n en Columnas y Resoluci\u00f3n en Filas con:\n\n";

            // tabla de odds ratio (OR)

            tit.removeAllElements();
            tit.addElement("Localizaci\u00f3n ");
            tit.addElement("OR ");
            tit.addElement("EE[LnOR] ");
            tit.addElement("IC95% inf ");
            tit.addElement("IC95% sup ");
            // tit itself is added, not a clone. This works because tit is not cleared again after
            // this point.
            tabla.addElement(tit);
            tabla.addElement( (Vector) vAux.clone());

            datos.addElement("(+,+) en la celda 1 ");
            datos.addElement("" + Misc.toString(OR[0], 4) + " ");
            datos.addElement("" + Misc.toString(EELnOR[0], 4) + " ");
            datos.addElement("" + Misc.toString(ORICInf[0], 4) + " ");
            datos.addElement("" + Misc.toString(ORICSup[0], 4) + " ");
            tabla.addElement( (Vector) datos.clone());
            datos.removeAllElements();

            datos.addElement("(+,+) en la celda 2 ");
            datos.addElement("" + Misc.toString(OR[1], 4) + " ");
            datos.addElement("" + Misc.toString(EELnOR[1], 4) + " ");
            datos.addElement("" + Misc.toString(ORICInf[1], 4) + " ");
            datos.addElement("" + Misc.toString(ORICSup[1], 4) + " ");
            tabla.addElement( (Vector) datos.clone());
            datos.removeAllElements();

            datos.addElement("(+,+) en la celda 3 ");
            datos.addElement("" + Misc.toString(OR[2], 4) + " ");
            datos.addElement("" + Misc.toString(EELnOR[2], 4) + " ");
            datos.addElement("" + Misc.toString(ORICInf[2], 4) + " ");
            datos.addElement("" + Misc.toString(ORICSup[2], 4) + " ");
            tabla.addElement( (Vector) datos.clone());
            datos.removeAllElements();

            datos.addElement("(+,+) en la celda 4 ");
            datos.addElement("" + Misc.toString(OR[3], 4) + " ");
            datos.addElement("" + Misc.toString(EELnOR[3], 4) + " ");
            datos.addElement("" + Misc.toString(ORICInf[3], 4) + " ");
            datos.addElement("" + Misc.toString(ORICSup[3], 4) + " ");
            tabla.addElement( (Vector) datos.clone());
            datos.removeAllElements();


            TextTableConversion tc2 = new TextTableConversion(tabla);
            toOutput.setResultValue("totalresults2", tc2.getTable());

        } else {
            // Reached for any shape other than two rows by two columns, so both variables must
            // have exactly two categories.
            toOutput.errorOcurred(
                    "Para que aparezcan estos resultados las dos variables \n" +
                    "tienen que ser dicotomicas");
        }

        return sal;
    }


    /**
     * Returns false and records an error if any input accessor throws, for example when the cast
     * of "TABLEDATA" fails.
     */
    private boolean getParameters(TechniqueInput input) {
        try {
            strTechniqueClassName = input.getTechniqueClassName();
            strTechniqueName = input.getTechniqueName();
            vtdData = (VariableTableData) input.getVariables().getValue(
                    "TABLEDATA");

            // A missing or non-Integer "option selected" value falls back to 0 rather than
            // failing.
            if (input.getOptionValue("option selected") instanceof Integer) {
                intOptionSelected = (
                        (Integer) input.getOptionValue("option selected")).
                        intValue();
            } else {
                intOptionSelected = 0;
            }
        } catch (Exception ex) {
            toOutput.errorOcurred(LanguageSpecificManager.getLiteral(
                    "errorInGetParameters"));
            return false;

        }
        return true;
    }
}
