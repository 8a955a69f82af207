/*
 * Shows a file name and a message side by side in a single-row panel. Callers change each label on
 * its own through nombreFichero and mensaje.
 */
package com.drarevio.ui;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

/**
* Barra de status de la aplicación
*/
class EditorStatusBar extends Panel {
	BorderLayout borderLayout1 = new BorderLayout();
	Label fichero;
	Label mensajes;

	public EditorStatusBar(String f) {
		super();
		try {
			fichero = new Label(f);
			mensajes = new Label();
			this.setLayout(borderLayout1);
			// Replaces the BorderLayout set just above, so the two labels split the width equally
			// in one row of two cells.
			this.setLayout(new GridLayout(1,2));
			this.add(fichero);
			this.add(mensajes);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public EditorStatusBar(String f, String m) {
		super();
		try {
			fichero = new Label(f);
			mensajes = new Label(m);
			this.setLayout(borderLayout1);
			this.setLayout(new GridLayout(1,2));
			this.add(fichero);
			this.add(mensajes);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void nombreFichero(String f){
		fichero.setText(f);
	}
	
	
	public void mensaje(String m){
		mensajes.setText(m);
	}
}
