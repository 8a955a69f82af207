/*
 * Builds a Swing panel with a chart of one mean per group, optionally with an interval bar for
 * each group, and buttons to save, print, edit titles and axis limits, and show help. Data arrive
 * either through the argument constructor, as precomputed rows of mean, lower and upper bound, or
 * through solve, which computes the group means from a technique input. Both paths end in jbInit,
 * which fills the shared chart and the title fields. Data view 0 holds the mean points and view k
 * holds the bar of the k-th group, all placed at x positions 1 to n and labelled with the group
 * names. The options handler copies the titles and Y limits into a dialog, and the long actualizar
 * writes edited values back to the same fields and the chart.
 */
package com.drarevio.stat.graphics;

import com.drarevio.math.ParseVector;
import com.drarevio.render.HR_PlainText;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.ui.FrameHelp;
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

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import jclass.chart.ChartText;
import jclass.chart.JCAxis;
import jclass.chart.JCAxisTitle;
import jclass.chart.JCChart;
import jclass.chart.JCChartComponent;
import jclass.chart.JCChartLabel;
import jclass.chart.JCValueLabel;
import jclass.chart.VectorDataSource;

public class means_Panel extends JPanel implements PanelGenericoGrafico, IGraphicOutputPanel {
  //Name of the technique
  private String strOutputTechniqueName = "";
  String tit_ayuda = "";
  String tex_ayuda = "";
    /**
     * Group count, Y variable name and interval-technique label; jbInit sets them from the row
     * count, the Y title and the chart type.
     */
    String ngrup="";
    String nvar="";
    String tecnica="";
    BorderLayout borderLayout1 = new BorderLayout();
  /**
   * The one chart every handler works on: jbInit configures it, and the save, print and options
   * handlers read from it.
   */
  JCChartComponent boxplot_chart = new JCChartComponent();
  JPanel panel_botones = new JPanel();
  JButton boton_Guardar = new JButton();
  JButton boton_Imprimir = new JButton();
  JButton boton_Opciones = new JButton();
  JButton boton_Ayuda = new JButton();

    /**
     * Current axis titles, kept so the options dialog can be prefilled; actualizar replaces them.
     */
    String titX;
    String titY;

    /**
     * Header lines: the first is fixed in the constructor, and the second is chosen by chart type
     * in jbInit or edited through actualizar.
     */
    String cabecera;
    String cabecera2;


    //Input of the technique, used to build the help text
  private TechniqueInput TInput = new TechniqueInput();

  //Default constructor
  public means_Panel() {
    // Each button only forwards to its handler below; the buttons are placed on panel_botones
    // later, in jbInit.
    boton_Guardar.setText("Guardar");
    boton_Guardar.addActionListener(new java.awt.event.ActionListener(){
        public void actionPerformed(ActionEvent e){
          jButton_Guardar_actionPerformed(e);
        }
      }
    );
    boton_Imprimir.setText("Imprimir");
    boton_Imprimir.addActionListener(new java.awt.event.ActionListener(){
        public void actionPerformed(ActionEvent e){
          jButton_Imprimir_actionPerformed(e);
        }
      }
    );
    boton_Opciones.setText("Opciones");
    boton_Opciones.addActionListener(new java.awt.event.ActionListener(){
        public void actionPerformed(ActionEvent e){
          jButton_Opciones_actionPerformed(e);
        }
      }
    );
    boton_Ayuda.setText("Ayuda");
    boton_Ayuda.addActionListener(new java.awt.event.ActionListener(){
        public void actionPerformed(ActionEvent e){
          jButton_Ayuda_actionPerformed(e);
        }
      }
    );
      // Set here, before any jbInit call, because jbInit copies it into the chart header.
      cabecera = "Gráfico de Medias";
      cabecera2 = "";
  }

    /**
     * datos has one row per group holding mean, lower bound and upper bound in that order, and
     * vals gives the group names in the same order. this() must run first so the buttons are wired
     * and cabecera is set before jbInit uses them. Exceptions from jbInit are only printed, which
     * can leave the panel partly built.
     */
    public means_Panel(double[][] datos, String[] vals, String tituloX, String tituloY, int tipo, double percent, JFrame f){
        this();
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try {
      jbInit(datos, vals, tituloX, tituloY, tipo, percent, f);
    }
    catch(Exception e) {
      e.printStackTrace();
    }
    }

