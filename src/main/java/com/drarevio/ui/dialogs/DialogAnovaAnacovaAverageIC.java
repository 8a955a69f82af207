/*
 * A modal options dialog for choosing one interval option and a confidence level, then storing
 * both on a TechniqueOutputJPanel. setTechniqueOutputJPanel must be called before the dialog is
 * shown: it loads defaults, overrides them from the panel's options Hashtable, and fills the
 * controls through initParameters. Accept maps the selected radio button to an integer code,
 * checks the typed level against the range 0 to 100, writes a new options table back to the panel
 * and disposes the dialog. Cancel only disposes it, so the panel keeps its old options.
 */
package com.drarevio.ui.dialogs;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.drarevio.stat.CommonUtilities;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.TechniqueOutputJPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class DialogAnovaAnacovaAverageIC extends JDialog implements IOptionsDialog {

    // Generic parameters
    private final int MINORCONFIDENCELEVEL=0;
    /**
     * Inclusive bounds for the confidence level in btnAccept_actionPerformed; for example 100 is
     * accepted and 100.5 is rejected.
     */
    private final int MAJORCONFIDENCELEVEL=100;
    /**
     * Option codes are saved under "Option Selected", and both if-chains map radio buttons to
     * them, so changing a value changes what saved options mean.
     */
    private final int NONE=0;
    private final int EE=1;
    private final int IC=2;
    private final int IC_LSD=3;
    private final int IC_TUKEY=4;
    private final int IC_SCHEFFE=5;
    private final int IC_BONFERRONI=6;

    // Technique parameters
    Integer IntOptionSelected=null;
    Double DblConfidenceLevel=null;

    // Panel reference to read parameters and store results
    TechniqueOutputJPanel tojpOutputPanel = null;

    // constructor
	public DialogAnovaAnacovaAverageIC() {
		// Only builds the components, with placeholder texts that initParameters later replaces;
		// if jbInit fails, the trace is printed and the dialog is still created.
		try {
	      jbInit();
	    }

	    catch(Exception e) {
	      e.printStackTrace();
	    }
	}

	// components
    XYLayout xYLayout1 = new XYLayout();
    JRadioButton rbNone = new JRadioButton();
    JRadioButton rbEE = new JRadioButton();
    JRadioButton rbIC = new JRadioButton();
    JRadioButton rbICScheffe = new JRadioButton();
    JRadioButton rbICLSD = new JRadioButton();
    JRadioButton rbICTukey = new JRadioButton();
    JRadioButton rbICBonferroni = new JRadioButton();
    JLabel lblIntervals = new JLabel();
    JLabel lblConfidenceLevel = new JLabel();
    JTextField txtConfidenceLevel = new JTextField();
    JButton btnAccept = new JButton();
    JButton btnCancel = new JButton();
    ButtonGroup buttonGroup1 = new ButtonGroup();

    // Dynamic UI
    private void jbInit() throws Exception {
      rbNone.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
      rbNone.setText("rbNone");
      // Modal, so showing the dialog blocks the caller until accept or cancel disposes it.
      this.setModal(true);
      this.setResizable(false);
      xYLayout1.setWidth(405);
      xYLayout1.setHeight(292);
      // XYLayout places each component at absolute coordinates inside a 405 by 292 area.
      this.getContentPane().setLayout(xYLayout1);
      rbEE.setText("rbEE");
      rbEE.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
      rbEE.setToolTipText("");
      rbEE.setActionCommand("rbEE");
      rbIC.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
      rbIC.setToolTipText("");
      rbIC.setActionCommand("rbIC");
      rbIC.setText("rbIC");
      rbICScheffe.setText("rbICScheffe");
      rbICScheffe.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
      rbICLSD.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
      rbICLSD.setText("rbICLSD");
      rbICTukey.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
      rbICTukey.setText("rbICTukey");
      rbICBonferroni.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
      rbICBonferroni.setText("rbICBonferroni");
      lblIntervals.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
      lblIntervals.setForeground(new Color(130, 120, 160));
      lblIntervals.setText("lblIntervals");
      lblConfidenceLevel.setForeground(new Color(130, 120, 160));
      lblConfidenceLevel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
      lblConfidenceLevel.setText("lblConfidenceLevel");
      txtConfidenceLevel.setCaretPosition(0);
      txtConfidenceLevel.setText("txtConfidenceLevel");
      txtConfidenceLevel.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(ActionEvent e) {
          txtConfidenceLevel_actionPerformed(e);
        }
      });
      txtConfidenceLevel.setPreferredSize(new Dimension(4, 21));
      btnAccept.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
      btnAccept.setBorder(BorderFactory.createEtchedBorder());
      btnAccept.setSelected(true);
      btnAccept.setText("btnAccept");
      btnAccept.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(ActionEvent e) {
          btnAccept_actionPerformed(e);
        }
      });
      btnCancel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
      btnCancel.setBorder(BorderFactory.createEtchedBorder());
      btnCancel.setText("btnCancel");
      btnCancel.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(ActionEvent e) {
          btnCancel_actionPerformed(e);
        }
      });
      // Each XYConstraints gives x, y, width and height; the radio buttons are stacked about 25 to
      // 28 pixels apart.
      this.getContentPane().add(rbNone, new XYConstraints(29, 29, 206, 32));
      this.getContentPane().add(rbEE, new XYConstraints(29, 54, 239, 32));
      this.getContentPane().add(lblIntervals, new XYConstraints(29, 9, 125, 25));
      this.getContentPane().add(btnCancel, new XYConstraints(280, 80, 95, 25));
      this.getContentPane().add(btnAccept, new XYConstraints(280, 40, 95, 25));
      this.getContentPane().add(rbIC, new XYConstraints(29, 82, 247, 32));
      this.getContentPane().add(rbICScheffe, new XYConstraints(28, 161, 247, 32));
      this.getContentPane().add(rbICBonferroni, new XYConstraints(28, 186, 265, 32));
      this.getContentPane().add(txtConfidenceLevel, new XYConstraints(31, 243, 125, 25));
      this.getContentPane().add(lblConfidenceLevel, new XYConstraints(31, 213, 125, 25));
      this.getContentPane().add(rbICLSD, new XYConstraints(29, 109, 246, 32));
      this.getContentPane().add(rbICTukey, new XYConstraints(30, 135, 251, 32));
      // Grouping all seven buttons lets at most one be selected at a time, which the if-chains
      // rely on.
      buttonGroup1.add(rbNone);
      buttonGroup1.add(rbEE);
      buttonGroup1.add(rbIC);
      buttonGroup1.add(rbICLSD);
      buttonGroup1.add(rbICTukey);
      buttonGroup1.add(rbICScheffe);
      buttonGroup1.add(rbICBonferroni);
    }

    // Technique data
    public void setTechniqueOutputJPanel(TechniqueOutputJPanel i_tojpOutputPanel) {
        // Default values
    	// By default none
    	IntOptionSelected=new Integer(NONE);
    	// By default 95%
        DblConfidenceLevel=new Double(95.0);
        // Panel reference
        tojpOutputPanel = i_tojpOutputPanel;
        // Read parameters
        Hashtable htTechniqueOptions = tojpOutputPanel.getTechniqueOptions();
        // Check if exist the successfully parameter
        if (htTechniqueOptions.containsKey("Option Selected")) {
        	// Hashtable cannot hold null values, so a present key gives a non-null value, but it
        	// must be an Integer or this cast throws ClassCastException.
        	IntOptionSelected = (Integer)htTechniqueOptions.get("Option Selected");
        }
        // Check if exist the successfully parameter
        if (htTechniqueOptions.containsKey("Confidence Level")) {
        	// The stored level must likewise be a Double, or the cast fails.
        	DblConfidenceLevel = (Double)htTechniqueOptions.get("Confidence Level");
        }
        // Initialize the UI elements
        initParameters();
    }

    /**
     * Replaces the placeholder texts with localized literals and selects the radio button matching
     * the loaded option. An unknown code such as 9 selects no button; Accept would then save NONE.
     */
    private void initParameters() {
        this.setTitle(LanguageSpecificManager.getLiteral("dialogtitleoptions"));
        btnAccept.setText(LanguageSpecificManager.getLiteral("accept"));
        btnCancel.setText(LanguageSpecificManager.getLiteral("cancel"));
        lblIntervals.setText(LanguageSpecificManager.getLiteral("dialogintervals"));
        lblConfidenceLevel.setText(LanguageSpecificManager.getLiteral("dialogconfidencelevel"));
        rbNone.setText(LanguageSpecificManager.getLiteral("dialognone"));
        rbEE.setText(LanguageSpecificManager.getLiteral("dialogEE"));
        rbIC.setText(LanguageSpecificManager.getLiteral("dialogIC"));
        rbICLSD.setText(LanguageSpecificManager.getLiteral("dialogiclsd"));
        rbICTukey.setText(LanguageSpecificManager.getLiteral("dialogictukey"));
        rbICScheffe.setText(LanguageSpecificManager.getLiteral("dialogicscheffe"));
        rbICBonferroni.setText(LanguageSpecificManager.getLiteral("dialogicbonferroni"));

        // Initialize controls
        int intOptionSelectec = IntOptionSelected.intValue();
        // Double.toString shows the default as "95.0".
        txtConfidenceLevel.setText(DblConfidenceLevel.toString());

        // Select the selected option
        if (intOptionSelectec == NONE) rbNone.setSelected(true);
        else if (intOptionSelectec == EE) rbEE.setSelected(true);
        else if (intOptionSelectec == IC) rbIC.setSelected(true);
        else if (intOptionSelectec == IC_LSD) rbICLSD.setSelected(true);
        else if (intOptionSelectec == IC_TUKEY) rbICTukey.setSelected(true);
        else if (intOptionSelectec == IC_SCHEFFE) rbICScheffe.setSelected(true);
        else if (intOptionSelectec == IC_BONFERRONI) rbICBonferroni.setSelected(true);
      }

    void txtConfidenceLevel_actionPerformed(ActionEvent e) {

    }

    /**
     * Reads the controls, checks them, and stores the result on the panel from
     * setTechniqueOutputJPanel; that panel reference must be set before Accept is pressed.
     */
    void btnAccept_actionPerformed(ActionEvent e) {
        // NONE is also the result when no radio button is selected.
        int intOptionSelected=NONE;
        String strConfidenceLevel = txtConfidenceLevel.getText();
        Object objElement = null;
        // A new CommonUtilities instance is created only to parse the typed text.
        CommonUtilities cuElement= new CommonUtilities();

        // Selected analysis opction
        if (rbNone.isSelected()) intOptionSelected=NONE;
        else if (rbEE.isSelected()) intOptionSelected=EE;
        else if (rbIC.isSelected()) intOptionSelected=IC;
        else if (rbICLSD.isSelected()) intOptionSelected=IC_LSD;
        else if (rbICTukey.isSelected()) intOptionSelected=IC_TUKEY;
        else if (rbICScheffe.isSelected()) intOptionSelected=IC_SCHEFFE;
        else if (rbICBonferroni.isSelected()) intOptionSelected=IC_BONFERRONI;

        // Save data at panel
        Hashtable htOptions =new Hashtable();

        // Store the values on the options Hashtable
        htOptions.put("Option Selected",new Integer(intOptionSelected));
        // A null result means the text could not be parsed, and the check below then falls back.
        objElement=cuElement.dataToDouble(strConfidenceLevel);
        // For example, "150" parses to 150.0, which is above 100, so the level loaded earlier
        // (such as 95.0) is kept; "0" and "100" pass.
        if ((objElement!=null) && ((Double)objElement).doubleValue()>=MINORCONFIDENCELEVEL && ((Double)objElement).doubleValue()<=MAJORCONFIDENCELEVEL) {
        	htOptions.put("Confidence Level",objElement);
        }
        else{
        	// The fallback is the level loaded from the panel or the 95.0 default, not the
        	// rejected text.
        	htOptions.put("Confidence Level",DblConfidenceLevel);
        }
        // Store the options
        tojpOutputPanel.setTechniqueOptions(htOptions);

        // Hide dialog
        cancel();
     }

     /**
      * Shared by Accept and Cancel; disposing frees the window, so a new dialog must be built for
      * the next use.
      */
     void cancel() {
         this.dispose();
     }

    /**
     * Closes without writing options, so the panel keeps its previous values.
     */
    void btnCancel_actionPerformed(ActionEvent e) {
      cancel();
    }
}
