package com.drarevio.ui;

import java.util.Vector;

/**
 * Store all the properties that should be present in a variable names table
 */
public class VariableTableProperties {
	/* Control attributes */
	public VTProperties properties = new VTProperties();
	/* Controls in the upper panel */
	public Vector controls = new Vector(); // vector of ControlProperties
	/* Properties for Fixed column names, ONLY WHEN COLUMNS ARE FIXED */
	public Vector fixedColumnNames = new Vector();
	/* Properties for Fixed row names, ONLY WHEN ROWS ARE FIXED */
	public Vector fixedRowNames = new Vector();
  
  /* Store the contents of the table in a matrix */
  public MatrixValues cellValues = new MatrixValues();

  
	/**
	 * Every field starts empty; the caller fills them before handing the object to
	 * VariableTableInput.
	 */
	public VariableTableProperties() {
	}// X-Constructor
}
