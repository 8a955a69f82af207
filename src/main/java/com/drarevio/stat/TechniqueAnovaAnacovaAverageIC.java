package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

/**
 * Computes per-category means of the answer variable from an AnovaAnacova model with one
 * explicative variable and one covariable. Depending on the option, it adds standard errors and
 * interval limits to a text table and a graph vector.
 */
public class TechniqueAnovaAnacovaAverageIC implements ITechnique{
	
	/**
	 * These codes are compared with the Integer read under "Option Selected" and passed unchanged
	 * to getICLimitsYiAverageIC, so their values must match both.
	 */
	private final int NONE = 0;
	private final int EE = 1;
	private final int IC = 2;
	private final int IC_LSD  = 3;
	private final int IC_TUKEY  = 4;
	private final int IC_SCHEFFE  = 5;
	private final int IC_BONFERRONI  = 6;
	
	private String strTechniqueName = null;
	private String strTechniqueClassName = null;
	private String strNameAnswerVariable = "";
	private Vector vtrAnswerVariable = null;
	private String strNameExplicativeVariable = "";
	private Vector vtrExplicativeVariable = null;
	private String strNameCovariable = "";
	private Vector vtrCovariable = null;
	private int intNumberOfCases = 0;
	private int intOptionSelected = IC_LSD;
	private String strOptionSelected = "";
	private AnovaAnacova aElement = null;
	private double dblAlpha = 0.0;			
	private double dblConfidenceLevel = 0.0;
	private double dblStatistic = 1;
	private Vector vtrDistinctExplicativeVariable = null;
	private Vector vtrNumberElementsYiVariable = null;
	private Vector vtrMeanYiVariable = null;
	private Vector vtrStandarErrorValueYiVariable = null;
	private Vector vtrICLimitsYiVariable = null;
	private TechniqueOutput toOutput = null;
	
	
	/**
	 * getParameters reports its errors to this output, so it must exist before solve is called.
	 */
	public TechniqueAnovaAnacovaAverageIC () {
		/* Generate a new output */
		this.toOutput = new TechniqueOutput();
	}
	
	
	/**
	 * Returns false after writing an error to the output. Any exception while reading the input
	 * gives the generic getParameters error.
	 */
	private boolean getParameters(TechniqueInput input){
		Object objElement = null;			// value object before to conversion 
		VariableInfo viData = null;			// value object (variable)already converted
		LanguageSpecificManager lsmLiterals = null;
		
		lsmLiterals = new LanguageSpecificManager();
		
		try{
			// Fill the parameters
			strTechniqueClassName = input.getTechniqueClassName();
			strTechniqueName = input.getTechniqueName();
			// Fill the answer Variable
			objElement = input.getVariables().getSingleVariable(
					"Variable Respuesta");	
			if (objElement != null && objElement instanceof VariableInfo){
				viData =  (VariableInfo)objElement;
				vtrAnswerVariable = viData.getVariableValues();
				strNameAnswerVariable = viData.getVariableName();
				// A variable must also carry a name, because setOutput copies the names into the
				// output.
				if (strNameAnswerVariable == null){
					toOutput.errorOcurred(
							LanguageSpecificManager.getLiteral("errorNameAnswerVariable"));
					return false;
				}
			}else{
				toOutput.errorOcurred
				(LanguageSpecificManager.getLiteral("errorAnswerVariable"));
				return false;
			}
			//Fill the explicative variable
			objElement = input.getVariables().getSingleVariable(
			"Variable Explicativa");	
			if (objElement != null && objElement instanceof VariableInfo){
				viData =  (VariableInfo)objElement;
				vtrExplicativeVariable = viData.getVariableValues();
				strNameExplicativeVariable = viData.getVariableName();
				if (strNameExplicativeVariable == null){
					toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameExplicativeVariable"));
					return false;
				}
			}else{
				toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorExplicativeVariable"));
				return false;
			}
			//Fill the covariable
			objElement = input.getVariables().getSingleVariable(
			"Variable Covariable");	
			if (objElement != null && objElement instanceof VariableInfo){
				viData =  (VariableInfo)objElement;
				vtrCovariable = viData.getVariableValues();
				strNameCovariable = viData.getVariableName();
				if (strNameCovariable == null){
					toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameCovariable"));
					return false;
				}
			}else{
				toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorCovariable"));
				return false;
			}
			objElement = input.getOptionValue("Option Selected");
			if(objElement !=null && objElement instanceof Integer){
				intOptionSelected= ((Integer)objElement).intValue();
			}else{
				// A missing or non-Integer option becomes NONE, not the field's initial IC_LSD, so
				// no standard error or limit columns are produced.
				intOptionSelected = NONE;
			}

			objElement = input.getOptionValue("Confidence Level");
			if(objElement !=null && objElement instanceof Double){
				dblConfidenceLevel =  ((Double)objElement).doubleValue();
			}else{
				// When no level is given, 95 is used. Only Tukey is range-checked below; the other
				// options accept any value.
				dblConfidenceLevel = 95;
			}
			//el intervalo confianza tiene que estar en los limites de 90 a 99 solo para Tukey
			if(intOptionSelected == IC_TUKEY){
				if(dblConfidenceLevel > 99||dblConfidenceLevel < 90){
					toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorConfidenceLevelTukey"));
					return false;
				}
			}
			return true;
		} catch(Exception ex){
			this.toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorInGetParameters"));
			return false;
		} 
		
	}
	
	
	
