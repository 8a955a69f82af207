/*
 * Forwards operator-combo action events to jComboBox2_actionPerformed; that handler is empty, so
 * an operator change only takes effect on accept.
 */
package com.drarevio.ui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogFiltrarDatos_jComboBox2_actionAdapter implements ActionListener {
    DialogFiltrarDatos adaptee;
    DialogFiltrarDatos_jComboBox2_actionAdapter(DialogFiltrarDatos adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jComboBox2_actionPerformed(e);
    }
}
