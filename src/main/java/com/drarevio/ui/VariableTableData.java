/*
 * Pairs a table's properties with its matrix of cell values, both public fields filled by the
 * constructor.
 */
package com.drarevio.ui;

public class VariableTableData {
	
	public VariableTableProperties		tableProperties 					= null;
	public MatrixValues 				tableValues 		= null;
	
	public VariableTableData(VariableTableProperties vtiInputConfig, MatrixValues cells){
		tableProperties = vtiInputConfig;
		tableValues = cells;		
	}

}
