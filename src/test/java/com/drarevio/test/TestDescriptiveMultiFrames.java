/*
 * Drives the multi-variable and grouped descriptive frames end to end on an eight-row grid. Each
 * test opens a frame by its path or menu label, selects grid variables by field label, runs a
 * result tab and checks the rendered text for numbers worked out by hand from DATA. Options are
 * changed either through a technique's options dialog or by setting an option directly, and the
 * tab is then read again. Every test starts from a freshly reset application with DATA loaded and
 * ends with all windows closed, so frames opened in one test cannot affect the next.
 */
package com.drarevio.test;

import com.drarevio.ui.dialogs.DialogStatistics;
import com.drarevio.ui.dialogs.DialogMultiRegressionRelationship;

import junit.framework.TestCase;

/**
 * Descriptive techniques on several variables and on groups, each run from its menu action
 * through its frame on variables of the grid (needs a display: xvfb-run -a).
 */
public class TestDescriptiveMultiFrames extends TestCase {

    /**
     * Eight rows: Y and X are quantitative, G, H and C are two-level factors, and K is constant at
     * 3. G splits the rows into a = rows 1, 2, 5, 7 and b = rows 3, 4, 6, 8, which gives Y means
     * 15/4 = 3.75 and 22/4 = 5.5.
     */
    private static final String DATA = "Y\tX\tG\tH\tC\tK\n"
            + "1\t2\ta\tx\tp\t3\n2\t4\ta\ty\tp\t3\n3\t5\tb\tx\tp\t3\n4\t4\tb\ty\tp\t3\n"
            + "5\t5\ta\tx\tq\t3\n6\t7\tb\ty\tq\t3\n7\t8\ta\tx\tq\t3\n9\t9\tb\ty\tq\t3\n";

    protected void setUp() {
        AppFixture.reset();
        AppFixture.loadData(DATA);
    }

    protected void tearDown() {
        AppFixture.closeWindows();
    }

    public void testMenuItemsOpenTheirFrames() {
        // Each pair is a menu label under "Estadística Descriptiva" and the frame path that the
        // opened frame must report.
        String[][] items = { { "Variables cuantitativas (x, y, z...)", "FrameDescriptiveQuantitativesXYZ" },
                { "Dos variables cuantitativas (x, y)", "FrameDescriptiveXY" },
                { "Variable y por grupos de a", "FrameDescriptiveGroupsAY" },
                { "Variable y por grupos de a y b", "FrameDescriptiveGroupsABY" },
                { "Variable y por grupos de a, b y c", "FrameDescriptiveGroupsABCY" },
                { "Variables x, y, z... por grupos de a", "FrameDescriptiveGroupsAXYZ" },
                { "Tabla de contingencia (a x b)", "FrameDescriptiveTablesAB" },
                { "Tablas por capas (a x b x c)", "FrameDescriptiveTablesABC" },
                { "Tabla de frecuencias escrita", "FrameDescriptiveGroupedTables" },
                { "Tabla de datos agregados", "FrameDescriptiveTablesGroupedData" } };
        for (String[] item : items)
            assertEquals(item[1], FrameFixture.openFromMenu("Estadística Descriptiva", item[0]).info.getFramePath());
    }

    public void testGroupsAYAndStatisticsOptionsDialog() {
        FrameFixture f = FrameFixture.open("FrameDescriptiveGroupsAY")
                .select("Variable Respuesta", "Y").select("Variable Explicativa", "G");
        String s = f.tab("Estadísticos");
        assertTrue(s, s.contains("3.7500") && s.contains("5.5000")); // means of groups a and b
        // Unticks "Media" in the statistics dialog and accepts it; group a's median is (2 + 5) / 2
        // = 3.5, from its sorted Y values 1, 2, 5, 7.
        s = f.accept("Estadísticos", f.optionsDialog("Estadísticos", DialogStatistics.class), "Media");
        assertFalse(s, s.contains("3.7500")); // mean unchecked
        assertTrue(s, s.contains("3.5000")); // median of group a still shown
    }

