/*
 * Runs the two-sample and paired-sample test frames on the data that load() sets up before each
 * test, and closes all windows after each test. Grid-based tests use two(), which opens a frame
 * and selects both variables in one call. Summary-data tests type group sizes, means, deviations,
 * proportions or rates instead. Each test switches to a result tab and checks labelled values with
 * line() (exact text) or number() (within 1e-9), or checks for an error message when the input is
 * refused.
 */
package com.drarevio.test;

import static com.drarevio.test.HypothesisFrames.*;
import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Tests on two independent samples and on paired samples, each run through its frame.
 */
public class TestHypothesisTwoSampleFrames {

    @Before
    public void setUp() { load(); }

    @After
    public void tearDown() { AppFixture.closeWindows(); }

    /**
     * Opens the frame from its menu item, then selects variable a in the first list and variable b
     * in the second, returning the fixture so tabs can be read from it.
     */
    private static FrameFixture two(String frame, String item, String first, String a, String second, String b) {
        return FrameFixture.open(frame, item).select(first, a).select(second, b);
    }

    @Test
    public void testTwoMeansTStudent() {
        FrameFixture f = two("FrameHypothesisTwoMeansTStudent", TWO + "t-Student",
                "Variable Respuesta", "X", "Variable Explicativa", "G");
        assertTrue(f.tab("Estadísticos").contains("Variable respuesta: X"));
        String out = f.tab("t-Student");
        assertEquals("0.9333", line(out, "Diferencia de medias:"));
        assertEquals(1.5560, number(out, "\nt de Student:"), 1e-9);
    }

    @Test
    public void testTwoMeansSummary() {
        FrameFixture f = FrameFixture.open("FrameHypothesisTwoMeansSummary", TWO + "Dos medias, datos resumidos");
        f.value("Tamaño Grupo 1", "20").value("Media Grupo 1", "10").value("Desv. Típica Grupo 1", "2");
        f.value("Tamaño Grupo 2", "25").value("Media Grupo 2", "11").value("Desv. Típica Grupo 2", "2.5");
        String out = f.tab("Contraste");
        // The degrees of freedom are 20 + 25 − 2 = 43. The pooled variance is (19 · 4 + 24 · 6.25)
        // / 43 = 5.2558, which gives t = (10 − 11) / √(5.2558 · (1/20 + 1/25)) = −1 / 0.6878 =
        // −1.4540.
        assertEquals("43.0000", line(out, "Grados de libertad:"));
        assertEquals(-1.4540, number(out, "Estadístico de contraste:"), 1e-9);
    }

    @Test
    public void testTwoVariances() {
        FrameFixture f = two("FrameHypothesisTwoVariances", TWO + "Dos varianzas (F de Snedecor)",
                "Variable Respuesta", "X", "Variable Explicativa", "G");
        assertEquals(0.8891, number(f.tab("Contraste"), "Estadístico F:"), 1e-9);
    }

    @Test
    public void testTwoVariancesSummary() {
        FrameFixture f = FrameFixture.open("FrameHypothesisTwoVariancesSummary", TWO + "Dos varianzas, datos resumidos");
        f.value("Tamaño Grupo 1", "20").value("Media Grupo 1", "10").value("Desv. Típica Grupo 1", "2");
        f.value("Tamaño Grupo 2", "25").value("Media Grupo 2", "11").value("Desv. Típica Grupo 2", "2.5");
        // F is the ratio of the squared deviations: 2² / 2.5² = 4 / 6.25 = 0.64.
        assertEquals(0.64, number(f.tab("Contraste"), "Estadístico F:"), 1e-9);
    }

    @Test
    public void testMannWhitney() {
        FrameFixture f = two("FrameHypothesisMannWhitney", TWO + "Dos medianas (Mann-Whitney-Wilcoxon)",
                "Variable Respuesta", "X", "Variable Explicativa", "G");
        String out = f.tab("Contraste");
        // Uxy + Uyx = 36 = n1 · n2, and W1 + W2 = 78 = 12 · 13 / 2, which gives two groups of 6.
        // Then W1 − 6 · 7 / 2 = 48 − 21 = 27 = Uyx.
        assertTrue(out, out.contains("Uxy = 9.0000   Uyx = 27.0000"));
        assertTrue(out, out.contains("W1 = 48.0000   W2 = 30.0000"));
    }

    @Test
    public void testMannWhitneyRefusesThreeGroups() {
        // G3 has three groups, so the rank test must print an error instead of a statistic.
        FrameFixture f = two("FrameHypothesisMannWhitney", TWO + "Dos medianas (Mann-Whitney-Wilcoxon)",
                "Variable Respuesta", "X", "Variable Explicativa", "G3");
        String out = f.tab("Contraste");
        assertTrue(out, out.contains("ERROR") && out.contains("La variable explicativa debe ser dicotómica"));
    }

