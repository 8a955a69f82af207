/*
 * Draws a means plot for a two-factor ANOVA inside a Swing panel: one point per level of the
 * chosen factor, joined by a line, plus a vertical interval bar with end caps for each level.
 * solve reads the response and both factor variables from the input. It then calls jbInit, which
 * builds a fresh chart and calls getDatos to run TechniqueAnovaTwoFactorAverageIC and get each
 * level's mean and interval limits. The selected option, confidence level, factor and interaction
 * fields are shared state: jbInit compares new requests with them to decide whether the subheader
 * and X title are rebuilt. Buttons save, print, open an options dialog or show help, and
 * actualizar redraws with new titles, axis limits and settings. solve must run first, because
 * actualizar replots from the variables it stores.
 */
package com.drarevio.stat.graphics;

import com.drarevio.Misc;
import com.drarevio.math.ParseVector;
import com.drarevio.render.HR_PlainText;
import com.drarevio.stat.CommonUtilities;
import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueAnovaTwoFactorAverageIC;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableInfo;
import com.drarevio.stat.VariableSets;
import com.drarevio.ui.FrameHelp;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.RunApp;
import com.drarevio.ui.dialogs.DialogGraphicAnovaTwoFactorAverageIC;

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
 * Grafico de medias para la tecnica ANOVA de dos factores
 *
 */
public class GraphicAnovaTwoFactorsMeans extends JPanel implements PanelGenericoGrafico4, IGraphicOutputPanel {
    //To save the technique name
    private String strOutputTechniqueName = "";

    /**
     * Codes for what is drawn around each mean. The chosen code is passed to the technique as
     * "Option Selected", picks the subheader text in setHeadOptionSelected and marks the matching
     * radio button in the options dialog.
     */
    private final int NONE = 0;
    private final int EE = 1;
    private final int IC = 2;
    private final int IC_LSD = 3;
    private final int IC_TUKEY = 4;
    private final int IC_SCHEFFE = 5;
    private final int IC_BONFERRONI = 6;

    /**
     * Data vectors and names captured by solve. actualizar replots from these fields, so they must
     * be filled before any redraw.
     */
    private Vector vtrAnswerVariable = null;
    private Vector vtrDblAnswerVariable = null;
    private Vector vtrExplicativeVariable1 = null;
    private Vector vtrExplicativeVariable2 = null;
    private String strNameAnswerVariable = "";
    private String strNameExplicativeVariable1 = "";
    private String strNameExplicativeVariable2 = "";
    /**
     * The last applied option, confidence level, factor index (0 for the first factor, 1 for the
     * second) and interaction flag. jbInit compares each new request against these to detect a
     * change.
     */
    private int intOptionSelected = NONE;
    private int intVariableExplicativeSelected = 0;
    private int intInteractionModel = 0; //0 without interaction, 1 with interaction
    private double percent = 95.0;
    /**
     * Set by jbInit when any of the four settings changed. actualizar reads it to decide between
     * the user's Y limits and the axis defaults.
     */
    private boolean boolChangeOption = false;

    BorderLayout borderLayout1 = new BorderLayout();
    JCChartComponent boxplot_chart = null;
    JPanel panel_botones = new JPanel();
    JButton boton_Guardar = new JButton();
    JButton boton_Imprimir = new JButton();
    JButton boton_Opciones = new JButton();
    JButton boton_Ayuda = new JButton();

    /**
     * Current header, subheader and axis titles, shown on the chart and used to prefill the
     * options dialog.
     */
    String titX;
    String titY;
    String cabecera;
    String cabecera2;

    /**
     * Replaced by the input given to solve; the help button reads the technique path from it.
     */
    private TechniqueInput TInput = new TechniqueInput();

    /**
     * Constructor e inicializador de esta parte del dialogo
     */
    public GraphicAnovaTwoFactorsMeans() {

        // The buttons are only wired here; jbInit places them on the panel each time the chart is
        // rebuilt.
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

    } // Fin del constructor

