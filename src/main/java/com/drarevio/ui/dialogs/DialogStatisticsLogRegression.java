/*
 * Modal Swing dialog that lets the user tick which of eighteen descriptive statistics a
 * technique's output should include, keeping each choice as a 1/0 int flag. After construction,
 * setTechniqueOutputJPanel must be called before the dialog is shown. It reads the panel's option
 * table (keyed by Spanish statistic names), may reset defaults for five ANOVA technique names,
 * overrides flags from the table, then initParameters localizes the labels and ticks the boxes.
 * Accept copies the box states back into the flags, hands a fresh table with all eighteen keys to
 * the panel and disposes. Cancel disposes without touching the panel.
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
 * Each statistic has a paired int flag and check box. The flags carry state between loading and
 * saving, while the boxes only mirror them while the dialog is on screen.
 */
public class DialogStatisticsLogRegression extends JDialog implements IOptionsDialog 
{

	/**
	 * Flag encoding stored as Integer values in the option table. Only an exact match with
	 * SELECTED ticks a box, so any other stored number shows as unticked.
	 */
	private final int SELECTED = 1;
	private final int NO_SELECTED = 0;

	/**
	 * These initializers apply when the technique name matches none of the five reset branches and
	 * the table lacks a key. For example, an empty table for any other technique ticks all
	 * eighteen boxes.
	 */
	private int intMean = SELECTED;
	private int intAverage = SELECTED;
	private int intChangeCoefficient = SELECTED;
	private int intGeometricMean = SELECTED;
	private int intGreatest = SELECTED;
	private int intInterQuarterRank = SELECTED;
	private int intKurtosis = SELECTED;
	private int intLeast = SELECTED;
	private int intMode = SELECTED;
	private int intQuarterLower = SELECTED;
	private int intQuarterUpper = SELECTED;
	private int intRank = SELECTED;
	private int intSkewness = SELECTED;
	private int intStandardDeviation = SELECTED;
	private int intStandardError = SELECTED;
	private int intStdKurtosis = SELECTED;
	private int intStdSkewness = SELECTED;
	private int intVariance = SELECTED;

