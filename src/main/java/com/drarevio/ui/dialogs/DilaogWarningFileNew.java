/*
 * Asks whether to save before a file operation, with Yes, No and Cancel, and then acts according
 * to opt. With opt 0 it saves if asked, shows the new-file dialog owned by the MainFrame given to
 * the constructor, and clears the working file name. With opt 1 it exits the JVM after Yes or No.
 * With opt 2 a Cancel sets the static bCancel flag for the caller to check after the dialog
 * closes.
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
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DilaogWarningFileNew extends Dialog implements ActionListener{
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
	String mens = LanguageSpecificManager.getLiteral("warningnew");
	/**
	 * Stored after jbInit and used as the owner of the new-file dialog.
	 */
	MainFrame padre;
	/**
	 * 0 is the new-file path, 1 is exit and 2 is a cancellable save; any other value leaves the
	 * title unset.
	 */
	int opt=0;
	/**
	 * Static, so it is shared by every instance of this class; only Cancel with opt 2 sets it
	 * true, other buttons reset it, and closing the window leaves it unchanged.
	 */
	public static boolean bCancel = false;
	/**Construct the dialog*/
	public DilaogWarningFileNew(MainFrame parent,int o) {
		super(RunApp.frame);
		opt=o;
		// Lets processWindowEvent receive WINDOW_CLOSING without a listener.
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
				setTitle(LanguageSpecificManager.getLiteral("save"));
				break;
			case 1:
				setTitle(LanguageSpecificManager.getLiteral("exit"));
				break;
			case 2:
				setTitle(LanguageSpecificManager.getLiteral("save"));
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
		// The close box disposes the dialog without saving, exiting or touching bCancel.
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
		// No also reaches the new-file dialog, only without saving first.
		if(opt==0&&(e.getSource()==buttonG||e.getSource()==buttonS)){
			DialogFileNew dan = new DialogFileNew(padre, "GStat : Archivo / Nuevo",true);
 		    Dimension dilgSize = dan.getPreferredSize();
		    Dimension framSize = getSize();
   	    Point loc = getLocation();
   	    // Centres the child on this dialog: a 300x100 dialog at (200,150) with a 200x80 child
   	    // places it at (250,160).
   	    dan.setLocation( (framSize.width - dilgSize.width) / 2 + loc.x,
                          (framSize.height - dilgSize.height) / 2 + loc.y );
	      dan.show();
        // Reset only once show() has returned.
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
		// Yes or No terminates the process here, so the cancel() below is never reached on this
		// path.
		if(opt==1&&e.getSource()!=buttonC){
			bCancel=false;
			System.exit(0);
		}
		cancel();
	}
}
