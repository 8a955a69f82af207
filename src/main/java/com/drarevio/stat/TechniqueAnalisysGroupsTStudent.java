/*
 * Runs a two-sample Student's t test on a numeric response variable split into two groups by an
 * explanatory variable that must have exactly two distinct values. solve first reads the options
 * through getParameters, then has CommonUtilities build a count matrix of distinct response values
 * by group, and expands each column back into that group's values. It then computes means,
 * deviations and standard errors, and the pooled or Welch–Satterthwaite error and degrees of
 * freedom. From those it derives the t statistic, the confidence limits and the p-value, and
 * setOutput writes everything into one TechniqueOutput. Intermediate results are held in instance
 * fields, so the calculation steps must run in solve's order before setOutput. Every failure is
 * reported through errorOcurred on that same output object.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.math.ParseVector;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

/**
 * Technique object whose fields are filled during solve; a second solve on the same instance
 * starts from the values left by the first one and writes into the same output object.
 */
public class TechniqueAnalisysGroupsTStudent implements ITechnique{

    /*******************************************************************************************************************
    * Constant delcaration                                                                                             *
    *******************************************************************************************************************/
    private final int NO_EQUAL = 0;
    /**
     * Codes of the "Alternative Hypothesis" option: 0 is two-sided (both limits), 1 is "less"
     * (upper limit only) and 2 is "greater" (lower limit only); any other value computes no limits
     * or p-value.
     */
    private final int MINOR = 1;
    private final int MAJOR = 2;

    /**
     * Codes of the "Equality" option; EQUALITY selects the pooled-variance branch, and every value
     * other than 1 selects the unequal-variance branch.
     */
    private final int EQUALITY = 1; //Equality between variance
    private final int NO_EQUALITY = 0; //Non equality between variances

    /*******************************************************************************************************************
    * Variable declaration                                                                                             *
    *******************************************************************************************************************/
    private String strTechniqueName = null;
    private String strTechniqueClassName = null;

    /**
     * Raw response and explanatory values, matched by index; solve rejects them when their lengths
     * differ.
     */
    private Vector vtrData1 = null; //Data array of first variable
    private Vector vtrData2 = null; //Data array of second variable

    private String strNameData1 = "";
    private String strNameData2 = "";

    private double dblNullHypothesis = 0.0; //Null hypothesis
    private int intAlternativeHypothesis = 0; //Type of interval
    /**
     * Percentage, not a fraction: 5 means 5 percent, is divided by 100 before the quantile lookup,
     * and is reported as a confidence of 100 - 5 = 95.
     */
    private double dblAlpha = 0.0; //Alpha value entered by user
    private int intEquality = 0;

    /**
     * The two distinct explanatory values, in the order extractDifferentElements returns them;
     * they label the columns of the summary table.
     */
    private String strCodeData1 = ""; //Code data 1
    private String strCodeData2 = ""; //Code data 2

    /**
     * Group sizes taken from the column sums of the count matrix, not from the raw vector lengths.
     */
    private int intSizeData1 = 0; //Number of elements in data 1
    private int intSizeData2 = 0; //Number of elements in data 2

    private double dblMeanData1 = 0.0; //Average of data 1
    private double dblMeanData2 = 0.0; //Average of data 2

    private double dblTypicalDeviation1 = 0.0; //Typical deviation of data1
    private double dblTypicalDeviation2 = 0.0; //Typical deviation of data 2

    private double dblStandardErrorMean1 = 0.0; //Typical error of mean of data 1
    private double dblStandardErrorMean2 = 0.0; //Typical error of mean of data 2

