/*
 * Tests one sample proportion against a null value and builds a confidence interval for it. solve
 * reads and validates inputs through getParameters and turns size times proportion into a rounded
 * success count. It computes interval limits from Distributions.invbetad, then takes an exact
 * binomial p-value for sizes up to 50 or a normal z-test p-value above that. The steps share their
 * results through instance fields rather than return values, so getParameters must succeed first
 * and setOutput must run last, because it reads what the other steps stored.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.ui.LanguageSpecificManager;

/**
 * 
 * Proportion Estimation with CLT Approximation
 * 
 * 
 */
public class TechniqueZProportionsOneProportionQualitative implements ITechnique {
    // Constants
    private final int NO_EQUAL = 0;
    /**
     * Codes for the alternative hypothesis, with NO_EQUAL (two-sided) as the default: MINOR is the
     * "less" side and reports only an upper limit, and MAJOR is the "greater" side and reports
     * only a lower limit.
     */
    private final int MINOR = 1;
    private final int MAJOR = 2;

    private String strTechniqueName = null;
    private String strTechniqueClassName = null;
    private String strName = null;

    // Parameters
    private int intSize = 0;
    private double dblProportion = 0;
    /**
     * Significance level in percent, e.g. 5 for 5%; it is reported as a confidence level of 100
     * minus this value.
     */
    private double dblAlpha = 0;
    private int intAlternativeHypothesis = NO_EQUAL;
    /**
     * Proportion under the null hypothesis; 0.5 when the option is not supplied as a Double.
     */
    private double dblNullHypothesis = 0;
    /**
     * Filled by cltConfidenceIntervalClopper; for a one-sided test only the limit on the tested
     * side is written.
     */
    private double dblLowerLimit = 0;
    private double dblUpperLimit = 0;
    private double dblPValue = 0;
    private String strConfidenceInterval = null;
    // Output
    private String strTypeOption = null;
    private String strAlternativeHypothesis = null;

    /**
     * Created once here and reused, so errors and results land in the same object and solve can
     * return it even when reading fails.
     */
    private TechniqueOutput tiOutput = null;

    // *************************************************************************************************************
    /**
     * Class constructor
     */
    public TechniqueZProportionsOneProportionQualitative() {
        tiOutput = new TechniqueOutput();
    }

