package com.drarevio.stat.graphics;

import com.drarevio.Misc;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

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

/**
 * Bar chart of how often each distinct value appears. It shows absolute counts or percentages,
 * with bars set vertically or horizontally.
 */
public class GraphicPanelBars extends JPanel {
  BorderLayout borderLayout1 = new BorderLayout();
  JCChartComponent barras_chart = new  jclass.chart.JCChartComponent();

  String cabecera="Gráfico de Barras para ";
  String titX;
  String titY="F r e c u e n c i a";
  boolean absoluta=true;
  VectorDataSource vectdata;
  //valores de la variable que se pintará
  String[] entrada;
  //labels que aparecerán en el eje x con los valores de la variable
  String[] serieslabel01;
  //Origen de la pantalla. Está horizontal o vertical
  boolean horiz=true;

  //Valores de las frecuencias máxima y mínima
  double minY=0.0,maxY=0.0,espacY=0.0;



  //Construcciones de la clase
  public GraphicPanelBars() {
  }

  public GraphicPanelBars(String[] datos,String nvar) {
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try {
      this.jbInit(datos,nvar);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }


  //Inicialización de elementos del Panel, se crea el
  //Diagrama, con todos sus elementos y opciones.
  public void jbInit(String[] vector_entrada,String nvar) throws Exception {
    // Drops the previous chart and creates a fresh one, so repeated calls do not stack chart
    // components.
    this.remove(this.barras_chart);
    barras_chart=new jclass.chart.JCChartComponent();
    this.updateUI();

    double[][] datos;
    double max=0.0,min=0.0;

    //se guarda el nombre de la variable para etiquetar después
    this.titX=nvar;
    //se guardan en el objeto los elementos introducidos en vectores strings
    this.entrada=new String[vector_entrada.length];
    // Copies the input element by element, so later changes to the caller's array do not reach
    // entrada.
    for (int i=0;i<vector_entrada.length;i++){
      entrada[i]=vector_entrada[i];
    }

    this.setLayout(borderLayout1);

    new JCChartLabel();

    ((JCChart) barras_chart).setLeftMargin(5);
    ((JCChart) barras_chart).setBottomMargin(5);
    ((JCChart) barras_chart).setTopMargin(5);
    ((JCChart) barras_chart).setRightMargin(5);
    barras_chart.setElevation(0);
    barras_chart.setDepth(0);
    barras_chart.setRotation(0);

    // Tipo de gráfico: barras
    this.barras_chart.setDataView1ChartType(9);
    this.barras_chart.setDataView2ChartType(9);

    ((JCChart) barras_chart).getDataView(0).setAutoLabel(true);

    serieslabel01=Misc.getValoresDistintos(vector_entrada);

    // Has one row more than there are distinct values. Row 0 stays zero, and the count for
    // distinct value i goes to row i + 1.
    datos=new double[serieslabel01.length+1][1];
    //Para las frecuencias absolutas se pinta cada valor
    if (this.absoluta) this.getFrecuenciasAbsolutas(vector_entrada,datos,serieslabel01);
    else this.getFrecuenciasRelativas(vector_entrada,datos,serieslabel01);

    JCAxis ejeX =  ((JCChart) barras_chart).getChartArea().getXAxis(0);
    ejeX.setAnnotationMethod(1);
    for (int i=0;i<serieslabel01.length;i++){
      // Centres each label in one of n equal slices of the range -0.4 to 0.4. For n = 4 the labels
      // sit at -0.3, -0.1, 0.1 and 0.3.
      JCValueLabel lab= new JCValueLabel(-0.4+(0.8/(2*serieslabel01.length))+0.8*(i)/serieslabel01.length,serieslabel01[i]);
      ejeX.addValueLabel(lab);
    }
    ejeX.getGridStyle().getLineStyle().setColor(Color.gray);

    // Separación entre los datos del mismo grupo
    ( (JCChart) barras_chart).getDataView(0).
        getBarChartFormat().setClusterOverlap( -20);


    // Para determinar la escala de las barras en vertical u horizontal
    JCAxis ejeY = ( (JCChart) barras_chart).getChartArea().getYAxis(0);

    this.barras_chart.setY1AxisGridIsShowing(true);
    ejeY.getGridStyle().getLineStyle().setColor(Color.gray);

    // An inverted data view lays the bars horizontally. The axis title rotation and spacing change
    // to match.
    if (!horiz) {
       ((JCChart) barras_chart).getDataView(0).setIsInverted(false);
       ejeY.setTitle(new JCAxisTitle(new StringBuffer("[COLOR=BLUE]").append(
          titY).append("[NEWLINE] [NEWLINE]").toString(),true));
       ( (ChartText) ejeY.getTitle()).setRotation(1);
       ejeY.getTitle().setPlacement(2);
    }
    else {
       ((JCChart) barras_chart).getDataView(0).setIsInverted(true);
      ejeY.setTitle(new JCAxisTitle("[COLOR=BLUE] [NEWLINE]".concat(String.valueOf(titY)),true));
      ( (ChartText) ejeY.getTitle()).setRotation(0);
    }


    // Fuente para las etiquetas
    ((JCChart) barras_chart).setFont(new java.awt.Font("Dialog",
                                                                 java.awt.Font.
        BOLD, 13));

    // Fuente para la cabecera
    ((ChartRegion) ((JCChart) barras_chart).getHeader()).setFont(
         new java.awt.Font("Dialog", java.awt.Font.BOLD,
                           16));

    // Color para el fondo del gráfico
    ((JCChart) barras_chart).
         setBackground(Color.white);

    // Cabecera del gráfico
    ((ChartRegion) ((JCChart) barras_chart).getHeader()).
                                                 setIsShowing(true);
    ((JCChart) barras_chart).getHeader().getLabel().setText(String.valueOf(cabecera).concat(String.valueOf(nvar)), true);

    // No información en pie
    ((ChartRegion) ((JCChart) barras_chart).getFooter()).
                                                 setIsShowing(false);

    //Se crea el objeto dataSource para crear el gráfico con los almacenes
    //de datos
    vectdata=new VectorDataSource(datos);
    vectdata.setSeriesLabels(serieslabel01);
    vectdata.setName("");


    // If setting the data source throws, the chart is never added and the panel stays empty.
    try{
      // Asignación al dataView de los datos
      ((JCChart) barras_chart).getDataView(0).setDataSource(vectdata);
      this.add(barras_chart, BorderLayout.CENTER);
    }
    catch (Exception excepcion){
    }
  }//FIN jbInit()

  //Carga de las frecuencias absolutas
  public void getFrecuenciasAbsolutas(String[] entrada,double[][] datos,String[] valores){
    int i,j;

    // Clears the rows; the counting loop below adds to them.
    for (i=0;i<valores.length;i++) datos[i][0]=0;
    for (i=0;i<valores.length;i++){
      for (j=0;j<entrada.length;j++){
        if (valores[i].equals(entrada[j])) datos[i+1][0]++;
      }
    }
  }//FIN getFrecuenciasAbsolutas

  //Carga de las frecuencias relativas
  public void getFrecuenciasRelativas(String[] entrada,double[][] datos,String[] valores){
    int i,j;

    for (i=0;i<valores.length;i++) datos[i][0]=0;
    for (i=0;i<valores.length;i++){
      for (j=0;j<entrada.length;j++){
        if (valores[i].equals(entrada[j])) datos[i+1][0]++;
      }
    }

    // Turns counts into percentages of all entries, so 3 of 12 gives 25. With no entries, 0
    // divided by 0 gives NaN in every row.
    for (i=0;i<datos.length;i++) datos[i][0]=((datos[i][0]*100)/entrada.length);
  }//FIN getFrecuenciasRelativas

  class PaintGraphic implements Printable {

    JPanel observer=null;
    JCChartComponent grafico=null;

    public PaintGraphic(JPanel obs, JCChartComponent graf) {
      observer=obs;
      grafico=graf;
    }

    /**
     * Same output as the print helper of the means chart panel: a snapshot drawn one inch in, on a
     * single page.
     */
    public int print(Graphics g,PageFormat pf,int pageIndex)
         throws PrinterException{
       if (pageIndex>0) return Printable.NO_SUCH_PAGE;
       Image im=(((JCChart)grafico).snapshot());
       int width=im.getWidth(observer);
       int height=im.getHeight(observer);

       g.drawImage(im,72,85,width,height,observer);
      return Printable.PAGE_EXISTS;
    }
  }

}
