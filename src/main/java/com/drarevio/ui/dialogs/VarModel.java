/*
 * Table model that pairs each distinct non-empty value of the column selected in MainFrame.grid
 * with an editable replacement. The constructor fills two parallel vectors in first-seen order.
 * Column 0 reads the old values and stays read-only; column 1 reads the new ones, which start as
 * copies.
 */
package com.drarevio.ui.dialogs;

import com.drarevio.ui.MainFrame;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

class VarModel extends DefaultTableModel {
 public int ROWS = 0;
 public int COLS = 2;
 
 MainFrame frmCallingFrame;
 Vector valores_old = new Vector();
 Vector valores_new = new Vector();
 String[] titulos = new String[2];
 
 public VarModel(MainFrame frame) {
   frmCallingFrame = frame;
   int num_fils = MainFrame.grid.getLastRowWithData();
   int col_sel = MainFrame.grid.table.getSelectedColumn();
         
         
   // The inclusive bound also scans the last data row. Values a, b, a and empty yield two rows, a
   // and b, because contains drops the repeat.
   for(int i=0;i<=num_fils;i++) {
     if(!valores_old.contains(MainFrame.grid.table.getValueAt(i,col_sel))) {
       if(MainFrame.grid.table.getValueAt(i,col_sel) != "" && ((String)MainFrame.grid.table.getValueAt(i,col_sel)).length() != 0) {
         valores_old.addElement(MainFrame.grid.table.getValueAt(i,col_sel));
         valores_new.addElement(MainFrame.grid.table.getValueAt(i,col_sel));
         }
       }
      }
     
   ROWS = valores_old.size();
   titulos[0]="Antes";
   titulos[1]="Despues";
   }   
   
   public void setColumnName(int column, String tit) {
     titulos[column] = tit;
   }
   
   public String getColumnName(int column) {
     return titulos[column];
   }
   
   public int getRowCount() {
      return ROWS;
   }

   public int getColumnCount() {
      return COLS;
   }

   public Object getValueAt(int row, int column) {
     if(column==0) {
       return valores_old.elementAt(row);
     }
     else {
       return valores_new.elementAt(row);
     }
   }

   public void setValueAt(Object value, int row, int column) {
     // The column argument is ignored, so every write lands in the new values.
     valores_new.setElementAt(value,row);
   }

   public boolean isCellEditable(int row, int column) {
      	return ((column > 0) ? true : false);
   }
   
   public Class getColumnClass(int c) {
      // Reads row 0, so the model needs at least one row.
      return getValueAt(0, c).getClass();
   }
 }
