// Small stand-in for the outside chart library, written from this program's callers.
package jclass.chart;

/** Bars: the share (percent) of the room between x values that a cluster takes, and the overlap of its bars. */
public class JCBarChartFormat {
  int clusterWidth = 80, clusterOverlap;

  public void setClusterWidth(int w) { clusterWidth = w; }
  public void setClusterOverlap(int o) { clusterOverlap = o; }
}
