/*
 * Runs a Pearson chi-square test of independence on a contingency table of counts taken from the
 * "TABLEDATA" variable of a TechniqueInput. solve reads the parameters and parses the table into
 * an int matrix. It then derives expected counts from row and column totals and sums (observed −
 * expected)²/expected. Degrees of freedom are (rows − 1)(columns − 1), and the p value is one
 * minus the Distributions.Chi2UnilatLeft result. It also counts expected cells below 5 and below
 * 1, holds each result in a field and copies them into one TechniqueOutput under fixed keys. The
 * field intSumOfAllValues is shared state: the table readers set it, and the percent and size
 * steps read it.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.MainFrame;
import com.drarevio.ui.VariableTableData;

import java.util.Vector;

/**
 * Technique class for the chi-square test on a table of grouped data.
 */
public class TechniqueAnalisysTablesChiSquareGroupedDataChiSquare implements ITechnique {
    /**
     * Read from the "option selected" option in getParameters; 0 when that option is not an
     * Integer.
     */
    private int intOptionSelected = 0; //option one or option Two
    private TechniqueOutput toOutput = null;
    private int intSize = 0;
    private int intLibertyDegree = 0; //Grados de Libertad
    private double dblPValue = 0; //Valor P
    private double dblContrastStatistic = 0; //Estadistica de contraste
    /**
     * Percentages (0 to 100) of cells whose expected count is below 5 or below 1, taken from slot
     * 2 of getLessNumber.
     */
    private double dblFrecuencyLessFive = 0;
    private double dblFrecuencyLessOne = 0;
    /**
     * Total number of cells in the table, and below it how many have an expected count under 5 or
     * under 1.
     */
    private int intNumberCells = 0;
    private int intNumberCellsLessFive = 0;
    private int intNumberCellsLessOne = 0;
    private String strTechniqueName = null;
    private String strTechniqueClassName = null;
    /**
     * Grand total of the observed counts; getValuesInTable overwrites it, while obtainMatrix adds
     * to whatever it already holds.
     */
    private int intSumOfAllValues = 0;
    /**
     * Table source set by getParameters; getValuesInTable reads its tableValues.
     */
    private VariableTableData vtdData = null;


    /**
     * One TechniqueOutput is created here and reused by every solve call; setOutput only builds a
     * new one if the field is null.
     */
    public TechniqueAnalisysTablesChiSquareGroupedDataChiSquare() {
        toOutput = new TechniqueOutput();
    }

