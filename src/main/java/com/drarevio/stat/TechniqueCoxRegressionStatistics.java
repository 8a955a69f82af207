package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.math.ParseVector;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.MainFrame;

import java.util.Hashtable;
import java.util.Vector;

/** 
 * <p class="MainClassHeader">
 * TechniqueCoxRegressionStatistics</p>
 *
 *************************************************************************************
 * Sample class of the capabilities implemented in the Statistics Manager <br>
 * <br>
 *  
 * This is an example class implementing the interface  {@link ITechnique}<br>
 * 
 *************************************************************************************
 * 
 * @see TechniqueOutput
 * @see TechniqueInput
 * @see ITechnique
 * */

public class TechniqueCoxRegressionStatistics implements ITechnique {
  /*
  Technique Output + estadisticos
  Clase que implementa la interfaz ITechnique y en ella están implementados los métodos 
  necesarios para estadisticas por grupos, 
  la configuracion de sus opciones y 
  la respuesta de TechniqueOutput mediante un TechniqueInput dado.
  */
 

 /** 
  ********************************************************************************************
  <p class="method doc">
  Object of the output class.</p>
  ********************************************************************************************
  */
  private TechniqueOutput toOutput = null;
  
  /** 
  ********************************************************************************************
  <p class="method doc">
  Flag define to refer Selected values.</p>
  ********************************************************************************************
  */
  private final int SELECTED = 1;
  
   /** 
   **********************************************************************************************
   * <p class="method doc">
   * Flag define to refer no Selected values.</p>
   **********************************************************************************************
   */
  private final int NO_SELECTED = 0;
  
  /** 
   **********************************************************************************************
   * <p class="method doc">
   * Flag variable to define if arithmetic average will be calculated.
   * Possible options : SELECTED and NO_SELECTED
   * The default value is SELECTED.</p>
   **********************************************************************************************
   */
  private int intMean = SELECTED;
  
  /** 
   **********************************************************************************************
   * <p class="method doc">
   * Flag variable to define if average will be calculated.
   * Possible options : SELECTED and NO_SELECTED
   * The default value is SELECTED.</p>
   **********************************************************************************************
   */
  private int intAverage = SELECTED;
  
  /** 
   **********************************************************************************************
   * <p class="method doc">
   * Flag variable to define if Coefficient of Variation will be calculated.
   * Possible options : SELECTED and NO_SELECTED
   * The default value is SELECTED.</p>
   **********************************************************************************************
   */
  private int intChangeCoefficient = SELECTED;
  
  /** 
   **********************************************************************************************
   * <p class="method doc">
   * Flag variable to define if Geometric Average will be calculated.
   * Possible options : SELECTED and NO_SELECTED
   * The default value is SELECTED.</p>
   **********************************************************************************************
   */
  private int intGeometricMean = SELECTED;
  
  /** 
   **********************************************************************************************
   * <p class="method doc">
   * Flag variable to define if Greatest value will be calculated.
   * Possible options : SELECTED and NO_SELECTED
   * The default value is SELECTED.</p>
   **********************************************************************************************
   */
  private int intGreatest = SELECTED;
  
  /** 
   **********************************************************************************************
   * <p class="method doc">
   * Flag variable to define if Inter quarter rank will be calculated.
   * Possible options : SELECTED and NO_SELECTED
   * The default value is SELECTED.</p>
   **********************************************************************************************
   */
  private int intInterQuarterRank = SELECTED;
  
  /** 
   **********************************************************************************************
   * <p class="method doc">
   * Flag variable to define if Kurtosis will be calculated.
   * Possible options : SELECTED and NO_SELECTED
   * The default value is SELECTED.</p>
   **********************************************************************************************
   */
  private int intKurtosis = SELECTED;
  
  /** 
   **********************************************************************************************
   * <p class="method doc">
   * Flag variable to define if Least value number will be calculated.
   * Possible options : SELECTED and NO_SELECTED
   * The default value is SELECTED.</p>
   **********************************************************************************************
   */
  private int intLeast = SELECTED;
  
  /** 
   **********************************************************************************************
   * <p class="method doc">
   * Flag variable to define if Mode will be calculated.
   * Possible options : SELECTED and NO_SELECTED
   * The default value is SELECTED.</p>
   **********************************************************************************************
   */
  private int intMode = SELECTED;
  
