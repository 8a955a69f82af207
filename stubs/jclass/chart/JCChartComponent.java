// Small stand-in for the outside chart library, written from this program's callers.
package jclass.chart;

/** The chart as a bean: shortcuts for the first two data views' types, the legend and the grids. */
public class JCChartComponent extends JCChart {
  int elevation, depth, rotation, legendAnchor, legendOrientation;

  public void setDataView1ChartType(int t) { getDataView(0).setChartType(t); }
  public void setDataView2ChartType(int t) { getDataView(1).setChartType(t); }
  public void setElevation(int e) { elevation = e; }
  public void setDepth(int d) { depth = d; }
  public void setRotation(int r) { rotation = r; }
  public void setHeaderText(String s) { header.getLabel().setText(s, true); repaint(); }
  public void setLegendIsShowing(boolean b) { legend.setIsShowing(b); repaint(); }
  public void setLegendAnchor(int a) { legendAnchor = a; }
  public void setLegendOrientation(int o) { legendOrientation = o; }
  public void setX1AxisGridIsShowing(boolean b) { xGrid = b; repaint(); }
  public void setY1AxisGridIsShowing(boolean b) { yGrid = b; repaint(); }
}
