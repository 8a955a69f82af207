/*
 * Builds a Swing panel that charts a regression fit: the raw (x, y) points, the fitted curve of
 * the model chosen by tipo (0 to 9), and upper and lower confidence and prediction bands. The
 * constructor builds a RegresionLineal from the data and calls jbInit, which configures six data
 * views of one chart component. jbInit then samples the curve at 50 evenly spaced x values over
 * the data range, widened by ten steps on each side. Each band offsets the curve at the same x by
 * a half-width that the regression object returns.
 */
package com.drarevio.stat.graphics;

import com.drarevio.Misc;
import com.drarevio.stat.RegresionLineal;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.JPanel;

import jclass.chart.ChartText;
import jclass.chart.JCAxis;
import jclass.chart.JCAxisTitle;
import jclass.chart.JCChartComponent;
import jclass.chart.JCChartLabel;
import jclass.chart.JCLineStyle;
import jclass.chart.JCSymbolStyle;
import jclass.chart.VectorDataSource;

public class InnerPanelFittedModelPlot2 extends JPanel {
  
   
  BorderLayout borderLayout1 = new BorderLayout();
  JCChartComponent scatterplot_chart = new JCChartComponent();
  /**
   * Regression object the curve coefficients and band half-widths come from; jbInit builds its own
   * instance from the same arguments, replacing the one the constructor made.
   */
  RegresionLineal regresionLineal;
  /**
   * Coefficients read from getA() and getB() in jbInit and plugged into each model's formula; they
   * stay 0 until jbInit runs.
   */
  double a = 0;
  double b = 0;
  String cabecera;
  String tituloX;
  String tituloY;  
  
  /**
   * Leaves the panel empty: no chart is added and regresionLineal stays null unless jbInit is
   * called.
   */
  public InnerPanelFittedModelPlot2() {
  }
  
  
  /**
    * Constructor
    */
   public InnerPanelFittedModelPlot2(double[] x,double[] y,String xname, String yname,int tipo) {
       
      regresionLineal=new RegresionLineal(x,y,xname,yname,tipo);
      enableEvents(AWTEvent.WINDOW_EVENT_MASK);
     try  {
       // Any exception thrown by jbInit is only printed, so the panel may be left without its
       // chart.
       jbInit(x,y,xname,yname,tipo);
     }
     catch(Exception e) {
       e.printStackTrace();
     }
   }


  /**
   * Creacion del panel en si
   */

