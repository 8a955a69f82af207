/*
 * Runs an F (Snedecor) test on the ratio of two group variances from summary figures. solve
 * validates the inputs and options, squares the deviations into instance arrays and calls
 * computeFSnedecor, which reads those arrays and leaves the variance ratio, confidence limits,
 * statistic and p-value in instance fields. solve then builds a text table of the inputs and
 * copies the fields into a new TechniqueOutput, or reports the error computeFSnedecor recorded.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.math.ParseVector;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

/**
 * <p>Title: DosMediasFSnedecor</p>
 * <p>Description: Esta clase implementa la interface ITechnique y contiene la t&eacute;cnica de dos medias con la distribuci&oacute;n de Snedecor </p>
 */

public class DosMediasFSnedecor implements ITechnique {

	public double[] dMean = new double[2];
	/**
	 * Standard deviations, replaced in solve by the array built from the validated deviations,
	 * each already checked to be above zero.
	 */
	public double[] dS = new double[2];
	/**
	 * Squares of dS, written in place by solve. computeFSnedecor divides dVariance[0] by
	 * dVariance[1], and the positive deviations keep the divisor from being zero.
	 */
	public double[] dVariance = new double[2];

	/**
	 * Group sizes, each above 1 after validation. computeFSnedecor uses iElements1 - 1 and
	 * iElements2 - 1 as numerator and denominator degrees of freedom.
	 */
	public int iElements1;
	public int iElements2;
	double dVarianceRatio; // cociente de varianzas
	double dStatisticOfContrast; // Estadístico de Contraste
	/**
	 * Index 0 holds the lower limit and index 1 the upper. A one-sided case sets only one of them,
	 * so the other keeps the value of an earlier call.
	 */
	double[] dIC = new double[2]; // Intervalo de Confianza
	double dProbValue; // valor P

	/**
	 * Set back to NO ERROR at each computeFSnedecor call and replaced by a message only when the
	 * null ratio is not positive. solve compares it with NO ERROR to choose between the error and
	 * the results.
	 */
	String strStatusError = "NO ERROR";

