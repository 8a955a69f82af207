/*
 * Computes, for a two-factor ANOVA, the count and mean of the response at each level of both
 * factors and, depending on the chosen option, each level's standard error and confidence limits.
 * solve reads and checks the inputs through getParameters, rejects unusable data, builds an
 * AnovaTwoFactor and copies its counts, means, errors and limits into fields. Only after all of
 * these are set does setOutput turn the fields into a text table and graphic data. cltStatistic
 * derives each factor's critical value from dblAlpha, which must be set before it is called. Every
 * result and error goes to the one TechniqueOutput created in the constructor.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

/**
 * ANOVA de dos factores: medias de cada nivel de los factores, con su error estándar e intervalo
 * de confianza (t, LSD, Tukey, Scheffé o Bonferroni), calculados por AnovaTwoFactor.
 */
public class TechniqueAnovaTwoFactorAverageIC implements ITechnique {

  /**
   * Values of the "Option Selected" option (the same codes as GraphicAnovaTwoFactorsMeans and
   * AnovaTwoFactor.getICLimitsYi). NONE shows counts and means only.
   */
  private final int NONE = 0;
  /**
   * NONE and EE are the only codes below IC, so setOutput reports the confidence level only for IC
   * through IC_BONFERRONI; with EE, cltStatistic falls to its default of 1.0.
   */
  private final int EE = 1;
  private final int IC = 2;
  private final int IC_LSD = 3;
  private final int IC_TUKEY = 4;
  private final int IC_SCHEFFE = 5;
  private final int IC_BONFERRONI = 6;
  /**
   * Only 0 means no interaction; solve treats any other "Interaction" value as a model with
   * interaction.
   */
  private final int NOINTERACTION = 0;

  private String strTechniqueName = null;
  private String strTechniqueClassName = null;
  private String strNameAnswerVariable = "";
  private Vector vtrAnswerVariable = null;
  private String strNameExplicativeVariableOne = "";
  private Vector vtrExplicativeVariableOne = null;
  private String strNameExplicativeVariableTwo = "";
  private Vector vtrExplicativeVariableTwo = null;
  private int intNumberOfCases = 0;
  private int intInteraction = NOINTERACTION;
  private int intOptionSelected = NONE;
  /**
   * Stays 0 until solve derives it from dblConfidenceLevel, just before cltStatistic needs it.
   */
  private double dblAlpha = 0;
  private double dblConfidenceLevel = 0;
  /**
   * Sorted distinct levels of each factor; the size of the first one fixes where factor 2 starts
   * in the per-level vectors below.
   */
  private Vector vtrDistinctExplicativeVariableOne = null;
  private Vector vtrDistinctExplicativeVariableTwo = null;
  /** Total count at 0, then the levels of factor 1, then those of factor 2. */
  private Vector vtrNumberElementsYi = null;
  /** Overall mean at 0, then the levels of factor 1, then those of factor 2. */
  private Vector vtrMeanYiVariable = null;
  /** Levels of factor 1, then those of factor 2 (no overall entry). */
  private Vector vtrStandarErrorValueYiVariable = null;
  /**
   * One [lower, upper] Vector per level, in the same order as the standard errors; it is read only
   * when the option is not NONE.
   */
  private Vector vtrICLimitsYiVariable = null;
  private TechniqueOutput toOutput = null;

  /**
   * The output object is created once per instance and filled by solve and its helpers.
   */
  public TechniqueAnovaTwoFactorAverageIC() {
    toOutput = new TechniqueOutput();
  }

