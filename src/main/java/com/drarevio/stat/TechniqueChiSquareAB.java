/*
 * Runs a chi-square test of independence between two categorical variables taken from a
 * TechniqueInput, and reports the result through a TechniqueOutput. solve first calls
 * getParameters, which picks the two variables by technique-specific labels and records any
 * validation error on tiOutput. solve then builds the category lists, counts the observed
 * contingency table with insertInfo, and derives the expected counts, the statistic, the degrees
 * of freedom and the right-tail p-value. It also counts sparse expected cells. The results live in
 * instance fields that setOutput copies into tiOutput, so setOutput must run only after
 * getParameters succeeds and the computation has finished.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

/**
 * Each instance keeps its state between calls: the fields filled by getParameters and solve are
 * not cleared when solve starts, and errors are recorded on the tiOutput created by the
 * constructor.
 */
public class TechniqueChiSquareAB implements ITechnique {

    /**
     * Container object to store the data A
     */
    private VariableInfo viDataA = null;

    /**
     * Container object to store the data B
     */
    private VariableInfo viDataB = null;

    /**
     * Name of variable A
     */
    private String strNameVariableA = null;

    /**
     * Name of the variable B
     */
    private String strNameVariableB = null;

    /**
     * Size of the sample
     */
    private int intSize = 0;

    /**
     * Degree of Freedom
     */
    private int intLibertyDegree = 0;

    /**
     * p-value
     */
    private double dblPValue = 0;

    /**
     * Contrast Statistic
     */
    private double dblContrastStatistic = 0;

    /**
     * Frequency less than five
     */
    private double dblFrecuencyLessFive = 0;

    /**
     * Frequency less than one
     */
    private double dblFrecuencyLessOne = 0;

    /**
     * Number of cells
     */
    private int intNumberCells = 0;

    /**
     * Number of cells less than five
     */
    private int intNumberCellsLessFive = 0;

    /**
     * Number of cells less than one
     */
    private int intNumberCellsLessOne = 0;

    /**
     * Name of the Technique retrieved
     */
    private String strTechniqueName = null;

    /**
     * Name of the Technique Class retrieved
     */
    private String strTechniqueClassName = null;

    /**
     * Output Summary
     */
    private TechniqueOutput tiOutput = null;

    public TechniqueChiSquareAB() {
        // Created here so that getParameters and solve can record errors on it before any results
        // exist; setOutput recreates it only if it has been set to null.
        this.tiOutput = new TechniqueOutput();
    }

