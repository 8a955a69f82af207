/*
 * A modal Swing options dialog lets the user pick one of ten model variants with radio buttons and
 * turn an intra-class coefficient option on or off with a checkbox. The constructor builds the
 * controls with placeholder texts. setTechniqueOutputJPanel then reads the stored options from the
 * panel's Hashtable, falling back to defaults, and initParameters replaces the texts with
 * localized literals and selects the matching controls. Accept turns the controls back into
 * integer codes, hands a new Hashtable to the same panel and disposes the dialog. Cancel disposes
 * without writing anything. Reading and writing share the same integer codes and the two key
 * strings, so both sides must stay in step.
 */
package com.drarevio.ui.dialogs;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.TechniqueOutputJPanel;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

/**
 * Selection state exists twice: in the two Integer fields loaded from the panel, and in the Swing
 * controls. Accept reads only the controls.
 */
public class DialogAnalisysXYSimpleLinearRegressionModelIntraClass extends JDialog implements IOptionsDialog  {

  /**
   * Codes stored under the "OptionIntraClassCoeficcient" key; only 1 counts as checked when
   * options are loaded.
   */
  private final int CHECK_NO_SELECTED_INTRACLASS_COEFFICIENT = 0;
  private final int CHECK_SELECTED_INTRACLASS_COEFFICIENT = 1;

  /**
   * Codes stored under "OptionSelected". They are persisted in the panel's options table, so
   * renumbering them would make previously stored values select a different button. Their order
   * matches the vertical order of the buttons, with reciprocal Y (2) before reciprocal X (3).
   */
  private final int OPTION_LINEAL = 0;
  private final int OPTION_EXPONENTIAL = 1;
  private final int OPTION_RECIPROCAL_Y = 2;
  private final int OPTION_RECIPROCAL_X = 3;
  private final int OPTION_RECIPROCAL_DOUBLE = 4;
  private final int OPTION_LOGARITMO_X = 5;
  private final int OPTION_MULTIPLY = 6;
  private final int OPTION_ROOT_SQUARE_X = 7;
  private final int OPTION_ROOT_SQUARE_Y = 8;
  private final int OPTION_CURVE_IN_S = 9;

  /**
   * Null until setTechniqueOutputJPanel runs; initParameters unboxes them and would throw if
   * called earlier. Accept never updates them.
   */
  Integer IntOptionSelected;
  Integer IntOptionIntraClassCoefficient;

  /**
   * Set only by setTechniqueOutputJPanel and dereferenced without a check when Accept is pressed.
   */
  TechniqueOutputJPanel tojpOutputPanel = null;

  XYLayout xYLayout1 = new XYLayout();
  JRadioButton rbLineal = new JRadioButton();
  JRadioButton rbExponential = new JRadioButton();
  JRadioButton rbReciprocalX = new JRadioButton();
  JRadioButton rbReciprocalY = new JRadioButton();
  JRadioButton rbMultiply = new JRadioButton();
  JRadioButton rbRootSquareX = new JRadioButton();
  JRadioButton rbLogaritmoX = new JRadioButton();
  JRadioButton rbReciprocalDouble = new JRadioButton();
  JRadioButton rbCurveInS = new JRadioButton();
  JRadioButton rbRootSquareY = new JRadioButton();
  JLabel lblModel = new JLabel();
  ButtonGroup GroupModel = new ButtonGroup();
  JButton btnCancel = new JButton();
  JButton btnAccept = new JButton();
  JCheckBox chBoxIntraClassCoefficient = new JCheckBox();
  JLabel lblIntraClassCoefficient = new JLabel();

