/*
 * Builds Kaplan-Meier survival tables from a time variable, a two-valued censoring variable and an
 * optional grouping variable, and writes them out as plain text. solve first calls getParameters,
 * which reads the variables and options from the TechniqueInput. Cases with a negative time are
 * dropped, and the same case mask is applied to the censoring and explanatory variables. solve
 * then codes exact cases as 0 and censored ones as 1 and passes times, codes and group labels to
 * crearTabla. crearTabla splits the cases by group and has crearSubtabla build one step-shaped
 * survival curve for each group. The text, medians and case counts go into the shared
 * TechniqueOutput, and getMedianStimated returns the medians afterward.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.math.ParseVector;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.MainFrame;

import java.util.Hashtable;
import java.util.Vector;

public class TechniqueKaplanMeierTable implements ITechnique {
  
  /**
   * Indexes into the two distinct censoring values: the "Valor Censurado" option picks which one
   * means censored, and the other one is taken as exact.
   */
  private final int SELECTED_VALUE0       = 0;
  private final int SELECTED_VALUE1       = 1;
	/**
	 * Created once in the constructor and returned by solve; errors recorded by getParameters or
	 * solve are checked through anyErrors before any table is built.
	 */
	private TechniqueOutput toOutput        = null;
	private String strTechniqueName         = null;
	private String strTechniqueClassName    = null;
	private String strNameCensureVariable   = "";
	private String strNameAnswerVariable    = "";
	private String strNameExplicativeVariables = "";
	/**
	 * Explanatory variable names in the same order as vtrExplicativeVariables; solve searches them
	 * for the group variable to choose the row of labels that splits the cases.
	 */
	private Vector vtrNameExplicativeVariables = null;
	private Vector vtrCensureVariable = null,
	               vtrAnswerVariable  = null;
	private Vector vtrExplicativeVariables = null;
	/**
	 * Distinct censoring values after negative-time cases are removed; getParameters requires
	 * exactly two, and solve picks censored and exact codes from them by intCensuredCode.
	 */
	private Vector vtrDistinctCensuredVariable = null;
  /**
   * One median per printed table, in the same order as the groups; 0 means the curve never fell to
   * 0.5 or below.
   */
  private Vector vtrMedianStimated = null;
	private int intNumberOfCases = 0;
  private int intCensuredCode = 0;
  private String strCensuredValue = "";
  private String strExactlyValue = "";
  /**
   * "Ninguna" means no grouping: it suppresses the per-group heading in solve, and unless an
   * explanatory variable carries that name, all cases form one table.
   */
  private String strGroupVariable = "Ninguna";
	/**
	 * Read from the "selectedValue" option; solve turns the starting value 2 into 0.
	 */
	private int codigo = 2;
	
	public TechniqueKaplanMeierTable() {
	  toOutput = new TechniqueOutput();
	}
	
	/**
	 * The order of reading matters. The answer variable is filtered first, which builds the
	 * validValues mask. The censoring and explanatory variables are then cut with that same mask,
	 * so every vector keeps the same cases at the same positions. Returns false after recording a
	 * localized error on the first missing variable, null name, censoring variable without exactly
	 * two values, or any exception.
	 */
	private boolean getParameters(TechniqueInput tiInput) {
    Object objElement     = null;
    String strName        = null;
    VariableInfo viData   = null;
    Vector vtrAnswerVariableAux;
    Vector vtrCensureVariableAux;	  
    CommonUtilities cuElement = new CommonUtilities();
    LanguageSpecificManager lsmManager = new LanguageSpecificManager();
    
    try {
     
      strTechniqueClassName = tiInput.getTechniqueClassName();
      strTechniqueName = tiInput.getTechniqueName();
    
      objElement = tiInput.getVariables().getSingleVariable("Variable Respuesta");

      if (objElement != null && objElement instanceof VariableInfo) {
        viData = (VariableInfo) objElement;
        vtrAnswerVariableAux = viData.getVariableValues();        
        // This first call decides which cases survive for every later variable, because it is the
        // one that builds validValues.
        vtrAnswerVariable = getNonNegativeValues(vtrAnswerVariableAux); 
        strNameAnswerVariable = viData.getVariableName();

        if (strNameAnswerVariable == null) {
          toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameAnswerVariable"));
          return false;
        }
      } else {
        toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorAnswerVariable"));
          return false;
      }

      objElement = tiInput.getVariables().getSingleVariable("Variable de Censura");

      if (objElement != null && objElement instanceof VariableInfo) {
        viData = (VariableInfo) objElement;
        vtrCensureVariableAux = viData.getVariableValues();
        vtrCensureVariable    = getNonNegativeValues(vtrCensureVariableAux);
        strNameCensureVariable = viData.getVariableName();
        
        if (strNameCensureVariable == null) {
          toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameCensuredVariable"));
          return false;
        }

        // Counted after filtering, so a code that only appeared in cases with negative times is
        // not one of the two distinct values.
        vtrDistinctCensuredVariable = cuElement.extractDifferentElements(vtrCensureVariable);

        if(vtrDistinctCensuredVariable.size() != 2) {
          toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorcensuredvariablemustbedicothomic"));
          return false;
        }
        

        // The two codes are written back onto the input as options, in the order
        // extractDifferentElements returned them.
        tiInput.setOption("First Element Censured Variable", (String)vtrDistinctCensuredVariable.elementAt(0));
        tiInput.setOption("Second Element Censured Variable", (String)vtrDistinctCensuredVariable.elementAt(1));

      } else {
        toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorCensuredVariable"));
        return false;
      }


      // A multiple-variable set is tried first; failing that, a single explanatory variable is
      // wrapped in a one-element vector so both paths yield the same vector-of-VariableInfo shape.
      objElement = tiInput.getVariables().getMultipleVariableSet("Variable(s) Explicativa(s)");
      
      if (objElement == null) {
        
        objElement = tiInput.getVariables().getSingleVariable("Variable Explicativa");

        if (objElement == null) {
          toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorExplicativeVariables"));
          return false;
        }



        Vector vtrMatrixUnidim = new Vector();
        VariableInfo varinfo = (VariableInfo)objElement;
        vtrMatrixUnidim.addElement(varinfo);
                
        vtrExplicativeVariables = getNonNegativeValuesMatrix(vtrMatrixUnidim);
        
           
        vtrNameExplicativeVariables = new Vector();

        for (int i = 0;i < vtrExplicativeVariables.size(); i++) {
          viData = (VariableInfo)vtrExplicativeVariables.elementAt(i);
          
          strName = viData.getVariableName();
          vtrNameExplicativeVariables.addElement(strName);
          if (strName == null) {
            toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameExplicativeVariables"));
            return false;
          }
          // The first name starts the display list and later ones are appended with ", ", so two
          // variables give a list such as "edad, sexo".
          if (i == 0) {
            strNameExplicativeVariables = strName;
            Hashtable htValores = MainFrame.grid.getColumnValues( strName );
            String s = (String)htValores.get("variable_type");
                    } else {
            strNameExplicativeVariables = strNameExplicativeVariables + ", " + strName;
          }          
        }

      } else {
          if(objElement != null && objElement instanceof Vector){
              vtrExplicativeVariables = getNonNegativeValuesMatrix((Vector)objElement);


              vtrNameExplicativeVariables = new Vector();

              // Same name collection as the single-variable path; any null name stops the
              // technique with an error.
              for (int i = 0;i < vtrExplicativeVariables.size(); i++) {
                viData = (VariableInfo)vtrExplicativeVariables.elementAt(i);

                strName = viData.getVariableName();
                vtrNameExplicativeVariables.addElement(strName);
                if (strName == null) {
                  toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameExplicativeVariables"));
                  return false;
                }
                if (i == 0) {
                  strNameExplicativeVariables = strName;
                  Hashtable htValores = MainFrame.grid.getColumnValues( strName );
                  String s = (String)htValores.get("variable_type");
                  } else {
                  strNameExplicativeVariables = strNameExplicativeVariables + ", " + strName;
                }          
              }
          } else {
              toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorExplicativeVariables"));
              return false;
          }
        
      }
            
      if (tiInput.getOptionValue("selectedValue") instanceof Integer) {
        codigo = ((Integer)tiInput.getOptionValue("selectedValue")).intValue();
      }
      
      // When the option is missing or not an Integer, index 0 is used, so the first distinct value
      // becomes the censored code.
      if (tiInput.getOptionValue("Valor Censurado") instanceof Integer) {
        intCensuredCode = ((Integer)tiInput.getOptionValue("Valor Censurado")).intValue();
      } else {
        intCensuredCode = SELECTED_VALUE0;
      }
      
      // A group option that is missing or not a String falls back to "Ninguna", so the output is a
      // single table for all cases.
      if (tiInput.getOptionValue("GroupVariable") instanceof String) {
        strGroupVariable = (String)tiInput.getOptionValue("GroupVariable");
      } else {
        strGroupVariable = "Ninguna";
      }
    
    } catch(Exception error) {
      toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorInGetParameters"));
      return false;
    }
    
    return true;
  }
  
  /**
   * One Boolean per original case, true when that case's time is zero or more; stays null until
   * the first call of getNonNegativeValues.
   */
  private Vector validValues = null;
  
  /**
   * Number of cases dropped for a negative time; solve adds a note to the text when it is above
   * zero.
   */
  private int totalNegativeValues = 0;
  
  /**
   * While validValues is null, the elements are converted to doubles and those at zero or above
   * are kept, with a keep/drop flag and the negative count recorded for each position. Once the
   * mask exists, elements are copied by their position's flag without looking at their values.
   * Example: times 4, -1, 6 give the mask true, false, true, and a censoring vector a, b, c then
   * becomes a, c.
   */
  private Vector getNonNegativeValues(Vector vtrElems) {
    Vector vtrNonNegativeElems = new Vector();
    CommonUtilities cuElement = new CommonUtilities();
    Vector vtrDblElems = cuElement.vtrDataToVtrDouble(vtrElems);
           
    if (validValues == null) {
      validValues = new Vector();
      for (int i=0; i < vtrElems.size(); i++) {
        if ((((Double)vtrDblElems.elementAt(i)).doubleValue()) >= 0) {
          validValues.addElement(new Boolean(true));  
          vtrNonNegativeElems.addElement(vtrElems.elementAt(i));
        } else {
            validValues.addElement(new Boolean(false));
            totalNegativeValues++;
        }
      }
    } else {
      for (int i=0; i < vtrElems.size(); i++) {      
        if (((Boolean)validValues.elementAt(i)).booleanValue()) {          
          vtrNonNegativeElems.addElement(vtrElems.elementAt(i));        
        } 
      }      
    }
    return vtrNonNegativeElems;
  }
  
  /**
   * Each VariableInfo's values are cut with the existing mask and wrapped in a new VariableInfo
   * with the same name and type. Returns an empty vector when no mask exists yet.
   */
  private Vector getNonNegativeValuesMatrix(Vector vtrMatrix) {
    Vector vtrNonNegativeMatrix = new Vector();
    if (validValues != null) {
      for (int i=0; i < vtrMatrix.size(); i++) {
        VariableInfo viVar = (VariableInfo)vtrMatrix.elementAt(i);
        Vector vtr = getNonNegativeValues(viVar.getVariableValues());
        VariableInfo newVI = new VariableInfo(viVar.getVariableName(),vtr,viVar.getVariableType());
        vtrNonNegativeMatrix.addElement(newVI);
      }  
    }
    return vtrNonNegativeMatrix;  
  }
  
  
  /**
   * When the parameters are read without error and the times are numeric, this picks the censored
   * and exact codes and the grouping row. It then builds one survival table per group and appends,
   * per group, the table rows, the median and the case counts to one text. That text and the
   * summary values are stored under fixed result keys.
   */
  public TechniqueOutput solve(TechniqueInput tiInput) {
    int i;
    Vector vtrDblAnswer  = null,
           vtrDblAuxExplicative = null;
    Vector vtrCensureBoolean = new Vector();
    CommonUtilities cuElement = new CommonUtilities();
    LanguageSpecificManager lsmManager = new LanguageSpecificManager();
    statisticsFunctions sfElement = null;
    Vector vtrCasesRemoved = new Vector(),
           vtrDblAuxCensure = new Vector(),
           vtrEigen = new Vector();
    String strTotalResults = null;
    TextTableConversion ttcTotalResults = null;
    double dblValue = 0;
    String strNote = "";
    
    if (getParameters(tiInput)) {
      int pos=3;
      CommonUtilities common= new CommonUtilities();
      String [] straDifferentValues = ParseVector.toArrayString( common.extractDifferentElements( this.vtrCensureVariable ));
      if (straDifferentValues.length==2){
        // The starting value 2 is taken as choice 0.
        if (codigo==2){
            codigo=0;
        }
        if(codigo==0 || codigo==1){
          int index1 = (codigo==0)?0:1;
          int index2 = (codigo==0)?1:0; 
        }
      }else{
        if (straDifferentValues.length==1){
          toOutput.errorOcurred( "La variable de censura debe ser dicotómica" );          
        }else{
          toOutput.errorOcurred( "La variable de censura debe ser dicotómica" );          
        }
      }
      
      
      // A null result means the time values could not be read as numbers; the error recorded here
      // skips the whole table step below.
      Vector vtrDblDataAnswer=cuElement.vtrDataToVtrDouble(vtrAnswerVariable);
      if (vtrDblDataAnswer==null){
        toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedanswervariablequantitative"));
      }
    }
    
    if (!toOutput.anyErrors()) {
      int selVar = -1;
      // If several names equal the group option, the last one wins; when none matches, selVar
      // stays -1 and no grouping is done.
      for (int iVarExp=0;iVarExp < vtrNameExplicativeVariables.size();iVarExp++) {
        String strNombreVar = (String) vtrNameExplicativeVariables.elementAt(iVarExp);
        if (strNombreVar.compareTo(strGroupVariable) == 0) {
          selVar = iVarExp;
        }
      }   
      String[][] varExp = convertVectorOfVectorsToMatrix(vtrExplicativeVariables);
      String[] firstVarExp = null;
      String[] distValores   = null;
      String[] straCenValues = ParseVector.toArrayString(vtrCensureVariable);
      // Example: distinct values "0.0" and "1.0" with intCensuredCode 1 make "1.0" the censored
      // code and "0.0" the exact one.
      String   strCensorValue = (String)vtrDistinctCensuredVariable.elementAt(intCensuredCode);
      String   strExactValue = (String)vtrDistinctCensuredVariable.elementAt((intCensuredCode == SELECTED_VALUE0)?1:0);
      // The codes get the same trailing ".0" cut as the values compared with them below.
      String   strCensorCode = strCensorValue, strExactCode = strExactValue;
      // Example of the cut: "1.0" becomes "1" and "10.0" becomes "10", while ".0" stays as it is
      // because the match has to start after the first character.
      if(strCensorCode.indexOf(".0") > 0 && strCensorCode.indexOf(".0") == strCensorCode.length()-2) strCensorCode = strCensorCode.substring(0,strCensorCode.indexOf(".0"));
      if(strExactCode.indexOf(".0") > 0 && strExactCode.indexOf(".0") == strExactCode.length()-2) strExactCode = strExactCode.substring(0,strExactCode.indexOf(".0"));

      if (selVar != -1) {
        if (varExp.length > 0) {
          firstVarExp = varExp[selVar];
        }
        // Labels are in first-appearance order, the same order obtenerCategoriasExp gives
        // crearTabla, so distValores[n] names table n.
        distValores = obtenerCategoriasExp(firstVarExp);     
      }            
      // Exact cases are coded as 0.0, the event code used when building the table
      double[][][] aaadTablaKM = calcularTablaKaplanMeier(firstVarExp, 
                                                               ParseVector.toArrayDouble(vtrAnswerVariable),
                                                               toArrayCensorValues(vtrCensureVariable, strExactCode, strCensorCode),
                                                               ParseVector.toArrayString(vtrNameExplicativeVariables),
                                                               strNameAnswerVariable,
                                                               strNameCensureVariable,
                                                               false);
  		
      String sal = "";
      i = 0;
      vtrMedianStimated = new Vector();
      
  		// One pass per table, either per group label or a single one when there is no grouping.
  		for (int n=0;n<aaadTablaKM.length;n++){
        if (strGroupVariable.compareTo("Ninguna") != 0) {
  		    sal+="Para "+ strGroupVariable + "="+distValores[n]+"\n";
        }
        sal+="--------------------------------------------------\n";
        sal+="Tiempo\t\tProb. Supervivencia\n";
        sal+="--------------------------------------------------\n";
        // The median is the time of the first printed row whose survival is at or below 0.5. The
        // value stays 0 when none qualifies and is then printed as "No Aplicable".
        double dblMediana =0;
        for (int j=0 ;j< aaadTablaKM[n][0].length;j++){
          double dblTime = 0, dblProb = 0;
          // Only even columns past the first are printed: they hold (tj[k], St[k]) for k of 1 or
          // more, the survival just after each event time. Odd columns are the flat part of the
          // step, and column 0 is the start (0, 1). In the crearSubtabla example the printed rows
          // are 2 with 0.75, 5 with 0.375 and 7 with 0, so the median is 5.
          if(j!=0 && j%2==0){
            dblTime=aaadTablaKM[n][0][j];
            dblProb=aaadTablaKM[n][1][j]; 
            sal  += Misc.toString(dblTime,4) + ((dblTime<100)?"\t\t":"\t") + Misc.toString(dblProb,4)+"\n";
            if(dblMediana==0 && dblProb<=0.5){
                dblMediana=dblTime;
            }
          }
        }
        sal+="\n";
        
        vtrMedianStimated.add(new Double(dblMediana));
        sal += "Mediana tiempo de supervivencia:  " + (dblMediana != 0?Misc.toString(dblMediana,4):"No Aplicable") + "\n\n";
        // Counts are only made when cases are grouped; each case of the current label is classed
        // by comparing its trimmed, lower-cased code, with a trailing ".0" cut off, against the
        // censored and exact codes.
        if (firstVarExp != null) {
          int ncasosexp = 0,ncasosexpcen=0,ncasosexact=0;
          for (int ive = 0;ive < firstVarExp.length;ive++){
            String strValueExp = distValores[n];
            if(strValueExp.compareTo(firstVarExp[ive]) == 0){
              ncasosexp++;
              String strValueCen=straCenValues[ive];
              if(straCenValues[ive].indexOf(".0") > 0 && 
                 straCenValues[ive].indexOf(".0") == straCenValues[ive].length()-2){
                strValueCen = straCenValues[ive].substring(0,(straCenValues[ive].indexOf(".0"))); 
              }
              if(strCensorCode.trim().toLowerCase().compareTo(strValueCen.trim().toLowerCase()) == 0){
                ncasosexpcen++;
              } else {
                if(strExactCode.trim().toLowerCase().compareTo(strValueCen.trim().toLowerCase()) == 0){
                  ncasosexact++;
                }
              }
              
            }  
          }
            sal += "Número de casos:                  " + ncasosexp + "\n";
            sal += "Número de casos censurados:       " + ncasosexpcen + "\n";          
            sal += "Número de casos exactos:          " + ncasosexact + "\n\n";
            
            // A group with no exact case has no event, so its curve stays at 1 and the localized
            // warning is added under it.
            if (ncasosexact<=0) {
              sal+=LanguageSpecificManager.getLiteral("warningkaplanmeier") + "\n\n";              
            }
        }
      }  
      if (totalNegativeValues > 0) {
        sal += "No se han considerado " + totalNegativeValues + " individuos con tiempos negativos \n(menores estricto que cero).";
      }
      
      toOutput.setResultValue("totalresults",sal);
      toOutput.setResultValue("QuatitativeVariable", strNameAnswerVariable);
      toOutput.setResultValue("CensorVariable", strNameCensureVariable);
      toOutput.setResultValue("CensorVariable_CensorValue", strCensorValue);
      toOutput.setResultValue("CensorVariable_ExactValue", strExactValue);
      toOutput.setResultValue("ExplicativeVariable", strGroupVariable);
      // Counts only the cases left after dropping negative times.
      toOutput.setResultValue("NumberOfCases", new Integer(vtrAnswerVariable.size()));
      // Totals over all cases, using the same code comparison as the per-group counts; a code
      // equal to neither is counted in neither total.
      if(vtrCensureVariable != null) {   
        int numCenValues =0;
        int numExaValues =0;
        for(int ii=0;ii< straCenValues.length;ii++){
          String strValueCen = straCenValues[ii];
          if(straCenValues[ii].indexOf(".0") > 0 && 
             straCenValues[ii].indexOf(".0") == straCenValues[ii].length()-2){
            strValueCen = straCenValues[ii].substring(0,straCenValues[ii].indexOf(".0")); 
          }
          if(strCensorCode.trim().toLowerCase().compareTo(strValueCen.trim().toLowerCase())==0){
            numCenValues++;
          }else{
            if(strExactCode.trim().toLowerCase().compareTo(strValueCen.trim().toLowerCase())==0){
              numExaValues++;
            }
          }
        }      
      toOutput.setResultValue("NumberOfCensoredCases", "" + numCenValues);
      toOutput.setResultValue("NumberOfExactCases", "" + numExaValues);
      } else {
        toOutput.setResultValue("NumberOfCensoredCases", "***");
        toOutput.setResultValue("NumberOfExactCases", "***");
      }
   } 
    
    return toOutput;
  }
  
  /**
   * Exact cases become 0 (the event code in crearTabla) and censored cases become 1. A value
   * matching neither keeps the array default 0. Comparison ignores case and surrounding spaces.
   */
  private double[] toArrayCensorValues(Vector vtrValues, String strExactValue, String strCensorValue){
    double[] arrCensorValues=new double[vtrValues.size()];
    String [] straCenValues = ParseVector.toArrayString ( vtrValues);
    if(vtrValues != null){
      for(int ii=0;ii< straCenValues.length;ii++){
        String strValueCen = straCenValues[ii];
        if(straCenValues[ii].indexOf(".0") > 0 && 
           straCenValues[ii].indexOf(".0") == straCenValues[ii].length()-2){
          strValueCen = straCenValues[ii].substring(0,straCenValues[ii].indexOf(".0")); 
        }
        if(strExactValue.trim().toLowerCase().compareTo(strValueCen.trim().toLowerCase())==0){
          arrCensorValues[ii]=(double)0;
        }else{
          if(strCensorValue.trim().toLowerCase().compareTo(strValueCen.trim().toLowerCase())==0){
            arrCensorValues[ii]=(double)1;
          }
        }
      }
    }  
    return arrCensorValues;
  }
  
  /**
   * Builds one row per variable, with elements given either as a Vector or as a VariableInfo; any
   * other element counts as an empty row. The width is that of the longest variable, shorter rows
   * keep null in their unused cells, and every value is cast to String.
   */
  private String[][] convertVectorOfVectorsToMatrix(Vector vtrValues) {
    String[][] adMatrix = null;
    int i, j;    
    int nNumberOfVars = vtrValues.size();                  
    int nMaxNumberOfValues = 0;
    for (i=0; i < nNumberOfVars; i++){
      Vector vtrVariableValues = new Vector();
      Object objUnknownElement = vtrValues.elementAt(i);
      if (objUnknownElement instanceof Vector) {
        vtrVariableValues = (Vector)vtrValues.elementAt(i);          
      } else {
        if (objUnknownElement instanceof VariableInfo){
          vtrVariableValues = ((VariableInfo)vtrValues.elementAt(i)).getVariableValues();
        }
      } 
      int nNumberOfValues = vtrVariableValues.size();
      if (nNumberOfValues > nMaxNumberOfValues) {
        nMaxNumberOfValues = nNumberOfValues;            
      }    
    }     
    
    adMatrix = new String[nNumberOfVars][nMaxNumberOfValues];
    CommonUtilities cuElement = new CommonUtilities();      
    for (i=0; i < nNumberOfVars; i++){
      Vector vtrVariableValues = new Vector();
      Object objUnknownElement = vtrValues.elementAt(i);
      if (objUnknownElement instanceof Vector) {
        vtrVariableValues = (Vector)vtrValues.elementAt(i);          
      } else {
        if (objUnknownElement instanceof VariableInfo){
          vtrVariableValues = ((VariableInfo)vtrValues.elementAt(i)).getVariableValues();
        }
      } 
      int nNumberOfValues = vtrVariableValues.size();        
      for(j=0; j < nNumberOfValues; j++){
        String strValue = (String)vtrVariableValues.elementAt(j);          
         adMatrix[i][j] = strValue;          
      }
    }     
    return adMatrix;         
  }
  
 
  
  
  /**
   * Passes times, codes and group labels to crearTabla with 0 as the event code, which matches the
   * coding from toArrayCensorValues. Returns one two-row table per group, with times in row 0 and
   * survival in row 1.
   */
  public double[][][] calcularTablaKaplanMeier(String[] dat1, 
                                                    double[] _time, 
                                                    double[] _status,
                                                    String[] v1, String v2, String v3, boolean boolUpdate) {
   	return crearTabla(_time, _status, dat1, 0);
	}
	
	 /**
	  * With no labels, one table covers every case. Otherwise the labels are listed in
	  * first-appearance order and kept in cat. The time and code arrays are split into one pair
	  * per label, keeping the original case order, and a subtable is built for each pair. Each
	  * label entry must line up with the time at the same index.
	  */
	 double[][][] crearTabla(double[] _time, double[] _status,  String[] vexp,  double cen) {
		int i, j;
		double[][][] sal = null;
		
		if (vexp == null) {
			sal = new double[1][][];
			sal[0] = crearSubtabla(_time, _status, cen);
		} else {
			 cat = obtenerCategoriasExp(vexp);
			sal = new double[cat.length][][];
			
			double[][] sub_time = new double[cat.length][];
			double[][] sub_status = new double[cat.length][];
			
			int[] nelemporcat = new int[cat.length];
			// Cases per label are counted first so each group's arrays can be sized exactly before
			// they are filled.
			for (i = 0; i < cat.length; i++) {
				int c = 0;
				for (j = 0; j < vexp.length; j++) {
					if (vexp[j].compareTo(cat[i]) == 0)
						c++;
				}
				nelemporcat[i] = c;
			}
			for (i = 0; i < cat.length; i++) {
				sub_time[i] = new double[nelemporcat[i]];
				sub_status[i] = new double[nelemporcat[i]];
				
				int c = 0;
				for (j = 0; j < _time.length; j++) {
					if (vexp[j].compareTo(cat[i]) == 0) {
						sub_time[i][c] = _time[j];
						sub_status[i][c++] = _status[j];
					}
				}
				sal[i] = crearSubtabla(sub_time[i], sub_status[i], cen);
			}
		}
		
    
	
		return sal;
	}
	/**
	 * Group labels from the most recent crearTabla call with grouping.
	 */
	String [] cat=null;
	String [] cat2=null;


