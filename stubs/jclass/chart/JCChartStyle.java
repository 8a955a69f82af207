// Small stand-in for the outside chart library, written from this program's callers.
package jclass.chart;

import java.awt.Color;

/** How one series is drawn: its line, its point marks and its fill (bars, slices). */
public class JCChartStyle {
  JCLineStyle line = new JCLineStyle();
  JCSymbolStyle symbol = new JCSymbolStyle();
  Color fill;

  public void setLineStyle(JCLineStyle s) { line = s; }
  public void setSymbolStyle(JCSymbolStyle s) { symbol = s; }
  public void setLineWidth(int w) { line.width = w; }
  public void setLineColor(Color c) { line.color = c; }
  public void setSymbolSize(int s) { symbol.size = s; }
  public void setSymbolShape(int s) { symbol.shape = s; }
  public void setFillColor(Color c) { fill = c; }
}
