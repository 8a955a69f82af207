package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.MainFrame;

import java.util.Hashtable;
import java.util.Vector;

/**
 * This class, implements ITechnique.
 * <pre>
 * Is a technique which calculates Log Rank, for censured data with two groups to compare.
 *
 * It calculates the statistics and p-value for two samples of censured data, to compare if
 * the two samples expect the same answer time in this group.
 * The variables in the method are ordered by the answer before the calculus.
 *
 * Input
 * 		Answer variable:
 * 			It's the variable between which you want to compare the groups. Choose a
 * 			continues variable.
 *
 * 		Censured variable:
 * 			It's a dicothomic variable. The two possibles values are events or
 * 			censured.
 *
 * 		Explicative variable:
 * 			This variable is dicothomic too, and it describe the two groups to
 * 			compare.
 *
 * 		Censured value:
 * 			Censured value in the censured variable.
 *
 * 		Alternative hypothesis:
 * 			The options are:	not equal, less and greater, to indicate if one
 * 			distribution is less or greater than the other or simply different.
 *
 * Output
 *		Statistics contrast:
 *			Contrast Statistic
 *			Contrast Statistic Chi-Square
 *
 *		P Value
 *
 * </pre>
 *
 */

public class TechniqueLogRank implements ITechnique {
  // Constants
  private final int NO_EQUAL = 0;
  /**
   * Codes of the Alternative Hypothesis option, matched in obtainStatisticsLogRank.
   */
  private final int LESS = 1;
  private final int GREATER = 2;
  /**
   * Codes of the Censured Value option: the index of the distinct censured value taken as
   * censured.
   */
  private final int SELECTED_VALUE0 = 0;
  private final int SELECTED_VALUE1 = 1;


  // Atributes
  private TechniqueOutput toOutput = null;
  private LanguageSpecificManager lsmElement = null;
  private CommonUtilities cuElement = null;
  private CommonUtilitiesStatistics commUtilStatistics = null;
  private CommonUtilities commUtilities = null;



  // Name of technique class
  private String strTechniqueName = null;
  private String strTechniqueClassName = null;

  /// Variables names
  private String strNameCensuredVariable = "";
  private String strNameAnswerVariable = "";
  private String strNameExplicativeVariable = "";


  private Vector vtrNameExplicativeVariable = null;

  /// Variables values
  private Vector vtrCensuredVariable = null;
  private Vector vtrAnswerVariable = null;
  private Vector vtrDblAnswerVariable = null;
  private Vector vtrExplicativeVariable = null;
  private Vector vtrDistinctExplicativeVariable = null;
  private Vector vtrDistinctCensuredVariable = null;

  /// Vector que contiene las dos estimaciones de las medianas de la curva de superviviencia.
  private Vector vtrMedianStimated = null;

  //Parameters
  private Integer intCensuredCode = null;
  private String strCensuredValue = null;
  private String strExactValue = null;
  private Integer intHypothesis = null;
  private String strHypothesis = null;
  private String strCodeGroupOne = null;
  private String strCodeGroupTwo = null;


  /// Other parameters.
  private int intNumberCases = 0;
  private int intCensuredNumber = 0;
  private int intExactNumber = 0;
  private int intValuesNegatives = 0;
  private int intSizeSample1 = 0;
  private int intSizeSample2 = 0;
  private int intDataExact1 = 0;
  private int intDataExact2 = 0;
  private int intDataCensured1 = 0;
  private int intDataCensured2 = 0;

  private double dblPorcentageCensured1 = 0;
  private double dblPorcentageCensured2 = 0;
  private double dblMedianStimated1 = 0;
  private double dblMedianStimated2 = 0;

  private double dblContrast = 0;
  private double dblContrastChiSquare = 0;
  private double dblPValue = 0;

  //True, when the data are censured, and false other case.
  private boolean isCensured;

  /**
   * Constructor. It instantiates a TechniqueOutput class's object.
   */
  public TechniqueLogRank() {
    toOutput = new TechniqueOutput();
  }