  //Stores the technique input and draws the mean of the answer in each group; no output is built here.
  public TechniqueOutput solve(TechniqueInput tiInput) {
    TInput = tiInput;
    strOutputTechniqueName = tiInput.getTechniqueName();
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    // Both variables are looked up by these exact role names: the answer values are averaged, and
    // the explanatory values are the group labels.
    double[] dblAnswer = ParseVector.toArrayDouble(tiInput.getVariables().getSingleVariable("Variable Respuesta").getVariableValues());
    String strAnswer = tiInput.getVariables().getSingleVariable("Variable Respuesta").getVariableName();
    String[] strGroups = ParseVector.toArrayString(tiInput.getVariables().getSingleVariable("Variable Explicativa").getVariableValues());
    String strGroup = tiInput.getVariables().getSingleVariable("Variable Explicativa").getVariableName();
    // Type 0 draws the means alone, so each group's lower and upper bounds are its mean.
    String[] vals = com.drarevio.Misc.getValoresDistintos(strGroups);
    double[] medias = new double[vals.length];
    // Row i below pairs medias[i] with vals[i], so the means must come back in the same order as
    // the distinct values.
    com.drarevio.Misc.getMediasDistintas(strGroups, dblAnswer, vals, medias);
    double[][] datos = new double[vals.length][3];
    for (int i=0; i<vals.length; i++)
      datos[i][0] = datos[i][1] = datos[i][2] = medias[i];
    try {
      // Type 0 with percent 0 gives the plain subtitle; the group variable's name becomes the X
      // title and the answer's name the Y title.
      jbInit(datos, vals, strGroup, strAnswer, 0, 0, null);
    }
    catch(Exception e) {
      e.printStackTrace();
    }
      // No TechniqueOutput is built, so callers always get null.
      return null;
  }

