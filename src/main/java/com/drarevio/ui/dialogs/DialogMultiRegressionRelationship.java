/*
 * Lets the user choose between two correlation options, labelled Pearson and Spearman, for a
 * technique output panel, and writes the choice back to that panel. setTechniqueOutputJPanel must
 * be called before the dialog is shown. It reads the panel's stored options, falls back to PEARSON
 * when the "Option Selected" key is missing, and then initParameters sets the localized texts and
 * preselects the matching radio button. Accept stores the selection under the same key in a new
 * Hashtable passed to the panel and disposes the dialog; Cancel only disposes.
 */
package com.drarevio.ui.dialogs;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.TechniqueOutputJPanel;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JRadioButton;

public class DialogMultiRegressionRelationship extends JDialog implements IOptionsDialog{
  /**
   * Codes stored as Integer under "Option Selected"; both reading and saving use these values, so
   * changing them changes the meaning of options already stored in a panel.
   */
  private final int PEARSON = 0;
  private final int SPEARMAN = 1;
    
    /**
     * Null until setTechniqueOutputJPanel runs; initParameters unboxes it, so that method must
     * come first.
     */
    private Integer IntOptionSelected=null;
    
    TechniqueOutputJPanel tojpOutputPanel=null;
    
    XYLayout xYLayout1 = new XYLayout();
    JRadioButton rbPearson = new JRadioButton();
    JRadioButton rbSpearman = new JRadioButton();
    JButton btnAccept = new JButton();
    JButton btnCancel = new JButton();
    ButtonGroup buttonGroup1 = new ButtonGroup();
    
  /**Construct the dialog*/
  public DialogMultiRegressionRelationship() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  
    public void setTechniqueOutputJPanel(TechniqueOutputJPanel i_tojpOutputPanel){
        tojpOutputPanel=i_tojpOutputPanel;
        Hashtable htTechniqueOptions=tojpOutputPanel.getTechniqueOptions();
            
        // Defaulting to PEARSON means a panel with no stored option still gets a preselected
        // button.
        IntOptionSelected=new Integer(PEARSON);
        if(htTechniqueOptions.containsKey("Option Selected"))
            IntOptionSelected=(Integer)htTechniqueOptions.get("Option Selected");
        initParameters();
        }
    
    
    private void initParameters(){        
        LanguageSpecificManager languageSpecificManager=new LanguageSpecificManager();
           int intOptionSelected=IntOptionSelected.intValue();
    setTitle(languageSpecificManager.getLiteral("dialogtitleoptions"));
    btnAccept.setText(languageSpecificManager.getLiteral("accept"));
    btnCancel.setText(languageSpecificManager.getLiteral("cancel"));
    rbPearson.setText(languageSpecificManager.getLiteral("dialogpearson"));
    rbSpearman.setText(languageSpecificManager.getLiteral("dialogspearman"));
            
        // Only the two known codes select a button; any other stored value leaves both unselected,
        // and Accept then saves PEARSON.
        switch(intOptionSelected){
            case PEARSON:
            rbPearson.setSelected(true);
            break;            
            case SPEARMAN:
            rbSpearman.setSelected(true);
            }
        }
    
  /**
   * Places the widgets at fixed coordinates; the placeholder button texts set here are replaced by
   * initParameters.
   */
  private void jbInit() throws Exception {
    rbPearson.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
    rbPearson.setText("rbPearson");
    xYLayout1.setWidth(269);
    xYLayout1.setHeight(137);
    this.setModal(true);
    getContentPane().setLayout(xYLayout1);
    rbSpearman.setText("rbSpearman");
    rbSpearman.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
    btnAccept.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
    btnAccept.setBorder(BorderFactory.createEtchedBorder());
    btnAccept.setSelected(true);
    btnAccept.setText("btnAccept");
    btnAccept.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnAccept_actionPerformed(e);
      }
    });
    btnCancel.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
    btnCancel.setBorder(BorderFactory.createEtchedBorder());
    btnCancel.setText("btnCancel");
    btnCancel.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnCancel_actionPerformed(e);
      }
    });
    getContentPane().add(btnCancel, new XYConstraints(142, 85, 95, 25));
    getContentPane().add(rbPearson, new XYConstraints(30, 18, 216, -1));
    getContentPane().add(rbSpearman, new XYConstraints(30, 48, 216, -1));
    getContentPane().add(btnAccept, new XYConstraints(30, 85, 95, 25));
    // The group keeps the two radio buttons mutually exclusive.
    buttonGroup1.add(rbPearson);
    buttonGroup1.add(rbSpearman);
  }

  /**Close the dialog*/
  void cancel() {
    dispose();
  }

  /**Store the selected option and close the dialog*/
  void btnAccept_actionPerformed(ActionEvent e) {
    // Starting at PEARSON means a valid code is saved even if neither button is selected.
    int intOptionSelected=PEARSON;
    if(rbPearson.isSelected())
        intOptionSelected=PEARSON;
    else if(rbSpearman.isSelected())
        intOptionSelected=SPEARMAN;
    // The new table holds only this one key and is handed to the panel whole, not merged into the
    // table read in setTechniqueOutputJPanel.
    Hashtable htOptions=new Hashtable();
    htOptions.put("Option Selected", new Integer(intOptionSelected));
    // tojpOutputPanel is set only by setTechniqueOutputJPanel, so Accept depends on that call
    // having been made.
    tojpOutputPanel.setTechniqueOptions(htOptions);    
    cancel();
  }

  /**Close the dialog on a button event*/
  void btnCancel_actionPerformed(ActionEvent e) {
      cancel();
  }
}