/**
 * Example with events at times 2, 5 and 7 and a censored case at 3: tj is 0, 2, 5, 7, nj is 4, 4,
 * 2, 1 and dj is 0, 1, 1, 1. Survival is 1, then 1 × 3/4 = 0.75, then 0.75 × 1/2 = 0.375, then
 * 0.375 × 0/1 = 0. The result has 2 × 4 − 1 = 7 columns: (0,1) (2,1) (2,0.75) (5,0.75) (5,0.375)
 * (7,0.375) (7,0).
 */
double[][] crearSubtabla(double[] _time, double[] _status, double cen) {
    int i, j;

    int[] index = ordenar(_time);

    int num_elem = _time.length;

    double[] tj = getTj(_time, _status, index, cen);

    int[] dj = getDj(_time, _status, tj, index, cen);

    int[] nj = getNj(_time, _status, tj, index, cen);

    int[] nj_dj = new int[tj.length];
    double[] nj_dj_nj = new double[tj.length];
    double St[] = new double[tj.length];

    // St[0] is fixed at 1 whatever dj[0] says, and each later entry multiplies in the share of the
    // at-risk cases that pass that event time, (nj − dj) / nj.
    for (i = 0; i < nj.length; i++) {
        nj_dj[i] = nj[i] - dj[i];
        nj_dj_nj[i] = (double) nj_dj[i] / (double) nj[i];
        if (i == 0)
            St[i] = (double) 1;
        else
            St[i] = St[i - 1] * nj_dj_nj[i];
    }

    double[][] superviv;
    if (St.length != 0) {
        superviv = new double[2][2 * St.length - 1];
    } else {
        superviv = new double[2][1];
        superviv[0][0] = 0;
        superviv[1][0] = 0;
    }

    // Even columns pair a time with its own survival; odd columns pair the next time with the
    // previous survival, which draws the flat part of the step before each drop.
    for (i = 0; i < superviv[0].length; i++) {
        if (i % 2 == 0) {
            superviv[0][i] = tj[i / 2];
            superviv[1][i] = St[i / 2];
        } else {
            superviv[0][i] = tj[(i + 1) / 2];
            superviv[1][i] = St[(i - 1) / 2];
        }
    }

    return superviv;
}

