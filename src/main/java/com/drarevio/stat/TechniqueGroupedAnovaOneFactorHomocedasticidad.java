/*
 * Tests whether grouped summary data share a common variance, reporting Cochran's C, Bartlett's
 * and Levene's statistics with their p-values. getParameters validates the TABLEDATA table into
 * groups with the same checks as the one-factor ANOVA technique. solve then builds an Anova from
 * groups, resets vtrVariance, and runs cltCochranValues, cltBartlettValues and cltLevene in that
 * order before setOutput copies the resulting fields into toOutput. The order matters:
 * cltCochranValues is where vtrVariance is loaded from the Anova, and cltBartlettValues reads it
 * without loading it.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.VariableTableData;

import java.util.Hashtable;
import java.util.Vector;

public class TechniqueGroupedAnovaOneFactorHomocedasticidad implements ITechnique {
    private String strTechniqueName = null;
    private String strTechniqueClassName = null;
    private String strNameAnswerVariable = "";
    private java.util.Vector vtrAnswerVariable = null;

    private String strNameExplicativeVariable = "";
    private java.util.Vector   vtrExplicativeVariable = null;

    private int intNumberOfCases = 0;

    private double dblCochranCtest = 0;
    private double dblCochranCPValue = 0;
    private double dblBartletttest = 0;
    private double dblBartlettPValue = 0;
    private double dblPValueLevene = 0;
    private double dblFLevene = 0;

    private TechniqueOutput toOutput = null;
    /**
     * These three fields are filled by cltCommonOperations with the largest value, smallest value
     * and sum of vtrVariance.
     */
    private double dblMaxValuevtrVariance = 0;
    private double dblMinValuevtrVariance = 0;
    private double dblAddVariance = 0;

    /**
     * Holds the Double values from aElement.getVarianceYi(), each matched by position with
     * getNumberElementsYi() in cltBartlettValues; solve resets it to null so each run reloads it.
     */
    private java.util.Vector   vtrVariance = null;

    /**
     * Built in solve and read by every clt method, so it must be set before any of them runs.
     */
    private Anova aElement = null;
    private VariableTableData vtdData = null;
    /**
     * One Hashtable per group with keys name, size, average and typdev, rebuilt by getParameters
     * and passed to the Anova constructor.
     */
    Vector groups = new Vector();

    public TechniqueGroupedAnovaOneFactorHomocedasticidad() {
        toOutput = new TechniqueOutput();
    }

    /**
     * Assigns to the local variables the value of the received parameters.
     * If some received parameter is incorrect, then a false value is returned.
     * @param input The input gotten from the user.
     * @return true if all is ok.
     */

    private boolean getParameters(TechniqueInput input) {
        Object objElement = null;
        VariableInfo viData = null;
        int i = 0;
        java.util.Hashtable htGroupProperties;

        LanguageSpecificManager lsmManager = new LanguageSpecificManager();

        try {

            strTechniqueClassName = input.getTechniqueClassName();
            strTechniqueName = input.getTechniqueName();

            objElement = input.getVariables().getValue("TABLEDATA");
            vtdData = (VariableTableData)objElement;

            int numGroups = vtdData.tableValues.NUMCOLS;

            // Emptied here so that repeated calls to solve do not accumulate groups from earlier
            // inputs.
            groups.removeAllElements();
            
			for (i=0; i<numGroups; i++) {

				htGroupProperties = new Hashtable();

				//Asigning names of groups and sizes.
				intNumberOfCases += Integer.parseInt( vtdData.tableValues.getElem(i, 1) );
				htGroupProperties.put("name", vtdData.tableValues.getElem(i, 0));

				String strSize = vtdData.tableValues.getElem(i, 1);
				int nSize;

				// checking size.
				if (!Misc.isNumber(strSize)) {
					toOutput.errorOcurred("El tamaño de grupo no es valido");
					return false;
				}

				double dblSize = (new Double(strSize)).doubleValue();
				nSize = ((new Integer(strSize)).intValue());

				if (dblSize - nSize != 0) {
					toOutput.errorOcurred("El tamaño de grupo no es valido");
					return false;
				}

				// Sizes below 1 are rejected, so each stored group has at least one case.
				if (nSize < 1) {
					toOutput.errorOcurred("El tamaño de grupo no puede ser menor o igual que cero");
					return false;
				}

				//Asssigning
				htGroupProperties.put("size", new Integer(nSize));

				// checking average.
				String strAverage = (vtdData.tableValues.getElem(i, 2));
				if (!Misc.isNumber(strAverage)) {
					toOutput.errorOcurred("La media del grupo no es valida");
					return false;
				}

				htGroupProperties.put("average", new Double(strAverage));
				
				// checking typdev.
				String strTypDev = (vtdData.tableValues.getElem(i, 3));

				if (!Misc.isNumber(strTypDev)) {
					toOutput.errorOcurred("La desviación típica del grupo no es valida");
					return false;
				}
				
				double dblTypDev = (new Double(strTypDev)).doubleValue();
				
				// typdev must be positive.
				if (!(dblTypDev > 0)) {
					toOutput.errorOcurred("La desviación típica del grupo debe ser mayor que cero");
					return false;
				}

				//Asssigning
				htGroupProperties.put("typdev", new Double(dblTypDev));

				groups.addElement(htGroupProperties);
			}
        } catch (Exception ex) {
            // Any exception during parsing, such as a missing cell or a failed cast to
            // VariableTableData, is reported with one generic localized message.
            toOutput.errorOcurred(lsmManager.getLiteral("errorInGetParameters"));
            return false;
        }

        return true;
    }

    /**
     * Sets the values obtained.
     */
    private void setOutput() {
        LanguageSpecificManager lsmManager = new LanguageSpecificManager();

        toOutput.setTechniqueClassName(strTechniqueClassName);
        toOutput.setTechniqueName(strTechniqueName);
        toOutput.setResultValue("Name Variable First", new String(strNameAnswerVariable));
        toOutput.setResultValue("Name Variable Second", new String(strNameExplicativeVariable));

        toOutput.setResultValue("Number of Cases", new Integer(intNumberOfCases));

        toOutput.setResultValue("Cochran's C test", new Double(dblCochranCtest));
        toOutput.setResultValue("Cochran's C P-Value", new Double(dblCochranCPValue));

        toOutput.setResultValue("Bartlett's test", new Double(dblBartletttest));
        toOutput.setResultValue("Bartlett's P-Value", new Double(dblBartlettPValue));
        toOutput.setResultValue("Levene's test", new Double(dblFLevene));
        toOutput.setResultValue("Levene's P-Value", new Double(dblPValueLevene));
    }

    private void cltCommonOperations() {
        double dblValue = 0;

        // The sum and maximum are reset before the scan so that repeated calls do not carry totals
        // over; the minimum is seeded from the first element, so an empty vector throws here.
        dblAddVariance = 0;
        dblMaxValuevtrVariance = 0;

        dblValue = ((Double)(vtrVariance.elementAt(0))).doubleValue();
        dblMinValuevtrVariance = dblValue;
        for (int i=0; i<vtrVariance.size(); i++) {
            dblValue = ((Double)(vtrVariance.elementAt(i))).doubleValue();
            if (dblValue>dblMaxValuevtrVariance) dblMaxValuevtrVariance = dblValue;
            if (dblValue<dblMinValuevtrVariance) dblMinValuevtrVariance = dblValue;
            dblAddVariance += dblValue;
        }

    }

    /**
     * Computes Cochran's C as the largest value divided by the sum, then approximates its p-value
     * as an F right tail multiplied by getK() and capped at 1.
     */
    private void cltCochranValues() {
        double dblA = 0;
        double dblB = 0;
        double dblFC = 0;
        int intA = 0;
        int intB = 0;
        int intFC = 0;

        // Values are loaded only when solve has reset vtrVariance to null, and cltBartlettValues
        // then reuses the same vector.
        if (vtrVariance == null) {
            vtrVariance = aElement.getVarianceYi();
        }

        cltCommonOperations();

        // A zero sum gives C = 0 instead of a division by zero.
        if (dblAddVariance != 0) {
            dblCochranCtest = dblMaxValuevtrVariance / dblAddVariance;
        } else {
            dblCochranCtest = 0;
        }

        if (aElement.getK() != 0) {
            // With getNumberOfCases() 30 and getK() 3, dblA = 30/3 - 1 = 9 and dblB = 9*2 = 18;
            // the int casts below truncate fractions, so 31 cases also give intA 9.
            dblA = ((double)(aElement.getNumberOfCases()) / aElement.getK()) - 1;
        } else {
            dblA = 0;
        }
        dblB = dblA*(aElement.getK() - 1);

        intA = ((int)(dblA));
        intB = ((int)(dblB));

        // C = 1 would divide by zero, so dblFC falls back to 0; with values 4, 2 and 2, C = 4/8 =
        // 0.5 and dblFC = (3-1)*0.5/0.5 = 2.
        if ((1 - dblCochranCtest) != 0) {
            dblFC = (aElement.getK() - 1)*dblCochranCtest/(1 - dblCochranCtest);
        } else {
            dblFC = 0;
        }

        // Multiplying the tail by getK() can exceed 1, which the next line caps.
        dblCochranCPValue = aElement.getK()*Distributions.FSnedecorUnilatRight(intA, intB, dblFC);

        if (dblCochranCPValue>1) {dblCochranCPValue = 1;}
    }

    /**
     * Builds Bartlett's statistic as M divided by the correction CM, both computed over the
     * positions of vtrVariance, then takes its chi-square right tail.
     */
    private void cltBartlettValues() {
        double dblAddvtrAux1 = 0;
        double dblAddvtrAux2 = 0;
        double dblAddvtrAux3 = 0;
        double dblM = 0;
        double dblCM = 0;

        double vtrAux1[] = new double[aElement.getK()];
        double vtrAux2[] = new double[aElement.getK()];
        double vtrAux3[] = new double[aElement.getK()];

        int intNumberElements = 0;
        java.util.Vector vtrNumberGroups = null;
        double dblValue = 0;
        int intK2 = aElement.getK();
        int intNVAR2 = aElement.getNumberOfCases();

        vtrNumberGroups = aElement.getNumberElementsYi();

        // The first pass removes each zero value from the counts: intK2 loses one, and intNVAR2
        // loses that position's element count.
        for (int i=0; i<aElement.getK(); i++) {
            dblValue = ((Double)(vtrVariance.elementAt(i))).doubleValue();
            if (dblValue==0) {
                intK2--;
                intNumberElements = ((Integer)(vtrNumberGroups.elementAt(i))).intValue();
                intNVAR2 -= intNumberElements;
            }
        }

        // The second pass builds three sums: the count-weighted values divided by intNVAR2 -
        // intK2, the count-weighted logs, and the reciprocals of each count minus one; any zero
        // divisor stores 0.
        for (int i=0; i<aElement.getK(); i++) {
            dblValue = ((Double)(vtrVariance.elementAt(i))).doubleValue();
            intNumberElements = ((Integer)(vtrNumberGroups.elementAt(i))).intValue();

            if ((intNVAR2 - intK2) != 0) {
                vtrAux1[i] = (intNumberElements - 1)*dblValue/(intNVAR2 - intK2);
            } else {
                vtrAux1[i] = 0;
            }

            vtrAux2[i] = (intNumberElements - 1)*Math.log(dblValue);

            if ((intNumberElements - 1) != 0) {
                vtrAux3[i] = ((double)1/(intNumberElements - 1));
            } else {
                vtrAux3[i] = 0;
            }

            dblAddvtrAux1 += vtrAux1[i];
            dblAddvtrAux2 += vtrAux2[i];
            dblAddvtrAux3 += vtrAux3[i];

        }

        // For two positions with counts 5 and 5, values 2 and 8, and no zeros: intNVAR2 - intK2 =
        // 8, the first sum is 1 + 4 = 5, and M = 8 ln 5 - (4 ln 2 + 4 ln 8) ≈ 12.875 - 11.090 =
        // 1.785.
        dblM = (intNVAR2 - intK2)*Math.log(dblAddvtrAux1) - dblAddvtrAux2;

        // The correction needs intK2 other than 1 and intNVAR2 other than intK2, or both results
        // are set to 0; in the example above CM = 1 + (0.5 - 0.125)/3 = 1.125, giving about 1.587.
        if ((3*(intK2-1)) != 0 && (intNVAR2 - intK2) != 0) {
            dblCM = 1 + (((double)1/(3*(intK2-1)))*(dblAddvtrAux3 - ((double)1/(intNVAR2 - intK2))));
            dblBartletttest = dblM/dblCM;
        } else {
            dblCM = 0;
            dblBartletttest = 0;
        }

        // The chi-square tail takes getK() - 1 as its second argument.
        dblBartlettPValue = Distributions.Chi2UnilatRight(dblBartletttest, aElement.getK() - 1);
    }

    private void cltLevene() {
        // Levene's statistic and p-value are read directly from the Anova with no computation
        // here.
        dblPValueLevene = aElement.getPValueLevene();
        dblFLevene = aElement.getFLevene();
    }

    /**
     * Gets the parameters specified in <code>tiInput</code> and runs the
     * homoscedasticity tests (Cochran, Bartlett and Levene) on the grouped data.
     * @param tiInput The input gotten from the user.
     * @return The output to be presented to the user.
     */

    public TechniqueOutput solve(TechniqueInput tiInput) {

        LanguageSpecificManager lsmManager = new LanguageSpecificManager();

        CommonUtilities cuUtilities = new CommonUtilities();
        java.util.Vector vtrDblDataAnswer = null;

        // On failure getParameters has already written its error into toOutput, so nothing is
        // computed and the output is returned with no results.
        if (getParameters(tiInput)) {
            if (vtdData != null) {

                aElement = new Anova(groups);
                // Reset to null so that cltCochranValues reloads the values from this new Anova
                // instead of reusing the previous run's.
                vtrVariance = null;

                intNumberOfCases = aElement.getNumberOfCases();

                cltCochranValues();
                cltBartlettValues();
                cltLevene();

                setOutput();

            } else {
                toOutput.errorOcurred(lsmManager.getLiteral("errorexpectedanswervariablequantitative"));
            }
        }

        return toOutput;
    }

}
