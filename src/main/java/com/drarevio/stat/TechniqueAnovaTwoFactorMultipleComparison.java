/*
 * Runs a two-factor ANOVA multiple comparison: it compares every pair of categories of one chosen
 * explanatory variable and reports which mean differences exceed their interval limits. solve
 * first reads and checks the inputs through getParameters, then builds an AnovaTwoFactor model. It
 * pulls means, differences and degrees of freedom from that model and picks a critical statistic
 * in cltStatistic. It then flags significant pairs, sorts the selected factor's categories by mean
 * to find homogeneous groups, and setOutput writes two text tables. All steps share state through
 * instance fields, so they must run in the order solve uses.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

/**
 * Class to execute the technique Anova Multiple Comparison with two factors
 */
public class TechniqueAnovaTwoFactorMultipleComparison implements ITechnique
{
    /**
     * Accepted values of the "Option Selected" input. They choose the branch in cltStatistic and
     * are passed to getICLimitsYiMultipleComparison. Any other value leaves both statistics at
     * their initial values and writes no "Option Selected" result.
     */
    private final int IC_LSD=0;
    private final int IC_TUKEY=1;
    private final int IC_SCHEFFE=2;
    private final int IC_BONFERRONI=3;
    /**
     * Values of the "Interaction" input; each boolean passed to AnovaTwoFactor is true for any
     * value other than NOINTERACTION.
     */
    private final int NOINTERACTION=0;
    private final int INTERACTION=1;
    /**
     * Values of the "Factor" input; every test compares with EXP_VAR1 only, so any other value
     * selects the second explanatory variable.
     */
    private final int EXP_VAR1 = 0;
    private final int EXP_VAR2 = 1;

    private String strTechniqueName = null;
    private String strTechniqueClassName = null;
    private String strNameAnswerVariable = "";
    private Vector vtrAnswerVariable = null;
    private String strNameExplicativeVariableOne = "";
    private Vector vtrExplicativeVariableOne = null;
    private String strNameExplicativeVariableTwo = "";
    private Vector vtrExplicativeVariableTwo = null;
    private int intNumberOfCases = 0;
    private int intFactor = 0;
    private int intInteraction = 0;
    private int intOptionSelected = 0;
    private String strOptionSelected = "";
    /**
     * Derived in solve as (100 - confidence) / 100, so 95 gives 0.05.
     */
    private double dblAlpha = 0.0;
    private double dblConfidenceLevel = 0.0;
    /**
     * Degrees of freedom taken from the model's getGLDG; cltStatistic uses them for every method.
     */
    int intLibertyDegree = 0;
    /**
     * Critical values set by cltStatistic, one per factor; both are handed to the model to build
     * the interval limits.
     */
    double dblStatisticExplicativeVarOne = 1.0;
    double dblStatisticExplicativeVarTwo = 0.0;
    /**
     * Distinct categories of each factor, sorted by orderData; this index order fixes the order of
     * the pairs in every pair-wise vector.
     */
    private Vector vtrDistinctExplicativeVariableOne = null;
    private Vector vtrDistinctExplicativeVariableTwo = null;
    private AnovaTwoFactor aElement = null;
    /**
     * Pair-wise vectors below are flat and parallel: all pairs of factor one come first, then all
     * pairs of factor two.
     */
    private Vector vtrNumberElementsYiVariable  = null;
    private Vector vtrLSMeansDifferenceYiVariable  = null;
    private Vector vtrLSMeansYiVariable  = null;
    private Vector vtrStandarErrorValueYiVariable = null;
    private Vector vtrICLimitsYiVariable = null;
    /**
     * Parallel to the difference and limit vectors: "*" marks a significant pair, " " a
     * non-significant one.
     */
    private Vector vtrDifferences_Significatives = null;
    /**
     * One entry per category of the selected factor, in category order, before sorting.
     */
    private Vector vtrMeansExplicativeVarSelected = null;
    private Vector vtrDifferenceElementsExplicativeVarSelected = null;
    private Vector vtrNumberElementsExplicativeVarSelected = null;
    /**
     * The same data after orderThreeVectors sorts it by mean; setOutput reads these row by row.
     */
    private Vector vtrOrderedExplicativeVarLikeOrderedMean = null;
    private Vector vtrOrderedMean = null;
    private Vector vtrOrderedSizes = null;
    private Vector vtrHomogeneos = null;
    /**
     * Offset in the flat pair vectors where the selected factor's pairs start: 0 for factor one,
     * the pair count of factor one otherwise.
     */
    private int intStartPosition = 0;
    private TechniqueOutput toOutput = null;

