/*
 * Tests sorting and the data filter on a table whose VALOR column mixes integers, a decimal,
 * letters and a blank cell. Sort tests select a cell in one column, run a command or a popup item,
 * then read both columns to check that rows stayed together. Filter tests fill DialogFilterData's
 * two comboboxes, found by their first item. They check that the Utilities/Filter item's text and
 * other Edit items' enabled state switch with the filter. They also cover how Archivo / Nuevo and
 * undo behave while a filter is on.
 */
package com.drarevio.test;

import com.drarevio.ui.MenuManager;
import com.drarevio.ui.dialogs.DialogFileNew;
import com.drarevio.ui.dialogs.DialogFilterData;
import com.drarevio.ui.dialogs.DialogWarningFileNew;

import java.util.Arrays;

import javax.swing.JComboBox;

import junit.framework.TestCase;

/**
 * Sorting (numbers by value, then text, blank cells last, rows kept together) and the filter that
 * switches its menu item between "Filtrar Datos" and "Eliminar Filtro".
 */
public class TestGridSortFilter extends TestCase {

    protected void setUp() {
        AppFixture.reset();
        // ID runs 1 to 6, and VALOR holds 10, 9, blank, b, a, 2.5.
        AppFixture.typeData("ID\tVALOR\n1\t10\n2\t9\n3\t\n4\tb\n5\ta\n6\t2.5\n");
    }

    protected void tearDown() {
        AppFixture.closeWindows();
        AppFixture.waitIdle();
    }

    public void testSortAscending() {
        AppFixture.select(0, 2);
        AppFixture.run("inner-command EditOrderAscending///Edición::Ordenar::Ascendente");
        // Numbers sort by value (2.5, 9, 10), not as text, where "10" would come first. Letters
        // follow, then the blank, so the IDs become 6,2,1,5,4,3. The seventh cell checks that the
        // empty row below the data stays empty.
        assertEquals(Arrays.asList("2.5", "9", "10", "a", "b", "", ""), AppFixture.column(2, 7));
        assertEquals(Arrays.asList("6", "2", "1", "5", "4", "3", ""), AppFixture.column(1, 7));
    }

    public void testSortDescending() {
        AppFixture.select(0, 2);
        AppFixture.run("inner-command EditOrderDescending");
        // Descending puts the letters before the numbers, yet the blank VALOR of ID 3 still comes
        // last.
        assertEquals(Arrays.asList("b", "a", "10", "9", "2.5", ""), AppFixture.column(2, 6));
        assertEquals(Arrays.asList("4", "5", "1", "2", "6", "3"), AppFixture.column(1, 6));
    }

    /** The popup's items go through ActionManager as inner-commands. */
    public void testPopupSort() {
        AppFixture.select(0, 1);
        // With column 1 selected, the popup's descending item orders ID as 6 down to 1.
        AppFixture.onEdt(() -> AppFixture.grid().popupOrdenarDescendentemente.doClick());
        assertEquals(Arrays.asList("6", "5", "4", "3", "2", "1"), AppFixture.column(1, 6));
    }

    /**
     * Returns the first combobox, counting by index, whose first item equals firstItem. "<"
     * identifies the operator box, and "1", the first ID, identifies the value box.
     */
    private static JComboBox combo(DialogFilterData dlg, String firstItem) {
        for (int i = 0; ; i++) {
            JComboBox c = AppFixture.find(dlg, JComboBox.class, i);
            if (c.getItemCount() > 0 && firstItem.equals(c.getItemAt(0))) return c;
        }
    }

