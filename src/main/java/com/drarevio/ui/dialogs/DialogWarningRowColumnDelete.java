/*
 * Confirms and performs the deletion of selected variables (grid columns) or records (grid rows)
 * in the shared MainFrame.grid.table. The title chooses which of the two happens. Yes deletes and
 * disposes, and No only disposes. Columns are removed from the underlying ExcelModel one at a
 * time. Rows are removed by copying later rows upward through the table, clearing the emptied rows
 * at the bottom, and then trimming rows from the end of the model. Column 0 is treated as an index
 * column, and every row copy starts at column 1.
 */
package com.drarevio.ui.dialogs;

import com.drarevio.ui.ExcelModel;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.MainFrame;
import com.drarevio.ui.RunApp;
import com.drarevio.ui.TableMap;
import com.drarevio.ui.TableSorter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

public class DialogWarningRowColumnDelete extends JDialog
{
	JPanel panel1 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JLabel jLabel1 = new JLabel();
	JButton jButton1 = new JButton();
	JButton jButton2 = new JButton();
	/**
	 * Compared with == against the literal "Eliminar Variable", so column mode needs that exact
	 * string instance, for example the same literal; any other title gives row mode.
	 */
	String titulo;
	MainFrame padre;

	public DialogWarningRowColumnDelete(MainFrame frame, String title, boolean modal)
	{
		// The Swing owner is RunApp.frame; the frame argument is only stored in padre.
		super(RunApp.frame, title, modal);
		titulo=title;
		padre=frame;
		try
    {
			jbInit();
			pack();
    }
		catch(Exception ex)
    {
			ex.printStackTrace();
    }
	}

	/**
	 * No owner, an empty title and a non-modal dialog, so the record-deletion mode applies.
	 */
	public DialogWarningRowColumnDelete()
	{
		this(null, "", false);
	}

	void jbInit() throws Exception
  {
		panel1.setLayout(borderLayout1);
		if (titulo=="Eliminar Variable")
			jLabel1.setText("¿Seguro que quiere eliminar la(s) variable(s)?");
		else
			jLabel1.setText("¿Seguro que quiere eliminar el/los registro(s)?");

		jButton1.setText(LanguageSpecificManager.getLiteral("yes"));
		jButton1.addActionListener(new WarningYesAction(this));
		jButton2.setText(LanguageSpecificManager.getLiteral("no"));
		jButton2.addActionListener(new WarningNoAction(this));
		getContentPane().add(panel1);
		panel1.add(jPanel1, BorderLayout.NORTH);
		jPanel1.add(jLabel1, null);
		panel1.add(jPanel2, BorderLayout.CENTER);
		jPanel2.add(jButton1, null);
		jPanel2.add(jButton2, null);
  }
	void jButton2_actionPerformed(ActionEvent e)
  {
		dispose();
  }
	/**
	 * The dispose call is outside the if/else, so it runs after either kind of deletion.
	 */
	void jButton1_actionPerformed(ActionEvent e)
	{
		if (titulo=="Eliminar Variable")
			eliminarVar();
		else
			eliminarRegistros();
			dispose();
	}

	//Aqui borro Variables.
	public void eliminarVar(){
		int num_columns;
		int[] col_sel;
		int i;
		int c, inc=0;
		// getSelectedColumns returns ascending view indices, which the offset below depends on.
		num_columns = MainFrame.grid.table.getSelectedColumnCount();
		col_sel = new int[num_columns];
		col_sel = MainFrame.grid.table.getSelectedColumns();
		// Lowest selected column, kept so that a nearby column can be reselected after the
		// deletion.
		c = MainFrame.grid.table.getSelectedColumn();

		// Subtracts 1 to map a view column to a model column, and subtracts inc for earlier
		// deletions that shifted later columns left: with view columns 2 and 4 selected,
		// deleteColumn(1) runs and then deleteColumn(2).
		for (i = 0; i < num_columns; i++){
				((ExcelModel) ((TableMap) MainFrame.grid.table.getModel()).getModel()).deleteColumn(col_sel[i]-1-inc);
				inc++;
			}

			// Column 0 is restyled as a grey, centred, non-resizable index column and fixed at 40
			// pixels.
			TableColumn indexColumn = MainFrame.grid.table.getColumn(MainFrame.grid.table.getColumnModel().getColumn(0).getIdentifier());
		   	DefaultTableCellRenderer indexColumnRenderer;


		    indexColumnRenderer  = new DefaultTableCellRenderer();
		    indexColumnRenderer.setBackground(java.awt.Color.lightGray);
		    indexColumnRenderer.setAlignmentX(40);
		    indexColumnRenderer.setHorizontalAlignment(SwingConstants.CENTER);
		    indexColumn.setResizable(false);
		    indexColumn.setCellRenderer(indexColumnRenderer);


		    MainFrame.grid.table.sizeColumnsToFit(0);
		    MainFrame.grid.table.removeColumnSelectionInterval(0,MainFrame.grid.table.getColumnCount()-1);
		    indexColumn = MainFrame.grid.table.getColumnModel().getColumn(0);
		    indexColumn.setPreferredWidth(40);
		    MainFrame.grid.table.setRowSelectionInterval(0,0);

			// Keeps the old column if it still exists, otherwise falls back to column 1: deleting
			// the last column 4 of 5 leaves 4 columns, so column 1 is selected.
			if(c<MainFrame.grid.table.getColumnCount())
				MainFrame.grid.table.setColumnSelectionInterval(c,c);
			else if(MainFrame.grid.table.getColumnCount()>=2)
				MainFrame.grid.table.setColumnSelectionInterval(1,1);

			MainFrame.grid.table.repaint();

		}

