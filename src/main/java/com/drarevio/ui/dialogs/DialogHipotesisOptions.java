/*
 * Shows a dialog where the user sets a null hypothesis value, picks an alternative (not equal,
 * less than or greater than, coded 0, 1 and 2) and sets alpha, with an equal-variances checkbox
 * when the seven-argument constructor is used. Each constructor stores its arguments in the ini_
 * fields before calling jbInit, because jbInit reads them to fill the widgets. On Aceptar the
 * values are read back, and any non-numeric text is first replaced by its initial value. The
 * values then go to the calling FrameGenerico through one of its actualizar methods, chosen by the
 * checkbox flag or by the dialog title. Cancelar closes the dialog without calling the frame.
 */
package com.drarevio.ui.dialogs;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.drarevio.Misc;
import com.drarevio.ui.RunApp;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

/**
 * <p>Title: Hipotesis Options </p>
 * <p>Description: Hypotesis Dialog Box</p>
 */
public class DialogHipotesisOptions
    extends JDialog { //Hipotesis Options dialog box
    JPanel panel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel(); //Panel 1 of Hipotesis Options dialog box
    JPanel jPanel2 = new JPanel(); //Panel 2 of Hipotesis Options dialog box
    VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
    JPanel jPanel3 = new JPanel();
    JLabel jLabel1 = new JLabel();
    JTextField jTextFieldNullHip = new JTextField(); //Null Hypotesis value
    JLabel jLabel2 = new JLabel();
    ButtonGroup bg = new ButtonGroup(); //Group of Alternatives
    JRadioButton jRadioButtonGreaterThan = new JRadioButton(); //Alt 2: a > b
    JRadioButton jRadioButtonLessThan = new JRadioButton(); //Alt 1: a < b
    JRadioButton jRadioButtonNotEqual = new JRadioButton(); //Alt 0: a != b
    JLabel jLabel3 = new JLabel();
    JPanel jPanel4 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel5 = new JPanel();
    JTextField jTextFieldAlpha = new JTextField(); //Alpha value
    BorderLayout borderLayout3 = new BorderLayout();
    JLabel jLabel4 = new JLabel();
    BorderLayout borderLayout4 = new BorderLayout();
    JButton jButtonAyuda = new JButton(); //Button Help - NOT used
    JButton jButtonCancelar = new JButton(); //Button Reject changes
    JButton jButtonAceptar = new JButton(); //Button Accept changes
    VerticalFlowLayout verticalFlowLayout2 = new VerticalFlowLayout();
    /**
     * Receives the accepted values in jButtonAceptar_actionPerformed. It is only dereferenced when
     * the checkbox is shown or the title matches one of the three known titles.
     */
    FrameGenerico padre; //Calling frame
    /**
     * The ini_ values fill the widgets in jbInit and are the fallback when a text field holds
     * something Misc.isNumber rejects.
     */
    double ini_null_hip = 0.5; //Null Hypothesis value
    int ini_alt_hip = 0; //Alternative Hypothesis value
    double ini_alpha = 0.5; //Alpha value
    boolean ini_assume = true; //Assume equal variances
    /**
     * Set true only by the seven-argument constructor. It decides whether the checkbox is added
     * and whether the four-argument actualizar is called instead of the title-based routing.
     */
    boolean boolShowEqualVariances = false; //true: show the equal variances option
    JCheckBox jCheckBoxAssume = new JCheckBox();

    //Constructor to create: Null Hypothesis, Alternatives and Alpha value
    public DialogHipotesisOptions(FrameGenerico frame, String title, boolean modal, double null_hip, int alt_hip,
                                  double alpha) {
        // A null owner makes Swing use its shared hidden frame, so the dialog is not owned by
        // padre. The seven-argument constructor uses RunApp.frame instead.
        super( (Frame) null, title, modal);
        padre = frame;
        ini_null_hip = null_hip;
        ini_alt_hip = alt_hip;
        ini_alpha = alpha;
        boolShowEqualVariances = false;
        // jbInit must run after the ini_ fields are assigned. If it throws, the trace is printed
        // and the dialog is kept in whatever state jbInit reached.
        try {
            jbInit();
            pack();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //Constructor to create: Null Hypothesis, Alternatives, Alpha value and equal variances option
    public DialogHipotesisOptions(FrameGenerico frame, String title, boolean modal, double null_hip, int alt_hip,
                                  double alpha, boolean as) {
        super(RunApp.frame, title, modal);
        padre = frame;
        ini_null_hip = null_hip;
        ini_alt_hip = alt_hip;
        ini_alpha = alpha;
        ini_assume = as;
        boolShowEqualVariances = true;
        try {
            jbInit();
            pack();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * With a null frame and an empty title, Aceptar matches none of the titles, so it only
     * disposes the dialog and never touches padre.
     */
    public DialogHipotesisOptions() {
        this(null, "", false, 0.5, 0, 0.5);
    }

    void jbInit() throws Exception { //GUI
        panel1.setBorder(new EmptyBorder(10, 10, 10, 10));
        panel1.setLayout(borderLayout1);
        jPanel2.setLayout(verticalFlowLayout1);
        jPanel3.setLayout(borderLayout2);
        jPanel1.setLayout(verticalFlowLayout2);
        jLabel1.setText("Hipótesis Nula :");
        jLabel2.setText("Hipótesis Alternativa :");
        jRadioButtonGreaterThan.setText("Mayor que");
        jLabel3.setText("Alfa :");
        jPanel5.setLayout(borderLayout4);
        jLabel4.setText("%");
        jButtonAyuda.setText("Ayuda");
        jButtonCancelar.setText("Cancelar");
        jButtonCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonCancelar_actionPerformed(e);
            }
        });
        jButtonAceptar.setText("Aceptar");
        jButtonAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonAceptar_actionPerformed(e);
            }
        });
        jCheckBoxAssume.setText("Asumir igualdad de varianzas");
        jPanel4.setLayout(borderLayout3);
        jRadioButtonLessThan.setText("Menor que");
        jRadioButtonNotEqual.setText("No igual");
        // The buttons form a column at the east side, and the labels, fields and radio buttons
        // form a column in the center.
        this.getContentPane().add(panel1);
        panel1.add(jPanel1, BorderLayout.EAST);
        jPanel1.add(jButtonAceptar, null);
        jPanel1.add(jButtonCancelar, null);
        panel1.add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(jLabel1, null);
        // String concatenation formats the double with Double.toString, so 0.5 shows as "0.5".
        jTextFieldNullHip.setText("" + ini_null_hip);
        jPanel2.add(jTextFieldNullHip, null);
        jPanel2.add(jLabel2, null);
        // The ButtonGroup keeps at most one alternative selected at a time.
        bg.add(jRadioButtonNotEqual);
        bg.add(jRadioButtonLessThan);
        bg.add(jRadioButtonGreaterThan);
        // Maps the code to a button: 0 is not equal, 1 is less than, 2 is greater than. Any other
        // code leaves no button selected.
        if (ini_alt_hip == 0) {
            jRadioButtonNotEqual.setSelected(true);
        }
        else if (ini_alt_hip == 1) {
            jRadioButtonLessThan.setSelected(true);
        }
        else if (ini_alt_hip == 2) {
            jRadioButtonGreaterThan.setSelected(true);
        }
        jPanel2.add(jRadioButtonNotEqual, null);
        jPanel2.add(jRadioButtonLessThan, null);
        jPanel2.add(jRadioButtonGreaterThan, null);
        jPanel2.add(jLabel3, null);
        jPanel2.add(jPanel3, null);
        // The alpha field sits in the center and the "%" label sits to its east.
        jPanel3.add(jPanel4, BorderLayout.CENTER);
        jTextFieldAlpha.setText("" + ini_alpha);
        jPanel4.add(jTextFieldAlpha, BorderLayout.CENTER);
        jPanel3.add(jPanel5, BorderLayout.EAST);
        jPanel5.add(jLabel4, BorderLayout.CENTER);
        // The checkbox is only added, and only set from ini_assume, when boolShowEqualVariances is true.
        if (boolShowEqualVariances) {
            jPanel2.add(this.jCheckBoxAssume, null);
            jCheckBoxAssume.setSelected(ini_assume);
        }
    }

    //ButtonAceptar
    void jButtonAceptar_actionPerformed(ActionEvent e) {
        // A JComponent is visible unless hidden, so this check normally runs. For example, with
        // ini_null_hip 0.5 and typed text "abc", the field is reset to "0.5" and null_hip becomes
        // 0.5.
        if (jTextFieldNullHip.isVisible() && !Misc.isNumber(jTextFieldNullHip.getText())) {
            jTextFieldNullHip.setText("" + ini_null_hip);
        }
        if (jTextFieldAlpha.isVisible() && !Misc.isNumber(jTextFieldAlpha.getText())) {
            jTextFieldAlpha.setText("" + ini_alpha);
        }
        double null_hip = (new Double(jTextFieldNullHip.getText())).doubleValue();
        // Stays 0 (not equal) if no radio button is selected, as happens when the initial code was
        // outside 0–2.
        int alt_hip = 0;
        if (jRadioButtonNotEqual.isSelected()) {
            alt_hip = 0;
        }
        else if (jRadioButtonLessThan.isSelected()) {
            alt_hip = 1;
        }
        else if (jRadioButtonGreaterThan.isSelected()) {
            alt_hip = 2;
        }
        double alpha = (new Double(jTextFieldAlpha.getText())).doubleValue();
        // When the checkbox is shown, the four-argument actualizar is used whatever the title.
        if (boolShowEqualVariances) {
            padre.actualizar(null_hip, alt_hip, alpha, jCheckBoxAssume.isSelected());
        }
        else {
            // Titles are matched exactly. "Opciones" goes to actualizar, "Opciones t-test" to
            // actualizar1 and "Opciones Chi-cuadrado" to actualizar2. Any other title sends
            // nothing.
            if (getTitle().compareTo("Opciones") == 0) {
                padre.actualizar(null_hip, alt_hip, alpha);
            }
            else if (getTitle().compareTo("Opciones t-test") == 0) {
                padre.actualizar1(null_hip, alt_hip, alpha);
            }
            else if (getTitle().compareTo("Opciones Chi-cuadrado") == 0) {
                padre.actualizar2(null_hip, alt_hip, alpha);
            }
        }
        // The dialog closes after Aceptar even when no frame method was called.
        dispose();
    }

    //ButtonCancelar
    void jButtonCancelar_actionPerformed(ActionEvent e) {
        // Closes without calling padre, so the edits in the fields are discarded.
        dispose();
    }

    //ButtonAyuda
    void jButtonAyuda_actionPerformed(ActionEvent e) {
    }
}
