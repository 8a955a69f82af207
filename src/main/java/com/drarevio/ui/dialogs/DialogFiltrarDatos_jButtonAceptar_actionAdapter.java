/*
 * Forwards Aceptar button clicks to the dialog's jButtonAceptar_actionPerformed handler, which
 * applies the filter to the grid and closes the dialog.
 */
package com.drarevio.ui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogFiltrarDatos_jButtonAceptar_actionAdapter implements ActionListener {
    DialogFiltrarDatos adaptee;
    DialogFiltrarDatos_jButtonAceptar_actionAdapter(DialogFiltrarDatos adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonAceptar_actionPerformed(e);
    }
}
