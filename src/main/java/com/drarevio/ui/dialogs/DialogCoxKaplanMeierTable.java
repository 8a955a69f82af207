/*
 * Shows a modal dialog for a Kaplan-Meier table where the user picks which of two censoring codes
 * marks a censored datum and an optional grouping variable. The constructor lays out the widgets
 * through jbInit. setTechniqueOutputJPanel then fills the group combo from the technique's
 * explanatory variables, restores any saved "Valor Censurado" and "GroupVariable" options, and
 * calls initParameters to set texts and mark a radio button. OK writes a new options table back to
 * the panel and closes the dialog, while Cancel only closes it. setTechniqueOutputJPanel must run
 * before the dialog is used, because initParameters reads state it sets.
 */
package com.drarevio.ui.dialogs;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.drarevio.stat.VariableInfo;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.TechniqueOutputJPanel;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

/**
 * Clase que contiene las opciones de configuración para la tabla de Kaplan-Meier (Cox):
 * código del dato censurado y variable de agrupación.
 */

public class DialogCoxKaplanMeierTable extends JDialog implements IOptionsDialog  {

  private final int NO_SELECTED = 0;
  private final int SELECTED = 1;
  /**
   * Codes stored under "Valor Censurado": 0 stands for the rbValueCens button and 1 for the
   * rbValueExact button.
   */
  private final int SELECTED_VALUE0 = 0;
  private final int SELECTED_VALUE1 = 1;
  private final int SELECT_COMPLETE_MODEL = 0;
  private final int SELECT_FORWARD_MODEL = 1;
  private final int SELECT_BACKWARD_MODEL = 2;

  private final double SELECTED_ALPHA = 5.0;
  private final int SELECTED_MAX_ITERATIONS = 500;

  Integer IntSelectedModel = null;
  /**
   * Stays null until setTechniqueOutputJPanel assigns it, and initParameters calls intValue on it.
   */
  Integer IntCensuredValue = null;
  double dblAlphaSelected = 0.0;
  int intMaxIterationsSelected = 0;
  Double DblpToInput = null;
  Double DblpToOutput = null;
  Integer IntListAllIterations = null;
  String strGroupVariable = "Ninguna";

  XYLayout xYLayout1 = new XYLayout();
  ButtonGroup btnGroupCode = new ButtonGroup();
  ButtonGroup btnGroupModel = new ButtonGroup();
  FrameGenericoCodigo padre;

  private JButton jButton_CANCEL = new JButton();
  private JRadioButton rbValueCens = new JRadioButton();
  private JButton jButton_OK = new JButton();
  private JLabel lblCensuredVariable = new JLabel();
  private JRadioButton rbValueExact = new JRadioButton();
  private TechniqueOutputJPanel tojpTechniquePanel = null;

  private BorderLayout borderLayout = new BorderLayout();
  private JLabel jLabel1 = new JLabel();
  private JComboBox jcbGrupo = new JComboBox();
  /**
   * Constructor por defecto.
   */
  public DialogCoxKaplanMeierTable( ) {
    try  {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace( );
    }
  }
  /**
  *  Metodo de ejecucion principal del dialgo
  * @param tojpOutputPanel Panel de salida de la técnica cuyas opciones se editan.
  */
   public void setTechniqueOutputJPanel(TechniqueOutputJPanel tojpOutputPanel) {

    Hashtable htTechniqueOptions = null;

    // Defaults are set before the saved options are read, so a missing key falls back to code 0.
    IntCensuredValue = new Integer(SELECTED_VALUE0);
    IntSelectedModel = new Integer(SELECT_COMPLETE_MODEL);
    dblAlphaSelected = SELECTED_ALPHA;
    intMaxIterationsSelected = SELECTED_MAX_ITERATIONS;
    DblpToInput = new Double(0.1);
    DblpToOutput = new Double(0.1);
    IntListAllIterations = new Integer(SELECTED);

    setModal(true);
    setResizable( false);

    tojpTechniquePanel = tojpOutputPanel;

    if (tojpTechniquePanel != null){
		// "Ninguna" is added first, so it is always the first combo item, and the combo selects it
		// as the first item added.
		jcbGrupo.addItem("Ninguna");

		// obtiene las variables explicativas
		  Object objElement = tojpTechniquePanel.getTechniqueInput().
				 getVariables().
				 getMultipleVariableSet("Variable(s) Explicativa(s)");

		 // When no multiple-variable set exists, the single explanatory variable is added here
		 // directly; the Vector branch below handles only the multiple-variable case.
		 if (objElement == null){
			objElement = tojpTechniquePanel.getTechniqueInput().
				 getVariables().
				 getSingleVariable("Variable Explicativa");

		    if (objElement != null) {
			  jcbGrupo.addItem(((VariableInfo)objElement).getVariableName());
			}
		}

		// Names are added in list order after "Ninguna"; explanatory variables A and B give the
		// items Ninguna, A, B.
		if (objElement != null && objElement instanceof Vector) {

			Vector vtrExplicativeVariables = (Vector) objElement;
			for (int i = 0; i < vtrExplicativeVariables.size(); i++) {
			  VariableInfo viData = (VariableInfo) vtrExplicativeVariables.elementAt(i);
			  String strName = viData.getVariableName();
			  jcbGrupo.addItem(strName);
			}
		}



		htTechniqueOptions = tojpOutputPanel.getTechniqueOptions();
		// containsKey guards each read, so an options table without a key keeps the default set
		// above.
		if(htTechniqueOptions.containsKey("Valor Censurado"))
			IntCensuredValue = (Integer) htTechniqueOptions.get("Valor Censurado");

		if(htTechniqueOptions.containsKey("GroupVariable")){
			strGroupVariable = (String) htTechniqueOptions.get("GroupVariable");
			// With a non-editable JComboBox, a name that is not among the items leaves the current
			// selection unchanged.
			jcbGrupo.setSelectedItem(this.strGroupVariable);
		}

    }

    // Runs last because it needs the panel and the restored censoring code.
    initParameters();

  }