  /** 
   **********************************************************************************************
   * <p class="method doc">
   * Flag variable to define if Quarter Lower will be calculated.
   * Possible options : SELECTED and NO_SELECTED
   * The default value is SELECTED.</p>
   **********************************************************************************************
   */
  private int intQuarterLower = SELECTED;
  
  /** 
   **********************************************************************************************
   * <p class="method doc">
   * Flag variable to define if Quarter Upper will be calculated.
   * Possible options : SELECTED and NO_SELECTED
   * The default value is SELECTED.</p>
   **********************************************************************************************
   */
  private int intQuarterUpper = SELECTED;
  
  /** 
   **********************************************************************************************
   * <p class="method doc">
   * Flag variable to define if Rank will be calculated.
   * Possible options : SELECTED and NO_SELECTED
   * The default value is SELECTED.</p>
   **********************************************************************************************
   */
  private int intRank = SELECTED;
  
  /** 
   **********************************************************************************************
   * <p class="method doc">
   * Flag variable to define if Skewness will be calculated.
   * Possible options : SELECTED and NO_SELECTED
   * The default value is SELECTED.</p>
   **********************************************************************************************
   */
  private int intSkewness = SELECTED;
  
  /** 
   **********************************************************************************************
   * <p class="method doc">
   * Flag variable to define if Standard Deviation will be calculated.
   * Possible options : SELECTED and NO_SELECTED
   * The default value is SELECTED.</p>
   **********************************************************************************************
   */
  private int intStandardDeviation = SELECTED;
  
  /** 
   **********************************************************************************************
   * <p class="method doc">
   * Flag variable to define if Standard Error will be calculated.
   * Possible options : SELECTED and NO_SELECTED
   * The default value is SELECTED.</p>
   **********************************************************************************************
   */
  private int intStandardError = SELECTED;
     
  /** 
   **********************************************************************************************
   * <p class="method doc">
   * Flag variable to define if Standard kurtosis  will be calculated.
   * Possible options : SELECTED and NO_SELECTED
   * The default value is SELECTED.</p>
   **********************************************************************************************
   */
  private int intStdKurtosis = SELECTED;
  
  /** 
   **********************************************************************************************
   * <p class="method doc">
   * Flag variable to define if Standard Skewness will be calculated.
   * Possible options : SELECTED and NO_SELECTED
   * The default value is SELECTED.</p>
   **********************************************************************************************
   */
  private int intStdSkewness = SELECTED;
  
  /** 
   **********************************************************************************************
   * <p class="method doc">
   * Flag variable to define if Variance will be calculated.
   * Possible options : SELECTED and NO_SELECTED
   * The default value is SELECTED.</p>
   **********************************************************************************************
   */
  private int intVariance = SELECTED;
  
  /** 
   **********************************************************************************************
   * <p class="method doc">
   * Technique Full Name.</p>
   **********************************************************************************************
   */
  private String strTechniqueName = null;
  
  /** 
   **********************************************************************************************
   * <p class="method doc">
   * Class Name.</p>
   **********************************************************************************************
   */
  private String strTechniqueClassName = null;
  
  /** 
   **********************************************************************************************
   * <p class="method doc">
   * Variable names.</p>
   **********************************************************************************************
   */
  private String strNameCensureVariable = "";
  private String strNameAnswerVariable = "";
  private String strNameExplicativeVariables = "";
  
  private Vector vtrNameExplicativeVariables = null;

  /** 
   **********************************************************************************************
   * <p class="method doc">
   * Variable values.</p>
   **********************************************************************************************
   */
  private Vector vtrCensureVariable = null;
  private Vector vtrAnswerVariable = null;
  private Vector vtrExplicativeVariables = null;
  
  /** 
   **********************************************************************************************
   * <p class="method doc">
   * Number of cases variable.</p>
   **********************************************************************************************
   */
  private int intNumberOfCases = 0;
  /**
   * Selects the report layout in getTablaEstadisticos. Only 10 is assigned in this class, so the
   * 10 branches run: they print the answer, censure and explanatory names and take the case count
   * from the censure variable.
   */
  private int tipo_estadisticos = 10;	//Grupos
  boolean[] baOpts = new boolean[20];
  double[] datos;
  double[][] matrix;
  double[] var_cuant;
  double[] var_cuant2;
  String[] var_cuali,var_cuali2,var_cuali3;
  int[] indice_orden;
  
