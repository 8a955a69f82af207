/*
 * Runs the regression frames from the Regresión menu on the fixed DATA grid, which is reset and
 * reloaded before each test, and closes all windows after each test. Each test selects the
 * variables, then reads a result tab as text or checks that a chart tab holds an expected row of
 * values. Some tests rerun a tab through its options dialog using the dialog() helper: it opens
 * the dialog, can set a private text field by reflection, clicks a labelled control, and accepts.
 * Refusal tests feed qualitative, collinear, non-dichotomous or negative data and expect an ERROR
 * text in place of a fit.
 */
package com.drarevio.test;

import com.drarevio.stat.graphics.GraphicFittedModelPlot;
import com.drarevio.stat.graphics.GraphicScatterplotResidualsVsPredict;
import com.drarevio.stat.graphics.GraphicScatterplotXA;
import com.drarevio.ui.dialogs.DialogAnalisysXYPolynomicRegressionModel;
import com.drarevio.ui.dialogs.DialogAnalisysXYSimpleLinearRegressionModel;
import com.drarevio.ui.dialogs.DialogAnalisysXYSimpleLinearRegressionModelIntraClass;
import com.drarevio.ui.dialogs.DialogGraficoOpciones;
import com.drarevio.ui.dialogs.DialogLogRegressionModel;
import com.drarevio.ui.dialogs.DialogLogRegressionPredictions;
import com.drarevio.ui.dialogs.DialogMultiRegressionCoefficientIC;
import com.drarevio.ui.dialogs.DialogMultiRegressionModel;
import com.drarevio.ui.dialogs.DialogMultiRegressionPredictions;
import com.drarevio.ui.dialogs.DialogMultiRegressionRelationship;
import com.drarevio.ui.dialogs.DialogStatistics;
import com.drarevio.ui.dialogs.DialogStatisticsLogRegression;

import java.lang.reflect.Field;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import junit.framework.TestCase;

/**
 * Regression frames (simple, polynomial, multiple, logistic) run from their menu on the grid's
 * variables; reruns through each tab's own options dialog (needs a display: xvfb-run -a).
 * Expected values checked against an independent least squares / logistic fit of the same data.
 */
public class TestRegressionFrames extends TestCase {

    /**
     * The data is tab-separated with a header row and 12 cases. W is exactly 2 · X, B is
     * dichotomous, G takes three values (a, b, c) and Z is a shuffled set of 1 to 12.
     */
    private static final String DATA = "X\tY\tZ\tG\tB\tW\n"
            + "1\t2.1\t5\ta\t0\t2\n2\t3.9\t3\tb\t0\t4\n3\t6.2\t8\ta\t0\t6\n4\t8.1\t1\tb\t1\t8\n"
            + "5\t9.8\t9\tc\t0\t10\n6\t12.2\t2\tc\t1\t12\n7\t13.8\t7\ta\t0\t14\n8\t16.1\t4\tb\t1\t16\n"
            + "9\t18.3\t6\tc\t1\t18\n10\t19.7\t10\ta\t1\t20\n11\t22.4\t12\tb\t1\t22\n12\t23.9\t11\tc\t1\t24\n";

    /**
     * As a JUnit 3 TestCase, this runs before every method whose name starts with test, so each
     * test starts from freshly reset data.
     */
    protected void setUp() {
        AppFixture.reset();
        AppFixture.loadData(DATA);
    }

    protected void tearDown() {
        AppFixture.closeWindows();
    }

    public void testMenuItemsOpenTheirFrames() {
        String[][] items = { { "Regresión lineal simple", "FrameRegressionSimple" },
                { "Regresión polinómica", "FrameRegressionPolynomic" },
                { "Dispersión por grupos", "FrameRegressionScatterXA" },
                { "Regresión lineal múltiple", "FrameRegressionMultiple" },
                { "Regresión logística", "FrameRegressionLogistic" } };
        // Each menu item must open the frame whose path is the class name paired with it.
        for (String[] item : items)
            assertEquals(item[1], FrameFixture.openFromMenu("Regresión", item[0]).info.getFramePath());
    }

    /**
     * Opens the tab's options dialog with its Opciones button, types text into the dialog's field
     * (null: none), clicks the button labelled click (null: none), then Aceptar; returns the rerun text.
     */
    private static String dialog(FrameFixture f, String tab, Class<? extends JDialog> cls, String field,
            String text, String click) throws Exception {
        f.tab(tab);
        JDialog d = f.optionsDialog(tab, cls);
        if (field != null) {
            // getDeclaredField finds only fields declared in cls itself, not inherited ones, and
            // throws when the name is absent. That is why cls must be the exact dialog class.
            Field fl = cls.getDeclaredField(field);
            fl.setAccessible(true);
            JTextField tf = (JTextField) fl.get(d);
            // The text is set on the event dispatch thread, as Swing requires.
            AppFixture.onEdt(() -> tf.setText(text));
        }
        return click == null ? f.accept(tab, d) : f.accept(tab, d, click);
    }