    // ************************************************************************************************
    /**
     * Gets technique parameters.
     * @param tiInput
     *            Input structure of the technique.
     * @return <code>true</code> if the reading was done satisfactorily;
     *         <code>false</code> otherwise.
     */
    private boolean getParameters(TechniqueInput tiInput) {
        Object objElement = null;

        try {

            strTechniqueClassName = tiInput.getTechniqueClassName();
            strTechniqueName = tiInput.getTechniqueName();

            // Manage variables
            // strName
            if (tiInput.getVariables().getValue("Etiqueta") instanceof String) {
                strName = (String) tiInput.getVariables().getValue("Etiqueta");
            } else {
                tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorLabel"));
                return false;
            }

            // Size
            if (tiInput.getVariables().getValue("Tamaño Muestral") instanceof Integer) {
                intSize = ((Integer) tiInput.getVariables().getValue("Tamaño Muestral")).intValue();
                if (intSize <= 0) {
                    tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorSizeLowerThan0"));
                    return false;
                }
            } else {
                tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorSize"));
                return false;
            }

            // Proportion
            if (tiInput.getVariables().getValue("Proporción Muestral") instanceof Double) {
                dblProportion = ((Double) tiInput.getVariables().getValue("Proporción Muestral")).doubleValue();

                // The open range still lets the rounded count in solve reach 0 or the full size,
                // e.g. size 10 with proportion 0.04 rounds to 0 successes, which the interval
                // method treats as a boundary case.
                if (dblProportion <= 0 || dblProportion >= 1) {
                    tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorValueProportion"));
                    return false;
                }
            } else {
                tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorProportion"));
                return false;
            }

            // dblNullHypothesis
            if (tiInput.getOptionValue("Null Hypothesis") instanceof Double) {
                dblNullHypothesis = ((Double) tiInput.getOptionValue("Null Hypothesis")).doubleValue();

                // The ends are excluded because the z statistic divides by sqrt(p0(1-p0)/n), which
                // is zero at 0 or 1.
                if (dblNullHypothesis <= 0 || dblNullHypothesis >= 1) {
                    tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("expectednullhypothesisbetween01"));
                    return false;
                }
            } else {
                dblNullHypothesis = 0.5;
            }

            // Alternative Hypothesis
            if (tiInput.getOptionValue("Alternative Hypothesis") instanceof Integer) {
                intAlternativeHypothesis = ((Integer) tiInput.getOptionValue("Alternative Hypothesis")).intValue();
            } else {
                intAlternativeHypothesis = NO_EQUAL;
            }

            // Alpha
            if (tiInput.getOptionValue("Alpha") instanceof Double) {
                dblAlpha = ((Double) tiInput.getOptionValue("Alpha")).doubleValue();
            } else {
                // Default in percent, giving the reported 95 confidence level.
                dblAlpha = 5;
            }

            return true;

        } catch (java.lang.Exception e) {
            // Any other exception while reading is reported as one generic error.
            tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorInGetParameters"));
            return false;
        }
    }

    // ***************************************************************************************************
    /**
     * Creates the output object.
     * @return Output structure of the technique.
     */
    private TechniqueOutput setOutput() {

        if (tiOutput == null) {
            tiOutput = new TechniqueOutput();
        }

        tiOutput.setTechniqueClassName(strTechniqueClassName);
        tiOutput.setTechniqueName(strTechniqueName);

        tiOutput.setResultValue("Label", new String(strName));
        tiOutput.setResultValue("Size", new Integer(intSize));
        tiOutput.setResultValue("Proportion", new Double(dblProportion));
        // Alpha is reported as the confidence level, e.g. alpha 5 becomes 95, both as a number and
        // as a two-decimal string.
        tiOutput.setResultValue("Alpha", new Double(100 - dblAlpha));
        tiOutput.setResultValue("strAlpha", Misc.toString(100 - dblAlpha, 2));

        // Limits are clipped only on the side that can leave [0, 1] before being published.
        if (dblLowerLimit < 0) {
            dblLowerLimit = 0;
        }
        if (dblUpperLimit > 1) {
            dblUpperLimit = 1;
        }
        // The two-sided case publishes both limits as "[low, high]"; each one-sided case publishes
        // a single bound in brackets, all to four decimals.
        if (intAlternativeHypothesis == NO_EQUAL) {
            tiOutput.setResultValue("Lower Limit", new Double(dblLowerLimit));
            tiOutput.setResultValue("Upper Limit", new Double(dblUpperLimit));
            strTypeOption = "";
            strAlternativeHypothesis = LanguageSpecificManager.getLiteral("noequal");
            strConfidenceInterval = "[" + Misc.toString(dblLowerLimit, 4) + ", " + Misc.toString(dblUpperLimit, 4) + "]";
        } else if (intAlternativeHypothesis == MINOR) {
            tiOutput.setResultValue("Upper Limit", new Double(dblUpperLimit));
            strTypeOption = LanguageSpecificManager.getLiteral("upper");
            strAlternativeHypothesis = LanguageSpecificManager.getLiteral("less");
            strConfidenceInterval = "[" + Misc.toString(dblUpperLimit, 4) + "]";
        } else if (intAlternativeHypothesis == MAJOR) {
            tiOutput.setResultValue("Lower Limit", new Double(dblLowerLimit));
            strTypeOption = LanguageSpecificManager.getLiteral("lower");
            strAlternativeHypothesis = LanguageSpecificManager.getLiteral("greater");
            strConfidenceInterval = "[" + Misc.toString(dblLowerLimit, 4) + "]";
        }
        tiOutput.setResultValue("Type Option", new String(strTypeOption));
        tiOutput.setResultValue("Confidence Interval", new String(strConfidenceInterval));
        tiOutput.setResultValue("Alternative Hypothesis", new String(strAlternativeHypothesis));
        tiOutput.setResultValue("Null Hypothesis", new Double(dblNullHypothesis));
        tiOutput.setResultValue("P Value", new Double(dblPValue));

        return tiOutput;
    }

    // ********************************************************************************************
    private double extractInvProbabilityDistributionFunction(double dblParam1, double dblParam2, double dblParam3) {
        // Passes its arguments straight through; the interval method supplies a probability level
        // first and two count-based values after it.
        return Distributions.invbetad(dblParam1, dblParam2, dblParam3);
    }

    // ********************************************************************************************
    /**
     * Exact binomial method for Interval Estimation
     */
    private void cltConfidenceIntervalClopper(double dblAlpha, int intSize, double dblM, int intAlternativeHyphotesis) {
        // Converts percent to a fraction on the local copy only, so the field keeps percent for
        // setOutput.
        dblAlpha /= 100;
        // Boundary counts use closed forms instead of invbetad; e.g. n=10, alpha 0.05, two-sided,
        // gives upper = 1 - 0.025^(1/10) ≈ 0.3085.
        if (dblM == 0) {
            if (intAlternativeHyphotesis == NO_EQUAL) {
                dblLowerLimit = 0;
                dblUpperLimit = 1 - Math.pow((dblAlpha / 2), (double) 1 / intSize);
            } else if (intAlternativeHyphotesis == MAJOR) {
                dblLowerLimit = 0;
            } else if (intAlternativeHyphotesis == MINOR) {
                dblUpperLimit = 1 - Math.pow((dblAlpha), (double) 1 / intSize);
            }
        } else if (dblM == intSize) {
            if (intAlternativeHyphotesis == NO_EQUAL) {
                dblLowerLimit = Math.pow((dblAlpha / 2), (double) 1 / intSize);
                dblUpperLimit = 1;
            } else if (intAlternativeHyphotesis == MAJOR) {
                dblLowerLimit = Math.pow((dblAlpha), (double) 1 / intSize);
            } else if (intAlternativeHyphotesis == MINOR) {
                dblUpperLimit = 1;
            }
        } else {
            if (intAlternativeHyphotesis == NO_EQUAL) {
                // E.g. n=20, m=5, alpha 0.05: the upper limit comes from (0.975, 6, 15) and the
                // lower from 1 minus (0.975, 16, 5), with the count arguments swapped for the
                // lower limit.
                dblUpperLimit = extractInvProbabilityDistributionFunction(1 - dblAlpha / 2, dblM + 1, intSize - dblM);
                dblLowerLimit = 1 - extractInvProbabilityDistributionFunction(1 - dblAlpha / 2, intSize + 1 - dblM,
                                                                              dblM);
            } else if (intAlternativeHyphotesis == MAJOR) {
                dblLowerLimit = 1 - extractInvProbabilityDistributionFunction(1 - dblAlpha, intSize + 1 - dblM, dblM);
            } else if (intAlternativeHyphotesis == MINOR) {
                dblUpperLimit = extractInvProbabilityDistributionFunction(1 - dblAlpha, dblM + 1, intSize - dblM);
            }
        }
    }

    // -----------------------------------------------------------------------------------------------------------------------
    private double cltProbability(int intSize, double dblIteration) {
        // Binomial coefficient n!/((n-k)!k!) built from three factorial loops in doubles, e.g.
        // n=10, k=8 gives 3628800/(2·40320) = 45; solve calls it only for n up to 50, so 50!
        // (about 3e64) fits a double.
        double dblNumerator = 1, dblDenominator = 1;

        for (int i = 1; i <= intSize; i++) {
            dblNumerator *= i;
        }

        for (double i = 1; i <= intSize - dblIteration; i++) {
            dblDenominator *= i;
        }

        for (double i = 1; i <= dblIteration; i++) {
            dblDenominator *= i;
        }

        return dblNumerator / dblDenominator;
    }

    // -----------------------------------------------------------------------------------------------------------------------
    private double cltIterationProportion(int intSize, double dblNullHypothesis, double dblIteration) {
        // Binomial probability of exactly k successes in n trials when the success rate is the
        // null value.
        double dblProbability = cltProbability(intSize, dblIteration);

        return dblProbability * Math.pow(dblNullHypothesis, dblIteration)
                * Math.pow(1 - dblNullHypothesis, intSize - dblIteration);
    }

    // -----------------------------------------------------------------------------------------------------------------------
    private double cltProportion(int intSize, double dblNullHyphotesis, double dblM, int intAlternativeHypothesis) {
        // Both tail sums include k = m itself: the upper sum runs m..n and the lower sum 0..m.
        double dblProportion = 0, dblPAdd = 0, dblPSubtract = 0;

        if (intAlternativeHypothesis != MINOR) {
            for (double i = dblM; i <= intSize; i++) {
                dblPAdd += cltIterationProportion(intSize, dblNullHyphotesis, i);
            }
            if (intAlternativeHypothesis == MAJOR) {
                dblProportion = dblPAdd;
            }
        }

        if (intAlternativeHypothesis != MAJOR) {
            for (double i = 0; i <= dblM; i++) {
                dblPSubtract += cltIterationProportion(intSize, dblNullHyphotesis, i);
            }
            if (intAlternativeHypothesis == MINOR) {
                dblProportion = dblPSubtract;
            }
        }

        // Two-sided p-value is twice the smaller tail; e.g. n=10, p0=0.5, m=8: the upper tail is
        // 56/1024 ≈ 0.0547, the lower ≈ 0.989, giving ≈ 0.109.
        if (intAlternativeHypothesis == NO_EQUAL) {
            double dblPLess = 0;
            if (dblPSubtract < dblPAdd) {
                dblPLess = dblPSubtract;
            } else {
                dblPLess = dblPAdd;
            }

            dblProportion = 2 * dblPLess;

            // Because both tails contain m, doubling can pass 1, e.g. n=10, m=5 gives 2·638/1024 ≈
            // 1.246, which is capped to 1.
            if (dblProportion > 1) {
                dblProportion = 1;
            }
        }
        return dblProportion;
    }

    // -----------------------------------------------------------------------------------------------------------------------
    private double cltAsintoticPValue(double dblProportion,
                                      int intSize,
                                      double dblNullHypothesis,
                                      int intAlternativeHypothesis) {
        double dblContrastStatistic = 0;
        // z = (p̂ - p0)/sqrt(p0(1-p0)/n) using the unrounded proportion, e.g. p̂=0.6, p0=0.5,
        // n=100 gives 0.1/0.05 = 2.
        dblContrastStatistic = ((dblProportion - dblNullHypothesis) / Math.sqrt((dblNullHypothesis * (1 - dblNullHypothesis)) / intSize));

        // Bilateral
        if (intAlternativeHypothesis == NO_EQUAL) {
            // Every branch also stores z as a newline-prefixed text with four decimals; the
            // two-sided branch passes |z| to the normal function.
            tiOutput.setResultValue("ZStatistic", "\nEstadístico de contraste z : " + Misc.toString(dblContrastStatistic, 4));
            return Distributions.normalBilat(Math.abs(dblContrastStatistic));
        }
        // Major Unilateral
        else if (intAlternativeHypothesis == MAJOR) {
            tiOutput.setResultValue("ZStatistic", "\nEstadístico de contraste z : " + Misc.toString(dblContrastStatistic, 4));
            return Distributions.normalUnilatRight(dblContrastStatistic);
        }
        // Minor Unilateral
        else if (intAlternativeHypothesis == MINOR) {
            tiOutput.setResultValue("ZStatistic", "\nEstadístico de contraste z : " + Misc.toString(dblContrastStatistic, 4));
            return Distributions.normalUnilatLeft(dblContrastStatistic);
        } else {
            tiOutput.setResultValue("ZStatistic", "\nEstadístico de contraste z : " + Misc.toString(dblContrastStatistic, 4));

            // An unrecognized alternative returns whatever p-value the field already holds.
            return dblPValue;
        }
    }

    // **************************************************************************************************
    /**
     * Runs the test: exact binomial p-value for sizes up to 50, normal
     * approximation otherwise.
     * @param tiInput
     *            Input structure of the technique.
     * @return Output structure of the technique.
     */
    public TechniqueOutput solve(TechniqueInput tiInput) {

        double dblM = 0;

        if (getParameters(tiInput)) {
            // The success count rounds n·p̂, e.g. 20·0.23 = 4.6 becomes 5; the interval and the
            // exact p-value both use this count.
            dblM = Math.round(intSize * dblProportion);

            cltConfidenceIntervalClopper(dblAlpha, intSize, dblM, intAlternativeHypothesis);

            // Sizes up to 50 use the exact binomial sum; that branch blanks ZStatistic so that no
            // z value is shown.
            if (intSize <= 50) {
                dblPValue = cltProportion(intSize, dblNullHypothesis, dblM, intAlternativeHypothesis);
                tiOutput.setResultValue("P Value Name", "p-valor (exacto) :           ");
                tiOutput.setResultValue("ZStatistic", "");
            } else {
                dblPValue = cltAsintoticPValue(dblProportion, intSize, dblNullHypothesis, intAlternativeHypothesis);
                tiOutput.setResultValue("P Value Name", "p-valor :                    ");
            }
            // Reached only after successful reading; otherwise the returned output carries just
            // the recorded error.
            setOutput();
        }
        return tiOutput;
    }
}
