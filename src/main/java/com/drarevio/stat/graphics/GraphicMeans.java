package com.drarevio.stat.graphics;

import com.drarevio.Misc;
import com.drarevio.math.ParseVector;
import com.drarevio.render.HR_PlainText;
import com.drarevio.stat.CommonUtilities;
import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueAnovaOneFactorAverageIC;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableInfo;
import com.drarevio.stat.VariableSets;
import com.drarevio.ui.FrameHelp;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.RunApp;
import com.drarevio.ui.dialogs.DialogGraphicAnovaAverageIC;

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
import java.util.Hashtable;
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
import jclass.chart.JCSymbolStyle;
import jclass.chart.JCValueLabel;
import jclass.chart.VectorDataSource;

/**
 * Panel that plots one mean per group of the explicative variable with an interval around it,
 * taken from TechniqueAnovaOneFactorAverageIC. Data view 0 holds the means, and views 1..n hold
 * one interval glyph for each of the n groups.
 */
public class GraphicMeans extends JPanel implements PanelGenericoGrafico4, IGraphicOutputPanel {

    //Variables para hallar la respuesta
    private String strOutputTechniqueName = "";
    /**
     * These option codes are sent to the technique as "Option Selected" and are mapped one-to-one
     * onto the dialog's radio buttons, so their values must stay in step with both.
     */
    private final int NONE = 0;
    private final int EE_GROUPED = 1;
    private final int EE_INDIVIDUAL = 2;
    private final int IC_GROUPED = 3;
    private final int IC_INDIVIDUAL = 4;
    private final int IC_LSD = 5;
    private final int IC_TUKEY = 6;
    private final int IC_SCHEFFE = 7;
    private final int IC_BONFERRONI = 8;
    private Vector vtrAnswerVariable = null;
    private Vector vtrDblAnswerVariable = null;
    private Vector vtrExplicativeVariable = null;
    private String strNameAnswerVariable = "";
    private String strNameExplicativeVariable = "";
    private int intOptionSelected = NONE;
    private double percent = 95.0;

    // Indica si la última generación del gráfico cambió la opción o el nivel de confianza
    private boolean boolChangeOption = false;

    String tit_ayuda = "";
    String tex_ayuda = "";

    BorderLayout borderLayout1 = new BorderLayout();
    JCChartComponent boxplot_chart = new JCChartComponent();
    private int intNumDataViews = 2;
    JPanel panel_botones = new JPanel();
    JButton boton_Guardar = new JButton();
    JButton boton_Imprimir = new JButton();
    JButton boton_Opciones = new JButton();
    JButton boton_Ayuda = new JButton();

    //Variables de texto para los títulos de los ejes y las cabeceras
    String titX; //Título del eje X
    String titY; //Título del eje Y
    String cabecera; //Cabecera principal
    String cabecera2; //Cabecera secundaria
    /**
     * Starts non-null so the help button works even before solve has stored real input.
     */
    private TechniqueInput TInput = new TechniqueInput();