  /**
   * <pre>
   * Get techniqueInput and it assigns the parameter's values, class attributes.
   *
   * Method
   * 1) Recovers parameters.
   * 2) Loads the parameters in class instance variables.
   * 3) Validates the parameters values.
   *
   * </pre>
   *
   * @param		input		TechniqueInput's Object
   * @return         boolean      True if the parameters are right, and false when aren't right.
   */
  private boolean getParameters(TechniqueInput input) {

    //Attributes.
    Object objElement = null;
    String strName = null;
    VariableInfo viData = null;

    //Variable init
    cuElement = new CommonUtilities();

    try {

      //Class's name.
      strTechniqueClassName = input.getTechniqueClassName();

      strTechniqueName = input.getTechniqueName();


      objElement = input.getVariables().getSingleVariable("Variable Respuesta");
      if (objElement != null && objElement instanceof VariableInfo) {
        viData = (VariableInfo) objElement;
        vtrAnswerVariable = viData.getVariableValues();
        strNameAnswerVariable = viData.getVariableName();
        if (strNameAnswerVariable == null) {
          toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameAnswerVariable"));
          return false;
        }

        // The answer variable must be quantative.
        Hashtable htValores = MainFrame.grid.getColumnValues(strNameAnswerVariable);
        String strTipo = (String) htValores.get("variable_type");
        // A missing type throws here and is reported as errorInGetParameters by the catch below.
        if (strTipo.compareTo("quantitative") != 0) {
          toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedanswervariablequantitative"));
          return false;
        }

        // A null result means the answer values could not be read as numbers.
        vtrDblAnswerVariable = cuElement.vtrDataToVtrDouble(vtrAnswerVariable);
        if (vtrDblAnswerVariable == null) {
          toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedanswervariablequantitative"));
          return false;
        }
      } else {
        toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorAnswerVariable"));
        return false;
      }

      objElement = input.getVariables().getSingleVariable("Variable de Censura");
      if (objElement != null && objElement instanceof VariableInfo) {
        viData = (VariableInfo) objElement;
        vtrCensuredVariable = viData.getVariableValues();
        strNameCensuredVariable = viData.getVariableName();
        if (strNameCensuredVariable == null) {
          toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameCensuredVariable"));
          return false;
        }

        // Distingue valores.
        vtrDistinctCensuredVariable = cuElement.extractDifferentElements(vtrCensuredVariable);


        // Store both values of the censured variable as options of the input.
        // With a single value, "other" is used as the first one.
        if (vtrDistinctCensuredVariable.size() == 2) {
          // The casts require the censured values to be strings.
          input.setOption("First Element Censured Variable", (String) vtrDistinctCensuredVariable.elementAt(0));
          input.setOption("Second Element Censured Variable", (String) vtrDistinctCensuredVariable.elementAt(1));
        } else if (vtrDistinctCensuredVariable.size() == 1) {
          input.setOption("First Element Censured Variable", LanguageSpecificManager.getLiteral("other"));
          input.setOption("Second Element Censured Variable", (String) vtrDistinctCensuredVariable.elementAt(0));
          // The inserted literal keeps indices 0 and 1 meaningful for the censured code when the
          // variable has a single value. If code 0 is chosen, the censured value becomes this
          // literal, and only cases holding that same text count as censured.
          vtrDistinctCensuredVariable.insertElementAt(new String(LanguageSpecificManager.getLiteral("other")), 0);
        } else {
          toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorcensuredvariablemustbedicothomic"));
          return false;
        }


        objElement = input.getVariables().getSingleVariable("Variable Explicativa");
        if (objElement != null && objElement instanceof VariableInfo) {
          viData = (VariableInfo) objElement;
          vtrExplicativeVariable = viData.getVariableValues();
          strNameExplicativeVariable = viData.getVariableName();
          if (strNameExplicativeVariable == null) {
            toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameExplicativeVariable"));
            return false;
          }

          // Distingue valores.
          vtrDistinctExplicativeVariable = cuElement.extractDifferentElements(vtrExplicativeVariable);
          if (vtrDistinctExplicativeVariable.size() != 2) {
            toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexplicativevariablemustbedicothomic"));
            return false;
          }
          // Group one is whichever value extractDifferentElements returns first. The sign of the
          // statistic and the one-sided p-values depend on this choice.
          strCodeGroupOne = (String) vtrDistinctExplicativeVariable.get(0);
          strCodeGroupTwo = (String) vtrDistinctExplicativeVariable.get(1);

          // The censured code selects which value of the censured variable is the censured one.
          if (input.getOptionValue("Censured Value") instanceof Integer) {
            intCensuredCode = (Integer) input.getOptionValue("Censured Value");
            // Code 0 makes the first distinct value the censured one. Any other code picks the
            // second.
            if (intCensuredCode.intValue() == SELECTED_VALUE0) {
              strCensuredValue = (String) vtrDistinctCensuredVariable.elementAt(0);
              strExactValue = (String) vtrDistinctCensuredVariable.elementAt(1);
            } else {
              strCensuredValue = (String) vtrDistinctCensuredVariable.elementAt(1);
              strExactValue = (String) vtrDistinctCensuredVariable.elementAt(0);
            }
          }
          else {
            // Without an integer option, the first distinct value is taken as censured.
            intCensuredCode = new Integer(SELECTED_VALUE0);
            strCensuredValue = (String) vtrDistinctCensuredVariable.elementAt(0);
            strExactValue = (String) vtrDistinctCensuredVariable.elementAt(1);
          }

          if (input.getOptionValue("Alternative Hypothesis") instanceof Integer) {
            intHypothesis = (Integer) input.getOptionValue("Alternative Hypothesis");
          } else {
            // Without an integer option, the test is two-sided.
            intHypothesis = new Integer(NO_EQUAL);
          }

        } else {
          toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorExplicativeVariable"));
          return false;
        }
      } else {
        toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorCensuredVariable"));
        return false;
      }

    } catch (Exception ex) {
      toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorInGetParameters"));
      return false;
    }
    return true;
  }

