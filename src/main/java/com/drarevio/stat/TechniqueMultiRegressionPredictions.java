/*
 * Fits a multiple linear regression of a response variable on explanatory variables and builds a
 * per-case table of observed and fitted values, residues, studentized residues, standard errors of
 * prediction, and prediction and confidence limits. solve first reads the input with
 * getParameters, then runs TechniqueMultiRegressionModel on the same input to learn which
 * explanatory variables end up in the model, and narrows the data to those variables.
 * executePredictions fits MultipleLinearRegression, extractResult pulls out the fitted values and
 * residues, and one loop computes the per-case statistics; setOutput then renders the chosen
 * columns into the TechniqueOutput. All intermediate results live in fields, so these methods
 * depend on being called in that order.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Hashtable;
import java.util.Vector;

/**
 * This class implements the technique of the group <i>Regresión Multiple - Predicciones.</i><p>
 *
 */

public class TechniqueMultiRegressionPredictions implements ITechnique {

	 /**
	  * Flag values for the int options below. setOutput tests each column option with == SELECTED,
	  * so any other integer an option holds counts as not selected.
	  */
	 private final int NO_SELECTED = 0;          
	 private final int SELECTED = 1;             
	
	 /**
	  * It indicates a linear regression model will be generated with
	  * independent terms (determines if the input is not specified)
	  */
	 private int intConstantTerm = SELECTED;
			
	 /**
	  * Indicates the observed value will be:
	  * 0: not calculated
	  * 1: calculated
	  */
	 private int intValueObs = NO_SELECTED;    
	
	 /**
	  * Indicates the adjusted value will be:
	  * 0: not calculated
	  * 1: calculated
	  */
	 private int intValueAdjusted = NO_SELECTED; 
	  
	 /**
	  * Indicates the Residue will be:
	  * 0: not calculated
	  * 1: calculated
	  */
	 private int intResidue = NO_SELECTED;
	 
	 /**
	  * Indicates the residue studentized will be:
	  * 0: not calculated
	  * 1: calculated
	  */
	 private int intResidueStudent = NO_SELECTED;
	 
	 /**
	  * indicates the estimated standard error of the prediction
	  * 0: not calculated
	  * 1: calculated
	  */
	 private int intErrorStandPred = NO_SELECTED;
	
	 /**
	  * Indicates the limits of prediction
	  * 0: not calculated
	  * 1: calculated
	  */
	 private int intLimitPredictions= NO_SELECTED;
	 
	 /**
	  * Indicates the limits of confidence for the expected value
	  * 0: not calculated
	  * 1: calculated
	  */
	 private int intLimitConfidence = NO_SELECTED;
	 
	 /**
	  * Number of explicative variables finally used
	  */
	 private int intNumVarExplicative = 0; 
	 
	 /**
	  * Confidence level for the confidence intervals for the expected value and predictions
	  */
	 private double dblLevelConfidence = 0.0;
	
	 /**
	  * Sample Size
	  */
	 private int intSizeSample = 0;
	  
	  /**
	   * <h1>Exit Technique</h1> <br><br>
	   * It has the following fields:<br>
	   * <br>&nbsp&nbsp&nbsp Fields <i>"File Name"<i> and <i>"Technique Class Name"<i> specify the file and the class corresponding to the technique.
	   * <br>&nbsp&nbsp&nbsp Different <i>fields</i> with the information for each technique, each one with: Field Name and Value.
	   */
	  private TechniqueOutput toOutput = null; 
	  
	  /**
	   * Copied from the input in getParameters and passed unchanged to the output in setOutput.
	   */
	  private String strTechniqueName = null;
	  
	  private String strTechniqueClassName = null;
	  
	  /**
	   * Raw response values as read from the input; their count sets intNumberOfClases.
	   */
	  private Vector vtrAnswerVariable = null;
	  
	  /**
	   * Response values converted to Double in solve. A null result ends solve with an error
	   * before any regression runs.
	   */
	  private Vector vtrDblDataAnswer = null;
	  
