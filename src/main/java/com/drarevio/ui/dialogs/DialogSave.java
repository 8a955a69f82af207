/*
 * Asks for a field delimiter and whether to write a header row, then writes the main grid to a
 * delimited text file. Each radio button's adapter calls a handler that stores its delimiter in
 * delimitador. delimitador starts as a tab, to match the preselected Tabulador button. The Otro
 * choice is read from the text field only when Accept is pressed. Accept writes to the file passed
 * in, or, when that is empty, first asks for a name with a save dialog, then calls saveFile and
 * closes.
 */
package com.drarevio.ui.dialogs;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.MainFrame;
import com.drarevio.ui.RunApp;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.event.ActionEvent;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;

public class DialogSave extends JDialog
{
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
   * Delimiter written between cells; set by the radio handlers and, for Otro, at Accept time.
   */
  String delimitador;
  /**
   * Target path; empty means a file name must be chosen through the save dialog.
   */
  String fichero;
  MainFrame padre;
  JTable jTable1;

  public DialogSave(MainFrame frame,String title,boolean modal,String fich)
  {
    super(RunApp.frame,title, modal);
    padre=frame ;
    // The grid's table is taken at construction, and saveFile writes whatever it holds when Accept
    // is pressed.
    jTable1 = MainFrame.grid.table;
    fichero = fich;
    try
    { jbInit();
      delimitador = "\t";
      pack();
    }
    catch(Exception ex)
    { ex.printStackTrace();
    }
  }
  public DialogSave(){}

