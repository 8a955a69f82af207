/*
 * Recodes the values of the column selected in the main grid using an old-to-new table shown in
 * the dialog. jbInit builds the table model from the calling frame and wraps it in a TableSorter
 * for display. On Accept, each grid cell equal to an old value in column 0 is replaced with the
 * new value from column 1, then the dialog closes.
 */
package com.drarevio.ui.dialogs;

import com.drarevio.ui.MainFrame;
import com.drarevio.ui.TableSorter;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;


public class DialogRecodificar extends JDialog
{
  BorderLayout borderLayout1 = new BorderLayout();

  JPanel jPanelBoton = new JPanel();

  JButton jButtonRec = new JButton();

  JButton jButtonCancel = new JButton();

  JPanel panel1 = new JPanel();

  /**
   * These table fields are static, so every instance shares them and each new dialog replaces
   * them.
   */
  static VarModel dataModel;

  static TableSorter model;

  static JTable jTableVars;

  static JScrollPane jScrollPane1;

  MainFrame frmCallingFrame;

  public DialogRecodificar(MainFrame frame, String title,
      boolean modal)
  {
    super(frame, title, modal);
    frmCallingFrame = frame;

    try  {
      jbInit();
      pack();
    }
    catch(Exception ex)  {
      ex.printStackTrace();
    }
  }


  public DialogRecodificar()  {
    this(null, "", false);
  }


  /**
   * Needs frmCallingFrame already assigned, so the constructor must set it before calling jbInit.
   */
  void jbInit() throws Exception  {
    dataModel = new VarModel(frmCallingFrame);
    model = new TableSorter(dataModel);
    jTableVars = new JTable(model);

    jScrollPane1 = new JScrollPane(jTableVars);

    panel1.setLayout(borderLayout1);

    jButtonRec.setText("Aceptar");
    jButtonRec.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButtonRec_actionPerformed(e);
      }
    });

    jButtonCancel.setText("Cancelar");
    jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButtonCancel_actionPerformed(e);
      }
    });
    // Each button also gets a second listener built with this dialog, which runs in addition to
    // the handler registered above.
    jButtonCancel.addActionListener(new CancelAction(this));
    jButtonRec.addActionListener(new RecodeAction(this));

    getContentPane().add(panel1);
    panel1.add(jPanelBoton, "South");
    jPanelBoton.add(jButtonRec, null);
    jPanelBoton.add(jButtonCancel, null);
    panel1.add(jScrollPane1,"Center");
    jScrollPane1.getViewport().add(jTableVars, null);
  }


  /**
   * Reads the mapping rows, rewrites every grid row up to the last one with data in the selected
   * grid column, repaints the grid and disposes the dialog.
   */
  void jButtonRec_actionPerformed(ActionEvent e)
  {
    int rows_this = jTableVars.getRowCount();
    // Row count is the last row with data plus one, so trailing empty rows are not touched.
    int rows_jTabla1 = MainFrame.grid.getLastRowWithData() + 1;
    int col_sel = MainFrame.grid.table.getSelectedColumn();
    String[] temp_col = new String[rows_jTabla1];
    String val_antes = new String();
    String val_despues = new String();

    // Move editing to another cell so a pending edit is committed to the model
    if (jTableVars.getSelectedRow() > 0)
      jTableVars.editCellAt(
      jTableVars.getSelectedRow() - 1,
      jTableVars.getSelectedColumn());
    else
      jTableVars.editCellAt(
      jTableVars.getSelectedRow() + 1,
      jTableVars.getSelectedColumn());


    // Cells that match no old value keep this empty string and end up cleared in the grid.
    for (int i = 0; i < rows_jTabla1; i++)
      temp_col[i] = "";

    // Map each old value (column 0) to its new value (column 1) in the selected grid column
    for (int i=0;i<rows_this;i++)
    {
      // Example: with mappings A to 1 and B to 2 and a column A, B, C, the column becomes 1, 2 and
      // empty; if two mapping rows share an old value, the later row wins.
      val_antes = (String)jTableVars.getValueAt(i,0);
      val_despues = new String((String)jTableVars.getValueAt(i,1));
      for (int j=0;j<rows_jTabla1;j++)
        if (val_antes.compareTo(
          (String)MainFrame.grid.table.getValueAt(
          j,
          col_sel)) == 0)
        {
          temp_col[j] = val_despues;
        }
    }

    for (int i = 0; i < rows_jTabla1; i++)
    {
      // Every counted row is written back, including those left empty by the loop above.
      MainFrame.grid.table.setValueAt(
        temp_col[i],
        i,
        col_sel);
    }

    MainFrame.grid.table.repaint();
    dispose();
  }


  void jButtonCancel_actionPerformed(ActionEvent e)
  {
    dispose();
  }

}
