package com.drarevio.ui;

import com.drarevio.Misc;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.table.TableModel;

/**
 * Modelo de la rejilla: envuelve a ExcelModel y ordena sus registros por una columna. La
 * ordenacion mueve los registros en el propio ExcelModel, de modo que el numero de fila y el
 * filtro siguen refiriendose a los datos ya ordenados.
 */
public class TableSorter extends TableMap {

    public TableSorter(TableModel model) {
        setModel(model);
    }

    /**
     * Crea en el ExcelModel envuelto una rejilla vacia de intColumns variables por intRows registros.
     */
    public void createEmptyGrid(int intColumns, int intRows) {
        ((ExcelModel) model).createEmptyGrid(intColumns, intRows);
    }

    /**
     * Compara dos celdas: los numeros por su valor y antes que los textos, los textos por orden
     * alfabetico, y las celdas vacias siempre al final en ambos sentidos.
     */
    int compareCells(Object o1, Object o2, boolean boolDescending) {
        String s1 = (o1 == null) ? "" : o1.toString().trim();
        String s2 = (o2 == null) ? "" : o2.toString().trim();
        boolean boolEmpty1 = (s1.length() == 0);
        boolean boolEmpty2 = (s2.length() == 0);
        if (boolEmpty1 || boolEmpty2) {
            return (boolEmpty1 ? 1 : 0) - (boolEmpty2 ? 1 : 0);
        }
        int result;
        boolean boolNumber1 = Misc.isNumber(s1);
        boolean boolNumber2 = Misc.isNumber(s2);
        if (boolNumber1 && boolNumber2) {
            result = Double.compare(Double.parseDouble(s1), Double.parseDouble(s2));
        } else if (boolNumber1 != boolNumber2) {
            result = boolNumber1 ? -1 : 1;
        } else {
            result = s1.compareTo(s2);
        }
        return boolDescending ? -result : result;
    }

    /**
     * Ordena los registros por la columna intColumn; boolDescending indica orden descendente. La
     * ordenacion es estable: los registros con el mismo valor conservan su orden.
     */
    public void sortByColumn(final int intColumn, final boolean boolDescending) {
        int nRows = model.getRowCount();
        Integer[] order = new Integer[nRows];
        for (int i = 0; i < nRows; i++) order[i] = new Integer(i);
        Arrays.sort(order, new Comparator() {
            public int compare(Object a, Object b) {
                return compareCells(model.getValueAt(((Integer) a).intValue(), intColumn),
                        model.getValueAt(((Integer) b).intValue(), intColumn), boolDescending);
            }
        });
        // Coloca los registros del ExcelModel en el nuevo orden
        Vector vtrData = ((ExcelModel) model).dataMatrix;
        Object[] aRows = new Object[nRows];
        for (int k = 0; k < nRows; k++) aRows[k] = vtrData.elementAt(order[k].intValue());
        for (int k = 0; k < nRows; k++) vtrData.setElementAt(aRows[k], k);
        fireTableDataChanged();
    }
}
