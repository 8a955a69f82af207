/*
 * Lets the user replace, in one step, each value in the main grid's selected column. VarModel
 * collects the distinct non-empty values of that column into an Antes/Después table, in which each
 * value first maps to itself. The user edits the Después side through a sorter-wrapped JTable.
 * Accept then writes the mapped values back into the grid column and closes the dialog. The model,
 * sorter, table and scroll pane are static, so each new dialog replaces the previous one's. Both
 * the model and the write-back read the grid's selected column, so it must not change while the
 * dialog is open.
 */
package com.drarevio.ui.dialogs;

import com.drarevio.ui.MainFrame;
import com.drarevio.ui.RunApp;
import com.drarevio.ui.TableSorter;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class DialogReplace extends JDialog
{
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanelBoton = new JPanel();
	JButton jButtonRec = new JButton();
	JButton jButtonCancel = new JButton();
	JPanel panel1 = new JPanel();
	/**
	 * Static: shared by all instances and rebuilt by each jbInit, so only the latest dialog's
	 * model is held here.
	 */
	static VarModel dataModel;
	static TableSorter model;
	static JTable jTableVars;
	static JScrollPane jScrollPane1;
	MainFrame frmCallingFrame;

	public DialogReplace(MainFrame frame, String title, boolean modal)
	{
		super(RunApp.frame,title, modal);
    	frmCallingFrame = frame;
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

	public DialogReplace()
	{
		this(null, "", false);
	}

	/**
	 * Builds the model from the grid's current selection before creating the table on it, so the
	 * dialog must be constructed after a grid column is selected.
	 */
	void jbInit() throws Exception
	{
      dataModel = new VarModel(frmCallingFrame);
      model = new TableSorter(dataModel);
      jTableVars = new JTable(model);
      jScrollPane1 = new JScrollPane(jTableVars);
		panel1.setLayout(borderLayout1);
		jButtonRec.setText("Aceptar");
        jButtonRec.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            jButtonRec_actionPerformed(e);
          }
        });
        jButtonCancel.setText("Cancelar");
        jButtonCancel.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            jButtonCancel_actionPerformed(e);
          }
        });
        // Cancel and Accept each get a second listener; both Cancel listeners end in dispose, and
        // Accept's work is done only by jButtonRec_actionPerformed.
        jButtonCancel.addActionListener(new RecCancelAction(this));
        jButtonRec.addActionListener(new AcceptAction(this));
        getContentPane().add(panel1);
        panel1.add(jPanelBoton, BorderLayout.SOUTH);
        jPanelBoton.add(jButtonRec, null);
        jPanelBoton.add(jButtonCancel, null);
        panel1.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTableVars, null);
	}

  /**
   * Rebuilds rows 0 through the last row with data of the selected grid column from the
   * Antes/Después pairs, then disposes the dialog.
   */
  void jButtonRec_actionPerformed(ActionEvent e)
  {  int rows_this = jTableVars.getRowCount();
     int rows_jTabla1 = MainFrame.grid.getLastRowWithData()+1;
     int col_sel = MainFrame.grid.table.getSelectedColumn();
     String[] temp_col = new String[rows_jTabla1]; //Array donde almacena el resultado de reemplazar palabras
     String val_antes = new String();
     String val_despues = new String();

    // mover la edicion a otra fila para que se acepte el valor que se esta editando
    if( jTableVars.getSelectedRow()>0 )
     jTableVars.editCellAt(jTableVars.getSelectedRow()-1,jTableVars.getSelectedColumn());
    else
     jTableVars.editCellAt(jTableVars.getSelectedRow()+1,jTableVars.getSelectedColumn());

    // Every row starts empty, so a cell whose value matches no Antes entry, such as an empty cell,
    // is written back as empty.
    for(int i=0;i< rows_jTabla1;i++)
    {
       temp_col[i]= "";
    }
    // Reads Antes and Después from the same view row, so each pair is taken together; example:
    // column a, b, a, empty with b edited to c becomes a, c, a, empty.
    for(int i=0;i<rows_this;i++)
    {  val_antes = (String)jTableVars.getValueAt(i,0);
       val_despues = new String((String)jTableVars.getValueAt(i,1));
       for(int j=0;j<rows_jTabla1;j++)
       {  if (val_antes.compareTo((String)MainFrame.grid.table.getValueAt(j,col_sel))==0)
            temp_col[j] = val_despues;
       }
    }//end for
    for(int i=0;i<rows_jTabla1;i++)
    {
      MainFrame.grid.table.setValueAt(temp_col[i], i, col_sel);
    }
    MainFrame.grid.table.repaint();
    this.dispose();
  }

  void jButtonCancel_actionPerformed(ActionEvent e)
  {
    this.dispose();
  }

