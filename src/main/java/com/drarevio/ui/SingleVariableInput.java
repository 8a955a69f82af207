package com.drarevio.ui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.Hashtable;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Panel for the insertion of a single variable
 * 
 */
public class SingleVariableInput extends JPanel {
	/**
	 * Fields start empty, but the properties constructor replaces them with the raw lookup
	 * results, so a missing key leaves null.
	 */
	String
	    // Title text for label
		strVariableTitleText = "", 
		// Title for variable
		strVariableTitle = "",
		// Type of the variable (for example : quantitative)
		strVariableType = "",
		// Classes 
		strVariableClass = "";

	XYLayout xYLayout1 = new XYLayout();
	JLabel lblTitle = new JLabel();
	JButton btnInsertVariable = new JButton();
	JTextField jTextField1 = new JTextField();

	JList lstAllVariables = null;

	/**
	 * Constructor. Parameters are the configuration properties for the
	 * variable input panel.
	 * 
	 * @param properties
	 *            Properties for the panel
	 * @param lstInputVars
	 *            List with all the available variables
	 */
	public SingleVariableInput(Hashtable properties, JList lstInputVars) {

		// keep object to variables list
		lstAllVariables = lstInputVars;

		// load properties
		strVariableClass = (String) properties.get("class");
		strVariableTitleText = (String) properties.get("labeltext");
		strVariableTitle = (String) properties.get("name");
		strVariableType = (String) properties.get("vartype");

		// Runs after the properties are loaded because jbInit builds the label from
		// strVariableTitleText.
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	} // End constructor with properties

	/**
	 * Constructor with no properties
	 */
	public SingleVariableInput() {

		// lstAllVariables stays null with this constructor.
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	} // End of constructor without properties

	/**
	 * Return the name of the variable which panel is bound to
	 */
	public String getVariableTitle() {
		return strVariableTitle;
	} // End of getVariableTitle()

	/**
	 * Initialize the interface components
	 * 
	 * @throws Exception
	 */
	private void jbInit() throws Exception {
		// Not editable, so only the insert button can fill the field.
		jTextField1.setEditable(false);
		jTextField1.setBackground(Color.white);
		lblTitle.setText(strVariableTitleText + " :");
		this.setLayout(xYLayout1);
		btnInsertVariable.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 16));
		btnInsertVariable.setFocusPainted(false);
		btnInsertVariable.setText(">");
		btnInsertVariable
				.addActionListener(new java.awt.event.ActionListener() {

					public void actionPerformed(ActionEvent e) {
						btnInsertarVariable_actionPerformed(e);
					}
				});
		// XYLayout places components at absolute x, y, width, height; -1 for the label lets it
		// keep its preferred size.
		this.add(btnInsertVariable, new XYConstraints(8, 36, 46, 36));
		this.add(lblTitle, new XYConstraints(62, 18, -1, -1));
		this.add(jTextField1, new XYConstraints(62, 41, 155, 24));
	} // End of jbInit()

	/**
	 * Action for the button to include a variable's title into the text field.
	 * 
	 * @param e
	 *            ActionEvent information for the button.
	 */
	final void btnInsertarVariable_actionPerformed(ActionEvent e) {

		// Check a selection has been made
		if (lstAllVariables.getSelectedValues().length > 0) {
			// Takes the first selected item even if several are selected; the list is expected to
			// hold Strings.
			String strSelectedVariable = (String) lstAllVariables
					.getSelectedValue();

			// the title will be the variable's name
			jTextField1.setText(strSelectedVariable);
		}
	} // End of btnInsertarVariable_actionPerformed()

	/**
	 * Returns the selected variable name
	 */
	public String getSelectedVariable() {
		// Empty until a variable has been inserted with the button.
		return jTextField1.getText();
	} // End of getSelectedVariable()
}
