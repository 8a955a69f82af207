/*
 * Forwards Cancelar button clicks to the dialog's jButtonCancelar_actionPerformed handler, which
 * resets the filter labels and closes the dialog without filtering.
 */
package com.drarevio.ui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogFiltrarDatos_jButtonCancelar_actionAdapter implements ActionListener {
    DialogFiltrarDatos adaptee;
    DialogFiltrarDatos_jButtonCancelar_actionAdapter(DialogFiltrarDatos adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonCancelar_actionPerformed(e);
    }
}
