/*
 * Computes descriptive statistics of a numeric answer variable, both over all cases and within the
 * groups formed by three explicative variables (each alone, each pair, and all three together),
 * and returns them as seven text tables. solve first calls getParameters, which reads the four
 * variables and eighteen option flags into fields. Those flags then steer getHeadStatistics,
 * setStatistic and obtainVtrTotal, which must emit statistic columns in one shared order. Each
 * table is built as a Vector of row Vectors, rendered through TextTableConversion, and stored with
 * its raw rows in the single TechniqueOutput held in a field.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Parsed input, option flags, the note and the output all live in instance fields. A second solve
 * call on the same instance therefore overwrites what the first one set and returns the same
 * TechniqueOutput object, and concurrent calls on one instance would share all of this state.
 */
public class TechniqueAnovaMultipleFactorStatistics
    implements ITechnique {
  /**
   * Flag values that the int option fields are compared against. Only the exact value 1 turns a
   * column on, so an option passed as 2 or -1 hides its column just as 0 does.
   */
  private final int SELECTED = 1;
  private final int NO_SELECTED = 0;

  //////////////////////////INPUT elements ///////////////////////////////////
  // options input
  private int intMean = SELECTED; // Mean
  /**
   * These initializers never reach a table: getParameters reassigns every flag before any table is
   * built. When an option is missing or not an Integer, it falls back to SELECTED for mean,
   * median, standard deviation, minimum and maximum, and to NO_SELECTED for the other thirteen.
   */
  private int intAverage = SELECTED; // Median
  private int intChangeCoefficient = SELECTED; //Coefficient of change
  private int intGeometricMean = SELECTED; //Geometric mean
  private int intGreatest = SELECTED; //Maximum data value
  private int intInterQuarterRank = SELECTED; //Inter-quartile range
  private int intKurtosis = SELECTED; //Kurtosis
  private int intLeast = SELECTED; //Minimum data value
  private int intMode = SELECTED; //Mode
  private int intQuarterLower = SELECTED; //Lower Quartil or  Q1
  private int intQuarterUpper = SELECTED; //Upper Quartil or Q3
  private int intRank = SELECTED; //Range
  private int intSkewness = SELECTED; //Skewness
  private int intStandardDeviation = SELECTED; //Standard Deviation
  private int intStandardError = SELECTED; //Standard Error of the average
  private int intStdKurtosis = SELECTED; //Standard Kurtosis
  private int intStdSkewness = SELECTED; //Standard Skewness
  private int intVariance = SELECTED; // Variance
  
  /**
   * Count of answer values. solve sets it, and obtainVtrTotal sets it again from the same
   * converted vector, so both writes give the same number. solve's local variable of the same name
   * shadows this field, which is why solve writes it through this.
   */
  private int intNumberOfCases = 0;

  //Data of the technique used
  private String strTechniqueName = null;
  /**
   * Copied from the input by getParameters and handed unchanged to the output by solve, together
   * with the technique name.
   */
  private String strTechniqueClassName = null;

  //Data of Answer Variable
  //Name Variable
  private String strNameAnswerVariable = "";
  //Value of the variable is a vector
  private Vector vtrAnswerVariable = null;

  //First Explicative Variable Name Variable
  private String strNameExplicativeVariableOne = "";
  //Value of the first explicative variable is a vector
  private Vector vtrExplicativeVariableOne = null;

  //Second Explicative Variable Name Variable
  private String strNameExplicativeVariableTwo = "";
  //Value of the second explicative variable is a vector
  private Vector vtrExplicativeVariableTwo = null;

  //Third Explicative Variable Name Variable
  private String strNameExplicativeVariableThree = "";
  //Value of the third explicative variable is a vector
  private Vector vtrExplicativeVariableThree = null;

  //Indicative nota
  private String strNote = "";
  /////////////////////////  OUTPUT elements //////////////////////////////////

  // ouput
  private TechniqueOutput toOutput = null;

  // Constructor
  public TechniqueAnovaMultipleFactorStatistics() {
    // Created once per instance. getParameters records its errors on it, solve writes every result
    // into it, and every path through solve returns this same object.
    toOutput = new TechniqueOutput();
  }

  /**
   * Obtain the necessary parameter to obtain the specified calculation
   * @param input inputStatistics
   * @return boolean
   */
  private boolean getParameters(TechniqueInput input) {
    Object objElement = null;
    VariableInfo viData = null;
    // Each failure below records a localized literal on toOutput and returns false; the caller
    // learns about it only through that result.
    LanguageSpecificManager lsmManager = new LanguageSpecificManager();
    try {
    	strTechniqueClassName=input.getTechniqueClassName();
      strTechniqueName = input.getTechniqueName();
      // Answer Variable
      objElement = input.getVariables().getSingleVariable(
          "Variable Respuesta");
      // The four variables are looked up under fixed keys. A missing entry, or one that is not a
      // VariableInfo, stops parsing at once, so later variables and all option flags keep the
      // values from the previous call.
      if (objElement == null || (!(objElement instanceof VariableInfo))) {
        toOutput.errorOcurred(lsmManager.getLiteral(
            "errorAnswerVariable"));
        return false;
      }
      viData = (VariableInfo) objElement;
      vtrAnswerVariable = viData.getVariableValues();
      strNameAnswerVariable = viData.getVariableName();
      // A null name fails the call because solve passes each name to new String and
      // getHeadStatistics does the same for the title cell, and both need a non-null argument.
      if (strNameAnswerVariable == null) {
        toOutput.errorOcurred(lsmManager.getLiteral(
            "errorNameAnswerVariable"));
        return false;
      }

      // Explicative Variable One
      objElement = input.getVariables().getSingleVariable(
          "Variable Explicativa 1");
      if (objElement == null || (!(objElement instanceof VariableInfo))) {
        toOutput.errorOcurred(lsmManager.getLiteral(
            "errorExplicativeVariables1"));
        return false;
      }
      // The same check repeats for each explicative variable, each with its own error literal, so
      // the message tells which of the three was missing or unnamed.
      viData = (VariableInfo) objElement;
      vtrExplicativeVariableOne = viData.getVariableValues();
      strNameExplicativeVariableOne = viData.getVariableName();
      if (strNameExplicativeVariableOne == null) {
        toOutput.errorOcurred(lsmManager.getLiteral(
            "errorNameExplicativeVariables1"));
        return false;
      }
      
      // Explicative Variable Two
      objElement = input.getVariables().getSingleVariable(
          "Variable Explicativa 2");
      if (objElement == null || (!(objElement instanceof VariableInfo))) {
        toOutput.errorOcurred(lsmManager.getLiteral(
            "errorExplicativeVariables2"));
        return false;
      }
      viData = (VariableInfo) objElement;
      vtrExplicativeVariableTwo = viData.getVariableValues();
      strNameExplicativeVariableTwo = viData.getVariableName();
      if (strNameExplicativeVariableTwo == null) {
        toOutput.errorOcurred(lsmManager.getLiteral(
            "errorNameExplicativeVariables2"));
        return false;
      }
      
      // Explicative Variable Three
      objElement = input.getVariables().getSingleVariable(
          "Variable Explicativa 3");
      if (objElement == null || (!(objElement instanceof VariableInfo))) {
        toOutput.errorOcurred(lsmManager.getLiteral(
            "errorExplicativeVariables3"));
        return false;
      }
      viData = (VariableInfo) objElement;
      vtrExplicativeVariableThree = viData.getVariableValues();
      strNameExplicativeVariableThree = viData.getVariableName();
      if (strNameExplicativeVariableThree == null) {
        toOutput.errorOcurred(lsmManager.getLiteral(
            "errorNameExplicativeVariables3"));
        return false;
      }

      //////// Optional colums: /////////////////
      if (input.getOptionValue("Media") instanceof Integer) {
        intMean = ( (Integer) input.getOptionValue("Media")).
            intValue();
      }
      else {
        intMean = SELECTED;
      }

      if (input.getOptionValue("Mediana") instanceof Integer) {
        intAverage = ( (Integer) input.getOptionValue("Mediana")).
            intValue();
      }
      else {
        intAverage = SELECTED;
      }
      // Mode, unlike mean and median, defaults to off when not supplied.
      if (input.getOptionValue("Moda") instanceof Integer) {
        intMode = ( (Integer) input.getOptionValue("Moda")).
            intValue();
      }
      else {
        intMode = NO_SELECTED;
      }
      if (input.getOptionValue("Media Geometrica") instanceof
          Integer) {
        intGeometricMean = ( (Integer) input.getOptionValue(
            "Media Geometrica")).intValue();
      }
      else {
        intGeometricMean = NO_SELECTED;
      }
      if (input.getOptionValue("Varianza") instanceof Integer) {
        intVariance = ( (Integer) input.getOptionValue("Varianza")).
            intValue();
      }
      else {
        intVariance = NO_SELECTED;
      }
      // Standard deviation, minimum and maximum default to on. With no options at all, each row
      // holds the label, separator and N cells plus mean, median, standard deviation, minimum and
      // maximum: 3 + 5 = 8 cells.
      if (input.getOptionValue("Desviacion Estandar") instanceof
          Integer) {
        intStandardDeviation = (( (Integer) input.getOptionValue(
            "Desviacion Estandar")).intValue());
      }
      else {
        intStandardDeviation = SELECTED;
      }
      if (input.getOptionValue("Error Estandar") instanceof
          Integer) {
        intStandardError = ( (Integer) input.getOptionValue(
            "Error Estandar")).intValue();
      }
      else {
        intStandardError = NO_SELECTED;
      }
      // Minimum, maximum and range are read as three independent flags, so range can appear
      // without its two endpoints and the reverse.
      if (input.getOptionValue("Minimo") instanceof Integer) {
        intLeast = (( (Integer) input.getOptionValue("Minimo")).
                             intValue());
      }
      else {
        intLeast = SELECTED;
      }
      if (input.getOptionValue("Maximo") instanceof Integer) {
        intGreatest = ( (Integer) input.getOptionValue("Maximo")).
            intValue();
      }
      else {
        intGreatest = SELECTED;
      }
      if (input.getOptionValue("Rango") instanceof Integer) {
        intRank = ( (Integer) input.getOptionValue("Rango")).
            intValue();
      }
      else {
        intRank = NO_SELECTED;
      }
      if (input.getOptionValue("Cuartil Inferior") instanceof
          Integer) {
        intQuarterLower = ( (Integer) input.getOptionValue(
            "Cuartil Inferior")).intValue();
      }
      else {
        intQuarterLower = NO_SELECTED;
      }
      if (input.getOptionValue("Cuartil Superior") instanceof
          Integer) {
        intQuarterUpper = ( (Integer) input.getOptionValue(
            "Cuartil Superior")).intValue();
      }
      else {
        intQuarterUpper = NO_SELECTED;
      }
      if (input.getOptionValue("Rango Intercuartilico") instanceof
          Integer) {
        intInterQuarterRank = ( (Integer) input.getOptionValue(
            "Rango Intercuartilico")).intValue();
      }
      else {
        intInterQuarterRank = NO_SELECTED;
      }

      // Skewness, kurtosis and their standardized forms all default to off. These four are the
      // columns that later show the not-calculated literal when their value is NaN.
      if (input.getOptionValue("Skewness") instanceof Integer) {
        intSkewness = ( (Integer) input.getOptionValue("Skewness")).
            intValue();
      }
      else {
        intSkewness = NO_SELECTED;
      }
      if (input.getOptionValue("Estandar Skewness") instanceof Integer) {
        intStdSkewness = ( (Integer) input.getOptionValue("Estandar Skewness")).
            intValue();
      }
      else {
        intStdSkewness = NO_SELECTED;
      }
      if (input.getOptionValue("Kurtosis") instanceof Integer) {
        intKurtosis = ( (Integer) input.getOptionValue("Kurtosis")).
            intValue();
      }
      else {
        intKurtosis = NO_SELECTED;
      }
      if (input.getOptionValue("Estandar Kurtosis") instanceof Integer) {
        intStdKurtosis = ( (Integer) input.getOptionValue("Estandar Kurtosis")).
            intValue();
      }
      else {
        intStdKurtosis = NO_SELECTED;
      }

      // Last flag read; like the other shape and spread measures, it defaults to off.
      if (input.getOptionValue("Coeficiente de Variacion") instanceof Integer) {
        intChangeCoefficient = ( (Integer) input.getOptionValue("Coeficiente de Variacion")).
            intValue();
      }
      else {
        intChangeCoefficient = NO_SELECTED;
      }
      // Reaching this line means all four variables were found and named and all eighteen flags
      // were set for this call.
      return true;
    }
    catch (Exception e) {
      // Any exception while parsing is reported with one generic literal, for example a
      // NullPointerException when input is null. Flags read before the failure keep their new
      // values.
      toOutput.errorOcurred(lsmManager.getLiteral(
          "errorInGetParameters"));
      return false;
    }

  }

  /** Assigns the statical elements of an segmentend Hashtable data, and places
   * them in a Vector defined by the user.
   * Each row (utilizes as first Column to generate one table in
   * format txt):
   * [1]Classification
   * [2]Separator
   * [3]Size of the classification data (sample)
   * followed by the selected statistics, in this order: mean, median, mode,
   * geometric mean, variance, standard deviation, standard error of the
   * average, least, greatest, range, lower quartil, upper quartil,
   * inter-quartil range, skewness, standard skewness, kurtosis,
   * standard kurtosis and coefficient of change.
   *
   * @param htData Hashtable
   * @param vtrTotalData Vector
   */
  private void setStatistic(Hashtable htData, Vector vtrTotalData) {
    // Appends one row per group in htData to vtrTotalData. The cells after the first three must
    // follow the same flag checks and order as getHeadStatistics and obtainVtrTotal; otherwise
    // values end up under the wrong column titles.
    LanguageSpecificManager lsmManager = new LanguageSpecificManager();
    Vector vtrData = null;
    Vector vtrDataRow = new Vector();
    statisticsFunctions sfElement = null;
    // Hashtable enumerates its keys in no defined order, so group rows are not sorted by label and
    // their order is not tied to the order of the distinct values.
    Enumeration enKeysData = htData.keys();
    String strKeyElement = "";
    double dblValue = 0;

    if (enKeysData != null) {
      while (enKeysData.hasMoreElements()) {
        // One row Vector is reused for every group. Clearing it here and cloning it at the end
        // gives each appended row its own list of cells.
        vtrDataRow.clear();
        // Keys are cast to String and values to Vector, so any other types in the table throw
        // ClassCastException. That exception is not caught here or in solve.
        strKeyElement = (String) enKeysData.nextElement();
        vtrData = (Vector) htData.get(strKeyElement);
        vtrDataRow.addElement(strKeyElement + " ");
        vtrDataRow.addElement(new String("|"));
        // The third cell is the group size, e.g. a group holding 12 answer values yields the cell
        // "12 ".
        vtrDataRow.addElement(new String(Integer.toString(vtrData.size()) + " "));

        // A new statisticsFunctions is built per group, so every statistic in this row comes only
        // from that group's values, never from the whole sample.
        sfElement = new statisticsFunctions(vtrData);
        if (intMean == SELECTED) {
          dblValue = sfElement.getAverage();
          vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
        }
        if (intAverage == SELECTED) {
          dblValue = sfElement.getMedian();
          vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
        }
        if (intMode == SELECTED) {
          dblValue = sfElement.getMode();
          vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
        }
        if (intGeometricMean == SELECTED) {
          dblValue = sfElement.getGeometricAverage();
          // A NaN geometric mean is written as the localized not-calculated literal instead of a
          // number. A numeric geometric mean, unlike the other numeric cells, gets no trailing
          // space.
          if (Double.isNaN(dblValue)) {
            vtrDataRow.addElement( lsmManager.getLiteral("errorNotCalculate"));
          }
          else {
            vtrDataRow.addElement(Misc.toString(dblValue, 4));
          }

        }
        if (intVariance == SELECTED) {
          dblValue = sfElement.getVariance();
          vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
        }
        if (intStandardDeviation == SELECTED) {
          dblValue = sfElement.getTypicalDeviation();
          vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
        }
        if (intStandardError == SELECTED) {
          dblValue = sfElement.getStandardErrorOfAverage();
          vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
        }

        if (intLeast == SELECTED) {
          dblValue = sfElement.getLeast();
          vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
        }
        if (intGreatest == SELECTED) {
          dblValue = sfElement.getGreatest();
          vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
        }
        if (intRank == SELECTED) {
          dblValue = sfElement.getWide();
          vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
        }
        if (intQuarterLower == SELECTED) {
          dblValue = sfElement.getLowerCuartil();
          vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
        }
        if (intQuarterUpper == SELECTED) {
          dblValue = sfElement.getUpperCuartil();
          vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
        }

        if (intInterQuarterRank == SELECTED) {
          dblValue = sfElement.getIntercuartilRank();
          vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
        }
        // Only the geometric mean and these four shape measures are tested for NaN; every other
        // statistic is passed to Misc.toString as computed.
        if (intSkewness == SELECTED) {
          dblValue = sfElement.getSkewness();
          if (Double.isNaN(dblValue)) {
            vtrDataRow.addElement( lsmManager.getLiteral("errorNotCalculate"));
          }
          else {
            vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
          }
        }
        if (intStdSkewness == SELECTED) {
          dblValue = sfElement.getStandardSkewness();
          if (Double.isNaN(dblValue)) {
            vtrDataRow.addElement( lsmManager.getLiteral("errorNotCalculate"));
          }
          else {
            vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
          }
        }
        if (intKurtosis == SELECTED) {
          dblValue = sfElement.getKurtosis();
          if (Double.isNaN(dblValue)) {
            vtrDataRow.addElement( lsmManager.getLiteral("errorNotCalculate"));
          }
          else {
            vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
          }
        }
        if (intStdKurtosis == SELECTED) {
          dblValue = sfElement.getStandardKurtosis();
          if (Double.isNaN(dblValue)) {
            vtrDataRow.addElement( lsmManager.getLiteral("errorNotCalculate"));
          }
          else {
            vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
          }
        }
        if (intChangeCoefficient == SELECTED) {
          dblValue = sfElement.getChangeCoefficient();
          vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
        }
        // The clone is appended because vtrDataRow is cleared at the top of the next iteration.
        // The cell strings are shared between clone and original, which does not matter since
        // String is immutable.
        vtrTotalData.addElement(vtrDataRow.clone());

      }
    }

  }

  /**
   * Builds the total row of the answer variable (utilizes as a row to
   * generate one table in format txt):
   * [1]Total title
   * [2]Separator
   * [3]Size of the data (sample)
   * followed by the selected statistics, in the same order as in
   * setStatistic.
   *
   * @param vtrDblData Vector of numeric data
   * @return Vector with the total row, empty if the data is null
   */
  private Vector obtainVtrTotal(Vector vtrDblData) {
    // Builds the overall row from every answer value, using the same column sequence as
    // setStatistic, but with the localized total title in place of a group label.
    Vector vtrDataRow = new Vector();
    statisticsFunctions sfElement = null;
    LanguageSpecificManager lsmManager = new LanguageSpecificManager();
    double dblValue = 0;
    // Answer Variable
    if (vtrDblData != null) {
      sfElement = new statisticsFunctions(vtrDblData);
      // Side effect: overwrites the instance case count with the data size, the same value solve
      // stored just before this call.
      intNumberOfCases = vtrDblData.size();
      vtrDataRow.clear();
      vtrDataRow.addElement(new String( lsmManager.getLiteral(
                                                                 "tabletotal")));
      vtrDataRow.addElement(new String("|"));
      vtrDataRow.addElement(
          new String(Integer.toString(intNumberOfCases) + " "));
      if (intMean == SELECTED) {
        dblValue = sfElement.getAverage();
        vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
      }
      if (intAverage == SELECTED) {
        dblValue = sfElement.getMedian();
        vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
      }
      if (intMode == SELECTED) {
        dblValue = sfElement.getMode();
        vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
      }
      if (intGeometricMean == SELECTED) {
        dblValue = sfElement.getGeometricAverage();
        if (Double.isNaN(dblValue)) {
          vtrDataRow.addElement( lsmManager.getLiteral(
              "errorNotCalculate"));
        }
        else {
          vtrDataRow.addElement(Misc.toString(dblValue, 4));
        }
      }
      if (intVariance == SELECTED) {
        dblValue = sfElement.getVariance();
        vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
      }
      if (intStandardDeviation == SELECTED) {
        dblValue = sfElement.getTypicalDeviation();
        vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
      }
      if (intStandardError == SELECTED) {
        dblValue = sfElement.getStandardErrorOfAverage();
        vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
      }

      if (intLeast == SELECTED) {
        dblValue = sfElement.getLeast();
        vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
      }
      if (intGreatest == SELECTED) {
        dblValue = sfElement.getGreatest();
        vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
      }
      if (intRank == SELECTED) {
        dblValue = sfElement.getWide();
        vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
      }
      if (intQuarterLower == SELECTED) {
        dblValue = sfElement.getLowerCuartil();
        vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
      }
      if (intQuarterUpper == SELECTED) {
        dblValue = sfElement.getUpperCuartil();
        vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
      }

      if (intInterQuarterRank == SELECTED) {
        dblValue = sfElement.getIntercuartilRank();
        vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
      }
      if (intSkewness == SELECTED) {
        dblValue = sfElement.getSkewness();
        if (Double.isNaN(dblValue)) {
          vtrDataRow.addElement( lsmManager.getLiteral(
              "errorNotCalculate"));
        }
        else {
          vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
        }
      }
      if (intStdSkewness == SELECTED) {
        dblValue = sfElement.getStandardSkewness();
        if (Double.isNaN(dblValue)) {
          vtrDataRow.addElement( lsmManager.getLiteral(
              "errorNotCalculate"));
        }
        else {
          vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
        }
      }
      if (intKurtosis == SELECTED) {
        dblValue = sfElement.getKurtosis();
        if (Double.isNaN(dblValue)) {
          vtrDataRow.addElement( lsmManager.getLiteral(
              "errorNotCalculate"));
        }
        else {
          vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
        }
      }
      if (intStdKurtosis == SELECTED) {
        dblValue = sfElement.getStandardKurtosis();
        if (Double.isNaN(dblValue)) {
          vtrDataRow.addElement( lsmManager.getLiteral(
              "errorNotCalculate"));
        }
        else {
          vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
        }
      }
      if (intChangeCoefficient == SELECTED) {
        dblValue = sfElement.getChangeCoefficient();
        vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
      }

    }
    // With null data no cells are added and an empty Vector is returned. solve calls this method
    // only after its own null check, so that case does not arise there.
    return (Vector) vtrDataRow.clone();
  }

  /**
   * Assigns the title with data name and column title, followed by a
   * separator row.
   * The title row (utilizes as first row to generate one table in
   * format txt):
   * [1]Name of the variable
   * [2]Separator
   * [3]"N"
   * followed by the titles of the selected statistics, in the same order as
   * in setStatistic.
   *
   * @param vtrTotal vector total
   * @param strNameVariable Name Variable Explicative
   */

  private void getHeadStatistics(Vector vtrTotal, String strNameVariable) {
    // Appends two rows to vtrTotal: the title row, whose cells follow the same flag checks and
    // order as the data rows, and a one-cell separator row holding "-".
    Vector vtrDataRow = new Vector();
    LanguageSpecificManager lsmManager = new LanguageSpecificManager();
    vtrDataRow.clear();
    // For combined tables, solve passes names joined with " \n", so this first cell holds one
    // variable name per line.
    vtrDataRow.addElement(new String(strNameVariable));
    vtrDataRow.addElement(new String("|"));
    // The size column's title is the fixed text "N ", not a localized literal, so it reads the
    // same in every language.
    vtrDataRow.addElement(new String("N "));
    if (intMean == SELECTED) {
      vtrDataRow.addElement(new String( lsmManager.getLiteral(
                                                                 "statisticmeanblock")));
    }
    if (intAverage == SELECTED) {
      vtrDataRow.addElement(new String( lsmManager.getLiteral(
                                                                 "statisticaverageblock")));
    }
    if (intMode == SELECTED) {
      vtrDataRow.addElement(new String( lsmManager.getLiteral(
                                                                 "statisticmodeblock")));
    }
    if (intGeometricMean == SELECTED) {
      vtrDataRow.addElement(new String( lsmManager.getLiteral(
                                                                 "statisticgeometricmeanblock")));
    }
    if (intVariance == SELECTED) {
      vtrDataRow.addElement(new String( lsmManager.getLiteral(
                                                                 "statisticvarianceblock")));
    }
    if (intStandardDeviation == SELECTED) {
      vtrDataRow.addElement(new String( lsmManager.getLiteral(
                                                                 "statisticstandarddeviationblock")));
    }
    if (intStandardError == SELECTED) {
      vtrDataRow.addElement(new String( lsmManager.getLiteral(
                                                                 "statisticstandarderrorblock")));
      // The standard-error note is set here and cleared at the start of each solve call. solve
      // copies it into the output as "Note" after all seven tables.
      strNote = lsmManager.getLiteral(
                                               "statisticnotestandarderror");
    }
    if (intLeast == SELECTED) {
      vtrDataRow.addElement(new String( lsmManager.getLiteral(
                                                                 "statisticleastblock")));
    }
    if (intGreatest == SELECTED) {
      vtrDataRow.addElement(new String( lsmManager.getLiteral(
                                                                 "statisticgreatestblock")));
    }
    if (intRank == SELECTED) {
      vtrDataRow.addElement(new String( lsmManager.getLiteral(
                                                                 "statisticrankblock")));
    }
    if (intQuarterLower == SELECTED) {
      vtrDataRow.addElement(new String( lsmManager.getLiteral(
                                                                 "statisticquarterlowerblock")));
    }
    if (intQuarterUpper == SELECTED) {
      vtrDataRow.addElement(new String( lsmManager.getLiteral(
                                                                 "statisticquarterupperblock")));
    }

    if (intInterQuarterRank == SELECTED) {
      vtrDataRow.addElement(new String( lsmManager.getLiteral(
                                                                 "statisticinterquarterrankblock")));
    }
    if (intSkewness == SELECTED) {
      vtrDataRow.addElement(new String( lsmManager.getLiteral(
                                                                 "statisticskewnessblock")));
    }
    if (intStdSkewness == SELECTED) {
      vtrDataRow.addElement(new String( lsmManager.getLiteral(
                                                                 "statisticstdskewnessblock")));
    }
    if (intKurtosis == SELECTED) {
      vtrDataRow.addElement(new String( lsmManager.getLiteral(
                                                                 "statistickurtosisblock")));
    }
    if (intStdKurtosis == SELECTED) {
      vtrDataRow.addElement(new String( lsmManager.getLiteral(
                                                                 "statisticstdkurtosisblock")));
    }
    if (intChangeCoefficient == SELECTED) {
      vtrDataRow.addElement(new String( lsmManager.getLiteral(
                                                                 "statisticchangecoefficientblock")));
    }

    // The title row is cloned before vtrDataRow is cleared and reused for the separator, so the
    // two appended rows are separate Vectors.
    vtrTotal.addElement(vtrDataRow.clone());
    vtrDataRow.clear();
    vtrDataRow.addElement(new String("-"));
    vtrTotal.addElement(vtrDataRow.clone());
  }
	
  /**
	 * Solve this technique
	 * @param tiInput TechniqueInput
	 * @return TechniqueOutput
	 */
  public TechniqueOutput solve(TechniqueInput tiInput) {
    // This local shadows the field of the same name; the code below writes the field through this.
    int intNumberOfCases = 0;
    double dblValue = 0.0;
    Vector vtrDblDataAnswer = null;
    Vector vtrTotalAnswer = null;
    CommonUtilities cuElement = new CommonUtilities();
    LanguageSpecificManager lsmManager = new LanguageSpecificManager();
    String strTotalResults = null;
    TextTableConversion ttcTotalResults = null;
    statisticsFunctions sfElement = null;
    CommonUtilitiesStatistics cusElement = new CommonUtilitiesStatistics();
    Vector vtrDataRow = new Vector();
    Vector vtrTotalData = new Vector();
    Hashtable htAuxDataCategoryExplicative = null;
    Vector vtrDistinctExplicativeOne = null;
    Vector vtrDistinctExplicativeTwo = null;
    Vector vtrDistinctExplicativeThree = null;
    String strNameVariable = "";
    strNote = "";
    // When getParameters fails, its error is already on toOutput, and solve returns that object
    // without building any table or storing any names.
    if (getParameters(tiInput)) {
      // The answer values are converted to numbers. A null result is reported with the literal for
      // an expected quantitative answer variable, and no table is built.
      vtrDblDataAnswer = cuElement.vtrDataToVtrDouble(vtrAnswerVariable);
      if (vtrDblDataAnswer != null) {
        this.intNumberOfCases = vtrDblDataAnswer.size();
        toOutput.setTechniqueClassName(strTechniqueClassName);
        toOutput.setTechniqueName(strTechniqueName);
        // The answer name goes first, then the three explicative names in input order, then the
        // case count, all under fixed keys.
        toOutput.setResultValue("Name Variable First",
                                new String(strNameAnswerVariable));
        toOutput.setResultValue("Name Variable Second",
                                new String(strNameExplicativeVariableOne));
        toOutput.setResultValue("Name Variable Third",
                                new String(strNameExplicativeVariableTwo));
        toOutput.setResultValue("Name Variable Fourth",
                                new String(strNameExplicativeVariableThree));
        toOutput.setResultValue("Number of Cases",
                                new Integer(this.intNumberOfCases));
        // The distinct values of each explicative variable are computed once and reused by every
        // table that involves that variable.
        vtrDistinctExplicativeOne = cuElement.extractDifferentElements(
            vtrExplicativeVariableOne);
        vtrDistinctExplicativeTwo = cuElement.extractDifferentElements(
            vtrExplicativeVariableTwo);
        vtrDistinctExplicativeThree = cuElement.extractDifferentElements(
            vtrExplicativeVariableThree);

        // The overall row is computed once, and the same Vector object is appended to all seven
        // tables; changing its cells after this point would change every table.
        vtrTotalAnswer = obtainVtrTotal(vtrDblDataAnswer);
        ////////////////// One Explicative  //////////////////////
        vtrTotalData.clear();
        // Every table has one layout: title row and separator, one row per group, separator,
        // overall row, separator. With 3 distinct values in the first variable, that is 2 + 3 + 3
        // = 8 rows.
        strNameVariable = strNameExplicativeVariableOne;
        getHeadStatistics(vtrTotalData, strNameVariable);
        // The one-factor overload gets the numeric answer values, one explicative variable and its
        // distinct values. setStatistic then reads the result back as group label mapped to the
        // Vector of that group's values.
        htAuxDataCategoryExplicative = cusElement.obtainAnswerInExplicative(
            vtrDblDataAnswer, vtrExplicativeVariableOne,
            vtrDistinctExplicativeOne);
        setStatistic(htAuxDataCategoryExplicative, vtrTotalData);
        vtrDataRow.clear();
        vtrDataRow.addElement(new String("-"));
        vtrTotalData.addElement(vtrDataRow.clone());
        vtrTotalData.addElement(vtrTotalAnswer);
        vtrDataRow.clear();
        vtrDataRow.addElement(new String("-"));
        vtrTotalData.addElement(vtrDataRow.clone());
        // TextTableConversion turns the row Vectors into a single text table. Both the text and a
        // shallow clone of the rows are stored, so clearing vtrTotalData for the next table leaves
        // the stored list intact.
        ttcTotalResults = new TextTableConversion(vtrTotalData);
        strTotalResults = ttcTotalResults.getTable();
        // Results are stored as totalresultsN and Vector Total Results N, with N running from 1 to
        // 7: first the three single variables, then the three pairs, then all three together.
        toOutput.setResultValue("totalresults1", strTotalResults);
        toOutput.setResultValue("Vector Total Results 1",
                                vtrTotalData.clone());

        /////////////////////// Two Explicative //////////////////
        vtrTotalData.clear();
        strNameVariable = strNameExplicativeVariableTwo;
        getHeadStatistics(vtrTotalData, strNameVariable);
        htAuxDataCategoryExplicative = cusElement.obtainAnswerInExplicative(
            vtrDblDataAnswer, vtrExplicativeVariableTwo,
            vtrDistinctExplicativeTwo);
        setStatistic(htAuxDataCategoryExplicative, vtrTotalData);
        vtrDataRow.clear();
        vtrDataRow.addElement(new String("-"));
        vtrTotalData.addElement(vtrDataRow.clone());
        vtrTotalData.addElement(vtrTotalAnswer);
        vtrDataRow.clear();
        vtrDataRow.addElement(new String("-"));
        vtrTotalData.addElement(vtrDataRow.clone());
        ttcTotalResults = new TextTableConversion(vtrTotalData);
        strTotalResults = ttcTotalResults.getTable();
        toOutput.setResultValue("totalresults2", strTotalResults);
        toOutput.setResultValue("Vector Total Results 2",
                                vtrTotalData.clone());
        /////////////////////// Three Explicative //////////////////
        vtrTotalData.clear();
        strNameVariable = strNameExplicativeVariableThree;
        getHeadStatistics(vtrTotalData, strNameVariable);
        htAuxDataCategoryExplicative = cusElement.obtainAnswerInExplicative(
            vtrDblDataAnswer, vtrExplicativeVariableThree,
            vtrDistinctExplicativeThree);
        setStatistic(htAuxDataCategoryExplicative, vtrTotalData);
        vtrDataRow.clear();
        vtrDataRow.addElement(new String("-"));
        vtrTotalData.addElement(vtrDataRow.clone());
        vtrTotalData.addElement(vtrTotalAnswer);
        vtrDataRow.clear();
        vtrDataRow.addElement(new String("-"));
        vtrTotalData.addElement(vtrDataRow.clone());
        ttcTotalResults = new TextTableConversion(vtrTotalData);
        strTotalResults = ttcTotalResults.getTable();
        toOutput.setResultValue("totalresults3", strTotalResults);
        toOutput.setResultValue("Vector Total Results 3",
                                vtrTotalData.clone());

        ////////////////////One Explicative and Two ///////////////////////
        vtrTotalData.clear();
        // Pair tables name both variables in the title cell, joined with " \n" and ending with a
        // space, in the same order they are passed to the two-factor overload below.
        strNameVariable = strNameExplicativeVariableOne + " \n" +
            strNameExplicativeVariableTwo + " ";
        getHeadStatistics(vtrTotalData, strNameVariable);

        // The two-factor overload takes both variables and then both distinct-value lists, in
        // matching order. Swapping one pair without the other would mismatch a variable with
        // another variable's distinct values.
        htAuxDataCategoryExplicative = cusElement.obtainAnswerInExplicative(
           vtrDblDataAnswer, vtrExplicativeVariableOne,
           vtrExplicativeVariableTwo, vtrDistinctExplicativeOne,
           vtrDistinctExplicativeTwo);
       setStatistic(htAuxDataCategoryExplicative, vtrTotalData);
        vtrDataRow.clear();
        vtrDataRow.addElement(new String("-"));
       vtrTotalData.addElement(vtrDataRow.clone());
       vtrTotalData.addElement(vtrTotalAnswer);
       vtrDataRow.clear();
       vtrDataRow.addElement(new String("-"));
       vtrTotalData.addElement(vtrDataRow.clone());
       ttcTotalResults = new TextTableConversion(vtrTotalData);
       strTotalResults = ttcTotalResults.getTable();
       toOutput.setResultValue("totalresults4", strTotalResults);
       toOutput.setResultValue("Vector Total Results 4",
                               vtrTotalData.clone());

        ////////////////////One Explicative and Three ///////////////////////
       vtrTotalData.clear();
       // Table 5 pairs the first and third variables. Apart from the arguments and result keys,
       // the steps are identical to table 4.
       strNameVariable = strNameExplicativeVariableOne + " \n" +
           strNameExplicativeVariableThree + " ";
       getHeadStatistics(vtrTotalData, strNameVariable);

       htAuxDataCategoryExplicative = cusElement.obtainAnswerInExplicative(
          vtrDblDataAnswer, vtrExplicativeVariableOne,
          vtrExplicativeVariableThree, vtrDistinctExplicativeOne,
          vtrDistinctExplicativeThree);
      setStatistic(htAuxDataCategoryExplicative, vtrTotalData);
       vtrDataRow.clear();
       vtrDataRow.addElement(new String("-"));
      vtrTotalData.addElement(vtrDataRow.clone());
      vtrTotalData.addElement(vtrTotalAnswer);
      vtrDataRow.clear();
      vtrDataRow.addElement(new String("-"));
      vtrTotalData.addElement(vtrDataRow.clone());
      ttcTotalResults = new TextTableConversion(vtrTotalData);
      strTotalResults = ttcTotalResults.getTable();
      toOutput.setResultValue("totalresults5", strTotalResults);
      toOutput.setResultValue("Vector Total Results 5",
                              vtrTotalData.clone());
      ////////////////////Two Explicative and Three ///////////////////////
      vtrTotalData.clear();
      // Table 6 pairs the second and third variables, completing the pairs 1-2, 1-3 and 2-3 stored
      // as tables 4 to 6.
      strNameVariable = strNameExplicativeVariableTwo + " \n" +
          strNameExplicativeVariableThree + " ";
      getHeadStatistics(vtrTotalData, strNameVariable);

      htAuxDataCategoryExplicative = cusElement.obtainAnswerInExplicative(
         vtrDblDataAnswer, vtrExplicativeVariableTwo,
         vtrExplicativeVariableThree, vtrDistinctExplicativeTwo,
         vtrDistinctExplicativeThree);
     setStatistic(htAuxDataCategoryExplicative, vtrTotalData);
      vtrDataRow.clear();
      vtrDataRow.addElement(new String("-"));
     vtrTotalData.addElement(vtrDataRow.clone());
     vtrTotalData.addElement(vtrTotalAnswer);
     vtrDataRow.clear();
     vtrDataRow.addElement(new String("-"));
     vtrTotalData.addElement(vtrDataRow.clone());
     ttcTotalResults = new TextTableConversion(vtrTotalData);
     strTotalResults = ttcTotalResults.getTable();
     toOutput.setResultValue("totalresults6", strTotalResults);
     toOutput.setResultValue("Vector Total Results 6",
                             vtrTotalData.clone());
     /////////////////////// All Simultaneous Explicative //////////////////
     vtrTotalData.clear();
     // The last table joins all three names and passes all three variables, then all three
     // distinct-value lists, to the three-factor overload.
     strNameVariable = strNameExplicativeVariableOne + " \n" +
         strNameExplicativeVariableTwo + " \n" +
         strNameExplicativeVariableThree+" ";
     getHeadStatistics(vtrTotalData, strNameVariable);
     htAuxDataCategoryExplicative = cusElement.obtainAnswerInExplicative(
         vtrDblDataAnswer,
         vtrExplicativeVariableOne, vtrExplicativeVariableTwo,
         vtrExplicativeVariableThree,
         vtrDistinctExplicativeOne, vtrDistinctExplicativeTwo,
         vtrDistinctExplicativeThree);
     setStatistic(htAuxDataCategoryExplicative, vtrTotalData);
     vtrDataRow.clear();
     vtrDataRow.addElement(new String("-"));
     vtrTotalData.addElement(vtrDataRow.clone());
     vtrTotalData.addElement(vtrTotalAnswer);
     vtrDataRow.clear();
     vtrDataRow.addElement(new String("-"));
     vtrTotalData.addElement(vtrDataRow.clone());
     ttcTotalResults = new TextTableConversion(vtrTotalData);
     strTotalResults = ttcTotalResults.getTable();
     toOutput.setResultValue("totalresults7", strTotalResults);
     toOutput.setResultValue("Vector Total Results 7",
                             vtrTotalData.clone());
     // The note is written only when the tables were built. It stays the empty string unless
     // standard error was selected in this call.
     toOutput.setResultValue("Note", new String(strNote));

     }
      else {
        // Raised only when the converted answer vector is null. The variable names and case count
        // are not stored on this path.
        toOutput.errorOcurred(lsmManager.getLiteral(
             "errorexpectedanswervariablequantitative"));
      }
    }
    // The same output object is returned on success and on every failure, carrying either the
    // seven tables with their keys or the recorded error.
    return toOutput;
  }

}
