/*
 * Runs the contingency-table and epidemiology frames in two ways. One loads tab-separated text
 * into the grid and selects row and column variables; the other types counts into the frame's own
 * table through table(). Each test then reads a results tab as text and checks numbers that can be
 * worked from the counts by hand. Options dialogs are driven through typeInDialog, which types
 * into the dialog's first field and accepts it.
 */
package com.drarevio.test;

import com.drarevio.ui.dialogs.DialogAlpha;
import com.drarevio.ui.dialogs.DialogMantelHaenszel;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;

import junit.framework.TestCase;

/**
 * Contingency tables and epidemiology run from their menu actions through their frames, on grid
 * variables and on tables typed in the frame (needs a display: xvfb-run -a).
 */
public class TestTablesEpidemiologyFrames extends TestCase {

    private static final String MENU = "Tablas y Epidemiología::";

    protected void setUp() {
        AppFixture.reset();
    }

    protected void tearDown() {
        AppFixture.closeWindows();
    }

    /** R (s/n) by C (e/u): (s,e) 10, (s,u) 20, (n,e) 5, (n,u) 25. */
    private static String exposureData() {
        StringBuilder sb = new StringBuilder("R\tC\tX\n");
        String[][] cells = {{"s", "e", "10"}, {"s", "u", "20"}, {"n", "e", "5"}, {"n", "u", "25"}};
        // Writes one line per counted case, so the grid gets 10 + 20 + 5 + 25 = 60 rows; the X
        // column is always 1.
        for (String[] c : cells)
            for (int i = 0; i < Integer.parseInt(c[2]); i++) sb.append(c[0]).append('\t').append(c[1]).append("\t1\n");
        return sb.toString();
    }

    private static FrameFixture table(String frame, String item, String... cells) {
        FrameFixture f = FrameFixture.open(frame, MENU + item);
        for (int i = 0; i < cells.length; i++) {
            // Each cell spec is row,column,value; a spec without three comma-separated parts makes
            // the index or the parse fail.
            String[] rc = cells[i].split(",");
            f.cell(Integer.parseInt(rc[0]), Integer.parseInt(rc[1]), rc[2]);
        }
        return f;
    }

    /** Opens the tab's options dialog with its Opciones button, types text into its first field, accepts. */
    static String typeInDialog(FrameFixture f, String tab, Class<? extends JDialog> cls, String text) {
        JDialog d = f.optionsDialog(tab, cls);
        AppFixture.type(d, 0, text);
        return f.accept(tab, d);
    }

    public void testEpidemiologyOnGridVariablesAndAlphaDialog() {
        AppFixture.loadData(exposureData());
        FrameFixture f = FrameFixture.open("FrameTablesChiSquare", MENU + "Datos de las variables::Chi-cuadrado y epidemiología")
                .select("Variable en Filas", "R").select("Variable en Columnas", "C");
        assertTrue(f.tab("Análisis").contains("ANÁLISIS DE TABLAS DE CONTINGENCIA"));
        String s = f.tab("Epidemiología");
        assertTrue(s, s.contains("1.5000") && s.contains("2.5000")); // RR (10/15)/(20/45), OR 10*25/(20*5)
        s = typeInDialog(f, "Epidemiología", DialogAlpha.class, "10");
        assertTrue(s, s.contains("IC90.00%"));
    }

    public void testChiSquareTabOnGridVariables() {
        StringBuilder sb = new StringBuilder("R\tC\n");
        // Row totals are 13, 13, 14 and column totals 11, 14, 15, with N = 40. Summing (O - E)^2 /
        // E over the nine cells (e.g. (7 - 3.575)^2 / 3.575 = 3.2813 for a-x) gives the expected
        // 10.7085 with (3 - 1)(3 - 1) = 4 degrees of freedom.
        int[][] counts = {{7, 4, 2}, {3, 6, 4}, {1, 4, 9}};
        for (int r = 0; r < 3; r++)
            for (int c = 0; c < 3; c++)
                for (int i = 0; i < counts[r][c]; i++) sb.append("abc".charAt(r)).append('\t').append("xyz".charAt(c)).append('\n');
        AppFixture.loadData(sb.toString());
        String s = FrameFixture.open("FrameTablesChiSquare", MENU + "Datos de las variables::Chi-cuadrado y epidemiología")
                .select("Variable en Filas", "R").select("Variable en Columnas", "C").tab("Chi-cuadrado");
        assertTrue(s, s.contains("10.7085") && s.contains("Grados de libertad:       4") && s.contains("0.0300"));
    }

