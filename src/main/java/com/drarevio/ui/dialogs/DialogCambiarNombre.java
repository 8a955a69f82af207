/*
 * Renames the selected column of a DataGridJPanel's table through a small dialog with a text field
 * and an OK button. The constructor keeps the panel as padre and uses the application's main frame
 * as the owner; jbInit puts the label above the field and the button. On OK, jB_OK_actionPerformed
 * trims the text and shows a message for an empty name or for one already used by another column.
 * Otherwise it renames the column through the panel and closes.
 */
package com.drarevio.ui.dialogs;

import com.drarevio.ui.DataGridJPanel;
import com.drarevio.ui.RunApp;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.table.TableColumn;

public class DialogCambiarNombre extends JDialog {
  JPanel panel1 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JLabel jLabel1 = new JLabel();
  JTextField jTextField1 = new JTextField();
  JButton jB_OK = new JButton();
  DataGridJPanel padre;
  /**Construct the dialog*/
  public DialogCambiarNombre(DataGridJPanel frame, String title, boolean modal) {
    super(RunApp.frame, title, modal);

    padre = frame;
    try {
      jbInit();
      pack();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  /**Construct the dialog*/
  public DialogCambiarNombre() {
    this(null, "", false);
  }
  /**Component initialization*/
  void jbInit() throws Exception {
    panel1.setLayout(borderLayout1);
    jLabel1.setText("Nuevo Nombre de la Variable");
    jTextField1.setColumns(15);
    jB_OK.setText("jButton1");
    jB_OK.setText("OK");
    jB_OK.addActionListener(new DialogCambiarNombre_jB_OK_actionAdapter(this));
    getContentPane().add(panel1);
    panel1.add(jPanel1, BorderLayout.NORTH);
    jPanel1.add(jLabel1, null);
    panel1.add(jPanel2,  BorderLayout.SOUTH);
    jPanel2.add(jTextField1, null);
    jPanel2.add(jB_OK, null);
  }

  void jB_OK_actionPerformed(ActionEvent e) {
     // The column renamed is whichever column is selected when OK is pressed.
     int col = padre.table.getSelectedColumn();
     boolean existe = false;
     boolean mensaje = false;

     // A blank name only sets mensaje; the loop below still runs, but both later branches are
     // skipped, so the dialog stays open.
     if (jTextField1.getText().trim().compareTo("") == 0 )
     {
       mensaje = true;
        CDialogo dlg = new CDialogo("El nombre de variable no puede ser vacío");
        dlg.setModal(true);
        // Centers the message horizontally on this dialog and raises it by its own height. For
        // example, with this dialog at y 100 and 200 high and the message 80 high, the message's
        // top lands at 100 + 100 - 80 = 120.
        dlg.setLocation(getLocation().x + (getSize().width / 2) -
                        (dlg.getSize().width / 2),
                        getLocation().y + (getSize().height/2) -
                        (dlg.getSize().height));
        dlg.show();

     }
    // Compares the trimmed text with each column name; a match on the selected column itself is
    // not a conflict, so keeping a column's current name passes. Setting i to the column count
    // ends the loop at the first match.
    for (int i = 0;i < padre.table.getColumnCount();i++ )
    {
       if (padre.table.getColumnName(i).toString().compareTo(jTextField1.getText().trim()) == 0 )
       {
         if (i == col)
         {
          existe = false;
          i = padre.table.getColumnCount();
         }
         else
         {
          existe = true;
          i = padre.table.getColumnCount();
         }
        }
     }

     if(existe && mensaje == false)
     {
         CDialogo dlg = new CDialogo("Ese nombre de variable ya existe");
         dlg.setModal(true);
         dlg.show();

     }
     else if (mensaje == false)
     {
       // setColumnName is indexed one below the table column, for example table column 3 becomes
       // 2. The text is stored trimmed, as it was compared.
       padre.setColumnName(col-1,jTextField1.getText().trim());
       // After the rename, column 0 is given a preferred width of 40 pixels again.
       TableColumn indexColumn = padre.table.getColumnModel().getColumn(0);
       indexColumn.setPreferredWidth(40);
       this.dispose();
     }
  }
}
