/*
 * Lets the user choose how a delimited text file is split, then loads it into the shared
 * MainFrame.grid table. MenuFichero can pick the path with an AWT file dialog and record it both
 * in fich and in static MainFrame fields. The radio buttons set delimitador, and the check box
 * says whether the first line holds column names. Accept calls openFile, which reads the whole
 * file into a string, splits it into lines and records where the delimiter falls in each line. It
 * then rebuilds an empty grid sized from the line with the most delimiters and fills in the names
 * and cells. A failed read shows a CDialogo, and the dialog closes either way.
 */
package com.drarevio.ui.dialogs;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.drarevio.Debug;
import com.drarevio.ui.MainFrame;
import com.drarevio.ui.RunApp;

import java.awt.BorderLayout;
import java.awt.Cursor;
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

public class DialogOpenFile
    extends JDialog {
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
   * Holds the current separator; the radio handlers set it, and when "Otro" is chosen it is read
   * from the text field at Accept time.
   */
  String delimitador;

  /**
   * Full path of the file to load; MenuFichero sets it to "" when the user cancels the file
   * dialog.
   */
  public String fich;
  MainFrame padre;
  JTable jTable1;

  public DialogOpenFile(MainFrame frame, String title, boolean modal,
                        String f) {

    // The owner is RunApp.frame, not the frame argument; that argument is kept in padre only for
    // the final validate in openFile.
    super(RunApp.frame,title,modal);
    padre = frame;
    fich = f;
    jTable1 = MainFrame.grid.table;

    try {
      if (fich == ""){
        dispose();
      }
      jbInit();
      // Tab matches jRadioButton2, the button preselected in jbInit.
      delimitador = "\t";
      pack();
    }
    catch (Exception ex) {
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
    // The custom delimiter field stays disabled until jRadioButton5 is chosen.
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
    delimitador = " ";
    jTextField1.setEnabled(false);
  }

  void jRadioButton2_actionPerformed(ActionEvent e) {
    delimitador = "\t";
    jTextField1.setEnabled(false);
  }

  void jRadioButton3_actionPerformed(ActionEvent e) {
    delimitador = ",";
    jTextField1.setEnabled(false);
  }

  void jRadioButton4_actionPerformed(ActionEvent e) {
    delimitador = ";";
    jTextField1.setEnabled(false);
  }

  void jRadioButton5_actionPerformed(ActionEvent e) {
    if (jRadioButton5.isSelected()) {
      jTextField1.setEnabled(true);
    }
    else {
      jTextField1.setEnabled(false);
    }
  }

  void jButton1_actionPerformed(ActionEvent e) {

    // The custom text is read only here, so edits made after choosing "Otro" still take effect.
    if (jRadioButton5.isSelected()) {
      jTextField1.setEnabled(true);
      delimitador = jTextField1.getText();
    }

    this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    try {
      // A checked box passes 1, which tells openFile to use the first line as column names rather
      // than data.
      if (jCheckBox1.isSelected()) {
        openFile(this.fich, delimitador, 1);
      }
      else {
        openFile(this.fich, delimitador, 0);
      }
      // The current file is recorded only when openFile returns without throwing.
      MainFrame.grid.strCurrentWorkingFile = this.fich;
    }
    catch (Exception ex) {
      // openFile wraps read failures in a RuntimeException that lands here; those failures happen
      // before the grid is touched.
      Debug.stringOutput("ERROR (jButton1_actionPerformed) : " + ex.getMessage());
      new CDialogo("Error leyendo fichero").show();
    }
    this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    // This runs even after an error, and the dialog is disposed in both cases.
    MainFrame.grid.adjustFirstColumnProperties();
    jTable1.repaint();
    dispose();
  }

  /**
   * Opens a load dialog in the last used directory; a returned directory is remembered even when
   * no file is chosen.
   */
  public void MenuFichero() {
    try {
      FileDialog file2 = new FileDialog(RunApp.frame);
      file2.setMode(FileDialog.LOAD);
      
       file2.setDirectory(MainFrame.strLastWorkingDirectory);
       file2.show();

      if (file2.getDirectory() != null) {
          MainFrame.strLastWorkingDirectory = file2.getDirectory();
      }

      if (file2.getFile() != null) {
        fich = file2.getDirectory() + file2.getFile();
        MainFrame.grid.strCurrentWorkingFile = fich;
      }
      else {
        fich = "";
      }

    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }


  void jButton2_actionPerformed(ActionEvent e) {
    dispose();
  }

  /**
   * With isnomcol 1 the first line becomes column names. The grid gets num_vars + 1 columns, and
   * field j of a line goes to column j + 1, so column 0 is left for the row identifier.
   */
  public void openFile(String fileName, String delimitador, int isnomcol) {
    int i = 0, j = 0;
    char c [][];
    int num_vars = 0;
    int num_regs = 0;
    String datos_fichero = "";

    Vector pos_delim = new Vector();
    Vector pos_delim_lin = new Vector();
    int n_del = 0;

    FileInputStream file;

    try {
      file = new FileInputStream(fileName);
      // The bytes are decoded with the platform default charset. A failed read throws and leaves
      // the grid as it was.
      try {
        byte[] ba_datosfich = new byte[file.available()];
        file.read(ba_datosfich);
        datos_fichero = new String(ba_datosfich);
      }
      finally {
        file.close();
      }
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }

    StringTokenizer st;

    // StringTokenizer treats each listed character as a separator and skips empty tokens, so blank
    // lines are dropped. For example, "a,b\r\nc,d" gives "a,b" and "c,d".
    st = new StringTokenizer(datos_fichero, "\r\n", false);
    // Counts non-empty lines only, including the header line when there is one.
    num_regs = st.countTokens();

    String[] lineas = new String[num_regs];

    pos_delim.removeAllElements();
    c = new char[lineas.length] [];
    // Record the delimiter positions of every line
    for (i = 0; i < lineas.length; i++) {
      pos_delim_lin.removeAllElements();
      lineas[i] = st.nextToken();
      c[i] = lineas[i].toCharArray();
      n_del = 0;
      for (j = 0; j < c[i].length; j++) {
        // The delimiter is compared with a single character turned into a string, so only a
        // one-character delimiter can match. A longer or empty custom delimiter finds nothing, and
        // each line becomes a single field.
        if (delimitador.equals("" + c[i][j])) {
          n_del++;
          pos_delim_lin.addElement(new Integer(j));
        }
      }
      // The clone is needed because pos_delim_lin is cleared and reused for the next line; without
      // it every entry would be the same list, holding only the last line's positions.
      pos_delim.addElement(pos_delim_lin.clone());
      // num_vars is the largest delimiter count on any line. For example, "a,b,c" and "d" give 2,
      // so there are 3 data columns and "d" fills only the first.
      if (n_del > num_vars) {
        num_vars = n_del;
      }
    }
    // Header mode asks for one row fewer because the first line becomes names; for example, 4
    // lines give 3 rows.
    if (isnomcol == 0) {
      MainFrame.grid.unfilter();
      MainFrame.grid.createEmptyGrid(num_vars + 1, num_regs); // num_casos + var_id
    }
    else {
      MainFrame.grid.unfilter();

      MainFrame.grid.createEmptyGrid(num_vars + 1, num_regs -1); // num_casos + var_id
    }

    String celda = "";
    int ant = 0, sig = 0, n_campos = 0;

    for (i = 0; i < pos_delim.size(); i++) {

      n_campos = ( (Vector) pos_delim.elementAt(i)).size();

      // A line with n_campos delimiters has n_campos + 1 fields, hence the <=. For "a,b,,c" with
      // "," the positions are 1, 3 and 4. j=0 takes 0..1 "a", j=1 takes 2..3 "b", j=2 has ant 4
      // and sig 4 and gives "", and j=3 takes 5..6 "c".
      for (j = 0; j <= n_campos; j++) {

        celda = "";
        ant = 0; sig = 0;
        // A line with no delimiter becomes a single field holding the whole line.
        if (j == 0 && j == n_campos) {
          ant = 0;
          sig = lineas[i].length();
        }
        else if (j == 0) {
          ant = 0;
          sig = ( (Integer) ( (Vector) pos_delim.elementAt(i)).elementAt(j)).intValue() <= 0 ? 0 :
              ( (Integer) ( (Vector) pos_delim.elementAt(i)).elementAt(j)).intValue();
        }
        else {
          if (j < n_campos) {
            ant = ( (Integer) ( (Vector) pos_delim.elementAt(i)).elementAt(j - 1)).intValue() + 1 <= 0 ? 0 :
                ( (Integer) ( (Vector) pos_delim.elementAt(i)).elementAt(j - 1)).intValue() + 1;
            sig = ( (Integer) ( (Vector) pos_delim.elementAt(i)).elementAt(j)).intValue() <= ant ? ant :
                ( (Integer) ( (Vector) pos_delim.elementAt(i)).elementAt(j)).intValue();
          }
          else {
            ant = ( (Integer) ( (Vector) pos_delim.elementAt(i)).elementAt(j - 1)).intValue() + 1 <= 0 ? 0 :
                ( (Integer) ( (Vector) pos_delim.elementAt(i)).elementAt(j - 1)).intValue() + 1;
            sig = lineas[i].length();
          }
        }
        // Adjacent delimiters make ant equal to sig, which yields an empty cell instead of a
        // substring call.
        if (ant >= sig) {
          celda = "";
        }
        else {
          celda = lineas[i].substring(ant, sig);
        }
        // One trailing NUL character is removed from each field.
        if (celda.endsWith("\0")) {
          celda = celda.substring(0, celda.length() - 1);
        }
        // Header names are set at index j, while data cells below are written at column j + 1.
        if (i == 0 && isnomcol == 1) {
          MainFrame.grid.setColumnName(j, celda);
        }
        else {
          if (isnomcol == 1) {
            MainFrame.grid.table.setValueAt(celda, i - 1, j + 1);
          }
          else {
            MainFrame.grid.table.setValueAt(celda, i , j + 1);
          }
        }
      }
    }
    MainFrame.grid.adjustFirstColumnProperties();
    padre.validate();
  }

}
