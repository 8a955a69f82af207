/*
 * Opens descriptive and ANOVA charts from their menu items on a ten-row grid loaded in setUp. It
 * checks that a chart's data views hold the values worked out from that grid and that the chart's
 * options dialog writes a new header. Most tests go through the private chart helper: it takes the
 * panel of the expected class from the tab, looks for the row with FrameFixture.drawn, runs
 * FrameFixture.chartOptions with no extra dialog changes, and reads the header. The interaction
 * and scatter tests pass a callback that changes dialog controls and then read the footer, and the
 * bars test compares Y-axis maxima.
 */
package com.drarevio.test;

import com.drarevio.stat.graphics.GraphicAnovaMultipleFactorInteraction;
import com.drarevio.stat.graphics.GraphicBars;
import com.drarevio.stat.graphics.GraphicBoxes;
import com.drarevio.stat.graphics.GraphicBoxesAY;
import com.drarevio.stat.graphics.GraphicGroupedBarsAB;
import com.drarevio.stat.graphics.GraphicGroupedMeans;
import com.drarevio.stat.graphics.GraphicHistogram;
import com.drarevio.stat.graphics.GraphicPieChart;
import com.drarevio.stat.graphics.GraphicScatterPlot;
import com.drarevio.stat.graphics.GraphicScatterplotXAMultipleFactor;
import com.drarevio.stat.graphics.GraphicTimeSerie;
import com.drarevio.stat.graphics.means_Panel;
import com.drarevio.ui.dialogs.DialogGraficoOpciones;
import com.drarevio.ui.dialogs.DialogGraficoOpciones2;
import com.drarevio.ui.dialogs.DialogGraficoOpciones3;
import com.drarevio.ui.dialogs.DialogGraficoOpciones4;
import com.drarevio.ui.dialogs.DialogGraphicAnovaAverageIC;
import com.drarevio.ui.dialogs.DialogGraphicTimeSerie;

import java.util.Arrays;

import javax.swing.JDialog;
import javax.swing.JPanel;

import jclass.chart.JCChart;

import junit.framework.TestCase;

/**
 * Each descriptive chart opened from its menu item on the grid's data: its data views hold the
 * user's values, and its options dialog redraws it with the header typed there.
 */
public class TestChartFrames extends TestCase {

    /**
     * Prefix of every descriptive menu path used here.
     */
    private static final String MENU = "Estadística Descriptiva::";

    protected void setUp() {
        AppFixture.reset();
        // Ten rows. Peso sums to 690, Grupo has A four times and B and C three times each, and
        // Sexo has H and M five times each.
        AppFixture.loadData("Peso\tSexo\tAltura\tGrupo\tTurno\n60\tH\t170\tA\tT\n72\tM\t165\tB\tU\n55\tM\t158\tA\tU\n"
                + "80\tH\t182\tC\tT\n66\tH\t175\tB\tT\n70\tM\t168\tC\tU\n58\tM\t160\tA\tT\n90\tH\t188\tC\tU\n"
                + "64\tM\t166\tB\tT\n75\tH\t178\tA\tU\n");
    }

    protected void tearDown() {
        AppFixture.closeWindows();
    }

    /**
     * Selects the tab, checks that one data view of the chart holds row (one x or y series), then
     * types a header in the options dialog (its field named headerField), accepts, and checks it.
     */
    private void chart(FrameFixture f, String tab, Class<? extends JPanel> chartClass, double[] row,
            Class<? extends JDialog> dialogClass, String headerField) throws Exception {
        JPanel chart = f.chart(tab, chartClass);
        assertTrue(Arrays.toString(row) + " not drawn in " + tab, FrameFixture.drawn(chart, row, 3));
        // The null callback leaves the dialog's other controls as they are; only the header field
        // named here is filled.
        FrameFixture.chartOptions(chart, dialogClass, headerField, null);
        String text = FrameFixture.header(chart);
        assertTrue(text, text.contains("Cabecera nueva"));
    }

    private FrameFixture oneVariable(String item, String variable) {
        // Items ending in "cuantitativa" open the quantitative frame, and all others open the
        // qualitative one.
        return FrameFixture.open(item.endsWith("cuantitativa") ? "FrameOneVarQuantitative" : "FrameOneVarQualitative",
                MENU + "Una variable::" + item).select("Variable", variable);
    }

