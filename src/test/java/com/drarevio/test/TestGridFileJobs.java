package com.drarevio.test;

import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.RunApp;
import com.drarevio.ui.dialogs.CDialogo;
import com.drarevio.ui.dialogs.DialogFileNew;
import com.drarevio.ui.dialogs.DialogFilterData;
import com.drarevio.ui.dialogs.DialogOpenFile;
import com.drarevio.ui.dialogs.DialogSave;
import com.drarevio.ui.dialogs.DialogWarningFileNew;
import com.drarevio.ui.dialogs.FileImportDialog;

import java.awt.FileDialog;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JLabel;
import javax.swing.JTextField;

import junit.framework.TestCase;

/**
 * Menu Archivo (and Utilidades / Ejemplo) on the real grid, through ActionManager.
 */
public class TestGridFileJobs extends TestCase {

    protected void setUp() {
        AppFixture.reset();
    }

    protected void tearDown() {
        AppFixture.closeWindows();
        AppFixture.waitIdle();
    }

    private static JTextField fieldWithText(java.awt.Container root, String text) {
        for (int i = 0; ; i++) {
            JTextField f = AppFixture.find(root, JTextField.class, i);
            if (text.equals(f.getText())) return f;
        }
    }

    public void testNewTable() {
        DialogFileNew dlg = AppFixture.runUntilWindow("inner-command FileNew///Archivo::Nuevo", DialogFileNew.class);
        final JTextField rows = fieldWithText(dlg, "100");
        final JTextField cols = fieldWithText(dlg, "10");
        AppFixture.onEdt(() -> {
            rows.setText("20");
            cols.setText("3");
        });
        AppFixture.click(dlg, "Aceptar");
        AppFixture.waitIdle();
        assertEquals(20, AppFixture.grid().getRowCount());
        assertEquals(4, AppFixture.grid().getColumnCount());
    }

    /** With data in the grid, New first asks whether to save; "No" goes on to the new table. */
    public void testNewTableWithDataAsksFirst() {
        AppFixture.loadData("A\tB\n1\t2\n");
        DialogWarningFileNew warn = AppFixture.runUntilWindow("inner-command FileNew", DialogWarningFileNew.class);
        AppFixture.click(warn, "No");
        DialogFileNew dlg = AppFixture.waitWindow(DialogFileNew.class, null);
        AppFixture.click(dlg, "Aceptar");
        AppFixture.waitIdle();
        assertTrue(AppFixture.grid().isEmpty());
        assertEquals(11, AppFixture.grid().getColumnCount());
    }

    /** Archivo / Abrir Archivo on f with an empty grid: picks f in the file dialog, returns the delimiter dialog. */
    private static DialogOpenFile openDialog(File f) {
        final FileDialog fd = AppFixture.runUntilWindow("inner-command FileOpen///Archivo::Abrir Archivo", FileDialog.class);
        AppFixture.onEdt(() -> {
            fd.setDirectory(f.getParent() + File.separator);
            fd.setFile(f.getName());
            fd.setVisible(false);
        });
        return AppFixture.waitWindow(DialogOpenFile.class, null);
    }

    /** As openDialog, with data in the grid: answers "No" to the question whether to save it first. */
    private static DialogOpenFile openDialogOverData(File f) {
        AppFixture.click(AppFixture.runUntilWindow("inner-command FileOpen", DialogWarningFileNew.class), "No");
        final FileDialog fd = AppFixture.waitWindow(FileDialog.class, null);
        AppFixture.onEdt(() -> {
            fd.setDirectory(f.getParent() + File.separator);
            fd.setFile(f.getName());
            fd.setVisible(false);
        });
        return AppFixture.waitWindow(DialogOpenFile.class, null);
    }

    /** A file gone when Aceptar is pressed: the read error is shown, the data and the working file stay. */
    public void testOpenMissingFileSaysSoAndKeepsTheData() throws Exception {
        AppFixture.loadData("A\n1\n");
        File f = File.createTempFile("perdido", ".txt");
        DialogOpenFile dlg = openDialogOverData(f);
        f.delete();
        AppFixture.click(dlg, "Aceptar");
        CDialogo msg = AppFixture.waitWindow(CDialogo.class, null);
        assertEquals("Error leyendo fichero", AppFixture.find(msg, JLabel.class, 0).getText());
        AppFixture.click(msg, "Aceptar");
        AppFixture.waitIdle();
        assertEquals("1", AppFixture.cell(0, 1));
        assertEquals("", AppFixture.grid().strCurrentWorkingFile);
    }

