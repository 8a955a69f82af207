/*
 * Routes action events from the first scale radio of DialogGraficoOpciones2 to that dialog's
 * package-private handler, which it holds as its adaptee.
 */
package com.drarevio.ui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogGraficoOpciones2_jRadioButton1_actionAdapter
    implements ActionListener {
 DialogGraficoOpciones2 adaptee;

 DialogGraficoOpciones2_jRadioButton1_actionAdapter(DialogGraficoOpciones2 adaptee) {
    this.adaptee = adaptee;
 }
 public void actionPerformed(ActionEvent e) {
    adaptee.jRadioButton1_actionPerformed(e);
 }
}
