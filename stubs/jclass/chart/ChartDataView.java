// Small stand-in for the outside chart library, written from this program's callers.
package jclass.chart;

import java.util.ArrayList;
import java.util.List;

/** One set of series with its chart type (0 = points and lines, 9 = bars, 11 = pie) and styles. */
public class ChartDataView {
  int chartType;
  VectorDataSource source;
  boolean inverted, autoLabel, showing = true;
  final List<JCChartStyle> styles = new ArrayList<>();
  final JCBarChartFormat barFormat = new JCBarChartFormat();
  final JCPieChartFormat pieFormat = new JCPieChartFormat();
  private final JCChart chart;

  ChartDataView(JCChart chart) { this.chart = chart; }

  public void setChartType(int t) { chartType = t; chart.repaint(); }
  public void setDataSource(VectorDataSource s) { source = s; chart.repaint(); }
  public VectorDataSource getDataSource() { return source; }
  public void setIsInverted(boolean b) { inverted = b; chart.repaint(); }
  public boolean getIsInverted() { return inverted; }
  public void setAutoLabel(boolean b) { autoLabel = b; }
  public void setIsShowing(boolean b) { showing = b; chart.repaint(); }
  public JCBarChartFormat getBarChartFormat() { return barFormat; }
  public JCPieChartFormat getPieChartFormat() { return pieFormat; }

  public JCChartStyle getChartStyle(int i) {
    while (styles.size() <= i) styles.add(new JCChartStyle());
    return styles.get(i);
  }
}
