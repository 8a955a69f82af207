/*
 * Opens the one-factor, grouped-data and blocking ANOVA frames and checks their tab texts, chart
 * classes and dialog-driven options against figures that can be traced by hand. oneFactor and
 * blocking pick Y, A and B through AnovaFrames.open. grouped passes a table whose rows are the
 * group names, sizes, means and standard deviations. Tests that need their own data reset the
 * application, type a grid and open the frame with chained select calls. tearDown closes every
 * window and waits for idle after each test.
 */
package com.drarevio.test;

import com.drarevio.stat.graphics.GraphicAnovaOneFactorBlockingMeans;
import com.drarevio.stat.graphics.GraphicBoxesAY;
import com.drarevio.stat.graphics.GraphicMeans;
import com.drarevio.stat.graphics.GraphicMeansDeviationsBlocksAY;
import com.drarevio.stat.graphics.GraphicScatResVsPredAnovaOneFactorBlock;
import com.drarevio.stat.graphics.GraphicScatterplotResVsPredAnovaOneFactorBlock;

import java.util.stream.DoubleStream;

import javax.swing.JPanel;

import jclass.chart.JCChart;
import junit.framework.TestCase;

/**
 * Menu ANOVA, Un factor: one-factor ANOVA on the grid's variables, on grouped data typed into the
 * frame's table, and with blocks; each tab as the user opens it, options through the dialogs.
 */
public class TestAnovaOneFactorFrames extends TestCase {

    protected void tearDown() {
        AppFixture.closeWindows();
        AppFixture.waitIdle();
    }

    private FrameFixture oneFactor() {
        return AnovaFrames.open("FrameAnovaOneFactor", "ANOVA::Un factor::ANOVA de un factor",
                "Variable Respuesta=Y", "Variable Explicativa=A");
    }

    private FrameFixture blocking() {
        return AnovaFrames.open("FrameAnovaOneFactorBlocking", "ANOVA::Un factor::ANOVA de un factor con bloques",
                "Variable Respuesta=Y", "Variable Explicativa=A", "Variable Bloque=B");
    }

    private FrameFixture grouped() {
        // Rows are names, sizes, means and standard deviations, in that order; the sizes 10 + 12 +
        // 9 give the 31 cases checked below.
        return AnovaFrames.grouped(new String[][] {{"g1", "g2", "g3"}, {"10", "12", "9"}, {"5.1", "6.3", "4.8"}, {"1.2", "1.5", "1.1"}});
    }

    public void testAnovaTable() {
        String s = oneFactor().tab("Tabla ANOVA");
        // 53.5 is the sum that the blocking frame splits into 1.8333 between blocks and 51.6667
        // left over.
        assertTrue(s, s.contains("554.3333") && s.contains("53.5000"));
    }

    /** IC LSD chosen in DialogAnovaAverageIC: 13.5 -+ t(0.975; 21) * sqrt(MSE / 8). */
    public void testMeansWithLsdIntervalsFromDialog() {
        String s = AnovaFrames.viaDialog(oneFactor(), "Medias", "dialogiclsd");
        // Worked: MSE = 53.5 / 21 = 2.5476, sqrt(2.5476 / 8) = 0.5643, and t(0.975; 21) = 2.0796
        // gives 1.1736; 13.5 - 1.1736 = 12.3264 and 13.5 + 1.1736 = 14.6736.
        assertTrue(s, s.contains("12.3264") && s.contains("14.6736"));
    }

    public void testMultipleComparisonBonferroniFromDialog() {
        String s = AnovaFrames.viaDialog(oneFactor(), "Comparaciones múltiples", "Bonferroni");
        assertTrue(s, s.contains("Método: Bonferroni") && s.contains("a1 VS a3"));
    }

    public void testHomoscedasticity() {
        assertTrue(oneFactor().tab("Homocedasticidad").contains("Test de Levene: 0.7813"));
    }

    public void testCharts() {
        FrameFixture f = oneFactor();
        assertTrue(AnovaFrames.chart(f, "Gráfico de medias") instanceof GraphicMeans);
        assertTrue(AnovaFrames.chart(f, "Diagrama de cajas") instanceof GraphicBoxesAY);
    }

    /** Between groups: 10*(5.1-m)^2 + 12*(6.3-m)^2 + 9*(4.8-m)^2 with m = 169.8/31. */
    public void testGroupedAnovaTable() {
        String s = grouped().tab("Tabla ANOVA");
        // Worked: m = 5.4774, so 10 * 0.1424 + 12 * 0.6767 + 9 * 0.4589 = 1.424 + 8.120 + 4.130 =
        // 13.674, shown as 13.6742.
        assertTrue(s, s.contains("13.6742") && s.contains("Número de casos: 31"));
    }

    public void testGroupedMeans() {
        FrameFixture f = grouped();
        // The tab is opened first, and options then works on that tab's settings; 6.3000 is g2's
        // mean as given.
        f.tab("Medias");
        assertTrue(f.options("Medias", "Option Selected", 1, "Confidence Level", 95.0).contains("6.3000"));
    }

    public void testGroupedMultipleComparison() {
        assertTrue(grouped().tab("Comparaciones múltiples").contains("g1 VS g2"));
    }

