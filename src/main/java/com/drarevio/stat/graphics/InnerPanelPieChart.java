/*
 * Draws a pie chart of how often each distinct string occurs in an input array. jbInit copies the
 * input and gets the distinct values from Misc.getValoresDistintos. It then calls getAbsolutas,
 * which sets the shared fields datos and etq, and derives percentage rows in datosRela. Either
 * table, chosen by absoluta, goes to the chart with etq as series labels. Row 0 of both tables is
 * a zero row and counts start at row 1, so getAbsolutas must run before datosRela is built.
 */
package com.drarevio.stat.graphics;

import com.drarevio.Misc;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.JPanel;

import jclass.chart.ChartRegion;
import jclass.chart.JCChart;
import jclass.chart.JCChartComponent;
import jclass.chart.JCChartLabel;
import jclass.chart.VectorDataSource;

public class InnerPanelPieChart extends JPanel {

	BorderLayout borderLayout1 = new BorderLayout();
	JCChartComponent jCChartComponent1 = new JCChartComponent();
	JCChartLabel etiquetas = new JCChartLabel();

	String cabecera;
	String[] entrada;
	int numero_casos;
	double[][] datos;
	double[][] datosRela;
	boolean absoluta;
	/**
	 * Minimum share of all entries a value needs for its own slice; smaller ones are summed into
	 * Resto. With 30 entries, a value seen twice (0.0667) keeps its slice and one seen once
	 * (0.033) does not.
	 */
	double restriccion = 0.066666; //escoger un valor adecuado
	String[] etq; //Ejes para el grafico




	//recibe la fila a trazar y el intervalo de filas
	public InnerPanelPieChart(String[] vector_entrada, String nombre_variable) {
		// absoluta picks the count table over the percentage table in jbInit; both constructors
		// set it true.
		absoluta = true;
		cabecera="Diagrama de Sectores para ";
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		try {
			jbInit(vector_entrada, nombre_variable);
		}
		catch(Exception e) {
			e.printStackTrace();
		}

	}

	public InnerPanelPieChart() {
		absoluta = true;
		cabecera="Diagrama de Sectores para ";
	}


