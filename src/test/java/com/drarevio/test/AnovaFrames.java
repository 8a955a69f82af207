package com.drarevio.test;

import com.drarevio.ui.LanguageSpecificManager;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JDialog;

/**
 * Steps shared by the ANOVA frame tests: the data typed into the grid, opening a frame from its
 * menu item with its inputs picked, a chart tab's panel, and an options dialog run as the user does.
 */
final class AnovaFrames {

    /**
     * 24 cases: Y by factor A (a1 < a2 < a3 in every block), block B (2 cases per A x B cell),
     * factor C, covariable X and D = B x C (one case per A x D cell, for Friedman).
     */
    static final String DATA =
            "Y\tA\tB\tC\tX\tD\n12\ta1\tb1\tc1\t3\tb1c1\n15\ta1\tb2\tc1\t10\tb2c1\n14\ta1\tb3\tc1\t6\tb3c1\n"
            + "11\ta1\tb4\tc1\t13\tb4c1\n19\ta2\tb1\tc1\t9\tb1c1\n18\ta2\tb2\tc1\t5\tb2c1\n21\ta2\tb3\tc1\t12\tb3c1\n"
            + "20\ta2\tb4\tc1\t8\tb4c1\n25\ta3\tb1\tc1\t4\tb1c1\n24\ta3\tb2\tc1\t11\tb2c1\n23\ta3\tb3\tc1\t7\tb3c1\n"
            + "27\ta3\tb4\tc1\t3\tb4c1\n13\ta1\tb1\tc2\t10\tb1c2\n16\ta1\tb2\tc2\t6\tb2c2\n15\ta1\tb3\tc2\t13\tb3c2\n"
            + "12\ta1\tb4\tc2\t9\tb4c2\n20\ta2\tb1\tc2\t5\tb1c2\n19\ta2\tb2\tc2\t12\tb2c2\n22\ta2\tb3\tc2\t8\tb3c2\n"
            + "21\ta2\tb4\tc2\t4\tb4c2\n26\ta3\tb1\tc2\t11\tb1c2\n25\ta3\tb2\tc2\t7\tb2c2\n24\ta3\tb3\tc2\t3\tb3c2\n"
            + "28\ta3\tb4\tc2\t10\tb4c2\n";

    private AnovaFrames() {
    }

    /** Opens the frame from its menu item and picks the inputs ("Input name=Variable"). */
    static FrameFixture open(String frame, String menuPath, String... inputs) {
        AppFixture.reset();
        AppFixture.typeData(DATA);
        FrameFixture f = FrameFixture.open(frame, menuPath);
        for (String input : inputs) {
            String[] kv = input.split("=");
            f.select(kv[0], kv[1]);
        }
        return f;
    }

    /** Opens the grouped-data frame on an empty grid and types the cells (names, sizes, means, deviations). */
    static FrameFixture grouped(String[][] cells) {
        AppFixture.reset();
        FrameFixture f = FrameFixture.open("FrameAnovaOneFactorGrouped", "ANOVA::Un factor::ANOVA de un factor (datos agrupados)");
        AppFixture.type(f.info.getVariableInputJPanel(), 0, "" + cells[0].length); // Grupos, then Crear tabla
        AppFixture.click(f.info.getVariableInputJPanel(), "Crear tabla");
        for (int row = 0; row < cells.length; row++)
            for (int col = 0; col < cells[row].length; col++) f.cell(row, col, cells[row][col]);
        return f;
    }

    /** Selects a chart tab and returns what it shows (the chart panel once its solve has run). */
    static Component chart(FrameFixture f, String title) {
        f.tab(title);
        Component[] c = new Component[1];
        AppFixture.onEdt(() -> c[0] = ((BorderLayout) f.panel(title).getLayout()).getLayoutComponent(BorderLayout.CENTER));
        return c[0];
    }

    /**
     * Runs the tab, presses its Opciones button, clicks the dialog's buttons named by the literal
     * keys given, then Aceptar; returns the tab's text as rerun with the dialog's options.
     */
    static String viaDialog(FrameFixture f, String title, String... literalKeys) {
        f.tab(title);
        String[] buttons = new String[literalKeys.length];
        for (int i = 0; i < buttons.length; i++) buttons[i] = LanguageSpecificManager.getLiteral(literalKeys[i]);
        return f.accept(title, f.optionsDialog(title, JDialog.class), buttons);
    }
}
