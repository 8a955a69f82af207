/*
 * Builds a correlation matrix between one answer variable and a set of explicative variables, with
 * Pearson's or Spearman's rho and a p-value in each off-diagonal cell. solve first calls
 * getParameters, which fills the name and data fields from the TechniqueInput. It then converts
 * every variable to a Double vector and runs cltRPearson or cltRSpearman, which fill vtrResult
 * with table rows. Finally setOutput publishes the names, the model and the rendered table into
 * toOutput. Every failure is recorded through toOutput.errorOcurred and the same toOutput is still
 * returned, so callers check anyErrors before reading results.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

/**
 *It implements the roh of Pearson (parametric) and of Spearman (non 
 *parametric). 
 *
 */
public class TechniqueMultiRegressionRelationship implements ITechnique{

	/**
	 * Codes compared with intOptionSelected in solve.
	 */
	private final int PEARSON=0;
	private final int SPEARMAN=1;

  /**
   * Stays PEARSON when the "Option Selected" option is missing or is not an Integer.
   */
  private int intOptionSelected=PEARSON;
	
	//variables (1-2..)
	private Vector vtrAnswerVariable= null;
	/**
	 * VariableInfo objects, one per explicative variable, in input order; that order fixes the
	 * column and row order of the matrix.
	 */
	private Vector vtrExplicativeVariables= null;
	/**
	 * Set in solve from the "rpearson" or "rspearman" literal, just before the matrix is built.
	 */
	private String strOptionSelected="";
	/**
	 * Either "Pearson" or "Spearman", published under "Model".
	 */
	private String strModel="";
	private String strNameAnswerVariable="";
	/**
	 * Comma-joined names, e.g. X1, X2 and X3 give "X1, X2, X3".
	 */
	private String strNameExplicativeVariables="";
	/**
	 * Same order as vtrExplicativeVariables; the matrix loops read it with i-1 and j-1 because
	 * index 0 of each loop is the answer variable.
	 */
	private Vector vtrNameExplicativeVariables=null;
	//parameters about the technique included in TechniqueInput
	private String strTechniqueName=null;
	private String strTechniqueClassName=null;

	//results --> TechniqueOutput

	private Vector vtrResult=null;
	
	/**
	 * Taken from the answer vector only; the explicative vectors are not compared with it.
	 */
	private int intNumberOfCases=0;

	/**
	 * Created once in the constructor, so each solve on one instance writes into and returns this
	 * same object.
	 */
	private TechniqueOutput toOutput=null;
	
	public TechniqueMultiRegressionRelationship(){

		toOutput=new TechniqueOutput();
		
	}

	  /**
	   * Returns false after recording a localised error in these cases: the answer variable is
	   * missing or not a VariableInfo, any variable name is null, or the explicative set is
	   * missing or not a Vector. Any exception, such as a ClassCastException from an element that
	   * is not a VariableInfo, is caught and reported as errorInGetParameters.
	   */
	  private boolean getParameters(TechniqueInput input){
        
        Object objElement = null;
	    String strName = null;
	    VariableInfo viData = null;

	    try{
		   	strTechniqueClassName = input.getTechniqueClassName();

		    strTechniqueName = input.getTechniqueName();

		    // Keys are the input's Spanish labels and must match the ones the caller registered.
		    objElement = input.getVariables().getSingleVariable("Variable Respuesta");

		    if(objElement != null && objElement instanceof VariableInfo){

		       viData = (VariableInfo)objElement;
		       vtrAnswerVariable = viData.getVariableValues();
		       strNameAnswerVariable = viData.getVariableName();
		       if(strNameAnswerVariable == null){
		           toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameAnswerVariable"));
		           return false;
		        }//if

		    }//if
		    else{
		        toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorAnswerVariable"));
		        return false;
		    }

        objElement = input.getVariables().getMultipleVariableSet("Variable(s) Explicativa(s)");
        
        if(objElement != null && objElement instanceof Vector){
         vtrExplicativeVariables = (Vector)objElement;
         vtrNameExplicativeVariables=new Vector();
         for(int i= 0; i < vtrExplicativeVariables.size(); i++){
		         viData = (VariableInfo)vtrExplicativeVariables.elementAt(i);
		         strName = viData.getVariableName();
		         // The name is stored before the null check, so a null name leaves a null entry
		         // here; the method then returns false and solve goes no further.
		         vtrNameExplicativeVariables.addElement(strName);
		        if(strName == null){
		           toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameExplicativeVariables"));
		           return false;
		        }//if
		        // The first name is stored bare and each later one gets a ", " prefix.
		        if(i == 0){
		           strNameExplicativeVariables = strName;
		        }//if
		        else{
		           strNameExplicativeVariables+=(", "+strName);
		        }//else
      }//for
	
   }//if
   else{
     toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorExplicativeVariables"));
		 return false;
  }

  //optional parameter
  if(input.getOptionValue("Option Selected") instanceof Integer){
	    intOptionSelected = ((Integer)input.getOptionValue("Option Selected")).intValue();
  }//if
  else{
     intOptionSelected=PEARSON;
  }//else
   
  return true;

} 
catch(Exception ex){
    toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorInGetParameters"));
    return false;
}//catch

}//getParameters

