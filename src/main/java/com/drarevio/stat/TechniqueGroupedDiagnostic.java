package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.VariableTableData;

import java.util.Vector;

/**
 * The TechniqueGroupedDiagnostic is responsible of solving the process
 * Grouped Diagnostic.
 */
public class TechniqueGroupedDiagnostic implements ITechnique {
    
    /**Indicator dichotomic variable is unique*/
    private static int  NO_EQUAL = 0;

    /**Indicator dichotomic variable is enfermo*/
    private static int  MAJOR = 1;

    /**Indicator dichotomic variable is healthy*/
    private static int  MINOR = 2;
    
    /**Attribute the techniques name*/
    private String strTechniqueName = null;
    
    /**Attribute the techniques classname*/
    private String strTechniqueClassName = null;
    
    /**Attribute the id of the first predictor included in vector*/
    private Vector      vtrData1 = null;
    
    /**Attribute the id of the second predictor, included in vector*/
    private Vector      vtrData2 = null;
    
    /**Attribute the name of the first predictor, String*/
    private String      strNameData1 = "";
    
    /**Attribute the name of the second predictor, String*/
    private String      strNameData2 = "";
    
    /**Attribute the answer of the first predictor, String*/
    private String      strAnswerDataValue1 = null;
    
    /**Attribute the answer of the second predictor, String*/
    private String      strAnswerDataValue2 = null;
    
    /**Attribute the explicative of the first predictor, String*/
    private String      strExplicativeDataValue1 = null;
    
    /**Attribute the explicative of the second predictor, String*/
    private String      strExplicativeDataValue2 = null;

    /**Attribute a matrix that store interns values for calculate*/
    private int[][]     intDataMatrix = null;
    
    /**Attribute Alpha of user to calculate with confidence interval*/
    private double      dblAlfa;
    
    /**Attribute Alpha accomodate to calculate with confidence interval*/
    private double      dblLocalAlfa;

    /**Attribute the prevalence that user selected*/    
    private double      dblPrevalence = -1.0;

    /**Attribute the prevalence original that user selected*/
    private double      dblOriginalPrevalence = -1.0;
    
    /**Attribute likelihood ration positive for the grouped diagnostic*/
    private double      LikelihoodRatioPositive;
    
    /**Attribute likelihood ration negative for the grouped diagnostic*/
    private double      LikelihoodRatioNegative;
    
    /**Attribute probability positive for the grouped diagnostic*/
    private double      ProbabilityPositive;
    
    /**Attribute probability negative for the grouped diagnostic*/
    private double      ProbabilityNegative;
    
    /**Attribute odds ratio for the grouped diagnostic*/
    private double      OR;
    
    /**Attribute confidence interval limits for the grouped diagnostic*/
    private double      ICSensibilityUpper;
    private double      ICSensibilityLower;
    private double      ICSpecifyUpper;
    private double      ICSpecifyLower;
    private double      ICProbabilityPositiveUpper;
    private double      ICProbabilityPositiveLower;
    private double      ICProbabilityNegativeUpper;
    private double      ICProbabilityNegativeLower;
    private double      ICORUpperLimit;
    private double      ICORLowerLimit;
    private double      ICLikelihoodPositiveUpper;
    private double      ICLikelihoodPositiveLower;
    private double      ICLikelihoodNegativeUpper;
    private double      ICLikelihoodNegativeLower;
    
    /**
     * Category lists read only by insertAbsoluteFrecuency; a value's position in its list gives
     * its row or column index.
     */
    private Vector      vtrDifferenceRows = null;
    private Vector      vtrDifferenceColumns = null;
    private double      dblSensibility;
    private double      dblSpecify;
    /**
     * Row totals of rows 0 and 1. cltSensibility and cltSpecify set them, and the standard-error
     * methods read them, so those two must run first.
     */
    private double      dblR1;
    private double      dblR2;
    private VariableTableData   vtdData = null;
    TechniqueOutput     toOutput = null;
    /**
     * Class constructor.
     */
    public TechniqueGroupedDiagnostic() {
        // Created once per instance, so getParameters can record an error into it, and repeated
        // solve calls write into the same output.
        toOutput = new TechniqueOutput();
    }
    
