/*
 * Lets the user rename the column selected in the parent grid's table. The typed name is trimmed.
 * An empty name, or one already used by another column, triggers a message dialog. Otherwise the
 * column is renamed in the parent and this dialog closes.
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

public class DialogChangeName extends JDialog {
  JPanel panel1 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JLabel jLabel1 = new JLabel();
  JTextField jTextField1 = new JTextField();
  JButton jB_OK = new JButton();
  DataGridJPanel padre;

  public DialogChangeName(DataGridJPanel frame, String title, boolean modal) {
    // This constructor always uses the application's main frame as the owner, not the grid passed
    // in.
    super(RunApp.frame, title, modal);
    padre = frame;
    try {
      jbInit();
      pack();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }
  public DialogChangeName() {
    this(null, "", false);
  }
  void jbInit() throws Exception {
    panel1.setLayout( borderLayout1 );
    jLabel1.setText( "Nuevo Nombre de la Variable" );
    jTextField1.setColumns( 15 );
    jB_OK.setText( "Aceptar" );
    jB_OK.addActionListener( new ChangeOKAction( this ) );
    getContentPane().add( panel1 );
    panel1.add( jPanel1, BorderLayout.NORTH );
    jPanel1.add( jLabel1, null );
    panel1.add( jPanel2, BorderLayout.SOUTH );
    jPanel2.add( jTextField1, null );
    jPanel2.add( jB_OK, null );
  }

  void jB_OK_actionPerformed(ActionEvent e) {
    int col=padre.table.getSelectedColumn();
    boolean existe=false;
    boolean mensaje = false;

    //vemos que el nombre de la variable no este vacío
    if(jTextField1.getText().trim().compareTo("")==0){
      // Setting mensaje suppresses both the duplicate warning and the rename below. The duplicate
      // scan still runs, but its result is ignored.
      mensaje=true;
      CDialogo dlg = new CDialogo("El nombre de variable no puede ser vacío");
      dlg.setModal(true);
      // Centres the message horizontally over this dialog and puts its bottom edge at this
      // dialog's vertical centre.
      dlg.setLocation(getLocation().x + getSize().width/2 - dlg.getSize().width/2,
      getLocation().y + getSize().height/2 - dlg.getSize().height);
      dlg.show();
    }
    // Setting i to the column count ends the scan at the first match. A match on the selected
    // column itself is not a conflict, so re-entering the current name is accepted.
    for(int i=0;i<padre.table.getColumnCount();i++){
      if(padre.table.getColumnName(i).toString().compareTo(jTextField1.getText().trim())==0)
      { if(i==col){
         existe=false;
         i=padre.table.getColumnCount();
       }
       else{
         existe=true;
         i=padre.table.getColumnCount();
       }
      }
    }
    if(existe&&!mensaje){
     CDialogo dlg = new CDialogo("Ese nombre de variable ya existe");
     dlg.setModal(true);
     dlg.show();
    }
    else if(!mensaje){
     // The grid is addressed one position below the table's index, e.g. selected table column 3
     // renames grid column 2. Column 0's width is then reset to 40.
     padre.setColumnName(col-1, jTextField1.getText().trim());
     TableColumn indexColumn=padre.table.getColumnModel().getColumn(0);
     indexColumn.setPreferredWidth(40);
     dispose();
    }
  }
}
