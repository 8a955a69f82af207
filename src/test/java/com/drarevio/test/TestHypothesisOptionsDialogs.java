package com.drarevio.test;

import static com.drarevio.test.HypothesisFrames.*;
import static org.junit.Assert.*;

import com.drarevio.render.HR_PlainText;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.ui.FrameInfo;

import java.awt.Component;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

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

    @Test
    public void testEveryMenuItemOpensItsFrameWithHelp() {
        JMenuBar bar = AppFixture.start().getJMenuBar();
        List<JMenuItem> items = new ArrayList<JMenuItem>();
        for (int i = 0; i < bar.getMenuCount(); i++) {
            String text = bar.getMenu(i).getText();
            if (text.equals("Contrastes de Hipótesis") || text.equals("Distribuciones")) items(bar.getMenu(i), items);
        }
        assertEquals(31, items.size());
        for (JMenuItem item : items) {
            List<Window> before = AppFixture.showing(JFrame.class);
            AppFixture.onEdt(() -> item.doClick());
            JFrame frame = AppFixture.waitWindow(JFrame.class, before);
            FrameInfo info = (FrameInfo) frame.getRootPane().getClientProperty(FrameInfo.class);
            assertEquals(item.getText(), frame.getTitle());
            assertTrue(info.getFramePath(), info.getTabbedPane().getTabCount() >= 2);
            for (int i = 1; i < info.getTabbedPane().getTabCount(); i++) {
                String path = info.getFramePath() + "::" + info.getTabbedPane().getTitleAt(i);
                assertTrue(path, new HR_PlainText().renderContent(path, new TechniqueOutput()).trim().length() > 40);
            }
            AppFixture.onEdt(() -> frame.dispose());
        }
    }

    private static void items(JMenu menu, List<JMenuItem> items) {
        for (Component c : menu.getMenuComponents()) {
            if (c instanceof JMenu) items((JMenu) c, items);
            else if (c instanceof JMenuItem) items.add((JMenuItem) c);
        }
    }

    @Test
    public void testAlphaDialogChoosesTheTailAndLevel() {
        FrameFixture f = FrameFixture.open("FrameHypothesisMeanTStudent", ONE + "Media (t de Student)");
        f.select("Variable", "X").tab("Contraste");
        JDialog d = openOptions(f, "Contraste");
        type(d, 0, "11");
        double twoSided = number(accept(f, "Contraste", d, "Aceptar"), "p-valor:");
        d = openOptions(f, "Contraste");
        type(d, 1, "10");
        String out = accept(f, "Contraste", d, "Mayor", "Aceptar");
        assertEquals("Mayor", line(out, "Hipótesis alternativa:"));
        assertTrue(out, out.contains("Intervalo de confianza al 90.00% Inferior"));
        assertEquals(twoSided / 2, number(out, "p-valor:"), 1e-4);
    }

    @Test
    public void testDefaultsAcceptedUnchangedKeepTheNullHypothesis() {
        FrameFixture f = FrameFixture.open("FrameHypothesisProportionSummary", ONE + "Proporción, datos resumidos");
        f.value("Tamaño Muestral", "60").value("Proporción Muestral", "0.6").tab("Contraste");
        String out = accept(f, "Contraste", openOptions(f, "Contraste"), "Aceptar");
        assertEquals("p = 0.5000", line(out, "Hipótesis nula:"));
    }

    @Test
    public void testEqualityDialogUncheckedUsesSatterthwaite() {
        FrameFixture f = FrameFixture.open("FrameHypothesisTwoMeansTStudent", TWO + "Dos medias (t de Student)");
        f.select("Variable Respuesta", "X").select("Variable Explicativa", "G").tab("Contraste");
        String out = accept(f, "Contraste", openOptions(f, "Contraste"), "Igualdad", "Aceptar");
        assertTrue(out, out.contains("\nt de Student (Satterthwaite): "));
        assertEquals("9.9657", line(out, "Grados de libertad:"));
    }

    @Test
    public void testProportionDialogChoosesTheValueOfInterest() {
        FrameFixture f = FrameFixture.open("FrameHypothesisProportion", ONE + "Proporción");
        f.select("Variable", "S").tab("Contraste");
        JDialog d = openOptions(f, "Contraste");
        JComboBox box = AppFixture.find(d, JComboBox.class, 0);
        AppFixture.onEdt(() -> box.setSelectedItem("no"));
        String out = accept(f, "Contraste", d, "Aceptar");
        assertEquals("no", line(out, "Valor de interés:"));
        assertEquals("0.6667", line(out, "Proporción muestral:"));
    }

    @Test
    public void testHypothesisDialogOnSignedRank() {
        FrameFixture f = FrameFixture.open("FrameHypothesisSignedRank", ONE + "Mediana (rangos con signo de Wilcoxon)");
        f.select("Variable", "X").tab("Contraste");
        JDialog d = openOptions(f, "Contraste");
        type(d, 0, "11");
        String out = accept(f, "Contraste", d, "Menor", "Aceptar");
        assertEquals("mediana = 11.0000", line(out, "Hipótesis nula:"));
        assertEquals("Menor", line(out, "Hipótesis alternativa:"));
    }

    @Test
    public void testSignsDialogOnPairedSigns() {
        FrameFixture f = FrameFixture.open("FrameHypothesisPairedSigns", PAIRED + "Prueba de los signos");
        f.select("1ª Variable Pareada", "X").select("2ª Variable Pareada", "Y").tab("Contraste");
        JDialog d = openOptions(f, "Contraste");
        type(d, 0, "0.65");
        String out = accept(f, "Contraste", d, "Mayor que", "Aceptar");
        assertEquals("Mayor", line(out, "Hipótesis alternativa:"));
        assertEquals("6", line(out, "Diferencias mayores que la mediana de contraste:"));
    }

    @Test
    public void testMannWhitneyDialogChangesTheAlternative() {
        FrameFixture f = FrameFixture.open("FrameHypothesisMannWhitney", TWO + "Dos medianas (Mann-Whitney-Wilcoxon)");
        String before = f.select("Variable Respuesta", "X").select("Variable Explicativa", "G").tab("Contraste");
        String out = accept(f, "Contraste", openOptions(f, "Contraste"), "Mayor", "Aceptar");
        assertEquals("Mayor", line(out, "Hipótesis alternativa:"));
        assertNotEquals(before.substring(before.indexOf('\n')), out.substring(out.indexOf('\n')));
    }

    @Test
    public void testFitContrastDialogSwitchesToUniform() {
        FrameFixture f = FrameFixture.open("FrameHypothesisFitContrast", ONE + "Bondad de ajuste");
        f.select("Variable", "X").tab("Bondad de ajuste");
        String out = accept(f, "Bondad de ajuste", openOptions(f, "Bondad de ajuste"), "Uniforme", "Aceptar");
        assertEquals("Uniforme", line(out, "Distribución teórica:"));
        assertFalse(out, out.contains("Shapiro-Wilk"));
    }

    @Test
    public void testStatisticsDialogOnPairedStatistics() {
        FrameFixture f = FrameFixture.open("FrameHypothesisPairedTStudent", PAIRED + "Dos medias (t de Student)");
        f.select("1ª Variable Pareada", "X").select("2ª Variable Pareada", "Y");
        assertTrue(f.tab("Estadísticos").contains(" Moda "));
        String out = accept(f, "Estadísticos", openOptions(f, "Estadísticos"), "Moda", "Aceptar");
        assertFalse(out, out.contains(" Moda "));
        assertTrue(out, out.contains(" Mediana "));
    }
}