    /**
     * Gets the parameters array.
     * @param input Technique input instance.
     * @return True if there were not errors, else false.
     */
    private boolean getParameters(TechniqueInput input) {
        VariableInfo    viData1         = null;
        VariableInfo    viData2         = null;
        Object          objElement      = null;
        // Built before the try so the catch block can still fetch the error literal.
        LanguageSpecificManager lsmTemp = new LanguageSpecificManager();

        try {
            // Gets the class and technique name.      
            this.strTechniqueClassName = input.getTechniqueClassName();
            this.strTechniqueName = input.getTechniqueName();

            this.vtdData = (VariableTableData)
                input.getVariables().getValue("TABLEDATA");

            // "alfa" is a confidence in percent. A missing value, or one that is not a Double (an
            // Integer, say), falls back to 95.
            if (input.getOptionValue("alfa") instanceof Double) {
                this.dblLocalAlfa = ((Double)input.getOptionValue("alfa")).
                    doubleValue();
            } else {
                this.dblLocalAlfa = 95;
            }   
            // -1 means the user gave no prevalence; solve later replaces it with 0.5.
            if (input.getOptionValue("prevalence") instanceof Double) {
                this.dblPrevalence = ((Double)input.getOptionValue("prevalence")).
                    doubleValue();
            } else {
                this.dblPrevalence = -1;
            }

            // Reached only if nothing above threw, including a TABLEDATA value that is not a
            // VariableTableData.
            return true;
        } catch (Exception ex) {
            this.toOutput.errorOcurred(lsmTemp.getLiteral("errorInGetParameters"));
        }
        return false;
    }
    
    /**
     * Sets the output of the technique.
     */
    private void setOutput() {
        Vector vtrElements      = new Vector();
        Vector vtrXData         = new Vector();
        LanguageSpecificManager lsm = new LanguageSpecificManager();
        // Insert the textual results.
        this.toOutput.setResultValue("Name Variable First", new String(this.strNameData1));
        this.toOutput.setResultValue("Name Variable Second", new String(this.strNameData2));
        this.toOutput.setResultValue("Sensibility", new Double(this.dblSensibility));
        this.toOutput.setResultValue("Specify", new Double(this.dblSpecify));

        // Prevalence is written both as text and as a Double. By now it holds 0.5 if the user gave
        // none.
        this.toOutput.setResultValue("strPrevalence", Misc.toString(this.dblPrevalence, 4));
        this.toOutput.setResultValue("strOriginalPrevalence", Misc.toString(this.dblOriginalPrevalence, 4));
        this.toOutput.setResultValue("OriginalPrevalence", new Double(this.dblOriginalPrevalence));
        
        this.toOutput.setResultValue("Prevalence", new Double(this.dblPrevalence));
        this.toOutput.setResultValue("strAlfa", Misc.toString(this.dblLocalAlfa, 2));
        this.toOutput.setResultValue("Alfa", new Double(this.dblLocalAlfa));
        
        this.toOutput.setResultValue("LikelihoodPositive", new Double(this.LikelihoodRatioPositive));
        this.toOutput.setResultValue("LikelihoodNegative", new Double(this.LikelihoodRatioNegative));
        this.toOutput.setResultValue("AnswerDataValue1", new String(this.strAnswerDataValue1));
        this.toOutput.setResultValue("ProbabilityPositive", new Double(this.ProbabilityPositive));
        this.toOutput.setResultValue("AnswerDataValue2", new String(this.strAnswerDataValue2));
        this.toOutput.setResultValue("ProbabilityNegative", new Double(this.ProbabilityNegative));
        this.toOutput.setResultValue("OR", new Double(this.OR));
        
        this.toOutput.setResultValue("UpperLimitSensibility", new Double(this.ICSensibilityUpper));
        this.toOutput.setResultValue("LowerLimitSensibility", new Double(this.ICSensibilityLower));
        this.toOutput.setResultValue("UpperLimitSpecify", new Double(this.ICSpecifyUpper));
        this.toOutput.setResultValue("LowerLimitSpecify", new Double(this.ICSpecifyLower));
        this.toOutput.setResultValue("UpperLimitProbabilityPositive", new Double(this.ICProbabilityPositiveUpper));
        this.toOutput.setResultValue("LowerLimitProbabilityPositive", new Double(this.ICProbabilityPositiveLower));
        this.toOutput.setResultValue("UpperLimitProbabilityNegative", new Double(this.ICProbabilityNegativeUpper));
        this.toOutput.setResultValue("LowerLimitProbabilityNegative", new Double(this.ICProbabilityNegativeLower));
        this.toOutput.setResultValue("UpperLimitOR", new Double(this.ICORUpperLimit));
        this.toOutput.setResultValue("LowerLimitOR", new Double(this.ICORLowerLimit));
        this.toOutput.setResultValue("UpperLimitLikelihoodPositive", new Double(this.ICLikelihoodPositiveUpper));
        this.toOutput.setResultValue("LowerLimitLikelihoodPositive", new Double(this.ICLikelihoodPositiveLower));
        this.toOutput.setResultValue("UpperLimitLikelihoodNegative", new Double(this.ICLikelihoodNegativeUpper));
        this.toOutput.setResultValue("LowerLimitLikelihoodNegative", new Double(this.ICLikelihoodNegativeLower));

    }

