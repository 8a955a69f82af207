/*
 * A dialog for choosing a polynomial degree of 2 or 3 for a technique output panel.
 * setTechniqueOutputJPanel reads the panel's option table and preselects the matching radio
 * button. Accept writes a new table holding only "Polynomic Degree" back to the panel and closes
 * the dialog, while Cancel just closes it. The panel reference is stored by
 * setTechniqueOutputJPanel, so that call must come before Accept is pressed.
 */
package com.drarevio.ui.dialogs;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.drarevio.ui.TechniqueOutputJPanel;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.Hashtable;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class DialogAnalisysXYPolynomicRegressionModel extends JDialog implements IOptionsDialog{
  JPanel panel1 = new JPanel();
  JLabel lblGradeSelect = new JLabel();
  XYLayout xYLayout1 = new XYLayout();
  JRadioButton jrbDegree2 = new JRadioButton();
  JRadioButton jrbDegree3 = new JRadioButton();
  JButton btnAccept = new JButton();
  JButton btnCancel = new JButton();

  XYLayout xYLayout2 = new XYLayout();
  TechniqueOutputJPanel tojpOutputPanel = null;


  /**
   * Builds the components in jbInit and then sizes the dialog with pack. If jbInit throws, the
   * stack trace is printed and the dialog is still constructed.
   */
  public DialogAnalisysXYPolynomicRegressionModel(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    try  {
      jbInit();
      pack();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public DialogAnalisysXYPolynomicRegressionModel() {
    this(null, "", false);
  }

  void jbInit() throws Exception {
    panel1.setLayout(xYLayout1);
    lblGradeSelect.setText("Seleccione el grado :");
    ButtonGroup bg = new ButtonGroup();
    jrbDegree2.setText("2");
    jrbDegree2.setSelected(true);
    jrbDegree3.setText("3");
    btnAccept.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnAccept_actionPerformed(e);
      }
    });
    btnCancel.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnCancel_actionPerformed(e);
      }
     });
     // Grouping makes the two buttons mutually exclusive, and jrbDegree2 starts selected, so one
     // degree is always chosen.
     bg.add(jrbDegree2);
     bg.add(jrbDegree3);
     btnAccept.setText("Aceptar");
     btnCancel.setText("Cancelar");
     getContentPane().setLayout(xYLayout2);
     xYLayout2.setWidth(268);
     xYLayout2.setHeight(123);
     setTitle("Opciones");
     getContentPane().add(panel1, new XYConstraints(0, 0, 262, 117));
     panel1.add(lblGradeSelect, new XYConstraints(12, 14, -1, -1));
     panel1.add(jrbDegree2, new XYConstraints(27, 40, -1, -1));
     panel1.add(jrbDegree3, new XYConstraints(27, 72, -1, -1));
     panel1.add(btnCancel, new XYConstraints(162, 80, 91, -1));
     panel1.add(btnAccept, new XYConstraints(162, 48, 91, -1));
  }

  /**
   * A missing key leaves the degree at 2. The stored value is cast to Integer, so that key must
   * hold an Integer. For example, a stored 3 selects jrbDegree3.
   */
  public void setTechniqueOutputJPanel(TechniqueOutputJPanel i_tojpOutputPanel){
    tojpOutputPanel = i_tojpOutputPanel;
    Hashtable htOptions = tojpOutputPanel.getTechniqueOptions();
    int intDegree = 2;
    if (htOptions.containsKey("Polynomic Degree")){
      intDegree = ((Integer)htOptions.get("Polynomic Degree")).intValue();
    }
    switch (intDegree){
      case 2: jrbDegree2.setSelected(true);
              break;
      case 3: jrbDegree3.setSelected(true);
              break;
      // Any other value, such as 5, keeps whichever button is already selected, which is degree 2
      // on a fresh dialog.
      default: //do nothing
    }
  }

  /**
   * The group holds only two buttons, so any selection other than jrbDegree2 means degree 3.
   */
  void btnAccept_actionPerformed(ActionEvent e) {
    int intSelectedDegree = 3;
    if (jrbDegree2.isSelected()){
      intSelectedDegree = 2;
    }
    Hashtable htNewOptions = new Hashtable();
    htNewOptions.put("Polynomic Degree",new Integer(intSelectedDegree));
    tojpOutputPanel.setTechniqueOptions(htNewOptions);
    dispose();
  }

  void btnCancel_actionPerformed(ActionEvent e) {
    dispose();
  }

}
