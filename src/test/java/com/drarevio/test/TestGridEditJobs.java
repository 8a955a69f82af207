/*
 * Exercises the Edición commands on the application's grid, plus the Utilidades text editor. The
 * commands are copy, cut, paste, undo, inserting and deleting rows and variables, compacting,
 * renaming, decimals, search and go to row. Each test sends a command as an "inner-command" string
 * through AppFixture, then reads grid cells, column names or the selected row back. setUp rebuilds
 * the same three-row table before every test, so no test depends on another's edits. Commands that
 * open a dialog are started with runUntilWindow, which hands back the dialog; the test then types
 * into its fields by index and clicks its buttons by label.
 */
package com.drarevio.test;

import com.drarevio.ui.dialogs.CDialogo;
import com.drarevio.ui.dialogs.DialogChangeName;
import com.drarevio.ui.dialogs.DialogConfigDecimals;
import com.drarevio.ui.dialogs.DialogFileNew;
import com.drarevio.ui.dialogs.DialogGoToRow;
import com.drarevio.ui.dialogs.DialogNewVariable;
import com.drarevio.ui.dialogs.DialogSearch;
import com.drarevio.ui.dialogs.DialogWarningFileNew;
import com.drarevio.ui.dialogs.DialogWarningRowColumnDelete;

import java.awt.Frame;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import junit.framework.TestCase;

/**
 * Menu Edición on the real grid, through ActionManager.
 */
public class TestGridEditJobs extends TestCase {

    /**
     * Rows are counted from 0 and the first variable sits in column 1, as later asserts read EDAD
     * there. The starting cells are 30/H, 41/M and 25/M.
     */
    protected void setUp() {
        AppFixture.reset();
        AppFixture.typeData("EDAD\tSEXO\n30\tH\n41\tM\n25\tM\n");
    }

    protected void tearDown() {
        // Windows are closed before waitIdle, so a dialog left open by a failed assert does not
        // carry over into the next test's setUp.
        AppFixture.closeWindows();
        AppFixture.waitIdle();
    }

    public void testCopyAndPaste() {
        // The selection spans rows 0–1 and columns 1–2, a 2×2 block. Pasting from the single
        // anchor cell (5,1) lays it out as 30,H on row 5 and 41,M on row 6.
        AppFixture.select(0, 1, 1, 2);
        AppFixture.run("inner-command EditCopy///Edición::Copiar");
        AppFixture.select(5, 1);
        AppFixture.run("inner-command EditPaste///Edición::Pegar");
        assertEquals(Arrays.asList("30", "H", "41", "M"),
                Arrays.asList(AppFixture.cell(5, 1), AppFixture.cell(5, 2), AppFixture.cell(6, 1), AppFixture.cell(6, 2)));
    }

    /** Empty cells at the start or end of a copied line are pasted as empty cells. */
    public void testPasteKeepsEmptyCellsAtLineEnds() {
        // This table gives one row that begins with an empty field and one that ends with one.
        // Pasting rows 0–1 onto row 2 must overwrite 4,5,c with "",10,a and the next row with
        // 1,20,"".
        AppFixture.typeData("A\tB\tC\n\t10\ta\n1\t20\t\n4\t5\tc\n4\t5\tc\n");
        AppFixture.select(0, 1, 1, 3);
        AppFixture.run("inner-command EditCopy");
        AppFixture.select(2, 1);
        AppFixture.run("inner-command EditPaste///Edición::Pegar");
        assertEquals(Arrays.asList("", "10", "a", "1", "20", ""), Arrays.asList(AppFixture.cell(2, 1), AppFixture.cell(2, 2),
                AppFixture.cell(2, 3), AppFixture.cell(3, 1), AppFixture.cell(3, 2), AppFixture.cell(3, 3)));
    }

    public void testCutBlanksTheCellsAndPastes() {
        AppFixture.select(1, 1);
        // Cutting empties 41 at (1,1). The later paste at (4,2) shows the value was still held for
        // pasting after its cell was blanked.
        AppFixture.run("inner-command EditCut");
        assertEquals("", AppFixture.cell(1, 1));
        AppFixture.select(4, 2);
        AppFixture.run("inner-command EditPaste");
        assertEquals("41", AppFixture.cell(4, 2));
    }

    /** Undo brings back the grid as it was before the last command. */
    public void testUndo() {
        AppFixture.select(0, 1);
        AppFixture.run("inner-command EditCut");
        // Undo after the cut must put 30 back at (0,1).
        AppFixture.run("inner-command EditUndo///Edición::Deshacer");
        assertEquals("30", AppFixture.cell(0, 1));
    }

