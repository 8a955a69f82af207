/*
 * Modal options dialog for a multiple-factor ANOVA multiple-comparison technique. It reads the
 * current options from a TechniqueOutputJPanel's option table and shows them as a factor combo
 * box, two radio groups (interval method and interaction degree) and a confidence-level field. On
 * Accept it writes a fresh option table back to the same panel. The constructor only builds the
 * widgets with placeholder texts, so setTechniqueOutputJPanel must be called before the dialog is
 * shown: it loads defaults, stored options and the three factor names, then calls initParameters
 * to fill localized labels and selections. The keys "Option Selected", "Confidence Level",
 * "Interaction" and "Factor" are read on open and written on Accept, while Cancel disposes the
 * dialog without touching the panel.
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
import java.awt.event.ActionEvent;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Dialog class which contains the configuration options for the Anova MultipleFactorMultipleComparison technique in a <code>TechniqueOutputJPanel</code>
 */
public class DialogAnovaMultipleFactorMultipleComparison extends JDialog implements IOptionsDialog{
    /**
     * Inclusive bounds for an accepted confidence level; on Accept, a typed value outside 0 to 100
     * is replaced by the level the dialog opened with.
     */
    private final int MINORCONFIDENCELEVEL = 0;
    private final int MAJORCONFIDENCELEVEL = 100;
    /**
     * Codes stored under "Interaction": 0 means no interaction term, and 1 and 2 match the
     * degree-2 and degree-3 radio buttons.
     */
    private final int INTERACTION_LEVEL1 = 0;
    private final int INTERACTION_LEVEL2 = 1;
    private final int INTERACTION_LEVEL3 = 2;
    /**
     * Indexes of the three factors in cbFactor, stored under "Factor"; they follow the order in
     * which the names are added to the combo box.
     */
    private final int EXP_VAR1 = 0;
    private final int EXP_VAR2 = 1;
    private final int EXP_VAR3 = 2;
    /**
     * Codes stored under "Option Selected" for the interval method, one per radio button in
     * buttonGroup1.
     */
    private final int IC_LSD = 0;
    private final int IC_TUKEY = 1;
    private final int IC_SCHEFFE = 2;
    private final int IC_BONFERRONI = 3;

    /**
     * Working copies of the stored options. All four stay null until setTechniqueOutputJPanel
     * fills them, so initParameters and btnAccept_actionPerformed depend on that call having run.
     * This one holds an interval-method code from IC_LSD to IC_BONFERRONI.
     */
    Integer IntOptionSelected             = null;
    /* set to 1 if explicative var 2 is selected */
    Integer IntExplicativeVarSelected     = null;
    /* confidence level, defaults to 95 */
    Double  DblConfidenceLevel            = null;
    /* interaction level, defaults to zero (without interactions)*/
    Integer IntInteraction                = null;

    /**
     * Display names of the three explanatory variables, shown as the factor choices in cbFactor.
     */
    private String strNameVariable1 = "";
    private String strNameVariable2 = "";
    private String strNameVariable3 = "";
    TechniqueOutputJPanel tojpOutputPanel = null; //contains the input, options and output of the technique

    /**
     * Absolute layout: every widget is placed by pixel position inside the 469 by 292 area set in
     * jbInit.
     */
    XYLayout xYLayout1 = new XYLayout();
    JRadioButton rbICScheffe = new JRadioButton();
    JRadioButton rbICLSD = new JRadioButton();
    JRadioButton rbICTukey = new JRadioButton();
    JRadioButton rbICBonferroni = new JRadioButton();
    JLabel lblIntervals = new JLabel();
    JLabel lblConfidenceLevel = new JLabel();
    JTextField txtConfidenceLevel = new JTextField();
    JButton btnAccept = new JButton();
    JButton btnCancel = new JButton();
    /**
     * Each group makes its buttons mutually exclusive: the four interval buttons in one, the three
     * degree buttons in the other.
     */
    ButtonGroup buttonGroup1 = new ButtonGroup();
    JComboBox cbFactor = new JComboBox();
    JLabel lblFactor = new JLabel();
    JLabel lblInteractionDegree = new JLabel();
    JRadioButton rbDegree1 = new JRadioButton();
    JRadioButton rbDegree2 = new JRadioButton();
    JRadioButton rbDegree3 = new JRadioButton();
    ButtonGroup buttonGroup2 = new ButtonGroup();

