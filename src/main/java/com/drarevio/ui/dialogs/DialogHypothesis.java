/*
 * A modal, localized options dialog for editing a null-hypothesis number and an alternative
 * hypothesis, stored as an integer code, for a TechniqueOutputJPanel. setTechniqueOutputJPanel
 * picks a default null value from the panel's technique name, lets any values in the panel's
 * option table override it, then calls initParameters. initParameters sets every text through
 * LanguageSpecificManager and selects the matching radio button. Accept converts the field with
 * CommonUtilities.dataToDouble, keeping the loaded value when that yields null, and writes a new
 * table back to the panel. setTechniqueOutputJPanel must run before the dialog is shown, because
 * jbInit only sets placeholder texts.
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

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class DialogHypothesis
	extends JDialog implements IOptionsDialog {

	/**
	* Alternative Hypothesis Options
	*/
	private final int NO_EQUAL = 0;
	/**
	 * These values are the Integer codes stored under "Alternative Hypothesis". Any other code
	 * selects no button in initParameters.
	 */
	private final int LESS = 1;
	private final int GREATER = 2;

	/**
	 * Null Hypothesis
	 */
	Double DblNullHypothesis;

	/**
	 * Alternative Hypothesis
	 */
	Integer IntAlternativeHypothesis;

	/**
	 * Stays null until setTechniqueOutputJPanel is called. Accept writes the options through this
	 * reference.
	 */
	TechniqueOutputJPanel tojpOutputPanel = null;

	XYLayout xYLayout1 = new XYLayout();

	JTextField txtNullHypothesis = new JTextField();

	JButton btnAccept = new JButton();

	JLabel lblNullHypothesis = new JLabel();

	JLabel lblAltHypothesis = new JLabel();

	JRadioButton rbNoEqual = new JRadioButton();

	JRadioButton rbLess = new JRadioButton();

	JRadioButton rbGreater = new JRadioButton();

	ButtonGroup GroupAltHypothesis = new ButtonGroup();

	TitledBorder titledBorder1;

	TitledBorder titledBorder2;

	JButton btnCancel = new JButton();

	TitledBorder titledBorder3;

	public DialogHypothesis(Frame frame, String title, boolean modal) {
		// The frame argument is ignored, so the dialog has no owner.
		super ( (Frame)null, title, modal);
		try {
			jbInit();
			pack();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void setTechniqueOutputJPanel(TechniqueOutputJPanel
										 i_tojpOutputPanel) {

		// The alternative defaults to NO_EQUAL so that initParameters can unbox it even when the
		// table has no such key. The null value set here is replaced just below.
		this.DblNullHypothesis = new Double(1);
		this.IntAlternativeHypothesis = new Integer(NO_EQUAL);
		this.tojpOutputPanel = i_tojpOutputPanel;
		Hashtable htTechniqueOptions = this.tojpOutputPanel.
			getTechniqueOptions();

		// Only these two technique names, compared ignoring case, default the null value to 0.
		// Every other technique defaults to 1.
		if (this.tojpOutputPanel.getTechniqueName().equalsIgnoreCase(
			"TechniqueAnalisysQuantitativeRankedSigns") ||
			this.tojpOutputPanel.getTechniqueName().equalsIgnoreCase(
			"TechniqueAnalisysGroupsWilcoxonRanked")) {
			DblNullHypothesis = new Double(0);
		}
		else {
			DblNullHypothesis = new Double(1);
		}

		// Values from the table are cast to Double and Integer, which are the types this dialog's
		// Accept stores.
		if (htTechniqueOptions.containsKey("Null Hypothesis")) {
			DblNullHypothesis = (Double)htTechniqueOptions.get("Null Hypothesis")
				;
		}

		if (htTechniqueOptions.containsKey("Alternative Hypothesis")) {
			IntAlternativeHypothesis = (Integer)htTechniqueOptions.get(
				"Alternative Hypothesis");
		}

		// Runs after loading so the field and buttons show the loaded values, not the placeholders
		// from jbInit.
		initParameters();
	}

	private void initParameters() {

		this.setTitle(LanguageSpecificManager.getLiteral("dialogtitleoptions"));
		this.btnAccept.setText(LanguageSpecificManager.getLiteral("accept"));
		this.btnCancel.setText(LanguageSpecificManager.getLiteral("cancel"));
		this.lblNullHypothesis.setText(LanguageSpecificManager.getLiteral(
			"dialognullhypothesis"));
		this.lblAltHypothesis.setText(LanguageSpecificManager.getLiteral(
			"dialogalternativehypothesis"));
		this.rbNoEqual.setText(LanguageSpecificManager.getLiteral(
			"dialognoequal"));
		this.rbGreater.setText(LanguageSpecificManager.getLiteral(
			"dialoggreater"));
		this.rbLess.setText(LanguageSpecificManager.getLiteral("dialogless"));

		// The three checks below are independent. A code outside 0-2 leaves a freshly built dialog
		// with no button selected, because jbInit selects none.
		int intAlternativeHypothesis = this.IntAlternativeHypothesis;

		// Double.toString yields text such as "1.0" or "0.0".
		this.txtNullHypothesis.setText(DblNullHypothesis.toString());

		if (intAlternativeHypothesis == NO_EQUAL) {
			this.rbNoEqual.setSelected(true);
		}

		if (intAlternativeHypothesis == LESS) {
			this.rbLess.setSelected(true);
		}

		if (intAlternativeHypothesis == GREATER) {
			this.rbGreater.setSelected(true);
		}
	}

	public DialogHypothesis() {
		this(null, "", false);
	}

	void jbInit() throws Exception {
		titledBorder1 = new TitledBorder("");
		titledBorder2 = new TitledBorder("");
		titledBorder3 = new TitledBorder("");
		txtNullHypothesis.setPreferredSize(new Dimension(4, 21));
		txtNullHypothesis.setCaretPosition(0);
		// Placeholder text; initParameters replaces it with the loaded value.
		txtNullHypothesis.setText("txtNullHypothesis");
		this.getContentPane().setLayout(xYLayout1);
		btnAccept
			.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		btnAccept.setBorder(BorderFactory.createEtchedBorder());
		btnAccept.setSelected(true);
		btnAccept.setText("btnAccept");
		btnAccept.addActionListener(new DialogHypothesis_btnAccept_actionAdapter(
			this));
		lblNullHypothesis
			.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		lblNullHypothesis.setForeground(new Color(130, 120, 160));
		lblNullHypothesis.setText("lblNullHypothesis");
		lblAltHypothesis.setText("lblAltHypothesis");
		lblAltHypothesis
			.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		lblAltHypothesis.setForeground(new Color(130, 120, 160));
		rbNoEqual.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		rbNoEqual.setText("rbNoEqual");
		rbLess.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		rbLess.setText("rbLess");
		rbGreater.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		rbGreater.setText("rbGreater");
		this.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		this.setModal(true);
		this.setResizable(false);
		this.setTitle("");
		btnCancel
			.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		btnCancel.setBorder(BorderFactory.createEtchedBorder());
		btnCancel.setText("btnCancel");
		btnCancel.addActionListener(new DialogHypothesis_btnCancel_actionAdapter(
			this));
		// Fixes the content size at 310x214, which pack in the constructor uses.
		xYLayout1.setWidth(310);
		xYLayout1.setHeight(214);
		GroupAltHypothesis.add(rbLess);
		GroupAltHypothesis.add(rbNoEqual);
		GroupAltHypothesis.add(rbGreater);
		this.getContentPane().add(btnCancel, new XYConstraints(183, 97, 95, 25));
		this.getContentPane().add(lblNullHypothesis,
								  new XYConstraints(21, 23, 125, 25));
		this.getContentPane().add(txtNullHypothesis,
								  new XYConstraints(21, 56, 125, 25));
		this.getContentPane().add(btnAccept, new XYConstraints(183, 57, 95, 25));
		// On screen the order is not equal (y 116), less (144), greater (171).
		this.getContentPane().add(rbLess, new XYConstraints(21, 144, 125, 23));
		this.getContentPane().add(rbGreater,
								  new XYConstraints(21, 171, 125, 23));
		this.getContentPane().add(rbNoEqual,
								  new XYConstraints(21, 116, 125, 23));
		this.getContentPane().add(lblAltHypothesis,
								  new XYConstraints(21, 93, 125, 25));
	}

	/**
	 * Shared by Accept, after the options are stored, and by Cancel, which stores nothing.
	 */
	void cancel() {
		this.dispose();
	}

	/**
	 * The selection is read in the order not equal, greater, less. If no button is selected, the
	 * code stays NO_EQUAL.
	 */
	void btnAccept_actionPerformed(ActionEvent e) {
		String strNullHypothesis = this.txtNullHypothesis.getText();
		int intAlternativeHypothesis = NO_EQUAL;
		Hashtable htOptions;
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

		htOptions = new Hashtable();

		// If the conversion yields null, the value loaded in setTechniqueOutputJPanel is stored
		// instead. The dialog still closes and no message is shown.
		objElement = cuElement.dataToDouble(strNullHypothesis);
		if (objElement != null) {
			htOptions.put("Null Hypothesis", objElement);
		}
		else {
			htOptions.put("Null Hypothesis", DblNullHypothesis);
		}

		// The alternative is stored as an Integer code, so readers of the table must cast it to
		// Integer, not String.
		htOptions.put("Alternative Hypothesis", new Integer(
			intAlternativeHypothesis));
		// A new table replaces the panel's options rather than merging with them.
		this.tojpOutputPanel.setTechniqueOptions(htOptions);

		cancel();
	}

	void btnCancel_actionPerformed(ActionEvent e) {
		cancel();
	}
}
