package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

/**
 * <b>Purpose:</b> This class implement an analysis of variance (ANOVA) and covariance (ANACOVA).
 * <p>
 * <b>Usage:</b>
 * <pre><font class=source>
 *
 * package com.drarevio.stat;
 * import com.drarevio.ui.*;
 *
 * TechniqueInput tiInput = new TechniqueInput();
 * Variables vrsVariablesEvaluated = tiInput.getVariables();
 * VariableInfo viVariable = new VariableInfo("","");
 * Vector vtrVariableValues = null;
 *
 * // -----------------------------------------------------------------------------------------
 * // - Usage suggested for the 'Spreadsheet'
 * // -----------------------------------------------------------------------------------------
 * viVariable = new VariableInfo("Variable Respuesta","Y");
 * vtrVariableValues = new Vector();
 * vtrVariableValues.addElement("1.5");
 * vtrVariableValues.addElement("2.7");
 * vtrVariableValues.addElement("3.1");
 *
 * viVariable.setVariableValues(vtrVariableValues);
 * vrsVariablesEvaluated.setSingleVariable(viVariable);
 *
 *
 * viVariable = new VariableInfo("Variable Explicativa","X");
 * vtrVariableValues = new Vector();
 * vtrVariableValues.addElement("A");
 * vtrVariableValues.addElement("B");
 * vtrVariableValues.addElement("A");
 *
 * viVariable.setVariableValues(vtrVariableValues);
 * vrsVariablesEvaluated.setSingleVariable(viVariable);
 *
 * viVariable = new VariableInfo("Variable Covariable","Covariable");
 * vtrVariableValues = new Vector();
 * vtrVariableValues.addElement("1");
 * vtrVariableValues.addElement("2");
 * vtrVariableValues.addElement("3");
 *
 * viVariable.setVariableValues(vtrVariableValues);
 * vrsVariablesEvaluated.setSingleVariable(viVariable);
 *
 * TechniqueAnovaAnacovaAnova tAnova = new TechniqueAnovaAnacovaAnova();
 * TechniqueOutput toOutput = tAnova.solve(tiInput);
 *
 * boolean blnErrorData = toOutput.errorHasOccurred();
 * if(!blnErrorData)
 * {
 * 	// To get the resultant vectors of prediction and remainder use:
 * 	Vector vtrPrediction = (Vector) toOutput.getResultValue("Vector Prediction");
 * 	Vector vtrRemainder = (Vector) toOutput.getResultValue("Vector Remainder");
 *
 * 	// Get a text-formated Table and a vector-formated Table of the result
 * 	String strTableText = (String)toOutput.getResultValue("totalresults");
 * 	Vector vtrTableVector = (Vector) toOutput.getResultValue("Vector totalresults");
 *
 * 	// Also unsing the toOutput Distribution you can get the names and values
 * 	// of some parameters, the sequence of setResultValue or getResultValue follow
 * 	String strNameVariableFirst = (String) toOutput.getResultValue("Name Variable First");
 * 	String strNameVariableSecond = (String) toOutput.getResultValue("Name Variable Second");
 * 	String strNameVariableThird = (String) toOutput.getResultValue("Name Variable Third");
 * 	Integer intNumberOfCases = (Integer) toOutput.getResultValue("Number of Cases");
 * }
 * else
 * {
 * 	System.out.println("An error has ocurred, the error message was:");
 * 	System.out.println("Error text: "+toOutput.getErrorMessage());
 * }
 * </font></pre>
 * <p>
 * <b>Input:</b> Class <i>TechniqueInput</i> with the values of the cuantitative response
 * variable <i>Y</i>, the explicative variable <i>X</i> (cualitative and/or
 * cuantitative data), and the covariable cuantitative one, <i>Z</i> (all the vectors
 * of <i>Y</i>, <i>X</i>, and <i>Z</i> must have the same number of elements).
 * In the technique <i>Y</i> must have at least three values, and <i>Y</i>, <i>X</i>
 * and <i>Z</i> must have at least two categories each.
 * <p>
 * <b>Output:</b> A vector formated table with the resulting information of a ANOVA-ANACOVA
 * analysis, the null hipothesis is (H<sub>0</sub>: &#181;<sub>i</sub>=&#181;<i>j</i>)( i &#185; j)
 * (the parameters to the left of &#181; are also on the table).  Two vectors: The projection
 * of <i>Y</i> over <i>X</i> with a multiple regression, in order to get the range of
 * the variable <i>Y</i> reflected in <i>X</i> with the vector of the averages of the categories
 * in <i>X</i>, and the vector of difference between the observed values and projected
 * over <i>X</i>.
 * <p>
 * <b>Related Classes:</b>
 * <ul>
 * <li>Class <i>TechniqueOutput</i>.</li>
 * </ul>
 * <p>
 */
