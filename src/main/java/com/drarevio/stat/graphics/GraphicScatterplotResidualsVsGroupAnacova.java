/*
 * Plots the residuals of an analysis of covariance against the level of the grouping variable, as
 * a scatter chart in a Swing panel. solve reads the response, explanatory and covariate variables,
 * checks that the response and the covariate convert to numbers, and stores them in fields. It
 * then calls jbInit, which calls getDatos. getDatos reruns the ANOVA/ANCOVA technique to get one
 * residual per observation and pairs each residual with a 1-based group code, and jbInit plots
 * those pairs with the group names on the X axis. The buttons save, print, edit options and show
 * help, and actualizar rebuilds the chart with new titles and Y range. The remaining public
 * helpers are self-contained array utilities that work only on their arguments.
 */
package com.drarevio.stat.graphics;

import com.drarevio.Misc;
import com.drarevio.math.ParseVector;
import com.drarevio.render.HR_PlainText;
import com.drarevio.stat.CommonUtilities;
import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueAnovaAnacovaAnova;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableInfo;
import com.drarevio.stat.VariableSets;
import com.drarevio.ui.FrameHelp;
import com.drarevio.ui.LanguageSpecificManager;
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
import jclass.chart.JCLineStyle;
import jclass.chart.JCValueLabel;
import jclass.chart.VectorDataSource;

/**
 * The panel is laid out by jbInit, not by the constructor, so it stays empty until solve or
 * actualizar has run.
 */
public class GraphicScatterplotResidualsVsGroupAnacova extends JPanel implements PanelGenericoGrafico, IGraphicOutputPanel {
  private String strOutputTechniqueName = "";
  BorderLayout borderLayout1 = new BorderLayout();
  JCChartComponent ScatterPlotResiduales = new JCChartComponent();
  JPanel panel_botones = new JPanel();
  JButton boton_Guardar = new JButton();
  JButton boton_Imprimir = new JButton();
  JButton boton_Opciones = new JButton();
  JButton boton_Ayuda = new JButton();

  /**
   * These fields are filled by solve and read by getDatos through jbInit, so jbInit on a fresh
   * panel would pass nulls to the analysis.
   */
  private Vector vtrAnswerVariable=null;
  private Vector vtrExplicativeVariable=null;
  private Vector vtrCovariable=null;
  private String strNameAnswerVariable="",strNameExplicativeVariable="", strNameCovariable="";
  private double[] dblValuesAnswerVariable=null;
  private String[] strValuesExplicative=null;
  private double[] dblValuesCovariable=null;
  /**
   * The current axis titles and header are kept here so that the options dialog can prefill its
   * fields with them.
   */
  String titX, titY;
  String cabecera;
  /**
   * Kept so that the help button can render the help text for the technique's path.
   */
  private TechniqueInput TInput = new TechniqueInput();
  