  /**
   * Column titles in the order of option flags 1 to 18. Flag k shows map_stat[k-1] and is computed
   * by case k-1 in getFilaEstadisticos. Adding or moving a statistic means changing this array,
   * that switch and the flag index in getParameters together, or headers and values stop lining
   * up.
   */
  String[] map_stat = {"Media",
		  "Mediana",
		  "Moda",
		  "Media \nGeométrica",
		  "Varianza",
		  "Desviación \nTípica",
		  "E.E. de la \nMedia (*)",
		  "Mínimo",
		  "Máximo",
		  "Rango",
		  "Cuartil \nInferior",
		  "Cuartil \nSuperior",
		  "Rango \nIntercuartílico",
		  "Asimetría",
		  "Asimetría \nEstandarizada",
		  "Curtosis",
		  "Curtosis \nEstandarizada",
		  "Coeficiente de \nVariación",};
  String nom_var="";
  String nom_var1="";
  String nom_var2="";
  String nom_var3="";
  String[] nom_vars;
  
  
  /** 
   **********************************************************************************************
   * <p class="method doc">
   * Constructor class method.</p>
   **********************************************************************************************
   */
  public TechniqueCoxRegressionStatistics() {
    // One output object lives for the whole instance and is returned by every solve call, so
    // errors and results from earlier calls stay in it.
    toOutput = new TechniqueOutput();
  }
  
