/*
 * Checks the contingency-table frames end to end along three input routes: factors chosen from the
 * grid, counts typed into a table inside the frame, and counts laid out as grid cells. Each test
 * reads the Tabla or Estadísticos text and compares percentages and association measures worked
 * out by hand. Invalid counts must produce an error. setUp only resets the application, so each
 * test loads its own grid or types its own table.
 */
package com.drarevio.test;

import com.drarevio.ui.dialogs.DialogTablesTable;

import junit.framework.TestCase;

/**
 * Descriptive tables run from their menu actions through their frames: on grid variables, on a
 * table typed in the frame and on counts typed in the grid (needs a display: xvfb-run -a).
 */
public class TestDescriptiveTablesFrames extends TestCase {

    /**
     * G × H counts are (a, x) 3, (a, y) 1, (b, x) 1 and (b, y) 3; layer C = q holds (a, x) twice
     * and (b, y) twice.
     */
    private static final String DATA = "G\tH\tC\n"
            + "a\tx\tp\na\ty\tp\nb\tx\tp\nb\ty\tp\n"
            + "a\tx\tq\nb\ty\tq\na\tx\tq\nb\ty\tq\n";

    protected void setUp() {
        AppFixture.reset();
    }

    protected void tearDown() {
        AppFixture.closeWindows();
    }

    public void testTableABAndStatistics() {
        AppFixture.loadData(DATA);
        FrameFixture f = FrameFixture.open("FrameDescriptiveTablesAB")
                .select("Variable en Filas", "G").select("Variable en Columnas", "H");
        String s = f.tab("Tabla");
        assertTrue(s, s.contains("37.50")); // 3 of 8 cases are (a, x)
        s = f.accept("Tabla", f.optionsDialog("Tabla", DialogTablesTable.class), "Filas");
        assertTrue(s, s.contains("75.00")); // 3 of the 4 cases of row a
        // An expected count of 2 in every cell gives chi-square 4 · 1²/2 = 2, and V = sqrt(2/8) =
        // 0.5.
        s = f.tab("Estadísticos");
        assertTrue(s, s.contains("0.5000")); // V de Cramer
    }

    public void testTablesABC() {
        AppFixture.loadData(DATA);
        FrameFixture f = FrameFixture.open("FrameDescriptiveTablesABC").select("Variable en Filas", "G")
                .select("Variable en Columnas", "H").select("Variable en Capas", "C");
        String s = f.tab("Tablas");
        assertTrue(s, s.contains("C = p") && s.contains("C = q"));
        assertTrue(s, s.contains("50.00")); // (a, x) in layer q: 2 of 4
    }

    public void testTypedTable() {
        FrameFixture f = FrameFixture.open("FrameDescriptiveGroupedTables")
                .cell(0, 0, "10").cell(0, 1, "20").cell(1, 0, "30").cell(1, 1, "40");
        String s = f.tab("Tabla");
        assertTrue(s, s.contains("100") && s.contains("40.00"));
        // Option value 2 gives column percentages, and value 1 in the grid-count test gives row
        // percentages.
        s = f.options("Tabla", "option selected", 2);
        assertTrue(s, s.contains("25.00")); // 10 of the 40 cases of column 1
        // Row totals 30 and 70 and column totals 40 and 60 give a chi-square of about 0.7937 over
        // 100 cases, so V ≈ 0.0891.
        s = f.tab("Estadísticos");
        assertTrue(s, s.contains("0.0891")); // V de Cramer
    }

    public void testCountsTypedInTheGrid() {
        AppFixture.loadData("A\tB\n10\t20\n30\t40\n");
        FrameFixture f = FrameFixture.open("FrameDescriptiveTablesGroupedData");
        String s = f.text("Tabla");
        assertTrue(s, s.contains("100") && s.contains("40.00"));
        s = f.options("Tabla", "option selected", 1);
        assertTrue(s, s.contains("33.33")); // 10 of the 30 cases of row 1
    }

    public void testCountsInTheGridWithABlankCellAreRefused() {
        // B is blank in the second row, so the grid cannot be read as a full table of counts.
        AppFixture.loadData("A\tB\n10\t20\n30\t\n");
        FrameFixture f = FrameFixture.open("FrameDescriptiveTablesGroupedData");
        assertTrue(f.text("Tabla").contains("ERROR"));
    }

    public void testTypedTableWithTextInACellIsRefused() {
        FrameFixture f = FrameFixture.open("FrameDescriptiveGroupedTables")
                .cell(0, 0, "10").cell(0, 1, "x").cell(1, 0, "30").cell(1, 1, "40");
        assertTrue(f.tab("Tabla").contains("ERROR"));
    }

    public void testStatisticsOfALargeTypedTable() {
        FrameFixture f = FrameFixture.open("FrameDescriptiveGroupedTables")
                .cell(0, 0, "30000").cell(0, 1, "10000").cell(1, 0, "10000").cell(1, 1, "30000");
        String s = f.tab("Estadísticos");
        // 80000 cases: tau-b, tau-c and Somers' d are all (ad-bc)/(n^2/4) = 0.5
        assertTrue(s, s.matches("(?s).*Tau-b de Kendall +0\\.5000.*Tau-c de Stuart +0\\.5000.*D de Somers simétrica +0\\.5000.*"));
    }

    public void testStatisticsOfATypedTableWithAnEmptyRow() {
        FrameFixture f = FrameFixture.open("FrameDescriptiveGroupedTables");
        // Types 3 into the panel's first field and rebuilds the table with three rows; the
        // all-zero middle row adds nothing to any entropy.
        AppFixture.type(f.info.getVariableInputJPanel(), 0, "3");
        AppFixture.click(f.info.getVariableInputJPanel(), "Crear tabla");
        f.cell(0, 0, "30").cell(0, 1, "10").cell(1, 0, "0").cell(1, 1, "0").cell(2, 0, "10").cell(2, 1, "30");
        // Hx = Hy = ln 2 ≈ 0.6931 and Hxy ≈ 1.2555 for the cells 30, 10, 10, 30, which gives 2 ·
        // 0.1308 / 1.3863 ≈ 0.1887.
        String s = f.tab("Estadísticos");
        assertTrue(s, s.matches("(?s).*Coeficiente de incertidumbre simétrico +0\\.1887.*")); // 2(Hx+Hy-Hxy)/(Hx+Hy)
    }
}
