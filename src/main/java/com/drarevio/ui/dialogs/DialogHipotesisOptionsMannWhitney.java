/*
 * A dialog that lets the user choose only the direction of the alternative hypothesis and returns
 * it as a code to the FrameGenerico that opened it. The constructor stores the starting code,
 * jbInit selects the matching radio button, and Aceptar reads the selection back and passes it to
 * padre.actualizar4 before closing the dialog.
 */
package com.drarevio.ui.dialogs;

import com.borland.jbcl.layout.VerticalFlowLayout;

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

public class DialogHipotesisOptionsMannWhitney extends JDialog
{
	JPanel panel1 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
	JPanel jPanel3 = new JPanel();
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
	/**
	 * 0 selects No igual, 1 Menor que and 2 Mayor que, and any other value leaves no button
	 * selected.
	 */
	int ini_alt_hip = 0;

	public DialogHipotesisOptionsMannWhitney(FrameGenerico frame, 
						 String title,
						 boolean modal,
						 int alt_hip)
	{
		// The window gets no owner frame, and padre is kept only as the receiver of the chosen
		// code.
		super((Frame)null, title, modal);
		padre = frame;
		ini_alt_hip = alt_hip;

		try
		{
			// An exception from jbInit is printed and pack is skipped.
			jbInit();
			pack();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public DialogHipotesisOptionsMannWhitney()
	{
		// This starts with code 0 (No igual) and a null padre, so a frame must be supplied before
		// Aceptar can deliver a result.
		this(null, "", false, 0);
	}
	void jbInit() throws Exception
	{
		panel1.setBorder(new EmptyBorder(10, 10, 10, 10));
		panel1.setLayout(borderLayout1);
		jPanel2.setLayout(verticalFlowLayout1);
		jPanel3.setLayout(borderLayout2);
		jPanel1.setLayout(verticalFlowLayout2);

		jLabel2.setText("Hipótesis Alternativa :");

		jRadioButtonGreaterThan.setText("Mayor que");

		jButtonCancelar.setText("Cancelar");
		jButtonCancelar.addActionListener(new MannWhitCancelAction(this));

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

		// The add order sets the top-to-bottom order in the vertical flow layout: label, No igual,
		// Menor que, Mayor que.
		jPanel2.add(jRadioButtonNotEqual, null);
		jPanel2.add(jRadioButtonLessThan, null);
		jPanel2.add(jRadioButtonGreaterThan, null);
		jPanel2.add(jPanel3, null);
	}


	void jButtonAceptar_actionPerformed(ActionEvent e) 
	{
		// alt_hip stays 0 when no button is selected, for example after constructing with code 7
		// and pressing Aceptar without picking one.
		int alt_hip = 0;
		if (jRadioButtonNotEqual.isSelected())
			alt_hip = 0;
		else if (jRadioButtonLessThan.isSelected())
			alt_hip = 1;
		else if (jRadioButtonGreaterThan.isSelected())
			alt_hip = 2;


		this.getTitle();

		// The code is delivered to the frame before the dialog is disposed.
		padre.actualizar4(alt_hip);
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
