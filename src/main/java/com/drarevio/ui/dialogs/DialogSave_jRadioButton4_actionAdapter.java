/*
 * Forwards Punto y Coma clicks to DialogSave.jRadioButton4_actionPerformed, which sets a semicolon
 * as delimiter and disables the custom field.
 */
package com.drarevio.ui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogSave_jRadioButton4_actionAdapter implements ActionListener
{
  DialogSave adaptee;

  DialogSave_jRadioButton4_actionAdapter(DialogSave adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jRadioButton4_actionPerformed(e);
  }
}
