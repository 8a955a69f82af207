package com.drarevio.test;

import com.drarevio.ui.FrameInfo;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.RunApp;

import java.awt.Window;
import java.util.Hashtable;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import junit.framework.TestCase;

/**
 * The ANOVA menu, and the inputs the ANOVA techniques refuse as the frames show them.
 */
public class TestAnovaRules extends TestCase {

    protected void tearDown() {
        AppFixture.closeWindows();
        AppFixture.waitIdle();
    }

    private String oneFactorTable(String data) {
        AppFixture.reset();
        AppFixture.typeData(data);
        FrameFixture f = FrameFixture.open("FrameAnovaOneFactor", "ANOVA::Un factor::ANOVA de un factor");
        f.select("Variable Respuesta", "Y");
        f.select("Variable Explicativa", "A");
        return f.tab("Tabla ANOVA");
    }

    /** Each item of the ANOVA menu opens its frame, titled as the item. */
    public void testMenuItemsOpenTheirFrames() {
        AppFixture.reset();
        String[][] items = {{"ANOVA de un factor", "FrameAnovaOneFactor"},
                {"ANOVA de un factor (datos agrupados)", "FrameAnovaOneFactorGrouped"},
                {"ANOVA de un factor con bloques", "FrameAnovaOneFactorBlocking"},
                {"ANOVA de dos factores", "FrameAnovaTwoFactors"}, {"ANOVA de tres factores", "FrameAnovaMultipleFactors"},
                {"Análisis de la covarianza", "FrameAnovaAnacova"}, {"Kruskal-Wallis", "FrameAnovaKruskalWallis"},
                {"Friedman", "FrameAnovaFriedman"}};
        JMenu anova = null;
        for (int i = 0; i < RunApp.frame.getJMenuBar().getMenuCount(); i++)
            if ("ANOVA".equals(RunApp.frame.getJMenuBar().getMenu(i).getText())) anova = RunApp.frame.getJMenuBar().getMenu(i);
        assertNotNull(anova);
        for (String[] item : items) {
            JMenuItem menuItem = null;
            for (int i = 0; i < anova.getItemCount(); i++)
                for (int j = 0; j < ((JMenu) anova.getItem(i)).getItemCount(); j++)
                    if (item[0].equals(((JMenu) anova.getItem(i)).getItem(j).getText())) menuItem = ((JMenu) anova.getItem(i)).getItem(j);
            List<Window> before = AppFixture.showing(JFrame.class);
            AppFixture.onEdt(menuItem::doClick);
            JFrame frame = AppFixture.waitWindow(JFrame.class, before);
            assertEquals(item[0], frame.getTitle());
            assertEquals(item[1], ((FrameInfo) frame.getRootPane().getClientProperty(FrameInfo.class)).getFramePath());
            AppFixture.onEdt(frame::dispose);
        }
    }

    /** Without the factor the tab does not run and the frame goes back to the variables. */
    public void testIncompleteSelectionIsRefused() {
        FrameFixture f = AnovaFrames.open("FrameAnovaOneFactor", "ANOVA::Un factor::ANOVA de un factor",
                "Variable Respuesta=Y");
        f.tab("Tabla ANOVA");
        assertEquals("Variables", f.selectedTab());
    }

    public void testConstantAnswerIsRefused() {
        assertTrue(oneFactorTable("Y\tA\n5\ta\n5\tb\n5\ta\n5\tb\n")
                .contains(LanguageSpecificManager.getLiteral("errorAnswerVariableNotConstant")));
    }

    public void testSingleCategoryIsRefused() {
        assertTrue(oneFactorTable("Y\tA\n1\ta\n2\ta\n3\ta\n")
                .contains(LanguageSpecificManager.getLiteral("errorexpectedminustwocategories")));
    }

    /** Tukey intervals need a confidence level from 90 to 99. */
    public void testTukeyLevelOutsideRangeIsRefused() {
        FrameFixture f = AnovaFrames.open("FrameAnovaOneFactor", "ANOVA::Un factor::ANOVA de un factor",
                "Variable Respuesta=Y", "Variable Explicativa=A");
        f.tab("Medias");
        Hashtable options = new Hashtable();
        options.put("Option Selected", new Integer(6));
        options.put("Confidence Level", new Double(80.0));
        assertTrue(f.options("Medias", options).contains(LanguageSpecificManager.getLiteral("errorConfidenceLevelTukey")));
    }

    public void testGroupedSizeMustBePositive() {
        AppFixture.reset();
        FrameFixture f = FrameFixture.open("FrameAnovaOneFactorGrouped", "ANOVA::Un factor::ANOVA de un factor (datos agrupados)");
        String[][] cells = {{"g1", "g2", "g3"}, {"10", "0", "9"}, {"5.1", "6.3", "4.8"}, {"1.2", "1.5", "1.1"}};
        for (int row = 0; row < 4; row++)
            for (int col = 0; col < 3; col++) f.cell(row, col, cells[row][col]);
        assertTrue(f.tab("Tabla ANOVA").contains("El tamaño de grupo no puede ser menor o igual que cero"));
    }
}