  /**
   * Reads the three variables and the options into fields. At the first problem it reports a
   * message to toOutput and returns false, so solve stops; any exception while reading gives the
   * generic errorInGetParameters message.
   */
  private boolean getParameters(TechniqueInput tiInput) {
    Object objElement = null;
    VariableInfo viData = null;

    try {
      strTechniqueClassName = tiInput.getTechniqueClassName();
      strTechniqueName = tiInput.getTechniqueName();

      objElement = tiInput.getVariables().getSingleVariable("Variable Respuesta");
      // Each of the three variables must be present as a VariableInfo; its value vector is taken
      // as it is, and only a null name is rejected.
      if ((objElement == null) || !(objElement instanceof VariableInfo)) {
        toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorAnswerVariable"));
        return false;
      }
      viData = (VariableInfo) objElement;
      vtrAnswerVariable = viData.getVariableValues();
      strNameAnswerVariable = viData.getVariableName();
      if (strNameAnswerVariable == null) {
        toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameAnswerVariable"));
        return false;
      }

      objElement = tiInput.getVariables().getSingleVariable("Variable Explicativa 1");
      if ((objElement == null) || !(objElement instanceof VariableInfo)) {
        toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorExplicativeVariables1"));
        return false;
      }
      viData = (VariableInfo) objElement;
      vtrExplicativeVariableOne = viData.getVariableValues();
      strNameExplicativeVariableOne = viData.getVariableName();
      if (strNameExplicativeVariableOne == null) {
        toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameExplicativeVariables1"));
        return false;
      }

      objElement = tiInput.getVariables().getSingleVariable("Variable Explicativa 2");
      if ((objElement == null) || !(objElement instanceof VariableInfo)) {
        toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorExplicativeVariables2"));
        return false;
      }
      viData = (VariableInfo) objElement;
      vtrExplicativeVariableTwo = viData.getVariableValues();
      strNameExplicativeVariableTwo = viData.getVariableName();
      if (strNameExplicativeVariableTwo == null) {
        toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameExplicativeVariables2"));
        return false;
      }

      // Option values of the wrong type are not reported; they fall back to NONE, NOINTERACTION
      // and a 95% confidence level.
      objElement = tiInput.getOptionValue("Option Selected");
      if ((objElement != null) && (objElement instanceof Integer))
        intOptionSelected = ((Integer) objElement).intValue();
      else
        intOptionSelected = NONE;

      objElement = tiInput.getOptionValue("Interaction");
      if ((objElement != null) && (objElement instanceof Integer))
        intInteraction = ((Integer) objElement).intValue();
      else
        intInteraction = NOINTERACTION;

      objElement = tiInput.getOptionValue("Confidence Level");
      if ((objElement != null) && (objElement instanceof Double))
        dblConfidenceLevel = ((Double) objElement).doubleValue();
      else
        dblConfidenceLevel = 95;

      // Tukey is accepted only for confidence levels from 90 to 99 inclusive; 95 passes, while 85
      // or 99.5 stops the technique before any computation.
      if ((intOptionSelected == IC_TUKEY) && ((dblConfidenceLevel > 99) || (dblConfidenceLevel < 90))) {
        toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorConfidenceLevelTukey"));
        return false;
      }
      return true;
    } catch (Exception exception) {
      toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorInGetParameters"));
      return false;
    }
  }

  /**
   * Critical value of one factor with intLevels levels, on the scale that
   * AnovaTwoFactor.getICLimitsYi applies to the standard error.
   */
  private double cltStatistic(int intLevels, int intLibertyDegree) {
    // With 95% confidence dblAlpha is 0.05, so IC returns the t value with P[T <= t] = 0.975,
    // about 2.2281 at 10 degrees of freedom. LSD and Bonferroni use F quantiles with 1 numerator
    // degree of freedom. Bonferroni divides alpha by the level count: 4 levels take the quantile
    // at 1 - 0.0125 = 0.9875. Tukey scales the studentized range percentile by sqrt(0.5). NONE and
    // EE return 1.0.
    switch (intOptionSelected) {
      case IC:
        return Distributions.AStudT(1 - dblAlpha / 2, intLibertyDegree);
      case IC_LSD:
        return Distributions.AFishF(1 - dblAlpha, 1, intLibertyDegree);
      case IC_TUKEY:
        return Distributions.FD_SR_INV(1 - dblAlpha, intLibertyDegree, intLevels) * Math.sqrt(0.5);
      case IC_SCHEFFE:
        return Distributions.AFishF(1 - dblAlpha, intLevels, intLibertyDegree);
      case IC_BONFERRONI:
        return Distributions.AFishF(1 - dblAlpha / intLevels, 1, intLibertyDegree);
      default:
        return 1.0;
    }
  }

