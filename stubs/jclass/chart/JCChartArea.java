// Small stand-in for the outside chart library, written from this program's callers.
package jclass.chart;

/** The plotting area: one x axis and one y axis. */
public class JCChartArea {
  final JCAxis xAxis, yAxis;

  JCChartArea(JCChart chart) {
    xAxis = new JCAxis(chart, true);
    yAxis = new JCAxis(chart, false);
  }

  public JCAxis getXAxis(int i) { return xAxis; }
  public JCAxis getYAxis(int i) { return yAxis; }
}
