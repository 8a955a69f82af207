package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

/**
 * One-factor analysis of variance with a blocking variable: a quantitative answer is explained by
 * a categorical factor and a categorical block. Besides the summary table it publishes the model's
 * predictions and residuals.
 */
public class TechniqueAnovaOneFactorBlockingAnova implements ITechnique {
	/** Technique name */
	private String strTechniqueName = null;
	/** Technique class name */
	private String strTechniqueClassName = null;
	/** Answer variable name */
	private String strNameAnswerVariable = "";
	/** Answer Variable values */
	private Vector vtrAnswerVariable = null;
	/** Explicative Variable name */
	private String strNameExplicativeVariable = "";
	/** Explicative Variable values */
	private Vector vtrExplicativeVariable = null;
	/** Blocking Variable name */
	private String strNameBlockingVariable = "";
	/** Blocking Variable values */
	private Vector vtrBlockingVariable = null;
	/** Distinct Values vtrBlockingVariable */
	private Vector vtrDistinctBlockingVariable = null;
	/** Distinct values of vtrExplicativeVariable */
	private Vector vtrDistinctExplicativeVariable = null;
	/** Vector with the prediction */
	private Vector vtrPrediction = null;
	/** Vector with the residuals */
	private Vector vtrRemainder = null;

	/*************************************************************************************
	/ Output Attributes
	/************************************************************************************/
	/** Number of Cases */
	private int intNumberOfCases = 0;
	/** Sumatory square of the blocking variable */
	private double dblSumatorySquareBlockingVariable = 0;
	/** Sumatory square of the explicative variable */
	private double dblSumatorySquareExplicativeVariable = 0;
	/** Sumatory square Residual Group */
	private double dblSumatorySquareResidualGroups = 0;
	/** Sumatory square total */
	private double dblSumatorySquareTotal = 0;
	/** Liberty degree explicative variable */
	private int intLibertyDegreeExplicativeVariable = 0;
	/** Liberty degree blocking variable */
	private int intLibertyDegreeBlockingVariable = 0;
	/** Liberty degrees of the residuals */
	private int intLibertyDegreeResidualGroups = 0;
	/** Liberty degrees total */
	private int intLibertyDegreeTotal = 0;
	/** Squares means of the blocking variable */
	private double dblMeanSquareBlockingVariable = 0;
	/** Squares means explicative variable */
	private double dblMeanSquareExplicativeVariable = 0;
	/** Squares means of errors */
	private double dblMeanSquareResidualGroups = 0;
	/** F value of the blocking variable */
	private double dblFValueBlockingVariable = 0;
	/** F value of the explicative variable */
	private double dblFValueExplicativeVariable = 0;
	/** p value of the F statistics for blocking variable */
	private double dblPValueBlockingVariable = 0;
	/** p value of the F statistics for explicative variable */
	private double dblPValueExplicativeVariable = 0;
	//----------------------------------------------------
	/** Technique Output */
	private TechniqueOutput toOutput = null;

	/**
	 * It creates a new technique output information, so that the results will be
	 * placed in it.
	 */
	public TechniqueAnovaOneFactorBlockingAnova() {
		// solve always returns this same object, so results and errors of a second call on one
		// instance land in the output of the first.
		this.toOutput = new TechniqueOutput();
	}

	/**
	 * It gets the information needed to execute the technique.
	 * @param input Technique input information.
	 * @return True if the parameters were read correctly, otherwise, false.
	 */
	private boolean getParameters(TechniqueInput input) {
		Object objElement = null;
		VariableInfo viData = null;
		try {
			strTechniqueClassName = input.getTechniqueClassName();
			strTechniqueName = input.getTechniqueName();

			// Each of the three lookups uses a fixed key that must match the name under which the
			// input stored the variable. The first failing lookup ends the method with its own
			// error.
			objElement = input.getVariables().getSingleVariable("Variable Respuesta");
			if (objElement == null || !(objElement instanceof VariableInfo)) {
				toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorAnswerVariable"));
				return false;
			} else {
				viData = (VariableInfo) objElement;
				vtrAnswerVariable = viData.getVariableValues();
				strNameAnswerVariable = viData.getVariableName();
				if (strNameAnswerVariable == null) {
					toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameAnswerVariable"));
					return false;
				}
			}

			objElement = input.getVariables().getSingleVariable("Variable Explicativa");
			if (objElement == null || !(objElement instanceof VariableInfo)) {
				toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorExplicativeVariable"));
				return false;
			} else {
				viData = (VariableInfo) objElement;
				vtrExplicativeVariable = viData.getVariableValues();
				strNameExplicativeVariable = viData.getVariableName();
				if (strNameExplicativeVariable == null) {
					toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameExplicativeVariable"));
					return false;
				}
			}

			objElement = input.getVariables().getSingleVariable("Variable Bloque");
			if (objElement == null || !(objElement instanceof VariableInfo)) {
				toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorBlockingVariable"));
				return false;
			} else {
				viData = (VariableInfo) objElement;
				vtrBlockingVariable = viData.getVariableValues();
				strNameBlockingVariable = viData.getVariableName();
				if (strNameBlockingVariable == null) {
					toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameBlockingVariable"));
					return false;
				}
			}
		} catch (Exception ex) {
			// Any exception while reading the input becomes the generic parameter error and its
			// detail is dropped.
			toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorInGetParameters"));
			return false;
		}
		return true;
	}

