/*
 * Runs a Wilcoxon signed-rank test on two paired numeric variables read from a TechniqueInput, and
 * puts either the results or an error message into a TechniqueOutput. solve converts both
 * variables to numbers and reads the null-hypothesis shift and the alternative-hypothesis code,
 * each defaulting to 0. It then rejects the case where every paired difference is the same value
 * and the median equals the hypothesis; otherwise it calls computeSignedRank. computeSignedRank
 * writes N, the mean ranks, the statistic, the p-value and strStatusError into instance fields
 * that solve reads right afterwards. The two calls must therefore run in that order on the same
 * instance, and concurrent calls on one instance would overwrite each other's fields.
 */
package com.drarevio.stat;

import com.drarevio.math.ParseVector;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

public class WilcoxonPareados implements ITechnique {

    /**
     * Number of pairs used, the smaller of the two variable lengths; pairs whose deviation is zero
     * are still counted here.
     */
    int N;

    /**
     * Mean rank of the negative deviations (their rank total divided by their count), or 0 when
     * there are none; reported as "Range Upper".
     */
    double dMediumRankAbove;
    /**
     * Mean rank of the positive deviations, or 0 when there are none; reported as "Range Lower".
     */
    double dMediumRankBelow;

    /**
     * Normal-approximation z score of the selected rank sum, and then its p-value; both stay 0
     * when the alternative code is not 0, 1 or 2.
     */
    double dStatisticOfContrast;
    double dProbValue;

    /**
     * Holds "NO ERROR" unless computeSignedRank stored a localized message; solve compares against
     * this exact string.
     */
    String strStatusError = "NO ERROR";

    public WilcoxonPareados() {
    }

