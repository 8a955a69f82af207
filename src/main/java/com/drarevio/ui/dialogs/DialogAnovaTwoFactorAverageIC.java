/*
 * Modal options dialog for a two-factor ANOVA that lets the user pick one of seven interval
 * display modes, a confidence level between 0 and 100, and whether interaction is included.
 * setTechniqueOutputJPanel must run first: it loads "Option Selected", "Confidence Level" and
 * "Interaction" from the panel's option table, falling back to defaults, and then initParameters
 * localizes the captions and shows those values. Accept converts the controls back into codes,
 * validates the level and hands the panel a new three-key table before disposing the dialog.
 * Cancel only disposes.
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
import java.awt.event.ActionListener;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class DialogAnovaTwoFactorAverageIC extends JDialog implements IOptionsDialog{

    // Intervals limits
    private final int MINORCONFIDENCELEVEL = 0;
    /**
     * Together with MINORCONFIDENCELEVEL, these are the inclusive bounds for the typed confidence
     * level, so 0 and 100 themselves are accepted.
     */
    private final int MAJORCONFIDENCELEVEL = 100;
    /**
     * Interaction codes stored as an Integer under "Interaction". IntInteraction holds the loaded
     * code.
     */
    private final int NOINTERACTION = 0;
    private final int INTERACTION = 1;
    Integer IntInteraction;
    
    //Options selected
    private final int NONE = 0;
    /**
     * Together with NONE, these are the seven codes stored under "Option Selected". Each matches
     * one radio button in buttonGroup1. NONE (0) is also what Accept stores when no button is
     * selected.
     */
    private final int EE = 1;
    private final int IC = 2;
    private final int IC_LSD = 3;
    private final int IC_TUKEY = 4;
    private final int IC_SCHEFFE = 5;
    private final int IC_BONFERRONI = 6;
    /**
     * Loaded code for the interval mode, which initParameters reads to choose the radio button.
     */
    Integer IntOptionSelected = null;
    //Type of Confidence Level
    Double DblConfidenceLevel = null;
    /**
     * Source and destination of the options. Accept dereferences it, so setTechniqueOutputJPanel
     * has to be called before the dialog is shown.
     */
    TechniqueOutputJPanel tojpOutputPanel = null;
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
    JCheckBox chBoxInteraction = new JCheckBox();

    /**Construct the dialog*/
    public DialogAnovaTwoFactorAverageIC() {
        // Exceptions from jbInit are printed and swallowed, so construction always completes.
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    /**Component initialization*/
    private void jbInit() throws Exception {
        // The placeholder captions set below are replaced by localized text in initParameters.
        // Only the fonts, colours, borders and positions set here persist.
        rbNone.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
        rbNone.setText("rbNone");
        this.setModal(true);
        // The dialog is not resizable, so the fixed XYLayout coordinates below stay consistent
        // with the 405 by 292 content area.
        this.setResizable(false);
        xYLayout1.setWidth(405);
        xYLayout1.setHeight(292);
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
        // Pressing Enter in the field routes to txtConfidenceLevel_actionPerformed. The typed
        // level itself is read only in btnAccept_actionPerformed.
        txtConfidenceLevel.addActionListener(new ActionListener() {

                    public void actionPerformed(ActionEvent e) {
                        txtConfidenceLevel_actionPerformed(e);
                    }
                });
        txtConfidenceLevel.setPreferredSize(new Dimension(4, 21));
        btnAccept.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
        btnAccept.setBorder(BorderFactory.createEtchedBorder());
        btnAccept.setSelected(true);
        btnAccept.setText("btnAccept");
        btnAccept.addActionListener(new ActionListener() {

                    public void actionPerformed(ActionEvent e) {
                        btnAccept_actionPerformed(e);
                    }
                });
        btnCancel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
        btnCancel.setBorder(BorderFactory.createEtchedBorder());
        btnCancel.setText("btnCancel");
        btnCancel.addActionListener(new ActionListener() {

                    public void actionPerformed(ActionEvent e) {
                        btnCancel_actionPerformed(e);
                    }
                });
        chBoxInteraction.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
        chBoxInteraction.setActionCommand("chBoxInteraction");
        chBoxInteraction.setText("chBoxInteraction");
        this.getContentPane().add(rbNone, new XYConstraints(29, 29, 206, 32));
        this.getContentPane().add(rbEE, new XYConstraints(29, 54, 239, 32));
        this.getContentPane().add(lblIntervals, new XYConstraints(29, 9, 125, 25));
        this.getContentPane().add(btnCancel,
                                  new XYConstraints(280, 80, 95, 25));
        this.getContentPane().add(btnAccept, new XYConstraints(280, 40, 95, 25));
        this.getContentPane().add(rbIC, new XYConstraints(29, 82, 247, 32));
        this.getContentPane().add(rbICScheffe,
                                  new XYConstraints(28, 161, 247, 32));
        this.getContentPane().add(rbICBonferroni,
                                  new XYConstraints(28, 186, 265, 32));
        this.getContentPane().add(txtConfidenceLevel,
                                  new XYConstraints(31, 243, 125, 25));
        this.getContentPane().add(lblConfidenceLevel,
                                  new XYConstraints(31, 213, 125, 25));
        this.getContentPane().add(rbICLSD, new XYConstraints(29, 109, 246, 32));
        this.getContentPane().add(rbICTukey, new XYConstraints(30, 135, 251, 32));
        this.getContentPane().add(chBoxInteraction,
                                  new XYConstraints(175, 248, 209, 16));
        // All seven radio buttons share one group, so at most one interval mode is selected at a
        // time, matching the single code Accept produces.
        buttonGroup1.add(rbNone);
        buttonGroup1.add(rbEE);
        buttonGroup1.add(rbIC);
        buttonGroup1.add(rbICLSD);
        buttonGroup1.add(rbICTukey);
        buttonGroup1.add(rbICScheffe);
        buttonGroup1.add(rbICBonferroni);
    }

        /**
         * The defaults are NONE, 95.0 and NOINTERACTION, and each is replaced only if the panel's
         * table has the matching key. The stored values must be Integer, Double and Integer
         * respectively for the casts to succeed.
         */
        public void setTechniqueOutputJPanel(TechniqueOutputJPanel i_tojpOutputPanel){

        IntOptionSelected = new Integer(NONE);
        DblConfidenceLevel = new Double(95.00);
        IntInteraction = new Integer(NOINTERACTION);
        
        tojpOutputPanel = i_tojpOutputPanel;
        Hashtable htTechniqueOptions = tojpOutputPanel.getTechniqueOptions();
        
        if (htTechniqueOptions.containsKey("Option Selected")){
            IntOptionSelected = (Integer) htTechniqueOptions.get("Option Selected");
        }
        
        if (htTechniqueOptions.containsKey("Confidence Level")) {
            DblConfidenceLevel = (Double) htTechniqueOptions.get("Confidence Level");
        }
        
        if (htTechniqueOptions.containsKey("Interaction")){
            IntInteraction = (Integer) htTechniqueOptions.get("Interaction");
        }
        
        // Called last because it reads all three loaded fields.
        initParameters();

    }    
    

    /**
     * Localizes every caption and shows the level through Double.toString, so 95.0 becomes "95.0".
     * It then selects the radio button whose code matches; a code outside 0..6 leaves all seven
     * unselected.
     */
    private void initParameters(){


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
        
        int intOptionSelectec = IntOptionSelected.intValue();
        txtConfidenceLevel.setText(DblConfidenceLevel.toString());


        if (intOptionSelectec == NONE){
            rbNone.setSelected(true);
        }
        else if (intOptionSelectec == EE){
            rbEE.setSelected(true);
        }
        else if (intOptionSelectec == IC){
            rbIC.setSelected(true);
        }
        else if (intOptionSelectec == IC_LSD){
            rbICLSD.setSelected(true);
        }
        else if (intOptionSelectec == IC_TUKEY){
            rbICTukey.setSelected(true);
        }
        else if (intOptionSelectec == IC_SCHEFFE){
            rbICScheffe.setSelected(true);
        }
        else if (intOptionSelectec == IC_BONFERRONI){
            rbICBonferroni.setSelected(true);
        }

       // The checkbox caption is localized here, after the radio buttons, and then the loaded
       // interaction state is applied to it.
       chBoxInteraction.setText(LanguageSpecificManager.getLiteral("dialoginteraction"));


        int intInteraction = IntInteraction.intValue();

        // Only 0 unchecks the box, and any other stored code checks it. Accept then writes a
        // checked box back as INTERACTION (1), so a stored 2, for example, becomes 1 after Accept.
        if (intInteraction == NOINTERACTION){
            chBoxInteraction.setSelected(false);
        }
        else {
            chBoxInteraction.setSelected(true);
        }

     }

    void txtConfidenceLevel_actionPerformed(ActionEvent e) {

    }

    /**
     * Turns the controls back into codes. The else-if chain mirrors initParameters, and since the
     * group allows at most one selection, at most one branch can match.
     */
    void btnAccept_actionPerformed(ActionEvent e) {
        //Convertion of user options
        int intOptionSelected = NONE;
        String strConfidenceLevel = txtConfidenceLevel.getText();
        Object objElement = null;
        CommonUtilities cuElement = new CommonUtilities();
        
        if (rbNone.isSelected()){
            intOptionSelected = NONE;
        }
        else if (rbEE.isSelected()){
            intOptionSelected = EE;
        }
        else if (rbIC.isSelected()){
            intOptionSelected = IC;
        }
        else if (rbICLSD.isSelected()){
            intOptionSelected = IC_LSD;
        }
        else if (rbICTukey.isSelected()){
            intOptionSelected = IC_TUKEY;
        }
        else if (rbICScheffe.isSelected()){
            intOptionSelected = IC_SCHEFFE;
        }
        else if (rbICBonferroni.isSelected()){
            intOptionSelected = IC_BONFERRONI;
        }
        
        // A checked box maps to 1 and an unchecked box to 0.
        int intInteraction = NOINTERACTION;
        if (chBoxInteraction.isSelected()){
            intInteraction = INTERACTION;
        }
        else {
            intInteraction = NOINTERACTION;
        }
        
        
        // The new table replaces the panel's previous options, so only these three keys survive.
        Hashtable htOptions = new Hashtable();
        htOptions.put("Interaction", new Integer(intInteraction));
        htOptions.put("Option Selected", new Integer(intOptionSelected));
        
        objElement = cuElement.dataToDouble(strConfidenceLevel);
        
        // The level is kept only when dataToDouble gives a non-null value within 0..100. For
        // example, "80" is stored as 80.0, while "120", "-5", or text for which it returns null
        // falls back to the level loaded from the panel.
        if (objElement != null && ((Double) objElement).doubleValue() >= MINORCONFIDENCELEVEL && 
                                                ((Double) objElement).doubleValue() <= MAJORCONFIDENCELEVEL) {
            htOptions.put("Confidence Level", objElement);
        }
        else {
            htOptions.put("Confidence Level", DblConfidenceLevel);
        }
        
        //Sending user options
        tojpOutputPanel.setTechniqueOptions(htOptions);
        cancel();

    }
    
    /**
     * Shared exit: disposing closes the modal dialog and returns control to whoever showed it.
     */
    void cancel() {
        dispose();
    }

    /**
     * Cancel writes nothing, so the panel keeps its earlier options.
     */
    void btnCancel_actionPerformed(ActionEvent e) {
        cancel();
    }

}