    /**
     * Returns toOutput in every branch; on failure errorOcurred is called on it instead of
     * setOutput. When getParameters fails it has already recorded its own error, so the output
     * receives that message and the generic one.
     */
    public TechniqueOutput solve(TechniqueInput tiInput) {
        if (getParameters(tiInput)) {
            // Also sets intSumOfAllValues; returns null when any cell fails to parse as an
            // integer.
            int[][] aaiDataMatrix = getValuesInTable();
            if (aaiDataMatrix == null) {
                this.toOutput.errorOcurred("Error en los datos de entrada.");
                return this.toOutput;
            }
            // Needs intSumOfAllValues from the call above, since every cell is divided by it.
            double[][] aadPercentMatrix = obtainPercentMatrix(aaiDataMatrix); //porcentajes
            obtainRowsPercent(aadPercentMatrix);
            obtainColumnsPercent(aadPercentMatrix);
            obtainRowsFrequency(aaiDataMatrix);
            obtainColumnsFrequency(aaiDataMatrix);
            // Both dimensions must be at least 2, because a single row or column gives zero
            // degrees of freedom; a 1x3 table, for example, takes the else branch with the
            // "errorsizeleast2x2" literal.
            if (aaiDataMatrix.length >= 2 && aaiDataMatrix[0].length >= 2) {

                double[][] dataReceived = toDoubleArray(aaiDataMatrix);
                // Sample size is the grand total of the counts, not the number of cells.
                intSize = intSumOfAllValues;
                double[][] dataExpected = getDataExpected(dataReceived);
                // Example: observed [[10,20],[30,40]] has row totals 30 and 70, column totals 40
                // and 60 and total 100, so expected is [[12,18],[28,42]] and the statistic is 4/12
                // + 4/18 + 4/28 + 4/42 ≈ 0.794.
                dblContrastStatistic = getContrastStatistic(dataReceived, dataExpected);
                // For the 2x2 example above this is (2−1)(2−1) = 1.
                intLibertyDegree = (dataReceived.length - 1) * (dataReceived[0].length - 1);
                // extractProbabilityDistributionFunction reads the intLibertyDegree field, so the
                // assignment above must come first.
                dblPValue = 1 - extractProbabilityDistributionFunction(dblContrastStatistic, intLibertyDegree);

                // Result slots are cell count, number of cells below the threshold and their
                // percentage.
                double[] dblResultLessFive = getLessNumber(dataExpected, 5);
                intNumberCells = (int) dblResultLessFive[0];
                intNumberCellsLessFive = (int) dblResultLessFive[1];
                dblFrecuencyLessFive = dblResultLessFive[2];

                // Slot 0 is not read again because the cell count is the same as for the threshold
                // of 5.
                double[] dblResultLessOne = getLessNumber(dataExpected, 1);
                intNumberCellsLessOne = (int) dblResultLessOne[1];
                dblFrecuencyLessOne = dblResultLessOne[2];

                setOutput();
            } else {
                LanguageSpecificManager lsm = new LanguageSpecificManager();
                this.toOutput.errorOcurred(lsm.getLiteral("errorsizeleast2x2"));
            }
        } else {
            this.toOutput.errorOcurred("Error en los datos de entrada.");
        }
        return this.toOutput;
    }


    /**
     * Widens each int to a double, keeping the same length and order.
     */
    private double[] toDoubleArray(int[] ia) {
        double[] da = new double[ia.length];
        for (int i = 0; i < ia.length; i++) {
            da[i] = ia[i];
        }
        return da;
    }

    /**
     * The row width comes from row 0, so the input must be rectangular with at least one row.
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
     * This method obtain a percent matrix
     */

    private double[][] obtainPercentMatrix(int[][] dataMatrix) {
        // Each cell as a percentage of intSumOfAllValues, which must already hold the grand total;
        // 10 out of 100 gives 10.0.
        double[][] dblPercents = new double[dataMatrix.length][dataMatrix[0].length];
        for (int i = 0; i < dataMatrix.length; i++) {
            for (int j = 0; j < dataMatrix[0].length; j++) {
                dblPercents[i][j] = dataMatrix[i][j] * 100.0 / intSumOfAllValues;
            }
        }
        return dblPercents;
    }


    /***********************************************************************************************************
     * This method obtain percent of rows
     */
    private double[] obtainRowsPercent(double[][] percentMatrix) {
        // Sums each row of the percent matrix, so each entry is that row's share of the grand
        // total.
        double[] dblPercents = new double[percentMatrix.length];
        for (int i = 0; i < percentMatrix.length; i++) {
            dblPercents[i] = 0.0;
            for (int j = 0; j < percentMatrix[0].length; j++) {
                dblPercents[i] += percentMatrix[i][j];
            }
        }
        return dblPercents;
    }

    /***********************************************************************************************************
     * This method obtain frequency of rows
     */
    private int[] obtainRowsFrequency(int[][] freqMatrix) {
        // Row totals of the raw counts; the width of row 0 is used for every row.
        int[] aiFreq = new int[freqMatrix.length];
        for (int i = 0; i < freqMatrix.length; i++) {
            aiFreq[i] = 0;
            for (int j = 0; j < freqMatrix[0].length; j++) {
                aiFreq[i] += freqMatrix[i][j];
            }
        }
        return aiFreq;
    }

