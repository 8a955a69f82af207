/*
 * Draws a residuals-versus-predictions scatter chart for a one-factor ANOVA with a blocking
 * factor, with buttons to save, print and adjust it. solve copies the response, factor and block
 * variables from the technique input into fields and then calls jbInit. jbInit passes those fields
 * to getDatos, which runs the blocking ANOVA technique again and turns its prediction and residual
 * vectors into the two rows of chart data. jbInit rebuilds the panel contents on every call, and
 * actualizar calls it again before applying a new header and Y-axis settings. The remaining public
 * helpers work on plain arrays and touch no field.
 */
package com.drarevio.stat.graphics;

import com.drarevio.Misc;
import com.drarevio.math.ParseVector;
import com.drarevio.stat.CommonUtilities;
import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueAnovaOneFactorBlockingAnova;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableInfo;
import com.drarevio.stat.VariableSets;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.dialogs.DialogGraficoOpciones;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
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

import jclass.chart.ChartRegion;
import jclass.chart.ChartText;
import jclass.chart.JCAxis;
import jclass.chart.JCAxisTitle;
import jclass.chart.JCChart;
import jclass.chart.JCChartComponent;
import jclass.chart.JCLineStyle;
import jclass.chart.VectorDataSource;

/**
 * Scatter plot panel for Residuals vs Predictions (ANOVA ONE FACTOR BLOCK) as
 * a graph. It processes the data and draws the chart.
 */