    /*
     * Extract information for the procedure.
     * 
     * @param TechniqueInput tiInput - Input parameters
     * 
     * @return boolean - True if is ok.
     */
    private boolean getParameters(TechniqueInput tiInput) {

        LanguageSpecificManager lslLanguageManagerToUse = new LanguageSpecificManager();
        // Supplies the distinct-value extraction used by the two-category check for the diagnostic
        // technique below.
        CommonUtilities cuElement = new CommonUtilities();
        Object objElement = null; // Element to store the obtained variable

        try {
            // Both names are read before any check; if getTechniqueName returns null, the equals
            // calls below throw and the catch block reports errorformatparameter.
            this.strTechniqueClassName = tiInput.getTechniqueClassName();
            this.strTechniqueName = tiInput.getTechniqueName();

            // The contingency-table technique reads its variables under row and column labels,
            // while every other technique name uses the response and explanatory labels; the same
            // split decides which error literal is reported.
            if (this.strTechniqueName.equals("TechniqueAnalisysTablesChiSquareChiSquare")) {
                objElement = tiInput.getVariables().getSingleVariable("Variable en Filas");
            } else {
                objElement = tiInput.getVariables().getSingleVariable("Variable Respuesta");
            }

            // A missing value, or one that is not a VariableInfo, goes to the else branch at the
            // end and is reported as a missing row or response variable.
            if ((objElement != null) && (objElement instanceof VariableInfo)) {
                this.viDataA = (VariableInfo) objElement; // Obtain data A
                this.strNameVariableA = this.viDataA.getVariableName();// Obtain
                // Variable
                // nameA

                // Verify negative case
                if (this.strNameVariableA == null) {
                    if (this.strTechniqueName.equals("TechniqueAnalisysTablesChiSquareChiSquare")) {
                        this.tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorformatnamerowvariable"));
                    } else {
                        this.tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameAnswerVariable"));
                    }
                    return false;
                }

                // Variable B is looked up only after variable A has passed its checks, so a
                // missing A is reported before anything about B.
                if (this.strTechniqueName.equals("TechniqueAnalisysTablesChiSquareChiSquare")) {
                    objElement = tiInput.getVariables().getSingleVariable("Variable en Columnas");
                } else {
                    objElement = tiInput.getVariables().getSingleVariable("Variable Explicativa");
                }

                if ((objElement != null) && (objElement instanceof VariableInfo)) {
                    this.viDataB = (VariableInfo) objElement; // Obtain Data B
                    this.strNameVariableB = this.viDataB.getVariableName(); // Obtain
                    // Variable
                    // nameB

                    // Verify negative case
                    if (this.strNameVariableB == null) {
                        if (this.strTechniqueName.equals("TechniqueAnalisysTablesChiSquareChiSquare")) {
                            this.tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorformatnamecolumnvariable"));
                        } else {
                            this.tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameExplicativeVariable"));
                        }
                        return false;
                    }

                    // Only the diagnostic technique requires each variable to have exactly two
                    // distinct values, which means a 2x2 table; other technique names rely only on
                    // the at-least-two check in solve.
                    if (this.strTechniqueName.equals("TechniqueDiagnosticChiSquare")) {
                        // Obtain observations
                        Vector vtrDifferentA = cuElement.extractDifferentElements(viDataA.getVariableValues());
                        Vector vtrDifferentB = cuElement.extractDifferentElements(viDataB.getVariableValues());

                        // Validate contains two non-equal elements
                        if (vtrDifferentA == null || vtrDifferentA.size() != 2) {
                            this.tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedtwocategories"));
                            return false;
                        }
                        // Validate contains two non-equal elements
                        if (vtrDifferentB == null || vtrDifferentB.size() != 2) {
                            this.tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedtwocategories"));
                            return false;
                        }
                    }
                    // Returning true leaves viDataA, viDataB and both variable names set for solve
                    // and setOutput.
                    return true;
                }// Verify Data B
                else {
                    if (this.strTechniqueName.equals("TechniqueAnalisysTablesChiSquareChiSquare")) {
                        this.tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorformatcolumnvariable"));
                    } else {
                        this.tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorExplicativeVariable"));
                    }
                    return false;

                }
            }// Verify Data A
            else {
                if (this.strTechniqueName.equals("TechniqueAnalisysTablesChiSquareChiSquare")) {
                    this.tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorformatrowvariable"));
                } else {
                    this.tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorAnswerVariable"));
                }
                return false;
            }
        } // End Try
        catch (Exception ex) {
            // Any runtime failure during the lookups, such as a null technique name or a null
            // variable list, lands here and records a generic parameter error.
            this.tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorformatparameter"));
            return false;
        }
    }// End Method