    /***********************************************************************************************************
     * This method obtain frequency of columns
     */
    private int[] obtainColumnsFrequency(int[][] freqMatrix) {
        // Column totals; the outer index walks columns and the inner index walks rows.
        int[] aiFreq = new int[freqMatrix[0].length];
        for (int i = 0; i < freqMatrix[0].length; i++) {
            aiFreq[i] = 0;
            for (int j = 0; j < freqMatrix.length; j++) {
                aiFreq[i] += freqMatrix[j][i];
            }
        }
        return aiFreq;
    }

    /***********************************************************************************************************
     * This method obtain percent of columns
     */
    private double[] obtainColumnsPercent(double[][] percentMatrix) {
        // Column shares of the grand total, summed down each column of the percent matrix.
        double[] dblPercents = new double[percentMatrix[0].length];
        for (int i = 0; i < percentMatrix[0].length; i++) {
            dblPercents[i] = 0.0;
            for (int j = 0; j < percentMatrix.length; j++) {
                dblPercents[i] += percentMatrix[j][i];
            }
        }
        return dblPercents;
    }


    /**
     * Reads counts from MainFrame.grid, skipping column 0. Rows are taken in order until one whose
     * remaining cells are all blank, which ends the table; a row with only some blank cells makes
     * the method return null. Each value must pass Misc.isNumber, is truncated to int and made
     * non-negative, so "-3.7" becomes 3, and is added to intSumOfAllValues.
     */
    private int[][] obtainMatrix() {
        int intColumnCountGrid = MainFrame.grid.getColumnCount();
        int intRowCountGrid = MainFrame.grid.getRowCount();
        int intRealColumnCount = intColumnCountGrid - 1;
        int intRealRowCount = 0;
        for (int i = 0; i < intRowCountGrid; i++) {
            int intMissingValuesCount = 0;
            for (int j = 1; j < intColumnCountGrid; j++) {
                String strValue = (String) MainFrame.grid.getValueAt(i, j);
                if (strValue.trim().length() <= 0) {
                    intMissingValuesCount++;
                }
            }
            if (intMissingValuesCount < intRealColumnCount && intMissingValuesCount > 0) {
                return null;
            } else if (intMissingValuesCount == intRealColumnCount) {
                break;
            }
            intRealRowCount++;
        }
        int[][] aaiValues = new int[intRealRowCount][intRealColumnCount];
        for (int i = 0; i < intRealRowCount; i++) {
            for (int j = 1; j <= intRealColumnCount; j++) {
                String strValue = (String) MainFrame.grid.getValueAt(i, j);
                if (!Misc.isNumber(strValue)) {
                    return null;
                }
                int intValue = Math.abs((int) new Double(strValue).doubleValue());
                intSumOfAllValues += intValue;
                aaiValues[i][j - 1] = intValue;
            }
        }
        return aaiValues;
    }


    /**
     * Sets the TechniqueOutput object with the results of the technique.
     */
    private void setOutput() {
        String strPValue = "";
        if (toOutput == null) {
            toOutput = new TechniqueOutput();
        }

        // Keys are fixed strings; the P Value is stored as a String while the other results are
        // Integer or Double.
        toOutput.setTechniqueClassName(strTechniqueClassName);
        toOutput.setTechniqueName(strTechniqueName);

        toOutput.setResultValue("Size", new Integer(intSize));
        toOutput.setResultValue("Liberty Degree", new Integer(intLibertyDegree));
        // Values under 0.0001 are stored as the text "<0.0001"; larger ones are formatted by
        // Misc.toString.
        if (dblPValue < 0.0001) {
            strPValue = "<0.0001";
        } else {
            strPValue = Misc.toString(dblPValue, 4);
        }
        toOutput.setResultValue("P Value", new String(strPValue));
        toOutput.setResultValue("Contrast Statistic", new Double(dblContrastStatistic));
        toOutput.setResultValue("Number Cells", new Integer(intNumberCells));
        toOutput.setResultValue("Number Cells Less Five", new Integer(intNumberCellsLessFive));
        toOutput.setResultValue("Frecuency Less Five", new Double(dblFrecuencyLessFive));
        toOutput.setResultValue("Number Cells Less One", new Integer(intNumberCellsLessOne));
        toOutput.setResultValue("Frecuency Less One", new Double(dblFrecuencyLessOne));
    }


