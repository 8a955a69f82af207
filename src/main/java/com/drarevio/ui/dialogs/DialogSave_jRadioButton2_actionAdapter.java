/*
 * Forwards Tabulador clicks to DialogSave.jRadioButton2_actionPerformed, which sets a tab as
 * delimiter and disables the custom field.
 */
package com.drarevio.ui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogSave_jRadioButton2_actionAdapter implements ActionListener
{
  DialogSave adaptee;

  DialogSave_jRadioButton2_actionAdapter(DialogSave adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jRadioButton2_actionPerformed(e);
  }
}
