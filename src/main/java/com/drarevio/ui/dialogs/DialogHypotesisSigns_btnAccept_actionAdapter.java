/*
 * Passes Accept button action events to the dialog's package-private accept handler, so that
 * method needs no public listener interface.
 */
package com.drarevio.ui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogHypotesisSigns_btnAccept_actionAdapter
	implements ActionListener {
	DialogHypotesisSigns adaptee;

	DialogHypotesisSigns_btnAccept_actionAdapter(DialogHypotesisSigns
												 adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.btnAccept_actionPerformed(e);
	}
}
