// Small stand-in for the outside chart library, written from this program's callers.
package jclass.chart;

/** The line style of an axis' grid. */
public class JCGridStyle {
  final JCLineStyle line = new JCLineStyle();

  public JCLineStyle getLineStyle() { return line; }
}
