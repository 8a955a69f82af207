/*
 * Runs a one-sample signed-rank test of whether a variable's values centre on a hypothesised
 * median, using a normal approximation. solve converts and checks the input, reads the
 * null-hypothesis value (default 0) and the alternative (default 0), then calls computeSignedRank.
 * computeSignedRank writes its results and any error message into instance fields, which solve
 * then copies into the TechniqueOutput. Because results travel through those fields, solve reads
 * them only after computeSignedRank returns.
 */
package com.drarevio.stat;

import com.drarevio.math.ParseVector;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

public class SignedRank implements ITechnique {

	/**
	 * Written by computeSignedRank and read by solve; "Below" holds the mean rank of positive
	 * deviations and "Above" the mean rank of negative ones.
	 */
	double dMediumRankAbove, dMediumRankBelow, dStatisticOfContrast, dProbValue;
	/**
	 * "NO ERROR" is the sentinel solve compares against; any other value is a localized error
	 * message.
	 */
	String strStatusError = "NO ERROR";

	public TechniqueOutput solve(TechniqueInput tiInput) {

		TechniqueOutput toOutput = new TechniqueOutput();
		Vector vData = tiInput.getVariables().getSingleVariable("Variable").getVariableValues();
		CommonUtilities cuElement = new CommonUtilities();
		Vector vtrDblData = null;
		LanguageSpecificManager lSpanish = new LanguageSpecificManager();
		

		vtrDblData = cuElement.vtrDataToVtrDouble(vData);
		
		if (vtrDblData != null) {

			statisticsFunctions sfElement = new statisticsFunctions(vtrDblData);
			double dblMedian = sfElement.getMedian();  

			Double dNullHypothesis = (Double) tiInput.getOptionValue("Null Hypothesis");
			if (dNullHypothesis == null) dNullHypothesis = new Double(0);

			Vector vtrDistinctElements = cuElement.extractDifferentElements(vtrDblData);

			// A single distinct value equal to the tested median would make every deviation zero,
			// leaving nothing to rank and a zero variance, so it is rejected before computing.
			if (vtrDistinctElements.size() == 1 && dblMedian == dNullHypothesis.doubleValue()){
				toOutput.errorOcurred(lSpanish.getLiteral("errorConstantVarWithSimilarValueThanContrastMedianAndMedian"));
			}else {
				Integer iAltCase = (Integer) tiInput.getOptionValue("Alternative Hypothesis");

				if (iAltCase == null) iAltCase = new Integer(0);

				// Receives the raw values, not vtrDblData; computeSignedRank repeats the
				// conversion itself.
				computeSignedRank(vData, dNullHypothesis, iAltCase);

				if (strStatusError.compareTo("NO ERROR") != 0) {

					toOutput.errorOcurred(strStatusError);

				} else {

					toOutput.setResultValue("Name Variable", tiInput.getVariables().getSingleVariable("Variable").getVariableName());
					toOutput.setResultValue("Size", new Integer(vData.size()));
					toOutput.setResultValue("Middle", new Double(dblMedian));
					toOutput.setResultValue("Null Hypothesis", dNullHypothesis);

					// 0 means two-sided, 1 means "less", and any other value means "greater".
					if (iAltCase.intValue() == 0) {
						toOutput.setResultValue("Alternative Hypothesis", lSpanish.getLiteral("noequal"));
					} else if (iAltCase.intValue() == 1) {
						toOutput.setResultValue("Alternative Hypothesis", lSpanish.getLiteral("less"));
					} else {
						toOutput.setResultValue("Alternative Hypothesis", lSpanish.getLiteral("greater"));
					}

					toOutput.setResultValue("Ranked Lower", new Double(dMediumRankBelow));
					toOutput.setResultValue("Ranked Upper", new Double(dMediumRankAbove));
					toOutput.setResultValue("Contrast Statistic", new Double(dStatisticOfContrast));
					toOutput.setResultValue("P Value", new Double(dProbValue));
				}
			}
		} else {
			toOutput.errorOcurred(lSpanish.getLiteral("errorexpectedvariablequantitative"));
		}

		return toOutput;
	}

