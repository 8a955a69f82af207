package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

/**
 * TechniqueDiagnostic.
 * Diagnostic test on a 2x2 table: sensibility, specify, likelihood ratios,
 * predictive values, odds ratio and their confidence intervals.
 */
public class TechniqueDiagnostic implements ITechnique {

  /*Statics*/

  private static int NO_EQUAL=0;

  private static int MAJOR=1;

  private static int MINOR=2;

  // TechniqueInput specifics
  private String strTechniqueName=null;
  private String strTechniqueClassName=null;

  // Data for variables(arrays de datos de las variables o factores)
  // Data array for variable 1 (answer variable)
  private Vector vtrData1=null;
  // Data array for variable 2 (explicative variable)
  private Vector vtrData2=null;

  // Name of variable 1 (answer variable)
  private String strNameData1="";
   // Name of variable 2 (explicative variable)
  private String strNameData2="";

  // First different value of variable 1
  private String strAnswerDataValue1=null;
  // First different value of variable 2
  private String strExplicativeDataValue1=null;
  // Second different value of variable 2
  private String strExplicativeDataValue2=null;

  // Absolute frecuency matrix for variable 1 by variable 2, with totals in the last row and column
  private int[][] intDataMatrix=null;

  // Significance value (local variable)
 private double dblAlfa = 0.0D;

 // Confidence level in percent
 private double dblLocalAlfa = 0.0;

  //Prevalence
  private double dblPrevalence=-1;

  //Local prevalence (calculated)
  private double dblOriginalPrevalence=-1;

  //Likelihood ratio for positive exam
  private double LikelihoodRatioPositive=0.0;

  //Likelihood ratio for negative exam
  private double LikelihoodRatioNegative=0.0;

  //Probapility for positive exam
  private double ProbabilityPositive=0.0;

  //Probapility for negative exam
  private double ProbabilityNegative=0.0;

  //Odd Ratio
  private double OR=0.0;


  //Upper limit for sensibility
  private double ICSensibilityUpper=0.0;

  //Lower limit for sensibility
  private double ICSensibilityLower=0.0;

  // Upper limit for specify
  private double ICSpecifyUpper=0.0;

  //Lower limit for specify
  private double ICSpecifyLower=0.0;

  /**Upper limit for positive probability
   * The same as positive predictive value (VPP)
   */
   private double ICProbabilityPositiveUpper=0.0;

  /*Lower limit for positive probability
   * The same as positive predictive value (VPP)
   */
  private double ICProbabilityPositiveLower=0.0;

  /**Upper limit for negative probability
   * The same as negative predictive value (VPN)
   */
  private double ICProbabilityNegativeUpper=0.0;

  /*Lower limit for negative probability
   * The same as negative predictive value (VPN)
   */
  private double ICProbabilityNegativeLower=0.0;

  //Upper limit for value OR
  private double ICORUpperLimit=0.0;

  //Lower limit for value OR
  private double ICORLowerLimit=0.0;

  // ICLikelihoodPositiveUpper:Upper limit para cociente de probabilidad positiva
  private double ICLikelihoodPositiveUpper=0.0;

  /*ICLikelihoodPositiveLower:Lower limit para cociente de probabilidad positiva*/
  private double ICLikelihoodPositiveLower=0.0;

  /*ICLikelihoodNegativeUpper:Upper limit para cociente de probabilidad negativa*/
  private double ICLikelihoodNegativeUpper=0.0;

  /*ICLikelihoodNegativeLower:Lower limit para cociente de probabilidad negativa*/
  private double ICLikelihoodNegativeLower=0.0;

  /*Differents rows in data array 1 (answer variable)*/
  private Vector vtrDifferenceRows=null;

  /*Differents columns in data array 2 (explicative variable)*/
  private Vector vtrDifferenceColumns=null;

  //Sensibility
  private double dblSensibility=0.0;

  //Specify
  private double dblSpecify=0.0;

  /*Total of the first row of the matrix (positives in variable 1)*/
  private double dblR1=0.0;
  /*Total of the second row of the matrix (negatives in variable 1)*/
  private double dblR2=0.0;

  TechniqueOutput toOutput=null;

  /**
   * One output object serves the instance, so every solve call writes its errors and results into
   * the same TechniqueOutput.
   */
  public TechniqueDiagnostic() {
    toOutput = new TechniqueOutput();
  }

