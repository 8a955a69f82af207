/*
 * Provides a reduced chart-options dialog that edits only the header and the absolute-or-relative
 * scale. The constructor groups the two scale radios, builds the fixed-position layout in jbInit,
 * and then sizes the window with pack. OK sends both values through the parent's two-argument
 * actualizar, and Cancel simply disposes the dialog.
 */
package com.drarevio.ui.dialogs;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.drarevio.stat.graphics.PanelGenericoGrafico;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class DialogGraficoOpciones2
    extends JDialog  {
  JPanel panel1 = new JPanel();
  XYLayout xYLayout1 = new XYLayout();
  PanelGenericoGrafico padre;
  
  public JLabel jLabel3 = new JLabel();
  public JButton jButtonOK = new JButton();
  public JButton jButtonCancel = new JButton();
  public JTextField jTextFieldCabecera = new JTextField();
  public JLabel jLabel1 = new JLabel();
  public JRadioButton jRadioButton1 = new JRadioButton();
  public JRadioButton jRadioButton2 = new JRadioButton();
  /**
   * No scale radio starts selected, so OK passes false until Absoluta is chosen.
   */
  ButtonGroup val_porc = new ButtonGroup();
  
  /**
   * Like DialogGraficoOpciones, this uses the title, and pack() sizes the dialog from the
   * 375x263 layout once the controls are added.
   */
  public DialogGraficoOpciones2(PanelGenericoGrafico frame, String title, boolean modal) {
    // The null owner Frame leaves the dialog unattached to any window.
    super((Frame) null, title, modal);
    val_porc.add(jRadioButton1);
    val_porc.add(jRadioButton2);
    padre = frame;
    try  {
      jbInit();
      // pack runs only after jbInit has added every control, so it can size the window from the
      // finished layout.
      pack();
   }
    catch (Exception ex)  {
       ex.printStackTrace();
    }
 }

  public DialogGraficoOpciones2()
  {
    this(null, "", false);
  }
    void jbInit() throws Exception {
    panel1.setLayout(xYLayout1);
    panel1.setMaximumSize(new Dimension(370, 298));
    panel1.setPreferredSize(new Dimension(364, 296));
    panel1.setMinimumSize(new Dimension(364, 296));
    // The layout area is 375x263, which fits the buttons at y=209 below the radios at y=116 and
    // y=149.
    xYLayout1.setHeight(263);
    xYLayout1.setWidth(375);
    
    jLabel3.setText("Cabecera:");
    jLabel3.setFont(new Font("Dialog", Font.BOLD, 13));
    jButtonOK.setMaximumSize(new Dimension(74, 23));
    jButtonOK.setText("Aceptar");
    jButtonOK.setPreferredSize(new Dimension(74, 23));
    jButtonOK.setMinimumSize(new Dimension(74, 23));
    jButtonOK.addActionListener(new ActionListener()  {
       public void actionPerformed(ActionEvent e)  {
          jButtonOK_actionPerformed(e);
       }
    });
    jButtonCancel.setMaximumSize(new Dimension(74, 23));
    jButtonCancel.setText("Cancelar");
    jButtonCancel.setPreferredSize(new Dimension(74, 23));
    jButtonCancel.setMinimumSize(new Dimension(74, 23));
    
    
    jLabel1.setText("Escala:");
    jRadioButton1.setText("Absoluta / Frecuencias");
    jRadioButton1.addActionListener(new
        DialogGraficoOpciones2_jRadioButton1_actionAdapter(this));
    jRadioButton2.setText("Relativa / Porcentajes");
    jButtonCancel.addActionListener(new ActionListener()  {
       public void actionPerformed(ActionEvent e)  {
          jButtonCancel_actionPerformed(e);
       }
    });
    getContentPane().add(panel1);
    panel1.add(jLabel3, new XYConstraints(21, 35, -1, -1));
    panel1.add(jButtonCancel, new XYConstraints(206, 209, 86, -1));
    panel1.add(jButtonOK, new XYConstraints(86, 209, 86, -1));
    panel1.add(jTextFieldCabecera, new XYConstraints(100, 32, 245, 23));
    panel1.add(jLabel1, new XYConstraints(51, 89, -1, -1));
    panel1.add(jRadioButton1, new XYConstraints(51, 116, -1, -1));
    panel1.add(jRadioButton2, new XYConstraints(51, 149, -1, -1));
  }
  /**
   * A true second argument means absolute frequencies. Both the relative choice and no choice at
   * all pass false.
   */
  void jButtonOK_actionPerformed(ActionEvent e) {
    if (padre != null)
      padre.actualizar(jTextFieldCabecera.getText(),jRadioButton1.isSelected());
    this.dispose();
  }
/**
 * Cancel closes the dialog without sending anything to the parent.
 */
void jButtonCancel_actionPerformed(ActionEvent e) {
  this.dispose();
}
void jRadioButton1_actionPerformed(ActionEvent e) {
  
}
}
