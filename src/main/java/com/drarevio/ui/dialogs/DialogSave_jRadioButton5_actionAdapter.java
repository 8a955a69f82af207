/*
 * Forwards Otro clicks to DialogSave.jRadioButton5_actionPerformed, which enables the custom
 * delimiter field while that radio button is selected.
 */
package com.drarevio.ui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogSave_jRadioButton5_actionAdapter implements ActionListener
{
  DialogSave adaptee;

  DialogSave_jRadioButton5_actionAdapter(DialogSave adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jRadioButton5_actionPerformed(e);
  }
}
