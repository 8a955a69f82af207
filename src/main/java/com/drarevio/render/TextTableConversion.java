package com.drarevio.render;

import java.util.Vector;

/**
 * Each row of datos_tabla is a Vector of Strings, one per cell. A row whose first cell is "-"
 * prints as a horizontal rule. A row whose first cell starts with '_' prints as that cell's text,
 * without its first and last character.
 */
public class TextTableConversion {

  /* Matriz con los datos de la tabla */
  Vector datos_tabla;

  /* separaciones */
  final int separacion_superior = 2;
  final int separacion_lateral = 5;
  // separador de la izquierda del texto
  final int separador_pre = 1;
  // separador de la derecha del texto
  final int separador_post = 2;

  public TextTableConversion(Vector datos_tabla) {
    this.datos_tabla = datos_tabla;

    init();
  }

  void init() {

  }

  /**
   * Numero de lineas de un elemento.
   * 
   * @param elem
   * @return int
   */
  int getElementHeight(String elem) {
    char[] elem_char = new char[elem.length()];
    int count = 1;

    elem.getChars(0, elem.length(), elem_char, 0);

    // Counts '\n' characters plus one, so "" has height 1 and a trailing newline adds an empty
    // last line. Example: "a\nb" gives 2.
    for (int i = 0; i < elem_char.length; i++)
      if (elem_char[i] == '\n')
        count++;
    return count;
  }

  /**
   * Longitud de la linea mas larga de un elemento.
   * 
   * @param elem
   * @return int
   */
  int getElementWidth(String elem) {
    char[] elem_char = new char[elem.length()];
    int count = 0, width = 0;

    elem.getChars(0, elem.length(), elem_char, 0);

    // count is the length of the current line and resets at each '\n'. Example: "ab\ncde" gives 3;
    // "" gives 0.
    for (int i = 0; i < elem_char.length; i++)
      if (elem_char[i] != '\n')
        width = width > (++count) ? width : count;
      else
        count = 0;

    return width;
  }

  /**
   * Altura maxima de los elementos de una fila.
   * 
   * @param r
   * @return int
   */
  int getRowHeight(int r) {
    Vector row = (Vector) datos_tabla.elementAt(r);
    int h_elem, height = 0;

    for (int i = 0; i < row.size(); i++) {
      h_elem = getElementHeight((String) row.elementAt(i));
      height = h_elem > height ? h_elem : height;
    }

    return height;
  }

  /**
   * Anchura de una columna; todas salvo la ultima llevan los separadores.
   * 
   * @param c
   * @return int
   */
  int getColumnWidth(int c) {
    int width = 0, e_width = 0;

    for (int i = 0; i < datos_tabla.size(); i++) {
      Vector row = (Vector) datos_tabla.elementAt(i);

      if (row.size() > c) {
        // Cells starting with '_' add no width, so a banner row does not widen the first column.
        // Every cell present in a row must be non-empty, or charAt(0) throws.
        if (((String) row.elementAt(c)).charAt(0) == '_') {
          e_width = 0;
        } else {
          e_width = getElementWidth((String) row.elementAt(c));
        }

        // Every column but the last is padded by separador_pre + separador_post. Example: a widest
        // text of 3 gives width 6 in a middle column and 4 in the last column, as resizeString
        // shifts the text one place right.
        if (row.elementAt(c) != "|" && c < (getColumnCount() - 1)) {
          width = e_width + separador_pre + separador_post > width ? e_width + separador_pre
              + separador_post
              : width;
        } else if (c == (getColumnCount() - 1)) {
          width = e_width + 1 > width ? e_width + 1 : width;
        } else {
          width = e_width > width ? e_width : width;
        }
      }
    }

    return width;
  }

  int getRowCount() {
    return datos_tabla.size();
  }

  /**
   * Numero maximo de columnas de las filas.
   * 
   * @return int
   */
  int getColumnCount() {
    int count = 0;

    for (int i = 0; i < datos_tabla.size(); i++) {
      Vector row = (Vector) datos_tabla.elementAt(i);
      count = row.size() > count ? row.size() : count;
    }

    return count;
  }

  int getTableASCIIWidth() {
    int width = 0;

    for (int i = 0; i < getColumnCount(); i++)
      width += getColumnWidth(i);

    // The rule printed by getTable is this value plus 4 dashes, which is the sum of the column
    // widths plus 2. Example: widths 6, 6, 4 give 14 here and 18 dashes.
    width -= 2;

    return width;
  }

  int getTableASCIIHeigth() {
    return datos_tabla.size();
  }

