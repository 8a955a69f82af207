package com.drarevio.test;

import com.drarevio.ui.MainFrame;
import com.drarevio.ui.dialogs.DialogHelpAbout;
import com.drarevio.ui.dialogs.FileFirstStepsDialog;

import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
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
}
