/*
 * Computes per-case predictions for a response variable that must have exactly two distinct
 * values, from explanatory variables chosen by a separate model step. solve is the entry point.
 * getParameters first validates the input and fills the instance fields.
 * TechniqueLogRegressionModel then picks the explanatory variables to keep, the data of those
 * variables is gathered by name, and LogarithmicRegression yields observed values, adjusted values
 * and residues. setOutput turns that shared state into result values and a text table in the
 * single TechniqueOutput held by the instance.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.math.ParseVector;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

/**
 * All results live in instance fields, and every solve call returns the same toOutput object
 * created in the constructor.
 */
public class TechniqueLogRegressionPredictions implements ITechnique
{
    /**
     * Codes for the "Valor Observado" option: 0 makes the first distinct response value the option
     * of interest and 1 makes it the second (see intIndex1 and intIndex2 in solve).
     */
    private final int  SELECTED_VALUE0              = 0;
    private final int  SELECTED_VALUE1              = 1;
    private final int  NO_CONSTANT                  = 0;
    /**
     * When intConstantTerm equals this value, solve puts "CONSTANTE" at the front of the final
     * variable names.
     */
    private final int  YES_CONSTANT                 = 1;

    private String     strTechniqueName             = null;
    private String     strTechniqueClassName        = null;
    private String     strNameAnswerVariable        = "";
    private String     strNameExplicativeVariables  = "";
    /**
     * Explanatory variable names in input order; solve searches this list by name to find each
     * kept variable's data column.
     */
    private Vector     vtrNameExplicativeVariables  = null;
    private Vector     vtrAnswerVariable            = null;
    /**
     * Two-element container: index 0 is a name vector and index 1 a vector of data columns.
     * getParameters fills it with all input variables and raw values, and solve later replaces
     * both with the kept names and their Double columns.
     */
    private Vector     vtrExplicativeVariables      = null;
    private Vector     vtrDblDataExplicatives       = null;
    private int        intNumberOfCases             = 0;
    /**
     * After getParameters this is always SELECTED_VALUE0 or SELECTED_VALUE1.
     */
    private int        intCodigo                    = 0;
    private int        intConstantTerm              = 0;
    private TechniqueOutput     toOutput                     = null;
    private Vector     vtrObservedValues            = null;
    private Vector     vtrAdjustedValues            = null;
    private Vector     vtrResidues                  = null;
    private Vector     vtrNameVarExplicativesFinal  = null;
    /**
     * Case counts for the selected and the other response value, copied from the model output.
     */
    private int        intNumValue1                 = 0;
    private int        intNumValue2                 = 0;
    /**
     * Distinct response values; getParameters rejects the input unless there are exactly two.
     */
    private String     straDifferentValues[]           = null;
    /**
     * Positions of the selected and the other value in straDifferentValues; solve always sets them
     * to 0 and 1 in one order or the other.
     */
    private int        intIndex1;
    private int        intIndex2;
    private int        intNumMaxIterations          = 0;
    /**
     * Number of variables kept by the model step, not counting the constant; zero means no
     * predictions and no table.
     */
    private int        intNumVarExplicative         = 0;

    public TechniqueLogRegressionPredictions() 
    {
        toOutput = new TechniqueOutput();
     }
     
