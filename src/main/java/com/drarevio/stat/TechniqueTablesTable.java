/*
 * Cross-tabulates two variables taken from the technique input, counting how often each pair of
 * their values occurs. solve checks that both value vectors have equal length and collects the
 * distinct row and column values. insertAbsoluteFrecuency then counts pairs into a matrix with an
 * extra total row and column, and setOutput formats it as a count-and-percentage table.
 * getParameters uses the technique name to choose which variables to read and which extra checks
 * to apply, so one class serves several techniques. solve fills the fields in that order and
 * returns the single TechniqueOutput made by the constructor.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

public class TechniqueTablesTable implements ITechnique {

	 /**
	  * Codes for the "option selected" value: percentages relative to the grand total, to each row
	  * total or to each column total.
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
	 private int intDataMatrix[][] = null;
	 private Vector vtrDifferenceRows = null;
	 private Vector vtrDifferenceColumns = null;
	 /**
	  * Number of cases, set by solve to the length of the first variable and reported as is,
	  * separately from the matrix's counted total.
	  */
	 private int intSize = 0;
	
	TechniqueOutput toOutput = null;
	
	// CONSTRUCTOR
	public TechniqueTablesTable() {	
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
		
		CommonUtilities cuElement = new CommonUtilities();
		LanguageSpecificManager lsmLanguage = new LanguageSpecificManager();

		try {

			// Gets the technique's class name
			strTechniqueClassName = tiInput.getTechniqueClassName();	
		
			// Gets the technique's name
			strTechniqueName = tiInput.getTechniqueName();
		
			// The technique named "TechniqueTablesTable" reads "Variable en Filas" and "Variable
			// en Columnas"; any other name reads "Variable Respuesta" and "Variable Explicativa",
			// and the error literals follow the same split.
			if (strTechniqueName.equals("TechniqueTablesTable"))
				objElement = tiInput.getVariables().getSingleVariable("Variable en Filas");
			else
				objElement = tiInput.getVariables().getSingleVariable("Variable Respuesta");
				
			// A missing variable, or one that is not a VariableInfo, stops with a localized error
			// and false.
			if (objElement == null || !(objElement instanceof VariableInfo)) {
				if (strTechniqueName.equals("TechniqueTablesTable"))
					toOutput.errorOcurred(lsmLanguage.getLiteral("errorRowsVariable"));
				else
					toOutput.errorOcurred(lsmLanguage.getLiteral("errorAnswerVariable"));
				return false;			
			}
		
			viData1 = (VariableInfo) objElement;
			vtrData1 = viData1.getVariableValues();
			strNameData1 = viData1.getVariableName();		
		
			// A null variable name is rejected, since setOutput copies and prints both names.
			if (strNameData1 == null) {
				if (strTechniqueName.equals("TechniqueTablesTable"))
					toOutput.errorOcurred(lsmLanguage.getLiteral("errorNameRowsVariable"));
				else
					toOutput.errorOcurred(lsmLanguage.getLiteral("errorNameAnswerVariable"));
					return false;
			}
		
			// Gets the second variable
			if (strTechniqueName.equals("TechniqueTablesTable"))
				objElement = tiInput.getVariables().getSingleVariable("Variable en Columnas");
			else
				objElement = tiInput.getVariables().getSingleVariable("Variable Explicativa");
				
			if (objElement == null || !(objElement instanceof VariableInfo)) {
				if (strTechniqueName.equals("TechniqueTablesTable"))
					toOutput.errorOcurred(lsmLanguage.getLiteral("errorColumnsVariable"));
				else
					toOutput.errorOcurred(lsmLanguage.getLiteral("errorExplicativeVariable"));
				return false;			
			}
		
			viData2 = (VariableInfo) objElement;
		
			vtrData2 = viData2.getVariableValues();
			strNameData2 = viData2.getVariableName();		
		
			if (strNameData2 == null) {
				if (strTechniqueName.equals("TechniqueTablesTable"))
					toOutput.errorOcurred(lsmLanguage.getLiteral("errorNameColumnsVariable"));
				else
					toOutput.errorOcurred(lsmLanguage.getLiteral("errorNameExplicativeVariable"));
				return false;
			}		
		
			// By default the total option is selected
			if (tiInput.getOptionValue("option selected") instanceof Integer) 				
				intOptionSelected = ((Integer) tiInput.getOptionValue("option selected")).intValue();
			else 
				intOptionSelected = TOTAL ;

			// Extra checks chosen by technique name: for the lineal-trend technique, the first
			// variable must have exactly two distinct values and the second must convert to
			// numbers, meaning vtrDataToVtrDouble returns non-null.
			if (strTechniqueName.equals("TechniqueTablesTablesChiSquareLinealTend")) {
				Vector vtrDifferentRow = cuElement.extractDifferentElements(vtrData1);
				if (vtrDifferentRow == null || vtrDifferentRow.size() != 2) {
					toOutput.errorOcurred(lsmLanguage.getLiteral("erroranswervariablemustbedicothomic"));
					return false;
				}
			
				Vector vtrDoubleColumn = cuElement.vtrDataToVtrDouble(vtrData2);
				if (vtrDoubleColumn == null) {
					toOutput.errorOcurred(lsmLanguage.getLiteral("errorexpectedquantitativeexplicativevariable"));
					return false;
				}
			
			} else if (strTechniqueName.equals("TechniqueDiagnosticTables")) {
				// For TechniqueDiagnosticTables, both variables need exactly two distinct values,
				// which gives a 2x2 table.
				Vector vtrDifferentRow = cuElement.extractDifferentElements(vtrData1);
				Vector vtrDifferentColumn = cuElement.extractDifferentElements(vtrData2);
				if (vtrDifferentRow == null || vtrDifferentRow.size() != 2) {
					toOutput.errorOcurred(lsmLanguage.getLiteral("errorexpectedtwocategories"));
					return false;
				}
				if (vtrDifferentColumn == null || vtrDifferentColumn.size() != 2) {
					toOutput.errorOcurred(lsmLanguage.getLiteral("errorexpectedtwocategories"));
					return false;
				}
			
			}
		
			return true; 
		
		} catch (Exception ex) {
			// Any exception, such as a null technique name reaching equals, is reported as a
			// generic parameter error and makes solve skip the table.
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
		vtrDataRow.addElement(strNameData2 + " \n" + strNameData1 + " ");
		// The corner cell puts the column variable's name above the row variable's name; column
		// labels are the distinct values, cast to String.
		for (i = 0; i < vtrDifferenceColumns.size(); i++) {			
			vtrDataRow.addElement(new String("| \n| "));
			vtrDataRow.addElement((String) vtrDifferenceColumns.elementAt(i));
		}	
		vtrDataRow.addElement(new String("| \n| "));
		vtrDataRow.addElement(new String(lsmLanguage.getLiteral("tabletotalrows")));
		// clone keeps a shallow copy of the row before vtrDataRow is cleared for reuse; each table
		// row is followed by a one-element "-" row.
		vtrTotalData.addElement(vtrDataRow.clone());
		vtrDataRow.clear();
		vtrDataRow.addElement(new String ("-"));
		vtrTotalData.addElement(vtrDataRow.clone());
		// End insert table header		
				
		// Inserts table data			
		intSizeRows = intDataMatrix.length;
		intSizeColumns = intDataMatrix[0].length;			
		// The bottom-right cell is the grand total of counted pairs, used as the denominator for
		// TOTAL and for every total cell.
		intTotal = intDataMatrix[intSizeRows-1][intSizeColumns-1];			

		for (i = 0; i < intSizeRows-1; i++) {
			vtrDataRow.clear();	
			// Row labels come from vtrDifferenceRows in the same order that
			// insertAbsoluteFrecuency used to index the matrix.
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
						// ROWS divides by the row's last cell and COLUMNS by the column's cell in
						// the last row: with cell 2, row total 5 and column total 8, ROWS gives
						// 100*(2/5.0) = 40.0 and COLUMNS gives 25.0. The division is in double, so
						// a zero denominator gives NaN or Infinity.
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
			// The row-total cell always uses the grand total, whatever option was chosen.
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
		vtrDataRow.addElement(new String(lsmLanguage.getLiteral("tabletotalcolumns")));			
		
		// Total row: each column sum as a share of the grand total, then the grand total itself.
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
			// A value outside the three codes matches no case and leaves the note empty.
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
	 * Inserts a data matrix with the absolute frecuency. 
	 *  
	 * This method reads the vectors vtrData1 and vtrData2
	 * and inserts in a matrix the absolute frecuencies. 
	 * @return Returns a data matrix
	 */
	 public int[][] insertAbsoluteFrecuency(){
	 
	 	int i = 0;
		int intMaxRows = 0;
		int intMaxColumns = 0;		
		int matrixRow = 0;
		int matrixColumn = 0;
		
		Object row;
		Object column;
		
		// CommonUtilities
		CommonUtilities cuTool = new CommonUtilities();
		
		// Obtain the number of different rows and columns
		intMaxRows = vtrDifferenceRows.size() + 1;
		intMaxColumns = vtrDifferenceColumns.size() + 1;
		int[][] matrix = new int[intMaxRows][intMaxColumns];			 
		
		// Counts each pair of values, including row and column totals
		for ( i = 0; i < vtrData1.size(); i++) {
			row = vtrData1.elementAt(i);
		 	matrixRow = cuTool.extractPositionVector(row, vtrDifferenceRows);	
		 	column = vtrData2.elementAt(i);
		 	matrixColumn = cuTool.extractPositionVector(column, vtrDifferenceColumns);			 		
			if ((matrixRow >= 0) && (matrixColumn >= 0)) {
				
				// Increment the number of times.
				++matrix[matrixRow][matrixColumn];
				++matrix[intMaxRows-1][matrixColumn];
				++matrix[matrixRow][intMaxColumns-1];
				++matrix[intMaxRows-1][intMaxColumns-1];			
			}
		 }		
				 						
		return matrix;									
	}

	/**
		  * Solve method. 
		  *  
		  * @param  tiInput
		  * @return TechniqueOutput
		  */
		public TechniqueOutput solve(TechniqueInput tiInput) {
		 
			CommonUtilities cuTool = new CommonUtilities(); 
			LanguageSpecificManager lsmLanguage = new LanguageSpecificManager();
		
			// Extracts all parameters
			if (getParameters(tiInput)) {
			
				// Both vector must have te same number of elements
				if (vtrData1.size() == vtrData2.size()) { 

					// Reached only when both vectors have equal length; otherwise a localized
					// error is reported and no table is built. The distinct values become both the
					// labels and the matrix indexes, so their order fixes the table layout.
					vtrDifferenceRows = cuTool.extractDifferentElements(vtrData1);
					vtrDifferenceColumns = cuTool.extractDifferentElements(vtrData2);
				
					// Inserts the number of cases
					intSize = vtrData1.size();
					intDataMatrix = insertAbsoluteFrecuency();				
					setOutput();
				}
			
				else toOutput.errorOcurred(lsmLanguage.getLiteral("errorsamenumberelements"));
			
			}
		
			// The same TechniqueOutput is returned whether or not the table was built, carrying
			// either the results or the error set earlier.
			return toOutput;

		}
		
}
