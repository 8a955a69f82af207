/*
 * Swing options dialog for an ANOVA means chart. It collects header and axis titles, Y-axis
 * minimum, maximum and increment, one interval type from nine mutually exclusive radio buttons, a
 * confidence level, a factor index and an interaction flag. The constructor builds the
 * fixed-position layout in jbInit, packs it, then initParameters swaps placeholder captions for
 * localized literals and seeds the confidence level. On OK the inputs are checked: if all pass,
 * the values go to the owning chart panel's actualizar and the dialog closes; otherwise an error
 * dialog shows and this one stays open.
 */
package com.drarevio.ui.dialogs;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.drarevio.stat.CommonUtilities;
import com.drarevio.stat.graphics.PanelGenericoGrafico4;
import com.drarevio.ui.LanguageSpecificManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class DialogGraphicAnovaAverageIC extends JDialog 
{

	/**
	 * Exclusive bounds for the confidence level typed by the user, so both 0 and 100 fail the
	 * range check.
	 */
	private final int MIN_CONFIDENCE_LEVEL = 0;
	private final int MAX_CONFIDENCE_LEVEL = 100;	
	
	/**
	 * Integer codes passed to padre.actualizar as the chosen interval option, one per radio button
	 * in btGroupsIntervals; NONE is also the result when no button is selected.
	 */
	private final int NONE		 	= 0;
	private final int EE_GROUPED 	= 1;
	private final int EE_INDIVIDUAL = 2;
	private final int IC_GROUPED = 3;
	private final int IC_INDIVIDUAL = 4;
	private final int IC_LSD = 5;
	private final int IC_TUKEY = 6;
	private final int IC_SCHEFFE = 7;
	private final int IC_BONFERRONI = 8;	
	
	/**
	 * Starts at 95 and is set again by initParameters from the confidence text box, falling back
	 * to 95 when that text does not parse.
	 */
	private double	dblConfidenceLevel				= 95;
	
	JPanel panel1 = new JPanel();
	XYLayout xYLayout1 = new XYLayout();
	/**
	 * Chart panel that receives the accepted settings through actualizar when OK succeeds.
	 */
	PanelGenericoGrafico4 padre;
	public JLabel lblTituloX = new JLabel();
	public JLabel lblCabecera = new JLabel();
	public JLabel lblTituloY = new JLabel();
	JButton jButtonOK = new JButton();
	JButton jButtonCancel = new JButton();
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
	public JRadioButton rbICBonferroni = new JRadioButton();
	public JRadioButton rbEEGrouped = new JRadioButton();
	public JLabel lblConfidenceLevel = new JLabel();
	public JRadioButton rbICGrouped = new JRadioButton();
	public JTextField txtConfidenceLevel = new JTextField();
	public JRadioButton rbEEIndividual = new JRadioButton();
	public JRadioButton rbICScheffe = new JRadioButton();
	public JRadioButton rbICIndividual = new JRadioButton();
	public JRadioButton rbNone = new JRadioButton();
	public JRadioButton rbICLSD = new JRadioButton();
	public JRadioButton rbICTukey = new JRadioButton();
	JLabel lblIntervals = new JLabel();
	XYLayout xYLayout2 = new XYLayout();
	ButtonGroup btGroupsIntervals = new ButtonGroup();
	public JCheckBox cbInteraction = new JCheckBox();

	
	//constructor
  public DialogGraphicAnovaAverageIC(PanelGenericoGrafico4 frame, String strTitle, boolean boolModal)
  {
    // No owner frame and an empty title are given here; the visible title is set afterwards by
    // initParameters.
    super((Frame)null, "", boolModal);
    padre=frame;
    // An exception from jbInit or pack is only printed, so construction continues and
    // initParameters still runs on whatever was built.
    try
    {
      jbInit();
      pack();
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
    // Must run after jbInit, because it overwrites the placeholder captions that jbInit assigns.
    initParameters();
  }
  
  public DialogGraphicAnovaAverageIC()
  {
	  // The delegated constructor already runs initParameters, so it runs a second time here; by
	  // then the confidence box holds "95.0", which parses, so the value stays 95.
	  this(null,"",false);
	  initParameters();
  }
  
	/**
	 * Sets placeholder captions and fonts, registers listeners, and places every component at
	 * absolute XYLayout coordinates: interval, confidence, interaction and factor controls in a
	 * left column at x=41, title and axis fields from x=279 rightwards.
	 */
	void jbInit() throws Exception
	{
		panel1.setLayout(xYLayout1);
		panel1.setMaximumSize(new Dimension(370, 298));
		panel1.setPreferredSize(new Dimension(364, 296));
		panel1.setMinimumSize(new Dimension(364, 296));
		xYLayout1.setHeight(1500);
		xYLayout1.setWidth(700);
		lblTituloX.setText("Título Eje X:");
		lblCabecera.setText("Cabecera:");
		lblCabecera.setFont(new java.awt.Font("Dialog", Font.BOLD, 13));
		lblTituloY.setText("Título Eje Y:");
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
		rbICBonferroni.setText("rbICBonferroni");
		rbICBonferroni.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		rbEEGrouped.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		rbEEGrouped.setText("rbEEGrouped");
		lblConfidenceLevel.setText("lblConfidenceLevel");
		lblConfidenceLevel.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		lblConfidenceLevel.setForeground(new Color(130, 120, 160));
		rbICGrouped.setText("rbICGrouped");
		rbICGrouped.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		txtConfidenceLevel.setPreferredSize(new Dimension(4,21));
		txtConfidenceLevel.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {
				txtConfidenceLevel_actionPerformed(e);
			}
		});
		// This placeholder is not a number, so the Double.valueOf call in initParameters throws,
		// the fallback sets 95, and the box then shows "95.0".
		txtConfidenceLevel.setText("txtConfidenceLevel");
		txtConfidenceLevel.setCaretPosition(0);
		rbEEIndividual.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		rbEEIndividual.setText("rbEEIndividual");
		rbICScheffe.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		rbICScheffe.setText("rbICScheffe");
		rbICIndividual.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		rbICIndividual.setText("rbICIndividual");
		rbNone.setText("rbNone");
		rbNone.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		rbICLSD.setText("rbICLSD");
		rbICLSD.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		rbICTukey.setText("rbICTukey");
		rbICTukey.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		lblIntervals.setText("lblIntervals");
		lblIntervals.setForeground(new Color(130, 120, 160));
		lblIntervals.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		xYLayout2.setHeight(336);
		xYLayout2.setWidth(405);
		cbInteraction.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		cbInteraction.setText("Modelo con Interacción");
		panel1.add(txtMinEjeY, new XYConstraints(337, 203, 75, 23));
		panel1.add(lblEjeY, new XYConstraints(287, 203, -1, -1));
		panel1.add(lblTituloY, new XYConstraints(279, 126, -1, -1));
		panel1.add(lblTituloX, new XYConstraints(279, 97, -1, -1));
		panel1.add(lblCabecera2, new XYConstraints(279, 64, -1, -1));
		panel1.add(lblCabecera, new XYConstraints(279, 35, -1, -1));
		panel1.add(txtCabecera, new XYConstraints(393, 32, 210, 23));
		panel1.add(txtCabecera2, new XYConstraints(393, 61, 210, 23));
		panel1.add(txtTitX, new XYConstraints(393, 94, 210, 23));
		panel1.add(txtTitY, new XYConstraints(393, 123, 210, 23));
		panel1.add(lblIncremento, new XYConstraints(529, 179, -1, -1));
		panel1.add(txtIncEjeY, new XYConstraints(528, 203, 75, 23));
		panel1.add(txtMaxEjeY, new XYConstraints(433, 203, 75, 23));
		panel1.add(lblMaximo, new XYConstraints(434, 179, -1, -1));
		panel1.add(lblMinimo, new XYConstraints(338, 179, -1, -1));
		getContentPane().add(panel1, BorderLayout.CENTER);
		
		// Grouping makes the nine interval buttons mutually exclusive; none is marked selected
		// here, so until the user clicks one, OK reports NONE.
		btGroupsIntervals.add(rbNone);
		btGroupsIntervals.add(rbEEGrouped);
		btGroupsIntervals.add(rbEEIndividual);
		btGroupsIntervals.add(rbICGrouped);
		btGroupsIntervals.add(rbICIndividual);
		btGroupsIntervals.add(rbICLSD);
		btGroupsIntervals.add(rbICTukey);
		btGroupsIntervals.add(rbICScheffe);
		btGroupsIntervals.add(rbICBonferroni);

		panel1.add(lblIntervals, new XYConstraints(41, 18, -1, -1));

		panel1.add(txtConfidenceLevel, new XYConstraints(41, 306, 130, -1));
		panel1.add(lblConfidenceLevel, new XYConstraints(41, 282, 168, 25));
		panel1.add(rbICBonferroni, new XYConstraints(41, 249, 202, -1));
		
		panel1.add(rbICScheffe, new XYConstraints(41, 223, 216, -1));
		panel1.add(rbICTukey, new XYConstraints(41, 196, 222, -1));
		panel1.add(rbICLSD, new XYConstraints(41, 170, 209, -1));
		panel1.add(rbICIndividual, new XYConstraints(41, 144, 216, -1));
		panel1.add(rbICGrouped, new XYConstraints(41, 118, 215, -1));
		panel1.add(rbEEIndividual, new XYConstraints(41, 92, 226, -1));
		panel1.add(rbEEGrouped, new XYConstraints(41, 66, 218, -1));
		panel1.add(rbNone, new XYConstraints(41, 40, 189, -1));

		panel1.add(lblFactor, new XYConstraints(41, 368, 46, 21));
		panel1.add(cmbFactor, new XYConstraints(93, 368, 90, 23));
		panel1.add(cbInteraction, new XYConstraints(41, 336, 184, -1));
		panel1.add(jButtonOK, new XYConstraints(287, 365, 86, -1));
		panel1.add(jButtonCancel, new XYConstraints(393, 364, 86, -1));
	}

	private void initParameters()
	{
		// Only the title, interval captions and confidence label are localized; the axis labels,
		// buttons and checkbox keep the Spanish texts from jbInit.
		setTitle(LanguageSpecificManager.getLiteral("dialogtitleoptions"));
		lblIntervals.setText(LanguageSpecificManager.getLiteral("dialogintervals"));
		lblConfidenceLevel.setText(LanguageSpecificManager.getLiteral("dialogconfidencelevel"));
		rbNone.setText(LanguageSpecificManager.getLiteral("dialognone"));
		rbEEGrouped.setText(LanguageSpecificManager.getLiteral("dialogeegrouped"));
		rbEEIndividual.setText(LanguageSpecificManager.getLiteral("dialogeeindividual"));
		rbICGrouped.setText(LanguageSpecificManager.getLiteral("dialogicgrouped"));
		rbICIndividual.setText(LanguageSpecificManager.getLiteral("dialogicindividual"));
		rbICLSD.setText(LanguageSpecificManager.getLiteral("dialogiclsd"));
		rbICTukey.setText(LanguageSpecificManager.getLiteral("dialogictukey"));
		rbICScheffe.setText(LanguageSpecificManager.getLiteral("dialogicscheffe"));
		rbICBonferroni.setText(LanguageSpecificManager.getLiteral("dialogicbonferroni"));
		
		try {
			// Any text that is not a valid double lands in the catch, which resets both the field
			// and the box to 95.
			dblConfidenceLevel = Double.valueOf(txtConfidenceLevel.getText());
		} catch (Exception e) {
			dblConfidenceLevel = 95;
			txtConfidenceLevel
					.setText(String.valueOf(dblConfidenceLevel));
		}
	}

	
	void jButtonOK_actionPerformed(ActionEvent e)
	{		
		// Each failing check overwrites strError, so only the last failure is shown. With Tukey
		// selected and a confidence of "abc", the range message is replaced by the Tukey message,
		// because the level is left at 0.
		String strError = "";
		boolean boolIsRight = true;
		
		int intOptionSelected = NONE;
		int intOptionFactor = 0;
		int intInteractionModel = 0;
		
		CommonUtilities cuElement = new CommonUtilities();		
		// A null result from dataToDouble is handled as invalid input by the range check below.
		Double DblConfidenceLevel=cuElement.dataToDouble(txtConfidenceLevel.getText());		
		double dblAuxConfidenceLevel = 0;
		
		// Both bounds are exclusive: 0 and 100 are rejected, 99.9 passes. On failure
		// dblAuxConfidenceLevel keeps 0.
		if (DblConfidenceLevel != null &&		
				DblConfidenceLevel > MIN_CONFIDENCE_LEVEL && 
				DblConfidenceLevel < MAX_CONFIDENCE_LEVEL) { 
			dblAuxConfidenceLevel = DblConfidenceLevel;
		}
		else{
			strError = "El Nivel de Confianza debe tener un valor comprendido entre "
					+ MIN_CONFIDENCE_LEVEL + " y " + MAX_CONFIDENCE_LEVEL;
			boolIsRight = false;
		}
		
		// Because the group allows at most one selection, the order of these tests does not change
		// the result; if none is selected, the NONE set above is kept.
		if (rbEEGrouped.isSelected())
			intOptionSelected = EE_GROUPED;
		else
			if (rbEEIndividual.isSelected())
				intOptionSelected = EE_INDIVIDUAL;
			else
				if (rbICBonferroni.isSelected())
					intOptionSelected = IC_BONFERRONI; 
				else
					if (rbICGrouped.isSelected())
						intOptionSelected = IC_GROUPED;
					else
						if (rbICIndividual.isSelected())
							intOptionSelected = IC_INDIVIDUAL;
						else
							if (rbICLSD.isSelected())
								intOptionSelected = IC_LSD;
							else
								if (rbICScheffe.isSelected())
									intOptionSelected = IC_SCHEFFE;
								else
									if (rbICTukey.isSelected())
										intOptionSelected = IC_TUKEY;
									else
										if (rbNone.isSelected())
											intOptionSelected = NONE;
		
		// A hidden combo always yields factor 0. When it is visible, getSelectedIndex gives -1 if
		// nothing is selected, and that -1 is passed on as is.
		if (cmbFactor.isVisible())
			intOptionFactor = cmbFactor.getSelectedIndex();
		else
			intOptionFactor = 0;		
		
		intInteractionModel = 0;
		// The flag is 1 only when the checkbox is both visible and ticked, so a ticked but hidden
		// box still sends 0.
		if (cbInteraction.isVisible() && cbInteraction.isSelected())
			intInteractionModel = 1;
		
		Double DblMinEjeY = cuElement.dataToDouble(txtMinEjeY.getText());
		Double DblMaxEjeY = cuElement.dataToDouble(txtMaxEjeY.getText());
		Double DblIncEjeY = cuElement.dataToDouble(txtIncEjeY.getText());
		// All three axis values must parse. Only the ordering of minimum and maximum is then
		// checked, strictly: min 10 with max 10 fails. The increment is not range-checked.
		if(DblMinEjeY!=null && DblMaxEjeY!=null && DblIncEjeY!=null){
			if(DblMinEjeY >= DblMaxEjeY){
				strError = "El valor mínimo del eje Y no puede ser superior o igual que el máximo";
				boolIsRight = false;
			}
		}
		else{
			strError = "Datos incompletos para el eje Y";
			boolIsRight = false;
		}
  
		// Tukey accepts levels from 90 to 99 inclusive: 90 and 99 pass, 99.5 and 89 fail. The
		// other interval types use only the 0–100 check.
		if (intOptionSelected == IC_TUKEY &&
				(dblAuxConfidenceLevel > 99 || dblAuxConfidenceLevel < 90))
		{
			strError = LanguageSpecificManager.getLiteral("errorGraphicConfidenceLevelTukey");
			boolIsRight = false;
		}
		
		if (boolIsRight)
		{
			// The axis limits go to the panel as the raw text typed by the user, not as the parsed
			// Double values.
			padre.actualizar(txtCabecera.getText(), txtCabecera2.getText(), txtTitX.getText(), txtTitY.getText(), txtMinEjeY.getText(), txtMaxEjeY.getText(),
	    			txtIncEjeY.getText(), intOptionFactor, intOptionSelected, dblAuxConfidenceLevel, intInteractionModel);
			// The dialog is closed only on success; on error it stays open so the user can correct
			// the input.
			dispose();
		}
		else
    	{
    	  // The message dialog is centred horizontally on this dialog. Its top is placed one full
    	  // message-dialog height above this dialog's vertical centre. Being modal, it blocks
    	  // until it is closed.
    	  CDialogo dlg=new CDialogo(strError);
    	  dlg.setModal(true);
    	  dlg.setLocation(getLocation().x+getSize().width/2-dlg.getSize().width/2,getLocation().y+getSize().height/2-dlg.getSize().height);
    	  dlg.show();
	    }
  }//void jButtonOK_actionPerformed(ActionEvent e)
	
	/**
	 * Closes without calling padre, so the chart keeps its previous settings.
	 */
	void jButtonCancel_actionPerformed(ActionEvent e)
	{
		dispose();
	}
	
	/**
	 * Registered in jbInit for combo changes. The body is empty, so changing the factor has no
	 * effect until OK reads the index.
	 */
	void cmbFactor_actionPerformed(ActionEvent e)
	{
		
	}

	/**
	 * Pressing Enter in the maximum box triggers this empty handler, so it neither validates nor
	 * applies anything.
	 */
	void txtMaxEjeY_actionPerformed(ActionEvent e)
	{
		
	}

	/**
	 * Enter in the confidence box also does nothing here; the level is only read and validated in
	 * jButtonOK_actionPerformed.
	 */
	void txtConfidenceLevel_actionPerformed(ActionEvent e)
	{

	}



	
	
	
}