    /**
     * Stops at the first problem, records a localized error and returns false; any exception while
     * reading is handled the same way. It also writes default options back into tiInput, so the
     * model technique called later sees the same settings.
     */
    private boolean getParameters(TechniqueInput tiInput)
    {
        Object objElement;
        String strName;
        VariableInfo   viData              = null;
        Vector vtrVarExplicatives     = null;
        Vector vtrVarDataExplicatives = null;
        LanguageSpecificManager lsmTraductor  = new LanguageSpecificManager();

        objElement = null;
        strName    = null;
        
        try 
        {
              // Get common information for the technique
              strTechniqueClassName = tiInput.getTechniqueClassName();
              strTechniqueName      = tiInput.getTechniqueName();

              // Obtain information from the iuVariables object
              objElement = tiInput.getVariables().getSingleVariable("Variable Respuesta");

              if(objElement != null  && objElement instanceof VariableInfo)
              {
                  viData = (VariableInfo)objElement;
                  vtrAnswerVariable = viData.getVariableValues();
                  intNumberOfCases = vtrAnswerVariable.size();
              }
              else
              {
                  this.toOutput.errorOcurred(lsmTraductor.getLiteral("errorAnswerVariable"));
                  return false;
              }

              if (viData != null)
              {
                  strNameAnswerVariable = viData.getVariableName();
                  if (strNameAnswerVariable == null)
                  {
                      this.toOutput.errorOcurred(lsmTraductor.getLiteral("errorNameAnswerVariable"));
                      return false;
                  }
              }
              else
              {
                  this.toOutput.errorOcurred(lsmTraductor.getLiteral("errorAnswerVariable"));
                  return false;
              }
             
             objElement = tiInput.getVariables().getMultipleVariableSet("Variable(s) Explicativa(s)");

             if (objElement != null  && objElement instanceof Vector)
              {
                 vtrVarExplicatives = (Vector)objElement;
                 vtrVarDataExplicatives = new Vector();
                 vtrNameExplicativeVariables = new Vector();
     
                 // Each element must be a named VariableInfo. Names and value vectors are appended
                 // in parallel, so index i refers to the same variable in both lists.
                 for( int i = 0; i< vtrVarExplicatives.size(); i++ )
                  {
                     if ((vtrVarExplicatives.elementAt(i) instanceof VariableInfo)==false)
                     {
                       this.toOutput.errorOcurred(lsmTraductor.getLiteral("errorExplicativeVariables"));
                       return false;
                     }
                    
                     viData = (VariableInfo)vtrVarExplicatives.elementAt(i);
                     strName = viData.getVariableName();  
                     
                     if (strName == null)
                     {
                         this.toOutput.errorOcurred(lsmTraductor.getLiteral("errorNameExplicativeVariables"));
                         return false;
                     }
                     vtrNameExplicativeVariables.addElement(strName) ;
                     vtrVarDataExplicatives.addElement(viData.getVariableValues());
                    
                  }
                
                  vtrExplicativeVariables = new Vector();
                  vtrExplicativeVariables.addElement(vtrNameExplicativeVariables);
                  // Vector.clone is shallow, so a new list is stored but the value vectors
                  // themselves are shared.
                  vtrExplicativeVariables.addElement(vtrVarDataExplicatives.clone());
                  
              }
              else
              {
                  this.toOutput.errorOcurred(lsmTraductor.getLiteral("errorExplicativeVariables"));
                   return false;
               }

              if( tiInput.getOptionValue("Valor Observado") instanceof Integer ){
                  intCodigo = ((Integer) tiInput.getOptionValue("Valor Observado")).intValue();
                  // A code other than 0 or 1 falls back to 0, and so does a missing or non-Integer
                  // option.
                  if(intCodigo != SELECTED_VALUE0 && intCodigo != SELECTED_VALUE1)
                      intCodigo = SELECTED_VALUE0;
              }
              else{
                  intCodigo = SELECTED_VALUE0;
              }
             
              if( tiInput.getOptionValue("Termino Constante") instanceof Integer ) {
                  intConstantTerm = ((Integer) tiInput.getOptionValue("Termino Constante")).intValue();
              }
              else{
                  // A missing or non-Integer option means a constant term is used. An Integer is
                  // taken as given, and any value but 1 leaves out CONSTANTE in solve.
                  intConstantTerm = YES_CONSTANT;

              }
           
              //Poner por defecto "Modelo Seleccionado" a elegir el Modelo 0 antes que el 1
              if(!(tiInput.getOptionValue("Modelo Seleccionado") instanceof Integer))
                  tiInput.setOption("Modelo Seleccionado", new Integer (0));
              //Parametro p-para-entrar deber ser un double
              if(!(tiInput.getOptionValue("p-para-entrar") instanceof Double))
                  tiInput.setOption("p-para-entrar", new Double (0.1));
              //Parametro p-para-salir deber ser un double
              if(!(tiInput.getOptionValue("p-para-salir") instanceof Double))
                  tiInput.setOption("p-para-salir", new Double (0.1));
              //Se establece por defecto 20 iteraciones
              if(!(tiInput.getOptionValue("Numero Maximo Iteraciones") instanceof Integer))
                  tiInput.setOption("Numero Maximo Iteraciones", new Integer (20));
              
              // The cast holds because the option was replaced with an Integer above whenever it
              // was not one.
              intNumMaxIterations= ((Integer) tiInput.getOptionValue("Numero Maximo Iteraciones")).intValue(); 
              
              CommonUtilities common = new CommonUtilities();
              // For example, responses 0,1,1,0 give two distinct values and pass, while a third
              // value or a single repeated value is rejected as not dichotomous.
              straDifferentValues = ParseVector.toArrayString(common.extractDifferentElements(vtrAnswerVariable));
              if (straDifferentValues.length!=2)
              {
            	  this.toOutput.errorOcurred(lsmTraductor.getLiteral("erroranswervariablemustbedicothomic"));
                  return false; 
              }
              
           }
           catch (Exception ex) 
           {
                this.toOutput.errorOcurred(lsmTraductor.getLiteral("errorInGetParameters"));
                return false; 
           }
      
           return true;
    }