    public TechniqueOutput solve(TechniqueInput tiInput){
        TechniqueOutput toOutput= new TechniqueOutput();
        LanguageSpecificManager lsmNextel = new LanguageSpecificManager();
        CommonUtilities cuElement = new CommonUtilities();
        statisticsFunctions sfElement;

        Vector vData1;
        Vector vData2;
        Vector vtrDblData1 = null;
        Vector vtrDblData2 = null;
        Vector vtrDblDataDiff = null;

        Double DblData1 = null;
        Double DblData2 = null;

        Double DblNullHypothesis;
        Integer iAlternativeCase;

        double dblMedian = 0;

        vData1=tiInput.getVariables().getSingleVariable("1ª Variable Pareada").getVariableValues();
        vData2=tiInput.getVariables().getSingleVariable("2ª Variable Pareada").getVariableValues();

        if ((vData1!=null) && (vData2!=null)){
            vtrDblData1 = cuElement.vtrDataToVtrDouble(vData1);
            vtrDblData2 = cuElement.vtrDataToVtrDouble(vData2);

            if ((vtrDblData1!=null) && (vtrDblData2!=null)){
                // Missing options fall back to a shift of 0 and to alternative code 0 (two-sided).
                DblNullHypothesis = (Double) tiInput.getOptionValue("Null Hypothesis");
                if (DblNullHypothesis == null){
                    DblNullHypothesis = new Double(0);
                }

                iAlternativeCase = (Integer) tiInput.getOptionValue("Alternative Hypothesis");
                if (iAlternativeCase == null){
                    iAlternativeCase = new Integer(0);
                }

                //Validación para que no sean iguales todas las muestras , ya que se dividiría por 0
                vtrDblDataDiff = new Vector();
                // Pairs follow the shorter variable's length, as in computeSignedRank.
                for(int i=0; i < Math.min(vtrDblData1.size(), vtrDblData2.size()); i++) {
                    DblData1 = (Double) vtrDblData1.elementAt(i);
                    DblData2 = (Double) vtrDblData2.elementAt(i);
                    vtrDblDataDiff.addElement(new Double(DblData1.doubleValue() - DblData2.doubleValue()));
                }

                // The median of the raw differences, without the hypothesis subtracted, is
                // reported as "Middle".
                sfElement = new statisticsFunctions(vtrDblDataDiff);

                dblMedian = sfElement.getMedian();

                // Checks whether all differences equal the first one. Constant differences equal
                // to the hypothesised median leave every deviation zero, so there are no ranks and
                // the variance is zero. Example: x = {5,6}, y = {3,4}, H0 = 2 give differences
                // {2,2} and median 2, so the error is returned.
                Double DblFirstElement = (Double)vtrDblDataDiff.elementAt(0);
                if (cuElement.equalVtrValue(vtrDblDataDiff,DblFirstElement) && (dblMedian == DblNullHypothesis.doubleValue())) {
                    toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorDifferenceVariableZeroNullHypotesis"));
                } else {

                    // Passes the original vectors, which computeSignedRank converts again through
                    // ParseVector.
                    computeSignedRank(vData1, vData2, DblNullHypothesis, iAlternativeCase);
                    // strStatusError is set only by computeSignedRank, which resets it first.
                    if (strStatusError.compareTo("NO ERROR") != 0) {
                        toOutput.errorOcurred(strStatusError);
                    }
                    else { //Devolvemos los resultados
                        toOutput.setResultValue("Name Variable First", tiInput.getVariables().
                            getSingleVariable("1ª Variable Pareada").getVariableName());
                        toOutput.setResultValue("Name Variable Second", tiInput.getVariables().
                            getSingleVariable("2ª Variable Pareada").getVariableName());
                        toOutput.setResultValue("Size",new Integer(this.N));
                        toOutput.setResultValue("Middle", new Double(dblMedian));
                        toOutput.setResultValue("Null Hypothesis", DblNullHypothesis);

                        // Code 0 is labelled "noequal", 1 "less", and any other value "greater".
                        if (iAlternativeCase.intValue()==0)
                               toOutput.setResultValue("Alternative Hypothesis",LanguageSpecificManager.getLiteral("noequal"));
                        else if (iAlternativeCase.intValue()==1)
                               toOutput.setResultValue("Alternative Hypothesis",LanguageSpecificManager.getLiteral("less"));
                        else toOutput.setResultValue("Alternative Hypothesis",LanguageSpecificManager.getLiteral("greater"));

                        toOutput.setResultValue("Range Lower", new Double(this.dMediumRankBelow));
                        toOutput.setResultValue("Range Upper", new Double(this.dMediumRankAbove));
                        toOutput.setResultValue("Contrast Statistic", new Double(this.dStatisticOfContrast));
                        toOutput.setResultValue("P Value", new Double(this.dProbValue));
                    }
                }
            } else {
                // Reports which variable failed numeric conversion, or both.
                if (vtrDblData1==null && vtrDblData2==null) {
                   toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedrankedvariablequantitative"));
                }else {
                    if (vtrDblData1==null) {
                       toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedrankedvariablequantitative1"));
                    }
                    else {
                      if (vtrDblData2==null) {
                         toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedrankedvariablequantitative2"));
                      }
                    }
                }
             }
        }
        else {
            toOutput.errorOcurred(lsmNextel.getLiteral("errorInGetParameters"));
        }

        return toOutput;
    }

