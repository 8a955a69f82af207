/*
 * Fits a binary logistic model by Newton–Raphson with step halving and reports its fit statistics.
 * The constructor codes the response as 1 where its text equals the observed label and 0
 * otherwise, prepends a column of ones when a constant term is requested, and standardizes the
 * predictor columns. setModel iterates on that scaled design, then converts the coefficients back
 * to the original units. Most public getters compute their result on first use and cache it in a
 * field, calling setModel or the other setters they depend on, so results may be requested in any
 * order. Zero or null fields act as "not yet computed" markers.
 */
package com.drarevio.stat;

import com.drarevio.math.Matrix;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Hashtable;
import java.util.Vector;

/**
 * State belongs to one dataset and is filled lazily; apart from the constructor, the public
 * members are getters.
 */
public class LogarithmicRegression {

    /**
     * Values for intOptionConstantTerm: NO fits without an intercept, YES prepends a column of
     * ones to the design.
     */
    private final int NO = 0;

    private final int YES = 1;

    /**
     * Raw response values as given; each one is compared as text with the observed label.
     */
    private Vector vtrAnswerVariable = null;

    /**
     * Response coded as 0.0 or 1.0 in case order, built by transformAnswerVariable.
     */
    private Vector vtrAnswerVarTransf = null;

    /**
     * Predictor names; with a constant term the name "CONSTANTE" sits at index 0.
     */
    private Vector vtrExplicativesVarNames = null;

    /**
     * Predictor data as one Vector per column, each holding one Double per case; after init it
     * holds the standardized columns.
     */
    private Vector vtrExplicativesVarData = null;

    /**
     * Per-coefficient multipliers for setSigmaBetas, each built once with the constant's entry
     * first: vtrUmu scales the mean/deviation ratios that form the intercept's gradient vector,
     * vtrUc keeps that term only for the intercept, vtrCu keeps the diagonal term only for slopes,
     * and vtrUu weights the slope term.
     */
    private Vector vtrUmu = null;

    private Vector vtrUc = null;

    private Vector vtrCmu = null;

    private Vector vtrUu = null;

    private Vector vtrCu = null;

    /**
     * Response label counted as the event (coded 1), and the label whose count gives the other row
     * of the classification table.
     */
    private String strObsValue;

    private String strNotObsValue;

    /**
     * YES or NO; decides whether column 0 of the design is the constant.
     */
    private int intOptionConstantTerm = YES;

    /**
     * Number of cases, taken from the response size; each predictor column must have this many
     * values for the matrix products to line up.
     */
    private int intNumCases = 0;

    /**
     * intP counts the supplied predictors; intK counts model coefficients, which is intP plus one
     * with a constant term.
     */
    private int intP = 0;

    private int intK = 0;

    /**
     * Design matrix with one row per case in original units, constant column included; used for
     * descriptives and fitted probabilities.
     */
    private Matrix matrixXWithoutStandarized = null;

    /**
     * Standardized design matrix, cases by coefficients, on which the iterations run.
     */
    private Matrix matrixX = null;

    /**
     * Coded response as a 1-by-n row, so it can left-multiply n-row matrices.
     */
    private Matrix matrixY = null;

    /**
     * Current accepted coefficients: a k-by-1 column on the standardized scale while fitting,
     * replaced by a 1-by-k row in original units when setModel finishes.
     */
    private Matrix matrixB = null;

    /**
     * Information matrix X'WX with W = p(1 − p), and its inverse, as left by the last pass of
     * setModel; setSigmaBetas reads the inverse.
     */
    private Matrix matrixH = null;

    private Matrix matrixInverseH = null;

    /**
     * Classification table from setClassifications: observed row, not-observed row and overall
     * percent correct.
     */
    private Vector vtrClassifications = null;

    /**
     * A fitted probability at or above this value classifies a case as the observed label.
     */
    private double dblCutPoint = 0;

    /**
     * Share of cases coded 1; 0 also means not yet computed, so a response with no observed cases
     * recomputes it on each call.
     */
    private double dblMeanY = 0;

    /**
     * Intercept-only estimate log(ȳ/(1 − ȳ)) and the log-likelihood of the null model.
     */
    private double dblb0 = 0;

    private double dbllk0 = 0;

    /**
     * Null deviance −2·lk0.
     */
    private double dblBLL0 = 0;

    /**
     * Likelihood-ratio statistic and its right-tail chi-square probability with intP degrees of
     * freedom.
     */
    private double dblSquareChi = 0;

    private double dblPvalue = 0;

    /**
     * Cox–Snell and Nagelkerke pseudo R², set at the end of setModel.
     */
    private double dblR2CS = 0;

    private double dblR2N = 0;

    /**
     * Means and deviations of the raw predictors, constant excluded.
     */
    private Vector vtrDescriptiveX = null;

    /**
     * Deviance −2·logL of each accepted iterate, in order; its last element is the final model's
     * deviance.
     */
    private Vector vtrLogLikelihood = null;

    /**
     * Per-coefficient results in coefficient order; with a constant term vtrCoefficient,
     * vtrSigmaBetas, vtrWald, vtrPvaluei and vtrR keep the intercept at index 0, while the odds
     * vectors drop it.
     */
    private Vector vtrCoefficient = null;

    private Vector vtrSigmaBetas = null;

    private Vector vtrWald = null;

    private Vector vtrPvaluei = null;

    private Vector vtrR = null;

    private Vector vtrOdds = null;

    private Vector vtrLodds = null;

    private Vector vtrUodds = null;

    /**
     * Predictive values, sensitivity, specificity and Youden index derived from the classification
     * table.
     */
    private Vector vtrDiagnosticIndex = null;

    /**
     * Fitted probability for each case under the original-units model.
     */
    private Vector vtrAdjustValues = null;

    /**
     * True once setModel has run its iterations; the early exits leave it false, so the fit is
     * attempted again on the next request.
     */
    private boolean boolRealizedLoop = false;

    /**
     * Text describing how the fit ended, or null when no ending message was set.
     */
    private String strMessageModel = null;

    /**
     * Cells of the 2-by-2 table: a observed and predicted observed, b observed but predicted not,
     * c not observed but predicted observed, d not observed and predicted not.
     */
    private double dbla = 0.0;
    private double dblb = 0.0;
    private double dblc = 0.0;
    private double dbld = 0.0;

    /**
     * Column deviations and means used for standardizing, one per design column; the constant
     * column records 1 and 1, so destandardizing leaves it unchanged.
     */
    private Vector vtrTypicalDesviation = null;

    private Vector vtrAverage = null;

    /**
     * Upper bound on accepted Newton steps; the constructor argument overwrites it.
     */
    private int intNumMaxIterations = 500;

    /**
     * vtrExplicativeVariables holds the names Vector at index 0 and the column data at index 1, or
     * is null for a model with no predictors; dblCutPoint is the classification threshold and
     * intNumMaxIter caps accepted steps.
     */
    public LogarithmicRegression(Vector vtrAnswerVariable,
                              Vector vtrExplicativeVariables,
                              int intOptionConstantTerm, double dblCutPoint,
                              String strObsValue, String strNotObsValue,
                              int intNumMaxIter
                             ) {

        init(vtrAnswerVariable, vtrExplicativeVariables,
             intOptionConstantTerm, dblCutPoint, strObsValue, strNotObsValue,
             intNumMaxIter);
    }



