/*
 * Draws a clustered bar chart of how often each pair of categories from two parallel string arrays
 * occurs. jbInit rebuilds the chart: it copies both inputs and takes the value list that
 * Misc.getValoresDistintos returns for each. It counts co-occurrences with getResultados and turns
 * that table into chart rows with getFrecuenciasAbsolutas or getFrecuenciasRelativas, as the
 * absoluta field selects. The first array's categories become X positions, the second's become
 * legend series, and horiz decides the bar orientation. PaintGraphic prints a chart snapshot on
 * one page.
 */
package com.drarevio.stat.graphics;

import com.drarevio.Misc;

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

import jclass.chart.ChartRegion;
import jclass.chart.ChartText;
import jclass.chart.JCAxis;
import jclass.chart.JCAxisTitle;
import jclass.chart.JCChart;
import jclass.chart.JCChartComponent;
import jclass.chart.JCChartLabel;
import jclass.chart.JCValueLabel;
import jclass.chart.VectorDataSource;

public class Barras_ab_Panel
    extends JPanel
{
    BorderLayout borderLayout1 = new BorderLayout();
    JCChartComponent barras_chart = new JCChartComponent();
    String cabecera;
    String titX;
    String titY;
    String[] serieslabel01;
    String[] entrada1;
    String[] entrada2;
    /**
     * Chooses counts (true, the default) or per-series percentages when jbInit fills the chart
     * rows.
     */
    boolean absoluta = true;
    /**
     * When true (the default) the data view is inverted and the axis titles are rotated to match;
     * when false the upright layout is kept.
     */
    boolean horiz = true;

    public Barras_ab_Panel()
    {
        titY = "F r e c u e n c i a";
        cabecera = "Frecuencia de ";
    }

    public Barras_ab_Panel(String[] datos1, String[] datos2, String nvar1,
                           String nvar2)

    {
        titY = "F r e c u e n c i a";
        cabecera = "Frecuencia de ";
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        try
        {
            // Any exception from building the chart is printed and swallowed, so the panel may be
            // left without a chart.
            jbInit(datos1, datos2, nvar1, nvar2);

        }
        catch (Exception e)
        {
            e.printStackTrace();

        }
    }

    public void jbInit(String[] datos1, String[] datos2, String nvar1,
                       String nvar2)
        throws Exception

    {
        // Drops the chart from any earlier call, so calling jbInit again replaces the chart
        // instead of adding a second one.
        remove(barras_chart);
        barras_chart = new JCChartComponent();
        updateUI();

        double max = 0.0;
        double min = 0.0;

        this.setLayout(borderLayout1);
        titX = nvar1;

        new JCChartLabel();

        entrada1 = new String[datos1.length];
        entrada2 = new String[datos2.length];

        int i;

        for (i = 0; i < datos1.length; i++)
            entrada1[i] = datos1[i];

        for (i = 0; i < datos2.length; i++)
            entrada2[i] = datos2[i];

        // valores1 fixes the order of the X categories and valores2 the order of the legend
        // series; all later arrays are indexed in these orders.
        String[] valores1 = Misc.getValoresDistintos(datos1);
        String[] valores2 = Misc.getValoresDistintos(datos2);

        // res[i][j]: numero de casos con valores1[i] y valores2[j]
        double[][] res = new double[valores1.length][valores2.length];
        // Example: datos1 {"a","a","b"} and datos2 {"x","y","x"} with value lists {"a","b"} and
        // {"x","y"} give res {{1,1},{1,0}}.
        getResultados(valores1, valores2, datos1, datos2, res);

        for (i = 0; i < res.length; i++)
            ;

        ((JCChart)barras_chart).setLeftMargin(5);
        ((JCChart)barras_chart).setBottomMargin(5);
        ((JCChart)barras_chart).setTopMargin(5);
        ((JCChart)barras_chart).setRightMargin(5);

        barras_chart.setElevation(0);
        barras_chart.setDepth(0);
        barras_chart.setRotation(0);

        barras_chart.setDataView1ChartType(9);
        barras_chart.setDataView2ChartType(9);

        ((JCChart)barras_chart).getDataView(0).setAutoLabel( (true));

        // One row per series plus row 0, which carries the X positions 0..valores1.length-1 that
        // match the value labels placed on the X axis below.
        double[][] datos = new double[valores2.length + 1][valores1.length];

        if (absoluta)
            getFrecuenciasAbsolutas(res, datos);
        else
            getFrecuenciasRelativas(res, datos);

        JCAxis ejeX = ( (JCChart)barras_chart).getChartArea().getXAxis(0);
        ejeX.setAnnotationMethod(1);
        for (i = 0; i < valores1.length; i++)
            ejeX.addValueLabel(new JCValueLabel(i, valores1[i]));
        ejeX.getGridStyle().getLineStyle().setColor(Color.gray);

        ( (JCChart)barras_chart).getDataView(0).getBarChartFormat().
            setClusterOverlap( -20);

        JCAxis ejeY = ( (JCChart)barras_chart).getChartArea().getYAxis(0);
        barras_chart.setY1AxisGridIsShowing(true);

        ejeY.getGridStyle().getLineStyle().setColor(Color.gray);

        ( (JCChart)barras_chart).setFont(new Font("Dialog", Font.BOLD, 13));

        ((ChartRegion) ( (JCChart)barras_chart).getHeader()).setFont(new Font("Dialog", Font.BOLD, 16));

        ( (JCChart)barras_chart).setBackground(Color.white);

        ((ChartRegion) ( (JCChart)barras_chart).getHeader()).setIsShowing(true);
        ( (JCChart)barras_chart).getHeader().getLabel().setText(

            "Frecuencia de " + nvar2, (true));
        if (!horiz){
        	
        ( (JCChart)barras_chart).getDataView(0).setIsInverted(false);
        ejeX.setTitle(new JCAxisTitle("[COLOR=BLUE]" + titX + "[NEWLINE] [NEWLINE]", true));
        
        ((ChartText) ejeX.getTitle()).setRotation(0);
        ejeY.setTitle(new JCAxisTitle("[COLOR=BLUE]" + titY + "[NEWLINE] [NEWLINE]", true));
        
        ((ChartText) ejeY.getTitle()).setRotation(1);
        ejeY.getTitle().setPlacement(2);
        }else
        {
            ((JCChart)barras_chart).getDataView(0).setIsInverted(true);
            ejeX.setTitle(new JCAxisTitle("[COLOR=BLUE]" + titX + "[NEWLINE] [NEWLINE]", true));

            ((ChartText)ejeX.getTitle()).setRotation(1);
            ejeX.getTitle().setPlacement(2);

            ejeY.setTitle(new JCAxisTitle("[COLOR=BLUE] [NEWLINE]"+titY,true));
            ((ChartText) ejeY.getTitle()).setRotation(0);

        }
        
        ((ChartRegion) ( (JCChart)barras_chart).getFooter()).setIsShowing(false);

        barras_chart.setLegendIsShowing(true);

        VectorDataSource vectdata = new VectorDataSource(datos);
        vectdata.setSeriesLabels(valores2);
        vectdata.setName("Leyenda:");

        // If setDataSource throws, the chart is never added and the panel shows nothing, without
        // any report.
        try
        {
            ( (JCChart)barras_chart).getDataView(0).setDataSource(vectdata);
            this.add(barras_chart, BorderLayout.CENTER);
        }
        catch (Exception e)
        {}

    }

    /**
     * Transposes the count table so that datos[i+1][j] = entrada[j][i]: each row after the first
     * is one second-variable category. With res {{1,1},{1,0}} the result is {{0,1},{1,1},{1,0}}.
     * entrada needs at least one row.
     */
    public void getFrecuenciasAbsolutas(double[][] entrada, double[][] datos)
    {
        int i;
        for (i = 0; i < datos[0].length; i++)
            datos[0][i] = i;

        for (i = 0; i < entrada[0].length; i++)
        {
            for (int j = 0; j < entrada.length; j++)
            {

                datos[i + 1][j] = entrada[j][i];
            }
        }
    }

    /**
     * Fills datos as getFrecuenciasAbsolutas does, then scales each series row to percentages of
     * its own total. With res {{1,1},{1,0}} the rows become {50,50} and {100,0}.
     */
    public void getFrecuenciasRelativas(double[][] entrada, double[][] datos)
    {
        int i;
        for (i = 0; i < datos[0].length; i++)
            datos[0][i] = i;
        for (i = 0; i < entrada[0].length; i++)
        {
            for (int j = 0; j < entrada.length; j++)
                datos[i + 1][j] = entrada[j][i];
        }

        for (i = 1; i < datos.length; i++)
        {
            double aux = 0;
            int j;
            for (j = 0; j < datos[0].length; j++)
                aux += datos[i][j];
            for (j = 0; j < datos[0].length; j++)
                datos[i][j] = (datos[i][j] * 100) / aux;
        }
    }

    /**
     * Counts, for every value pair, the indices k where both arrays hold that pair. Loops over
     * datos1.length, so datos2 must be at least as long, and a null element in datos1 throws.
     */
    public void getResultados(String[] valores1, String[] valores2,
                              String[] datos1, String[] datos2, double[][] res)
    {
        for (int i = 0; i < valores1.length; i++)
        {
            for (int j = 0; j < valores2.length; j++)
            {

                res[i][j] = 0;
                for (int k = 0; k < datos1.length; k++)
                {
                    if (datos1[k].equals(valores1[i]) &&
                        datos2[k].equals(valores2[j]))
                        res[i][j]++;
                }
            }
        }
    }

     /**
      * Printable that renders a fresh snapshot of the given chart on the first page only.
      */
     class PaintGraphic implements Printable
    {
        JPanel observer = null;
        JCChartComponent grafico = null;
        public PaintGraphic(JPanel obs,JCChartComponent graf)
        {
             observer = obs;
             grafico = graf;
        }

        public int print(Graphics g, PageFormat pf, int pageIndex) throws
            PrinterException
        {
            if (pageIndex > 0)
                return Printable.NO_SUCH_PAGE;
            Image im = ((JCChart)grafico).snapshot();
            int width = im.getWidth(observer);
            int height = im.getHeight(observer);
            // Draws the snapshot at its own pixel size, offset 72 and 85 printer units (1/72 inch
            // each) from the page origin; the page format is not consulted.
            g.drawImage(im, 72, 85, width, height, observer);
            return Printable.PAGE_EXISTS;
        }
    }

}
