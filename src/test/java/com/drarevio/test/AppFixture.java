package com.drarevio.test;

import com.drarevio.stat.TechniqueInfo;
import com.drarevio.ui.ActionManager;
import com.drarevio.ui.DataGridJPanel;
import com.drarevio.ui.MainFrame;
import com.drarevio.ui.MenuManager;
import com.drarevio.ui.RunApp;
import com.drarevio.ui.dialogs.DialogOpenFile;

import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Starts the program as RunApp.main does (without the splash wait) once per JVM, loads
 * tab-delimited data into the grid and runs actions through ActionManager.execute. Everything
 * that touches Swing runs on the event thread.
 */
public class AppFixture {

    private static final AtomicInteger pending = new AtomicInteger();

    /** Starts the program once: strAppPath = repo root, TechniqueInfo.init(), a shown MainFrame. */
    public static synchronized MainFrame start() {
        if (RunApp.frame == null) {
            RunApp.strAppPath = repoRoot();
            RunApp.screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            onEdt(() -> {
                TechniqueInfo.init();
                RunApp.frame = new MainFrame();
                RunApp.frame.setSize(900, 650);
                RunApp.frame.setVisible(true);
            });
        }
        return RunApp.frame;
    }

    private static String repoRoot() {
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        while (dir != null && !new File(dir, "config/techniques.xml").exists()) dir = dir.getParentFile();
        if (dir == null) throw new IllegalStateException("config/techniques.xml not found above user.dir");
        return dir.getPath();
    }

    public static DataGridJPanel grid() {
        return MainFrame.grid;
    }

    /** Closes every window but the main one, removes a filter and leaves an empty 10 x 100 grid. */
    public static void reset() {
        start();
        waitIdle();
        closeWindows();
        onEdt(() -> {
            grid().unfilter();
            grid().createEmptyGrid(10, 100);
            grid().strCurrentWorkingFile = "";
        });
    }

    /** Loads tab-delimited text, first line = variable names, as File / Open does. */
    public static void loadData(String text) {
        start();
        try {
            File f = File.createTempFile("grid", ".txt");
            f.deleteOnExit();
            FileOutputStream out = new FileOutputStream(f);
            out.write(text.getBytes("UTF-8"));
            out.close();
            onEdt(() -> new DialogOpenFile(RunApp.frame, "", false, f.getPath()).openFile(f.getPath(), "\t", 1));
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Types tab-delimited text (first line = variable names) into the current grid from row 0 and
     * variable 1, as a user would; the grid keeps its size (10 x 100 after reset()).
     */
    public static void typeData(String text) {
        start();
        String[] lines = text.split("\n");
        onEdt(() -> {
            String[] names = lines[0].split("\t", -1);
            for (int j = 0; j < names.length; j++) grid().setColumnName(j, names[j]);
            for (int i = 1; i < lines.length; i++) {
                String[] cells = lines[i].split("\t", -1);
                for (int j = 0; j < cells.length; j++) grid().table.setValueAt(cells[j], i - 1, j + 1);
            }
        });
    }

    /** Runs an action (e.g. "inner-command EditCompactTable", "technique FrameX///Menu::Item") to its end. */
    public static void run(String action) {
        start();
        pending.incrementAndGet();
        final Throwable[] error = new Throwable[1];
        SwingUtilities.invokeLater(() -> {
            try {
                ActionManager.execute(action, null);
            } catch (Throwable t) {
                error[0] = t;
            } finally {
                pending.decrementAndGet();
            }
        });
        waitIdle();
        if (pending.get() > 0) {
            // The action is stuck in a window (a modal dialog): close it so the next test can run.
            List<Window> open = showing(Window.class);
            open.remove(RunApp.frame);
            closeWindows();
            throw new AssertionError("action '" + action + "' did not return; windows open: " + open);
        }
        if (error[0] instanceof RuntimeException) throw (RuntimeException) error[0];
        if (error[0] instanceof Error) throw (Error) error[0];
    }

    /**
     * Starts an action that opens a window (a modal dialog blocks the action until it closes) and
     * returns the first showing window of that class; waitIdle() waits for the action to end.
     */
    public static <T extends Window> T runUntilWindow(String action, Class<T> windowClass) {
        start();
        List<Window> before = showing(windowClass);
        pending.incrementAndGet();
        SwingUtilities.invokeLater(() -> {
            try {
                ActionManager.execute(action, null);
            } finally {
                pending.decrementAndGet();
            }
        });
        return waitWindow(windowClass, before);
    }

    /** Waits for a showing window of that class that was not showing in before (null: any). */
    public static <T extends Window> T waitWindow(Class<T> windowClass, List<Window> before) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            for (Window w : showing(windowClass)) {
                if (before == null || !before.contains(w)) return windowClass.cast(w);
            }
            sleep(50);
        }
        throw new AssertionError("no window " + windowClass.getName() + " appeared");
    }

