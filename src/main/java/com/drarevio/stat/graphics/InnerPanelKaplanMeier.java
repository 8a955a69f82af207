/*
 * Draws product-limit (Kaplan-Meier) survival curves in a Swing panel. The data constructor passes
 * parallel arrays of times, statuses and optional group labels to jbInit, which styles one chart
 * with seven line views and then fills them. crearTabla splits the observations by group in order
 * of first appearance, keeps the group names in cat for the series labels, and calls crearSubtabla
 * once per group. crearSubtabla sorts the times through ordenar, gets the event times from getTj
 * and the counts from getDj and getNj, and turns the running product into a staircase of x and y
 * rows. An observation counts as an event when its status equals cen, which jbInit always passes
 * as 0.0.
 */
package com.drarevio.stat.graphics;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.util.Vector;

import javax.swing.JPanel;

import jclass.chart.ChartText;
import jclass.chart.JCAxis;
import jclass.chart.JCAxisTitle;
import jclass.chart.JCChart;
import jclass.chart.JCChartComponent;
import jclass.chart.JCChartLabel;
import jclass.chart.JCLegend;
import jclass.chart.JCSymbolStyle;
import jclass.chart.VectorDataSource;

/**
 * Representacion de curvas K-M
 */

public class InnerPanelKaplanMeier extends JPanel {

  BorderLayout borderLayout1 = new BorderLayout();
  /**
   * The one chart reused by every jbInit call; it is cast to JCChart to reach data views, margins,
   * axes, header, footer and legend.
   */
  JCChartComponent KaplanMeier_chart= new JCChartComponent();

  /**
   * Leaves the panel empty; no chart is added until jbInit runs.
   */
  public InnerPanelKaplanMeier(){
  }

  /**
   * Header, X title and Y title are filled only while blank, so the first jbInit call fixes them
   * and later calls keep those texts.
   */
  String cabecera="";
  String tituloX="";
  String tituloY="";
  /**
   * Distinct group labels written by crearTabla when groups are given and read by jbInit to label
   * each series; it stays null for ungrouped data.
   */
  String[] cat=null;
  String[] cat2=null;


