package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

/**
 * Multiple comparison of category means for an Anova/Ancova model with one explicative variable
 * and one covariable. solve validates the input, builds the model, picks the critical value for
 * the chosen method, and then writes the group table and the pairwise contrast table.
 */
public class TechniqueAnovaAnacovaMultipleComparison implements ITechnique
{
    //Population averages multiple comparison methods identification.
    private final int IC_LSD = 0; //LSD Fisher.
    /**
     * The code is also passed to AnovaAnacova. Keep the numbering 0 LSD, 1 Tukey, 2 Scheffé,
     * 3 Bonferroni.
     */
    private final int IC_TUKEY = 1; //Tukey.
    private final int IC_SCHEFFE = 2; //Scheffé.
    private final int IC_BONFERRONI = 3; //Bonferroni.

    private String strTechniqueName = null;
    private String strTechniqueClassName = null;

    private String strNameAnswerVariable = ""; //Answer's variable name.
    //Samples, answer's variable.
    private java.util.Vector vtrAnswerVariable = null;

    private String strNameExplicativeVariable = ""; //Explicative variable's name.
    //Samples, explicative variable.
    private java.util.Vector vtrExplicativeVariable = null;

    private String strNameCovariable = ""; //Covar's name.
    //Samples, covariable.
    private java.util.Vector vtrCovariable = null;

    /**
     * Stays 0 until solve has built the model.
     */
    private int intNumberOfCases = 0; //Cases' number.

    /**
     * A value outside 0 to 3 is not rejected. In that case no statistic is computed, so
     * dblStatistic keeps 1.0, and setOutput writes no option or alpha entry.
     */
    private int intOptionSelected = 0;
    private String strOptionSelected = "";
    private AnovaAnacova aElement = null; //Variance analysis class's object to execute Anova Anacova model.
    /**
     * Fraction set by extractStatistic; a confidence level of 95.0 gives 0.05.
     */
    private double dblAlpha = 0.0; //Alpha value.
    /**
     * A percentage, not a fraction: 95.0 means 95%.
     */
    private double dblConfidenceLevel = 0.0; //Confidence Level.
    /**
     * Initial value, kept when no method matches intOptionSelected.
     */
    private double dblStatistic = 1.0;

    //To store explicative variable's values without repetition.
    private java.util.Vector vtrDistinctExplicativeVariable = null;

    /**
     * Read from index 1 on in solve, aligned with vtrMeanYiVariable; element 0 is never used.
     */
    private java.util.Vector vtrNumberElementsYiVariable = null; //Samples, 'Yi' variables' number.
    /**
     * solve drops element 0 and pairs elements 1..n, in order, with the ordered distinct
     * categories.
     */
    private java.util.Vector vtrMeanYiVariable = null; //To store every sample mean corrected by 'Yi' variable.
    //Each contrast average subtraction.
    private java.util.Vector vtrMeanDifferenceYiVariable = null;
    //Each contrast's standard error.
    private java.util.Vector vtrStandarErrorValueYiVariable = null;
    /**
     * One entry per category pair (i < j), in the same order as the nested loop in setOutput. k
     * categories give k(k-1)/2 entries; 4 categories give 6.
     */
    private java.util.Vector vtrICLimitsYiVariable = null; //Each contrast's significance interval.
    /**
     * Built by cltDifferencesSignificatives and indexed with the same pair counter as the
     * differences and limits.
     */
    private java.util.Vector vtrDifferences_Significatives = null; //Significance mark of each contrast ('*' or blank).

    //Ordered explicative variable's values to store for the case of
    //mutually exclusive subsets.
    private java.util.Vector vtrOrderedExplicativeVarLikeOrderedMean = null;
    //Vector of ordered means to the case of subsets of common elements.
    private java.util.Vector vtrOrderedMean = null;
    /**
     * Its size sets the number of rows in the group table. The other ordered vectors and
     * vtrHomogeneos must be at least this long.
     */
    private java.util.Vector vtrOrderedSizes = null; //One of ordered sizes to the case of mutually exclusive subsets.
    private java.util.Vector vtrHomogeneos = null; //To store 'Homogeneans groups' no mutually exclusive subsets, letters.

    /**
     * Created once. Errors and results from every solve call go into this same object, and solve
     * always returns it.
     */
    private TechniqueOutput toOutput = null; //Techniques' output class's object.