    /**
     * This method works like the solve method in the Technique class.
     *
     * @param tiInput Input values for the technique.
     * @return The technique output.
     */
    public TechniqueOutput solve(TechniqueInput tiInput) {
        // Kept so the help button can later find the technique path.
        TInput = tiInput;
        strOutputTechniqueName = tiInput.getTechniqueName();

        LanguageSpecificManager lsmManager = new LanguageSpecificManager();
        CommonUtilities cuElement = new CommonUtilities();
        TechniqueOutput toOutput = new TechniqueOutput();

        // Variables are looked up by fixed keys; getDatos rebuilds a technique input that uses the
        // same keys.
        vtrAnswerVariable = tiInput.getVariables().getSingleVariable("Variable Respuesta").getVariableValues();
        vtrExplicativeVariable1 = tiInput.getVariables().getSingleVariable("Variable Explicativa 1").getVariableValues();
        vtrExplicativeVariable2 = tiInput.getVariables().getSingleVariable("Variable Explicativa 2").getVariableValues();
        strNameAnswerVariable = tiInput.getVariables().getSingleVariable("Variable Respuesta").getVariableName();
        strNameExplicativeVariable1 = tiInput.getVariables().getSingleVariable("Variable Explicativa 1").getVariableName();
        strNameExplicativeVariable2 = tiInput.getVariables().getSingleVariable("Variable Explicativa 2").getVariableName();
        // EE differs from the NONE that jbInit receives below, so jbInit takes its "options
        // changed" branch: it stores NONE, sets boolChangeOption and rebuilds the subheader
        // ("Medias") instead of keeping the empty cabecera2 passed in.
        intOptionSelected = EE;
        intVariableExplicativeSelected = 0;
        cabecera = "Gráfico de Medias";
        cabecera2 = "";

        // The response must convert to numbers; a null result is reported as an error and nothing
        // is drawn.
        vtrDblAnswerVariable = cuElement.vtrDataToVtrDouble(vtrAnswerVariable);

        if (vtrDblAnswerVariable != null) {
            try {
                // The initial titles are the first factor's name for X and the response name for
                // Y, and factor 0 is selected.
                jbInit(vtrAnswerVariable, vtrExplicativeVariable1, vtrExplicativeVariable2, strNameExplicativeVariable1, strNameExplicativeVariable2,
                        strNameAnswerVariable, strNameExplicativeVariable1, strNameAnswerVariable, cabecera, cabecera2,
                        NONE, percent, intVariableExplicativeSelected, intInteractionModel);
                // On success the panel itself is the output, so null is returned; a
                // TechniqueOutput comes back only when it carries an error.
                return null;
            } catch (Exception ex) {
                toOutput.errorOcurred(lsmManager.getLiteral("errorInGetParameters"));
                ex.printStackTrace();
                return toOutput;
            }
        } else {
            toOutput.errorOcurred(lsmManager.getLiteral("errorexpectedanswervariablequantitative"));
        }

        return toOutput;

    }

    /**
     *  Set the title of the option selected
     */
    private void setHeadOptionSelected() {
        // The subheader includes the current percent, e.g. IC at 95.0 gives "Medias con I.C. al
        // 95.0%". A code outside 0–6 leaves cabecera2 unchanged.
        switch (intOptionSelected) {
        case NONE:
            cabecera2 = "Medias";
            break;
        case EE:
            cabecera2 = "Medias con Intervalos Errores Estándar";
            break;
        case IC:
            cabecera2 = "Medias con I.C. al " + percent + "%";
            break;
        case IC_LSD:
            cabecera2 = "Medias con I.C. LSD al " + percent + "%";
            break;
        case IC_TUKEY:
            cabecera2 = "Medias con I.C. HSD de Tukey al " + percent + "%";
            break;
        case IC_SCHEFFE:
            cabecera2 = "Medias con I.C. Scheffé al " + percent + "%";
            break;
        case IC_BONFERRONI:
            cabecera2 = "Medias con I.C. Bonferroni al " + percent + "%";
            break;
        }
    }