  /**
   * getParameters
   *
   * @param tiInput TechniqueInput
   * @return boolean
   */
  private boolean getParameters(TechniqueInput tiInput) {
    Object objElement = null;
    VariableInfo viData1 = null;
    VariableInfo viData2 = null;
    LanguageSpecificManager lsmLanguage = new LanguageSpecificManager();


    try {
      // Basic data from TechniqueInput
      strTechniqueClassName=tiInput.getTechniqueClassName();
      strTechniqueName=tiInput.getTechniqueName();

      // Variable 1 (dependent)
      objElement = (Object) tiInput.getVariables().getSingleVariable("Variable Respuesta");

      // Only a VariableInfo is accepted. A missing value, a value of another type or a null name
      // records an error and stops with false, leaving the error in toOutput.
      if (objElement!=null && (objElement instanceof VariableInfo)) {
         viData1=(VariableInfo)objElement;
         vtrData1=viData1.getVariableValues();
         strNameData1=viData1.getVariableName();
         if (strNameData1==null) {
           toOutput.errorOcurred(lsmLanguage.getLiteral("errorNameAnswerVariable"));
           return false;
         }
      }
      else {
        toOutput.errorOcurred(lsmLanguage.getLiteral("errorAnswerVariable"));
        return false;
      }

      // Variable 2 (independiente)
      objElement = (Object) tiInput.getVariables().getSingleVariable("Variable Explicativa");
      if (objElement!=null && (objElement instanceof VariableInfo)) {
        viData2=(VariableInfo)objElement;
        vtrData2=viData2.getVariableValues();
        strNameData2=viData2.getVariableName();
        // On not valid variable name
        if (strNameData2==null) {
          toOutput.errorOcurred(lsmLanguage.getLiteral("errorNameExplicativeVariable"));
          return false;
        }
      }
      else {
        toOutput.errorOcurred(lsmLanguage.getLiteral("errorExplicativeVariable"));
        return false;
      }

      if (tiInput.getOptionValue("alfa") instanceof Double) {
         dblLocalAlfa=((Double)tiInput.getOptionValue("alfa")).doubleValue();
      }
      else {
        // The "alfa" option is read as a confidence level in percent, not as a significance level.
        dblLocalAlfa=95;
      }

      //General Prevalence
      if (tiInput.getOptionValue("prevalence") instanceof Double) {
        dblPrevalence=((Double)tiInput.getOptionValue("prevalence")).doubleValue();
      }
      else {
        dblPrevalence=-1;
      }

    } catch (Exception e) {
      // Any exception while reading the input is reported as this single generic error.
      toOutput.errorOcurred(lsmLanguage.getLiteral("errorInGetParameters"));
      return false;
    }
    return true;
  }

