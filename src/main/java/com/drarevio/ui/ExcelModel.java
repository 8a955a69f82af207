/*
 * Table model for a spreadsheet-like grid. dataMatrix holds one Vector of cell strings per row,
 * and view column 0 is a generated row-number column, so data column c sits at index c-1 in each
 * row and in the name and decimal vectors. While the filtered flag is set, relaciones maps each
 * view row to a row of dataMatrix, with -1 marking an empty view row, and setNoneRowsVisible with
 * setRowVisible builds that mapping. getValueAt formats numeric cells to a per-column decimal
 * count, and editing near the end appends a row. copyState and restoreState save and replace the
 * whole grid for undo.
 */
package com.drarevio.ui;

import com.drarevio.Debug;
import com.drarevio.Misc;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

public class ExcelModel extends DefaultTableModel {

    protected Vector dataMatrix = new Vector();
    protected Vector vtrColumnNameVector = new Vector();
    protected Vector vtrColumnDecimalLength = new Vector();// Vector que almacena los decimales de cada columna
    private int nDecimalPositions = -1;
    boolean boolTableIsFiltered = false;
    Vector relaciones = new Vector();// aqui se almacena las filas que estan visibles e invisibles. -1 invisibles

    /**
     * Exchanges two rows by real index. relaciones is not touched, so under a filter each view row
     * keeps pointing at the same real index and now shows the other row's data.
     */
    public void swap(int i, int j) {
        Vector temp = (Vector) dataMatrix.elementAt(i);
        dataMatrix.setElementAt(dataMatrix.elementAt(j), i);
        dataMatrix.setElementAt(temp, j);
    }

    // Control si la table se ha filtrado.
    public void setTablaFiltrada(boolean f) {
        boolTableIsFiltered = f;
        // Turning the filter off resets relaciones to the identity mapping; turning it on keeps
        // whatever mapping was built before.
        if (!f) {
            setAllRowsVisible();
        }
    }

    // Control si la table se ha filtrado
    public boolean isTablaFiltrada() {
        return boolTableIsFiltered;
    }

