// Small stand-in for the outside chart library, written from this program's callers.
package jclass.chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Path2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.swing.JComponent;

/**
 * A plain chart: header, footer, legend, and the data views' series drawn as points and lines
 * (type 0), bars (type 9) or a pie (type 11) over an x and a y axis. A view that is inverted swaps
 * the axes (x runs up the left side, y along the bottom). Only what the callers set is drawn.
 */
public class JCChart extends JComponent {
  private static final Color[] PALETTE = {new Color(70, 110, 200), new Color(220, 80, 60),
      new Color(80, 170, 80), new Color(240, 170, 40), new Color(150, 90, 190), new Color(60, 180, 190),
      new Color(230, 120, 180), new Color(140, 110, 70), Color.gray, new Color(180, 180, 60)};

  final ChartText header = new ChartText(), footer = new ChartText();
  final JCLegend legend = new JCLegend();
  final JCChartArea area = new JCChartArea(this);
  final List<ChartDataView> views = new ArrayList<>();
  int leftMargin, rightMargin, topMargin, bottomMargin;
  boolean allowUserChanges, xGrid, yGrid;

  public JCChart() {
    getDataView(0);
  }

  public ChartDataView getDataView(int i) {
    while (views.size() <= i) views.add(new ChartDataView(this));
    return views.get(i);
  }

  public void addDataView(int i) { getDataView(i); }
  public JCChartArea getChartArea() { return area; }
  public ChartText getHeader() { return header; }
  public ChartText getFooter() { return footer; }
  public JCLegend getLegend() { return legend; }
  public void setLeftMargin(int m) { leftMargin = m; }
  public void setRightMargin(int m) { rightMargin = m; }
  public void setTopMargin(int m) { topMargin = m; }
  public void setBottomMargin(int m) { bottomMargin = m; }
  /**
   * Only the flag is stored: nothing in this stub reads it, so setting it true adds no mouse
   * handling, whereas in the real chart library this property lets the user change the chart
   * interactively.
   */
  public void setAllowUserChanges(boolean b) { allowUserChanges = b; }

  public Dimension getPreferredSize() {
    return isPreferredSizeSet() ? super.getPreferredSize() : new Dimension(500, 400);
  }

  /** The chart drawn into a new image of the component's size (its preferred size if it has none). */
  public Image snapshot() {
    int w = getWidth(), h = getHeight();
    if (w < 1 || h < 1) {
      w = getPreferredSize().width;
      h = getPreferredSize().height;
    }
    BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = img.createGraphics();
    draw(g, w, h);
    g.dispose();
    return img;
  }

  protected void paintComponent(Graphics g) {
    Graphics2D g2 = (Graphics2D) g.create();
    draw(g2, getWidth(), getHeight());
    g2.dispose();
  }

  // ---- data helpers ----

  private boolean has(ChartDataView v) {
    return v.showing && v.source != null && v.source.data != null && v.source.data.length > 0
        && v.source.data[0] != null;
  }

  private static boolean ok(double d) { return !Double.isNaN(d) && !Double.isInfinite(d); }

  private boolean inverted() {
    for (ChartDataView v : views) if (has(v) && v.inverted) return true;
    return false;
  }

  /** Room between neighbouring x values of a view (1 when there is only one). */
  private static double slot(double[] xs) {
    double[] s = xs.clone();
    Arrays.sort(s);
    double d = Double.MAX_VALUE;
    for (int i = 1; i < s.length; i++) if (s[i] > s[i - 1]) d = Math.min(d, s[i] - s[i - 1]);
    return d == Double.MAX_VALUE ? 1 : d;
  }

  private static double nice(double raw) {
    if (!(raw > 0) || !ok(raw)) return 1;
    double e = Math.pow(10, Math.floor(Math.log10(raw)));
    double f = raw / e;
    return (f < 1.5 ? 1 : f < 3 ? 2 : f < 7 ? 5 : 10) * e;
  }

