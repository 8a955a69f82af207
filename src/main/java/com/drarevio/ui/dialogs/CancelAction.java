/*
 * Forwards a button's action event to the cancel handler of the DialogRecodificar it was built
 * with.
 */
package com.drarevio.ui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelAction implements ActionListener
{
    DialogRecodificar adaptee;

    CancelAction(DialogRecodificar adaptee)
    {
        this.adaptee=adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButtonCancel_actionPerformed(e);
    }
}
