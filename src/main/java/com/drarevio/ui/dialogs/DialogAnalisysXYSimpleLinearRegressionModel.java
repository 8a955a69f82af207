/*
 * A dialog for picking one of ten models for simple linear regression. Each model is stored as an
 * integer code from 0 to 9 under "OptionSelected" in a technique output panel's option table.
 * jbInit lays out and groups the radio buttons. setTechniqueOutputJPanel then reads the stored
 * code, and initParameters loads the localized texts and selects the matching button. Accept turns
 * the selected button back into a code, hands the panel a new table holding that code, and
 * disposes the dialog. setTechniqueOutputJPanel must be called before the dialog is shown, because
 * the localized texts, IntOptionSelected and the panel reference are set only there.
 */
package com.drarevio.ui.dialogs;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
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
import javax.swing.JRadioButton;

public class DialogAnalisysXYSimpleLinearRegressionModel extends JDialog implements IOptionsDialog{
  /**
   * These codes are the values stored under "OptionSelected". Each code is tied to one radio
   * button in both initParameters and btnAccept_actionPerformed, so a new or changed code must be
   * handled in both if-chains. Reciprocal Y (2) comes before reciprocal X (3), which matches the
   * on-screen order.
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
   * Holds the boxed code read from the panel. It stays null until setTechniqueOutputJPanel runs,
   * and initParameters unboxes it.
   */
  Integer IntOptionSelected;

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

