/*
 * Draws a bar chart of how often each distinct value occurs in a string array. jbInit asks
 * Misc.getValoresDistintos for the values to count and fills a one-column matrix with absolute
 * counts or percentages, depending on absoluta. Each value becomes its own series in a single bar
 * cluster, so the axis labels are spread across that cluster. The horiz flag chooses between the
 * two title layouts, and both flags are read only inside jbInit.
 */
package com.drarevio.stat.graphics;

import com.drarevio.Misc;

import java.awt.AWTEvent;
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
import jclass.chart.JCLineStyle;
import jclass.chart.JCValueLabel;
import jclass.chart.VectorDataSource;

public class InnerPanelBars extends JPanel {

  BorderLayout borderLayout1 = new BorderLayout();
  JCChartComponent barras_chart = new JCChartComponent();
  String cabecera;
  String titX;
  String titY;
  boolean absoluta=true;
  VectorDataSource vectdata;
  String[] serieslabel01;
  boolean horiz=true;
  double minY,maxY,espacY;

  public InnerPanelBars() {
    minY=0.0; maxY=0.0; espacY=0.0;
    titY = "F r e c u e n c i a";
    cabecera="Gráfico de Barras para ";
  }

  /**
   * jbInit runs here with the default flags; any exception it throws is printed and the panel
   * stays without a chart, so changing absoluta or horiz afterwards needs another jbInit call.
   */
  public InnerPanelBars(String[] datos,String nvar) {
    minY=0.0; maxY=0.0; espacY=0.0;
    titX=nvar;
    titY = "F r e c u e n c i a";
    cabecera="Gráfico de Barras para ";

    this.enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try {
      jbInit(datos,nvar);
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  //Component initialization
  public void jbInit(String[] vector_entrada,String nvar) throws Exception  {
    // nvar is used both as the x-axis title and as the suffix of the header text.
    titX=nvar;
    setLayout(borderLayout1);
    JCChartLabel l = new JCChartLabel();
    ((JCChart)barras_chart).setLeftMargin(5);
    ((JCChart)barras_chart).setBottomMargin(5);
    ((JCChart)barras_chart).setTopMargin(5);
    ((JCChart)barras_chart).setRightMargin(5);
    barras_chart.setDataView1ChartType(9);
    barras_chart.setDataView2ChartType(9);
    barras_chart.setElevation(0);
    barras_chart.setDepth(0);
    barras_chart.setRotation(0);
    ((JCChart)barras_chart).setBackground(Color.white);
    ((JCChart)barras_chart).getDataView(0).getChartStyle(0).setLineStyle(new JCLineStyle(0,Color.blue,0));
    ((JCChart)barras_chart).getDataView(0).setAutoLabel(true);

    serieslabel01=Misc.getValoresDistintos(vector_entrada);



    // Row 0 is the single x position and stays 0; rows 1..k hold one count each, so k distinct
    // values give a (k+1) x 1 matrix.
    double[][] datos= new double[serieslabel01.length+1][1];
    if(absoluta)
      getFrecuenciasAbsolutas(vector_entrada,datos,serieslabel01);
    else getFrecuenciasRelativas(vector_entrada,datos,serieslabel01);

   JCAxis ejeX = ((JCChart)barras_chart).getChartArea().getXAxis(0);
   // Labels sit at the centers of k equal slices of -0.4..0.4 around x = 0: for k = 2 they are at
   // -0.2 and 0.2, for k = 4 at -0.3, -0.1, 0.1 and 0.3.
   ejeX.setAnnotationMethod(1);

// labels are spread over the cluster width of the single bar group
for(int i=0;i<serieslabel01.length;i++) ejeX.addValueLabel(new JCValueLabel(-0.4+0.8/(2*serieslabel01.length)+0.8*i/serieslabel01.length ,serieslabel01[i]));

    ejeX.getGridStyle().getLineStyle().setColor(Color.gray);

   JCAxis ejeY = ((JCChart)barras_chart).getChartArea().getYAxis(0);
    barras_chart.setY1AxisGridIsShowing(true);
    ejeY.getGridStyle().getLineStyle().setColor(Color.gray);


// When horiz is true the data view is inverted and the title rotations swap, so the category title
// is rotated and the frequency title is not.
if (horiz==false){
  ((JCChart)barras_chart).getDataView(0).setIsInverted(false);
    ejeX.setTitle(new JCAxisTitle("[COLOR=BLUE]"+titX+"[NEWLINE] [NEWLINE]",true));



    ((ChartText)ejeX.getTitle()).setRotation(0);
   ejeY.setTitle(new JCAxisTitle("[COLOR=BLUE]"+titY+"[NEWLINE] [NEWLINE]",true));
   ((ChartText)ejeY.getTitle()).setRotation(1);
    ejeY.getTitle().setPlacement(2);


}
else {
  ((JCChart)barras_chart).getDataView(0).setIsInverted(true);
  ejeX.setTitle(new JCAxisTitle("[COLOR=BLUE]"+titX+"[NEWLINE] [NEWLINE]",true));
  ((ChartText)ejeX.getTitle()).setRotation(1);
  ejeX.getTitle().setPlacement(2);



  ejeY.setTitle(new JCAxisTitle("[COLOR=BLUE] [NEWLINE]"+titY,true));
  ((ChartText)ejeY.getTitle()).setRotation(0);
}


((JCChart)barras_chart).setFont(new Font("Dialog", Font.BOLD, 13));

  ((ChartRegion)((JCChart)barras_chart).getHeader()).setFont(new Font("Dialog", Font.BOLD, 16));
  ((JCChart)barras_chart).setBackground(Color.white);
  ((ChartRegion)((JCChart)barras_chart).getHeader()).setIsShowing(true);
  ((JCChart)barras_chart).getHeader().getLabel().setText(cabecera+nvar,true);
  ((ChartRegion)((JCChart)barras_chart).getFooter()).setIsShowing(false);
// Each series label is the distinct value whose count is in the matching row, so bar i+1 carries
// the name serieslabel01[i].
vectdata= new VectorDataSource(datos);
vectdata.setSeriesLabels(serieslabel01);

vectdata.setName("");

    try {

   ((JCChart)barras_chart).getDataView(0).getBarChartFormat().setClusterOverlap(-20);
    ((JCChart)barras_chart).getDataView(0).setDataSource(vectdata);
      add(barras_chart, BorderLayout.CENTER);

    }
    catch (Exception e){
      e.printStackTrace(System.out);
    }
  }


/**
 * For entrada {"a","b","a"} and valores {"a","b"}, rows 1 and 2 of datos end up as 2 and 1; each
 * value costs a full pass over entrada.
 */
public void getFrecuenciasAbsolutas(String[] entrada,double[][] datos,String[] valores){
int i,j;
for(i=0;i<valores.length;i++)
  datos[i+1][0]=0;
for(i=0;i<valores.length;i++)
  for(j=0;j<entrada.length;j++){
    if (valores[i].equals(entrada[j]))
      datos[i+1][0]++;
  }


}
/**
 * Counts exactly as the absolute version, then scales by the number of inputs: the same example
 * gives 66.67 and 33.33.
 */
public void getFrecuenciasRelativas(String[] entrada,double[][] datos,String[] valores){
int i,j;
for(i=0;i<valores.length;i++)
  datos[i+1][0]=0;
for(i=0;i<valores.length;i++)
  for(j=0;j<entrada.length;j++){
    if (valores[i].equals(entrada[j]))
      datos[i+1][0]++;
  }

// The loop starts at row 0, which still holds the x position 0 and so stays 0.
for(i=0;i<datos.length;i++)  datos[i][0]=datos[i][0]*100/entrada.length;

}
}
