/*
 * Shows a bar chart of one variable's values in a panel, with Save, Print, Options and Help
 * buttons above the chart. Data comes in through solve or the three-argument constructor, and both
 * build the layout through jbInit. The Options button opens a modal dialog filled from the chart's
 * first Y axis. actualizar and abs_rel then apply the user's choices, reusing the values and
 * variable name kept in fields. The Options button must be used at least once before abs_rel is
 * called, because only that handler creates the dialog.
 */
package com.drarevio.stat.graphics;

import com.drarevio.Misc;
import com.drarevio.math.ParseVector;
import com.drarevio.render.HR_PlainText;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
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

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import jclass.chart.ChartText;
import jclass.chart.JCChart;
import jclass.chart.JCChartComponent;

public class GraphicBars extends JPanel implements PanelGenericoGrafico,
		IGraphicOutputPanel {

	private String strOutputTechniqueName = "";
	/**
	 * Values and variable name are kept so that actualizar can rebuild the chart with the same
	 * data after the options change.
	 */
	private String[] staValues = null;
	
	String tit_ayuda = "Ayuda";
	String tex_ayuda = "";
	BorderLayout borderLayout1 = new BorderLayout();
	InnerPanelBars grafico = new InnerPanelBars();
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanel2 = new JPanel();
	FlowLayout flowLayout1 = new FlowLayout();
	JButton jButtonOpciones = new JButton();
	JButton jButtonAyuda = new JButton();
	JButton jButtonSave = new JButton();
	JButton jButtonImprimir = new JButton();
	String fichero = "";
	DialogGraficoOpciones dialog;
	String strVarName = "";
    /**
     * Set to true on the first Options click, so the saved initial axis values are never
     * overwritten.
     */
    boolean update = false;
    String jtxtMinX;
    String jtxtMaxX;
    String jtxtEspX;
    String toptitle;
	Double z;
	private TechniqueInput TInput = new TechniqueInput();

	public GraphicBars() {
		jButtonAyuda.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonAyuda_actionPerformed(e);
			}
		});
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
	}

	/**
	 * Builds the inner chart and then calls jbInit, which builds the inner chart again before
	 * laying out the panel; exceptions are printed and construction continues. The frame argument
	 * is not stored.
	 */
	public GraphicBars(String vector[], String strVName, JFrame frame) {
		this();
		staValues = vector;
		strVarName = strVName;

		try {
			grafico.jbInit(vector, strVName);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		try {
			jbInit(vector, strVName);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Reads the values and name of the single variable named "Variable" from the input and builds
	 * the panel from them. Always returns null, since the result is this panel itself.
	 */
	public TechniqueOutput solve(TechniqueInput tiInput) {

		TInput = tiInput;
		strOutputTechniqueName = tiInput.getTechniqueName();

		staValues = ParseVector.toArrayString(tiInput.getVariables()
				.getSingleVariable("Variable").getVariableValues());

		strVarName = tiInput.getVariables().getSingleVariable("Variable")
				.getVariableName();

		try {
			jbInit(staValues, strVarName);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return null;
	}

	/**
	 * Chart goes in the centre and the button row at the top. The header text is read only after
	 * grafico.jbInit has created barras_chart, so the cast to JCChart has a chart to read from.
	 */
	public void jbInit(String[] vector, String strVName) throws Exception {
		this.setLayout(borderLayout1);
		grafico.setLayout(borderLayout2);

		try {
			grafico.jbInit(vector, strVName);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		jPanel2.setLayout(flowLayout1);
		jPanel2.setBackground(Color.white);
		jButtonSave.setText("Guardar");
		jButtonOpciones.setText("Opciones");
		jButtonImprimir.setText("Imprimir");
		jButtonAyuda.setText("Ayuda");
		this.add(grafico, BorderLayout.CENTER);
		this.add(jPanel2, BorderLayout.NORTH);
		jPanel2.add(jButtonSave, null);
		jPanel2.add(jButtonImprimir, null);
		jPanel2.add(jButtonOpciones, null);
		jPanel2.add(jButtonAyuda, null);
		toptitle = ((ChartText) ((JCChart) grafico.barras_chart).getHeader())
				.getText();

	}

	/**
	 * Help text is rendered from the technique path with an empty TechniqueOutput. The frame is
	 * centred on the screen; on a 1024-pixel-wide screen the x position is (1024 - 450) / 2 = 287.
	 */
	void jButtonAyuda_actionPerformed(ActionEvent e) {
		FrameHelp f_ayuda = new FrameHelp();

		HR_PlainText hrRender = new HR_PlainText();
		String interpr = hrRender.renderContent(TInput.getTechniquePath(), new TechniqueOutput());
		
		f_ayuda.setSize(450, 250);
		Dimension frameSize = f_ayuda.getSize();
		f_ayuda.setLocation(
				(RunApp.screenSize.width - frameSize.width) / 2,
				(RunApp.screenSize.height - frameSize.height) / 2);

		f_ayuda.setHelpText(interpr);
		f_ayuda.setTitle("Ayuda");
		f_ayuda.setResizable(true);
		f_ayuda.show();
	}

	/**
	 * The dialog reuses its X-axis fields for this chart's first Y axis and its Y title; fields
	 * that don't apply here are hidden.
	 */
	void jButtonOpciones_actionPerformed(ActionEvent e) {
		dialog = new DialogGraficoOpciones(this, null, true);
		dialog.setSize(573, 340);
		dialog.setLocation(75, 75);
		dialog.setTitle("Opciones Gráficas");
		dialog.setResizable(false);

        // The Y-axis values are captured only on this instance's first Options click, before any
        // user edits, so abs_rel can restore them later. Each instance keeps its own values.
        if (update == false) {// Primera llamada al dialogo, guardo los valores iniciales del eje:
            jtxtMinX = Misc.getStringFrom_double(((JCChart) grafico.barras_chart).getChartArea().getYAxis(0).getMin());
            jtxtMaxX = Misc.getStringFrom_double(((JCChart) grafico.barras_chart).getChartArea().getYAxis(0).getMax());
            jtxtEspX = Misc.getStringFrom_double(((JCChart) grafico.barras_chart).getChartArea().getYAxis(0).getGridSpacing());
            update = true;
          }

		// 1ª linea
		dialog.jTextFieldCabecera.setText(((ChartText) ((JCChart) grafico.barras_chart).getHeader()).getText());
		dialog.jTextFieldCabecera2.setVisible(false);
		dialog.jLabel1.setVisible(false);

		// 2ª linea
		dialog.jTextTitX.setText(grafico.titY);
		dialog.jTextTitY.setVisible(false);
		dialog.jLabel4.setVisible(false);

		// 3ª linea
		dialog.jTextField4.setText(Misc.getStringFrom_double(((JCChart) grafico.barras_chart).getChartArea().getYAxis(0).getMin()));
		dialog.jTextField5.setText(Misc.getStringFrom_double(((JCChart) grafico.barras_chart).getChartArea().getYAxis(0).getMax()));
		dialog.jTextField6.setText(Misc.getStringFrom_double(((JCChart) grafico.barras_chart).getChartArea().getYAxis(0).getGridSpacing()));
		dialog.jTextField7.setVisible(false);
		dialog.jTextField8.setVisible(false);
		dialog.jTextField9.setVisible(false);
		dialog.jLabel9.setVisible(false);

		// 4ª linea
		if (((JCChart) grafico.barras_chart).getDataView(0).getIsInverted()) {
			dialog.jRadioButton1.setSelected(true);
			dialog.jLabel5.setText("Eje X:");
			dialog.jLabel2.setText("Título eje X:");
		} else {
			dialog.jRadioButton2.setSelected(true);
			dialog.jLabel5.setText("Eje Y:");
			dialog.jLabel2.setText("Título eje Y:");
		}

		if (grafico.absoluta == true) {
			dialog.jRadioButton3.setSelected(true);
		} else {
			dialog.jRadioButton4.setSelected(true);
		}

		// 5ª linea
		dialog.jLabel12.setVisible(false);
		dialog.jTextClases.setVisible(false);
		// The class count is hidden but given "1", so the dialog always has a number in that
		// field.
		dialog.jTextClases.setText("1");

		dialog.show();
	}

	/**
	 * Builds a one-page Book with the chart painter and the default page format. Printing happens
	 * only if the user confirms the print dialog, and print errors are shown in a message box.
	 */
	void jButtonImprimir_actionPerformed(ActionEvent e) {
		PrinterJob job2 = PrinterJob.getPrinterJob();
		Book bk = new Book();
		bk.append(new PaintGraphic(this, grafico.barras_chart),
				job2.defaultPage());

		job2.setPageable(bk);

		if (job2.printDialog()) {
			try {
				job2.print();
			} catch (java.lang.Exception e1) {
				JOptionPane.showMessageDialog(this, "Error al imprimir: " + e1.getMessage(),
						"Imprimir", JOptionPane.ERROR_MESSAGE);
			}
		}

	}

	void jButtonSave_actionPerformed(ActionEvent e) {
		Misc.saveGraphic(grafico.barras_chart);
	}

	/**
	 * The X-named arguments carry the header, the title and the limits for Y axis 0, matching how
	 * the Options dialog fills its fields. The chart is rebuilt first with the new flags. The
	 * header and axis limits are then written onto the rebuilt chart, and the default flags are
	 * cleared so the chart keeps the given min, max and spacing.
	 */
	public void actualizar(String Cabecera1, String Cabecera2,
			String EjeXTitulo, String EjeYTitulo, String MinX, String MaxX,
			String EspaciadoX, String MinY, String MaxY, String EspaciadoY,
			boolean invertido, boolean absoluto, int clases) {

		grafico.cabecera = Cabecera1;
		grafico.titY = EjeXTitulo;
		if (invertido == false)
			grafico.horiz = false;
		else
			grafico.horiz = true;

		if (absoluto == false) {
			grafico.absoluta = false;
			try {
				grafico.jbInit(staValues, strVarName);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} else {
			grafico.absoluta = true;
			try {
				grafico.jbInit(staValues, strVarName);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		((JCChart) grafico.barras_chart).getHeader().setText(Cabecera1);
		((JCChart) grafico.barras_chart).getChartArea().getYAxis(0).setMin(Misc.get_doublefromString(MinX));

		((JCChart) grafico.barras_chart).getChartArea().getYAxis(0).setMax(Misc.get_doublefromString(MaxX));

		((JCChart) grafico.barras_chart).getChartArea().getYAxis(0).setGridSpacing(Misc.get_doublefromString(EspaciadoX));

		((JCChart) grafico.barras_chart).getChartArea().getYAxis(0).setGridSpacingIsDefault(false);
		((JCChart) grafico.barras_chart).getChartArea().getYAxis(0).setMaxIsDefault(false);
		((JCChart) grafico.barras_chart).getChartArea().getYAxis(0).setMinIsDefault(false);

	}

	public void actualizar(String Cabecera1, boolean invertido) {
	}

	/**
	 * Fills the dialog's axis fields for the chosen mode: 0, 100 and 10 for relative, or the
	 * values saved on the first Options click for absolute. Throws NullPointerException if Options
	 * has never been opened, because dialog is still null.
	 */
	public void abs_rel(boolean absoluto) {
		if (absoluto == false) {
			dialog.jTextField4.setText("0");
			dialog.jTextField5.setText("100");
			dialog.jTextField6.setText("10");
		} else {

			dialog.jTextField4.setText(jtxtMinX);
			dialog.jTextField5.setText(jtxtMaxX);
			dialog.jTextField6.setText(jtxtEspX);
		}
	}

	class PaintGraphic implements Printable {
		JPanel observer = null;
		JCChartComponent grafico = null;

		public PaintGraphic(JPanel obs, JCChartComponent graf) {
			observer = obs;
			grafico = graf;
		}

		/**
		 * Draws a snapshot of the chart at its own pixel size, offset 72 by 85 units. At Java
		 * printing's 72 units per inch, that is 1 inch from the left and about 1.18 inches from
		 * the top. The Book holds a single page, so this method is asked only for that page.
		 */
		public int print(Graphics g, PageFormat pf, int pageIndex)
				throws PrinterException {
			int width;
			int height;
			int x = 72;
			int y = 85;

			Image im = ((JCChart) grafico).snapshot();

			width = im.getWidth(observer);
			height = im.getHeight(observer);

			g.drawImage(im, x, y, width, height, observer);

			return Printable.PAGE_EXISTS;
		}
	}

}
