/*
 * Runs each one-sample test frame of the Análisis menu on the data that load() sets up before
 * every test, and closes all windows after each test. Each test opens a frame by its class name
 * and menu path, picks a grid variable or types summary values, then switches to a result tab and
 * reads labelled values from the text that tab returns. line() compares the text after a label
 * exactly, and number() compares it as a double within 1e-9. The refusal tests check that bad
 * input either keeps the user on the Variables tab or prints a message instead of a result.
 */
package com.drarevio.test;

import static com.drarevio.test.HypothesisFrames.*;
import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * One-sample tests of the "Análisis" menu, each run through its frame on grid data
 * or typed values.
 */
public class TestHypothesisOneSampleFrames {

    @Before
    public void setUp() { load(); }

    @After
    public void tearDown() { AppFixture.closeWindows(); }

    @Test
    public void testMeanTStudent() {
        FrameFixture f = FrameFixture.open("FrameHypothesisMeanTStudent", ONE + "Media (t de Student)");
        String out = f.select("Variable", "X").tab("Contraste");
        assertEquals("X", line(out, "Variable:"));
        assertEquals("11.4333", line(out, "Media muestral:"));
        assertEquals(35.8756, number(out, "Estadístico t:"), 1e-9);
    }

    @Test
    public void testMeanSummary() {
        FrameFixture f = FrameFixture.open("FrameHypothesisMeanSummary", ONE + "Media, datos resumidos");
        f.value("Tamaño Muestral", "20").value("Media Muestral", "10.5").value("Desv. Típica Muestral", "2");
        // 23.4787 is 10.5 / (2 / √20) = 10.5 / 0.4472, which is the t statistic against a null
        // mean of zero.
        assertEquals(23.4787, number(f.tab("Contraste"), "Estadístico t:"), 1e-9);
    }

    /**
     * A sample size of 20.5 is not a whole number, so the switch to Contraste is expected to fail
     * and leave the Variables tab selected.
     */
    @Test
    public void testMeanSummaryRefusesNonNumericSize() {
        FrameFixture f = FrameFixture.open("FrameHypothesisMeanSummary", ONE + "Media, datos resumidos");
        f.value("Tamaño Muestral", "20.5").value("Media Muestral", "10.5").value("Desv. Típica Muestral", "2");
        f.tab("Contraste");
        assertEquals("Variables", f.selectedTab());
    }

    @Test
    public void testSigmaChiSquare() {
        FrameFixture f = FrameFixture.open("FrameHypothesisSigmaChiSquare", ONE + "Desviación típica (chi-cuadrado)");
        String out = f.select("Variable", "X").tab("Contraste");
        assertEquals("11", line(out, "Grados de libertad:"));
        assertEquals(13.4067, number(out, "Estadístico chi-cuadrado:"), 1e-9);
    }

    @Test
    public void testSigmaSummary() {
        // 76 is (20 − 1) · 2² / 1², the chi-square statistic for a sample deviation of 2 against a
        // null deviation of 1. The typed mean takes no part in it.
        FrameFixture f = FrameFixture.open("FrameHypothesisSigmaSummary", ONE + "Desviación típica, datos resumidos");
        f.value("Tamaño Muestral", "20").value("Media Muestral", "10.5").value("Desv. Típica Muestral", "2");
        assertEquals(76.0, number(f.tab("Contraste"), "Estadístico chi-cuadrado:"), 1e-9);
    }

    @Test
    public void testSigns() {
        FrameFixture f = FrameFixture.open("FrameHypothesisSigns", ONE + "Mediana (prueba de los signos)");
        String out = f.select("Variable", "X").tab("Contraste");
        assertEquals("12", line(out, "Valores mayores que la mediana de contraste:"));
        assertEquals("11.3500", line(out, "Mediana muestral:"));
    }

