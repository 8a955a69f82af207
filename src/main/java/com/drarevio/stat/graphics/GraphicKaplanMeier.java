/*
 * Builds a Swing panel that shows a Kaplan-Meier survival chart with save, print, options and help
 * buttons. solve reads the answer (time), censure and explanatory variables from a TechniqueInput
 * through getParameters. It drops each case whose answer value is negative, using a row mask
 * shared by all later variables, and recodes the censure levels as numbers. It then passes the
 * arrays to jbInit, which stores them in fields and hands them to the inner chart panel.
 * actualizar later reuses those stored fields to redraw with new titles, axis ranges and status
 * coding, and var_sel picks which explanatory row, if any, the chart receives.
 */
package com.drarevio.stat.graphics;

import com.drarevio.Misc;
import com.drarevio.math.ParseVector;
import com.drarevio.render.HR_PlainText;
import com.drarevio.stat.CommonUtilities;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableInfo;
import com.drarevio.ui.FrameHelp;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.RunApp;
import com.drarevio.ui.dialogs.DialogGraficoOpciones;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import jclass.chart.ChartText;
import jclass.chart.JCAxisTitle;
import jclass.chart.JCChart;
import jclass.chart.JCChartComponent;

/**
 * Holds the toolbar, the inner chart panel and copies of the data last passed to jbInit, so that
 * actualizar can redraw without running solve again.
 */
public class GraphicKaplanMeier extends JPanel implements PanelGenericoGrafico , IGraphicOutputPanel {
	
	private String strOutputTechniqueName = "";
	private BorderLayout borderLayout1 = new BorderLayout();
	/**
	 * Inner panel that draws the curves; its KaplanMeier_chart is cast to JCChart throughout this
	 * class to reach axes, header and footer.
	 */
	private InnerPanelKaplanMeier grafico = new InnerPanelKaplanMeier();
	private BorderLayout borderLayout2 = new BorderLayout();
	private JPanel jPanel2 = new JPanel();
	private FlowLayout flowLayout1 = new FlowLayout();
	private JButton jButtonOpciones = new JButton();
	private JButton jButtonAyuda = new JButton();
	private JButton jButtonSave = new JButton();
	private JButton jButtonImprimir = new JButton();
	
	private String fichero = "";  
	private String strTechniqueName = null;
	private String strTechniqueClassName = null;
	private String strNameCensureVariable = "";
	private String strNameAnswerVariable = "";
	/**
	 * Comma-joined explanatory names built in getParameters, e.g. "age, sex".
	 */
	private String strNameExplicativeVariables = "";

    private Vector vtrNameExplicativeVariables = null;
  	/**
  	 * Censure values after the answer-variable mask, still raw; solve turns them into level
  	 * indices.
  	 */
  	public Vector vtrCensureVariable = null;
    private Vector vtrAnswerVariable = null;
    private Vector vtrExplicativeVariables = null;
  	private int intNumberOfCases = 0;	
  	
	
	/**
	 * Counts jbInit calls; listeners are attached only while it is 0, so a repeated solve does not
	 * register a button twice and fire its action twice per click.
	 */
	private int intJbInitCalls = 0;
	
	/**
	 * Rows are variables and columns are cases, as built by convertVectorOfVectorsToMatrix; ve and
	 * vexpl end up holding the same array.
	 */
	private  String[][] vexpl;
	 public String[] nexpl;
	private  String[][] ve;
	private double[] time;
	/**
	 * Index of each case's censure value in first-seen order, kept unrecoded so actualizar can
	 * rebuild status from it.
	 */
	public double[] statusOriginal;
	/**
	 * Coding handed to the chart: after solve the first-seen censure level is 1 and every other
	 * level is 0.
	 */
	public double[] status;
	private String [] names;
	private String nameAnswer;
	private String nameCensure;
	/**
	 * -1 means the chart gets null instead of an explanatory row; any other value indexes a row of
	 * ve.
	 */
	public int var_sel = -1;
	/**
	 * When 2, actualizar inverts the default status coding.
	 */
	public int value_sel = -1;
	