        /**
         * Fills vtrResult with a square matrix over the answer and the explicatives. With answer Y
         * and explicatives X1, X2 it holds 8 rows: a header (" ", Y, X1, X2), a "-" row, the Y
         * row, a spacer and the X1 row, a spacer and the X2 row, and a closing "-". Each
         * off-diagonal cell fits a SimpleLinearRegression of the row variable against the column
         * variable. It shows Pearson's rho and, in parentheses, the slope p-value, both to four
         * decimals.
         */
        private void cltRPearson(Vector vtrAnswer,Vector vtrExplicatives){

        int i=0,j=0;
        int intSize=0;
        Vector vtrData1=null;
        Vector vtrData2=null;
        Vector vtrRow= new Vector();

		    // Replaced on each call, so setOutput sees only the latest matrix.
		    vtrResult=new Vector();

        SimpleLinearRegression slrElement=null;
        String strResult="";


       
        intSize=vtrExplicatives.size();

        vtrRow.addElement(new String(" "));
        vtrRow.addElement(strNameAnswerVariable);

        // Only this addElement is the loop body; the following lines run once, storing the
        // finished header and then the "-" row.
        for(i=0;i<intSize;i++)  vtrRow.addElement((vtrNameExplicativeVariables.elementAt(i)));
            vtrResult.addElement(vtrRow.clone());
            vtrRow.clear();
            vtrRow.addElement(new String("-"));
            vtrResult.addElement(vtrRow.clone());
        
          // i and j both run from 0 to intSize inclusive: index 0 is the answer variable and index
          // k is explicative k-1.
          for(i=0;i<=intSize;i++){
          
             if (i==0){
                   vtrRow.clear();
                   // The " \n " suffix gives labels and diagonal cells a second text line,
                   // matching the two-line rho and p-value cells.
                   vtrRow.addElement(new String(strNameAnswerVariable+" \n "));
                   vtrData1=vtrAnswer;
             }///i==0
             else{
                   vtrRow.clear();
                   // A spacer row goes before each explicative row but not before the answer row.
                   vtrRow.addElement(new String("  "));
                   vtrResult.addElement(vtrRow.clone());

                   vtrRow.clear();
                   vtrRow.addElement(new String((vtrNameExplicativeVariables.elementAt(i-1))+" \n "));
                   vtrData1=(Vector) vtrExplicatives.elementAt(i-1);
             }///else i=0

             for(j=0;j<=intSize;j++){

                // The diagonal is written as 1.0000 without fitting any regression.
                if (i==j) vtrRow.addElement(new String((Misc.toString(1.0,4))+" \n "));
                else{

                   if (j==0) vtrData2=vtrAnswer;
                    else vtrData2=(Vector) vtrExplicatives.elementAt(j-1); 

                    // Each unordered pair is fitted twice, once as (i,j) and once as (j,i), so n
                    // explicatives give n(n+1) fits; with n=2 that is 6.
                    slrElement=new SimpleLinearRegression(vtrData1,vtrData2," "," ",0);
                    
  		              // Fits the model; rho and the p-value are read only after this call.
  		              slrElement.setDataToModel();
                   

                    // Cell text is rho, a line break, then the p-value in parentheses, e.g.
                    // "0.8123 \n(0.0041) ".
                    strResult=(Misc.toString(slrElement.getRhoPearson(),4)+" \n"+
                             "("+Misc.toString(slrElement.getPValueSlope(),4)+") ");
            
                   vtrRow.addElement(new String(strResult));

                }//else basic

                        

              }//for over J

              // Cloned because vtrRow is cleared and reused for the next row.
              vtrResult.addElement(vtrRow.clone());

        }//for over I

          vtrRow.clear();
          vtrRow.addElement(new String("-"));
          vtrResult.addElement(vtrRow.clone());


        }//clcRPEARSON  

