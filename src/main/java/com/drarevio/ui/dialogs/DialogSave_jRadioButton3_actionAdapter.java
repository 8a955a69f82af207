/*
 * Forwards Coma clicks to DialogSave.jRadioButton3_actionPerformed, which sets a comma as
 * delimiter and disables the custom field.
 */
package com.drarevio.ui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogSave_jRadioButton3_actionAdapter implements ActionListener
{
  DialogSave adaptee;

  DialogSave_jRadioButton3_actionAdapter(DialogSave adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jRadioButton3_actionPerformed(e);
  }
}