    /**
     * Make the Output Object
     * 
     */
    private void setOutput() {
        String strPValue = "";

        // Guards against tiOutput having been set to null; normally the instance created by the
        // constructor is reused.
        if (this.tiOutput == null) {
            this.tiOutput = new TechniqueOutput();
        }
        this.tiOutput.setTechniqueClassName(strTechniqueClassName); // Set
        // TechniqueClassName
        this.tiOutput.setTechniqueName(this.strTechniqueName); // Set
        // TechniqueName
        this.tiOutput.setResultValue("Name Variable First", new String(this.strNameVariableA));
        // Passing a null name to new String would throw, so this method must only follow a call to
        // getParameters that returned true.
        this.tiOutput.setResultValue("Name Variable Second", new String(this.strNameVariableB));
        this.tiOutput.setResultValue("Size", new Integer(this.intSize));
        this.tiOutput.setResultValue("Liberty Degree", new Integer(this.intLibertyDegree));
        // A p-value below 0.0001 is stored as the text <0.0001; any other p-value is passed to
        // Misc.toString with 4 as its second argument. Either way the p-value is stored as a
        // String, unlike the statistic.
        if (this.dblPValue < 0.0001) {
            strPValue = "<0.0001";
        } else {
            strPValue = Misc.toString(this.dblPValue, 4);
        }

        this.tiOutput.setResultValue("P Value", new String(strPValue));
        this.tiOutput.setResultValue("Contrast Statistic", new Double(this.dblContrastStatistic));
        this.tiOutput.setResultValue("Number Cells", new Integer(this.intNumberCells));
        this.tiOutput.setResultValue("Number Cells Less Five", new Integer(this.intNumberCellsLessFive));
        // Both frequencies are percentages of all cells, from 0 to 100, as computed by
        // getLessNumber.
        this.tiOutput.setResultValue("Frecuency Less Five", new Double(this.dblFrecuencyLessFive));
        this.tiOutput.setResultValue("Number Cells Less One", new Integer(this.intNumberCellsLessOne));
        this.tiOutput.setResultValue("Frecuency Less One", new Double(this.dblFrecuencyLessOne));
    }// End Method

    /**
     * Builds the observed contingency table: for each index i, the pair (A[i], B[i]) is located in
     * the row and column category lists and that cell is incremented. For example, A = x,x,y and B
     * = p,q,q, with rows x,y and columns p,q, give [[1,1],[0,1]]. vtrVariableTwo must hold at
     * least as many elements as vtrVariableOne, because it is read at the same index.
     */
    private double[][] insertInfo(Vector vtrVariableOne, Vector vtrVariableTwo, Vector vtrRows, Vector vtrColumns) {

        int i = 0;
        // createMatrix returns null when either list is empty; solve only calls this method with
        // at least two categories on each side.
        double[][] matrix = createMatrix(vtrRows.size(), vtrColumns.size());
        for (i = 0; i < vtrVariableOne.size(); i++) {
            Object row = vtrVariableOne.elementAt(i);
            int matrixRow = extractPositionVector(row, vtrRows);

            Object column = vtrVariableTwo.elementAt(i);

            int matrixColumn = extractPositionVector(column, vtrColumns);

            // A value with no matching category, including a null value, gives -1, and the pair is
            // skipped instead of counted.
            if (matrixRow >= 0 && matrixColumn >= 0) {
                matrix[matrixRow][matrixColumn] = matrix[matrixRow][matrixColumn] + 1;
            }

        }

        return matrix;
    }

    /**
     * Extract the total row values of the matrix
     * 
     * @return double[] - totalrow
     */
    public double[] getTotalRow(double[][] dblInputData) {

        // Sums each row across all columns. The column count is taken from row 0, so the matrix
        // must be non-empty and rectangular; a null matrix returns null. For [[1,1],[0,1]] the
        // result is [2,1].
        double[] dblTotalRow = null;
        int intNumRows = 0;
        int intNumColumns = 0;

        if (dblInputData != null) {
            intNumRows = dblInputData.length;
            intNumColumns = dblInputData[0].length;
            dblTotalRow = new double[intNumRows];

            for (int i = 0; i < intNumRows; i++) {
                dblTotalRow[i] = 0;
                for (int j = 0; j < intNumColumns; j++) {
                    dblTotalRow[i] += dblInputData[i][j];
                }
            }

        }
        return dblTotalRow;
    }

