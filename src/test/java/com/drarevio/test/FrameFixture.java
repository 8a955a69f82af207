package com.drarevio.test;

import com.drarevio.render.HR_PlainText;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.ui.FrameInfo;
import com.drarevio.ui.MultipleVariableInput;
import com.drarevio.ui.SingleVariableInput;
import com.drarevio.ui.TechniqueOutputJPanel;
import com.drarevio.ui.ValueInput;
import com.drarevio.ui.VariableInputJPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import jclass.chart.JCChart;

/**
 * A technique frame opened from its menu action, driven as a user does: pick variables into the
 * inputs of tab 0, type values, select a tab, read its text.
 */
public class FrameFixture {

    public final JFrame frame;
    public final FrameInfo info;

    private FrameFixture(JFrame frame) {
        this.frame = frame;
        this.info = (FrameInfo) frame.getRootPane().getClientProperty(FrameInfo.class);
    }

    /** Runs "technique NAME///menuPath" as the menu item does and returns the frame it opened. */
    public static FrameFixture open(String frameName, String menuPath) {
        List<Window> before = AppFixture.showing(JFrame.class);
        AppFixture.run("technique " + frameName + "///" + menuPath);
        return new FrameFixture(AppFixture.waitWindow(JFrame.class, before));
    }

    public static FrameFixture open(String frameName) {
        return open(frameName, "Estadística Descriptiva::" + frameName);
    }

    /** Clicks a menu item and returns the frame it opened. */
    public static FrameFixture open(JMenuItem item) {
        List<Window> before = AppFixture.showing(JFrame.class);
        AppFixture.onEdt(item::doClick);
        return new FrameFixture(AppFixture.waitWindow(JFrame.class, before));
    }

    /** Clicks the item with that text in the main window's menu (or its submenus) and returns the frame it opened. */
    public static FrameFixture openFromMenu(String menu, String item) {
        for (JMenuItem mi : AppFixture.menuItems(menu)) if (item.equals(mi.getText())) return open(mi);
        throw new AssertionError("no item " + item + " in menu " + menu);
    }

    /** Picks grid variables (names) into the variable/multivar input named inputName. */
    public FrameFixture select(String inputName, String... variables) {
        VariableInputJPanel vijp = info.getVariableInputJPanel();
        JList list = AppFixture.find(vijp, JList.class, 0);
        Container input = input(vijp, inputName);
        AppFixture.onEdt(() -> {
            int[] idx = new int[variables.length];
            for (int i = 0; i < variables.length; i++) {
                idx[i] = -1;
                for (int j = 0; j < list.getModel().getSize(); j++)
                    if (variables[i].equals(list.getModel().getElementAt(j))) idx[i] = j;
                if (idx[i] < 0) throw new AssertionError("no variable " + variables[i] + " in the list");
            }
            list.setSelectedIndices(idx);
            AppFixture.find(input, JButton.class, 0).doClick();
        });
        return this;
    }

    /** Types text into the value input named inputName. */
    public FrameFixture value(String inputName, String text) {
        Container input = input(info.getVariableInputJPanel(), inputName);
        AppFixture.type(input, 0, text);
        return this;
    }

    /** Types text into cell (row, column) of the variabletable input. */
    public FrameFixture cell(int row, int column, String text) {
        JTable table = AppFixture.find(info.getVariableInputJPanel(), JTable.class, 0);
        AppFixture.onEdt(() -> table.setValueAt(text, row, column));
        return this;
    }

    private static Container input(Container root, String inputName) {
        for (Component c : all(root)) {
            String title = c instanceof SingleVariableInput ? ((SingleVariableInput) c).getVariableTitle()
                    : c instanceof MultipleVariableInput ? ((MultipleVariableInput) c).getVariableTitle()
                    : c instanceof ValueInput ? ((ValueInput) c).getVariableTitle() : null;
            if (inputName.equals(title)) return (Container) c;
        }
        throw new AssertionError("no input " + inputName);
    }

    private static List<Component> all(Container root) {
        List<Component> list = new java.util.ArrayList<Component>();
        list.add(root);
        for (Component c : root.getComponents())
            if (c instanceof Container) list.addAll(all((Container) c)); else list.add(c);
        return list;
    }

    /** Selects the tab titled title (its technique runs) and returns its text output. */
    public String tab(String title) {
        JTabbedPane tabs = info.getTabbedPane();
        AppFixture.onEdt(() -> {
            int i = tabs.indexOfTab(title);
            if (i < 0) throw new AssertionError("no tab " + title);
            tabs.setSelectedIndex(i);
        });
        return text(title);
    }

