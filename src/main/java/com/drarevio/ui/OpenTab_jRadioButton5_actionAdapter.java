/*
 * Hands every action event it receives to OpenTab.jRadioButton5_actionPerformed, which enables the
 * custom delimiter field while 'Otro' is selected.
 */
package com.drarevio.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenTab_jRadioButton5_actionAdapter implements ActionListener {
  OpenTab adaptee;

  OpenTab_jRadioButton5_actionAdapter(OpenTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jRadioButton5_actionPerformed(e);
  }
}
