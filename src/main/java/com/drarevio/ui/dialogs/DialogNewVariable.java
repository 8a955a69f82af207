/*
 * Asks for a name and adds a column with that name to the shared MainFrame.grid table. The Accept
 * button reaches this class's actionPerformed, which rejects an empty name and then a name that
 * matches an existing column. Otherwise it asks the ExcelModel behind the table's TableMap to add
 * the column and closes. Afterwards the cell selection from before the click is restored. Cancel
 * and closing the window dispose the dialog.
 */
package com.drarevio.ui.dialogs;

import com.drarevio.ui.ExcelModel;
import com.drarevio.ui.MainFrame;
import com.drarevio.ui.TableMap;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DialogNewVariable
    extends Dialog
    implements ActionListener {
  JPanel panel1 = new JPanel();
  JPanel insetsPanel1 = new JPanel();
  JButton button1 = new JButton();
  BorderLayout borderLayout1 = new BorderLayout();
  JTextField jTextField1 = new JTextField();

  JLabel jLabel1 = new JLabel();
  JPanel jPanel1 = new JPanel();

  /**
   * Kept as the owner frame; the table work itself goes through the static MainFrame.grid.
   */
  MainFrame padre;
  JPanel jPanel2 = new JPanel();
  JLabel jLabel2 = new JLabel();

  JButton jButtonCancel = new JButton();
  public DialogNewVariable(MainFrame parent) {
    super(parent);
    padre = parent;
    // Enabling window events lets processWindowEvent see them even though no WindowListener is
    // registered.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    pack();
  }

  private void jbInit() throws Exception {
    this.setTitle("Insertar Variable");
    this.setResizable(false);

    panel1.setLayout(borderLayout1);

    button1.setText("Aceptar");
    button1.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        button1_actionPerformed(e);
      }
    });
    jTextField1.setColumns(15);
    jLabel1.setText("Nombre de la Nueva Variable");
    jLabel2.setText("Se recomienda : Máximo 8 caracteres");
    jTextField1.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jTextField1_actionPerformed(e);
      }
    });
    // button1 has two listeners: the anonymous one calls an empty method, and this class's
    // actionPerformed does the actual work.
    button1.addActionListener(this);
    jButtonCancel.setText("Cancelar");
    jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButtonCancel_actionPerformed(e);
      }
    });
    this.add(panel1, null);
    panel1.add(insetsPanel1, java.awt.BorderLayout.NORTH);
    insetsPanel1.add(jLabel1, null);
    panel1.add(jPanel1, java.awt.BorderLayout.CENTER);
    jPanel1.add(jTextField1, null);
    jPanel1.add(button1, null);
    jPanel1.add(jButtonCancel, null);
    panel1.add(jPanel2, java.awt.BorderLayout.SOUTH);
    jPanel2.add(jLabel2, null);
  }

  /**
   * Only WINDOW_CLOSING is passed on to the superclass; other window events stop here.
   */
  protected void processWindowEvent(WindowEvent e) {
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      super.processWindowEvent(e);
      cancel();
    }
  }

  void cancel() {

    dispose();
  }

  public void actionPerformed(ActionEvent e) {
    if (e.getSource() == button1) {
      // The selection is read before anything changes so it can be restored at the end; -1 means
      // nothing is selected.
      int col_sel = MainFrame.grid.table.getSelectedColumn();
      int row_sel = MainFrame.grid.table.getSelectedRow();
      boolean existe = false;
      boolean mensaje = false;

      // The text is trimmed first, so a name made only of spaces counts as empty.
      if (jTextField1.getText().trim().compareTo("") == 0) {
          mensaje = true;
          CDialogo dlg = new CDialogo("El nombre de variable no puede ser vacío");
        dlg.setModal(true);
        dlg.show();
      }

      // Makes an exact, case-sensitive comparison with each column name; setting i to the column
      // count ends the loop at the first match.
      for (int i = 0; i < MainFrame.grid.table.getColumnCount(); i++) {
        if (MainFrame.grid.table.getColumnName(i).toString().compareTo(
            jTextField1.getText().trim()) == 0) {
          existe = true;
          i = MainFrame.grid.table.getColumnCount();
        }
      }
      // mensaje keeps the empty-name case from also showing the duplicate message or adding a
      // column.
      if (existe && !mensaje) {
          CDialogo dlg = new CDialogo("Ese nombre de variable ya existe");

        dlg.setModal(true);
        dlg.show();
      }
      else {
        if (!mensaje) {
          ( (ExcelModel) ( (TableMap) MainFrame.grid.table.getModel()).getModel()).addColumn(col_sel - 1, jTextField1.getText().trim());
          MainFrame.grid.adjustFirstColumnProperties();
          cancel();
        }
      }
      // The restore runs whether or not a column was added, including after either error dialog.
      if (col_sel >= 0) {
        MainFrame.grid.table.setColumnSelectionInterval(col_sel, col_sel);
      }
      if (row_sel >= 0) {
        MainFrame.grid.table.setRowSelectionInterval(row_sel, row_sel);
      }
    }
  }

  void jTextField1_actionPerformed(ActionEvent e) {

  }

  /**
   * Returns the raw text without trimming, unlike the name used to create the column.
   */
  public String getNombreVar() {
    return jTextField1.getText();
  }

  void button1_actionPerformed(ActionEvent e) {

  }

  void jButtonCancel_actionPerformed(ActionEvent e) {
    dispose();
  }

}
