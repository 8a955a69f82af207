/*
 * Builds a Swing panel that plots an observed series and a predicted series against time on one
 * chart. jbInit turns both vectors into two-row data arrays through the private getDataBoxPlot
 * helpers, applies header, colour, grid and axis settings, and then attaches the data and adds the
 * chart to the panel. Observed points sit at time positions 1..n, and predicted points start right
 * after the offset intS. The panel stays empty until jbInit is called once.
 */
package com.drarevio.stat.graphics;

import com.drarevio.Misc;
import com.drarevio.math.ParseVector;
import com.drarevio.ui.LanguageSpecificManager;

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
import jclass.chart.JCLineStyle;
import jclass.chart.JCSymbolStyle;
import jclass.chart.JCValueLabel;
import jclass.chart.VectorDataSource;

public class InnerPanelGraphicTimeSerie extends JPanel {

    BorderLayout borderLayout1 = new BorderLayout();
    JCChartComponent boxplot_chart = new JCChartComponent();
    double[][] boxplots;
    String cabecera = "";
    String titY;
    int intOptionSelected;

    public InnerPanelGraphicTimeSerie() {
    }

    /**
     * Title fields are assigned partway through, but the axis titles that read titY are built only
     * after that assignment, so later steps depend on this order.
     */
    public void jbInit(Vector p_vtrY
                       , Vector p_vtrYPred
                       , int intS
                       , String p_strHead
                       , String p_strTitY
    ) throws Exception {

        LanguageSpecificManager language = new LanguageSpecificManager();

        int intNumDistinctExplicativeData=0;
        String strTitX = LanguageSpecificManager.getLiteral("graphicTime");   //Tiempo

        //Arreglo de las series (etiquetas)
        String[] arr_serie_Y = {"Y "};
        String[] arr_serie_YPred = {"Y^ "};

        // Both vectors must hold values that ParseVector can convert; each array then becomes a
        // two-row source with values in row 0 and time positions in row 1.
        double[] arr_Y = ParseVector.toArrayDouble(p_vtrY);
        double[] arr_YPred = ParseVector.toArrayDouble(p_vtrYPred);

        //Vector de los datos
        VectorDataSource vectData_Y = new VectorDataSource(getDataBoxPlotY(arr_Y));
        vectData_Y.setName("");
        vectData_Y.setSeriesLabels(arr_serie_Y);

        //Vector de los datos
        VectorDataSource vectData_YPred = new VectorDataSource(getDataBoxPlotYPred(arr_YPred , intS));
        vectData_YPred.setSeriesLabels(arr_serie_YPred);
        vectData_YPred.setName("");

        // titY must be set before the X axis title is built below, and cabecera before the header
        // text, or those labels would show the previous call's values.
        titY = p_strTitY;
        cabecera =p_strHead;

        this.setLayout(borderLayout1);

        JCChartLabel y1Label = new JCChartLabel();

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

        //Para las series de Y
        boxplot_chart.addDataView(1);
        // Data view 1 holds the observed series, drawn in blue with symbols and a one-pixel line.
        boxplot_chart.getDataView(1).getChartStyle(0).setSymbolStyle(new JCSymbolStyle(2, Color.blue, 10));
        boxplot_chart.getDataView(1).getChartStyle(0).setSymbolSize(6);
        boxplot_chart.getDataView(1).getChartStyle(0).setLineStyle(new JCLineStyle(1, Color.blue, 1));
        boxplot_chart.getDataView(1).getChartStyle(0).setLineColor(Color.blue);
        boxplot_chart.getDataView(1).getChartStyle(0).setLineWidth(1);

        //Para las series de Y^
        boxplot_chart.addDataView(2);
        // Data view 2 holds the predicted series in green with the same symbol and line sizes, so
        // only colour tells the two apart.
        boxplot_chart.getDataView(2).getChartStyle(0).setSymbolStyle(new JCSymbolStyle(2, Color.green, 10));
        boxplot_chart.getDataView(2).getChartStyle(0).setSymbolSize(6);
        boxplot_chart.getDataView(2).getChartStyle(0).setLineStyle(new JCLineStyle(1, Color.green, 1));
        boxplot_chart.getDataView(2).getChartStyle(0).setLineColor(Color.green);
        boxplot_chart.getDataView(2).getChartStyle(0).setLineWidth(1);

        boxplot_chart.getDataView(1).setAutoLabel(true);
        // Both views are inverted, which is why the titles below are swapped: ejeX gets the value
        // title titY and ejeY gets the time title.
        boxplot_chart.getDataView(1).setIsInverted(true);

        boxplot_chart.getDataView(2).setAutoLabel(true);
        boxplot_chart.getDataView(2).setIsInverted(true);

        boxplot_chart.setFont(new Font("Dialog", Font.BOLD, 13));
        ( (ChartRegion) boxplot_chart.getHeader()).setFont(new Font("Dialog",
          Font.BOLD, 16));
          ( (ChartRegion) boxplot_chart.getHeader()).setIsShowing(true);
          boxplot_chart.getHeader().getLabel().setText(cabecera,false);

          ( (ChartRegion) boxplot_chart.getFooter()).setIsShowing(false);

          //Leyenda
          boxplot_chart.setLegendIsShowing(true);
          boxplot_chart.setLegendOrientation(1);
          boxplot_chart.setLegendAnchor(1);


          boxplot_chart.setAllowUserChanges(true);

          //Eje X
          JCAxis ejeX = boxplot_chart.getChartArea().getXAxis(0);
          boxplot_chart.setX1AxisGridIsShowing(true);
          ejeX.getGridStyle().getLineStyle().setColor(Color.gray);

          //Eje Y
          JCAxis ejeY = boxplot_chart.getChartArea().getYAxis(0);
          boxplot_chart.setY1AxisGridIsShowing(true);

          ejeY.getGridStyle().getLineStyle().setColor(Color.gray);

          ejeX.setTitle(new JCAxisTitle("[COLOR=BLUE]" + titY + "[NEWLINE] [NEWLINE]", true));
          ( (ChartText) ejeX.getTitle()).setRotation(1);

          ejeX.getTitle().setPlacement(2);

          ejeY.setTitle(new JCAxisTitle("[COLOR=BLUE]" + strTitX + "[NEWLINE] [NEWLINE]", true));
          ( (ChartText) ejeY.getTitle()).setRotation(0);

          ejeY.setMin(0.0);
          // The time axis runs from 0 to size+1, so with 4 observations it spans 0..5 and points
          // at 1 and 4 do not sit on the edges.
          ejeY.setMax(p_vtrY.size() + 1);

          ejeY.setAnnotationMethod(1);

          // Labels are added only for positions 1..p_vtrY.size(); predicted points placed beyond
          // that get no integer label.
          for (int i = 0; i < p_vtrY.size(); i++) {
            ejeY.addValueLabel(new JCValueLabel(i + 1.0, new Integer(i + 1).toString()));
          }

          // If attaching either data source fails, the stack trace goes to standard output and the
          // chart is not added to the panel.
          try {

            boxplot_chart.getDataView(1).setDataSource(vectData_Y);

            boxplot_chart.getDataView(2).setDataSource(vectData_YPred);

            this.add(boxplot_chart, BorderLayout.CENTER);

          }
          catch (Exception e) {
            e.printStackTrace(System.out);
          }

        }

        /**
         * Row 0 holds each value passed through Misc.toString with 1 and parsed back to double;
         * row 1 holds the time position i+1, so three values land at 1, 2 and 3.
         */
        private double[][] getDataBoxPlotY(double[] vtrY) {
          double[][] arr = new double[2][vtrY.length];

          for (int i = 0; i < vtrY.length; i++) {
            arr[0][i] = new Double(Misc.toString(vtrY[i] , 1)      ).doubleValue();
            arr[1][i] = i+1;
          }
          return arr;
        }

        /**
         * Same as the observed helper, except the positions are shifted by intS: with intS 10 and
         * three predictions, row 1 is 11, 12, 13.
         */
        private double[][] getDataBoxPlotYPred(double[] vtrY , int intS) {
          double[][] arr = new double[2][vtrY.length];

          for (int i = 0; i < vtrY.length; i++) {
            arr[0][i] = new Double(Misc.toString(vtrY[i] , 1)      ).doubleValue();
            arr[1][i] = intS+i+1;
          }
          return arr;
        }


      }
