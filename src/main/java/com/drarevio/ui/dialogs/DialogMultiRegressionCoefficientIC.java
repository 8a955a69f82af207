/*
 * Lets the user edit the options of a multiple regression technique held by a
 * TechniqueOutputJPanel: whether to include a constant term, how variables are chosen (all,
 * forward or backward), the p values to enter and to leave, a maximum iteration count and a
 * confidence level. The constructor builds the controls with placeholder text.
 * setTechniqueOutputJPanel must be called next: it loads defaults, overrides them with any values
 * in the panel's option table, and fills the controls with localized text and those values. Accept
 * turns the controls back into a new option table, hands it to the panel and disposes the dialog,
 * while Cancel only disposes it.
 */
package com.drarevio.ui.dialogs;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.drarevio.stat.CommonUtilities;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.TechniqueOutputJPanel;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * This class displays the dialog for initial options for multiple regression.
 */
public class DialogMultiRegressionCoefficientIC extends JDialog implements IOptionsDialog {
  // Constants values for display checkbox radiobuttons...
  private final int NO_SELECTED = 0;
  /**
   * Flag values stored under "Termino Constante" and "Mostrar Todas Iteraciones". Only 1 counts as
   * selected when the checkbox is filled.
   */
  private final int SELECTED = 1;

  //Constant values for selected ítem...
  private final int SELECT_ALL_VARIABLES = 0;
  /**
   * Values stored under "Opcion Seleccionada". When the radio buttons are filled, 0 picks all
   * variables, 1 picks forward, and any other number, such as 2 or 7, picks backward.
   */
  private final int SELECT_FORWARD = 1;
  private final int SELECT_BACKWARD = 2;

  // Objects containing the options for the technique
  Integer IntConstantTerm = null;
  /**
   * Values loaded from the panel or from defaults. They fill the controls and are also the
   * fallbacks on accept when a text field does not convert.
   */
  Integer IntSelectedOption = null;
  Double DblpToInput = null;
  Double DblpToOutput = null;
  Integer IntNumMaxIterations = null;
  Integer IntListAllIterations = null;
  Double DblConfidenceLevel = null;

  // Object of class TechniqueOutputJPanel that this dialog will fill
  TechniqueOutputJPanel tojpOutputPanel = null;

  // This method assigns the TechniqueOutputJPanel object and obtains the options from it.
  // In case of not finding one of the parameters, it assigns its default value.
  public void setTechniqueOutputJPanel(TechniqueOutputJPanel i_tojpOutputPanel) {
    // Defaults are set before the table is read, so each missing key keeps its default. For
    // example, if the table holds only "p-para-entrar" = 0.05, p-to-input shows 0.05 and the other
    // options show 0.1, 500 and 95, with the constant term checked.
    IntConstantTerm = new Integer(SELECTED);
    IntSelectedOption = new Integer(SELECT_ALL_VARIABLES);
    DblpToInput = new Double(.1);
    DblpToOutput = new Double(.1);
    IntNumMaxIterations = new Integer(500);
    IntListAllIterations = new Integer(SELECTED);
    DblConfidenceLevel = new Double(95);

    // This panel is both the source of the options and the place accept writes them back to.
    // Accept will fail if this method was never called.
    tojpOutputPanel = i_tojpOutputPanel;
    Hashtable htTechniqueOptions = tojpOutputPanel.getTechniqueOptions();

    if (htTechniqueOptions.containsKey("Termino Constante")) {
      // The value under each key must be of the type cast here: Integer for the flags and the
      // iteration count, Double for the p values and the confidence level.
      IntConstantTerm = (Integer) htTechniqueOptions.get("Termino Constante");
    }

    if (htTechniqueOptions.containsKey("Opcion Seleccionada")) {
      IntSelectedOption = (Integer) htTechniqueOptions.get("Opcion Seleccionada");
    }

    if (htTechniqueOptions.containsKey("p-para-entrar")) {
      DblpToInput = (Double) htTechniqueOptions.get("p-para-entrar");
    }

    if (htTechniqueOptions.containsKey("p-para-salir")) {
      DblpToOutput = (Double) htTechniqueOptions.get("p-para-salir");
    }

    if (htTechniqueOptions.containsKey("Numero Maximo Iteraciones")) {
      IntNumMaxIterations = (Integer) htTechniqueOptions.get("Numero Maximo Iteraciones");
    }

    if (htTechniqueOptions.containsKey("Mostrar Todas Iteraciones")) {
      IntListAllIterations = (Integer) htTechniqueOptions.get("Mostrar Todas Iteraciones");
    }

    if (htTechniqueOptions.containsKey("Confidence Level")) {
      DblConfidenceLevel = (Double) htTechniqueOptions.get("Confidence Level");
    }

    // Called only after every field is non-null, because initParameters unboxes and prints them.
    initParameters();
  }

