package com.drarevio.test;

import junit.framework.TestCase;

/**
 * Menu ANOVA, No paramétricos: Kruskal-Wallis with its multiple comparisons, and Friedman.
 */
public class TestAnovaNonParametricFrames extends TestCase {

    protected void tearDown() {
        AppFixture.closeWindows();
        AppFixture.waitIdle();
    }

    private FrameFixture kruskalWallis() {
        return AnovaFrames.open("FrameAnovaKruskalWallis", "ANOVA::No paramétricos::Kruskal-Wallis",
                "Variable Respuesta=Y", "Variable Explicativa=A");
    }

    /** Rank sums 36, 100, 164 of n = 8 each: H = 12 / (24 * 25) * sum(R^2 / 8) - 3 * 25. */
    public void testKruskalWallis() {
        String s = kruskalWallis().tab("Kruskal-Wallis");
        assertTrue(s, s.contains("Estadístico de contraste: 20.4800") && s.contains("Grados de libertad: 2"));
    }

    public void testKruskalWallisMultipleComparisonFromDialog() {
        String s = AnovaFrames.viaDialog(kruskalWallis(), "Comparaciones múltiples", "Dunn");
        assertTrue(s, s.contains("Método: Dunn") && s.contains("*-16.0000"));
    }

    /** Within each of the 8 blocks D, a1 < a2 < a3: rank sums 8, 16, 24, statistic 16, W = 1. */
    public void testFriedman() {
        String s = AnovaFrames.open("FrameAnovaFriedman", "ANOVA::No paramétricos::Friedman",
                "Variable Respuesta=Y", "Variable Explicativa=A", "Variable Bloque=D").tab("Friedman");
        assertTrue(s, s.contains("Estadístico de contraste: 16.0000") && s.contains("W de Kendall: 1.0000"));
    }

    /** Blocks B hold two cases of each treatment: the design is refused. */
    public void testFriedmanRefusesUnbalancedDesign() {
        String s = AnovaFrames.open("FrameAnovaFriedman", "ANOVA::No paramétricos::Friedman",
                "Variable Respuesta=Y", "Variable Explicativa=A", "Variable Bloque=B").tab("Friedman");
        assertTrue(s, s.contains("ERROR") && s.contains("equilibrado"));
    }

    /** Mean ranks 4.5, 12.5, 20.5: each contrast is its first group's mean rank less the second's. */
    public void testKruskalWallisContrastNamesItsGroupsInTheOrderOfTheDifference() {
        String s = kruskalWallis().tab("Comparaciones múltiples");
        assertTrue(s, s.matches("(?s).*a1 VS a3\\s+\\*-16.0000.*"));
    }
}
