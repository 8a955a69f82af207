/*
 * Holds a control's type, text, rows and columns settings as strings, each defaulting to empty.
 */
package com.drarevio.ui;

class ControlProperties {

  public String controlType = "";
  public String controlPropText = "";
  public String controlPropRowsText = "";
  public String controlPropColumnsText = "";
}
