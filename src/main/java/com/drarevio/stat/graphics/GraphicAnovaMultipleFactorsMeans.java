/*
 * Draws a means plot for a multi-factor ANOVA: for each level of one chosen factor it shows a
 * point and a vertical bar between two limits, with the level names along the X axis. solve reads
 * the response and three factor variables from a TechniqueInput into fields and calls jbInit.
 * jbInit calls getDatos, which runs TechniqueAnovaMultipleFactorAverageIC with the chosen interval
 * option, interaction model and confidence level and returns one row per level; jbInit then
 * rebuilds the chart and the button bar. The fields holding the current option, factor,
 * interaction model and percent are compared with each new request in jbInit, and the resulting
 * boolChangeOption flag tells actualizar whether user-entered Y axis limits still apply. solve
 * must run first, since the buttons and actualizar read the variables and the chart it sets.
 */
package com.drarevio.stat.graphics;

import com.drarevio.Misc;
import com.drarevio.math.ParseVector;
import com.drarevio.render.HR_PlainText;
import com.drarevio.stat.CommonUtilities;
import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueAnovaMultipleFactorAverageIC;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableInfo;
import com.drarevio.stat.VariableSets;
import com.drarevio.ui.FrameHelp;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.RunApp;
import com.drarevio.ui.dialogs.DialogGraphicAnovaMultipleFactorAverageIC;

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
 * Swing panel that holds the chart and a row of buttons; the same panel is reused across redraws
 * because jbInit removes and re-adds its children each time.
 */
