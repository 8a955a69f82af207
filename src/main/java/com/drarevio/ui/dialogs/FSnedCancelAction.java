/*
 * Forwards Cancel button clicks to jButtonCancelar_actionPerformed on the
 * DialogHipotesisOptionsFSnedecor given at construction.
 */
package com.drarevio.ui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FSnedCancelAction implements ActionListener {
	DialogHipotesisOptionsFSnedecor adaptee;
	FSnedCancelAction(DialogHipotesisOptionsFSnedecor adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonCancelar_actionPerformed(e);
	}
}
