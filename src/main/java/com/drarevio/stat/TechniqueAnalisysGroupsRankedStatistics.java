/*
 * Computes descriptive statistics on values derived from two paired variables and returns them as
 * a text table. solve first calls getParameters, which copies the two variables and one display
 * flag per statistic from the TechniqueInput into fields. If that succeeds, both value vectors are
 * converted to doubles and merged into one vector by CommonUtilities.getDifferenceData. That
 * vector is wrapped in statisticsFunctions, and each selected statistic adds one row to a vector
 * of rows that TextTableConversion renders. Results and errors collect in the single
 * TechniqueOutput made in the constructor, so every solve call on one instance returns that same
 * object.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

public class TechniqueAnalisysGroupsRankedStatistics implements ITechnique
{
  //Constants
  private final int SELECTED = 1;
  private final int NO_SELECTED = 0;

  //Variables
  private int intMean = SELECTED;
  /**
   * Although named intAverage, this flag is read from the "Mediana" option and gates the row that
   * solve fills from getMedian.
   */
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
  /**
   * Read from the "Rango" option; it gates the row whose value comes from getWide.
   */
  private int intRank = SELECTED;
  private int intSkewness = SELECTED;
  private int intStandardDeviation = SELECTED;
  private int intStandardError = SELECTED;
  private int intStdKurtosis = SELECTED;
  private int intStdSkewness = SELECTED;
  private int intVariance = SELECTED;

  /**
   * getParameters fills these from the input and solve reads them afterwards, so solve depends on
   * getParameters having just run.
   */
  private String strTechniqueName = null;
  private String strTechniqueClassName = null;
  private String strNameVariable1 = "";
  private Vector vtrVariable1 = null;
  private String strNameVariable2 = "";
  private Vector vtrVariable2 = null;
  private TechniqueOutput toOutput = null;


/**
 * The output object is created once here, and every later error and result is written into it
 * rather than into a fresh object per call.
 */
public TechniqueAnalisysGroupsRankedStatistics()
{
  toOutput = new TechniqueOutput();
}
/**
 * Returns false at the first problem, after recording exactly one localized error in toOutput;
 * returns true only once both variables and every option flag have been read.
 */
