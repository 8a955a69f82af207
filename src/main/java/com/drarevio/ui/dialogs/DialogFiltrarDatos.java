/*
 * Lets the user filter the parent grid by picking a column, a comparison operator and a value,
 * then showing only the rows that match. The value list is filled from the distinct non-empty
 * cells of the chosen column, both when the dialog is built and whenever the column changes. On
 * accept, every row of the underlying ExcelModel is hidden first, then each row up to the last row
 * with data is shown only if compare() against the chosen value satisfies the operator. The model
 * is then marked as filtered and sorting is switched off. Cancel only resets the filter labels and
 * closes the dialog.
 */
package com.drarevio.ui.dialogs;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.drarevio.Misc;
import com.drarevio.ui.DataGridJPanel;
import com.drarevio.ui.ExcelModel;
import com.drarevio.ui.MenuManager;
import com.drarevio.ui.RunApp;
import com.drarevio.ui.TableMap;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DialogFiltrarDatos extends JDialog {
    static final int MAYOR = 0;
    static final int MENOR = 1;
    static final int MAYOR_I = 2;
    static final int MENOR_I = 3;
    static final int IGUAL = 4;
    static final int DISTINTO = 5;
    /**
     * Grid panel that supplies the table's columns and cell values, owns the ExcelModel whose row
     * visibility is changed, and holds the popup items relabelled or disabled here.
     */
    DataGridJPanel padre;
    JPanel panel1 = new JPanel();
    XYLayout xYLayout1 = new XYLayout();
    JComboBox jComboBox1 = new JComboBox();
    JComboBox jComboBox2 = new JComboBox();
    JComboBox jComboBox3 = new JComboBox();
    JButton jButtonAceptar = new JButton();
    JButton jButtonCancelar = new JButton();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();

    /**
     * The dialog is always parented to RunApp.frame; the frame argument is stored only as padre.
     * jbInit reads padre.table, so padre must be non-null, and any exception from it is just
     * printed, leaving the dialog partly built.
     */
    public DialogFiltrarDatos(DataGridJPanel frame, String title, boolean modal) {
        super(RunApp.frame, title, modal);
        padre = frame;
        try {
            jbInit();
            pack();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public DialogFiltrarDatos() {
        this(null, "", false);
    }

    /**
     * Fills all three combo boxes before any listener is attached, so adding items and
     * preselecting the column fire no handler during setup.
     */
    void jbInit() throws Exception {
        jComboBox1.setMinimumSize(new Dimension(124, 24));
        jComboBox1.setMaximumRowCount(4);
        jComboBox1.setPreferredSize(new Dimension(124, 24));
        jComboBox2.setMaximumRowCount(4);
        jComboBox2.setPreferredSize(new Dimension(50, 24));
        jComboBox3.setPreferredSize(new Dimension(124, 24));

        int num_cols = padre.table.getColumnCount();

        // Column 0 is never offered, so combo index i stands for table column i + 1; every later
        // col_sel adds 1 back for this reason.
        for (int i = 1; i < num_cols; i++) {
            jComboBox1.addItem(padre.table.getColumnName(i));
        }

        // Set selected column
        if (padre.table.getSelectedColumnCount() != 0)
            jComboBox1.setSelectedItem(padre.table.getColumnName(padre.table.getSelectedColumn()));

        // Distinct values are gathered in first-seen order over rows 0..getLastRowWithData()
        // inclusive. Vector.contains compares with equals, so two "7" cells give one entry, and
        // empty cells are skipped. The cast assumes the cells hold String values.
        Vector datos = new Vector();
        int col_sel = jComboBox1.getSelectedIndex() + 1;

        // Obtiene la última fila
        int num_fils = padre.getLastRowWithData();

        // Recorre las filas del grid para almacenar los datos de la columna seleccionada
        for (int i = 0; i <= num_fils; i++) {
            // Inserta los valores distintos
            if (!datos.contains(padre.table.getValueAt(i, col_sel)) &&
                padre.table.getValueAt(i, col_sel) != "" &&
                ((String) padre.table.getValueAt(i, col_sel)).length() != 0) {
                datos.addElement(padre.table.getValueAt(i, col_sel));
            }
        }

        // Rellena el siguiente comboBox
        for (int i = 0; i < datos.size(); i++) {
            jComboBox3.addItem(datos.elementAt(i));
        }

        // Aceptar matches on these exact texts, so renaming an entry here also requires changing
        // the operator chain there.
        jComboBox2.addItem("<");
        jComboBox2.addItem(">");
        jComboBox2.addItem("<=");
        jComboBox2.addItem(">=");
        jComboBox2.addItem("=");
        jComboBox2.addItem("<>");
        panel1.setLayout(xYLayout1);
        jComboBox3.addActionListener(new DialogFiltrarDatos_jComboBox3_actionAdapter(this));
        jComboBox1.addActionListener(new DialogFiltrarDatos_jComboBox1_actionAdapter(this));
        jComboBox2.addActionListener(new DialogFiltrarDatos_jComboBox2_actionAdapter(this));
        xYLayout1.setHeight(169);

        jComboBox3.setMaximumRowCount(4);
        // Editable, so the user can type a value that is not in the list; getSelectedItem then
        // returns the typed text.
        jComboBox3.setEditable(true);
        jButtonAceptar.setText("Aceptar");
        jButtonAceptar.addActionListener(new DialogFiltrarDatos_jButtonAceptar_actionAdapter(this));

        jButtonCancelar.setText("Cancelar");
        jButtonCancelar.addActionListener(new DialogFiltrarDatos_jButtonCancelar_actionAdapter(this));
        xYLayout1.setWidth(383);
        jLabel1.setText("Variable");
        jLabel2.setText("Condición");
        jLabel3.setText("Valor");
        this.getContentPane().add(panel1);
        panel1.add(jButtonCancelar, new XYConstraints(212, 85, -1, -1));
        panel1.add(jComboBox1, new XYConstraints(22, 45, -1, -1));
        panel1.add(jLabel1, new XYConstraints(62, 18, -1, -1));
        panel1.add(jLabel2, new XYConstraints(162, 18, -1, -1));
        panel1.add(jLabel3, new XYConstraints(284, 18, -1, -1));
        panel1.add(jComboBox2, new XYConstraints(156, 45, 69, -1));
        panel1.add(jComboBox3, new XYConstraints(236, 43, -1, 28));
        panel1.add(jButtonAceptar, new XYConstraints(100, 86, -1, -1));
    }

    void jComboBox3_actionPerformed(ActionEvent e) {
    }

    /**
     * Rebuilds the value list for the newly chosen column using the same rules as jbInit, so the
     * values always belong to the visible column choice.
     */
    void jComboBox1_actionPerformed(ActionEvent e) {
        Vector datos = new Vector();

        // Cleared first so that values from the previously chosen column do not remain in the
        // list.
        jComboBox3.removeAllItems();
        int col_sel = jComboBox1.getSelectedIndex() + 1;

        // Obtiene la última fila
        int num_fils = padre.getLastRowWithData();

        // Recorre las filas del grid para almacenar los datos de la columna seleccionada
        for (int i = 0; i <= num_fils; i++) {
            // Inserta los valores distintos
            if (!datos.contains(padre.table.getValueAt(i, col_sel)) &&
                padre.table.getValueAt(i, col_sel) != "" &&
                ((String) padre.table.getValueAt(i, col_sel)).length() != 0) {
                datos.addElement(padre.table.getValueAt(i, col_sel));
            }

        }

        // Rellena el siguiente comboBox
        for (int i = 0; i < datos.size(); i++) {
            jComboBox3.addItem(datos.elementAt(i));
        }
    }

    void jComboBox2_actionPerformed(ActionEvent e) {
    }

    /**
     * Only restores the menu and popup labels and closes the dialog; it does not change row
     * visibility in the model.
     */
    void jButtonCancelar_actionPerformed(ActionEvent e) {
        MenuManager.setMenuItemText("Utilities/Filter", "Filtrar Datos");
        padre.popupFiltrarDatos.setText("Filtrar Datos");
        this.dispose();
    }

    /**
     * Hiding every row first means any row that fails the test, or is past the last row with data,
     * stays hidden after the loop.
     */
    void jButtonAceptar_actionPerformed(ActionEvent e) {

        ((ExcelModel) ((TableMap) padre.table.getModel()).getModel()).setNoneRowsVisible();
        Vector data = new Vector();
        int col_sel = jComboBox1.getSelectedIndex() + 1;
        // The operator is read as the combo's item text and matched against the texts added in
        // jbInit.
        String op = (String) jComboBox2.getSelectedItem();


        for (int i = 0; i <= padre.getLastRowWithData(); i++) {
            // The chosen value is the first argument and the cell is the second, so the signs are
            // reversed. For example, with op ">", value "5" and cell "8", compare gives -1, so the
            // row is shown because 8 > 5.
            int comp = compare(jComboBox3.getSelectedItem(),
                               padre.table.getValueAt(i, col_sel));
            if (op == ">") {
                if (comp < 0) {
                    data.addElement(new Integer(i));
                    ((ExcelModel) ((TableMap) padre.table.getModel()).
                     getModel()).setRowVisible(i);
                }
            } else if (op == "<") {
                if (comp > 0) {
                    data.addElement(new Integer(i));
                    ((ExcelModel) ((TableMap) padre.table.getModel()).
                     getModel()).setRowVisible(i);
                }
            } else if (op == "<=") {
                if (comp >= 0) {
                    data.addElement(new Integer(i));
                    ((ExcelModel) ((TableMap) padre.table.getModel()).
                     getModel()).setRowVisible(i);
                }
            } else if (op == ">=") {
                if (comp <= 0) {
                    data.addElement(new Integer(i));
                    ((ExcelModel) ((TableMap) padre.table.getModel()).
                     getModel()).setRowVisible(i);
                }
            } else if (op == "=") {
                if (comp == 0) {
                    data.addElement(new Integer(i));
                    ((ExcelModel) ((TableMap) padre.table.getModel()).
                     getModel()).setRowVisible(i);
                }
            } else if (op == "<>") {
                if (comp != 0) {
                    data.addElement(new Integer(i));
                    ((ExcelModel) ((TableMap) padre.table.getModel()).
                     getModel()).setRowVisible(i);
                }
            }
        }
        ((ExcelModel) ((TableMap) padre.table.getModel()).getModel()).
                setTablaFiltrada(true);

        // While the table is filtered, the popup turns into "Eliminar Filtro" and both sort
        // actions are disabled.
        padre.table.repaint();
        padre.popupFiltrarDatos.setText("Eliminar Filtro");
        padre.popupOrdenarAscendentemente.setEnabled(false);
        padre.popupOrdenarDescendentemente.setEnabled(false);
        this.dispose();
    }

    /**
     * Returns -1, 0 or 1. A null sorts before any non-null value. The branch is chosen by the
     * class of valor1 alone, so in the Number, String and Boolean branches valor2 must be castable
     * to the same kind.
     */
    public int compare(Object valor1, Object valor2) {
        Class type = (valor1 == null) ? null : valor1.getClass();

        Object o1 = valor1;
        Object o2 = valor2;

        // Null values sort first
        if (o1 == null && o2 == null) {
            return 0;
        } else if (o1 == null) {
            return -1;
        } else if (o2 == null) {
            return 1;
        }

        // Direct subclasses of Number are compared numerically
        if (type.getSuperclass() == Number.class) {
            Number n1 = (Number) o1;
            double d1 = n1.doubleValue();
            Number n2 = (Number) o2;
            double d2 = n2.doubleValue();

            if (d1 < d2)
                return -1;
            else if (d1 > d2)
                return 1;
            else
                return 0;

        } else if (type == String.class) {
            String s1 = (String) o1;
            String s2 = (String) o2;

            // String order is: equal strings first; then an empty string after any non-empty one;
            // then numbers before non-numbers. Two numbers compare by value, so "10" vs "9" gives
            // 1. Anything else compares lexicographically, so "abc" vs "abd" gives -1 and "abc" vs
            // "5" gives 1.
            if (s1.equals(s2)) {
                return 0;
            } else if (s1.length() == 0) {
                return 1;
            } else if (s2.length() == 0) {
                return -1;
            } else if (Misc.isNumber(s1) && !Misc.isNumber(s2)) {
                return -1;
            } else if (!Misc.isNumber(s1) && Misc.isNumber(s2)) {
                return 1;
            } else if (Misc.isNumber(s1) && Misc.isNumber(s2)) {
                double d_s1 = (new Double(s1)).doubleValue();
                double d_s2 = (new Double(s2)).doubleValue();
                if (d_s1 < d_s2)
                    return -1;
                else if (d_s1 > d_s2)
                    return 1;
                else
                    return 0;
            } else {
                int result = s1.compareTo(s2);
                if (result < 0)
                    return -1;
                else if (result > 0)
                    return 1;
                else
                    return 0;
            }
        } else if (type == Boolean.class) {
            // false is ordered before true, so compare(true, false) returns 1.
            Boolean bool1 = (Boolean) o1;
            boolean b1 = bool1.booleanValue();
            Boolean bool2 = (Boolean) o2;
            boolean b2 = bool2.booleanValue();
            if (b1 == b2)
                return 0;
            else if (b1) // Define false < true
                return 1;
            else
                return -1;
        } else {
            // Any other type is ordered by its toString text, with the result clamped to -1, 0 or
            // 1.
            Object v1 = o1;
            String s1 = v1.toString();
            Object v2 = o2;
            String s2 = v2.toString();

            int result = s1.compareTo(s2);

            if (result < 0)
                return -1;
            else if (result > 0)
                return 1;
            else
                return 0;
        }
    }
}