    /**
     * Order matters: the constant column is inserted before the raw design is captured and before
     * standardizing, so column 0 is the constant everywhere, and the standardization statistics
     * exist before setModel and setSigmaBetas read them.
     */
    private void init(Vector vtrAnswerVariable,
                      Vector vtrExplicativeVariables,
                      int intOptionConstantTerm, double dblCutPoint,
                      String strObserved, String strNotObserved,
                      int intNumMaxIter
                     ) {

        Matrix matrixXTraspose = null;
        Matrix matrixYTraspose = null;

        this.vtrAnswerVariable = vtrAnswerVariable;

        // With no predictors intP is 0, so a constant term gives an intercept-only model.
        if (vtrExplicativeVariables == null) {
            vtrExplicativesVarNames = new Vector();
            vtrExplicativesVarData = new Vector();
            intP = 0;
        } else {
            // Only the outer Vectors are cloned and the caller's column Vectors stay shared;
            // standardizeExplicatives clones each column before writing, so the caller's columns
            // are not changed.
            vtrExplicativesVarNames = (Vector) ( (Vector) (
                    vtrExplicativeVariables.get(0)))
                                      .clone();
            vtrExplicativesVarData = (Vector) ( (Vector) (
                    vtrExplicativeVariables.get(1)))
                                     .clone();

            intP = vtrExplicativesVarNames.size();
        }

        this.intOptionConstantTerm = intOptionConstantTerm;
        this.dblCutPoint = dblCutPoint;

        strObsValue = strObserved;
        strNotObsValue = strNotObserved;

        intNumCases = vtrAnswerVariable.size();

        intK = intP;

        // With a constant the coefficient count grows by one and the column of ones becomes column
        // 0.
        if (intOptionConstantTerm == YES) {
            addColumnConstantTerm();
            intK++;
        }

        // The raw design is kept before standardizing; the Matrix built from the column list is
        // transposed to cases by coefficients.
        Matrix matrixXTransposeWithoutStandarized = null;
        matrixXTransposeWithoutStandarized = new Matrix(vtrExplicativesVarData);
        matrixXWithoutStandarized =
                (Matrix) matrixXTransposeWithoutStandarized.transpose().get(
                        "result");

        // Replaces the data with standardized copies and, as a side effect, fills vtrAverage and
        // vtrTypicalDesviation.
        vtrExplicativesVarData = standardizeExplicatives( (Vector) (
                vtrExplicativesVarData)
                .clone());

        vtrAnswerVarTransf = transformAnswerVariable();

        // A Matrix built from a flat Vector is a column, so its transpose is the 1-by-n response
        // row.
        matrixYTraspose = new Matrix(vtrAnswerVarTransf);
        matrixY = (Matrix) matrixYTraspose.transpose().get("result");

        matrixXTraspose = new Matrix(vtrExplicativesVarData);
        matrixX = (Matrix) matrixXTraspose.transpose().get("result");

        intNumMaxIterations = intNumMaxIter;

        // Resets every cached result, so each statistic is derived from this data.
        initParameters();
    }

    /**
     * Compares each value's toString with the observed label exactly; any other value, including
     * the not-observed label, becomes 0.
     */
    private Vector transformAnswerVariable() {

        Vector vtrTransform = new Vector();
        String strElement = null;

        for (int i = 0; i < vtrAnswerVariable.size(); i++) {
            strElement = vtrAnswerVariable.elementAt(i).toString();
            if (strElement.compareTo(strObsValue) == 0) {
                vtrTransform.addElement(new Double(1.0));
            } else {
                vtrTransform.addElement(new Double(0.0));
            }
        }
        return vtrTransform;

    }

    /**
     * Clears every cached statistic and flag, then builds the multiplier vectors, which the
     * getters build only while they are still null, as they are on construction.
     */
    private void initParameters() {

        dblMeanY = 0;
        dblb0 = 0;
        dbllk0 = 0;
        dblBLL0 = 0;
        dblSquareChi = 0;
        dblPvalue = 0;
        dblR2CS = 0;
        dblR2N = 0;

        dbla = 0;
        dbla = 0;
        dbla = 0;
        dbla = 0;

        vtrDescriptiveX = null;
        vtrLogLikelihood = null;
        vtrCoefficient = null;
        vtrSigmaBetas = null;
        vtrWald = null;
        vtrPvaluei = null;
        vtrR = null;
        vtrOdds = null;
        vtrLodds = null;
        vtrUodds = null;
        vtrClassifications = null;
        vtrDiagnosticIndex = null;
        boolRealizedLoop = false;
        strMessageModel = null;
        matrixB = null;
        matrixH = null;
        matrixInverseH = null;

        vtrUmu = getVtrUmu();
        vtrUc = getVtrUc();
        vtrCmu = getVtrCmu();
        vtrUu = getVtrUu();
        vtrCu = getVtrCu();
    }

    /**
     * Returns standardized copies of each column: with a constant term column 0 stays all ones and
     * the rest become (x − mean)/deviation; without one, values are only divided by the deviation.
     * For example, mean 4 and deviation 2 turn 6 into 1 with a constant term, or into 3 without.
     */
    private Vector standardizeExplicatives(Vector vtrExplicativeVar) {
        Vector vtrResult = null;

        statisticsFunctions statFunctions = null;
        Vector vtrExplicativei = null;

        double dblAveragei = 0;
        double dblTypicalDesviationi = 0.0;
        double dblElementi = 0;
        double dblNewValue = 0;

        vtrResult = new Vector();

        vtrTypicalDesviation = new Vector();
        vtrAverage = new Vector();

        for (int intVarExplic = 0; intVarExplic < vtrExplicativeVar.size();
             intVarExplic++) {
            vtrExplicativei = (Vector) ( (Vector) (vtrExplicativeVar.get(
                    intVarExplic)))
                              .clone();

            // Recording 1 and 1 for the constant lets destandarizeCoefficient and setSigmaBetas
            // divide by every deviation uniformly.
            if (intOptionConstantTerm == YES && intVarExplic == 0) {
                dblAveragei = 1;
                dblTypicalDesviationi = 1;
            } else {
                statFunctions = new statisticsFunctions(vtrExplicativei);
                dblAveragei = statFunctions.getAverage();
                dblTypicalDesviationi = statFunctions.getTypicalDeviation();
            }

            vtrTypicalDesviation.add(new Double(dblTypicalDesviationi));
            vtrAverage.add(new Double(dblAveragei));

            for (int intElementi = 0; intElementi < vtrExplicativei.size();
                 intElementi++) {

                dblElementi = (Double) vtrExplicativei.get(intElementi);

                if (intOptionConstantTerm == NO) {
                    dblNewValue = dblElementi / dblTypicalDesviationi;
                    vtrExplicativei.set(intElementi, new Double(dblNewValue));
                } else if (intOptionConstantTerm == YES && intVarExplic == 0) {
                    vtrExplicativei.set(intElementi, new Double(1));
                } else {
                    dblNewValue = (dblElementi - dblAveragei) /
                                  dblTypicalDesviationi;
                    vtrExplicativei.set(intElementi, new Double(dblNewValue));
                }
            }

            vtrResult.add( vtrExplicativei.clone());
        }

        return vtrResult;
    }