    /**
     * Each deviation is x[i] − y[i] − H0 for the first N pairs. Zero deviations are dropped, the
     * rest are ranked by absolute value, and the ranks are summed separately for positive (T+) and
     * negative (T−) deviations. strStatusError is reset first so that an earlier failure does not
     * carry into this call.
     */
    public void computeSignedRank(Vector vData1, Vector vData2, Double DblNullHypothesis, Integer iAlternativeCase){
        LanguageSpecificManager lsmNextel = new LanguageSpecificManager();
        strStatusError = "NO ERROR";
        if (vData1.size()<=vData2.size()){
            N= vData1.size();
        }
        else {
            N= vData2.size();
        }

        double[] dDeviation = ParseVector.toArrayDouble(vData1);
        double[] dDeviation2 = ParseVector.toArrayDouble(vData2);

        if ((dDeviation==null) || (dDeviation2==null))
	  strStatusError = LanguageSpecificManager.getLiteral("errorexpectedrankedvariablequantitative");
        else {
            for (int i = 0; i < N; i++)
               dDeviation[i] -= dDeviation2[i];
            for(int i = 0; i < N; i++)
	       dDeviation[i] -= DblNullHypothesis.doubleValue();

	    // Counts strictly positive and strictly negative deviations; exact zeros fall in neither
	    // group, so iNtotal can be smaller than N.
	    int iNpos = 0;
	    int iNneg = 0;
	    for(int i = 0; i < N; i++)
		if(dDeviation[i] > 0.0D)
		    iNpos++;
		else
		if(dDeviation[i] < 0.0D)
		    iNneg++;

	    int iNtotal = iNpos + iNneg;
	    double dRank[] = new double[iNtotal];
	    double dSignedRank[] = new double[iNtotal];
	    double dAbsDeviation[] = new double[iNtotal];
	    double dAuxDev[] = new double[iNtotal];
	    int iIndexAbs = 0;
	    // Copies only the nonzero deviations, keeping the signed and absolute values at the same
	    // index so that the sign can be recovered after ranking.
	    for(int i = 0; i < N; i++)
		if(dDeviation[i] != 0.0D) {
		    dAuxDev[iIndexAbs] = dDeviation[i];
		    dAbsDeviation[iIndexAbs] = Math.abs(dDeviation[i]);
		    iIndexAbs++;
		}

	    // Stats.getRank fills dRank for the absolute deviations, in the same index order as
	    // dAuxDev.
	    Stats stats = new Stats(ParseVector.toVector(dAbsDeviation));
	    stats.getRank(dRank);
	    double dTotalPos = 0.0D;
	    double dTotalNeg = 0.0D;
	    for(int i = 0; i < iNtotal; i++) {
		// A deviation differs from its absolute value only when it is negative, which gives the
		// sign; the rank then goes to T+ or T−. Example: deviations {3, −1} have absolute values
		// {3, 1}; ranked {2, 1}, they give T+ = 2 and T− = 1.
		dSignedRank[i] = dRank[i] * (dAuxDev[i] != dAbsDeviation[i] ? -1D : 1.0D);
		if(dRank[i] == dSignedRank[i])
		    dTotalPos += dRank[i];
		else
		    dTotalNeg += dRank[i];
	    }

	    this.dMediumRankBelow = dTotalPos != 0.0D ? dTotalPos / iNpos : 0.0D;
	    this.dMediumRankAbove = dTotalNeg != 0.0D ? dTotalNeg / iNneg : 0.0D;
	    // The rank sum's mean under the null is n(n+1)/4 and its variance is n(n+1)(2n+1)/24, with
	    // n = iNtotal. For n = 2: mean 0.25·2·3 = 1.5, variance 2·3·5/24 = 1.25.
	    double dE_T = 0.25D * iNtotal * (iNtotal + 1.0D);
	    double dV_T = 0.041666666666666664D * iNtotal * (iNtotal + 1.0D) * (2D * iNtotal + 1.0D);
	    // Each count t above 1 in the vector that countElementsTimes returns for the ranks is
	    // treated as a tie group, and (t³ − t)/48 is subtracted from the variance; three tied
	    // ranks remove (27 − 3)/48 = 0.5.
	    Vector vtTimes = ParseVector.countElementsTimes(ParseVector.toVector(dRank));
	    for(int i = 0; i < vtTimes.size(); i++) {
		int iElementTimes = ((Integer)vtTimes.get(i)).intValue();
		if(iElementTimes > 1)
		    dV_T -= 0.020833333333333332D * (Math.pow(iElementTimes, 3) - iElementTimes);
	    }

	    double dT = 0.0D;
	    dStatisticOfContrast = 0.0D;
	    dProbValue = 0.0D;
	    // Code 0 takes the smaller of T+ and T− and uses p = 2·(1 − normalUnilatLeft(|z|)). Code 1
	    // uses T+ and code 2 uses T−, each with p = normalUnilatLeft(z).
	    switch(iAlternativeCase.intValue()) {
	    case 0:
		dT = dTotalPos >= dTotalNeg ? dTotalNeg : dTotalPos;
		dStatisticOfContrast = (dT - dE_T) / Math.sqrt(dV_T);
		dProbValue = 2D * (1.0D - Distributions.normalUnilatLeft(Math.abs(dStatisticOfContrast)));
		break;

            case 1:
		dT = dTotalPos;
		dStatisticOfContrast = (dT - dE_T) / Math.sqrt(dV_T);
                dProbValue = Distributions.normalUnilatLeft(dStatisticOfContrast);
		break;

	    case 2:
		dT = dTotalNeg;
		dStatisticOfContrast = (dT - dE_T) / Math.sqrt(dV_T);
                dProbValue = Distributions.normalUnilatLeft(dStatisticOfContrast);
		break;
	    }
        }
    }

}
