/*
 * Collects regression options (which of two censoring codes applies, whether the model uses all
 * variables or forward or backward selection, an alpha percentage, an iteration limit, two p
 * thresholds and whether every iteration is listed) and writes them back to a
 * TechniqueOutputJPanel as a Hashtable keyed by fixed Spanish strings. The constructor only builds
 * the layout through jbInit, with placeholder texts. setTechniqueOutputJPanel must be called next:
 * it loads defaults, lets options already stored on the panel override them, and has
 * initParameters put localized texts and the loaded values into the controls. The OK handler reads
 * the controls back, falls back to the loaded values for rejected numbers, replaces the panel's
 * options and disposes the dialog, while Cancel disposes without writing.
 */
package com.drarevio.ui.dialogs;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.drarevio.stat.CommonUtilities;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.TechniqueOutputJPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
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
 *
 *         This dialog allows the user to set the options of the Cox
 *         Regression, Censured Variables and model
 */
public class DialogCoxRegressionModel extends JDialog implements IOptionsDialog {
	/** Some tags */
	private final int NO_SELECTED = 0;
	/**
	 * Codes stored under "Mostrar Todas Iteraciones": 1 for a ticked checkbox and 0 otherwise; on
	 * load only 1 ticks it.
	 */
	private final int SELECTED = 1;
	/**
	 * Codes stored under "Valor Censurado": 0 for the first censoring radio button and 1 for the
	 * second; on load any value other than 0 selects the second.
	 */
	private final int SELECTED_VALUE0 = 0;
	private final int SELECTED_VALUE1 = 1;

	/** Different types of Models */
	private final int SELECT_COMPLETE_MODEL = 0;
	/**
	 * Codes stored under "Modelo Seleccionado": 0 for all variables, 1 for forward and 2 for
	 * backward; on load any value other than 0 or 1 selects backward.
	 */
	private final int SELECT_FORWARD_MODEL = 1;
	private final int SELECT_BACKWARD_MODEL = 2;

	/** p Value by default 5% */
	private final double SELECTED_ALPHA = 5;

	/** Maximum iterations by default 20 */
	private final int SELECTED_MAX_ITERATIONS = 20;

	/** Se anaden para tratar tecnica mediante opciones */
	Integer IntSelectedModel = null;
	/**
	 * Values loaded in setTechniqueOutputJPanel; they fill the controls and are also the fallbacks
	 * the OK handler writes when a typed number is rejected.
	 */
	Integer IntCensuredValue = null;
	double dblAlphaSelected = 0;
	int intMaxIterationsSelected = 0;
	Double DblpToInput = null;
	Double DblpToOutput = null;
	Integer IntListAllIterations = null;

	/**
	 * Absolute-position layout, so every control gets an explicit x, y, width and height in
	 * jbInit.
	 */
	XYLayout xYLayout1 = new XYLayout();
	ButtonGroup btnGroupCode = new ButtonGroup();
	ButtonGroup btnGroupModel = new ButtonGroup();
	FrameGenericoCodigo padre;
	private JButton jButton_CANCEL = new JButton();
	private JTextField tbAlpha = new JTextField();
	private JRadioButton rbValueCens = new JRadioButton();
	private JButton jButton_OK = new JButton();
	private JLabel lblSelectedModel = new JLabel();
	private JRadioButton rbSelectedBackward = new JRadioButton();
	private JRadioButton rbAllVariables = new JRadioButton();
	private JTextField tbMaxIterations = new JTextField();
	private JLabel lblCensuredVariable = new JLabel();
	private JLabel lblMaxIterations = new JLabel();
	private JRadioButton rbSelectedForward = new JRadioButton();
	private JRadioButton rbValueExact = new JRadioButton();

	/** Se anade para tratar opciones generalizadamente */
	private TechniqueOutputJPanel tojpTechniquePanel = null;
	private BorderLayout borderLayout = new BorderLayout();
	JTextField txtpToOutput = new JTextField();
	JTextField txtpToInput = new JTextField();
	JLabel lblpToInput = new JLabel();
	JLabel lblpToOutput = new JLabel();
	JCheckBox cbListAllIterations = new JCheckBox();
	private JLabel lbPercent = new JLabel();
	private JLabel lblAlpha = new JLabel();

