/*
 * Draws a frequency histogram in a Swing panel from a list of interval boundaries and a list of
 * per-interval counts. jbInit discards any earlier chart, sets the Y range either from the two
 * range strings or to the chart default, and computes bar centres with getFrecuency. It then
 * labels each boundary on the X axis and attaches the data. Calling jbInit again rebuilds the
 * chart from scratch.
 */
package com.drarevio.stat.graphics;

import com.drarevio.Misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.util.Vector;

import javax.swing.JPanel;

import jclass.chart.ChartRegion;
import jclass.chart.ChartText;
import jclass.chart.JCAxis;
import jclass.chart.JCAxisTitle;
import jclass.chart.JCChart;
import jclass.chart.JCChartComponent;
import jclass.chart.JCChartLabel;
import jclass.chart.JCValueLabel;
import jclass.chart.VectorDataSource;

public class InnerPanelHistogram
    extends JPanel {

  /**
   * Default class count used to initialise numero_intervalos; jbInit takes the number of bars from
   * the frequency vector instead.
   */
  private static int NUM_INTERVALOS = 5;

  BorderLayout borderLayout1 = new BorderLayout();
  JCChartComponent histograma_chart = new JCChartComponent();
  int n_decimales = 2;
  int numero_intervalos = NUM_INTERVALOS;
  int numero_intervalos_antiguo = 0;

  String titX, titY;

  public InnerPanelHistogram() {
  }

  public void jbInit(Vector p_vtrIntervals
                     , Vector p_vtrFrecuency
                     , String p_strTitX
                     , String p_strTitY
                     , String p_strHead1
                     , String p_strFromY
                     , String p_strToY
                       ) throws Exception {

    this.setLayout(borderLayout1);

    // The old chart is removed and replaced before configuration, so repeated calls do not stack
    // charts or keep earlier axis settings.
    remove(histograma_chart);
    histograma_chart = new JCChartComponent();
    this.updateUI();

    // The range is the first and last boundary, so boundaries must be Double and in ascending
    // order; an empty vector throws here.
    double max = ((Double) p_vtrIntervals.elementAt(p_vtrIntervals.size() - 1)).doubleValue();
    double min = ((Double) p_vtrIntervals.elementAt(0)).doubleValue();

    //Se mira si los valores minimos y maximos del eje son etre todo extension
    if (p_strFromY.equals(p_strToY)) {
      // Equal from/to strings, including two empty ones, mean no user range, so the chart picks
      // the Y limits itself.
      histograma_chart.getChartArea().getYAxis(0).setMaxIsDefault(true);
      histograma_chart.getChartArea().getYAxis(0).setMinIsDefault(true);
    }
    else {
      histograma_chart.getChartArea().getYAxis(0).setMin(Misc.get_doublefromString(p_strFromY));
      histograma_chart.getChartArea().getYAxis(0).setMax(Misc.get_doublefromString(p_strToY));
    }

    titX = p_strTitX;
    titY = p_strTitY;

    JCChartLabel y1Label = new JCChartLabel();
    double[][] datos = null;

    // Bar centres are computed from the boundary range, not from the inner boundaries, so bars are
    // assumed to be of equal width.
    datos = getFrecuency(p_vtrFrecuency , min, max);


    histograma_chart.setLeftMargin(5);
    histograma_chart.setBottomMargin(5);
    histograma_chart.setTopMargin(5);
    histograma_chart.setRightMargin(5);

    //Tipo de grafica X , Y
    histograma_chart.setDataView1ChartType(9);
    histograma_chart.setDataView2ChartType(9);

    histograma_chart.setElevation(0);
    histograma_chart.setDepth(0);
    histograma_chart.setRotation(0);
    histograma_chart.setBackground(Color.white);

    histograma_chart.setFont(new Font("Dialog", Font.BOLD, 13));

    ( (ChartRegion) histograma_chart.getHeader()).setFont(new Font("Dialog",Font.BOLD, 16));
    ( (ChartRegion) histograma_chart.getHeader()).setIsShowing(true);
    histograma_chart.getHeader().getLabel().setText(p_strHead1,false);
    ( (ChartRegion) histograma_chart.getFooter()).setIsShowing(true);
    // The footer carries the X title in blue, so no X axis title is set.
    histograma_chart.getFooter().getLabel().setText("[COLOR=BLUE]" + String.valueOf( titX) , true);

    histograma_chart.setAllowUserChanges(true);
    VectorDataSource vectdata = new VectorDataSource(datos);
    histograma_chart.getDataView(0).setAutoLabel(true);

    //Caracteristica de los ejes

    //Eje X
    JCAxis ejeX = histograma_chart.getChartArea().getXAxis(0);
    histograma_chart.setX1AxisGridIsShowing(true);

    ejeX.getGridStyle().getLineStyle().setColor(Color.gray);

    // When all boundaries collapse to one value, a fixed axis of zero width is avoided by falling
    // back to default limits.
    if (max != min) {
      ejeX.setMax(max);
      ejeX.setMin(min);
    }
    else {
      ejeX.setMaxIsDefault(true);
      ejeX.setMinIsDefault(true);
    }

    //Eje Y
    JCAxis ejeY = histograma_chart.getChartArea().getYAxis(0);
    histograma_chart.setY1AxisGridIsShowing(true);

    ejeY.getGridStyle().getLineStyle().setColor(Color.gray);
    ejeY.setGridSpacingIsDefault(true);

    histograma_chart.getDataView(0).getBarChartFormat().setClusterWidth(100);
//Poner valores a las etiquetas
    ejeX.setAnnotationMethod(1);

    // Each boundary gets a label at its exact position, formatted with n_decimales (2) decimals.
    for (int i = 0; i < p_vtrIntervals.size(); i++) {
      ejeX.addValueLabel(new JCValueLabel( ( (Double) p_vtrIntervals.elementAt(i)).doubleValue(),
                                                       Misc.toString( ( (Double) p_vtrIntervals.elementAt(i)).doubleValue(), n_decimales)));
    }

    ejeY.setTitle(new JCAxisTitle("[COLOR=BLUE]" + titY + "[NEWLINE] [NEWLINE]", true));
    ( (ChartText) ejeY.getTitle()).setRotation(1);
    ejeY.getTitle().setPlacement(2);

    // A failure here is ignored silently, leaving the panel without a chart.
    try {
      histograma_chart.getDataView(0).setDataSource(vectdata);
      this.add(histograma_chart, BorderLayout.CENTER);
    }
    catch (Exception e) {}

  }

  /**
   * Returns the stored class count whatever length is passed.
   */
  public int cuantos_intervalos(int long_vector) {
    return numero_intervalos;
  }

  public void set_clases(int i) {
    numero_intervalos = i;
  }

  /**
   * Returns a two-row array: row 0 holds bar centres and row 1 holds the counts, which must be
   * Integer objects.
   */
  public double[][] getFrecuency(Vector p_vtrData , double p_min , double p_max) {

    int intNumIntervals = p_vtrData.size();
    // The width splits the whole range evenly by the number of counts, for example min 0, max 10
    // and 5 counts give a width of 2.
    double width_interval = (p_max - p_min) / intNumIntervals;

    double[][] vtrData = null;

    if (p_vtrData != null) {
      vtrData = new double[2][intNumIntervals];
      for (int i = 0; i < p_vtrData.size(); i++) {
        // Each centre is the interval start plus half a width; with the numbers above the centres
        // are 1, 3, 5, 7, 9.
        vtrData[0][i] = p_min + (width_interval / 2) + width_interval * i;
        vtrData[1][i] = ((Integer)p_vtrData.elementAt(i)).intValue();
      }
    }
    return vtrData;
  }


}