    /** g3 VS g4: 2.80 below the LSD limit 2.877, so both stand in the second column. */
    public void testGroupedHomogeneousGroups() {
        String s = AnovaFrames.grouped(new String[][] {{"g1", "g2", "g3", "g4"}, {"10", "10", "10", "10"},
                {"10", "11", "12.8", "15.6"}, {"3.172", "3.172", "3.172", "3.172"}}).tab("Comparaciones múltiples");
        // Each standard deviation of 3.172 gives MSE = 10.06 on 36 degrees of freedom, and 2.028 *
        // sqrt(2 * 10.06 / 10) = 2.877. g2 to g3 (1.8) and g3 to g4 (2.8) both fall under that
        // limit, while g2 to g4 (4.6) does not, so g3 sits in both columns and g4 only in the
        // second.
        assertTrue(s, s.contains("2.877") && s.contains("12.8000    XX") && s.contains("15.6000     X"));
    }

    public void testGroupedHomoscedasticity() {
        String s = grouped().tab("Homocedasticidad");
        assertTrue(s, s.contains("Test de Bartlett") && !s.contains("Levene")); // Levene needs the raw values
    }

    public void testBlockingAnovaTable() {
        String s = blocking().tab("Tabla ANOVA");
        // Worked: 1.8333 + 51.6667 = 53.5, the one-factor error sum split by the blocks.
        assertTrue(s, s.contains("Entre bloques") && s.contains("1.8333") && s.contains("51.6667"));
    }

    public void testBlockingStatistics() {
        assertTrue(blocking().tab("Estadísticos").contains("13.5000"));
    }

    /** The total row counts the cases, not the groups. */
    public void testBlockingMeansTotalRow() {
        // 24 cases over the whole table, with a grand mean of 19.5833.
        assertTrue(blocking().tab("Medias").matches("(?s).*Total\\s+24\\s+19.5833.*"));
    }

    public void testBlockingMultipleComparisonFromDialog() {
        String s = AnovaFrames.viaDialog(blocking(), "Comparaciones múltiples", "Scheffe");
        assertTrue(s, s.contains("Scheff") && s.contains("a2 VS a3"));
    }

    /** 4 treatments x 5 blocks, one case each: the model with blocks has 20 distinct fitted values. */
    public void testBlockingResidualChartsUseTheModelWithBlocks() {
        AppFixture.reset();
        StringBuilder sb = new StringBuilder("Y\tA\tB\n");
        for (int i = 0; i < 4; i++)
            for (int j = 0; j < 5; j++) sb.append(10 + i * (i + 1) / 2 + 10 * j + i * j % 3).append("\ta" + i + "\tb" + j + "\n");
        AppFixture.typeData(sb.toString());
        FrameFixture f = FrameFixture.open("FrameAnovaOneFactorBlocking", "ANOVA::Un factor::ANOVA de un factor con bloques")
                .select("Variable Respuesta", "Y").select("Variable Explicativa", "A").select("Variable Bloque", "B");
        for (String tab : new String[] {"Residuos vs predicciones", "Residuos vs predichos"}) {
            // The first JCChart inside the tab's panel is read, and series 0 of data view 0 is
            // taken as the x values, the predictions.
            JCChart c = AppFixture.find((JPanel) AnovaFrames.chart(f, tab), JCChart.class, 0);
            double[] x = c.getDataView(0).getDataSource().getData()[0];
            // Rounding to 1e-6 before distinct() keeps float noise from splitting equal
            // predictions. A model without blocks would give only 4 distinct values, one mean per
            // treatment.
            assertEquals(tab, 20, DoubleStream.of(x).map(v -> Math.round(v * 1e6)).distinct().count());
        }
    }

    public void testBlockingCharts() {
        FrameFixture f = blocking();
        assertTrue(AnovaFrames.chart(f, "Gráfico de medias") instanceof GraphicAnovaOneFactorBlockingMeans);
        assertTrue(AnovaFrames.chart(f, "Medias y desviaciones") instanceof GraphicMeansDeviationsBlocksAY);
        assertTrue(AnovaFrames.chart(f, "Residuos vs predicciones") instanceof GraphicScatResVsPredAnovaOneFactorBlock);
        assertTrue(AnovaFrames.chart(f, "Residuos vs predichos") instanceof GraphicScatterplotResVsPredAnovaOneFactorBlock);
    }

    /** LSD limit t(0.975; 21) * sqrt(2 MSE / 8), in the table's last column. */
    public void testMultipleComparisonLimitsLastColumn() {
        String s = oneFactor().tab("Comparaciones múltiples");
        // Worked: 2.0796 * sqrt(2 * 2.5476 / 8) = 2.0796 * 0.7981 = 1.6597; the leading * marks
        // the limit in the printed column.
        assertTrue(s, s.contains("*1.6597"));
    }

    /** Group b is constant: Bartlett leaves it out; Levene on |y - group mean| gives F = 2.3435. */
    public void testHomoscedasticityWithAConstantGroup() {
        AppFixture.reset();
        // Group a is 1, 2, 4 (mean 7/3), b is 5, 5, 5, and c is 2, 4, 7, 3 (mean 4).
        AppFixture.typeData("Y\tA\n1\ta\n2\ta\n4\ta\n5\tb\n5\tb\n5\tb\n2\tc\n4\tc\n7\tc\n3\tc\n");
        String s = FrameFixture.open("FrameAnovaOneFactor", "ANOVA::Un factor::ANOVA de un factor")
                .select("Variable Respuesta", "Y").select("Variable Explicativa", "A").tab("Homocedasticidad");
        // Worked: the absolute deviations average 10/9, 0 and 1.5, around 0.9333. Between groups
        // this gives 3.9926 on 2 degrees of freedom, within groups 5.963 on 7, and (3.9926/2) /
        // (5.963/7) = 2.3435. Bartlett only needs to start with "0.".
        assertTrue(s, s.contains("Test de Bartlett: 0.") && s.contains("Test de Levene: 2.3435"));
    }
}
