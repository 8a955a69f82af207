/*
 * Hands every action event it receives to OpenTab.jButton1_actionPerformed, which loads the file
 * and closes the dialog.
 */
package com.drarevio.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenTab_jButton1_actionAdapter implements ActionListener {
  OpenTab adaptee;

  OpenTab_jButton1_actionAdapter(OpenTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton1_actionPerformed(e);
  }
}