    /** Crear tabla resizes each typed table within its fixed rows or columns. */
    public void testCreateTableResizesTypedTables() {
        Object[][] frames = { { "FrameGroupedMeans", "Estadística Descriptiva::Gráficos::Medias de datos agrupados", 4, 3 },
                { "FrameMantelHaenszel", MENU + "Mantel-Haenszel (tablas 2x2 estratificadas)", 3, 4 },
                { "FrameTablesGroupedLinealTend", MENU + "Datos agrupados::Chi-cuadrado de tendencia lineal", 3, 4 },
                { "FrameAnovaOneFactorGrouped", "ANOVA::Un factor::ANOVA de un factor (datos agrupados)", 4, 5 } };
        for (Object[] fr : frames) {
            FrameFixture f = FrameFixture.open((String) fr[0], (String) fr[1]);
            // For Mantel-Haenszel the typed number is the row count; for the other frames it is
            // the column count. The other dimension is fixed by the frame and must still match
            // after Crear tabla.
            AppFixture.type(f.info.getVariableInputJPanel(), 0, "" + (fr[0].equals("FrameMantelHaenszel") ? fr[2] : fr[3]));
            AppFixture.click(f.info.getVariableInputJPanel(), "Crear tabla");
            JTable t = AppFixture.find(f.info.getVariableInputJPanel(), JTable.class, 0);
            assertEquals(fr[0] + " rows", fr[2], t.getRowCount());
            assertEquals(fr[0] + " columns", fr[3], t.getColumnCount());
        }
    }

    public void testEpidemiologyNeedsDichotomousVariables() {
        // R has three categories, a, b and c, so the Epidemiología tab must give its
        // dichotomous-variables message instead of results.
        AppFixture.loadData("R\tC\na\tx\nb\ty\nc\tx\n");
        FrameFixture f = FrameFixture.open("FrameTablesChiSquare").select("Variable en Filas", "R")
                .select("Variable en Columnas", "C");
        assertTrue(f.tab("Epidemiología").contains("dicotomicas"));
    }

    public void testFisherAndMcNemarOnGridVariables() {
        AppFixture.loadData(exposureData());
        FrameFixture f = FrameFixture.open("FrameTablesFisher", MENU + "Datos de las variables::Prueba exacta de Fisher")
                .select("Variable en Filas", "R").select("Variable en Columnas", "C");
        assertTrue(f.tab("Análisis").contains("PRUEBA EXACTA DE FISHER"));
        f = FrameFixture.open("FrameTablesMcNemar", MENU + "Datos de las variables::McNemar (datos pareados)")
                .select("1ª Variable Pareada", "R").select("2ª Variable Pareada", "C");
        assertTrue(f.tab("Análisis").contains("McNEMAR"));
        String s = f.tab("Tabla");
        assertTrue(s, s.contains("16.67")); // (s,e): 10 of 60
        s = f.options("Tabla", "option selected", 1);
        assertTrue(s, s.contains("33.33")); // 10 of the 30 cases of row s
    }

    public void testMcNemarColumnsFollowTheFirstVariable() {
        StringBuilder sb = new StringBuilder("A\tB\n");
        String[][] cells = {{"Si", "No", "3"}, {"Si", "Si", "12"}, {"No", "Si", "9"}, {"No", "No", "16"}};
        for (String[] c : cells)
            for (int i = 0; i < Integer.parseInt(c[2]); i++) sb.append(c[0]).append('\t').append(c[1]).append('\n');
        AppFixture.loadData(sb.toString());
        FrameFixture f = FrameFixture.open("FrameTablesMcNemar", MENU + "Datos de las variables::McNemar (datos pareados)")
                .select("1ª Variable Pareada", "A").select("2ª Variable Pareada", "B");
        // Kappa uses agreement (12 + 16)/40 = 0.7 and chance agreement (15*21 + 25*19)/1600 =
        // 0.49375, so (0.7 - 0.49375)/(1 - 0.49375) = 0.4074. 0.0833 is the two-sided p for |z| =
        // 1.7321.
        String s = f.tab("McNemar");
        assertTrue(s, s.contains("-1.7321") && s.contains("0.0833") && s.contains("0.4074")); // (3-9)/sqrt(12)
        s = f.tab("Tabla");
        // B's first value is No while A's is Si, so Si before No shows that the columns follow A
        // and not B.
        assertTrue(s, s.indexOf("|    Si") < s.indexOf("|    No")); // columns in A's order
    }

