/*
 * Shows a short Spanish guide to running a t-Student analysis on the sample data. The guide is
 * rendered as HTML in a read-only editor pane, placed inside a scroll pane, with a localized
 * Accept button that disposes the dialog. All content is built once in jbInit, which the
 * constructor calls before pack(). The dialog cannot be resized and has no other state.
 */
package com.drarevio.ui.dialogs;

import com.drarevio.ui.LanguageSpecificManager;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;

public class FileFirstStepsDialog extends JDialog {
	JPanel mainPanel = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	private Border border1;
	private JPanel buttonPanel = new JPanel();
	private FlowLayout flowLayout1 = new FlowLayout();
	private JButton jButtonClose = new JButton();
	private JScrollPane importInstructionsScrollPane = new JScrollPane();
	private JTextArea importInstructionsTextArea = new JTextArea();
	/**
	 * The text/html content type makes setText parse the markup instead of showing it literally.
	 */
	private JEditorPane htmlArea=new JEditorPane("text/html","");
	private Border border2;

	public FileFirstStepsDialog(Frame frame, String title, boolean modal) {
		super(frame, title, modal);
		try {
			jbInit();
			pack();
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * No owner, an empty title and non-modal.
	 */
	public FileFirstStepsDialog() {
		this(null, "", false);
	}

	private void jbInit() throws Exception {
		// pack() in the constructor runs after this and resizes the dialog to its preferred size,
		// replacing 1540x320.
		this.setSize(1540,320);


		importInstructionsTextArea.setFont(new java.awt.Font("Courier", Font.PLAIN, 12));
		importInstructionsTextArea.setText(
			"Cómo realizar un análisis estadístico en menos de 1 minuto:\n" +
			"\n"+
			"Menú: Utilidades / Ejemplo\n" +
		    "  Se abre un fichero de datos de un estudio ficticio\n" +
			"\n"+
			"Menú: Análisis / Dos Grupos(b|y) / t-Student\n"+
			"\n"+
			"Seleccionar: Variable Respuesta (y) = FC1\n" +
			"             Variable Explicativa (b) = FARMACO\n" +
			"\n"+
			"Activar: Estadísticos\n" +
			"         Cajas\n" +
			"         t-Student\n" +
			"\n"+
			"Aparecen los resultados.  ¡Análisis realizado en 50 segundos!");
		importInstructionsTextArea.setEditable(false);
		importInstructionsTextArea.setMargin(new Insets(5,5,5,5));
		importInstructionsTextArea.setLineWrap(true);
		importInstructionsTextArea.setWrapStyleWord(true);

		htmlArea.setEditable(false);
		// Keeps a 20-pixel right margin, wider than the other three sides.
		htmlArea.setMargin(new Insets(5,5,5,20));
		htmlArea.setText("<h3><b>Cómo realizar un análisis estadístico en menos de 1 minuto</b></h3>"+
			"<br><b>Menú</b>: Utilidades / Ejemplo<br>" +
		    "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<i>Se abre un fichero de datos de un estudio ficticio</i><br>" +
			"<br><b>Menú</b>: Análisis / Dos Grupos(b|y) / t-Student<br>"+
			"<table border=0><tr><td>&nbsp;&nbsp;&nbsp;</td><td><b>Seleccionar</b>:</td>" +
			"<td>Variable Respuesta (y) = FC1</td></tr><tr><td>&nbsp;&nbsp;&nbsp;</td><td>&nbsp;</td>" +
			"<td>Variable Explicativa (b) = FARMACO</td></tr></table>" +
			"<table border=0><tr><td>&nbsp;&nbsp;&nbsp;</td><td><b>Activar</b>:</td>" +
			" <td>Estadísticos</td></tr><tr><td>&nbsp;&nbsp;&nbsp;</td><td>&nbsp;</td>" +
			"<td>Cajas</td></tr><tr><td>&nbsp;&nbsp;&nbsp;</td><td>&nbsp;</td>" +
			"<td>t-Student</td></tr></table>" +
			"<br><b>Aparecen los resultados. ¡Análisis realizado en 50 segundos!</b>");
		// Collapses the selection to offset 0, putting the caret at the start of the document.
		htmlArea.setSelectionStart(0);
		htmlArea.setSelectionEnd(0);

		// A 5-pixel empty border on every side of the main panel.
		border1 = BorderFactory.createEmptyBorder(5,5,5,5);
		mainPanel.setLayout(borderLayout1);
		mainPanel.setBorder(border1);

		buttonPanel.setLayout(flowLayout1);

		jButtonClose.setToolTipText("");
		jButtonClose.setText(LanguageSpecificManager.getLiteral("accept"));
		// An anonymous listener forwards clicks to jButtonClose_actionPerformed.
		jButtonClose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonClose_actionPerformed(e);
			}
		});
		this.setResizable(false);
		this.getContentPane().add(mainPanel, BorderLayout.CENTER);
		// The button row sits at the bottom, and the scroll pane fills the centre.
		mainPanel.add(buttonPanel, BorderLayout.SOUTH);
		buttonPanel.add(jButtonClose, null);
		mainPanel.add(importInstructionsScrollPane, BorderLayout.CENTER);
		// Makes the HTML pane the scrolled view of the scroll pane.
		importInstructionsScrollPane.getViewport().add(htmlArea, null);
	}

	/**
	 * Disposing releases the window, so the dialog must be rebuilt to show it again.
	 */
	void jButtonClose_actionPerformed(ActionEvent e) {
		this.dispose();
	}
}
