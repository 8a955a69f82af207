/*
 * Runs a modal dialog that lets the user choose one of three alternative hypotheses and stores the
 * choice in a TechniqueOutputJPanel's technique options. The constructor builds the fixed layout
 * through jbInit. setTechniqueOutputJPanel then loads the stored option, and initParameters
 * applies the localized texts and selects the matching radio button. Accept turns the selected
 * button into the integer code 0, 1 or 2 and sends it under "Alternative Hypothesis". Both buttons
 * close the dialog. setTechniqueOutputJPanel must run before Accept is pressed, because Accept
 * writes through the panel it stores.
 */
package com.drarevio.ui.dialogs;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.TechniqueOutputJPanel;

import java.awt.Color;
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

public class DialogMannWhitneyWilcoxon extends JDialog implements IOptionsDialog 
{
    /**
     * Integer codes for the hypotheses, used both when reading and when writing the "Alternative
     * Hypothesis" entry.
     */
    private final int NO_EQUAL = 0;
    private final int LESS = 1;
    private final int GREATER = 2;
    
    /**
     * Boxed code of the current hypothesis; it stays null until setTechniqueOutputJPanel runs, and
     * initParameters unboxes it.
     */
    Integer IntAlternativeHypothesis;
    TechniqueOutputJPanel tojpOutputPanel = null;

    XYLayout xYLayout1 = new XYLayout();
    JButton btnAccept = new JButton();
    JLabel lblAltHypothesis = new JLabel();
    JRadioButton rbNoEqual = new JRadioButton();
    JRadioButton rbLess = new JRadioButton();
    JRadioButton rbGreater = new JRadioButton();
    ButtonGroup GroupAltHypothesis = new ButtonGroup();
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    JButton btnCancel = new JButton();
    TitledBorder titledBorder3;


