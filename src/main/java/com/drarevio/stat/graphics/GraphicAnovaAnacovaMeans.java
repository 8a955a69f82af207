/*
 * Draws a chart of the mean of a quantitative response at each distinct level of a qualitative
 * factor, with a covariate, and a vertical interval bar around each mean. solve reads the three
 * variables from the technique input, checks that the response and the covariate convert to
 * numbers, and calls jbInit. jbInit asks TechniqueAnovaAnacovaAverageIC for one row of mean, lower
 * bound and upper bound per level. It then builds one data view for the line of means and one data
 * view per level for that level's bar, and derives the axis ranges and labels. actualizar takes
 * the settings the options dialog shows and rebuilds the chart from the vectors stored by solve.
 * The save and print buttons act on whichever chart component jbInit created last.
 */
package com.drarevio.stat.graphics;

import com.drarevio.Misc;
import com.drarevio.math.ParseVector;
import com.drarevio.render.HR_PlainText;
import com.drarevio.stat.CommonUtilities;
import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueAnovaAnacovaAverageIC;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableInfo;
import com.drarevio.stat.VariableSets;
import com.drarevio.ui.FrameHelp;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.RunApp;
import com.drarevio.ui.dialogs.DialogGraphicAnovaTwoFactorAverageIC;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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

import jclass.chart.ChartRegion;
import jclass.chart.ChartText;
import jclass.chart.JCAxis;
import jclass.chart.JCAxisTitle;
import jclass.chart.JCChart;
import jclass.chart.JCChartComponent;
import jclass.chart.JCChartLabel;
import jclass.chart.JCLineStyle;
import jclass.chart.JCSymbolStyle;
import jclass.chart.JCValueLabel;
import jclass.chart.VectorDataSource;

public class GraphicAnovaAnacovaMeans extends JPanel implements PanelGenericoGrafico4, IGraphicOutputPanel {

  //Constantes asociadas a las opciones gráficas
  private final int NONE = 0;
  /**
   * Option codes, sent to the technique as "Option Selected" and turned into the subtitle by
   * setHeadOptionSelected; NONE (0) means bare means.
   */
  private final int EE = 1;
  private final int IC = 2;
  private final int IC_LSD = 3;
  private final int IC_TUKEY = 4;
  private final int IC_SCHEFFE = 5;
  private final int IC_BONFERRONI = 6;

  /**
   * Raw input vectors are kept after solve so that actualizar can call jbInit again with the same
   * data.
   */
  private Vector vtrAnswerVariable = null;
  /**
   * Numeric copies are used only in solve, to reject a response or covariate that does not convert
   * to numbers.
   */
  private Vector vtrDblAnswerVariable = null;
  private Vector vtrExplicativeVariable = null;
  private Vector vtrCovariable = null;
  private Vector vtrDblCovariable = null;
  private String strNameAnswerVariable = "";
  private String strNameExplicativeVariable = "";
  private String strNameCovariable = "";
  /**
   * Together with percent, this holds the option last drawn; jbInit compares the requested option
   * and level against these two to detect a change.
   */
  private int intOptionSelected = NONE;
  private double percent = 95.0;
  /**
   * Set by jbInit when the option or confidence level differs from the stored one; actualizar
   * reads it to choose between the user's Y bounds and the recomputed ones.
   */
  private boolean boolChangeOption = false;
  private String strOutputTechniqueName = "";

  BorderLayout borderLayout1 = new BorderLayout();
  /**
   * Replaced by a new component on every jbInit call, so save, print and options always read the
   * latest chart.
   */
  JCChartComponent boxplot_chart = null;
  JPanel panel_botones = new JPanel();
  JButton boton_Guardar = new JButton();
  JButton boton_Imprimir = new JButton();
  JButton boton_Opciones = new JButton();
  JButton boton_Ayuda = new JButton();

  /**
   * Current axis titles and header lines, kept so the options dialog can be prefilled with them.
   */
  String titX;
  String titY;
  String cabecera;
  String cabecera2;

  //Referencia a los parámetros de entrada de la técnica
  private TechniqueInput TInput = new TechniqueInput();

