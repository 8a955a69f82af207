/*
 * Shows a scatter chart of a fitted model for two numeric arrays, built by
 * InnerPanelFittedModelPlot2, under a row of save, print, options and help buttons. Data comes in
 * through the six-argument constructor or through solve, which reads the "Variable X" and
 * "Variable Y" columns of a TechniqueInput. Both routes end in jbInit, which passes the arrays to
 * the inner panel and lays it out. The options handler fills a dialog from the chart's current
 * titles and axis ranges. The thirteen-argument actualizar writes such values back onto the chart,
 * and the print and save handlers both act on the inner panel's chart component.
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
import jclass.chart.JCAxisTitle;
import jclass.chart.JCChart;
import jclass.chart.JCChartComponent;

public class GraphicFittedModelPlot2 extends JPanel implements PanelGenericoGrafico, IGraphicOutputPanel {

    private String strOutputTechniqueName = "";
    String tit_ayuda = "";
    String tex_ayuda = "";

    BorderLayout borderLayout1 = new BorderLayout();
    /**
     * Inner panel that owns the chart; every button handler and actualizar reach the chart through
     * its scatterplot_chart field, and the options dialog reads its cabecera, tituloX and tituloY.
     */
    InnerPanelFittedModelPlot2 grafico = new InnerPanelFittedModelPlot2();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel2 = new JPanel();
    FlowLayout flowLayout1 = new FlowLayout();
    JButton jButtonOpciones = new JButton();
    JButton jButtonAyuda = new JButton();
    JButton jButtonSave = new JButton();
    JButton jButtonImprimir = new JButton();
    String fichero = "";
    /**
     * Starts as an empty TechniqueInput and is replaced in solve; the help button reads its
     * technique path, so help shown before solve uses this default input.
     */
    private TechniqueInput TInput = new TechniqueInput();

    /**
     * Only wires the four button listeners; no layout or chart is built here, so a panel made with
     * this constructor stays empty until jbInit runs, directly or through solve.
     */
    public GraphicFittedModelPlot2() {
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

    /**
     * Each step prints and swallows its own exception, so the constructor always returns a panel
     * even if the chart could not be built; jbInit calls grafico.jbInit again with the same
     * arguments.
     */
    public GraphicFittedModelPlot2(double[] d1, double[] d2, String s1, String s2, int tipo, JFrame f) {
        this();
        try {
            grafico.jbInit(d1, d2, s1, s2, tipo);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            jbInit(d1, d2, s1, s2, tipo, f);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Looks up both variables by their fixed names, turns their values into double arrays and
     * builds the panel with tipo 0 and a new frame; it always returns null, so the result lives in
     * this panel, not in a TechniqueOutput.
     */
    @Override
    public TechniqueOutput solve(TechniqueInput tiInput) {
        TInput = tiInput;
        strOutputTechniqueName = tiInput.getTechniqueName();

        double[] staValuesX = ParseVector.toArrayDouble(tiInput.getVariables().getSingleVariable("Variable X").getVariableValues());
        String strVarNameX = tiInput.getVariables().getSingleVariable("Variable X").getVariableName();

        double[] staValuesY = ParseVector.toArrayDouble(tiInput.getVariables().getSingleVariable("Variable Y").getVariableValues());
        String strVarNameY = tiInput.getVariables().getSingleVariable("Variable Y").getVariableName();

        try {
            jbInit(staValuesX, staValuesY, strVarNameX, strVarNameY, 0, new JFrame());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * The chart goes in the center and the button row on the north; FlowLayout puts the buttons in
     * the order they are added, Guardar, Imprimir, Opciones, Ayuda, from left to right.
     */
    public void jbInit(double[] d1, double[] d2, String s1, String s2, int tipo, JFrame f) throws Exception {
        this.setLayout(borderLayout1);
        grafico.setLayout(borderLayout2);
        try {
            grafico.jbInit(d1, d2, s1, s2, tipo);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        jPanel2.setLayout(flowLayout1);
        jPanel2.setBackground(Color.white);
        jButtonOpciones.setText("jButton1");
        jButtonOpciones.setText("Opciones");
        jButtonImprimir.setText("jButton1");
        jButtonImprimir.setText("Imprimir");
        jButtonAyuda.setText("jButton2");
        jButtonAyuda.setText("Ayuda");
        jButtonSave.setText("jButton3");
        jButtonSave.setText("Guardar");
        this.add(grafico, BorderLayout.CENTER);
        this.add(jPanel2, BorderLayout.NORTH);
        jPanel2.add(jButtonSave, null);
        jPanel2.add(jButtonImprimir, null);
        jPanel2.add(jButtonOpciones, null);
        jPanel2.add(jButtonAyuda, null);
    }

    /**
     * Renders help text for the current technique path with an empty TechniqueOutput and centers a
     * 450 by 250 frame on RunApp.screenSize; on a 1280 by 800 screen it lands at (415, 275).
     */
    void jButtonAyuda_actionPerformed(ActionEvent e) {
        FrameHelp f_ayuda = new FrameHelp();
        HR_PlainText hrRender = new HR_PlainText();
        java.lang.String interpr = hrRender.renderContent(TInput.getTechniquePath(), new TechniqueOutput());
        f_ayuda.setSize(450, 250);
        Dimension frameSize = f_ayuda.getSize();
        f_ayuda.setLocation((RunApp.screenSize.width - frameSize.width) / 2, (RunApp.screenSize.height - frameSize.height) / 2);
        f_ayuda.setHelpText(interpr);
        f_ayuda.setTitle("Ayuda");
        f_ayuda.setResizable(true);
        f_ayuda.show();
    }

    /**
     * Fills the options dialog with the header, both axis titles, and the min, max and grid
     * spacing of X axis 0 and Y axis 0. It hides the second header field, the radio buttons, three
     * labels and the class-count field, which is still set to "4".
     */
    void jButtonOpciones_actionPerformed(ActionEvent e) {
        DialogGraficoOpciones dialog = new DialogGraficoOpciones(this, null, true);
        dialog.setSize(573, 340);
        dialog.setLocation(75, 75);
        dialog.setTitle("Opciones Gráficas");
        dialog.setResizable(false);
        // Values go through Misc.getStringFrom_double so the dialog shows the axis limits as text
        // fields.
        dialog.jTextFieldCabecera.setText(grafico.cabecera);
        dialog.jTextFieldCabecera2.setVisible(false);
        dialog.jLabel1.setVisible(false);
        dialog.jTextTitX.setText(grafico.tituloX);
        dialog.jTextTitY.setText(grafico.tituloY);
        dialog.jTextField4.setText(Misc.getStringFrom_double(((JCChart) grafico.scatterplot_chart).getChartArea().getXAxis(0).getMin()));
        dialog.jTextField5.setText(Misc.getStringFrom_double(((JCChart) grafico.scatterplot_chart).getChartArea().getXAxis(0).getMax()));
        dialog.jTextField6.setText(Misc.getStringFrom_double(((JCChart) grafico.scatterplot_chart).getChartArea().getXAxis(0).getGridSpacing()));
        dialog.jTextField7.setText(Misc.getStringFrom_double(((JCChart) grafico.scatterplot_chart).getChartArea().getYAxis(0).getMin()));
        dialog.jTextField8.setText(Misc.getStringFrom_double(((JCChart) grafico.scatterplot_chart).getChartArea().getYAxis(0).getMax()));
        dialog.jTextField9.setText(Misc.getStringFrom_double(((JCChart) grafico.scatterplot_chart).getChartArea().getYAxis(0).getGridSpacing()));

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

    /**
     * Builds a one-page Book whose only page draws the chart snapshot on the default page format.
     * It prints only if the user confirms the print dialog. A failure is logged and shown in an
     * error box, and String.valueOf turns a null message into the text "null".
     */
    void jButtonImprimir_actionPerformed(ActionEvent e) {
        PrinterJob job2 = PrinterJob.getPrinterJob();
        Book bk = new Book();
        bk.append(new PaintGraphic(this, grafico.scatterplot_chart), job2.defaultPage());
        job2.setPageable(bk);
        if (job2.printDialog()) {
            try {
                job2.print();
            } catch (Exception e2) {
                e2.printStackTrace();
                JOptionPane.showMessageDialog(this, String.valueOf(e2.getMessage()), "Imprimir", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Saving is passed on whole to Misc.saveGraphic with the chart component.
     */
    void jButtonSave_actionPerformed(ActionEvent e) {
        Misc.saveGraphic(grafico.scatterplot_chart);
    }

    /**
     * Applies edited options to the chart: titles get color markup, the Y title gets two trailing
     * blank lines, rotation 1 and placement 2, and axis strings are parsed with
     * Misc.get_doublefromString. The header is set to cab1, then its label is replaced with sized
     * markup holding cab1 and cab2 on two lines. The horiz, val and clases arguments are not read.
     */
    public void actualizar(String cab1, String cab2, String titX, String titY, String fromX, String toX, String byX, String fromY, String toY, String byY, boolean horiz, boolean val, int clases) {
        grafico.cabecera = cab1;
        grafico.tituloX = titX;
        grafico.tituloY = titY;
        ((JCChart) grafico.scatterplot_chart).getChartArea().getYAxis(0).setTitle(new JCAxisTitle(String.valueOf((new StringBuffer("[COLOR=BLUE]").append(titY)).append("[NEWLINE] [NEWLINE]")), true));
        ((ChartText) ((JCChart) grafico.scatterplot_chart).getChartArea().getYAxis(0).getTitle()).setRotation(1);
        ((JCChart) grafico.scatterplot_chart).getChartArea().getYAxis(0).getTitle().setPlacement(2);
        ((JCChart) grafico.scatterplot_chart).getHeader().setText(cab1);
        ((JCChart) grafico.scatterplot_chart).getFooter().getLabel().setText("[COLOR=BLUE]".concat(String.valueOf(titX)), true);
        ((JCChart) grafico.scatterplot_chart).getHeader().getLabel().setText(String.valueOf((new StringBuffer("[SIZE=40]").append(cab1).append("[NEWLINE]").append(cab2))), true);
        ((JCChart) grafico.scatterplot_chart).getChartArea().getXAxis(0).setMin(Misc.get_doublefromString(fromX));
        ((JCChart) grafico.scatterplot_chart).getChartArea().getXAxis(0).setMax(Misc.get_doublefromString(toX));
        ((JCChart) grafico.scatterplot_chart).getChartArea().getXAxis(0).setGridSpacing(Misc.get_doublefromString(byX));
        ((JCChart) grafico.scatterplot_chart).getChartArea().getYAxis(0).setMin(Misc.get_doublefromString(fromY));
        ((JCChart) grafico.scatterplot_chart).getChartArea().getYAxis(0).setMax(Misc.get_doublefromString(toY));
        ((JCChart) grafico.scatterplot_chart).getChartArea().getYAxis(0).setGridSpacing(Misc.get_doublefromString(byY));
    }

    /**
     * Empty body, so a call through this overload leaves the chart unchanged.
     */
    @Override
    public void actualizar(String cab1, boolean horiz) {
    }

    /**
     * Empty body; this chart has no absolute or relative view to switch.
     */
    public void abs_rel(boolean abs) {
    }

    /**
     * Printable that draws a snapshot image of the chart at its own pixel size, 72 by 85 units
     * from the page origin. It ignores pageIndex and always answers PAGE_EXISTS, which relies on
     * the one-page Book limiting the pages requested.
     */
    class PaintGraphic implements Printable {

        /**
         * Used as the ImageObserver when reading the snapshot's size and drawing it.
         */
        JPanel observer = null;
        JCChartComponent grafico = null;

        public PaintGraphic(JPanel obs, JCChartComponent graf) {
            observer = obs;
            grafico = graf;
        }

        public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {
            Image im = ((JCChart) grafico).snapshot();
            int width = im.getWidth(observer);
            int height = im.getHeight(observer);
            g.drawImage(im, 72, 85, width, height, observer);

            return Printable.PAGE_EXISTS;
        }
    }
}
