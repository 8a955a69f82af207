/*
 * Forwards value-combo action events to jComboBox3_actionPerformed; that handler is empty, so the
 * value is read only when Aceptar is pressed.
 */
package com.drarevio.ui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogFiltrarDatos_jComboBox3_actionAdapter implements ActionListener {
    DialogFiltrarDatos adaptee;
    DialogFiltrarDatos_jComboBox3_actionAdapter(DialogFiltrarDatos adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jComboBox3_actionPerformed(e);
    }
}
