/*
 * Modal options dialog for a log-rank technique that lets the user choose an alternative
 * hypothesis (not equal, less, greater) and which of two censoring-variable values is chosen, both
 * stored as small integer codes. jbInit lays out the widgets with placeholder texts at fixed
 * coordinates. setTechniqueOutputJPanel must be called before the dialog is shown: it loads
 * earlier choices from the output panel's option table and fills in localized and data-driven
 * labels. Accept writes both codes back to the panel and closes the dialog; Cancel only closes it.
 */
package com.drarevio.ui.dialogs;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.TechniqueOutputJPanel;

import java.awt.Color;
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
import javax.swing.border.TitledBorder;

public class DialogLogRank extends JDialog implements IOptionsDialog
{
	/**
	 * Codes stored under "Alternative Hypothesis": 0, 1 and 2 map to rbNoEqual, rbLess and
	 * rbGreater in both initParameters and btnAccept_actionPerformed.
	 */
	private final int NO_EQUAL	= 0;
	private final int LESS		= 1;
	private final int GREATER	= 2;
	/**
	 * Codes stored under "Censured Value": 0 means rbValueCens, 1 means rbValueExact.
	 */
	private final int SELECTED_VALUE0 = 0;
	private final int SELECTED_VALUE1 = 1;
	
	/**
	 * Boxed current choices, null until setTechniqueOutputJPanel fills them; initParameters
	 * unboxes both.
	 */
	Integer IntAlternativeHypothesis;
	Integer IntCensuredValue	= null;	
	
	TechniqueOutputJPanel tojpOutputPanel   		  = null;
	XYLayout xYLayout1	= new XYLayout();
	JButton btnAccept	= new JButton();
	JLabel lblAltHypothesis	= new JLabel();
	JLabel lblCensuredVariable	= new JLabel();
	JRadioButton rbNoEqual	= new JRadioButton();
	JRadioButton rbLess	= new JRadioButton();
	JRadioButton rbGreater	= new JRadioButton();
	JRadioButton rbValueExact	= new JRadioButton();
	JRadioButton rbValueCens	= new JRadioButton();
	ButtonGroup GroupAltHypothesis	= new ButtonGroup();
	ButtonGroup GroupCode	= new ButtonGroup();
	TitledBorder titledBorder1;
	TitledBorder titledBorder2;
	JButton btnCancel = new JButton();
	TitledBorder titledBorder3;
 
	/**
	 * jbInit builds the widgets and pack sizes the dialog to them; an exception from jbInit is
	 * only printed, leaving the dialog partly built.
	 */
	public DialogLogRank(Frame frame, String title, boolean modal) {
		super((Frame) null, title, modal);
		try
		{
			jbInit();
			pack();
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}    
	}
     
	/**
	 * Both codes are reset to 0 first, so any key absent from the panel's options falls back to
	 * the first button. Stored values must be Integer objects, or the casts below throw.
	 */
	public void setTechniqueOutputJPanel(TechniqueOutputJPanel i_tojpOutputPanel)
	{
		IntCensuredValue	= new Integer(SELECTED_VALUE0);
		IntAlternativeHypothesis	= new Integer(NO_EQUAL);
	
		tojpOutputPanel = i_tojpOutputPanel;
		if (tojpOutputPanel != null)
		{
			Hashtable htTechniqueOptions = tojpOutputPanel.getTechniqueOptions();	
		
			if (htTechniqueOptions.containsKey("Alternative Hypothesis"))
				IntAlternativeHypothesis = (Integer) htTechniqueOptions.get("Alternative Hypothesis");
			if (htTechniqueOptions.containsKey("Censured Value"))
 				IntCensuredValue = (Integer) htTechniqueOptions.get("Censured Value");
		} //if (tojpOutputPanel != null)
		initParameters();
	}
	
	
	private void initParameters()
	{
		lblCensuredVariable.setText(LanguageSpecificManager.getLiteral("dialogCensuredVariable"));
		// These two labels come from the technique input, not from localized literals, so code 0
		// always goes with the first element's text.
		String strFirstCensuredElement  = (String)(tojpOutputPanel.getTechniqueInput()).getOptionValue("First Element Censured Variable");
		String strSecondCensuredElement = (String)(tojpOutputPanel.getTechniqueInput()).getOptionValue("Second Element Censured Variable");
		rbValueCens.setText(strFirstCensuredElement);
		rbValueExact.setText(strSecondCensuredElement);
		//-- Literales --//
		setTitle(LanguageSpecificManager.getLiteral("dialogtitleoptions"));
		btnAccept.setText(LanguageSpecificManager.getLiteral("accept"));
		btnCancel.setText(LanguageSpecificManager.getLiteral("cancel"));
		lblAltHypothesis.setText(LanguageSpecificManager.getLiteral("dialogalternativehypothesis"));
		rbNoEqual.setText(LanguageSpecificManager.getLiteral("dialognoequal"));
		rbGreater.setText(LanguageSpecificManager.getLiteral("dialoggreater"));
		rbLess.setText(LanguageSpecificManager.getLiteral("dialogless"));
		
		//-- Loads values configured for this module --//
		int intCensuredValue = IntCensuredValue.intValue();
		// Any code other than 0 selects rbValueExact, so both 1 and an out-of-range value such as
		// 5 end up there.
		if (intCensuredValue == SELECTED_VALUE0)
		{
			rbValueCens.setSelected(true);
		}//if
		else
			rbValueExact.setSelected(true);
		
		// Separate ifs mean a code outside 0..2 selects no hypothesis button; pressing Accept then
		// stores NO_EQUAL, because that is the starting value in btnAccept_actionPerformed.
		int intAlternativeHypothesis = IntAlternativeHypothesis.intValue();
		if (intAlternativeHypothesis == NO_EQUAL)
			rbNoEqual.setSelected(true);
		if (intAlternativeHypothesis == LESS)
			rbLess.setSelected(true);    
		if (intAlternativeHypothesis == GREATER)
			rbGreater.setSelected(true);    
	}
         

