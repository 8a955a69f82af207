/*
 * A dialog that edits three hypothesis-test settings and hands them back to the FrameGenerico that
 * opened it: a null hypothesis value, a direction for the alternative hypothesis, and an alpha
 * level. The constructor stores the starting values first, because jbInit builds the form and
 * fills it from them. Pressing Aceptar resets non-numeric text to the starting values and parses
 * the fields. It then turns the selected radio button into a code and passes all three values to
 * padre.actualizar before closing the dialog.
 */
package com.drarevio.ui.dialogs;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.drarevio.Misc;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class DialogHipotesisOptionsFSnedecor extends JDialog
{
	JPanel panel1 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
	JPanel jPanel3 = new JPanel();
	JLabel jLabel1 = new JLabel();
	JTextField jTextFieldNullHip = new JTextField();
	JLabel jLabel2 = new JLabel();
	ButtonGroup bg = new ButtonGroup();
	JRadioButton jRadioButtonGreaterThan = new JRadioButton();
	JRadioButton jRadioButtonLessThan = new JRadioButton();
	JRadioButton jRadioButtonNotEqual = new JRadioButton();
	JLabel jLabel3 = new JLabel();
	JPanel jPanel4 = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanel5 = new JPanel();
	JTextField jTextFieldAlpha = new JTextField();
	BorderLayout borderLayout3 = new BorderLayout();
	JLabel jLabel4 = new JLabel();
	BorderLayout borderLayout4 = new BorderLayout();
	JButton jButtonCancelar = new JButton();
	JButton jButtonAceptar = new JButton();
	VerticalFlowLayout verticalFlowLayout2 = new VerticalFlowLayout();
	FrameGenerico padre;
	/**
	 * These are the starting values shown in the form, and Aceptar also falls back to them when a
	 * field holds non-numeric text.
	 */
	double ini_null_hip = 1.0;
	/**
	 * Direction code: 0 selects No igual, 1 Menor que and 2 Mayor que, and any other value leaves
	 * all three buttons unselected.
	 */
	int ini_alt_hip = 0;
	double ini_alpha = 5.0;

	public DialogHipotesisOptionsFSnedecor(FrameGenerico frame, String title,
					       boolean modal,
					       double null_hip, 
					       int alt_hip, 
					       double alpha)
	{
		// The window gets no owner frame, and the calling frame is kept in padre only to receive
		// the result.
		super((Frame)null, title, modal);
		padre = frame;
		ini_null_hip = null_hip;
		ini_alt_hip = alt_hip;
		ini_alpha = alpha;

		try
		{
			// If building the form throws, the trace is printed and pack is skipped, so the dialog
			// may open without its packed size.
			jbInit();
			pack();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public DialogHipotesisOptionsFSnedecor()
	{
		this(null, "", false, 1.0, 0, 5.0);
	}
	void jbInit() throws Exception
	{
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

		jButtonCancelar.setText("Cancelar");
		jButtonCancelar.addActionListener(new FSnedCancelAction(this));

		jButtonAceptar.setText("Aceptar");

		jButtonAceptar.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonAceptar_actionPerformed(e);
			}
		});

		jPanel4.setLayout(borderLayout3);

		jRadioButtonLessThan.setText("Menor que");

		jRadioButtonNotEqual.setText("No igual");
		this.getContentPane().add(panel1);
		panel1.add(jPanel1, BorderLayout.EAST);
		jPanel1.add(jButtonAceptar, null);
		jPanel1.add(jButtonCancelar, null);
		panel1.add(jPanel2, BorderLayout.CENTER);
		jPanel2.add(jLabel1, null);

		// String concatenation shows the double in Java's default text form, so 1.0 appears as
		// "1.0".
		jTextFieldNullHip.setText(ini_null_hip+"");
		jPanel2.add(jTextFieldNullHip, null);
		jPanel2.add(jLabel2, null);

		bg.add(jRadioButtonNotEqual);
		bg.add(jRadioButtonLessThan);
		bg.add(jRadioButtonGreaterThan);
		// When no branch matches, for example ini_alt_hip 3, no button starts selected and Aceptar
		// reports 0 unless the user picks one.
		if(ini_alt_hip == 0)
			jRadioButtonNotEqual.setSelected(true);
		else if(ini_alt_hip == 1)
			jRadioButtonLessThan.setSelected(true);
		else if(ini_alt_hip == 2)
			jRadioButtonGreaterThan.setSelected(true);

		// VerticalFlowLayout stacks components in the order they are added, so these adds fix the
		// top-to-bottom order of the form.
		jPanel2.add(jRadioButtonNotEqual, null);
		jPanel2.add(jRadioButtonLessThan, null);
		jPanel2.add(jRadioButtonGreaterThan, null);
		jPanel2.add(jLabel3, null);
		jPanel2.add(jPanel3, null);
		jPanel3.add(jPanel4, BorderLayout.CENTER);

		// Alpha is typed as a percentage next to the % label, so the default 5.0 means 5 %, and it
		// is passed on without dividing by 100.
		jTextFieldAlpha.setText(ini_alpha+"");
		jPanel4.add(jTextFieldAlpha, BorderLayout.CENTER);
		jPanel3.add(jPanel5, BorderLayout.EAST);
		jPanel5.add(jLabel4, BorderLayout.CENTER);
	}


	/**
	 * The result goes to padre.actualizar, so padre must refer to a frame by the time Aceptar is
	 * pressed.
	 */
	void jButtonAceptar_actionPerformed(ActionEvent e) 
	{

		// A non-numeric entry is replaced by its starting value, so "abc" in the null field
		// becomes "1.0" when ini_null_hip is 1.0, and that is the text parsed below.
		if (jTextFieldNullHip.isVisible() &&
		    !Misc.isNumber(jTextFieldNullHip.getText()))
			jTextFieldNullHip.setText(ini_null_hip+"");

		if (jTextFieldAlpha.isVisible() &&
		    !Misc.isNumber(jTextFieldAlpha.getText()))
			jTextFieldAlpha.setText(ini_alpha+"");


		double null_hip = new Double(jTextFieldNullHip.getText()).doubleValue();

		int alt_hip = 0;
		// The selected button maps back to the same codes the constructor accepts, and if none is
		// selected alt_hip keeps its initial 0.
		if (jRadioButtonNotEqual.isSelected())
			alt_hip = 0;
		else if (jRadioButtonLessThan.isSelected())
			alt_hip = 1;
		else if (jRadioButtonGreaterThan.isSelected())
			alt_hip = 2;

		double alpha = new Double(jTextFieldAlpha.getText()).doubleValue();

		this.getTitle();

		// The values are delivered before dispose, in the order null value, direction code, alpha.
		padre.actualizar(null_hip, alt_hip, alpha);
		this.dispose();
	}
	
	void jButtonCancelar_actionPerformed(ActionEvent e)
	{
		this.dispose();
	}

	void jButtonAyuda_actionPerformed(ActionEvent e)
	{
	
	}
}
