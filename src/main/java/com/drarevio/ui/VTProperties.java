/*
 * Holds default settings, all as strings, for a table's column and row limits, generated row and
 * column names, and title sizes and alignment.
 */
package com.drarevio.ui;

public class VTProperties
{	
	public String MaxColumns="2";
	public String MinColumns="2";
	public String MaxRows="none";
	public String MinRows="none";
	public String RowNameGeneration="ROW-";
	public String ColumnNameGeneration="COLUMN-";
	public String RowTitleWidth="50";
	public String RowTitleAlign="CENTER";
	public String ColumnTitleHeight="50";
	public String ColumnTitleAlign="CENTER";
	
	public VTProperties()
	{
	}
}
