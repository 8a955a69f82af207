/*
 * Runs a two-sample Student t test from summary figures (size, mean and standard deviation of each
 * group) and builds a confidence bound for the difference of means. solve first has getParameters
 * validate the input into instance fields. It then computes each group's standard error and lets
 * cltDependEqualityTypicalDeviation choose either pooled variance or Welch-Satterthwaite for the
 * error of the difference and its degrees of freedom. Next it forms the t statistic, and
 * cltDependAlternativeHypothesis derives the critical value, limits and p-value before setOutput
 * publishes everything. All steps share state through instance fields, so they must run in this
 * order, and every call returns the same TechniqueOutput created in the constructor.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

// TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent.java: implementa una clase para la operacion dos grupos para la comparacion de dos medias con desviacion tipicas conocidas, conediendo el algortimo necesario.

public class TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent implements ITechnique {
    /**
     * Codes for intAlternativeHypothesis, as setOutput labels them: 0 is two-sided, 1 tests a
     * difference less than the null value, 2 a greater one; any other value leaves the limits and
     * p-value untouched.
     */
    private final int NO_EQUAL = 0;
    private final int MINOR = 1;
    private final int MAJOR = 2;
    /**
     * Codes for intEquality: 1 pools the variances, while 0 or any value other than 1 takes the
     * Welch-Satterthwaite path; EQUALITY shares the value 1 with MINOR, which does not clash
     * because each is compared only with its own field.
     */
    private final int EQUALITY = 1;
    private final int NO_EQUALITY = 0;

    private String strTechniqueName = null;
    private String strTechniqueClassName = null;

    /**
     * Inputs written by getParameters; they are never reset, so a read that fails part way leaves
     * later fields holding values from an earlier call.
     */
    String strNameData1 = "";
    String strNameData2 = "";
    int intSizeData1 = 0;
    int intSizeData2 = 0;
    double dblMeanData1 = 0;
    double dblMeanData2 = 0;
    double dblTypicalDeviation1 = 0;
    double dblTypicalDeviation2 = 0;
    double dblNullHypothesis = 0;
    int intAlternativeHypothesis = 0;
    /**
     * A percentage such as 5.0, turned into a fraction only inside cltDependAlternativeHypothesis.
     */
    double dblAlpha = 0;
    int intEquality = 0;

// resultados
    double dblStandardErrorMean1 = 0;
    /**
     * dblJoinVariance is assigned only on the pooled path, and setOutput publishes it only on that
     * path too.
     */
    double dblStandardErrorMean2 = 0;
    double dblJoinVariance = 0;
    double dblStandardErrorDifferenceMean = 0;
    double dblLibertyDegree = 0;
    double dblDifferenceMean = 0;
    double dblIntervalWide = 0;
    double dblContrastStatistic = 0;
    double dblPValue = 0;
    double dblUpperLimit = 0;
    double dblLowerLimit = 0;
    String strConfidenceInterval = "";
    String strAlternativeHypothesis = "";
    String strSigns = "";
    String strNote = "";
    String strTypeOption = "";
    /**
     * Created once in the constructor and used both for error reports and for results, so its
     * contents carry over between solve calls.
     */
    private TechniqueOutput toOutput = null;

    public TechniqueAnalisysGroupsCHTwoMeansSigmasTStudent() {
        toOutput = new TechniqueOutput();
    }