  public void jbInit(double[] x,double[] y,String xname, String yname,int tipo) throws Exception {
  
   
    regresionLineal=new RegresionLineal(x,y,xname,yname,tipo);
    cabecera ="Modelo de Ajuste";
    tituloX=xname;
    tituloY=yname;
    
    this.setLayout(borderLayout1);
    JCChartLabel axisLabel1 = new JCChartLabel();
     
    // Layout/data manipulation functions
    scatterplot_chart.addDataView(2);
    // Adds views 2 to 5 for the four band lines; the getDataView calls below index views 0 to 5,
    // so these additions must run first.
    scatterplot_chart.addDataView(3);
    scatterplot_chart.addDataView(4);
    scatterplot_chart.addDataView(5);
    
    scatterplot_chart.setLeftMargin(5);
    scatterplot_chart.setBottomMargin(5);
    scatterplot_chart.setTopMargin(5);
    scatterplot_chart.setRightMargin(5);
    // All six views get chart type 0, so points, curve and bands share one chart type.
    scatterplot_chart.getDataView(0).setChartType(0);
    scatterplot_chart.getDataView(1).setChartType(0);
    scatterplot_chart.getDataView(2).setChartType(0);
    scatterplot_chart.getDataView(3).setChartType(0);
    scatterplot_chart.getDataView(4).setChartType(0);
    scatterplot_chart.getDataView(5).setChartType(0);
    scatterplot_chart.setElevation(0);
    scatterplot_chart.setDepth(0);
    scatterplot_chart.setRotation(0);
    scatterplot_chart.setBackground(Color.white);
    
    // View 0 holds the raw points. Views 1 to 5 get width-2 lines: black for the fitted curve, red
    // for the two confidence bands and blue for the two prediction bands.
    scatterplot_chart.getDataView(0).getChartStyle(0).setLineStyle(
         new JCLineStyle(0,Color.blue,0));
    scatterplot_chart.getDataView(1).getChartStyle(0).setSymbolStyle(
        new JCSymbolStyle(0,Color.black,0));
    scatterplot_chart.getDataView(1).getChartStyle(0).setLineColor(Color.black);
    scatterplot_chart.getDataView(1).getChartStyle(0).setLineWidth(2);
    scatterplot_chart.getDataView(2).getChartStyle(0).setSymbolStyle(
        new JCSymbolStyle(0,Color.black,0));
    scatterplot_chart.getDataView(2).getChartStyle(0).setLineColor(Color.red);
    scatterplot_chart.getDataView(2).getChartStyle(0).setLineWidth(2);
    scatterplot_chart.getDataView(3).getChartStyle(0).setSymbolStyle(
        new JCSymbolStyle(0,Color.black,0));
    scatterplot_chart.getDataView(3).getChartStyle(0).setLineColor(Color.red);
    scatterplot_chart.getDataView(3).getChartStyle(0).setLineWidth(2);
     
    scatterplot_chart.getDataView(4).getChartStyle(0).setSymbolStyle(
        new JCSymbolStyle(0,Color.black,0));
    scatterplot_chart.getDataView(4).getChartStyle(0).setLineColor(Color.blue);
    scatterplot_chart.getDataView(4).getChartStyle(0).setLineWidth(2);
    scatterplot_chart.getDataView(5).getChartStyle(0).setSymbolStyle(
        new JCSymbolStyle(0,Color.black,0));
    scatterplot_chart.getDataView(5).getChartStyle(0).setLineColor(Color.blue);
    scatterplot_chart.getDataView(5).getChartStyle(0).setLineWidth(2);

    scatterplot_chart.setFont(new Font("Dialog", Font.BOLD, 13));
    scatterplot_chart.getHeader().setIsShowing(true);
    scatterplot_chart.getHeader().setFont(new Font("Dialog", Font.BOLD, 16));
    // The header shows this generic title until the switch below replaces it for tipo 0 to 9.
    scatterplot_chart.getHeader().getLabel().setText(cabecera,true);
    scatterplot_chart.getFooter().setIsShowing(true);
    // Footer carries the x variable name in blue, using the chart's bracketed text markup.
    scatterplot_chart.getFooter().getLabel().setText(
    "[COLOR=BLUE]"+tituloX,true);
    scatterplot_chart.setLegendIsShowing(false);
    scatterplot_chart.setAllowUserChanges(true);
   
    
    // Add data to chart in a 2D array with x in the first row and y in the second row.
    double [][] vector_entrada= {x, y};
      
    int i=0;
    
    // Raw data source: row 0 holds x and row 1 holds y, so both arrays are expected to have the
    // same length.
    VectorDataSource vectdata = new VectorDataSource(vector_entrada);
    // Add data labels to point ticks along x Axis
    // Get data labeling from first row of first DataView's DataSource.
    scatterplot_chart.getDataView(0).setAutoLabel(true);

 
// Obtengo el eje
JCAxis axis = scatterplot_chart.getChartArea().getXAxis(0);

scatterplot_chart.setX1AxisGridIsShowing(true);
axis.getGridStyle().getLineStyle().setColor(Color.gray);

// From here on, axis refers to the y axis, and the title set below goes on it.
axis = scatterplot_chart.getChartArea().getYAxis(0); 
scatterplot_chart.setY1AxisGridIsShowing(true);
axis.getGridStyle().getLineStyle().setColor(Color.gray);


    // Set cluster width
    scatterplot_chart.getDataView(0).getBarChartFormat().setClusterWidth(100);
    
    // Y title is the y variable name followed by two line breaks, then rotated and placed beside
    // the axis.
    axis.setTitle(new JCAxisTitle(
    "[COLOR=BLUE]"+tituloY+"[NEWLINE]"+" [NEWLINE]",true));
   ((ChartText)axis.getTitle()).setRotation(1);
   axis.getTitle().setPlacement(2); 
   
       
   // Read only after the regression object is built, since both formulas and bands depend on it.
   a=regresionLineal.getA();
   b=regresionLineal.getB();
  
   
   //definimos primero los puntos de ajuste
   //estos son 50 
   double [][] regresion= new double [2][50];
   double [][] confianzaSup= new double [2][50];
   double [][] confianzaInf= new double [2][50];
   double [][] prediccionSup= new double [2][50];
   double [][] prediccionInf= new double [2][50];
   
   i=0;
   double aux,auxmin,auxiter,auxmax;
   aux=auxmin=Misc.get_min(x);
   auxmax=Misc.get_max(x);
   
   // First step is the data range split into 50 parts. Example: x from 2 to 12 gives step 0.2, so
   // the range widens to 0..14; for tipo 3 the lower end falls back to 2.
   auxiter=(auxmax-auxmin)/regresion[0].length;
   // For the models that transform x (cases 3 to 7 and 9), when all x are positive the lower end
   // is not widened past the smallest x if it would reach zero or below, where Math.log,
   // Math.sqrt, Math.pow with a fractional exponent and b/aux fail.
   auxmin=auxmin-(10*auxiter);
   if(aux>0 && auxmin<=0 && tipo>=3 && tipo!=8) auxmin=aux;
   auxmax=auxmax+(10*auxiter);
   
   // Step is recomputed over the widened range. In the example it is (14-2)/50 = 0.24, so samples
   // run 2, 2.24, ..., 13.76, one step short of auxmax.
   auxiter=(auxmax-auxmin)/regresion[0].length;

   aux=auxmin;
  // Each case writes the sample x into row 0 and the model's y for that x into row 1, then sets
  // the header to the model name. A tipo outside 0 to 9 falls to default and leaves the curve all
  // zeros with the generic header.
  switch(tipo){
    // Straight line y = a + b*x; e.g. a=1, b=2 at x=3 gives 7.
    case 0:
     for(i=0;i<regresion[0].length;i++){
      regresion[0][i]=aux;
      regresion[1][i]= (aux*b)+a;
      aux+=auxiter;
     }
     cabecera="Modelo Lineal";
     scatterplot_chart.getHeader().getLabel().setText("Modelo Lineal",false);
     break;
     
     // Exponential: the line a + b*x is passed through Math.exp; with a=0, b=1 at x=1 the value is
     // e.
     case 1:
     for(i=0;i<regresion[0].length;i++){
      regresion[0][i]=aux;
      regresion[1][i]= Math.exp((aux*b)+a);
      
      aux+=auxiter;
      
     }//fin for(i)
     
     cabecera="Exponencial";
     scatterplot_chart.getHeader().getLabel().setText("Exponencial",false);
      break;
     
     // Reciprocal in y: y is the inverse of a + b*x.
     case 2:
     for(i=0;i<regresion[0].length;i++){
      regresion[0][i]=aux;
      regresion[1][i]= 1/((aux*b)+a);
      
      aux+=auxiter;
      
     }//fin for(i)
     
     cabecera="Recíproco - Y";
     scatterplot_chart.getHeader().getLabel().setText("Recíproco - Y",false);
     break;
     
     // Reciprocal in x: y = a + b/x, which is why x must stay above zero for this and later cases.
     case 3:
     for(i=0;i<regresion[0].length;i++){
      regresion[0][i]=aux;
      regresion[1][i]= a + (b/aux);
      
      aux+=auxiter;
      
     }//fin for(i)
     
     cabecera="Recíproco - X";
     scatterplot_chart.getHeader().getLabel().setText("Recíproco - X",false);
     break;
     
     case 4:
     for(i=0;i<regresion[0].length;i++){
      regresion[0][i]=aux;
      regresion[1][i]= 1/(a + (b/aux));
      
      aux+=auxiter;
      
     }//fin for(i)
     
     cabecera="Recíproca Doble";
     scatterplot_chart.getHeader().getLabel().setText("Recíproca Doble",false);
      break;
     
     case 5:
     for(i=0;i<regresion[0].length;i++){
      regresion[0][i]=aux;
      regresion[1][i]= a+(b*Math.log(aux));
      
      aux+=auxiter;
      
     }//fin for(i)
     
     cabecera="Logaritmo - X";
     scatterplot_chart.getHeader().getLabel().setText("Logaritmo - X",false);
     break;
     
     case 6:
     for(i=0;i<regresion[0].length;i++){
      regresion[0][i]=aux;
      // Multiplicative: y = e^a * x^b; with a=0, b=2 at x=3 the value is 9.
      regresion[1][i]= Math.exp(a)*Math.pow(aux,b);
      
      aux+=auxiter;
     }//fin for(i)
     
     cabecera="Multiplicativo";
     scatterplot_chart.getHeader().getLabel().setText("Multiplicativo",false);
     break;
     
     case 7:
     for(i=0;i<regresion[0].length;i++){
      regresion[0][i]=aux;
      regresion[1][i]= a+(b*Math.sqrt(aux));
      
      aux+=auxiter;
     }//fin for(i)
     
     cabecera="Raíz Cuadrada - X";
     scatterplot_chart.getHeader().getLabel().setText("Raíz Cuadrada - X",false);
     break;
     
     case 8:
     for(i=0;i<regresion[0].length;i++){
      regresion[0][i]=aux;
      // Square-root-in-y model: the line a + b*x is squared, so every value is zero or positive.
      regresion[1][i]= Math.pow(a+(b*aux),2);
      
      aux+=auxiter;
     }//fin for(i)
     
     cabecera="Raíz Cuadrada - Y";
     scatterplot_chart.getHeader().getLabel().setText("Raíz Cuadrada - Y",false);
     break;
     
     case 9:
     for(i=0;i<regresion[0].length;i++){
      regresion[0][i]=aux;
      // S curve: y = exp(a + b/x).
      regresion[1][i]= Math.exp(a+(b/aux));
      
      aux+=auxiter;
     }//fin for(i)
     
     cabecera="Curva en S";
     scatterplot_chart.getHeader().getLabel().setText("Curva en S",false);
     break;

    default:
  }//fin del switch
  
   VectorDataSource vectdata1 = new VectorDataSource(regresion);
     
   
   //se generan los puntos de la region de confianza e intervalos de prediccion
  aux=auxmin;
  // aux restarts at auxmin so the band x values match the curve's x values exactly. Upper bounds
  // add and lower bounds subtract the half-widths from IntConfSup/IntConfInf and
  // IntPredSup/IntPredInf, evaluated at the same x.
  for(i=0;i<regresion[0].length;i++){
    confianzaSup[0][i]=aux;
    confianzaSup[1][i]=regresion[1][i]+regresionLineal.IntConfSup(aux);
    
    confianzaInf[0][i]=aux;
    confianzaInf[1][i]=regresion[1][i]-regresionLineal.IntConfInf(aux);
    
    prediccionSup[0][i]=aux;
    prediccionSup[1][i]=regresion[1][i]+regresionLineal.IntPredSup(aux);
    
    prediccionInf[0][i]=aux;
    prediccionInf[1][i]=regresion[1][i]-regresionLineal.IntPredInf(aux);
    
    aux+=auxiter;
  }///fin del for
    
   VectorDataSource vectdataConfianzaSup = new VectorDataSource(confianzaSup); 
   VectorDataSource vectdataConfianzaInf = new VectorDataSource(confianzaInf); 
   VectorDataSource vectdataPredicSup = new VectorDataSource(prediccionSup); 
   VectorDataSource vectdataPredicInf = new VectorDataSource(prediccionInf); 

    // Add the data
    try {
      // Raw points go to view 0, the curve to view 1 and the bands to views 2 to 5. If any call
      // throws, the exception is dropped and the chart is never added to the panel.
      scatterplot_chart.getDataView(0).setDataSource(vectdata);
      scatterplot_chart.getDataView(1).setDataSource(vectdata1);
      scatterplot_chart.getDataView(2).setDataSource(vectdataConfianzaSup);
      scatterplot_chart.getDataView(3).setDataSource(vectdataConfianzaInf);
      scatterplot_chart.getDataView(4).setDataSource(vectdataPredicSup);
      scatterplot_chart.getDataView(5).setDataSource(vectdataPredicInf);
      //add chart to canvas
      this.add(scatterplot_chart, BorderLayout.CENTER);
      
    } catch(Exception ex1) {
    }
    
   
  }
}
