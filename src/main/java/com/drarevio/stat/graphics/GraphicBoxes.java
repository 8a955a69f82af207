/*
 * Shows a box plot of one quantitative variable, or of data derived from two paired variables,
 * inside a Swing panel with buttons for saving, printing, chart options and help. solve reads the
 * technique input and converts the values to doubles. It records an error message in the returned
 * TechniqueOutput when a conversion yields null, and builds the panel only when data remains. The
 * inner panel `grafico` owns the chart and its settings (header, axis title, orientation). The
 * options dialog reads those settings, and actualizar writes them back and rebuilds the chart from
 * the stored vtrVariable. Printing wraps a snapshot of the chart in a Printable placed on a
 * one-page Book.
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
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import jclass.chart.ChartText;
import jclass.chart.JCChart;
import jclass.chart.JCChartComponent;

public class GraphicBoxes
        extends JPanel
        implements PanelGenericoGrafico, IGraphicOutputPanel {

    private String strOutputTechniqueName = "";
    /**
     * Data currently plotted, kept so that actualizar can rebuild the chart. It is null until
     * solve or the three-argument constructor sets it, and it stays null after a failed
     * conversion.
     */
    private Vector vtrVariable = null;

    String tit_ayuda = "";
    String tex_ayuda = "";

    BorderLayout borderLayout1 = new BorderLayout();
    InnerPanelBoxes grafico = new InnerPanelBoxes();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel2 = new JPanel();
    FlowLayout flowLayout1 = new FlowLayout();
    JButton jButtonOpciones = new JButton();
    JButton jButtonAyuda = new JButton();
    JButton jButtonSave = new JButton();
    JButton jButtonImprimir = new JButton();
    String fichero = "";

    /**
     * Replaced by solve. The help button reads its technique path, so before solve runs it reads
     * from this default empty input.
     */
    private TechniqueInput TInput = new TechniqueInput();

    public TechniqueOutput solve(TechniqueInput tiInput) {

        // Input of the Technique.
        this.TInput = tiInput;
        this.strOutputTechniqueName = tiInput.getTechniqueName();
        // Output of the technique, set up with an error if applies.
        TechniqueOutput toOutput = new TechniqueOutput();
    
        CommonUtilities cuElement = new CommonUtilities();
    
        LanguageSpecificManager lsmManager = new LanguageSpecificManager();
    
        // Name of the variable shown in the graphic.
        String strVarName = "";
        // Reset on every call so that a failed conversion cannot leave data from an earlier call
        // to be plotted.
        vtrVariable = null;
        // Only the exact technique name "GraphicBoxesAYRanked" takes the paired branch. Every
        // other name reads the single variable called "Variable".
        if (tiInput.getTechniqueName().compareTo("GraphicBoxesAYRanked") == 0) {
            // GraphicBoxesAYRanked
            // Both data variables must be quantitative.
            Vector vtrVariable1 = tiInput.getVariables().getSingleVariable("1ª Variable Pareada").getVariableValues();
            Vector vtrVariable2 = tiInput.getVariables().getSingleVariable("2ª Variable Pareada").getVariableValues();
            String strNameVar1 = tiInput.getVariables().getSingleVariable("1ª Variable Pareada").getVariableName();
            String strNameVar2 = tiInput.getVariables().getSingleVariable("2ª Variable Pareada").getVariableName();
            // Transform data into double values, first 'cause
            // quantitative variables are needed and second
            // to be able to operate.
            Vector vtrDblData1 = cuElement.vtrDataToVtrDouble(vtrVariable1);
            Vector vtrDblData2 = cuElement.vtrDataToVtrDouble(vtrVariable2);
            // vtrVariable is set only when both conversions succeed. Otherwise exactly one of the
            // three error messages is recorded: one when both conversions fail, and one naming the
            // failing variable when only one fails.
            if (vtrDblData1 != null && vtrDblData2 != null) {
                // The plotted vector comes from getDifferenceData on the two double vectors. The
                // label joins both names, so variables "Pre" and "Post" give "Pre - Post".
                vtrVariable = cuElement.getDifferenceData(vtrDblData1, vtrDblData2);
                strVarName = new StringBuffer(String.valueOf(strNameVar1)).append(" - ").append(strNameVar2).toString();
            } else if ((vtrDblData1 == null) && (vtrDblData2 == null)) {
                // The input variables are not quantitative.
                toOutput.errorOcurred(lsmManager.getLiteral("errorexpectedrankedvariablequantitative"));
            } else if (vtrDblData1 == null) {
                // First input variable is not quantitative.
                toOutput.errorOcurred(lsmManager.getLiteral("errorexpectedrankedvariablequantitative1"));
            } else if (vtrDblData2 == null) {
                // Second input variable is not quantitative.
                toOutput.errorOcurred(lsmManager.getLiteral("errorexpectedrankedvariablequantitative2"));
            }
        } else {
            // Only variable name.
            vtrVariable = tiInput.getVariables().getSingleVariable("Variable").getVariableValues();
            // Only allows quantitative variables, so they need to be
            // recognized as double.
            vtrVariable = cuElement.vtrDataToVtrDouble(vtrVariable);
            // On failure the error is recorded but the variable name is still read. The null check
            // before jbInit then keeps the panel from being built.
            if (vtrVariable == null) {
                // The input variable is not quantitative.
                toOutput.errorOcurred(lsmManager.getLiteral("errorexpectedvariablequantitative"));
            }
            // Var name.
            strVarName = tiInput.getVariables().getSingleVariable("Variable").getVariableName();
        }

        try {

            // Exceptions from building the UI are only printed, not added to toOutput, so the
            // caller can receive an output without an error while the panel is incomplete.
            if (vtrVariable!=null){
                jbInit(vtrVariable, strVarName, new JFrame());
            }

        } catch (Exception ex) {
            // Sets the stackTrace of the exception to the console.
            ex.printStackTrace();
        }

        return toOutput;
    }

    /**
     * Only wires the four button listeners. Layout, chart and button bar are added later by
     * jbInit.
     */
    public GraphicBoxes() {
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
     * Builds the chart through grafico.jbInit and then again inside jbInit, so the chart is built
     * twice. A failure in either step is printed and the other step still runs.
     */
    public GraphicBoxes(Vector v, String var_name, JFrame frame) {
        this();
        vtrVariable = v;
        try {
            grafico.jbInit(v, var_name);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            jbInit(v, var_name, frame);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sets the layouts, builds the chart from v under the label var_name, and places the chart in
     * the centre and the button bar at the top. The frame argument is not read.
     */
    public void jbInit(Vector v, String var_name, JFrame frame) throws Exception {
        tit_ayuda = "Cajas / Ayuda";

        this.setLayout(borderLayout1);
        grafico.setLayout(borderLayout2);

        try {
            grafico.jbInit(v, var_name);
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

        add(grafico, java.awt.BorderLayout.CENTER);
        add(jPanel2, java.awt.BorderLayout.NORTH);

        jPanel2.add(jButtonSave, null);
        jPanel2.add(jButtonImprimir, null);
        jPanel2.add(jButtonOpciones, null);
        jPanel2.add(jButtonAyuda, null);
    }

    void jButtonAyuda_actionPerformed(ActionEvent e) {
        FrameHelp f_ayuda = new FrameHelp();

        // Creates a text ayuda.
        HR_PlainText hrRender = new HR_PlainText();

        // The help text is rendered from the technique path of the last input with an empty
        // TechniqueOutput.
        String interpr = hrRender.renderContent(TInput.getTechniquePath(), new TechniqueOutput());
        f_ayuda.setSize(450, 250);
        Dimension frameSize = f_ayuda.getSize();

        // Centres the 450x250 help window on the screen. On a 1920x1080 screen it lands at (735,
        // 415).
        f_ayuda.setLocation((RunApp.screenSize.width - frameSize.width) / 2,
                            (RunApp.screenSize.height - frameSize.height) / 2);

        f_ayuda.setHelpText(interpr);
        f_ayuda.setTitle("Ayuda");
        f_ayuda.setResizable(true);
        f_ayuda.show();
    }

    void jButtonOpciones_actionPerformed(ActionEvent e) {
		// Pre-fills the shared options dialog from the live chart: the header, the X-axis title,
		// and the X-axis min, max and grid spacing. It hides the second header, the Y-axis fields
		// and the class controls, which this chart does not use.
		DialogGraficoOpciones dialog = new DialogGraficoOpciones(this, null, true);
		dialog.setSize(573, 340);
		dialog.setLocation(75, 75);
		dialog.setTitle("Opciones Gráficas");
		dialog.setResizable(false);

		dialog.jTextFieldCabecera.setText(
			((ChartText) (((JCChart) grafico.boxplot_chart).getHeader()))
				.getText());
		dialog.jTextFieldCabecera2.setVisible(false);
		dialog.jLabel1.setVisible(false);

		dialog.jTextTitX.setText(grafico.titX);
		dialog.jTextTitY.setVisible(false);
		dialog.jLabel4.setVisible(false);

		dialog.jTextField4.setText(
			Misc.getStringFrom_double(((JCChart) grafico.boxplot_chart).getChartArea().getXAxis(0).getMin()));
		dialog.jTextField5.setText(
			Misc.getStringFrom_double(((JCChart) grafico.boxplot_chart).getChartArea().getXAxis(0).getMax()));
		dialog.jTextField6.setText(Misc.getStringFrom_double(
				((JCChart) grafico.boxplot_chart).getChartArea().getXAxis(0).getGridSpacing()));

		dialog.jTextField7.setVisible(false);
		dialog.jTextField8.setVisible(false);
		dialog.jTextField9.setVisible(false);
		dialog.jLabel9.setVisible(false);

		// With an inverted data view the boxes lie along the other axis. The second radio button
		// is selected and the labels say Y instead of X.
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

		dialog.jTextClases.setText("1");

		dialog.show();
	}

    void jButtonImprimir_actionPerformed(ActionEvent e) {
        PrinterJob job2 = PrinterJob.getPrinterJob();
        Book bk = new Book();

        // A single page in the printer's default format, drawn by PaintGraphic from the current
        // chart.
        bk.append( new PaintGraphic(this, grafico.boxplot_chart), job2.defaultPage());

        job2.setPageable(bk);

        // Printing happens only if the user confirms the print dialog. Printer failures are shown
        // in an error box rather than thrown.
        if (job2.printDialog()) {

            try {
                job2.print();
            } catch (Exception PrintException) {
                JOptionPane.showMessageDialog(this, "Error al imprimir: " + PrintException.getMessage(), "Imprimir", JOptionPane.ERROR_MESSAGE);
            }
        }

    }

    /**
     * Adapts the chart to java.awt.print by drawing a fresh snapshot of it each time a page is
     * requested.
     */
    class PaintGraphic implements Printable {

        JPanel observer = null;
        JCChartComponent grafico = null;

        public PaintGraphic(JPanel obs, JCChartComponent graf) {
            observer = obs;
            grafico = graf;
        }

        /**
         * Returns PAGE_EXISTS for any index. The Book holds one page, so only that page is
         * requested. Printer coordinates are in 1/72 inch, so the image starts one inch from the
         * left edge and is drawn at its pixel size without scaling to the page.
         */
        public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {

            Image im = ((JCChart) grafico).snapshot();
            int width = im.getWidth(observer);
            int height = im.getHeight(observer);
            g.drawImage(im, 72, 85, width, height, observer);

            return Printable.PAGE_EXISTS;
        }
    }

    /**
     * Saving is delegated entirely to Misc.saveGraphic with the chart component.
     */
    void jButtonSave_actionPerformed(ActionEvent e) {
        Misc.saveGraphic(grafico.boxplot_chart);
    }

    /**
     * Only cab1, titX, horiz, fromX, toX and byX are used. The second header, Y-axis values, the
     * val flag and clases are ignored. The chart is rebuilt from vtrVariable first, and the header
     * and X-axis range are applied afterwards so the rebuilt chart carries them. For example,
     * fromX "0", toX "10" and byX "2" give an axis from 0 to 10 with a grid line every 2.
     */
    public void actualizar(String cab1, String cab2, String titX, String titY,
                           String fromX, String toX, String byX,
                           String fromY, String toY, String byY, boolean horiz, boolean val, int clases) {
        // Actualiza el gráfico con las opciones indicadas.
        this.grafico.cabecera = cab1;

        this.grafico.titX = titX;

        // The flag is copied before the rebuild so that grafico.jbInit can use the new
        // orientation.
        if (!horiz) {
            this.grafico.horiz = false;
        } else {
            this.grafico.horiz = true;
        }

        try {
            this.grafico.jbInit(this.vtrVariable, this.grafico.titX);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        ((JCChart)(this.grafico.boxplot_chart)).getHeader().setText(cab1);
        ((JCChart)(this.grafico.boxplot_chart)).getChartArea().getXAxis(0).setMin(Misc.get_doublefromString(
                fromX));
        ((JCChart)(this.grafico.boxplot_chart)).getChartArea().getXAxis(0).setMax(Misc.get_doublefromString(
                                                                           toX));
        ((JCChart)(this.grafico.boxplot_chart)).getChartArea().getXAxis(0).setGridSpacing(Misc.get_doublefromString(
                                                                           byX));
    }

    /**
     * Returns at once, so a header-only update leaves the chart unchanged. abs_rel below likewise
     * has no effect.
     */
    public void actualizar(String cab1, boolean horiz) {
        return;
    }

    public void abs_rel(boolean abs) {
        return;
    }
}