    /**
     * Constructor.
     *
     */
    public TechniqueAnovaTwoFactorMultipleComparison()
    {
        toOutput = new TechniqueOutput();
    } // Constructor.

    /**
     * Fills the input fields from tiInput and returns false after recording a localized error when
     * a required variable is missing, is not a VariableInfo or has a null name. Options fall back
     * to defaults: LSD, no interaction, first factor and 95. Any exception is caught, reported as
     * a parameter error and turned into false.
     */
    private boolean getParameters(TechniqueInput tiInput)
    {
        Object objElement = null;
        VariableInfo viData = null;
        LanguageSpecificManager lsmLanguageManager = new LanguageSpecificManager();

        try
        {
            strTechniqueClassName = tiInput.getTechniqueClassName();
            strTechniqueName = tiInput.getTechniqueName();

            // Variables are looked up by these exact keys, so renaming a key on the caller's side
            // breaks the lookup.
            objElement = tiInput.getVariables().getSingleVariable("Variable Respuesta");
            if (objElement != null && objElement instanceof VariableInfo)
            {
                viData = (VariableInfo)objElement;
                vtrAnswerVariable = viData.getVariableValues();
                strNameAnswerVariable = viData.getVariableName();
                if (strNameAnswerVariable == null)
                {
                    toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameAnswerVariable"));
                    return false;
                }
            }
            else
            {
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorAnswerVariable"));
                return false;
            }

            objElement = tiInput.getVariables().getSingleVariable("Variable Explicativa 1");
            if (objElement != null && objElement instanceof VariableInfo)
            {
                viData = (VariableInfo)objElement;
                vtrExplicativeVariableOne = viData.getVariableValues();
                strNameExplicativeVariableOne = viData.getVariableName();
                if (strNameExplicativeVariableOne == null)
                {
                    toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameExplicativeVariables1"));
                    return false;
                }
            }
            else
            {
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorExplicativeVariables1"));
                return false;
            }

            objElement = tiInput.getVariables().getSingleVariable("Variable Explicativa 2");
            if (objElement != null && objElement instanceof VariableInfo)
            {
                viData = (VariableInfo)objElement;
                vtrExplicativeVariableTwo = viData.getVariableValues();
                strNameExplicativeVariableTwo = viData.getVariableName();
                if (strNameExplicativeVariableTwo == null)
                {
                    toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameExplicativeVariables2"));
                    return false;
                }
            }
            else
            {
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorExplicativeVariables2"));
                return false;
            }

            // A missing value or one that is not an Integer silently falls back to the default
            // instead of failing.
            objElement = tiInput.getOptionValue("Option Selected");
            if (objElement != null && objElement instanceof Integer)
            {
                intOptionSelected=((Integer)(objElement)).intValue();
            }
            else
                intOptionSelected=IC_LSD;

            objElement = tiInput.getOptionValue("Interaction");
            if (objElement != null && objElement instanceof Integer)
            {
                intInteraction=((Integer)(objElement)).intValue();
            }
            else
                intInteraction=NOINTERACTION;

            objElement = tiInput.getOptionValue("Factor");
            if (objElement != null && objElement instanceof Integer)
            {
                intFactor=((Integer)(objElement)).intValue();
            }
            else
                intFactor=EXP_VAR1;

            // Only a Double is accepted here; an Integer confidence level is ignored and 95 is
            // used.
            objElement = tiInput.getOptionValue("Confidence Level");
            if (objElement != null && objElement instanceof Double)
            {
                dblConfidenceLevel=((Double)(objElement)).doubleValue();
            }
            else
                dblConfidenceLevel=95;

            // Tukey accepts only confidence levels from 90 to 99 inclusive; 89.5 or 99.5 is
            // rejected before any computation.
            if ((intOptionSelected==IC_TUKEY) && ((dblConfidenceLevel>99) || (dblConfidenceLevel<90)))
            {
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorConfidenceLevelTukeyMC"));
                return false;
            }
            return true;
        }
        catch (Exception ex)
        {
            toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorInGetParameters"));
        }
        return false;
    } //getParameters.

