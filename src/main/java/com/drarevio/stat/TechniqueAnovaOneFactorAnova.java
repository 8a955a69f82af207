package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

/**
 * One-factor analysis of variance: reads a quantitative answer variable and a categorical
 * explicative variable, runs Anova and publishes a six-column summary table. Errors are recorded
 * on the output rather than thrown.
 */
public class TechniqueAnovaOneFactorAnova implements ITechnique {
	/** Technique name */
	private String strTechniqueName = null;
	/** Technique class name */
	private String strTechniqueClassName = null;
	/** Answer variable name */
	private String strNameAnswerVariable = "";
	/** Answer variable values */
	private Vector vtrAnswerVariable = null;
	/** Explicative variable name */
	private String strNameExplicativeVariable = "";
	/** Explicative variable values */
	private Vector vtrExplicativeVariable = null;
	/** Total number of cases */
	private int intNumberOfCases = 0;
	/** Sumatory square among groups */
	private double dblSumatorySquareInterGroups = 0;
	/** Sumatory square inside groups */
	private double dblSumatorySquareInsideGroups = 0;
	/** Sumatory square total */
	private double dblSumatorySquareTotal = 0;
	/** Liberty degrees among groups */
	private int intLibertyDegreeInterGroups = 0;
	/** Liberty degrees inside groups */
	private int intLibertyDegreeInsideGroups = 0;
	/** Liberty degrees total */
	private int intLibertyDegreeTotal = 0;
	/** Squares means among groups */
	private double dblMeanSquareInterGroups = 0;
	/** Squares means of errors */
	private double dblMeanSquareInsideGroups = 0;
	/** F value */
	private double dblFValue = 0;
	/** p value of the F statistics */
	private double dblPValue = 0;
	/** Technique Output */
	private TechniqueOutput toOutput = null;

	/**
	 * It creates a new technique output information, so that the results will be placed in it.
	 */
	public TechniqueAnovaOneFactorAnova() {
		// solve always returns this same object, so a second solve on one instance writes into the
		// output of the first.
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

			// The lookup key is a fixed string and must match the name under which the input
			// stored the variable.
			objElement = input.getVariables().getSingleVariable("Variable Respuesta");
			// A missing variable and a variable of another type both end with the same error.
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
				// it checks that the answer variable is not constant
				CommonUtilities cu = new CommonUtilities();
				Vector vtrDistinctAnswerVariable = cu.extractDifferentElements(vtrAnswerVariable);
				// At least two distinct answer values are required. A constant answer gives one
				// distinct value and an empty one gives none, and both are rejected.
				if (vtrDistinctAnswerVariable.size() <= 1) {
					toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorAnswerVariableNotConstant"));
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
		} catch (Exception ex) {
			// Any exception while reading the input becomes the generic parameter error and its
			// detail is dropped; the method then returns false like the other failures.
			toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorInGetParameters"));
			return false;
		}
		return true;
	}