   /**
    * Always stamps the technique name and class first, so even an error output identifies its
    * technique, and then stops if any error was recorded. With variables kept, the table has a "-"
    * row, a header row with three localized titles, another "-" row, then one row per case.
    */
   private void setOutput()
   {
       Vector vtrDataRow = new Vector();
       Vector vtrTotalData = new Vector();
       String strTotalResults=null;
       String strNameVarExplicFinal=null;
       TextTableConversion ttcTotalResults = null;
       LanguageSpecificManager lsmTraductor  = new LanguageSpecificManager();

       this.toOutput.setTechniqueClassName(this.strTechniqueClassName);
       this.toOutput.setTechniqueName(this.strTechniqueName);
       if (this.toOutput.anyErrors())
           return;

       // Builds labels such as "Y = a" for the selected value and "Y = b" for the other, using the
       // indices chosen in solve.
       String strOptionSelected = new String(""+strNameAnswerVariable + " = " + straDifferentValues[intIndex1]);
       String strOtherOption = new String(""+strNameAnswerVariable + " = " + straDifferentValues[intIndex2]);
       this.toOutput.setResultValue("Option Selected", strOptionSelected);
       this.toOutput.setResultValue("Other Option", strOtherOption);
       
       this.toOutput.setResultValue("Name Variable First", strNameAnswerVariable);
       this.toOutput.setResultValue("Name Variable(s)", strNameExplicativeVariables);
       this.toOutput.setResultValue("Vector Name Variable(s)", vtrNameExplicativeVariables);
       this.toOutput.setResultValue("Number of Cases", new Integer(intNumberOfCases));
       this.toOutput.setResultValue("Number of Cases Option Selected", new Integer(intNumValue1));
       this.toOutput.setResultValue("Number of Cases Other Option", new Integer(intNumValue2));
       
       if (intNumVarExplicative==0){
       //entonces el modelo final final es el constante
           this.toOutput.setResultValue("Name Variable(s) in the model", lsmTraductor.getLiteral("NoVarExplicative"));
       }
       else{

           // Joins the names with ", ". For example, CONSTANTE, X1 and X3 become "CONSTANTE, X1,
           // X3".
           for(int i=0; i<vtrNameVarExplicativesFinal.size(); i++ ){
            if (i==0)
               strNameVarExplicFinal=(String)vtrNameVarExplicativesFinal.get(i);
            else {
               strNameVarExplicFinal=strNameVarExplicFinal  + ", " + (String)vtrNameVarExplicativesFinal.get(i);
            }
        }
           this.toOutput.setResultValue("Name Variable(s) in the model", strNameVarExplicFinal);
           this.toOutput.setResultValue("Vector Name Variable(s) in the model", vtrNameVarExplicativesFinal);

           vtrDataRow.clear();
           vtrDataRow.addElement(new String("-"));
           vtrTotalData.addElement(vtrDataRow.clone());

           vtrDataRow.clear();
           vtrDataRow.addElement(new String(lsmTraductor.getLiteral("tableValueObs")));
           vtrDataRow.addElement(new String(lsmTraductor.getLiteral("tableValueAdjusted")));
           vtrDataRow.addElement(new String(lsmTraductor.getLiteral("tableResidue")+" "));
           vtrTotalData.addElement(vtrDataRow.clone()); 
        
           vtrDataRow.clear();
           vtrDataRow.addElement(new String("-"));
           vtrTotalData.addElement(vtrDataRow.clone());

           // Loops intNumberOfCases times, so the three result vectors must have at least that
           // many entries. Observed values are cast to int, so 1.0 prints as "1", while adjusted
           // values and residues keep 4 decimals.
           for(int i=0; i<intNumberOfCases; i++ ){
               vtrDataRow.clear();
               vtrDataRow.addElement(String.valueOf((int)(((Double) vtrObservedValues.get(i)).doubleValue())));
               vtrDataRow.addElement( Misc.toString(((Double)vtrAdjustedValues.get(i)).doubleValue(),4)+" ");
               vtrDataRow.addElement( Misc.toString(((Double)vtrResidues.get(i)).doubleValue(), 4)+" ");
               vtrTotalData.addElement(vtrDataRow.clone());          
            }
             // Setting values to the total results variable
            ttcTotalResults = new TextTableConversion(vtrTotalData);
            strTotalResults = ttcTotalResults.getTable();

           this.toOutput.setResultValue("totalresults", strTotalResults);
           this.toOutput.setResultValue("Vector Total Results", vtrTotalData);
 
       }
       
   }

