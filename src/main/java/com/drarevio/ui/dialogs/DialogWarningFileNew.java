/*
 * Asks the user whether to save the current file before a file operation, offering Yes, No and
 * Cancel, and then carries out the step chosen by opt. With opt 0 it opens the new-file dialog and
 * clears the current file name. With opt 1 it ends the process unless Cancel was pressed. With opt
 * 2 it reports a Cancel through the static bCancel flag, which the caller reads after the dialog
 * closes. Yes always saves first through MainFrame.grid.fileSave(), and every button ends by
 * disposing the dialog.
 */
package com.drarevio.ui.dialogs;

import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.MainFrame;
import com.drarevio.ui.RunApp;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DialogWarningFileNew extends Dialog implements ActionListener{
	JPanel panel1 = new JPanel();
	JPanel panel2 = new JPanel();
	JPanel insetsPanel1 = new JPanel();
	JPanel insetsPanel3 = new JPanel();
	JButton buttonG = new JButton();
	JButton buttonS = new JButton();
	JButton buttonC = new JButton();
  ImageIcon imageIcon;
	JLabel label1 = new JLabel();
	BorderLayout borderLayout1 = new BorderLayout();
	BorderLayout borderLayout2 = new BorderLayout();
	FlowLayout flowLayout1 = new FlowLayout();
	FlowLayout flowLayout2 = new FlowLayout();
	/**
	 * Resolved when the object is built, so the message uses the language active at construction.
	 */
	String mens = LanguageSpecificManager.getLiteral("warningnew");
	public JFrame padre;
	/**
	 * Selects both the title and the action: 0 for the new-file path, 1 for exit, 2 for a save
	 * that can be cancelled.
	 */
	int opt=0;
	/**
	 * Static, so one value is shared by all instances of this class; it is set true only by Cancel
	 * with opt 2, any other button sets it false, and closing the window leaves it unchanged.
	 */
	public static boolean bCancel = false;
	/**Construct the dialog*/
	public DialogWarningFileNew(JFrame parent,int o) {
		// The AWT owner is RunApp.frame, not the parent argument, which is only kept in padre.
		super(RunApp.frame);
		// Must be set before jbInit, because the title switch reads it; a value outside 0 to 2
		// leaves the title empty.
		opt=o;
		// Enabling window events lets processWindowEvent see WINDOW_CLOSING without a registered
		// listener.
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		try  {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		padre = parent;
		pack();
	}
	/**Component initialization*/
	private void jbInit() throws Exception {
		switch(opt){
			case 0:
				setTitle(LanguageSpecificManager.getLiteral("file") + " / " + LanguageSpecificManager.getLiteral("save"));
				break;
			case 1:
				setTitle(LanguageSpecificManager.getLiteral("file") + " / " + LanguageSpecificManager.getLiteral("exit"));
				break;
			case 2:
				setTitle(LanguageSpecificManager.getLiteral("file") + " / " + LanguageSpecificManager.getLiteral("save"));
				break;
		}
		setResizable(false);
		label1.setText(mens);
		buttonG.setText(LanguageSpecificManager.getLiteral("yes"));
		buttonG.addActionListener(this);
		buttonS.setText(LanguageSpecificManager.getLiteral("no"));
		buttonS.addActionListener(this);
		buttonC.setText(LanguageSpecificManager.getLiteral("cancel"));
		buttonC.addActionListener(this);
		insetsPanel3.setLayout(flowLayout1);
		insetsPanel3.add(label1);
		insetsPanel1.setLayout(flowLayout2);
		insetsPanel1.add(buttonG);
		insetsPanel1.add(buttonS);
		insetsPanel1.add(buttonC);
		panel2.setLayout(borderLayout2);
		panel2.add(insetsPanel3, BorderLayout.CENTER);
		panel1.setLayout(borderLayout1);
		panel1.add(panel2, BorderLayout.NORTH);
		panel1.add(insetsPanel1, BorderLayout.CENTER);
		add(panel1, null);
	}
	/**Overridden so the dialog is disposed when the window is closed*/
	protected void processWindowEvent(WindowEvent e) {
		// Closing the window only disposes the dialog, so no save, exit or flag change happens.
		if (e.getID() == WindowEvent.WINDOW_CLOSING) {
			cancel();
		}
		super.processWindowEvent(e);
	}
	/**Close the dialog*/
	void cancel() {
		dispose();
	}
	public void actionPerformed(ActionEvent e) {
		if (e.getSource()==buttonG){
			MainFrame.grid.fileSave();
		}
		if (e.getSource()==buttonS){
		}
		// Both Yes and No continue to the new-file dialog, after Yes has already saved.
		if(opt==0&&(e.getSource()==buttonG||e.getSource()==buttonS)){
			DialogFileNew dan = new DialogFileNew(RunApp.frame, "GStat : Archivo / Nuevo",true);
 		    Dimension dilgSize = dan.getPreferredSize();
		    Dimension framSize = getSize();
   	    Point loc = getLocation();
   	    // Centres the new dialog over this one: a 300x100 dialog at (200,150) with a 200x80 child
   	    // gives (250,160).
   	    dan.setLocation( (framSize.width - dilgSize.width) / 2 + loc.x,
                          (framSize.height - dilgSize.height) / 2 + loc.y );
	      dan.show();
        // Runs only after show() returns, then clears the working file name and redraws the grid.
        MainFrame.grid.strCurrentWorkingFile = "";
				MainFrame.grid.table.repaint();
		}
		if(opt==2&&e.getSource()==buttonC)
		{
			bCancel=true;
			dispose();
		}
		if(e.getSource()!=buttonC) {
			bCancel=false;
		}
		// Yes or No on the exit path ends the JVM, and the file has already been saved in the Yes
		// case.
		if(opt==1&&e.getSource()!=buttonC){
			bCancel=false;
			System.exit(0);
		}
		// Reached on every path that did not exit, so each button closes the dialog.
		cancel();
	}
}