  /**
   * Constructora de la Clase
   */
  public GraphicAnovaAnacovaMeans() {
    // The constructor only wires the four buttons; jbInit places them in panel_botones and adds
    // that panel to this one.
    boton_Guardar.setText("Guardar");
    boton_Guardar.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButton_Guardar_actionPerformed(e);
      }
    });
    boton_Imprimir.setText("Imprimir");
    boton_Imprimir.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButton_Imprimir_actionPerformed(e);
      }
    });
    boton_Opciones.setText("Opciones");
    boton_Opciones.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButton_Opciones_actionPerformed(e);
      }
    });
    boton_Ayuda.setText("Ayuda");
    boton_Ayuda.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButton_Ayuda_actionPerformed(e);
      }
    });
  }

  /**
   * Lee las variables de entrada y construye el gráfico de medias.
   */
  public TechniqueOutput solve(TechniqueInput tiInput) {
    // Kept so the help button can later render the text for this technique's path.
    TInput = tiInput;
    strOutputTechniqueName = tiInput.getTechniqueName();

    //Literales de acceso as datos
    new LanguageSpecificManager();

    //Referencia a objetos de clases que ofrecen servicios transversales
    CommonUtilities cuElement = new CommonUtilities();

    //Instancia de la clase TechniqueOutput que encapsulará los datos de salida de
    //la técnica: errores, comentarios, etc.
    TechniqueOutput toOutput = new TechniqueOutput();

    //Lectura de la información de entrada
    vtrAnswerVariable = tiInput.getVariables().getSingleVariable("Variable Respuesta").getVariableValues();
    // The three variables are looked up by the same fixed keys that getDatos uses when it builds
    // the input for the means technique.
    vtrExplicativeVariable = tiInput.getVariables().getSingleVariable("Variable Explicativa").getVariableValues();
    vtrCovariable = tiInput.getVariables().getSingleVariable("Variable Covariable").getVariableValues();
    strNameAnswerVariable = tiInput.getVariables().getSingleVariable("Variable Respuesta").getVariableName();
    strNameExplicativeVariable = tiInput.getVariables().getSingleVariable("Variable Explicativa").getVariableName();
    strNameCovariable = tiInput.getVariables().getSingleVariable("Variable Covariable").getVariableName();
    // EE differs from the NONE passed to jbInit below, so jbInit takes its change branch: it
    // stores NONE and percent 95.0 and sets the subtitle to "Medias", which overwrites the empty
    // cabecera2 set here.
    intOptionSelected = EE;
    cabecera = "Gráfico de Medias";
    this.cabecera2 = "";

    // A null result from either conversion is taken as a non-numeric variable, and an error is
    // returned before anything is drawn.
    vtrDblAnswerVariable = cuElement.vtrDataToVtrDouble(vtrAnswerVariable);
    vtrDblCovariable = cuElement.vtrDataToVtrDouble(vtrCovariable);
    if ((vtrDblAnswerVariable == null) || (vtrDblCovariable == null)) {
      toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedanswervariablequantitative"));
      return toOutput;
    }
    try {
      // The factor name becomes the X title and the response name the Y title; the first drawing
      // uses option NONE at the current percent.
      jbInit(vtrAnswerVariable, vtrExplicativeVariable, vtrCovariable, strNameExplicativeVariable, strNameCovariable, strNameAnswerVariable, strNameExplicativeVariable, strNameAnswerVariable, cabecera, cabecera2, NONE, percent);
    } catch (Exception ex) {
      // Any failure while building the chart is returned as an error output instead of being
      // thrown.
      ex.printStackTrace();
      toOutput.errorOcurred(ex.toString());
      return toOutput;
    }

    // On success null is returned; the result is the chart now laid out inside this panel.
    return null;
  }

  /**
   * Builds the second header line from the option and percent; for example, IC at 95.0 gives
   * "Medias con I.C. al 95.0%". An unknown code leaves cabecera2 unchanged.
   */
  private void setHeadOptionSelected() {
    switch (intOptionSelected) {
      case NONE:
        this.cabecera2 = "Medias";
        break;
      case EE:
        this.cabecera2 = "Medias con Intervalos Errores Estándar";
        break;
      case IC:
        this.cabecera2 = "Medias con I.C. al " + percent + "%";
        break;
      case IC_LSD:
        this.cabecera2 = "Medias con I.C. LSD al " + percent + "%";
        break;
      case IC_TUKEY:
        this.cabecera2 = "Medias con I.C. HSD de Tukey al " + percent + "%";
        break;
      case IC_SCHEFFE:
        this.cabecera2 = "Medias con I.C. Scheffé al " + percent + "%";
        break;
      case IC_BONFERRONI:
        this.cabecera2 = "Medias con I.C. Bonferroni al " + percent + "%";
        break;
    }
  }

  /**
   * Packs the three vectors into a VariableSets, runs TechniqueAnovaAnacovaAverageIC with the
   * option and confidence level, and copies the rows of its "vtrResultGraphic" vector into an
   * n-by-3 matrix. Each row must hold at least three Double elements; otherwise the copy throws.
   */
  private double[][] getDatos(Vector vtrAnswerVariable, Vector vtrExplicativeVariable, Vector vtrCovariable, String strNameAnswerVariable, String strNameExplicativeVariable, String strNameCovariable, int intOptionSelected, double percent) {
    int intNumColumns = 3;
    Vector vtrResult = null;

    ITechnique technique = new TechniqueAnovaAnacovaAverageIC();
    TechniqueInput itTechnique = new TechniqueInput();
    VariableSets vsData = new VariableSets();
    Hashtable htVariables = new Hashtable();
    VariableInfo viData = null;
    TechniqueOutput toOutput = null;

    // Inicialización de los datos de entrada
    viData = new VariableInfo(strNameAnswerVariable, vtrAnswerVariable, "quantitative");
    // The keys must match those used in solve, since both refer to the same roles of response,
    // factor and covariate.
    htVariables.put(new String("Variable Respuesta"), viData);
    viData = new VariableInfo(strNameExplicativeVariable, vtrExplicativeVariable, "qualitative");
    htVariables.put(new String("Variable Explicativa"), viData);
    viData = new VariableInfo(strNameCovariable, vtrCovariable, "quantitative");
    htVariables.put(new String("Variable Covariable"), viData);
    vsData.setVariableSets(htVariables);

    itTechnique = new TechniqueInput();
    itTechnique.setTechniqueName("TechniqueAnovaAnacovaAverageIC");
    itTechnique.setVariables(vsData);
    // The option code and confidence level are passed boxed, as the option map takes objects.
    itTechnique.setOption("Option Selected", new Integer(intOptionSelected));
    itTechnique.setOption("Confidence Level", new Double(percent));

    //Ejecución de la técnica
    toOutput = technique.solve(itTechnique);

    //Obtención de los datos de salida
    vtrResult = (Vector) toOutput.getResultValue("vtrResultGraphic");

    Vector vtrAuxData = null;
    double[][] datos = null;

    // Columns hold the mean, the lower end and the upper end of each level's interval, in that
    // order.
    datos = new double[vtrResult.size()][intNumColumns];
    for (int i = 0; i < vtrResult.size(); i++) {
      vtrAuxData = (java.util.Vector) vtrResult.elementAt(i);
      for (int j = 0; j < intNumColumns; j++) {
        datos[i][j] = ((Double) vtrAuxData.elementAt(j)).doubleValue();
      }
    }
    return datos;
  }

  /**
   * Método que se ocupa de crear el gráfico
   */

  public void jbInit(Vector vtrAnswerVariable, Vector vtrExplicativeVariable, Vector vtrCovariable, String strNameExplicativeVariable, String strNameCovariable, String strNameAnswerVariable, String strTitX, String strTitY, String strHead, String strHead2, int optionSelected, double percent) throws Exception {
    // A fresh chart component is made on each call; the old one is dropped by removeAll further
    // down.
    this.boxplot_chart = new JCChartComponent();

    CommonUtilities cuElement = new CommonUtilities();
    // The sorted distinct factor levels fix the X positions: vals[j] sits at x = j + 1.
    Vector vtrDistinctExplicative = cuElement.extractDifferentElements(vtrExplicativeVariable);
    Vector vtrOrderDistinctExplicative = cuElement.orderData(vtrDistinctExplicative);
    String vals[] = ParseVector.toArrayString(vtrOrderDistinctExplicative);
    // Row i of datos is read as the result for vals[i], so the technique's rows must come in the
    // same sorted order of levels.
    double[][] datos = getDatos(vtrAnswerVariable, vtrExplicativeVariable, vtrCovariable,
        strNameAnswerVariable, strNameExplicativeVariable, strNameCovariable,
        optionSelected, percent);
    this.setLayout(borderLayout1);

    new JCChartLabel();

    titY = strTitY;
    titX = strTitX;
    // With an unchanged option and percent, the caller's subtitle (possibly edited by the user) is
    // kept; otherwise the new values are stored, the subtitle is regenerated and the change flag
    // is raised.
    if ((this.intOptionSelected == optionSelected) &&
        (this.percent == percent)) {
      this.cabecera2 = strHead2;
      this.boolChangeOption = false;
    } else {
      this.intOptionSelected = optionSelected;
      this.percent = percent;
      this.boolChangeOption = true;
      this.setHeadOptionSelected();
    }
    cabecera = strHead;

// starting area for chart
    ( (JCChart) boxplot_chart).setLeftMargin(5);
    ( (JCChart) boxplot_chart).setBottomMargin(5);
    ( (JCChart) boxplot_chart).setTopMargin(5);
    ( (JCChart) boxplot_chart).setRightMargin(5);

    // Chart type 0 with zero elevation, depth and rotation gives a flat two-dimensional plot for
    // both default data views.
    boxplot_chart.setDataView1ChartType(0);
    boxplot_chart.setDataView2ChartType(0);
    boxplot_chart.setElevation(0);
    boxplot_chart.setDepth(0);
    boxplot_chart.setRotation(0);

    ( (JCChart) boxplot_chart).setBackground(Color.white);
    ( (JCChart) boxplot_chart).getDataView(0).getChartStyle(0).setLineStyle(new JCLineStyle(0, Color.blue, 0));
    ( (JCChart) boxplot_chart).getDataView(0).getChartStyle(0).setSymbolShape(2);
    ( (JCChart) boxplot_chart).getDataView(1).getChartStyle(0).setSymbolStyle(new JCSymbolStyle(0, Color.black, 0));
    ( (JCChart) boxplot_chart).getDataView(1).getChartStyle(0).setLineColor(Color.blue);
    ( (JCChart) boxplot_chart).getDataView(1).getChartStyle(0).setLineWidth(2);

    // Views 0 and 1 already exist, so this loop adds views 2..n, which gives one bar view per
    // level; with 3 levels it adds views 2 and 3.
    for (int i = 2; i <= vals.length; i++) {
      ( (JCChart) boxplot_chart).addDataView(i);
      ( (JCChart) boxplot_chart).getDataView(i).getChartStyle(0).setSymbolStyle(new JCSymbolStyle(0, Color.black, 0));
      ( (JCChart) boxplot_chart).getDataView(i).getChartStyle(0).setLineColor(Color.blue);
      ( (JCChart) boxplot_chart).getDataView(i).getChartStyle(0).setLineWidth(2);
    }

    ( (JCChart) boxplot_chart).setFont(new Font("Dialog", Font.BOLD, 13));

    ( (ChartRegion) ( (JCChart) boxplot_chart).getHeader()).setFont(new Font("Dialog", Font.BOLD, 16));

    // The header uses the chart's text markup to put the main title and the option subtitle on two
    // lines.
    String strTextHeader = "[SIZE=40]" + cabecera + "[NEWLINE]" + this.cabecera2;
    ( (ChartRegion) ( (JCChart) boxplot_chart).getHeader()).setIsShowing(true);
    ( (JCChart) boxplot_chart).getHeader().getLabel().setText(strTextHeader, true);

    boxplot_chart.setLegendIsShowing(false);
    ( (JCChart) boxplot_chart).setAllowUserChanges(true);

    // Row 0 holds the X positions 1..n and row 1 the mean of each level, forming a single series
    // for view 0.
    double means[][] = new double[2][vals.length];
    for (int i = 0; i < vals.length; i++) {
      means[0][i] = i + 1;
      means[1][i] = datos[i][0];
    }

    VectorDataSource vectdata = new VectorDataSource(means);

    // Each level gets its own 2-by-6 point series, built by getDatosBoxPlot at X position i + 1.
    double[][][] boxplot = new double[vals.length][2][6];
    VectorDataSource[] vectdata2 = new VectorDataSource[vals.length];

    for (int i = 0; i < vals.length; i++) {
      boxplot[i] = this.getDatosBoxPlot(datos[i], i + 1);
      vectdata2[i] = new VectorDataSource(boxplot[i]);
    }

    ( (JCChart) boxplot_chart).getDataView(0).setAutoLabel(true);

    // The X axis keeps a grey grid; its title gets blank lines after it for spacing below the
    // axis.
    JCAxis ejeX = ( (JCChart) boxplot_chart).getChartArea().getXAxis(0);
    boxplot_chart.setX1AxisGridIsShowing(true);
    ejeX.getGridStyle().getLineStyle().setColor(Color.gray);
    JCAxisTitle eje_X = new JCAxisTitle("[COLOR=BLUE]" + titX + "[NEWLINE] [NEWLINE]", true);

    ejeX.setTitle(eje_X);
    ( (ChartText) ejeX.getTitle()).setRotation(0);

    // The X range runs from 0 to n + 1 so that the first and last bars are not on the border; for
    // example, 3 levels gives 0..4.
    double dMaximoX = vals.length + 1;
    if (dMaximoX <= 0) {
      dMaximoX = 1;
    }

    ejeX.setMin(0);
    ejeX.setMax(dMaximoX);

    JCAxis ejeY = ( (JCChart) boxplot_chart).getChartArea().getYAxis(0);
    boxplot_chart.setY1AxisGridIsShowing(true);
    ejeY.getGridStyle().getLineStyle().setColor(Color.gray);

    ( (JCChart) boxplot_chart).getDataView(0).getBarChartFormat().setClusterWidth(100);

    JCAxisTitle eje_Y = new JCAxisTitle("[COLOR=BLUE]" + titY + "[NEWLINE] [NEWLINE]", true);
    ejeY.setTitle(eje_Y);
    ( (ChartText) ejeY.getTitle()).setRotation(1);
    ejeY.getTitle().setPlacement(2);

    // The Y range is taken from the interval bounds (columns 1 and 2) and not from the means; with
    // no levels, saca_min and saca_max throw on the empty array.
    double[] aux = new double[vals.length];
    int i;
    for (i = 0; i < vals.length; i++) {
      aux[i] = datos[i][1];
    }

    double auxminLower = this.saca_min(aux);
    double auxmaxLower = this.saca_max(aux);

    for (i = 0; i < vals.length; i++) {
      aux[i] = datos[i][2];
    }

    double auxminUpper = this.saca_min(aux);
    double auxmaxUpper = this.saca_max(aux);

    double auxmin = 0;
    double auxmax = 0;
    if (auxminLower < auxminUpper) {
      auxmin = auxminLower;
    } else {
      auxmin = auxminUpper;
    }
    if (auxmaxLower > auxmaxUpper) {
      auxmax = auxmaxLower;
    } else {
      auxmax = auxmaxUpper;
    }

    int intMinimoY;
    int intMaximoY;
    // Pads the span by one sixth on each side; bounds 10..22 (span 12) give 8..24. A zero span
    // makes both ends equal, and the maximum is then raised by 1.
    double dMinimoY = auxmin - ( (auxmax - auxmin) / 6);
    double dMaximoY = auxmax + ( (auxmax - auxmin) / 6);

    if (dMinimoY >= dMaximoY) {
      dMaximoY = dMaximoY + 1;
    }

    // The ends are widened outward to whole numbers: 7.5 becomes 7 and 24.3 becomes 25, and for
    // negatives -2.5 casts to -2, which is above -2.5, so it becomes -3.
    intMinimoY = (int) dMinimoY;
    intMaximoY = (int) dMaximoY;
    if (intMinimoY > dMinimoY) {
      intMinimoY = intMinimoY - 1;
    }
    if (intMaximoY < dMaximoY) {
      intMaximoY = intMaximoY + 1;
    }
    ejeY.setMin(intMinimoY);
    ejeY.setMax(intMaximoY);

// ==>Sustituye la Configuración de los Valores Numéricos para el eje X
    ejeX.setAnnotationMethod(1);
    for (int j = 0; j < vals.length; j++) {
      ejeX.addValueLabel(new JCValueLabel(j + 1, vals[j]));
    }

// redraw chart
    try {
      ( (JCChart) boxplot_chart).getDataView(0).setDataSource(vectdata);
      for (int j = 0; j < vals.length; j++) {
        ( (JCChart) boxplot_chart).getDataView(j + 1).setDataSource(vectdata2[j]);
      }

      // Clearing the panel removes the previous chart before the new chart and the button bar are
      // added again.
      this.removeAll();
      this.panel_botones.setBackground(Color.white);
      panel_botones.add(boton_Guardar, null);
      panel_botones.add(boton_Imprimir, null);
      panel_botones.add(boton_Opciones, null);
      panel_botones.add(boton_Ayuda, null);
      this.add(boxplot_chart, BorderLayout.CENTER);
      this.add(panel_botones, BorderLayout.NORTH);
    } catch (Exception e) {}
  }