    /** Five classes of width 7 from 55 to 90. */
    public void testHistogram() throws Exception {
        // Worked: the sorted values are 55 58 60 | 64 66 | 70 72 75 | 80 | 90, giving counts 3, 2,
        // 3, 1, 1 in [55,62), [62,69), [69,76), [76,83) and [83,90].
        chart(oneVariable("Variable cuantitativa", "Peso"), "Histograma", GraphicHistogram.class,
                new double[] { 3, 2, 3, 1, 1 }, DialogGraficoOpciones.class, "jTextFieldCabecera");
    }

    /** The mean (69) is drawn as a point of its own. */
    public void testBoxes() throws Exception {
        // 690 / 10 = 69.
        chart(oneVariable("Variable cuantitativa", "Peso"), "Diagrama de cajas", GraphicBoxes.class,
                new double[] { 69 }, DialogGraficoOpciones.class, "jTextFieldCabecera");
    }

    /** One single-point series per value, after the shared x position 0: A 4, B 3, C 3. */
    public void testBars() throws Exception {
        // Only A's series, with count 4, needs to be found.
        chart(oneVariable("Variable cualitativa", "Grupo"), "Diagrama de barras", GraphicBars.class,
                new double[] { 4 }, DialogGraficoOpciones.class, "jTextFieldCabecera");
    }

    public void testPieChart() throws Exception {
        // The pie chart uses DialogGraficoOpciones2 instead of the first options dialog.
        chart(oneVariable("Variable cualitativa", "Grupo"), "Diagrama de sectores", GraphicPieChart.class,
                new double[] { 4 }, DialogGraficoOpciones2.class, "jTextFieldCabecera");
    }

    private FrameFixture groups() {
        return FrameFixture.open("FrameDescriptiveGroupsAY", MENU + "Grupos::Variable y por grupos de a")
                .select("Variable Respuesta", "Peso").select("Variable Explicativa", "Grupo");
    }

    /** The group means A 62, B 67.333, C 80 are drawn as points. */
    public void testBoxesAY() throws Exception {
        // Worked: A (60+55+58+75)/4 = 62, B (72+66+64)/3 = 67.333, C (80+70+90)/3 = 80.
        chart(groups(), "Gráfico de cajas", GraphicBoxesAY.class, new double[] { 62, 67.333, 80 },
                DialogGraficoOpciones.class, "jTextFieldCabecera");
    }

    public void testMeansPanel() throws Exception {
        chart(groups(), "Gráfico de medias", means_Panel.class, new double[] { 62, 67.333, 80 },
                DialogGraficoOpciones.class, "jTextFieldCabecera");
    }

    public void testScatterPlot() throws Exception {
        FrameFixture f = FrameFixture.open("FrameDescriptiveXY", MENU + "Varias variables::Dos variables cuantitativas (x, y)")
                .select("Variable X", "Altura").select("Variable Y", "Peso");
        // With Peso on Y, the y series must be Peso in grid order.
        chart(f, "Diagrama de dispersión", GraphicScatterPlot.class, new double[] { 60, 72, 55, 80, 66, 70, 58, 90, 64, 75 },
                DialogGraficoOpciones.class, "jTextFieldCabecera");
    }

    public void testTimeSerie() throws Exception {
        FrameFixture f = FrameFixture.open("FrameTimeSerie", MENU + "Gráficos::Serie temporal").select("Variable", "Peso");
        // The time series dialog names its header field txtCabecera.
        chart(f, "Serie Temporal", GraphicTimeSerie.class, new double[] { 60, 72, 55, 80, 66, 70, 58, 90, 64, 75 },
                DialogGraphicTimeSerie.class, "txtCabecera");
    }

    /** Each typed column is a series over the table's rows: column 0 holds 10 and 20. */
    public void testGroupedBars() throws Exception {
        // Each cell call takes a row, a column and a value, so column 0 gets 10 and 20 and column
        // 1 gets 5 and 15.
        FrameFixture f = FrameFixture.open("FrameDescriptiveGroupedTables", MENU + "Tablas::Tabla de frecuencias escrita")
                .cell(0, 0, "10").cell(1, 0, "20").cell(0, 1, "5").cell(1, 1, "15");
        chart(f, "Gráfico de barras", GraphicGroupedBarsAB.class, new double[] { 10, 20 },
                DialogGraficoOpciones.class, "jTextFieldCabecera");
    }

