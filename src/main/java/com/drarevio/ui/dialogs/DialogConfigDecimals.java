/*
 * Edits how many decimals the column selected in MainFrame.grid displays. A negative count means
 * no limit. jbInit reads the column's current count and sets the checkbox and text field from it.
 * Toggling the checkbox enables the field and either fills in a default of 2 or clears it. Accept
 * writes the parsed count, or -1 when unchecked, back to the grid and closes; Cancel closes
 * without changes.
 */
package com.drarevio.ui.dialogs;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.drarevio.ui.MainFrame;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * <p>Descripción: Dialog form for input number of decimals</p>
 */
public class DialogConfigDecimals extends JDialog {
  JPanel panel1 = new JPanel();
  private XYLayout xYLayout1 = new XYLayout();
  private JCheckBox chkFilterDecimals = new JCheckBox();
  private JLabel lblNumberOfDecimals = new JLabel();
  private JTextField txtNumberOfDecimals = new JTextField();
  private JButton btnAccept = new JButton();
  private JButton btnCancel = new JButton();

  /**
   * Class constructor
   */
  public DialogConfigDecimals(Frame frame, String title, boolean modal)
  {
    super(frame, title, modal);
    try {
      jbInit();
      pack();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }
  /**
   * Constructor definido por defecto
   */
  public DialogConfigDecimals()
  {
    // Ownerless, untitled, non-modal dialog.
    this(null, "", false);
  }

  /**
   * This method initialises the components of the form
   */
  private void jbInit() throws Exception
  {
    int col=0;
    int decimals=0;

    panel1.setLayout( xYLayout1 );
    chkFilterDecimals.setText("Limitar el número de decimales");
    chkFilterDecimals.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        chkFilterDecimals_actionPerformed(e);
      }
    });
    lblNumberOfDecimals.setText("Número de decimales :");
    txtNumberOfDecimals.setColumns( 4 );
    btnAccept.setText( "Aceptar" );
    btnAccept.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        btnAccept_actionPerformed(e);
      }
    });
    btnCancel.setText("Cancelar");
    btnCancel.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        btnCancel_actionPerformed(e);
      }
    });
    this.setResizable( false );
    panel1.setPreferredSize( new Dimension( 225, 130 ) );
    getContentPane().add( panel1 );
    panel1.add(chkFilterDecimals, new XYConstraints(15, 13, -1, -1));
    panel1.add(lblNumberOfDecimals, new XYConstraints(16, 48, -1, -1));
    panel1.add(txtNumberOfDecimals, new XYConstraints(155, 44, -1, -1));
    panel1.add(btnCancel, new XYConstraints(123, 86, -1, -1));
    panel1.add(btnAccept, new XYConstraints(27, 86, -1, -1));

    // Obtenemos la variable seleccionada
    col = MainFrame.grid.table.getSelectedColumn();

    // Tomamos los decimales iniciales
    decimals = -1;
    // With no column selected, JTable reports -1, so decimals stays -1 and the checkbox starts
    // unchecked.
    if(col >= 0)
    {
      decimals = MainFrame.grid.getColumnDecimals(col);
    }
    // Establecemos el estado del check
    if(decimals >= 0)
    {
      chkFilterDecimals.setSelected(true);
    }
    // The field is enabled only together with the checkbox, e.g. a column stored with 3 decimals
    // opens checked and showing 3.
    if(!chkFilterDecimals.isSelected())
    {
      lblNumberOfDecimals.setEnabled(false);
      txtNumberOfDecimals.setEnabled(false);
    }
    else
    {
      lblNumberOfDecimals.setEnabled(true);
      txtNumberOfDecimals.setEnabled(true);

      if(decimals >= 0)
      {
        txtNumberOfDecimals.setText("" + decimals);
      }
      else
      {
        // Valor por defecto
        txtNumberOfDecimals.setText("2");
      }
    }
    lblNumberOfDecimals.repaint();
    txtNumberOfDecimals.repaint();
  }
  /**
   * Atiende al evento de pulsación del botón de aceptar
   */
  void btnAccept_actionPerformed(ActionEvent e)
  {
    try
    {
      // Obtenemos la variable seleccionada
      int col = MainFrame.grid.table.getSelectedColumn();
      // Without a selected column nothing is stored, but the grid is still refreshed and the
      // dialog closed.
      if(col >= 0)
      {
        // Establecemos el número de decimales elegido
        if(chkFilterDecimals.isSelected())
        {
          // parseInt throws on empty or non-numeric text, which jumps to the catch before the
          // dialog can close.
          MainFrame.grid.setColumnDecimals(col, Integer.parseInt(txtNumberOfDecimals.getText()));
        }
        else
        {
          // -1 is the value jbInit reads back as no decimal limit.
          MainFrame.grid.setColumnDecimals(col, -1);
        }
      }
      MainFrame.grid.updateUI();
      setVisible(false);
      dispose();
    }
    catch(Exception ex)
    {
      // The dialog stays open with the field cleared, so a new number can be entered.
      CDialogo dlg = new CDialogo("El número de decimales no es correcto");
      dlg.setModal(true);
      // Same placement as elsewhere: horizontally centred, with the message's bottom edge at this
      // dialog's vertical centre.
      dlg.setLocation(getLocation().x + getSize().width/2 - dlg.getSize().width/2,
                      getLocation().y + getSize().height/2 - dlg.getSize().height);
      dlg.show();
      // Limpiamos el valor
      txtNumberOfDecimals.setText("");
    }
  }
  /**
   * Atiende al evento de pulsación del botón para salir
   */
  void btnCancel_actionPerformed(ActionEvent e)
  {
    // Discards the edit; the grid's decimals are not changed.
    setVisible(false);
    dispose();
  }
  /**
   * Atiende al evento de pulsación del check de filtro de decimales
   */
  void chkFilterDecimals_actionPerformed(ActionEvent e) {
    // Habilitamos o deshabilitamos el campo de decimales
    if(!chkFilterDecimals.isSelected())
    {
      // Unchecking clears the text, so checking again restarts from 2 rather than from the earlier
      // value.
      lblNumberOfDecimals.setEnabled(false);
      txtNumberOfDecimals.setEnabled(false);
      // Limpiamos el valor
      txtNumberOfDecimals.setText("");
    }
    else
    {
      lblNumberOfDecimals.setEnabled(true);
      txtNumberOfDecimals.setEnabled(true);
      // Valor por defecto
      txtNumberOfDecimals.setText("2");
    }
    lblNumberOfDecimals.repaint();
    txtNumberOfDecimals.repaint();
  }
}
