package com.drarevio.render;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.drarevio.Debug;
import com.drarevio.ui.RunApp;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextArea;

/**
 * <p>Title: RenderErrorManager</p>
 * <p>Description: This class is responsible for the management of error occurrence within Technique Output rendering activity.
 * <br>It is a static class that simply shows a modal Dialog whenever an error needs to be shown.
 * <br>Dialog is specified as described by String class object "i_strDescription" variable.</p>
 *
 */
public class RenderErrorManager {
    
    public static void error(String i_strDescription)
    {
        Debug.stringOutput("ERROR : "+i_strDescription);
        
        // Owned by the application frame, so it stays above that frame.
        JDialog dlgError = new JDialog(RunApp.frame,"Rendering Error");
        dlgError.getContentPane().setLayout(new VerticalFlowLayout());
        
        JButton btnOK = new JButton("OK");
        btnOK.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                dlgError.setVisible(false);
                dlgError.dispose();
            }
        });
        dlgError.getContentPane().add(btnOK);
        dlgError.pack();
        
        JTextArea tpErrorDescription = new JTextArea(i_strDescription);
        tpErrorDescription.setPreferredSize(new Dimension(300,200));
        dlgError.getContentPane().add(tpErrorDescription);
        
        // A component has only one parent, so this add moves btnOK below the text area rather than
        // adding a second button.
        dlgError.getContentPane().add(btnOK);
        
        //center the dialog on screen.
        dlgError.pack();
        dlgError.setResizable(false);
        Dimension dimScreenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension dimDialogSize = dlgError.getSize();
        // Example: a 1024x768 screen and a 320x260 dialog give location (352, 254).
        dlgError.setLocation((dimScreenSize.width - dimDialogSize.width) / 2,(dimScreenSize.height - dimDialogSize.height) / 2);        
        
        // Modal is set before showing, so setVisible blocks the caller until OK disposes the
        // dialog.
        dlgError.setModal(true);
        dlgError.setVisible(true);
    }
    
}//end RenderErrorManager.
