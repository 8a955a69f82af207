/*
 * Draws box plots of a numeric answer variable split by the distinct values of an explanatory
 * variable, inside a panel with buttons to save, print, change options and show help. solve reads
 * both variables from the technique input, groups the answer values per explanatory value and
 * passes the groups to the inner chart panel through jbInit. The grouped data and distinct values
 * are kept in fields so that actualizar, called back from the options dialog, can rebuild the
 * chart with new titles and X axis limits.
 */
package com.drarevio.stat.graphics;

import com.drarevio.Misc;
import com.drarevio.render.HR_PlainText;
import com.drarevio.stat.CommonUtilities;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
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
import jclass.chart.JCChart;
import jclass.chart.JCChartComponent;

public class GraphicBoxesAY extends JPanel implements PanelGenericoGrafico, IGraphicOutputPanel {
	private String strOutputTechniqueName = "";
	/**
	 * One Vector of Double per distinct explanatory value, in the same order as
	 * vtrDifferenceExplicativeVariable; kept so that actualizar can redraw without the original
	 * input.
	 */
	private Vector vtrContainAnswerinExplicative = null;
	private Vector vtrDifferenceExplicativeVariable = null;
	String tit_ayuda = "";
	String tex_ayuda = "";
	BorderLayout borderLayout1 = new BorderLayout();
	InnerPanelBoxesAY grafico = new InnerPanelBoxesAY();
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanel2 = new JPanel();
	FlowLayout flowLayout1 = new FlowLayout();
	JButton jButtonOpciones = new JButton();
	JButton jButtonAyuda = new JButton();
	JButton jButtonSave = new JButton();
	JButton jButtonImprimir = new JButton();
	String fichero = "";
	String toptitle;
	/**
	 * Replaced by the input given to solve; the help button uses its technique path to render the
	 * help text.
	 */
	private TechniqueInput TInput = new TechniqueInput();

