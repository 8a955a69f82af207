/*
 * Computes descriptive statistics for the response variable and for each explanatory variable, and
 * returns them as a text table with one column per variable. solve first calls getParameters,
 * which fills the shared fields: the variable list (response first, then the explanatory ones in
 * input order), the per-statistic selection flags and the technique names. It then builds one
 * statisticsFunctions per variable. The table is built from a separator, the header, a separator,
 * the N row, one row per selected statistic and a closing separator. getStatistic, strOptions and
 * strLabels are all indexed by the same row position, so their orders must match.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

/**
 * Regresión múltiple: estadísticos descriptivos de la variable respuesta y de las variables
 * explicativas, una columna por variable y una fila por estadístico seleccionado (la misma tabla
 * que TechniqueDescriptiveQuantitativesXYZStats).
 */
public class TechniqueMultiRegressionStatistics implements ITechnique {

  /**
   * Only an option value equal to 1 shows its row; any other Integer value hides it.
   */
  private final int SELECTED = 1;

  /** Option keys, in the order of the table rows. */
  private final String[] strOptions = {"Media", "Mediana", "Moda", "Media Geometrica", "Varianza",
      "Desviacion Estandar", "Error Estandar", "Minimo", "Maximo", "Rango", "Cuartil Inferior",
      "Cuartil Superior", "Rango Intercuartilico", "Skewness", "Estandar Skewness", "Kurtosis",
      "Estandar Kurtosis", "Coeficiente de Variacion"};

  /** Row labels (literals), in the same order. */
  private final String[] strLabels = {"statisticmean", "statisticaverage", "statisticmode",
      "statisticgeometricmean", "statisticvariance", "statisticstandarddeviation",
      "statisticstandarderror", "statisticleast", "statisticgreatest", "statisticrank",
      "statisticquarterlower", "statisticquarterupper", "statisticinterquarterrank",
      "statisticskewness", "statisticstdskewness", "statistickurtosis", "statisticstdkurtosis",
      "statisticchangecoefficient"};

  /**
   * Parallel to strOptions. solve also reads index 6 directly to decide whether the standard-error
   * note is attached.
   */
  private int[] intSelected = new int[strOptions.length];
  private String strTechniqueName = null;
  private String strTechniqueClassName = null;
  /** Answer variable first, then the explicative ones. */
  private Vector vtrVariables = null;
  /**
   * Created once in the constructor and reused by every solve call; getParameters and solve report
   * failures through errorOcurred on it.
   */
  private TechniqueOutput toOutput = null;

  public TechniqueMultiRegressionStatistics() {
    toOutput = new TechniqueOutput();
  }

  /**
   * Returns false after recording an error literal on toOutput. Any exception inside is caught and
   * reported as errorInGetParameters; this includes a ClassCastException from an explanatory
   * element that is not a VariableInfo.
   */
  private boolean getParameters(TechniqueInput tiInput) {
    Object objElement = null;
    Vector vtrExplicativeVariables = null;

    try {
      strTechniqueClassName = tiInput.getTechniqueClassName();
      strTechniqueName = tiInput.getTechniqueName();
      // A new Vector on each call keeps a second solve from appending to the variables of the
      // previous one.
      vtrVariables = new Vector();

      objElement = tiInput.getVariables().getSingleVariable("Variable Respuesta");
      if ((objElement == null) || !(objElement instanceof VariableInfo)) {
        toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorAnswerVariable"));
        return false;
      }
      if (((VariableInfo) objElement).getVariableName() == null) {
        toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameAnswerVariable"));
        return false;
      }
      vtrVariables.addElement(objElement);

      // An empty Vector passes this check, and the table then has only the response column.
      objElement = tiInput.getVariables().getMultipleVariableSet("Variable(s) Explicativa(s)");
      if ((objElement == null) || !(objElement instanceof Vector)) {
        toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorExplicativeVariables"));
        return false;
      }
      vtrExplicativeVariables = (Vector) objElement;
      for (int i = 0; i < vtrExplicativeVariables.size(); i++) {
        if (((VariableInfo) vtrExplicativeVariables.elementAt(i)).getVariableName() == null) {
          toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameExplicativeVariables"));
          return false;
        }
        vtrVariables.addElement(vtrExplicativeVariables.elementAt(i));
      }

      // A missing or non-Integer option leaves the statistic on.
      for (int i = 0; i < strOptions.length; i++) {
        // An Integer 0 for "Kurtosis" clears intSelected[15], so the statistickurtosis row is
        // skipped.
        objElement = tiInput.getOptionValue(strOptions[i]);
        if (objElement instanceof Integer)
          intSelected[i] = ((Integer) objElement).intValue();
        else
          intSelected[i] = SELECTED;
      }
      return true;
    } catch (Exception ex) {
      toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorInGetParameters"));
      return false;
    }
  }

