/*
 * Swing dialog where the user edits a chart's headings, axis titles and Y-axis range, and the
 * parameters of three time-series options, then hands them to the owning PanelGenericoGrafico5.
 * Construction runs jbInit to build an absolute-position layout, then initParameters to parse the
 * parameter boxes, replacing unparseable text with defaults. intNumElements is public and starts
 * at 0, and with 0 every S value fails its check, so it has to be set before Aceptar is pressed.
 * Aceptar validates every field; only if all checks pass does it call actualizar on the parent and
 * dispose, otherwise it shows one error message and the dialog stays open.
 */
package com.drarevio.ui.dialogs;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.drarevio.Misc;
import com.drarevio.stat.CommonUtilities;
import com.drarevio.stat.graphics.PanelGenericoGrafico5;
import com.drarevio.ui.LanguageSpecificManager;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/*
Dialogo para modificar los parametros
de las series temporales.

*/

public class DialogGraphicTimeSerie extends JDialog {
  
  /**
   * Option codes sent to actualizar: moving mean 0, exponential 1, two-parameter exponential 2;
   * jButtonOK_actionPerformed maps the radio buttons onto them.
   */
  private int MOVIL_MEAN = 0;
  private int EXPONENTIAL = 1;
  private int EXPONENTIAL_TWO_PARAM = 2;
  
  // Parametros de Serie
  private int intMovilMeanS = 3;
  /**
   * Defaults used when the matching box holds no parseable number; initParameters writes these
   * fields, but the OK handler validates into its own locals instead.
   */
  private double dblExponentialAlpha = 0.999;
  private double dblExponentialTwoParamAlpha = 0.999;
  private double dblExponentialTwoParamBeta = 0.999;
  
  /**
   * Upper bound for the moving-mean S: S must be below this value, so with the initial 0 no S
   * passes.
   */
  public int intNumElements = 0;
  
  JPanel panel1 = new JPanel();
  XYLayout xYLayout1 = new XYLayout();
  /**
   * Receives the validated values through actualizar; the no-argument constructor leaves it null.
   */
  PanelGenericoGrafico5 padre;
  public JTextField txtTitY = new JTextField();
  public JTextField txtAlphaExp = new JTextField();
  public JTextField txtTitX = new JTextField();
  public JLabel lblEjeY = new JLabel();
  public JTextField txtCabecera2 = new JTextField();
  public JTextField txtAlphaExpTwo = new JTextField();
  public JLabel lblCabecera = new JLabel();
  public JLabel lblBetaExpTwo = new JLabel();
  public JLabel lblMaximo = new JLabel();
  public JRadioButton rbMovilMean = new JRadioButton();
  public JLabel lblAlphaExp = new JLabel();
  public JTextField txtMinEjeY = new JTextField();
  public JLabel lblS = new JLabel();
  public JRadioButton rbExponential = new JRadioButton();
  public JLabel lblTituloY = new JLabel();
  public JLabel lblTituloX = new JLabel();
  public JTextField txtS = new JTextField();
  public JButton jButtonOK = new JButton();
  public JTextField txtMaxEjeY = new JTextField();
  public JLabel lblCabecera2 = new JLabel();
  public JRadioButton rbExponentialTwoParam = new JRadioButton();
  public JTextField txtBetaExpTwo = new JTextField();
  public JLabel lblMinimo = new JLabel();
  public JLabel lblTimeSerie = new JLabel();
  public JLabel lblIncremento = new JLabel();
  public JTextField txtIncEjeY = new JTextField();
  public JLabel lblAlphaExpTwo = new JLabel();
  public JTextField txtCabecera = new JTextField();
  public JButton jButtonCancel = new JButton();
  ButtonGroup btGroupTimeSerie = new ButtonGroup();
  