  // Get parameters for technique and show a message if error is ocurred.
   /** 
   **********************************************************************************************
   * <p class="method doc">
   * Analyze input combo boxes Name and pass information to the module inner objects.
   * Parameters: this method expects the answer, censure and explicative variables.</p>
   *********************************************************************************************
   * @param input The Technique module input object containing the parameters to pass to
   * implemented technique being.
   * @return true if the parameters were read correctly.
   * @see TechniqueInput
   */
  private boolean getParameters(TechniqueInput input) {  
    Object objElement = null;
    String strName = null;
    VariableInfo viData = null;
    // A fresh array on each call keeps flags from an earlier run from carrying over. Index 0 is
    // never set, which keeps the count in getFilaEstadisticos equal to the values it writes.
    this.baOpts = new boolean[20];
    
    LanguageSpecificManager lsmMessages = new LanguageSpecificManager();
    
    try {
      // Get technique parameters that are entered by the user
      
      strTechniqueClassName = input.getTechniqueClassName();
      strTechniqueName = input.getTechniqueName();
      
      // Get Answer Variable
      
      objElement = input.getVariables().getSingleVariable("Variable Respuesta");
      
      // Each later variable is read only after the previous one is found, so the first missing
      // piece stops the method with its own error message.
      if (objElement != null && objElement instanceof VariableInfo) {
        viData = (VariableInfo)objElement;
        vtrAnswerVariable = viData.getVariableValues();
        strNameAnswerVariable = viData.getVariableName();
        if (strNameAnswerVariable == null) {
          toOutput.errorOcurred(lsmMessages.getLiteral("errorNameAnswerVariable"));  
          return false;
        } 
                
        objElement = input.getVariables().getSingleVariable("Variable de Censura");
        if (objElement != null && objElement instanceof VariableInfo) {
          viData = (VariableInfo)objElement;
          vtrCensureVariable = viData.getVariableValues();
          strNameCensureVariable = viData.getVariableName();
          if (strNameCensureVariable == null) {
            toOutput.errorOcurred(lsmMessages.getLiteral("errorNameCensuredVariable"));
            return false;
          }
          
        	  objElement = input.getVariables().getMultipleVariableSet("Variable(s) Explicativa(s)");
        	  
        	  if (objElement!= null && objElement instanceof Vector) {
        		  this.vtrExplicativeVariables =  (Vector)objElement;
        		  this.vtrNameExplicativeVariables = new Vector(); 
        		  for (int i = 0 ; i < this.vtrExplicativeVariables.size(); i++) {
        			  // Each element must be a VariableInfo. Anything else throws
        			  // ClassCastException, which the catch below reports as errorInGetParameters.
        			  viData = (VariableInfo)vtrExplicativeVariables.elementAt(i);
        			  strName = viData.getVariableName();
        			  this.vtrNameExplicativeVariables.addElement(strName);                                      
        			  if (strName == null) {
        				  toOutput.errorOcurred(lsmMessages.getLiteral("errorNameExplicativeVariables"));
        				  return false;
        			  } 
        			  else {
        				  // The names are joined with ", ", for example three variables A, B and C
        				  // give "A, B, C".
        				  if (i == 0) {
        					  this.strNameExplicativeVariables = strName;
        					  Hashtable htValores =  MainFrame.grid.getColumnValues(strName); 
        					  String s = (String)htValores.get("variable_type");

        				  }
        				  else
        					  this.strNameExplicativeVariables = this.strNameExplicativeVariables + ", " + strName;
        			  }
        		  }
        		  // Only SELECTED turns a statistic on, and any other Integer turns it off. A
        		  // missing or non-Integer value falls back to that statistic's default. Mean,
        		  // median, standard deviation, minimum and maximum default on and the rest
        		  // default off, whatever the field initialisers say.
        		  if (input.getOptionValue("Media") instanceof Integer) {
                      intMean = ((Integer)input.getOptionValue("Media")).intValue();
                      if (intMean==SELECTED)
                    	  baOpts[1]=true;
                      else{
                    	  baOpts[1]=false;
                      }
                    } else {
                      intMean = SELECTED;
                      baOpts[1]=true;
                    }
        		  
        		  if (input.getOptionValue("Mediana") instanceof Integer) {
                      intAverage = ((Integer)input.getOptionValue("Mediana")).intValue();
                      if (intAverage==SELECTED)
                    	  baOpts[2]=true;
                      else{
                    	  baOpts[2]=false;
                      }
                    } else {
                      intAverage = SELECTED;
                      baOpts[2]=true;
                    }
        		  
        		  if (input.getOptionValue("Moda") instanceof Integer) {
                      intMode = ((Integer)input.getOptionValue("Moda")).intValue();
                      if (intMode==SELECTED)
                    	  baOpts[3]=true;
                      else{
                    	  baOpts[3]=false;
                      }
                    } else {
                      intMode = NO_SELECTED;
                      baOpts[3]=false;
                    }
        		  
        		  
        		  if (input.getOptionValue("Media Geometrica") instanceof Integer) {
                      intGeometricMean = ((Integer)input.getOptionValue("Media Geometrica")).intValue();
                      if (intGeometricMean==SELECTED)
                    	  baOpts[4]=true;
                      else{
                    	  baOpts[4]=false;
                      }
                    } else {
                    	intGeometricMean = NO_SELECTED;
                    	baOpts[4]=false;
                    }
        		  
        		  if (input.getOptionValue("Varianza") instanceof Integer) {
                      intVariance = ((Integer)input.getOptionValue("Varianza")).intValue();
                      if (intVariance==SELECTED)
                    	  baOpts[5]=true;
                      else{
                    	  baOpts[5]=false;
                      }
                    } else {
                    	intVariance = NO_SELECTED;
                    	baOpts[5]=false;
                    }
        		  
        		  if (input.getOptionValue("Desviacion Estandar") instanceof Integer) {
                      intStandardDeviation = ((Integer)input.getOptionValue("Desviacion Estandar")).intValue();
                      if (intStandardDeviation==SELECTED)
                    	  baOpts[6]=true;
                      else{
                    	  baOpts[6]=false;
                      }
                    } else {
                    	intStandardDeviation = SELECTED;
                    	baOpts[6]=true;
                    }
        		  
        		  if (input.getOptionValue("Error Estandar") instanceof Integer) {
                      intStandardError = ((Integer)input.getOptionValue("Error Estandar")).intValue();
                      if (intStandardError==SELECTED)
                    	  baOpts[7]=true;
                      else{
                    	  baOpts[7]=false;
                      }
                    } else {
                    	intStandardError = NO_SELECTED;
                    	baOpts[7]=false;
                    }
        		  
        		  if (input.getOptionValue("Minimo") instanceof Integer) {
                      intLeast = ((Integer)input.getOptionValue("Minimo")).intValue();
                      if (intLeast==SELECTED)
                    	  baOpts[8]=true;
                      else{
                    	  baOpts[8]=false;
                      }
                    } else {
                    	intLeast = SELECTED;
                    	baOpts[8]=true;
                    }
        		  
        		  if (input.getOptionValue("Maximo") instanceof Integer) {
                      intGreatest = ((Integer)input.getOptionValue("Maximo")).intValue();
                      if (intGreatest==SELECTED)
                    	  baOpts[9]=true;
                      else{
                    	  baOpts[9]=false;
                      }
                    } else {
                    	intGreatest = SELECTED;
                    	baOpts[9]=true;
                    }
        		  
        		  if (input.getOptionValue("Rango") instanceof Integer) {
                      intRank = ((Integer)input.getOptionValue("Rango")).intValue();
                      if (intRank==SELECTED)
                    	  baOpts[10]=true;
                      else{
                    	  baOpts[10]=false;
                      }
                    } else {
                    	intRank = NO_SELECTED;
                    	baOpts[10]=false;
                    }
        		  
        		  
        		  
        		  if (input.getOptionValue("Cuartil Inferior") instanceof Integer) {
                      intQuarterLower = ((Integer)input.getOptionValue("Cuartil Inferior")).intValue();
                      if (intQuarterLower==SELECTED)
                    	  baOpts[11]=true;
                      else{
                    	  baOpts[11]=false;
                      }
                    } else {
                    	intQuarterLower = NO_SELECTED;
                    	baOpts[11]=false;
                    }
        		  
        		  
        		  if (input.getOptionValue("Cuartil Superior") instanceof Integer) {
                      intQuarterUpper = ((Integer)input.getOptionValue("Cuartil Superior")).intValue();
                      if (intQuarterUpper==SELECTED)
                    	  baOpts[12]=true;
                      else{
                    	  baOpts[12]=false;
                      }
                    } else {
                    	intQuarterUpper = NO_SELECTED;
                    	baOpts[12]=false;
                    }
        		  
        		  if (input.getOptionValue("Rango Intercuartilico") instanceof Integer) {
                      intInterQuarterRank = ((Integer)input.getOptionValue("Rango Intercuartilico")).intValue();
                      if (intInterQuarterRank==SELECTED)
                    	  baOpts[13]=true;
                      else{
                    	  baOpts[13]=false;
                      }
                    } else {
                    	intInterQuarterRank = NO_SELECTED;
                    	baOpts[13]=false;
                    }
        		  
        		  if (input.getOptionValue("Skewness") instanceof Integer) {
                      intSkewness = ((Integer)input.getOptionValue("Skewness")).intValue();
                      if (intSkewness==SELECTED)
                        	  baOpts[14]=true;
                          else{
                        	  baOpts[14]=false;
                          }
                        } else {
                        	intSkewness = NO_SELECTED;
                        	baOpts[14]=false;
                        }
        		  
        		  if (input.getOptionValue("Estandar Skewness") instanceof Integer) {
                      intStdSkewness = ((Integer)input.getOptionValue("Estandar Skewness")).intValue();
                      if (intStdSkewness==SELECTED)
                          	  baOpts[15]=true;
                            else{
                          	  baOpts[15]=false;
                            }
                          } else {
                          	intStdSkewness = NO_SELECTED;
                          	baOpts[15]=false;
                          }
        		  
        		  if (input.getOptionValue("Kurtosis") instanceof Integer) {
                      intKurtosis = ((Integer)input.getOptionValue("Kurtosis")).intValue();
                      if (intKurtosis==SELECTED)
                          	  baOpts[16]=true;
                            else{
                          	  baOpts[16]=false;
                            }
                          } else {
                          	intKurtosis = NO_SELECTED;
                          	baOpts[16]=false;
                          }
        		  
        		  if (input.getOptionValue("Estandar Kurtosis") instanceof Integer) {
                      intStdKurtosis = ((Integer)input.getOptionValue("Estandar Kurtosis")).intValue();
                      if (intStdKurtosis==SELECTED)
                          	  baOpts[17]=true;
                            else{
                          	  baOpts[17]=false;
                            }
                          } else {
                          	intStdKurtosis = NO_SELECTED;
                          	baOpts[17]=false;
                          }
        		  
        		  if (input.getOptionValue("Coeficiente de Variacion") instanceof Integer) {
                      intChangeCoefficient = ((Integer)input.getOptionValue("Coeficiente de Variacion")).intValue();
                      if (intChangeCoefficient==SELECTED)
                          	  baOpts[18]=true;
                            else{
                          	  baOpts[18]=false;
                            }
                          } else {
                          	intChangeCoefficient = NO_SELECTED;
                          	baOpts[18]=false;
                          }
        		  baOpts[18]=(intChangeCoefficient==SELECTED);
        		  // The header reads only flags 1 to 18, but getFilaEstadisticos also adds a value
        		  // for flag 19. Keeping it false keeps the header and every data row the same
        		  // width.
        		  baOpts[19]=false;
        		  
        		  return true;
        	  }
        	  else {
        		  toOutput.errorOcurred(lsmMessages.getLiteral("errorExplicativeVariables"));
        		  return false;
        	  }
        }   
        else {
          toOutput.errorOcurred(lsmMessages.getLiteral("errorAnswerVariable"));
          return false;
        }
      }   
      else {
        toOutput.errorOcurred(lsmMessages.getLiteral("errorAnswerVariable"));
        return false;
      }  
      
    } catch (Exception ex) {
       toOutput.errorOcurred(lsmMessages.getLiteral("errorInGetParameters"));
       return false;
    }
  }
  
