/*
 * Draws a fitted regression model over its data in a Swing panel, using a JClass chart with six
 * data views: the raw points, the fitted curve, two confidence-band curves and two prediction-band
 * curves. The data constructor and jbInit each build a RegresionLineal from the same arrays, names
 * and tipo. jbInit then reads its intercept and slope and samples the curve at 50 x values across
 * a widened range of datosX. It offsets each sample by the IntConfSup, IntConfInf, IntPredSup and
 * IntPredInf results to get the bands. tipo picks both the formula and the header text, and every
 * curve goes to the chart as a two-row array, x in row 0 and y in row 1.
 */
package com.drarevio.stat.graphics;

import com.drarevio.Misc;
import com.drarevio.stat.RegresionLineal;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.JPanel;

import jclass.chart.JCChartComponent;
import jclass.chart.JCChartLabel;
import jclass.chart.VectorDataSource;

public class InnerPanelFittedModelPlot extends JPanel {
    BorderLayout borderLayout1 = new BorderLayout();
    /**
     * The single chart in the panel; jbInit styles it, gives it its six data sources and adds it
     * at CENTER.
     */
    JCChartComponent scatterplot_chart = new JCChartComponent();
    /**
     * Built again inside jbInit, so the instance used for the slope, intercept and band offsets is
     * always the one from the latest jbInit call.
     */
    RegresionLineal regresionLineal;

    /**
     * Filled from getA and getB in jbInit and used by every case of the switch; both stay 0 until
     * then.
     */
    double intercept = 0;
    double slope = 0;
    /**
     * Header text: set to "Modelo de Ajuste" first, then replaced by the model name when tipo is 0
     * to 9.
     */
    String cabecera;
    String tituloX;
    String tituloY;

