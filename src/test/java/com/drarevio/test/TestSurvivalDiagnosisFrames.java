package com.drarevio.test;

import com.drarevio.stat.graphics.GraphicKaplanMeier;
import com.drarevio.stat.graphics.GraphicROCDiagnostic;
import com.drarevio.ui.RunApp;
import com.drarevio.ui.dialogs.DialogCoxKaplanMeierTable;
import com.drarevio.ui.dialogs.DialogDiagnostic;
import com.drarevio.ui.dialogs.DialogLogRank;
import com.drarevio.ui.dialogs.DialogROCTable;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import junit.framework.TestCase;

/**
 * Survival and diagnosis run from their menu actions through their frames on the example data
 * (pulsofar6: TIEMPO, EVENTO 0/1, FARMACO A/B, SEXO H/M, PESO...), with their options dialogs and
 * charts (needs a display: xvfb-run -a).
 */
public class TestSurvivalDiagnosisFrames extends TestCase {

    protected void setUp() throws Exception {
        AppFixture.reset();
        AppFixture.loadData(new String(Files.readAllBytes(
                new File(RunApp.strAppPath, "examples/pulsofar6.gst").toPath()), "UTF-8"));
    }

    protected void tearDown() {
        AppFixture.closeWindows();
    }

    /** Opens the tab's options dialog, lets edit change it, accepts; returns the rerun text. */
    private static <T extends JDialog> String dialog(FrameFixture f, String tab, Class<T> cls, java.util.function.Consumer<T> edit) {
        List<Window> before = AppFixture.showing(cls);
        SwingUtilities.invokeLater(() -> AppFixture.click(f.panel(tab), "Opciones"));
        T d = AppFixture.waitWindow(cls, before);
        AppFixture.onEdt(() -> edit.accept(d));
        AppFixture.click(d, "Aceptar");
        AppFixture.onEdt(() -> { });
        return f.text(tab);
    }

    public void testEveryMenuItemOpensItsFrame() {
        List<JMenuItem> items = new ArrayList<JMenuItem>();
        AppFixture.onEdt(() -> {
            for (int i = 0; i < RunApp.frame.getJMenuBar().getMenuCount(); i++) {
                JMenu m = RunApp.frame.getJMenuBar().getMenu(i);
                String t = m.getText();
                if (t.equals("Tablas y Epidemiología") || t.equals("Supervivencia") || t.equals("Diagnóstico")) collect(m, items);
            }
        });
        assertEquals(16, items.size());
        for (JMenuItem item : items) {
            List<Window> before = AppFixture.showing(JFrame.class);
            SwingUtilities.invokeLater(() -> item.doClick());
            AppFixture.waitWindow(JFrame.class, before).dispose();
        }
    }

    private static void collect(JMenu m, List<JMenuItem> items) {
        for (int i = 0; i < m.getItemCount(); i++)
            if (m.getItem(i) instanceof JMenu) collect((JMenu) m.getItem(i), items);
            else if (m.getItem(i) != null) items.add(m.getItem(i));
    }

    public void testKaplanMeierTableGroupDialogAndChart() {
        FrameFixture f = FrameFixture.open("FrameSurvivalKaplanMeier", "Supervivencia::Kaplan-Meier")
                .select("Variable Respuesta", "TIEMPO").select("Variable de Censura", "EVENTO")
                .select("Variable(s) Explicativa(s)", "FARMACO");
        String s = f.tab("Tabla de Kaplan-Meier");
        assertTrue(s, s.contains("0.9737") && s.contains("Mediana tiempo de supervivencia:  47.0000"));
        s = dialog(f, "Tabla de Kaplan-Meier", DialogCoxKaplanMeierTable.class,
                d -> AppFixture.find(d, JComboBox.class, 0).setSelectedItem("FARMACO"));
        assertTrue(s, s.contains("Para FARMACO=A") && s.contains("Para FARMACO=B"));
        f.tab("Curvas de supervivencia");
        assertNotNull(AppFixture.find(f.panel("Curvas de supervivencia"), GraphicKaplanMeier.class, 0));
    }