  XYLayout xYLayout1 = new XYLayout();
  /**
   * Stays null until setTechniqueOutputJPanel runs; btnAccept_actionPerformed dereferences it, so
   * that call must come before the user can press Accept.
   */
  TechniqueOutputJPanel tojpOutputPanel = null;
  /**
   * Box-to-key pairing, as used on load and save: Mean is "Media", Average is "Mediana", Least is
   * "Minimo", Greatest is "Maximo", Rank is "Rango" and ChangeCoefficient is "Coeficiente de
   * Variacion".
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
  JButton btnCancel = new JButton();
  JButton btnAccept = new JButton();

  /**
   * Any exception from building the components is printed and swallowed, so construction never
   * fails but the dialog may be only partly built.
   */
  public DialogStatisticsLogRegression() {
    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * The texts set here are placeholders that initParameters replaces. Components are placed at
   * absolute positions in two columns (x 21 and x 198), with rows every 29 pixels from y 28 to y
   * 260 and the buttons at y 290 inside a 392 by 336 area.
   */
  private void jbInit() throws Exception
  {
    chBoxMean.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    chBoxMean.setText("chBoxMean");

    xYLayout1.setWidth(392);
    xYLayout1.setHeight(336);
    // Because the dialog is modal, showing it blocks the caller until dispose runs from either
    // button.
    this.setModal(true);
    this.setResizable(false);
    this.getContentPane().setLayout(xYLayout1);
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
    // Both buttons route through named handler methods so the click logic stays outside this
    // layout code.
    btnCancel.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnCancel_actionPerformed(e);
      }
    });
    btnAccept.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    btnAccept.setBorder(BorderFactory.createEtchedBorder());
    btnAccept.setSelected(true);
    btnAccept.setText("btnAccept");
    btnAccept.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnAccept_actionPerformed(e);
      }
    });
    this.getContentPane().add(chBoxGreatest, new XYConstraints(21, 260, 131, 26));
    this.getContentPane().add(chBoxMean, new XYConstraints(21, 28, 141, 26));
    this.getContentPane().add(chBoxRank, new XYConstraints(198, 28, 131, 26));
    this.getContentPane().add(chBoxAverage, new XYConstraints(21, 57, 140, 26));
    this.getContentPane().add(chBoxQuarterLower, new XYConstraints(198, 57, 160, 26));
    this.getContentPane().add(chBoxQuarterUpper, new XYConstraints(198, 86, 159, 26));
    this.getContentPane().add(chBoxMode, new XYConstraints(21, 86, 144, 26));
    this.getContentPane().add(chBoxInterQuarterRank, new XYConstraints(198, 115, 159, 26));
    this.getContentPane().add(chBoxGeometricMean, new XYConstraints(21, 115, 154, 26));
    this.getContentPane().add(chBoxVariance, new XYConstraints(21, 144, 131, 26));
    this.getContentPane().add(chBoxSkewness, new XYConstraints(198, 144, 131, 26));
    this.getContentPane().add(chBoxStdSkewness, new XYConstraints(198, 173, 166, 26));
    this.getContentPane().add(chBoxStandardDeviation, new XYConstraints(21, 173, 160, 26));
    this.getContentPane().add(chBoxKurtosis, new XYConstraints(198, 202, 157, 26));
    this.getContentPane().add(chBoxStandardError, new XYConstraints(21, 202, 157, 26));
    this.getContentPane().add(chBoxStdKurtosis, new XYConstraints(198, 231, 160, 26));
    this.getContentPane().add(chBoxLeast, new XYConstraints(21, 231, 131, 26));
    this.getContentPane().add(btnCancel, new XYConstraints(195, 290, 95, 25));
    this.getContentPane().add(btnAccept, new XYConstraints(92, 290, 95, 25));
    this.getContentPane().add(chBoxChangeCoefficient, new XYConstraints(198, 260, 159, 26));
  }
  
  /**
   * Narrower default set used by the five ANOVA techniques: only mean, average, greatest, least
   * and standard deviation are ticked. It runs before the table overrides, so any stored value
   * still wins.
   */
  private void setDefaultValueOptions()
  {
	  intMean = SELECTED;
	  intAverage = SELECTED;
	  intChangeCoefficient = NO_SELECTED;
	  intGeometricMean = NO_SELECTED;
	  intGreatest = SELECTED;
	  intInterQuarterRank = NO_SELECTED;
	  intKurtosis = NO_SELECTED;
	  intLeast = SELECTED;
	  intMode = NO_SELECTED;
	  intQuarterLower = NO_SELECTED;
	  intQuarterUpper = NO_SELECTED;
	  intRank = NO_SELECTED;
	  intSkewness = NO_SELECTED;
	  intStandardDeviation = SELECTED;
	  intStandardError = NO_SELECTED;
	  intStdKurtosis = NO_SELECTED;
	  intStdSkewness = NO_SELECTED;
	  intVariance = NO_SELECTED; 	  
  }  

  /**
   * Loads the dialog state and must be called before showing it. The panel, its option table and
   * its technique name must all be non-null. Example: for "TechniqueAnovaFriedmanStatistics" with
   * table {"Varianza": 1}, the five defaults plus variance end up ticked. With the same table on a
   * fresh dialog for any other name, all eighteen boxes are ticked.
   */
  public void setTechniqueOutputJPanel(TechniqueOutputJPanel i_tojpOutputPanel)
  {
	  tojpOutputPanel = i_tojpOutputPanel;
	  Hashtable htTechniqueOptions = tojpOutputPanel.getTechniqueOptions(); 
	  String strTechniqueName = tojpOutputPanel.getTechniqueName();
	  
	  // Comparison ignores case, and every branch has the same effect. For other names the flags
	  // are not reset, so values from the field initializers or from an earlier accept remain
	  // unless the table overrides them.
	  if(strTechniqueName.equalsIgnoreCase("TechniqueAnovaTwoFactorStatistics"))
	  {
		  setDefaultValueOptions();
	  }
	  else if(strTechniqueName.equalsIgnoreCase("TechniqueAnovaFriedmanStatistics"))
	  {
		  setDefaultValueOptions();
	  }
	  else if(strTechniqueName.equalsIgnoreCase("TechniqueAnovaAnacovaStatistics"))
	  {
		  setDefaultValueOptions();
	  }
	  else if(strTechniqueName.equalsIgnoreCase("TechniqueAnovaMultipleFactorStatistics"))
	  {
		  setDefaultValueOptions();
	  }
	  else if(strTechniqueName.equalsIgnoreCase("TechniqueAnovaOneFactorBlockingStatistics"))
	  {
		  setDefaultValueOptions();
	  }	  
		
	  // Each key that is present overrides its flag, and a missing key keeps the current value. A
	  // stored value that is not an Integer throws ClassCastException here. Hashtable cannot hold
	  // null values, so a present key always has a value to cast.
	  if(htTechniqueOptions.containsKey("Media"))
		  intMean = ((Integer)htTechniqueOptions.get("Media")).intValue();
	  
	  if(htTechniqueOptions.containsKey("Mediana"))
		  intAverage = ((Integer)htTechniqueOptions.get("Mediana")).intValue();	  
	  
	  if(htTechniqueOptions.containsKey("Moda"))
		  intMode = ((Integer)htTechniqueOptions.get("Moda")).intValue();
	
	  if(htTechniqueOptions.containsKey("Media Geometrica"))
		  intGeometricMean = ((Integer)htTechniqueOptions.get("Media Geometrica")).intValue();	  
	  
	  if(htTechniqueOptions.containsKey("Varianza"))
		  intVariance = ((Integer)htTechniqueOptions.get("Varianza")).intValue();		
	  
	  if(htTechniqueOptions.containsKey("Desviacion Estandar"))
		  intStandardDeviation = ((Integer)htTechniqueOptions.get("Desviacion Estandar")).intValue();	  
	  
	  if(htTechniqueOptions.containsKey("Error Estandar"))
		  intStandardError =((Integer)htTechniqueOptions.get("Error Estandar")).intValue();	  
	  
	  if(htTechniqueOptions.containsKey("Minimo"))
		  intLeast = ((Integer)htTechniqueOptions.get("Minimo")).intValue();	  

	  if(htTechniqueOptions.containsKey("Maximo"))
		  intGreatest = ((Integer)htTechniqueOptions.get("Maximo")).intValue();	   
	  
	  if(htTechniqueOptions.containsKey("Rango"))
		  intRank = ((Integer)htTechniqueOptions.get("Rango")).intValue();
	  
	  if(htTechniqueOptions.containsKey("Cuartil Inferior"))
		  intQuarterLower = ((Integer)htTechniqueOptions.get("Cuartil Inferior")).intValue();	  
	  
	  if(htTechniqueOptions.containsKey("Cuartil Superior"))
		  intQuarterUpper = ((Integer)htTechniqueOptions.get("Cuartil Superior")).intValue();	  
	  
	  if(htTechniqueOptions.containsKey("Rango Intercuartilico"))
		  intInterQuarterRank =((Integer)htTechniqueOptions.get("Rango Intercuartilico")).intValue();	  
	  
	  if(htTechniqueOptions.containsKey("Skewness"))
		  intSkewness = ((Integer)htTechniqueOptions.get("Skewness")).intValue();	  

	  if(htTechniqueOptions.containsKey("Estandar Skewness"))
		  intStdSkewness = ((Integer)htTechniqueOptions.get("Estandar Skewness")).intValue();	  
	  
	  if(htTechniqueOptions.containsKey("Kurtosis"))
		  intKurtosis = ((Integer)htTechniqueOptions.get("Kurtosis")).intValue();	  	  

	  if(htTechniqueOptions.containsKey("Estandar Kurtosis"))
		  intStdKurtosis = ((Integer)htTechniqueOptions.get("Estandar Kurtosis")).intValue();	  
	  
	  if(htTechniqueOptions.containsKey("Coeficiente de Variacion"))
		  intChangeCoefficient =((Integer)htTechniqueOptions.get("Coeficiente de Variacion")).intValue();
	  
	  // Runs last so the labels and boxes reflect the merged result of the defaults and the table.
	  initParameters();
  }
  
  /**
   * Creates a new LanguageSpecificManager on each call and looks up every label by its literal
   * key. It then ticks each box exactly when its flag equals SELECTED, overwriting whatever state
   * the user left there earlier.
   */
  private void initParameters()
  {
	  LanguageSpecificManager lsm = new LanguageSpecificManager();
	  
	  setTitle(lsm.getLiteral("dialogtitleoptions"));
	  btnAccept.setText(lsm.getLiteral("accept"));
	  btnCancel.setText(lsm.getLiteral("cancel"));
	  chBoxMean.setText(lsm.getLiteral("dialogmean"));
	  chBoxAverage.setText(lsm.getLiteral("dialogaverage"));
	  chBoxChangeCoefficient.setText(lsm.getLiteral("dialogchangecoefficient"));
	  chBoxGeometricMean.setText(lsm.getLiteral("dialoggeometricmean"));
	  chBoxGreatest.setText(lsm.getLiteral("dialoggreatest"));
	  chBoxInterQuarterRank.setText(lsm.getLiteral("dialoginterquarterrank"));
	  chBoxKurtosis.setText(lsm.getLiteral("statistickurtosis"));
	  chBoxLeast.setText(lsm.getLiteral("dialogleast"));
	  chBoxMode.setText(lsm.getLiteral("dialogmode"));
	  chBoxQuarterLower.setText(lsm.getLiteral("dialogquarterlower"));
	  chBoxQuarterUpper.setText(lsm.getLiteral("dialogquarterupper"));
	  chBoxRank.setText(lsm.getLiteral("dialogrank"));
	  chBoxSkewness.setText(lsm.getLiteral("statisticskewness"));
	  chBoxStandardDeviation.setText(lsm.getLiteral("dialogstandarddeviation"));
	  chBoxStandardError.setText(lsm.getLiteral("dialogstandarderror"));
	  chBoxStdKurtosis.setText(lsm.getLiteral("statisticstdkurtosis"));
	  chBoxStdSkewness.setText(lsm.getLiteral("statisticstdskewness"));
	  chBoxVariance.setText(lsm.getLiteral("dialogvariance"));
	  
	  // A value read from the table such as 2 falls into the else branch and leaves the box
	  // unticked.
	  if(intMean == SELECTED)
		  chBoxMean.setSelected(true);
	  else
		  chBoxMean.setSelected(false);
	  
	  if(intAverage == SELECTED)
		  chBoxAverage.setSelected(true);
	  else
		  chBoxAverage.setSelected(false);
	  
	  if(intChangeCoefficient == SELECTED)
		  chBoxChangeCoefficient.setSelected(true);
	  else
		  chBoxChangeCoefficient.setSelected(false);	  
	  
	  if(intGeometricMean == SELECTED)
		  chBoxGeometricMean.setSelected(true);
	  else
		  chBoxGeometricMean.setSelected(false);	  
	  
	  if(intGreatest == SELECTED)
		  chBoxGreatest.setSelected(true);
	  else
		  chBoxGreatest.setSelected(false);
	  
	  if(intInterQuarterRank == SELECTED)
		  chBoxInterQuarterRank.setSelected(true);
	  else
		  chBoxInterQuarterRank.setSelected(false);
	  
	  if(intKurtosis == SELECTED)
		  chBoxKurtosis.setSelected(true);
	  else
		  chBoxKurtosis.setSelected(false);
	  
	  if(intLeast == SELECTED)
		  chBoxLeast.setSelected(true);
	  else
		  chBoxLeast.setSelected(false);
	  
	  if(intMode == SELECTED)
		  chBoxMode.setSelected(true);
	  else
		  chBoxMode.setSelected(false);

	  if(intQuarterLower == SELECTED)
		  chBoxQuarterLower.setSelected(true);
	  else
		  chBoxQuarterLower.setSelected(false);
	  
	  if(intQuarterUpper == SELECTED)
		  chBoxQuarterUpper.setSelected(true);
	  else
		  chBoxQuarterUpper.setSelected(false);
	  
	  if(intRank == SELECTED)
		  chBoxRank.setSelected(true);
	  else
		  chBoxRank.setSelected(false);
	  
	  if(intSkewness == SELECTED)
		  chBoxSkewness.setSelected(true);
	  else
		  chBoxSkewness.setSelected(false);	  

	  if(intStandardDeviation == SELECTED)
		  chBoxStandardDeviation.setSelected(true);
	  else
		  chBoxStandardDeviation.setSelected(false);
	  
	  if(intStandardError == SELECTED)
		  chBoxStandardError.setSelected(true);
	  else
		  chBoxStandardError.setSelected(false);
	  
	  if(intStdKurtosis == SELECTED)
		  chBoxStdKurtosis.setSelected(true);
	  else
		  chBoxStdKurtosis.setSelected(false);
	  
	  if(intStdSkewness == SELECTED)
		  chBoxStdSkewness.setSelected(true);
	  else
		  chBoxStdSkewness.setSelected(false);
	  
	  if(intVariance == SELECTED)
		  chBoxVariance.setSelected(true);
	  else
		  chBoxVariance.setSelected(false);
	  
  }
	
  /**
   * Shared close path for both buttons; Accept reaches it only after the options have been passed
   * to the panel.
   */
  void cancel() 
  {
	  dispose();
  }  

  /**
   * Rebuilds every flag from its box, so any out-of-range value loaded earlier becomes 0 or 1
   * again. The order matters: flags first, then the table, then the hand-off, then closing.
   */
  void btnAccept_actionPerformed(ActionEvent e)
  {
	  if(chBoxMean.isSelected())
		  intMean = SELECTED;
	  else
		  intMean = NO_SELECTED;
	  
	  if(chBoxAverage.isSelected())
		  intAverage = SELECTED;
	  else
		  intAverage = NO_SELECTED;
	  
	  if(chBoxChangeCoefficient.isSelected())
		  intChangeCoefficient = SELECTED;
	  else
		  intChangeCoefficient = NO_SELECTED;	  
	  
	  if(chBoxGeometricMean.isSelected())
		  intGeometricMean = SELECTED;
	  else
		  intGeometricMean = NO_SELECTED;	  
	  
	  if(chBoxGreatest.isSelected())
		  intGreatest = SELECTED;
	  else
		  intGreatest = NO_SELECTED;
	  
	  if(chBoxInterQuarterRank.isSelected())
		  intInterQuarterRank = SELECTED;
	  else
		  intInterQuarterRank = NO_SELECTED;
	  
	  if(chBoxKurtosis.isSelected())
		  intKurtosis = SELECTED;
	  else
		  intKurtosis = NO_SELECTED;
	  
	  if(chBoxLeast.isSelected())
		  intLeast = SELECTED;
	  else
		  intLeast = NO_SELECTED;
	  
	  if(chBoxMode.isSelected())
		  intMode = SELECTED;
	  else
		  intMode = NO_SELECTED;

	  if(chBoxQuarterLower.isSelected())
		  intQuarterLower = SELECTED;
	  else
		  intQuarterLower = NO_SELECTED;
	  
	  if(chBoxQuarterUpper.isSelected())
		  intQuarterUpper = SELECTED;
	  else
		  intQuarterUpper = NO_SELECTED;
	  
	  if(chBoxRank.isSelected())
		  intRank = SELECTED;
	  else
		  intRank = NO_SELECTED;
	  
	  if(chBoxSkewness.isSelected())
		  intSkewness = SELECTED;
	  else
		  intSkewness = NO_SELECTED;	  

	  if(chBoxStandardDeviation.isSelected())
		  intStandardDeviation = SELECTED;
	  else
		  intStandardDeviation = NO_SELECTED;
	  
	  if(chBoxStandardError.isSelected())
		  intStandardError = SELECTED;
	  else
		  intStandardError = NO_SELECTED;
	  
	  if(chBoxStdKurtosis.isSelected())
		  intStdKurtosis = SELECTED;
	  else
		  intStdKurtosis = NO_SELECTED;
	  
	  if(chBoxStdSkewness.isSelected())
		  intStdSkewness = SELECTED;
	  else
		  intStdSkewness = NO_SELECTED;
	  
	  if(chBoxVariance.isSelected())
		  intVariance = SELECTED;
	  else
		  intVariance = NO_SELECTED;

	  // A new table is built on every accept, so the panel receives an object holding all eighteen
	  // keys regardless of which keys it held before.
	  Hashtable htOptions = new Hashtable();
	  
	  // These keys must match the ones read in setTechniqueOutputJPanel exactly, including case
	  // and spaces, because containsKey does exact matching. A mismatch would silently break the
	  // round trip.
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

	  // Hands the options to the panel before dispose, so the panel has them by the time the modal
	  // call returns to the caller.
	  tojpOutputPanel.setTechniqueOptions(htOptions);
	  
	  cancel();
  }
	
  /**
   * Closes without copying the boxes back, so the flags and the panel's table keep their previous
   * values. The next setTechniqueOutputJPanel call resets the boxes from them.
   */
  void btnCancel_actionPerformed(ActionEvent e) 
  {
	  cancel();
  }
}