    /**
     * Extract the total column values of the matrix
     * 
     * @return double[] - totalcolumn
     */
    public double[] getTotalColumn(double[][] dblInputData) {

        // Works like getTotalRow but sums each column over all rows; for [[1,1],[0,1]] the result
        // is [1,2].
        double[] dblTotalColumn = null;
        int intNumRows = 0;
        int intNumColumns = 0;

        if (dblInputData != null) {
            intNumRows = dblInputData.length;
            intNumColumns = dblInputData[0].length;
            dblTotalColumn = new double[intNumColumns];

            for (int j = 0; j < intNumColumns; j++) {
                dblTotalColumn[j] = 0;
                for (int i = 0; i < intNumRows; i++) {
                    dblTotalColumn[j] += dblInputData[i][j];
                }
            }

        }
        return dblTotalColumn;
    }

    /**
     * Extract the total values of the array
     * 
     * @return double - total.
     */
    public double getTotal(double[] dblInputData) {
        // Returns 0 for a null or empty array; getDataExpected applies it to the row totals to get
        // the grand total.
        double dblTotal = 0;
        int intNumData = 0;

        if (dblInputData != null) {
            intNumData = dblInputData.length;
            for (int i = 0; i < intNumData; i++) {
                dblTotal += dblInputData[i];
            }
        }
        return dblTotal;
    }

    /**
     * Consturct a Matrix whit the expected data
     * 
     * @return double[][] - total.
     */
    public double[][] getDataExpected(double[][] dblInputData) {

        // Each expected count is the row total times the column total divided by the grand total,
        // which is the count expected under independence. With row totals 2,1, column totals 1,2
        // and a total of 3, cell [0][1] is 2*2/3 ≈ 1.333. A null matrix makes totalRow null, so
        // reading its length below throws, and a grand total of 0 would make every cell NaN.
        double[] totalRow = null;
        double[] totalColumn = null;
        double total = 0;
        int numRows = 0;
        int numColumns = 0;
        double[][] totalExpected = null;

        totalRow = getTotalRow(dblInputData);
        totalColumn = getTotalColumn(dblInputData);
        total = getTotal(totalRow);

        numRows = totalRow.length;
        numColumns = totalColumn.length;
        totalExpected = new double[numRows][numColumns];

        for (int i = 0; i < numRows; i++) {
            for (int j = 0; j < numColumns; j++) {
                totalExpected[i][j] = totalRow[i] * totalColumn[j] / total;
            }
        }

        return totalExpected;
    }

    /**
     * Computes Pearson's statistic, the sum over all cells of (observed - expected)^2 / expected.
     * For observed [[1,1],[0,1]] and expected [[0.667,1.333],[0.333,0.667]], the cells contribute
     * 0.167, 0.083, 0.333 and 0.167, for a total of 0.75. Null inputs or differing dimensions
     * return 0; only the row counts and the widths of row 0 are compared.
     */
    public double getContrastStatistic(double[][] inputDataReceived, double[][] inputDataExpected) {

        double dblContrastStatistic = 0;
        int intNumRows = 0;
        int intNumColumns = 0;

        if (inputDataReceived != null && inputDataExpected != null) {
            if (inputDataReceived.length == inputDataExpected.length && inputDataReceived[0].length == inputDataExpected[0].length) {

                intNumRows = inputDataReceived.length;
                intNumColumns = inputDataReceived[0].length;

                for (int i = 0; i < intNumRows; i++) {
                    for (int j = 0; j < intNumColumns; j++) {
                        // An expected cell of 0 would make this term infinite or NaN; every
                        // expected cell is positive when each row and each column holds at least
                        // one count.
                        dblContrastStatistic += Math.pow(inputDataReceived[i][j] - inputDataExpected[i][j], 2) / inputDataExpected[i][j];
                    }
                }

            }
        }
        return dblContrastStatistic;
    }

