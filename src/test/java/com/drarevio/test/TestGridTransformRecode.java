/*
 * Tests Transformar, Recodificar and Reemplazar Valores on a table where EDAD holds 30, 41 and a
 * blank, and SEXO holds H, M, M. openTransform picks the empty column 3 as target, chooses EDAD,
 * the operator and the second operand, and clicks ">>>"; transform tests then press Aceptar and
 * read column 3. The recode and replace tests edit the new-value column of the dialog's value
 * table, then read SEXO back; one also checks that undo restores it.
 */
package com.drarevio.test;

import com.drarevio.ui.dialogs.DialogRecodificar;
import com.drarevio.ui.dialogs.DialogReplace;
import com.drarevio.ui.dialogs.DialogTransform;

import java.util.Arrays;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextField;

import junit.framework.TestCase;

/**
 * Utilidades / Transformar, Recodificar and Edición / Reemplazar Valores on the real grid.
 */
public class TestGridTransformRecode extends TestCase {

    protected void setUp() {
        AppFixture.reset();
        // The third row's EDAD is blank, so the transform tests can check what a blank operand
        // gives.
        AppFixture.typeData("EDAD\tSEXO\n30\tH\n41\tM\n\tM\n");
    }

    protected void tearDown() {
        AppFixture.closeWindows();
        AppFixture.waitIdle();
    }

    private DialogTransform openTransform(String operator, String secondOperand) {
        // Selecting the empty column 3 first makes it the result variable; the dialog lists it as
        // VAR-3. ">>>" copies the chosen EDAD into text field 0, while field 1 holds the second
        // operand.
        AppFixture.select(0, 3);
        DialogTransform dlg = AppFixture.runUntilWindow("inner-command UtilitiesTransform///Utilidades::Transformar", DialogTransform.class);
        AppFixture.onEdt(() -> {
            AppFixture.find(dlg, JList.class, 0).setSelectedValue("EDAD", false);
            AppFixture.find(dlg, JTextField.class, 1).setText(secondOperand);
            AppFixture.find(dlg, JComboBox.class, 0).setSelectedItem(operator);
        });
        AppFixture.click(dlg, ">>>");
        return dlg;
    }

    /** A binary operator with a constant writes each result into the chosen variable; a blank operand gives a blank. */
    public void testTransformTimesConstant() {
        DialogTransform dlg = openTransform("*", "10");
        assertEquals("EDAD", AppFixture.find(dlg, JTextField.class, 0).getText());
        assertEquals("VAR-3", AppFixture.find(dlg, JComboBox.class, 1).getSelectedItem());
        AppFixture.click(dlg, "Aceptar");
        // Results are written as doubles: 30*10 gives 300.0 and 41*10 gives 410.0. The blank EDAD
        // gives a blank, and column 1 itself is unchanged.
        assertEquals(Arrays.asList("300.0", "410.0", ""), AppFixture.column(3, 3));
        assertEquals("30", AppFixture.cell(0, 1));
    }

    /** A unary operator uses only the first operand. */
    public void testTransformSquareRoot() {
        // Replacing 41 with 49 gives a square root of 7.0 in row 1; the second operand is left
        // empty.
        AppFixture.onEdt(() -> AppFixture.grid().table.setValueAt("49", 1, 1));
        DialogTransform dlg = openTransform("^(1/2)", "");
        AppFixture.click(dlg, "Aceptar");
        assertEquals("7.0", AppFixture.cell(1, 3));
    }

    public void testRecode() {
        AppFixture.select(0, 2);
        DialogRecodificar dlg = AppFixture.runUntilWindow("inner-command UtilitiesRecode///Utilidades::Recodificar", DialogRecodificar.class);
        // SEXO has two distinct values, H and M, so the recode table has two rows. Setting their
        // column 1 recodes all three cells, including both M.
        JTable values = AppFixture.find(dlg, JTable.class, 0);
        assertEquals(2, values.getRowCount());
        AppFixture.onEdt(() -> {
            values.setValueAt("Hombre", 0, 1);
            values.setValueAt("Mujer", 1, 1);
        });
        AppFixture.click(dlg, "Aceptar");
        AppFixture.waitIdle();
        assertEquals(Arrays.asList("Hombre", "Mujer", "Mujer"), AppFixture.column(2, 3));
    }

    /** Edición / Reemplazar Valores and the popup's Recodificar open the same replacement table. */
    public void testReplaceFromPopup() {
        AppFixture.select(0, 2);
        // invokeLater keeps the popup click off the test thread, and waitWindow then picks up the
        // DialogReplace it opens. Setting row 0 of its table to 1 replaces H only.
        javax.swing.SwingUtilities.invokeLater(() -> AppFixture.grid().popupRecodificar.doClick());
        DialogReplace dlg = AppFixture.waitWindow(DialogReplace.class, null);
        AppFixture.onEdt(() -> AppFixture.find(dlg, JTable.class, 0).setValueAt("1", 0, 1));
        AppFixture.click(dlg, "Aceptar");
        AppFixture.waitIdle();
        assertEquals(Arrays.asList("1", "M", "M"), AppFixture.column(2, 3));
    }

    public void testUndoAfterRecode() {
        AppFixture.select(0, 2);
        DialogReplace dlg = AppFixture.runUntilWindow("inner-command UtilitiesReplace", DialogReplace.class);
        // Row 1 of the replacement table is M; setting it to X changes SEXO's M cells. Undo must
        // then bring back H, M, M.
        AppFixture.onEdt(() -> AppFixture.find(dlg, JTable.class, 0).setValueAt("X", 1, 1));
        AppFixture.click(dlg, "Aceptar");
        AppFixture.waitIdle();
        assertEquals("X", AppFixture.cell(1, 2));
        AppFixture.run("inner-command EditUndo");
        assertEquals(Arrays.asList("H", "M", "M"), AppFixture.column(2, 3));
    }
}
