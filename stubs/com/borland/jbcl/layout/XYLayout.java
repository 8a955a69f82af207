// Small stand-in for the outside library's XYLayout, written from this program's callers.
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

/** Places each component at the x, y, width and height of its XYConstraints. */
public class XYLayout implements LayoutManager2 {
  private final Map<Component, XYConstraints> constraints = new HashMap<>();
  private int width, height;

  public void setWidth(int width) { this.width = width; }
  public void setHeight(int height) { this.height = height; }

  public void addLayoutComponent(Component comp, Object constr) {
    if (constr instanceof XYConstraints) {
      constraints.put(comp, (XYConstraints) constr);
    }
  }

  public void addLayoutComponent(String name, Component comp) {}

  public void removeLayoutComponent(Component comp) { constraints.remove(comp); }

  private Rectangle bounds(Component comp) {
    XYConstraints c = constraints.get(comp);
    if (c == null) c = new XYConstraints(0, 0, 0, 0);
    Dimension d = comp.getPreferredSize();
    return new Rectangle(c.x, c.y, c.width < 1 ? d.width : c.width, c.height < 1 ? d.height : c.height);
  }

  private Dimension size(Container parent) {
    Insets in = parent.getInsets();
    int w = 0, h = 0;
    for (Component comp : parent.getComponents()) {
      if (!comp.isVisible()) continue;
      Rectangle r = bounds(comp);
      w = Math.max(w, r.x + r.width);
      h = Math.max(h, r.y + r.height);
    }
    if (width > 0) w = width;
    if (height > 0) h = height;
    return new Dimension(w + in.left + in.right, h + in.top + in.bottom);
  }

  public Dimension preferredLayoutSize(Container parent) { return size(parent); }
  public Dimension minimumLayoutSize(Container parent) { return size(parent); }
  public Dimension maximumLayoutSize(Container parent) { return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE); }
  public float getLayoutAlignmentX(Container parent) { return 0.5f; }
  public float getLayoutAlignmentY(Container parent) { return 0.5f; }
  public void invalidateLayout(Container parent) {}

  public void layoutContainer(Container parent) {
    Insets in = parent.getInsets();
    for (Component comp : parent.getComponents()) {
      Rectangle r = bounds(comp);
      comp.setBounds(in.left + r.x, in.top + r.y, r.width, r.height);
    }
  }
}
