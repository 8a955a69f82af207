// Small stand-in for the outside chart library, written from this program's callers.
package jclass.chart;

/** A text; when it is markup, [NEWLINE] breaks the line and [COLOR=NAME] colours what follows. */
public class JCChartLabel {
  String text = "";
  boolean markup;

  public void setText(String s, boolean isMarkup) {
    text = s == null ? "" : s;
    markup = isMarkup;
  }

  public String getText() { return text; }
}