    /**
     * Cross-tabulates two paired vectors: element i of vtrVariableOne picks the row by its
     * position in vtrRows, element i of vtrVariableTwo picks the column in vtrColumns, and that
     * cell is incremented. Pairs with a value missing from its list are skipped. The loop runs
     * over the size of vtrVariableOne, so vtrVariableTwo needs at least as many elements. With an
     * empty list createMatrix gives null, and no position is ever found, so null is returned.
     */
    private double[][] insertInfo(Vector vtrVariableOne, Vector vtrVariableTwo, Vector vtrRows, Vector vtrColumns) {
        double[][] matrix;
        int i = 0, matrixRow = 0, matrixColumn = 0;
        Object row = null, column = null;

        matrix = createMatrix(vtrRows.size(), vtrColumns.size());
        for (i = 0; i < vtrVariableOne.size(); i++) {
            row = vtrVariableOne.elementAt(i); //variable 1
            matrixRow = extractPositionVector(row, vtrRows);
            column = vtrVariableTwo.elementAt(i);
            matrixColumn = extractPositionVector(column, vtrColumns);
            if (matrixRow >= 0 && matrixColumn >= 0) {
                matrix[matrixRow][matrixColumn] = matrix[matrixRow][matrixColumn] + 1;
            }
        }
        return matrix;
    }


    /**
     * Sums across each row, using the width of row 0; returns null for null input.
     */
    public double[] getTotalRow(double[][] dblInputData) {
        double[] dblTotalRow = null;
        int intNumRows = 0, intNumColumns = 0;
        if (dblInputData != null) {
            intNumRows = dblInputData.length;
            intNumColumns = dblInputData[0].length;
            dblTotalRow = new double[intNumRows];
            for (int i = 0; i < intNumRows; i++) {
                dblTotalRow[i] = 0;
                for (int j = 0; j < intNumColumns; j++) {
                    dblTotalRow[i] = dblTotalRow[i] + dblInputData[i][j];
                }
            }
        }
        return dblTotalRow;
    }


    /**
     * Sums down each column, using the width of row 0; returns null for null input.
     */
    public double[] getTotalColumn(double[][] dblInputData) {
        double[] dblTotalColumn = null;
        int intNumRows = 0, intNumColumns = 0;
        if (dblInputData != null) {
            intNumRows = dblInputData.length;
            intNumColumns = dblInputData[0].length;
            dblTotalColumn = new double[intNumColumns];
            for (int j = 0; j < intNumColumns; j++) {
                dblTotalColumn[j] = 0;
                for (int i = 0; i < intNumRows; i++) {
                    dblTotalColumn[j] = dblTotalColumn[j] + dblInputData[i][j];
                }
            }
        }
        return dblTotalColumn;
    }

    /**
     * Plain sum of the array; 0 for null input.
     */
    public double getTotal(double[] dblInputData) {
        double dblTotal = 0;
        int numData = 0;
        if (dblInputData != null) {
            numData = dblInputData.length;
            for (int i = 0; i < numData; i++) {
                dblTotal = dblTotal + dblInputData[i];
            }
        }
        return dblTotal;
    }


