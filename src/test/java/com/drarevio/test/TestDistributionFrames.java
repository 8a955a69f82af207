/*
 * Runs each frame of the Distribuciones menu as a user would: open it by menu path, type the
 * statistic or alfa and the degrees of freedom into labelled fields, run the result tab and read
 * numbers back from the text after their labels. Probability frames are checked against table
 * values of the normal, t, chi-square and F distributions, and inverse frames against critical
 * values. Invalid input is checked against the error text shown. This class uses JUnit 4
 * annotations, with its setup and assertions taken from static imports.
 */
package com.drarevio.test;

import static com.drarevio.test.HypothesisFrames.*;
import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The "Distribuciones" menu: the user types a statistic (or alfa) and degrees of freedom and reads
 * probabilities or critical values.
 */
public class TestDistributionFrames {

    /**
     * Menu path prefixes for the probability frames and for the critical-value frames.
     */
    private static final String P = "Distribuciones::Probabilidades::";
    private static final String Q = "Distribuciones::Valores críticos::";

    @Before
    public void setUp() { load(); }

    @After
    public void tearDown() { AppFixture.closeWindows(); }

    /**
     * Values come as label, value pairs applied in order; an odd count would throw
     * ArrayIndexOutOfBoundsException on values[i + 1].
     */
    private static String run(String frame, String item, String tab, String... values) {
        FrameFixture f = FrameFixture.open(frame, item);
        for (int i = 0; i < values.length; i += 2) f.value(values[i], values[i + 1]);
        return f.tab(tab);
    }

    @Test
    public void testNormal() {
        String out = run("FrameDistributionNormal", P + "Normal", "Probabilidades", "Estadístico", "1.96");
        // The tight tolerance relies on the text being rounded to four decimals: Φ(1.96) ≈
        // 0.975002 prints as 0.9750, and the two-sided 0.049996 prints as 0.0500.
        assertEquals(0.975, number(out, "P(Z menor o igual que z):"), 1e-9);
        assertEquals(0.05, number(out, "p-valor bilateral P(|Z| mayor que |z|):"), 1e-9);
    }

    @Test
    public void testTStudent() {
        String out = run("FrameDistributionTStudent", P + "t de Student", "Probabilidades",
                "Estadístico", "2", "Grados de Libertad", "10");
        assertEquals(0.0367, number(out, "P(T mayor que t):"), 1e-9);
        // The two-sided p-value doubles the one-sided tail: 2 · 0.0367 = 0.0734.
        assertEquals(0.0734, number(out, "p-valor bilateral P(|T| mayor que |t|):"), 1e-9);
    }

    @Test
    public void testChiSquare() {
        String out = run("FrameDistributionChiSquare", P + "Chi-cuadrado", "Probabilidades",
                "Estadístico", "3.84", "Grados de Libertad", "1");
        // 3.84 sits just below the critical value 3.8415, so its tail of about 0.05004 still
        // prints as 0.0500.
        assertEquals(0.05, number(out, "P(X mayor que chi2):"), 1e-9);
    }

    @Test
    public void testChiSquareRefusesNegativeStatistic() {
        String out = run("FrameDistributionChiSquare", P + "Chi-cuadrado", "Probabilidades",
                "Estadístico", "-1", "Grados de Libertad", "1");
        assertTrue(out, out.contains("El estadístico debe ser mayor que cero"));
    }

    @Test
    public void testFSnedecor() {
        String out = run("FrameDistributionFSnedecor", P + "F de Snedecor", "Probabilidades",
                "Estadístico", "3", "GLN", "2", "GLD", "10");
        assertEquals(0.0954, number(out, "P(F mayor que f):"), 1e-9);
    }

    @Test
    public void testInvNormal() {
        String out = run("FrameDistributionInvNormal", Q + "Normal", "Valores críticos", "Alfa", "0.05");
        assertEquals(1.6449, number(out, "Valor crítico unilateral z(alfa):"), 1e-3);
        // The one-sided value uses alfa and the two-sided value uses alfa/2 = 0.025, hence 1.6449
        // and 1.96.
        assertEquals(1.96, number(out, "Valor crítico bilateral z(alfa/2):"), 1e-3);
    }

    @Test
    public void testInvNormalRefusesAlphaOutside01() {
        String out = run("FrameDistributionInvNormal", Q + "Normal", "Valores críticos", "Alfa", "5");
        assertTrue(out, out.contains("El valor de alfa no es válido"));
    }

    @Test
    public void testInvTStudent() {
        String out = run("FrameDistributionInvTStudent", Q + "t de Student", "Valores críticos",
                "Alfa", "0.05", "Grados de Libertad", "10");
        assertEquals(1.8125, number(out, "Valor crítico unilateral t(alfa):"), 1e-3);
        assertEquals(2.2281, number(out, "Valor crítico bilateral t(alfa/2):"), 1e-3);
    }

    @Test
    public void testInvChiSquare() {
        String out = run("FrameDistributionInvChiSquare", Q + "Chi-cuadrado", "Valores críticos",
                "Alfa", "0.05", "Grados de Libertad", "1");
        assertEquals(3.8415, number(out, "Valor crítico unilateral chi2(alfa):"), 1e-3);
    }

    @Test
    public void testInvFSnedecor() {
        String out = run("FrameDistributionInvFSnedecor", Q + "F de Snedecor", "Valores críticos",
                "Alfa", "0.05", "GLN", "2", "GLD", "10");
        assertEquals(4.1028, number(out, "Valor crítico unilateral F(alfa):"), 1e-3);
    }

    @Test
    public void testStudentizedRange() {
        // The test feeds 37 under GLN and 3 under GLD; with alfa 0.05 the one-sided value needs 1
        // − alfa = 0.95, which lies inside the 0.90 to 0.99 span that FD_SR_INV covers.
        String out = run("FrameDistributionsSRInverse", Q + "Rango studentizado", "Valores críticos",
                "Alfa", "0.05", "GLN", "37", "GLD", "3");
        assertEquals(3.45, number(out, "Valor crítico unilateral q(alfa):"), 0.01);
    }

    /** 1 - alfa/2 = 0.995 lies beyond the 0.99 that FD_SR_INV reaches. */
    @Test
    public void testStudentizedRangeBilateralNotCalculableBelowTwoPercent() {
        String out = run("FrameDistributionsSRInverse", Q + "Rango studentizado", "Valores críticos",
                "Alfa", "0.01", "GLN", "37", "GLD", "3");
        // The -1 that FD_SR_INV returns outside that span must appear as "No calculable" and not
        // be printed as a number.
        assertTrue(out, out.contains("q(alfa/2):   No calculable") && !out.contains("-1.0000"));
    }

    @Test
    public void testStudentizedRangeRefusesAlphaAboveTenPercent() {
        // 1 − 0.2 = 0.8 falls below 0.90 and the whole run is rejected, so the line after the
        // first must begin with ERROR.
        String out = run("FrameDistributionsSRInverse", Q + "Rango studentizado", "Valores críticos",
                "Alfa", "0.2", "GLN", "37", "GLD", "3");
        assertTrue(out, out.startsWith("ERROR", out.indexOf('\n') + 1));
    }
}