    /**
     * Prepends a column of ones, one entry per response case, named "CONSTANTE", so index 0 is the
     * intercept in names, data and coefficients.
     */
    private void addColumnConstantTerm() {

        Vector vtrConstantTerm = new Vector();
        Double dblValueConstant = new Double(1);

        for (int intRow = 0; intRow < vtrAnswerVariable.size(); intRow++) {
            vtrConstantTerm.add(dblValueConstant);
        }

        vtrExplicativesVarNames.insertElementAt(new String("CONSTANTE"), 0);
        vtrExplicativesVarData.insertElementAt(vtrConstantTerm, 0);
    }

    /**
     * With a constant: 1, then −1 for each predictor; without one: all −1. Multiplied by
     * mean/deviation in setSigmaBetas this gives (1, −m1/s1, …), the derivative of the
     * original-units intercept b0 − Σ bj·mj/sj with respect to the standardized coefficients.
     */
    private Vector getVtrUmu() {

        if (vtrUmu == null) {
            vtrUmu = new Vector();

            if (intOptionConstantTerm == YES) {
                vtrUmu.add(new Double(1.0));
            }

            for (int intElemento = 0; intElemento < intP; intElemento++) {
                vtrUmu.add(new Double( -1.0));
            }
        }
        return vtrUmu;
    }

    /**
     * 1 for the intercept and 0 for each predictor, so the intercept's error term lands only at
     * index 0; without a constant it is all zeros.
     */
    private Vector getVtrUc() {

        if (vtrUc == null) {
            vtrUc = new Vector();

            if (intOptionConstantTerm == YES) {
                vtrUc.add(new Double(1.0));
            }

            for (int intElemento = 0; intElemento < intP; intElemento++) {
                vtrUc.add(new Double(0.0));
            }
        }
        return vtrUc;
    }

    /**
     * 0 for the intercept, then −1 for each predictor.
     */
    private Vector getVtrCmu() {

        if (vtrCmu == null) {
            vtrCmu = new Vector();

            if (intOptionConstantTerm == YES) {
                vtrCmu.add(new Double(0));
            }

            for (int intElemento = 0; intElemento < intP; intElemento++) {
                vtrCmu.add(new Double( -1.0));
            }
        }
        return vtrCmu;

    }

    /**
     * All ones, one per coefficient.
     */
    private Vector getVtrUu() {

        if (vtrUu == null) {
            vtrUu = new Vector();

            if (intOptionConstantTerm == YES) {
                vtrUu.add(new Double(1.0));
            }

            for (int intElemento = 0; intElemento < intP; intElemento++) {
                vtrUu.add(new Double(1.0));
            }
        }
        return vtrUu;
    }

    /**
     * 0 for the intercept, then 1 for each predictor, so the diagonal-based error is used only for
     * slopes.
     */
    private Vector getVtrCu() {

        if (vtrCu == null) {
            vtrCu = new Vector();

            if (intOptionConstantTerm == YES) {
                vtrCu.add(new Double(0));
            }

            for (int intElemento = 0; intElemento < intP; intElemento++) {
                vtrCu.add(new Double(1.0));
            }
        }
        return vtrCu;
    }

   /**
    * Counts cases whose response text equals the given label exactly; a label absent from the data
    * gives 0.
    */
   public int getNumCasesWithValue(String strValuei) {

       int intNumCasesValuei = 0;
       String strAux = null;

       for (int intN = 0; intN < intNumCases; intN++) {
           strAux = vtrAnswerVariable.get(intN).toString();

           if (strAux.compareTo(strValuei) == 0) {
               ++intNumCasesValuei;
           }

      }

      return intNumCasesValuei;
  }


    /**
     * Mean of the 0/1 coding, which is the share of cases with the observed label; 25 of 100 cases
     * gives 0.25, and an empty response gives NaN.
     */
    private double setMeanY() {

        double dblSumatory = 0;

        for (int intRow = 0; intRow < intNumCases; intRow++) {
            dblSumatory += (Double) vtrAnswerVarTransf.elementAt(intRow);
        }
        dblMeanY = dblSumatory / intNumCases;
        return dblMeanY;
    }

    /**
     * Recomputes whenever the cached mean is 0, which is also the true mean when no case matches
     * the observed label.
     */
    public double getMeanY() {

        if (dblMeanY == 0) {
            setMeanY();
        }
        return dblMeanY;
    }

    /**
     * Log-odds of the observed share, the intercept-only maximum-likelihood estimate; for ȳ = 0.25
     * it is log(0.25/0.75) ≈ −1.0986. A share of 0 or 1 would make the log infinite, so b0 is set
     * to 0 in those cases.
     */
    private double setb0() {

        double dblDivider = 0;

        if (dblMeanY == 0) {
            setMeanY();
        }

        dblDivider = 1 - dblMeanY;

        if (dblDivider == 0 || dblMeanY == 0) {
            dblb0 = 0;
        } else {
            dblb0 = Math.log(dblMeanY / dblDivider);
        }
        return dblb0;
    }

    /**
     * Null-model log-likelihood. With a constant it is n·(ȳ·b0 + log(1 − ȳ)) = n·(ȳ·log ȳ + (1 −
     * ȳ)·log(1 − ȳ)); for n = 100 and ȳ = 0.25 that is 100·(−0.2747 − 0.2877) ≈ −56.23. Without a
     * constant the start coefficients are all zero, so every p is 0.5 and lk0 = n·log 0.5.
     */
    private double setlk0() {

        double factor2 = 0;


        if (intOptionConstantTerm == YES) {
            if (dblMeanY == 0) {
                setMeanY();
            }
            if (dblb0 == 0) {
                setb0();
            }

            // When ȳ is 1, b0 is 0 and log(0) is skipped, which gives lk0 = 0.
            factor2 = dblMeanY * dblb0 +
                      (dblMeanY == 1 ? 0 : Math.log(1 - dblMeanY));
        } else {
            factor2 = Math.log(0.5);
        }

        dbllk0 = intNumCases * factor2;

        return dbllk0;
    }

    /**
     * Null deviance; continuing the example, −2·(−56.23) ≈ 112.47.
     */
    private double setBLL0() {

        if (dbllk0 == 0) {
            setlk0();
        }

        dblBLL0 = -2 * dbllk0;
        return dblBLL0;
    }

    public double getBLL0() {

        if (dblBLL0 == 0) {
            setBLL0();
        }
        return dblBLL0;
    }

    /**
     * Mean and deviation of each raw predictor column, skipping column 0 when it is the constant;
     * the result is the pair [means, deviations].
     */
    private Vector setDescriptiveX() {

        Vector vtrMeanX = new Vector();
        Vector vtrTypicalDeviationX = new Vector();
        statisticsFunctions statistics = null;
        int varXi = 0;

        if (intOptionConstantTerm == YES) {
            varXi = 1;
        }

        for (; varXi < intK; varXi++) {
            statistics = new statisticsFunctions( (Vector)
                    matrixXWithoutStandarized.getColumn(varXi).clone());

            vtrMeanX.addElement(new Double(statistics.getAverage()));
            vtrTypicalDeviationX.addElement(new Double(statistics.
                    getTypicalDeviation()));
        }

        vtrDescriptiveX = new Vector();
        vtrDescriptiveX.addElement( vtrMeanX.clone());
        vtrDescriptiveX.addElement( vtrTypicalDeviationX.clone());

        return vtrDescriptiveX;
    }