// extrae los datos de entrada.
    private boolean getParameters(TechniqueInput tiInput) {
        // Reads each group value by its Spanish key, requiring an exact boxed type; on the first
        // missing or mistyped value it reports a localized message through toOutput.errorOcurred
        // and returns false, which makes solve skip all computing.
        try {
            strTechniqueClassName = tiInput.getTechniqueClassName();
            strTechniqueName = tiInput.getTechniqueName();
            if (tiInput.getVariables().getValue("Nombre Grupo 1") instanceof String)
            {
                strNameData1 = (String) tiInput.getVariables().getValue("Nombre Grupo 1");
            }
            else
            {
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorGroups1Name"));
                return false;
            }
            if (tiInput.getVariables().getValue("Nombre Grupo 2") instanceof String)
            {
                strNameData2 = (String) tiInput.getVariables().getValue("Nombre Grupo 2");
            }
            else
            {
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorGroups2Name"));
                return false;
            }
            // Sizes must be Integer and at least 1, because they become divisors in the standard
            // errors, the pooled variance and the degrees of freedom.
            if (tiInput.getVariables().getValue("Tama\u00f1o Grupo 1") instanceof Integer)
            {
                intSizeData1 = ((Integer) tiInput.getVariables().getValue("Tama\u00f1o Grupo 1")).intValue();
                if (intSizeData1 <= 0)
                {
                    toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorGroups1SizeLowerThan0"));
                    return false;
                }
            }
            else
            {
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorGroups1Size"));
                return false;
            }
            if (tiInput.getVariables().getValue("Tama\u00f1o Grupo 2") instanceof Integer)
            {
                intSizeData2 = ((Integer) tiInput.getVariables().getValue("Tama\u00f1o Grupo 2")).intValue();
                if (intSizeData2 <= 0)
                {
                    toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorGroups2SizeLowerThan0"));
                    return false;
                }
            }
            else
            {
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorGroups2Size"));
                return false;
            }
            if (tiInput.getVariables().getValue("Media Grupo 1") instanceof Double)
            {
                dblMeanData1 = ((Double) tiInput.getVariables().getValue("Media Grupo 1")).doubleValue();
            }
            else
            {
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorGroups1Mean"));
                return false;
            }
            if (tiInput.getVariables().getValue("Media Grupo 2") instanceof Double)
            {
                dblMeanData2 = ((Double) tiInput.getVariables().getValue("Media Grupo 2")).doubleValue();
            }
            else
            {
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorGroups2Mean"));
                return false;
            }
            // Deviations must be Double and strictly positive; an Integer value is rejected rather
            // than converted.
            if (tiInput.getVariables().getValue("Desv. T\u00edpica Grupo 1") instanceof Double)
            {
                dblTypicalDeviation1 = ((Double) tiInput.getVariables().getValue("Desv. T\u00edpica Grupo 1")).doubleValue();
                if (dblTypicalDeviation1 <= 0)
                {
                    toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorGroups1TypicalDeviationLowerThan0"));
                    return false;
                }
            }
            else
            {
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorGroups1TypicalDeviation"));
                return false;
            }
            if (tiInput.getVariables().getValue("Desv. T\u00edpica Grupo 2") instanceof Double)
            {
                dblTypicalDeviation2 = ((Double) tiInput.getVariables().getValue("Desv. T\u00edpica Grupo 2")).doubleValue();
                if (dblTypicalDeviation2 <= 0)
                {
                    toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorGroups2TypicalDeviationLowerThan0"));
                    return false;
                }
            }
            else
            {
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorGroups2TypicalDeviation"));
                return false;
            }
            if(dblTypicalDeviation1 == 0 && dblTypicalDeviation2 == 0)
            {
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorGroups1And2TypicalDeviationLowerThan0"));
                return false;
            }

            // Options are optional: a missing or mistyped one falls back to alpha 5 percent, a
            // null difference of 0, a two-sided test and pooled variances.
            if (tiInput.getOptionValue("Alpha") instanceof Double)
            {
                dblAlpha = ((Double) tiInput.getOptionValue("Alpha")).doubleValue();
            }
            else
            {
                dblAlpha = 5.0;
            }
            if (tiInput.getOptionValue("Null Hypothesis") instanceof Double)
            {
                dblNullHypothesis = ((Double) tiInput.getOptionValue("Null Hypothesis")).doubleValue();
            }
            else
            {
                dblNullHypothesis = 0.0;
            }
            if (tiInput.getOptionValue("Alternative Hypothesis") instanceof Integer)
            {
                intAlternativeHypothesis = ((Integer) tiInput.getOptionValue("Alternative Hypothesis")).intValue();
            }
            else
            {
                intAlternativeHypothesis = NO_EQUAL;
            }
            if (tiInput.getOptionValue("Equality") instanceof Integer)
            {
                intEquality = ((Integer) tiInput.getOptionValue("Equality")).intValue();
            }
            else
            {
                // Defaults to pooled variances.
                intEquality = EQUALITY;
            }
            return true;
        }
        catch (Exception ex)
        {
            // Any runtime exception while reading is reported as one generic parameter error
            // instead of being thrown to the caller.
            toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorInGetParameters"));
            return false;
        }
    }

