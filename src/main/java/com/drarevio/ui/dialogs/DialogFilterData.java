/*
 * Lets the user filter the data grid of a DataGridJPanel by one column, a comparison operator and
 * a value. On construction the first combo lists the column names, skipping column 0, and the
 * value combo lists the distinct non-empty cells of the chosen column; choosing another column
 * refills the values. Accept hides every row in the underlying ExcelModel, then makes visible each
 * row whose cell meets the condition according to compare, flags the model as filtered and
 * disables sorting in the popup. Cancel restores the menu and popup items to their unfiltered
 * state and closes.
 */
package com.drarevio.ui.dialogs;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.drarevio.Misc;
import com.drarevio.ui.DataGridJPanel;
import com.drarevio.ui.ExcelModel;
import com.drarevio.ui.MainFrame;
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

public class DialogFilterData extends JDialog
{
	//Valores de Filtro
	final static int MAYOR = 0;
	final static int MENOR = 1;
	final static int MAYOR_I = 2;
	final static int MENOR_I = 3;
	final static int IGUAL = 4;
	final static int DISTINTO = 5;

    // Propiedades, atributos, etc.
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

    // Constructor
    public DialogFilterData(DataGridJPanel frame, String title, boolean modal)
    {
		// The owner is the global RunApp.frame, while the frame parameter is kept separately in
		// padre.
		super(RunApp.frame, title, modal);
        padre = frame;
        try {
          jbInit();
          pack();
        }
        catch(Exception ex) {
        	ex.printStackTrace();
        }
    }

    public DialogFilterData(){ this(null, "", false); }

    // Construccion de los componentes
    void jbInit() throws Exception
    {

        // ESTABLECIMIENTO DE CONTENIDOS A LOS COMBOBOX
		jComboBox1.setMinimumSize(new Dimension(124, 24));
        jComboBox1.setMaximumRowCount(4);
        jComboBox1.setPreferredSize(new Dimension(124, 24));
        jComboBox2.setMaximumRowCount(4);
        jComboBox2.setPreferredSize(new Dimension(50, 24));
        jComboBox3.setPreferredSize(new Dimension(124, 24));

        // Column 0 is left out of the variable list, so combo index k stands for table column k +
        // 1 throughout this class.
        int num_cols = padre.table.getColumnCount();
    	for (int i = 1; i < num_cols; i++)
			jComboBox1.addItem(padre.table.getColumnName(i));
		// When the table has a column selected, its name is preselected so the value list below
		// starts from that column.
		if (padre.table.getSelectedColumnCount() != 0)
			jComboBox1.setSelectedItem(padre.table.getColumnName(padre.table.getSelectedColumn()));

		Vector datos = new Vector();
		int col_sel = jComboBox1.getSelectedIndex()+1;
		int num_fils = padre.getLastRowWithData(); //total de casos con datos

    	// Scans rows 0 through getLastRowWithData inclusive and keeps each distinct non-empty cell
    	// once, in order of first appearance. For example, cells "a", "", "b", "a" give the values
    	// a and b. Each cell is cast to String, so the column is expected to hold text.
    	for (int i=0; i<=num_fils; i++)
			if (!datos.contains(padre.table.getValueAt(i,col_sel)) && padre.table.getValueAt(i,col_sel)!="" && ((String)padre.table.getValueAt(i,col_sel)).length()!=0 )
				datos.addElement(padre.table.getValueAt(i,col_sel));
		for (int i=0; i<datos.size(); i++)
			jComboBox3.addItem(datos.elementAt(i));

		// Operator labels; the accept handler matches on these exact strings.
		jComboBox2.addItem("<");
        jComboBox2.addItem(">");
        jComboBox2.addItem("<=");
        jComboBox2.addItem(">=");
        jComboBox2.addItem("=");
        jComboBox2.addItem("<>");

        // LOCALIZACION DE LOS COMPONENTES
        panel1.setLayout(xYLayout1);

        // Listeners are attached after the combos are filled, so filling them above fires none of
        // them.
        jComboBox3.addActionListener(new cb3Action(this));
        jComboBox1.addActionListener(new cb1Action(this));
        jComboBox2.addActionListener(new cb2Action(this));

        xYLayout1.setHeight(169);
        jComboBox3.setMaximumRowCount(4);
        // Editable so that a value not present in the column can be typed as the filter value.
        jComboBox3.setEditable(true);
        jButtonAceptar.setText("Aceptar");
        jButtonAceptar.addActionListener(new filterAccept(this));
        jButtonCancelar.setText("Cancelar");
        jButtonCancelar.addActionListener(new filterCancel(this));
        xYLayout1.setWidth(383);
        jLabel1.setText("Variable");
        jLabel2.setText("Condici\u00f3n");
        jLabel3.setText("Valor");
        getContentPane().add(panel1);
        panel1.add(jButtonCancelar, new XYConstraints(212, 85, -1, -1));
        panel1.add(jComboBox1, new XYConstraints(22, 45, -1, -1));
        panel1.add(jLabel1, new XYConstraints(62, 18, -1, -1));
        panel1.add(jLabel2, new XYConstraints(162, 18, -1, -1));
        panel1.add(jLabel3, new XYConstraints(284, 18, -1, -1));
        panel1.add(jComboBox2, new XYConstraints(156, 45, 69, -1));
        panel1.add(jComboBox3, new XYConstraints(236, 43, -1, 28));
        panel1.add(jButtonAceptar, new XYConstraints(100, 86, -1, -1));
   }

