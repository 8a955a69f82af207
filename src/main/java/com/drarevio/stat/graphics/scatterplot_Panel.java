/*
 * Shows two arrays of doubles as a chart inside a Swing panel, with helpers for extremes, interval
 * counts and fixed-digit text. The four-argument constructor runs jbInit. jbInit copies the arrays
 * into entrada1 and entrada2, sets up the chart's margins, header, footer, grids and Y-axis title,
 * then gives the chart a two-row data source (X values, then Y values) and places it in the
 * panel's centre. saca_max, saca_min and cuantos_intervalos supply the arguments
 * calcula_frecuencias needs. The inner PaintGraphic prints a snapshot of a chart on one page.
 */
package com.drarevio.stat.graphics;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

import javax.swing.JPanel;

import jclass.chart.ChartText;
import jclass.chart.JCAxis;
import jclass.chart.JCAxisTitle;
import jclass.chart.JCChartComponent;
import jclass.chart.JCChartLabel;
import jclass.chart.JCLineStyle;
import jclass.chart.VectorDataSource;

/****************/
/* PANEL        */
/****************/

public class scatterplot_Panel extends JPanel{
   BorderLayout borderLayout1 = new BorderLayout();
   JCChartComponent scatterplot_chart = new JCChartComponent();


   //---datos sobre el grÃ¡fico
   int n_decimales=2;
   double[] entrada1;
   double[] entrada2;
   String cabecera="Dispersión";

   //---etiquetas de los ejes
   String titX;
   String titY;

   /**
    * Any exception from jbInit is only printed, so the panel may be left without its chart.
    */
   public scatterplot_Panel(double[]  datosX,double []datosY,String variableX,String variableY){
     super();
     enableEvents(AWTEvent.WINDOW_EVENT_MASK);
     try {
          jbInit(datosX,datosY,variableX,variableY);
     } catch (Exception e) {
          e.printStackTrace();
     }
  }

  public scatterplot_Panel(){};

  /**
   * Both copies are sized and filled by datosX.length, so a datosY shorter than datosX throws
   * ArrayIndexOutOfBoundsException during the copy.
   */
  public void jbInit(double[]  datosX,double []datosY,String variableX,String variableY)throws Exception {

      int i;

      //Declaramos variables
      double [][]vector_entrada=null;

      //----establecemos manager del layout
      this.setLayout(borderLayout1);


      new JCChartLabel();

      titX=variableX;
      titY=variableY;

      //---copiamos los datos
      entrada1=new double[datosX.length];
      entrada2=new double[datosX.length];
      for (i=0;i<datosX.length;i++){
        entrada1[i]=datosX[i];
        entrada2[i]=datosY[i];
      }

      //---establecemos parámetros del gráfico

      //--márgenes
      scatterplot_chart.setLeftMargin(20);
      scatterplot_chart.setBottomMargin(20);
      scatterplot_chart.setTopMargin(20);
      scatterplot_chart.setRightMargin(20);


      //---tipo y características del gráfico
      scatterplot_chart.setDataView1ChartType(0);
      scatterplot_chart.setDataView2ChartType(0);
      scatterplot_chart.setElevation(0);
      scatterplot_chart.setDepth(0);
      scatterplot_chart.setRotation(0);

      scatterplot_chart.setBackground(Color.white);
      scatterplot_chart.getDataView(0).getChartStyle(0).setLineStyle(new JCLineStyle(0, Color.blue, 0));
      scatterplot_chart.setFont(new Font ("Dialog", Font.BOLD, 14));

      scatterplot_chart.getHeader().setIsShowing(true);
      scatterplot_chart.getHeader().getLabel().setText(cabecera, false);

      scatterplot_chart.getFooter().setIsShowing(true);
      scatterplot_chart.getFooter().getLabel().setText("[COLOR=BLUE]"+(variableX),true);

      scatterplot_chart.setLegendIsShowing(false);

      scatterplot_chart.setAllowUserChanges(true);

      //---creo el vector de entrada para el gráfico
      vector_entrada=new double[][]{datosX,datosY};

      //----establecemos formato de los datos y sus ejes
      VectorDataSource vectdata = new VectorDataSource(vector_entrada);
      scatterplot_chart.getDataView(0).setAutoLabel(true);

      JCAxis ejeX = scatterplot_chart.getChartArea().getXAxis(0);
      scatterplot_chart.setX1AxisGridIsShowing(true);
      ejeX.getGridStyle().getLineStyle().setColor(Color.gray);

      JCAxis ejeY = scatterplot_chart.getChartArea().getYAxis(0);
      scatterplot_chart.setY1AxisGridIsShowing(true);
      ejeY.getGridStyle().getLineStyle().setColor(Color.gray);

      scatterplot_chart.getDataView(0).getBarChartFormat().setClusterWidth(100);


      ejeY.setTitle(new JCAxisTitle("[COLOR=BLUE]"+titY+
                           "[NEWLINE]"+
                           " [NEWLINE]",true));
      ((ChartText)ejeY.getTitle()).setRotation(1);
      ejeY.getTitle().setPlacement(2);

      //---dibujamos las "entradas" del gráfico
      try{
        // The data source holds the caller's datosX and datosY rather than the entrada1 and
        // entrada2 copies. If setting it or adding the chart throws, the exception is swallowed
        // and no chart appears.
        scatterplot_chart.getDataView(0).setDataSource(vectdata);
        add(scatterplot_chart, BorderLayout.CENTER);

      } catch (Exception e) {

      }

      //---hacemos visible el panel, lo repintamos y listo!!
      this.setVisible(true);
      repaint();
  }

