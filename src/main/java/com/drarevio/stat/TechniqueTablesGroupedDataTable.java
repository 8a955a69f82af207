package com.drarevio.stat;

import com.drarevio.Debug;
import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.MainFrame;

import java.util.Vector;

/**
 * Creates a common Contingencies Table from grouped data table
 *
 */
public class TechniqueTablesGroupedDataTable implements ITechnique {

    //-----------------------------------------------------------------
    //                     CLASS VARIABLES
    //-----------------------------------------------------------------

    private TechniqueOutput toOutput;


    /**
     * Class constructor
     */
    public TechniqueTablesGroupedDataTable() {
	toOutput = null;
	toOutput = new TechniqueOutput();
    }


    /**
     * Translate the data of the grid into a frequency table showing the
     * number of cases associated to every cell.
     * @param   Input parameter
     * @return  The output
     */
    public TechniqueOutput solve(TechniqueInput tiInput){
        // We obtain the number of columns of the grid
        // The columns numbered from 1..n, the column 0
        // is occupied by lines number
        int intColumnCount = MainFrame.grid.getColumnCount() - 1;
        Debug.stringOutput("COLUMNS : " + intColumnCount);
        int intRowCount = MainFrame.grid.getRowCount();
        Debug.stringOutput("ROWS    : " + intRowCount);

        // obtainMatrix writes the table and case count into toOutput as a side effect. solve
        // returns the same object whether or not the matrix is valid.
        int[][] aaiDataMatrix = obtainMatrix();
        if ( aaiDataMatrix == null ) {
            // And error have occurred
            toOutput.errorOcurred("Error en la configuración de la tabla. Comprobar que no\n"+
            "hay columnas vacías a la derecha. Para utilizar esta opción\n"+
            "se recomienda cerrar la sesión actual, abrir un fichero\n"+
            "nuevo definiendo el número de filas (casos) y columnas\n"+
            "(variables) de la tabla que contendrá los datos agregados.");
            return toOutput;
        }

        return toOutput;
    } // EOF "solve"

/**
 * This method calculates the maximum data matrix from the user input
 *
 */
    private int[][] obtainMatrix() {
        // We obtain the number of columns of the grid
        int intColumnCountGrid = MainFrame.grid.getColumnCount();
        int intRowCountGrid = MainFrame.grid.getRowCount();
        // Represents the real number of columns containing data
        int intRealColumnCount = intColumnCountGrid - 1;
        int intRealRowCount = 0;

        // Check for the data table to be empty at the right side
        int intSumOfAllValues=0; // Autocomputed by the program in the loop below
        // Rows are scanned top-down. A row with some but not all cells blank invalidates the
        // table, and the first fully blank row ends it. With 3 data columns, 1 or 2 blanks gives
        // null, 3 blanks stops the scan.
        for ( int i=0; i<intRowCountGrid; i++ ) {
            // Obtain the number of elements per line in input
            int intMissingValuesCount = 0;
            for (int j=1; j<intColumnCountGrid; j++ ) {
                String strValue = (String)MainFrame.grid.getValueAt(i,j);
                if ( strValue.trim().length() <=0 ) intMissingValuesCount++;
            }
            if (( intMissingValuesCount < intRealColumnCount ) &&
                ( intMissingValuesCount > 0 )) {
                // An incorrect input table have been detected, return null
                return null;
            }
            if ( intMissingValuesCount == intRealColumnCount ) {
                // This is the last row containing data.
                break;
            }
            intRealRowCount++;  // Increase the matrix size
        }

        int[][]       aaiValues = new int [intRealRowCount][intRealColumnCount];

        for ( int i=0; i<intRealRowCount; i++ ) {
            for (int j=1; j<=intRealColumnCount; j++ ) {
                String strValue = (String)MainFrame.grid.getValueAt(i,j);
                // Every cell of every data row must be numeric, otherwise no output values are
                // set.
                if ( Misc.isNumber(strValue) != true ) {
                    // An incorrect input table have been detected, return null
                    return null;
                }
                // Truncated toward zero and made non-negative, so "-2.7" becomes 2.
                int intValue = Math.abs((new Double(strValue)).intValue());

                intSumOfAllValues = intSumOfAllValues + intValue;
                aaiValues[i][j-1]=intValue;
            }
        }
        // Number of Cases is the sum of all cell counts, not the number of rows.
        toOutput.setResultValue("Number of Cases", new Integer(intSumOfAllValues));
        // We print the matrix in STRING format
        String strTotalResults = "";
        Vector<Object> vtrTable = new Vector<Object>();
        // Pass i=-1 builds the header of column numbers 1..n with a blank first cell. Every row is
        // followed by a "-" line.
        for ( int i=-1; i<intRealRowCount; i++ ) {
            Vector<Object> vtrRow = new Vector<Object>();
            if ( i == -1 ) {
                for (int j=0; j<=intRealColumnCount; j++ ) {
                    // We construct a vector for every line
                    if ( j == 0 ) {
                        vtrRow.addElement(" ");
                    } else {
                        vtrRow.addElement(""+j+" ");
                    }
                    vtrRow.addElement("|");
                }
            } else {
                for (int j=0; j<=intRealColumnCount; j++ ) {
                    // We construct a vector for every line
                    if ( j == 0 ) {
                        vtrRow.addElement(""+(i+1)+" ");
                    } else {
                        vtrRow.addElement(""+aaiValues[i][j-1]+" \n ");
                    }
                    vtrRow.addElement("| \n| ");
                }
            }
            vtrTable.addElement(vtrRow.clone());
            Vector vtrLine = new Vector<Object>();
            vtrLine.addElement("-");
            vtrTable.addElement(vtrLine.clone());
        }

        TextTableConversion tc = new TextTableConversion(vtrTable);
        strTotalResults += tc.getTable();
        toOutput.setResultValue("totalresults", strTotalResults);
        return aaiValues;
    }
} // EOF "TechniqueTablesGroupedDataTable"
