/*
 * Builds a panel that draws one box-and-whisker plot for a Vector of numbers. jbInit passes the
 * data through CommonUtilities.orderData, whose result is treated as sorted, and getDataGraphic
 * splits it into regular values, near outliers and far outliers, and collects quartiles, mean and
 * median. Helper methods turn these into two-row arrays, with x values in row 0 and y positions in
 * row 1. The arrays become VectorDataSource objects for four data views: the box outline, far
 * outliers, near outliers and the mean marker. getDataGraphic must fill its output vectors before
 * jbInit reads them by index.
 */
package com.drarevio.stat.graphics;

import com.drarevio.stat.CommonUtilities;
import com.drarevio.stat.statisticsFunctions;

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
import jclass.chart.VectorDataSource;

public class InnerPanelBoxes extends JPanel {
  BorderLayout borderLayout1 = new BorderLayout();
  JCChartComponent boxplot_chart = new JCChartComponent();
  int n_decimales=2;
  String cabecera;
  String titX="";
  /**
   * Read once in jbInit: true keeps data view 0 upright with a flat x-axis title, false inverts
   * data view 0 and rotates the title.
   */
  boolean horiz = true;

  /**
   * Any exception from jbInit is printed and swallowed, so the panel keeps whatever was added
   * before the failure, possibly nothing.
   */
  public InnerPanelBoxes(Vector datos, String variable) {
    cabecera="Diagrama de Caja";
    
    try {
      jbInit(datos,variable);
    }
    catch(Exception e) {
      e.printStackTrace();
    }
        
  }



  /**
   * Sets only the header text; no chart is built until jbInit is called with data.
   */
  public InnerPanelBoxes() {
    cabecera="Diagrama de Caja";
  }

  
  