  /**
   * Obtain TechniqueOutput's object.
   */
  private void setOutput() {
    //Attributes.
    Vector vtrDataRow = new Vector();
    Vector vtrTotalData = new Vector();
    String strTotalResults = null;
    TextTableConversion ttcTotalResults = null;
    LanguageSpecificManager member = new LanguageSpecificManager();



    toOutput.setTechniqueClassName(strTechniqueClassName);
    toOutput.setTechniqueName(strTechniqueName);
    String strOptionSelected = new String(strNameCensuredVariable + " = " + strCensuredValue);
    String strOtherOption = new String(strNameCensuredVariable + " = " + strExactValue);

    toOutput.setResultValue("Name Answer Variable", strNameAnswerVariable);
    toOutput.setResultValue("Name Censured Variable", strNameCensuredVariable);
    toOutput.setResultValue("Censured Value", strOptionSelected);
    toOutput.setResultValue("Exact Value", strOtherOption);
    toOutput.setResultValue("Name Explicative Variable", strNameExplicativeVariable);
    toOutput.setResultValue("Code Group One", strCodeGroupOne);
    toOutput.setResultValue("Code Group Two", strCodeGroupTwo);
    toOutput.setResultValue("Alternative Hypothesis", strHypothesis);
    toOutput.setResultValue("Cases Number", new Integer(intNumberCases));
    toOutput.setResultValue("Censured Number", new Integer(intCensuredNumber));
    toOutput.setResultValue("Exact Number", new Integer(intExactNumber));
    toOutput.setResultValue("ValuesNegativesDelete", new Integer(intValuesNegatives));


    //Define the Total Output-variables.
    //**********************************
    //1st Row: Group, strCodeGroupOne, strCodeGroupTwo
    vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableGroup")));
    vtrDataRow.addElement(new String(strCodeGroupOne));
    vtrDataRow.addElement(new String(strCodeGroupTwo));
    // The row vector is reused and cleared, so each stored row is a copy.
    vtrTotalData.addElement(vtrDataRow.clone());
    vtrDataRow.clear();

    //2nd Row: -
    vtrDataRow.addElement(new String("-"));
    vtrTotalData.addElement(vtrDataRow.clone());
    vtrDataRow.clear();

    //3rd Row: SizeSample, intSizeSample1, intSizeSample2
    vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableSizeSample")));
    vtrDataRow.addElement(Integer.toString(intSizeSample1));
    vtrDataRow.addElement(Integer.toString(intSizeSample2) + " ");
    vtrTotalData.addElement(vtrDataRow.clone());
    vtrDataRow.clear();

    //4th Row:CensuredDatas,intDataCensured1,intDataCensured2
    vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableCensuredDatas")));
    vtrDataRow.addElement(Integer.toString(intDataCensured1));
    vtrDataRow.addElement(Integer.toString(intDataCensured2) + " ");
    vtrTotalData.addElement(vtrDataRow.clone());
    vtrDataRow.clear();

    //5th Row: ExactDatas, intDataExact1, intDataExact2
    vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableExactDatas")));
    vtrDataRow.addElement(Integer.toString(intDataExact1));
    vtrDataRow.addElement(Integer.toString(intDataExact2) + " ");
    vtrTotalData.addElement(vtrDataRow.clone());
    vtrDataRow.clear();

    //6th Row: PorcentageCensured,Misc.toString(dblPorcentageCensured1,4)
    vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tablePorcentageCensured")));
    vtrDataRow.addElement(Misc.toString(dblPorcentageCensured1, 4) + "%");
    vtrDataRow.addElement(Misc.toString(dblPorcentageCensured2, 4) + "% ");
    vtrTotalData.addElement(vtrDataRow.clone());
    vtrDataRow.clear();

    //7th Row: MedianaStimated,dblMedianaStimated1,dblMedianaStimated2
    vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableMedianStimated")));
    if (vtrMedianStimated == null) {
      vtrDataRow.addElement(LanguageSpecificManager.getLiteral("NoAplicable"));
      vtrDataRow.addElement(LanguageSpecificManager.getLiteral("NoAplicable") + " ");
    }
    else {
      // A median with value 0 is a group without estimation.
      if (((Double) vtrMedianStimated.get(0)).doubleValue() == 0) {
        vtrDataRow.addElement(LanguageSpecificManager.getLiteral("NoAplicable"));
      } else {
        vtrDataRow.addElement(Misc.toString(((Double) vtrMedianStimated.get(0)).doubleValue(), 4));
      }
      if (((Double) vtrMedianStimated.get(1)).doubleValue() == 0) {
        vtrDataRow.addElement(LanguageSpecificManager.getLiteral("NoAplicable") + " ");
      } else {
        vtrDataRow.addElement(Misc.toString(((Double) vtrMedianStimated.get(1)).doubleValue(), 4) + " ");
      }
    }

    vtrTotalData.addElement(vtrDataRow.clone());
    vtrDataRow.clear();

    //8th Row: -
    vtrDataRow.addElement(new String("-"));
    vtrTotalData.addElement(vtrDataRow.clone());

    ttcTotalResults = new TextTableConversion((Vector) vtrTotalData.clone());
    strTotalResults = ttcTotalResults.getTable();
    toOutput.setResultValue("totalresultsLogRank", strTotalResults);

    //Add the vector to display on multiple resultsTable.
    toOutput.setResultValue("Vector Total Results LogRank", (Vector) vtrTotalData.clone());


    // If the data are censured, the statistics and Pvalue may not be shown.
    // At least, one sample must be complete.
    if (isCensured) {
      toOutput.setResultValue("Contrast Statistic", LanguageSpecificManager.getLiteral("NoAplicable") + " ");
      toOutput.setResultValue("Contrast Statistic Chi-Square", LanguageSpecificManager.getLiteral("NoAplicable") + " ");
      toOutput.setResultValue("P Value", LanguageSpecificManager.getLiteral("NoAplicable") + " ");
    } else {
      toOutput.setResultValue("Contrast Statistic", new Double(dblContrast));
      toOutput.setResultValue("Contrast Statistic Chi-Square", new Double(dblContrastChiSquare));
      toOutput.setResultValue("P Value", new Double(dblPValue));
    }
  }

