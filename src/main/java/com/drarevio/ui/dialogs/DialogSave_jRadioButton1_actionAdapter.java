/*
 * Forwards Espacio clicks to DialogSave.jRadioButton1_actionPerformed, which sets a single space
 * as delimiter and disables the custom field.
 */
package com.drarevio.ui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogSave_jRadioButton1_actionAdapter implements ActionListener
{
  DialogSave adaptee;

  DialogSave_jRadioButton1_actionAdapter(DialogSave adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jRadioButton1_actionPerformed(e);
  }
}
