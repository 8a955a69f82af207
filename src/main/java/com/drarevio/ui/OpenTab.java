/*
 * Asks for a field delimiter and whether the first line holds column names, then reads a text file
 * into the table of the DataGridJPanel passed in. The radio buttons set the delimiter as they are
 * clicked, except 'Otro', whose text is read only when Aceptar is pressed. Aceptar then calls
 * openFile with the stored path and closes the dialog. openFile records delimiter positions per
 * line, sizes the parent grid from the line with the most delimiters, and writes each field into a
 * cell or, for a header line, a column name. MenuFichero picks the path through a load dialog.
 */
package com.drarevio.ui;

import com.borland.jbcl.layout.VerticalFlowLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.event.ActionEvent;
import java.io.FileInputStream;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Carga tablas ASCII con diferentes delimitadores
 */

public class OpenTab extends JDialog {
  JPanel panel1 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  JPanel jPanel4 = new JPanel();
  JPanel jPanel5 = new JPanel();
  JButton jButton1 = new JButton();
  JButton jButton2 = new JButton();
  JRadioButton jRadioButton1 = new JRadioButton();
  JRadioButton jRadioButton2 = new JRadioButton();
  JRadioButton jRadioButton3 = new JRadioButton();
  JRadioButton jRadioButton4 = new JRadioButton();
  JRadioButton jRadioButton5 = new JRadioButton();
  JCheckBox jCheckBox1 = new JCheckBox();
  VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
  JLabel jLabel1 = new JLabel();
  JTextField jTextField1 = new JTextField();
  ButtonGroup grupo = new ButtonGroup();
  /**
   * Compared against each single character of a line in openFile.
   */
  String delimitador;
  String fich;
  DataGridJPanel padre;
  JTable jTable1;