/**
 * Método asociado al botón que aparece en el panel donde se dibuja el gráfico para salvar
 * la imagen a un fichero
 */
  void jButton_Guardar_actionPerformed(ActionEvent e) {
    // Saves an image of the current chart component through the shared helper.
    Misc.saveGraphic(boxplot_chart);
  }

  /**
   * Metodo asociado al boton que aparece en el panel donde se dibuja el grafico
   * para imprimir la imagen
   */
  void jButton_Imprimir_actionPerformed(ActionEvent e) {
    // Builds a one-page Book that paints the chart on the default page; printing starts only if
    // the user confirms the print dialog, and errors are shown in a message box.
    PrinterJob job2 = PrinterJob.getPrinterJob();
    Book bk = new java.awt.print.Book();
    bk.append(new PaintGraphic(this, boxplot_chart), job2.defaultPage());
    job2.setPageable(bk);

    if (job2.printDialog()) {
      try {
        job2.print();
      } catch (Exception e1) {
        JOptionPane.showMessageDialog(this, "No se pudo imprimir el gráfico: " + e1.getMessage(), "Imprimir", JOptionPane.ERROR_MESSAGE);
      }
    }
  }

/**
 * Método asociado al botón que aparece en el panel donde se dibuja el gráfico para mostrar
 * el cuadro de diálogo de opciones
 */
  void jButton_Opciones_actionPerformed(ActionEvent e) {
    // Fills the options dialog with the current texts and the live Y axis minimum, maximum and
    // grid spacing, and hides the factor and interaction controls.
    DialogGraphicAnovaTwoFactorAverageIC dialog = new DialogGraphicAnovaTwoFactorAverageIC(this, null, true);
    dialog.setSize(700, 430);
    dialog.setLocation(75, 75);
    dialog.setTitle("Opciones Gráficas");

    //No permitimos al usuario redimensionar el cuadro de diálogo
    dialog.setResizable(false);
    dialog.txtCabecera.setText(cabecera);
    dialog.txtCabecera2.setText(cabecera2);
    dialog.txtTitX.setText(titX);
    dialog.txtTitY.setText(titY);

    String strMinEjeY = Misc.getStringFrom_double( ( (JCChart) boxplot_chart).getChartArea().getYAxis(0).getMin());
    dialog.txtMinEjeY.setText(strMinEjeY);

    String strMaxEjeY = Misc.getStringFrom_double( ( (JCChart) boxplot_chart).getChartArea().getYAxis(0).getMax());
    dialog.txtMaxEjeY.setText(strMaxEjeY);

    String strIncEjeY = Misc.getStringFrom_double( ( (JCChart) boxplot_chart).getChartArea().getYAxis(0).getGridSpacing());
    dialog.txtIncEjeY.setText(strIncEjeY);

    dialog.lblEjeY.setText("Eje Y:");

    dialog.cmbFactor.setVisible(false);
    dialog.lblFactor.setVisible(false);
    dialog.cbInteraction.setVisible(false);

    dialog.txtConfidenceLevel.setText(Double.toString(percent));
    // Selects the radio button that matches the stored option code; an unknown code leaves all of
    // them as the dialog set them.
    if (intOptionSelected == NONE) {
      dialog.rbNone.setSelected(true);
    } else if (intOptionSelected == EE) {
      dialog.rbEE.setSelected(true);
    } else if (intOptionSelected == IC) {
      dialog.rbIC.setSelected(true);
    } else if (intOptionSelected == IC_LSD) {
      dialog.rbICLSD.setSelected(true);
    } else if (intOptionSelected == IC_TUKEY) {
      dialog.rbICTukey.setSelected(true);
    } else if (intOptionSelected == IC_SCHEFFE) {
      dialog.rbICScheffe.setSelected(true);
    } else if (intOptionSelected == IC_BONFERRONI) {
      dialog.rbICBonferroni.setSelected(true);
    }

    dialog.show();

  }

