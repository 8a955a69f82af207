/*
 * Builds three-way frequency tables: one table of row-by-column counts for each distinct value of
 * a third, layer variable, with each count shown beside a percentage. solve calls insertVariables
 * to load the three value lists, their names and the percentage option, then checks that the lists
 * have equal length. It collects the distinct row, column and layer values and counts cases into
 * intDataMatrix through insertAbsoluteFrecuency. setOutput then walks that matrix layer by layer
 * and writes the rendered tables, names and notes into toOutput, which solve returns in every
 * case.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

public class TechniqueDescriptiveTablesABCTables implements ITechnique
{
  /**
   * Percentage bases for the option: TOTAL divides each cell by the layer's grand total, ROWS by
   * its row total and COLUMNS by its column total.
   */
  final int TOTAL = 0;
  final int ROWS = 1;
  final int COLUMNS = 2;

  private String strTechniqueName = null;

  private String strTechniqueClassName = null;

  private java.util.Vector vtrData1 = null;

  private java.util.Vector vtrData2 = null;

  private java.util.Vector vtrData3 = null;

  private String strNameData1 = "";
  private String strNameData2 = "";
  private String strNameData3 = "";
  private int intOptionSelected = TOTAL;

  /**
   * Counts indexed [layer][row][column]. The last row holds column totals, the last column holds
   * row totals, and their corner holds the layer's grand total.
   */
  private int[][][] intDataMatrix = null;

  /**
   * Distinct values of the row variable; their positions give the matrix row indices and their
   * strings give the row labels.
   */
  private java.util.Vector vtrDifferenceRows = null;

  /**
   * Distinct values of the column variable, used the same way for matrix columns and column
   * labels.
   */
  private java.util.Vector vtrDifferenceColumns = null;

  /**
   * Number of cases across all layers, published as the case count.
   */
  private int intSize = 0;

  TechniqueOutput toOutput = null;

  public TechniqueDescriptiveTablesABCTables()
  {
	toOutput = new TechniqueOutput();
  }

  /**
   * Loads the row, column and layer variables under their fixed keys. It returns false after
   * recording an error if any of them is missing, is not a VariableInfo or has no name, or if
   * reading throws. A missing or non-Integer option sets the percentage base to TOTAL.
   */
  private boolean insertVariables(TechniqueInput ptiInput)
  {
	VariableInfo viData1 = null;
	VariableInfo viData2 = null;
	VariableInfo viData3 = null;
	Object objElement = null;

	LanguageSpecificManager lsmText = new LanguageSpecificManager();

	try
	{
	  strTechniqueClassName = ptiInput.getTechniqueClassName();
	  strTechniqueName = ptiInput.getTechniqueName();

	  objElement = ptiInput.getVariables().
	      getSingleVariable("Variable en Filas");
	  if (objElement != null && objElement instanceof VariableInfo)
	  {
		viData1 = (VariableInfo) objElement;
		vtrData1 = viData1.getVariableValues();
		strNameData1 = viData1.getVariableName();
		if (strNameData1 == null)
		{
		  toOutput.errorOcurred(lsmText.getLiteral("errorNameRowsVariable"));
		  return false;
		}
	  }
	  else
	  {
		toOutput.errorOcurred(lsmText.getLiteral("errorRowsVariable"));
		return false;
	  }

	  objElement = ptiInput.getVariables().
	      getSingleVariable("Variable en Columnas");
	  if (objElement != null && objElement instanceof VariableInfo)
	  {
		viData2 = (VariableInfo) objElement;
		vtrData2 = viData2.getVariableValues();
		strNameData2 = viData2.getVariableName();
		if (strNameData2 == null)
		{
		  toOutput.errorOcurred(lsmText.getLiteral("errorNameColumnsVariable"));
		  return false;
		}
	  }
	  else
	  {
		toOutput.errorOcurred(lsmText.getLiteral("errorColumnsVariable"));
		return false;
	  }

	  objElement = ptiInput.getVariables().
	      getSingleVariable("Variable en Capas");
	  if (objElement != null && objElement instanceof VariableInfo)
	  {
		viData3 = (VariableInfo) objElement;
		vtrData3 = viData3.getVariableValues();
		strNameData3 = viData3.getVariableName();
		if (strNameData3 == null)
		{
		  toOutput.errorOcurred(lsmText.getLiteral("errorVarsError"));
		  return false;
		}
	  }
	  else
	  {
		toOutput.errorOcurred(lsmText.getLiteral("errorVarsError"));
		return false;
	  }
	  if (ptiInput.getOptionValue("option selected") instanceof Integer)
	  {
		intOptionSelected = ( (Integer) ptiInput.getOptionValue(
		    "option selected")).intValue();
	  }
	  else
	  {
		intOptionSelected = TOTAL;
	  }

	}
	catch (Exception p)
	{
	  toOutput.errorOcurred(lsmText.getLiteral("errorInGetParameters"));
	  return false;
	}
	return true;
  }

  /**
   * Renders one table per layer value and appends each to a single text result, headed by the
   * layer variable, its value and the percentage base. Layer index k must follow the order used to
   * build intDataMatrix; both orders come from extractDifferentElements on vtrData3.
   */
  private void setOutput() {
    java.util.Vector vtrDataRow = new java.util.Vector();
    java.util.Vector vtrTotalData = new java.util.Vector();
    int intSizeRows = 0,
        intSizeColumns = 0,
        i = 0,
        j = 0,
        intValue = 0,
        intTotal = 0;

    int intTotalColumn = 0, intTotalRow = 0;
    String strValue = "";
    String strTotalResults = "";
    String strNote = "";
    String strPercentType = "";

    TextTableConversion ttcTotalResults = null;

    LanguageSpecificManager lsmText = new LanguageSpecificManager();

    toOutput.setResultValue("RowVarName", new String(strNameData1));
    toOutput.setResultValue("ColumnVarName", new String(strNameData2));
    toOutput.setResultValue("Number of Cases", new Integer(intSize));

    CommonUtilities cuElement = new CommonUtilities();
    Vector vtrDiffLevels = cuElement.extractDifferentElements(vtrData3);

    for (int k = 0; k < vtrDiffLevels.size(); k++) {
      // vtrDataRow and vtrTotalData are reused for every layer, so they are emptied first, and
      // each finished row is stored as a clone.
      vtrDataRow.removeAllElements();
      vtrTotalData.removeAllElements();

      vtrDataRow.addElement(strNameData2 + " \n" + strNameData1 + " ");
      for (i = 0; i < vtrDifferenceColumns.size(); i++) {
        // Each column label is preceded by a "| \n| " cell that draws the vertical divider in the
        // rendered table.
        vtrDataRow.addElement(new String("| \n| "));
        vtrDataRow.addElement( (String) vtrDifferenceColumns.elementAt(i) + " \n ");
      }

      vtrDataRow.addElement(new String("| \n| "));
      vtrDataRow.addElement(new String(lsmText.getLiteral("tabletotalrows")));

      vtrTotalData.addElement(vtrDataRow.clone());
      vtrDataRow.clear();
      vtrDataRow.addElement(new String("-"));
      vtrTotalData.addElement(vtrDataRow.clone());

      // Every layer has the same dimensions, so layer 0's sizes serve for all. The last row and
      // column hold totals and are left out of the body loops.
      intSizeRows = intDataMatrix[0].length;
      intSizeColumns = intDataMatrix[0][0].length;
      intTotal = intDataMatrix[k][intSizeRows - 1][intSizeColumns - 1];

      for (i = 0; i < intSizeRows - 1; i++) {
        vtrDataRow.clear();
        intTotalRow = intDataMatrix[k][i][intSizeColumns - 1];

        vtrDataRow.addElement( (String) vtrDifferenceRows.elementAt(i));
        for (j = 0; j < intSizeColumns - 1; j++) {
          vtrDataRow.addElement(new String("| \n| "));

          intTotalColumn = intDataMatrix[k][intSizeRows - 1][j];

          intValue = intDataMatrix[k][i][j];
          // For example, a cell of 3 with row total 6, column total 4 and layer total 12 shows 25
          // under TOTAL, 50 under ROWS and 75 under COLUMNS.
          if (intOptionSelected == TOTAL) {
            strValue = Integer.toString(intValue) + "\n" +
                Misc.toString(100 * ((double) intValue / (double) intTotal), 2) +
                " ";
          }
          else if (intOptionSelected == ROWS) {
            strValue = Integer.toString(intValue) + "\n" +
                Misc.toString(100 * ((double) intValue /
                              (double) intTotalRow), 2) + " ";
          }
          else if (intOptionSelected == COLUMNS) {
            strValue = Integer.toString(intValue) + "\n" +
                Misc.toString(100 * ((double) intValue /
                              (double) intTotalColumn), 2) + " ";
          }
          vtrDataRow.addElement(new String(strValue));
        }

        vtrDataRow.addElement(new String("| \n| "));
        // The row-total cell always uses the layer's grand total as its base, whatever the option.
        intValue = intDataMatrix[k][i][intSizeColumns - 1];
        strValue = Integer.toString(intValue) + "\n" +
            Misc.toString(100 * ((double) intValue / (double) intTotal), 2) + " ";
        vtrDataRow.addElement(new String(strValue));
        vtrTotalData.addElement(vtrDataRow.clone());

        vtrDataRow.clear();
        vtrDataRow.addElement(new String("-"));
        vtrTotalData.addElement(vtrDataRow.clone());

      }

      vtrDataRow.clear();
      vtrDataRow.addElement(new String(lsmText.getLiteral("tabletotalcolumns")));

      // The totals row shows each column total, and last the grand total, as a percentage of the
      // grand total.
      for (j = 0; j < intSizeColumns - 1; j++) {
        vtrDataRow.addElement(new String("| \n| "));

        intTotalColumn = intDataMatrix[k][intSizeRows - 1][j];

        intValue = intDataMatrix[k][intSizeRows - 1][j];
        strValue = Integer.toString(intValue) + "\n" +
            Misc.toString(100 * ((double) intValue / (double) intTotal), 2) + " ";
        vtrDataRow.addElement(new String(strValue));
      }
      vtrDataRow.addElement(new String("| \n| "));
      intValue = intDataMatrix[k][intSizeRows - 1][intSizeColumns - 1];
      strValue = Integer.toString(intValue) + "\n" +
          Misc.toString(100 * ((double) intValue / (double) intTotal), 2) + " ";
      vtrDataRow.addElement(new String(strValue));

      vtrTotalData.addElement(vtrDataRow.clone());

      ttcTotalResults = new TextTableConversion(vtrTotalData);

      if (intOptionSelected == TOTAL)
      {
        strPercentType = lsmText.getLiteral("literalTotal");

      }
      else if (intOptionSelected == ROWS)
      {
        strPercentType = lsmText.getLiteral("literalRows");
      }
      else
      {
        strPercentType = lsmText.getLiteral("literalColumns");
      }

      // strTotalResults accumulates across layers, so the last value stored under "totalresults"
      // holds every layer's table in layer order.
      strTotalResults +=
          (lsmText.getLiteral("literalTo") + " " + strNameData3 + " = " +
           (String) vtrDiffLevels.elementAt(k) + " " +
           lsmText.getLiteral("literalAnd") + " " +
           lsmText.getLiteral("literalPercent") + " = " + strPercentType +
           "\n\n"
           ) +
          ttcTotalResults.getTable() + "\n\n";

      toOutput.setResultValue("totalresults", strTotalResults);
      toOutput.setResultValue("Vector totalresults", vtrTotalData);

      // The note depends only on the option, so every layer stores the same value.
      if (intOptionSelected == TOTAL)
      {
        strNote = lsmText.getLiteral("notetotal");

      }
      else if (intOptionSelected == ROWS)
      {
        strNote = lsmText.getLiteral("noterows");

      }
      else if (intOptionSelected == COLUMNS)
      {
        strNote = lsmText.getLiteral("notecolumns");
      }

      toOutput.setResultValue("Note", strNote);
    }
  }

  /**
   * Counts cases per layer into a matrix one row and one column larger than the number of distinct
   * row and column values, leaving room for the margins. For 2 row values and 3 column values,
   * each layer is 3 by 4 and the grand total sits at [k][2][3]. Layer and case values are compared
   * as Strings, and every case is scanned once per layer.
   */
  public int[][][]
  insertAbsoluteFrecuency(java.util.Vector vtrLevels)
  {
	int i = 0;
	CommonUtilities cuElement = new CommonUtilities();

	int intMaxRows = vtrDifferenceRows.size() + 1;
	int intMaxColumns = vtrDifferenceColumns.size() + 1;
	int intAbsoluteFrecuencyMatrix[][][] = new int[vtrLevels.size()][intMaxRows][
	    intMaxColumns];

	for (int j = 0; j < vtrLevels.size(); j++)
	{
	  for (i = 0; i < vtrData1.size(); i++)
	  {
		String strLevel = (String) vtrLevels.elementAt(j);

		if (strLevel.compareTo( (String) vtrData3.elementAt(i)) == 0)
		{
		  Object row = vtrData1.elementAt(i);
		  int matrixRow = cuElement.extractPositionVector(row,
			  vtrDifferenceRows);
		  Object column = vtrData2.elementAt(i);
		  int matrixColumn = cuElement.extractPositionVector(column,
			  vtrDifferenceColumns);

		  // A case whose row or column value has no position in the distinct lists is left out of
		  // its cell and out of all totals.
		  if (matrixRow >= 0 && matrixColumn >= 0)
		  {

			// Each counted case adds one to its cell, its column total, its row total and the
			// grand total, which keeps the margins equal to the sums of the body.
			intAbsoluteFrecuencyMatrix[j][matrixRow][matrixColumn] =
			    intAbsoluteFrecuencyMatrix[j][matrixRow][matrixColumn] + 1;
			intAbsoluteFrecuencyMatrix[j][intMaxRows - 1][matrixColumn] =
			    intAbsoluteFrecuencyMatrix[j][intMaxRows - 1][matrixColumn] +
			    1;
			intAbsoluteFrecuencyMatrix[j][matrixRow][intMaxColumns - 1] =
			    intAbsoluteFrecuencyMatrix[j][matrixRow][intMaxColumns - 1] +
			    1;
			intAbsoluteFrecuencyMatrix[j][intMaxRows - 1][intMaxColumns - 1] =
			    intAbsoluteFrecuencyMatrix[j][intMaxRows - 1][intMaxColumns -
			    1] + 1;
		  }
		}
	  }
	}
	return intAbsoluteFrecuencyMatrix;
  }

  public TechniqueOutput
  solve(TechniqueInput ptiInput)
  {

	CommonUtilities cuAux = new CommonUtilities();
	LanguageSpecificManager lsmText = new LanguageSpecificManager();

	if (insertVariables(ptiInput))
	{
	  // The row, column and layer variables must hold the same number of cases.
	  if (vtrData1.size() == vtrData2.size() && vtrData1.size() == vtrData3.size())
	  {
		vtrDifferenceRows = cuAux.extractDifferentElements(vtrData1);
			vtrDifferenceColumns = cuAux.extractDifferentElements(vtrData2);

			Vector vtrDiffLevels = cuAux.extractDifferentElements(vtrData3);

			intSize = vtrData1.size();

			// insertAbsoluteFrecuency reads vtrDifferenceRows and vtrDifferenceColumns, so both
			// must be set before this call.
			intDataMatrix =
			    insertAbsoluteFrecuency(vtrDiffLevels);

		setOutput();
	  } else {
		toOutput.errorOcurred(lsmText.getLiteral("errorsamenumberelements"));
	  }
	}

	return this.toOutput;
  }
}
