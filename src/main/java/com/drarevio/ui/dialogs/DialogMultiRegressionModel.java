/*
 * A Swing dialog for editing the options of a multiple regression technique, which are kept as a
 * Hashtable on a TechniqueOutputJPanel. The constructor only builds the layout, so
 * setTechniqueOutputJPanel must be called next: it loads defaults, overrides them with any stored
 * options and then fills the widgets. Accept reads the widgets and parses the text fields with
 * CommonUtilities.dataToDouble. Any field that fails to parse or is out of range falls back to the
 * loaded value. It then writes a fresh option table back to the panel and disposes the dialog,
 * while Cancel disposes it without writing anything.
 */
package com.drarevio.ui.dialogs;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.drarevio.stat.CommonUtilities;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.TechniqueOutputJPanel;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/*
Opciones :
-Termino Constante(1,0)
-Opcion Seleccionada(0,1,2)
-Mostrar Todas Iteraciones(1,0)
-Numero Maximo Iteraciones(1,2,3,...)
-p-para-entrar(por defecto 0.10)
-p-para-salir(por defecto 0.10)
*/
public class DialogMultiRegressionModel extends JDialog implements IOptionsDialog {

  /**
   * Checkboxes are stored as 0/1 integers, and the radio choice as 0 (all variables), 1 (forward)
   * or 2 (backward) under the "Opcion Seleccionada" key.
   */
  private final int NO_SELECTED = 0;
  private final int SELECTED = 1;
  private final int SELECT_ALL_VARIABLES = 0;
  private final int SELECT_FORWARD = 1;
  private final int SELECT_BACKWARD = 2;

  /**
   * These hold the current option values. They stay null until setTechniqueOutputJPanel runs, and
   * Accept reuses them as fallbacks when a text field cannot be used.
   */
  Integer IntConstantTerm = null;
  Integer IntSelectedOption = null;
  Double DblpToInput = null;
  Double DblpToOutput = null;
  Integer IntNumMaxIterations = null;
  Integer IntListAllIterations = null;

  /**
   * This panel both supplies and receives the option table. It must be set before Accept is
   * pressed, because btnAccept_actionPerformed dereferences it.
   */
  TechniqueOutputJPanel tojpOutputPanel=null;
  XYLayout xYLayout1 = new XYLayout();
  JCheckBox cbIncludeConstantTerm = new JCheckBox();
  JRadioButton rbAllVariables = new JRadioButton();
  JRadioButton rbSelectForward = new JRadioButton();
  JRadioButton rbSelectBackward = new JRadioButton();
  ButtonGroup buttonGroup1 = new ButtonGroup();
  JLabel lblSelectOfVariables = new JLabel();
  JLabel lblpToInput = new JLabel();
  JLabel lblNumMaxIterations = new JLabel();
  JLabel lblpToOutput = new JLabel();
  JCheckBox cbListAllIterations = new JCheckBox();
  JTextField txtpToInput = new JTextField();
  JTextField txtNumMaxIterations = new JTextField();
  JTextField txtpToOutput = new JTextField();
  JButton btnAccept = new JButton();
  JButton btnCancel = new JButton();