	/**
	 * Only wires each button to its handler; layout and chart are built later by jbInit, so solve
	 * must run before the panel shows anything.
	 */
	public GraphicBoxesAY() {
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
	 * Returns null when the chart is built, or a TechniqueOutput carrying an error when the answer
	 * variable cannot be turned into numbers (vtrDataToVtrDouble returned null).
	 */
	public TechniqueOutput solve(TechniqueInput tiInput) {
		TInput = tiInput;
		strOutputTechniqueName = tiInput.getTechniqueName();
		TechniqueOutput toOutput = new TechniqueOutput();
		LanguageSpecificManager lsmLSMResourceBundle = new LanguageSpecificManager();

		String[] staValues1 = null;
		double[] staValues2 = null;
		String strVarName1 = "";
		String strVarName2 = "";
		String strHead = "";
		Vector vtrAnswerVariable = null;
		Vector vtrExplicativeVariable = null;
		Vector vtrDblAnswerVariable = null;
		CommonUtilities cuElement = new CommonUtilities();

		// The two technique names differ only in the variable keys read from the input; any other
		// name leaves both vectors null.
		if (tiInput.getTechniqueName().compareTo("GraphicBoxesAY") == 0) {
			vtrAnswerVariable = tiInput.getVariables().getSingleVariable("Variable Respuesta").getVariableValues();
			vtrExplicativeVariable = tiInput.getVariables().getSingleVariable("Variable Explicativa").getVariableValues();
			strVarName1 = tiInput.getVariables().getSingleVariable("Variable Explicativa").getVariableName();
			strVarName2 = tiInput.getVariables().getSingleVariable("Variable Respuesta").getVariableName();
		} else if (tiInput.getTechniqueName().compareTo("GraphicBoxesAY2") == 0) {
			vtrAnswerVariable = tiInput.getVariables().getSingleVariable("Variable Respuesta(y)").getVariableValues();
			vtrExplicativeVariable = tiInput.getVariables().getSingleVariable("Variable Explicativa(a)").getVariableValues();
			strVarName1 = tiInput.getVariables().getSingleVariable("Variable Explicativa(a)").getVariableName();
			strVarName2 = tiInput.getVariables().getSingleVariable("Variable Respuesta(y)").getVariableName();
		}
		vtrDblAnswerVariable = cuElement.vtrDataToVtrDouble(vtrAnswerVariable);
		if (vtrDblAnswerVariable != null) {
			strHead = "Cajas de " + strVarName2;
			
			//ESTE MÉTODO NO SÓLO SELECCIONA VALORES
			//PONE EN vtrContainAnswerinExplicative LAS DISTINTAS CLASES DE COMBINACIÓN
			
			vtrContainAnswerinExplicative = setVtrContainAnswerInExplicative(vtrDblAnswerVariable, vtrExplicativeVariable);
			// Works out the distinct explanatory values used as box labels, the same extraction
			// setVtrContainAnswerInExplicative makes internally, so labels and groups line up by
			// index.
			vtrDifferenceExplicativeVariable = cuElement.extractDifferentElements(vtrExplicativeVariable);

			// A failure while building the panel is only printed, and solve still returns null as
			// if it had succeeded.
			try {
				jbInit(vtrDifferenceExplicativeVariable, vtrContainAnswerinExplicative, strVarName1, strVarName2, strHead);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			return null;
		} else {
			toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedanswervariablequantitative"));
			return toOutput;
		}
	}

	/**
	 * Identifier : jbInit
	 * Description: Toma las variables correspondientes e instancia todos los elementos del panel.
	 */
	public void jbInit(Vector vtrDifferenceExplicativeVariable, Vector vtrContainAnswerinExplicative, String strVarName1, String strVarName2, String strHead) throws Exception {
		// Sets up the border layout with the chart in the center and the button row along the top,
		// then builds the chart from the grouped data.
		tit_ayuda = "CAJAS / AYUDA";
		this.setLayout(borderLayout1);
		grafico.setLayout(borderLayout2);
		try {
			grafico.jbInit(vtrDifferenceExplicativeVariable, vtrContainAnswerinExplicative, strVarName1, strVarName2, strHead);
		} catch (Exception ex) {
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
		// Saves the header text the chart was built with.
		toptitle = ((ChartText) ((JCChart) grafico.boxplot_chart).getHeader()).getText();
	}

	/**
	 * Identifier : jButtonAyuda_actionPerformed
	 * Description: Gestiona el evento de pulsar el Botón de Ayuda
	 */
	void jButtonAyuda_actionPerformed(ActionEvent e) {
		// Renders the help for the technique path with an empty TechniqueOutput and shows it in a
		// resizable frame centred on the screen.
		FrameHelp f_ayuda = new FrameHelp();
		HR_PlainText hrRender = new HR_PlainText();
		String interpr = hrRender.renderContent(TInput.getTechniquePath(), new TechniqueOutput());

		f_ayuda.setSize(450, 250);

		Dimension frameSize = f_ayuda.getSize();

		// For example, on a 1024 by 768 screen the 450 by 250 frame is placed at (287, 259).
		f_ayuda.setLocation((((RunApp.screenSize)).width - frameSize.width) / 2, (((RunApp.screenSize)).height - frameSize.height) / 2);

		f_ayuda.setHelpText(interpr);
		f_ayuda.setTitle("Ayuda");

		f_ayuda.setResizable(true);
		f_ayuda.show();
	}

	/**
	 * Identifier : jButtonOpciones_actionPerformed
	 * Description: Gestiona el evento de pulsar el Botón de "Opciones Graficas"
	 */
	void jButtonOpciones_actionPerformed(ActionEvent e) {
		// Fills the shared options dialog from the current chart state and hides the fields this
		// chart does not use, such as the second header, the Y title and the Y axis range.
		DialogGraficoOpciones dialog = new DialogGraficoOpciones(this, null, true);
		dialog.setSize(573, 340);
		dialog.setLocation(75, 75);
		dialog.setTitle("Opciones Gr\u00e1ficas");
		dialog.setResizable(false);
		dialog.jTextFieldCabecera.setText(((ChartText) ((JCChart) grafico.boxplot_chart).getHeader()).getText());
		dialog.jTextFieldCabecera2.setVisible(false);
		dialog.jLabel1.setVisible(false);
		dialog.jTextTitX.setText(grafico.titX);
		dialog.jTextTitY.setVisible(false);
		dialog.jLabel4.setVisible(false);
		// The X axis min, max and grid spacing are shown as text; actualizar parses them back with
		// Misc.get_doublefromString.
		dialog.jTextField4.setText(Misc.getStringFrom_double(((JCChart) grafico.boxplot_chart).getChartArea().getXAxis(0).getMin()));
		dialog.jTextField5.setText(Misc.getStringFrom_double(((JCChart) grafico.boxplot_chart).getChartArea().getXAxis(0).getMax()));
		dialog.jTextField6.setText(Misc.getStringFrom_double(((JCChart) grafico.boxplot_chart).getChartArea().getXAxis(0).getGridSpacing()));

		dialog.jTextField7.setVisible(false);
		dialog.jTextField8.setVisible(false);
		dialog.jTextField9.setVisible(false);

		dialog.jLabel9.setVisible(false);

		// When the data view is inverted the X axis is drawn vertically, so the labels name it the
		// Y axis while still editing X axis 0.
		if (((JCChart) grafico.boxplot_chart).getDataView(0).getIsInverted()) {
			dialog.jRadioButton2.setSelected(true);
			dialog.jLabel5.setText("Eje Y:");
			dialog.jLabel2.setText("Título eje Y:");
		} else {
			dialog.jRadioButton1.setSelected(true);
			dialog.jLabel5.setText("Eje X:");
			dialog.jLabel2.setText("Título eje X:");
		}
		dialog.jLabel11.setVisible(false);
		dialog.jRadioButton3.setVisible(false);
		dialog.jRadioButton4.setVisible(false);

		dialog.jLabel12.setVisible(false);
		dialog.jTextClases.setVisible(false);
		// The hidden classes field still gets a value so the dialog has a number to pass back.
		dialog.jTextClases.setText("1");

		dialog.show();
	}

	/**
	 * Identifier : jButtonImprimir_actionPerformed
	 * Description: Gestiona el evento de pulsar el botón de imprimir el gráfico
	 */
	void jButtonImprimir_actionPerformed(ActionEvent e) {
		// Builds a one page Book around PaintGraphic so the print job asks only for page index 0.
		PrinterJob job2 = PrinterJob.getPrinterJob();
		Book bk = new Book();

		bk.append(new PaintGraphic(this, grafico.boxplot_chart), job2.defaultPage());
		job2.setPageable(bk);
		if (job2.printDialog()) {
			try {
				// A printing failure is printed to the console and reported to the user in an
				// error message box.
				job2.print();
			} catch (Exception e1) {
				e1.printStackTrace();
				JOptionPane.showMessageDialog(this, "Error al imprimir: " + e1.getMessage(), "Imprimir", JOptionPane.ERROR_MESSAGE);
			}
		}
	}

	/**
	 * Identifier : jButtonSave_actionPerformed
	 * Description: Gestiona el evento de pulsar el Botón de Guardar
	 */
	void jButtonSave_actionPerformed(ActionEvent e) {
		Misc.saveGraphic(grafico.boxplot_chart);
	}

	/**
	 * Called by the options dialog: stores the new header, X title and orientation on the inner
	 * panel, rebuilds the chart from the kept groups, then writes the header and X axis range.
	 */
	public void actualizar(String cab1, String cab2, String titX, String titY, String fromX, String toX, String byX, String fromY, String toY, String byY, boolean horiz, boolean val, int clases) {
		grafico.cabecera = cab1;
		grafico.titX = titX;

		if (horiz == false) {
			grafico.horiz = false;
		} else {
			grafico.horiz = true;
		}

		try {
			// Passes the panel's current titY and titX as the variable names and the new header as
			// the title.
			grafico.jbInit(vtrDifferenceExplicativeVariable, vtrContainAnswerinExplicative, grafico.titY, grafico.titX, grafico.cabecera);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		//inicializar a valores del dialog de opciones
		((JCChart) grafico.boxplot_chart).getHeader().setText(cab1);
		((JCChart) grafico.boxplot_chart).getChartArea().getXAxis(0).setMin(Misc.get_doublefromString(fromX));
		((JCChart) grafico.boxplot_chart).getChartArea().getXAxis(0).setMax(Misc.get_doublefromString(toX));
		((JCChart) grafico.boxplot_chart).getChartArea().getXAxis(0).setGridSpacing(Misc.get_doublefromString(byX));
	}

	/**
	 * Empty implementations of the shared graphic panel interface; this chart has no short update
	 * or absolute/relative mode.
	 */
	public void actualizar(String cab1, boolean horiz){}
	public void abs_rel(boolean abs){}

	/**
	 * Identifier : PaintGraphic
	 * Description: Clase interna que dibuja el gráfico
	 */
	class PaintGraphic implements Printable {
		/**
		 * The panel passed as image observer when reading the snapshot size and drawing it.
		 */
		JPanel observer = null;
		JCChartComponent grafico = null;

		public PaintGraphic(JPanel obs, JCChartComponent graf) {
			observer = obs;
			grafico = graf;
		}

		/**
		 * Draws a snapshot of the chart at its own pixel size, 72 points (one inch) from the left
		 * and 85 from the top, and reports the page as existing for any index it is asked for.
		 */
		public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {
			Image im = ((JCChart) grafico).snapshot();

			int width;
			int height;

			width = im.getWidth(observer);
			height = im.getHeight(observer);

			g.drawImage(im, 72, 85, width, height, observer);
			return Printable.PAGE_EXISTS;
		}
	}

	/**
	 * Identifier: setVtrContainAnswerInExplicative
	 * Description: Agrupa los valores de la variable respuesta según cada valor distinto
	 * de la variable explicativa. Devuelve un Vector de Vector de Double.
	 */
	public Vector setVtrContainAnswerInExplicative(Vector vtrAnswerVariable, Vector vtrExplicativeVariable) {
		// Clears and refills the vtrContainAnswerinExplicative field itself, so the Vector
		// returned is that same field object.
		Vector vtrDistinctDataExplicativeOrdened = null;
		Object objElement1 = null;
		Object objElement2 = null;
		Double DblElement3 = null;
		Vector vtrData = new Vector();
		int intNumElements = 0;
		CommonUtilities cuElement = new CommonUtilities();
		int intK = 0;

		if (vtrContainAnswerinExplicative == null) {
			vtrContainAnswerinExplicative = new Vector();
		} else {
			vtrContainAnswerinExplicative.clear();
		}
	
		int j = 0;
		// The outer loop runs once per distinct explanatory value, so the result has one group per
		// distinct value in the order this extraction gives.
		vtrDistinctDataExplicativeOrdened=cuElement.extractDifferentElements(vtrExplicativeVariable);
		intK = vtrDistinctDataExplicativeOrdened.size();
		intNumElements = vtrExplicativeVariable.size();

		for (int i = 0; i < intK; i++) {
			objElement1 = vtrDistinctDataExplicativeOrdened.elementAt(i);
			vtrData.clear();
			for (j = 0; j < intNumElements; j++) {
				objElement2 = vtrExplicativeVariable.elementAt(j);
				// An answer value joins the group when compareElements returns a positive result
				// for the distinct value against the explanatory value at the same row; answer and
				// explanatory vectors are read by the same index j, so they must be at least the
				// same length.
				if (cuElement.compareElements(objElement1, objElement2) > 0) {

					DblElement3 = cuElement.dataToDouble(vtrAnswerVariable.elementAt(j));
					vtrData.add(new Double(DblElement3.doubleValue()));
				}
			}
			// The group is cloned because vtrData is cleared and reused for the next distinct
			// value; adding it directly would leave every entry pointing at one vector holding
			// only the last group.
			vtrContainAnswerinExplicative.add(vtrData.clone());
		}
		return vtrContainAnswerinExplicative;
	}

}
