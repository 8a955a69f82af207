package com.drarevio.stat;

import java.util.Vector;

/**
 * Objeto simple para almacenar una tabla, guardada como un Vector.
 *
 */
public class TableSet
{
  Vector vtrTable = null;

  public TableSet()
  {
    vtrTable = new Vector();
  }

  public TableSet(Vector vtrInput)
  {
    // Keeps the caller's Vector itself, so changes made on either side are seen by both.
    vtrTable = vtrInput;
  }

  public void setTable(Vector vtrInput)
  {
    vtrTable = vtrInput;
  }

  public Vector getTable()
  {
    return(vtrTable);
  }
}
