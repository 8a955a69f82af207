/*
 * Shows a quantitative response against a categorical explanatory variable as a flat scatter chart
 * on a Swing panel, with buttons to save, print, restyle and get help. Either solve, which reads
 * both variables from a TechniqueInput, or the four-argument constructor passes labels and values
 * to jbInit. jbInit maps each distinct non-empty label to a position 1, 2, 3, ... on the X axis,
 * names those positions with value labels and feeds the pairs to the chart. The button handlers
 * act on that same chart component, and actualizar rewrites its titles and Y range from option
 * values. The remaining helpers compute extremes, distinct labels, frequency counts and
 * fixed-digit number text.
 */
package com.drarevio.stat.graphics;

import com.drarevio.Misc;
import com.drarevio.math.ParseVector;
import com.drarevio.render.HR_PlainText;
import com.drarevio.stat.CommonUtilities;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.ui.FrameHelp;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.RunApp;
import com.drarevio.ui.dialogs.DialogGraficoOpciones;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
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

import jclass.chart.ChartRegion;
import jclass.chart.ChartText;
import jclass.chart.JCAxis;
import jclass.chart.JCAxisTitle;
import jclass.chart.JCChart;
import jclass.chart.JCChartComponent;
import jclass.chart.JCChartLabel;
import jclass.chart.JCLineStyle;
import jclass.chart.JCValueLabel;
import jclass.chart.VectorDataSource;

/** <p>Panel zur Darstellung eines Streudiagramms.</p>
 *
 */
public class GraphicScatterplotXA extends JPanel implements PanelGenericoGrafico,IGraphicOutputPanel {
	/**
	 * Copied from the technique input by solve.
	 */
	private String strOutputTechniqueName="";
	BorderLayout borderLayout1 = new BorderLayout();
	/**
	 * The single chart that jbInit builds and that the save, print, options and update methods all
	 * read or change.
	 */
	JCChartComponent ScatterPlotXA = new JCChartComponent();
	JPanel panel_botones = new JPanel();
	JButton boton_Guardar = new JButton();
	JButton boton_Imprimir = new JButton();
	JButton boton_Opciones = new JButton();
	JButton boton_Ayuda = new JButton();
	/**
	 * titX and titY hold the current axis titles; jbInit sets them from the variable names, the
	 * options dialog is prefilled from them, and actualizar replaces them.
	 */
	String titX,titY,cabecera;
	String[] entrada1;
	double[] entrada2;
	/**
	 * Number of distinct category positions on the X axis, set by jbInit from getValoresDistintos
	 * (1 even when every label is empty).
	 */
	int grupos=0;
	/**
	 * Starts as an empty TechniqueInput and is replaced by solve; the help button renders the
	 * technique path stored here.
	 */
	private TechniqueInput TInput = new TechniqueInput();