  /**
   * setOutput
   * Sets the technique's output.
   */
  private void setOutput() {
    LanguageSpecificManager lsmLanguage = new LanguageSpecificManager();

    /*--------------------------------------------------------------------------------------------------------*/

    //1) Nombres de las variables General
    //Nombre Variable Primera
    toOutput.setResultValue("Name Variable First", new String(strNameData1));

    //Nombre Variable Segunda
    toOutput.setResultValue("Name Variable Second", new String(strNameData2));

    //2) Sensibilidad
    toOutput.setResultValue("Sensibility", new Double(dblSensibility));

    //3) Especificidad
    toOutput.setResultValue("Specify", new Double(dblSpecify));

    //4) Prevalence impuesta
    toOutput.setResultValue("strPrevalence",Misc.toString(dblPrevalence,4));

    //Prevalence original
    toOutput.setResultValue("strOriginalPrevalence",Misc.toString(dblOriginalPrevalence,4));

    // Each prevalence is published twice, as 4-decimal text and as a raw number. The new
    // String(...) calls need non-null names and category values, which holds because solve returns
    // early before reaching setOutput otherwise.
    toOutput.setResultValue("OriginalPrevalence", new Double(dblOriginalPrevalence));

    //Prevalence intruducida
    toOutput.setResultValue("Prevalence", new Double (dblPrevalence));

    //5) Nivel de significance
    //Nivel of Significance
    toOutput.setResultValue("strAlfa",Misc.toString(dblLocalAlfa,2));

    //Nivel de significance de los datos introducidos
    toOutput.setResultValue("Alfa", new Double(dblLocalAlfa));

    //Positive likelihood ratio
    toOutput.setResultValue("LikelihoodPositive", new Double(LikelihoodRatioPositive));

  //Negative likelihood ratio
    toOutput.setResultValue("LikelihoodNegative", new Double(LikelihoodRatioNegative));


    //8) Valor que se entiende por positivo de cara a que el test de positivo (de 1 a n de elementos de Answer)
    toOutput.setResultValue("AnswerDataValue1", new String(strAnswerDataValue1));

    //9) Valor que se entiende por positivo de cara a que el test de positivo (de 1 a n de elementos de Explicative)
    toOutput.setResultValue("ExplicativeDataValue1", new String(strExplicativeDataValue1));

    //10) probabilidad positiva (= Valor Predictivo Positivo (VPP))
    toOutput.setResultValue("ProbabilityPositive", new Double(ProbabilityPositive));

    //11) Valor que se entiende por negativo de cara a que el test de negativo (de 1 a n de elementos de Explicative)
    toOutput.setResultValue("ExplicativeDataValue2", new String(strExplicativeDataValue2));

    //12) probabilidad negativa (= Valor Predictivo Negativo (VPN))
    toOutput.setResultValue("ProbabilityNegative", new Double(ProbabilityNegative));


    //13) Odds Ratio
    toOutput.setResultValue("OR", new Double(OR));

    //14) Upper limit sensibility(with a Significance)
    toOutput.setResultValue("UpperLimitSensibility", new Double(ICSensibilityUpper));
    //15) Lower limit sensibility(with a Significance)
    toOutput.setResultValue("LowerLimitSensibility", new Double(ICSensibilityLower));
    //16) Upper limit specify(with a Significance)
    toOutput.setResultValue("UpperLimitSpecify", new Double(ICSpecifyUpper));
    //17) Lower limit specify(with a Significance)
    toOutput.setResultValue("LowerLimitSpecify", new Double(ICSpecifyLower));
    //18) Upper limit positive probability(with a Significance)
    toOutput.setResultValue("UpperLimitProbabilityPositive", new Double(ICProbabilityPositiveUpper));
    //19) Lower limit positive probability(with a Significance)
    toOutput.setResultValue("LowerLimitProbabilityPositive", new Double(ICProbabilityPositiveLower));
    //20) Upper limit negative probability(with a Significance)
    toOutput.setResultValue("UpperLimitProbabilityNegative", new Double(ICProbabilityNegativeUpper));
    //21) Lower limit negative probability(with a Significance)
    toOutput.setResultValue("LowerLimitProbabilityNegative", new Double(ICProbabilityNegativeLower));

    //22) Upper Limit Odds Ratio (with a Significance)
    toOutput.setResultValue("UpperLimitOR", new Double(ICORUpperLimit));
    //23) Lower Limit Odds Ratio (with a Significance)
    toOutput.setResultValue("LowerLimitOR", new Double(ICORLowerLimit));
    //24) Upper Limit Positive Likelihood (with a Significance)
    toOutput.setResultValue("UpperLimitLikelihoodPositive", new Double(ICLikelihoodPositiveUpper));
    //25) Lower Limit Positive Likelihood (with a Significance)
    toOutput.setResultValue("LowerLimitLikelihoodPositive", new Double(ICLikelihoodPositiveLower));
    //26) Upper Limit Negative Likelihood (with a Significance)
    toOutput.setResultValue("UpperLimitLikelihoodNegative", new Double(ICLikelihoodNegativeUpper));
    //27) Lower Limit Negative Likelihood (with a Significance)
    toOutput.setResultValue("LowerLimitLikelihoodNegative", new Double(ICLikelihoodNegativeLower));

  }

