/*
 * Builds a panel where the user copies names from an outside list into an inner list and removes
 * them again, without duplicates. The '>' button reads the current selection of the list given to
 * the constructor and appends each name not yet present to the inner model. The '<' button removes
 * the highlighted inner entries. The remove button is switched on after an insert and switched off
 * once the list empties. getSelectedVariablesNames reads the whole inner list back in order.
 */
package com.drarevio.ui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Panel para seleccionar varias variables de una lista de variables
 */

public class MultipleVariableInput extends JPanel {

  //Atributos privados
  String strVariableTitle = ""; //Nombre de la variable
  String strVariableTitleText = ""; //Etiqueta identificativa de la variable
  String strVariableType = ""; //Tipo de la variable que se ha seleccionado

  XYLayout xYLayout1 = new XYLayout();
  JLabel lblTitulo = new JLabel();
  JButton btnInsertarVariable = new JButton();

  JScrollPane jScrollPane1 = new JScrollPane();
  JButton btnEliminarVariable = new JButton();

  JList lstVariables = new JList();
  JList lstAllVariables = null;
  VariableListModel model = new VariableListModel(new Vector());

  /**
   * The properties table supplies the label text, the name returned by getVariableTitle and the
   * type, under the keys labeltext, name and vartype; lstVarList is the list whose selection the
   * insert button copies.
   */
  public MultipleVariableInput (Hashtable properties, JList lstVarList) {

    //Obtenemos los parametros del elemento
    strVariableTitleText = (String) properties.get("labeltext");
    strVariableTitle = (String) properties.get("name");
    strVariableType = (String) properties.get("vartype");

    //Obtenemos la lista de variables
    lstAllVariables = lstVarList;

    // The fields are filled first because jbInit builds the label from strVariableTitleText; an
    // exception while building is printed and the panel stays as built so far.
    try  {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Builds the same layout with no properties or source list, so the label reads only ' :'.
   */
  public MultipleVariableInput() {
    try  {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  public String getVariableTitle() {
    return strVariableTitle;
  }

  private void jbInit() throws Exception {
    btnEliminarVariable.setEnabled(false);
    lblTitulo.setText(strVariableTitleText + " :");
    lstVariables.setModel(model);
    this.setLayout(xYLayout1);
    btnInsertarVariable.setFont(new Font("Dialog", Font.BOLD, 16));
    btnInsertarVariable.setFocusPainted(false);
    btnInsertarVariable.setText(">");
    btnInsertarVariable.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnInsertarVariable_actionPerformed(e);
      }
    });
    btnEliminarVariable.setFont(new Font("Dialog", Font.BOLD, 16));
    btnEliminarVariable.setFocusPainted(false);
    btnEliminarVariable.setText("<");
    btnEliminarVariable.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnEliminarVariable_actionPerformed(e);
      }
    });
    this.add(btnInsertarVariable,    new XYConstraints(8, 36, 46, 36));
    this.add(jScrollPane1,     new XYConstraints(62, 37, 155, 130));
    jScrollPane1.getViewport().add(lstVariables, null);
    this.add(lblTitulo,   new XYConstraints(62, 14, -1, -1));
    this.add(btnEliminarVariable,   new XYConstraints(8, 76, 46, 36));
  }

  /**
   * Each selected value is cast to String and appended in selection order unless an equal name is
   * already listed, so a second press with the same selection adds nothing.
   */
  void btnInsertarVariable_actionPerformed(ActionEvent e) {
    Object[] objaSelectedVars = lstAllVariables.getSelectedValues();
    for(int i = 0; i < objaSelectedVars.length; i++) {
      String strSelectedVarName = (String)objaSelectedVars[i];
      //Comprobamos si la variable no esta ya grabada
      if(!variableAlreadyInserted(strSelectedVarName)) {
        model.addData(strSelectedVarName);
        btnEliminarVariable.setEnabled(true);
      }
    }
  }

  /**
   * Returns every entry of the inner list in display order, not only the highlighted ones, in a
   * new Vector.
   */
  public Vector getSelectedVariablesNames() {
    Vector vtrSelectedVariables = new Vector();
    int intSelVarLength = lstVariables.getModel().getSize();
    for(int i = 0; i < intSelVarLength; i++) {
      vtrSelectedVariables.addElement((String)lstVariables.getModel().getElementAt(i));
    }
    return vtrSelectedVariables;
  }

  //Comprobaremos si la variable que se anhade a la lista lstVariables ya
  //fue insertada previamente
  private boolean variableAlreadyInserted(String strInsertedVarName) {
    boolean boolAlreadyInserted = false;

    int intVarListSize = lstVariables.getModel().getSize();
    for(int i = 0; i < intVarListSize; i++) {
      String strVarName = (String) lstVariables.getModel().getElementAt(i);
      // Names are compared after trimming both sides and case-sensitively, so ' x ' counts as a
      // duplicate of 'x' while 'X' does not.
      if(strInsertedVarName.trim().compareTo(strVarName.trim()) == 0) {
        boolAlreadyInserted = true;
        break;
      }
    }
    return boolAlreadyInserted;
  }

  void btnEliminarVariable_actionPerformed(ActionEvent e) {
    int[] intaSelectedVars = lstVariables.getSelectedIndices();
    int intaSelectedVarsLength = intaSelectedVars.length;
    if(intaSelectedVars != null) {
      // Indices from getSelectedIndices come in ascending order, so removal runs from the last
      // back; removing the first entry first would shift the later indices. Example: selecting 1
      // and 3 in five entries removes index 3, then index 1.
      for(int i = (intaSelectedVarsLength - 1) ; i >= 0 ; i--) {
        int intSelectedVarIndex = intaSelectedVars[i];
        model.removeElementeAt(intSelectedVarIndex);
      }
    }
    if(lstVariables.getModel().getSize() <= 0)
      btnEliminarVariable.setEnabled(false);
  }

  /**
   * Stores the names in the Vector given to its constructor and fires a change event spanning the
   * whole list after each add or remove.
   */
  class VariableListModel extends AbstractListModel {
    private Vector vtrVariables;
    public VariableListModel(Vector data) {
      vtrVariables = data;
    }

    public int getSize() {
      return vtrVariables.size();
    }

    public Object getElementAt(int i) {
      return vtrVariables.elementAt(i);
    }

    public void removeElementeAt(int i) {
      if(i >= 0 && i < vtrVariables.size()) {
        vtrVariables.removeElementAt(i);
        fireContentsChanged(this, 0, vtrVariables.size() - 1);
      }
    }

    public void addData(Object obj) {
      vtrVariables.add(obj);
      fireContentsChanged(this, 0, vtrVariables.size() - 1);
    }

  }
}
