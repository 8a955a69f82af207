/*
 * Hands every action event it receives to OpenTab.jButton2_actionPerformed, which closes the
 * dialog without loading anything.
 */
package com.drarevio.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenTab_jButton2_actionAdapter implements ActionListener {
  OpenTab adaptee;

  OpenTab_jButton2_actionAdapter(OpenTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton2_actionPerformed(e);
  }
}