  public TechniqueOutput solve(TechniqueInput tiInput) {
	    CommonUtilities cuUtilities = new CommonUtilities();
	    LanguageSpecificManager lsmMessages = new LanguageSpecificManager();    	    	    
	    statisticsFunctions sfElement=null;
	    double dblValue = 0;
	    int i = 0;
	    // On false the error is already recorded in toOutput by getParameters, and the output is
	    // returned without a "totalresults" value.
	    if (getParameters(tiInput)) {
	    	// The answer variable goes in first so that row 0 of the matrix and nom_vars[0] are
	    	// the answer. convertVectorOfVectorsToMatrix reads element 0 as a plain Vector of
	    	// values and every later element as a VariableInfo. The header lists names from index
	    	// 1 as explanatory, so these two inserts must stay before the conversion and the name
	    	// array.
	    	vtrExplicativeVariables.add(0, vtrAnswerVariable);
	    	vtrNameExplicativeVariables.add(0, strNameAnswerVariable);
	    	matrix=this.convertVectorOfVectorsToMatrix(vtrExplicativeVariables);
	    	var_cuali = ParseVector.toArrayString(vtrCensureVariable);
	    	nom_var=strNameCensureVariable;
	    	nom_vars = ParseVector.toArrayString(vtrNameExplicativeVariables);
	    	String sal = this.getTablaEstadisticos(this.baOpts);
	    	this.toOutput.setResultValue("totalresults", sal);
	    }

	    return this.toOutput;
	  }
  
