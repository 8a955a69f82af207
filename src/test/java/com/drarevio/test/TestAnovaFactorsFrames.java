/*
 * Drives the two-factor, three-factor and covariance ANOVA frames through their menu paths and
 * checks three things: the text of each tab, the chart class each tab shows, and the output after
 * a dialog option is chosen. Each test builds a fresh frame through twoFactors, threeFactors or
 * anacova, each of which gives AnovaFrames.open a frame name, a menu path and "label=variable"
 * pairs naming the variable to pick in each selector. The expected figures are fixed results for
 * the variables Y, A, B, C and X these frames are opened on. tearDown runs after every test.
 */
package com.drarevio.test;

import com.drarevio.stat.graphics.GraphicAnovaAnacovaMeans;
import com.drarevio.stat.graphics.GraphicAnovaMultipleFactorInteraction;
import com.drarevio.stat.graphics.GraphicAnovaMultipleFactorsMeans;
import com.drarevio.stat.graphics.GraphicAnovaTwoFactorsMeans;
import com.drarevio.stat.graphics.GraphicBoxesAYAnacova;
import com.drarevio.stat.graphics.GraphicInteraction;
import com.drarevio.stat.graphics.GraphicScatterPlotXAAnacova;
import com.drarevio.stat.graphics.GraphicScatterPlotXAFactors;
import com.drarevio.stat.graphics.GraphicScatterplotResidualsVsGroupAnacova;
import com.drarevio.stat.graphics.GraphicScatterplotResidualsVsRegisterAnacova;
import com.drarevio.stat.graphics.GraphicScatterplotXAMultipleFactor;

import junit.framework.TestCase;

/**
 * Menu ANOVA, Varios factores: two and three factors and the analysis of covariance, each tab as
 * the user opens it, options through the dialogs.
 */
public class TestAnovaFactorsFrames extends TestCase {

    /**
     * Closing all windows and waiting for the UI to go idle keeps a frame or dialog left by one
     * test from taking the next test's selections.
     */
    protected void tearDown() {
        AppFixture.closeWindows();
        AppFixture.waitIdle();
    }

    /**
     * Y is the response, A the first factor and C the second; the A*C row and the c1 means below
     * depend on this pairing.
     */
    private FrameFixture twoFactors() {
        return AnovaFrames.open("FrameAnovaTwoFactors", "ANOVA::Varios factores::ANOVA de dos factores",
                "Variable Respuesta=Y", "Variable Explicativa 1=A", "Variable Explicativa 2=C");
    }

    /**
     * The factors are given in the order A, C, B, and the interaction names and level rows checked
     * below follow that order.
     */
    private FrameFixture threeFactors() {
        return AnovaFrames.open("FrameAnovaMultipleFactors", "ANOVA::Varios factores::ANOVA de tres factores",
                "Variable Respuesta=Y", "Variable Explicativa 1=A", "Variable Explicativa 2=C", "Variable Explicativa 3=B");
    }

    /**
     * Y is the response, A the factor and X the covariate.
     */
    private FrameFixture anacova() {
        return AnovaFrames.open("FrameAnovaAnacova", "ANOVA::Varios factores::Análisis de la covarianza",
                "Variable Respuesta=Y", "Variable Explicativa=A", "Variable Covariable=X");
    }

    /** The interaction row appears only once the dialog asks for it. */
    public void testTwoFactorAnovaInteractionFromDialog() {
        FrameFixture f = twoFactors();
        // Before any dialog the table holds only main effects, so no A*C row may appear.
        assertFalse(f.tab("Tabla ANOVA").contains("A*C"));
        // viaDialog returns the tab's text after the dialog option named "dialoginteraction" is
        // applied.
        String s = AnovaFrames.viaDialog(f, "Tabla ANOVA", "dialoginteraction");
        // 554.3333 is the same figure the one-factor ANOVA table shows for A, so the A row is
        // still present once the interaction is added.
        assertTrue(s, s.contains("A*C") && s.contains("554.3333"));
    }