  /**
   * insertAbsoluteFrecuency
   *
   * Crea la tabla de frecuencias absolutas m[i][j]
   *
   * Fila: va del 0 hasta vtrDifferenceRows.size()-1 (los elementos diferentes de la variable 1)
   * Columna: va del 0 hasta vtrDifferenceColumns.size()-1 (los elementos diferentes de la variable 2)
   * La ultima fila y la ultima columna contienen los totales.
   *
   * @return int[][]
   */
  public int[][] insertAbsoluteFrecuency() {
    int intRowPosition = 0;
    int intColumnPosition = 0;
    int i = 0;

    CommonUtilities cltCommonUtilities = new CommonUtilities();

    int intMaxRows = 0;
    int intMaxColumns = 0;

    // Una fila y una columna extra para los totales
    intMaxRows = vtrDifferenceRows.size() + 1;
    intMaxColumns = vtrDifferenceColumns.size() + 1;

    // Java zero-fills int arrays, so every count starts at 0. In the 2x2 case the result is 3x3,
    // with row totals in column 2, column totals in row 2 and the grand total at [2][2].
    int[][] intReturnMatrix = new int[intMaxRows][intMaxColumns];

    // FRECUENCIAS ABSOLUTAS

    for(i=0;i<vtrData1.size();i++) {
      // Elemento en la primera posicion va en la i si hay
      Object objElement1 = vtrData1.elementAt(i);

      // Esta esta prima en la tabla? Si no est, este caso hay que dejarlo
      intRowPosition = cltCommonUtilities.extractPositionVector(objElement1, vtrDifferenceRows);

      // Elemento en la segunda posicion va en la i si hay
      Object objElement2 = vtrData2.elementAt(i);

      // Esta esta prima en la tabla? Si no est, este caso hay que dejarlo
      intColumnPosition = cltCommonUtilities.extractPositionVector(objElement2, vtrDifferenceColumns);

      // A pair is counted only when both values are found among the categories. The margins and
      // the grand total grow with each counted cell, so the totals cover only counted pairs. This
      // relies on vtrDifferenceRows and vtrDifferenceColumns being set and on vtrData2 being at
      // least as long as vtrData1.
      if (intRowPosition >=0 && intColumnPosition >=0) {

        // Si tienen valor, sumo 1 en esa subposicion de intReturnMatrix
        intReturnMatrix[intRowPosition][intColumnPosition] = intReturnMatrix[intRowPosition][intColumnPosition] + 1;
        // Tambien hay que sumar 1 a su fila, a su columna y al total
        intReturnMatrix[intMaxRows-1][intColumnPosition] = intReturnMatrix[intMaxRows-1][intColumnPosition] + 1;
        intReturnMatrix[intRowPosition][intMaxColumns-1] = intReturnMatrix[intRowPosition][intMaxColumns-1] + 1;
        intReturnMatrix[intMaxRows-1][intMaxColumns-1] = intReturnMatrix[intMaxRows-1][intMaxColumns-1] + 1;
      }
    }

    return intReturnMatrix;
  }