    // Handlers
    void jComboBox3_actionPerformed(ActionEvent e)
	{

    }

    void jComboBox1_actionPerformed(ActionEvent e)
    {
    	Vector datos = new Vector();
		jComboBox3.removeAllItems();
     	// The same distinct-value scan as in jbInit, run again for the newly chosen column after
     	// the old values are cleared.
     	int col_sel = jComboBox1.getSelectedIndex()+1;
	    int num_fils = padre.getLastRowWithData();
    	for (int i=0; i<=num_fils; i++)
			if (!datos.contains(padre.table.getValueAt(i,col_sel)) && padre.table.getValueAt(i,col_sel)!="" && ((String)padre.table.getValueAt(i,col_sel)).length()!=0 )
				datos.addElement(padre.table.getValueAt(i,col_sel));
    	for (int i=0; i<datos.size(); i++)
			jComboBox3.addItem(datos.elementAt(i));
    }

    void jComboBox2_actionPerformed(ActionEvent e)
    {

    }

    void jButtonCancelar_actionPerformed(ActionEvent e){
		// Puts the menu and popup back to the unfiltered state. The filter item reads "Filtrar
		// Datos" again, and sorting, column and row edits and table compaction are enabled.
		MenuManager.setMenuItemText("Utilities/Filter", "Filtrar Datos");
		padre.popupFiltrarDatos.setText("Filtrar Datos");

		//Habilitar las ordenaciones
	    MenuManager.setEnabledMenuItem("Edit/Sort/Ascending", true);
	    MenuManager.setEnabledMenuItem("Edit/Sort/Descending", true);

	    //Habilitar las modificaciones en columnas
	    MenuManager.setEnabledMenuItem("Edit/DeleteVariable",true);
	    MenuManager.setEnabledMenuItem("Edit/InsertVariable",true);

	    //Habilitar las modificaciones en filas
	    MenuManager.setEnabledMenuItem("Edit/DeleteRow",true);
	    MenuManager.setEnabledMenuItem("Edit/InsertRow",true);

	    //Habilitar la opcion de compactado de la tabla
	    MenuManager.setEnabledMenuItem("Edit/CompactTable",true);

	    //Habilitar los botones directos del menu contextual
	    MainFrame.grid.popupOrdenarAscendentemente.setEnabled(true);
	    MainFrame.grid.popupOrdenarDescendentemente.setEnabled(true);
	    MainFrame.grid.popupEliminarVariable.setEnabled(true);
	    MainFrame.grid.popupInsertarVariable.setEnabled(true);
		this.dispose();
    }

    void jButtonAceptar_actionPerformed(ActionEvent e)
    {
		((ExcelModel)((TableMap)padre.table.getModel()).getModel()).setNoneRowsVisible();
		Vector data = new Vector(); //Para almacenar todos los registros que pasan la comprobacion de filtro

    	//Obtener el numero de columna seleccionado
		int col_sel = jComboBox1.getSelectedIndex()+1;

		//Obtener el operador utilizado
		String op = (String)jComboBox2.getSelectedItem();

		//Proceso
		for (int i=0; i <= padre.getLastRowWithData(); i++){
            // compare receives the chosen value first and the cell second, so the sign is from the
            // value's side.
            int comp = compare(jComboBox3.getSelectedItem(), padre.table.getValueAt(i, col_sel));
            // comp < 0 means the cell is larger than the value. For example, value "5" and cell
            // "8" give -1, so ">" keeps the row.
            if (op == ">"){
                if (comp < 0) {
					data.addElement(new Integer(i));
                    ((ExcelModel)((TableMap)padre.table.getModel()).getModel()).setRowVisible(i);
                }
            }
            else if (op == "<"){
                // comp > 0 means the cell is smaller than the value.
                if (comp > 0) {
					data.addElement(new Integer(i));
                    ((ExcelModel)((TableMap)padre.table.getModel()).getModel()).setRowVisible(i);
                }
            }
            else if (op=="<="){
                // The cell is equal to or below the value.
                if (comp >= 0) {
					data.addElement(new Integer(i));
                    ((ExcelModel)((TableMap)padre.table.getModel()).getModel()).setRowVisible(i);
                }
            }
            else if (op==">="){
                // The cell is equal to or above the value.
                if (comp <= 0) {
					data.addElement(new Integer(i));
                    ((ExcelModel)((TableMap)padre.table.getModel()).getModel()).setRowVisible(i);
                }
            }
            else if (op=="="){
                if (comp == 0) {
					data.addElement(new Integer(i));
                    ((ExcelModel)((TableMap)padre.table.getModel()).getModel()).setRowVisible(i);
                }
            }
            else if (op=="<>"){
                if (comp != 0) {
					data.addElement(new Integer(i));
                    ((ExcelModel)((TableMap)padre.table.getModel()).getModel()).setRowVisible(i);
                }
            }
		}
		((ExcelModel)((TableMap)padre.table.getModel()).getModel()).setTablaFiltrada(true);
		padre.table.repaint();

		//Cambiar el texto del item de menu
        padre.popupFiltrarDatos.setText("Eliminar Filtro");

		// Sorting is switched off in the popup while the filter is on; the cancel handler
		// re-enables these items through MainFrame.grid.
		padre.popupOrdenarAscendentemente.setEnabled(false);
		padre.popupOrdenarDescendentemente.setEnabled(false);

        this.dispose();
    }