		/**
		 * Each selected row i is removed by shifting the rows below it up one place. The offset -i
		 * corrects for earlier shifts: with rows 2 and 5 selected, the shifts start at 3 and then
		 * at 5, where original row 5 now sits at 4.
		 */
		public void eliminarRegistros(){
			int[] row_sel;
			int rowCount;
			int num_rows_sel = MainFrame.grid.table.getSelectedRowCount();
			row_sel = new int[num_rows_sel];
			row_sel = MainFrame.grid.table.getSelectedRows();
			for(int i=0; i<num_rows_sel; i++)
				moveRowsUpNPositionsStartingAt(row_sel[i]+1-i, 1);

			rowCount = MainFrame.grid.table.getRowCount();

			// For each deleted row, the model's last row is dropped while the model has more than
			// two rows and the selected index is not one of its last two rows.
			for (int i=0; i<num_rows_sel; i++){
				rowCount = ((ExcelModel) ((TableSorter) MainFrame.grid.table.getModel()).getModel()).getRowCount();
				if((rowCount > 2)&&(row_sel[i] !=(rowCount-1))&&(row_sel[i] !=(rowCount-2))){
					((ExcelModel) ((TableMap) MainFrame.grid.table.getModel()).getModel()).deleteRow(rowCount-1);
				}
			}
			rowCount = ((ExcelModel) ((TableMap) MainFrame.grid.table.getModel()).getModel()).getRowCount();

			//Clear all row selections
			MainFrame.grid.table.removeRowSelectionInterval(0,MainFrame.grid.table.getRowCount()-1);
		    MainFrame.grid.table.repaint();
		}

		 /**
		  * Copies row i into row i-n for each i up to the end, then clears the last n rows. With
		  * 10 rows, start 3 and n 1, rows 3 to 9 move into 2 to 8 and row 9 is cleared. Targets
		  * below 0 are skipped.
		  */
		 private void moveRowsUpNPositionsStartingAt(int nStartRow, int nPositions)
		 {
		   int nNumberOfRows = MainFrame.grid.table.getRowCount();
		   for (int i=nStartRow; i<nNumberOfRows + nPositions; i++)
		   {
		     if (i-nPositions >= 0 && i < nNumberOfRows && i < nNumberOfRows)
		       // Copy from row i to row i-n
		      copyDataFromRowToRow(i, i-nPositions);
		     // Find any rows at the bottom that will become empty, and empty them (any row 'i' that is >= nNumberOfRows)
		     else if (i >= nNumberOfRows)
		       // Clear row i-n
		       clearRow(i-nPositions);
		   }
		 }

		 /**
		  * Exchanges the data columns of two rows through a temporary vector, leaving column 0
		  * untouched.
		  */
		 private void swapRows(int nRow1, int nRow2)
		 {
		   int nNumberOfRows = MainFrame.grid.table.getRowCount();
		   int nNumberOfColumns = MainFrame.grid.table.getColumnCount();
		   if (nRow1 < nNumberOfRows || nRow2 < nNumberOfRows)
		   {
		     // Temporarily copy data from row 1 to a vector
		     java.util.Vector vtrRowData = new java.util.Vector();
		     for (int i=1; i<nNumberOfColumns; i++)
		       vtrRowData.addElement((MainFrame.grid.table.getValueAt(nRow1, i)));

		     // Set values of row 1 to values of row 2
		     for (int i=1; i<nNumberOfColumns; i++)
		       MainFrame.grid.table.setValueAt(MainFrame.grid.table.getValueAt(nRow2, i), nRow1, i);

		     // Replace row 2 with data from the vector
		     for (int i=1; i<nNumberOfColumns; i++)
		       MainFrame.grid.table.setValueAt(vtrRowData.elementAt(i - 1 ), nRow2, i);
		     vtrRowData.removeAllElements();
		   }
		 }

		 /**
		  * Copies through the table view, so both indices are view rows and column 0 is skipped.
		  */
		 private void copyDataFromRowToRow(int nRow1, int nRow2)
		 {
		   int nNumberOfRows = MainFrame.grid.table.getRowCount();
		   int nNumberOfColumns = MainFrame.grid.table.getColumnCount();
		   if ((nRow1 < nNumberOfRows) || (nRow2 < nNumberOfRows))
		   {
		     // Set values of row 2 equal to values of row 1
		     for (int i=1; i < nNumberOfColumns; i++)
		       MainFrame.grid.table.setValueAt(MainFrame.grid.table.getValueAt(nRow1, i), nRow2, i);
		   }
		 }

		 /**
		  * Writes empty strings straight into the ExcelModel, bypassing the sorter, so nRow is
		  * treated as a model row.
		  */
		 private void clearRow(int nRow)
		 {
		   int nNumberOfColumns = MainFrame.grid.table.getColumnCount();
		   // Empty all data columns in this row
		   for (int i=1; i < nNumberOfColumns; i++)
		   	((ExcelModel) ((TableSorter) MainFrame.grid.table.getModel()).getModel()).setValueAt("", nRow, i);
		 }

	}
