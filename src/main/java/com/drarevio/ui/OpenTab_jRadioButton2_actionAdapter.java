/*
 * Hands every action event it receives to OpenTab.jRadioButton2_actionPerformed, which sets the
 * tab delimiter and disables the text field.
 */
package com.drarevio.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenTab_jRadioButton2_actionAdapter implements ActionListener {
  OpenTab adaptee;

  OpenTab_jRadioButton2_actionAdapter(OpenTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jRadioButton2_actionPerformed(e);
  }
}
