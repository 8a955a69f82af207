/*
 * A modal options dialog for a hypothesis-test technique. It edits the null hypothesis value, the
 * alternative hypothesis (not equal, less or greater), alpha as a percentage, and which variable
 * value is of interest. The constructor only builds the widgets through jbInit.
 * setTechniqueOutputJPanel must be called before the dialog is shown or accepted: it picks
 * defaults from the technique name, overrides them with the panel's saved option table, and fills
 * the widgets through initParameters. Accept parses the fields back into a new Hashtable, hands it
 * to the panel and disposes the dialog. Cancel disposes without writing anything.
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
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class DialogAlphaConfidenceInterval2 extends JDialog implements IOptionsDialog {
  /**
   * Codes for the alternative hypothesis, as stored under the "Alternative Hypothesis" key and
   * mapped to the three radio buttons.
   */
  private final int NO_EQUAL = 0;
  private final int LESS = 1;
  private final int GREATER = 2;
  /**
   * Inclusive bounds for alpha in percent; Accept keeps a typed alpha only if it lies in 0..100.
   */
  private final int MINORALPHA = 0;
  private final int MAJORALPHA = 100;
  /**
   * Working copies of the options, seeded in setTechniqueOutputJPanel and used as fallbacks when
   * Accept finds a field it cannot use.
   */
  Double DblNullHypothesis;
  Integer IntAlternativeHypothesis;
  Double DblAlpha;
  /**
   * Defaults to 0, the first combo item, when the panel's table has no "InterestValueIndex" entry.
   */
  Integer nInterestValueIndex = new Integer(0);
  TechniqueOutputJPanel tojpOutputPanel = null;
  XYLayout xYLayout1 = new XYLayout();
  JTextField txtNullHypothesis = new JTextField();
  JButton btnAccept = new JButton();
  JLabel lblNullHypothesis = new JLabel();
  JLabel lblAltHypothesis = new JLabel();
  JTextField txtAlpha = new JTextField();
  JRadioButton rbNoEqual = new JRadioButton();
  JRadioButton rbLess = new JRadioButton();
  JRadioButton rbGreater = new JRadioButton();
  ButtonGroup GroupAltHypothesis = new ButtonGroup();
  TitledBorder titledBorder1;
  TitledBorder titledBorder2;
  JButton btnCancel = new JButton();
  TitledBorder titledBorder3;
  JLabel lblAlpha = new JLabel();
  JLabel lblPercent = new JLabel();
  private JLabel lblInterestValue = new JLabel();
  private JComboBox cmbInterestValue = new JComboBox();

  public DialogAlphaConfidenceInterval2(Frame frame, String title, boolean modal) {
    super((Frame) null, title, modal);
    try {
      jbInit();
      pack();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void setTechniqueOutputJPanel(TechniqueOutputJPanel i_tojpOutputPanel) {
    tojpOutputPanel = i_tojpOutputPanel;
    // The panel's table is only read here; Accept builds a new table instead of changing this one.
    Hashtable htTechniqueOptions = tojpOutputPanel.getTechniqueOptions();
    // Alpha defaults to 5, meaning 5 percent, shown as "5.0" next to the "%" label.
    IntAlternativeHypothesis = new Integer(NO_EQUAL);
    DblAlpha = new Double(5);
    // The default null hypothesis depends on the technique name, matched without regard to case:
    // 0.5 for the one-proportion technique and for any unlisted name, and 0.0 for the listed
    // comparison techniques.
    if (tojpOutputPanel.getTechniqueName().equalsIgnoreCase("TechniqueAnalisysQualitativeCHOneProportion")) {
      DblNullHypothesis = new Double(0.5);
    }
    else if (tojpOutputPanel.getTechniqueName().equalsIgnoreCase("AnalisysQuantitativeTStudent")) {
      DblNullHypothesis = new Double(0.0);
    }
    else if (tojpOutputPanel.getTechniqueName().equalsIgnoreCase("AnalisysGroupsTStudentRanked")) {
      DblNullHypothesis = new Double(0.0);
    }
    else if (tojpOutputPanel.getTechniqueName().equalsIgnoreCase("TechniqueAnalisysQuantitativeCHAverageSigmatStudent")) {
      DblNullHypothesis = new Double(0.0);
    }
    else if (tojpOutputPanel.getTechniqueName().equalsIgnoreCase("TechniqueAnalisysTablesZProportions")) {
      DblNullHypothesis = new Double(0.0);
    }
    else if (tojpOutputPanel.getTechniqueName().equalsIgnoreCase("TechniqueAnalisysTablesZRatios")) {
      DblNullHypothesis = new Double(0.0);
    }
    else {
      DblNullHypothesis = new Double(0.5);
    }
    // Saved options win over the defaults. The casts require the table to hold a Double or an
    // Integer under these keys, or a ClassCastException is thrown.
    if (htTechniqueOptions.containsKey("Null Hypothesis")) {
      DblNullHypothesis = (Double) htTechniqueOptions.get("Null Hypothesis");
    }
    if (htTechniqueOptions.containsKey("Alternative Hypothesis")) {
      IntAlternativeHypothesis = (Integer) htTechniqueOptions.get("Alternative Hypothesis");
    }
    if (htTechniqueOptions.containsKey("Alpha")) {
      DblAlpha = (Double) htTechniqueOptions.get("Alpha");
    }
    if (htTechniqueOptions.containsKey("InterestValueIndex")) {
      nInterestValueIndex = (Integer) htTechniqueOptions.get("InterestValueIndex");
    }
    // Runs only after every working value is set, because initParameters dereferences all of them.
    initParameters();
  }

  private void initParameters() {
    setTitle(LanguageSpecificManager.getLiteral("dialogtitleoptions"));
    btnAccept.setText(LanguageSpecificManager.getLiteral("accept"));
    btnCancel.setText(LanguageSpecificManager.getLiteral("cancel"));
    lblNullHypothesis.setText(LanguageSpecificManager.getLiteral("dialognullhypothesis"));
    lblAltHypothesis.setText(LanguageSpecificManager.getLiteral("dialogalternativehypothesis"));
    rbNoEqual.setText(LanguageSpecificManager.getLiteral("dialognoequal"));
    rbGreater.setText(LanguageSpecificManager.getLiteral("dialoggreater"));
    rbLess.setText(LanguageSpecificManager.getLiteral("dialogless"));
    lblAlpha.setText(LanguageSpecificManager.getLiteral("dialogalpha"));
    // Copied before the combo is filled, so the radio selection below uses the value set by
    // setTechniqueOutputJPanel.
    int intAlternativeHypothesis = IntAlternativeHypothesis.intValue();
    txtAlpha.setText(DblAlpha.toString());
    txtNullHypothesis.setText(DblNullHypothesis.toString());
    if (tojpOutputPanel != null) {
      // Fills the combo from the values returned by extractDifferentElements for the input
      // variable named "Variable". Each call appends items, so the combo holds only one set if
      // this runs once.
      CommonUtilities cuElement = new CommonUtilities();
      Vector variableValues = tojpOutputPanel.getTechniqueInput().
          getVariables().getSingleVariable("Variable").getVariableValues();
      Vector vtrDistinctValuesVariable = cuElement.extractDifferentElements(variableValues);
      for (int i = 0; i < vtrDistinctValuesVariable.size(); i++) {
        cmbInterestValue.addItem(vtrDistinctValuesVariable.elementAt(i));
      }
      cmbInterestValue.repaint();
      // The saved index must be between -1 and the item count minus one, or JComboBox throws
      // IllegalArgumentException. An empty combo saves -1 on Accept, which is valid here.
      cmbInterestValue.setSelectedIndex(nInterestValueIndex.intValue());
    }
    // A code other than 0, 1 or 2 leaves no button selected, and Accept then saves NO_EQUAL.
    if (intAlternativeHypothesis == NO_EQUAL) {
      rbNoEqual.setSelected(true);
    }
    if (intAlternativeHypothesis == LESS) {
      rbLess.setSelected(true);
    }
    if (intAlternativeHypothesis == GREATER) {
      rbGreater.setSelected(true);
    }
  }

  public DialogAlphaConfidenceInterval2() {
    this(null, "", false);
  }

  /**
   * Builds and places every widget at fixed pixel positions in a 320x345 XYLayout. The placeholder
   * texts set here are replaced by localized literals in initParameters.
   */
  void jbInit() throws Exception {
    titledBorder1 = new TitledBorder("");
    titledBorder2 = new TitledBorder("");
    titledBorder3 = new TitledBorder("");
    txtNullHypothesis.setPreferredSize(new Dimension(4, 21));
    txtNullHypothesis.setCaretPosition(0);
    txtNullHypothesis.setText("txtNullHypothesis");
    this.getContentPane().setLayout(xYLayout1);
    btnAccept.setFont(new Font("Dialog", Font.BOLD, 12));
    btnAccept.setBorder(BorderFactory.createEtchedBorder());
    btnAccept.setSelected(true);
    btnAccept.setText("btnAccept");
    btnAccept.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnAccept_actionPerformed(e);
      }
    });
    lblNullHypothesis.setFont(new Font("Dialog", Font.BOLD, 12));
    lblNullHypothesis.setForeground(new Color(130, 120, 160));
    lblNullHypothesis.setText("lblNullHypothesis");
    lblAltHypothesis.setText("lblAltHypothesis");
    lblAltHypothesis.setFont(new Font("Dialog", Font.BOLD, 12));
    lblAltHypothesis.setForeground(new Color(130, 120, 160));
    txtAlpha.setCaretPosition(0);
    txtAlpha.setText("txtAlpha");
    txtAlpha.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        txtAlpha_actionPerformed(e);
      }
    });
    txtAlpha.setPreferredSize(new Dimension(4, 21));
    rbNoEqual.setFont(new Font("Dialog", Font.BOLD, 12));
    rbNoEqual.setText("rbNoEqual");
    rbLess.setFont(new Font("Dialog", Font.BOLD, 12));
    rbLess.setText("rbLess");
    rbGreater.setFont(new Font("Dialog", Font.BOLD, 12));
    rbGreater.setText("rbGreater");
    this.setFont(new Font("Dialog", Font.BOLD, 12));
    // Forces the dialog to be modal whatever the constructor received.
    this.setModal(true);
    this.setResizable(false);
    this.setTitle("");
    btnCancel.setFont(new Font("Dialog", Font.BOLD, 12));
    btnCancel.setBorder(BorderFactory.createEtchedBorder());
    btnCancel.setText("btnCancel");
    btnCancel.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnCancel_actionPerformed(e);
      }
    });
    lblAlpha.setForeground(new Color(130, 120, 160));
    lblAlpha.setFont(new Font("Dialog", Font.BOLD, 12));
    lblAlpha.setText("lblAlpha");
    lblPercent.setText("%");
    lblPercent.setFont(new Font("Dialog", Font.BOLD, 12));
    lblPercent.setForeground(new Color(130, 120, 160));
    xYLayout1.setWidth(320);
    xYLayout1.setHeight(345);
    lblInterestValue.setText("Valor de Interés :");
    // Grouping the radio buttons makes at most one of them selected at a time.
    GroupAltHypothesis.add(rbLess);
    GroupAltHypothesis.add(rbNoEqual);
    GroupAltHypothesis.add(rbGreater);
    getContentPane().add(btnCancel, new XYConstraints(183, 97, 95, 25));
    getContentPane().add(lblNullHypothesis, new XYConstraints(21, 23, 125, 25));
    getContentPane().add(txtNullHypothesis, new XYConstraints(21, 56, 125, 25));
    getContentPane().add(btnAccept, new XYConstraints(183, 57, 95, 25));
    getContentPane().add(rbLess, new XYConstraints(21, 144, 125, 23));
    getContentPane().add(rbGreater, new XYConstraints(21, 171, 125, 23));
    getContentPane().add(rbNoEqual, new XYConstraints(21, 116, 125, 23));
    getContentPane().add(lblAltHypothesis, new XYConstraints(21, 93, 125, 25));
    getContentPane().add(lblAlpha, new XYConstraints(21, 201, 125, 25));
    getContentPane().add(txtAlpha, new XYConstraints(21, 231, 125, 25));
    getContentPane().add(lblPercent, new XYConstraints(151, 232, 21, 25));
    // A width and height of -1 let the layout use the component's preferred size.
    getContentPane().add(lblInterestValue, new XYConstraints(21, 270, -1, -1));
    getContentPane().add(cmbInterestValue, new XYConstraints(21, 299, -1, -1));
  }

  void txtAlpha_actionPerformed(ActionEvent e) {
  }

  /**
   * Shared by Accept and Cancel. Disposing closes the dialog and releases a caller blocked on a
   * modal show.
   */
  void cancel() {
    dispose();
  }

  void btnAccept_actionPerformed(ActionEvent e) {
    // Reads all widgets first, then builds a fresh option table that replaces the panel's options
    // as a whole.
    String strNullHypothesis = txtNullHypothesis.getText();
    // Starts at NO_EQUAL, so it stays 0 when no radio button is selected.
    int intAlternativeHypothesis = 0;
    String strAlpha = txtAlpha.getText();
    Object objElement = null;
    CommonUtilities cuElement = new CommonUtilities();
    if (rbNoEqual.isSelected()) {
      intAlternativeHypothesis = NO_EQUAL;
    }
    if (rbGreater.isSelected()) {
      intAlternativeHypothesis = GREATER;
    }
    if (rbLess.isSelected()) {
      intAlternativeHypothesis = LESS;
    }
    Hashtable htOptions = new Hashtable();
    // A null result from dataToDouble keeps the previous null hypothesis. For example, typing
    // "abc" saves the same Double that was shown on opening.
    objElement = cuElement.dataToDouble(strNullHypothesis);
    if (objElement != null) {
      htOptions.put("Null Hypothesis", objElement);
    }
    else {
      htOptions.put("Null Hypothesis", DblNullHypothesis);
    }
    htOptions.put("Alternative Hypothesis", new Integer(intAlternativeHypothesis));
    objElement = cuElement.dataToDouble(strAlpha);
    // Alpha is kept only if it parses and lies within MINORALPHA..MAJORALPHA. For example, "2.5"
    // is saved, but "150" or "-1" falls back to DblAlpha, 5.0 unless the panel held another value.
    if ( (objElement != null) && ( ( (Double) objElement).doubleValue() >= MINORALPHA) &&
        ( ( (Double) objElement).doubleValue() <= MAJORALPHA)) {
      htOptions.put("Alpha", objElement);
    }
    else {
      htOptions.put("Alpha", DblAlpha);
    }
    // getSelectedIndex gives -1 when nothing is selected, and that value is stored as is.
    htOptions.put("InterestValueIndex", new Integer(cmbInterestValue.getSelectedIndex()));
    // Requires setTechniqueOutputJPanel to have run first; otherwise tojpOutputPanel is null and
    // this call throws.
    tojpOutputPanel.setTechniqueOptions(htOptions);
    cancel();
  }

  /**
   * Closes the dialog without touching the panel, so its previous options stay in effect.
   */
  void btnCancel_actionPerformed(ActionEvent e) {
    cancel();
  }
}