      /**
       * Same table layout and loops as cltRPearson, but each cell shows Spearman's rho and the
       * p-value from getPValueRhoSpearman instead of the slope p-value.
       */
      private void cltRSpearman(Vector vtrAnswer,Vector vtrExplicatives){

        int i=0,j=0;
        int intSize=0;
        Vector vtrData1=null;
        Vector vtrData2=null;
        Vector vtrRow= new Vector();

		    vtrResult=new Vector();

        intSize=vtrExplicatives.size();

        vtrRow.addElement(new String(" "));
        vtrRow.addElement(strNameAnswerVariable);
  
        SimpleLinearRegression slrElement=null;
        String strResult="";


        // Only this addElement is the loop body; the header and "-" rows are stored once after it.
        for(i=0;i<intSize;i++)  vtrRow.addElement((vtrNameExplicativeVariables.elementAt(i)));
            vtrResult.addElement(vtrRow.clone());
            vtrRow.clear();
            vtrRow.addElement(new String("-"));
            vtrResult.addElement(vtrRow.clone());

           for(i=0;i<=intSize;i++){
          
             if (i==0){
                   vtrRow.clear();
                   vtrRow.addElement(new String(strNameAnswerVariable+" \n "));
                   vtrData1=vtrAnswer;
             }///i==0
             else{

                  vtrRow.clear();
                  vtrRow.addElement(new String("  "));
                  vtrResult.addElement(vtrRow.clone());

                  vtrRow.clear();
                  vtrRow.addElement(new String((vtrNameExplicativeVariables.elementAt(i-1))+" \n "));
                  vtrData1=(Vector) vtrExplicatives.elementAt(i-1);
             }///else i=0

             for(j=0;j<=intSize;j++){

                if (i==j) vtrRow.addElement(new String((Misc.toString(1.0,4))+" \n "));
                else{

                    if (j==0) vtrData2=vtrAnswer;
                    else vtrData2=(Vector) vtrExplicatives.elementAt(j-1);  

                    // Each ordered pair gets its own fit, as in cltRPearson.
                    slrElement=new SimpleLinearRegression(vtrData1,vtrData2," "," ",0);
                    
		                slrElement.setDataToModel();
                   
                    strResult=(Misc.toString(slrElement.getRhoSpearman(),4)+" \n"+
                               "("+Misc.toString(slrElement.getPValueRhoSpearman(),4)+") ");
                   
                       vtrRow.addElement(new String(strResult));


                }//else basic

                      

              }//for over J

              vtrResult.addElement(vtrRow.clone());    

        }//for over I

          vtrRow.clear();
          vtrRow.addElement(new String("-"));
          vtrResult.addElement(vtrRow.clone());

         
        }//clcRSPEARMAN 