    /**
     * Expected count for cell (i, j) is row total i times column total j divided by the grand
     * total, which is the sum of the row totals; row total 30 and column total 40 out of 100 give
     * 12.
     */
    public double[][] getDataExpected(double[][] dblInputData) {
        double[] totalRow = null;
        double[] totalColumn = null;
        double total = 0;
        int numRows = 0, numColumns = 0;
        double[][] totalExpected = null;

        totalRow = getTotalRow(dblInputData);
        totalColumn = getTotalColumn(dblInputData);
        total = getTotal(totalRow);

        numRows = totalRow.length;
        numColumns = totalColumn.length;
        totalExpected = new double[numRows][numColumns];
        for (int i = 0; i < numRows; i++) {
            for (int j = 0; j < numColumns; j++) {
                totalExpected[i][j] = (totalRow[i] * totalColumn[j]) / total;
            }
        }
        return totalExpected;
    }

    /**
     * Returns 0 when either matrix is null or their row counts or row-0 widths differ. Each cell
     * adds the squared difference divided by the expected count, so observed 10 against expected
     * 12 adds 4/12 ≈ 0.333.
     */
    public double getContrastStatistic(double[][] inputDataReceived, double[][] inputDataExpected) {
        double dblContrastStatistic = 0;
        int intNumRows = 0, intNumColumns = 0;
        if (inputDataReceived != null && inputDataExpected != null &&
                inputDataReceived.length == inputDataExpected.length &&
                inputDataReceived[0].length == inputDataExpected[0].length) {
            intNumRows = inputDataReceived.length;
            intNumColumns = inputDataReceived[0].length;
            for (int i = 0; i < intNumRows; i++) {
                for (int j = 0; j < intNumColumns; j++) {
                    dblContrastStatistic = dblContrastStatistic +
                            Math.pow((inputDataReceived[i][j] - inputDataExpected[i][j]), 2) /
                                    inputDataExpected[i][j];
                }
            }
        }
        return dblContrastStatistic;
    }

    /**
     * The comparison is strict, so a cell exactly equal to number is not counted. With expected
     * [[3,7],[4,6]] and number 5, two of four cells are below, giving {4, 2, 50.0}. Returns null
     * for null input.
     */
    public double[] getLessNumber(double[][] dblInputData, double number) {
        int intTotal = 0;
        int intNumRows = 0;
        int intNumColumns = 0;
        int intNumCells = 0;
        double[] dblResult = null; //[0] [1] [2] numCells, total, percent

        if (dblInputData != null) {
            dblResult = new double[3];
            intNumRows = dblInputData.length;
            intNumColumns = dblInputData[0].length;
            intNumCells = intNumRows * intNumColumns;
            for (int i = 0; i < intNumRows; i++) {
                for (int j = 0; j < intNumColumns; j++) {
                    if (dblInputData[i][j] < number)
                        intTotal++;
                }
            }
            dblResult[0] = intNumCells;
            dblResult[1] = intTotal;
            dblResult[2] = ((double) intTotal / intNumCells) * 100;
        }
        return dblResult;
    }

    /**
     * Returns null unless both sizes are positive; new Java arrays are already zero-filled, so the
     * loop only repeats that.
     */
    private double[][] createMatrix(int numRows, int numColumns) {
        double[][] matrix = null;
        int i = 0, j = 0;
        if (numRows > 0 && numColumns > 0) {
            matrix = new double[numRows][numColumns];
            for (i = 0; i < numRows; i++) {
                for (j = 0; j < numColumns; j++) {
                    matrix[i][j] = 0;
                }
            }
        }
        return matrix;
    }

    /**
     * Linear scan that stops at the first element CommonUtilities.compareElements reports as
     * equal. Returns false for a null vector or a null element.
     */
    public boolean existElementInVector(Vector vtrData, Object objElement) {
        CommonUtilities cuElement = new CommonUtilities();
        int i = 0, intNumElements = 0;
        boolean exist = false;
        if (vtrData != null && objElement != null) {
            intNumElements = vtrData.size();
            for (i = 0; i < intNumElements && (!exist); i++) {
                //compareElements returns 1 when both elements are equal
                if (cuElement.compareElements(objElement, vtrData.elementAt(i)) == 1)
                    exist = true;
            }
        }
        return exist;
    }