public class TechniqueAnovaAnacovaAnova implements ITechnique
{

	//	*****************************  D A T A    M E M B E R S *********************************

	private String strTechniqueName = null;

	private String strTechniqueClassName = null;

	private String strNameAnswerVariable = "";

	private Vector vtrAnswerVariable = null;

	private String strNameExplicativeVariable = "";

	private Vector vtrExplicativeVariable = null;

	private String strNameCovariable = "";

	private Vector vtrCovariable = null;

	private Vector vtrPrediction = null;

	private Vector vtrRemainder = null;

	private int intNumberOfCases = 0;

	private double dblSumatorySquareCovariable = 0;

	private double dblSumatorySquareExplicativeVariable = 0;

	private double dblSumatorySquareResidualGroups = 0;

	private double dblSumatorySquareTotal = 0;

	private int intLibertyDegreeExplicativeVariable = 0;

	private int intLibertyDegreeResidualGroups = 0;

	private int intLibertyDegreeTotal = 0;

	private double dblMeanSquareCovariable = 0;

	private double dblMeanSquareExplicativeVariable = 0;

	private double dblMeanSquareResidualGroups = 0;

	private double dblFValueCovariable = 0;

	private double dblFValueExplicativeVariable = 0;

	private double dblPValueCovariable = 0;

	private double dblPValueExplicativeVariable = 0;

	private TechniqueOutput toOutput = null;


	//	*****************************  CONSTRUCTORS *********************************************

	/**
	 * Constructor that creates an instance of the object.
	 *
	 */
	public TechniqueAnovaAnacovaAnova()
	{
		// One output object per instance: every call of solve returns this same TechniqueOutput,
		// and errors and results from each call are recorded on it.
		toOutput = new TechniqueOutput();
	}

	//	*****************************  UTILITY METHODS ******************************************