  /**
   * Sets the subtitle from tipo, styles the chart, computes both axis ranges from the bounds in
   * datos, and attaches one data source for the means and one per group bar. datos and vals must
   * have the same length.
   */
  public void jbInit(double[][] datos, String[] vals, String tituloX, String tituloY, int tipo, double percent, JFrame f) throws Exception{
    setLayout(borderLayout1);
      JCChartLabel label = new JCChartLabel();
      titX = tituloX;
      titY = tituloY;
      nvar = tituloY;
      //Subtitle and technique label depending on the kind of interval
      switch (tipo){
          case 0: cabecera2 = "Medias";
                  tecnica = "ninguna técnica"; break;
          case 1:
          case 2: cabecera2 = "Medias con Intervalos Errores Estándar";
                  tecnica = "Intervalos E. E."; break;
          case 3:
          case 4: cabecera2 = "Medias con I.C. al "+percent+"%";
                  tecnica = "I.C."; break;
          case 5: cabecera2 = "Medias con I.C. LSD al "+percent+"%";
                  tecnica = "I.C. LSD"; break;
          case 6: cabecera2 = "Medias con I.C. HSD de Tukey al "+percent+"%";
                  tecnica = "I.C. HSD de Tukey"; break;
          case 7: cabecera2 = "Medias con I.C. Scheffé al "+percent+"%";
                  tecnica = "I.C. Scheffé"; break;
          case 8: cabecera2 = "Medias con I.C. Bonferroni al "+percent+"%";
                  tecnica = "I.C. Bonferroni"; break;
          // Any other type leaves cabecera2 as it was: empty on a new panel, or the previous
          // subtitle.
          default: break;
      }
      ngrup = "" + datos.length;
    boxplot_chart.setLeftMargin(5);
    boxplot_chart.setBottomMargin(5);
    boxplot_chart.setTopMargin(5);
    boxplot_chart.setRightMargin(5);
    boxplot_chart.setDataView1ChartType(0);
    boxplot_chart.setDataView2ChartType(0);
    boxplot_chart.setElevation(0);
    boxplot_chart.setDepth(0);
    boxplot_chart.setRotation(0);
    boxplot_chart.setBackground(Color.white);
    // View 0 draws the mean points; the views from 1 up draw each bar as a blue line of width 2.
    boxplot_chart.getDataView(0).getChartStyle(0).setLineStyle(new jclass.chart.JCLineStyle(0,Color.blue,0));
    boxplot_chart.getDataView(0).getChartStyle(0).setSymbolShape(2);
      boxplot_chart.getDataView(1).getChartStyle(0).setSymbolStyle(new jclass.chart.JCSymbolStyle(0,Color.black,0));
      boxplot_chart.getDataView(1).getChartStyle(0).setLineColor(Color.blue);
      boxplot_chart.getDataView(1).getChartStyle(0).setLineWidth(2);
      // View 1 already exists, so only views 2 to n are added. This gives one bar view per group,
      // which the setDataSource calls at i+1 below rely on; with a single group the loop does not
      // run.
      for (int i=2; i<=vals.length; i++){
      boxplot_chart.addDataView(i);
      boxplot_chart.getDataView(i).getChartStyle(0).setSymbolStyle(new jclass.chart.JCSymbolStyle(0,Color.black,0));
      boxplot_chart.getDataView(i).getChartStyle(0).setLineColor(Color.blue);
      boxplot_chart.getDataView(i).getChartStyle(0).setLineWidth(2);
    }
    boxplot_chart.setFont(new Font("Dialog",Font.BOLD,13));
    boxplot_chart.getHeader().setFont(new Font("Dialog",Font.BOLD,16));
    boxplot_chart.getHeader().setIsShowing(true);
    boxplot_chart.getHeader().getLabel().setText("[SIZE=40]"+cabecera+"[NEWLINE]"+cabecera2,true);
    boxplot_chart.getFooter().setIsShowing(true);
    boxplot_chart.getFooter().getLabel().setText("[COLOR=BLUE]"+tituloX,true);
    boxplot_chart.setLegendIsShowing(false);
    ((JCChart)boxplot_chart).setAllowUserChanges(true);
    // Row 0 holds the x positions 1 to n and row 1 holds the means, so group i sits at x = i+1,
    // the same place as its bar and its value label.
    double[][] means = new double[2][vals.length];
    for (int i=0; i< vals.length; i++){
      means[0][i] = i+1;
      means[1][i] = datos[i][0];
    }
    VectorDataSource vectdata = new VectorDataSource(means);
    double[][][] datas2 = new double[vals.length][2][6];
    VectorDataSource[] vectdata2 = new VectorDataSource[vals.length];
    for (int i=0; i< vals.length; i++){
      datas2[i] = getDatosBoxPlot(datos[i], i+1);
      vectdata2[i] = new VectorDataSource(datas2[i]);
    }
    boxplot_chart.getDataView(0).setAutoLabel(true);
    JCAxis ejeX = boxplot_chart.getChartArea().getXAxis(0);
    boxplot_chart.setX1AxisGridIsShowing(true);
    ejeX.getGridStyle().getLineStyle().setColor(Color.gray);
    ejeX.setMaxIsDefault(true);
        // The X axis spans 0 to n+1, leaving one unit of space on each side; three groups give an
        // axis from 0 to 4.
        double dMaximoX = vals.length+1;
        if (dMaximoX <=0){
      dMaximoX = 1;
        }
        double dMinimoX = 0;
        ejeX.setMin(dMinimoX);
        ejeX.setMax(dMaximoX);
        JCAxis ejeY = boxplot_chart.getChartArea().getYAxis(0);
      boxplot_chart.setY1AxisGridIsShowing(true);
      ejeY.getGridStyle().getLineStyle().setColor(Color.gray);
      ((JCChart)boxplot_chart).getDataView(0).getBarChartFormat().setClusterWidth(100);
    ejeY.setTitle(new JCAxisTitle("[COLOR=BLUE]"+tituloY+"[NEWLINE] [NEWLINE]", true));
    ((ChartText)ejeY.getTitle()).setRotation(1);
    ejeY.getTitle().setPlacement(2);
    // The Y range comes from the smallest lower bound and the largest upper bound. An empty vals
    // makes saca_min read element 0 of an empty array and throw, which ends jbInit.
    double[] aux = new double[vals.length];
    for (int i=0; i< vals.length; i++)
      aux[i] = datos[i][1];
    double auxmin = this.saca_min(aux);
    for (int i=0; i< vals.length; i++)
      aux[i] = datos[i][2];
    double auxmax = this.saca_max(aux);
    ejeY.setMaxIsDefault(true);
        // Each end is padded by a sixth of the range: a smallest lower bound of 2 and a largest
        // upper bound of 8 give an axis from 1 to 9.
        double dMinimoY = auxmin - (auxmax-auxmin)/6;
        double dMaximoY = auxmax + (auxmax-auxmin)/6;
        // The range is zero when all bounds are equal, as with one group under type 0. The maximum
        // is then raised by one so the axis has width: a mean of 5 gives an axis from 5 to 6.
        if (dMinimoY >= dMaximoY){
      dMaximoY+=1;
        }
        ejeY.setMin(dMinimoY);
        ejeY.setMax(dMaximoY);
    ejeX.setAnnotationMethod(1);
    // Replaces numeric ticks with the group names at the same x positions used for the means and
    // bars.
    for (int i=0; i< vals.length; i++){
      ejeX.addValueLabel(new JCValueLabel(i+1, vals[i]));
    }
    try{
      // Data sources are attached before the chart and buttons are added. An exception in this
      // block is discarded and the remaining steps are skipped.
      boxplot_chart.getDataView(0).setDataSource(vectdata);
    for (int i=0; i< vals.length; i++)
      boxplot_chart.getDataView(i+1).setDataSource(vectdata2[i]);
      panel_botones.setBackground(Color.white);
      panel_botones.add(boton_Guardar, null);
      panel_botones.add(boton_Imprimir, null);
      panel_botones.add(boton_Opciones, null);
      panel_botones.add(boton_Ayuda, null);
      add(boxplot_chart, BorderLayout.CENTER);
      add(panel_botones, BorderLayout.NORTH);
    }
    catch(Exception e){
    }
  }

