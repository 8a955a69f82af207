/*
 * Provides the options dialog for a PanelGenericoGrafico chart. It edits two header lines, the
 * axis titles, the minimum, maximum and increment of each axis, the direction, the absolute or
 * relative scale, and the number of classes. When the parent is a GraphicKaplanMeier, the
 * constructor also reads its explanatory variable names, selected variable and censoring values,
 * and adds a grouping combo and two censoring-code radio buttons. jbInit has to run after that
 * setup because it reads km and comboVarExplicativa. On OK the visible numeric fields are
 * validated, and then every value is handed to the parent's actualizar before the dialog is
 * disposed.
 */
package com.drarevio.ui.dialogs;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.drarevio.Misc;
import com.drarevio.math.ParseVector;
import com.drarevio.stat.graphics.GraphicKaplanMeier;
import com.drarevio.stat.graphics.PanelGenericoGrafico;
import com.drarevio.ui.LanguageSpecificManager;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class DialogGraficoOpciones
    extends JDialog  {
	public JPanel panel1 = new JPanel();
 public XYLayout xYLayout1 = new XYLayout();
 public JComboBox comboVarExplicativa;
 /**
  * The chart that receives the settings. It is null when the dialog is built through the
  * no-argument constructor, so the OK handler checks it before calling actualizar.
  */
 PanelGenericoGrafico padre;
 
 public JLabel jLabelVarGrupo = new JLabel("Grupo:");
 public JLabel jLabel2 = new JLabel();
 public JLabel jLabel3 = new JLabel();
 public JLabel jLabel4 = new JLabel();
 public JLabel jLabel5 = new JLabel();
 public JButton jButtonOK = new JButton();
 public JButton jButtonCancel = new JButton();
 public JTextField jTextFieldCabecera = new JTextField();
 public JTextField jTextTitX = new JTextField();
 public JTextField jTextTitY = new JTextField();
 /**
  * jTextField4, jTextField5 and jTextField6 sit in the Eje X row under the Mínimo, Máximo and
  * Incremento labels. jTextField7, jTextField8 and jTextField9 are the same three values for Eje
  * Y, and the OK validation treats them in that order.
  */
 public JTextField jTextField4 = new JTextField();
 public JLabel jLabel6 = new JLabel();
 public JTextField jTextField5 = new JTextField();
 public JTextField jTextField6 = new JTextField();
 public JLabel jLabel7 = new JLabel();
 public JLabel jLabel8 = new JLabel();
 public JLabel jLabel9 = new JLabel();
 public JTextField jTextField7 = new JTextField();
 public JTextField jTextField8 = new JTextField();
 public JTextField jTextField9 = new JTextField();
 public JLabel jLabel1 = new JLabel();
 public JTextField jTextFieldCabecera2 = new JTextField();

 public JRadioButton jRadioButton1 = new JRadioButton();
 public JRadioButton jRadioButton2 = new JRadioButton();
 public JRadioButton jRadioButton3 = new JRadioButton();
 public JRadioButton jRadioButton4 = new JRadioButton();
 
 public JLabel jLabel10 = new JLabel();
 public JLabel jLabel11 = new JLabel();
 public JTextField jTextClases = new JTextField();
 public JLabel jLabel12 = new JLabel();
 /**
  * direccion makes Horizontal and Vertical exclusive, and val_porc does the same for the two scale
  * choices. This class sets no initial selection, so the booleans passed on OK stay false until
  * the user or a caller selects a button.
  */
 ButtonGroup direccion = new ButtonGroup();
 ButtonGroup val_porc = new ButtonGroup();

 /**
  * Set only when the parent is a GraphicKaplanMeier. It gates the grouping combo, the censoring
  * radios, and the write-back of var_sel and value_sel.
  */
 boolean km = false; 
 
 /**
  * These are the combo items. Index 0 is "Ninguna" and index i holds nexpl[i-1], so num_vexp is
  * nexpl.length+1.
  */
 String[] nomvkm;
 int num_vexp = 0;
 /**
  * The two censoring radios are labelled with the first two distinct values of the parent's
  * censoring variable.
  */
 ButtonGroup bgCensorValues = new ButtonGroup();
 JRadioButton jrbCensor1 = new JRadioButton("");
 JRadioButton jrbCensor2 = new JRadioButton("");

 public DialogGraficoOpciones(PanelGenericoGrafico frame, String title, boolean modal) {
   // With a null owner Frame, the dialog is not attached to any window.
   super((Frame) null, title, modal);
   
   padre = frame;
      
    direccion.add(jRadioButton1);
    direccion.add(jRadioButton2);
    val_porc.add(jRadioButton3);
    val_porc.add(jRadioButton4);
    
    // Kaplan-Meier charts also offer a grouping variable and the censoring code
    if (frame instanceof com.drarevio.stat.graphics.GraphicKaplanMeier) {
      km = true;
      // For example, an nexpl of three names gives num_vexp 4 and the items Ninguna, nexpl[0],
      // nexpl[1] and nexpl[2].
      num_vexp = ((com.drarevio.stat.graphics.GraphicKaplanMeier)frame).nexpl.length+1;
      nomvkm = new String[num_vexp];
      nomvkm[0] = "Ninguna";
      for (int i=1;i<num_vexp;i++) nomvkm[i] = ((com.drarevio.stat.graphics.GraphicKaplanMeier)frame).nexpl[i-1];
      comboVarExplicativa = new JComboBox(nomvkm);
      
      this.bgCensorValues.add(this.jrbCensor1);
      this.bgCensorValues.add(this.jrbCensor2);
      // Each distinct value is cast to String, so the censoring vector must hold Strings. With
      // fewer than two distinct values, both radios keep their empty labels.
      Vector vtrDiffValues = ParseVector.getDifferentValues(((com.drarevio.stat.graphics.GraphicKaplanMeier)frame).vtrCensureVariable);
      int sel = ((com.drarevio.stat.graphics.GraphicKaplanMeier)frame).value_sel;
      if (vtrDiffValues.size() >= 2)  {
      	this.jrbCensor1.setText(((java.lang.String)vtrDiffValues.elementAt(0)).toString());
      	this.jrbCensor2.setText(((java.lang.String)vtrDiffValues.elementAt(1)).toString());
      }
      // A value_sel of 2 selects the second radio and any other value selects the first. OK writes
      // back only 1 or 2.
      if (sel==2) this.jrbCensor2.setSelected(true);
      else this.jrbCensor1.setSelected(true);
      
    }
    
    
    // Any exception from jbInit is only printed, which can leave the dialog partly built.
    try  {
      jbInit();
 
   }
    catch (Exception ex)  {
       ex.printStackTrace();
    }
 }

 public DialogGraficoOpciones()
 {
    // A null parent fails the instanceof test, so this form never enters Kaplan-Meier mode.
    this(null, "", false);
 }
 void jbInit() throws Exception {
    panel1.setLayout(xYLayout1);
    panel1.setMaximumSize(new Dimension(370, 298));
    panel1.setPreferredSize(new Dimension(364, 296));
    panel1.setMinimumSize(new Dimension(364, 296));
    // The layout area of 573x328 leaves room for the right-hand column. That column starts at
    // x=398 and reaches x=536 with the class-count field (477+59).
    xYLayout1.setHeight(328);
    xYLayout1.setWidth(573);
    
    jLabel2.setText("Título Eje X:");
    jLabel3.setText("Cabecera:");
    jLabel3.setFont(new Font("Dialog", Font.BOLD, 13));
    jLabel4.setText("Título Eje Y:");
    jLabel5.setText("Eje X:");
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
    jButtonCancel.addActionListener(new ActionListener()  {
       public void actionPerformed(ActionEvent e)  {
          jButtonCancel_actionPerformed(e);
       }
    });
    jLabel6.setText("Mínimo:");
    jLabel7.setText("Máximo:");
    jLabel8.setText("Incremento:");
    jLabel9.setText("Eje Y:");
    jLabel1.setText("Cabecera (linea 2):");
    jRadioButton1.setText("Horizontal");
    jRadioButton2.setText("Vertical");
    jRadioButton3.setText("Absoluta / Frecuencias");
    jRadioButton3.addActionListener(new ActionListener()  {
       public void actionPerformed(ActionEvent e)  {
          jRadioButton3_actionPerformed(e);
       }
    });
    jRadioButton3.addActionListener(new
        DialogGraficoOpciones_jRadioButton3_actionAdapter(this));
    jRadioButton4.setText("Relativa / Porcentajes");
    jRadioButton4.addActionListener(new
        DialogGraficoOpciones_jRadioButton4_actionAdapter(this));
    
    jLabel10.setText("Dirección:");
    jLabel11.setText("Escala:");
    // Defaults to 5 classes. OK truncates this value to an int before passing it on.
    jTextClases.setText("5");
    jLabel12.setText("Nº de clases:");
    getContentPane().add(panel1);
    panel1.add(jLabel2, new XYConstraints(21, 97, -1, -1));
    panel1.add(jLabel3, new XYConstraints(21, 35, -1, -1));
    panel1.add(jLabel4, new XYConstraints(21, 126, -1, -1));
    panel1.add(jLabel8, new XYConstraints(271, 179, -1, -1));
    panel1.add(jLabel7, new XYConstraints(176, 179, -1, -1));
    panel1.add(jLabel6, new XYConstraints(80, 179, -1, -1));
    panel1.add(jLabel9, new XYConstraints(29, 227, -1, -1));
    panel1.add(jLabel5, new XYConstraints(29, 199, -1, -1));
    panel1.add(jButtonCancel, new XYConstraints(302, 276, 86, -1));
    panel1.add(jButtonOK, new XYConstraints(182, 276, 86, -1));
    
    panel1.add(jTextField6, new XYConstraints(270, 197, 75, 23));
    panel1.add(jTextField5, new XYConstraints(175, 197, 75, 23));
    panel1.add(jTextField7, new XYConstraints(79, 227, 75, 23));
    panel1.add(jTextField8, new XYConstraints(175, 227, 75, 23));
    panel1.add(jTextField9, new XYConstraints(270, 227, 75, 23));
    
    panel1.add(jTextField4, new XYConstraints(79, 197, 75, 23));
    panel1.add(jTextTitY, new XYConstraints(135, 123, 210, 23));
    panel1.add(jTextTitX, new XYConstraints(135, 94, 210, 23));
    
    panel1.add(jTextFieldCabecera, new XYConstraints(135, 32, 210, 23));
    panel1.add(jLabel1, new XYConstraints(21, 64, -1, -1));
    panel1.add(jTextFieldCabecera2, new XYConstraints(135, 61, 210, 23));
    
    panel1.add(jRadioButton1, new XYConstraints(398, 55, -1, -1));
    panel1.add(jRadioButton2, new XYConstraints(398, 84, -1, -1));
    panel1.add(jRadioButton3, new XYConstraints(398, 150, -1, -1));
    panel1.add(jRadioButton4, new XYConstraints(398, 179, -1, -1));
    panel1.add(jLabel10, new XYConstraints(398, 33, -1, -1));
    panel1.add(jLabel11, new XYConstraints(398, 128, -1, -1));
    panel1.add(jTextClases, new XYConstraints(477, 227, 59, 23));
    panel1.add(jLabel12, new XYConstraints(398, 227, -1, 23));
    
    if (km) {
      // A var_sel of -1 selects "Ninguna" at index 0, and a var_sel of k selects nexpl[k]. var_sel
      // must therefore lie between -1 and nexpl.length-1.
      this.comboVarExplicativa.setSelectedIndex(((com.drarevio.stat.graphics.GraphicKaplanMeier)padre).var_sel+1);
      panel1.add(jLabelVarGrupo, new XYConstraints(398, 130, -1, -1));
      panel1.add(comboVarExplicativa, new XYConstraints(400, 155, -1, -1));
      panel1.add(new JLabel(LanguageSpecificManager.getLiteral("censureddatacode")), 
      		new XYConstraints(398, 35, -1, -1));
      
      panel1.add(this.jrbCensor1, new XYConstraints(400, 60, -1, -1));
      panel1.add(this.jrbCensor2, new XYConstraints(400, 85, -1, -1));
    }
    
 }
 
 void jButtonOK_actionPerformed(ActionEvent e) {
 boolean falta = false;
 
 // The grouping choice is written to the parent before any validation. It therefore persists even
 // when a check fails and the dialog stays open.
 if (km) ((com.drarevio.stat.graphics.GraphicKaplanMeier)padre).var_sel = this.comboVarExplicativa.getSelectedIndex()-1;

 // Y values are checked only while jTextField7 is visible. The class count and the Y increment are
 // checked only if their own fields are visible too.
 if (jTextField7.isVisible()) {
   if ((!Misc.isNumber(jTextField7.getText()))||(!Misc.isNumber(jTextField8.getText()))||
       ((jTextClases.isVisible())&&!Misc.isNumber(jTextClases.getText()))||
   ((jTextField9.isVisible())&&(!Misc.isNumber(jTextField9.getText())))) {
    CDialogo dlg = new CDialogo("Datos Incompletos para el Eje Y");
    dlg.setModal(true); 
    dlg.show();
    falta = true;
   }
   // Both range checks run, so entering min 10, max 5 and increment 0 shows two messages one after
   // the other.
   if (!falta) {
    if (Misc.get_doublefromString(jTextField7.getText())>=Misc.get_doublefromString(jTextField8.getText())) {
     CDialogo dlg = new CDialogo("El Mínimo no puede ser mayor o igual que el Máximo");
     dlg.setModal(true);
     dlg.show();
     falta = true;
    }
    if ((jTextField9.isVisible()) && (Misc.get_doublefromString(jTextField9.getText())<=0)) {
     CDialogo dlg = new CDialogo("El Intervalo no puede ser menor o igual que 0");
     dlg.setModal(true);
     dlg.show();
     falta = true;
    }
   }
 }
 // The X number check runs even after a Y failure. Its range checks are skipped once falta is set,
 // and the else-if means they show at most one message.
 if (jTextField4.isVisible()) {
   if ((!Misc.isNumber(jTextField4.getText()))||(!Misc.isNumber(jTextField5.getText()))||
   ((jTextField6.isVisible())&&(!Misc.isNumber(jTextField6.getText())))) {
    CDialogo dlg = new CDialogo("Datos Inválidos para el Eje X");
    dlg.setModal(true);
    dlg.show();
    falta = true;
   }
   else
   if (!falta) {
    // Equal bounds also fail. For example, min 0 with max 0 is rejected.
    if (Misc.get_doublefromString(jTextField4.getText())>=Misc.get_doublefromString(jTextField5.getText())) {
     CDialogo dlg = new CDialogo("El Mínimo no puede ser mayor o igual que el Máximo");
     dlg.setModal(true);
     dlg.show();
     falta = true;
    }
    else if (jTextField6.isVisible() && Misc.get_doublefromString(jTextField6.getText())<=0) {
      CDialogo dlg = new CDialogo("El Intervalo no puede ser menor o igual que 0");
      dlg.setModal(true);
      dlg.show();
      falta = true;
    }
   }
 }
 
 // When any check fails nothing is sent and the dialog stays open with the user's entries.
 if (!falta) {
  // The censoring choice is stored as 1 for the first radio and 2 otherwise.
  if (km) ((com.drarevio.stat.graphics.GraphicKaplanMeier)padre).value_sel = this.jrbCensor1.isSelected()?1:2; 

  // jRadioButton1 true means Horizontal and jRadioButton3 true means absolute. The class count is
  // truncated by the int cast, so a parsed 5.9 becomes 5.
  if (padre != null)
    padre.actualizar(jTextFieldCabecera.getText(), jTextFieldCabecera2.getText(),
                          jTextTitX.getText(), jTextTitY.getText(),
                          jTextField4.getText(), jTextField5.getText(), jTextField6.getText(),
                          jTextField7.getText(), jTextField8.getText(), jTextField9.getText(),
                          jRadioButton1.isSelected(), jRadioButton3.isSelected(),
                          (int)Misc.get_doublefromString(jTextClases.getText()));
  this.dispose();
  falta = false;
 }
}

void jButtonCancel_actionPerformed(ActionEvent e) {
  this.dispose();
}
/**
 * Selecting absolute frequencies tells the parent right away, without waiting for OK.
 */
void jRadioButton3_actionPerformed(ActionEvent e) {
  padre.abs_rel(true);
}
/**
 * Asks the parent to switch to relative percentages.
 */
void jRadioButton4_actionPerformed(ActionEvent e) {
  padre.abs_rel(false);
  
}
}