/**
 * For each event time after the first entry, the number at risk is the total minus the sorted
 * position of the first case with exactly that time, which counts the cases whose time is at or
 * beyond it. Example: sorted times 2, 3, 5, 7 and tj[2] = 5 give 4 − 2 = 2. Entry 0 is set to the
 * full count.
 */
int[] getNj(double[] _time, double[] _status, double[] tj, int[] orden,
            double cen) {
    int i, j;

    int[] sal = new int[tj.length];
    int num_elem = _time.length;

    sal[0] = num_elem;

    for (i = 1; i < tj.length; i++) {
        int pos = 0;
        for (j = 0; j < _time.length; j++) {
            if (_time[orden[j]] == tj[i]) {
                pos = j;
                break;
            }
            pos++;
        }
        sal[i] = num_elem - pos;
    }

    return sal;
}

/**
 * Counts, for each tj, the cases with exactly that time whose code equals cen, so censored cases
 * at the same time are not counted as events.
 */
int[] getDj(double[] _time, double[] _status, double[] tj, int[] orden,
            double cen) {
    int i, j;

    int[] sal = new int[tj.length];

    for (i = 0; i < tj.length; i++) {
        int c = 0;
        for (j = 0; j < _time.length; j++) {
            if (_time[orden[j]] == tj[i] && _status[orden[j]] == cen)
                c++;
        }
        sal[i] = c;
    }

    return sal;
}

