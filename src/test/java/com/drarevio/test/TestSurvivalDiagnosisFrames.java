/*
 * Runs the survival and diagnosis frames through FrameFixture. Each test opens a frame by class
 * name and menu path, selects grid variables by the label of their input, reads a results tab as
 * text and looks for fixed numbers. Some tests also open a tab's options dialog, change a field
 * and accept it, then check that the tab's text changed. setUp reloads the example data before
 * every test, and two tests replace it with small tab-separated data sets whose results can be
 * worked by hand.
 */
package com.drarevio.test;

import com.drarevio.stat.graphics.GraphicKaplanMeier;
import com.drarevio.stat.graphics.GraphicROCDiagnostic;
import com.drarevio.ui.dialogs.DialogCoxKaplanMeierTable;
import com.drarevio.ui.dialogs.DialogDiagnostic;
import com.drarevio.ui.dialogs.DialogLogRank;
import com.drarevio.ui.dialogs.DialogROCTable;

import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JMenuItem;

import junit.framework.TestCase;

/**
 * Survival and diagnosis run from their menu actions through their frames on the example data
 * (pulsofar6: TIEMPO, EVENTO 0/1, FARMACO A/B, SEXO H/M, PESO...), with their options dialogs and
 * charts (needs a display: xvfb-run -a).
 */
public class TestSurvivalDiagnosisFrames extends TestCase {

    protected void setUp() {
        AppFixture.reset();
        AppFixture.run("inner-command UtilitiesExample");
    }

    protected void tearDown() {
        AppFixture.closeWindows();
    }

    public void testEveryMenuItemOpensItsFrame() {
        List<JMenuItem> items = AppFixture.menuItems("Tablas y Epidemiología", "Supervivencia", "Diagnóstico");
        // Counts the items under the three menu paths; adding or removing an entry there changes
        // this total, and each item is then opened and closed in turn.
        assertEquals(16, items.size());
        for (JMenuItem item : items) FrameFixture.open(item).close();
    }

    public void testKaplanMeierTableGroupDialogAndChart() {
        FrameFixture f = FrameFixture.open("FrameSurvivalKaplanMeier", "Supervivencia::Kaplan-Meier")
                .select("Variable Respuesta", "TIEMPO").select("Variable de Censura", "EVENTO")
                .select("Variable(s) Explicativa(s)", "FARMACO");
        String s = f.tab("Tabla de Kaplan-Meier");
        assertTrue(s, s.contains("0.9737") && s.contains("Mediana tiempo de supervivencia:  47.0000"));
        DialogCoxKaplanMeierTable d = f.optionsDialog("Tabla de Kaplan-Meier", DialogCoxKaplanMeierTable.class);
        // The combo box is changed through onEdt so the Swing component is touched on the event
        // dispatch thread.
        AppFixture.onEdt(() -> AppFixture.find(d, JComboBox.class, 0).setSelectedItem("FARMACO"));
        s = f.accept("Tabla de Kaplan-Meier", d);
        assertTrue(s, s.contains("Para FARMACO=A") && s.contains("Para FARMACO=B"));
        f.tab("Curvas de supervivencia");
        assertNotNull(AppFixture.find(f.panel("Curvas de supervivencia"), GraphicKaplanMeier.class, 0));
    }

    public void testLogRankStatisticsAndHypothesisDialog() {
        FrameFixture f = FrameFixture.open("FrameSurvivalLogRank", "Supervivencia::Comparación de dos curvas (Log-Rank)")
                .select("Variable Respuesta", "TIEMPO").select("Variable de Censura", "EVENTO")
                .select("Variable Explicativa", "FARMACO");
        String s = f.tab("Estadísticos");
        assertTrue(s, s.contains("33.2000") && !s.contains("Variable=FARMACO")); // mean time; the text group is not tabulated
        s = f.tab("Log-Rank");
        assertTrue(s, s.contains("7.5318") && s.contains("0.0061"));
        // Accepting the dialog with Mayor must rewrite the Log-Rank tab: the label appears and the
        // earlier p-value 0.0061 is gone.
        s = f.accept("Log-Rank", f.optionsDialog("Log-Rank", DialogLogRank.class), "Mayor");
        assertTrue(s, s.contains("Mayor") && !s.contains("0.0061"));
    }

    public void testLogRankMediansFromKaplanMeier() {
        // E = 1 censored. A: survival 0.25 at the first event time; B: exactly 0.5 at its last one.
        AppFixture.loadData("T\tE\tG\n2\t1\tA\n1\t0\tA\n1\t0\tA\n1\t0\tA\n1\t0\tB\n2\t0\tB\n3\t1\tB\n4\t1\tB\n");
        FrameFixture f = FrameFixture.open("FrameSurvivalLogRank", "Supervivencia::Comparación de dos curvas (Log-Rank)")
                .select("Variable Respuesta", "T").select("Variable de Censura", "E").select("Variable Explicativa", "G");
        // Group A has 4 at risk at time 1 with 3 events there, so S = 1/4 and its median is 1.
        // Group B drops to 3/4 at time 1 and to 3/4 * 2/3 = 1/2 at time 2. A curve that lands
        // exactly on 0.5 is expected to give that time, 2, as its median.
        String s = f.tab("Log-Rank");
        assertTrue(s, s.contains("Mediana estimada   1.0000     2.0000"));
    }