    /**
     * Insert into matrix absolute frecuency sign for two vector
     * @return Return matrix absolute frecuency
     */    
    public int[][] insertAbsoluteFrecuency() {
        int             i = 0;
        int             intRowPos = 0;
        int             intColPos = 0;
        int             intMaxRows = 0;
        int             intMaxCols = 0;
        Object          row = null;
        Object          column = null;
        CommonUtilities uCommon = new CommonUtilities();
        
        // One extra row and column hold the totals, so the last index is the total slot.
        intMaxRows = this.vtrDifferenceRows.size() + 1;
        intMaxCols = this.vtrDifferenceColumns.size() + 1;
        int[][]         matrix = new int[intMaxRows][intMaxCols];
        
        // vtrData2 must have at least as many elements as vtrData1; the two are read pairwise by
        // index.
        for (i=0; i < this.vtrData1.size(); i++) {
            row = this.vtrData1.elementAt(i);
            intRowPos = uCommon.extractPositionVector(row, this.vtrDifferenceRows);

            column = this.vtrData2.elementAt(i);
            intColPos = uCommon.extractPositionVector(column, this.vtrDifferenceColumns);

            // A pair with a negative position on either side is left out of every cell and every
            // total.
            if ((intRowPos >= 0) && (intColPos >= 0)) {
                matrix[intRowPos][intColPos] = matrix[intRowPos][intColPos] + 1;
                // For a pair at [0][1] in a 2x2 table, this adds 1 to [0][1], to column total
                // [2][1], to row total [0][2] and to grand total [2][2].
                matrix[intMaxRows - 1][intColPos] = matrix[intMaxRows - 1][intColPos] + 1;
                matrix[intRowPos][intMaxCols - 1] = matrix[intRowPos][intMaxCols - 1] + 1;
                matrix[intMaxRows - 1][intMaxCols - 1] = matrix[intMaxRows - 1][intMaxCols - 1] + 1;
            }
        }
        return matrix;
    }
    