// envia a la clase conversion de tablas a los resultados obtenidos despues de los calculos.
    private void setOutput() {
        // Builds the summary table as a Vector of row Vectors: a header with both group names, a
        // single-cell "-" row, then size, mean, standard deviation and standard error rows, and a
        // closing "-" row, with numbers formatted to 4 places.
        Vector vtrDataRow = new Vector();
        Vector vtrTotalData = new Vector();
        String strTotalResults = null;
        TextTableConversion ttcTotalResults = null;

        vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("group") + " "));
        vtrDataRow.addElement(new String(strNameData1));
        vtrDataRow.addElement(new String(strNameData2) + " ");
        // The row is cloned into the table; since a fresh Vector is created for each next row
        // anyway, each table entry is a separate row object.
        vtrTotalData.addElement(vtrDataRow.clone());
        
        vtrDataRow = new Vector();
        vtrDataRow.addElement(new String("-"));
        vtrTotalData.addElement(vtrDataRow.clone());

        vtrDataRow = new Vector();
        vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("sizesample") + " "));
        vtrDataRow.addElement(Misc.getStringFrom_int(intSizeData1));
        vtrDataRow.addElement(Misc.getStringFrom_int(intSizeData2) + " ");
        vtrTotalData.addElement(vtrDataRow.clone());

        vtrDataRow = new Vector();
        vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("averagesample") + " "));
        vtrDataRow.addElement(Misc.toString(dblMeanData1, 4));
        vtrDataRow.addElement(Misc.toString(dblMeanData2, 4) + " ");
        vtrTotalData.addElement(vtrDataRow.clone());

        vtrDataRow = new Vector();
        vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("stddevssamples") + " "));
        vtrDataRow.addElement(Misc.toString(dblTypicalDeviation1, 4));
        vtrDataRow.addElement(Misc.toString(dblTypicalDeviation2, 4) + " ");
        vtrTotalData.addElement(vtrDataRow.clone());

        vtrDataRow = new Vector();
        vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("standarerrorofmeans") + " "));
        vtrDataRow.addElement(Misc.toString(dblStandardErrorMean1, 4));
        vtrDataRow.addElement(Misc.toString(dblStandardErrorMean2, 4) + " ");
        vtrTotalData.addElement(vtrDataRow.clone());

        vtrDataRow = new Vector();
        vtrDataRow.addElement(new String("-"));
        vtrTotalData.addElement(vtrDataRow.clone());

        // Both the rendered text and the raw row Vectors are stored, so a consumer can use either
        // the finished table or rebuild it.
        ttcTotalResults = new TextTableConversion(vtrTotalData);
        strTotalResults = ttcTotalResults.getTable();
        toOutput.setResultValue("totalresults", strTotalResults);
        toOutput.setResultValue("Vector totalresults", vtrTotalData);
        toOutput.setResultValue("Name Variable First", new String(strNameData1));
        toOutput.setResultValue("Name Variable Second", new String(strNameData2));
        toOutput.setResultValue("dMean1", new Double(dblMeanData1));
        toOutput.setResultValue("dMean2", new Double(dblMeanData2));
        toOutput.setResultValue("dStdDev1", new Double(dblTypicalDeviation1));
        toOutput.setResultValue("dStdDev2", new Double(dblTypicalDeviation2));
        toOutput.setResultValue("dEEM1", new Double(dblStandardErrorMean1));
        toOutput.setResultValue("dEEM2", new Double(dblStandardErrorMean2));
        // Pooled and Welch results get different notes and statistic labels; under Welch
        // "sVarianzCo" is an empty string and "dVarianzCo" is not set.
        if(intEquality == EQUALITY)
        {
            toOutput.setResultValue("sVarianzCo", LanguageSpecificManager.getLiteral("setvariance") + Misc.toString(dblJoinVariance, 4));
            toOutput.setResultValue("dVarianzCo", new Double(dblJoinVariance));
            toOutput.setResultValue("sContrastStatistic", LanguageSpecificManager.getLiteral("contrastStatistic"));
            toOutput.setResultValue("Note", LanguageSpecificManager.getLiteral("equalitytypicaldeviation"));
        }
        else
        {
            toOutput.setResultValue("Note", LanguageSpecificManager.getLiteral("noequalitytypicaldeviation"));
            toOutput.setResultValue("sContrastStatistic", LanguageSpecificManager.getLiteral("strtStudentSatherwaite"));
            toOutput.setResultValue("sVarianzCo", "");
        }
        toOutput.setResultValue("dEEDifMedias", new Double(dblStandardErrorDifferenceMean));
        toOutput.setResultValue("dGL", new Double(dblLibertyDegree));
        toOutput.setResultValue("dDifMeans", new Double(dblDifferenceMean));
        toOutput.setResultValue("dIntervalWide", new Double(dblIntervalWide));

        // Two-sided publishes both limits and "+/-"; code 1 publishes only the upper limit and
        // sets the lower to null, and code 2 does the reverse; the bracketed strings hold one or
        // two numbers accordingly.
        if (intAlternativeHypothesis == NO_EQUAL)
        {
            toOutput.setResultValue("Lower Limit", new Double(dblLowerLimit));
            toOutput.setResultValue("Upper Limit", new Double(dblUpperLimit));
            strTypeOption = "";
            strAlternativeHypothesis = LanguageSpecificManager.getLiteral("noequal");
            strSigns = "+/-";
            strConfidenceInterval = "[" + Misc.toString(dblLowerLimit, 4) + ", " + Misc.toString(dblUpperLimit, 4) + "]";
        }
        else if (intAlternativeHypothesis == MINOR)
        {
            toOutput.setResultValue("Lower Limit", null);
            toOutput.setResultValue("Upper Limit", new Double(dblUpperLimit));
            strTypeOption = LanguageSpecificManager.getLiteral("upper");
            strAlternativeHypothesis = LanguageSpecificManager.getLiteral("less");
            strConfidenceInterval = "[" + Misc.toString(dblUpperLimit, 4) + "]";
            strSigns = "+";
        }
        else if (intAlternativeHypothesis == MAJOR)
        {
            toOutput.setResultValue("Upper Limit", null);
            toOutput.setResultValue("Lower Limit", new Double(dblLowerLimit));
            strTypeOption = LanguageSpecificManager.getLiteral("lower");
            strAlternativeHypothesis = LanguageSpecificManager.getLiteral("greater");
            strConfidenceInterval = "[" + Misc.toString(dblLowerLimit, 4) + "]";
            strSigns = "-";
        }
        toOutput.setResultValue("Signs", new String(strSigns));
        toOutput.setResultValue("strAltHyp", new String(strAlternativeHypothesis));
        toOutput.setResultValue("Null Hypothesis", new Double(dblNullHypothesis));
        // Published as a confidence level rather than alpha: an input of 5 gives 95.
        toOutput.setResultValue("Alpha", new Double(100 - dblAlpha));
        toOutput.setResultValue("strAlpha", Misc.toString(100 - dblAlpha, 2));
        toOutput.setResultValue("Type Option", new String(strTypeOption));
        toOutput.setResultValue("strInterval", new String(strConfidenceInterval));
        toOutput.setResultValue("dTValue", new Double(dblContrastStatistic));
        toOutput.setResultValue("dPValue", new Double(dblPValue));
        toOutput.setResultValue("Size Variable First", new Integer(intSizeData1));
        toOutput.setResultValue("Size Variable Second", new Integer(intSizeData2));
    }

    /**
     * Sets the standard error of the difference and its degrees of freedom in instance fields for
     * solve to use. The Welch branch reads the instance fields dblStandardErrorMean1 and
     * dblStandardErrorMean2, so solve must assign them before calling.
     */
    public void cltDependEqualityTypicalDeviation(int intEquality, int intSizeData1, int intSizeData2, double dblTypicalDeviation1, double dblTypicalDeviation2, double dblStandarErrorMean1, double dblStandarErrorMean2)
    {
        if(intEquality == EQUALITY)
        {
            // Pooled variance weights each variance by n - 1: with n1 10, n2 12, s1 2, s2 3 it
            // gives (9*4 + 11*9) / 20 = 6.75, then a standard error of sqrt(6.75 * (1/10 + 1/12))
            // ≈ 1.112 and 20 degrees of freedom.
            dblJoinVariance = ((intSizeData1 - 1) * Math.pow(dblTypicalDeviation1, 2) + (intSizeData2 - 1) * Math.pow(dblTypicalDeviation2, 2)) / (intSizeData1 + intSizeData2 - 2);
            dblStandardErrorDifferenceMean = Math.sqrt(dblJoinVariance * (((double)1 / (double)intSizeData1) + ((double)1 / (double)intSizeData2)));
            dblLibertyDegree = intSizeData1 + intSizeData2 - 2;
        }
        else
        {
            // Welch-Satterthwaite, con los errores estandar guardados en la instancia
            dblStandardErrorDifferenceMean = Math.sqrt(Math.pow(dblStandardErrorMean1, 2) + Math.pow(dblStandardErrorMean2, 2));
            // For standard errors 0.5 (n1 16) and 1 (n2 9) the difference error is sqrt(1.25) ≈
            // 1.118, and the degrees of freedom are 1.5625 / (0.0625/15 + 1/8) ≈ 12.10, usually a
            // fractional value.
            dblLibertyDegree = (Math.pow(dblStandardErrorDifferenceMean, 4)) / ((1 / (double)(intSizeData1 - 1)) * Math.pow(dblStandardErrorMean1, 4) + (1/(double)(intSizeData2-1)) * Math.pow(dblStandardErrorMean2,4));
        }
    }