	/**
	 * It fills the technique output with the results.
	 */
	private void setOutput() {
		// One scratch row is reused. Every row is stored as a clone, so clearing it afterwards
		// leaves stored rows intact.
		Vector vtrDataRow = new Vector();
		Vector vtrTotalData = new Vector();
		String strTotalResults = null;
		TextTableConversion ttcTotalResults = null;

		toOutput.setTechniqueClassName(strTechniqueClassName);
		toOutput.setTechniqueName(strTechniqueName);
		// Names are non-null here because getParameters rejects null names and setOutput only runs
		// after it succeeded.
		toOutput.setResultValue("Name Variable First", new String(strNameAnswerVariable));
		toOutput.setResultValue("Name Variable Second", new String(strNameExplicativeVariable));
		toOutput.setResultValue("Number of Cases", new Integer(intNumberOfCases));


		/*
		 * Table Home Block of the ANOVA One Factor Table
		 */
		vtrDataRow.clear();
		// A row holding just "-" marks a separator line. Data rows carry six cells in the order of
		// the header row below.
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
		vtrTotalData.add(vtrDataRow.clone());
		// It put the home block of the row of variables
		vtrDataRow.clear();
		vtrDataRow.addElement(new String("-"));
		vtrTotalData.addElement(vtrDataRow.clone());

		/*
		 * Table contend Block of the ANOVA One Factor Table
		 */
		vtrDataRow.clear();
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableintergroups")));
		vtrDataRow.addElement(Misc.toString(dblSumatorySquareInterGroups, 4) + " ");
		vtrDataRow.addElement(Integer.toString(intLibertyDegreeInterGroups));
		vtrDataRow.addElement(Misc.toString(dblMeanSquareInterGroups, 4) + " ");
		vtrDataRow.addElement(Misc.toString(dblFValue, 4) + " ");
		vtrDataRow.addElement(Misc.toString(dblPValue, 4) + " ");
		vtrTotalData.addElement(vtrDataRow.clone());
		vtrDataRow.clear();
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableinsidegroups")));
		vtrDataRow.addElement(Misc.toString(dblSumatorySquareInsideGroups, 4) + " ");
		vtrDataRow.addElement(Integer.toString(intLibertyDegreeInsideGroups));
		vtrDataRow.addElement(Misc.toString(dblMeanSquareInsideGroups, 4) + " ");
		// F and p only belong to the between-groups row, so the within-groups row leaves both
		// cells blank to keep six columns.
		vtrDataRow.addElement(new String(" "));
		vtrDataRow.addElement(new String(" "));
		vtrTotalData.addElement(vtrDataRow.clone());
		// It puts the separator block of the table
		vtrDataRow.clear();
		vtrDataRow.addElement(new String("-"));
		vtrTotalData.addElement(vtrDataRow.clone());

		/*
		 * Table Footer Block of the ANOVA one factor Table
		 */
		vtrDataRow.clear();
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tabletotalcorr")));
		vtrDataRow.addElement(Misc.toString(dblSumatorySquareTotal, 4));
		// For a one-way layout the usual degrees of freedom are k-1 between, N-k within and N-1
		// total; 12 cases in 3 groups give 2, 9 and 11.
		vtrDataRow.addElement(Integer.toString(intLibertyDegreeTotal));
		vtrDataRow.addElement(new String(" "));
		vtrDataRow.addElement(new String(" "));
		vtrDataRow.addElement(new String(" "));
		vtrTotalData.addElement(vtrDataRow.clone());


		// It puts a separator row at the end
		vtrDataRow.clear();
		vtrDataRow.addElement(new String("-"));
		vtrTotalData.addElement(vtrDataRow.clone());

		// It creates the text table
		ttcTotalResults = new TextTableConversion(vtrTotalData);
		strTotalResults = ttcTotalResults.getTable();
		// The same rows are published twice, rendered as text and as the raw Vector of rows, so
		// both keys share one column layout.
		toOutput.setResultValue("totalresults", strTotalResults);
		toOutput.setResultValue("Vector totalresults", vtrTotalData);
	}//setOutput



	/**
	 * It executes this technique according with the input information.
	 * @param tiInput Technique input information.
	 * @return Technique output information.
	 */
	public TechniqueOutput solve(TechniqueInput tiInput) {
		CommonUtilities cuElement = new CommonUtilities();
		Vector vtrDblDataAnswer = null;
		Anova aElement = null;

		if (getParameters(tiInput)) {
			// A null result means the answer is not quantitative. The converted vector serves only
			// as this check; Anova receives the original answer values.
			vtrDblDataAnswer = cuElement.vtrDataToVtrDouble(vtrAnswerVariable);
			if (vtrDblDataAnswer == null) {
				toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedanswervariablequantitative"));
			} else {
				// The category check comes after the numeric check, so a non-numeric answer
				// reports that error first, even with a single category.
				if (cuElement.extractDifferentElements(vtrExplicativeVariable).size() > 1) {
					aElement = new Anova(vtrExplicativeVariable, vtrAnswerVariable, strNameExplicativeVariable, strNameAnswerVariable);
					intNumberOfCases = aElement.getNumberOfCases();
					dblSumatorySquareInterGroups = aElement.getSSM();
					dblSumatorySquareInsideGroups = aElement.getSSE();
					dblSumatorySquareTotal = aElement.getSST();
					intLibertyDegreeInterGroups = aElement.getGLEG();
					intLibertyDegreeInsideGroups = aElement.getGLDG();
					intLibertyDegreeTotal = aElement.getGLT();
					dblMeanSquareInterGroups = aElement.getMSM();
					dblMeanSquareInsideGroups = aElement.getMSE();
					dblFValue = aElement.getFValue();
					dblPValue = aElement.getPValue();
					// setOutput only runs on success. After an error the output holds the error
					// and no result values.
					setOutput();
				} else {
					toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedminustwocategories"));
				}
			}
		}
		return toOutput;
	}
}//class TechniqueAnovaOneFactorAnova