    /* (non-Javadoc)
     * @see ITechnique#solve(TechniqueInput)
     */
    public TechniqueOutput solve(TechniqueInput tiInput) {
        LanguageSpecificManager lsm = new LanguageSpecificManager();
        CommonUtilities cmuUtilities = new CommonUtilities();
        
        // If the parameters were successful, validates the given data.
        if (getParameters(tiInput))  {
            // Turns a percent confidence into a significance level: 95 gives 0.05, and the
            // interval code then uses 1 - 0.05/2 = 0.975.
            this.dblAlfa = 1 - (this.dblLocalAlfa / 100);
            // Writes the value back so the caller sees the 95 default when it was applied.
            tiInput.setOption("alfa", new Double(this.dblLocalAlfa));
            this.strAnswerDataValue1 = "Enf.";
            this.strNameData1 = "Enf.";
            this.strAnswerDataValue2 = "Sano";
            this.strNameData2 = "Sano";
            // Tests for "+"
            this.strExplicativeDataValue1 = "Test+";
            // Tests for "-"
            this.strExplicativeDataValue2 = "Test-";
            // Fills the data matrix with the table values and its totals
            double sumTotal = sumAllValuesInTable();
            if (this.intDataMatrix == null) {
                return this.toOutput;
            }
            // The unassigned sum call above builds intDataMatrix and must run first. These two
            // calls also set dblR1 and dblR2 for the standard errors.
            this.dblSensibility = cltSensibility(this.intDataMatrix);
            this.dblSpecify = cltSpecify(this.intDataMatrix);
            // The sample prevalence is kept only for output. Post-test probabilities use
            // dblPrevalence instead.
            this.dblOriginalPrevalence = cltPrevalence(this.intDataMatrix);
            // Exact comparison is sound because -1 is stored exactly as a sentinel.
            if (this.dblPrevalence == -1) {
                this.dblPrevalence = 0.5;
                tiInput.setOption("prevalence", new Double(this.dblPrevalence));
            }

            // Needs dblSensibility and dblSpecify computed above.
            this.LikelihoodRatioPositive = cltLikelihoodRatioSign(true);
            this.LikelihoodRatioNegative = cltLikelihoodRatioSign(false);
            
            // Needs both likelihood ratios already stored in fields.
            this.ProbabilityPositive = cltProbabilitySign(true);
            this.ProbabilityNegative = cltProbabilitySign(false);
            
            this.OR = cltOR(this.intDataMatrix);
            
            // Beta-based limits from the row 0 total. That overload reads the field dblAlfa, so it
            // must follow the assignment at the top of this block.
            this.ICSensibilityUpper = cltOneProportionIC(this.dblSensibility,
                                                         this.dblPrevalence,
                                                         this.intDataMatrix[0][2],
                                                         true);

            this.ICSensibilityLower = cltOneProportionIC(this.dblSensibility,
                                                         this.dblPrevalence,
                                                         this.intDataMatrix[0][2],
                                                         false);
            
            // The beta limits are clamped into [0, 1].
            if (this.ICSensibilityUpper > 1) {
                this.ICSensibilityUpper = 1.0;
            }

            if (this.ICSensibilityLower < 0) {
                this.ICSensibilityLower = 0.0;
            }
            
            this.ICSpecifyUpper = cltOneProportionIC(this.dblSpecify,
                                                     this.dblPrevalence,
                                                     this.intDataMatrix[1][2],
                                                     true);

            this.ICSpecifyLower = cltOneProportionIC(this.dblSpecify,
                                                     this.dblPrevalence,
                                                     this.intDataMatrix[1][2],
                                                     false);

            if (this.ICSpecifyUpper > 1) {
                this.ICSpecifyUpper = 1.0;
            }

            if (this.ICSpecifyLower < 0) {
                this.ICSpecifyLower = 0.0;
            }

            // cltStandarErrorProbility calls sumAllValuesInTable, which rebuilds intDataMatrix
            // from the table. The result is unchanged only while vtdData is.
            double dblStandarErrorSensibility = cltStandarErrorSensibility();
            double dblStandarErrorUnespecify = cltStandarErrorUnespecify();
            double dblStandarErrorProbability = cltStandarErrorProbility();

            // A NaN limit (for example when specificity is 1) fails both comparisons below and is
            // not clamped.
            this.ICProbabilityPositiveUpper = cltOneProportionIC(this.ProbabilityPositive,
                                                                 dblStandarErrorSensibility,
                                                                 dblStandarErrorUnespecify,
                                                                 dblStandarErrorProbability,
                                                                 this.dblAlfa,
                                                                 true,
                                                                 true);
            
            this.ICProbabilityPositiveLower = cltOneProportionIC(this.ProbabilityPositive,
                                                                 dblStandarErrorSensibility,
                                                                 dblStandarErrorUnespecify,
                                                                 dblStandarErrorProbability,
                                                                 this.dblAlfa,
                                                                 false,
                                                                 true);

            if (this.ICProbabilityPositiveUpper > 1) {
                this.ICProbabilityPositiveUpper = 1.0;
            }

            if (this.ICProbabilityPositiveLower < 0) {
                this.ICProbabilityPositiveLower = 0.0;
            }

            this.ICProbabilityNegativeUpper = cltOneProportionIC(this.ProbabilityNegative,
                                                                 dblStandarErrorSensibility,
                                                                 dblStandarErrorUnespecify,
                                                                 dblStandarErrorProbability,
                                                                 this.dblAlfa,
                                                                 true,
                                                                 false);

            this.ICProbabilityNegativeLower = cltOneProportionIC(this.ProbabilityNegative,
                                                                 dblStandarErrorSensibility,
                                                                 dblStandarErrorUnespecify,
                                                                 dblStandarErrorProbability,
                                                                 this.dblAlfa,
                                                                 false,
                                                                 false);

            if (this.ICProbabilityNegativeUpper > 1) {
                this.ICProbabilityNegativeUpper = 1.0;
            }

            if (this.ICProbabilityNegativeLower < 0) {
                this.ICProbabilityNegativeLower = 0.0;
            }
            
            // Log-scale interval. The casts keep 1/a from being integer division. Example a=40,
            // b=10, c=5, d=45: sqrt(0.025+0.1+0.2+0.0222) ≈ 0.589. A zero cell makes that term
            // infinite.
            this.ICORUpperLimit =  Math.exp(Math.log(this.OR) + Distributions.invNormal((1 - this.dblAlfa / 2)) * 
                        Math.sqrt((double)1 / this.intDataMatrix[0][0] + (double)1 
                        / this.intDataMatrix[0][1] + (double)1 / 
                        this.intDataMatrix[1][0] + (double)1 / this.intDataMatrix[1][1]));
            
            this.ICORLowerLimit =  Math.exp(Math.log(this.OR) - Distributions.invNormal((1 - this.dblAlfa / 2)) * 
                        Math.sqrt((double)1 / this.intDataMatrix[0][0] + 
                        (double)1 / this.intDataMatrix[0][1] + (double)1 / 
                        this.intDataMatrix[1][0] + (double)1 / this.intDataMatrix[1][1]));

            // Likelihood-ratio limits are not clamped; exp keeps them positive unless a value is
            // NaN.
            this.ICLikelihoodPositiveUpper = cltLikelihoodIC(this.intDataMatrix,
                                                             this.dblAlfa,
                                                             this.dblSensibility,
                                                             this.dblSpecify,
                                                             this.LikelihoodRatioPositive,
                                                             true,
                                                             true);

            this.ICLikelihoodPositiveLower = cltLikelihoodIC(this.intDataMatrix,
                                                             this.dblAlfa,
                                                             this.dblSensibility,
                                                             this.dblSpecify,
                                                             this.LikelihoodRatioPositive,
                                                             false,
                                                             true);

            this.ICLikelihoodNegativeUpper = cltLikelihoodIC(this.intDataMatrix,
                                                             this.dblAlfa,
                                                             this.dblSensibility,
                                                             this.dblSpecify,
                                                             this.LikelihoodRatioNegative,
                                                             true,
                                                             false);
            
            this.ICLikelihoodNegativeLower = cltLikelihoodIC(this.intDataMatrix,
                                                             this.dblAlfa,
                                                             this.dblSensibility,
                                                             this.dblSpecify,
                                                             this.LikelihoodRatioNegative,
                                                             false,
                                                             false);
            // Results are published only when parameters were read; otherwise toOutput carries the
            // error.
            setOutput();
        }
        // The output is added or the error thrown.
        return this.toOutput;
    }