public class GraphicScatResVsPredAnovaOneFactorBlock
    extends JPanel implements PanelGenericoGrafico, IGraphicOutputPanel {
  BorderLayout borderLayout1 = new BorderLayout();
  /**
   * Chart that jbInit configures and fills; the save, print and options handlers all act on this
   * same instance.
   */
  JCChartComponent ScatterPlotResiduales = new JCChartComponent();
  /**
   * Button bar that is only placed on the panel, above the chart, when jbInit succeeds.
   */
  JPanel panel_botones = new JPanel();
  JButton boton_Guardar = new JButton();
  JButton boton_Imprimir = new JButton();
  JButton boton_Opciones = new JButton();
  JButton boton_Ayuda = new JButton();

  /**
   * Raw variable vectors stored by solve and read by jbInit through getDatos, so solve must run
   * first for the chart to get its data.
   */
  private Vector vtrAnswerVariable = null;
  private Vector vtrExplicativeVariable = null;
  private Vector vtrBlockingVariable = null;

  private String strNameAnswerVariable = "";
  private String strNameExplicativeVariable = "";
  private String strNameBlockingVariable = "";

  /**
   * Array forms built in solve; the chart is built from the vectors above, not from these arrays.
   */
  private double[] dblValuesAnswerVariable = null;
  private String[] strValuesExplicative = null;
  private String[] strValuesBlockingVariable = null;

  /**
   * Current axis titles and header; jbInit overwrites them with its arguments, and the options
   * handler copies titX and titY into its dialog.
   */
  String titX;
  String titY;
  String cabecera;

  /**
   * Only wires the handlers and labels the buttons; nothing is added to the panel until jbInit
   * runs, so a newly built panel is empty.
   */
  public GraphicScatResVsPredAnovaOneFactorBlock() {
    boton_Guardar.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButton_Guardar_actionPerformed(e);
      }
    });
    boton_Imprimir.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButton_Imprimir_actionPerformed(e);
      }
    });
    boton_Opciones.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButton_Opciones_actionPerformed(e);
      }
    });
    boton_Ayuda.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButton_Ayuda_actionPerformed(e);
      }
    });

    boton_Guardar.setText("Guardar");
    boton_Imprimir.setText("Imprimir");
    boton_Opciones.setText("Opciones");
    boton_Ayuda.setText("Ayuda");

  }



  /**
   * Method where the data is processed.
   *
   * @param tiInput Inputs technique data
   *
   * @return Depending of the technique result, it returns the output with
   *         errors or null if all its fine
   */
  public TechniqueOutput solve(TechniqueInput tiInput) {
    TechniqueOutput toOutput = new TechniqueOutput();
    LanguageSpecificManager lmanager = new LanguageSpecificManager();

    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    Vector vtrDblAnswerVariable = null;
    CommonUtilities cuElement = new CommonUtilities();

    // The technique class and name are copied so that an error output says which technique it came
    // from.
    toOutput.setTechniqueClassName(tiInput.getTechniqueClassName());
    toOutput.setTechniqueName(tiInput.getTechniqueName());

    // Each variable is looked up by its role key; getDatos later rebuilds a variable set under
    // these same three keys.
    vtrAnswerVariable = tiInput.getVariables().
        getSingleVariable("Variable Respuesta").getVariableValues();
    // The null check below tests this converted vector, not the raw one.
    vtrDblAnswerVariable = cuElement.vtrDataToVtrDouble(vtrAnswerVariable);
    vtrExplicativeVariable = tiInput.getVariables().
        getSingleVariable("Variable Explicativa").getVariableValues();
    vtrBlockingVariable = tiInput.getVariables().
        getSingleVariable("Variable Bloque").getVariableValues();

    if (vtrDblAnswerVariable != null) {
      dblValuesAnswerVariable = ParseVector.toArrayDouble(
          vtrDblAnswerVariable);
      strNameAnswerVariable = tiInput.getVariables().getSingleVariable(
          "Variable Respuesta").getVariableName();
      strValuesExplicative = ParseVector.toArrayString(
          vtrExplicativeVariable);
      strNameExplicativeVariable = tiInput.getVariables().getSingleVariable(
          "Variable Explicativa").getVariableName();
      strValuesBlockingVariable = ParseVector.toArrayString(vtrBlockingVariable);
      strNameBlockingVariable = tiInput.getVariables().getSingleVariable(
          "Variable Bloque").getVariableName();

      // Titles are fixed literals here; only actualizar can replace them later.
      titX = "Predichos";
      titY = "Residuales";
      cabecera = "Residuos vs Predicciones";

      // jbInit runs the ANOVA and builds the chart; any exception from it, including the one
      // thrown when no residual or prediction vectors come back, is turned into a parameter error
      // output instead of propagating.
      try {
        jbInit(titX, titY, cabecera);
      }
      catch (Exception ex) {
        ex.printStackTrace();
        toOutput.errorOcurred(lmanager.getLiteral(
            "errorInGetParameters"));
        return toOutput;
      }

    }
    else {
      // Reached when the converted response is null; the output carries the error for a
      // non-quantitative response.
      if ( (vtrDblAnswerVariable == null)) {
        toOutput.errorOcurred(lmanager.getLiteral(
            "errorexpectedanswervariablequantitative"));
        return toOutput;
      }
    }
    // Null signals success; only the failure paths return a TechniqueOutput.
    return null;
  }

  /**
   * Calculates the points of the chart, transforming the data obtain from the
   * technique.
   * @param vtrAnswerVariable Vector answer variable
   * @param vtrExplicativeVariable Vector explicative variable
   * @param vtrBlockingVariable Vector blocking variable
   * @param strNameAnswerVariable String answer variable name
   * @param strNameExplicativeVariable String explicative variable name
   * @param strNameBlockingVariable String blocking variable name
   * @return Double array
   */
  private double[][] getDatos(Vector vtrAnswerVariable,
                              Vector vtrExplicativeVariable,
                              Vector vtrBlockingVariable,
                              String strNameAnswerVariable,
                              String strNameExplicativeVariable,
                              String strNameBlockingVariable) {
    int intNumColumns = 2;
    Double DblElementRemainder = null;
    Double DblElementPrediction = null;
    Vector vtrRemainder = null;
    Vector vtrPrediction = null;

    // A new technique instance is solved on each call, so every jbInit call recomputes the ANOVA
    // from the stored vectors.
    ITechnique technique = new TechniqueAnovaOneFactorBlockingAnova();
    TechniqueInput itTechnique = new TechniqueInput();
    VariableSets vsData = new VariableSets();
    Hashtable htVariables = new Hashtable();
    VariableInfo viData = null;
    TechniqueOutput toOutput = null;
    Vector vtrAuxData = null;
    double[][] datos = null;
    double dblValue = 0;

    // The response is tagged quantitative and the factor and block qualitative, under the same
    // role keys that solve read them from.
    viData = new VariableInfo(strNameAnswerVariable,
                                    vtrAnswerVariable, "quantitative");
    htVariables.put(new String("Variable Respuesta"), viData);

    viData = new VariableInfo(strNameExplicativeVariable,
                                    vtrExplicativeVariable, "qualitative");
    htVariables.put(new String("Variable Explicativa"), viData);

    viData = new VariableInfo(strNameBlockingVariable,
                              vtrBlockingVariable, "qualitative");
    htVariables.put(new String("Variable Bloque"), viData);

    vsData.setVariableSets(htVariables);
    itTechnique.setTechniqueName("TechniqueAnovaOneFactorBlockingAnova");
    itTechnique.setVariables(vsData);
    toOutput = technique.solve(itTechnique);

    // Results are fetched by name and cast to Vector; the loop below casts each element to Double.
    vtrRemainder = (Vector) toOutput.
                  getResultValue("Vector Remainder");
    vtrPrediction = (Vector) toOutput.
                  getResultValue("Vector Prediction");

    // If the technique yields no residual or prediction vector, null is returned and jbInit throws,
    // leaving the panel as it was.
    if (vtrRemainder != null && vtrPrediction != null) {
      // Row 0 holds predictions (x) and row 1 residuals (y), one column per observation. The
      // length follows the residual vector, so the prediction vector must be at least as long.
      // Predictions {4.0, 6.5} with residuals {0.3, -0.3} give {{4.0, 6.5}, {0.3, -0.3}}.
      datos = new double[intNumColumns][vtrRemainder.size()];

      for (int i = 0; i < vtrRemainder.size(); i++) {
        DblElementPrediction = (Double) vtrPrediction.
                          elementAt(i);
        DblElementRemainder = (Double) vtrRemainder.
                          elementAt(i);
        datos[0][i] = DblElementPrediction.doubleValue();
        datos[1][i] = DblElementRemainder.doubleValue();
      }
      return datos;
    }
    else {
      return null;
    }
  }

  /**
   * Graphic initialization.
   * @param strTitX String chart title X-axis.
   * @param strTitY String chart title Y-axis.
   * @param strHead  String chart title.
   */
  public void jbInit(String strTitX, String strTitY, String strHead) throws
      Exception {
    // Layout and titles are stored before the data check, so they change even when the method then
    // throws.
    setLayout(borderLayout1);
    cabecera = strHead;
    titX = strTitX;
    titY = strTitY;

    double[][] data = getDatos(vtrAnswerVariable, vtrExplicativeVariable, vtrBlockingVariable,
                               strNameAnswerVariable, strNameExplicativeVariable,
                               strNameBlockingVariable);
    if (data != null) {

      // Styling is reapplied with the same values on every call, so rebuilding the chart from
      // actualizar keeps the same look.
      ScatterPlotResiduales.setLeftMargin(5);
      ScatterPlotResiduales.setBottomMargin(5);
      ScatterPlotResiduales.setTopMargin(5);
      ScatterPlotResiduales.setRightMargin(5);
      ScatterPlotResiduales.setDataView1ChartType(0);
      ScatterPlotResiduales.setDataView2ChartType(0);
      ScatterPlotResiduales.setElevation(0);
      ScatterPlotResiduales.setDepth(0);
      ScatterPlotResiduales.setRotation(0);
      ScatterPlotResiduales.setBackground(Color.white);
      ScatterPlotResiduales.
            getDataView(0).
            getChartStyle(0).
            setLineStyle(new JCLineStyle(0, Color.
                                         blue, 0));
      ScatterPlotResiduales.setFont(new Font("Dialog", Font.BOLD, 13));
      ( (ChartRegion) ScatterPlotResiduales.getHeader()).setFont(new Font(
          "Dialog", Font.BOLD, 16));
      ( (ChartRegion) ScatterPlotResiduales.getHeader()).setIsShowing(true);
      ScatterPlotResiduales.getHeader().getLabel().setText(cabecera, true);
      ScatterPlotResiduales.setLegendIsShowing(false);
      ScatterPlotResiduales.setAllowUserChanges(true);

      VectorDataSource vectdata = new VectorDataSource(data);

      ScatterPlotResiduales.getDataView(0).setAutoLabel(true);

      JCAxis ejeX = ScatterPlotResiduales.getChartArea().
                    getXAxis(0);
      ScatterPlotResiduales.setX1AxisGridIsShowing(true);
      ejeX.getGridStyle().getLineStyle().setColor(Color.gray);
      ejeX.setTitle(new JCAxisTitle(
          "[COLOR=BLUE]" + titX + "[NEWLINE] [NEWLINE]", true));
      ( (ChartText) ejeX.getTitle()).setRotation(0);

      JCAxis ejeY = ScatterPlotResiduales.getChartArea().
                    getYAxis(0);
      ScatterPlotResiduales.setY1AxisGridIsShowing(true);
      ejeY.getGridStyle().getLineStyle().setColor(Color.gray);

      // The X range is widened by one unit past the values Misc.get_min and Misc.get_max return
      // for the predictions. The Y range is not set here and is left to the chart unless
      // actualizar sets it.
      ejeX.setMin(Misc.get_min(data[0])-1);
      ejeX.setMax(Misc.get_max(data[0])+1);

      ejeY.setTitle(new JCAxisTitle(
          "[COLOR=BLUE]" + titY + "[NEWLINE] [NEWLINE]", true));
      ( (ChartText) ejeY.getTitle()).setRotation(1);
      ejeY.getTitle().setPlacement(2);
      try {

        // Clearing first lets repeated calls replace the panel contents instead of stacking a
        // second chart and button bar. Re-adding the buttons to panel_botones does not duplicate
        // them, because a Swing container removes a component from its current parent before
        // adding it.
        removeAll();
        ScatterPlotResiduales.getDataView(0).setDataSource(vectdata);

        boton_Guardar.setText("Guardar");
        boton_Imprimir.setText("Imprimir");
        boton_Opciones.setText("Opciones");
        boton_Ayuda.setText("Ayuda");
        panel_botones.setBackground(Color.white);
        panel_botones.add(boton_Guardar, null);
        panel_botones.add(boton_Imprimir, null);
        panel_botones.add(boton_Opciones, null);
        panel_botones.add(boton_Ayuda, null);

        add(ScatterPlotResiduales, BorderLayout.CENTER);
        add(panel_botones, BorderLayout.NORTH);
 
      }
      catch (Exception e) {}

    }
    else {
      // Reached when getDatos returned null; solve turns this into an error output, while
      // actualizar only prints it.
      throw new Exception("No residual or prediction vectors");
    }
  }

  /**
   * Save button action.
   * @param e ActionEvent
   */
  void jButton_Guardar_actionPerformed(ActionEvent e) {
    // Passes the chart component itself to Misc.saveGraphic.
    Misc.saveGraphic(ScatterPlotResiduales);

  }

  /**
   * Print button action.
   * @param e ActionEvent
   */
  void jButton_Imprimir_actionPerformed(ActionEvent e) {
    // A one-page Book with the default page format makes the job call PaintGraphic for that single
    // page. Printing only starts if the user confirms the print dialog, and failures are shown in
    // a message box rather than thrown.
    PrinterJob job2 = PrinterJob.getPrinterJob();
    Book bk = new Book();

    bk.append(new PaintGraphic(this, ScatterPlotResiduales),
              job2.defaultPage());
    job2.setPageable(bk);
    if (job2.printDialog()) {
      try {
        job2.print();
      }
      catch (Exception e1) {
        JOptionPane.showMessageDialog(this, e1.toString(), "Imprimir", JOptionPane.ERROR_MESSAGE);
      }
    }

  }

  /**
   * Prints the chart as an image at its snapshot size, offset 72 by 85 units from the page origin.
   * In Java 2D printing one unit is 1/72 inch, so the left offset is one inch. PAGE_EXISTS is
   * returned for any index; the Book above only asks for its one page.
   */
  class PaintGraphic
      implements Printable {
    JPanel observer = null;
    JCChartComponent grafico = null;

    public PaintGraphic(JPanel obs, JCChartComponent graf) {
      observer = obs;
      grafico = graf;
    }

    public int print(Graphics g, PageFormat pf, int pageIndex) throws
        PrinterException {
      // A new snapshot is taken on each call, so the print reflects the chart's current settings.
      Image im = grafico.snapshot();
      int width = im.getWidth(observer);
      int height = im.getHeight(observer);

      g.drawImage(im, 72, 85, width, height, observer);
      return Printable.PAGE_EXISTS;
    }

  }

  /**
   * Options button action.
   * @param e ActionEvent
   */
  void jButton_Opciones_actionPerformed(ActionEvent e) {
    // The dialog receives this panel and is filled with the current header, the axis titles and
    // the Y axis minimum, maximum and grid spacing.
    final DialogGraficoOpciones dialog = new DialogGraficoOpciones(this, null, true);
    dialog.setSize(534, 340);
    dialog.setLocation(75, 75);
    dialog.setTitle("Opciones Gráficas");
    dialog.setResizable(false);

    dialog.jTextFieldCabecera.setText( ( (ChartText)
                                        ScatterPlotResiduales.getHeader()).
                                      getText());
    // Controls that do not apply to this scatter chart, such as the second header and the class
    // and orientation options, are hidden.
    dialog.jTextFieldCabecera2.setVisible(false);
    dialog.jLabel1.setVisible(false);
    dialog.jTextTitX.setText(titX);
    dialog.jTextTitY.setText(titY);
    dialog.jLabel5.setText("Eje Y:");
    dialog.jTextField4.setText(Misc.getStringFrom_double(ScatterPlotResiduales.
        getChartArea().getYAxis(0).getMin()));
    dialog.jTextField5.setText(Misc.getStringFrom_double(ScatterPlotResiduales.
        getChartArea().getYAxis(0).getMax()));
    dialog.jTextField6.setText(Misc.getStringFrom_double(ScatterPlotResiduales.
        getChartArea().getYAxis(0).getGridSpacing()));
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
    dialog.jTextClases.setText("4");
    dialog.show();

  }

  /**
   * Help button action.
   * @param e ActionEvent
   */
  void jButton_Ayuda_actionPerformed(ActionEvent e) {

  }