	/**
	 * Builds the controls with placeholder texts only; the dialog has no panel or values until
	 * setTechniqueOutputJPanel runs. A failure in jbInit is printed and leaves a partly built
	 * dialog.
	 */
	public DialogCoxRegressionModel() {
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Resets every value to its default (censoring code 0, all variables, alpha 5, 20 iterations,
	 * both p thresholds 0.10, list iterations on) before reading the panel, so options accepted
	 * earlier reappear when the dialog is opened again.
	 */
	public void setTechniqueOutputJPanel(TechniqueOutputJPanel tojpOutputPanel) {
		Hashtable htTechniqueOptions = null;

		IntCensuredValue = new Integer(SELECTED_VALUE0);
		IntSelectedModel = new Integer(SELECT_COMPLETE_MODEL);
		dblAlphaSelected = SELECTED_ALPHA;
		intMaxIterationsSelected = SELECTED_MAX_ITERATIONS;
		DblpToInput = new Double(0.10);
		DblpToOutput = new Double(0.10);
		IntListAllIterations = new Integer(SELECTED);

		setModal(true);
		setResizable(false);
		tojpTechniquePanel = tojpOutputPanel;

		// Si se han definido opciones previamente, hay que
		// recuperarlas para mostrarlas en el dialogo
		if (tojpTechniquePanel != null) {
			// Each key is read only if present, so a panel that has never been accepted keeps the
			// defaults; keys and value types (Double for the p thresholds and alpha, Integer
			// otherwise) match what the OK handler writes.
			htTechniqueOptions = tojpOutputPanel.getTechniqueOptions();
			if (htTechniqueOptions.containsKey("p-para-entrar")) {
				DblpToInput = (Double) htTechniqueOptions.get(
						"p-para-entrar");
			}
			if (htTechniqueOptions.containsKey("p-para-salir")) {
				DblpToOutput = (Double) htTechniqueOptions.get(
						"p-para-salir");
			}
			if (htTechniqueOptions.containsKey("Mostrar Todas Iteraciones")) {
				IntListAllIterations = (Integer) htTechniqueOptions.get(
							"Mostrar Todas Iteraciones");
			}
			if (htTechniqueOptions.containsKey("Valor Censurado")) {
				IntCensuredValue = (Integer) htTechniqueOptions.get(
							"Valor Censurado");
			}
			if (htTechniqueOptions.containsKey("Modelo Seleccionado")) {
				IntSelectedModel = (Integer) htTechniqueOptions.get(
							"Modelo Seleccionado");
			}
			if (htTechniqueOptions.containsKey("Nivel Confianza")) {
				dblAlphaSelected = (Double) htTechniqueOptions.get(
							"Nivel Confianza");
			}
			if (htTechniqueOptions.containsKey("Numero Maximo Iteraciones")) {
				intMaxIterationsSelected = (Integer) htTechniqueOptions.get(
							"Numero Maximo Iteraciones");
			}
		}
		// Runs last so the controls show the merged values; it also reads the censoring labels
		// from the panel's technique input.
		initParameters();
	}

	private void initParameters() {

		setTitle(LanguageSpecificManager.getLiteral("dialogtitleoptions"));

		/* OK or cancel buttons */
		jButton_OK.setText(LanguageSpecificManager.getLiteral("accept"));
		jButton_CANCEL.setText(LanguageSpecificManager.getLiteral("cancel"));

		lblCensuredVariable.setText(LanguageSpecificManager.getLiteral(
				"dialogCensuredVariable"));

		/* Obtain censured value (o or 1 or exact value to be accepted 0) */
		String strFirstCensuredElement = null;
		// The strings the technique input supplies for the first and second elements become the
		// two radio button labels.
		strFirstCensuredElement = (String) tojpTechniquePanel.getTechniqueInput().
				getOptionValue("First Element Censured Variable");

		// The censured value choice is disabled when the first element
		// is the "otro" marker
		if (strFirstCensuredElement.compareToIgnoreCase("otro") == 0) {
			rbValueCens.setEnabled(false);
			rbValueExact.setEnabled(false);
		} else {
			rbValueCens.setEnabled(true);
			rbValueExact.setEnabled(true);
		}

		String strSecondCensuredElement = null;
		strSecondCensuredElement = (String) tojpTechniquePanel.getTechniqueInput().
				getOptionValue("Second Element Censured Variable");

		rbValueCens.setText(strFirstCensuredElement);
		rbValueExact.setText(strSecondCensuredElement);

		lblSelectedModel.setText(LanguageSpecificManager.getLiteral(
				"dialogselectofvariables"));
		rbAllVariables.setText(LanguageSpecificManager.getLiteral(
				"dialogallvariables"));
		rbSelectedBackward.setText(LanguageSpecificManager.getLiteral(
				"dialogselectbackward"));
		rbSelectedForward.setText(LanguageSpecificManager.getLiteral(
				"dialogselectforward"));

		lblAlpha.setText(LanguageSpecificManager.getLiteral("dialogalpha"));
		// Alpha is a percentage shown beside the % label; the default 5 appears as 5.0.
		tbAlpha.setText((new Double(dblAlphaSelected)).toString());

		lblMaxIterations.setText(LanguageSpecificManager.getLiteral(
				"dialognummaxiterations"));
		tbMaxIterations.setText((new Integer(intMaxIterationsSelected)).toString());

		lblpToInput.setText(LanguageSpecificManager.getLiteral("dialogptoinput"));
		lblpToOutput.setText(LanguageSpecificManager.getLiteral("dialogptooutput"));

		cbListAllIterations.setText(LanguageSpecificManager.getLiteral(
				"dialoglistalliterations"));

		/** Censured value */
		int intCensuredValue = IntCensuredValue.intValue();
		int intSelectedModel = IntSelectedModel.intValue();

		if (intCensuredValue == SELECTED_VALUE0) {
			rbValueCens.setSelected(true);
		} else {
			rbValueExact.setSelected(true);
		}

		/** Model */
		if (intSelectedModel == SELECT_COMPLETE_MODEL) {
			rbAllVariables.setSelected(true);
		} else if (intSelectedModel == SELECT_FORWARD_MODEL) {
			rbSelectedForward.setSelected(true);
		} else {
			rbSelectedBackward.setSelected(true);
		}

		/** List all iterations */
		int intListAllIterations = IntListAllIterations.intValue();
		if (intListAllIterations == SELECTED) {
			cbListAllIterations.setSelected(true);
		} else {
			cbListAllIterations.setSelected(false);
		}

		// Double.toString shows the default 0.10 as 0.1.
		txtpToInput.setText(DblpToInput.toString());
		txtpToOutput.setText(DblpToOutput.toString());
	}

	/**
	 * Fixes a 357 by 380 content area and places the controls in two columns, at x 29 and x 209,
	 * with OK and Cancel on the right. Every text set here is a placeholder that initParameters
	 * overwrites, and the two button groups make the censoring choice and the model choice
	 * mutually exclusive.
	 */
	void jbInit() throws Exception {
		xYLayout1.setHeight(380);
		xYLayout1.setWidth(357);
		this.getContentPane().setLayout(xYLayout1);
		this.setModal(true);
		this.setResizable(false);

		jButton_CANCEL.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton_CANCEL_actionPerformed(e);
			}
		});

		jButton_CANCEL.setText("jButton_CANCEL");
		jButton_CANCEL.setNextFocusableComponent(jButton_CANCEL);
		jButton_CANCEL.setBorder(BorderFactory.createEtchedBorder());
		jButton_CANCEL.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
		jButton_CANCEL.setText("jButton_CANCEL");
		// These initial selections leave one radio button selected in each group before
		// initParameters applies the loaded values.
		rbValueCens.setSelected(true);
		rbValueCens.setText("rbValueCens");
		jButton_OK.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton_OK_actionPerformed(e);
			}
		});

		jButton_OK.setText("jButton_OK");
		jButton_OK.setSelected(true);
		jButton_OK.setNextFocusableComponent(jButton_CANCEL);
		jButton_OK.setBorder(BorderFactory.createEtchedBorder());
		jButton_OK.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
		jButton_OK.setText("jButton_OK");
		rbAllVariables.setSelected(true);
		rbAllVariables.setText("rbAllVariables");
		lblCensuredVariable.setText("lblCensuredVariable");
		lblSelectedModel.setText("lblSelectedModel");
		rbValueExact.setText("rbValueExact");
		rbSelectedBackward.setText("rbSelectedBackward");
		rbSelectedForward.setText("rbSelectedForward");
		tbMaxIterations.setText("tbMaxIterations");
		tbAlpha.setText("tbAlpha");
		lblMaxIterations.setText("lblMaxIterations");
		txtpToOutput.setText("txtpToOutput");
		txtpToInput.setText("txtpToInput");
		lblpToInput.setText("lblpToInput");
		lblpToOutput.setText("lblpToOutput");
		cbListAllIterations.setText("cbListAllIterations");
		lbPercent.setText("%");
		lblAlpha.setForeground(new Color(130, 120, 160));
		lblAlpha.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
		btnGroupCode.add(rbValueCens);
		btnGroupCode.add(rbValueExact);
		btnGroupModel.add(rbAllVariables);
		btnGroupModel.add(rbSelectedForward);
		btnGroupModel.add(rbSelectedBackward);
		getContentPane().add(rbAllVariables, new XYConstraints(29, 121, 213, 24));
		getContentPane().add(lblCensuredVariable,
							 new XYConstraints(29, 15, 307, 24));
		getContentPane().add(rbValueExact, new XYConstraints(29, 63, 205, -1));
		getContentPane().add(rbValueCens, new XYConstraints(29, 40, 202, -1));
		getContentPane().add(lblSelectedModel,
							 new XYConstraints(29, 95, 220, 26));
		getContentPane().add(lblpToInput, new XYConstraints(29, 251, 95, 25));
		getContentPane().add(txtpToInput, new XYConstraints(29, 276, 122, -1));
		getContentPane().add(tbAlpha, new XYConstraints(29, 221, 121, -1));
		getContentPane().add(cbListAllIterations,
							 new XYConstraints(29, 328, 238, -1));
		getContentPane().add(jButton_CANCEL, new XYConstraints(250, 86, 95, 25));
		getContentPane().add(jButton_OK, new XYConstraints(250, 43, 95, 25));
		getContentPane().add(lblMaxIterations,
							 new XYConstraints(209, 193, 131, 26));
		getContentPane().add(tbMaxIterations, new XYConstraints(209, 221, 121, -1));
		getContentPane().add(txtpToOutput, new XYConstraints(209, 276, 122, -1));
		getContentPane().add(lblpToOutput, new XYConstraints(209, 251, 95, 25));
		getContentPane().add(rbSelectedBackward,
							 new XYConstraints(29, 168, 212, -1));
		getContentPane().add(rbSelectedForward,
							 new XYConstraints(29, 143, 218, -1));
		getContentPane().add(lbPercent, new XYConstraints(153, 221, 16, 21));
		getContentPane().add(lblAlpha, new XYConstraints(29, 201, 151, 23));
	}

	/**
	 * Builds a fresh Hashtable and passes it whole to the panel, so the panel's earlier options
	 * are replaced rather than merged.
	 */
	void jButton_OK_actionPerformed(ActionEvent e) {
		String strConfidenceLevel = tbAlpha.getText();
		String strpToInput = txtpToInput.getText();
		String strpToOutput = txtpToOutput.getText();
		String strNumMaxIterations = tbMaxIterations.getText();
                Object objElement=null;

		CommonUtilities cuElement = new CommonUtilities();
		Hashtable htOptions = new Hashtable();

		// Radio state maps back to the code read on load: first button 0, second button 1.
		if (rbValueCens.isSelected()) {
			htOptions.put("Valor Censurado", new Integer(SELECTED_VALUE0));
		} else {
			htOptions.put("Valor Censurado", new Integer(SELECTED_VALUE1));
		}

		/** Model */
		if (rbAllVariables.isSelected()) {
			htOptions.put("Modelo Seleccionado",
						  new Integer(SELECT_COMPLETE_MODEL));
		} else if (rbSelectedForward.isSelected()) {
			htOptions.put("Modelo Seleccionado",
						  new Integer(SELECT_FORWARD_MODEL));
		} else if (rbSelectedBackward.isSelected()) {
			htOptions.put("Modelo Seleccionado",
						  new Integer(SELECT_BACKWARD_MODEL));
		}

                // A null result from dataToDouble, or any value outside 0 to 100, writes the
                // loaded alpha instead; with defaults loaded, typing 150 stores 5.0.
                objElement=cuElement.dataToDouble(strConfidenceLevel);
		if (objElement!=null) {
			double dblConfidenceLevel = ((Double) objElement).
				doubleValue();
			if ((dblConfidenceLevel >= 0) &&
				(dblConfidenceLevel <= 100)) {
				htOptions.put("Nivel Confianza", objElement);
			} else {
				htOptions.put("Nivel Confianza",
							  new Double(dblAlphaSelected));
			}
		} else {
			htOptions.put("Nivel Confianza", new Double(dblAlphaSelected));
		}

                // The iteration count is parsed as a double and truncated by intValue, so 12.9
                // stores 12 and 0.5 becomes 0; results at or below 0, above 500, or a null parse
                // keep the loaded count (20 by default).
                objElement=cuElement.dataToDouble(strNumMaxIterations);
		if (objElement!=null) {
			int intNumMaxIterations = ((Double)objElement).intValue();
			if ((intNumMaxIterations > 0) &&
				(intNumMaxIterations <= 500)) {
				htOptions.put("Numero Maximo Iteraciones",
							  new Integer(intNumMaxIterations));
			} else {
				htOptions.put("Numero Maximo Iteraciones",
							  new Integer(intMaxIterationsSelected));
			}
		} else {
			htOptions.put("Numero Maximo Iteraciones",
						  new Integer(intMaxIterationsSelected));
		}

                objElement=cuElement.dataToDouble(strpToInput);
		if (objElement!=null) {
			double dblpToInput = ((Double) objElement).
				doubleValue();
			// The p thresholds are probabilities, checked on the 0 to 1 range, and the default
			// 0.10 lies inside it. "0.05" is kept, while "5" or "-1" keeps the loaded value.
			if ((dblpToInput >= 0) &&
				(dblpToInput <= 1)) {
				htOptions.put("p-para-entrar", objElement);
			} else {
				htOptions.put("p-para-entrar", DblpToInput);
			}
		} else {
			htOptions.put("p-para-entrar", DblpToInput);
		}

                // The exit threshold follows the same rule as the entry threshold: it is accepted
                // only within 0 to 1, otherwise the loaded value is written.
                objElement=cuElement.dataToDouble(strpToOutput);
		if (objElement!=null) {
			double dblpToOutput = ((Double) objElement).
				doubleValue();
			if ((dblpToOutput >= 0) &&
				(dblpToOutput <= 1)) {
				htOptions.put("p-para-salir", objElement);
			} else {
				htOptions.put("p-para-salir", DblpToOutput);
			}
		} else {
			htOptions.put("p-para-salir", DblpToOutput);
		}

		// Stored as 1 or 0, the codes setTechniqueOutputJPanel compares against SELECTED on the
		// next load.
		if (cbListAllIterations.isSelected()) {
			htOptions.put("Mostrar Todas Iteraciones", new Integer(SELECTED));
		} else {
			htOptions.put("Mostrar Todas Iteraciones", new Integer(NO_SELECTED));
		}

		// The options are set before dispose; because the dialog is modal, the caller's setVisible
		// returns only after dispose.
		tojpTechniquePanel.setTechniqueOptions(htOptions);
		this.dispose();
	}

	/**
	 * Disposes without touching the panel, so its stored options stay as they were.
	 */
	void jButton_CANCEL_actionPerformed(ActionEvent e) {
		this.dispose();
	}
}
