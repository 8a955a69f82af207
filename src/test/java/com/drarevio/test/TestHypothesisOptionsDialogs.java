/*
 * Covers two things: that every item of the Análisis and Distribuciones menus opens a titled frame
 * with help on each tab, and that the options dialog of a result tab changes the rerun output. A
 * typical test opens a frame, fills the variables, switches to a tab and opens that tab's options
 * dialog. It then types into a field by index or picks a combo box item, and accepts the dialog,
 * optionally clicking a labelled control first. The text returned by accept is the tab's rerun
 * output, and it is checked with the line() and number() helpers.
 */
package com.drarevio.test;

import static com.drarevio.test.HypothesisFrames.*;
import static org.junit.Assert.*;

import com.drarevio.ui.dialogs.CDialogo;

import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The hypothesis menus, and each options dialog as the user sets it: the tab reruns with the
 * options it hands back.
 */
public class TestHypothesisOptionsDialogs {

    @Before
    public void setUp() { load(); }

    @After
    public void tearDown() { AppFixture.closeWindows(); }

    /**
     * Each of the 31 items must open a frame titled with the item's own text and holding at least
     * two tabs. Every tab from index 1 on must have help text longer than 40 characters, while the
     * tab at index 0 is not checked. The frame is closed inside the loop so the frames do not pile
     * up.
     */
    @Test
    public void testEveryMenuItemOpensItsFrameWithHelp() {
        List<JMenuItem> items = AppFixture.menuItems("Análisis", "Distribuciones");
        assertEquals(31, items.size());
        for (JMenuItem item : items) {
            FrameFixture f = FrameFixture.open(item);
            JTabbedPane tabs = f.info.getTabbedPane();
            assertEquals(item.getText(), f.frame.getTitle());
            assertTrue(f.info.getFramePath(), tabs.getTabCount() >= 2);
            for (int i = 1; i < tabs.getTabCount(); i++)
                assertTrue(f.info.getFramePath() + "::" + tabs.getTitleAt(i), f.help(tabs.getTitleAt(i)).trim().length() > 40);
            f.close();
        }
    }

    /**
     * The first dialog only types 11 into field 0, so that run is two-sided. The second dialog
     * sets field 1 to 10 and clicks Mayor, which the output reports as a 90.00% interval with a
     * one-sided p-value. That p-value must equal half the two-sided one within 1e-4, which holds
     * only when both runs test the same null value.
     */
    @Test
    public void testAlphaDialogChoosesTheTailAndLevel() {
        FrameFixture f = FrameFixture.open("FrameHypothesisMeanTStudent", ONE + "Media (t de Student)");
        f.select("Variable", "X").tab("Contraste");
        JDialog d = f.optionsDialog("Contraste", JDialog.class);
        AppFixture.type(d, 0, "11");
        double twoSided = number(f.accept("Contraste", d), "p-valor:");
        d = f.optionsDialog("Contraste", JDialog.class);
        AppFixture.type(d, 1, "10");
        String out = f.accept("Contraste", d, "Mayor");
        assertEquals("Mayor", line(out, "Hipótesis alternativa:"));
        assertTrue(out, out.contains("Intervalo de confianza al 90.00% Inferior"));
        assertEquals(twoSided / 2, number(out, "p-valor:"), 1e-4);
    }

    /**
     * Accepting the dialog without touching any field must keep the default null proportion,
     * printed as p = 0.5000.
     */
    @Test
    public void testDefaultsAcceptedUnchangedKeepTheNullHypothesis() {
        FrameFixture f = FrameFixture.open("FrameHypothesisProportionSummary", ONE + "Proporción, datos resumidos");
        f.value("Tamaño Muestral", "60").value("Proporción Muestral", "0.6").tab("Contraste");
        String out = f.accept("Contraste", f.optionsDialog("Contraste", JDialog.class));
        assertEquals("p = 0.5000", line(out, "Hipótesis nula:"));
    }

    /**
     * Clicking Igualdad unchecks equal variances, so the output must switch to the Satterthwaite
     * statistic, whose degrees of freedom are not whole (9.9657). The leading newline in the
     * search requires that label to start a line.
     */
    @Test
    public void testEqualityDialogUncheckedUsesSatterthwaite() {
        FrameFixture f = FrameFixture.open("FrameHypothesisTwoMeansTStudent", TWO + "t-Student");
        f.select("Variable Respuesta", "X").select("Variable Explicativa", "G").tab("t-Student");
        String out = f.accept("t-Student", f.optionsDialog("t-Student", JDialog.class), "Igualdad");
        assertTrue(out, out.contains("\nt de Student (Satterthwaite): "));
        assertEquals("9.9657", line(out, "Grados de libertad:"));
    }