  /**
   * Adds one block of rows (one factor) to the table and its [mean, lower, upper] rows to the
   * graphic data. intFirst is the position of its first level in the standard error vector.
   */
  private void addFactorRows(String strName, Vector vtrDistinct, int intFirst, Vector vtrTotalData, Vector vtrGraphicMean) {
    // Means and counts are read at i + 1 because their entry 0 is the overall value, while errors
    // and limits are read at i. With 3 levels in factor 1, factor 2 starts at intFirst = 3: its
    // first level reads its error at 3 and its mean at 4.
    Vector vtrDataRow = new Vector();
    Vector vtrVariableGraphicMean = new Vector();
    Vector vtrRowGraphicMean = null;
    Double dblMean = null;
    double dblLowerLimiti = 0;
    double dblUpperLimiti = 0;

    // The first row of the block holds only the factor name. vtrDataRow is reused for every row,
    // so each stored row must be a clone.
    vtrDataRow.addElement(new String(strName));
    vtrTotalData.addElement(vtrDataRow.clone());
    for (int i = intFirst; i < intFirst + vtrDistinct.size(); i++) {
      vtrDataRow.clear();
      vtrRowGraphicMean = new Vector();
      dblMean = (Double) vtrMeanYiVariable.elementAt(i + 1);
      // The loop index is a position in the shared vectors; the level label sits at i - intFirst
      // in this factor's own list.
      vtrDataRow.addElement((String) vtrDistinct.elementAt(i - intFirst));
      vtrDataRow.addElement(((Integer) vtrNumberElementsYi.elementAt(i + 1)).toString());
      vtrDataRow.addElement(Misc.toString(dblMean.doubleValue(), 4) + " ");
      vtrRowGraphicMean.addElement(dblMean);
      // With any option, the row gains the error and both limits, and the graphic triple is [mean,
      // lower, upper]. With NONE, the triple repeats the mean, so every triple still has three
      // entries.
      if (intOptionSelected != NONE) {
        vtrDataRow.addElement(Misc.toString(((Double) vtrStandarErrorValueYiVariable.elementAt(i)).doubleValue(), 4));
        dblLowerLimiti = ((Double) ((Vector) vtrICLimitsYiVariable.elementAt(i)).elementAt(0)).doubleValue();
        dblUpperLimiti = ((Double) ((Vector) vtrICLimitsYiVariable.elementAt(i)).elementAt(1)).doubleValue();
        vtrRowGraphicMean.addElement(new Double(dblLowerLimiti));
        vtrRowGraphicMean.addElement(new Double(dblUpperLimiti));
        vtrDataRow.addElement(Misc.toString(dblLowerLimiti, 4));
        vtrDataRow.addElement(Misc.toString(dblUpperLimiti, 4) + " ");
      } else {
        vtrRowGraphicMean.addElement(dblMean);
        vtrRowGraphicMean.addElement(dblMean);
      }
      vtrVariableGraphicMean.addElement(vtrRowGraphicMean);
      vtrTotalData.addElement(vtrDataRow.clone());
    }
    // One Vector of triples per factor, in the order of the calls: factor 1 first.
    vtrGraphicMean.addElement(vtrVariableGraphicMean);
  }

