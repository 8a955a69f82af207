// Small stand-in for the outside chart library, written from this program's callers.
package jclass.chart;

import java.awt.Color;

/** Width, colour and pattern of a line; width 0 or pattern 0 draws no line. */
public class JCLineStyle {
  int width = 1, pattern = 1;
  Color color;

  public JCLineStyle() {}

  public JCLineStyle(int width, Color color, int pattern) {
    this.width = width;
    this.color = color;
    this.pattern = pattern;
  }

  public void setColor(Color c) { color = c; }
}
