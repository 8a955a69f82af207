/*
 * Shows two numeric arrays as a scatter chart titled with the variable names. The data constructor
 * calls jbInit, which copies the arrays into entrada1 and entrada2 and styles the chart. It then
 * passes the caller's arrays, not the copies, as a two-row source with X first and Y second. The
 * other methods are standalone helpers for extremes, interval counts, interval frequencies and
 * fixed-digit text, and jbInit calls none of them.
 */
package com.drarevio.stat.graphics;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.JPanel;

import jclass.chart.ChartRegion;
import jclass.chart.ChartText;
import jclass.chart.JCAxis;
import jclass.chart.JCAxisTitle;
import jclass.chart.JCChart;
import jclass.chart.JCChartComponent;
import jclass.chart.JCChartLabel;
import jclass.chart.JCLineStyle;
import jclass.chart.VectorDataSource;

public class InnerPanelScatterPlot extends JPanel {

	BorderLayout borderLayout1 = new BorderLayout();

	JCChartComponent scatterplot_chart = new JCChartComponent();

	int n_decimales = 2;

	double[] entrada1;
	double[] entrada2;
	String cabecera = "Dispersi\u00f3n";
	
	String titX, titY;

	//recibe la fila a trazar y el intervalo de filas
	public InnerPanelScatterPlot(double[] datosX, double[] datosY, String variableX, String variableY) {
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		try {
			jbInit(datosX, datosY, variableX, variableY);
		}
		catch(Exception e) {
			e.printStackTrace();
		}

	}

	public InnerPanelScatterPlot() {
	}


	public void jbInit(double[] datosX, double[] datosY, String variableX, String variableY) throws Exception {
		this.setLayout(borderLayout1);
		new JCChartLabel();
		
		titX = variableX;
		titY = variableY;

		this.entrada1 = new double[datosX.length];
		// Both copies are sized by datosX, so datosY must be at least as long or the copy loop
		// throws ArrayIndexOutOfBoundsException.
		this.entrada2 = new double[datosX.length];

		for (int i=0; i < datosX.length; i++) {
			this.entrada1[i] = datosX[i];
			this.entrada2[i] = datosY[i];
		}

		((JCChart)this.scatterplot_chart).setLeftMargin(20);
		((JCChart)this.scatterplot_chart).setBottomMargin(20);
		((JCChart)this.scatterplot_chart).setTopMargin(20);
		((JCChart)this.scatterplot_chart).setRightMargin(20);
		this.scatterplot_chart.setDataView1ChartType(0);
		this.scatterplot_chart.setDataView2ChartType(0);
		this.scatterplot_chart.setElevation(0);
		this.scatterplot_chart.setDepth(0);
		this.scatterplot_chart.setRotation(0);
		((JCChart)this.scatterplot_chart).setBackground(Color.white);
		((JCChart)this.scatterplot_chart).getDataView(0).getChartStyle(0).setLineStyle(new JCLineStyle(0,Color.blue,0));
		((JCChart)this.scatterplot_chart).setFont(new Font("Dialog",Font.BOLD,14));
		((ChartRegion)(((JCChart)this.scatterplot_chart).getHeader())).setIsShowing(true);
		((JCChart)this.scatterplot_chart).getHeader().getLabel().setText(cabecera,false);
		((ChartRegion)(((JCChart)this.scatterplot_chart).getFooter())).setIsShowing(true);
		((JCChart)this.scatterplot_chart).getFooter().getLabel().setText("[COLOR=BLUE]"+variableX,true);

		
		this.scatterplot_chart.setLegendIsShowing(false);
		((JCChart)this.scatterplot_chart).setAllowUserChanges(true);

		double [][] vector_entrada = {datosX,datosY};

		VectorDataSource vectdata =  new VectorDataSource(vector_entrada);


		((JCChart)this.scatterplot_chart).getDataView(0).setAutoLabel(true);
		JCAxis ejeX = ((JCChart)this.scatterplot_chart).getChartArea().getXAxis(0);
		this.scatterplot_chart.setX1AxisGridIsShowing(true);
		ejeX.getGridStyle().getLineStyle().setColor(Color.gray);
		JCAxis ejeY = ((JCChart)this.scatterplot_chart).getChartArea().getYAxis(0);
		this.scatterplot_chart.setY1AxisGridIsShowing(true);
		ejeY.getGridStyle().getLineStyle().setColor(Color.gray);
		((JCChart)this.scatterplot_chart).getDataView(0).getBarChartFormat().setClusterWidth(100);

		ejeY.setTitle(new JCAxisTitle("[COLOR=BLUE]"+titY+"[NEWLINE] [NEWLINE]",true));
		((ChartText)ejeY.getTitle()).setRotation(1);
		ejeY.getTitle().setPlacement(2);    

		try	{
			((JCChart)this.scatterplot_chart).getDataView(0).setDataSource(vectdata);
			this.add(scatterplot_chart, BorderLayout.CENTER);
		}
		catch (Exception e)
		{

		}
		this.setVisible(true);
		this.repaint();
	}

/**
 * Calcula el valor máximo de un vector de doubles
 * @param vector
 * @return el valor máximo
 */
	public double saca_max(double[] vector) {

		int longitud;
		longitud = vector.length;
		double maxaux;

		// Needs a non-empty array, since index 0 seeds the running maximum; a NaN later in the
		// array never wins because comparisons with NaN are false.
		maxaux = vector[0];
		for (int i = 1; i < longitud; i++) {
			if (vector[i] > maxaux) {
				maxaux = vector[i];
			}
		}
		return maxaux;
	}


/**
 * Saca el valor mínimo de un vector.
 * @param vector
 * @return el valor mínimo
 */
	public double saca_min(double[] vector) {
		int longitud;
		longitud = vector.length;
		double minaux;

		// Same scan as saca_max with the comparison reversed; an empty array throws here too.
		minaux = vector[0];
		for (int i = 1; i < longitud; i++) {
			if (vector[i] < minaux) {
				minaux = vector[i];
			}

		}
		return minaux;
	}


