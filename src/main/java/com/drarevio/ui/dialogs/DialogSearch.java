/*
 * Finds rows of the main grid whose value in the selected column equals the typed text, selects
 * the first such row and scrolls the grid to it, or shows a not-found message. Each Accept
 * rebuilds the list of matching row indices in busqueda and resets num_busqueda, so it always goes
 * to the first match. enc flags that a match was seen.
 */
package com.drarevio.ui.dialogs;

import com.drarevio.ui.MainFrame;
import com.drarevio.ui.RunApp;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DialogSearch extends JDialog
{
  JPanel panel1 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JLabel jLabel1 = new JLabel();
  JTextField jTextField1 = new JTextField();
  JButton jButton1 = new JButton();
  JButton jButton2 = new JButton();
  JPanel jPanel3 = new JPanel();
  MainFrame padre;
  int num_busqueda=0;
  Vector busqueda;
  /**
   * Static, so shared by all search dialogs; set on a match and cleared once the selection has
   * moved.
   */
  static boolean enc=false;

  public DialogSearch(MainFrame frame, String title, boolean modal)
  {
    super(RunApp.frame,title, modal);
    padre = frame;
    try
    { jbInit();
      pack();
    }
    catch(Exception ex)
    { ex.printStackTrace();
    }
  }

  public DialogSearch()
  { this(null, "", false);
  }

  void jbInit() throws Exception
  { panel1.setLayout(borderLayout1);
    jLabel1.setText("Introduzca el valor que desea buscar");
    jTextField1.setColumns(15);
    jButton1.setText("Aceptar");
    jButton1.addActionListener(new ActionListener()
    { public void actionPerformed(ActionEvent e)
      { jButton1_actionPerformed(e);
      }
    });
    jButton2.setText("jButton2");
    jButton2.setText("Cancelar");
    jButton2.addActionListener(new ActionListener()
    { public void actionPerformed(ActionEvent e)
      { jButton2_actionPerformed(e);
      }
    });
    getContentPane().add(panel1);
    panel1.add(jPanel1, BorderLayout.NORTH);
    jPanel1.add(jLabel1, null);
    panel1.add(jPanel2, BorderLayout.CENTER);
    jPanel2.add(jTextField1, null);
    panel1.add(jPanel3, BorderLayout.SOUTH);
    jPanel3.add(jButton1, null);
    jPanel3.add(jButton2, null);
  }

  void jButton2_actionPerformed(ActionEvent e)
  { this.dispose();
  }

  void jButton1_actionPerformed(ActionEvent e)
  { int col;
    col = MainFrame.grid.table.getSelectedColumn();
    // With no column selected, nothing is searched.
    if (col < 0)
      return;

    busqueda = new Vector();
    num_busqueda=0;
    // An empty search text never matches, because of the second test.
    for(int i=0; i< MainFrame.grid.table.getRowCount(); i++)
    { if(jTextField1.getText().compareTo((String)MainFrame.grid.table.getValueAt(i,col)) == 0 &&
         jTextField1.getText().compareTo("")!=0 )
      { enc=true;
        busqueda.addElement(new Integer(i));
      }
    }

    if (!enc)
    { CDialogo dlg = new CDialogo("No se ha encontrado el elemento buscado");
      // Centres the message horizontally on this dialog, with its bottom edge at this dialog's
      // vertical centre.
      dlg.setLocation(this.getLocation().x+this.getSize().width/2-dlg.getSize().width/2,
                      this.getLocation().y+this.getSize().height/2-dlg.getSize().height);
      dlg.setModal(true);
      dlg.show();
    }
    Dimension tam_tabla = MainFrame.grid.table.getSize();
    int t_height = tam_tabla.height;
    int num_regs = MainFrame.grid.table.getRowCount();

    // With no match busqueda is empty, so no row is selected or scrolled to.
    if(num_busqueda < busqueda.size())
    { int reg = ((Integer)busqueda.elementAt(num_busqueda)).intValue();
      if (enc)
      {
        MainFrame.grid.table.changeSelection(((Integer)busqueda.elementAt(num_busqueda)).intValue(),MainFrame.grid.table.getSelectedColumn(),false,false);
        enc=false;
      }
      // Row offset is the table height divided by the row count, in integer math, times the row
      // index: height 400, 20 rows and row 7 give 20 * 7 = 140.
      MainFrame.grid.table.scrollRectToVisible(new Rectangle(0,t_height / num_regs*reg,0,t_height / num_regs*reg+1));
          // x,y,width,height
      num_busqueda++;
    }
  }
}