  void jButton_Guardar_actionPerformed(ActionEvent e) {
    com.drarevio.Misc.saveGraphic(boxplot_chart);
  }

  /**
   * Prints a bitmap snapshot of the chart, taken at print time, so any edits made through the
   * options dialog appear in the output.
   */
  class PaintGraphic implements Printable
  {
    JPanel observer = null;
    JCChartComponent grafico = null;
    public PaintGraphic(JPanel obs, JCChartComponent graf){
      observer = obs;
      grafico = graf;
    }
  
    public int print(Graphics g, PageFormat pf, int pageIndex)        throws PrinterException
		{
        Image im = ((JCChart)grafico).snapshot();
        int width = im.getWidth(observer);
        int height = im.getHeight(observer);
        // Print coordinates are in points of 1/72 inch, so the snapshot is drawn one inch from the
        // left and a little over an inch from the top, one point per pixel and unscaled.
        g.drawImage(im, 72, 85, width, height, observer);
				// PAGE_EXISTS is returned for any index; the one-page Book in the print handler
				// keeps the job to a single page.
				return Printable.PAGE_EXISTS;
		}
  }

  void jButton_Imprimir_actionPerformed(ActionEvent e) {
    PrinterJob job2 = PrinterJob.getPrinterJob();
    Book bk = new Book();
    // The Book holds a single page in the printer's default format.
    bk.append(new PaintGraphic(this,boxplot_chart),job2.defaultPage());
		job2.setPageable(bk);
    if (job2.printDialog()) {
      try
      {
      job2.print();
      }
			catch(Exception e1)
			{
			// Print failures are shown to the user in a dialog rather than thrown.
			JOptionPane.showMessageDialog(this, "No se pudo imprimir el gráfico: " + e1.getMessage(), "Imprimir", JOptionPane.ERROR_MESSAGE);
			}
    }
  }

  void jButton_Opciones_actionPerformed(ActionEvent e) {
    // The panel is passed to the modal dialog and its fields are prefilled from the current state
    // before show is called.
    DialogGraficoOpciones dialog = new DialogGraficoOpciones(this, null, true);
    dialog.setSize(573,340);
    dialog.setLocation(75,75);
    dialog.setTitle("Opciones Gráficas");
    dialog.setResizable(false);
    dialog.jTextFieldCabecera.setText(cabecera);
    dialog.jTextFieldCabecera2.setText(cabecera2);
    dialog.jTextTitX.setText(titX);
    dialog.jTextTitY.setText(titY);
    // The dialog's fields 4 to 6 carry the Y-axis minimum, maximum and spacing; actualizar
    // receives them back in its fromX, toX and byX parameters.
    dialog.jTextField4.setText(com.drarevio.Misc.getStringFrom_double(boxplot_chart.getChartArea().getYAxis(0).getMin()));
    dialog.jTextField5.setText(com.drarevio.Misc.getStringFrom_double(boxplot_chart.getChartArea().getYAxis(0).getMax()));
    dialog.jTextField6.setText(com.drarevio.Misc.getStringFrom_double(boxplot_chart.getChartArea().getYAxis(0).getNumSpacing()));
    dialog.jLabel5.setText("Eje Y:");
    // Hides the controls this chart does not use, which are the second-axis fields, the option
    // pairs and the class count.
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
    // The class count is given a value of 4 even though its field is hidden.
    dialog.jTextClases.setText("4");
    dialog.show();
  }

