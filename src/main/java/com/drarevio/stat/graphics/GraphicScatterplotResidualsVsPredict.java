/*
 * Draws a residuals-versus-predictions scatter plot in which the response values are grouped by
 * the distinct labels of an explanatory variable, each group's mean is the prediction, and every
 * observation is plotted at (group mean, value minus mean). Data arrives through the four-argument
 * constructor or through solve, and both hand it to jbInit, which builds the chart and lays out
 * the button bar. jbInit keeps copies of its inputs in entrada1 and entrada2, so actualizar can
 * rebuild the chart later with new titles and axis settings. Four listener objects route the save,
 * print, options and help buttons to the matching *_actionPerformed methods.
 */
package com.drarevio.stat.graphics;

import com.drarevio.Misc;
import com.drarevio.math.ParseVector;
import com.drarevio.render.HR_PlainText;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.ui.FrameHelp;
import com.drarevio.ui.RunApp;
import com.drarevio.ui.dialogs.DialogGraficoOpciones;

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
import jclass.chart.VectorDataSource;

public class GraphicScatterplotResidualsVsPredict
    extends JPanel implements PanelGenericoGrafico, IGraphicOutputPanel
{
    /**
     * Technique name copied from the input in solve.
     */
    private String strOutputTechniqueName = "";

    BorderLayout borderLayout1 = new BorderLayout();
    JCChartComponent ScatterPlotResiduales = new JCChartComponent();
    JPanel panel_botones = new JPanel();
    JButton boton_Guardar = new JButton();
    JButton boton_Imprimir = new JButton();
    JButton boton_Opciones = new JButton();
    JButton boton_Ayuda = new JButton();
    /**
     * Axis titles: jbInit sets them from the variable names, the options dialog shows them, and
     * actualizar replaces them.
     */
    String titX;
    String titY;
    String cabecera;
    /**
     * Copies of the last data given to jbInit, which actualizar replays when it redraws.
     */
    String[] entrada1;
    double[] entrada2;
    /**
     * Starts as an empty input and is replaced in solve; the help button reads its technique path.
     */
    private TechniqueInput TInput = new TechniqueInput();

    /**
     * Only wires and labels the buttons; the panel stays empty until jbInit runs, directly or
     * through solve.
     */
    public GraphicScatterplotResidualsVsPredict()
    {
        boton_Guardar.addActionListener(new com.drarevio.stat.graphics.SaveActionListener(this));
        boton_Imprimir.addActionListener(new com.drarevio.stat.graphics.PrintActionListener(this));
        boton_Opciones.addActionListener(new com.drarevio.stat.graphics.OptionsActionListener(this));
        boton_Ayuda.addActionListener(new com.drarevio.stat.graphics.HelpActionListener(this));
        boton_Guardar.setText("Guardar");
        boton_Imprimir.setText("Imprimir");
        boton_Opciones.setText("Opciones");
        boton_Ayuda.setText("Ayuda");
    }

    /**
     * Builds the chart at once; an exception is only printed, so the panel may be left partly
     * built.
     */
    public GraphicScatterplotResidualsVsPredict(String[] datosX, double[] datosY, String varX, String varY)
    {
        this();
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);

        try
        {
            jbInit(datosX, datosY, varX, varY);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The "Variable Respuesta" values become doubles for the y data, and the "Variable
     * Explicativa" values stay strings and act as group labels; the result is always null.
     */
    public TechniqueOutput solve(TechniqueInput tiInput)
    {
        TInput = tiInput;
        strOutputTechniqueName = tiInput.getTechniqueName();
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        double[] daValuesY = ParseVector.toArrayDouble(tiInput.getVariables().
            getSingleVariable("Variable Respuesta").getVariableValues());
        String strVarNameY = tiInput.getVariables().getSingleVariable(
            "Variable Respuesta").getVariableName();
        String[] staValuesA = ParseVector.toArrayString(tiInput.getVariables().
            getSingleVariable("Variable Explicativa").getVariableValues());
        String strVarNameA = tiInput.getVariables().getSingleVariable(
            "Variable Explicativa").getVariableName();
        // If the response values come back null, nothing is drawn.
        if (daValuesY != null)
        {
            try
            {
                jbInit(staValuesA, daValuesY, strVarNameA, strVarNameY);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Expects datosX and datosY to have the same length, because datosY[j] is read for each j of
     * datosX, and expects at least one non-empty label in datosX.
     */
    public void jbInit(String[] datosX, double[] datosY, String varX, String varY)
        throws Exception
    {

        setLayout(borderLayout1);

        JCChartLabel clx = new JCChartLabel();
        // Copies are taken so that actualizar can call jbInit again after the caller's arrays
        // change.
        entrada1 = new String[datosX.length];
        entrada2 = new double[datosY.length];
        titX = varX;
        titY = varY;

        for (int i = 0; i < datosX.length; i++)
            entrada1[i] = datosX[i];

        for (int i = 0; i < datosY.length; i++)
            entrada2[i] = datosY[i];

        ( (JCChart)ScatterPlotResiduales).setLeftMargin(5);
        ( (JCChart)ScatterPlotResiduales).setBottomMargin(5);
        ( (JCChart)ScatterPlotResiduales).setTopMargin(5);
        ( (JCChart)ScatterPlotResiduales).setRightMargin(5);
        ///////  MODIFICADOR DE TIPOS
        ScatterPlotResiduales.setDataView1ChartType(0);
        ScatterPlotResiduales.setDataView2ChartType(0);
        ScatterPlotResiduales.setElevation(0);
        ScatterPlotResiduales.setDepth(0);
        ScatterPlotResiduales.setRotation(0);
        ( (JCChart)ScatterPlotResiduales).setBackground(Color.white);
        ( (JCChart)ScatterPlotResiduales).getDataView(0).getChartStyle(0).
            setLineStyle(new JCLineStyle(0, Color.blue, 0));
        ( (JCChart)ScatterPlotResiduales).setFont(new Font("Dialog", Font.BOLD,
            13));
        ( (ChartRegion) ( (JCChart)ScatterPlotResiduales).getHeader()).setFont(
            new Font("Dialog", Font.BOLD, 16));
        ( (ChartRegion) ( (JCChart)ScatterPlotResiduales).getHeader()).
            setIsShowing(true);
        ( (JCChart)ScatterPlotResiduales).getHeader().getLabel().setText(
            "Residuos vs Predicciones", false);
        ( (ChartRegion) ( (JCChart)ScatterPlotResiduales).getFooter()).
            setIsShowing(true);
        ( (JCChart)ScatterPlotResiduales).getFooter().getLabel().setText(
            "[COLOR=BLUE]" + varX, true);
        ScatterPlotResiduales.setLegendIsShowing(false);
        ( (JCChart)ScatterPlotResiduales).setAllowUserChanges(true);

        //calculo del vector data raro
        String[] valores; //valores distintos de la variable agrupacion
        double[] medias; //medias para cada una de las clases de dicha variable
        double[][] data;
        // Example: datosX {"A","B","A"} and datosY {2,5,4} give valores {"A","B"}, medias {3,5},
        // and points (3,-1), (5,0), (3,1).
        valores = getValoresDistintos(datosX);
        medias = new double[valores.length];
        getMediasDistintas(datosX, datosY, valores, medias);
        //por ultimo formo la matriz de dos columnas para el grafico
        data = new double[2][datosX.length];
        for (int i = 0; i < valores.length; i++)
            for (int j = 0; j < datosX.length; j++)
                if (valores[i].equals(datosX[j]))
                {
                    data[0][j] = medias[i]; //en "x" coloco media
                    data[1][j] = datosY[j] - medias[i]; //residual, es decir, valor menos media
                }

        VectorDataSource vectdata1 = new VectorDataSource(data);

        ( (JCChart)ScatterPlotResiduales).getDataView(0).setAutoLabel(true);

        JCAxis ejeX = ( (JCChart)ScatterPlotResiduales).getChartArea().getXAxis(
            0);

        ScatterPlotResiduales.setX1AxisGridIsShowing(true);
        ejeX.getGridStyle().getLineStyle().setColor(Color.gray);

        JCAxis ejeY = ( (JCChart)ScatterPlotResiduales).getChartArea().getYAxis(
            0);

        ScatterPlotResiduales.setY1AxisGridIsShowing(true);

        ejeY.getGridStyle().getLineStyle().setColor(Color.gray);

        // Pads the x range by 1 on each side of the means; for means 3 and 5 the axis runs from 2
        // to 6.
        ejeX.setMin(saca_min(medias) - 1);

        ejeX.setMax(saca_max(medias) + 1);

        ejeY.setTitle(new JCAxisTitle("[COLOR=BLUE]" + varY + "[NEWLINE] [NEWLINE]", true));

        ( (ChartText) ejeY.getTitle()).setRotation(1);

        ejeY.getTitle().setPlacement(2);

        // Any exception here is swallowed, leaving the panel without its data or buttons and
        // giving no message.
        try
        {
            ( (JCChart)ScatterPlotResiduales).getDataView(0).setDataSource(
                vectdata1);

            panel_botones.setBackground(Color.white);

            panel_botones.add(boton_Guardar, null);

            panel_botones.add(boton_Imprimir, null);

            panel_botones.add(boton_Opciones, null);

            panel_botones.add(boton_Ayuda, null);

            // Chart in the centre, button bar above it.
            add(ScatterPlotResiduales, BorderLayout.CENTER);

            add(panel_botones, BorderLayout.NORTH);

        }
        catch (Exception e)
        {}
    }

    void jButton_Guardar_actionPerformed(ActionEvent e)
    {
        Misc.saveGraphic(ScatterPlotResiduales);
    }

    /**    Imprimir Grafico**/
    void jButton_Imprimir_actionPerformed(ActionEvent e)
    {

        // Prints a one-page Book that holds a PaintGraphic on the default page format, only if the
        // user confirms the print dialog; a failure shows an error message.
        PrinterJob job2 = PrinterJob.getPrinterJob();

        Book bk = new Book();

        bk.append(new PaintGraphic(this, ScatterPlotResiduales),
            job2.defaultPage());

        job2.setPageable(bk);

        if (job2.printDialog())
        {
            try
            {
                job2.print();
            }
            catch (Exception e1)
            {
                e1.printStackTrace();
                JOptionPane.showMessageDialog(this, "No se pudo imprimir el gráfico.",
                    "Imprimir", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    void jButton_Opciones_actionPerformed(ActionEvent e)
    {
        // The dialog is filled with the current header, the axis titles and the Y axis minimum,
        // maximum and grid spacing, and fields that don't apply to this chart are hidden.
        DialogGraficoOpciones dialog = new DialogGraficoOpciones(this, null, true);

        dialog.setSize(573, 340);

        dialog.setLocation(75, 75);

        dialog.setTitle("Opciones Gráficas");

        dialog.setResizable(false);

        dialog.jTextFieldCabecera.setText( ( (ChartText) ( (JCChart)ScatterPlotResiduales).
                                            getHeader()).getText());

        dialog.jTextFieldCabecera2.setVisible(false);

        dialog.jLabel1.setVisible(false);

        dialog.jTextTitX.setText(titX);

        dialog.jTextTitY.setText(titY);

        dialog.jLabel5.setText("Eje Y:");

        dialog.jTextField4.setText(Misc.getStringFrom_double( ( (JCChart)
            ScatterPlotResiduales).getChartArea().getYAxis(0).getMin()));

        dialog.jTextField5.setText(Misc.getStringFrom_double( ( (JCChart)
            ScatterPlotResiduales).getChartArea().getYAxis(0).getMax()));

        dialog.jTextField6.setText(Misc.getStringFrom_double( ( (JCChart)
            ScatterPlotResiduales).getChartArea().getYAxis(0).getGridSpacing()));

        dialog.jTextField7.setVisible(false);

        dialog.jTextField8.setVisible(false);

        dialog.jTextField9.setVisible(false);

        dialog.jLabel9.setVisible(false);

        dialog.jRadioButton1.setVisible(false);

        dialog.jRadioButton2.setVisible(false);

        dialog.jLabel10.setVisible(false);

        dialog.jRadioButton3.setVisible(false);

        dialog.jRadioButton4.setVisible(false);

        dialog.jLabel11.setVisible(false);

        dialog.jLabel12.setVisible(false);

        dialog.jTextClases.setVisible(false);

        dialog.jTextClases.setText("4");

        dialog.show();
    }

    void jButton_Ayuda_actionPerformed(ActionEvent e)
    {
        // Help text is rendered from the technique path of TInput with an empty TechniqueOutput.
        FrameHelp f_ayuda = new FrameHelp();

        HR_PlainText hrRender = new HR_PlainText();

        String interpr = hrRender.renderContent(TInput.getTechniquePath(),
            new TechniqueOutput());

        f_ayuda.setSize(450, 250);

        Dimension frameSize = f_ayuda.getSize();

        // Centres the frame; on a 1024×768 screen the 450×250 frame goes to (287, 259).
        f_ayuda.setLocation( (RunApp.screenSize.width - frameSize.width) / 2,
                            (RunApp.screenSize.height - frameSize.height) / 2);

        f_ayuda.setHelpText(interpr);

        f_ayuda.setTitle("Ayuda");

        f_ayuda.setResizable(true);

        f_ayuda.show();
    }

    /**
     * Linear scan from element 0, so an empty array throws ArrayIndexOutOfBoundsException; {3,5,4}
     * gives 5.
     */
    public double saca_max(double[] vector)
    {
        int longitud = vector.length;

        double maxaux = vector[0];

        for (int i = 1; i < longitud; i++)
            if (vector[i] > maxaux)

                maxaux = vector[i];

        return maxaux;
    }

    /**
     * Same scan as saca_max for the smallest value; {3,5,4} gives 3.
     */
    public double saca_min(double[] vector)
    {

        int longitud = vector.length;

        double minaux = vector[0];

        for (int i = 1; i < longitud; i++)
            if (vector[i] < minaux)

                minaux = vector[i];

        return minaux;
    }

    /**
     * Returns 5 whatever the length.
     */
    public int cuantos_intervalos(int long_vector)
    {

        return 5;
    }

    /**
     * Counts the values of vector into equal-width bins stored in datos[1..numero_intervalos][0];
     * row 0 is cleared but never incremented, so datos needs numero_intervalos+1 rows. With min 0,
     * max 10 and 5 bins of width 2, the value 3 lands in bin 2, the value 10 in bin 5, values
     * below min land in bin 1, and values above max are not counted.
     */
    public void calcula_frecuencias(int numero_intervalos, double max,
                                    double min, double[] vector,
                                    double[][] datos)
    {

        int longitud = vector.length;

        double amplitud_intervalo = (max - min) / numero_intervalos;

        for (int i = 0; i <= numero_intervalos; i++)

            datos[i][0] = 0;

        for (int i = 0; i < longitud; i++)
        {

            double limite = min + amplitud_intervalo;

            int j = 1;

            boolean encontrado = false;

            while (encontrado != true)
            {

                // The last-bin clause catches values equal to max when the summed limits fall just
                // short of it through rounding.
                if (vector[i] <= limite || (j == numero_intervalos && vector[i] <= max))
                {

                    datos[j][0] = datos[j][0] + 1;

                    encontrado = true;
                }

                limite = limite + amplitud_intervalo;

                j = j + 1;

                // Ends the search once every bin has been tried, which leaves a value above max
                // uncounted.
                if (j > numero_intervalos)
                {

                    encontrado = true;

                    j = 1;
                }
            }
        }
    }

    /**
     * Truncates rather than rounds and puts a space in front of non-negative values: (3.14159, 2)
     * gives " 3.14" and (-2.75, 2) gives "-2.75".
     */
    public String toString(double value, int digits)
    {

        char n = ' ';

        String s = new String();

        int j;

        double t = Math.abs(value);

        j = (int) t;

        if (value < 0) n = '-';
        s += n + "" + j + ".";

        t -= j;

        for (int i = 0; i < digits; i++)
        {

            t = Math.abs(10 * t);
            // The 1e-6 nudge keeps a digit such as 3 from coming out as 2 when 10*t is computed as
            // 2.9999999.
            j = (int) (t + 1e-6);
            s += "" + j;
            t -= j;
        }
        return s;
    }

    /** Devuelve una copia del vector de cualidades con el nuevo valor al final */
    public String[] setInsertarCualidad(String[] cualidades, String valor)
    {
        // New array one slot longer; the original is left unchanged.
        String[] c = new String[cualidades.length + 1];
        for (int i = 0; i < cualidades.length; i++)
            c[i] = cualidades[i];
        c[cualidades.length] = valor;
        return c;
    }

    /** Dice si una cualidad esta o no en el vector de cualidades */
    public boolean getEstaCualidad(String[] cualidades, String valor)
    {
        // Stops at the first match; valor must be non-null because equals is called on it.
        boolean esta = false;
        for (int i = 0; i < cualidades.length && esta == false; i++)
            if (valor.equals(cualidades[i]))
                esta = true;
        return esta;
    }

    /** Devuelve un vector con las cualidades distintas */
    public String[] getValoresDistintos(String[] vector)
    {
        // Seeds the result with the first non-empty label, then appends every unseen non-empty
        // label in order of first appearance: {"","B","A","B"} gives {"B","A"}. If every entry is
        // empty, the result is a one-element array holding null.
        boolean encontrado = false;
        int i;
        String[] cualidades = new String[1];
        for (i = 0; i < vector.length && encontrado == false; i++)
        {
            if (!"".equals(vector[i]))
            {
                cualidades[0] = vector[i];
                encontrado = true;
            }
        }
        for (i = 0; i < vector.length; i++)
        {
            if (!"".equals(vector[i]))
                if (getEstaCualidad(cualidades, vector[i]) == false)
                    cualidades = setInsertarCualidad(cualidades, vector[i]);
        }
        return cualidades;
    }

    /** Recodifica el vector de entrada sustituyendo las categorias sus indices mas 1*/
    public void setRecodificacion(String[] datosX, double[] datX, String[] valoresX)
    {
        // Matching elements get the 1-based position of their category and the rest of datX is
        // left as it was; valores {"B","A"} recode {"A","B"} to {2,1}. Null entries are compared
        // safely.
        for (int i = 0; i < valoresX.length; i++)
            for (int j = 0; j < datosX.length; j++)
                if (valoresX[i] == null ? datosX[j] == null : valoresX[i].equals(datosX[j]))
                    datX[j] = i + 1;
    }

    /** Rellena medias con la media de datosY para cada uno de los valores diferentes de datosX */
    public void getMediasDistintas(String[] datosX, double[] datosY, String[] valores, double[] medias)
    {
        // A group with no matching observations ends up as 0/0 = NaN; labels produced by
        // getValoresDistintos always match at least once.
        int[] contador = new int[valores.length];
        for (int i = 0; i < valores.length; i++)
        {
            medias[i] = 0.0;
            contador[i] = 0;
            for (int j = 0; j < datosX.length; j++)
                if (valores[i].equals(datosX[j]))
                {
                    medias[i] += datosY[j];
                    contador[i]++;
                }
        }
        for (int i = 0; i < valores.length; i++)
            medias[i] = medias[i] / contador[i];
    }

    /**
     * Rebuilds the chart from the stored copies, so jbInit must have run before, or the rebuild
     * throws and the exception is only printed. It then sets the header, and fromX, toX and byX
     * set the Y axis minimum, maximum and grid spacing, matching the Y-axis fields the options
     * dialog fills.
     */
    public void actualizar(String cab1, String cab2, String tX, String tY,
                           String fromX, String toX, String byX, String fromY,
                           String toY, String byY, boolean horiz,
                           boolean val, int clases)
    {
        cabecera = cab1;

        titX = tX;

        titY = tY;

        try
        {
            jbInit(entrada1, entrada2, titX, titY);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        ( (JCChart)ScatterPlotResiduales).getHeader().setText(cab1);

        ( (JCChart)ScatterPlotResiduales).getChartArea().getYAxis(0).setMin(Misc.
            get_doublefromString(fromX));

        ( (JCChart)ScatterPlotResiduales).getChartArea().getYAxis(0).setMax(Misc.
            get_doublefromString(toX));

        ( (JCChart)ScatterPlotResiduales).getChartArea().getYAxis(0).
            setGridSpacing(Misc.get_doublefromString(byX));
    }

    public void actualizar(String cab1, boolean horiz)
    {}

    public void abs_rel(boolean abs)
    {}

    /**
     * Prints a snapshot image of the chart at its own pixel size, offset 72 by 85 page units (one
     * inch across at 1/72 inch per unit). It reports PAGE_EXISTS for any index, since the one-page
     * Book asks only for page 0.
     */
    class PaintGraphic
        implements Printable
    {

        JPanel observer = null;
        JCChartComponent grafico = null;

        public PaintGraphic(JPanel obs, JCChartComponent graf)
        {
            observer = obs;

            grafico = graf;
        }

        public int print(Graphics g, PageFormat pf, int pageIndex) throws
            PrinterException
        {
            Image im = ( (JCChart)grafico).snapshot();

            int width = im.getWidth(observer);

            int height = im.getHeight(observer);

            g.drawImage(im, 72, 85, width, height, observer);

            return PAGE_EXISTS;
        }
    }
}
