/*
 * Draws a scatter plot of a numeric response against a categorical factor, with buttons to save,
 * print, change options and show help. solve reads the response and two explanatory variables from
 * the TechniqueInput, keeps them as arrays in fields, and calls jbInit with the first factor.
 * jbInit turns each factor level into a position 1..k (getValoresDistintos, then
 * setRecodificacion), plots the pairs, and writes the level names on the X axis. actualizar calls
 * jbInit again with the chosen factor, titles and Y range. It reads the arrays that solve fills,
 * so solve must run first.
 */
package com.drarevio.stat.graphics;

import com.drarevio.Misc;
import com.drarevio.math.ParseVector;
import com.drarevio.render.HR_PlainText;
import com.drarevio.stat.CommonUtilities;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.ui.FrameHelp;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.RunApp;
import com.drarevio.ui.dialogs.DialogGraficoOpciones4;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JOptionPane;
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

/**
 *
 * <p>Title: GraphicScatterPlotXAFactors.java</p>
 * Clase para mostrar gráficos de dispersión, con una respuesta y un factor(clasificador fijo)
 */
public class GraphicScatterPlotXAFactors  extends JPanel implements PanelGenericoGrafico3,IGraphicOutputPanel
{
    private String strOutputTechniqueName = "";
    private Vector vtrAnswerVariable = null;
    private Vector vtrExplicativeVariable1 = null;
    private Vector vtrExplicativeVariable2 = null;

    private String strNameAnswerVariable = "";
    private String strNameExplicativeVariable1 = "";
    private String strNameExplicativeVariable2 = "";

    /**
     * Filled by solve and reused by actualizar, so switching factors does not need the
     * TechniqueInput again.
     */
    private double[] dblValuesAnswerVariable = null;
    private String[] strValuesExplicative1 = null;
    private String[] strValuesExplicative2 = null;

    /**
     * Index of the factor on the X axis: 0 means the first explanatory variable and any other
     * value the second. actualizar compares against it to detect a switch.
     */
    private int intExplicativeSelected = 0;

    BorderLayout borderLayout1 = new BorderLayout();

    JCChartComponent   ScatterPlotXA = new JCChartComponent();

    JPanel           panel_botones = new JPanel();
    JButton          boton_Guardar = new JButton();
    JButton          boton_Imprimir = new JButton();
    JButton          boton_Opciones = new JButton();
    JButton          boton_Ayuda = new JButton();
    /**
     * titX and titY hold the current axis titles; jbInit sets them and the options dialog is
     * prefilled with them.
     */
    private String  titX;
    private String  titY;
    private String  cabecera;
    /**
     * Number of distinct factor levels found by the last jbInit call.
     */
    int           grupos = 0;

    /**
     * Kept so the help button can render the help text for this technique's path.
     */
    private TechniqueInput TInput = new TechniqueInput();