    public void testLinealTendOnGridVariables() {
        StringBuilder sb = new StringBuilder("Y\tX\n");
        int[][] counts = {{10, 20}, {15, 15}, {20, 10}}; // score 1, 2, 3: (yes, no)
        for (int x = 0; x < 3; x++)
            for (int k = 0; k < 2; k++)
                for (int i = 0; i < counts[x][k]; i++) sb.append(k == 0 ? "si" : "no").append('\t').append(x + 1).append('\n');
        AppFixture.loadData(sb.toString());
        FrameFixture f = FrameFixture.open("FrameTablesLinealTend", MENU + "Datos de las variables::Chi-cuadrado de tendencia lineal")
                .select("Variable Respuesta", "Y").select("Variable Explicativa", "X");
        // Yes counts weighted by score give 10 + 30 + 60 = 100 against 45 * 2 = 90 expected. The
        // variance is 0.5 * 0.5 * (30 + 0 + 30) = 15, so the statistic is 10^2 / 15 = 6.6667; 90
        // is the total number of cases.
        String s = f.tab("Tendencia lineal");
        assertTrue(s, s.contains("6.6667") && s.contains("90"));
    }

    public void testGroupedChiSquare() {
        FrameFixture f = table("FrameTablesGroupedChiSquare", "Datos agrupados::Chi-cuadrado",
                "0,0,10", "0,1,20", "1,0,30", "1,1,40");
        // With N = 100 the expected cells are 12, 18, 28, 42 and every deviation is 2. Pearson
        // chi-square without correction is then 4(1/12 + 1/18 + 1/28 + 1/42) = 0.7937.
        String s = f.tab("Chi-cuadrado");
        assertTrue(s, s.contains("0.7937") && s.contains("0.3730"));
    }

    public void testGroupedEpidemiologyBothOrientations() {
        FrameFixture f = table("FrameTablesGroupedEpidemiology", "Datos agrupados::Epidemiología (tabla 2x2)",
                "0,0,10", "0,1,20", "1,0,5", "1,1,25");
        String s = f.tab("Epidemiología");
        assertTrue(s, s.contains("1.5000") && s.contains("2.5000")); // exposure in columns
        s = typeInDialog(f, "Epidemiología", DialogAlpha.class, "1");
        assertTrue(s, s.contains("IC99.00%"));
        s = f.tab("Epidemiología (95%)");
        assertTrue(s, s.contains("2.0000") && s.contains("0.7760")); // exposure in rows: (10/30)/(5/30)
    }

    public void testGroupedFisherAndAZeroRow() {
        FrameFixture f = table("FrameTablesGroupedFisher", "Datos agrupados::Prueba exacta de Fisher",
                "0,0,3", "0,1,1", "1,0,1", "1,1,3");
        String s = f.tab("Prueba exacta de Fisher");
        // Every margin is 4 with N = 8, so P(a = 3) = 16/70 and P(a = 4) = 1/70. One tail is 17/70
        // = 0.2429 and both tails 34/70 = 0.4857.
        assertTrue(s, s.contains("0.4857") && s.contains("0.2429"));
        // Row 1 is all zeros, leaving one row category, so the tab must give the two-categories
        // message.
        f = table("FrameTablesGroupedFisher", "Datos agrupados::Prueba exacta de Fisher",
                "0,0,3", "0,1,1", "1,0,0", "1,1,0");
        s = f.tab("Prueba exacta de Fisher");
        assertTrue(s, s.contains("Se esperan dos categorías"));
    }

    public void testGroupedMcNemar() {
        FrameFixture f = table("FrameTablesGroupedMcNemar", "Datos agrupados::McNemar (datos pareados)",
                "0,0,10", "0,1,5", "1,0,15", "1,1,20");
        // Kappa uses agreement 30/50 = 0.6 and chance agreement (15*25 + 35*25)/2500 = 0.5, giving
        // (0.6 - 0.5)/0.5 = 0.2000.
        String s = f.tab("McNemar");
        assertTrue(s, s.contains("-2.2361") && s.contains("0.2000")); // z = (5-15)/sqrt(20), kappa
    }

