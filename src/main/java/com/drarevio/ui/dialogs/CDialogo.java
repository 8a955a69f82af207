/*
 * Shows a modal message box: the given text sits above an accept button, the dialog is placed in
 * the middle of the screen, and the button only disposes of it. The message constructor stores the
 * text first and then builds and lays out the components, so the text must be set before jbInit
 * reads it.
 */
package com.drarevio.ui.dialogs;

import com.drarevio.ui.RunApp;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class CDialogo extends JDialog
{

	JPanel panel1 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	String Mensaje;
	String Titulo;
	JPanel pnlBoton = new JPanel();
	JPanel pnlMsj = new JPanel();
	JLabel lblMensaje = new JLabel();
	BorderLayout borderLayout3 = new BorderLayout();
	Panel panel2 = new Panel();
	JButton btnOK = new JButton();
	FlowLayout flowLayout1 = new FlowLayout();

	public CDialogo(Frame frame, String title, boolean modal)
	{
		// The owner is always RunApp.frame; the frame argument is not used.
		super(RunApp.frame, title, modal);
	}

	/**
	 * Crea el dialogo modal de Mensaje.
	 * @param Msj -> Mensaje que será mostrado.
	 */
	public CDialogo(String Msj)
	{
		this(RunApp.frame, "", true);
		// Must come before jbInit, which copies this text into the label.
		Mensaje = Msj;
		try
		{
			jbInit();
			pack();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	void jbInit() throws Exception
	{
		this.panel1.setLayout(borderLayout1);
		this.pnlBoton.setLayout(borderLayout3);
		this.pnlMsj.setLayout(flowLayout1);
		this.setTitle("GStat/Información");
		this.lblMensaje.setHorizontalAlignment(SwingConstants.CENTER);
		this.lblMensaje.setHorizontalTextPosition(SwingConstants.CENTER);
		this.lblMensaje.setText(Mensaje);
		btnOK.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				btnOK_actionPerformed(e);
			}
		});
		btnOK.setText("Aceptar");
		
		getContentPane().add(panel1);
		panel1.add(pnlBoton, BorderLayout.CENTER);
		panel1.add(pnlMsj, BorderLayout.NORTH);
		pnlBoton.add(panel2, BorderLayout.SOUTH);
		panel2.add(btnOK, null);
		pnlMsj.add(lblMensaje, null);
		
		// Packing before centring matters because the offsets use the packed width and height; for
		// example, a screen width of 1024 and a dialog width of 200 give x = 412.
		pack();
		this.setLocation((RunApp.screenSize.width-this.getWidth())/2, (RunApp.screenSize.height-this.getHeight())/2);
	}

	void btnOK_actionPerformed(ActionEvent e)
	{
		dispose();
	}
}
