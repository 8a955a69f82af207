/*
 * Forwards Ayuda button action events to DialogHipotesisOptions2's jButtonAyuda_actionPerformed,
 * using the dialog stored as adaptee by its constructor.
 */
package com.drarevio.ui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogHipotesisOptions2_jButtonAyuda_actionAdapter
    implements ActionListener {
    DialogHipotesisOptions2 adaptee;

    DialogHipotesisOptions2_jButtonAyuda_actionAdapter(DialogHipotesisOptions2 adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonAyuda_actionPerformed(e);
    }
}