    /**
     * Solves the two factor ANOVA technique and returns, for each level of the selected factor,
     * the mean and the lower and upper interval limits.
     */
    private double[][] getDatos(Vector vtrAnswerVariable, Vector vtrExplicativeVariable1, Vector vtrExplicativeVariable2,
                                String strNameAnswerVariable, String strNameExplicativeVariable1, String strNameExplicativeVariable2,
                                int optionSelected, double percent, int intVariableExplicativeSelected, int intInteractionModel) {
        // Each result row holds the mean, the lower limit and the upper limit, in that order.
        final int intNumColumns = 3;
        Vector vtrResult = null;
        Vector vtrSelectedExplicative = null;
        Vector vtrAuxData = null;

        ITechnique technique = new TechniqueAnovaTwoFactorAverageIC();
        TechniqueInput itTechnique = new TechniqueInput();
        VariableSets vsData = new VariableSets();
        Hashtable htVariables = new Hashtable();
        VariableInfo viData = null;
        TechniqueOutput toOutput = null;
        double[][] datos = null;

        // Builds a fresh input with the same keys and variable types that solve received, plus the
        // three options below.
        viData = new VariableInfo(strNameAnswerVariable, vtrAnswerVariable, "quantitative");
        htVariables.put(new String("Variable Respuesta"), viData);
        viData = new VariableInfo(strNameExplicativeVariable1, vtrExplicativeVariable1, "qualitative");
        htVariables.put(new String("Variable Explicativa 1"), viData);
        viData = new VariableInfo(strNameExplicativeVariable2, vtrExplicativeVariable2, "qualitative");
        htVariables.put(new String("Variable Explicativa 2"), viData);
        vsData.setVariableSets(htVariables);

        itTechnique = new TechniqueInput();
        itTechnique.setTechniqueName("TechniqueAnovaTwoFactorAverageIC");
        itTechnique.setVariables(vsData);
        itTechnique.setOption("Option Selected", new Integer(optionSelected));
        itTechnique.setOption("Interaction", new Integer(intInteractionModel));
        itTechnique.setOption("Confidence Level", new Double(percent));

        toOutput = technique.solve(itTechnique);
        // An error from the technique yields null instead of partial rows.
        if (toOutput.anyErrors()) {
            return null;
        }
        // The result holds one entry per factor, and the factor index picks one. Row i is paired
        // by position with the i-th sorted level label in jbInit, so the technique's level order
        // must match that sort.
        vtrResult = (Vector)toOutput.getResultValue("vtrResultGraphic");
        vtrSelectedExplicative = (Vector)vtrResult.elementAt(intVariableExplicativeSelected);
        datos = new double[vtrSelectedExplicative.size()][intNumColumns];

        for (int i = 0; i < vtrSelectedExplicative.size(); i++) {
            vtrAuxData = (Vector)vtrSelectedExplicative.elementAt(i);
            for (int j = 0; j < intNumColumns; j++) {
                // Each element must be a Double, or the cast fails with a ClassCastException.
                datos[i][j] = ((Double)vtrAuxData.elementAt(j)).doubleValue();
            }
        }

        return datos;
    }