    /** No case in the cell a3,b2: only the interaction model is out of reach, and the message says so. */
    public void testTwoFactorInteractionWithEmptyCellFromDialog() {
        AppFixture.reset();
        // Levels a1, a2 and a3 each have cases with b1, and a1 and a2 also have two cases each
        // with b2; a3 has none with b2, which leaves that single cell empty.
        AppFixture.typeData("Y\tA\tB\n10\ta1\tb1\n12\ta1\tb1\n14\ta1\tb2\n15\ta1\tb2\n20\ta2\tb1\n22\ta2\tb1\n"
                + "25\ta2\tb2\n23\ta2\tb2\n30\ta3\tb1\n31\ta3\tb1\n");
        // The variables are picked with chained select calls on the grid typed just above.
        FrameFixture f = FrameFixture.open("FrameAnovaTwoFactors", "ANOVA::Varios factores::ANOVA de dos factores")
                .select("Variable Respuesta", "Y").select("Variable Explicativa 1", "A").select("Variable Explicativa 2", "B");
        String s = AnovaFrames.viaDialog(f, "Tabla ANOVA", "dialoginteraction");
        assertTrue(s, s.contains("No es posible ajustar el modelo con interacción"));
    }

    public void testTwoFactorStatistics() {
        assertTrue(twoFactors().tab("Estadísticos").contains("20.0833"));
    }

    public void testTwoFactorMeans() {
        // The (?s) flag lets .* run across line breaks, so the row for c1 may sit anywhere; it
        // must show 12 cases and mean 19.0833, separated only by whitespace.
        assertTrue(twoFactors().tab("Medias").matches("(?s).*c1\\s+12\\s+19.0833.*"));
    }

    public void testTwoFactorMultipleComparisonFromDialog() {
        // The Bonferroni option is chosen by its dialog name; both the method name and the a1 VS
        // a3 contrast must appear in the tab.
        String s = AnovaFrames.viaDialog(twoFactors(), "Comparaciones múltiples", "dialogicbonferroni");
        assertTrue(s, s.contains("Bonferroni") && s.contains("a1 VS a3"));
    }

    public void testTwoFactorCharts() {
        FrameFixture f = twoFactors();
        assertTrue(AnovaFrames.chart(f, "Gráfico de medias") instanceof GraphicAnovaTwoFactorsMeans);
        assertTrue(AnovaFrames.chart(f, "Interacción") instanceof GraphicInteraction);
        assertTrue(AnovaFrames.chart(f, "Dispersión por factores") instanceof GraphicScatterPlotXAFactors);
    }

    public void testThreeFactorAnovaInteractionFromDialog() {
        FrameFixture f = threeFactors();
        // 45.6667 is already in the table before the dialog is used.
        assertTrue(f.tab("Tabla ANOVA").contains("45.6667"));
        // The degree-2 option adds the two-way interactions, so the A*C row appears.
        assertTrue(AnovaFrames.viaDialog(f, "Tabla ANOVA", "dialoginteractiondegree2").contains("A*C"));
    }

    public void testThreeFactorStatistics() {
        // B is the third factor and has four levels, so its last level, b4, must be listed.
        assertTrue(threeFactors().tab("Estadísticos").contains("b4"));
    }

    public void testThreeFactorMeans() {
        // B has four levels of 6 cases each; b1's raw mean 19.1667 is shown again in the
        // interaction test below.
        assertTrue(threeFactors().tab("Medias").matches("(?s).*b1\\s+6\\s+19.1667.*"));
    }

    public void testThreeFactorMultipleComparisonFromDialog() {
        String s = AnovaFrames.viaDialog(threeFactors(), "Comparaciones múltiples", "dialogicscheffe");
        // Only the prefix "Scheff" is matched.
        assertTrue(s, s.contains("Scheff") && s.contains("a1 VS a2"));
    }

    public void testThreeFactorCharts() {
        FrameFixture f = threeFactors();
        assertTrue(AnovaFrames.chart(f, "Gráfico de medias") instanceof GraphicAnovaMultipleFactorsMeans);
        assertTrue(AnovaFrames.chart(f, "Interacción") instanceof GraphicAnovaMultipleFactorInteraction);
        assertTrue(AnovaFrames.chart(f, "Dispersión por factor") instanceof GraphicScatterplotXAMultipleFactor);
    }