    /**
     * Calculate Sensibility of diagnostic grouped
     * Sensibility: probability test is positive when person is sick
     * @return Return sensibility
     */
    private double cltSensibility(int[][] matrix) {
        // Row 0 ("Enf.") divided by its total: a=40, R1=50 gives 0.8. A zero row total gives NaN.
        // The row total is also stored in the field dblR1.
        double  dblA = matrix[0][0];
        this.dblR1 = matrix[0][2];
        
        return(dblA / dblR1);
    }
    
    /**
     * Calculate Specify of diagnostic grouped
     * Specify: probability test is negative when person is healthy
     * @return Return specify
     */
    private double cltSpecify(int[][] matrix) {
        // d=45 over row 1 total 50 gives 0.9. The row total is also stored in the field dblR2 for
        // cltStandarErrorUnespecify.
        double  dblD = matrix[1][1];
        this.dblR2 = matrix[1][2];
        
        return(dblD / this.dblR2);
    }
    
    /**
     * Calculate Prevalence of diagnostic grouped
     * Prevalence: cases parameters / size sample
     * @return Return prevalence
     */
    private double cltPrevalence(int[][] matrix) {
        // Local variable; the field dblR1 is left as cltSensibility set it.
        double  dblR1 = matrix[0][2];
        double  dblN = matrix[2][2];
        // The ratio goes through Misc.toString with 4 and is parsed back, so the result is
        // whatever that text keeps. Text Double cannot parse throws here.
        String  strPrevalence = Misc.toString(dblR1 / dblN, 4);
        
        return (new Double(strPrevalence)).doubleValue();
    }
    
