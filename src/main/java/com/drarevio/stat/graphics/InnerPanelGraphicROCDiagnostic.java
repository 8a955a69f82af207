/*
 * Builds a Swing panel that draws a ROC curve. jbInit converts the sensitivity and 1-specificity
 * vectors to arrays, and getDatosBoxPlot turns them into a point series framed by (0,0) and (1,1).
 * That series becomes the data source of data view 1 in a chart whose header and axis titles come
 * from the arguments. With no explicit constructor, the panel shows nothing until jbInit is
 * called.
 */
package com.drarevio.stat.graphics;

import com.drarevio.Misc;
import com.drarevio.math.ParseVector;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.util.Vector;

import javax.swing.JPanel;

import jclass.chart.ChartText;
import jclass.chart.JCAxis;
import jclass.chart.JCAxisTitle;
import jclass.chart.JCChartComponent;
import jclass.chart.JCChartLabel;
import jclass.chart.JCLineStyle;
import jclass.chart.JCSymbolStyle;
import jclass.chart.VectorDataSource;

public class InnerPanelGraphicROCDiagnostic extends JPanel {
    public final int OPTION_TYPICAL_DEVIATION = 1;
    public final int OPTION_STANDARD_ERROR = 2;
    Vector vtrContainAnswerinExplicative = new Vector();
    Vector vtrDistinctExplicativeVariable = new Vector();
    int intNumDistinctExplicativeData = 0;
    BorderLayout borderLayout1 = new BorderLayout();
    JCChartComponent boxplot_chart = new JCChartComponent();
    double[][] boxplots;
    String cabecera = "";
    String titX;
    String titY;
    int intOptionSelected = OPTION_TYPICAL_DEVIATION;
//------------------------------------------------------------------------------
// Creacion del panel en si
//------------------------------------------------------------------------------
    public void jbInit(Vector vtrSens, Vector vtr1_Espe, String strHead, String strTitX, String strTitY
    ) throws Exception {
        double [] arr1_Espe = ParseVector.toArrayDouble(vtr1_Espe);
        double [] arrSens = ParseVector.toArrayDouble(vtrSens);
        // The series is built before any chart setup, so a conversion or parse failure aborts
        // jbInit before the chart is added.
        VectorDataSource vectData = new VectorDataSource(getDatosBoxPlot(arrSens, arr1_Espe));

        titX = strTitX;
        titY = strTitY;
        cabecera = strHead;
        this.setLayout(borderLayout1);
        JCChartLabel axisLabel1 = new JCChartLabel();
// Layout/data manipulation functions
        boxplot_chart.setLeftMargin(5);
        boxplot_chart.setBottomMargin(5);
        boxplot_chart.setTopMargin(5);
        boxplot_chart.setRightMargin(5);
        boxplot_chart.setDataView1ChartType(0);
        boxplot_chart.setElevation(0);
        boxplot_chart.setDepth(0);
        boxplot_chart.setRotation(0);
        boxplot_chart.setBackground(Color.white);

        // These margins replace the left and right values of 5 set just above.
        boxplot_chart.setLeftMargin(50);
        boxplot_chart.setRightMargin(60);
        // The curve lives in view 1, with blue symbols of size 6 joined by a width-1 blue line.
        boxplot_chart.addDataView(1);
        boxplot_chart.getDataView(1).getChartStyle(0).setSymbolStyle(new JCSymbolStyle(2, Color.blue, 10));
        
        boxplot_chart.getDataView(1).getChartStyle(0).setSymbolSize(6);
        boxplot_chart.getDataView(1).getChartStyle(0).setLineStyle(new JCLineStyle(1, Color.blue, 1));
        boxplot_chart.getDataView(1).getChartStyle(0).setLineColor(Color.blue);
        boxplot_chart.getDataView(1).getChartStyle(0).setLineWidth(1);



      boxplot_chart.getDataView(1).setAutoLabel(true);  
      // The view is inverted while row 0 holds sensitivity, and the titles follow suit: the x-axis
      // title is built from strTitY and the y-axis title from strTitX.
      boxplot_chart.getDataView(1).setIsInverted(true);
       
        boxplot_chart.setFont(new Font("Dialog", Font.BOLD, 13));

        boxplot_chart.getHeader().setFont(new Font("Dialog", Font.BOLD, 16));
        boxplot_chart.getHeader().setIsShowing(true);
        boxplot_chart.getHeader().getLabel().setText(cabecera, false);

        boxplot_chart.getFooter().setIsShowing(false);
        boxplot_chart.setLegendIsShowing(false);
        boxplot_chart.setAllowUserChanges(true);
        JCAxis axisX = boxplot_chart.getChartArea().getXAxis(0);
        boxplot_chart.setX1AxisGridIsShowing(true);
        axisX.getGridStyle().getLineStyle().setColor(Color.gray);
        JCAxis axis = boxplot_chart.getChartArea().getYAxis(0);
        boxplot_chart.setY1AxisGridIsShowing(true);
        axis.getGridStyle().getLineStyle().setColor(Color.gray);
        axisX.setTitle(new JCAxisTitle("[COLOR=BLUE]" + titY + "[NEWLINE]" + " [NEWLINE]", true));
        ((ChartText) axisX.getTitle()).setRotation(1);
        axisX.getTitle().setPlacement(2);

      
        axis.setTitle(new JCAxisTitle("[COLOR=BLUE]" + titX + "[NEWLINE]" + " [NEWLINE]", true));
        ((ChartText) axis.getTitle()).setRotation(0);
      
        try {
            // If setting the source or adding the chart throws, the trace goes to System.out and
            // the panel stays without a chart.
            boxplot_chart.getDataView(1).setDataSource(vectData);
            this.add(boxplot_chart, BorderLayout.CENTER);
        } catch (Exception ex1) {
            ex1.printStackTrace(System.out);
        }
    }

//------------------------------------------------------------------------------
// puntos de la curva ROC, de (0,0) a (1,1)
//------------------------------------------------------------------------------
    private double [][] getDatosBoxPlot(double [] vtrSens, double [] vtr1_Espe) {
        int i = 0, numDecimals = 1000 ;
        // Two extra columns hold the fixed endpoints; e.g. 3 input points give 5 columns: (0,0),
        // the three data points, then (1,1).
        double [][] arr = new double [2][vtrSens.length + 2];
        arr[0][0] = 0d;
        arr[1][0] = 0d;
        for (i = 0; i < vtrSens.length; i++) {
            // Each value is formatted with Misc.toString(v, 4) and parsed back as a Double, so the
            // plotted value is whatever that text holds; text that is not a plain number throws
            // NumberFormatException. vtr1_Espe must be at least as long as vtrSens, since both are
            // indexed by the same i.
            arr[0][i + 1] = new Double(Misc.toString(vtrSens[i], 4));
            arr[1][i + 1] = new Double(Misc.toString(vtr1_Espe[i], 4));
        }
        arr[0][vtrSens.length + 1] = 1d;
        arr[1][vtrSens.length + 1] = 1d;
        return arr;
    }
   
}
