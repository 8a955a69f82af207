// Small stand-in for the outside chart library, written from this program's callers.
package jclass.chart;

import java.awt.Font;

/** A part of the chart that can be shown or hidden and may have its own font. */
public class ChartRegion {
  boolean showing = true;
  Font font;

  public void setIsShowing(boolean b) { showing = b; }
  public boolean getIsShowing() { return showing; }
  public void show() { showing = true; }
  public void setFont(Font f) { font = f; }
  public Font getFont() { return font; }
}