/**
 * Distinct event times are collected in sorted order, so the result ascends, with 0 put in front.
 * With no events the result is just 0, giving a flat table and a median printed as not applicable.
 * An event at time 0 also appears at position 1, where its drop is applied.
 */
double[] getTj(double[] _time, double[] _status, int[] orden, double cen) {
    int i, j;

    Vector v = new Vector();

    for (i = 0; i < _time.length; i++)
        if (_status[orden[i]] == cen &&
            v.contains(new Double(_time[orden[i]])) == false)
            v.addElement(new Double(_time[orden[i]]));

    double[] sal = new double[v.size() + 1];
    sal[0] = (double) 0;
    for (i = 0; i < v.size(); i++)
        sal[i + 1] = ((Double) v.elementAt(i)).doubleValue();

    return sal;
}


/**
 * Returns the distinct strings in order of first appearance; the second loop writes each value to
 * its own index, which rebuilds the same list as an array.
 */
String [] obtenerCategoriasExp(String [] astr) {
    int i, j;
    Vector v = new Vector();

    for (i = 0; i < astr.length; i++)
        if (v.contains(astr[i]) == false)
            v.addElement(astr[i]);

    int num_cat = v.size();

    String[] sal = new String[num_cat];

    for (i = 0; i < astr.length; i++)
        sal[v.indexOf(astr[i])] = astr[i];

    return sal;
}

