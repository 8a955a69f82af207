/*
 * Forwards column-combo selection events to jComboBox1_actionPerformed, which refills the value
 * list from the newly chosen table column's distinct cells.
 */
package com.drarevio.ui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogFiltrarDatos_jComboBox1_actionAdapter implements ActionListener {
    DialogFiltrarDatos adaptee;
    DialogFiltrarDatos_jComboBox1_actionAdapter(DialogFiltrarDatos adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jComboBox1_actionPerformed(e);
    }
}