    /** A file without names in its first line, opened while a filter is on, fills the new grid row by row. */
    public void testOpenWithoutNamesWhileFiltered() throws Exception {
        AppFixture.loadData("ID\n5\n2\n");
        AppFixture.select(0, 1);
        AppFixture.click(AppFixture.runUntilWindow("inner-command UtilitiesFilter", DialogFilterData.class), "Aceptar");
        AppFixture.waitIdle();
        File f = File.createTempFile("sinnombres", ".txt");
        f.deleteOnExit();
        Files.write(f.toPath(), "7\t8\n9\t10\n".getBytes("UTF-8"));
        DialogOpenFile dlg = openDialogOverData(f);
        AppFixture.click(dlg, "Nombres de las variables en la primera fila");
        AppFixture.click(dlg, "Aceptar");
        AppFixture.waitIdle();
        assertEquals("7", AppFixture.cell(0, 1));
        assertEquals("10", AppFixture.cell(1, 2));
    }

    /** Open: the file dialog, then the delimiter dialog ("Coma"), then the grid holds the file. */
    public void testOpenDelimitedFile() throws Exception {
        File f = File.createTempFile("abrir", ".csv");
        f.deleteOnExit();
        Files.write(f.toPath(), "PESO,SEXO\n70.5,H\n61,M\n".getBytes("UTF-8"));
        DialogOpenFile dlg = openDialog(f);
        AppFixture.click(dlg, "Coma");
        AppFixture.click(dlg, "Aceptar");
        AppFixture.waitIdle();
        assertEquals("PESO", AppFixture.grid().getColumnName(1));
        assertEquals("SEXO", AppFixture.grid().getColumnName(2));
        assertEquals("70.5", AppFixture.cell(0, 1));
        assertEquals("M", AppFixture.cell(1, 2));
        assertEquals(f.getPath(), AppFixture.grid().strCurrentWorkingFile);
    }

    /** Cancelar in the delimiter dialog leaves the working file as it was, so Guardar does not write over f. */
    public void testOpenCancelledKeepsTheWorkingFile() throws Exception {
        File f = File.createTempFile("cancelar", ".txt");
        f.deleteOnExit();
        AppFixture.click(openDialog(f), "Cancelar");
        AppFixture.waitIdle();
        assertEquals("", AppFixture.grid().strCurrentWorkingFile);
    }

    /** CRLF line ends with none after the last line: no "\r" is left in the last field. */
    public void testOpenCrlfWithoutAFinalLineEnd() throws Exception {
        File f = File.createTempFile("crlf", ".txt");
        f.deleteOnExit();
        Files.write(f.toPath(), "X\tG\r\n1\ta\r\n2\tb".getBytes("UTF-8"));
        AppFixture.click(openDialog(f), "Aceptar");
        AppFixture.waitIdle();
        assertEquals("G", AppFixture.grid().getColumnName(2));
        assertEquals("a", AppFixture.cell(0, 2));
    }

    /** Accented names and values saved with Guardar read back the same through Abrir Archivo. */
    public void testSaveAndOpenKeepAccentedText() throws Exception {
        AppFixture.typeData("A\u00f1o\nni\u00f1o\n");
        File f = File.createTempFile("acentos", ".txt");
        f.deleteOnExit();
        AppFixture.grid().strCurrentWorkingFile = f.getPath();
        AppFixture.click(AppFixture.runUntilWindow("inner-command FileSave", DialogSave.class), "Aceptar");
        AppFixture.waitIdle();
        AppFixture.reset();
        AppFixture.click(openDialog(f), "Aceptar");
        AppFixture.waitIdle();
        assertEquals("A\u00f1o", AppFixture.grid().getColumnName(1));
        assertEquals("ni\u00f1o", AppFixture.cell(0, 1));
    }

    /** Save writes names and rows, tab-delimited, CRLF; a blank cell stays one empty field. */
    public void testSaveToCurrentFile() throws Exception {
        AppFixture.loadData("A\tB\tC\n1\tx\t\n\ty\t3\n");
        File f = File.createTempFile("guardar", ".txt");
        f.deleteOnExit();
        AppFixture.grid().strCurrentWorkingFile = f.getPath();
        DialogSave dlg = AppFixture.runUntilWindow("inner-command FileSave///Archivo::Guardar", DialogSave.class);
        AppFixture.click(dlg, "Aceptar");
        AppFixture.waitIdle();
        assertEquals("A\tB\tC\r\n1\tx\t\r\n\ty\t3\r\n", new String(Files.readAllBytes(f.toPath()), "UTF-8"));
    }

