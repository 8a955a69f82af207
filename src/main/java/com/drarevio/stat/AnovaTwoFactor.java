/*
 * Fits a two-factor analysis of variance by least squares on dummy-coded design matrices, then
 * derives sums of squares, degrees of freedom, mean squares, F and p values, level means, standard
 * errors and interval limits. The constructor stores the data and, unless the interaction code is
 * -1, runs cltPreviousCalculates. That method fits a factor-one model, an additive model and, for
 * code EE, an interaction model, and leaves inverses, coefficients and residuals in fields. The
 * getters derive results from those fields, and many of them cache with 0 meaning not yet
 * computed. The limit getters read the means and standard errors stored by getAverageYi and
 * getStandarErrorYi, so those must run first.
 */
package com.drarevio.stat;

import com.drarevio.math.Matrix;

import java.util.Hashtable;
import java.util.Vector;

public class AnovaTwoFactor {

  /**
   * Option codes. EE (1) is also the constructor value that asks for the interaction model.
   * setICLimitsYi and setICLimitsYiMultipleComparison map these same codes to different
   * multipliers. For example, IC scales by the statistic in the first and by its square root in
   * the second.
   */
  private final int NONE = 0;
  private final int EE = 1;
  private final int IC = 2;
  private final int IC_LSD = 3;
  private final int IC_TUKEY = 4;
  private final int IC_SCHEFFE = 5;
  private final int IC_BONFERRONI = 6;

  /**
   * Input columns, one entry per case. The factor columns hold Strings that are compared ignoring
   * case. The response holds, for each case, a Vector whose first element is a Double.
   */
  private Vector vtrExplicativeDataOne = null;
  private Vector vtrExplicativeDataTwo = null;
  private Vector vtrAnswerData = null;

  private String strNameExplicativeDataOne = null;
  private String strNameExplicativeDataTwo = null;
  private String strNameAnswerData = null;

  /**
   * Starts at -1 so the constructor can tell whether the requested code differs from it. A request
   * of -1 therefore runs no fit at all.
   */
  private int intInteraction = -1;

  /**
   * Level lists of each factor, as returned by CommonUtilities. The design matrices give a dummy
   * column to every level but the last, which acts as the baseline. The L vectors, counts and
   * limits follow this same order.
   */
  private Vector vtrDifferenceDataExplicativeVarOne = null;
  private Vector vtrDifferenceDataExplicativeVarTwo = null;
  /**
   * Number of cases, taken from the size of the first factor column. setMSE builds its residual
   * degrees of freedom from it.
   */
  private int intNVAR = 0;

  /**
   * Results kept from the fits: the residuals of the factor-one-only fit and their transpose, the
   * centred response and its transpose, and the inverse of X'X for the additive model. setSSEA,
   * setSST and the additive standard errors read them.
   */
  private Matrix YMinusDesignMatrixMultiplyvtrB = null;
  private Matrix YMinusDesignMatrixMultiplyvtrBTranspose = null;
  private Matrix AnswerDataSubtractAnswerDataAverage = null;
  private Matrix AnswerDataSubtractAnswerDataAverageTranspose = null;
  private Matrix InverseDesignMatrixABMultiplyDesignMatrixABTraspose = null;

  /**
   * Residuals of the additive fit. setSSE multiplies their transpose by the column to get the
   * residual sum of squares.
   */
  private Matrix YMinusDesignMatrixMultiplyvtrBab = null;
  private Matrix YMinusDesignMatrixMultiplyvtrBabTranspose = null;
  /**
   * Inverse of X'X for the interaction model. It stays null unless that model was fitted, and the
   * interaction standard errors use it.
   */
  private Matrix InverseDesignMatrixInteractionMultiplyDesignMatrixInteractionTraspose = null;

  /**
   * Residuals of the interaction fit, read by setSSEInteraction.
   */
  private Matrix YMinusDesignMatrixInteractionMultiplyvtrBInteraction = null;
  private Matrix YMinusDesignMatrixInteractionMultiplyvtrBTransposeInteraction = null;
  /**
   * Coefficient columns: Bab for the additive model and B for the interaction model. The L vectors
   * are multiplied with them to estimate means.
   */
  private Matrix Bab = null;
  private Matrix B = null;

  /**
   * Contrast rows. Each L vector weights the coefficients to give the grand mean or one marginal
   * level mean.
   */
  private Vector vtrLVectorsNOInteraction = null;
  private Vector vtrLVectorsInteraction = null;

  /**
   * Last results of the public getters. setICLimitsYi reads vtrAverageElementsYi and
   * vtrStandarErrorElementsYi by position, so they reflect whichever interaction flag was passed
   * last.
   */
  private Vector vtrNumberElementsYi = null;
  private Vector vtrAverageElementsYi = null;
  private Vector vtrStandarErrorElementsYi = null;
  private Vector vtrLimitsICElementsYi = null;

  /**
   * Differences of pairs of L rows within one factor, built by cltLVectorsMultipleComparison from
   * the two sets above.
   */
  private Vector vtrLVectorsNOInteractionMultipleComparison = null;
  private Vector vtrLVectorsInteractionMultipleComparison = null;

  /**
   * Last results of the multiple-comparison getters. The limit method reads only the standard
   * errors held here.
   */
  private Vector vtrAverageElementsYiMultipleComparison = null;
  private Vector vtrStandarErrorElementsYiMultipleComparison = null;
  private Vector vtrLimitsICElementsYiMultipleComparison = null;

  /**
   * Cached sums of squares. A value of 0 tells the matching getter to recompute, so a true sum of
   * 0 is recomputed on every call.
   */
  private double dblSSMA = 0.0;
  private double dblSSMB = 0.0;
  private double dblSSMInteraction = 0.0;
  private double dblSSM = 0.0;
  private double dblSST = 0.0;

  /**
   * Cached degrees of freedom with the same 0 sentinel. A factor with one level gives 0 and is
   * recomputed each time.
   */
  private int intGLEGA = 0;
  private int intGLEGB = 0;
  private int intGLInteraction = 0;
  private int intGLDG = 0;
  private int intGLT = 0;

  private double dblSSEA = 0.0;
  private double dblSSEB = 0.0;
  private double dblSSE = 0.0;
  private double dblSSEInteraction = 0.0;

  private double dblMSMA = 0.0;
  private double dblMSMB = 0.0;
  private double dblMSMInteraction = 0.0;
  private double dblMSE = 0.0;

  private double dblFValueA = 0.0;
  private double dblFValueB = 0.0;
  private double dblPValueA = 0.0;
  private double dblPValueB = 0.0;

  private double dblFValueInteraction = 0;
  private double dblPValueInteraction = 0;

  /**
   * Set when any matrix step in cltPreviousCalculates reports an error. The methods that test it
   * then return null or 0.
   */
  private boolean ERROR = false;

  /**
   * Becomes true once the additive fit and its L vectors are complete. getModelPossible returns
   * it.
   */
  private boolean boolRealizedCalculate = false;

  /**
   * True only when code EE was given and every step of the interaction fit succeeded, including
   * the inverse of its X'X.
   */
  private boolean boolModelInteractionPossible = false;

  /**
   * Builds an instance with no data. No fit runs and intNVAR stays 0.
   */
  public AnovaTwoFactor() {
  }

  /**
   * intInteraction chooses the models. -1 skips fitting and EE adds the interaction model. Any
   * other value fits only the factor-one and additive models; for example, 0 yields Bab but leaves
   * B null.
   */
  public AnovaTwoFactor(Vector vtrExplicativeDataOne
														, Vector vtrExplicativeDataTwo
														, Vector vtrAnswerData
														, String strNameExplicativeDataOne
														, String strNameExplicativeDataTwo
														, String strNameAnswerData
														, int intInteraction
														) {
    this.vtrExplicativeDataOne = vtrExplicativeDataOne;
    this.vtrExplicativeDataTwo = vtrExplicativeDataTwo;
    this.vtrAnswerData = vtrAnswerData;

    this.strNameExplicativeDataOne = strNameExplicativeDataOne;
    this.strNameExplicativeDataTwo = strNameExplicativeDataTwo;
    this.strNameAnswerData = strNameAnswerData;

    // Sets the case count before fitting, so later MSE calls can use it.
    intNVAR = this.vtrExplicativeDataOne.size();
    this.initParameters();

    // Compares against the field before the field is overwritten. The field still holds -1 here,
    // so any other code starts the fit.
    if(intInteraction != this.intInteraction)
      cltPreviousCalculates(intInteraction);
    this.intInteraction = intInteraction;
  }

  private void initParameters() {

  }

  private int setNumberOfCases() {
   intNVAR = vtrExplicativeDataOne.size();
    return intNVAR;
  }

  /**
   * Returns the cached count, refreshing it from the first factor column while it is 0, as after
   * the no-arg constructor.
   */
  public int getNumberOfCases() {
    if (intNVAR == 0)
      return setNumberOfCases();
    else
      return intNVAR;
  }