    /**
     * 
     * @param dblInputData
     * @param number
     * @return dblResult - Array with the number of cells, the number of values
     *         less than number and the percentage of values less than number
     */
    public double[] getLessNumber(double[][] dblInputData, double number) {

        // Counts the cells strictly below number and returns {cells, count, count / cells * 100}.
        // For the expected table [[0.667,1.333],[0.333,0.667]] and number 1, three of the four
        // cells are below 1, giving {4, 3, 75.0}. A null matrix returns null.
        int intTotal = 0;
        int intNumRows = 0;
        int intNumColumns = 0;
        int intNumCells = 0;
        double[] dblResult = null;

        if (dblInputData != null) {
            dblResult = new double[3];
            intNumRows = dblInputData.length;
            intNumColumns = dblInputData[0].length;
            intNumCells = intNumRows * intNumColumns;

            for (int i = 0; i < intNumRows; i++) {
                for (int j = 0; j < intNumColumns; j++) {
                    if (dblInputData[i][j] < number) {
                        intTotal++;
                    }
                }
            }

            dblResult[0] = intNumCells;
            dblResult[1] = intTotal;
            dblResult[2] = (double) intTotal / (double) intNumCells * 100;

        }
        return dblResult;
    }

    /**
     * creates a matrix with numRows and numColumns
     * 
     * @param int numRows
     * @param int numColumns
     * 
     * @return double[][] - matriz.
     */
    private double[][] createMatrix(int numRows, int numColumns) {

        // Returns null unless both sizes are positive. The explicit fill sets every cell to 0, the
        // same value Java already gives a new double array, so insertInfo can increment cells
        // directly.
        double[][] matrix = null;
        if (numRows > 0 && numColumns > 0) {
            matrix = new double[numRows][numColumns];

            for (int i = 0; i < numRows; i++) {

                for (int j = 0; j < numColumns; j++) {
                    matrix[i][j] = 0;
                }
            }
        }
        return matrix;
    }

    /**
     * Validate the exist of an element in a Vector
     * 
     * @param Vector vtrData
     * @param Object objElement
     * @return boolean
     */
    public boolean existElementInVector(Vector vtrData, Object objElement) {

        // Scans the vector in order and stops at the first element for which compareElements
        // returns 1; a null vector or a null element gives false.
        CommonUtilities cuElement = new CommonUtilities();
        int i = 0;
        boolean exist = false;
        int intNumElements = 0;

        if (vtrData != null && objElement != null) {

            intNumElements = vtrData.size();
            i = 0;
            while ((i < intNumElements) && (!exist)) {

                exist = cuElement.compareElements(objElement, vtrData.elementAt(i)) == 1;

                i++;
            }
        }
        return exist;
    }

    /**
     * Extract the possibilities the vector has
     * 
     * @param Vector vtrVector
     * @return Vector
     */

    public Vector extractDifferentElements(Vector vtrVector) {

        // Keeps the first occurrence of each value in input order, using existElementInVector to
        // match values, so the cost grows with the square of the input size. A null element is
        // never reported as present, so each null in the input is appended again; a null vector
        // throws on size().
        Vector vtrResultado = new Vector();
        int i = 0;
        int j = 0;
        int intNumElements = vtrVector.size();

        for (i = 0; i < intNumElements; i++) {
            if (!existElementInVector(vtrResultado, vtrVector.elementAt(i))) {
                vtrResultado.addElement(vtrVector.elementAt(i));
            }
        }
        return vtrResultado;
    }// End extractDifferentElements

    /**
     * Returns the index of the first element for which compareElements returns 1, or -1 when
     * nothing matches or either argument is null; insertInfo relies on -1 to skip a pair.
     */
    private int extractPositionVector(Object objData, Vector vtrVector) {

        CommonUtilities cuElement = new CommonUtilities();
        int i = 0;

        if (vtrVector != null && objData != null) {

            int intNumElements = vtrVector.size();

            for (i = 0; i < intNumElements; i++) {

                if (cuElement.compareElements(objData, vtrVector.elementAt(i)) == 1) {

                    return i;
                }

            }

            return -1;

        }
        return -1;

    }