	/**
	 * It fills the technique output with the results.
	 */
	private void setOutput() {
		// One scratch row is reused. Each row is stored as a clone, so clearing it does not change
		// rows already added.
		Vector vtrDataRow = new Vector();
		Vector vtrTotalData = new Vector();
		String strTotalResults = null;
		TextTableConversion ttcTotalResults = null;

		toOutput.setTechniqueClassName(strTechniqueClassName);
		toOutput.setTechniqueName(strTechniqueName);
		toOutput.setResultValue("Name Variable First", new String(strNameAnswerVariable));
		toOutput.setResultValue("Name Variable Second", new String(strNameExplicativeVariable));
		toOutput.setResultValue("Name Variable Third", new String(strNameBlockingVariable));
		toOutput.setResultValue("Number of Cases", new Integer(intNumberOfCases));

		/*
		 * Table Home Block of the ANOVA One Factor Table
		 */
		vtrDataRow.clear();
		// A row holding just "-" marks a separator line. Data rows carry six cells in the order of
		// the header row.
		vtrDataRow.addElement(new String("-"));
		vtrTotalData.addElement(vtrDataRow.clone());
		// It fills the row of variables labels of the table
		vtrDataRow.clear();
		vtrDataRow.add(new String(" "));
		vtrDataRow.add(new String(LanguageSpecificManager.getLiteral("tablesumatorysquare")));
		vtrDataRow.add(new String(LanguageSpecificManager.getLiteral("tablelibertydegree")));
		vtrDataRow.add(new String(LanguageSpecificManager.getLiteral("tablesquaremean")));
		vtrDataRow.add(new String(LanguageSpecificManager.getLiteral("tablefvalue")));
		vtrDataRow.add(new String(LanguageSpecificManager.getLiteral("tablepvalue")));
		vtrTotalData.addElement(vtrDataRow.clone());
		// It put the home block of the row of variables
		vtrDataRow.clear();
		vtrDataRow.addElement(new String("-"));
		vtrTotalData.addElement(vtrDataRow.clone());

		/*
		 * Table contend Block of the ANOVA One Factor Table
		 */
		vtrDataRow.clear();
		// The blocks row comes first in the table, although the model numbers the explicative
		// variable 1 and the block 2. Each row must read the fields that match its own label.
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tablebetweenblocks")));
		vtrDataRow.addElement(Misc.toString(dblSumatorySquareBlockingVariable, 4));
		vtrDataRow.addElement(Integer.toString(intLibertyDegreeBlockingVariable));
		vtrDataRow.addElement(Misc.toString(dblMeanSquareBlockingVariable, 4));
		vtrDataRow.addElement(Misc.toString(dblFValueBlockingVariable, 4));
		vtrDataRow.addElement(Misc.toString(dblPValueBlockingVariable, 4) + " ");
		vtrTotalData.addElement(vtrDataRow.clone());

		// Second Row
		vtrDataRow.clear();
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableintergroups")));
		vtrDataRow.addElement(Misc.toString(dblSumatorySquareExplicativeVariable, 4));
		vtrDataRow.addElement(Integer.toString(intLibertyDegreeExplicativeVariable));
		vtrDataRow.addElement(Misc.toString(dblMeanSquareExplicativeVariable, 4));
		vtrDataRow.addElement(Misc.toString(dblFValueExplicativeVariable, 4));
		vtrDataRow.addElement(Misc.toString(dblPValueExplicativeVariable, 4) + " ");
		vtrTotalData.addElement(vtrDataRow.clone());

		// Third Row
		vtrDataRow.clear();
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableremainder")));
		vtrDataRow.addElement(Misc.toString(dblSumatorySquareResidualGroups, 4));
		vtrDataRow.addElement(Integer.toString(intLibertyDegreeResidualGroups));
		vtrDataRow.addElement(Misc.toString(dblMeanSquareResidualGroups, 4));
		// Only the blocks and groups rows carry an F and p value. The remainder row keeps the last
		// two cells blank to stay six columns wide.
		vtrDataRow.addElement(new String(" ")); // F-Value
		vtrDataRow.addElement(new String(" ")); // P-Value
		vtrTotalData.addElement(vtrDataRow.clone());

		// It puts the separator block of the table
		vtrDataRow.clear();
		vtrDataRow.addElement(new String("-"));
		vtrTotalData.addElement(vtrDataRow.clone());

		/*
		 * Table Footer Block of the ANOVA one factor Table
		 */
		vtrDataRow.clear();
		// The table ends with the total row, with no separator after it.
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tabletotalcorr")));
		vtrDataRow.addElement(Misc.toString(dblSumatorySquareTotal, 4));
		vtrDataRow.addElement(Integer.toString(intLibertyDegreeTotal));
		vtrDataRow.addElement(new String(" "));
		vtrDataRow.addElement(new String(" "));
		vtrDataRow.addElement(new String(" "));
		vtrTotalData.addElement(vtrDataRow.clone());

		// It creates the text table
		ttcTotalResults = new TextTableConversion(vtrTotalData);
		strTotalResults = ttcTotalResults.getTable();
		toOutput.setResultValue("totalresults", strTotalResults);
		toOutput.setResultValue("Vector totalresults", vtrTotalData);
		// These keys are written only here, so they are absent whenever solve stops at a check
		// before the model runs.
		toOutput.setResultValue("Vector Remainder", vtrRemainder);
		toOutput.setResultValue("Vector Prediction", vtrPrediction);
	}// setOutput

