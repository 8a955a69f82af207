package com.drarevio.ui;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.lang.ref.WeakReference;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;

/*
JTable Cut/Paste Adapter 
*/
public class ExcelAdapter implements ActionListener {

    private String rowstring;
    private String value;
    private Clipboard system;
    private StringSelection stsel;
    /**
     * The adapter holds the table weakly, so it never keeps the table alive by itself. get() may
     * return null once the table is collected.
     */
    private WeakReference tableRef;
    // The JTable is stored in a WeakReference which will collect when there is no 
    // reference from other objects (closed File set for this JTable 
    // e.g.) to prevent leakages. 
    // The reference has to be removed when the JTable is no longer in use, e.g.:
    // Removing TableModelListeners 
    // table.getModel().removeTableModelListener(myTableModelListener)
    // Setting a new TableModel -> table.setModel(new DefaultTableModel())
    // setting a new JTable or cleaning the reference myTable = null
    
		public ExcelAdapter(JTable myJTable) {
			tableRef = new WeakReference(myJTable);			
			
			// Ctrl+X, Ctrl+C and Ctrl+V while the table has the focus
			KeyStroke cut = KeyStroke.getKeyStroke(KeyEvent.VK_X,
					ActionEvent.CTRL_MASK, false);
			KeyStroke copy = KeyStroke.getKeyStroke(KeyEvent.VK_C,
					ActionEvent.CTRL_MASK, false);
			KeyStroke paste = KeyStroke.getKeyStroke(KeyEvent.VK_V,
					ActionEvent.CTRL_MASK, false);

			// Bound with WHEN_FOCUSED, so the keys act only while the table itself has the focus.
			myJTable.registerKeyboardAction(this, "Cut", cut,
					JComponent.WHEN_FOCUSED);
			myJTable.registerKeyboardAction(this, "Copy", copy,
					JComponent.WHEN_FOCUSED);
			myJTable.registerKeyboardAction(this, "Paste", paste,
					JComponent.WHEN_FOCUSED);
					
			system = Toolkit.getDefaultToolkit().getSystemClipboard();
		}
		
		/**
		 * Returns the Table set with 
		 * setJTable(JTable myTable) or contructor parameter
		 * @return JTable
		 */
		public JTable getJTable(){
			return (JTable)tableRef.get();
		}
		
		/**
		 * Set or reset the JTable
		 */
		public void setJTable(JTable jTable1){
			this.tableRef = new WeakReference(jTable1);
		}
		

		public void actionPerformed(ActionEvent e) {
			// The commands match the strings registered in the constructor. Every action is sent
			// to MainFrame.grid, whatever table is held.
			if (e.getActionCommand().compareTo("Copy") == 0) {
				MainFrame.grid.copy();
			}

			// Clean up cells
			if (e.getActionCommand().compareTo("Cut") == 0) {
				MainFrame.grid.cut();
			}

			// Past into cells
			if (e.getActionCommand().compareTo("Paste") == 0) {
				MainFrame.grid.paste();
			}
		}

		/**
		 *@param str
		 *            frist string
		 *@param o
		 *            the old(search) string
		 *@param n
		 *            the new string
		 *@param all
		 *            true=replace all, false=replace first only 
		 */
		private String replace(String str, String o, String n, boolean all) {
			// An empty search string is rejected because indexOf("", k) returns k. oldpos would
			// never advance and the loop would never end.
			if (str == null || o == null || o.length() == 0 || n == null) {
				throw new IllegalArgumentException("null or empty String");
			}
			StringBuffer result = null;
			int oldpos = 0;
			// Example: replace("a-b-c", "-", "+", false) gives "a+b-c", and with all=true it gives
			// "a+b+c".
			do {
				int pos = str.indexOf(o, oldpos);
				if (pos < 0) {
					break;
				}
				if (result == null) {
					result = new StringBuffer();
				}
				result.append(str.substring(oldpos, pos));
				result.append(n);
				oldpos = pos + o.length();
			} while (all);
			// oldpos stays 0 only when nothing matched, because a match always moves it past at
			// least one character. In that case result is still null and the original string is
			// returned.
			if (oldpos == 0) {
				return str;
			}
			result.append(str.substring(oldpos));
			return new String(result);
		}
	} //end of class ExcelAdapter