	public void computeSignedRank(Vector vData, Double dMedian, Integer iAlternativeCase) {

		int N = vData.size(), iNpos, iNneg;
		LanguageSpecificManager lSpanish = new LanguageSpecificManager();
		double [] dDeviation = ParseVector.toArrayDouble(vData);
		
		// Reset so that an error from an earlier call on the same instance does not linger.
		strStatusError = "NO ERROR";
		if(dDeviation == null){
			strStatusError = lSpanish.getLiteral("errorexpectedvariablequantitative");
			return;
		}else {
			
			for (int i = 0; i < N; i++) {
				dDeviation[i] = dDeviation[i] - dMedian.doubleValue();
			}

			iNpos = 0; iNneg = 0;

			// Zero deviations fall in neither count, so they are left out of the ranking and of n.
			for (int i = 0; i < N; i++) {
				if (dDeviation[i] > 0) {
					iNpos++;
				} else if (dDeviation[i] < 0) {
					iNneg++;
				}
			}

			int iNtotal = iNpos + iNneg;
			double [] dRank = new double[iNtotal];
			double [] dSignedRank = new double[iNtotal];
			double [] dAbsDeviation = new double[iNtotal];
			double [] dAuxDev = new double[iNtotal];

			int iIndexAbs = 0;

			for (int i = 0; i < N; i++) {
				if (dDeviation[i] != 0) {
					dAuxDev[iIndexAbs] = dDeviation[i];
					dAbsDeviation[iIndexAbs++] = Math.abs(dDeviation[i]);
				}
			}

			// Stats.getRank fills dRank, and the lines below use it as the rank of each absolute
			// deviation, index-aligned with dAuxDev.
			Stats stats = new Stats(ParseVector.toVector(dAbsDeviation));
			stats.getRank(dRank);

			double dTotalPos = 0, dTotalNeg = 0;

			for (int i = 0; i < iNtotal; i++) {
				// A deviation equals its absolute value only when it is positive, which gives sign
				// +1.
				dSignedRank[i] = dRank[i] * ((dAuxDev[i] == dAbsDeviation[i]) ? 1 : -1);
				if (dRank[i] == dSignedRank[i]) {
					dTotalPos += dRank[i];
				} else {
					dTotalNeg += dRank[i];
				}
			}

			// The nonzero-sum guard avoids dividing by a zero count when one side is empty.
			dMediumRankBelow = (dTotalPos != 0) ? dTotalPos / iNpos : 0;
			dMediumRankAbove = (dTotalNeg != 0) ? dTotalNeg / iNneg : 0;
			// These are the mean n(n+1)/4 and variance n(n+1)(2n+1)/24 of the rank sum; for n=3
			// they give 3 and 3.5.
			double dE_T = 0.25 * iNtotal * (iNtotal + 1);
			double dV_T = 0.041666666666666666666666666666666666666666666666666667 * 
			iNtotal * (iNtotal + 1) * (2 * iNtotal + 1);

			Vector vtTimes = ParseVector.countElementsTimes(ParseVector.toVector(dRank));

			Integer IElementTimes;

			// Each count t above 1 marks a group of tied ranks and lowers the variance by (t^3 -
			// t)/48; two tied ranks subtract 6/48 = 0.125.
			for (int i = 0; i < vtTimes.size(); i++) {				
				IElementTimes = (Integer) vtTimes.get(i);
				if (IElementTimes.intValue() > 1) {
					dV_T -= 0.020833333333333333333333333333333333333333333333333333 * (Math.pow(
							IElementTimes.intValue(), 3) - IElementTimes.intValue());
				}
			}

			double dT = 0;
			dStatisticOfContrast = 0; dProbValue = 0;

			switch (iAlternativeCase) {
			// The two-sided case uses the smaller sum. For deviations 2, -1, 3 the sums are 5 and
			// 1, so T = 1 and z = (1 - 3)/sqrt(3.5) ≈ -1.07, and p is twice the upper tail beyond
			// |z|.
			case 0: dT = (dTotalPos >= dTotalNeg) ? dTotalNeg : dTotalPos;

			dStatisticOfContrast = (dT - dE_T) / Math.sqrt(dV_T);
			dProbValue = 2 * (1 - Distributions.normalUnilatLeft(Math.abs(dStatisticOfContrast)));

			break;

			// The one-sided cases take the left tail of z for the positive or the negative sum; an
			// alternative outside 0 to 2 leaves both results at 0.
			case 1: dT = dTotalPos;

			dStatisticOfContrast = (dT - dE_T) / Math.sqrt(dV_T);
			dProbValue = Distributions.normalUnilatLeft(dStatisticOfContrast);

			break;

			case 2: dT = dTotalNeg;

			dStatisticOfContrast = (dT - dE_T) / Math.sqrt(dV_T);
			dProbValue = Distributions.normalUnilatLeft(dStatisticOfContrast);

			break;
			}
		}
	}
}
