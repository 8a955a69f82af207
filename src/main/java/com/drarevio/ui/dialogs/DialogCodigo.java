/*
 * Asks which of two distinct values of a technique's variable is the coded one and stores the
 * choice as index 0 or 1. jbInit builds the dialog with placeholder texts.
 * setTechniqueOutputJPanel must come next: it labels the radio buttons from the data, sets the
 * prompt, and preselects the earlier choice. OK writes the choice back to the same panel under
 * "selectedValue".
 */
package com.drarevio.ui.dialogs;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.drarevio.math.ParseVector;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.TechniqueOutputJPanel;

import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class DialogCodigo extends JDialog implements IOptionsDialog {
  JPanel panel1 = new JPanel();
  JButton jButton_OK = new JButton();
  JButton jButton_CANCEL = new JButton();
  JRadioButton jRadioButton1 = new JRadioButton();
  JRadioButton jRadioButton2 = new JRadioButton();
  JLabel jLabel1 = new JLabel();
  XYLayout xYLayout1 = new XYLayout();
  ButtonGroup codigo = new ButtonGroup();
  FrameGenericoCodigo padre;
  /**
   * Index of the chosen value: 0 for the first button, 1 for the second. It stays 0 unless a
   * stored option says otherwise.
   */
  int nOption = 0;
  TechniqueOutputJPanel tojpTechniquePanel = null;
  JLabel jLabel2=new JLabel();
  public DialogCodigo(FrameGenericoCodigo frame, String title, boolean modal) {
    // No owner frame is given to JDialog; the FrameGenericoCodigo argument is only kept in padre.
    super((java.awt.Frame)null, title, modal);
    padre=frame;
    try {
      jbInit();
      pack();
      }
      catch(Exception ex) {
      ex.printStackTrace();
      }
    }
    public DialogCodigo() {
      this(null, LanguageSpecificManager.getLiteral("dialogtitleoptions"), false);
    }
    public void setTechniqueOutputJPanel(TechniqueOutputJPanel tojpOutputPanel) {
      tojpTechniquePanel = tojpOutputPanel;
      Object objSelectedValue = null;
      // Only these two technique names are handled. For any other name the buttons keep their
      // placeholder texts and the prompt stays empty.
      if(tojpTechniquePanel.getTechniqueName().
      compareTo("TechniqueLogRegressionModel") == 0)
      {
        jLabel2.setText(LanguageSpecificManager.getLiteral("ocurrencecode")+" :");
        Vector vtrDicothomicValues = tojpTechniquePanel.getTechniqueInput().
        getVariables().getSingleVariable("Variable Respuesta").
        getVariableValues();

        // Create the vector using the auxiliary object ParseVector
        Vector vtrTwoValues = ParseVector.getDifferentValues
            (vtrDicothomicValues);
            // getDifferentValues gives the distinct values, and the first two become the button
            // labels. With fewer than two values the placeholders stay. The elements are cast to
            // String, so the values must be strings.
            if (vtrTwoValues.size()>=2){
              jRadioButton1.setText((String)vtrTwoValues.elementAt(0)); jRadioButton2.setText((String)vtrTwoValues.elementAt(1));
            }
          }
          else if(tojpTechniquePanel.getTechniqueName().compareTo("TechniqueCoxRegressionModel") == 0)
          {
            jLabel2.setText(LanguageSpecificManager.getLiteral("censureddatacode")+" :");
            // Get all the dicothomic values
            Vector vtrDicothomicValues = tojpTechniquePanel.getTechniqueInput().
            getVariables().getSingleVariable("Variable de Censura").
            getVariableValues();

            // Create the vector using the auxiliary object ParseVector
            Vector vtrTwoValues = ParseVector.getDifferentValues
            (vtrDicothomicValues);
            // Same labelling as the logistic case, taken from the censoring variable instead of
            // the response variable.
            if (vtrTwoValues.size()>=2){
              jRadioButton1.setText((String)vtrTwoValues.elementAt(0)); jRadioButton2.setText((String)vtrTwoValues.elementAt(1));
            }
          }
          if (tojpTechniquePanel!= null) {
              // Read the previously selected option
              objSelectedValue = tojpOutputPanel.getTechniqueOptions().get("selectedValue");
              if (objSelectedValue != null) {
                nOption=((Integer)objSelectedValue).intValue();
              }
          }
          if(nOption==0) jRadioButton1.setSelected(true);
          else jRadioButton2.setSelected(true);
        }
    void jbInit() throws Exception {
      panel1.setLayout(xYLayout1);
      this.setTitle(LanguageSpecificManager.getLiteral("dialogtitleoptions"));
      jButton_OK.setText(LanguageSpecificManager.getLiteral("accept"));
      jButton_CANCEL.setText(LanguageSpecificManager.getLiteral("cancel"));
      // Placeholder labels, replaced once setTechniqueOutputJPanel finds at least two distinct
      // values.
      jRadioButton1.setText("Primer valor");
      jRadioButton1.setSelected(true);
      jLabel2.setText("");
      // Grouping makes the buttons mutually exclusive, so exactly one index is saved on OK.
      codigo.add(jRadioButton1);
      codigo.add(jRadioButton2);
      jRadioButton1.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
          jRadioButton1_actionPerformed(e);
        }
      });
      jRadioButton2.setText("Segundo valor");
      jRadioButton2.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
          jRadioButton2_actionPerformed(e);
        }
      });
    xYLayout1.setHeight(173);
    xYLayout1.setWidth(253);
    jButton_CANCEL.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButton_CANCEL_actionPerformed(e);
      }
    });
    jButton_OK.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButton_OK_actionPerformed(e);
      }
    });
    getContentPane().add( panel1);
    panel1.add(jRadioButton2, new XYConstraints(53, 86, -1, -1));
    panel1.add(jLabel1, new XYConstraints(53, 28, -1, -1));
    panel1.add(jRadioButton1, new XYConstraints(53, 54, -1, -1));
    panel1.add(jButton_OK, new XYConstraints(48, 132, -1, -1));
    panel1.add(jButton_CANCEL, new XYConstraints(134, 132, -1, -1));
    // jLabel2 sits almost on top of jLabel1, which gets no text here; jLabel2 carries the prompt.
    panel1.add(jLabel2,new XYConstraints(54, 29, -1, -1));
  }

  void jButton_OK_actionPerformed(ActionEvent e) {
    Hashtable htOptions = new Hashtable();
    // Passes a fresh Hashtable holding only selectedValue, the key setTechniqueOutputJPanel reads
    // on the next opening.
    if(jRadioButton1.isSelected())
      // Store the options using a Hashtable
      htOptions.put("selectedValue",new Integer(0));
    else
      htOptions.put("selectedValue",new Integer(1));

    tojpTechniquePanel.setTechniqueOptions(htOptions);

    dispose();
  }

  /**
   * Closes without touching the panel's options.
   */
  void jButton_CANCEL_actionPerformed(ActionEvent e) {
    dispose();
  }

  void jRadioButton1_actionPerformed(ActionEvent e) {
  }
  void jRadioButton2_actionPerformed(ActionEvent e) {
  }
}