    /*
     * Extract the value of the left-tailed chi-square distribution function
     * for a specific value.
     * 
     * @param double dblValue - Value to pass to the function
     * 
     * @param double dblLibertyDegree - degrees of freedom
     * 
     * @return Double cumulative probability of the specific value.
     */
    private double extractProbabilityDistributionFunction(double dblValue, double dblLibertyDegree) {

        // Delegates to Distributions.Chi2UnilatLeft and reads the degrees of freedom from the
        // intLibertyDegree field, so solve must set that field before making this call.
        return Distributions.Chi2UnilatLeft(dblValue, intLibertyDegree);
    }// End extractProbabilityDistributionFunction

    /**
     * Execute the Technique
     * 
     * @param TechniqueInput tiInput - Parameters for the procedure
     * @return TechniqueOutput Output object with the results
     */
    @Override
    public TechniqueOutput solve(TechniqueInput tiInput) {

        double[][] dataReceived = null;
        double[][] dataExpected = null;

        double[] dblResultLessFive = null;
        double[] dblResultLessOne = null;

        Vector vtrAuxRows = null;
        Vector vtrRows = null;
        Vector vtrAuxColumns = null;
        Vector vtrColumns = null;

        Vector vtrDataA = null;
        Vector vtrDataB = null;

        CommonUtilities cuElement = new CommonUtilities();
        LanguageSpecificManager lslLanguageManagerToUse = new LanguageSpecificManager();

        // Verify the parameters
        if (getParameters(tiInput)) {

            // Both value vectors come from the variables that getParameters validated. The rows
            // are the distinct values of A and the columns are the distinct values of B, and each
            // list passes through cuElement.orderData, which sets the row and column order of the
            // table.
            vtrDataA = this.viDataA.getVariableValues();
            vtrDataB = this.viDataB.getVariableValues();
            vtrAuxRows = extractDifferentElements(vtrDataA);
            vtrRows = cuElement.orderData(vtrAuxRows);
            vtrAuxColumns = extractDifferentElements(vtrDataB);
            vtrColumns = cuElement.orderData(vtrAuxColumns);

            // With fewer than two distinct values on either side there is no table to test, so the
            // error literal is recorded and tiOutput is returned without results.
            if (vtrAuxRows.size() >= 2 && vtrAuxColumns.size() >= 2) {

                dataReceived = insertInfo(vtrDataA, vtrDataB, vtrRows, vtrColumns);
                // The sample size is the number of values in variable A.
                this.intSize = vtrDataA.size();

                dataExpected = getDataExpected(dataReceived);
                this.dblContrastStatistic = getContrastStatistic(dataReceived, dataExpected);
                // The degrees of freedom are (rows - 1) * (columns - 1); for example, a 3x2 table
                // gives 2.
                this.intLibertyDegree = (dataReceived.length - 1) * (dataReceived[0].length - 1);

                // Subtracting the left-tail probability gives the right tail, which is the chance
                // of a statistic at least this large under independence.
                this.dblPValue = 1 - extractProbabilityDistributionFunction(this.dblContrastStatistic, this.intLibertyDegree);

                // Count the expected cells below 5 and below 1
                dblResultLessFive = getLessNumber(dataExpected, 5);
                // The cell count is taken only from this first call, because both calls see the
                // same table; the sparse-cell counts refer to the expected table, not the observed
                // one.
                this.intNumberCells = (int) dblResultLessFive[0];
                this.intNumberCellsLessFive = (int) dblResultLessFive[1];
                this.dblFrecuencyLessFive = dblResultLessFive[2];

                dblResultLessOne = getLessNumber(dataExpected, 1);
                this.intNumberCellsLessOne = (int) dblResultLessOne[1];
                this.dblFrecuencyLessOne = dblResultLessOne[2];

                // setOutput runs only on this success path, after every field it reads has been
                // set.
                setOutput();

            } else {
                this.tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorsizeleast2x2"));
            }
            // The same tiOutput object is returned whether results or the size error were
            // recorded.
            return tiOutput;

        } else {
            return this.tiOutput; // return the error produced on the
            // getParameters
        }
    }// End solve
}// End TechniqueChiSquareAB
