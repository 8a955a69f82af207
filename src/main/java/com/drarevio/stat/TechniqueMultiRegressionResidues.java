/*
 * Finds the cases whose studentized residue in a multiple linear regression exceeds 2 in absolute
 * value, and lists them in a table. solve calls getParameters to read the answer and explicative
 * variables and converts them to Double vectors. It then fits a MultipleLinearRegression with a
 * constant term, and extractResult copies the predicted values, residues and studentized residues
 * out of the model's result. solve flags each case in vtrResult and counts the flagged ones in
 * intNumberCase, then setOutput builds the table from those flags. Each error goes to
 * toOutput.errorOcurred and stops the chain; toOutput is returned either way.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Hashtable;
import java.util.Vector;

public class TechniqueMultiRegressionResidues implements ITechnique{

	/**
	 * Flags stored in vtrResult for each case and tested in setOutput.
	 */
	private final int IS_NOT_RESIDUE_ATYPICAL=0;
	private final int IS_RESIDUE_ATYPICAL=1;

	//parameters about the technique included in TechniqueInput

	private int intConstantTerm=1;

	/**
	 * Created once in the constructor; every solve on this instance writes into and returns this
	 * same object.
	 */
	private TechniqueOutput toOutput=null;
	private String strTechniqueName=null;
	private String strTechniqueClassName=null;
	//variables (1..)
	/**
	 * Vector whit the answer variables. P.e.:
	 * (8,4,6,2,4,6,8,...)
	 */
	private Vector vtrAnswerVariable=null;
	/**
	 * Answer Variable expressed in Double
	 */
	private Vector vtrDblDataAnswer=null;
	/**
	 * Vector whit the explicative variables. P.e.:
	 * ( (12,43,12,4,654, ..)(12,34,65 ...) ,...)
	 */
	private Vector vtrExplicativeVariables=null;
	/**
	  *Name of the answer and explicative variables in a vector of string
	  */
    private String strNameAnswerVariable="";
	private String strNameExplicativeVariables="";
	/**
	 * Explicative names in input order; the same Vector becomes element 0 of
	 * vtrExplicativeVariables.
	 */
	private Vector vtrNameExplicativeVariables=null;
    /**
	 * Explicative variables expressed in Double
	 */
    private Vector vtrDblDataExplicatives=null;
    /**
     * Number of cases of the problem.
     */
    private int intNumberOfClases=0;
     /**
      * Array of the predict values
      */
   	private Vector vtrValueAdjusted=null;
   	/**
      * Array of the residue
      */
   	private Vector vtrResidue=null;
 	/**
 	 * Array of the residue estudienticed
 	 */
 	private Vector vtrResidueStudent=null;
 	/**
 	 * Array with the kind of estudientice residue about of the more and less 2.
      */
    private Vector vtrResult=null;
    /**
     * Number of cases that they have residue estudientice > 2 or < -2. 
     */
    private int intNumberCase;
    /**
     * Global variable where is storage the literal table LanguageSpecificManager 
     * load in getParameters.
     */
    private LanguageSpecificManager lsmElement=null;
	/**
	  * Object MultipleLinearRegression calculaded in Solve.
	  */
	private MultipleLinearRegression multLinReg=null;

      
    public TechniqueMultiRegressionResidues(){
	
	  // The only place the counter is zeroed; solve increments it and never resets it.
	  intNumberCase=0;
	  toOutput=new TechniqueOutput();
		
	}

	/**
	 * Reads the technique names, the answer variable and the explicative set from input. It
	 * returns false with a localised error if a variable is missing or of the wrong type, if a
	 * name is null, or if an element is not a VariableInfo. Any exception becomes
	 * errorInGetParameters.
	 */
	private boolean getParameters(TechniqueInput input){
    
    Object objElement = null;
    String strName = null;
    VariableInfo viData = null;
    Vector vtrVarExplicatives=null;
    Vector vtrVarDataExplicatives=null;
    //Load language in the global variable
    lsmElement= new LanguageSpecificManager();

    try{
        strTechniqueClassName = input.getTechniqueClassName();
        strTechniqueName = input.getTechniqueName();
        objElement = input.getVariables().getSingleVariable("Variable Respuesta");
        if(objElement != null && objElement instanceof VariableInfo){

       	    viData = (VariableInfo)objElement;
            vtrAnswerVariable = viData.getVariableValues();
            // The case count comes from the answer variable alone; the residue loop in solve
            // indexes the model's result vectors up to this count, so they must be at least this
            // long.
            intNumberOfClases=vtrAnswerVariable.size();
            strNameAnswerVariable = viData.getVariableName();
           	if(strNameAnswerVariable == null){
	           toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameAnswerVariable"));
               return false;
            }
        }//if
        else{
	        toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorAnswerVariable"));
            return false;
        }
        objElement = input.getVariables().getMultipleVariableSet("Variable(s) Explicativa(s)");
        if(objElement != null && objElement instanceof Vector){

           vtrVarExplicatives=(Vector)objElement;
           vtrVarDataExplicatives=new Vector();
           vtrNameExplicativeVariables=new Vector();
           for(int i= 0; i < vtrVarExplicatives.size(); i++){
		        // The type is checked before the cast, so a wrong element reports
		        // errorExplicativeVariables rather than the generic catch message.
		        if(!(vtrVarExplicatives.elementAt(i) instanceof VariableInfo)){
		           toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorExplicativeVariables"));
		           return false;
		        }//if

			   viData = (VariableInfo)vtrVarExplicatives.elementAt(i);
		       strName = viData.getVariableName();
		       if(strName == null){
		           toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameExplicativeVariables"));
		           return false;
		       }//if
			   vtrNameExplicativeVariables.addElement(strName);
		       vtrVarDataExplicatives.addElement(viData.getVariableValues());

               if(i == 0){
		           strNameExplicativeVariables = strName;
			   }//if
			   else{
				   strNameExplicativeVariables+=(", "+strName);
			   }//else
		   }//for
            // Packs the set as a two-element Vector: index 0 is the name Vector and index 1 is a
            // copy of the list of raw value Vectors. solve later replaces index 1 with the Double
            // data.
            vtrExplicativeVariables=new Vector();
            vtrExplicativeVariables.addElement(vtrNameExplicativeVariables);
            vtrExplicativeVariables.addElement(vtrVarDataExplicatives.clone());
        }//if
        else{
		   toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorExplicativeVariables"));
   		   return false;
        }//else
        return true;
    }//try 
    catch(Exception ex){
		toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorInGetParameters"));
        return false;
    }//catch
}       
  

