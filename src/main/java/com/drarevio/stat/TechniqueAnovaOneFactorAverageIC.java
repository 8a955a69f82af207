/*
 * Computes the mean of the answer variable within each group of the explanatory variable for a
 * one-factor ANOVA, and optionally a band or confidence interval around each mean, then formats
 * the results as a text table and graphic data. solve drives the run. getParameters loads the
 * inputs into fields, an Anova object built from the two variables supplies group means, counts,
 * variances, MSE, K and N, and one clt method fills the limit arrays for the selected option.
 * setOutput then reads those same fields to build rows. The fields are the only channel between
 * these steps, so setOutput depends on the clt method for the current option having run first.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.math.ParseVector;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

public class TechniqueAnovaOneFactorAverageIC implements ITechnique {
	// Mean alternatives that can be selected
	private final int NONE = 0;
	/**
	 * Option codes read from the "Option Selected" input. NONE shows only counts and means,
	 * EE_GROUPED and EE_INDIVIDUAL show limits one standard error either side of each mean, and
	 * the six IC codes show limits whose half-width depends on the chosen method.
	 */
	private final int EE_GROUPED = 1;
	private final int EE_INDIVIDUAL = 2;
	private final int IC_GROUPED = 3;
	private final int IC_INDIVIDUAL = 4;
	private final int IC_LSD = 5;
	private final int IC_TUKEY = 6;
	private final int IC_SCHEFFE = 7;
	private final int IC_BONFERRONI = 8;

	/**
	 * Output of the Technique object, which contains the results.
	 */
	private TechniqueOutput toOutput;

	// These are input parameters.
	/**
	 * Technique name, as it will be displayed to the user.
	 */
	private String strTechniqueName = null;
	/**
	 * Technique class name, as it is specified in the input file.
	 */
	private String strTechniqueClassName = null;
	/**
	 * Name of the answer variable in the input case specification.
	 */
	private String strNameAnswerVariable = "";
	/**
	 * Vector with the values of the answer variable.
	 */
	private Vector vtrAnswerVariable = null;
	/**
	 * Name of the explanatory variable in the input case specification.
	 */
	private String strNameExplicativeVariable = "";
	/**
	 * Vector with the values of the explanatory variable.
	 */
	private Vector vtrExplicativeVariable = null;
	/**
	 * Vector with the distinct values in vtrExplicativeVariable.
	 */
	private Vector vtrDistinctExplicativeVariable = null;
	/**
	 * Selected alternative in the input case specification.
	 */
	private int intOptionSelected = IC_LSD;
	/**
	 * String describing intOptionSelected.
	 */
	private String strOptionSelected = "";
	/**
	 * Alpha. Determined by the confidence level.
	 */
	private double dblAlpha = 0;
	/**
	 * Confidence level, in the input case specification.
	 */
	private double dblConfidenceLevel = 0;

	// Auxiliar variables
	/** Number of observations in the answer variable */
	private int intNumberOfCases = 0;
	/** Mean of the whole population */
	private double dblTotalMean = 0;
	/** Means of each group */
	private double[] vtrMeanYi = null;
	/**
	 * Number of elements in each group. The k-ith element of vtrNumberElementsYi
	 * is the number of elements in the k-ith group (k goes from 0 to k - 1) of the
	 * answer variable. See method getNumberElementYi().
	 */
	private int[] vtrNumberElementsYi = null;
	/**
	 * The i-th value of this vector is the variance of the i-th group of the
	 * answer variable.
	 */
	private double[] vtrVariance = null;
	/**
	 * vtrQh[i]: Qh of the i-th group of the answer variable.
	 */
	private double[] vtrQh = null;
	/** Vectors used to display results */
	private double[] vtrEeagr = null;
	/**
	 * Limits of mean plus or minus one pooled standard error, filled by cltCommonOperationsGroups
	 * and indexed by group like vtrMeanYi.
	 */
	private double[] vtrLimInf_eeagr = null;
	private double[] vtrLimSup_eeagr = null;
	/**
	 * Per-group standard errors built from each group's own variance, with their
	 * one-standard-error limits, filled by cltCommonOperationsIndividual.
	 */
	private double[] vtrEeind = null;
	private double[] vtrLimInf_eeind = null;
	private double[] vtrLimSup_eeind = null;
	/**
	 * Confidence limits per option, indexed by group; each pair is allocated only by the clt
	 * method of its own option.
	 */
	private double[] vtrLimInf_icagr = null;
	private double[] vtrLimSup_icagr = null;
	private double[] vtrLimInf_icind = null;
	private double[] vtrLimSup_icind = null;
	private double[] vtrLimInf_iclsd = null;
	private double[] vtrLimSup_iclsd = null;
	private double[] vtrLimInf_icsch = null;
	private double[] vtrLimSup_icsch = null;
	private double[] vtrLimInf_icbon = null;
	private double[] vtrLimSup_icbon = null;
	private double[] vtrLimInf_ictuk = null;
	private double[] vtrLimSup_ictuk = null;

	/**
	 * Anova object, which contains statistics required in this technique.
	 */
	private Anova aElement = null;

	/**
	 * Constructor of the class. Sets the Output object.
	 */
	public TechniqueAnovaOneFactorAverageIC() {
		// The output object is created once, and every later error and result produced by solve is
		// recorded on it.
		toOutput = new TechniqueOutput();
	}

	/**
	 * Initializes all the input parameters.
	 * @param input input object
	 * @return true if parameters are set OK, false if any parameter is incorrect.
	 */
	private boolean getParameters(TechniqueInput input) {
		Object objElement = null;
		VariableInfo viData = null;

		try {
			strTechniqueClassName = input.getTechniqueClassName();
			strTechniqueName = input.getTechniqueName();

			// Answer variable.
			objElement = input.getVariables().getSingleVariable("Variable Respuesta");
			// A missing entry, or one that is not a VariableInfo, ends parsing with an error on
			// toOutput and a false result, so solve does nothing further.
			if (objElement == null || !(objElement instanceof VariableInfo)) {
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

			// Explicative variable.
			objElement = input.getVariables().getSingleVariable("Variable Explicativa");
			// The same checks apply to the explanatory variable, which later serves both to count
			// distinct categories and to build the Anova object.
			if (objElement == null || !(objElement instanceof VariableInfo)) {
				toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorExplicativeVariable"));
				return false;
			}
			viData = (VariableInfo) objElement;
			vtrExplicativeVariable = viData.getVariableValues();
			strNameExplicativeVariable = viData.getVariableName();
			if (strNameExplicativeVariable == null) {
				toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameExplicativeVariable"));
				return false;
			}

			// Mean alternative selected.
			objElement = input.getOptionValue("Option Selected");
			// An absent or non-Integer option falls back to NONE, replacing the IC_LSD field
			// default; any Integer is stored unchanged.
			if (objElement == null || !(objElement instanceof Integer)) {
				intOptionSelected = NONE;
			} else {
				intOptionSelected = ((Integer) objElement).intValue();
			}

			// Confidence level of the population.
			objElement = input.getOptionValue("Confidence Level");
			// The confidence level is a percentage, 95 when absent or not a Double; solve turns it
			// into dblAlpha, so 95 becomes 0.05.
			if (objElement == null || !(objElement instanceof Double)) {
				dblConfidenceLevel = 95;
			} else {
				dblConfidenceLevel = ((Double) objElement).doubleValue();
			}
			// Only Tukey limits the level to 90 through 99 inclusive, so 89.5 or 99.5 is rejected
			// here while every other option accepts any level.
			if (intOptionSelected == IC_TUKEY && (dblConfidenceLevel > 99 || dblConfidenceLevel < 90)) {
				toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorConfidenceLevelTukey"));
				return false;
			}
		} catch (Exception ex) {
			// Any exception thrown while reading the input becomes one generic parameter error and
			// a false result.
			toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorInGetParameters"));
			return false;
		}
		return true;
	}

	/**
	 * Chooses the header for the standard-error column in setOutput: the individual label for
	 * EE_INDIVIDUAL and IC_INDIVIDUAL, the grouped label for the other six codes, and an empty
	 * string for NONE or any other code.
	 */
	private String getTypeEE() {
		String strResult = "";
		switch (intOptionSelected) {
		case EE_GROUPED:
			strResult = LanguageSpecificManager.getLiteral("tablee.e.grouped");
			break;
		case EE_INDIVIDUAL:
			strResult = LanguageSpecificManager.getLiteral("tablee.e.individual");
			break;
		case IC_GROUPED:
			strResult = LanguageSpecificManager.getLiteral("tablee.e.grouped");
			break;
		case IC_INDIVIDUAL:
			strResult = LanguageSpecificManager.getLiteral("tablee.e.individual");
			break;
		case IC_LSD:
			strResult = LanguageSpecificManager.getLiteral("tablee.e.grouped");
			break;
		case IC_TUKEY:
			strResult = LanguageSpecificManager.getLiteral("tablee.e.grouped");
			break;
		case IC_SCHEFFE:
			strResult = LanguageSpecificManager.getLiteral("tablee.e.grouped");
			break;
		case IC_BONFERRONI:
			strResult = LanguageSpecificManager.getLiteral("tablee.e.grouped");
			break;
		default:
			break;
		}
		return strResult;
	}

	/**
	 * Converts the Anova group means to an array on the first call and reuses it afterwards, so
	 * aElement must already be built. setOutput pairs index i with element i of
	 * vtrDistinctExplicativeVariable by position.
	 */
	private double[] getvtrMeanYi() {
		if (vtrMeanYi == null) {
			vtrMeanYi = ParseVector.toArrayDouble(aElement.getMeanYi());
		}
		return vtrMeanYi;
	}

	/**
	 * Lazily converts group sizes in the same way. They are later used as divisors, so a group
	 * with zero cases would give an infinite standard error.
	 */
	private int[] getvtrNumberElementsYi() {
		CommonUtilities cuElement = new CommonUtilities();
		if (vtrNumberElementsYi == null) {
			vtrNumberElementsYi = cuElement.vtrToArrayInt(aElement.getNumberElementsYi());
		}
		return vtrNumberElementsYi;
	}

	/**
	 * Lazily converts per-group variances; among the calculations, only
	 * cltCommonOperationsIndividual reads them.
	 */
	private double[] getvtrVariance() {
		if (vtrVariance == null) {
			vtrVariance = ParseVector.toArrayDouble(aElement.getVarianceYi());
		}
		return vtrVariance;
	}

	/**
	 * Pooled standard error per group is sqrt(MSE / n_i), with limits one error either side of the
	 * mean. With MSE 8 and n_i 2 the error is 2, so a mean of 10 spans 8 to 12. The getters run
	 * first because the loop reads the cached fields directly, and the total mean is stored for
	 * the table's last row.
	 */
	private void cltCommonOperationsGroups() {
		double dblMean = 0, dblNumberElements = 0;
		int intK = 0;

		getvtrMeanYi();
		getvtrNumberElementsYi();
		getvtrVariance();
		intK = aElement.getK();

		vtrEeagr = new double[intK];
		vtrLimInf_eeagr = new double[intK];
		vtrLimSup_eeagr = new double[intK];

		for (int i = 0; i < intK; i++) {
			dblMean = vtrMeanYi[i];
			vtrEeagr[i] = Math.sqrt(aElement.getMSE() / vtrNumberElementsYi[i]);
			vtrLimInf_eeagr[i] = dblMean - vtrEeagr[i];
			vtrLimSup_eeagr[i] = dblMean + vtrEeagr[i];
		}
		dblTotalMean = aElement.getMean();
	}

	/**
	 * One AStudT value, taken at 1 - alpha/2 with N - K, multiplies every group's pooled standard
	 * error. For 12 cases in 3 groups at 95% that is 0.975 and 9, and the same multiplier applies
	 * to all groups.
	 */
	private void cltICGroups() {
		int intK = 0;
		double dblTValue = 0;

		cltCommonOperationsGroups();
		intK = aElement.getK();
		dblTValue = getTValue(1 - dblAlpha / 2, aElement.getNumberOfCases() - aElement.getK());
		vtrLimInf_icagr = new double[intK];
		vtrLimSup_icagr = new double[intK];
		for (int i = 0; i < intK; i++) {
			vtrLimInf_icagr[i] = vtrMeanYi[i] - dblTValue * vtrEeagr[i];
			vtrLimSup_icagr[i] = vtrMeanYi[i] + dblTValue * vtrEeagr[i];
		}
	}

	/**
	 * Wrapper through which every t value in this class passes; its first parameter is a
	 * probability and shadows the dblAlpha field.
	 */
	private double getTValue(double dblAlpha, double numElements) {
		return Distributions.AStudT(dblAlpha, numElements);
	}

	/**
	 * Unpooled standard error per group is sqrt(variance_i / n_i). A variance of 9 over 4 cases
	 * gives 1.5, so a mean of 10 spans 8.5 to 11.5, and groups with more spread get wider bands
	 * than in the pooled version.
	 */
	private void cltCommonOperationsIndividual() {
		double dblMean = 0, dblNumberElements = 0;
		int intK = 0;

		getvtrMeanYi();
		getvtrNumberElementsYi();
		getvtrVariance();
		intK = aElement.getK();

		vtrEeind = new double[intK];
		vtrLimInf_eeind = new double[intK];
		vtrLimSup_eeind = new double[intK];

		for (int i = 0; i < intK; i++) {
			dblMean = vtrMeanYi[i];
			vtrEeind[i] = Math.sqrt((vtrVariance[i]) / vtrNumberElementsYi[i]);
			vtrLimInf_eeind[i] = dblMean - vtrEeind[i];
			vtrLimSup_eeind[i] = dblMean + vtrEeind[i];
		}
		dblTotalMean = aElement.getMean();
	}

	/**
	 * Unlike cltICGroups, the t value is looked up inside the loop with n_i - 1 for each group, so
	 * groups of different sizes get different multipliers.
	 */
	private void cltICIndividual() {
		int intK = 0;
		double dblTValue = 0;

		cltCommonOperationsIndividual();
		intK = aElement.getK();
		vtrLimInf_icind = new double[intK];
		vtrLimSup_icind = new double[intK];
		for (int i = 0; i < intK; i++) {
			dblTValue = getTValue(1 - dblAlpha / 2, vtrNumberElementsYi[i] - 1);
			vtrLimInf_icind[i] = vtrMeanYi[i] - dblTValue * vtrEeind[i];
			vtrLimSup_icind[i] = vtrMeanYi[i] + dblTValue * vtrEeind[i];
		}
	}

	/**
	 * Wrapper over Distributions.AFishF taking the probability first, then the two integer
	 * arguments as the callers pass them: 1 or K, then N - K.
	 */
	private double getFValue(double dblConfidenceLevel, int intGln, int intGld) {
		return Distributions.AFishF(dblConfidenceLevel, intGln, intGld);
	}

	/**
	 * LSD half-width is Qh_i * sqrt(F), with F taken at 1 - alpha, 1 and N - K. Qh_i equals the
	 * pooled standard error, so the table's error column and these limits come from the same
	 * value.
	 */
	private void cltICLSD() {
		int intK = 0;
		double dblFValue = 0;

		cltCommonOperationsGroups();
		vtrQh = getvtrQh();
		intK = aElement.getK();

		vtrLimInf_iclsd = new double[intK];
		vtrLimSup_iclsd = new double[intK];

		dblFValue = getFValue(1 - dblAlpha, 1, aElement.getNumberOfCases() - intK);
		for (int i = 0; i < intK; i++) {
			vtrLimInf_iclsd[i] = vtrMeanYi[i] - vtrQh[i] * Math.sqrt(dblFValue);
			vtrLimSup_iclsd[i] = vtrMeanYi[i] + vtrQh[i] * Math.sqrt(dblFValue);
		}
	}

	/**
	 * Scheffé half-width is Qh_i * sqrt(K * F), with F taken at 1 - alpha, K and N - K. For K = 3
	 * the F value is tripled before the square root.
	 */
	private void cltICScheffe() {
		int intK = 0;
		double dblFValue = 0;

		cltCommonOperationsGroups();
		vtrQh = getvtrQh();
		intK = aElement.getK();

		vtrLimInf_icsch = new double[intK];
		vtrLimSup_icsch = new double[intK];

		dblFValue = getFValue(1 - dblAlpha, intK, aElement.getNumberOfCases() - intK);
		for (int i = 0; i < intK; i++) {
			vtrLimInf_icsch[i] = vtrMeanYi[i] - vtrQh[i] * Math.sqrt(intK * dblFValue);
			vtrLimSup_icsch[i] = vtrMeanYi[i] + vtrQh[i] * Math.sqrt(intK * dblFValue);
		}
	}

	private void cltICBonferroni() {
		int intK = 0;
		double dblFValue = 0, dblAlphaBon = 0, dblQoutient = 0;

		cltCommonOperationsGroups();
		vtrQh = getvtrQh();
		intK = aElement.getK();
		// The product is computed in int arithmetic before widening to double, giving 3 for K = 3
		// and 0 for K = 0 or 1. It only decides whether the adjusted alpha is zero.
		dblQoutient = intK * (intK - 1) / 2;
		if (dblQoutient == 0) {
			dblAlphaBon = 0;
		} else {
			dblAlphaBon = dblAlpha / intK;
		}
		vtrLimInf_icbon = new double[intK];
		vtrLimSup_icbon = new double[intK];

		// The adjusted alpha is alpha / K, so 0.05 over 3 groups gives about 0.0167 and F is taken
		// at about 0.9833 with 1 and N - K. When the product is zero, F is taken at 1.
		dblFValue = getFValue(1 - dblAlphaBon, 1, aElement.getNumberOfCases() - intK);
		for (int i = 0; i < intK; i++) {
			vtrLimInf_icbon[i] = vtrMeanYi[i] - vtrQh[i] * Math.sqrt(dblFValue);
			vtrLimSup_icbon[i] = vtrMeanYi[i] + vtrQh[i] * Math.sqrt(dblFValue);
		}
	}

	/**
	 * Wrapper over Distributions.FD_SR_INV; cltICTukey passes 1 - alpha, N - K and K in that
	 * order.
	 */
	private double getSRValue(double dblParam1, double dblParam2, double dblParam3) {
		return Distributions.FD_SR_INV(dblParam1, dblParam2, dblParam3);
	}

	/**
	 * Follows the LSD pattern, but replaces sqrt(F) with the studentized range value from
	 * getSRValue.
	 */
	private void cltICTukey() {
		int intK = 0;
		double dblSRValue = 0;

		cltCommonOperationsGroups();
		vtrQh = getvtrQh();
		intK = aElement.getK();

		vtrLimInf_ictuk = new double[intK];
		vtrLimSup_ictuk = new double[intK];

		// Studentized range value, scaled by sqrt(1/2) for the half-width
		dblSRValue = getSRValue(1 - dblAlpha, aElement.getNumberOfCases() - intK, intK);
		// With Qh_i 2 and a range value of 3.5, the half-width is 2 * 3.5 * 0.7071, about 4.95, so
		// a mean of 10 spans about 5.05 to 14.95.
		for (int i = 0; i < intK; i++) {
			vtrLimInf_ictuk[i] = vtrMeanYi[i] - vtrQh[i] * dblSRValue * Math.sqrt(0.5);
			vtrLimSup_ictuk[i] = vtrMeanYi[i] + vtrQh[i] * dblSRValue * Math.sqrt(0.5);
		}
	}

	/**
	 * Reads through the getter rather than the field so the sizes are converted even if no earlier
	 * step did; intPosition must lie between 0 and K - 1.
	 */
	private int getNumberElementYi(int intPosition) {
		return getvtrNumberElementsYi()[intPosition];
	}

	/**
	 * Qh_i is sqrt(MSE / n_i), the same value as the pooled standard error. It is built only once,
	 * and the callers also store the returned array back into vtrQh.
	 */
	private double[] getvtrQh() {
		int intK = 0;
		double dblMSE = 0;

		if (vtrQh == null) {
			intK = aElement.getK();
			vtrQh = new double[intK];
			dblMSE = aElement.getMSE();
			for (int i = 0; i < intK; i++) {
				vtrQh[i] = Math.sqrt(dblMSE / this.getNumberElementYi(i));
			}
		}
		return vtrQh;
	}

	/**
	 * Sets the results in the TechniqueOutput object.
	 */
	private void setOutput() {
		int intValue = 0;
		double dblValue = 0;
		Vector vtrGraphicMean = new Vector(), vtrRowGraphicMean = new Vector(), vtrDataRow = new Vector(), vtrTotalData = new Vector();
		String strTotalResults = null;
		TextTableConversion ttcTotalResults = null;

		// Scalar results come first: the variable names, the case count taken from the Anova
		// object, and the option label set in solve.
		toOutput.setTechniqueClassName(strTechniqueClassName);
		toOutput.setTechniqueName(strTechniqueName);
		toOutput.setResultValue("Name Variable First", new String(strNameAnswerVariable));
		toOutput.setResultValue("Name Variable Second", new String(strNameExplicativeVariable));
		toOutput.setResultValue("Number of Cases", new Integer(intNumberOfCases));
		toOutput.setResultValue("Option Selected", new String(strOptionSelected));


		// A row holding only "-" goes before the header, after it, and before the total row.
		// vtrDataRow is reused, so each finished row is added as a clone; adding the vector itself
		// would let the next clear() empty rows already stored.
		vtrDataRow.clear();
		vtrDataRow.addElement(new String("-"));
		vtrTotalData.addElement(vtrDataRow.clone());

		vtrDataRow.clear();
		vtrDataRow.add(new String(strNameExplicativeVariable));
		vtrDataRow.add(new String("N"));
		vtrDataRow.add(new String(LanguageSpecificManager.getLiteral("tablemean")));
		// NONE tables have three columns, while every other code adds error, lower and upper
		// columns. The group and total rows follow the same switch so every row has the same
		// width.
		switch (intOptionSelected) {
		case NONE:
			vtrTotalData.add(vtrDataRow.clone());
			break;
		default:
			vtrDataRow.add(new String(this.getTypeEE()));
			vtrDataRow.add(new String(LanguageSpecificManager.getLiteral("tablelowerlimit")));
			vtrDataRow.add(new String(LanguageSpecificManager.getLiteral("tableupperlimit")));
			vtrTotalData.add(vtrDataRow.clone());
			break;
		}
		vtrDataRow.clear();
		vtrDataRow.addElement(new String("-"));
		vtrTotalData.addElement(vtrDataRow.clone());

		// Adds one row per group in Anova order. Each graphic row is mean, lower, upper; for NONE
		// the mean is repeated so every graphic row still holds three values.
		for (int i = 0; i < aElement.getK(); i++) {
			vtrDataRow.clear();
			// Distinct explanatory values must be Strings, or this cast throws.
			vtrDataRow.addElement(new String((String) vtrDistinctExplicativeVariable.elementAt(i)));

			intValue = vtrNumberElementsYi[i];
			vtrDataRow.addElement(Integer.toString(intValue));

			dblValue = vtrMeanYi[i];
			// Means and limits are formatted to 4 decimals with a trailing space; the total row's
			// mean below has no trailing space.
			vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
			vtrRowGraphicMean.clear();
			vtrRowGraphicMean.addElement(new Double(dblValue));
			switch (intOptionSelected) {
			case NONE:
				vtrRowGraphicMean.addElement(new Double(dblValue));
				vtrRowGraphicMean.addElement(new Double(dblValue));
				vtrTotalData.addElement(vtrDataRow.clone());
				break;
			// The error column shows the pooled error for EE_GROUPED, IC_GROUPED and the four
			// method codes, and the individual error for the two individual codes, matching the
			// header chosen by getTypeEE.
			case EE_GROUPED:
				dblValue = vtrEeagr[i];
				vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
				dblValue = vtrLimInf_eeagr[i];
				vtrRowGraphicMean.addElement(new Double(dblValue));
				vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
				dblValue = vtrLimSup_eeagr[i];
				vtrRowGraphicMean.addElement(new Double(dblValue));
				vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
				vtrTotalData.addElement(vtrDataRow.clone());
				break;
			case EE_INDIVIDUAL:
				dblValue = vtrEeind[i];
				vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
				dblValue = vtrLimInf_eeind[i];
				vtrRowGraphicMean.addElement(new Double(dblValue));
				vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
				dblValue = vtrLimSup_eeind[i];
				vtrRowGraphicMean.addElement(new Double(dblValue));
				vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
				vtrTotalData.addElement(vtrDataRow.clone());
				break;
			case IC_GROUPED:
				dblValue = vtrEeagr[i];
				vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
				dblValue = vtrLimInf_icagr[i];
				vtrRowGraphicMean.addElement(new Double(dblValue));
				vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
				dblValue = vtrLimSup_icagr[i];
				vtrRowGraphicMean.addElement(new Double(dblValue));
				vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
				vtrTotalData.addElement(vtrDataRow.clone());
				break;
			case IC_INDIVIDUAL:
				dblValue = vtrEeind[i];
				vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
				dblValue = vtrLimInf_icind[i];
				vtrRowGraphicMean.addElement(new Double(dblValue));
				vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
				dblValue = vtrLimSup_icind[i];
				vtrRowGraphicMean.addElement(new Double(dblValue));
				vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
				vtrTotalData.addElement(vtrDataRow.clone());
				break;
			case IC_LSD:
				dblValue = vtrEeagr[i];
				vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
				dblValue = vtrLimInf_iclsd[i];
				vtrRowGraphicMean.addElement(new Double(dblValue));
				vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
				dblValue = vtrLimSup_iclsd[i];
				vtrRowGraphicMean.addElement(new Double(dblValue));
				vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
				vtrTotalData.addElement(vtrDataRow.clone());
				break;
			case IC_TUKEY:
				dblValue = vtrEeagr[i];
				vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
				dblValue = vtrLimInf_ictuk[i];
				vtrRowGraphicMean.addElement(new Double(dblValue));
				vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
				dblValue = vtrLimSup_ictuk[i];
				vtrRowGraphicMean.addElement(new Double(dblValue));
				vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
				vtrTotalData.addElement(vtrDataRow.clone());
				break;
			case IC_SCHEFFE:
				dblValue = vtrEeagr[i];
				vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
				dblValue = vtrLimInf_icsch[i];
				vtrRowGraphicMean.addElement(new Double(dblValue));
				vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
				dblValue = vtrLimSup_icsch[i];
				vtrRowGraphicMean.addElement(new Double(dblValue));
				vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
				
				vtrTotalData.addElement(vtrDataRow.clone());
				break;
			case IC_BONFERRONI:
				dblValue = vtrEeagr[i];
				vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
				dblValue = vtrLimInf_icbon[i];
				vtrRowGraphicMean.addElement(new Double(dblValue));
				vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
				dblValue = vtrLimSup_icbon[i];
				vtrRowGraphicMean.addElement(new Double(dblValue));
				vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));


				vtrTotalData.addElement(vtrDataRow.clone());
				break;
			default:
				break;
			}
			// Cloned for the same reason as the table rows, since vtrRowGraphicMean is cleared for
			// the next group.
			vtrGraphicMean.addElement(vtrRowGraphicMean.clone());
		}

		// Total data
		vtrDataRow.clear();
		vtrDataRow.addElement(new String("-"));
		vtrTotalData.addElement(vtrDataRow.clone());

		// The total row holds N and the overall mean, padded with three blanks outside NONE to
		// match the header width.
		vtrDataRow.clear();
		vtrDataRow.add(new String(LanguageSpecificManager.getLiteral("tabletotal")));
		vtrDataRow.add(Integer.toString(intNumberOfCases));
		vtrDataRow.add(Misc.toString(dblTotalMean, 4));
		switch (intOptionSelected) {
		case NONE:
			vtrTotalData.add(vtrDataRow.clone());
			break;
		default:
			vtrDataRow.add(new String(" "));
			vtrDataRow.add(new String(" "));
			vtrDataRow.add(new String(" "));
			vtrTotalData.add(vtrDataRow.clone());
			break;
		}

		// The table is stored both as rendered text and as the raw row Vector, alongside the
		// graphic data.
		ttcTotalResults = new TextTableConversion(vtrTotalData);
		strTotalResults = ttcTotalResults.getTable();
		toOutput.setResultValue("totalresults", strTotalResults);
		toOutput.setResultValue("Vector Total Results", vtrTotalData);

		toOutput.setResultValue("vtrResultGraphic", vtrGraphicMean);

	}

	/**
	 * Method defined in the ITechnique interface implemented by this class. Solves
	 * the technique, and returns the corresponding TechniqueOutput object.
	 * @param tiInput input object
	 * @return the TechniqueOutput object
	 */
	public TechniqueOutput solve(TechniqueInput tiInput) {
		CommonUtilities cuElement = new CommonUtilities();
		Vector vtrDblDataAnswer = null;
		String strConfidenceLevel = "";

		// Processing stops at the first failure, which is recorded on toOutput; toOutput is
		// returned whether or not an error was recorded.
		if (getParameters(tiInput)) {
			vtrDblDataAnswer = cuElement.vtrDataToVtrDouble(vtrAnswerVariable);
			// A null conversion result is reported with the non-quantitative answer-variable
			// message.
			if (vtrDblDataAnswer != null) {
				// A constant answer variable is rejected only for LSD, Bonferroni, Scheffé and
				// Tukey; the other options still run on constant data.
				if ((cuElement.isConstant(vtrDblDataAnswer)) && (intOptionSelected == IC_LSD
						|| intOptionSelected == IC_BONFERRONI || intOptionSelected == IC_SCHEFFE
						|| intOptionSelected == IC_TUKEY)) {
					toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorAnswerVariableNotConstant"));
				} else {
					// At least two distinct explanatory values are required before the Anova
					// object is built.
					if (cuElement.extractDifferentElements(vtrExplicativeVariable).size() > 1) {
						aElement = new Anova(vtrExplicativeVariable, vtrDblDataAnswer, strNameExplicativeVariable, strNameAnswerVariable);
						vtrDistinctExplicativeVariable = aElement.getvtrDistinctExplicativeData();
						// Alpha is derived from the percentage, so 95 gives 0.05 and 99 gives
						// 0.01.
						dblAlpha = 1 - dblConfidenceLevel / 100;
						intNumberOfCases = aElement.getNumberOfCases();
						// The suffix is the level formatted to one decimal plus a percent sign,
						// and it is appended only to the six IC option labels.
						strConfidenceLevel = String.valueOf(String.valueOf(Misc.toString(dblConfidenceLevel, 1))).concat("%");

						// Each case sets the label and fills exactly the arrays that setOutput
						// reads for that code. NONE needs only the means, counts and total mean.
						switch (intOptionSelected) {
						case NONE:
							strOptionSelected = " ";
							getvtrMeanYi();
							getvtrNumberElementsYi();
							dblTotalMean = aElement.getMean();
							break;
						case EE_GROUPED:
							strOptionSelected = LanguageSpecificManager.getLiteral("optioneegrouped");
							cltCommonOperationsGroups();
							break;
						case EE_INDIVIDUAL:
							strOptionSelected = LanguageSpecificManager.getLiteral("optioneeindividual");
							cltCommonOperationsIndividual();
							break;
						case IC_GROUPED:
							strOptionSelected = String.valueOf(String.valueOf(LanguageSpecificManager.getLiteral("optionicgrouped"))).concat(String.valueOf(String.valueOf(strConfidenceLevel)));
							cltICGroups();
							break;
						case IC_INDIVIDUAL:
							strOptionSelected = String.valueOf(String.valueOf(LanguageSpecificManager.getLiteral("optionicindividual"))).concat(String.valueOf(String.valueOf(strConfidenceLevel)));
							cltICIndividual();
							break;
						case IC_LSD:
							strOptionSelected = String.valueOf(String.valueOf(LanguageSpecificManager.getLiteral("optioniclsd"))).concat(String.valueOf(String.valueOf(strConfidenceLevel)));
							cltICLSD();
							break;
						case IC_TUKEY:
							strOptionSelected = String.valueOf(String.valueOf(LanguageSpecificManager.getLiteral("optionictukey"))).concat(String.valueOf(String.valueOf(strConfidenceLevel)));
							cltICTukey();
							break;
						case IC_SCHEFFE:
							strOptionSelected = String.valueOf(String.valueOf(LanguageSpecificManager.getLiteral("optionicscheffe"))).concat(String.valueOf(String.valueOf(strConfidenceLevel)));
							cltICScheffe();
							break;
						case IC_BONFERRONI:
							strOptionSelected = String.valueOf(String.valueOf(LanguageSpecificManager.getLiteral("optionicbonferroni"))).concat(String.valueOf(String.valueOf(strConfidenceLevel)));
							cltICBonferroni();
							break;
						default:
							break;
						}
						setOutput();
					} else {
						toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedminustwocategories"));
					}
				}
			} else {
				toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedanswervariablequantitative"));
			}
		}
		return toOutput;
	}
}
