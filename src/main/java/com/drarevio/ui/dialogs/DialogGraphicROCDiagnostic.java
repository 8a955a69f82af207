/*
 * Gives the user an options dialog for an ROC diagnostic chart, with fields for two header lines,
 * the axis titles, the Y-axis minimum, maximum and increment, and a choice between two disease
 * codes. jbInit builds the fixed-position layout and wires the listeners, and initParameters then
 * sets a localized window title. On OK, the three Y-axis fields are parsed and checked. Valid
 * input goes back to the owning PanelGenericoGrafico4 through actualizar and the dialog closes.
 * Invalid input shows an error in a separate modal dialog and leaves this one open. Cancel only
 * disposes the dialog.
 */
package com.drarevio.ui.dialogs;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.drarevio.stat.CommonUtilities;
import com.drarevio.stat.graphics.PanelGenericoGrafico4;
import com.drarevio.ui.LanguageSpecificManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class DialogGraphicROCDiagnostic extends JDialog {

	/**
	 * Values sent to the parent as the disease-code argument: 0 when rbDiseaseCode0 is chosen, 1
	 * when rbDiseaseCode1 is chosen.
	 */
	private final int CODE0 = 0;
	private final int CODE1 = 1;

	/**
	 * The dialog has no owner frame, and parent is kept only so OK can call back into it. An
	 * exception from jbInit is printed and construction goes on, so the dialog may be partly
	 * built, but initParameters still runs and sets the title.
	 */
	public DialogGraphicROCDiagnostic(PanelGenericoGrafico4 parent, String title, boolean modal) {
		
		super((Frame) null, "", modal);
		this.padre = parent;
		try {
				jbInit();
				this.pack();
		} 
		catch (Exception ex) {
				ex.printStackTrace();
		}
		initParameters();
	}
	
	/**
	 * Passes to the main constructor with no parent panel and a non-modal dialog.
	 */
	public DialogGraphicROCDiagnostic() {
		  
		this(null, "", false);
		initParameters(); 
	}

	JPanel panel1 = new JPanel();
	XYLayout xYLayout1 = new XYLayout();

	/**
	 * Owning chart panel, which receives the validated settings through actualizar.
	 */
	PanelGenericoGrafico4 padre;

	public JLabel lblTituloX = new JLabel();
	public JLabel lblCabecera = new JLabel();
	public JLabel lblTituloY = new JLabel();
	public JTextField txtCabecera = new JTextField();
	public JTextField txtTitX = new JTextField();
	public JTextField txtTitY = new JTextField();
	public JLabel lblMinimo = new JLabel();
	public JLabel lblMaximo = new JLabel();
	public JLabel lblIncremento = new JLabel();
	public JLabel lblEjeY = new JLabel();
	public JTextField txtMinEjeY = new JTextField();
	public JTextField txtMaxEjeY = new JTextField();
	public JTextField txtIncEjeY = new JTextField();
	public JLabel lblCabecera2 = new JLabel();
	public JTextField txtCabecera2 = new JTextField();
	public JLabel lblFactor = new JLabel();
	public JComboBox cmbFactor = new JComboBox();
	public JRadioButton rbDiseaseCode1 = new JRadioButton();
	public JRadioButton rbDiseaseCode0 = new JRadioButton();
	public JLabel lblDiseaseCode = new JLabel();
	XYLayout xYLayout2 = new XYLayout();
	ButtonGroup btDiseaseCode = new ButtonGroup();
	public JButton jButtonOK = new JButton();
	public JButton jButtonCancel = new JButton();

	/**
	 * Sets fixed Spanish texts, registers the action listeners and places every component at fixed
	 * coordinates in panel1 through XYLayout. The panel goes into the NORTH area of the content
	 * pane.
	 */
	void jbInit() throws Exception {

		panel1.setLayout(xYLayout1);
		panel1.setMaximumSize(new Dimension(370, 298));
		panel1.setPreferredSize(new Dimension(364, 296));
		panel1.setMinimumSize(new Dimension(364, 296));
		xYLayout1.setHeight(1500);
		xYLayout1.setWidth(700);
		lblTituloX.setText("Título Eje X:");
		lblCabecera.setText("Cabecera:");
		lblCabecera.setFont(new Font("Dialog", Font.BOLD, 13));
		lblTituloY.setText("Título Eje Y:");
		lblMinimo.setText("Mínimo:");
		lblMaximo.setText("Máximo:");
		lblIncremento.setText("Incremento:");
		lblEjeY.setText("Eje Y:");
		lblCabecera2.setText("Cabecera (linea 2):");
		lblFactor.setText("Factor:");
		cmbFactor.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
			cmbFactor_actionPerformed(e);
			}
		});
		txtMaxEjeY.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
			txtMaxEjeY_actionPerformed(e);
			}
		});
		rbDiseaseCode1.setFont(new Font("Dialog", Font.BOLD, 12));
		rbDiseaseCode1.setText("rbDiseaseCode1");
		rbDiseaseCode0.setText("rbDiseaseCode0");
		rbDiseaseCode0.setFont(new Font("Dialog", Font.BOLD, 12));
		lblDiseaseCode.setText("lblDiseaseCode");
		lblDiseaseCode.setFont(new Font("Dialog", Font.BOLD, 12));
		xYLayout2.setHeight(336);
		xYLayout2.setWidth(405);
		jButtonOK.setMaximumSize(new Dimension(74, 23));
		jButtonOK.setText("Aceptar");
		jButtonOK.setPreferredSize(new Dimension(74, 23));
		jButtonOK.setMinimumSize(new Dimension(74, 23));
		jButtonOK.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
			jButtonOK_actionPerformed(e);
			}
		});
		jButtonCancel.setMaximumSize(new Dimension(74, 23));
		jButtonCancel.setText("Cancelar");
		jButtonCancel.setPreferredSize(new Dimension(74, 23));
		jButtonCancel.setMinimumSize(new Dimension(74, 23));
		jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
			jButtonCancel_actionPerformed(e);
			}
		});
		
		panel1.add(lblFactor, new XYConstraints(41, 368, 46, 21));
		panel1.add(cmbFactor, new XYConstraints(93, 368, 90, 23));
		panel1.add(lblMinimo, new XYConstraints(74, 179, -1, -1));
		panel1.add(txtMaxEjeY, new XYConstraints(169, 203, 75, 23));
		panel1.add(txtTitY, new XYConstraints(129, 123, 210, 23));
		panel1.add(txtTitX, new XYConstraints(129, 94, 210, 23));
		panel1.add(txtCabecera2, new XYConstraints(129, 61, 210, 23));
		panel1.add(txtCabecera, new XYConstraints(129, 32, 210, 23));
		panel1.add(txtIncEjeY, new XYConstraints(264, 203, 75, 23));
		panel1.add(lblIncremento, new XYConstraints(265, 179, -1, -1));
		panel1.add(lblMaximo, new XYConstraints(170, 179, -1, -1));
		panel1.add(lblCabecera, new XYConstraints(15, 35, -1, -1));
		panel1.add(lblCabecera2, new XYConstraints(15, 64, -1, -1));
		panel1.add(lblTituloX, new XYConstraints(15, 97, -1, -1));
		panel1.add(lblTituloY, new XYConstraints(15, 126, -1, -1));
		panel1.add(lblEjeY, new XYConstraints(23, 203, -1, -1));
		panel1.add(txtMinEjeY, new XYConstraints(73, 203, 75, 23));
		panel1.add(rbDiseaseCode1, new XYConstraints(377, 82, 190, -1));
		panel1.add(rbDiseaseCode0, new XYConstraints(377, 56, 189, -1));
		panel1.add(lblDiseaseCode, new XYConstraints(377, 34, -1, -1));
		panel1.add(jButtonOK, new XYConstraints(234, 259, 99, -1));
		panel1.add(jButtonCancel, new XYConstraints(357, 259, 101, -1));
		
		// The ButtonGroup makes the two radio buttons mutually exclusive, so at most one disease
		// code can be selected at a time.
		btDiseaseCode.add(rbDiseaseCode0);
		btDiseaseCode.add(rbDiseaseCode1);
		this.getContentPane().add(panel1, BorderLayout.NORTH);
	}
	
	/**
	 * The title comes from the language manager key "dialogtitleoptions" and replaces the empty
	 * title passed to super.
	 */
	private void initParameters() {
		
		LanguageSpecificManager languageManager = new LanguageSpecificManager();

	    this.setTitle(languageManager.getLiteral("dialogtitleoptions"));

	}

	void jButtonOK_actionPerformed(ActionEvent e) {

		String strError = "";
		boolean boolIsRight = true;
		int intDiseaseCode = CODE0;
		CommonUtilities cuElement = new CommonUtilities();
		
		 // If neither radio button is selected, intDiseaseCode keeps its CODE0 default.
		 if (rbDiseaseCode0.isSelected())
			 intDiseaseCode = CODE0;
		    else if (rbDiseaseCode1.isSelected())
		    	intDiseaseCode = CODE1;
			
			// dataToDouble converts each field, and a null result for any of the three counts as
			// missing data.
			Double DblMinEjeY = cuElement.dataToDouble(txtMinEjeY.getText());
			Double DblMaxEjeY = cuElement.dataToDouble(txtMaxEjeY.getText());
			Double DblIncEjeY = cuElement.dataToDouble(txtIncEjeY.getText());

			// The checks run in order, so only the first error found is reported. For example, min
			// "5" and max "5" pass the null check but fail the second one, because 5 >= 5. Min
			// "0", max "1" and increment "0.1" pass both. The increment is only checked for
			// presence, not for sign or size.
			if ((DblMinEjeY == null) || (DblMaxEjeY==null) || (DblIncEjeY==null) ) {
				strError = LanguageSpecificManager.getLiteral("errorDataIncompleteY");
				boolIsRight = false;
			}   
			else if (DblMinEjeY >= DblMaxEjeY) {
				strError = LanguageSpecificManager.getLiteral("errorMinValueYGreaterMaxValueY");
				boolIsRight = false;
			}

			if (boolIsRight) {
				// The panel gets the raw text of the axis fields rather than the parsed Doubles.
				// The chosen disease code is passed too, followed by fixed values 0, 0.0 and 0 for
				// the remaining arguments.
				this.padre.actualizar(this.txtCabecera.getText(), this.txtCabecera2.getText(), this.txtTitX.getText(), this.txtTitY.getText(), this.txtMinEjeY.getText(), this.txtMaxEjeY.getText(), this.txtIncEjeY.getText(),intDiseaseCode,0,0.0, 0);
				this.dispose();
			}
			else {
				// The error dialog is modal, so this dialog stays open for correction once the
				// error dialog closes.
				CDialogo dlg = new CDialogo(strError);
				dlg.setModal(true);
				dlg.show();
				}
	}

	/**
	 * Cancel drops all edits, and nothing is sent to the parent panel.
	 */
	void jButtonCancel_actionPerformed(ActionEvent e) {
		this.dispose();
	}
	void cmbFactor_actionPerformed(ActionEvent e) {

	}

	void txtMaxEjeY_actionPerformed(ActionEvent e) {

	}
}
