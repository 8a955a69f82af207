package com.drarevio.ui.dialogs;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.drarevio.stat.CommonUtilities;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.TechniqueOutputJPanel;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Implements the functionality of the custom options dialog for the number of classes
 */
public class DialogClasses extends JDialog implements IOptionsDialog {

  /**
   * Used when no stored option exists or the typed value is rejected.
   */
  private int intNumberOfClass = 5;
  TechniqueOutputJPanel tojpOutputPanel = null;

  XYLayout xYLayout1 = new XYLayout();
  JTextField txtNumberOfClass = new JTextField();
  JLabel lblNumberOfClass = new JLabel();
  JButton btnAccept = new JButton();
  JButton btnCancel = new JButton();
  /**
   * Class constructor
   */
  public DialogClasses() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * This method initialises the components of the form
   */
  private void jbInit() throws Exception {
    // These texts are overwritten by initParameters when setTechniqueOutputJPanel is called.
    txtNumberOfClass.setText("txtNumberOfClass");
    xYLayout1.setWidth(259);
    xYLayout1.setHeight(126);
        this.getContentPane().setLayout(xYLayout1);
    lblNumberOfClass.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
        lblNumberOfClass.setForeground(new Color(130, 120, 160));
        lblNumberOfClass.setText("lblNumberOfClass");
        btnAccept.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
        btnAccept.setBorder(BorderFactory.createEtchedBorder());
        btnAccept.setSelected(true);
        btnAccept.setText("btnAccept");
        btnAccept.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
            btnAccept_actionPerformed(e);
          }
        });
        btnCancel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
        btnCancel.setBorder(BorderFactory.createEtchedBorder());
        btnCancel.setText("btnCancel");
        btnCancel.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
            btnCancel_actionPerformed(e);
          }
        });
    this.setModal(true);
    this.setResizable(false);
        this.getContentPane().add(lblNumberOfClass, new XYConstraints(22, 29, 125, 25));
        this.getContentPane().add(txtNumberOfClass, new XYConstraints(153, 32, 78, 20));
        this.getContentPane().add(btnAccept, new XYConstraints(25, 71, 95, 25));
        this.getContentPane().add(btnCancel, new XYConstraints(134, 70, 95, 25));
  }
  /**
   * Close and destroy the dialog
   */
  void cancel() {
    dispose();
  }
  /**
   * Sets the object TechniqueOutputJPanel that receives the options when the dialog
   * is accepted. This method is used to initialise the controls of the form from the
   * reference of TechniqueOutputJPanel
   * @param i_tojpOutputPanel Reference to the panel that whished to see/modify the options
   */
  public void setTechniqueOutputJPanel(TechniqueOutputJPanel i_tojpOutputPanel) {
    // Must be called before the dialog is accepted, because btnAccept_actionPerformed writes to
    // this panel. The key "Numero de Clases" must match the one written on accept.
    tojpOutputPanel = i_tojpOutputPanel;
    Hashtable htTechniqueOptions = tojpOutputPanel.getTechniqueOptions();
    // Read the option using a Hashtable
    if(htTechniqueOptions.containsKey("Numero de Clases"))
    {
      intNumberOfClass = ((Integer)htTechniqueOptions.get("Numero de Clases")).intValue();
    }
    // Init the dialog with the correct options
    initParameters();
  }
  /**
   * Initialize the dialog with the correct preferences for the technique.
   */
  private void initParameters() {
    LanguageSpecificManager lsmManager = new LanguageSpecificManager();
    // LABELS
    this.setTitle(lsmManager.getLiteral("dialogtitleoptions"));
    btnAccept.setText(lsmManager.getLiteral("accept"));
    btnCancel.setText(lsmManager.getLiteral("cancel"));
    lblNumberOfClass.setText(lsmManager.getLiteral("dialognumberofclass"));
    // INIT PARAMETERS
        txtNumberOfClass.setText(String.valueOf(intNumberOfClass));
  }
  /**
   * Save the technique options and cancel the dialog once it's done.
   */
  void btnAccept_actionPerformed(ActionEvent e) {
    // The typed text is converted with dataToDouble and truncated to int, so "3.7" gives 3. A null
    // result, or a value of 0 or less such as "0.4" or "-2", keeps the previous value instead. The
    // panel always receives a new table holding only this one key.
    int intValue = 0;
    Object objElement = null;
    CommonUtilities cuElement = new CommonUtilities();
    Hashtable htOptions = new Hashtable();
    // Validate information
    objElement = cuElement.dataToDouble(txtNumberOfClass.getText());
    if (objElement != null) {
      intValue = (int)((Double)objElement).doubleValue();
      if (intValue > 0) {
        htOptions.put("Numero de Clases", new Integer(intValue));
      }
      else {
        htOptions.put("Numero de Clases", new Integer(intNumberOfClass));
      }
    }
    else {
      htOptions.put("Numero de Clases", new Integer(intNumberOfClass));
    }
    tojpOutputPanel.setTechniqueOptions(htOptions);
    cancel();
  }
  /**
   * Cancel the options dialog without any special property
   */
  void btnCancel_actionPerformed(ActionEvent e) {
    cancel();
  }

}
