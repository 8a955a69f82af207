// Small stand-in for the outside library's XYConstraints, written from this program's callers.
package com.borland.jbcl.layout;

/** Position and size of one component under an XYLayout; a width or height below 1 means preferred size. */
public class XYConstraints {
  public int x, y, width, height;

  public XYConstraints(int x, int y, int width, int height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }
}