  /**
   * solve
   *
   * @param tiInput TechniqueInput
   * @return TechniqueOutput
   */
  public TechniqueOutput solve(TechniqueInput tiInput) {
    CommonUtilities cltCommonUtilities = new CommonUtilities();
    LanguageSpecificManager lsmLanguage = new LanguageSpecificManager();

    // Taking parameters
    if (!getParameters(tiInput)) return toOutput;

  // Significance from the confidence level in percent
  dblAlfa = 1 - (dblLocalAlfa/100);
  // Writes the effective confidence level, the default 95 when none was given, back into the input
  // options. A level of 95 gives dblAlfa = 0.05.
  tiInput.setOption("alfa",new Double(dblLocalAlfa));

   // INITIAL PROCEDURE AND VERIFICATION

      // Same elements in both arrays
      if (vtrData1.size()!=vtrData2.size()) {

        toOutput.errorOcurred(lsmLanguage.getLiteral("errorsamenumberelements"));

        return toOutput;

      }

      // Vector con elementos diferentes en cada una de las variables
      // en vtrDifferenceRows el elemento 0 es positivo y el 1 negativo
      vtrDifferenceRows = cltCommonUtilities.extractDifferentElements(vtrData1);
      vtrDifferenceColumns = cltCommonUtilities.extractDifferentElements(vtrData2);

      // Requisitos para hacer la tabla= 2x2 en ambas posiciones
      if (vtrDifferenceRows.size()!=vtrDifferenceColumns.size() || vtrDifferenceRows.size()!=2) {
        toOutput.errorOcurred(lsmLanguage.getLiteral("errorexpectedtwocategories"));
        return toOutput;
      }

      // INFORMACION SOBRE LOS MISMOS
      strAnswerDataValue1= (String) vtrDifferenceRows.elementAt(0);
      strExplicativeDataValue1= (String) vtrDifferenceColumns.elementAt(0);
      strExplicativeDataValue2= (String) vtrDifferenceColumns.elementAt(1);

      //Insertar matriz de frecuencias absolutas
      intDataMatrix = insertAbsoluteFrecuency();

      //Sensibilidad
      dblSensibility = cltSensibility(intDataMatrix);

      //Especificidad
      dblSpecify = cltSpecify(intDataMatrix);

      //Prevalence original
      dblOriginalPrevalence=cltPrevalence(intDataMatrix);

    //Prevalence
      if (dblPrevalence==-1) {
        // -1 means no prevalence was given, so a prevalence option of exactly -1 also falls back
        // to 0.5. The value actually used is written back into the input options.
        dblPrevalence = 0.5D;
        tiInput.setOption("prevalence",new Double(dblPrevalence));
      }

      //Cociente de probabilidades positivas
      LikelihoodRatioPositive = cltLikelihoodRatioSign(true);
      //Cociente de probabilidades negativas
      LikelihoodRatioNegative= cltLikelihoodRatioSign(false);

      //Probabilidad positiva
      //REMARK: The probability positive is the same as positive predictive value
      ProbabilityPositive= cltProbabilitySign(true);

      //Probabilidad negativa
      //REMARK: The probability negative is the same as negative predictive value
      ProbabilityNegative= cltProbabilitySign(false);

      //Odd Ratio
      OR=cltOR(intDataMatrix);

      //Upper limit sensibility
      ICSensibilityUpper = cltOneProportionIC(dblSensibility,dblPrevalence,intDataMatrix[0][2],true);
      //Lower limit sensibility
      ICSensibilityLower = cltOneProportionIC(dblSensibility,dblPrevalence,intDataMatrix[0][2],false);


      // Clamps each limit into [0,1] before it is published.
      if (ICSensibilityUpper>1) ICSensibilityUpper=1;
      if (ICSensibilityLower<0)ICSensibilityLower=0;

      //Upper limit specify
      ICSpecifyUpper = cltOneProportionIC(dblSpecify,dblPrevalence,intDataMatrix[1][2],true);
      //Lower limit specify
      ICSpecifyLower = cltOneProportionIC(dblSpecify,dblPrevalence,intDataMatrix[1][2],false);

      if (ICSpecifyUpper>1) ICSpecifyUpper=1;
      if (ICSpecifyLower<0)ICSpecifyLower=0;


      //ASYMETRIC CLT (GENERAL)
      //1) standar error of sensibility
      double dblStandarErrorSensibility= cltStandarErrorSensibility();
      //2) standar error of unespecify
      double dblStandarErrorUnespecify= cltStandarErrorUnespecify();
      //3) standar error of prevalence
      double dblStandarErrorProbability= cltStandarErrorProbility();

      //Upper limit for probability
      ICProbabilityPositiveUpper=cltOneProportionIC(ProbabilityPositive, dblStandarErrorSensibility, dblStandarErrorUnespecify, dblStandarErrorProbability,dblAlfa,true,true);
      //Lower limit for probability
      ICProbabilityPositiveLower=cltOneProportionIC(ProbabilityPositive, dblStandarErrorSensibility, dblStandarErrorUnespecify, dblStandarErrorProbability,dblAlfa,false,true);


      // The normal approximation here can exceed [0,1], so the limits are clamped.
      if (ICProbabilityPositiveUpper>1) ICProbabilityPositiveUpper=1;
      if (ICProbabilityPositiveLower<0) ICProbabilityPositiveLower=0;

      //Upper limit for probability
      ICProbabilityNegativeUpper=cltOneProportionIC(ProbabilityNegative, dblStandarErrorSensibility, dblStandarErrorUnespecify, dblStandarErrorProbability,dblAlfa,true,false);
      //Lower limit for probability
      ICProbabilityNegativeLower=cltOneProportionIC(ProbabilityNegative, dblStandarErrorSensibility, dblStandarErrorUnespecify, dblStandarErrorProbability,dblAlfa,false,false);

      if (ICProbabilityNegativeUpper>1) ICProbabilityNegativeUpper=1;
      if (ICProbabilityNegativeLower<0) ICProbabilityNegativeLower=0;


      //Upper limit for Odd ratio with= exp[ln(OR)+Z(alfa/2)EsOR]
      double dblEsOR=0.0;
      // Woolf error of ln(OR), sqrt(1/a+1/b+1/c+1/d). The casts force floating division, so a zero
      // cell gives Infinity instead of throwing. With every cell at 10 it is sqrt(0.4) = 0.632.
      dblEsOR=Math.sqrt((double)1/intDataMatrix[0][0]+(double)1/intDataMatrix[0][1]+
                        (double)1/intDataMatrix[1][0]+(double)1/intDataMatrix[1][1]);

      // Z is the 1-alfa/2 normal quantile, about 1.96 at 95% confidence. The limits are exp(ln OR
      // ± Z*Es), so they are never negative and need no clamping.
      ICORUpperLimit=Math.exp(Math.log(OR)+Distributions.invNormal(1-(dblAlfa/2))*dblEsOR);
      //Lower limit for Odd ratio whith = exp[ln(OR)-Z(alfa/2)EsOR]
      ICORLowerLimit=Math.exp(Math.log(OR)-Distributions.invNormal(1-(dblAlfa/2))*dblEsOR);


      //Upper limit for cociente positivo de probabilidad
      ICLikelihoodPositiveUpper=cltLikelihoodIC(intDataMatrix, dblAlfa, dblSensibility,dblSpecify,LikelihoodRatioPositive,true,true);
      //Lower limit for cociente positivo de probabilidad
      ICLikelihoodPositiveLower=cltLikelihoodIC(intDataMatrix, dblAlfa, dblSensibility,dblSpecify,LikelihoodRatioPositive,false,true);

      //Upper limit for cociente negativo de probabilidad
      ICLikelihoodNegativeUpper=cltLikelihoodIC(intDataMatrix, dblAlfa,dblSensibility,dblSpecify, LikelihoodRatioNegative,true,false);
      //Lower limit for cociente negativo de probabilidad
      ICLikelihoodNegativeLower=cltLikelihoodIC(intDataMatrix, dblAlfa,dblSensibility,dblSpecify, LikelihoodRatioNegative,false,false);

      // SALIDA DE RESULTADOS
      setOutput();

    return toOutput;
  }