    /**
     * Keeps the first occurrence of each value, in input order. Because existElementInVector never
     * matches null, each null in the input is added. Each element is checked against all kept
     * ones, so cost grows with the square of the size.
     */
    public Vector extractDifferentElements(Vector vtrVector) {
        Vector vtrResultado = new Vector();
        int i = 0, j = 0, intValor = 0, intNumElements = 0;

        intNumElements = vtrVector.size();
        for (i = 0; i < intNumElements; i++) {
            if (!existElementInVector(vtrResultado, vtrVector.elementAt(i))) {
                //If the elemnt doesnt exist in the vector
                vtrResultado.addElement(vtrVector.elementAt(i));
            }
        }
        return vtrResultado;
    }

    /**
     * Index of the first element equal by compareElements, or -1 when absent or when either
     * argument is null; insertInfo uses -1 to skip a pair.
     */
    private int extractPositionVector(Object objData, Vector vtrVector) {
        CommonUtilities cuElement = new CommonUtilities();
        int i = 0, intNumElements = 0;
        if (vtrVector != null && objData != null) {
            intNumElements = vtrVector.size();
            for (i = 0; i < intNumElements; i++) {
                if (cuElement.compareElements(objData, vtrVector.elementAt(i)) == 1) {
                    return i;
                }
            }
        }
        return -1;
    }


    /**
     * The degrees of freedom sent to Distributions.Chi2UnilatLeft come from the intLibertyDegree
     * field, which solve sets just before this call.
     */
    private double extractProbabilityDistributionFunction(double dblValue, double dblLibertyDegree) {
        return Distributions.Chi2UnilatLeft(dblValue, intLibertyDegree);
    }


    /**
     * Gets the necessary parameters from the received technique Input
     *
     * @param input the input
     */
    private boolean getParameters(TechniqueInput input) {
        // Any exception while reading, including a TABLEDATA value that is not a
        // VariableTableData, records the errorInGetParameters literal and returns false.
        Object objElement = null;
        LanguageSpecificManager lsm = new LanguageSpecificManager();
        try {
            strTechniqueClassName = input.getTechniqueClassName();
            strTechniqueName = input.getTechniqueName();
            vtdData = (VariableTableData) input.getVariables().getValue("TABLEDATA");

            //Read the option
            if (input.getOptionValue("option selected") instanceof Integer) {
                intOptionSelected = ((Integer) input.getOptionValue("option selected")).intValue();
            } else {
                intOptionSelected = 0; //option 1 by default
            }
            return true;
        } catch (Exception ex) {
            toOutput.errorOcurred(lsm.getLiteral("errorInGetParameters"));
            return false;
        }
    }

    /**
     * getElem is called with the column index first, and the value is stored at [row][column].
     * Each cell must parse with Integer.parseInt, so a blank or "2.5" cell resets
     * intSumOfAllValues to 0 and returns null. On success the grand total is stored in
     * intSumOfAllValues; cells 1, 2, 3 and 4 give 10.
     */
    public int[][] getValuesInTable() {

        int[][] intDataMatrix = new int[vtdData.tableValues.NUMROWS][vtdData.tableValues.NUMCOLS];
        int sum = 0;
        try {
            for (int i = 0; i < vtdData.tableValues.NUMCOLS; i++) {
                for (int j = 0; j < vtdData.tableValues.NUMROWS; j++) {
                    intDataMatrix[j][i] = Integer.parseInt(vtdData.tableValues.getElem(i, j));
                    sum += intDataMatrix[j][i];
                }
            }
        } catch (Exception ex) {
            this.intSumOfAllValues = 0;
            ex.printStackTrace();
            return null;
        }
        this.intSumOfAllValues = sum;
        return intDataMatrix;

    }
}