    public Vector getDescriptiveX() {

        if (vtrDescriptiveX == null) {
            setDescriptiveX();
        }
        return vtrDescriptiveX;
    }


    /**
     * Runs the fit on the first call and returns its ending message; after a completed fit it
     * returns the stored message. If the fit stopped before iterating, the next call tries it
     * again.
     */
    public String getModel() {
        String strReturn = null;
        strReturn = strMessageModel;

        if (!boolRealizedLoop) {
            strReturn = setModel();
        }
        return strReturn;
    }

    /**
     * Each pass evaluates p, the log-likelihood, the information matrix H and the gradient G at
     * the trial vector matrixBa. It then either accepts the trial and proposes B + H⁻¹G', or moves
     * halfway back toward the last accepted B when the log-likelihood fell. The loop stops on
     * convergence, separation or the iteration cap; B is then destandardized and the standard
     * errors and pseudo R² are derived.
     */
    private String setModel() {

        Vector vtrB = new Vector();
        Vector vtrP = new Vector();

        Matrix matrixBa = null;
        Matrix matrixBc = null;
        Matrix matrixBbf = null;
        Matrix matrixU = null;
        Matrix matrixN = null;

        Matrix matrixP = null;

        Matrix matrixLogP = null;
        Matrix matrixOneMinusY = null;
        Matrix matrixOneMinusP = null;
        Matrix matrixLogOneMinusP = null;

        Matrix matrixSum1 = null;
        Matrix matrixSum2 = null;
        Matrix matrixLk1 = null;

        Matrix matrixV = null;
        Matrix matrixTrasposeX = null;
        Matrix matrixTrasposeXByV = null;
        Matrix matrixTrasposeP = null;
        Matrix matrixYMinusTrasposeP = null;
        Matrix matrixG = null;

        Matrix matrixHiByG = null;
        Matrix matrixTrasposeG = null;
        Matrix matrixTrasposeXByX = null;
        Hashtable hashInverseTraspXByX = null;

        double dbllk1 = 0.0;
        double dbllkAux = 0.0;
        double dbllkOld = 0.0;
        double dblValuei = 0.0;

        double dblvalueyi = 0.0;
        double dblvaluepi = 0.0;

        double dblSum1 = 0.0;
        double dblSum2 = 0.0;
        double dblYi = 0.0;
        double dblPLogi = 0.0;
        double dblU = 0.0;
        double dblDiagonalHi = 0.0;
        int intStepi = 0;
        int intStepLast = 0;
        boolean boolHalfStep = false;
        boolean boolCondition2 = false;

        LanguageSpecificManager lng = new LanguageSpecificManager();

        statisticsFunctions staticFunctions = null;

        // X'X must be invertible; if the inversion reports an error, the predictors are linearly
        // dependent and the fit returns that message before iterating.
        matrixTrasposeX = (Matrix) matrixX.transpose().get("result");
        matrixTrasposeXByX = (Matrix) matrixTrasposeX.multiply(matrixX).get(
                "result");
        hashInverseTraspXByX = matrixTrasposeXByX.inverse();

        if (hashInverseTraspXByX.get("errorStatus") != "NO ERROR") {
            strMessageModel = LanguageSpecificManager.getLiteral(
                    "messageCombinationLineal");
            return (strMessageModel);
        }

        // A response with zero variance (every case the same code) cannot be fitted, so its
        // message is returned early.
        staticFunctions = new statisticsFunctions(vtrAnswerVarTransf);
        if (staticFunctions.getVariance() == 0) {
            strMessageModel = LanguageSpecificManager.getLiteral(
                    "messageAnswerVarianceZero");
            return (strMessageModel);
        }

        if (dblb0 == 0) {
            setb0();
        }

        if (dbllk0 == 0) {
            setlk0();
        }

        vtrLogLikelihood = new Vector();

        // Start values are the null log-odds b0 for the intercept and 0 for the slopes; with
        // centered predictors the first pass then reproduces the null model.
        if (intOptionConstantTerm == YES) {
            vtrB.addElement(new Double(dblb0));
        }
        for (int intNumVarX = 0; intNumVarX < intP; intNumVarX++) {
            vtrB.addElement(new Double(0.0));
        }

        // matrixBa holds the trial vector, matrixB the last accepted one, and matrixBc the one
        // accepted before that.
        matrixBa = new Matrix( (Vector) vtrB.clone());

        matrixB = matrixBa.copy();
        matrixBc = matrixBa.copy();

        // dbllkAux is the log-likelihood of the last accepted vector; dbllkOld keeps its value
        // from the start of the pass.
        dbllkAux = dbllk0;

        do {

            dbllkOld = dbllkAux;

            // Linear predictor η per case, then p = e^η/(1 + e^η).
            matrixN = (Matrix) matrixX.multiply(matrixBa).get("result");

          vtrP.clear();
          for (int intRow = 0; intRow < matrixN.getRowCount(); intRow++) {
              dblValuei = (Double) matrixN.getValueAt(intRow, 0);
              vtrP.addElement(new Double(Math.exp(dblValuei) /
                                                (1 + Math.exp(dblValuei))));
          }

            matrixP = new Matrix( (Vector) vtrP.clone());


            matrixOneMinusY = matrixY.oneMinusMatrix();
            matrixOneMinusP = matrixP.oneMinusMatrix();

            // Y·P plus (1 − Y)·(1 − P) sums, over the cases, the probability given to each
            // observed outcome; dblU near n means every case is predicted almost perfectly.
            matrixSum1 = (Matrix) matrixY.multiply(matrixP).get("result");
            matrixSum2 = (Matrix) matrixOneMinusY.multiply(matrixOneMinusP).get(
                    "result");

            matrixU = (Matrix) matrixSum1.add(matrixSum2).get("result");

            dblU = (Double) matrixU.getValueAt(0, 0);

            matrixLogP = matrixP.log();
            matrixLogOneMinusP = matrixOneMinusP.log();

            // Log-likelihood: the sum of log p over cases coded 1 and of log(1 − p) over the rest.
            dbllk1 = 0;

            for (int intI = 0; intI < intNumCases; intI++) {
                dblYi = (Double) matrixY.getValueAt(0, intI);

                if (dblYi == 1) {
                    dblPLogi = (Double) matrixLogP.getValueAt(intI, 0);
                }
                else {
                    dblPLogi = (Double) matrixLogOneMinusP.getValueAt(intI, 0);
                }

                dbllk1 = dbllk1 + dblPLogi;
            }


            // H = X'WX and G = (Y − P')X, both at the trial vector; H⁻¹G' is the Newton step.
            matrixH = makeMatrixH(matrixP, matrixOneMinusP);
            matrixInverseH = (Matrix) matrixH.inverse().get("result");

            matrixTrasposeP = (Matrix) matrixP.transpose().get("result");
            matrixYMinusTrasposeP = (Matrix) matrixY.subtract(matrixTrasposeP).
                                    get("result");
            matrixG = (Matrix) matrixYMinusTrasposeP.multiply(matrixX).get(
                    "result");

            matrixTrasposeG = (Matrix) matrixG.transpose().get("result");

            matrixHiByG = (Matrix) matrixInverseH.multiply(matrixTrasposeG).get(
                    "result");

            intStepLast = intStepi;

            boolHalfStep = false;

            // First pass: the start vector is taken as accepted and a full step is taken from it.
            if (intStepi == 0) {
                matrixBa = (Matrix) matrixB.add(matrixHiByG).get("result");
                intStepi++;
            } else {
                // A relative fall in log-likelihood beyond 1e−8 rejects the trial: it moves
                // halfway back to B, and lk1 is reset so the deviance list and the tests see no
                // change. For example, aux −60 and lk1 −61 give 1/60 > 1e−8.
                if (((dbllkAux - dbllk1) / (Math.abs(dbllkAux) + 0.000001)) >
                    0.00000001) {
                    boolHalfStep = true;
                    matrixBa = (Matrix) matrixBa.add(matrixB).get("result");
                    matrixBa = matrixBa.divByValue(2);
                    dbllk1 = dbllkAux;
                } else {
                    // Otherwise the trial is accepted: B moves to Bc, the trial becomes B, and a
                    // new step is taken with the H and G evaluated at that point.
                    matrixBc = matrixB.copy();

                    matrixB = matrixBa.copy();
                    matrixBa = (Matrix) matrixB.add(matrixHiByG).get("result");
                    dbllkAux = dbllk1;
                    intStepi++;
                }

            }

            // Only accepted evaluations add a deviance entry, so vtrLogLikelihood has one value
            // per accepted vector.
            if (!boolHalfStep) {
                vtrLogLikelihood.addElement(new Double( -2 * dbllk1));
            }

            // The separation and stopping checks run only on passes that took a new step.
            if (intStepi != intStepLast) {

                // After more than 8 steps, U above 0.999·n means the outcomes are almost perfectly
                // predicted, reported as complete separation, and the loop stops.
                if (dblU > (intNumCases * 0.999) && intStepi > 8) {

                    strMessageModel = LanguageSpecificManager.getLiteral(
                            "messageModelDividedComplete");

                    break;
                }

                // After more than 8 steps, any diagonal entry of H⁻¹ above 5000 is reported as
                // almost complete separation and stops the loop.
                if (intStepi > 8) {
                    boolCondition2 = false;

                    for (int intRow = 0; intRow < matrixInverseH.getRowCount();
                                 ++intRow) {
                        dblDiagonalHi = (Double) matrixInverseH.getValueAt(
                                intRow, intRow);

                        if (dblDiagonalHi > 5000) {
                            strMessageModel = LanguageSpecificManager.
                                              getLiteral(
                                                      "messageModelDividedAlmostComplete");
                            boolCondition2 = true;
                            break;
                        }

                    }

                    if (boolCondition2)
                    {
                        break;
                    }
                }

                // A relative change in log-likelihood below 1e−8 marks convergence; the message is
                // set here and the while condition ends the loop.
                if ( ( (Math.abs(dbllkAux - dbllkOld)) /
                      (Math.abs(dbllkAux) + 0.000001)) < 0.00000001 &&
                    intStepLast != 0)
                {
                    strMessageModel = LanguageSpecificManager.getLiteral(
                            "messageModelCorrect");
                }


                // Reaching intNumMaxIterations accepted steps stops the loop with its own message.
                if (intStepi >= intNumMaxIterations) {
                    strMessageModel = LanguageSpecificManager.getLiteral(
                            "messageModelNumMaxIterationsExceded");
                    break;
                }
            }
        }

        // Continue while the last accepted step raised the log-likelihood by more than a relative
        // 1e−8, after the first pass (intStepLast 0), or after a half step (step count unchanged).
        while ( ( (dbllkAux - dbllkOld) / (Math.abs(dbllkAux) + 0.000001)) >
                0.00000001 ||
                intStepLast == 0 || intStepLast == intStepi);



        // From here matrixB is the 1-by-k row in original units that getCoefficient, setWald and
        // setOdds read.
        matrixBbf = destandarizeCoefficient(matrixB);
        matrixB = matrixBbf.copy();

        // Set before setSigmaBetas, which otherwise would call setModel again.
        boolRealizedLoop = true;

        vtrSigmaBetas = setSigmaBetas();
        // Cox–Snell R² = 1 − exp(2(lk0 − lk1)/n), and Nagelkerke divides it by its maximum 1 −
        // exp(2·lk0/n); lk0 −56.23, lk1 −45.0 and n 100 give 1 − e^(−0.2246) ≈ 0.201 and
        // 0.201/0.675 ≈ 0.298.
        dblR2CS = 1 - Math.exp(2 * (dbllk0 - dbllk1) / intNumCases);
        dblR2N = dblR2CS / (1 - Math.exp(2 * (dbllk0) / intNumCases));

        return (strMessageModel);
    }