    public void testFilterOnAndOff() {
        AppFixture.select(0, 1);
        DialogFilterData dlg = AppFixture.runUntilWindow("inner-command UtilitiesFilter///Utilidades::Filtrar Datos", DialogFilterData.class);
        // While the filter dialog is still open, the menu item already reads "Eliminar Filtro" and
        // ascending sort is disabled.
        assertEquals("Eliminar Filtro", AppFixture.menuText("Utilities/Filter"));
        assertFalse(MenuManager.isEnabledMenuItem("Edit/Sort/Ascending"));
        AppFixture.onEdt(() -> {
            // The filter ID > 3 keeps only rows 4, 5 and 6, shown from the top of the grid.
            combo(dlg, "<").setSelectedItem(">");
            combo(dlg, "1").setSelectedItem("3");
        });
        AppFixture.click(dlg, "Aceptar");
        AppFixture.waitIdle();
        assertTrue(AppFixture.grid().isTableFiltered());
        assertEquals(Arrays.asList("4", "5", "6"), AppFixture.column(1, 3));

        // Running the same command again removes the filter. All six rows come back in order, and
        // the menu text and sort item are restored.
        AppFixture.run("inner-command UtilitiesFilter");
        assertEquals("Filtrar Datos", AppFixture.menuText("Utilities/Filter"));
        assertTrue(MenuManager.isEnabledMenuItem("Edit/Sort/Ascending"));
        assertFalse(AppFixture.grid().isTableFiltered());
        assertEquals(Arrays.asList("1", "2", "3", "4", "5", "6"), AppFixture.column(1, 6));
    }

    /** Archivo / Nuevo removes the filter, so a value typed in the new grid stays in its row. */
    public void testNewTableRemovesTheFilter() {
        AppFixture.select(0, 1);
        DialogFilterData dlg = AppFixture.runUntilWindow("inner-command UtilitiesFilter", DialogFilterData.class);
        AppFixture.onEdt(() -> {
            combo(dlg, "<").setSelectedItem("=");
            combo(dlg, "1").setSelectedItem("4");
        });
        AppFixture.click(dlg, "Aceptar");
        AppFixture.waitIdle();
        DialogWarningFileNew warn = AppFixture.runUntilWindow("inner-command FileNew///Archivo::Nuevo", DialogWarningFileNew.class);
        AppFixture.click(warn, "No");
        AppFixture.click(AppFixture.waitWindow(DialogFileNew.class, null), "Aceptar");
        AppFixture.waitIdle();
        // After the new table replaces the filtered one, a value set at (1,1) must be read back at
        // (1,1), with no filter left on.
        AppFixture.onEdt(() -> AppFixture.grid().table.setValueAt("7", 1, 1));
        assertEquals("7", AppFixture.cell(1, 1));
        assertFalse(AppFixture.grid().isTableFiltered());
    }

    /** Undo under a filter of a row inserted before it: the rows come back, each in its place. */
    public void testUndoUnderAFilterOfAnEarlierInsert() {
        // The blank row inserted at row 1 makes ID read 1, blank, 2, ..., 6. Undo under the > 3
        // filter must remove that row and restore 1 to 6 in their places.
        AppFixture.select(1, 1);
        AppFixture.run("inner-command EditInsertRow");
        AppFixture.select(0, 1);
        DialogFilterData dlg = AppFixture.runUntilWindow("inner-command UtilitiesFilter", DialogFilterData.class);
        AppFixture.onEdt(() -> {
            combo(dlg, "<").setSelectedItem(">");
            combo(dlg, "1").setSelectedItem("3");
        });
        AppFixture.click(dlg, "Aceptar");
        AppFixture.waitIdle();
        AppFixture.run("inner-command EditUndo");
        assertEquals(Arrays.asList("1", "2", "3", "4", "5", "6"), AppFixture.column(1, 6));
    }

    public void testFilterCancelLeavesNoFilter() {
        AppFixture.select(0, 1);
        DialogFilterData dlg = AppFixture.runUntilWindow("inner-command UtilitiesFilter", DialogFilterData.class);
        // Cancelling the dialog must restore the menu text and re-enable row deletion.
        AppFixture.click(dlg, "Cancelar");
        AppFixture.waitIdle();
        assertEquals("Filtrar Datos", AppFixture.menuText("Utilities/Filter"));
        assertTrue(MenuManager.isEnabledMenuItem("Edit/DeleteRow"));
        assertFalse(AppFixture.grid().isTableFiltered());
    }
}