    public DialogAnovaMultipleFactorMultipleComparison() {
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Builds and positions the widgets. Texts set here are placeholders that initParameters
     * overwrites with localized literals. LSD and degree 1 are preselected, so a selection exists
     * even if a stored code matches no button.
     */
    private void jbInit() throws Exception {
        // Modal, so the caller's setVisible(true) blocks until Accept or Cancel disposes the
        // dialog.
        this.setModal(true);
        this.setResizable(false);
        this.xYLayout1.setWidth(469);
        this.xYLayout1.setHeight(292);
        this.getContentPane().setLayout(xYLayout1);
        this.rbICScheffe.setText("rbICScheffe");
        this.rbICScheffe.setFont(new Font("Dialog", Font.BOLD, 12));
        this.rbICLSD.setFont(new Font("Dialog", Font.BOLD, 12));
        this.rbICLSD.setSelected(true);
        this.rbICLSD.setText("rbICLSD");
        this.rbICTukey.setFont(new Font("Dialog", Font.BOLD, 12));
        this.rbICTukey.setText("rbICTukey");
        this.rbICBonferroni.setFont(new Font("Dialog", Font.BOLD, 12));
        this.rbICBonferroni.setText("rbICBonferroni");
        this.lblIntervals.setFont(new Font("Dialog", Font.BOLD, 12));
        this.lblIntervals.setForeground(new Color(130, 120, 160));
        this.lblIntervals.setText("lblIntervals");
        this.lblConfidenceLevel.setForeground(new Color(130, 120, 160));
        this.lblConfidenceLevel.setFont(new Font("Dialog", Font.BOLD, 12));
        this.lblConfidenceLevel.setText("lblConfidenceLevel");
        this.txtConfidenceLevel.setCaretPosition(0);
        this.txtConfidenceLevel.setText("txtConfidenceLevel");
        this.txtConfidenceLevel.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    txtConfidenceLevel_actionPerformed(e);
                }
            });
        this.txtConfidenceLevel.setPreferredSize(new Dimension(4, 21));
        this.btnAccept.setFont(new Font("Dialog", Font.BOLD, 12));
        this.btnAccept.setBorder(BorderFactory.createEtchedBorder());
        this.btnAccept.setSelected(true);
        this.btnAccept.setText("btnAccept");
        this.btnAccept.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    btnAccept_actionPerformed(e);
                }
            });
        this.btnCancel.setFont(new Font("Dialog", Font.BOLD, 12));
        this.btnCancel.setBorder(BorderFactory.createEtchedBorder());
        this.btnCancel.setText("btnCancel");
        this.btnCancel.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    btnCancel_actionPerformed(e);
                }
            });
        this.lblFactor.setText("lblFactor");
        this.lblFactor.setForeground(new Color(130, 120, 160));
        this.lblFactor.setFont(new Font("Dialog", Font.BOLD, 12));
        this.cbFactor.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    cbFactor_actionPerformed(e);
                }
            });
        this.lblInteractionDegree.setText("lblInteractionDegree");
        this.lblInteractionDegree.setForeground(new Color(130, 120, 160));
        this.lblInteractionDegree.setFont(new Font("Dialog", Font.BOLD, 12));
        this.rbDegree1.setText("rbDegree1");
        this.rbDegree1.setFont(new Font("Dialog", Font.BOLD, 12));
        this.rbDegree1.setActionCommand("rbDegree1");
        this.rbDegree1.setSelected(true);
        this.rbDegree2.setFont(new Font("Dialog", Font.BOLD, 12));
        this.rbDegree2.setText("rbDegree2");
        this.rbDegree3.setFont(new Font("Dialog", Font.BOLD, 12));
        this.rbDegree3.setText("rbDegree3");
        this.getContentPane().add(rbICScheffe, new XYConstraints(28, 161, 187, 32));
        this.getContentPane().add(rbICBonferroni, new XYConstraints(28, 186, 186, 32));
        this.getContentPane().add(txtConfidenceLevel, new XYConstraints(31, 243, 125, 25));
        this.getContentPane().add(lblConfidenceLevel, new XYConstraints(31, 213, 125, 25));
        this.getContentPane().add(rbICLSD, new XYConstraints(28, 109, 186, 32));
        this.getContentPane().add(rbICTukey, new XYConstraints(28, 135, 186, 32));
        this.getContentPane().add(lblIntervals, new XYConstraints(29, 86, 125, 25));
        this.getContentPane().add(cbFactor, new XYConstraints(27, 47, 214, 25));
        this.getContentPane().add(lblFactor, new XYConstraints(26, 20, 125, 25));
        this.getContentPane().add(lblInteractionDegree, new XYConstraints(216, 83, 217, 25));
        this.getContentPane().add(rbDegree1, new XYConstraints(217, 109, 247, 32));
        this.buttonGroup1.add(rbICLSD);
        this.buttonGroup1.add(rbICTukey);
        this.buttonGroup1.add(rbICScheffe);
        this.buttonGroup1.add(rbICBonferroni);
        this.buttonGroup2.add(rbDegree1);
        this.buttonGroup2.add(rbDegree2);
        this.buttonGroup2.add(rbDegree3);
        this.getContentPane().add(rbDegree3, new XYConstraints(217, 186, 250, 32));
        this.getContentPane().add(rbDegree2, new XYConstraints(217, 148, 249, 32));
        this.getContentPane().add(btnCancel, new XYConstraints(343, 244, 95, 25));
        this.getContentPane().add(btnAccept, new XYConstraints(198, 244, 95, 25));
    }

    /**
         * sets the <code>TechniqueOutputJPanel</code> which is associated with the dialog
         * @param i_tojpOutputPanel is the <code>TechniqueOutputJPanel</code> which is associated with the dialog
         */
    public void setTechniqueOutputJPanel(TechniqueOutputJPanel i_tojpOutputPanel){
       // Defaults are set first (LSD, 95 percent, no interaction, first factor), so any key
       // missing from the panel's option table keeps a usable value.
       this.IntExplicativeVarSelected        = new Integer(EXP_VAR1);
       this.IntOptionSelected                = new Integer(IC_LSD);
       this.DblConfidenceLevel               = new Double(95.0);
       this.IntInteraction                   = new Integer(INTERACTION_LEVEL1);

        this.tojpOutputPanel = i_tojpOutputPanel;

        Hashtable htTechniqueOptions = tojpOutputPanel.getTechniqueOptions();

        // Each factor name comes from the technique input's variable registered under the quoted
        // label.
        strNameVariable1 = i_tojpOutputPanel.getTechniqueInput().getVariables().getSingleVariable("Variable Explicativa 1").getVariableName();
        strNameVariable2 = i_tojpOutputPanel.getTechniqueInput().getVariables().getSingleVariable("Variable Explicativa 2").getVariableName();
        strNameVariable3 = i_tojpOutputPanel.getTechniqueInput().getVariables().getSingleVariable("Variable Explicativa 3").getVariableName();

        // Stored values override the defaults. The casts need an Integer for the three code keys
        // and a Double for "Confidence Level", as btnAccept_actionPerformed writes them; any other
        // type throws a ClassCastException here.
        if(htTechniqueOptions.containsKey("Option Selected"))
            IntOptionSelected = (Integer) htTechniqueOptions.get("Option Selected");
        if(htTechniqueOptions.containsKey("Confidence Level"))
            DblConfidenceLevel = (Double) htTechniqueOptions.get("Confidence Level");
        if(htTechniqueOptions.containsKey("Interaction"))
            IntInteraction = (Integer) htTechniqueOptions.get("Interaction");
        if(htTechniqueOptions.containsKey("Factor"))
            IntExplicativeVarSelected = (Integer) htTechniqueOptions.get("Factor");

        // Runs last so the widgets reflect the merged defaults and stored options.
        this.initParameters();

    }
    /**
     * Fills the title and labels from LanguageSpecificManager, then copies the working option
     * values into the widgets.
     */
    private void initParameters(){
        LanguageSpecificManager lsmLangManager = new LanguageSpecificManager();
        this.setTitle(lsmLangManager.getLiteral("dialogtitleoptions"));
        this.btnAccept.setText(lsmLangManager.getLiteral("accept"));
        this.btnCancel.setText(lsmLangManager.getLiteral("cancel"));
        this.lblIntervals.setText(lsmLangManager.getLiteral("dialogintervals"));
        this.lblConfidenceLevel.setText(lsmLangManager.getLiteral("dialogconfidencelevel"));
        this.lblFactor.setText(lsmLangManager.getLiteral("dialogfactor"));
        this.lblInteractionDegree.setText(lsmLangManager.getLiteral("dialoginteractiondegreemodel"));
        this.rbICLSD.setText(lsmLangManager.getLiteral("dialogiclsd"));
        this.rbICTukey.setText(lsmLangManager.getLiteral("dialogictukey"));
        this.rbICScheffe.setText(lsmLangManager.getLiteral("dialogicscheffe"));
        this.rbICBonferroni.setText(lsmLangManager.getLiteral("dialogicbonferroni"));
        this.rbDegree1.setText(lsmLangManager.getLiteral("dialogwithoutinteraction"));
        this.rbDegree2.setText(lsmLangManager.getLiteral("dialoginteractiondegree2"));
        this.rbDegree3.setText(lsmLangManager.getLiteral("dialoginteractiondegree3"));

        int intOptionSelectec = this.IntOptionSelected.intValue();
        // The level is shown through Double.toString, so the default appears as 95.0.
        this.txtConfidenceLevel.setText(this.DblConfidenceLevel.toString());
        // adding the first item fires the combo's action listener, which overwrites the stored factor
        int intFactorSelected = this.IntExplicativeVarSelected.intValue();
        this.cbFactor.addItem(new String(strNameVariable1));
        this.cbFactor.addItem(new String(strNameVariable2));
        this.cbFactor.addItem(new String(strNameVariable3));
        // Restores the saved factor after the item additions have fired the listener. The index
        // must be 0, 1 or 2, since JComboBox rejects an index outside its items.
        this.cbFactor.setSelectedIndex(intFactorSelected);

        // A code outside 0 to 3 matches no branch, which leaves LSD selected from jbInit.
        if(intOptionSelectec == this.IC_LSD)
            this.rbICLSD.setSelected(true);
        else if(intOptionSelectec == this.IC_TUKEY)
            this.rbICTukey.setSelected(true);
        else if(intOptionSelectec == this.IC_SCHEFFE)
            this.rbICScheffe.setSelected(true);
        else if(intOptionSelectec == this.IC_BONFERRONI)
            this.rbICBonferroni.setSelected(true);
        int intInteraction = this.IntInteraction.intValue();
        // Any value other than 0 or 1 falls to the last branch, so a stored 5, for example, shows
        // degree 3.
        if(intInteraction == this.INTERACTION_LEVEL1)
            this.rbDegree1.setSelected(true);
        else if(intInteraction == this.INTERACTION_LEVEL2)
            this.rbDegree2.setSelected(true);
        else
            this.rbDegree3.setSelected(true);
    }

    void txtConfidenceLevel_actionPerformed(ActionEvent e) {

    }

    /**
     * Reads every widget into a new option table, hands it to the panel and closes the dialog.
     * Only the confidence level is range-checked; the other options come straight from the widget
     * selections.
     */
    void btnAccept_actionPerformed(ActionEvent e) {
        int intExplicativeVarSelected = 0, intOptionSelected = IC_LSD;
        String strConfidenceLevel = this.txtConfidenceLevel.getText();
        Object objElement = null;
        //Options regarding intervals. Default option LSD. Code 0
        CommonUtilities cuElement = new CommonUtilities();
        if(this.rbICLSD.isSelected())
            intOptionSelected = this.IC_LSD;
        else if(this.rbICTukey.isSelected())
            intOptionSelected = this.IC_TUKEY;
        else if(this.rbICScheffe.isSelected())
            intOptionSelected = this.IC_SCHEFFE;
        else if(this.rbICBonferroni.isSelected())
            intOptionSelected = this.IC_BONFERRONI;

        //Options regarding interaction degree. Default value: 0. Meaning: no interaction
        int intInteraction = INTERACTION_LEVEL1;
        // Same first-match order as the interval buttons; buttonGroup2 allows at most one selected
        // degree.
        if(this.rbDegree1.isSelected())
            intInteraction = this.INTERACTION_LEVEL1;
        else if(this.rbDegree2.isSelected())
            intInteraction = this.INTERACTION_LEVEL2;
        else if(this.rbDegree3.isSelected())
            intInteraction = this.INTERACTION_LEVEL3;


        // Read from the combo box directly rather than from IntExplicativeVarSelected; after a
        // user choice both hold the same index.
        intExplicativeVarSelected = this.cbFactor.getSelectedIndex();

        Hashtable htOptions = new Hashtable();
        htOptions.put("Interaction",new Integer(intInteraction));
        htOptions.put("Option Selected",new Integer(intOptionSelected));
        htOptions.put("Factor", new Integer(intExplicativeVarSelected));

        // A null from dataToDouble counts as unparseable. For example, "90" gives 90.0 and is
        // stored, while "120" or "abc" stores the level the dialog opened with, such as the
        // default 95.0.
        objElement = cuElement.dataToDouble(strConfidenceLevel);
        if(objElement != null && ((Double)objElement).doubleValue() >= this.MINORCONFIDENCELEVEL &&  ((Double)objElement).doubleValue() <= this.MAJORCONFIDENCELEVEL)
            htOptions.put("Confidence Level", objElement);
        else
            htOptions.put("Confidence Level", this.DblConfidenceLevel);

        // Replaces the panel's whole option table, so these four keys are the complete set that
        // setTechniqueOutputJPanel reads on the next opening.
        this.tojpOutputPanel.setTechniqueOptions(htOptions);

        this.cancel();
    }

    /**
     * Disposes without writing options, so on Cancel the panel keeps its earlier table; Accept
     * reuses this method to close.
     */
    void cancel() {
        dispose();
    }

    void btnCancel_actionPerformed(ActionEvent e) {
        cancel();
    }

    /**
     * Runs whenever the combo selection changes, keeping IntExplicativeVarSelected equal to the
     * selected index.
     */
    void cbFactor_actionPerformed(ActionEvent e) {
        this.IntExplicativeVarSelected = new Integer(this.cbFactor.getSelectedIndex());

    }
}