    /**
     * Leaves the panel without a chart and regresionLineal null until jbInit is called with data.
     */
    public InnerPanelFittedModelPlot() {
    }
    public InnerPanelFittedModelPlot(double[] datosX,double[] datosY, String varX, String varY,int tipo){
        regresionLineal = new RegresionLineal( datosX, datosY ,varX, varY,tipo);
        this.enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        try {
            // A failure in jbInit is only printed, so the panel keeps whatever was set up before
            // the exception.
            jbInit(datosX,datosY,varX,varY,tipo);
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    /**
     * Public, so it can also fill a panel made with the no-arg constructor; all chart content
     * comes from here.
     */
    public void jbInit(double[] datosX,double[] datosY, String varX, String varY,int tipo) throws Exception {
        regresionLineal = new RegresionLineal( datosX, datosY ,varX, varY,tipo);
        cabecera = "Modelo de Ajuste";
        tituloX = varX;
        tituloY = varY;

        setLayout( borderLayout1 );

        JCChartLabel chartLabel1 = new JCChartLabel(  );

        // Views 2 to 5 hold the two confidence-band and two prediction-band curves set at the end;
        // views 0 and 1 are used without being added here.
        scatterplot_chart.addDataView( 2 );
        scatterplot_chart.addDataView( 3 );
        scatterplot_chart.addDataView( 4 );
        scatterplot_chart.addDataView( 5 );


        scatterplot_chart.setLeftMargin( 5 );
        scatterplot_chart.setBottomMargin( 5 );
        scatterplot_chart.setTopMargin( 5 );
        scatterplot_chart.setRightMargin( 5 );
        scatterplot_chart.getDataView( 0 ).setChartType( 0 );

        scatterplot_chart.getDataView( 1 ).setChartType( 0 );
        scatterplot_chart.getDataView( 2 ).setChartType( 0 );
        scatterplot_chart.getDataView( 3 ).setChartType( 0 );
        scatterplot_chart.getDataView( 4 ).setChartType( 0 );
        scatterplot_chart.getDataView( 5 ).setChartType( 0 );

        scatterplot_chart.setElevation( 0 );
        scatterplot_chart.setDepth( 0 );
        scatterplot_chart.setRotation( 0 );

        scatterplot_chart.setBackground( Color.white );

        // View 0 holds the raw data and view 1 the fitted curve in black, width 2; views 2 and 3
        // (confidence bands) are red and views 4 and 5 (prediction bands) are blue, matching the
        // sources set at the end.
        scatterplot_chart.getDataView( 0 ).getChartStyle( 0 ).setLineStyle( new jclass.chart.JCLineStyle( 0, Color.blue, 0 ) );
        scatterplot_chart.getDataView( 1 ).getChartStyle( 0 ).setSymbolStyle( new jclass.chart.JCSymbolStyle( 0, Color.black, 0 ) );
        scatterplot_chart.getDataView( 1 ).getChartStyle( 0 ).setLineColor( Color.black );
        scatterplot_chart.getDataView( 1 ).getChartStyle( 0 ).setLineWidth( 2 );
        scatterplot_chart.getDataView( 2 ).getChartStyle( 0 ).setSymbolStyle( new jclass.chart.JCSymbolStyle( 0, Color.black, 0 ) );
        scatterplot_chart.getDataView( 2 ).getChartStyle( 0 ).setLineColor( Color.red );
        scatterplot_chart.getDataView( 2 ).getChartStyle( 0 ).setLineWidth( 2 );

        scatterplot_chart.getDataView( 3 ).getChartStyle( 0 ).setSymbolStyle( new jclass.chart.JCSymbolStyle( 0, Color.black, 0 ) );
        scatterplot_chart.getDataView( 3 ).getChartStyle( 0 ).setLineColor( Color.red );
        scatterplot_chart.getDataView( 3 ).getChartStyle( 0 ).setLineWidth( 2 );

        scatterplot_chart.getDataView( 4 ).getChartStyle( 0 ).setSymbolStyle( new jclass.chart.JCSymbolStyle( 0, Color.black, 0 ) );
        scatterplot_chart.getDataView( 4 ).getChartStyle( 0 ).setLineColor( Color.blue );
        scatterplot_chart.getDataView( 4 ).getChartStyle( 0 ).setLineWidth( 2 );

        scatterplot_chart.getDataView( 5 ).getChartStyle( 0 ).setSymbolStyle( new jclass.chart.JCSymbolStyle( 0, Color.black, 0 ) );
        scatterplot_chart.getDataView( 5 ).getChartStyle( 0 ).setLineColor( Color.blue );
        scatterplot_chart.getDataView( 5 ).getChartStyle( 0 ).setLineWidth( 2 );

        scatterplot_chart.setFont( new Font( "Dialog", Font.BOLD, 13 ) );
        scatterplot_chart.getHeader().setIsShowing( true );
        scatterplot_chart.getHeader().setFont( new Font( "Dialog", Font.BOLD, 16 ) );
        // This text lasts only when tipo matches no case, because each case sets the header label
        // again.
        scatterplot_chart.getHeader().getLabel().setText( cabecera, true );
        scatterplot_chart.getFooter().setIsShowing( true );
        // The X variable name goes in the footer, while the Y name becomes the rotated Y axis
        // title below.
        scatterplot_chart.getFooter().getLabel().setText( "[COLOR=BLUE]" + tituloX, true );
        scatterplot_chart.setLegendIsShowing( false );
        scatterplot_chart.setAllowUserChanges( true );
        //VectorDataSource
        double[][] vector_entrada = { datosX, datosY };
        // Rows are matched by index, so datosX[i] and datosY[i] form one point.
        VectorDataSource vectdata = new VectorDataSource( vector_entrada );
        scatterplot_chart.getDataView( 0 ).setAutoLabel(true);
        //Eje X
        jclass.chart.JCAxis ejeX = scatterplot_chart.getChartArea().getXAxis( 0 );
        scatterplot_chart.setX1AxisGridIsShowing( true );
        ejeX.getGridStyle().getLineStyle().setColor(Color.gray);
        //Eje Y
        jclass.chart.JCAxis ejeY = scatterplot_chart.getChartArea().getYAxis( 0 );
        scatterplot_chart.setY1AxisGridIsShowing( true );
        ejeY.getGridStyle().getLineStyle().setColor(Color.gray);

        scatterplot_chart.getDataView( 0 ).getBarChartFormat().setClusterWidth( 100 );
        ejeY.setTitle( new jclass.chart.JCAxisTitle( "[COLOR=BLUE]"+tituloY+"[NEWLINE] [NEWLINE]", true ) );
        (( jclass.chart.ChartText )ejeY.getTitle()).setRotation( 1 );
        ejeY.getTitle().setPlacement( 2 );

        //REGRESION

        intercept = regresionLineal.getA();
        // Each case below uses these as a + b·g(x) on a transformed scale, then maps the result
        // back to Y.
        slope = regresionLineal.getB();

        // All five arrays share the length 50, so index i refers to the same x in every curve; the
        // grid step is derived from regresion[0].length.
        double[][] regresion = new double[2][50];
        double[][] confianzaSup = new double[2][50];
        double[][] confianzaInf= new double[2][50];
        double[][] prediccionSup = new double[2][50];
        double[][] prediccionInf= new double[2][50];
        double auxmin = Misc.get_min( datosX );
        double auxmax = Misc.get_max( datosX );
        // The grid is widened by ten steps on each side and the step is then recomputed over the
        // wider range. For data from 1 to 6 the first step is 0.1, the range becomes 0 to 7, and
        // the final step is 0.14. The last point is auxmax minus one step, not auxmax. For the
        // models that transform x (cases 3 to 7 and 9), when all x are positive the lower end is
        // not widened if it would reach zero or below, where the reciprocal, logarithm, power and
        // S-curve cases give infinite or NaN values.
        double auxiter = ( auxmax - auxmin ) / regresion[0].length;

        if ( auxmin <= 0 || auxmin > 10 * auxiter || tipo < 3 || tipo == 8 ) auxmin -= 10 * auxiter;
        // If all x values are equal the step is 0 both times, so all 50 points sit at the same x.
        auxmax += 10 * auxiter;
        auxiter = ( auxmax - auxmin ) / regresion[0].length;

        // aux is the running x for the switch loops; each loop advances it by auxiter per point.
        double aux= auxmin;

        // tipo picks how the fitted line is mapped back to the Y scale and should match the tipo
        // given to RegresionLineal. Any other value leaves the curve at all zeros and the header
        // at "Modelo de Ajuste".
        switch ( tipo ) {

            // Straight line: with a = 2 and b = 3, x = 1 gives 5.
            case 0:
                for ( int i = 0; i < regresion[0].length; i++, aux += auxiter ) {
                    regresion[0][i] = aux;
                    regresion[1][i] = aux * slope + intercept;
                }
                cabecera = "Modelo Lineal";
                scatterplot_chart.getHeader().getLabel().setText( "Modelo Lineal",false );
                break;
            case 1:
                for ( int i = 0; i < regresion[0].length; i++, aux += auxiter ) {
                    regresion[0][i] = aux;
                    // y = exp(a + b·x); with a = 0 and b = 1, x = 1 gives about 2.718.
                    regresion[1][i] = Math.exp( aux * slope + intercept );
                }
                cabecera = "Exponencial";
                scatterplot_chart.getHeader().getLabel().setText( "Exponencial",false );
                break;
            case 2:
                for ( int i = 0; i < regresion[0].length; i++, aux += auxiter ) {
                    regresion[0][i] = aux;
                    // Gives an infinite value where a + b·x is exactly 0 inside the grid.
                    regresion[1][i] = 1 / ( aux * slope + intercept );
                }
                cabecera = "Recíproco - Y";
                scatterplot_chart.getHeader().getLabel().setText( "Recíproco - Y",false );
                break;
            case 3:
                for ( int i = 0; i < regresion[0].length; i++, aux += auxiter ) {
                    regresion[0][i] = aux;
                    regresion[1][i] = intercept + ( slope / aux );
                }
                cabecera = "Recíproco - X";
                scatterplot_chart.getHeader().getLabel().setText( "Recíproco - X",false );
                break;
            case 4:
                for ( int i = 0; i < regresion[0].length; i++, aux += auxiter ) {
                    regresion[0][i] = aux;
                    regresion[1][i] = 1 / ( intercept + ( slope / aux ) );
                }
                cabecera = "Recíproca Doble";
                scatterplot_chart.getHeader().getLabel().setText( "Recíproca Doble",false );
                break;
            case 5:
                for ( int i = 0; i < regresion[0].length; i++, aux += auxiter ) {
                    regresion[0][i] = aux;
                    regresion[1][i] = intercept + slope * Math.log( aux );
                }
                cabecera = "Logaritmo - X";
                scatterplot_chart.getHeader().getLabel().setText( "Logaritmo - X",false );
                break;
            case 6:
                for ( int i = 0; i < regresion[0].length; i++, aux += auxiter ) {
                    regresion[0][i] = aux;
                    // y = exp(a)·x^b; with a = 0 and b = 2, x = 3 gives 9.
                    regresion[1][i] = Math.exp( intercept ) * Math.pow( aux, slope );
                }
                cabecera = "Multiplicativo";
                scatterplot_chart.getHeader().getLabel().setText( "Multiplicativo",false );
                break;
            case 7:
                for ( int i = 0; i < regresion[0].length; i++, aux += auxiter ) {
                    regresion[0][i] = aux;
                    regresion[1][i] = intercept + slope * Math.sqrt( aux );
                }
                cabecera = "Raíz Cuadrada - X";
                scatterplot_chart.getHeader().getLabel().setText( "Raíz Cuadrada - X",false );
                break;
            case 8:
                for ( int i = 0; i < regresion[0].length; i++, aux += auxiter ) {
                    regresion[0][i] = aux;
                    // The square makes every value non-negative, whatever the sign of a + b·x.
                    regresion[1][i] = Math.pow( intercept + slope * aux, 2 );
                }

                cabecera = "Raíz Cuadrada - Y";
                scatterplot_chart.getHeader().getLabel().setText( "Raíz Cuadrada - Y",false );
                break;
            case 9:
                for ( int i = 0; i < regresion[0].length; i++, aux += auxiter ) {
                    regresion[0][i] = aux;
                    // y = exp(a + b/x); with a = 1 and b = −1, x = 1 gives exp(0) = 1.
                    regresion[1][i] = Math.exp( intercept + slope / aux );
                }
                cabecera = "Curva en S";
                scatterplot_chart.getHeader().getLabel().setText( "Curva en S",false );
                break;
        }
        // Built after the switch, so it holds the filled curve.
        VectorDataSource vectdata1 = new VectorDataSource( regresion );

        // Estimacion de intervalo de confianza e intervalos de prediccción
        aux = auxmin;
        // aux restarts from auxmin so that band point i shares its x with curve point i; otherwise
        // it would continue from where the switch stopped.
        for ( int i = 0; i < regresion[0].length; i++,aux += auxiter) {
            confianzaSup[0][i] = aux;
            // Offsets are added to the already mapped-back Y value: a curve value of 5 with
            // IntConfSup of 0.8 gives 5.8, and with IntConfInf of 0.8 gives 4.2.
            confianzaSup[1][i] = regresion[1][i] + regresionLineal.IntConfSup( aux );
            confianzaInf[0][i] = aux;
            confianzaInf[1][i] = regresion[1][i] - regresionLineal.IntConfInf( aux );

            prediccionSup[0][i] = aux;
            // Same pattern for the prediction bands, using IntPredSup above and IntPredInf below
            // the curve.
            prediccionSup[1][i] = regresion[1][i] + regresionLineal.IntPredSup( aux );
            prediccionInf[0][i] = aux;
            prediccionInf[1][i] = regresion[1][i] - regresionLineal.IntPredInf( aux );



        }

        VectorDataSource vectdata2 = new VectorDataSource( confianzaSup );
        VectorDataSource vectdata3 = new VectorDataSource( confianzaInf);
        VectorDataSource vectdata4 = new VectorDataSource( prediccionSup);
        VectorDataSource vectdata5 = new VectorDataSource( prediccionInf);

        try {
            // An exception here is caught with no action, so the chart is added only after all six
            // sources are set.
            scatterplot_chart.getDataView( 0 ).setDataSource( vectdata );
            scatterplot_chart.getDataView( 1 ).setDataSource( vectdata1 );
            scatterplot_chart.getDataView( 2 ).setDataSource( vectdata2 );
            scatterplot_chart.getDataView( 3 ).setDataSource( vectdata3 );
            scatterplot_chart.getDataView( 4 ).setDataSource( vectdata4 );
            scatterplot_chart.getDataView( 5 ).setDataSource( vectdata5 );
            add( scatterplot_chart, BorderLayout.CENTER );
        } catch ( Exception e ) {
        }
    }


}
