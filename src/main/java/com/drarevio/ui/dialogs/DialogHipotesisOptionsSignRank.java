/*
 * A dialog that edits a null hypothesis value and the direction of the alternative hypothesis,
 * then returns both to the FrameGenerico that opened it. The constructor stores the starting
 * values before jbInit fills the text field and radio buttons from them. Aceptar resets
 * non-numeric text to the starting value and parses it. It then converts the selected button to a
 * code and calls padre.actualizar3 before closing the dialog.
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

public class DialogHipotesisOptionsSignRank extends JDialog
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
	BorderLayout borderLayout2 = new BorderLayout();
	JTextField jTextFieldAlpha = new JTextField();
	BorderLayout borderLayout3 = new BorderLayout();
	JLabel jLabel4 = new JLabel();
	BorderLayout borderLayout4 = new BorderLayout();
	JButton jButtonCancelar = new JButton();
	JButton jButtonAceptar = new JButton();
	VerticalFlowLayout verticalFlowLayout2 = new VerticalFlowLayout();
	FrameGenerico padre;
	double ini_null_hip = 1.0;
	/**
	 * 0 selects No igual, 1 Menor que and 2 Mayor que, and any other code leaves the group with
	 * nothing selected.
	 */
	int ini_alt_hip = 0;
	double ini_alpha = 5.0;

	public DialogHipotesisOptionsSignRank(FrameGenerico frame, 
					      String title,
					      boolean modal,
					      double null_hip, 
					      int alt_hip)
	{
		// The window gets no owner frame, and padre is held only to receive the result.
		super((Frame)null, title, modal);
		padre = frame;
		ini_null_hip = null_hip;
		ini_alt_hip = alt_hip;

		try
		{
			// If jbInit throws, the trace is printed and pack is not reached.
			jbInit();
			pack();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public DialogHipotesisOptionsSignRank()
	{
		this(null, "", false, 1.0, 0);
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

		jButtonCancelar.setText("Cancelar");
		jButtonCancelar.addActionListener(new SignRankCancelAction(this));

		jButtonAceptar.setText("Aceptar");

		jButtonAceptar.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonAceptar_actionPerformed(e);
			}
		});

		jRadioButtonLessThan.setText("Menor que");

		jRadioButtonNotEqual.setText("No igual");
		this.getContentPane().add(panel1);
		panel1.add(jPanel1, BorderLayout.EAST);
		jPanel1.add(jButtonAceptar, null);
		jPanel1.add(jButtonCancelar, null);
		panel1.add(jPanel2, BorderLayout.CENTER);
		jPanel2.add(jLabel1, null);

		// Concatenation shows the double in Java's default text form, so 1.0 appears as "1.0".
		jTextFieldNullHip.setText(ini_null_hip+"");
		jPanel2.add(jTextFieldNullHip, null);
		jPanel2.add(jLabel2, null);

		// The button group keeps at most one direction selected, so Aceptar reads a single code.
		bg.add(jRadioButtonNotEqual);
		bg.add(jRadioButtonLessThan);
		bg.add(jRadioButtonGreaterThan);
		if(ini_alt_hip == 0)
			jRadioButtonNotEqual.setSelected(true);
		else if(ini_alt_hip == 1)
			jRadioButtonLessThan.setSelected(true);
		else if(ini_alt_hip == 2)
			jRadioButtonGreaterThan.setSelected(true);

		// VerticalFlowLayout stacks in add order: null label, text field, alternative label, then
		// the three buttons.
		jPanel2.add(jRadioButtonNotEqual, null);
		jPanel2.add(jRadioButtonLessThan, null);
		jPanel2.add(jRadioButtonGreaterThan, null);
		jPanel2.add(jPanel3, null);
	}


	void jButtonAceptar_actionPerformed(ActionEvent e) 
	{

		// Text that Misc.isNumber rejects, such as "x", is replaced by the starting value such as
		// "1.0", and the parse below reads that instead.
		if (jTextFieldNullHip.isVisible() &&
		    !Misc.isNumber(jTextFieldNullHip.getText()))
			jTextFieldNullHip.setText(ini_null_hip+"");


		double null_hip = new Double(jTextFieldNullHip.getText()).doubleValue();

		int alt_hip = 0;
		// These are the same codes the constructor accepts, and with nothing selected the result
		// stays 0.
		if (jRadioButtonNotEqual.isSelected())
			alt_hip = 0;
		else if (jRadioButtonLessThan.isSelected())
			alt_hip = 1;
		else if (jRadioButtonGreaterThan.isSelected())
			alt_hip = 2;


		this.getTitle();

		// The null value and then the code are passed to the frame before the dialog is disposed.
		padre.actualizar3(null_hip, alt_hip);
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
