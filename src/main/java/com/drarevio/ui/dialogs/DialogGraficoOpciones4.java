/*
 * Gathers chart settings from a form and passes them to the owning PanelGenericoGrafico3 in a
 * single actualizar call. The constructor keeps that panel in padre and lays out the form. Aceptar
 * first checks the three Y-axis fields, then sends the four title texts, the three axis texts and
 * the combo index and disposes the dialog. Cancelar only disposes it. The class itself puts no
 * values or combo items into the components, so initial contents come through the public fields.
 */
package com.drarevio.ui.dialogs;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.drarevio.Misc;
import com.drarevio.stat.graphics.PanelGenericoGrafico3;

import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Options dialog for scatter plots by factor: header, axis titles, Y axis limits and the explanatory
 * variable shown. On OK they are applied through actualizar.
 */
public class DialogGraficoOpciones4
    extends JDialog  {
 public JPanel panel1 = new JPanel();
 public XYLayout xYLayout1 = new XYLayout();
 /**
  * Target of actualizar. It must be non-null by the time Aceptar passes validation, since it is
  * called without a check.
  */
 PanelGenericoGrafico3 padre;

 public JLabel jLabel1 = new JLabel();
 public JLabel jLabel2 = new JLabel();
 public JLabel jLabel3 = new JLabel();
 public JLabel jLabel4 = new JLabel();
 public JLabel jLabel5 = new JLabel();
 public JLabel jLabel6 = new JLabel();
 public JLabel jLabel7 = new JLabel();
 public JLabel jLabel8 = new JLabel();
 public JLabel jLabel9 = new JLabel();
 public JButton jButtonOK = new JButton();
 public JButton jButtonCancel = new JButton();
 public JTextField jTextFieldCabecera = new JTextField();
 public JTextField jTextFieldCabecera2 = new JTextField();
 public JTextField jTextTitX = new JTextField();
 public JTextField jTextTitY = new JTextField();
 /**
  * Y-axis minimum, maximum and increment, matching their placement under the Mínimo, Máximo and
  * Incremento captions.
  */
 public JTextField jTextField7 = new JTextField();
 public JTextField jTextField8 = new JTextField();
 public JTextField jTextField9 = new JTextField();
 /**
  * Its selected index goes to actualizar as the explanatory variable shown; JComboBox returns -1
  * when there is no selection.
  */
 public JComboBox jComboBox1 = new JComboBox();

 public DialogGraficoOpciones4(PanelGenericoGrafico3 frame, String title, boolean modal) {
   // With a null owner frame the dialog has no parent window; the chart panel is held in padre
   // instead.
   super((Frame) null, title, modal);
   padre = frame;
   // Exceptions from building the form are printed and swallowed, so a partly built dialog can
   // still be returned.
   try  {
     jbInit();
   }
   catch (Exception ex)  {
     ex.printStackTrace();
   }
 }

 void jbInit() throws Exception {
    panel1.setLayout(xYLayout1);
    // Components are placed at fixed pixel positions in a 560 by 328 area, wider than the
    // interaction dialog so the combo box can be 150 pixels wide at x 370.
    xYLayout1.setHeight(328);
    xYLayout1.setWidth(560);
    jLabel3.setText("Cabecera:");
    jLabel3.setFont(new Font("Dialog", Font.BOLD, 13));
    jLabel1.setText("Cabecera (linea 2):");
    jLabel2.setText("Título Eje X:");
    jLabel4.setText("Título Eje Y:");
    jLabel5.setText("Factor:");
    jLabel9.setText("Eje Y:");
    jLabel6.setText("Mínimo:");
    jLabel7.setText("Máximo:");
    jLabel8.setText("Incremento:");
    jButtonOK.setText("Aceptar");
    jButtonOK.addActionListener(new ActionListener()  {
       public void actionPerformed(ActionEvent e)  {
          jButtonOK_actionPerformed(e);
       }
    });
    jButtonCancel.setText("Cancelar");
    jButtonCancel.addActionListener(new ActionListener()  {
       public void actionPerformed(ActionEvent e)  {
          // Disposes without calling actualizar, so the chart panel is left unchanged.
          dispose();
       }
    });
    getContentPane().add(panel1);
    panel1.add(jLabel3, new XYConstraints(21, 35, -1, -1));
    panel1.add(jTextFieldCabecera, new XYConstraints(135, 32, 210, 23));
    panel1.add(jLabel1, new XYConstraints(21, 64, -1, -1));
    panel1.add(jTextFieldCabecera2, new XYConstraints(135, 61, 210, 23));
    panel1.add(jLabel2, new XYConstraints(21, 97, -1, -1));
    panel1.add(jTextTitX, new XYConstraints(135, 94, 210, 23));
    panel1.add(jLabel4, new XYConstraints(21, 126, -1, -1));
    panel1.add(jTextTitY, new XYConstraints(135, 123, 210, 23));
    panel1.add(jLabel6, new XYConstraints(80, 179, -1, -1));
    panel1.add(jLabel7, new XYConstraints(176, 179, -1, -1));
    panel1.add(jLabel8, new XYConstraints(271, 179, -1, -1));
    panel1.add(jLabel9, new XYConstraints(29, 199, -1, -1));
    panel1.add(jTextField7, new XYConstraints(79, 197, 75, 23));
    panel1.add(jTextField8, new XYConstraints(175, 197, 75, 23));
    panel1.add(jTextField9, new XYConstraints(270, 197, 75, 23));
    panel1.add(jLabel5, new XYConstraints(370, 35, -1, -1));
    panel1.add(jComboBox1, new XYConstraints(370, 61, 150, 23));
    panel1.add(jButtonOK, new XYConstraints(170, 276, 100, -1));
    panel1.add(jButtonCancel, new XYConstraints(290, 276, 100, -1));
 }

 /**
  * The Y limits must be numbers with the minimum below the maximum and a positive increment;
  * otherwise a message is shown and the dialog stays open.
  */
 void jButtonOK_actionPerformed(ActionEvent e) {
   // The texts are parsed with get_doublefromString only after all three pass isNumber, because ||
   // stops at the first true condition. Minimum 5 with maximum 5 is rejected (5 >= 5), as is an
   // increment of -1; 0, 50 and 5 are accepted.
   if (!Misc.isNumber(jTextField7.getText()) || !Misc.isNumber(jTextField8.getText()) ||
       !Misc.isNumber(jTextField9.getText()) ||
       Misc.get_doublefromString(jTextField7.getText()) >= Misc.get_doublefromString(jTextField8.getText()) ||
       Misc.get_doublefromString(jTextField9.getText()) <= 0) {
     CDialogo dlg = new CDialogo("Datos Inválidos para el Eje Y");
     dlg.setModal(true);
     // Being modal, show returns only when the message is closed. The return keeps this dialog
     // open for correction.
     dlg.show();
     return;
   }
   // The axis values are passed as the raw field texts rather than as the doubles compared above.
   padre.actualizar(jTextFieldCabecera.getText(), jTextFieldCabecera2.getText(),
                    jTextTitX.getText(), jTextTitY.getText(),
                    jTextField7.getText(), jTextField8.getText(), jTextField9.getText(),
                    jComboBox1.getSelectedIndex());
   // Runs after actualizar, which has already read all the fields.
   this.dispose();
 }
}