  /**
   * The title argument is not used: the owner is null and the title is later set by initParameters
   * from a language literal. Exceptions while building the layout are only printed, and
   * initParameters still runs afterwards.
   */
  public DialogGraphicTimeSerie(PanelGenericoGrafico5 frame, String title, boolean modal) {
    super((Frame)null, "", modal);
    padre = frame;
    try {
      jbInit();
      pack();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
    this.initParameters();
  }
  
  
  /**
   * The delegated constructor already calls initParameters; this second call re-reads boxes that
   * by then hold parseable numbers, so it stores the same values again.
   */
  public DialogGraphicTimeSerie() {
    this(null,"",false);
    this.initParameters();
  }
  
  void jbInit() throws Exception {
    panel1.setLayout(xYLayout1);
    
    // Parametros Serie Temporal
    txtAlphaExp.setCaretPosition(0);
    // Placeholder text that Double.valueOf rejects, so initParameters replaces it with the default
    // alpha written through Misc.toString with 4 as its second argument.
    txtAlphaExp.setText("txtAlphaExp");
    txtAlphaExp.setPreferredSize(new Dimension(4, 21));
    lblEjeY.setText("Eje Y:");
    txtAlphaExpTwo.setPreferredSize(new Dimension(4, 21));
    txtAlphaExpTwo.setText("txtAlphaExpTwo");
    txtAlphaExpTwo.setCaretPosition(0);
    lblCabecera.setText("Cabecera:");
    lblCabecera.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 13));
    lblBetaExpTwo.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    lblBetaExpTwo.setText("lblBetaExpTwo");
    lblMaximo.setText("Máximo:");
    rbMovilMean.setText("rbMovilMean");
    rbMovilMean.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    lblAlphaExp.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    lblAlphaExp.setText("lblAlphaExp");
    lblS.setText("lblS");
    lblS.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    rbExponential.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    rbExponential.setText("rbExponential");
    lblTituloY.setText("Título Eje Y:");
    lblTituloX.setText("Título Eje X:");
    txtS.setPreferredSize(new Dimension(4, 21));
    // Placeholder that Integer.valueOf rejects, so initParameters writes the default window 3 into
    // this box.
    txtS.setText("txtS");
    txtS.setCaretPosition(0);
    jButtonOK.setMaximumSize(new Dimension(74, 23));
    jButtonOK.setText("Aceptar");
    jButtonOK.setPreferredSize(new Dimension(74, 23));
    jButtonOK.setMinimumSize(new Dimension(74, 23));
    jButtonOK.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButtonOK_actionPerformed(e);
      }
    });
    lblCabecera2.setText("Cabecera (linea 2):");
    rbExponentialTwoParam.setText("rbExponentialTwoParam");
    rbExponentialTwoParam.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    txtBetaExpTwo.setCaretPosition(0);
    txtBetaExpTwo.setText("txtBetaExpTwo");
    txtBetaExpTwo.setPreferredSize(new Dimension(4, 21));
    lblMinimo.setText("Mínimo:");
    lblTimeSerie.setText("lblTimeSerie");
    lblTimeSerie.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    lblIncremento.setText("Incremento:");
    lblAlphaExpTwo.setText("lblAlphaExpTwo");
    lblAlphaExpTwo.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    jButtonCancel.setMaximumSize(new Dimension(74, 23));
    jButtonCancel.setText("Cancelar");
    jButtonCancel.setPreferredSize(new Dimension(74, 23));
    jButtonCancel.setMinimumSize(new Dimension(74, 23));
    jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButtonCancel_actionPerformed(e);
      }
    });
    // pack() in the constructor sizes the dialog from this preferred size, so this width sets
    // the dialog width.
    panel1.setPreferredSize(new Dimension(760, 276));
    this.getContentPane().add(panel1);
    
    // Propiedades de la imagen
    panel1.add(txtCabecera2, new XYConstraints(130, 55, 210, 23));
    // Left column, x up to 340: heading lines, axis titles, then the Y-axis minimum, maximum and
    // increment boxes at y=197 under their labels at y=173.
    panel1.add(txtMaxEjeY, new XYConstraints(170, 197, 75, 23));
    panel1.add(lblIncremento, new XYConstraints(266, 173, -1, -1));
    panel1.add(txtTitX, new XYConstraints(130, 88, 210, 23));
    panel1.add(txtTitY, new XYConstraints(130, 117, 210, 23));
    panel1.add(txtCabecera, new XYConstraints(130, 26, 210, 23));
    panel1.add(lblMinimo, new XYConstraints(75, 173, -1, -1));
    panel1.add(lblCabecera2, new XYConstraints(16, 58, -1, -1));
    panel1.add(lblTituloX, new XYConstraints(16, 91, -1, -1));
    panel1.add(lblCabecera, new XYConstraints(16, 29, -1, -1));
    panel1.add(lblMaximo, new XYConstraints(171, 173, -1, -1));
    panel1.add(lblEjeY, new XYConstraints(24, 197, -1, -1));
    panel1.add(txtMinEjeY, new XYConstraints(74, 197, 75, 23));
    panel1.add(txtIncEjeY, new XYConstraints(265, 197, 75, 23));
    panel1.add(lblTituloY, new XYConstraints(16, 120, -1, -1));
    
    // Parameters of Time Serie
    panel1.add(lblTimeSerie, new XYConstraints(370, 28, -1, -1));
    // Right column from x=369: each radio button sits above the parameter boxes it uses, indented
    // to labels at x=426 and boxes at x=476.
    panel1.add(rbMovilMean, new XYConstraints(370, 50, 228, -1));
    panel1.add(lblS, new XYConstraints(426, 74, 51, 25));
    panel1.add(txtS, new XYConstraints(476, 76, 101, -1));
    panel1.add(rbExponential, new XYConstraints(370, 97, 225, -1));
    panel1.add(lblAlphaExp, new XYConstraints(426, 122, 51, 25));
    panel1.add(txtAlphaExp, new XYConstraints(476, 124, 101, -1));
    panel1.add(rbExponentialTwoParam, new XYConstraints(369, 145, 379, -1));
    panel1.add(txtBetaExpTwo, new XYConstraints(476, 196, 101, -1));
    panel1.add(lblBetaExpTwo, new XYConstraints(426, 194, 51, 25));
    panel1.add(lblAlphaExpTwo, new XYConstraints(426, 170, 51, 25));
    panel1.add(txtAlphaExpTwo, new XYConstraints(476, 172, 101, -1));
    
    // Botones Aceptar y Cancelar
    panel1.add(jButtonOK, new XYConstraints(227, 253, 99, -1));
    panel1.add(jButtonCancel, new XYConstraints(350, 253, 101, -1));
    
    // Incluir en el ButtonGroup
    this.btGroupTimeSerie.add(rbMovilMean);
    // Grouping makes the options mutually exclusive; no button is selected here, so until the user
    // picks one the OK handler falls through to the two-parameter code.
    this.btGroupTimeSerie.add(rbExponential);
    this.btGroupTimeSerie.add(rbExponentialTwoParam);
    
  }
  
  
  /**
   * Sets the localized title and parses each parameter box; on any parse failure it stores the
   * default and writes it back into the box so the dialog shows a usable value. For example, right
   * after jbInit txtS holds "txtS", Integer.valueOf throws NumberFormatException, intMovilMeanS
   * becomes 3 and the box shows "3". Integer parsing also rejects "3.0", which is reset the same
   * way.
   */
  private void initParameters()  {
    
    
    this.setTitle(LanguageSpecificManager.getLiteral("dialogtitleoptions"));
    
    // Leer los parametros de los campos; si no son validos, usar los valores por defecto
    try {
      this.intMovilMeanS = Integer.valueOf(this.txtS.getText()).intValue();
    }
    catch (Exception e) {
      this.intMovilMeanS = 3;
      this.txtS.setText(String.valueOf(this.intMovilMeanS));
    }
    try {
      this.dblExponentialAlpha = (Double.valueOf(this.txtAlphaExp.getText())).doubleValue();
    }
    catch (Exception e) {
      this.dblExponentialAlpha = 0.999;
      this.txtAlphaExp.setText(Misc.toString(this.dblExponentialAlpha,4));
    }
    try {
      this.dblExponentialTwoParamAlpha = (Double.valueOf(this.txtAlphaExpTwo.getText())).doubleValue();
    }
    catch (Exception e) {
      this.dblExponentialTwoParamAlpha = 0.999;
      this.txtAlphaExpTwo.setText(Misc.toString(this.dblExponentialTwoParamAlpha,4));
    }
    try {
      this.dblExponentialTwoParamBeta = (Double.valueOf(this.txtBetaExpTwo.getText())).doubleValue();
    }
    catch (Exception e) {
      this.dblExponentialTwoParamBeta = 0.999;
      this.txtBetaExpTwo.setText(Misc.toString(this.dblExponentialTwoParamBeta,4));
    }
  }
  
  
  /**
   * Checks every input whatever option is selected, keeping only a pass/fail flag and the latest
   * error literal. When several checks fail, the message shown belongs to the last failing one in
   * the order alpha, two-parameter alpha, beta, S, Y axis. For example, alpha 1.5 together with Y
   * minimum 10 and maximum 5 shows only the Y-axis message.
   */
  void jButtonOK_actionPerformed(ActionEvent e) {
    
    String strError = "";
    boolean boolIsRight = true;
    Double DblObject = null;
    int intOptionSelected = 0;
    // These locals shadow the fields of the same names, so the values sent to actualizar come from
    // this validation, not from initParameters.
    int intMovilMeanS = 3;
    double dblExponentialAlpha = 0.999;
    double dblExponentialTwoParamAlpha = 0.999;
    double dblExponentialTwoParamBeta = 0.999;
    CommonUtilities cuElement = new CommonUtilities();
    
    // Retrieve Literals
    
    // Comprobar el valor de Alpha de la serie exponencial
    try {
      // dataToDouble may return null or throw; both outcomes are treated as an invalid alpha.
      DblObject = cuElement.dataToDouble(this.txtAlphaExp.getText());
      if (DblObject != null) {
        dblExponentialAlpha = DblObject.doubleValue();
        // Alpha must lie strictly between 0 and 1: 0 and 1 themselves are rejected, while 0.999
        // passes.
        if (dblExponentialAlpha <= 0 || dblExponentialAlpha >= 1) {
          strError = LanguageSpecificManager.getLiteral("errorTimeSerieAlpha");
          boolIsRight = false;
        }
      }
      else {
        strError = LanguageSpecificManager.getLiteral("errorTimeSerieAlpha");
        boolIsRight = false;
      }
    }
    catch(Exception exc) {
      strError = LanguageSpecificManager.getLiteral("errorTimeSerieAlpha");
      boolIsRight = false;
    }
    
    // Comprobar el valor de Alpha de la serie exponencial doble
    try {
      DblObject = cuElement.dataToDouble(this.txtAlphaExpTwo.getText());
      if (DblObject != null) {
        dblExponentialTwoParamAlpha = DblObject.doubleValue();
        if (dblExponentialTwoParamAlpha <= 0 || dblExponentialTwoParamAlpha >= 1) {
          strError = LanguageSpecificManager.getLiteral("errorTimeSerieAlpha");
          boolIsRight = false;
        }
      }
      else {
        strError = LanguageSpecificManager.getLiteral("errorTimeSerieAlpha");
        boolIsRight = false;
      }
    }
    catch(Exception exc) {
      strError = LanguageSpecificManager.getLiteral("errorTimeSerieAlpha");
      boolIsRight = false;
    }
    
    // Comprobar el valor de Beta de la serie exponencial doble
    try {
      DblObject = cuElement.dataToDouble(this.txtBetaExpTwo.getText());
      if (DblObject != null) {
        dblExponentialTwoParamBeta = DblObject.doubleValue();
        if (dblExponentialTwoParamBeta <= 0 || dblExponentialTwoParamBeta >= 1) {
          // Same open-interval rule as alpha, but with its own error literal.
          strError = LanguageSpecificManager.getLiteral("errorTimeSerieBeta");
          boolIsRight = false;
        }
      }
      else {
        strError = LanguageSpecificManager.getLiteral("errorTimeSerieBeta");
        boolIsRight = false;
      }
    }
    catch(Exception exc) {
      strError = LanguageSpecificManager.getLiteral("errorTimeSerieBeta");
      boolIsRight = false;
    }
    
    // Comprobar el valor de "S" de la media movil
    try {
      DblObject = cuElement.dataToDouble(this.txtS.getText());
      if (DblObject != null) {
        // The cast truncates toward zero, so "3.7" becomes 3 and "-0.5" becomes 0. S must then be
        // at least 0 and below intNumElements; with 10 elements, 0 through 9 pass and 10 fails.
        intMovilMeanS = (int)DblObject.doubleValue();
        if (intMovilMeanS < 0 || intMovilMeanS >= this.intNumElements) {
          strError = LanguageSpecificManager.getLiteral("errorSMustBeLowerToNumElements");
          boolIsRight = false;
        }
      }
      else {
        // Unparseable S reports a different literal from an out-of-range S.
        strError = LanguageSpecificManager.getLiteral("errorTimeSerieS");
        boolIsRight = false;
      }
    }
    catch(Exception exc) {
      strError = LanguageSpecificManager.getLiteral("errorTimeSerieS");
      boolIsRight = false;
    }
    
    // Obtener la opcion seleccionada
    if (this.rbMovilMean.isSelected()) {
      intOptionSelected = MOVIL_MEAN;
    }
    else if (this.rbExponential.isSelected()) {
      intOptionSelected = EXPONENTIAL;
    }
    else {
      intOptionSelected = EXPONENTIAL_TWO_PARAM;
    }
    
    // Comprobar los parametros del eje Y
    Double DblMinEjeY = cuElement.dataToDouble(this.txtMinEjeY.getText());
    Double DblMaxEjeY = cuElement.dataToDouble(this.txtMaxEjeY.getText());
    Double DblIncEjeY = cuElement.dataToDouble(this.txtIncEjeY.getText());
    // The axis values are only checked here: the increment just has to parse, and the minimum must
    // be strictly below the maximum, so equal bounds fail. actualizar later receives the original
    // strings, not these parsed numbers.
    if (DblMinEjeY == null || DblMaxEjeY == null || DblIncEjeY == null) {
      strError = LanguageSpecificManager.getLiteral("errorDataIncompleteY");
      boolIsRight = false;
    }
    else {
      if (DblMinEjeY.doubleValue() >= DblMaxEjeY.doubleValue()) {
        strError = LanguageSpecificManager.getLiteral("errorMinValueYGreaterMaxValueY");
        boolIsRight = false;
      }
    }
    
    // Generar la grafica con los nuevos parametros
    if (boolIsRight) {
      // Passes headings and titles as text, the axis bounds as their raw strings, the option code
      // and the four validated series parameters; the dialog is disposed only on this path.
      this.padre.actualizar(this.txtCabecera.getText(),this.txtCabecera2.getText(), this.txtTitX.getText(),this.txtTitY.getText(), this.txtMinEjeY.getText(),this.txtMaxEjeY.getText(),this.txtIncEjeY.getText(),intOptionSelected, intMovilMeanS, dblExponentialAlpha, dblExponentialTwoParamAlpha, dblExponentialTwoParamBeta);
      this.dispose();
    }
    else {
      // On failure the message is shown in a modal CDialogo, and this dialog stays open so the
      // user can correct the fields.
      CDialogo dlg = new CDialogo(strError);
      dlg.setModal(true);
      dlg.show();
    }
    
  }
  
  /**
   * Closes without calling actualizar, so nothing entered here is passed on.
   */
  void jButtonCancel_actionPerformed(ActionEvent e) {
    this.dispose();
  }
  
}
