package com.drarevio.ui;

import javax.swing.JPanel;

/**
 * Panel of the "variableproperties" input; no technique of techniques.xml uses that input.
 */
public class VariablePropertiesTableInput extends JPanel {

	public VariablePropertiesTableInput(VariableInputJPanel i_vijpParent) {
	}
}
