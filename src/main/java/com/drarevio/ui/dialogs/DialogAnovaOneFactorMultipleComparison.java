/*
 * Modal options dialog that lets the user pick one of four multiple-comparison procedures for a
 * one-factor ANOVA and a confidence level between 0 and 100. setTechniqueOutputJPanel must be
 * called first: it reads the panel's option table into IntOption and DblConfidenceInterval, and
 * then initParameters localizes the captions and shows those values in the controls. On Accept,
 * the selected procedure and the parsed level are written back to the same panel as a new table
 * under "Type Option" and "Nivel Confianza", and the dialog is disposed. Cancel disposes the
 * dialog without writing anything.
 */
package com.drarevio.ui.dialogs;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.drarevio.stat.CommonUtilities;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.TechniqueOutputJPanel;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class DialogAnovaOneFactorMultipleComparison extends JDialog implements IOptionsDialog{

    // declaration of options
    private final int LSD = 0;
    /**
     * Together with LSD (0), these are the procedure codes stored as an Integer under "Type
     * Option". Because LSD is 0, it is also the code Accept writes when no radio button is
     * selected.
     */
    private final int HSDTurkey = 1;
    private final int Scheffe = 2;
    private final int Bonferroni = 3;
    
    /**
     * Inclusive bounds for an accepted confidence level, so a value of exactly 0 or 100 passes the
     * check in btnAccept_actionPerformed.
     */
    private final int MINORINTERVAL = 0;
    private final int MAJORINTERVAL = 100;
    
    //Type of Option
    Integer IntOption = null;
    
    //Type of Confidence Interval
    Double DblConfidenceInterval = null;
    
    /**
     * Set by setTechniqueOutputJPanel. Options are both read from and written to this panel, so
     * Accept relies on it having been set.
     */
    TechniqueOutputJPanel tojpOutputPanel = null;
    XYLayout xYLayout1 = new XYLayout();
    JRadioButton rbLSD = new JRadioButton();
    JRadioButton rbHSDTurkey = new JRadioButton();
    JRadioButton rbScheffe = new JRadioButton();
    JRadioButton rbBonferroni = new JRadioButton();
    JButton btnAccept = new JButton();
    JButton btnCancel = new JButton();
    ButtonGroup buttonGroup1 = new ButtonGroup();
    JLabel lblProcedure = new JLabel();
    JLabel lblConfidenceInterval = new JLabel();
    JTextField txtConfidenceInterval = new JTextField();

    /**
     * Any exception from jbInit is only printed, so the dialog is still built, possibly with some
     * controls unplaced.
     */
    public DialogAnovaOneFactorMultipleComparison() {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds the fixed-position layout. The placeholder captions set here are overwritten with
     * localized literals by initParameters. Adding all four radio buttons to buttonGroup1 keeps at
     * most one selected.
     */
    private void jbInit() throws Exception {
        lblProcedure.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
        lblProcedure.setForeground(new Color(130, 120, 160));
        lblProcedure.setText("lblProcedure");
        rbLSD.setText("rbLSD");
        getContentPane().setLayout(xYLayout1);
        rbHSDTurkey.setText("rbHSDTurkey");
        rbScheffe.setText("rbScheffe");
        rbBonferroni.setText("rbBonferroni");
        btnAccept.setText("btnAccept");
        btnAccept.addActionListener(new ActionListener() {

                    public void actionPerformed(ActionEvent e) {
                        btnAccept_actionPerformed(e);
                    }
                });
        btnCancel.setToolTipText("");
        btnCancel.setText("btnCancel");
        btnCancel.addActionListener(new ActionListener() {

                    public void actionPerformed(ActionEvent e) {
                        btnCancel_actionPerformed(e);
                    }
                });
        lblConfidenceInterval.setText("lblConfidenceInterval");
        lblConfidenceInterval.setForeground(new Color(130, 120, 160));
        lblConfidenceInterval.setToolTipText("");
        lblConfidenceInterval.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
        txtConfidenceInterval.setText("txtConfidenceInterval");
        xYLayout1.setWidth(242);
        xYLayout1.setHeight(241);
        // The dialog is modal, so showing it blocks the caller until Accept or Cancel disposes it.
        this.setModal(true);
        buttonGroup1.add(rbBonferroni);
        buttonGroup1.add(rbHSDTurkey);
        buttonGroup1.add(rbLSD);
        buttonGroup1.add(rbScheffe);
        this.getContentPane().add(lblConfidenceInterval,
                                  new XYConstraints(22, 129, 174, 24));
        this.getContentPane().add(rbLSD, new XYConstraints(29, 31, -1, -1));
        this.getContentPane().add(rbHSDTurkey,
                                  new XYConstraints(29, 54, -1, -1));
        this.getContentPane().add(rbScheffe, new XYConstraints(29, 77, -1, -1));
        this.getContentPane().add(rbBonferroni,
                                  new XYConstraints(29, 101, -1, -1));
        this.getContentPane().add(lblProcedure,
                                  new XYConstraints(22, 7, 174, 24));
        this.getContentPane().add(txtConfidenceInterval,
                                  new XYConstraints(33, 157, 140, 27));
        this.getContentPane().add(btnAccept, new XYConstraints(20, 199, -1, -1));
        this.getContentPane().add(btnCancel,
                                  new XYConstraints(129, 199, -1, -1));
    }
    
    /**
     * The defaults are LSD and 95.0, and each is replaced only when the panel's table contains its
     * key. The stored values must be an Integer and a Double, or the casts fail.
     */
    public void setTechniqueOutputJPanel(TechniqueOutputJPanel i_tojpOutputPanel){

        IntOption = new Integer(LSD);
        DblConfidenceInterval = new Double(95.00);
        
        tojpOutputPanel = i_tojpOutputPanel;
        Hashtable htTechniqueOptions = tojpOutputPanel.getTechniqueOptions();
        
        if (htTechniqueOptions.containsKey("Type Option")){
            IntOption = (Integer) htTechniqueOptions.get("Type Option");
        }
        
        if (htTechniqueOptions.containsKey("Nivel Confianza")) {
            DblConfidenceInterval = (Double) htTechniqueOptions.get("Nivel Confianza");
        }

        // Runs after both fields are loaded, because it reads them.
        initParameters();
    }    
    

    /**
     * Localizes every caption and mirrors the loaded state. The level is shown via
     * Double.toString, so 95.0 appears as "95.0". The radio button whose code matches is selected,
     * and a code outside 0..3 selects none.
     */
    private void initParameters(){


        this.setTitle(LanguageSpecificManager.getLiteral("dialogtitleoptions"));
        btnAccept.setText(LanguageSpecificManager.getLiteral("accept"));
        btnCancel.setText(LanguageSpecificManager.getLiteral("cancel"));
        lblProcedure.setText(LanguageSpecificManager.getLiteral("dialogprocedure"));
        rbLSD.setText(LanguageSpecificManager.getLiteral("LSD"));
        rbHSDTurkey.setText(LanguageSpecificManager.getLiteral("HSDTurkey"));
        rbScheffe.setText(LanguageSpecificManager.getLiteral("Scheffe"));
        rbBonferroni.setText(LanguageSpecificManager.getLiteral("Bonferroni"));
        lblConfidenceInterval.setText(LanguageSpecificManager.getLiteral("dialogconfidenceinterval"));
        
        int intOption = IntOption.intValue();
        String strConfidenceInterval = DblConfidenceInterval.toString();
        txtConfidenceInterval.setText(strConfidenceInterval);


        if (intOption == LSD){
            rbLSD.setSelected(true);
        }

        if (intOption == HSDTurkey){
            rbHSDTurkey.setSelected(true);
        }        

        if (intOption == Scheffe){
            rbScheffe.setSelected(true);
        }

        if (intOption == Bonferroni){
            rbBonferroni.setSelected(true);
        }
    }    

    /**
     * Reads the chosen procedure and validates the typed level. For example, "99" parses to 99.0,
     * lies within 0..100 and is stored. "150", or text for which dataToDouble returns null, keeps
     * the level loaded in setTechniqueOutputJPanel instead.
     */
    void btnAccept_actionPerformed(ActionEvent e) {

        // Stays 0 (LSD) if no radio button is selected.
        int intOption = 0;
        double dblConfidenceInterval = 95.00;
        
        Object objElement = null;
        CommonUtilities cuElement = new CommonUtilities();
        
        if (rbLSD.isSelected()){
            intOption = LSD;
        }
        
        if (rbHSDTurkey.isSelected()){
            intOption = HSDTurkey;
        }
        
        if (rbScheffe.isSelected()){
            intOption = Scheffe;
        }
        
        if (rbBonferroni.isSelected()){
            intOption = Bonferroni;
        }
        
        objElement = cuElement.dataToDouble(txtConfidenceInterval.getText());
        
        Hashtable htOptions = new Hashtable();
        
        if (objElement != null){
            dblConfidenceInterval = ((Double) objElement).doubleValue();
            if (dblConfidenceInterval >= MINORINTERVAL && dblConfidenceInterval <= MAJORINTERVAL){
                htOptions.put("Nivel Confianza", new Double(dblConfidenceInterval));
            }
            else {
                htOptions.put("Nivel Confianza", DblConfidenceInterval);
            }
        }
        else {
            htOptions.put("Nivel Confianza", DblConfidenceInterval);
        }
        
        // The panel receives a fresh table holding only these two keys, which replaces its
        // previous options.
        htOptions.put("Type Option", new Integer(intOption));
        tojpOutputPanel.setTechniqueOptions(htOptions);
        cancel();
    }

    /**
     * Shared exit for both buttons: disposing closes the modal dialog and returns control to the
     * caller.
     */
    void cancel() {
        dispose();
    }

    /**
     * Cancel leaves the panel's options untouched and discards any edits.
     */
    void btnCancel_actionPerformed(ActionEvent e) {
        cancel();
    }
}