public class GraphicAnovaMultipleFactorsMeans
extends JPanel
implements PanelGenericoGrafico4, IGraphicOutputPanel {


    /**
     * Technique name copied from the input in solve.
     */
    private String strOutputTechniqueName = "";

    /**
       Interaction constants
    */
    private final int ONE_LEVEL_INTERACTION = 0;
    /**
     * Interaction model codes, sent unchanged to the technique as the "Interaction" option and
     * used to pick the matching radio button in the options dialog.
     */
    private final int TWO_LEVEL_INTERACTION = 1;
    private final int THREE_LEVEL_INTERACTION = 2;

    /**
       Selection option constants
    */
    private final int NONE = 0;
    /**
     * Interval option codes: each is sent as "Option Selected" to the technique, chooses the
     * second header line in setHeadOptionSelected and selects a radio button in the options
     * dialog.
     */
    private final int EE = 1;
    private final int IC = 2;
    private final int IC_LSD = 3;
    private final int IC_TUKEY = 4;
    private final int IC_SCHEFFE = 5;
    private final int IC_BONFERRONI = 6;

    /**
       Attributes of Anova Multiple Factors Dialog
    */
    private Vector vtrAnswerVariable = null;
    /**
     * Response values as doubles, filled in solve; a null result there stops the run with the
     * quantitative-response error.
     */
    private Vector vtrDblAnswerVariable = null;
    private Vector vtrExplicativeVariable1 = null;
    private Vector vtrExplicativeVariable2 = null;
    private Vector vtrExplicativeVariable3 = null;

    /**
     * Variable names, used as default axis titles and passed back to the technique in getDatos.
     */
    private String strNameAnswerVariable = "";
    private String strNameExplicativeVariable1 = "";
    private String strNameExplicativeVariable2 = "";
    private String strNameExplicativeVariable3 = "";

    /**
     * State of the chart currently drawn; jbInit compares these four fields with its arguments to
     * tell a changed analysis from changed text only, and then overwrites them.
     */
    private int intOptionSelected = NONE; // or EE, IC LSD, IC TUKEY, IC BONFERRONI, IC SCHEFFE
    private int intVariableExplicativeSelected = 0; // X axis selected
    private int intInteractionModel = ONE_LEVEL_INTERACTION;
    /**
     * Confidence level in percent, concatenated into headers as a double, so 95.0 reads "al
     * 95.0%".
     */
    private double percent = 95.0;

    /**
     * True after jbInit applied a changed option, factor, interaction model or percent; actualizar
     * then ignores the typed Y axis limits and resets grid spacing.
     */
    private boolean boolChangeOption = false;

    /**
     * Output of the technique when its last run in getDatos reported an error, otherwise null.
     */
    private TechniqueOutput toLastError = null;

/*-------------------------------------------------------------------------------*/

    BorderLayout borderLayout1 = new BorderLayout();
    /**
     * Replaced by a new component on every jbInit that gets data, so the save, print and options
     * handlers always act on the latest chart.
     */
    JCChartComponent boxplot_chart = null;

    JPanel panel_botones = new JPanel();
    JButton boton_Guardar = new JButton();
    JButton boton_Imprimir = new JButton();
    JButton boton_Opciones = new JButton();
    JButton boton_Ayuda = new JButton();

    /**
     * Current X title, Y title, first header line (cabecera) and second header line (cabecera2),
     * shown and edited through the options dialog.
     */
    String titX;
    String titY;
    String cabecera;
    String cabecera2;

    /**
     * Kept so the help button can read the technique path.
     */
    private TechniqueInput TInput = new TechniqueInput();

    /**
     * Only wires the four buttons to their handlers; layout, chart and button placement happen in
     * jbInit.
     */
    public GraphicAnovaMultipleFactorsMeans() {

        boton_Guardar.setText("Guardar");
        boton_Guardar.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    jButton_Guardar_actionPerformed(e);
                }
            });
        boton_Imprimir.setText("Imprimir");
        boton_Imprimir.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    jButton_Imprimir_actionPerformed(e);
                }
            });
        boton_Opciones.setText("Opciones");
        boton_Opciones.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    jButton_Opciones_actionPerformed(e);
                }
            });
        boton_Ayuda.setText("Ayuda");
        boton_Ayuda.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    jButton_Ayuda_actionPerformed(e);
                }
            });
    }// end of constructor

    /**
     * Stores the input's variables, sets default titles and draws the first chart; returns null on
     * success or a TechniqueOutput holding the error.
     */
    public TechniqueOutput solve(TechniqueInput tiInput) {
        this.TInput = tiInput;
        this.strOutputTechniqueName = tiInput.getTechniqueName();

        new LanguageSpecificManager();

        CommonUtilities cuElement = new CommonUtilities();

        TechniqueOutput toOutput = new TechniqueOutput();

        // Variables are fetched by fixed keys, and getDatos rebuilds its input under the same four
        // keys.
        this.vtrAnswerVariable = tiInput.getVariables().getSingleVariable("Variable Respuesta").getVariableValues();
        this.vtrExplicativeVariable1 = tiInput.getVariables().getSingleVariable("Variable Explicativa 1").getVariableValues();
        this.vtrExplicativeVariable2 = tiInput.getVariables().getSingleVariable("Variable Explicativa 2").getVariableValues();
        this.vtrExplicativeVariable3 = tiInput.getVariables().getSingleVariable("Variable Explicativa 3").getVariableValues();

        this.strNameAnswerVariable = tiInput.getVariables().getSingleVariable("Variable Respuesta").getVariableName();
        this.strNameExplicativeVariable1 = tiInput.getVariables().getSingleVariable("Variable Explicativa 1").getVariableName();
        this.strNameExplicativeVariable2 = tiInput.getVariables().getSingleVariable("Variable Explicativa 2").getVariableName();
        this.strNameExplicativeVariable3 = tiInput.getVariables().getSingleVariable("Variable Explicativa 3").getVariableName();

        // The field is set to EE but jbInit is called with NONE, so jbInit's comparison differs,
        // takes its changed branch and sets cabecera2 through setHeadOptionSelected to "Medias".
        this.intOptionSelected = EE;
        this.intVariableExplicativeSelected = 0;

        this.cabecera = "Gráfico de Medias";
        this.cabecera2 = "";
        this.titX = this.strNameExplicativeVariable1;
        this.titY = this.strNameAnswerVariable;

        this.vtrDblAnswerVariable = cuElement.vtrDataToVtrDouble(vtrAnswerVariable);

        if (vtrDblAnswerVariable != null) {
            try {
                // Cleared first so a failure left from an earlier run cannot be returned for this
                // one.
                this.toLastError = null;
                this.jbInit(this.titX, this.titY,
                            this.cabecera, this.cabecera2, NONE, this.percent,
                            this.intVariableExplicativeSelected, this.intInteractionModel);
                // getDatos stores the technique's failing output here instead of throwing, so it
                // is checked after jbInit returns.
                if (this.toLastError != null) {
                    return this.toLastError;
                }
                return null;
            } catch (Exception ex) {
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorInGetParameters"));
                ex.printStackTrace();
                return toOutput;
            }
        }
        else {
            toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedanswervariablequantitative"));
            return toOutput;
        }
    }

    /**
     * Builds cabecera2 from intOptionSelected and percent; a code matching no case leaves
     * cabecera2 as it was.
     */
    private void setHeadOptionSelected() {
        switch (this.intOptionSelected) {
        case NONE:
            this.cabecera2 = "Medias";
            break;
        case EE:
            this.cabecera2 = "Medias con Intervalos Errores Estándar";
            break;
        case IC:
            this.cabecera2 = "Medias con I.C. al " + this.percent + "%";
            break;
        case IC_LSD:
            this.cabecera2 = "Medias con I.C. LSD al " + this.percent + "%";
            break;
        case IC_TUKEY:
            this.cabecera2 = "Medias con I.C. HSD de Tukey al " + this.percent + "%";
            break;
        case IC_SCHEFFE:
            this.cabecera2 = "Medias con I.C. Scheffé al " + this.percent + "%";
            break;
        case IC_BONFERRONI:
            this.cabecera2 = "Medias con I.C. Bonferroni al " + this.percent + "%";
            break;
        }
    }

    /**
     * Rebuilds a technique input from the given variables and options, runs the averages technique
     * and copies the rows for the selected factor into an n-by-3 array; returns null and sets
     * toLastError if the technique reports errors.
     */
    private double[][] getDatos(Vector vtrAnswerVariable, Vector vtrExplicativeVariable1,
                                Vector vtrExplicativeVariable2, Vector vtrExplicativeVariable3,
                                String strNameAnswerVariable,
                                String strNameExplicativeVariable1,
                                String strNameExplicativeVariable2,
                                String strNameExplicativeVariable3,
                                int optionSelected, double percent,
                                int intVariableExplicativeSelected,
                                int intInteractionModel) {
        final int intNumColumns = 3;
        Vector vtrResult = null;
        Vector vtrSelectedExplicative = null;
        ITechnique technique = new TechniqueAnovaMultipleFactorAverageIC();
        TechniqueInput itTechnique = new TechniqueInput();
        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();
        VariableInfo viData = null;
        TechniqueOutput toOutput = null;
        Vector vtrAuxData = null;

        double [][] datos = null;

        // The response is tagged quantitative and the three factors qualitative, under the same
        // keys solve read them from.
        viData = new VariableInfo(strNameAnswerVariable, vtrAnswerVariable, "quantitative");
        htVariables.put((new String("Variable Respuesta")), viData);

        viData = new VariableInfo(strNameExplicativeVariable1, vtrExplicativeVariable1, "qualitative");
        htVariables.put((new String("Variable Explicativa 1")), viData);

        viData = new VariableInfo(strNameExplicativeVariable2, vtrExplicativeVariable2, "qualitative");
        htVariables.put((new String("Variable Explicativa 2")), viData);

        viData = new VariableInfo(strNameExplicativeVariable3, vtrExplicativeVariable3, "qualitative");
        htVariables.put((new String("Variable Explicativa 3")), viData);

        vsData.setVariableSets(htVariables);
        itTechnique = new TechniqueInput();

        itTechnique.setTechniqueName("TechniqueAnovaMultipleFactorAverageIC");
        itTechnique.setVariables(vsData);

        // Options are boxed so the technique can read them back as Integer and Double objects.
        itTechnique.setOption("Option Selected", new Integer(optionSelected));
        itTechnique.setOption("Interaction", new Integer(intInteractionModel));
        itTechnique.setOption("Confidence Level", new Double(percent));

        toOutput = technique.solve(itTechnique);

        if (toOutput.anyErrors()) {
            this.toLastError = toOutput;
            return null;
        }

        // The result vector is indexed by factor position (0, 1 or 2); each element is a vector of
        // rows, one per level, each holding Double values.
        vtrResult = (Vector) toOutput.getResultValue("vtrResultGraphic");

        vtrSelectedExplicative = (Vector) vtrResult.elementAt(intVariableExplicativeSelected);
        // Only the first three values of each row are copied; jbInit draws column 0 as the point
        // and columns 1 and 2 as the two ends of the bar.
        datos = new double[vtrSelectedExplicative.size()][intNumColumns];

        for (int i = 0; i < vtrSelectedExplicative.size(); i++) {
            vtrAuxData = (Vector) vtrSelectedExplicative.elementAt(i);
            for (int j = 0; j < intNumColumns; j++) {
                datos[i][j] = ((Double) vtrAuxData.elementAt(j)).doubleValue();
            }
        }
        return datos;
    }

    /**
     * Redraws the whole panel for the given titles, headings, interval option, confidence level,
     * factor index and interaction model, updating the state fields to match.
     */
    public void jbInit(String strTitX, String strTitY,
                       String strHead, String strHead2,
                       int optionSelected, double percent,
                       int intVariableExplicativeSelected,
                       int intInteractionModel)
    throws Exception {

        CommonUtilities cuElement = new CommonUtilities();

        Vector vtrExplicativeVariable = null;

        // Any index other than 0 or 1 selects the third factor.
        if (intVariableExplicativeSelected == 0) {
            vtrExplicativeVariable =  this.vtrExplicativeVariable1;
        }
        else if (intVariableExplicativeSelected == 1) {
            vtrExplicativeVariable =  this.vtrExplicativeVariable2;
        }
        else {
            vtrExplicativeVariable =  this.vtrExplicativeVariable3;
        }
        // Axis labels are the factor's distinct values in sorted order; the loops below index
        // datos by position in vals, so row i of datos is drawn above label vals[i].
        Vector vtrDistinctExplicative = cuElement.extractDifferentElements(vtrExplicativeVariable);
        Vector vtrOrderDistinctExplicative = cuElement.orderData(vtrDistinctExplicative);
        String vals[] = ParseVector.toArrayString(vtrOrderDistinctExplicative);

        // Called with the arguments rather than the fields, so the data reflect the new settings
        // before the fields are updated below.
        double[][] datos = getDatos(this.vtrAnswerVariable, this.vtrExplicativeVariable1,
                                    this.vtrExplicativeVariable2, this.vtrExplicativeVariable3,
                                    this.strNameAnswerVariable,
                                    this.strNameExplicativeVariable1,
                                    this.strNameExplicativeVariable2,
                                    this.strNameExplicativeVariable3,
                                    optionSelected, percent, intVariableExplicativeSelected,
                                    intInteractionModel);
        this.setLayout(borderLayout1);
        new JCChartLabel();

        int i;
        // When the technique failed, the panel and all state fields are left as they were.
        if (datos != null) {
            this.boxplot_chart = new JCChartComponent();
            this.titY = strTitY;

            // All four settings unchanged means only text was edited, so the caller's second
            // heading and X title are kept.
            if ((this.intOptionSelected == optionSelected) &&
                (this.percent == percent) &&
                (this.intInteractionModel == intInteractionModel) &&
                (this.intVariableExplicativeSelected == intVariableExplicativeSelected)) {
                this.cabecera2 = strHead2;
                this.titX = strTitX;
                this.boolChangeOption = false;
            }
            else {
                // With the same factor the caller's X title is kept; switching factor resets it to
                // that factor's name, since the old title belonged to another variable.
                if (this.intVariableExplicativeSelected == intVariableExplicativeSelected) {
                    this.titX = strTitX;
                }
                else { // intVariableExplicativeSelected << Changed
                    this.intVariableExplicativeSelected = intVariableExplicativeSelected;
                    if (this.intVariableExplicativeSelected == 0) {
                        this.titX = this.strNameExplicativeVariable1;
                    }
                    else if (this.intVariableExplicativeSelected == 1) {
                        this.titX = this.strNameExplicativeVariable2;
                    }
                    else {
                        this.titX = this.strNameExplicativeVariable3;
                    }
                }
                // Headings depend on the new option and percent, so setHeadOptionSelected runs
                // only after both fields are updated.
                this.intInteractionModel = intInteractionModel;
                this.intOptionSelected = optionSelected;
                this.percent = percent;
                this.boolChangeOption = true;
                this.setHeadOptionSelected();
            }
            // The first header line and the Y title are always taken from the caller.
            this.cabecera = strHead;

            // set the margin
            ((JCChart)this.boxplot_chart).setLeftMargin(5);
            ((JCChart)this.boxplot_chart).setBottomMargin(5);
            ((JCChart)this.boxplot_chart).setTopMargin(5);
            ((JCChart)this.boxplot_chart).setRightMargin(5);

            // set the chart type of both data views
            this.boxplot_chart.setDataView1ChartType(0);
            this.boxplot_chart.setDataView2ChartType(0);

            this.boxplot_chart.setElevation(0);
            this.boxplot_chart.setDepth(0);
            this.boxplot_chart.setRotation(0);

            // let's change the background color
            ((JCChart)this.boxplot_chart).setBackground(Color.white);

            // set the line style
            ((JCChart)this.boxplot_chart).getDataView(0).getChartStyle(0).
                setLineStyle(new JCLineStyle(0,Color.blue,0));
            ((JCChart)this.boxplot_chart).getDataView(0).getChartStyle(0).setSymbolShape(2);
            ((JCChart)this.boxplot_chart).getDataView(1).getChartStyle(0).
                setSymbolStyle(new JCSymbolStyle(0,Color.black,0));


            ((JCChart)this.boxplot_chart).getDataView(1).getChartStyle(0).setLineColor(Color.blue);
            ((JCChart)this.boxplot_chart).getDataView(1).getChartStyle(0).setLineWidth(2);

            // Views 0 and 1 already exist, so views 2..n are added to give one bar view per level
            // at indexes 1..n, with view 0 for the points; for 4 levels views 2, 3 and 4 are
            // added.
            for(i=2;i<=vals.length;i++){
                ((JCChart)this.boxplot_chart).addDataView(i);
                ((JCChart)this.boxplot_chart).getDataView(i).getChartStyle(0).
			setSymbolStyle(new JCSymbolStyle(0,Color.black,0));
                ((JCChart)this.boxplot_chart).getDataView(i).getChartStyle(0).setLineColor (Color.blue);
                ((JCChart)this.boxplot_chart).getDataView(i).getChartStyle(0).setLineWidth(2);
            }


            // set the text font
            ((JCChart)this.boxplot_chart).setFont(new Font("Dialog",Font.BOLD,13));

            // set the header font
            ((ChartRegion)((JCChart)this.boxplot_chart).getHeader()).setFont(new Font("Dialog", Font.BOLD,16));

            // Header text uses the chart's inline markup, putting the two header lines on separate
            // lines.
            String strTextHeader = "[SIZE=40]" + this.cabecera + "[NEWLINE]" + this.cabecera2;
            ((ChartRegion)((JCChart)this.boxplot_chart).getHeader()).setIsShowing(true);
            ((JCChart)this.boxplot_chart).getHeader().getLabel().setText(strTextHeader,true);

            // hide the legend
            this.boxplot_chart.setLegendIsShowing(false);

            // we want to allow the user to change the view with the mouse
            ((JCChart)this.boxplot_chart).setAllowUserChanges(true);

            // Row 0 holds X positions 1..n and row 1 the column-0 values; with 3 levels the points
            // sit at x = 1, 2 and 3.
            double[][] means=new double[2][vals.length];
            for(i=0;i<vals.length;i++){
                means[0][i] =i+1;
                means[1][i] =datos[i][0];
            }
            VectorDataSource vectdata = new VectorDataSource(means);

            // Each level gets its own 2x6 point set from getDatosBoxPlot, centred on x = i+1 to
            // line up with its point.
            double[][][] boxplot=new double[vals.length][2][6];
            VectorDataSource[] vectdata2=new VectorDataSource[vals.length];

            for(i=0;i<vals.length;i++){
                boxplot[i] = getDatosBoxPlot(datos[i],i+1);
                vectdata2[i] = new VectorDataSource(boxplot[i]);
            }

            ((JCChart)this.boxplot_chart).getDataView(0).setAutoLabel(true);

            // configure x axis
            JCAxis ejeX = ((JCChart)this.boxplot_chart).getChartArea().getXAxis(0);
            this.boxplot_chart.setX1AxisGridIsShowing(true);
            ejeX.getGridStyle().getLineStyle().setColor(Color.gray);

            ejeX.setTitle(new JCAxisTitle("[COLOR=BLUE]" + this.titX + "[NEWLINE]" + " [NEWLINE]" ,true));
            ((ChartText)ejeX.getTitle()).setRotation(0);

            // The X range runs from 0 to n+1 so the outer bars get a one-unit margin; for 3 levels
            // it is 0 to 4.
            double dMaximoX = (vals.length+1);
            if (dMaximoX <= 0) {
                dMaximoX = 1;
            }
            ejeX.setMin(0.0);
            ejeX.setMax(dMaximoX);

            // configure y axis
            JCAxis ejeY = ((JCChart)this.boxplot_chart).getChartArea().getYAxis(0);
            this.boxplot_chart.setY1AxisGridIsShowing(true);
            ejeY.getGridStyle().getLineStyle().setColor(Color.gray);
            ((JCChart)this.boxplot_chart).getDataView(0).getBarChartFormat().setClusterWidth(100);

            ejeY.setTitle(new JCAxisTitle("[COLOR=BLUE]"+this.titY+"[NEWLINE]" + " [NEWLINE]" ,true));
            ((ChartText)ejeY.getTitle()).setRotation(1);
            ejeY.getTitle().setPlacement(2);

	        // The Y range must cover both bar ends, so minimum and maximum are taken over column 1
	        // and over column 2 and then combined.
	        double[] aux = new double[vals.length];
            for (i=0; i<vals.length;i++) {
                aux[i]= datos[i][1];
            }

            double auxminLower = this.saca_min(aux);
            double auxmaxLower = this.saca_max(aux);

            for (i=0; i<vals.length;i++) {
                aux[i]= datos[i][2];
            }

            double auxminUpper = this.saca_min(aux);
            double auxmaxUpper = this.saca_max(aux);

            double auxmin = 0.0;
            double auxmax = 0.0;
            if (auxminLower <  auxminUpper) {
                auxmin = auxminLower;
            }
            else {
                auxmin = auxminUpper;
            }
            if (auxmaxLower >  auxmaxUpper) {
                auxmax = auxmaxLower;
            }
            else {
                auxmax = auxmaxUpper;
            }
            // The range is padded by a sixth of its span on each side: for limits 10 and 22 the
            // span is 12, giving 8 to 24.
            double dMinimoY = auxmin - (auxmax - auxmin)/6;
            double dMaximoY = auxmax + (auxmax - auxmin)/6;

            // When all limits are equal, say 4, both ends are 4 and the maximum is raised to 5 so
            // the axis has a nonzero range.
            if(dMinimoY >= dMaximoY) dMaximoY++;
            // The cast truncates toward zero, and the two corrections turn it into a floor for the
            // minimum and a ceiling for the maximum: -1.3 casts to -1 and is lowered to -2, and
            // 5.2 casts to 5 and is raised to 6.
            int intMinimoY = (int) dMinimoY;
            int intMaximoY = (int) dMaximoY;

            if (intMinimoY > dMinimoY) intMinimoY --;
            if (intMaximoY < dMaximoY) intMaximoY ++;

            ejeY.setMin(intMinimoY);
            ejeY.setMax(intMaximoY);
            ejeX.setAnnotationMethod(1);
            // Each level name is placed at the same x = j+1 as its point and bar.
            for(int j=0;j<vals.length;j++){
                ejeX.addValueLabel(new JCValueLabel(j+1.0,vals[j]));
            }
            // View 0 gets the points and view i+1 the bar for level i, matching the views added
            // above.
            try {
                ((JCChart)this.boxplot_chart).getDataView(0).setDataSource(vectdata);
                for(i=0;i<vals.length;i++) {
                    ((JCChart)this.boxplot_chart).getDataView(i+1).setDataSource(vectdata2[i]);
                }
                // Old children are removed first, because each call adds a new chart and re-adds
                // the same button panel.
                this.removeAll();
                this.panel_botones.setBackground(Color.white);
                this.panel_botones.add(boton_Guardar, null);
                this.panel_botones.add(boton_Imprimir, null);
                this.panel_botones.add(boton_Opciones, null);
                this.panel_botones.add(boton_Ayuda, null);
                this.add(this.boxplot_chart,BorderLayout.CENTER);
                this.add(this.panel_botones,  BorderLayout.NORTH);
            }
            catch (Exception e) {
                ;
            }
        }
    }

    /**
     * Saves the chart currently shown through the shared graphic saver.
     */
    void jButton_Guardar_actionPerformed(ActionEvent e) {
        com.drarevio.Misc.saveGraphic(this.boxplot_chart);
    }

    /**
     * Prints a snapshot of the chart as a one-page Book after the user confirms the print dialog;
     * print failures are shown in a message box.
     */
    void jButton_Imprimir_actionPerformed(ActionEvent e) {
        PrinterJob job2 = PrinterJob.getPrinterJob();

        Book bk = new Book();
        bk.append(new PaintGraphic(this,this.boxplot_chart), job2.defaultPage());

        job2.setPageable(bk);
        if(job2.printDialog()){
            try {
                job2.print();
            } catch(Exception e1) {
                JOptionPane.showMessageDialog(this, "Error al imprimir: " + e1.getMessage(),
                                              "Imprimir", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Opens a modal options dialog prefilled with the current headings, titles, Y axis limits and
     * spacing, factor, interaction model, confidence level and interval option.
     */
    void jButton_Opciones_actionPerformed(ActionEvent e) {

        DialogGraphicAnovaMultipleFactorAverageIC dialog = new DialogGraphicAnovaMultipleFactorAverageIC(this, null, true);

        dialog.setSize(700,450);
        dialog.setLocation(75, 75);
        dialog.setTitle("Opciones Gráficas");
        dialog.setResizable(false);
        dialog.txtCabecera.setText(this.cabecera);
        dialog.txtCabecera2.setText(this.cabecera2);
        dialog.txtTitX.setText(this.titX);
        dialog.txtTitY.setText(this.titY);
        // The Y limits and spacing are read from the chart as drawn, so they include any range
        // computed in jbInit.
        dialog.txtMinEjeY.setText(com.drarevio.Misc.getStringFrom_double(((JCChart)this.boxplot_chart).getChartArea().getYAxis(0).getMin()));
        dialog.txtMaxEjeY.setText(com.drarevio.Misc.getStringFrom_double(((JCChart)this.boxplot_chart).getChartArea().getYAxis(0).getMax()));
        dialog.txtIncEjeY.setText(com.drarevio.Misc.getStringFrom_double(((JCChart)this.boxplot_chart).getChartArea().getYAxis(0).getGridSpacing()));
        dialog.lblEjeY.setText("Eje Y:");

        dialog.cmbFactor.setVisible(true);
        dialog.lblFactor.setVisible(true);
        // The combo lists the factors in the order 1, 2, 3, so its index matches
        // intVariableExplicativeSelected.
        dialog.cmbFactor.addItem(this.strNameExplicativeVariable1);
        dialog.cmbFactor.addItem(this.strNameExplicativeVariable2);
        dialog.cmbFactor.addItem(this.strNameExplicativeVariable3);

        dialog.cmbFactor.setSelectedIndex(this.intVariableExplicativeSelected);

        if (this.intInteractionModel == ONE_LEVEL_INTERACTION) {
            dialog.rbWithoutInteractions.setSelected(true);
        }
        else if (this.intInteractionModel == TWO_LEVEL_INTERACTION) {
            dialog.rbInteractionDegree2.setSelected(true);
        }
        else {
            dialog.rbInteractionDegree3.setSelected(true);
        }

        dialog.txtConfidenceLevel.setText(Double.toString(this.percent));

        // No branch matches an unknown option code, leaving every option radio button unselected.
        if (this.intOptionSelected == NONE) {
            dialog.rbNone.setSelected(true);
        }
        else if (this.intOptionSelected == EE) {
            dialog.rbEE.setSelected(true);
        }
        else if (this.intOptionSelected == IC) {
            dialog.rbIC.setSelected(true);
        }
        else if (this.intOptionSelected == IC_LSD) {
            dialog.rbICLSD.setSelected(true);
        }
        else if (this.intOptionSelected == IC_TUKEY) {
            dialog.rbICTukey.setSelected(true);
        }
        else if (this.intOptionSelected == IC_SCHEFFE) {
            dialog.rbICScheffe.setSelected(true);
        }
        else if (this.intOptionSelected == IC_BONFERRONI) {
            dialog.rbICBonferroni.setSelected(true);
        }

        dialog.show();
    }

    /**
     * Shows help text rendered from the technique path with an empty output, in a resizable frame
     * centred on the screen.
     */
    void jButton_Ayuda_actionPerformed(ActionEvent e) {

        FrameHelp f_ayuda = new FrameHelp();
        HR_PlainText hrRender = new HR_PlainText();
        String interpr = hrRender.renderContent(this.TInput.getTechniquePath(), new TechniqueOutput());
        f_ayuda.setSize(450,250);

        Dimension frameSize = f_ayuda.getSize();
        f_ayuda.setLocation((RunApp.screenSize.width - frameSize.width) / 2,
                            (RunApp.screenSize.height - frameSize.height) / 2);
        f_ayuda.setHelpText(interpr);
        f_ayuda.setTitle("Ayuda");
        f_ayuda.setResizable(true);
        f_ayuda.show();
    }

    public void abs_rel(boolean abs){
    }

    public void actualizar(String cab1, boolean horiz){
    }


    /**
     * Redraws with the dialog's values; when only text changed, the typed Y limits and grid
     * spacing are parsed and applied over the computed range, otherwise the computed range stays
     * and grid spacing returns to its default.
     */
    public void actualizar(String cab1, String cab2,
                           String tX, String tY,
                           String fromY, String toY,
                           String byY,
                           int intFactor, int intOptionSelected,
                           double dblConfidenceInterval, int intInteractionModel) {

        try {
            this.jbInit(tX, tY, cab1, cab2, intOptionSelected, dblConfidenceInterval,
                        intFactor, intInteractionModel);
        } catch (Exception ex){
            ex.printStackTrace();
        }

        // Applied after jbInit because jbInit builds a new chart with its own computed Y range.
        if (!this.boolChangeOption) {
            ((JCChart)this.boxplot_chart).getChartArea().getYAxis(0).setMin(com.drarevio.Misc.get_doublefromString(fromY));
            ((JCChart)this.boxplot_chart).getChartArea().getYAxis(0).setMax(com.drarevio.Misc.get_doublefromString(toY));
            ((JCChart)this.boxplot_chart).getChartArea().getYAxis(0).setGridSpacing(com.drarevio.Misc.get_doublefromString(byY));
        }
        else {
            ((JCChart)this.boxplot_chart).getChartArea().getYAxis(0).setGridSpacingIsDefault(true);
        }
        // Re-lays out and repaints the panel so the replaced chart component is shown.
        this.revalidate();
        this.updateUI();
        this.validate();
    }

    /**
     * Builds an I-shaped bar at x = i as six points joined in order: a lower cap, a vertical line
     * and an upper cap; for i = 2 and limits 3 and 7 the X row is 1.875, 2.125, 2, 2, 1.875, 2.125
     * and the Y row is 3, 3, 3, 7, 7, 7.
     */
    public double[][] getDatosBoxPlot(double[] dat,int i) {
        // Half the cap width, so each cap spans 0.25 X units.
        double sup = 0.125;
        double arr[][] = new double[2][6];

        arr[0][0] = i-sup;
        arr[1][0] = dat[1];
        arr[0][1] = i+sup;
        arr[1][1] = dat[1];
        arr[0][2] = i;
        arr[1][2] = dat[1];
        arr[0][3] = i;
        arr[1][3] = dat[2];
        arr[0][4] = i-sup;
        arr[1][4] = dat[2];
        arr[0][5] = i+sup;
        arr[1][5] = dat[2];

        return arr;
    }

    /**
     * Linear scan for the largest value; an empty array throws ArrayIndexOutOfBoundsException at
     * vector[0].
     */
    public double saca_max (double[] vector) {
        int i;
        int longitud = vector.length;
        double maxaux = vector[0];

        for (i=1;i<longitud;i++) {
            if (vector[i]>maxaux)
                maxaux=vector[i];
        }
        return maxaux;
    }

    /**
     * Linear scan for the smallest value; an empty array throws ArrayIndexOutOfBoundsException at
     * vector[0].
     */
    public double saca_min (double[] vector){
        int i;
        int longitud = vector.length;
        double minaux = vector[0];

        for (i=1;i<longitud;i++) {
            if (vector[i]<minaux)
                minaux=vector[i];
        }
        return minaux;
    }

    /**
     * Printable that draws a snapshot image of the chart, using the panel as image observer.
     */
    class PaintGraphic implements Printable {

        JPanel observer = null;
        JCChartComponent grafico = null;

        public PaintGraphic(JPanel obs, JCChartComponent graf) {
            this.observer = obs;
            this.grafico = graf;
        }

        public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {

            Image im = ((JCChart)this.grafico).snapshot();

            int width = im.getWidth(this.observer);
            int height = im.getHeight(this.observer);
            // Java printing coordinates are in 1/72 inch, so the image is placed one inch from the
            // left and about 1.2 inches from the top, at its pixel size.
            g.drawImage(im, 72, 85, width, height, this.observer);
            // The Book holds a single page, so the print job asks only for page 0.
            return Printable.PAGE_EXISTS;
        }

    }
}