  // this method initializes the dialog's components
  private void initParameters() {
    // We get all literals according to the language specified

    this.setTitle(LanguageSpecificManager.getLiteral("dialogtitleoptions"));
    // These localized texts replace the placeholder texts set in jbInit.
    btnAccept.setText(LanguageSpecificManager.getLiteral("accept"));
    btnCancel.setText(LanguageSpecificManager.getLiteral("cancel"));

    lblNumMaxIterations.setText(LanguageSpecificManager.getLiteral("dialognummaxiterations"));
    lblpToInput.setText(LanguageSpecificManager.getLiteral("dialogptoinput"));
    lblpToOutput.setText(LanguageSpecificManager.getLiteral("dialogptooutput"));
    lblSelectOfVariables.setText(LanguageSpecificManager.getLiteral("dialogselectofvariables"));
    rbAllVariables.setText(LanguageSpecificManager.getLiteral("dialogallvariables"));
    rbSelectBackward.setText(LanguageSpecificManager.getLiteral("dialogselectbackward"));
    rbSelectForward.setText(LanguageSpecificManager.getLiteral("dialogselectforward"));
    cbIncludeConstantTerm.setText(LanguageSpecificManager.getLiteral("dialogincludeconstantterm"));

    // Initializing some data
    int intSelectedOption = IntSelectedOption.intValue();
    int intIncludeConstantTerm = IntConstantTerm.intValue();

    txtNumMaxIterations.setText(IntNumMaxIterations.toString());
    txtpToInput.setText(DblpToInput.toString());
    txtpToOutput.setText(DblpToOutput.toString());

    lblConfLevel.setText(LanguageSpecificManager.getLiteral("dialogconfidencelevel"));
    // The confidence level is shown as a percentage, so the default reads 95.0 beside the "%"
    // label, not 0.95.
    txtConfLevel.setText(DblConfidenceLevel.toString());

    //Initializing checkboxes
    if (intIncludeConstantTerm == SELECTED) {
      cbIncludeConstantTerm.setSelected(true);
    }
    else {
      cbIncludeConstantTerm.setSelected(false);
    }

    //Initialing radiobuttons
    if (intSelectedOption == SELECT_ALL_VARIABLES) {
      rbAllVariables.setSelected(true);
    }
    else if (intSelectedOption == SELECT_FORWARD) {
      rbSelectForward.setSelected(true);
    }
    else {
      // Only one button is set to selected. The button group clears the others.
      rbSelectBackward.setSelected(true);
    }
  }