  /**
   * The caller must pass non-null vectors to get results, because a null parameter is replaced by
   * a local Vector the caller never sees. vtrStatistic receives, in this order, lower quartile,
   * upper quartile, mean and median, and jbInit reads them back by indices 0 to 3. All results are
   * appended, so vectors should arrive empty.
   */
  private void getDataGraphic(Vector vtrOrderData,
                              Vector vtrOutData_1_5_Cuartil,
                              Vector vtrOutData_3_Cuartil,
                              Vector vtrDataMiddle,
                              Vector vtrStatistic
                             )
  {
    statisticsFunctions sfElement=null;
    double dblLowerCuartil=0.0,dblMedian=0.0,dblAverage=0.0,dblUpperCuartil=0.0;
    int intSizeVector=0;
    double dblElement=0.0;
    double dblRankInterCuartil=0.0;
    
    double dbl_1_5_Lower_Cuartil=0.0;
    double dbl_1_5_Upper_Cuartil=0.0;
    double dbl_3_Lower_Cuartil=0.0;
    double dbl_3_Upper_Cuartil=0.0;
    
    if(vtrOrderData!=null)
    {
      if(vtrOutData_1_5_Cuartil==null)
        vtrOutData_1_5_Cuartil = new Vector();
      if(vtrOutData_3_Cuartil==null)
        vtrOutData_3_Cuartil = new Vector();
      if(vtrDataMiddle==null)
        vtrDataMiddle = new Vector();
      if(vtrStatistic==null)
        vtrStatistic = new Vector();

      sfElement = new statisticsFunctions(vtrOrderData);
      intSizeVector=vtrOrderData.size();
      dblAverage = sfElement.getAverage();
      // With three or fewer values no outliers are sought: the first and last sorted values stand
      // in for the quartiles and every value counts as regular. For example, {2, 5, 9} gives
      // quartiles 2 and 9.
      if(intSizeVector<=3)  //pocos datos =>no hay datos atipicos
      {
        dblLowerCuartil = ((Double)vtrOrderData.elementAt(0)).doubleValue();
        dblUpperCuartil =((Double)vtrOrderData.elementAt(intSizeVector-1)).doubleValue();
        dblMedian = sfElement.getMedian();
        for(int j=0;j<intSizeVector;j++)
        {
          vtrDataMiddle.add(vtrOrderData.elementAt(j));
        }
      }
      else
      {
        dblLowerCuartil = sfElement.getLowerCuartil();
        dblUpperCuartil = sfElement.getUpperCuartil();
        dblMedian = sfElement.getMedian();
        dblRankInterCuartil = sfElement.getIntercuartilRank();
        // Inner fences lie 1.5 interquartile ranges beyond each quartile, outer fences 3 ranges
        // beyond. For example, quartiles 10 and 20 with a range of 10 give inner fences -5 and 35
        // and outer fences -20 and 50.
        dbl_1_5_Lower_Cuartil = dblLowerCuartil - (dblRankInterCuartil*1.5);
        dbl_1_5_Upper_Cuartil = dblUpperCuartil + (dblRankInterCuartil*1.5);
        dbl_3_Lower_Cuartil = dblLowerCuartil - (dblRankInterCuartil*3);
        dbl_3_Upper_Cuartil = dblUpperCuartil + (dblRankInterCuartil*3);
        for(int i=0;i<intSizeVector;i++)
        {
          dblElement = ((Double)vtrOrderData.elementAt(i)).doubleValue();

          // The outer fences are tested first, so a value beyond them goes only to the far list.
          // The tests are strict, so a value exactly on a fence stays in the nearer group. With
          // the fences above, 60 is a far outlier, 40 a near outlier and 35 a regular value.
          if( dblElement<dbl_3_Lower_Cuartil ||  dblElement>dbl_3_Upper_Cuartil)   //comprobando con la estadistica
          {
            vtrOutData_3_Cuartil.add(new Double(dblElement));
          }
          else if( dblElement<dbl_1_5_Lower_Cuartil ||  dblElement>dbl_1_5_Upper_Cuartil)   //comprobando con la estadistica
          {
            vtrOutData_1_5_Cuartil.add(new Double(dblElement));
          }
          else
          {
            // Values are visited in input order, so with sorted input this vector stays ascending,
            // which jbInit relies on for the whisker ends.
            vtrDataMiddle.add(new Double(dblElement));
          }
        }

      }
      vtrStatistic.add(new Double(dblLowerCuartil));
      vtrStatistic.add(new Double(dblUpperCuartil));
      vtrStatistic.add(new Double(dblAverage));
      vtrStatistic.add(new Double(dblMedian));

    }

  }
  

