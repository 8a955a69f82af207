// Small stand-in for the outside chart library, written from this program's callers.
package jclass.chart;

/** A text shown on an axis at a value. */
public class JCValueLabel {
  final double value;
  final String text;

  public JCValueLabel(double value, String text) {
    this.value = value;
    this.text = text;
  }
}