  /**
   * Any exception from jbInit is only printed, so the dialog can open with only part of its
   * layout.
   */
  public DialogAnalisysXYSimpleLinearRegressionModel(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    try  {
      jbInit();
      pack();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public DialogAnalisysXYSimpleLinearRegressionModel() {
    this(null, "", false);
  }

  /**
   * setModal(true) makes the dialog modal even when the constructor was passed false. The button
   * texts set here are the component names, and initParameters overwrites them with localized
   * literals.
   */
  void jbInit() throws Exception {
    rbLineal.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    rbLineal.setText("rbLineal");
    setModal(true);
    xYLayout1.setWidth(322);
    xYLayout1.setHeight(330);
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
    lblModel.setForeground(new Color(130, 120, 160));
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

    // XYConstraints give an absolute x, y, width and height. The radio rows are 28 pixels apart,
    // from y=36 to y=288, and each is 35 pixels tall, so neighbouring rows overlap slightly.
    getContentPane().add(btnCancel, new XYConstraints(205, 52, 95, 25));
    getContentPane().add(btnAccept, new XYConstraints(205, 20, 95, 25));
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
    getContentPane().add(rbCurveInS, new XYConstraints(15, 288, 210, 35));

    // No button is selected here, so the group starts empty. initParameters chooses the selection
    // later.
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
   * The code is reset to OPTION_LINEAL on each call before the table is read, so a missing
   * "OptionSelected" key gives code 0. The stored value is cast to Integer, so that key must hold
   * an Integer.
   */
  public void setTechniqueOutputJPanel(TechniqueOutputJPanel i_tojpOutputPanel){
    IntOptionSelected = new Integer(OPTION_LINEAL);
    tojpOutputPanel = i_tojpOutputPanel;

    Hashtable htTechniqueOptions = tojpOutputPanel.getTechniqueOptions();
    if (htTechniqueOptions.containsKey("OptionSelected")) {
      IntOptionSelected = new Integer(((Integer) htTechniqueOptions.get(
          "OptionSelected")).intValue());
    }

    initParameters();
  }

  /**
   * A new LanguageSpecificManager is created on each call, and all visible texts are looked up by
   * key.
   */
  private void initParameters(){
    LanguageSpecificManager lsmManager = new LanguageSpecificManager();;

    setTitle(lsmManager.getLiteral("dialogtitleoptions"));
    btnAccept.setText(lsmManager.getLiteral("accept"));
    btnCancel.setText(lsmManager.getLiteral("cancel"));
    lblModel.setText(lsmManager.getLiteral("dialogmodel"));
    rbLineal.setText(lsmManager.getLiteral("modellineal"));
    rbExponential.setText(lsmManager.getLiteral("modelexponential"));
    rbReciprocalY.setText(lsmManager.getLiteral("modelreciprocaly"));
    rbReciprocalX.setText(lsmManager.getLiteral("modelreciprocalx"));
    rbReciprocalDouble.setText(lsmManager.getLiteral("modelreciprocaldouble"));
    rbLogaritmoX.setText(lsmManager.getLiteral("modellogaritmox"));
    rbMultiply.setText(lsmManager.getLiteral("modelmultiply"));
    rbRootSquareX.setText(lsmManager.getLiteral("modelrootsquarex"));
    rbRootSquareY.setText(lsmManager.getLiteral("modelrootsquarey"));
    rbCurveInS.setText(lsmManager.getLiteral("modelcurveins"));

    // A code outside 0 to 9 matches no branch, so the empty group stays unselected. For example, a
    // stored 12 shows no selection, and pressing Accept without a click then sends 0, because
    // btnAccept_actionPerformed starts from OPTION_LINEAL.
    int intOptionSelected = IntOptionSelected.intValue();
    if (intOptionSelected == OPTION_LINEAL){
      rbLineal.setSelected(true);
    }else if (intOptionSelected == OPTION_EXPONENTIAL){
      rbExponential.setSelected(true);
    }else if (intOptionSelected == OPTION_RECIPROCAL_Y){
      rbReciprocalY.setSelected(true);
    }else if (intOptionSelected == OPTION_RECIPROCAL_X){
      rbReciprocalX.setSelected(true);
    }else if (intOptionSelected == OPTION_RECIPROCAL_DOUBLE){
      rbReciprocalDouble.setSelected(true);
    }else if (intOptionSelected == OPTION_LOGARITMO_X){
      rbLogaritmoX.setSelected(true);
    }else if (intOptionSelected == OPTION_MULTIPLY){
      rbMultiply.setSelected(true);
    }else if (intOptionSelected == OPTION_ROOT_SQUARE_X){
      rbRootSquareX.setSelected(true);
    }else if (intOptionSelected == OPTION_ROOT_SQUARE_Y){
      rbRootSquareY.setSelected(true);
    }else if (intOptionSelected == OPTION_CURVE_IN_S){
      rbCurveInS.setSelected(true);
    }
   }
  /**
   * Both Cancel and a completed Accept close the dialog through this method. Cancel leaves the
   * panel's options untouched.
   */
  void cancel() {
    dispose();
  }

  void btnCancel_actionPerformed(ActionEvent e) {
    cancel();
  }

  /**
   * The chain checks the buttons in layout order and stops at the first selected one. For example,
   * with rbReciprocalX selected, the earlier checks fail and the code becomes 3. If no button is
   * selected, the code stays at the starting OPTION_LINEAL.
   */
  void btnAccept_actionPerformed(ActionEvent e) {
    int intOptionSelected = OPTION_LINEAL;
    if (rbLineal.isSelected()){
      intOptionSelected = OPTION_LINEAL;
    }else if (rbExponential.isSelected()){
       intOptionSelected = OPTION_EXPONENTIAL;
    }else if (rbReciprocalY.isSelected()){
       intOptionSelected = OPTION_RECIPROCAL_Y;
    }else if (rbReciprocalX.isSelected()){
       intOptionSelected = OPTION_RECIPROCAL_X;
    }else if (rbReciprocalDouble.isSelected()){
       intOptionSelected = OPTION_RECIPROCAL_DOUBLE;
    }else if (rbLogaritmoX.isSelected()){
       intOptionSelected = OPTION_LOGARITMO_X;
    }else if (rbMultiply.isSelected()){
       intOptionSelected = OPTION_MULTIPLY;
    }else if (rbRootSquareX.isSelected()){
       intOptionSelected = OPTION_ROOT_SQUARE_X;
    }else if (rbRootSquareY.isSelected()){
       intOptionSelected = OPTION_ROOT_SQUARE_Y;
    }else if (rbCurveInS.isSelected()){
       intOptionSelected = OPTION_CURVE_IN_S;
    }
    // The panel receives a new table holding only "OptionSelected". tojpOutputPanel must already
    // be set by setTechniqueOutputJPanel when this runs.
    Hashtable htOptions = new Hashtable();
    htOptions.put("OptionSelected",new Integer(intOptionSelected));
    tojpOutputPanel.setTechniqueOptions(htOptions);

    cancel();
  }

}