/**
 * Método asociado al botón que aparece en el panel donde se dibuja el gráfico para mostrar
 * el mensaje de ayuda
 */
  void jButton_Ayuda_actionPerformed(ActionEvent e) {
    //Instanciación de la clase de mensaje de ayuda y su posicionamiento
    FrameHelp f_ayuda = new FrameHelp();
    //Obtención del mensaje de ayuda
    HR_PlainText hrRender = new HR_PlainText();
    // The help text is rendered from the technique path of the last input given to solve.
    String interpr = hrRender.renderContent(this.TInput.getTechniquePath(),
        new TechniqueOutput());
    f_ayuda.setSize(450, 250);
    Dimension frameSize = f_ayuda.getSize();
    // Centres the help window using the screen size held by RunApp.
    f_ayuda.setLocation( (RunApp.screenSize.width - frameSize.width) / 2,
                        ( (RunApp.screenSize.height - frameSize.height) / 2));
    //Asociación del mensaje al panel de ayuda
    f_ayuda.setHelpText(interpr);
    f_ayuda.setTitle("Ayuda");
    //Permitimos al usuario redimensionar el panel de ayuda
    f_ayuda.setResizable(true);
    //Activación del panel de ayuda
    f_ayuda.show();
  }

 /**
  * Método que permite obtener un array con todos los datos necesarios para el dibujado del diagrama
  * de caja
  *
  * @param dat double[] Un array con tres componentes que representan, respectivamente, la media, el
  * extremo inferior y el extremo superior
  * @param i int
  * @return double[][]
  */
  public double[][] getDatosBoxPlot(double[] dat, int i) {
    // Returns six points that draw one interval bar at X position i: a cap from i-0.125 to i+0.125
    // at the lower end, a vertical stroke at x = i from the lower end to the upper end, then a cap
    // at the upper end. For i = 2 with bounds 10 and 14 the points are (1.875,10), (2.125,10),
    // (2,10), (2,14), (1.875,14), (2.125,14).
    double sup = 0.125;
    double[][] arr = new double[2][6];
    arr[0][0] = i - sup;
    arr[1][0] = dat[1];
    arr[0][1] = i + sup;
    arr[1][1] = dat[1];
    arr[0][2] = i;
    arr[1][2] = dat[1];
    arr[0][3] = i;
    arr[1][3] = dat[2];
    arr[0][4] = i - sup;
    arr[1][4] = dat[2];
    arr[0][5] = i + sup;
    arr[1][5] = dat[2];
    return arr;
  }