   /**
    * If getParameters fails, setOutput still runs and returns its recorded error. An error from
    * the model step instead returns at once, without setOutput. Predictions run only when the
    * model keeps at least one variable.
    */
   public TechniqueOutput solve(TechniqueInput tiInput)
   {
       CommonUtilities cuElement = new CommonUtilities();
       LanguageSpecificManager lsmTraductor  = new LanguageSpecificManager();
       Vector vtrAux =null;
       Vector vtrDataExplicatives =null;
       Vector vtrNameExplicAux = null ;
       int intVar=0;
       boolean error=false;

       if( getParameters(tiInput) )
       {
	
			// With intCodigo 1, intIndex1 is 1 and intIndex2 is 0, so the second distinct value
			// becomes the option of interest.
			intIndex1 = (intCodigo==SELECTED_VALUE0)?0:1;
			intIndex2 = (intCodigo==SELECTED_VALUE0)?1:0;
      
    	   
           TechniqueLogRegressionModel techLogRegModel =  new TechniqueLogRegressionModel();
           // The model receives the same tiInput, including the defaults written by getParameters,
           // and decides which explanatory variables stay.
           TechniqueOutput toOutLogRegModel  = techLogRegModel.solve(tiInput);
     
           if( toOutLogRegModel.anyErrors() )
           {
               this.toOutput.errorOcurred(toOutLogRegModel.getErrorDescription());
               return this.toOutput;
           }
           
        // Get output values from model
           vtrNameExplicAux = (Vector)toOutLogRegModel.getResultValue("Vector Name Variable(s)");
           this.strNameExplicativeVariables = (String) toOutLogRegModel.getResultValue("Name Variable(s)");
           intNumVarExplicative=vtrNameExplicAux.size();   
           // Cloned so that adding CONSTANTE leaves vtrNameExplicAux without the constant, since
           // that list is later passed on as the names of the data columns.
           vtrNameVarExplicativesFinal=(Vector)vtrNameExplicAux.clone();
           if ( intConstantTerm == YES_CONSTANT) 
               {
                 //si tiene constante se coloca
                 vtrNameVarExplicativesFinal.add(0, "CONSTANTE");
               }
     
           intNumValue1=((Integer) toOutLogRegModel.getResultValue("NumCasesValue1")).intValue();
           intNumValue2=((Integer) toOutLogRegModel.getResultValue("NumCasesValue2")).intValue();
           if (intNumVarExplicative>0)
           {
               //se extraen las variables
        	  
               vtrDblDataExplicatives = new Vector();
               // Index 1 holds the raw value columns in input order, as stored by getParameters.
               vtrDataExplicatives = (Vector)this.vtrExplicativeVariables.get(1);
    
               int indice=-1;
               String strName1 = null;
               String strName2 = null;
               boolean isDistinct=true;
  
               // For each kept name, the input names are scanned case-insensitively until one
               // matches, and that column is converted to Doubles. Every kept name must appear
               // among the input names for this scan to end.
               for (int cont=0; cont<intNumVarExplicative; cont++ )
                 {
            	 
            	   strName2 = (String)vtrNameExplicAux.get(cont);
            	   isDistinct=true;
            	   indice=-1;
            	   
            	   while 	(isDistinct)
            	     {
            		     indice++;
            	         strName1 = (String)this.vtrNameExplicativeVariables.get(indice);
            	         if( strName2.equalsIgnoreCase(strName1) )
            	          {
            		     vtrAux =cuElement.vtrDataToVtrDouble((Vector)vtrDataExplicatives.get(indice)) ;
            	     	  	// A clone is stored before vtrAux is cleared, so the stored column
            	     	  	// keeps its values.
            	     	  	vtrDblDataExplicatives.addElement(vtrAux.clone());
            			    vtrAux.clear();
         
            			   isDistinct=false;
            	          }
            	                	   
            	   }//while
                   	 
                 }//for
                   
                 // The container is overwritten in place: index 0 now holds the kept names without
                 // the constant and index 1 their Double columns, the layout LogarithmicRegression
                 // receives.
                 this.vtrExplicativeVariables.clear();
                 this.vtrExplicativeVariables.addElement(vtrNameExplicAux);
                 this.vtrExplicativeVariables.addElement(vtrDblDataExplicatives);
                      
                 executePredictions();
            
           }
       }
      setOutput();
      return this.toOutput;
   }
  
   /**
    * Fits LogarithmicRegression on the response, the kept columns, the constant flag, the selected
    * and other response values and the iteration limit. It then keeps the three per-case result
    * vectors that setOutput writes into the table.
    */
   private void executePredictions()
   {  
     LogarithmicRegression logRegression = new LogarithmicRegression(this.vtrAnswerVariable,this.vtrExplicativeVariables,this.intConstantTerm,0.0, straDifferentValues[intIndex1], straDifferentValues[intIndex2], intNumMaxIterations);
     this.vtrObservedValues=logRegression.getObservedValues();
     this.vtrAdjustedValues=logRegression.getAdjustedValues();
     this.vtrResidues=logRegression.getResidues();
     
   }
   
}