	/**
	 * It executes this technique according with the input information.
	 * @param tiInput Technique input information.
	 * @return Technique output information.
	 */
	public TechniqueOutput solve(TechniqueInput tiInput) {
		CommonUtilities cuElement = new CommonUtilities();
		Vector vtrDblDataAnswer = null;
		AnovaOneFactorBlocking aElement = null;

		//--------------------------------------------------------------------------
		/*
		 * Check If:
		 * Explicative variable must be different to the Blocking Variable
		 * The Answer variable must be quantitative
		 * The Blocking Variable must be with two or more categories
		 * The Explicative variable must be with two or more categories
		 * The data must be balanced
		 * The model must be possible to execute
		 */

		if (getParameters(tiInput)) {
			// Vector.equals compares element by element in order. Choosing the same column twice
			// is rejected, and so is any pair of columns with identical values in the same order.
			if (vtrExplicativeVariable.equals(vtrBlockingVariable)) {
				toOutput.errorOcurred(LanguageSpecificManager.getLiteral("varsexplicativeandblockingmusttobedifferents"));
				return toOutput;
			}

			// A null result means the answer is not quantitative. Unlike the raw values, this
			// converted vector is what the model receives.
			vtrDblDataAnswer = cuElement.vtrDataToVtrVtrDouble(vtrAnswerVariable);
			if (vtrDblDataAnswer == null) {
				toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedanswervariablequantitative"));
				return toOutput;
			}

			// The distinct levels are kept in fields because the balance check below takes them as
			// arguments.
			vtrDistinctBlockingVariable = cuElement.extractDifferentElements(vtrBlockingVariable);
			if (vtrDistinctBlockingVariable.size() < 2) {
				toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorblockingvariableminustwocategories"));
				return toOutput;
			}

			vtrDistinctExplicativeVariable = cuElement.extractDifferentElements(vtrExplicativeVariable);
			if (vtrDistinctExplicativeVariable.size() < 2) {
				toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedminustwocategories"));
				return toOutput;
			}

			// Check equal number of cases for each level of independent variables
			if (!cuElement.equalNumberElementsInteraction(vtrExplicativeVariable, vtrDistinctExplicativeVariable, vtrBlockingVariable, vtrDistinctBlockingVariable)) {
				toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorbalanceddates"));
				return toOutput;
			}

			// Arguments go explicative, blocking, answer, then the names in the same order. The
			// getters suffixed 1 refer to the explicative variable and those suffixed 2 to the
			// block.
			aElement = new AnovaOneFactorBlocking(
					vtrExplicativeVariable,
					vtrBlockingVariable,
					vtrDblDataAnswer,
					strNameExplicativeVariable,
					strNameBlockingVariable,
					strNameAnswerVariable);


			// The model is checked before any result is read. If it cannot be fitted, solve
			// returns with only the error.
			if (!aElement.getModelPossibleInteractionLevel2()) {
				toOutput.errorOcurred(LanguageSpecificManager.getLiteral("nopossibleexecutemodel"));
				return toOutput;
			}
			intNumberOfCases = aElement.getNumberOfCases();
			dblSumatorySquareExplicativeVariable = aElement.getSSM1();
			dblSumatorySquareBlockingVariable = aElement.getSSM2();
			dblSumatorySquareResidualGroups = aElement.getSSE(2.0);
			dblSumatorySquareTotal = aElement.getSST();
			intLibertyDegreeExplicativeVariable = aElement.getGL1();
			intLibertyDegreeBlockingVariable = aElement.getGL2();
			intLibertyDegreeResidualGroups = aElement.getGLResidual();
			intLibertyDegreeTotal = aElement.getGLTotal();
			dblMeanSquareExplicativeVariable = aElement.getMSM1();
			dblMeanSquareBlockingVariable = aElement.getMSM2();
			dblMeanSquareResidualGroups = aElement.getMSE();

			// Index 2 is the block and index 1 the explicative variable, matching the order of the
			// constructor arguments.
			dblFValueBlockingVariable = aElement.getFValue2();
			dblFValueExplicativeVariable = aElement.getFValue1();
			dblPValueBlockingVariable = aElement.getPValue2();
			dblPValueExplicativeVariable = aElement.getPValue1();

			// The predictions and residuals come back as vectors from the model, and setOutput
			// publishes them under their own keys.
			vtrPrediction = aElement.getPredictions();
			vtrRemainder = aElement.getResiduals();
			setOutput();
		}
		return toOutput;
	}
}//class TechniqueAnovaOneFactorBlockingAnova