      /**
       * Publishes names, case count, option label, model, the explicative names and the matrix,
       * both as text from TextTableConversion and as the raw row Vector. solve calls it only after
       * a matrix was built, since vtrResult is null before that.
       */
      private void setOutput(){

	    	String strTotalResults="";
			TextTableConversion ttcTotalResults=null;

        toOutput.setTechniqueClassName(strTechniqueClassName);
        toOutput.setTechniqueName(strTechniqueName);

        toOutput.setResultValue("Name Answer Variable",strNameAnswerVariable);
        toOutput.setResultValue("Name Explicative Variables",strNameExplicativeVariables);
      	
        toOutput.setResultValue("Number of Cases",new Integer(intNumberOfCases));
        toOutput.setResultValue("Option Selected",strOptionSelected);
		    toOutput.setResultValue("Model",strModel);
	    

        // Vector.clone gives the output its own list, so later changes to the field's list do not
        // reach it.
        toOutput.setResultValue("Vector Name Variable(s)",vtrNameExplicativeVariables.clone());
	  	
		 //TABLE-----------------------------------------------------------------
		 ttcTotalResults=new TextTableConversion(vtrResult);
		 strTotalResults=ttcTotalResults.getTable();
		 toOutput.setResultValue("totalresults",strTotalResults);
		 // The raw rows are stored without a copy.
		 toOutput.setResultValue("Vector Total Results",vtrResult); 
		
    	//TABLE-----------------------------------------------------------------

    }//setOutput
	

	 /**
	  * Runs the whole chain and returns toOutput. If getParameters fails, it returns at once with
	  * that error already set.
	  */
	 public TechniqueOutput solve(TechniqueInput tiInput){

    LanguageSpecificManager lsmElement= new LanguageSpecificManager();
    Vector vtrDblAnswer=null;
	  Vector vtrDblExplicatives=new Vector();
	  Vector vtrDblAuxExplicative=null; 
	  CommonUtilities cuElement=new CommonUtilities();

	  
	  if(getParameters(tiInput)){

				  intNumberOfCases=vtrAnswerVariable.size();

					// vtrDataToVtrDouble returns null for data it cannot convert; solve uses that
					// null as its test for a non-quantitative variable.
					vtrDblAnswer=cuElement.vtrDataToVtrDouble(vtrAnswerVariable);

					for(int i=0;i<vtrExplicativeVariables.size();i++){
       
      					vtrDblAuxExplicative=cuElement.vtrDataToVtrDouble(((VariableInfo)vtrExplicativeVariables.elementAt(i)).getVariableValues());
	
		  				if (vtrDblAuxExplicative==null){
								  // One explicative that fails to convert nulls the whole set and
								  // stops the loop, so the error message cannot say which variable
								  // failed.
								  vtrDblExplicatives=null;
								  break;
				  		}//if explicative is not quantitative

		  			vtrDblExplicatives.addElement(vtrDblAuxExplicative.clone());
		

        }//for--> Explicative variables
          
      if(vtrDblAnswer!=null && vtrDblExplicatives!=null){

				  // Any option other than PEARSON selects Spearman.
				  if (intOptionSelected==PEARSON){

               strOptionSelected=lsmElement.getLiteral("rpearson");
               strModel="Pearson";
               cltRPearson(vtrDblAnswer,vtrDblExplicatives);
    		   			 
						}//if PEARSON
				    else{
				
          			strOptionSelected=lsmElement.getLiteral("rspearman");
              	strModel="Spearman";
		   						cltRSpearman(vtrDblAnswer,vtrDblExplicatives);		
				    }//else SPEARMAN

           setOutput();
    

	  }//if Any of the variables aren't quantitative.
		else{

   			// Exactly one localised message is set: both non-quantitative, answer only, or
   			// explicatives only.
   			if(vtrDblAnswer==null && vtrDblExplicatives==null) 
					toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedanswerexplicativesvariablequantitative"));

     else{

 					if(vtrDblAnswer==null) 
						toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedanswervariablequantitative"));
				  else{

					   	if(vtrDblExplicatives==null) 
							  toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedexplicativesvariableyquantitative"));

						}

 	  		}
   }
   

}

     // Returned on every path; on failure it holds the last error recorded and no matrix.
     return toOutput;

	}

 


}//class
