/*
 * Fills one column of the shared data grid from another column. The user moves a variable from the
 * list into the first operand field, and gives a second operand either as a typed number or as
 * another variable from the list. The user then picks an operator and a result column, and Accept
 * applies the operator row by row into the result column. RealizarOperacion computes the value for
 * one pair of operands. jButton4_actionPerformed checks the fields, maps names to grid column
 * indices and loops over the rows up to the last row holding data. All grid reads and writes go
 * through the static MainFrame.grid, which must already exist when the dialog is constructed.
 */
package com.drarevio.ui.dialogs;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.drarevio.Misc;
import com.drarevio.ui.DataGridJPanel;
import com.drarevio.ui.MainFrame;
import com.drarevio.ui.RunApp;

import java.awt.Color;
import java.awt.Label;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class DialogTransform extends  JDialog {
  String [] data1;  //Columnas de la izquierda
  String [] data2;
  MainFrame padre;
  Object[] selec;
  /**
   * Sized from the grid's column count when the field is initialized, which needs MainFrame.grid
   * to be set; the constructor then replaces it with titulos.
   */
  String colum[] = new String [MainFrame.grid.table.getColumnCount()];
  int edit1 = 0;
  int edit2 = 0;
  JPanel jPanel4 = new JPanel();
  JPanel jPanel5 = new JPanel();
  JButton jButton1 = new JButton();
  JButton jButton2 = new JButton();
  JButton jButton3 = new JButton();
  JTextField jTextField1 = new JTextField();
  JTextField jTextField2 = new JTextField();
  /**
   * Order matters: the selected index is passed straight in as the operator code. Accept treats
   * indices 0 to 5 (+ through %) as needing two operands and every later entry as using only the
   * first operand.
   */
  String oper[] = {"+","-","*","/","^","%","^(1/2)",
                   "sen", "cos", "tan", "ln", "log10",
                   "cotan", "arcsen", "arccos", "arctan", "exp",
                   "abs", "senh", "cosh", "tanh", "arcsenh", "arccosh", "arctanh"};
  JComboBox jComboBox1 = new JComboBox(oper);
  XYLayout xYLayout1 = new XYLayout();
  JPanel jPanel6 = new JPanel();
  JList jList1 = new JList();
  XYLayout xYLayout3 = new XYLayout();
  Label label1 = new Label();
  Label label2 = new Label();
  JComboBox jComboBox2;
  Label label3 = new Label();
  JButton jButton4 = new JButton();
  JScrollPane jScrollPane1 = new JScrollPane();
  XYLayout xYLayout2 = new XYLayout();

  /**
   * The owner window is RunApp.frame, while parent is only kept in padre. text fills the variable
   * list and titulos fills the result combo.
   */
  public DialogTransform(MainFrame parent, String [] text, String[] titulos){
      super(RunApp.frame);

    try {
      data1=text;
      padre=parent;
      colum=titulos;
      jbInit();

    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    setTitle("Transformar");
    getContentPane().setLayout(xYLayout2);
    jList1.setListData(data1);
    jComboBox2 = new JComboBox(colum);
    // Preselects the grid's first selected variable as the result column.
    jComboBox2.setSelectedItem(MainFrame.grid.getFirstSelectedVariable());

    jPanel4.setLayout(xYLayout1);
    jButton1.setText("Cancelar");
    jButton1.addActionListener(new Frame_Transformar_jButton1_actionAdapter(this));



    jButton2.setText(">>>");
    jButton2.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButton2_actionPerformed(e);
      }
    });
    jButton2.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButton2_actionPerformed(e);
      }
    });
    jButton2.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
    jButton2.addActionListener(new Frame_Transformar_jButton2_actionAdapter(this));
    jButton3.setText(">>>");
    jButton3.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
    jButton3.addActionListener(new Frame_Transformar_jButton3_actionAdapter(this));



    jTextField1.setText("");
    // Not editable, so the first operand can only come from the list through the first >>> button
    // and holds a variable name or nothing.
    jTextField1.setEditable(false);
    jTextField1.setBackground(Color.white);
    jTextField1.addActionListener(new Frame_Transformar_jTextField1_actionAdapter(this));
    // Left editable so that a constant can be typed in place of a second variable.
    jTextField2.setText("");

    jComboBox1.setMaximumRowCount(10);
    jComboBox1.setAutoscrolls(true);
    jComboBox1.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 14));
    jComboBox1.setDoubleBuffered(true);
    label1.setText("Variables:");
    label2.setText("Operador:");

    jComboBox2.setMaximumRowCount(10);
    jComboBox2.setAutoscrolls(true);
    jComboBox2.setDoubleBuffered(true);
    label3.setText("Variable resultado:");
    jButton4.setText("Aceptar");
    jButton4.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButton4_actionPerformed(e);
      }
    });
    jPanel6.setLayout(xYLayout3);
    jTextField2.addActionListener(new Frame_Transformar_jTextField2_actionAdapter(this));
    jComboBox1.addActionListener(new Frame_Transformar_jComboBox1_actionAdapter(this));
    getContentPane().add(jPanel4,new XYConstraints(261, 0, -1, 240));
    jPanel4.add(jTextField1, new XYConstraints(12, 49, 118, 21));
    jPanel4.add(jTextField2, new XYConstraints(11, 89, 120, -1));
    jPanel4.add(jComboBox1, new XYConstraints(4, 155, -1, 19));
    jPanel4.add(jComboBox2, new XYConstraints(3, 201, 125, 19));
    getContentPane().add(jPanel5, new XYConstraints(0, 240, 392, -1));
    jPanel5.add(jButton4, null);
    jPanel5.add(jButton1, null);
    getContentPane().add(jPanel6, new XYConstraints(0, 0, 261, 240));
    jPanel6.add(label1, new XYConstraints(2, 6, -1, -1));
    jPanel6.add(label2, new XYConstraints(190, 154, -1, -1));
    jPanel6.add(label3, new XYConstraints(140, 201, -1, -1));
    jPanel6.add(jButton2,  new XYConstraints(150, 50, 93, -1));
    jPanel6.add(jButton3, new XYConstraints(149, 90, 95, -1));
    jPanel6.add(jScrollPane1,  new XYConstraints(2, 36, 109, 98));
    jScrollPane1.getViewport().add(jList1, null);

  }


  void jComboBox1_actionPerformed(ActionEvent e)
  {

  }

  /**
   * Sets edit1 to 1 when Enter is pressed on numeric text; later non-numeric text does not reset
   * it.
   */
  void jTextField1_actionPerformed(ActionEvent e)
  {
    if (Misc.isNumber(jTextField1.getText()))
      edit1 = 1;
  }

  void jTextField2_actionPerformed(ActionEvent e)
  {
    if (Misc.isNumber(jTextField2.getText()))
      edit2 = 1;
  }

  /**
   * Copies the first selected list entry into the first operand field, then clears the selection
   * so that the next pick starts fresh. If nothing is selected, the field keeps its text.
   */
  void jButton2_actionPerformed(ActionEvent e)
  {
    Object[] aux2 = new Object[1];
    if (!jList1.isSelectionEmpty())
    {
      selec=jList1.getSelectedValues();
      aux2[0] = selec[0];
      jTextField1.setText(jList1.getSelectedValue().toString());
    }
    jList1.clearSelection();
    jScrollPane1.repaint();
  }

  /**
   * Same as the first >>> button, but fills the second operand field.
   */
  void jButton3_actionPerformed(ActionEvent e)
  {
    Object[] aux2 = new Object[1];
    if (!jList1.isSelectionEmpty())
    {
      selec=jList1.getSelectedValues();
      aux2[0] = selec[0];
      jTextField2.setText(jList1.getSelectedValue().toString());
    }
    jList1.clearSelection();
    jScrollPane1.repaint();
  }

  void jButton1_actionPerformed(ActionEvent e)
  {
    dispose();
  }

  /**
   * Centers the message horizontally on this dialog and places its bottom edge at this dialog's
   * vertical middle. For example, with this dialog at (100, 100) and sized 400x300, and a 200x100
   * message, the message goes to (200, 150).
   */
  public void Informa(String Msj)
  {
    CDialogo dlg;

    dlg = new CDialogo(Msj);
    dlg.setLocation(getLocation().x + getSize().width / 2
                    - dlg.getSize().width / 2,
                    getLocation().y + getSize().height / 2
                    - dlg.getSize().height );
    dlg.setModal(true);
    dlg.show();
  }

  /**
   * The op code selects the formula: the binary codes use both operands and the rest use op1
   * alone. A code that matches no case returns -1. Ordinary floating-point rules apply, so 5/0
   * gives infinity, 0/0 gives NaN and ln(0) gives negative infinity.
   */
  public double RealizarOperacion(double op1, double op2, int op)
  {
    double sol = -1;
    try{
    switch(op)
    {
      case DataGridJPanel.TRANSFORM_OPERATOR_ADD:
        sol = op1+op2;
        break;
      case DataGridJPanel.TRANSFORM_OPERATOR_SUBSTRACT:
        sol = op1-op2;
        break;
      case DataGridJPanel.TRANSFORM_OPERATOR_MULTIPLY:
        sol = op1*op2;
        break;
      case DataGridJPanel.TRANSFORM_OPERATOR_DIVIDE:
        sol = op1/op2;
        break;
      case DataGridJPanel.TRANSFORM_OPERATOR_POWER:
        sol = Math.pow(op1, op2);
        break;
      case DataGridJPanel.TRANSFORM_OPERATOR_PERCENT:
        sol = op1%op2;
        break;
      case DataGridJPanel.TRANSFORM_OPERATOR_SQUAREROOT:
        // The square root ("^(1/2)") is unary: op2 is ignored.
        sol = Math.sqrt(op1);
        break;
      case DataGridJPanel.TRANSFORM_OPERATOR_SIN:
        sol = Math.sin(op1);
        break;
      case DataGridJPanel.TRANSFORM_OPERATOR_COS:
        sol = Math.cos(op1);
        break;
      case DataGridJPanel.TRANSFORM_OPERATOR_TAN:
        sol = Math.tan(op1);
        break;
      case DataGridJPanel.TRANSFORM_OPERATOR_LOG:
        sol = Math.log(op1);
        break;
      case DataGridJPanel.TRANSFORM_OPERATOR_LOG10:
        // Change of base: log10(100) = ln 100 / ln 10 = 4.605 / 2.303 = 2.
        sol = (Math.log(op1)/Math.log(10));
        break;
      case DataGridJPanel.TRANSFORM_OPERATOR_COTAN:
        // Cotangent as the reciprocal of tan; at op1 = 0 this is 1/0, which is infinity.
        sol = 1/Math.tan(op1);
        break;
      case DataGridJPanel.TRANSFORM_OPERATOR_ARCSIN:
        sol = Math.asin(op1);
        break;
      case DataGridJPanel.TRANSFORM_OPERATOR_ARCCOS:
        sol = Math.acos(op1);
        break;
      case DataGridJPanel.TRANSFORM_OPERATOR_ARCTAN:
        sol = Math.atan(op1);
        break;
      case DataGridJPanel.TRANSFORM_OPERATOR_EXP:
        sol = Math.exp(op1);
        break;
      case DataGridJPanel.TRANSFORM_OPERATOR_ABS:
        sol = Math.abs(op1);
        break;
      case DataGridJPanel.TRANSFORM_OPERATOR_SINH:
        // sinh, cosh and tanh come from exponentials, e.g. sinh(0) = 0, cosh(0) = 1.
        sol = (Math.exp(op1) - Math.exp(-op1))/2;
        break;
      case DataGridJPanel.TRANSFORM_OPERATOR_COSH:
        sol = (Math.exp(op1) + Math.exp(-op1))/2;
        break;
      case DataGridJPanel.TRANSFORM_OPERATOR_TANH:
        sol = (Math.exp(op1) - Math.exp(-op1)) / (Math.exp(op1) + Math.exp(-op1));
        break;
      case DataGridJPanel.TRANSFORM_OPERATOR_ARCSINH:
        // The inverse hyperbolic functions in log form. arccosh needs op1 >= 1, and arctanh needs
        // |op1| < 1.
        sol = (Math.log(op1 + Math.sqrt((op1 * op1) + 1)));
        break;
      case DataGridJPanel.TRANSFORM_OPERATOR_ARCCOSH:
        sol = (Math.log(op1 + Math.sqrt((op1 * op1) - 1)));
        break;
      case DataGridJPanel.TRANSFORM_OPERATOR_ARCTANH:
        // For example, arctanh(0.5) = ln(1.5 / 0.5) / 2 = ln 3 / 2 ≈ 0.549.
        sol = (Math.log((1 + op1) / (1 - op1))) / 2;
        break;
    }

    }catch(Exception ex){
      sol=0;
    }
    return sol;
  }

  /**
   * The checks first decide opera; columns are looked up and rows written only after that. The
   * dialog closes only when opera is true, so otherwise the user can correct the fields.
   */
  void jButton4_actionPerformed(ActionEvent e)
  {
    String res = "";
    int indres = -1;
    int indop1 = -1;
    int indop2 = 0;
    double num = -1;
    boolean dos = false;   //variable que me puse para q me verificara si las variables estaban vacias y sacara 1 msg nada ms
    boolean opera = false; //para verificar si la operacion se a realizado o no
    String op1 = jTextField1.getText();
    String op2 = jTextField2.getText();
    // With both fields empty, one message is shown here, and dos keeps the branches below from
    // showing a second one.
    if(op2.compareTo("")== 0 && op1.compareTo("")==0){
      this.Informa("No se puede realizar la operación: No hay Variables Seleccionadas");
      dos = true;
    }
    // Indices 0 to 5 need both operands. For example, choosing * with only the first field filled
    // shows the missing-variable message and writes nothing.
    if ((jComboBox1.getSelectedIndex()) < 6)
    {
      if ((op2.compareTo("") != 0) && (op1.compareTo("") != 0))
        opera = true;
      else{
        if(!dos)
          this.Informa("Hace falta una variable para realizar la operación");
      }
    }
    else
    {
        // Unary operators need only the first operand. A filled second field just triggers a
        // notice, because the formula uses op1 alone.
        if (op1.compareTo("")==0 )  //variable 1 esta vacia, no entro, osea q tampoco si tb op2 esta vacia
        {
          if(!dos)
            this.Informa("Hace falta una variable para realizar la operación");
        }
        else
        {
          if (op2.compareTo("") != 0)
            this.Informa("La operación se realiza sobre la Primera variable");
          opera = true;
        }
    }


    if (opera)
    {
      // The literal texts Operando_1 and Operando_2 are handled as unset operands; this test skips
      // the work only when both fields hold them.
      if (!op1.equals("Operando_1") || !op2.equals("Operando_2")) {

      if (jComboBox2.getSelectedIndex() != -1)
        res = jComboBox2.getSelectedItem().toString();

      int opr = jComboBox1.getSelectedIndex();
      if ( !(op1.equals("Operando_1")) && (opr >= 0) && (!res.equals("")))
      {
          int i;
          // Column 0 is never matched, and when two columns share a name the later one wins. op2
          // is looked up as a column only when it is neither a number nor Operando_2.
          for (i = 1; i< MainFrame.grid.table.getColumnCount(); i++)
          {
            String name = MainFrame.grid.table.getColumnName(i);
            if (res.equals(name))
            {
                indres = i;
            }
            if (op1.equals(name))
            {
                indop1 = i;
            }
            if (!(Misc.isNumber(op2)) && !(op2.equals("Operando_2")))
              if (op2.equals(name))
              {
                  indop2 = i;
              }
          }


          // Without both a source and a result column no row is written, though the grid is still
          // repainted and the dialog closed.
          if ((indop1 != -1) && (indres != -1))
          {

              // The bound is inclusive: rows 0 through the last row holding data are processed.
              int max = MainFrame.grid.getLastRowWithData();
              for (i = 0; i <= max; i++)
              {

                String st1 = MainFrame.grid.table.getValueAt(i, indop1).toString();
                // An empty source cell clears the result cell for that row.
                if ((st1.length() != 0)  && (st1 != ""))
                {
                  double intstr1 = new Double(st1).doubleValue();
                  // A numeric op2 is the same constant for every row. Operando_2 passes 0 instead,
                  // which unary formulas ignore and binary ones use as 0 (for example 7 + 0 = 7).
                  if ((Misc.isNumber(op2)) || op2.equals("Operando_2"))
                  {
                      if (Misc.isNumber(op2))
                      {
                        num = new Double(op2).doubleValue();
                        double intstrr = RealizarOperacion(intstr1, num, opr);
                        MainFrame.grid.table.setValueAt(String.valueOf(intstrr), i, indres);

                      }
                      else
                      {
                        double intstrr = RealizarOperacion(intstr1, 0, opr);
                        MainFrame.grid.table.setValueAt(String.valueOf(intstrr), i, indres);

                      }
                  }
                  else
                  {
                        // Otherwise op2 names a column that is read row by row; when that cell is
                        // empty, the result cell keeps its old value. For example, a row holding 3
                        // and 4 under ^ gets "81.0".
                        String st2 = MainFrame.grid.table.getValueAt(i, indop2).toString();
                        if ((st2.length() != 0)  && (st2 != ""))
                        {
                          double intstr2 = new Double(st2).doubleValue();
                          double intstrr = RealizarOperacion(intstr1, intstr2, opr);
                          MainFrame.grid.table.setValueAt(String.valueOf(intstrr), i, indres);
                        }
                  }

                } else MainFrame.grid.table.setValueAt("", i,indres);
              }

          }
          MainFrame.grid.table.repaint();
        }
    }
    dispose();
    }
    opera = false;
  }
}