  /** {min, max, spacing} of an axis: what was set, the rest from the data. */
  double[] range(JCAxis axis) {
    double lo = Double.MAX_VALUE, hi = -Double.MAX_VALUE;
    boolean anyBars = false;
    for (ChartDataView v : views) {
      if (!has(v) || v.chartType == 11) continue;
      double[][] d = v.source.data;
      boolean bars = v.chartType == 9;
      anyBars |= bars;
      if (axis.isX) {
        double pad = bars ? slot(d[0]) / 2 : 0;
        for (double x : d[0]) if (ok(x)) { lo = Math.min(lo, x - pad); hi = Math.max(hi, x + pad); }
      } else {
        for (int s = 1; s < d.length; s++)
          for (double y : d[s]) if (ok(y)) { lo = Math.min(lo, y); hi = Math.max(hi, y); }
        if (bars && lo <= hi) { lo = Math.min(lo, 0); hi = Math.max(hi, 0); }
      }
    }
    if (lo > hi) { lo = 0; hi = 1; }
    // a little room so that points on the edge of the data stay inside the frame
    double pad = (hi - lo) * 0.05;
    if (!anyBars) lo -= pad;
    if (!anyBars || !axis.isX) hi += pad;
    if (axis.min != null) lo = axis.min;
    if (axis.max != null) hi = axis.max;
    if (hi <= lo) {
      double a = lo == 0 ? 1 : Math.abs(lo) / 2;
      if (axis.max == null) hi = lo + a; else lo = hi - a;
    }
    double step = axis.gridSpacing != null && axis.gridSpacing > 0 ? axis.gridSpacing : nice((hi - lo) / 5);
    if (axis.min == null) lo = Math.floor(lo / step + 1e-9) * step;
    if (axis.max == null) hi = Math.ceil(hi / step - 1e-9) * step;
    return new double[] {lo, hi, step};
  }

  /** Positions and texts along an axis: its value labels (annotation method 1) or numbers. */
  private List<Object[]> ticks(JCAxis axis, double[] r) {
    List<Object[]> t = new ArrayList<>();
    if (axis.annotationMethod == 1 && !axis.valueLabels.isEmpty()) {
      for (JCValueLabel l : axis.valueLabels)
        if (l.value >= r[0] - 1e-9 && l.value <= r[1] + 1e-9) t.add(new Object[] {l.value, l.text});
      return t;
    }
    double step = axis.numSpacing != null && axis.numSpacing > 0 ? axis.numSpacing : r[2];
    int dec = Math.max(0, (int) Math.ceil(-Math.log10(step) - 1e-9));
    if (Math.abs(step * Math.pow(10, dec) - Math.rint(step * Math.pow(10, dec))) > 1e-6) dec++;
    double first = Math.ceil(r[0] / step - 1e-9) * step;
    for (int i = 0; i < 200 && first + i * step <= r[1] + step * 1e-6; i++) {
      double v = first + i * step;
      if (Math.abs(v) < step * 1e-9) v = 0;
      t.add(new Object[] {v, String.format(Locale.ROOT, "%." + dec + "f", v)});
    }
    return t;
  }

  private Color seriesColor(ChartDataView v, int s, int k) {
    JCChartStyle st = v.getChartStyle(s - 1);
    if (v.chartType == 9 || v.chartType == 11) return st.fill != null ? st.fill : PALETTE[k % PALETTE.length];
    if (st.line.width > 0 && st.line.pattern != 0 && st.line.color != null) return st.line.color;
    if (st.symbol.color != null) return st.symbol.color;
    return PALETTE[k % PALETTE.length];
  }

  // ---- text ----

