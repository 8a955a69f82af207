/*
 * Forwards Cancel clicks to DialogSave.jButton2_actionPerformed, which closes the dialog without
 * writing anything to a file.
 */
package com.drarevio.ui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogSave_jButton2_actionAdapter implements ActionListener
{
  DialogSave adaptee;

  DialogSave_jButton2_actionAdapter(DialogSave adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButton2_actionPerformed(e);
  }
}
