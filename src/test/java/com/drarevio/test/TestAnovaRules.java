/*
 * Checks that each ANOVA menu item opens its own frame with the matching title and frame path. It
 * also checks that the one-factor and grouped frames write a refusal into their tab for a constant
 * response, a single category, a Tukey level out of range and a group size of zero. Refusal texts
 * are looked up with LanguageSpecificManager.getLiteral, so the checks follow whatever text each
 * key maps to. tearDown closes all windows and waits for idle after every test.
 */
package com.drarevio.test;

import com.drarevio.ui.LanguageSpecificManager;

import junit.framework.TestCase;

/**
 * The ANOVA menu, and the inputs the ANOVA techniques refuse as the frames show them.
 */
public class TestAnovaRules extends TestCase {

    protected void tearDown() {
        AppFixture.closeWindows();
        AppFixture.waitIdle();
    }

    /**
     * Resets the application, types the grid, opens the one-factor frame, picks Y and A, and
     * returns the ANOVA table text, where the refusals show up.
     */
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
        for (String[] item : items) {
            // Each item is opened from the ANOVA menu and then closed, so the title and frame path
            // checked come from the frame just opened.
            FrameFixture f = FrameFixture.openFromMenu("ANOVA", item[0]);
            assertEquals(item[0], f.frame.getTitle());
            assertEquals(item[1], f.info.getFramePath());
            f.close();
        }
    }

    public void testConstantAnswerIsRefused() {
        // Every value of Y is 5, so the response is constant.
        assertTrue(oneFactorTable("Y\tA\n5\ta\n5\tb\n5\ta\n5\tb\n")
                .contains(LanguageSpecificManager.getLiteral("errorAnswerVariableNotConstant")));
    }

    public void testSingleCategoryIsRefused() {
        // A has only the level a, so there is one category where two are needed.
        assertTrue(oneFactorTable("Y\tA\n1\ta\n2\ta\n3\ta\n")
                .contains(LanguageSpecificManager.getLiteral("errorexpectedminustwocategories")));
    }

    /** Tukey intervals need a confidence level from 90 to 99. */
    public void testTukeyLevelOutsideRangeIsRefused() {
        FrameFixture f = AnovaFrames.open("FrameAnovaOneFactor", "ANOVA::Un factor::ANOVA de un factor",
                "Variable Respuesta=Y", "Variable Explicativa=A");
        // The Medias tab is opened first, then option 6 is set with a level of 80, below the floor
        // of 90.
        f.tab("Medias");
        assertTrue(f.options("Medias", "Option Selected", 6, "Confidence Level", 80.0).contains(LanguageSpecificManager.getLiteral("errorConfidenceLevelTukey")));
    }

    public void testGroupedSizeMustBePositive() {
        // g2's size is 0, which the rule refuses just as it would a negative size.
        FrameFixture f = AnovaFrames.grouped(new String[][] {{"g1", "g2", "g3"}, {"10", "0", "9"}, {"5.1", "6.3", "4.8"}, {"1.2", "1.5", "1.1"}});
        assertTrue(f.tab("Tabla ANOVA").contains("El tamaño de grupo no puede ser menor o igual que cero"));
    }
}