    /** A value typed and then erased in the grid's editor leaves no extra column in the file. */
    public void testSaveIgnoresAColumnErasedByEditing() throws Exception {
        AppFixture.typeData("A\n1\n");
        AppFixture.onEdt(() -> {
            javax.swing.JTable t = AppFixture.grid().table;
            t.setValueAt("7", 0, 2);
            t.editCellAt(0, 2);
            ((JTextField) t.getEditorComponent()).setText("");
            t.getCellEditor().stopCellEditing();
        });
        assertEquals("", AppFixture.cell(0, 2));
        File f = File.createTempFile("borrado", ".txt");
        f.deleteOnExit();
        AppFixture.grid().strCurrentWorkingFile = f.getPath();
        DialogSave dlg = AppFixture.runUntilWindow("inner-command FileSave", DialogSave.class);
        AppFixture.click(dlg, "Aceptar");
        AppFixture.waitIdle();
        assertEquals("A\r\n1\r\n", new String(Files.readAllBytes(f.toPath()), "UTF-8"));
    }

    /** Save as asks for a new name, saves there and makes it the current file. */
    public void testSaveAs() throws Exception {
        AppFixture.loadData("A\n5\n");
        File f = File.createTempFile("guardarcomo", ".txt");
        f.delete();
        f.deleteOnExit();
        DialogSave dlg = AppFixture.runUntilWindow("inner-command FileSaveAs", DialogSave.class);
        java.util.List<java.awt.Window> before = AppFixture.showing(FileDialog.class);
        AppFixture.click(dlg, "Punto y Coma");
        AppFixture.click(dlg, "Aceptar");
        final FileDialog fd = AppFixture.waitWindow(FileDialog.class, before);
        AppFixture.onEdt(() -> {
            fd.setDirectory(f.getParent() + File.separator);
            fd.setFile(f.getName());
            fd.setVisible(false);
        });
        AppFixture.waitIdle();
        assertEquals("A\r\n5\r\n", new String(Files.readAllBytes(f.toPath()), "UTF-8"));
        assertEquals(f.getPath(), AppFixture.grid().strCurrentWorkingFile);
    }

    /** The example file is protected from plain Save. */
    public void testSaveRefusesTheExampleFile() {
        AppFixture.run("inner-command UtilitiesExample");
        CDialogo msg = AppFixture.runUntilWindow("inner-command FileSave", CDialogo.class);
        assertEquals(LanguageSpecificManager.getLiteral("warningExampleFileProtected"), AppFixture.find(msg, JLabel.class, 0).getText());
        AppFixture.click(msg, "Aceptar");
        AppFixture.waitIdle();
    }

    public void testExampleLoadsTheShippedFile() {
        AppFixture.run("inner-command UtilitiesExample///Utilidades::Ejemplo");
        assertEquals("EDAD", AppFixture.grid().getColumnName(1));
        assertEquals("FARMACO", AppFixture.grid().getColumnName(5));
        assertEquals("FC1", AppFixture.grid().getColumnName(6));
        assertEquals(39, AppFixture.grid().getLastRowWithData());
        assertEquals("quantitative", AppFixture.grid().getColumnValues("FC1").get("variable_type"));
        assertEquals(2, ((java.util.Vector) AppFixture.grid().getColumnValues("FARMACO").get("levels")).size());
    }

    public void testImportShowsInstructions() {
        FileImportDialog dlg = AppFixture.runUntilWindow("inner-command FileImport///Archivo::Importar Datos", FileImportDialog.class);
        AppFixture.click(dlg, "Aceptar");
        AppFixture.waitIdle();
        assertFalse(dlg.isShowing());
    }

    /** Print with an empty grid says there is nothing to print. */
    public void testPrintEmptyGrid() {
        CDialogo msg = AppFixture.runUntilWindow("inner-command FilePrint", CDialogo.class);
        assertEquals("No hay datos para impresi\u00f3n", AppFixture.find(msg, JLabel.class, 0).getText());
        AppFixture.click(msg, "Aceptar");
        AppFixture.waitIdle();
    }

    /** Print with data builds the text table and opens the system's print dialog (or its "no printer" message). */
    public void testPrintWithDataOpensThePrintDialog() {
        AppFixture.loadData("A\n1\n");
        java.awt.Dialog dlg = AppFixture.runUntilWindow("inner-command FilePrint///Archivo::Imprimir", java.awt.Dialog.class);
        assertFalse(dlg.toString(), dlg instanceof CDialogo); // not the "no data" message
        AppFixture.onEdt(() -> dlg.dispose());
        AppFixture.waitIdle();
    }

    /** Exit with data asks first; Cancel keeps the program and the data. */
    public void testExitAsksAndCancelKeepsData() {
        AppFixture.loadData("A\n1\n");
        DialogWarningFileNew warn = AppFixture.runUntilWindow("inner-command FileExit///Archivo::Salir", DialogWarningFileNew.class);
        assertEquals("Archivo / Salir", warn.getTitle());
        AppFixture.click(warn, "Cancelar");
        AppFixture.waitIdle();
        assertTrue(RunApp.frame.isShowing());
        assertEquals("1", AppFixture.cell(0, 1));
    }
}