     /**
      * Since b0 + Σ bj(x − mj)/sj = (b0 − Σ bj·mj/sj) + Σ (bj/sj)·x, slopes become bj/sj and, with
      * a constant, the intercept becomes b0 − Σ bj·mj/sj; column 0 has m = s = 1, so its own term
      * is b0. For example, b0 = −1, b1 = 2, m1 = 4, s1 = 2 give intercept −5 and slope 1. The
      * result is a 1-by-k row.
      */
     private Matrix destandarizeCoefficient(Matrix matrixB) {

        double dblbj0 = 0;
        Matrix matrixAux = null;
        int intInicio = 0;

        double dblbj = 0;
        double dblmj = 0;
        double dblsj = 0;
        double dblNewBj = 0;

        Matrix matrixReturn = new Matrix(matrixB.getColumnCount(),
                                         matrixB.getRowCount());
        matrixAux = matrixB.copy();

        for (int j = 0; j < matrixB.getRowCount(); j++) {

            dblbj = (Double) matrixB.getValueAt(j, 0);
            dblmj = (Double) vtrAverage.get(j);
            dblsj = (Double) vtrTypicalDesviation.get(j);

            dblNewBj = dblbj * dblmj / dblsj;
            matrixAux.setValueAt(j, 0, new Double(dblNewBj));
        }

        if (intOptionConstantTerm == YES) {
            dblbj0 = (Double) matrixAux.getValueAt(0, 0);

            for (int j = 1; j < matrixAux.getRowCount(); j++) {
                dblbj0 = dblbj0 - (Double) matrixAux.getValueAt(j, 0);
            }

            matrixReturn.setValueAt(0, 0, new Double(dblbj0));
        }

        if (intOptionConstantTerm == YES) {
            intInicio = 1;
        }

        for (int j = intInicio; j < matrixB.getRowCount(); j++) {

            dblsj = (Double) vtrTypicalDesviation.get(j);
            dblbj = (Double) matrixB.getValueAt(j, 0);

            matrixReturn.setValueAt(0, j, new Double(dblbj / dblsj));
        }

        return matrixReturn;
    }