    /**
     * Calculate Likelihood Ratio Diagnostic Grouped
     * @param SignPositive It is true if calculate Likelihood positive
     * @return Return likelihood ratio
     */
    private double cltLikelihoodRatioSign(boolean SignPositive) {

        if (SignPositive) {
            // With sensitivity 0.8 and specificity 0.9 this gives 8. Specificity 1 divides by
            // zero, giving Infinity, or NaN if sensitivity is also 0.
            return(this.dblSensibility / (1 - this.dblSpecify));
        } else {
            // 0.2 / 0.9 ≈ 0.222. Specificity 0 divides by zero.
            return((1 - this.dblSensibility) / this.dblSpecify);
        }
    }
    
    /**
     * Calculate Probability Diagnostic Grouped
     * @param SignPositive It is true if calculate probability positive
     * @return Return probability
     */
    private double cltProbabilitySign(boolean SignPositive) {
        double dblNumerador = 0;
        double dblDenominador = 0;
        
        if (SignPositive) {
            // Equal to odds·LR/(1+odds·LR) with odds = p/(1-p). With p=0.5 and LR+=8: 4/4.5 ≈
            // 0.889. An infinite LR gives NaN.
            dblNumerador = this.dblPrevalence * this.LikelihoodRatioPositive;
            dblDenominador = this.dblPrevalence * this.LikelihoodRatioPositive + (1 - this.dblPrevalence);
            return(dblNumerador / dblDenominador);
        } else {
            // With p=0.5 and LR-≈0.222: 0.111/0.611 ≈ 0.182.
            dblNumerador = this.dblPrevalence * this.LikelihoodRatioNegative;
            dblDenominador = this.dblPrevalence * this.LikelihoodRatioNegative + (1 - this.dblPrevalence);
            return(dblNumerador / dblDenominador);
        }
    }
    
    /**
     * Calculate Odds Ratio Diagnostic Grouped
     * @return Return OR
     */
    private double cltOR(int[][] matrix) {
        // a and d are the agreeing cells, b and c the crossed ones: 40·45/(10·5) = 36. b or c zero
        // gives Infinity.
        double dblA = matrix[0][0];
        double dblD = matrix[1][1];
        double dblB = matrix[0][1];
        double dblC = matrix[1][0];
        
        return ((dblA * dblD) / (dblB * dblC));
    }

    /**
     * Internal to calculate standar error sensibility
     * @return Return standar error sensibility
     */    
    private double cltStandarErrorSensibility() {
        // Reads dblR1, so cltSensibility must have run: sqrt(0.8·0.2/50) ≈ 0.0566.
        return Math.sqrt((this.dblSensibility * (1 - 
                                                          this.dblSensibility)) /
                                                          this.dblR1);
    }

    /**
     * Internal to calculate standar error specify
     * @return Return standar error specify
     */    
    private double cltStandarErrorUnespecify() {
        // Reads dblR2, so cltSpecify must have run: sqrt(0.1·0.9/50) ≈ 0.0424.
        return Math.sqrt(((1 - this.dblSpecify) * 
                                   this.dblSpecify) / 
                                   this.dblR2);
    }

