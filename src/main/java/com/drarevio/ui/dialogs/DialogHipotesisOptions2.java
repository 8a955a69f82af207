package com.drarevio.ui.dialogs;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.drarevio.Misc;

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
 * <p>Title: Hipotesis Options2 </p>
 * <p>Description: Hypotesis Dialog Box</p>
 */
public class DialogHipotesisOptions2
    extends JDialog { //Hipotesis Options dialog box
    JPanel panel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel(); //Panel 1 of Hipotesis Options dialog box
    JPanel jPanel2 = new JPanel(); //Panel 2 of Hipotesis Options dialog box
    VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
    JPanel jPanel3 = new JPanel();
    JLabel jLabel1 = new JLabel();
    JTextField jTextFieldNullHip = new JTextField(); //Null Hypothesis value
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
     * Receives the four values and cambioDeTab on Aceptar. It is null only from the no-argument
     * constructor.
     */
    FrameGenerico2 padre; //Calling frame
    double ini_null_hip = 0.0; //Null Hypothesis value
    /**
     * 0 means not equal, 1 less than, 2 greater than. Other values leave no radio button selected.
     */
    int ini_alt_hip = 0; //Alternative Hypothesis value
    double ini_alpha = 0.5; //Alpha value
    boolean ini_assume = true; //Assume equal variances
    boolean boolShowEqualVariances = false; //true: show the equal variances option
    /**
     * When false, the Null Hypothesis field and jLabel2 are left out of the layout.
     */
    boolean boolShowNullHypothesis = true; //true: show the null hypothesis field
    JCheckBox jCheckBoxAssume = new JCheckBox();

    //Constructor to create: Null Hypothesis, Alternatives and Alpha value
    public DialogHipotesisOptions2(FrameGenerico2 frame, String title, boolean modal, double null_hip, int alt_hip,
                                   double alpha) {
        super( (Frame) null, title, modal);
        padre = frame;
        ini_null_hip = null_hip;
        ini_alt_hip = alt_hip;
        ini_alpha = alpha;
        boolShowEqualVariances = false;
        try {
            jbInit();
            pack();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //Constructor to create: Null Hypothesis, Alternatives, Alpha value and equal variances option
    public DialogHipotesisOptions2(FrameGenerico2 frame, String title, boolean modal, double null_hip, int alt_hip,
                                   double alpha, boolean as) {
        super( (Frame) null, title, modal);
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

    //Constructor to create: Alternatives and Alpha value, without a Null Hypothesis field
    public DialogHipotesisOptions2(FrameGenerico2 frame, String title, boolean modal, int alt_hip,
                                   double alpha, boolean as) {
        super( (Frame) null, title, modal);
        padre = frame;
        // The field is not added to the layout here, yet Aceptar still parses its text, so
        // setNullHip receives this value.
        ini_null_hip = -32786.0; //placeholder value, no Null Hypothesis given
        ini_alt_hip = alt_hip;
        ini_alpha = alpha;
        ini_assume = as;
        // boolShowEqualVariances stays false here, so no checkbox is shown and setAssume receives false.
        boolShowNullHypothesis = false;
        try {
            jbInit();
            pack();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public DialogHipotesisOptions2() {
        // Uses the same defaults as the field initialisers and leaves padre null.
        this(null, "", false, 0.0, 0, 0.5);
    }

    void jbInit() throws Exception { //GUI
        panel1.setBorder(new EmptyBorder(10, 10, 10, 10));
        panel1.setLayout(borderLayout1);
        jPanel2.setLayout(verticalFlowLayout1);
        jPanel3.setLayout(borderLayout2);
        jPanel1.setLayout(verticalFlowLayout2);
        jLabel2.setText("Hipótesis Alternativa:");
        jLabel1.setText("Hipótesis Nula:");
        jRadioButtonGreaterThan.setText("Mayor que");
        jLabel3.setText("Alfa :");
        jPanel5.setLayout(borderLayout4);
        jLabel4.setText("%");
        jButtonAyuda.setText("Ayuda");
        jButtonAyuda.addActionListener(new DialogHipotesisOptions2_jButtonAyuda_actionAdapter(this));
        jButtonCancelar.setText("Cancelar");
        jButtonCancelar.addActionListener(new DialogHipotesisOptions2_jButtonCancelar_actionAdapter(this));
        jButtonAceptar.setText("Aceptar");
        jButtonAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonAceptar_actionPerformed(e);
            }
        });
        jCheckBoxAssume.setActionCommand("jCheckBoxAssume");
        jCheckBoxAssume.setText("Asumir igualdad de varianzas");
        jPanel4.setLayout(borderLayout3);
        jRadioButtonLessThan.setText("Menor que");
        jRadioButtonNotEqual.setText("No igual");
        this.getContentPane().add(panel1);
        panel1.add(jPanel1, BorderLayout.EAST);
        jPanel1.add(jButtonAceptar, null);
        jPanel1.add(jButtonCancelar, null);
        panel1.add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(jLabel1, null);
        // The text is set before the boolShowNullHypothesis check, so the parse on Aceptar always finds this number
        // even when the field is hidden.
        jTextFieldNullHip.setText("" + ini_null_hip);
        // jLabel1 is added in every case. Only the field and jLabel2 depend on boolShowNullHypothesis.
        if (boolShowNullHypothesis) {
            jPanel2.add(jTextFieldNullHip, null);
            jPanel2.add(jLabel2, null);
        }
        bg.add(jRadioButtonNotEqual);
        bg.add(jRadioButtonLessThan);
        bg.add(jRadioButtonGreaterThan);
        // For a value outside 0 to 2 the group starts empty, and Aceptar then reports 0.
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
        jPanel2.add(jPanel3, null);
        jPanel3.add(jPanel4, BorderLayout.CENTER);
        jPanel4.add(jLabel3, BorderLayout.WEST);
        jPanel4.add(jTextFieldAlpha, BorderLayout.CENTER);
        jTextFieldAlpha.setText("" + ini_alpha);
        jPanel3.add(jPanel5, BorderLayout.EAST);
        // The "%" label and the checkbox both appear only in the equal-variances form.
        if (boolShowEqualVariances) {
            jPanel5.add(jLabel4, BorderLayout.CENTER);
            jPanel2.add(this.jCheckBoxAssume, null);
            jCheckBoxAssume.setSelected(ini_assume);
        }
    }

    //ButtonAceptar
    void jButtonAceptar_actionPerformed(ActionEvent e) {
        // Text that Misc.isNumber rejects falls back to the initial value, so the parses below
        // read that value instead.
        if (jTextFieldAlpha.isVisible() && !Misc.isNumber(jTextFieldAlpha.getText())) {
            jTextFieldAlpha.setText("" + ini_alpha);
        }
        if (jTextFieldNullHip.isVisible() && !Misc.isNumber(jTextFieldNullHip.getText())) {
            jTextFieldNullHip.setText("" + ini_null_hip);
        }
        // new Double throws NumberFormatException for text it cannot parse.
        double null_hip = (new Double(jTextFieldNullHip.getText())).doubleValue();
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
        // All four values are stored on padre before cambioDeTab runs.
        padre.setNullHip(null_hip);
        padre.setAltHip(alt_hip);
        padre.setAlpha(alpha);
        // This is false unless boolShowEqualVariances was set and ini_assume was true or the user ticked the box.
        padre.setAssume(jCheckBoxAssume.isSelected());
        padre.cambioDeTab(null);
        dispose();
    }

    //ButtonCancelar
    void jButtonCancelar_actionPerformed(ActionEvent e) {
        // Discards the edits without touching padre.
        dispose();
    }

    //ButtonAyuda
    void jButtonAyuda_actionPerformed(ActionEvent e) {
    }
}