	public void jbInit(String[] vector_entrada, String nombre_variable) throws Exception {
		double max, min;
		max = 0;
		min = 0;

		this.setLayout(borderLayout1);

		cabecera="Diagrama de Sectores para " + nombre_variable;

		this.entrada = new String[vector_entrada.length];
		this.numero_casos = vector_entrada.length;
		for (int i = 0; i < vector_entrada.length; i++) {
			this.entrada[i] = vector_entrada[i];
		}


		String[] serieslabel01 = Misc.getValoresDistintos(vector_entrada);

		getAbsolutas(vector_entrada, serieslabel01);
		datosRela = new double[datos.length][1];

		for (int i = 0; i < datos.length; i++){
			// Share of all entries in percent, e.g. a count of 3 out of 12 entries gives 25; row 0
			// stays 0.
			datosRela[i][0] = 100 * datos[i][0] / this.entrada.length;
		}

		((JCChart)this.jCChartComponent1).setLeftMargin(5);
		((JCChart)this.jCChartComponent1).setBottomMargin(5);
		((JCChart)this.jCChartComponent1).setTopMargin(5);
		((JCChart)this.jCChartComponent1).setRightMargin(5);
		this.jCChartComponent1.setDataView1ChartType(11);
		this.jCChartComponent1.setDataView2ChartType(11);
		((JCChart)this.jCChartComponent1).getDataView(0).getPieChartFormat().setSortOrder(2);
		this.jCChartComponent1.setElevation(5);
		this.jCChartComponent1.setDepth(0);
		this.jCChartComponent1.setRotation(0);
		((JCChart)this.jCChartComponent1).setFont(new Font("Dialog",Font.BOLD,14));
		((JCChart)this.jCChartComponent1).setBackground(Color.white);

		((ChartRegion)(((JCChart)(this.jCChartComponent1)).getHeader())).setIsShowing(true);
		((JCChart)this.jCChartComponent1).getHeader().getLabel().setText(cabecera,true);
		((ChartRegion)(((JCChart)(this.jCChartComponent1)).getFooter())).setIsShowing(true);

		this.jCChartComponent1.setLegendIsShowing(true);
		((ChartRegion)(((JCChart)(this.jCChartComponent1)).getLegend())).setIsShowing(true);

		((JCChart)this.jCChartComponent1).getDataView(0).setAutoLabel(true);

		VectorDataSource vectdata;
		if (absoluta) {
			vectdata = new VectorDataSource(datos);
		}
		else
		{
			vectdata = new VectorDataSource(datosRela);
		}
		// etq holds one label per row after row 0 of datos, Resto included when present.
		vectdata.setSeriesLabels(etq);
		vectdata.setName("Leyenda:");


		try	{
			((JCChart)this.jCChartComponent1).getDataView(0).setDataSource(vectdata);
			this.add(jCChartComponent1, BorderLayout.CENTER);
		} catch (Exception e){
			e.printStackTrace();
		}
	}


/**
 * Cuenta cuántas veces aparece cada valor en la entrada.
 * @param	entrada		String[]
 * @param 	datos		double[][1], la fila i + 1 recibe la frecuencia de valores[i]
 * @param   valores		String[]
 */
public  void getFrecuenciasAbsolutas (String[] entrada, double[][] datos, String[] valores) {

	// datos needs at least valores.length + 1 rows; row 0 is not touched, and a value absent from
	// entrada counts 0.
	int i, j;

	//Inicializa vector de frecuencias.
	for (i = 0; i < valores.length; i++) {
		datos[i + 1][0] = 0;
	}

	for (i = 0; i < valores.length; i++) {
		for (j = 0; j < entrada.length; j++) {
		   if (valores[i].equals(entrada[j])) {
			   datos[i + 1][0] += 1;
		   }
		}
	}

}

/**
 * Calcula frecuencias absolutas; los valores con frecuencia relativa menor
 * que restriccion se agrupan en "Resto".
 * @param	entrada		String[]
 * @param 	valores		String[]
 */
public  void getAbsolutas (String[] entrada, String[] valores) {

	int i, j;

	double[] datosaux = new double[valores.length];

	for (i = 0; i < valores.length; i++) {
		datosaux[i] = 0;
	}


	for (i = 0; i < valores.length; i++) {
		for (j = 0; j < entrada.length; j++) {
		   // A null in valores throws NullPointerException here, while a null in entrada simply
		   // never matches.
		   if (valores[i].equals(entrada[j])){
			   datosaux[i] += 1;
		   }
		}
	}

	int contador = 0;
	double resto = 0;
	for (i = 0; i < datosaux.length; i++) {
		if (datosaux[i] / entrada.length < restriccion) {
			contador++;
			resto += datosaux[i];
		}
	}

	// Sizes the tables as kept values plus a leading zero row, plus one more row and label for
	// Resto. Example: 5 distinct values with 2 below the threshold holding 3 entries gives datos 5
	// rows and etq 4 labels.
	if (resto > 0) {
		datos = new double[datosaux.length - contador + 2][1];
		etq = new String[datosaux.length - contador + 1];
	}
	else {
		datos = new double[datosaux.length - contador + 1][1];
		etq = new String[datosaux.length - contador];
	}
	datos[0][0] = 0;
	contador = 0;

	for (i = 0; i < datosaux.length; i++) {
		// This test is the exact opposite of the one above, so the kept values fill etq up to, but
		// not into, the Resto slot.
		if (datosaux[i] / entrada.length >= restriccion) {
			etq[contador] = valores[i];
			datos[contador + 1][0] = datosaux[i];
			contador++;
		}
	}

	if (resto > 0) {
		etq[etq.length - 1] = "Resto";
		datos[datos.length - 1][0] = resto;
	}
}

}
