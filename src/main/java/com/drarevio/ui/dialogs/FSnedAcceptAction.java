/*
 * Forwards Accept button clicks to jButtonAceptar_actionPerformed on the
 * DialogHipotesisOptionsFSnedecor given at construction.
 */
package com.drarevio.ui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FSnedAcceptAction implements ActionListener {
	DialogHipotesisOptionsFSnedecor adaptee;
	FSnedAcceptAction(DialogHipotesisOptionsFSnedecor adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonAceptar_actionPerformed(e);
	}
}