	/** <p>Standardkonstruktor.</p>
	*/
	public GraphicScatterplotXA() {
		// Only wires the four buttons; the chart and button bar are not laid out until jbInit
		// runs, either from solve or from the four-argument constructor.
		boton_Guardar.addActionListener( new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton_Guardar_actionPerformed(e);
			}
		});

		boton_Imprimir.addActionListener( new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton_Imprimir_actionPerformed(e);
			}
		});

		boton_Opciones.addActionListener( new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton_Opciones_actionPerformed(e);
			}
		});

		boton_Ayuda.addActionListener( new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton_Ayuda_actionPerformed(e);
			}
		});
	}

	/** <p>Konstruktor.</p>
	* @param datosX unabhängige Werte.
	* @param datosY abhängige Werte.
	* @param varX unabhängige Variable.
	* @param varY abhängige Variable.
	*/
	public GraphicScatterplotXA(String[] datosX, double[] datosY, String varX, String varY) {
		// Registers the button listeners through the default constructor.
		this();
		// A failure inside jbInit is only printed, so the panel may be left with part of its chart
		// settings applied.
		try {
			jbInit(datosX, datosY, varX, varY);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	* <p>Setzt und initialisiert Variablen auf Basis von tiInput, ...</p>
	* @param tiInput {@link TechniqueInput}
	* @return {@link TechniqueOutput}
	*/
	public TechniqueOutput solve (TechniqueInput tiInput){
		// The stored input is kept for the help button, which runs later.
		TInput=tiInput;
		strOutputTechniqueName = tiInput.getTechniqueName ();
		TechniqueOutput toOutput = new TechniqueOutput();
		LanguageSpecificManager LangSpecManager = new LanguageSpecificManager ();
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);

		Vector vtrAnswerVariable = null;
		Vector vtrDblAnswerVariable = null;

		CommonUtilities cuElement = new CommonUtilities();

		toOutput.setTechniqueClassName (tiInput.getTechniqueClassName ());
		toOutput.setTechniqueName (tiInput.getTechniqueName ());

		// The response is looked up by the key "Variable Respuesta" and converted to doubles; a
		// null result from the conversion is treated as a non-quantitative response.
		vtrAnswerVariable = tiInput.getVariables().getSingleVariable ("Variable Respuesta").getVariableValues();

		vtrDblAnswerVariable = cuElement.vtrDataToVtrDouble(vtrAnswerVariable);

		if (vtrDblAnswerVariable != null) {

			// The explanatory values are turned into strings, so whatever type they have, each
			// distinct value becomes one category on the X axis.
			double[] daValuesY = ParseVector.toArrayDouble (vtrDblAnswerVariable);
			String  strVarNameY = tiInput.getVariables().getSingleVariable("Variable Respuesta").getVariableName ();

			String[] staValuesA = ParseVector.toArrayString (tiInput.getVariables().getSingleVariable ("Variable Explicativa").getVariableValues ());
			String strVarNameA = tiInput.getVariables().getSingleVariable ("Variable Explicativa").getVariableName ();

			try {
				jbInit(staValuesA, daValuesY, strVarNameA, strVarNameY);
			} catch(Exception ex) {
				ex.printStackTrace();
				toOutput.errorOcurred (ex.toString());
				return toOutput;
			}
			// Success is reported by returning null; a TechniqueOutput comes back only when jbInit
			// throws or the response is not quantitative, with the error text set on it.
			return null;
		} else {
			toOutput.errorOcurred (LangSpecManager.getLiteral ("errorexpectedanswervariablequantitative"));
		}

		return toOutput;
	}

	/** <p>GUI - Parameter werden gesetzt und das Diagramm aufgebaut</p>
	* @param datosX unabhängige Werte.
	* @param datosY abhängige Werte.
	* @param varX unabhängige Variable.
	* @param varY abhängige Variable.
	* @throws Exception
	*/
	public void jbInit(String[] datosX, double[] datosY, String varX, String varY) throws Exception {
		// Callers must pass non-null arrays; an empty datosX makes saca_min throw, and that
		// exception reaches the caller of jbInit.
		this.setLayout(borderLayout1);
		JCChartLabel labelChart = new JCChartLabel();
		int j;
		// Keeps private copies of both inputs in entrada1 and entrada2; the two arrays are copied
		// independently, so their lengths are not checked against each other.
		entrada1=new String[datosX.length];
		entrada2=new double[datosY.length];

		titX=varX;
		titY=varY;

		for (j=0;j<datosX.length;j++)
			entrada1[j]=datosX[j];
		for (j=0;j<datosY.length;j++)
			entrada2[j]=datosY[j];

		((JCChart)ScatterPlotXA).setLeftMargin(5);
		((JCChart)ScatterPlotXA).setBottomMargin(5);
		((JCChart)ScatterPlotXA).setTopMargin(5);
		((JCChart)ScatterPlotXA).setRightMargin(5);
		// Chart type, elevation, depth and rotation are all set to 0 before styling, margins were
		// set just above.
		ScatterPlotXA.setDataView1ChartType(0);
		ScatterPlotXA.setDataView2ChartType(0);
		ScatterPlotXA.setElevation(0);
		ScatterPlotXA.setDepth(0);
		ScatterPlotXA.setRotation(0);
		((JCChart)ScatterPlotXA).setBackground(Color.white);
		((JCChart)ScatterPlotXA).getDataView(0).getChartStyle(0).setLineStyle(new JCLineStyle(0,Color.blue,0));
		((JCChart)ScatterPlotXA).setFont(new java.awt.Font("Dialog", Font.BOLD, 14));
		((ChartRegion)((JCChart)ScatterPlotXA).getHeader()).setIsShowing(true);
		((JCChart)ScatterPlotXA).getHeader().getLabel().setText("Dispersi\u00f3n", false);
		((ChartRegion)((JCChart)ScatterPlotXA).getFooter()).setIsShowing(true);
		((JCChart)ScatterPlotXA).getFooter().getLabel().setText("[COLOR=BLUE]" + varX, true);
		ScatterPlotXA.setLegendIsShowing(false);
		((JCChart)ScatterPlotXA).setAllowUserChanges(true);

		// Example: datosX {"b","","a","b"} gives valoresX {"b","a"} and grupos 2.
		String[] valoresX=getValoresDistintos(datosX);
		grupos=valoresX.length;

		// setRecodificacion turns the same example into datX {1,0,2,1}; the empty label keeps the
		// array default 0.
		double[] datX=new double[datosX.length];
		setRecodificacion(datosX,datX,valoresX);

		// Row 0 of the data source holds the recoded X positions and row 1 the response values,
		// one point per index.
		double[][] vector_entrada={
				datX,
				datosY
		};
		VectorDataSource vectdata = new VectorDataSource(vector_entrada);

		JCAxis ejeX=((JCChart)ScatterPlotXA).getChartArea().getXAxis(0);
		ScatterPlotXA.setX1AxisGridIsShowing(true);
		ejeX.getGridStyle().getLineStyle().setColor(Color.gray);
		JCAxis ejeY=((JCChart)ScatterPlotXA).getChartArea().getYAxis(0);
		ScatterPlotXA.setY1AxisGridIsShowing(true);
		ejeY.getGridStyle().getLineStyle().setColor(Color.gray);

		// Half a unit of padding on each side keeps the outer categories off the axis edges: with
		// datX {1,0,2,1} the X axis runs from -0.5 to 2.5.
		ejeX.setMin(saca_min(datX)-0.5);
		ejeX.setMax(saca_max(datX)+0.5);
		ejeX.setAnnotationMethod(1);
		// Labels go at i+1 to match the 1-based codes from setRecodificacion, so position 1.0
		// reads "b" and 2.0 reads "a" in the example.
		for (int i=0;i<valoresX.length;i++)
			ejeX.addValueLabel(new JCValueLabel(i+1.0,valoresX[i]));
		// The Y title gets the response name in blue markup; the X name is shown in the footer
		// instead.
		ejeY.setTitle(new JCAxisTitle("[COLOR=BLUE]" + varY,true));
		((ChartText)ejeY.getTitle()).setRotation(1);
		ejeY.getTitle().setPlacement(2);

		// Connecting the data and adding the chart and button bar happen last, after every axis
		// setting is in place.
		try{
			((JCChart)ScatterPlotXA).getDataView(0).setDataSource(vectdata);
			boton_Guardar.setText("Guardar");
			boton_Imprimir.setText("Imprimir");
			boton_Opciones.setText("Opciones");
			boton_Ayuda.setText("Ayuda");
			panel_botones.setBackground(Color.white);
			panel_botones.add(boton_Guardar, null);
			panel_botones.add(boton_Imprimir, null);
			panel_botones.add(boton_Opciones, null);
			panel_botones.add(boton_Ayuda, null);
			this.add(ScatterPlotXA, BorderLayout.CENTER);
			this.add(panel_botones, BorderLayout.NORTH);
		}

		catch (Exception excepcion) {
		}
	}

	/** <p>Aktion-Event listener</p>
	* <p>speichert ein neues Bild im gewählten Format ab.</p>
	* @param e {@link ActionEvent}
	*/
	void jButton_Guardar_actionPerformed(ActionEvent e){
		// Misc.saveGraphic receives the chart component itself.
		Misc.saveGraphic(ScatterPlotXA);
	}

	/** <p>Aktion-Event listener</p>
	* <p>druckt das Diagramm.</p>
	* @param e {@link ActionEvent}
	*/
	void jButton_Imprimir_actionPerformed(ActionEvent e) {
		// A Book with one page printed on the job's default page format; the print only runs if
		// the user confirms the printer dialog.
		PrinterJob job2 = PrinterJob.getPrinterJob();
		Book bk=new Book();
		bk.append(new PaintGraphic(this,ScatterPlotXA),job2.defaultPage());
		job2.setPageable(bk);
		// Printing errors are shown to the user in a message dialog instead of being thrown.
		if(job2.printDialog()) {
			try {
				job2.print();
			}
			catch(Exception except) {
				JOptionPane.showMessageDialog(this, except.toString());
			}
		}
	}

	/** <p>Aktion-Event listener</p>
	* <p>ruft einen Dialog auf der weitere Optionen zur Veränderung einer Graphik anbietet.</p>
	* @param e {@link ActionEvent}
	*/
	void jButton_Opciones_actionPerformed(ActionEvent e){
		// The dialog is constructed with this panel as its first argument.
		DialogGraficoOpciones dialog=new DialogGraficoOpciones(this,null,true);
		dialog.setSize(573,340);
		dialog.setLocation(75,75);
		dialog.setTitle("Opciones Gr\u00e1ficas");
		dialog.setResizable(false);
		// The header text is passed through Misc.corregirTexto before it fills the header field.
		dialog.jTextFieldCabecera.setText(Misc.corregirTexto((((ChartText)((JCChart)ScatterPlotXA).getHeader()).getText())));
		dialog.jTextFieldCabecera2.setVisible(false);
		dialog.jLabel1.setVisible(false);

		dialog.jTextTitX.setText(titX);
		dialog.jTextTitY.setText(titY);

		// The three range fields are filled from the Y axis (minimum, maximum, grid spacing),
		// because the X axis holds fixed category positions.
		dialog.jTextField4.setText(Misc.getStringFrom_double(((JCChart)ScatterPlotXA).getChartArea().getYAxis(0).getMin()));
		dialog.jTextField5.setText(Misc.getStringFrom_double(((JCChart)ScatterPlotXA).getChartArea().getYAxis(0).getMax()));
		dialog.jTextField6.setText(Misc.getStringFrom_double(((JCChart)ScatterPlotXA).getChartArea().getYAxis(0).getGridSpacing()));
		dialog.jLabel5.setText("Eje Y:");
		// Fields, labels and radio buttons that do not apply to this chart are hidden; the class
		// count field is hidden but still given the text "4".
		dialog.jTextField7.setVisible(false);
		dialog.jTextField8.setVisible(false);
		dialog.jTextField9.setVisible(false);
		dialog.jLabel9.setVisible(false);
		dialog.jRadioButton1.setVisible(false);
		dialog.jRadioButton2.setVisible(false);
		dialog.jLabel10.setVisible(false);
		dialog.jRadioButton3.setVisible(false);
		dialog.jRadioButton4.setVisible(false);
		dialog.jLabel11.setVisible(false);
		dialog.jLabel12.setVisible(false);
		dialog.jTextClases.setVisible(false);
		dialog.jTextClases.setText("4");
		dialog.show();
	}

	/** <p>Aktion-Event listener</p>
	* <p>Schaltet zur ensprechenden Hilfeseite auf Basis von TInput</p>
	* @param e {@link ActionEvent}
	*/
	void jButton_Ayuda_actionPerformed(ActionEvent e) {
		// Renders the help page for the technique path of TInput as plain text, with a fresh empty
		// TechniqueOutput.
		FrameHelp f_ayuda=new FrameHelp();
		HR_PlainText hrRender = new HR_PlainText();

		String interpr = hrRender.renderContent(TInput.getTechniquePath(), new TechniqueOutput());
		f_ayuda.setSize(450, 250);
		Dimension frameSize = f_ayuda.getSize();
		// Centres the 450 by 250 help frame on RunApp.screenSize.
		f_ayuda.setLocation((RunApp.screenSize.width - frameSize.width) / 2, (RunApp.screenSize.height - frameSize.height) / 2);
		f_ayuda.setHelpText(interpr);
		f_ayuda.setTitle("Ayuda");
		f_ayuda.setResizable(true);
		f_ayuda.show();
	}

	/** <p>bestimmt Max</p>
	* @param vector double[]
	* @return double
	*/
	public double saca_max(double[] vector){
		// Linear scan that needs at least one element; an empty array throws
		// ArrayIndexOutOfBoundsException. Example: {1,0,2,1} gives 2.
		int longitud=vector.length;
		double maxaux;
		maxaux=vector[0];
		for(int i=1;i<longitud;i++){
			if (vector[i]>maxaux)
				maxaux=vector[i];
		}
		return maxaux;
	}

	/** <p>bestimmt Min</p>
	* @param vector double[]
	* @return double
	*/
	public double saca_min(double[] vector){
		// Same scan as saca_max with the comparison reversed, also needing a non-empty array.
		// Example: {1,0,2,1} gives 0.
		int longitud=vector.length;
		double minaux;
		minaux=vector[0];
		for(int i=1;i<longitud;i++){
			if (vector[i]<minaux)
				minaux=vector[i];
		}
		return minaux;
	}

	/** <p>gibt die Anzahl der Intervalle zurück</p>
	* @param long_vector int
	* @return int
	*/
	public int cuantos_intervalos(int long_vector){
	  // Returns 5 whatever length is passed.
	  return 5;
	}

	/** <p>erstellt Frequenzverteilung</p>
	* @param numero_intervalos int
	* @param max double
	* @param min double
	* @param vector double[]
	* @param datos double[][]
	*/
	public void calcula_frecuencias(int numero_intervalos, double max, double min, double[] vector, double[][] datos){
		int i,j;
		boolean encontrado;
		int longitud=vector.length;
		double limite;
		// datos needs at least numero_intervalos+1 rows; row 0 is cleared with the rest but counts
		// go into rows 1 to numero_intervalos, held in column 0.
		double amplitud_intervalo=(max-min)/numero_intervalos;
		for (i=0;i<=numero_intervalos;i++){
		  datos [i][0]=0;
		}
		// Each value is counted in the first interval j whose upper limit min+j*width is at least
		// the value. Example: min 0, max 10, 5 intervals gives width 2; the value 3 fails limit 2,
		// passes limit 4 and lands in row 2.
		for (i=0;i<longitud;i++){
		  limite=min+amplitud_intervalo;
		  j=1;
		  encontrado=false;
		  while (!encontrado){
			// The extra test lets the last interval take any value up to max even if the summed
			// limits fall slightly short of it; values below min fall into row 1.
			if (vector[i]<=limite || (j==numero_intervalos && vector[i]<=max)){
			  datos[j][0]=datos[j][0]+1;
			  encontrado=true;
			}
			limite=limite+amplitud_intervalo;
			j++;
			// After the last interval the search stops, so a value above max is not counted in any
			// row.
			if (j>numero_intervalos){
			  encontrado=true;
			  j=1;
			}
		  }
		}
	  }

	/** <p>Gibt eine Zahl mit der angegebenen Anzahl Nachkommastellen als String zurück</p>
	* @param value double
	* @param digits int
	* @return String
	*/
	public String toString(double value, int digits) {
		// Output is a sign character (a space for zero or positive, '-' for negative), the integer
		// part, a dot, then exactly digits truncated decimals.
		char n=' ';
		String s=new String();
		double t=Math.abs(value);
		int j=(int)t;
		if (value<0 ) n='-';
		s+=new StringBuffer().append(n).append(j).append(".");
		t-=j;
		// Each pass shifts one decimal up and takes its integer part; the 1e-6 nudge absorbs
		// binary error such as 4.9999999 standing for 5. Example: -3.25 with 2 digits builds
		// "-3.", then "-3.2", then "-3.25"; 0.999 with 1 digit gives " 0.9", as digits are
		// truncated, not rounded.
		for (int i=0;i<digits;i++) {
			t=Math.abs(10*t);
			j=(int)(t+1e-6);
			s+=new StringBuffer().append("").append(j);
			t-=j;
		}
		return s;
	}

	/** <p>fügt einen neuen String in einen String[] ein.</p>
	* @param cualidades {@link String}[]
	* @param valor {@link String}
	* @return String[]
	*/
	public String[] setInsertarCualidad(String[] cualidades, String valor) {
		// Builds a new array one longer with valor at the end; the array passed in is not changed.
		String[] c=new String[cualidades.length+1];
		for (int i=0;i<cualidades.length;i++)
			c[i]=cualidades[i];
		c[cualidades.length]=valor;
		return c;
	}

	/** <p>überprüft ob ein bestimmter String in einem String[] enthalten ist.</p>
	* @param cualidades {@link String}[]
	* @param valor {@link String}
	* @return boolean
	*/
	public boolean getEstaCualidad(String[] cualidades, String valor) {
		// Stops at the first match; valor.equals is called, so valor must be non-null, while null
		// entries in cualidades simply do not match.
		boolean esta=false;
		for (int i=0;i<cualidades.length && !esta;i++) {
			if (valor.equals(cualidades[i]))
				esta=true;
		}
		return esta;
	}

	/** <p>gibt ein String[] zurück ohne dopplete Einträge zu enthalten.</p>
	* @param vector {@link String}[]
	* @return String[]
	*/
	public String[] getValoresDistintos(String[] vector) {
		// The result starts with one slot that takes the first non-empty entry; if there is none,
		// the array returned holds a single null.
		boolean encontrado=false;
		String[] cualidades=new String[1];
		int i;
		for (i=0;i<vector.length && !encontrado;i++) {
			if (!"".equals(vector[i])) {
				cualidades[0]=vector[i];
					encontrado=true;
			}
		}
		// Adds each non-empty entry not yet present, keeping first-seen order; each insert copies
		// the array, so the cost grows with the square of the distinct count.
		for (i=0;i<vector.length;i++)
			if ((!"".equals(vector[i])) && (!getEstaCualidad(cualidades,vector[i])))
				cualidades=setInsertarCualidad(cualidades,vector[i]);
		return cualidades;
	}

	/**
	 * Writes the 1-based position of each entry's label in valoresX into the same index of datX;
	 * entries equal to no distinct value, such as empty labels, keep their previous value in datX,
	 * and datX must be at least as long as datosX.
	 */
	public void setRecodificacion(String[] datosX, double[] datX, String[] valoresX) {
		for (int i=0;i<valoresX.length;i++) {
			for (int j=0;j<datosX.length;j++) {
				// A null placeholder from getValoresDistintos is skipped, so no entry is coded for
				// it.
				if (valoresX[i] != null && valoresX[i].equals(datosX[j]))
					datX[j]=i+1;
			}
		}
	}

	/**
	 * Applies option values to the chart: header lines cab1 and cab2, the Y title, the footer X
	 * title, then fromX, toX and byX parsed with Misc.get_doublefromString and set as the Y axis
	 * minimum, maximum and grid spacing, matching the fields the options dialog fills from the Y
	 * axis.
	 */
	public void actualizar(String cab1, String cab2, String tX, String tY, String fromX, String toX, String byX, String fromY, String toY, String byY, boolean horiz, boolean val, int clases) {
		cabecera=cab1;
		titX=tX;
		titY=tY;
		((JCChart)ScatterPlotXA).getChartArea().getYAxis(0).setTitle(new JCAxisTitle(new StringBuffer("[COLOR=BLUE]").append(titY).append("[NEWLINE] [NEWLINE]").toString(),true));
		((ChartText)((JCChart)ScatterPlotXA).getChartArea().getYAxis(0).getTitle()).setRotation(1);
		((JCChart)ScatterPlotXA).getChartArea().getYAxis(0).getTitle().setPlacement(2);
		// The header is rebuilt from cab1 and cab2, so any text set before is replaced.
		ScatterPlotXA.setHeaderText(new StringBuffer().append("[SIZE=40]").append(cab1).append("[NEWLINE]").append(cab2).toString());
		((JCChart)ScatterPlotXA).getFooter().getLabel().setText("[COLOR=BLUE]" + titX, true);

		((JCChart)ScatterPlotXA).getChartArea().getYAxis(0).setMin(Misc.get_doublefromString(fromX));
		((JCChart)ScatterPlotXA).getChartArea().getYAxis(0).setMax(Misc.get_doublefromString(toX));
		((JCChart)ScatterPlotXA).getChartArea().getYAxis(0).setGridSpacing(Misc.get_doublefromString(byX));
	}

	public void actualizar(String cab1, boolean horiz) {
	}

	public void abs_rel(boolean abs) {
	}

	/**
	 * Printable used as the Book's single page; it draws a snapshot of the chart instead of
	 * painting the live component.
	 */
	class PaintGraphic implements Printable {
		JPanel observer=null;
		JCChartComponent grafico=null;
		public PaintGraphic(JPanel obs, JCChartComponent graf) {
			observer=obs;
			grafico=graf;
		}
		public int print(Graphics g,PageFormat pf, int pageIndex) throws PrinterException {
			// The snapshot is drawn at its own pixel size, with observer passed so the image can
			// report its width and height.
			Image im=((JCChart)grafico).snapshot();
			int width=im.getWidth(observer);
			int height=im.getHeight(observer);
			// The offset is in page units of 1/72 inch, so the image starts one inch from the left
			// edge and about 1.2 inches from the top.
			g.drawImage(im,72,85,width,height,observer);
			// The Book limits the job to this single page.
			return Printable.PAGE_EXISTS;
		}
	}
}