  /**
   * The index is the row position in strOptions; default covers index 17 and any other value. For
   * example, j = 9 ("Rango") returns getWide.
   */
  private double getStatistic(int intStatistic, statisticsFunctions sfElement) {
    switch (intStatistic) {
      case 0: return sfElement.getAverage();
      case 1: return sfElement.getMedian();
      case 2: return sfElement.getMode();
      case 3: return sfElement.getGeometricAverage();
      case 4: return sfElement.getVariance();
      case 5: return sfElement.getTypicalDeviation();
      case 6: return sfElement.getStandardErrorOfAverage();
      case 7: return sfElement.getLeast();
      case 8: return sfElement.getGreatest();
      case 9: return sfElement.getWide();
      case 10: return sfElement.getLowerCuartil();
      case 11: return sfElement.getUpperCuartil();
      case 12: return sfElement.getIntercuartilRank();
      case 13: return sfElement.getSkewness();
      case 14: return sfElement.getStandardSkewness();
      case 15: return sfElement.getKurtosis();
      case 16: return sfElement.getStandardKurtosis();
      default: return sfElement.getChangeCoefficient();
    }
  }

  /**
   * When getParameters fails, this returns toOutput holding only the error, with no names or
   * results set.
   */
  public TechniqueOutput solve(TechniqueInput tiInput) {
    CommonUtilities cuElement = new CommonUtilities();
    Vector vtrValues = null;
    Vector vtrDataRow = new Vector();
    Vector vtrTotalData = new Vector();
    statisticsFunctions[] sfElements = null;
    double dblValue = 0;

    if (getParameters(tiInput)) {
      // One statisticsFunctions per variable, in the same order as the header columns.
      sfElements = new statisticsFunctions[vtrVariables.size()];
      for (int i = 0; i < vtrVariables.size(); i++) {
        // A null conversion for any variable, including the response at index 0, stops solving
        // before the technique names are set.
        vtrValues = cuElement.vtrDataToVtrDouble(((VariableInfo) vtrVariables.elementAt(i)).getVariableValues());
        if (vtrValues == null) {
          toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedexplicativesvariableyquantitative"));
          return toOutput;
        }
        sfElements[i] = new statisticsFunctions(vtrValues);
      }
      toOutput.setTechniqueClassName(strTechniqueClassName);
      toOutput.setTechniqueName(strTechniqueName);

      // Header: separator, variable names, separator.
      vtrDataRow.addElement(new String("-"));
      // Every stored row is a clone, because vtrDataRow is cleared and refilled for the next row.
      vtrTotalData.addElement(vtrDataRow.clone());
      vtrDataRow.clear();
      // The header starts with the label cell, then each variable name with a trailing space,
      // matching the padding of the numeric cells.
      vtrDataRow.addElement(LanguageSpecificManager.getLiteral("statisticvariable"));
      for (int i = 0; i < vtrVariables.size(); i++)
        vtrDataRow.addElement(((VariableInfo) vtrVariables.elementAt(i)).getVariableName() + " ");
      vtrTotalData.addElement(vtrDataRow.clone());
      vtrDataRow.clear();
      vtrDataRow.addElement(new String("-"));
      vtrTotalData.addElement(vtrDataRow.clone());

      vtrDataRow.clear();
      // The sample size row is always present, whatever the options say.
      vtrDataRow.addElement(new String("N"));
      for (int i = 0; i < sfElements.length; i++)
        vtrDataRow.addElement(Integer.toString(sfElements[i].getNumberOfElements()) + " ");
      vtrTotalData.addElement(vtrDataRow.clone());

      // Rows follow the strOptions order. With only Media and Varianza selected, the body is N,
      // mean and variance.
      for (int j = 0; j < strOptions.length; j++) {
        if (intSelected[j] != SELECTED)
          continue;
        vtrDataRow.clear();
        vtrDataRow.addElement(LanguageSpecificManager.getLiteral(strLabels[j]));
        for (int i = 0; i < sfElements.length; i++) {
          // A NaN in any column shows the errorNotCalculate literal in that cell only; the other
          // columns still show their numbers.
          dblValue = getStatistic(j, sfElements[i]);
          if (Double.isNaN(dblValue))
            vtrDataRow.addElement(LanguageSpecificManager.getLiteral("errorNotCalculate"));
          else
            vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
        }
        vtrTotalData.addElement(vtrDataRow.clone());
      }

      vtrDataRow.clear();
      vtrDataRow.addElement(new String("-"));
      vtrTotalData.addElement(vtrDataRow.clone());

      // The standard-error note is attached only when row 6 (Error Estandar) is selected;
      // otherwise the key holds an empty string.
      toOutput.setResultValue("Text Note", (intSelected[6] == SELECTED) ? LanguageSpecificManager.getLiteral("statisticnotestandarderror") : "");
      // The same row Vector is published both as a rendered text table and as the raw rows.
      toOutput.setResultValue("totalresults", new TextTableConversion(vtrTotalData).getTable());
      toOutput.setResultValue("Vector Total Results", vtrTotalData);
    }
    return toOutput;
  }
}
