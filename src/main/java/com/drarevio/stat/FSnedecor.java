/*
 * Runs an F test that compares the variances of a numeric response split into two groups by a
 * two-valued explanatory variable. solve reads both variables and the Alpha, Null Hypothesis and
 * Alternative Hypothesis options, then calls computeStatistics. computeStatistics fills the
 * per-group sizes, deviations, means and variances held in fields. Only when it succeeds does
 * solve call computeFSnedecor, which reads those fields to set the variance ratio, statistic,
 * interval and p-value. Both steps report failure through the shared strStatusError text, so they
 * must run in that order on the same instance, after which solve copies the fields into a
 * TechniqueOutput along with a formatted text table.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.math.ParseVector;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

public class FSnedecor implements ITechnique
{
    public double[] dMean = new double[2]; // Media
    public double[] dS = new double[2]; // Desviacion tipica
    /**
     * Squares of dS. Index 0 is the group of rows sharing the explanatory value of row 0, and
     * index 1 is the other group.
     */
    public double[] dVariance = new double[2]; // Varianza
    /**
     * Read from the first count that ParseVector.countElementsTimes returns; together with
     * iElements2 it gives the F degrees of freedom as size minus one.
     */
    public int iElements1; // numero de elementos
    public int iElements2; // numero de elementos
    /**
     * dVariance[0] / dVariance[1]; the contrast statistic is this value divided by the
     * hypothesised ratio k0.
     */
    double dVarianceRatio; // razon de varianzas
    double dStatisticOfContrast; // Razon F Snedecor
    /**
     * Index 0 holds the lower limit and index 1 the upper; the one-sided cases write only one
     * index, and solve reports only that one.
     */
    double[] dIC = new double[2]; // Intervalo de confianza
    /**
     * Either the two-sided p-value or a single tail, depending on the alternative case handled in
     * computeFSnedecor.
     */
    double dProbValue; // Probabilidad
    /**
     * Set to an error text in this class and reset at the start of each computation in solve.
     */
    String strStatusError = "NO ERROR"; // Control de error
    /**
     * Returns early with an error when a variable is missing or unnamed; otherwise the output
     * carries either an error text or the result values, and those are set only when the
     * explanatory variable reduces to exactly two codes.
     */
    public TechniqueOutput solve (TechniqueInput tiInput)
    {
        Vector vtrDataRow = new Vector(); // Datos estadisticos
        Vector vtrTotalData = new Vector(); // Conjunto de datos
        String strTotalResults = null;
        TextTableConversion ttcTotalResults = null;
        LanguageSpecificManager lsmMessages = new LanguageSpecificManager();
        TechniqueOutput toOutput = new TechniqueOutput();
        String strCodeData1 = "", strCodeData2 = "";
        Object objElement = null;
        Vector vData = null, vExplicative = null;
        VariableInfo viData1 = null, viData2 = null;
        String strNameData1 = "", strNameData2 = "";
        Double dK0 = null;
        Integer iAltCase = null;
        Double dAlpha = null;
        String strTypeOption = "", strAlternativeHypothesis = "", strConfidenceInterval = "";
        // Variable respuesta
        objElement = tiInput.getVariables().getSingleVariable("Variable Respuesta");
        if(objElement == null || !(objElement instanceof VariableInfo))
        {
            toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorAnswerVariable"));
            return toOutput;
        }
        viData1 = (VariableInfo)objElement;
        vData = viData1.getVariableValues();
        strNameData1 = viData1.getVariableName();
        if(strNameData1 == null)
        {
            toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameAnswerVariable"));
            return toOutput;
        }
        // Variable explicativa
        objElement = tiInput.getVariables().getSingleVariable("Variable Explicativa");
        if(objElement == null || !(objElement instanceof VariableInfo))
        {
            toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorExplicativeVariable"));
            return toOutput;
        }
        viData2 = (VariableInfo)objElement;
        vExplicative = viData2.getVariableValues();
        strNameData2 = viData2.getVariableName();
        if(strNameData2 == null)
        {
            toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameExplicativeVariable"));
            return toOutput;
        }
        // Valores de entrada
        if(tiInput.getOptionValue("Alpha") instanceof Double)
        {
            // Alpha is a percentage, so the default 5.0 corresponds to the 95 confidence level
            // that is reported later as 100 - Alpha.
            dAlpha = (Double)tiInput.getOptionValue("Alpha");
        }
        else
        {
            dAlpha = new Double(5.0); // Valor por defecto
        }
        // k0 is the variance ratio assumed under the null hypothesis; the default 1.0 tests for
        // equal variances, and computeFSnedecor rejects any value at or below zero.
        if(tiInput.getOptionValue("Null Hypothesis") instanceof Double)
        {
            dK0 = (Double)tiInput.getOptionValue("Null Hypothesis");
        }
        else
        {    
            dK0 = new Double(1.0); // Valor por defecto
        }
        // 0 selects the two-sided alternative, 1 selects "less" and 2 selects "greater"; any other
        // integer matches no branch here or in computeFSnedecor, so the limits, hypothesis text
        // and interval text stay unset.
        if(tiInput.getOptionValue("Alternative Hypothesis") instanceof Integer)
        {
            iAltCase = (Integer)tiInput.getOptionValue("Alternative Hypothesis");
        }
        else
        {
            iAltCase = new Integer(0); // Valor por defecto
        }
        // Reset before each run so that an error left by an earlier call on this instance does not
        // carry into this one.
        strStatusError = "NO ERROR";
        if(computeStatistics(vData, vExplicative) == 0)
        {
            computeFSnedecor(dK0, dAlpha, iAltCase); // Solucion tecnica
            // computeFSnedecor signals failure only through strStatusError, when k0 is not
            // positive, so the text is checked instead of a return value.
            if(strStatusError.compareTo("NO ERROR") != 0)
            {
                toOutput.errorOcurred(strStatusError);
            }
            else
            {
                // Results are filled only when exactly two distinct codes come back; otherwise the
                // output is returned with neither an error nor any result values.
                Vector vtrDifferentElements = ParseVector.getDifferentValues(vExplicative);
                if(vtrDifferentElements.size() == 2) // Solo con dos valores distintos en la variable
                {
                    // The codes label the table columns in the order getDifferentValues returns
                    // them; a value that is not a String would throw ClassCastException at this
                    // cast.
                    strCodeData1 = (String) vtrDifferentElements.elementAt(0);
                    strCodeData2 = (String) vtrDifferentElements.elementAt(1);
                    if(iAltCase.intValue() == 0) // distinto
                    {
                        toOutput.setResultValue("Lower Limit", new Double(dIC[0]));
                        toOutput.setResultValue("Upper Limit", new Double(dIC[1]));
                        strTypeOption = "";
                        strAlternativeHypothesis = LanguageSpecificManager.getLiteral("noequal");
                        strConfidenceInterval = "[" + Misc.toString(dIC[0], 4) + ", " + Misc.toString(dIC[1], 4) + "]";
                    } 
                    else if(iAltCase.intValue() == 1) // <
                    {
                        toOutput.setResultValue("Lower Limit", null);
                        toOutput.setResultValue("Upper Limit", new Double(dIC[1]));
                        strTypeOption = LanguageSpecificManager.getLiteral("upper");
                        strAlternativeHypothesis = LanguageSpecificManager.getLiteral("less");
                        strConfidenceInterval = "[" + Misc.toString(dIC[1], 4) + "]";
                    }
                    else if(iAltCase.intValue() == 2) // >
                    {
                        toOutput.setResultValue("Upper Limit", null);
                        toOutput.setResultValue("Lower Limit", new Double(dIC[0]));
                        strTypeOption = LanguageSpecificManager.getLiteral("lower");
                        strAlternativeHypothesis = LanguageSpecificManager.getLiteral("greater");
                        strConfidenceInterval = "[" + Misc.toString(dIC[0], 4) + "]";
                    }
                    toOutput.setResultValue("Name Variable First", strNameData1);
                    toOutput.setResultValue("Name Variable Second", strNameData2);
                    // Rows are built in one reusable vector, and a clone is stored each time;
                    // storing the vector itself would let the next clear() empty every row already
                    // added. The single "-" rows come before and after the numeric rows.
                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tablegroup")));
                    vtrDataRow.addElement(strCodeData1 + " ");
                    vtrDataRow.addElement(strCodeData2 + " ");
                    vtrTotalData.addElement(vtrDataRow.clone());
                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String("-"));
                    vtrTotalData.addElement(vtrDataRow.clone());
                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableSizeSample")));
                    vtrDataRow.addElement(new String(Integer.toString(iElements1) + " "));
                    vtrDataRow.addElement(new String(Integer.toString(iElements2) + " "));
                    vtrTotalData.addElement(vtrDataRow.clone());
                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableTypicalDeviation")));
                    vtrDataRow.addElement(Misc.toString(dS[0], 4) + " ");
                    vtrDataRow.addElement(Misc.toString(dS[1], 4) + " ");
                    vtrTotalData.addElement(vtrDataRow.clone());
                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableVariances")));
                    vtrDataRow.addElement(Misc.toString(dVariance[0], 4) + " ");
                    vtrDataRow.addElement(Misc.toString(dVariance[1], 4) + " ");
                    vtrTotalData.addElement(vtrDataRow.clone());
                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String("-"));
                    vtrTotalData.addElement(vtrDataRow.clone());
                    // The table goes out twice: as rendered text and as the raw row vector.
                    ttcTotalResults = new TextTableConversion(vtrTotalData);
                    strTotalResults = ttcTotalResults.getTable();
                    toOutput.setResultValue("totalresults", strTotalResults);
                    toOutput.setResultValue("Vector totalresults", vtrTotalData);
                    // Resultados a mostrar
                    toOutput.setResultValue("Size Variable First", new Integer(iElements1));
                    toOutput.setResultValue("Size Variable Second", new Integer(iElements2));
                    toOutput.setResultValue("Typical Deviation Variable First", new Double(dS[0]));
                    toOutput.setResultValue("Typical Deviation Variable Second", new Double(dS[1]));
                    toOutput.setResultValue("Variance Variable First", new Double(dVariance[0])); 
                    toOutput.setResultValue("Variance Variable Second", new Double(dVariance[1])); 
                    toOutput.setResultValue("Division of Variances", new Double(dVarianceRatio));
                    toOutput.setResultValue("Confidence Interval", strConfidenceInterval);
                    // Reported as a confidence level, so an Alpha of 5 gives 95.
                    toOutput.setResultValue("Alpha", new Double(100.0 - dAlpha.doubleValue()));
                    toOutput.setResultValue("strAlpha", Misc.toString(100.0 - dAlpha.doubleValue(), 2));
                    toOutput.setResultValue("Alternative Hypothesis", strAlternativeHypothesis);
                    toOutput.setResultValue("Null Hypothesis", dK0);
                    toOutput.setResultValue("Type Option", strTypeOption);
                    // Resultados para mostrar en la ventana de textos
                    toOutput.setResultValue("Contrast Statistic", new Double(dStatisticOfContrast));  
                    toOutput.setResultValue("P Value", new Double(dProbValue));
                }
            }
        }
        else
        {
            toOutput.errorOcurred(strStatusError);
        }
        return toOutput;
    } //Cierre de la funcion
    /**
     * Returns 0 when both groups have a non-zero standard deviation. It returns -1, after storing
     * an error text in strStatusError, when the response is not numeric, when the explanatory
     * variable does not have exactly two categories, or when either group's deviation is zero.
     */
    public int computeStatistics(Vector vtData, Vector vtExplicative)
    {
        LanguageSpecificManager lsmCommonMessages = new LanguageSpecificManager();
        // A null array means the response could not be read as numbers.
        double[] dData = ParseVector.toArrayDouble(vtData);
        if(dData == null)
        {
            strStatusError = LanguageSpecificManager.getLiteral("errorexpectedanswervariablequantitative");
            return -1;
        }
        // N comes from the response, and every index below N is also read from vtExplicative, so
        // the explanatory vector must be at least as long as the response.
        int N = dData.length;
        Vector vtGroups = ParseVector.countElementsTimes(vtExplicative);
        if(vtGroups.size() > 2)
        {
            strStatusError = LanguageSpecificManager.getLiteral("explicativevariablemustbedicothomic");
            return -1;
        }
        else if(vtGroups.size() < 2)
        {
            strStatusError = LanguageSpecificManager.getLiteral("errorexpectedminustwocategories");
            return -1;
        }
        // The sizes come from the counts vector and later serve as degrees of freedom, while the
        // loop below decides group membership separately by comparing each row with the first
        // explanatory value.
        iElements1 = ((Number)vtGroups.elementAt(0)).intValue();
        iElements2 = ((Number)vtGroups.elementAt(1)).intValue();
        Vector vtData1 = new Vector(iElements1);
        Vector vtData2 = new Vector(iElements2);
        int iIndex1 = 0;
        int iIndex2 = 0;
        // Rows whose explanatory value equals that of row 0 go to group 1 and all others go to
        // group 2; for example, the codes A,B,A,B put rows 0 and 2 in group 1.
        for(int i = 0; i < N; i++)
        {
            if(vtExplicative.get(i).equals(vtExplicative.get(0)))
            {
                // Inserting at the running index appends, which keeps the original row order
                // within each group.
                vtData1.insertElementAt(vtData.get(i), iIndex1);
                iIndex1++;
            }
            else
            {
                vtData2.insertElementAt(vtData.get(i), iIndex2);
                iIndex2++;
            }
        }
        Stats statData1 = new Stats(vtData1);
        Stats statData2 = new Stats(vtData2);
        dS[0] = statData1.DesviacionEstandar();
        dS[1] = statData2.DesviacionEstandar();
        // A zero deviation would make the variance ratio zero, or divide by zero, in
        // computeFSnedecor, so it is rejected here.
        if((dS[0] == 0) || (dS[1] == 0))
        {
            strStatusError = LanguageSpecificManager.getLiteral("errorGroupTypicalDeviationLowerThan0");
            return -1;
        }
        dMean[0] = statData1.Media();
        dMean[1] = statData2.Media();
        // The variance is the square of the deviation, so whatever divisor Stats uses for the
        // deviation carries over to the variance.
        dVariance[0] = Math.pow(dS[0],2);
        dVariance[1] = Math.pow(dS[1],2);
        return(0);
    } //Cierre de la funcion
    /**
     * Works from the fields that computeStatistics filled and writes dVarianceRatio, dIC,
     * dStatisticOfContrast and dProbValue; a non-positive k0 sets strStatusError and leaves all of
     * them unchanged.
     */
    public void computeFSnedecor(Double dK0, Double dAlpha, Integer iAlternativeCase)
    {
        double k0 = dK0.doubleValue();
        if(k0 <= 0)
        {
            strStatusError = "ERROR: La hipótesis nula debe ser mayor que cero";
            return;
        }
        double fvalue;
        double alpha; // [0,1]
        dVarianceRatio = dVariance[0] / dVariance[1];
        fvalue = dVarianceRatio / k0;
        // Converts the percentage option to a fraction: 1 - (100 - 5) / 100 = 0.05.
        alpha = 1.0 - (100.0 - dAlpha.doubleValue()) / 100.0;
        // The degrees of freedom follow the order of the ratio, group 1 over group 2; for example,
        // sizes 10 and 8 give 9 and 7.
        int gln = iElements1 - 1;
        int gld = iElements2 - 1;
        switch(iAlternativeCase.intValue())
        {
            case 0:
                // Two-sided case: each limit divides the observed ratio by AFishF, taken at 1 -
                // alpha/2 and at alpha/2 (0.975 and 0.025 when alpha is 0.05).
                dIC[0] = dVarianceRatio / Distributions.AFishF(1.0 - alpha / 2, gln, gld);
                dIC[1] = dVarianceRatio / Distributions.AFishF(alpha / 2, gln, gld);
                dStatisticOfContrast = dVarianceRatio / k0;
                dProbValue = Distributions.FSnedecorUnilatLeft(gln, gld, dStatisticOfContrast);
                // Doubles the smaller tail: a left-tail value of 0.03 becomes 0.06, and a value of
                // 0.98 becomes 2 * 0.02 = 0.04.
                if(dProbValue < 0.5)
                {
                    dProbValue = 2 * dProbValue;
                }
                else
                {
                    dProbValue = 2 * (1 - dProbValue);
                }
            break;
            case 1:
                // "Less" case: only the upper bound is produced, and the p-value is the left tail
                // at the statistic.
                dIC[1] = dVarianceRatio / Distributions.AFishF(alpha, gln, gld);
                dStatisticOfContrast = dVarianceRatio / k0;
                dProbValue = Distributions.FSnedecorUnilatLeft(gln, gld, dStatisticOfContrast);
            break;
            case 2:
                // "Greater" case: only the lower bound is produced, and the p-value is the right
                // tail, computed as one minus the left tail.
                dIC[0] = dVarianceRatio / Distributions.AFishF(1.0 - alpha, gln, gld);
                dStatisticOfContrast = dVarianceRatio / k0;  
                dProbValue = 1.0 - Distributions.FSnedecorUnilatLeft(gln, gld, dStatisticOfContrast);
            break;
        }
    } //Cierre de la funcion
} //Cierre de la clase
