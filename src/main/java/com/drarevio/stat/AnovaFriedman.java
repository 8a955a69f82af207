package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.math.ParseVector;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

/**
 * Friedman test for a response variable, an explicative variable and a block variable.
 */
public class AnovaFriedman implements ITechnique {

  /** Values to save the results */
  private double[] dRankMedium;
  private double dWCoefficient;
  private double dStatisticOfContrast;
  private double dProbValue;
  private int intNumberCategoriesExplicative = 0;
  private int intNumberCategoriesBlocks = 0;
  /**
   * "NO ERROR" is the sentinel solve compares against. Any other text is passed to errorOcurred.
   */
  private String strStatusError = "NO ERROR";
  private Vector vtCategories = null;
  private Vector vtBlockCategories = null;

  /**
   * Solve the input data passed according to the kind of problem that solves this technique.
   * Implements the interface.
   */
  public TechniqueOutput solve(TechniqueInput tiInput) {
    // Inicializa el generador tipo salida
    TechniqueOutput toOutput = new TechniqueOutput();
    Vector vtrDataRow = new Vector();
    Vector vtrTotalData = new Vector();
    String strTotalResults = null;
    TextTableConversion ttcTotalResults = null;

    /* Answer, explicative and block variables */
    LanguageSpecificManager LSM = new LanguageSpecificManager();
    Vector vData = tiInput.getVariables().getSingleVariable("Variable Respuesta")
        .getVariableValues();
    Vector vExplicative = tiInput.getVariables().getSingleVariable("Variable Explicativa")
        .getVariableValues();
    Vector vBlock = tiInput.getVariables().getSingleVariable("Variable Bloque").getVariableValues();

    this.computeFriedman(vData, vExplicative, vBlock);
    if (strStatusError.compareTo("NO ERROR") != 0)
      toOutput.errorOcurred(strStatusError);
    else {
      toOutput.setResultValue("Name Variable First", tiInput.getVariables()
          .getSingleVariable("Variable Respuesta").getVariableName()); // Answer Variable Name
      toOutput.setResultValue("Name Variable Second", tiInput.getVariables()
          .getSingleVariable("Variable Explicativa").getVariableName()); // Explicative Variable Name
      toOutput.setResultValue("Name Variable Third", tiInput.getVariables()
          .getSingleVariable("Variable Bloque").getVariableName()); // Block Variable Name
      // With a balanced design this equals blocks × categories.
      toOutput.setResultValue("Size", new Integer(vData.size()));
      toOutput.setResultValue("W", new Double(dWCoefficient));
      toOutput.setResultValue("Contrast Statistic", new Double(dStatisticOfContrast));
      toOutput.setResultValue("p-value", new Double(dProbValue));

      /* TABLA DE DATOS */
      vtrDataRow.clear();
      vtrDataRow.addElement(new String(LSM.getLiteral("tablegroups")));
      vtrDataRow.addElement(new String("N"));
      vtrDataRow.addElement(new String(String.valueOf(String.valueOf(LSM
          .getLiteral("tableaveragerank"))).concat(" ")));
      vtrTotalData.addElement(vtrDataRow.clone());

      // Se mete una separacion (TableASCII)
      vtrDataRow.clear();
      // A single "-" cell makes TextTableConversion draw a horizontal rule.
      vtrDataRow.addElement(new String("-"));
      vtrTotalData.addElement(vtrDataRow.clone());
      for (int i = 0; i < intNumberCategoriesExplicative; i++) {
        vtrDataRow.clear();
        vtrDataRow.addElement((String) vtCategories.elementAt(i));
        // Every category has exactly one value per block, so N is the number of blocks.
        vtrDataRow.addElement(Integer.toString(intNumberCategoriesBlocks));
        vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dRankMedium[i], 4)))
            .concat(" "));
        vtrTotalData.addElement(vtrDataRow.clone());
      }
      // Se mete una separacion (TableASCII)
      vtrDataRow.clear();
      vtrDataRow.addElement(new String("-"));
      vtrTotalData.addElement(vtrDataRow.clone());

      ttcTotalResults = new TextTableConversion(vtrTotalData);
      strTotalResults = ttcTotalResults.getTable();

      toOutput.setResultValue("tabletotalresults", strTotalResults);
      toOutput.setResultValue("vectortotalresults", vtrTotalData);
    }

    return toOutput;
  }

  /**
   * Computes the Friedman statistic, W coefficient and p-value.
   * 
   * @param vData Vector with data of answer.
   * @param vExplicative
   * @param vBlock
   */
  public void computeFriedman(Vector vData, Vector vExplicative, Vector vBlock) {
    strStatusError = "NO ERROR";
    LanguageSpecificManager LSM = new LanguageSpecificManager();
    double[] dDataIni = ParseVector.toArrayDouble(vData);
    double dblValue = 0;
    double dblSquareAddRank = 0;
    Vector vtTimes = null;

    // A null array means the response variable could not be read as numbers. Nothing else is
    // computed in that case.
    if (dDataIni == null) {
      strStatusError = LSM.getLiteral("errorexpectedanswervariablequantitative");
      return;
    }

    vtCategories = ParseVector.getDifferentValues(vExplicative); // Number of categories
    vtBlockCategories = ParseVector.getDifferentValues(vBlock);
    intNumberCategoriesExplicative = vtCategories.size();
    intNumberCategoriesBlocks = vtBlockCategories.size();

    /* Sort number and explicative variables into a matrix with the correct order. */
    double[][] dData = sortInputData(dDataIni, vExplicative, vBlock);

    // null means some category/block pair is missing or repeated.
    if (dData == null)
      strStatusError = LSM.getLiteral("errorbalancedfriedman");
    else {

      /* Ranks of each block and count of ties. */
      double dEqualsTotal = 0;
      double[][] dRankData = new double[intNumberCategoriesBlocks][intNumberCategoriesExplicative];
      dRankMedium = new double[intNumberCategoriesExplicative];
      double[] dAddRank = new double[intNumberCategoriesExplicative];
      for (int i = 0; i < intNumberCategoriesBlocks; i++) {
        int iElementTimes = 0;
        double[] dRow = null;
        double[] dRowRank = new double[intNumberCategoriesExplicative];

        // Rank of each row
        dRow = dData[i];
        Stats stat = new Stats(ParseVector.toVector(dRow));
        // Ranks are taken within each block, across the explicative categories.
        stat.getRank(dRowRank);
        dRankData[i] = dRowRank;

        // Entradas iguales del rango de cada fila para el calculo de W corregido
        vtTimes = ParseVector.countElementsTimes(ParseVector.toVector(dRowRank));
        for (int j = 0; j < vtTimes.size(); j++) {
          iElementTimes = ((Integer) vtTimes.get(j)).intValue();
          // Tie correction: each group of t equal ranks adds t³ − t. Example: a pair of ties adds
          // 6.
          if (iElementTimes > 1)
            dEqualsTotal += Math.pow(iElementTimes, 3) - iElementTimes;
        }

      }

      /** Sum of range of each column and medium range. */
      dblValue = 0;
      dblSquareAddRank = 0;
      // R_j is the rank sum of each category. W = (12·ΣR_j² − 3·b²·k·(k+1)²) / (b²·k·(k²−1) −
      // b·Σ(t³−t)), with b blocks and k categories. The statistic is b·(k−1)·W and is tested on
      // k−1 degrees of freedom. Example: b=2, k=3, both blocks ranked 1,2,3 give R = 2,4,6. That
      // is (672 − 576)/96 = 1, and the statistic is 4. With k = 1 both parts of the fraction are
      // 0.
      for (int j = 0; j < intNumberCategoriesExplicative; j++) {
        dblValue = 0;
        for (int i = 0; i < intNumberCategoriesBlocks; i++)
          dblValue += dRankData[i][j];
        dAddRank[j] = dblValue;
        dblSquareAddRank += Math.pow(dblValue, 2);

        dRankMedium[j] = dblValue / intNumberCategoriesBlocks;
      }

      /*
       * Se calcula el estadistico de contraste W* corregido por el numero de entradas iguales.
       */
      dWCoefficient = (12 * dblSquareAddRank - 3 * Math.pow(intNumberCategoriesBlocks, 2)
          * intNumberCategoriesExplicative
          * Math.pow(intNumberCategoriesExplicative + 1, 2))
          / (Math.pow(intNumberCategoriesBlocks, 2)
              * intNumberCategoriesExplicative
              * (Math.pow(intNumberCategoriesExplicative, 2) - 1) - intNumberCategoriesBlocks
              * dEqualsTotal);

      // Friedman
      dStatisticOfContrast = intNumberCategoriesBlocks * (intNumberCategoriesExplicative - 1)
          * dWCoefficient;

      // Chi2 Probability for the DF
      dProbValue = 1 - Distributions.Chi2UnilatLeft(dStatisticOfContrast,
          intNumberCategoriesExplicative - 1);

    }
    return;
  }

  /**
   * The input data are transformed in a matrix of blocks by categories of the explicative
   * variable. If a combination of levels has more than one element, or a category is missing in
   * some block, null is returned.
   * 
   * @param dData Array with data of answer.
   * @param vtExplicative
   * @param vtBlock
   * @return sorted matrix, or null if the design is not balanced
   */
  public double[][] sortInputData(double[] dData, Vector vtExplicative, Vector vtBlock) {
    CommonUtilities cuElement = new CommonUtilities();
    double[][] dSortData = new double[vtBlockCategories.size()][vtCategories.size()];

    int intCont = 0;
    int intNumberData = dData.length;
    int intNumberCategories = vtCategories.size();
    int intNumberBlocks = vtBlockCategories.size();
    boolean boolExit = false;

    // Result rows are blocks and columns are categories, both in the order getDifferentValues
    // returned. Each scan goes over all n observations, so the cost is k·b·n.
    for (int j = 0; j < intNumberCategories; j++) {
      intCont = 0;
      for (int k = 0; k < intNumberBlocks; k++) {
        boolExit = false;
        for (int i = 0; i < intNumberData; i++) {
          if (cuElement.compareElements(vtExplicative.elementAt(i), vtCategories.elementAt(j)) == 1) {
            if (cuElement.compareElements(vtBlock.elementAt(i), vtBlockCategories.elementAt(k)) == 1) {
              // A second observation for the same category/block pair makes the design unbalanced.
              if (boolExit)
                return null;
              dSortData[k][j] = dData[i];
              intCont++;
              boolExit = true;
            }
          }
        }
      }
      // Fewer matches than blocks means this category is missing from some block.
      if (intCont != intNumberBlocks)
        return null;
    }

    return dSortData;
  }

}