    /**
     * Weights each row of the standardized X by p(1 − p) and multiplies by X, giving the k-by-k
     * matrix X'WX without forming an n-by-n diagonal W.
     */
    private Matrix makeMatrixH(Matrix matrixP, Matrix matrixOneMinusP) {
        Matrix matrixH = null;
        Matrix matrixX2 = null;
        Matrix matrixTransposeX2 = null;

        double dblXi = 0.0;
        double dblValuePi = 0.0;
        double dblValueOneMinusPi = 0.0;
        double dblValueAux = 0.0;

        matrixX2 = new Matrix(matrixX.getRowCount(), matrixX.getColumnCount());

        for (int intRow = 0; intRow < matrixX2.getRowCount(); ++intRow) {
            for (int intCol = 0; intCol < matrixX2.getColumnCount(); ++intCol) {
                dblXi = (Double) matrixX.getValueAt(intRow, intCol);
                dblValuePi = (Double) matrixP.getValueAt(intRow, 0);
                dblValueOneMinusPi = (Double) matrixOneMinusP.getValueAt(
                        intRow, 0);
                dblValueAux = dblXi * (dblValuePi * dblValueOneMinusPi);

                matrixX2.setValueAt(intRow, intCol, new Double(dblValueAux));
            }
        }

        matrixTransposeX2 = (Matrix) matrixX2.transpose().get("result");
        matrixH = (Matrix) matrixTransposeX2.multiply(matrixX).get("result");

        return matrixH;

    }

    /**
     * Deviance of each accepted iterate, fitting first if needed.
     */
    public Vector getLogLikelihood() {

        if (!boolRealizedLoop) {
            setModel();
        }

        return vtrLogLikelihood;
    }

    /**
     * Likelihood-ratio statistic: null deviance minus the final deviance, for example 112.47 −
     * 90.00 = 22.47.
     */
    private double setSquareChi() {

        double dblL2 = 0;

        if (!boolRealizedLoop) {
            setModel();
        }

        dblL2 = (Double) vtrLogLikelihood.lastElement();
        dblSquareChi = getBLL0() - dblL2;
        return dblSquareChi;
    }

    /**
     * A statistic of exactly 0 is recomputed on each call.
     */
    public double getSquareChi() {

        if (dblSquareChi == 0) {
            setSquareChi();
        }
        return dblSquareChi;
    }

    /**
     * Degrees of freedom of the likelihood-ratio test: the number of predictors, not counting the
     * constant.
     */
    public int getGL() {
        return intP;
    }

    /**
     * Right-tail chi-square probability of the likelihood-ratio statistic with intP degrees of
     * freedom.
     */
    private double setPvalue() {

        if (dblSquareChi == 0) {
            setSquareChi();
        }

        dblPvalue = Distributions.Chi2UnilatRight(dblSquareChi, intP);

        return dblPvalue;
    }

    public double getPvalue() {
        if (dblPvalue == 0) {
            setPvalue();
        }
        return dblPvalue;
    }

    public Vector getCoefficient() {

        if (vtrCoefficient == null) {
            setCoefficient();
        }
        return vtrCoefficient;
    }

    /**
     * Copies the coefficient row in original units, intercept first when present.
     */
    private Vector setCoefficient() {

        if (!boolRealizedLoop) {
            setModel();
        }

        vtrCoefficient = (Vector) matrixB.getRow(0).clone();
        return vtrCoefficient;
    }

    public Vector getSigmaBetas() {

        if (vtrSigmaBetas == null) {
            setSigmaBetas();
        }

        return vtrSigmaBetas;
    }

    /**
     * Delta-method standard errors in original units from the standardized H⁻¹ of the last pass:
     * slope j gets sqrt(H⁻¹jj)/sj, and the intercept gets sqrt(v'H⁻¹v) with v = (1, −m1/s1, …).
     * With k = 3 and a constant, Uc = (1,0,0) and Cu = (0,1,1) give (sqrt(v'H⁻¹v), sqrt(H⁻¹11)/s1,
     * sqrt(H⁻¹22)/s2).
     */
    private Vector setSigmaBetas() {
        Vector vtrV = null;

        Vector vtrSigmaBeta0 = null;
        Vector vtrSigmaBeta = null;
        Vector vtrDiagonalHi = null;
        Vector vtrAux1 = null;
        Vector vtrAux2 = null;
        double dblEEConstant = 0.0;

        double dblValueAux = 0.0;

        double dblAveragei = 0;
        double dblDesvTypicali = 0;
        double dblUmui = 0;

        Matrix matrixV = null;
        Matrix matrixTransposeV = null;
        Matrix matrixTransposevByHi = null;
        Matrix matrixTransposevByHiByv = null;
        Matrix matrixDiagonalHi = null;

        if (!boolRealizedLoop) {
            setModel();
        }

        if (vtrUmu == null) {
            getVtrUmu();
        }
        if (vtrUc == null) {
            getVtrUc();
        }
        if (vtrCmu == null) {
            getVtrCmu();
        }
        if (vtrUu == null) {
            getVtrUu();
        }
        if (vtrCu == null) {
            getVtrCu();
        }


        vtrV = new Vector();

        // v_i = (m_i/s_i)·Umu_i; for the constant m = s = 1, so its entry is 1.
        for (int intI = 0; intI < vtrAverage.size(); intI++) {
            dblAveragei = (Double) vtrAverage.get(intI);
            dblDesvTypicali = (Double) vtrTypicalDesviation.get(intI);
            dblUmui = (Double) vtrUmu.get(intI);

            vtrV.add(intI,
                     new Double( (dblAveragei / dblDesvTypicali) * dblUmui));
        }

        matrixV = new Matrix(vtrV);

        matrixTransposeV = (Matrix) matrixV.transpose().get("result");
        matrixTransposevByHi = (Matrix) matrixTransposeV.multiply(
                matrixInverseH).get("result");
        matrixTransposevByHiByv = (Matrix) matrixTransposevByHi.multiply(matrixV).get(
                "result");

        dblValueAux = Math.sqrt( (Double) matrixTransposevByHiByv.getValueAt(0,
                0));

        vtrSigmaBeta0 = new Vector();

        for (int intJ = 0; intJ < vtrUc.size(); intJ++) {
            vtrSigmaBeta0.add(intJ,
                              new Double(dblValueAux *
                                         ( (Double) vtrUc.get(intJ)).doubleValue()));
        }


        // Diagonal of H⁻¹ as a column: the variances on the standardized scale.
        matrixDiagonalHi = (Matrix) matrixInverseH.diagonal().get("result");
        vtrDiagonalHi = (Vector) matrixDiagonalHi.getColumn(0).clone();

        vtrAux1 = new Vector();
        double dblValuej = 0.0;

        for (int intJ = 0; intJ < vtrCu.size(); intJ++) {
            dblValuej = (Double) vtrCu.get(intJ) *
                        (Double) vtrDiagonalHi.get(intJ);
            dblValuej = Math.sqrt(dblValuej);
            dblDesvTypicali = (Double) vtrTypicalDesviation.get(intJ);
            vtrAux1.add(intJ, new Double(dblValuej / dblDesvTypicali));

        }

        vtrAux2 = new Vector();
        for (int intJ = 0; intJ < vtrAux1.size(); intJ++) {
            dblValuej = (Double) vtrAux1.get(intJ) * (Double) vtrUu.get(intJ);
            vtrAux2.add(intJ, new Double(dblValuej));
        }

        vtrSigmaBetas = new Vector();

        for (int intJ = 0; intJ < vtrAux2.size(); intJ++) {
            dblValuej = (Double) vtrAux2.get(intJ) +
                        (Double) vtrSigmaBeta0.get(intJ);

            vtrSigmaBetas.add(intJ, new Double(dblValuej));
        }

        return vtrSigmaBetas;
    }