	/**
	 * Inputs are validated in order: names, sizes (Integer > 1), means (Double) and standard
	 * deviations (Double > 0). The first failure returns. Options of a missing or wrong type fall
	 * back to defaults.
	 */
	public TechniqueOutput solve(TechniqueInput tiInput) {
		LanguageSpecificManager LSM = new LanguageSpecificManager();
		String strTypeOption = "";
		String strAlternativeHypothesis = "";
		String strConfidenceInterval = "";

		TechniqueOutput toOutput = new TechniqueOutput();

		// PRE: N_1, N_2, Media Grupo 1, Media Grupo 2, Desv. Típica Grupo 1,
		// Desv. Típica Grupo 2
		Vector vNames = new Vector();
		// Each vector receives group 1 first and group 2 second, so indexes 0 and 1 line up across
		// names, sizes, means and deviations.
		Vector vMean = new Vector();
		Vector vDeviation = new Vector();
		Vector vNumber = new Vector();
		Double dK0 = null;
                Integer iAltCase = null;
		Double dAlpha = null;

		// Comprobaciones de entrada en variables
		// vNames
		int intSizeData1 = 0;
		int intSizeData2 = 0;
		double dblMeanData1 = 0.0;
		double dblMeanData2 = 0.0;
		double dblTypicalDeviation1 = 0.0;
		double dblTypicalDeviation2 = 0.0;

		if (tiInput.getVariables().getValue("Nombre Grupo 1") instanceof String) {
			vNames.addElement((String) tiInput.getVariables().getValue(
					"Nombre Grupo 1"));
		} else {
			toOutput.errorOcurred(LSM.getLiteral("errorGroups1Name"));
			return toOutput;
		}

		if (tiInput.getVariables().getValue("Nombre Grupo 2") instanceof String) {
			vNames.addElement((String) tiInput.getVariables().getValue(
					"Nombre Grupo 2"));
		} else {
			toOutput.errorOcurred(LSM.getLiteral("errorGroups2Name"));
			return toOutput;
		}

		// vNumber
		if (tiInput.getVariables().getValue("Tamaño Grupo 1") instanceof Integer) {
			intSizeData1 = ((Integer) tiInput.getVariables().getValue(
					"Tamaño Grupo 1")).intValue();
			// Each size must exceed 1, since computeFSnedecor uses n - 1 degrees of
			// freedom.
			if (intSizeData1 <= 1) {
				toOutput
						.errorOcurred("Los dos tamaños muestrales tienen que ser mayores que uno.");
				return toOutput;
			}
			vNumber.addElement(new Integer(intSizeData1));
		} else {
			toOutput.errorOcurred(LSM.getLiteral("errorGroups1Size"));
			return toOutput;
		}

		if (tiInput.getVariables().getValue("Tamaño Grupo 2") instanceof Integer) {
			intSizeData2 = ((Integer) tiInput.getVariables().getValue(
					"Tamaño Grupo 2")).intValue();
			if (intSizeData2 <= 1) {
				toOutput
						.errorOcurred("Los dos tamaños muestrales tienen que ser mayores que uno.");
				return toOutput;
			}
			vNumber.addElement(new Integer(intSizeData2));
		} else {
			toOutput.errorOcurred(LSM.getLiteral("errorGroups2Size"));
			return toOutput;
		}
		// vMean
		if (tiInput.getVariables().getValue("Media Grupo 1") instanceof Double) {
			dblMeanData1 = ((Double) tiInput.getVariables().getValue(
					"Media Grupo 1")).doubleValue();
			vMean.addElement(new Double(dblMeanData1));
		} else {
			toOutput.errorOcurred(LSM.getLiteral("errorGroups1Mean"));
			return toOutput;
		}

		if (tiInput.getVariables().getValue("Media Grupo 2") instanceof Double) {
			dblMeanData2 = ((Double) tiInput.getVariables().getValue(
					"Media Grupo 2")).doubleValue();
			vMean.addElement(new Double(dblMeanData2));
		} else {
			toOutput.errorOcurred(LSM.getLiteral("errorGroups2Mean"));
			return toOutput;
		}

		// vMean check ends

		// vDeviation
		if (tiInput.getVariables().getValue("Desv. Típica Grupo 1") instanceof Double) {
			dblTypicalDeviation1 = ((Double) tiInput.getVariables().getValue(
					"Desv. Típica Grupo 1")).doubleValue();
			if (dblTypicalDeviation1 <= 0) {
				toOutput
						.errorOcurred(LSM
								.getLiteral("errorGroups1TypicalDeviationLowerThan0"));
				return toOutput;
			}
			vDeviation.addElement(new Double(dblTypicalDeviation1));
		} else {
			toOutput.errorOcurred(LSM.getLiteral("errorGroups1TypicalDeviation"));
			return toOutput;
		}

		if (tiInput.getVariables().getValue("Desv. Típica Grupo 2") instanceof Double) {
			dblTypicalDeviation2 = ((Double) tiInput.getVariables().getValue(
					"Desv. Típica Grupo 2")).doubleValue();
			if (dblTypicalDeviation2 <= 0) {
				toOutput
						.errorOcurred(LSM
								.getLiteral("errorGroups2TypicalDeviationLowerThan0"));
				return toOutput;
			}
			vDeviation.addElement(new Double(dblTypicalDeviation2));
		} else {
			toOutput.errorOcurred(LSM.getLiteral("errorGroups2TypicalDeviation"));
			return toOutput;
		}

		// vDeviation checks end
		// Variables checks end

		// Opcion checks
		if (tiInput.getOptionValue("Alpha") instanceof Double) {
			dAlpha = (Double) tiInput.getOptionValue("Alpha");
		} else {
			// Alpha is a percentage: the default 5 gives a 95 percent confidence interval, and
			// computeFSnedecor turns it into the proportion 0.05; the output reports it back as
			// 100 - alpha.
			dAlpha = new Double(5);
		}

		// k0 check
		if (tiInput.getOptionValue("Null Hypothesis") instanceof Double) {
			dK0 = (Double) tiInput.getOptionValue("Null Hypothesis");
		} else {
			// A default null ratio of 1 tests whether the two variances are equal.
			dK0 = new Double(1.0); // valor por defecto
		}

		// AlternativeHypothesis
		if (tiInput.getOptionValue("Alternative Hypothesis") instanceof Integer) {
			iAltCase = (Integer) tiInput.getOptionValue("Alternative Hypothesis");
		} else {
			// Alternative 0 is two-sided, 1 is the left-tail (less) case and 2 the right-tail
			// (greater) case, matching the switch in computeFSnedecor.
			iAltCase = new Integer(0);
			// valor por defecto
		}
		// OPCION_checks finished

		// all checks ok
		dMean = ParseVector.toArrayDouble(vMean);
		dS = ParseVector.toArrayDouble(vDeviation);
		// Example: deviations 2 and 1.5 give variances 4 and 2.25, and a variance ratio of about
		// 1.778.
		dVariance[0] = java.lang.Math.pow(dS[0], 2);
		dVariance[1] = java.lang.Math.pow(dS[1], 2);
		iElements1 = ((Integer) vNumber.get(0)).intValue();
		iElements2 = ((Integer) vNumber.get(1)).intValue();

		// Core
		computeFSnedecor(dK0, dAlpha, iAltCase);

		// Generate table with info about data provided
		Vector vtrDataRow = new Vector();
		// Rows are vectors of cells: a header with the group names, a single dash row, sizes,
		// deviations, variances and a closing dash row. A clone of each row goes into
		// vtrTotalData.
		Vector vtrTotalData = new Vector();
		String strTotalResults = null;
		TextTableConversion ttcTotalResults = null;

		vtrDataRow.addElement(new String(LSM.getLiteral("group") + " "));

		vtrDataRow.addElement(vNames.get(0));
		vtrDataRow.addElement(vNames.get(1) + " ");
		vtrTotalData.addElement(vtrDataRow.clone());

		vtrDataRow = new Vector();
		vtrDataRow.addElement(new String("-"));
		vtrTotalData.addElement(vtrDataRow.clone());

		vtrDataRow = new Vector();
		vtrDataRow.addElement(new String(LSM.getLiteral("sizesample") + " "));

		vtrDataRow.addElement(Misc.getStringFrom_int(iElements1));

		vtrDataRow.addElement(Misc.getStringFrom_int(iElements2) + " ");
		vtrTotalData.addElement(vtrDataRow.clone());

		vtrDataRow = new Vector();
		vtrDataRow
				.addElement(new String(LSM.getLiteral("stddevssamples") + " "));

		vtrDataRow.addElement(Misc.toString(dS[0], 4));
		vtrDataRow.addElement(Misc.toString(dS[1], 4) + " ");
		vtrTotalData.addElement(vtrDataRow.clone());

		vtrDataRow = new Vector();
		vtrDataRow.addElement("Varianzas ");
		vtrDataRow.addElement(Misc.toString(dVariance[0], 4));
		vtrDataRow.addElement(Misc.toString(dVariance[1], 4) + " ");
		vtrTotalData.addElement(vtrDataRow.clone());

		vtrDataRow = new Vector();
		vtrDataRow.addElement(new String("-"));
		vtrTotalData.addElement(vtrDataRow.clone());

		ttcTotalResults = new TextTableConversion(vtrTotalData);
		strTotalResults = ttcTotalResults.getTable();
		      
		// The table is stored as text and as row vectors before the error check, so these two
		// results are set even when computeFSnedecor reported an error.
		toOutput.setResultValue("totalresults",strTotalResults);
                toOutput.setResultValue("Vector totalresults",vtrTotalData);

		// Return values
		if (strStatusError.compareTo("NO ERROR") != 0) {
			// Only the k0 check in computeFSnedecor can lead here, and then the limits, statistic
			// and p-value are not stored.
			toOutput.errorOcurred(strStatusError);
		} else {
                  
                // Any value other than 0, 1 or 2 matches no branch here or in computeFSnedecor. No
                // limits are stored, the hypothesis strings stay empty, and the statistic and
                // p-value keep what an earlier call left, which is zero on a fresh instance.
                if (iAltCase.intValue() == 0) {
				toOutput.setResultValue("Lower Limit", new Double(dIC[0]));
				toOutput.setResultValue("Upper Limit", new Double(dIC[1]));

				strAlternativeHypothesis = LSM.getLiteral("noequal");
				strTypeOption = "";
				strConfidenceInterval = "[" + Misc.toString(dIC[0], 4) + ", "
						+ Misc.toString(dIC[1], 4) + "]";

			} else if (iAltCase.intValue() == 1) {
				toOutput.setResultValue("Lower Limit", null);
				toOutput.setResultValue("Upper Limit", new Double(dIC[1]));
				strAlternativeHypothesis = LSM.getLiteral("less");

				strTypeOption = LSM.getLiteral("upper");
				strConfidenceInterval = "[" + Misc.toString(dIC[1], 4) + "]";

			} else if (iAltCase.intValue() == 2) {
				toOutput.setResultValue("Upper Limit", null);
				toOutput.setResultValue("Lower Limit", new Double(dIC[0]));
				strAlternativeHypothesis = LSM.getLiteral("greater");
				strTypeOption = LSM.getLiteral("lower");
				strConfidenceInterval = "[" + Misc.toString(dIC[0], 4) + "]";
			}

			toOutput.setResultValue("Name Variable First", vNames.get(0));
			toOutput.setResultValue("Name Variable Second", vNames.get(1));
			toOutput.setResultValue("Size Variable First", new Integer(iElements1));
			toOutput.setResultValue("Size Variable Second", new Integer(iElements2));

			toOutput.setResultValue("Typical Deviation Variable First", new Double(dS[0]));
			toOutput.setResultValue("Typical Deviation Variable Second", new Double(dS[1]));
			toOutput.setResultValue("Variance Variable First", new Double(dVariance[0]));
			toOutput.setResultValue("Variance Variable Second", new Double(dVariance[1]));
			toOutput.setResultValue("Division of Variances", new Double(dVarianceRatio));

			toOutput.setResultValue("Alternative Hypothesis",strAlternativeHypothesis);
                 	toOutput.setResultValue("Null Hypothesis", dK0);
			toOutput.setResultValue("Type Option", strTypeOption);
			toOutput.setResultValue("Confidence Interval",strConfidenceInterval);
			toOutput.setResultValue("Alpha", new Double(100.0 - dAlpha.doubleValue()));
			toOutput.setResultValue("strAlpha",Misc.toString(100.0 - dAlpha.doubleValue(),2));

			toOutput.setResultValue("Contrast Statistic",new Double(dStatisticOfContrast));
			toOutput.setResultValue("P Value", new Double(dProbValue));
		}

		return toOutput;
	}