    public void testGroupedMeans() throws Exception {
        // Each column holds a name, size, mean and standard deviation in rows 0 to 3, so the means
        // drawn are 5.5 and 7.25.
        FrameFixture f = FrameFixture.open("FrameGroupedMeans", MENU + "Gráficos::Medias de datos agrupados")
                .cell(0, 0, "Ctrl").cell(1, 0, "10").cell(2, 0, "5.5").cell(3, 0, "1.2")
                .cell(0, 1, "Trat").cell(1, 1, "12").cell(2, 1, "7.25").cell(3, 1, "1.5");
        chart(f, "Gráfico de medias", GraphicGroupedMeans.class, new double[] { 5.5, 7.25 },
                DialogGraphicAnovaAverageIC.class, "txtCabecera");
    }

    private FrameFixture threeFactors() {
        // Grupo, Sexo and Turno are factors 1, 2 and 3, which sets the combo indices used below.
        return FrameFixture.open("FrameAnovaMultipleFactors", "ANOVA::Varios factores::ANOVA de tres factores")
                .select("Variable Respuesta", "Peso").select("Variable Explicativa 1", "Grupo")
                .select("Variable Explicativa 2", "Sexo").select("Variable Explicativa 3", "Turno");
    }

    private static String footer(JPanel chart) {
        // The one-element array carries the text out of the lambda, because a captured local must
        // be effectively final; onEdt does the read.
        String[] text = new String[1];
        AppFixture.onEdt(() -> text[0] = AppFixture.find(chart, JCChart.class, 0).getFooter().getText());
        return text[0];
    }

    /** The pair chosen in DialogGraficoOpciones3 (Grupo por Turno), swapped, puts Turno on the X axis. */
    public void testInteractionOptions() throws Exception {
        JPanel chart = threeFactors().chart("Interacción", GraphicAnovaMultipleFactorInteraction.class);
        // By default the footer, which names the X-axis factor, ends with Grupo.
        assertTrue(footer(chart), footer(chart).endsWith("Grupo"));
        FrameFixture.chartOptions(chart, DialogGraficoOpciones3.class, "jTextFieldCabecera", d -> {
            // Index 1 picks the Grupo-by-Turno pair, and the check box swaps it so that Turno goes
            // on the X axis.
            d.jComboBoxFactor.setSelectedIndex(1);
            d.jCheckBoxFactor.setSelected(true);
        });
        assertTrue(footer(chart), footer(chart).endsWith("Turno"));
        assertTrue(FrameFixture.header(chart).contains("Cabecera nueva"));
    }

    /** The factor chosen in DialogGraficoOpciones4 becomes the X axis of the scatter plot. */
    public void testScatterByFactorOptions() throws Exception {
        JPanel chart = threeFactors().chart("Dispersión por factor", GraphicScatterplotXAMultipleFactor.class);
        // Index 2 is the third factor, Turno.
        FrameFixture.chartOptions(chart, DialogGraficoOpciones4.class, "jTextFieldCabecera", d -> d.jComboBox1.setSelectedIndex(2));
        assertTrue(footer(chart), footer(chart).endsWith("Turno"));
        assertTrue(FrameFixture.header(chart).contains("Cabecera nueva"));
    }

    private static double yMax(JPanel chart) {
        double[] max = new double[1];
        AppFixture.onEdt(() -> max[0] = AppFixture.find(chart, JCChart.class, 0).getChartArea().getYAxis(0).getMax());
        return max[0];
    }

    /** Absolute mode refills the dialog with this chart's own Y axis, not another bar chart's. */
    public void testBarsAbsoluteScaleOfItsOwn() throws Exception {
        JPanel first = oneVariable("Variable cualitativa", "Grupo").chart("Diagrama de barras", GraphicBars.class);
        // Grupo's counts peak at 4 and Sexo's at 5, so if the first chart took the other chart's
        // scale its maximum would change.
        double max = yMax(first);
        FrameFixture.chartOptions(first, DialogGraficoOpciones.class, "jTextFieldCabecera", null);
        JPanel second = oneVariable("Variable cualitativa", "Sexo").chart("Diagrama de barras", GraphicBars.class);
        FrameFixture.chartOptions(second, DialogGraficoOpciones.class, "jTextFieldCabecera", null);
        // Opening the second chart's dialog in between is what would expose a setting shared
        // across bar charts; the click then sets absolute mode on the first chart again.
        FrameFixture.chartOptions(first, DialogGraficoOpciones.class, "jTextFieldCabecera", d -> d.jRadioButton3.doClick());
        assertEquals(max, yMax(first), 1e-9);
    }
}
