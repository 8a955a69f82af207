// Small stand-in for the outside chart library, written from this program's callers.
package jclass.chart;

/** Data: row 0 holds the x values, each further row one series of y values; series labels and a name for the legend. */
public class VectorDataSource {
  final double[][] data;
  String name = "";
  String[] seriesLabels;

  public VectorDataSource(double[][] data) { this.data = data; }

  public double[][] getData() { return data; }
  public void setName(String s) { name = s; }
  public void setSeriesLabels(String[] labels) { seriesLabels = labels; }
}
