/*
 * Builds a chart panel from a matrix of series values. jbInit copies the caller's rows into a data
 * source whose first row holds the x positions 1..n and whose later rows hold the series. It then
 * attaches each category name as a label at its x position, sets the header, footer and axis
 * titles, and adds the chart to the center of the panel. The no-argument constructor does no
 * setup, so the panel shows nothing until jbInit has run.
 */
package com.drarevio.stat.graphics;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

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

public class InnerGraphicInteraction extends JPanel {
   BorderLayout borderLayout1 = new BorderLayout();
   JCChartComponent  boxplot_chart = new JCChartComponent();
   String cabecera;
   String titX;
   String titY;
   String leyenda;

  public InnerGraphicInteraction() {
  }
  /**
   * datos is indexed [series][point] and datos[0] supplies the point count, so datos needs at
   * least one row and every row at least datos[0].length values; valsLeyenda gives one label per
   * row of datos.
   */
  public void jbInit(String[] valsX,String[] valsLeyenda,double[][] datos,String tituloX,String leyendaTexto,String tituloY,String strCabecera) throws Exception {
    setLayout(borderLayout1);
   JCChartLabel l = new JCChartLabel();

    titX = tituloX;
    leyenda=leyendaTexto;
    titY =tituloY;
    cabecera = strCabecera;
    ((JCChart)boxplot_chart).setLeftMargin(5);
    ((JCChart)boxplot_chart).setBottomMargin(5);
    ((JCChart)boxplot_chart).setTopMargin(5);
    ((JCChart)boxplot_chart).setRightMargin(5);
    boxplot_chart.setDataView1ChartType(0);
    boxplot_chart.setDataView2ChartType(0);
    boxplot_chart.setElevation(0);
    boxplot_chart.setDepth(0);
    boxplot_chart.setRotation(0);
    ((JCChart)boxplot_chart).setBackground(Color.white);
    ((JCChart)boxplot_chart).getDataView(0).getChartStyle(0).setLineWidth(2);
    ((JCChart)boxplot_chart).getDataView(0).getChartStyle(0).setSymbolSize(8);
    ((JCChart)boxplot_chart).setFont(new Font("Dialog", Font.BOLD, 13));
    ((ChartRegion)((JCChart)boxplot_chart).getHeader()).setFont(new Font("Dialog", Font.BOLD, 16));
    ((ChartRegion)((JCChart)boxplot_chart).getHeader()).setIsShowing(true);
    ((JCChart)boxplot_chart).getHeader().getLabel().setText(cabecera,false);
    ((ChartRegion)((JCChart)boxplot_chart).getFooter()).setIsShowing(true);
    ((JCChart)boxplot_chart).getFooter().getLabel().setText("[COLOR=BLUE]"+titX,true);
    boxplot_chart.setLegendIsShowing(true);
    ((JCChart)boxplot_chart).setAllowUserChanges(true);



    // first row holds the x positions (1..n), following rows the series
    double[][] vector_entrada= new double[datos.length+1][datos[0].length];
    // Positions start at 1 rather than 0 so they line up with the value labels added further down
    // at i+1.0.
    for(int i=0;i<datos[0].length;i++)
      vector_entrada[0][i]=i+1;
     for(int i=0;i<datos[0].length;i++)
      for(int j=0;j<datos.length;j++)
        vector_entrada[j+1][i]=datos[j][i];

   // The data source takes the combined matrix, so later changes to the caller's datos array are
   // not part of vector_entrada.
   VectorDataSource vectdata= new VectorDataSource(vector_entrada);
    vectdata.setName(leyenda);


    ((JCChart)boxplot_chart).getDataView(0).setAutoLabel(true);
   JCAxis ejeX = ((JCChart)boxplot_chart).getChartArea().getXAxis(0);
    boxplot_chart.setX1AxisGridIsShowing(true);
    ejeX.getGridStyle().getLineStyle().setColor(Color.gray);

    ejeX.setMin(0.0);
    // With three categories the axis runs from 0 to 4 and the points sit at 1, 2 and 3, leaving
    // one unit of space at each end; this matches the data only when valsX has as many entries as
    // datos[0].
    ejeX.setMax(valsX.length+1);



    JCAxis ejeY = ((JCChart)boxplot_chart).getChartArea().getYAxis(0);
    boxplot_chart.setY1AxisGridIsShowing(true);
    ejeY.getGridStyle().getLineStyle().setColor(Color.gray);


   ((JCChart)boxplot_chart).getDataView(0).getBarChartFormat().setClusterWidth(100);


   ejeY.setTitle(new JCAxisTitle("[COLOR=BLUE]"+titY+"[NEWLINE] [NEWLINE]",true));
   ((ChartText)ejeY.getTitle()).setRotation(1);
    ejeY.getTitle().setPlacement(2);
   ((ChartRegion)ejeY.getTitle()).setIsShowing(true);
   ((ChartRegion)ejeY.getTitle()).show();

    ejeX.setAnnotationMethod(1);
    // Each category name is attached as a value label at position i+1, so valsX[0] appears at x =
    // 1, the first data point.
    for(int i=0;i<valsX.length;i++){
      ejeX.addValueLabel(new JCValueLabel(i+1.0,valsX[i]));
    }

// The series labels are matched by position to rows 1.. of vector_entrada, that is, to the rows of
// datos in order.
vectdata.setSeriesLabels(valsLeyenda);

    // An exception here is passed on to the caller, and the chart is not added.
    try {
    ((JCChart)boxplot_chart).getDataView(0).setDataSource(vectdata);

      add(boxplot_chart, BorderLayout.CENTER);
    }
    catch (Exception e){
      throw e;
    }
  }
}
