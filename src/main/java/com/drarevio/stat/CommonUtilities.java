package com.drarevio.stat;

import com.drarevio.ui.MainFrame;

import java.util.Vector;

/**
 * Resumo de CommonUtilities
 *
 * <P>
 * <B>Description : </B> This class is responsible to offer some methods used by
 * other classes.
 */
public class CommonUtilities {

    /**
     * Method to verify if objOne is lower than objTwo
     *
     * @param objElement1 The first object
     * @param objElement2 The second object
     * @return true if objOne is lower than objTwo, false otherwise
     */
    public boolean isMinor(Object objElement1, Object objElement2) {
        // Tries three comparisons in turn: as Double, then as Integer, then as case-insensitive
        // text. Two Strings that both parse as numbers compare by value, so "9" is lower than
        // "10". Text order is used only when a parse fails. A null or a mixed pair such as Integer
        // and Double is accepted by none of the steps and returns false.
        @SuppressWarnings("unused")
        Double objDouble1 = null, objDouble2 = null;

        try {
            // If the pair is not two Double objects, both are cast to String. An Integer or null
            // there throws, and the catch below sends the pair to the Integer step.
            if ((objElement1 instanceof Double) && (objElement2 instanceof Double)) {
                // Stores the objects into the auxiliar variables
                objDouble1 = (Double) objElement1;
                objDouble2 = (Double) objElement2;
            } else {
                // Stores the objects into the auxiliar variables
                objDouble1 = new Double((String) objElement1);
                objDouble2 = new Double((String) objElement2);
            }
            if (objDouble1.doubleValue() < objDouble2.doubleValue()) {
                return true;
            }
            return false;
        } catch (Exception ex) {
            // Cannot convert the objects like Double
        }

        // In practice this step decides only pairs of Integer objects, because any String that
        // Integer accepts was already parsed as a Double above.
        @SuppressWarnings("unused")
        Integer objInteger1 = null;
        @SuppressWarnings("unused")
        Integer objInteger2 = null;
        try {
            if ((objElement1 instanceof Integer) && (objElement2 instanceof Integer)) {
                // Stores the objects into the auxiliar variables
                objInteger1 = (Integer) objElement1;
                objInteger2 = (Integer) objElement2;
            } else {
                // Stores the objects into the auxiliar variables
                objInteger1 = new Integer((String) objElement1);
                objInteger2 = new Integer((String) objElement2);
            }
            if (objInteger1.intValue() < objInteger2.intValue()) {
                return true;
            }
            return false;
        } catch (Exception ex) {
            // Cannot convert the objects like Integer
        }

        // Compares both objects like String
        if ((objElement1 instanceof String) && (objElement2 instanceof String)) {
            // Case is ignored here, so "apple" is lower than "Banana".
            if (((String) objElement1).compareToIgnoreCase((String) objElement2) < 0) {
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Method to order the vtrData.
     *
     * @param vtrData The vector with the data to be ordered
     * @return The vector with the data ordered.
     */
    public Vector orderData(Vector vtrData) {
        // Insertion sort into a new vector. Each element goes before the first placed element it
        // is strictly lower than, so equal elements keep their input order. Example: [3, 1, 2]
        // builds [3], then [1, 3], then [1, 2, 3]. Work grows with the square of the size. vtrData
        // is not changed, and null gives an empty vector.
        int i, j, intNumElements = 0;
        Object objElement = null, objElement2 = null;
        boolean exit = false;
        Vector vtrResult = new Vector();

        if (vtrData != null) {
            // Gets the number of elements in the vector vtrData
            intNumElements = vtrData.size();
            // Inserts every element in its ordered position
            for (j = 0; j < intNumElements; j++) {
                // Gets the element j from vtrData
                objElement = vtrData.elementAt(j);
                exit = false;
                // The loop ends only through one of the two exit assignments, so i never goes past
                // vtrResult.size().
                for (i = 0; !exit; i++) {
                    // Verifies if the end of vtrResult was reached
                    if (vtrResult.size() == i) {
                        // Appends the element at the end
                        vtrResult.addElement(objElement);
                        exit = true;
                    } else {
                        // Gets the element i from the vectorResult
                        objElement2 = vtrResult.elementAt(i);

                        // Compares both elements
                        if (this.isMinor(objElement, objElement2)) {
                            vtrResult.insertElementAt(objElement, i);
                            exit = true;
                        }
                    }
                } // for i
            } // for j
        } // end if vtrData != null
        return vtrResult;
    }

    /**
     * Method to convert vtrData into a object Double.
     *
     * @param vtrData The vector that contains the elements.
     * @return The vector converted.
     */
    public Vector vtrDataToVtrDouble(Vector vtrData) {
        // Each String, Double or Integer becomes a new Double. Other types, including null, are
        // skipped, so the result can be shorter and later positions shift. A String that does not
        // parse makes the whole call return null. A null vtrData also returns null.
        int i, intSizeData = 0;
        Object objElement = null;
        Vector vtrDblData = null;

        try {
            if (vtrData != null) {
                // Gets the size of the vector vtrData
                intSizeData = vtrData.size();
                vtrDblData = new Vector();
                for (i = 0; i < intSizeData; i++) {
                    // Gets the element number "i" from the vector data
                    objElement = vtrData.elementAt(i);
                    if (objElement instanceof String) {
                        // Converts the elements
                        vtrDblData.addElement(new Double((String) objElement));
                    } else if (objElement instanceof Double) {
                        vtrDblData.addElement(new Double(((Double) objElement).doubleValue()));
                    } else if (objElement instanceof Integer) {
                        vtrDblData.addElement(new Double(((Integer) objElement).doubleValue()));
                    }
                }
            }
            return vtrDblData;
        } // end try
        catch (Exception ex) {
            return null;
        } // end catch
    }

    /**
     * Method to convert vtrData into a object Integer.
     *
     * @param vtrData The vector that contains the elements.
     * @return The vector converted.
     */
    public Vector vtrDataToVtrVtrInteger(Vector vtrData) {
        // Each input element becomes a one-element vector of Integer. An unsupported type gives an
        // empty inner vector, so positions stay aligned with vtrData. Doubles are cut toward zero:
        // 2.9 gives 2 and -2.9 gives -2. A String such as "2.5" does not parse as Integer, and the
        // whole call then returns null.
        int i, intSizeData = 0;
        Object objElement = null;
        Vector vtrIntData = null, vtrVtrIntData = null;

        try {
            if (vtrData != null) {
                // Gets the size of the vector vtrData
                intSizeData = vtrData.size();
                vtrIntData = new Vector();
                for (i = 0; i < intSizeData; i++) {
                    // Gets the element number "i" from the vector data
                    objElement = vtrData.elementAt(i);
                    vtrVtrIntData = new Vector();
                    if (objElement instanceof String) {
                        // Converts the elements
                        vtrVtrIntData.addElement(new Integer((String) objElement));
                    } else if (objElement instanceof Double) {
                        vtrVtrIntData.addElement(new Integer(((Double) objElement).intValue()));
                    } else if (objElement instanceof Integer) {
                        vtrVtrIntData.addElement(new Integer(((Integer) objElement).intValue()));
                    }
                    // Each row is stored as its own copy of the one-element vector.
                    vtrIntData.addElement(new Vector(vtrVtrIntData));
                }
            }
            return vtrIntData;
        } // end try
        catch (Exception ex) {
            return null;
        } // end catch
    }

    /**
     * Method to convert vtrData into a object Double.
     *
     * @param vtrData The vector that contains the elements.
     * @return The vector converted.
     */
    public Vector vtrDataToVtrVtrDouble(Vector vtrData) {
        // Same layout as the Integer version, with Double values. For example, "3" becomes [3.0].
        // An unparseable String makes the whole call return null.
        int i, intSizeData = 0;
        Object objElement = null;
        Vector vtrDblData = null, vtrVtrDblData = null;

        try {
            if (vtrData != null) {
                // Gets the size of the vector vtrData
                intSizeData = vtrData.size();
                vtrDblData = new Vector();
                for (i = 0; i < intSizeData; i++) {
                    // Gets the element number "i" from the vector data
                    objElement = vtrData.elementAt(i);
                    vtrVtrDblData = new Vector();
                    if (objElement instanceof String) {
                        // Converts the elements
                        vtrVtrDblData.addElement(new Double((String) objElement));
                    } else if (objElement instanceof Double) {
                        vtrVtrDblData.addElement(new Double(((Double) objElement).doubleValue()));
                    } else if (objElement instanceof Integer) {
                        vtrVtrDblData.addElement(new Double(((Integer) objElement).doubleValue()));
                    }
                    vtrDblData.addElement(new Vector(vtrVtrDblData));
                }
            }
            return vtrDblData;
        } // end try
        catch (Exception ex) {
            return null;
        } // end catch
    }

    /**
     * Method to convert objData into a object Double.
     *
     * @param objData The object to be converted.
     * @return The Double converted, or null if it cannot be converted.
     */
    public Double dataToDouble(Object objData) {
        // Returns null for a null argument, for an unsupported type and for an unparseable String,
        // so callers cannot tell these cases apart.
        Double objElement = null;

        try {
            if (objData != null) {
                if (objData instanceof String) {
                    // Converts the elements
                    objElement = new Double((String) objData);
                } else if (objData instanceof Double) {
                    objElement = new Double(((Double) objData).doubleValue());
                } else if (objData instanceof Integer) {
                    objElement = new Double(((Integer) objData).doubleValue());
                }
            }
            return objElement;
        } // end try
        catch (Exception ex) {
            return null;
        } // end catch
    }

    /**
     * Method to compare two elements
     *
     * @param objElement1 The first element
     * @param objElement2 The second element
     * @return 1 if both elements are equals, 0 otherwise, -1 if any element is
     * null and -2 if the types are not comparable
     */
    public int compareElements(Object objElement1, Object objElement2) {
        // There is no conversion across types: Integer 1 against Double 1.0 gives -2, not 1.
        // Strings are compared case-sensitively here, unlike isMinor and isEquals. The null check
        // runs first, so two nulls give -1.
        int intExistElement = 0;

        // Verifies if both parameters are different from null
        if (objElement1 != null && objElement2 != null) {
            // Verifies if both parameters are instances of Integer
            if (objElement1 instanceof Integer && objElement2 instanceof Integer) {
                if (((Integer) objElement1).intValue() == ((Integer) objElement2).intValue()) {
                    intExistElement = 1;
                }
            } // Verifies if both parameters are instances of Double
            else if (objElement1 instanceof Double && objElement2 instanceof Double) {
                // Double equality uses ==, so NaN never equals itself, while 0.0 and -0.0 are
                // equal.
                if (((Double) objElement1).doubleValue() == ((Double) objElement2).doubleValue()) {
                    intExistElement = 1;
                }
            } // Verifies if both parameters are instances of String
            else if (objElement1 instanceof String && objElement2 instanceof String) {
                if (((String) objElement1).equals((String) objElement2)) {
                    intExistElement = 1;
                }
            } // Verifies if both parameters are instances of Boolean
            else if (objElement1 instanceof Boolean && objElement2 instanceof Boolean) {
                if (((Boolean) objElement1).booleanValue() == ((Boolean) objElement2).booleanValue()) {
                    intExistElement = 1;
                }
            } // End if: verifies if both parameters are the same
            // Error
            else {
                intExistElement = -2;
            }
        } // end if objElement1 != null and objElement2 != null
        else {
            intExistElement = -1;
        }
        return intExistElement;
    }

    /**
     * Verify if the vector vtrData contain object objElement.
     *
     * @param vtrData The vector that we want verify if exits the object.
     * @param objElement The object that we want verify if exits or not.
     * @return The boolean that says if the objElement exists or not
     */
    private boolean existElementInVector(Vector vtrData, Object objElement) {
        // Stops at the first match. A null vector or null object gives false.
        int i = 0, intNumElements = 0;
        boolean exist = false;

        // Verifies if at least one parameter is null
        if (vtrData != null && objElement != null) {
            // Gets the number of elements in the vector
            intNumElements = vtrData.size();

            // Compares each element of the vector vtrData with the object
            for (; i < intNumElements && !exist; i++) {
                exist = (compareElements(objElement, vtrData.elementAt(i)) == 1);

            } // end for for
        } // end if at least one parameter is null
        return exist;
    }

    /**
     * Method to extract the different elements from the vector vtrVector.
     *
     * @param vtrVector The vector with possibles repeted elements.
     * @return The vector with only the different elements.
     */
    public Vector extractDifferentElements(Vector vtrVector) {
        // Keeps the first occurrence of each value in input order: [b, a, b, c, a] gives [b, a,
        // c]. Matching goes through compareElements, so Integer 1 and Double 1.0 are both kept,
        // and so are "A" and "a". A null element is never found, so every null is kept. vtrVector
        // must not be null. Work grows with the square of the size.
        int i = 0, j = 0, intValor = 0, intNumElements = 0;
        Vector vtrResultado = new Vector();

        // Gets the number of vectors
        intNumElements = vtrVector.size();

        for (i = 0; i < intNumElements; i++) {
            if (!existElementInVector(vtrResultado, vtrVector.elementAt(i))) {
                vtrResultado.addElement(vtrVector.elementAt(i));
            }
        } // end external for

        return vtrResultado;
    }

    /**
     * Method to create a Matrix.
     *
     * @param numRows The number of rows.
     * @param numColumns The number of columns.
     * @return The int matrix[][] created or the value null when numRows or
     * numColumns is not positive.
     */
    public int[][] createMatrix(int numRows, int numColumns) {
        int i, j;
        int matrix[][] = null;

        // A zero or negative dimension returns null, so callers that index the result depend on
        // positive sizes.
        if (numRows > 0 && numColumns > 0) {
            // Creates the matrix
            matrix = new int[numRows][numColumns];

            // Fills elements with 0
            for (i = 0; i < numRows; i++) {
                for (j = 0; j < numColumns; j++) {
                    matrix[i][j] = 0;
                } // end for j
            } // end for i
        } // end if (numRows > 0 && numColumns > 0)
        return matrix;
    }

    /**
     * Method to create a Matrix.
     *
     * @param numRows The number of rows.
     * @param numColumns The number of columns.
     * @return The double matrix[][] created or the value null when numRows or
     * numColumns is not positive.
     */
    public double[][] createDblMatrix(int numRows, int numColumns) {
        int i, j;
        double matrix[][] = null;

        // As createMatrix: a zero or negative dimension returns null.
        if (numRows > 0 && numColumns > 0) {
            // Creates the matrix
            matrix = new double[numRows][numColumns];

            // Fills elements with 0
            for (i = 0; i < numRows; i++) {
                for (j = 0; j < numColumns; j++) {
                    matrix[i][j] = 0;
                } // end for j
            } // end for i
        } // end if (numRows > 0 && numColumns > 0)
        return matrix;
    }

    /**
     * Method to find the position where exist the element "objData" in the
     * vector "vtrVector".
     *
     * @param objData The object to be search in the vector vtrVector.
     * @param vtrVector The vector with the elements.
     * @return The int that contains the position where exist an element equal
     * to objData or the value -1 if not exist an element.
     */
    public int extractPositionVector(Object objData, Vector vtrVector) {
        // Returns the first index that compareElements reports as equal. The match is type-strict
        // and case-sensitive, so "A" is not found in [a] and Integer 1 is not found in [1.0].
        int i = 0;

        if (vtrVector != null && objData != null) {
            int intNumElements = vtrVector.size();
            for (i = 0; i < intNumElements; i++) {
                if (compareElements(objData, vtrVector.elementAt(i)) == 1) {
                    return i;
                }
            }
        }
        // Problem to find the object in the vector
        return -1;
    }

    /**
     * Method to calculate number of elements.
     *
     * @param vtrVariableOne The values that select the row of the matrix.
     * @param vtrVariableTwo The values that select the column of the matrix.
     * @param vtrRows Contains the distinct values of the rows in the matrix.
     * @param vtrColumns Contains the distinct values of the columns in the
     * matrix.
     * @return The <code>int[][]</code> the matrix.
     */
    public int[][] insertInfo(Vector vtrVariableOne, Vector vtrVariableTwo, Vector vtrRows, Vector vtrColumns) {
        // Builds a count table. Cell [r][c] counts the positions i where vtrVariableOne[i] matches
        // vtrRows[r] and vtrVariableTwo[i] matches vtrColumns[c]. Example: one = [a, a, b], two =
        // [x, y, x], rows = [a, b], columns = [x, y] gives [[1, 1], [1, 0]]. vtrVariableTwo must
        // be at least as long as vtrVariableOne.
        int i = 0;
        Object row, column;
        int matrixRow, matrixColumn;
        int matrix[][] = createMatrix(vtrRows.size(), vtrColumns.size());

        // Fills the vector with each factor cell
        for (i = 0; i < vtrVariableOne.size(); i++) {
            // Gets the value of the position i from vtrVariableOne
            row = vtrVariableOne.elementAt(i);
            // Verifies the position where exists the element into
            // vtrRows
            matrixRow = extractPositionVector(row, vtrRows);

            // Gets the value of the position i from
            // vtrVariableTwo
            column = vtrVariableTwo.elementAt(i);
            // Verifies the position where exists the element into the
            // vtrColumns
            matrixColumn = extractPositionVector(column, vtrColumns);
            // Values missing from vtrRows or vtrColumns are not counted. This also means a null
            // matrix from an empty vtrRows or vtrColumns is never indexed.
            if (matrixRow >= 0 && matrixColumn >= 0) {
                // Updates the matrix
                matrix[matrixRow][matrixColumn] = matrix[matrixRow][matrixColumn] + 1;
            }
        } // end for i
        return matrix;
    }

    /**
     * Method to calculate the add of each column.
     *
     * @param matrix Contains the matrix to add the columns.
     * @return A vector with the add of the columns.
     */
    public Vector addColumns(int[][] matrix) {
        // The column count comes from the first row, so the matrix needs at least one row.
        // Example: [[1, 2], [3, 4]] gives [4, 6].
        Vector vtrAddColumns = new Vector();
        int result = 0;

        // Add the values of the columns
        for (int j = 0; j < matrix[0].length; j++) {
            result = 0;
            for (int i = 0; i < matrix.length; i++) {
                result += matrix[i][j];
            } // end for i
            // j always equals the vector's current size, so this insert appends.
            vtrAddColumns.insertElementAt(new Integer(result), j);
        } // end for j
        return vtrAddColumns;
    }

    /**
     * Method to calculate the add of each column.
     *
     * @param matrix Contains the matrix to add the columns.
     * @return A vector with the add of the columns.
     */
    public Vector addDblColumns(double[][] matrix) {
        // Same as addColumns for doubles: [[1.5, 2.0], [3.0, 4.0]] gives [4.5, 6.0].
        Vector vtrAddColumns = new Vector();
        double result = 0;

        // Add the values of the columns
        for (int j = 0; j < matrix[0].length; j++) {
            result = 0;
            for (int i = 0; i < matrix.length; i++) {
                result += matrix[i][j];
            } // end for i
            vtrAddColumns.insertElementAt(new Double(result), j);
        } // end for j
        return vtrAddColumns;
    }

    /**
     * Method to multiply each row of a matrix by the matching element of a
     * vector.
     *
     * @param matrix Contains the matrix to be multiplicate.
     * @param vtrRows Contains the vector to be multiplicate, one value per row.
     * @return The matrix with the products.
     */
    public double[][] multiplicateMatrixVtrColumns(int[][] matrix, Vector vtrRows) {
        Vector vtrAddColumns = new Vector();
        int result = 0;
        // Each element of row i is scaled by vtrRows[i]. These values must be Double objects (an
        // Integer throws ClassCastException), and there must be at least one per row. Example:
        // [[1, 2], [3, 4]] with [0.5, 2.0] gives [[0.5, 1.0], [6.0, 8.0]].
        double[][] resultMatrix = createDblMatrix(matrix.length, matrix[0].length);

        // Multiplies the values of the columns
        for (int j = 0; j < matrix[0].length; j++) {
            result = 0;
            for (int i = 0; i < matrix.length; i++) {
                resultMatrix[i][j] = matrix[i][j] * ((Double) vtrRows.elementAt(i)).doubleValue();
            } // end for i
        } // end for j
        return resultMatrix;
    }

    /**
     * Method to calculate the add of each row.
     *
     * @param matrix Contains the matrix to add the rows.
     * @return A vector with the add of the rows.
     */
    public Vector addRows(int[][] matrix) {
        // Every row is summed over the width of the first row, so the matrix must be rectangular.
        // Example: [[1, 2], [3, 4]] gives [3, 7].
        Vector vtrAddRows = new Vector();
        int result = 0;

        // Add the values of the rows
        for (int i = 0; i < matrix.length; i++) {
            result = 0;
            for (int j = 0; j < matrix[0].length; j++) {
                result += matrix[i][j];
            }
            vtrAddRows.insertElementAt(new Integer(result), i);
        }
        return vtrAddRows;
    }

    /**
     * Method to calculate the average of the vtrData elements.
     *
     * @param vtrData Contains the data to calculate the average.
     *
     * @return The double with the average calculated.
     */
    public double getAverage(Vector vtrData) {
        // Elements are converted with dataToDouble, so Strings, Doubles and Integers can be mixed:
        // ["1", 2, 3.0] averages to 2.0. Any element that cannot be converted makes the result 0,
        // and the partial sum is discarded.
        double dblResult = 0;
        int intNumElements = 0;
        Double DblElement = null;

        if (vtrData != null) {
            // Gets the number of elements into the vector
            intNumElements = vtrData.size();
            if (intNumElements > 0) {
                // Adds the elements into the vector
                for (int i = 0; i < intNumElements; i++) {
                    // Gets the element number i from the vector
                    DblElement = dataToDouble(vtrData.elementAt(i));
                    if (DblElement == null) {
                        return 0;
                    }
                    dblResult += DblElement.doubleValue();
                }
            } else {
                // For an empty vector the divisor is set to 1, so the result is 0.0 instead of
                // 0/0.
                intNumElements = 1;
            }
        } // end if vtrData != null
        return (dblResult / intNumElements);
    }

    /**
     * Method to get the difference of the elements of the vectors.
     *
     * @param vtrData1 The first vector.
     * @param vtrData2 The second vector.
     * @return The vector with the difference of the elements of the vectors.
     */
    public Vector getDifferenceData(Vector vtrData1, Vector vtrData2) {
        // Subtracts element by element, vtrData1 minus vtrData2, over the length of vtrData1. Both
        // vectors must hold Double objects, and vtrData2 must be at least as long. Example: [5.0,
        // 1.0] minus [2.0, 3.0] gives [3.0, -2.0].
        Vector vtrResult = new Vector();
        int intSize = 0;
        Double DblData1 = null;
        Double DblData2 = null;
        double dblResult = 0;

        intSize = vtrData1.size();
        for (int i = 0; i < intSize; i++) {
            // Gets the element of each vector
            DblData1 = (Double) vtrData1.elementAt(i);
            DblData2 = (Double) vtrData2.elementAt(i);

            // Calculates the difference of both dblData1 and dblData2
            dblResult = DblData1.doubleValue() - DblData2.doubleValue();
            vtrResult.add(new Double(dblResult));
        }
        return vtrResult;
    }

    /**
     * Method to convert a vector to a <code>int[]</code> array.
     *
     * @param vtrData Contains the elements that will be inserted.
     *
     * @return The <code>int[]</code> array formed by the elements by the
     * vector.
     */
    public int[] vtrToArrayInt(Vector vtrData) {
        // Doubles are cut toward zero (3.7 gives 3), and Strings must be whole numbers. A null
        // element, any other type or an unparseable String makes the whole result null. A null
        // vector returns null, and an empty vector gives an array of length 0.
        int[] result = null;
        Object objElement = null;

        if (vtrData != null) {
            result = new int[vtrData.size()];
            for (int i = 0; i < vtrData.size(); i++) {
                try {
                    objElement = vtrData.elementAt(i);
                    // Converts the element
                    if (objElement instanceof Integer) {
                        // Inserts the results
                        result[i] = ((Integer) objElement).intValue();
                    } else if (objElement instanceof Double) {
                        result[i] = (int) (((Double) objElement).doubleValue());
                    } else if (objElement instanceof String) {
                        result[i] = Integer.parseInt((String) objElement);
                    } else {
                        return null;
                    }
                } catch (Exception ex) {
                    return null;
                }
            }
        }
        // End if vtrData != null
        return result;
    } // end method

    /**
     * Method to order the matrix using as parameter a number column of the
     * matrix.
     *
     * @param vtrMatrix The matrix that will be ordered (COLUM= VECTOR OF
     * INDIVIDUALS).
     * @param intNumColumn The number column of the matrix.
     *
     * @return The vector with the many by individuals ordered.
     */
    public Vector orderMatrix(Vector vtrMatrix, int intNumColumn) {
        // vtrMatrix is a list of equal-length columns, and row j is element j of every column.
        // Rows are reordered so that column intNumColumn ascends by isMinor, with equal keys in
        // input order. Example: columns [[3, 1, 2], [c, a, b]] with key column 0 give [[1, 2, 3],
        // [a, b, c]]. The result columns are new vectors. A null matrix or an out-of-range column
        // returns null.
        int i = 0, j = 0, k = 0, l = 0;
        boolean exit = false;
        Object objElement = null, objElement2 = null, objElementColumn = null;
        Vector vtrAuxMatrix = null, vtrOrderColumn = null, vtrAuxColumn = null,
                vtrAuxOrderColumn = null;

        if (vtrMatrix != null && intNumColumn < vtrMatrix.size() && intNumColumn >= 0) {
            vtrAuxMatrix = new Vector();
            vtrAuxOrderColumn = new Vector();

            // Fills the auxiliar Matrix with vectors
            for (l = 0; l < vtrMatrix.size(); l++) {
                // Adds a new element into the vector
                vtrAuxMatrix.addElement(new Vector());
            } // end fill the matrix

            // Gets the vector that contains the column that we will order the matrix
            vtrOrderColumn = (Vector) (((Vector) vtrMatrix.elementAt(intNumColumn)).clone());

            // Orders the vector using as first column the orderColumn
            for (j = 0; j < vtrOrderColumn.size(); j++) {
                // Gets the element j from vtrOrderColumn
                objElement = vtrOrderColumn.elementAt(j);
                exit = false;
                // vtrAuxOrderColumn holds the keys in the result's row order. The same index i is
                // used for it and for every result column, so each row stays together.
                for (i = 0; !exit; i++) {
                    // Verifies if the end of vtrAuxOrderColumn was reached
                    if (vtrAuxOrderColumn.size() == i) {
                        // Appends the element at the end
                        vtrAuxOrderColumn.addElement(objElement);
                        // Inserts the elements of the row j in the matrix
                        for (k = 0; k < vtrMatrix.size(); k++) {
                            // Gets the column k from the matrix
                            vtrAuxColumn = (Vector) vtrMatrix.elementAt(k);

                            // Stores the element
                            objElementColumn = vtrAuxColumn.elementAt(j);

                            // Adds the element to ordered matrix
                            ((Vector) vtrAuxMatrix.elementAt(k)).addElement(objElementColumn);

                            // exit is set inside the column loop. The range check above ensures at
                            // least one column, so this loop always runs.
                            exit = true;
                        } // End fill row in matrix

                    } // End if end of vector
                    else {
                        // Gets the element i from the vtrAuxOrderColumn
                        objElement2 = vtrAuxOrderColumn.elementAt(i);

                        // Compares both elements
                        if (isMinor(objElement, objElement2)) {
                            // Inserts the elements into the ordered vector
                            vtrAuxOrderColumn.insertElementAt(objElement, i);

                            // Inserts the elements of the row j in the matrix
                            for (k = 0; k < vtrMatrix.size(); k++) {
                                // Gets the column k from the matrix
                                vtrAuxColumn = (Vector) vtrMatrix.elementAt(k);

                                // Stores the element
                                objElementColumn = vtrAuxColumn.elementAt(j);

                                // Adds the element to ordered matrix
                                ((Vector) vtrAuxMatrix.elementAt(k)).insertElementAt(objElementColumn, i);

                                exit = true;

                            } // End fill row in matrix
                        } // End if isMinor
                    } // End Compare values
                } // End search for order
            } // End fill row by row
        } // End Valid Parameters

        return vtrAuxMatrix;
    }

    /**
     * Method to order the matrix, from greater to lower, using as parameter a
     * number column of the matrix.
     *
     * @param vtrMatrix The matrix that will be ordered (COLUM= VECTOR OF
     * INDIVIDUALS).
     * @param intNumColumn The number column of the matrix.
     *
     * @return The vector with the many by individuals ordered.
     */
    public Vector orderMatrixInverse(Vector vtrMatrix, int intNumColumn) {
        // Descending order. A new row goes before the first placed row that it is not lower than,
        // so equal keys end up in reverse input order, and keys that isMinor cannot compare go to
        // the front. Example: keys [1, 3, 2] give [3, 2, 1], and keys [2a, 2b] give [2b, 2a].
        int i = 0, j = 0, k = 0, l = 0;
        boolean exit = false;
        Object objElement = null, objElement2 = null, objElementColumn = null;
        Vector vtrAuxMatrix = null, vtrOrderColumn = null, vtrAuxColumn = null,
                vtrAuxOrderColumn = null;

        if (vtrMatrix != null && intNumColumn < vtrMatrix.size() && intNumColumn >= 0) {
            vtrAuxMatrix = new Vector();
            vtrAuxOrderColumn = new Vector();

            // Fills the auxiliar Matrix with vectors
            for (l = 0; l < vtrMatrix.size(); l++) {
                // Adds a new element into the vector
                vtrAuxMatrix.addElement(new Vector());
            } // end fill the matrix

            // Gets the vector that contains the column that we will order the matrix
            vtrOrderColumn = (Vector) (((Vector) vtrMatrix.elementAt(intNumColumn)).clone());

            // Orders the vector using as first column the orderColumn
            for (j = 0; j < vtrOrderColumn.size(); j++) {
                // Gets the element j from vtrOrderColumn
                objElement = vtrOrderColumn.elementAt(j);
                exit = false;
                for (i = 0; !exit; i++) {
                    // Verifies if the end of vtrAuxOrderColumn was reached
                    if (vtrAuxOrderColumn.size() == i) {
                        // Appends the element at the end
                        vtrAuxOrderColumn.addElement(objElement);
                        // Inserts the elements of the row j in the matrix
                        for (k = 0; k < vtrMatrix.size(); k++) {
                            // Gets the column k from the matrix
                            vtrAuxColumn = (Vector) vtrMatrix.elementAt(k);

                            // Stores the element
                            objElementColumn = vtrAuxColumn.elementAt(j);

                            // Adds the element to ordered matrix
                            ((Vector) vtrAuxMatrix.elementAt(k)).addElement(objElementColumn);

                            exit = true;
                        } // End fill row in matrix

                    } // End if end of vector
                    else {
                        // Gets the element i from the vtrAuxOrderColumn
                        objElement2 = vtrAuxOrderColumn.elementAt(i);

                        // Compares both elements
                        if (!isMinor(objElement, objElement2)) {
                            // Inserts the elements into the ordered vector
                            vtrAuxOrderColumn.insertElementAt(objElement, i);

                            // Inserts the elements of the row j in the matrix
                            for (k = 0; k < vtrMatrix.size(); k++) {
                                // Gets the column k from the matrix
                                vtrAuxColumn = (Vector) vtrMatrix.elementAt(k);

                                // Stores the element
                                objElementColumn = vtrAuxColumn.elementAt(j);

                                // Adds the element to ordered matrix
                                ((Vector) vtrAuxMatrix.elementAt(k)).insertElementAt(objElementColumn, i);

                                exit = true;

                            } // End fill row in matrix
                        } // End if !isMinor
                    } // End Compare values
                } // End search for order
            } // End fill row by row
        } // End Valid Parameters

        return vtrAuxMatrix;
    }

    /**
     * Method to order four parallel vectors using the first one as key.
     *
     * @param vtr1 The vector used to order.
     * @param vtr2 The second vector.
     * @param vtr3 The third vector.
     * @param vtr4 The fourth vector.
     *
     * @return The vector with the four vectors ordered.
     */
    public Vector orderVectors(Vector vtr1, Vector vtr2, Vector vtr3, Vector vtr4) {
        // The result holds four vectors, with the sorted keys at index 0 and the other vectors'
        // elements aligned to them. The row count comes from vtr2, so vtr3 and vtr4 must be at
        // least that long. When vtr1's size differs from vtr2's, row j takes vtr1's element j + 1,
        // so vtr1 then needs at least vtr2.size() + 1 elements. The sort is ascending and keeps
        // equal keys in input order. A null vtr1 gives four empty vectors.
        int i, j, intNumElements = 0;
        Object objElement = null, objElement2 = null, objElementVector2 = null, objElementVector3 = null, objElementVector4 = null;
        boolean exit = false;
        Vector vtrResult = new Vector();

        vtrResult.insertElementAt(new Vector(), 0);
        vtrResult.insertElementAt(new Vector(), 1);
        vtrResult.insertElementAt(new Vector(), 2);
        vtrResult.insertElementAt(new Vector(), 3);

        if (vtr1 != null) {
            // Gets the number of elements in the vector vtr2
            intNumElements = vtr2.size();
            // Inserts every element in its ordered position
            for (j = 0; j < intNumElements; j++) {
                // If the sizes differ uses the element j + 1
                if (vtr1.size() == vtr2.size()) {
                    // Gets the element j from vtr1
                    objElement = vtr1.elementAt(j);
                } // end if
                else {
                    // Gets the element j + 1 from vtr1
                    objElement = vtr1.elementAt(j + 1);
                } // end else
                // Gets the element j from the other vectors
                objElementVector2 = vtr2.elementAt(j);
                objElementVector3 = vtr3.elementAt(j);
                objElementVector4 = vtr4.elementAt(j);
                exit = false;
                for (i = 0; !exit; i++) {
                    // Verifies if the end of vtrResult was reached
                    if (((Vector) vtrResult.elementAt(0)).size()
                            == i) {
                        // Appends the elements at the end
                        ((Vector) vtrResult.elementAt(0)).addElement(objElement);
                        ((Vector) vtrResult.elementAt(1)).addElement(objElementVector2);
                        ((Vector) vtrResult.elementAt(2)).addElement(objElementVector3);
                        ((Vector) vtrResult.elementAt(3)).addElement(objElementVector4);
                        exit = true;
                    } // end if
                    else {
                        // Gets the element i from the vtrResult
                        CommonUtilities util = new CommonUtilities();
                        objElement2 = ((Vector) vtrResult.elementAt(0)).elementAt(i);
                        // Compares both elements
                        if (util.isMinor(objElement, objElement2)) {
                            ((Vector) vtrResult.elementAt(0)).insertElementAt(objElement, i);
                            ((Vector) vtrResult.elementAt(1)).insertElementAt(objElementVector2, i);
                            ((Vector) vtrResult.elementAt(2)).insertElementAt(objElementVector3, i);
                            ((Vector) vtrResult.elementAt(3)).insertElementAt(objElementVector4, i);
                            exit = true;
                        } // end if
                    } // end else
                } // end for
            } // end for
        } // end if
        return vtrResult;
    }

    /**
     * Method to order the matrix using as parameter a the exploratory variable.
     *
     * @param vtrMatrix The matrix that will be ordered (COLUM= VECTOR OF
     * INDIVIDUALS).
     * @param vtrVariable The variable used to order the columns of the matrix.
     *
     * @return The vector with the many by individuals ordered.
     */
    public Vector orderMatrixLikeFactorVariable(Vector vtrMatrix, Vector vtrVariable) {
        // Here each element of vtrMatrix moves as a whole: element j travels with vtrVariable[j].
        // vtrMatrix must have at least vtrVariable.size() elements, and any extra elements are
        // left out. The sort is ascending and keeps equal keys in input order. A null argument
        // returns null.
        int i = 0, j = 0;
        boolean exit = false;
        Object objElement = null, objElement2 = null, objElementColumn = null;
        Vector vtrAuxMatrix = null, vtrOrderColumn = null, vtrAuxColumn = null,
                vtrAuxOrderColumn = null;

        if (vtrMatrix != null && vtrVariable != null) {
            vtrAuxMatrix = new Vector();
            vtrAuxOrderColumn = new Vector();

            // Gets the vector that contains the column that we will order the matrix
            vtrOrderColumn = (Vector) (vtrVariable.clone());

            // Orders the vector using as first column the orderColumn
            for (j = 0; j < vtrOrderColumn.size(); j++) {
                // Gets the element j from vtrOrderColumn
                objElement = vtrOrderColumn.elementAt(j);
                exit = false;
                for (i = 0; !exit; i++) {
                    // Verifies if the end of vtrAuxOrderColumn was reached
                    if (vtrAuxOrderColumn.size() == i) {
                        // Appends the element at the end
                        vtrAuxOrderColumn.addElement(objElement);
                        // Gets the column j from the matrix and adds it
                        vtrAuxColumn = (Vector) vtrMatrix.elementAt(j);
                        // The same column objects are placed in the result, not copies, so
                        // changing one through the result also changes it in vtrMatrix.
                        vtrAuxMatrix.addElement(vtrAuxColumn);
                        exit = true;
                    } // End if end of vector
                    else {
                        // Gets the element i from the vtrAuxOrderColumn
                        objElement2 = vtrAuxOrderColumn.elementAt(i);

                        // Compares both elements
                        if (isMinor(objElement, objElement2)) {
                            // Inserts the elements into the ordered vector
                            vtrAuxOrderColumn.insertElementAt(objElement, i);
                            // Gets the column j from the matrix
                            vtrAuxColumn = (Vector) vtrMatrix.elementAt(j);
                            vtrAuxMatrix.insertElementAt(vtrAuxColumn, i);
                            exit = true;

                        } // End if isMinor
                    } // End Compare values
                } // End search for order
            } // End fill row by row
        } // End Valid Parameters

        return vtrAuxMatrix;
    }

    /**
     * Method to order the matrix, from greater to lower, using as parameter a
     * number column of the matrix.
     *
     * @param vtrMatrix The matrix that will be ordered (COLUM= VECTOR OF
     * INDIVIDUALS).
     * @param intNumColumn The number column of the matrix.
     *
     * @return The vector with the many by individuals ordered.
     */
    public Vector orderMatrixGreaterToLower(Vector vtrMatrix, int intNumColumn) {
        // Descending order. A new row goes before the first placed row whose key is strictly
        // lower, so equal keys keep input order: [2a, 2b] stays [2a, 2b], while orderMatrixInverse
        // would give [2b, 2a].
        int i = 0, j = 0, k = 0, l = 0;
        boolean exit = false;
        Object objElement = null, objElement2 = null, objElementColumn = null;
        Vector vtrAuxMatrix = null, vtrOrderColumn = null, vtrAuxColumn = null,
                vtrAuxOrderColumn = null;

        if (vtrMatrix != null && intNumColumn < vtrMatrix.size() && intNumColumn >= 0) {
            vtrAuxMatrix = new Vector();
            vtrAuxOrderColumn = new Vector();

            // Fills the auxiliar Matrix with vectors
            for (l = 0; l < vtrMatrix.size(); l++) {
                // Adds a new element into the vector
                vtrAuxMatrix.addElement(new Vector());
            } // end fill the matrix

            // Gets the vector that contains the column that we will order the matrix
            vtrOrderColumn = (Vector) (((Vector) vtrMatrix.elementAt(intNumColumn)).clone());

            // Orders the vector using as first column the orderColumn
            for (j = 0; j < vtrOrderColumn.size(); j++) {
                // Gets the element j from vtrOrderColumn
                objElement = vtrOrderColumn.elementAt(j);
                exit = false;
                for (i = 0; !exit; i++) {
                    // Verifies if the end of vtrAuxOrderColumn was reached
                    if (vtrAuxOrderColumn.size() == i) {
                        // Appends the element at the end
                        vtrAuxOrderColumn.addElement(objElement);
                        // Inserts the elements of the row j in the matrix
                        for (k = 0; k < vtrMatrix.size(); k++) {
                            // Gets the column k from the matrix
                            vtrAuxColumn = (Vector) vtrMatrix.elementAt(k);

                            // Stores the element
                            objElementColumn = vtrAuxColumn.elementAt(j);

                            // Adds the element to ordered matrix
                            ((Vector) vtrAuxMatrix.elementAt(k)).addElement(objElementColumn);

                            exit = true;
                        } // End fill row in matrix

                    } // End if end of vector
                    else {
                        // Gets the element i from the vtrAuxOrderColumn
                        objElement2 = vtrAuxOrderColumn.elementAt(i);

                        // Compares both elements
                        if (isMinor(objElement2, objElement)) {
                            // Inserts the elements into the ordered vector
                            vtrAuxOrderColumn.insertElementAt(objElement, i);

                            // Inserts the elements of the row j in the matrix
                            for (k = 0; k < vtrMatrix.size(); k++) {
                                // Gets the column k from the matrix
                                vtrAuxColumn = (Vector) vtrMatrix.elementAt(k);

                                // Stores the element
                                objElementColumn = vtrAuxColumn.elementAt(j);

                                // Adds the element to ordered matrix
                                ((Vector) vtrAuxMatrix.elementAt(k)).insertElementAt(objElementColumn, i);

                                exit = true;

                            } // End fill row in matrix
                        } // End if isMinor
                    } // End Compare values
                } // End search for order
            } // End fill row by row
        } // End Valid Parameters

        return vtrAuxMatrix;
    }

    /**
     * Method to order a matrix by num column insert init and end
     *
     * @param vtrMatrix The matrix that will be ordered (COLUM= VECTOR OF
     * INDIVIDUALS).
     * @param init Init of the vector which we will order
     * @param end End of the vector which we will order
     * @param intNumColumn The number column of the matrix.
     *
     * @return The vector with the many by individuals ordered.
     */
    public Vector orderMatrixByCensuredVar(Vector vtrMatrix, int init, int end, int intNumColumn) {
        // Only rows init to end - 1 are sorted and returned; all other rows are left out. This
        // needs 0 <= init and end <= the column length. Example: keys [9, 5, 4, 7] with init 1 and
        // end 3 return the rows keyed [4, 5].
        int i = 0, j = 0, k = 0, l = 0;
        boolean exit = false;
        Object objElement = null, objElement2 = null, objElementColumn = null;
        Vector vtrAuxMatrix = null, vtrOrderColumn = null, vtrAuxColumn = null,
                vtrAuxOrderColumn = null;

        if (vtrMatrix != null && intNumColumn < vtrMatrix.size() && intNumColumn >= 0) {
            vtrAuxMatrix = new Vector();
            vtrAuxOrderColumn = new Vector();

            // Fills the auxiliar Matrix with vectors
            for (l = 0; l < vtrMatrix.size(); l++) {
                // Adds a new element into the vector
                vtrAuxMatrix.addElement(new Vector());
            } // end fill the matrix

            // Gets the vector that contains the column that we will order the matrix
            vtrOrderColumn = (Vector) (((Vector) vtrMatrix.elementAt(intNumColumn)).clone());

            // Orders the vector using as first column the orderColumn
            for (j = init; j < end; j++) {
                // Gets the element j from vtrOrderColumn
                objElement = vtrOrderColumn.elementAt(j);
                exit = false;
                for (i = 0; !exit; i++) {
                    // Verifies if the end of vtrAuxOrderColumn was reached
                    if (vtrAuxOrderColumn.size() == i) {
                        // Appends the element at the end
                        vtrAuxOrderColumn.addElement(objElement);
                        // Inserts the elements of the row j in the matrix
                        for (k = 0; k < vtrMatrix.size(); k++) {
                            // Gets the column k from the matrix
                            vtrAuxColumn = (Vector) vtrMatrix.elementAt(k);

                            // Stores the element
                            objElementColumn = vtrAuxColumn.elementAt(j);

                            // Adds the element to ordered matrix
                            ((Vector) vtrAuxMatrix.elementAt(k)).addElement(objElementColumn);

                            exit = true;
                        } // End fill row in matrix

                    } // End if end of vector
                    else {
                        // Gets the element i from the vtrAuxOrderColumn
                        objElement2 = vtrAuxOrderColumn.elementAt(i);

                        // Compares both elements
                        if (isMinor(objElement, objElement2)) {
                            // Inserts the elements into the ordered vector
                            vtrAuxOrderColumn.insertElementAt(objElement, i);

                            // Inserts the elements of the row j in the matrix
                            for (k = 0; k < vtrMatrix.size(); k++) {
                                // Gets the column k from the matrix
                                vtrAuxColumn = (Vector) vtrMatrix.elementAt(k);

                                // Stores the element
                                objElementColumn = vtrAuxColumn.elementAt(j);

                                // Adds the element to ordered matrix
                                ((Vector) vtrAuxMatrix.elementAt(k)).insertElementAt(objElementColumn, i);

                                exit = true;

                            } // End fill row in matrix
                        } // End if isMinor
                    } // End Compare values
                } // End search for order
            } // End fill row by row
        } // End Valid Parameters

        return vtrAuxMatrix;
    }

    /**
     * Method to verify that every combination of category and block has the
     * same number of elements.
     *
     * @param vtrExplicativeVariable The vector with the factor A
     * @param vtrDistinctExplicativeVariable The vector with the factor A
     * distincts
     * @param vtrBlockingVariable The vector wiht the Blocks
     * @param vtrDistinctBlockingVariable The vector with the blocks distincts
     *
     * @return Boolean True if all the combinations have the same number of
     * elements and false otherwise
     */
    public boolean equalNumberElementsInteraction(Vector vtrExplicativeVariable, Vector vtrDistinctExplicativeVariable,
            Vector vtrBlockingVariable,
            Vector vtrDistinctBlockingVariable) {

        // Cells are indexed [block][category], even though the counting loops run over categories
        // first. All four vectors must hold Strings, and vtrBlockingVariable must be at least as
        // long as vtrExplicativeVariable.
        int dSortData[][] = new int[vtrDistinctBlockingVariable.size()][vtrDistinctExplicativeVariable.size()];
        int i, j, k, intCont = 0, intNumberData, intNumberCategories, intNumberBlocks, intAntValue;
        boolean boolEquals = true;

        // Stores the number of data in the file
        intNumberData = vtrExplicativeVariable.size();

        // Stores the number of categories in the file
        intNumberCategories = vtrDistinctExplicativeVariable.size();

        //Stores the number of blocks in the file
        intNumberBlocks = vtrDistinctBlockingVariable.size();

        // Sort for all categories X all blocks
        for (j = 0; j < intNumberCategories; j++) {
            for (k = 0; k < intNumberBlocks; k++) {
                intCont = 0;
                // Matching ignores case. A combination that never occurs counts 0, so the check
                // fails unless every combination is also 0.
                for (i = 0; i < intNumberData; i++) {
                    // Verifies if exist a value into the category
                    if (((String) vtrExplicativeVariable.elementAt(i)).compareToIgnoreCase((String) vtrDistinctExplicativeVariable.elementAt(j)) == 0
                            && ((String) vtrBlockingVariable.elementAt(i)).compareToIgnoreCase((String) vtrDistinctBlockingVariable.elementAt(k)) == 0) {
                        intCont++;
                    } // end if
                }
                dSortData[k][j] = intCont;
            } // for blocks
        } // for categories
        // initializes the flag
        boolEquals = true;
        i = 0;
        j = 0;
        // Cell [0][0] is read first, so both distinct vectors must be non-empty. Each cell is
        // compared with the one visited before it, which means all cells must equal the first.
        // Example: two categories by three blocks with 2 items per cell gives true, and a single
        // cell holding 1 gives false.
        intAntValue = dSortData[i][j];
        for (; i < intNumberBlocks && boolEquals; i++) {
            for (; j < intNumberCategories && boolEquals; j++) {
                boolEquals = ((intAntValue == dSortData[i][j]) ? true : false);
                intAntValue = dSortData[i][j];
            } // end for j
            // j is declared outside the inner loop and must restart for each block.
            j = 0;
        }
        return boolEquals;
    }

    /**
     * Method to retrieve vtrIndependentVar from vtrVariableNames.
     *
     * @param vtrVariableNames The names of the independent variables.
     * @return The vtrIndependentVar
     */
    public Vector getIndependentVariables(Vector vtrVariableNames) {
        // Returns one vector per name, in the order of the names, each taken from the "values"
        // entry that MainFrame.grid.getColumnValues gives for that name.
        Vector vtrIndependentVars = new Vector();
        String strVarName;
        int i, intNumberOfVariables;

        // Gets the number of independent variables in the vtrVariableNames
        intNumberOfVariables = vtrVariableNames.size();

        for (i = 0; i < intNumberOfVariables; i++) {
            // Gets the name of each variable name
            strVarName = (String) vtrVariableNames.elementAt(i);

            // Stores the values of the variable number i into vtrIndependentVars
            vtrIndependentVars.addElement(
                    (Vector) MainFrame.grid.getColumnValues(strVarName).get("values"));
        }
        return vtrIndependentVars;
    }

    /**
     * Method to verify if all elements of the vtrData are equals to objValue.
     *
     * @param vtrData The vector with the values to be verifyed
     * @param objValue The object that must be verifyed in all elements
     *
     * @return boolean The flag that indicates if all elements are equals to the
     * parameter objValue or not.
     */
    public boolean equalVtrValue(Vector vtrData, Object objValue) {
        // A null or empty vector gives true. The match is type-strict and case-sensitive, so
        // Integer 1 does not equal Double 1.0. A null objValue or a null element makes a non-empty
        // vector give false.
        int i = 0;

        if (vtrData != null) {
            for (i = 0; i < vtrData.size(); i++) {
                if (compareElements(vtrData.elementAt(i), objValue) != 1) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Method to verify if objOne is equals to objTwo
     *
     * @param objElement1 The first object
     * @param objElement2 The second object
     * @return true if objOne is equals to objTwo false otherwise
     */
    public boolean isEquals(Object objElement1, Object objElement2) {
        // Follows the same order as isMinor. Numeric Strings are equal by value, so "2" equals
        // "2.0". Other Strings are compared ignoring case. Integer 2 against Double 2.0 gives
        // false, and so does any null.
        @SuppressWarnings("unused")
        Double objDouble1 = null, objDouble2 = null;

        try {
            if ((objElement1 instanceof Double) && (objElement2 instanceof Double)) {
                // Stores the objects into the auxiliar variables
                objDouble1 = (Double) objElement1;
                objDouble2 = (Double) objElement2;
            } else {
                // Stores the objects into the auxiliar variables
                objDouble1 = new Double((String) objElement1);
                objDouble2 = new Double((String) objElement2);
            }
            if (objDouble1.doubleValue() == objDouble2.doubleValue()) {
                return true;
            }
            return false;
        } catch (Exception ex) {
            // Cannot convert the objects like Double
        }

        @SuppressWarnings("unused")
        Integer objInteger1 = null;
        @SuppressWarnings("unused")
        Integer objInteger2 = null;
        try {
            if ((objElement1 instanceof Integer) && (objElement2 instanceof Integer)) {
                // Stores the objects into the auxiliar variables
                objInteger1 = (Integer) objElement1;
                objInteger2 = (Integer) objElement2;
            } else {
                // Stores the objects into the auxiliar variables
                objInteger1 = new Integer((String) objElement1);
                objInteger2 = new Integer((String) objElement2);
            }
            if (objInteger1.intValue() == objInteger2.intValue()) {
                return true;
            }
            return false;
        } catch (Exception ex) {
            // Cannot convert the objects like Integer
        }

        // Compares both objects like String
        if ((objElement1 instanceof String) && (objElement2 instanceof String)) {
            if (((String) objElement1).compareToIgnoreCase((String) objElement2) == 0) {
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Method to verify if the vector vtrData is constant
     *
     * @param vtrData The vector with the data.
     * @return boolean True if all elements are equals, false otherwise.
     */
    public boolean isConstant(Vector vtrData) {
        // A null vector gives false, and a vector with 0 or 1 elements gives true. Checking
        // neighbours is enough because compareElements reports equality only for the same type and
        // value. A null element makes the result false.
        int i, intSize;

        if (vtrData != null) {
            intSize = vtrData.size();
            for (i = 0; i < (intSize - 1); i++) {
                if (compareElements(vtrData.elementAt(i), vtrData.elementAt(i + 1)) != 1) {
                    return false;
                }
            } // end for
            return true;
        }
        return false;
    } // end isConstant
}
