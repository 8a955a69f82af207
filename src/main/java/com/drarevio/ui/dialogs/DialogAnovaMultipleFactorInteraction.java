/*
 * Shows a modal dialog that sets only the interaction degree of a multi-factor ANOVA technique.
 * setTechniqueOutputJPanel must run before the dialog is shown: it reads "Interaction" from the
 * panel's option table (default 0) and calls initParameters, which localizes the texts and selects
 * the matching button. Accept writes a new table holding only "Interaction" and disposes the
 * dialog. Cancel disposes without writing.
 */
package com.drarevio.ui.dialogs;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.TechniqueOutputJPanel;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JRadioButton;

/** Dialog to select the degree of interaction */
public class DialogAnovaMultipleFactorInteraction extends JDialog implements IOptionsDialog {

  /**
   * Stored under the same "Interaction" key and with the same values (0, 1, 2) as the interaction
   * codes of DialogAnovaMultipleFactorAverageIC.
   */
  private final int NOINTERACTION = 0;
  private final int INTERACTION1 = 1;
  private final int INTERACTION2 = 2;
  Integer IntInteraction;

  TechniqueOutputJPanel tojpOutputPanel=null;
  XYLayout xYLayout1 = new XYLayout();
  JButton btnCancel = new JButton();
  JButton btnAccept = new JButton();
  JRadioButton rbWithoutInteractions = new JRadioButton();
  JRadioButton rbInteractionDegree2 = new JRadioButton();
  JRadioButton rbInteractionDegree3 = new JRadioButton();
  ButtonGroup buttonGroup1 = new ButtonGroup();


  /**
   * jbInit runs after the super call and sets the dialog modal, so the modal argument has no
   * effect on the result. pack then sizes the window from the 310 by 162 layout.
   */
  public DialogAnovaMultipleFactorInteraction(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    try  {
      jbInit();
      pack();
    }
    catch(Exception ex)  {
      ex.printStackTrace();
    }
  }

  /**
   * Has no owner frame and an empty title; the title is replaced by initParameters.
   */
  public DialogAnovaMultipleFactorInteraction() {
    this(null, "", false);
  }

  void jbInit() throws Exception  {
    btnAccept.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnAccept_actionPerformed(e);
      }
    });
    btnAccept.setText("btnAccept");
    btnAccept.setSelected(true);
    btnAccept.setBorder(BorderFactory.createEtchedBorder());
    btnAccept.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    btnCancel.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnCancel_actionPerformed(e);
      }
    });
    btnCancel.setText("btnCancel");
    btnCancel.setBorder(BorderFactory.createEtchedBorder());
    btnCancel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    xYLayout1.setWidth(310);
    xYLayout1.setHeight(162);
    this.setModal(true);
    this.getContentPane().setLayout(xYLayout1);
    rbWithoutInteractions.setToolTipText("");
    rbWithoutInteractions.setActionCommand("rbWithoutInteractions");
    rbWithoutInteractions.setSelected(true);
    rbWithoutInteractions.setText("rbWithoutInteractions");
    rbInteractionDegree2.setActionCommand("rbInteractionDegree2");
    rbInteractionDegree2.setText("rbInteractionDegree2");
    rbInteractionDegree3.setActionCommand("rbInteractionDegree3");
    rbInteractionDegree3.setText("rbInteractionDegree3");
    //Se incluye el control en el XYLayout
    this.getContentPane().add(rbWithoutInteractions, new XYConstraints(25, 21, 254, 21));
    this.getContentPane().add(rbInteractionDegree2, new XYConstraints(26, 54, 261, 20));
    this.getContentPane().add(rbInteractionDegree3, new XYConstraints(26, 83, 262, 28));
    this.getContentPane().add(btnCancel, new XYConstraints(162, 121, 95, 25));
    this.getContentPane().add(btnAccept, new XYConstraints(48, 121, 95, 25));

    buttonGroup1.add(rbWithoutInteractions);
    buttonGroup1.add(rbInteractionDegree2);
    buttonGroup1.add(rbInteractionDegree3);
  }

  /**
   * Resets the interaction to 0 on every call before reading any stored value; the cast requires
   * the stored value to be an Integer.
   */
  public void setTechniqueOutputJPanel(TechniqueOutputJPanel i_tojpOutputPanel){
    IntInteraction = new Integer(NOINTERACTION);
    tojpOutputPanel = i_tojpOutputPanel;
    Hashtable htTechniqueOptions = tojpOutputPanel.getTechniqueOptions();
    if (htTechniqueOptions.containsKey("Interaction"))
       IntInteraction = (Integer)htTechniqueOptions.get("Interaction");
    initParameters();
  }

  private void initParameters() {
    LanguageSpecificManager lsmLanguageManager = new LanguageSpecificManager();
    this.setTitle(lsmLanguageManager.getLiteral("dialogtitleoptions"));
    btnAccept.setText(lsmLanguageManager.getLiteral("accept"));
    btnCancel.setText(lsmLanguageManager.getLiteral("cancel"));

    rbWithoutInteractions.setText(lsmLanguageManager.getLiteral("dialogwithoutinteraction"));
    rbInteractionDegree2.setText(lsmLanguageManager.getLiteral("dialoginteractiondegree2"));
    rbInteractionDegree3.setText(lsmLanguageManager.getLiteral("dialoginteractiondegree3"));

    // Both 2 and any unexpected stored value select the degree-3 button.
    int intInteraction = IntInteraction.intValue();
    if(intInteraction == NOINTERACTION)  {
      rbWithoutInteractions.setSelected(true);
    }
    else if(intInteraction == INTERACTION1)  {
      rbInteractionDegree2.setSelected(true);
    }
    else  {
      rbInteractionDegree3.setSelected(true);
    }
  }

  void btnCancel_actionPerformed(ActionEvent e){
    cancel();
  }

  void cancel(){
    this.dispose();
  }

  /**
   * The new table has only the "Interaction" key; it is passed to the panel as is, and the dialog
   * is then disposed.
   */
  void btnAccept_actionPerformed(ActionEvent e)
  {
    int intInteraction = NOINTERACTION;
    // Capturar el grado de interaccin seleccionado por el usuario
    if(rbWithoutInteractions.isSelected())
    {
      intInteraction = NOINTERACTION;
    }
    else if(rbInteractionDegree2.isSelected())
    {
      intInteraction = INTERACTION1;
    }
    else
    {
      intInteraction = INTERACTION2;
    }

    Hashtable htOptions = new Hashtable();
    htOptions.put("Interaction",new Integer(intInteraction));
    tojpOutputPanel.setTechniqueOptions(htOptions);

    cancel();
  }
}
