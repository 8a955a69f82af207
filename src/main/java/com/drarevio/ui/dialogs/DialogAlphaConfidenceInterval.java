/*
 * Edits three hypothesis-test options of a technique output panel: a null hypothesis value, the
 * alternative hypothesis as a code (0 not equal, 1 less, 2 greater) chosen by radio buttons, and
 * alpha in percent. jbInit builds the form with placeholder texts. setTechniqueOutputJPanel must
 * run before the dialog is accepted, because it loads defaults and stored options and then
 * initParameters shows them in the chosen language. Accept converts the fields with
 * CommonUtilities, falls back to the loaded values for rejected input, passes all three keys to
 * the panel and closes; cancel closes without changing the panel.
 */
package com.drarevio.ui.dialogs;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.drarevio.stat.CommonUtilities;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.TechniqueOutputJPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class DialogAlphaConfidenceInterval extends JDialog implements IOptionsDialog
{

	/**
	 * Codes stored under "Alternative Hypothesis" and shared by initParameters and the accept
	 * handler.
	 */
	private final int NO_EQUAL = 0;
	private final int LESS = 1;
	private final int GREATER = 2;

	/**
	 * Inclusive alpha bounds, in percent.
	 */
	private final int MINORALPHA = 0;
	private final int MAJORALPHA = 100;

	/**
	 * Values loaded from the panel; they are shown in the form and used as fallbacks when the
	 * accepted text is rejected.
	 */
	Double DblNullHypothesis;
	Integer IntAlternativeHypothesis;
	Double DblAlpha;

	TechniqueOutputJPanel tojpOutputPanel=null;
	XYLayout xYLayout1 = new XYLayout();
	JTextField txtNullHypothesis = new JTextField();
	JButton btnAccept = new JButton();
	JLabel lblNullHypothesis = new JLabel();
	JLabel lblAltHypothesis = new JLabel();
	JTextField txtAlpha = new JTextField();
	JRadioButton rbNoEqual = new JRadioButton();
	JRadioButton rbLess = new JRadioButton();
	JRadioButton rbGreater = new JRadioButton();
	ButtonGroup GroupAltHypothesis = new ButtonGroup();
	TitledBorder titledBorder1;
	TitledBorder titledBorder2;
	JButton btnCancel = new JButton();
	TitledBorder titledBorder3;
	JLabel lblAlpha = new JLabel();
	JLabel lblPercent = new JLabel();

	public DialogAlphaConfidenceInterval(Frame frame, String title, boolean modal)
	{
		// No owner window is set, whatever the frame argument; jbInit later forces the dialog to
		// be modal.
		super((Frame) null, title, modal);
		try
		{
			jbInit();
			pack();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Recibe el panel de salida de la técnica y carga sus opciones actuales
	 * en el diálogo.
	 * @param   i_tojpOutputPanel  Panel de salida de la técnica.
	 *
	 */
	public void setTechniqueOutputJPanel(TechniqueOutputJPanel i_tojpOutputPanel)
	{
		tojpOutputPanel = i_tojpOutputPanel;
		Hashtable htTechniqueOptions = tojpOutputPanel.getTechniqueOptions();
		// Defaults are applied before the stored options, so any key missing from the panel's
		// table leaves these values in place.
		IntAlternativeHypothesis = new Integer(NO_EQUAL);
		DblAlpha = new Double(5);
		// The default null value depends on the technique name, compared ignoring case: 0.5 for
		// the one-proportion test, 0 for the five named tests below, and 1 for any other
		// technique.
		if(tojpOutputPanel.getTechniqueName().equalsIgnoreCase("TechniqueAnalisysQualitativeCHOneProportion"))
		{
			DblNullHypothesis = new Double(0.5);
		}
		else if(tojpOutputPanel.getTechniqueName().equalsIgnoreCase("AnalisysQuantitativeTStudent"))
		{
			DblNullHypothesis = new Double(0);
		}
		else if(tojpOutputPanel.getTechniqueName().equalsIgnoreCase("AnalisysGroupsTStudentRanked"))
		{
			DblNullHypothesis = new Double(0);
		}
		else if(tojpOutputPanel.getTechniqueName().equalsIgnoreCase("TechniqueAnalisysQuantitativeCHAverageSigmatStudent"))
		{
			DblNullHypothesis = new Double(0);
		}
		else if(tojpOutputPanel.getTechniqueName().equalsIgnoreCase("TechniqueAnalisysTablesZProportions"))
		{
			DblNullHypothesis = new Double(0);
		}
		else if(tojpOutputPanel.getTechniqueName().equalsIgnoreCase("TechniqueAnalisysTablesZRatios"))
		{
			DblNullHypothesis = new Double(0);
		}
		else
		{
			DblNullHypothesis = new Double(1);
		}
		// Stored options override the defaults; for example, a table holding "Alpha" = 1.0 shows
		// 1.0 instead of 5.0.
		if(htTechniqueOptions.containsKey("Null Hypothesis"))
		{
			DblNullHypothesis = (Double)htTechniqueOptions.get("Null Hypothesis");
		}
		if(htTechniqueOptions.containsKey("Alternative Hypothesis"))
		{
			IntAlternativeHypothesis = (Integer)htTechniqueOptions.get("Alternative Hypothesis");
		}
		if(htTechniqueOptions.containsKey("Alpha"))
		{
			DblAlpha = (Double)htTechniqueOptions.get("Alpha");
		}
		initParameters();
	}
	/**
	 * Carga los textos del diálogo según el idioma y muestra los valores actuales.
	 *
	 */
	private void initParameters()
	{
		this.setTitle(LanguageSpecificManager.getLiteral("dialogtitleoptions"));
		btnAccept.setText(LanguageSpecificManager.getLiteral("accept"));
		btnCancel.setText(LanguageSpecificManager.getLiteral("cancel"));
		lblNullHypothesis.setText(LanguageSpecificManager.getLiteral("dialognullhypothesis"));
		lblAltHypothesis.setText(LanguageSpecificManager.getLiteral("dialogalternativehypothesis"));
		rbNoEqual.setText(LanguageSpecificManager.getLiteral("dialognoequal"));
		rbGreater.setText(LanguageSpecificManager.getLiteral("dialoggreater"));
		rbLess.setText(LanguageSpecificManager.getLiteral("dialogless"));
		lblAlpha.setText(LanguageSpecificManager.getLiteral("dialogalpha"));
		int intAlternativeHypothesis = IntAlternativeHypothesis.intValue();
		txtAlpha.setText(DblAlpha.toString());
		txtNullHypothesis.setText(DblNullHypothesis.toString());

		// Each code selects its matching radio button; a code other than 0, 1 or 2 selects no
		// button.
		if(intAlternativeHypothesis == NO_EQUAL)
			rbNoEqual.setSelected(true);
		if(intAlternativeHypothesis == LESS)
			rbLess.setSelected(true);
		if(intAlternativeHypothesis == GREATER)
			rbGreater.setSelected(true);
	}

	public DialogAlphaConfidenceInterval()
	{
		this(null, "", false);
	}

	void jbInit() throws Exception
	{
		titledBorder1 = new TitledBorder("");
		titledBorder2 = new TitledBorder("");
		titledBorder3 = new TitledBorder("");
		// The placeholder texts set here are replaced by initParameters once a panel is assigned.
		txtNullHypothesis.setPreferredSize(new Dimension(4, 21));
		txtNullHypothesis.setCaretPosition(0);
		txtNullHypothesis.setText("txtNullHypothesis");
		getContentPane().setLayout(xYLayout1);
		btnAccept.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		btnAccept.setBorder(BorderFactory.createEtchedBorder());
		btnAccept.setSelected(true);
		btnAccept.setText("btnAccept");
		btnAccept.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					btnAccept_actionPerformed(e);
				}
			});
		lblNullHypothesis.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		lblNullHypothesis.setForeground(new Color(130, 120, 160));
		lblNullHypothesis.setText("lblNullHypothesis");
		lblAltHypothesis.setText("lblAltHypothesis");
		lblAltHypothesis.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		lblAltHypothesis.setForeground(new Color(130, 120, 160));
		txtAlpha.setCaretPosition(0);
		txtAlpha.setText("txtAlpha");
		txtAlpha.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					txtAlpha_actionPerformed(e);
				}
			});
		txtAlpha.setPreferredSize(new Dimension(4, 21));
		rbNoEqual.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		rbNoEqual.setText("rbNoEqual");
		rbLess.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		rbLess.setText("rbLess");
		rbGreater.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		rbGreater.setText("rbGreater");
		this.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		// Makes the dialog modal whatever the constructor's modal argument, so showing it blocks
		// the caller until it is closed.
		this.setModal(true);
		this.setResizable(false);
		this.setTitle("");
		btnCancel.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		btnCancel.setBorder(BorderFactory.createEtchedBorder());
		btnCancel.setText("btnCancel");
		btnCancel.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					btnCancel_actionPerformed(e);
				}
			});
		lblAlpha.setForeground(new Color(130, 120, 160));
		lblAlpha.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		lblAlpha.setText("lblAlpha");
		lblPercent.setText("%");
		lblPercent.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		lblPercent.setForeground(new Color(130, 120, 160));
		xYLayout1.setWidth(320);
		xYLayout1.setHeight(300);
		// The group keeps at most one of the three alternatives selected.
		GroupAltHypothesis.add(rbLess);
		GroupAltHypothesis.add(rbNoEqual);
		GroupAltHypothesis.add(rbGreater);
		// Absolute placement: x, y, width and height in pixels.
		getContentPane().add(btnCancel, new XYConstraints(183, 97, 95, 25));
		getContentPane().add(lblNullHypothesis, new XYConstraints(21, 23, 125, 25));
		getContentPane().add(txtNullHypothesis, new XYConstraints(21, 56, 125, 25));
		getContentPane().add(btnAccept, new XYConstraints(183, 57, 95, 25));
		getContentPane().add(rbLess, new XYConstraints(21, 144, 125, 23));
		getContentPane().add(rbGreater, new XYConstraints(21, 171, 125, 23));
		getContentPane().add(rbNoEqual, new XYConstraints(21, 116, 125, 23));
		getContentPane().add(lblAltHypothesis, new XYConstraints(21, 93, 125, 25));
		getContentPane().add(lblAlpha, new XYConstraints(21, 201, 125, 25));
		getContentPane().add(txtAlpha, new XYConstraints(21, 231, 125, 25));
		getContentPane().add(lblPercent, new XYConstraints(151, 232, 21, 25));
	}

	void txtAlpha_actionPerformed(ActionEvent e)
	{

	}

	/**
	 * Shared close path for accept and cancel; it disposes of the dialog without saving anything
	 * itself.
	 */
	void cancel()
	{
		dispose();
	}

	void btnAccept_actionPerformed(ActionEvent e)
	{
		String strNullHypothesis = (txtNullHypothesis.getText());
		int intAlternativeHypothesis=NO_EQUAL;
		String strAlpha= (txtAlpha.getText());
		CommonUtilities cuElement = new CommonUtilities();
		Object objElement= null;

		// The group allows at most one selection; if none is selected, the code stays NO_EQUAL.
		if (rbNoEqual.isSelected()) intAlternativeHypothesis=NO_EQUAL;
		if (rbGreater.isSelected()) intAlternativeHypothesis=GREATER;
		if (rbLess.isSelected()) intAlternativeHypothesis=LESS;

		Hashtable htOptions = new Hashtable();

		// A null result from dataToDouble marks unparsable text, which keeps the loaded null
		// hypothesis; no range check is applied to this value.
		objElement = cuElement.dataToDouble(strNullHypothesis);
		if (objElement != null){
			htOptions.put("Null Hypothesis", objElement);
		}else{
			htOptions.put("Null Hypothesis", DblNullHypothesis);
		}

		htOptions.put("Alternative Hypothesis", new Integer(intAlternativeHypothesis));


		objElement = cuElement.dataToDouble(strAlpha);
		// Alpha must parse and lie within 0 to 100 inclusive: "10" is stored as 10.0, while "101"
		// keeps the loaded DblAlpha.
		if (objElement != null && ((Double)objElement >= MINORALPHA) && ((Double)objElement <= MAJORALPHA))
		{
			htOptions.put("Alpha", objElement);
		}
		else
		{
						htOptions.put("Alpha", DblAlpha);
		}
		// All three keys are always present in the table passed back to the panel.
		tojpOutputPanel.setTechniqueOptions(htOptions);
		cancel();
	}

	/**
	 * Discards the edits; the panel's options stay as they were.
	 */
	void btnCancel_actionPerformed(ActionEvent e)
	{
		cancel();
	}
}