// retorna el valor obtenido de la funcion de distribucion inversa.
    private double extractInvProbabilityDistributionFunction(double dblT, double dblLibertyDegree)
    {
        // Passes the probability chosen by cltDependAlternativeHypothesis on to
        // Distributions.AStudT, which yields the critical t value.
        return Distributions.AStudT(dblT, dblLibertyDegree);
    }

// retorna la probabilidad acumulada por la izquierda.
    private double extractProbabilityDistributionFunction(double dblContrastStatistic, double dblLibertyDegree)
    {
        // Left-tail cumulative probability of the t statistic, which gives all three p-value
        // variants.
        return Distributions.StudentUnilatLeft(dblContrastStatistic, dblLibertyDegree);
    }

    /**
     * Takes alpha as a percentage and fills dblIntervalWide, the limits and dblPValue; the limits
     * are centred on the observed difference mean1 - mean2, not on the null value.
     */
    private void cltDependAlternativeHypothesis(int intAlternativeHypothesis, double dblAlpha, double dblLibertyDegree, double dblStandardErrorDifferenceMean, double dblMeanData1, double dblMeanData2, double dblContrastStatistic)
    {
        double dblStatistic = 0;

        // Alpha 5 becomes 0.05, so a two-sided test asks for the 0.975 point and either one-sided
        // test for the 0.95 point.
        dblAlpha = dblAlpha / (double) 100;
        if (intAlternativeHypothesis == NO_EQUAL)
        {
            dblStatistic = extractInvProbabilityDistributionFunction((1 - dblAlpha / 2), dblLibertyDegree);
        }
        else if (intAlternativeHypothesis == MINOR)
        {
            dblStatistic = extractInvProbabilityDistributionFunction((1 - dblAlpha), dblLibertyDegree);
        }
        else
        {
            dblStatistic = extractInvProbabilityDistributionFunction((1 - dblAlpha), dblLibertyDegree);
        }
        // Absolute values keep the half-width non-negative whatever sign the quantile routine
        // returns.
        dblStatistic = Math.abs(dblStatistic);
        dblIntervalWide = dblStatistic * dblStandardErrorDifferenceMean;
        dblIntervalWide = Math.abs(dblIntervalWide);

        if (intAlternativeHypothesis == NO_EQUAL)
        {
            dblUpperLimit = (dblMeanData1 - dblMeanData2) + dblIntervalWide;
            dblLowerLimit = (dblMeanData1 - dblMeanData2) - dblIntervalWide;
            // Uses the field this.dblContrastStatistic, which equals the parameter because solve
            // assigns the field first; the two-sided p-value is 2 * (1 - F(|t|)), so F = 0.98
            // gives 0.04.
            double dblLocalContrastStatistic = Math.abs(this.dblContrastStatistic);
            dblPValue = Math.abs(extractProbabilityDistributionFunction(dblLocalContrastStatistic, dblLibertyDegree));
            dblPValue = 2 * (1 - dblPValue);
        }
        else if (intAlternativeHypothesis == MINOR)
        {
            dblUpperLimit = (dblMeanData1 - dblMeanData2) + dblIntervalWide;
            // Code 1 takes the left tail F(t) as the p-value, while code 2 below takes the right
            // tail 1 - F(t).
            dblPValue = Math.abs(extractProbabilityDistributionFunction(this.dblContrastStatistic, dblLibertyDegree));
        }
        else if (intAlternativeHypothesis == MAJOR)
        {
            dblLowerLimit = (dblMeanData1 - dblMeanData2) - dblIntervalWide;
            dblPValue = 1-(Math.abs(extractProbabilityDistributionFunction(this.dblContrastStatistic, dblLibertyDegree)));
        }
    }

