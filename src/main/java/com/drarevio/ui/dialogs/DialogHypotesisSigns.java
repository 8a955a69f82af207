/*
 * A modal options dialog for editing a null-hypothesis number and a choice of alternative
 * hypothesis for a TechniqueOutputJPanel. setTechniqueOutputJPanel reads the panel's option table
 * and preloads the text field and radio buttons from the "Null Hypothesis" and "Alternative
 * Hypothesis" keys. Accept parses the field, builds a new table holding a Double and one of the
 * strings "not equal", "less than" or "greater than", writes it back to the panel and disposes.
 * The panel has to be set before Accept is pressed, since Accept writes through that reference.
 * Cancel disposes without writing anything.
 */
package com.drarevio.ui.dialogs;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.drarevio.ui.TechniqueOutputJPanel;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.Hashtable;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class DialogHypotesisSigns
	extends JDialog implements IOptionsDialog {
	JPanel pnlPrincipal = new JPanel();

	TechniqueOutputJPanel tojpPanel = null;

	JLabel jLabel1 = new JLabel();
	XYLayout xYLayout1 = new XYLayout();
	JTextField txtNullHyp = new JTextField();
	JLabel jLabel2 = new JLabel();
	JRadioButton jrbNotEqual = new JRadioButton();
	JRadioButton jrbLessThan = new JRadioButton();
	JRadioButton jrbGreaterThat = new JRadioButton();
	JButton btnAccept = new JButton();
	JButton btnCancel = new JButton();

	public DialogHypotesisSigns(Frame frame, String title, boolean modal) {
		// The frame argument is not passed on, so the dialog is created with no owner.
		super ( (Frame)null, title, modal);
		try {
			jbInit();
			pack();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void setTechniqueOutputJPanel(TechniqueOutputJPanel i_tojpPanel) {
		this.tojpPanel = i_tojpPanel;

		Hashtable htOptions = tojpPanel.getTechniqueOptions();

		// The stored value is cast to Double and shown in its decimal form, for example 0.5
		// becomes "0.5".
		if (htOptions.containsKey("Null Hypothesis")) {
			this.txtNullHyp.setText(String.valueOf( ( (Double) htOptions.get(
						"Null Hypothesis")).doubleValue()));
		}

		// The strings must match exactly. Any other value leaves the "not equal" selection made in
		// jbInit.
		if (htOptions.containsKey("Alternative Hypothesis")) {

			String strAltHyp = (String) htOptions.get("Alternative Hypothesis");
			if (strAltHyp.compareTo("not equal") == 0) {
				jrbNotEqual.setSelected(true);
			}
			else if (strAltHyp.compareTo("greater than") == 0) {
				jrbGreaterThat.setSelected(true);
			}
			else if (strAltHyp.compareTo("less than") == 0) {
				jrbLessThan.setSelected(true);
			}
		}
	}

	public DialogHypotesisSigns() {
		this(null, "", false);
	}

	void jbInit() throws Exception {
		pnlPrincipal.setLayout(xYLayout1);
		jLabel1.setText("Hipótesis Nula :");
		txtNullHyp.setText("0.0");
		jLabel2.setToolTipText("");
		jLabel2.setText("Hipótesis Alternativa :");
		jrbNotEqual.setSelected(true);
		jrbNotEqual.setText("No igual");
		jrbLessThan.setText("Menor que");
		jrbGreaterThat.setText("Mayor que");
		btnAccept.setText("Aceptar");
		btnAccept.addActionListener(new DialogHypotesisSigns_btnAccept_actionAdapter(this));
		btnCancel.setText("Cancelar");
		btnCancel.addActionListener(new DialogHypotesisSigns_btnCancel_actionAdapter(this));
		setModal(true);
		setResizable(false);
		setTitle("Opciones");

		// The group makes the three buttons mutually exclusive. Because "not equal" is
		// preselected, one button is always on.
		ButtonGroup bgAlternativeHyp = new ButtonGroup();
		bgAlternativeHyp.add(this.jrbNotEqual);
		bgAlternativeHyp.add(this.jrbGreaterThat);
		bgAlternativeHyp.add(this.jrbLessThan);

		this.pnlPrincipal.setPreferredSize(new Dimension(290, 190));

		this.getContentPane().add(pnlPrincipal);
		this.pnlPrincipal.add(jLabel1, new XYConstraints(10, 12, 121, -1));
		this.pnlPrincipal.add(txtNullHyp, new XYConstraints(9, 32, 144, -1));
		this.pnlPrincipal.add(jLabel2, new XYConstraints(11, 68, -1, -1));
		this.pnlPrincipal.add(jrbNotEqual, new XYConstraints(20, 92, -1, -1));
		// "Greater than" sits below "less than" (y 150 against 121), so the screen order is not
		// equal, less than, greater than.
		this.pnlPrincipal.add(jrbGreaterThat, new XYConstraints(20, 150, 99, 21));
		this.pnlPrincipal.add(jrbLessThan, new XYConstraints(20, 121, -1, -1));
		this.pnlPrincipal.add(btnAccept, new XYConstraints(176, 13, 98, 26));
		this.pnlPrincipal.add(btnCancel, new XYConstraints(176, 45, 98, 26));

		// Runs after pack() in the constructor, so the final size is fixed at 290x190.
		setSize(new Dimension(290,190));
	}

	void btnCancel_actionPerformed(ActionEvent e) {
		this.dispose();
	}

	/**
	 * Non-numeric text is reported to the user before anything is stored, and the dialog stays
	 * open.
	 */
	void btnAccept_actionPerformed(ActionEvent e) {

		// A new table is built, so the panel's previous options are replaced, not merged.
		Hashtable htOptions = new Hashtable();
		try {
			// Double parsing trims surrounding blanks and accepts forms such as "1e3". Text like
			// "abc" throws and is caught below.
			htOptions.put("Null Hypothesis", new Double(this.txtNullHyp.getText()));
		}
		catch (NumberFormatException ex) {
			new CDialogo("La Hipótesis Nula debe ser un número").show();
			return;
		}

		// The three checks are independent. Since the group allows only one selection, exactly one
		// put runs.
		if (this.jrbNotEqual.isSelected()) {
			htOptions.put("Alternative Hypothesis", "not equal");
		}

		if (this.jrbLessThan.isSelected()) {
			htOptions.put("Alternative Hypothesis", "less than");
		}

		if (this.jrbGreaterThat.isSelected()) {
			htOptions.put("Alternative Hypothesis", "greater than");
		}

		// The options are stored before dispose, so the panel has them once the dialog closes.
		this.tojpPanel.setTechniqueOptions(htOptions);

		this.dispose();
	}

}