  /**
   * Styles the chart, computes the plot data and attaches it, in that order. Data view 0 draws the
   * box as a blue line without symbols. View 1 shows far outliers as red symbols, view 2 near
   * outliers as black filled symbols, and view 3 the mean as a gray symbol. The views are created
   * and styled here before any data source is attached.
   */
  public void jbInit(Vector datos, String variable) throws Exception {
    setLayout(borderLayout1);

    	new JCChartLabel();
	    
	    CommonUtilities cuElement = new CommonUtilities();
      Vector vtrOrderData=null;
      Vector vtr_1_5_Cuartil=new Vector();
      Vector vtr_3_Cuartil=new Vector();
      Vector vtrMiddleData= new Vector();
      Vector vtrStatistic=new Vector();
      
      titX = variable;
    	((JCChart)boxplot_chart).setLeftMargin(5);
        ((JCChart)boxplot_chart).setBottomMargin(5);
        ((JCChart)boxplot_chart).setTopMargin(5);
        ((JCChart)boxplot_chart).setRightMargin(5);
  	
        boxplot_chart.setDataView1ChartType(0);  //tipo de gráfica para la dataview 1

        boxplot_chart.setDataView2ChartType(0);  //tipo de gráfica para la dataview 2

	    boxplot_chart.setElevation(0);
        boxplot_chart.setDepth(0);
        boxplot_chart.setRotation(0);
        
        ((JCChart)boxplot_chart).setBackground(Color.white);
        // common aspects
        // serie 1 : boxPlot
        ((JCChart)boxplot_chart).getDataView(0).getChartStyle(0).
          setLineStyle(new JCLineStyle(1,Color.blue,1));
          
        ((JCChart)boxplot_chart).getDataView(0).getChartStyle(0).
          setLineWidth(2);
          
        ((JCChart)boxplot_chart).getDataView(0).getChartStyle(0).
                setSymbolStyle(new JCSymbolStyle(0,Color.black,0));
          
        //serie 2 : valores atipicos= 3 cuartil (rojo)
        ((JCChart)boxplot_chart).addDataView(1);

        ((JCChart)boxplot_chart).getDataView(1).getChartStyle(0).
          setLineStyle(new JCLineStyle(0, Color.black, 0));

        ((JCChart)boxplot_chart).getDataView(1).getChartStyle(0).
                setSymbolStyle(new JCSymbolStyle(5,Color.red,0));

        ((JCChart)boxplot_chart).getDataView(1).getChartStyle(0).
          setSymbolSize(6);
          
        //serie 3 : valores atipicos= 1.5 cuartil (negro)
        ((JCChart)boxplot_chart).addDataView(2);

        ((JCChart)boxplot_chart).getDataView(2).getChartStyle(0).
          setLineStyle(new JCLineStyle(0, Color.black, 0));

        ((JCChart)boxplot_chart).getDataView(2).getChartStyle(0).
                setSymbolStyle(new JCSymbolStyle(1,Color.black,0));

        ((JCChart)boxplot_chart).getDataView(2).getChartStyle(0).setFillColor(Color.black);

        ((JCChart)boxplot_chart).getDataView(2).getChartStyle(0).
          setSymbolSize(6);

        //serie 4 : media (gris)
        ((JCChart)boxplot_chart).addDataView(3);

        ((JCChart)boxplot_chart).getDataView(3).getChartStyle(0).
                setSymbolStyle(new JCSymbolStyle(2,Color.gray,0));

        ((JCChart)boxplot_chart).getDataView(3).getChartStyle(0).
          setSymbolSize(6);
          
          
          
          // titulo general del grafico
          ((JCChart)boxplot_chart).setFont( new Font("Dialog", Font.BOLD, 14) );
          ((ChartRegion)((JCChart)boxplot_chart).getHeader()).setIsShowing(true);
          ((JCChart)boxplot_chart).getHeader().getLabel().setText(cabecera, false);
          ((ChartRegion)((JCChart)boxplot_chart).getFooter()).setIsShowing(false);

          // leyenda
          boxplot_chart.setLegendIsShowing(false);

          ((JCChart)boxplot_chart).setAllowUserChanges(true); //user can rotate and resize chart

        // data

          vtrOrderData= cuElement.orderData(datos);      //los datos han de venir ordenados

           // The vectors were created non-null above, so getDataGraphic fills these same objects.
           getDataGraphic(vtrOrderData,vtr_1_5_Cuartil,vtr_3_Cuartil,vtrMiddleData, vtrStatistic);
           
          //boxplot:
	  // minimo (valor de los datos que no son atipicos +bajo)
	  // maximo (valor de los datos que no son atipicos +alto)
	  // lowerCuartil
	  // upperCuartil
	  // mediana

          double dblMin = ((Double)vtrMiddleData.elementAt(0)).doubleValue();
          // The whiskers end at the smallest and largest regular values, not at the raw extremes,
          // so outliers sit beyond them. This depends on vtrMiddleData being ascending.
          double dblMax = ((Double)vtrMiddleData.elementAt(vtrMiddleData.size()-1)).doubleValue();

          // Indices follow the append order in getDataGraphic; changing that order would swap the
          // box edges, the mean and the median.
          double dblLowerCuartil = ((Double)vtrStatistic.elementAt(0)).doubleValue();   //lowerCuartil
          double dblUpperCuartil = ((Double)vtrStatistic.elementAt(1)).doubleValue();   //upperCuartil
          double dblAverage = ((Double)vtrStatistic.elementAt(2)).doubleValue();   //media
          double dblMedian= ((Double)vtrStatistic.elementAt(3)).doubleValue();   //mediana

          double[][] array_boxplot = getDatosBoxPlot(dblMin,dblMax,dblMedian,dblLowerCuartil,dblUpperCuartil);
          double[][] array_atypical_3 = null;
          // An empty outlier vector yields a two-by-zero array, so the view gets a source with no
          // points.
          array_atypical_3 = getAtypicalData(vtr_3_Cuartil);
          double[][] array_atypical_1_5 = null;
          array_atypical_1_5 = getAtypicalData(vtr_1_5_Cuartil);
          double[][] array_average = null;
          array_average = getAverageData(dblAverage);


           ((JCChart)boxplot_chart).getDataView(0).setAutoLabel(true);
           ((JCChart)boxplot_chart).getDataView(1).setAutoLabel(true);
           ((JCChart)boxplot_chart).getDataView(2).setAutoLabel(true);
           ((JCChart)boxplot_chart).getDataView(3).setAutoLabel(true);

          // side aspects
          // x axis

          // las rotaciones y demas van ligadas a los ejes de los datos
            JCAxis ejeX = ((JCChart)boxplot_chart).getChartArea().getXAxis(0);
            boxplot_chart.setX1AxisGridIsShowing(true);
            ejeX.getGridStyle().getLineStyle().setColor(Color.gray);


            JCAxis ejeY = ((JCChart)boxplot_chart).getChartArea().getYAxis(0);
            boxplot_chart.setY1AxisGridIsShowing(true);
            ejeY.getGridStyle().getLineStyle().setColor(Color.gray);

          // Only data view 0 is inverted, while the outlier and mean views are not; keeping both
          // layouts consistent rests on this flag.
          if (!horiz) {    // vertical

		    ((JCChart)(boxplot_chart)).getDataView(0).setIsInverted(true);

            // The title text carries the chart's inline colour and line-break tags; the blank
            // lines pad the title away from the axis.
            ejeX.setTitle(new JCAxisTitle("[COLOR=BLUE]"+titX+"[NEWLINE] [NEWLINE]", true));
            ((ChartText)ejeX.getTitle()).setRotation(1);   //vertical
            ejeX.getTitle().setPlacement(2);

          }
          else {    // horizontal

		    ((JCChart)(boxplot_chart)).getDataView(0).setIsInverted(false);

            ejeX.setTitle(new JCAxisTitle("[COLOR=BLUE] [NEWLINE]"+titX, true));
            ((ChartText)ejeX.getTitle()).setRotation(0);

          }

		  ((JCChart)(boxplot_chart)).getDataView(0).getBarChartFormat().setClusterWidth(100);

            // The y range is fixed at 0 to 2 so the box, drawn between 0.5 and 1.5, and the
            // markers at 1.0 stay centred. The axis is hidden because y carries no data meaning.
            ejeY.setMin(0);
            ejeY.setMax(2);
            ((ChartRegion)ejeY).setIsShowing(false);

        // If any data source cannot be built, the exception is printed and the chart is never
        // added, which leaves the panel empty.
        try {

	      	VectorDataSource vDataSourceBoxPlot = new VectorDataSource(array_boxplot);
            VectorDataSource vDataSourceAtypical_3 = new VectorDataSource(array_atypical_3);
            VectorDataSource vDataSourceAtypical_1_5 = new VectorDataSource(array_atypical_1_5);
            VectorDataSource vDataSourceAverage = new VectorDataSource(array_average);

            ((JCChart)boxplot_chart).getDataView(0).setDataSource(vDataSourceBoxPlot);
            ((JCChart)boxplot_chart).getDataView(1).setDataSource(vDataSourceAtypical_3);
            ((JCChart)boxplot_chart).getDataView(2).setDataSource(vDataSourceAtypical_1_5);
            ((JCChart)boxplot_chart).getDataView(3).setDataSource(vDataSourceAverage);

     	  // The chart is added only after all four sources are set, so a failure above leaves the
     	  // panel without a chart.
     	  add(boxplot_chart, BorderLayout.CENTER);

        }
        catch(Exception e) {
          e.printStackTrace();
        }
  }
  
