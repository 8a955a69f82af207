/*
 * Builds a cross-tabulation from counts already typed into the shared main grid, not from raw
 * variables. solve first reads the option that chooses how cell percentages are computed.
 * obtainDataMatrix then scans the grid into an integer matrix whose last column holds row sums,
 * whose last row holds column sums and whose corner holds the grand total. Rows and columns are
 * labelled 1..n, and setOutput turns the matrix into display rows, a text table and a note, all
 * written into the one TechniqueOutput made by the constructor. obtainDataMatrix must run before
 * setOutput, which reads the matrix, the label vectors and intSize that the earlier steps fill.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

/**
 * Builds a table from the aggregated frequencies typed in the main grid.
 */
public class TechniqueTablesGroupedDataTable2 implements ITechnique {

	 /**
	  * Codes for the "option selected" value: percentages relative to the grand total, to each row
	  * total or to each column total.
	  */
	 final int TOTAL = 0;
	 final int ROWS = 1;
	 final int COLUMNS = 2; 

	 private String strTechniqueName = null;
	 private String strTechniqueClassName = null;
	 private String strNameData1 = "";
	 private String strNameData2 = "";
	 private int intOptionSelected = TOTAL;
	 private int intDataMatrix[][] = null;
	 private Vector vtrDifferenceRows = null;
	 private Vector vtrDifferenceColumns = null;
	 /**
	  * Sum of every counted cell, filled by obtainDataMatrix; reported as the number of cases and
	  * equal to the matrix's bottom-right corner.
	  */
	 private int intSize = 0;

	 TechniqueOutput toOutput = null;
	
	// CONSTRUCTOR
	public TechniqueTablesGroupedDataTable2() {	
		toOutput = new TechniqueOutput();		
	}

	/**
	 * Gets technique's parameters.
	 *
	 * @param  tiInput  technique's parameters.
	 * @return		true if parameters have been correctly got, else false.
	 */
	private boolean getParameters(TechniqueInput tiInput) {
				
		VariableInfo viData1 = null;
		VariableInfo viData2 = null;
		Object objElement = null;
		
		LanguageSpecificManager lsmLanguage = new LanguageSpecificManager();

		// Only the names and the percentage option are read here, and an option that is missing or
		// not an Integer falls back to TOTAL. Any exception yields a localized error and false, so
		// solve builds no table.
		try {

			// Gets the technique's class name
			strTechniqueClassName = tiInput.getTechniqueClassName();	
		
			// Gets the technique's name
			strTechniqueName = tiInput.getTechniqueName();
		
			// By default the total option is selected
			if (tiInput.getOptionValue("option selected") instanceof Integer) 				
				intOptionSelected = ((Integer) tiInput.getOptionValue("option selected")).intValue();
			else 
				intOptionSelected = TOTAL ;
		
			return true; 
		
		} catch (Exception ex) {
			toOutput.errorOcurred(lsmLanguage.getLiteral("errorInGetParameters"));
			return false;
		}
	}