// ==========   METODOS AUXILIARES ================================================

  /*Saca el maximo valor del array de datos*/
  public double saca_max(double vector[]) {

        // Needs a non-empty array: vector[0] is read before the loop, so an empty array throws
        // ArrayIndexOutOfBoundsException. Ties keep the first maximum. A NaN at index 0 is
        // returned as is, since no comparison against it succeeds, while later NaNs are skipped.
        int longitud = vector.length;
        double maxaux = vector[0];
        int i;

        for (i = 1; i < longitud; i++) {
            if (vector[i] > maxaux)
                maxaux = vector[i];
        }

        return maxaux;
    }

    /*Saca el minimo valor del array de datos*/
    public double saca_min(double vector[]) {

        // Mirrors saca_max with the same rules: an empty array throws, and a NaN at index 0 is
        // returned.
        int longitud = vector.length;
        double minaux = vector[0];
        int i;

        for (i = 1; i < longitud; i++) {
            if (vector[i] < minaux)
                minaux = vector[i];
        }

        return minaux;
    }

    /*Calcula cuantos intervalos va a haber al dibujar el histograma*/
    public int cuantos_intervalos(int long_vector) {

        // The interval count is fixed at 5 whatever length is passed.
        return 5;

    }

    /*Obtiene las frecuencias*/
    public void calcula_frecuencias(int numero_intervalos, double max,
                                    double min, double vector[], double datos[][]) {

        int longitud = vector.length;
        int i, j;
        boolean encontrado;
        double amplitud_intervalo = (max - min) / numero_intervalos;
        double limite;

        // Rows 0 to numero_intervalos are cleared, so datos needs numero_intervalos + 1 rows.
        // Counts go only into column 0 of rows 1 to numero_intervalos, and row 0 stays 0.
        for (i = 0; i <= numero_intervalos; i++) {
            datos[i][0] = 0;
        }

        // Each value walks the intervals upward until an upper limit reaches it. With min 0, max
        // 10 and 5 intervals (width 2), 3 lands in row 2 and 10 in row 5. A value below min lands
        // in row 1, and one above max is not counted, because the walk ends when j passes the last
        // interval.
        for (i = 0; i < longitud; i++) {
            limite = min + amplitud_intervalo;
            j = 1;
            encontrado = false;

            while (!encontrado) {

                // The extra test on the last interval catches values up to max even when the
                // limit, built by repeated addition, ends just short of max through rounding.
                if (vector[i] <= limite || (j == numero_intervalos && vector[i] <= max)) {
                    datos[j][0] = datos[j][0] + 1;
                    encontrado = true;
                }

                limite = limite + amplitud_intervalo;
                j++;
                // Ends the walk after the last interval; resetting j has no further effect because
                // j is reset for the next value.
                if (j > numero_intervalos) {
                    encontrado = true;
                    j = 1;
                }
            }
        }
    }

    /*Pasa a String un double con un numero concreto de decimales*/
    public String toString(double value, int digits) {
        // A space takes the sign position for non-negative values, so 2.5 with 2 digits gives "
        // 2.50" and -2.5 gives "-2.50".
        char n = ' ';
        String s = new String();
        double t = Math.abs(value);
        // The integer part is cast to int, so magnitudes above Integer.MAX_VALUE saturate at that
        // value.
        int j = (int) t;

        if (value < 0) {
            n = '-';
        }

        s += "" + n + j + ".";
        t -= j;

        // Each pass moves one decimal digit into the integer part and truncates it, so digits are
        // cut rather than rounded: 1.239 with 2 digits gives " 1.23". The 1e-6 nudge keeps
        // 2.9999999 from becoming 2. It can leave t slightly negative, which the Math.abs on the
        // next pass absorbs.
        for (int i = 0; i < digits; ++i) {
            t = Math.abs(10 * t);
            j = (int) (t + 1e-6);
            s += "" + j;
            t -= j;
        }

        return s;
    }

    /*Inserta una cualidad en el conjunto de cualidades*/
    public String[] setInsertarCualidad(String cualidades[], String valor) {

        // Each insert copies the whole array into a new one that is one slot longer, so building n
        // values this way costs time quadratic in n; the input array is not modified.
        String c[] = new String[cualidades.length + 1];

        for (int i = 0; i < cualidades.length; i++) {
            c[i] = cualidades[i];
        }

        c[cualidades.length] = valor;
        return c;
    }

    /*Comprueba si una cualidad esta en el conjunto*/
    public boolean getEstaCualidad(String cualidades[], String valor) {

        boolean esta = false;

        // A linear search that stops at the first match. valor must be non-null because equals is
        // called on it, while null entries in cualidades never match.
        for (int i = 0; i < cualidades.length && !esta; i++) {
            if (valor.equals(cualidades[i])) {
                esta = true;
            }
        }

        return esta;
    }

    /*Obtiene los valores distintos de un vector*/
    public String[] getValoresDistintos(String vector[]) {

        boolean encontrado = false;
        // The result is seeded with the first non-empty string so that later inserts have
        // something to compare against. If every entry is empty, the returned array is {null}.
        String cualidades[] = new String[1];

        for (int i = 0; i < vector.length && !encontrado; i++) {

            if (!"".equals(vector[i])) {
                cualidades[0] = vector[i];
                encontrado = true;
            }
        }

        // Adds each non-empty value not yet present, in order of first appearance: {"", "b", "a",
        // "b"} gives {"b", "a"}. The seed is found by getEstaCualidad and is not added twice.
        for (int i = 0; i < vector.length; i++) {

            if (!"".equals(vector[i]) && !getEstaCualidad(cualidades, vector[i])) {
                cualidades = setInsertarCualidad(cualidades, vector[i]);
            }
        }

        return cualidades;
    }

    /*Establece un vector con los valores recodificados*/
    public void setRecodificacion(String datosX[], double datX[],
                                  String valoresX[]) {

        // Codes are 1-based positions in valoresX: valoresX {"a","b"} with datosX {"b","a","b"}
        // sets datX to {2, 1, 2}. Entries that match no value keep what datX already held, and the
        // == test lets two nulls match. datX must be at least as long as datosX.
        for (int i = 0; i < valoresX.length; i++) {
            for (int j = 0; j < datosX.length; j++) {

                if (valoresX[i] == datosX[j]
                    || (valoresX[i] != null && valoresX[i].equals(datosX[j]))) {
                    datX[j] = i + 1;
                }
            }
        }
    }

    /*Obtiene las medias acorde a las cualidades*/
    public void getMediasDistintas(String datosX[], double datosY[],
                                   String [] valores, double medias[]) {

          int contador[];

        // medias must have at least valores.length slots; each slot is zeroed before summing.
        contador = new int[valores.length];

        for (int i = 0; i < valores.length; i++) {
            medias[i] = 0;
            contador[i] = 0;

            for (int j = 0; j < datosX.length; j++) {
                // valores entries must be non-null, since equals is called on them.
                if (valores[i].equals(datosX[j])) {
                    medias[i] += datosY[j];
                    contador[i]++;
                }
            }
        }

        for (int i = 0; i < valores.length; i++) {
            // Division is in double, so a value with no matching rows gives 0/0 = NaN rather than
            // an exception. datosX {"a","b","a"}, datosY {1, 5, 3} and valores {"a","b"} give
            // medias {2, 5}.
            medias[i] = medias[i] / contador[i];
        }
    }

// =======================================================
    public void actualizar(String cab1, String cab2, String tX, String tY,
                           String fromX, String toX, String byX, String fromY,
                           String toY, String byY, boolean horiz, boolean val,
                           int clases) {

      try {
        // jbInit reruns the technique and rebuilds the chart with the new titles. If it fails, the
        // exception is only printed, and the header and axis settings below are still applied to
        // the existing chart.
        jbInit(tX, tY, cab1);
      }
      catch (Exception ex) {
        ex.printStackTrace();
      }
      ScatterPlotResiduales.getHeader().setText(cab1);

      // fromX, toX and byX are parsed with Misc.get_doublefromString and set as the Y axis
      // minimum, maximum and grid spacing.
      ScatterPlotResiduales.getChartArea().getYAxis(0).
          setMin(Misc.get_doublefromString(fromX));
      ScatterPlotResiduales.getChartArea().getYAxis(0).
          setMax(Misc.get_doublefromString(toX));
      ScatterPlotResiduales.getChartArea().getYAxis(0).
          setGridSpacing(Misc.get_doublefromString(byX));
    }

    public void actualizar(String cab1, boolean horiz) {}

    public void abs_rel(boolean abs) {}

}