  // Main function.

  /**
   * Call a method which gets the parameter TechniqueInput
   * and obtain TechniqueOutput
   *
   * <pre>
   * If the parameters are right:
   *    - Delete the negative answers.
   *    - Get the size of sample and the number of censured data.
   *    - Build the groups and the matrixs 2x2, and calculate the statistics.
   * </pre>
   *
   * @param		tiInput		TechniqueInput's object.
   * @return 	TechniqueOutput		A object TecniqueOutput returned from calling SetOutput method.
   */
  public TechniqueOutput solve(TechniqueInput tiInput) {
    Vector vtrGroups = null;
    Vector vtrMatrix2x2 = null;

    lsmElement = new LanguageSpecificManager();

    if (getParameters(tiInput)) {

      // Delete negative values.
      intValuesNegatives = deleteNumberNegative();

      intNumberCases = vtrAnswerVariable.size();
      if (intNumberCases == 0) {
        toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorLogRankNotVarPositives"));
      }

      // Distingue valores.
      vtrDistinctExplicativeVariable = cuElement.extractDifferentElements(vtrExplicativeVariable);
      if (vtrDistinctExplicativeVariable.size() != 2) {
        toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexplicativevariablemustbedicothomic"));
        return toOutput;
      }


      // Counted after negatives are removed, so exact = cases - censured refers to the kept cases
      // only.
      for (int i = 0; i < vtrCensuredVariable.size(); i++) {
        if (((String) vtrCensuredVariable.get(i)).compareTo(strCensuredValue) == 0) {
          intCensuredNumber++;
        }
      }
      intExactNumber = intNumberCases - intCensuredNumber;


      // Validate the data. And get the size of group.
      isCensured = validateExplicative();

      // Create groups with a same answer for each group.
      vtrGroups = createGroups();


      // Make the calculus of matrix 2x2 of each group.
      vtrMatrix2x2 = createMatrix2x2(vtrGroups);

      // Get the size of each sample.
      // Get data of table.
      obtainDataTable(tiInput);

      // Obtain the statistics and contrast.
      // Only is executed when both samples are not censured.
      // At least there is a sample with data completed.
      if (!isCensured) {
        obtainStatisticsLogRank(vtrMatrix2x2);
      }


      setOutput();
    }

    return toOutput;
  }


