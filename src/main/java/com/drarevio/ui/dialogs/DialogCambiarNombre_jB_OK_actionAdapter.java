/*
 * Forwards each action event from the OK button to the jB_OK_actionPerformed handler of the
 * DialogCambiarNombre it was built with.
 */
package com.drarevio.ui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogCambiarNombre_jB_OK_actionAdapter implements ActionListener {
  DialogCambiarNombre adaptee;

  DialogCambiarNombre_jB_OK_actionAdapter(DialogCambiarNombre adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jB_OK_actionPerformed(e);
  }
}