    private static void assertHas(String s, String... parts) {
        for (String part : parts) assertTrue(part + " not in:\n" + s, s.contains(part));
    }

    /** True when one data view of the tab's chart holds row (rounded to 4 decimals). */
    private static boolean drawn(FrameFixture f, String tab, Class<? extends JPanel> chartClass, double[] row) {
        // The row is compared after rounding to 4 decimals.
        return FrameFixture.drawn(f.chart(tab, chartClass), row, 4);
    }

    /**
     * These are the Y values of DATA in case order, which the fitted model chart must draw as one
     * data view.
     */
    private static final double[] Y = { 2.1, 3.9, 6.2, 8.1, 9.8, 12.2, 13.8, 16.1, 18.3, 19.7, 22.4, 23.9 };

    private static FrameFixture simple() {
        return FrameFixture.open("FrameRegressionSimple", "Regresión::Regresión lineal simple")
                .select("Variable X", "X").select("Variable Y", "Y");
    }

    public void testSimpleRegressionTabs() {
        FrameFixture f = simple();
        // Besides the fitted line, the output must contain 0.9995.
        assertHas(f.tab("Modelo"), "Y = 0.0348 + 2.0010 * X", "0.9995");
        assertHas(f.tab("Tabla ANOVA"), "572.6002", "10824.0088");
        assertHas(f.tab("Comparación de modelos"), "99.9211", "89.3053"); // multiplicative, log of x
        assertHas(f.tab("Estadísticos"), "6.5000", "13.0417"); // means of X and Y
        assertTrue(drawn(f, "Gráfico del modelo", GraphicFittedModelPlot.class, Y));
    }

    public void testSimpleRegressionOptionsDialogs() throws Exception {
        FrameFixture f = simple();
        String s = dialog(f, "Modelo", DialogAnalisysXYSimpleLinearRegressionModelIntraClass.class, null, null,
                "Exponencial");
        // The exponential model fits ln Y on X.
        assertHas(s, "Y = exp (1.0860 + 0.1967 * X)");
        s = dialog(f, "Modelo", DialogAnalisysXYSimpleLinearRegressionModelIntraClass.class, null, null,
                "Coeficiente de correlación intraclase");
        assertHas(s, "0.4871", "8.9581"); // ICC(2,1) of X and Y, its F
        s = dialog(f, "Tabla ANOVA", DialogAnalisysXYSimpleLinearRegressionModel.class, null, null, "Exponencial");
        assertHas(s, "Exponencial", "89.3570");
    }

    public void testScatterByGroupsCharts() {
        FrameFixture f = FrameFixture.open("FrameRegressionScatterXA").select("Variable Respuesta", "Y")
                .select("Variable Explicativa", "G");
        // The groups are coded 1, 2 and 3 in order of first appearance (a, b, c), one code per
        // case.
        assertTrue(drawn(f, "Diagrama de dispersión", GraphicScatterplotXA.class,
                new double[] { 1, 2, 1, 2, 3, 3, 1, 2, 3, 1, 2, 3 }));
        // predictions are the group means of a, b, c: 10.45, 12.625, 16.05
        assertTrue(drawn(f, "Residuos vs predicciones", GraphicScatterplotResidualsVsPredict.class,
                new double[] { 10.45, 12.625, 10.45, 12.625, 16.05, 16.05, 10.45, 12.625, 16.05, 10.45, 12.625, 16.05 }));
    }

    /** Each chart tab's Opciones dialog redraws the chart with the header typed there. */
    public void testChartOptionsRedrawTheHeader() throws Exception {
        FrameFixture s = simple();
        FrameFixture g = FrameFixture.open("FrameRegressionScatterXA").select("Variable Respuesta", "Y")
                .select("Variable Explicativa", "G");
        Object[][] charts = { { s, "Gráfico del modelo", GraphicFittedModelPlot.class },
                { g, "Diagrama de dispersión", GraphicScatterplotXA.class },
                { g, "Residuos vs predicciones", GraphicScatterplotResidualsVsPredict.class } };
        // Each entry pairs a frame fixture, a tab title and a chart class. The header must contain
        // Cabecera nueva after the options dialog's jTextFieldCabecera field is used.
        for (Object[] c : charts) {
            JPanel chart = ((FrameFixture) c[0]).chart((String) c[1], (Class<JPanel>) c[2]);
            FrameFixture.chartOptions(chart, DialogGraficoOpciones.class, "jTextFieldCabecera", null);
            String text = FrameFixture.header(chart);
            assertTrue(c[2] + ": " + text, text.contains("Cabecera nueva"));
        }
    }

