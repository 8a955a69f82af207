/*
 * Exercises the one-variable descriptive frames, the Shapiro-Wilk frame and the data summary
 * through their menu paths, on a 40-row grid built in setUp from FC2 and a derived SEXO column. A
 * private helper opens the quantitative frame with FC2 already selected. Tests run tabs, change
 * options through a dialog or an option table, and compare the rendered text with counts, means
 * and class bounds that follow from FC2. Some tests load their own small grid, replacing setUp's
 * data, to reach edge cases such as a huge variance or a lone text row.
 */
package com.drarevio.test;

import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.dialogs.DialogClasses;

import java.util.Hashtable;

import javax.swing.JMenuItem;

import junit.framework.TestCase;

/**
 * The one-variable descriptive techniques, each run from its menu action through its frame.
 */
public class TestDescriptiveOneVariableFrames extends TestCase {

    /**
     * Menu path prefix; its parts are separated by "::" and each test appends the item label.
     */
    private static final String MENU = "Estadística Descriptiva::Una variable::";

    /**
     * Forty values summing to 5508, so the mean is 137.7; they range from 112 to 165.
     */
    private static final int[] FC2 = { 158, 158, 160, 165, 112, 116, 116, 120, 120, 122, 126, 126, 126, 126,
            128, 128, 132, 132, 132, 134, 134, 136, 136, 136, 138, 138, 140, 142, 142, 142, 144, 144, 144, 146,
            148, 148, 148, 154, 155, 156 };

    protected void setUp() {
        AppFixture.reset();
        StringBuilder data = new StringBuilder("FC2\tSEXO\n");
        // Every fourth row (i = 0, 4, …, 36) is M, which gives 10 M and 30 H, or 25% and 75%.
        for (int i = 0; i < FC2.length; i++)
            data.append(FC2[i]).append('\t').append(i % 4 == 0 ? "M" : "H").append('\n');
        AppFixture.loadData(data.toString());
    }

    protected void tearDown() {
        AppFixture.closeWindows();
    }

    private FrameFixture quantitative() {
        return FrameFixture.open("FrameOneVarQuantitative", MENU + "Variable cuantitativa").select("Variable", "FC2");
    }

    public void testStatistics() {
        String text = quantitative().tab("Estadísticos");
        assertTrue(text, text.contains("Estadísticos descriptivos de la variable FC2"));
        assertTrue(text, text.contains("137.7000"));
    }

    public void testPercentiles() {
        String text = quantitative().tab("Percentiles");
        assertTrue(text, text.contains("Percentiles de la variable FC2"));
        // Once sorted, the 10th and 11th values are 126 and 128 and the 30th and 31st are 146 and
        // 148, which matches the 127 and 147 shown.
        assertTrue(text, text.matches("(?s).*25\\.0% +127\\.00.*75\\.0% +147\\.00.*"));
    }

    /** The tab starts with the typed default of its <option>, and its options dialog reruns it. */
    public void testClassesAndOptionsDialog() {
        FrameFixture f = quantitative();
        assertEquals(new Integer(5), f.panel("Clases").getTechniqueOptions().get("Numero de Clases"));
        String text = f.tab("Clases");
        assertTrue(text, text.contains("Número de clases: 5"));
        // The 53-unit range split into 5 classes has a width of 10.6, so the first upper limit is
        // 112 + 10.6 = 122.6.
        assertTrue(text, text.contains("122.6000"));

        DialogClasses dialog = f.optionsDialog("Clases", DialogClasses.class);
        // Types 2 into the dialog's first field; with a width of 53/2 = 26.5 the first class ends
        // at 138.5.
        AppFixture.type(dialog, 0, "2");
        text = f.accept("Clases", dialog);
        assertTrue(text, text.contains("Número de clases: 2"));
        assertTrue(text, text.contains("138.5000"));
    }

