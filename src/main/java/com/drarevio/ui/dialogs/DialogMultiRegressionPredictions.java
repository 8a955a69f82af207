/*
 * Modal options dialog for a multiple regression technique: it reads stored option values from a
 * TechniqueOutputJPanel, shows them in check boxes, radio buttons and text fields, and on Accept
 * writes a new Hashtable of options back to that panel. The constructor builds the widgets with
 * placeholder texts through jbInit. setTechniqueOutputJPanel must be called before the dialog is
 * shown: it loads defaults, overrides them with stored values and calls initParameters to put
 * localized texts and those values on screen. Loading and saving use the same Spanish key strings,
 * which must match exactly. Flags are stored as Integer 1 or 0, the model choice as 0, 1 or 2, and
 * the p thresholds and confidence level as Double.
 */
package com.drarevio.ui.dialogs;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.drarevio.stat.CommonUtilities;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.TechniqueOutputJPanel;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class DialogMultiRegressionPredictions extends JDialog  implements IOptionsDialog{
	/**
	 * Encoding for every on/off option in the options map: 1 for checked, 0 for unchecked.
	 */
	private final int SELECTED=1;
	private final int NO_SELECTED=0;
	/**
	 * Codes stored under "Opcion Seleccionada": 0 uses all variables, 1 forward selection and 2
	 * backward selection.
	 */
	private final int SELECT_COMPLETE_MODEL=0;
	private final int SELECT_FORWARD_MODEL=1;
	private final int SELECT_BACKWARD_MODEL=2;

	/**
	 * Current option values. They stay null until setTechniqueOutputJPanel fills them, and
	 * initParameters dereferences them, so it cannot run earlier. btnAccept_actionPerformed later
	 * overwrites the flag fields from the check boxes.
	 */
	private Integer IntConstantTerm=null;
	private Integer IntSelectedModel=null;
	private Integer IntValueObs=null; 
	private Integer IntValueAdjusted=null;
	private Integer IntResidue=null;
	private Integer IntResidueStudent=null;
	private Integer IntErrorStandardPred=null;
	private Integer IntLimitPredictions=null;
	private Integer IntLimitConfidence=null;
	private Integer IntSizeSample=null;
	private Integer IntNumMaxIterations=null;
	private Double DblConfidenceLevel=null;
	private Double DblpToInput=null;
	private Double DblpToOutput=null;


	/**
	 * Panel that supplies the stored options and receives the new map on Accept;
	 * btnAccept_actionPerformed dereferences it, so it must be set before Accept is pressed.
	 */
	TechniqueOutputJPanel tojpOutputPanel=null;
	XYLayout xYLayout1 = new XYLayout();
	ButtonGroup btnGroupModel = new ButtonGroup();
	JCheckBox cbValueObs = new JCheckBox();
	JCheckBox cbValueAdjusted = new JCheckBox();
	JCheckBox cbResidue = new JCheckBox();
	JCheckBox cbResidueStudent = new JCheckBox();
	JCheckBox cbErrorStandardPred= new JCheckBox();
	JCheckBox cbLimitPredictions= new JCheckBox();
	JCheckBox cbLimitConfidence= new JCheckBox();
	JLabel lblConfidenceLevel = new JLabel();
	JTextField txtConfidenceLevel=new JTextField();
	JLabel lblSizeSample = new JLabel();
	JTextField txtSizeSample=new JTextField();
	JButton btnAccept = new JButton();
	JButton btnCancel = new JButton();
	JLabel lblNumMaxIterations = new JLabel();
	JTextField txtNumMaxIterations=new JTextField();
	JLabel lblpToInput = new JLabel();
	JLabel lblpToOutput = new JLabel();
	JTextField txtpToInput=new JTextField();
	JTextField txtpToOutput=new JTextField();
	JLabel lblSelectedModel = new JLabel();
	JRadioButton rbAllVariables = new JRadioButton();
	JRadioButton rbSelectedBackward = new JRadioButton();
	JRadioButton rbSelectedForward = new JRadioButton();
	JCheckBox cbIncludeConstantTerm= new JCheckBox();


	/**
	 * Builds the widgets only; an exception from jbInit is printed and the dialog is left as far
	 * as construction got. Values and localized texts appear only after setTechniqueOutputJPanel.
	 */
	public DialogMultiRegressionPredictions() {
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Metodo que toma los parametros de configuracion establecidos, y si hay
	 * configuracion entonces la recupera y lee.
	 * 
	 * @param i_tojpOutputPanel Panel de salida de resultados a donde se envian los
	 * valores devueltos por el cuadro de dialogo
	 */
	public void setTechniqueOutputJPanel(TechniqueOutputJPanel i_tojpOutputPanel){
		tojpOutputPanel=i_tojpOutputPanel;
		// The options are read from the panel here, before the null test below, so the argument
		// has to be non-null.
		Hashtable htTechniqueOptions=tojpOutputPanel.getTechniqueOptions();

		//Init Options
		IntValueObs= new Integer(SELECTED);
		// These defaults apply to any key missing from the stored map. With an empty map, for
		// example, every output is checked, confidence is 95, iterations are 500, both p
		// thresholds are 0.1, the sample size is 1 and the complete model is chosen.
		IntValueAdjusted= new Integer(SELECTED);
		IntResidue= new Integer(SELECTED);
		IntResidueStudent= new Integer(SELECTED);
		IntErrorStandardPred= new Integer(SELECTED);
		IntLimitPredictions= new Integer(SELECTED);
		IntLimitConfidence= new Integer(SELECTED);
		DblConfidenceLevel= new Double(95);
		IntSizeSample=  new Integer(SELECTED);
		IntConstantTerm= new Integer(SELECTED);
		IntSelectedModel= new Integer(SELECT_COMPLETE_MODEL);
		IntNumMaxIterations= new Integer(500);
		DblpToInput= new Double(0.1);
		DblpToOutput= new Double(0.1);

		if (tojpOutputPanel!=null){
			// Each stored value replaces its default only if its key is present. The casts require
			// the map to hold Integer for flags, counts and the model code, and Double for the
			// confidence level and p values; anything else throws a ClassCastException.
			// btnAccept_actionPerformed writes these same keys, so a round trip restores the
			// previous choices.
			if (htTechniqueOptions.containsKey("Valor Observado"))
				IntValueObs=(Integer)htTechniqueOptions.get("Valor Observado");
			if (htTechniqueOptions.containsKey("Valor Ajustado"))
				IntValueAdjusted=(Integer)htTechniqueOptions.get("Valor Ajustado");	
			if (htTechniqueOptions.containsKey("Residuo"))
				IntResidue=(Integer)htTechniqueOptions.get("Residuo");
			if (htTechniqueOptions.containsKey("Residuo Estudentizado"))
				IntResidueStudent=(Integer)htTechniqueOptions.get("Residuo Estudentizado");
			if (htTechniqueOptions.containsKey("Error Estandar Prediccion"))
				IntErrorStandardPred=(Integer)htTechniqueOptions.get("Error Estandar Prediccion");
			if (htTechniqueOptions.containsKey("Limite Prediccion"))
				IntLimitPredictions=(Integer)htTechniqueOptions.get("Limite Prediccion");
			if (htTechniqueOptions.containsKey("Limite Confianza"))
				IntLimitConfidence=(Integer)htTechniqueOptions.get("Limite Confianza");
			if (htTechniqueOptions.containsKey("Nivel Confianza"))
				DblConfidenceLevel=(Double)htTechniqueOptions.get("Nivel Confianza");
			if (htTechniqueOptions.containsKey("Tamaño Muestra"))
				IntSizeSample=(Integer)htTechniqueOptions.get("Tamaño Muestra");
			if (htTechniqueOptions.containsKey("Termino Constante"))
				IntConstantTerm=(Integer)htTechniqueOptions.get("Termino Constante");
			if (htTechniqueOptions.containsKey("Opcion Seleccionada"))
				IntSelectedModel=(Integer)htTechniqueOptions.get("Opcion Seleccionada");
			if (htTechniqueOptions.containsKey("p-para-entrar"))
				DblpToInput=(Double)htTechniqueOptions.get("p-para-entrar");
			if (htTechniqueOptions.containsKey("p-para-salir"))
				DblpToOutput=(Double)htTechniqueOptions.get("p-para-salir");
			if(htTechniqueOptions.containsKey("Numero Maximo Iteraciones"))
				IntNumMaxIterations=(Integer)htTechniqueOptions.get("Numero Maximo Iteraciones");

		}
		// Runs last so the widgets reflect the merged values rather than the placeholders set by
		// jbInit.
		initParameters();
	}

	/**
	 * Metodo que inicializa el cuadro de dialogo.
	 */
	private void initParameters(){
		// Replaces every placeholder text from jbInit with a literal from LanguageSpecificManager,
		// then copies the option fields into the widgets.
		this.setTitle(LanguageSpecificManager.getLiteral("dialogtitleoptions"));
		btnAccept.setText(LanguageSpecificManager.getLiteral("accept"));
		btnCancel.setText(LanguageSpecificManager.getLiteral("cancel"));
		cbValueObs.setText(LanguageSpecificManager.getLiteral("dialogValueObser")); 
		cbValueAdjusted.setText(LanguageSpecificManager.getLiteral("dialogValueAdjusted"));
		cbResidue.setText(LanguageSpecificManager.getLiteral("dialogResidue"));
		cbResidueStudent.setText(LanguageSpecificManager.getLiteral("dialogResidueStudent"));
		cbErrorStandardPred.setText(LanguageSpecificManager.getLiteral("dialogErrorStandPredictions"));
		cbLimitPredictions.setText(LanguageSpecificManager.getLiteral("dialogLimitPredictions"));
		cbLimitConfidence.setText(LanguageSpecificManager.getLiteral("dialogLimitConfidence"));
		lblConfidenceLevel.setText(LanguageSpecificManager.getLiteral("dialogconfidencelevel"));
		lblSizeSample.setText(LanguageSpecificManager.getLiteral("dialogSizeSample"));
		cbIncludeConstantTerm.setText(LanguageSpecificManager.getLiteral("dialogincludeconstantterm"));
		lblSelectedModel.setText(LanguageSpecificManager.getLiteral("dialogselectofvariables"));
		rbAllVariables.setText(LanguageSpecificManager.getLiteral("dialogallvariables"));
		rbSelectedBackward.setText(LanguageSpecificManager.getLiteral("dialogselectbackward"));
		rbSelectedForward.setText(LanguageSpecificManager.getLiteral("dialogselectforward"));
		lblNumMaxIterations.setText(LanguageSpecificManager.getLiteral("dialognummaxiterations"));
		lblpToInput.setText(LanguageSpecificManager.getLiteral("dialogptoinput"));
		lblpToOutput.setText(LanguageSpecificManager.getLiteral("dialogptooutput"));

		//La inicializacion de los valores
		txtNumMaxIterations.setText(IntNumMaxIterations.toString());
		// Numeric options are shown through toString, so the Double 0.1 appears as "0.1", the
		// default confidence 95 as "95.0" and the Integer 500 as "500".
		txtpToInput.setText(DblpToInput.toString());
		txtpToOutput.setText(DblpToOutput.toString());


		//Restablecemos parámetros
		if (IntConstantTerm.intValue()==SELECTED)
			cbIncludeConstantTerm.setSelected(true);
		else
			cbIncludeConstantTerm.setSelected(false);
		
		// Any model code other than 0 or 1, not only 2, selects the backward radio button; the
		// button group then keeps exactly one of the three selected.
		if (IntSelectedModel.intValue()==SELECT_COMPLETE_MODEL)
			rbAllVariables.setSelected(true);
		else if (IntSelectedModel.intValue()==SELECT_FORWARD_MODEL)
			rbSelectedForward.setSelected(true);
		else
			rbSelectedBackward.setSelected(true);

		// A check box is ticked only when its flag equals 1; 0 or any other stored number leaves
		// it unticked.
		if (IntValueObs.intValue()==SELECTED)
			cbValueObs.setSelected(true);
		else
			cbValueObs.setSelected(false);

		if (IntValueAdjusted.intValue()==SELECTED)
			cbValueAdjusted.setSelected(true);
		else
			cbValueAdjusted.setSelected(false);

		if (IntResidue.intValue()==SELECTED)
			cbResidue.setSelected(true);
		else
			cbResidue.setSelected(false);
		if (IntResidueStudent.intValue()==SELECTED)
			cbResidueStudent.setSelected(true);
		else
			cbResidueStudent.setSelected(false);
		if (IntErrorStandardPred.intValue()==SELECTED)
			cbErrorStandardPred.setSelected(true);
		else
			cbErrorStandardPred.setSelected(false);
		if (IntLimitPredictions.intValue()==SELECTED)
			cbLimitPredictions.setSelected(true);
		else
			cbLimitPredictions.setSelected(false);
		if (IntLimitConfidence.intValue()==SELECTED)
			cbLimitConfidence.setSelected(true);
		else
			cbLimitConfidence.setSelected(false);

		// The confidence level is entered as a percentage, marked by the "%" label placed beside
		// this field.
		txtConfidenceLevel.setText(DblConfidenceLevel.toString());
		txtSizeSample.setText(IntSizeSample.toString());
	}

	/**
	 * 
	 * Inicialización propia del Formulario
	 * 
	 * @throws Exception
	 */
	private void jbInit() throws Exception {
		// Local label holding only the "%" sign next to the confidence field; nothing else refers
		// to it.
		JLabel lblSigned = new JLabel();
		// XYLayout places each component at fixed x, y, width and height coordinates inside a 400
		// by 400 area. Because the dialog is not resizable, the XYConstraints below fully define
		// the layout.
		xYLayout1.setWidth(400);
		xYLayout1.setHeight(400);
		// Because the dialog is modal, setVisible(true) blocks the calling thread until dispose
		// runs from Accept or Cancel.
		this.setModal(true);
		this.setResizable(false);
		this.getContentPane().setLayout( xYLayout1 );
		cbValueObs.setFont(new Font("Dialog", Font.BOLD, 12));
		cbValueObs.setText("cbValueObs");
		cbValueAdjusted.setFont(new Font("Dialog", Font.BOLD, 12));
		cbValueAdjusted.setText("cbValueAdjusted");
		cbResidue.setFont(new Font("Dialog", Font.BOLD, 12));
		cbResidue.setText("cbResidue");
		cbResidueStudent.setFont(new Font("Dialog", Font.BOLD, 12));
		cbResidueStudent.setText("cbResidueStudent");
		cbErrorStandardPred.setFont(new Font("Dialog", Font.BOLD, 12));
		cbErrorStandardPred.setText("cbErrorStandardPred");
		cbLimitPredictions.setFont(new Font("Dialog", Font.BOLD, 12));
		cbLimitPredictions.setText("cbLimitPredictions");
		cbLimitConfidence.setFont(new Font("Dialog", Font.BOLD, 12));
		cbLimitConfidence.setText("cbLimitConfidence");
		lblConfidenceLevel.setFont(new Font("Dialog", Font.BOLD, 12));
		lblConfidenceLevel.setForeground(new Color(130, 120, 160));
		lblConfidenceLevel.setText("lblConfidenceLevel");
		lblSigned.setFont(new Font("Dialog", Font.BOLD, 12));
		lblSigned.setForeground(new Color(130, 120, 160));
		lblSigned.setText("%");
		txtConfidenceLevel.setText("txtConfidenceLevel");
		lblSizeSample.setFont(new Font("Dialog", Font.BOLD, 12));
		lblSizeSample.setForeground(new Color(130, 120, 160));
		lblSizeSample.setText("lblSizeSample");
		txtSizeSample.setText("lblSizeSample");
		cbIncludeConstantTerm.setFont(new Font("Dialog", Font.BOLD, 12));
		cbIncludeConstantTerm.setText("cbIncludeConstantTerm");
		rbSelectedForward.setFont(new Font("Dialog", Font.BOLD, 12));
		rbSelectedForward.setText("rbSelectedForward");
		rbSelectedBackward.setFont(new Font("Dialog", Font.BOLD, 12));
		rbSelectedBackward.setText("rbSelectedBackward");
		rbAllVariables.setFont(new Font("Dialog", Font.BOLD, 12));
		rbAllVariables.setText("rbAllVariables");
		lblSelectedModel.setFont(new Font("Dialog", Font.BOLD, 12));
		lblSelectedModel.setForeground(new Color(130, 120, 160));
		lblSelectedModel.setText("lblSelectedModel");
		// Grouping the three model radio buttons makes their selection mutually exclusive, which
		// btnAccept_actionPerformed relies on when it tests them in order.
		btnGroupModel.add(rbAllVariables);
		btnGroupModel.add(rbSelectedForward);
		btnGroupModel.add(rbSelectedBackward);
		lblNumMaxIterations.setFont(new Font("Dialog", Font.BOLD, 12));
		lblNumMaxIterations.setForeground(new Color(130, 120, 160));
		lblNumMaxIterations.setText("lblNumMaxIterations");
		txtNumMaxIterations.setText("txtNumMaxIterations");
		lblpToInput.setText("lblpToInput");
		lblpToInput.setForeground(new Color(130, 120, 160));
		lblpToInput.setFont(new Font("Dialog", Font.BOLD, 12));
		lblpToOutput.setFont(new Font("Dialog", Font.BOLD, 12));
		lblpToOutput.setForeground(new Color(130, 120, 160));
		lblpToOutput.setText("lblpToOutput");
		txtpToInput.setText("txtpToInput");
		txtpToOutput.setText("txtpToOutput");
		btnCancel.setFont(new Font("Dialog", Font.BOLD, 12));
		btnCancel.setBorder(BorderFactory.createEtchedBorder());
		btnCancel.setText("btnCancel");
		// The button handlers only forward to the package-private methods below, so that logic can
		// also be called without an event.
		btnCancel.addActionListener(
				new java.awt.event.ActionListener() {
					public void actionPerformed(ActionEvent e) {
						btnCancel_actionPerformed(e);
					}
				});
		btnAccept.setFont(new Font("Dialog", Font.BOLD, 12));
		btnAccept.setBorder(BorderFactory.createEtchedBorder());
		btnAccept.setSelected(true);
		btnAccept.setText("btnAccept");
		btnAccept.addActionListener(
				new java.awt.event.ActionListener() {
					public void actionPerformed(ActionEvent e) {
						btnAccept_actionPerformed(e);
					}
				});
		// The left column holds the output flags, the confidence level and the sample size. The
		// right column, from x 192, holds the constant term, the model choice, the iteration limit
		// and the p thresholds. The buttons run along the bottom.
		getContentPane().add(cbValueObs, new XYConstraints(21, 28, 141, 26));
		getContentPane().add(cbValueAdjusted, new XYConstraints(21, 57, 140, 26));
		getContentPane().add(cbResidue, new XYConstraints(21, 86, 144, 26));
		getContentPane().add(cbResidueStudent, new XYConstraints(21, 115, 154, 26));
		getContentPane().add(cbErrorStandardPred, new XYConstraints(21, 144, 170, 26));
		getContentPane().add(cbLimitPredictions, new XYConstraints(21, 173, 160, 26));
		getContentPane().add(cbLimitConfidence, new XYConstraints(21, 202, 157, 26));
		getContentPane().add(lblConfidenceLevel, new XYConstraints(21, 231, 141, 25));
		getContentPane().add(txtConfidenceLevel, new XYConstraints(21, 260, 117, -1));
		getContentPane().add(lblSigned, new XYConstraints(142, 260, 141, 25));
		getContentPane().add(lblSizeSample, new XYConstraints(21, 289, 141, 25));
		getContentPane().add(txtSizeSample, new XYConstraints(21, 318, 117, -1));
		getContentPane().add(btnCancel, new XYConstraints(210, 357, 95, 25));
		getContentPane().add(btnAccept, new XYConstraints(90, 357, 95, 25));
		getContentPane().add(cbIncludeConstantTerm, new XYConstraints(192, 28, 170, 26));
		getContentPane().add(lblSelectedModel, new XYConstraints(192, 57, 170, 25));
		getContentPane().add(rbAllVariables, new XYConstraints(210, 86, 170, 26));
		getContentPane().add(rbSelectedForward, new XYConstraints(210, 115, 170, 26));
		getContentPane().add(rbSelectedBackward, new XYConstraints(210, 144, 170, 26));
		getContentPane().add(lblNumMaxIterations, new XYConstraints(192, 173, 141, 25));
		getContentPane().add(txtNumMaxIterations, new XYConstraints(192, 202, 117, -1));
		getContentPane().add(lblpToInput, new XYConstraints(192, 231, 141, 25));
		getContentPane().add(txtpToInput, new XYConstraints(192, 260, 117, -1));
		getContentPane().add(lblpToOutput, new XYConstraints(192, 284, 141, 25));
		getContentPane().add(txtpToOutput, new XYConstraints(192, 318, 117, -1));
	}

	/**
	 * Metodo que ejecuta el boton cancelar. Termina el cuadro de dialogo
	 * 
	 */
	void cancel(){
		// Closes the dialog without touching the panel, so Cancel leaves the stored options as
		// they were.
		dispose();
	}

	/**
	 * 
	 * Metodo al que se llama cuando se hace click sobre el boton aceptar.
	 * Recupera todos los datos y los pasa.
	 * 
	 * @param e Evento recibido
	 */
	void btnAccept_actionPerformed(ActionEvent e) {
		// Builds a new map from the widgets. When dataToDouble gives null for a numeric field's
		// text, or the value fails that field's range test, the value loaded in
		// setTechniqueOutputJPanel is stored instead, so those keys always carry a number. The
		// model code is written from whichever radio button is selected; if none were, no "Opcion
		// Seleccionada" entry would be written, but initParameters always selects one.
		Object objElement=null;
		CommonUtilities cuElement=new CommonUtilities();
		Hashtable htOptions= new Hashtable();
		String strConfidenceLevel= txtConfidenceLevel.getText();
		String strSizeSample= txtSizeSample.getText();
		String strpToInput= txtpToInput.getText();
		String strpToOutput= txtpToOutput.getText();
		String strNumMaxIterations= txtNumMaxIterations.getText();



		//Añadir Intercept
		if (cbIncludeConstantTerm.isSelected())
			htOptions.put("Termino Constante", new Integer(SELECTED));
		else
			htOptions.put("Termino Constante", new Integer(NO_SELECTED));

		//Seleccion del Modelo
		if (rbAllVariables.isSelected())
			htOptions.put("Opcion Seleccionada",new Integer(SELECT_COMPLETE_MODEL));
		else if (rbSelectedForward.isSelected())
			htOptions.put("Opcion Seleccionada",new Integer(SELECT_FORWARD_MODEL));
		else if (rbSelectedBackward.isSelected())
			htOptions.put("Opcion Seleccionada",new Integer(SELECT_BACKWARD_MODEL));
			
		//Valor de pToInput  
		objElement=cuElement.dataToDouble(strpToInput);
		if (objElement!=null){
			double dblpToInput= ((Double)objElement).doubleValue();
			// The accepted range is 0 to 1 inclusive. For example, "0.05" is stored, while "1.5"
			// or "-1" keeps the loaded value, 0.1 by default.
			if ((dblpToInput>=0) && (dblpToInput<=1))
				htOptions.put("p-para-entrar",objElement);
			else
				htOptions.put("p-para-entrar", DblpToInput);
		}    
		else
			htOptions.put("p-para-entrar", DblpToInput);
		
		//Valor de pToOutput  
		objElement=cuElement.dataToDouble(strpToOutput);
		if (objElement!=null){
			double dblpToOutput= ((Double)objElement).doubleValue();
			// This uses the same 0 to 1 rule as p-para-entrar and is checked independently of
			// it.
			if ((dblpToOutput>=0) && (dblpToOutput<=1))
				htOptions.put("p-para-salir",objElement);
			else
				htOptions.put("p-para-salir", DblpToOutput);
		}    
		else
			htOptions.put("p-para-salir", DblpToOutput);
		
		//Numero Maximo de Iteraciones  
		objElement=cuElement.dataToDouble(strNumMaxIterations);
		// The count is parsed as a double and truncated toward zero. "12.7" stores 12, while "0.5"
		// truncates to 0, fails the positive test and keeps the loaded value, 500 by default.
		if (objElement!=null){
			int intNumMaxIterations=((Double)objElement).intValue();
			if (intNumMaxIterations>0)
				htOptions.put("Numero Maximo Iteraciones", new Integer(intNumMaxIterations));
			else
				htOptions.put("Numero Maximo Iteraciones", IntNumMaxIterations);
		}    
		else
			htOptions.put("Numero Maximo Iteraciones", IntNumMaxIterations);

		// The flag fields themselves are updated here, so they hold the accepted choices as well
		// as the map does.
		if (cbValueObs.isSelected())
			IntValueObs=new Integer(SELECTED);
		else
			IntValueObs=new Integer(NO_SELECTED);

		if (cbValueAdjusted.isSelected())
			IntValueAdjusted= new Integer(SELECTED);
		else
			IntValueAdjusted= new Integer(NO_SELECTED);

		if (cbResidue.isSelected())
			IntResidue= new Integer(SELECTED);
		else
			IntResidue= new Integer(NO_SELECTED);

		if (cbResidueStudent.isSelected())
			IntResidueStudent= new Integer(SELECTED);
		else
			IntResidueStudent=  new Integer(NO_SELECTED);

		if (cbErrorStandardPred.isSelected())
			IntErrorStandardPred= new Integer(SELECTED);
		else
			IntErrorStandardPred= new Integer(NO_SELECTED);

		if (cbLimitPredictions.isSelected())
			IntLimitPredictions= new Integer(SELECTED);
		else
			IntLimitPredictions= new Integer(NO_SELECTED);

		if (cbLimitConfidence.isSelected())
			IntLimitConfidence= new Integer(SELECTED);
		else
			IntLimitConfidence= new Integer(NO_SELECTED);

		htOptions.put("Valor Observado", IntValueObs);
		htOptions.put("Valor Ajustado", IntValueAdjusted);
		htOptions.put("Residuo", IntResidue); 
		htOptions.put("Residuo Estudentizado",IntResidueStudent);
		htOptions.put("Error Estandar Prediccion", IntErrorStandardPred);
		htOptions.put("Limite Prediccion", IntLimitPredictions);
		htOptions.put("Limite Confianza", IntLimitConfidence);

		//Valor de Nivel de Confianza
		objElement=cuElement.dataToDouble(strConfidenceLevel);
		// The parsed confidence level is stored as returned, without the range test applied to the
		// p values; for example, "90" is stored as the Double 90.0.
		if (objElement!=null)
			htOptions.put("Nivel Confianza",objElement);
		else
			htOptions.put("Nivel Confianza", DblConfidenceLevel);


		//Tamaño de la muestra 
		objElement=cuElement.dataToDouble(strSizeSample);
		// The sample size is truncated to an Integer, so "7.9" stores 7; text that yields null
		// keeps the loaded value.
		if (objElement!=null)
			htOptions.put("Tamaño Muestra", new Integer(((Double)objElement).intValue()));
		else
			htOptions.put("Tamaño Muestra", IntSizeSample);
		
		// The complete map is handed to the panel, and the dialog is then closed through cancel.
		tojpOutputPanel.setTechniqueOptions(htOptions);
		cancel();
	}

	/**
	 * 
	 * Metodo al que se llama cuando se hace click sobre el boton cancelar.
	 * 
	 * @param e Evento recibido.
	 */
	void btnCancel_actionPerformed(ActionEvent e) {
		// Cancel discards every edit made in the dialog; nothing is written back to the panel.
		cancel();
	}

}