    /** Current text of the tab titled title (no rerun); null for a graphic tab. */
    public String text(String title) {
        String[] s = new String[1];
        AppFixture.onEdt(() -> {
            for (Component c : all(panel(title)))
                if (c instanceof JTextArea && s[0] == null) s[0] = ((JTextArea) c).getText();
        });
        return s[0];
    }

    /** Title of the selected tab (tab 0 is the input tab, "Variables"). */
    public String selectedTab() {
        String[] s = new String[1];
        AppFixture.onEdt(() -> s[0] = info.getTabbedPane().getTitleAt(info.getTabbedPane().getSelectedIndex()));
        return s[0];
    }

    /** The output panel of a tab. */
    public TechniqueOutputJPanel panel(String title) {
        TechniqueOutputJPanel p = info.getTabPanel(title);
        if (p == null) throw new AssertionError("no tab " + title);
        return p;
    }

    /** Hands options to a tab as its options dialog does (reruns the selected tab); returns its text. */
    public String options(String title, Hashtable options) {
        AppFixture.onEdt(() -> panel(title).setTechniqueOptions(options));
        return text(title);
    }

    /** The same with the options given as key, value, key, value... */
    public String options(String title, Object... keysAndValues) {
        Hashtable options = new Hashtable();
        for (int i = 0; i < keysAndValues.length; i += 2) options.put(keysAndValues[i], keysAndValues[i + 1]);
        return options(title, options);
    }

    /** Presses the tab's Opciones button and returns the options dialog (modal) it opens. */
    public <T extends JDialog> T optionsDialog(String title, Class<T> dialogClass) {
        List<Window> before = AppFixture.showing(dialogClass);
        AppFixture.click(panel(title), "Opciones");
        return AppFixture.waitWindow(dialogClass, before);
    }

    /** Clicks the dialog's buttons in turn, then Aceptar; returns the tab's text as rerun with its options. */
    public String accept(String title, JDialog dialog, String... buttons) {
        for (String b : buttons) AppFixture.click(dialog, b);
        AppFixture.click(dialog, "Aceptar");
        AppFixture.waitIdle();
        return text(title);
    }

    /** Selects a chart tab (it has no text) and returns its chart panel of that class. */
    public <T extends JPanel> T chart(String title, Class<T> chartClass) {
        String text = tab(title);
        if (text != null) throw new AssertionError(title + " shows text:\n" + text);
        return AppFixture.find(panel(title), chartClass, 0);
    }

    /** True when one data view of the chart holds row (values rounded to that many decimals). */
    public static boolean drawn(JPanel chart, double[] row, int decimals) {
        JCChart c = AppFixture.find(chart, JCChart.class, 0);
        boolean[] found = new boolean[1];
        AppFixture.onEdt(() -> {
            for (int v = 0; v < 12; v++)
                if (c.getDataView(v).getDataSource() != null)
                    for (double[] series : c.getDataView(v).getDataSource().getData())
                        found[0] |= Arrays.equals(round(series, decimals), round(row, decimals));
        });
        return found[0];
    }

    private static double[] round(double[] a, int decimals) {
        double scale = Math.pow(10, decimals);
        double[] r = new double[a.length];
        for (int i = 0; i < a.length; i++) r[i] = Math.round(a[i] * scale) / scale;
        return r;
    }

    /**
     * Opens a chart's own options dialog, types "Cabecera nueva" into its header field (named
     * headerField), runs more on it (null: nothing) and accepts.
     */
    public static <D extends JDialog> void chartOptions(JPanel chart, Class<D> dialogClass, String headerField,
            Consumer<D> more) throws Exception {
        List<Window> before = AppFixture.showing(dialogClass);
        AppFixture.click(chart, "Opciones");
        D dialog = AppFixture.waitWindow(dialogClass, before);
        JTextField header = (JTextField) dialogClass.getField(headerField).get(dialog);
        AppFixture.onEdt(() -> {
            header.setText("Cabecera nueva");
            if (more != null) more.accept(dialog);
        });
        AppFixture.click(dialog, "Aceptar");
        AppFixture.sleep(100);
        AppFixture.onEdt(() -> { });
    }

    /** Header text of the chart. */
    public static String header(JPanel chart) {
        return AppFixture.find(chart, JCChart.class, 0).getHeader().getText();
    }

    /** The help text of a tab, keyed by its path "FRAME::title". */
    public String help(String title) {
        return new HR_PlainText().renderContent(info.getFramePath() + "::" + title, new TechniqueOutput());
    }

    public void close() {
        AppFixture.onEdt(() -> frame.dispose());
    }
}