  /*
   * cltSensibility
   * --------------------------------------------
   * PARAMETROS:
   * 1) intDataMatrix: [Positive real positivo][Negative real positivo]
   * 2) intDataMatrix:[Positive real negativo][Negative negativo]
   * RETURN:
   * Sensibilidad= a/(a+b)
   */
  private double cltSensibility(int intDataMatrix[][]) {
    // Positive real presenting positive for the variable 2
    double dblA = intDataMatrix[0][0];
    //Total positives
    dblR1= intDataMatrix[0][2];

    // Also stores the row total in dblR1, which cltStandarErrorSensibility reads later, so this
    // call must come first. An empty first row gives 0/0 = NaN.
    return dblA/dblR1;
  }

  /*
 * cltSpecify
 * --------------------------------------------
 * PARAMETROS:
 * 1) intDataMatrix: [Positive real positivo][Negative real positivo]
 * 2) intDataMatrix:[Positive real negativo][Negative negativo]
 * RETURN:
 * Especificidad= d/(c+d)
 */
 private double cltSpecify(int intDataMatrix[][]) {
   // Negative real
   double dblD = intDataMatrix[1][1];
   // Total negatives
   dblR2=intDataMatrix[1][2];

   // Stores dblR2 for cltStandarErrorUnespecify in the same way. An empty second row gives NaN.
   return dblD/dblR2;
 }

 /*
 * cltPrevalence
 * PARAMETROS: intDataMatrix: [Positive real positivo][Negative real positivo]
 *             intDataMatrix:[Positive real negativo][Negative negativo]
 * RETURN: Prevalence= r1/n
 */
 private double cltPrevalence(int intDataMatrix[][]) {
   // Elementos con condicion de positivo
   double dblR1= intDataMatrix[0][2];
   // Elementos totales es el mismo independiente de como se tome en cuenta las
   // columnas y las filas...
   double dblN=intDataMatrix[2][2];

   // Prevalence is rounded to 4 decimals by formatting it and parsing it back, so 7/30 becomes
   // 0.2333. The formatted text must be something Double can parse. The local dblR1 shadows the
   // field, and the field is left untouched.
   String strPrevalence=Misc.toString(dblR1/dblN,4);
   return new Double(strPrevalence).doubleValue();

 }
 /*
  * cltLikelihoodRatioSign -> valor general
  * Cociente de probabilidad ...
  * PARAMETROS:
  * SignPositive=true es la calculada para el test positivo
 */
 private double cltLikelihoodRatioSign(boolean SignPositive) {
   // Reads the sensitivity and specificity fields, so it runs after cltSensibility and cltSpecify.
   // With sensitivity 0.8 and specificity 0.9, LR+ = 8 and LR- = 0.2/0.9 = 0.222. A specificity of
   // 1 (or 0 for LR-) divides by zero and yields Infinity or NaN.
   if (SignPositive) return dblSensibility/(1-dblSpecify);

   return (1-dblSensibility)/dblSpecify;

 }