  /**
   * If jbInit throws, the trace is printed and the dialog is still created, possibly with only
   * part of its layout built.
   */
  public DialogMultiRegressionModel() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }


  /**
   * Defaults are assigned first, so any key missing from the panel's table still has a value. Each
   * key that is present replaces its default. The casts expect Integer or Double values as written
   * by btnAccept_actionPerformed, and a value of another type would raise ClassCastException.
   */
  public void setTechniqueOutputJPanel(TechniqueOutputJPanel i_tojpOutputPanel) {

     IntConstantTerm = new Integer(SELECTED);
     IntSelectedOption = new Integer(SELECT_ALL_VARIABLES);
     DblpToInput = new Double(0.10);
     DblpToOutput = new Double(0.10);
     IntNumMaxIterations = new Integer(20);
     IntListAllIterations = new Integer(SELECTED);

     tojpOutputPanel=i_tojpOutputPanel;
     Hashtable htTechniqueOptions=tojpOutputPanel.getTechniqueOptions();
   
     if(htTechniqueOptions.containsKey("Termino Constante"))
       IntConstantTerm=(Integer)htTechniqueOptions.get("Termino Constante");
   
     if(htTechniqueOptions.containsKey("Opcion Seleccionada"))
	IntSelectedOption=(Integer)htTechniqueOptions.get("Opcion Seleccionada");
   
     if(htTechniqueOptions.containsKey("p-para-entrar"))
	DblpToInput=(Double)htTechniqueOptions.get("p-para-entrar");
   
     if(htTechniqueOptions.containsKey("p-para-salir"))
	DblpToOutput=(Double)htTechniqueOptions.get("p-para-salir");
   
     if(htTechniqueOptions.containsKey("Numero Maximo Iteraciones"))
	IntNumMaxIterations=(Integer)htTechniqueOptions.get("Numero Maximo Iteraciones");
   
     if(htTechniqueOptions.containsKey("Mostrar Todas Iteraciones"))
	IntListAllIterations=(Integer)htTechniqueOptions.get("Mostrar Todas Iteraciones");
   
     // This runs last because initParameters unboxes every option field and needs them all
     // non-null.
     initParameters();
   }

  /**
   * Replaces the placeholder texts set in jbInit with localized literals, then copies the option
   * values into the text fields, checkboxes and radio buttons.
   */
  private void initParameters() {

    LanguageSpecificManager languageManager = new LanguageSpecificManager();
    setTitle(languageManager.getLiteral("dialogtitleoptions"));
    btnAccept.setText(languageManager.getLiteral("accept"));
    btnCancel.setText(languageManager.getLiteral("cancel"));

    lblNumMaxIterations.setText(languageManager.getLiteral("dialognummaxiterations"));
    lblpToInput.setText(languageManager.getLiteral("dialogptoinput"));
    lblpToOutput.setText(languageManager.getLiteral("dialogptooutput"));
    lblSelectOfVariables.setText(languageManager.getLiteral("dialogselectofvariables"));
    rbAllVariables.setText(languageManager.getLiteral("dialogallvariables"));
    rbSelectBackward.setText(languageManager.getLiteral("dialogselectbackward"));
    rbSelectForward.setText(languageManager.getLiteral("dialogselectforward"));
    cbIncludeConstantTerm.setText(languageManager.getLiteral("dialogincludeconstantterm"));
    cbListAllIterations.setText(languageManager.getLiteral("dialoglistalliterations"));

    int intSelectedOption = IntSelectedOption.intValue();
    int intIncludeConstantTerm = IntConstantTerm.intValue();
    int intListAllIterations = IntListAllIterations.intValue();

    txtNumMaxIterations.setText(IntNumMaxIterations.toString());
    txtpToInput.setText(DblpToInput.toString());
    txtpToOutput.setText(DblpToOutput.toString());


    if (intIncludeConstantTerm == SELECTED)
      cbIncludeConstantTerm.setSelected(true);
    else
      cbIncludeConstantTerm.setSelected(false);

    // Any value other than 0 or 1 selects backward, so a stored 2 or a stray 7 both check
    // rbSelectBackward.
    if (intSelectedOption == SELECT_ALL_VARIABLES)
      rbAllVariables.setSelected(true);
    else
      if (intSelectedOption == SELECT_FORWARD)
        rbSelectForward.setSelected(true);
      else
        rbSelectBackward.setSelected(true);

    if (intListAllIterations == SELECTED)
      cbListAllIterations.setSelected(true);
    else
      cbListAllIterations.setSelected(false);

  }

  /**
   * Sets fonts, placeholder texts and absolute positions in a 340 by 343 XYLayout area, and wires
   * both buttons. The placeholder texts are only visible if initParameters is never called.
   */
  private void jbInit() throws Exception {
    cbIncludeConstantTerm.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    cbIncludeConstantTerm.setText("cbIncludeConstantTerm");
    xYLayout1.setWidth(340);
    xYLayout1.setHeight(343);
    getContentPane().setLayout(xYLayout1);
    rbAllVariables.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    rbAllVariables.setText("rbAllVariables");
    rbSelectForward.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    rbSelectForward.setText("rbSelectForward");
    rbSelectBackward.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    rbSelectBackward.setText("rbSelectBackward");
    lblSelectOfVariables.setText("lblSelectOfVariables");
    lblSelectOfVariables.setForeground(new Color(130, 120, 160));
    lblSelectOfVariables.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    lblpToInput.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    lblpToInput.setForeground(new Color(130, 120, 160));
    lblpToInput.setText("lblpToInput");
    lblNumMaxIterations.setText("lblNumMaxIterations");
    lblNumMaxIterations.setForeground(new Color(130, 120, 160));
    lblNumMaxIterations.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    lblpToOutput.setText("lblpToOutput");
    lblpToOutput.setForeground(new Color(130, 120, 160));
    lblpToOutput.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    cbListAllIterations.setText("cbListAllIterations");
    cbListAllIterations.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    txtpToInput.setText("txtpToInput");
    txtNumMaxIterations.setText("txtNumMaxIterations");
    txtpToOutput.setText("txtpToOutput");
    btnAccept.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    btnAccept.setBorder(BorderFactory.createEtchedBorder());
    btnAccept.setNextFocusableComponent(btnCancel);
    btnAccept.setSelected(true);
    btnAccept.setText("btnAccept");
    btnAccept.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnAccept_actionPerformed(e);
      }
    });
    btnCancel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    btnCancel.setBorder(BorderFactory.createEtchedBorder());
    btnCancel.setText("btnCancel");
    btnCancel.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnCancel_actionPerformed(e);
      }
    });
    getContentPane().add(txtpToOutput, new XYConstraints(22, 271, 117, -1));
    getContentPane().add(lblpToOutput, new XYConstraints(22, 239, 141, 25));
    getContentPane().add(txtpToInput, new XYConstraints(22, 205, 117, -1));
    getContentPane().add(lblpToInput, new XYConstraints(22, 175, 141, 25));
    getContentPane().add(rbSelectBackward, new XYConstraints(22, 145, 172, -1));
    getContentPane().add(rbAllVariables, new XYConstraints(22, 83, 158, -1));
    getContentPane().add(lblSelectOfVariables, new XYConstraints(22, 55, 177, 25));
    getContentPane().add(cbIncludeConstantTerm, new XYConstraints(22, 21, 181, -1));
    getContentPane().add(lblNumMaxIterations, new XYConstraints(198, 175, 141, 25));
    getContentPane().add(txtNumMaxIterations, new XYConstraints(198, 205, 117, -1));
    getContentPane().add(rbSelectForward, new XYConstraints(22, 114, 218, -1));
    getContentPane().add(cbListAllIterations, new XYConstraints(22, 303, 238, -1));
    // Both buttons sit in the right-hand column, with Accept above Cancel.
    getContentPane().add(btnCancel, new XYConstraints(213, 79, 95, 25));
    getContentPane().add(btnAccept, new XYConstraints(213, 39, 95, 25));
    // Grouping the three radio buttons makes selecting one deselect the others, so at most one
    // option is ever selected.
    buttonGroup1.add(rbAllVariables);
    buttonGroup1.add(rbSelectForward);
    buttonGroup1.add(rbSelectBackward);
  }

  /**
   * Both buttons close the dialog through this method, which disposes the window and releases its
   * resources.
   */
  void cancel() {
    dispose();
  }

  /**
   * Builds a new table containing all six keys rather than editing the old one. The panel
   * therefore receives a complete option set, even if it started with none.
   */
  void btnAccept_actionPerformed(ActionEvent e) {

    String strpToInput = txtpToInput.getText();
    String strpToOutput = txtpToOutput.getText();
    String strNumMaxIterations = txtNumMaxIterations.getText();

    //Data storage
    int intSelectedOption = NO_SELECTED;
    // These defaults are always overwritten by the checkbox tests below.
    int intIncludeConstantTerm = NO_SELECTED;
    int intListAllIterations = NO_SELECTED;
    int intValor = 0;
    Object objElement = null;
    CommonUtilities cuElement= new CommonUtilities();

    if (cbIncludeConstantTerm.isSelected())
      intIncludeConstantTerm = SELECTED;
    else
      intIncludeConstantTerm = NO_SELECTED;

    // If no radio button is selected, intSelectedOption keeps its initial 0, which means all
    // variables.
    if (rbAllVariables.isSelected())
      intSelectedOption = SELECT_ALL_VARIABLES;
    else if (rbSelectForward.isSelected())
          intSelectedOption = SELECT_FORWARD;
          else if(rbSelectBackward.isSelected())
		intSelectedOption = SELECT_BACKWARD;

    if (cbListAllIterations.isSelected())
        intListAllIterations = SELECTED;
    else
        intListAllIterations = NO_SELECTED;

    Hashtable htOptions= new Hashtable();

    // Only a null result is treated as bad input, and the previously loaded value is kept. Parsed
    // probabilities are stored without any range check.
    objElement=cuElement.dataToDouble(strpToInput);

    if(objElement!=null)	{
            htOptions.put("p-para-entrar",objElement);
    }
    else  htOptions.put("p-para-entrar",DblpToInput);

    objElement=cuElement.dataToDouble(strpToOutput);
  
    if(objElement!=null)	{
            htOptions.put("p-para-salir",objElement);
    }
    else  htOptions.put("p-para-salir",DblpToOutput);
    
    // The text is parsed as a double and truncated by intValue, so "12.9" becomes 12. Only results
    // from 1 to 500 are kept. For example, "0", "600" or "abc" keep the loaded count, which is 20
    // by default. The cast assumes dataToDouble returns a Double.
    objElement=cuElement.dataToDouble(strNumMaxIterations);

    if(objElement!=null)	{
     intValor=((Double)objElement).intValue();
     if((intValor > 0) && (intValor <= 500))
	htOptions.put("Numero Maximo Iteraciones",new Integer(intValor));
     else  htOptions.put("Numero Maximo Iteraciones",IntNumMaxIterations);
    }
    else htOptions.put("Numero Maximo Iteraciones",IntNumMaxIterations);

    // These three choices come straight from the widgets, so they never fall back to loaded
    // values.
    htOptions.put("Termino Constante",new Integer(intIncludeConstantTerm));
    htOptions.put("Opcion Seleccionada",new Integer(intSelectedOption));
    htOptions.put("Mostrar Todas Iteraciones",new Integer(intListAllIterations));

    // Replaces the panel's options with the new table, so later readers see the edited values.
    tojpOutputPanel.setTechniqueOptions(htOptions);

    cancel();    
  }

  /**
   * Discards all edits, leaving the panel's option table exactly as it was.
   */
  void btnCancel_actionPerformed(ActionEvent e) {
    cancel();
  }

}
