/*
 * Modal dialog with a single procedure choice (Dunn, code 0) and a confidence-interval value for a
 * Kruskal-Wallis multiple comparison output panel. setTechniqueOutputJPanel must run before
 * display. It reads "Type Option" and "Nivel Confianza" from the panel's options table, defaulting
 * to Dunn and 95.0, then localizes captions and fills the controls. Accept parses the text field
 * and keeps the value only when it lies within 0..100, then replaces the panel's options with a
 * new table holding both keys. Cancel just disposes.
 */
package com.drarevio.ui.dialogs;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.drarevio.stat.CommonUtilities;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.TechniqueOutputJPanel;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.Hashtable;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * <p>
 * Title: Frame Dialogo Anova Kruskal Wallis MC
 * </p>
 */

public class DialogAnovaKruskalWallisMultipleComparison extends JDialog
		implements IOptionsDialog {
	/**
	 * The only procedure code; the loaded IntOption is compared against it to decide whether
	 * rbDunn starts selected.
	 */
	private final int Dunn = 0;

	/**
	 * Inclusive range for an accepted interval; a typed value outside it reverts to the loaded
	 * one.
	 */
	private final int MINORINTERVAL = 0;
	private final int MAJORINTERVAL = 100;

	/**
	 * Loaded settings and target panel; null until setTechniqueOutputJPanel assigns them.
	 */
	Integer IntOption = null;
	Double DblConfidenceInterval = null;
	TechniqueOutputJPanel tojpOutputPanel = null;

	XYLayout xYLayout1 = new XYLayout();

	JRadioButton rbDunn = new JRadioButton();
	JButton btnAccept = new JButton();
	JButton btnCancel = new JButton();
	ButtonGroup buttonGroup1 = new ButtonGroup();
	JLabel lblProcedure = new JLabel();
	JLabel lblConfidenceInterval = new JLabel();
	JTextField txtConfidenceInterval = new JTextField();

	/**
	 * Builds the components only; a setup exception is printed rather than thrown.
	 */
	public DialogAnovaKruskalWallisMultipleComparison() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Inicializador de parametros
	 * 
	 * @throws java.lang.Exception
	 */

	private void jbInit() throws Exception {
		// Placeholder captions set here are replaced in initParameters. The -1 width and height in
		// XYConstraints let XYLayout use the component's preferred size.
		this.lblProcedure.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
		this.lblProcedure.setForeground(new Color(130, 120, 160));
		this.lblProcedure.setText("lblProcedure");
		this.rbDunn.setActionCommand("rbDunn");
		this.rbDunn.setText("rbDunn");
		this.getContentPane().setLayout(this.xYLayout1);
		this.btnAccept.setText("btnAccept");
		this.btnAccept.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				btnAccept_actionPerformed(e);
			}
		});
		this.btnCancel.setToolTipText("");
		this.btnCancel.setText("btnCancel");
		this.btnCancel.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				btnCancel_actionPerformed(e);
			}
		});
		this.lblConfidenceInterval.setText("lblConfidenceInterval");
		this.lblConfidenceInterval.setForeground(new Color(130, 120, 160));
		this.lblConfidenceInterval.setToolTipText("");
		this.lblConfidenceInterval
				.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
		this.txtConfidenceInterval.setText("txtConfidenceInterval");
		this.xYLayout1.setWidth(238);
		this.xYLayout1.setHeight(170);
		this.setModal(true);
		this.buttonGroup1.add(this.rbDunn);
		this.getContentPane().add(this.rbDunn, new XYConstraints(29, 31, -1, -1));
		this.getContentPane().add(this.lblProcedure,
				new XYConstraints(22, 7, 174, 24));
		this.getContentPane().add(this.btnCancel,
				new XYConstraints(128, 126, -1, -1));
		this.getContentPane().add(this.lblConfidenceInterval,
				new XYConstraints(21, 56, 174, 24));
		this.getContentPane().add(this.txtConfidenceInterval,
				new XYConstraints(32, 84, 140, 27));
		this.getContentPane().add(this.btnAccept,
				new XYConstraints(19, 126, -1, -1));
	}

	/**
	 * Uses the keys "Type Option" and "Nivel Confianza", which differ from the ANOVA mean dialog's
	 * keys. An absent key keeps its default; a present value of the wrong type throws
	 * ClassCastException on the cast.
	 */
	@Override
	public void setTechniqueOutputJPanel(TechniqueOutputJPanel i_tojpOutputPanel) {
		this.IntOption = new Integer(Dunn);
		this.DblConfidenceInterval = new Double(95.0);
		this.tojpOutputPanel = i_tojpOutputPanel;
		Hashtable htTechniqueOptions = this.tojpOutputPanel
				.getTechniqueOptions();
		if (htTechniqueOptions.containsKey("Type Option"))
			this.IntOption = (Integer) htTechniqueOptions.get("Type Option");
		if (htTechniqueOptions.containsKey("Nivel Confianza"))
			this.DblConfidenceInterval = (Double) htTechniqueOptions
					.get("Nivel Confianza");
		this.initParameters();
	}

	/**
	 * Localizes the captions, with the Dunn button using the literal key "Dunn", and shows the
	 * loaded interval as text. A stored code other than 0 leaves the single button unselected.
	 */
	private void initParameters() {
		this
				.setTitle(LanguageSpecificManager
						.getLiteral("dialogtitleoptions"));
		this.btnAccept.setText(LanguageSpecificManager
				.getLiteral("accept"));
		this.btnCancel.setText(LanguageSpecificManager
				.getLiteral("cancel"));
		this.lblProcedure.setText(LanguageSpecificManager
				.getLiteral("dialogprocedure"));
		this.rbDunn.setText(LanguageSpecificManager
				.getLiteral("Dunn"));
		this.lblConfidenceInterval
				.setText(LanguageSpecificManager
						.getLiteral("dialogconfidenceinterval"));
		int intOption = this.IntOption.intValue();
		String strConfidenceInterval = this.DblConfidenceInterval.toString();
		this.txtConfidenceInterval.setText(strConfidenceInterval);
		if (intOption == Dunn)
			this.rbDunn.setSelected(true);

	}

	/**
	 * The code written out is always Dunn, whether or not the button is selected. The interval is
	 * parsed from the field: "99.5" stores 99.5, while unparseable text or a value such as 120
	 * stores the previously loaded DblConfidenceInterval instead.
	 */
	void btnAccept_actionPerformed(ActionEvent e) {
		int intOption = Dunn;
		double dblConfidenceInterval = 95;
		Object objElement = null;
		CommonUtilities cuElement = new CommonUtilities();
		if (this.rbDunn.isSelected())
			intOption = Dunn;
		objElement = cuElement.dataToDouble(this.txtConfidenceInterval
				.getText());
		Hashtable htOptions = new Hashtable();

		if (objElement != null) {
			dblConfidenceInterval = ((Double) objElement).doubleValue();
			if (dblConfidenceInterval >= MINORINTERVAL
					&& dblConfidenceInterval <= MAJORINTERVAL)
				htOptions.put("Nivel Confianza", new Double(
						dblConfidenceInterval));
			else
				htOptions.put("Nivel Confianza", this.DblConfidenceInterval);
		} else
			htOptions.put("Nivel Confianza", this.DblConfidenceInterval);
		htOptions.put("Type Option", new Integer(intOption));
		// The new table replaces the panel's options, so any other keys the panel held are
		// dropped; Cancel skips this and leaves them intact.
		this.tojpOutputPanel.setTechniqueOptions(htOptions);
		this.cancel();
	}
	/**
	 * Shared closing path for Accept and Cancel.
	 */
	void cancel() {
		this.dispose();
	}
	void btnCancel_actionPerformed(ActionEvent e) {
		this.cancel();
	}
}