  /** Lines of {text, colour} pieces; markup [NEWLINE] breaks lines, [COLOR=NAME] colours, other tags are dropped. */
  private static List<List<Object[]>> lines(JCChartLabel l, Color c) {
    List<List<Object[]>> out = new ArrayList<>();
    List<Object[]> line = new ArrayList<>();
    out.add(line);
    String t = l.text;
    int i = 0;
    while (i < t.length()) {
      int b = l.markup ? t.indexOf('[', i) : -1;
      int e = b < 0 ? -1 : t.indexOf(']', b);
      if (b < 0 || e < 0) { line.add(new Object[] {t.substring(i), c}); break; }
      if (b > i) line.add(new Object[] {t.substring(i, b), c});
      String tag = t.substring(b + 1, e).trim().toUpperCase(Locale.ROOT);
      if (tag.equals("NEWLINE")) { line = new ArrayList<>(); out.add(line); }
      else if (tag.startsWith("COLOR=")) {
        try { c = (Color) Color.class.getField(tag.substring(6).trim()).get(null); } catch (Exception ex) { }
      }
      i = e + 1;
    }
    return out;
  }

  /** Width and height of a text, before any rotation. */
  private static Dimension size(Graphics2D g, List<List<Object[]>> ls) {
    FontMetrics fm = g.getFontMetrics();
    int w = 0;
    for (List<Object[]> line : ls) {
      int lw = 0;
      for (Object[] p : line) lw += fm.stringWidth((String) p[0]);
      w = Math.max(w, lw);
    }
    return new Dimension(w, ls.size() * fm.getHeight());
  }

  /** Draws a text centred on (cx, cy), turned to read upwards when vertical. */
  private static void text(Graphics2D g, List<List<Object[]>> ls, int cx, int cy, boolean vertical) {
    FontMetrics fm = g.getFontMetrics();
    Dimension d = size(g, ls);
    AffineTransform old = g.getTransform();
    g.translate(cx, cy);
    if (vertical) g.rotate(-Math.PI / 2);
    int y = -d.height / 2 + fm.getAscent();
    for (List<Object[]> line : ls) {
      int lw = 0;
      for (Object[] p : line) lw += fm.stringWidth((String) p[0]);
      int x = -lw / 2;
      for (Object[] p : line) {
        g.setColor((Color) p[1]);
        g.drawString((String) p[0], x, y);
        x += fm.stringWidth((String) p[0]);
      }
      y += fm.getHeight();
    }
    g.setTransform(old);
  }

  private static boolean blank(JCChartLabel l) { return l.text.trim().isEmpty(); }

  // ---- drawing ----

  void draw(Graphics2D g, int w, int h) {
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    g.setColor(getBackground() != null ? getBackground() : Color.white);
    g.fillRect(0, 0, w, h);
    Font font = getFont() != null ? getFont() : new Font("Dialog", Font.PLAIN, 12);
    Color fg = Color.black;
    Rectangle r = new Rectangle(leftMargin + 5, topMargin + 5, w - leftMargin - rightMargin - 10,
        h - topMargin - bottomMargin - 10);
    for (ChartText t : new ChartText[] {header, footer}) {
      if (!t.showing || blank(t.label)) continue;
      g.setFont(t.font != null ? t.font : font);
      List<List<Object[]>> ls = lines(t.label, fg);
      Dimension d = size(g, ls);
      int cy = t == header ? r.y + d.height / 2 : r.y + r.height - d.height / 2;
      text(g, ls, r.x + r.width / 2, cy, false);
      if (t == header) r.y += d.height + 5;
      r.height -= d.height + 5;
    }
    g.setFont(font);
    if (legend.showing) drawLegend(g, r, legend.font != null ? legend.font : font, fg);
    if (r.width < 20 || r.height < 20) return;
    for (ChartDataView v : views) {
      if (has(v) && v.chartType == 11) { drawPie(g, r, v, fg); return; }
    }
    drawAxes(g, r, font, fg);
  }