	private boolean getParameters(TechniqueInput tiInput)
	{
		Object objElement = null;
		VariableInfo viData = null;
		LanguageSpecificManager LanguageManager = new LanguageSpecificManager();

		try
		{
			strTechniqueClassName = tiInput.getTechniqueClassName();
			strTechniqueName = tiInput.getTechniqueName();

			// Inputs are looked up by fixed keys in the order answer, explicative, covariable. The
			// first one missing, of the wrong type or without a name records its own error and
			// stops. Only the names are checked here, not the value vectors.
			objElement = tiInput.getVariables().getSingleVariable("Variable Respuesta");
			if((objElement != null) && (objElement instanceof VariableInfo))
			{
				viData = (VariableInfo)objElement;
				vtrAnswerVariable = viData.getVariableValues();
				strNameAnswerVariable = viData.getVariableName();

				// After a successful return all three names are non-null, which setOutput relies
				// on when it copies them with new String.
				if (strNameAnswerVariable == null)
				{
					toOutput.errorOcurred(LanguageManager.getLiteral("errorNameAnswerVariable"));
					return false;
				}

				objElement = tiInput.getVariables().getSingleVariable("Variable Explicativa");
				if((objElement != null) && (objElement instanceof VariableInfo))
				{
					viData = (VariableInfo)objElement;
					vtrExplicativeVariable = viData.getVariableValues();
					strNameExplicativeVariable = viData.getVariableName();

					if (strNameExplicativeVariable == null)
					{
						toOutput.errorOcurred(LanguageManager.getLiteral("errorNameExplicativeVariable"));
						return false;
					}

					objElement = tiInput.getVariables().getSingleVariable("Variable Covariable");
					if((objElement != null) && (objElement instanceof VariableInfo))
					{
						viData = (VariableInfo)objElement;
						vtrCovariable = viData.getVariableValues();
						strNameCovariable = viData.getVariableName();

						if (strNameCovariable == null)
						{
							toOutput.errorOcurred(LanguageManager.getLiteral("errorNameCovariable"));
							return false;
						}
					}
					else
					{
						toOutput.errorOcurred(LanguageManager.getLiteral("errorCovariable"));
						return false;
					}
				}
				else
				{
					toOutput.errorOcurred(LanguageManager.getLiteral("errorExplicativeVariable"));
					return false;
				}
			}
			else
			{
				toOutput.errorOcurred(LanguageManager.getLiteral("errorAnswerVariable"));
				return false;
			}
		}
		catch(Exception e)
		{
			// Any exception during the lookups is reported with this single message and the method
			// returns false.
			toOutput.errorOcurred(LanguageManager.getLiteral("errorInGetParameters"));
			return false;
		}

		return true;
	}

