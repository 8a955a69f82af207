package com.drarevio.ui;

import com.drarevio.Debug;
import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.stat.VariableInfo;
import com.drarevio.stat.VariableSets;
import com.drarevio.ui.dialogs.CDialogo;
import com.drarevio.ui.dialogs.DialogChangeName;
import com.drarevio.ui.dialogs.DialogConfigDecimals;
import com.drarevio.ui.dialogs.DialogFileNew;
import com.drarevio.ui.dialogs.DialogFilterData;
import com.drarevio.ui.dialogs.DialogGoToRow;
import com.drarevio.ui.dialogs.DialogNewVariable;
import com.drarevio.ui.dialogs.DialogOpenFile;
import com.drarevio.ui.dialogs.DialogReplace;
import com.drarevio.ui.dialogs.DialogSave;
import com.drarevio.ui.dialogs.DialogSearch;
import com.drarevio.ui.dialogs.DialogTransform;
import com.drarevio.ui.dialogs.DialogWarningFileNew;
import com.drarevio.ui.dialogs.DialogWarningRowColumnDelete;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.print.Book;
import java.awt.print.PrinterJob;
import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class DataGridJPanel extends JPanel {
    private BorderLayout borderLayout1 = new BorderLayout();
    private TableColumnModel columnModel = new DefaultTableColumnModel();
    /**
     * These models are static, so every instance of this panel shares the same data and the same
     * sort state.
     */
    static ExcelModel e_model = new ExcelModel(100, 10);
    static TableSorter model = new TableSorter(e_model);

    /**
     * The table model is a TableSorter wrapping ExcelModel. The casts to TableMap and ExcelModel
     * further down depend on this chain.
     */
    public final JTable table = new JTable(model);
    private ExcelAdapter adapt = new ExcelAdapter(table);
    private final JScrollPane scrollPane = new JScrollPane(table);

    //botones popup de la tabla
    JPopupMenu popup;
    public JMenuItem popupCambiarNombre = new JMenuItem("Cambiar Nombre");
    public JMenuItem popupInsertarVariable = new JMenuItem("Insertar Variable");
    public JMenuItem popupEliminarVariable = new JMenuItem("Eliminar Variable");
    public JMenuItem popupOrdenarAscendentemente = new JMenuItem("Orden Ascendente");
    public JMenuItem popupOrdenarDescendentemente = new JMenuItem("Orden Descendente");
    public JMenuItem popupRecodificar = new JMenuItem("Recodificar");
    public JMenuItem popupFiltrarDatos = new JMenuItem("Filtrar Datos");
    public JMenuItem popupNumberOfDecimal = new JMenuItem("Número de Decimales");

    private String rowstring, value;
    private Clipboard system;
    private StringSelection stsel;
    private WeakReference tableRef;
    public static boolean bEjemplo = false;

    /**
     * Drag state for header selection is kept in static fields shared by all instances.
     */
    static int xInicial, xFinal, colInicial, colFinal;
    public static boolean active;
    static int cols, fils;
    public static final int SORT_ASCENDING = 0;
    public static final int SORT_DESCENDING = 1;
    public static final int INSERT_COLUMN_RIGHT = 0; //La columna se inserta a la derecha
    public static final int INSERT_COLUMN_LEFT = 1; //La columna se inserta a la izquierda
    public static final int FILTER_OPERATOR_EQUAL = 0;
    public static final int FILTER_OPERATOR_LESS_THAN = 1;
    public static final int FILTER_OPERATOR_GREATER_THAN = 2;
    public static final int FILTER_OPERATOR_LESS_THAN_OR_EQUAL = 3;
    public static final int FILTER_OPERATOR_GREATER_THAN_OR_EQUAL = 4;
    public static final int FILTER_OPERATOR_DISTINCT = 5;
    public static final int TRANSFORM_OPERATOR_ADD = 0;
    public static final int TRANSFORM_OPERATOR_SUBSTRACT = 1;
    public static final int TRANSFORM_OPERATOR_MULTIPLY = 2;
    public static final int TRANSFORM_OPERATOR_DIVIDE = 3;
    public static final int TRANSFORM_OPERATOR_POWER = 4;
    public static final int TRANSFORM_OPERATOR_PERCENT = 5;
    public static final int TRANSFORM_OPERATOR_SQUAREROOT = 6;
    public static final int TRANSFORM_OPERATOR_SIN = 7;
    public static final int TRANSFORM_OPERATOR_COS = 8;
    public static final int TRANSFORM_OPERATOR_TAN = 9;
    public static final int TRANSFORM_OPERATOR_LOG = 10;
    public static final int TRANSFORM_OPERATOR_LOG10 = 11;
    public static final int TRANSFORM_OPERATOR_COTAN = 12;
    public static final int TRANSFORM_OPERATOR_ARCSIN = 13;
    public static final int TRANSFORM_OPERATOR_ARCCOS = 14;
    public static final int TRANSFORM_OPERATOR_ARCTAN = 15;
    public static final int TRANSFORM_OPERATOR_EXP = 16;
    public static final int TRANSFORM_OPERATOR_ABS = 17;
    public static final int TRANSFORM_OPERATOR_SINH = 18;
    public static final int TRANSFORM_OPERATOR_COSH = 19;
    public static final int TRANSFORM_OPERATOR_TANH = 20;
    public static final int TRANSFORM_OPERATOR_ARCSINH = 21;
    public static final int TRANSFORM_OPERATOR_ARCCOSH = 22;
    public static final int TRANSFORM_OPERATOR_ARCTANH = 23;
    public static final int VAR_TYPE_ALL = 0;
    public static final int VAR_TYPE_QUALITATIVE = 1;
    public static final int VAR_TYPE_QUANTITATIVE = 2;
    public static final int VAR_TYPE_DICHOTOMIC = 3;
    public String strCurrentWorkingFile = "";
    private Vector vtrUndoState = null; // estado de la tabla antes de la ultima orden que la modifico


    public DataGridJPanel() {
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    void jbInit() throws Exception {
        system = Toolkit.getDefaultToolkit().getSystemClipboard();
        this.setLayout(borderLayout1);
        this.add(scrollPane, BorderLayout.CENTER);
        // The popup is built before the table setup because the header listener shows it. Any
        // failure in TableInit is ignored, which leaves the table unformatted.
        PopupInit();
        try {
            TableInit();
        } catch (Exception e) {
        }
    }

    private void PopupInit() {
        popup = new JPopupMenu();
        // boton cambiar nombre
        popupCambiarNombre.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        // Every popup item only dispatches a named command through ActionManager.
                        // The command strings must match the names the manager registers.
                        ActionManager.execute("inner-command EditRenameVariable", null);
                    }
                }
        );
        popup.add(popupCambiarNombre);


        // boton para el cambio de numero de Decimales
        popupNumberOfDecimal.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        ActionManager.execute("inner-command ChangeNumberOfDecimals", null);
                    }
                }
        );
        popup.add(popupNumberOfDecimal);


        // boton insertar variable
        popupInsertarVariable.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        ActionManager.execute("inner-command EditInsertVariable", null);
                    }
                }
        );
        popup.add(popupInsertarVariable);


        // boton eliminar variable
        popupEliminarVariable.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        ActionManager.execute("inner-command EditDeleteVariable", null);
                    }
                }
        );
        popup.add(popupEliminarVariable);


        // boton ordenar ascendente
        popupOrdenarAscendentemente.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        ActionManager.execute("inner-command EditOrderAscending", null);
                    }
                }
        );
        popup.add(popupOrdenarAscendentemente);


        // boton ordenar descendente
        popupOrdenarDescendentemente.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        ActionManager.execute("inner-command EditOrderDescending", null);
                    }
                }
        );
        popup.add(popupOrdenarDescendentemente);


        // boton Recodificar
        popupRecodificar.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        ActionManager.execute("inner-command UtilitiesReplace", null);
                    }
                }
        );
        popup.add(popupRecodificar);

    }//PopupInit

    //#################################################################################
    // Area de metodos: Actualizacion de la tabla de datos
    //#################################################################################
    private void TableInit() throws Exception {

        scrollPane.setDoubleBuffered(true);
        table.setColumnSelectionAllowed(true);

        // With auto-resize off, columns keep their own widths and the table scrolls sideways
        // instead of squeezing them.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        table.setCellSelectionEnabled(true);
        table.setDoubleBuffered(true);
        table.setEditingRow(2);
        table.setEditingColumn(2);
        table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        // Column reordering is off because view column indices are used directly as model indices
        // throughout, and column 0 must stay the index column.
        table.getTableHeader().setReorderingAllowed(false);
        //****************************************************************************
        // ESTABLECIENDO LAS PROPIEDADES DE FORMATO PARA LA primera columna que permanecera fija
        TableColumn indexColumn = table.getColumn(table.getColumnModel().getColumn(0).getIdentifier());
        DefaultTableCellRenderer indexColumnRenderer = new DefaultTableCellRenderer();
        indexColumnRenderer.setBackground(Color.lightGray);
        indexColumnRenderer.setAlignmentX(40);
        indexColumnRenderer.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        indexColumn.setResizable(false);
        indexColumn.setCellRenderer(indexColumnRenderer);

        table.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
        for (int i = 1; i < table.getColumnCount(); i++) {
            TableColumn i_Column = table.getColumn(table.getColumnName(i));
            // Cells render as their toString text, and null renders as an empty string.
            DefaultTableCellRenderer i_ColumnRenderer = new DefaultTableCellRenderer() {
                public void setValue(Object value) {
                    setText(value == null ? "" : value.toString());
                }
            };
            i_ColumnRenderer.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            i_Column.setCellRenderer(i_ColumnRenderer);
        }

        //*****************************************************************************************
        // añadiendo el listener de eventos para la primera columna
        table.addMouseListener(
                new MouseListener() {
                    public void mouseClicked(MouseEvent e) {
                    }

                    public void mousePressed(MouseEvent e) {
                    }

                    public void mouseReleased(MouseEvent e) {
                        int col = table.getColumnModel().getColumnIndexAtX(e.getX());
                        // A click on the index column widens the selection to every column, so the
                        // whole row gets selected.
                        if (col == 0) {
                            table.addColumnSelectionInterval(0, table.getColumnCount() - 1);
                        }
                        table.repaint();
                    }

                    public void mouseEntered(MouseEvent e) {
                    }

                    public void mouseExited(MouseEvent e) {
                    }
                }
        );

        JTableHeader THTable = table.getTableHeader();
        THTable.addMouseListener(
                new MouseListener() {
                    public void mouseClicked(MouseEvent e) {
                        // A click on a variable header selects that column across all rows. The
                        // row selection is then reset to cover all rows in any case.
                        if (table.getTableHeader().getColumnModel().getColumnIndexAtX(e.getX()) > 0) {
                            int nCol = table.getTableHeader().getColumnModel().getColumnIndexAtX(e.getX());
                            table.setColumnSelectionInterval(nCol, nCol);
                            table.setRowSelectionInterval(0, table.getRowCount() - 1);
                        }

                        table.setRowSelectionInterval(0, 0);
                        table.addRowSelectionInterval(0, table.getRowCount() - 1);
                        table.repaint();
                    }//mouseClicked

                    public void mouseEntered(MouseEvent e) {
                    }

                    public void mouseExited(MouseEvent e) {
                    }

                    // The press position is stored so that the release can select every column
                    // between the two points.
                    public void mousePressed(MouseEvent e) {
                        xInicial = e.getX();
                        maybeShowPopup(e);
                    }//mousePressed

                    public void mouseReleased(MouseEvent e) {
                        xFinal = e.getX();
                        table.clearSelection();
                        table.addRowSelectionInterval(0, table.getRowCount() - 1);

                        // si se pulsa y se suelta sobre la columna 0 se seleccionan todas las variables
                        if ((table.getTableHeader().getColumnModel().getColumnIndexAtX(xInicial) == 0) && (table.getTableHeader().getColumnModel().getColumnIndexAtX(xFinal) == 0)) {
                            table.addColumnSelectionInterval(1, table.getColumnCount() - 1);
                        } else {
                            if (table.getTableHeader().getColumnModel().getColumnIndexAtX(xInicial) == 0) {
                                colInicial = 1;
                            } else {
                                colInicial = table.getTableHeader().getColumnModel().getColumnIndexAtX(xInicial);
                            }
                            if (table.getTableHeader().getColumnModel().getColumnIndexAtX(xFinal) == 0) {
                                colFinal = 1;
                            } else {
                                colFinal = table.getTableHeader().getColumnModel().getColumnIndexAtX(xFinal);
                            }
                            table.addColumnSelectionInterval(colInicial, colFinal);
                        }
                        maybeShowPopup(e);
                    } //mouseReleased

                    // This is called from both press and release because isPopupTrigger is true on
                    // press on some platforms and on release on others.
                    private void maybeShowPopup(MouseEvent e) {
                        if (e.isPopupTrigger()) {
                            if (table.getTableHeader().getColumnModel().getColumnIndexAtX(e.getX()) >= 1) {
                                table.setColumnSelectionInterval(table.getTableHeader().getColumnModel().getColumnIndexAtX(e.getX()), table.getTableHeader().getColumnModel().getColumnIndexAtX(e.getX()));
                                table.setRowSelectionInterval(0, 0);
                            }
                            // The popup is shown only when at least one variable column exists.
                            if (table.getColumnCount() >= 2) {
                                popup.show(e.getComponent(), e.getX(), e.getY());
                            }
                        }
                    } //maybeShowPopup

                } //Listener

        );			 //TABLA HEADER

        // The default grid has 10 columns and 100 rows. The arguments are columns first, then
        // rows.
        createEmptyGrid(10, 100);


    } //tableInit
    //#################################################################################
    // Area de metodos: Fin de la actualizacion de la tabla de datos
    //#################################################################################


    /**
     * Devuelve el numero de registros de la tabla
     */
    public int getRowCount() {
        return model.getRowCount();
    }//getRowCount


    /**
     * Devuelve el numero de columnas de la tabla
     */
    public int getColumnCount() {
        return model.getColumnCount();
    }//getColumnCount


    /**
     * Devuelve los nombres de las variables candidatas para el tipo indicado
     */
    public Vector getColumnNames(int type) {
        Vector vtrColumnNames = new Vector();
        Vector vtrColumns = this.getColumnValues();
        int intColumnCount = vtrColumns.size();
        for (int i = 0; i < intColumnCount; i++) {
            Hashtable htColumnInfo = (Hashtable) vtrColumns.elementAt(i);
            String strVariableName = (String) htColumnInfo.get("name");
            String strVariableType = (String) htColumnInfo.get("variable_type");
            int intVariableLevels = ((Vector) htColumnInfo.get("levels")).size();
            // A column with no valid values (zero levels) is always excluded. A qualitative column
            // is excluded for VAR_TYPE_QUANTITATIVE, and a column with more than 2 levels for
            // VAR_TYPE_DICHOTOMIC. VAR_TYPE_ALL and VAR_TYPE_QUALITATIVE therefore keep every
            // non-empty column. For example, the values "a", "b", "c" are kept for ALL and
            // excluded for QUANTITATIVE and DICHOTOMIC.
            if (
                ((strVariableType.compareTo("qualitative") == 0) && (type == VAR_TYPE_QUANTITATIVE))
                        || ((intVariableLevels > 2) && (type == VAR_TYPE_DICHOTOMIC))
                        || (intVariableLevels <= 0)
                    ) {
                // la variable no es candidata para el tipo indicado
            } else {
                vtrColumnNames.addElement(strVariableName);
            }
        }//for
        return vtrColumnNames;
    }//getColumnNames


    /**
     * Devuelve los nombres de las variables candidatas para el tipo indicado,
     * o de todas las variables si el tipo es VAR_TYPE_ALL
     */
    public Vector getAllColumnNames(int type) {
        Vector vtrColumnNames = new Vector();
        Vector vtrColumns = this.getColumnValues();
        int intColumnCount = vtrColumns.size();
        for (int i = 0; i < intColumnCount; i++) {
            Hashtable htColumnInfo = (Hashtable) vtrColumns.elementAt(i);
            String strVariableName = (String) htColumnInfo.get("name");
            String strVariableType = (String) htColumnInfo.get("variable_type");
            int intVariableLevels = ((Vector) htColumnInfo.get("levels")).size();
            // Same rules as getColumnNames, except that VAR_TYPE_ALL also keeps columns with no
            // valid values, so every variable column is listed.
            if (
                ((strVariableType.compareTo("qualitative") == 0) && (type == VAR_TYPE_QUANTITATIVE))
                        || (((intVariableLevels > 2) || (intVariableLevels <= 0)) && (type == VAR_TYPE_DICHOTOMIC))
                        || (intVariableLevels <= 0)
                    ) {
                if (type == VAR_TYPE_ALL) {
                    vtrColumnNames.addElement(strVariableName);
                }
            } else {
                vtrColumnNames.addElement(strVariableName);
            }
        }//for
        return vtrColumnNames;
    }//getAllColumnNames


    /**
     * Devuelve el nombre de la columna intColumnIndex
     */
    public String getColumnName(int intColumnIndex) {
        return model.getColumnName(intColumnIndex);
    }//getColumnName


    /**
     * Devuelve el indice de la columna con el nombre str ColumnName o -1 en otro caso
     */
    public int getColumnIndex(String strColumnName) {
        int intColumnIndex;
        intColumnIndex = -1;
        int intColumnCount = this.getColumnCount();
        // The search starts at 1, so the index column never matches. With duplicate names the
        // first match wins, and -1 means no match.
        for (int i = 1; i < intColumnCount; i++) {
            if (this.getColumnName(i).compareTo(strColumnName) == 0) {
                intColumnIndex = i;
                break;
            }
        }//for
        return intColumnIndex;
    }//getColumnIndex


    /**
     * Devuelve el objeto con el valor de la fila row y la columna column
     */
    public Object getValueAt(int row, int column) {
        return model.getValueAt(row, column);
    }//getValueAt


    /**
     * Devuelve un objeto Hashtable que contiene informacion sobre la columna con el nombre strColumnName
     * Los datos devueltos para el Hashtable de la columna son los siguientes:
     * "max_value" -> maximo valor de la variable (numero).
     * "min_value" -> minimo valor de la variable (numero).
     * "numeric_values" -> numero de valores de la variable que son numericos.
     * "valid_values" -> numero de valores validos de la variable.
     * "name" -> Nombre de la variable.
     * "variable_type" -> tipo de la variable (cuantitativa o cualitativa).
     * "levels" -> Vector de valores diferentes de la variable.
     * "values" -> Vector con todos los valores de la variable.
     */
    public Hashtable getColumnValues(String strColumnName) {
        Hashtable htColumnValues = new Hashtable();
        Vector vtrColumnIndex = new Vector();
        vtrColumnIndex.addElement(strColumnName);
        Vector vtrResultColumnValues = this.getColumnValues(vtrColumnIndex);
        // The returned Hashtable is a shallow clone, so the "levels" and "values" vectors inside
        // it are the same objects.
        htColumnValues = (Hashtable) ((Hashtable) vtrResultColumnValues.elementAt(0)).clone();
        return htColumnValues;
    }


    /**
     * Devuelve un objeto Hashtable que contiene informacion sobre la columna con el indice columnIndex
     * Los datos devueltos para el Hashtable de la columna son los siguientes:
     * "max_value" -> maximo valor de la variable (numero).
     * "min_value" -> minimo valor de la variable (numero).
     * "numeric_values" -> numero de valores de la variable que son numericos.
     * "valid_values" -> numero de valores validos de la variable.
     * "name" -> Nombre de la variable.
     * "variable_type" -> tipo de la variable (cuantitativa o cualitativa).
     * "levels" -> Vector de valores diferentes de la variable.
     * "values" -> Vector con todos los valores de la variable.
     */
    public Hashtable getColumnValues(int intColumnIndex) {
        Hashtable htColumnValues = new Hashtable();
        Vector vtrColumnIndex = new Vector();
        vtrColumnIndex.addElement(new Integer(intColumnIndex));
        Vector vtrResultColumnValues = this.getColumnValues(vtrColumnIndex);
        htColumnValues = (Hashtable) ((Hashtable) vtrResultColumnValues.elementAt(0)).clone();
        return htColumnValues;
    }


    /**
     * Devuelve un vector con informacion sobre las columnas indicadas (por indice o nombre) en vtrColumns
     * Los objetos contenidos en el vector son Hashtables que contienen informacion sobre cada columna
     * Los datos devueltos para cada Hashtable de la columna son los siguientes:
     * "max_value" -> maximo valor de la variable (numero).
     * "min_value" -> minimo valor de la variable (numero).
     * "numeric_values" -> numero de valores de la variable que son numericos.
     * "valid_values" -> numero de valores validos de la variable.
     * "name" -> Nombre de la variable.
     * "variable_type" -> tipo de la variable (cuantitativa o cualitativa).
     * "levels" -> Vector de valores diferentes de la variable.
     * "values" -> Vector con todos los valores de la variable.
     */
    public Vector getColumnValues(Vector vtrColumns) {
        int intColumnCount = vtrColumns.size();
        int intRowCount = this.getRowCount();
        Vector vtrColumnValues = new Vector();
        // Missing values are dropped listwise across all requested columns: a row counts for every
        // column only if none of them is blank there. For example, with A = "5" and B = "" in row
        // 3, row 3 is skipped for A as well.
        Hashtable htValidValuesMatrix = this.getValidValuesMatrix(vtrColumns);
        for (int i = 0; i < intColumnCount; i++) {
            Hashtable htVariable = new Hashtable();
            int intColumnIndex = -1;
            Object objColumn = vtrColumns.elementAt(i);
            if (objColumn instanceof Integer) {
                intColumnIndex = ((Integer) objColumn).intValue();
            } else if (objColumn instanceof String) {
                intColumnIndex = this.getColumnIndex((String) objColumn);
            }
            // An unknown name or index still adds an entry, filled with NaN, zero counts,
            // "UNKNOWN" and empty vectors, so the result always has one Hashtable per requested
            // column, in the same order.
            if (intColumnIndex != -1) {
                Vector vtrDifferentValues = new Vector();
                Vector vtrVariableValues = new Vector();
                int intType = VAR_TYPE_QUANTITATIVE;
                double dblMaxValue = Double.NaN;
                double dblMinValue = Double.NaN;
                int intValidValues = 0;
                int intNumericValues = 0;
                for (int j = 0; j < intRowCount; j++) {
                    if (((Boolean) htValidValuesMatrix.get(new Integer(j))).booleanValue() == false) {
                        continue;
                    }
                    Object objValue = this.getValueAt(j, intColumnIndex);
                    intValidValues++;
                    // Levels keep the order of first appearance and are compared with equals, so
                    // "1" and "1.0" count as separate levels.
                    if (!vtrDifferentValues.contains(objValue)) {
                        vtrDifferentValues.addElement(objValue);
                    }
                    vtrVariableValues.addElement(objValue);
                    // Every cell must hold a String, or the cast throws. A single valid
                    // non-numeric value makes the whole column qualitative.
                    if (Misc.isNumber((String) objValue) == false) {
                        intType = VAR_TYPE_QUALITATIVE;
                    } else {
                        intNumericValues++;
                        double dblValue = Double.valueOf((String) objValue).doubleValue();
                        // The first numeric value sets both bounds, so later values only need the
                        // else-if chain. For example, 3, 7 and 1 give max 7 and min 1. Both stay
                        // NaN when the column has no numeric values.
                        if (Double.isNaN(dblMaxValue) || Double.isNaN(dblMinValue)) {
                            dblMaxValue = dblValue;
                            dblMinValue = dblValue;
                        } else if (dblMaxValue < dblValue) {
                            dblMaxValue = dblValue;
                        } else if (dblMinValue > dblValue) {
                            dblMinValue = dblValue;
                        }
                    }
                }
                htVariable.put("max_value", new Double(dblMaxValue));
                htVariable.put("min_value", new Double(dblMinValue));
                htVariable.put("numeric_values", new Integer(intNumericValues));
                htVariable.put("valid_values", new Integer(intValidValues));
                htVariable.put("name", this.getColumnName(intColumnIndex));
                htVariable.put("variable_type", ((intType == VAR_TYPE_QUANTITATIVE) ? "quantitative" : "qualitative"));
                htVariable.put("levels", vtrDifferentValues);
                htVariable.put("values", vtrVariableValues);
                vtrColumnValues.addElement(htVariable);
            } else {
                htVariable.put("max_value", new Double(Double.NaN));
                htVariable.put("min_value", new Double(Double.NaN));
                htVariable.put("numeric_values", new Integer(0));
                htVariable.put("valid_values", new Integer(0));
                htVariable.put("name", "UNKNOWN");
                htVariable.put("variable_type", "UNKNOWN");
                htVariable.put("levels", new Vector());
                htVariable.put("values", new Vector());
                vtrColumnValues.addElement(htVariable);
            }
        }
        return vtrColumnValues;
    }//getColumnValues

    /**
     * Devuelve un objeto VariableSets con todas las variables en la tabla
     */
    public VariableSets getAllVariables() {
        VariableSets vsVars = new VariableSets();
        for (int i = 1; i < this.getColumnCount(); i++) {
            String strVarName = this.getColumnName(i);
            Vector vtrVarValues = (Vector) this.getColumnValues(i).get("values");
            // Every variable is tagged "qualitative" whatever its content. Its values are the
            // non-blank cells of its own column.
            VariableInfo viVarInfo = new VariableInfo(strVarName, vtrVarValues, "qualitative");
            vsVars.addSingleVariable(strVarName, viVarInfo);
        }
        return vsVars;
    }//getAllVariables


    /**
     * Devuelve un vector que contiene todas las columnas de la tabla
     * Los objetos contenidos en el vector son Hashtables que contienen informacion sobre cada columna
     * Los datos devueltos para cada Hashtable de la columna son los siguientes:
     * "max_value" -> maximo valor de la variable (numero).
     * "min_value" -> minimo valor de la variable (numero).
     * "numeric_values" -> numero de valores de la variable que son numericos.
     * "valid_values" -> numero de valores validos de la variable.
     * "name" -> Nombre de la variable.
     * "variable_type" -> tipo de la variable (cuantitativa o cualitativa).
     * "levels" -> Vector de valores diferentes de la variable.
     * "values" -> Vector con todos los valores de la variable.
     */
    public Vector getColumnValues() {
        Vector vtrColumnValues = new Vector();
        int intColumnCount = this.getColumnCount();
        int intRowCount = this.getRowCount();
        // The loop starts at 1 because column 0 is the row index column and is never a variable.
        for (int i = 1; i < intColumnCount; i++) {
            Hashtable htVariable = new Hashtable();
            Vector vtrDifferentValues = new Vector();
            Vector vtrVariableValues = new Vector();
            // Unlike the Vector overload, each column here drops only its own blank rows, so
            // columns can end up with different "valid_values" counts.
            Hashtable htValidValuesMatrix = this.getValidValuesMatrix(i);
            int intType = VAR_TYPE_QUANTITATIVE;
            double dblMaxValue = Double.NaN;
            double dblMinValue = Double.NaN;
            int intValidValues = 0;
            int intNumericValues = 0;
            for (int j = 0; j < intRowCount; j++) {
                if (((Boolean) htValidValuesMatrix.get(new Integer(j))).booleanValue() == false) {
                    continue;
                }
                Object objValue = this.getValueAt(j, i);
                intValidValues++;
                if (!vtrDifferentValues.contains(objValue)) {
                    vtrDifferentValues.addElement(objValue);
                }
                vtrVariableValues.addElement(objValue);
                if (Misc.isNumber((String) objValue) == false) {
                    intType = VAR_TYPE_QUALITATIVE;
                } else {
                    intNumericValues++;
                    double dblValue = Double.valueOf((String) objValue).doubleValue();
                    if (Double.isNaN(dblMaxValue) || Double.isNaN(dblMinValue)) {
                        dblMaxValue = dblValue;
                        dblMinValue = dblValue;
                    } else if (dblMaxValue < dblValue) {
                        dblMaxValue = dblValue;
                    } else if (dblMinValue > dblValue) {
                        dblMinValue = dblValue;
                    }
                }
            }
            htVariable.put("max_value", new Double(dblMaxValue));
            htVariable.put("min_value", new Double(dblMinValue));
            htVariable.put("numeric_values", new Integer(intNumericValues));
            htVariable.put("valid_values", new Integer(intValidValues));
            htVariable.put("name", this.getColumnName(i));
            htVariable.put("variable_type", ((intType == VAR_TYPE_QUANTITATIVE) ? "quantitative" : "qualitative"));
            htVariable.put("levels", vtrDifferentValues);
            htVariable.put("values", vtrVariableValues);
            vtrColumnValues.addElement(htVariable);
        }
        return vtrColumnValues;
    }//getColumnValues


    //#################################################################################
    // Area de metodos: Tratamiento de valores perdidos
    //#################################################################################
    /**
     * Devuelve un Hashtable con todos las filas de la tabla con un valor del tipo Boolean indicando
     * si el registro no tiene ningun valor perdido (true) o no (false)
     */
    private Hashtable getValidValuesMatrix() {
        Hashtable htValidValuesMatrix = new Hashtable();
        int intColumnCount = this.getColumnCount();
        int intRowCount = this.getRowCount();
        for (int i = 0; i < intRowCount; i++) {
            boolean nomissings = true;
            for (int j = 1; j < intColumnCount; j++) {
                // A cell counts as missing when it is empty after trimming, so whitespace-only
                // cells are missing. Column 0 is ignored.
                if (((String) this.getValueAt(i, j)).trim().length() <= 0) nomissings = false;
            }
            htValidValuesMatrix.put(new Integer(i), new Boolean(nomissings));
        }
        return htValidValuesMatrix;
    }//getValidValuesMatrix


    /**
     * Devuelve un Hashtable con todos las filas de la tabla con un valor del tipo Boolean
     * indicando si el registro tiene un valor valido (true) o perdido (false)
     * para la columna cuyo indice es intColumnIndex
     */
    private Hashtable getValidValuesMatrix(int intColumnIndex) {
        Hashtable htValidValuesMatrix = new Hashtable();
        int intRowCount = this.getRowCount();
        boolean nomissings = true;
        for (int i = 0; i < intRowCount; i++) {
            nomissings = true;
            if (((String) this.getValueAt(i, intColumnIndex)).trim().length() <= 0) nomissings = false;
            htValidValuesMatrix.put(new Integer(i), new Boolean(nomissings));
        }
        return htValidValuesMatrix;
    }//getValidValuesMatrix


    /**
     * Devuelve un Hashtable con todos las filas de la tabla con un valor del tipo Boolean
     * indicando si el registro tiene un valor valido (true) o perdido (false)
     * para la columna cuyo nombre es strColumnName, o null si la columna no existe
     */
    private Hashtable getValidValuesMatrix(String strColumnName) {
        Hashtable htValidValuesMatrix = new Hashtable();
        int intColumnIndex = this.getColumnIndex(strColumnName);
        // This returns null for an unknown name, because getColumnIndex gives -1 for it and never
        // 0.
        if (intColumnIndex > 0) {
            int intRowCount = this.getRowCount();
            boolean nomissings = true;
            for (int i = 0; i < intRowCount; i++) {
                nomissings = true;
                if (((String) this.getValueAt(i, intColumnIndex)).trim().length() <= 0) nomissings = false;
                htValidValuesMatrix.put(new Integer(i), new Boolean(nomissings));
            }
            return htValidValuesMatrix;
        }
        return null;
    }//getValidValuesMatrix


    /**
     * Devuelve un Hashtable con todos las filas de la tabla con un valor del tipo Boolean
     * indicando si el registro no tiene valores perdidos (true) o si los tiene (false)
     * para las columnas indicadas en vtrColumns
     */
    private Hashtable getValidValuesMatrix(Vector vtrColumns) {
        Hashtable htValidValuesMatrix = new Hashtable();
        int intColumnCount = vtrColumns.size();
        int intRowCount = this.getRowCount();
        for (int i = 0; i < intRowCount; i++) {
            boolean nomissings = true;
            for (int j = 0; j < intColumnCount; j++) {
                int intColumnIndex = -1;
                Object objColumn = vtrColumns.elementAt(j);
                if (objColumn instanceof Integer) {
                    intColumnIndex = ((Integer) vtrColumns.elementAt(j)).intValue();
                } else if (objColumn instanceof String) {
                    intColumnIndex = this.getColumnIndex((String) vtrColumns.elementAt(j));
                }
                // Unknown names resolve to -1 and are skipped, so they never mark a row as
                // missing.
                if ((intColumnIndex != -1) && (((String) this.getValueAt(i, intColumnIndex)).trim().length() <= 0)) {
                    nomissings = false;
                }
            }
            htValidValuesMatrix.put(new Integer(i), new Boolean(nomissings));
        }
        return htValidValuesMatrix;
    }//getValidValuesMatrix


    //#################################################################################
    // Area de metodos: Tratamiento de valores perdidos - Fin
    //#################################################################################


    /**
     * Nuevo documento
     */
    public void fileNew() {
        boolean boolIsEmpty = this.isEmpty();
        // A non-empty grid only shows the warning dialog here. The file name is cleared only on
        // the empty-grid path.
        if (!boolIsEmpty) {
            DialogWarningFileNew dilg = new DialogWarningFileNew(RunApp.frame, 0);
            Dimension dilgSize = dilg.getPreferredSize();
            dilg.setLocation((RunApp.screenSize.width - dilgSize.width) / 2, (RunApp.screenSize.height - dilgSize.height) / 2);
            dilg.setModal(true);
            dilg.show();
        } else {
            DialogFileNew dan = new DialogFileNew(RunApp.frame, "GStat : Archivo / Nuevo", true);
            Dimension dilgSize = dan.getPreferredSize();
            dan.setLocation((RunApp.screenSize.width - dilgSize.width) / 2, (RunApp.screenSize.height - dilgSize.height) / 2);
            dan.show();
            MainFrame.grid.strCurrentWorkingFile = "";
            MainFrame.grid.table.repaint();
        }
    }//fileNew


    /**
     * Abrir documento
     */
    public void fileOpen() {
        String fich = "";
        boolean boolNoData = false;
        // Se le pregunta si desea salvar los datos de la hoja o no
        boolean dlg_bCancel = true;
        // bEjemplo is set before the warning dialog opens and is not reset in this method.
        bEjemplo = true;
        // Both last indices are 0 when the grid is empty, and then no warning is shown.
        // dlg_bCancel starts true, so without the dialog only the no-data path continues.
        if ((this.getLastColumnWithData() == 0) && (this.getLastRowWithData() == 0)) {
            boolNoData = true;
        } else {
            DialogWarningFileNew dlg = new DialogWarningFileNew(RunApp.frame, 2);
            dlg.setLocation((RunApp.screenSize.width - dlg.getWidth()) / 2, (RunApp.screenSize.height - dlg.getHeight()) / 2);
            dlg.setModal(true);
            dlg.show();
            dlg_bCancel = DialogWarningFileNew.bCancel;
        }
        if ((dlg_bCancel == false) || (boolNoData == true)) {
            try {
                FileDialog file2 = new FileDialog(RunApp.frame);
                file2.setDirectory(MainFrame.strLastWorkingDirectory);
                file2.setMode(FileDialog.LOAD);
                file2.show();
                // The last directory is remembered even when the user cancels the file choice.
                if (file2.getDirectory() != null) MainFrame.strLastWorkingDirectory = file2.getDirectory();
                if (file2.getFile() != null) {
                    fich = file2.getDirectory() + file2.getFile();
                } else fich = "";
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (fich != "") {
                DialogOpenFile dilg = new DialogOpenFile(RunApp.frame, "Seleccionar delimitador", true, fich);
                Dimension dilgSize = dilg.getPreferredSize();
                Point loc = this.getLocation();
                dilg.setLocation((RunApp.screenSize.width - dilgSize.width) / 2 + loc.x, (RunApp.screenSize.height - dilgSize.height) / 2 + loc.y);
                dilg.setModal(true);
                dilg.show();
                // configurar primera columna
                TableColumn indexColumn = table.getColumnModel().getColumn(0);
                // The index column goes back to width 40 after loading.
                indexColumn.setPreferredWidth(40);
                table.repaint();
                this.Inactivo();
            }
        }
    }


    /**
     * Guardar documento
     */
    public void fileSave() {
        // Any path containing this example file name, in any case, is refused for plain Save. Save
        // As is still allowed.
        int index = strCurrentWorkingFile.toLowerCase().indexOf("pulsofar6.gst");
        if (index >= 0) {
            CDialogo c = new CDialogo(LanguageSpecificManager.getLiteral("warningExampleFileProtected"));
            c.show();
        } else {
            DialogSave dilg;
            // An empty working-file name is passed through unchanged to the save dialog.
            dilg = new DialogSave(RunApp.frame, "Seleccionar delimitador", false, strCurrentWorkingFile);
            Dimension dilgSize = dilg.getPreferredSize();
            Point loc = this.getLocation();
            dilg.setLocation((RunApp.screenSize.width - dilgSize.width) / 2 + loc.x, (RunApp.screenSize.height - dilgSize.height) / 2 + loc.y);
            dilg.setModal(true);
            dilg.show();
        }
    }//fileSave


    /**
     * Guardar como documento
     */
    public void fileSaveAs() {
        DialogSave dilg = new DialogSave(RunApp.frame, "Seleccionar delimitador", false, "");
        Dimension dilgSize = dilg.getPreferredSize();
        Point loc = this.getLocation();
        dilg.setLocation((RunApp.screenSize.width - dilgSize.width) / 2 + loc.x, (RunApp.screenSize.height - dilgSize.height) / 2 + loc.y);
        dilg.setModal(true);
        dilg.show();
    }//fileSaveAs


    /**
     * Imprimir documento
     */
    public void print() {
        RunApp.frame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        int max_row, max_col;
        int col, fil;
        String str;
        int haynum, haychar;
        int m = 0, columnas = 0;
        try {
            // getLastRowWithData returns 0 both for an empty grid and for data only in row 0, so
            // row 0 is always printed. An empty grid is caught through columnas instead.
            max_row = this.getLastRowWithData();
            max_col = this.getLastColumnWithData();

            String[] selcol = new String[max_col];
            col = 0;
            fil = 0;
            for (col = 1; col <= max_col; col++) {
                haynum = 0;
                haychar = 0;
                // A column counts if any cell in rows 0..max_row is numeric or non-empty.
                for (fil = 0; fil <= max_row; fil++) {
                    str = table.getValueAt(fil, col).toString();
                    if (Misc.isNumber(str) == true) haynum = 1;
                    else if (str.length() > 0 & (str.equals("") == false)) haychar = 1;
                }
                if ((haynum == 1) || (haychar == 1)) {
                    selcol[m] = table.getColumnName(col);
                    if (selcol[m].toString() != null) columnas += 1;
                    m++;
                }
            }

            if (columnas <= 0) {
                this.Informa("No hay datos para impresi\u00f3n");
            } else {

                PrinterJob pj = PrinterJob.getPrinterJob();
                Book book = new Book();
                String t = "";

                Vector tabla = new Vector();
                Vector raya = new Vector();
                // The printed table is a header row, then a row holding "-", then one row per data
                // row, each cell followed by a space.
                raya.addElement("-");
                Vector tit = new Vector();
                for (int i = 1; i < max_col + 1; i++) {
                    tit.addElement(table.getColumnName(i) + " ");
                }
                tabla.addElement(tit);
                tabla.addElement(raya.clone());
                Vector datos = new Vector();
                for (int i = 0; i < max_row + 1; i++) {
                    for (int j = 1; j < max_col + 1; j++) {
                        datos.addElement(table.getValueAt(i, j) + " ");
                    }
                    tabla.addElement(datos.clone());
                    datos.removeAllElements();
                }
                TextTableConversion tc = new TextTableConversion(tabla);
                t += tc.getTable();
                Misc.printText(t);
            }
        } catch (Exception ex) {
            // Every error is only logged, so the cursor below is always restored.
            Debug.stringOutput("ERROR (print) : " + ex.getMessage());
        }
        RunApp.frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }//print


    /**
     * Cambiar nombre de la variable
     */
    public void changeVariableName() {
        int[] Cols;
        Cols = new int[table.getColumnCount() - 1];
        // Widths are saved by variable column (index i-1 for column i) and restored after the
        // dialog. Renaming reruns adjustFirstColumnProperties, which resizes the columns.
        for (int i = 1; i < table.getColumnCount(); i++) {
            Cols[i - 1] = table.getColumnModel().getColumn(i).getWidth();
        }
        // Cambiar nombre de la variable manteniendo la anchura de las columnas
        ret:
        {
            DialogChangeName dialog = new DialogChangeName(this, "Cambiar Nombre", true);
            dialog.setSize(300, 100);
            dialog.setLocation(75, 75);
            dialog.show();
        }
        for (int j = 1; j < table.getColumnCount(); j++) {
            table.getColumnModel().getColumn(j).setPreferredWidth(Cols[j - 1]);
        }
    }

    /**
     * Ordena la tabla por la columna strColumnName
     */
    public void sort(String strColumnName, int intAscendingDescending) {
    }


    /**
     * Ordena la tabla por la columna intColumnIndex
     **/
    public void sort(int intColumnIndex, int intAscendingDescending) {
    }//sort


    /**
     * Ordenar registros seleccionado la columna
     */
    public void sort(int intAscendingDescending) {
        // Ascending passes false and descending passes true to Seleccion, which hands that flag
        // straight to sortByColumn. Blank rows are then compacted to the bottom.
        if (intAscendingDescending == this.SORT_ASCENDING) {
            //********************************************************************
            //0 -> ASCENDING
            int filaActual = table.getRowCount();
            int colActual = table.getColumnCount();
            Seleccion(false);
            compact();
            // Index values one past the end are never editable, so this call only ends any edit in
            // progress without starting a new one.
            table.editCellAt(filaActual, colActual);
            table.repaint();
            //********************************************************************
        } else if (intAscendingDescending == this.SORT_DESCENDING) {
            //********************************************************************
            //1 -> DESCENDING
            int filaActual = table.getRowCount();
            int colActual = table.getColumnCount();
            Seleccion(true);
            compact();
            table.editCellAt(filaActual, colActual);
            table.repaint();
            //********************************************************************
        }
    }//sort


    /**
     * Elimina el registro indicado
     */
    public void deleteRow(int intColumnIndex) {
    }//deleteRow

    /**
     * Elimina los registros de la vtrRows
     */
    public void deleteRows(Vector vtrRows) {
    }//deleteRows


    /**
     * Eliminar(s) registro(s) seleccionado(s)
     */
    public void deleteRows() {
        ret:
        {
            DialogWarningRowColumnDelete dlg = new DialogWarningRowColumnDelete(RunApp.frame, "Eliminar Registro(s)", true);
            Dimension dlgSize = dlg.getPreferredSize();
            Point loc = this.getLocation();
            dlg.setLocation((RunApp.screenSize.width - dlgSize.width) / 2 + loc.x, (RunApp.screenSize.height - dlgSize.height) / 2 + loc.y);
            dlg.setTitle("G-Stat : Editar / Eliminar Registro");
            dlg.setModal(true);
            dlg.show();
        }
        table.repaint();
    }


    /**
     * Insertar un registro: Inserta los registros seleccionados
     */
    public void insertRow() {
        // The grid holds at most 10000 rows. Insertion never adds rows, so rows shifted past the
        // bottom are lost.
        if (table.getRowCount() >= 10000) {
            this.Informa("El n\u00famero m\u00e1ximo de registros es 10.000");
        } else {
            int init_rowsel, row_sel, row_sel_count;

            //obtiene registros seleccionados
            int[] rows_sel = table.getSelectedRows();
            row_sel_count = table.getSelectedRowCount();
            if (row_sel_count > 0) {
                init_rowsel = rows_sel[0];

                // One blank row is inserted for each selected row, at consecutive positions
                // starting at the first one. For example, selecting rows 4–5 blanks rows 4 and 5
                // after shifting the rest down.
                for (row_sel = init_rowsel; row_sel < init_rowsel + row_sel_count; row_sel++) {

                    int num_rows = table.getRowCount() - 1;
                    int num_cols = table.getColumnCount();
                    Vector fila = new Vector(table.getColumnCount());

                    // Rows are copied bottom-up so that each row is read before the row above
                    // overwrites it.
                    for (int i = num_rows - 1; i >= 0; i--) {
                        if (i >= row_sel) {
                            fila.removeAllElements();
                            for (int j = 1; j < num_cols; j++) {
                                fila.addElement(table.getValueAt(i, j));
                            }
                            for (int j = 1; j < num_cols; j++) {
                                table.setValueAt(fila.elementAt(j - 1), i + 1, j);
                            }
                        }
                    }
                    // la nueva fila se vacia a blancos
                    for (int j = 1; j < num_cols; j++) {
                        table.setValueAt("", row_sel, j);
                    }
                    // The selection is reset to the first variable cell. The selected rows were
                    // already read into rows_sel before the loop began.
                    table.removeRowSelectionInterval(0, table.getRowCount() - 1);
                    table.repaint();
                    if (table.getColumnCount() > 1) {
                        table.setColumnSelectionInterval(1, 1);
                        table.setRowSelectionInterval(0, 0);
                    }
                }
            }
        }
    }


    /**
     * Elimina la columna seleccionada y desplaza al resto de las columnas hacia la izquierda
     */
    public void deleteColumns() {
        boolean elim = false;
        int[] Cols;
        Cols = new int[MainFrame.grid.table.getColumnCount() - 1];
        int numColsBefore = MainFrame.grid.table.getColumnCount();
        int Col = MainFrame.grid.table.getSelectedColumn();
        for (int i = 1; i < MainFrame.grid.table.getColumnCount(); i++)
            Cols[i - 1] = MainFrame.grid.table.getColumnModel().getColumn(i).getWidth();

        ret:
        {
            DialogWarningRowColumnDelete dlg = new DialogWarningRowColumnDelete(RunApp.frame, "Eliminar Variable", true);
            Dimension dlgSize = dlg.getPreferredSize();
            Point loc = this.getLocation();
            dlg.setLocation((RunApp.screenSize.width - dlgSize.width) / 2 + loc.x, (RunApp.screenSize.height - dlgSize.height) / 2 + loc.y);
            dlg.setModal(true);
            dlg.setTitle("G-Stat : Editar / Eliminar Variable");
            dlg.show();
        }
        // A changed column count is the only sign that the dialog really deleted a variable. The
        // widths are restored only in that case, and the array taken before the dialog must still
        // hold one entry per former variable column.
        int numColsAfter = MainFrame.grid.table.getColumnCount();
        if (numColsBefore != numColsAfter) this.Delete(elim, Col, Cols);

        adjustFirstColumnProperties();
        table.repaint();
        this.Inactivo();
    }


    /**
     * Inserta una columna y desplaza al resto de las columnas hacia la derecha
     */
    public void insertColumn() {
        boolean inserta = false;
        int[] Cols = new int[table.getColumnCount() - 1];
        int Col = table.getSelectedColumn();
        // The limit counts the index column too, so up to 1000 variables can exist before
        // insertion is refused.
        if (table.getColumnCount() > 1000) this.Informa("El n\u00famero m\u00e1ximo de variables es 1000");
        else {
            for (int i = 1; i < table.getColumnCount(); i++) {
                Cols[i - 1] = table.getColumnModel().getColumn(i).getWidth();
            }
            ret:
            {
                DialogNewVariable dlg = new DialogNewVariable(RunApp.frame);
                Dimension dlgSize = dlg.getPreferredSize();
                Point loc = this.getLocation();
                dlg.setLocation((RunApp.screenSize.width - dlgSize.width) / 2 + loc.x, (RunApp.screenSize.height - dlgSize.height) / 2 + loc.y);
                dlg.setTitle("G-Stat : Editar / Insertar Variable");
                dlg.setModal(true);
                dlg.show();
            }
            // This runs even if the dialog added no column. In that case each column gets back its
            // own width.
            this.Insert(inserta, Col, Cols);
            scrollPane.repaint();
            this.Inactivo();
        }
        if (table.getColumnCount() > 2) {
            // After an insert, the selection moves to the second variable column.
            table.setColumnSelectionInterval(2, 2);
            table.setRowSelectionInterval(0, 0);
        }
    }

    /**
     * Dice si la tabla está filtrada o no.
     *
     * @return Si está filtrada o no.
     */
    public boolean isTableFiltered() {
        // Si el menu es distinto es que el filtrado esta a cierto
        String strFilterMenuText = MenuManager.getMenuItemText("Utilities/Filter");
        return (strFilterMenuText.compareTo("Filtrar Datos") != 0);
    }


    /**
     * Filtra los datos del documento
     */
    public void filter() {

        // Comprobar si hay algo filtrado (si el menu dice FILTRAR es que todavia no hay nada filtrado)
        String strFilterMenuText = MenuManager.getMenuItemText("Utilities/Filter");
        boolean boolTableIsFiltered = (strFilterMenuText.compareTo("Filtrar Datos") != 0);

        // Si esta filtrado quitar el filtrado
        if (boolTableIsFiltered) {
            MenuManager.setEnabledMenuItem("Edit/Sort/Ascending", true);
            MenuManager.setEnabledMenuItem("Edit/Sort/Descending", true);
            MenuManager.setEnabledMenuItem("Edit/DeleteVariable", true);
            MenuManager.setEnabledMenuItem("Edit/InsertVariable", true);
            MenuManager.setEnabledMenuItem("Edit/DeleteRow", true);
            MenuManager.setEnabledMenuItem("Edit/InsertRow", true);
            MenuManager.setEnabledMenuItem("Edit/CompactTable", true);
            MenuManager.setMenuItemText("Utilities/Filter", "Filtrar Datos");
            popupOrdenarAscendentemente.setEnabled(true);
            popupOrdenarDescendentemente.setEnabled(true);
            popupEliminarVariable.setEnabled(true);
            popupInsertarVariable.setEnabled(true);
            ((ExcelModel) ((TableMap) MainFrame.grid.table.getModel()).getModel()).setTablaFiltrada(false);
            MainFrame.grid.table.repaint();
            return;
        }// if

        // Si la tabla no esta filtrada filtrarla
        MenuManager.setEnabledMenuItem("Edit/Sort/Ascending", false);
        MenuManager.setEnabledMenuItem("Edit/Sort/Descending", false);
        MenuManager.setEnabledMenuItem("Edit/DeleteVariable", false);
        MenuManager.setEnabledMenuItem("Edit/InsertVariable", false);
        MenuManager.setEnabledMenuItem("Edit/DeleteRow", false);
        MenuManager.setEnabledMenuItem("Edit/InsertRow", false);
        MenuManager.setEnabledMenuItem("Edit/CompactTable", false);
        MenuManager.setMenuItemText("Utilities/Filter", "Eliminar Filtro");
        popupOrdenarAscendentemente.setEnabled(false);
        popupOrdenarDescendentemente.setEnabled(false);
        popupEliminarVariable.setEnabled(false);
        popupInsertarVariable.setEnabled(false);
        int col = MainFrame.grid.table.getSelectedColumn();
        int fila = MainFrame.grid.table.getSelectedRow();
        Seleccion();
        DialogFilterData dialog = new DialogFilterData(MainFrame.grid, "G-Stat : Utilidades / Filtrar Datos", true);
        dialog.setSize(400, 150);
        dialog.setLocation(75, 75);
        dialog.setTitle("G-Stat : Utilidades / Filtrar Datos");
        dialog.show();
        // The previous editing position is restored after the modal dialog closes.
        MainFrame.grid.table.setEditingColumn(col);
        MainFrame.grid.table.setEditingRow(fila);
    }


    /**
     * Filtra los datos para la columna strColumnName, y el operador intComparisonOperator segun el valor value
     */
    public void filter(String strColumnName, int intComparisonOperator, Object value) {
    }//filter


    /**
     * Filtra los datos para la columna intColumnIndex, y el operador intComparisonOperator segun el valor value
     */
    public void filter(int intColumnIndex, int intComparisonOperator, Object value) {
    }//filter


    /**
     * Elimina el filtro
     */
    public void unfilter() {
        // Comprobar si hay algo filtrado (si el menu dice FILTRAR es que todavia no hay nada filtrado)
        String strFilterMenuText = MenuManager.getMenuItemText("Utilities/Filter");
        boolean boolTableIsFiltered = (strFilterMenuText.compareTo("Filtrar Datos") != 0);

        // Si esta filtrado quitar el filtrado
        if (boolTableIsFiltered) {
            MenuManager.setEnabledMenuItem("Edit/Sort/Ascending", true);
            MenuManager.setEnabledMenuItem("Edit/Sort/Descending", true);
            MenuManager.setMenuItemText("Utilities/Filter", "Filtrar Datos");
            popupOrdenarAscendentemente.setEnabled(true);
            popupOrdenarDescendentemente.setEnabled(true);
            ((ExcelModel) ((TableMap) MainFrame.grid.table.getModel()).getModel()).setTablaFiltrada(false);
            MainFrame.grid.table.repaint();
            return;
        }
    }//unfilter


    /**
     * Este metodo elimina los registros en blanco de la tabla desplazando hacia arriba los siguientes
     */
    public void compact() {
        int i, j;
        int offset = 0;
        boolean toa = true;
        // Order-preserving compaction. offset counts the blank rows seen so far, and each
        // non-blank row moves up by offset and leaves blanks behind. For example, rows A, "", B,
        // "", C become A, B, C, "", "".
        for (i = 0; i < table.getRowCount(); i++) {
            for (j = 1; j < table.getColumnCount(); j++) {
                // A row is blank only if every variable cell has length 0. Whitespace counts as
                // data here, unlike the trim-based checks used for missing values.
                if (((String) table.getValueAt(i, j)) != "" && ((String) table.getValueAt(i, j)).length() != 0) {
                    toa = false;
                }
            }
            if (toa) // esta vacia
            {
                offset++;
            } else if (offset > 0) {
                for (j = 1; j < table.getColumnCount(); j++) {
                    table.setValueAt(table.getValueAt(i, j), i - offset, j);
                    table.setValueAt("", i, j);
                }
            }
            toa = true;
        }
        table.repaint();
    }

    /**
     * Este metodo invoca el cuadro de dialogo de busqueda
     */
    public void search() {
        DialogSearch dialog = new DialogSearch(RunApp.frame, "Buscar", true);
        dialog.setSize(250, 120);
        Dimension dlgSize = dialog.getPreferredSize();
        Point loc = this.getLocation();
        dialog.setLocation((RunApp.screenSize.width - dlgSize.width) / 2 + loc.x, (RunApp.screenSize.height - dlgSize.height) / 2 + loc.y);
        dialog.setTitle("G-Stat : Editar / Buscar");
        dialog.show();
    }//search


    /**
     * Busca el value especificado por arg manualmente
     */
    public void search(Object value) {
    }//search


    /**
     * Este metodo invoca el cuadro de dialogo Ir a
     */
    public void goTo() {
        DialogGoToRow dialog = new DialogGoToRow(RunApp.frame, "Ir a Registro", true);
        dialog.setSize(240, 90);
        Dimension dlgSize = dialog.getPreferredSize();
        Point loc = this.getLocation();
        dialog.setLocation((RunApp.screenSize.width - dlgSize.width) / 2 + loc.x, (RunApp.screenSize.height - dlgSize.height) / 2 + loc.y);
        dialog.setTitle("G-Stat : Editar / Ir a Registro");
        dialog.show();
    }//goTo


    /**
     * Se mueve al registro row indicado
     */
    public void goTo(int row) {
    }//goTo


    /**
     * Copia el contenido de la selección
     */
    public void copy() {
        StringBuffer sbf = new StringBuffer();
        int numcols = table.getSelectedColumnCount();
        int numrows = table.getSelectedRowCount();
        int[] rowsselected = table.getSelectedRows();
        int[] colsselected = table.getSelectedColumns();
        // Only one rectangular block can be copied. For example, selected rows 2, 3 and 5 give
        // numrows 3 but a span of 3, not 2, so the copy is refused.
        if (!((numrows - 1 == rowsselected[rowsselected.length - 1] - rowsselected[0]
                && numrows == rowsselected.length) &&
                (numcols - 1 == colsselected[colsselected.length - 1] - colsselected[0]
                        && numcols == colsselected.length))) {
            JOptionPane.showMessageDialog(null, "Selección inválida",
                    "Selección inválida", JOptionPane.ERROR_MESSAGE);
            return;
        }
        for (int i = 0; i < numrows; i++) {
            for (int j = 0; j < numcols; j++) {
                // Output is tab-separated, with a "\n" after every row including the last, the
                // same format paste reads.
                sbf.append(table.getValueAt(rowsselected[i], colsselected[j]));
                if (j < numcols - 1) sbf.append("\t");
            }
            sbf.append("\n");
        }
        stsel = new StringSelection(sbf.toString());
        system = Toolkit.getDefaultToolkit().getSystemClipboard();
        system.setContents(stsel, stsel);
    }//copy


    /**
     * Corta el contenido de la selección al portapapeles dejando las celdas vacias
     */
    public void cut() {
        StringBuffer sbf = new StringBuffer();
        int numcols = table.getSelectedColumnCount();
        int numrows = table.getSelectedRowCount();
        int[] rowsselected = table.getSelectedRows();
        int[] colsselected = table.getSelectedColumns();
        if (!((numrows - 1 == rowsselected[rowsselected.length - 1] - rowsselected[0]
                && numrows == rowsselected.length) &&
                (numcols - 1 == colsselected[colsselected.length - 1] - colsselected[0]
                        && numcols == colsselected.length))) {
            JOptionPane.showMessageDialog(null, "Invalid Copy Selection",
                    "Invalid Copy Selection", JOptionPane.ERROR_MESSAGE);
            return;
        }
        for (int i = 0; i < numrows; i++) {
            for (int j = 0; j < numcols; j++) {
                sbf.append(table.getValueAt(rowsselected[i], colsselected[j]));
                // Each cell is read into the buffer before it is blanked. The clipboard is set
                // only after the whole block is cleared.
                table.setValueAt("", rowsselected[i], colsselected[j]);
                if (j < numcols - 1) sbf.append("\t");
            }
            sbf.append("\n");
        }
        stsel = new StringSelection(sbf.toString());
        system = Toolkit.getDefaultToolkit().getSystemClipboard();
        table.repaint();
        system.setContents(stsel, stsel);
    }//cut


    /**
     * Pega el contenido en una hoja
     */
    public void paste() {
        // Pasting starts at the first selected cell. It needs at least one selected row and
        // column, or indexing [0] fails.
        int startRow = (table.getSelectedRows())[0];
        int startCol = (table.getSelectedColumns())[0];
        int rowcount = 0;
        int colcount = 0;
        try {
            boolean boolNewRowLast = true;
            boolean boolNewColLast = false;

            String trstring = (String) system.getContents(this).getTransferData(DataFlavor.stringFlavor);

            // The tokenizer returns the delimiters as tokens, so a "\n" token moves to the next
            // row and a "\t" token moves to the next column. For example, "1\t\t3\n" writes 1 at
            // (r,c), blanks (r,c+1) because two tabs come in a row, writes 3 at (r,c+2) and then
            // moves to row r+1. A tab that starts or ends a line blanks its cell too.
            StringTokenizer st1 = new StringTokenizer(trstring, "\n", true);
            for (int i = 0; st1.hasMoreTokens(); i++) {
                rowstring = st1.nextToken();
                colcount = 0;
                if (rowstring.indexOf("\n") < 0)  // Data for column or row
                {
                    StringTokenizer st2 = new StringTokenizer(rowstring, "\t", true);
                    boolNewColLast = true;
                    for (int j = 0; st2.hasMoreTokens(); j++) {
                        value = st2.nextToken();
                        if (value.indexOf("\t") < 0) // There is data to paste
                        {
                            // The grid never grows during a paste: values that fall below the last
                            // row or right of the last column are dropped.
                            if ((startRow + rowcount < table.getRowCount()) && (startCol + colcount < table.getColumnCount()))
                                table.setValueAt(value, startRow + rowcount, startCol + colcount);
                            boolNewColLast = false;
                        } else  // This should wipe out any value if the cell is empty
                        {
                            if (boolNewColLast && (startRow + rowcount < table.getRowCount()) && (startCol + colcount < table.getColumnCount())) {
                                table.setValueAt("", startRow + rowcount, startCol + colcount);
                            }
                            colcount++;
                            boolNewColLast = true;
                        }
                    }//for
                    if (boolNewColLast && (startRow + rowcount < table.getRowCount()) && (startCol + colcount < table.getColumnCount()))
                        table.setValueAt("", startRow + rowcount, startCol + colcount);
                    boolNewRowLast = false;
                } else // Wipe entire row, or skip it
                {
                    // A newline that starts the text or follows another one blanks only the first
                    // cell of the empty row, at startCol, because colcount is reset to 0 for every token.
                    if (boolNewRowLast && (startRow + rowcount < table.getRowCount()) && (startCol + colcount < table.getColumnCount())) {
                        table.setValueAt("", startRow + rowcount, startCol + colcount);
                    }
                    rowcount++;
                    boolNewRowLast = true;
                }
            }//for
            table.repaint();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }//paste


    /**
     * Devuelve para deshacer la ultima acción realizada
     */
    public void undo() {
        if (vtrUndoState != null) {
            e_model.restoreState(vtrUndoState);
            vtrUndoState = null;
            adjustFirstColumnProperties();
            table.repaint();
        }
    }//undo


    /**
     * Guarda el estado de la tabla antes de una orden que la modifica, para que undo lo recupere
     */
    public void saveUndoState() {
        vtrUndoState = e_model.copyState();
    }//saveUndoState


    /**
     * Invoca el cuadro de dialogo para transformar las columnas de la tabla
     */
    public void transform() {
        int j, haychar, haynum, fil, col;
        String str;

        haychar = 0;
        haynum = 0;
        fil = 0;
        col = 1;
        str = "";
        // title lists every variable column. The dialog gets only quantitative names as operands.
        String[] selcol = new String[table.getColumnCount() - 1];
        String[] title = new String[table.getColumnCount() - 1];

        j = 0;
        int nuevo = 0;
        for (col = 1; col < table.getColumnCount(); col++) {
            title[col - 1] = table.getColumnName(col);
        }

        int maxfil = this.getLastRowWithData();
        int maxcol = this.getLastColumnWithData();
        selcol = new String[maxcol];
        for (col = 1; col <= maxcol; col++) {
            haynum = 0;
            haychar = 0;
            for (fil = 0; fil <= maxfil; fil++) {
                str = table.getValueAt(fil, col).toString();
                if (Misc.isNumber(str) == true) haynum = 1;
                else if (str.length() > 0 & (str.equals("") == false)) haychar = 1;
            }
            if ((haynum == 1) || (haychar == 1)) {
                selcol[j] = table.getColumnName(col);
                if (selcol[j] != null) j += 1;
            }
        }
        String[] vCols = new String[j];
        for (int k1 = 0; k1 < selcol.length; k1++) {
            if (selcol[k1] != null) {
                vCols[nuevo] = selcol[k1];
                nuevo += 1;
            }
        }

        // maxcol is 0 when no variable column has data, and then nothing is transformed.
        if (maxcol <= 0) {
            this.Informa("No hay datos para transformar");
        } else {
            // Variables de seleccion de celdas
            int colActual = table.getSelectedColumn();
            int filaActual = table.getSelectedRow();
            // Seleccion de celdas
            Seleccion();
            // Se toman los nombres de las variables cuantitativas
            Vector vtrQuantitativeColumnNames = MainFrame.grid.getColumnNames(DataGridJPanel.VAR_TYPE_QUANTITATIVE);
            String[] astrColumnNames = new String[vtrQuantitativeColumnNames.size()];
            for (int i = 0; i < vtrQuantitativeColumnNames.size(); i++)
                astrColumnNames[i] = (String) vtrQuantitativeColumnNames.elementAt(i);
            ret:
            {
                DialogTransform dilg = new DialogTransform(RunApp.frame, astrColumnNames, title);
                dilg.setSize(400, 300);
                Dimension dilgSize = dilg.getPreferredSize();
                Point loc = this.getLocation();
                dilg.setLocation((RunApp.screenSize.width - dilgSize.width) / 2 + loc.x, (RunApp.screenSize.height - dilgSize.height) / 2 + loc.y);
                dilg.setTitle("G-Stat : Utilidades / Transformar");
                dilg.show();
            }
            table.setEditingColumn(colActual);
            table.setEditingRow(filaActual);
        }
    }


    /**
     * Transforma las columnas strColumn1 y strColumn2 con el operador intOperator guardando el resultado en la columna strResultColumn
     */
    public void transform(String strColumn1, String strColumn2, int intOperator, String strResultColumn) {
    }//transform

    /**
     * Recodifica la columna seleccionada
     **/
    public void replace() {
        // Variables de seleccion de celdas
        int col = table.getSelectedColumn();
        int fila = table.getSelectedRow();
        // Recoding needs at most one selected column, and that column must not be the index
        // column.
        if ((table.getSelectedColumnCount() <= 1) && (col != 0)) {
            // Seleccion de celdas
            Seleccion();
            DialogReplace dialog = new DialogReplace(RunApp.frame, "Recodificar", true);
            dialog.setSize(250, 250);
            Dimension dilgSize = dialog.getPreferredSize();
            dialog.setLocation((RunApp.screenSize.width - dilgSize.width) / 2, (RunApp.screenSize.height - dilgSize.height) / 2);
            dialog.setTitle("G-Stat : Utilidades / Recodificar");
            dialog.show();
            table.editCellAt(fila, col);
        } else {
            this.Informa("Es necesario seleccionar una columna para Recodificar");
        }
    }//replace

    /**
     * Realiza el reemplazo de los elementos de la columna strColumnName segun el reemplazo indicado por htReplaceTable
     **/
    public void replace(String strColumnName, Hashtable htReplaceTable) {
    }//replace


    /**
     * Carga en la tabla el fichero de ejemplo strExampleFile del directorio de la aplicacion
     */
    public void example(String strExampleFile) {
        boolean boolIsEmpty = this.isEmpty();
        if (!boolIsEmpty) {
            bEjemplo = true;
            DialogWarningFileNew dlg = new DialogWarningFileNew(RunApp.frame, 2);
            dlg.setLocation((RunApp.screenSize.width - dlg.getWidth()) / 2, (RunApp.screenSize.height - dlg.getHeight()) / 2);
            dlg.setModal(true);
            dlg.show();

            if (DialogWarningFileNew.bCancel == false) {
                String strAppPath = new File(".").getAbsolutePath();
                // se quita el "/." final del path
                strAppPath = strAppPath.substring(0, (strAppPath.length() - 2));
                String strFilePath = strAppPath + "/" + strExampleFile;
                DialogOpenFile ot = new DialogOpenFile(RunApp.frame, "", false, strFilePath);
                ot.fich = strFilePath;
                strCurrentWorkingFile = strFilePath;
                // Example files are always read as tab-delimited.
                ot.openFile(strFilePath, "\t", 1);
                table.repaint();
                adjustFirstColumnProperties();
                this.Inactivo();
                // The static cancel flag is cleared after loading so the next warning dialog
                // starts from false.
                DialogWarningFileNew.bCancel = false;
            }
        } else {
            String strAppPath = new File(".").getAbsolutePath();
            // se quita el "/." final del path
            strAppPath = strAppPath.substring(0, (strAppPath.length() - 2));
            String strFilePath = strAppPath + "/" + strExampleFile;
            DialogOpenFile ot = new DialogOpenFile(RunApp.frame, "", false, strFilePath);
            ot.fich = strFilePath;
            strCurrentWorkingFile = strFilePath;
            ot.openFile(strFilePath, "\t", 1);
            table.repaint();
            adjustFirstColumnProperties();
            this.Inactivo();
        }
        // bEjemplo is cleared on every path out of this method, including a cancel.
        bEjemplo = false;
    }

    /**
     * Muestra el cuadro de dialogo para definir el numero de decimales
     */
    public void defineNumberOfDecimals() {
        DialogConfigDecimals dilg = new DialogConfigDecimals(RunApp.frame, "Número de Decimales", true);
        Dimension dilgSize = dilg.getPreferredSize();
        dilg.setLocation((RunApp.screenSize.width - dilgSize.width) / 2,
                (RunApp.screenSize.height - dilgSize.height) / 2);
        dilg.setModal(true);
        dilg.show();
    }//defineNumberOfDecimals

    /**
     * Crea y coloca el editor de texto
     */
    public void editor() {
        TextEditor app = new TextEditor();
        app.setSize(500, 400);
        Dimension editorSize = app.getPreferredSize();
        app.setLocation((RunApp.screenSize.width - editorSize.width) / 2,
                (RunApp.screenSize.height - editorSize.height) / 2);
    }//editor


    /**
     * Crea una nueva tabla vacia de columns x rows celdillas
     */
    public void createEmptyGrid(int intColumns, int intRows) {
        ((TableSorter) table.getModel()).createEmptyGrid(intColumns, intRows);
        vtrUndoState = null; // un conjunto de datos nuevo: no se deshace hacia el anterior
        adjustFirstColumnProperties();
    }


    /**
     * Modifica el nombre en la columna intColumnIndex a strColumnName
     */
    public void setColumnName(int intColumnIndex, String strColumnName) {
        ((ExcelModel) ((TableMap) table.getModel()).getModel()).setColumnName(intColumnIndex, strColumnName);
        adjustFirstColumnProperties();
    }


    /**
     * Modifica las posiciones decimales para la columna nColumnIndex
     */
    public void setColumnDecimals(int nColumnIndex, int nDecimals) {
        ((ExcelModel) ((TableMap) table.getModel()).getModel()).setColumnDecimalPositions(nColumnIndex, nDecimals);
        adjustFirstColumnProperties();
    }

    /**
     * Devuelve las posiciones decimales para la columna nColumnIndex
     */
    public int getColumnDecimals(int nColumnIndex) {
        return ((ExcelModel) ((TableMap) table.getModel()).getModel()).getColumnDecimalPositions(nColumnIndex);
    }

    /**
     * Ajusta las propiedades de formato de las columnas, dejando fija la primera columna
     */
    public void adjustFirstColumnProperties() {
        // Establecer las propiedades de formato para el resto de las columnas
        Vector vtrColumnNames = this.getAllColumnNames(DataGridJPanel.VAR_TYPE_ALL);
        // table.getColumn looks columns up by identifier, so duplicate names hit the first column
        // with that name, and a name with no column throws.
        int nColumnCount = vtrColumnNames.size();
        for (int i = 0; i < nColumnCount; i++) {
            String strColumnName = (String) vtrColumnNames.elementAt(i);
            TableColumn otherColumns = table.getColumn(strColumnName);
            DefaultTableCellRenderer otherColumnsRenderer = new DefaultTableCellRenderer();
            otherColumnsRenderer.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            otherColumns.setCellRenderer(otherColumnsRenderer);
        }

        DefaultTableCellRenderer indexColumnRenderer = new DefaultTableCellRenderer();
        indexColumnRenderer.setBackground(Color.lightGray);
        indexColumnRenderer.setAlignmentX(40);
        indexColumnRenderer.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // Column 0 is reset to grey, centred, non-resizable and 40 wide every time this runs.
        table.getColumn(table.getColumnModel().getColumn(0).getIdentifier()).setCellRenderer(indexColumnRenderer);
        table.getColumn(table.getColumnModel().getColumn(0).getIdentifier()).setResizable(false);
        table.getColumn(table.getColumnModel().getColumn(0).getIdentifier()).setWidth(40);
        table.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
        // The selection is always reset to row 0 of the first variable column.
        if (table.getColumnCount() > 1) {
            table.setColumnSelectionInterval(1, 1);
            table.setRowSelectionInterval(0, 0);
        }
    }//adjustFirstColumnProperties


    /**
     * Marca la tabla como inactiva si no hay variables, y como activa en otro caso.
     */
    public void Inactivo() {
        // active is static and false only when the index column is the only column left.
        if (table.getColumnCount() == 1) {
            active = false;
        } else if (active == false) {
            active = true;
        }
    }//Inactivo


    /**
     * Obtiene el número de columna con datos.
     */
    public int getLastColumnWithData() {
        // The result is 0 when no variable column has data. 0 is also the index column's position.
        for (int j = table.getColumnCount() - 1; j > 0; j--)
            for (int i = table.getRowCount() - 1; i >= 0; i--)
                if (!"".equals(table.getValueAt(i, j))) return j;
        return 0;
    }


    /**
     * Obtiene el número de fila con datos.
     */
    public int getLastRowWithData() {
        for (int i = table.getRowCount() - 1; i >= 0; i--) {
            for (int j = table.getColumnCount() - 1; j > 0; j--) {
                String strValue = (String) table.getValueAt(i, j);
                if (strValue.trim().length() > 0) return i;
            }
        }
        return 0;
    }


    /**
     * Obtiene el número de fila con datos, o -1 si no hay ninguna.
     */
    public int getLastRowWithData2() {
        // Unlike getLastRowWithData, this returns -1 when the grid is empty, so it can tell an
        // empty grid from data only in row 0.
        for (int i = table.getRowCount() - 1; i >= 0; i--) {
            for (int j = table.getColumnCount() - 1; j > 0; j--) {
                String strValue = (String) table.getValueAt(i, j);
                if (strValue.trim().length() > 0) return i;
            }
        }
        return -1;
    }


    /**
     * Ventana de Información
     */
    public void Informa(String Msg) {
        CDialogo dlg = new CDialogo(Msg);
        Dimension dilgSize = dlg.getPreferredSize();
        Point loc = RunApp.frame.getLocation();
        dlg.setLocation((RunApp.screenSize.width - dilgSize.width) / 2 + loc.x, (RunApp.screenSize.height - dilgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.show();
    }


    /**
     * Eliminar columna manteniendo anchura
     */
    public void Delete(boolean elimina, int Columna, int[] columnas) {
        // The columnas array holds the widths taken before the delete, where index k is the width
        // of former column k+1. Columns left of the deleted one keep columnas[j-1]; from the
        // deleted position on, each column takes columnas[j], the width of its right neighbour.
        // For example, widths [50,60,70,80] with column 2 deleted give column 1 = 50, column 2 =
        // 70 and column 3 = 80.
        for (int j = 1; j < table.getColumnCount(); j++) {
            if (j != Columna) {
                if (elimina == false) {
                    table.getColumnModel().getColumn(j).setPreferredWidth(columnas[j - 1]);
                } else {
                    table.getColumnModel().getColumn(j).setPreferredWidth(columnas[j]);
                }
            } else {
                table.getColumnModel().getColumn(j).setPreferredWidth(columnas[j]);
                elimina = true;
            }
        }
    }


    /**
     * Insertar columna manteniendo anchura
     */
    public void Insert(boolean inserta, int Columna, int[] columnas) {
        // The columnas array holds the widths taken before the insert. Columns up to Columna keep
        // their own width, and later widths move one place right. For example, widths [50,60,70]
        // with Columna = 2 give column 1 = 50, column 2 = 60 and column 4 = 70, while column 3
        // keeps the width it already has.
        for (int j = 1; j < table.getColumnCount() - 1; j++) {
            if (j != Columna) {
                if (!inserta) {
                    table.getColumnModel().getColumn(j).setPreferredWidth(columnas[j - 1]);
                } else {
                    table.getColumnModel().getColumn(j + 1).setPreferredWidth(columnas[j - 1]);
                }
            } else {
                table.getColumnModel().getColumn(j).setPreferredWidth(columnas[j - 1]);
                inserta = true;
            }
        }
    }


    /**
     * Realiza la seleccion de una celda de lla tabla para que una vez que se haya editado pase a editar los datos y devuelta a esa celda para que la deseleccione.
     */
    public void Seleccion() {
        // Moving the editor to the index column of the last row commits any value still being
        // typed before a dialog or sort reads the model.
        table.editCellAt(table.getRowCount() - 1, 0);
    }


    /**
     * Ordenar registros seleccionado la columna
     */
    public void Seleccion(boolean orden) {
        // This needs a selected cell: with no selection the indices are -1 and the selection calls
        // throw.
        int fila = table.getSelectedRow();
        int columna = table.getSelectedColumn();
        Seleccion();
        table.setColumnSelectionInterval(0, 0);
        table.setColumnSelectionInterval(columna, columna);
        table.setRowSelectionInterval(fila, fila);
        // The sort runs on the shared static TableSorter, so it reorders the view for every panel
        // that uses the same model.
        model.sortByColumn(table.getSelectedColumn(), orden);
        table.setColumnSelectionInterval(columna, columna);
        table.setRowSelectionInterval(fila, fila);
    }


    /**
     * Funcion de pruea para editar las celdas de una tabla vacia
     */
    public void test001() {
        table.setValueAt("0000", 0, 0);
        table.setValueAt("0100", 1, 0);
        table.setValueAt("0001", 0, 1);
        table.setValueAt("0101", 1, 1);
    }


    /**
     * Funcion que permite retornar la variable seleccionada por el usuario
     */
    public String getFirstSelectedVariable() {
        String strSelectedVar = null;
        int[] sel = this.table.getSelectedColumns();
        // This returns null when nothing is selected. It may return the index column's name if
        // column 0 is the first selected column.
        if ((sel != null) && (sel.length > 0)) strSelectedVar = this.getColumnName(sel[0]);
        return strSelectedVar;
    }

    /**
     * Funcion para comprobar si el grid contiene algun valor
     */
    public boolean isEmpty() {
        int nColumns = this.getColumnCount();
        int nRows = this.getRowCount();
        boolean boolIsEmpty = true;
        // Column 0 is skipped and whitespace-only cells count as empty. The first non-empty cell
        // found is logged.
        for (int i = 1; i < nColumns; i++) {
            for (int j = 0; j < nRows; j++) {
                String value = this.getValueAt(j, i).toString().trim();
                if (value.length() > 0) {
                    Debug.stringOutput("LA POS " + i + "," + j + " (" + value + ") NO ESTA VACIA");
                    boolIsEmpty = false;
                    break;
                }
            }
            if (boolIsEmpty == false) {
                break;
            }
        }
        return boolIsEmpty;
    }

}
