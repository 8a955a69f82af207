// Small stand-in for the outside chart library, written from this program's callers.
package jclass.chart;

/** The title of an axis. */
public class JCAxisTitle extends ChartText {
  public JCAxisTitle(String s, boolean isMarkup) { label.setText(s, isMarkup); }
}