    /*
     Class constructor;it initializes private classes variable.
     INPUT: Nothing.
     OUTPUT: The class initialized.
     RESTRICTIONS: Nothing.
     */
    public TechniqueAnovaAnacovaMultipleComparison()
    {
        toOutput = new TechniqueOutput(); //Output class.
    }

    /*
     To extract data from input vector tiInput and to store necessary data;also it checks some
     errors.
     INPUT: TechniqueInput's object with data.
     OUTPUT: true, everything correct;false in other case.
     RESTRICTIONS: Nothing.
     */
    private boolean getParameters(TechniqueInput tiInput)
    {
        // Variables are looked up under fixed keys ("Variable Respuesta", "Variable Explicativa",
        // "Variable Covariable"), which must match what the caller stores. All three are required,
        // and the first missing one ends the method with its own error.
        Object objElement = null; //To get elements from input parameters.
        VariableInfo viData = null; //To get explicative and answer's data.

        //Languages' handler.
        LanguageSpecificManager lsmHandler = new LanguageSpecificManager();

        // Any exception, such as a wrong type in the input, is reported as the single message
        // errorInGetParameters and makes the method return false.
        try
        {
            strTechniqueClassName = tiInput.getTechniqueClassName();
            strTechniqueName = tiInput.getTechniqueName();

            //Getting answer's variable values.
            objElement = tiInput.getVariables().getSingleVariable("Variable Respuesta");

            if(objElement != null && objElement instanceof VariableInfo)
            {
                viData = (VariableInfo) objElement;
                vtrAnswerVariable = viData.getVariableValues();

                //Saving answer's variable's name.
                strNameAnswerVariable = viData.getVariableName();

                // Only the name is checked here; the value vector is checked later by the
                // conversions in solve.
                if(strNameAnswerVariable == null)
                {
                    toOutput.errorOcurred(LanguageSpecificManager.getLiteral(
                        "errorNameAnswerVariable"));

                    return false;
                }
            }
            else
            {
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral(
                        "errorAnswerVariable"));

                return false;
            }

            //Getting explicative variable values.
            objElement = tiInput.getVariables().getSingleVariable(
                "Variable Explicativa");

            if(objElement != null && objElement instanceof VariableInfo)
            {
                viData = (VariableInfo) objElement;
                vtrExplicativeVariable = viData.getVariableValues();

                //Saving explicative variable's name.
                strNameExplicativeVariable = viData.getVariableName();

                if(strNameExplicativeVariable == null)
                {
                    toOutput.errorOcurred(LanguageSpecificManager.getLiteral(
                        "errorNameExplicativeVariable"));

                    return false;
                }
            }
            else
            {
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral(
                        "errorExplicativeVariable"));

                return false;
            }

            //Getting covariable values.
            objElement = tiInput.getVariables().getSingleVariable(
                "Variable Covariable");

            if(objElement != null && objElement instanceof VariableInfo)
            {
                viData = (VariableInfo) objElement;
                vtrCovariable = viData.getVariableValues();

                //Saving covariable's name.
                strNameCovariable = viData.getVariableName();

                if(strNameCovariable == null)
                {
                    toOutput.errorOcurred(LanguageSpecificManager.getLiteral(
                        "errorNameCovariable"));

                    return false;
                }
            }
            else
            {
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral(
                        "errorCovariable"));