    /**
     * Set only in the equal-variance branch as ((n1-1)s1^2 + (n2-1)s2^2)/(n1+n2-2); with n1=5,
     * s1=2, n2=7, s2=3 it is (16+54)/10 = 7.0, and the error of the difference is
     * sqrt(7*(1/5+1/7)) = sqrt(2.4) ≈ 1.549.
     */
    private double dblJoinVariance = 0.0; //Join variance of data 1 and data 2
    private double dblStandardErrorDifferenceMean = 0.0; //Typical error of difference of means
    /**
     * n1+n2-2 when variances are equal; otherwise SE^4 / (se1^4/(n1-1) + se2^4/(n2-1)). With the
     * same data, se1^2 = 0.8 and se2^2 ≈ 1.2857, so SE^4 ≈ 4.350 and the degrees of freedom ≈
     * 4.350/(0.16+0.2755) ≈ 9.99.
     */
    private double dblLibertyDegree = 0.0; //Degree of liberty
    private double dblDifferenceMean = 0.0; //Difference of means
    /**
     * Half-width of the confidence interval: the absolute critical t value times the standard
     * error of the difference.
     */
    private double dblIntervalWide = 0.0; //Interval wide
    private double dblContrastStatistic = 0.0; //T value
    /**
     * p-value whose tail depends on the alternative hypothesis code; see
     * cltDependAlternativeHypothesis.
     */
    private double dblPValue = 0.0; //Probability value of t
    private double dblUpperLimit = 0.0; //Upper limit of inteval confidence
    private double dblLowerLimit = 0.0; //Lower limit of interval confidence

    private String strConfidenceInterval = ""; //Interval confidence
    private String strAlternativeHypothesis = ""; //Alternative hypothesis
    private String strSigns = ""; //Signs in difference of means
    private String strNote = ""; //Note written to the output
    private String strTypeOption = ""; //Type of interval

    /**
     * Created once per instance; every error message and result of every solve call goes into this
     * single object.
     */
    private TechniqueOutput toOutput = null;

    public TechniqueAnalisysGroupsTStudent() {
        toOutput = new TechniqueOutput();
    }

    /*******************************************************************************************************************
    * Method: getParameters                                                                                            *
    *******************************************************************************************************************/
    private boolean getParameters(TechniqueInput input) {
        // Reads the technique names, the two variables and four options from the input, and
        // returns false as soon as something is missing, after recording a localized error. Any
        // exception thrown while reading is caught and reported with one generic message.
        VariableInfo viData1 = null;
        VariableInfo viData2 = null;
        Object objElement = null;
        LanguageSpecificManager lsmGestor = new LanguageSpecificManager();

        try {
            //Get information
            strTechniqueClassName = input.getTechniqueClassName();
            strTechniqueName = input.getTechniqueName();

            //Get variable 1
            objElement = input.getVariables().getSingleVariable( "Variable Respuesta" );
            // The response must arrive as a VariableInfo whose name is not null; its values are
            // not checked here, and solve checks them later.
            if ((objElement != null) && (objElement instanceof VariableInfo)) {
                viData1 = (VariableInfo) objElement;
                vtrData1 = viData1.getVariableValues();
                strNameData1 = viData1.getVariableName();
                if (strNameData1 == null) {
                    toOutput.errorOcurred(lsmGestor.getLiteral("errorNameAnswerVariable"));
                    return false;
                }
            } else {
                toOutput.errorOcurred(lsmGestor.getLiteral("errorAnswerVariable"));
                return false;
            }

            //Get variable 2
            objElement = input.getVariables().getSingleVariable( "Variable Explicativa" );
            if ((objElement != null) && (objElement instanceof VariableInfo)) {
                viData2 = (VariableInfo) objElement;
                vtrData2 = viData2.getVariableValues();
                strNameData2 = viData2.getVariableName();
                if (strNameData2 == null) {
                    toOutput.errorOcurred(lsmGestor.getLiteral("errorNameExplicativeVariable"));
                    return false;
                }

            } else {
                toOutput.errorOcurred(lsmGestor.getLiteral("errorExplicativeVariable"));
                return false;
            }

            //Get Alpha
            if (input.getOptionValue( "Alpha" ) instanceof Double) {
                dblAlpha = ((Double) input.getOptionValue( "Alpha" )).doubleValue();
            } else {
                dblAlpha = 5.000000;
            }

            //Get Null hypothesis
            if (input.getOptionValue( "Null Hypothesis" ) instanceof Double) {
                dblNullHypothesis = ((Double) input.getOptionValue( "Null Hypothesis" )).doubleValue();
            } else {
                dblNullHypothesis = 0.000000;
            }
            //Get option of interval
            if (input.getOptionValue( "Alternative Hypothesis" ) instanceof Integer) {
                intAlternativeHypothesis = ((Integer) input.getOptionValue( "Alternative Hypothesis" )).intValue();
            } else {
                intAlternativeHypothesis = NO_EQUAL;
            }

            // Without an Integer "Equality" option the pooled-variance test is used.
            if (input.getOptionValue( "Equality" ) instanceof Integer) {
                intEquality = ((Integer) input.getOptionValue( "Equality" )).intValue();
            } else {
                intEquality = EQUALITY;
            }

            // All parameters read; solve may go on with the data checks.
            return true;
        }

        catch (Exception ex) {
            toOutput.errorOcurred(lsmGestor.getLiteral("errorInGetParameters"));
            return false;
        }
    }