  private void drawLegend(Graphics2D g, Rectangle r, Font font, Color fg) {
    List<Object[]> entries = new ArrayList<>();
    String title = null;
    int k = 0;
    for (ChartDataView v : views) {
      if (!has(v)) continue;
      for (int s = 1; s < v.source.data.length; s++, k++) {
        String[] sl = v.source.seriesLabels;
        if (sl == null || s - 1 >= sl.length || sl[s - 1] == null) continue;
        entries.add(new Object[] {sl[s - 1], seriesColor(v, s, k)});
        if (title == null && v.source.name != null && !v.source.name.trim().isEmpty()) title = v.source.name;
      }
    }
    if (entries.isEmpty()) return;
    g.setFont(font);
    FontMetrics fm = g.getFontMetrics();
    int lh = fm.getHeight(), box = fm.getAscent() - 2;
    int lw = title == null ? 0 : fm.stringWidth(title);
    for (Object[] e : entries) lw = Math.max(lw, box + 6 + fm.stringWidth((String) e[0]));
    int lhTotal = (entries.size() + (title == null ? 0 : 1)) * lh;
    int x = r.x + r.width - lw - 5, y = r.y + Math.max(0, (r.height - lhTotal) / 2);
    g.setColor(fg);
    if (title != null) { g.drawString(title, x, y + fm.getAscent()); y += lh; }
    for (Object[] e : entries) {
      g.setColor((Color) e[1]);
      g.fillRect(x, y + (lh - box) / 2, box, box);
      g.setColor(fg);
      g.drawString((String) e[0], x + box + 6, y + fm.getAscent());
      y += lh;
    }
    r.width -= lw + 15;
  }

  private void drawPie(Graphics2D g, Rectangle r, ChartDataView v, Color fg) {
    double[][] d = v.source.data;
    double[] val = new double[d.length];
    double total = 0;
    for (int s = 1; s < d.length; s++) {
      for (double y : d[s]) if (ok(y) && y > 0) val[s] += y;
      total += val[s];
    }
    if (!(total > 0)) return;
    FontMetrics fm = g.getFontMetrics();
    boolean labels = !legend.showing;
    int pad = labels ? fm.getHeight() * 2 : 10;
    int dia = Math.min(r.width, r.height) - 2 * pad;
    if (dia < 10) return;
    int cx = r.x + r.width / 2, cy = r.y + r.height / 2;
    double start = 90;
    for (int s = 1; s < d.length; s++) {
      if (val[s] <= 0) continue;
      double ext = -360 * val[s] / total;
      Arc2D arc = new Arc2D.Double(cx - dia / 2.0, cy - dia / 2.0, dia, dia, start, ext, Arc2D.PIE);
      g.setColor(seriesColor(v, s, s - 1));
      g.fill(arc);
      g.setColor(Color.white);
      g.draw(arc);
      String[] sl = v.source.seriesLabels;
      if (labels && sl != null && s - 1 < sl.length && sl[s - 1] != null) {
        double a = Math.toRadians(start + ext / 2);
        int lx = cx + (int) (Math.cos(a) * (dia / 2.0 + fm.getHeight()));
        int ly = cy - (int) (Math.sin(a) * (dia / 2.0 + fm.getHeight()));
        g.setColor(fg);
        g.drawString(sl[s - 1], lx - fm.stringWidth(sl[s - 1]) / 2, ly + fm.getAscent() / 2);
      }
      start += ext;
    }
  }

