/*
 * Lets the user edit the significance level alpha, given as a percentage, for a technique output
 * panel. setTechniqueOutputJPanel must be called before the accept button is used: it reads the
 * panel's current options, takes the stored "Alpha" value or the default of 5, and fills in the
 * translated texts and the field. Accept parses the field and keeps the value only if it is a
 * number from 0 to 100; otherwise it falls back to the alpha loaded earlier. It then hands the
 * panel a table with that single key and closes. Cancel closes without touching the panel.
 */
package com.drarevio.ui.dialogs;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.RunApp;
import com.drarevio.ui.TechniqueOutputJPanel;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.Hashtable;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DialogAlpha extends JDialog implements IOptionsDialog
{
    /**
     * Set by setTechniqueOutputJPanel and written to on accept.
     */
    TechniqueOutputJPanel tojpOutputPanel = null;
    /**
     * Alpha loaded from the panel, used as the fallback when the typed value is rejected.
     */
    Double DblAlpha = new Double(5);
    /**
     * Inclusive bounds for an accepted alpha, in percent.
     */
    private final int MINORALPHA = 0;
    private final int MAJORALPHA = 100;
    JPanel panel1 = new JPanel();
    private XYLayout xYLayout1 = new XYLayout();
    private XYLayout xYLayout2 = new XYLayout();
    private JLabel lblAlpha = new JLabel();
    private JTextField txtAlphaValue = new JTextField();
    private JButton btnAccept = new JButton();
    private JLabel lblPercent = new JLabel();
    private JButton btnCancel = new JButton();

    public DialogAlpha(Frame frame, String title, boolean modal)
    {
        // No owner window is set, whatever frame is passed.
        super((Frame)null, title, modal);
        setResizable(false);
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
    public DialogAlpha()
    {
        this(RunApp.frame, "", false);
    }
    private void jbInit() throws Exception
    {
        panel1.setLayout(xYLayout2);
        getContentPane().setLayout(xYLayout1);
        lblAlpha.setText("Alfa:");
        txtAlphaValue.setText("5.0");
        txtAlphaValue.setColumns(12);
        btnAccept.setText("Aceptar");
        btnAccept.addActionListener(new java.awt.event.ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        btnAccept_actionPerformed(e);
                    }
                });
        xYLayout1.setWidth(205);
        xYLayout1.setHeight(127);
        lblPercent.setText("%");
        btnCancel.setToolTipText("");
        btnCancel.setText("Cancelar");
        btnCancel.addActionListener(new java.awt.event.ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        btnCancel_actionPerformed(e);
                    }
                });
        getContentPane().add(panel1,  new XYConstraints(0, 0, -1, -1));
        getContentPane().add(lblAlpha,  new XYConstraints(17, 17, -1, -1));
        getContentPane().add(txtAlphaValue,  new XYConstraints(17, 43, -1, -1));
        getContentPane().add(lblPercent,  new XYConstraints(156, 45, -1, -1));
        getContentPane().add(btnAccept,  new XYConstraints(17, 86, -1, -1));
        getContentPane().add(btnCancel, new XYConstraints(109, 86, -1, -1));
    }
    public void setTechniqueOutputJPanel(TechniqueOutputJPanel i_tojpOutputPanel)
    {
        tojpOutputPanel = i_tojpOutputPanel;
        Hashtable htTechniqueOptions = tojpOutputPanel.getTechniqueOptions();
        // Reset first so that a panel without an "Alpha" entry shows 5 rather than the value from
        // a previously assigned panel.
        DblAlpha = new Double(5);
        if(htTechniqueOptions.containsKey("Alpha"))
            DblAlpha = (Double)htTechniqueOptions.get("Alpha");
        initParameters();
    }
    private void initParameters()
    {
        this.setTitle(LanguageSpecificManager.getLiteral("dialogtitleoptions"));
        btnAccept.setText(LanguageSpecificManager.getLiteral("accept"));
        lblAlpha.setText(LanguageSpecificManager.getLiteral("dialogalpha"));
        // Replaces the field text with the loaded alpha, for example 5.0.
        txtAlphaValue.setText(DblAlpha.toString());
    }
    void btnAccept_actionPerformed(ActionEvent e)
    {
        String strAlpha = (txtAlphaValue.getText());
        Object objElement = null;
        Hashtable htOptions = new Hashtable();
        try
        {
            // Text such as "abc" or an empty field throws here and leaves objElement null.
            objElement = new Double(strAlpha);
        }
        catch (NumberFormatException ex)
        {
            // Texto no numérico: se conserva el alfa anterior
            objElement = null;
        }
        // Range check in percent with both ends inclusive: "0" and "100" pass, while "150" or "-1"
        // fall back to DblAlpha.
        if (objElement != null && ((Double)objElement >= MINORALPHA) && ((Double)objElement <= MAJORALPHA))
        {
            htOptions.put("Alpha", objElement);
        }
        else
        {
            htOptions.put("Alpha", DblAlpha);
        }
        // The table passed to the panel holds only the "Alpha" key.
        tojpOutputPanel.setTechniqueOptions(htOptions);
        dispose();
    }
    void btnCancel_actionPerformed(ActionEvent e)
    {
        dispose();
    }
}