 /*
  * cltProbabilitySign -> valor general
  * Probabilidad ...
  * PARAMETROS:
  * SignPositive=true es la calculada para el test positivo
 */
 private double cltProbabilitySign(boolean SignPositive) {
    if (SignPositive) {
      // Bayes in odds form: p*LR / (p*LR + 1 - p). With prevalence 0.5 and LR+ of 8 this gives
      // 4/4.5 = 0.889. It reads the likelihood-ratio fields, so solve must compute them first.
      double dblNumerador= dblPrevalence * LikelihoodRatioPositive;

      double dblDenominador= dblPrevalence * LikelihoodRatioPositive + (1-dblPrevalence);

      return dblNumerador/dblDenominador;
    }
    double dblNumerador= dblPrevalence * LikelihoodRatioNegative;

    double dblDenominador= dblPrevalence * LikelihoodRatioNegative + (1-dblPrevalence);

    return dblNumerador/dblDenominador;
 }


 /*
* cltOR -> valor general
* Odds Ratio= (a*d)/(b*c)
* PARAMETROS:
* 1) intDataMatrix: [Positive real positivo][Negative real positivo]
*    intDataMatrix:[Positive real negativo][Negative negativo]
 */
 private double cltOR(int intDataMatrix[][]) {
   //a
   double dblA=intDataMatrix[0][0];
   // d
   double dblD=intDataMatrix[1][1];
   // b
   double dblB=intDataMatrix[0][1];
   //c
   double dblC=intDataMatrix[1][0];

   return (dblA * dblD) / (dblB * dblC);
 }

 /*
* cltStandarErrorSensibility -> valor general
* Standar Error para la sensibilidad sin normalizar.
* PARAMETROS:
* 1)Sensibilidad
* 2) R1
 */
 private double cltStandarErrorSensibility() {
   // Binomial standard error sqrt(p(1-p)/r1). With sensitivity 0.8 over 20 positives it is
   // sqrt(0.008) = 0.0894.
   return Math.sqrt((dblSensibility*(1-dblSensibility))/dblR1);
 }

 /*
* cltStandarErrorUnespecify -> valor general
* Standar Error para la unespecify
* PARAMETROS:
* 1)Especificidad
* 2) R2
 */
 private double cltStandarErrorUnespecify() {
   return Math.sqrt((1-dblSpecify)*(dblSpecify)/dblR2);
 }


