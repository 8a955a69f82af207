/*
 * Builds a clustered bar chart of a two-way frequency table. jbInit takes the table either from
 * two parallel string arrays, counted by getResultados, or from a VariableTableData whose cells
 * are parsed by sumAllValuesInTable2. In both cases the count table res has one row per level of
 * the first variable and one column per level of the second. It is transposed into datos, so each
 * level of the second variable becomes a series plotted across the levels of the first. The
 * absoluta and horiz flags choose raw counts or percentages and the title layout, and each jbInit
 * call replaces the previous chart component.
 */
package com.drarevio.stat.graphics;

import com.drarevio.Misc;
import com.drarevio.ui.VariableTableData;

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
import jclass.chart.JCValueLabel;
import jclass.chart.VectorDataSource;

public class InnerPanelBarsAB extends JPanel {

  BorderLayout borderLayout1 = new BorderLayout();
  JCChartComponent barras_chart = new JCChartComponent();
  String cabecera;
  String titX;
  String titY;
  String[] serieslabel01,entrada1,entrada2;
  boolean absoluta=true;
  boolean horiz=true;
  int[][] res;
  double[][] datos;
  VariableTableData vtdData=null;

  public InnerPanelBarsAB() {
    titY = "F r e c u e n c i a";
    cabecera="Frecuencia de ";
  }