	private void setOutput()
	{
		Vector vtrDataRow = new Vector();
		Vector vtrTotalData = new Vector();
		String strTotalResults = null;
		TextTableConversion ttcTotalResults = null;
		LanguageSpecificManager LanguageManager = new LanguageSpecificManager();

		toOutput.setTechniqueClassName(strTechniqueClassName);
		toOutput.setTechniqueName(strTechniqueName);
		toOutput.setResultValue("Name Variable First",new String(strNameAnswerVariable));
		toOutput.setResultValue("Name Variable Second",new String(strNameExplicativeVariable));
		toOutput.setResultValue("Name Variable Third",new String(strNameCovariable));
		toOutput.setResultValue("Number of Cases", new Integer(intNumberOfCases));

		// vtrDataRow is reused for every row. Each row is cloned before being added, because
		// adding the vector itself would leave every table row pointing at one object that the
		// next clear() empties.
		vtrDataRow.clear();
		// A row holding a single "-" marks a separator line in the table.
		vtrDataRow.addElement(new String("-"));
		vtrTotalData.addElement(vtrDataRow.clone());

		vtrDataRow.clear();
		vtrDataRow.add(new String(" "));
		vtrDataRow.add(new String(LanguageManager.getLiteral("tablesumatorysquare")));
		vtrDataRow.add(new String(LanguageManager.getLiteral("tablelibertydegree")));
		vtrDataRow.add(new String(LanguageManager.getLiteral("tablesquaremean")));
		vtrDataRow.add(new String(LanguageManager.getLiteral("tablefvalue")));
		vtrDataRow.add(new String(LanguageManager.getLiteral("tablepvalue")));
		vtrTotalData.addElement(vtrDataRow.clone());

		vtrDataRow.clear();
		vtrDataRow.addElement(new String("-"));
		vtrTotalData.addElement(vtrDataRow.clone());

		vtrDataRow.clear();
		vtrDataRow.addElement(new String(LanguageManager.getLiteral("tablecovariable")));
		vtrDataRow.addElement(Misc.toString(dblSumatorySquareCovariable,4));
		// The covariable row always shows 1 degree of freedom; the other rows take theirs from
		// AnovaAnacova.
		vtrDataRow.addElement(Integer.toString(1));
		vtrDataRow.addElement(Misc.toString(dblMeanSquareCovariable,4));
		vtrDataRow.addElement(Misc.toString(dblFValueCovariable,4));
		// The p-value cells carry a trailing space, and blank cells in later rows are a single
		// space, so every row has six cells.
		vtrDataRow.addElement(Misc.toString(dblPValueCovariable,4) + " ");
        vtrTotalData.addElement(vtrDataRow.clone());


		vtrDataRow.clear();
		vtrDataRow.addElement(new String(LanguageManager.getLiteral("tableintergroups")));
		vtrDataRow.addElement(Misc.toString(dblSumatorySquareExplicativeVariable,4));
		vtrDataRow.addElement(Integer.toString(intLibertyDegreeExplicativeVariable));
		vtrDataRow.addElement(Misc.toString(dblMeanSquareExplicativeVariable,4));
		vtrDataRow.addElement(Misc.toString(dblFValueExplicativeVariable,4));
		vtrDataRow.addElement(Misc.toString(dblPValueExplicativeVariable,4) + " ");
        vtrTotalData.addElement(vtrDataRow.clone());

		vtrDataRow.clear();
		vtrDataRow.addElement(new String(LanguageManager.getLiteral("tableremainder")));
		vtrDataRow.addElement(Misc.toString(dblSumatorySquareResidualGroups,4));
		vtrDataRow.addElement(Integer.toString(intLibertyDegreeResidualGroups));
		vtrDataRow.addElement(Misc.toString(dblMeanSquareResidualGroups,4));
		// The remainder row has no F or p value; both cells stay blank.
		vtrDataRow.addElement(new String(" "));
		vtrDataRow.addElement(new String(" "));
		vtrTotalData.addElement(vtrDataRow.clone());

		vtrDataRow.clear();
		vtrDataRow.addElement(new String("-"));
		vtrTotalData.addElement(vtrDataRow.clone());

		vtrDataRow.clear();
		// The total row shows only its sum of squares and degrees of freedom.
		vtrDataRow.addElement(new String(LanguageManager.getLiteral("tabletotalcorr")));
		vtrDataRow.addElement(Misc.toString(dblSumatorySquareTotal,4));
		vtrDataRow.addElement(Integer.toString(intLibertyDegreeTotal));
		vtrDataRow.addElement(new String(" "));
		vtrDataRow.addElement(new String(" "));
		vtrDataRow.addElement(new String(" "));
		vtrTotalData.addElement(vtrDataRow.clone());

		ttcTotalResults = new TextTableConversion(vtrTotalData);
		strTotalResults = ttcTotalResults.getTable();

		// The table is stored both as text and as the row vectors, under "totalresults" and
		// "Vector totalresults".
		toOutput.setResultValue("totalresults",strTotalResults);
		toOutput.setResultValue("Vector totalresults",vtrTotalData);


		// Prediction and remainder are stored as returned by AnovaAnacova, without copying.
		toOutput.setResultValue("Vector Remainder",vtrRemainder);
		toOutput.setResultValue("Vector Prediction",vtrPrediction);
	}

//	****************************** METHOD TO DO THE WORK ******************************************