  public String getTablaEstadisticos(boolean opts[]){
	  String sal = "";
	  Vector tabla = new Vector();//Vector de Vector(1 Fila por Vector)
	  if (this.tipo_estadisticos==9){
		  sal+="Variable Respuesta:             "+nom_var+"\n";
		  sal+="Valor modelizado (ocurrencia):  RTA=1\n";
		  sal+="Variable(s) Explicativa(s):     ";
		  for (int i=0;i<nom_vars.length;i++){
			  sal+=nom_vars[i];
			  if (i+1!=nom_vars.length)
				  sal+=", ";
		  }
		  sal+="\n";
		  // In this layout the case count is the row length of the matrix, which includes any zero
		  // padding.
		  sal+="Número de Casos:                "+matrix[0].length+"\n"+"\n";
	  }
	  else
	  if (this.tipo_estadisticos==10){
		  // nom_vars[0] is the answer variable put first by solve. Names from index 1 are the
		  // explanatory ones, with ", " between them and none after the last.
		  sal+="Variable Respuesta:                "+nom_vars[0]+"\n";
		  sal+="Variable de Censura:               "+nom_var+"\n";
		  sal+="Variable(s) Explicativa(s):        ";
		  for (int i=1;i<nom_vars.length;i++){
			  sal+=nom_vars[i];
			  if (i+1!=nom_vars.length)
				  sal+=", ";
		  }
		  sal+="\n";
		  // The case count here is the number of censure values, not the length of the padded
		  // matrix rows.
		  sal+="Número de Casos:                   "+var_cuali.length+"\n"+"\n";
	  }
	  if (this.tipo_estadisticos==9){
		  for (int i=0;i<matrix.length;i++){
			  sal+="Variable="+nom_vars[i]+"\n";
			  sal+=genTablaEstadisticos(opts,matrix[i],var_cuali,nom_var);
		  }
	  }
	  else
	  if (this.tipo_estadisticos==10){
		  // One table per matrix row, so the answer variable gets the first "Variable=" block,
		  // followed by each explanatory variable.
		  for (int i=0;i<matrix.length;i++){
			  sal+="Variable="+nom_vars[i]+"\n";
			  sal+=genTablaEstadisticos(opts,matrix[i],var_cuali,nom_var);
		  }
	  }
	  return sal;
  }
  