    public void testGroupedLinealTend() {
        FrameFixture f = table("FrameTablesGroupedLinealTend", "Datos agrupados::Chi-cuadrado de tendencia lineal",
                "0,0,1", "0,1,2", "0,2,3", "1,0,10", "1,1,15", "1,2,20", "2,0,20", "2,1,15", "2,2,10");
        // These cells match the data of testLinealTendOnGridVariables if row 0 gives the scores 1,
        // 2, 3 and rows 1 and 2 the yes and no counts. The same 6.6667 is therefore expected, with
        // p 0.0098 on 1 degree of freedom.
        String s = f.tab("Tendencia lineal");
        assertTrue(s, s.contains("6.6667") && s.contains("0.0098"));
    }

    public void testMantelHaenszelAndHomogeneity() {
        FrameFixture f = table("FrameMantelHaenszel", "Mantel-Haenszel (tablas 2x2 estratificadas)",
                "0,0,10", "0,1,20", "0,2,30", "0,3,40", "1,0,15", "1,1,10", "1,2,25", "1,3,30");
        // Each row is one 2x2 stratum a, b, c, d. ORmh = (10*40/100 + 15*30/80)/(20*30/100 +
        // 10*25/80) = 9.625/9.125 = 1.0548, and RRmh = (10*60/100 + 15*40/80)/(20*40/100 +
        // 10*40/80) = 13.5/13 = 1.0385.
        String s = f.tab("Mantel-Haenszel");
        assertTrue(s, s.contains("1.0385") && s.contains("1.0548")); // RRmh, ORmh
        // Typing 10 into the dialog's first field must relabel the intervals as 90%.
        s = typeInDialog(f, "Mantel-Haenszel", DialogMantelHaenszel.class, "10");
        assertTrue(s, s.contains("IC 90.0%"));
        s = f.tab("Homogeneidad");
        assertTrue(s, s.contains("Breslow-Day: 2.2182   G.L.: 1   p-valor: 0.1364"));
    }

    public void testAnEmptyCellIsRefused() {
        FrameFixture f = table("FrameTablesGroupedChiSquare", "Datos agrupados::Chi-cuadrado", "0,0,10", "0,1,20", "1,0,30");
        // One cell is left blank, so choosing the results tab must be refused and the frame stays
        // on its Variables tab.
        f.tab("Chi-cuadrado");
        assertEquals("Variables", f.selectedTab());
    }

    public void testHomogeneityWhenThePooledOddsRatioIsOne() {
        FrameFixture f = table("FrameMantelHaenszel", "Mantel-Haenszel (tablas 2x2 estratificadas)",
                "0,0,10", "0,1,20", "0,2,20", "0,3,10", "1,0,20", "1,1,10", "1,2,10", "1,3,20");
        String s = f.tab("Mantel-Haenszel"); // ORmh 1: every fitted cell is r1*s1/n = 15
        // Each stratum contributes (a - 15)^2 / 3.75, where 3.75 = 1/(4/15). Both strata give
        // 25/3.75 = 6.6667, for 13.3333 with 1 degree of freedom, and this must appear after the
        // Odds ratio text.
        assertTrue(s, s.substring(s.indexOf("Odds ratio")).contains("13.3333"));
        s = f.tab("Homogeneidad");
        assertTrue(s, s.substring(s.indexOf("Odds ratio:")).contains("Breslow-Day: 13.3333   G.L.: 1   p-valor: 0.0003"));
    }

    /** The value still being typed in a cell when a results tab is chosen counts. */
    public void testTheCellBeingTypedCounts() {
        FrameFixture f = table("FrameTablesGroupedChiSquare", "Datos agrupados::Chi-cuadrado", "0,0,10", "0,1,20", "1,0,30");
        JTable t = AppFixture.find(f.info.getVariableInputJPanel(), JTable.class, 0);
        // The edit is started and the text typed on the event dispatch thread, but the edit is
        // never committed. Getting the results of the full 10, 20, 30, 40 table shows that the
        // pending 40 is read when the tab is chosen.
        AppFixture.onEdt(() -> {
            t.editCellAt(1, 1);
            ((JTextField) t.getEditorComponent()).setText("40");
        });
        String s = f.tab("Chi-cuadrado");
        assertTrue(s, s.contains("0.7937") && s.contains("0.3730"));
    }
}