    /**
     * jbInit y dibujado del gráfico
     */
    public void jbInit(Vector vtrAnswerVariable, Vector vtrExplicativeVariable1, Vector vtrExplicativeVariable2,
                       String strNameExplicativeVariable1, String strNameExplicativeVariable2, String strNameAnswerVariable,
                       String strTitX, String strTitY, String strHead, String strHead2, int optionSelected, double percent,
                       int intVariableExplicativeSelected, int intInteractionModel) throws Exception {
        // A new chart is created on each call; the old one is dropped by removeAll further down.
        boxplot_chart = new JCChartComponent();

        CommonUtilities cuElement = new CommonUtilities();
        Vector vtrExplicativeVariable = null;
        String strTextHeader = "";

        if (intVariableExplicativeSelected == 0) {
            vtrExplicativeVariable = vtrExplicativeVariable1;
        } else {
            vtrExplicativeVariable = vtrExplicativeVariable2;
        }

        // The distinct values of the chosen factor, sorted, become the X labels. Their count n
        // sets the number of interval views and the X range.
        Vector vtrDistinctExplicative = cuElement.extractDifferentElements(vtrExplicativeVariable);
        Vector vtrOrderDistinctExplicative = cuElement.orderData(vtrDistinctExplicative);
        String[] vals = ParseVector.toArrayString(vtrOrderDistinctExplicative);

        // getDatos runs before the change check, with the requested settings, so the data already
        // reflects a new option even though the fields are updated afterwards.
        double[][] datos = getDatos(vtrAnswerVariable, vtrExplicativeVariable1, vtrExplicativeVariable2, strNameAnswerVariable,
                                    strNameExplicativeVariable1, strNameExplicativeVariable2, optionSelected, percent,
                                    intVariableExplicativeSelected, intInteractionModel);

        double dMinimoY, dMaximoY;
        int intMinimoY, intMaximoY;

        this.setLayout(borderLayout1);
        new JCChartLabel();

        titY = strTitY;

        // When nothing changed, the caller's subheader and X title are kept and the flag is
        // cleared, so actualizar applies the user's Y limits.
        if ((intOptionSelected == optionSelected) && (this.percent == percent) && (this.intInteractionModel == intInteractionModel) &&
                (this.intVariableExplicativeSelected == intVariableExplicativeSelected)) {
            cabecera2 = strHead2;
            titX = strTitX;
            boolChangeOption = false;
        } else {
            if (this.intVariableExplicativeSelected == intVariableExplicativeSelected) {
                titX = strTitX;
            } else {
                // When the factor is switched, the X title is reset to that factor's name and the
                // title passed in is discarded.
                this.intVariableExplicativeSelected = intVariableExplicativeSelected;

                if (this.intVariableExplicativeSelected == 0) {
                    titX = this.strNameExplicativeVariable1;
                } else {
                    titX = this.strNameExplicativeVariable2;
                }
            }

            // On any change, the new settings are stored and the subheader is rebuilt from the
            // option and percent, replacing strHead2.
            this.intInteractionModel = intInteractionModel;
            intOptionSelected = optionSelected;
            this.percent = percent;
            boolChangeOption = true;
            setHeadOptionSelected();
        }

        cabecera = strHead;

        ((JCChart)boxplot_chart).setLeftMargin(5);
        ((JCChart)boxplot_chart).setBottomMargin(5);
        ((JCChart)boxplot_chart).setTopMargin(5);
        ((JCChart)boxplot_chart).setRightMargin(5);

        boxplot_chart.setDataView1ChartType(0);
        boxplot_chart.setDataView2ChartType(0);

        boxplot_chart.setElevation(0);
        boxplot_chart.setDepth(0);
        boxplot_chart.setRotation(0);

        ((JCChart)boxplot_chart).setBackground(Color.white);
        ((JCChart)boxplot_chart).getDataView(0).getChartStyle(0).setLineStyle(new JCLineStyle(0, Color.blue, 0));
        ((JCChart)boxplot_chart).getDataView(0).getChartStyle(0).setSymbolShape(2);

        ((JCChart)boxplot_chart).getDataView(1).getChartStyle(0).setSymbolStyle(new JCSymbolStyle(0, Color.black, 0));
        ((JCChart)boxplot_chart).getDataView(1).getChartStyle(0).setLineColor(Color.blue);
        ((JCChart)boxplot_chart).getDataView(1).getChartStyle(0).setLineWidth(2);
        // Data view 0 holds the means, and views 1 to n each hold one level's bar. For 3 levels,
        // views 1, 2 and 3 are used: view 1 is styled above and views 2 and 3 are added here.
        for (int i = 2; i <= vals.length; i++) {
            ((JCChart)boxplot_chart).addDataView(i);
            ((JCChart)boxplot_chart).getDataView(i).getChartStyle(0).setSymbolStyle(new JCSymbolStyle(0, Color.black, 0));
            ((JCChart)boxplot_chart).getDataView(i).getChartStyle(0).setLineColor(Color.blue);
            ((JCChart)boxplot_chart).getDataView(i).getChartStyle(0).setLineWidth(2);
        }
        ((JCChart)boxplot_chart).setFont(new Font("Dialog", Font.BOLD, 13));
        ((ChartRegion)((JCChart)boxplot_chart).getHeader()).setFont(new Font("Dialog", Font.BOLD, 16));
        // The header has two lines, the title and the subheader, written with the chart's text
        // markup.
        strTextHeader = "[SIZE=40]" + cabecera + "[NEWLINE]" + cabecera2;

        ((ChartRegion)((JCChart)boxplot_chart).getHeader()).setIsShowing(true);
        ((JCChart)boxplot_chart).getHeader().getLabel().setText(strTextHeader, true);

        boxplot_chart.setLegendIsShowing(false);
        ((JCChart)boxplot_chart).setAllowUserChanges(true);

        //MEANS DATA
        double[][] means = new double[2][vals.length];

        // Means are placed at x = 1..n, so level i (counted from 0) sits at x = i+1, where its
        // value label is also placed.
        for (int i = 0; i < vals.length; i++) {
            means[0][i] = i + 1;
            means[1][i] = datos[i][0];
        }
        VectorDataSource vectdata = new VectorDataSource(means);

        // Each level's bar is six points; these arrays are replaced by the ones getDatosBoxPlot
        // returns.
        double[][][] boxplot = new double[vals.length][2][6];
        VectorDataSource[] vectdata2 = new VectorDataSource[vals.length];

        for (int i = 0; i < vals.length; i++) {
            boxplot[i] = getDatosBoxPlot(datos[i], i + 1);
            vectdata2[i] = new VectorDataSource(boxplot[i]);
        }

        //----
        ((JCChart)boxplot_chart).getDataView(0).setAutoLabel(true);
        JCAxis ejeX = ((JCChart)boxplot_chart).getChartArea().getXAxis(0);
        boxplot_chart.setX1AxisGridIsShowing(true);
        ejeX.getGridStyle().getLineStyle().setColor(Color.gray);

        ejeX.setTitle(new JCAxisTitle("[COLOR=BLUE]" + titX + "[NEWLINE] [NEWLINE]", true));
        ((ChartText)ejeX.getTitle()).setRotation(0);

        // X runs from 0 to n+1, leaving one free unit on each side; for example, 4 levels span 0
        // to 5.
        double dMaximoX = vals.length + 1;

        if (dMaximoX <= 0) {
            dMaximoX = 1;
        }

        ejeX.setMin(0);
        ejeX.setMax(dMaximoX);

        JCAxis ejeY = ((JCChart)boxplot_chart).getChartArea().getYAxis(0);
        boxplot_chart.setY1AxisGridIsShowing(true);
        ejeY.getGridStyle().getLineStyle().setColor(Color.gray);

        ((JCChart)boxplot_chart).getDataView(0).getBarChartFormat().setClusterWidth(100);

        ejeY.setTitle(new JCAxisTitle("[COLOR=BLUE]" + titY + "[NEWLINE] [NEWLINE]", true));
        ((ChartText)ejeY.getTitle()).setRotation(1);
        ejeY.getTitle().setPlacement(2);

        //----
        double[] aux = new double[vals.length];

        // Collects the lower limits first, then the upper limits, to find the overall Y extremes.
        for (int i = 0; i < vals.length; i++) {
            aux[i] = datos[i][1];
        }

        double auxminLower = saca_min(aux);
        double auxmaxLower = saca_max(aux);

        for (int i = 0; i < vals.length; i++) {
            aux[i] = datos[i][2];
        }

        double auxminUpper = saca_min(aux);
        double auxmaxUpper = saca_max(aux);

        double auxmin = 0.0;
        double auxmax = 0.0;

        // The Y range spans the lowest and highest value found in either limit column.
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

        // Pads the range by one sixth of its span on each side; for example, limits from 10 to 16
        // give a span of 6 and an axis from 9 to 17.
        dMinimoY = auxmin - ((auxmax - auxmin) / 6);
        dMaximoY = auxmax + ((auxmax - auxmin) / 6);

        // If all limits are equal the span is zero, so max is raised by 1 to keep the range
        // non-empty.
        if (dMinimoY >= dMaximoY) {
            dMaximoY += 1;
        }

        // The int cast truncates toward zero, so the two checks below round min down and max up;
        // for example, -2.3 becomes -3 and 7.2 becomes 8.
        intMinimoY = (int)dMinimoY;
        intMaximoY = (int)dMaximoY;

        if (intMinimoY > dMinimoY) {
            intMinimoY--;
        }

        if (intMaximoY < dMaximoY) {
            intMaximoY++;
        }

        ejeY.setMin(intMinimoY);
        ejeY.setMax(intMaximoY);

        ejeX.setAnnotationMethod(1);
        // Level names are placed as value labels at x = 1..n, under the matching means and bars.
        for (int i = 0; i < vals.length; i++) {
            ejeX.addValueLabel(new JCValueLabel(i + 1.0, vals[i]));
        }

        try {
            ((JCChart)boxplot_chart).getDataView(0).setDataSource(vectdata);
            for (int i = 0; i < vals.length; i++) {
                ((JCChart)boxplot_chart).getDataView(i + 1).setDataSource(vectdata2[i]);
            }

            // The panel is cleared, then the chart and button row are added back. Re-adding the
            // buttons moves them within the same panel instead of duplicating them, because
            // Container.add first removes a component from its current parent.
            this.removeAll();
            panel_botones.setBackground(Color.white);
            panel_botones.add(boton_Guardar, null);
            panel_botones.add(boton_Imprimir, null);
            panel_botones.add(boton_Opciones, null);
            panel_botones.add(boton_Ayuda, null);

            this.add(boxplot_chart, BorderLayout.CENTER);
            this.add(panel_botones, BorderLayout.NORTH);

        } catch (Exception e) {

        }

    }

