/*
 * Shows a modal options dialog for a hypothesis test and writes the chosen options back to a
 * technique output panel. setTechniqueOutputJPanel must be called before the dialog is shown. It
 * loads the option values from defaults, from the technique name and from the panel's stored
 * options, then calls initParameters to fill the localized controls. Accept reads the controls
 * into a new Hashtable. Text that cannot be used falls back to the values loaded earlier, and the
 * table is handed to the panel. Cancel closes the dialog without writing anything.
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
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class DialogAlphaConfidenceIntervalEquality extends JDialog implements IOptionsDialog {
	/**
	 * Codes stored under "Alternative Hypothesis"; 0, 1 and 2 select rbNoEqual, rbLess and
	 * rbGreater respectively.
	 */
	private	final	int		NO_EQUAL		=	0;
	private	final	int		LESS			=	1;
	private	final	int		GREATER			=	2;
	/**
	 * Inclusive bounds applied to the alpha text in btnAccept_actionPerformed; alpha is entered as
	 * a percentage, so the default 5 means 5%.
	 */
	private	final	int		MINORALPHA		=	0;
	private	final	int		MAJORALPHA		=	100;
	/**
	 * Codes stored under "Equality", mirroring the checkbox state.
	 */
	private	final	int		NOEQUALITY		=	0;
	private	final	int		EQUALITY		=	1;
	
	/**
	 * Option values loaded by setTechniqueOutputJPanel; btnAccept_actionPerformed reuses
	 * DblNullHypothesis and DblAlpha when the typed text is rejected.
	 */
	Double		DblNullHypothesis;
	Integer		IntAlternativeHypothesis;
	Double		DblAlpha;
	Integer		IntEquality;
	TechniqueOutputJPanel	tojpOutputPanel	=	null;
	
	XYLayout xYLayout1 = new XYLayout();
	JTextField txtAlpha = new JTextField();
	JLabel lblAltHypothesis = new JLabel();
	JRadioButton rbGreater = new JRadioButton();
	JButton btnCancel = new JButton();
	JLabel lblNullHypothesis = new JLabel();
	JRadioButton rbLess = new JRadioButton();
	JLabel lblPercent = new JLabel();
	JRadioButton rbNoEqual = new JRadioButton();
	JTextField txtNullHypothesis = new JTextField();
	JButton btnAccept = new JButton();
	JLabel lblAlpha = new JLabel();
	JCheckBox chBoxEquality = new JCheckBox();
	ButtonGroup bGroupAlternativeHypothesis = new ButtonGroup();

	/**
	 * The dialog is created without an owner, and the frame argument is not used; any exception
	 * from building the controls is printed and construction continues.
	 */
	public DialogAlphaConfidenceIntervalEquality(Frame frame, String title, boolean modal) {
		super((Frame)null, title, modal);
		try {
			jbInit();
			pack();
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	public DialogAlphaConfidenceIntervalEquality() {
		this(null, "", false);
	}
	
	/**
	 * Control texts set here are placeholders that initParameters replaces with localized
	 * literals; components sit at absolute positions in a 324x296 area, and grouping the three
	 * radio buttons keeps at most one selected.
	 */
	void jbInit() throws Exception {
    lblAlpha.setText("lblAlpha");
    lblAlpha.setFont(new Font("Dialog", Font.BOLD, 12));
    lblAlpha.setForeground(new Color(130, 120, 160));
    btnAccept.addActionListener(new java.awt.event.ActionListener() {
					      public void actionPerformed(ActionEvent e) {
					      	btnAccept_actionPerformed(e);
					      }
				      });
		btnAccept.setText("btnAccept");
		btnAccept.setSelected(true);
		btnAccept.setBorder(BorderFactory.createEtchedBorder());
		btnAccept.setFont(new Font("Dialog", Font.BOLD, 12));
    txtNullHypothesis.setText("txtNullHypothesis");
    txtNullHypothesis.setCaretPosition(0);
    txtNullHypothesis.setPreferredSize(new Dimension(4, 21));
    rbNoEqual.setText("rbNoEqual");
    rbNoEqual.setFont(new Font("Dialog", Font.BOLD, 12));
    lblPercent.setForeground(new Color(130, 120, 160));
    lblPercent.setFont(new Font("Dialog", Font.BOLD, 12));
    lblPercent.setText("%");
    rbLess.setText("rbLess");
    rbLess.setFont(new Font("Dialog", Font.BOLD, 12));
    lblNullHypothesis.setText("lblNullHypothesis");
    lblNullHypothesis.setForeground(new Color(130, 120, 160));
    lblNullHypothesis.setFont(new Font("Dialog", Font.BOLD, 12));
    btnCancel.addActionListener(new java.awt.event.ActionListener() {
					      public void actionPerformed(ActionEvent e) {
					      	btnCancel_actionPerformed(e);
					      }
					      });
		btnCancel.setText("btnCancel");
		btnCancel.setBorder(BorderFactory.createEtchedBorder());
		btnCancel.setFont(new Font("Dialog", Font.BOLD, 12));
    rbGreater.setText("rbGreater");
    rbGreater.setFont(new Font("Dialog", Font.BOLD, 12));
    lblAltHypothesis.setForeground(new Color(130, 120, 160));
    lblAltHypothesis.setFont(new Font("Dialog", Font.BOLD, 12));
    lblAltHypothesis.setText("lblAltHypothesis");
    txtAlpha.setPreferredSize(new Dimension(4, 21));
    txtAlpha.addActionListener(new java.awt.event.ActionListener() {
					     public void actionPerformed(ActionEvent e) {
					     	txtAlpha_actionPerformed(e);
					     }
				     });
    txtAlpha.setText("txtAlpha");
    txtAlpha.setCaretPosition(0);
    xYLayout1.setWidth(324);
    xYLayout1.setHeight(296);
    setModal(true);
    getContentPane().setLayout(xYLayout1);
    chBoxEquality.setFont(new Font("Dialog", Font.BOLD, 12));
    chBoxEquality.setSelected(true);
    chBoxEquality.setText("chBoxEquality");
    getContentPane().add(txtNullHypothesis, new XYConstraints(23, 49, 125, 25));
    getContentPane().add(btnAccept, new XYConstraints(185, 50, 95, 25));
    getContentPane().add(lblAlpha, new XYConstraints(23, 194, 125, 25));
    getContentPane().add(txtAlpha, new XYConstraints(23, 224, 125, 25));
    getContentPane().add(lblAltHypothesis, new XYConstraints(23, 86, 140, 25));
    getContentPane().add(rbGreater, new XYConstraints(23, 164, 232, 23));
    getContentPane().add(btnCancel, new XYConstraints(185, 90, 95, 25));
    getContentPane().add(lblNullHypothesis, new XYConstraints(23, 16, 143, 25));
    getContentPane().add(rbLess, new XYConstraints(23, 137, 232, 23));
    getContentPane().add(lblPercent, new XYConstraints(153, 225, 21, 25));
    getContentPane().add(rbNoEqual, new XYConstraints(23, 109, 157, 23));
    getContentPane().add(chBoxEquality, new XYConstraints(23, 261, 261, 16));
    bGroupAlternativeHypothesis.add(rbNoEqual);
    bGroupAlternativeHypothesis.add(rbLess);
    bGroupAlternativeHypothesis.add(rbGreater);
	}
	
   /**
    * Values are layered: fixed defaults first, then a null hypothesis of 0 for the two named
    * techniques, then any stored option overrides both. For example, a
    * "TechniqueAnalisysGroupsTStudent" panel with no stored options opens with null hypothesis 0,
    * two-sided test, alpha 5 and equality checked.
    */
   public void setTechniqueOutputJPanel(TechniqueOutputJPanel i_tojpOutputPanel)
   {
	   DblNullHypothesis		=	new Double(1d);
	   IntAlternativeHypothesis	=	new Integer(NO_EQUAL);
	   DblAlpha					=	new Double(5d);
	   IntEquality				=	new Integer(EQUALITY);
	   
	   tojpOutputPanel			=	i_tojpOutputPanel;
	   
	   if (tojpOutputPanel.getTechniqueName().equalsIgnoreCase("TechniqueAnalisysGroupsTStudent")) {
		   DblNullHypothesis		=	new Double(0d);
	   }	   
	   if (tojpOutputPanel.getTechniqueName().equalsIgnoreCase("TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent")) {
		   DblNullHypothesis		=	new Double(0d);
	   }
	   
	   // These keys are the ones btnAccept_actionPerformed writes, so reopening the dialog shows
	   // the last accepted values.
	   Hashtable	htTechniqueOptions	=	tojpOutputPanel.getTechniqueOptions();
	   
	   if (htTechniqueOptions.containsKey("Null Hypothesis"))	{
		   DblNullHypothesis	=	(Double)htTechniqueOptions.get("Null Hypothesis");
	   }
	   if (htTechniqueOptions.containsKey("Alternative Hypothesis"))	{
		   IntAlternativeHypothesis	=	(Integer)htTechniqueOptions.get("Alternative Hypothesis");
	   }
	   if (htTechniqueOptions.containsKey("Alpha"))	{
		   DblAlpha		=	(Double)htTechniqueOptions.get("Alpha");
	   }
	   if (htTechniqueOptions.containsKey("Equality"))	{
		   IntEquality			=	(Integer)htTechniqueOptions.get("Equality");
	   }
	   
	   initParameters();
   }
   
   /**
    * Unboxes the loaded values, so setTechniqueOutputJPanel must have set all four fields first.
    */
   private void initParameters() {
   	int			intAlternativeHypothesis;
   	int			intEquality;
   	
   	this.setTitle(LanguageSpecificManager.getLiteral("dialogtitleoptions"));
   	btnAccept.setText(LanguageSpecificManager.getLiteral("accept"));
   	btnCancel.setText(LanguageSpecificManager.getLiteral("cancel"));
   	
   	this.lblNullHypothesis.setText(LanguageSpecificManager.getLiteral("dialognullhypothesis"));
   	this.lblAltHypothesis.setText(LanguageSpecificManager.getLiteral("dialogalternativehypothesis"));
   	this.rbNoEqual.setText(LanguageSpecificManager.getLiteral("dialognoequal"));
   	this.rbGreater.setText(LanguageSpecificManager.getLiteral("dialoggreater"));
   	this.rbLess.setText(LanguageSpecificManager.getLiteral("dialogless"));
   	this.lblAlpha.setText(LanguageSpecificManager.getLiteral("dialogalpha"));
   	this.chBoxEquality.setText(LanguageSpecificManager.getLiteral("dialogequality"));
   	   	
   	intAlternativeHypothesis	=	IntAlternativeHypothesis.intValue();
   	intEquality					=	IntEquality.intValue();
   	txtAlpha.setText(DblAlpha.toString());
   	txtNullHypothesis.setText(DblNullHypothesis.toString());
   	
	// An alternative-hypothesis value other than 0, 1 or 2 selects no radio button here.
	if (intAlternativeHypothesis	==	NO_EQUAL)	
		rbNoEqual.setSelected(true);
	
	if (intAlternativeHypothesis	==	LESS)	
		rbLess.setSelected(true);

	if (intAlternativeHypothesis	==	GREATER)	
		rbGreater.setSelected(true);
	
	// Any equality code other than NOEQUALITY checks the box.
	if (intEquality			==	NOEQUALITY)	
		chBoxEquality.setSelected(false);
	else
		chBoxEquality.setSelected(true);
	}
	
	void txtAlpha_actionPerformed(ActionEvent e) {

	}

	void btnCancel_actionPerformed(ActionEvent e) {
		cancel();
	}

	void cancel() {
		dispose();
	}

	/**
	 * Builds a fresh options table from the controls and passes it to the panel. Numeric text that
	 * is rejected keeps the value loaded when the dialog opened, instead of failing.
	 */
	void btnAccept_actionPerformed(ActionEvent e) {
		String	strNullHypothesis			=	txtNullHypothesis.getText();
		int		intAlternativeHypothesis	=	NO_EQUAL;
		String	strAlpha					=	txtAlpha.getText();
		Object	objElement					=	null;
		CommonUtilities	cuElement			=	new CommonUtilities();
		int		intEquality				=	0;
		
		// The group allows only one selection; if none is selected, NO_EQUAL from the initializer
		// stands.
		if (rbNoEqual.isSelected())
			intAlternativeHypothesis	=	NO_EQUAL;
		
		if (rbGreater.isSelected())
			intAlternativeHypothesis	=	GREATER;
		
		if (rbLess.isSelected())
			intAlternativeHypothesis	=	LESS;
		

		if (chBoxEquality.isSelected())
			intEquality	=	EQUALITY;
		else
			intEquality	=	NOEQUALITY;
		
		Hashtable	htOptions	=	new Hashtable();
		objElement				=	cuElement.dataToDouble(strNullHypothesis);
		
		// A null result from dataToDouble means the text was not accepted as a number, so the
		// loaded DblNullHypothesis is stored instead.
		if (objElement != null)
			htOptions.put("Null Hypothesis", objElement);
		else
			htOptions.put("Null Hypothesis", DblNullHypothesis);
		
		htOptions.put("Alternative Hypothesis", new Integer(intAlternativeHypothesis));
		objElement				=	cuElement.dataToDouble(strAlpha);
		// Alpha must lie in 0..100 inclusive: "2.5" is stored as 2.5, while "150" or non-numeric
		// text stores the previously loaded DblAlpha.
		if (objElement != null && (Double)objElement >= MINORALPHA && (Double)objElement <= MAJORALPHA)
			htOptions.put("Alpha", objElement);
		else	
			htOptions.put("Alpha", DblAlpha);
		
		htOptions.put("Equality", new Integer(intEquality));	
		
		// The new table carries all four keys and is handed over before the dialog is disposed.
		tojpOutputPanel.setTechniqueOptions(htOptions);
		cancel();
	}
}