  /**
   * Builds the text table for one variable. It holds a header row, a "-" row, one row per distinct
   * censure value with its count and selected statistics, another "-" row, a Total row over all of
   * vcuan, and a one-space row. ngrupo titles the group column.
   */
  private String genTablaEstadisticos(boolean[] opts, double[] vcuan,String[] vcual,String ngrupo){
	  LanguageSpecificManager lsmMessages = new LanguageSpecificManager();
	  String sal="";
	  Vector tabla = new Vector();//Vector de Vector(1 Fila por Vector)
	  Vector raya = new Vector();
	  raya.addElement("-");
	  Vector data = new Vector();
	  data.addElement(ngrupo);
	  data.addElement("N     ");
	  for (int i=0;i<18;i++){
		  if (opts[i+1]){
				  data.addElement(map_stat[i]+" ");
		  }
	  }
	  // The data vector is reused for every row and cleared after each add, so a clone is stored.
	  // Storing data itself would make every row share one vector and end up with the same final
	  // contents.
	  tabla.addElement(data.clone());
	  data.removeAllElements();
	  tabla.addElement(raya.clone());
	  Vector var_dif = new Vector();
	  //Valores distintos de la variable de grupo, en orden de aparicion
	  for (int i=0;i<vcual.length;i++){
		  String s = new String(vcual[i]);
		  if (!var_dif.contains(s))
			  var_dif.addElement(s);
	  }
	  double[][] res = new double[var_dif.size()][19];
	  String[] nombr_var_grupo = new String[var_dif.size()];
	  //Plantear resultados
	  for (int i=0;i<var_dif.size();i++){
		  String var_cual = (String)var_dif.elementAt(i);
		  nombr_var_grupo[i]=(String)var_dif.elementAt(i);
		  int cont=0;
		  // Two passes over the censure values: the first counts the group members to size the
		  // array, the second copies them. Because the loop is driven by the censure length, the
		  // censure variable must not be longer than a matrix row, or vcuan[j] goes out of bounds.
		  // Example: censure 0,1,1,0 with values 4,7,9,2 gives group "0" = {4,2} and group "1" =
		  // {7,9}.
		  for (int j=0;j<vcual.length;j++)
			  if (var_cual.compareTo(vcual[j])==0)
				  cont++;
		  double[] datos_var_grupo = new double[cont];
		  cont=0;
		  for (int j=0;j<vcual.length;j++)
			  if (var_cual.compareTo(vcual[j])==0){
				  datos_var_grupo[cont]=vcuan[j];
				  cont++;
			  }
		  double[] dstats = getFilaEstadisticos(opts,datos_var_grupo);
		  data.addElement(var_cual+" ");
		  data.addElement(""+datos_var_grupo.length+" ");
		  for (int ii=0;ii<dstats.length;ii++){
			  // In group rows a NaN statistic is shown with the errorNotCalculate literal instead
			  // of a number.
			  if(Double.isNaN(dstats[ii])){
				  data.addElement(lsmMessages.getLiteral("errorNotCalculate")+" ");
			  }
			  else{
				  data.addElement(""+Misc.toString(dstats[ii],4)+" ");
			  }
		  }
		  tabla.addElement(data.clone());
		  data.removeAllElements();
	  }
	  tabla.addElement(raya.clone());
	  data.addElement("Total ");
	  // The Total row uses every value of vcuan, including padding past the censure length. Its N
	  // can therefore exceed the sum of the group counts.
	  double[] totalstats = getFilaEstadisticos(opts,vcuan);
	  data.addElement(""+vcuan.length+" ");
	  for (int ii=0;ii<totalstats.length;ii++){
		  data.addElement(""+Misc.toString(totalstats[ii],4)+" ");
	  }
	  tabla.addElement(data.clone());
	  data.removeAllElements();
	  data.addElement(" ");
	  tabla.addElement(data.clone());
	  data.removeAllElements();
	  TextTableConversion tc = new TextTableConversion(tabla);
	  sal+=tc.getTable();
	  return sal;
  }
  
  /**
   * A null array gives an empty Vector.
   */
  private Vector convertArrayToVector(double[] values) {
    Vector vtrValues = new Vector();
      
    if (values != null) {
      for (int i=0; i < values.length; i++) {
        vtrValues.addElement(new Double(values[i]));
      }
    }
    return vtrValues;
  }
  
