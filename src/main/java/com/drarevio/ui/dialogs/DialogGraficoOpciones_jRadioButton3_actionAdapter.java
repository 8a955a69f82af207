package com.drarevio.ui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the absolute scale button's clicks to the dialog's package-private handler.
 */
class DialogGraficoOpciones_jRadioButton3_actionAdapter
    implements ActionListener {
 DialogGraficoOpciones adaptee;

 DialogGraficoOpciones_jRadioButton3_actionAdapter(DialogGraficoOpciones adaptee) {
    this.adaptee = adaptee;
 }
 public void actionPerformed(ActionEvent e) {
    adaptee.jRadioButton3_actionPerformed(e);
 }
}