  /**
   *
   * <pre>
   * Valida that in the explicative variables, there is at least 1 explicative with
   * all values censured. In this case, the statistics and contrats, are errors.
   *
   * Method:
   *
   * 1) Extract the values of each group in the explicative variable, asociated with
   * the censured values.
   * 2) If one of the groups has all its values censured, the result is true.
   *
   * </pre>
   * @return 	boolean		True there is at least a group with all their censured
   * data, and false other case.
   */
  private boolean validateExplicative() {
    // Attributes.
    Vector vtrDistinctExplicative = null;
    Hashtable hashGroupsExplicative = null;
    String strKey = null;
    String strElement = null;
    int intNumCensured = 0;
    boolean areCensured = false;

    // Variable init.
    commUtilStatistics = new CommonUtilitiesStatistics();
    commUtilities = new CommonUtilities();

    // Extract differents values.
    vtrDistinctExplicative = commUtilities.extractDifferentElements(vtrExplicativeVariable);

    // Create the groups of explicative variable, asociated with the censured values.
    hashGroupsExplicative = commUtilStatistics.obtainAnswerInExplicative(
        vtrCensuredVariable, vtrExplicativeVariable, vtrDistinctExplicative);

    // Loops by differents elements found in explicative.

    for (int i = 0; i < vtrDistinctExplicative.size(); i++) {
      strKey = (String) vtrDistinctExplicative.get(i);


      intNumCensured = 0;
      for (int j = 0; j < ((Vector) hashGroupsExplicative.get(strKey)).size(); j++) {
        strElement = (String) ((Vector) hashGroupsExplicative.get(strKey)).get(j);
        if (strElement.compareTo(strCensuredValue) == 0) {
          intNumCensured++;
        }
      }
      // A group counts as fully censured when its censured count equals its size.
      if (intNumCensured == ((Vector) hashGroupsExplicative.get(strKey)).size()) {

        areCensured = true;
        break;
      }

    }


    return areCensured;
  }


  /**
   * <pre>
   *  This method is responsible for deleting negative data of the answer variable,
   *  removing them, by their indices, from the answer vector, the numerical double
   *  answer vector, the censured vector and the explicative vector.
   * </pre>
   * @return  (int) Number of negative answers
   */

  private int deleteNumberNegative() {
    int intValuesNegatives = 0;
    int intRow = 0;
    double dblVarAnswer = 0;
    Vector vtrAnswerAux = null;
    Vector vtrDblAnswerAux = null;
    Vector vtrCensuredAux = null;
    Vector vtrExplicativeAux = null;

    //Define some variables.
    vtrAnswerAux = (Vector) vtrAnswerVariable.clone();
    vtrDblAnswerAux = (Vector) vtrDblAnswerVariable.clone();
    vtrCensuredAux = (Vector) vtrCensuredVariable.clone();
    vtrExplicativeAux = (Vector) vtrExplicativeVariable.clone();

    //Instance the vectors again
    vtrAnswerVariable = new Vector();
    vtrDblAnswerVariable = new Vector();
    vtrCensuredVariable = new Vector();
    vtrExplicativeVariable = new Vector();

    intValuesNegatives = 0;
    // The double vector decides. The four vectors are rebuilt in step so that index i still names
    // one case. Zero answers are kept; only values below zero are dropped and counted.
    for (intRow = 0; intRow < vtrAnswerAux.size(); intRow++) {
      dblVarAnswer = ((Double) vtrDblAnswerAux.get(intRow)).doubleValue();
      if (dblVarAnswer < 0) {
        intValuesNegatives++;
      } else {
        vtrAnswerVariable.add(vtrAnswerAux.get(intRow));
        vtrDblAnswerVariable.add(new Double(dblVarAnswer));
        vtrCensuredVariable.add(vtrCensuredAux.get(intRow));
        vtrExplicativeVariable.add(vtrExplicativeAux.get(intRow));
      }
    }
    return intValuesNegatives;
  }