    public void testLogRankStatisticsAndHypothesisDialog() {
        FrameFixture f = FrameFixture.open("FrameSurvivalLogRank", "Supervivencia::Comparación de dos curvas (Log-Rank)")
                .select("Variable Respuesta", "TIEMPO").select("Variable de Censura", "EVENTO")
                .select("Variable Explicativa", "FARMACO");
        assertTrue(f.tab("Estadísticos").contains("33.2000")); // mean time
        String s = f.tab("Log-Rank");
        assertTrue(s, s.contains("7.5318") && s.contains("0.0061"));
        s = dialog(f, "Log-Rank", DialogLogRank.class, d -> AppFixture.click(d, "Mayor"));
        assertTrue(s, s.contains("Mayor") && !s.contains("0.0061"));
    }

    public void testCoxRegressionStatisticsAndModel() {
        FrameFixture f = FrameFixture.open("FrameCoxRegression", "Supervivencia::Regresión de Cox")
                .select("Variable Respuesta", "TIEMPO").select("Variable de Censura", "EVENTO")
                .select("Variable(s) Explicativa(s)", "EDAD", "PESO");
        assertTrue(f.tab("Estadísticos").contains("Variable=EDAD"));
        String s = f.tab("Modelo");
        assertTrue(s, s.contains("Regresión de Cox") && s.contains("IC 95.0%"));
        Hashtable opts = new Hashtable();
        opts.put("Nivel Confianza", new Double(10));
        s = f.options("Modelo", opts);
        assertTrue(s, s.contains("IC 90.0%"));
    }

    public void testDiagnosticAndPrevalenceDialog() {
        FrameFixture f = FrameFixture.open("FrameDiagnostic", "Diagnóstico::Prueba diagnóstica")
                .select("Variable Respuesta", "SEXO").select("Variable Explicativa", "FARMACO");
        String s = f.tab("Prueba diagnóstica");
        assertTrue(s, s.contains("Sensibilidad:                     0.5000"));
        s = dialog(f, "Prueba diagnóstica", DialogDiagnostic.class,
                d -> AppFixture.find(d, JTextField.class, 1).setText("0.2"));
        assertTrue(s, s.contains("Prevalencia utilizada:     0.2000"));
    }

    public void testGroupedDiagnostic() {
        FrameFixture f = FrameFixture.open("FrameDiagnosticGrouped", "Diagnóstico::Prueba diagnóstica, datos agrupados")
                .cell(0, 0, "40").cell(0, 1, "10").cell(1, 0, "5").cell(1, 1, "45");
        String s = f.tab("Prueba diagnóstica");
        assertTrue(s, s.contains("0.8000") && s.contains("0.9000") && s.contains("8.0000")); // Se, Sp, LR+
    }

    public void testROCTableDiseaseCodeAndChart() {
        FrameFixture f = FrameFixture.open("FrameDiagnosticROC", "Diagnóstico::Curva ROC")
                .select("Variable Respuesta", "SEXO").select("Variable Explicativa", "PESO");
        String s = f.tab("Tabla ROC");
        assertTrue(s, s.contains("Área bajo la curva: 0.8462"));
        s = dialog(f, "Tabla ROC", DialogROCTable.class, d -> AppFixture.click(d, "M"));
        assertTrue(s, s.contains("(enfermo = M)") && !s.contains("0.8462"));
        f.tab("Curva ROC");
        assertNotNull(AppFixture.find(f.panel("Curva ROC"), GraphicROCDiagnostic.class, 0));
    }

    public void testAnIncompleteSelectionIsRefused() {
        FrameFixture f = FrameFixture.open("FrameSurvivalLogRank").select("Variable Respuesta", "TIEMPO");
        f.tab("Log-Rank");
        assertEquals("Variables", f.selectedTab());
    }
}