    /** Undo does not bring back the data set that Archivo / Nuevo replaced. */
    public void testUndoStopsAtANewTable() {
        AppFixture.select(0, 1);
        AppFixture.run("inner-command EditCut");
        // With data in the grid, FileNew first shows the save warning. "No" leads on to
        // DialogFileNew, whose Aceptar builds the new table. Undo afterwards must leave it empty
        // rather than restore the cut table.
        DialogWarningFileNew warn = AppFixture.runUntilWindow("inner-command FileNew", DialogWarningFileNew.class);
        AppFixture.click(warn, "No");
        AppFixture.click(AppFixture.waitWindow(DialogFileNew.class, null), "Aceptar");
        AppFixture.waitIdle();
        AppFixture.run("inner-command EditUndo");
        assertTrue(AppFixture.grid().isEmpty());
    }

    public void testInsertRow() {
        AppFixture.select(1, 1);
        // Inserting at row 1 shifts 41 and 25 down one row. Reading the first four cells of column
        // 1 gives 30, blank, 41, 25.
        AppFixture.run("inner-command EditInsertRow///Edición::Insertar Registro");
        assertEquals(Arrays.asList("30", "", "41", "25"), AppFixture.column(1, 4));
    }

    public void testDeleteRow() {
        // The selection starts at column 0 and covers rows 0–1. After "Sí", only 25/M remains, now
        // in row 0, and the third cell of column 1 is blank.
        AppFixture.select(0, 0, 1, 2);
        DialogWarningRowColumnDelete dlg = AppFixture.runUntilWindow("inner-command EditDeleteRow", DialogWarningRowColumnDelete.class);
        AppFixture.click(dlg, "Sí");
        AppFixture.waitIdle();
        assertEquals(Arrays.asList("41", "25", ""), AppFixture.column(1, 3));
        assertEquals("M", AppFixture.cell(0, 2));
    }

    public void testInsertVariable() {
        AppFixture.select(0, 1);
        // The new variable PESO goes in just after the selected column 1. SEXO and its values move
        // to column 3, so H is read at (0,3).
        DialogNewVariable dlg = AppFixture.runUntilWindow("inner-command EditInsertVariable", DialogNewVariable.class);
        AppFixture.type(dlg, 0, "PESO");
        AppFixture.click(dlg, "Aceptar");
        AppFixture.waitIdle();
        assertEquals("EDAD", AppFixture.grid().getColumnName(1));
        assertEquals("PESO", AppFixture.grid().getColumnName(2));
        assertEquals("SEXO", AppFixture.grid().getColumnName(3));
        assertEquals("H", AppFixture.cell(0, 3));
    }

    public void testDeleteVariable() {
        AppFixture.select(0, 3, 1, 1);
        // After "Sí", SEXO has moved into column 1 and the grid reports 10 columns.
        DialogWarningRowColumnDelete dlg = AppFixture.runUntilWindow("inner-command EditDeleteVariable", DialogWarningRowColumnDelete.class);
        AppFixture.click(dlg, "Sí");
        AppFixture.waitIdle();
        assertEquals("SEXO", AppFixture.grid().getColumnName(1));
        assertEquals(10, AppFixture.grid().getColumnCount());
    }

    public void testCompactMovesBlankRowsDown() {
        AppFixture.onEdt(() -> {
            // Blanking both cells of row 1 directly in the table makes it an empty row between
            // data rows. Compacting then lifts 25/M into row 1 and leaves row 2 blank.
            AppFixture.grid().table.setValueAt("", 1, 1);
            AppFixture.grid().table.setValueAt("", 1, 2);
        });
        AppFixture.run("inner-command EditCompactTable///Edición::Compactar Tabla");
        assertEquals(Arrays.asList("30", "25", ""), AppFixture.column(1, 3));
        assertEquals("M", AppFixture.cell(1, 2));
    }

    public void testRenameVariable() {
        AppFixture.select(0, 2);
        // Only the selected column 2 is renamed; the assert on column 1 checks that EDAD is left
        // alone.
        DialogChangeName dlg = AppFixture.runUntilWindow("inner-command EditRenameVariable", DialogChangeName.class);
        AppFixture.type(dlg, 0, "GENERO");
        AppFixture.click(dlg, "Aceptar");
        AppFixture.waitIdle();
        assertEquals("GENERO", AppFixture.grid().getColumnName(2));
        assertEquals("EDAD", AppFixture.grid().getColumnName(1));
    }

