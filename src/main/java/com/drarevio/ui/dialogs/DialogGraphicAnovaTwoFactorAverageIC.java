/*
 * Options dialog for a two-factor ANOVA means chart whose owner is a PanelGenericoGrafico4. It
 * collects header lines, axis titles, Y-axis minimum, maximum and increment, one interval type
 * from a group of radio buttons, a confidence level, a factor index and an interaction flag. The
 * constructor builds the widgets in jbInit and packs the dialog. initParameters then replaces
 * placeholder captions with localized literals and seeds the confidence level. On OK the inputs
 * are validated; they are either passed to the owner's actualizar, after which the dialog is
 * disposed, or the error is shown in a modal CDialogo and the dialog stays open.
 */
package com.drarevio.ui.dialogs;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.drarevio.stat.CommonUtilities;
import com.drarevio.stat.graphics.PanelGenericoGrafico4;
import com.drarevio.ui.LanguageSpecificManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class DialogGraphicAnovaTwoFactorAverageIC extends JDialog {
  /**
   * Confidence level bounds in percent. The OK handler rejects both end values.
   */
  private final int MIN_CONFIDENCE_LEVEL = 0;
  private final int MAX_CONFIDENCE_LEVEL = 100;
  /**
   * Integer codes for the interval type sent to the owner's actualizar. NONE (0) is also the
   * result when no radio button is selected.
   */
  private final int NONE = 0;
  private final int EE = 1;
  private final int IC = 2;
  private final int IC_LSD = 3;
  private final int IC_TUKEY = 4;
  private final int IC_SCHEFFE = 5;
  private final int IC_BONFERRONI = 6;
  /**
   * Starting level in percent. initParameters overwrites it with the parsed text field, or with 95
   * when parsing fails.
   */
  private double dblConfidenceLevel = 95;
  JPanel panel1 = new JPanel();
  XYLayout xYLayout1 = new XYLayout();
  /**
   * Owner panel that receives the validated settings. actualizar is called on it whenever OK
   * passes validation.
   */
  PanelGenericoGrafico4 padre;
  public JLabel lblTituloX = new JLabel();
  public JLabel lblCabecera = new JLabel();
  public JLabel lblTituloY = new JLabel();
  JButton jButtonOK = new JButton();
  JButton jButtonCancel = new JButton();
  public JTextField txtCabecera = new JTextField();
  public JTextField txtTitX = new JTextField();
  public JTextField txtTitY = new JTextField();
  public JLabel lblMinimo = new JLabel();
  public JLabel lblMaximo = new JLabel();
  public JLabel lblIncremento = new JLabel();
  public JLabel lblEjeY = new JLabel();
  public JTextField txtMinEjeY = new JTextField();
  public JTextField txtMaxEjeY = new JTextField();
  public JTextField txtIncEjeY = new JTextField();
  public JLabel lblCabecera2 = new JLabel();
  public JTextField txtCabecera2 = new JTextField();
  public JLabel lblFactor = new JLabel();
  public JComboBox cmbFactor = new JComboBox();
  public JLabel lblConfidenceLevel = new JLabel();
  public JTextField txtConfidenceLevel = new JTextField();
  JLabel lblIntervals = new JLabel();
  XYLayout xYLayout2 = new XYLayout();
  /**
   * Group that makes the seven interval radio buttons mutually exclusive. Its membership is set at
   * the end of jbInit.
   */
  ButtonGroup btGroupsIntervals = new ButtonGroup();
  public JCheckBox cbInteraction = new JCheckBox();
  public JRadioButton rbICBonferroni = new JRadioButton();
  public JRadioButton rbICLSD = new JRadioButton();
  public JRadioButton rbIC = new JRadioButton();
  public JRadioButton rbNone = new JRadioButton();
  public JRadioButton rbEE = new JRadioButton();
  public JRadioButton rbICTukey = new JRadioButton();
  public JRadioButton rbICScheffe = new JRadioButton();

  public DialogGraphicAnovaTwoFactorAverageIC(PanelGenericoGrafico4 frame,
										   String title, boolean modal) {
	// Passes a null owner frame and an empty title. The visible title is set later from a
	// localized literal in initParameters.
	super ((Frame) null, "", modal);
	   this.padre = frame;
	   
	// Failures while building or packing are only printed, so initParameters still runs
	// afterwards.
	try {
	  jbInit();
	  pack();
	}
	catch (Exception ex) {
	  ex.printStackTrace();
	}
	initParameters();
  }

  /**
   * Builds a non-modal dialog with padre left null.
   */
  public DialogGraphicAnovaTwoFactorAverageIC() {
	this(null, "", false);
	initParameters();
  }
  /**
   * Creates and positions every widget with absolute XYLayout coordinates, given as x, y, width
   * and height in pixels. Interval options, confidence level, factor and interaction run down the
   * left at x=29. Header, title and Y-axis fields sit on the right from x=279, with OK and Cancel
   * along the bottom. Most interval captions set here are placeholders replaced in initParameters.
   */
  void jbInit() throws Exception {
	panel1.setLayout(xYLayout1);
	panel1.setMaximumSize(new Dimension(370, 298));
	panel1.setPreferredSize(new Dimension(364, 296));
	panel1.setMinimumSize(new Dimension(364, 296));
	xYLayout1.setHeight(1500);
	xYLayout1.setWidth(700);
	lblTituloX.setText("Título Eje X:");
	lblCabecera.setText("Cabecera:");
	lblCabecera.setFont(new java.awt.Font("Dialog", Font.BOLD, 13));
	lblTituloY.setText("Título Eje Y:");
	jButtonOK.setMaximumSize(new Dimension(74, 23));
	jButtonOK.setText("Aceptar");
	jButtonOK.setPreferredSize(new Dimension(74, 23));
	jButtonOK.setMinimumSize(new Dimension(74, 23));
	// Each anonymous listener forwards to a package-private handler method, so behaviour can be
	// changed there without touching the wiring.
	jButtonOK.addActionListener(new java.awt.event.ActionListener() {
	  public void actionPerformed(ActionEvent e) {
		jButtonOK_actionPerformed(e);
	  }
	});
	jButtonCancel.setMaximumSize(new Dimension(74, 23));
	jButtonCancel.setText("Cancelar");
	jButtonCancel.setPreferredSize(new Dimension(74, 23));
	jButtonCancel.setMinimumSize(new Dimension(74, 23));
	jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
	  public void actionPerformed(ActionEvent e) {
		jButtonCancel_actionPerformed(e);
	  }
	});
	lblMinimo.setText("Mínimo:");
	lblMaximo.setText("Máximo:");
	lblIncremento.setText("Incremento:");
	lblEjeY.setText("Eje Y:");
	lblCabecera2.setText("Cabecera (linea 2):");
	lblFactor.setText("Factor:");
	cmbFactor.addActionListener(new java.awt.event.ActionListener() {
	  public void actionPerformed(ActionEvent e) {
		cmbFactor_actionPerformed(e);
	  }
	});
	txtMaxEjeY.addActionListener(new java.awt.event.ActionListener() {
	  public void actionPerformed(ActionEvent e) {
		txtMaxEjeY_actionPerformed(e);
	  }
	});
	lblConfidenceLevel.setText("lblConfidenceLevel");
	lblConfidenceLevel.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
	lblConfidenceLevel.setForeground(new Color(130, 120, 160));
	txtConfidenceLevel.setPreferredSize(new Dimension(4, 21));
	txtConfidenceLevel.addActionListener(new java.awt.event.ActionListener() {
	  public void actionPerformed(ActionEvent e) {
		txtConfidenceLevel_actionPerformed(e);
	  }
	});
	// Placeholder text that is not a number. initParameters relies on its parse failing to install
	// the default of 95.
	txtConfidenceLevel.setText("txtConfidenceLevel");
	txtConfidenceLevel.setCaretPosition(0);
	lblIntervals.setText("lblIntervals");
	lblIntervals.setForeground(new Color(130, 120, 160));
	lblIntervals.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
	xYLayout2.setHeight(336);
	xYLayout2.setWidth(405);
	cbInteraction.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
	cbInteraction.setText("Modelo con Interacción");
	rbICBonferroni.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
	rbICBonferroni.setText("rbICBonferroni");
	rbICLSD.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
	rbICLSD.setText("rbICLSD");
	rbIC.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
	rbIC.setToolTipText("");
	rbIC.setActionCommand("rbIC");
	rbIC.setText("rbIC");
	rbNone.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
	rbNone.setText("rbNone");
	rbEE.setText("rbEE");
	rbEE.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
	rbEE.setToolTipText("");
	rbEE.setActionCommand("rbEE");
	rbICTukey.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
	rbICTukey.setText("rbICTukey");
	rbICScheffe.setText("rbICScheffe");
	rbICScheffe.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
	panel1.add(txtMinEjeY, new XYConstraints(337, 203, 75, 23));
	panel1.add(lblTituloY, new XYConstraints(279, 126, -1, -1));
	panel1.add(lblTituloX, new XYConstraints(279, 97, -1, -1));
	panel1.add(lblCabecera2, new XYConstraints(279, 64, -1, -1));
	panel1.add(lblCabecera, new XYConstraints(279, 35, -1, -1));
	panel1.add(txtCabecera, new XYConstraints(393, 32, 210, 23));
	panel1.add(txtCabecera2, new XYConstraints(393, 61, 210, 23));
	panel1.add(txtTitX, new XYConstraints(393, 94, 210, 23));
	panel1.add(txtTitY, new XYConstraints(393, 123, 210, 23));
	panel1.add(lblIncremento, new XYConstraints(529, 179, -1, -1));
	panel1.add(txtIncEjeY, new XYConstraints(528, 203, 75, 23));
	panel1.add(txtMaxEjeY, new XYConstraints(433, 203, 75, 23));
	panel1.add(lblMaximo, new XYConstraints(434, 179, -1, -1));
	panel1.add(lblMinimo, new XYConstraints(338, 179, -1, -1));
	getContentPane().add(panel1, BorderLayout.CENTER);
	panel1.add(lblIntervals, new XYConstraints(29, 10, -1, -1));
	panel1.add(rbICTukey, new XYConstraints(29, 133, 222, 32));
	panel1.add(rbICLSD, new XYConstraints(29, 107, 215, 32));
	panel1.add(rbEE, new XYConstraints(29, 52, 209, 32));
	panel1.add(rbIC, new XYConstraints(29, 80, 220, 32));
	panel1.add(rbNone, new XYConstraints(29, 27, 214, 32));
	panel1.add(rbICScheffe, new XYConstraints(29, 159, 247, 32));
	panel1.add(rbICBonferroni, new XYConstraints(29, 184, 239, 32));
	panel1.add(lblConfidenceLevel, new XYConstraints(29, 226, 168, 25));
    panel1.add(cbInteraction, new XYConstraints(29, 328, 184, -1));
	panel1.add(cmbFactor, new XYConstraints(85, 296, 90, 23));
	panel1.add(lblFactor, new XYConstraints(29, 296, 46, 21));
	panel1.add(txtConfidenceLevel, new XYConstraints(29, 258, 130, -1));
	panel1.add(jButtonOK, new XYConstraints(287, 333, 86, -1));
	panel1.add(jButtonCancel, new XYConstraints(393, 332, 86, -1));
	panel1.add(lblEjeY, new XYConstraints(286, 203, 51, 25));
	// No button is selected here, so until the user picks one the OK handler falls through to
	// NONE.
	btGroupsIntervals.add(rbNone);
	btGroupsIntervals.add(rbEE);
	btGroupsIntervals.add(rbIC);
	btGroupsIntervals.add(rbICLSD);
	btGroupsIntervals.add(rbICTukey);
	btGroupsIntervals.add(rbICScheffe);
	btGroupsIntervals.add(rbICBonferroni);
  }

  /**
   * Localizes the title and the interval captions through LanguageSpecificManager, then reads the
   * confidence level from its text field. Worked example: the field still holds the placeholder
   * text, so Double.valueOf throws, dblConfidenceLevel becomes 95.0 and the field shows "95.0".
   */
  private void initParameters() {
	// Títlulo
	this.setTitle(LanguageSpecificManager.getLiteral("dialogtitleoptions"));
	this.lblIntervals.setText(LanguageSpecificManager.getLiteral(
		"dialogintervals"));
	this.lblConfidenceLevel.setText(LanguageSpecificManager.getLiteral(
		"dialogconfidencelevel"));
	this.rbNone.setText(LanguageSpecificManager.getLiteral("dialognone"));
	this.rbEE.setText(LanguageSpecificManager.getLiteral("dialogEE"));
	this.rbIC.setText(LanguageSpecificManager.getLiteral("dialogIC"));
	this.rbICLSD.setText(LanguageSpecificManager.getLiteral("dialogiclsd"));
	this.rbICTukey.setText(LanguageSpecificManager.getLiteral("dialogictukey"));
	this.rbICScheffe.setText(LanguageSpecificManager.getLiteral(
		"dialogicscheffe"));
	this.rbICBonferroni.setText(LanguageSpecificManager.getLiteral("dialogicbonferroni"));

	try {
	  // A numeric value already in the field, such as "90", is kept as 90.0 and the field text is
	  // left unchanged.
	  this.dblConfidenceLevel = Double.valueOf(this.txtConfidenceLevel.
											   getText()).doubleValue();
	}
	catch (Exception e) {
	  //El usuario no habia cambiado el nivel de confianza, luego se pone
	  //el valor por defecto (95) y se visualiza en el cuadro de texto
	  this.dblConfidenceLevel = 95.00;
	  this.txtConfidenceLevel.setText(String.valueOf(this.dblConfidenceLevel));
	}
  }

  /**
   * Runs every check before deciding. Each failing check overwrites strError, so only the message
   * of the last failing check is shown. boolIsRight stays false once any check has failed.
   */
  void jButtonOK_actionPerformed(ActionEvent e) {
	String strError = "";
	boolean boolIsRight = true;
	int intOptionSelected = 0;
	int intOptionFactor = 0;
  int intInteractionModel = 0;
  CommonUtilities cuElement = new CommonUtilities();
	// A null result from dataToDouble is treated the same as an out-of-range value.
	Double DblConfidenceLevel = cuElement.dataToDouble(this.txtConfidenceLevel.getText());
	/**VALIDACION DEL NIVEL DE CONFIANZA*/
	double dblAuxConfidenceLevel = 0.00;
	// Both limits are exclusive, so 0 and 100 are rejected. An invalid value leaves
	// dblAuxConfidenceLevel at 0.
	if (DblConfidenceLevel != null && DblConfidenceLevel > MIN_CONFIDENCE_LEVEL && DblConfidenceLevel < MAX_CONFIDENCE_LEVEL) {
	  dblAuxConfidenceLevel = DblConfidenceLevel.doubleValue();
	}
    else {
      strError = "El Nivel de Confianza debe tener un valor comprendido entre " + MIN_CONFIDENCE_LEVEL + " y " + MAX_CONFIDENCE_LEVEL;
      boolIsRight = false;
    }
	/**RECUPERACION DE LA OPCION DE INTERVALO SELECCIONADA POR EL USUARIO*/
	if (this.rbEE.isSelected()) {
	  intOptionSelected = this.EE;
	}
	else if (this.rbICBonferroni.isSelected()) {
	  intOptionSelected = this.IC_BONFERRONI;
	}
	else if (this.rbIC.isSelected()) {
	  intOptionSelected = this.IC;
	}
	else if (this.rbICLSD.isSelected()) {
	  intOptionSelected = this.IC_LSD;
	}
	else if (this.rbICScheffe.isSelected()) {
	  intOptionSelected = this.IC_SCHEFFE;
	}
	else if (this.rbICTukey.isSelected()) {
	  intOptionSelected = this.IC_TUKEY;
	}
	else if (this.rbNone.isSelected()) {
	  intOptionSelected = this.NONE;
	}
  /**VALIDACION DE LA OPCION DE FACTOR QUE SE DESEA UTILIZAR*/
	if (this.cmbFactor.isVisible()) {
	  intOptionFactor = this.cmbFactor.getSelectedIndex();
	}
	else {
	  intOptionFactor = 0; //ponemos la opción por defecto (factor A) -unique-
	}
  /**VALIDACION SI SE UTILIZA O NO MODELO DE INTERACCION*/
  intInteractionModel = 0;
  // The flag is 1 only when the checkbox is both visible and checked; otherwise it is 0.
  if (this.cbInteraction.isVisible())
    if (this.cbInteraction.isSelected())
      intInteractionModel = 1;
  
	/**VALIDACION DATOS EJE Y DEL GRAFICO*/
	Double DblMinEjeY = cuElement.dataToDouble(this.txtMinEjeY.getText());
	Double DblMaxEjeY = cuElement.dataToDouble(this.txtMaxEjeY.getText());
	Double DblIncEjeY = cuElement.dataToDouble(this.txtIncEjeY.getText());
	if (DblMinEjeY != null && DblMaxEjeY != null && DblIncEjeY != null) {
	  if (DblMinEjeY.doubleValue() >= DblMaxEjeY.doubleValue()) {
		strError = "El valor mínimo del eje Y no puede ser superior o igual que el máximo";
		boolIsRight = false;
	  }
	}
	else {
	  strError = "Datos incompletos para el eje Y";
	  boolIsRight = false;
	}
  /**En el caso de intervalos de confianza de Tukey el nivel de confianza
  * debe estar comprendido entre el 90 y el 99%*/
  if (intOptionSelected == IC_TUKEY) {
    // Both bounds are inclusive: 90 and 99 pass, 99.5 fails. An invalid level leaves
    // dblAuxConfidenceLevel at 0, so choosing Tukey with a bad level also fails here, and this
    // localized message replaces the range message.
    if ((dblAuxConfidenceLevel > 99) || (dblAuxConfidenceLevel < 90)) {
      strError = LanguageSpecificManager.getLiteral("errorGraphicConfidenceLevelTukey");
      boolIsRight = false;
    }
  }
	if (boolIsRight) {
	  // Passes the header lines, axis titles and Y-axis texts as typed. It then passes the factor
	  // index, the interval code, the confidence level in percent and the interaction flag (0 or
	  // 1).
	  padre.actualizar(this.txtCabecera.getText(), this.txtCabecera2.getText(),
					   this.txtTitX.getText(), this.txtTitY.getText(),
					   this.txtMinEjeY.getText(),
					   this.txtMaxEjeY.getText(), this.txtIncEjeY.getText(),
					   intOptionFactor, intOptionSelected,
					   dblAuxConfidenceLevel, intInteractionModel);
	  // The dialog is disposed only on success, so after an error the user's input stays in place
	  // for correction.
	  this.dispose();
	}
	else {
	  CDialogo dlg = new CDialogo(strError);
	  dlg.setModal(true);
	  // Centers the error dialog horizontally over this dialog. Vertically it subtracts the full
	  // error-dialog height from the midpoint, so its bottom edge sits at this dialog's vertical
	  // center. Example: with this dialog at y=100 and height 400 and an error dialog of height
	  // 100, y is 200 and the bottom edge is at 300.
	  dlg.setLocation(getLocation().x + getSize().width / 2 -
					  dlg.getSize().width / 2,
					  getLocation().y + getSize().height / 2 -
					  dlg.getSize().height);
	  // The error dialog is modal, so this call blocks until it is closed. This dialog stays open
	  // afterwards for another attempt.
	  dlg.show();
	}
  }
  /**
   * Closes without calling actualizar, so the owner is not notified of any edits.
   */
  void jButtonCancel_actionPerformed(ActionEvent e) {
	this.dispose();
  }

  void cmbFactor_actionPerformed(ActionEvent e) {

  }

  void txtMaxEjeY_actionPerformed(ActionEvent e) {

  }

  void txtConfidenceLevel_actionPerformed(ActionEvent e) {

  }
}