    private void setOutput() {
		Vector vtrDataRow = new Vector();
		Vector vtrTotalData = new Vector();
		String strTotalResults = null;		
		TextTableConversion ttcTotalResults = null;	
		LanguageSpecificManager lsmLiterals = null;	
	
		//This vector is utilizated for store in the output file a copy of the 
		//information provided by the vector vtrTotalData for latter to use it
		//in the mean graphic
		Vector vtrGraphicMean  = new Vector();
		//This vector will be include in another vector for to ensamble the
		//3xNumberofcategories dimension matrix. for to be sent to the graphic
		//mean with the standard error (or confidence interval) and the mean of every Yi
		Vector vtrRowGraphicMean  = new Vector();
		Double dblElementVector = null;

		lsmLiterals = new LanguageSpecificManager();
									
		this.toOutput.setTechniqueClassName(
			this.strTechniqueClassName);
		this.toOutput.setTechniqueName(
			this.strTechniqueName);
		this.toOutput.setResultValue
			("Name Variable First",new String(this.strNameAnswerVariable));	
		this.toOutput.setResultValue
			("Name Variable Second",new String(this.strNameExplicativeVariable));	
		this.toOutput.setResultValue
			("Name Variable Third",new String(this.strNameCovariable));
		this.toOutput.setResultValue
			("Number of Cases",new Integer(this.intNumberOfCases));	
		//If it is =NONE the same to false and it doesn't establish anything
		if(this.intOptionSelected == EE  ){
			this.toOutput.setResultValue
			("Option Selected",new String(lsmLiterals.getLiteral("optionee")));						
		}
		if(this.intOptionSelected == IC ){
			this.toOutput.setResultValue
			("Option Selected",new String(lsmLiterals.getLiteral("optionic")));						
		}
		if(this.intOptionSelected == IC_LSD ){
			this.toOutput.setResultValue
			("Option Selected",new String(lsmLiterals.getLiteral("optioniclsd")));						
			
			// The Alpha entry holds the confidence level with a percent sign, for example "95.0%"
			// for 95.
			this.toOutput.setResultValue
				 ("Alpha",String.valueOf(String.valueOf(new Double(this.dblConfidenceLevel))).concat("%")); 				
		}
		if(this.intOptionSelected == IC_TUKEY ){
			this.toOutput.setResultValue
			("Option Selected",new String(lsmLiterals.getLiteral("optionictukey")));						
			
			this.toOutput.setResultValue
				 ("Alpha",String.valueOf(String.valueOf(new Double(this.dblConfidenceLevel))).concat("%")); 					
		}
		if(this.intOptionSelected == IC_SCHEFFE ){
			this.toOutput.setResultValue
			("Option Selected",new String(lsmLiterals.getLiteral("optionicscheffe")));						
			
			this.toOutput.setResultValue
				 ("Alpha",String.valueOf(String.valueOf(new Double(this.dblConfidenceLevel))).concat("%")); 					
		}	
		if(this.intOptionSelected == IC_BONFERRONI ){
			this.toOutput.setResultValue
			("Option Selected",new String(lsmLiterals.getLiteral("optionicbonferroni")));						
			
			this.toOutput.setResultValue
				 ("Alpha",String.valueOf(String.valueOf(new Double(this.dblConfidenceLevel))).concat("%")); 					
		}				
		//fill the resulting vector
		vtrDataRow.clear();		
		vtrDataRow.addElement(new String ( "-"));
		// The row vector is reused and cleared, so a clone is stored each time; storing the vector
		// itself would leave every stored row empty or identical.
		vtrTotalData.addElement( vtrDataRow.clone());	

		vtrDataRow.clear();
		vtrDataRow.addElement(new String(strNameExplicativeVariable));
		vtrDataRow.add(new String(lsmLiterals.getLiteral
				("tableN")));
		vtrDataRow.add(new String(lsmLiterals.getLiteral
				("tablemean")));			
//	If it is =NONE the same to false and it doesn't establish anything
		if(this.intOptionSelected != NONE ){
			vtrDataRow.add(new String(lsmLiterals.getLiteral
					("e.e.")));	
			vtrDataRow.add(new String(lsmLiterals.getLiteral
					("tablelowerlimit")));	
			vtrDataRow.add(new String(lsmLiterals.getLiteral
					("tableupperlimit")));	
		}				
		vtrTotalData.add( vtrDataRow.clone());					
	
		
		vtrDataRow.clear();		
		vtrDataRow.addElement(new String ( "-"));
		vtrTotalData.addElement( vtrDataRow.clone());			
		vtrDataRow.clear();
		for ( int i = 0; i < (this.vtrDistinctExplicativeVariable.size()); i++ ) {	
			vtrDataRow.addElement((String)this.vtrDistinctExplicativeVariable.elementAt(i));			
			// Index 0 of the counts and means vectors holds the overall total, read below for the
			// total row, so category i sits at i+1. The standard error and limit vectors have no
			// total entry and are read at i.
			vtrDataRow.addElement(((Integer)this.vtrNumberElementsYiVariable.elementAt(i+1)).toString());
			vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(((Double)this.vtrMeanYiVariable.elementAt(i+1)).doubleValue(),4))).concat(" ")); 
			//prepara Vector para graphica de medias de categorias con su limites de confianza o error estandar(EE)
			vtrRowGraphicMean.clear();
			dblElementVector = new Double(((Double)this.vtrMeanYiVariable.elementAt(i+1)).doubleValue());
			vtrRowGraphicMean.addElement(dblElementVector);
			
			//If it is =NONE the same to false and it doesn't establish anything
			if(this.intOptionSelected != NONE  ){
				vtrDataRow.addElement(Misc.toString(((Double)this.vtrStandarErrorValueYiVariable.elementAt(i)).doubleValue(),4));	
				double dblLowerLimiti = ((Double)((Vector)this.vtrICLimitsYiVariable.elementAt(i)).elementAt(0)).doubleValue(); //Limite Inferior
				double dblUpperLimiti = ((Double)((Vector)this.vtrICLimitsYiVariable.elementAt(i)).elementAt(1)).doubleValue(); //Limite Superior
				dblElementVector = new Double(dblLowerLimiti);
				vtrRowGraphicMean.addElement(dblElementVector);
				dblElementVector = new Double(dblUpperLimiti);
				vtrRowGraphicMean.addElement(dblElementVector);
				vtrDataRow.addElement(Misc.toString(dblLowerLimiti,4));
				vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblUpperLimiti,4))).concat(" ")); 
			}else{
				// With no option there are no limits, so the mean is repeated. This keeps every
				// graph row at three values: mean, lower and upper.
				dblElementVector = new Double(((Double)this.vtrMeanYiVariable.elementAt(i+1)).doubleValue());
				vtrRowGraphicMean.addElement(dblElementVector);
				dblElementVector = new Double(((Double)this.vtrMeanYiVariable.elementAt(i+1)).doubleValue());
				vtrRowGraphicMean.addElement(dblElementVector);
			}
			// A clone is stored for the same reason, since the graph row is cleared after each
			// category.
			vtrGraphicMean.addElement(vtrRowGraphicMean.clone());
			vtrTotalData.addElement(vtrDataRow.clone());
			//prepara Vector para graphica de medias de categorias con su limites de confianza o error estandar(EE)
			vtrRowGraphicMean.clear();						
			vtrDataRow.clear();		
		}
		vtrDataRow.addElement(new String ( "-"));
		vtrTotalData.addElement( vtrDataRow.clone());	

		vtrDataRow.clear();
		// The total row has no standard error or limit cells even when an option is set.
		vtrDataRow.add(new String(lsmLiterals.getLiteral
				("tabletotal")));
		vtrDataRow.addElement( ((Integer)
				this.vtrNumberElementsYiVariable.elementAt(0)).toString());
		vtrDataRow.addElement( Misc.toString(((Double)
				this.vtrMeanYiVariable.elementAt(0)).doubleValue(),4));			
		vtrTotalData.addElement( vtrDataRow.clone());
		ttcTotalResults = new TextTableConversion (vtrTotalData);
		strTotalResults  =  ttcTotalResults.getTable();
		toOutput.setResultValue ("totalresults", strTotalResults);
		//The vector vtrTotalData is sent for store it in the output file
		toOutput.setResultValue ("Vector totalresults", vtrTotalData);
		
		//This vector is utilizated for store in the output file a copy of the 
		//information provided by the vector vtrTotalData for latter to use it
		//in the mean graphic
		toOutput.setResultValue ("vtrResultGraphic", vtrGraphicMean);	
	}

	
	
	   
	private double getTValue(double dblAlpha,double numElements){
        return Distributions.AStudT(dblAlpha,numElements);
	}
	private double getFValue(double dblConfidenceLevel, int intGln, int intGld){
		   return Distributions.AFishF(dblConfidenceLevel, intGln, intGld);
	}		
	private double getSRValue(double dblParam1, double dblParam2, double dblParam3){
        return Distributions.FD_SR_INV(dblParam1, dblParam2, dblParam3);
	}	
	
	private void extractStatistic(){
        int intLibertyDegree = 0;	
        

        // The confidence level is a percentage, so 95 gives an alpha of 0.05.
        dblAlpha = (100-dblConfidenceLevel)/100;
        intLibertyDegree = aElement.getGLResidual();
        if(intOptionSelected == EE){
			// The standard error option passes a statistic of 1. NONE matches no branch and leaves
			// dblStatistic unchanged.
			dblStatistic = 1;	        	
        }else if(intOptionSelected == IC ){
			// A two-sided t quantile: at a 95% level it is taken at 0.975 with the residual
			// degrees of freedom.
			dblStatistic = getTValue(1-dblAlpha/2, intLibertyDegree);         	
        }else if(intOptionSelected == IC_LSD ){
			// F(1, df) at 1 - alpha is the square of the two-sided t quantile at 1 - alpha/2.
			dblStatistic = getFValue(1-dblAlpha,1,intLibertyDegree);	        		
        }else if(intOptionSelected == IC_TUKEY ){
       	 // The studentized range quantile uses the residual degrees of freedom and the number of
       	 // categories.
       	 dblStatistic = getSRValue(1-dblAlpha,intLibertyDegree,vtrDistinctExplicativeVariable.size());	        		
        }else if(intOptionSelected == IC_SCHEFFE ){
        	// Scheffe uses the number of categories as the numerator degrees of freedom.
        	dblStatistic = getFValue(1-dblAlpha,vtrDistinctExplicativeVariable.size(),intLibertyDegree);	        		
        }else if(intOptionSelected == IC_BONFERRONI ){
        	//T^2_{1-alpha/m; 1; dferror} 
        	double dblDenominador  = vtrDistinctExplicativeVariable.size();
        	// Guards the division when there are no categories; solve has already rejected fewer
        	// than two.
        	if(dblDenominador == 0 ){
        		dblDenominador  = 1;
        	}
        	// With a 95% level and 4 categories the quantile is taken at 1 - 0.05/4 = 0.9875.
        	dblStatistic = getFValue( 1-dblAlpha/dblDenominador,1,intLibertyDegree);	        		
        }
        
	}	
   	   
	/**
	 * The output is always returned. On a failed check it carries only the error message, and the
	 * checks run in this order.
	 */
	public TechniqueOutput solve(TechniqueInput tiInput) {
		CommonUtilities cuElement = new CommonUtilities();
		Vector vtrDblDataAnswer = null;
		Vector vtrDblDataCovariable = null;
		LanguageSpecificManager lsmLiterals;
		
		
		lsmLiterals = new LanguageSpecificManager();
		if(!this.getParameters(tiInput)){
			return toOutput;
		}
		
		// Fewer than three answer values are rejected before any type or constancy check.
		if(vtrAnswerVariable.size() < 3){
			toOutput.errorOcurred(lsmLiterals.getLiteral("errorexpectedthreeocurrences"));			
			return toOutput;			
		}
		//The answer variable and the covariable can't be constant
		if(cuElement.isConstant(this.vtrAnswerVariable)){
			toOutput.errorOcurred(lsmLiterals.getLiteral("errorAnswerVariableNotConstant"));			
			return toOutput;			
		}
		if(cuElement.isConstant(this.vtrCovariable)){
			toOutput.errorOcurred(lsmLiterals.getLiteral("errorCovariableNotConstant"));			
			return toOutput;			
		}		
		
		// Vector.equals compares element by element, so identical value lists are rejected even
		// when they come from different variables.
		if(this.vtrExplicativeVariable.equals(this.vtrCovariable)){
			toOutput.errorOcurred(lsmLiterals.getLiteral("varsexplicativeandcovariablemusttobedifferents"));			
			return toOutput;			
		}	
		
		//The objective is to determine that the answer variable has only numbers 
		//(quanitative) the covariable also (this condition is 
		//verified in the following "if" statement)
    	//vtrDblDataAnswer is an aux vector for verifying to the anova vector
		vtrDblDataAnswer = cuElement.vtrDataToVtrVtrDouble(this.vtrAnswerVariable);
		if(vtrDblDataAnswer == null){
		  	toOutput.errorOcurred(lsmLiterals.getLiteral("errorexpectedanswervariablequantitative"));
			return toOutput;	
		}
		vtrDblDataCovariable = cuElement.vtrDataToVtrDouble(this.vtrCovariable);
		//The objective is to determine that the covariable has only numbers 
		//(quanitative)
		if(vtrDblDataCovariable == null){
		  	toOutput.errorOcurred(lsmLiterals.getLiteral("errorexpectedcovariablequantitative"));			
			return toOutput;			
		}
		
		this.vtrDistinctExplicativeVariable = cuElement.extractDifferentElements(vtrExplicativeVariable);
    	//Ordenamiento de las categorias
		this.vtrDistinctExplicativeVariable = cuElement.orderData(this.vtrDistinctExplicativeVariable);
		// At least two categories are needed
		if(this.vtrDistinctExplicativeVariable.size() < 2){
		  	toOutput.errorOcurred(lsmLiterals.getLiteral("errorexpectedminustwocategories"));			
			return toOutput;			
		}		
		
		
		//******************************************************************************
		//**************first phase:  It executes an anovaanacova                   *****
		//******************************************************************************
		this.aElement = new AnovaAnacova( vtrDblDataCovariable, this.vtrExplicativeVariable,  vtrDblDataAnswer
											,strNameCovariable,strNameExplicativeVariable,strNameAnswerVariable);		
		
		//It generates the structure of the One descriptive table  for the anovaanacova
		aElement.cltLVectorsAverageIC(this.vtrDistinctExplicativeVariable);
	   
		//Number of elements in the solution vectorial space with the design matrix after
		//delete the colinearities
		this.intNumberOfCases = aElement.getNumberOfCases();					

		// Fewer than three cases are allowed only for NONE, EE and IC; the four
		// multiple-comparison options reject them.
		if(this.intNumberOfCases < 3 && ( this.intOptionSelected == IC_LSD  ||
										  this.intOptionSelected == IC_BONFERRONI ||
										  this.intOptionSelected == IC_SCHEFFE ||
										  this.intOptionSelected == IC_TUKEY
									)  ){
			toOutput.errorOcurred(lsmLiterals.getLiteral("errorNumberOfCasesNotLowerThree"));			
		  return toOutput;			
		}
 		//******************************************************************************
		//**************second phase:  It gets data from the anovaanacova          *****
		//**************     just complete statistics                              *****            
		//******************************************************************************		
		// * Fill the a number of the elements in the Regression coeffiecients vector
		this.vtrNumberElementsYiVariable = aElement.getNumberElementsYi();
		// fill the means of every category
		this.vtrMeanYiVariable = aElement.getAverageYiAverageIC();
		// A null means vector stops the run before the statistic, standard errors or limits are
		// requested from the model.
		if(this.vtrMeanYiVariable  == null) {
			toOutput.errorOcurred(lsmLiterals.getLiteral("nopossibleexecutemodelanacovaaverageic"));			
			return this.toOutput;
		}else{
			//******************************************************************************
			//**************Third and last phase:  It gets data from the anovaanacova   *****
			//****************it gets the aditional statstadistics                      *****            
			//*******************************************************************************
			this.extractStatistic();         
			this.vtrStandarErrorValueYiVariable = aElement.getStandarErrorYiAverageIC();
			this.vtrICLimitsYiVariable = aElement.getICLimitsYiAverageIC(this.intOptionSelected,this.dblStatistic);			
			//****************************************************************************
			//*********************Fill the output with its contestations******
			
			this.setOutput();				
			
			
		}			
		return this.toOutput;
	}

}