  private void drawAxes(Graphics2D g, Rectangle r, Font font, Color fg) {
    boolean inv = inverted();
    JCAxis hAxis = inv ? area.yAxis : area.xAxis, vAxis = inv ? area.xAxis : area.yAxis;
    double[] hr = range(hAxis), vr = range(vAxis);
    List<Object[]> ht = ticks(hAxis, hr), vt = ticks(vAxis, vr);
    g.setFont(font);
    FontMetrics fm = g.getFontMetrics();
    int left = r.x, bottom = r.y + r.height, top = r.y + fm.getHeight() / 2, right = r.x + r.width - 10;
    if (hAxis.showing && !ht.isEmpty()) right = r.x + r.width - Math.max(10, fm.stringWidth((String) ht.get(ht.size() - 1)[1]) / 2 + 2);
    List<List<Object[]>> vTitle = null, hTitle = null;
    if (vAxis.showing) {
      int lw = 0;
      for (Object[] t : vt) lw = Math.max(lw, fm.stringWidth((String) t[1]));
      if (!blank(vAxis.title.label) && vAxis.title.showing) {
        vTitle = lines(vAxis.title.label, fg);
        Dimension d = size(g, vTitle);
        left += vAxis.title.rotation == 1 ? d.height : d.width;
      }
      left += lw + 8;
    }
    if (hAxis.showing) {
      bottom -= fm.getHeight() + 4;
      if (!blank(hAxis.title.label) && hAxis.title.showing) {
        hTitle = lines(hAxis.title.label, fg);
        Dimension d = size(g, hTitle);
        bottom -= hAxis.title.rotation == 1 ? d.width : d.height;
      }
    }
    int pw = right - left, ph = bottom - top;
    if (pw < 10 || ph < 10) return;
    double hs = pw / (hr[1] - hr[0]), vs = ph / (vr[1] - vr[0]);
    // grid lines: the x axis' grid crosses the x axis, the y axis' grid the y axis
    boolean hGrid = inv ? yGrid : xGrid, vGrid = inv ? xGrid : yGrid;
    g.setStroke(new BasicStroke(1));
    if (hGrid) {
      g.setColor(hAxis.gridStyle.line.color != null ? hAxis.gridStyle.line.color : Color.lightGray);
      for (Object[] t : ht) { int x = left + (int) Math.round(((Double) t[0] - hr[0]) * hs); g.drawLine(x, top, x, bottom); }
    }
    if (vGrid) {
      g.setColor(vAxis.gridStyle.line.color != null ? vAxis.gridStyle.line.color : Color.lightGray);
      for (Object[] t : vt) { int y = bottom - (int) Math.round(((Double) t[0] - vr[0]) * vs); g.drawLine(left, y, right, y); }
    }
    g.setColor(fg);
    g.drawRect(left, top, pw, ph);
    if (hAxis.showing) {
      for (Object[] t : ht) {
        int x = left + (int) Math.round(((Double) t[0] - hr[0]) * hs);
        g.drawLine(x, bottom, x, bottom + 3);
        g.drawString((String) t[1], x - fm.stringWidth((String) t[1]) / 2, bottom + 3 + fm.getAscent());
      }
      if (hTitle != null) {
        Dimension d = size(g, hTitle);
        boolean rot = hAxis.title.rotation == 1;
        text(g, hTitle, left + pw / 2, bottom + fm.getHeight() + 4 + (rot ? d.width : d.height) / 2, rot);
      }
    }
    if (vAxis.showing) {
      g.setColor(fg);
      for (Object[] t : vt) {
        int y = bottom - (int) Math.round(((Double) t[0] - vr[0]) * vs);
        g.drawLine(left - 3, y, left, y);
        g.drawString((String) t[1], left - 5 - fm.stringWidth((String) t[1]), y + fm.getAscent() / 2 - 1);
      }
      if (vTitle != null) {
        Dimension d = size(g, vTitle);
        boolean rot = vAxis.title.rotation == 1;
        text(g, vTitle, r.x + (rot ? d.height : d.width) / 2, top + ph / 2, rot);
      }
    }
    Graphics2D pg = (Graphics2D) g.create();
    pg.clipRect(left, top, pw + 1, ph + 1);
    int k = 0;
    for (ChartDataView v : views) {
      if (!has(v)) continue;
      double[][] d = v.source.data;
      double sl = slot(d[0]);
      int n = d.length - 1;
      for (int s = 1; s < d.length; s++, k++) {
        JCChartStyle st = v.getChartStyle(s - 1);
        Color c = seriesColor(v, s, k);
        int m = Math.min(d[0].length, d[s].length);
        if (v.chartType == 9) {
          JCBarChartFormat bf = v.barFormat;
          double cw = sl * bf.clusterWidth / 100.0, bw = cw / n;
          double half = Math.max(bw * (1 + bf.clusterOverlap / 100.0), bw * 0.05) / 2;
          double base = Math.max(Math.min(0, inv ? hr[1] : vr[1]), inv ? hr[0] : vr[0]);
          for (int j = 0; j < m; j++) {
            if (!ok(d[0][j]) || !ok(d[s][j]) || d[s][j] == base) continue;
            double xc = d[0][j] - cw / 2 + bw * (s - 0.5);
            double[] p1 = {xc - half, base}, p2 = {xc + half, d[s][j]};
            double[][] pts = {p1, p2};
            int[][] sc = new int[2][2];
            for (int q = 0; q < 2; q++) {
              double hx = inv ? pts[q][1] : pts[q][0], vy = inv ? pts[q][0] : pts[q][1];
              sc[q][0] = left + (int) Math.round((hx - hr[0]) * hs);
              sc[q][1] = bottom - (int) Math.round((vy - vr[0]) * vs);
            }
            int ax = Math.min(sc[0][0], sc[1][0]), bx = Math.max(sc[0][0], sc[1][0]);
            int ay = Math.min(sc[0][1], sc[1][1]), by = Math.max(sc[0][1], sc[1][1]);
            pg.setColor(c);
            pg.fillRect(ax, ay, Math.max(1, bx - ax), Math.max(1, by - ay));
            pg.setColor(fg);
            pg.drawRect(ax, ay, Math.max(1, bx - ax), Math.max(1, by - ay));
          }
          continue;
        }
        double[] sx = new double[m], sy = new double[m];
        for (int j = 0; j < m; j++) {
          double hx = inv ? d[s][j] : d[0][j], vy = inv ? d[0][j] : d[s][j];
          sx[j] = ok(hx) ? left + (hx - hr[0]) * hs : Double.NaN;
          sy[j] = ok(vy) ? bottom - (vy - vr[0]) * vs : Double.NaN;
        }
        if (st.line.width > 0 && st.line.pattern != 0) {
          Path2D path = new Path2D.Double();
          boolean pen = false;
          for (int j = 0; j < m; j++) {
            if (!ok(sx[j]) || !ok(sy[j])) { pen = false; continue; }
            if (pen) path.lineTo(sx[j], sy[j]); else path.moveTo(sx[j], sy[j]);
            pen = true;
          }
          pg.setColor(st.line.color != null ? st.line.color : c);
          pg.setStroke(new BasicStroke(st.line.width));
          pg.draw(path);
          pg.setStroke(new BasicStroke(1));
        }
        if (st.symbol.shape != 0) {
          pg.setColor(st.symbol.color != null ? st.symbol.color : st.fill != null ? st.fill : c);
          int z = st.symbol.size < 1 ? 6 : st.symbol.size;
          for (int j = 0; j < m; j++) if (ok(sx[j]) && ok(sy[j])) symbol(pg, st.symbol.shape, sx[j], sy[j], z);
        }
      }
    }
    pg.dispose();
  }

  private static void symbol(Graphics2D g, int shape, double x, double y, int z) {
    int a = (int) Math.round(x - z / 2.0), b = (int) Math.round(y - z / 2.0);
    switch (shape) {
      case 1: g.fillOval(a, b, z, z); break;
      case 2: g.fillRect(a, b, z, z); break;
      case 3: g.fillPolygon(new int[] {a, a + z / 2, a + z}, new int[] {b + z, b, b + z}, 3); break;
      case 4: g.fillPolygon(new int[] {a, a + z / 2, a + z, a + z / 2}, new int[] {b + z / 2, b, b + z / 2, b + z}, 4); break;
      case 5:
        g.drawLine(a, b, a + z, b + z); g.drawLine(a, b + z, a + z, b);
        g.drawLine(a + z / 2, b, a + z / 2, b + z); g.drawLine(a, b + z / 2, a + z, b + z / 2);
        break;
      default: g.drawOval(a, b, z, z);
    }
  }
}