  /**
   *
   * <pre>
   * Create groups in the variables, one for each distinct answer.
   *
   * The answer, censured and explicative variables are first ordered by the answer.
   * Then, hashtables are created with the explicative and censured values asociated
   * to each distinct answer, stored like key.
   * Each row of a group has the answer, the censured value and the explicative value.
   *
   * </pre>
   *
   * @return 	Vector		In this vector are saved the groups for each distinct
   * answer.
   */
  private Vector createGroups() {
    // Attributes.
    String strKey = null;
    Hashtable hashGroupsExplicative = null;
    Hashtable hashGroupsCensured = null;
    Vector vtrDistinctAnswer = null;
    Vector vtrOneGroup = null;
    Vector vtrRow = null;
    Vector vtrGroups = new Vector();

    // Variable init.
    commUtilStatistics = new CommonUtilitiesStatistics();
    commUtilities = new CommonUtilities();

    // Order the three variables together by the answer.
    Vector vtrTodas = new Vector();
    vtrTodas.add( (Vector) vtrAnswerVariable.clone());
    vtrTodas.add( (Vector) vtrCensuredVariable.clone());
    vtrTodas.add( (Vector) vtrExplicativeVariable.clone());
    // Sorting the three vectors as one matrix keyed on column 0, the answer, keeps each index
    // pointing at the same case.
    commUtilities.orderMatrix(vtrTodas, 0);
    vtrAnswerVariable = (Vector) vtrTodas.get(0);
    vtrCensuredVariable = (Vector) vtrTodas.get(1);
    vtrExplicativeVariable = (Vector) vtrTodas.get(2);


    //Extract different values, and order them
    vtrDistinctAnswer = commUtilities.extractDifferentElements(vtrAnswerVariable);
    // The order given here is the time order that the risk sets in createMatrix2x2 depend on.
    vtrDistinctAnswer = commUtilities.orderData(vtrDistinctAnswer);

    hashGroupsExplicative = commUtilStatistics.obtainAnswerInExplicative(vtrExplicativeVariable,
        vtrAnswerVariable,
        vtrDistinctAnswer);


    // Whit the censured values, create groups in the answers.
    hashGroupsCensured = commUtilStatistics.obtainAnswerInExplicative(vtrCensuredVariable,
        vtrAnswerVariable,
        vtrDistinctAnswer);


    for (int i = 0; i < vtrDistinctAnswer.size(); i++) {
      strKey = (String) vtrDistinctAnswer.get(i);
      vtrOneGroup = new Vector();

      // In the answers asociated with a group, created a Vector
      // Each row has 3 values: Asnwer actual, censured actual, Explicative actual.


      for (int j = 0; j < ((Vector) hashGroupsExplicative.get(strKey)).size(); j++) {
        vtrRow = new Vector();
        vtrRow.add(strKey);
        vtrRow.add( ( (Vector) hashGroupsCensured.get(strKey)).get(j));
        vtrRow.add( ( (Vector) hashGroupsExplicative.get(strKey)).get(j));
        vtrOneGroup.add(vtrRow);
      }
      vtrGroups.add(vtrOneGroup);

    }

    return vtrGroups;
  }

  /**
   *
   *
   * <pre>
   * Construct a matrix 2x2 for each group of answer with at least one exact value.
   *
   * Each matrix has 5 positions: the answer, the exact values of the first and second
   * explicative group (d1j, d2j), and the data at risk of the first and second
   * explicative group (n1j, n2j), counted in this group and the following ones.
   * </pre>
   * @param vtrGroups (Vector) Vector with a group for each answer.
   * @return 	Vector		In this vector, all the matriz 2x2 are saved for each group.
   */

