/*
 * Cross-tabulates two paired variables into a table of counts and percentages, and stores it in a
 * TechniqueOutput both as text and as nested vectors. solve drives the work. getParameters reads
 * both variables and the percentage option into fields, and the distinct values of each variable
 * become the row and column categories. insertAbsoluteFrecuency tallies each pair into a matrix
 * with a totals row and column, and setOutput turns that matrix into table rows. The methods share
 * state only through instance fields, so insertAbsoluteFrecuency and setOutput rely on solve
 * having filled them first, and input errors are reported through toOutput rather than thrown.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

public class TechniqueTablesTableMcNemar
    implements ITechnique
{

    /**
     * The single output object is created here and reused by every call to solve, which returns
     * this same instance.
     */
    public TechniqueTablesTableMcNemar()
    {
        toOutput = new TechniqueOutput();
    }

    /**
     * Reads both paired variables and the option into fields. It stops at the first failure,
     * records an error message on toOutput and returns false, and it reports any exception as a
     * generic parameter error.
     */
    private boolean getParameters(TechniqueInput tiInput)
    {
        VariableInfo viData1 = null;
        VariableInfo viData2 = null;
        Object objElement = null;
        LanguageSpecificManager lsmLanguage = new LanguageSpecificManager();
        try
        {
            strTechniqueClassName = tiInput.getTechniqueClassName();
            strTechniqueName = tiInput.getTechniqueName();
            // The variable is looked up by this fixed key, and a missing entry or one that is not
            // a VariableInfo is rejected.
            objElement = tiInput.getVariables().getSingleVariable("1\252 Variable Pareada");
            if(objElement == null || !(objElement instanceof VariableInfo))
            {
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorVariable1Pareada"));
                return false;
            }
            viData1 = (VariableInfo)objElement;
            // A null name rejects the variable even when values were returned.
            vtrData1 = viData1.getVariableValues();
            strNameData1 = viData1.getVariableName();
            if(strNameData1 == null)
            {
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameVariable1Pareada"));
                return false;
            }
            objElement = tiInput.getVariables().getSingleVariable("2\252 Variable Pareada");
            if(objElement == null || !(objElement instanceof VariableInfo))
            {
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorVariable2Pareada"));
                return false;
            }
            viData2 = (VariableInfo)objElement;
            vtrData2 = viData2.getVariableValues();
            strNameData2 = viData2.getVariableName();
            if(strNameData2 == null)
            {
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameVariable2Pareada"));
                return false;
            }
            // If the option is missing or is not an Integer, it falls back to TOTAL, which gives
            // percentages of the grand total.
            if(tiInput.getOptionValue("option selected") instanceof Integer)
                intOptionSelected = ((Integer)tiInput.getOptionValue("option selected")).intValue();
            else
                intOptionSelected = TOTAL;
            return true;
        }
        catch(Exception exception)
        {
            toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorInGetParameters"));
        }
        return false;
    }

    /**
     * Builds the table as a Vector of row vectors: a header row, then each category row, then the
     * totals row, with a one-cell "-" row after the header and after each category row. Cells are
     * separated by extra "| \n| " elements, and each data cell holds a count, a line break and a
     * percentage.
     */
    private void setOutput()
    {
        Vector vtrDataRow = new Vector();
        Vector vtrTotalData = new Vector();
        int intSizeRows = 0;
        int intSizeColumns = 0;
        int i = 0;
        int j = 0;
        int intValue = 0;
        int intTotalColumns = 0;
        int intTotal = 0;
        int intTotalRows = 0;
        String strValue = "";
        String strTotalResults = null;
        String strNote = "";
        TextTableConversion ttcTotalResults = null;
        LanguageSpecificManager lsmLanguage = new LanguageSpecificManager();
        toOutput.setResultValue("Name Variable First", new String(strNameData1));
        toOutput.setResultValue("Name Variable Second", new String(strNameData2));
        // intSize counts every pair, while the grand total counts only pairs whose two values both
        // got a matrix position, so the two can differ.
        toOutput.setResultValue("Number of Cases", new Integer(intSize));
        // The corner cell puts the second variable's name, which labels the columns, above the
        // first variable's name, which labels the rows.
        vtrDataRow.addElement("" + strNameData2 + " \n" + strNameData1 + " ");
        for(i = 0; i < vtrDifferenceColumns.size(); i++)
        {
            vtrDataRow.addElement(new String("| \n| "));
            vtrDataRow.addElement("" + (String)vtrDifferenceColumns.elementAt(i));
        }

        vtrDataRow.addElement(new String("| \n| "));
        vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tabletotalrows")));
        // Rows are cloned before vtrDataRow is cleared and reused; adding the vector itself would
        // leave every table row pointing at the same, last content.
        vtrTotalData.addElement(vtrDataRow.clone());
        vtrDataRow.clear();
        vtrDataRow.addElement(new String("-"));
        vtrTotalData.addElement(vtrDataRow.clone());
        intSizeRows = intDataMatrix.length;
        // The matrix always has at least one row and one column because insertAbsoluteFrecuency
        // adds the totals row and column, so index 0 exists.
        intSizeColumns = intDataMatrix[0].length;
        // The bottom-right cell is the grand total. It is the denominator for the totals column,
        // the totals row and TOTAL.
        intTotal = intDataMatrix[intSizeRows - 1][intSizeColumns - 1];
        // The loop stops before the last matrix row, which is printed separately as the totals
        // row.
        for(i = 0; i < intSizeRows - 1; i++)
        {
            vtrDataRow.clear();
            intTotalRows = intDataMatrix[i][intSizeColumns - 1];
            vtrDataRow.addElement((String)vtrDifferenceRows.elementAt(i));
            for(j = 0; j < intSizeColumns - 1; j++)
            {
                vtrDataRow.addElement(new String("| \n| "));
                intTotalColumns = intDataMatrix[intSizeRows - 1][j];
                // For example, a count of 3 in a row totaling 6, a column totaling 4 and a grand
                // total of 12 shows 25 under TOTAL, 50 under ROWS and 75 under COLUMNS, each
                // formatted through Misc.toString with 2.
                intValue = intDataMatrix[i][j];
                // TOTAL divides by the grand total, ROWS by this row's total and COLUMNS by this
                // column's total. A total of zero yields NaN or Infinity through double
                // division, not an exception.
                if(intOptionSelected == TOTAL)
                    strValue = "" + Integer.toString(intValue) + "\n" + Misc.toString(100D * ((double)intValue / (double)intTotal), 2) + " ";
                else
                if(intOptionSelected == ROWS)
                    strValue = "" + Integer.toString(intValue) + "\n" + Misc.toString(100D * ((double)intValue / (double)intTotalRows), 2) + " ";
                else
                if(intOptionSelected == COLUMNS)
                    strValue = "" + Integer.toString(intValue) + "\n" + Misc.toString(100D * ((double)intValue / (double)intTotalColumns), 2) + " ";
                vtrDataRow.addElement(new String(strValue));
            }

            vtrDataRow.addElement(new String("| \n| "));
            intValue = intDataMatrix[i][intSizeColumns - 1];
            // The row-total cell always divides by the grand total, whatever option is chosen.
            strValue = "" + Integer.toString(intValue) + "\n" + Misc.toString(100D * ((double)intValue / (double)intTotal), 2) + " ";
            vtrDataRow.addElement(new String(strValue));
            vtrTotalData.addElement(vtrDataRow.clone());
            vtrDataRow.clear();
            vtrDataRow.addElement(new String("-"));
            vtrTotalData.addElement(vtrDataRow.clone());
        }

        vtrDataRow.clear();
        vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tabletotalcolumns")));
        // Every cell of the totals row also divides by the grand total, and the final cell divides
        // the grand total by itself, giving 100 when it is non-zero.
        for(j = 0; j < intSizeColumns - 1; j++)
        {
            vtrDataRow.addElement(new String("| \n| "));
            intTotalColumns = intDataMatrix[intSizeRows - 1][j];
            intValue = intDataMatrix[intSizeRows - 1][j];
            strValue = "" + Integer.toString(intValue) + "\n" + Misc.toString(100D * ((double)intValue / (double)intTotal), 2) + " ";
            vtrDataRow.addElement(new String(strValue));
        }

        vtrDataRow.addElement(new String("| \n| "));
        intValue = intDataMatrix[intSizeRows - 1][intSizeColumns - 1];
        strValue = "" + Integer.toString(intValue) + "\n" + Misc.toString(100D * ((double)intValue / (double)intTotal), 2) + " ";
        vtrDataRow.addElement(new String(strValue));
        vtrTotalData.addElement(vtrDataRow.clone());
        // The text rendering and the raw row vectors are both stored, under separate result keys.
        ttcTotalResults = new TextTableConversion(vtrTotalData);
        strTotalResults = ttcTotalResults.getTable();
        toOutput.setResultValue("totalresults", strTotalResults);
        toOutput.setResultValue("Vector totalresults", vtrTotalData);
        // For any option other than TOTAL, ROWS or COLUMNS, the note stays empty.
        if(intOptionSelected == TOTAL)
            strNote = LanguageSpecificManager.getLiteral("notetotal");
        else
        if(intOptionSelected == ROWS)
            strNote = LanguageSpecificManager.getLiteral("noterows");
        else
        if(intOptionSelected == COLUMNS)
            strNote = LanguageSpecificManager.getLiteral("notecolumns");
        toOutput.setResultValue("Note", strNote);
    }

    // The last row and the last column of the matrix hold the totals.
    public int[][] insertAbsoluteFrecuency()
    {
        int i = 0;
        CommonUtilities cuUtilities = new CommonUtilities();
        int intMaxRows = vtrDifferenceRows.size() + 1;
        int intMaxColumns = vtrDifferenceColumns.size() + 1;
        // Java zero-fills the new array, so every count starts at 0.
        int matrix[][] = new int[intMaxRows][intMaxColumns];
        for(i = 0; i < vtrData1.size(); i++)
        {
            Object row = vtrData1.elementAt(i);
            // A negative position means the value has no category, and the pair is then skipped
            // entirely, in the cells and in the totals alike.
            int matrixRow = cuUtilities.extractPositionVector(row, vtrDifferenceRows);
            Object column = vtrData2.elementAt(i);
            int matrixColumn = cuUtilities.extractPositionVector(column, vtrDifferenceColumns);
            if(matrixRow >= 0 && matrixColumn >= 0)
            {
                // Each matched pair adds one to its cell, its column total, its row total and the
                // grand total, so the margins always equal the sums of the counted cells.
                matrix[matrixRow][matrixColumn] = matrix[matrixRow][matrixColumn] + 1;
                matrix[intMaxRows - 1][matrixColumn] = matrix[intMaxRows - 1][matrixColumn] + 1;
                matrix[matrixRow][intMaxColumns - 1] = matrix[matrixRow][intMaxColumns - 1] + 1;
                matrix[intMaxRows - 1][intMaxColumns - 1] = matrix[intMaxRows - 1][intMaxColumns - 1] + 1;
            }
        }

        return matrix;
    }

    public TechniqueOutput solve(TechniqueInput tiInput)
    {
        CommonUtilities cuUtilities = new CommonUtilities();
        LanguageSpecificManager lsmLanguage = new LanguageSpecificManager();
        // Nothing is computed when reading the parameters fails, since toOutput already holds the
        // error.
        if(getParameters(tiInput))
        {
            // Pairs are matched by index, so both variables must have the same length.
            if(vtrData1.size() == vtrData2.size())
            {
                vtrDifferenceRows = cuUtilities.extractDifferentElements(vtrData1);
                // An example of the reordering below: with rows [A, B, C] and columns [C, X, A],
                // the backward loop moves C to the front, skips B, then moves A to the front,
                // giving [A, C, X].
                vtrDifferenceColumns = cuUtilities.extractDifferentElements(vtrData2);
                // The first variable's categories lead the columns in its order, so equal values
                // pair on the diagonal.
                for(int i = vtrDifferenceRows.size() - 1; i >= 0; i--)
                    if(vtrDifferenceColumns.remove(vtrDifferenceRows.elementAt(i)))
                        vtrDifferenceColumns.insertElementAt(vtrDifferenceRows.elementAt(i), 0);
                // The call order matters, because insertAbsoluteFrecuency needs the final category
                // order and setOutput reads the matrix and intSize stored here.
                intSize = vtrData1.size();
                intDataMatrix = insertAbsoluteFrecuency();
                setOutput();
            } else
            {
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorsamenumberelements"));
            }
        }
        return toOutput;
    }

    /**
     * Values of the "option selected" input. They choose the denominator of each cell's
     * percentage.
     */
    final int TOTAL = 0;
    final int ROWS = 1;
    final int COLUMNS = 2;
    private String strTechniqueName = null;
    private String strTechniqueClassName = null;
    private Vector vtrData1 = null;
    private Vector vtrData2 = null;
    private String strNameData1 = "";
    private String strNameData2 = "";
    private int intOptionSelected = TOTAL;
    /**
     * Holds the counts from insertAbsoluteFrecuency plus one extra row and column for totals, and
     * stays null until solve gets past its checks.
     */
    private int intDataMatrix[][] = null;
    /**
     * These are the distinct values of the first and second variables, and their positions give
     * the row and column indices into the matrix.
     */
    private Vector vtrDifferenceRows = null;
    private Vector vtrDifferenceColumns = null;
    private int intSize = 0;
    TechniqueOutput toOutput = null;
}
