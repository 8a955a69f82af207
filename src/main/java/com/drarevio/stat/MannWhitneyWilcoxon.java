package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.math.ParseVector;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

/**
 * Test for Mann-Whitney Test
 * 
 */
public class MannWhitneyWilcoxon implements ITechnique {
	// element one of explicative variable
	String strCodeData1 = "";
	// element two of explicative variable
	String strCodeData2 = "";
	// String who contains the error description
	String strStatusError = "NO ERROR";
	// number of rows
	int N = 0;
	// number of observations one
	int N1 = 0;
	// number of observations two
	int N2 = 0;
	// median of sample one
	double dblMedian1 = 0.0;
	// median of sample two
	double dblMedian2 = 0.0;
	// Statistics Uxy
	double Uxy;
	// Statistics Uyx
	double Uyx;
	// Expected Value of Uxy
	double dE_U;
	// Variance of Uxy
	double dV_U;
	// contras of U statistic
	double dUStatisticOfContrast;
	// p-Value of U statistic of contrast
	double dUProbValue;
	// W sum of rank observations sample one
	double dW1 = 0.0;
	// W sum of rank observations sample two
	double dW2 = 0.0;
	// Expected Value of rank W population one
	double dE_W1;
	// Expected Value of rank W population two
	double dE_W2;
	// Variance of rank W populations one and two
	double dV_W;
	// contrast of W statistic
	double dWStatisticOfContrast;
	// p-Value of Test using W statistic of contrast
	double dWProbValue;
	String strAlternativeHypothesis = "";
	String strNullHypothesis = "";

