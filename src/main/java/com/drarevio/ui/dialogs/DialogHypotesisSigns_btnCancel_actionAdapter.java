/*
 * Passes Cancel button action events to the dialog's package-private cancel handler, so that
 * method needs no public listener interface.
 */
package com.drarevio.ui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogHypotesisSigns_btnCancel_actionAdapter
	implements ActionListener {
	DialogHypotesisSigns adaptee;

	DialogHypotesisSigns_btnCancel_actionAdapter(DialogHypotesisSigns
												 adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.btnCancel_actionPerformed(e);
	}
}
