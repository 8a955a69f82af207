/*
 * Hands every action event it receives to OpenTab.jRadioButton3_actionPerformed, which sets the
 * comma delimiter and disables the text field.
 */
package com.drarevio.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenTab_jRadioButton3_actionAdapter implements ActionListener {
  OpenTab adaptee;

  OpenTab_jRadioButton3_actionAdapter(OpenTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jRadioButton3_actionPerformed(e);
  }
}
