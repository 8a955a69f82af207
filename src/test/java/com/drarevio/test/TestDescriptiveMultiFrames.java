package com.drarevio.test;

import java.util.Hashtable;

import junit.framework.TestCase;

/**
 * Descriptive techniques on several variables and on groups, each run from its menu action
 * through its frame on variables of the grid (needs a display: xvfb-run -a).
 */
public class TestDescriptiveMultiFrames extends TestCase {

    private static final String DATA = "Y\tX\tG\tH\tC\n"
            + "1\t2\ta\tx\tp\n2\t4\ta\ty\tp\n3\t5\tb\tx\tp\n4\t4\tb\ty\tp\n"
            + "5\t5\ta\tx\tq\n6\t7\tb\ty\tq\n7\t8\ta\tx\tq\n9\t9\tb\ty\tq\n";

    protected void setUp() {
        AppFixture.reset();
        AppFixture.loadData(DATA);
    }

    protected void tearDown() {
        AppFixture.closeWindows();
    }

    public void testQuantitativesXYZStatsAndOptions() {
        FrameFixture f = FrameFixture.open("FrameDescriptiveQuantitativesXYZ").select("Variables", "Y", "X");
        String s = f.tab("Estadísticos");
        assertTrue(s, s.contains("4.6250") && s.contains("5.5000")); // means of Y and X
        Hashtable opts = new Hashtable();
        opts.put("Media", new Integer(0));
        s = f.options("Estadísticos", opts);
        assertFalse(s, s.contains("4.6250"));
        assertTrue(s, s.contains("4.5000")); // the median of Y is still there
    }

    public void testQuantitativesXYZCorrelations() {
        FrameFixture f = FrameFixture.open("FrameDescriptiveQuantitativesXYZ").select("Variables", "Y", "X");
        String s = f.tab("Correlaciones");
        assertTrue(s, s.contains("0.9533")); // Pearson r of Y and X
        Hashtable opts = new Hashtable();
        opts.put("Option Selected", new Integer(1));
        s = f.options("Correlaciones", opts);
        assertTrue(s, s.contains("0.9398")); // Spearman rho
    }

    public void testEmptySelectionIsRefused() {
        FrameFixture f = FrameFixture.open("FrameDescriptiveQuantitativesXYZ");
        f.tab("Estadísticos");
        assertEquals("Variables", f.selectedTab());
    }

    public void testGroupsAY() {
        FrameFixture f = FrameFixture.open("FrameDescriptiveGroupsAY")
                .select("Variable Respuesta", "Y").select("Variable Explicativa", "G");
        String s = f.tab("Estadísticos");
        assertTrue(s, s.contains("3.7500") && s.contains("5.5000")); // means of groups a and b
    }

    public void testGroupsABYAndABCY() {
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
        assertTrue(s, s.contains("3.7500") && s.contains("5.5000"));
    }

    public void testGroupsAXYZRefusesQualitativeVariable() {
        FrameFixture f = FrameFixture.open("FrameDescriptiveGroupsAXYZ").select("Variable Explicativa (a)", "G")
                .select("Variables Respuesta (xyz)", "H");
        String s = f.tab("Estadísticos");
        assertTrue(s, s.contains("ERROR"));
    }

    public void testXYStatisticsAndModel() {
        FrameFixture f = FrameFixture.open("FrameDescriptiveXY").select("Variable X", "X").select("Variable Y", "Y");
        String s = f.tab("Estadísticos");
        assertTrue(s, s.contains("5.5000") && s.contains("4.6250"));
        s = f.tab("Modelo lineal");
        assertTrue(s, s.contains("Y = "));
    }
}
