/*
 * Lets the user choose which of 18 descriptive statistics a technique's output should include.
 * Each choice is held as an int flag (1 checked, 0 unchecked) and moves between a modal window of
 * checkboxes and the options table of a TechniqueOutputJPanel. After construction the caller must
 * pass the panel to setTechniqueOutputJPanel. That method may reset the flags to a fixed default
 * set for certain technique names, overwrites them from any matching keys in the panel's
 * Hashtable, then labels and ticks the boxes. Accept copies the boxes back into the flags, writes
 * a fresh table with the same 18 keys to the panel and disposes the dialog; Cancel only disposes
 * it.
 */
package com.drarevio.ui.dialogs;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.TechniqueOutputJPanel;

import java.awt.event.ActionEvent;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;

/**
 * Each statistic has linked parts: an int flag field, a checkbox, a Spanish key in the options
 * table and a position in the layout. Adding a statistic means touching jbInit,
 * setDefaultValueOptions, setTechniqueOutputJPanel, initParameters and btnAccept_actionPerformed
 * alike.
 */
public class DialogStatistics extends JDialog implements IOptionsDialog
{
  /**
   * Flag codes stored in the int fields and, boxed as Integer, in the options table. When the
   * boxes are set, any other int read from the table counts as unchecked.
   */
  private final int SELECTED=1;
  private final int NO_SELECTED=0;

  /**
   * Starting checked means that, for a technique name without a default set and a table lacking
   * the key, that box opens ticked. The flags keep their values between calls on the same dialog
   * instance unless setDefaultValueOptions or a table key overwrites them.
   */
  private int intMean=SELECTED;
  private int intAverage=SELECTED;
  private int intChangeCoefficient=SELECTED;
  private int intGeometricMean=SELECTED;
  private int intGreatest=SELECTED;
  private int intInterQuarterRank=SELECTED;
  private int intKurtosis=SELECTED;
  private int intLeast=SELECTED;
  private int intMode=SELECTED;
  private int intQuarterLower=SELECTED;
  private int intQuarterUpper=SELECTED;
  private int intRank=SELECTED;
  private int intSkewness=SELECTED;
  private int intStandardDeviation=SELECTED;
  private int intStandardError=SELECTED;
  private int intStdKurtosis=SELECTED;
  private int intStdSkewness=SELECTED;
  private int intVariance=SELECTED;

  /**
   * Absolute-position layout; every component is placed in jbInit with explicit XYConstraints of
   * x, y, width and height.
   */
  XYLayout xYLayout1 = new XYLayout();
  /**
   * Set only by setTechniqueOutputJPanel, which reads the current options from it. The Accept
   * handler stores the new options into it, so that call has to happen before the user can press
   * Accept.
   */
  TechniqueOutputJPanel tojpOutputPanel=null;
  /**
   * Each checkbox mirrors the flag with the same stem, e.g. chBoxMean and intMean. The text given
   * in jbInit is a placeholder that initParameters replaces with a localized literal.
   */
  JCheckBox chBoxMean = new JCheckBox();
  JCheckBox chBoxAverage = new JCheckBox();
  JCheckBox chBoxMode = new JCheckBox();
  JCheckBox chBoxVariance = new JCheckBox();
  JCheckBox chBoxGeometricMean = new JCheckBox();
  JCheckBox chBoxStandardDeviation = new JCheckBox();
  JCheckBox chBoxLeast = new JCheckBox();
  JCheckBox chBoxGreatest = new JCheckBox();
  JCheckBox chBoxChangeCoefficient = new JCheckBox();
  JCheckBox chBoxKurtosis = new JCheckBox();
  JCheckBox chBoxStdKurtosis = new JCheckBox();
  JCheckBox chBoxStdSkewness = new JCheckBox();
  JCheckBox chBoxRank = new JCheckBox();
  JCheckBox chBoxSkewness = new JCheckBox();
  JCheckBox chBoxInterQuarterRank = new JCheckBox();
  JCheckBox chBoxQuarterUpper = new JCheckBox();
  JCheckBox chBoxQuarterLower = new JCheckBox();
  JCheckBox chBoxStandardError = new JCheckBox();
  /**
   * Both buttons end in cancel(), which disposes the window; only Accept writes the options back
   * to the panel.
   */
  JButton btnCancel = new JButton();
  JButton btnAccept = new JButton();


