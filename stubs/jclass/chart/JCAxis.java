// Small stand-in for the outside chart library, written from this program's callers.
package jclass.chart;

import java.util.ArrayList;
import java.util.List;

/**
 * An axis: its range (set, or taken from the data when left to default), the spacing of its
 * numbers and grid lines, its value labels (annotation method 1) and its title.
 */
public class JCAxis extends ChartRegion {
  final boolean isX;
  private final JCChart chart;
  Double min, max, gridSpacing, numSpacing;
  int annotationMethod;
  final List<JCValueLabel> valueLabels = new ArrayList<>();
  JCAxisTitle title = new JCAxisTitle("", false);
  final JCGridStyle gridStyle = new JCGridStyle();

  JCAxis(JCChart chart, boolean isX) {
    this.chart = chart;
    this.isX = isX;
  }

  public void setMin(double v) { min = v; chart.repaint(); }
  public void setMax(double v) { max = v; chart.repaint(); }
  public void setMinIsDefault(boolean b) { if (b) min = null; }
  public void setMaxIsDefault(boolean b) { if (b) max = null; }
  public double getMin() { return chart.range(this)[0]; }
  public double getMax() { return chart.range(this)[1]; }
  public void setGridSpacing(double v) { gridSpacing = v; chart.repaint(); }
  public void setGridSpacingIsDefault(boolean b) { if (b) gridSpacing = null; }
  public double getGridSpacing() { return gridSpacing != null ? gridSpacing : chart.range(this)[2]; }
  public void setNumSpacing(double v) { numSpacing = v; chart.repaint(); }
  public double getNumSpacing() { return numSpacing != null ? numSpacing : getGridSpacing(); }
  public void setAnnotationMethod(int m) { annotationMethod = m; }
  /** One label per value: the callers rebuild a chart by adding its labels again, so a new label replaces the one at its value. */
  public void addValueLabel(JCValueLabel l) {
    valueLabels.removeIf(o -> o.value == l.value);
    valueLabels.add(l);
  }
  public void setValueLabels(JCValueLabel[] labels) {
    valueLabels.clear();
    valueLabels.addAll(List.of(labels));
  }
  public void setTitle(JCAxisTitle t) { title = t; }
  public JCAxisTitle getTitle() { return title; }
  public JCGridStyle getGridStyle() { return gridStyle; }
}