    public void testPolynomialRegressionTabs() throws Exception {
        FrameFixture f = FrameFixture.open("FrameRegressionPolynomic").select("Variable X", "X").select("Variable Y", "Y");
        assertHas(f.tab("Modelo"), "1.9897", "99.8874"); // slope of x, adjusted R squared
        assertHas(f.tab("Tabla ANOVA"), "4880.2206");
        assertHas(f.tab("Grado del polinomio"), "9754.6882", "0.0170");
        assertHas(f.tab("Estadísticos"), "6.5000", "13.0417");
        JTabbedPane tabs = f.info.getTabbedPane();
        // The polynomial frame has seven tabs, with Residuos last at index 6.
        assertEquals(7, tabs.getTabCount()); // no Resumen nor Gráfico del modelo
        assertEquals("Residuos", tabs.getTitleAt(6));
        // Choosing degree 3 adds an X^3 term, whose coefficient is −0.0007 on this data.
        String s = dialog(f, "Modelo", DialogAnalisysXYPolynomicRegressionModel.class, null, null, "3");
        assertHas(s, "X^3", "-0.0007");
    }

    /** Degree 2 fits -0.1567 + 0.2129 x + 0.9947 x^2, degree 3 as numpy.polyfit. */
    public void testPolynomialPredictionsAndResidues() throws Exception {
        AppFixture.loadData("X\tY\n1\t2.1\n2\t3.9\n3\t8.2\n4\t15.8\n5\t26.1\n6\t37.9\n7\t50.2\n8\t65.8\n"
                + "9\t82.1\n10\t101.0\n");
        FrameFixture f = FrameFixture.open("FrameRegressionPolynomic").select("Variable X", "X").select("Variable Y", "Y");
        // For x = 1, the prediction is −0.1567 + 0.2129 + 0.9947 = 1.0509, and the residual is 2.1
        // − 1.0509 = 1.0491.
        assertHas(f.tab("Predicciones"), "1.0509", "1.0491"); // first case: prediction, residual
        assertHas(f.tab("Residuos"), "1.0509", "1.0491");
        assertHas(dialog(f, "Predicciones", DialogAnalisysXYPolynomicRegressionModel.class, null, null, "3"),
                "1.8586", "0.2414");
    }

    private static FrameFixture multiple() {
        return FrameFixture.open("FrameRegressionMultiple").select("Variable Respuesta", "Y")
                .select("Variable(s) Explicativa(s)", "X", "Z");
    }

    public void testMultipleRegressionTabs() {
        FrameFixture f = multiple();
        assertHas(f.tab("Estadísticos"), "13.0417");
        assertHas(f.tab("Correlaciones"), "0.6104", "(0.0350)");
        assertHas(f.tab("Modelo"), "2.0103", "-0.0151", "99.9112");
        assertHas(f.tab("Coeficientes"), "1.9533", "2.0674");
        assertHas(f.tab("Predicciones"), "2.5248", "1.3860"); // externally studentized residual, prediction limit
        assertHas(f.tab("Residuos atípicos"), "22.0051");
    }

    public void testMultipleRegressionOptionsDialogs() throws Exception {
        FrameFixture f = multiple();
        String s = dialog(f, "Estadísticos", DialogStatistics.class, null, null, "Media");
        assertFalse(s, s.contains("13.0417"));
        s = dialog(f, "Correlaciones", DialogMultiRegressionRelationship.class, null, null, "Spearman");
        // Spearman's coefficient 0.6154 must replace Pearson's 0.6104.
        assertHas(s, "0.6154");
        assertFalse(s, s.contains("0.6104"));
        // Once backward selection drops Z, the slope of X falls back to 2.0010, the same as the
        // simple regression of Y on X.
        s = dialog(f, "Modelo", DialogMultiRegressionModel.class, null, null, "Selección hacia atrás");
        assertHas(s, "2.0010"); // Z left out
        assertFalse(s, s.contains("-0.0151"));
        // The confidence level field is set to 90 by reflection, with no button clicked before
        // Aceptar.
        s = dialog(f, "Coeficientes", DialogMultiRegressionCoefficientIC.class, "txtConfLevel", "90", null);
        assertHas(s, "90.00 %");
        s = dialog(f, "Predicciones", DialogMultiRegressionPredictions.class, "txtConfidenceLevel", "90", null);
        assertHas(s, "inferior 90.00");
    }

    public void testMultipleRegressionRefusesCollinearVariables() {
        String s = FrameFixture.open("FrameRegressionMultiple").select("Variable Respuesta", "Y")
                .select("Variable(s) Explicativa(s)", "X", "W").tab("Modelo");
        // Because W = 2 · X, the design matrix is singular and the model must be refused.
        assertHas(s, "ERROR", "singular");
    }

