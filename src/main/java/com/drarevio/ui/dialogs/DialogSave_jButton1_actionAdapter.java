/*
 * Forwards Accept clicks to DialogSave.jButton1_actionPerformed, which saves the grid to a file
 * and closes the dialog.
 */
package com.drarevio.ui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogSave_jButton1_actionAdapter implements ActionListener
{
  DialogSave adaptee;

  DialogSave_jButton1_actionAdapter(DialogSave adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButton1_actionPerformed(e);
  }
}
