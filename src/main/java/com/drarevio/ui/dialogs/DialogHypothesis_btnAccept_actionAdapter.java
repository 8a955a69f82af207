/*
 * Passes Accept button action events to DialogHypothesis's package-private accept handler, so that
 * method needs no public listener.
 */
package com.drarevio.ui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogHypothesis_btnAccept_actionAdapter
	implements ActionListener {
	DialogHypothesis adaptee;

	DialogHypothesis_btnAccept_actionAdapter(DialogHypothesis adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.btnAccept_actionPerformed(e);
	}
}