/**
 * With no flagged case the table is one row holding the tableNotExistResidueAtypical literal.
 * Otherwise it has a "-" row, a five-column header (case, Y, prediction, residue, studentized
 * residue), one row per flagged case and a closing "-".
 */
private void setOutput(){

    Vector vtrDataRow=new Vector();
	Vector vtrTotalData= new Vector();
	String strTotalResults=null;
	TextTableConversion ttcTotalResults=null;

    int intValueResulti=0;

    toOutput.setTechniqueClassName(strTechniqueClassName);
    toOutput.setTechniqueName(strTechniqueName);
    toOutput.setResultValue("Name Variable First",strNameAnswerVariable);
    toOutput.setResultValue("Name Variable(s)",strNameExplicativeVariables);
    toOutput.setResultValue("Vector Name Variable(s)",vtrNameExplicativeVariables);    
    toOutput.setResultValue("Number of Cases",new Integer(intNumberOfClases));

    if (intNumberCase==0){
    
    	vtrDataRow.clear();
    	vtrDataRow.addElement(lsmElement.getLiteral("tableNotExistResidueAtypical"));
    	vtrTotalData.addElement(vtrDataRow.clone());

    }//if
    else{

		    vtrDataRow.clear();
		    vtrDataRow.addElement(new String("-"));
		    vtrTotalData.addElement(vtrDataRow.clone());
		    
		    vtrDataRow.clear();
		    vtrDataRow.addElement(new String(lsmElement.getLiteral("tableCase")));
			vtrDataRow.addElement(new String(lsmElement.getLiteral("tableY")));
			vtrDataRow.addElement(new String(lsmElement.getLiteral("tablePredictionsY")));
			vtrDataRow.addElement(new String(lsmElement.getLiteral("tableResidue")));
			vtrDataRow.addElement(new String(lsmElement.getLiteral("tableResidueStudent")));
  			vtrTotalData.addElement(vtrDataRow.clone());
  			
  			vtrDataRow.clear();
		    vtrDataRow.addElement(new String("-"));
			vtrTotalData.addElement(vtrDataRow.clone());

			 
		    // vtrResult holds one flag per case in case order, so i also indexes the answer,
		    // prediction and residue vectors.
		    for (int i=0; i<vtrResult.size(); i++){
			  		vtrDataRow.clear();
	          		intValueResulti=((Integer)vtrResult.get(i)).intValue();
	          		if ( intValueResulti==IS_RESIDUE_ATYPICAL){
		                // Case numbers are 1-based: the flag at index 4 is printed as case 5.
		                vtrDataRow.addElement(new String(Integer.toString(i+1)));
						vtrDataRow.addElement(Misc.toString(((Double)vtrDblDataAnswer.get(i)).doubleValue(),4));
						vtrDataRow.addElement(Misc.toString(((Double)vtrValueAdjusted.get(i)).doubleValue(),4));
						vtrDataRow.addElement(Misc.toString(((Double)vtrResidue.get(i)).doubleValue(),4));
						vtrDataRow.addElement((Misc.toString(((Double)vtrResidueStudent.get(i)).doubleValue(),4)) +" ");
			  	 		vtrTotalData.addElement(vtrDataRow.clone());
	         		}//if the residue is atypical
         	}//for[i]		

		    vtrDataRow.clear();
			vtrDataRow.addElement(new String("-"));
			vtrTotalData.addElement(vtrDataRow.clone());


    }//else


	//TABLE-----------------------------------------------------------------
	ttcTotalResults=new TextTableConversion(vtrTotalData);
	strTotalResults=ttcTotalResults.getTable();
	toOutput.setResultValue("totalresults",strTotalResults);
	// The raw rows are published next to their text rendering.
	toOutput.setResultValue("Vector Total Results",vtrTotalData); 
   	//TABLE-----------------------------------------------------------------
        
   }//setOutput


   /**
    * Converts the data, fits the regression, flags the cases and builds the output. If
    * getParameters fails, it returns toOutput with that error already set.
    */
   public TechniqueOutput solve(TechniqueInput tiInput){

	Hashtable hashtableResult=null;
	CommonUtilities cuElement=new CommonUtilities(); 
	Vector vtrAux=null;
	Vector vtrDataExplicatives=null;
	int intVar=0;
	boolean error=false;
	double dblAbsResidueStudent=0.0;
   		   
   if(getParameters(tiInput)){

	 //move of data
	  
	 vtrDblDataAnswer=cuElement.vtrDataToVtrDouble(vtrAnswerVariable);
     // Analize data -----------------------------------------------------------------/
     if (vtrDblDataAnswer==null){
			toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedanswervariablequantitative"));
     }//Any of the variables aren't quantitative.
     else{
			vtrDblDataExplicatives=new Vector();
            // Takes the raw value list at index 1 and removes it, leaving only the names until the
            // converted list is appended.
            vtrDataExplicatives=(Vector)vtrExplicativeVariables.get(1);
            vtrExplicativeVariables.remove(1);
            // Stops at the first explicative that does not convert; error then stays true and no
            // model is fitted.
            while(intVar < vtrDataExplicatives.size() && !error){
						vtrAux=cuElement.vtrDataToVtrDouble((Vector)vtrDataExplicatives.get(intVar)); 
						if (vtrAux==null){
							toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedexplicativevariablequantitative"));
							error=true;
						}//Any of the variables aren't quantitative.
						else{
							// A copy is stored before vtrAux is cleared, so clearing the
							// conversion result leaves the stored list intact.
							vtrDblDataExplicatives.addElement(vtrAux.clone());
							vtrAux.clear(); 
						}
				   		intVar++;
			}//while.
       
			if (!error){
		     
		        // Restores the two-element layout, now names plus Double data vectors, which is
		        // what MultipleLinearRegression receives.
		        vtrExplicativeVariables.addElement(vtrDblDataExplicatives);

			    // Make an object linear regression
	            multLinReg=new MultipleLinearRegression(vtrDblDataAnswer,vtrExplicativeVariables,intConstantTerm);	    
		    //------------------------------------------------------------------------
	 	    hashtableResult=multLinReg.Predictions();
            // Any status other than "NO ERROR" is a failure. A singular matrix, matched ignoring
            // case, gets its own message; any other status gets the generic model message.
            if(!((hashtableResult.get("errorStatus")).equals("NO ERROR"))){
            	if(((String)hashtableResult.get("errorStatus")).equalsIgnoreCase("ERROR : Matrix Singular")){  
               		toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorMatrixSingular"));
				}//if
				else{
					toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorModelRegMultipleLinear"));
				}//else
                
            }//if
	 	    else{
		           extractResult(hashtableResult);
				   
				   //StudientResidue-------------------------------------------------------------
	      		   vtrResult=new Vector();
		    	     
		    	   // The test is strictly greater than 2 on the absolute value, so studentized
		    	   // residues 2.5, -2.1 and 2.0 are flagged, flagged and not flagged.
		    	   for(int i=0;i<intNumberOfClases;i++){
		    	   
		                dblAbsResidueStudent=Math.abs(((Double)vtrResidueStudent.get(i)).doubleValue());
				        if(dblAbsResidueStudent>2){
							vtrResult.addElement(new Integer(IS_RESIDUE_ATYPICAL));
							intNumberCase++;
				    	}//if
			   	        else{
				            vtrResult.addElement(new Integer(IS_NOT_RESIDUE_ATYPICAL));
			   	        }//else
		           }//for
		           //StudientResidue-------------------------------------------------------------
					   	 				
				   setOutput();
		
				}//else
		   }//if
	   }//else
   }//if param
   
   // Returned on every path; after any failure it holds the last error recorded and no table.
   return toOutput;

}

/**
 * Expects "result" to be a Vector whose elements 0, 1 and 2 are the predicted values, the residues
 * and the studentized residues. setOutput reads each of them as a case-ordered Vector of Double.
 */
private void extractResult(Hashtable hashtableResult){
	
	// This local hides the field of the same name, so the flag vector is not touched here.
	Vector vtrResult=null;

	vtrResult=(Vector)hashtableResult.get("result");
	vtrValueAdjusted=(Vector)vtrResult.get(0);
	vtrResidue=(Vector)vtrResult.get(1);
	vtrResidueStudent=(Vector)vtrResult.get(2);						

}//extractResult	

}//Class-------------------------------------------------------------------------------------------------