  void jbInit() throws Exception
  { panel1.setLayout(borderLayout1);
    jPanel1.setLayout(verticalFlowLayout1);
    jButton1.setText("jButton1");
    jButton1.setText("Aceptar");
    jButton1.addActionListener(new DialogSave_jButton1_actionAdapter(this));
    jButton2.setText("jButton2");
    jButton2.setText("Cancelar");
    jButton2.addActionListener(new DialogSave_jButton2_actionAdapter(this));
    jRadioButton1.setText("jRadioButton1");
    jRadioButton1.setText("Espacio");
    jRadioButton1.addActionListener(new DialogSave_jRadioButton1_actionAdapter(this));
    jRadioButton2.setText("jRadioButton2");
    jRadioButton2.setSelected(true);
    jRadioButton2.setText("Tabulador");
    jRadioButton2.addActionListener(new DialogSave_jRadioButton2_actionAdapter(this));
    jRadioButton3.setText("jRadioButton3");
    jRadioButton3.setText("Coma");
    jRadioButton3.addActionListener(new DialogSave_jRadioButton3_actionAdapter(this));
    jRadioButton4.setText("jRadioButton4");
    jRadioButton4.setText("Punto y Coma");
    jRadioButton4.addActionListener(new DialogSave_jRadioButton4_actionAdapter(this));
    jRadioButton5.setText("jRadioButton5");
    jRadioButton5.setText("Otro :");
    jRadioButton5.addActionListener(new DialogSave_jRadioButton5_actionAdapter(this));
    jCheckBox1.setText("jCheckBox1");
    jCheckBox1.setSelected(true);
    jCheckBox1.setText("Nombres de las variables en la primera fila");
    jLabel1.setText("Seleccione un delimitador:");
    jTextField1.setColumns(1);
    jTextField1.setPreferredSize(new Dimension(4, 19));
    jTextField1.setMinimumSize(new Dimension(30, 19));
    jTextField1.setEnabled(false);
    jTextField1.setAutoscrolls(false);
    getContentPane().add(panel1);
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

  /**
   * Reads the custom delimiter first so the save below uses it; any text, even empty or several
   * characters, is taken as is.
   */
  void jButton1_actionPerformed(ActionEvent e)
  { if (jRadioButton5.isSelected())
    { jTextField1.setEnabled(true);
      delimitador = jTextField1.getText();
    }

    if (fichero == "")
    { FileDialog file2 = new FileDialog(padre);
      file2.setMode(FileDialog.SAVE);
      file2.setDirectory(MainFrame.strLastWorkingDirectory);
      file2.show();

      // Remembers the directory even when no file name is chosen.
      if (file2.getDirectory() != null)
        MainFrame.strLastWorkingDirectory = file2.getDirectory();
      if (file2.getFile() != null)
      { int index = file2.getFile().toLowerCase().indexOf("pulsofar6.gst");
        if (index >= 0)
        {
          CDialogo c = new CDialogo(LanguageSpecificManager.getLiteral("warningExampleFileProtected"));
          c.show();
        }
        else
        {
        	  fichero= file2.getDirectory()+file2.getFile();
    	          saveFile(file2.getDirectory()+file2.getFile(),delimitador);
        }
      }
      // Runs even when the file dialog was cancelled or the name refused; fichero then keeps its
      // previous value.
      MainFrame.grid.strCurrentWorkingFile = fichero;
    }
    else
    {  saveFile(fichero,delimitador);
    }
    dispose();
  }

  /**
   * Column 0 is never written. Writes in the platform charset, which DialogOpenFile reads.
   */
  public void saveFile(String fileName,String del)
  { int fil=0,col=1,max_colscd;
    // Declared outside the try so the finally block can close it on every path.
    OutputStreamWriter out = null;
    try
    {
        out = new OutputStreamWriter(
                               new FileOutputStream(fileName));
        max_colscd = MainFrame.grid.getLastColumnWithData();

        // The header row uses the grid's column names over the same column range as the data.
        if (jCheckBox1.isSelected())
        { for (int i=1;i<=max_colscd;i++)
          { out.write(jTable1.getColumnName(i));
            if (i !=max_colscd)
              out.write(del);
          }
          out.write("\r\n"); //chr(13)+chr(10)
        }

        // Rows 0 through the last row with data. An empty cell writes only its delimiter, so later
        // cells keep their positions; example: cells x, empty, z with a comma give x,,z.
        for(fil=0;fil<=MainFrame.grid.getLastRowWithData();fil++)
        { for(col=1;col<=MainFrame.grid.getLastColumnWithData();col++)
          { if(jTable1.getValueAt(fil,col).toString() == "")
            { if (col !=max_colscd)
                out.write(del);
            }
            else
            { out.write(jTable1.getValueAt(fil,col).toString());
              if (col !=max_colscd)
                out.write(del);
            }
          }
          out.write("\r\n"); //chr(13)+chr(10)
        }
      out.close();
    }// try
      catch (IOException e)
      {
        // Write errors are shown in a dialog and not rethrown, so the caller still disposes the
        // dialog afterwards.
        new CDialogo("Error escribiendo fichero").show();
      }
      finally
      { if (out != null)
        { try
          { out.close();
          }
          catch (IOException ex)
          {
          }
        }
      }
  }//fin de saveFile


   void jButton2_actionPerformed(ActionEvent e)
  {
    dispose();
  }

  /**
   * Returns the delimiter chosen so far.
   */
  public String tab()
  {
    return (delimitador);
  }

  void jRadioButton1_actionPerformed(ActionEvent e)
  {
    delimitador =" ";
    jTextField1.setEnabled(false);
  }

  void jRadioButton2_actionPerformed(ActionEvent e)
  {
    delimitador ="\t";
    jTextField1.setEnabled(false);
  }

  void jRadioButton3_actionPerformed(ActionEvent e)
  {
    delimitador =",";
    jTextField1.setEnabled(false);
  }

  void jRadioButton4_actionPerformed(ActionEvent e)
  {
    delimitador =";";
    jTextField1.setEnabled(false);
  }

  /**
   * Only toggles the text field; the delimiter itself is read from it at Accept.
   */
  void jRadioButton5_actionPerformed(ActionEvent e)
  { if (jRadioButton5.isSelected())
      jTextField1.setEnabled(true);
    else
      jTextField1.setEnabled(false);
  }
}