    /** Least squares: SSE(Y ~ X) - SSE(Y ~ A + X) = 529.1102, SSE(Y ~ A + X) = 53.4619. */
    public void testAnacovaTable() {
        String s = anacova().tab("Tabla ANCOVA");
        // Both sums of squares named in the test's comment must be in the table.
        assertTrue(s, s.contains("529.1102") && s.contains("53.4619"));
    }

    public void testAnacovaStatistics() {
        // 7.8750 is the value the adjusted-mean check in testAnacovaMeansFromDialog multiplies by
        // 0.012692.
        assertTrue(anacova().tab("Estadísticos").contains("7.8750"));
    }

    /** Adjusted mean of a1 = 13.3889 + 0.012692 * 7.875, on the table's first group row. */
    public void testAnacovaMeansFromDialog() {
        String s = AnovaFrames.viaDialog(anacova(), "Medias", "dialogiclsd");
        // Worked: 13.3889 + 0.012692 * 7.875 = 13.3889 + 0.0999 = 13.4889 to four places. The
        // regex requires a line starting with a space and a1, followed by 8 cases and that mean.
        assertTrue(s, s.matches("(?s).*\\n a1\\s+8\\s+13.4889.*"));
    }

    public void testAnacovaMultipleComparisonFromDialog() {
        // This option is named "Bonferroni", not "dialogicbonferroni" as in the two-factor test.
        String s = AnovaFrames.viaDialog(anacova(), "Comparaciones múltiples", "Bonferroni");
        assertTrue(s, s.contains("Bonferroni") && s.contains("a1 VS a3"));
    }

    public void testAnacovaCharts() {
        FrameFixture f = anacova();
        // Each tab must hand back a panel of exactly the chart class it names.
        assertTrue(AnovaFrames.chart(f, "Gráfico de medias") instanceof GraphicAnovaAnacovaMeans);
        assertTrue(AnovaFrames.chart(f, "Diagrama de cajas") instanceof GraphicBoxesAYAnacova);
        assertTrue(AnovaFrames.chart(f, "Dispersión") instanceof GraphicScatterPlotXAAnacova);
        assertTrue(AnovaFrames.chart(f, "Residuos vs grupos") instanceof GraphicScatterplotResidualsVsGroupAnacova);
        assertTrue(AnovaFrames.chart(f, "Residuos vs registros") instanceof GraphicScatterplotResidualsVsRegisterAnacova);
    }

    /** A (3 levels) x B (4 levels), 2 cases a cell: with A*B the level means are the raw ones. */
    public void testTwoFactorMeansWithInteractionFromDialog() {
        // Here B replaces C as the second factor, giving the balanced 3 x 4 layout with two cases
        // per cell.
        FrameFixture f = AnovaFrames.open("FrameAnovaTwoFactors", "ANOVA::Varios factores::ANOVA de dos factores",
                "Variable Respuesta=Y", "Variable Explicativa 1=A", "Variable Explicativa 2=B");
        String s = AnovaFrames.viaDialog(f, "Medias", "dialoginteraction");
        // a1 has 8 cases (4 cells of 2), and its raw mean 13.5 is the same figure the blocking
        // Estadísticos tab shows; b1 has 6 cases with mean 19.1667.
        assertTrue(s, s.matches("(?s).*a1\\s+8\\s+13.5000.*b1\\s+6\\s+19.1667.*"));
    }

    /** The same balanced cells with every two-way interaction: a1 and the A*B cell a1,b3 keep their raw means. */
    public void testThreeFactorMeansWithInteractionsFromDialog() {
        String s = AnovaFrames.viaDialog(threeFactors(), "Medias", "dialoginteractiondegree2");
        // The cell a1,b3 holds 2 cases, and its mean must be the raw 14.5.
        assertTrue(s, s.matches("(?s).*a1\\s+8\\s+13.5000.*a1,b3\\s+2\\s+14.5000.*"));
    }
}
