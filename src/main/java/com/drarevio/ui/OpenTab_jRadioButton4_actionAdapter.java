/*
 * Hands every action event it receives to OpenTab.jRadioButton4_actionPerformed, which sets the
 * semicolon delimiter and disables the text field.
 */
package com.drarevio.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenTab_jRadioButton4_actionAdapter implements ActionListener {
  OpenTab adaptee;

  OpenTab_jRadioButton4_actionAdapter(OpenTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jRadioButton4_actionPerformed(e);
  }
}
