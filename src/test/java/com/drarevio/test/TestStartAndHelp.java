/*
 * Drives the application's user interface from JUnit tests through AppFixture and FrameFixture.
 * One test checks the main window's menu titles, its toolbar and its empty grid. Two tests open
 * Help dialogs and press Aceptar, and one walks a t-Student analysis on the example data. JUnit
 * runs setUp before and tearDown after each test method, so each test starts after
 * AppFixture.reset and ends with AppFixture.closeWindows.
 */
package com.drarevio.test;

import com.drarevio.stat.graphics.GraphicBoxesAY;
import com.drarevio.ui.MainFrame;
import com.drarevio.ui.SingleVariableInput;
import com.drarevio.ui.dialogs.DialogHelpAbout;
import com.drarevio.ui.dialogs.FileFirstStepsDialog;

import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import junit.framework.TestCase;

/**
 * The start (main window with menus, toolbar and an empty grid) and the Help menu.
 */
public class TestStartAndHelp extends TestCase {

    protected void setUp() {
        AppFixture.reset();
    }

    protected void tearDown() {
        AppFixture.closeWindows();
        AppFixture.waitIdle();
    }

    public void testMainWindowHasMenusToolbarAndEmptyGrid() {
        MainFrame frame = AppFixture.start();
        JMenuBar bar = frame.getJMenuBar();
        StringBuffer menus = new StringBuffer();
        // Joins every menu title with a trailing '|', so the two checks below fix the first three
        // menus and the last one while leaving the menus in between free; a failure prints the
        // whole list.
        for (int i = 0; i < bar.getMenuCount(); i++) menus.append(bar.getMenu(i).getText()).append('|');
        assertTrue(menus.toString(), menus.toString().startsWith("Archivo|Edición|Utilidades|"));
        assertTrue(menus.toString(), menus.toString().endsWith("Ayuda|"));
        assertTrue(AppFixture.find(frame.getContentPane(), JToolBar.class, 0).getComponentCount() > 5);
        assertEquals(11, AppFixture.grid().getColumnCount());
        assertEquals(100, AppFixture.grid().getRowCount());
        assertTrue(AppFixture.grid().isEmpty());
        assertEquals("Filtrar Datos", AppFixture.menuText("Utilities/Filter"));
    }

    /** A menu item's click reaches ActionManager through UIConstructor's listener. */
    public void testHelpAboutFromTheMenu() {
        // invokeLater queues the click on the event dispatch thread and returns at once, so this
        // thread can go on to wait for the About dialog even if showing it blocks. Every item
        // whose text starts with Acerca is clicked.
        for (JMenuItem item : AppFixture.menuItems("Ayuda"))
            if (item.getText().startsWith("Acerca")) SwingUtilities.invokeLater(item::doClick);
        DialogHelpAbout dlg = AppFixture.waitWindow(DialogHelpAbout.class, null);
        AppFixture.click(dlg, "Aceptar");
        AppFixture.waitIdle();
        assertFalse(dlg.isShowing());
    }

    public void testFirstSteps() {
        FileFirstStepsDialog dlg = AppFixture.runUntilWindow("inner-command HelpFirstSteps///Ayuda::Primeros Pasos", FileFirstStepsDialog.class);
        assertTrue(dlg.isModal());
        AppFixture.click(dlg, "Aceptar");
        AppFixture.waitIdle();
        assertFalse(dlg.isShowing());
    }

    /** The walkthrough that Primeros Pasos gives, word for word, on the example file. */
    public void testFirstStepsWalkthrough() {
        AppFixture.run("inner-command UtilitiesExample///Utilidades::Ejemplo");
        JMenuItem item = null;
        // Matches on the parent submenu as well as the text: an item counts only if its popup was
        // opened by the Dos Grupos(b|y) menu. The last match wins, and with no match item stays
        // null.
        for (JMenuItem mi : AppFixture.menuItems("Análisis"))
            if (mi.getText().equals("t-Student")
                    && ((JMenu) ((JPopupMenu) mi.getParent()).getInvoker()).getText().equals("Dos Grupos(b|y)")) item = mi;
        FrameFixture f = FrameFixture.open(item).select("Variable Respuesta", "FC1").select("Variable Explicativa", "FARMACO");
        // The first two variable inputs in the frame must carry the response label and then the
        // explanatory label, in that order.
        for (int i = 0; i < 2; i++) {
            JLabel label = AppFixture.find(AppFixture.find(f.frame, SingleVariableInput.class, i), JLabel.class, 0);
            assertEquals(i == 0 ? "Variable Respuesta (y) :" : "Variable Explicativa (b) :", label.getText());
        }
        assertTrue(f.tab("Estadísticos").contains("FC1"));
        assertNotNull(f.chart("Cajas", GraphicBoxesAY.class));
        assertTrue(f.tab("t-Student").contains("Diferencia de medias:"));
    }
}