  /**
   * Builds the components only; flags and box states stay untouched until setTechniqueOutputJPanel
   * is called.
   */
  public DialogStatistics()
  {
    try
    {
      // An exception here is printed and swallowed, so the constructor can return a partly built
      // dialog instead of failing.
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  /**
   * Sets fonts, placeholder texts, listeners and absolute positions for all 18 checkboxes and both
   * buttons. It does not read the flags or tick any box; initParameters does that later.
   */
  private void jbInit() throws Exception
  {
    chBoxMean.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    chBoxMean.setText("chBoxMean");
    // Preferred content size in pixels; it holds both checkbox columns and the button row, which
    // ends at y 315.
    xYLayout1.setWidth(392);
    xYLayout1.setHeight(336);
    // Because the dialog is modal, a caller's setVisible(true) blocks until cancel() disposes the
    // window, so code after that call runs only after Accept has stored its options or Cancel has
    // closed the dialog.
    this.setModal(true);
    this.setResizable(false);
    getContentPane().setLayout(xYLayout1);
    chBoxAverage.setText("chBoxAverage");
    chBoxAverage.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    chBoxMode.setText("chBoxMode");
    chBoxMode.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    chBoxVariance.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    chBoxVariance.setText("chBoxVariance");
    chBoxGeometricMean.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    chBoxGeometricMean.setText("chBoxGeometricMean");
    chBoxStandardDeviation.setText("chBoxStandardDeviation");
    chBoxStandardDeviation.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    chBoxLeast.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    chBoxLeast.setText("chBoxLeast");
    chBoxStandardError.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    chBoxStandardError.setText("chBoxStandardError");
    chBoxGreatest.setText("chBoxGreatest");
    chBoxGreatest.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    chBoxChangeCoefficient.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    chBoxChangeCoefficient.setToolTipText("");
    chBoxChangeCoefficient.setText("chBoxChangeCoefficient");
    chBoxKurtosis.setText("chBoxKurtosis");
    chBoxKurtosis.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    chBoxStdKurtosis.setText("chBoxStdKurtosis");
    chBoxStdKurtosis.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    chBoxStdSkewness.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    chBoxStdSkewness.setText("chBoxStdSkewness");
    chBoxRank.setText("chBoxRank");
    chBoxRank.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    chBoxSkewness.setText("chBoxSkewness");
    chBoxSkewness.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    chBoxInterQuarterRank.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    chBoxInterQuarterRank.setText("chBoxInterQuarterRank");
    chBoxQuarterUpper.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    chBoxQuarterUpper.setText("chBoxQuarterUpper");
    chBoxQuarterLower.setText("chBoxQuarterLower");
    chBoxQuarterLower.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    btnCancel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    btnCancel.setBorder(BorderFactory.createEtchedBorder());
    btnCancel.setText("btnCancel");
    // The anonymous listeners only forward to the named handler methods, which hold the logic.
    btnCancel.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        btnCancel_actionPerformed(e);
      }
    });
    btnAccept.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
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
    // Two columns sit at x 21 and x 198, with rows every 29 pixels from y 28. The left column, top
    // to bottom, is Mean, Average, Mode, GeometricMean, Variance, StandardDeviation,
    // StandardError, Least and Greatest (y 260). The right column is Rank, QuarterLower,
    // QuarterUpper, InterQuarterRank, Skewness, StdSkewness, Kurtosis, StdKurtosis and
    // ChangeCoefficient. Positions come from the constraints, not from the order of the add calls.
    getContentPane().add(chBoxGreatest, new XYConstraints(21, 260, 131, 26));
    getContentPane().add(chBoxMean, new XYConstraints(21, 28, 141, 26));
    getContentPane().add(chBoxRank, new XYConstraints(198, 28, 131, 26));
    getContentPane().add(chBoxAverage, new XYConstraints(21, 57, 140, 26));
    getContentPane().add(chBoxQuarterLower, new XYConstraints(198, 57, 160, 26));
    getContentPane().add(chBoxQuarterUpper, new XYConstraints(198, 86, 159, 26));
    getContentPane().add(chBoxMode, new XYConstraints(21, 86, 144, 26));
    getContentPane().add(chBoxInterQuarterRank, new XYConstraints(198, 115, 159, 26));
    getContentPane().add(chBoxGeometricMean, new XYConstraints(21, 115, 154, 26));
    getContentPane().add(chBoxVariance, new XYConstraints(21, 144, 131, 26));
    getContentPane().add(chBoxSkewness, new XYConstraints(198, 144, 131, 26));
    getContentPane().add(chBoxStdSkewness, new XYConstraints(198, 173, 166, 26));
    getContentPane().add(chBoxStandardDeviation, new XYConstraints(21, 173, 160, 26));
    getContentPane().add(chBoxKurtosis, new XYConstraints(198, 202, 157, 26));
    getContentPane().add(chBoxStandardError, new XYConstraints(21, 202, 157, 26));
    getContentPane().add(chBoxStdKurtosis, new XYConstraints(198, 231, 160, 26));
    getContentPane().add(chBoxLeast, new XYConstraints(21, 231, 131, 26));
    // The buttons sit below the last row at y 290: Accept at x 92, left of Cancel at x 195, each
    // 95 by 25 pixels.
    getContentPane().add(btnCancel, new XYConstraints(195, 290, 95, 25));
    getContentPane().add(btnAccept, new XYConstraints(92, 290, 95, 25));
    getContentPane().add(chBoxChangeCoefficient, new XYConstraints(198, 260, 159, 26));
  }
  /**
   * Default set for the technique names listed in setTechniqueOutputJPanel. Only Mean, Average,
   * Greatest, Least and StandardDeviation end up checked; the other 13 are cleared. Because it
   * overwrites every flag, it has to run before the table values are applied, not after.
   */
  private void setDefaultValueOptions()
  {
    intMean=SELECTED;
    intAverage=SELECTED;
    intChangeCoefficient=NO_SELECTED;
    intGeometricMean=NO_SELECTED;
    intGreatest=SELECTED;
    intInterQuarterRank=NO_SELECTED;
    intKurtosis=NO_SELECTED;
    intLeast=SELECTED;
    intMode=NO_SELECTED;
    intQuarterLower=NO_SELECTED;
    intQuarterUpper=NO_SELECTED;
    intRank=NO_SELECTED;
    intSkewness=NO_SELECTED;
    intStandardDeviation=SELECTED;
    intStandardError=NO_SELECTED;
    intStdKurtosis=NO_SELECTED;
    intStdSkewness=NO_SELECTED;
    intVariance=NO_SELECTED;
  }
  /**
   * Must be called before the dialog is shown. It stores the panel and builds the flags in two
   * layers: defaults chosen by technique name, then per-key values from the panel's table. It then
   * labels and ticks the boxes through initParameters. Example: for
   * TechniqueLogRegressionStatistics with a table holding only "Moda" = 1, the defaults give five
   * checked boxes and Mode makes six.
   */
  public void setTechniqueOutputJPanel(TechniqueOutputJPanel i_tojpOutputPanel)
  {
    //TODO completar en función de las TechniqueOptions de cada técnica
    tojpOutputPanel=i_tojpOutputPanel;

    // The table is only read here and is not modified; the panel receives a replacement table only
    // when the user presses Accept.
    Hashtable htTechniqueOptions=tojpOutputPanel.getTechniqueOptions();
    String strTechniqueName = tojpOutputPanel.getTechniqueName();
    // The ten listed names, compared ignoring case, all select the same defaults. Any other name
    // keeps the flags' current values, which on a new dialog are all checked.
    if (strTechniqueName.equalsIgnoreCase("TechniqueAnovaTwoFactorStatistics"))
    {
      this.setDefaultValueOptions();
    }
    else if(strTechniqueName.equalsIgnoreCase("TechniqueAnovaFriedmanStatistics"))
    {
      this.setDefaultValueOptions();
    }
    else if(strTechniqueName.equalsIgnoreCase("TechniqueAnovaAnacovaStatistics"))
    {
      this.setDefaultValueOptions();
    }
    else if(strTechniqueName.equalsIgnoreCase("TechniqueAnovaMultipleFactorStatistics"))
    {
      this.setDefaultValueOptions();
    }
    else if(strTechniqueName.equalsIgnoreCase("TechniqueAnovaOneFactorBlockingStatistics"))
    {
      this.setDefaultValueOptions();
    }
    else if(strTechniqueName.equalsIgnoreCase("TechniqueDescriptiveGroupsAXYZStats"))
    {
      this.setDefaultValueOptions();
    }
    else if(strTechniqueName.equalsIgnoreCase("TechniqueDescriptiveGroupsABYStats"))
    {
      this.setDefaultValueOptions();
    }
    else if(strTechniqueName.equalsIgnoreCase("TechniqueDescriptiveGroupsABCYStats"))
    {
      this.setDefaultValueOptions();
    }
    else if(strTechniqueName.equalsIgnoreCase("TechniqueLogRegressionStatistics"))
    {
      this.setDefaultValueOptions();
    }
    else if(strTechniqueName.equalsIgnoreCase("TechniqueCoxRegressionStatistics"))
    {
      this.setDefaultValueOptions();
    }
    // Per-key override: a key present in the table wins over the defaults, and an absent key
    // leaves the flag as set above. Each value present must be an Integer, because it is cast
    // before intValue is called.
    if(htTechniqueOptions.containsKey("Media") )
      intMean=((Integer)htTechniqueOptions.get("Media")).intValue();
    // The "Mediana" key feeds intAverage and chBoxAverage; Accept writes that flag back under the
    // same key.
    if(htTechniqueOptions.containsKey("Mediana") )
      intAverage=((Integer)htTechniqueOptions.get("Mediana")).intValue();
    if(htTechniqueOptions.containsKey("Moda") )
      intMode=((Integer)htTechniqueOptions.get("Moda")).intValue();
    if(htTechniqueOptions.containsKey("Media Geometrica") )
      intGeometricMean=((Integer)htTechniqueOptions.get("Media Geometrica")).intValue();
    if(htTechniqueOptions.containsKey("Varianza") )
      intVariance=((Integer)htTechniqueOptions.get("Varianza")).intValue();
    if(htTechniqueOptions.containsKey("Desviacion Estandar") )
      intStandardDeviation=((Integer)htTechniqueOptions.get("Desviacion Estandar")).intValue();
    if(htTechniqueOptions.containsKey("Error Estandar") )
      intStandardError=((Integer)htTechniqueOptions.get("Error Estandar")).intValue();
    if(htTechniqueOptions.containsKey("Minimo") )
      intLeast=((Integer)htTechniqueOptions.get("Minimo")).intValue();
    if(htTechniqueOptions.containsKey("Maximo") )
      intGreatest=((Integer)htTechniqueOptions.get("Maximo")).intValue();
    if(htTechniqueOptions.containsKey("Rango") )
      intRank=((Integer)htTechniqueOptions.get("Rango")).intValue();

    if(htTechniqueOptions.containsKey("Cuartil Inferior") )
      intQuarterLower=((Integer)htTechniqueOptions.get("Cuartil Inferior")).intValue();
    if(htTechniqueOptions.containsKey("Cuartil Superior") )
      intQuarterUpper=((Integer)htTechniqueOptions.get("Cuartil Superior")).intValue();
    if(htTechniqueOptions.containsKey("Rango Intercuartilico") )
      intInterQuarterRank=((Integer)htTechniqueOptions.get("Rango Intercuartilico")).intValue();
    if(htTechniqueOptions.containsKey("Skewness") )
      intSkewness=((Integer)htTechniqueOptions.get("Skewness")).intValue();
    if(htTechniqueOptions.containsKey("Estandar Skewness") )
      intStdSkewness=((Integer)htTechniqueOptions.get("Estandar Skewness")).intValue();
    if(htTechniqueOptions.containsKey("Kurtosis") )
      intKurtosis=((Integer)htTechniqueOptions.get("Kurtosis")).intValue();
    if(htTechniqueOptions.containsKey("Estandar Kurtosis") )
      intStdKurtosis=((Integer)htTechniqueOptions.get("Estandar Kurtosis")).intValue();
    // The 18 keys read here are the same 18 that the Accept handler writes, so a value saved by
    // Accept is picked up again the next time options are loaded.
    if(htTechniqueOptions.containsKey("Coeficiente de Variacion") )
      intChangeCoefficient=((Integer)htTechniqueOptions.get("Coeficiente de Variacion")).intValue();
    // Runs only after every flag has its final value, so the boxes show the merged result of the
    // defaults and the table.
    initParameters();
  }
  /**
   * Replaces the placeholder texts with literals from LanguageSpecificManager, then sets each
   * checkbox from its flag.
   */
  private void initParameters()
  {
    // The title and every label are looked up on each call, so the texts follow whatever
    // LanguageSpecificManager returns at that moment.
    this.setTitle(LanguageSpecificManager.getLiteral("dialogtitleoptions"));
    btnAccept.setText(LanguageSpecificManager.getLiteral("accept"));
    btnCancel.setText(LanguageSpecificManager.getLiteral("cancel"));
    chBoxMean.setText(LanguageSpecificManager.getLiteral("dialogmean"));
    chBoxAverage.setText(LanguageSpecificManager.getLiteral("dialogaverage"));
    chBoxChangeCoefficient.setText(LanguageSpecificManager.getLiteral("dialogchangecoefficient"));
    chBoxGeometricMean.setText(LanguageSpecificManager.getLiteral("dialoggeometricmean"));
    chBoxGreatest.setText(LanguageSpecificManager.getLiteral("dialoggreatest"));
    chBoxInterQuarterRank.setText(LanguageSpecificManager.getLiteral("dialoginterquarterrank"));
    chBoxKurtosis.setText(LanguageSpecificManager.getLiteral("statistickurtosis"));
    chBoxLeast.setText(LanguageSpecificManager.getLiteral("dialogleast"));
    chBoxMode.setText(LanguageSpecificManager.getLiteral("dialogmode"));
    chBoxQuarterLower.setText(LanguageSpecificManager.getLiteral("dialogquarterlower"));
    chBoxQuarterUpper.setText(LanguageSpecificManager.getLiteral("dialogquarterupper"));
    chBoxRank.setText(LanguageSpecificManager.getLiteral("dialogrank"));
    chBoxSkewness.setText(LanguageSpecificManager.getLiteral("statisticskewness"));
    chBoxStandardDeviation.setText(LanguageSpecificManager.getLiteral("dialogstandarddeviation"));
    chBoxStandardError.setText(LanguageSpecificManager.getLiteral("dialogstandarderror"));
    chBoxStdKurtosis.setText(LanguageSpecificManager.getLiteral("statisticstdkurtosis"));
    chBoxStdSkewness.setText(LanguageSpecificManager.getLiteral("statisticstdskewness"));
    chBoxVariance.setText(LanguageSpecificManager.getLiteral("dialogvariance"));

    // Only the value SELECTED ticks a box. A table value of 2, for instance, shows as unchecked
    // and is saved back as 0 if the user then presses Accept.
    if (intMean==SELECTED)
      chBoxMean.setSelected(true);
    else
      chBoxMean.setSelected(false);
    if (intAverage==SELECTED)
      chBoxAverage.setSelected(true);
    else
      chBoxAverage.setSelected(false);
    if (intChangeCoefficient==SELECTED)
      chBoxChangeCoefficient.setSelected(true);
    else
      chBoxChangeCoefficient.setSelected(false);
    if (intGeometricMean==SELECTED)
      chBoxGeometricMean.setSelected(true);
    else
      chBoxGeometricMean.setSelected(false);
    if (intGreatest==SELECTED)
      chBoxGreatest.setSelected(true);
    else
      chBoxGreatest.setSelected(false);
    if (intInterQuarterRank==SELECTED)
      chBoxInterQuarterRank.setSelected(true);
    else
      chBoxInterQuarterRank.setSelected(false);
    if (intKurtosis==SELECTED)
      chBoxKurtosis.setSelected(true);
    else
      chBoxKurtosis.setSelected(false);
    if (intLeast==SELECTED)
      chBoxLeast.setSelected(true);
    else
      chBoxLeast.setSelected(false);
    if (intMode==SELECTED)
      chBoxMode.setSelected(true);
    else
      chBoxMode.setSelected(false);
    if (intQuarterLower==SELECTED)
      chBoxQuarterLower.setSelected(true);
    else
      chBoxQuarterLower.setSelected(false);
    if (intQuarterUpper==SELECTED)
      chBoxQuarterUpper.setSelected(true);
    else
      chBoxQuarterUpper.setSelected(false);
    if (intRank==SELECTED)
      chBoxRank.setSelected(true);
    else
      chBoxRank.setSelected(false);
    if (intSkewness==SELECTED)
      chBoxSkewness.setSelected(true);
    else
      chBoxSkewness.setSelected(false);
    if (intStandardDeviation==SELECTED)
      chBoxStandardDeviation.setSelected(true);
    else
      chBoxStandardDeviation.setSelected(false);
    if (intStandardError==SELECTED)
      chBoxStandardError.setSelected(true);
    else
      chBoxStandardError.setSelected(false);
    if (intStdKurtosis==SELECTED)
      chBoxStdKurtosis.setSelected(true);
    else
      chBoxStdKurtosis.setSelected(false);
    if (intStdSkewness==SELECTED)
      chBoxStdSkewness.setSelected(true);
    else
      chBoxStdSkewness.setSelected(false);
    if (intVariance==SELECTED)
      chBoxVariance.setSelected(true);
    else
      chBoxVariance.setSelected(false);
  }

  /**
   * Shared closing path for both buttons; Accept reaches it only after handing its options to the
   * panel.
   */
  void cancel()
  {
    dispose();
  }
  
  /**
   * Copies each box into its flag, then builds a new Hashtable holding all 18 keys, each mapped to
   * Integer 1 or 0. The new table is handed to the panel rather than editing the table read
   * earlier.
   */
  void btnAccept_actionPerformed(ActionEvent e)
  {
    // Each box decides only its own flag; the boxes are independent, and any combination is
    // accepted, including none checked.
    if (chBoxMean.isSelected())
      intMean=SELECTED;
    else
      intMean=NO_SELECTED;
    if (chBoxAverage.isSelected())
      intAverage=SELECTED;
    else
      intAverage=NO_SELECTED;
    if (chBoxChangeCoefficient.isSelected())
      intChangeCoefficient=SELECTED;
    else
      intChangeCoefficient=NO_SELECTED;
    if (chBoxGeometricMean.isSelected())
      intGeometricMean=SELECTED;
    else
      intGeometricMean=NO_SELECTED;
    if (chBoxGreatest.isSelected())
      intGreatest=SELECTED;
    else
      intGreatest=NO_SELECTED;
    if (chBoxInterQuarterRank.isSelected())
      intInterQuarterRank=SELECTED;
    else
      intInterQuarterRank=NO_SELECTED;
    if (chBoxKurtosis.isSelected())
      intKurtosis=SELECTED;
    else
      intKurtosis=NO_SELECTED;
    if (chBoxLeast.isSelected())
      intLeast=SELECTED;
    else
      intLeast=NO_SELECTED;
    if (chBoxMode.isSelected())
      intMode=SELECTED;
    else
      intMode=NO_SELECTED;
    if (chBoxQuarterLower.isSelected())
      intQuarterLower=SELECTED;
    else
      intQuarterLower=NO_SELECTED;
    if (chBoxQuarterUpper.isSelected())
      intQuarterUpper=SELECTED;
    else
      intQuarterUpper=NO_SELECTED;
    if (chBoxRank.isSelected())
      intRank=SELECTED;
    else
      intRank=NO_SELECTED;
    if (chBoxSkewness.isSelected())
      intSkewness=SELECTED;
    else
      intSkewness=NO_SELECTED;
    if (chBoxStandardDeviation.isSelected())
      intStandardDeviation=SELECTED;
    else
      intStandardDeviation=NO_SELECTED;
    if (chBoxStandardError.isSelected())
      intStandardError=SELECTED;
    else
      intStandardError=NO_SELECTED;
    if (chBoxStdKurtosis.isSelected())
      intStdKurtosis=SELECTED;
    else
      intStdKurtosis=NO_SELECTED;
    if (chBoxStdSkewness.isSelected())
      intStdSkewness=SELECTED;
    else
      intStdSkewness=NO_SELECTED;
    if (chBoxVariance.isSelected())
      intVariance=SELECTED;
    else
      intVariance=NO_SELECTED;

    // The keys must match the ones read in setTechniqueOutputJPanel exactly, spelling and spaces
    // included, or the saved choice will not be picked up on the next load.
    Hashtable htOptions=new Hashtable();
    htOptions.put("Media",new Integer(intMean));
    htOptions.put("Mediana",new Integer(intAverage));
    htOptions.put("Moda",new Integer(intMode));
    htOptions.put("Media Geometrica",new Integer(intGeometricMean));

    htOptions.put("Varianza",new Integer(intVariance));
    htOptions.put("Desviacion Estandar",new Integer(intStandardDeviation));
    htOptions.put("Error Estandar",new Integer(intStandardError));

    htOptions.put("Minimo",new Integer(intLeast));
    htOptions.put("Maximo",new Integer(intGreatest));
    htOptions.put("Rango",new Integer(intRank));

    htOptions.put("Cuartil Inferior",new Integer(intQuarterLower));
    htOptions.put("Cuartil Superior",new Integer(intQuarterUpper));
    htOptions.put("Rango Intercuartilico",new Integer(intInterQuarterRank));

    htOptions.put("Skewness",new Integer(intSkewness));
    htOptions.put("Estandar Skewness",new Integer(intStdSkewness));

    htOptions.put("Kurtosis",new Integer(intKurtosis));
    htOptions.put("Estandar Kurtosis",new Integer(intStdKurtosis));

    htOptions.put("Coeficiente de Variacion",new Integer(intChangeCoefficient));

    // Uses the panel stored by setTechniqueOutputJPanel; the options reach the panel before the
    // window is disposed.
    tojpOutputPanel.setTechniqueOptions(htOptions);
    cancel();
  }
  /**
   * Closes without writing anything. The flag fields keep the values setTechniqueOutputJPanel gave
   * them, because boxes are copied into flags only on Accept.
   */
  void btnCancel_actionPerformed(ActionEvent e)
  {
    cancel();
  }

}
