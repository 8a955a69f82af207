/*
 * Modal options dialog for a logistic regression technique. It reads the current options from a
 * TechniqueOutputJPanel's Hashtable, shows them in radio buttons, a checkbox and text fields, and
 * on OK writes a new Hashtable back to that panel. The constructor runs jbInit and pack.
 * setTechniqueOutputJPanel must then run before the dialog is shown: it fills the Integer and
 * Double fields that initParameters unboxes into the widgets. The same fields later serve as
 * fallbacks when OK finds an invalid entry.
 */
package com.drarevio.ui.dialogs;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.drarevio.math.ParseVector;
import com.drarevio.stat.CommonUtilities;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.TechniqueOutputJPanel;

import java.awt.Color;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class DialogLogRegressionPredictions extends JDialog
    implements IOptionsDialog{

  /**
   * Codes for the checkbox state, stored under "Termino Constante".
   */
  private final int NO_SELECTED=0;
  private final int SELECTED=1;

  /**
   * Codes for the variable-selection radio buttons, stored under "Modelo Seleccionado".
   */
  private final int SELECT_COMPLETE_MODEL=0;
  private final int SELECT_FORWARD_MODEL=1;
  private final int SELECT_BACKWARD_MODEL=2;

  /**
   * Index of the distinct response value that the observed-value choice refers to, stored under
   * "Valor Observado".
   */
  private final int SELECTED_VALUE1=0;
  private final int SELECTED_VALUE2=1;

  /**
   * The values the dialog opened with. They are set to defaults in setTechniqueOutputJPanel and
   * overridden there by stored options, copied into the widgets by initParameters, and reused by
   * the OK handler whenever a typed entry is rejected.
   */
  Integer IntConstantTerm=null;
  Integer IntSelectedModel=null;
  Integer IntObservedValue=null;
  Double DblCutPoint=null;
  Double DblpToInput=null;
  Double DblpToOutput=null;
  Integer IntNumMaxIterations=null;


  XYLayout xYLayout1 = new XYLayout();
  ButtonGroup btnGroupCode = new ButtonGroup();
  ButtonGroup btnGroupModel = new ButtonGroup();

  FrameGenericoCodigo padre;

  /**
   * The panel whose options are read on opening and replaced on OK.
   */
  TechniqueOutputJPanel tojpTechniquePanel=null;

  JButton jButton_OK = new JButton();
  JButton jButton_CANCEL = new JButton();
  JLabel lblOcurrenceCode = new JLabel();
  JLabel lblSelectedModel = new JLabel();
  JRadioButton rbAllVariables = new JRadioButton();
  JRadioButton rbSelectedBackward = new JRadioButton();
  JRadioButton rbValueObs2 = new JRadioButton();
  JRadioButton rbValueObs1 = new JRadioButton();
  JRadioButton rbSelectedForward = new JRadioButton();
  JCheckBox cbIncludeConstantTerm = new JCheckBox();
  JLabel lblNumMaxIterations = new JLabel();
  JTextField txtNumMaxIterations = new JTextField();
  JLabel lblpToInput = new JLabel();
  JLabel lblpToOutput = new JLabel();
  JTextField txtpToInput = new JTextField();
  JTextField txtpToOutput = new JTextField();


  /**
   * A failure inside jbInit is printed rather than thrown, so the dialog is still constructed.
   * pack runs after the layout is built so the window takes the 381x400 size set there.
   */
  public DialogLogRegressionPredictions(FrameGenericoCodigo frame, String title,
                                        boolean modal) {
    super((Frame)null, title, modal);
    padre = frame;
    try {
      jbInit();
      pack();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }

  }

  /**
   * jbInit calls setModal(true), so this dialog ends up modal despite the false passed here.
   */
  public DialogLogRegressionPredictions() {
    this(null, "", false);

  }

   /**
    * Resets every option to its default on each call, then overrides the defaults only with keys
    * present in the panel's options. A key missing from the options therefore reverts to its
    * default, even if the dialog was opened before. initParameters finishes by pushing the values
    * into the widgets.
    */
   public void setTechniqueOutputJPanel(TechniqueOutputJPanel tojpOutputPanel){

    Hashtable htTechniqueOptions=null;


    // Defaults are: constant term included, complete model, first observed value, both p-values
    // 0.1, and 500 iterations.
    IntConstantTerm=new Integer(SELECTED);
    IntSelectedModel=new Integer(SELECT_COMPLETE_MODEL);
    IntObservedValue=new Integer(SELECTED_VALUE1);
    DblpToInput=new Double(0.1);
    DblpToOutput=new Double(0.1);
    IntNumMaxIterations=new Integer(500);
    Vector vtrDicothomicValues=null;
    Vector vtrTwoValues=null;
    String strVariableResult=null;

    tojpTechniquePanel=tojpOutputPanel;
    if(tojpTechniquePanel!=null){

      // This literal name must match the response variable's name in the technique input for the
      // lookup to find it.
      strVariableResult="Variable Respuesta";

      // The two distinct values of the response variable label the observed-value choices
      vtrDicothomicValues=tojpTechniquePanel.getTechniqueInput().getVariables()
          .getSingleVariable(strVariableResult)
          .getVariableValues();
      // Only the first two distinct values are used, and the order of the returned vector decides
      // which one is SELECTED_VALUE1. With fewer than two distinct values, the radio buttons keep
      // their placeholder text.
      vtrTwoValues=ParseVector.getDifferentValues(vtrDicothomicValues);

      if(vtrTwoValues.size()>=2){
        rbValueObs1.setText((String)vtrTwoValues.elementAt(0));
        rbValueObs2.setText((String)vtrTwoValues.elementAt(1));
      }

      // These keys are the same literals the OK handler writes. The casts below expect the Integer
      // and Double types it stores and would throw ClassCastException for any other type.
      htTechniqueOptions=tojpOutputPanel.getTechniqueOptions();
      Object objSelectedValue=htTechniqueOptions.get("Valor Observado");

      if (objSelectedValue!=null){
        IntObservedValue=(Integer)objSelectedValue;
        if(IntObservedValue.intValue()==SELECTED_VALUE1)
          rbValueObs1.setSelected(true);
        else
          rbValueObs2.setSelected(true);
      }
      if(htTechniqueOptions.containsKey("Termino Constante"))
        IntConstantTerm=(Integer)htTechniqueOptions.get("Termino Constante");

      if(htTechniqueOptions.containsKey("Modelo Seleccionado"))
        IntSelectedModel=(Integer)htTechniqueOptions.get("Modelo Seleccionado");

      if(htTechniqueOptions.containsKey("p-para-entrar"))
        DblpToInput=(Double)htTechniqueOptions.get("p-para-entrar");

      if(htTechniqueOptions.containsKey("p-para-salir"))
        DblpToOutput=(Double)htTechniqueOptions.get("p-para-salir");

      if(htTechniqueOptions.containsKey("Numero Maximo Iteraciones"))
        IntNumMaxIterations=(Integer)htTechniqueOptions
            .get("Numero Maximo Iteraciones");

    }

    initParameters();
  }

  /**
   * Sets the localized texts first, then mirrors the option fields into the widgets. The fields
   * must be non-null here, because they are unboxed without checks.
   */
  private void initParameters(){


    setTitle(LanguageSpecificManager.getLiteral("dialogtitleoptions"));
    jButton_OK.setText(LanguageSpecificManager.getLiteral("accept"));
    jButton_CANCEL.setText(LanguageSpecificManager.getLiteral("cancel"));
    lblOcurrenceCode.setText(LanguageSpecificManager.getLiteral("dialogCode"));
    cbIncludeConstantTerm.setText(
        LanguageSpecificManager.getLiteral("dialogincludeconstantterm"));
    lblSelectedModel.setText(LanguageSpecificManager.getLiteral("dialogselectofvariables"));
    rbAllVariables.setText(LanguageSpecificManager.getLiteral("dialogallvariables"));
    rbSelectedBackward.setText(LanguageSpecificManager.getLiteral("dialogselectbackward"));
    rbSelectedForward.setText(LanguageSpecificManager.getLiteral("dialogselectforward"));
    lblNumMaxIterations.setText(LanguageSpecificManager.getLiteral("dialognummaxiterations"));

    lblpToInput.setText(LanguageSpecificManager.getLiteral("dialogptoinput"));
    lblpToOutput.setText(LanguageSpecificManager.getLiteral("dialogptooutput"));

    int intObservedValue=IntObservedValue.intValue();
    int intIncludeConstantTerm=IntConstantTerm.intValue();
    int intSelectedModel=IntSelectedModel.intValue();

    // The text fields start with the stored values in their toString form, for example "0.1" and
    // "500".
    txtNumMaxIterations.setText(IntNumMaxIterations.toString());
    txtpToInput.setText(DblpToInput.toString());
    txtpToOutput.setText(DblpToOutput.toString());


    if(intObservedValue==SELECTED_VALUE1)
      rbValueObs1.setSelected(true);
    else
      rbValueObs2.setSelected(true);

    if (intIncludeConstantTerm==SELECTED)
      cbIncludeConstantTerm.setSelected(true);
    else
      cbIncludeConstantTerm.setSelected(false);

    // Any code other than complete (0) or forward (1) selects the backward button.
    if (intSelectedModel==SELECT_COMPLETE_MODEL)
      rbAllVariables.setSelected(true);
    else if (intSelectedModel==SELECT_FORWARD_MODEL)
      rbSelectedForward.setSelected(true);
    else  rbSelectedBackward.setSelected(true);

  }

  /**
   * Builds the widgets with placeholder texts, which initParameters later replaces with localized
   * literals, and places them at absolute coordinates in an XYLayout.
   */
  void jbInit() throws Exception {
    cbIncludeConstantTerm.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    cbIncludeConstantTerm.setText("cbIncludeConstantTerm");
    rbSelectedForward.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    rbSelectedForward.setText("rbSelectedForward");
    rbValueObs1.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        rbValueObs1_actionPerformed(e);
      }
    });
    // The first value is preselected so that one observed-value button is always on before any
    // options are loaded.
    rbValueObs1.setSelected(true);
    rbValueObs1.setText("rbValueObs1");
    rbValueObs1.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    rbValueObs2.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        rbValueObs2_actionPerformed(e);
      }
    });
    rbValueObs2.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    rbValueObs2.setText("rbValueObs2");
    rbSelectedBackward.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    rbSelectedBackward.setText("rbSelectedBackward");
    rbAllVariables.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    rbAllVariables.setText("rbAllVariables");
    lblSelectedModel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    lblSelectedModel.setForeground(new Color(130, 120, 160));
    lblSelectedModel.setText("lblSelectedModel");
    lblOcurrenceCode.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    lblOcurrenceCode.setForeground(new Color(130, 120, 160));
    lblOcurrenceCode.setText("lblOcurrenceCode");
    xYLayout1.setWidth(381);
    xYLayout1.setHeight(400);
    getContentPane().setLayout(xYLayout1);
    jButton_OK.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    jButton_OK.setBorder(BorderFactory.createEtchedBorder());
    jButton_OK.setSelected(true);
    jButton_OK.setText("jButton_OK");
    jButton_OK.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButton_OK_actionPerformed(e);
      }
    });
    jButton_CANCEL.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    jButton_CANCEL.setBorder(BorderFactory.createEtchedBorder());
    jButton_CANCEL.setText("jButton_CANCEL");
    jButton_CANCEL.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButton_CANCEL_actionPerformed(e);
      }
    });
    // Forces modality whatever the constructor received, so showing the dialog blocks until OK or
    // Cancel calls dispose.
    this.setModal(true);
    this.setResizable(false);
    lblNumMaxIterations.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    lblNumMaxIterations.setForeground(new Color(130, 120, 160));
    lblNumMaxIterations.setText("lblNumMaxIterations");
    txtNumMaxIterations.setText("txtNumMaxIterations");
    lblpToInput.setText("lblpToInput");
    lblpToInput.setForeground(new Color(130, 120, 160));
    lblpToInput.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    lblpToOutput.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    lblpToOutput.setForeground(new Color(130, 120, 160));
    lblpToOutput.setText("lblpToOutput");
    txtpToInput.setText("txtpToInput");
    txtpToOutput.setText("txtpToOutput");
    getContentPane().add(jButton_OK, new XYConstraints(40, 350, 95, 25));
    getContentPane().add(jButton_CANCEL, new XYConstraints(152, 350, 95, 25));
    // The button groups make each set of radio buttons mutually exclusive.
    btnGroupCode.add(rbValueObs2);
    btnGroupCode.add(rbValueObs1);
    // Re-adding the buttons moves them to their final position on the right
    getContentPane().add(jButton_CANCEL, new XYConstraints(260, 70, 95, 25));
    getContentPane().add(jButton_OK, new XYConstraints(260, 27, 95, 25));
    // Forward and backward share one group with the complete model, so exactly one selection
    // method can be on at a time.
    btnGroupModel.add(rbAllVariables);
    btnGroupModel.add(rbSelectedForward);
    btnGroupModel.add(rbSelectedBackward);
    getContentPane().add(cbIncludeConstantTerm, new XYConstraints(29, 21, 218, 28));
    getContentPane().add(lblOcurrenceCode, new XYConstraints(29, 50, 165, 25));
    getContentPane().add(rbValueObs2, new XYConstraints(29, 94, 187, -1));
    getContentPane().add(rbValueObs1, new XYConstraints(29, 71, 182, -1));
    getContentPane().add(rbSelectedBackward, new XYConstraints(29, 193, 168, -1));
    getContentPane().add(lblSelectedModel, new XYConstraints(29, 123, 175, 25));
    getContentPane().add(rbAllVariables, new XYConstraints(29, 147, 173, -1));
    getContentPane().add(rbSelectedForward, new XYConstraints(29, 169, 179, -1));
    getContentPane().add(lblpToInput, new XYConstraints(29, 224, 95, 25));
    getContentPane().add(txtpToInput, new XYConstraints(29, 251, 122, -1));
    getContentPane().add(lblpToOutput, new XYConstraints(225, 228, -1, -1));
    getContentPane().add(txtpToOutput, new XYConstraints(225, 251, 123, -1));
    getContentPane().add(lblNumMaxIterations, new XYConstraints(29, 281, -1, -1));
    getContentPane().add(txtNumMaxIterations, new XYConstraints(29, 306, 122, -1));
  }

  /**
   * Builds a fresh Hashtable from the widgets on every press, so the panel's earlier options are
   * not merged in. If no model button were selected, "Modelo Seleccionado" would be left out,
   * because the chain below has no final else.
   */
  void jButton_OK_actionPerformed(ActionEvent e) {

    String strpToInput=txtpToInput.getText();
    String strpToOutput=txtpToOutput.getText();
    String strNumMaxIterations=txtNumMaxIterations.getText();

    Hashtable htOptions=new Hashtable();
    Object objElement=null;
    // A null result from dataToDouble is handled as unparsable text and takes the fallback branch.
    CommonUtilities cuElement=new CommonUtilities();

    // Stores the index of the chosen button, not the value text shown on it.
    if(rbValueObs1.isSelected())
      htOptions.put("Valor Observado",new Integer(SELECTED_VALUE1));
    else
      htOptions.put("Valor Observado",new Integer(SELECTED_VALUE2));

    if(cbIncludeConstantTerm.isSelected())
    htOptions.put("Termino Constante",new Integer(SELECTED));
    else
      htOptions.put("Termino Constante",new Integer(NO_SELECTED));

    if(rbAllVariables.isSelected())
      htOptions.put("Modelo Seleccionado",new Integer(SELECT_COMPLETE_MODEL));
    else if (rbSelectedForward.isSelected())
      htOptions.put("Modelo Seleccionado",new Integer(SELECT_FORWARD_MODEL));
    else if (rbSelectedBackward.isSelected())
      htOptions.put("Modelo Seleccionado",new Integer(SELECT_BACKWARD_MODEL));

    // Invalid or out-of-range entries fall back to the previous values
    objElement=cuElement.dataToDouble(strpToInput);

    if (objElement!=null){
       double dblpToInput=((Double)objElement).doubleValue();
       // Both bounds are inclusive. 0.05 and 1 are accepted, while 50 or -1 store the value the
       // dialog opened with, which is 0.1 unless the options held another.
       if(dblpToInput>=0 && dblpToInput<=1)
         htOptions.put("p-para-entrar",objElement);
       else htOptions.put("p-para-entrar",DblpToInput);
    }
    else{
      htOptions.put("p-para-entrar",DblpToInput);
    }

    // Same rule as for p-to-input: a value between 0 and 1 inclusive is kept, and anything else
    // stores the opening value.
    objElement=cuElement.dataToDouble(strpToOutput);

    if (objElement!=null){
      double dblpToOutput=((Double)objElement).doubleValue();
      if(dblpToOutput>=0 && dblpToOutput<=1)
        htOptions.put("p-para-salir",objElement);
      else htOptions.put("p-para-salir",DblpToOutput);
    }
    else{
      htOptions.put("p-para-salir",DblpToOutput);
    }

    // The text is parsed as a double and then truncated by intValue. For example, "12.7" stores
    // 12, while "0.5" truncates to 0, fails the positive check and keeps the opening value.
    objElement=cuElement.dataToDouble(strNumMaxIterations);

    if (objElement!=null){
      int intNumMaxIterations=((Double)objElement).intValue();
      if(intNumMaxIterations>0)
        htOptions.put("Numero Maximo Iteraciones",
                      new Integer(intNumMaxIterations));
      else htOptions.put("Numero Maximo Iteraciones",IntNumMaxIterations);
    }
    else{
      htOptions.put("Numero Maximo Iteraciones",IntNumMaxIterations);
    }

    // Replaces the panel's options as a whole with the new table, then closes the dialog.
    tojpTechniquePanel.setTechniqueOptions(htOptions);
    dispose();
  }

  /**
   * Closes without writing anything, so the panel keeps its previous options.
   */
  void jButton_CANCEL_actionPerformed(ActionEvent e) {
    dispose();
  }

  /**
   * These handlers do nothing. The observed-value choice is read only when OK is pressed.
   */
  void rbValueObs2_actionPerformed(ActionEvent e) {

  }

  void rbValueObs1_actionPerformed(ActionEvent e) {

  }
}