   /**
    * Inicializa los parámetros del dialogo
    */
   private void initParameters(){

    LanguageSpecificManager lsmManager = new LanguageSpecificManager();

    this.setTitle(lsmManager.getLiteral("dialogtitleoptions"));
    jButton_OK.setText(lsmManager.getLiteral("accept"));
    jButton_CANCEL.setText(lsmManager.getLiteral("cancel"));


    lblCensuredVariable.setText("Código Dato Censurado");

    String strFirstCensuredElement = null;
    String strSecondCensuredElement = null;
    if (tojpTechniquePanel != null) {
      // Radio labels come from the technique input: the first element labels rbValueCens (code 0)
      // and the second labels rbValueExact (code 1). Without a panel, both labels are null.
      strFirstCensuredElement = (String) tojpTechniquePanel.getTechniqueInput().
           getOptionValue("First Element Censured Variable");
      strSecondCensuredElement = (String) tojpTechniquePanel.getTechniqueInput().
           getOptionValue("Second Element Censured Variable");
    }

    rbValueCens.setText(strFirstCensuredElement);
    rbValueExact.setText(strSecondCensuredElement);


    // Marca el código de censura guardado en las opciones
    if(IntCensuredValue.intValue() == SELECTED_VALUE0){
      rbValueCens.setSelected(true);
    } else {
      rbValueExact.setSelected(true);
    }


  }
  /**
   * Inicializa completamente el dialogo.
   * @throws Exception
   */
  void jbInit( ) throws Exception {

	  // Uses absolute XY positioning on a 357 by 220 area, and each widget below gets fixed
	  // coordinates.
	  xYLayout1.setHeight(220);
	  xYLayout1.setWidth(357);
	  getContentPane().setLayout(xYLayout1);
	  setModal(true);
	  setResizable(false);
	  jButton_CANCEL.addActionListener(new java.awt.event.ActionListener() {

	      public void actionPerformed(ActionEvent e) {
	        jButton_CANCEL_actionPerformed(e);
	      }
	    });
	  jButton_CANCEL.setText("jButton_CANCEL");
	  jButton_CANCEL.setBorder(BorderFactory.createEtchedBorder());
	  jButton_CANCEL.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
	  jButton_CANCEL.setText("jButton_CANCEL");
	  // This is only an initial state, and initParameters overrides it from the saved code.
	  rbValueCens.setSelected(true);
	  rbValueCens.setText("rbValueCens");
	  jButton_OK.addActionListener(new java.awt.event.ActionListener() {

	      public void actionPerformed(ActionEvent e) {
	        jButton_OK_actionPerformed(e);
	      }
	    });
	  jButton_OK.setText("jButton_OK");
	  jButton_OK.setSelected(true);
	  jButton_OK.setBorder(BorderFactory.createEtchedBorder());
	  jButton_OK.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
	  jButton_OK.setText("jButton_OK");
	  lblCensuredVariable.setText("lblCensuredVariable");
	  rbValueExact.setText("rbValueExact");
	  jLabel1.setText("Grupo:");
	  // The ButtonGroup makes the two radio buttons mutually exclusive, so only one code can be
	  // selected.
	  btnGroupCode.add(rbValueCens);
	  btnGroupCode.add(rbValueExact);
	  getContentPane().add(lblCensuredVariable, new XYConstraints(29, 15, 307, 24));
	  getContentPane().add(rbValueExact, new XYConstraints(29, 63, 205, -1));
	  getContentPane().add(rbValueCens, new XYConstraints(29, 40, 202, -1));
	  getContentPane().add(jButton_CANCEL, new XYConstraints(250, 86, 95, 25));
	  getContentPane().add(jButton_OK, new XYConstraints(250, 43, 95, 25));
	  getContentPane().add(jLabel1,  new XYConstraints(29, 112, -1, -1));
	  getContentPane().add(jcbGrupo, new XYConstraints(29, 137, 148, -1));
  }


  /**
   * Acciones al pulsar el botón de aceptar.
   * @param e Evento de aceptación.
   */
  void jButton_OK_actionPerformed(ActionEvent e) {


    // Comienza regeneración de opciones

    Hashtable htOptions = new Hashtable();
    // Builds a new table holding only these two keys and hands it to the panel, so keys from the
    // earlier options table are not copied into it.
    if (rbValueCens.isSelected())
       htOptions.put("Valor Censurado", new Integer(SELECTED_VALUE0));
    else
       htOptions.put("Valor Censurado", new Integer(SELECTED_VALUE1));


    // When no grouping is chosen, the literal "Ninguna" is stored as the group variable.
    String strItem = (String) jcbGrupo.getSelectedItem();

    htOptions.put("GroupVariable", strItem);
    // Se introducen en el panel
    tojpTechniquePanel.setTechniqueOptions(htOptions);
     // Se cierra el dialogo
    dispose();
  }

  /**
   * Acciones al pulsar el botón de cancelación.
   * @param e Evento de cancelación.
   */
  void jButton_CANCEL_actionPerformed(ActionEvent e) {
    // Closes the dialog without calling setTechniqueOptions, so the panel keeps its earlier
    // options.
    dispose();
  }
}