  /**
   * Builds the table as a Vector of row Vectors. It starts with a row of "-", then the header,
   * another "-" row and the total row. One block per factor follows, the blocks separated by a
   * blank row, and a closing "-" row ends it. The same rows are stored both as text and as the raw
   * Vector.
   */
  private void setOutput() {
    Vector vtrDataRow = new Vector();
    Vector vtrTotalData = new Vector();
    Vector vtrGraphicMean = new Vector();
    String strOptionSelected = " ";

    toOutput.setTechniqueClassName(strTechniqueClassName);
    toOutput.setTechniqueName(strTechniqueName);
    toOutput.setResultValue("Name Variable First", new String(strNameAnswerVariable));
    toOutput.setResultValue("Name Variable Second", new String(strNameExplicativeVariableOne));
    toOutput.setResultValue("Name Variable Third", new String(strNameExplicativeVariableTwo));
    toOutput.setResultValue("Number of Cases", new Integer(intNumberOfCases));
    if (intInteraction == NOINTERACTION)
      toOutput.setResultValue("strInteractionDegreeSelected", LanguageSpecificManager.getLiteral("dialogwithoutinteraction"));
    else
      toOutput.setResultValue("strInteractionDegreeSelected", LanguageSpecificManager.getLiteral("dialoginteraction"));

    switch (intOptionSelected) {
      case EE: strOptionSelected = LanguageSpecificManager.getLiteral("optionee"); break;
      case IC: strOptionSelected = LanguageSpecificManager.getLiteral("optionic"); break;
      case IC_LSD: strOptionSelected = LanguageSpecificManager.getLiteral("optioniclsd"); break;
      case IC_TUKEY: strOptionSelected = LanguageSpecificManager.getLiteral("optionictukey"); break;
      case IC_SCHEFFE: strOptionSelected = LanguageSpecificManager.getLiteral("optionicscheffe"); break;
      case IC_BONFERRONI: strOptionSelected = LanguageSpecificManager.getLiteral("optionicbonferroni"); break;
      default: break;
    }
    toOutput.setResultValue("Option Selected", strOptionSelected);
    // Only IC and higher report a level. The value stored under "Alpha" is the confidence level
    // with a percent sign, for example "95.0%".
    if (intOptionSelected >= IC)
      toOutput.setResultValue("Alpha", new Double(dblConfidenceLevel).toString() + "%");

    vtrDataRow.addElement(new String("-"));
    vtrTotalData.addElement(vtrDataRow.clone());
    vtrDataRow.clear();
    vtrDataRow.add(new String(" "));
    vtrDataRow.add(new String(LanguageSpecificManager.getLiteral("tableN")));
    vtrDataRow.add(new String(LanguageSpecificManager.getLiteral("tablemean")));
    // The header columns match the data columns in addFactorRows: the error and limit columns
    // appear for every option except NONE, including EE.
    if (intOptionSelected != NONE) {
      vtrDataRow.add(new String(LanguageSpecificManager.getLiteral("e.e.")));
      vtrDataRow.add(new String(LanguageSpecificManager.getLiteral("tablelowerlimit")));
      vtrDataRow.add(new String(LanguageSpecificManager.getLiteral("tableupperlimit")));
    }
    vtrTotalData.addElement(vtrDataRow.clone());
    vtrDataRow.clear();
    vtrDataRow.addElement(new String("-"));
    vtrTotalData.addElement(vtrDataRow.clone());

    vtrDataRow.clear();
    vtrDataRow.add(new String(LanguageSpecificManager.getLiteral("tabletotal")));
    vtrDataRow.addElement(Integer.toString(intNumberOfCases));
    // The overall mean comes from entry 0; the total row has no error or limits.
    vtrDataRow.addElement(Misc.toString(((Double) vtrMeanYiVariable.elementAt(0)).doubleValue(), 4));
    vtrTotalData.addElement(vtrDataRow.clone());
    vtrDataRow.clear();
    vtrDataRow.addElement(new String(" "));
    vtrTotalData.addElement(vtrDataRow.clone());

    addFactorRows(strNameExplicativeVariableOne, vtrDistinctExplicativeVariableOne, 0, vtrTotalData, vtrGraphicMean);
    // vtrDataRow still holds the blank " " row here, so this adds a blank row between the two
    // factor blocks.
    vtrTotalData.addElement(vtrDataRow.clone());
    // Factor 2's levels start right after factor 1's in the per-level vectors.
    addFactorRows(strNameExplicativeVariableTwo, vtrDistinctExplicativeVariableTwo, vtrDistinctExplicativeVariableOne.size(), vtrTotalData, vtrGraphicMean);

    vtrDataRow.clear();
    vtrDataRow.addElement(new String("-"));
    vtrTotalData.addElement(vtrDataRow.clone());

    toOutput.setResultValue("totalresults", new TextTableConversion(vtrTotalData).getTable());
    toOutput.setResultValue("Vector totalresults", vtrTotalData);
    toOutput.setResultValue("vtrResultGraphic", vtrGraphicMean);
  }