  private Vector createMatrix2x2(Vector vtrGroups) {
    Vector vtrMatrixs = null;
    Vector vtrOneMatrix = null;
    Vector vtrOneGroup = null;
    Vector vtrRow = null;
    String strCensuredValue = null;
    String strExplicativeValue = null;
    String strKey = null;
    int intRows = 0;
    int intRowsCensured = 0;
    int intNumberGroups = 0;
    int intd1j = 0;
    int intd2j = 0;
    int intn1j = 0;
    int intn2j = 0;


    vtrMatrixs = new Vector();
    vtrOneMatrix = new Vector();

    intNumberGroups = vtrGroups.size();



    // Loop for the groups of answer.
    for (int intGroup = 0; intGroup < intNumberGroups; intGroup++) {
      vtrOneGroup = (Vector) vtrGroups.get(intGroup);

      intRowsCensured = 0;
      // The same vector is reused for each answer, so it is cloned when stored below.
      vtrOneMatrix.clear();

      // Exact values, counting by explicative groups.
      intd1j = 0;
      intd2j = 0;

      // Both groups of explicative variable.
      intn1j = 0;
      intn2j = 0;
      for (intRows = 0; intRows < vtrOneGroup.size(); intRows++) {
        vtrRow = (Vector) vtrOneGroup.get(intRows);
        strCensuredValue = (String) vtrRow.get(1);
        if (strCensuredValue.compareTo(this.strCensuredValue) == 0) {
          intRowsCensured++;
        }
      }

      // Answers where every case is censured get no matrix. With dj=0 they would add zero to both
      // sums anyway, and their cases still count at risk for earlier answers through the loop
      // below.
      if (intRowsCensured != vtrOneGroup.size()) {
        for (intRows = 0; intRows < vtrOneGroup.size(); intRows++) {
          vtrRow = (Vector) vtrOneGroup.get(intRows);

          strCensuredValue = (String) vtrRow.get(1);
          strExplicativeValue = (String) vtrRow.get(2);
          strKey = (String) vtrRow.get(0);

          // Only has value, when there is an exact value, in the other case,
          // it stays with value 0, this variable, because dj = 0.
          if (strCensuredValue.compareTo(strExactValue) == 0) {
            // Any value other than strCodeGroupOne counts for group two. This holds because the
            // explicative variable was checked to have exactly two distinct values.
            if (strExplicativeValue.compareTo(strCodeGroupOne) == 0) {
              intd1j++;
            } else {
              intd2j++;
            }
          }
        }

        // Count the data at risk of each explicative group, from this group to the last one.
        for (int intG = intGroup; intG < intNumberGroups; intG++) {
          vtrOneGroup = (Vector) vtrGroups.get(intG);
          for (intRows = 0; intRows < vtrOneGroup.size(); intRows++) {
            vtrRow = (Vector) vtrOneGroup.get(intRows);
            strExplicativeValue = (String) vtrRow.get(2);

            if (strExplicativeValue.compareTo(strCodeGroupOne) == 0) {
              intn1j++;
            } else {
              intn2j++;
            }
          }
        }

        // All rows of one group share the same answer, so the key from the last row names the
        // group. The layout is 0 answer, 1 d1j, 2 d2j, 3 n1j, 4 n2j, the indices read in
        // obtainStatisticsLogRank.
        vtrOneMatrix.add(strKey);


        // se llenan cada una de las posiciones de la matriz.

        vtrOneMatrix.add(new Integer(intd1j));
        vtrOneMatrix.add(new Integer(intd2j));
        vtrOneMatrix.add(new Integer(intn1j));
        vtrOneMatrix.add(new Integer(intn2j));
        vtrMatrixs.add( (Vector) vtrOneMatrix.clone());
      }
    }

    return vtrMatrixs;
  }


  /*
   * <pre>
   *
   * Obtain the next data stored in each variable:
   *
   * 1) The sample size of each group, en the explicative grouped.
   * 2) Amount of censured and excat data on each group in the explicative.
   * 3) Percentage of censured data in each group of explicative.
   * 4) Stimation the super vivencia's curve median por each group on the explicatative.
   *
   * Obtener todos lo datos para loamostrarlos en la tabla.
   *
   * </pre>
   */
  private void obtainDataTable(TechniqueInput tiInput) {
    // Attributes.
    String strExplicativeValuei = null;
    String strCensuredValuei = null;

    for (int i = 0; i < vtrExplicativeVariable.size(); i++) {
      strExplicativeValuei = (String) vtrExplicativeVariable.get(i);
      strCensuredValuei = (String) vtrCensuredVariable.get(i);
      if (strExplicativeValuei.compareTo(strCodeGroupOne) == 0) {
        intSizeSample1++;
        if (strCensuredValuei.compareTo(strCensuredValue) == 0) {
          intDataCensured1++;
        } else {
          intDataExact1++;
        }
      } else {
        intSizeSample2++;
        if (strCensuredValuei.compareTo(strCensuredValue) == 0) {
          intDataCensured2++;
        } else {
          intDataExact2++;
        }
      }
    }

    // Caluculate the percentage of censured values.
    dblPorcentageCensured1 = (double) intDataCensured1 * 100 / intSizeSample1;
    dblPorcentageCensured2 = (double) intDataCensured2 * 100 / intSizeSample2;

    // Obtain the stimation of the super vivencia's curve median, of each group,
    // for a censured sample.
    vtrMedianStimated = obtainMedianStimated(tiInput);
  }