private boolean getParameters(TechniqueInput input)
{
  Object objElement = null;
  VariableInfo viData = null;
  try
  {
    strTechniqueClassName = input.getTechniqueClassName();
    strTechniqueName = input.getTechniqueName();

    // The variable keys are fixed strings that must match the ones used to build the input. A
    // missing entry, or one that is not a VariableInfo, stops with errorVariable1Pareada.
    objElement = input.getVariables().getSingleVariable("1ª Variable Pareada");
    if (objElement == null || !(objElement instanceof VariableInfo))
    {
      toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorVariable1Pareada"));
      return false;
    }
    viData = (VariableInfo)objElement;
    vtrVariable1 = viData.getVariableValues();
    strNameVariable1 = viData.getVariableName();
    // The name has to be non-null because solve uses it in the table header and copies it into the
    // results.
    if (strNameVariable1 == null)
    {
      toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameVariable1Pareada"));
      return false;
    }

    // The second variable goes through the same checks as the first, reporting its own error keys.
    objElement = input.getVariables().getSingleVariable("2ª Variable Pareada");
    if (objElement == null || !(objElement instanceof VariableInfo))
    {
      toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorVariable2Pareada"));
      return false;
    }
    viData = (VariableInfo)objElement;
    vtrVariable2 = viData.getVariableValues();
    strNameVariable2 = viData.getVariableName();
    if (strNameVariable2 == null)
    {
      toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameVariable2Pareada"));
      return false;
    }

    // Each option follows the same rule: an Integer value is used as is, while an absent option or
    // one of another type falls back to SELECTED. For example, Integer 0 hides the mean row, but
    // the String "0" leaves it shown.
    if (input.getOptionValue("Media") instanceof Integer)
      intMean = ((Integer)input.getOptionValue("Media")).intValue();
    else
      intMean = SELECTED;

    if (input.getOptionValue("Mediana") instanceof Integer)
      intAverage = ((Integer)input.getOptionValue("Mediana")).intValue();
    else
      intAverage = SELECTED;

    if (input.getOptionValue("Moda") instanceof Integer)
      intMode = ((Integer)input.getOptionValue("Moda")).intValue();
    else
      intMode = SELECTED;

    if (input.getOptionValue("Media Geometrica") instanceof Integer)
      intGeometricMean = ((Integer)input.getOptionValue("Media Geometrica")).intValue();
    else
      intGeometricMean = SELECTED;

    if (input.getOptionValue("Varianza") instanceof Integer)
      intVariance = ((Integer)input.getOptionValue("Varianza")).intValue();
    else
      intVariance = SELECTED;

    if (input.getOptionValue("Desviacion Estandar") instanceof Integer)
      intStandardDeviation = ((Integer)input.getOptionValue("Desviacion Estandar")).intValue();
    else
      intStandardDeviation = SELECTED;

    if (input.getOptionValue("Error Estandar") instanceof Integer)
      intStandardError = ((Integer)input.getOptionValue("Error Estandar")).intValue();
    else
      intStandardError = SELECTED;

    if (input.getOptionValue("Minimo") instanceof Integer)
      intLeast = ((Integer)input.getOptionValue("Minimo")).intValue();
    else
      intLeast = SELECTED;

    if (input.getOptionValue("Maximo") instanceof Integer)
      intGreatest = ((Integer)input.getOptionValue("Maximo")).intValue();
    else
      intGreatest = SELECTED;

    if (input.getOptionValue("Rango") instanceof Integer)
      intRank = ((Integer)input.getOptionValue("Rango")).intValue();
    else
      intRank = SELECTED;

    if (input.getOptionValue("Cuartil Inferior") instanceof Integer)
      intQuarterLower = ((Integer)input.getOptionValue("Cuartil Inferior")).intValue();
    else
      intQuarterLower = SELECTED;

    if (input.getOptionValue("Cuartil Superior") instanceof Integer)
      intQuarterUpper = ((Integer)input.getOptionValue("Cuartil Superior")).intValue();
    else
      intQuarterUpper = SELECTED;

    if (input.getOptionValue("Rango Intercuartilico") instanceof Integer)
      intInterQuarterRank = ((Integer)input.getOptionValue("Rango Intercuartilico")).intValue();
    else
      intInterQuarterRank = SELECTED;

    if (input.getOptionValue("Skewness") instanceof Integer)
      intSkewness = ((Integer)input.getOptionValue("Skewness")).intValue();
    else
      intSkewness = SELECTED;

    if (input.getOptionValue("Estandar Skewness") instanceof Integer)
      intStdSkewness = ((Integer)input.getOptionValue("Estandar Skewness")).intValue();
    else
      intStdSkewness = SELECTED;

    if (input.getOptionValue("Kurtosis") instanceof Integer)
      intKurtosis = ((Integer)input.getOptionValue("Kurtosis")).intValue();
    else
      intKurtosis = SELECTED;

    if (input.getOptionValue("Estandar Kurtosis") instanceof Integer)
      intStdKurtosis = ((Integer)input.getOptionValue("Estandar Kurtosis")).intValue();
    else
      intStdKurtosis = SELECTED;

    if (input.getOptionValue("Coeficiente de Variacion") instanceof Integer)
      intChangeCoefficient = ((Integer)input.getOptionValue("Coeficiente de Variacion")).intValue();
    else
      intChangeCoefficient = SELECTED;

    return true;
  }
  catch (Exception ex){
    toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorInGetParameters"));
    return false;
  }
}

/**
 * Always returns toOutput. When getParameters fails, that output holds only the recorded error and
 * no table.
 */