    /**
     * An exception from jbInit is only printed, so the dialog is still created, possibly with a
     * partial layout.
     */
    public DialogMannWhitneyWilcoxon(Frame frame, String title, boolean modal) 
    {
        super((Frame) null, title, modal);
        try {
            jbInit();
            pack();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * setTechniqueOutputJPanel
     *
     * Sets the Technique Output Panel and initializes the dialog
     * from the panel's technique options.
     */
    public void setTechniqueOutputJPanel(TechniqueOutputJPanel i_tojpOutputPanel)
    {
        // Used when the panel's options table has no "Alternative Hypothesis" entry.
        IntAlternativeHypothesis = new Integer(NO_EQUAL); // default value

        tojpOutputPanel = i_tojpOutputPanel;

        Hashtable htTechniqueOptions= tojpOutputPanel.getTechniqueOptions();

        // The cast requires the stored value to be an Integer; any other type throws
        // ClassCastException here.
        if(htTechniqueOptions.containsKey("Alternative Hypothesis"))
            IntAlternativeHypothesis = (Integer) htTechniqueOptions.get("Alternative Hypothesis");

        initParameters();
    }

    /**
     * initParameters
     *
     * Initializes the parameters of the dialog window.
     *
     */
    private void initParameters()
    {
        
        this.setTitle(LanguageSpecificManager.getLiteral("dialogtitleoptions"));
        this.btnAccept.setText(LanguageSpecificManager.getLiteral("accept"));
        this.btnCancel.setText(LanguageSpecificManager.getLiteral("cancel"));
        this.lblAltHypothesis.setText(LanguageSpecificManager.getLiteral("dialogalternativehypothesis"));
        this.rbNoEqual.setText(LanguageSpecificManager.getLiteral("dialognoequal"));
        this.rbGreater.setText(LanguageSpecificManager.getLiteral("dialoggreater"));
        this.rbLess.setText(LanguageSpecificManager.getLiteral("dialogless"));
        
        // Only the codes 0, 1 and 2 select a button. A stored 7, for example, leaves all three
        // unselected.
        int intAlternativeHypothesis = IntAlternativeHypothesis.intValue();

        // checks if any parameter exists and sets the corresponding radio button selected
        if(intAlternativeHypothesis == NO_EQUAL) rbNoEqual.setSelected(true);
        if(intAlternativeHypothesis == LESS)     rbLess.setSelected(true);
        if(intAlternativeHypothesis == GREATER)  rbGreater.setSelected(true);
    }

    public DialogMannWhitneyWilcoxon() 
    {
        this(null, "", false);
    }

    /**
     * Placeholder texts set here are overwritten by initParameters with localized literals.
     */
    void jbInit() throws Exception 
    {
        titledBorder1 = new TitledBorder("");
        titledBorder2 = new TitledBorder("");
        titledBorder3 = new TitledBorder("");

        getContentPane().setLayout(xYLayout1);
        
        btnAccept.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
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
        lblAltHypothesis.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
        lblAltHypothesis.setForeground(new Color(130, 120, 160));
        rbNoEqual.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
        rbNoEqual.setText("rbNoEqual");
        rbLess.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
        rbLess.setText("rbLess");
        rbGreater.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
        rbGreater.setText("rbGreater");
        this.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
        // Forces the dialog to be modal, whatever the constructor's modal argument was.
        this.setModal(true);
        this.setResizable(false);
        this.setTitle("");
        btnCancel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
        btnCancel.setBorder(BorderFactory.createEtchedBorder());
        btnCancel.setText("btnCancel");
        btnCancel.addActionListener(new java.awt.event.ActionListener() 
        {
            public void actionPerformed(ActionEvent e) 
            {
                btnCancel_actionPerformed(e);
            }
        });
        xYLayout1.setWidth(311);
        xYLayout1.setHeight(167);
        // The group keeps at most one of the three buttons selected, which
        // btnAccept_actionPerformed relies on.
        GroupAltHypothesis.add(rbLess);
        GroupAltHypothesis.add(rbNoEqual);
        GroupAltHypothesis.add(rbGreater);
        // Absolute x, y, width, height positions inside the 311 by 167 XYLayout area.
        getContentPane().add(rbGreater, new XYConstraints(21, 99, 125, 23));
        getContentPane().add(rbNoEqual, new XYConstraints(21, 44, 125, 23));
        getContentPane().add(lblAltHypothesis, new XYConstraints(21, 24, 125, 25));
        getContentPane().add(btnCancel, new XYConstraints(183, 81, 95, 25));
        getContentPane().add(btnAccept, new XYConstraints(183, 41, 95, 25));
        getContentPane().add(rbLess, new XYConstraints(21, 72, 125, 23));
  }
    
    /**
    * cancel
    *
    * Cancels the changes in the Technique Output Panel
    */ 
    void cancel() 
    {
        // Only disposes the window. The panel's options are left as they were.
        dispose();
    }

    /**
    * btnAccept_actionPerformed
    *
    * Activates the changes in the Technique Output Panel
    * and closes the dialog
    */
    void btnAccept_actionPerformed(ActionEvent e) 
    {
        // If no button is selected, as with the stored 7 above, code 0 (NO_EQUAL) is what gets
        // saved.
        int intAlternativeHypothesis = NO_EQUAL;
        Hashtable htOptions;

        // Reads the state of the radio buttons, i.e. which of them is selected.
        // The only radio button selected is transformed in a corresponding
        // number to be saved in the options table.
        if(rbNoEqual.isSelected() == true) intAlternativeHypothesis = NO_EQUAL;
        if(rbGreater.isSelected() == true) intAlternativeHypothesis = GREATER;
        // The order of these checks does not matter, because the button group allows only one
        // selection.
        if(rbLess.isSelected() == true)    intAlternativeHypothesis = LESS;

        // Sets values and sends to TechniqueJPanel
        htOptions = new Hashtable();
        // A new table holding only this key is handed to the panel. Its effect on other options
        // depends on setTechniqueOptions.
        htOptions.put("Alternative Hypothesis", new Integer(intAlternativeHypothesis));
        tojpOutputPanel.setTechniqueOptions(htOptions);

        // Closes the dialog after the option has been sent.
        cancel();
    }

    /**
    * btnCancel_actionPerformed
    *
    * Cancels the changes in the Technique Output Panel and closes the dialog
    */
    void btnCancel_actionPerformed(ActionEvent e)
    {
        // Closes without writing anything to the panel.
        cancel();
    }
}
