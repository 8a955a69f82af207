/*
 * Collects the options for a chart of means with confidence intervals in a multifactor ANOVA: two
 * header lines, axis titles, Y axis minimum, maximum and increment, interval type, confidence
 * level, factor and interaction model. The constructor builds and places the components in jbInit,
 * packs the window, and then initParameters swaps the placeholder texts for localized literals
 * from LanguageSpecificManager. Pressing OK validates the fields, maps the selected radio buttons
 * to int codes and hands everything to the parent panel's actualizar method before closing. A
 * failed check shows the error in a CDialogo instead. Most components are public fields, so code
 * outside the class can read or set them directly.
 */
package com.drarevio.ui.dialogs;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.drarevio.stat.CommonUtilities;
import com.drarevio.stat.graphics.PanelGenericoGrafico4;
import com.drarevio.ui.LanguageSpecificManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

//--------------------------------------------------------------------------------------------------

/**
 * Dialogo de opciones para el gr&aacute;fico de Medias con Intervalos de Confianza, para el Anova
 * Multifactorial
 */
public class DialogGraphicAnovaMultipleFactorAverageIC extends JDialog {

  /**
   * The exclusive range used by the validation in the OK handler and quoted in its error text.
   */
  private final int MIN_CONFIDENCE_LEVEL      = 0;
  private final int MAX_CONFIDENCE_LEVEL      = 100;

  /**
   * Interaction model codes sent as the last actualizar argument; 0 matches rbWithoutInteractions,
   * the button that starts selected.
   */
  private final int ONE_LEVEL_INTERACTION     = 0;
  private final int TWO_LEVEL_INTERACTION     = 1;
  private final int THREE_LEVEL_INTERACTION   = 2;

  /**
   * Interval type codes sent as the intOptionSelected argument. NONE (0) is also reused as the
   * factor value when the combo is hidden and as the starting interaction model.
   */
  private final int NONE                      = 0;
  private final int EE                        = 1;
  private final int IC                        = 2;
  private final int IC_LSD                    = 3;
  private final int IC_TUKEY                  = 4;
  private final int IC_SCHEFFE                = 5;
  private final int IC_BONFERRONI             = 6;

  /**
   * initParameters fills this by parsing txtConfidenceLevel, falling back to 95.0 when parsing
   * fails. The OK handler reads the text field again instead of this value.
   */
  private double              dblConfidenceLevel  = 95.0;
  private Integer             IntInteraction      = null;

  JPanel              panel1              = new JPanel();
  XYLayout            xYLayout1           = new XYLayout();
  /**
   * Receives the validated options through actualizar when OK passes every check.
   */
  PanelGenericoGrafico4 padre;
  public JLabel       lblTituloX          = new JLabel();
  public JLabel       lblCabecera         = new JLabel();
  public JLabel       lblTituloY          = new JLabel();
  JButton             jButtonOK           = new JButton();
  JButton             jButtonCancel       = new JButton();
  public JTextField   txtCabecera         = new JTextField();
  public JTextField   txtTitX             = new JTextField();
  public JTextField   txtTitY             = new JTextField();
  public JLabel       lblMinimo           = new JLabel();
  public JLabel       lblMaximo           = new JLabel();
  public JLabel       lblIncremento       = new JLabel();
  public JLabel       lblEjeY             = new JLabel();
  public JTextField   txtMinEjeY          = new JTextField();
  public JTextField   txtMaxEjeY          = new JTextField();
  public JTextField   txtIncEjeY          = new JTextField();
  public JLabel lblCabecera2      = new JLabel();
  public JTextField txtCabecera2      = new JTextField();
  public JLabel lblFactor         = new JLabel();
  public JComboBox cmbFactor        = new JComboBox();
  public JLabel lblConfidenceLevel  = new JLabel();
  public JTextField txtConfidenceLevel  = new JTextField();
  JLabel lblIntervals           = new JLabel();
  XYLayout xYLayout2            = new XYLayout();
  ButtonGroup btGroupsIntervals = new ButtonGroup();
  public JRadioButton rbICBonferroni    = new JRadioButton();
  public JRadioButton rbICLSD           = new JRadioButton();
  public JRadioButton rbIC              = new JRadioButton();
  public JRadioButton rbNone            = new JRadioButton();
  public JRadioButton rbEE              = new JRadioButton();
  public JRadioButton rbICTukey         = new JRadioButton();
  public JRadioButton rbICScheffe       = new JRadioButton();
  public JRadioButton rbInteractionDegree2        = new JRadioButton();
  JLabel lblLevelInteraction            = new JLabel();
  public JRadioButton rbWithoutInteractions       = new JRadioButton();
  public JRadioButton rbInteractionDegree3        = new JRadioButton();
  ButtonGroup btGroupsInteractions      = new ButtonGroup();