    /**
     * Variable C is constant, so with the null median set to 5 the sign test must print the
     * refusal instead of counting signs.
     */
    @Test
    public void testSignsRefusesConstantVariableAtNullMedian() {
        FrameFixture f = FrameFixture.open("FrameHypothesisSigns", ONE + "Mediana (prueba de los signos)");
        f.select("Variable", "C").tab("Contraste");
        String out = f.options("Contraste", "Null Hypothesis", 5.0, "Alternative Hypothesis", "not equal");
        assertTrue(out, out.contains("La variable seleccionada no puede ser constante"));
    }

    @Test
    public void testSignedRank() {
        FrameFixture f = FrameFixture.open("FrameHypothesisSignedRank", ONE + "Mediana (rangos con signo de Wilcoxon)");
        String out = f.select("Variable", "X").tab("Contraste");
        assertEquals(-3.0594, number(out, "Estadístico z:"), 1e-9);
        // Loading new data replaces the grid, so the frame is opened again before variable V can
        // be selected.
        AppFixture.loadData("V\n3.1\n4.2\n5.6\n5.8\n6.0\n6.3\n6.5\n7.1\n7.4\n8.0\n8.2\n");
        f = FrameFixture.open("FrameHypothesisSignedRank", ONE + "Mediana (rangos con signo de Wilcoxon)");
        f.select("Variable", "V").tab("Contraste");
        // Against a null median of 5, V gives differences −1.9 and −0.8 below and nine above. The
        // tied pair at 0.8 shares rank 2.5, so the mean rank below is (7 + 2.5) / 2 = 4.75 and the
        // mean rank above is (1 + 2.5 + 4 + 5 + 6 + 8 + 9 + 10 + 11) / 9 = 6.2778.
        out = f.options("Contraste", "Null Hypothesis", 5.0, "Alternative Hypothesis", 0);
        assertEquals("4.7500", line(out, "Rango medio por debajo:"));
        assertEquals("6.2778", line(out, "Rango medio por encima:"));
    }

    @Test
    public void testFitContrast() {
        FrameFixture f = FrameFixture.open("FrameHypothesisFitContrast", ONE + "Bondad de ajuste");
        String out = f.select("Variable", "X").tab("Bondad de ajuste");
        assertEquals("Normal", line(out, "Distribución teórica:"));
        assertEquals("0.1186", line(out, "D:"));
        assertTrue(out, out.contains("W Shapiro-Wilk:"));
    }

    @Test
    public void testProportion() {
        FrameFixture f = FrameFixture.open("FrameHypothesisProportion", ONE + "Proporción");
        String out = f.select("Variable", "S").tab("Contraste");
        assertEquals("si", line(out, "Valor de interés:"));
        assertEquals("0.3333", line(out, "Proporción muestral:"));
        assertEquals("0.3877", line(out, "p-valor (exacto) :"));
    }

    /**
     * z = (0.6 − 0.5) / √(0.5 · 0.5 / 60) = 0.1 / 0.06455 = 1.5492 against the default null
     * proportion of 0.5. The two-sided normal p-value of that z is 0.1213.
     */
    @Test
    public void testProportionSummaryLargeSampleUsesZ() {
        FrameFixture f = FrameFixture.open("FrameHypothesisProportionSummary", ONE + "Proporción, datos resumidos");
        f.value("Tamaño Muestral", "60").value("Proporción Muestral", "0.6");
        String out = f.tab("Contraste");
        assertEquals(1.5492, number(out, "Estadístico de contraste z :"), 1e-9);
        assertEquals(0.1213, number(out, "p-valor :"), 1e-9);
    }

    /**
     * A null proportion of exactly 1 must be refused, so the bound itself counts as outside the
     * allowed range.
     */
    @Test
    public void testProportionSummaryRefusesNullHypothesisOutside01() {
        FrameFixture f = FrameFixture.open("FrameHypothesisProportionSummary", ONE + "Proporción, datos resumidos");
        f.value("Tamaño Muestral", "60").value("Proporción Muestral", "0.6").tab("Contraste");
        String out = f.options("Contraste", "Null Hypothesis", 1.0, "Alternative Hypothesis", 0, "Alpha", 5.0);
        assertTrue(out, out.contains("La hipótesis nula debe estar entre 0 y 1"));
    }
}
