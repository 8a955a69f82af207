/*
 * Runs a modal dialog for editing an "Alpha" percentage of a TechniqueOutputJPanel's technique
 * options. After setTechniqueOutputJPanel, initParameters shows the panel's technique-input Alpha
 * if the options table has that key, and 5.0 otherwise. Accept parses the text field and keeps the
 * number only if it lies in 0–100 inclusive; otherwise it falls back to the value last loaded. It
 * then sends a one-entry table to the panel. Cancel closes without changes.
 */
package com.drarevio.ui.dialogs;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.drarevio.stat.CommonUtilities;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.TechniqueOutputJPanel;

import java.awt.Color;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class DialogMantelHaenszel extends JDialog implements IOptionsDialog 
{
    /**
     * Alpha shown when the dialog was loaded; Accept writes it back when the typed text is
     * unusable.
     */
    double dblAlpha = 5.0;
    TechniqueOutputJPanel tojpOutputPanel = null;

    XYLayout xYLayout1 = new XYLayout();
    JButton btnCancel = new JButton();
    JButton btnAccept = new JButton();
    private JLabel lblAlpha = new JLabel();
    private JTextField txtAlpha = new JTextField();
    private JLabel lbPercent = new JLabel();

    public DialogMantelHaenszel(Frame frame, String title, boolean modal) 
    {
        // As in the other options dialogs, a failure in jbInit is printed rather than thrown.
        super(frame, title, modal);
        try 
        {
            jbInit();
            pack();
        }
        catch(Exception ex) 
        {
            ex.printStackTrace();
        }
    }

    public DialogMantelHaenszel() 
    {
        this(null, "", false);
    }

    void jbInit() throws Exception 
    {
        // The dialog is always made modal, overriding the constructor argument.
        this.setModal(true);
        xYLayout1.setWidth(219);
        xYLayout1.setHeight(191);
        this.getContentPane().setLayout(xYLayout1);
        lblAlpha.setForeground(new Color(130, 120, 160));
        lblAlpha.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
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
        // The "%" label sits right of the text field, so Alpha is entered as a percentage, e.g. 5
        // rather than 0.05.
        lbPercent.setText("%");
        getContentPane().add(lblAlpha, new XYConstraints(18, 17, 151, 23));
        getContentPane().add(txtAlpha, new XYConstraints(18, 45, 168, 23));
        getContentPane().add(btnAccept, new XYConstraints(16, 143, 78, 25));
        getContentPane().add(btnCancel, new XYConstraints(108, 143, 79, 25));
        getContentPane().add(lbPercent, new XYConstraints(194, 45, 16, 21));
    }

    /**
     * setTechniqueOutputJPanel
     *
     * Sets and initializes the parameters of the Technique Output Panel.
     * It includes the parameters of the panel itself, as well as those
     * of the TechniqueInput which belongs to the JPanel.
     */
    public void setTechniqueOutputJPanel(TechniqueOutputJPanel i_tojpOutputPanel)
    {
        // Must run before Accept, since btnAccept_actionPerformed writes through this panel.
        tojpOutputPanel = i_tojpOutputPanel;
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
        LanguageSpecificManager LngSpecificManager = new LanguageSpecificManager();
        Hashtable htTechniqueOptions;
        // Default shown when the options table has no "Alpha" key.
        Double DblAlpha = new Double(5.00);

        this.setTitle(LngSpecificManager.getLiteral("dialogtitleoptions"));
        this.btnAccept.setText(LngSpecificManager.getLiteral("accept"));
        this.btnCancel.setText(LngSpecificManager.getLiteral("cancel"));

        htTechniqueOptions = tojpOutputPanel.getTechniqueOptions();

        this.lblAlpha.setText(LngSpecificManager.getLiteral("dialogalpha"));

        txtAlpha.setText(new Double(dblAlpha).toString());

        // The key is checked in the options table, but the value is read from the panel's
        // TechniqueInput, and the cast requires it to be a Double.
        if(htTechniqueOptions.containsKey("Alpha"))
        {
            DblAlpha = (Double) tojpOutputPanel.getTechniqueInput().getOptionValue("Alpha");
        }

        // Stores the loaded value so that Accept can fall back to it.
        dblAlpha = DblAlpha.doubleValue();

        txtAlpha.setText(DblAlpha.toString());
    }


    /**
    * cancel
    *
    * Cancels the changes in the Technique Output Panel
    */
    void cancel() 
    {
        dispose();
    }

    /**
    * btnCancel_actionPerformed
    *
    * Cancels the changes in the Technique Output Panel and closes the dialog
    */
    void btnCancel_actionPerformed(ActionEvent e)
    {
        cancel();
    }

    /**
    * btnAccept_actionPerformed
    *
    * Activates the changes in the Technique Output Panel
    * and closes the dialog
    */
    void btnAccept_actionPerformed(ActionEvent e) 
    {
        Hashtable htOptions;
        Object objElement = null;
        CommonUtilities cuElement = new CommonUtilities();

        // A null result sends the fallback branch below, which re-saves dblAlpha.
        objElement = cuElement.dataToDouble(txtAlpha.getText());

        htOptions = new Hashtable();

        if(objElement != null)
        {
            double dblConfidenceLevel = ((Double)objElement).doubleValue();

            // Both bounds are included. For example, "12.5" is saved as 12.5, while "150" or "-1"
            // saves the loaded value, such as 5.0.
            if(dblConfidenceLevel >= 0 && dblConfidenceLevel <= 100)
                htOptions.put("Alpha", objElement);
            else
                htOptions.put("Alpha", new Double(dblAlpha));
        }
        else
            htOptions.put("Alpha", new Double(dblAlpha));

        // The table holds only the "Alpha" entry and always has a value, either the parsed one or
        // the fallback.
        tojpOutputPanel.setTechniqueOptions(htOptions);

        // Closes the dialog once the options have been sent.
        cancel();
    }
}