  /**
   * Constructor
   */
  public DialogGraphicAnovaMultipleFactorAverageIC(
      PanelGenericoGrafico4 parent,
      String title,
      boolean modal
  ) {
    // The title argument is not passed on; initParameters sets the window title from a localized
    // literal instead.
    super((Frame) null, "", modal);
    padre = parent;
    // Any exception from jbInit is only printed, so construction goes on with whatever components
    // were set up.
    try {
      jbInit();
      pack();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    // Must run after jbInit because it overwrites the placeholder texts jbInit assigns. Its
    // confidence level parse also depends on the text jbInit left in the field.
    initParameters();
  }

  /**
   * Delegates with a null parent and a non-modal window, so initParameters runs a second time.
   * That second run sets the same literals again and now parses the text "95.0" written by the
   * first run.
   */
  public DialogGraphicAnovaMultipleFactorAverageIC() {this(null, "", false); initParameters();}

  /**
   * Initialization of the dialog screen fields
   */
  void jbInit() throws Exception {

    panel1.setLayout(xYLayout1);

    panel1.setMaximumSize(new Dimension(370, 298));
    panel1.setPreferredSize(new Dimension(364, 296));
    panel1.setMinimumSize(new Dimension(364, 296));

    xYLayout1.setHeight(1500);
    xYLayout1.setWidth(700);

    lblTituloX.setText("Título Eje X:");

    lblCabecera.setText("Cabecera:");
    lblCabecera.setFont(new Font("Dialog", Font.BOLD, 13));

    lblTituloY.setText("Título Eje Y:");

    jButtonOK.setMaximumSize(new Dimension(74, 23));
    jButtonOK.setText("Aceptar");
    jButtonOK.setPreferredSize(new Dimension(74, 23));
    jButtonOK.setMinimumSize(new Dimension(74, 23));
    // All validation and the hand-off to the parent live in jButtonOK_actionPerformed; this
    // anonymous listener only forwards the event.
    jButtonOK.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        jButtonOK_actionPerformed(e);
      }
    });

    jButtonCancel.setMaximumSize(new Dimension(74, 23));
    jButtonCancel.setText("Cancelar");
    jButtonCancel.setPreferredSize(new Dimension(74, 23));
    jButtonCancel.setMinimumSize(new Dimension(74, 23));
    jButtonCancel.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        jButtonCancel_actionPerformed(e);
      }
    });

    lblMinimo.setText("Mínimo:");

    lblMaximo.setText("Máximo:");

    lblIncremento.setText("Incremento:");

    lblEjeY.setText("Eje Y:");

    lblCabecera2.setText("Cabecera (linea 2):");

    lblFactor.setText("Factor:");

    cmbFactor.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        cmbFactor_actionPerformed(e);
      }
    });

    txtMaxEjeY.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        txtMaxEjeY_actionPerformed(e);
      }
    });

    // Placeholder text that initParameters replaces with the localized label.
    lblConfidenceLevel.setText("lblConfidenceLevel");
    lblConfidenceLevel.setFont(new Font("Dialog", Font.BOLD, 12));
    lblConfidenceLevel.setForeground(new Color(130, 120, 160));

    txtConfidenceLevel.setPreferredSize(new Dimension(4, 21));
    txtConfidenceLevel.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        txtConfidenceLevel_actionPerformed(e);
      }
    });

    // This placeholder is not a number, so the parse in initParameters fails and writes "95.0"
    // into the field as the visible default.
    txtConfidenceLevel.setText("txtConfidenceLevel");
    txtConfidenceLevel.setCaretPosition(0);

    lblIntervals.setText("lblIntervals");
    lblIntervals.setForeground(new Color(130, 120, 160));
    lblIntervals.setFont(new Font("Dialog", Font.BOLD, 12));

    xYLayout2.setHeight(336);
    xYLayout2.setWidth(405);

    rbICBonferroni.setFont(new Font("Dialog", Font.BOLD, 12));
    rbICBonferroni.setText("rbICBonferroni");

    rbICLSD.setFont(new Font("Dialog", Font.BOLD, 12));
    rbICLSD.setText("rbICLSD");

    rbIC.setFont(new Font("Dialog", Font.BOLD, 12));
    rbIC.setToolTipText("");
    rbIC.setActionCommand("rbIC");
    rbIC.setText("rbIC");

    rbNone.setFont(new Font("Dialog", Font.BOLD, 12));
    rbNone.setText("rbNone");

    rbEE.setText("rbEE");
    rbEE.setFont(new Font("Dialog", Font.BOLD, 12));
    rbEE.setToolTipText("");
    rbEE.setActionCommand("rbEE");

    rbICTukey.setFont(new Font("Dialog", Font.BOLD, 12));
    rbICTukey.setText("rbICTukey");
    rbICTukey.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        rbICTukey_actionPerformed(e);
      }
    });

    rbICScheffe.setText("rbICScheffe");
    rbICScheffe.setFont(new Font("Dialog", Font.BOLD, 12));

    rbInteractionDegree2.setFont(new Font("Dialog", Font.BOLD, 12));
    rbInteractionDegree2.setActionCommand("rbInteractionDegree2");
    rbInteractionDegree2.setText("rbInteractionDegree2");

    lblLevelInteraction.setText("lblLevelInteraction");
    lblLevelInteraction.setForeground(new Color(130, 120, 160));
    lblLevelInteraction.setFont(new Font("Dialog", Font.BOLD, 12));

    rbWithoutInteractions.setFont(new Font("Dialog", Font.BOLD, 12));
    rbWithoutInteractions.setToolTipText("");
    rbWithoutInteractions.setActionCommand("rbWithoutInteractions");
    // Starting with this button selected gives the interaction group a selection before the user
    // touches it. The interval group has no such default.
    rbWithoutInteractions.setSelected(true);
    rbWithoutInteractions.setText("rbWithoutInteractions");

    rbInteractionDegree3.setFont(new Font("Dialog", Font.BOLD, 12));
    rbInteractionDegree3.setActionCommand("rbInteractionDegree3");
    rbInteractionDegree3.setText("rbInteractionDegree3");

    // Layout summary: the left column (x around 29) holds the interval radios, confidence level,
    // factor combo and interaction radios. The right column (x from 279) holds the header and
    // title fields and the Y axis row, with OK and Cancel below.
    panel1.add(txtMinEjeY,
               new XYConstraints(337,
                                 203,
                                 75,
                                 23));
    panel1.add(lblTituloY,
               new XYConstraints(279,
                                 126,
                                 -1,
                                 -1));
    panel1.add(lblTituloX,
               new XYConstraints(279,
                                 97,
                                 -1,
                                 -1));
    panel1.add(lblCabecera2,
               new XYConstraints(279,
                                 64,
                                 -1,
                                 -1));
    panel1.add(lblCabecera,
               new XYConstraints(279,
                                 35,
                                 -1,
                                 -1));
    panel1.add(txtCabecera,
               new XYConstraints(393,
                                 32,
                                 210,
                                 23));
    panel1.add(txtCabecera2,
               new XYConstraints(393,
                                 61,
                                 210,
                                 23));
    panel1.add(txtTitX,
               new XYConstraints(393,
                                 94,
                                 210,
                                 23));
    panel1.add(txtTitY,
               new XYConstraints(393,
                                 123,
                                 210,
                                 23));
    panel1.add(lblIncremento,
               new XYConstraints(529,
                                 179,
                                 -1,
                                 -1));
    panel1.add(txtIncEjeY,
               new XYConstraints(528,
                                 203,
                                 75,
                                 23));
    panel1.add(txtMaxEjeY,
               new XYConstraints(433,
                                 203,
                                 75,
                                 23));
    panel1.add(lblMaximo,
               new XYConstraints(434,
                                 179,
                                 -1,
                                 -1));
    panel1.add(lblMinimo,
               new XYConstraints(338,
                                 179,
                                 -1,
                                 -1));
    panel1.add(lblIntervals,
               new XYConstraints(29,
                                 10,
                                 -1,
                                 -1));
    panel1.add(rbICTukey,
               new XYConstraints(29,
                                 133,
                                 222,
                                 32));
    panel1.add(rbICLSD,
               new XYConstraints(29,
                                 107,
                                 215,
                                 32));
    panel1.add(rbEE,
               new XYConstraints(29,
                                 52,
                                 209,
                                 32));
    panel1.add(rbIC,
               new XYConstraints(29,
                                 80,
                                 220,
                                 32));
    panel1.add(rbNone,
               new XYConstraints(29,
                                 27,
                                 214,
                                 32));
    panel1.add(rbICScheffe,
               new XYConstraints(29,
                                 159,
                                 247,
                                 32));
    panel1.add(rbICBonferroni,
               new XYConstraints(29,
                                 184,
                                 239,
                                 32));
    panel1.add(lblConfidenceLevel,
               new XYConstraints(29,
                                 226,
                                 168,
                                 25));
    panel1.add(txtConfidenceLevel,
               new XYConstraints(29,
                                 258,
                                 130,
                                 -1));
    panel1.add(jButtonOK,
               new XYConstraints(287,
                                 333,
                                 86,
                                 -1));
    panel1.add(jButtonCancel,
               new XYConstraints(393,
                                 332,
                                 86,
                                 -1));
    panel1.add(lblEjeY,
               new XYConstraints(286,
                                 203,
                                 51,
                                 25));
    panel1.add(rbInteractionDegree2,
               new XYConstraints(29,
                                 344,
                                 245,
                                 20));
    panel1.add(lblLevelInteraction,
               new XYConstraints(30,
                                 293,
                                 125,
                                 25));
    panel1.add(rbInteractionDegree3,
               new XYConstraints(29,
                                 368,
                                 244,
                                 28));
    panel1.add(rbWithoutInteractions,
               new XYConstraints(28,
                                 319,
                                 246,
                                 21));
    panel1.add(lblFactor,
               new XYConstraints(178,
                                 229,
                                 46,
                                 21));
    panel1.add(cmbFactor,
               new XYConstraints(178,
                                 256,
                                 90,
                                 23));

    // Grouping makes the seven interval radios mutually exclusive. None is selected initially, so
    // if the user never clicks one, the OK handler's if/else chain matches nothing and
    // intOptionSelected stays 0, which is NONE.
    btGroupsIntervals.add(rbNone);
    btGroupsIntervals.add(rbEE);
    btGroupsIntervals.add(rbIC);
    btGroupsIntervals.add(rbICLSD);
    btGroupsIntervals.add(rbICTukey);
    btGroupsIntervals.add(rbICScheffe);
    btGroupsIntervals.add(rbICBonferroni);

    // The panel goes in the content pane's center, so the panel's preferred size decides what pack
    // gives the window.
    getContentPane().add(panel1, BorderLayout.CENTER);

    // Mutually exclusive interaction choices. Because one starts selected, the OK handler's final
    // else only catches rbInteractionDegree3.
    btGroupsInteractions.add(rbWithoutInteractions);
    btGroupsInteractions.add(rbInteractionDegree2);
    btGroupsInteractions.add(rbInteractionDegree3);
  }

  /**
   * Inicialización de parámetros
   */
  private void initParameters() {

    setTitle(LanguageSpecificManager.getLiteral("dialogtitleoptions"));

    lblIntervals.setText(LanguageSpecificManager.getLiteral("dialogintervals"));

    lblConfidenceLevel.setText(LanguageSpecificManager.getLiteral("dialogconfidencelevel"));

    rbNone.setText(LanguageSpecificManager.getLiteral("dialognone"));
    rbEE.setText(LanguageSpecificManager.getLiteral("dialogEE"));
    rbIC.setText(LanguageSpecificManager.getLiteral("dialogIC"));
    rbICLSD.setText(LanguageSpecificManager.getLiteral("dialogiclsd"));
    rbICTukey.setText(LanguageSpecificManager.getLiteral("dialogictukey"));
    rbICScheffe.setText(LanguageSpecificManager.getLiteral("dialogicscheffe"));
    rbICBonferroni.setText(LanguageSpecificManager.getLiteral("dialogicbonferroni"));

    // Any parse failure, including null or non-numeric text, resets both the field and the text to
    // 95.0. Valid text is kept as typed, with no range check here.
    try {
      dblConfidenceLevel = Double.valueOf(txtConfidenceLevel.getText()).doubleValue();
    } catch (Exception e) {
      dblConfidenceLevel = 95.0;
      txtConfidenceLevel.setText(String.valueOf(dblConfidenceLevel));
    }

    lblLevelInteraction.setText(LanguageSpecificManager.getLiteral("dialoglevelInteraction"));
    rbWithoutInteractions.setText(LanguageSpecificManager.getLiteral("dialogwithoutinteraction"));
    rbInteractionDegree2.setText(LanguageSpecificManager.getLiteral("dialoginteractiondegree2"));
    rbInteractionDegree3.setText(LanguageSpecificManager.getLiteral("dialoginteractiondegree3"));
  }

  /**
   * OK button action
   */
  void jButtonOK_actionPerformed(ActionEvent e) {
    LanguageSpecificManager lm = new LanguageSpecificManager();
    // Each failing check overwrites strError, so only the last failure is shown. For example, a
    // confidence level of 150 together with an empty Y minimum reports "Datos incompletos para el
    // eje Y".
    String strError           = "";
    boolean boolIsRight       = true;
    int intOptionSelected     = 0;
    int intOptionFactor       = 0;
    int intInteractionModel   = 0;

    //pruebas de integridad
    //1.- valores decimales
    CommonUtilities cuElement = new CommonUtilities();

    //1.- Confidence Level
    Double DblConfidenceLevel = cuElement.dataToDouble(txtConfidenceLevel.getText());
    // Stays 0 when the confidence level is invalid. With Tukey selected, the Tukey check below
    // then also fails (0 < 90) and its message replaces the range message.
    double dblAuxConfidenceLevel = 0;
    
    // A null result means the text could not be read as a number. Both bounds are exclusive, so 0
    // and 100 are rejected. The comparisons unbox the Double against the int limits.
    if ((DblConfidenceLevel==null)  ||
        (DblConfidenceLevel <= MIN_CONFIDENCE_LEVEL) ||
        (DblConfidenceLevel >= MAX_CONFIDENCE_LEVEL)
       ) {
              strError = "El Nivel de Confianza debe tener un valor comprendido entre " + 
                         String.valueOf(MIN_CONFIDENCE_LEVEL) + " y " + String.valueOf(MAX_CONFIDENCE_LEVEL);
      boolIsRight = false;
    } else {
      dblAuxConfidenceLevel = DblConfidenceLevel.doubleValue();
    }

    //Recuperación de la opcion seleccionada de la ventana El boton que se marque de este grupo
    //determina el tipo de intervalo de confianza que marcaremos en el gráfico
    if (rbEE.isSelected()) {
      intOptionSelected = EE;
    }
    
    else if (rbICBonferroni.isSelected()) {
      intOptionSelected = IC_BONFERRONI;
    }
    
    else if (rbIC.isSelected())           {
      intOptionSelected = IC;
    }
    
    else if (rbICLSD.isSelected())  {
      intOptionSelected = IC_LSD;
    } else if (rbICScheffe.isSelected()) {
      intOptionSelected = IC_SCHEFFE;
    } else if (rbICTukey.isSelected()) {
      intOptionSelected = IC_TUKEY;
    } else if (rbNone.isSelected()) {
      intOptionSelected = NONE;
    }

    //factor a marcar
    if (cmbFactor.isVisible()) {
      intOptionFactor = cmbFactor.getSelectedIndex();
    } else {
      intOptionFactor = NONE;
    }
    
    
    //modelo de interacciones
    intInteractionModel = NONE;
    
    if (rbWithoutInteractions.isSelected()) {
      intInteractionModel = ONE_LEVEL_INTERACTION;
    } else if (rbInteractionDegree2.isSelected()) {
      intInteractionModel = TWO_LEVEL_INTERACTION;
    } else {
      intInteractionModel = THREE_LEVEL_INTERACTION;  
    }
    

    //minimo, maximo, e incremento del eje Y
    Double DblMinEjeY = cuElement.dataToDouble(txtMinEjeY.getText());
    Double DblMaxEjeY = cuElement.dataToDouble(txtMaxEjeY.getText());
    Double DblIncEjeY = cuElement.dataToDouble(txtIncEjeY.getText());

    if ((DblMinEjeY == null) ||
        (DblMaxEjeY == null) ||
        (DblIncEjeY == null)) {
      strError = "Datos incompletos para el eje Y";
      boolIsRight = false;
    } else {
      if (DblMinEjeY.doubleValue() >= DblMaxEjeY.doubleValue()) {
        strError = "El valor mínimo del eje Y no puede ser superior o igual que el máximo";
        boolIsRight = false;
      }
    }

    // Tukey intervals need a confidence level from 90 to 99 inclusive. For example, 95 passes,
    // while 99.5 or 85 fail with a localized message.
    if ( (intOptionSelected == IC_TUKEY) &&
         ( (dblAuxConfidenceLevel > 99) ||
           (dblAuxConfidenceLevel < 90)
         )
       ) {
         strError = lm.getLiteral("errorGraphicConfidenceLevelTukey");
         boolIsRight = false;
       }


    if (boolIsRight) {
      // The Y axis limits are passed as the raw field text, not the parsed doubles. The trailing
      // numbers label each argument's position in the actualizar call.
      padre.actualizar(txtCabecera.getText(),  //0
                       txtCabecera2.getText(), //1
                       txtTitX.getText(),      //2
                       txtTitY.getText(),      //3
                       txtMinEjeY.getText(),   //4
                       txtMaxEjeY.getText(),   //5
                       txtIncEjeY.getText(),   //6
                       intOptionFactor,        //7
                       intOptionSelected,      //8
                       dblAuxConfidenceLevel,  //9
                       intInteractionModel     //10
                      );
      // The dialog closes only after a successful hand-off; on failure it stays open so the user
      // can correct the fields.
      dispose();
    } else {
      //Mensaje con el error de validacion de los datos
      CDialogo dlg = new CDialogo(strError);
      dlg.setModal(true);
      // Centers the error dialog horizontally and places its bottom edge at this dialog's vertical
      // center. For example, y = 100, height 400 and an error dialog 100 tall give 100 + 200 - 100
      // = 200.
      dlg.setLocation(getLocation().x + getSize().width / 2 - dlg.getSize().width / 2,
                      getLocation().y + getSize().height / 2 - dlg.getSize().height);
      // The error dialog is modal, so this call blocks until the user dismisses it, and this
      // dialog keeps its entered values.
      dlg.show();
    }
  }

  /**
   * Closes without calling actualizar, so padre receives none of the entered values.
   */
  void jButtonCancel_actionPerformed(ActionEvent e) {
    dispose();
  }

  void cmbFactor_actionPerformed(ActionEvent e) {}

  void txtMaxEjeY_actionPerformed(ActionEvent e) {
  }

  void txtConfidenceLevel_actionPerformed(ActionEvent e) {
  }

  void rbICTukey_actionPerformed(ActionEvent e) {
  }
}