  public OpenTab(DataGridJPanel frame, String title, boolean modal, String f) {
    padre=frame;
    fich=f;
    jTable1=padre.table;
    try {
      if (fich=="")dispose();

      jbInit();
      // Tab matches the preselected Tabulador button, so accepting without clicking a radio button
      // splits on tabs.
      delimitador="\t";
      pack();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  void jbInit() throws Exception {
    panel1.setLayout(borderLayout1);
    jPanel1.setLayout(verticalFlowLayout1);
    jButton1.setText("Aceptar");
    jButton1.addActionListener(new OpenTab_jButton1_actionAdapter(this));
    jButton2.setText("Cancelar");
    jButton2.addActionListener(new OpenTab_jButton2_actionAdapter(this));
    jRadioButton1.setText("Espacio");
    jRadioButton1.addActionListener(new OpenTab_jRadioButton1_actionAdapter(this));
    jRadioButton1.addActionListener(new OpenTab_jRadioButton1_actionAdapter(this));
    jRadioButton2.setText("Tabulador");
    jRadioButton2.setSelected(true);
    jRadioButton2.addActionListener(new OpenTab_jRadioButton2_actionAdapter(this));
    jRadioButton2.addActionListener(new OpenTab_jRadioButton2_actionAdapter(this));
    jRadioButton3.setText("Coma");
    jRadioButton3.addActionListener(new OpenTab_jRadioButton3_actionAdapter(this));
    jRadioButton3.addActionListener(new OpenTab_jRadioButton3_actionAdapter(this));
    jRadioButton4.setText("Punto y Coma");
    jRadioButton4.addActionListener(new OpenTab_jRadioButton4_actionAdapter(this));
    jRadioButton4.addActionListener(new OpenTab_jRadioButton4_actionAdapter(this));
    jRadioButton5.setText("Otro :");
    jRadioButton5.addActionListener(new OpenTab_jRadioButton5_actionAdapter(this));
    jRadioButton5.addActionListener(new OpenTab_jRadioButton5_actionAdapter(this));
    jCheckBox1.setText("Nombres de las variables en la primera fila");
    jCheckBox1.setSelected(true);
    jLabel1.setText("Seleccione un delimitador:");
    jTextField1.setColumns(1);
    jTextField1.setPreferredSize(new Dimension(4, 19));
    jTextField1.setMinimumSize(new Dimension(30, 19));
    jTextField1.setEnabled(false);
    jTextField1.setAutoscrolls(false);
    this.getContentPane().add(panel1);
    panel1.add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jLabel1, null);
    jPanel1.add(jRadioButton1, null);
    jPanel1.add(jRadioButton2, null);
    jPanel1.add(jRadioButton3, null);
    jPanel1.add(jRadioButton4, null);
    jPanel1.add(jRadioButton5, null);
    jPanel1.add(jTextField1, null);
    panel1.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(jButton1, null);
    jPanel2.add(jButton2, null);
    panel1.add(jPanel3, BorderLayout.WEST);
    panel1.add(jPanel4, BorderLayout.EAST);
    panel1.add(jPanel5, BorderLayout.NORTH);
    jPanel5.add(jCheckBox1, null);
    grupo.add(jRadioButton1);
    grupo.add(jRadioButton2);
    grupo.add(jRadioButton3);
    grupo.add(jRadioButton4);
    grupo.add(jRadioButton5);
  }

  void jRadioButton1_actionPerformed(ActionEvent e) {
    delimitador=" ";
    jTextField1.setEnabled(false);
  }

  void jRadioButton2_actionPerformed(ActionEvent e) {
    delimitador="\t";
    jTextField1.setEnabled(false);
  }

  void jRadioButton3_actionPerformed(ActionEvent e) {
    delimitador=",";
    jTextField1.setEnabled(false);
  }

  void jRadioButton4_actionPerformed(ActionEvent e) {
    delimitador=";";
    jTextField1.setEnabled(false);
  }

  /**
   * Only toggles the text field; the custom delimiter is copied from it when Aceptar is pressed,
   * so edits made after choosing 'Otro' still count.
   */
  void jRadioButton5_actionPerformed(ActionEvent e) {
    if (jRadioButton5.isSelected())jTextField1.setEnabled(true);
    else jTextField1.setEnabled(false);
  }

  void jButton1_actionPerformed(ActionEvent e) {
    // The typed text becomes the delimiter; openFile compares it with single characters, so only a
    // one-character entry ever splits a line.
    if (jRadioButton5.isSelected()){jTextField1.setEnabled(true);delimitador=jTextField1.getText();
    }
    // A ticked checkbox passes 1, telling openFile to treat the first line as column names.
    if (jCheckBox1.isSelected())
      openFile(fich,delimitador,1);
    else
      openFile(fich,delimitador,0);

    jTable1.repaint();
    this.dispose();





  }

  /*----------------------------------------------------------------------*/
  /* Menu Fichero                                                         */
  /*----------------------------------------------------------------------*/
  public void MenuFichero() {
    try{
       // The load dialog opens in the last directory used and blocks until closed; a non-null
       // directory is remembered for next time, and a cancelled choice leaves fich empty.
       FileDialog file2=new FileDialog(RunApp.frame);
       file2.setMode(FileDialog.LOAD);
       file2.setDirectory(MainFrame.strLastWorkingDirectory);
       file2.show();
       if (file2.getDirectory() != null)
           MainFrame.strLastWorkingDirectory = file2.getDirectory();
       if (file2.getFile()!=null){
          fich=file2.getDirectory()+file2.getFile();
          padre.strCurrentWorkingFile = fich;
       }
       else
          fich="";
    }   catch(Exception ex){ex.printStackTrace();}

  }

  void jButton2_actionPerformed(ActionEvent e) {
    dispose();
  }

  public void openFile(String fileName,String delimitador,int isnomcol) {

    int num_vars = 0;
    int num_regs = 0;
    String datos_fichero="";
    Vector pos_delim=new Vector();
    Vector pos_delim_lin=new Vector();

    try{
      //Leemos el fichero completo en un String
      FileInputStream file = new FileInputStream(fileName);
      byte[] ba_datosfich;
      try {
        ba_datosfich = new byte[file.available()];
        file.read(ba_datosfich);
      } finally {
        file.close();
      }
      datos_fichero = new String(ba_datosfich);

    }
    catch (Exception e) {
      e.printStackTrace();
      return;
    }

    StringTokenizer st;
    // Content ending in CRLF is split on both CR and LF, otherwise on LF only; StringTokenizer
    // returns no empty tokens, so blank lines never become rows.
    if(datos_fichero.endsWith("\r\n")){
      st = new StringTokenizer(datos_fichero, "\r\n", false);
    }else{
      st = new StringTokenizer(datos_fichero, "\n", false);
    }


    num_regs=st.countTokens();
    String[] lineas = new String[num_regs];

    pos_delim.removeAllElements();

    char[][] lin=new char[lineas.length][];

    //Separamos las lineas y guardamos las posiciones de los delimitadores
    for (int i=0; i<lineas.length; i++) {
      // One scratch Vector is cleared per line and a clone is stored, since storing it directly
      // would leave every entry sharing the same list.
      pos_delim_lin.removeAllElements();
      lineas[i] = st.nextToken();

      lin[i] = lineas[i].toCharArray();

        int n_del=0;
        for (int j=0;j<lin[i].length;j++){
          if ( (delimitador).equals(""+lin[i][j])) {
        n_del++;
        pos_delim_lin.addElement(new Integer(j));
          }
        }

        pos_delim.addElement(pos_delim_lin.clone());
        // num_vars ends as the largest delimiter count of any line, so a shorter line leaves its
        // trailing cells as createEmptyGrid made them.
        if (n_del>num_vars) num_vars=n_del;

    }

    // Columns are one more than the most delimiters; rows drop by one when the first line holds
    // names. Example: 'a,b,c' and '1,2' with names give 3 columns and 1 row.
    if (isnomcol==0)padre.createEmptyGrid(num_vars+1,num_regs);
    else padre.createEmptyGrid(num_vars+1,num_regs-1);

    for (int i=0;i< pos_delim.size();i++) {
      int num_campos=((Vector)pos_delim.elementAt(i)).size();
      int ant=0,sig=0;

      // A line with k delimiters yields k+1 fields, each from just past the previous delimiter, or
      // 0, up to the next delimiter or the line end; the conditionals keep ant at least 0 and sig
      // at least ant.
      for (int j=0;j<=num_campos;j++) {
        String celda="";
        if (j==0 && j==num_campos){
          ant=0;sig=lineas[i].length();
        }
        else if (j==0) {
          ant=0;sig=((Integer)((Vector)pos_delim.elementAt(i)).elementAt(j)).intValue()<=0? 0 : ((Integer)((Vector)pos_delim.elementAt(i)).elementAt(j)).intValue();
        }
         else
          if (j<num_campos) {
            ant=((Integer)((Vector)pos_delim.elementAt(i)).elementAt(j-1)).intValue()+1<=0? 0 :((Integer)((Vector)pos_delim.elementAt(i)).elementAt(j-1)).intValue()+1;
            sig=((Integer)((Vector)pos_delim.elementAt(i)).elementAt(j)).intValue()<=ant? ant : ((Integer)((Vector)pos_delim.elementAt(i)).elementAt(j)).intValue();
          }
         else{
            ant=((Integer)((Vector)pos_delim.elementAt(i)).elementAt(j-1)).intValue()+1<=0? 0 : ((Integer)((Vector)pos_delim.elementAt(i)).elementAt(j-1)).intValue()+1;
            sig=lineas[i].length();
         }
        // Adjacent delimiters give ant equal to sig and an empty cell. Example: '1,,3' has
        // delimiters at 1 and 2, giving '1', '' and '3'.
        if(ant >= sig)celda = ""; else celda=lineas[i].substring(ant,sig);
        // One trailing NUL character is cut from the field.
        if (celda.endsWith("\0")) celda=celda.substring(0,celda.length()-1);
        // Ponemos nombres a las columnas en funcion de la opcion //
        if (i==0 && isnomcol==1) padre.setColumnName(j,celda);
        else if(isnomcol==1)padre.table.setValueAt(celda,i-1,j);
        else padre.table.setValueAt(celda,i,j);
      }
    }
  }

}
