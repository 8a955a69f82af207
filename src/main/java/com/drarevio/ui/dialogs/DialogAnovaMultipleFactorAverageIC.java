/*
 * Shows a modal options dialog for multi-factor ANOVA and hands the chosen settings back to a
 * TechniqueOutputJPanel. The settings are an interval type, an interaction degree and a confidence
 * level. jbInit lays out two exclusive radio-button groups and a text field with placeholder
 * texts. setTechniqueOutputJPanel must be called before the dialog is shown: it loads defaults,
 * overlays any values already in the panel's option table, then calls initParameters to put
 * localized texts on the controls and select the matching buttons. Accept reads the controls back
 * into a new option table, passes it to the panel and disposes the dialog. Cancel only disposes.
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

public class DialogAnovaMultipleFactorAverageIC extends JDialog implements IOptionsDialog {

//  constants for the confidence level interval
    private final int MINORCONFIDENCELEVEL = 0;
    private final int MAJORCONFIDENCELEVEL = 100;

//  constants of the interaction interval
    private final int ONE_LEVEL_INTERACTION = 0;
    private final int TWO_LEVEL_INTERACTION = 1;
    private final int THREE_LEVEL_INTERACTION = 2;
    Integer IntInteraction;

//  constants of the radio buttons
    private final int NONE = 0;
    private final int EE = 1;
    private final int IC = 2;
    private final int IC_LSD = 3;
    private final int IC_TUKEY = 4;
    private final int IC_SCHEFFE = 5;
    private final int IC_BONFERRONI = 6;
    /**
     * Filled by setTechniqueOutputJPanel; DblConfidenceLevel is also the fallback written back
     * when the typed level cannot be used.
     */
    Integer IntOptionSelected = null;
    Double DblConfidenceLevel = null;

    /**
     * Owner of the option table, read at setup and written on accept; it stays null until
     * setTechniqueOutputJPanel runs, so accepting before then calls a method on null.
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
    JRadioButton rbInteractionDegree2 = new JRadioButton();
    JRadioButton rbWithoutInteractions = new JRadioButton();
    JRadioButton rbInteractionDegree3 = new JRadioButton();
    ButtonGroup groupInteraction = new ButtonGroup();
    JLabel lblLevelInteraction = new JLabel();

    /**
     * Any exception from jbInit is only printed, so the dialog can be left partly built.
     */
    public DialogAnovaMultipleFactorAverageIC() {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Places every control at a fixed position in a 472 by 292 XYLayout and gives them placeholder
     * texts that initParameters later replaces. The dialog is modal, so showing it blocks the
     * caller until it is disposed.
     */
    private void jbInit() throws Exception {
        rbNone.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
        rbNone.setText("rbNone");
        this.setModal(true);
        this.setResizable(false);
        xYLayout1.setWidth(472);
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
        rbInteractionDegree2.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
        rbInteractionDegree2.setActionCommand("rbInteractionDegree2");
        rbInteractionDegree2.setText("rbInteractionDegree2");
        rbWithoutInteractions.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
        rbWithoutInteractions.setToolTipText("");
        rbWithoutInteractions.setActionCommand("rbWithoutInteractions");
        // Initial interaction choice, overridden by initParameters from the stored or default
        // value.
        rbWithoutInteractions.setSelected(true);
        rbWithoutInteractions.setText("rbWithoutInteractions");
        rbInteractionDegree3.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
        rbInteractionDegree3.setActionCommand("rbInteractionDegree3");
        rbInteractionDegree3.setText("rbInteractionDegree3");
        lblLevelInteraction.setText("lblLevelInteraction");
        lblLevelInteraction.setForeground(new Color(130, 120, 160));
        lblLevelInteraction.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
        this.getContentPane().add(rbNone, new XYConstraints(29, 29, 195, 32));
        this.getContentPane().add(rbEE, new XYConstraints(29, 54, 194, 32));
        this.getContentPane().add(lblIntervals, new XYConstraints(29, 9, 125, 25));
        this.getContentPane().add(rbIC, new XYConstraints(29, 82, 187, 32));
        this.getContentPane().add(rbICScheffe,new XYConstraints(28, 161, 183, 32));
        this.getContentPane().add(rbICBonferroni, new XYConstraints(28, 186, 177, 32));
        this.getContentPane().add(txtConfidenceLevel, new XYConstraints(31, 243, 125, 25));
        this.getContentPane().add(lblConfidenceLevel, new XYConstraints(31, 213, 125, 25));
        this.getContentPane().add(rbICLSD, new XYConstraints(29, 109, 192, 32));
        this.getContentPane().add(rbICTukey, new XYConstraints(30, 135, 251, 32));
        this.getContentPane().add(btnCancel, new XYConstraints(333, 241, 95, 25));
        this.getContentPane().add(lblLevelInteraction, new XYConstraints(239, 9, 125, 25));
        this.getContentPane().add(rbWithoutInteractions, new XYConstraints(237, 35, 254, 21));
        this.getContentPane().add(rbInteractionDegree2, new XYConstraints(238, 60, 261, 20));
        this.getContentPane().add(rbInteractionDegree3, new XYConstraints(238, 84, 262, 28));
        this.getContentPane().add(btnAccept, new XYConstraints(229, 241, 95, 25));

        // Makes the seven interval buttons mutually exclusive; none of them is selected until
        // initParameters picks one.
        buttonGroup1.add(rbNone);
        buttonGroup1.add(rbEE);
        buttonGroup1.add(rbIC);
        buttonGroup1.add(rbICLSD);
        buttonGroup1.add(rbICTukey);
        buttonGroup1.add(rbICScheffe);
        buttonGroup1.add(rbICBonferroni);

        groupInteraction.add(rbWithoutInteractions);
        groupInteraction.add(rbInteractionDegree2);
        groupInteraction.add(rbInteractionDegree3);
    }

    /**
     * Resets the defaults on every call (option NONE, level 95, interaction 0) and then overrides
     * each one whose key is present. For example, a table holding only "Confidence Level" = 90.0
     * gives option 0, level 90.0 and interaction 0. The casts require the stored values to be an
     * Integer and a Double.
     */
    public void setTechniqueOutputJPanel(TechniqueOutputJPanel i_tojpOutputPanel) {
        IntOptionSelected = new Integer (NONE);
        DblConfidenceLevel = new Double (95);
        IntInteraction = new Integer(ONE_LEVEL_INTERACTION);
        tojpOutputPanel = i_tojpOutputPanel;
        // A Hashtable cannot hold null values, so get after a true containsKey returns a real
        // object.
        Hashtable htTechniqueOptions = tojpOutputPanel.getTechniqueOptions();
        if (htTechniqueOptions.containsKey("Option Selected"))
            IntOptionSelected = (Integer)htTechniqueOptions.get("Option Selected");
        if (htTechniqueOptions.containsKey("Confidence Level"))
            DblConfidenceLevel = (Double)htTechniqueOptions.get("Confidence Level");
        if (htTechniqueOptions.containsKey("Interaction"))
            IntInteraction = (Integer)htTechniqueOptions.get("Interaction");
        initParameters();
    }

    /**
     * Replaces the placeholder texts with literals from LanguageSpecificManager, then selects the
     * buttons that match the loaded values. An option code outside 0 to 6 selects no interval
     * button; accepting in that state stores NONE.
     */
    private void initParameters() {

        LanguageSpecificManager lsmLanguageManager = new LanguageSpecificManager();
        this.setTitle(lsmLanguageManager.getLiteral("dialogtitleoptions"));
        btnAccept.setText(lsmLanguageManager.getLiteral("accept"));
        btnCancel.setText(lsmLanguageManager.getLiteral("cancel"));
        lblIntervals.setText(lsmLanguageManager.getLiteral("dialogintervals"));
        lblConfidenceLevel.setText(lsmLanguageManager.getLiteral("dialogconfidencelevel"));
        rbNone.setText(lsmLanguageManager.getLiteral("dialognone"));
        rbEE.setText(lsmLanguageManager.getLiteral("dialogEE"));
        rbIC.setText(lsmLanguageManager.getLiteral("dialogIC"));
        rbICLSD.setText(lsmLanguageManager.getLiteral("dialogiclsd"));
        rbICTukey.setText(lsmLanguageManager.getLiteral("dialogictukey"));
        rbICScheffe.setText(lsmLanguageManager.getLiteral("dialogicscheffe"));
        rbICBonferroni.setText(lsmLanguageManager.getLiteral("dialogicbonferroni"));
        int intOptionSelectec = IntOptionSelected.intValue();
        // Double.toString formats the value, so the default 95 appears as "95.0".
        txtConfidenceLevel.setText(DblConfidenceLevel.toString());
        if(intOptionSelectec == NONE) {
            rbNone.setSelected(true);
        }
        else if(intOptionSelectec == EE) {
            rbEE.setSelected(true);
        }
        else if(intOptionSelectec == IC) {
            rbIC.setSelected(true);
        }
        else if(intOptionSelectec == IC_LSD) {
            rbICLSD.setSelected(true);
        }
        else if(intOptionSelectec == IC_TUKEY) {
            rbICTukey.setSelected(true);
        }
        else if(intOptionSelectec == IC_SCHEFFE) {
            rbICScheffe.setSelected(true);
        }
        else if(intOptionSelectec == IC_BONFERRONI) {
            rbICBonferroni.setSelected(true);
        }

        // Internationalizar las etiquetas de las interacciones
        this.lblLevelInteraction.setText(lsmLanguageManager.getLiteral("dialoglevelInteraction"));
        rbWithoutInteractions.setText(lsmLanguageManager.getLiteral("dialogwithoutinteraction"));
        rbInteractionDegree2.setText(lsmLanguageManager.getLiteral("dialoginteractiondegree2"));
        rbInteractionDegree3.setText(lsmLanguageManager.getLiteral("dialoginteractiondegree3"));

        // Any value other than 0 or 1, such as 2 or 7, selects the degree-3 button, so exactly one
        // interaction button is always selected after setup.
        int intInteraction = IntInteraction.intValue();
        if(intInteraction == ONE_LEVEL_INTERACTION) {
          rbWithoutInteractions.setSelected(true);
        }
        else if(intInteraction == TWO_LEVEL_INTERACTION) {
          rbInteractionDegree2.setSelected(true);
        }
        else  {
          rbInteractionDegree3.setSelected(true);
        }
    }

    void txtConfidenceLevel_actionPerformed(ActionEvent e) {

    }

    /**
     * Builds a fresh table with exactly three keys ("Interaction", "Option Selected" and
     * "Confidence Level") from the current control states, passes it to the panel and closes the
     * dialog.
     */
    void btnAccept_actionPerformed(ActionEvent e) {

        int intOptionSelected = NONE;
        String strConfidenceLevel = txtConfidenceLevel.getText();
        Object objElement = null;
        CommonUtilities cuElement = new CommonUtilities();

        // Checked in code order; if no interval button is selected, the initial NONE is kept.
        if(rbNone.isSelected()) {
          intOptionSelected=NONE;
        }
        else if(rbEE.isSelected()) {
          intOptionSelected=EE;
        }
        else if(rbIC.isSelected()) {
          intOptionSelected=IC;
        }
        else if(rbICLSD.isSelected()) {
          intOptionSelected=IC_LSD;
        }
        else if(rbICTukey.isSelected()) {
          intOptionSelected=IC_TUKEY;
        }
        else if(rbICScheffe.isSelected()) {
          intOptionSelected=IC_SCHEFFE;
        }
        else if(rbICBonferroni.isSelected()) {
          intOptionSelected=IC_BONFERRONI;
        }

        int intInteraction = ONE_LEVEL_INTERACTION;
        // Capturar el grado de interaccin seleccionado por el usuario
        if(rbWithoutInteractions.isSelected()) {
          intInteraction = ONE_LEVEL_INTERACTION;
        }
        else if(rbInteractionDegree2.isSelected()) {
          intInteraction = TWO_LEVEL_INTERACTION;
        }
        else
          intInteraction = THREE_LEVEL_INTERACTION;

        Hashtable htOptions = new Hashtable();

        htOptions.put("Interaction",new Integer(intInteraction));
        htOptions.put("Option Selected", new Integer(intOptionSelected));

        // A null from dataToDouble is treated as unparsable text, and a non-null result is cast to
        // Double. For example, "99.5" is stored as typed. Both "150" (out of range) and "abc"
        // (null) store the level loaded at setup instead, so the previous value is kept.
        objElement = cuElement.dataToDouble(strConfidenceLevel);
        if((objElement != null) &&(((Double)objElement).doubleValue() >= MINORCONFIDENCELEVEL) &&(((Double)objElement).doubleValue() <= MAJORCONFIDENCELEVEL)) {
            htOptions.put("Confidence Level", ((Double)objElement));
        }
        else {
            htOptions.put("Confidence Level", DblConfidenceLevel);
        }

        // Hands the table to the panel before disposing; Cancel skips this step, so nothing
        // changes.
        tojpOutputPanel.setTechniqueOptions(htOptions);

        cancel();
    }

    /**
     * Shared by both buttons; it only disposes the dialog and writes nothing back.
     */
    void cancel(){
        this.dispose();
    }

    void btnCancel_actionPerformed(ActionEvent e) {
        cancel();
    }
}