    private static FrameFixture logistic() {
        return FrameFixture.open("FrameRegressionLogistic").select("Variable Respuesta", "B")
                .select("Variable(s) Explicativa(s)", "X");
    }

    public void testLogisticRegressionTabs() {
        FrameFixture f = logistic();
        assertHas(f.tab("Estadísticos"), "3.6000", "8.5714"); // mean of X when B = 0 and B = 1
        assertHas(f.tab("Modelo"), "B = 0", "-0.7052", "8.7358"); // first value modelled; -2 log L
        assertHas(f.tab("Predicciones"), "0.9590");
    }

    public void testLogisticRegressionOptionsDialogs() throws Exception {
        FrameFixture f = logistic();
        String s = dialog(f, "Estadísticos", DialogStatisticsLogRegression.class, null, null, "Media");
        assertFalse(s, s.contains("3.6000"));
        s = dialog(f, "Modelo", DialogLogRegressionModel.class, null, null, "1");
        // Modelling B = 1 flips the sign of the coefficient to 0.7052, and exp(0.7052) = 2.0243 is
        // its odds ratio.
        assertHas(s, "B = 1", "0.7052", "2.0243"); // odds ratio
        s = dialog(f, "Predicciones", DialogLogRegressionPredictions.class, null, null, "1");
        // The predicted probability for B = 1 is 1 − 0.9590 = 0.0410.
        assertHas(s, "0.0410");
    }

    /** W = 2 X: predictions and backward selection refuse the pair with the model's message. */
    public void testLogisticRefusesCollinearVariables() {
        FrameFixture f = FrameFixture.open("FrameRegressionLogistic").select("Variable Respuesta", "B")
                .select("Variable(s) Explicativa(s)", "X", "W");
        assertHas(f.tab("Predicciones"), "ERROR", "combinación lineal");
        f.tab("Modelo");
        assertHas(f.options("Modelo", "Modelo Seleccionado", 2), "ERROR", "combinación lineal");
    }

    public void testLogisticCutPointOutsideZeroOneIsRefused() throws Exception {
        // A cut point of 1.5 lies outside the range 0 to 1, so the model must be refused with the
        // punto de corte message.
        String s = dialog(logistic(), "Modelo", DialogLogRegressionModel.class, "txtCutPoint", "1.5", null);
        assertHas(s, "ERROR", "punto de corte");
    }

    public void testLogisticRefusesResponseWithThreeValues() {
        // G has three values, so it cannot be a dichotomous logistic response.
        String s = FrameFixture.open("FrameRegressionLogistic").select("Variable Respuesta", "G")
                .select("Variable(s) Explicativa(s)", "X").tab("Modelo");
        assertHas(s, "ERROR", "dicotómica");
    }

    public void testSimpleRegressionRefusesQualitativeVariable() {
        // G holds letters, so it is refused as the X variable of a simple regression.
        String s = FrameFixture.open("FrameRegressionSimple").select("Variable X", "G").select("Variable Y", "Y")
                .tab("Modelo");
        assertHas(s, "ERROR", "cuantitativa");
    }

    /**
     * Backward selection with the constant, down to the last variable: Z is tested against the
     * fitted constant-only model (-2LL 10.8135, change 0.0505, p 0.8222) and leaves.
     */
    public void testLogisticBackwardAgainstFittedConstant() {
        // R has ten 1s and two 0s. The constant-only model therefore gives −2LL = −2 · (10
        // ln(10/12) + 2 ln(2/12)) = 10.8135, the baseline that Z is tested against.
        AppFixture.loadData("Z\tR\n1\t1\n2\t1\n3\t0\n4\t1\n5\t1\n6\t1\n7\t1\n8\t1\n9\t0\n10\t1\n11\t1\n12\t1\n");
        FrameFixture f = FrameFixture.open("FrameRegressionLogistic").select("Variable Respuesta", "R")
                .select("Variable(s) Explicativa(s)", "Z");
        f.tab("Modelo");
        assertHas(f.options("Modelo", "Modelo Seleccionado", 2), "Se elimina la variable Z con un p para salir= 0.8222",
                "No hay variables");
    }

    /** The exponential model takes ln Y: a negative Y is refused instead of fitted as NaN. */
    public void testSimpleRegressionExponentialRefusesNegativeY() throws Exception {
        // The second case has Y = −3, so ln Y has no real value for it.
        AppFixture.loadData("X\tY\n1\t2\n2\t-3\n3\t5\n4\t7\n");
        FrameFixture f = simple();
        assertHas(dialog(f, "Modelo", DialogAnalisysXYSimpleLinearRegressionModelIntraClass.class, null, null,
                "Exponencial"), "ERROR");
        assertHas(dialog(f, "Tabla ANOVA", DialogAnalisysXYSimpleLinearRegressionModel.class, null, null,
                "Exponencial"), "ERROR");
    }
}
