/*
 * Runs a three-factor analysis of variance on one numeric answer and three categorical explicative
 * variables, reporting the count and mean of the answer for each level of each factor. Unless no
 * option is chosen, it also reports the standard error and confidence limits. On request it adds
 * every two-way combination of levels and, for code 2, every three-way one. solve drives the
 * order: getParameters reads input, levels are extracted and ordered, getCorrectVariables
 * validates, AnovaFactorial supplies means, errors and limits, cltNumberElementsYi counts cases,
 * and setOutput writes the table. All steps share state through instance fields, so setOutput
 * depends on everything solve fills first.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Hashtable;
import java.util.Vector;

/**
 * This is a class that implements
 * ANOVA and Confidence Interval of the Average
 *
 */
public class TechniqueAnovaMultipleFactorAverageIC
  implements ITechnique {

  /**
   * Codes for the interval option read from the "Option Selected" input; NONE drops the standard
   * error and limit columns from the table, and LSD, Tukey, Scheffe and Bonferroni are the four
   * codes for which solve rejects a constant answer variable.
   */
  private final int NONE = 0;
  private final int EE = 1;
  private final int IC = 2;
  private final int IC_LSD = 3;
  private final int IC_TUKEY = 4;
  private final int IC_SCHEFFE = 5;
  private final int IC_BONFERRONI = 6;
  /**
   * Interaction codes read from the "Interaction" input; the code also tests the literal 2, which
   * adds the three-way combinations on top of the three two-way blocks that INTERACTION already
   * gives.
   */
  private final int NOINTERACTION = 0;
  private final int INTERACTION = 1;

  //from Technique
  /**
   * The following data of this variable are from Technique
   */
   private String strTechniqueName = null;
   /**
    * Both technique names are copied from the input in getParameters and written back unchanged to
    * the output in setOutput.
    */
   private String strTechniqueClassName = null;

  //from input, data of the variables
  /**
   * Name of the answer variable
   */
  private String strNameAnswerVariable = "";

  /**
   * Vector of components, is vector because its a numeric type variable
   */
  private Vector vtrAnswerVariable = null;

  /**
   * Name of the first explicative variable
   */
  private String strNameExplicativeVariableOne = "";

  /**
   * Vector of components
   */
  private Vector vtrExplicativeVariableOne = null;

  /**
   * Name of the second explicative variable
   */
  private String strNameExplicativeVariableTwo = "";

  /**
   * Vector of components
   */
  private Vector vtrExplicativeVariableTwo = null;

  /**
   * Name of the third explicative variable
   */
  private String strNameExplicativeVariableThird = "";

  /**
   * Vector of components
   */
  private Vector vtrExplicativeVariableThird = null;

  //from input
  /**
   * Number of cases of   data sets
   */
  private int intNumberOfCases = 0;

  /**
   * Select interaction
   */
  private int intInteraction = 0;

  /**
   * Option selected
   */
  private int intOptionSelected = IC_LSD;

  /**
   * Option selected string
   */
  private String strOptionSelected = "";

  /**
   * Alpha
   */
  private double dblAlpha = 0;

  /**
   * Confidence Level
   */
  private double dblConfidenceLevel = 0;

  //from class, data of explicative variables
  /**
   * Vector of vectors that contain the values (Double) of the answer
   */
  private Vector vtrDblDataAnswer = null;

  /**
   * Vector of different explicative variable
   */
  private Vector vtrDistinctExplicativeVariableOne = null;

  /**
   * Vector of different explicative variable
   */
  private Vector vtrDistinctExplicativeVariableTwo = null;

  /**
   * Vector of different explicative variable
   */
  private Vector vtrDistinctExplicativeVariableThird = null;

  /**
   * Number of elements
   */
  private Vector vtrNumberElementsYi = null;

  /**
   * Mean expected
   */
  private Vector vtrMeanYiVariable = null;

  /**
   * Standar Error
   */
  private Vector vtrStandarErrorValueYiVariable = null;

  /**
   * Intervals of confidence
   */
  private Vector vtrICLimitsYiVariable = null;

  /**
   * TechniqueOutput object
   */
  private TechniqueOutput toOutput = null;

  /**
   * Default constructor of the class
   */
  public TechniqueAnovaMultipleFactorAverageIC() {
    // One output object is created here and shared by every step; each validation failure writes
    // its message into it, and solve returns this same object whether the run fails or finishes.
    toOutput = new TechniqueOutput();
  }

  /**
   * Obtain data for technique
   * and check data are correctly
   * @param tiInput TechniqueInput
   * @return boolean true if there aren't errors
   */
  private boolean getParameters(TechniqueInput tiInput) {
    Object objElement = null;
    VariableInfo viData = null;
  // Error messages are fetched by key through this manager, so each failure case below maps to its
  // own literal.
  LanguageSpecificManager lsmElement=new LanguageSpecificManager();

  // Any exception while reading the input is caught at the end and reported with one generic
  // message, so the method returns false instead of throwing.
  try{
    strTechniqueClassName = tiInput.getTechniqueClassName();
      strTechniqueName = tiInput.getTechniqueName();

      //answer variable  (y)
      objElement = tiInput.getVariables().getSingleVariable("Variable Respuesta");

      // The answer variable, looked up by its fixed key, must be a VariableInfo; a missing entry
      // or any other type stops parameter reading before any factor is read.
      if ( (objElement != null) &&
        (objElement instanceof VariableInfo) ) {
        viData = (VariableInfo) objElement;
        vtrAnswerVariable = viData.getVariableValues();
        strNameAnswerVariable = viData.getVariableName();
        // A variable whose name is null is rejected even though its values were read, because the
        // names label the table rows and are passed to the ANOVA model.
        if (strNameAnswerVariable == null) {
          toOutput.errorOcurred(lsmElement.getLiteral("errorNameAnswerVariable"));
          return false;
        }
      }
      else {
        toOutput.errorOcurred(lsmElement.getLiteral("errorAnswerVariable"));
        return false;
      }

      //explicative variable (x1)
      objElement = tiInput.getVariables().getSingleVariable("Variable Explicativa 1");

      // Each explicative variable is read the same way with its own pair of error literals, so the
      // first absent or unnamed factor is the one reported.
      if ( (objElement != null) &&
        (objElement instanceof VariableInfo) ) {
        viData = (VariableInfo) objElement;
        vtrExplicativeVariableOne = viData.getVariableValues();
        strNameExplicativeVariableOne = viData.getVariableName();
        if (strNameExplicativeVariableOne == null) {
          toOutput.errorOcurred(lsmElement.getLiteral("errorNameExplicativeVariables1"));
          return false;
        }
      }
      else {
        toOutput.errorOcurred(lsmElement.getLiteral("errorExplicativeVariables1"));
        return false;
      }

      //explicative variable (x2)
      objElement = tiInput.getVariables().getSingleVariable("Variable Explicativa 2");

      if ( (objElement != null) &&
        (objElement instanceof VariableInfo) ) {
        viData = (VariableInfo) objElement;
        vtrExplicativeVariableTwo = viData.getVariableValues();
        strNameExplicativeVariableTwo = viData.getVariableName();
        if (strNameExplicativeVariableTwo == null) {
          toOutput.errorOcurred(lsmElement.getLiteral("errorNameExplicativeVariables2"));
          return false;
        }
      }
      else {
        toOutput.errorOcurred(lsmElement.getLiteral("errorExplicativeVariables2"));
        return false;
      }

      //explicative variable (x3)
      objElement = tiInput.getVariables().getSingleVariable("Variable Explicativa 3");

      // All three factors are required; there is no path that continues with only two.
      if ( (objElement != null) &&
        (objElement instanceof VariableInfo) ) {
        viData = (VariableInfo) objElement;
        vtrExplicativeVariableThird = viData.getVariableValues();
        strNameExplicativeVariableThird = viData.getVariableName();
        if (strNameExplicativeVariableThird == null) {
          toOutput.errorOcurred(lsmElement.getLiteral("errorNameExplicativeVariables3"));
          return false;
        }
      }
      else {
        toOutput.errorOcurred(lsmElement.getLiteral("errorExplicativeVariables3"));
        return false;
      }

      // A missing or non-Integer option falls back to NONE rather than to the field's initial
      // IC_LSD, so such a run shows counts and means only.
      objElement=tiInput.getOptionValue("Option Selected");
      if ( (objElement!=null) &&
    		  (objElement instanceof Integer)){
    	  intOptionSelected=((Integer)objElement).intValue();
      }else{
    	  intOptionSelected=NONE;
      }

      // An absent or non-Integer interaction code means a main-effects model with no combination
      // rows.
      objElement=tiInput.getOptionValue("Interaction");
      if ( (objElement!=null) &&
    		  (objElement instanceof Integer)){
    	  intInteraction=((Integer)objElement).intValue();
      }else{
    	  intInteraction=NOINTERACTION;
      }

      // The confidence level is a percentage, 95 by default; solve later turns it into alpha, so
      // 95 gives 0.05.
      objElement=tiInput.getOptionValue("Confidence Level");
      if ( (objElement!=null) &&
    		  (objElement instanceof Double)){
    	  dblConfidenceLevel=((Double)objElement).doubleValue();
      }else{
    	  dblConfidenceLevel=95;
      }

      // Tukey intervals accept only levels from 90 to 99 inclusive, so 99.5 or 85 is rejected
      // here; the other options take any level.
      if ((intOptionSelected==IC_TUKEY) &&
    		  ((dblConfidenceLevel>99) || (dblConfidenceLevel<90))) {
        	toOutput.errorOcurred(lsmElement.getLiteral("errorConfidenceLevelTukey"));
          	return false;
      }
      return true;
    }catch(Exception exception) {
      toOutput.errorOcurred(lsmElement.getLiteral("errorInGetParameters"));
      return false;
    }
  }

  /**
   * Obtain results
   */
  private void setOutput() {
    // Builds the table as a vector of rows, each row a vector of strings; vtrDataRow is a scratch
    // row cleared and reused, so each stored row is a clone, and without the clone the next clear
    // would empty rows already added.
    Vector vtrDataRow = new Vector(); //row of Confidence Interval of the Average
    Vector vtrTotalData = new Vector(); //output data
    String strTotalResults = null;
    // Chart data: one vector per main factor, each holding a mean, lower, upper triple per level;
    // the interaction blocks add nothing here.
    Vector vtrGraphicMean = new Vector();
    Vector vtrVariableGraphicMean = new Vector();
    Vector vtrRowGraphicMean = new Vector();
    TextTableConversion ttcTotalResults = null;
    LanguageSpecificManager lsmElement=new LanguageSpecificManager();
    CommonUtilitiesStatistics cusElement = new CommonUtilitiesStatistics();
    Hashtable htData = null;
    String strKeyElement = "";
    // Level counters for the combination loops, set to their start values before each block.
    int contVar1 = -1;
    int contVar2 = -1;
    int contVar3 = -1;
    // The level counts d1, d2, d3 fix where each block starts in the result vectors; with d1=2,
    // d2=3, d3=2 factor one sits at mean indices 1 to 2, factor two at 3 to 5 and factor three at
    // 6 to 7.
    int intNumDistinct1 = vtrDistinctExplicativeVariableOne.size();
    int intNumDistinct2 = vtrDistinctExplicativeVariableTwo.size();
    int intNumDistinct3 = vtrDistinctExplicativeVariableThird.size();
    double dblLowerLimiti = 0;
    double dblUpperLimiti = 0;

    toOutput.setTechniqueClassName(strTechniqueClassName);
    toOutput.setTechniqueName(strTechniqueName);
    toOutput.setResultValue("Name Variable First",new String(strNameAnswerVariable));
    toOutput.setResultValue("Name Variable Second",new String(strNameExplicativeVariableOne));
    toOutput.setResultValue("Name Variable Third",new String(strNameExplicativeVariableTwo));
    toOutput.setResultValue("Name Variable Fourth",new String(strNameExplicativeVariableThird));
    // The case count was taken from AnovaFactorial in solve, not from the input vector size.
    toOutput.setResultValue("Number of Cases",new Integer(intNumberOfCases));

    // At most one of these branches matches; NONE or an unknown code stores no option entry.
    if (intOptionSelected==EE){
      toOutput.setResultValue("Option Selected", new String(lsmElement.getLiteral("optionee")));
    }
    if (intOptionSelected==IC){
      toOutput.setResultValue("Option Selected", new String(lsmElement.getLiteral("optionic")));
    }
    if (intOptionSelected==IC_LSD){
      toOutput.setResultValue("Option Selected", new String(lsmElement.getLiteral("optioniclsd")));
      // The value stored under the "Alpha" key is the confidence level with a percent sign, so 95
      // appears as "95.0%"; it is written only for the four interval methods.
      toOutput.setResultValue("Alpha", new Double(dblConfidenceLevel).toString()+"%");
    }
    if (intOptionSelected==IC_TUKEY){
      toOutput.setResultValue("Option Selected", new String(lsmElement.getLiteral("optionictukey")));
      toOutput.setResultValue("Alpha", new Double(dblConfidenceLevel).toString()+"%");
    }
    if (intOptionSelected==IC_SCHEFFE){
      toOutput.setResultValue("Option Selected", new String(lsmElement.getLiteral("optionicscheffe")));
      toOutput.setResultValue("Alpha", new Double(dblConfidenceLevel).toString()+"%");
    }
    if (intOptionSelected==IC_BONFERRONI){
      toOutput.setResultValue("Option Selected", new String(lsmElement.getLiteral("optionicbonferroni")));
      toOutput.setResultValue("Alpha", new Double(dblConfidenceLevel).toString()+"%");
    }

    //Mean Total Table
    vtrDataRow.clear();
    // A one-cell "-" row is placed before and after the column header and once more at the very
    // end of the table.
    vtrDataRow.addElement(new String("-"));
    vtrTotalData.addElement((Vector)vtrDataRow.clone());

    vtrDataRow.clear();
    vtrDataRow.add(new String(" "));
    vtrDataRow.add(new String(lsmElement.getLiteral("tableN")));
    vtrDataRow.add(new String(lsmElement.getLiteral("tablemean")));
    // The error and limit headers appear only when an option is chosen, matching the three extra
    // cells every data row gets below.
    if (intOptionSelected != NONE){
      vtrDataRow.add(new String(lsmElement.getLiteral("e.e.")));
      vtrDataRow.add(new String(lsmElement.getLiteral("tablelowerlimit")));
      vtrDataRow.add(new String(lsmElement.getLiteral("tableupperlimit")));
    }
    vtrTotalData.add((Vector)vtrDataRow.clone());

    vtrDataRow.clear();
    vtrDataRow.addElement(new String("-"));
    vtrTotalData.addElement((Vector)vtrDataRow.clone());

    // The total row has only the count and overall mean; index 0 of the mean vector holds that
    // overall mean, which is why level means below are read at i while counts, errors and limits
    // are read at i-1.
    vtrDataRow.clear();
    vtrDataRow.add(new String(lsmElement.getLiteral("tabletotal")));
    vtrDataRow.addElement(Integer.toString(intNumberOfCases));
    vtrDataRow.addElement(Misc.toString((((Double)vtrMeanYiVariable.elementAt(0)).doubleValue()),4));
    vtrTotalData.addElement((Vector)vtrDataRow.clone());

    vtrDataRow.clear();
    vtrDataRow.addElement(new String(" "));
    vtrTotalData.addElement((Vector)vtrDataRow.clone());

    //End Mean Total Table


    vtrDataRow.clear();
    // Each block starts with a row naming the factor or combination, then one row per level or
    // level combination.
    vtrDataRow.addElement(new String(strNameExplicativeVariableOne));
    vtrTotalData.addElement((Vector)vtrDataRow.clone());

    vtrDataRow.clear();
    vtrVariableGraphicMean.clear();
    // Index i runs over mean positions 1 to d1; the level name sits at i-1 in the ordered distinct
    // values, the same order cltNumberElementsYi used for the counts.
    for (int i=1; i<1+intNumDistinct1; i++){
      vtrRowGraphicMean.clear();
      vtrDataRow.addElement((String)vtrDistinctExplicativeVariableOne.elementAt(i-1));
      vtrDataRow.addElement(((Integer)vtrNumberElementsYi.elementAt(i-1)).toString());
      vtrDataRow.addElement(Misc.toString((((Double)vtrMeanYiVariable.elementAt(i)).doubleValue()),4)+" ");
      vtrRowGraphicMean.addElement((Double)vtrMeanYiVariable.elementAt(i));
      if (intOptionSelected!=NONE){
        vtrDataRow.addElement(Misc.toString(((Double)vtrStandarErrorValueYiVariable.elementAt(i-1)).doubleValue(),4));
        // Each limits entry is a two-element vector, lower limit first and upper limit second.
        dblLowerLimiti=((Double)((Vector)vtrICLimitsYiVariable.elementAt(i-1)).elementAt(0)).doubleValue();
        dblUpperLimiti=((Double)((Vector)vtrICLimitsYiVariable.elementAt(i-1)).elementAt(1)).doubleValue();
        vtrRowGraphicMean.addElement(new Double(dblLowerLimiti));
        vtrRowGraphicMean.addElement(new Double(dblUpperLimiti));
        vtrDataRow.addElement(Misc.toString(dblLowerLimiti,4));
        // The trailing space after the mean and the upper limit is part of the cell text.
        vtrDataRow.addElement(Misc.toString(dblUpperLimiti,4)+" ");
      }else{
        // With no interval option the chart triple repeats the mean for both limits, so each chart
        // entry still has three values.
        vtrRowGraphicMean.addElement((Double)vtrMeanYiVariable.elementAt(i));
        vtrRowGraphicMean.addElement((Double)vtrMeanYiVariable.elementAt(i));
      }
      vtrVariableGraphicMean.addElement((Vector) vtrRowGraphicMean.clone());
      vtrTotalData.addElement((Vector)vtrDataRow.clone());
      vtrDataRow.clear();
    }
    // Cloned because vtrVariableGraphicMean is cleared and reused for the next factor.
    vtrGraphicMean.addElement(vtrVariableGraphicMean.clone());
    vtrVariableGraphicMean.clear();

    vtrDataRow.addElement(new String(" "));
    vtrTotalData.addElement((Vector)vtrDataRow.clone());
    vtrDataRow.clear();


    vtrDataRow.addElement(new String(strNameExplicativeVariableTwo));
    vtrTotalData.addElement((Vector)vtrDataRow.clone());
    vtrDataRow.clear();
    // The second factor block begins after the d1 levels of the first; subtracting d1+1 maps i
    // back to a level index, so with d1=2 position i=3 is level 0.
    for (int i=1+intNumDistinct1; i<1+intNumDistinct1+intNumDistinct2; i++){
      vtrRowGraphicMean.clear();
      vtrDataRow.addElement((String)vtrDistinctExplicativeVariableTwo.elementAt(i-(intNumDistinct1+1)));
      vtrDataRow.addElement(((Integer)vtrNumberElementsYi.elementAt(i-1)).toString());
      vtrDataRow.addElement(Misc.toString((((Double)vtrMeanYiVariable.elementAt(i)).doubleValue()),4)+" ");
      vtrRowGraphicMean.addElement((Double)vtrMeanYiVariable.elementAt(i));
      if (intOptionSelected!=NONE){
        vtrDataRow.addElement(Misc.toString(((Double)vtrStandarErrorValueYiVariable.elementAt(i-1)).doubleValue(),4));
        dblLowerLimiti=((Double)((Vector)vtrICLimitsYiVariable.elementAt(i-1)).elementAt(0)).doubleValue();
        dblUpperLimiti=((Double)((Vector)vtrICLimitsYiVariable.elementAt(i-1)).elementAt(1)).doubleValue();
        vtrRowGraphicMean.addElement(new Double(dblLowerLimiti));
        vtrRowGraphicMean.addElement(new Double(dblUpperLimiti));
        vtrDataRow.addElement(Misc.toString(dblLowerLimiti,4));
        vtrDataRow.addElement(Misc.toString(dblUpperLimiti,4)+" ");
      }else{
        vtrRowGraphicMean.addElement((Double)vtrMeanYiVariable.elementAt(i));
        vtrRowGraphicMean.addElement((Double)vtrMeanYiVariable.elementAt(i));
      }
      vtrVariableGraphicMean.addElement((Vector) vtrRowGraphicMean.clone());
      vtrTotalData.addElement((Vector)vtrDataRow.clone());
      vtrDataRow.clear();
    }
    vtrGraphicMean.addElement(vtrVariableGraphicMean.clone());
    vtrVariableGraphicMean.clear();

    vtrDataRow.addElement(new String(" "));
    vtrTotalData.addElement((Vector)vtrDataRow.clone());
    vtrDataRow.clear();

    vtrDataRow.addElement(new String(strNameExplicativeVariableThird));
    vtrTotalData.addElement((Vector)vtrDataRow.clone());
    vtrDataRow.clear();
    // Third factor block; with d1=2, d2=3, d3=2 it covers i=6 and 7, levels 0 and 1.
    for (int i=1+(intNumDistinct1+intNumDistinct2); i<1+(intNumDistinct1+intNumDistinct2)+intNumDistinct3; i++){
      vtrRowGraphicMean.clear();
      vtrDataRow.addElement((String)vtrDistinctExplicativeVariableThird.elementAt(i-(intNumDistinct1+intNumDistinct2+1)));
      vtrDataRow.addElement(((Integer)vtrNumberElementsYi.elementAt(i-1)).toString());
      vtrDataRow.addElement(Misc.toString((((Double)vtrMeanYiVariable.elementAt(i)).doubleValue()),4)+" ");
      vtrRowGraphicMean.addElement((Double)vtrMeanYiVariable.elementAt(i));
      if (intOptionSelected!=NONE){
        vtrDataRow.addElement(Misc.toString(((Double)vtrStandarErrorValueYiVariable.elementAt(i-1)).doubleValue(),4));
        dblLowerLimiti=((Double)((Vector)vtrICLimitsYiVariable.elementAt(i-1)).elementAt(0)).doubleValue();
        dblUpperLimiti=((Double)((Vector)vtrICLimitsYiVariable.elementAt(i-1)).elementAt(1)).doubleValue();
        vtrRowGraphicMean.addElement(new Double(dblLowerLimiti));
        vtrRowGraphicMean.addElement(new Double(dblUpperLimiti));
        vtrDataRow.addElement(Misc.toString(dblLowerLimiti,4));
        vtrDataRow.addElement(Misc.toString(dblUpperLimiti,4)+" ");
      }else{
        vtrRowGraphicMean.addElement((Double)vtrMeanYiVariable.elementAt(i));
        vtrRowGraphicMean.addElement((Double)vtrMeanYiVariable.elementAt(i));
      }
      vtrVariableGraphicMean.addElement((Vector) vtrRowGraphicMean.clone());
      vtrTotalData.addElement((Vector)vtrDataRow.clone());
      vtrDataRow.clear();
    }
    vtrGraphicMean.addElement(vtrVariableGraphicMean.clone());
    vtrVariableGraphicMean.clear();

    // Combination blocks appear for codes 1 and 2; their order must match cltNumberElementsYi,
    // which lists pairs with the first factor's level changing slowest.
    if ((intInteraction==INTERACTION) || (intInteraction==2)){
      vtrDataRow.addElement(new String(" "));
      vtrTotalData.addElement((Vector)vtrDataRow.clone());
      vtrDataRow.clear();

      vtrDataRow.addElement(new String(strNameExplicativeVariableOne+
                                       lsmElement.getLiteral("to")+
                                       strNameExplicativeVariableTwo));
      vtrTotalData.addElement((Vector)vtrDataRow.clone());
      vtrDataRow.clear();

      htData = cusElement.obtainAnswerInExplicative(vtrDblDataAnswer,
                                                    vtrExplicativeVariableOne,
                                                    vtrExplicativeVariableTwo,
                                                    vtrDistinctExplicativeVariableOne,
                                                    vtrDistinctExplicativeVariableTwo);
      // Starting the second counter at -1 makes the first increment land on pair (0,0); it runs to
      // d2-1, then rolls over and advances the first counter, so with d1=2, d2=3 the keys come out
      // as (0,0),(0,1),(0,2),(1,0),(1,1),(1,2).
      contVar1=0;
      contVar2=-1;
      // This block spans d1*d2 positions right after the three factor blocks; with d1=2, d2=3,
      // d3=2 that is i=8 to 13.
      for (int i=1+(intNumDistinct1+intNumDistinct2+intNumDistinct3); i<1+(intNumDistinct1+intNumDistinct2+intNumDistinct3)+(intNumDistinct1*intNumDistinct2); i++){
        contVar2=contVar2+1;
        if (contVar2==intNumDistinct2){
          contVar2=0;
          contVar1=contVar1+1;
          if (contVar1==intNumDistinct1){
            contVar1=0;
          }
        }
        // The row label joins the two level names with a comma, the same key form
        // cltNumberElementsYi builds.
        strKeyElement=(String)vtrDistinctExplicativeVariableOne.elementAt(contVar1)+
                   ","+
                   (String)vtrDistinctExplicativeVariableTwo.elementAt(contVar2);
        vtrDataRow.addElement(new String(strKeyElement));
        vtrDataRow.addElement(((Integer)vtrNumberElementsYi.elementAt(i-1)).toString());
        vtrDataRow.addElement(Misc.toString((((Double)vtrMeanYiVariable.elementAt(i)).doubleValue()),4)+" ");
        if (intOptionSelected!=NONE){
          vtrDataRow.addElement(Misc.toString(((Double)vtrStandarErrorValueYiVariable.elementAt(i-1)).doubleValue(),4));
          dblLowerLimiti=((Double)((Vector)vtrICLimitsYiVariable.elementAt(i-1)).elementAt(0)).doubleValue();
          dblUpperLimiti=((Double)((Vector)vtrICLimitsYiVariable.elementAt(i-1)).elementAt(1)).doubleValue();
          vtrDataRow.addElement(Misc.toString(dblLowerLimiti,4));
          vtrDataRow.addElement(Misc.toString(dblUpperLimiti,4)+" ");
        }
        vtrTotalData.addElement((Vector)vtrDataRow.clone());
        vtrDataRow.clear();
      }

      vtrDataRow.addElement(new String(" "));
      vtrTotalData.addElement((Vector)vtrDataRow.clone());
      vtrDataRow.clear();

      vtrDataRow.addElement(new String(strNameExplicativeVariableOne+lsmElement.getLiteral("to")+strNameExplicativeVariableThird));
      vtrTotalData.addElement((Vector)vtrDataRow.clone());
      vtrDataRow.clear();

      htData = cusElement.obtainAnswerInExplicative(vtrDblDataAnswer, vtrExplicativeVariableOne,vtrExplicativeVariableThird,
                                                    vtrDistinctExplicativeVariableOne,vtrDistinctExplicativeVariableThird);
      contVar1=0;
      contVar2=-1;
      // Factor one by factor three: d1*d3 positions after the one-by-two block, i=14 to 17 in the
      // example, with the second counter rolling over at d3.
      for (int i=1+(intNumDistinct1+intNumDistinct2+intNumDistinct3)+(intNumDistinct1*intNumDistinct2); i<1+(intNumDistinct1+intNumDistinct2+intNumDistinct3)+(intNumDistinct1*intNumDistinct2)+(intNumDistinct1*intNumDistinct3); i++){
        contVar2=contVar2+1;
        if (contVar2==intNumDistinct3){
          contVar2=0;
          contVar1=contVar1+1;
          if (contVar1==intNumDistinct1){
            contVar1=0;
          }
        }
        strKeyElement=(String)vtrDistinctExplicativeVariableOne.elementAt(contVar1)+
                   ","+
                   (String)vtrDistinctExplicativeVariableThird.elementAt(contVar2);
        vtrDataRow.addElement(new String(strKeyElement));
        vtrDataRow.addElement(((Integer)vtrNumberElementsYi.elementAt(i-1)).toString());
        vtrDataRow.addElement(Misc.toString((((Double)vtrMeanYiVariable.elementAt(i)).doubleValue()),4)+" ");
        if (intOptionSelected!=NONE){
          vtrDataRow.addElement(Misc.toString(((Double)vtrStandarErrorValueYiVariable.elementAt(i-1)).doubleValue(),4));
          dblLowerLimiti=((Double)((Vector)vtrICLimitsYiVariable.elementAt(i-1)).elementAt(0)).doubleValue();
          dblUpperLimiti=((Double)((Vector)vtrICLimitsYiVariable.elementAt(i-1)).elementAt(1)).doubleValue();
          vtrDataRow.addElement(Misc.toString(dblLowerLimiti,4));
          vtrDataRow.addElement(Misc.toString(dblUpperLimiti,4)+" ");
        }
        vtrTotalData.addElement((Vector)vtrDataRow.clone());
        vtrDataRow.clear();
      }

      vtrDataRow.addElement(new String(" "));
      vtrTotalData.addElement((Vector)vtrDataRow.clone());
      vtrDataRow.clear();

      vtrDataRow.addElement(new String(strNameExplicativeVariableTwo+lsmElement.getLiteral("to")+strNameExplicativeVariableThird));
      vtrTotalData.addElement((Vector)vtrDataRow.clone());
      vtrDataRow.clear();

      htData = cusElement.obtainAnswerInExplicative(vtrDblDataAnswer, vtrExplicativeVariableTwo,vtrExplicativeVariableThird,
                                                    vtrDistinctExplicativeVariableTwo,vtrDistinctExplicativeVariableThird);
      contVar1=0;
      contVar2=-1;
      // Factor two by factor three: the first counter walks factor two and the second walks factor
      // three, so rollover compares against d3 and then d2; in the example i=18 to 23.
      for (int i=1+(intNumDistinct1+intNumDistinct2+intNumDistinct3)+(intNumDistinct1*intNumDistinct2)+(intNumDistinct1*intNumDistinct3); i<1+(intNumDistinct1+intNumDistinct2+intNumDistinct3)+(intNumDistinct1*intNumDistinct2)+(intNumDistinct1*intNumDistinct3)+(intNumDistinct2*intNumDistinct3); i++){
        contVar2=contVar2+1;
        if (contVar2==intNumDistinct3){
          contVar2=0;
          contVar1=contVar1+1;
          if (contVar1==intNumDistinct2){
            contVar1=0;
          }
        }
        strKeyElement=(String)vtrDistinctExplicativeVariableTwo.elementAt(contVar1)+
                   ","+
                   (String)vtrDistinctExplicativeVariableThird.elementAt(contVar2);
        vtrDataRow.addElement(new String(strKeyElement));
        vtrDataRow.addElement(((Integer)vtrNumberElementsYi.elementAt(i-1)).toString());
        vtrDataRow.addElement(Misc.toString((((Double)vtrMeanYiVariable.elementAt(i)).doubleValue()),4)+" ");
        if (intOptionSelected!=NONE){
          vtrDataRow.addElement(Misc.toString(((Double)vtrStandarErrorValueYiVariable.elementAt(i-1)).doubleValue(),4));
          dblLowerLimiti=((Double)((Vector)vtrICLimitsYiVariable.elementAt(i-1)).elementAt(0)).doubleValue();
          dblUpperLimiti=((Double)((Vector)vtrICLimitsYiVariable.elementAt(i-1)).elementAt(1)).doubleValue();
          vtrDataRow.addElement(Misc.toString(dblLowerLimiti,4));
          vtrDataRow.addElement(Misc.toString(dblUpperLimiti,4)+" ");
        }
        vtrTotalData.addElement((Vector)vtrDataRow.clone());
        vtrDataRow.clear();
      }

      // Three-way rows are added only for interaction code 2.
      if (intInteraction==2){

        vtrDataRow.addElement(new String(" "));
        vtrTotalData.addElement((Vector)vtrDataRow.clone());
        vtrDataRow.clear();

        vtrDataRow.addElement(new String(strNameExplicativeVariableOne+
                                         lsmElement.getLiteral("to")+
                                         strNameExplicativeVariableTwo+
                                         lsmElement.getLiteral("to")+
                                         strNameExplicativeVariableThird));

        vtrTotalData.addElement((Vector)vtrDataRow.clone());
        vtrDataRow.clear();

        htData = cusElement.obtainAnswerInExplicative(vtrDblDataAnswer,vtrExplicativeVariableOne,vtrExplicativeVariableTwo,vtrExplicativeVariableThird,
                                                      vtrDistinctExplicativeVariableOne,vtrDistinctExplicativeVariableTwo,vtrDistinctExplicativeVariableThird);
        // Three counters act as an odometer with factor three fastest; starting the last at -1
        // makes the first key (0,0,0), and each rollover carries into the next factor, matching
        // the i, j, k nesting in cltNumberElementsYi. In the example the block holds 2*3*2 = 12
        // rows, i=24 to 35.
        contVar1 = 0;
        contVar2 = 0;
        contVar3 = -1;
       for (int i=1+(intNumDistinct1+intNumDistinct2+intNumDistinct3)+(intNumDistinct1*intNumDistinct2)+(intNumDistinct1*intNumDistinct3)+(intNumDistinct2*intNumDistinct3);
             i<1+(intNumDistinct1+intNumDistinct2+intNumDistinct3)+(intNumDistinct1*intNumDistinct2)+(intNumDistinct1*intNumDistinct3)+(intNumDistinct2*intNumDistinct3)+(intNumDistinct1*intNumDistinct2*intNumDistinct3); i++){
          contVar3 = contVar3 + 1;
          if (contVar3 == intNumDistinct3) {
            contVar3 = 0;
            contVar2 = contVar2 + 1;
            if (contVar2 == intNumDistinct2) {
              contVar2 = 0;
              contVar1 = contVar1 + 1;
              if (contVar1 == intNumDistinct1){
                contVar1 = 0;
              }
            }
          }
          strKeyElement = (String) vtrDistinctExplicativeVariableOne.elementAt(contVar1) +
                          "," +
                          (String) vtrDistinctExplicativeVariableTwo.elementAt(contVar2) +
                          "," +
                          (String) vtrDistinctExplicativeVariableThird.elementAt(contVar3);
          vtrDataRow.addElement(new String(strKeyElement));

          vtrDataRow.addElement( ( (Integer) vtrNumberElementsYi.elementAt(i-1)).toString());
          vtrDataRow.addElement(Misc.toString( (((Double)vtrMeanYiVariable.elementAt(i)).doubleValue()), 4)+" ");

          if (intOptionSelected != NONE) {
            vtrDataRow.addElement(Misc.toString( ( (Double) vtrStandarErrorValueYiVariable.elementAt(i-1)).doubleValue(), 4));
            dblLowerLimiti = ( (Double) ( (Vector) vtrICLimitsYiVariable.elementAt(i-1)).elementAt(0)).doubleValue();
            dblUpperLimiti = ( (Double) ( (Vector) vtrICLimitsYiVariable.elementAt(i-1)).elementAt(1)).doubleValue();
            vtrDataRow.addElement(Misc.toString(dblLowerLimiti, 4));
            vtrDataRow.addElement(Misc.toString(dblUpperLimiti, 4)+" ");
          }
          vtrTotalData.addElement((Vector) vtrDataRow.clone());
          vtrDataRow.clear();
        }
      }
    }

    // Closing one-cell "-" row of the table.
    vtrDataRow.addElement(new String("-"));
    vtrTotalData.addElement((Vector)vtrDataRow.clone());


    // The rows are rendered as text by TextTableConversion; the text, the raw row vector and the
    // chart data are all stored in the output.
    ttcTotalResults=new TextTableConversion(vtrTotalData);

    strTotalResults=ttcTotalResults.getTable();

    toOutput.setResultValue("totalresults",strTotalResults);
    toOutput.setResultValue("Vector totalresults",vtrTotalData);
    toOutput.setResultValue("vtrResultGraphic",vtrGraphicMean);

  }

  /**
   * Check all variables are correct
   * @return boolean true if data are correct
   */
  public boolean getCorrectVariables() {
	  // Must run after solve has filled the converted answer and the distinct-level vectors, since
	  // every check reads those fields; checking stops at the first failure, which writes exactly
	  // one message.
	  LanguageSpecificManager lsmElement=new LanguageSpecificManager();

	  // A null converted answer is reported as a non-quantitative answer variable.
	  if (vtrDblDataAnswer==null) {
	      toOutput.errorOcurred(lsmElement.getLiteral("errorexpectedanswervariablequantitative"));
	      return false;
	  }
	  
	  // Vector.equals compares element by element in order, so two factors with identical value
	  // lists, such as the same column picked twice, are rejected.
	  if (vtrExplicativeVariableOne.equals(vtrExplicativeVariableTwo)) {
      toOutput.errorOcurred(lsmElement.getLiteral("varsexplicativesmusttobedifferents"));
      return false;
    }

    if (vtrExplicativeVariableOne.equals(vtrExplicativeVariableThird)) {
      toOutput.errorOcurred(lsmElement.getLiteral("varsexplicativesmusttobedifferents"));
      return false;
    }

    if (vtrExplicativeVariableTwo.equals(vtrExplicativeVariableThird)) {
      toOutput.errorOcurred(lsmElement.getLiteral("varsexplicativesmusttobedifferents"));
      return false;
    }

    // Category checks run from the widest case to the narrowest, so the message names every factor
    // with fewer than two levels: all three failing picks the three-factor message, while only
    // factors one and three failing picks their pair message.
    if ((vtrDistinctExplicativeVariableOne.size() < 2) &&
        (vtrDistinctExplicativeVariableTwo.size() < 2) &&
        (vtrDistinctExplicativeVariableThird.size() < 2)){
      toOutput.errorOcurred(lsmElement.getLiteral("errorexplicativevariable1and2and3minustwocategories"));
      return false;
    }

    if ((vtrDistinctExplicativeVariableOne.size() < 2) &&
        (vtrDistinctExplicativeVariableTwo.size() < 2)){
      toOutput.errorOcurred(lsmElement.getLiteral("errorexplicativevariable1and2minustwocategories"));
      return false;
    }

    if ((vtrDistinctExplicativeVariableOne.size() < 2) &&
        (vtrDistinctExplicativeVariableThird.size() < 2)){
      toOutput.errorOcurred(lsmElement.getLiteral("errorexplicativevariable1and3minustwocategories"));
      return false;
    }

    if ((vtrDistinctExplicativeVariableTwo.size() < 2) &&
        (vtrDistinctExplicativeVariableThird.size() < 2)){
      toOutput.errorOcurred(lsmElement.getLiteral("errorexplicativevariable2and3minustwocategories"));
      return false;
    }

    // The single-factor messages are reached only when exactly one factor has fewer than two
    // distinct levels.
    if (vtrDistinctExplicativeVariableOne.size() < 2){
      toOutput.errorOcurred(lsmElement.getLiteral("errorexplicativevariable1minustwocategories"));
      return false;
    }

    if (vtrDistinctExplicativeVariableTwo.size() < 2){
      toOutput.errorOcurred(lsmElement.getLiteral("errorexplicativevariable2minustwocategories"));
      return false;
    }

    if (vtrDistinctExplicativeVariableThird.size() < 2){
      toOutput.errorOcurred(lsmElement.getLiteral("errorexplicativevariable3minustwocategories"));
      return false;
    }

    // Reaching here means the three factor columns differ pairwise and each has at least two
    // distinct levels.
    return true;

  }

  /**
   * Obtain number of elements
   * Ni = 1x, 2x, 3x, 1x2, 1x3, 2x3, 1x2x3
   * @param vtrDblDataAnswer Vector
   * @param vtrExplicative1 Vector
   * @param vtrExplicative2 Vector
   * @param vtrExplicative3 Vector
   * @param vtrDistinctExplicative1 Vector
   * @param vtrDistinctExplicative2 Vector
   * @param vtrDistinctExplicative3 Vector
   * @param intInteraction int
   * @return Vector
   */
  private Vector cltNumberElementsYi(Vector vtrDblDataAnswer,
                                     Vector vtrExplicative1,
                                     Vector vtrExplicative2,
                                     Vector vtrExplicative3,
                                     Vector vtrDistinctExplicative1,
                                     Vector vtrDistinctExplicative2,
                                     Vector vtrDistinctExplicative3,
                                     int intInteraction){
    // Returns cell counts in the order setOutput reads them: the levels of factors one, two and
    // three, then for code 1 or 2 the pairs 1x2, 1x3, 2x3, then for code 2 the triples; with d1=2,
    // d2=3, d3=2 and code 2 that is 2+3+2+6+4+6+12 = 35 entries.
    int intNumberElements = 0;
    Vector vtrResult = new Vector();
    Vector vtrData = null;
    Hashtable htData = null;
    String strKeyElement = "";
    CommonUtilitiesStatistics cusElement = new CommonUtilitiesStatistics();
    // The answer values are grouped by level into a hashtable keyed by level name; the size of
    // each group vector is that level's count.
    htData = cusElement.obtainAnswerInExplicative(vtrDblDataAnswer,vtrExplicative1,vtrDistinctExplicative1);
    for (int i=0;i<vtrDistinctExplicative1.size();i++){
      strKeyElement = (String)vtrDistinctExplicative1.elementAt(i);
      // Counts are appended in ordered-level order, the same order setOutput uses for the row
      // labels.
      vtrData = (Vector)htData.get(strKeyElement);
      intNumberElements = vtrData.size();
      vtrResult.addElement(new Integer(intNumberElements));
    }
    htData = cusElement.obtainAnswerInExplicative(vtrDblDataAnswer, vtrExplicative2, vtrDistinctExplicative2);
    for (int i=0; i < vtrDistinctExplicative2.size(); i++) {
      strKeyElement = (String) vtrDistinctExplicative2.elementAt(i);
      vtrData = (Vector) htData.get(strKeyElement);
      intNumberElements = vtrData.size();
      vtrResult.addElement(new Integer(intNumberElements));
    }

    htData = cusElement.obtainAnswerInExplicative(vtrDblDataAnswer, vtrExplicative3, vtrDistinctExplicative3);
    for (int i = 0; i < vtrDistinctExplicative3.size(); i++) {
      strKeyElement = (String) vtrDistinctExplicative3.elementAt(i);
      vtrData = (Vector) htData.get(strKeyElement);
      intNumberElements = vtrData.size();
      vtrResult.addElement(new Integer(intNumberElements));
    }

    if ((intInteraction==INTERACTION) ||
        (intInteraction==2)){
      htData=cusElement.obtainAnswerInExplicative(vtrDblDataAnswer,vtrExplicative1,vtrExplicative2,
                                                  vtrDistinctExplicative1,vtrDistinctExplicative2);
      for (int i=0;i<vtrDistinctExplicative1.size();i++){
        for (int j=0;j<vtrDistinctExplicative2.size();j++){
          // Pair keys are two level names joined by a comma with factor one in the outer loop,
          // matching the counter order in setOutput; each key must be present in htData, since its
          // vector's size is read directly.
          strKeyElement=(String)vtrDistinctExplicative1.elementAt(i)+
                     ","+
                     (String)vtrDistinctExplicative2.elementAt(j);
          vtrData = (Vector)htData.get(strKeyElement);
          intNumberElements = vtrData.size();
          vtrResult.addElement(new Integer(intNumberElements));
        }
      }

      htData=cusElement.obtainAnswerInExplicative(vtrDblDataAnswer,vtrExplicative1,vtrExplicative3,
                                                  vtrDistinctExplicative1,vtrDistinctExplicative3);
      for (int i=0;i<vtrDistinctExplicative1.size();i++){
        for (int j=0;j<vtrDistinctExplicative3.size();j++){
          strKeyElement=(String)vtrDistinctExplicative1.elementAt(i)+
                     ","+
                     (String)vtrDistinctExplicative3.elementAt(j);
          vtrData = (Vector)htData.get(strKeyElement);
          intNumberElements = vtrData.size();
          vtrResult.addElement(new Integer(intNumberElements));
        }
      }

      htData=cusElement.obtainAnswerInExplicative(vtrDblDataAnswer,vtrExplicative2,vtrExplicative3,
                                                  vtrDistinctExplicative2,vtrDistinctExplicative3);
      for (int i=0;i<vtrDistinctExplicative2.size();i++){
        for (int j=0;j<vtrDistinctExplicative3.size();j++){
          strKeyElement=(String)vtrDistinctExplicative2.elementAt(i)+
                     ","+
                     (String)vtrDistinctExplicative3.elementAt(j);
          vtrData = (Vector)htData.get(strKeyElement);
          intNumberElements = vtrData.size();
          vtrResult.addElement(new Integer(intNumberElements));
        }
      }

      if (intInteraction==2){
        // Triple keys nest factor one, then two, then three, so the level of factor three changes
        // fastest.
        htData=cusElement.obtainAnswerInExplicative(vtrDblDataAnswer,vtrExplicative1,vtrExplicative2,vtrExplicative3,
                                                    vtrDistinctExplicative1,vtrDistinctExplicative2,vtrDistinctExplicative3);
        for (int i=0;i<vtrDistinctExplicative1.size();i++){
          for (int j=0;j<vtrDistinctExplicative2.size();j++){
            for (int k=0;k<vtrDistinctExplicative3.size();k++){
              strKeyElement=(String)vtrDistinctExplicative1.elementAt(i)+
                         ","+
                         (String)vtrDistinctExplicative2.elementAt(j)+
                         ","+
                         (String)vtrDistinctExplicative3.elementAt(k);
              vtrData = (Vector)htData.get(strKeyElement);
              intNumberElements = vtrData.size();
              vtrResult.addElement(new Integer(intNumberElements));
            }
          }
        }
      }
    }

    return vtrResult;

  }

  /**
   * Obtain all calculations for solve technique
   * @param tiInput TechniqueInput
   * @return TechniqueOutput
   */
  public TechniqueOutput solve(TechniqueInput tiInput) {
    // Each early return below hands back the output carrying only an error message; only a full
    // pass reaches setOutput.
    CommonUtilities cuElement  = new CommonUtilities();
    LanguageSpecificManager lsmElement=new LanguageSpecificManager();

    AnovaFactorial aElement = null;

	// Every later step needs the fields set by getParameters, so a false result skips everything
	// and returns the error already recorded.
	if (getParameters(tiInput)) {

		// A constant answer is rejected only for the four interval methods; EE, IC and NONE
		// proceed with it.
		if (cuElement.isConstant(vtrAnswerVariable) && (intOptionSelected==IC_LSD || intOptionSelected==IC_BONFERRONI || intOptionSelected==IC_SCHEFFE || intOptionSelected==IC_TUKEY) ){
          	toOutput.errorOcurred(lsmElement.getLiteral("errorAnswerVariableNotConstant"));
          	return toOutput;
          }
		
		// Conversion to a vector of Double vectors must come before getCorrectVariables, which
		// treats a null result as an error.
		vtrDblDataAnswer=cuElement.vtrDataToVtrVtrDouble(vtrAnswerVariable);

      //Distinct values of the explicative variables, ordered
      vtrDistinctExplicativeVariableOne=cuElement.extractDifferentElements(vtrExplicativeVariableOne);
      // Ordering the distinct levels fixes the row order of every block; the counts and the row
      // labels both use these same ordered vectors.
      vtrDistinctExplicativeVariableOne=cuElement.orderData(vtrDistinctExplicativeVariableOne);

      vtrDistinctExplicativeVariableTwo=cuElement.extractDifferentElements(vtrExplicativeVariableTwo);
      vtrDistinctExplicativeVariableTwo=cuElement.orderData(vtrDistinctExplicativeVariableTwo);

      vtrDistinctExplicativeVariableThird = cuElement.extractDifferentElements(vtrExplicativeVariableThird);
      vtrDistinctExplicativeVariableThird = cuElement.orderData(vtrDistinctExplicativeVariableThird);

      // Validation needs the distinct levels, so it runs only after they are built.
      if (!(getCorrectVariables())){
        return toOutput;
      }

      // The model takes the raw factor columns, the converted answer, the names and the requested
      // interaction code.
      aElement = new AnovaFactorial(vtrExplicativeVariableOne,
                                    vtrExplicativeVariableTwo,
                                    vtrExplicativeVariableThird,
                                    vtrDblDataAnswer,
                                    strNameExplicativeVariableOne,
                                    strNameExplicativeVariableTwo,
                                    strNameExplicativeVariableThird,
                                    strNameAnswerVariable,
                                    intInteraction);
      // Main effects must be estimable in every run; the extra checks use level 2 for code 1 and
      // level 3 for code 2, and both failures share one message.
      if (!(aElement.getModelPossibleInteractionLevel1())){
        toOutput.errorOcurred(lsmElement.getLiteral("nopossibleexecutemodel"));
        return toOutput;
      }

      if (intInteraction==INTERACTION){
        if (!(aElement.getModelPossibleInteractionLevel2())){
          toOutput.errorOcurred(lsmElement.getLiteral("nopossibleexecutemodelinteraction"));
          return toOutput;
        }
      }else{
        if (intInteraction==2){
          if (!(aElement.getModelPossibleInteractionLevel3())){
            toOutput.errorOcurred(lsmElement.getLiteral("nopossibleexecutemodelinteraction"));
            return toOutput;
          }
        }
      }

      intNumberOfCases = aElement.getNumberOfCases();

      vtrNumberElementsYi = cltNumberElementsYi(vtrDblDataAnswer,
                                              vtrExplicativeVariableOne,
                                              vtrExplicativeVariableTwo,
                                              vtrExplicativeVariableThird,
                                              vtrDistinctExplicativeVariableOne,
                                              vtrDistinctExplicativeVariableTwo,
                                              vtrDistinctExplicativeVariableThird,
                                              intInteraction);
      // These vectors follow the same block order as the counts for the same interaction code; the
      // mean vector also carries the overall mean in front.
      vtrMeanYiVariable = aElement.getAverageYi(intInteraction);
      vtrStandarErrorValueYiVariable = aElement.getStandarErrorYiAverageIC(intInteraction);
      // Alpha is the missing share of the confidence percentage as a fraction, so 90 gives 0.10;
      // together with the option code it selects the interval limits.
      dblAlpha = (100-dblConfidenceLevel)/100;
      vtrICLimitsYiVariable = aElement.getICLimitsYiAverageIC(intOptionSelected,intInteraction,dblAlpha);

      // The output is built only once all result vectors are filled.
      setOutput();

    }
   // The same output object is returned whether the run stopped on an error or finished.
   return toOutput;
  }

}