//Modelo con los valores distintos de la columna seleccionada y sus reemplazos
	class VarModel extends DefaultTableModel
	{
		public int ROWS = 0;
		public int COLS = 2;

		MainFrame frmCallingFrame;
		/**
		 * Parallel vectors: index i of valores_new holds the replacement for index i of
		 * valores_old.
		 */
		Vector valores_old = new Vector();
		Vector valores_new = new Vector();

		String[] titulos = new String[2];
		public VarModel(MainFrame frame)
		{
      	frmCallingFrame = frame;
      //sacar en el vector los valores no repetidos de la columna que desea cambiar
      	int num_fils = MainFrame.grid.getLastRowWithData();
        int col_sel = MainFrame.grid.table.getSelectedColumn();
        // Keeps the first occurrence of each non-empty value, in grid order, and copies it into
        // valores_new, so an unedited row replaces a value with itself.
        for(int i=0; i<=num_fils; i++)
        { if (!valores_old.contains(MainFrame.grid.table.getValueAt(i,col_sel)) &&
              (MainFrame.grid.table.getValueAt(i,col_sel))!= "" &&
              ((String)MainFrame.grid.table.getValueAt(i,col_sel)).length() !=0
             )
          { valores_old.addElement(MainFrame.grid.table.getValueAt(i,col_sel));
            valores_new.addElement(MainFrame.grid.table.getValueAt(i,col_sel));
          }
        }
		    // The row count is fixed here and never changes afterwards.
		    ROWS = valores_old.size();
		    titulos[0] ="Antes";
		    titulos[1] ="Después";
		}
		public void setColumnName(int column, String tit)
		{ titulos[column] = tit;
		}
		public String getColumnName(int column)
		{  return titulos[column];
		}
		public int getRowCount()
		{  return ROWS; }
		public int getColumnCount()
		{  return COLS; }
		public Object getValueAt(int row, int column)
		{
			if (column == 0)
			{
			    return valores_old.elementAt(row);
			}
			else
			{
				return valores_new.elementAt(row);
			}
		}
		/**
		 * Ignores the column; only column 1 is editable, so edits land in valores_new.
		 */
		public void setValueAt(Object value, int row, int column)
		{
		   valores_new.setElementAt(value, row);
		}
		public boolean isCellEditable(int row, int column)
		{
			return (column > 0);
		}

		/**
		 * Takes the class from row 0, so both columns report the type of the first distinct value.
		 */
		public Class getColumnClass(int c)
		{
		  return getValueAt(0, c).getClass();
		}

	}//end class VarModel

//Listener del boton Aceptar sin efecto
	class AcceptAction implements ActionListener
	{
		DialogReplace adaptee;
		AcceptAction(DialogReplace adaptee)
		{
			this.adaptee = adaptee;
		}
    public void actionPerformed(ActionEvent e) {
    }
	}//end class AcceptAction

  class RecCancelAction implements ActionListener
  {
	DialogReplace adaptee;
	RecCancelAction(DialogReplace adaptee)
	{
	    this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonCancel_actionPerformed(e);
	}
  }//end class RecCancelAction
}//end DialogReplace