    @Test
    public void testTwoProportions() {
        FrameFixture f = FrameFixture.open("FrameHypothesisTwoProportions", TWO + "Dos proporciones, datos resumidos");
        f.value("Tamaño Grupo 1", "100").value("Proporción Grupo 1", "0.4");
        f.value("Tamaño Grupo 2", "120").value("Proporción Grupo 2", "0.3");
        String out = f.tab("Contraste");
        assertEquals("0.1000", line(out, "Diferencia de proporciones:"));
        // The pooled proportion is (40 + 36) / 220 = 0.3455, so z = 0.1 / √(0.3455 · 0.6545 ·
        // (1/100 + 1/120)) = 0.1 / 0.06439 ≈ 1.5532.
        assertEquals(1.5532, number(out, "Estadístico z:"), 1e-9);
    }

    @Test
    public void testTwoRatios() {
        FrameFixture f = FrameFixture.open("FrameHypothesisTwoRatios", TWO + "Dos razones, datos resumidos");
        f.value("Tamaño Grupo 1", "100").value("Razón Grupo 1", "0.4");
        f.value("Tamaño Grupo 2", "120").value("Razón Grupo 2", "0.3");
        // The pooled rate is 76 / 220 = 0.3455, so z = 0.1 / √(0.3455 · (1/100 + 1/120)) = 0.1 /
        // 0.07958 = 1.2566.
        assertEquals(1.2566, number(f.tab("Contraste"), "Estadístico z:"), 1e-9);
    }

    @Test
    public void testChiSquareIndependence() {
        FrameFixture f = two("FrameHypothesisChiSquareAB", TWO + "Independencia (chi-cuadrado)",
                "Variable Respuesta", "S", "Variable Explicativa", "G");
        String out = f.tab("Contraste");
        assertEquals("12", line(out, "Número de casos:"));
        // Four cells from two dichotomous variables give (2 − 1) · (2 − 1) = 1 degree of freedom.
        assertEquals("1", line(out, "Grados de libertad:"));
        assertEquals("4", line(out, "Número de casillas:"));
    }

    @Test
    public void testFisher() {
        FrameFixture f = two("FrameHypothesisFisher", TWO + "Prueba exacta de Fisher",
                "Variable en Filas", "S", "Variable en Columnas", "G");
        String out = f.tab("Contraste");
        assertEquals("1.0000", line(out, "p-valor bilateral:"));
        assertEquals("0.7273", line(out, "p-valor unilateral (derecha):"));
    }

    @Test
    public void testPairedTStudent() {
        FrameFixture f = two("FrameHypothesisPairedTStudent", PAIRED + "Dos medias (t de Student)",
                "1ª Variable Pareada", "X", "2ª Variable Pareada", "Y");
        // The Estadísticos tab describes the differences, so its mean must match the mean of the
        // difference in the contrast tab.
        assertEquals("0.5167", line(f.tab("Estadísticos"), "Media  "));
        String out = f.tab("Contraste");
        assertEquals("0.5167", line(out, "Media de la diferencia:"));
        assertEquals(3.2021, number(out, "Estadístico t:"), 1e-9);
    }

    @Test
    public void testPairedSigns() {
        FrameFixture f = two("FrameHypothesisPairedSigns", PAIRED + "Prueba de los signos",
                "1ª Variable Pareada", "X", "2ª Variable Pareada", "Y");
        String out = f.tab("Contraste");
        assertEquals("9", line(out, "Diferencias mayores que la mediana de contraste:"));
        assertEquals(-1.7321, number(out, "Estadístico z:"), 1e-9);
    }

    @Test
    public void testPairedWilcoxon() {
        FrameFixture f = two("FrameHypothesisPairedWilcoxon", PAIRED + "Rangos con signo de Wilcoxon",
                "1ª Variable Pareada", "X", "2ª Variable Pareada", "Y");
        String out = f.tab("Contraste");
        assertEquals(-2.5142, number(out, "Estadístico z:"), 1e-9);
        assertEquals("2.3333", line(out, "Rango medio por debajo:")); // X - Y: 3 negative differences
        // The three negative differences have a rank sum of 7 (7/3 = 2.3333), and the nine
        // positive ones a rank sum of 71 (71/9 = 7.8889). Together 7 + 71 = 78 = 12 · 13 / 2, the
        // full rank sum of 12 differences.
        assertEquals("7.8889", line(out, "Rango medio por encima:"));
    }

    @Test
    public void testMcNemar() {
        FrameFixture f = two("FrameHypothesisMcNemar", PAIRED + "McNemar",
                "1ª Variable Pareada", "S", "2ª Variable Pareada", "T");
        String out = f.tab("Contraste");
        assertEquals("12", line(out, "Número de pares:"));
        assertEquals(0.4472, number(out, "Estadístico z:"), 1e-9);
    }

    /**
     * A group of size 1 leaves no degrees of freedom for its variance, so the F test must refuse
     * it with the message asking for sizes greater than one.
     */
    @Test
    public void testTwoVariancesSummaryRefusesAGroupOfOne() {
        FrameFixture f = FrameFixture.open("FrameHypothesisTwoVariancesSummary", TWO + "Dos varianzas, datos resumidos");
        f.value("Tamaño Grupo 1", "1").value("Media Grupo 1", "10").value("Desv. Típica Grupo 1", "2");
        f.value("Tamaño Grupo 2", "25").value("Media Grupo 2", "11").value("Desv. Típica Grupo 2", "2.5");
        String out = f.tab("Contraste");
        assertTrue(out, out.contains("mayores que uno"));
    }
}