    @Test
    public void testProportionDialogChoosesTheValueOfInterest() {
        FrameFixture f = FrameFixture.open("FrameHypothesisProportion", ONE + "Proporción");
        f.select("Variable", "S").tab("Contraste");
        JDialog d = f.optionsDialog("Contraste", JDialog.class);
        JComboBox box = AppFixture.find(d, JComboBox.class, 0);
        // The selection is changed on the event dispatch thread, as Swing requires. The sample
        // proportion then becomes 1 − 0.3333 = 0.6667 for the other value.
        AppFixture.onEdt(() -> box.setSelectedItem("no"));
        String out = f.accept("Contraste", d);
        assertEquals("no", line(out, "Valor de interés:"));
        assertEquals("0.6667", line(out, "Proporción muestral:"));
    }

    @Test
    public void testHypothesisDialogOnSignedRank() {
        FrameFixture f = FrameFixture.open("FrameHypothesisSignedRank", ONE + "Mediana (rangos con signo de Wilcoxon)");
        f.select("Variable", "X").tab("Contraste");
        JDialog d = f.optionsDialog("Contraste", JDialog.class);
        // Field 0 holds the null value, which comes back as mediana = 11.0000 in the Hipótesis
        // nula line.
        AppFixture.type(d, 0, "11");
        String out = f.accept("Contraste", d, "Menor");
        assertEquals("mediana = 11.0000", line(out, "Hipótesis nula:"));
        assertEquals("Menor", line(out, "Hipótesis alternativa:"));
    }

    @Test
    public void testSignsDialogOnPairedSigns() {
        FrameFixture f = FrameFixture.open("FrameHypothesisPairedSigns", PAIRED + "Prueba de los signos");
        f.select("1ª Variable Pareada", "X").select("2ª Variable Pareada", "Y").tab("Contraste");
        JDialog d = f.optionsDialog("Contraste", JDialog.class);
        // The null median of the differences is set to 0.65. With the alternative changed to
        // Mayor, six differences lie above it, against nine above the default median of the same
        // test.
        AppFixture.type(d, 0, "0.65");
        String out = f.accept("Contraste", d, "Mayor que");
        assertEquals("Mayor", line(out, "Hipótesis alternativa:"));
        assertEquals("6", line(out, "Diferencias mayores que la mediana de contraste:"));
    }

    @Test
    public void testMannWhitneyDialogChangesTheAlternative() {
        FrameFixture f = FrameFixture.open("FrameHypothesisMannWhitney", TWO + "Dos medianas (Mann-Whitney-Wilcoxon)");
        String before = f.select("Variable Respuesta", "X").select("Variable Explicativa", "G").tab("Contraste");
        String out = f.accept("Contraste", f.optionsDialog("Contraste", JDialog.class), "Mayor");
        assertEquals("Mayor", line(out, "Hipótesis alternativa:"));
        // Both texts are cut at their first newline before they are compared, so a change in the
        // first line alone cannot make the test pass.
        assertNotEquals(before.substring(before.indexOf('\n')), out.substring(out.indexOf('\n')));
    }

    @Test
    public void testFitContrastDialogSwitchesToUniform() {
        FrameFixture f = FrameFixture.open("FrameHypothesisFitContrast", ONE + "Bondad de ajuste");
        f.select("Variable", "X").tab("Bondad de ajuste");
        String out = f.accept("Bondad de ajuste", f.optionsDialog("Bondad de ajuste", JDialog.class), "Uniforme");
        assertEquals("Uniforme", line(out, "Distribución teórica:"));
        // The Shapiro-Wilk line appears only for the Normal fit, so switching to Uniforme must
        // remove it.
        assertFalse(out, out.contains("Shapiro-Wilk"));
    }

    @Test
    public void testStatisticsDialogOnPairedStatistics() {
        FrameFixture f = FrameFixture.open("FrameHypothesisPairedTStudent", PAIRED + "Dos medias (t de Student)");
        f.select("1ª Variable Pareada", "X").select("2ª Variable Pareada", "Y");
        assertTrue(f.tab("Estadísticos").contains(" Moda "));
        // Clicking Moda toggles the mode row off in the rerun statistics, while Mediana stays in.
        String out = f.accept("Estadísticos", f.optionsDialog("Estadísticos", JDialog.class), "Moda");
        assertFalse(out, out.contains(" Moda "));
        assertTrue(out, out.contains(" Mediana "));
    }

    /** A null hypothesis typed with a decimal comma is refused with a message, and the dialog stays open. */
    @Test
    public void testSignsDialogRefusesADecimalComma() {
        FrameFixture f = FrameFixture.open("FrameHypothesisPairedSigns", PAIRED + "Prueba de los signos");
        f.select("1ª Variable Pareada", "X").select("2ª Variable Pareada", "Y").tab("Contraste");
        JDialog d = f.optionsDialog("Contraste", JDialog.class);
        AppFixture.type(d, 0, "0,65");
        AppFixture.click(d, "Aceptar");
        // The refusal appears in a separate CDialogo message window. That window must be closed
        // with its own Aceptar before the test checks that the options dialog is still showing.
        AppFixture.click(AppFixture.waitWindow(CDialogo.class, null), "Aceptar");
        assertTrue(d.isShowing());
    }
}
