/*
 * Builds a correlation matrix for a set of quantitative variables, using either Pearson or
 * Spearman coefficients. solve first calls getParameters to read the variable set, the variable
 * names and the chosen option into fields. It then converts each variable to doubles, and rejects
 * the run if any conversion returns null or any variable is constant. The chosen calculation
 * method fills vtrResult with table rows, and setOutput publishes that vector, its text rendering
 * and the descriptive fields through the shared TechniqueOutput. Errors are reported through the
 * same output object, which solve returns whether or not the run succeeded.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

public class TechniqueDescriptiveQuantitativesXYZCorrelations implements ITechnique
{
  /**
   * Codes for the option value read from the input; solve takes the Spearman branch for any value
   * other than PEARSON.
   */
  private final int PEARSON = 0;
  private final int SPEARMAN = 1;
  private int intOptionSelected = PEARSON;

  private java.util.Vector vtrAnswerVariable = null;

  private java.util.Vector vtrExplicativeVariables = null;

  private String strOptionSelected = "";

  private String strModel = "";

  private String strNameAnswerVariable = "";

  private String strNameExplicativeVariables = "";

  /**
   * Names of the variables in input order; the matrix builders use them as header and row labels,
   * so this must be filled before either builder runs.
   */
  private java.util.Vector vtrNameExplicativeVariables = null;

  private String strTechniqueName = null;

  private String strTechniqueClassName = null;

  /**
   * Rows of the output table, each a Vector of cell strings, rebuilt from scratch by whichever
   * calculation method solve picks.
   */
  private java.util.Vector vtrResult = null;

  /**
   * Length of the first variable's value list, used as the case count for all variables.
   */
  private int intNumberOfCases = 0;

  private TechniqueOutput toOutput = null;

  public
  TechniqueDescriptiveQuantitativesXYZCorrelations()
  {
	toOutput = new TechniqueOutput();
  }

  /**
   * Reads the variable set and the option into fields. It returns false after recording an error
   * when the set is missing or is not a Vector, when a variable has no name, or when any step
   * throws. The names are also joined as "a, b, c" for display.
   */
  private boolean
  getParameters(
	  TechniqueInput ptiInput)
  {
	Object objElement = null;
	VariableInfo viData = null;
	String strName = null;
	LanguageSpecificManager lsmText = new LanguageSpecificManager();

	try
	{
	  strTechniqueClassName = ptiInput.getTechniqueClassName();
	  strTechniqueName = ptiInput.getTechniqueName();

	  objElement = ptiInput.getVariables().
	      getMultipleVariableSet("Variables");
	  if (objElement == null ||
	      !(objElement instanceof java.util.Vector))
	  {
		toOutput.errorOcurred(lsmText.getLiteral("errorExplicativeVariables"));
		return false;
	  }

	  vtrExplicativeVariables = ( (java.util.Vector) objElement);
      vtrNameExplicativeVariables = new Vector();
	  for (int i = 0; i < vtrExplicativeVariables.size(); i++)
	  {
		viData = ( (VariableInfo) vtrExplicativeVariables.elementAt(i));
		strName = viData.getVariableName();
		vtrNameExplicativeVariables.addElement(strName);

		if (strName == null)
		{
		  toOutput.errorOcurred(lsmText.getLiteral("errorNameExplicativeVariables"));
		  return false;
		}
		if (i == 0)
		{
		  strNameExplicativeVariables = strName;
		}
		else
		{
		  strNameExplicativeVariables += ", " + strName;
		}
	  }
	  // A missing or non-Integer option falls back to Pearson.
	  if (ptiInput.getOptionValue("Option Selected") instanceof Integer)
	  {
		intOptionSelected = ( (Integer) ptiInput.getOptionValue(
		    "Option Selected")).intValue();
	  }
	  else
	  {
		intOptionSelected = PEARSON;
	  }

	}
	catch (Exception e)
	{
	  toOutput.errorOcurred(lsmText.getLiteral("errorInGetParameters"));
	  return false;
	}

	return true;
  }

  /**
   * Fills vtrResult with a square matrix: a header row of names, a "-" separator row, then for
   * each variable a spacer row and a row holding its name plus one cell per variable, and a
   * closing "-" row. With three variables that gives nine rows, and each data row has four cells.
   * Each off-diagonal cell shows the Pearson coefficient from a SimpleLinearRegression fit on the
   * pair, with the slope's p-value in parentheses below it.
   */
  private void
  cltRPearson(java.util.Vector pvtrExplicatives)
  {
	int intSize = 0;
	java.util.Vector vtrData1 = null;
	java.util.Vector vtrData2 = null;
	java.util.Vector vtrRow = new java.util.Vector();
	vtrResult = new java.util.Vector();
	SimpleLinearRegression slrElement = null;
	String strResult = "";

	intSize = pvtrExplicatives.size();

	vtrRow.addElement(new String(" "));
	for (int i = 0; i < intSize; i++)
	{
	  vtrRow.addElement(vtrNameExplicativeVariables.elementAt(i));
	}
	// vtrRow is reused and cleared between rows, so each finished row is stored as a clone;
	// storing vtrRow itself would let the next clear() empty rows already added.
	vtrResult.addElement(vtrRow.clone());
	vtrRow.clear();
	vtrRow.addElement(new String("-"));
	vtrResult.addElement(vtrRow.clone());

	// Indices start at 1, so i - 1 and j - 1 address the variable and name vectors.
	for (int i = 1; i <= intSize; i++)
	{
	  if (i != 0)
	  {
		vtrRow.clear();
		vtrRow.addElement(new String("  "));
		vtrResult.addElement(vtrRow.clone());

		vtrRow.clear();
		vtrRow.addElement(new String(vtrNameExplicativeVariables.elementAt(i -
			1) + " \n "));
		vtrData1 = (java.util.Vector) pvtrExplicatives.elementAt(i - 1);
	  }

	  for (int j = 1; j <= intSize; j++)
	  {
		// The diagonal is written as 1 without fitting a variable against itself.
		if (i == j)
		{
		  vtrRow.addElement(new String(Misc.toString(1.0, 4) + " \n "));
		}
		else
		{
		  if (j != 0)
		  {
			vtrData2 = (java.util.Vector) pvtrExplicatives.elementAt(j - 1);
		  }
		  // Cell (i, j) fits variable i against variable j; the mirrored cell (j, i) gets its own
		  // fit.
		  slrElement = new SimpleLinearRegression(vtrData1, vtrData2, " ", " ",
										  0);
		  slrElement.setDataToModel();
		  strResult = Misc.toString(slrElement.getRhoPearson(), 4) + " \n(" +
		      Misc.toString(slrElement.getPValueSlope(), 4) + ") ";
		  vtrRow.addElement(new String(strResult));
		}
	  }
	  vtrResult.addElement(vtrRow.clone());
	}
	vtrRow.clear();
	vtrRow.addElement(new String("-"));
	vtrResult.addElement(vtrRow.clone());
  }

  /**
   * Builds the same table layout as cltRPearson, but each off-diagonal cell shows the Spearman
   * coefficient with its own p-value from SimpleLinearRegression.
   */
  private void
  cltRSpearman(java.util.Vector pvtrExplicatives)
  {
	int intSize = 0;
	java.util.Vector vtrData1 = null;
	java.util.Vector vtrData2 = null;
	java.util.Vector vtrRow = new java.util.Vector();
	vtrResult = new java.util.Vector();
	intSize = pvtrExplicatives.size();
	vtrRow.addElement(new String(" "));

	String strResult = "";
	SimpleLinearRegression slrElement = null;

	for (int i = 0; i < intSize; i++)
	{
	  vtrRow.addElement(vtrNameExplicativeVariables.elementAt(i));
	}
	vtrResult.addElement(vtrRow.clone());
	vtrRow.clear();
	vtrRow.addElement(new String("-"));
	vtrResult.addElement(vtrRow.clone());

	for (int i = 1; i <= intSize; i++)
	{
	  if (i != 0)
	  {
		vtrRow.clear();
		vtrRow.addElement(new String("  "));
		vtrResult.addElement(vtrRow.clone());

		vtrRow.clear();
		vtrRow.addElement(new String(vtrNameExplicativeVariables.elementAt(i -
			1) + " \n "));
		vtrData1 = (java.util.Vector) pvtrExplicatives.elementAt(i - 1);
	  }
	  for (int j = 1; j <= intSize; j++)
	  {
		if (i == j)
		{
		  vtrRow.addElement(new String(Misc.toString(1.0, 4) + " \n "));
		}
		else
		{
		  if (j != 0)
		  {
			vtrData2 = (java.util.Vector) pvtrExplicatives.elementAt(j - 1);
		  }

		  slrElement = new SimpleLinearRegression(vtrData1, vtrData2, " ", " ",
										  0);

		  slrElement.setDataToModel();
		  strResult = Misc.toString(slrElement.getRhoSpearman(), 4) + " \n(" +
		      Misc.toString(slrElement.getPValueRhoSpearman(), 4) + ") ";
		  vtrRow.addElement(new String(strResult));
		}
	  }
	  vtrResult.addElement(vtrRow.clone());
	}
	vtrRow.clear();
	vtrRow.addElement(new String("-"));
	vtrResult.addElement(vtrRow.clone());

  }

  /**
   * Publishes the fields into toOutput under fixed keys. It needs vtrResult from a calculation
   * method, so solve calls it only after one has run. The table is stored twice: as text rendered
   * by TextTableConversion and as the raw row vector.
   */
  private void
  setOutput()
  {
	String strTotalResults = "";
	TextTableConversion ttcTotalResults = null;
	LanguageSpecificManager lsmText = new LanguageSpecificManager();

	toOutput.setTechniqueClassName(strTechniqueClassName);
	toOutput.setTechniqueName(strTechniqueName);
	toOutput.setResultValue("Name Explicative Variables",
							strNameExplicativeVariables);
	toOutput.setResultValue("Number of Cases", new Integer(intNumberOfCases));
	toOutput.setResultValue("Option Selected", strOptionSelected);
	toOutput.setResultValue("Model", strModel);
	// A clone of the name list is published, so later changes to the field's Vector do not alter
	// it.
	toOutput.setResultValue("Vector Name Variable(s)", vtrNameExplicativeVariables.clone());

    ttcTotalResults = new TextTableConversion(vtrResult);
	strTotalResults = ttcTotalResults.getTable();

	toOutput.setResultValue("totalresults", strTotalResults);
    toOutput.setResultValue("Vector Total Results", vtrResult);
  }

  /**
   * Runs the whole technique and returns the same toOutput every time, carrying either results or
   * an error message.
   */
  public TechniqueOutput
  solve(TechniqueInput ptiInput)
  {
	Vector vtrDblAuxExplicative = null;
	Vector vtrDblExplicatives = new Vector();
	boolean boolConstantVariable = false;
	LanguageSpecificManager lsmText = new LanguageSpecificManager();
	CommonUtilities cuElement = new CommonUtilities();

	if (getParameters(ptiInput))
	{
	  intNumberOfCases = ( (VariableInfo) vtrExplicativeVariables.elementAt(0)).
	      getVariableValues().
	      size();

	  for (int i = 0; i < vtrExplicativeVariables.size(); i++)
	  {
		// The loop stops at the first variable that cannot be converted or that is constant.
		// Setting vtrDblExplicatives to null marks the first case, so the branches below can tell
		// the two errors apart.
		vtrDblAuxExplicative = cuElement.vtrDataToVtrDouble( ( (VariableInfo)
			vtrExplicativeVariables.elementAt(i)).getVariableValues());

		if (vtrDblAuxExplicative == null)
		{
		  vtrDblExplicatives = null;
		  break;
		}
		else if (cuElement.isConstant(vtrDblAuxExplicative)) {
		  boolConstantVariable = true;
		  break;
		}

		// The clone stores a new Vector, separate from the one returned by the conversion.
		vtrDblExplicatives.addElement(vtrDblAuxExplicative.clone());
	  }

	  if (vtrDblExplicatives != null && !boolConstantVariable)
	  {
		if (intOptionSelected == PEARSON)
		{
		  strOptionSelected = lsmText.getLiteral("rpearson");
		  strModel = "Pearson";
		  cltRPearson(vtrDblExplicatives);
		}
		else
		{
		  strOptionSelected = lsmText.getLiteral("rspearman");
		  strModel = "Spearman";
		  cltRSpearman(vtrDblExplicatives);
		}

		setOutput();
	  } else if (vtrDblExplicatives == null) {
		  toOutput.errorOcurred(lsmText.getLiteral(
		    "errorexpectedexplicativesvariableyquantitative"));
	  } else if (boolConstantVariable) {
		  toOutput.errorOcurred(lsmText.getLiteral(
		    "errorNotConstantVariableCorrelations"));
	  }
	}

	return this.toOutput;
  }
}