  // This is the dialog's constructor.
  public DialogMultiRegressionCoefficientIC() {
    try {
      // Any exception is only printed, so the dialog may be left with some controls not set up.
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  // These are the dialog's UI controls
  XYLayout xYLayout1 = new XYLayout();
  JCheckBox cbIncludeConstantTerm = new JCheckBox();
  JRadioButton rbAllVariables = new JRadioButton();
  JRadioButton rbSelectForward = new JRadioButton();
  JRadioButton rbSelectBackward = new JRadioButton();
  ButtonGroup buttonGroup1 = new ButtonGroup();
  JLabel lblSelectOfVariables = new JLabel();
  JLabel lblpToInput = new JLabel();
  JLabel lblNumMaxIterations = new JLabel();
  JLabel lblpToOutput = new JLabel();
  JLabel lblConfLevel = new JLabel();
  JTextField txtpToInput = new JTextField();
  JTextField txtNumMaxIterations = new JTextField();
  JTextField txtpToOutput = new JTextField();
  JTextField txtConfLevel = new JTextField();
  JButton btnAccept = new JButton();
  JButton btnCancel = new JButton();
  // This method loads the components onto the dialog
  private void jbInit() throws Exception {
    // This "%" label is local and is not localized in initParameters.
    JLabel lblSigned = new JLabel();
    cbIncludeConstantTerm.setFont(new Font("Dialog", Font.BOLD, 12));
    cbIncludeConstantTerm.setText("cbIncludeConstantTerm");
    // Sets the size of the fixed layout area. Every control below is placed at an absolute x, y
    // position inside it.
    xYLayout1.setWidth(340);
    xYLayout1.setHeight(343);
    this.getContentPane().setLayout(xYLayout1);
    rbAllVariables.setFont(new Font("Dialog", Font.BOLD, 12));
    rbAllVariables.setText("rbAllVariables");
    rbSelectForward.setFont(new Font("Dialog", Font.BOLD, 12));
    rbSelectForward.setText("rbSelectForward");
    rbSelectBackward.setFont(new Font("Dialog", Font.BOLD, 12));
    rbSelectBackward.setText("rbSelectBackward");
    lblSelectOfVariables.setText("lblSelectOfVariables");
    lblSelectOfVariables.setForeground(new Color(130, 120, 160));
    lblSelectOfVariables.setFont(new Font("Dialog", Font.BOLD, 12));
    lblpToInput.setFont(new Font("Dialog", Font.BOLD, 12));
    lblpToInput.setForeground(new Color(130, 120, 160));
    lblpToInput.setText("lblpToInput");
    lblNumMaxIterations.setText("lblNumMaxIterations");
    lblNumMaxIterations.setForeground(new Color(130, 120, 160));
    lblNumMaxIterations.setFont(new Font("Dialog", Font.BOLD, 12));
    lblpToOutput.setText("lblpToOutput");
    lblpToOutput.setForeground(new Color(130, 120, 160));
    lblpToOutput.setFont(new Font("Dialog", Font.BOLD, 12));
    txtpToInput.setText("txtpToInput");
    txtNumMaxIterations.setText("txtNumMaxIterations");
    txtpToOutput.setText("txtpToOutput");
    lblConfLevel.setFont(new Font("Dialog", Font.BOLD, 12));
    lblConfLevel.setForeground(new Color(130, 120, 160));
    lblConfLevel.setText("lblConfLevel");
    lblSigned.setFont(new Font("Dialog", Font.BOLD, 12));
    lblSigned.setForeground(new Color(130, 120, 160));
    lblSigned.setText("%");
    txtConfLevel.setText("txtConfLevel");
    btnAccept.setFont(new Font("Dialog", Font.BOLD, 12));
    btnAccept.setBorder(BorderFactory.createEtchedBorder());
    btnAccept.setSelected(true);
    btnAccept.setText("btnAccept");
    btnAccept.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnAccept_actionPerformed(e);
      }
    });
    btnCancel.setFont(new Font("Dialog", Font.BOLD, 12));
    btnCancel.setBorder(BorderFactory.createEtchedBorder());
    btnCancel.setText("btnCancel");
    btnCancel.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnCancel_actionPerformed(e);
      }
    });

    // The left column at x 22 holds the checkbox, the selection radios and both p fields. The
    // right column at x 198 holds the iteration and confidence fields. The Accept and Cancel
    // buttons sit at x 213 near the top.
    this.getContentPane().add(txtpToOutput, new XYConstraints(22, 271, 117, -1));
    this.getContentPane().add(lblpToOutput, new XYConstraints(22, 239, 141, 25));
    this.getContentPane().add(txtpToInput, new XYConstraints(22, 205, 117, -1));
    this.getContentPane().add(lblpToInput, new XYConstraints(22, 175, 141, 25));
    this.getContentPane().add(rbSelectBackward, new XYConstraints(22, 145, 172, -1));
    this.getContentPane().add(rbAllVariables, new XYConstraints(22, 83, 158, -1));
    this.getContentPane().add(lblSelectOfVariables, new XYConstraints(22, 55, 177, 25));
    this.getContentPane().add(cbIncludeConstantTerm, new XYConstraints(22, 21, 181, -1));
    this.getContentPane().add(lblNumMaxIterations, new XYConstraints(198, 175, 141, 25));
    this.getContentPane().add(txtNumMaxIterations, new XYConstraints(198, 205, 117, -1));
    this.getContentPane().add(rbSelectForward, new XYConstraints(22, 114, 218, -1));
    this.getContentPane().add(lblConfLevel, new XYConstraints(198, 239, 141, 25));
    this.getContentPane().add(txtConfLevel, new XYConstraints(198, 271, 117, -1));
    this.getContentPane().add(lblSigned, new XYConstraints(320, 271, 141, 25));
    this.getContentPane().add(btnCancel, new XYConstraints(213, 79, 95, 25));
    this.getContentPane().add(btnAccept, new XYConstraints(213, 39, 95, 25));

    // Grouping makes the three radios mutually exclusive, which initParameters and accept both
    // depend on.
    buttonGroup1.add(rbAllVariables);
    buttonGroup1.add(rbSelectForward);
    buttonGroup1.add(rbSelectBackward);
  }

  // closes the dialog
  void cancel() {
    // Shared by Accept and Cancel, so both ways of leaving the dialog dispose it.
    dispose();
  }

  // This method fills the options hashtable assigned to this dialog.
  // It gets the options from the UI controls
  void btnAccept_actionPerformed(ActionEvent e) {
    // The raw field texts are read here and converted below.
    String strpToInput = txtpToInput.getText();
    String strpToOutput = txtpToOutput.getText();
    String strNumMaxIterations = txtNumMaxIterations.getText();
    String strConfLevel = txtConfLevel.getText();

    // If none of the radios is selected, the option stays at all variables.
    int intSelectedOption = SELECT_ALL_VARIABLES;
    int intIncludeConstantTerm = NO_SELECTED;
    // Nothing below changes this value, so "Mostrar Todas Iteraciones" is stored as it was loaded.
    int intListAllIterations = IntListAllIterations.intValue();
    Object objElement = null;
    // dataToDouble returning null is treated as a failed conversion, and any non-null result is
    // used as a Double.
    CommonUtilities cuElement = new CommonUtilities();

    // Obtences the options from the checkboxes controls
    if (cbIncludeConstantTerm.isSelected()) {
      intIncludeConstantTerm = SELECTED;
    }
    else {
      intIncludeConstantTerm = NO_SELECTED;
    }


    // Obtained the seletion depending on the selected option in the radiobuttons controls
    if (rbAllVariables.isSelected()) {
      intSelectedOption = SELECT_ALL_VARIABLES;
    }
    else if (rbSelectForward.isSelected()) {
      intSelectedOption = SELECT_FORWARD;
    }
    else if (rbSelectBackward.isSelected()) {
      intSelectedOption = SELECT_BACKWARD;
    }

    // Conversion from String to Double of percentages (%)
    Hashtable htOptions = new Hashtable();

    //If data could not be converted to double, get the default values
    objElement = cuElement.dataToDouble(strpToInput);
    // If the text does not convert, the value loaded when the dialog opened is kept, not the hard
    // default, unless none was loaded.
    if (objElement != null) {
      htOptions.put("p-para-entrar", objElement);
    }
    else {
      htOptions.put("p-para-entrar", DblpToInput);
    }

    objElement = cuElement.dataToDouble(strpToOutput);
    if (objElement != null) {
      htOptions.put("p-para-salir", objElement);
    }
    else {
      htOptions.put("p-para-salir", DblpToOutput);
    }

    objElement = cuElement.dataToDouble(strNumMaxIterations);
    if (objElement != null) {
      // The iteration count is parsed as a double and then truncated. If the text converts to
      // 12.7, intValue stores 12.
      htOptions.put("Numero Maximo Iteraciones", new Integer(((Double) objElement).intValue()));
    }
    else {
      htOptions.put("Numero Maximo Iteraciones", IntNumMaxIterations);
    }
    htOptions.put("Termino Constante", new Integer(intIncludeConstantTerm));
    htOptions.put("Opcion Seleccionada", new Integer(intSelectedOption));
    htOptions.put("Mostrar Todas Iteraciones", new Integer(intListAllIterations));

    objElement = cuElement.dataToDouble(strConfLevel);
    if (objElement != null) {
      htOptions.put("Confidence Level", objElement);
    }
    else {
      htOptions.put("Confidence Level", DblConfidenceLevel);
    }

    // The panel's options change only here. Cancel leaves them as they were.
    tojpOutputPanel.setTechniqueOptions(htOptions);

    this.cancel();

  }

  // Cancels the dialog
  void btnCancel_actionPerformed(ActionEvent e) {
    // Closes the dialog without building a table, so edits made in the controls are discarded.
    this.cancel();
  }
}