/**
 * Same first-appearance listing for doubles; values are compared through Double.equals, so 0.0 and
 * -0.0 are kept as two values.
 */
double[] obtenerCategorias(double[] d) {
    int i, j;
    Vector v = new Vector();

    for (i = 0; i < d.length; i++)
        if (v.contains(new Double(d[i])) == false)
            v.addElement(new Double(d[i]));

    int num_cat = v.size();

    double[] sal = new double[num_cat];

    for (i = 0; i < d.length; i++)
        sal[v.indexOf(new Double(d[i]))] = d[i];

    return sal;
}

/**
 * Returns the case indexes ordered so that v at those indexes ascends, leaving v itself unchanged.
 * Every pair of positions is compared, so the work grows with the square of the case count.
 */
int[] ordenar(double[] v) {
    int i, j;

    int[] sal = new int[v.length];
    for (i = 0; i < sal.length; i++)
        sal[i] = i;

    for (i = 0; i < sal.length; i++) {
        for (j = 0; j < sal.length; j++) {
            if (v[sal[i]] < v[sal[j]]) {
                int tmp = sal[i];
                sal[i] = sal[j];
                sal[j] = tmp;
            }
        }
    }

    return sal;
}
	/**
	 * Returns the medians from the last solve, one per group in table order, or null when no table
	 * was built.
	 */
	public Vector getMedianStimated() {
		if(vtrMedianStimated.size() == 0){
		  return null;	
		}
		return vtrMedianStimated;
	}
}