    /**
     * Save a graphic (IconoGraficoArchivo)
     * @param e ActionEvent.
     */
    void jButton_Guardar_actionPerformed(ActionEvent e) {
        // Saves whichever chart is currently held in boxplot_chart.
        Misc.saveGraphic(boxplot_chart);
    }

    /**
     * Print a graphic (IconoGraficoImprimir)
     * @param e ActionEvent.
     */
    void jButton_Imprimir_actionPerformed(ActionEvent e) {

        PrinterJob job2 = PrinterJob.getPrinterJob();

        Book bk = new Book();

        // A one-page Book at the default page format. PaintGraphic keeps the chart held at this
        // moment.
        bk.append(new PaintGraphic(this, boxplot_chart), job2.defaultPage());

        job2.setPageable(bk);

        // Printing happens only when the print dialog is confirmed; a failure is reported in a
        // message box.
        if (job2.printDialog()) {
            try {
                job2.print();
            } catch (Exception asd) {
                asd.printStackTrace();
                JOptionPane.showMessageDialog(this, "No se pudo imprimir el gráfico.", "Imprimir", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Properties of the data and the graphic (IconoGraficoOpciones)
     * @param e ActionEvent.
     */
    void jButton_Opciones_actionPerformed(ActionEvent e) {
        // The dialog is prefilled from the current state, so fields left untouched reproduce the
        // current chart.
        DialogGraphicAnovaTwoFactorAverageIC dialog = new DialogGraphicAnovaTwoFactorAverageIC(this, null, true);

        dialog.setSize(700, 430);
        dialog.setLocation(75, 75);
        dialog.setTitle("Opciones Gráficas");
        dialog.setResizable(false);
        dialog.txtCabecera.setText(cabecera);
        dialog.txtCabecera2.setText(cabecera2);
        dialog.txtTitX.setText(titX);
        dialog.txtTitY.setText(titY);

        // The Y limits and spacing are read from the chart itself, so they show either the
        // computed range or the user's last values.
        dialog.txtMinEjeY.setText(Misc.getStringFrom_double(((JCChart)boxplot_chart).getChartArea().getYAxis(0).getMin()));
        dialog.txtMaxEjeY.setText(Misc.getStringFrom_double(((JCChart)boxplot_chart).getChartArea().getYAxis(0).getMax()));
        dialog.txtIncEjeY.setText(Misc.getStringFrom_double(((JCChart)boxplot_chart).getChartArea().getYAxis(0).getGridSpacing()));
        dialog.lblEjeY.setText("Eje Y:");

        dialog.cmbFactor.setVisible(true);
        dialog.lblFactor.setVisible(true);
        // The combo order matches factor index 0 and 1 as used by jbInit.
        dialog.cmbFactor.addItem(strNameExplicativeVariable1);
        dialog.cmbFactor.addItem(strNameExplicativeVariable2);
        dialog.cmbFactor.setSelectedIndex(intVariableExplicativeSelected);

        dialog.cbInteraction.setVisible(true);
        // The checkbox mirrors the interaction flag: 0 means unchecked, any other value means
        // checked.
        if (intInteractionModel == 0) {
            dialog.cbInteraction.setSelected(false);
        } else {
            dialog.cbInteraction.setSelected(true);
        }

        dialog.txtConfidenceLevel.setText(Double.toString(percent));

        if (intOptionSelected == NONE) {
            dialog.rbNone.setSelected(true);
        } else if (intOptionSelected == EE) {
            dialog.rbEE.setSelected(true);
        } else if (intOptionSelected == IC) {
            dialog.rbIC.setSelected(true);
        } else if (intOptionSelected == IC_LSD) {
            dialog.rbICLSD.setSelected(true);
        } else if (intOptionSelected == IC_TUKEY) {
            dialog.rbICTukey.setSelected(true);
        } else if (intOptionSelected == IC_SCHEFFE) {
            dialog.rbICScheffe.setSelected(true);
        } else if (intOptionSelected == IC_BONFERRONI) {
            dialog.rbICBonferroni.setSelected(true);
        }

        dialog.show();
    }

    /**
     * Help (IconoAyuda)
     * @param e ActionEvent.
     */
    void jButton_Ayuda_actionPerformed(ActionEvent e) {
        FrameHelp f_ayuda = new FrameHelp();

        //Find and renderize the help file
        HR_PlainText hrRender = new HR_PlainText();
        // Help text is rendered from the technique path stored by solve.
        String interpr = hrRender.renderContent(TInput.getTechniquePath(), new TechniqueOutput());

        f_ayuda.setSize(450, 250);
        Dimension frameSize = f_ayuda.getSize();
        // Centers the help frame on the screen size held by RunApp.
        f_ayuda.setLocation((RunApp.screenSize.width - frameSize.width) / 2, (RunApp.screenSize.height - frameSize.height) / 2);
        f_ayuda.setHelpText(interpr);
        f_ayuda.setTitle("Ayuda");
        f_ayuda.setResizable(true);
        f_ayuda.show();
    }

    /**
     * It recovers the data for the boxplot
     * @param dat The values.
     * @param i The box position.
     */
    public double[][] getDatosBoxPlot(double[] dat, int i) {
        // Half the width of each end cap, in X axis units.
        double sup = 0.125;

        double[][] arr = new double[2][6];

        // The six points are drawn as one line: the lower cap from left to right, back to the
        // center, up to the upper limit, then the upper cap from left to right. For i=2 with
        // limits 8 and 12, this gives (1.875,8), (2.125,8), (2,8), (2,12), (1.875,12), (2.125,12).
        arr[0][0] = i - sup;
        arr[1][0] = dat[1];

        arr[0][1] = i + sup;
        arr[1][1] = dat[1];

        arr[0][2] = i;
        arr[1][2] = dat[1];

        arr[0][3] = i;
        arr[1][3] = dat[2];

        arr[0][4] = i - sup;
        arr[1][4] = dat[2];

        arr[0][5] = i + sup;
        arr[1][5] = dat[2];

        return arr;
    }

    /**
     * Calculation of the maximum
     */
    public double saca_max(double[] vector) {
        // The array needs at least one element, because reading vector[0] on an empty array throws
        // ArrayIndexOutOfBoundsException. jbInit passes an array of length n, so a factor with no
        // levels fails here.
        int longitud = vector.length;
        double maxaux = 0;

        maxaux = vector[0];

        for (int i = 1; i < longitud; i++) {
            if (vector[i] > maxaux) {
                maxaux = vector[i];
            }
        }

        return maxaux;
    }

    /**
     * Calculation of the minimum
     */
    public double saca_min(double[] vector) {
        // Same precondition as saca_max: the scan starts from vector[0] and keeps the smallest
        // value seen.
        int longitud = vector.length;
        double minaux = 0;

        minaux = vector[0];

        for (int i = 1; i < longitud; i++) {
            if (vector[i] < minaux) {
                minaux = vector[i];
            }
        }
        return minaux;
    }

    public void abs_rel(boolean abs) {
    }

    public void actualizar(String cab1, boolean horiz) {
    }

    /**
     * Actualizes the graphic with the values of a dialog.
     * @param cab1 The head.
     * @param cab2 The subhead.
     * @param tX The X title.
     * @param tY The Y title.
     * @param fromY Starting point where the Y axis begins.
     * @param toY Ending point where the Y axis ends.
     * @param byY The increments in Y.
     * @param intFactor It indicates the variable that rules the grouping.
     * @param intOptionSelected Options selected by the user.
     * @param dblConfidenceInterval The confidence interval for the means.
     * @param intInteractionModel It indicates if there is an interaction.
     */
    public void actualizar(String cab1, String cab2, String tX, String tY, String fromY, String toY, String byY,
                           int intFactor, int intOptionSelected, double dblConfidenceInterval, int intInteractionModel) {
        // jbInit replaces boxplot_chart at its start. Any exception that escapes it is raised
        // before the panel's contents are swapped, so restoring the reference keeps save, print
        // and options working on the chart still on screen.
        JCChartComponent previousChart = boxplot_chart;
        try {
            jbInit(vtrAnswerVariable, vtrExplicativeVariable1, vtrExplicativeVariable2, strNameExplicativeVariable1, strNameExplicativeVariable2,
                    strNameAnswerVariable, tX, tY, cab1, cab2, intOptionSelected, dblConfidenceInterval, intFactor, intInteractionModel);
        } catch (Exception ex) {
            ex.printStackTrace();
            boxplot_chart = previousChart;
            JOptionPane.showMessageDialog(this, "No se pudo actualizar el gráfico con las opciones elegidas.", "Opciones Gráficas", JOptionPane.ERROR_MESSAGE);
            return;
        }

        // The typed Y limits and spacing apply only when no setting changed. After a change, the
        // freshly computed range stays and the grid spacing returns to its default.
        if (!boolChangeOption) {
            ((JCChart)boxplot_chart).getChartArea().getYAxis(0).setMin(Misc.get_doublefromString(fromY));
            ((JCChart)boxplot_chart).getChartArea().getYAxis(0).setMax(Misc.get_doublefromString(toY));
            ((JCChart)boxplot_chart).getChartArea().getYAxis(0).setGridSpacing(Misc.get_doublefromString(byY));
        } else {
            ((JCChart)boxplot_chart).getChartArea().getYAxis(0).setGridSpacingIsDefault(true);
        }

        // Lays the panel out again, since jbInit replaced its child components.
        revalidate();
        updateUI();
        validate();
    }

    /**
     * Class to print.
     */
    class PaintGraphic implements Printable {
        /**
         * The panel is used as the image observer, both for the image size and for drawing.
         */
        JPanel observer = null;
        JCChartComponent grafico = null;

        public PaintGraphic(JPanel obs, JCChartComponent graf) {
            observer = obs;
            grafico = graf;
        }

        /**
         * Draws a snapshot of the chart 72 points (one inch) from the left and 85 points from the
         * top of the printable page. The Book holds one page, so only page 0 is requested.
         */
        public int print(Graphics g, PageFormat pf, int pageIndex) throws
            PrinterException {

            Image im = ((JCChart)grafico).snapshot();

            int width = im.getWidth(observer);
            int height = im.getHeight(observer);

            g.drawImage(im, 72, 85, width, height, observer);

            return Printable.PAGE_EXISTS;
        }
    }

} // FIN DE LA CLASE
