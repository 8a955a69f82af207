package com.drarevio.ui;

import java.util.Vector;

/**
 * Cell texts of a variable table, addressed column first: getElem(column, row).
 */
public class MatrixValues {

	public int NUMCOLS = 0;
	public int NUMROWS = 0;

	private String[][] astrCells = new String[0][0];

	public MatrixValues() {
	}

	/**
	 * Sizes the table to the given columns and rows, every cell "".
	 */
	public void setTableSize(int intCols, int intRows) {
		astrCells = new String[intCols][intRows];
		for (int i = 0; i < intCols; i++)
			for (int j = 0; j < intRows; j++)
				astrCells[i][j] = "";
		NUMCOLS = intCols;
		NUMROWS = intRows;
	}

	public String getElem(int intCol, int intRow) {
		if (intCol < NUMCOLS && intRow < NUMROWS)
			return astrCells[intCol][intRow];
		return "";
	}

	public void setElem(int intCol, int intRow, String strValue) {
		astrCells[intCol][intRow] = strValue;
	}

	/**
	 * One Vector of Doubles per row, in column order.
	 */
	public Vector getMatrixVectorOfVectorOfDoubles() {
		Vector vtrRows = new Vector();
		for (int j = 0; j < NUMROWS; j++) {
			Vector vtrRow = new Vector();
			for (int i = 0; i < NUMCOLS; i++)
				vtrRow.addElement(new Double(astrCells[i][j].trim()));
			vtrRows.addElement(vtrRow);
		}
		return vtrRows;
	}
}
