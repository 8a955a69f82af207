// Small stand-in for the outside chart library, written from this program's callers.
package jclass.chart;

/** A chart text (header, footer, axis title): a label, a rotation (1 = vertical) and a placement. */
public class ChartText extends ChartRegion {
  final JCChartLabel label = new JCChartLabel();
  int rotation, placement;

  public JCChartLabel getLabel() { return label; }
  public void setText(String s) { label.setText(s, false); }
  public String getText() { return label.getText(); }
  public void setRotation(int r) { rotation = r; }
  public void setPlacement(int p) { placement = p; }
}