  void jButton_Ayuda_actionPerformed(ActionEvent e) {
    FrameHelp f_ayuda = new FrameHelp();
    HR_PlainText hrRender = new HR_PlainText();
    // The help text is rendered from the technique path of the stored input with an empty output.
    // A panel built only through the argument constructor still has its default TechniqueInput
    // here.
    String interpr = hrRender.renderContent(this.TInput.getTechniquePath(), new TechniqueOutput());
    f_ayuda.setSize(450,250);
    Dimension frameSize = f_ayuda.getSize();
    // Centers the help frame on the screen size held by RunApp.
    f_ayuda.setLocation((RunApp.screenSize.width-frameSize.width)/2,(RunApp.screenSize.height-frameSize.height)/2);
    f_ayuda.setHelpText(interpr);
    f_ayuda.setTitle("Ayuda");
    f_ayuda.setResizable(true);
    f_ayuda.show();
  }

  //Points of the interval bar of group i: lower whisker, vertical line, upper whisker
  public double[][] getDatosBoxPlot(double[] dat, int i){
    double sup = ((double)1)/8;
    double[][] arr = new double[2][6];
    arr[0][0] = i-sup;
    arr[1][0] = dat[1];
    arr[0][1] = i+sup;
    arr[1][1] = dat[1];
    arr[0][2] = i;
    arr[1][2] = dat[1];
    arr[0][3] = i;
    arr[1][3] = dat[2];
    arr[0][4] = i-sup;
    arr[1][4] = dat[2];
    arr[0][5] = i+sup;
    arr[1][5] = dat[2];
    return arr;
  }

    /**
     * Linear scan seeded with element 0, so the array must not be empty.
     */
    public double saca_max(double[] vector){
    int longitud = vector.length;
    double maxaux=vector[0];

    for(int i=1;i<longitud;i++){
      if (vector[i]>maxaux){
        maxaux=vector[i];
      }
    }
    return maxaux;
  }

  /**
   * Same scan as saca_max, keeping the smallest value; an empty array fails on element 0.
   */
  public double saca_min(double[] vector){
    int longitud = vector.length;
    double minaux=vector[0];

    for(int i=1;i<longitud;i++){
      if (vector[i]<minaux){
        minaux=vector[i];
      }
    }
    return minaux;
  }

  /**
   * Does nothing for this chart.
   */
  public void abs_rel(boolean abs){
      return;
  }

  /**
   * Does nothing; only the long overload below changes the chart.
   */
  public void actualizar(String cab1, boolean horiz){
      return;
  }

  /**
   * Rebuilds the header, footer and Y title in the same format jbInit uses, then applies the
   * parsed fromX, toX and byX values to the Y axis. The fromY, toY, byY, horiz, val and clases
   * arguments are ignored.
   */
  public void actualizar(String cab1, String cab2, String tX, String tY, String fromX, String toX, String byX, String fromY, String toY, String byY, boolean horiz, boolean val, int clases){
      cabecera = cab1;
      cabecera2 = cab2;
      titX = tX;
      titY = tY;
      boxplot_chart.getChartArea().getYAxis(0).setTitle(new JCAxisTitle("[COLOR=BLUE]"+titY+"[NEWLINE] [NEWLINE]", true));
      ((ChartText)boxplot_chart.getChartArea().getYAxis(0).getTitle()).setRotation(1);
      boxplot_chart.getChartArea().getYAxis(0).getTitle().setPlacement(2);
      boxplot_chart.getHeader().getLabel().setText("[SIZE=40]"+cab1+"[NEWLINE]"+cab2,true);
      boxplot_chart.getFooter().getLabel().setText("[COLOR=BLUE]"+titX,true);
      boxplot_chart.getChartArea().getYAxis(0).setMin(com.drarevio.Misc.get_doublefromString(fromX));
      boxplot_chart.getChartArea().getYAxis(0).setMax(com.drarevio.Misc.get_doublefromString(toX));
      boxplot_chart.getChartArea().getYAxis(0).setNumSpacing(com.drarevio.Misc.get_doublefromString(byX));
  }

}