	  /**
	   * Two-slot vector with names at index 0 and data at index 1. getParameters stores every
	   * input explanatory variable with raw values, and solve refills both slots with only the
	   * model's variables and their Double data before the regression reads it.
	   */
	  private Vector vtrExplicativeVariables = null;
	
	  private String strNameAnswerVariable = "";
	  
	  /**
	   * Comma-separated name list taken from the regression model technique's output, not built
	   * here.
	   */
	  private String strNameExplicativeVariables = "";
	
	  /**
	   * Names of all input explanatory variables in input order, parallel to the data list at
	   * index 1 of vtrExplicativeVariables; solve searches it to find each model variable's data.
	   */
	  private Vector vtrNameExplicativeVariables = null;
	  
	  private Vector vtrDblDataExplicatives = null;
	  
	  /**
	   * Number of cases, taken as the length of the response variable; every per-case vector is
	   * read at indexes 0 to this count minus one.
	   */
	  private int intNumberOfClases = 0;
	  
	  /**
	   * Filled by extractResult, one Double per case, as is vtrResidue.
	   */
	  private Vector vtrValueAdjusted = null;
	  
	  private Vector vtrResidue = null;
	 
	  /**
	   * Filled by executePredictions, one Double per case, like the prediction error and limit
	   * vectors below.
	   */
	  private Vector vtrResidueStudent = null;
	  
	  private Vector vtrEEPredictions = null;
	  
	  private Vector vtrLimPredLower = null;
	  
	  private Vector vtrLimPredUpper = null;
	  
	  private Vector vtrLimConfLower = null;
	  
	  private Vector vtrLimConfUpper = null;
	  
	  /**
	   * Names reported by the model technique, cloned before solve drops the first entry, so this
	   * list still holds that entry and setOutput shows it.
	   */
	  private Vector vtrNameVarExplicativesFinal = null;
	 
	  // Instance of the class LanguageSpecificManager, to store the literals in a particular language.
	  private LanguageSpecificManager lsmElement = null;
	  
	  /**
	   * Created in executePredictions; besides the fit it supplies the hat diagonal and the MSE
	   * used per case.
	   */
	  private MultipleLinearRegression multLinReg = null;
	  
	  public TechniqueMultiRegressionPredictions() {  
	     toOutput = new TechniqueOutput();	
	  }
	  