	TechniqueOutput toOutput = null;
	/**
	 * One Boolean per case, filled by the first getNonNegativeValues call and kept while the field
	 * is non-null.
	 */
	Vector validValues = null;
	private TechniqueInput TInput = new TechniqueInput();
	
	/**
	 * Creates toOutput so getParameters can record errors; the layout is only built once solve
	 * reaches jbInit.
	 */
	public GraphicKaplanMeier() {
		toOutput = new TechniqueOutput();
	}

	/**
	 * Builds the panel from arrays the caller has already prepared; status is used as given,
	 * without the recoding solve applies, and statusOriginal is left unset.
	 */
	public GraphicKaplanMeier(String[][] dat1,double[] _time,double[] _status,String[] v1,String v2,String v3) {
		try {

			ve = dat1;
			time = _time;
			status = _status;
			names = v1;
			nameAnswer = v2;
			nameCensure = v3;

			vexpl = dat1;
			nexpl = v1;

			vexpl = dat1;
			nexpl = v1;

			setLayout(borderLayout1);
			grafico.setLayout(borderLayout2);
			((JCChart) grafico.KaplanMeier_chart).getChartArea().getYAxis(0).setNumSpacing(Misc.get_doublefromString("0.2"));

			// With no explanatory variable selected the chart receives a null row.
			if (var_sel == -1)
				grafico.jbInit(null,_time,_status, v1, v2,v3,false);

			if (var_sel != -1)
				grafico.jbInit(dat1[var_sel],_time,_status, v1, v2,v3,false);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}

		// initialization of the window

		try {
			jbInit(ve,time,status, names, nameAnswer, nameCensure);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * On a parameter failure the returned toOutput carries the error recorded by getParameters and
	 * the panel is left unchanged.
	 */
	public TechniqueOutput solve(TechniqueInput tiInput) {
		  
		  TInput = tiInput;
		  
		  strOutputTechniqueName = tiInput.getTechniqueName();		  
		
		  if (getParameters(tiInput)) {
			  
			 
			 //Censure variables
			 
			 String [] _status_temp = ParseVector.toArrayString(vtrCensureVariable);
			 
			 double [] _status = new double[_status_temp.length];
			 statusOriginal = new double[_status_temp.length];
			 
			 // Distinct censure values in first-seen order, e.g. raw {"1","0","1","2"} gives
			 // ["1","0","2"].
			 Vector uniqueStatus = new Vector();
			 
			 for (int i=0;i<_status_temp.length;i++)
			 {
				 if (!uniqueStatus.contains(_status_temp[i]))
					 uniqueStatus.addElement(_status_temp[i]);
					 
			 }
			 
			 for (int i=0;i<_status_temp.length;i++)
			 {
				 // Each case becomes the position of its value in uniqueStatus; the example above
				 // gives {0,1,0,2}, stored in both arrays.
				 _status[i] = uniqueStatus.indexOf(""+_status_temp[i]);
				 statusOriginal[i] = uniqueStatus.indexOf(""+_status_temp[i]);
			 }
			 
			
			 
			 //Answer variable
			  
			 double [] _time = ParseVector.toArrayDouble(vtrAnswerVariable);
			 
			 // Explanatory values as a matrix with one row per variable.
			 String[][] dat1 = convertVectorOfVectorsToMatrix(vtrExplicativeVariables);
			 
			 String nameAnswerLocal = strNameAnswerVariable;
			 
			 String nameCensureLocal = strNameCensureVariable;
			 
			 String[] namesLocal = ParseVector.toArrayString(vtrNameExplicativeVariables);
			 
			 
			 // Swap the two status levels: index 0 becomes 1, everything else 0
			 for (int i = 0;i<_status.length;i++)
				 _status[i] = _status[i]==0 ? 1 : 0;
			 
			 
			try {
				// jbInit keeps _status as the status field; the example {0,1,0,2} arrives here
				// recoded as {1,0,1,0}.
				jbInit(dat1,_time,_status, namesLocal, nameAnswerLocal, nameCensureLocal);
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}
			  
		  }
		  
		  return toOutput;
	}
	 
	/**
	 * Reads the answer, censure and explanatory roles in that order by their fixed keys; the order
	 * matters because the answer variable's call to getNonNegativeValues builds the mask that
	 * filters the others. Each failure records an "n-literal" error and returns false, and any
	 * exception is reported as code 9.
	 */
	private boolean getParameters (TechniqueInput input) {
		
		  Object objElement = null;
		  String strName = null;
		  VariableInfo viData = null;
		  new LanguageSpecificManager ();
		  
		  try {
			strTechniqueClassName = input.getTechniqueClassName();
			strTechniqueName = input.getTechniqueName();
			
			//Answer variable
			
			objElement = input.getVariables().getSingleVariable ("Variable Respuesta"); //"Variable Respuesta"
			if ((objElement != null) && (objElement instanceof VariableInfo)) {
				viData = (VariableInfo) objElement;
				
				vtrAnswerVariable = getNonNegativeValues (viData.getVariableValues());
				strNameAnswerVariable =  viData.getVariableName();
				if (strNameAnswerVariable == null) {
					toOutput.errorOcurred("2" + "-" + LanguageSpecificManager.getLiteral("errorNameAnswerVariable") );
					return false;
				}
			}
			else {
				toOutput.errorOcurred("1" + "-" + LanguageSpecificManager.getLiteral("errorAnswerVariable") );
				return false;
			}
			
			
			//Censure variable
			
			objElement = input.getVariables().getSingleVariable ("Variable de Censura"); //Variable de Censura
			if ((objElement != null) && (objElement instanceof VariableInfo)) {
				viData = (VariableInfo) objElement;
				
				vtrCensureVariable = getNonNegativeValues (viData.getVariableValues());
				strNameCensureVariable =  viData.getVariableName();
				if (strNameCensureVariable == null) {
					toOutput.errorOcurred("4" + "-" + LanguageSpecificManager.getLiteral("errorNameCensuredVariable") );
					return false;
				}
			}
			else {
				toOutput.errorOcurred("3" + "-" + LanguageSpecificManager.getLiteral("errorAnswerVariable") );
				return false;
			}
			
			
			
			//Multiple variables
			
			objElement = input.getVariables().getMultipleVariableSet (new String("Variable(s) Explicativa(s)"));
			// Falls back to a single explanatory variable, wrapped in a one-element vector so both
			// branches yield the same Vector of VariableInfo.
			if (objElement == null) {
				objElement = input.getVariables().getSingleVariable ("Variable Explicativa");
				if (objElement == null) {
					toOutput.errorOcurred("6" + "-" + LanguageSpecificManager.getLiteral("errorExplicativeVariables") ); //"errorExplicativeVariables"
					return false;
				}
				else {
					
					Vector vtrMatrixUnidim = new Vector ();
					//Convert (VariableInfo)objElement to Vector of vectors
					VariableInfo varinfo = (VariableInfo)objElement; 
					vtrMatrixUnidim.addElement(varinfo);
					vtrExplicativeVariables = getNonNegativeValuesMatrix (vtrMatrixUnidim);
					
					
					vtrNameExplicativeVariables = new Vector ();
					// A null name stops with error 5 here (8 in the set branch); names are joined
					// with ", " as they are read.
					for (int i = 0; i < vtrExplicativeVariables.size(); i++) {
						viData = (VariableInfo) vtrExplicativeVariables.elementAt(i);
						strName = viData.getVariableName();
						vtrNameExplicativeVariables.addElement(strName);
						if (strName == null) {
							toOutput.errorOcurred("5" + "-" + LanguageSpecificManager.getLiteral("errorNameExplicativeVariables") ); //"errorNameExplicativeVariables"
							return false;
						}
						if (i == 0) {
							strNameExplicativeVariables = strName;
						}
						else {
							strNameExplicativeVariables +=  ", " + strName;
						}
					}
				}
			}
			else {
				// The set must be a Vector of VariableInfo; anything else ends with error 7.
				if ((objElement != null) && (objElement instanceof Vector)) {
					vtrExplicativeVariables = getNonNegativeValuesMatrix ((Vector)objElement);
					vtrNameExplicativeVariables = new Vector ();
					for (int i = 0; i < vtrExplicativeVariables.size(); i++) {
						viData = (VariableInfo) vtrExplicativeVariables.elementAt(i);
						strName = viData.getVariableName();
						vtrNameExplicativeVariables.addElement(strName);
						if (strName == null) {
							toOutput.errorOcurred("8" + "-" + LanguageSpecificManager.getLiteral("errorNameExplicativeVariables") ); //"errorNameExplicativeVariables"
							return false;
						}
						if (i == 0) {
							strNameExplicativeVariables = strName;
						}
						else {
							strNameExplicativeVariables +=  ", " + strName;
						}
					}					
				}
				else {
					toOutput.errorOcurred("7" + "-" + LanguageSpecificManager.getLiteral("errorExplicativeVariables") ); //"errorExplicativeVariables"
					return false;
				}
			}			
			
			
			return true;
		  	
		  }
		  catch (Exception ex) {
	 		toOutput.errorOcurred("9" + "-" + LanguageSpecificManager.getLiteral("errorInGetParameters") );
			return false;					  	
		  }
	}
	
	
	// The first call records which rows are non-negative; later calls filter by that same mask
	private Vector getNonNegativeValues (Vector vtrElems) {
		Vector out = new Vector();
		int i;
		// The Double copies are only used for the sign test; the returned vector keeps the
		// original elements. Example: answer {5,-1,3} builds mask {true,false,true} and returns
		// {5,3}; a censure vector {1,0,1} then returns {1,1}.
		Vector vtrDblElems = new CommonUtilities().vtrDataToVtrDouble (vtrElems);
		
		if (validValues == null) {
			validValues = new Vector ();
			for (i=0; i < vtrElems.size(); i++) {
				if ((Double)(vtrDblElems.elementAt(i)) >= 0) {
					validValues.addElement(new Boolean(true));
					out.addElement(vtrElems.elementAt(i));
				}
				else { 
					validValues.addElement(new Boolean(false));
				}
			}
		}
		else {
			for (i=0; i < vtrElems.size(); i++) {				
				// Indexed by case, so a later vector longer than the mask makes elementAt throw.
				if (((Boolean)(validValues.elementAt(i))).booleanValue() == true) {
					out.addElement(vtrElems.elementAt(i));
				}
			}			
		}
		
		return out;
	}
	
	
	/**
	 * Returns new VariableInfo objects with name and type kept and values filtered by the mask;
	 * with no mask yet it returns an empty vector.
	 */
	private Vector getNonNegativeValuesMatrix (Vector vtrMatrix) {
		Vector out = new Vector();
		int  i;
		VariableInfo viVar;		
		
		VariableInfo newVI;
		Vector vtr;
		
		if (validValues != null) {
			for (i=0; i < vtrMatrix.size(); i++) {
				viVar = (VariableInfo)(vtrMatrix.elementAt(i));
				vtr = getNonNegativeValues(viVar.getVariableValues());
				newVI = new VariableInfo (viVar.getVariableName(), vtr, viVar.getVariableType());
				out.addElement(newVI);
			}
		}
		
		return out;
	}


	/**
	 * May run many times; each call overwrites the stored data and re-adds the same components,
	 * which Container.add moves rather than duplicates.
	 */
	public void jbInit(String[][] dat1,double[] _time,double[] _status,String[] v1,String v2,String v3) throws Exception {
		ve = dat1;
		time = _time;
		status = _status;
		names = v1;
		nameAnswer = v2;
		nameCensure = v3;

		vexpl = dat1;
		nexpl = v1;

		vexpl = dat1;
		nexpl = v1;

		setLayout(borderLayout1);
		grafico.setLayout(borderLayout2);
		((JCChart) grafico.KaplanMeier_chart).getChartArea().getYAxis(0).setNumSpacing(Misc.get_doublefromString("0.2"));

		try {
			

			if (var_sel == -1)
				grafico.jbInit(null,_time,_status, v1, v2,v3,false);

			if (var_sel != -1)
				grafico.jbInit(dat1[var_sel],_time,_status, v1, v2,v3,false);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}

		jPanel2.setLayout(flowLayout1);
		jPanel2.setBackground(Color.white);
		jButtonOpciones.setText("Opciones");
		jButtonImprimir.setText("Imprimir");


		// Print and options listeners, registered on the first call only.
		if (intJbInitCalls == 0) {
			jButtonImprimir.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					jButtonImprimir_actionPerformed(e);
				}
			});

			jButtonOpciones.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					jButtonOpciones_actionPerformed(e);
				}
			});
		}

		jButtonAyuda.setText("Ayuda");
		jButtonSave.setText("Guardar");


		if (intJbInitCalls == 0) {
			jButtonSave.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					jButtonSave_actionPerformed(e);
				}
			});
			jButtonAyuda.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					jButtonAyuda_actionPerformed(e);
				}
			});
		}

		//--fill the window with the graphics--
		add(grafico, BorderLayout.CENTER);

		//--Add toolbar
		add(jPanel2, BorderLayout.NORTH);

		//--Add buttons to toolbar
		jPanel2.add(jButtonSave, null);
		jPanel2.add(jButtonImprimir, null);
		jPanel2.add(jButtonOpciones, null);
		jPanel2.add(jButtonAyuda, null);

		intJbInitCalls++;

	}

	void jButtonAyuda_actionPerformed(ActionEvent e) {
		FrameHelp f_ayuda = new FrameHelp();
		HR_PlainText hrRender = new HR_PlainText();
		// Help text is rendered from the technique path stored by solve; before solve it comes
		// from a default TechniqueInput.
		String interpr = hrRender.renderContent(TInput.getTechniquePath(), new TechniqueOutput());

		f_ayuda.setSize(450, 250);

		//Center the window
		Dimension frameSize = f_ayuda.getSize();
		// Centers the frame: on a 1280x800 screen a 450x250 frame lands at (415,275).
		f_ayuda.setLocation(((RunApp.screenSize.width - frameSize.width) / 2),
				((RunApp.screenSize.height - frameSize.height) / 2));

		f_ayuda.setHelpText(interpr);

		f_ayuda.setTitle("Ayuda");
		f_ayuda.setResizable(true);
		f_ayuda.show();
	}

	/**
	 * Opens the options dialog prefilled with the chart's current header, axis titles and axis
	 * ranges, and hides the second header and the controls this chart does not use.
	 */
	void jButtonOpciones_actionPerformed(ActionEvent e) {
		DialogGraficoOpciones dialog = new DialogGraficoOpciones(this, null, true);

		dialog.setSize(573, 340);
		dialog.setLocation(75, 75);
		dialog.setTitle("Opciones Gr\u00e1ficas");
		dialog.setResizable(false);

		//--inits values from the graphic
		dialog.jTextFieldCabecera.setText(grafico.cabecera);

		dialog.jTextFieldCabecera2.setVisible(false);
		dialog.jLabel1.setVisible(false);

		dialog.jTextTitX.setText(grafico.tituloX);
		dialog.jTextTitY.setText(grafico.tituloY);

		// Axis values are shown through Misc.getStringFrom_double; actualizar parses them back
		// with Misc.get_doublefromString.
		dialog.jTextField4.setText(Misc.getStringFrom_double(((JCChart) grafico.KaplanMeier_chart).getChartArea().getXAxis(0).getMin()));
		dialog.jTextField5.setText(Misc.getStringFrom_double(((JCChart) grafico.KaplanMeier_chart).getChartArea().getXAxis(0).getMax()));
		dialog.jTextField6.setText(Misc.getStringFrom_double(((JCChart) grafico.KaplanMeier_chart).getChartArea().getXAxis(0).getNumSpacing()));

		dialog.jTextField7.setText(Misc.getStringFrom_double(((JCChart) grafico.KaplanMeier_chart).getChartArea().getYAxis(0).getMin()));
		dialog.jTextField8.setText(Misc.getStringFrom_double(((JCChart) grafico.KaplanMeier_chart).getChartArea().getYAxis(0).getMax()));
		dialog.jTextField9.setText(Misc.getStringFrom_double(((JCChart) grafico.KaplanMeier_chart).getChartArea().getYAxis(0).getNumSpacing()));

		//--Deactivate second opt. dialog
		dialog.jRadioButton1.setVisible(false);
		dialog.jRadioButton2.setVisible(false);
		dialog.jLabel10.setVisible(false);

		dialog.jRadioButton3.setVisible(false);
		dialog.jRadioButton4.setVisible(false);
		dialog.jLabel11.setVisible(false);
		dialog.jLabel12.setVisible(false);
		dialog.jTextClases.setVisible(false);

		dialog.show();
	}

	void jButtonImprimir_actionPerformed(ActionEvent e) {
		// Prints a one-page Book using the default page format; cancelling the print dialog prints
		// nothing, and a failure is shown in a message box.
		PrinterJob job2 = PrinterJob.getPrinterJob();
		Book bk = new Book();
		bk.append(new PaintGraphic(this, grafico.KaplanMeier_chart), job2.defaultPage());
		job2.setPageable(bk);

		if (job2.printDialog()) {
			try {
				job2.print();
			}
			catch (Exception e1) {
				JOptionPane.showMessageDialog(this, "Error al imprimir: " + e1.getMessage(), "Imprimir", JOptionPane.ERROR_MESSAGE);
			}
		}
	}

	void jButtonSave_actionPerformed(ActionEvent e) {
		// Saving is handed to Misc.saveGraphic with the chart component.
		Misc.saveGraphic(grafico.KaplanMeier_chart);
	}

	/**
	 * Update.
	 */
	public void actualizar(String cab1, String cab2, String titX, String titY, String fromX, String toX, String byX,
			String fromY, String toY, String byY, boolean horiz, boolean val, int clases) {
		// Stores the titles on grafico so the next options dialog shows them, then updates chart
		// labels and axes, rebuilds status and redraws.
		grafico.cabecera = cab1;
		grafico.tituloX = titX;
		grafico.tituloY = titY;

		((JCChart) grafico.KaplanMeier_chart).getChartArea().getYAxis(0).setTitle(new JCAxisTitle("[COLOR=BLUE]"+titY+"[NEWLINE] [NEWLINE]", true));
		((ChartText) ((JCChart) grafico.KaplanMeier_chart).getChartArea().getYAxis(0).getTitle()).setRotation(1);
		((JCChart) grafico.KaplanMeier_chart).getChartArea().getYAxis(0).getTitle().setPlacement(2);

		((JCChart) grafico.KaplanMeier_chart).getHeader().setText(cab1);

		((JCChart) grafico.KaplanMeier_chart).getFooter().getLabel().setText("[COLOR=BLUE]" + titX, true);
		((JCChart) grafico.KaplanMeier_chart).getHeader().getLabel().setText("[SIZE=40]" + cab1 + "[NEWLINE]" + cab2, true);

		((JCChart) grafico.KaplanMeier_chart).getChartArea().getXAxis(0).setMin(Misc.get_doublefromString(fromX));
		((JCChart) grafico.KaplanMeier_chart).getChartArea().getXAxis(0).setMax(Misc.get_doublefromString(toX));
		((JCChart) grafico.KaplanMeier_chart).getChartArea().getXAxis(0).setNumSpacing(Misc.get_doublefromString(byX));

		((JCChart) grafico.KaplanMeier_chart).getChartArea().getYAxis(0).setMin(Misc.get_doublefromString(fromY));
		((JCChart) grafico.KaplanMeier_chart).getChartArea().getYAxis(0).setMax(Misc.get_doublefromString(toY));
		((JCChart) grafico.KaplanMeier_chart).getChartArea().getYAxis(0).setNumSpacing(Misc.get_doublefromString(byY));

		// Rebuilds status from statusOriginal, then recodes it in the loop below. For
		// statusOriginal {0,1,2} the default gives {1,0,0}, matching solve; with value_sel 2 the
		// first loop gives {1,0,0} and the second {0,1,1}.
		for(int i = 0; i < status.length; i++){
			if(value_sel == 2)
				status[i] = statusOriginal[i] == 0 ? 1 : 0;
			else
				status[i] = statusOriginal[i];
		}
		
		for(int i = 0; i < status.length; i++)
			status[i] = status[i]==0 ? 1 : 0;

		
		 
		// Redraws from the data stored by the last jbInit, with true as the final flag instead of
		// the false jbInit passes.
		try {

			if (var_sel == -1)
				grafico.jbInit(null,time,status, names, nameAnswer,nameCensure,true);

			if (var_sel != -1)
				grafico.jbInit(ve[var_sel],time,status, names, nameAnswer,nameCensure,true);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}

		grafico.repaint();
	}

	public void actualizar(String cab1, boolean horiz) {}

	public void abs_rel(boolean abs) {}
	
	/**
	 * Runs two passes over the same variables: the first finds the longest value list, the second
	 * copies values. An element may be a Vector or a VariableInfo; any other type counts as an
	 * empty row.
	 */
	private String[][] convertVectorOfVectorsToMatrix (Vector vtrValues) {
			
		String[][] adMatrix = null;
			
		int nNumberOfVars = vtrValues.size();
		int nNumberOfValues = 0;
		int nMaxNumberOfValues = 0;
			
		for (int i = 0; i < nNumberOfVars; i++) {
			Vector vtrVariableValues =  new Vector ();
			Object objUnknownElement =  vtrValues.elementAt(i);
			if (objUnknownElement instanceof Vector) {
				vtrVariableValues = (Vector) vtrValues.elementAt(i);
			}
			else if (objUnknownElement instanceof VariableInfo) {
				vtrVariableValues = ((VariableInfo) vtrValues.elementAt(i)).getVariableValues();
			}
			nNumberOfValues = vtrVariableValues.size();
			if (nNumberOfValues > nMaxNumberOfValues) {
				nMaxNumberOfValues = nNumberOfValues;
			}
		}
			
		// Shorter rows stay padded with null, e.g. variables with 3 and 2 values give a 2x3 matrix
		// whose [1][2] is null.
		adMatrix = new String [nNumberOfVars] [nMaxNumberOfValues];
			
		new CommonUtilities();
		for (int i = 0; i < nNumberOfVars; i++) {
			Vector vtrVariableValues =  new Vector ();
			Object objUnknownElement =  vtrValues.elementAt(i);
			if (objUnknownElement instanceof Vector) {
				vtrVariableValues = (Vector) vtrValues.elementAt(i);
			}
			else if (objUnknownElement instanceof VariableInfo) {
				vtrVariableValues = ((VariableInfo) vtrValues.elementAt(i)).getVariableValues();
			}
						
			nNumberOfValues = vtrVariableValues.size();
			for (int j = 0; j < nNumberOfValues; j++) {
					// Each value is cast to String, so every variable must hold String elements.
					adMatrix[i] [j] = (String)(vtrVariableValues.elementAt(j));
			}
		}
			
		return adMatrix;
	}

	//-- Classes : PaintGraphic -------------------------------------------------
	class PaintGraphic
	implements Printable{
		/**
		 * Image observer used when reading the snapshot size and drawing it.
		 */
		JPanel observer = null;
		JCChartComponent grafico = null;

		public PaintGraphic(JPanel obs, JCChartComponent graf) {
			observer = obs;
			grafico = graf;
		}

	  /**
	   * Takes a new chart snapshot on each call and draws it at its pixel size, offset 72 by 85
	   * page units of 1/72 inch. PAGE_EXISTS is returned for any index, and the single-page Book
	   * only asks for page 0.
	   */
	  public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {
		    Image im = ((JCChart)grafico).snapshot();
		    int width = im.getWidth(observer);
		    int height = im.getHeight(observer);

		    g.drawImage(im, 72, 85, width, height, observer);

		    return Printable.PAGE_EXISTS;
	  }


	}
	//-- End Classes : PaintGraphic -------------------------------------------------
}