	/**
	 * This method realize computation of this technique
	 */
	public TechniqueOutput solve(TechniqueInput tiInput) {
		Integer iAltCase = null;
		Object objElement = null;
		Vector vData = null;
		Vector vExplicative = null;
		VariableInfo viData1 = null; // Answer variable
		VariableInfo viData2 = null; // Explicative variable
		String strNameData1 = ""; // Name Answer variable
		String strNameData2 = ""; // Name explicative variable
		new LanguageSpecificManager();
		Vector vtrDataRow = new Vector();
		Vector vtrTotalData = new Vector();
		String strTotalResults = null;
		TextTableConversion ttcTotalResults = null;
		TechniqueOutput toOutput = new TechniqueOutput();

		// Get answer variable
		objElement = tiInput.getVariables().getSingleVariable(
				"Variable Respuesta");
		// On a missing variable or name, toOutput is returned with the error set on it.
		if (objElement != null && objElement instanceof VariableInfo) {
			viData1 = (VariableInfo) objElement;
			vData = viData1.getVariableValues();
			strNameData1 = viData1.getVariableName();
			if (strNameData1 == null) {
				toOutput.errorOcurred(LanguageSpecificManager
						.getLiteral("errorNameAnswerVariable"));
				return toOutput;
			}
		} else {
			toOutput.errorOcurred(LanguageSpecificManager
					.getLiteral("errorAnswerVariable"));
			return toOutput;
		}
		// Get explicative variable
		objElement = tiInput.getVariables().getSingleVariable(
				"Variable Explicativa");
		if (objElement != null && objElement instanceof VariableInfo) {
			viData2 = (VariableInfo) objElement;
			vExplicative = viData2.getVariableValues();
			strNameData2 = viData2.getVariableName();
			if (strNameData2 == null) {
				toOutput.errorOcurred(LanguageSpecificManager
						.getLiteral("errorNameExplicativeVariable"));
				return toOutput;
			}
		} else {
			toOutput.errorOcurred(LanguageSpecificManager
					.getLiteral("errorExplicativeVariable"));
			return toOutput;
		}
		// Get alternative Hypothesis
		if (tiInput.getOptionValue("Alternative Hypothesis") instanceof Integer)
			iAltCase = (Integer) tiInput.getOptionValue("Alternative Hypothesis");
		else
			iAltCase = new Integer(0);

		// Compute
		if (computeMannWhitneyWilcoxon(vData, vExplicative, iAltCase) ==true)
		{
			toOutput.setResultValue("Name Variable First", strNameData1);
			toOutput.setResultValue("Name Variable Second", strNameData2);
			// Table rows hold group codes, a "-" separator, sample sizes, medians to 2 decimals
			// and mean ranks W/n to 4 decimals.
			vtrDataRow.clear();

			// document all medians, mean ranks, sample size ...
			vtrDataRow.add(new String(LanguageSpecificManager.getLiteral("tablegroup")));
			vtrDataRow.add(new String (strCodeData1));
			vtrDataRow.add(new String (strCodeData2));
			// including in vector output
			vtrTotalData.addElement(vtrDataRow.clone());
			vtrDataRow.clear();
			// including null row
			vtrDataRow.addElement(new String("-"));
			vtrTotalData.addElement(vtrDataRow.clone());
			vtrDataRow.clear();

			// Sample Size
			vtrDataRow.add(new String(LanguageSpecificManager.getLiteral("tableSizeSample")));
			vtrDataRow.add(new String (Integer.toString(this.N1)));
			vtrDataRow.add(new String (Integer.toString(this.N2)));
			// including in vector output
			vtrTotalData.addElement(vtrDataRow.clone());
			vtrDataRow.clear();
			// Median
			vtrDataRow.add(new String (LanguageSpecificManager.getLiteral("tableMedian")));
			vtrDataRow.add(new	String(String.valueOf(Misc.toString(this.dblMedian1,2)) + " "));
			vtrDataRow.add(new String (String.valueOf(Misc.toString(this.dblMedian2, 2)) + " "));
			// including in vector output
			vtrTotalData.addElement(vtrDataRow.clone());
			vtrDataRow.clear();
			

			// Average rank
			vtrDataRow.add(new String(LanguageSpecificManager.getLiteral("tableAverageRanks")));
			vtrDataRow.add(new	String(String.valueOf(Misc.toString((this.dW1 / this.N1),4)) + " "));
			vtrDataRow.add(new	String(String.valueOf(Misc.toString((this.dW2 / this.N2),4)) + " "));
			// including in vector output
			vtrTotalData.addElement(vtrDataRow.clone());
			vtrDataRow.clear();
			
			// including null row
			vtrDataRow.addElement(new String("-"));
			vtrTotalData.addElement(vtrDataRow.clone());

			ttcTotalResults = new TextTableConversion(vtrTotalData);
			strTotalResults = ttcTotalResults.getTable();
			toOutput.setResultValue("totalresults", strTotalResults);

			// values to test
			toOutput.setResultValue("Vector totalresults", vtrTotalData);
			
			toOutput.setResultValue("Size", new Integer (vData.size()));
			
			toOutput.setResultValue("Uxy",new Double(this.Uxy));
			toOutput.setResultValue("Uyx",new Double(this.Uyx));
			// Both U statistics share one mean and one variance, and both W sums share one
			// variance, so the same field fills each pair.
			toOutput.setResultValue("E[Uxy]", new Double(this.dE_U));
			toOutput.setResultValue("E[Uyx]", new Double(this.dE_U));
			toOutput.setResultValue("V[Uxy]", new Double(this.dV_U));
			toOutput.setResultValue("V[Uyx]", new Double(this.dV_U));
			toOutput.setResultValue("Contrast statistic of U", new Double(this.dUStatisticOfContrast));
			toOutput.setResultValue("p-value of U", new Double (this.dUProbValue));

			toOutput.setResultValue("W1",new Double (this.dW1));
			toOutput.setResultValue("W2",new Double (this.dW2));
			toOutput.setResultValue("E[W1]", new Double (this.dE_W1));
			toOutput.setResultValue("E[W2]", new Double (this.dE_W2));
			toOutput.setResultValue("V[W1]", new Double (this.dV_W));
			toOutput.setResultValue("V[W2]", new Double (this.dV_W));
			toOutput.setResultValue("Contrast statistic of W", new Double (this.dWStatisticOfContrast));
			toOutput.setResultValue("p-value of W", new Double (this.dWProbValue));

			toOutput.setResultValue("Null Hypothesis", new String(strNullHypothesis));
			toOutput.setResultValue("Alternative Hypothesis", new String(strAlternativeHypothesis));
			toOutput.setResultValue("Median1", Misc.toString(dblMedian1,2));
			toOutput.setResultValue("Median2", Misc.toString(dblMedian2,2));
			toOutput.setResultValue("Size1", new Integer(N1));
			toOutput.setResultValue("Size2", new Integer(N2));
			toOutput.setResultValue("code Group One", new String(strCodeData1));
			toOutput.setResultValue("code Group Two", new String(strCodeData2));
		} else {
			toOutput.errorOcurred(strStatusError);
		}

		return toOutput;
	} // end of method solve interface

