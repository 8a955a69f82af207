/*
 * Dialog that edits three technique options held by a TechniqueOutputJPanel.
 * setTechniqueOutputJPanel must be called first. It stores the panel, replaces the default null
 * hypothesis, test type and sigma with any values in the panel's option table, and shows the null
 * hypothesis in the text field. Pressing the button sends a new option table to the panel and
 * closes the dialog.
 */
package com.drarevio.test;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.drarevio.ui.TechniqueOutputJPanel;
import com.drarevio.ui.dialogs.IOptionsDialog;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.Hashtable;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class MyTestDialog extends JDialog implements IOptionsDialog {
  BorderLayout borderLayout1 = new BorderLayout();
  TechniqueOutputJPanel tojpOutputPanel = null;
  XYLayout xYLayout1 = new XYLayout();
  JLabel jLabel1 = new JLabel();
  JButton jButton1 = new JButton();
  JTextField txtValor = new JTextField();
  Double dblOptHipotesisNula = new Double(66);
  String strOptTipoDeTest = "PRUEBA";
  Integer intOptSigma = new Integer(12);

  /**
   * Resolves to the single-argument JFrame constructor, giving a dialog with no owner and no title
   * that is not modal.
   */
  public MyTestDialog() {
    this(null);
  }

  public MyTestDialog(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try {
      jbInit();
      pack();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void setTechniqueOutputJPanel(TechniqueOutputJPanel i_tojpOutputPanel) {
    // salvamos la referencia
    tojpOutputPanel = i_tojpOutputPanel;

    // establecemos las opciones de la técnica...
    Hashtable htTechniqueOptions = tojpOutputPanel.getTechniqueOptions();
    // Each stored value is cast to its field's type, so an entry of another type throws
    // ClassCastException.
    if (htTechniqueOptions.containsKey("hipotesis nula")) {
      dblOptHipotesisNula = (Double)htTechniqueOptions.get("hipotesis nula");
    }
    if (htTechniqueOptions.containsKey("tipo de test")) {
      strOptTipoDeTest = (String)htTechniqueOptions.get("tipo de test");
    }
    if (htTechniqueOptions.containsKey("sigma")) {
      intOptSigma = (Integer)htTechniqueOptions.get("sigma");
    }


    // mostramos el valor actual de la hipótesis nula
    txtValor.setText("" + dblOptHipotesisNula.doubleValue());
  }




/**Construct the frame*/
public MyTestDialog(JFrame frame) {
  this(frame, "", false);
}

public MyTestDialog(JFrame frame, boolean modal) {
  this(frame, "", modal);
}

public MyTestDialog(JFrame frame, String title) {
  this(frame, title, false);
}
/**Component initialization*/
void jbInit() throws Exception {
  jLabel1.setText("ESTO ES UNA PRUEBA");
  getContentPane().setLayout(xYLayout1);
  jButton1.setText("HAZ CLICK AQUI!!!");
  jButton1.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent e) {
      jButton1_actionPerformed(e);
    }
  });
  getContentPane().add(jLabel1, new XYConstraints(29, 39, 173, 21));
  getContentPane().add(jButton1, new XYConstraints(92, 122, 176, 46));
  getContentPane().add(txtValor, new XYConstraints(30, 76, 115, 24));
}
/**Overridden so we can close the dialog when the window is closed*/
protected void processWindowEvent(WindowEvent e) {
  // Closing the window disposes the dialog without sending any options to the panel.
  if (e.getID() == WindowEvent.WINDOW_CLOSING) {
    cancel();
  }
  super.processWindowEvent(e);
}
/**Close the dialog*/
void cancel() {
  dispose();
}
void jButton1_actionPerformed(ActionEvent e) {
  String strValor = txtValor.getText();

  Hashtable htTest = new Hashtable();
  // Non-numeric text makes new Double throw NumberFormatException, so nothing is sent and the
  // dialog stays open. The test type and sigma are always sent as fixed values, not the ones
  // loaded earlier.
  htTest.put("hipotesis nula", new Double(strValor));
  htTest.put("tipo de test", "Somer D");
  htTest.put("sigma", new Integer(321));

  // tojpOutputPanel stays null until setTechniqueOutputJPanel has run, so a click before that
  // throws NullPointerException.
  tojpOutputPanel.setTechniqueOptions(htTest);


  this.cancel();
}
}