    public void testCoxRegressionStatisticsAndModel() {
        FrameFixture f = FrameFixture.open("FrameCoxRegression", "Supervivencia::Regresión de Cox")
                .select("Variable Respuesta", "TIEMPO").select("Variable de Censura", "EVENTO")
                .select("Variable(s) Explicativa(s)", "EDAD", "PESO");
        assertTrue(f.tab("Estadísticos").contains("Variable=EDAD"));
        String s = f.tab("Modelo");
        assertTrue(s, s.contains("Regresión de Cox") && s.contains("IC 95.0%"));
        // Setting the confidence field to 10 must relabel the model's interval from IC 95.0% to IC
        // 90.0%.
        s = f.options("Modelo", "Nivel Confianza", 10.0);
        assertTrue(s, s.contains("IC 90.0%"));
    }

    public void testDiagnosticAndPrevalenceDialog() {
        FrameFixture f = FrameFixture.open("FrameDiagnostic", "Diagnóstico::Prueba diagnóstica")
                .select("Variable Respuesta", "SEXO").select("Variable Explicativa", "EVENTO");
        String s = f.tab("Prueba diagnóstica");
        assertTrue(s, s.contains("Sensibilidad:                     0.6500") && s.contains("0.3889     0.1637       0.6141"));
        DialogDiagnostic d = f.optionsDialog("Prueba diagnóstica", DialogDiagnostic.class);
        // Types into the dialog's second text field (index 1); the tab must then report 0.2 as the
        // prevalence used.
        AppFixture.type(d, 1, "0.2");
        s = f.accept("Prueba diagnóstica", d);
        assertTrue(s, s.contains("Prevalencia utilizada:     0.2000"));
    }

    public void testGroupedDiagnostic() {
        FrameFixture f = FrameFixture.open("FrameDiagnosticGrouped", "Diagnóstico::Prueba diagnóstica, datos agrupados")
                .cell(0, 0, "18").cell(0, 1, "4").cell(1, 0, "6").cell(1, 1, "22");
        // Row 0 totals 18 + 4 = 22 and row 1 totals 6 + 22 = 28, giving 18/22 = 0.8182, 22/28 =
        // 0.7857 and 0.8182 / (1 - 0.7857) = 3.8182.
        String s = f.tab("Prueba diagnóstica");
        assertTrue(s, s.contains("0.8182") && s.contains("0.7857") && s.contains("3.8182")); // Se, Sp, LR+
        assertTrue(s, s.contains("P(enfermo | prueba -):            0.1879     0.0257       0.3502"));
    }

    public void testROCTableDiseaseCodeAndChart() {
        FrameFixture f = FrameFixture.open("FrameDiagnosticROC", "Diagnóstico::Curva ROC")
                .select("Variable Respuesta", "SEXO").select("Variable Explicativa", "PESO");
        String s = f.tab("Tabla ROC");
        assertTrue(s, s.contains("Área bajo la curva: 0.8462"));
        // Accepting with M as the disease code must show it in the table header and drop the
        // earlier area 0.8462.
        s = f.accept("Tabla ROC", f.optionsDialog("Tabla ROC", DialogROCTable.class), "M");
        assertTrue(s, s.contains("(enfermo = M)") && !s.contains("0.8462"));
        f.tab("Curva ROC");
        assertNotNull(AppFixture.find(f.panel("Curva ROC"), GraphicROCDiagnostic.class, 0));
    }

    public void testLogRankStatisticsCoefficientOfVariation() {
        FrameFixture f = FrameFixture.open("FrameSurvivalLogRank", "Supervivencia::Comparación de dos curvas (Log-Rank)")
                .select("Variable Respuesta", "TIEMPO").select("Variable de Censura", "EVENTO")
                .select("Variable Explicativa", "FARMACO");
        f.tab("Estadísticos");
        String s = f.options("Estadísticos", "Coeficiente de Variacion", 1);
        assertTrue(s, s.contains("46.4529")); // 100 * sd / mean of TIEMPO when EVENTO = 0
    }

    public void testKaplanMeierCensoringCodesWithADecimalZero() {
        // E = 1.0 censored (the first code), 0.0 exact: times 1, 2+, 3, 4+ give S = 3/4, then 3/4 * 1/2
        AppFixture.loadData("T\tE\tG\n2\t1.0\tA\n1\t0.0\tA\n3\t0.0\tA\n4\t1.0\tA\n");
        FrameFixture f = FrameFixture.open("FrameSurvivalKaplanMeier", "Supervivencia::Kaplan-Meier")
                .select("Variable Respuesta", "T").select("Variable de Censura", "E")
                .select("Variable(s) Explicativa(s)", "G");
        String s = f.tab("Tabla de Kaplan-Meier");
        // Codes written as 1.0 and 0.0 must be read as the two codes. At time 3 two cases remain
        // (3 and 4+), so S = 3/4 * 1/2 = 0.3750, and times 2 and 4 are the two censored cases.
        assertTrue(s, s.contains("0.3750") && s.contains("Casos censurados:     2"));
    }
}
