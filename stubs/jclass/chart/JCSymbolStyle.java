// Small stand-in for the outside chart library, written from this program's callers.
package jclass.chart;

import java.awt.Color;

/** Shape (0 = none, 1 dot, 2 box, 3 triangle, 4 diamond, 5 star, other = circle), colour and size of a point's mark. */
public class JCSymbolStyle {
  int shape = 1, size = 6;
  Color color;

  public JCSymbolStyle() {}

  public JCSymbolStyle(int shape, Color color, int size) {
    this.shape = shape;
    this.color = color;
    this.size = size;
  }
}
