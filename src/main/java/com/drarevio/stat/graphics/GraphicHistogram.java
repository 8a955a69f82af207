/*
 * A Swing panel that shows a histogram of one quantitative variable. solve takes the values and
 * name of the input entry keyed "Variable" and stores them in fields. jbInit then passes those
 * fields and a class count to TechniqueDescriptiveQuantitativeClasses, hands the returned
 * intervals and frequencies to the inner chart panel, and lays out a row of buttons for saving,
 * printing, options and help. actualizar rebuilds the chart through jbInit with new titles, Y
 * range and a limited class count, so solve must run before either of them.
 */
package com.drarevio.stat.graphics;

import com.drarevio.Misc;
import com.drarevio.render.HR_PlainText;
import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueDescriptiveQuantitativeClasses;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableInfo;
import com.drarevio.stat.VariableSets;
import com.drarevio.ui.FrameHelp;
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
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import jclass.chart.ChartText;
import jclass.chart.JCChart;
import jclass.chart.JCChartComponent;

/**
 * Gráfica del histograma de una variable elegida.
 */
public class GraphicHistogram extends JPanel implements PanelGenericoGrafico, IGraphicOutputPanel {
	
	/**
	 * Default number of classes, used until jbInit or actualizar receives a different count.
	 */
	private static int NUM_CLASSES = 5;
	private String strOutputTechniqueName = "";
	
	private Vector vtrVariable = null;
	private String strNameVariable = null;
	/**
	 * Current class count, overwritten on every jbInit call and shown in the options dialog.
	 */
	private int intNumClasses = NUM_CLASSES;
	
	String tit_ayuda = "";
	String tex_ayuda = "";
	
	BorderLayout borderLayout1 = new BorderLayout();
	InnerPanelHistogram grafico = new InnerPanelHistogram();
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanel2 = new JPanel();
	FlowLayout flowLayout1 = new FlowLayout();
	JButton jButtonOpciones = new JButton();
	JButton jButtonAyuda = new JButton();
	JButton jButtonSave = new JButton();
	JButton jButtonImprimir = new JButton();
	String fichero = "";
	/**
	 * Replaced by solve; the help button reads its technique path, so before solve it holds an
	 * empty TechniqueInput.
	 */
	private TechniqueInput TInput = new TechniqueInput();
	