	/**
	 * Sets output parameters.
	 * 
	 */
	private void setOutput() {				
		
		Vector vtrDataRow = new Vector();		
		Vector vtrTotalData = new Vector();
		
		int intSizeRows = 0;
		int intSizeColumns = 0;
		int i = 0;
		int j = 0;
		int intValue = 0;
		int intTotalColumn = 0;
		int intTotal = 0;
		int intTotalRow = 0;		
		
		String strValue = "";
		String strTotalResults = null;
		String strNote = "";
						
		TextTableConversion ttcTotalResults = null;
		
		LanguageSpecificManager lsmLanguage = new LanguageSpecificManager();
		
		// Inserts analysis results /////////////		
		toOutput.setResultValue("Name Variable First", new String (strNameData1));
		toOutput.setResultValue("Name Variable Second", new String (strNameData2));
		toOutput.setResultValue("Number of Cases", new Integer (intSize));						
				
		// Inserts table header
		vtrDataRow.addElement(new String(" "));
		for (i = 0; i < vtrDifferenceColumns.size(); i++) {			
			vtrDataRow.addElement(new String("| \n| "));
			vtrDataRow.addElement(((String) vtrDifferenceColumns.elementAt(i)) + " \n ");
		}	
		vtrDataRow.addElement(new String("| \n| "));
		vtrDataRow.addElement(new String(lsmLanguage.getLiteral("tabletotalrows")));
		// clone stores a shallow copy, so clearing and refilling vtrDataRow afterwards leaves the
		// stored header intact; a one-element "-" row follows each table row.
		vtrTotalData.addElement(vtrDataRow.clone());
		vtrDataRow.clear();
		vtrDataRow.addElement(new String ("-"));
		vtrTotalData.addElement(vtrDataRow.clone());
		// End insert table header		
				
		// Inserts table data			
		intSizeRows = intDataMatrix.length;
		// Assumes at least one matrix row; the bottom-right cell is the grand total used as the
		// TOTAL denominator.
		intSizeColumns = intDataMatrix[0].length;			
		intTotal = intDataMatrix[intSizeRows-1][intSizeColumns-1];			

		// The last matrix row holds column sums, so only the rows before it are data rows; each
		// row's last cell is its row total.
		for (i = 0; i < intSizeRows-1; i++) {
			vtrDataRow.clear();	
			intTotalRow = intDataMatrix[i][intSizeColumns-1];			
			
			// Row name
			vtrDataRow.addElement((String) vtrDifferenceRows.elementAt(i));
			for (j = 0; j < intSizeColumns-1; j++) {
				// Campo tabla				
				vtrDataRow.addElement(new String("| \n| "));	
				intTotalColumn = intDataMatrix[intSizeRows-1][j];
				intValue = intDataMatrix[i][j];				
				
				switch(intOptionSelected) {
					case TOTAL:
						// Each cell shows the count, a newline and a percentage: count 3 with
						// grand total 12 gives 100*(3/12.0) = 25.0, passed to Misc.toString with
						// 2. The division is in double, so a zero denominator gives NaN or
						// Infinity rather than throwing.
						strValue = Integer.toString(intValue) + "\n" + Misc.toString(100*(intValue/(double)intTotal), 2) + " ";
						break;
					case ROWS:
						strValue = Integer.toString(intValue) + "\n" + Misc.toString(100*(intValue/(double)intTotalRow), 2) + " ";							
						break;
					case COLUMNS:
						strValue = Integer.toString(intValue) + "\n" + Misc.toString(100*(intValue/(double)intTotalColumn), 2) + " ";
						break;							
				}				
						
				vtrDataRow.addElement(new String(strValue));				
			}
			
			vtrDataRow.addElement(new String("| \n| "));
			// The row-total cell always uses the grand total as its denominator, whatever option
			// was chosen.
			intValue = intDataMatrix[i][intSizeColumns-1];
			
			// Total option is always selected
			strValue = Integer.toString(intValue) + "\n" + Misc.toString(100*(intValue/(double)intTotal), 2) + " ";

			vtrDataRow.addElement(new String(strValue));			
			vtrTotalData.addElement(vtrDataRow.clone());
			vtrDataRow.clear();						
			vtrDataRow.addElement(new String ("-"));
			vtrTotalData.addElement(vtrDataRow.clone());			
		}	
		// End insert table data					

		// Inserts total
		vtrDataRow.clear();
		// Final row: column totals and then the grand total, each as a percentage of the grand
		// total, so the corner shows 100 whenever the total is positive.
		vtrDataRow.addElement(new String(lsmLanguage.getLiteral("tabletotalcolumns")));			
		
		for  (j = 0; j < intSizeColumns-1; j++) {
			vtrDataRow.addElement(new String("| \n| "));
			intTotalColumn = intDataMatrix[intSizeRows-1][j];
			intValue = intDataMatrix[intSizeRows-1][j];					
			
			// Total option is always selected
			strValue = Integer.toString(intValue) + "\n" + Misc.toString(100*(intValue/(double)intTotal), 2) + " ";
					
			vtrDataRow.addElement(new String(strValue));
		}
		
		vtrDataRow.addElement(new String("| \n| "));
		intValue = intDataMatrix[intSizeRows-1][intSizeColumns-1];
		
		// Total option is always selected
		strValue = Integer.toString(intValue) + "\n" + Misc.toString(100*(intValue/(double)intTotal), 2) + " ";

		vtrDataRow.addElement(new String(strValue));
		vtrTotalData.addElement(vtrDataRow.clone());				
		// End Inserts total 		

		// Creates a text table
		ttcTotalResults = new TextTableConversion(vtrTotalData);

		// Gets the text table		
		strTotalResults = ttcTotalResults.getTable();			

		// Inserts the text table result
		toOutput.setResultValue("totalresults", strTotalResults);

		// Inserts the vector result		
		toOutput.setResultValue("Vector totalresults", vtrTotalData);
												
		// Finds out which note is going to be set
		switch(intOptionSelected) {
			// The note key follows the option; a value outside the three codes matches no case and
			// leaves strNote empty.
			case TOTAL:
				strNote = lsmLanguage.getLiteral("notetotal");
				break;
			case ROWS:
				strNote = lsmLanguage.getLiteral("noterows");							
				break;
			case COLUMNS:
				strNote = lsmLanguage.getLiteral("notecolumns");
				break;			
		}
		
		// Inserts note
		toOutput.setResultValue("Note", strNote);
														
	}