    /** Showing windows of that class. */
    public static List<Window> showing(Class<? extends Window> windowClass) {
        List<Window> list = new ArrayList<Window>();
        for (Window w : Window.getWindows()) {
            if (windowClass.isInstance(w) && w.isShowing()) list.add(w);
        }
        return list;
    }

    /** Waits until every action started by runUntilWindow has returned. */
    public static void waitIdle() {
        long end = System.currentTimeMillis() + 10000;
        while (pending.get() > 0 && System.currentTimeMillis() < end) sleep(50);
        onEdt(() -> { });
    }

    /** Disposes every window except the main frame. */
    public static void closeWindows() {
        for (int i = 0; i < 5 && pending.get() > 0; i++) {
            onEdt(() -> {
                for (Window w : Window.getWindows()) if (w != RunApp.frame && w.isShowing()) w.dispose();
            });
            sleep(100);
        }
        onEdt(() -> {
            for (Window w : Window.getWindows()) if (w != RunApp.frame && w.isShowing()) w.dispose();
        });
    }

    /** The index-th component of that type inside root (depth first). */
    public static <T extends Component> T find(Container root, Class<T> type, int index) {
        List<T> list = new ArrayList<T>();
        collect(root, type, list);
        if (index >= list.size()) throw new AssertionError("no " + type.getSimpleName() + " #" + index + " in " + root);
        return list.get(index);
    }

    private static <T extends Component> void collect(Component c, Class<T> type, List<T> list) {
        if (type.isInstance(c)) list.add(type.cast(c));
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) collect(child, type, list);
        }
    }

    /**
     * Clicks the button (or check/radio box) whose text is text inside root and returns when the
     * click is handled, or when it has opened a modal dialog (whose loop runs the events queued
     * after it).
     */
    public static void click(Container root, String text) {
        List<AbstractButton> list = new ArrayList<AbstractButton>();
        collect(root, AbstractButton.class, list);
        for (AbstractButton b : list) {
            if (text.equals(b.getText())) {
                SwingUtilities.invokeLater(() -> b.doClick());
                onEdt(() -> { });
                return;
            }
        }
        throw new AssertionError("no button '" + text + "' in " + root);
    }

    /** Types text into the index-th text field inside root. */
    public static void type(Container root, int index, String text) {
        JTextField field = find(root, JTextField.class, index);
        onEdt(() -> field.setText(text));
    }

    /** The items (submenus left out, their items taken in) of the main window's menus with those texts. */
    public static List<JMenuItem> menuItems(String... menus) {
        List<JMenuItem> items = new ArrayList<JMenuItem>();
        JMenuBar bar = start().getJMenuBar();
        for (int i = 0; i < bar.getMenuCount(); i++)
            if (Arrays.asList(menus).contains(bar.getMenu(i).getText())) items(bar.getMenu(i), items);
        return items;
    }

    private static void items(JMenu menu, List<JMenuItem> items) {
        for (Component c : menu.getMenuComponents()) {
            if (c instanceof JMenu) items((JMenu) c, items);
            else if (c instanceof JMenuItem) items.add((JMenuItem) c);
        }
    }

    /** Selects one cell of the grid (view row and column). */
    public static void select(int row, int col) {
        onEdt(() -> {
            grid().table.setRowSelectionInterval(row, row);
            grid().table.setColumnSelectionInterval(col, col);
        });
    }

    /** Selects rows firstRow..lastRow of columns firstCol..lastCol. */
    public static void select(int firstRow, int lastRow, int firstCol, int lastCol) {
        onEdt(() -> {
            grid().table.setRowSelectionInterval(firstRow, lastRow);
            grid().table.setColumnSelectionInterval(firstCol, lastCol);
        });
    }

    /** Text of a grid cell (view row, column; column 0 is the row number). */
    public static String cell(int row, int col) {
        Object[] v = new Object[1];
        onEdt(() -> v[0] = grid().getValueAt(row, col));
        return (String) v[0];
    }

    /** Values of column col from row 0 to row n-1. */
    public static List<String> column(int col, int n) {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < n; i++) list.add(cell(i, col));
        return list;
    }

    public static String menuText(String name) {
        return MenuManager.getMenuItemText(name);
    }

    /** Runs r on the event thread and waits; an error thrown there is rethrown here. */
    public static void onEdt(Runnable r) {
        if (SwingUtilities.isEventDispatchThread()) {
            r.run();
            return;
        }
        try {
            SwingUtilities.invokeAndWait(r);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof RuntimeException) throw (RuntimeException) t;
            if (t instanceof Error) throw (Error) t;
            throw new RuntimeException(t);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
        }
    }
}