    /*******************************************************************************************************************
    * Method: setOutput                                                                                                *
    * Define all the results generated from Student's T analysis to the corresponding output.                          *
    *******************************************************************************************************************/
    private void setOutput() {
        // Publishes the computed fields under fixed string keys and builds a text table of
        // per-group statistics, so it must run only after every calculation in solve has filled
        // those fields.
        Vector vtrDataRow = new Vector();
        Vector vtrTotalData = new Vector();
        String strTotalResults = null;
        TextTableConversion ttcTotalResults = null;
        LanguageSpecificManager lsmGestor = new LanguageSpecificManager();

        //Name variables 1 and 2
        toOutput.setResultValue( "Name Variable First", new String(strNameData1) );
        toOutput.setResultValue( "Name Variable Second", new String(strNameData2) );

        /************************
        * Data table generated *
        ************************/
        //Fist row (code groups)
        vtrDataRow.clear();
        vtrDataRow.addElement(new String(lsmGestor.getLiteral("tablegroup")));
        vtrDataRow.addElement( strCodeData1 + " " );
        vtrDataRow.addElement( strCodeData2 + " " );
        // The row vector is reused for every row, so each row is stored as a clone; without the
        // clone all table rows would be the same, last-cleared vector.
        vtrTotalData.addElement(vtrDataRow.clone());

        //Second row to achieve the correct format
        vtrDataRow.clear();
        // A one-cell row, unlike the three-cell data rows, placed before and after the statistics
        // rows.
        vtrDataRow.addElement(new String("-"));
        vtrTotalData.addElement(vtrDataRow.clone());

        //Third row (sample sizes)
        vtrDataRow.clear();
        vtrDataRow.addElement(new String(lsmGestor.getLiteral("tableSizeSample")));
        vtrDataRow.addElement(new String(Integer.toString(intSizeData1) + " "));
        vtrDataRow.addElement(new String(Integer.toString(intSizeData2) + " "));
        vtrTotalData.addElement(vtrDataRow.clone());

        //Fourth row (average)
        vtrDataRow.clear();
        vtrDataRow.addElement(new String(lsmGestor.getLiteral("tableAverage")));
        // Each numeric cell is formatted through Misc.toString with argument 4 and gets a trailing
        // space, like the code cells of the first row.
        vtrDataRow.addElement( Misc.toString(dblMeanData1, 4) + " ");
        vtrDataRow.addElement( Misc.toString(dblMeanData2, 4) + " ");
        vtrTotalData.addElement(vtrDataRow.clone());

        //Fifth row (typical deviation)
        vtrDataRow.clear();
        vtrDataRow.addElement(new String(lsmGestor.getLiteral("tableTypicalDeviation")));
        vtrDataRow.addElement( Misc.toString(dblTypicalDeviation1, 4) + " ");
        vtrDataRow.addElement( Misc.toString(dblTypicalDeviation2, 4) + " ");
        vtrTotalData.addElement(vtrDataRow.clone());

        //Sixth row (Typical error of mean)
        vtrDataRow.clear();
        vtrDataRow.addElement(new String(lsmGestor.getLiteral("tableStandardErrorAverage")));
        vtrDataRow.addElement( Misc.toString(dblStandardErrorMean1, 4) + " ");
        vtrDataRow.addElement( Misc.toString(dblStandardErrorMean2, 4) + " ");
        vtrTotalData.addElement(vtrDataRow.clone());

        //Last row to achieve the correct format
        vtrDataRow.clear();
        vtrDataRow.addElement(new String("-"));
        vtrTotalData.addElement(vtrDataRow.clone());

        //Creating array of strings to see the table data
        ttcTotalResults = new TextTableConversion(vtrTotalData);
        // The same table is published twice: as rendered text and as the raw vector of rows.
        strTotalResults = ttcTotalResults.getTable();
        toOutput.setResultValue( "totalresults", strTotalResults );
        toOutput.setResultValue("Vector totalresults", vtrTotalData);

        //Output values
        toOutput.setResultValue("dMean1", new Double(dblMeanData1) );
        toOutput.setResultValue("dMean2", new Double(dblMeanData2) );
        toOutput.setResultValue("dStdDev1", new Double(dblTypicalDeviation1) );
        toOutput.setResultValue("dStdDev2", new Double(dblTypicalDeviation2) );
        toOutput.setResultValue("dEEM1", new Double(dblStandardErrorMean1) );
        toOutput.setResultValue("dEEM2", new Double(dblStandardErrorMean2) );

        //If variances are equal...
        if (intEquality == EQUALITY) {
           // The pooled variance exists only in this branch, so it is published only here; the
           // note and the label of the test type differ between the two branches.
           toOutput.setResultValue("sVarianzCo",
             (lsmGestor.getLiteral("setvariance")) +
             (Misc.toString( dblJoinVariance, 4 )));
           toOutput.setResultValue("dVarianzCo", new Double(dblJoinVariance));
           strNote = lsmGestor.getLiteral("equalitytypicaldeviation");
           toOutput.setResultValue("sTStudent", lsmGestor.getLiteral("strtStudent"));
        }
        else {
           strNote = lsmGestor.getLiteral("noequalitytypicaldeviation");
           toOutput.setResultValue("sTStudent", lsmGestor.getLiteral("strtStudentSatherwaite"));
        }


        toOutput.setResultValue("dEEDifMedias", new Double( dblStandardErrorDifferenceMean ));
        toOutput.setResultValue("dGL", new Double( dblLibertyDegree ));
        toOutput.setResultValue("dDifMeans", new Double( dblDifferenceMean ));
        toOutput.setResultValue("dIntervalWide", new Double( dblIntervalWide ));
        //Alternative hypothesis depending is specified...
        if (intAlternativeHypothesis == NO_EQUAL) {
            // Two-sided case: both limits are published, and the interval text is "[lower, upper]"
            // around the observed difference of means.
            toOutput.setResultValue("Lower Limit", new Double( dblLowerLimit ));
            toOutput.setResultValue("Upper Limit", new Double( dblUpperLimit ));
            strTypeOption = "";
            strAlternativeHypothesis = lsmGestor.getLiteral("noequal");
            strSigns = "+/-";
            strConfidenceInterval =
              new StringBuffer("[").append(Misc.toString( dblLowerLimit, 4 )).
                    append(", ").append(Misc.toString( dblUpperLimit, 4 ) ).
                    append("]").toString();
        }
        else if (intAlternativeHypothesis == MINOR) {
            // "Less" alternative: only the upper limit is meaningful, so the lower limit is not
            // published and the interval text holds a single value.
            toOutput.setResultValue("Upper Limit", new Double( dblUpperLimit ));
            strTypeOption = lsmGestor.getLiteral("upper");
            strAlternativeHypothesis = lsmGestor.getLiteral("less");
            strConfidenceInterval =
              new StringBuffer("[").append(Misc.toString( dblUpperLimit, 4 ) ).
                    append("]").toString();
            strSigns = "+";
        }
        else if (intAlternativeHypothesis == MAJOR) {
            // "Greater" alternative: only the lower limit is published.
            toOutput.setResultValue("Lower Limit", new Double( dblLowerLimit ));
            strTypeOption = lsmGestor.getLiteral("lower");
            strAlternativeHypothesis = lsmGestor.getLiteral("greater");
            strConfidenceInterval =
              new StringBuffer("[").append(Misc.toString( dblLowerLimit, 4 ) ).
                    append("]").toString();
            strSigns = "-";
        }
        // For a code outside 0..2 none of the branches above runs, so these strings keep their
        // earlier values, which are empty before the first run.
        toOutput.setResultValue("Signs", new String( strSigns));
        toOutput.setResultValue("strAltHyp", new String( strAlternativeHypothesis));
        toOutput.setResultValue("Null Hypothesis", new Double( dblNullHypothesis ));
        // Published as the confidence level: an alpha of 5 is reported as 95.
        toOutput.setResultValue("Alpha", new Double( 100 - dblAlpha ));
        toOutput.setResultValue("strAlpha", Misc.toString( 100 - dblAlpha, 2 ));
        toOutput.setResultValue("Type Option", new String( strTypeOption ));
        toOutput.setResultValue("strInterval", new String( strConfidenceInterval ));
        toOutput.setResultValue("dTValue", new Double( dblContrastStatistic ));
        toOutput.setResultValue("dPValue", new Double( dblPValue ));

        toOutput.setResultValue("Note", new String( strNote ));

        //Generic results or visualization results
        toOutput.setResultValue("Size Variable First", new Integer( intSizeData1 ));
        toOutput.setResultValue("Size Variable Second", new Integer( intSizeData2 ));
    }