  /**
   * Exceptions from building the chart are printed rather than passed on, leaving the panel
   * without a chart.
   */
  public InnerPanelBarsAB(String[] datos1,String[] datos2,String nvar1,String nvar2) {
    titY = "F r e c u e n c i a";
    cabecera="Frecuencia de ";

    this.enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try {
      jbInit(datos1,datos2,nvar1,nvar2);
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Setting vtdData first makes the four-argument jbInit ignore its null arrays and read the table
   * instead, with generic variable titles.
   */
  public void jbInit(VariableTableData data) throws Exception {
    vtdData=data;
    jbInit(null,null,"Variable 1","Variable 2");
  }

  /**
   * Fills res with one extra row and column: the last row holds column totals, the last column row
   * totals, and the corner the grand total. For cells 1,2 / 3,4 the margins are 4,6 for the rows,
   * 3,7 for the columns and 10 in the corner.
   */
  public int sumAllValuesInTable(){
    int sum=0;
    int i,j;
    this.res=new int[vtdData.tableValues.NUMROWS+1][vtdData.tableValues.NUMCOLS+1];
    int sumCol=0;
    int sumRow=0;
    try{
      for (i=0;i<vtdData.tableValues.NUMCOLS;i++){
        sumRow=0;
        for (j=0;j<vtdData.tableValues.NUMROWS;j++){
          // getElem takes the column index first, so cell (row j, column i) comes from
          // getElem(i,j).
          res[j][i]=Integer.parseInt(vtdData.tableValues.getElem(i,j));
          sumRow+=res[j][i];
          sum+=res[j][i];
        }
        res[vtdData.tableValues.NUMROWS][i]=sumRow;
      }
      for (j=0;j<vtdData.tableValues.NUMROWS;j++){
        sumCol=0;
        for (i=0;i<vtdData.tableValues.NUMCOLS;i++){
          sumCol+=res[j][i];
        }
        res[j][vtdData.tableValues.NUMCOLS]=sumCol;
      }
      res[vtdData.tableValues.NUMROWS][vtdData.tableValues.NUMCOLS]=sum;
    }
    catch(Exception ex){
      ex.printStackTrace();
    }
    return sum;
  }

  /**
   * Fills res without margins. jbInit depends on this version because datos is sized from exactly
   * NUMROWS x NUMCOLS levels, and an extra margin row would run past the columns of datos.
   */
  public int sumAllValuesInTable2(){
    int sum=0;
    int i,j;
    this.res=new int[vtdData.tableValues.NUMROWS][vtdData.tableValues.NUMCOLS];
    int sumCol=0;
    int sumRow=0;
    try{
      for (i=0;i<vtdData.tableValues.NUMCOLS;i++){
        for (j=0;j<vtdData.tableValues.NUMROWS;j++){
          res[j][i]=Integer.parseInt(vtdData.tableValues.getElem(i,j));
          sum+=res[j][i];
        }
      }
    }
    catch(Exception ex){
      ex.printStackTrace();
    }
    return sum;
  }


  //Component initialization
  public void jbInit(String[] datos1,String[] datos2,String nvar1,String nvar2) throws Exception  {
    int i;
    double min,max;
    String[] valores1;
    String[] valores2;
    // Removing and recreating the component lets jbInit be called again, for example after
    // jbInit(VariableTableData), without stacking a second chart in the panel.
    this.remove(this.barras_chart);
    this.barras_chart=new JCChartComponent();
    this.updateUI();
    min=0.0; max=0.0;
    setLayout(borderLayout1);
    titX=nvar1;
    JCChartLabel l = new JCChartLabel();

    // Table levels have no names, so both variables get labels "Nivel 1", "Nivel 2" and so on.
    if (vtdData!=null){
      sumAllValuesInTable2();
      valores1= new String[vtdData.tableValues.NUMROWS];
      valores2= new String[vtdData.tableValues.NUMCOLS];
      for (i=0;i<vtdData.tableValues.NUMROWS;i++)
        valores1[i]="Nivel "+(i+1);
      for (i=0;i<vtdData.tableValues.NUMCOLS;i++)
        valores2[i]="Nivel "+(i+1);
    }
    else{
      // datos1 and datos2 are paired by index, so datos2 must be at least as long as datos1 for
      // getResultados.
      entrada1=new String[datos1.length];
      entrada2=new String[datos2.length];
      for(i=0;i<datos1.length;i++)
        entrada1[i]=datos1[i];
      for(i=0;i<datos2.length;i++)
        entrada2[i]=datos2[i];

      valores1 = Misc.getValoresDistintos(datos1);
      valores2 = Misc.getValoresDistintos(datos2);
      res= new int[valores1.length][valores2.length];
      getResultados(valores1,valores2,datos1,datos2,res);
    }
    // One series row per level of the second variable plus row 0 for x positions, each with one
    // point per level of the first variable.
    datos= new double[valores2.length+1][valores1.length];



      for(i=0;i<res.length;i++) {}


    ((JCChart)barras_chart).setLeftMargin(5);
    ((JCChart)barras_chart).setBottomMargin(5);
    ((JCChart)barras_chart).setTopMargin(5);
    ((JCChart)barras_chart).setRightMargin(5);
    barras_chart.setElevation(0);
    barras_chart.setDepth(0);
    barras_chart.setRotation(0);
    barras_chart.setDataView1ChartType(9);
    barras_chart.setDataView2ChartType(9);
    ((JCChart)barras_chart).getDataView(0).setAutoLabel(true);
    // absoluta is read here, so it must be set before jbInit runs for the choice to take effect.
    if(absoluta)
      getFrecuenciasAbsolutas(res,datos);
    else getFrecuenciasRelativas(res,datos);
  JCAxis ejeX = ((JCChart)barras_chart).getChartArea().getXAxis(0);
   ejeX.setAnnotationMethod(1);


// Labels sit at 0..n-1, the same positions getFrecuenciasAbsolutas and getFrecuenciasRelativas
// write into row 0 of datos.
for(i=0;i<valores1.length;i++) ejeX.addValueLabel(new JCValueLabel(i ,valores1[i]));

    ejeX.getGridStyle().getLineStyle().setColor(Color.gray);

    ((JCChart)barras_chart).getDataView(0).getBarChartFormat().setClusterOverlap(-20);

   JCAxis ejeY = ((JCChart)barras_chart).getChartArea().getYAxis(0);
    barras_chart.setY1AxisGridIsShowing(true);
    ejeY.getGridStyle().getLineStyle().setColor(Color.gray);


    ((JCChart)barras_chart).setFont(new Font("Dialog",Font.BOLD, 13));
    ((ChartRegion)((JCChart)barras_chart).getHeader()).setFont(new Font("Dialog", Font.BOLD, 16));
    ((JCChart)barras_chart).setBackground(Color.white);
    ((ChartRegion)((JCChart)barras_chart).getHeader()).setIsShowing(true);
    ((JCChart)barras_chart).getHeader().getLabel().setText("Frecuencia de "+nvar2,true);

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

    ((ChartRegion)((JCChart)barras_chart).getFooter()).setIsShowing(false);
    this.barras_chart.setLegendIsShowing(true);

// Series labels follow the rows of datos, so valores2[i] names row i+1.
VectorDataSource vectdata= new VectorDataSource(datos);
vectdata.setSeriesLabels(valores2);
vectdata.setName("Leyenda:");



    // If attaching the data source or adding the component throws, the chart is not added and
    // nothing is reported.
    try {
          ((JCChart)barras_chart).getDataView(0).setDataSource(vectdata);

      add(barras_chart, BorderLayout.CENTER);
    }
    catch (Exception e){}
  }

  // first row holds the x positions, row i+1 the series of column i of the table
  public void getFrecuenciasAbsolutas(int[][] entrada,double[][] datos){
    // Transposes entrada: datos[i+1][j] = entrada[j][i]. For entrada 1,1 / 1,0 the result is x row
    // 0,1 followed by series 1,1 and 1,0.
    int i,j;
    for(i=0;i<datos[0].length;i++)
      datos[0][i]=i;
    for(i=0;i<entrada[0].length;i++)
      for(j=0;j<entrada.length;j++)
        datos[i+1][j]=entrada[j][i];
  }
  /**
   * Each series is scaled to percentages of its own total across the levels of the first variable:
   * series 1,1 becomes 50,50 and 1,0 becomes 100,0. A series that sums to 0 gives 0*100/0, which
   * is NaN in double arithmetic.
   */
  public void getFrecuenciasRelativas(int[][] entrada,double[][] datos){
    int i,j;
    for(i=0;i<datos[0].length;i++)
      datos[0][i]=i;
    for(i=0;i<entrada[0].length;i++)
      for(j=0;j<entrada.length;j++)
        datos[i+1][j]=entrada[j][i];
    double aux;
    for(i=1;i<datos.length;i++){
      aux=0.0;
      for (j=0;j<datos[0].length;j++)
        aux+=datos[i][j];
      for (j=0;j<datos[0].length;j++){
        datos[i][j]=datos[i][j]*100/aux;
      }
    }
  }
  /**
   * res[i][j] counts the indices k at which datos1[k] equals valores1[i] and datos2[k] equals
   * valores2[j]. For datos1 {"a","b","a"} and datos2 {"x","x","y"}, with levels a,b and x,y, the
   * result is 1,1 / 1,0, from one full pass over the data per cell.
   */
  public void getResultados(String[] valores1,String[] valores2,String[] datos1,String[] datos2,int[][] res){
    int i,j,k;
    for(i=0;i<valores1.length;i++)
      for(j=0;j<valores2.length;j++){
        res[i][j]=0;
  for(k=0;k<datos1.length;k++){
    if (datos1[k].equals(valores1[i]) && datos2[k].equals(valores2[j]))
      res[i][j]++;
  }
}
}
}
