/*
 * Passes Cancel button action events to DialogHypothesis's package-private cancel handler, so that
 * method needs no public listener.
 */
package com.drarevio.ui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogHypothesis_btnCancel_actionAdapter
	implements ActionListener {
	DialogHypothesis adaptee;

	DialogHypothesis_btnCancel_actionAdapter(DialogHypothesis adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.btnCancel_actionPerformed(e);
	}
}
