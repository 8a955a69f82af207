package com.drarevio.ui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the relative scale button's clicks to the dialog's package-private handler.
 */
class DialogGraficoOpciones_jRadioButton4_actionAdapter
    implements ActionListener {
 DialogGraficoOpciones adaptee;

 DialogGraficoOpciones_jRadioButton4_actionAdapter(DialogGraficoOpciones adaptee) {
    this.adaptee = adaptee;
 }
 public void actionPerformed(ActionEvent e) {
    adaptee.jRadioButton4_actionPerformed(e);
 }
}
