/*
 * Runs the action strings sent by menus, toolbar and grid menu. execute first cuts off a menu path
 * after "///". A "technique" action opens a technique window through FrameInfo.openTechniqueFrame,
 * passing the path on. Any other action, with or without the "inner-command " prefix, is matched
 * by exact name and run on MainFrame.grid or as a centered dialog. Actions that change the table
 * save the grid's undo state before they run. MainFrame.grid, RunApp.frame and RunApp.screenSize
 * must be assigned before any call.
 */
package com.drarevio.ui;

import com.drarevio.ui.dialogs.DialogHelpAbout;
import com.drarevio.ui.dialogs.DialogRecodificar;
import com.drarevio.ui.dialogs.DialogWarningFileNew;
import com.drarevio.ui.dialogs.FileFirstStepsDialog;
import com.drarevio.ui.dialogs.FileImportDialog;

import java.awt.Window;

/**
 * Ejecuta las acciones de los menus, de la barra de herramientas y del menu contextual de la
 * rejilla. Una accion es "technique NOMBREFRAME" (abre el frame de la tecnica) o
 * "inner-command NOMBRE" (una orden de la rejilla); UIConstructor le añade "///" y la ruta del
 * menu, que se pasa al frame de la tecnica.
 */
public class ActionManager {

    /**
     * Fichero de ejemplo de Utilidades / Ejemplo, relativo a la carpeta de la aplicacion.
     */
    public static final String EXAMPLE_FILE = "examples/pulsofar6.gst";

    /**
     * Padded with spaces so that a lookup of " " + name + " " matches only whole names. "EditCut"
     * matches, but "Edit" or "Cut" does not; the leading and trailing spaces let the first and
     * last names match too.
     */
    private static final String UNDOABLE = " EditCut EditPaste EditInsertRow EditDeleteRow EditInsertVariable"
            + " EditDeleteVariable EditCompactTable EditOrderAscending EditOrderDescending EditRenameVariable"
            + " ChangeNumberOfDecimals UtilitiesTransform UtilitiesReplace UtilitiesRecode ";