public TechniqueOutput solve(TechniqueInput tiInput)
{
  Vector vtrDblData1 = null;
  Vector vtrDblData2 = null;
  Vector vtrDifferenceData = null;
  CommonUtilities cuElement = new CommonUtilities();
  statisticsFunctions sfElement = null;
  // A single row vector is reused throughout: it is cleared, filled, and then cloned into
  // vtrTotalData. Vector.clone makes a shallow copy, and without it every entry in vtrTotalData
  // would be the same object, holding only the last row.
  Vector vtrDataRow = new Vector();
  Vector vtrTotalData = new Vector();
  String strTotalResults = null;
  TextTableConversion ttcTotalResults = null;
	double dblValue = 0;

  // Stays empty unless the standard error row is produced.
  String strNote = "";

  if (getParameters(tiInput))
  {
    //Convert the Data for About calculate:
    vtrDblData1 = cuElement.vtrDataToVtrDouble(vtrVariable1);
    vtrDblData2 = cuElement.vtrDataToVtrDouble(vtrVariable2);

    // Both conversions must succeed before anything is computed. The branches at the end choose
    // among three error messages, depending on which of the two vectors came back null.
    if (vtrDblData1 != null && vtrDblData2 != null)
    {
      // Every statistic below is computed from this one derived vector, not from either variable
      // on its own.
      vtrDifferenceData = cuElement.getDifferenceData(vtrDblData1, vtrDblData2);
      sfElement = new statisticsFunctions(vtrDifferenceData);
      toOutput.setTechniqueClassName(strTechniqueClassName);
      toOutput.setTechniqueName(strTechniqueName);
      // The variable names go into the results under fixed keys, separately from the table.
      toOutput.setResultValue("Name Variable First", new String(strNameVariable1));
      toOutput.setResultValue("Name Variable Second", new String(strNameVariable2));

      vtrDataRow.clear();
      // Single-cell rows holding "-" are placed before the header, after it, and at the end of the
      // table; their rendering is left to TextTableConversion.
      vtrDataRow.addElement(new String("-"));
      vtrTotalData.addElement(vtrDataRow.clone());

      vtrDataRow.clear();
      vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("statisticsstatistic")));
      // The column header joins the two names with a hyphen and adds two trailing spaces. For
      // names A and B it reads "A-B  ".
      vtrDataRow.addElement(new String(strNameVariable1 + "-" + strNameVariable2 + "  "));
      vtrTotalData.addElement(vtrDataRow.clone());

      vtrDataRow.clear();
      vtrDataRow.addElement(new String("-"));
      vtrTotalData.addElement(vtrDataRow.clone());

      vtrDataRow.clear();
      vtrDataRow.addElement(new String("N"));
      // N is the element count of the first variable's raw value vector, not of the derived vector
      // that the statistics use.
      vtrDataRow.addElement(Integer.toString(vtrVariable1.size()));
      vtrTotalData.addElement(vtrDataRow.clone());

      // Every statistic block follows this pattern: clear the row, add a localized label, compute
      // the value, format it with four as the precision argument to Misc.toString, and append a
      // clone. The order of these blocks fixes the order of the table rows.
      if (intMean == SELECTED)
      {
        vtrDataRow.clear();
        vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("statisticmean")));
        dblValue = sfElement.getAverage();
        vtrDataRow.addElement(Misc.toString(dblValue, 4));
        vtrTotalData.addElement(vtrDataRow.clone());
      }

      if (intAverage == SELECTED)
      {
        vtrDataRow.clear();
        vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("statisticaverage")));
        dblValue = sfElement.getMedian();
        vtrDataRow.addElement(Misc.toString(dblValue, 4));
        vtrTotalData.addElement(vtrDataRow.clone());
      }

      if (intMode == SELECTED)
      {
        vtrDataRow.clear();
        vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("statisticmode")));
        dblValue = sfElement.getMode();
        vtrDataRow.addElement(Misc.toString(dblValue, 4));
        vtrTotalData.addElement(vtrDataRow.clone());
      }

      if (intGeometricMean == SELECTED)
      {
        vtrDataRow.clear();
        vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("statisticgeometricmean")));
        dblValue = sfElement.getGeometricAverage();
        // Geometric mean, skewness, standard skewness, kurtosis and standard kurtosis replace NaN
        // with the errorNotCalculate literal. The other rows pass their value straight to
        // Misc.toString.
        if (Double.isNaN(dblValue))
          vtrDataRow.addElement(LanguageSpecificManager.getLiteral("errorNotCalculate"));
        else
          vtrDataRow.addElement(Misc.toString(dblValue, 4));
        vtrTotalData.addElement(vtrDataRow.clone());
      }

      if (intVariance == SELECTED)
      {
        vtrDataRow.clear();
        vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("statisticvariance")));
        dblValue = sfElement.getVariance();
        vtrDataRow.addElement(Misc.toString(dblValue, 4));
        vtrTotalData.addElement(vtrDataRow.clone());
      }

      if (intStandardDeviation == SELECTED)
      {
        vtrDataRow.clear();
        vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("statisticstandarddeviation")));
        dblValue = sfElement.getTypicalDeviation();
        vtrDataRow.addElement(Misc.toString(dblValue, 4));
        vtrTotalData.addElement(vtrDataRow.clone());
      }

      if (intStandardError == SELECTED)
      {
        vtrDataRow.clear();
        vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("statisticstandarderror")));
        dblValue = sfElement.getStandardErrorOfAverage();
        vtrDataRow.addElement(Misc.toString(dblValue, 4));
        vtrTotalData.addElement(vtrDataRow.clone());

        // This is the only place strNote changes, so the note appears only when the standard error
        // row is shown.
        strNote = LanguageSpecificManager.getLiteral("statisticnotestandarderror");
      }

      if (intLeast == SELECTED)
      {
        vtrDataRow.clear();
        vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("statisticleast")));
        dblValue = sfElement.getLeast();
        vtrDataRow.addElement(Misc.toString(dblValue, 4));
        vtrTotalData.addElement(vtrDataRow.clone());
      }

      if (intGreatest == SELECTED)
      {
        vtrDataRow.clear();
        vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("statisticgreatest")));
        dblValue = sfElement.getGreatest();
        vtrDataRow.addElement(Misc.toString(dblValue, 4));
        vtrTotalData.addElement(vtrDataRow.clone());
      }

      if (intRank == SELECTED)
      {
        vtrDataRow.clear();
        vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("statisticrank")));
        dblValue = sfElement.getWide();
        vtrDataRow.addElement(Misc.toString(dblValue, 4));
        vtrTotalData.addElement(vtrDataRow.clone());
      }

      if (intQuarterLower == SELECTED)
      {
        vtrDataRow.clear();
        vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("statisticquarterlower")));
        dblValue = sfElement.getLowerCuartil();
        vtrDataRow.addElement(Misc.toString(dblValue, 4));
        vtrTotalData.addElement(vtrDataRow.clone());
      }

      if (intQuarterUpper == SELECTED)
      {
        vtrDataRow.clear();
        vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("statisticquarterupper")));
        dblValue = sfElement.getUpperCuartil();
        vtrDataRow.addElement(Misc.toString(dblValue, 4));
        vtrTotalData.addElement(vtrDataRow.clone());
      }

      if (intInterQuarterRank == SELECTED)
      {
        vtrDataRow.clear();
        vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("statisticinterquarterrank")));
        dblValue = sfElement.getIntercuartilRank();
        vtrDataRow.addElement(Misc.toString(dblValue, 4));
        vtrTotalData.addElement(vtrDataRow.clone());
      }

      if (intSkewness == SELECTED)
      {
        vtrDataRow.clear();
        vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("statisticskewness")));
        dblValue = sfElement.getSkewness();
        if (Double.isNaN(dblValue))
          vtrDataRow.addElement(LanguageSpecificManager.getLiteral("errorNotCalculate"));
        else
          vtrDataRow.addElement(Misc.toString(dblValue, 4)+ " ") ;
        vtrTotalData.addElement(vtrDataRow.clone());
      }

      if (intStdSkewness == SELECTED)
      {
        vtrDataRow.clear();
        vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("statisticstdskewness")));
        dblValue = sfElement.getStandardSkewness();
        if (Double.isNaN(dblValue))
          vtrDataRow.addElement(LanguageSpecificManager.getLiteral("errorNotCalculate"));
        else
          vtrDataRow.addElement(Misc.toString(dblValue, 4) + " " );
        vtrTotalData.addElement(vtrDataRow.clone());
      }

      if (intKurtosis == SELECTED)
      {
        vtrDataRow.clear();
        vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("statistickurtosis")));
        dblValue = sfElement.getKurtosis();
        if (Double.isNaN(dblValue))
          vtrDataRow.addElement(LanguageSpecificManager.getLiteral("errorNotCalculate"));
        else
          vtrDataRow.addElement(Misc.toString(dblValue, 4) +" "  );
        vtrTotalData.addElement(vtrDataRow.clone());
      }

      if (intStdKurtosis == SELECTED)
      {
        vtrDataRow.clear();
        vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("statisticstdkurtosis")));
        dblValue = sfElement.getStandardKurtosis();
        if (Double.isNaN(dblValue))
          vtrDataRow.addElement(LanguageSpecificManager.getLiteral("errorNotCalculate"));
        else
          vtrDataRow.addElement(Misc.toString(dblValue, 4)+" " );
        vtrTotalData.addElement(vtrDataRow.clone());
      }

      if (intChangeCoefficient == SELECTED)
      {
        vtrDataRow.clear();
        vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("statisticchangecoefficient")));
        dblValue = sfElement.getChangeCoefficient();
        vtrDataRow.addElement(Misc.toString(dblValue, 4));
        vtrTotalData.addElement(vtrDataRow.clone());
      }

      // This closing separator row is added whether or not any statistic was selected, so an
      // all-cleared input still yields the header, the N row and the separators.
      vtrDataRow.clear();
      vtrDataRow.addElement(new String("-"));
      vtrTotalData.addElement(vtrDataRow.clone());

      // "Note" is always set, to an empty string when no standard error row was produced.
      toOutput.setResultValue("Note", new String(strNote));

      ttcTotalResults = new TextTableConversion(vtrTotalData);
      strTotalResults = ttcTotalResults.getTable();
      // The table is stored twice: as the rendered string under "totalresults", and as the
      // vtrTotalData row vector itself under "Vector totalresults".
      toOutput.setResultValue("totalresults", strTotalResults);
      toOutput.setResultValue("Vector totalresults", vtrTotalData);
    }
    else if (vtrDblData1 == null && vtrDblData2 == null)
      toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedrankedvariablequantitative"));
    else
      if (vtrDblData1 == null)
        toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedrankedvariablequantitative1"));
      else if (vtrDblData2 == null)
        toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedrankedvariablequantitative2"));
  }

  // The same instance-level output is returned on both the success path and the failure path.
  return toOutput;
}

}
