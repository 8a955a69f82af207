/*
 * Shows a modal options dialog for a quantitative fit test, where the user chooses a normal or
 * uniform distribution and a number of intervals. setTechniqueOutputJPanel must be called before
 * the dialog is shown. It reads the distribution choice from the panel's options and the interval
 * count from the technique input, then fills the localized controls. The automatic button computes
 * an interval count from the size of the variable's data, but only puts it in the text field.
 * Accept validates the field and writes both options back to the panel.
 */
package com.drarevio.ui.dialogs;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.drarevio.stat.VariableInfo;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.TechniqueOutputJPanel;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class DialogAnalisysQuantitativeFitContrast extends JDialog implements IOptionsDialog {
	/**
	 * Codes stored under "Type Option" for the two radio buttons.
	 */
	private	final	int		NORMAL	=	0;
	private	final	int		UNIFORM	=	1;
	/**
	 * Interval count read from the technique input when the dialog is set up;
	 * btnAccept_actionPerformed falls back to it for invalid text.
	 */
	private int intIntervals        =   0;

	Integer		IntOption			=	null;
	TechniqueOutputJPanel	tojpOutputPanel	=	null;
	
	XYLayout xYLayout1 = new XYLayout();
	JRadioButton rbNormal = new JRadioButton();
	JRadioButton rbUniform = new JRadioButton();
	JButton btnAccept = new JButton();
	JButton btnCancel = new JButton();
	JLabel lblDistributions = new JLabel();
	ButtonGroup buttonGroup1 = new ButtonGroup();
	private JTextField tbIntervals = new JTextField();
	private JLabel lblIntervals = new JLabel();
	JButton btnAutomatic = new JButton();

	public DialogAnalisysQuantitativeFitContrast() {
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	private void jbInit() throws Exception {
    rbNormal.setFont(new Font("Dialog", Font.BOLD, 12));
    rbNormal.setText("rbNormal");
    xYLayout1.setWidth(276);
    xYLayout1.setHeight(197);
    getContentPane().setLayout(xYLayout1);
    rbUniform.setFont(new Font("Dialog", Font.BOLD, 12));
    rbUniform.setText("rbUniform");
    btnAccept.setFont(new Font("Dialog", Font.BOLD, 12));
    btnAccept.setBorder(BorderFactory.createEtchedBorder());
    btnAccept.setNextFocusableComponent(btnCancel);
    btnAccept.setSelected(true);
    btnAccept.setText("btnAccept");
    btnAccept.addActionListener(new java.awt.event.ActionListener() {
					      public void actionPerformed(ActionEvent e) {
					      	btnAccept_actionPerformed(e);
					      }
				      });
    btnCancel.setFont(new Font("Dialog", Font.BOLD, 12));
    btnCancel.setBorder(BorderFactory.createEtchedBorder());
    btnCancel.setText("btnCancel");
    btnCancel.addActionListener(new java.awt.event.ActionListener() {
					      public void actionPerformed(ActionEvent e) {
					      	btnCancel_actionPerformed(e);
					      }
				      });
    setModal(true);
    setResizable(false);
    lblDistributions.setFont(new Font("Dialog", Font.BOLD, 12));
    lblDistributions.setForeground(new Color(130, 120, 160));
    lblDistributions.setText("lblDistributions");
    // Placeholder text, replaced by the "dialogintervals" literal in initParameters.
    lblIntervals.setText("lblDistributions");
    lblIntervals.setForeground(new Color(130, 120, 160));
    lblIntervals.setFont(new Font("Dialog", Font.BOLD, 12));
    btnAutomatic.addActionListener(new java.awt.event.ActionListener() {
    	
    	  public void actionPerformed(ActionEvent e) {
    		  btnAutomatic_actionPerformed(e);
    	  }
      });
    btnAutomatic.setText("Calculo Automático");
    btnAutomatic.setBorder(BorderFactory.createEtchedBorder());
    btnAutomatic.setFont(new Font("Dialog", Font.BOLD, 12));
    getContentPane().add(btnAccept, new XYConstraints(23, 154, 107, 25));
    getContentPane().add(rbUniform, new XYConstraints(140, 46, -1, -1));
    getContentPane().add(lblDistributions, new XYConstraints(23, 12, 224, 25));
    getContentPane().add(rbNormal, new XYConstraints(24, 46, -1, -1));
    getContentPane().add(tbIntervals, new XYConstraints(24, 112, 107, 23));
    buttonGroup1.add(rbNormal);
		buttonGroup1.add(rbUniform);
		getContentPane().add(lblIntervals, new XYConstraints(23, 82, 231, 25));
		getContentPane().add(btnAutomatic, new XYConstraints(142, 111, 122, 25));
		getContentPane().add(btnCancel, new XYConstraints(142, 155, 122, 25));
	}
	
		/**
		 * Defaults to NORMAL unless the panel's options already hold a "Type Option".
		 */
		public void setTechniqueOutputJPanel(TechniqueOutputJPanel i_tojpOutputPanel)
		{
			IntOption		=	new Integer(NORMAL);
			tojpOutputPanel	=	i_tojpOutputPanel;
			Hashtable	htTechniqueOptions	=	tojpOutputPanel.getTechniqueOptions();
			
			if (htTechniqueOptions.containsKey("Type Option"))	{
				IntOption		=	(Integer)htTechniqueOptions.get("Type Option");
			}
			
			initParameters();
		}
		
		private void initParameters() {
			int			intOption; 
			
			this.setTitle(LanguageSpecificManager.getLiteral("dialogtitleoptions"));
			btnAccept.setText(LanguageSpecificManager.getLiteral("accept"));
			btnCancel.setText(LanguageSpecificManager.getLiteral("cancel"));
			btnAutomatic.setText(LanguageSpecificManager.getLiteral("automatic"));
			
			lblDistributions.setText(LanguageSpecificManager.getLiteral("dialogdistrib"));
			rbNormal.setText(LanguageSpecificManager.getLiteral("distribnormal"));
			rbUniform.setText(LanguageSpecificManager.getLiteral("distribuniforme"));
			intOption				=	IntOption.intValue();
			
			if (intOption	==	NORMAL)	
				rbNormal.setSelected(true);
			
			if (intOption	==	UNIFORM)	
				rbUniform.setSelected(true);
		
		 	// The interval count comes from the technique input's "numberPC" option, not from the
		 	// options table, and is unboxed here, so that option must be present.
		 	Integer IntIntervals			=	(Integer)(tojpOutputPanel.getTechniqueInput().getOptionValue("numberPC"));
		 	
		 	intIntervals = IntIntervals.intValue(); 
		 	
			tbIntervals.setText(IntIntervals.toString());
		 	
			lblIntervals.setText(LanguageSpecificManager.getLiteral("dialogintervals"));
		}

	/**
	 * Collects the distribution choice and a validated interval count into a new table, then hands
	 * it to the panel and closes.
	 */
	void btnAccept_actionPerformed(ActionEvent e) {
		int		intOption;
		
		intOption	=	NORMAL;
		
		if (rbNormal.isSelected())
			intOption	=	NORMAL;
		
		if (rbUniform.isSelected())
			intOption	=	UNIFORM;
		
		Hashtable	htOptions	=	new Hashtable();
		htOptions.put("Type Option", new Integer(intOption));
		
		Integer IntIntervals		 = null;
		
		try
		{
			IntIntervals = new Integer(tbIntervals.getText());
		}
		catch (Exception ex)
		{
			IntIntervals = null;
		}
		
		if(IntIntervals != null)
		{
			// Only 0..300 inclusive is accepted: "20" is stored as 20, while "400", "-3" or
			// non-integer text store the count loaded when the dialog opened.
			if(IntIntervals.intValue()>300 || IntIntervals.intValue()<0)
				htOptions.put("numberPC", new Integer(intIntervals));
			else
				htOptions.put("numberPC", IntIntervals);
		}
		else
		{
			htOptions.put("numberPC", new Integer(intIntervals));	
		}
		
		tojpOutputPanel.setTechniqueOptions(htOptions);
		cancel();
	}
	
	void cancel() {
		dispose();
	}

	void btnCancel_actionPerformed(ActionEvent e) {
		cancel();
	}

  /**
   * Picks an interval count from the number n of values in the "Variable" variable. The local
   * intIntervals shadows the field, so the fallback used by btnAccept_actionPerformed is
   * unchanged.
   */
  void btnAutomatic_actionPerformed(ActionEvent e) {   
    Object obj = tojpOutputPanel.getTechniqueInput().getVariables().getSingleVariable("Variable");
    VariableInfo viData = (VariableInfo) obj;
    Vector vtrData = viData.getVariableValues();
    int intSizeData = vtrData.size();
    int intIntervals   = 0;
    
    // n up to 25 uses floor(n/5); for example, 23 values give 4 intervals and fewer than 5 give 0.
    if(intSizeData<= 25)
    {
      intIntervals = (int)Math.floor((double)intSizeData/5d);
    }
    else if(intSizeData>25 && intSizeData<=100)
    {
      // n from 26 to 100 uses floor(sqrt(n)); for example, 50 values give 7.
      intIntervals = (int)Math.floor(Math.sqrt((double)intSizeData));
    }
    else if(intSizeData>100)
    {
      // n above 100 uses floor(5 * log10(n)); for example, 500 values give floor(13.49) = 13.
      double doubleIntervals = Math.log((double)intSizeData)/Math.log(10d);
      double result = new Double(Math.round(doubleIntervals)-doubleIntervals).doubleValue();
      
      // log(n)/log(10) can land just below a whole number; for n = 1000, 5 times the result is
      // slightly under 15 and floor would give 14, so values within 1E-10 of an integer are
      // rounded first to give 15.
      if(Math.abs(result) < 1E-10)
      {
        doubleIntervals= Math.round(doubleIntervals);
      }
      
      intIntervals = (int)Math.floor(doubleIntervals*5d);
    }
    
    // Only the text field changes; the count is validated when Accept is pressed.
    tbIntervals.setText((new Integer(intIntervals)).toString());
	}
}