    //Constructor
    public GraphicScatterPlotXAFactors()  {
        // Each button forwards its event to a handler method; the buttons only get their text and
        // become visible once jbInit places them.
        boton_Guardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButton_Guardar_actionPerformed(e);
            }
        });
        boton_Imprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButton_Imprimir_actionPerformed(e);
            }
        });
        boton_Opciones.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButton_Opciones_actionPerformed(e);
            }
        });
        boton_Ayuda.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButton_Ayuda_actionPerformed(e);
            }
        });
    }

    /**
     * Recibe parámetros y construye el gráfico; devuelve null si todo fue bien
     * o una salida con el error si la variable respuesta no es cuantitativa
     * @param tiInput TechniqueInput
     */
    public TechniqueOutput solve(TechniqueInput tiInput)
    {
        TInput = tiInput;

        strOutputTechniqueName = tiInput.getTechniqueName();
        TechniqueOutput toOutput = new TechniqueOutput();
        new LanguageSpecificManager();
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);

        Vector vtrDblAnswerVariable = null;
        CommonUtilities cuElement = new CommonUtilities();

        toOutput.setTechniqueClassName(tiInput.getTechniqueClassName());
        toOutput.setTechniqueName(tiInput.getTechniqueName());

        vtrAnswerVariable = tiInput.getVariables().getSingleVariable("Variable Respuesta").getVariableValues();
        // A null result is taken to mean the response is not quantitative, which selects the error
        // branch below.
        vtrDblAnswerVariable = cuElement.vtrDataToVtrDouble(vtrAnswerVariable);

        if(vtrDblAnswerVariable != null){
            //Los datos llegan dentro de un Vector generico
            vtrExplicativeVariable1 = tiInput.getVariables().getSingleVariable("Variable Explicativa 1").getVariableValues();
            vtrExplicativeVariable2 = tiInput.getVariables().getSingleVariable("Variable Explicativa 2").getVariableValues();

            dblValuesAnswerVariable = ParseVector.toArrayDouble(vtrDblAnswerVariable);
            strNameAnswerVariable = tiInput.getVariables().getSingleVariable("Variable Respuesta").getVariableName();

            strValuesExplicative1 = ParseVector.toArrayString(vtrExplicativeVariable1);
            strNameExplicativeVariable1 = tiInput.getVariables().getSingleVariable("Variable Explicativa 1").getVariableName();

            strValuesExplicative2 = ParseVector.toArrayString(vtrExplicativeVariable2);
            strNameExplicativeVariable2 = tiInput.getVariables().getSingleVariable("Variable Explicativa 2").getVariableName();

            // A new input always starts on the first factor, matching the jbInit call below.
            intExplicativeSelected = 0;

            titX = strNameExplicativeVariable1;
            titY = strNameAnswerVariable;

            try
            {
                // Any exception while building the chart is returned as an error output instead of
                // null.
                jbInit(dblValuesAnswerVariable,strValuesExplicative1,strNameAnswerVariable,strNameExplicativeVariable1);
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
                toOutput.errorOcurred(ex.toString());
                return toOutput;
            }

            // Success returns null, not toOutput.
            return null;
        }
        else
        {
            //la variable respuesta no es cuantitativa: se devuelve el error
            toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedanswervariablequantitative"));

            return toOutput;
        }

    }

    /**
     * Construcción del panel con el gráfico
     * @param datosAnswer double[]
     * @param datosExplicative String[]
     * @param strNameAnswer String
     * @param strNameExplicative String
     * @throws Exception
     */
    public void jbInit(double[] datosAnswer,String[] datosExplicative,String strNameAnswer,String strNameExplicative) throws Exception
    {
        // jbInit runs again on every actualizar call, so each step here must tolerate repetition.
        // Re-adding the same chart and buttons does not duplicate them, because Swing removes a
        // child from its current parent before adding it.
        this.setLayout(borderLayout1);
        new JCChartLabel();
        String[] datosX = datosExplicative;
        double[] datosY;
        datosY = datosAnswer;
        titX = strNameExplicative;
        titY = strNameAnswer;

        ((JCChart)ScatterPlotXA).setLeftMargin(5);
        ((JCChart)ScatterPlotXA).setBottomMargin(5);
        ((JCChart)ScatterPlotXA).setTopMargin(5);
        ((JCChart)ScatterPlotXA).setRightMargin(5);

        // Chart type 0 with zero elevation, depth and rotation gives a flat two-dimensional plot.
        ScatterPlotXA.setDataView1ChartType(0);
        ScatterPlotXA.setDataView2ChartType(0);

        ScatterPlotXA.setElevation(0);
        ScatterPlotXA.setDepth(0);
        ScatterPlotXA.setRotation(0);

        ( (JCChart)ScatterPlotXA).setBackground(Color.white);
        ( (JCChart)ScatterPlotXA).getDataView(0).getChartStyle(0).setLineStyle(new JCLineStyle(0, Color.blue, 0));

        ( (JCChart)ScatterPlotXA).setFont(new Font("Dialog",Font.BOLD, 14));

        ((ChartRegion)((JCChart)ScatterPlotXA).getHeader()).setIsShowing(true);
        ( (JCChart)ScatterPlotXA).getHeader().getLabel().setText("Dispersi\u00f3n",false);

        ((ChartRegion)((JCChart)ScatterPlotXA).getFooter()).setIsShowing(true);
        ((JCChart)ScatterPlotXA).getFooter().getLabel().setText("[COLOR=BLUE]"+strNameExplicative,true);
        ScatterPlotXA.setLegendIsShowing(false);
        ( (JCChart)ScatterPlotXA).getDataView(0).setAutoLabel(true);

        ( (JCChart)ScatterPlotXA).setAllowUserChanges(true);

        // For example, datosX {"a","b","a",""} yields valoresX {"a","b"}, so grupos is 2 and datX
        // becomes {1,2,1,0}. The empty entry keeps the 0 of the new array because no level matches
        // it.
        String[] valoresX = getValoresDistintos(datosX);
        this.grupos = valoresX.length;

        double[] datX = new double[datosX.length];
        setRecodificacion(datosX,datX,valoresX);

        // creo el objeto de entrada de datos
        double[][] vector_entrada = {datX,datosY} ;
        // Row 0 of the data source is the X series (level codes) and row 1 the Y series
        // (responses), paired by index.
        VectorDataSource vectdata = new VectorDataSource(vector_entrada);

        //personalizacion de los ejes
        JCAxis ejeX = ((JCChart)ScatterPlotXA).getChartArea().getXAxis(0);

        ScatterPlotXA.setX1AxisGridIsShowing(true);

        ejeX.getGridStyle().getLineStyle().setColor(Color.gray);
        JCAxis ejeY = ((JCChart)ScatterPlotXA).getChartArea().getYAxis(0);
        ScatterPlotXA.setY1AxisGridIsShowing(true);
        ejeY.getGridStyle().getLineStyle().setColor(Color.gray);
        // Half a unit of padding keeps the outer levels off the frame. With levels coded 1..3 the
        // axis runs from 0.5 to 3.5; an empty entry coded 0 moves the minimum to -0.5.
        ejeX.setMin(saca_min(datX)-0.5);
        ejeX.setMax(saca_max(datX)+0.5);
        ejeX.setAnnotationMethod(1);
        // The existing value labels are cleared first so that labels from an earlier call (for
        // example the other factor) do not remain. Each label sits at i+1, the same code
        // setRecodificacion gives level i.
        ejeX.setValueLabels(new JCValueLabel[0]);
        for (int i=0;i<valoresX.length;i++)
          ejeX.addValueLabel(new JCValueLabel(i+1,valoresX[i]));

        // The Y title is rotated and placed at the side of the axis; actualizar replaces it
        // afterwards with its own title text.
        ejeY.setTitle(new JCAxisTitle("[COLOR=BLUE]" + strNameAnswer, true));
        ((ChartText) ejeY.getTitle()).setRotation(1);
        ejeY.getTitle().setPlacement(2);
        // Failures while attaching the data or laying out the buttons are caught here and do not
        // reach solve's error output.
        try {
            ((JCChart)ScatterPlotXA).getDataView(0).setDataSource(vectdata);

            boton_Guardar.setText("Guardar");
            boton_Imprimir.setText("Imprimir");
            boton_Opciones.setText("Opciones");
            boton_Ayuda.setText("Ayuda");

            panel_botones.setBackground(Color.white);
            panel_botones.add(boton_Guardar, null);
            panel_botones.add(boton_Imprimir, null);
            panel_botones.add(boton_Opciones, null);
            panel_botones.add(boton_Ayuda, null);

            this.add(ScatterPlotXA, BorderLayout.CENTER);
            this.add(panel_botones,BorderLayout.NORTH);
        }
        catch (Exception e) {
        }
    }

    /**
     * Evento boton_guardar_grafico
     * @param e ActionEvent
     */
    void jButton_Guardar_actionPerformed(ActionEvent e)
    {
        //guardar el grafico
        Misc.saveGraphic(ScatterPlotXA);
    }

    /**
     * Evento imprimir_grafico
     * @param e ActionEvent
     */
    void jButton_Imprimir_actionPerformed(ActionEvent e)
    {
        // The Book holds a single PaintGraphic page in the default page format; nothing is printed
        // if the user cancels the dialog, and print errors are shown in a message box.
        PrinterJob job2 = PrinterJob.getPrinterJob();
        Book bk = new Book();
        bk.append(new PaintGraphic(this, (JCChartComponent)ScatterPlotXA), job2.defaultPage());
        job2.setPageable(bk);
        if (job2.printDialog()) {
            try {
                job2.print();
            }
            catch (Exception e1) {
                JOptionPane.showMessageDialog(this, e1.toString());
            }
        }
    }

    /**
     * Evento boton_opciones_gráfico
     * @param e ActionEvent
     */
    void jButton_Opciones_actionPerformed(ActionEvent e)
    {
        //cuadro de dialogo para cambiar el gráfico
        DialogGraficoOpciones4 dialog = new DialogGraficoOpciones4(this,null,true);
        // The dialog is prefilled from the live chart: header text, axis titles, both factor names
        // with the current one selected, and the Y axis minimum, maximum and grid spacing.
        dialog.setSize(573, 340);
        dialog.setLocation(75, 75);
        dialog.setTitle("Opciones Gr\u00e1ficas");
        dialog.setResizable(false);
        dialog.jTextFieldCabecera.setText(Misc.corregirTexto(((ChartText)((JCChart)ScatterPlotXA).getHeader()).getText()));
        dialog.jTextFieldCabecera2.setVisible(false);
        dialog.jLabel1.setVisible(false);
        dialog.jTextTitX.setText(titX);
        dialog.jTextTitY.setText(titY);
        // Items are added in the order first factor, second factor, so a combo index matches
        // intExplicativeSelected.
        dialog.jComboBox1.addItem(strNameExplicativeVariable1);
        dialog.jComboBox1.addItem(strNameExplicativeVariable2);
        dialog.jComboBox1.setSelectedIndex(intExplicativeSelected);
        dialog.jTextField7.setText(Misc.getStringFrom_double(((JCAxis)((JCChart)ScatterPlotXA).getChartArea().getYAxis(0)).getMin()));
        dialog.jTextField8.setText(Misc.getStringFrom_double(((JCAxis)((JCChart)ScatterPlotXA).getChartArea().getYAxis(0)).getMax()));
        dialog.jTextField9.setText(Misc.getStringFrom_double(((JCAxis)((JCChart)ScatterPlotXA).getChartArea().getYAxis(0)).getGridSpacing()));
        dialog.show();
    }

     void jButton_Ayuda_actionPerformed(ActionEvent e) {
          FrameHelp f_ayuda = new FrameHelp();
          HR_PlainText hrRender = new HR_PlainText();
          // The help text is rendered from the technique path with an empty TechniqueOutput, so it
          // depends only on the technique, not on the data.
          String interpr = hrRender.renderContent(TInput.getTechniquePath(), new TechniqueOutput());
          f_ayuda.setSize(450, 250);
          Dimension frameSize = f_ayuda.getSize();
          // Centres the frame on the screen; on a 1280x800 screen the 450x250 frame goes to (415,
          // 275).
          f_ayuda.setLocation((RunApp.screenSize.width - frameSize.width) / 2,
                              (RunApp.screenSize.height - frameSize.height) / 2);

          f_ayuda.setHelpText(interpr);
          f_ayuda.setTitle("Ayuda");
          f_ayuda.setResizable(true);
          f_ayuda.show();
    }

    /**
     * Obtiene el valor máximo de la muestra
     * @param vector double[]
     * @return double
     */
    public double saca_max(double[] vector) {
        double maxaux;
        int longitud = vector.length;
        // Expects at least one element, since vector[0] is read before the scan; for {1,3,2} the
        // result is 3.
        maxaux=vector[0];

        for (int i=1;i<longitud;i++)
          if(vector[i]>maxaux) maxaux=vector[i];

        return maxaux;
     }

    /**
     * Obtiene el valor mínimo de la muestra
     * @param vector double[]
     * @return double
     */
    public double saca_min(double[] vector) {
        double minaux;
        int longitud = vector.length;
        // Same scan as saca_max with the comparison reversed; for {1,3,2} the result is 1.
        minaux=vector[0];

        for (int i=1;i<longitud;i++)
          if(vector[i]<minaux) minaux=vector[i];

        return minaux;

     }

    /**
     * Devuelve el número de intervalos para el Gráfico Histograma (siempre 5)
     * @param long_vector int
     * @return int
     */
    public int cuantos_intervalos(int long_vector) {
           // The argument is ignored.
           return 5 ;
     }

    /**
     * Calcula las frecuencias de los datos
     * @param numero_intervalos int
     * @param max double
     * @param min double
     * @param vector double[]
     * @param datos double[][]
     */
    public void calcula_frecuencias(int numero_intervalos, double max, double min,double[] vector,double[][] datos)
    {
            double amplitud_intervalo;
            int longitud = vector.length;
            // datos needs numero_intervalos+1 rows. Rows 1..n receive the counts in column 0, and
            // row 0 is only reset to zero.
            amplitud_intervalo= (max-min)/numero_intervalos;
            //inicializo frecuencias a cero
            for(int i=0;i<=numero_intervalos;i++) datos[i][0]=0;

            double limite;
            int j;

            // Each value walks the upper limits min+w, min+2w, … and is counted in the first
            // interval whose limit is at least the value. The last interval also takes values up
            // to max, to absorb rounding in the summed limits. With min 0, max 10 and 5 intervals,
            // w is 2 and the value 3 lands in row 2. A value above max is counted nowhere: the
            // loop stops when j passes the interval count.
            for (int i=0;i<longitud;i++) {
                 limite=min+amplitud_intervalo;
                 j=1;
                 boolean encontrado=false;
                 while(!encontrado)
                 {
                       if(vector[i]<=limite || (j==numero_intervalos && vector[i]<=max)) {
                          datos[j][0]=datos[j][0]+1;
                          encontrado=true;
                       }
                       limite=limite+amplitud_intervalo;
                       j++;
                       if(j>numero_intervalos)
                       {
                         encontrado=true;
                         j=1;
                       }
                 }
             }
     }

    /**
     * Convierte a String el número real pasado
     * @param value double
     * @param digits int
     * @return String
     */
    public String toString(double value, int digits)
    {
        char n=' ';
        String s=new String();
        double t=Math.abs(value);
        int j=(int)t;
        if (value < 0) n='-';
        // The sign character is a space for non-negative values, so 2.75 with 2 digits gives "
        // 2.75" and -2.75 gives "-2.75".
        s += new StringBuffer().append(n).append(j).append("."); // put decimal point
        t -= j;

        // Each pass shifts one decimal digit into the integer part; the 1e-6 nudge stops values
        // such as 7.4999999 from truncating to the digit below. For -2.75: t 0.75 → 7.5 gives "7",
        // then 0.5 → 5 gives "5".
        for (int i=0; i<digits; i++) {
            t=Math.abs(10*t);
            j=(int)(t+1e-6);
            s+=""+j;
            t-=j;
        }
        return s;
    }

    /**
     * Sustituye las cualidades por otras (en general se sustituye un array
     * por otro con mayor tamaño)
     * @param cualidades String[]
     * @param valor String
     * @return String[]
     */
    public String[] setInsertarCualidad(String[] cualidades,String valor)
    {
        // Returns a new array one slot longer with valor appended; the input array is left as it
        // was.
        String[] c = new String[cualidades.length+1];

        for(int i=0;i<cualidades.length;i++)
                c[i]=cualidades[i];

        c[cualidades.length]=valor;
        return c;
     }

    /**
     * Mira si ya leí la cualidad
     * @param cualidades String[]
     * @param valor String
     * @return boolean
     */
    public boolean getEstaCualidad(String[] cualidades,String valor)
    {
        boolean esta = false;
        // Stops at the first match; valor must not be null because equals is called on it, while
        // null entries in cualidades simply never match.
        for(int i=0; i<cualidades.length && !esta;i++)
        if (valor.equals(cualidades[i]))
                esta=true;

        return esta;
    }

    /**
     * Encuentra las cualidades distintas de un vector de String
     * @param vector String[]
     * @return String[]
     */
    public String[] getValoresDistintos(String[] vector)
    {
        // Levels are kept in first-seen order, which fixes their codes and X positions. The first
        // loop seeds slot 0 with the first non-empty value. If every value is empty, the result is
        // a single null entry and grupos becomes 1.
        boolean encontrado = false;
        String[] cualidades = new String[1];
        for(int i=0;i<vector.length && !encontrado;i++)
        if (!"".equals(vector[i]))
        {
                cualidades[0]=vector[i];
                encontrado=true;
        }
        for(int i=0;i<vector.length;i++)
        if (!"".equals(vector[i]))
        if (!getEstaCualidad(cualidades,vector[i]))
                cualidades=setInsertarCualidad(cualidades,vector[i]);

        return cualidades;
    }

    /**
     * Asigna un índice en datX a cada dato de datosX
     * @param datosX String[]
     * @param datX double[]
     * @param valoresX String[]
     */
    public void setRecodificacion(String[] datosX,double[] datX,String[] valoresX) {
        // Writes code i+1 into every position whose text equals level i. Positions matching no
        // level keep whatever datX held, which is 0 for the new array from jbInit.
        for(int i=0;i<valoresX.length;i++) {
                  for(int j=0;j<datosX.length;j++) {
                        if (valoresX[i] != null && valoresX[i].equals(datosX[j])) {
                              datX[j]=i+1;
                        }
                  }
          }
    }

    /**
     * Evento actualizar
     * @param cab1 String
     * @param cab2 String
     * @param tX String
     * @param tY String
     * @param fromY String
     * @param toY String
     * @param byY String
     * @param intExplicativeSelected int
     */
    public void actualizar(String cab1,String cab2,String tX,String tY,String fromY,String toY,String byY, int intExplicativeSelected) {
        // On a factor switch, the new variable's name becomes the X title and tX is ignored;
        // otherwise tX is used and the factor stays.
        boolean boolIsChange = false;
        cabecera=cab1;
        String strName = "";
        String[] strExplicativeValues = null;
        if (this.intExplicativeSelected != intExplicativeSelected){
            boolIsChange = true;
            this.intExplicativeSelected = intExplicativeSelected;

            if(intExplicativeSelected == 0){
                strName = strNameExplicativeVariable1;
                strExplicativeValues = strValuesExplicative1;
            }
            else{
                strName = strNameExplicativeVariable2;
                strExplicativeValues = strValuesExplicative2;
            }
        }
        else{
            if(intExplicativeSelected == 0){
                strExplicativeValues = strValuesExplicative1;
            }
                else{
                    strExplicativeValues = strValuesExplicative2;
                }
            strName = tX;
        }

        try{
                  // tY is passed as the response name, so jbInit sets titY to it before the Y
                  // title is rebuilt below.
                  jbInit(dblValuesAnswerVariable,strExplicativeValues,tY,strName);
              }
              catch(Exception ex){
                  ex.printStackTrace();
              }

        ((JCChart)ScatterPlotXA).getChartArea().getYAxis(0).setTitle(new JCAxisTitle("[COLOR=BLUE]"+titY + "[NEWLINE] [NEWLINE]",true));
        ( (ChartText)((JCChart)ScatterPlotXA).getChartArea().getYAxis(0).getTitle()).setRotation(1);
        ((JCChart)ScatterPlotXA).getChartArea().getYAxis(0).getTitle().setPlacement(2);
        // Header shows cab1 at size 40 with cab2 on the next line; the footer repeats titX, which
        // jbInit just set to strName.
        ScatterPlotXA.setHeaderText("[SIZE=40]"+cab1+"[NEWLINE]"+cab2);
       ((JCChart)ScatterPlotXA).getFooter().getLabel().setText("[COLOR=BLUE]"+titX,true);
        // Typed Y limits apply only when the factor did not change. After a switch, minimum,
        // maximum and grid spacing return to automatic and fromY, toY and byY are ignored.
        if(!boolIsChange)
        {
        ((JCAxis)((JCChart)ScatterPlotXA).getChartArea().getYAxis(0)).setMin(Misc.get_doublefromString(fromY));
        ((JCAxis)((JCChart)ScatterPlotXA).getChartArea().getYAxis(0)).setMax(Misc.get_doublefromString(toY));
        ((JCAxis)((JCChart)ScatterPlotXA).getChartArea().getYAxis(0)).setGridSpacing(Misc.get_doublefromString(byY));
        }
        else {
         ((JCAxis)((JCChart)ScatterPlotXA).getChartArea().getYAxis(0)).setMinIsDefault(true);
         ((JCAxis)((JCChart)ScatterPlotXA).getChartArea().getYAxis(0)).setMaxIsDefault(true);
         ((JCAxis)((JCChart)ScatterPlotXA).getChartArea().getYAxis(0)).setGridSpacingIsDefault(true);
        }
    }

    /**
     * Empty: calls with this signature leave the chart unchanged.
     */
    public void actualizar(String cab1,boolean horiz){

    }
    /**
     * Empty: calls with this signature leave the chart unchanged.
     */
    public void abs_rel(boolean abs){

    }

    /**
     * Pinta el gráfico
     */
    class PaintGraphic implements Printable {
       JPanel observer=null;
       JCChartComponent grafico = null;

       public PaintGraphic(JPanel obs, JCChartComponent graf) {
           observer = obs;
           grafico = graf;
       }

       /**
        * Draws a snapshot of the chart at its pixel size, offset 72 by 85 units (one unit is 1/72
        * inch) from the page origin. It returns PAGE_EXISTS for any index; the one-page Book
        * limits what is printed.
        */
       public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {
         Image im = ((JCChart)grafico).snapshot();
         int width = im.getWidth(observer);
         int height = im.getHeight(observer);
         g.drawImage(im, 72, 85, width, height, observer);
         return PAGE_EXISTS;
       }
    }
}