                return false;
            }

            //Getting the selected option.
            objElement = tiInput.getOptionValue("Type Option");

            if(objElement != null && objElement instanceof Integer)
            {
                intOptionSelected = ( (Integer) objElement).intValue();
            }
            else
            {
                // A missing or non-Integer option falls back to LSD.
                intOptionSelected = IC_LSD;
            }

            //Getting the confidence level.
            objElement = tiInput.getOptionValue("Nivel Confianza");

            if(objElement != null && objElement instanceof Double)
            {
                // Only Tukey range-checks this value. Every other method accepts any confidence
                // level.
                dblConfidenceLevel = ( (Double) objElement).doubleValue();
            }
            else
            {
                dblConfidenceLevel = 95.0; //95.0 percentage by default.
            }

            //If Tukey is selected.
            if(intOptionSelected == IC_TUKEY)
            {
                //If the confidence level is invalid.
                if(dblConfidenceLevel > 99 || dblConfidenceLevel < 90)
                {
                    // The Tukey range 90 to 99 is inclusive. The default of 95.0 passes.
                    toOutput.errorOcurred(LanguageSpecificManager.getLiteral(
                        "errorConfidenceLevelTukeyMC"));

                    return false;
                }
            }
        }
        catch(Exception ex)
        {
            toOutput.errorOcurred(LanguageSpecificManager.getLiteral(
                        "errorInGetParameters"));

            return false;
        }

        return true;
    }

    /*
     Method to save output after applying techniques.
     INPUT: Nothing.
     OUTPUT: Everything
     RESTRICTIONS: Not null analysis model.
     */
    private void setOutput()
    {
        // Requires a completed solve: the ordered vectors, the distinct categories, the
        // differences, the limits and the significance marks must all be set.
        java.util.Vector vtrDataRow = new java.util.Vector(); //To store temporary row data.
        //To store source row's data.
        java.util.Vector vtrTotalData = new java.util.Vector();
        //To store source technique's conversion result.
        String strTotalResults = null;
        //To convert source matrix.
        TextTableConversion ttcTotalResults = null;
        //Languages' handler.
        LanguageSpecificManager lsmHandler = new LanguageSpecificManager();

        toOutput.setTechniqueClassName(strTechniqueClassName);
        toOutput.setTechniqueName(strTechniqueName);

        //Saving answer's variable's name.
        toOutput.setResultValue("Name Variable First",
                                new String(strNameAnswerVariable));

        //Saving explicative variable's name.
        toOutput.setResultValue("Name Variable Second",
                                new String(strNameExplicativeVariable));

        //Saving covariable's name.
        toOutput.setResultValue("Name Variable Third",
                                new String(strNameCovariable));

        //Saving cases' number.
        toOutput.setResultValue("Number of Cases", new Integer(intNumberOfCases));

        //If LSD method is selected.
        if(intOptionSelected == IC_LSD)
        {
            // The "Alpha" entry holds the confidence level with a percent sign; 95.0 is written as
            // "95.0%".
            toOutput.setResultValue("Option Selected",
                                    new String(LanguageSpecificManager.getLiteral(
                "optioniclsd")));

            //Saving alpha value.
            toOutput.setResultValue("Alpha",
                                    new Double(dblConfidenceLevel) + "%");
        }

        //If Tukey is selected.
        if(intOptionSelected == IC_TUKEY)
        {
            toOutput.setResultValue("Option Selected",
                                    new String(LanguageSpecificManager.getLiteral(
                "optionictukey")));

            //Saving alpha value.
            toOutput.setResultValue("Alpha",
                                    new Double(dblConfidenceLevel) + "%");
        }

        //If Scheffé is selected.
        if(intOptionSelected == IC_SCHEFFE)
        {
            toOutput.setResultValue("Option Selected",
                                    new String(LanguageSpecificManager.getLiteral(
                "optionicscheffe")));

            //Saving alpha value.
            toOutput.setResultValue("Alpha",
                                    new Double(dblConfidenceLevel) + "%");
        }

        //If Bonferroni is selected.
        if(intOptionSelected == IC_BONFERRONI)
        {
            toOutput.setResultValue("Option Selected",
                                    new String(LanguageSpecificManager.getLiteral(
                "optionicbonferroni")));

            //Saving alpha value.
            toOutput.setResultValue("Alpha",
                                    new Double(dblConfidenceLevel) + "%");
        }

        // vtrDataRow is reused for every row, so each row is added as a clone. Adding the vector
        // itself would make every row the same object, holding whatever was written last.
        vtrDataRow.clear();
        // One-element "-" rows frame the header and the body. They are also present in the vector
        // stored as "Vector totalresults1".
        vtrDataRow.addElement(new String("-")); //Not data.
        //No data saved to next position row.
        vtrTotalData.addElement((java.util.Vector) vtrDataRow.clone());

        vtrDataRow.clear();
        vtrDataRow.add(new String(strNameExplicativeVariable));
        vtrDataRow.add(new String(LanguageSpecificManager.getLiteral("tableN")));
        vtrDataRow.add(new String(LanguageSpecificManager.getLiteral(
            "tablemean")));
        vtrDataRow.add(new String(LanguageSpecificManager.getLiteral(
            "dialoghomogeneos") + " "));
        vtrTotalData.add((java.util.Vector) vtrDataRow.clone());

        vtrDataRow.clear();
        vtrDataRow.addElement(new String("-")); //Not data.
        //No data saved to next position row.
        vtrTotalData.addElement((java.util.Vector) vtrDataRow.clone());

        //For every row for ordered vectors.
        for(int i = 0; i < vtrOrderedSizes.size(); i++)
        {
            // One row per category, in the order returned by orderThreeVectors. The category
            // values must be Strings, or the cast throws.
            vtrDataRow.clear();
            vtrDataRow.addElement(new String( (String)
                                             vtrOrderedExplicativeVarLikeOrderedMean.
                                             elementAt(i)));

            //Saving local size.
            vtrDataRow.addElement(Integer.toString( ( (Integer)
                vtrOrderedSizes.
                elementAt(i)).
                intValue()));

            //Saving local vector's mean, followed by a blank space.
            String strMean = Misc.toString( ( (Double) vtrOrderedMean.elementAt(i)).
                                         doubleValue(), 4);
            vtrDataRow.addElement(strMean + " ");

            //Saving local vector homogeneous group letter when mutually exclusive subsets.
            vtrDataRow.addElement(new String( (String) vtrHomogeneos.elementAt(i) +
                " "));

            vtrTotalData.addElement( (java.util.Vector) vtrDataRow.clone());
        }

        vtrDataRow.clear();
        vtrDataRow.addElement(new String("-")); //Not data.
        //No data saved to next position row.
        vtrTotalData.addElement((java.util.Vector) vtrDataRow.clone());

        ttcTotalResults = new TextTableConversion(vtrTotalData);
        strTotalResults = ttcTotalResults.getTable();

        //Saving totalresults1 to view average's model fit's table.
        toOutput.setResultValue("totalresults1", strTotalResults);
        //Saving table results.
        toOutput.setResultValue("Vector totalresults1", vtrTotalData);

        vtrDataRow.clear();
        vtrTotalData = new java.util.Vector();

        //Saving titles to Differences between contrasts - categories tables.
        vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral(
            "contrast")));
        vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral(
            "diference")));
        vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral(
            "limits")));
        vtrTotalData.addElement( (java.util.Vector) vtrDataRow.clone());

        vtrDataRow.clear();
        vtrDataRow.addElement(new String("-")); //Not data.
        //No data saved to next position row.
        vtrTotalData.addElement((java.util.Vector) vtrDataRow.clone());

        // Index into the pair vectors. Assumes they list pairs in this loop's order. With
        // categories A, B and C: A VS B is 0, A VS C is 1, B VS C is 2.
        int intLinealCounter = 0;
        // Runs k(k-1)/2 times for k categories. solve guarantees k is at least 2, so at least one
        // row is written.
        for (int i = 0; i < vtrDistinctExplicativeVariable.size()-1; i++)
        {
            for (int j = i+1; j < vtrDistinctExplicativeVariable.size(); j++)
            {
                vtrDataRow.clear();
                vtrDataRow.addElement( new StringBuffer(new String( (String)
                            vtrDistinctExplicativeVariable.elementAt(i))).append(" VS ").append( new String((String)
                            vtrDistinctExplicativeVariable.elementAt(j))).toString());

                //The difference in matrix '|Yi. - Yj.|' is stored, when it is not
                //significative stores a blank space, otherwise (*).
                vtrDataRow.addElement(
                        ((String)vtrDifferences_Significatives.elementAt(intLinealCounter)) +
                        Misc.toString( ( (Double)vtrMeanDifferenceYiVariable.elementAt(intLinealCounter)).
                                             doubleValue(), 4));

                //The interval limit, when it is not
                //significative stores a blank space, otherwise (*).
                vtrDataRow.addElement(
                        ((String)vtrDifferences_Significatives.elementAt(intLinealCounter)) +
                        Misc.toString( ( (Double)vtrICLimitsYiVariable.elementAt(intLinealCounter)).
                                             doubleValue(), 4));

                intLinealCounter++;
                vtrTotalData.addElement((java.util.Vector) vtrDataRow.clone());
            }
        }

        vtrDataRow.clear();
        vtrDataRow.addElement(new String("-")); //Not data.
        //No data saved to next position row.
        vtrTotalData.addElement((java.util.Vector) vtrDataRow.clone());

        ttcTotalResults = new TextTableConversion(vtrTotalData);
        strTotalResults = ttcTotalResults.getTable();

        //Saving totalresults2 to show Differences between contrasts - categories tables.
        toOutput.setResultValue("totalresults2", strTotalResults);
        //Saving table results.
        toOutput.setResultValue("Vector totalresults2", vtrTotalData);
    }

    /*
     Method to extract t-studient's statistic value.
     INPUT: dblAlpha, probability level.
     numElements, liberty degree.
     OUTPUT: the statistic's value.
     RESTRICTIONS: valid values in elements.
     */
    private double getTValue(double dblAlpha, double numElements)
    {
        // The first argument is a cumulative probability; LSD passes 1 - alpha/2, so 95% gives
        // 0.975.
        return Distributions.AStudT(dblAlpha, numElements);
    }

    /*
     Method to extract f statistic's value.
     INPUT: dblConfidenceLevel, confidence level.
     intGln, numerator's liberty degree.
     intGld, denominator's liberty degree.
     OUTPUT: the statistic's value.
     RESTRICTIONS: valid values in elements.
     */
    private double getFValue(double dblConfidenceLevel, int intGln,
                             int intGld)
    {
        return Distributions.AFishF(dblConfidenceLevel, intGln,
            intGld);
    }

    /*
     Method to extract SRValue.
     INPUT: dblParam1, first param (1 - dblAlpha).
     dblParam2, second param (liberty degree).
     dblParam3, third param (number of groups).
     OUTPUT: the statistic's value.
     RESTRICTIONS: valid values in elements.
     */
    private double getSRValue(double dblParam1, double dblParam2, double dblParam3)
    {
        return Distributions.FD_SR_INV(dblParam1, dblParam2, dblParam3);
    }

    /*
     Method to extract the statistic's value.
     INPUT: Nothing.
     OUTPUT: Statistic's value.
     RESTRICTIONS: None.
     */
    private void extractStatistic()
    {
        // Needs aElement and vtrDistinctExplicativeVariable set by solve. Alpha comes from the
        // percentage: 95.0 gives 0.05. The degrees of freedom are the model's residual ones.
        int intLibertyDegree = 0;

        //Alpha to later to find the value in the table statistic t.
        dblAlpha = (100 - dblConfidenceLevel) / 100;

        //Getting liberty degree.
        intLibertyDegree = aElement.getGLResidual();

        // LSD Fisher.
        if(intOptionSelected == IC_LSD)
        {
            // Two-sided t: at 95% the probability is 0.975.
            dblStatistic = getTValue(1 - dblAlpha / 2,
                                 intLibertyDegree);
        }

        // Tukey.
        if(intOptionSelected == IC_TUKEY)
        {
            // Studentized range at 1 - alpha, with the number of categories as the third argument;
            // 95% with 4 categories gives 0.95 and 4.
            dblStatistic = getSRValue(1-dblAlpha, intLibertyDegree, vtrDistinctExplicativeVariable.size());
        }

        // Scheffé.
        if(intOptionSelected == IC_SCHEFFE)
        {
            // F at 1 - alpha, with k - 1 numerator degrees of freedom and the residual degrees of
            // freedom in the denominator.
            dblStatistic = getFValue(1 - dblAlpha, vtrDistinctExplicativeVariable.size() - 1,
                                  intLibertyDegree);
        }

        // Bonferroni.
        if(intOptionSelected == IC_BONFERRONI)
        {
            // Number of pairwise contrasts, m = k(k-1)/2; k = 4 gives 6. The cast makes the
            // product a double before halving.
            double dblDenominador =  (double) vtrDistinctExplicativeVariable.size() *
                                                        (vtrDistinctExplicativeVariable.size()-1) / 2;
            // Keeps the division below finite if m is ever 0 (fewer than two categories).
            if (dblDenominador == 0) dblDenominador = 1;
            // Alpha is split across the m contrasts and both tails: at 95% with m = 6 the
            // probability is 1 - 0.05/12, about 0.99583.
            dblStatistic = getTValue(1 - dblAlpha/(dblDenominador*2),
                                 intLibertyDegree);
        }
    }

    /**
     * Marks each contrast "*" when |difference| >= |limit| and " " otherwise, so a tie counts as
     * significant; for example, 2.5 against 1.8 gives "*" and 1.0 against 1.8 gives " ". It
     * iterates over the limits, so the differences must be at least as long.
     */
    private java.util.Vector cltDifferencesSignificatives(java.util.Vector vtrDifferences, java.util.Vector vtrLimits)
    {
        //Result vector.
        java.util.Vector vtrResult = new java.util.Vector();
        double dblLimitValue = 0.0;
        double dblDifferenceValue = 0.0;

        for (int i = 0; i < vtrLimits.size(); i++)
        {
            dblLimitValue = ((Double)vtrLimits.elementAt(i)).doubleValue();
            dblDifferenceValue = ((Double)vtrDifferences.elementAt(i)).doubleValue();

            //If the absolute value of the limit is greater than the difference's absolute value.
            if (Math.abs(dblLimitValue) > Math.abs(dblDifferenceValue))
            {
                //Then it is not significative, introduces blank space.
                vtrResult.addElement(new String(" "));
            }
            else
            {
                //Otherwise (*) is introduced.
                vtrResult.addElement(new String("*"));
            }
        }

        return vtrResult;
    }

    /*
     Method to get the multiple comparison of means of the Anova Anacova model.
     INPUT: tiInput, TechniqueInput's object with parameters.
     OUTPUT: the technique's output.
     RESTRICTIONS: Nothing.
     */
    public TechniqueOutput solve(TechniqueInput tiInput)
    {
        //Common utilities object.
        CommonUtilities cuElement = new CommonUtilities();

        //Temporal vector of answer vector's data.
        java.util.Vector vtrDblDataAnswer = null;
        //Temporal vector of covariable vector's data.
        java.util.Vector vtrDblDataCovariable = null;
        java.util.Vector vtrDistinctCovariable = null;

        //Languages' handler.
        LanguageSpecificManager lsmHandler = new LanguageSpecificManager();

        //If every parameter is Ok.
        if(getParameters(tiInput))
        {
            //If explicative variable is the same as covariable.
            if( vtrExplicativeVariable.equals(vtrCovariable) )
            {
                // Vector.equals compares element by element in order, so only columns that are
                // identical in values and order are rejected.
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral(
                    "varsexplicativeandcovariablemusttobedifferents"));

                //Returning result.
                return toOutput;
            }

            //Converting answer variable to 'double' values.
            vtrDblDataAnswer = cuElement.vtrDataToVtrVtrDouble(vtrAnswerVariable);

            //If it can't convert to 'double' values.
            if(vtrDblDataAnswer == null)
            {
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral(
                    "errorexpectedanswervariablequantitative"));

                //Returning result.
                return toOutput;
            }

            //Covariable values to 'double' values.
            vtrDblDataCovariable = cuElement.vtrDataToVtrDouble(vtrCovariable);

            //If it can't convert to 'double' values.
            if(vtrDblDataCovariable == null)
            {
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral(
                    "errorexpectedcovariablequantitative"));

                //Returning result.
                return toOutput;
            }

            //If the minimum occurrences is not reached.
            if(vtrDblDataAnswer.size() < 3)
            {
                // Counts the converted answer rows; fewer than 3 ends the technique. The checks
                // run in order and only the first failure is reported.
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral(
                    "errorexpectedthreeocurrences"));

                //Returning result.
                return toOutput;
            }

            //Using to extract distinct values.
            Vector vtrDistinctAnswerVariable = cuElement.extractDifferentElements(
                vtrAnswerVariable);

            //If answer variable is constant.
            if(vtrDistinctAnswerVariable.size() < 2)
            {
                // Distinct values are taken from the raw answer values, not the converted doubles.
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral(
                    "errorAnswerVariableNotConstant"));

                //Returning result.
                return toOutput;
            }

            // The sorted distinct list sets the category order for the model means, the pair order
            // in setOutput, and k for every statistic.
            vtrDistinctExplicativeVariable = cuElement.extractDifferentElements(
                vtrExplicativeVariable);

            //Ordering vector.
            vtrDistinctExplicativeVariable = cuElement.orderData(vtrDistinctExplicativeVariable);

            //If the minimum occurrences is not reached.
            if(vtrDistinctExplicativeVariable.size() < 2)
            {
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral(
                    "errorexpectedminustwocategories"));

                //Returning result.
                return toOutput;
            }

            //Using to extract distinct covariable values.
            vtrDistinctCovariable = cuElement.extractDifferentElements(
                vtrCovariable);

            //If the minimum occurrences is not reached.
            if(vtrDistinctCovariable.size() < 2)
            {
                // The covariable needs at least two distinct values.
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral(
                    "errorcovariableminustwocategories"));

                //Returning result.
                return toOutput;
            }

            //Creating analysis of variance model object.
            aElement = new AnovaAnacova(vtrDblDataCovariable, vtrExplicativeVariable,
                                   vtrDblDataAnswer, strNameCovariable, strNameExplicativeVariable, strNameAnswerVariable);

            intNumberOfCases = aElement.getNumberOfCases();

            //'Yi' variables' number of elements.
            vtrNumberElementsYiVariable = aElement.getNumberElementsYi();

            // Must run before getAverageYiAverageIC, which reads the vectors it builds for these
            // categories.
            aElement.cltLVectorsAverageIC(vtrDistinctExplicativeVariable);

            vtrMeanYiVariable = aElement.getAverageYiAverageIC();

            //If the comparison can't be realized.
            if(vtrMeanYiVariable == null)
            {
                // A null means the model could not produce the adjusted means, so nothing further
                // is computed.
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral(
                    "nopossibleexecutemodelanacovaaverageic"));

                //Returning result.
                return toOutput;
            }

            //Generating contrast vectors.
            aElement.cltLVectorsMultipleComparison();

            //Each contrast average subtraction.
            vtrMeanDifferenceYiVariable = aElement.getAverageYiMultipleComparison();

            //Extracting the statistic.
            extractStatistic();

            //Each contrast's standard error.
            vtrStandarErrorValueYiVariable = aElement.getStandarErrorYiMultipleComparison();

            //Each contrast's significance interval.
            vtrICLimitsYiVariable = aElement.getICLimitsYiMultipleComparison(intOptionSelected, dblStatistic);
            // Relies on extractStatistic having set dblStatistic before the limits were built;
            // built earlier, the limits would use the default 1.0.
            vtrDifferences_Significatives = cltDifferencesSignificatives(vtrMeanDifferenceYiVariable, vtrICLimitsYiVariable);

            //Mean vector to be order.
            java.util.Vector vtrMeanYiVariableWithoutZeroPosition = new java.util.Vector();
            //Numer elements vector to be order.
            java.util.Vector vtrvtrNumberElementsYiVariableWithoutZeroPosition = new java.util.Vector();

            //Copying without zero position.
            for(int i = 1; i < vtrMeanYiVariable.size(); i++)
            {
                // Element 0 is skipped so that position i - 1 lines up with the i-th sorted
                // category. vtrNumberElementsYiVariable must be at least as long as
                // vtrMeanYiVariable.
                vtrMeanYiVariableWithoutZeroPosition.addElement(vtrMeanYiVariable.elementAt(i));
                vtrvtrNumberElementsYiVariableWithoutZeroPosition.addElement(vtrNumberElementsYiVariable.elementAt(i));
            }

            //Class to get Homogeneans Groups.
            AnovaHomogeneanGroups hgElement = new AnovaHomogeneanGroups();

            //Ordered vectors to generate mutually exclusive subsets.
            java.util.Vector orderedVectors = hgElement.orderThreeVectors(
                vtrMeanYiVariableWithoutZeroPosition,
                vtrDistinctExplicativeVariable,
                vtrvtrNumberElementsYiVariableWithoutZeroPosition);
            // orderThreeVectors returns means at 0, categories at 1 and sizes at 2; the indices,
            // not the assignment order, must match.
            vtrOrderedExplicativeVarLikeOrderedMean = (java.util.Vector)orderedVectors.elementAt(1);
            vtrOrderedMean = (java.util.Vector)orderedVectors.elementAt(0);
            vtrOrderedSizes = (java.util.Vector)orderedVectors.elementAt(2);

            //Getting vector for mutually exclusive subsets.
            vtrHomogeneos = hgElement.cltHomogeneos(
                0,
                vtrOrderedExplicativeVarLikeOrderedMean.size(),
                0,
                vtrOrderedMean,
                vtrMeanDifferenceYiVariable,
                vtrICLimitsYiVariable);

            //Saving output data.
            setOutput();
        }

        //Returning result.
        return toOutput;
    }
}