	/**
	 * Requires a non-constant response and an explicative variable with exactly two distinct
	 * values, which are cast to String. The first distinct value defines sample one and every
	 * other row goes to sample two. Returns false with strStatusError set on failure.
	 */
	public boolean computeMannWhitneyWilcoxon(Vector vData, Vector vExplicative,
			Integer iAlternativeCase) {
		boolean boolResult = false;
		new LanguageSpecificManager();
		N = vData.size();
		Vector vtrDifferentAnswer = ParseVector.getDifferentValues(vData); // Must
																			// be
																			// not
																			// 1
		Vector vtDifferentValues = ParseVector.getDifferentValues(vExplicative); // Must
																					// be
																					// 2
		if (vtrDifferentAnswer.size() == 1) {
			strStatusError = LanguageSpecificManager
					.getLiteral("errorAnswerVariableNotConstant");
			return false;
		}
		if (vtDifferentValues.size() != 2) {
			strStatusError = LanguageSpecificManager
					.getLiteral("explicativevariablemustbedicothomic");
			return false;
		}
		strCodeData1 = (String) vtDifferentValues.elementAt(0);
		strCodeData2 = (String) vtDifferentValues.elementAt(1);
		// Computing each sample sizes
		Vector vtElementsTimes = ParseVector.countElementsTimes(vExplicative); // computing
																				// population
																				// size
		N1 = ((Number) vtElementsTimes.elementAt(0)).intValue(); // Sample size
																	// one
		N2 = ((Number) vtElementsTimes.elementAt(1)).intValue(); // Sample size
																	// two
		double[] dPopulation1 = new double[N1]; // Population one instance
		double[] dPopulation2 = new double[N2]; // Population two instance
		// Get Vector of answer values
		double[] dTotPopulation = ParseVector.toArrayDouble(vData);
		Vector vtrPopulation1 = null; // Vector Population one instance
		Vector vtrPopulation2 = null; // Vector Population two instance
		statisticsFunctions sfElement = null; // Statistics functions instance
		Vector vtTimes = null; // occurrences of each distinct value
		// toArrayDouble returning null is reported as a non-quantitative response.
		if (dTotPopulation != null) {
			// Obtain differents populations.
			int iIndex1 = 0;
			int iIndex2 = 0;
			for (int i = 0; i < N; i++) {
				if (vExplicative.get(i).equals(vtDifferentValues.get(0))) {
					dPopulation1[iIndex1] = dTotPopulation[i];
					iIndex1++;
				} else {
					dPopulation2[iIndex2] = dTotPopulation[i];
					iIndex2++;
				}
			}
			vtrPopulation1 = ParseVector.toVector(dPopulation1); // population
																	// one
																	// vector
																	// instance
			vtrPopulation2 = ParseVector.toVector(dPopulation2); // population
																	// two
																	// vector
																	// instance
			// Get Medians for each population
			sfElement = new statisticsFunctions(vtrPopulation1);
			dblMedian1 = sfElement.getMedian();
			sfElement = new statisticsFunctions(vtrPopulation2);
			dblMedian2 = sfElement.getMedian();
			// Get vector values chain for obtain Rank
			// using Stats class methods
			for (int i = 0; i < N1; i++) {
				// Reorders the pooled values as sample one then sample two. The rank sums below
				// rely on this, taking indices 0..N1-1 as sample one.
				dTotPopulation[i] = dPopulation1[i];
			} // end of first for
			for (int i = N1; i < N; i++) {
				dTotPopulation[i] = dPopulation2[i - N1];
			} // end second for
			
			//  Test: Using equivalent estatistic Uxy
			Uxy = 0;
			Uyx = 0;
			//  ---------------------------------------------------------------
			for (int i = 0; i < N1; i++) {
				for (int j = 0; j < N2; j++) {
					if (dPopulation1[i] < dPopulation2[j]) {
						Uxy += 1;
					} else if (dPopulation1[i] == dPopulation2[j]) {
						Uxy += 0.5;
                    }
					if (dPopulation2[j] < dPopulation1[i]) {
						Uyx += 1;
					} else if (dPopulation1[i] == dPopulation2[j]) {
						Uyx += 0.5;
                    }
				} // end of second for loop
			} // end of first for loop
			// Computing statistics
			dE_U = 0.5 * N1 * N2;
			dV_U = 0;
			// computing is exists rank ties
			vtTimes = (ParseVector.countElementsTimes(ParseVector.toVector(
					dTotPopulation)));
			// Each tie group of size t subtracts t³-t. The non-constant check keeps the bracket
			// positive, because only a single group of size N would cancel N³-N.
			for (int i = 0; i < vtTimes.size(); i++) 
			{
				int iElementTimes = ((Integer) vtTimes.get(i)).intValue(); // element
				if (iElementTimes > 1) {
					dV_U = dV_U
					- (Math.pow(iElementTimes, 3) -
					iElementTimes);
				} // end
			} // for element i
					// This is N1·N2/(12·N·(N-1))·(N³-N-Σ(t³-t)). Without ties it equals
					// N1·N2·(N+1)/12: N1=N2=2 gives 4·60/144=1.667. N*(N-1) is computed
					// in double.
					dV_U = 1.0 / 12 * N1 * N2 / ((double) N * (N - 1)) * 
						(Math.pow(N,3) -N + dV_U);
					// Uses Uyx, which grows when sample one tends to exceed sample two.
					dUStatisticOfContrast = (Uyx - dE_U)/ Math.sqrt(this.dV_U);
			switch (iAlternativeCase.intValue()) {
			case 0: // Two Tailed
					dUProbValue = 2 * (1 - Distributions.normalUnilatLeft(Math.abs(dUStatisticOfContrast)));
					strAlternativeHypothesis = LanguageSpecificManager.getLiteral("noequal");
					break;
			case 1: // Left Tailed
					dUProbValue = Distributions.normalUnilatLeft(dUStatisticOfContrast);
					strAlternativeHypothesis = LanguageSpecificManager.getLiteral("less");
					break;
			case 2: // Right Tailed
					dUProbValue = 1 - Distributions.normalUnilatLeft(dUStatisticOfContrast);
					strAlternativeHypothesis = LanguageSpecificManager.getLiteral("greater");
					break;
			} //end of Case
			// Null Hypothesis
			strNullHypothesis = LanguageSpecificManager.getLiteral("equalitydistributions");
			// ---------------------------------------------------------------

			Stats stats  = new Stats(ParseVector.toVector(dTotPopulation));
			double[] dRank = new double[N];
			stats.getRank(dRank);
			dW1 = 0.0;
			dW2 = 0.0;
			// Compute sum obtain rank population one
			for (int i = 0; i < N1; i++) {
				dW1 = dW1 + dRank[i];
			}
			// Compute sum obtain rank population two
			for (int i = N1; i < N; i++) {
				dW2 = dW2 + dRank[i];
			}

			// Test: Using equivalent estatistic W
			// ---------------------------------------------------------------
			// computing Expected value of sample rank one
			dE_W1 = 0.5 * N1 * (N + 1);
			// computing Expected value of sample rank two
			dE_W2 = 0.5 * N2 * (N + 1);
			// Computing deviation variance
			dV_W = 0;
			// computing is exists rank ties
			vtTimes = (ParseVector.countElementsTimes(ParseVector.toVector(
					dRank)));
			for (int i = 0; i < vtTimes.size(); i++) {
				int iElementTimes = ((Integer) vtTimes.get(i)).intValue(); // element
				if (iElementTimes > 1) {
					dV_W = dV_W
							- (Math.pow(iElementTimes, 3) - iElementTimes);
				} // end
			} // for element i
			dV_W = 1.0 / 12 * N1 * N2 / ((double) N * (N - 1)) * (Math.pow(N,3) -N + dV_W);
			// computing contrast statistic of W
			dWStatisticOfContrast = (this.dW1 - this.dE_W1)/ Math.sqrt(this.dV_W);
			switch (iAlternativeCase.intValue()) {
			case 0: // Two Tailed
					dWProbValue = 2 * (1 - Distributions.normalUnilatLeft(Math.abs(dWStatisticOfContrast)));
					break;
			case 1: // Left Tailed
					dWProbValue = Distributions.normalUnilatLeft(dWStatisticOfContrast);
					break;
			case 2: // Right Tailed
					dWProbValue = 1 - Distributions.normalUnilatLeft(dWStatisticOfContrast);
					break;
			} //end of Case			

			// ---------------------------------------------------------------
			return true;
		} else {
			strStatusError = LanguageSpecificManager.getLiteral("errorexpectedanswervariablequantitative");
			return false;
		}
	}

} // end of class