	//Construct the dialog
	public DialogLogRank() 
	{
		// Passes non-modal, but jbInit calls setModal(true), so the dialog is modal anyway.
		this(null, "", false);
	}
	
	/**
	 * The texts set here are placeholders that initParameters replaces.
	 */
	void jbInit() throws Exception  
	{    
		titledBorder1 = new TitledBorder("");
		titledBorder2 = new TitledBorder("");
		titledBorder3 = new TitledBorder("");
		getContentPane().setLayout(xYLayout1);
		btnAccept.setFont(new Font("Dialog", Font.BOLD, 12));
		btnAccept.setBorder(BorderFactory.createEtchedBorder());
		btnAccept.setSelected(true);
		btnAccept.setText("btnAccept");
		btnAccept.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				btnAccept_actionPerformed(e);
			}
    });
		lblAltHypothesis.setText("lblAltHypothesis");
		lblAltHypothesis.setFont(new Font("Dialog", Font.BOLD, 12));
		lblAltHypothesis.setForeground(new Color(130, 120, 160));
		lblCensuredVariable.setFont(new Font("Dialog", Font.BOLD, 12));
		lblCensuredVariable.setText("lblCensuredVariable");
		lblCensuredVariable.setForeground(new Color(130, 120, 160));
		rbNoEqual.setFont(new Font("Dialog", Font.BOLD, 12));
		rbNoEqual.setText("rbNoEqual");
		rbLess.setFont(new Font("Dialog", Font.BOLD, 12));
		rbLess.setText("rbLess");
		rbGreater.setFont(new Font("Dialog", Font.BOLD, 12));
		rbGreater.setText("rbGreater");
		rbValueCens.setText("rbValueCens");
		rbValueExact.setText("rbValueExact");
		this.setFont(new Font("Dialog", Font.BOLD, 12));
		// Overrides the modal flag given to the constructor.
		this.setModal(true);
		this.setResizable(false);
		this.setTitle("");
		btnCancel.setFont(new Font("Dialog", Font.BOLD, 12));
		btnCancel.setBorder(BorderFactory.createEtchedBorder());
		btnCancel.setText("btnCancel");
		btnCancel.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e) {btnCancel_actionPerformed(e);}
		});
		// Fixed 311 by 200 design size, which fits the absolute XYConstraints positions below;
		// resizing is turned off above.
		xYLayout1.setWidth(311);
		xYLayout1.setHeight(200);
		// Each group makes its buttons mutually exclusive, so at most one hypothesis and one
		// censoring value can be selected.
		GroupAltHypothesis.add(rbLess);
		GroupAltHypothesis.add(rbNoEqual);
		GroupAltHypothesis.add(rbGreater);		
		GroupCode.add(rbValueCens);
		GroupCode.add(rbValueExact);
		getContentPane().add(lblCensuredVariable, new XYConstraints(21, 15, 307, 24));		
		getContentPane().add(rbValueCens, new XYConstraints(21, 40, 80, -1));
		getContentPane().add(rbValueExact, new XYConstraints(21, 63, 80, -1));
		getContentPane().add(lblAltHypothesis,     new XYConstraints(21, 88, 125, 25));
		getContentPane().add(rbNoEqual,   new XYConstraints(21, 111, 125, 23));
		getContentPane().add(rbLess,   new XYConstraints(21, 134, 125, 23));
		getContentPane().add(rbGreater, new XYConstraints(21, 157, 125, 23));
		getContentPane().add(btnAccept, new XYConstraints(183, 61, 95, 25));
		getContentPane().add(btnCancel, new XYConstraints(183, 101, 95, 25));
	}
   
	/**
	 * Both buttons end here; disposing without calling setTechniqueOptions leaves the panel's
	 * options untouched.
	 */
	void cancel() 
	{
		dispose();
	}

	void btnAccept_actionPerformed(ActionEvent e) 
	{
		// Defaults hold if no button in a group is selected, for example after an out-of-range
		// code was loaded.
		int intAlternativeHypothesis = NO_EQUAL;
		int intCensuredValue			     = 0;
		
		if (rbValueCens.isSelected())
			intCensuredValue = SELECTED_VALUE0;
		else
			intCensuredValue = SELECTED_VALUE1;
			
    if (rbNoEqual.isSelected())  
    	intAlternativeHypothesis = NO_EQUAL;
    	
		// Only one button in the group can be selected, so the order of these checks does not
		// change the result.
		if (rbGreater.isSelected())  
			intAlternativeHypothesis = GREATER;
    	
		if (rbLess.isSelected())
			intAlternativeHypothesis = LESS;
			
		// A new table holding just these two keys is handed to the panel; the next
		// setTechniqueOutputJPanel call reads them back, so the dialog reopens with the last
		// accepted choices.
		Hashtable htOptions = new Hashtable();    	
		htOptions.put("Alternative Hypothesis", new Integer(intAlternativeHypothesis) );
		htOptions.put("Censured Value", new Integer(intCensuredValue));									
		tojpOutputPanel.setTechniqueOptions(htOptions);		
		cancel();
	}

	/**
	 * Discards any changes to the radio buttons.
	 */
	void btnCancel_actionPerformed(ActionEvent e) 
	{
		cancel();
	}
}