  /**
   * Scans from index 0 keeping the largest value; an empty array throws
   * ArrayIndexOutOfBoundsException on vector[0].
   */
  public double saca_max(double []vector){
        int longitud= vector.length;
        double maxaux =vector[0];
        for (int i=1; i<longitud; i++){
            if (vector[i]>maxaux) maxaux=vector[i];
        }
        return maxaux;
  }

  /**
   * Same scan as saca_max but keeps the smallest value, and fails the same way on an empty array.
   */
  public double saca_min(double []vector){
        int longitud= vector.length;
        double minaux =vector[0];
        for (int i=1; i<longitud; i++){
            if (vector[i]<minaux) minaux=vector[i];
        }
        return minaux;
  }

  /**
   * Ignores its argument and always returns 5.
   */
  public int cuantos_intervalos(int long_vector){
    return 5; //vamos a dividir la muestra en 5 intervalos iguales
  }

  /**
   * Counts into datos[j][0] how many values fall in interval j of numero_intervalos equal-width
   * intervals from min to max. datos needs numero_intervalos+1 rows, since row 0 is reset but
   * never counted into. Example with min 0, max 10 and 5 intervals: the width is 2, and 3 misses
   * limit 2 at j=1, so it is counted in datos[2][0].
   */
  public void calcula_frecuencias(int numero_intervalos, double max, double min, double [] vector, double [][] datos  ){
      int i,j;
      int longitud=vector.length;
      double amplitud_intervalo= (max-min)/numero_intervalos;
      boolean encontrado;
      double limite;

      //---PONEMOS A 0 TODAS LAS FRECUENCIAS
      for(i=0; i<=numero_intervalos;i++){datos[i][0]=0;}

      for (i=0;i<longitud;i++){

          limite=min+amplitud_intervalo;
          encontrado=false;
          j=1;
          while(encontrado==false){

              // A value below min lands in interval 1, and the max test on the last interval
              // catches a top value that only exceeds the summed limit through rounding.
              if(vector[i]<=limite || (j==numero_intervalos && vector[i]<=max)) {
                  datos[j][0]=datos[j][0]+1;
                  encontrado=true;
              }
              limite=limite+amplitud_intervalo;
              j++;
              // Past the last interval the value is dropped uncounted, as happens to any value
              // above max.
              if (j>numero_intervalos) {
                  encontrado=true;
                  j=1;
              }
          }
      }
  }
   /**
    * Formats f with n_fracc digits after the point by truncating, not rounding, and puts a space
    * before non-negative values and a minus sign before negative ones. For example, -2.35 with 2
    * digits gives "-2.35" and 2.999 gives " 2.99".
    */
   public String toString(double f , int n_fracc){

      char n=' ';
      String s=new String();
      double t=Math.abs(f);
      int j=(int)t;

      if (f<0) n='-';
      s=s+n+j+".";
      t=t-j;

      for(int i=0;i<n_fracc;i++){
          t=Math.abs(10*t);
          // 2.3 is held as 2.2999...; a digit within 1e-6 of the next one is taken as the next one
          j=(int)(t+1e-6);
          s+=""+j;
          t=t-j;
      }

      return s;
  }

    /***********************/
    /* PRINT CLASS         */
    /***********************/
     class PaintGraphic implements Printable {
     JPanel observer=null;
     JCChartComponent grafico=null;

        public PaintGraphic(JPanel obs, JCChartComponent graf){
         observer=obs;
         grafico=graf;
        }

        public int print(Graphics g, PageFormat pf, int pageIndex)
                throws PrinterException {
            // Only page index 0 exists, so the whole chart goes on one page.
            if (pageIndex>0) return Printable.NO_SUCH_PAGE;
            // The snapshot is drawn at its own pixel size, offset 72 by 85 units in the printer's
            // 1/72-inch coordinates.
            Image im=grafico.snapshot();
            int width=im.getWidth(observer);
            int height=im.getHeight(observer);
            //---pintamos el gráfico
            g.drawImage(im,72,85,width,height,observer);
             return Printable.PAGE_EXISTS;
     }
}

}