  /**
   * Linea l de un elemento alineado abajo dentro de una fila de altura row_height.
   * 
   * @param l
   * @param elem
   * @param row_height
   * @return String
   */
  String getStringInverseLine(int l, String elem, int row_height) {
    // Bottom-aligns the cell. Example: a 2-line element in a row of height 3 gives "" for line 0,
    // then its lines 0 and 1 for lines 1 and 2.
    String ls = "";
    int num_lineas;

    num_lineas = getElementHeight(elem);

    if (elem == "|")
      return "|";
    if (l >= row_height || l < 0)
      return "";

    if (l < (row_height - num_lineas))
      return ls;

    return getGenericStringLine((l - (row_height - num_lineas)), elem);
  }

  String getGenericStringLine(int l, String elem) {
    String ls = "";
    if (elem == "")
      return ls;

    // lim_izq and lim_der are the inclusive bounds of line l. Each step jumps 2 past lim_der to
    // skip the '\n'. A line index at or beyond the element's height returns "".
    int lim_der = 0, lim_izq = 0, num_lineas;
    num_lineas = getElementHeight(elem);

    if (elem == "|")
      return "|";

    if (num_lineas == 1 && num_lineas > l) {
      lim_der = (elem.length() == 0 ? 0 : elem.length() - 1);
    } else if (num_lineas <= l) {
      return "";
    } else {
      lim_der = elem.indexOf('\n') - 1;

      for (int i = 1; i <= l; i++) {
        lim_izq = lim_der + 2;
        if (elem.length() > lim_izq) {
          lim_der = elem.indexOf('\n', lim_izq) - 1;
          if (lim_der == -2)
            lim_der = (elem.length() == 0 ? -1 : elem.length() - 1);
        } else {
          lim_izq = elem.length() - 1;
          lim_der = lim_izq - 1;
        }
      }
    }

    ls = elem.substring(lim_izq, lim_der + 1);

    return ls;
  }

  /**
   * Always returns exactly col_width characters. The text is shifted one place right, padded with
   * spaces and cut at the width; NUL characters become spaces. Example: "ab" at width 6 gives " ab
   * ".
   */
  public String resizeString(String st, int col_width) {
    char[] char_sal = new char[col_width];

    for (int i = 0; i < col_width; i++) {
      if (i >= (st.length() + 1) || i < 1 || st.charAt(i - 1) == 0)
        char_sal[i] = ' ';
      else
        char_sal[i] = st.charAt(i - 1);
    }

    return new String(char_sal);
  }

  public String getElementAt(int row, int col) {
    Vector v_row = (Vector) datos_tabla.elementAt(row);

    if (col < v_row.size())
      return (String) v_row.elementAt(col);

    return "";
  }

  /**
   * Texto de una fila, linea a linea.
   * 
   * @param row
   * @return String
   */
  String getRowText(int row) {
    int row_height = getRowHeight(row);
    String sal = "";

    for (int i = 0; i < row_height; i++) {
      // Rows shorter than getColumnCount() are filled with "" cells, so every printed line covers
      // all columns.
      for (int j = 0; j < this.getColumnCount(); j++) {
        sal = sal.concat(resizeString(
            getStringInverseLine(i, getElementAt(row, j), getRowHeight(row)), getColumnWidth(j)));
      }

      /* Se mete el separador de linea */
      sal = sal.concat("\n");
    }

    return sal;
  }

  /**
   * Tabla completa en texto. Una fila "-" es una raya; una fila que empieza por '_' se escribe
   * sin su primer y ultimo caracter.
   * 
   * @return String
   */
  public String getTable() {
    String raya = "", tabla = "";
    int ascii_width = getTableASCIIWidth();

    for (int i = 0; i < ascii_width; i++)
      raya = raya.concat("-");

    for (int i = 0; i < 4; i++)
      raya = raya.concat("-");

    raya = raya.concat("\n");

    for (int i = 0; i < getRowCount(); i++)
      if (((String) ((Vector) datos_tabla.elementAt(i)).elementAt(0)).equalsIgnoreCase("-"))
        tabla = tabla.concat(raya);
      else if (((String) ((Vector) datos_tabla.elementAt(i)).elementAt(0)).charAt(0) == '_') {
        // The '_' cell must be at least 2 characters long for this substring.
        int length = ((String) ((Vector) datos_tabla.elementAt(i)).elementAt(0)).length();
        tabla = tabla.concat(((String) ((Vector) datos_tabla.elementAt(i))
            .elementAt(0)).substring(1, length - 1).concat("\n"));
      } else
        tabla = tabla.concat(getRowText(i));

    return tabla;
  }
}
