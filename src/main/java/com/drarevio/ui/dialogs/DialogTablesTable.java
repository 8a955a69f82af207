/*
 * Lets the user choose one of three percentage options (total, rows or columns) and stores that
 * choice in a technique output panel's options. The constructor builds the fixed layout.
 * setTechniqueOutputJPanel must then be called: it reads an earlier choice under the key "option
 * selected", falls back to TOTAL, and sets the localized texts and the matching radio button.
 * Accept writes the chosen code back under that key and closes the dialog, while Cancel closes it
 * without writing anything.
 */
package com.drarevio.ui.dialogs;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.TechniqueOutputJPanel;

import java.awt.Color;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

public class DialogTablesTable extends JDialog implements IOptionsDialog{

  //constants for the percentage option
  private final int TOTAL = 0;
  private final int ROWS = 1;
  private final int COLUMNS = 2;

  /**
   * Holds the chosen code: 0 TOTAL, 1 ROWS, 2 COLUMNS. It is set only by setTechniqueOutputJPanel
   * and read only by initParameters, so it is null until that call.
   */
  Integer IntOptionSelected;
  
  TechniqueOutputJPanel tojpOutputPanel = null;
  XYLayout xYLayout1 = new XYLayout();
   JButton btnAccept = new JButton();
  JLabel lblPercent = new JLabel();
  JRadioButton rbTotal = new JRadioButton();
  JRadioButton rbRows = new JRadioButton();
  JRadioButton rbColumns = new JRadioButton();
  ButtonGroup GroupAltHypothesis = new ButtonGroup();
  TitledBorder titledBorder1;
  TitledBorder titledBorder2;
  JButton btnCancel = new JButton();
  TitledBorder titledBorder3;

  /**
   * jbInit runs before pack so that pack sizes the dialog only after every component has been
   * added. A failure while building the layout is printed, and the dialog is still created.
   */
  public DialogTablesTable(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    try {
      jbInit();
      pack();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Must be called before the dialog is shown, because Accept writes through tojpOutputPanel and
   * nothing else sets it. The stored value is cast to Integer, so the key must hold an Integer.
   */
  public void setTechniqueOutputJPanel(TechniqueOutputJPanel i_tojpOutputPanel) {
    IntOptionSelected = new Integer(TOTAL);

    tojpOutputPanel = i_tojpOutputPanel;
    Hashtable htTechniqueOptions = tojpOutputPanel.getTechniqueOptions();
    if (htTechniqueOptions.containsKey("option selected")) {
      IntOptionSelected = (Integer) htTechniqueOptions.get("option selected");
    }

    initParameters();
  }

  /**
   * Set the literals based on the application current language setting
   */
  private void initParameters() {
    LanguageSpecificManager lsm = new LanguageSpecificManager();
    setTitle(lsm.getLiteral("dialogtitleoptions"));
    btnAccept.setText(lsm.getLiteral("accept"));
    btnCancel.setText(lsm.getLiteral("cancel"));
    lblPercent.setText(lsm.getLiteral("dialogpercent"));
    rbTotal.setText(lsm.getLiteral("dialogtotal"));
    rbColumns.setText(lsm.getLiteral("dialogcolumns"));
    rbRows.setText(lsm.getLiteral("dialogrows"));

    // A code outside 0 to 2 leaves every button unselected, and Accept then stores TOTAL.
    int intOptionSelected = IntOptionSelected.intValue();
    if (intOptionSelected ==TOTAL) rbTotal.setSelected(true);
    else if (intOptionSelected ==ROWS) rbRows.setSelected(true);
    else if (intOptionSelected ==COLUMNS) rbColumns.setSelected(true);

  }

  //Construir el panel
  public DialogTablesTable() {
    // Passes a null owner and an empty title; jbInit makes the dialog modal whatever flag is
    // given.
    this(null, "", false);
  }

  void jbInit() throws Exception{
    titledBorder1 = new TitledBorder("");
    titledBorder2 = new TitledBorder("");
    titledBorder3 = new TitledBorder("");
    this.getContentPane().setLayout(xYLayout1);
    btnAccept.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    btnAccept.setBorder(BorderFactory.createEtchedBorder());
    btnAccept.setSelected(true);
    btnAccept.setText("btnAccept");
    btnAccept.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        btnAccept_actionPerformed(e);
      }
    });
    lblPercent.setText("lblPercent");
    lblPercent.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    lblPercent.setForeground(new Color(130, 120, 160));
    rbTotal.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    rbTotal.setText("rbTotal");
    rbRows.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    rbRows.setText("rbRows");
    rbColumns.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    rbColumns.setText("rbColumns");
    this.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    // Overrides the modal argument passed to the constructor, so every instance is modal.
    this.setModal(true);
    this.setResizable(false);
    this.setTitle("");
    btnCancel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    btnCancel.setBorder(BorderFactory.createEtchedBorder());
    btnCancel.setText("btnCancel");
    btnCancel.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        btnCancel_actionPerformed(e);
      }
    });
    xYLayout1.setWidth(310);
    xYLayout1.setHeight(149);
    // One group keeps at most one of the three options selected at a time.
    GroupAltHypothesis.add(rbRows);
    GroupAltHypothesis.add(rbTotal);
    GroupAltHypothesis.add(rbColumns);
    this.getContentPane().add(rbRows, new XYConstraints(21, 72, 125, 23));
    this.getContentPane().add(rbColumns, new XYConstraints(21, 99, 125, 23));
    this.getContentPane().add(rbTotal, new XYConstraints(21, 44, 125, 23));
    this.getContentPane().add(lblPercent, new XYConstraints(21, 21, 125, 25));
    this.getContentPane().add(btnAccept, new XYConstraints(175, 25, 95, 25));
    this.getContentPane().add(btnCancel, new XYConstraints(175, 65, 95, 25));
  }

  void cancel() {
    dispose();
  }

  /**
   * The checks run total, columns, rows; with the button group at most one of them is true, and if
   * none is, the code stays TOTAL. For example, choosing Rows stores 1.
   */
  void btnAccept_actionPerformed(ActionEvent e) {
    //rescatamos la opción seleccionada
    int intOptionSelected=TOTAL;
    if (rbTotal.isSelected())
      intOptionSelected=TOTAL;
    if (rbColumns.isSelected())
      intOptionSelected=COLUMNS;
    if (rbRows.isSelected())
      intOptionSelected=ROWS;

    // A fresh table holding only this key is passed to the panel, not the table that was read
    // during setup.
    Hashtable htOptions = new Hashtable();
    htOptions.put("option selected",new Integer(intOptionSelected));
    tojpOutputPanel.setTechniqueOptions(htOptions);
    cancel();
  }

  /**
   * Writes nothing to the panel's options before closing.
   */
  void btnCancel_actionPerformed(ActionEvent e) {
    cancel();
  }
}
