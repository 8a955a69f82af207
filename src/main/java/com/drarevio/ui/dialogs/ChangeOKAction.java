/*
 * Forwards a button's action event to the OK handler of the DialogChangeName it was built with.
 */
package com.drarevio.ui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChangeOKAction implements ActionListener
{
    DialogChangeName adaptee;

    ChangeOKAction(DialogChangeName adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jB_OK_actionPerformed(e);
    }
}