    public void testQuantitativesXYZStatsAndOptions() {
        FrameFixture f = FrameFixture.open("FrameDescriptiveQuantitativesXYZ").select("Variables", "Y", "X");
        String s = f.tab("Estadísticos");
        assertTrue(s, s.contains("4.6250") && s.contains("5.5000")); // means of Y and X
        // Passes 0 for the Media option of the tab and reruns it; the median of Y, (4 + 5) / 2 =
        // 4.5, is the middle of the eight sorted values.
        s = f.options("Estadísticos", "Media", 0);
        assertFalse(s, s.contains("4.6250"));
        assertTrue(s, s.contains("4.5000")); // the median of Y is still there
    }

    public void testQuantitativesXYZCorrelations() {
        FrameFixture f = FrameFixture.open("FrameDescriptiveQuantitativesXYZ").select("Variables", "Y", "X");
        // r = Sxy / sqrt(Sxx · Syy) = 41.5 / sqrt(38 · 49.875) ≈ 0.9533.
        String s = f.tab("Correlaciones");
        assertTrue(s, s.contains("0.9533")); // Pearson r of Y and X
        s = f.accept("Correlaciones", f.optionsDialog("Correlaciones", DialogMultiRegressionRelationship.class), "Spearman");
        assertTrue(s, s.contains("0.9398")); // Spearman rho
    }

    public void testCorrelationsRefuseAConstantVariable() {
        // K has zero variance, so its correlation with Y has a zero denominator and the tab must
        // show an error rather than a number.
        FrameFixture f = FrameFixture.open("FrameDescriptiveQuantitativesXYZ").select("Variables", "Y", "K");
        String s = f.tab("Correlaciones");
        assertTrue(s, s.contains("ERROR"));
    }

    public void testEmptySelectionIsRefused() {
        FrameFixture f = FrameFixture.open("FrameDescriptiveQuantitativesXYZ");
        // With nothing selected the run is refused and the frame returns to its variable-selection
        // tab.
        f.tab("Estadísticos");
        assertEquals("Variables", f.selectedTab());
    }

    public void testGroupsABYAndABCY() {
        // Group (b, y) holds rows 4, 6 and 8 with Y = 4, 6, 9, so its mean is 19/3; adding C = q
        // keeps rows 6 and 8, so the mean becomes 7.5.
        FrameFixture f = FrameFixture.open("FrameDescriptiveGroupsABY").select("Variable (y) Cuantitativa", "Y")
                .select("Variable (a)", "G").select("Variable (b)", "H");
        String s = f.tab("Estadísticos");
        assertTrue(s, s.contains("6.3333")); // mean of y in group (b, y)
        f = FrameFixture.open("FrameDescriptiveGroupsABCY").select("Variable (y) Cuantitativa", "Y")
                .select("Variable (a)", "G").select("Variable (b)", "H").select("Variable (c)", "C");
        s = f.tab("Estadísticos");
        assertTrue(s, s.contains("7.5000")); // mean of y in group (b, y, q)
    }

    public void testGroupsAXYZ() {
        FrameFixture f = FrameFixture.open("FrameDescriptiveGroupsAXYZ").select("Variable Explicativa (a)", "G")
                .select("Variables Respuesta (xyz)", "Y", "X");
        String s = f.tab("Estadísticos");
        assertTrue(s, s.contains("3.7500") && s.contains("6.2500")); // Y in group a, X in group b
    }

    public void testGroupsAXYZRefusesQualitativeVariable() {
        // H holds letters, so it cannot serve as a quantitative response.
        FrameFixture f = FrameFixture.open("FrameDescriptiveGroupsAXYZ").select("Variable Explicativa (a)", "G")
                .select("Variables Respuesta (xyz)", "H");
        String s = f.tab("Estadísticos");
        assertTrue(s, s.contains("ERROR"));
    }

    public void testXYStatisticsAndModel() {
        FrameFixture f = FrameFixture.open("FrameDescriptiveXY").select("Variable X", "X").select("Variable Y", "Y");
        String s = f.tab("Estadísticos");
        assertTrue(s, s.contains("5.5000") && s.contains("4.6250"));
        // By least squares, slope = Sxy/Sxx = 41.5/38 ≈ 1.0921 and intercept = 4.625 − 1.0921 ·
        // 5.5 ≈ −1.3816.
        s = f.tab("Modelo lineal");
        assertTrue(s, s.contains("Y = -1.3816 + 1.0921 * X"));
    }
}