    public Vector getWald() {

        if (vtrWald == null) {
            setWald();
        }

        return vtrWald;
    }

    /**
     * Wald statistic per coefficient, (b/SE)², from the coefficients in original units and the
     * errors stored by setModel; for example b = 1 and SE = 0.5 give 4.
     */
    private Vector setWald() {

        Matrix matrixBPow2 = null;
        Vector vtrBPow2 = null;

        double dblBPow2i = 0;
        double dblSigmaBetasPow2i = 0;
        double dblBPow2DivBetasPow2i = 0;

        if (!boolRealizedLoop) {
            setModel();
        }

        matrixBPow2 = matrixB.pow2();

        vtrBPow2 = matrixBPow2.getRow(0);

        vtrWald = new Vector();

        for (int intJ = 0; intJ < vtrBPow2.size(); intJ++) {
            dblBPow2i = (Double) vtrBPow2.get(intJ);
            dblSigmaBetasPow2i = Math.pow( (Double) vtrSigmaBetas.get(intJ), 2);
            vtrWald.add(intJ, new Double(dblBPow2i / dblSigmaBetasPow2i));

        }
        return vtrWald;
    }

    /**
     * Right-tail chi-square probability with 1 degree of freedom for each of the intK Wald
     * statistics, in coefficient order.
     */
    private Vector setPvalueChi() {

        double dblPvaluei = 0.0;
        double dblWaldi = 0.0;

        vtrPvaluei = new Vector();

        if (vtrWald == null) {
            setWald();
        }

        for (int intNumVar = 0; intNumVar < intK; intNumVar++) {
            dblWaldi = (Double) vtrWald.get(intNumVar);
            dblPvaluei = Distributions.Chi2UnilatRight(dblWaldi, 1.0);
            vtrPvaluei.add(new Double(dblPvaluei));
        }

        return vtrPvaluei;
    }

    public Vector getPvalueChi() {

        if (vtrPvaluei == null) {
            setPvalueChi();
        }

        return vtrPvaluei;

    }

    /**
     * Per coefficient: 0 when Wald < 2, otherwise sqrt((Wald − 2)/null deviance) with the
     * coefficient's sign; Wald 10 and deviance 112.47 give sqrt(8/112.47) ≈ 0.267.
     */
    private Vector setR() {

        double dblWaldi = 0.0;
        double dblRi = 0.0;
        int intCoeffi = 0;

        vtrR = new Vector();

        if (vtrWald == null) {
            setWald();
        }

        if (vtrCoefficient == null) {
            setCoefficient();
        }

        if (dblBLL0 == 0) {
            setBLL0();
        }

        for (int intNumVar = 0; intNumVar < intK; intNumVar++) {

            dblWaldi = (Double) vtrWald.get(intNumVar);

            if (dblWaldi < 2) {
                dblRi = 0;
            } else {
                dblRi = Math.sqrt( (dblWaldi - 2) / dblBLL0);

                if ( (Double) vtrCoefficient.get(intNumVar) < 0) {
                    dblRi = -1 * dblRi;
                }
            }

            vtrR.add(new Double(dblRi));
        }

        return vtrR;
    }

    public Vector getR() {

        if (vtrR == null) {
            setR();
        }
        return vtrR;
    }

    /**
     * exp of each coefficient in original units, the odds ratio per unit of the raw predictor; the
     * intercept is dropped when present, so index 0 is the first predictor.
     */
    private Vector setOdds() {
        Matrix matrixExpB = null;

        vtrOdds = new Vector();

        if (!boolRealizedLoop) {
            setModel();
        }

        matrixExpB = matrixB.exp();

        vtrOdds = (Vector) matrixExpB.getRow(0).clone();

        if (intOptionConstantTerm == YES) {
            vtrOdds.remove(0);
        }

        return vtrOdds;
    }

    public Vector getOdds() {
        if (vtrOdds == null) {
            setOdds();
        }
        return vtrOdds;
    }

    /**
     * Lower bound of each odds ratio, exp(b − z·SE), with z from Distributions.invNormal at 1 −
     * α/200 (α in percent, so 5 gives 0.975); the intercept is removed first when present,
     * matching getOdds indexing.
     */
    private Vector setLodds(double dblAlpha) {
        Vector vtrCloneB = null;
        Vector vtrCloneEE = null;
        Matrix matrixEE = null;
        Matrix matrixEEByFD = null;
        Matrix matrixB = null;
        Matrix matrixSubtract = null;
        Matrix matrixExp = null;
        double dblFD = 0.0;
        double dblParam = 0.0;

        vtrLodds = new Vector();

        if (vtrCoefficient == null) {
            setCoefficient();
        }
        if (vtrSigmaBetas == null) {
            setSigmaBetas();
        }

        vtrCloneB = (Vector) vtrCoefficient.clone();
        vtrCloneEE = (Vector) vtrSigmaBetas.clone();

        if (intOptionConstantTerm == YES) {
            vtrCloneB.remove(0);
            vtrCloneEE.remove(0);
        }

        matrixB = new Matrix(vtrCloneB);
        matrixEE = new Matrix(vtrCloneEE);

        dblParam = 1 - ( (dblAlpha / 100) / 2);
        dblFD = Distributions.invNormal(dblParam);
        matrixEEByFD = matrixEE.multiplyByValue(dblFD);

        matrixSubtract = (Matrix) matrixB.subtract(matrixEEByFD).get("result");

        matrixExp = matrixSubtract.exp();

        vtrLodds = (Vector) matrixExp.getColumn(0).clone();

        return vtrLodds;
    }

    /**
     * alpha matters only on the first call; later calls return the cached bounds, whatever alpha
     * they pass.
     */
    public Vector getLodds(double dblAlpha) {

        if (vtrLodds == null) {
            setLodds(dblAlpha);
        }
        return vtrLodds;
    }

    /**
     * Upper bound exp(b + z·SE), built the same way as setLodds.
     */
    private Vector setUodds(double dblAlpha) {
        Vector vtrCloneB = null;
        Vector vtrCloneEE = null;
        Matrix matrixEE = null;
        Matrix matrixEEByFD = null;
        Matrix matrixB = null;
        Matrix matrixAdd = null;
        Matrix matrixExp = null;
        double dblFactor = 0.0;
        double dblParam = 0.0;

        vtrUodds = new Vector();

        if (vtrCoefficient == null) {
            setCoefficient();
        }
        if (vtrSigmaBetas == null) {
            setSigmaBetas();
        }

        vtrCloneB = (Vector) vtrCoefficient.clone();
        vtrCloneEE = (Vector) vtrSigmaBetas.clone();

        if (intOptionConstantTerm == YES) {
            vtrCloneB.remove(0);
            vtrCloneEE.remove(0);
        }

        matrixB = new Matrix(vtrCloneB);
        matrixEE = new Matrix(vtrCloneEE);

        dblParam = 1 - ( (dblAlpha / 100) / 2);
        dblFactor = Distributions.invNormal(dblParam);
        matrixEEByFD = matrixEE.multiplyByValue(dblFactor);

        matrixAdd = (Matrix) matrixB.add(matrixEEByFD).get("result");

        matrixExp = matrixAdd.exp();

        vtrUodds = (Vector) matrixExp.getColumn(0).clone();

        return vtrUodds;

    }