	/**
	 * Número fijo de intervalos
	 * @param long_vector
	 * @return 5
	 */
	public int cuantos_intervalos (int long_vector) {
		// Returns 5 whatever length is passed.
		return (5);
	}


	/**
	 * Calcula frecuencias
	 * @param numero_intervalos
	 * @param max
	 * @param min
	 * @param vector
	 * @param datos
 	 */
	public void calcula_frecuencias(int numero_intervalos,double max, double min, double [] vector,double[][] datos) {

		// datos needs numero_intervalos + 1 rows; row 0 is zeroed and never counted. Interval j
		// takes values up to min + j times w, with w = (max - min)/numero_intervalos. The last
		// interval uses max itself so rounding in the summed limits cannot drop the maximum.
		// Example: min 0, max 10, 5 intervals, w 2: 3.0 fails j=1 (limit 2) and lands in row 2, 10
		// lands in row 5, and values below min land in row 1.
		boolean encontrado;
		int i, j, longitud;
		double amplitud_intervalo;

		longitud = vector.length;
		amplitud_intervalo = (max - min)/numero_intervalos;


		//Inicializa vector de frecuencias.

		for (i = 0 ; i <= numero_intervalos; i++) {
			datos[i][0] = 0;
		}

		for (i = 0; i < longitud; i++) {
			double limite;

			limite = min + amplitud_intervalo;
			encontrado = false;
			j = 1;
			while (!encontrado) {
				if (vector[i] <= (j == numero_intervalos ? max : limite)) {
					datos[j][0] = datos[j][0] + 1;
					encontrado = true;
				}
				limite = limite + amplitud_intervalo;
				j++;
				//Pasado el último intervalo se deja de buscar
				if (j> numero_intervalos) {
					// A value above max matches no interval and is left uncounted.
					encontrado = true;
					j=1;
				}
			}
		}
	}


	/**
	 * devuelve el string de un valor con el número de decimales indicado
	 * @param value
	 * @param digits
	 * @return
	 */
	public String toString(double value, int digits){

		// Writes a sign character (a space for non-negative values), the integer part and a dot.
		// Each decimal comes from multiplying the remainder by 10 and truncating, with 1e-6 added
		// so a remainder stored just under a whole digit still yields that digit. Digits are cut,
		// not rounded: 2.678 with 2 digits gives " 2.67".
		char n=' ';
		String s=new String();
		double t = Math.abs(value);
		// The int cast truncates toward zero and saturates at Integer.MAX_VALUE for magnitudes
		// beyond int range.
		int j = (int)t;

		if(value<0) n='-';
		s += n+""+j+".";
		t-=j;

		for(int i=0;i<digits;i++){
			t=Math.abs(10*t);
			j = (int)(t + 1e-6);
			s+=""+j;
			t-=j;
		}

		return s;
	}

}