	  /**
	   * Gets the parameters of the technique
	   * @param input the class that stores the input parameters of the technique.
	   * @return <code>true</code> when the parameters were read correctly.
	   *  <code>false</code> otherwise.
	   */
	  private boolean getParameters(TechniqueInput input) {
		  
		  Object objElement = null;
		  String strName = null;
		  VariableInfo viData = null;
		  Vector vtrVarExplicatives = null;
		  Vector vtrVarDataExplicatives = null;
		  
		  // Instance of the class LanguageSpecificManager, to store the literals in a particular language.
		   lsmElement = new LanguageSpecificManager();
		   
		   try {
			   
			   // Get the technique class name and technique name. 
			    
			    strTechniqueClassName = input.getTechniqueClassName();
			    strTechniqueName = input.getTechniqueName();
				
				// A missing response or one that is not a VariableInfo records an error and
				// returns before any option is read.
				objElement = input.getVariables().getSingleVariable("Variable Respuesta");
				if ( (objElement == null) || ( !(objElement instanceof VariableInfo) ) ){
					toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorAnswerVariable"));
					return false;
				}
				else{
					viData = (VariableInfo) objElement;
					vtrAnswerVariable = viData.getVariableValues();
					intNumberOfClases = vtrAnswerVariable.size(); 				
					strNameAnswerVariable = viData.getVariableName();
					if(strNameAnswerVariable == null){
						toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameAnswerVariable"));
						return false;
					}
				} 	 
				
				objElement = input.getVariables().getMultipleVariableSet("Variable(s) Explicativa(s)");				
				
				// Each element of the explanatory set must be a VariableInfo with a name; the
				// first element that fails aborts with an error.
				if ( (objElement == null) || ( !(objElement instanceof Vector) ) ){
					toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorExplicativeVariables"));
					return false;
				}
				
				vtrVarExplicatives = (Vector)objElement;			
				vtrVarDataExplicatives = new Vector();
				vtrNameExplicativeVariables = new Vector();
				
				for(int i = 0; i < vtrVarExplicatives.size(); i++) {
					if(vtrVarExplicatives.elementAt(i) instanceof VariableInfo) {
						viData = (VariableInfo)vtrVarExplicatives.elementAt(i);
						strName = viData.getVariableName();
						if(strName == null){
							toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameExplicativeVariables"));
							return false;
						}
						vtrNameExplicativeVariables.addElement(strName);
						vtrVarDataExplicatives.addElement(viData.getVariableValues());						  
					}
					else{
						toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorExplicativeVariables"));
						return false;
					}
				}
				
				vtrExplicativeVariables = new Vector();
				// solve looks up data by the same index as the name, so these two lists must stay
				// in the same order.
				vtrExplicativeVariables.addElement(vtrNameExplicativeVariables);    //int-indx = 0
				vtrExplicativeVariables.addElement(vtrVarDataExplicatives.clone()); //int-indx = 1
				
				// The constant term defaults to SELECTED when the option is absent or not an
				// Integer.
				if (input.getOptionValue("Termino Constante") instanceof Integer){
					intConstantTerm = ((Integer) input.getOptionValue("Termino Constante")).intValue();
				}
			    else{
			    	intConstantTerm = SELECTED;
			    }
			    
			    // Para el caso de analisis Stepwise
			    if ( !(input.getOptionValue("Opcion Seleccionada") instanceof Integer) ) 
			    	input.setOption("Opcion Seleccionada",new Integer(NO_SELECTED));
					
				// These stepwise defaults are written back into the input rather than kept here,
				// so the model technique that solve later runs on the same input sees p-values of
				// 0.1 and at most 20 iterations.
				if ( !(input.getOptionValue("p-para-entrar") instanceof Double) ) 
					input.setOption("p-para-entrar",new Double(0.1));
					
				if ( !(input.getOptionValue("p-para-salir") instanceof Double) ) 
					input.setOption("p-para-salir",new Double(0.1)); 
					
				if ( !(input.getOptionValue("Numero Maximo Iteraciones") instanceof Integer) ) 
					input.setOption("Numero Maximo Iteraciones", new Integer(20));
					
				// A missing or non-Integer option means the column is computed (SELECTED), unlike the
				// field initializers.
				if (input.getOptionValue("Valor Observado") instanceof Integer){
					intValueObs = ((Integer) input.getOptionValue("Valor Observado")).intValue();
				}
			    else{
			    	intValueObs = SELECTED;
			    }
					
				if (input.getOptionValue("Valor Ajustado") instanceof Integer){
					intValueAdjusted = ((Integer) input.getOptionValue("Valor Ajustado")).intValue();
				}
			    else{
			    	intValueAdjusted = SELECTED;
			    }
				   
				if (input.getOptionValue("Residuo") instanceof Integer){
					intResidue = ((Integer) input.getOptionValue("Residuo")).intValue();
				}
			    else{
			    	intResidue = SELECTED;
			    }
				   
				if (input.getOptionValue("Residuo Estudentizado") instanceof Integer){
					intResidueStudent = ((Integer) input.getOptionValue("Residuo Estudentizado")).intValue();
				}
			    else{
			    	intResidueStudent = SELECTED;
			    }
				
				if (input.getOptionValue("Error Estandar Prediccion") instanceof Integer){
					intErrorStandPred = ((Integer) input.getOptionValue("Error Estandar Prediccion")).intValue();
				}
			    else{
			    	intErrorStandPred = SELECTED;
			    }
				   
				if (input.getOptionValue("Limite Prediccion") instanceof Integer){
					intLimitPredictions = ((Integer) input.getOptionValue("Limite Prediccion")).intValue();
				}
			    else{
			    	intLimitPredictions = SELECTED;
			    }
				
				if (input.getOptionValue("Limite Confianza") instanceof Integer){
					intLimitConfidence = ((Integer) input.getOptionValue("Limite Confianza")).intValue();
				}
			    else{
			    	intLimitConfidence = SELECTED;
			    }
				
				// The confidence level is a percentage, and executePredictions divides it by 100;
				// it defaults to 95.0.
				if(input.getOptionValue("Nivel Confianza") instanceof Double) {
					dblLevelConfidence = ((Double)input.getOptionValue("Nivel Confianza")).doubleValue();								
				}
				else {
					dblLevelConfidence = 95.0;				
				}
				   
				// Used as m in the prediction error sqrt((1/m + h) * MSE); the default of 1 gives
				// sqrt((1 + h) * MSE).
				if(input.getOptionValue("Tama\u00f1o Muestra") instanceof Integer){
					intSizeSample = ((Integer) input.getOptionValue("Tama\u00f1o Muestra")).intValue();
				}
			    else{
			    	intSizeSample = 1;
			    }
				   
		} 
		catch (Exception ex) {
			// Any exception while reading is reported as one generic parameter error, and the
			// method returns false instead of letting it propagate.
			toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorInGetParameters"));
			return false;
		} 			
		return true;		
	}
	  /**
	   * Fills the output of the technique.
	   */
	  private void setOutput() {
		  Vector vtrDataRow = new Vector();
		  Vector vtrTotalData = new Vector();
		  String strTotalResults = null;
		  TextTableConversion ttcTotalResults = null;
		  String strLevelConfidence = null;
		  String strNameVarExplicFinal = null;
	
		  // The formatted confidence level is appended to each limit column header.
		  strLevelConfidence = Misc.toString(dblLevelConfidence,2) + " ";
		  toOutput.setTechniqueClassName(strTechniqueClassName);
		  toOutput.setTechniqueName(strTechniqueName);
		  toOutput.setResultValue("Name Variable First", strNameAnswerVariable);
		  toOutput.setResultValue("Name Variable(s)", strNameExplicativeVariables);
		  toOutput.setResultValue("Vector Name Variable(s)",vtrNameExplicativeVariables);
		  toOutput.setResultValue("Number of Cases", new Integer(intNumberOfClases));
		  
		  // With no explanatory variable left, only a note is stored and no table is built, so the
		  // per-case vectors are never read in that case.
		  if(intNumVarExplicative <= 0){
			  toOutput.setResultValue("Name Variable(s) in the model",LanguageSpecificManager.getLiteral("NoVarExplicative"));
		  }
		  else{
			  // Joins the names with ", ", e.g. the list [A, B] gives "A, B".
			  for(int i = 0; i < vtrNameVarExplicativesFinal.size(); i++){
				  if(i == 0)
					  strNameVarExplicFinal = (String)vtrNameVarExplicativesFinal.get(i);
				  else
					  strNameVarExplicFinal = strNameVarExplicFinal + ", " + (String)vtrNameVarExplicativesFinal.get(i);
			  }
			  toOutput.setResultValue("Name Variable(s) in the model",strNameVarExplicFinal);
			  toOutput.setResultValue("Vector Name Variable(s) in the model",vtrNameVarExplicativesFinal);
		      // Totalresults
		  	  vtrDataRow.clear();		  
			  // The table is a header row between single-cell "-" rows, then one row per case,
			  // then a closing "-" row; TextTableConversion renders it as text.
			  vtrDataRow.addElement(new String("-"));
			  // Each row is cloned before the shared row vector is cleared for reuse; without the
			  // clone every table row would be the same emptied vector.
			  vtrTotalData.addElement(vtrDataRow.clone());	  
			  vtrDataRow.clear();		  
			  if ( intValueObs == SELECTED )
				  vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableValueObs")));	  
			  if ( intValueAdjusted == SELECTED )
				  vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableValueAdjusted")));
			  if ( intResidue == SELECTED )
				  vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableResidue")));
			  if ( intResidueStudent == SELECTED )
				  vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableResidueStudent")));
			  if ( intErrorStandPred == SELECTED )
				  vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableEEPredictions")));
			  // Lower and upper limits are always added as an adjacent pair of columns.
			  if ( intLimitPredictions == SELECTED){
				  vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableLimitPredLower") + strLevelConfidence));
				  vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableLimitPredUpper") + strLevelConfidence));
			  }
			  if ( intLimitConfidence == SELECTED ){
				  vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableLimitConfLower") + strLevelConfidence));
				  vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableLimitConfUpper") + strLevelConfidence));
			  }
			  // With every column unselected, the header still names the observed-value column,
			  // matching the per-row fallback below.
			  if(vtrDataRow.size() == 0) 
				  vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableValueObs")));
			  vtrTotalData.addElement(vtrDataRow.clone());	  
			  vtrDataRow.clear();
			  vtrDataRow.addElement(new String("-"));
			  vtrTotalData.addElement(vtrDataRow.clone());
			  
			  // Cells are added in the same order as the header columns above; a column added or
			  // moved in one place must change in the other.
			  for(int i = 0; i < intNumberOfClases; i++){
				  vtrDataRow.clear();
				  if (intValueObs == SELECTED )
					  vtrDataRow.addElement(Misc.toString(((Double)vtrDblDataAnswer.get(i)).doubleValue(), 4) + " ");
				  if (intValueAdjusted == SELECTED )
					  vtrDataRow.addElement(Misc.toString(((Double)vtrValueAdjusted.get(i)).doubleValue(), 4) + " ");
				  if (intResidue == SELECTED )
					  vtrDataRow.addElement(Misc.toString(((Double)vtrResidue.get(i)).doubleValue(), 4) + " ");
				  if (intResidueStudent == SELECTED )
					  vtrDataRow.addElement(Misc.toString(((Double)vtrResidueStudent.get(i)).doubleValue(), 4) + " ");
				  if (intErrorStandPred == SELECTED )
					  vtrDataRow.addElement(Misc.toString(((Double)vtrEEPredictions.get(i)).doubleValue(), 4) + " ");
				  if (intLimitPredictions == SELECTED){
					  vtrDataRow.addElement(Misc.toString(((Double)vtrLimPredLower.get(i)).doubleValue(), 4));
					  vtrDataRow.addElement(Misc.toString(((Double)vtrLimPredUpper.get(i)).doubleValue(), 4) + " ");
				  }
				  if (intLimitConfidence == SELECTED){
					  vtrDataRow.addElement(Misc.toString(((Double)vtrLimConfLower.get(i)).doubleValue(), 4));
					  vtrDataRow.addElement(Misc.toString(((Double)vtrLimConfUpper.get(i)).doubleValue(), 4) + " ");
				  }
				  
				  // Caso en que no se calculo nada, con proposito para que se muestre en TOTALRESULTS
				  // los valores observados.
				  if(vtrDataRow.size() == 0)
					  vtrDataRow.addElement(Misc.toString(((Double)vtrDblDataAnswer.get(i)).doubleValue(), 4) + " ");
				  
				  vtrTotalData.addElement(vtrDataRow.clone());	  
			  }	 
			  vtrDataRow.clear();
			  vtrDataRow.addElement(new String("-"));
			  vtrTotalData.addElement(vtrDataRow.clone());
			  // Both the rendered text and the raw row vectors are stored, so a consumer can use
			  // either.
			  ttcTotalResults = new TextTableConversion(vtrTotalData);
			  strTotalResults = ttcTotalResults.getTable();
			  toOutput.setResultValue("totalresults", strTotalResults);
			  toOutput.setResultValue("Vector Total Results",vtrTotalData );
			  toOutput.setResultValue("Note Text", new String(LanguageSpecificManager.getLiteral("notaTextMultiRegPredictions")));  
		  }
	  }
	  /**
	   * Executes the technique that corresponds to this class.
	   * @param tiInput the class that stores the input parameters of the technique.
	   * @return an instance of the <i>TechniqueOutput</i> class that has the result of the technique.
	   */
	  public TechniqueOutput solve(TechniqueInput tiInput) {
		  
		  Vector vtrAux = null;
		  Vector vtrDataExplicatives = null;
		  Vector vtrNameExplicAux = null;
		  CommonUtilities cuElement = new CommonUtilities();
		  
		  // When reading fails the error is already recorded, so the output is returned without
		  // further work.
		  if ( getParameters(tiInput) ) { 						
			  	
			  // Para determinar si hay error con TechniqueMultiRegressionModel.
			  TechniqueMultiRegressionModel techMultiRegModel = new TechniqueMultiRegressionModel();
			  // Runs the full model technique on the same input, including the stepwise defaults
			  // set by getParameters; any error it reports becomes this technique's error.
			  TechniqueOutput toOutMultiRegModel = techMultiRegModel.solve(tiInput);
	          if(toOutMultiRegModel.anyErrors()){
	        	  toOutput.errorOcurred(toOutMultiRegModel.getErrorDescription());
				  return toOutput;
	          }
	          
	        // Primero que todo se guardan los datos en arreglos (de tipo Double).
	          vtrDblDataAnswer = cuElement.vtrDataToVtrDouble(vtrAnswerVariable);
	          // A null conversion is reported as a response that is not quantitative.
	          if(vtrDblDataAnswer == null){
	        	  toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedanswervariablequantitative"));
	        	  return toOutput;
	          }
	          
	          // The model technique's name list, not the input list, decides which variables enter
	          // the regression.
	          vtrNameExplicAux = (Vector)toOutMultiRegModel.getResultValue("Vector Name Variable(s)"); 
	          strNameExplicativeVariables = (String)toOutMultiRegModel.getResultValue("Name Variable(s)");
	          intNumVarExplicative = vtrNameExplicAux.size();
	          vtrNameVarExplicativesFinal = (Vector)vtrNameExplicAux.clone();
	          // Para excluir el termino constante.
	          if((intNumVarExplicative > 0) && (intConstantTerm == SELECTED)){
	        	  // With the constant term selected, the first name is dropped and the count
	        	  // reduced, e.g. three names with a constant leave two explanatory variables.
	        	  vtrNameExplicAux.remove(0);
	        	  intNumVarExplicative--;
	          }
	          
	          // If no explanatory variable remains, the output only reports that fact.
	          if(intNumVarExplicative <= 0)
	        	  setOutput();
	          else{
	         
	        	  vtrDblDataExplicatives = new Vector();
		          vtrDataExplicatives = (Vector)vtrExplicativeVariables.get(1);
		          int indice = -1;
		          String strName1 = null;
		          String strName2 = null;
		          boolean isDistinct = true;	
		          // For each model name, scans the input names case-insensitively and takes the
		          // data at the same index, converted to Double; the scan stops at the first
		          // match, and a name with no match adds no data.
		          for(int cont = 0; cont < intNumVarExplicative; cont++){
		        	  strName2 = (String)vtrNameExplicAux.get(cont);
		        	  isDistinct = true;
		        	  indice = -1;
		        	  while ((isDistinct) && (indice < vtrNameExplicativeVariables.size() - 1)){
		        		  indice++;
		        		  strName1 = (String)vtrNameExplicativeVariables.get(indice);
		        		  if(strName2.equalsIgnoreCase(strName1)){
		        			  vtrAux = cuElement.vtrDataToVtrDouble((Vector)vtrDataExplicatives.get(indice));
			                  vtrDblDataExplicatives.addElement(vtrAux.clone());
			                  vtrAux.clear();
			                  isDistinct = false;   
		        		  }
		        	  }
		          }
		          // The shared two-slot vector is refilled in place with the model's names
		          // (without the dropped first entry) at index 0 and their Double data in the same
		          // order at index 1.
		          vtrExplicativeVariables.clear();
		          vtrExplicativeVariables.addElement(vtrNameExplicAux);
		          vtrExplicativeVariables.addElement(vtrDblDataExplicatives);
		          
		          // executePredictions returns true on error after recording it, so the table is
		          // built only when the regression succeeds.
		          if(! executePredictions() )
		        	  setOutput();
	          }
		  }
		  return toOutput;
	  }
	  /**
	   * Executes the predictions of the technique (prediction and its confidence limits, standard error, etc.).
	   * @return <code>true</code> when an error occurred in the regression.
	   *  <code>false</code> otherwise.
	   */
	  private boolean executePredictions(){
		  
		  Hashtable hashtableResult = null;
		  Vector vtrDiagonalHat = null;
		  boolean hayError = false;
		  int intVar = 0;
		  int intK = 0;
		  int intKLevelConfidence = 0;
		  double dblS2 = 0;
		  double dblS = 0;
		  double dblErrori = 0;
		  double dblResiduei = 0;
		  double dblResidueStudenti = 0;
		  double dblRest = 0;
		  double dblEEPredi = 0;
		  double dblYi = 0;
		  double dblHati = 0;
		  double dblMSE = 0;
		  double dblParam = 0;
		  double dblFD_T_INV = 0;
		 
		  // The fit uses the Double response and the narrowed explanatory data; Modelo_Reg reports
		  // failure through its errorStatus entry rather than by throwing.
		  multLinReg = new MultipleLinearRegression(vtrDblDataAnswer,vtrExplicativeVariables,intConstantTerm);
		  hashtableResult = multLinReg.Modelo_Reg();			 
			
		  // Any status other than NO ERROR stops here; a singular matrix gets its own message and
		  // every other status a general one.
		  if ( ! hashtableResult.get("errorStatus").equals("NO ERROR")) {
			  if( ((String)hashtableResult.get("errorStatus")).equalsIgnoreCase("ERROR : Matrix Singular")) {
				  toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorMatrixSingular"));					
				  hayError = true;
			  }
			  else {
				  toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorModelRegMultipleLinear"));						
				  hayError = true;
			  }				
		  }
		  else {								
			  // Fills vtrValueAdjusted and vtrResidue, which the loop below reads for each case.
			  extractResult(hashtableResult);	
			  vtrDiagonalHat = multLinReg.getDiagonalHat();
			  dblMSE = multLinReg.getMSE();
			  
			  vtrEEPredictions = new Vector();
			  vtrLimPredLower  = new Vector();
			  vtrLimPredUpper  = new Vector();
			  vtrLimConfLower  = new Vector();
			  vtrLimConfUpper  = new Vector();
			  
			  // intK starts as the number of explanatory variables and is reduced by one without a
			  // constant term; the residual degrees of freedom below are n - intK - 1.
			  intK = intNumVarExplicative;
			  if (intConstantTerm == NO_SELECTED)
				  intK = intK - 1;	
			  
			  // Estimacion de s2 
			  dblS2 = getS2(intK); // dblS2 = MSE			
			  // s is the root of the residual variance from getS2 and only scales the residues;
			  // the MSE from the regression object is used separately for the errors and limits.
			  dblS =  Math.sqrt(dblS2);
			  // Upper quantile for a two-sided interval, e.g. a level of 95 gives 1 - 0.05/2 =
			  // 0.975.
			  dblParam = 1 - ( 1 - dblLevelConfidence/100 ) / 2;
			  // The t quantile uses n - (intK + 1) degrees of freedom, e.g. 20 cases and 3
			  // variables with a constant give 16.
			  intKLevelConfidence = intK;
			  intKLevelConfidence++;
			  // 1-dblParam = (1 - dblLevelConfidence/100)/2
			  dblFD_T_INV = Distributions.AStudT(dblParam, (intNumberOfClases - intKLevelConfidence));
			  // The same residual degrees of freedom as a double, used in the studentized residue
			  // formula.
			  dblRest = intNumberOfClases - intK - 1;
			  
			  // Para obtener el vector de RESIDUE STUDENT.
			   vtrResidueStudent = new Vector(); 
			   // One pass computes every per-case vector, so all of them end with the same length,
			   // the number of cases.
			   for ( int i = 0; i < intNumberOfClases; i++) {
				   dblErrori = ((Double)vtrResidue.get(i)).doubleValue();				      
				   dblHati = ((Double)vtrDiagonalHat.get(i)).doubleValue();
				   // Internally studentized residue: the residue divided by s * sqrt(1 - h), where
				   // h is the case's hat-diagonal value.
				   dblResiduei = dblErrori/( dblS * Math.sqrt( 1 - dblHati ) ); // dblS = sqrt(MSE) 				  
				   
				   // Converts to the externally studentized form r * sqrt((df - 1) / (df - r^2));
				   // e.g. r = 2 with df = 16 gives 2 * sqrt(15/12), about 2.236.
				   dblResidueStudenti =  dblResiduei * Math.sqrt( ( dblRest - 1 ) / ( dblRest - Math.pow(dblResiduei, 2) ) );
				   vtrResidueStudent.add(new Double(dblResidueStudenti));
		
				   // Standard error of prediction sqrt((1/m + h) * MSE) with m the sample size
				   // option; e.g. m = 1, h = 0.2 and MSE = 4 give sqrt(4.8), about 2.19.
				   dblEEPredi =  Math.sqrt( ( ( 1/(double)intSizeSample ) + dblHati) * dblMSE);
				   vtrEEPredictions.addElement(new Double(dblEEPredi));
				   
				   dblYi = ((Double)vtrValueAdjusted.get(i)).doubleValue();					
				   // Prediction limits are the fitted value plus or minus t times the prediction
				   // error; the confidence limits for the expected value use the smaller sqrt(h *
				   // MSE) instead.
				   vtrLimPredLower.addElement(new Double(dblYi - (dblFD_T_INV * dblEEPredi)));					
			       vtrLimPredUpper.addElement(new Double(dblYi + (dblFD_T_INV * dblEEPredi)));					
				   vtrLimConfLower.addElement(new Double(dblYi - (dblFD_T_INV * Math.sqrt(dblHati * dblMSE))));					
		           vtrLimConfUpper.addElement(new Double(dblYi + (dblFD_T_INV * Math.sqrt(dblHati * dblMSE))));	      			          			     
			   }
		  }	
		  // true means an error was recorded in toOutput and the per-case vectors were not filled.
		  return hayError;
	  }
	  /**
	   * Returns the estimated value of the MSE (Mean Squared Error).
	   * @return the estimated value of the MSE (Mean Squared Error).
	   */
	  private double getS2(int intK) {
		  
		  double dblPart1 = 0;
		  double dblResiduei = 0;
		  double dblSumError = 0;
		  
		  // Residual variance as the sum of squared residues divided by n - intK - 1, e.g.
		  // residues 1, -1, 2, 0, 0 with intK = 1 give 6 / 3 = 2; the float cast keeps the
		  // division from being integer division.
		  dblPart1 = (float)1/(intNumberOfClases - intK - 1);
		
		  for ( int i = 0; i < intNumberOfClases; i++ ) {
			  dblResiduei = ((Double)vtrResidue.get(i)).doubleValue();
			  dblSumError = dblSumError + Math.pow(dblResiduei, 2); 
		  }
		 
		  return dblPart1 * dblSumError;
	  }
	
	  /**
	   * Extracts the results of the multiple linear regression technique.
	   * @param hashtableResult the Hashtable that has the result of the multiple linear regression technique.
	   */
	  private void extractResult(Hashtable hashtableResult) {
		  
		  Vector vtrResult = null;
		  Vector vtrOUTB = null;
		  
		  // Element 1 of the result vector holds the fitted values at position 0 and the residues
		  // at position 1; this method reads only those two positions.
		  vtrResult = (Vector) hashtableResult.get("result");					
		  vtrOUTB = (Vector) vtrResult.get(1);
		  vtrValueAdjusted = (Vector) vtrOUTB.get(0);
		  vtrResidue = (Vector)vtrOUTB.get(1);
	  }

}
