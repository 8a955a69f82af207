// Small stand-in for the outside chart library, written from this program's callers.
package jclass.chart;

/** The legend: the series labels of the data views with their colours. */
public class JCLegend extends ChartRegion {
  public static final int[] orientation_values = {0, 1};
  int orientation;

  public JCLegend() { showing = false; }

  public void setOrientation(int o) { orientation = o; }
}