    /**
     * Example: "technique FreqFrame///Stats::Freq" gives the path "Stats::Freq" and the action
     * "technique FreqFrame", which opens the frame FreqFrame.
     */
    public static void execute(String strAction, Object objParameter) {
        String strMenuPath = "";
        // Only the first "///" splits; everything after it, including any later "///", becomes the
        // menu path.
        int intPathIndex = strAction.indexOf("///");
        if (intPathIndex >= 0) {
            strMenuPath = strAction.substring(intPathIndex + 3);
            strAction = strAction.substring(0, intPathIndex);
        }
        // Trimming after the split keeps spaces before "///" from breaking the prefix checks and
        // the exact name comparisons.
        strAction = strAction.trim();

        if (strAction.startsWith("technique ")) {
            FrameInfo.openTechniqueFrame(strAction.substring("technique ".length()).trim(), strMenuPath);
            return;
        }
        // The prefix is optional, so "FileSave" and "inner-command FileSave" run the same command.
        if (strAction.startsWith("inner-command ")) {
            strAction = strAction.substring("inner-command ".length()).trim();
        }

        // Set by the MainFrame constructor. The undo state is saved before the command, so one
        // undo returns the table to its state before that command. EditUndo is not in the list, so
        // undoing does not overwrite the saved state first.
        DataGridJPanel grid = MainFrame.grid;
        // Las ordenes que modifican la tabla se pueden deshacer (un nivel)
        if (UNDOABLE.indexOf(" " + strAction + " ") >= 0) grid.saveUndoState();
        // Archivo
        if (strAction.equals("FileNew")) grid.fileNew();
        else if (strAction.equals("FileOpen")) grid.fileOpen();
        else if (strAction.equals("FileSave")) grid.fileSave();
        else if (strAction.equals("FileSaveAs")) grid.fileSaveAs();
        else if (strAction.equals("FileImport")) showCentered(new FileImportDialog(RunApp.frame, "Archivo / Importar", true));
        else if (strAction.equals("FilePrint")) grid.print();
        else if (strAction.equals("FileExit")) exit();
        // Edicion
        else if (strAction.equals("EditUndo")) grid.undo();
        else if (strAction.equals("EditCut")) grid.cut();
        else if (strAction.equals("EditCopy")) grid.copy();
        else if (strAction.equals("EditPaste")) grid.paste();
        else if (strAction.equals("EditInsertRow")) grid.insertRow();
        else if (strAction.equals("EditDeleteRow")) grid.deleteRows();
        else if (strAction.equals("EditInsertVariable")) grid.insertColumn();
        else if (strAction.equals("EditDeleteVariable")) grid.deleteColumns();
        else if (strAction.equals("EditCompactTable")) grid.compact();
        else if (strAction.equals("EditOrderAscending")) grid.sort(DataGridJPanel.SORT_ASCENDING);
        else if (strAction.equals("EditOrderDescending")) grid.sort(DataGridJPanel.SORT_DESCENDING);
        else if (strAction.equals("EditRenameVariable")) grid.changeVariableName();
        else if (strAction.equals("ChangeNumberOfDecimals")) grid.defineNumberOfDecimals();
        else if (strAction.equals("EditSearch")) grid.search();
        else if (strAction.equals("EditGoTo")) grid.goTo();
        // Utilidades
        else if (strAction.equals("UtilitiesFilter")) grid.filter();
        else if (strAction.equals("UtilitiesTransform")) grid.transform();
        else if (strAction.equals("UtilitiesReplace")) grid.replace();
        else if (strAction.equals("UtilitiesRecode")) recode();
        else if (strAction.equals("UtilitiesExample")) grid.example(EXAMPLE_FILE);
        else if (strAction.equals("UtilitiesTextEditor")) grid.editor();
        // Ayuda
        else if (strAction.equals("HelpAbout")) showCentered(new DialogHelpAbout(RunApp.frame, "Acerca de", true));
        else if (strAction.equals("HelpFirstSteps")) showCentered(new FileFirstStepsDialog(RunApp.frame, "Ayuda / Primeros pasos", true));
        else ErrorManager.error("ActionManager", new IllegalArgumentException("Accion desconocida: " + strAction));
    }

    /**
     * Archivo / Salir: con datos en la rejilla pregunta antes si se guardan.
     */
    private static void exit() {
        // An empty grid exits at once, with no dialog.
        if (MainFrame.grid.isEmpty()) {
            System.exit(0);
        }
        // Otherwise this method does not exit; whether the program ends is left to the modal
        // warning dialog.
        DialogWarningFileNew dlg = new DialogWarningFileNew(RunApp.frame, 1);
        dlg.setModal(true);
        showCentered(dlg);
    }

    /**
     * Utilidades / Recodificar la variable seleccionada.
     */
    private static void recode() {
        DataGridJPanel grid = MainFrame.grid;
        // Requires exactly one selected column, with an index above 0; any other selection only
        // shows a message.
        if ((grid.table.getSelectedColumnCount() == 1) && (grid.table.getSelectedColumn() > 0)) {
            grid.Seleccion();
            DialogRecodificar dialog = new DialogRecodificar(RunApp.frame, "Recodificar", true);
            dialog.setSize(250, 250);
            showCentered(dialog);
        } else {
            grid.Informa("Es necesario seleccionar una columna para Recodificar");
        }
    }

    private static void showCentered(Window w) {
        // Centering uses the window's current size, so the size must be set first, as recode does.
        // A 250-wide dialog on a 1920-wide screen gets x = 835.
        w.setLocation((RunApp.screenSize.width - w.getWidth()) / 2, (RunApp.screenSize.height - w.getHeight()) / 2);
        w.setVisible(true);
    }
}