    public void testQualitativeFrecuency() {
        FrameFixture f = FrameFixture.open("FrameOneVarQualitative", MENU + "Variable cualitativa").select("Variable", "SEXO");
        String text = f.tab("Frecuencias");
        assertTrue(text, text.contains("Tabla de frecuencias de la variable SEXO"));
        assertTrue(text, text.matches("(?s).*M +10 +25\\.00.*H +30 +75\\.00.*"));
    }

    public void testShapiroWilk() {
        FrameFixture f = FrameFixture.open("FrameShapiroWilk", MENU + "Normalidad: Shapiro-Wilk");
        // Values are set by field label before the tab runs, and only the four-decimal format of
        // the p-value is checked.
        String text = f.value("Estadístico", "0.95").value("Tamaño Muestral", "20").tab("Shapiro-Wilk");
        assertTrue(text, text.matches("(?s).*p-valor: 0\\.\\d{4}.*"));
    }

    /** A technique that reports an error, and one whose solve() fails, show an error instead of the template. */
    public void testShapiroWilkErrors() {
        FrameFixture f = FrameFixture.open("FrameShapiroWilk", MENU + "Normalidad: Shapiro-Wilk");
        // W must lie strictly between 0 and 1, so 1.5 yields the technique's own error message.
        String text = f.value("Estadístico", "1.5").value("Tamaño Muestral", "20").tab("Shapiro-Wilk");
        assertTrue(text, text.contains("ERROR"));
        assertTrue(text, text.contains(LanguageSpecificManager.getLiteral("errorWMustBeGreaterThanZeroAndLowerThanOne")));
        // A non-numeric W makes the run fail instead, and the frame reports this with the render
        // error; the run is triggered by passing an empty option table.
        text = f.value("Estadístico", "abc").options("Shapiro-Wilk", new Hashtable());
        assertTrue(text, text.contains(LanguageSpecificManager.getLiteral("errorRenderNotPossible")));
    }

    public void testSummary() {
        FrameFixture f = FrameFixture.open("FrameSummary", "Estadística Descriptiva::Resumen de los datos");
        String text = f.text("Resumen");
        assertTrue(text, text.contains("Número de filas: 40"));
        // The FC2 row shows 40 and 40, followed by its minimum 112 and, later, its maximum 165.
        assertTrue(text, text.matches("(?s).*FC2 +40 +40 +112.*165.*"));
    }

    public void testNoValidationItem() {
        for (JMenuItem item : AppFixture.menuItems("Estadística Descriptiva"))
            assertFalse(item.getText().startsWith("Validación"));
    }

    /** Without a selected variable the tab does not run and the frame goes back to tab 0. */
    public void testEmptySelectionRefused() {
        FrameFixture f = FrameFixture.open("FrameOneVarQuantitative", MENU + "Variable cuantitativa");
        String text = f.tab("Estadísticos");
        assertEquals("Variables", f.selectedTab());
        assertEquals("", text);
    }

    public void testHelpByTabPath() {
        FrameFixture f = quantitative();
        assertTrue(f.help("Clases").startsWith("Tabla de frecuencias de una variable cuantitativa agrupada en clases"));
    }

    /** Variance of 0 and 10000: 5.0E7, whose mantissa has fewer digits than the 4 decimals. */
    public void testLargeVarianceInENotation() {
        // Replaces the grid loaded in setUp with a single two-row column X.
        AppFixture.loadData("X\n0\n10000\n");
        String text = FrameFixture.open("FrameOneVarQuantitative", MENU + "Variable cuantitativa").select("Variable", "X").tab("Estadísticos");
        assertTrue(text, text.contains("5.0E7"));
    }

    public void testSummaryOfASingleTextRow() {
        // For a text-only column the second count is 0 and dashes appear where the numeric
        // statistics would be.
        AppFixture.loadData("SEXO\nM\n");
        String text = FrameFixture.open("FrameSummary", "Estadística Descriptiva::Resumen de los datos").text("Resumen");
        assertTrue(text, text.matches("(?s).*SEXO +1 +0 +---.*"));
    }
}