  /**
   * <pre>
   * Obtain the stimation of the super vivencia's curve median invoking to the method Solve of
   * TechniqueKaplanMeierTable.
   * Before to call the method, the group variable and the censured value are set as options.
   *
   * </pre>
   *
   * @param		tiInput		TechniqueInput's object.
   * @return 	Vector		The method obtains a vector with both medians, or null if they can't be estimated.
   */
  private Vector obtainMedianStimated(TechniqueInput tiInput) {
    TechniqueKaplanMeierTable techKaplanMeierTable = new TechniqueKaplanMeierTable();
    Vector vtrAux;
    // These options are written into the caller's input. The Kaplan-Meier table then groups by the
    // explicative variable and receives the censured code, not the value string.
    tiInput.setOption("GroupVariable", strNameExplicativeVariable);
    tiInput.setOption("Valor Censurado", intCensuredCode);

    try {
      techKaplanMeierTable.solve(tiInput);
      vtrAux = techKaplanMeierTable.getMedianStimated();

      // Without medians, both are set to 0.
      if (vtrAux == null) {
        vtrAux = new Vector();
        vtrAux.add(new Double(0));
        vtrAux.add(new Double(0));
      }
    } catch (Exception exc) {
      // A failure in the Kaplan-Meier table shows both medians as not applicable instead of
      // stopping the technique.
      vtrAux = null;
    }

    return vtrAux;
  }


  /*
   * <pre>
   *
   * Method:
   *
   * 1) Read the values of each matrix 2x2.
   * 2) Make sum, by the results of statistics and contrast.
   * 3) Calculate the p-value for the alternative hypothesis.
   *
   *
   * </pre>
   *
   * @param		vtrMatrix2x2		Vector with the matrixs 2x2.
   */
  private void obtainStatisticsLogRank(Vector vtrMatrix2x2) {
    // Atributes.
    Vector vtrOneMatrix = null;
    double dbld1j = 0;
    double dbld2j = 0;
    double dbln1j = 0;
    double dbln2j = 0;
    double dbldj = 0;
    double dblnj = 0;
    double dblNumerador = 0;
    double dblDenominador = 0;
    double dblNumi = 0;
    double dblDenomi = 0;

    // Loop by the matrs 2x2.
    for (int i = 0; i < vtrMatrix2x2.size(); i++) {
      // Obtain a matrix 2x2.
      vtrOneMatrix = (Vector) vtrMatrix2x2.get(i);

      // Obtain the values of the matrix.
      dbld1j = ( (Integer) vtrOneMatrix.get(1)).doubleValue();
      dbld2j = ( (Integer) vtrOneMatrix.get(2)).doubleValue();
      dbln1j = ( (Integer) vtrOneMatrix.get(3)).doubleValue();
      dbln2j = ( (Integer) vtrOneMatrix.get(4)).doubleValue();

      dbldj = dbld1j + dbld2j;
      dblnj = dbln1j + dbln2j;

      // Adds observed minus expected events of group one at this answer, d1j - n1j*dj/nj. With
      // d1j=1, d2j=1, n1j=3, n2j=2: dj=2, nj=5, expected is 3*2/5=1.2, so the sum moves by -0.2.
      dblNumerador += dbld1j - dbln1j * (dbldj / dblnj);
      // The variance term divides by nj-1, so an answer with at most one case at risk adds nothing
      // to the variance while still adding to the numerator.
      if (dblnj > 0 && (dblnj - 1) > 0) {
        // Variance of d1j at this answer given the margins. For the same numbers:
        // 3*2*2*(5-2)/(5*5*4) = 36/100 = 0.36.
        dblDenominador += dbln1j * dbln2j * dbldj * (dblnj - dbldj) / (dblnj * dblnj * (dblnj - 1));
      } else {
        dblDenomi = 0.00;
      }

    }
    // Standardised log rank statistic: summed observed minus expected over the square root of the
    // summed variance. It is positive when group one has more events than expected.
    dblContrast = dblNumerador / Math.sqrt(dblDenominador);

    // The square of a standard normal statistic, read against a chi-square with one degree of
    // freedom.
    dblContrastChiSquare = dblContrast * dblContrast;

    // Calcular el PValue
    switch (intHypothesis.intValue()) {
      case NO_EQUAL:
        // Two-sided: twice the tail beyond |Z|, so the sign of the statistic does not matter.
        dblPValue = 2 * (1 - Distributions.normalUnilatLeft(Math.abs(dblContrast)));
        strHypothesis = LanguageSpecificManager.getLiteral("noequal");
        break;
      case LESS:
        // One-sided: lower tail, small when group one has fewer events than expected. GREATER
        // below uses the upper tail.
        dblPValue = Distributions.normalUnilatLeft(dblContrast);
        strHypothesis = LanguageSpecificManager.getLiteral("less");
        break;
      case GREATER:
        dblPValue = 1 - Distributions.normalUnilatLeft(dblContrast);
        strHypothesis = LanguageSpecificManager.getLiteral("greater");
        break;

    }
  }
}