	/**
	 * Only wires the four button listeners; no layout or chart exists until solve calls jbInit.
	 */
	public GraphicHistogram() {
		
		jButtonSave.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonSave_actionPerformed(e);
			}
		});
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
		jButtonAyuda.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonAyuda_actionPerformed(e);
			}
		});
	}
	
	/**
	 * Always returns null; the result is the panel itself, filled by jbInit with a Y range of "0"
	 * to "0" and the current class count.
	 */
	public TechniqueOutput solve(TechniqueInput tiInput) {
		
		TInput = tiInput;
		
		String titY = "F r e c u e n c i a";
		String strHead1 = "Histograma";
		
		strOutputTechniqueName = tiInput.getTechniqueName();
		// Expects the variable set to hold an entry under the key "Variable"; its values and name
		// are kept for later rebuilds.
		vtrVariable = tiInput.getVariables().getSingleVariable("Variable").getVariableValues();
		strNameVariable = tiInput.getVariables().getSingleVariable("Variable").getVariableName();
		
		// Build failures are only printed, so the panel may be left empty or partly built.
		try {
			jbInit(intNumClasses,strHead1, strNameVariable ,titY , "0", "0");
		} catch (Exception ex) {
			ex.printStackTrace();
			
		}
		
		return null;
	}
	
	
	/**
	 * Relies on vtrVariable and strNameVariable set by solve; it wraps them in a fresh
	 * VariableInfo on every call, so each rebuild recomputes classes from the same raw data.
	 */
	public void jbInit(int p_intNumClasses, String p_strHead1, String p_strTitX, String p_strTitY, String p_strFromY, String p_strToY) throws Exception {
		
		Vector vtrIntervals = null;
		Vector vtrFrecuency = null;
		VariableInfo viData = null;
		VariableSets vsVariables = new VariableSets();
		
		intNumClasses = p_intNumClasses;
		TechniqueOutput tOutput = null;
		Hashtable hsVariables = new Hashtable();
		
		// calcular los intervalos y frecuencias de las clases
		ITechnique technique = new TechniqueDescriptiveQuantitativeClasses();
		TechniqueInput tiInput = new TechniqueInput();
		tiInput.setTechniqueName("TechniqueDescriptiveQuantitativeClasses");
		tiInput.setTechniqueType("quantitative");
		viData = new VariableInfo(strNameVariable,vtrVariable, "quantitative");
		hsVariables.put("Variable",viData);
		vsVariables.setVariableSets(hsVariables);
		tiInput.setVariables(vsVariables);
		// The class count goes in as an Integer under "Numero de Clases", the option name this
		// input carries for the class technique.
		tiInput.setOption("Numero de Clases", new Integer(intNumClasses));
		tOutput = technique.solve(tiInput);
		// The intervals and frequencies are read by result name and cast to Vector before being
		// handed to the chart.
		vtrIntervals = (Vector)tOutput.getResultValue("Vector Intervals");
		vtrFrecuency = (Vector)tOutput.getResultValue("Vector Frecuency");
		
		
		tit_ayuda = "Histograma / Ayuda";
		
		// Called again on every rebuild; Container.add takes a component out of its current parent
		// first, so re-adding grafico, jPanel2 and the buttons moves them rather than duplicating
		// them.
		this.setLayout(borderLayout1);
		grafico.setLayout(borderLayout2);
		try {
			grafico.jbInit(vtrIntervals,vtrFrecuency,p_strTitX, p_strTitY, p_strHead1, p_strFromY, p_strToY);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		jPanel2.setLayout(flowLayout1);
		jPanel2.setBackground(Color.white);
		jButtonSave.setText("jButton3");
		jButtonSave.setText("Guardar");
		jButtonOpciones.setText("jButton1");
		jButtonOpciones.setText("Opciones");
		jButtonImprimir.setText("jButton1");
		jButtonImprimir.setText("Imprimir");
		jButtonAyuda.setText("jButton2");
		jButtonAyuda.setText("Ayuda");
		this.add(grafico, BorderLayout.CENTER);
		this.add(jPanel2, BorderLayout.NORTH);
		jPanel2.add(jButtonSave, null);
		jPanel2.add(jButtonImprimir, null);
		jPanel2.add(jButtonOpciones, null);
		jPanel2.add(jButtonAyuda, null);
	}
	
	
	void jButtonAyuda_actionPerformed(ActionEvent e) {
		FrameHelp f_ayuda = new FrameHelp();
		HR_PlainText hrRender = new HR_PlainText();
		// The help text is rendered from the technique path with an empty TechniqueOutput, so it
		// carries no results from this chart.
		String interpr = hrRender.renderContent(TInput.getTechniquePath(),new TechniqueOutput());
		f_ayuda.setSize(450,250);
		Dimension frameSize = f_ayuda.getSize();      // centrar la ayuda en la pantalla
		// Centers the help frame; for example, on a 1024x768 screen a 450x250 frame goes to (287,
		// 259).
		f_ayuda.setLocation((RunApp.screenSize.width - frameSize.width) / 2, (RunApp.screenSize.height - frameSize.height) / 2);
		f_ayuda.setHelpText(interpr);
		
		f_ayuda.setTitle("Ayuda");
		f_ayuda.setResizable(true);
		f_ayuda.show();
	}
	
	
	void jButtonOpciones_actionPerformed(ActionEvent e) {
		// Fills the dialog from the live chart: header text, axis titles, X limits as read-only
		// two-decimal text, editable Y limits and the class count, with the other fields hidden.
		DialogGraficoOpciones dialog = new DialogGraficoOpciones(this, null, true);
		dialog.setSize(573, 340);
		dialog.setLocation(75, 75);
		dialog.setTitle("Opciones Gráficas");
		dialog.setResizable(false);
		// The casts assume histograma_chart is a JCChart and its header is a ChartText.
		dialog.jTextFieldCabecera.setText(((ChartText)((JCChart)grafico.histograma_chart).getHeader()).getText());
		dialog.jTextFieldCabecera2.setVisible(false);
		dialog.jLabel1.setVisible(false);
		dialog.jTextTitX.setText(grafico.titX);
		dialog.jTextTitY.setText(grafico.titY);
		dialog.jTextField4.setText(Misc.toString(((JCChart)grafico.histograma_chart).getChartArea().getXAxis(0).getMin(),2));
		dialog.jTextField4.setEditable(false);
		dialog.jTextField4.setOpaque(true);
		dialog.jTextField5.setText(Misc.toString(((JCChart)grafico.histograma_chart).getChartArea().getXAxis(0).getMax(),2));
		dialog.jTextField5.setEditable(false);
		dialog.jTextField5.setOpaque(true);
		dialog.jTextField6.setVisible(false);
		dialog.jTextField7.setText(Misc.toString(((JCChart)grafico.histograma_chart).getChartArea().getYAxis(0).getMin(),2));
		dialog.jTextField8.setText(Misc.toString(((JCChart)grafico.histograma_chart).getChartArea().getYAxis(0).getMax(),2));
		dialog.jTextField9.setVisible(false);
		dialog.jLabel8.setVisible(false);
		dialog.jLabel10.setVisible(false);
		dialog.jRadioButton1.setVisible(false);
		dialog.jRadioButton2.setVisible(false);
		dialog.jLabel11.setVisible(false);
		dialog.jRadioButton3.setVisible(false);
		dialog.jRadioButton4.setVisible(false);
		
		dialog.jTextClases.setText(Misc.getStringFrom_int(intNumClasses));
		dialog.jTextClases.setVisible(true);
		dialog.show();
	}
	
	void jButtonImprimir_actionPerformed(ActionEvent e) {
		PrinterJob job2 = PrinterJob.getPrinterJob();
		Book bk = new Book();
		
		// A one-page Book on the printer's default page format, drawn by PaintGraphic from the
		// chart.
		bk.append(new PaintGraphic(this, grafico.histograma_chart), job2.defaultPage());
		job2.setPageable(bk);
		
		// Prints only if the user accepts the print dialog; any print failure is printed and shown
		// in an error message.
		if (job2.printDialog() ) {
			try {
				job2.print();
			}
			catch (Exception e1) {
				e1.printStackTrace();
				JOptionPane.showMessageDialog(this, "No se pudo imprimir el histograma: " + e1.getMessage(), "Imprimir", JOptionPane.ERROR_MESSAGE);
			}
		}
	}
	
	void jButtonSave_actionPerformed(ActionEvent e) {
		Misc.saveGraphic(grafico.histograma_chart);
	}
	
	/**
	 * actualizar() Vuelve a generar la gráfica con los parámetros que
	 * se pasen como argumentos
	 *
	 * @param  cab1  texto de la cabecera
	 * @param  cab2  no se usa
	 * @param  titX  cadena con el nuevo título del eje X
	 * @param  titY  cadena con el nuevo título del eje Y
	 * @param  fromX  no se usa
	 * @param  toX  no se usa
	 * @param  byX  no se usa
	 * @param  fromY  cadena con el nuevo valor inicial del eje Y
	 * @param  toY  cadena con el nuevo valor final del eje Y
	 * @param  byY  no se usa
	 * @param  horiz  no se usa
	 * @param  val  no se usa
	 * @param  clases  número de clases que se representan (entre 1 y 12)
	 */
	public void actualizar(String cab1, String cab2, String titX, String titY, String fromX, String toX,
			String byX, String fromY, String toY, String byY, boolean horiz, boolean val, int clases) {
		// Keeps the count between 1 and 12: for example, 20 becomes 12, 0 becomes 1 and 7 stays 7.
		if (clases > 12)
			clases = 12;
		if (clases < 1)
			clases = 1;
		try {
			// Only cab1, titX, titY, fromY, toY and the limited count reach the rebuild; the other
			// arguments are ignored.
			jbInit(clases,cab1, titX, titY, fromY, toY);
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	
	/**
	 * These overloads do nothing for a histogram.
	 */
	public void actualizar(String cab1, boolean horiz){}
	public void abs_rel(boolean abs){}
	
	/**
	 * implementacion de una interfaz para pintar un grafico
	 *
	 */
	class PaintGraphic implements Printable {
		
		/**
		 * The panel serves as the ImageObserver when the snapshot's size is read and when it is
		 * drawn.
		 */
		JPanel observer = null;
		JCChartComponent grafico = null;
		
		public PaintGraphic(JPanel obs, JCChartComponent graf) {
			observer = obs;
			grafico = graf;
		}
		
		/**
		 * Returns PAGE_EXISTS for any pageIndex; the one-page Book limits how many pages are
		 * requested.
		 */
		public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {
			
			Image im = ( (JCChart)grafico).snapshot();
			
			int width = im.getWidth(observer);
			int height = im.getHeight(observer);
			
			// Draws the snapshot at its own pixel size, offset 72 by 85 units; at the printing
			// scale of 72 units per inch, that is one inch from the left edge. It is not scaled to
			// fit the page.
			g.drawImage(im, 72, 85, width, height, observer);
			
			return Printable.PAGE_EXISTS;
		}
	};
	
}
