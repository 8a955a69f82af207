/*
 * Modal Swing dialog that lets the user pick one of nine interval or error display codes and a
 * confidence level for an ANOVA output panel. The caller hands over the panel through
 * setTechniqueOutputJPanel. That method reads any stored "Option Selected" and "Confidence Level"
 * entries from the panel's options table, or falls back to code 0 and 95.0. It then fills in
 * localized captions and selects the matching radio button. On Accept, the selected button is
 * mapped back to its integer code and the typed level is parsed and range-checked. A fresh table
 * holding both keys then replaces the panel's options before the dialog is disposed, while Cancel
 * disposes without touching the panel.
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

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * <p>
 * Title: Frame Dialogo Anova por Media IC
 * </p>
 */

public class DialogAnovaAverageIC extends JDialog implements IOptionsDialog {
	/**
	 * Inclusive bounds for an accepted confidence level; a typed value outside 0..100 falls back
	 * to the level loaded from the panel.
	 */
	private final int MINORCONFIDENCELEVEL = 0;
	private final int MAJORCONFIDENCELEVEL = 100;

	/**
	 * Integer codes stored under "Option Selected"; each maps to exactly one radio button in both
	 * initParameters and btnAccept_actionPerformed, so those two if/else chains must stay in step
	 * with these values.
	 */
	private final int NONE = 0;
	private final int EE_GROUPED = 1;
	private final int EE_INDIVIDUAL = 2;

	private final int IC_GROUPED = 3;
	private final int IC_INDIVIDUAL = 4;
	private final int IC_LSD = 5;
	private final int IC_TUKEY = 6;
	private final int IC_SCHEFFE = 7;
	private final int IC_BONFERRONI = 8;

	/**
	 * Current settings loaded from the panel; all three stay null until setTechniqueOutputJPanel
	 * runs, so initParameters and the Accept handler depend on that call coming first.
	 */
	Integer IntOptionSelected = null;
	Double DblConfidenceLevel = null;
	TechniqueOutputJPanel tojpOutputPanel = null;

	XYLayout xYLayout1 = new XYLayout();
	JRadioButton rbNone = new JRadioButton();
	JRadioButton rbEEGrouped = new JRadioButton();
	JRadioButton rbICGrouped = new JRadioButton();
	JRadioButton rbEEIndividual = new JRadioButton();
	JRadioButton rbICScheffe = new JRadioButton();
	JRadioButton rbICLSD = new JRadioButton();
	JRadioButton rbICIndividual = new JRadioButton();
	JRadioButton rbICTukey = new JRadioButton();
	JRadioButton rbICBonferroni = new JRadioButton();
	JLabel lblIntervals = new JLabel();
	JLabel lblConfidenceLevel = new JLabel();
	JTextField txtConfidenceLevel = new JTextField();
	JButton btnAccept = new JButton();
	JButton btnCancel = new JButton();
	ButtonGroup buttonGroup1 = new ButtonGroup();

