/*
 * Shows a modal dialog with a single checkbox that edits the "Interaction" entry of a
 * TechniqueOutputJPanel's technique options. After construction, setTechniqueOutputJPanel reads
 * the stored value, defaulting to no interaction, and initParameters applies localized texts and
 * sets the checkbox. Accept writes a new options table holding only the "Interaction" key, as 0 or
 * 1, and closes; cancel closes without writing.
 */
package com.drarevio.ui.dialogs;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.TechniqueOutputJPanel;

import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;

public class DialogAnovaTwoFactorsInteraction extends JDialog implements IOptionsDialog
{

  private final int NOINTERACTION = 0;
  private final int INTERACTION = 1;

  Integer IntInteraction;

  TechniqueOutputJPanel tojpOutputPanel = null;
  XYLayout xYLayout1 = new XYLayout();
  JButton btnCancel = new JButton();
  JButton btnAccept = new JButton();
  JCheckBox chBoxInteraction = new JCheckBox();
  /**Construct the dialog*/
  public DialogAnovaTwoFactorsInteraction(Frame frame, String title, boolean modal) {
    // The dialog is created with no owner frame; pack then sizes the window from the layout's
    // preferred size.
    super((Frame) null, title, modal);
    try {
      jbInit();
      pack();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  /**Construct the dialog*/
  public DialogAnovaTwoFactorsInteraction()
  {
    this(null, "", false);
  }
  /**Component initialization*/
  void jbInit() throws Exception
  {
    btnAccept.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        btnAccept_actionPerformed(e);
      }
    });
    btnAccept.setText("btnAccept");
    btnAccept.setSelected(true);
    btnAccept.setBorder(BorderFactory.createEtchedBorder());
    btnAccept.setFont(new Font("Dialog", Font.BOLD, 12));
    btnCancel.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        btnCancel_actionPerformed(e);
      }
    });
    btnCancel.setText("btnCancel");
    btnCancel.setBorder(BorderFactory.createEtchedBorder());
    btnCancel.setFont(new Font("Dialog", Font.BOLD, 12));
    // A 259 by 95 area holds the checkbox above the two buttons, at the fixed positions given
    // below.
    xYLayout1.setWidth(259);
    xYLayout1.setHeight(95);
    this.setModal(true);
    this.getContentPane().setLayout(xYLayout1);
    chBoxInteraction.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
    chBoxInteraction.setActionCommand("chBoxInteraction");
    chBoxInteraction.setText("chBoxInteraction");
    this.getContentPane().add(btnAccept, new XYConstraints(21, 52, 95, 25));
    this.getContentPane().add(btnCancel, new XYConstraints(135, 52, 95, 25));
    this.getContentPane().add(chBoxInteraction, new XYConstraints(21, 17, 209, 16));
  }

  /**
   * Must run before the dialog is shown, because it sets IntInteraction, which initParameters
   * reads and would otherwise find null.
   */
  public void setTechniqueOutputJPanel(TechniqueOutputJPanel i_tojpOutputPanel)
  {
    IntInteraction = new Integer(this.NOINTERACTION);

    tojpOutputPanel = i_tojpOutputPanel;

    Hashtable htTechniqueOptions = tojpOutputPanel.getTechniqueOptions();

    // A stored value must be an Integer; it replaces the NOINTERACTION default.
    if (htTechniqueOptions.containsKey("Interaction"))
      IntInteraction = (Integer)htTechniqueOptions.get("Interaction");

    initParameters();
  }

  private void initParameters()
  {
    this.setTitle(LanguageSpecificManager.getLiteral("dialogtitleoptions"));
    btnAccept.setText(LanguageSpecificManager.getLiteral("accept"));
    btnCancel.setText(LanguageSpecificManager.getLiteral("cancel"));
    chBoxInteraction.setText(LanguageSpecificManager.getLiteral("dialoginteraction"));
    int intInteraction = IntInteraction.intValue();
    // Any value other than NOINTERACTION, not only INTERACTION, checks the box.
    if (intInteraction == this.NOINTERACTION)
      chBoxInteraction.setSelected(false);
    else
      chBoxInteraction.setSelected(true);
  }

  void btnCancel_actionPerformed(ActionEvent e) {
    this.cancel();
  }

  /**
   * Disposes without touching the panel's options, so cancelling discards any change to the
   * checkbox.
   */
  void cancel()
  {
    dispose();
  }

  void btnAccept_actionPerformed(ActionEvent e) {

    int intInteraction = NOINTERACTION;


    if (chBoxInteraction.isSelected())
      intInteraction = INTERACTION;
    else
      intInteraction = NOINTERACTION;
    // The new table carries only the interaction flag: 1 when the box is checked, 0 when it is
    // not.
    Hashtable htOptions = new Hashtable();
    htOptions.put("Interaction", new Integer(intInteraction));
    tojpOutputPanel.setTechniqueOptions(htOptions);
    this.cancel();
  }
}