    /**
     * Writes the names, case count, interaction label and chosen method, then builds two tables as
     * vectors of row vectors. Each table is also rendered to text through TextTableConversion. It
     * needs every field that solve computes first.
     */
    private void setOutput()
    {
        String strMean;
        Vector vtrDataRow = new Vector();
        Vector vtrTotalData = new Vector();
        String strTotalResults = null;
        TextTableConversion ttcTotalResults=null;
        LanguageSpecificManager lsmLanguageManager = new LanguageSpecificManager();

        toOutput.setTechniqueClassName(strTechniqueClassName);
        toOutput.setTechniqueName(strTechniqueName);

        toOutput.setResultValue("Name Variable First", new String(strNameAnswerVariable));
        toOutput.setResultValue("Name Variable Second", new String(strNameExplicativeVariableOne));
        toOutput.setResultValue("Name Variable Third", new String(strNameExplicativeVariableTwo));

        // Results
        toOutput.setResultValue("Number of Cases", new Integer(intNumberOfCases));
        // Only NOINTERACTION is shown as "without interaction"; every other value is labelled as
        // interaction.
        if (intInteraction == NOINTERACTION)
            toOutput.setResultValue("strInteractionDegreeSelected", new String(LanguageSpecificManager.getLiteral("dialogwithoutinteraction")));
        else
            toOutput.setResultValue("strInteractionDegreeSelected", new String(LanguageSpecificManager.getLiteral("dialoginteraction")));

        if (intOptionSelected==IC_LSD)
        {
            toOutput.setResultValue("Option Selected", new String(LanguageSpecificManager.getLiteral("optioniclsd")));
            // Each method branch stores the confidence level with a "%" suffix under this key.
            toOutput.setResultValue("Alpha", new String(new Double(dblConfidenceLevel)+"%"));
        }
        if (intOptionSelected==IC_TUKEY)
        {
            toOutput.setResultValue("Option Selected", new String(LanguageSpecificManager.getLiteral("optionictukey")));
            toOutput.setResultValue("Alpha", new String(new Double(dblConfidenceLevel)+"%"));
        }
        if (intOptionSelected==IC_SCHEFFE)
        {
            toOutput.setResultValue("Option Selected", new String(LanguageSpecificManager.getLiteral("optionicscheffe")));
            toOutput.setResultValue("Alpha", new String(new Double(dblConfidenceLevel)+"%"));
        }
        if (intOptionSelected==IC_BONFERRONI)
        {
            toOutput.setResultValue("Option Selected", new String(LanguageSpecificManager.getLiteral("optionicbonferroni")));
            toOutput.setResultValue("Alpha", new String(new Double(dblConfidenceLevel)+"%"));
        }

        //retain the results
        vtrDataRow.clear();
        // Rows holding only "-" bracket the header and the body of each table. Each row is cloned
        // before vtrDataRow is cleared and reused, so rows already stored keep their contents.
        vtrDataRow.addElement(new String("-"));
        vtrTotalData.addElement(vtrDataRow.clone());
        vtrDataRow.clear();
        // The first header cell names whichever factor is being compared.
        if (intFactor==EXP_VAR1)
            vtrDataRow.add(new String(strNameExplicativeVariableOne));
        else
            vtrDataRow.add(new String(strNameExplicativeVariableTwo));
        vtrDataRow.add(new String(LanguageSpecificManager.getLiteral("tableN")));
        vtrDataRow.add(new String(LanguageSpecificManager.getLiteral("tablemean")));

        vtrDataRow.add(new String(LanguageSpecificManager.getLiteral("dialoghomogeneos")+" "));

        vtrTotalData.add(vtrDataRow.clone());
        vtrDataRow.clear();
        vtrDataRow.addElement(new String("-"));
        vtrTotalData.addElement(vtrDataRow.clone());

        //retain means N and homogeneous groups
        for (int i=0; i<vtrOrderedSizes.size();i++)
        {
            vtrDataRow=new Vector();
            vtrDataRow.addElement( new String((String)vtrOrderedExplicativeVarLikeOrderedMean.elementAt(i)));
            vtrDataRow.addElement(Integer.toString(((Integer)vtrOrderedSizes.elementAt(i)).intValue()));
            // Each mean is formatted through Misc.toString with argument 4 before a trailing space
            // is appended.
            strMean = Misc.toString((((Double)vtrOrderedMean.elementAt(i)).doubleValue()),4 );
            vtrDataRow.addElement(strMean+" ");
            vtrDataRow.addElement( new String((String)vtrHomogeneos.elementAt(i)+" "));
            vtrTotalData.addElement(vtrDataRow.clone());
        }
        vtrDataRow.clear();
        vtrDataRow.addElement(new String("-"));
        vtrTotalData.addElement(vtrDataRow.clone());
        ttcTotalResults=new TextTableConversion(vtrTotalData);
        strTotalResults=ttcTotalResults.getTable();

        // Both the rendered text and the raw row vectors are published, so callers can format the
        // table themselves.
        toOutput.setResultValue("totalresults1", strTotalResults);
        toOutput.setResultValue("Vector totalresults1", vtrTotalData);

        //Contrasted variables
        vtrDataRow.clear();
        vtrTotalData = new Vector();
        vtrDataRow=new Vector();

        vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("contrast")));
        vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("diference")));
        vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("limits")));
        vtrTotalData.addElement(vtrDataRow.clone());
        vtrDataRow.clear();
        vtrDataRow.addElement(new String("-"));
        vtrTotalData.addElement(vtrDataRow.clone());

        // intNumberIterations is the number of pairs to list; intLinealCounter is where they start
        // in the flat difference and limit vectors.
        int intNumberIterations=0;
        int intLinealCounter=0;

        // With 3 categories in factor one and 4 in factor two, the flat vectors hold 3 + 6 = 9
        // entries. Factor one reads entries 0 to 2; factor two reads 9 - 3 = 6 entries starting at
        // 3.
        if (intFactor==EXP_VAR1)
        {
            intNumberIterations=(int)getCombinatory();
            intLinealCounter=0;
        }
        else
        {
            intNumberIterations=vtrICLimitsYiVariable.size()-(int)getCombinatory();
            intLinealCounter=(int)getCombinatory();
        }
        int i=0;
        int j=1;

        // i and j walk the upper triangle of category pairs in the same order as the flat vectors.
        // For 3 categories this gives (0,1), (0,2), (1,2): j steps up, and on reaching the size i
        // advances and j restarts at i + 1.
        for (int cont=0; cont<intNumberIterations;cont++)
        {
            vtrDataRow=new Vector();

            if (intFactor==EXP_VAR1)
            {
                vtrDataRow.addElement(new String(new String((String)vtrDistinctExplicativeVariableOne.elementAt(i))+" VS "+new String((String)vtrDistinctExplicativeVariableOne.elementAt(j))));
                j++;
                if (j==vtrDistinctExplicativeVariableOne.size())
                {
                    i=i+1;
                    j=i+1;
                }
            }
            else
            {
                vtrDataRow.addElement(new String(new String((String)vtrDistinctExplicativeVariableTwo.elementAt(i))+" VS "+new String((String)vtrDistinctExplicativeVariableTwo.elementAt(j))));
                j++;
                if (j==vtrDistinctExplicativeVariableTwo.size())
                {
                    i=i+1;
                    j=i+1;
                }
            }
            // The significance marker is prefixed to both the difference and the limit, so "*"
            // shows in both columns of a significant pair.
            vtrDataRow.addElement(vtrDifferences_Significatives.elementAt(intLinealCounter)+String.valueOf(Misc.toString((((Double)vtrLSMeansDifferenceYiVariable.elementAt(intLinealCounter)).doubleValue()),4)));
            vtrDataRow.addElement(vtrDifferences_Significatives.elementAt(intLinealCounter)+String.valueOf(Misc.toString((((Double)vtrICLimitsYiVariable.elementAt(intLinealCounter)).doubleValue()),4)));
            vtrTotalData.addElement(vtrDataRow.clone());
            intLinealCounter++;
        }

        vtrDataRow=new Vector();
        vtrDataRow.addElement(new String("-"));
        vtrTotalData.addElement(vtrDataRow.clone());
        ttcTotalResults=new TextTableConversion(vtrTotalData);
        strTotalResults=ttcTotalResults.getTable();
        toOutput.setResultValue("totalresults2", strTotalResults);
        toOutput.setResultValue("Vector totalresults2", vtrTotalData);
    } //setOutput.

    /**
     * Delegates to Distributions.AStudT. cltStatistic calls it for the LSD and Bonferroni methods.
     */
    private double getTValue(double dblAlpha, double numElements)
    {
        return Distributions.AStudT(dblAlpha,numElements);
    }//getTValue

    /**
     * Delegates to Distributions.AFishF with the probability and the numerator and denominator
     * degrees of freedom; used for Scheffe.
     */
    private double getFValue(double dblConfidenceLevel,int intGln,int intGld)
    {
        return Distributions.AFishF(dblConfidenceLevel,intGln,intGld);
    } //getFValue

    /**
     * Delegates to Distributions.FD_SR_INV; cltStatistic passes 1 - alpha, the degrees of freedom
     * and the number of categories for Tukey.
     */
    private double getSRValue(double dblParam1, double dblParam2, double dblParam3)
    {
        return Distributions.FD_SR_INV(dblParam1, dblParam2, dblParam3);
    }

    /**
     * Always counts factor one's pairs, because those come first in the flat vectors. Both
     * setOutput and cltElementsVectorsOfExplicativeVarSelected use it as the offset of factor
     * two's pairs. For example, 4 categories give 6.
     */
    private double getCombinatory()
    {
        int intSize = vtrDistinctExplicativeVariableOne.size();

        // number of pairs of categories: n! / ((n - 2)! * 2)
        return intSize * (intSize - 1) / 2;
    } // getCombinatory.

    /**
     * Builds a flag vector with one entry per limit, comparing absolute values, so a negative
     * difference is judged by its size. vtrDifferences must have at least as many entries as
     * vtrLimits.
     */
    private Vector cltDifferencesSignificatives(Vector vtrDifferences, Vector vtrLimits)
    {
        Vector vtrResult = new Vector();
        double dblLimitValue = 0;
        double dblDifferenceValue = 0;

        for(int i=0; i<vtrLimits.size(); i++)
        {
            dblLimitValue = (new Double(((Double)(vtrLimits.elementAt(i))).doubleValue())).doubleValue();
            dblDifferenceValue = (new Double(((Double)(vtrDifferences.elementAt(i))).doubleValue())).doubleValue();
            // The test is strict, so a difference exactly equal to its limit counts as
            // significant: difference 2.3 with limit 1.8 gives "*", and 1.8 against 1.8 also gives
            // "*".
            if(Math.abs(dblLimitValue) > Math.abs(dblDifferenceValue))
                vtrResult.addElement(new String(" "));
            else
                vtrResult.addElement(new String("*"));
        }
        return vtrResult;
    }

    /**
     * Sets both critical statistics from dblAlpha and intLibertyDegree, so solve must set both
     * before calling it. LSD and Bonferroni give the two factors the same value, while Tukey and
     * Scheffe depend on each factor's category count.
     */
    private void cltStatistic()
    {
        if (intOptionSelected==IC_LSD)
        {
            // Cálculo del Estadístico
            dblStatisticExplicativeVarOne = getTValue((1 - (dblAlpha / 2)),intLibertyDegree);
            // With alpha 0.05 the LSD probability passed is 0.975.
            dblStatisticExplicativeVarTwo = getTValue((1 - (dblAlpha / 2)),intLibertyDegree);
        }
        else if (intOptionSelected==IC_TUKEY)
        {
            // Tukey uses each factor's own number of categories, so the two statistics differ when
            // the factors have different numbers of levels.
            dblStatisticExplicativeVarOne = getSRValue((1 - dblAlpha), intLibertyDegree, vtrDistinctExplicativeVariableOne.size());
            dblStatisticExplicativeVarTwo = getSRValue((1 - dblAlpha), intLibertyDegree, vtrDistinctExplicativeVariableTwo.size());
        }
        else if (intOptionSelected==IC_SCHEFFE)
        {
            // Scheffe uses categories minus one as the first degrees of freedom; with 4 categories
            // that is 3.
            dblStatisticExplicativeVarOne = getFValue((1-dblAlpha),(vtrDistinctExplicativeVariableOne.size()-1),intLibertyDegree);
            dblStatisticExplicativeVarTwo = getFValue((1-dblAlpha),(vtrDistinctExplicativeVariableTwo.size()-1),intLibertyDegree);
        }
        else if (intOptionSelected==IC_BONFERRONI)
        {
            // The Bonferroni divisor is the pair count of the selected factor only: 4 categories
            // give 6 pairs, so with alpha 0.05 the probability is 1 - 0.05 / 12.
            double dblDenominador=0.0;
            if (intFactor==EXP_VAR1)
                dblDenominador=(vtrDistinctExplicativeVariableOne.size()*(vtrDistinctExplicativeVariableOne.size()-1))/2;
            else
                dblDenominador=(vtrDistinctExplicativeVariableTwo.size()*(vtrDistinctExplicativeVariableTwo.size()-1))/2;

            // With fewer than two categories the pair count would be 0, which would make the
            // division by zero; 1 is used instead.
            if(dblDenominador == 0)
                dblDenominador = 1;

            dblStatisticExplicativeVarOne = getTValue((1 - (dblAlpha / (dblDenominador * 2))),intLibertyDegree);
            dblStatisticExplicativeVarTwo = getTValue((1 - (dblAlpha / (dblDenominador * 2))),intLibertyDegree);
        }
    } //cltStatistic

    /**
     * Copies the selected factor's means, cell counts and category labels into three parallel
     * vectors for sorting. The model's mean and count vectors skip index 0 and list factor one's
     * categories, then factor two's.
     */
    private void cltElementsVectorsOfExplicativeVarSelected()
    {
        //usada para el calculo de las diferencias significativas
        double dblActual= 0.0;
        int intActual = 0;

        //usada para el ordenamiento de todo
        if (intInteraction==NOINTERACTION)
            vtrLSMeansYiVariable = aElement.getAverageYi(false);
        else
            vtrLSMeansYiVariable = aElement.getAverageYi(true);

        // The three vectors are rebuilt on each call, so they always hold exactly one entry per
        // category of the selected factor.
        vtrMeansExplicativeVarSelected = new Vector();
        vtrNumberElementsExplicativeVarSelected = new Vector();
        vtrDifferenceElementsExplicativeVarSelected = new Vector();
        if(intFactor == EXP_VAR1)
        {
            for(int i=0 ; i<vtrDistinctExplicativeVariableOne.size() ; i++)
            {
                // Factor one's category i sits at index i + 1 in both model vectors.
                dblActual = (new Double(((Double)(vtrLSMeansYiVariable.elementAt(i+1))).doubleValue())).doubleValue();
                vtrMeansExplicativeVarSelected.addElement(new Double(dblActual));
                intActual = (new Integer(((Integer)(vtrNumberElementsYiVariable.elementAt(i+1))).intValue())).intValue();
                vtrNumberElementsExplicativeVarSelected.addElement(new Integer(intActual));
                vtrDifferenceElementsExplicativeVarSelected.addElement(new String((String)(vtrDistinctExplicativeVariableOne.elementAt(i))));
            }
        }
        else
        {
            for(int i=0 ; i<vtrDistinctExplicativeVariableTwo.size() ; i++)
            {
                // Factor two's entries follow factor one's: with 3 categories in factor one,
                // factor two's category 0 is read from index 4.
                dblActual = (new Double(((Double)(vtrLSMeansYiVariable.elementAt(i+1+vtrDistinctExplicativeVariableOne.size()))).doubleValue())).doubleValue();
                vtrMeansExplicativeVarSelected.addElement(new Double(dblActual));
                intActual = (new Integer(((Integer)(vtrNumberElementsYiVariable.elementAt(i+1+vtrDistinctExplicativeVariableOne.size()))).intValue())).intValue();
                vtrNumberElementsExplicativeVarSelected.addElement(new Integer(intActual));
                vtrDifferenceElementsExplicativeVarSelected.addElement(new String((String)(vtrDistinctExplicativeVariableTwo.elementAt(i))));
            }
            // Points the homogeneous group search at the start of factor two's pairs in the flat
            // vectors.
            intStartPosition = (int)getCombinatory();
        }
    } //cltElementsVectorsOfExplicativeVarSelected

    /**
     * This function contain all logic relationed with the process.
     * and return the results
     *
     * @param tiInput
     * @return TechniqueOutput
     */
    public TechniqueOutput solve(TechniqueInput tiInput)
    {
        // Validates input in stages, each failure records one localized error and returns early,
        // then computes in a fixed order: model, differences, alpha and degrees of freedom,
        // statistics, limits, flags, sorting, groups and output. The same toOutput is returned
        // whether it holds results or an error.
        CommonUtilities cuElement = new CommonUtilities();
        Vector vtrDblDataAnswer = null;
        LanguageSpecificManager lsmLanguageManager = new LanguageSpecificManager();

        if (getParameters(tiInput))
        {
            // A null result means the answer values could not be read as numbers, which is
            // reported at the end.
            vtrDblDataAnswer = cuElement.vtrDataToVtrVtrDouble(vtrAnswerVariable);
            if (vtrDblDataAnswer!=null)
            {
                statisticsFunctions statFunctions;
                Vector vtrDblDataAnswerAux=cuElement.vtrDataToVtrDouble(vtrAnswerVariable);
                statFunctions = new statisticsFunctions(vtrDblDataAnswerAux);
                // A constant answer variable has zero variance and is rejected before the model is
                // built.
                if (statFunctions.getVariance()==0)
                {
                    toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorAnswerVariableNotConstant"));
                    return toOutput;
                }

                // The two explanatory variables are compared by value, so two differently named
                // variables with identical values are also rejected.
                if(vtrExplicativeVariableOne.equals(vtrExplicativeVariableTwo))
                {
                    toOutput.errorOcurred(LanguageSpecificManager.getLiteral("varsexplicativesmusttobedifferents"));
                    return toOutput;
                }

                vtrDistinctExplicativeVariableOne = cuElement.extractDifferentElements(vtrExplicativeVariableOne);
                vtrDistinctExplicativeVariableOne = cuElement.orderData(vtrDistinctExplicativeVariableOne);

                vtrDistinctExplicativeVariableTwo = cuElement.extractDifferentElements(vtrExplicativeVariableTwo);
                vtrDistinctExplicativeVariableTwo = cuElement.orderData(vtrDistinctExplicativeVariableTwo);

                // Both factors need at least two distinct categories; the combined check comes
                // first so a single message covers the case where both fail.
                if(vtrDistinctExplicativeVariableOne.size() < 2 && vtrDistinctExplicativeVariableTwo.size() < 2)
                {
                    toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexplicativevariable1and2minustwocategories"));
                    return toOutput;
                }

                if(vtrDistinctExplicativeVariableOne.size() < 2)
                {
                    toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexplicativevariable1minustwocategories"));
                    return toOutput;
                }

                if(vtrDistinctExplicativeVariableTwo.size() < 2)
                {
                    toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexplicativevariable2minustwocategories"));
                    return toOutput;
                }
                // The model receives the raw factor values, the numeric answer, the names and the
                // interaction setting; every later value comes from it.
                aElement= new AnovaTwoFactor(vtrExplicativeVariableOne, vtrExplicativeVariableTwo, vtrDblDataAnswer, strNameExplicativeVariableOne, strNameExplicativeVariableTwo, strNameAnswerVariable, intInteraction);
                if (!aElement.getModelPossible())
                {
                    toOutput.errorOcurred(LanguageSpecificManager.getLiteral("nopossibleexecutemodel"));
                    return toOutput;
                }

                // Cell counts are read here and later indexed by
                // cltElementsVectorsOfExplicativeVarSelected.
                intNumberOfCases = aElement.getNumberOfCases();
                vtrNumberElementsYiVariable  = aElement.getNumberElementsYi();

                if (intInteraction==NOINTERACTION)
                    vtrLSMeansDifferenceYiVariable  = aElement.getAverageYiMultipleComparison(false);
                else
                {
                    // Interaction has a second feasibility check of its own, done before the
                    // interaction differences are requested.
                    if (!aElement.getModelInteractionPossible())
                    {
                        toOutput.errorOcurred(LanguageSpecificManager.getLiteral("nopossibleexecutemodelinteraction"));
                        return toOutput;
                    }
                    vtrLSMeansDifferenceYiVariable  = aElement.getAverageYiMultipleComparison(true);
                }

                // dblAlpha must be set before cltStatistic; for example, 90 gives 0.1.
                dblAlpha = (100-dblConfidenceLevel)/100;
                if (intInteraction==NOINTERACTION)
                    intLibertyDegree=aElement.getGLDG(false);
                else
                    intLibertyDegree=aElement.getGLDG(true);

                cltStatistic();

                if (intInteraction==NOINTERACTION)
                    vtrStandarErrorValueYiVariable  = aElement.getStandarErrorYiMultipleComparison(false);
                else
                    vtrStandarErrorValueYiVariable  = aElement.getStandarErrorYiMultipleComparison(true);

                // Limits depend on the method and both statistics, so cltStatistic must run first.
                vtrICLimitsYiVariable = aElement.getICLimitsYiMultipleComparison(intOptionSelected,dblStatisticExplicativeVarOne,dblStatisticExplicativeVarTwo);

                // Flags line up index by index with the differences and limits for both factors.
                vtrDifferences_Significatives = cltDifferencesSignificatives(vtrLSMeansDifferenceYiVariable, vtrICLimitsYiVariable);

                //Elements of the vectors that will be used to ordering and find homogeneous groups
                cltElementsVectorsOfExplicativeVarSelected();

                // Finding homogeneous groups
                AnovaHomogeneanGroups hgElement = new AnovaHomogeneanGroups();
                // Element 0 of the result is the sorted means, 1 the matching labels and 2 the
                // matching counts, as the assignments below read them.
                Vector orderedVectors = hgElement.orderThreeVectors(vtrMeansExplicativeVarSelected, vtrDifferenceElementsExplicativeVarSelected, vtrNumberElementsExplicativeVarSelected);

                vtrOrderedExplicativeVarLikeOrderedMean = (Vector)orderedVectors.elementAt(1);
                vtrOrderedMean = (Vector)orderedVectors.elementAt(0);
                vtrOrderedSizes=(Vector)orderedVectors.elementAt(2);

                // Homogeneous groups are found over all sorted categories, reading pairs from the
                // flat vectors at intStartPosition, the offset that
                // cltElementsVectorsOfExplicativeVarSelected set.
                vtrHomogeneos = hgElement.cltHomogeneos( 0, vtrOrderedExplicativeVarLikeOrderedMean.size(), intStartPosition, vtrOrderedMean, vtrLSMeansDifferenceYiVariable, vtrICLimitsYiVariable);

                // Runs only after every field above is set, since the output tables read all of
                // them.
                setOutput();
            } //vtrDblDataAnswer not null
            else
            {
                // Reached when the answer variable could not be turned into numbers.
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedanswervariablequantitative"));
            } //vtrDblDataAnswer null
        } //if getParameters
        // Also reached when getParameters fails; the error is then already recorded in toOutput.
        return toOutput;
    } // solve.
}
