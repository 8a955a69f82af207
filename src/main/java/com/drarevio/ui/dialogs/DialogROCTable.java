/*
 * Lets the user choose which of a response variable's two distinct values counts as the disease
 * code, for an ROC table technique. setTechniqueOutputJPanel finds the variable's distinct values
 * to label two radio buttons, reads any stored "Disease Code" option and calls initParameters to
 * set texts and the selection. Accept stores 0 or 1 for the selected button in a new option table
 * on the panel, then disposes.
 */
package com.drarevio.ui.dialogs;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.drarevio.stat.CommonUtilities;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.TechniqueOutputJPanel;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;


public class DialogROCTable extends JDialog implements IOptionsDialog
{
  /**
   * Codes refer to radio button positions: 0 is the first distinct value shown, 1 the second.
   */
  private final int CODE0=0;
  private final int CODE1=1;

  Integer IntDiseaseCode;

  /**
   * Radio labels used when the response variable has fewer than two distinct values.
   */
  String strCode0="0";
  String strCode1="1";

  TechniqueOutputJPanel tojpOutputPanel=null;

  XYLayout xYLayout1 = new XYLayout();
  JButton btnAccept = new JButton();
  JLabel lblDiseaseCode = new JLabel();
  JRadioButton rbCode0 = new JRadioButton();
  JRadioButton rbCode1 = new JRadioButton();
  ButtonGroup GroupCode = new ButtonGroup();
  TitledBorder titledBorder1;
  TitledBorder titledBorder2;
  JButton btnCancel = new JButton();
  TitledBorder titledBorder3;


  public DialogROCTable(Frame frame, String title, boolean modal)
  {
    // The frame argument is not used; the dialog is always created without an owner.
    super((Frame)null, title, modal);
    try
    {
      jbInit();
      pack();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }


  /**
   * With a null panel only the code is reset to 0; no labels or selection are set, so the jbInit
   * placeholders remain.
   */
  public void setTechniqueOutputJPanel(TechniqueOutputJPanel i_tojpOutputPanel)
  {
    CommonUtilities cuElement = new CommonUtilities();
    tojpOutputPanel = i_tojpOutputPanel;
    Hashtable htTechniqueOptions = (tojpOutputPanel != null) ? tojpOutputPanel.getTechniqueOptions() : null;

    IntDiseaseCode = new Integer(CODE0);

    if (i_tojpOutputPanel!=null)
    {
      // Reads the values of the variable named "Variable Respuesta" from the panel's technique
      // input.
      Vector vtrDicothomicValues = i_tojpOutputPanel.getTechniqueInput().
        getVariables().getSingleVariable("Variable Respuesta").getVariableValues();
      Vector vtrTwoValues = cuElement.extractDifferentElements(vtrDicothomicValues);

      // Only the first two entries returned by extractDifferentElements are used; with a single
      // distinct value the labels stay "0" and "1".
      if(vtrTwoValues.size() >= 2)
      {
        strCode0 = (String) vtrTwoValues.elementAt(0);
        strCode1 = (String) vtrTwoValues.elementAt(1);
      }

      if (htTechniqueOptions.containsKey("Disease Code"))
      {
        // The stored option must be an Integer, otherwise the cast throws.
        IntDiseaseCode=(Integer)htTechniqueOptions.get("Disease Code");
      }

      initParameters();
    }
  }


  private void initParameters()
  {
    LanguageSpecificManager lmElement = new LanguageSpecificManager();

    setTitle(lmElement.getLiteral("dialogtitleoptions"));
    btnAccept.setText(lmElement.getLiteral("accept"));
    btnCancel.setText(lmElement.getLiteral("cancel"));
    lblDiseaseCode.setText(lmElement.getLiteral("dialogDiseaseCode"));

    rbCode1.setText(strCode1);
    rbCode0.setText(strCode0);

    // A stored code other than 0 or 1 selects neither button; Accept then saves 0.
    int intDiseaseCode = IntDiseaseCode.intValue();
    if(intDiseaseCode==CODE0)
      rbCode0.setSelected(true);
    if(intDiseaseCode==CODE1)
      rbCode1.setSelected(true);
  }


  public DialogROCTable()
  {
    this(null, "", false);
  }


  void jbInit() throws Exception
  {
    titledBorder1 = new TitledBorder("");
    titledBorder2 = new TitledBorder("");
    titledBorder3 = new TitledBorder("");
    this.getContentPane().setLayout(xYLayout1);
    btnAccept.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
    btnAccept.setBorder(BorderFactory.createEtchedBorder());
    btnAccept.setSelected(true);
    btnAccept.setText("btnAccept");
    btnAccept.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        btnAccept_actionPerformed(e);
      }
    });
    lblDiseaseCode.setText("lblDiseaseCode");
    lblDiseaseCode.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
    lblDiseaseCode.setForeground(new Color(130, 120, 160));
    rbCode0.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
    rbCode0.setText("rbCode0");
    rbCode1.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
    rbCode1.setText("rbCode1");
    this.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
    this.setModal(true);
    this.setResizable(false);
    this.setTitle("");
    btnCancel.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
    btnCancel.setBorder(BorderFactory.createEtchedBorder());
    btnCancel.setText("btnCancel");
    btnCancel.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        btnCancel_actionPerformed(e);
      }
    });
    xYLayout1.setWidth(291);
    xYLayout1.setHeight(105);
    GroupCode.add(rbCode0);
    GroupCode.add(rbCode1);
    this.getContentPane().add(rbCode0, new XYConstraints(21, 40, 125, 23));
    this.getContentPane().add(rbCode1, new XYConstraints(21, 67, 125, 23));
    this.getContentPane().add(lblDiseaseCode, new XYConstraints(21, 15, 125, 25));
    this.getContentPane().add(btnAccept, new XYConstraints(180, 24, 95, 25));
    this.getContentPane().add(btnCancel, new XYConstraints(180, 59, 95, 25));
  }


  void cancel()
  {
    dispose();
  }


  /**
   * Starts from code 0 so that if neither button is selected, the first value is saved.
   */
  void btnAccept_actionPerformed(ActionEvent e)
  {
    int intDiseaseCode=CODE0;


    if(rbCode0.isSelected())
      intDiseaseCode = CODE0;
    if(rbCode1.isSelected())
      intDiseaseCode = CODE1;

    Hashtable htOptions = new Hashtable();

    // The new table contains only this key; the panel receives it in place of its previous
    // options.
    htOptions.put("Disease Code", new Integer(intDiseaseCode));

    tojpOutputPanel.setTechniqueOptions(htOptions);
    cancel();
  }


  void btnCancel_actionPerformed(ActionEvent e)
  {
    cancel();
  }


}
