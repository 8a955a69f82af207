/*
 * Hands every action event it receives to OpenTab.jRadioButton1_actionPerformed, which sets the
 * space delimiter and disables the text field.
 */
package com.drarevio.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenTab_jRadioButton1_actionAdapter implements ActionListener {
  OpenTab adaptee;

  OpenTab_jRadioButton1_actionAdapter(OpenTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jRadioButton1_actionPerformed(e);
  }
}
