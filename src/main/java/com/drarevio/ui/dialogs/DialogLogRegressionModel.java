/*
 * Lets the user edit the options of a multiple logistic regression technique and stores them as a
 * Hashtable of keyed values on a TechniqueOutputJPanel. The constructor builds the widgets through
 * jbInit and then packs the dialog. setTechniqueOutputJPanel must then be called: it sets the
 * defaults and overlays any options already stored on the panel. It also labels the two outcome
 * radio buttons with the response variable's values and calls initParameters, which loads the
 * localized texts and copies the values into the widgets. On OK, the widgets are read back and
 * range-checked, with the previous values used as fallbacks, and a new table is written to the
 * panel.
 */
package com.drarevio.ui.dialogs;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.drarevio.math.ParseVector;
import com.drarevio.stat.CommonUtilities;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.TechniqueOutputJPanel;

import java.awt.Color;
import java.awt.Font;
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

/**
 *
 * <p>Title: DialogLogRegressionModel.java</p>
 * <p>Description: Clase que implementa el panel de opciones de la técnica
 * de Regresión Logística Múltiple.</p>
 *
 *
 */
public class DialogLogRegressionModel extends javax.swing.JDialog implements
		IOptionsDialog {

	/**
	 * Codes stored under "Termino Constante" and "Mostrar Todas Iteraciones": 1 when the check box
	 * is ticked, 0 when it is not.
	 */
	private final int NO_SELECTED = 0;

	private final int SELECTED = 1;

	/**
	 * Codes stored under "Modelo Seleccionado".
	 */
	private final int SELECT_COMPLETE_MODEL = 0;

	private final int SELECT_FORWARD_MODEL = 1;

	private final int SELECT_BACKWARD_MODEL = 2;

	/**
	 * Codes stored under "Valor Observado": 0 picks the first of the two distinct response values,
	 * 1 picks the second.
	 */
	private final int SELECTED_VALUE1 = 0;

	private final int SELECTED_VALUE2 = 1;

	/**
	 * Working option values, boxed. They stay null until setTechniqueOutputJPanel fills them. The
	 * OK handler also uses them as the fallback whenever a typed value cannot be parsed or is out
	 * of range.
	 */
	Integer IntConstantTerm = null;

	Integer IntSelectedModel = null;

	Integer IntObservedValue = null;

	Double DblAlpha = null;

	Double DblCutPoint = null;

	Double DblpToInput = null;

	Double DblpToOutput = null;

	Integer IntNumMaxIterations = null;

	Integer IntListAllIterations = null;

	XYLayout xYLayout1 = new XYLayout();

	ButtonGroup btnGroupCode = new ButtonGroup();

	ButtonGroup btnGroupModel = new ButtonGroup();

	/**
	 * Kept from the constructor argument, but the dialog itself is created without an owner frame.
	 */
	FrameGenericoCodigo padre;

	/**
	 * Panel whose option table is read when the dialog opens and replaced when OK is pressed.
	 */
	TechniqueOutputJPanel tojpTechniquePanel = null;

	JButton jButton_OK = new JButton();

	JButton jButton_CANCEL = new JButton();

	JLabel lblOcurrenceCode = new JLabel();

	JLabel lblSelectedModel = new JLabel();

	JLabel lblCutPoint = new JLabel();

	JRadioButton rbAllVariables = new JRadioButton();

	JRadioButton rbSelectedBackward = new JRadioButton();

	JRadioButton rbValueObs2 = new JRadioButton();

	JRadioButton rbValueObs1 = new JRadioButton();

	JTextField txtCutPoint = new JTextField();

	JRadioButton rbSelectedForward = new JRadioButton();

	JCheckBox cbIncludeConstantTerm = new JCheckBox();

	JLabel lblNumMaxIterations = new JLabel();

	JTextField txtNumMaxIterations = new JTextField();

	JLabel lblpToInput = new JLabel();

	JLabel lblpToOutput = new JLabel();

	JTextField txtpToInput = new JTextField();

	JTextField txtpToOutput = new JTextField();

	JTextField txtAlpha = new JTextField();

	JLabel lblAlpha = new JLabel();

	JCheckBox cbListAllIterations = new JCheckBox();

	/**
	 * Constructor del cuadro de diálogo
	 *
	 * @param frame FrameGenericoCodigo
	 * @param title String
	 * @param modal boolean
	 */
	public DialogLogRegressionModel(FrameGenericoCodigo frame, String title,
                                    boolean modal) {
		// The cast picks the JDialog(Frame, String, boolean) constructor, because a bare null
		// would be ambiguous between the Frame, Dialog and Window overloads.
		super((Frame) null, title, modal);

		padre = frame;

		// Any exception from building the widgets is only printed, so a dialog is still returned,
		// possibly only partly laid out.
		try {
			jbInit();
			pack();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Constructor del cuadro de diálogo
	 *
	 */
	public DialogLogRegressionModel() {
		// jbInit later calls setModal(true), so the dialog ends up modal even though false is
		// passed here.
		this(null, "", false);
	}

	/**
	 *
	 * @param tojpOutputPanel TechniqueOutputJPanel
	 */
	public void setTechniqueOutputJPanel(TechniqueOutputJPanel tojpOutputPanel) {
		// Defaults are assigned first, so every option missing from the stored table, or every
		// option when the panel is null, keeps a default value. For example, alpha is 5 (shown as
		// a percentage) and the maximum number of iterations is 20.
		Hashtable htTechniqueOptions = null;
		IntConstantTerm = new Integer(SELECTED);
		IntSelectedModel = new Integer(SELECT_COMPLETE_MODEL);
		IntObservedValue = new Integer(SELECTED_VALUE1);
		DblAlpha = new Double(5);
		DblCutPoint = new Double(.5);
		DblpToInput = new Double(0.1);
		DblpToOutput = new Double(0.1);
		IntNumMaxIterations = new Integer(20);
		IntListAllIterations = new Integer(SELECTED);

		tojpTechniquePanel = tojpOutputPanel;
		if (tojpTechniquePanel != null) {
			Object objSelectedValue = null;
			// Reads every value of the variable registered as "Variable Respuesta".
			Vector vtrDicothomicValues = tojpTechniquePanel.getTechniqueInput().
					getVariables().getSingleVariable("Variable Respuesta").
					getVariableValues();

			// Reduces the values to their distinct entries. The first two distinct entries become
			// the captions of the two outcome radio buttons.
			Vector vtrTwoValues = ParseVector.getDifferentValues(
					vtrDicothomicValues);

			// With fewer than two distinct values, the buttons keep their placeholder captions.
			// The entries are cast to String, so they must be strings.
			if (vtrTwoValues.size() >= 2) {
				rbValueObs1.setText( (String) vtrTwoValues.elementAt(0));
				rbValueObs2.setText( (String) vtrTwoValues.elementAt(1));
			}

			htTechniqueOptions = tojpOutputPanel.getTechniqueOptions();
			objSelectedValue = htTechniqueOptions.get("Valor Observado");

			// Selecting the button here is repeated by initParameters, which selects the same
			// button from IntObservedValue.
			if (objSelectedValue != null) {
				IntObservedValue = (Integer) objSelectedValue;
				if (IntObservedValue.intValue() == SELECTED_VALUE1) {
					rbValueObs1.setSelected(true);
				}
				else {
					rbValueObs2.setSelected(true);
				}
			}

			// Each stored option replaces its default only when its key is present. The casts
			// assume the types that jButton_OK_actionPerformed writes: Integer codes and counts,
			// and Double thresholds.
			if (htTechniqueOptions.containsKey("Termino Constante")) {
				IntConstantTerm = (Integer) htTechniqueOptions.get(
						"Termino Constante");
			}

			if (htTechniqueOptions.containsKey("Modelo Seleccionado")) {
				IntSelectedModel = (Integer) htTechniqueOptions.get(
						"Modelo Seleccionado");
			}

			if (htTechniqueOptions.containsKey("Punto Corte")) {
				DblCutPoint = (Double) htTechniqueOptions.get("Punto Corte");
			}

			if (htTechniqueOptions.containsKey("p-para-entrar")) {
				DblpToInput = (Double) htTechniqueOptions.get("p-para-entrar");
			}

			if (htTechniqueOptions.containsKey("p-para-salir")) {
				DblpToOutput = (Double) htTechniqueOptions.get("p-para-salir");
			}

			if (htTechniqueOptions.containsKey("Alpha")) {
				DblAlpha = (Double) htTechniqueOptions.get("Alpha");
			}

			if (htTechniqueOptions.containsKey("Numero Maximo Iteraciones")) {
				IntNumMaxIterations = (Integer) htTechniqueOptions.get(
						"Numero Maximo Iteraciones");
			}

			if (htTechniqueOptions.containsKey("Mostrar Todas Iteraciones")) {
				IntListAllIterations = (Integer) htTechniqueOptions.get(
						"Mostrar Todas Iteraciones");
			}
		}

		// Runs even when the panel is null, in which case the widgets show the defaults set above.
		initParameters();
	}

	/**
	 * Overwrites the placeholder texts from jbInit with localized strings, then pushes the working
	 * values into the widgets. It unboxes every working field, so it must run after
	 * setTechniqueOutputJPanel has filled them.
	 */
	private void initParameters() {

		//Aqui van las cadenas de idioma
		this.setTitle(LanguageSpecificManager.getLiteral("dialogtitleoptions"));
		jButton_OK.setText(LanguageSpecificManager.getLiteral("accept"));
		jButton_CANCEL.setText(LanguageSpecificManager.getLiteral("cancel"));
		lblOcurrenceCode.setText(LanguageSpecificManager.getLiteral(
				"dialogCode"));
		lblCutPoint.setText(LanguageSpecificManager.getLiteral(
				"dialogCutPoint"));
		lblAlpha.setText(LanguageSpecificManager.getLiteral("dialogAlpha"));
		cbIncludeConstantTerm.setText(LanguageSpecificManager.getLiteral(
				"dialogincludeconstantterm"));
		lblSelectedModel.setText(LanguageSpecificManager.getLiteral(
				"dialogselectofvariables"));
		rbAllVariables.setText(LanguageSpecificManager.getLiteral(
				"dialogallvariables"));
		rbSelectedBackward.setText(LanguageSpecificManager.getLiteral(
				"dialogselectbackward"));
		rbSelectedForward.setText(LanguageSpecificManager.getLiteral(
				"dialogselectforward"));
		lblNumMaxIterations.setText(LanguageSpecificManager.getLiteral(
				"dialognummaxiterations"));
		lblpToInput.setText(LanguageSpecificManager.getLiteral("dialogptoinput"));
		lblpToOutput.setText(LanguageSpecificManager.getLiteral(
				"dialogptooutput"));
		cbListAllIterations.setText(LanguageSpecificManager.getLiteral(
				"dialoglistalliterations"));

		int intObservedValue = IntObservedValue.intValue();
		int intIncludeConstantTerm = IntConstantTerm.intValue();
		int intSelectedModel = IntSelectedModel.intValue();

		txtCutPoint.setText(DblCutPoint.toString());
		int intListAllIterations = IntListAllIterations.intValue();

		txtNumMaxIterations.setText(IntNumMaxIterations.toString());
		txtpToInput.setText(DblpToInput.toString());
		txtpToOutput.setText(DblpToOutput.toString());
		txtAlpha.setText(DblAlpha.toString());

		// Any code other than SELECTED_VALUE1 selects the second outcome button.
		if (intObservedValue == SELECTED_VALUE1) {
			rbValueObs1.setSelected(true);
		}
		else {
			rbValueObs2.setSelected(true);
		}

		if (intIncludeConstantTerm == SELECTED) {
			cbIncludeConstantTerm.setSelected(true);
		}
		else {
			cbIncludeConstantTerm.setSelected(false);
		}

		// A model code of 0 selects all variables and 1 selects forward. Any other value, not only
		// 2, falls through to backward.
		if (intSelectedModel == SELECT_COMPLETE_MODEL) {
			rbAllVariables.setSelected(true);
		}
		else if (intSelectedModel == SELECT_FORWARD_MODEL) {
			rbSelectedForward.setSelected(true);
		}
		else {
			rbSelectedBackward.setSelected(true);
		}

		if (intListAllIterations == SELECTED) {
			cbListAllIterations.setSelected(true);
		}
		else {
			cbListAllIterations.setSelected(false);
		}
	}

	/**
	 *
	 * @throws Exception
	 */
	void jbInit() throws Exception {
		// Local label showing "%" next to the alpha field, because alpha is entered as a
		// percentage (accepted range 0 to 100).
		JLabel lblSigned = new JLabel();

		cbIncludeConstantTerm.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		cbIncludeConstantTerm.setText("cbIncludeConstantTerm");
		rbSelectedForward.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		rbSelectedForward.setText("rbSelectedForward");
		// Both outcome buttons forward to handlers whose bodies are empty. The actual choice is
		// read from isSelected when OK is pressed.
		rbValueObs1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				rbValueObs1_actionPerformed(e);
			}
		});
		rbValueObs1.setSelected(true);
		rbValueObs1.setText("rbValueObs1");
		rbValueObs1.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		rbValueObs2.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				rbValueObs2_actionPerformed(e);
			}
		});
		rbValueObs2.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		rbValueObs2.setText("rbValueObs2");
		rbSelectedBackward.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		rbSelectedBackward.setText("rbSelectedBackward");
		rbAllVariables.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		rbAllVariables.setText("rbAllVariables");
		lblCutPoint.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		lblCutPoint.setForeground(new Color(130, 120, 160));
		lblCutPoint.setText("lblCutPoint");
		lblSelectedModel.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		lblSelectedModel.setForeground(new Color(130, 120, 160));
		lblSelectedModel.setText("lblSelectedModel");
		lblOcurrenceCode.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		lblOcurrenceCode.setForeground(new Color(130, 120, 160));
		lblOcurrenceCode.setText("lblOcurrenceCode");
		// Fixed 381 by 441 content area with absolute positions. setResizable(false) below keeps
		// it at that size.
		xYLayout1.setHeight(441);
		xYLayout1.setWidth(381);
		this.getContentPane().setLayout(xYLayout1);
		jButton_OK.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		jButton_OK.setBorder(BorderFactory.createEtchedBorder());
		jButton_OK.setSelected(true);
		jButton_OK.setText("jButton_OK");
		jButton_OK.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton_OK_actionPerformed(e);
			}
		});
		jButton_CANCEL.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		jButton_CANCEL.setBorder(BorderFactory.createEtchedBorder());
		jButton_CANCEL.setNextFocusableComponent(jButton_CANCEL);
		jButton_CANCEL.setText("jButton_CANCEL");
		jButton_CANCEL.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton_CANCEL_actionPerformed(e);
			}
		});
		// Forces modality regardless of the constructor's modal argument.
		this.setModal(true);
		this.setResizable(false);
		lblNumMaxIterations.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		lblNumMaxIterations.setForeground(new Color(130, 120, 160));
		lblNumMaxIterations.setText("lblNumMaxIterations");
		txtNumMaxIterations.setText("txtNumMaxIterations");
		txtCutPoint.setText("txtCutPoint");
		lblpToInput.setText("lblpToInput");
		lblpToInput.setForeground(new Color(130, 120, 160));
		lblpToInput.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		lblpToOutput.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		lblpToOutput.setForeground(new Color(130, 120, 160));
		lblpToOutput.setText("lblpToOutput");
		txtpToInput.setText("txtpToInput");
		txtpToOutput.setText("txtpToOutput");
		txtAlpha.setText("txtAlpha");
		lblAlpha.setText("lblAlpha");
		lblAlpha.setForeground(new Color(130, 120, 160));
		lblAlpha.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		lblSigned.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		lblSigned.setForeground(new Color(130, 120, 160));
		lblSigned.setText("%");
		cbListAllIterations.setText("cbListAllIterations");
		cbListAllIterations.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		// Places each widget once here. Most widgets are then added again further down with new
		// coordinates, and adding a component to a container first removes it from its current
		// parent, so the later constraints decide the final position.
		this.getContentPane().add(lblOcurrenceCode, new XYConstraints(22, 30, 141, 25));
		this.getContentPane().add(rbValueObs1, new XYConstraints(22, 62, 158, -1));
		this.getContentPane().add(rbValueObs2, new XYConstraints(22, 94, 158, -1));
		this.getContentPane().add(cbIncludeConstantTerm,
								  new XYConstraints(22, 126, 181, -1));
		this.getContentPane().add(lblSelectedModel, new XYConstraints(22, 158, 177, 25));
		this.getContentPane().add(rbAllVariables, new XYConstraints(22, 190, 158, -1));
		this.getContentPane().add(rbSelectedForward,
								  new XYConstraints(22, 222, 218, -1));
		this.getContentPane().add(rbSelectedBackward,
								  new XYConstraints(22, 254, 172, -1));
		this.getContentPane().add(lblCutPoint, new XYConstraints(22, 286, 177, 25));
		this.getContentPane().add(txtCutPoint, new XYConstraints(22, 318, 117, -1));
		this.getContentPane().add(jButton_OK, new XYConstraints(40, 350, 95, 25));
		this.getContentPane().add(jButton_CANCEL,
								  new XYConstraints(152, 350, 95, 25));
		// The groups make the two outcome buttons, and the three model buttons, mutually
		// exclusive.
		btnGroupCode.add(rbValueObs2);
		btnGroupCode.add(rbValueObs1);
		this.getContentPane().add(jButton_CANCEL,
								  new XYConstraints(260, 70, 95, 25));
		this.getContentPane().add(jButton_OK, new XYConstraints(260, 27, 95, 25));
		btnGroupModel.add(rbAllVariables);
		btnGroupModel.add(rbSelectedForward);
		btnGroupModel.add(rbSelectedBackward);
		this.getContentPane().add(cbIncludeConstantTerm,
								  new XYConstraints(29, 21, 218, 28));
		this.getContentPane().add(lblOcurrenceCode, new XYConstraints(29, 50, 165, 25));
		this.getContentPane().add(rbValueObs2, new XYConstraints(29, 94, 187, -1));
		this.getContentPane().add(rbValueObs1, new XYConstraints(29, 71, 182, -1));
		this.getContentPane().add(rbSelectedBackward,
								  new XYConstraints(29, 193, 168, -1));
		this.getContentPane().add(lblSelectedModel,
								  new XYConstraints(29, 123, 175, 25));
		this.getContentPane().add(rbAllVariables, new XYConstraints(29, 147, 173, -1));
		this.getContentPane().add(rbSelectedForward,
								  new XYConstraints(29, 169, 179, -1));
		// The alpha, iteration and p-value widgets are added only in this second block.
		this.getContentPane().add(lblAlpha, new XYConstraints(30, 337, 141, 25));
		this.getContentPane().add(txtAlpha, new XYConstraints(29, 362, 122, -1));
		this.getContentPane().add(lblSigned, new XYConstraints(160, 362, 141, 25));
		this.getContentPane().add(cbListAllIterations,
								  new XYConstraints(29, 400, 238, -1));
		this.getContentPane().add(lblNumMaxIterations,
								  new XYConstraints(225, 228, -1, -1));
		this.getContentPane().add(txtNumMaxIterations,
								  new XYConstraints(225, 251, 123, -1));
		this.getContentPane().add(lblpToOutput, new XYConstraints(225, 281, 95, 25));
		this.getContentPane().add(txtCutPoint, new XYConstraints(29, 251, 122, -1));
		this.getContentPane().add(lblpToInput, new XYConstraints(29, 281, 95, 25));
		this.getContentPane().add(lblCutPoint, new XYConstraints(29, 224, 95, 25));
		this.getContentPane().add(txtpToOutput,
								  new XYConstraints(225, 306, 122, -1));
		this.getContentPane().add(txtpToInput, new XYConstraints(29, 306, 122, -1));
	}

	/**
	 *
	 * @param e ActionEvent
	 */
	void jButton_OK_actionPerformed(ActionEvent e) {
		// Builds a fresh table, so the panel ends up with exactly the keys written here, and
		// stored keys not listed below are dropped.
		String strCutPoint = txtCutPoint.getText();
		String strAlpha = txtAlpha.getText();
		String strpToInput = txtpToInput.getText();
		String strpToOutput = txtpToOutput.getText();
		String strNumMaxIterations = txtNumMaxIterations.getText();
		Hashtable htOptions = new Hashtable();
		Object objElement = null;
		CommonUtilities cuElement = new CommonUtilities();

		// Records which of the two distinct response values is treated as the observed outcome: 0
		// for the first button, 1 for the second.
		if (rbValueObs1.isSelected()) {
			htOptions.put("Valor Observado", new Integer(SELECTED_VALUE1));
		}
		else {
			htOptions.put("Valor Observado", new Integer(SELECTED_VALUE2));
		}

		if (cbIncludeConstantTerm.isSelected()) {
			htOptions.put("Termino Constante", new Integer(SELECTED));
		}
		else {
			htOptions.put("Termino Constante", new Integer(NO_SELECTED));
		}

		if (cbListAllIterations.isSelected()) {
			htOptions.put("Mostrar Todas Iteraciones", new Integer(SELECTED));
		}
		else {
			htOptions.put("Mostrar Todas Iteraciones", new Integer(NO_SELECTED));
		}

		// When no model button is selected, "Modelo Seleccionado" is left out of the table.
		if (rbAllVariables.isSelected()) {
			htOptions.put("Modelo Seleccionado", new Integer(SELECT_COMPLETE_MODEL));
		}
		else if (rbSelectedForward.isSelected()) {
			htOptions.put("Modelo Seleccionado", new Integer(SELECT_FORWARD_MODEL));
		}
		else if (rbSelectedBackward.isSelected()) {
			htOptions.put("Modelo Seleccionado", new Integer(SELECT_BACKWARD_MODEL));
		}

		// The cut point is only parsed, not range-checked. When dataToDouble returns null, the
		// value loaded when the dialog opened is kept.
		objElement = cuElement.dataToDouble(strCutPoint);
		if (objElement != null) {
			htOptions.put("Punto Corte", objElement);
		}
		else {
			htOptions.put("Punto Corte", DblCutPoint);
		}

		// Alpha must lie in 0 to 100 inclusive. For example, 5 is stored as typed, while 150 or
		// unparseable text stores the previous DblAlpha.
		objElement = cuElement.dataToDouble(strAlpha);
		if (objElement != null) {
			double dblAlpha = ( (Double) objElement).doubleValue();
			if (dblAlpha >= 0 && dblAlpha <= 100) {
				htOptions.put("Alpha", objElement);
			}
			else {
				htOptions.put("Alpha", DblAlpha);
			}
		}
		else {
			htOptions.put("Alpha", DblAlpha);
		}

		// When dataToDouble returns null, the previous "p-para-entrar" value is kept.
		objElement = cuElement.dataToDouble(strpToInput);
		if (objElement != null) {
			double dblpToInput = ( (Double) objElement).doubleValue();
			// The p-values are probabilities, so only 0 to 1 is accepted. For example, 50 keeps
			// the previous value.
			if (dblpToInput >= 0 && dblpToInput <= 1) {
				htOptions.put("p-para-entrar", objElement);
			}
			else {
				htOptions.put("p-para-entrar", DblpToInput);
			}
		}
		else {
			htOptions.put("p-para-entrar", DblpToInput);
		}

		// Uses the same 0 to 1 rule as the entry p-value. For example, 0.05 is stored, while 1.5
		// keeps DblpToOutput.
		objElement = cuElement.dataToDouble(strpToOutput);
		if (objElement != null) {
			double dblpToOutput = ( (Double) objElement).doubleValue();
			if (dblpToOutput >= 0 && dblpToOutput <= 1) {
				htOptions.put("p-para-salir", objElement);
			}
			else {
				htOptions.put("p-para-salir", DblpToOutput);
			}
		}
		else {
			htOptions.put("p-para-salir", DblpToOutput);
		}

		// The text is parsed as a double and truncated toward zero, then must be from 1 to 500.
		// For example, "12.7" stores 12, while "0.9" truncates to 0 and keeps IntNumMaxIterations.
		objElement = cuElement.dataToDouble(strNumMaxIterations);
		if (objElement != null) {
			int intValor = ( (Double) objElement).intValue();
			if (intValor > 0 && intValor <= 500) {
				htOptions.put("Numero Maximo Iteraciones",
							  new Integer(intValor));
			}
			else {
				htOptions.put("Numero Maximo Iteraciones",
							  IntNumMaxIterations);
			}
		}
		else {
			htOptions.put("Numero Maximo Iteraciones", IntNumMaxIterations);
		}

		// Hands the table to the panel before closing. This requires setTechniqueOutputJPanel to
		// have been called with a non-null panel.
		tojpTechniquePanel.setTechniqueOptions(htOptions);
		this.dispose();
	}

	/**
	 *
	 * @param e ActionEvent
	 */
	void jButton_CANCEL_actionPerformed(ActionEvent e) {
		// Closes without writing anything, so the panel keeps its previous options.
		this.dispose();
	}

	/**
	 *
	 * @param e ActionEvent
	 */
	void rbValueObs2_actionPerformed(ActionEvent e) {

	}

	/**
	 *
	 * @param e ActionEvent
	 */
	void rbValueObs1_actionPerformed(ActionEvent e) {

	}
}