    /*******************************************************************************************************************
    * Method: cltDependEqualityTypicalDeviation                                                                        *
    * Calculate depending on equality of typical deviation                                                             *
    *******************************************************************************************************************/
    public void cltDependEqualityTypicalDeviation(int intEquality, int intSizeData1, int intSizeData2,
                        double dblTypicalDeviation1, double dblTypicalDeviation2,
                        double dblStandarErrorMean1, double dblStandarErrorMean2) {

        //Case equality
        if (intEquality == EQUALITY) {
            //Compute JoinVariance
            dblJoinVariance =
              ((intSizeData1 - 1) * Math.pow( dblTypicalDeviation1, 2 )+
              (intSizeData2 - 1) * Math.pow( dblTypicalDeviation2, 2 )) /
              (intSizeData1 + intSizeData2 - 2);

            //Compute Typical Error of Difference of Means
            dblStandardErrorDifferenceMean =
            Math.sqrt(dblJoinVariance *
               (((double) 1 / (double) intSizeData1) + ((double) 1 / (double) intSizeData2)));

            //Compute liberty degree
            dblLibertyDegree = intSizeData1 + intSizeData2 - 2;
        }

        //Case no equaltiy
        else {
            //Compute typical error of difference of means
            dblStandardErrorDifferenceMean =
                Math.sqrt(Math.pow(dblStandardErrorMean1, 2) + Math.pow(dblStandardErrorMean2, 2));

            //Compute liberty degree
            dblLibertyDegree =
                Math.pow(dblStandardErrorDifferenceMean, 4) /
                (((double) 1 / (double) (intSizeData1 - 1)) * Math.pow(dblStandardErrorMean1, 4) +
                ((double) 1 / (double) (intSizeData2 - 1)) * Math.pow(dblStandardErrorMean2, 4));
        }
    }

