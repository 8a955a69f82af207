/*
 * Draws a scatter plot of a quantitative response against one of three categorical explanatory
 * variables, placing each category at an integer position on the x axis. solve reads values and
 * names from the technique input into fields and builds the chart for the first explanatory
 * variable through jbInit. actualizar reruns jbInit for a chosen explanatory variable and then
 * applies the header, axis titles and y-axis range. The four buttons reach their handlers through
 * small listener classes, and printing uses the inner Printable, which draws a snapshot of the
 * chart.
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
import com.drarevio.ui.dialogs.DialogGraficoOpciones4;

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

public class GraphicScatterplotXAMultipleFactor extends JPanel implements PanelGenericoGrafico3, IGraphicOutputPanel {
	private String       strOutputTechniqueName   = "";
	private Vector       vtrAnswerVariable        = null;
	private Vector       vtrExplicativeVariable1   = null;
	private Vector       vtrExplicativeVariable2   = null;
	private Vector       vtrExplicativeVariable3   = null;
	private String       strNameAnswerVariable    = "";
	private String       strNameExplicativeVariable1 = "";
	private String       strNameExplicativeVariable2 = "";
	private String       strNameExplicativeVariable3 = "";
	private double[]     dblValuesAnswerVariable  = null;
	private String[]     strValuesExplicative1 = null;
	private String[]     strValuesExplicative2 = null;
	private String[]     strValuesExplicative3 = null;
	/**
	 * Index (0, 1 or 2) of the explanatory variable currently plotted; actualizar compares its
	 * argument against this to detect a switch, and the options combo box lists the variables in
	 * the same order.
	 */
	private int          intExplicativeSelected = 0;
	BorderLayout borderLayout1 = new BorderLayout();
	JCChartComponent ScatterPlotXA = new JCChartComponent();
	JPanel panel_botones = new JPanel();
	JButton boton_Guardar = new JButton();
	JButton boton_Imprimir = new JButton();
	JButton boton_Opciones = new JButton();
	JButton boton_Ayuda = new JButton();

	/**
	 * Current axis titles, overwritten by every jbInit call, so after actualizar they hold the
	 * names that were passed to it.
	 */
	private String titX;
	private String titY;
	private String cabecera;
	/**
	 * Kept so the help handler can look up the technique path.
	 */
	private TechniqueInput TInput = new TechniqueInput();

	public GraphicScatterplotXAMultipleFactor() {
		boton_Guardar.addActionListener(new SaveButtonListener(this));
		boton_Imprimir.addActionListener(new PrintButtonListener(this));
		boton_Opciones.addActionListener(new OptionsButtonListener(this));
		boton_Ayuda.addActionListener(new HelpButtonListener(this));
	}

	public TechniqueOutput solve(TechniqueInput tiInput) {
		TInput =tiInput;

		strOutputTechniqueName=tiInput.getTechniqueName();

		TechniqueOutput toOutput = new TechniqueOutput();
		new LanguageSpecificManager();
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);

		// 1. solve the problem
		Vector vtrDblAnswerVariable = null;
		CommonUtilities cuElement  = new CommonUtilities();

		toOutput.setTechniqueClassName(tiInput.getTechniqueClassName());
		toOutput.setTechniqueName(tiInput.getTechniqueName());

		// Variables are looked up by these fixed role names, and a null from vtrDataToVtrDouble is
		// reported as a non-quantitative response.
		vtrAnswerVariable  =  tiInput.getVariables().getSingleVariable("Variable Respuesta").getVariableValues();
		vtrDblAnswerVariable  = cuElement.vtrDataToVtrDouble(vtrAnswerVariable);

		// Error paths return an output object; on success the method returns null.
		if (vtrDblAnswerVariable == null) {
			toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedanswervariablequantitative"));
			return toOutput;
		}

		vtrExplicativeVariable1 =  tiInput.getVariables().getSingleVariable("Variable Explicativa 1").getVariableValues();
		vtrExplicativeVariable2 =  tiInput.getVariables().getSingleVariable("Variable Explicativa 2").getVariableValues();
		vtrExplicativeVariable3 =  tiInput.getVariables().getSingleVariable("Variable Explicativa 3").getVariableValues();

		dblValuesAnswerVariable = ParseVector.toArrayDouble(vtrDblAnswerVariable);
		strNameAnswerVariable = tiInput.getVariables().getSingleVariable("Variable Respuesta").getVariableName();
		strValuesExplicative1 = ParseVector.toArrayString(vtrExplicativeVariable1);
		strNameExplicativeVariable1 = tiInput.getVariables().getSingleVariable("Variable Explicativa 1").getVariableName();
		strValuesExplicative2 = ParseVector.toArrayString(vtrExplicativeVariable2);
		strNameExplicativeVariable2 = tiInput.getVariables().getSingleVariable("Variable Explicativa 2").getVariableName();
		strValuesExplicative3 = ParseVector.toArrayString(vtrExplicativeVariable3);
		strNameExplicativeVariable3 = tiInput.getVariables().getSingleVariable("Variable Explicativa 3").getVariableName();

		// Resets the selection to the first explanatory variable, which is the one jbInit is given
		// below.
		intExplicativeSelected = 0;

		titX = strNameExplicativeVariable1;
		titY = strNameAnswerVariable;

		try {
			jbInit(dblValuesAnswerVariable,strValuesExplicative1,strNameAnswerVariable,strNameExplicativeVariable1);
		}
		catch(Exception ex) {
			ex.printStackTrace();
			toOutput.errorOcurred(String.valueOf(ex));
			return toOutput;
		}

		return null;
	}

	/**
	 * Builds the chart for one response array and one categorical array, recodes categories to
	 * positions 1..k, and places the chart in the centre with the buttons above it; actualizar
	 * calls it again for each rebuild.
	 */
	public void jbInit(double[] datosAnswer,String[] datosExplicative,String strNameAnswer,String strNameExplicative) throws Exception {
		this.setLayout(borderLayout1);
		new JCChartLabel();
		String[] datosX = datosExplicative;
		double[] datosY = datosAnswer;
		titX = strNameExplicative;
		titY = strNameAnswer;

		((JCChart)ScatterPlotXA).setLeftMargin(5);
		((JCChart)ScatterPlotXA).setBottomMargin(5);
		((JCChart)ScatterPlotXA).setTopMargin(5);
		((JCChart)ScatterPlotXA).setRightMargin(5);
		ScatterPlotXA.setDataView1ChartType(0);
		ScatterPlotXA.setDataView2ChartType(0);
		ScatterPlotXA.setElevation(0);
		ScatterPlotXA.setDepth(0);
		ScatterPlotXA.setRotation(0);

		((JCChart)ScatterPlotXA).setBackground(Color.white);
		((JCChart)ScatterPlotXA).getDataView(0).getChartStyle(0).setLineStyle(new JCLineStyle(0,Color.blue,0));
		((JCChart)ScatterPlotXA).setFont(new Font("Dialog", Font.BOLD, 14));
		((ChartRegion)((JCChart)ScatterPlotXA).getHeader()).setIsShowing(true);
		((JCChart)ScatterPlotXA).getHeader().getLabel().setText("Dispersión",false);

		((ChartRegion)((JCChart)ScatterPlotXA).getFooter()).setIsShowing(true);
		((JCChart)ScatterPlotXA).getFooter().getLabel().setText("[COLOR=BLUE]".concat(String.valueOf(strNameExplicative)), true);
		ScatterPlotXA.setLegendIsShowing(false);
		((JCChart)ScatterPlotXA).getDataView(0).setAutoLabel(true);
		((JCChart)ScatterPlotXA).setAllowUserChanges(true);

		//Se calcula un vector con todos los valores distintos de las explicativas
		String[] valoresX = getValoresDistintos(datosX);
		//Se recodifica el vector de datos  explicativas
		double[] datX = new double[datosX.length];
		setRecodificacion(datosX,datX,valoresX);

		// primary:
		double[][] vector_entrada = {datX,datosY};
		VectorDataSource vectdata = new VectorDataSource(vector_entrada);
		// axis X
		JCAxis ejeX = ((JCChart)ScatterPlotXA).getChartArea().getXAxis(0);
		ScatterPlotXA.setX1AxisGridIsShowing(true);
		ejeX.getGridStyle().getLineStyle().setColor(Color.gray);
		// xaxis Y:
		JCAxis ejeY = ((JCChart)ScatterPlotXA).getChartArea().getYAxis(0);
		ScatterPlotXA.setY1AxisGridIsShowing(true);
		ejeY.getGridStyle().getLineStyle().setColor(Color.gray);
		//Estas dos líneas son para que al visualizar los ejes no quede justo por los
		//extremos de los mismos
		ejeX.setMin(saca_min(datX)-0.5);
		ejeX.setMax(saca_max(datX)+0.5);
		ejeX.setAnnotationMethod(1);
		// Clearing the labels first keeps categories from an earlier build from staying on the
		// axis when jbInit runs again.
		ejeX.setValueLabels(new JCValueLabel[0]);
		for (int i=0;i<valoresX.length;i++) {
			// Each label sits at the same position i+1 that setRecodificacion gives the matching
			// category.
			ejeX.addValueLabel(new JCValueLabel(i+1,valoresX[i]));
		}
		ejeY.setTitle(new JCAxisTitle("[COLOR=BLUE]".concat(String.valueOf(strNameAnswer)), true));
		((ChartText)ejeY.getTitle()).setRotation(1);
		ejeY.getTitle().setPlacement(2);

		try {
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

	   } catch (Exception e) {
	   	}
	}

	void jButton_Guardar_actionPerformed(ActionEvent e) {
		com.drarevio.Misc.saveGraphic(ScatterPlotXA);
	}

	void jButton_Imprimir_actionPerformed(ActionEvent e) {
		PrinterJob job2 = PrinterJob.getPrinterJob();
		Book bk = new Book();
		// A one-page Book, so the printable is asked only for page 0.
		bk.append(new PaintGraphic(this, ScatterPlotXA), job2.defaultPage());
		job2.setPageable(bk);
		if (job2.printDialog())
			try {
				job2.print();
			} catch (Exception e1) {
				JOptionPane.showMessageDialog(this, String.valueOf(e1));
			}
	}

	void jButton_Opciones_actionPerformed(ActionEvent e) {

		// Fills the dialog with the current header, axis titles, the three explanatory names and
		// the y-axis min, max and grid spacing, so its fields start from what is shown.
		DialogGraficoOpciones4 dialog =  new DialogGraficoOpciones4(this,null,true);

		dialog.setSize(573,340);
		dialog.setLocation(75,75);
		dialog.setTitle("Opciones Gráficas");
		dialog.setResizable(false);

		dialog.jTextFieldCabecera.setText(Misc.corregirTexto(((ChartText)((JCChart)ScatterPlotXA).getHeader()).getText()));
		dialog.jTextFieldCabecera2.setVisible(false);
		dialog.jLabel1.setVisible(false);

		dialog.jTextTitX.setText(titX);
		dialog.jTextTitY.setText(titY);
		dialog.jComboBox1.addItem(strNameExplicativeVariable1);
		dialog.jComboBox1.addItem(strNameExplicativeVariable2);
		dialog.jComboBox1.addItem(strNameExplicativeVariable3);
		// Combo box entries are added in index order 0..2, matching the selection indices
		// actualizar expects.
		dialog.jComboBox1.setSelectedIndex(intExplicativeSelected);
		dialog.jTextField7.setText(Misc.getStringFrom_double(((JCChart)ScatterPlotXA).getChartArea().getYAxis(0).getMin()));
		dialog.jTextField8.setText(Misc.getStringFrom_double(((JCChart)ScatterPlotXA).getChartArea().getYAxis(0).getMax()));
		dialog.jTextField9.setText(Misc.getStringFrom_double(((JCChart)ScatterPlotXA).getChartArea().getYAxis(0).getGridSpacing()));
		dialog.show();
	}

	void jButton_Ayuda_actionPerformed(ActionEvent e) {
		FrameHelp f_ayuda = new FrameHelp();
		com.drarevio.render.HR_PlainText hrRender = new com.drarevio.render.HR_PlainText();
		// Help text is rendered from the technique path with an empty output object.
		String interpr = hrRender.renderContent(TInput.getTechniquePath(), new TechniqueOutput());
		f_ayuda.setSize(450,250);
		Dimension frameSize = f_ayuda.getSize();
		// Centres the 450x250 frame on the screen size held by RunApp.
		f_ayuda.setLocation((RunApp.screenSize.width - frameSize.width) / 2, (RunApp.screenSize.height - frameSize.height) / 2);
		f_ayuda.setHelpText(interpr);
		f_ayuda.setTitle("Ayuda");
		f_ayuda.setResizable(true);
		f_ayuda.show();
	}

	/**
	 * Linear scan seeded with element 0, so an empty array throws ArrayIndexOutOfBoundsException;
	 * saca_min works the same way.
	 */
	public double saca_max(double[] vector) {
		int longitud = vector.length;
		double maxaux = vector[0];
		for (int i=1;i<longitud;i++) if (vector[i]>maxaux) maxaux = vector[i];
		return maxaux;
	}

	public double saca_min(double[] vector) {
		int longitud = vector.length;
		double minaux = vector[0];
		for (int i=1;i<longitud;i++) if (vector[i]<minaux) minaux = vector[i];
		return minaux;
	}

	/**
	 * Returns 5 for any length.
	 */
	public int cuantos_intervalos(int long_vector) {
		return 5;
	}
	/**
	 * datos needs at least numero_intervalos+1 rows: row 0 is zeroed and left unused, and counts
	 * go to rows 1..numero_intervalos. Each value is counted in the first interval whose upper
	 * limit reaches it, and the last interval also takes anything up to max; with 5 intervals from
	 * 0 to 10, width 2, the value 3 fails limit 2, passes limit 4 and increments datos[2][0]. A
	 * value above max passes no test and is not counted.
	 */
	public void calcula_frecuencias(int numero_intervalos,double max,double min,double[] vector,double[][] datos) {
		int longitud = vector.length;
		double amplitud_intervalo;
		amplitud_intervalo = (max-min)/numero_intervalos;
		for (int i=0;i<=numero_intervalos;i++) datos[i][0]=0.0;
		for (int i=0;i<longitud;i++) {
			double limite = min+amplitud_intervalo;
			int j=1;
			boolean encontrado = false;
			while (!encontrado) {
				if (vector[i]<=limite || (j==numero_intervalos && vector[i]<=max)) {
					datos[j][0]++;
					encontrado = true;
				}
				limite += amplitud_intervalo;
				j++;
				// Ends the search once every interval has been tried, whether or not the value was
				// placed.
				if (j>numero_intervalos) {
					encontrado = true;
					j=1;
				}
			}
		}
	}

	/**
	 * Convert a double to a String with a certain number of digits, do not use scientific notation
	 */
	public String toString(double value,int digits) {
		char n = ' ';
		String s = new String();
		double t = Math.abs(value);
		int j = (int)t;
		if (value<0) n = '-';
		s = s.concat(String.valueOf(n)+String.valueOf(j)+String.valueOf("."));
		t-=j;
		for (int i=0;i<digits;i++) {
			t=Math.abs(10*t);
			// The small nudge keeps a fraction such as 2.9999999 left by floating-point
			// subtraction from truncating to 2 instead of 3.
			j = (int)(t + 1e-6);
			s = s.concat(String.valueOf("")+String.valueOf(j));
			t-=j;
		}
		return s;
	}
	/**
	 * Returns a new array one longer with valor appended; the input array is left as it was.
	 */
	public String[] setInsertarCualidad(String[] cualidades,String valor) {
		String[] c = new String[cualidades.length+1];
		for (int i=0;i<cualidades.length;i++) c[i]=cualidades[i];
		c[cualidades.length] = valor;
		return c;
	}
	public boolean getEstaCualidad(String[] cualidades, String valor) {
		boolean esta = false;
		for (int i=0;i<cualidades.length && !esta;i++) {
			if (valor.equals(cualidades[i])) esta = true;
		}
		return esta;
	}
  
	/**
	 * Seeds the result with the first non-empty entry, then appends each unseen non-empty entry;
	 * {"b","","a","b"} gives {"b","a"}. If every entry is empty the result is a one-element array
	 * holding null.
	 */
	public String[] getValoresDistintos(String[] vector) {
		boolean encontrado = false;
		String[] cualidades = new String[1];
		for (int i=0;i<vector.length && !encontrado;i++) {
			if (!"".equals(vector[i])) {
				cualidades[0]=vector[i];
				encontrado = true;
			}
		}
		for (int i=0;i<vector.length;i++) {
			if (!"".equals(vector[i])) {
				if (!getEstaCualidad(cualidades,vector[i])) {
					cualidades = setInsertarCualidad(cualidades,vector[i]);
				}
			}
		}
		return cualidades;
	}
	/**
	 * Writes the 1-based position of each entry's category into datX; with categories {"b","a"},
	 * data {"b","","a","b"} becomes {1,0,2,1}, because unmatched entries keep their value, here 0
	 * in a new array.
	 */
	public void setRecodificacion(String[]datosX,double[]datX,String[] valoresX) {
		for (int i=0;i<valoresX.length;i++) {
			for(int j=0;j<datosX.length;j++) {
				if (valoresX[i] != null && valoresX[i].equals(datosX[j])) datX[j]=i+1;
			}
		}
	}
	/**
	 * Rebuilds the chart for explanatory index 0, 1 or another value (treated as the third). When
	 * the index changes, the x title becomes that variable's name and the y range returns to
	 * defaults; otherwise the x title comes from tX and the y range from fromY, toY and byY.
	 */
	public void actualizar(String cab1,String cab2,String tX,String tY,String fromY,String toY,String byY,int intExplicativeSelected) {
		boolean boolIsChange = false;
		cabecera = cab1;
		String strName  = "";
		String[] strExplicativeValues = null;

		if (this.intExplicativeSelected!=intExplicativeSelected) {
			boolIsChange = true;
			this.intExplicativeSelected = intExplicativeSelected;
			if (intExplicativeSelected==0) {
				strName = strNameExplicativeVariable1;
				strExplicativeValues = strValuesExplicative1;
			}
			else if (intExplicativeSelected==1) {
				strName = strNameExplicativeVariable2;
				strExplicativeValues = strValuesExplicative2;
			}
			else {
				strName = strNameExplicativeVariable3;
				strExplicativeValues = strValuesExplicative3;
			}
		}
		else {
			if (intExplicativeSelected==0) {
				strExplicativeValues = strValuesExplicative1;
			}
			else if (intExplicativeSelected==1) {
				strExplicativeValues = strValuesExplicative2;
			}
			else {
				strExplicativeValues = strValuesExplicative3;
			}
			strName = tX;
		}

		try {
			// jbInit stores strName and tY into titX and titY, which the title and footer steps
			// below then read.
			jbInit(dblValuesAnswerVariable,strExplicativeValues,tY,strName);
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}

		((JCChart)ScatterPlotXA).getChartArea().getYAxis(0).setTitle(new JCAxisTitle(String.valueOf((new StringBuffer("[COLOR=BLUE]").append(titY)).append("[NEWLINE] [NEWLINE]")), true));
		((ChartText)((JCChart)ScatterPlotXA).getChartArea().getYAxis(0).getTitle()).setRotation(1);
		((JCChart)ScatterPlotXA).getChartArea().getYAxis(0).getTitle().setPlacement(2);
		// cab1 and cab2 become two header lines, the first using the chart's size markup.
		ScatterPlotXA.setHeaderText(((String.valueOf("[SIZE=40]")+String.valueOf(cab1)) + String.valueOf("[NEWLINE]") + cab2));
		((JCChart)ScatterPlotXA).getFooter().getLabel().setText("[COLOR=BLUE]".concat(String.valueOf(titX)), true);
		if (!boolIsChange) {
			((JCChart)ScatterPlotXA).getChartArea().getYAxis(0).setMin(Misc.get_doublefromString(fromY));
			((JCChart)ScatterPlotXA).getChartArea().getYAxis(0).setMax(Misc.get_doublefromString(toY));
			((JCChart)ScatterPlotXA).getChartArea().getYAxis(0).setGridSpacing(Misc.get_doublefromString(byY));
		}
		else {
			((JCChart)ScatterPlotXA).getChartArea().getYAxis(0).setMinIsDefault(true);
			((JCChart)ScatterPlotXA).getChartArea().getYAxis(0).setMaxIsDefault(true);
			((JCChart)ScatterPlotXA).getChartArea().getYAxis(0).setGridSpacingIsDefault(true);
		}
	}

	public void actualizar(String cab1,boolean horiz) {
	}

	public void abs_rel(boolean abs) {
	}

	class PaintGraphic implements Printable {

		JPanel observer = null;
		JCChartComponent grafico = null;

		public PaintGraphic(JPanel obs,JCChartComponent graf) {
			observer = obs;
			grafico = graf;
		}
		public int print(Graphics g, PageFormat pf, int pageIndex)
	    	throws PrinterException {

			// Draws a snapshot of the chart at its own pixel size, offset 72 and 85 page units (72
			// per inch) from the page origin.
			Image im = ((JCChart)grafico).snapshot();
			int width = im.getWidth(observer);
			int height = im.getHeight(observer);
			g.drawImage(im, 72,85, width, height, observer);
			return Printable.PAGE_EXISTS;

    	}
	}
}