  /**
   * Returns toOutput as soon as a check fails, with its error message. The checks run in this
   * order: parameters, a constant response with a multiple-comparison option, a non-numeric
   * response, identical factors, fewer than two levels, and whether the model can be fitted. Only
   * then are the result fields filled and setOutput called.
   */
  public TechniqueOutput solve(TechniqueInput tiInput) {
    CommonUtilities cuElement = new CommonUtilities();
    Vector vtrDblDataAnswer = null;
    AnovaTwoFactor aElement = null;
    boolean boolInteraction = false;
    int intLibertyDegree = 0;

    if (getParameters(tiInput)) {
      // A constant response is rejected only for LSD, Bonferroni, Scheffé and Tukey; NONE, EE and
      // IC go on.
      if (cuElement.isConstant(vtrAnswerVariable) && (intOptionSelected == IC_LSD || intOptionSelected == IC_BONFERRONI
          || intOptionSelected == IC_SCHEFFE || intOptionSelected == IC_TUKEY)) {
        toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorAnswerVariableNotConstant"));
        return toOutput;
      }
      vtrDblDataAnswer = cuElement.vtrDataToVtrVtrDouble(vtrAnswerVariable);
      if (vtrDblDataAnswer == null) {
        toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedanswervariablequantitative"));
        return toOutput;
      }
      // Vector.equals compares element by element, so two factor columns with the same values in
      // the same order are rejected even when their names differ.
      if (vtrExplicativeVariableOne.equals(vtrExplicativeVariableTwo)) {
        toOutput.errorOcurred(LanguageSpecificManager.getLiteral("varsexplicativesmusttobedifferents"));
        return toOutput;
      }
      vtrDistinctExplicativeVariableOne = cuElement.orderData(cuElement.extractDifferentElements(vtrExplicativeVariableOne));
      vtrDistinctExplicativeVariableTwo = cuElement.orderData(cuElement.extractDifferentElements(vtrExplicativeVariableTwo));
      // The case where both factors are short is checked first, so its message names both factors.
      if (vtrDistinctExplicativeVariableOne.size() < 2 && vtrDistinctExplicativeVariableTwo.size() < 2) {
        toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexplicativevariable1and2minustwocategories"));
        return toOutput;
      }
      if (vtrDistinctExplicativeVariableOne.size() < 2) {
        toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexplicativevariable1minustwocategories"));
        return toOutput;
      }
      if (vtrDistinctExplicativeVariableTwo.size() < 2) {
        toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexplicativevariable2minustwocategories"));
        return toOutput;
      }

      aElement = new AnovaTwoFactor(vtrExplicativeVariableOne, vtrExplicativeVariableTwo, vtrDblDataAnswer,
          strNameExplicativeVariableOne, strNameExplicativeVariableTwo, strNameAnswerVariable, intInteraction);
      if (!aElement.getModelPossible()) {
        toOutput.errorOcurred(LanguageSpecificManager.getLiteral("nopossibleexecutemodel"));
        return toOutput;
      }
      boolInteraction = (intInteraction != NOINTERACTION);
      if (boolInteraction && !aElement.getModelInteractionPossible()) {
        toOutput.errorOcurred(LanguageSpecificManager.getLiteral("nopossibleexecutemodelinteraction"));
        return toOutput;
      }

      intNumberOfCases = aElement.getNumberOfCases();
      vtrNumberElementsYi = aElement.getNumberElementsYi();
      vtrMeanYiVariable = aElement.getAverageYi(boolInteraction);
      vtrStandarErrorValueYiVariable = aElement.getStandarErrorYi(boolInteraction);
      // 95 gives 0.05.
      dblAlpha = (100 - dblConfidenceLevel) / 100;
      // The same error degrees of freedom serve both factors, while each factor's level count
      // feeds Tukey, Scheffé and Bonferroni; dblAlpha is already set for cltStatistic at this
      // point.
      intLibertyDegree = aElement.getGLDG(boolInteraction);
      vtrICLimitsYiVariable = aElement.getICLimitsYi(intOptionSelected,
          cltStatistic(vtrDistinctExplicativeVariableOne.size(), intLibertyDegree),
          cltStatistic(vtrDistinctExplicativeVariableTwo.size(), intLibertyDegree));
      setOutput();
    }
    return toOutput;
  }
}