  /**
   * Runs three least-squares fits in a fixed order: factor one alone, then both factors
   * additively, then, for EE, both factors with interaction columns. Each fit computes b =
   * (X'X)^-1 X'y and the residuals y - Xb. The additive stage also centres the response for SST.
   * Results go into fields read by the getters, and each set of L vectors is built only after the
   * fit it serves.
   */
  private void cltPreviousCalculates(int intInteraction) {
    Vector vtrAnswerDataAverage = null;
    Vector vtrDesignMatrixA = null;
    Matrix DesignMatrixA = null;
    Hashtable htDesignMatrixATranspose = null;
    Matrix DesignMatrixATranspose = null;
    Hashtable htDesignMatrixATransposeMultiplyDesignMatrixA = null;
    Matrix DesignMatrixATransposeMultiplyDesignMatrixA = null;
    Hashtable htInverseDesignMatrixAMultiplyDesignMatrixATraspose = null;
    Matrix InverseDesignMatrixAMultiplyDesignMatrixATraspose = null;
    Hashtable htBa = null;
    Matrix Ba = null;
    Matrix AnswerData = null;
    Hashtable htDesignMatrixATransposeMultiplyVarAnswer = null;
    Matrix DesignMatrixATransposeMultiplyVarAnswer = null;
    Hashtable htDesignMatrixMultiplyBa = null;
    Matrix DesignMatrixMultiplyBa = null;
    Hashtable htYMinusDesignMatrixMultiplyvtrB = null;
    Hashtable htYMinusDesignMatrixMultiplyvtrBTranspose = null;
    Hashtable htAnswerDataSubtractAnswerDataAverage = null;
    Hashtable htAnswerDataSubtractAnswerDataAverageTranspose = null;
    Vector vtrMeanYi = null;
    double dblMeanY = 0;

    Vector vtrDesignMatrixAB = null;
    Matrix DesignMatrixAB = null;
    Hashtable htDesignMatrixABTranspose = null;
    Matrix DesignMatrixABTranspose = null;
    Hashtable htDesignMatrixABTransposeMultiplyDesignMatrixAB = null;
    Matrix DesignMatrixABTransposeMultiplyDesignMatrixAB = null;
    Hashtable htInverseDesignMatrixABMultiplyDesignMatrixABTraspose = null;
    Hashtable htBab = null;
    Hashtable htDesignMatrixABTransposeMultiplyVarAnswer = null;
    Matrix DesignMatrixABTransposeMultiplyVarAnswer = null;
    Hashtable htDesignMatrixMultiplyBab = null;
    Matrix DesignMatrixMultiplyBab = null;
    Hashtable htYMinusDesignMatrixMultiplyvtrBab = null;
    Hashtable htYMinusDesignMatrixMultiplyvtrBabTranspose = null;

    Vector vtrDesignMatrixInteraction = null;
    Matrix DesignMatrixInteraction = null;
    Hashtable htDesignMatrixInteractionTranspose = null;
    Matrix DesignMatrixInteractionTranspose = null;
    Hashtable htDesignMatrixInteractionTransposeMultiplyDesignMatrixInteraction = null;
    Matrix DesignMatrixInteractionTransposeMultiplyDesignMatrixInteraction = null;
    Hashtable htInverseDesignMatrixInteractionMultiplyDesignMatrixInteractionTraspose = null;
    Matrix InverseDesignMatrixInteractionMultiplyDesignMatrixInteractionTraspose = null;

    Hashtable htDesignMatrixInteractionTransposeMultiplyVarAnswer = null;
    Matrix DesignMatrixInteractionTransposeMultiplyVarAnswer = null;
    Hashtable htB = null;
    Hashtable htDesignMatrixInteractionMultiplyB = null;
    Matrix DesignMatrixInteractionMultiplyB = null;
    Hashtable htYMinusDesignMatrixInteractionMultiplyvtrB = null;
    Hashtable htYMinusDesignMatrixInteractionMultiplyvtrBTranspose = null;

    // Level lists come first because every design matrix and L vector takes its column count and
    // column order from them.
    CommonUtilities util = new CommonUtilities();
    vtrDifferenceDataExplicativeVarOne = util.extractDifferentElements(vtrExplicativeDataOne);
    vtrDifferenceDataExplicativeVarOne = util.orderData(vtrDifferenceDataExplicativeVarOne);
    vtrDifferenceDataExplicativeVarTwo = util.extractDifferentElements(vtrExplicativeDataTwo);
    vtrDifferenceDataExplicativeVarTwo = util.orderData(vtrDifferenceDataExplicativeVarTwo);

    // Design for factor one only: an intercept plus one dummy per level except the last.
    vtrDesignMatrixA = cltDesignMatrix(vtrDifferenceDataExplicativeVarOne
																			, null
																			, vtrExplicativeDataOne.size()
																			, vtrExplicativeDataOne
																			, null
                                      , false);
    DesignMatrixA = new Matrix(vtrDesignMatrixA);
    htDesignMatrixATranspose = DesignMatrixA.transpose();
    // Every Matrix operation returns a Hashtable with "errorStatus" and "result". Only "NO ERROR"
    // (ignoring case) lets the chain go on. Any other status sets ERROR and leaves every later
    // field null, which makes the public getters return null or 0. A singular interaction X'X is
    // the one exception: it only leaves the interaction model impossible.
    if(((String) htDesignMatrixATranspose.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR") == 0) {
      DesignMatrixATranspose = (Matrix) htDesignMatrixATranspose.get(new String("result"));
      htDesignMatrixATransposeMultiplyDesignMatrixA = DesignMatrixATranspose.multiply(DesignMatrixA);
      if(((String) htDesignMatrixATransposeMultiplyDesignMatrixA.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR") == 0) {
        DesignMatrixATransposeMultiplyDesignMatrixA = (Matrix) htDesignMatrixATransposeMultiplyDesignMatrixA.get(new String("result"));
        // X'X is singular when a column is all zero or columns are collinear. One case is an
        // interaction pair with no observations, which gives an all-zero column. The chain then
        // stops with ERROR set, except at the interaction inverse.
        htInverseDesignMatrixAMultiplyDesignMatrixATraspose = DesignMatrixATransposeMultiplyDesignMatrixA.inverse();
        if(((String) htInverseDesignMatrixAMultiplyDesignMatrixATraspose.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR") == 0) {
          InverseDesignMatrixAMultiplyDesignMatrixATraspose = (Matrix) htInverseDesignMatrixAMultiplyDesignMatrixATraspose.get(new String("result"));
          // The response is wrapped once and reused as y in all three fits.
          AnswerData = new Matrix(vtrAnswerData);
          htDesignMatrixATransposeMultiplyVarAnswer = DesignMatrixATranspose.multiply(AnswerData);
          if(((String) htDesignMatrixATransposeMultiplyVarAnswer.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR") == 0) {
            DesignMatrixATransposeMultiplyVarAnswer = (Matrix) htDesignMatrixATransposeMultiplyVarAnswer.get(new String("result"));
            htBa = InverseDesignMatrixAMultiplyDesignMatrixATraspose.multiply(DesignMatrixATransposeMultiplyVarAnswer);
            if(((String) htBa.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR") == 0) {
              Ba = (Matrix) htBa.get(new String("result"));
              htDesignMatrixMultiplyBa = DesignMatrixA.multiply(Ba);
              if(((String) htDesignMatrixMultiplyBa.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR") == 0) {
                DesignMatrixMultiplyBa = (Matrix) htDesignMatrixMultiplyBa.get(new String("result"));
                htYMinusDesignMatrixMultiplyvtrB = AnswerData.subtract(DesignMatrixMultiplyBa);
                if(((String) htYMinusDesignMatrixMultiplyvtrB.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR") == 0) {
                  YMinusDesignMatrixMultiplyvtrB = (Matrix) htYMinusDesignMatrixMultiplyvtrB.get(new String("result"));
                  htYMinusDesignMatrixMultiplyvtrBTranspose = YMinusDesignMatrixMultiplyvtrB.transpose();
                  if(((String) htYMinusDesignMatrixMultiplyvtrBTranspose.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR") == 0) {
                    YMinusDesignMatrixMultiplyvtrBTranspose = (Matrix) htYMinusDesignMatrixMultiplyvtrBTranspose.get(new String("result"));

                    // Grand mean of the response: the sum of the first element of each case row,
                    // divided by n. For y = 3, 5, 10 the mean is 6 and the centred column is -3,
                    // -1, 4, from which setSST later gets 9 + 1 + 16 = 26.
                    double dblAnswerValue = 0;
                    for(int j = 0; j < vtrAnswerData.size(); j++) {
                      dblAnswerValue += ((Double) ((Vector) vtrAnswerData.elementAt(j)).elementAt(0)).doubleValue();
                    }

                    double dblAverageValue = dblAnswerValue / (double) vtrAnswerData.size();

                    // Builds a column of n copies of the mean so that Matrix.subtract can centre y
                    // element by element.
                    vtrAnswerDataAverage = new Vector();
                    for(int j = 0; j < vtrAnswerData.size(); j++) {
                      Vector vtrAux = new Vector();
                      vtrAux.addElement(new Double(dblAverageValue));
                      vtrAnswerDataAverage.addElement(new Vector(vtrAux));
                    }

                    Matrix AnswerDataAverage = new Matrix(vtrAnswerDataAverage);
                    htAnswerDataSubtractAnswerDataAverage = AnswerData.subtract(AnswerDataAverage);
                    if(((String) htAnswerDataSubtractAnswerDataAverage.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR") == 0) {
                      AnswerDataSubtractAnswerDataAverage = (Matrix) htAnswerDataSubtractAnswerDataAverage.get(new String("result"));
                      htAnswerDataSubtractAnswerDataAverageTranspose = AnswerDataSubtractAnswerDataAverage.transpose();
                      if(((String) htAnswerDataSubtractAnswerDataAverageTranspose.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR") == 0) {
                        AnswerDataSubtractAnswerDataAverageTranspose = (Matrix) htAnswerDataSubtractAnswerDataAverageTranspose.get(new String("result"));

                        // Additive design: intercept, factor-one dummies, then factor-two dummies,
                        // k1 + k2 - 1 columns in all.
                        vtrDesignMatrixAB = cltDesignMatrix(vtrDifferenceDataExplicativeVarOne
																			, vtrDifferenceDataExplicativeVarTwo
																			, vtrExplicativeDataOne.size()
																			, vtrExplicativeDataOne
																			, vtrExplicativeDataTwo
                                      , false);
                        DesignMatrixAB = new Matrix(vtrDesignMatrixAB);
                        htDesignMatrixABTranspose = DesignMatrixAB.transpose();
                        if(((String) htDesignMatrixABTranspose.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR") == 0) {
                          DesignMatrixABTranspose = (Matrix) htDesignMatrixABTranspose.get(new String("result"));
                          htDesignMatrixABTransposeMultiplyDesignMatrixAB = DesignMatrixABTranspose.multiply(DesignMatrixAB);
                          if(((String) htDesignMatrixABTransposeMultiplyDesignMatrixAB.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR") == 0) {
                            DesignMatrixABTransposeMultiplyDesignMatrixAB = (Matrix) htDesignMatrixABTransposeMultiplyDesignMatrixAB.get(new String("result"));
                            htInverseDesignMatrixABMultiplyDesignMatrixABTraspose = DesignMatrixABTransposeMultiplyDesignMatrixAB.inverse();
                            if(((String) htInverseDesignMatrixABMultiplyDesignMatrixABTraspose.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR") == 0) {
                              // Kept in a field because the additive standard errors need (X'X)^-1
                              // after this method returns.
                              InverseDesignMatrixABMultiplyDesignMatrixABTraspose = (Matrix) htInverseDesignMatrixABMultiplyDesignMatrixABTraspose.get(new String("result"));
                              htDesignMatrixABTransposeMultiplyVarAnswer = DesignMatrixABTranspose.multiply(AnswerData);
                              if(((String) htDesignMatrixABTransposeMultiplyVarAnswer.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR") == 0) {
                                DesignMatrixABTransposeMultiplyVarAnswer = (Matrix) htDesignMatrixABTransposeMultiplyVarAnswer.get(new String("result"));
                                htBab = InverseDesignMatrixABMultiplyDesignMatrixABTraspose.multiply(DesignMatrixABTransposeMultiplyVarAnswer);
                                if(((String) htBab.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR") == 0) {
                                  Bab = (Matrix) htBab.get(new String("result"));
                                  htDesignMatrixMultiplyBab = DesignMatrixAB.multiply(Bab);
                                  if(((String) htDesignMatrixMultiplyBab.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR") == 0) {
                                    DesignMatrixMultiplyBab = (Matrix) htDesignMatrixMultiplyBab.get(new String("result"));
                                    htYMinusDesignMatrixMultiplyvtrBab = AnswerData.subtract(DesignMatrixMultiplyBab);
                                    if(((String) htYMinusDesignMatrixMultiplyvtrBab.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR") == 0) {
                                      YMinusDesignMatrixMultiplyvtrBab = (Matrix) htYMinusDesignMatrixMultiplyvtrBab.get(new String("result"));
                                      htYMinusDesignMatrixMultiplyvtrBabTranspose = YMinusDesignMatrixMultiplyvtrBab.transpose();
                                      if(((String) htYMinusDesignMatrixMultiplyvtrBabTranspose.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR") == 0) {
                                        YMinusDesignMatrixMultiplyvtrBabTranspose = (Matrix) htYMinusDesignMatrixMultiplyvtrBabTranspose.get(new String("result"));

                                        // Only code EE fits the interaction model. Other codes go
                                        // straight to the additive L vectors below.
                                        if(intInteraction == EE) {
                                          vtrDesignMatrixInteraction = cltDesignMatrix(vtrDifferenceDataExplicativeVarOne
																			, vtrDifferenceDataExplicativeVarTwo
																			, vtrExplicativeDataOne.size()
																			, vtrExplicativeDataOne
																			, vtrExplicativeDataTwo
                                      , true);
                                          if(vtrDesignMatrixInteraction != null) {
                                            DesignMatrixInteraction = new Matrix(vtrDesignMatrixInteraction);
                                            htDesignMatrixInteractionTranspose = DesignMatrixInteraction.transpose();
                                            if(((String) htDesignMatrixInteractionTranspose.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR") == 0) {
                                              DesignMatrixInteractionTranspose = (Matrix) htDesignMatrixInteractionTranspose.get(new String("result"));
                                              htDesignMatrixInteractionTransposeMultiplyDesignMatrixInteraction = DesignMatrixInteractionTranspose.multiply(DesignMatrixInteraction);
                                              if(((String) htDesignMatrixInteractionTransposeMultiplyDesignMatrixInteraction.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR") == 0) {
                                                DesignMatrixInteractionTransposeMultiplyDesignMatrixInteraction = (Matrix) htDesignMatrixInteractionTransposeMultiplyDesignMatrixInteraction.get(new String("result"));
                                                htInverseDesignMatrixInteractionMultiplyDesignMatrixInteractionTraspose = DesignMatrixInteractionTransposeMultiplyDesignMatrixInteraction.inverse();
                                                if(((String) htInverseDesignMatrixInteractionMultiplyDesignMatrixInteractionTraspose.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR") == 0) {
                                                  // Stored in the field for the interaction standard
                                                  // errors. A singular matrix leaves it null and only
                                                  // leaves boolModelInteractionPossible false.
                                                  this.InverseDesignMatrixInteractionMultiplyDesignMatrixInteractionTraspose = (Matrix) htInverseDesignMatrixInteractionMultiplyDesignMatrixInteractionTraspose.get(new String("result"));
                                                  htDesignMatrixInteractionTransposeMultiplyVarAnswer = DesignMatrixInteractionTranspose.multiply(AnswerData);
                                                  if(((String) htDesignMatrixInteractionTransposeMultiplyVarAnswer.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR") == 0) {
                                                    DesignMatrixInteractionTransposeMultiplyVarAnswer = (Matrix) htDesignMatrixInteractionTransposeMultiplyVarAnswer.get(new String("result"));
                                                    htB = this.InverseDesignMatrixInteractionMultiplyDesignMatrixInteractionTraspose.multiply(DesignMatrixInteractionTransposeMultiplyVarAnswer);
                                                    if(((String) htB.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR") == 0) {
                                                      B = (Matrix) htB.get(new String("result"));
                                                      htDesignMatrixInteractionMultiplyB = DesignMatrixInteraction.multiply(B);
                                                      if(((String) htDesignMatrixInteractionMultiplyB.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR") == 0) {
                                                        DesignMatrixInteractionMultiplyB = (Matrix) htDesignMatrixInteractionMultiplyB.get(new String("result"));
                                                        htYMinusDesignMatrixInteractionMultiplyvtrB = AnswerData.subtract(DesignMatrixInteractionMultiplyB);
                                                        if(((String) htYMinusDesignMatrixInteractionMultiplyvtrB.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR") == 0) {
                                                          YMinusDesignMatrixInteractionMultiplyvtrBInteraction = (Matrix) htYMinusDesignMatrixInteractionMultiplyvtrB.get(new String("result"));
                                                          htYMinusDesignMatrixInteractionMultiplyvtrBTranspose = YMinusDesignMatrixInteractionMultiplyvtrBInteraction.transpose();
                                                          if(((String) htYMinusDesignMatrixInteractionMultiplyvtrBTranspose.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR") == 0) {
                                                            YMinusDesignMatrixInteractionMultiplyvtrBTransposeInteraction = (Matrix) htYMinusDesignMatrixInteractionMultiplyvtrBTranspose.get(new String("result"));

                                                            // Interaction L vectors are built only after the
                                                            // interaction fit completes, since they are
                                                            // multiplied with B.
                                                            vtrLVectorsInteraction = cltLVectors(vtrDifferenceDataExplicativeVarOne
																																, vtrDifferenceDataExplicativeVarTwo
																																, true);
                                                            vtrLVectorsInteractionMultipleComparison = cltLVectorsMultipleComparison(vtrLVectorsInteraction);

                                                            boolModelInteractionPossible = true;
                                                          } else {
                                                            ERROR = true;
                                                            return;
                                                          }
                                                        } else {
                                                          ERROR = true;
                                                          return;
                                                        }
                                                      } else {
                                                        ERROR = true;
                                                        return;
                                                      }
                                                    } else {
                                                      ERROR = true;
                                                      return;
                                                    }
                                                  } else {
                                                    ERROR = true;
                                                    return;
                                                  }
                                                } else
                                                  boolModelInteractionPossible = false;
                                              } else {
                                                ERROR = true;
                                                return;
                                              }
                                            } else {
                                              ERROR = true;
                                              return;
                                            }
                                          } else
                                            boolModelInteractionPossible = false;
                                        }

                                        // The additive L vectors are built after the interaction
                                        // branch. A singular interaction X'X still reaches this
                                        // step. Any other failure of the interaction fit returns
                                        // early, so neither set is built and
                                        // boolRealizedCalculate stays false.
                                        vtrLVectorsNOInteraction = cltLVectors(vtrDifferenceDataExplicativeVarOne
																						, vtrDifferenceDataExplicativeVarTwo
																						, false);
                                        vtrLVectorsNOInteractionMultipleComparison = cltLVectorsMultipleComparison(vtrLVectorsNOInteraction);

                                        boolRealizedCalculate = true;
                                      } else
                                        ERROR = true;
                                    } else
                                      ERROR = true;
                                  } else
                                    ERROR = true;
                                } else
                                  ERROR = true;
                              } else
                                ERROR = true;
                            } else
                              ERROR = true;
                          } else
                            ERROR = true;
                        } else
                          ERROR = true;
                      } else
                        ERROR = true;
                    } else
                      ERROR = true;
                  } else
                    ERROR = true;
                } else
                  ERROR = true;
              } else
                ERROR = true;
            } else
              ERROR = true;
          } else
            ERROR = true;
        } else
          ERROR = true;
      } else
        ERROR = true;
    } else
      ERROR = true;
  }

  //Obtencion del Vector que indica qué medias habra que restar para obtener el IC de dichas diferencias
  private Vector cltLVectorsMultipleComparison(Vector vtrLVectors) {
    Vector vtrResult = new Vector();
    Vector vtrActual = null;
    Vector vtrActualLeft = null;
    Vector vtrActualRight = null;
    double dblLeft = 0;
    double dblRight = 0;
    // Rows 1..k1 of vtrLVectors are factor-one means and rows k1+1..k1+k2 are factor-two means. So
    // k1 + k2 is the last row index, and row 0, the grand mean, is never paired.
    int intTamanyoLVectors = vtrDifferenceDataExplicativeVarOne.size() + vtrDifferenceDataExplicativeVarTwo.size();
    int intMaxSizeCounterRight = 0;

    // Pairs each row with every later row of the same factor and subtracts element by element.
    // With k1 = 2 and k2 = 3 this gives a0-a1, then b0-b1, b0-b2 and b1-b2: four rows. In general
    // it gives k1(k1-1)/2 + k2(k2-1)/2 rows, factor-one pairs first.
    for(int i = 1; i < intTamanyoLVectors; i++) {
      vtrActualLeft = (Vector) vtrLVectors.elementAt(i);
      if(i < vtrDifferenceDataExplicativeVarOne.size())  //Estamos hablando de datos de la Variable 1
        intMaxSizeCounterRight = vtrDifferenceDataExplicativeVarOne.size();
      else if(i > vtrDifferenceDataExplicativeVarOne.size()) // Estamos hablando de datos de la  Variable 2
        intMaxSizeCounterRight = intTamanyoLVectors;
      else  //Ultimo nivel de la Variable 1: no se compara con nada
        intMaxSizeCounterRight = 0;
      // With i = k1 the bound is 0, so the last factor-one row is never paired with a factor-two
      // row. With i > k1 the bound reaches the final row.
      for(int j = i + 1; j <= intMaxSizeCounterRight; j++) {
        vtrActualRight = (Vector) vtrLVectors.elementAt(j);
        vtrActual = new Vector();
        // Uses the right row's length. All rows of one set have equal length, including any
        // appended interaction weights.
        for(int contResta = 0; contResta < vtrActualRight.size(); contResta++) {
          dblLeft = ((Double) vtrActualLeft.elementAt(contResta)).doubleValue();
          dblRight = ((Double) vtrActualRight.elementAt(contResta)).doubleValue();
          vtrActual.addElement(new Double(dblLeft - dblRight));
        }
        vtrResult.addElement(vtrActual);
      }
    }

    return vtrResult;
  }

  /**
   * Builds k1 + k2 + 1 weight rows over the additive coefficients: row 0 for the grand mean, rows
   * 1..k1 for factor-one levels and rows k1+1..k1+k2 for factor-two levels. The other factor's
   * dummies get 1/k so that factor is averaged out. Example with k1 = 2, k2 = 3 and columns
   * intercept, a0, b0, b1: row 0 is 1, 1/2, 1/3, 1/3. Row 1 (a0) is 1, 1, 1/3, 1/3. Row 2
   * (baseline a1) is 1, 0, 1/3, 1/3. Row 5 (baseline b2) is 1, 1/2, 0, 0.
   */
  private Vector cltLVectors(Vector VarDistinct1, Vector VarDistinct2, boolean interaction) {
    Vector vtrTotalResult = new Vector();
    Vector vtrLVector = null;
    Vector vtrRowActual = null;

    double dblResult = 0;
    double dblFirstVarElement = 0;
    double dblSecondVarElement = 0;

    for (int i = 0;i < VarDistinct1.size() + VarDistinct2.size() + 1 ; i++) {
      vtrLVector = new Vector();
      // Every row weights the intercept by 1.
      vtrLVector.addElement(new Double(1.0));
      // Columns 1..k1-1 are the factor-one dummies and k1..k1+k2-2 are the factor-two dummies,
      // matching cltDesignMatrix.
      for(int j = 1; j <= VarDistinct1.size() + VarDistinct2.size() - 2; j++) {
        if(i == 0) {
          if (j <= VarDistinct1.size() - 1)
            vtrLVector.addElement(new Double((double)1/(double)VarDistinct1.size()));
          else
            vtrLVector.addElement(new Double((double)1/(double)VarDistinct2.size()));
        }
        else if(i <= VarDistinct1.size()) {
          // Row i marks dummy i-1 of factor one. Row k1 is the baseline level, and the i != k1
          // guard keeps it from marking column k1, which belongs to factor two.
          if((i == j) && (i != VarDistinct1.size()))
            vtrLVector.addElement(new Double(1));
          else if (j <= VarDistinct1.size() - 1)
            vtrLVector.addElement(new Double(0));
          else
            vtrLVector.addElement(new Double((double)1/(double)VarDistinct2.size()));
         }
        else {
          // Row i marks column i-1. For the last row, i-1 = k1+k2-1 lies past the last column, so
          // the baseline factor-two level gets no 1.
          if((i - 1) == j)
            vtrLVector.addElement(new Double(1));
          else if (j > VarDistinct1.size() - 1)
            vtrLVector.addElement(new Double(0));
          else
            vtrLVector.addElement(new Double((double)1/(double)VarDistinct1.size()));
        }
      }
      vtrTotalResult.addElement(vtrLVector);
    }

    // Each interaction weight is the product of a factor-one weight and a factor-two weight from
    // the same row. The loop uses the factor-one column as the outer loop, like the design
    // columns. Reads stay below the original row length while the products are appended.
    if(interaction) {
      for(int i = 0; i < vtrTotalResult.size(); i++) {
        vtrRowActual = (Vector) vtrTotalResult.elementAt(i);
        for(int contVar1 = 1; contVar1 < VarDistinct1.size(); contVar1++) {
          dblFirstVarElement = ((Double)vtrRowActual.elementAt(contVar1)).doubleValue();
          for(int contVar2 = VarDistinct1.size(); contVar2 <= VarDistinct1.size() + VarDistinct2.size() - 2; contVar2++) {
            dblSecondVarElement = ((Double)vtrRowActual.elementAt(contVar2)).doubleValue();
            dblResult = dblFirstVarElement * dblSecondVarElement;
            vtrRowActual.addElement(new Double(dblResult));
          }
        }
        // Replaces the row with a copy of itself that now carries the appended products.
        vtrTotalResult.setElementAt(new Vector(vtrRowActual), i);
      }
    }

    return vtrTotalResult;
  }

  /**
   * Builds N rows of 0/1 Integers: an intercept, then a dummy for each level but the last of
   * factor one and, when Var2 is given, of factor two. With blInteraction it adds one column per
   * pair of non-baseline levels, factor one outer. Example with levels a, b, c and x, y: the
   * columns are intercept, a, b, x, (a,x), (b,x). A case (a, x) gives 1, 1, 0, 1, 1, 0 and a case
   * (c, y) gives 1, 0, 0, 0, 0, 0.
   */
  private Vector cltDesignMatrix(Vector VarDistinct1, Vector VarDistinct2, int N, Vector Var1, Vector Var2, boolean blInteraction) {
    Vector designMatrix = new Vector();
    int Tamanyo = 0;
    String Cad1 = "";
    String Cad2 = "";

    // Tamanyo counts the dummy columns: k1 - 1 for one factor, k1 + k2 - 2 for two.
    if(Var2 == null)
      Tamanyo = VarDistinct1.size() - 1;
    else
      Tamanyo = VarDistinct1.size() + VarDistinct2.size() - 2;

    for(int i = 0; i < N; i++) {
      designMatrix.addElement(new Vector());
      ((Vector)designMatrix.elementAt(i)).addElement(new Integer(1));
      for(int j = 0; j <= Tamanyo - 1; j++) {
        if(j < (VarDistinct1.size() - 1)) {
          Cad1 = (String) Var1.elementAt(i);
          Cad2 = (String) VarDistinct1.elementAt(j);
        } else {
          Cad1 = (String) Var2.elementAt(i);
          // Past the factor-one dummies, Tamanyo + 1 - k2 equals k1 - 1, so the index is j - (k1 -
          // 1) and runs 0..k2 - 2. With k1 = 3 and k2 = 2, j = 2 reads level 0.
          Cad2 = (String) VarDistinct2.elementAt(Math.abs(Tamanyo + 1 - VarDistinct2.size() - j));
        }
        if(Cad1.compareToIgnoreCase(Cad2) == 0)
          ((Vector)designMatrix.elementAt(i)).addElement(new Integer(1));
        else
          ((Vector)designMatrix.elementAt(i)).addElement(new Integer(0));
      }
    }

    // Interaction columns are appended after every row's main-effect columns, so cltLVectors
    // appends its products in the same order.
    if(blInteraction) {
      for(int i = 0; i < (VarDistinct1.size() - 1); i++) {
        for(int j = 0; j < (VarDistinct2.size() - 1); j++) {
          // Matching compares the level of each factor separately, ignoring case, so each row gets
          // a 1 only in the column of its own level pair.
          Cad2 = ((String) VarDistinct1.elementAt(i)) + ((String) VarDistinct2.elementAt(j));
          for(int iteration = 0; iteration < N; iteration++) {
            Cad1 = ((String) Var1.elementAt(iteration)) + ((String) Var2.elementAt(iteration));
            if(((String) Var1.elementAt(iteration)).compareToIgnoreCase((String) VarDistinct1.elementAt(i)) == 0
               && ((String) Var2.elementAt(iteration)).compareToIgnoreCase((String) VarDistinct2.elementAt(j)) == 0)
              ((Vector)designMatrix.elementAt(iteration)).addElement(new Integer(1));
            else
              ((Vector)designMatrix.elementAt(iteration)).addElement(new Integer(0));
          }
        }
      }
    }

    return designMatrix;
  }

  /**
   * Callers should check this before passing true to the result getters, because those read B and
   * the interaction inverse.
   */
  public boolean getModelInteractionPossible() {
    return boolModelInteractionPossible;
  }

  /**
   * True after cltPreviousCalculates completed the additive fit and built its L vectors.
   */
  public boolean getModelPossible() {
    return boolRealizedCalculate;
  }

  //Obtencion del Vector con el número de elementos de cada Variable.
  //En el nivel 0, estará el número total, en el nivel 1 hasta el MaxClases, estará el número de cada clase de la variable 1
  //y a partir del MaxClases1+1 estará el número de cada clase de la variable 2
  private Vector setNumberElementsYi() {
    Vector vtrResult = new Vector();
    String cadBusqueda = null;
    String cadBuscada = null;
    int contActual = 0;

    if(!ERROR) {
      // A level counts every case equal to it, ignoring case, so the per-level counts of a factor
      // add up to its matched cases.
      vtrResult.addElement(new Integer(getNumberOfCases()));

      //Para la Variable 1
      for(int i = 0; i < vtrDifferenceDataExplicativeVarOne.size(); i++) {
        contActual = 0;
        for(int j = 0; j < vtrExplicativeDataOne.size(); j++) {
          cadBusqueda = (String) vtrDifferenceDataExplicativeVarOne.elementAt(i);
          cadBuscada = (String) vtrExplicativeDataOne.elementAt(j);
          if(cadBusqueda.compareToIgnoreCase(cadBuscada) == 0)
            contActual ++;
        }
        vtrResult.addElement(new Integer(contActual));
      }

      //Para la Variable 2
      for(int i = 0; i < vtrDifferenceDataExplicativeVarTwo.size(); i++) {
        contActual = 0;
        for(int j = 0; j < vtrExplicativeDataTwo.size(); j++) {
          cadBusqueda = (String) vtrDifferenceDataExplicativeVarTwo.elementAt(i);
          cadBuscada = (String) vtrExplicativeDataTwo.elementAt(j);
          if(cadBusqueda.compareToIgnoreCase(cadBuscada) == 0)
            contActual ++;
        }
        vtrResult.addElement(new Integer(contActual));
      }

      return vtrResult;
    } else
      return null;
  }

  /**
   * Computes once and caches. A null from the ERROR state is not cached, so it is retried on each
   * call.
   */
  public Vector getNumberElementsYi() {
    if(vtrNumberElementsYi == null)
      vtrNumberElementsYi = setNumberElementsYi();

    return vtrNumberElementsYi;
  }

  /**
   * Estimates each contrast as L'b, with b = B when interaction is true and Bab otherwise, and
   * reads the product at (0,0). Entries follow the L vector order: grand mean, factor-one levels,
   * factor-two levels. An entry whose product reports an error is left out. Example: Bab = 10, 2,
   * 3, -1 with row a0 = 1, 1, 1/3, 1/3 gives 10 + 2 + 1 - 1/3, about 12.667.
   */
  private Vector setAverageYi(boolean interaction) {
    Vector vtrResult = new Vector();
    int tamanyo = 0;
    Matrix vtrLActual = null;
    Hashtable htvtrLActualTranspose = null;
    Matrix vtrLActualTranspose = null;
    Hashtable htvtrLActualTransposeB = null;
    Matrix mtrvtrLActualTransposeB = null;
    double averagevtrLActualTransposeB = 0;

    if(!ERROR) {
      if(interaction)
        tamanyo = vtrLVectorsInteraction.size();
      else
        tamanyo = vtrLVectorsNOInteraction.size();
      for(int i = 0; i < tamanyo; i++) {
        if(interaction)
          vtrLActual = new Matrix((Vector) vtrLVectorsInteraction.elementAt(i));
        else
          vtrLActual = new Matrix((Vector) vtrLVectorsNOInteraction.elementAt(i));
        htvtrLActualTranspose = vtrLActual.transpose();
        vtrLActualTranspose = (Matrix) htvtrLActualTranspose.get(new String("result"));
        if(interaction)
          htvtrLActualTransposeB = vtrLActualTranspose.multiply(B);
        else
          htvtrLActualTransposeB = vtrLActualTranspose.multiply(Bab);
        if(((String) htvtrLActualTransposeB.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR") == 0) {
          mtrvtrLActualTransposeB = (Matrix) htvtrLActualTransposeB.get(new String("result"));
          averagevtrLActualTransposeB = ((Double) mtrvtrLActualTransposeB.getValueAt(0, 0)).doubleValue();
          vtrResult.addElement(new Double(averagevtrLActualTransposeB));
        }
      }
      return vtrResult;
    } else
      return null;
  }

  /**
   * Recomputes on each call and stores the vector where setICLimitsYi reads it, so call this with
   * the same flag before getICLimitsYi.
   */
  public Vector getAverageYi(boolean interaction) {
    vtrAverageElementsYi = setAverageYi(interaction);
    return vtrAverageElementsYi;
  }

  /**
   * Same as setAverageYi but over the difference rows, so each entry estimates the gap between two
   * level means of one factor. For a0 - a1 in the k1 = 2, k2 = 3 example, the weights 0, 1, 0, 0
   * pick out the a0 dummy coefficient.
   */
  private Vector setAverageYiMultipleComparison(boolean interaction) {
    Vector vtrResult = new Vector();
    int tamanyo = 0;
    Matrix vtrLActual = null;
    Hashtable htvtrLActualTranspose = null;
    Matrix vtrLActualTranspose = null;
    Hashtable htvtrLActualTransposeB = null;
    Matrix mtrvtrLActualTransposeB = null;
    double averagevtrLActualTransposeB = 0;

    if(!ERROR) {
      if(interaction)
        tamanyo = vtrLVectorsInteractionMultipleComparison.size();
      else
        tamanyo = vtrLVectorsNOInteractionMultipleComparison.size();
      for(int i = 0; i < tamanyo; i++) {
        if(interaction)
          vtrLActual = new Matrix((Vector) vtrLVectorsInteractionMultipleComparison.elementAt(i));
        else
         vtrLActual = new Matrix((Vector) vtrLVectorsNOInteractionMultipleComparison.elementAt(i));
        htvtrLActualTranspose = vtrLActual.transpose();
        vtrLActualTranspose = (Matrix) htvtrLActualTranspose.get(new String("result"));
        if(interaction)
          htvtrLActualTransposeB = vtrLActualTranspose.multiply(B);
        else
          htvtrLActualTransposeB = vtrLActualTranspose.multiply(Bab);
        if(((String) htvtrLActualTransposeB.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR") == 0) {
          mtrvtrLActualTransposeB = (Matrix) htvtrLActualTransposeB.get(new String("result"));
          averagevtrLActualTransposeB = ((Double) mtrvtrLActualTransposeB.getValueAt(0, 0)).doubleValue();
          vtrResult.addElement(new Double(averagevtrLActualTransposeB));
        }
      }
      return vtrResult;
    } else
      return null;
  }

  /**
   * Recomputes and stores into vtrAverageElementsYiMultipleComparison on each call.
   */
  public Vector getAverageYiMultipleComparison(boolean interaction) {
    vtrAverageElementsYiMultipleComparison = setAverageYiMultipleComparison(interaction);
    return vtrAverageElementsYiMultipleComparison;
  }

  /**
   * Standard error of each level mean: sqrt(MSE * L'(X'X)^-1 L). It uses the interaction or
   * additive inverse to match the flag. When no step fails it gives k1 + k2 entries.
   */
  private Vector setStandarErrorYi(boolean interaction) {
    Vector vtrResult = new Vector();
    int tamanyo = 0;
    Matrix mtrVarActuali = null;
    Hashtable htVarActualiTranspose = null;
    Matrix mtrVarActualiTranspose = null;
    Matrix mtrMSEVarActuali = null;
    Hashtable htMSEVarActualiIxpx = null;
    Matrix mtrMSEVarActualiIxpx = null;
    Hashtable htMSEVarActualiIxpxVarActualiTranspose = null;
    Matrix mtrMSEVarActualiIxpxVarActualiTranspose = null;
    double dblStandarErrorVarActualI = 0;

    if(!ERROR) {
      // MSE is fetched fresh with the same flag, so the residual degrees of freedom match the
      // inverse used below.
      dblMSE = getMSE(interaction);
      tamanyo = vtrDifferenceDataExplicativeVarOne.size() + vtrDifferenceDataExplicativeVarTwo.size();
      // Row i + 1 is read so that entry i is the level at position i of the joined level lists.
      // Row 0, the grand mean, gets no standard error.
      for(int i = 0; i < tamanyo; i++) {
        if(interaction)
          mtrVarActuali = new Matrix((Vector) vtrLVectorsInteraction.elementAt(i + 1));
        else
         mtrVarActuali = new Matrix((Vector) vtrLVectorsNOInteraction.elementAt(i + 1));
        htVarActualiTranspose = mtrVarActuali.transpose();
        mtrVarActualiTranspose = (Matrix) htVarActualiTranspose.get(new String("result"));
        // Scaling L' by MSE first gives the same value as scaling the final product.
        mtrMSEVarActuali = mtrVarActualiTranspose.multiplyByValue(dblMSE);

        if(interaction)
          htMSEVarActualiIxpx = mtrMSEVarActuali.multiply(InverseDesignMatrixInteractionMultiplyDesignMatrixInteractionTraspose);
        else
          htMSEVarActualiIxpx = mtrMSEVarActuali.multiply(InverseDesignMatrixABMultiplyDesignMatrixABTraspose);

        if(((String) htMSEVarActualiIxpx.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR") == 0) {
          mtrMSEVarActualiIxpx = (Matrix) htMSEVarActualiIxpx.get(new String("result"));
          htMSEVarActualiIxpxVarActualiTranspose = mtrMSEVarActualiIxpx.multiply(mtrVarActuali);
          if(((String) htMSEVarActualiIxpxVarActualiTranspose.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR") == 0) {
            mtrMSEVarActualiIxpxVarActualiTranspose = (Matrix) htMSEVarActualiIxpxVarActualiTranspose.get(new String("result"));
            dblStandarErrorVarActualI = ((Double) mtrMSEVarActualiIxpxVarActualiTranspose.getValueAt(0, 0)).doubleValue();
            // Example: MSE 4 and L'(X'X)^-1 L = 0.25 give 1, so the standard error is 1.
            dblStandarErrorVarActualI = Math.sqrt(dblStandarErrorVarActualI);
            vtrResult.addElement(new Double(dblStandarErrorVarActualI));
          }
        }
      }
      return vtrResult;
    } else
      return null;
  }

  /**
   * Recomputes and stores into vtrStandarErrorElementsYi, which setICLimitsYi reads by position.
   */
  public Vector getStandarErrorYi(boolean interaction) {
    vtrStandarErrorElementsYi = setStandarErrorYi(interaction);
    return vtrStandarErrorElementsYi;
  }

  /**
   * Same formula over the difference rows: one entry per pair of levels of a factor, factor-one
   * pairs first. setICLimitsYiMultipleComparison takes its entry count from this result.
   */
  private Vector setStandarErrorYiMultipleComparison(boolean interaction) {
    Vector vtrResult = new Vector();
    int tamanyo = 0;
    Matrix mtrVarActuali = null;
    Hashtable htVarActualiTranspose = null;
    Matrix mtrVarActualiTranspose = null;
    Matrix mtrMSEVarActuali = null;
    Hashtable htMSEVarActualiIxpx = null;
    Matrix mtrMSEVarActualiIxpx = null;
    Hashtable htMSEVarActualiIxpxVarActualiTranspose = null;
    Matrix mtrMSEVarActualiIxpxVarActualiTranspose = null;
    double dblStandarErrorVarActualI = 0;

    if(!ERROR) {
      dblMSE = getMSE(interaction);
      if(interaction)
        tamanyo = vtrLVectorsInteractionMultipleComparison.size();
      else
        tamanyo = vtrLVectorsNOInteractionMultipleComparison.size();
      for(int i = 0; i < tamanyo; i++) {
        if(interaction)
          mtrVarActuali = new Matrix((Vector) vtrLVectorsInteractionMultipleComparison.elementAt(i));
        else
         mtrVarActuali = new Matrix((Vector) vtrLVectorsNOInteractionMultipleComparison.elementAt(i));
        htVarActualiTranspose = mtrVarActuali.transpose();
        mtrVarActualiTranspose = (Matrix) htVarActualiTranspose.get(new String("result"));
        mtrMSEVarActuali = mtrVarActualiTranspose.multiplyByValue(dblMSE);

        if(interaction)
          htMSEVarActualiIxpx = mtrMSEVarActuali.multiply(InverseDesignMatrixInteractionMultiplyDesignMatrixInteractionTraspose);
        else
          htMSEVarActualiIxpx = mtrMSEVarActuali.multiply(InverseDesignMatrixABMultiplyDesignMatrixABTraspose);

        if(((String) htMSEVarActualiIxpx.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR") == 0) {
          mtrMSEVarActualiIxpx = (Matrix) htMSEVarActualiIxpx.get(new String("result"));
          htMSEVarActualiIxpxVarActualiTranspose = mtrMSEVarActualiIxpx.multiply(mtrVarActuali);
          if(((String) htMSEVarActualiIxpxVarActualiTranspose.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR") == 0) {
            mtrMSEVarActualiIxpxVarActualiTranspose = (Matrix) htMSEVarActualiIxpxVarActualiTranspose.get(new String("result"));
            dblStandarErrorVarActualI = ((Double) mtrMSEVarActualiIxpxVarActualiTranspose.getValueAt(0, 0)).doubleValue();
            dblStandarErrorVarActualI = Math.sqrt(dblStandarErrorVarActualI);
            vtrResult.addElement(new Double(dblStandarErrorVarActualI));
          }
        }
      }
      return vtrResult;
    } else
      return null;
  }

  /**
   * Stores the vector that getICLimitsYiMultipleComparison reads, so call it first with the
   * intended flag.
   */
  public Vector getStandarErrorYiMultipleComparison(boolean interaction) {
    vtrStandarErrorElementsYiMultipleComparison = setStandarErrorYiMultipleComparison(interaction);
    return vtrStandarErrorElementsYiMultipleComparison;
  }

  /**
   * Builds a lower and upper limit for each of the k1 + k2 level means as mean ± multiplier ×
   * standard error. The first k1 entries use dblStatisticVarOne with k1 as the level count, and
   * the rest use dblStatisticVarTwo with k2.
   */
  private Vector setICLimitsYi(int intTestSelected, double dblStatisticVarOne, double dblStatisticVarTwo) {
    Vector vtrResult = new Vector();
    double dblStandarErrori = 0;
    double dblAveragei = 0;
    double dblLowerLimitVari = 0;
    double dblUpperLimitVari = 0;
    double dblActualStatistic = 0;
    int intDifferenceDataActual = 0;
    int tamanyo = 0;

    if(!ERROR) {
      tamanyo = vtrDifferenceDataExplicativeVarOne.size() + vtrDifferenceDataExplicativeVarTwo.size();
      for(int i = 0; i < tamanyo; i++) {
        Vector vtrResultElementi = new Vector();
        dblStandarErrori = ((Double) vtrStandarErrorElementsYi.elementAt(i)).doubleValue();
        // Means are read at i + 1 because getAverageYi keeps the grand mean at position 0, while
        // the standard errors start at level 0.
        dblAveragei = ((Double) vtrAverageElementsYi.elementAt(i + 1)).doubleValue();
        if(i < vtrDifferenceDataExplicativeVarOne.size()) {
          dblActualStatistic = dblStatisticVarOne;
          intDifferenceDataActual = vtrDifferenceDataExplicativeVarOne.size();
        }
        else {
          dblActualStatistic = dblStatisticVarTwo;
          intDifferenceDataActual = vtrDifferenceDataExplicativeVarTwo.size();
        }
        // IC and IC_TUKEY scale by the statistic, IC_LSD and IC_BONFERRONI by its square root, and
        // IC_SCHEFFE by sqrt(statistic × levels). NONE and EE keep the plain standard error.
        // Example: mean 10, standard error 2 and IC with 1.96 give 6.08 to 13.92. IC_SCHEFFE with
        // 3 and 3 levels gives sqrt(9) × 2 = 6, so 4 to 16.
        if(intTestSelected == IC)
          dblStandarErrori = dblActualStatistic * dblStandarErrori;
        else if(intTestSelected == IC_LSD)
          dblStandarErrori = Math.sqrt(dblActualStatistic) * dblStandarErrori;
        else if(intTestSelected == IC_BONFERRONI)
          dblStandarErrori = Math.sqrt(dblActualStatistic) * dblStandarErrori;
        else if(intTestSelected == IC_TUKEY)
          dblStandarErrori = dblActualStatistic * dblStandarErrori;
        else if(intTestSelected == IC_SCHEFFE)
          dblStandarErrori = Math.sqrt(dblActualStatistic * intDifferenceDataActual) * dblStandarErrori;

        dblLowerLimitVari = dblAveragei - dblStandarErrori;
        dblUpperLimitVari = dblAveragei + dblStandarErrori;
        vtrResultElementi.addElement(new Double(dblLowerLimitVari));
        vtrResultElementi.addElement(new Double(dblUpperLimitVari));
        vtrResult.addElement(vtrResultElementi);
      }
      return vtrResult;
    } else
      return null;
  }

  /**
   * Requires getAverageYi and getStandarErrorYi to have been called with the matching flag,
   * because it reads their stored vectors.
   */
  public Vector getICLimitsYi(int intTestSelected, double dblStatisticVarOne, double dblStatisticVarTwo) {
    vtrLimitsICElementsYi = setICLimitsYi(intTestSelected, dblStatisticVarOne, dblStatisticVarTwo);
    return vtrLimitsICElementsYi;
  }

  /**
   * Returns one half-width per pairwise difference, not a pair of limits. The matching difference
   * estimates come from getAverageYiMultipleComparison.
   */
  private Vector setICLimitsYiMultipleComparison(int intTestSelected, double dblStatisticVarOne, double dblStatisticVarTwo) {
    Vector vtrResult = new Vector();
    double dblStandarErrori = 0;
    double dblLimitVari = 0;
    double dblActualStatistic = 0;
    int intDifferenceDataActual = 0;
    int tamanyo = 0;

    if(!ERROR) {
      // The entry count comes from the stored standard errors, so
      // getStandarErrorYiMultipleComparison must have run.
      tamanyo = vtrStandarErrorElementsYiMultipleComparison.size();
      for(int i = 0; i < tamanyo; i++) {
        dblStandarErrori = ((Double) vtrStandarErrorElementsYiMultipleComparison.elementAt(i)).doubleValue();
        //Numero de comparaciones de la Variable 1: n! / ((n - 2)! * 2)
        int intNumerador = 1;
        int intDenominador = 1;
        // This computes k1 * (k1 - 1) / 2, the number of factor-one pairs, so the entries with
        // lower indices use dblStatisticVarOne. For 4 levels, 12 / 2 = 6. For one level the
        // product is 0.
        intNumerador = vtrDifferenceDataExplicativeVarOne.size() * (vtrDifferenceDataExplicativeVarOne.size() - 1);
        // The int division is exact because k1 * (k1 - 1) is even.
        double dblLimitBetweenVar1Var2 = intNumerador / (intDenominador * 2);
        // With k1 = 3 the bound is 3, so entries 0 to 2 are factor-one pairs and the rest are
        // factor-two pairs, as cltLVectorsMultipleComparison orders them.
        if(i < dblLimitBetweenVar1Var2) {
          dblActualStatistic = dblStatisticVarOne;
          intDifferenceDataActual = vtrDifferenceDataExplicativeVarOne.size();
        }
        else {
          dblActualStatistic = dblStatisticVarTwo;
          intDifferenceDataActual = vtrDifferenceDataExplicativeVarTwo.size();
        }
        // NONE and IC_LSD scale by the statistic, EE also by sqrt(1/2), and IC by sqrt(statistic)
        // × sqrt(levels - 1). Example: standard error 1.5 and statistic 2.5 give 3.75 for NONE and
        // about 2.652 for EE. With 4 levels, IC gives about 4.108.
        if(intTestSelected == NONE)
          dblLimitVari = dblActualStatistic * dblStandarErrori;
        else if(intTestSelected == EE)
          dblLimitVari = dblActualStatistic * dblStandarErrori * Math.sqrt((double) 1/(double) 2);
        else if(intTestSelected == IC)
          dblLimitVari = Math.sqrt(dblActualStatistic) * dblStandarErrori * Math.sqrt(intDifferenceDataActual - 1);
        else if(intTestSelected == IC_LSD)
          dblLimitVari = dblActualStatistic * dblStandarErrori;

        vtrResult.addElement(new Double(dblLimitVari));
      }
      return vtrResult;
    } else
      return null;
  }

  /**
   * Stores and returns the half-widths.
   */
  public Vector getICLimitsYiMultipleComparison(int intTestSelected, double dblStatisticVarOne, double dblStatisticVarTwo) {
    vtrLimitsICElementsYiMultipleComparison = setICLimitsYiMultipleComparison(intTestSelected, dblStatisticVarOne, dblStatisticVarTwo);
    return vtrLimitsICElementsYiMultipleComparison;
  }

  /**
   * SST is the centred response multiplied by itself, read at (0,0). With the centred column -3,
   * -1, 4 from the mean step it is 26.
   */
  private double setSST() {
    if(!ERROR) {
      Hashtable htSST = AnswerDataSubtractAnswerDataAverageTranspose.multiply(AnswerDataSubtractAnswerDataAverage);
      Matrix MtrSST = (Matrix)htSST.get(new String("result"));
      dblSST = ((Double) MtrSST.getValueAt(0,0)).doubleValue();
      return dblSST;
    } else
      return 0;
  }

  /**
   * Caches SST with 0 as not computed, so a response whose values are all equal recomputes on each
   * call.
   */
  public double getSST() {
    if(dblSST == 0)
      return setSST();
    else
      return dblSST;
  }

  /**
   * Residual sum of squares of the additive model, e'e from the stored residuals.
   */
  private double setSSE() {
    if(!ERROR) {
      Hashtable htSSE = YMinusDesignMatrixMultiplyvtrBabTranspose.multiply(YMinusDesignMatrixMultiplyvtrBab);
      Matrix MtrSSE = (Matrix)htSSE.get(new String("result"));
      dblSSE = ((Double) MtrSSE.getValueAt(0, 0)).doubleValue();
      return dblSSE;
    } else
      return 0;
  }

  /**
   * Residual sum of squares of the interaction model. Its residual fields are set only when that
   * fit ran.
   */
  private double setSSEInteraction() {
    if(!ERROR) {
      Hashtable htSSEInteraction = YMinusDesignMatrixInteractionMultiplyvtrBTransposeInteraction.multiply(YMinusDesignMatrixInteractionMultiplyvtrBInteraction);
      Matrix MtrSSEInteraction = (Matrix)htSSEInteraction.get(new String("result"));
      dblSSEInteraction = ((Double) MtrSSEInteraction.getValueAt(0, 0)).doubleValue();
      return dblSSEInteraction;
    } else
      return 0;
  }

  /**
   * Recomputes on every call, choosing the interaction or additive residuals by the flag.
   */
  public double getSSE(boolean interaction) {
    if (interaction)
      return setSSEInteraction();
    else
      return setSSE();
  }

  /**
   * Residual sum of squares of the factor-one-only model, the base for SSMA.
   */
  private double setSSEA() {
    if(!ERROR) {
      Hashtable htSSEA = YMinusDesignMatrixMultiplyvtrBTranspose.multiply(YMinusDesignMatrixMultiplyvtrB);
      Matrix MtrSSEA = (Matrix)htSSEA.get(new String("result"));
      dblSSEA = ((Double) MtrSSEA.getValueAt(0,0)).doubleValue();
      return dblSSEA;
    } else
      return 0;
  }

  public double getSSEA() {
    if(dblSSEA == 0)
      return setSSEA();
    else
      return dblSSEA;
  }

  /**
   * Model sum of squares of the chosen fit: SST minus its residual sum. The result is also stored
   * in the field dblSSM, which setSSMB reads.
   */
  private double setSSM(boolean interaction) {
    double dblSST = 0;
    double dblSSE = 0;

    dblSST = getSST();
    dblSSE = getSSE(interaction);
    dblSSM = dblSST - dblSSE;
    return dblSSM;
  }

  /**
   * Recomputes on each call and overwrites dblSSM with the value for the flag given.
   */
  public double getSSM(boolean interaction) {
    return setSSM(interaction);
  }

  /**
   * Interaction sum of squares: the interaction model's SSM minus SSMA and SSMB, which equals
   * SSM(interaction) minus SSM(additive). Example: SST 100, SSEA 60, additive SSE 30 and
   * interaction SSE 20 give SSMA 40, SSMB 70 - 40 = 30 and interaction 80 - 40 - 30 = 10. The
   * locals capture getSSM(true) before getSSMB resets the field dblSSM to the additive value.
   */
  private double setSSMInteraction() {
    double dblSSM = 0;
    double dblSSMA = 0;
    double dblSSMB = 0;

    dblSSM = getSSM(true);
    dblSSMA = getSSMA();
    dblSSMB = getSSMB();

    dblSSMInteraction = dblSSM - dblSSMA - dblSSMB;
    return dblSSMInteraction;
  }

  public double getSSMInteraction() {
    if(dblSSMInteraction == 0)
      return setSSMInteraction();
    else
      return dblSSMInteraction;
  }

  /**
   * Factor-one sum of squares, SST - SSEA. The getters are called only so they fill the fields
   * dblSST and dblSSEA, which are then read directly.
   */
  private double setSSMA() {
    getSST();
    getSSEA();

    dblSSMA = dblSST - dblSSEA;
    return dblSSMA;
  }

  public double getSSMA() {
    if(dblSSMA == 0)
      return setSSMA();
    else
      return dblSSMA;
  }

  /**
   * Factor-two sum of squares added after factor one: SSM(additive) - SSMA. getSSM(false) must run
   * first because it writes dblSSM, which is read directly afterwards.
   */
  private double setSSMB() {
    getSSM(false);
    getSSMA();

    dblSSMB = dblSSM - dblSSMA;
    return dblSSMB;
  }

  public double getSSMB() {
    if(dblSSMB == 0)
      return setSSMB();
    else
      return dblSSMB;
  }

  private int setGLEGA() {
    CommonUtilities util = new CommonUtilities();
    // This reassigns the level list with the same orderData step used in cltPreviousCalculates.
    // Later code that indexes levels, such as setNumberElementsYi, sees this order.
    vtrDifferenceDataExplicativeVarOne = util.orderData(util.extractDifferentElements(vtrExplicativeDataOne));
    intGLEGA = vtrDifferenceDataExplicativeVarOne.size() - 1;
    return intGLEGA;
  }

  /**
   * Caches k1 - 1. A single-level factor gives 0, so each call recomputes and reassigns the level
   * list again.
   */
  public int getGLEGA() {
    if(intGLEGA == 0)
      return setGLEGA();
    else
      return intGLEGA;
  }

  private int setGLEGB() {
    CommonUtilities util = new CommonUtilities();
    // Same as setGLEGA: the factor-two level list is replaced in sorted order.
    vtrDifferenceDataExplicativeVarTwo = util.orderData(util.extractDifferentElements(vtrExplicativeDataTwo));
    intGLEGB = vtrDifferenceDataExplicativeVarTwo.size() - 1;
    return intGLEGB;
  }

  /**
   * Caches k2 - 1 with the same 0 sentinel.
   */
  public int getGLEGB() {
    if(intGLEGB == 0)
      return setGLEGB();
    else
      return intGLEGB;
  }

  private int setGLInteraction() {
    // This reads the getters, so the factor counts are computed when still missing.
    intGLInteraction = getGLEGA() * getGLEGB();
    return intGLInteraction;
  }

  /**
   * Caches (k1 - 1)(k2 - 1). With 3 and 4 levels this is 2 × 3 = 6.
   */
  public int getGLInteraction() {
    if(intGLInteraction == 0)
      return setGLInteraction();
    else
      return intGLInteraction;
  }

  /**
   * n - 1 from the response size; for 24 cases this is 23.
   */
  private int setGLT() {
    intGLT = vtrAnswerData.size() - 1;
    return intGLT;
  }

  public int getGLT() {
    if(intGLT == 0)
      return setGLT();
    else
      return intGLT;
  }

  /**
   * Residual degrees of freedom by subtraction from the total. With n = 24, k1 = 3 and k2 = 4 this
   * is 23 - 2 - 3 = 18 without interaction, and 18 - 6 = 12 with it.
   */
  private int setGLDG(boolean interaction) {
    if(!interaction)
      intGLDG = getGLT() - getGLEGA() - getGLEGB();
    else
      intGLDG = getGLT() - getGLEGA() - getGLEGB() - getGLInteraction();
    return intGLDG;
  }

  public int getGLDG(boolean interaction) {
    return setGLDG(interaction);
  }

  /**
   * Mean square of factor one: SSMA over its degrees of freedom. It is set to 0 when one level
   * gives 0 degrees of freedom, so no division by zero occurs.
   */
  private double setMSMA() {
    double dblQoutient = 0;

    dblQoutient = getGLEGA();
    if(dblQoutient == 0)
      dblMSMA = 0;
    else
      dblMSMA = getSSMA()/dblQoutient;
    return dblMSMA;
  }

  public double getMSMA() {
    if(dblMSMA == 0)
      return setMSMA();
    else
      return dblMSMA;
  }

  /**
   * Same rule for factor two: SSMB / (k2 - 1), or 0 with one level.
   */
  private double setMSMB() {
    double dblQoutient = 0;

    dblQoutient = getGLEGB();
    if(dblQoutient == 0)
      dblMSMB = 0;
    else
      dblMSMB = getSSMB()/dblQoutient;
    return dblMSMB;
  }

  public double getMSMB() {
    if(dblMSMB == 0)
      return setMSMB();
    else
      return dblMSMB;
  }

  /**
   * SSMInteraction / ((k1 - 1)(k2 - 1)), or 0 when either factor has one level. Example: 10 over 6
   * is about 1.667.
   */
  private double setMSMInteraction() {
    double dblQoutient = 0;

    dblQoutient = getGLInteraction();
    if(dblQoutient == 0)
      dblMSMInteraction = 0;
    else
      dblMSMInteraction = getSSMInteraction()/dblQoutient;
    return dblMSMInteraction;
  }

  public double getMSMInteraction() {
    if(dblMSMInteraction == 0)
      return setMSMInteraction();
    else
      return dblMSMInteraction;
  }

  /**
   * Error mean square: the chosen model's residual sum over its residual degrees of freedom. The
   * divisor is counted from intNVAR, which matches getGLT when the factor and response columns
   * have equal length. The int divisor is widened to double, so 0 residual degrees of freedom give
   * Infinity or NaN rather than an exception. Example: SSE 30 with 18 degrees of freedom gives
   * about 1.667.
   */
  private double setMSE(boolean interaction) {
    double dblSSE = 0;
    int intGLEGA = 0;
    int intGLEGB = 0;

    dblSSE = getSSE(interaction);

    intGLEGA = getGLEGA();
    intGLEGB = getGLEGB();

    if(!interaction)
      dblMSE = dblSSE / (intNVAR - 1 - intGLEGA - intGLEGB);
    else
      dblMSE = dblSSE / (intNVAR - 1 - intGLEGA - intGLEGB - (intGLEGA * intGLEGB));

    return dblMSE;
  }

  public double getMSE(boolean interaction) {
    return setMSE(interaction);
  }

  /**
   * F for factor one: MSMA over the MSE of the chosen model. Example: SSMA 40 with 2 degrees of
   * freedom gives MSMA 20, and with MSE 1.667, F is 12.
   */
  private double setFValueA(boolean interaction) {
    double dblMSMA = 0;
    double dblMSE = 0;

    dblMSMA = getMSMA();
    dblMSE = getMSE(interaction);

    dblFValueA = dblMSMA / dblMSE;
    return dblFValueA;
  }

  public double getFValueA(boolean interaction) {
    return setFValueA(interaction);
  }

  /**
   * F for factor two, built the same way from MSMB.
   */
  private double setFValueB(boolean interaction) {
    double dblMSMB = 0;
    double dblMSE = 0;

    dblMSMB = getMSMB();
    dblMSE = getMSE(interaction);

    dblFValueB = dblMSMB / dblMSE;
    return dblFValueB;
  }

  public double getFValueB(boolean interaction) {
    return setFValueB(interaction);
  }

  /**
   * Passes the factor-one degrees of freedom, the residual degrees of freedom of the chosen model
   * and F to Distributions.FSnedecorUnilatRight, and returns its result. The residual count here
   * comes from getGLT.
   */
  private double setPValueA(boolean interaction) {
    double dblFValueA = 0;
    int intGLEGA = 0;
    int intGLEGB = 0;
    int intGLT = 0;

    dblFValueA = getFValueA(interaction);

    intGLEGA = getGLEGA();
    intGLEGB = getGLEGB();
    intGLT = getGLT();
    Distributions Distribution = new Distributions();

    if(!interaction) {
      dblPValueA = Distribution.FSnedecorUnilatRight(intGLEGA
																																, intGLT - intGLEGA -intGLEGB
																																, dblFValueA
																																);
    }
    else
      dblPValueA = Distribution.FSnedecorUnilatRight(intGLEGA
																																, intGLT - intGLEGA -intGLEGB - intGLEGA * intGLEGB
																																, dblFValueA
																																);
    return dblPValueA;
  }

  public double getPValueA(boolean interaction) {
    return setPValueA(interaction);
  }

  /**
   * Same as setPValueA, with the factor-two degrees of freedom as the numerator.
   */
  private double setPValueB(boolean interaction) {
    double dblFValueB = 0;
    int intGLEGA = 0;
    int intGLEGB = 0;
    int intGLT = 0;

    dblFValueB = getFValueB(interaction);

    intGLEGA = getGLEGA();
    intGLEGB = getGLEGB();
    intGLT = getGLT();
    Distributions Distribution = new Distributions();

    if(!interaction) {
      dblPValueB = Distribution.FSnedecorUnilatRight(intGLEGB
																																, intGLT - intGLEGA -intGLEGB
																																, dblFValueB
																																);
    }
    else
      dblPValueB = Distribution.FSnedecorUnilatRight(intGLEGB
																																, intGLT - intGLEGA -intGLEGB - intGLEGA * intGLEGB
																																, dblFValueB
																																);
    return dblPValueB;
  }

  public double getPValueB(boolean interaction) {
    return setPValueB(interaction);
  }

  /**
   * F for the interaction: MSMInteraction over the interaction model's MSE.
   */
  private double setFValueInteraction() {
    double dblMSMInteraction = 0;
    double dblMSEInteraction = 0;

    dblMSMInteraction = getMSMInteraction();
    dblMSEInteraction = getMSE(true);

    dblFValueInteraction = dblMSMInteraction / dblMSEInteraction;
    return dblFValueInteraction;
  }

  /**
   * Caches with the 0 sentinel. Once the value is nonzero it is returned as is.
   */
  public double getFValueInteraction() {
    if(dblFValueInteraction == 0)
      return setFValueInteraction();
    else
      return dblFValueInteraction;
  }

  /**
   * Uses numerator degrees of freedom (k1 - 1)(k2 - 1) and residual degrees of freedom n - 1 - (k1
   * - 1) - (k2 - 1) - (k1 - 1)(k2 - 1). With 24 cases and 3 and 4 levels these are 6 and 12.
   */
  private double setPValueInteraction() {
    double dblFValueInteraction = 0;
    int intGLEGA = 0;
    int intGLEGB = 0;
    int intGLT = 0;

    dblFValueInteraction = getFValueInteraction();

    intGLEGA = getGLEGA();
    intGLEGB = getGLEGB();
    intGLT = getGLT();
    Distributions Distribution = new Distributions();

    dblPValueInteraction = Distribution.FSnedecorUnilatRight(intGLEGB * intGLEGA
                                                             , intGLT - intGLEGA -intGLEGB - intGLEGB * intGLEGA
                                                             , dblFValueInteraction
                                                             );

    return dblPValueInteraction;
  }

  /**
   * Caches the p value with the same 0 sentinel.
   */
  public double getPValueInteraction() {
    if(dblPValueInteraction == 0)
      return setPValueInteraction();
    else
      return dblPValueInteraction;
  }
}