	/**
	 * Reads dVariance, iElements1 and iElements2 from the instance, so solve must fill them first.
	 * It writes dVarianceRatio, dIC, dStatisticOfContrast, dProbValue and strStatusError for solve
	 * to read back.
	 */
	public void computeFSnedecor(Double dK0, Double dAlpha, Integer iAlternativeCase) {
		double k0 = dK0.doubleValue();
		double fvalue;
		int gln, gld;

		strStatusError = "NO ERROR";
		// The variance ratio cannot be divided by a null ratio of zero or below, so the method
		// stops before computing anything.
		if (k0 <= 0) {
			strStatusError = "ERROR: La hipótesis nula debe ser mayor que cero";
			return;
		}

		dVarianceRatio = dVariance[0] / dVariance[1];
		fvalue = dVarianceRatio / k0;
		// Converts the percentage to a proportion: alpha 5 gives 1 - 95 / 100 = 0.05.
		double alpha = 1 - (100 - dAlpha.doubleValue()) / 100.;

		gln = iElements1 - 1;
		gld = iElements2 - 1;

		switch (iAlternativeCase.intValue()) {
		// Two-sided interval: the ratio divided by the value AFishF returns at 1 - alpha/2 is the
		// lower limit, and divided by its value at alpha/2 the upper. With alpha 0.05 these are
		// taken at 0.975 and 0.025 for gln and gld.
		case 0:
			// Bilateral
			dIC[0] = dVarianceRatio
					/ Distributions.AFishF(1. - alpha / 2., gln, gld);
			dIC[1] = dVarianceRatio
					/ Distributions.AFishF((alpha / 2.), gln, gld);

			// With variances 4 and 2.25 and k0 = 1 the statistic is about 1.778; k0 = 2 would
			// halve it to about 0.889.
			dStatisticOfContrast = dVarianceRatio / k0;

			dProbValue = Distributions.FSnedecorUnilatLeft(gln, gld,
					dStatisticOfContrast);

			// Doubles the smaller tail: a left-tail probability of 0.3 gives 0.6, and one of 0.9
			// gives 2 * 0.1 = 0.2.
			if (dProbValue < 0.5) {
				dProbValue = 2 * dProbValue;
			} else {
				dProbValue = 2 * (1 - dProbValue);
			}

			break;

		// Left-tail alternative: only the upper limit dIC[1] is computed, from AFishF at alpha,
		// and the p-value is the left-tail probability itself.
		case 1:
			// Unilateral por la izquierda
			dIC[1] = dVarianceRatio / Distributions.AFishF(alpha, gln, gld);
			dStatisticOfContrast = dVarianceRatio / k0;
			dProbValue = Distributions.FSnedecorUnilatLeft(gln, gld,
					dStatisticOfContrast);
			break;

		// Right-tail alternative: only the lower limit dIC[0] is computed, from AFishF at 1 -
		// alpha, and the p-value is one minus the left-tail probability.
		case 2:
			// Unilateral por la derecha
			dIC[0] = dVarianceRatio / Distributions.AFishF(1. - alpha, gln, gld);

			dStatisticOfContrast = dVarianceRatio / k0;
			dProbValue = 1 - Distributions.FSnedecorUnilatLeft(gln, gld,
					dStatisticOfContrast);
			break;
		}
	}
}