    /**
     * Internal to calculate standar error probability
     * @return Return standar error probability
     */    
    private double cltStandarErrorProbility() {
        // Rebuilds intDataMatrix as a side effect. With p=0.5 and N=100: sqrt(0.25/100) = 0.05.
        return Math.sqrt((this.dblPrevalence * (1 
                                  - this.dblPrevalence)) / 
                                  this.sumAllValuesInTable());
    }

    /**
     * Internal to calculate standar error 
     * likelihood ratio sign
     * @return Return standar error
     */    
    private double cltStandarErrorProbabilitySign(double dblProbability, 
                                                double dblStandarErrorSensibility, 
                                                double dblStandarErrorUnespecify,
                                                double dblStandarErrorProbability,
                                                boolean Positive) {
        
        // Scales p(1-p) by the combined relative errors. With the numbers above:
        // 0.0988·sqrt(0.005+0.180+0.04) ≈ 0.047. The negative test takes 1-sensitivity and
        // specificity instead of sensitivity and 1-specificity. A zero there, or prevalence 0 or
        // 1, divides by zero.
        return (dblProbability * (1 - dblProbability)) * 
                        Math.sqrt(Math.pow((dblStandarErrorSensibility/(Positive ? this.dblSensibility : 1 - this.dblSensibility)),2) + 
                                  Math.pow((dblStandarErrorUnespecify/(Positive ? 1 - this.dblSpecify : this.dblSpecify)),2) +
                                  Math.pow((dblStandarErrorProbability/(this.dblPrevalence * (1 - this.dblPrevalence))),2));
    }

    /**
     * Internal to calculate proportions confidence interval 
     * @return Return upper or lower limit
     */
    private double cltOneProportionIC(double dblProbability, 
                                      double dblStandarErrorSensibility, 
                                      double dblStandarErrorUnespecify,
                                      double dblStandarErrorProbability, 
                                      double dblAlfa, 
                                      boolean upperLimit,
                                      boolean Positive) {
        
        // Symmetric normal limits from the quantile at 1 - alpha/2.
        if (upperLimit) {
            return dblProbability + Distributions.invNormal(1 - dblAlfa / 2) * 
                   cltStandarErrorProbabilitySign(dblProbability, 
                                                  dblStandarErrorSensibility, 
                                                  dblStandarErrorUnespecify,
                                                  dblStandarErrorProbability,
                                                  Positive);
        } else {           
            return dblProbability - Distributions.invNormal(1 - dblAlfa / 2) * 
                   cltStandarErrorProbabilitySign(dblProbability, 
                                                  dblStandarErrorSensibility, 
                                                  dblStandarErrorUnespecify,
                                                  dblStandarErrorProbability,
                                                  Positive);
        }
    }

    /**
     * Calculates a confidence interval limit of a likelihood ratio.
     * @param intDataMatrix table of absolute frequencies
     * @param dblAlfa significance level
     * @param dblSensibility sensibility
     * @param dblSpecify specify
     * @param dblLikelihood likelihood ratio
     * @param Upper true for the upper limit, false for the lower one
     * @param Positive true for the positive likelihood ratio
     * @return the requested limit
     */
    private double cltLikelihoodIC(int[][] intDataMatrix, double dblAlfa, double dblSensibility, double dblSpecify, 
                             double dblLikelihood, boolean Upper, boolean Positive) {
        
        // Error of the log ratio. Algebraically, (1-sens)/a + spec/c equals 1/a - 1/R1 + 1/c -
        // 1/R2. Example: 0.2/40 + 0.9/5 = 0.185, sqrt ≈ 0.430.
        double result = 0, dblStandarError = 0;
        double dblZ;
        
        if (Positive) {
            dblStandarError = Math.sqrt(((1 - dblSensibility) / 
                                        (double)intDataMatrix[0][0]) + 
                                      (dblSpecify / 
                                      (double)intDataMatrix[1][0]));
        } else {
            // Same as the positive case, using b and d: 0.8/10 + 0.1/45 ≈ 0.0822, sqrt ≈ 0.287. A
            // zero cell makes the error infinite.
            dblStandarError = Math.sqrt((dblSensibility / 
                                        (double)intDataMatrix[0][1]) + 
                                      ((1 - dblSpecify) / 
                                      (double)intDataMatrix[1][1]));
        }
        
        Distributions dist = new Distributions();

        dblZ = Distributions.invNormal(1 - dblAlfa / 2);
        if (Upper) {
            // Works on the log scale, so both limits stay positive around the ratio.
            return(Math.exp(Math.log(dblLikelihood) + dblZ * dblStandarError));
        } else {
            return(Math.exp(Math.log(dblLikelihood) - dblZ * dblStandarError));
        }
    }