   /** 
    **********************************************************************************************
    * <p class="method doc">
    * 
    * Convert Vector of Vectors to a Matrix of Doubles data and return it.</p>
    * 
    **********************************************************************************************
    * @param vtrValues Input vector to be converted.
    * @return Matrix containing the read data.
    */
  private double[][] convertVectorOfVectorsToMatrix(Vector vtrValues) {
    // Converts the value lists to one double row per variable. Element 0 must be a Vector of
    // Strings and later elements VariableInfo objects whose values are Strings.
    double[][] adMatrix=null;
    int nNumberOfVars = vtrValues.size();
    int nNumberOfValues = 0;
    int nMaxNumberOfValues = 0;
    Vector vtrVariableValues = null;
    double dblValue = 0;
    String strValue = null;
    
    // The first pass finds the longest variable so all rows can share one width.
    for (int i=0; i < nNumberOfVars; i++) {
      vtrVariableValues = (i==0)?(Vector)vtrValues.elementAt(i):((VariableInfo)vtrValues.elementAt(i)).getVariableValues(); 
      nNumberOfValues = vtrVariableValues.size();
      if (nNumberOfValues > nMaxNumberOfValues) {
        nMaxNumberOfValues = nNumberOfValues;
      }
    }  
    // Every row gets the length of the longest variable, and shorter variables are padded with 0.
    // Example: an answer with 5 values and one explanatory variable with 3 give a 2x5 matrix whose
    // second row ends in two zeros.
    adMatrix = new double[nNumberOfVars][nMaxNumberOfValues];
    CommonUtilities cuUtilities = new CommonUtilities();
    for (int i=0; i < nNumberOfVars; i++) {
      vtrVariableValues = (i==0)?(Vector)vtrValues.elementAt(i):((VariableInfo)vtrValues.elementAt(i)).getVariableValues(); 
      nNumberOfValues = vtrVariableValues.size();
      for (int j=0; j < nNumberOfValues; j++) {
        // Values must be Strings. Any other element throws ClassCastException, which solve does
        // not catch.
        strValue = ((String)vtrVariableValues.elementAt(j));
        // Non-numeric entries are stored as 0 and then count as data in every statistic.
        if (Misc.isNumber(strValue)) {
          dblValue = new Double(strValue).doubleValue();
          adMatrix[i][j] = dblValue;
        } else {
          adMatrix[i][j] = 0d;
        }
      }      
    }
    return adMatrix;
  }
  
  /**
   * Builds one row of statistics in the same column order as the header in genTablaEstadisticos.
   * Flag k of opt, counting from 1, selects switch case k-1, and that case matches map_stat[k-1].
   * The result is sized by counting every true flag, index 0 included, so a true flag at index 0
   * would leave an extra trailing 0 that no case fills. Example: flags 1, 2, 6, 8 and 9 set give
   * five values in this order: mean, median, standard deviation, minimum, maximum.
   */
  private double[] getFilaEstadisticos(boolean[] opt, double[] data) {
	  int num_stats=0;
	  for (int i=0;i<opt.length;i++)
		  if (opt[i])
			  num_stats++;
	  double[] sal = new double[num_stats];
	  // Stats receives the values boxed as Double, in the same order as data.
	  Stats stat = new Stats(convertArrayToVector(data));
	  int cont=0;
	  for (int i=0;i<opt.length-1;i++)
		  if (opt[i+1]){
				  switch(i){
				  	case 0:	sal[cont++]=stat.Media();break;
				  	case 1:	sal[cont++]=stat.Mediana();break;
				  	case 2:	sal[cont++]=stat.Moda();break;
				  	case 3:	sal[cont++]=stat.MediaGeometrica();break;
				  	case 4:	sal[cont++]=stat.Varianza();break;
				  	case 5:	sal[cont++]=stat.DesviacionEstandar();break;
				  	case 6:	sal[cont++]=stat.ErrorEstandar();break;
				  	case 7:		sal[cont++]=stat.Minimo();break;
				  	case 8:		sal[cont++]=stat.Maximo();break;
				  	case 9:		sal[cont++]=stat.Rango();break;
				  	case 10:	sal[cont++]=stat.CuartilInferior();break;
				  	case 11:	sal[cont++]=stat.CuartilSuperior();break;
				  	case 12:	sal[cont++]=stat.RangoIntercuartilico();break;
				  	case 13:	sal[cont++]=stat.Skewness();break;
				  	case 14:	sal[cont++]=stat.StdSkewness();break;
				  	case 15:	sal[cont++]=stat.Kurtosis();break;
				  	case 16:	sal[cont++]=stat.StdKurtosis();break;
				  	case 17:	sal[cont++]=stat.CoeficienteVariacion();break;
				  	case 18:	sal[cont++]=0;break;
				  	case 19:	sal[cont++]=0;break;
				  }
			  }
	  return sal;
  }
}