    /*******************************************************************************************************************
    * Method: extractInvProbabilityDistributionFunction                                                                *
    * Extract the inverse Student's t distribution function                                                            *
    *******************************************************************************************************************/
    private double extractInvProbabilityDistributionFunction(double dblT, double dblLibertyDegree) {
        // Passes a cumulative probability and the degrees of freedom to Distributions.AStudT; the
        // caller takes the absolute value of the result, so its sign does not affect the interval.
        return (Distributions.AStudT(dblT, dblLibertyDegree));
    }

    /************************************************************************************************************************
    * Method: extractProbabilityDistributionFunction                                                                        *
    * Extract the left-tailed distribution function corresponding to the given ContrastStatistic and liberty degrees        *
    ************************************************************************************************************************/
    private double extractProbabilityDistributionFunction(double dblContrastStatistic, double dblLibertyDegree) {
       // Returns the left-tail cumulative probability at the statistic; the callers turn it into a
       // one- or two-sided p-value.
       return (Distributions.StudentUnilatLeft(dblContrastStatistic,dblLibertyDegree));
    }

    /************************************************************************************************************************
    * Method: cltDependAlternativeHypothesis                                                                                      *
    * Calculate the confidence limits and p-value in accordance with the alternative hypothesis                             *
    ************************************************************************************************************************/
    private void cltDependAlternativeHypothesis(int intAlternativeHypothesis, double dblAlpha,
         double dblLibertyDegree, double dblStandardErrorDifferenceMean, double dblMeanData1, double dblMeanData2,
         double dblContrastStatistic){

        // Turns alpha into a critical t value, the interval half-width, the limits and the
        // p-value. The p-value uses the instance field dblContrastStatistic, which solve sets just
        // before the call to the same value it passes in. With alpha 5, the two-sided probability
        // is 0.975 and the one-sided probability is 0.95.
        double dblStatistic = 0.000000;

        //To give the alpha value in function...
        dblAlpha = dblAlpha / 100.000000;

        //Case interval option equal to 0...
        if (intAlternativeHypothesis == NO_EQUAL) {
            dblStatistic = extractInvProbabilityDistributionFunction(1-dblAlpha/2.000000, dblLibertyDegree);
        }
        //Case interval option smaller than...
        else if (intAlternativeHypothesis == MINOR) {
            // "Less" and "greater" ask for the same one-sided quantile, because only the side of
            // the interval differs.
            dblStatistic = extractInvProbabilityDistributionFunction(1.000000-dblAlpha, dblLibertyDegree);
        }
        //Case interval option greater than...
        else if (intAlternativeHypothesis == MAJOR) {
            dblStatistic = extractInvProbabilityDistributionFunction(1.000000-dblAlpha, dblLibertyDegree);
        }

        // Absolute values keep the half-width non-negative whatever sign the quantile routine
        // returns; for a code outside 0..2 the statistic stays 0, so the width is 0.
        dblStatistic = Math.abs(dblStatistic);
        dblIntervalWide = dblStatistic * dblStandardErrorDifferenceMean;
        dblIntervalWide = Math.abs(dblIntervalWide);

        //Case interval option equal to 0....
        if (intAlternativeHypothesis == NO_EQUAL) {
            // Limits are centred on the observed difference, not on the null hypothesis value: a
            // difference of 2.0 with a width of 3.5 gives [-1.5, 5.5].
            dblUpperLimit = dblMeanData1 - dblMeanData2 + dblIntervalWide;
            dblLowerLimit = dblMeanData1 - dblMeanData2 - dblIntervalWide;
            //Two-tailed p-value from the absolute contrast statistic
            double dblLocalContrastStatistic = Math.abs(this.dblContrastStatistic);
            // The two-sided p-value is 2*(1 - F(|t|)); for example t = 2.228 with 10 degrees of
            // freedom gives F ≈ 0.975 and p ≈ 0.05.
            dblPValue = extractProbabilityDistributionFunction(dblLocalContrastStatistic, dblLibertyDegree);
            dblPValue = Math.abs(dblPValue);
            dblPValue = (2 * (1 - dblPValue));
        }
        //Case interval option smaller than...
        else if (intAlternativeHypothesis == MINOR) {
            // "Less" alternative: p = F(t), the left tail, and only the upper bound is computed.
            dblUpperLimit = dblMeanData1 - dblMeanData2 + dblIntervalWide;
            dblPValue = extractProbabilityDistributionFunction(this.dblContrastStatistic, dblLibertyDegree);
            dblPValue =Math.abs(dblPValue);
        }
        //Case interval option greater than...
        else if (intAlternativeHypothesis == MAJOR) {
            // "Greater" alternative: p = 1 - F(t), the right tail, and only the lower bound is
            // computed.
            dblLowerLimit = dblMeanData1 - dblMeanData2 - dblIntervalWide;
            dblPValue = extractProbabilityDistributionFunction(this.dblContrastStatistic, dblLibertyDegree);
            dblPValue =1- Math.abs(dblPValue);
        }
    }


