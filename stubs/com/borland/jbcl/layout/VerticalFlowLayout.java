// Small stand-in for the outside library's VerticalFlowLayout, written from this program's callers.
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Stacks the visible components top to bottom, 5 pixels apart, each as wide as the container
 * (horizontal fill) and as tall as its preferred height.
 */
public class VerticalFlowLayout implements LayoutManager {
  private final int hgap = 5, vgap = 5;

  public VerticalFlowLayout() {}

  public void addLayoutComponent(String name, Component comp) {}
  public void removeLayoutComponent(Component comp) {}

  private Dimension size(Container parent, boolean preferred) {
    Insets in = parent.getInsets();
    int w = 0, h = vgap;
    for (Component comp : parent.getComponents()) {
      if (!comp.isVisible()) continue;
      Dimension d = preferred ? comp.getPreferredSize() : comp.getMinimumSize();
      w = Math.max(w, d.width);
      h += d.height + vgap;
    }
    return new Dimension(w + 2 * hgap + in.left + in.right, h + in.top + in.bottom);
  }

  public Dimension preferredLayoutSize(Container parent) { return size(parent, true); }
  public Dimension minimumLayoutSize(Container parent) { return size(parent, false); }

  public void layoutContainer(Container parent) {
    Insets in = parent.getInsets();
    int w = parent.getWidth() - in.left - in.right - 2 * hgap;
    int y = in.top + vgap;
    for (Component comp : parent.getComponents()) {
      if (!comp.isVisible()) continue;
      int h = comp.getPreferredSize().height;
      comp.setBounds(in.left + hgap, y, w, h);
      y += h + vgap;
    }
  }
}
