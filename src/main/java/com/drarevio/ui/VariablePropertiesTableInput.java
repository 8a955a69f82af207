package com.drarevio.ui;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Shows the grid's variables, one row each, for the "variableproperties" input.
 */
public class VariablePropertiesTableInput extends JPanel {

	private VariableInputJPanel vijpParent = null;

	public VariablePropertiesTableInput(VariableInputJPanel i_vijpParent) {
		super(new BorderLayout());
		vijpParent = i_vijpParent;
		Vector vtrNames = MainFrame.grid.getColumnNames(0);
		Vector vtrRows = new Vector();
		for (int i = 0; i < vtrNames.size(); i++) {
			Vector vtrRow = new Vector();
			vtrRow.addElement(vtrNames.elementAt(i));
			vtrRows.addElement(vtrRow);
		}
		Vector vtrColumns = new Vector();
		vtrColumns.addElement("Variable");
		add(new JScrollPane(new JTable(vtrRows, vtrColumns)), BorderLayout.CENTER);
	}
}
