/*
 * Lets the user edit two options of a diagnostic technique, an alpha shown as a percentage and a
 * prevalence, and writes them to a TechniqueOutputJPanel. After construction,
 * setTechniqueOutputJPanel must be called: it stores the panel and has initParameters read the
 * current values from the panel's technique input and replace the placeholder texts with localized
 * ones. Accept checks both numbers, falls back to the values read at opening when input is
 * rejected, sets the panel's options and closes; Cancel only closes.
 */
package com.drarevio.ui.dialogs;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.drarevio.stat.CommonUtilities;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.TechniqueOutputJPanel;

import java.awt.Color;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

//
// Dialog window for options of the Diagnostic module
//
public class DialogDiagnostic extends JDialog implements IOptionsDialog {
  Double DblPrevalence;
  /**
   * Alpha as displayed, which is 100 minus the stored "alfa" option; initParameters replaces this
   * 95.
   */
  double dblAlfa=95;
  double dblPrevalence;

  TechniqueOutputJPanel  tojpOutputPanel=null;
  XYLayout xYLayout1 = new XYLayout();
  ButtonGroup GroupModel=new ButtonGroup();
  JButton btnCancel = new JButton();
  JButton btnAccept=new JButton();
  private JLabel lblAlfa = new JLabel();
  private JLabel lblPrevalence = new JLabel();
  private JTextField txtAlfa = new JTextField();
  private JTextField txtPrevalence = new JTextField();
  private JLabel lbPercent = new JLabel();

  /**
   * pack sizes the window to the 219 by 191 XY layout built in jbInit; a jbInit failure is only
   * printed.
   */
  public DialogDiagnostic(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    try
    {
      jbInit();
      pack();
    }
    catch(Exception ex)
    {
      ex.printStackTrace();

    }
  }

  public DialogDiagnostic()
  {
    // The no-argument form passes a null owner and an empty title; jbInit still makes the dialog
    // modal.
    this(null, "", false);
  }

  void jbInit() throws Exception {
    this.setModal(true);
    xYLayout1.setWidth(219);
    xYLayout1.setHeight(191);
    this.getContentPane().setLayout(xYLayout1);
    lblAlfa.setForeground(new Color(130, 120, 160));
    lblAlfa.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    lblPrevalence.setForeground(new Color(130, 120, 160));
    lblPrevalence.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    btnCancel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    btnCancel.setBorder(BorderFactory.createEtchedBorder());
    btnCancel.setText("btnCancel");
    btnCancel.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnCancel_actionPerformed(e);
      }
    });
    btnAccept.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    btnAccept.setBorder(BorderFactory.createEtchedBorder());
    btnAccept.setSelected(true);
    btnAccept.setText("btnAccept");
    btnAccept.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnAccept_actionPerformed(e);
      }
    });
    lbPercent.setText("%");
    getContentPane().add(lblAlfa, new XYConstraints(18, 17, 151, 23));
    getContentPane().add(lblPrevalence,
                             new XYConstraints(19, 77, 151, 23));
    getContentPane().add(txtAlfa, new XYConstraints(18, 45, 168, 23));
    getContentPane().add(txtPrevalence,
                         new XYConstraints(17, 103, 169, 23));
    getContentPane().add(btnAccept, new XYConstraints(16, 143, 78, 25));
    getContentPane().add(btnCancel,
                             new XYConstraints(108, 143, 79, 25));
    getContentPane().add(lbPercent, new XYConstraints(194, 45, 16, 21));
  }

  // Set panel options from the default values of the technique input
  public void setTechniqueOutputJPanel(TechniqueOutputJPanel i_tojpOutputPanel)
  {
    tojpOutputPanel=i_tojpOutputPanel;
    initParameters();
  }

  private void initParameters() {

    this.setTitle(LanguageSpecificManager.getLiteral("dialogtitleoptions"));

    // Boton OK y Cancel
    this.btnAccept.setText(LanguageSpecificManager.getLiteral("accept"));
    this.btnCancel.setText(LanguageSpecificManager.getLiteral("cancel"));
    lblAlfa.setText(LanguageSpecificManager.getLiteral("dialogalpha"));
    // The stored "alfa" is shown as its complement to 100, so a stored 95 displays as 5.0.
    Double DblAlfa = (Double)(tojpOutputPanel.getTechniqueInput().getOptionValue("alfa"));
    dblAlfa=100-DblAlfa.doubleValue();
    DblAlfa= new Double(dblAlfa);
    txtAlfa.setText(DblAlfa.toString());

    lblPrevalence.setText(LanguageSpecificManager.getLiteral("dialogprevalence"));
    Double DblPrevalence = (Double)(tojpOutputPanel.getTechniqueInput().getOptionValue("prevalence"));
    // This value read at opening is what accept writes when the typed prevalence is rejected.
    dblPrevalence=DblPrevalence.doubleValue();
    txtPrevalence.setText(DblPrevalence.toString());
  }

  void cancel() {
    this.dispose();
  }

  void btnCancel_actionPerformed(ActionEvent e) {
    cancel();
  }

  /**
   * Converts the typed alpha back by subtracting it from 100 and accepts the result only strictly
   * between 0 and 100. Typing 10 stores 90, while 0, 100 or a null parse stores 100 - dblAlfa,
   * which is the value read when the dialog opened.
   */
  void btnAccept_actionPerformed(ActionEvent e) {
    Object objElement=null;
    Hashtable htOptions = new Hashtable();

    CommonUtilities cuElement = new CommonUtilities();
    objElement=cuElement.dataToDouble(txtAlfa.getText());

    if (objElement!=null) {
      double dblConfidenceLevel = 100-((Double)objElement).
          doubleValue();
      if ((dblConfidenceLevel > 0) && (dblConfidenceLevel < 100)) {
        htOptions.put("alfa",new Double(dblConfidenceLevel));
      } else {
        htOptions.put("alfa",new Double(100-dblAlfa));
      }
    } else {
      htOptions.put("alfa",new Double(100-dblAlfa));
    }

    Object objElement2=null;
    objElement2=cuElement.dataToDouble(txtPrevalence.getText());
    if (objElement2!=null) {
      double dblLevel = ((Double)objElement2).
          doubleValue();
      // Prevalence must lie strictly between 0 and 1; 0, 1 or anything outside that range keeps
      // the value read in initParameters.
      if ((dblLevel > 0) && (dblLevel < 1)) {
        htOptions.put("prevalence",objElement2);
      } else {
        htOptions.put("prevalence",new Double(dblPrevalence));
      }
    } else {
      htOptions.put("prevalence",new Double(dblPrevalence));
    }

    // The Hashtable holds only alfa and prevalence and is handed whole to the panel before the
    // dialog closes.
    tojpOutputPanel.setTechniqueOptions(htOptions);
    cancel();
  }
}
