/*
 * Shows a fitted-model scatter chart, built by an inner panel, under a button bar for saving,
 * printing, chart options and help. The panel is filled either directly from X and Y arrays
 * through the array constructor, or later through solve, which pulls the "Variable X" and
 * "Variable Y" variables out of a technique input. The options dialog is pre-filled from the
 * chart's current titles and axis settings. actualizar takes the same kinds of values and pushes
 * them into the chart's header, footer and axes. Printing draws a snapshot of the chart on one
 * page, and help renders text from the stored technique input's path.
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

/**
 * The no-arg constructor only wires the button handlers. Nothing is laid out or added until jbInit
 * runs, so a panel built with it stays empty until solve or jbInit is called.
 */
public class GraphicFittedModelPlot
  extends JPanel
  implements PanelGenericoGrafico, IGraphicOutputPanel {
  private String strOutputTechniqueName = "";
  String tit_ayuda = "";
  String tex_ayuda = "";
  BorderLayout borderLayout1 = new BorderLayout();
  /**
   * Holds the chart component and its header and axis title strings. Every handler below reaches
   * the chart through its scatterplot_chart field, cast to JCChart.
   */
  InnerPanelFittedModelPlot grafico = new InnerPanelFittedModelPlot();
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel jPanel2 = new JPanel();
  FlowLayout flowLayout1 = new FlowLayout();
  JButton jButtonOpciones = new JButton();
  JButton jButtonAyuda = new JButton();
  JButton jButtonSave = new JButton();
  JButton jButtonImprimir = new JButton();
  String fichero = "";

  /**
   * solve replaces this. The help handler reads the technique path from it, so before solve it
   * reads from this default instance.
   */
  private TechniqueInput TInput = new TechniqueInput();

  public GraphicFittedModelPlot () {
    this.jButtonImprimir.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        jButtonImprimir_actionPerformed(e);
      }
    }
    );
    this.jButtonOpciones.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        jButtonOpciones_actionPerformed(e);
      }
    }
    );
    this.jButtonSave.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        jButtonSave_actionPerformed(e);
      }
    }
    );
    this.jButtonAyuda.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        jButtonAyuda_actionPerformed(e);
      }
    }
    );
  }

  /**
   *
   * @param valuesX double[]
   * @param valuesY double[]
   * @param nameX String
   * @param nameY String
   * @param tipo int
   * @param frame JFrame
   */
  public GraphicFittedModelPlot (double[] valuesX, double[]valuesY, String nameX,
                                      String nameY, int tipo, JFrame frame) {
    // Attaches the button listeners first, so the buttons added later by jbInit already respond.
    this();
    try {
      // Failures are printed and swallowed, so the outer layout below still runs even when chart
      // setup throws.
      grafico.jbInit(valuesX, valuesY, nameX, nameY, tipo);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    try {
      jbInit(valuesX, valuesY, nameX, nameY, tipo, frame);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Looks the variables up by the exact names "Variable X" and "Variable Y", converts their values
   * to double arrays and lays out the panel with tipo 0. It always returns null; the result is the
   * panel itself.
   */
  public TechniqueOutput solve (TechniqueInput tiInput) {
    // Kept so the help button can render text for this technique later.
    TInput = tiInput;
    this.strOutputTechniqueName = tiInput.getTechniqueName();
    double[] staValuesX = ParseVector.toArrayDouble( tiInput.getVariables().getSingleVariable("Variable X").getVariableValues() );
    String strVarNameX = tiInput.getVariables().getSingleVariable("Variable X").getVariableName();
    double[] staValuesY = ParseVector.toArrayDouble( tiInput.getVariables().getSingleVariable("Variable Y").getVariableValues() );
    String strVarNameY = tiInput.getVariables().getSingleVariable("Variable Y").getVariableName();
    try {
      jbInit(
          staValuesX, staValuesY,
          strVarNameX, strVarNameY,
          0, new JFrame()
          );
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    return null;
  }


  /**
   *
   * @param frame JFrame
   * @throws Exception
   */
  public void jbInit(double[] valuesX, double[]valuesY, String nameX,
                     String nameY, int tipo, JFrame frame) throws Exception {
    // Sets the layouts before components are added, so the CENTER and NORTH constraints below take
    // effect.
    this.setLayout(borderLayout1);
    grafico.setLayout(borderLayout2);
    try {
      grafico.jbInit(valuesX, valuesY, nameX, nameY, tipo);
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
    // The chart fills the center and the button bar sits above it.
    this.add(grafico, BorderLayout.CENTER);
    this.add(jPanel2, BorderLayout.NORTH);
    // FlowLayout places buttons in the order they are added: Guardar, Imprimir, Opciones, Ayuda.
    jPanel2.add(jButtonSave, null);
    jPanel2.add(jButtonImprimir, null);
    jPanel2.add(jButtonOpciones, null);
    jPanel2.add(jButtonAyuda, null);
  }

  /**
   * Renders the technique's help text as plain text, passing an empty TechniqueOutput, and shows
   * it in a resizable frame.
   */
  void jButtonAyuda_actionPerformed(ActionEvent e) {
    FrameHelp f_ayuda = new FrameHelp();
    HR_PlainText hrRender = new HR_PlainText();
    String interpr = hrRender.renderContent(this.TInput.getTechniquePath(),
        new TechniqueOutput());
    f_ayuda.setSize(450, 250);
    Dimension frameSize = f_ayuda.getSize();
    // Centres the 450x250 frame on the screen. For example, a 1024x768 screen gives the position
    // ((1024-450)/2, (768-250)/2) = (287, 259).
    f_ayuda.setLocation( (RunApp.screenSize.width - frameSize.width) / 2,
                        (RunApp.screenSize.height - frameSize.height) / 2);
    f_ayuda.setHelpText(interpr);
    f_ayuda.setTitle("Ayuda");
    f_ayuda.setResizable(true);
    f_ayuda.show();
  }

  void jButtonOpciones_actionPerformed(ActionEvent e) {
    DialogGraficoOpciones dialog = new DialogGraficoOpciones(this, null, true);
    dialog.setSize(573, 340);

    dialog.setLocation(75, 75);
    dialog.setTitle("Opciones Gráficas");
    dialog.setResizable(false);
    // Pre-fills the dialog from the current header and axis titles so it opens showing what the
    // chart displays now.
    dialog.jTextFieldCabecera.setText(grafico.cabecera);
    dialog.jTextFieldCabecera2.setVisible(false);
    dialog.jLabel1.setVisible(false);
    dialog.jTextTitX.setText(grafico.tituloX);
    dialog.jTextTitY.setText(grafico.tituloY);
    // Text fields 4 to 6 receive the X axis minimum, maximum and grid spacing. Fields 7 to 9
    // receive the same for the Y axis, all read live from the chart's first axes.
    dialog.jTextField4.setText(Misc.getStringFrom_double( ( (JCChart)
        grafico.scatterplot_chart).getChartArea().getXAxis(0).getMin()));
    dialog.jTextField5.setText(Misc.getStringFrom_double( ( (JCChart)
        grafico.scatterplot_chart).getChartArea().getXAxis(0).getMax()));
    dialog.jTextField6.setText(Misc.getStringFrom_double( ( (JCChart)
        grafico.scatterplot_chart).getChartArea().getXAxis(0).getGridSpacing()));
    dialog.jTextField7.setText(Misc.getStringFrom_double( ( (JCChart)
        grafico.scatterplot_chart).getChartArea().getYAxis(0).getMin()));
    dialog.jTextField8.setText(Misc.getStringFrom_double( ( (JCChart)
        grafico.scatterplot_chart).getChartArea().getYAxis(0).getMax()));
    dialog.jTextField9.setText(Misc.getStringFrom_double( ( (JCChart)
        grafico.scatterplot_chart).getChartArea().getYAxis(0).getGridSpacing()));
    // Hides the second header and the radio-button and class-count controls, since this plot type
    // uses none of them. The class field is still given the value "4" while hidden.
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

  void jButtonImprimir_actionPerformed(ActionEvent e) {
    // Builds a one-page Book with the default page format. It prints only if the user confirms the
    // print dialog, and any print failure is shown in an error box instead of being thrown.
    PrinterJob job2 = PrinterJob.getPrinterJob();
    Book bk = new Book();
    bk.append(new PaintGraphic(this, grafico.scatterplot_chart),
              job2.defaultPage());

    job2.setPageable(bk);
    if (job2.printDialog()) {
      try {
        job2.print();
      }
      catch (Exception e1) {
        JOptionPane.showMessageDialog(this, e1.toString(), "Imprimir",
                                      JOptionPane.ERROR_MESSAGE);
      }
    }
  }

  /**
   * Printable that draws a snapshot of the chart. print returns PAGE_EXISTS for any index, but the
   * Book holds a single page, so only page 0 is requested.
   */
  class PaintGraphic
      implements Printable {
    JPanel observer = null;
    JCChartComponent grafico = null;

    public PaintGraphic(JPanel obs, JCChartComponent graf) {
      this.observer = obs;
      this.grafico = graf;
    }

    public int print(Graphics g, PageFormat pf, int pageIndex) throws
        PrinterException {
      Image im = ( (JCChart) this.grafico).snapshot();
      int width = im.getWidth(this.observer);
      int height = im.getHeight(this.observer);
      // Draws the snapshot at its own pixel size without scaling to the page. The origin is 72 by
      // 85 units in, and Java printing units are 1/72 inch, so 72 is one inch from the left.
      g.drawImage(im, 72, 85, width, height, this.observer);
      return Printable.PAGE_EXISTS;
    }
  }

  /**
   * Saving is fully delegated to Misc.saveGraphic with the chart component.
   */
  void jButtonSave_actionPerformed(ActionEvent e) {
    // Guado la imagen del jcchart
    Misc.saveGraphic(grafico.scatterplot_chart);
  }

  /**
   * Stores the header and axis titles on the inner panel so the next options dialog shows them,
   * then applies all values to the chart. Axis strings are parsed by Misc.get_doublefromString.
   * The horiz, val and clases arguments are not used here.
   */
  public void actualizar(String cab1, String cab2, String titX, String titY,
                         String fromX, String toX, String byX,
                         String fromY, String toY, String byY,
                         boolean horiz, boolean val, int clases) {
    grafico.cabecera = cab1;
    grafico.tituloX = titX;
    // The Y title is blue, rotated and placed with two trailing blank lines. The X title goes in
    // the footer, and the header shows cab1 at size 40 with cab2 on a second line.
    grafico.tituloY = titY;
    ( (JCChart) grafico.scatterplot_chart).getChartArea().getYAxis(0).
        setTitle(new JCAxisTitle("[COLOR=BLUE]" + titY + "[NEWLINE] [NEWLINE]",
                                 true));
    ( (ChartText) ( (JCChart) grafico.scatterplot_chart).getChartArea().
     getYAxis(0).getTitle()).setRotation(1);
    ( (JCChart) grafico.scatterplot_chart).getChartArea().getYAxis(0).getTitle().
        setPlacement(2);
    ( (JCChart) grafico.scatterplot_chart).getHeader().setText(cab1);
    ( (JCChart) grafico.scatterplot_chart).getFooter().getLabel().setText("[COLOR=BLUE]" +
        titX, true);
    ( (JCChart) grafico.scatterplot_chart).getHeader().getLabel().setText(
        "[SIZE=40]" + cab1 + "[NEWLINE]" + cab2, true);
    ( (JCChart) grafico.scatterplot_chart).getChartArea().getXAxis(0).setMin(
        Misc.get_doublefromString(fromX));
    ( (JCChart) grafico.scatterplot_chart).getChartArea().getXAxis(0).setMax(
        Misc.get_doublefromString(toX));
    ( (JCChart) grafico.scatterplot_chart).getChartArea().getXAxis(0).
        setGridSpacing(Misc.get_doublefromString(byX));
    ( (JCChart) grafico.scatterplot_chart).getChartArea().getYAxis(0).setMin(
        Misc.get_doublefromString(fromY));
    ( (JCChart) grafico.scatterplot_chart).getChartArea().getYAxis(0).setMax(
        Misc.get_doublefromString(toY));
    ( (JCChart) grafico.scatterplot_chart).getChartArea().getYAxis(0).
        setGridSpacing(Misc.get_doublefromString(byY));
  }

  public void abs_rel(boolean abs) {
  }

  /**
   *
   * @param cab1 String
   * @param horiz boolean
   */
  public void actualizar(String cab1, boolean horiz) {
  }

}