/**
 * Método auxiliar que permite extraer el valor máximo de un array.
 *
 * @param vector double[] : vector de double del que se extrae el máximo
 * @return double
 */
  public double saca_max(double[] vector) {
    // Linear scan starting at the first element; an empty array throws
    // ArrayIndexOutOfBoundsException.
    int longitud = vector.length;
    double maxaux = vector[0];
    for (int i = 1; i < longitud; i++) {
      if (vector[i] > maxaux) {
        maxaux = vector[i];
      }
    }
    return maxaux;
  }

/**
 * Método auxiliar que permite extraer el valor mínimo de un array.
 *
 * @param vector double[] : vector de double del que se extrae el mínimo
 * @return double
 */
  public double saca_min(double[] vector) {
    // Same scan as saca_max with the comparison reversed; it also needs at least one element.
    int longitud = vector.length;
    double minaux = vector[0];
    for (int i = 1; i < longitud; i++) {
      if (vector[i] < minaux) {
        minaux = vector[i];
      }
    }
    return minaux;
  }

  // Sin efecto en este gráfico
  public void abs_rel(boolean abs) { }

  // Sin efecto en este gráfico
  public void actualizar(String cab1, boolean horiz) { }

  /**
  * Permite la actualización de determinados parámetros gráficos desde las opciones de diálogo
  *
  * @param cab1 String Cabecera principal
  * @param cab2 String Parte inferior de la cabecera
  * @param tX String Título para el eje X
  * @param tY String Título para el eje de ordenadas del gráfico
  * @param fromY String Mínimo para el eje Y
  * @param toY String Máximo para el eje Y
  * @param byY String Incremento en la representación del eje Y
  * @param intOptionSelected int Opción gráfica seleccionada
  * @param dblConfidenceInterval double Nivel de confianza
  */
  public void actualizar(String cab1, String cab2, String tX, String tY, String fromY, String toY, String byY, int intFactor, int intOptionSelected, double dblConfidenceInterval, int intInteractionModel) {
    // Redraws from the stored vectors with the new titles, headers, option and confidence level;
    // intFactor and intInteractionModel are not passed to jbInit.
    try {
      jbInit(this.vtrAnswerVariable, this.vtrExplicativeVariable, this.vtrCovariable, this.strNameExplicativeVariable, this.strNameCovariable, this.strNameAnswerVariable, tX, tY, cab1, cab2, intOptionSelected, dblConfidenceInterval);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    // The typed Y bounds and spacing are applied only when the option and level stayed the same;
    // after a change, jbInit's recomputed range stands and grid spacing goes back to the chart
    // default.
    if (!this.boolChangeOption) {
      ( (JCChart) boxplot_chart).getChartArea().getYAxis(0).setMin(Misc.get_doublefromString(fromY));
      ( (JCChart) boxplot_chart).getChartArea().getYAxis(0).setMax(Misc.get_doublefromString(toY));
      ( (JCChart) boxplot_chart).getChartArea().getYAxis(0).setGridSpacing(Misc.get_doublefromString(byY));
    } else {
      ( (JCChart) boxplot_chart).getChartArea().getYAxis(0).setGridSpacingIsDefault(true);
    }
    // The chart component is new after jbInit, so the panel is laid out and repainted again.
    this.revalidate();
    this.updateUI();
    this.validate();
  }

  /**
   * Printable that draws a snapshot image of the chart instead of painting the live component.
   */
  class PaintGraphic implements Printable {
    JPanel observer = null;
    JCChartComponent grafico = null;

    public PaintGraphic(JPanel obs, JCChartComponent graf) {
      observer = obs;
      grafico = graf;
    }

    /**
     * The Book built by the print button holds one page, so a single image is drawn, offset 72 by
     * 85 points from the page corner at its natural size.
     */
    public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {
      Image im = ( (JCChart) grafico).snapshot();
      int width = im.getWidth(observer);
      int height = im.getHeight(observer);
      g.drawImage(im, 72, 85, width, height, observer);
      return Printable.PAGE_EXISTS;
    }
  }

}