    /********************************************************************************************************************
    * Method: cltArrayElementCombinated                                                                                 *
    * Calculate array of data elements corresponding to indicated column                                                *
    ********************************************************************************************************************/
    private double[] cltArrayElementCombinated(int[][] intDataMatrix, Vector vtrDblDifferenceElements,
                                                int Column, int intSizeData){
        //Auxiliary variables
        double[] arrayDblGenerated = new double[intSizeData];
        // Rebuilds one group's sample from the count matrix, where row i holds the counts of the
        // i-th distinct response value and Column selects the group. intSizeData must equal that
        // column's sum, because the array is sized by it and filled one slot per counted
        // occurrence.
        int realCount = 0;
        int numberOfElements = 0;

         //Repeat each distinct value as many times as it appears in the column
         for (int i = 0; i < vtrDblDifferenceElements.size(); i++) {
            // Example: distinct values [3.0, 5.0] with column counts [2, 1] give [3.0, 3.0, 5.0].
            // The result is grouped by distinct value rather than in the original order, which
            // does not change the mean or the deviation.
            numberOfElements = intDataMatrix[i][Column];
            for (int j = 0; j < numberOfElements; j++) {
               arrayDblGenerated[realCount] = ((Double)vtrDblDifferenceElements.elementAt(i)).doubleValue();
               realCount = realCount + 1;
            }
         }

         //Return array
         return arrayDblGenerated;
    }