    /** A name another variable already has is refused and the dialog stays open. */
    public void testRenameRefusesAnExistingName() {
        AppFixture.select(0, 2);
        DialogChangeName dlg = AppFixture.runUntilWindow("inner-command EditRenameVariable", DialogChangeName.class);
        // EDAD is column 1's name, so the CDialogo message appears. After it is dismissed, the
        // rename dialog must still be showing and column 2 must still be SEXO.
        AppFixture.type(dlg, 0, "EDAD");
        AppFixture.click(dlg, "Aceptar");
        CDialogo msg = AppFixture.waitWindow(CDialogo.class, null);
        assertEquals("Ese nombre de variable ya existe", AppFixture.find(msg, JLabel.class, 0).getText());
        AppFixture.click(msg, "Aceptar");
        assertTrue(dlg.isShowing());
        assertEquals("SEXO", AppFixture.grid().getColumnName(2));
    }

    public void testNumberOfDecimals() {
        // A value with four decimals makes the limit visible. With one decimal, 2.3456 shows as
        // 2.3 and the whole number 41 shows as 41.0.
        AppFixture.onEdt(() -> AppFixture.grid().table.setValueAt("2.3456", 0, 1));
        AppFixture.select(0, 1);
        DialogConfigDecimals dlg = AppFixture.runUntilWindow("inner-command ChangeNumberOfDecimals", DialogConfigDecimals.class);
        AppFixture.click(dlg, "Limitar el número de decimales");
        AppFixture.type(dlg, 0, "1");
        AppFixture.click(dlg, "Aceptar");
        AppFixture.waitIdle();
        assertEquals(1, AppFixture.grid().getColumnDecimals(1));
        assertEquals("2.3", AppFixture.cell(0, 1));
        assertEquals("41.0", AppFixture.cell(1, 1));
    }

    public void testSearchSelectsTheRow() {
        AppFixture.select(0, 1);
        DialogSearch dlg = AppFixture.runUntilWindow("inner-command EditSearch///Edición::Buscar", DialogSearch.class);
        // Searching 25 selects row 2, the row holding 25 in column 1. Aceptar leaves the dialog
        // open, so it is closed with Cancelar afterwards.
        AppFixture.type(dlg, 0, "25");
        AppFixture.click(dlg, "Aceptar");
        assertEquals(2, AppFixture.grid().table.getSelectedRow());
        AppFixture.click(dlg, "Cancelar");
        AppFixture.waitIdle();
    }

    public void testGoToRow() {
        DialogGoToRow dlg = AppFixture.runUntilWindow("inner-command EditGoTo", DialogGoToRow.class);
        // The row number typed counts from 1: entering 3 selects table row 2.
        AppFixture.type(dlg, 0, "3");
        AppFixture.click(dlg, "Aceptar");
        assertEquals(2, AppFixture.grid().table.getSelectedRow());
        AppFixture.click(dlg, "Cancelar");
        AppFixture.waitIdle();
    }

    public void testTextEditorOpens() {
        Frame editor = AppFixture.runUntilWindow("inner-command UtilitiesTextEditor///Utilidades::Editor de Texto", Frame.class);
        assertEquals("Utilidades / Editor de texto", editor.getTitle());
        AppFixture.waitIdle();
    }

    /** The editor's Guardar como writes accented text in the charset its Abrir reads. */
    public void testTextEditorSavesAccentedText() throws Exception {
        Frame editor = AppFixture.runUntilWindow("inner-command UtilitiesTextEditor", Frame.class);
        AppFixture.waitIdle();
        File f = File.createTempFile("editor", ".txt");
        f.deleteOnExit();
        AppFixture.onEdt(() -> AppFixture.find(editor, TextArea.class, 0).setText("A\u00f1o ni\u00f1o"));
        // The editor frame is cast to ActionListener and sent "Guardar como..." through
        // invokeLater. This keeps the modal java.awt.FileDialog it opens from blocking the test
        // thread, which waits for that dialog instead. The directory is set with a trailing
        // separator, the name is set, and the dialog is hidden, so the editor's call returns with
        // that path.
        SwingUtilities.invokeLater(() -> ((ActionListener) editor).actionPerformed(new ActionEvent(editor, 0, "Guardar como...")));
        java.awt.FileDialog fd = AppFixture.waitWindow(java.awt.FileDialog.class, null);
        AppFixture.onEdt(() -> {
            fd.setDirectory(f.getParent() + File.separator);
            fd.setFile(f.getName());
            fd.setVisible(false);
        });
        AppFixture.onEdt(() -> editor.dispose());
        // The file is decoded with the platform default charset, and the accented text must come
        // back unchanged.
        assertEquals("A\u00f1o ni\u00f1o", new String(Files.readAllBytes(f.toPath())));
    }
}