    public GraphicMeans() {

        // Creo el botón de guardar
        boton_Guardar.setText("Guardar");
        boton_Guardar.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                jButton_Guardar_actionPerformed(e);
            }
        });

        // Creo el botón de imprimir
        boton_Imprimir.setText("Imprimir");
        boton_Imprimir.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                jButton_Imprimir_actionPerformed(e);
            }
        });

        // Creo el botón de opciones
        boton_Opciones.setText("Opciones");
        boton_Opciones.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                jButton_Opciones_actionPerformed(e);
            }
        });

        // El botón de ayuda
        boton_Ayuda.setText("Ayuda");
        boton_Ayuda.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                jButton_Ayuda_actionPerformed(e);
            }
        });
    }
    // Solve the problem

    public TechniqueOutput solve(TechniqueInput tiInput) {
        //Para guardar la entrada de datos
        TInput = tiInput;

        //Definir el texto de cabecera en forma dinámica
        strOutputTechniqueName = tiInput.getTechniqueName();

        LanguageSpecificManager _language = new LanguageSpecificManager();
        CommonUtilities cuElement = new CommonUtilities();

        //Output technique
        TechniqueOutput toOutput = new TechniqueOutput();
        // Obtain input variables
        vtrAnswerVariable =
                (tiInput.getVariables().getSingleVariable(
                "Variable Respuesta")).getVariableValues();
        vtrExplicativeVariable =
                (tiInput.getVariables().getSingleVariable(
                "Variable Explicativa")).getVariableValues();

        strNameAnswerVariable =
                (tiInput.getVariables().getSingleVariable(
                "Variable Respuesta")).getVariableName();
        strNameExplicativeVariable =
                (tiInput.getVariables().getSingleVariable(
                "Variable Explicativa")).getVariableName();

        // The stored option is EE_GROUPED but jbInit is called with NONE, so the first build
        // always takes the "option changed" branch and regenerates the secondary header as
        // "Medias".
        intOptionSelected = EE_GROUPED;
        cabecera = "Gráfico de Medias";
        cabecera2 = "";

        vtrDblAnswerVariable = cuElement.vtrDataToVtrDouble(vtrAnswerVariable);
        // A null result from vtrDataToVtrDouble means the answer variable is not numeric, which
        // returns an error output. Success returns null.
        if (vtrDblAnswerVariable != null) {
            try {
                // Any exception while building the chart is printed and returned as an error
                // output.
                jbInit(vtrAnswerVariable, vtrExplicativeVariable, strNameExplicativeVariable, strNameAnswerVariable, cabecera, cabecera2, NONE, this.percent);
            } catch (Exception ex) {
                ex.printStackTrace();
                toOutput.errorOcurred(ex.toString());
                return toOutput;
            }
            return null;
        } else {
            // The answer variable is qualitative
            toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedanswervariablequantitative"));
            return toOutput;
        }
    }
    // Set the header option selected depending on the chosen option

    private void setHeadOptionSelected() {
        //Establecer la cabecera de la opción seleccionada al crear el gráfico por primera vez
        switch (intOptionSelected) {
            case NONE:
                cabecera2 = "Medias";
                break;
            case EE_GROUPED:
            case EE_INDIVIDUAL:
                cabecera2 = "Medias con Intervalos Errores Estándar";
                break;
            case IC_GROUPED:
            case IC_INDIVIDUAL:
                // percent is a double, so the default level is shown as "95.0%".
                cabecera2 = "Medias con I.C. al " + this.percent + "%"; 
                break;
            case IC_LSD:
                cabecera2 = "Medias con I.C. LSD al " + this.percent + "%";
                break;
            case IC_TUKEY:
                cabecera2 = "Medias con I.C. HSD de Tukey al " + this.percent + "%";
                break;
            case IC_SCHEFFE:
                cabecera2 = "Medias con I.C. Scheffé al " + this.percent + "%";
                break;
            case IC_BONFERRONI:
                cabecera2 = "Medias con I.C. Bonferroni al " + this.percent + "%";
                break;
        }
    }

    /**
     * Devuelve la matriz con la que se va a generar el gráfico
     *
     * @param vtrAnswerVariable
     * @param vtrExplicativeVariable
     * @param nameAnswer
     * @param nameExplicative
     * @param optionSelected
     * @param percent
     * @return double[][]
     */
    private double[][] getDatos(Vector vtrAnswerVariable, Vector vtrExplicativeVariable, String nameAnswer, String nameExplicative, int optionSelected, double percent) {

        // Define the parameters number received in an average array
        int intNumColumns = 3;
        Vector vtrResult = null;
        VariableSets vsData;
        Hashtable htVariables;
        VariableInfo viData;
        TechniqueOutput toOutput = null;
        Vector vtrAuxData = null;
        double[][] datos = null;

        // IMPORTANT: The call is real, but only the answer variable and the explicative variable
        // have to be made. The averages and the upper and lower limits are calculated by the method "solve"
        // of the class "TechniqueAnovaOneFactorAverageIC.java"
        ITechnique technique = new TechniqueAnovaOneFactorAverageIC();

        // Create the input for the technique and its variables
        TechniqueInput itTechnique = new TechniqueInput();
        vsData = new VariableSets();
        htVariables = new Hashtable();

        // Create the Answer Variable
        viData = new VariableInfo(nameAnswer, vtrAnswerVariable, "quantitative");
        // These keys must match the ones the technique looks up, the same ones solve reads from
        // its own input.
        htVariables.put(new String("Variable Respuesta"), viData);
        // Create the explicative variable
        viData = new VariableInfo(nameExplicative, vtrExplicativeVariable, "qualitative");
        htVariables.put(new String("Variable Explicativa"), viData);

        // Set the variables in the variables input
        vsData.setVariableSets(htVariables);

        // Set the variables and options for the technique input
        itTechnique.setTechniqueName("TechniqueAnovaOneFactorAverageIC");
        itTechnique.setVariables(vsData);
        itTechnique.setOption("Option Selected", new Integer(optionSelected));
        itTechnique.setOption("Confidence Level", new Double(percent));

        // Send to the technique solving and get the output solution
        toOutput = technique.solve(itTechnique);
        // Each element must be a Vector holding at least three Doubles, read as columns 0..2
        // (mean, lower, upper). A missing result makes the next line throw a NullPointerException
        // out of jbInit. A non-Double element throws a ClassCastException.
        vtrResult = (Vector) toOutput.getResultValue("vtrResultGraphic");


        // Fill the mean matrix
        datos = new double[vtrResult.size()][intNumColumns];
        for (int i = 0; i < vtrResult.size(); i++) {
            vtrAuxData = (Vector) vtrResult.elementAt(i);
            // Run through the columns
            for (int j = 0; j < intNumColumns; j++) {
                datos[i][j] = ((Double) vtrAuxData.elementAt(j)).doubleValue();
            }
        }

        // Return the total matrix
        return datos;
    }

    /**
     * Genera el grafico con sus correspondientes datos
     *
     * @param vtrAnswerVariable
     * @param vtrExplicativeVariable
     * @param titleX
     * @param titleY
     * @param strHead
     * @param strHead2
     * @param optionSelected
     * @param percent
     * @throws java.lang.Exception
     */
    public void jbInit(Vector vtrAnswerVariable, Vector vtrExplicativeVariable, String titleX, String titleY, String strHead, String strHead2, int optionSelected, double percent) throws Exception {

        // Common utilities
        CommonUtilities cuElement = new CommonUtilities();

        // The number of different elements is calculated in the Explicative Variable, which is treated as string type
        Vector vtrDistinctExplicative = cuElement.extractDifferentElements(vtrExplicativeVariable);
        // The number of distinct groups n sets the number of data views, X positions and value
        // labels. Row i of datos is paired with vals[i], so both must come in the same group
        // order.
        String[] vals = ParseVector.toArrayString(vtrDistinctExplicative);

        // Get the matrix that will handle the information for the graphic,
        // according to the received parameters
        double[][] datos = getDatos(vtrAnswerVariable, vtrExplicativeVariable, titleX, titleY, optionSelected, percent);

        // data initial
        this.setLayout(borderLayout1);
        new JCChartLabel();

        // Set the variables from the received parameters
        this.titX = titleX;
        this.titY = titleY;
        // When the option and level are unchanged, the header text the user typed is kept.
        // Otherwise it is rebuilt from the new option. boolChangeOption records which case
        // happened for actualizar. The level is compared with exact double equality.
        if ((this.intOptionSelected == optionSelected) && (this.percent == percent)) {
            this.cabecera2 = strHead2;
            this.boolChangeOption = false;
        } else {
            this.intOptionSelected = optionSelected;
            this.percent = percent;
            this.boolChangeOption = true;
            setHeadOptionSelected();
        }
        this.cabecera = strHead;

        //Tamaños de margenes del grafico
        ((JCChart) this.boxplot_chart).setLeftMargin(5);
        ((JCChart) this.boxplot_chart).setBottomMargin(5);
        ((JCChart) this.boxplot_chart).setTopMargin(5);
        ((JCChart) this.boxplot_chart).setRightMargin(5);

        //Tipos de visualizacion para cada dataview
        this.boxplot_chart.setDataView1ChartType(0);
        this.boxplot_chart.setDataView2ChartType(0);

        //Estilos del grafico
        this.boxplot_chart.setElevation(0);
        this.boxplot_chart.setDepth(0);
        this.boxplot_chart.setRotation(0);
        //Color de fondo del grafico
        ((JCChart) this.boxplot_chart).setBackground(Color.white);
        //Estilo del dataview del grafico
        ((JCChart) this.boxplot_chart).getDataView(0).getChartStyle(0).setLineStyle(new JCLineStyle(0, Color.blue, 0));
        ((JCChart) this.boxplot_chart).getDataView(0).getChartStyle(0).setSymbolShape(2);
        ((JCChart) this.boxplot_chart).getDataView(1).getChartStyle(0).setSymbolStyle(new JCSymbolStyle(0, Color.black, 0));
        ((JCChart) this.boxplot_chart).getDataView(1).getChartStyle(0).setLineColor(Color.blue);
        ((JCChart) this.boxplot_chart).getDataView(1).getChartStyle(0).setLineWidth(2);
        // Views 0 and 1 already exist, so views 2..n are added to give one interval view per group
        // (1..n).
        for (int i = 2; i <= vals.length; i++) {
            if (i >= intNumDataViews) {
                ((JCChart) this.boxplot_chart).addDataView(i);
                intNumDataViews++;
            }
            ((JCChart) this.boxplot_chart).getDataView(i).getChartStyle(0).setSymbolStyle(new JCSymbolStyle(0, Color.black, 0));
            ((JCChart) this.boxplot_chart).getDataView(i).getChartStyle(0).setLineColor(Color.blue);
            ((JCChart) this.boxplot_chart).getDataView(i).getChartStyle(0).setLineWidth(2);
        }
        //Fuente del grafico
        ((JCChart) this.boxplot_chart).setFont(new Font("Dialog", Font.BOLD, 13));
        //Fuente del header
        ((ChartRegion) ((JCChart) this.boxplot_chart).getHeader()).setFont(new Font("Dialog", Font.BOLD, 16));

        //Texto de la cabecera
        String strTextHeader = "[SIZE=40]" + this.cabecera + "[NEWLINE]" + this.cabecera2;
        ((ChartRegion) (((JCChart) this.boxplot_chart).getHeader())).setIsShowing(true);
        ((JCChart) this.boxplot_chart).getHeader().getLabel().setText(strTextHeader, true);

        //Leyenda
        this.boxplot_chart.setLegendIsShowing(false);
        ((JCChart) this.boxplot_chart).setAllowUserChanges(true);


        //Datos de los PLOTS
        //
        //El array para los datos de la grafica. Este array recibe la posicion en el eje X y la media de cada grupo.
        double[][] means = new double[2][vals.length];
        // Groups sit at x = 1..n, the same positions used for the interval glyphs and the value
        // labels. With 3 groups the means are at 1, 2 and 3.
        for (int i = 0; i < vals.length; i++) {
            // +1 para empezar desde el 1 en la posicion 0
            means[0][i] = i + 1;
            means[1][i] = datos[i][0];
        }

        // Incluir dicho array en un data source
        VectorDataSource vectdata = new VectorDataSource(means);

        //El array para los datos de los BOXPLOTs.
        double[][][] boxplot = new double[vals.length][2][6];
        VectorDataSource[] vectdata2 = new VectorDataSource[vals.length];

        //Cada boxplot se establece como la asociación ordenada de un vector de puntos x e y
        // 6 puntos en total
        // Para ello se utiliza el metodo getDatosBoxPlot de esta misma clase
        for (int i = 0; i < vals.length; i++) {
            // Only columns 1 and 2 (lower and upper) feed the glyph. The mean in column 0 is
            // plotted by view 0.
            boxplot[i] = getDatosBoxPlot(datos[i], i + 1);
            vectdata2[i] = new VectorDataSource(boxplot[i]);
        }

        // Eje X (etiquetas)
        // sin el autolabel los labels se ponen de dos en dos
        ((JCChart) this.boxplot_chart).getDataView(0).setAutoLabel(true);
        // se crean los ejes
        JCAxis ejeX = ((JCChart) this.boxplot_chart).getChartArea().getXAxis(0);
        this.boxplot_chart.setX1AxisGridIsShowing(true);
        ejeX.getGridStyle().getLineStyle().setColor(Color.gray);
        ejeX.setTitle(new JCAxisTitle("[COLOR=BLUE]" + this.titX + "[NEWLINE] [NEWLINE]", true));
        // titulo del eje X a la horizontal
        ((ChartText) ejeX.getTitle()).setRotation(0);

        // +1 para que quede mas vistoso el grafico
        double dMaximoX = vals.length + 1;
        if (dMaximoX <= 0) {
            dMaximoX = 1;
        }
        // The X axis spans 0..n+1, leaving one unit of margin on each side of the groups. For
        // example, 3 groups give an axis of 0..4.
        ejeX.setMin(0);
        ejeX.setMax(dMaximoX);

        // Eje Y
        JCAxis ejeY = ((JCChart) this.boxplot_chart).getChartArea().getYAxis(0);
        this.boxplot_chart.setY1AxisGridIsShowing(true);
        ejeY.getGridStyle().getLineStyle().setColor(Color.gray);

        // The cluster width in x dotted is set 100% for the bars not to overlap
        ((JCChart) this.boxplot_chart).getDataView(0).getBarChartFormat().setClusterWidth(100);

        // Set the Y axis title
        ejeY.setTitle(new JCAxisTitle("[COLOR=BLUE]" + this.titY + "[NEWLINE] [NEWLINE]", true));

        // Title of the Y axis in vertical
        ((ChartText) ejeY.getTitle()).setRotation(1);
        ejeY.getTitle().setPlacement(2);

        // It is necessary to calculate the max and the min in which the Y axis
        // are going to take density.
        // To do this the inferior and upper limits are compared both the maxima and the minima
        double[] aux = new double[vals.length];
        // The Y range comes only from the lower and upper columns, not from the means.
        for (int i = 0; i < vals.length; i++) {
            aux[i] = datos[i][1];
        }
        // With no groups, aux is empty and saca_min throws.
        double auxminLower = this.saca_min(aux);
        double auxmaxLower = this.saca_max(aux);
        for (int i = 0; i < vals.length; i++) {
            aux[i] = datos[i][2];
        }
        double auxminUpper = this.saca_min(aux);
        double auxmaxUpper = this.saca_max(aux);

        // Comparing
        double auxmin = 0.0;
        double auxmax = 0.0;
        if (auxminLower < auxminUpper) {
            auxmin = auxminLower;
        } else {
            auxmin = auxminUpper;
        }
        if (auxmaxLower > auxmaxUpper) {
            auxmax = auxmaxLower;
        } else {
            auxmax = auxmaxUpper;
        }

        // Extreme superior and inferior of the graph
        double dMinimoY = auxmin - (auxmax - auxmin) / 6;
        // Each side is padded by a sixth of the span. Limits of 10..22 give 8..24.
        double dMaximoY = auxmax + (auxmax - auxmin) / 6;

        // Make sure the upper limit stays above the lower limit
        if (dMinimoY >= dMaximoY) {
            // This only triggers when all limits are equal (span 0). A value of 5 then gives an
            // axis of 5..6, so the axis never collapses.
            dMaximoY = dMaximoY + 1;
        }

        // axes settings
        // whole numbers
        int intMinimoY = (int) dMinimoY;
        int intMaximoY = (int) dMaximoY;
        // A cast truncates toward zero, so these adjustments turn it into floor and ceiling. For
        // example, -2.5 becomes -3 and 7.2 becomes 8.
        if (intMinimoY > dMinimoY) {
            intMinimoY = intMinimoY - 1;
        }
        if (intMaximoY < dMaximoY) {
            intMaximoY = intMaximoY + 1;
        }
        // set values in axis Y
        ejeY.setMin(intMinimoY);
        ejeY.setMax(intMaximoY);

        // The Valuelabels are set
        // the first value of x when dataview is 1
        ejeX.setAnnotationMethod(1);
        // Value labels replace the numeric ticks at x = 1..n with the group names, using the same
        // positions as the plotted points.
        for (int i = 0; i < vals.length; i++) {
            ejeX.addValueLabel(new JCValueLabel(i + 1.0, vals[i]));
        }

        // Include the data in the graph
        try {
            // Dataview of the points
            ((JCChart) this.boxplot_chart).getDataView(0).setDataSource(vectdata);

            // Dataviews of the boxplots
            for (int i = 0; i < vals.length; i++) {
                ((JCChart) this.boxplot_chart).getDataView(i + 1).setDataSource(vectdata2[i]);
            }

            //Color de fondo del panel
            this.panel_botones.setBackground(Color.white);
            //Líneas de panel y botones
            this.panel_botones.add(boton_Guardar, null);
            this.panel_botones.add(boton_Imprimir, null);
            this.panel_botones.add(boton_Opciones, null);
            this.panel_botones.add(boton_Ayuda, null);

            //Poner el panel en la interfaz
            this.add(boxplot_chart, BorderLayout.CENTER);
            this.add(this.panel_botones, BorderLayout.NORTH);

        } catch (Exception e) {
        }

    }

    // Save the graphic to a file
    void jButton_Guardar_actionPerformed(ActionEvent e) {
        Misc.saveGraphic(boxplot_chart);
    }
    // Print the graphic and its header using the PaintGraphic class (implementing the Printable
    // interface)

    void jButton_Imprimir_actionPerformed(ActionEvent e) {
        PrinterJob job2 = PrinterJob.getPrinterJob();
        Book bk = new Book();
        // The Book holds one page, so print is asked only for page 0 even though it always answers
        // PAGE_EXISTS.
        bk.append(new PaintGraphic(this, boxplot_chart), job2.defaultPage());
        job2.setPageable(bk);
        if (job2.printDialog()) {
            try {
                job2.print();
            } catch (Exception e1) {
                JOptionPane.showMessageDialog(this, "Error al imprimir: " + e1.getMessage(), "Imprimir", JOptionPane.ERROR_MESSAGE);
            }
        }

    }

    class PaintGraphic implements Printable {

        JPanel observer = null;
        JCChartComponent grafico = null;

        public PaintGraphic(JPanel obs, JCChartComponent graf) {
            observer = obs;
            grafico = graf;
        }

        public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {
            // A fresh snapshot is taken on every call, because the print system may ask for the
            // same page more than once.
            Image im = ((JCChart) grafico).snapshot();
            int width = im.getWidth(observer);
            int height = im.getHeight(observer);

            // Printer coordinates are in 1/72 inch, so the image is offset about one inch from the
            // left. It is drawn at its pixel size with no scaling to the page.
            g.drawImage(im, 72, 85, width, height, observer);
            return (PAGE_EXISTS);
        }
    }

    void jButton_Opciones_actionPerformed(ActionEvent e) {
        // Create the dialog that connects with the technique to get the new data and show the dialog
        DialogGraphicAnovaAverageIC dialog =
                new DialogGraphicAnovaAverageIC(this, null, true);

        dialog.setSize(700, 425);
        // Locate the dialog
        dialog.setLocation(75, 75);
        dialog.setTitle("Opciones Gráficas");
        dialog.setResizable(false);

        dialog.txtCabecera.setText(this.cabecera);
        dialog.txtCabecera2.setText(this.cabecera2);
        dialog.txtTitX.setText(this.titX);
        dialog.txtTitY.setText(this.titY);
        // Set the limit limits of the axis Y
        // Minimum
        dialog.txtMinEjeY.setText(Misc.getStringFrom_double(((JCChart) this.boxplot_chart).getChartArea().getYAxis(0).getMin()));
        // Maximum
        dialog.txtMaxEjeY.setText(Misc.getStringFrom_double(((JCChart) this.boxplot_chart).getChartArea().getYAxis(0).getMax()));
        // Increment
        dialog.txtIncEjeY.setText(Misc.getStringFrom_double(((JCChart) this.boxplot_chart).getChartArea().getYAxis(0).getGridSpacing()));

        dialog.lblEjeY.setText("Eje Y:");

        // En este gráfico no se les ofrece elegir qué factor se desea representar
        dialog.cmbFactor.setVisible(false);
        dialog.lblFactor.setVisible(false);

        // No interactions in this graphic
        dialog.cbInteraction.setVisible(false);

        dialog.txtConfidenceLevel.setText(Double.toString(percent));

        // Activar el botón correspondiente a la opción escogida
        if (intOptionSelected == NONE) {
            dialog.rbNone.setSelected(true);
        } else if (intOptionSelected == EE_GROUPED) {
            dialog.rbEEGrouped.setSelected(true);
        } else if (intOptionSelected == EE_INDIVIDUAL) {
            dialog.rbEEIndividual.setSelected(true);
        } else if (intOptionSelected == IC_GROUPED) {
            dialog.rbICGrouped.setSelected(true);
        } else if (intOptionSelected == IC_INDIVIDUAL) {
            dialog.rbICIndividual.setSelected(true);
        } else if (intOptionSelected == IC_LSD) {
            dialog.rbICLSD.setSelected(true);
        } else if (intOptionSelected == IC_TUKEY) {
            dialog.rbICTukey.setSelected(true);
        } else if (intOptionSelected == IC_SCHEFFE) {
            dialog.rbICScheffe.setSelected(true);
        } else if (intOptionSelected == IC_BONFERRONI) {
            dialog.rbICBonferroni.setSelected(true);
        }

        // Show the dialog
        dialog.show();
    }

    void jButton_Ayuda_actionPerformed(ActionEvent e) {
        FrameHelp f_ayuda = new FrameHelp();

        // Interpretation
        HR_PlainText hrRender = new HR_PlainText();
        // The help text is rendered from the path of the technique given to solve.
        String interpr = hrRender.renderContent(TInput.getTechniquePath(), new TechniqueOutput());

        f_ayuda.setSize(450, 250); //x,y
        Dimension frameSize = f_ayuda.getSize();
        // This centres the help frame on the screen.
        f_ayuda.setLocation((RunApp.screenSize.width - frameSize.width) / 2, (RunApp.screenSize.height - frameSize.height) / 2);
        f_ayuda.setHelpText(interpr);
        f_ayuda.setTitle("Ayuda");
        f_ayuda.setResizable(true);
        f_ayuda.show();
    }

    // Return the data needed to build a boxplot
    // Recieves an array of double and an int that will serve to identify
    // on the axis X the box for the given case
    public double[][] getDatosBoxPlot(double[] dat, int i) {
        // Create accordingly the positions of the inferior and upper end
        // for same box (0.25 estimated)
        double sup = 0.125;

        //Variable de soporte donde se almacena todo
        double[][] arr = new double[2][6];

        // Average of the box
        arr[0][0] = i - sup;
        // The glyph is one polyline of six points: a cap at the lower limit, a vertical line at x
        // = i up to the upper limit, then a cap there. Each cap is 2 × 0.125 = 0.25 wide. For i =
        // 2 the X values are 1.875, 2.125, 2, 2, 1.875, 2.125.
        arr[1][0] = dat[1];
        arr[0][1] = i + sup;
        arr[1][1] = dat[1];

        // Lines remaining from the box
        arr[0][2] = i;
        // This point returns to the centre of the lower cap so that the vertical segment starts
        // from it.
        arr[1][2] = dat[1];
        arr[0][3] = i;
        arr[1][3] = dat[2];
        arr[0][4] = i - sup;
        arr[1][4] = dat[2];
        arr[0][5] = i + sup;
        arr[1][5] = dat[2];

        //Devolver con los datos procesados
        return arr;
    }

    // Return the maximum element of a not ordered array
    public double saca_max(double[] vector) {
        // The array must be non-empty, otherwise reading element 0 throws. A NaN is skipped unless
        // it is the first element, because comparisons with NaN are false.
        int longitud = vector.length;
        double maxaux = vector[0];
        for (int i = 1; i < longitud; i++) {
            if (vector[i] > maxaux) {
                maxaux = vector[i];
            }
        }

        return maxaux;
    }

    // Return the minimum element of a not ordered array
    public double saca_min(double[] vector) {
        // The same precondition applies here: the array must be non-empty, and a NaN only wins if
        // it comes first.
        int longitud = vector.length;
        double minaux = vector[0];
        for (int i = 1; i < longitud; i++) {
            if (vector[i] < minaux) {
                minaux = vector[i];
            }
        }

        return minaux;
    }

    // Methods implemented by the Interface PanelGenericoGrafico4
    public void abs_rel(boolean abs) {
    }

    /**
     * This graphic has no absolute/relative or orientation mode, so both methods do nothing.
     */
    public void actualizar(String cab1, boolean horiz) {
    }

    // When the dialog is closed any of the following properties are updated depending
    // on whether the dialog has been ok'ed or closed
    public void actualizar(String cab1, String cab2, String tX, String tY, String fromY, String toY, String byY, int intFactor, int intOptionSelected, double dblConfidenceInterval, int intInteractionModel) {
        // Generate the graphic with the new data
        try {
            // The technique is re-run on every dialog confirmation. The factor and interaction
            // arguments are not used here. If the option and level are unchanged, the user's Y
            // limits and spacing overwrite the automatic ones. Otherwise the limits computed by
            // jbInit stay and the grid spacing returns to its default. If jbInit throws before it
            // updates boolChangeOption, the value from the previous build decides which branch
            // runs.
            jbInit(this.vtrAnswerVariable, this.vtrExplicativeVariable, tX, tY, cab1, cab2, intOptionSelected, dblConfidenceInterval);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Set the minimum, maximum and increment for the graphic
        // If the graphic did not refresh the new options, set the axes values
        if (!this.boolChangeOption) {
            ((JCChart) this.boxplot_chart).getChartArea().getYAxis(0).setMin(Misc.get_doublefromString(fromY));
            ((JCChart) this.boxplot_chart).getChartArea().getYAxis(0).setMax(Misc.get_doublefromString(toY));
            ((JCChart) this.boxplot_chart).getChartArea().getYAxis(0).setGridSpacing(Misc.get_doublefromString(byY));
        } // If the graphic is refreshed with the new options, the new axis values are used
        else {
            ((JCChart) this.boxplot_chart).getChartArea().getYAxis(0).setGridSpacingIsDefault(true);
        }

    }
}