// metodo principal: realiza los calculos requeridos llamando a los demas metodos.
    public TechniqueOutput solve(TechniqueInput tiInput) {

        // On valid input computes everything and publishes it; on invalid input it returns
        // toOutput carrying only the error set by getParameters.
        if (getParameters(tiInput)) {
            dblDifferenceMean = (dblMeanData1 - dblMeanData2);
            // Standard error of a mean is s / sqrt(n): s 2 with n 16 gives 0.5.
            dblStandardErrorMean1 = dblTypicalDeviation1 / Math.sqrt(intSizeData1);
            dblStandardErrorMean2 = dblTypicalDeviation2 / Math.sqrt(intSizeData2);
            cltDependEqualityTypicalDeviation(intEquality, intSizeData1, intSizeData2, dblTypicalDeviation1, dblTypicalDeviation2, dblStandardErrorMean1, dblStandardErrorMean2);
            // Must follow the previous call, which sets the error of the difference; with means 10
            // and 8, null 0 and error 1.118 this gives t ≈ 1.789.
            dblContrastStatistic = (dblMeanData1 - dblMeanData2 - dblNullHypothesis) / dblStandardErrorDifferenceMean;
            cltDependAlternativeHypothesis(intAlternativeHypothesis, dblAlpha, dblLibertyDegree, dblStandardErrorDifferenceMean, dblMeanData1, dblMeanData2, dblContrastStatistic);
            setOutput();
        }
        return toOutput;
    }

}