    /**
     * Compare two Objects, including nulls.
     * Nulls are always lesser than any other value.
     */
    public int compare(Object valor1, Object valor2)
    {
		// Returns only -1, 0 or 1. The first value's class picks the branch: direct Number
		// subclasses by double value, Strings by the rule below, Booleans with false before true,
		// and anything else by its toString text.
		Object o1 = valor1;
		Object o2 = valor2;
	    if (o1 == null && o2 == null)
	        return 0;
	    if (o1 == null) // define null less than everything.
	        return -1;
	    if (o2 == null)
	        return 1;

		// El tipo del primer valor decide la forma de comparar
		Class type = valor1.getClass();

	    // Only classes whose direct superclass is Number, such as Integer or Double, take this
	    // branch; the second value is cast to Number as well, so both must be numbers here.
	    if (type.getSuperclass() == (numberClass == null ? (numberClass = classForName("java.lang.Number")) : numberClass))
	    {
	        Number n1 = (Number)o1;
	        double d1 = n1.doubleValue();
	        Number n2 = (Number)o2;
	        double d2 = n2.doubleValue();

	        if (d1 < d2)
	            return -1;
	        else if (d1 > d2)
	            return 1;
	        else
	            return 0;
	    }
	    else if (type == (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass))
	    {
	        String s1 = (String)o1;
	        String s2 = (String)o2;
			if (s1.equals(s2)) return 0; //IGUALES
			// String order is: empty text after everything else, numeric text before other
			// text, two numbers by value, and the rest lexicographically. For example "9" against
			// "10" gives -1 here, where compareTo alone would give 1.
			if (s1.length() == 0) return 1; //MAYOR
			if (s2.length() == 0) return -1; //MENOR
			if ((Misc.isNumber(s1)) && (!Misc.isNumber(s2)))
				//ES NUMERO Y str NO
				return -1;
			else if ((!Misc.isNumber(s1)) && (Misc.isNumber(s2)))
				//ES str Y NO NUMERO
				return 1;
			else if ((Misc.isNumber(s1)) && (Misc.isNumber(s2)))
				//Si los valores son numericos, hay que convertir en numero y comparar
			{
				double d_s1 = (new Double(s1)).doubleValue();
				double d_s2 = (new Double(s2)).doubleValue();
				if (d_s1 < d_s2)
					return -1;
				else if (d_s1 > d_s2)
					return 1;
				else
					return 0;
			}

        // Neither text is numeric, so the sign of compareTo decides, e.g. "abc" against "abd"
        // gives -1.
        int result = s1.compareTo(s2);
        if (result < 0)
	        return -1;
        else if (result > 0)
	        return 1;
        else
	        return 0;
    }
    else if (type == (booleanClass == null ? (booleanClass = classForName("java.lang.Boolean")) : booleanClass))
    {
        boolean b1 = ((Boolean)o1).booleanValue();
        boolean b2 = ((Boolean)o2).booleanValue();
        if (b1 == b2)
	        return 0;
        else if (b1) // Define false < true
	        return 1;
        else
	        return -1;
    }
    else
    {
        // Fallback for other types: the sign of compareTo on the two toString texts.
        String s1 = o1.toString();
        String s2 = o2.toString();
        int result = s1.compareTo(s2);

        if (result < 0)
	        return -1;
        else if (result > 0)
	        return 1;
        else
	        return 0;
    }
  }

	/**
	 * Wraps Class.forName and turns a ClassNotFoundException into a NoClassDefFoundError, so
	 * callers need no checked handling.
	 */
	static Class classForName(String className)
	{
		try { return Class.forName(className); }
		catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
	}

	/**
	 * Class objects looked up on first use by compare and cached for later calls.
	 */
	static Class booleanClass;
	static Class numberClass;
	static Class stringClass;
}