  /**
   * Any exception from building the components is only printed, so the dialog can still be
   * returned partially built.
   */
  public DialogAnalisysXYSimpleLinearRegressionModelIntraClass(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    try {
      jbInit();
      pack();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  /**
   * Passes no owner, an empty title and modal=false, but jbInit forces the dialog modal anyway.
   */
  public DialogAnalisysXYSimpleLinearRegressionModelIntraClass() {
    this(null, "", false);
  }

  /**
   * Component texts set here are placeholders that initParameters overwrites. No radio button is
   * selected here, so the group starts empty until initParameters selects one.
   */
  void jbInit() throws Exception {
    rbLineal.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    rbLineal.setText("rbLineal");
    // Overrides the modal flag given to the constructor, so every instance is modal.
    this.setModal(true);
    xYLayout1.setWidth(351);
    xYLayout1.setHeight(405);
    getContentPane().setLayout(xYLayout1);
    rbExponential.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    rbExponential.setText("rbExponential");
    rbReciprocalX.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    rbReciprocalX.setText("rbReciprocalX");
    rbReciprocalY.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    rbReciprocalY.setText("rbReciprocalY");
    rbMultiply.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    rbMultiply.setText("rbMultiply");
    rbRootSquareX.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    rbRootSquareX.setText("rbRootSquareX");
    rbLogaritmoX.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    rbLogaritmoX.setText("rbLogaritmoX");
    rbReciprocalDouble.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    rbReciprocalDouble.setText("rbReciprocalDouble");
    rbCurveInS.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    rbCurveInS.setText("rbCurveInS");
    rbRootSquareY.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    rbRootSquareY.setText("rbRootSquareY");
    lblModel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    lblModel.setText("lblModel");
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
    chBoxIntraClassCoefficient.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    chBoxIntraClassCoefficient.setText("chBoxIntraClassCoefficient");
    lblIntraClassCoefficient.setText("lblIntraClassCoefficient");
    lblIntraClassCoefficient.setVerticalAlignment(SwingConstants.TOP);
    // Absolute positions on the 351x405 layout. The radio buttons step down 28 px from y=36 to
    // y=288 in code order 0 to 9, and the Accept and Cancel buttons sit in the top-right column.
    getContentPane().add(rbLineal, new XYConstraints(15, 36, 162, 35));
    getContentPane().add(lblModel, new XYConstraints(15, 16, 151, 23));
    getContentPane().add(rbExponential, new XYConstraints(15, 64, 162, 35));
    getContentPane().add(rbReciprocalY, new XYConstraints(15, 92, 216, 35));
    getContentPane().add(rbReciprocalX, new XYConstraints(15, 120, 211, 35));
    getContentPane().add(rbReciprocalDouble, new XYConstraints(15, 148, 216, 35));
    getContentPane().add(rbLogaritmoX, new XYConstraints(15, 176, 214, 35));
    getContentPane().add(rbMultiply, new XYConstraints(15, 204, 208, 35));
    getContentPane().add(rbRootSquareX, new XYConstraints(15, 232, 238, 35));
    getContentPane().add(rbRootSquareY, new XYConstraints(15, 260, 224, 35));
    getContentPane().add(rbCurveInS, new XYConstraints(15, 288, 217, 35));
    getContentPane().add(chBoxIntraClassCoefficient, new XYConstraints(17, 339, 308, -1));
    getContentPane().add(lblIntraClassCoefficient, new XYConstraints(18, 367, 319, 33));
    getContentPane().add(btnCancel, new XYConstraints(225, 52, 95, 25));
    getContentPane().add(btnAccept, new XYConstraints(225, 20, 95, 25));
    // Adding the buttons to one ButtonGroup makes selecting one deselect the others, so at most
    // one model is ever selected.
    GroupModel.add(rbLineal);
    GroupModel.add(rbExponential);
    GroupModel.add(rbReciprocalY);
    GroupModel.add(rbReciprocalX);
    GroupModel.add(rbReciprocalDouble);
    GroupModel.add(rbLogaritmoX);
    GroupModel.add(rbMultiply);
    GroupModel.add(rbRootSquareX);
    GroupModel.add(rbRootSquareY);
    GroupModel.add(rbCurveInS);
  }

  /**
   * Loads the stored technique options from the panel and shows them in the dialog.
   */
  public void setTechniqueOutputJPanel(TechniqueOutputJPanel i_tojpOutputPanel) {

    // Defaults apply when a key is absent. For example, an empty options table leaves linear (0)
    // selected and the checkbox unchecked.
    IntOptionSelected = new Integer(this.OPTION_LINEAL);
    IntOptionIntraClassCoefficient = new Integer(this.CHECK_NO_SELECTED_INTRACLASS_COEFFICIENT);

    tojpOutputPanel = i_tojpOutputPanel;

    // Stored values are cast straight to Integer, so a value of another type throws
    // ClassCastException. The misspelled key must stay identical to the one written in
    // btnAccept_actionPerformed.
    Hashtable htTechniqueOptions = tojpOutputPanel.getTechniqueOptions();
    if (htTechniqueOptions.containsKey("OptionSelected")) IntOptionSelected = new Integer(((Integer)htTechniqueOptions.get("OptionSelected")).intValue());
    if (htTechniqueOptions.containsKey("OptionIntraClassCoeficcient")) IntOptionIntraClassCoefficient = new Integer(((Integer)htTechniqueOptions.get("OptionIntraClassCoeficcient")).intValue());

    // Must run after both Integer fields are filled, because it unboxes them.
    initParameters();
  }

  /**
   * First replaces every placeholder text with a localized literal, then reflects the loaded codes
   * in the controls.
   */
  private void initParameters() {
    this.setTitle(LanguageSpecificManager.getLiteral("dialogtitleoptions"));
    btnAccept.setText(LanguageSpecificManager.getLiteral("accept"));
    btnCancel.setText(LanguageSpecificManager.getLiteral("cancel"));
    lblModel.setText(LanguageSpecificManager.getLiteral("dialogmodel"));
    rbLineal.setText(LanguageSpecificManager.getLiteral("modellineal"));
    rbExponential.setText(LanguageSpecificManager.getLiteral("modelexponential"));
    rbReciprocalY.setText(LanguageSpecificManager.getLiteral("modelreciprocaly"));
    rbReciprocalX.setText(LanguageSpecificManager.getLiteral("modelreciprocalx"));
    rbReciprocalDouble.setText(LanguageSpecificManager.getLiteral("modelreciprocaldouble"));
    rbLogaritmoX.setText(LanguageSpecificManager.getLiteral("modellogaritmox"));
    rbMultiply.setText(LanguageSpecificManager.getLiteral("modelmultiply"));
    rbRootSquareX.setText(LanguageSpecificManager.getLiteral("modelrootsquarex"));
    rbRootSquareY.setText(LanguageSpecificManager.getLiteral("modelrootsquarey"));
    rbCurveInS.setText(LanguageSpecificManager.getLiteral("modelcurveins"));
    chBoxIntraClassCoefficient.setText(LanguageSpecificManager.getLiteral("checkDialogIntraClassCoefficient"));
    lblIntraClassCoefficient.setText(LanguageSpecificManager.getLiteral("labelDialogIntraClassCoefficient"));

    // A code outside 0..9 matches no branch, so no radio button is selected. Pressing Accept in
    // that state then stores 0, because intOptionSelected keeps its initial value.
    int intOptionSelected = IntOptionSelected.intValue();
    int intOptionIntraClassCoefficient = IntOptionIntraClassCoefficient.intValue();
    if (intOptionSelected==this.OPTION_LINEAL) rbLineal.setSelected(true);
    else if (intOptionSelected==this.OPTION_EXPONENTIAL) rbExponential.setSelected(true);
    else if (intOptionSelected==this.OPTION_RECIPROCAL_Y) rbReciprocalY.setSelected(true);
    else if (intOptionSelected==this.OPTION_RECIPROCAL_X) rbReciprocalX.setSelected(true);
    else if (intOptionSelected==this.OPTION_RECIPROCAL_DOUBLE) rbReciprocalDouble.setSelected(true);
    else if (intOptionSelected==this.OPTION_LOGARITMO_X) rbLogaritmoX.setSelected(true);
    else if (intOptionSelected==this.OPTION_MULTIPLY) rbMultiply.setSelected(true);
    else if (intOptionSelected==this.OPTION_ROOT_SQUARE_X) rbRootSquareX.setSelected(true);
    else if (intOptionSelected==this.OPTION_ROOT_SQUARE_Y) rbRootSquareY.setSelected(true);
    else if (intOptionSelected==this.OPTION_CURVE_IN_S) rbCurveInS.setSelected(true);

    // Only the exact value 1 checks the box. For example, a stored 2 shows the box unchecked and
    // is saved back as 0 on Accept.
    if (intOptionIntraClassCoefficient==this.CHECK_SELECTED_INTRACLASS_COEFFICIENT) this.chBoxIntraClassCoefficient.setSelected(true);
    else this.chBoxIntraClassCoefficient.setSelected(false);

  }

  /**
   * Closes the dialog without touching the panel's options. Accept also calls it to close after
   * storing.
   */
  void cancel() {
    dispose();
  }

  void btnCancel_actionPerformed(ActionEvent e) {
    cancel();
  }

  /**
   * Stores the selected model and intra-class option in the panel and closes the dialog.
   */
  void btnAccept_actionPerformed(ActionEvent e) {

    // If no radio button is selected, these initial zeros mean the linear model and an unchecked
    // coefficient are stored.
    int intOptionSelected = 0;
    int intOptionIntraClassCoefficient = 0;

    // The first selected button wins, but the ButtonGroup allows only one, so order here does not
    // change the result.
    if (rbLineal.isSelected()) intOptionSelected = this.OPTION_LINEAL;
    else if (rbExponential.isSelected()) intOptionSelected = this.OPTION_EXPONENTIAL;
    else if (rbReciprocalY.isSelected()) intOptionSelected = this.OPTION_RECIPROCAL_Y;
    else if (rbReciprocalX.isSelected()) intOptionSelected = this.OPTION_RECIPROCAL_X;
    else if (rbReciprocalDouble.isSelected()) intOptionSelected = this.OPTION_RECIPROCAL_DOUBLE;
    else if (rbLogaritmoX.isSelected()) intOptionSelected = this.OPTION_LOGARITMO_X;
    else if (rbMultiply.isSelected()) intOptionSelected = this.OPTION_MULTIPLY;
    else if (rbRootSquareX.isSelected()) intOptionSelected = this.OPTION_ROOT_SQUARE_X;
    else if (rbRootSquareY.isSelected()) intOptionSelected = this.OPTION_ROOT_SQUARE_Y;
    else if (rbCurveInS.isSelected()) intOptionSelected = this.OPTION_CURVE_IN_S;

    if (chBoxIntraClassCoefficient.isSelected()) intOptionIntraClassCoefficient = this.CHECK_SELECTED_INTRACLASS_COEFFICIENT;
    else intOptionIntraClassCoefficient = this.CHECK_NO_SELECTED_INTRACLASS_COEFFICIENT;

    // A fresh table holding only these two entries is handed to the panel. The keys must match
    // those read in setTechniqueOutputJPanel.
    Hashtable htOptions = new Hashtable();
    htOptions.put("OptionSelected", new Integer(intOptionSelected));
    htOptions.put("OptionIntraClassCoeficcient", new Integer(intOptionIntraClassCoefficient));

    tojpOutputPanel.setTechniqueOptions(htOptions);
    // Disposal happens only after the options have been handed to the panel.
    cancel();
  }

}