	/**
	 *
	 * Method that creates a TechniqueOutput instance with the results of the application
	 * of the activity.
	 *
	 * param tiInput, A TechniqueInput object with the input arguments (i.e., variables evaluated
	 * or time serie data)
	 * return A TechniqueOutput object with the output of the application the technique.
	 *
	 */
	public TechniqueOutput solve(TechniqueInput tiInput)
	{
		CommonUtilities cuElement = new CommonUtilities();
		Vector vtrDblDataAnswer = null;
		Vector vtrDblDataCovariable = null;
		LanguageSpecificManager LanguageManager = new LanguageSpecificManager();

		AnovaAnacova aElement = null;

		if(getParameters(tiInput))
		{

			// Vector.equals compares element by element, so an explicative variable and a
			// covariable holding the same values in the same order are rejected even when their
			// names differ.
			if(vtrExplicativeVariable.equals(vtrCovariable))
            {
                toOutput.errorOcurred(LanguageManager.getLiteral("varsexplicativeandcovariablemusttobedifferents"));
				return toOutput;
			}

			// A null result means the answer values could not be read as numbers. The size check
			// below uses the converted vector, not the raw one.
			vtrDblDataAnswer = cuElement.vtrDataToVtrVtrDouble(vtrAnswerVariable);
			if(vtrDblDataAnswer == null)
			{
                toOutput.errorOcurred(LanguageManager.getLiteral("errorexpectedanswervariablequantitative"));
				return toOutput;
			}

			// At least three observations are required, e.g. two values are rejected even if they
			// differ.
			if(vtrDblDataAnswer.size() < 3)
			{
				toOutput.errorOcurred(LanguageManager.getLiteral("errorexpectedthreeocurrences"));
				return toOutput;
			}

			// Distinct values are counted on the raw answer values, so an answer that is the same
			// value in every case is refused.
			Vector vtrDistinctAnswerVariable = cuElement.extractDifferentElements(vtrAnswerVariable);
			if(vtrDistinctAnswerVariable.size() < 2)
			{
				toOutput.errorOcurred(LanguageManager.getLiteral("erroranswervariableminustwocategories"));
				return toOutput;
			}

			// The distinct-value check on the covariable runs before its numeric conversion, so a
			// covariable with only one value reports this error even when that value is not
			// numeric.
			Vector vtrDistinctCovariable = cuElement.extractDifferentElements(vtrCovariable);
			if(vtrDistinctCovariable.size() < 2)
			{
				toOutput.errorOcurred(LanguageManager.getLiteral("errorcovariableminustwocategories"));
				return toOutput;
			}

			vtrDblDataCovariable = cuElement.vtrDataToVtrDouble(vtrCovariable);
			if(vtrDblDataCovariable == null)
			{
				toOutput.errorOcurred(LanguageManager.getLiteral("errorexpectedcovariablequantitative"));
				return toOutput;
			}

			// The explicative variable is never converted to numbers; its raw values are passed on
			// as the groups, and at least two groups are required.
			Vector vtrDistinctExplicativeVariable = cuElement.extractDifferentElements(vtrExplicativeVariable);
			if(vtrDistinctExplicativeVariable.size() < 2)
			{
				toOutput.errorOcurred(LanguageManager.getLiteral("errorexpectedminustwocategories"));
				return toOutput;
			}

			// Arguments go in the order covariable, explicative, answer, which differs from the
			// order in which they were read. Keep this order if the call is changed.
			aElement = new AnovaAnacova(vtrDblDataCovariable,vtrExplicativeVariable,vtrDblDataAnswer,strNameCovariable,strNameExplicativeVariable,strNameAnswerVariable);

			// setOutput reads only these fields, so every assignment below must happen before it
			// is called.
			intNumberOfCases = aElement.getNumberOfCases();

			dblSumatorySquareCovariable = aElement.getSSMCovariable();
			dblSumatorySquareExplicativeVariable = aElement.getSSMExplicativeVariable();
			dblSumatorySquareResidualGroups = aElement.getSSE();
			dblSumatorySquareTotal = aElement.getSST();

			intLibertyDegreeExplicativeVariable = aElement.getGLExplicativeVariable();
			intLibertyDegreeResidualGroups = aElement.getGLResidual();
			intLibertyDegreeTotal = aElement.getGLTotal();

			dblMeanSquareCovariable = aElement.getMSMCovariable();
			dblMeanSquareExplicativeVariable = aElement.getMSMExplicativeVariable();
			dblMeanSquareResidualGroups = aElement.getMSE();

			dblFValueCovariable = aElement.getFValueCovariable();
			dblFValueExplicativeVariable = aElement.getFValueExplicativeVariable();

			dblPValueCovariable = aElement.getPValueCovariable();
			dblPValueExplicativeVariable = aElement.getPValueExplicativeVariable();

			vtrPrediction = aElement.getXMultiplyB();
			vtrRemainder = aElement.getYMinusXMultiplyB();

            setOutput();
        }
		return toOutput;
	}
}
