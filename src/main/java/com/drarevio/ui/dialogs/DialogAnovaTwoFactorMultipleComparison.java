/*
 * Shows a modal options dialog for a two-factor analysis of variance with multiple comparisons,
 * and reads and writes its settings through a TechniqueOutputJPanel's options table. The
 * constructor only builds the widgets with placeholder texts. setTechniqueOutputJPanel then loads
 * defaults and any stored values into the working fields, and initParameters copies them onto the
 * widgets with localized texts. The settings are the factor, the interval method, the confidence
 * level and the interaction flag. Accept gathers the widget state into a new table under four
 * keys, hands it to the panel and closes; cancel closes without writing.
 */
package com.drarevio.ui.dialogs;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.drarevio.stat.CommonUtilities;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.TechniqueOutputJPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class DialogAnovaTwoFactorMultipleComparison extends JDialog implements IOptionsDialog
{
 
  private final int   MINORCONFIDENCELEVEL  = 0;
  private final int   MAJORCONFIDENCELEVEL   = 100;
      
  /**
   * Stored under "Interaction" in the technique options; on load, any value other than
   * NOINTERACTION checks the box.
   */
  private final int   NOINTERACTION  = 0;
  private final int   INTERACTION    = 1;
      
  /**
   * Index of the factor in cbFactor: 0 is the first explanatory variable's name and 1 the second,
   * matching the order in which initParameters adds them.
   */
  private final int   EXP_VAR1  = 0;
  private final int   EXP_VAR2  = 1;
      
  Integer IntInteraction;
      
  /**
   * Codes stored under "Option Selected"; initParameters maps each one to a radio button, and
   * btnAccept_actionPerformed maps the selected button back to its code.
   */
  private final int   IC_LSD        = 0;
  private final int   IC_TUKEY      = 1;
  private final int   IC_SCHEFFE    = 2;
  private final int   IC_BONFERRONI = 3;
  
  /**
   * Working copies of the options, filled in by setTechniqueOutputJPanel; they stay null until
   * that call, so initParameters cannot run earlier.
   */
  Integer      IntOptionSelected = null;
  Integer      IntExplicativeVarSelected = null;
  Double       DblConfidenceLevel = null;
  
  /**
   * Display names of the two explanatory variables, used as the two combo box entries.
   */
  private String strNameVariable1 = "";
  private String strNameVariable2 = "";
  
  TechniqueOutputJPanel       tojpOutputPanel = null;
  XYLayout xYLayout1                          = new XYLayout();
  JRadioButton rbICScheffe              = new JRadioButton();
  JRadioButton rbICLSD                  = new JRadioButton();
  JRadioButton rbICTukey                = new JRadioButton();
  JRadioButton rbICBonferroni           = new JRadioButton();
  JLabel lblIntervals                   = new JLabel();
  JLabel lblConfidenceLevel             = new JLabel();
  JTextField txtConfidenceLevel         = new JTextField();
  JButton btnAccept                     = new JButton();
  JButton btnCancel                     = new JButton();
  ButtonGroup buttonGroup1              = new ButtonGroup();
  JCheckBox chBoxInteraction            = new JCheckBox();
  JComboBox cbFactor = new JComboBox();
  JLabel lblFactor = new JLabel();
  
  public DialogAnovaTwoFactorMultipleComparison()
  {
    try
    {
      // Builds the widgets with placeholder texts; localized texts and current option values are
      // applied only later, by setTechniqueOutputJPanel.
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  private void jbInit() throws Exception
  {
    // Modal, so showing the dialog blocks the caller until accept or cancel disposes it.
    setModal(true);
    setResizable(false);
    // XYLayout places each component at the absolute x, y, width and height given in its
    // XYConstraints, inside a 405 by 292 area.
    xYLayout1.setWidth(405);
    xYLayout1.setHeight(292);
    getContentPane().setLayout(xYLayout1);
    rbICScheffe.setText("rbICScheffe");
    rbICScheffe.setFont(new Font("Dialog", Font.BOLD, 12));
    rbICLSD.setFont(new Font("Dialog", Font.BOLD, 12));
    rbICLSD.setText("rbICLSD");
    rbICTukey.setFont(new Font("Dialog", Font.BOLD, 12));
    rbICTukey.setText("rbICTukey");
    rbICBonferroni.setFont(new Font("Dialog", Font.BOLD, 12));
    rbICBonferroni.setText("rbICBonferroni");
    lblIntervals.setFont(new Font("Dialog", Font.BOLD, 12));
    lblIntervals.setForeground(new Color(130, 120, 160));
    lblIntervals.setText("lblIntervals");
    lblConfidenceLevel.setForeground(new Color(130, 120, 160));
    lblConfidenceLevel.setFont(new Font("Dialog", Font.BOLD, 12));
    lblConfidenceLevel.setText("lblConfidenceLevel");
    txtConfidenceLevel.setCaretPosition(0);
    txtConfidenceLevel.setText("txtConfidenceLevel");
    txtConfidenceLevel.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
          txtConfidenceLevel_actionPerformed(e);
        }
      }
    );
    txtConfidenceLevel.setPreferredSize(new Dimension(4, 21));
    btnAccept.setFont(new Font("Dialog", Font.BOLD, 12));
    btnAccept.setBorder(BorderFactory.createEtchedBorder());
    btnAccept.setSelected(true);
    btnAccept.setText("btnAccept");
    btnAccept.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
          btnAccept_actionPerformed(e);
        }
      }
    );
    btnCancel.setFont(new Font("Dialog", Font.BOLD, 12));
    btnCancel.setBorder(BorderFactory.createEtchedBorder());
    btnCancel.setText("btnCancel");
    btnCancel.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
          btnCancel_actionPerformed(e);
        }
      }
    );
    chBoxInteraction.setFont(new Font("Dialog", Font.BOLD, 12));
    chBoxInteraction.setActionCommand("chBoxInteraction");
    chBoxInteraction.setText("chBoxInteraction");
    lblFactor.setText("lblFactor");
    lblFactor.setForeground(new Color(130, 120, 160));
    lblFactor.setFont(new Font("Dialog", Font.BOLD, 12));
    cbFactor.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
          cbFactor_actionPerformed(e);
        }
      }
    );
    getContentPane().add(btnCancel, new XYConstraints(280, 80, 95, 25));
    getContentPane().add(btnAccept, new XYConstraints(280, 40, 95, 25));
    getContentPane().add(rbICScheffe, new XYConstraints(28, 161, 247, 32));
    getContentPane().add(rbICBonferroni, new XYConstraints(28, 186, 265, 32));
    getContentPane().add(txtConfidenceLevel, new XYConstraints(31, 243, 125, 25));
    getContentPane().add(lblConfidenceLevel, new XYConstraints(31, 213, 125, 25));
    getContentPane().add(rbICLSD, new XYConstraints(29, 109, 246, 32));
    getContentPane().add(rbICTukey, new XYConstraints(30, 135, 251, 32));
    getContentPane().add(chBoxInteraction, new XYConstraints(175, 248, 209, 16));
    getContentPane().add(lblIntervals, new XYConstraints(29, 86, 125, 25));
    getContentPane().add(cbFactor, new XYConstraints(27, 47, 214, 25));
    getContentPane().add(lblFactor, new XYConstraints(26, 20, 125, 25));
    // The group makes the four interval methods mutually exclusive; if none is selected,
    // btnAccept_actionPerformed falls back to IC_LSD.
    buttonGroup1.add(rbICLSD);
    buttonGroup1.add(rbICTukey);
    buttonGroup1.add(rbICScheffe);
    buttonGroup1.add(rbICBonferroni);
  }
  
  /**
   * Sets the defaults (first factor, LSD, 95.0, no interaction), replaces each one with the
   * panel's stored value where its key is present, and then fills the widgets. Call it once per
   * instance, because each call appends both variable names to the combo again.
   */
  public void setTechniqueOutputJPanel(TechniqueOutputJPanel i_tojpOutputPanel)
  {
    IntExplicativeVarSelected = new Integer(this.EXP_VAR1);
    
    IntOptionSelected = new Integer(this.IC_LSD); 
    
    DblConfidenceLevel = new Double(95.0);
      
    IntInteraction = new Integer(this.NOINTERACTION);
    
    tojpOutputPanel = i_tojpOutputPanel;
    
    Hashtable      htTechniqueOptions = tojpOutputPanel.getTechniqueOptions();    
    
    // Both explanatory variables are looked up by these fixed keys in the technique input.
    strNameVariable1 = i_tojpOutputPanel.getTechniqueInput().getVariables().getSingleVariable("Variable Explicativa 1").getVariableName();
    strNameVariable2 = i_tojpOutputPanel.getTechniqueInput().getVariables().getSingleVariable("Variable Explicativa 2").getVariableName();
    
    // Stored values are cast directly to Integer or Double, so whoever writes these keys must use
    // those types, as btnAccept_actionPerformed does.
    if (htTechniqueOptions.containsKey("Option Selected"))
      IntOptionSelected = (Integer)htTechniqueOptions.get("Option Selected");
    if (htTechniqueOptions.containsKey("Confidence Level"))
      DblConfidenceLevel = (Double)htTechniqueOptions.get("Confidence Level");
    if (htTechniqueOptions.containsKey("Interaction"))
      IntInteraction = (Integer)htTechniqueOptions.get("Interaction");  
    if (htTechniqueOptions.containsKey("Factor"))
      IntExplicativeVarSelected = (Integer)htTechniqueOptions.get("Factor");          
    
    initParameters();
  }
  
  private void initParameters()
  {
    this.setTitle(LanguageSpecificManager.getLiteral("dialogtitleoptions"));
    btnAccept.setText(LanguageSpecificManager.getLiteral("accept"));
    btnCancel.setText(LanguageSpecificManager.getLiteral("cancel"));
    lblIntervals.setText(LanguageSpecificManager.getLiteral("dialogintervals"));
    lblConfidenceLevel.setText(LanguageSpecificManager.getLiteral("dialogconfidencelevel"));
    lblFactor.setText(LanguageSpecificManager.getLiteral("dialogfactor"));
    rbICLSD.setText(LanguageSpecificManager.getLiteral("dialogiclsd"));
    rbICTukey.setText(LanguageSpecificManager.getLiteral("dialogictukey"));
    rbICScheffe.setText(LanguageSpecificManager.getLiteral("dialogicscheffe"));
    rbICBonferroni.setText(LanguageSpecificManager.getLiteral("dialogicbonferroni"));
    
    int      intOptionSelectec = IntOptionSelected.intValue();
    
    txtConfidenceLevel.setText(DblConfidenceLevel.toString());
    cbFactor.addItem(new String(this.strNameVariable1));
    cbFactor.addItem(new String(this.strNameVariable2));
    // Selects the stored factor index, 0 or 1, among the two names just added.
    cbFactor.setSelectedIndex(IntExplicativeVarSelected.intValue());
    
    // A stored code outside 0 to 3 leaves no radio button selected.
    if (intOptionSelectec == this.IC_LSD)
      rbICLSD.setSelected(true);
    else if (intOptionSelectec == this.IC_TUKEY)
      rbICTukey.setSelected(true);
    else if (intOptionSelectec == this.IC_SCHEFFE)
      rbICScheffe.setSelected(true);
    else if (intOptionSelectec == this.IC_BONFERRONI)
      rbICBonferroni.setSelected(true);  
    
    chBoxInteraction.setText(LanguageSpecificManager.getLiteral("dialoginteraction"));
    
    int      intInteraction = IntInteraction.intValue();
    
    // Only NOINTERACTION unchecks the box; 1 or any other value checks it.
    if (intInteraction == this.NOINTERACTION)
      chBoxInteraction.setSelected(false);
    else
      chBoxInteraction.setSelected(true); 
  }
  
  void txtConfidenceLevel_actionPerformed(ActionEvent e) {
  }
  
  /**
   * Reads the widgets into a new options table with the keys "Interaction", "Option Selected",
   * "Factor" and "Confidence Level", passes it to the output panel, and closes.
   */
  void btnAccept_actionPerformed(ActionEvent e)
  {
    int                   intExplicativeVarSelected = this.EXP_VAR1;
    int                   intOptionSelected = this.IC_LSD;
    String                strConfidenceLevel = txtConfidenceLevel.getText();
    Object                objElement = null;
    CommonUtilities    cuElement = new CommonUtilities();
    
    if (rbICLSD.isSelected())
      intOptionSelected = this.IC_LSD;
    else if (rbICTukey.isSelected())
      intOptionSelected = this.IC_TUKEY;
    else if (rbICScheffe.isSelected())
      intOptionSelected = this.IC_SCHEFFE;
    else if (rbICBonferroni.isSelected())
      intOptionSelected = this.IC_BONFERRONI;
    
    int  intInteraction = this.NOINTERACTION;
    
    if (chBoxInteraction.isSelected())
      intInteraction = this.INTERACTION;
    else
      intInteraction = this.NOINTERACTION;
    
    // The combo index is used as is: 0 for the first variable name, 1 for the second.
    intExplicativeVarSelected = cbFactor.getSelectedIndex();
    
    Hashtable   htOptions = new Hashtable();
    htOptions.put("Interaction", new Integer(intInteraction));
    htOptions.put("Option Selected",new Integer(intOptionSelected));
    htOptions.put("Factor", new Integer(intExplicativeVarSelected));
    
    // The typed level is kept only if it converts and lies between 0 and 100 inclusive; otherwise
    // the value loaded when the dialog opened is written back. For example, "90" is stored as
    // 90.0, while "150", or text that gives a null result, keeps the loaded 95.0.
    objElement = cuElement.dataToDouble(strConfidenceLevel);

    if ((objElement != null)&&(((Double)objElement).doubleValue() >= 0)&&(((Double)objElement).doubleValue() <= 100))
      htOptions.put("Confidence Level",objElement);
    else
      htOptions.put("Confidence Level", DblConfidenceLevel);
      
    tojpOutputPanel.setTechniqueOptions(htOptions); 
    
    // Closes through the shared cancel path after the options have been stored.
    this.cancel();
  }
  
  /**
   * Shared close path for both buttons; dispose alone leaves the panel's options untouched, so
   * cancelling discards any edits.
   */
  void cancel()
  {
    dispose();
  }
  
  void btnCancel_actionPerformed(ActionEvent e)
  {
    this.cancel();
  }
  
  void cbFactor_actionPerformed(ActionEvent e) {
    // Keeps the working factor index in step with the combo as the user changes it.
    this.IntExplicativeVarSelected = new Integer(cbFactor.getSelectedIndex());
  }
}
