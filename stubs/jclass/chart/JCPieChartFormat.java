// Small stand-in for the outside chart library, written from this program's callers.
package jclass.chart;

/** Pies: the sort order the caller asks for (kept; slices are drawn in series order). */
public class JCPieChartFormat {
  int sortOrder;

  public void setSortOrder(int s) { sortOrder = s; }
}