    /**
     * As with getLodds, the first alpha's bounds are cached and returned afterwards.
     */
    public Vector getUodds(double dblAlpha) {
        if (vtrUodds == null) {
            setUodds(dblAlpha);
        }
        return vtrUodds;
    }

    /**
     * Scores each case with the coefficients in original units on the raw design (constant column
     * included), stores p = 1/(1 + e^(−η)) as its fitted value, and tallies the 2-by-2 table
     * against dblCutPoint. The observed row total is the count of the observed label, and the
     * other row total is the count of the not-observed label.
     */
    private Vector setClassifications() {

        Vector vtrBetas = null;
        vtrAdjustValues = new Vector();

        double dblExponent = 0.0;
        double dblCoeffCte = 0.0;
        double dblValuexij = 0.0;
        double dblProb = 0.0;
        int intPred11 = 0;
        int intPred00 = 0;
        int intNumValuesObs = 0;
        int intNumValuesNotObs = 0;
        double dblValuei = 0.0;
        double perHundred = 0.0;
        double perHundredCorrect = 0.0;

        Vector vtrObserved = new Vector();
        Vector vtrNotObserved = new Vector();
        vtrClassifications = new Vector();

        if (vtrCoefficient == null) {
            setCoefficient();
        }

        vtrBetas = (Vector) vtrCoefficient.clone();

        intNumValuesObs = getNumCasesWithValue(strObsValue);
        intNumValuesNotObs = getNumCasesWithValue(strNotObsValue);


        for (int intRows = 0; intRows < matrixXWithoutStandarized.getRowCount();
             intRows++) {

            dblExponent = 0;

            for (int intCols = 0;
                 intCols < matrixXWithoutStandarized.getColumnCount();
                 intCols++) {

                dblValuexij = (Double) matrixXWithoutStandarized.getValueAt(
                        intRows,
                        intCols);
                dblExponent = dblExponent +
                              (Double) vtrBetas.get(intCols) * dblValuexij;
            }

            dblProb = 1 / (1 + Math.exp( -1 * dblExponent));

            vtrAdjustValues.addElement(new Double(dblProb));

            dblValuei = (Double) vtrAnswerVarTransf.elementAt(intRows);

            // A case is predicted observed when p ≥ the cut point; only correct predictions are
            // counted here, and the wrong ones follow from the row totals.
            if (dblProb >= dblCutPoint) {
                if (dblValuei == 1) {
                    intPred11++;
                }
            } else {
                if (dblValuei == 0) {
                    intPred00++;
                }
            }

        }

        // Observed row is [a, b, percent a of observed]; 40 observed cases with 30 correct give
        // 30, 10, 75.0. The not-observed row is [c, d, percent d].
        vtrObserved.add(new Integer(intPred11));
        vtrObserved.add(new Integer(intNumValuesObs -
                                    intPred11));

        dbla = ( (Integer) vtrObserved.get(0)).doubleValue();
        dblb = ( (Integer) vtrObserved.get(1)).doubleValue();

        // The product is cast before dividing, so the fraction is kept; a label with no cases
        // gives NaN.
        perHundred = (double) (intPred11 * 100) / intNumValuesObs;

        vtrObserved.add(new Double(perHundred));

        vtrNotObserved.add(new Integer(intNumValuesNotObs -
                                       intPred00));
        vtrNotObserved.add(new Integer(intPred00));

        dblc = ( (Integer) vtrNotObserved.get(0)).doubleValue();
        dbld = ( (Integer) vtrNotObserved.get(1)).doubleValue();

        perHundred = (double) (intPred00 * 100) / intNumValuesNotObs;

        vtrNotObserved.add(new Double(perHundred));

        // Overall percent correct across all cases.
        perHundredCorrect = (double) ( ( (intPred00) +
                                        (intPred11)) * 100) / intNumCases;

        vtrClassifications.add(vtrObserved);
        vtrClassifications.add(vtrNotObserved);
        vtrClassifications.add(new Double(perHundredCorrect));

        return vtrClassifications;
    }

    public Vector getClassifications() {

        if (vtrClassifications == null) {
            setClassifications();
        }

        return vtrClassifications;
    }

    /**
     * Both pseudo R² values are computed at the end of setModel.
     */
    public double getRSquareCoxSnell() {

        if (!boolRealizedLoop) {
            setModel();
        }
        return dblR2CS;
    }

    public double getRSquareNagelkerke() {

        if (!boolRealizedLoop) {
            setModel();
        }
        return dblR2N;
    }

    public Vector getDiagnosticIndex() {

        if (vtrDiagnosticIndex == null) {
            setDiagnosticIndex();
        }
        return vtrDiagnosticIndex;
    }

    /**
     * Positive predictive value a/(a+c), negative predictive value d/(b+d), sensitivity a/(a+b),
     * specificity d/(c+d), and Youden's index, sensitivity + specificity − 1. With a 30, b 10, c
     * 15, d 45 these are 0.667, 0.818, 0.75, 0.75 and 0.5. Only setClassifications sets the cells,
     * so it must run first.
     */
    private Vector setDiagnosticIndex() {

        double dblPredicPositive = 0;
        double dblPredicNegative = 0;
        double dblSensibility = 0;
        double dblSpecificity = 0;
        double dblYouden = 0;

        vtrDiagnosticIndex = new Vector();

        if (vtrClassifications == null) {
            getClassifications();
        }

        dblPredicPositive = (dbla) / (dbla + dblc);

        dblPredicNegative = (dbld) / (dblb + dbld);

        dblSensibility = (dbla) / (dbla + dblb);

        dblSpecificity = (dbld) / (dblc + dbld);

        dblYouden = (dblSensibility + dblSpecificity - 1);

        vtrDiagnosticIndex.add(new Double(dblPredicPositive));
        vtrDiagnosticIndex.add(new Double(dblPredicNegative));
        vtrDiagnosticIndex.add(new Double(dblSensibility));
        vtrDiagnosticIndex.add(new Double(dblSpecificity));
        vtrDiagnosticIndex.add(new Double(dblYouden));

        return vtrDiagnosticIndex;
    }

    /**
     * The 0/1 coded response, returned as the field itself.
     */
    public Vector getObservedValues() {
        return vtrAnswerVarTransf;
    }

    public Vector getAdjustedValues() {
        if (vtrAdjustValues == null) {
            setClassifications();
        }

        return vtrAdjustValues;
    }

    /**
     * Raw residual per case, coded response minus fitted probability (for example 1 − 0.8 = 0.2);
     * rebuilt on every call.
     */
    public Vector getResidues() {
        Vector vtrResidues = new Vector();

        double dblObservedValue = 0.0;
        double dblAdjustedValue = 0.0;
        if (vtrAdjustValues == null) {
            setClassifications();
        }

        for (int i = 0; i < vtrAnswerVarTransf.size(); i++) {
            dblObservedValue = (Double) vtrAnswerVarTransf.get(i);
            dblAdjustedValue = (Double) vtrAdjustValues.get(i);

            vtrResidues.addElement(new Double(dblObservedValue -
                    dblAdjustedValue));
        }

        return vtrResidues;
    }

}