    /********************************************************************************************************************
    * Method: solve                                                                                                     *
    *********************************************************************************************************************/
    public TechniqueOutput solve(TechniqueInput tiInput) {
        //Create label manager in the language corresponding
        LanguageSpecificManager lsmGestor = new LanguageSpecificManager();

        //Variable declaration
        CommonUtilities utils = new CommonUtilities();
        // Runs the whole test, and each check that fails stops the chain and leaves only an error
        // in the output. On success the output carries every value written by setOutput, and in
        // both cases the same toOutput object is returned.
        int[][] intDataMatrix = null;
        Vector vtrDifferenceRows = null;
        Vector vtrDblDifferenceRows = null;
        Vector vtrDifferenceColumns = null;
        Vector vtrAddColumns = null;
        statisticsFunctions sfElement1 = null;
        statisticsFunctions sfElement2 = null;
        double[] arrayDblColumn1 = null;
        double[] arrayDblColumn2 = null;
        Vector vtrDblColumn1 = null;
        Vector vtrDblColumn2 = null;

        //Checking the input parameters...
        if (!getParameters(tiInput)) {
            // getParameters has already recorded the reason for the failure.
            return toOutput;
        }

        //Checking if data sizes are equal or not...
        else if (vtrData1.size() != vtrData2.size()) {
            // Unequal lengths end the run here; no error literal is recorded on this path, so the
            // output is returned as it stands.
            return toOutput;
        }

        //Operations normal treatment
        else {
            //Extracting different elements in vector 1
            vtrDifferenceRows = utils.extractDifferentElements(vtrData1);

            //Converting rows in cells
            vtrDblDifferenceRows = utils.vtrDataToVtrDouble(vtrDifferenceRows);

            //Checking if quantitative answer variable...
            if (vtrDblDifferenceRows == null) {
                // vtrDataToVtrDouble returning null is taken to mean the response values could not
                // be read as numbers.
                toOutput.errorOcurred( lsmGestor.getLiteral("errorexpectedanswervariablequantitative") );
            }

            //Continue
            else {
                //Extracting different elements in vector 2
                vtrDifferenceColumns = utils.extractDifferentElements(vtrData2);

                //Checking if dicothomic explicative variable...
                if (vtrDifferenceColumns.size() != 2) {
                    // Exactly two distinct explanatory values are required; one value or three
                    // values both end here.
                    toOutput.errorOcurred( lsmGestor.getLiteral("explicativevariablemustbedicothomic") );
                }

                else {
                     //Assigning codes to global variables
                    strCodeData1 = new String((String)(vtrDifferenceColumns.elementAt(0)));
                    // The casts require the distinct explanatory values to be Strings.
                    strCodeData2 = new String((String)(vtrDifferenceColumns.elementAt(1)));

                    //Inserting information in dataMatrix
                    intDataMatrix = utils.insertInfo(vtrData1, vtrData2, vtrDifferenceRows, vtrDifferenceColumns);

                    //Extracting data sizes
                    vtrAddColumns = utils.addColumns(intDataMatrix);

                    //Assigning data sizes to global variables...
                    intSizeData1 = ((Integer)vtrAddColumns.elementAt(0)).intValue();
                    // The first two column sums of the matrix are taken as the sizes of the first
                    // and second group.
                    intSizeData2 = ((Integer)vtrAddColumns.elementAt(1)).intValue();

                    //Checking if both data sizes are greater than 1...
                    if ((intSizeData1 <= 1) || (intSizeData2 <= 1)) {
                        // At least two observations per group are needed, because both variance
                        // formulas divide by n-1.
                        toOutput.errorOcurred( lsmGestor.getLiteral("sizedatasmustbegreaterthan1"));
                    }

                    else {
                         //Calculate arrays of elements combinated of column 1
                         arrayDblColumn1 = cltArrayElementCombinated(intDataMatrix, vtrDblDifferenceRows, 0, intSizeData1);

                         //Calculate arrays of elements combinated of column 2
                         arrayDblColumn2 = cltArrayElementCombinated(intDataMatrix, vtrDblDifferenceRows, 1, intSizeData2);

                         //Convert array 1 in vector 1
                         vtrDblColumn1 = ParseVector.toVector(arrayDblColumn1);

                         //Convert array 2 in vector 2
                         vtrDblColumn2 = ParseVector.toVector(arrayDblColumn2);

                         //Creating objects of statisticsFunctions type
                         sfElement1 = new statisticsFunctions(vtrDblColumn1);
                         sfElement2 = new statisticsFunctions(vtrDblColumn2);

                         //Compute typical deviation for both groups
                         dblTypicalDeviation1 = sfElement1.getTypicalDeviation();
                         // The deviations are computed before the means because a zero deviation
                         // stops the run before any further work.
                         dblTypicalDeviation2 = sfElement2.getTypicalDeviation();

                         //Check typical deviation not to be 0
                         if ((dblTypicalDeviation1 == 0) || (dblTypicalDeviation2 == 0)) {
                                // A zero deviation in either group is rejected; it would otherwise
                                // lead to a zero standard error and a division by zero in the t
                                // statistic.
                                toOutput.errorOcurred( lsmGestor.getLiteral("errorGroupTypicalDeviationLowerThan0"));
                         }

                         else {
                             //Obtein average of both groups
                             dblMeanData1 = sfElement1.getAverage();
                             // The means feed both the difference of means and the t statistic, t
                             // = (mean1 - mean2 - null hypothesis) / SE; for example means 10 and
                             // 8 with SE 1 give t = 2.
                             dblMeanData2 = sfElement2.getAverage();

                             //Compute difference of means
                             dblDifferenceMean = dblMeanData1 - dblMeanData2;

                             //Compute typical error of mean for both groups
                             dblStandardErrorMean1 = dblTypicalDeviation1 / Math.sqrt(intSizeData1);
                             // Standard error of each mean is s/sqrt(n); for example s=2 and n=4
                             // give 1. These errors feed the unequal-variance branch of the next
                             // step.
                             dblStandardErrorMean2 = dblTypicalDeviation2 / Math.sqrt(intSizeData2);

                             //Calculate depending on equality situation
                             cltDependEqualityTypicalDeviation(intEquality, intSizeData1, intSizeData2,
                                    dblTypicalDeviation1, dblTypicalDeviation2,
                                    dblStandardErrorMean1, dblStandardErrorMean2);

                             //Calculate contrast statistic
                             dblContrastStatistic = (dblMeanData1 - dblMeanData2 - dblNullHypothesis) / dblStandardErrorDifferenceMean;

                             //Calculate depending on alternative hypothesis
                             cltDependAlternativeHypothesis(intAlternativeHypothesis, dblAlpha, dblLibertyDegree,
                                                            dblStandardErrorDifferenceMean, dblMeanData1, dblMeanData2,
                                                            dblContrastStatistic);

                             //Define output
                             setOutput();
                        }
                    }
                }
            }
        }

        // Reached on every path that did not return earlier, whether a check failed or the
        // calculation completed.
        return toOutput;
    }

}