 /*
* cltStandarErrorProbility -> valor general
* Standar Error para la prevalence
* PARAMETROS:
* 1) Prevalence
* 2) Numero de elementos
 */
 private double cltStandarErrorProbility() {
   // Divides by the raw case count of variable 1, not by the table total [2][2], and uses the
   // prevalence applied to the calculation, not the observed one.
   return Math.sqrt(dblPrevalence*(1-dblPrevalence)/vtrData1.size());
 }

/*
* cltStandarErrorProbabilitySign ->  valor general
* Standar Error para la probabilidad
* PARAMETROS:
* 1) dblProbability Probabilidad en la que se calcula
* 2) Standar Error para la sensibilidad
* 3) Standar Error para la unespecify
* 4) Standar Error para la prevalence
* 5) Positive: true for the positive test
 */
 private double cltStandarErrorProbabilitySign(double dblProbability, double dblStandarErrorSensibility, double dblStandarErrorUnespecify, double dblStandarErrorProbability, boolean Positive) {
   // Delta-method error of a post-test probability p: p(1-p) times the root of the summed squared
   // relative errors of sensitivity and 1-specificity (for the negative test 1-sensitivity and
   // specificity) and prevalence. A zero in one of those denominators gives Infinity or NaN
   // rather than an exception.
   return dblProbability*(1-dblProbability)*Math.sqrt(Math.pow((dblStandarErrorSensibility/(Positive ? dblSensibility : 1-dblSensibility)),2)+
                                                      Math.pow((dblStandarErrorUnespecify/(Positive ? 1-dblSpecify : dblSpecify)),2)+
                                                      Math.pow((dblStandarErrorProbability/(dblPrevalence*(1-dblPrevalence))),2));
 }

/*
* cltOneProportionIC -> valor general
* Interval of confidence para probability
* PARAMETROS:
* 1) dblProbability Probability sign
* 2) Standar Error para la sensibilidad
* 3) Standar Error para la unespecify
* 4) Standar Error para la prevalence
* 5) dblNullHypothesis: Significance
* 6) upperLimit: boolean if is upper limit
* 7) Positive: true for the positive test
 */
 private double cltOneProportionIC(double dblProbability, double dblStandarErrorSensibility, double dblStandarErrorUnespecify, double dblStandarErrorProbability,double dblNullHypothesis, boolean upperLimit, boolean Positive) {
   if (upperLimit)
    return dblProbability+Distributions.invNormal(1-(dblNullHypothesis/2))*cltStandarErrorProbabilitySign( dblProbability,  dblStandarErrorSensibility,  dblStandarErrorUnespecify,  dblStandarErrorProbability, Positive);

   return dblProbability-Distributions.invNormal(1-(dblNullHypothesis/2))*cltStandarErrorProbabilitySign( dblProbability,  dblStandarErrorSensibility,  dblStandarErrorUnespecify,  dblStandarErrorProbability, Positive);

  }

/*
* cltLikelihoodIC -> valor general
* Interval of confidence para cociente de probabilidad
* (exp[ln(likelihood) +/- Z(alfa/2)*standar error])
 */
private double cltLikelihoodIC(int intDataMatrix[][], double dblAlfa, double dblSensibility, double dblSpecify, double dblLikelihood, boolean Upper, boolean Positive) {
  double result=0.0D;
  double dblStandarError=0.0D;

  // Standard error of ln(LR). For the positive ratio it is sqrt((1-se)/a + sp/c), and for the
  // negative ratio sqrt(se/b + (1-sp)/d). An empty cell gives an infinite error and therefore
  // limits of 0 and Infinity.
  if (Positive)
    dblStandarError=Math.sqrt(((1-dblSensibility)/intDataMatrix[0][0])+
                                (dblSpecify/intDataMatrix[1][0]));
  else
    dblStandarError=Math.sqrt((dblSensibility/intDataMatrix[0][1])+
                                ((1-dblSpecify) /intDataMatrix[1][1]));

  double dblZ= Distributions.invNormal(1-(dblAlfa/2));

    if (Upper) {
      result= Math.exp(Math.log(dblLikelihood)+dblZ*dblStandarError);
    }
    else {
      result=Math.exp(Math.log(dblLikelihood)-dblZ*dblStandarError);
    }

  return result;
}

/*
* Inverse of the beta distribution function.
* (1) area at the left
* (2), (3) parameters of the beta distribution
*/
private double extractInvProbabilityDistributionFunction(double dblParam1, double dblParam2, double dblParam3) {
  return Distributions.invbetad(dblParam1, dblParam2, dblParam3);
}

/*
* cltOneProportionIC
* Interval of confidence para proportion
* PARAMETROS:
* 1) dblProportion Proportion in which to calculate CLT
* 2)dblNullHypothesis: not used
* 3)intNumerator:Total of the row of the proportion
* 4)upperLimit: boolean if is upper limit
 */
 private double cltOneProportionIC( double dblProportion,double dblNullHypothesis, int intNumerator, boolean upperLimit) {
   double dblM= 0;

   // Turns the proportion back into a whole count of hits. Rounding absorbs floating error, so
   // 20*0.85 gives 17 even if the product is 16.9999.
   dblM= Math.round((intNumerator*dblProportion));

   // Upper bound is the 1-alfa/2 quantile of Beta(m+1, n-m). The level comes from the field
   // dblAlfa, not from the second argument, so solve must set dblAlfa before calling this.
   if (upperLimit)
     return extractInvProbabilityDistributionFunction(1-(dblAlfa/2),dblM+1,intNumerator-dblM);

   // Lower bound of the exact beta (Clopper-Pearson) interval, using the symmetry of the beta
   // distribution. 1 - invbeta(1-alfa/2, n+1-m, m) equals the alfa/2 quantile of Beta(m, n-m+1).
   // With n=20 and m=17 it is 1 - invbeta(0.975, 4, 17).
   return 1-extractInvProbabilityDistributionFunction(1-(dblAlfa/2),intNumerator+1-dblM,dblM);
  }


}