	/**
	 * Builds the components only; captions and selection are filled later by
	 * setTechniqueOutputJPanel. An exception during setup is printed rather than thrown, so the
	 * dialog may be left partly built.
	 */
	public DialogAnovaAverageIC() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Places every component at fixed pixel coordinates with XYLayout; the text set here is
	 * placeholder text that initParameters replaces with localized literals.
	 */
	private void jbInit() throws Exception {
		this.rbNone.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
		this.rbNone.setText("rbNone");
		this.setModal(true);
		this.setResizable(false);
		this.xYLayout1.setWidth(405);
		this.xYLayout1.setHeight(336);
		this.getContentPane().setLayout(this.xYLayout1);
		this.rbEEGrouped.setText("rbEEGrouped");
		this.rbEEGrouped.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
		this.rbICGrouped.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
		this.rbICGrouped.setText("rbICGrouped");
		this.rbEEIndividual.setText("rbEEIndividual");
		this.rbEEIndividual.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
		this.rbICScheffe.setText("rbICScheffe");
		this.rbICScheffe.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
		this.rbICLSD.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
		this.rbICLSD.setText("rbICLSD");
		this.rbICIndividual.setText("rbICIndividual");
		this.rbICIndividual.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
		this.rbICTukey.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
		this.rbICTukey.setText("rbICTukey");
		this.rbICBonferroni.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
		this.rbICBonferroni.setText("rbICBonferroni");
		this.lblIntervals.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
		this.lblIntervals.setForeground(new Color(130, 120, 160));
		this.lblIntervals.setText("lblIntervals");
		this.lblConfidenceLevel.setForeground(new Color(130, 120, 160));
		this.lblConfidenceLevel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
		this.lblConfidenceLevel.setText("lblConfidenceLevel");
		this.txtConfidenceLevel.setCaretPosition(0);
		this.txtConfidenceLevel.setText("txtConfidenceLevel");
		this.txtConfidenceLevel
				.addActionListener(new java.awt.event.ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						txtConfidenceLevel_actionPerformed(e);
					}
				});
		this.txtConfidenceLevel.setPreferredSize(new java.awt.Dimension(4, 21));
		this.btnAccept.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
		this.btnAccept.setBorder(BorderFactory.createEtchedBorder());
		this.btnAccept.setSelected(true);
		this.btnAccept.setText("btnAccept");
		this.btnAccept.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				btnAccept_actionPerformed(e);
			}
		});
		this.btnCancel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
		this.btnCancel.setBorder(BorderFactory.createEtchedBorder());
		this.btnCancel.setText("btnCancel");
		this.btnCancel.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				btnCancel_actionPerformed(e);
			}
		});
		this.getContentPane().add(this.rbNone,
				new XYConstraints(29, 29, 206, 32));
		this.getContentPane().add(this.rbEEGrouped,
				new XYConstraints(29, 54, 239, 32));
		this.getContentPane().add(this.rbEEIndividual,
				new XYConstraints(29, 79, 241, 32));
		this.getContentPane().add(this.rbICGrouped,
				new XYConstraints(29, 104, 247, 32));
		// On-screen order follows the y values, not the order of the add calls: the interval
		// buttons step down 25 px from 104 (grouped) through individual, LSD, Tukey and Scheffe to
		// Bonferroni at 229.
		this.getContentPane().add(this.rbICScheffe,
				new XYConstraints(29, 204, 247, 32));
		this.getContentPane().add(this.rbICLSD,
				new XYConstraints(29, 154, 246, 32));
		this.getContentPane().add(this.rbICIndividual,
				new XYConstraints(29, 129, 253, 32));
		this.getContentPane().add(this.rbICTukey,
				new XYConstraints(29, 179, 251, 32));
		this.getContentPane().add(this.rbICBonferroni,
				new XYConstraints(29, 229, 265, 32));
		this.getContentPane().add(this.lblIntervals,
				new XYConstraints(29, 9, 125, 25));
		this.getContentPane().add(this.txtConfidenceLevel,
				new XYConstraints(32, 286, 125, 25));
		this.getContentPane().add(this.lblConfidenceLevel,
				new XYConstraints(32, 256, 125, 25));
		this.getContentPane().add(this.btnCancel,
				new XYConstraints(280, 80, 95, 25));
		this.getContentPane().add(this.btnAccept,
				new XYConstraints(280, 40, 95, 25));
		// Putting all nine buttons in one group makes the selection exclusive, which the Accept
		// handler's first-match if/else chain relies on.
		this.buttonGroup1.add(this.rbNone);
		this.buttonGroup1.add(this.rbEEGrouped);
		this.buttonGroup1.add(this.rbEEIndividual);
		this.buttonGroup1.add(this.rbICGrouped);
		this.buttonGroup1.add(this.rbICIndividual);
		this.buttonGroup1.add(this.rbICLSD);
		this.buttonGroup1.add(this.rbICTukey);
		this.buttonGroup1.add(this.rbICScheffe);
		this.buttonGroup1.add(this.rbICBonferroni);
	}

	/**
	 * Must be called before the dialog is shown. Defaults are set first, so a key missing from the
	 * panel's table leaves code NONE and level 95.0. Values that are present are cast directly, so
	 * an entry stored under one of these keys with another type would throw ClassCastException
	 * here.
	 */
	@Override
	public void setTechniqueOutputJPanel(TechniqueOutputJPanel i_tojpOutputPanel) {
		this.IntOptionSelected = new Integer(NONE);
		this.DblConfidenceLevel = new Double(95.0);
		this.tojpOutputPanel = i_tojpOutputPanel;
		Hashtable htTechniqueOptions = this.tojpOutputPanel
				.getTechniqueOptions();
		if (htTechniqueOptions.containsKey("Option Selected"))
			this.IntOptionSelected = (Integer) htTechniqueOptions
					.get("Option Selected");
		if (htTechniqueOptions.containsKey("Confidence Level"))
			this.DblConfidenceLevel = (Double) htTechniqueOptions
					.get("Confidence Level");
		this.initParameters();
	}

	/**
	 * Replaces the placeholder captions with localized literals and writes the stored level into
	 * the text field, for example 95.0 shows as "95.0". It then selects the button for the stored
	 * code; a code outside 0..8 leaves no button selected.
	 */
	private void initParameters() {
		this
				.setTitle(LanguageSpecificManager
						.getLiteral("dialogtitleoptions"));
		this.btnAccept.setText(LanguageSpecificManager.getLiteral("accept"));
		this.btnCancel.setText(LanguageSpecificManager.getLiteral("cancel"));
		this.lblIntervals.setText(LanguageSpecificManager
				.getLiteral("dialogintervals"));
		this.lblConfidenceLevel.setText(LanguageSpecificManager
				.getLiteral("dialogconfidencelevel"));
		this.rbNone.setText(LanguageSpecificManager.getLiteral("dialognone"));
		this.rbEEGrouped.setText(LanguageSpecificManager
				.getLiteral("dialogeegrouped"));
		this.rbEEIndividual.setText(LanguageSpecificManager
				.getLiteral("dialogeeindividual"));
		this.rbICGrouped.setText(LanguageSpecificManager
				.getLiteral("dialogicgrouped"));
		this.rbICIndividual.setText(LanguageSpecificManager
				.getLiteral("dialogicindividual"));
		this.rbICLSD.setText(LanguageSpecificManager.getLiteral("dialogiclsd"));
		this.rbICTukey.setText(LanguageSpecificManager
				.getLiteral("dialogictukey"));
		this.rbICScheffe.setText(LanguageSpecificManager
				.getLiteral("dialogicscheffe"));
		this.rbICBonferroni.setText(LanguageSpecificManager
				.getLiteral("dialogicbonferroni"));
		int intOptionSelectec = this.IntOptionSelected.intValue();
		this.txtConfidenceLevel.setText(this.DblConfidenceLevel.toString());
		if (intOptionSelectec == NONE)
			this.rbNone.setSelected(true);
		else if (intOptionSelectec == EE_GROUPED)
			this.rbEEGrouped.setSelected(true);
		else if (intOptionSelectec == EE_INDIVIDUAL)
			this.rbEEIndividual.setSelected(true);
		else if (intOptionSelectec == IC_GROUPED)
			this.rbICGrouped.setSelected(true);
		else if (intOptionSelectec == IC_INDIVIDUAL)
			this.rbICIndividual.setSelected(true);
		else if (intOptionSelectec == IC_LSD)
			this.rbICLSD.setSelected(true);
		else if (intOptionSelectec == IC_TUKEY)
			this.rbICTukey.setSelected(true);
		else if (intOptionSelectec == IC_SCHEFFE)
			this.rbICScheffe.setSelected(true);
		else if (intOptionSelectec == IC_BONFERRONI)
			this.rbICBonferroni.setSelected(true);
	}

	/**
	 * Pressing Enter in the level field lands here and does nothing; the field is read only when
	 * Accept is pressed.
	 */
	void txtConfidenceLevel_actionPerformed(ActionEvent e) {
		// empty code
	}

	/**
	 * Builds a new table rather than editing the panel's existing one, so when it replaces the
	 * panel's options any other keys the panel held are dropped.
	 */
	void btnAccept_actionPerformed(ActionEvent e) {
		// If no button is selected, the code written out stays NONE.
		int intOptionSelected = NONE;
		String strConfidenceLevel = this.txtConfidenceLevel.getText();
		Double tmpDblConfidenceLevel = null;
		CommonUtilities cuElement = new CommonUtilities();
		if (this.rbNone.isSelected()) {
			intOptionSelected = NONE;
		} else if (this.rbEEGrouped.isSelected()) {
			intOptionSelected = EE_GROUPED;
		} else if (this.rbEEIndividual.isSelected()) {
			intOptionSelected = EE_INDIVIDUAL;
		} else if (this.rbICGrouped.isSelected()) {
			intOptionSelected = IC_GROUPED;
		} else if (this.rbICIndividual.isSelected()) {
			intOptionSelected = IC_INDIVIDUAL;
		} else if (this.rbICLSD.isSelected()) {
			intOptionSelected = IC_LSD;
		} else if (this.rbICTukey.isSelected()) {
			intOptionSelected = IC_TUKEY;
		} else if (this.rbICScheffe.isSelected()) {
			intOptionSelected = IC_SCHEFFE;
		} else if (this.rbICBonferroni.isSelected()) {
			intOptionSelected = IC_BONFERRONI;
		}
		Hashtable htOptions = new Hashtable();
		htOptions.put("Option Selected", new Integer(intOptionSelected));
		// A null result from dataToDouble, or a value outside 0..100, keeps the previously loaded
		// level. With a stored 95.0, typing "150" writes 95.0 back, while typing "90" writes 90.0.
		tmpDblConfidenceLevel = cuElement
				.dataToDouble(strConfidenceLevel);
		if (tmpDblConfidenceLevel != null
				&& tmpDblConfidenceLevel.doubleValue() >= MINORCONFIDENCELEVEL
				&& tmpDblConfidenceLevel.doubleValue() <= MAJORCONFIDENCELEVEL) {
			htOptions.put("Confidence Level", tmpDblConfidenceLevel);
		} else {
			htOptions.put("Confidence Level", this.DblConfidenceLevel);
		}
		// Only Accept writes to the panel; the Cancel path reaches cancel() without this call,
		// leaving the panel's prior options in place.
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