  /**
   * Returns one point: the mean as x and 1.0 as y, which puts the marker on the box's middle line.
   */
  private double[][] getAverageData(double dblAverage)
  {
    double[][] arrayData=new double[2][1];
    arrayData[0][0] = dblAverage;
    arrayData[1][0] = 1.0;
    
    return arrayData;
  } 
    


    /**
     * Returns 16 points that data view 0 joins in order into one polyline. y runs from 0.5 to 1.5;
     * one sixth of that height is about 0.167, so whisker caps span about 0.667 to 1.333 and the
     * whisker line sits at 1.0. The path draws the min cap and returns to 1.0, then runs to the
     * lower quartile and up and down its side. It crosses the bottom to the upper quartile, comes
     * back to draw the median, crosses the top, then goes down the far side and out to the max
     * cap.
     */
    private double[][] getDatosBoxPlot(double dblMin,double dblMax, double dblMedian,double dblLowerCuartil, double dblUpperCuartil)
    {
      double supY = 1.5;
      double infY = 0.5;
     double[][] arr = new double[2][16];
	 /*
	 * Line style: move to point 1, draw to point 2...
	 */
	// extremo del minimo
	arr[0][0] = dblMin;
	// infY + height/6 = 0.5 + 1/6 ≈ 0.667, the lower end of the cap.
	arr[1][0] = (infY + (((supY-infY)/6)));

	arr[0][1] = dblMin;
	arr[1][1] = (supY-(((supY-infY)/6)));

	arr[0][2] = dblMin;
	// Returning to the centre line at 1.0 lets the whisker start from the cap's midpoint.
	arr[1][2] = (infY + ((supY-infY)/2));
  
	//linea vertical izquierda
	arr[0][3] = dblLowerCuartil;
	arr[1][3] = (infY + ((supY-infY)/2));

	arr[0][4] = dblLowerCuartil;
	arr[1][4] = supY;

	// linea horizontal superior
	arr[0][5] = dblLowerCuartil;
	arr[1][5] = infY;

	arr[0][6] = dblUpperCuartil;
	arr[1][6] = infY;

	// linea vertical central
	arr[0][7] = dblMedian;
	// Drawing back along y = 0.5 from the upper quartile to the median overlaps the edge already
	// drawn, so it leaves no visible line.
	arr[1][7] = infY;

	arr[0][8] = dblMedian;
	arr[1][8] = supY;

	// linea horizontal inferior
	arr[0][9] = dblLowerCuartil;
	arr[1][9] = supY;

	arr[0][10] = dblUpperCuartil;
	arr[1][10] = supY;

	//linea vertical derecha
	arr[0][11] = dblUpperCuartil;
	arr[1][11] = infY;

	arr[0][12] = dblUpperCuartil;
	// 0.5 + 1.0/2 = 1.0, the centre line from which the right whisker leaves the box.
	arr[1][12] = infY+(supY-infY)/2;

	arr[0][13] = dblMax;
	arr[1][13] = infY+(supY-infY)/2;

	arr[0][14] = dblMax;
	arr[1][14] = (supY-(((supY-infY)/6)));

	arr[0][15] = dblMax;
	arr[1][15] = (infY + (((supY-infY)/6)));

    return arr;
	  
  }
  
  
  /**
   * Row 0 holds the values and row 1 holds 1.0 for each point, so the markers line up on the box's
   * centre line. A null vector returns null and an empty one a two-by-zero array.
   */
  public double[][] getAtypicalData(Vector vtrAtypicalData)
  {
    double[][] atypical=null;
    int intNumElements=0;
    
    if(vtrAtypicalData!=null)
    {
      intNumElements=vtrAtypicalData.size();
      atypical = new double[2][intNumElements];
      for(int i=0;i<intNumElements;i++)
      {
        atypical[0][i]=((Double)vtrAtypicalData.elementAt(i)).doubleValue();
        atypical[1][i]=1.0;

      }
    }
    return atypical;
  }
}