    /**
     * Builds a rows by cols grid of empty strings, names the columns VAR-1 to VAR-n (e.g. cols 3
     * gives VAR-1, VAR-2, VAR-3), sets no fixed decimals (-1) and an identity row mapping.
     */
    public ExcelModel(int rows, int cols) {
        super();

        num_rows = rows;  //numero de filas sin contar la cabecera
        num_cols = cols;  //numero de columnas sin contar la columna donde estan los numeros de las filas.

        Vector fila = new Vector();
        //se completan las filas con valores vacios
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                fila.addElement("");
            }
            // The clone gives each row its own Vector, so fila can be emptied and reused for the
            // next row.
            dataMatrix.addElement(fila.clone());
            fila.removeAllElements();
            relaciones.addElement(new Integer(i));
        }
        //se inserta las columnas, con valores por defecto, vacias
        for (int i = 1; i <= cols; i++) {
            vtrColumnNameVector.addElement("VAR-".concat(String.valueOf(i)));
            vtrColumnDecimalLength.addElement(new Integer(-1));
        }
    }

    public void setAllRowsVisible() {
        relaciones.removeAllElements();
        for (int i = 0; i < getRowCount(); i++) {
            relaciones.addElement(new Integer(i));
        }
    }

    /**
     * Under a filter every view row then reads as empty until setRowVisible places real rows into
     * the -1 slots.
     */
    public void setNoneRowsVisible() {
        relaciones.removeAllElements();
        for (int i = 0; i < getRowCount(); i++) {
            relaciones.addElement(new Integer(-1));
        }
    }

    /**
     * Writes row_vis into the first -1 slot of relaciones, so calling it in order lists real rows
     * at the top of the view. If no slot is -1, r stays 0 and slot 0 is overwritten.
     */
    public void setRowVisible(int row_vis) {
        int r = 0;

        boolean encontrado = false;
        for (int i = 0; i < getRowCount(); i++) {
            if (((Integer) relaciones.elementAt(i)).intValue() == -1 && !encontrado) {
                encontrado = true;
                r = i;
                break;
            }
        }
        relaciones.setElementAt(new Integer(row_vis), r);
    }

    /**
     * Unlike getColumnName, column indexes vtrColumnNameVector directly, with no offset for the
     * row-number column.
     */
    public void setColumnName(int column, String tit) {
        vtrColumnNameVector.setElementAt(tit, column);
        fireTableStructureChanged();
    }

    /**
     * View column 0 is the row-number column and gets a blank header; view column c shows name
     * c-1.
     */
    public String getColumnName(int column) {
        if (column == 0) {
            return " ";
        } else {
            return (String) vtrColumnNameVector.elementAt(column - 1);
        }
    }

    public int getRowCount() {
        return num_rows;
    }

    /**
     * Counts the cells of the first stored row plus the row-number column, so dataMatrix needs at
     * least one row here.
     */
    public int getColumnCount() {
        return ((Vector) dataMatrix.elementAt(0)).size() + 1;
    }
    // Retorna el valor real contenido en la celda.

    public Object getRealValueAt(int row, int column) {
        int row_real = row;
        if (boolTableIsFiltered) {
            row_real = ((Integer) relaciones.elementAt(row)).intValue();
        }
        if (column == 0) {
            return String.valueOf(new StringBuffer("").append(row + 1));
        } else {
            if (row_real == -1) { // se trata de una fila que esta invisible
                return "";
            }

            return ((Vector) dataMatrix.elementAt(row_real)).elementAt(column - 1);

        }
    }

    public Object getValueAt(int row, int column) {
        int row_real = row;
        if (boolTableIsFiltered) {
            row_real = ((Integer) relaciones.elementAt(row)).intValue();
        }
        if (column == 0) {
            return String.valueOf(new StringBuffer("").append(row + 1));
        } else {
            if (row_real == -1) { // se trata de una fila que esta invisible
                return "";
            }

            Object value = ((Vector) dataMatrix.elementAt(row_real)).elementAt(column - 1);
            // With n decimals set (n >= 0), a numeric string is rewritten by Misc.toString; -1, a
            // non-numeric string or a non-String value (its cast fails and is caught) returns the
            // stored object.
            int nColDecimalPos = ((Integer) vtrColumnDecimalLength.elementAt(column - 1)).intValue();
            if (nColDecimalPos > -1) {
                try {
                    if (Misc.isNumber((String) value)) {
                        double dblValue = Double.parseDouble((String) value);
                        return Misc.toString(dblValue, nColDecimalPos);
                    }
                } catch (Exception e) {
                }
            }
            return value;
        }
    }

    /**
     * Writes into the mapped real row unless it is -1. In the last two view rows a non-blank value
     * also appends an empty row, so the grid grows as the user types; e.g. with 10 rows, row 8
     * (8+2 is not below 10) triggers addRow(10).
     */
    public void setValueAt(Object value, int row, int column) {
        int row_real = row;
        if (boolTableIsFiltered) {
            row_real = ((Integer) relaciones.elementAt(row)).intValue();
        }
        if (column != 0) {
            if ((row + 2) < getRowCount()) {
                if (row_real != -1) {
                    ((Vector) dataMatrix.elementAt(row_real)).setElementAt(value, column - 1);
                }
            } else {
                if (row_real != -1) {
                    ((Vector) dataMatrix.elementAt(row_real)).setElementAt(value, column - 1);
                    // value must be a String here, since it is cast before the blank check.
                    if (((String) value).trim().length() > 0) {
                        addRow(getRowCount());
                    }
                }
            }
        }
    }
    /**
     * getRowCount reports num_rows, not dataMatrix size, so the mapping loops and the view run to
     * this count.
     */
    int num_rows;
    int num_cols;

    public boolean isCellEditable(int row, int column) {
        return column > 0 ? true : false;

    }

    /**
     * Every column reports the class of its row 0 value, which is String for the row-number
     * column.
     */
    public Class getColumnClass(int c) {
        return getValueAt(0, c).getClass();
    }

    /**
     * Clears and rebuilds data, names and decimals as regs rows by vars columns with defaults;
     * relaciones is not rebuilt here.
     */
    public void createEmptyGrid(int vars, int regs) {
        dataMatrix.removeAllElements();
        vtrColumnNameVector.removeAllElements();
        vtrColumnDecimalLength.removeAllElements();

        num_rows = regs;  //numero de filas sin contar la cabecera
        num_cols = vars;  //numero de columnas sin contar la columna donde estan los numeros de las filas.

        Vector fila = new Vector();
        //se completan las filas con valores vacios
        for (int i = 0; i < regs; i++) {
            for (int j = 0; j < vars; j++) {
                fila.addElement("");
            }
            dataMatrix.addElement(fila.clone());
            fila.removeAllElements();
        }
        //se inserta las columnas, con valores por defecto, vacias
        for (int j = 1; j <= vars; j++) {
            vtrColumnNameVector.addElement("VAR-".concat(String.valueOf(j)));
            vtrColumnDecimalLength.addElement(new Integer(-1));
        }
        fireTableStructureChanged();
    }

    /**
     * Inserts an empty cell after data index col_index in every row and in both per-column
     * vectors, so -1 or anything lower puts it first; e.g. col_index 2 inserts at index 3.
     */
    public void addColumn(int col_index, String nom_col) {
        Debug.stringOutput("addColumn(" + col_index + "," + nom_col + ")");
        for (int i = 0; i < num_rows; i++) {
			if (col_index >= -1) {
                ((Vector) dataMatrix.elementAt(i)).insertElementAt("", col_index + 1);
            } else {
                ((Vector) dataMatrix.elementAt(i)).insertElementAt("", 0);
            }
        }
        num_cols += 1;
        if (col_index >= -1) {
            vtrColumnNameVector.insertElementAt(nom_col, col_index + 1);
			vtrColumnDecimalLength.insertElementAt(new Integer(-1), col_index + 1);
        } else {
            vtrColumnNameVector.insertElementAt(nom_col, 0);
			vtrColumnDecimalLength.insertElementAt(new Integer(-1), 0);
        }

        fireTableStructureChanged();
    }

    /**
     * Unfiltered, the empty row goes at row_index in dataMatrix. Filtered, it is appended to
     * dataMatrix and its real index is inserted into relaciones at row_index, so existing real
     * indexes stay valid; e.g. with 5 stored rows, addRow(2) maps view row 2 to real row 5.
     */
    public void addRow(int row_index) {
        int row_real = row_index;
        if (boolTableIsFiltered) {
            row_real = dataMatrix.size();
            relaciones.insertElementAt(new Integer(row_real), row_index);
        }
        Vector new_row = new Vector();
        for (int i = 0; i < num_cols; i++) {
            new_row.addElement("");
        }
        dataMatrix.insertElementAt(new_row.clone(), row_real);
        num_rows += 1;
        fireTableRowsInserted(row_index, row_index);
    }

    /**
     * col_index is a data index with no row-number offset, applied to every row and both
     * per-column vectors.
     */
    public void deleteColumn(int col_index) {
        for (int i = 0; i < num_rows; i++) {
            ((Vector) dataMatrix.elementAt(i)).removeElementAt(col_index);
        }
        vtrColumnNameVector.removeElementAt(col_index);
		vtrColumnDecimalLength.removeElementAt(col_index);
        num_cols -= 1;
        fireTableStructureChanged();
    }

    public void deleteRow(int row_index) {
        int row_real = row_index;
        if (boolTableIsFiltered) {
            row_real = ((Integer) relaciones.elementAt(row_index)).intValue();
        }
        // These bound checks skip a removal when the index is -1 or past the end of either vector.
        if (row_real >= 0 && row_real < dataMatrix.size()) {
            dataMatrix.removeElementAt(row_real);
            // Real indexes above the removed one shift down by one so each mapping still points at
            // the same data; e.g. removing real row 2 turns a mapped 5 into 4.
            for (int i = 0; i < relaciones.size(); i++) {
                int r = ((Integer) relaciones.elementAt(i)).intValue();
                if (r > row_real) {
                    relaciones.setElementAt(new Integer(r - 1), i);
                }
            }
        }
        if (row_index < relaciones.size()) {
            relaciones.removeElementAt(row_index);
        }
        // The count drops even when no data row was removed, as for a -1 slot.
        num_rows -= 1;
        fireTableRowsDeleted(row_index, row_index);
    }

    /**
     * Any change is reported as a structure change, so the view rebuilds its columns and rows.
     */
    public void fireTableChanged() {
        fireTableStructureChanged();
    }

    private int getLastRowWithData() {
        return 0;
    }

    /**
     * nColIndex is a view column (1 is the first data column); -1 turns formatting off in
     * getValueAt.
     */
    public void setColumnDecimalPositions(int nColIndex, int nDecimals) {
        vtrColumnDecimalLength.setElementAt(new Integer(nDecimals), nColIndex - 1);
    }

    public int getColumnDecimalPositions(int nColIndex) {
        return ((Integer) vtrColumnDecimalLength.elementAt(nColIndex - 1)).intValue();
    }

    /**
     * Copia de los datos, nombres y decimales, para deshacer.
     */
    public Vector copyState() {
        Vector vtrData = new Vector();
        for (int i = 0; i < dataMatrix.size(); i++) {
            // Each row is cloned so later cell edits in the grid leave the snapshot unchanged.
            vtrData.addElement(((Vector) dataMatrix.elementAt(i)).clone());
        }
        // Slot order is fixed and read back by restoreState: data, names, decimals, row count,
        // column count, then the mapping or null.
        Vector vtrState = new Vector();
        vtrState.addElement(vtrData);
        vtrState.addElement(vtrColumnNameVector.clone());
        vtrState.addElement(vtrColumnDecimalLength.clone());
        vtrState.addElement(new Integer(num_rows));
        vtrState.addElement(new Integer(num_cols));
        // A filtered table keeps its row mapping with the data it points into.
        vtrState.addElement(boolTableIsFiltered ? relaciones.clone() : null);
        return vtrState;
    }

    /**
     * Vuelve a los datos guardados por copyState.
     */
    public void restoreState(Vector vtrState) {
        // The saved vectors are adopted as they are, so later edits to the grid also change this
        // saved state.
        dataMatrix = (Vector) vtrState.elementAt(0);
        vtrColumnNameVector = (Vector) vtrState.elementAt(1);
        vtrColumnDecimalLength = (Vector) vtrState.elementAt(2);
        num_rows = ((Integer) vtrState.elementAt(3)).intValue();
        num_cols = ((Integer) vtrState.elementAt(4)).intValue();
        // A state saved before the filter comes back with every row shown.
        if (!boolTableIsFiltered || vtrState.elementAt(5) == null) {
            setAllRowsVisible();
        } else {
            relaciones = (Vector) vtrState.elementAt(5);
        }
        fireTableStructureChanged();
    }
}