  /**
   * Builds the full chart at once with boolUpdate false, so fonts, header, footer and Y-axis title
   * are set; an exception from jbInit is printed and leaves the panel as far as jbInit got.
   */
  public InnerPanelKaplanMeier(String[] dat1, double[] _time, double[] _status, String[] categorias, String tituloEjeX, String tituloEjeY) {
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try {
      jbInit(dat1,_time,_status, categorias, tituloEjeX,tituloEjeY,false);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }



  /**
 * Asignar datos y parametros
 * @param dat1
 * @param _time
 * @param _status
 * @param categorias
 * @param tituloEjeX
 * @param tituloEjeY
 * @param boolUpdate
 * @exception Exception
 */

  public void jbInit(String[] dat1, double[] _time, double[] _status, String[] categorias, String tituloEjeX, String tituloEjeY, boolean boolUpdate) throws Exception {
    // The defaults come first because the header, footer and Y-axis title below read these fields.
    if (cabecera.trim().length() <= 0) cabecera="Funcion de supervivencia";
    if (tituloX.trim().length() <= 0) tituloX=tituloEjeX;
    if (tituloY.trim().length() <= 0) tituloY="Prob. Supervivencia";

    this.setLayout(borderLayout1);
    new JCChartLabel();

    ((JCChart)KaplanMeier_chart).addDataView(2);
    ((JCChart)KaplanMeier_chart).addDataView(3);
    ((JCChart)KaplanMeier_chart).addDataView(4);
    ((JCChart)KaplanMeier_chart).addDataView(5);
    ((JCChart)KaplanMeier_chart).addDataView(6);

    ((JCChart)KaplanMeier_chart).setLeftMargin(5);
    ((JCChart)KaplanMeier_chart).setBottomMargin(5);

    ((JCChart)KaplanMeier_chart).setTopMargin(5);
    ((JCChart)KaplanMeier_chart).setRightMargin(5);
    ((JCChart)KaplanMeier_chart).getDataView(0).getChartStyle(0).setSymbolStyle(new JCSymbolStyle(0,Color.black,0));
    ((JCChart)KaplanMeier_chart).getDataView(0).getChartStyle(0).setLineColor(Color.black);
    ((JCChart)KaplanMeier_chart).getDataView(0).getChartStyle(0).setLineWidth(2);
    ((JCChart)KaplanMeier_chart).getDataView(0).setChartType(0);

    ((JCChart)KaplanMeier_chart).getDataView(1).setChartType(0);
    ((JCChart)KaplanMeier_chart).getDataView(2).setChartType(0);
    ((JCChart)KaplanMeier_chart).getDataView(3).setChartType(0);
    ((JCChart)KaplanMeier_chart).getDataView(4).setChartType(0);
    ((JCChart)KaplanMeier_chart).getDataView(5).setChartType(0);
    ((JCChart)KaplanMeier_chart).getDataView(6).setChartType(0);

    KaplanMeier_chart.setElevation(0);
    KaplanMeier_chart.setDepth(0);
    KaplanMeier_chart.setRotation(0);
    ((JCChart)KaplanMeier_chart).setBackground(Color.white);

    ((JCChart)KaplanMeier_chart).getDataView(1).getChartStyle(0).setSymbolStyle(new JCSymbolStyle(0,Color.black,0));
    ((JCChart)KaplanMeier_chart).getDataView(1).getChartStyle(0).setLineColor(Color.blue);
    ((JCChart)KaplanMeier_chart).getDataView(1).getChartStyle(0).setLineWidth(2);

    ((JCChart)KaplanMeier_chart).getDataView(2).getChartStyle(0).setSymbolStyle(new JCSymbolStyle(0,Color.black,0));
    ((JCChart)KaplanMeier_chart).getDataView(2).getChartStyle(0).setLineColor(Color.red);
    ((JCChart)KaplanMeier_chart).getDataView(2).getChartStyle(0).setLineWidth(2);

    ((JCChart)KaplanMeier_chart).getDataView(3).getChartStyle(0).setSymbolStyle(new JCSymbolStyle(0,Color.black,0));
    ((JCChart)KaplanMeier_chart).getDataView(3).getChartStyle(0).setLineColor(Color.green);
    ((JCChart)KaplanMeier_chart).getDataView(3).getChartStyle(0).setLineWidth(2);

    ((JCChart)KaplanMeier_chart).getDataView(4).getChartStyle(0).setSymbolStyle(new JCSymbolStyle(0,Color.black,0));
    ((JCChart)KaplanMeier_chart).getDataView(4).getChartStyle(0).setLineColor(Color.magenta);
    ((JCChart)KaplanMeier_chart).getDataView(4).getChartStyle(0).setLineWidth(2);

    ((JCChart)KaplanMeier_chart).getDataView(5).getChartStyle(0).setSymbolStyle(new JCSymbolStyle(0,Color.black,0));
    ((JCChart)KaplanMeier_chart).getDataView(5).getChartStyle(0).setLineColor(Color.pink);
    ((JCChart)KaplanMeier_chart).getDataView(5).getChartStyle(0).setLineWidth(2);

    ((JCChart)KaplanMeier_chart).getDataView(6).getChartStyle(0).setSymbolStyle(new JCSymbolStyle(0,Color.black,0));
    ((JCChart)KaplanMeier_chart).getDataView(6).getChartStyle(0).setLineColor(Color.orange);
    ((JCChart)KaplanMeier_chart).getDataView(6).getChartStyle(0).setLineWidth(2);

    // With boolUpdate true the font, header, footer and the Y-axis title further down keep what an
    // earlier call set; styling, axis range and data are still reapplied.
    if (!boolUpdate) {
      ((JCChart)KaplanMeier_chart).setFont(new Font("Dialog", Font.BOLD, 13));
      ((JCChart)KaplanMeier_chart).getHeader().setIsShowing(true);
      ((JCChart)KaplanMeier_chart).getHeader().setFont(new Font("Dialog", Font.BOLD, 16));
      ((JCChart)KaplanMeier_chart).getHeader().getLabel().setText(cabecera,true);

      ((JCChart)KaplanMeier_chart).getFooter().setIsShowing(true);
      ((JCChart)KaplanMeier_chart).getFooter().getLabel().setText("[COLOR=BLUE]" + tituloX,true);
    }

    ((JCChart)KaplanMeier_chart).setAllowUserChanges(true);
    ((JCChart)KaplanMeier_chart).getChartArea().getYAxis(0).setMin(0.0);
    ((JCChart)KaplanMeier_chart).getChartArea().getYAxis(0).setMax(1.0);

    ((JCChart)KaplanMeier_chart).getDataView(0).setAutoLabel(true);

    // Survival values are probabilities, hence the fixed 0 to 1 Y range above; gray grid lines are
    // turned on for both axes here.
    JCAxis ejeX = ((JCChart)KaplanMeier_chart).getChartArea().getXAxis(0);
    KaplanMeier_chart.setX1AxisGridIsShowing(true);
    ejeX.getGridStyle().getLineStyle().setColor(Color.gray);

    JCAxis ejeY = ((JCChart)KaplanMeier_chart).getChartArea().getYAxis(0);
    KaplanMeier_chart.setY1AxisGridIsShowing(true);
    ejeY.getGridStyle().getLineStyle().setColor(Color.gray);

    ((JCChart)KaplanMeier_chart).getDataView(0).getBarChartFormat().setClusterWidth(100);

    if (!boolUpdate) {
      // The two trailing [NEWLINE] tags add blank lines after the title text.
      ejeY.setTitle(new JCAxisTitle("[COLOR=BLUE]" + tituloY + "[NEWLINE] [NEWLINE]",true));
      ((ChartText)ejeY.getTitle()).setRotation(1);
      ejeY.getTitle().setPlacement(2);
    }

    // Gives one curve per group, or a single curve when dat1 is null. The legend is shown only
    // with two or more curves, since a single curve needs no key.
    double[][][] data = crearTabla(_time,_status,dat1,0.0);
    if (data.length > 1) {
      KaplanMeier_chart.setLegendIsShowing(true);
      ((JCChart)KaplanMeier_chart).getLegend().setIsShowing(true);
      ((JCChart)KaplanMeier_chart).getLegend().setOrientation(JCLegend.orientation_values[0]);
    }
    else {
      KaplanMeier_chart.setLegendIsShowing(false);
      ((JCChart)KaplanMeier_chart).getLegend().setIsShowing(false);
    }

    // One data source per category. The chart has data views 0 to 6, so each category uses the
    // view with its own index, and categories past the seventh are not drawn.
    VectorDataSource vectdata[] = new VectorDataSource[data.length];
    // Each data[i] is a two-row array: row 0 holds the x values and row 1 the survival values of
    // one staircase.
    for (int i = 0; i < data.length; i++) {
     vectdata[i] = new VectorDataSource(data[i]);
    }

    try {
      // The branch matches crearTabla: with groups, cat holds one label per curve in the same
      // order as data.
      if (dat1 != null) {
        for (int i = 0; i < data.length && i <= 6; i++) {
          // cat is non-null here because crearTabla filled it during this same call when dat1 is
          // non-null.
          String[] labels = {"" + cat[i]};
          vectdata[i].setSeriesLabels(labels);
          vectdata[i].setName(" ");
          ((JCChart)KaplanMeier_chart).getDataView(i).setIsShowing(true);
          ((JCChart)KaplanMeier_chart).getDataView(i).setDataSource(vectdata[i]);
        }

        // Views without a curve are hidden; with seven or more curves this loop runs zero times.
        for (int i = data.length; i <= 6; i++) {
          ((JCChart)KaplanMeier_chart).getDataView(i).setIsShowing(false);
        }
      }
      else {
        ((JCChart)KaplanMeier_chart).getDataView(0).setDataSource(vectdata[0]);
        ((JCChart)KaplanMeier_chart).getDataView(0).setIsShowing(true);
        // Ungrouped data has its one curve in view 0, so views 1 to 6 are all hidden.
        for (int i = 1; i <= 6; i++) {
          ((JCChart)KaplanMeier_chart).getDataView(i).setIsShowing(false);
        }
      }
      // Adding the chart is inside the try, so an exception while assigning data sources skips it;
      // the exception is printed to standard output and not passed on.
      this.add(KaplanMeier_chart, BorderLayout.CENTER);
    }
    catch (Exception e) {
      e.printStackTrace(System.out);
    }
  }   // jbInit


  /**
   * Returns one staircase per group, or one when vexp is null. vexp, _time and _status are read as
   * parallel arrays, with vexp at least as long as _time; a null entry in vexp throws
   * NullPointerException at compareTo. Example: vexp {A,B,A} gives cat {A,B}, counts {2,1}, and
   * A's sub-arrays take positions 0 and 2.
   */
  double[][][] crearTabla(double[] _time, double[] _status, String[] vexp, double cen) {
    double[][][] sal = null;
    if (vexp == null) {
      sal = new double[1][][];
      sal[0] = crearSubtabla(_time, _status,cen);
    }
    else {
      this.cat = obtenerCategoriasExp(vexp);  // vector de categorias en orden de aparicion

      sal = new double[this.cat.length][][];
      double[][] sub_time = new double[this.cat.length][];
      double[][] sub_status = new double[this.cat.length][];
      int nelemporcat[] = new int[this.cat.length];

      // The first pass counts each group so the per-group arrays can be sized exactly before the
      // second pass copies into them.
      for (int i = 0; i < this.cat.length; i++) {
        int c = 0;
        for (int j = 0; j < vexp.length; j++) {
          if (vexp[j].compareTo(this.cat[i]) == 0) c++;
        }
        nelemporcat[i] = c;
      }

      for (int i = 0; i < this.cat.length; i++) {
        sub_time[i] = new double[nelemporcat[i]];   // vector de tiempos (para cada categoria)
        sub_status[i] = new double[nelemporcat[i]];  // vector de estados
        int c = 0;
        for (int j = 0; j < _time.length; j++) {
          if (vexp[j].compareTo(this.cat[i]) == 0) {
            sub_time[i][c] = _time[j] ;
            sub_status[i][c++] = _status[j];
          }
        }
        sal[i] = crearSubtabla(sub_time[i], sub_status[i],cen);
      }
    }
    return sal;
  }

  /**
   * Computes the product-limit estimate: St[0] is 1 at the added time 0, and each later St[i]
   * multiplies in (nj - dj) / nj. Example: times {5,3,3,8}, statuses {0,1,0,0}, cen 0 give tj
   * {0,3,5,8}, dj {0,1,1,1}, nj {4,4,2,1} and St {1, 0.75, 0.375, 0}.
   */
  double[][] crearSubtabla(double[] _time, double[] _status, double cen){
    int[] index = ordenar(_time); // se ordenan los tiempos de manera ascendente
    int num_elem = _time.length;
    double[] tj = getTj(_time, _status, index, cen); // instantes temporales donde ocurre al menos un evento

    int[] dj = getDj(_time, _status, tj, index, cen); // numero de eventos en cada tj (tiempos de fallo)
    int[] nj = getNj(_time, _status, tj, index, cen); // numero de elementos de riesgo para cada tj (tiempos de fallo)

    int[] nj_dj = new int[tj.length];
    double[] nj_dj_nj = new double[tj.length];
    double[] St = new double[tj.length];  // funcion de supervivencia acumulada

    for(int i = 0; i < nj.length; i++){
      nj_dj[i] = nj[i] - dj[i]; // el resto
      nj_dj_nj[i] = (double)nj_dj[i] / (double)nj[i]; // cociente
      // The factor at index 0 is not used, so the curve always starts at 1; an empty group gives
      // 0/0 = NaN there without affecting St.
      if(i == 0){ // el primero
        St[0] = 1d;
      }
      else{
        St[i] = St[i - 1] * nj_dj_nj[i]; // producto acumulativo
      }
    }

    double[][] superviv;
    if(St.length != 0) {
      // 2L - 1 points: each of the L times once with its own value, plus one extra point for each
      // of the L - 1 drops.
      superviv = new double[2][2 * St.length - 1];
    }
    else{
      superviv = new double[2][1];
      superviv[0][0] = 0d;
      superviv[1][0] = 0d;
    }
    // curva escalonada: cada tiempo aparece con el valor anterior y con el nuevo
    for(int i = 0; i < superviv[0].length; i++){
      // Even slots hold (tj[k], St[k]) and odd slots hold the next time with the old value, which
      // draws the flat step before each drop. With tj {0,3,5} and St {1,0.75,0.5} the points are
      // (0,1), (3,1), (3,0.75), (5,0.75), (5,0.5).
      if(i % 2 == 0){
        superviv[0][i] = tj[i / 2];
        superviv[1][i] = St[i / 2];
      }
      else{
        superviv[0][i] = tj[(i + 1) / 2];
        superviv[1][i] = St[(i - 1) / 2];
      }
    }
    return superviv;
  }

  // nj indica el numero de elementos en riesgo en cada tiempo de fallo 'tj'.
  int[] getNj(double[] _time, double[] _status, double[] tj, int[] orden, double cen) {
    // Needs tj and orden both ascending: from the first sorted position whose time equals tj[i]
    // onward, every time is at least tj[i], so n - pos are at risk, including censored
    // observations at that time. Slot 0, for the added time 0, is everyone; if no time matched,
    // pos would end at the length and give 0.
    int[] sal = new int[tj.length];
    int num_elem = _time.length;
    sal[0] = num_elem;

    for(int i = 1; i < tj.length; i++){
      int pos = 0;
      for(int j = 0; j < _time.length; j++){
        if(_time[orden[j]] == tj[i]){
          pos = j;
          break;
        }
        pos++;
      }
      sal[i] = num_elem - pos;
    }
    return sal;
  }

  // dj indica el numero de fallos en cada tiempo de fallo 'tj'.
  // Si el evento no esta censurado, es un fallo
  int[] getDj(double[] _time, double[] _status, double[] tj, int[] orden, double cen) {
    // For each tj, counts observations at exactly that time whose status equals cen; other
    // statuses at the same time are left out. Slot 0 counts events at time 0 itself.
    int[] sal = new int[tj.length];
    for(int i = 0; i < tj.length; i++){
      int c = 0;
      for(int j = 0; j < _time.length; j++){
        if(_time[orden[j]] == tj[i] && _status[orden[j]] == cen){
          c++;
        }
      }
      sal[i] = c;
    }
    return sal;
  }

  // Devuelve el vector de todos los "instantes temporales en los que ocurre al menos un fallo (cen = 0.0)"
  double[] getTj(double[] _time, double[] _status, int[] orden, double cen) {
    // Walking in sorted order makes the event times come out ascending, and Vector.contains
    // compares boxed Doubles with equals, so repeated times are kept once. The leading 0 is the
    // curve's start point, so with no events the result is just {0}.
    Vector v = new Vector();
    for(int i = 0; i < _time.length; i++){
      if(_status[orden[i]] == cen){
        if(!v.contains(new Double(_time[orden[i]]))){
          v.addElement(new Double(_time[orden[i]]));
        }
      }
    }
    double[] sal = new double[v.size() + 1];
    sal[0] = 0d;
    for(int i = 0; i < v.size(); i++){
      sal[i + 1] = ((Double)v.elementAt(i)).doubleValue();
    }
    return sal;
  }

  // Devuelve el vector de todas las categorias distintas de los experimentos observados, en orden de aparicion
  String[] obtenerCategoriasExp(String[] astr) {
    // Distinct labels in order of first appearance, compared with equals through Vector.contains.
    // The second loop writes each label into the slot of its first occurrence, rebuilding the same
    // list as the Vector; {B,A,B} gives {B,A}.
    Vector v = new Vector();
    for(int i = 0; i < astr.length; i++){ // obtengo todas las categorias distintas
        if(!v.contains(astr[i])){
          v.addElement(astr[i]);
        }
    }
    int num_cat = v.size(); // numero de categorias distintas
    String[] sal = new String[num_cat]; // vector de categorias (singular)
    for(int i = 0; i < astr.length; i++){ // Creo vector de categorias
        sal[v.indexOf(astr[i])] = astr[i];
    }
    return sal;
  }


  double[] obtenerCategorias(double[] d) {
    // Same first-appearance rule for numbers, boxed as Double so equality follows Double.equals;
    // {2.0,1.0,2.0} gives {2.0,1.0}.
    Vector v = new Vector();
    for(int i = 0; i < d.length; i++){ // obtengo todas las categorias distintas
        if(!v.contains(new Double(d[i]))){
          v.addElement(new Double(d[i]));
        }
    }
    int num_cat = v.size(); // numero de categorias distintas
    double[] sal = new double[num_cat]; // vector de categorias (singular)
    for(int i = 0; i < d.length; i++){ // Creo vector de categorias
      sal[v.indexOf(new Double(d[i]))] = d[i];
    }
    return sal;
  }

  // los indices del vector ordenado ascendentemente
  int[] ordenar(double[] v) {
    // Returns indices ordering v ascending without changing v: swapping whenever v[sal[i]] <
    // v[sal[j]] over all pairs ends sorted after n² comparisons. Equal times may land in any
    // order, which the callers allow since they only compare times. Example: {5,3,3,8} gives
    // {1,2,0,3}.
    int[] sal = new int[v.length];
    // indices sin ordenar
    for(int i = 0; i < sal.length; i++){
      sal[i] = i;
    }
    // Ordenacion por intercambio
    for(int i = 0; i < sal.length; i++){
      for(int j = 0; j < sal.length; j++){
        if(v[sal[i]] < v[sal[j]]){
          int tmp = sal[i];
          sal[i] = sal[j];
          sal[j] = tmp;
        }
      }
    }
    return sal;
  }
}