  /**
   * Only wires each button to its handler and sets its label; the buttons are added to the panel
   * later by jbInit.
   */
  public GraphicScatterplotResidualsVsGroupAnacova() {
    boton_Guardar.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButton_Guardar_actionPerformed(e);
      }
    });
    boton_Imprimir.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButton_Imprimir_actionPerformed(e);
      }
    });
    boton_Opciones.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButton_Opciones_actionPerformed(e);
      }
    });
    boton_Ayuda.addActionListener(new ActionListener() {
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
   * Returns null when the chart was built; a TechniqueOutput is returned only to carry an error
   * message.
   */
  public TechniqueOutput solve( TechniqueInput tiInput ) {
    TInput = tiInput;
    strOutputTechniqueName = tiInput.getTechniqueName();
    TechniqueOutput toOutput = new TechniqueOutput();
    new LanguageSpecificManager();
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    Vector vtrDblAnswerVariable=null;
    Vector vtrDblCovariable=null;
    CommonUtilities cuElement = new CommonUtilities();
    toOutput.setTechniqueClassName(tiInput.getTechniqueClassName());  
    toOutput.setTechniqueName(tiInput.getTechniqueName());
    /*Get answer variable*/
    vtrAnswerVariable=(tiInput.getVariables().getSingleVariable( "Variable Respuesta" )).getVariableValues();
    /*Transform original variable values, which are of type Object , in to Double values*/
    vtrDblAnswerVariable=cuElement.vtrDataToVtrDouble(vtrAnswerVariable);
    /*Get explicative or independent variable*/
    vtrExplicativeVariable=(tiInput.getVariables().getSingleVariable( "Variable Explicativa" )).getVariableValues();
    /*Get covariable*/
    vtrCovariable=(tiInput.getVariables().getSingleVariable( "Variable Covariable" )).getVariableValues();
    /*Transform original variable values, which are of type Object , in to Double values*/
    vtrDblCovariable=cuElement.vtrDataToVtrDouble(vtrCovariable);
    // The analysis needs both the response and the covariate as numbers; a null conversion result
    // counts as a non-quantitative variable. The explanatory variable is not checked here.
    if ((vtrDblAnswerVariable!=null)&&(vtrDblCovariable!=null)) {
      /*Transform the vector in to an array of Double values*/
      dblValuesAnswerVariable=ParseVector.toArrayDouble(vtrDblAnswerVariable);
      /*Get the name of the first variable*/
      strNameAnswerVariable=(tiInput.getVariables().getSingleVariable("Variable Respuesta")).getVariableName();
      /*Transform the vector in to an array of String values*/
      strValuesExplicative=ParseVector.toArrayString(vtrExplicativeVariable);
      /*Get the name of the second variable*/
      strNameExplicativeVariable=(tiInput.getVariables().getSingleVariable("Variable Explicativa")).getVariableName();
      /*Transform the vector in to an array of Double values*/
      dblValuesCovariable=ParseVector.toArrayDouble(vtrDblCovariable);
      /*Get the name of the third variable*/
      strNameCovariable=(tiInput.getVariables().getSingleVariable("Variable Covariable")).getVariableName();
      /* data name X*/
      titX="Nivel";
      /*data name Y*/
      titY="Residuales";  
      /*head*/
      cabecera="Residuos vs Grupos";
      try {     
        jbInit(titX, titY,cabecera);
        // Success is signalled by null rather than by the output object.
        return null;
      }
      catch (Exception ex) {
        ex.printStackTrace();
        toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorInGetParameters"));
        return toOutput;   
      }
    }
    else {
      // When both conversions fail, a single combined message is reported instead of two separate
      // ones.
      if((vtrDblAnswerVariable==null)&&(vtrDblCovariable==null)){
        toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedanswervariablecovariablequantitative"));
      }
      else{
        if(vtrDblAnswerVariable==null)
          toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedanswervariablequantitative"));
        else{
          if(vtrDblCovariable==null)
            toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedcovariablequantitative"));
        }   
      }   
    }
    return toOutput;
  }

  /**
   * The three vectors are wrapped under the same keys that solve reads, so the ANOVA technique
   * sees the same input layout.
   */
  private double[][] getDatos(Vector vtrAnswerVariable,Vector vtrExplicativeVariable,Vector vtrCovariable,String strNameAnswerVariable,String strNameExplicativeVariable, String strNameCovariable){
    int intNumColumns=2;
    Double DblElementRemainder = null;
    Vector vtrRemainder = null;
    Vector vtrDistinctExplicativeVariable = null;
    ITechnique technique=new TechniqueAnovaAnacovaAnova();
    TechniqueInput itTechnique=new TechniqueInput();
    VariableSets vsData=new VariableSets();
    Hashtable htVariables=new Hashtable(); 
    VariableInfo viData=null;
    TechniqueOutput toOutput=null;
    Vector vtrAuxData=null;
    double[][] datos = null;
    double dblValue = 0;
    CommonUtilities cuElement=new CommonUtilities();
    /*Get data of first variable*/
    viData=new VariableInfo(strNameAnswerVariable,vtrAnswerVariable,"quantitative");
    htVariables.put(new String("Variable Respuesta"),viData);
    /*Get data of second variable*/
    viData=new VariableInfo(strNameExplicativeVariable,vtrExplicativeVariable,"qualitative");
    htVariables.put(new String("Variable Explicativa"),viData);
    /*Get data of third variable*/
    viData=new VariableInfo(strNameCovariable,vtrCovariable,"quantitative");
    htVariables.put(new String("Variable Covariable"),viData);
    vsData.setVariableSets(htVariables);     
    itTechnique=new TechniqueInput();
    itTechnique.setTechniqueName("TechniqueAnovaAnacovaAnova");
    itTechnique.setVariables(vsData);
    // The residuals come from this fresh run of the technique, so every rebuild of the chart
    // recomputes them.
    toOutput=technique.solve(itTechnique);
    /*Get distinct values of the explicative variable*/
    vtrDistinctExplicativeVariable=cuElement.extractDifferentElements(vtrExplicativeVariable);
    /*Remainder*/
    vtrRemainder=(Vector)toOutput.getResultValue("Vector Remainder");  
    // Row 0 holds the group code and row 1 holds the residual for each observation. The width
    // comes from the residual count, and observation i is matched to residual i by position.
    datos = new double[intNumColumns][vtrRemainder.size()];
    /*A remainder for each element of the explicative variable*/
    for(int i = 0; i<vtrRemainder.size();i++){
      for(int j = 0; j<vtrDistinctExplicativeVariable.size();j++){
        // For example, if the distinct values are [A, B], the observations are A, B, A and the
        // residuals are 0.5, -0.2, -0.3, the result is [[1, 2, 1], [0.5, -0.2, -0.3]]. An
        // observation that matches no distinct value keeps the pair (0, 0).
        if(cuElement.compareElements(vtrDistinctExplicativeVariable.elementAt(j),vtrExplicativeVariable.elementAt(i))==1){
          DblElementRemainder = (Double)vtrRemainder.elementAt(i);
          // Codes start at 1 to line up with the value labels placed at i+1.0 in jbInit.
          datos[0][i] = 1+j;
          datos[1][i] = DblElementRemainder;
        }
      } 
    }
    return datos;
  }

  /**
   * This can run more than once: actualizar calls it again, and each call reruns the analysis and
   * rebuilds the panel's contents.
   */
  public void jbInit(String strTitX, String strTitY, String strHead) throws Exception {
    CommonUtilities cuElement = new CommonUtilities();
    this.setLayout(borderLayout1);
    cabecera=strHead;
    titX=strTitX;
    titY=strTitY;
    double[][] data=getDatos(vtrAnswerVariable,vtrExplicativeVariable,vtrCovariable,strNameAnswerVariable,strNameExplicativeVariable,strNameCovariable);
    // The same distinct-value extraction as in getDatos is applied to the same vector, so label
    // i+1 names the group that getDatos coded as i+1.
    Vector vtrDistinctExplicative = cuElement.extractDifferentElements(vtrExplicativeVariable);
    String[] vals = ParseVector.toArrayString(vtrDistinctExplicative);
    ((JCChart)ScatterPlotResiduales).setLeftMargin(5);
    ((JCChart)ScatterPlotResiduales).setBottomMargin(5);
    ((JCChart)ScatterPlotResiduales).setTopMargin(5);
    ((JCChart)ScatterPlotResiduales).setRightMargin(5);
    ScatterPlotResiduales.setDataView1ChartType(0);
    ScatterPlotResiduales.setDataView2ChartType(0);
    ScatterPlotResiduales.setElevation(0);
    ScatterPlotResiduales.setDepth(0);
    ScatterPlotResiduales.setRotation(0);
    ((JCChart)ScatterPlotResiduales).setBackground(Color.white);
    ((JCChart)ScatterPlotResiduales).getDataView(0).getChartStyle(0).setLineStyle(new JCLineStyle(0, Color.blue, 0));
    ((JCChart)ScatterPlotResiduales).setFont(new Font("Dialog",Font.BOLD,13));
    ((ChartRegion)(((JCChart)ScatterPlotResiduales).getHeader())).setFont(new Font("Dialog",Font.BOLD,16));
    ((ChartRegion)(((JCChart)ScatterPlotResiduales).getHeader())).setIsShowing(true);
    ((JCChart)ScatterPlotResiduales).getHeader().getLabel().setText(cabecera,true);
    ScatterPlotResiduales.setLegendIsShowing(false);
    ((JCChart)ScatterPlotResiduales).setAllowUserChanges(true);
    VectorDataSource vectdata=new VectorDataSource(data);
    ((JCChart)ScatterPlotResiduales).getDataView(0).setAutoLabel(true);
    JCAxis ejeX=((JCChart)ScatterPlotResiduales).getChartArea().getXAxis(0);
    ScatterPlotResiduales.setX1AxisGridIsShowing(true);
    ejeX.getGridStyle().getLineStyle().setColor(Color.gray);
    ejeX.setTitle(new JCAxisTitle("[COLOR=BLUE]"+titX+"[NEWLINE] [NEWLINE]",true));
    ((ChartText)ejeX.getTitle()).setRotation(0);
    
    JCAxis ejeY=((JCChart)ScatterPlotResiduales).getChartArea().getYAxis(0);
    ScatterPlotResiduales.setY1AxisGridIsShowing(true);
    ejeY.getGridStyle().getLineStyle().setColor(Color.gray);
    // Padding by one on each side keeps the outer groups off the axis edges. With three groups
    // coded 1 to 3, the X axis runs from 0 to 4.
    ejeX.setMin(Misc.get_min(data[0])-1);
    ejeX.setMax(Misc.get_max(data[0])+1);
    ejeX.setAnnotationMethod(1);  
    // Each distinct group name is placed at its code position, so the X axis shows group names
    // where the points sit.
    for(int i=0;i<vals.length;i++){
      ejeX.addValueLabel(new JCValueLabel(i+1.0,vals[i]));
    }
    ejeY.setTitle(new JCAxisTitle("[COLOR=BLUE]"+titY+"[NEWLINE] [NEWLINE]",true));
    ((ChartText)ejeY.getTitle()).setRotation(1);
    ejeY.getTitle().setPlacement(2);
    try {           
      // Clearing the panel first stops a repeated call from stacking a second chart or button row.
      // Re-adding a button that is already in panel_botones moves it rather than duplicating it.
      this.removeAll();
      ((JCChart)ScatterPlotResiduales).getDataView(0).setDataSource(vectdata);
      boton_Guardar.setText("Guardar");
      boton_Imprimir.setText("Imprimir");
      boton_Opciones.setText("Opciones");
      boton_Ayuda.setText("Ayuda");
      panel_botones.setBackground(Color.white);
      panel_botones.add(boton_Guardar, null);
      panel_botones.add(boton_Imprimir, null);
      panel_botones.add(boton_Opciones, null);
      panel_botones.add(boton_Ayuda, null);
      this.add(ScatterPlotResiduales, BorderLayout.CENTER);
      this.add(panel_botones, BorderLayout.NORTH);
    }
    catch (Exception e) {
    }
  }

  void jButton_Guardar_actionPerformed(ActionEvent e) {
    Misc.saveGraphic( ScatterPlotResiduales );
  }
  
  void jButton_Imprimir_actionPerformed(ActionEvent e) {
    PrinterJob job2=PrinterJob.getPrinterJob();
    Book bk=new Book();
    // The book holds a single page, which PaintGraphic draws from a snapshot of the chart.
    bk.append(new PaintGraphic(this,ScatterPlotResiduales),job2.defaultPage());
    job2.setPageable(bk);
    // Printing happens only if the user confirms the dialog. Errors during printing are shown.
    if (job2.printDialog()){
      try{ job2.print(); }
      catch(Exception e1){ JOptionPane.showMessageDialog(this, e1.toString(), "Imprimir", JOptionPane.ERROR_MESSAGE); };
    }
    
  }
  
  void jButton_Opciones_actionPerformed(ActionEvent e) {
    DialogGraficoOpciones dialog=new DialogGraficoOpciones(this,null,true);
    dialog.setSize( 534,340 );
    dialog.setLocation( 75, 75 );
    dialog.setTitle("Opciones Gráficas");
    dialog.setResizable( false );
    // The dialog is prefilled from the chart's current header and titles, and from the Y axis's
    // current minimum, maximum and grid spacing.
    dialog.jTextFieldCabecera.setText(((ChartText)(((JCChart)ScatterPlotResiduales).getHeader())).getText());
    dialog.jTextFieldCabecera2.setVisible(false);
    dialog.jLabel1.setVisible(false);
    dialog.jTextTitX.setText(titX);
    dialog.jTextTitY.setText(titY);
    dialog.jLabel5.setText("Eje Y:");
    dialog.jTextField4.setText(Misc.getStringFrom_double(((JCChart)ScatterPlotResiduales).getChartArea().getYAxis(0).getMin()));
    dialog.jTextField5.setText(Misc.getStringFrom_double(((JCChart)ScatterPlotResiduales).getChartArea().getYAxis(0).getMax()));
    dialog.jTextField6.setText(Misc.getStringFrom_double(((JCChart)ScatterPlotResiduales).getChartArea().getYAxis(0).getGridSpacing()));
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
  
  void jButton_Ayuda_actionPerformed(ActionEvent e) {
    FrameHelp f_ayuda=new FrameHelp();
    HR_PlainText hrRender = new HR_PlainText();
    // An empty TechniqueOutput is passed, so only the technique's general help text is rendered,
    // not text about these results.
    String interpr = hrRender.renderContent(TInput.getTechniquePath(),new TechniqueOutput());
    f_ayuda.setSize(450,250);
    Dimension frameSize = f_ayuda.getSize();
    // Centres the frame on the screen. On a 1024x768 screen the 450x250 frame is placed at (287,
    // 259).
    f_ayuda.setLocation((RunApp.screenSize.width - frameSize.width) / 2,
                        (RunApp.screenSize.height - frameSize.height) / 2);
    f_ayuda.setHelpText(interpr);
    f_ayuda.setTitle("Ayuda");
    f_ayuda.setResizable(true);
    f_ayuda.show(); 
  }
  
  public double saca_max(double[] vector){
    int longitud;
    double maxaux;
    longitud=vector.length;
    // Reads element 0 before the scan, so an empty array throws ArrayIndexOutOfBoundsException;
    // saca_min does the same.
    maxaux=vector[0];
    for(int i=1; i<longitud; i++)
      if(vector[i]>maxaux)
        maxaux=vector[i];
    return maxaux;
  }
  
  public double saca_min(double[] vector){
    int longitud;
    double minaux;
    longitud=vector.length;
    minaux=vector[0];
    for(int i=1; i<longitud; i++)
      if(vector[i]<minaux)
        minaux=vector[i];
    return minaux;
  }
  
  public int cuantos_intervalos(int long_vector){
    // Returns 5 whatever length is passed.
    return 5;
  }
  
  /**
   * Counts go into rows 1 to numero_intervalos of column 0, so datos needs numero_intervalos+1
   * rows; row 0 is zeroed and never counted into.
   */
  public void calcula_frecuencias(int numero_intervalos, double max, double min, double[] vector, double[][] datos){
    int longitud, i, j;
    double limite, amplitud_intervalo;
    longitud=vector.length;
    // For example, min 0, max 10 and 5 intervals give a width of 2, so the upper limits are 2, 4,
    // 6, 8 and 10.
    amplitud_intervalo=(max-min)/numero_intervalos;
    for(i=0; i<=numero_intervalos ; i++){
      datos[i][0]=0;
    }
    for(i=0; i<longitud; i++){
      limite=min+amplitud_intervalo;
      j=1;
      boolean encontrado=false;
      while(!encontrado){
        // A value goes into the first interval whose upper limit it does not exceed, so values
        // below min land in interval 1. The last interval also accepts anything up to max, in case
        // the accumulated limit falls slightly short of max. With width 2, the value 3 fails at
        // limit 2 and is counted at j=2 (limit 4).
        if(vector[i]<=limite || (j==numero_intervalos && vector[i]<=max)){
          datos[j][0]=datos[j][0]+1;
          encontrado=true;
        }
        limite=limite+amplitud_intervalo;
        j++;
        // After the last interval the loop stops, so a value above max is not counted anywhere.
        if(j>numero_intervalos){
          encontrado=true;
          j=1;
        }
      }
    }
  }
  
  /**
   * Truncates rather than rounds, and non-negative values get a leading space in place of the
   * sign. toString(-3.14159, 2) gives "-3.14", and toString(3.14159, 2) gives " 3.14".
   */
  public String toString( double value, int digits ){
    String s=new String();
    char n=' ';
    double t=Math.abs(value);
    int j=(int)t;
    if(value<0) n='-';
    s=s+n+j+".";
    t=t-j;
    for(int i=0;i<digits;i++){
      t=Math.abs(10*t);
      // The small nudge turns a product such as 0.999999 back into the digit 1. Math.abs on the
      // next pass keeps the slightly negative remainder this can leave from producing a negative
      // digit.
      j=(int)(t+1e-6);
      s=s+""+j;
      t=t-j;
    }
    return s;
  }
  
  public String[] setInsertarCualidad(String[] cualidades, String valor){
    
    // Returns a new array one element longer with valor at the end; the input array is left as it
    // is.
    String tmp[] = new String[cualidades.length+1];
    int i;
    for (i=0; i<cualidades.length; i++)
      tmp[i] = cualidades[i];
    tmp[cualidades.length] = valor;
    return tmp;
  }
  
  public boolean getEstaCualidad(String[] cualidades, String valor){
    
    boolean esta = false;
    int i;
    // Stops at the first match. valor is the receiver of equals, so null entries in cualidades are
    // tolerated.
    for (i=0; (i<cualidades.length)&&(esta==false); i++)
      if (valor.equals(cualidades[i]))
        esta = true;
    return esta;
  }
  
  public String[] getValoresDistintos(String[] vector){
    
    boolean encontrado=false;
    
    // The first non-empty entry seeds the result. If every entry is empty, the returned array
    // holds a single null.
    String cualidades[] = new String[1];
    int i;
    
    i = 0;
    while ((i < vector.length) && (!encontrado)){
      if (!"".equals(vector[i])){
        cualidades[0] = vector[i];
        encontrado=true;
      }
      i++;
    }
    
    // Values are appended in order of first appearance, skipping empty strings. For example, ["b",
    // "", "a", "b"] gives ["b", "a"].
    for (i=0; i<vector.length; i++)
      if ((!"".equals(vector[i]))&&(!getEstaCualidad(cualidades,vector[i])))
        cualidades = setInsertarCualidad(cualidades, vector[i]);
    
    return cualidades;
  }
  
  public void setRecodificacion(String[] datosX, double[] datX, String[] valoresX){
    int i,j;
    
    for (i=0; i<valoresX.length; i++)
      for (j=0; j<datosX.length; j++)
        if ((valoresX[i] == datosX[j]) || ((valoresX[i] != null) && valoresX[i].equals(datosX[j])))
          datX[j] = i+1;
  }
  
  //Calcula las medias de cada valor distinto
  public void getMediasDistintas(String[] datosX, double[] datosY, String[] valores, double[] medias){
    
    int i, j;
    // medias must have at least valores.length slots. For example, datosX [a, b, a], datosY [2, 5,
    // 4] and valores [a, b] give medias [3, 5].
    int[] contador = new int[valores.length];
    for(i = 0; i<valores.length; i++){
      medias[i] = 0;
      contador[i] = 0;
      for(j=0; j<datosX.length; j++){
        if(valores[i].equals(datosX[j])){
          medias[i] += datosY[j];
          contador[i] = contador[i] + 1;
        }
      }
    }
    for(i = 0; i<valores.length; i++)
      medias[i] = medias[i]/contador[i];
  }
  
  /**
   * The chart is rebuilt first with the new titles and header. fromX, toX and byX are then applied
   * to the Y axis's minimum, maximum and grid spacing.
   */
  public void actualizar(String cab1, String cab2, String tX, String tY, String fromX, String toX, String byX, String fromY, String toY, String byY, boolean horiz, boolean val, int clases){
    try {           
      jbInit(tX, tY, cab1);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    ((JCChart)ScatterPlotResiduales).getHeader().setText(cab1);
    ((JCChart)ScatterPlotResiduales).getChartArea().getYAxis(0).setMin(Misc.get_doublefromString(fromX));
    ((JCChart)ScatterPlotResiduales).getChartArea().getYAxis(0).setMax(Misc.get_doublefromString(toX));
    ((JCChart)ScatterPlotResiduales).getChartArea().getYAxis(0).setGridSpacing(Misc.get_doublefromString(byX));
  }
  
  public void actualizar(String cab1, boolean horiz){
  }
  
  public void abs_rel(boolean abs){
    
  }
  
  class PaintGraphic implements Printable{
    JPanel observer=null;
    JCChartComponent grafico=null;
    public PaintGraphic(JPanel observer, JCChartComponent grafico){
      this.observer=observer;
      this.grafico=grafico;
    }
    public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException{
      Image im=((JCChart)grafico).snapshot();
      int width=im.getWidth(observer),height=im.getHeight(observer);
      // The snapshot is drawn at its own pixel size, offset 72 by 85 units from the page origin,
      // which is one inch across at 72 units per inch.
      g.drawImage(im,72,85,width,height,observer);
      return Printable.PAGE_EXISTS;
    }
  }

}