	/**
	 * Solve method. 
	 *  
	 * @param  tiInput
	 * @return TechniqueOutput
	 */
	public TechniqueOutput solve(TechniqueInput tiInput) {

		LanguageSpecificManager lsmLanguage = new LanguageSpecificManager();
		
		// Extracts all parameters
		if (getParameters(tiInput)) {
	
			vtrDifferenceColumns = new Vector();
			vtrDifferenceRows = new Vector();	
			// obtainDataMatrix returns null when a grid row is only partly filled; the error
			// message then goes out and no table is built.
			intDataMatrix = obtainDataMatrix();
						
			if (intDataMatrix == null) {
				toOutput.errorOcurred("Error en la configuración de la tabla. Comprobar que no\nhay columnas vacías a la derecha. Para utilizar esta opción\nse recomienda cerrar la sesión actual, abrir un fichero\nnuevo definiendo el número de filas (casos) y columnas\n(variables) de la tabla que contendrá los datos agregados.");
				return toOutput;
			}
				
			// The matrix carries one extra row and column for totals, so labels cover the data
			// part only: a 4x3 matrix gives row labels 1 to 3 and column labels 1 to 2.
			int nColumns = intDataMatrix[0].length-1;
			int nRows = intDataMatrix.length-1;
			
			for (int i = 1; i<= nColumns; i++)
				vtrDifferenceColumns.addElement(new String("").concat(String.valueOf(i)));

			for (int i = 1; i<= nRows; i++)
				vtrDifferenceRows.addElement(new String("").concat(String.valueOf(i)));
						
			setOutput();
		}
		
		return toOutput;

	}
	
	/**
	 * Obtains matrix data
	 * 
	 */
	 private int[][] obtainDataMatrix() { 

	 	// Reads the static grid on MainFrame directly; column 0 is skipped in both scans, so only
	 	// columns 1 onward count as data.
	 	int intColumnCountGrid = com.drarevio.ui.MainFrame.grid.getColumnCount();
	 	int intRowCountGrid = com.drarevio.ui.MainFrame.grid.getRowCount();
	 	
	 	int intRealColumnCount = intColumnCountGrid - 1;
	 	int intRealRowCount = 0; 
	 	
	 	
	 	// Obtaining again real row and columns count
	 	for (int i=0; i<intRowCountGrid; i++) {
	 		
	 		// A row is counted while all its data cells are non-blank. The first fully blank row
	 		// ends the table, and a row with some but not all cells blank returns null: with 3
	 		// data columns, 1 blank cell gives 0 < 1 < 3.
	 		int intMissingValuesCount = 0;	 		

	 		for (int j=1; j<intColumnCountGrid; j++) {
	 			String strValue = (String) com.drarevio.ui.MainFrame.grid.getValueAt(i, j);
	 			
	 			if (strValue.trim().length() > 0)
	 				continue;
	 			
	 			intMissingValuesCount++;
	 		}
	 		
	 		if ((intMissingValuesCount < intRealColumnCount) && (intMissingValuesCount > 0)) {
	 			return null;
	 		}
	 		
	 		if (intMissingValuesCount == intRealColumnCount)
	 			break;
	 		
	 		++intRealRowCount;
	 		
	 	}
	 	
	 	// Reset here so that repeated solve calls on the same instance do not add to an earlier
	 	// total.
	 	intSize = 0;
	 	int aaiValues[][] = new int[intRealRowCount+1][intRealColumnCount+1];
	 	
	 	for (int i=0; i<intRealRowCount; i++) {

	 		int rowSum = 0;
	 		
	 		for (int j=1; j <= intRealColumnCount; j++) {
	 		
	 			String strValue = (String) com.drarevio.ui.MainFrame.grid.getValueAt(i, j);
	 			int intValue = 0;	 			
	 			
	 			// Non-numeric text counts as 0; numbers are truncated toward zero and then made
	 			// non-negative, so "3.7" gives 3 and "-2.9" gives 2.
	 			if (!Misc.isNumber(strValue))
	 				intValue = 0;
	 			else
	 				intValue = Math.abs((int) new Double(strValue).doubleValue());
	 			
	 			intSize += intValue;
	 			aaiValues[i][j-1] = intValue;
	 			rowSum += intValue;
	 		}
	 		
	 		aaiValues[i][intRealColumnCount] = rowSum;
	 		
	 	}


	 	// Column sums fill the extra last row. The corner takes intSize, which equals the sum of
	 	// all cells because both were accumulated from the same values.
	 	for (int j = 0; j<intRealColumnCount; j++) {

	 		int columnSum = 0;
	 		
	 		for (int i=0; i<intRealRowCount; i++) {
	 			columnSum += aaiValues[i][j];
	 		}

	 		aaiValues[intRealRowCount][j] = columnSum;
	 		
	 	}


	 	aaiValues[intRealRowCount][intRealColumnCount] = intSize;
	 									
		return aaiValues;
		
	 }
}