    /**
     * Extract value like beta from Distributions.invbetad
     * @param dblParam1 first parameter for invbetad function
     * @param dblParam2 second parameter for invbetad function
     * @param dblParam3 third parameter for invbetad function
     * @return Return value function invbetad
     */
    private double extractInvProbabilityDistributionFunction(double dblParam1, double dblParam2, double dblParam3) {
        Distributions dblDist = new Distributions();
        
        // Passes the three arguments through unchanged in the same order.
        return Distributions.invbetad(dblParam1, dblParam2, dblParam3);
    }
    
    /**
     * Internal to calculate proportions confidence interval 
     * @return Return upper or lower limit
     */
    private double cltOneProportionIC(double dblProportion, 
                                      double dblPrevalence, 
                                      int intNumerador, 
                                      boolean upperLimit) {

        double dblM = 0;

        // Rounding recovers the integer count that floating error could blur: 50·0.8 gives M=40.
        dblM = Math.round(intNumerador * dblProportion);
        if (upperLimit) {
            // For n=50 and M=40: invbetad(0.975, 41, 10). This reads the field dblAlfa.
            return extractInvProbabilityDistributionFunction((1 - dblAlfa / 2), (dblM + 1), (intNumerador - dblM));
        } else {
            // For n=50 and M=40: 1 - invbetad(0.975, 11, 40).
            return (1 - extractInvProbabilityDistributionFunction((1 - dblAlfa / 2), (intNumerador + 1 - dblM), dblM));
        }
    }

    /**
     * Fills the data matrix with the table values plus row and column
     * totals, and sums all values
     * @return Return summatory absolute frecuency
     */
    private int sumAllValuesInTable() {
        int i = 0, j = 0;
        int sum = 0;
        // Built one larger in each dimension for totals. The callers index up to [2][2], so the
        // table must be 2x2.
        this.intDataMatrix = new int [this.vtdData.tableValues.NUMROWS + 1][this.vtdData.tableValues.NUMCOLS + 1];
        int sumCol = 0, sumRow = 0;
        try {
            // The outer loop walks columns. sumRow accumulates down column i and is stored in the
            // extra last row.
            for(i = 0; i < this.vtdData.tableValues.NUMCOLS; i++) {
                sumRow = 0;
                for(j = 0; j < this.vtdData.tableValues.NUMROWS; j++) {
                    // getElem takes the column index first; the matrix is indexed [row][column].
                    this.intDataMatrix[j][i] = Integer.parseInt(this.vtdData.tableValues.getElem(i, j));
                    sumRow = sumRow + this.intDataMatrix[j][i];
                    sum = sum + this.intDataMatrix[j][i];
                }
                this.intDataMatrix[this.vtdData.tableValues.NUMROWS][i] = sumRow;
            }
        
            // Row totals go into the extra last column.
            for(j = 0; j < this.vtdData.tableValues.NUMROWS; j++) {
                sumCol = 0;
                for(i = 0; i < this.vtdData.tableValues.NUMCOLS; i++) {
                    sumCol = sumCol + this.intDataMatrix[j][i];
                }
                this.intDataMatrix[j][this.vtdData.tableValues.NUMCOLS] = sumCol;
            }
            this.intDataMatrix[this.vtdData.tableValues.NUMROWS][this.vtdData.tableValues.NUMCOLS] = sum;
        } catch (Exception ex) {
            // A value that parseInt rejects stops filling. The matrix is dropped and the error is
            // recorded, so solve stops without publishing results.
            ex.printStackTrace();
            this.intDataMatrix = null;
            this.toOutput.errorOcurred(new LanguageSpecificManager().getLiteral("errorInGetParameters"));
        }
        
        // A plain int sum; counts beyond Integer.MAX_VALUE wrap around.
        return sum;
    }
}
