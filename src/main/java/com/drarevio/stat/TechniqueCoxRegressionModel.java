package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.math.Matrix;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Fits a Cox regression with the complete, forward or backward method and fills a TechniqueOutput
 * with the tables.
 */
public class TechniqueCoxRegressionModel implements ITechnique{

   private final int NO_SELECTED=0;
   private final int SELECTED=1;
   private final int SELECTED_VALUE0=0;
   private final int SELECTED_VALUE1=1;
   private final int SELECT_COMPLETE_MODEL=0;
   private final int SELECT_FORWARD_MODEL=1;
   private final int SELECT_BACKWARD_MODEL=2;
   private final double SELECTED_ALPHA=95;
   private final int SELECTED_MAX_ITERATIONS=20;
   private final int STEP_PARTIAL=0;
   private final int STEP_TOTAL=1;
   
   private String strTechniqueName=null;
   
   private String strTechniqueClassName=null;

   private String strNameAnswerVariable="";
   private Vector vtrAnswerVariable=null;
   private Vector vtrDblDataAnswer=null;
   
   private String strNameCensureVariable="";
   /**
    * After getParameters, this holds 0.0 for censored cases and 1.0 for exact ones.
    */
   private Vector vtrCensureVariable=null;
   private Vector vtrDistinctCensuredVariable=null;
   
   private String strNameExplicativeVariables="";
   private Vector  vtrNameExplicativeVariables=null;
   /**
    * Element 0 holds the explicative names. Element 1 holds their data columns in the same order,
    * replaced in solve by Double columns.
    */
   private Vector  vtrExplicativeVariables=null;
   private Vector  vtrDblDataExplicatives=null;
   
   private int intCensuredCode=-1;
   private String strCensuredValue="";
   private String strExactlyValue="";

   /**
    *
    * 0= complete model, 1= forward, 2= backward
    */
   private int intSelectedOption=SELECT_COMPLETE_MODEL;
   /**
    * The confidence level: 100 minus the alpha held by the "Nivel Confianza" option. For example,
    * 5 gives 95.
    */
   private double dblAlpha=0;
   private int intMaxIterations=0;

   private double dblpToInput=0;
   private double dblpToOutput=0;

   /**
    * 1= list all the steps of the selection
    */
   private int intListAllIterations=0;
   
   private boolean boolExecuteModel=false;
   
   private int intNumberOfCases=0;
   private int intNumCensuredCases=0;
   private int intNumExactsCases=0;
   /**
    * The number of rejected cases shown in the output. It is reset on each fit.
    */
   private int ncens0=0;
   private int intElementsRemoveLowerThan0=0; //number of removed cases with answer data<0

   private Vector vtrExplicativesVarOrdered=null;
   private Vector vtrCensuredVarOrdered=null;
   private Vector vtrAnswerVarOrdered=null;

   private Vector vtrTypicalDesviation=null;
   private Vector vtrAverage=null;

   //errors
   private boolean boolErrorBetaSingular=false;
   private boolean boolErrorNoConverge=false;
   private int intErrorIteration=0;

   //final values of cox regression model
   private Vector vtrLogLikelihood=null;
   private Vector vtrCoefficient=null;
   private Vector vtrEE=null;
   private Vector vtrWald=null;
   private Vector vtrGL=null;
   private Vector vtrPValue=null;
   private Vector vtrR=null;
   private Vector vtrHR=null;
   private Vector vtrICInf=null;
   private Vector vtrICSup=null;

   //lista step to step
   private Vector vtrOutputStepToStep=new Vector();

   //chi square
   private double dblSquareChi=0;
   private int intGL=0;
   private double dblPvalue=0;

   //strings final messages
   private String strMessageModelNoComplete1="";
   private String strMessageModelNoComplete2="";

   private TechniqueOutput toOutput=null;


   public TechniqueCoxRegressionModel() {
      toOutput=new TechniqueOutput();
   }


   /**
    * Reads the variables and options into fields. It returns false after reporting an error when a
    * variable is missing, a name is null, or anything throws.
    */
   private boolean getParameters(TechniqueInput input){

      Object objElement=null;
      String strName=null;
      VariableInfo viData=null;
      Vector vtrVarExplicatives=null;
      Vector vtrVarDataExplicatives=null;
      LanguageSpecificManager lsmLanguage= new LanguageSpecificManager();
      

      try{

         strTechniqueClassName=input.getTechniqueClassName();
         strTechniqueName=input.getTechniqueName();

         objElement=input.getVariables().getSingleVariable("Variable Respuesta");
         if(objElement!=null && objElement instanceof VariableInfo){
            viData = (VariableInfo)objElement;
            vtrAnswerVariable=viData.getVariableValues();
            // intNumberOfCases and the censored and exact counts are taken before negative answers
            // are removed. The removed rows are added to ncens0 instead.
            intNumberOfCases = vtrAnswerVariable.size();
            strNameAnswerVariable=viData.getVariableName();
            if (strNameAnswerVariable==null){
               toOutput.errorOcurred(lsmLanguage.getLiteral("errorNameAnswerVariable"));
               return false;
            }

            //####################### censured variable #######################
            if (input.getOptionValue("Valor Censurado") instanceof Integer)
               intCensuredCode=((Integer)input.getOptionValue("Valor Censurado")).intValue();
            else intCensuredCode=-1;

            objElement=input.getVariables().getSingleVariable("Variable de Censura");
            if(objElement!=null && objElement instanceof VariableInfo){

               viData=(VariableInfo)objElement;
               vtrCensureVariable=viData.getVariableValues();
               strNameCensureVariable=viData.getVariableName();
               if (strNameCensureVariable==null){
                  toOutput.errorOcurred(lsmLanguage.getLiteral("errorNameCensuredVariable"));
                  return false;
               }

               CommonUtilities cuElement=new CommonUtilities();
               vtrDistinctCensuredVariable=cuElement.extractDifferentElements(vtrCensureVariable);
               // An empty censure variable has no element 0, so this throws. The catch below turns
               // that into errorInGetParameters. The counts below are taken against this first
               // value. Each later swap keeps them tied to whichever value ends up censored.
               strCensuredValue=(String)vtrDistinctCensuredVariable.elementAt(0);
               intNumCensuredCases=0;
               intNumExactsCases=0;
               for(int i=0;i<vtrCensureVariable.size();i++){
                  if(strCensuredValue.compareToIgnoreCase((String)vtrCensureVariable.elementAt(i))==0) intNumCensuredCases++;
                  else intNumExactsCases++;
               }

               // With exactly two distinct values, this picks which one is treated as censored. An
               // explicit option of 0 or 1 names the value by its position in the distinct list.
               // Without it, a value equal to "0" (ignoring case) is censored. Failing that, the
               // less frequent value is censored.
               if(vtrDistinctCensuredVariable.size()==2){
                  // if it's active the checkbox in dialog
                  if(intCensuredCode==0){
                     input.setOption("Valor Censurado",new Integer(0));
                     strCensuredValue=(String)vtrDistinctCensuredVariable.elementAt(0);
                     strExactlyValue=(String)vtrDistinctCensuredVariable.elementAt(1);
                  }else if(intCensuredCode==1){
                     input.setOption("Valor Censurado",new Integer(1));
                     strCensuredValue=(String)vtrDistinctCensuredVariable.elementAt(1);
                     strExactlyValue=(String)vtrDistinctCensuredVariable.elementAt(0);
                     int aux=intNumCensuredCases;
                     intNumCensuredCases=intNumExactsCases;
                     intNumExactsCases=aux;
                  }
                  // if it isn't active the checkbox in dialog
                  else if(((String)vtrDistinctCensuredVariable.elementAt(0)).compareToIgnoreCase("0")==0){
                     input.setOption("Valor Censurado",new Integer(0));
                     strCensuredValue=(String)vtrDistinctCensuredVariable.elementAt(0);
                     strExactlyValue=(String)vtrDistinctCensuredVariable.elementAt(1);
                  }else if(((String)vtrDistinctCensuredVariable.elementAt(1)).compareToIgnoreCase("0")==0){
                     input.setOption("Valor Censurado",new Integer(1));
                     strCensuredValue=(String)vtrDistinctCensuredVariable.elementAt(1);
                     strExactlyValue=(String)vtrDistinctCensuredVariable.elementAt(0);
                     int aux=intNumCensuredCases;
                     intNumCensuredCases=intNumExactsCases;
                     intNumExactsCases=aux;
                  }else if(intNumCensuredCases<intNumExactsCases){
                     input.setOption("Valor Censurado",new Integer(0));
                     strCensuredValue=(String)vtrDistinctCensuredVariable.elementAt(0);
                     strExactlyValue=(String)vtrDistinctCensuredVariable.elementAt(1);
                  }else{
                     input.setOption("Valor Censurado",new Integer(1));
                     strCensuredValue=(String)vtrDistinctCensuredVariable.elementAt(1);
                     strExactlyValue=(String)vtrDistinctCensuredVariable.elementAt(0);
                     int aux=intNumCensuredCases;
                     intNumCensuredCases=intNumExactsCases;
                     intNumExactsCases=aux;
                  }
                  // The choice is written back into the input options so the caller sees which
                  // position was used, even when no option was given.
                  input.setOption("First Element Censured Variable",vtrDistinctCensuredVariable.elementAt(0));
                  input.setOption("Second Element Censured Variable",vtrDistinctCensuredVariable.elementAt(1));
               }else if(vtrDistinctCensuredVariable.size()==1){
                  input.setOption("First Element Censured Variable",lsmLanguage.getLiteral("other"));
                  input.setOption("Second Element Censured Variable",vtrDistinctCensuredVariable.elementAt(0));
                  vtrDistinctCensuredVariable.insertElementAt(new String(lsmLanguage.getLiteral("other")),0);
                  strCensuredValue=(String)vtrDistinctCensuredVariable.elementAt(0);
                  strExactlyValue=(String)vtrDistinctCensuredVariable.elementAt(1);
                  int aux=intNumCensuredCases;
                  intNumCensuredCases=intNumExactsCases;
                  intNumExactsCases=aux;
               }else{
                  toOutput.errorOcurred(lsmLanguage.getLiteral("errorcensuredvariablemustbedicothomic"));
                  return false;
               }

               //replace textual values of censured variable
               //for numerical values
               for(int i=0;i<vtrCensureVariable.size();i++){
                  // This must run after all counting, because counting compares the original
                  // strings. From here on, 0.0 marks a censored case and 1.0 an exact case,
                  // written into the vector returned by getVariableValues.
                  if(strCensuredValue.compareToIgnoreCase((String)vtrCensureVariable.elementAt(i))==0) vtrCensureVariable.setElementAt(new Double(0.0),i);
                  else vtrCensureVariable.setElementAt(new Double(1.0),i);
               }

               //####################### explicatives variables #######################
               objElement=input.getVariables().getMultipleVariableSet("Variable(s) Explicativa(s)");
               if(objElement!=null && objElement instanceof Vector){
                  vtrVarExplicatives=(Vector)objElement;
                  vtrVarDataExplicatives=new Vector();
                  //vector with all explicatives variables names
                  vtrNameExplicativeVariables=new Vector();
                  for (int i=0; i<vtrVarExplicatives.size();i++){
                     if(!(vtrVarExplicatives.elementAt(i) instanceof VariableInfo)){
                        toOutput.errorOcurred(lsmLanguage.getLiteral("errorExplicativeVariables"));
                        return false;
                     }
                     viData=(VariableInfo)vtrVarExplicatives.elementAt(i);
                     strName=viData.getVariableName();
                     if(strName==null){
                  toOutput.errorOcurred(lsmLanguage.getLiteral("errorNameExplicativeVariables"));
                        return false;
                     }
                     vtrNameExplicativeVariables.addElement(strName);
                     //put the data and the explicative variable description in two vectors
                     vtrVarDataExplicatives.addElement(viData.getVariableValues());
                     //getting the variable names of strings
                     if (i==0) strNameExplicativeVariables=strName;
                     else strNameExplicativeVariables=strNameExplicativeVariables+", "+strName;
                  }//end for
                  //vector with data of explicatives variables
                  vtrExplicativeVariables=new Vector();
                  vtrExplicativeVariables.addElement(vtrNameExplicativeVariables);
                  // Vector.clone copies only the outer list, so the data columns are the same
                  // objects as in vtrVarDataExplicatives.
                  vtrExplicativeVariables.addElement(vtrVarDataExplicatives.clone());


                  //####################### other parameters #######################
                  if (input.getOptionValue("Modelo Seleccionado") instanceof Integer)
                     intSelectedOption=((Integer)input.getOptionValue("Modelo Seleccionado")).intValue();
                  else intSelectedOption=SELECT_COMPLETE_MODEL;

                  if (input.getOptionValue("Nivel Confianza") instanceof Double){
                     dblAlpha=((Double)input.getOptionValue("Nivel Confianza")).doubleValue();
                     // The option holds alpha; dblAlpha becomes the confidence level. For example,
                     // 10 gives 90.
                     dblAlpha=100-dblAlpha;
                  }
                  else dblAlpha=SELECTED_ALPHA;

                  if (input.getOptionValue("Numero Maximo Iteraciones") instanceof Integer)
                     intMaxIterations=((Integer)input.getOptionValue("Numero Maximo Iteraciones")).intValue();
                  else intMaxIterations=SELECTED_MAX_ITERATIONS;

                  if (input.getOptionValue("p-para-entrar") instanceof Double)
                     dblpToInput=((Double)input.getOptionValue("p-para-entrar")).doubleValue();
                  else dblpToInput=0.10;

                  if (input.getOptionValue("p-para-salir") instanceof Double)
                     dblpToOutput=((Double)input.getOptionValue("p-para-salir")).doubleValue();
                  else dblpToOutput=0.10;

                  if (input.getOptionValue("Mostrar Todas Iteraciones") instanceof Integer)
                     intListAllIterations=((Integer)input.getOptionValue("Mostrar Todas Iteraciones")).intValue();
                  else intListAllIterations=SELECTED_VALUE1;

                  return true;
               }else{
                  toOutput.errorOcurred(lsmLanguage.getLiteral("errorExplicativeVariables"));
                  return false;
               }//end else
            }else{// if censured variable is null
               toOutput.errorOcurred(lsmLanguage.getLiteral("errorCensuredVariable"));
               return false;
            }
         } else {// if answer variable is null
            toOutput.errorOcurred(lsmLanguage.getLiteral("errorAnswerVariable"));
            return false;
         }//end else
      }catch(Exception ex){
         toOutput.errorOcurred(lsmLanguage.getLiteral("errorInGetParameters"));
         return false;
      }
   }//end getParameters(TechniqueInput)


   /**
    * set the output results of the cox regression
    */
   private void setOutput(){

      // vtrDataRow and vtrTotalData are reused and cleared between rows and tables. Each row is
      // therefore stored as a clone, and each table gets a clone of the whole list.
      Vector vtrDataRow=new Vector();
      Vector vtrTotalData=new Vector();

      String strTotalResults1=null;
      TextTableConversion ttcTotalResults1=null;
      String strTotalResults2=null;
      TextTableConversion ttcTotalResults2=null;
      String strTotalResults3=null;
      TextTableConversion ttcTotalResults3=null;

      String strLogLikelihood=null;
      String strValuei=null;
      String strAux=null;

      String strTableStepToStep="";
      String strTableAux="";
      TextTableConversion ttcTableStepToStep=null;

      LanguageSpecificManager lsmLanguage= new LanguageSpecificManager();

      toOutput.setTechniqueClassName(strTechniqueClassName);
      toOutput.setTechniqueName(strTechniqueName);
      toOutput.setResultValue("Name Answer Variable",strNameAnswerVariable);
      toOutput.setResultValue("Name Variable Censured",strNameCensureVariable);
      toOutput.setResultValue("Name Variable(s)",strNameExplicativeVariables);
      toOutput.setResultValue("Vector Name Variable(s)",vtrNameExplicativeVariables);
      toOutput.setResultValue("Number of Cases",new Integer(intNumberOfCases));
      toOutput.setResultValue("Censured Data Value Associate",strNameCensureVariable+"="+strCensuredValue);
      toOutput.setResultValue("Exact Data Value Associate",strNameCensureVariable+"="+strExactlyValue);
      toOutput.setResultValue("Number of Censured Cases",new Integer(intNumCensuredCases));
      toOutput.setResultValue("Number of Exacts Cases",new Integer(intNumExactsCases));
      toOutput.setResultValue("Number of Rejected Cases",new Integer(ncens0));
      
      if(boolExecuteModel){
         //####################### final log-likelihood#######################
         vtrTotalData.clear();

         // The -2LL history table is built only for the complete model. Stepwise runs report their
         // progress in the step table instead.
         if (intSelectedOption==SELECT_COMPLETE_MODEL){
            //set the title log-likelihood table
            vtrDataRow.clear();
            vtrDataRow.addElement(new String(lsmLanguage.getLiteral("tableFunctionLL")));
            vtrTotalData.addElement(vtrDataRow.clone());
            vtrDataRow.clear();
            vtrDataRow.addElement(new String("-"));
            vtrTotalData.addElement(vtrDataRow.clone());

            strLogLikelihood=lsmLanguage.getLiteral("tableLogLikelihood");
            for (int intRow=0;intRow<vtrLogLikelihood.size();intRow++){
               vtrDataRow.clear();
               strValuei=Misc.toString(((Double)vtrLogLikelihood.elementAt(intRow)).doubleValue(),4);
               strAux=strLogLikelihood+strValuei;
               // The first -2LL is labelled as the null model and the last as the final model.
               // With a single entry, only the null label is used.
               if(intRow==0){
                  strAux+=lsmLanguage.getLiteral("tableNullModel");
                  vtrDataRow.addElement(new String(strAux));
               }else if(intRow==vtrLogLikelihood.size()-1){
                  strAux+=lsmLanguage.getLiteral("tableFinalModel");
                  vtrDataRow.addElement(new String(strAux));
               }else{
                  vtrDataRow.addElement(new String(strAux));
               }
               vtrTotalData.addElement(vtrDataRow.clone());
            }//end for

            //set the final table
            ttcTotalResults1=new TextTableConversion((Vector)vtrTotalData.clone());
            strTotalResults1=ttcTotalResults1.getTable();
            toOutput.setResultValue("totalresultsLogLikelihood",strTotalResults1);
            toOutput.setResultValue("Vector Total Results Log Likelihood",(Vector)vtrTotalData.clone());
         }//end if select complete model
         
         // The coefficient tables are built only when no singular matrix was met. Otherwise only
         // the error and its iteration number are reported.
         if(!boolErrorBetaSingular){// without errors
            //if there is error number of iteration
            if(boolErrorNoConverge)
               toOutput.setResultValue("ErrorNoConverge",new String(lsmLanguage.getLiteral("ErrorNoConverge")));

            //####################### adjustmen of model #######################
            //set the title adjustment model
            toOutput.setResultValue("adjustModel",new String(lsmLanguage.getLiteral("DialogAdjustModel")));
            toOutput.setResultValue("underScore",new String(lsmLanguage.getLiteral("DialogUnderScore")));
            toOutput.setResultValue("TitleAdjustOfModel",lsmLanguage.getLiteral("TitleAdjustOfModel"));

            TextTableConversion ttcTotalResults=null;
            String strTotalResults=null;

            vtrTotalData.clear();
            vtrDataRow.clear();
            vtrDataRow.addElement(new String("-"));
            vtrTotalData.addElement(vtrDataRow.clone());

            vtrDataRow.clear();
            vtrDataRow.addElement(new String(lsmLanguage.getLiteral("tableChiSquare")));
            vtrDataRow.addElement(Misc.toString(dblSquareChi,4)+"; ");
            vtrDataRow.addElement(new String(lsmLanguage.getLiteral("tableGL")));
            vtrDataRow.addElement(Integer.toString(intGL)+"; ");
            vtrDataRow.addElement(new String(lsmLanguage.getLiteral("tablePValue")));
            vtrDataRow.addElement(Misc.toString(dblPvalue,4)+" ");
            vtrTotalData.addElement(vtrDataRow.clone());

            ttcTotalResults=new TextTableConversion((Vector)vtrTotalData.clone());
            strTotalResults=ttcTotalResults.getTable();
            toOutput.setResultValue("totalresultsAdjustModel",strTotalResults);

            // ####################### parameters model #######################
            //set the title Cox Regression
            toOutput.setResultValue("TitleCoxRegression",new String(lsmLanguage.getLiteral("DialogCoxRegresion")));
            vtrTotalData.clear();
            vtrDataRow.clear();
            vtrDataRow.addElement(new String("-"));
            vtrTotalData.addElement(vtrDataRow.clone());

            //put the header of  final table
            vtrDataRow.clear();
            vtrDataRow.addElement(new String(lsmLanguage.getLiteral("statisticvariable")));
            vtrDataRow.addElement(new String(lsmLanguage.getLiteral("coefficient")));
            vtrDataRow.addElement(new String(lsmLanguage.getLiteral("e.e.")));
            vtrDataRow.addElement(new String(lsmLanguage.getLiteral("tableWald")));
            vtrDataRow.addElement(new String(lsmLanguage.getLiteral("tablelibertydegree")));
            vtrDataRow.addElement(new String(lsmLanguage.getLiteral("pvalue")));
            vtrDataRow.addElement(new String(lsmLanguage.getLiteral("tableR")));
            vtrTotalData.addElement(vtrDataRow.clone());

            //set rows with parameters of the model
            vtrDataRow.clear();
            vtrDataRow.addElement(new String("-"));
            vtrTotalData.addElement(vtrDataRow.clone());

            for (int intRow=0;intRow<vtrNameExplicativeVariables.size();intRow++){
               vtrDataRow.clear();
               vtrDataRow.addElement(new String((String)vtrNameExplicativeVariables.elementAt(intRow)));
               vtrDataRow.addElement(Misc.toString(((Double)vtrCoefficient.elementAt(intRow)).doubleValue(),4));
               vtrDataRow.addElement(Misc.toString(((Double)vtrEE.elementAt(intRow)).doubleValue(),4));
               vtrDataRow.addElement(Misc.toString(((Double)vtrWald.elementAt(intRow)).doubleValue(),4));
               // Each coefficient is reported with one degree of freedom.
               vtrDataRow.addElement("1");
               vtrDataRow.addElement(Misc.toString(((Double)vtrPValue.elementAt(intRow)).doubleValue(),4));
               vtrDataRow.addElement(Misc.toString(((Double)vtrR.elementAt(intRow)).doubleValue(),4)+" ");
               vtrTotalData.addElement(vtrDataRow.clone());
            }//end for

            //load table
            ttcTotalResults2=new TextTableConversion((Vector)vtrTotalData.clone());
            strTotalResults2=ttcTotalResults2.getTable();
            toOutput.setResultValue("totalresultsCoxRegression",strTotalResults2);
            toOutput.setResultValue("Vector Total Results CoxRegression",(Vector)vtrTotalData.clone());

            //####################### interval confide #######################
            vtrTotalData.clear();
            //set the header of the table    "Statistic Variable" "HR" "inferior IC" "superior IC"
            vtrDataRow.clear();
            vtrDataRow.addElement(new String(lsmLanguage.getLiteral("statisticvariable")));
            vtrDataRow.addElement(new String(lsmLanguage.getLiteral("tableHR")));
            String strICConfLevel=lsmLanguage.getLiteral("tableIC")+dblAlpha;
            vtrDataRow.addElement(new String(strICConfLevel+lsmLanguage.getLiteral("table%inf")));
            vtrDataRow.addElement(new String((strICConfLevel+lsmLanguage.getLiteral("table%sup"))+" "));
            vtrTotalData.addElement(vtrDataRow.clone());

            //get the rows of the table( strings of all explicatives variables that were used on model)
            vtrDataRow.clear();
            vtrDataRow.addElement(new String("-"));
            vtrTotalData.addElement(vtrDataRow.clone());
            for (int intRow=0;intRow<vtrNameExplicativeVariables.size();intRow++){
               vtrDataRow.clear();
               vtrDataRow.addElement(new String((String)vtrNameExplicativeVariables.elementAt(intRow)));
               vtrDataRow.addElement(Misc.toString(((Double)vtrHR.elementAt(intRow)).doubleValue(),4));
               vtrDataRow.addElement(Misc.toString(((Double)vtrICInf.elementAt(intRow)).doubleValue(),4));
               vtrDataRow.addElement(Misc.toString(((Double)vtrICSup.elementAt(intRow)).doubleValue(),4)+" ");
               vtrTotalData.addElement(vtrDataRow.clone());
            }//end for

            //load table
            ttcTotalResults3=new TextTableConversion((Vector)vtrTotalData.clone());
            strTotalResults3=ttcTotalResults3.getTable();
            toOutput.setResultValue("totalresultsIC",strTotalResults3);
            toOutput.setResultValue("Vector Total Results IC",(Vector)vtrTotalData.clone());

            if(intSelectedOption==SELECT_BACKWARD_MODEL || intSelectedOption==SELECT_FORWARD_MODEL){
               toOutput.setResultValue("NoCompleteModelPart1",strMessageModelNoComplete1);
               toOutput.setResultValue("NoCompleteModelPart2",strMessageModelNoComplete2);

               //print the all step steps to archive html
               if (intListAllIterations==SELECTED_VALUE1){
                  //the header output stepToStep table
                  ttcTableStepToStep=new TextTableConversion(initOutputStepToStep());
                  // The step table is the header from initOutputStepToStep followed by the rows
                  // gathered by setOutputStepi.
                  strTableAux=new String(ttcTableStepToStep.getTable());
                  strTableStepToStep=new String(strTableAux);
                  //output table
                  ttcTableStepToStep=new TextTableConversion(vtrOutputStepToStep);
                  strTableAux=new String(ttcTableStepToStep.getTable());
                  strTableStepToStep=strTableStepToStep.concat(strTableAux);
                  toOutput.setResultValue("tableStepToStep",strTableStepToStep);
               }//end if print step to step
            }//end if forward backward model
         }//end without errors
         else if(boolErrorBetaSingular){
            //error number of iteration
            toOutput.setResultValue("ErrorBetaSingular",new String(lsmLanguage.getLiteral("ErrorBetaSingular")+new Integer(intErrorIteration).toString()));
         }//end with error
      }//end if execute model
      else{
         // boolExecuteModel is false only when a stepwise run ends with no variables.
         toOutput.setResultValue("errorNoVariablesModel",lsmLanguage.getLiteral("tableNoVar"));
      }//end else don't execute model
   }//end setOutput()


   public void initParameters(Vector vtrAnswerVar, Vector vtrCensuredVar, Vector vtrExplicatives){

      CommonUtilities cuElement=new CommonUtilities();

      //vectores all matrix column loading in one vector
      Vector vtrAuxOrderedVars=new Vector();
      Vector vtrAuxOrderedVarsFinal=new Vector();
      Vector vtrOrderedVars=new Vector();

      // Column order is fixed: 0 is the answer, 1 is the censure, and 2 onwards are the
      // explicatives. The descending sort keys on column 0, the tie reordering on column 1, and
      // the fields below read the columns back by these indexes.
      vtrAuxOrderedVars.addElement(vtrAnswerVar);
      vtrOrderedVars.addElement(new Vector());
      vtrAuxOrderedVars.addElement(vtrCensuredVar);
      vtrOrderedVars.addElement(new Vector());

      Vector vtrExplicativesVarValues=(Vector)vtrExplicatives.get(1);

      for(int i=0;i<vtrExplicativesVarValues.size();i++){
         vtrAuxOrderedVars.addElement(((Vector)vtrExplicativesVarValues.elementAt(i)));
         vtrOrderedVars.addElement(new Vector());
      }

      //data ordered greater to lower
      vtrAuxOrderedVars=cuElement.orderMatrixGreaterToLower(vtrAuxOrderedVars,0);

      //search equal elements in the elements
      int i=0;
      int init=0;
      int end=0;
      int cont1=0;
      int cont2=0;

      // Walks the rows sorted by descending answer in runs of equal answer values. Rows inside
      // each run are reordered by the censure column, and the runs are appended in order.
      while (i<vtrAnswerVar.size()){
         init=i;
         //search equals data and its positions
         while (i<vtrAnswerVar.size()-1 && cuElement.isEquals(((Vector)vtrAuxOrderedVars.elementAt(0)).elementAt(i),((Vector)vtrAuxOrderedVars.elementAt(0)).elementAt(i+1))) i++;
         end=i+1;

         //if there are equal data.
         //there are equals between[init,end-1]
         if (init<end && end<=vtrAnswerVar.size()){
            vtrAuxOrderedVarsFinal=cuElement.orderMatrixByCensuredVar(vtrAuxOrderedVars,init,end,1);

            for (cont1=0;cont1<vtrAuxOrderedVarsFinal.size();cont1++){
               for(cont2=0;cont2<((Vector)vtrAuxOrderedVarsFinal.elementAt(0)).size();cont2++)
                  ((Vector)vtrOrderedVars.elementAt(cont1)).addElement(((Vector)vtrAuxOrderedVarsFinal.elementAt(cont1)).elementAt(cont2));
            }
         }//end if exist equal elementes
         i++;
      }//end while I<answer variable.size

      vtrAnswerVarOrdered=(Vector)vtrOrderedVars.elementAt(0);
      vtrCensuredVarOrdered=(Vector)vtrOrderedVars.elementAt(1);

      vtrExplicativesVarOrdered=new Vector();
      for(i=2;i<vtrOrderedVars.size();i++)
         vtrExplicativesVarOrdered.addElement(((Vector)vtrOrderedVars.elementAt(i)));
   }//end initParameters(vector answer variable, vector censured, vector of vectors explicatives variables)


   public Vector table(double dblElement,int intSize){
      Vector result=new Vector();
      // Returns intSize copies of dblElement. An intSize of 0 or less gives an empty vector.
      for(int i=0;i<intSize;i++){
         result.addElement(new Double(dblElement));
      }
      return result;
   }//end table (double, int)


   /**
    * receive a vector with the explicatives variables data and add a column
    * of "1's" to the beginning of the vector data
    * @param vtrVars Vector of Vectors with the data for each explicative variable for the component wise table.
    * @return Matrix, transposed data with one more column of "1's"
    */
   private Matrix addColumnConstantTerm(Vector vtrVars){
      // Adds a leading column of ones to the given columns and transposes the result. The argument
      // itself gains the extra column.
      Vector vtrConstantTerm=new Vector();
      Double dblValueConstant=new Double(1);
      for(int intRow=0;intRow<((Vector)vtrVars.elementAt(0)).size();intRow++)
         vtrConstantTerm.add(dblValueConstant);
      //add the constants to the beginning of the vector
      vtrVars.insertElementAt(vtrConstantTerm,0);
      //transpose for multiplication by rows
      return (Matrix)new Matrix(vtrVars).transpose().get("result");
   }//end addColumnConstantTerm(Vector)


   /**
    * find the first exact case and remove the censured cases before it
    * whose answer value is lower than the answer value of that exact case.
    * @return Vector, a copy of vtrVarsAux without the removed rows.
    */
   private Vector removeCensuredCases(Vector vtrAnswerVar, Vector vtrCensuredVar, Vector vtrVarsAux){

      // Every column is cloned, so rows can be removed here without touching the caller's data.
      Vector vtrResult=new Vector();

      //clone all elements
      for(int i=0;i<vtrVarsAux.size();i++)
         vtrResult.addElement(((Vector)vtrVarsAux.elementAt(i)).clone());

      // This needs at least one case with censure value 1 before the end of the vector. Otherwise
      // the search runs past the last row and elementAt throws.
      int intRow=-1;
      double dblCensuredElement;
      //find first exact case
      do{
         intRow++;
         dblCensuredElement=((Double)vtrCensuredVar.elementAt(intRow)).doubleValue();
      } while(intRow<vtrCensuredVar.size() && dblCensuredElement==0);

      double dblEventValue=((Double)vtrAnswerVar.elementAt(intRow)).doubleValue();

      // Rows are removed from the back toward the front, so a removal never shifts a row that has
      // not been visited yet.
      for(int i=intRow-1;i>=0;i--){
         double dblAnswerElement=((Double)vtrAnswerVar.elementAt(i)).doubleValue();
         dblCensuredElement=((Double)vtrCensuredVar.elementAt(i)).doubleValue();
         if(dblAnswerElement<dblEventValue&&dblCensuredElement==0)
            for(int intCols=0;intCols<vtrResult.size();intCols++)
               ((Vector)vtrResult.elementAt(intCols)).remove(i);
      }//end for
      return vtrResult;
   }//end removeCensuredCases(Vector,Vector,Vector)


  /**
   * verify whether the answer variable has all its elements greater than zero.
   * if any element is less than zero
   * Then remove the elements that (data<0) and the associated elements in the explicatives variables vector
   * This function is executed after verified that all elements are numerical.
   * @return number of elements removed.
   */
   private int checkDataAnswerGreaterThan0(){
      // Only negative answers are removed; zero is kept. Each removed row is taken out of the
      // answer, the censure vector and every explicative column at the same index, so all stay
      // aligned.
      int numberExpVars=((Vector)vtrExplicativeVariables.elementAt(0)).size();
      int numberElementsLowerThan0=0;
      //elements of vtrDblDataAnswer are numerical
      for(int i=0;i<vtrDblDataAnswer.size();i++){
         if(((Double)vtrDblDataAnswer.elementAt(i)).doubleValue()<0){
            //remove elements lower than 0
            vtrDblDataAnswer.removeElementAt(i);
            vtrCensureVariable.removeElementAt(i);
            numberElementsLowerThan0++;
            for(int intCols=0;intCols<numberExpVars;intCols++)
               ((Vector)((Vector)vtrExplicativeVariables.elementAt(1)).elementAt(intCols)).removeElementAt(i);
            i--; //in the next iteracion begin by the same point.
         }//end if
      }//end for
      return numberElementsLowerThan0;
   }//end checkDataAnswerGreaterThan0()


   /**
    * Metodo que Resuelve el conjunto de ecuaciones
    * @param tiInput TechniqueInput contiene los parametros que se reciben de la interfaz al usuario.
    */
   public TechniqueOutput solve(TechniqueInput tiInput){
      String strError="";
      CommonUtilities cuElement=new CommonUtilities();
      LanguageSpecificManager lsmLanguage= new LanguageSpecificManager();

      Vector vtrDataExplicatives=null;
      Vector vtrAux=null;
      int intVar=0;
      boolean error=false;

      // The order is: read the options, convert the answer, drop negative answers, check the
      // variance, convert the explicatives, check collinearity, then fit.
      if(getParameters(tiInput)){
         boolExecuteModel=true;
         vtrDblDataAnswer=cuElement.vtrDataToVtrDouble(vtrAnswerVariable);
         if(vtrDblDataAnswer==null){//not quantitative variable
            toOutput.errorOcurred(lsmLanguage.getLiteral("errorexpectedanswervariablequantitative"));
            return toOutput;
         }//end if check on quantitative variable
         
         // This must follow the conversion to Double, because it casts each answer element. It
         // must come before the variance check, so that check sees only the kept rows.
         intElementsRemoveLowerThan0=checkDataAnswerGreaterThan0();

         //get the average and the varianza of answer variable.
         statisticsFunctions statFunctions=new statisticsFunctions(vtrDblDataAnswer);
         // A zero variance stops the run before any fit.
         if(statFunctions.getVariance()==0){
            //Division By Zero because varianza is equal zero
            toOutput.errorOcurred(lsmLanguage.getLiteral("messageAnswerVarianceZero"));
            return toOutput;
         }

         //convert the data of explicatives variables to double
         //serach quantitative variables
         vtrDblDataExplicatives=new Vector();
         vtrDataExplicatives=(Vector)vtrExplicativeVariables.get(1);
         while ((intVar<vtrDataExplicatives.size())&&(!error)){
            vtrAux=cuElement.vtrDataToVtrDouble((Vector)vtrDataExplicatives.get(intVar));
            if(vtrAux==null){
               toOutput.errorOcurred(lsmLanguage.getLiteral("errorexpectedexplicativevariablequantitative"));
               error=true;
            }else{
               vtrDblDataExplicatives.addElement(vtrAux.clone());
               vtrAux.clear();
               intVar++;
            }
         }//end while
         if(error){
            toOutput.errorOcurred(lsmLanguage.getLiteral("errorexpectedexplicativevariablequantitative"));
            return toOutput;
         }
         else {
            // The vector has exactly two elements, so removing index 1 and appending puts the
            // Double columns back at index 1, next to the names at index 0.
            vtrExplicativeVariables.remove(1);
            vtrExplicativeVariables.addElement(vtrDblDataExplicatives);

            //remove the da explicatives with censured answer and matriz X column
            Vector withoutCensuredCases=removeCensuredCases(vtrDblDataAnswer,vtrCensureVariable,(Vector)vtrExplicativeVariables.elementAt(1));
            Matrix matrixX=addColumnConstantTerm(withoutCensuredCases);
            Matrix matrixTrasposeX=(Matrix)matrixX.transpose().get("result");
            Matrix matrixTrasposeXByX=(Matrix)matrixTrasposeX.multiply(matrixX).get("result");

            // A singular X'X means some explicative is a linear combination of the others or of
            // the ones column. An explicative that is constant over the kept rows is therefore
            // rejected here as well.
            Hashtable hashInverseTraspXByX=matrixTrasposeXByX.inverse();
            //verify the singularity of matrix
            if(hashInverseTraspXByX.get("errorStatus")!="NO ERROR"){
               toOutput.errorOcurred(lsmLanguage.getLiteral("messageCombinationLineal"));
               return toOutput;
            }//end if (Singular Matrix)

            // Only options 0, 1 and 2 start a fit.
            switch(intSelectedOption){
               case SELECT_COMPLETE_MODEL:     //complete model
                  executeCompleteModel();
                  break;
               case SELECT_FORWARD_MODEL:    //forward model
                  strError=executeForwardModel();
                  break;
               case SELECT_BACKWARD_MODEL:   //backward model
                  strError=executeBackwardModel();
                  break;
            }//end switch

            if (strError.length()>0)
               toOutput.errorOcurred(strError);
            else
               setOutput();
         }//end else
      }//end if getParameters(tiInput)
      return toOutput;
   }//end solve(TechniqueInput)


   /**
    * start the call the to cox regression with complete model.
    */
   private void executeCompleteModel(){
      model_reg_cox(vtrDblDataAnswer,vtrCensureVariable,vtrExplicativeVariables,STEP_TOTAL);
   }//executeCompleteModel()


   /**
    * standardize the explicatives variables with their average and typical deviation.
    * @param vtrExplicativeVar Vector
    * @return  Vector
    */
   private Vector standardizeExplicatives(Vector vtrExplicativeVar){
      Vector vtrResult=null;
      statisticsFunctions statFunctions=null;

      Vector vtrExplicativei=null;
      double dblAveragei=0;
      double dblTypicalDesviationi=0;
      double dblElementi=0;
      double dblNewValue=0;

      vtrResult=new Vector();
      vtrTypicalDesviation=new Vector();
      vtrAverage=new Vector();

      // Each column is cloned before it is rescaled, so the caller's data is left as it is. The
      // per-column average and deviation are stored in fields for destandardizeCoefficient.
      for(int intVarExplic=0;intVarExplic<vtrExplicativeVar.size();intVarExplic++){
         vtrExplicativei=(Vector)((Vector)vtrExplicativeVar.get(intVarExplic)).clone();
         statFunctions=new statisticsFunctions(vtrExplicativei);
         dblAveragei=statFunctions.getAverage();
         dblTypicalDesviationi=statFunctions.getTypicalDeviation();
         vtrTypicalDesviation.add(new Double(dblTypicalDesviationi));
         vtrAverage.add(new Double(dblAveragei));
         for(int intElementi=0;intElementi<vtrExplicativei.size();intElementi++){
            dblElementi=((Double)vtrExplicativei.get(intElementi)).doubleValue();
            // A column with deviation 0 gives NaN or infinity here, because double division does
            // not throw.
            dblNewValue=(dblElementi-dblAveragei)/dblTypicalDesviationi;
            vtrExplicativei.set(intElementi,new Double(dblNewValue));
         }
         vtrResult.add((Vector)vtrExplicativei.clone());
      }
      return vtrResult;
   }//end standardizeExplicatives(Vector)


   /**
    * destandardize beta
    * @param vtrBeta Vector que contiene los beta vector de las variables explicativas
    * @return vtrBeta Vector
    */
   private Vector destandardizeCoefficient(Vector vtrBeta){
      int intInicio=0;
      double dblbj=0;
      double dblsj=0;
      // Divides each value by the deviation of the variable at the same index. For example, 0.8
      // with a deviation of 2 becomes 0.4. Only the deviation is divided out, because subtracting
      // the average only shifts every linear predictor by a constant. The vector is changed in
      // place and also returned. Its order must match the columns last passed to
      // standardizeExplicatives.
      for (int j=intInicio;j<vtrBeta.size();j++){
         dblsj=((Double)vtrTypicalDesviation.get(j)).doubleValue();
         dblbj=((Double)vtrBeta.elementAt(j)).doubleValue();
         vtrBeta.setElementAt(new Double(dblbj/dblsj),j);
      }//end for
      return vtrBeta;
   }


   /**
    * cox regression algorithm
    * @param vtrAnswerVariable answer variable data
    * @param vtrCensuredVariable censured variable data
    * @param vtrExplicativeVariables names and data of the explicative variables
    * @param intTypeStep type of step (partial or total)
    */
   private void model_reg_cox(Vector vtrAnswerVariable, Vector vtrCensuredVariable, Vector vtrExplicativeVariables, int intTypeStep){
      // This overwrites the ordered answer, censure and explicative fields, so every fit works
      // only on the set of variables it was given.
      initParameters(vtrAnswerVariable,vtrCensuredVariable,vtrExplicativeVariables);
      boolErrorBetaSingular=false;
      boolErrorNoConverge=false;
      
      Vector vtrCloneExpVars=(Vector)vtrExplicativesVarOrdered.clone();
      // Standardizing overwrites vtrAverage and vtrTypicalDesviation. destandardizeCoefficient
      // must run later in this same call, before another fit replaces them.
      vtrExplicativesVarOrdered=standardizeExplicatives(vtrCloneExpVars);

      //vector of zeros with one element per explicative variable
      int intB=((Vector)vtrExplicativeVariables.elementAt(0)).size(); //number of explicative variables
      Vector vtrBetaA=table(0,intB);//vector of 0
      Vector vtrBetaB=(Vector)vtrBetaA.clone();//parameters of model
      Vector vtrBetaC=(Vector)vtrBetaB.clone();

      CoxRegressionModel coxUtils=new CoxRegressionModel();
         
      Vector k1=coxUtils.cltK1(vtrAnswerVarOrdered,vtrCensuredVarOrdered,vtrAnswerVarOrdered.size());
      int counter=k1.size()-1;
      ncens0=0;
      // ncens0 counts the trailing zero entries of k1. It then adds the rows dropped for negative
      // answers, and is reported as the number of rejected cases.
      while(counter>=0&&((Double)k1.elementAt(counter)).doubleValue()==0){
         ncens0++;
         counter--;
      }//end while
      //add the cases removed because their answer data was lower than 0
      ncens0+=intElementsRemoveLowerThan0;

      Vector k11=coxUtils.cltK11(vtrAnswerVarOrdered,vtrCensuredVarOrdered,vtrAnswerVarOrdered.size());
      Vector k2=coxUtils.cltK2(k1,k11);
      coxUtils.cltK3(k2);
      Matrix x2=coxUtils.cltX2(new Matrix(vtrExplicativesVarOrdered),vtrAnswerVarOrdered,vtrCensuredVarOrdered,vtrAnswerVarOrdered.size());


      //X2 trasposed
      Hashtable htX2b=x2.transpose();
      //verify that X2 hasn't any singularity
      if( ((String)htX2b.get(new String("errorStatus"))).compareTo("NO ERROR")==0){//ok

         Matrix x2b=(Matrix)htX2b.get(new String("result"));

         //retorna 2LL(BetaA) modelo solo con el intercepto
         double dblM2LLI=coxUtils.cltLLInit(vtrExplicativesVarOrdered,vtrBetaB,k2,vtrAnswerVarOrdered.size());

         // -1 is treated as the failure value, the same value calculateNullModel returns.
         if(dblM2LLI!=-1){//ok
            //retorna -2LL(B(i)) para cada iteracion
            vtrLogLikelihood=coxUtils.cltLogLikelihood(vtrExplicativesVarOrdered,dblM2LLI,intMaxIterations,vtrBetaA,vtrBetaB,vtrBetaC,x2,intB,vtrAnswerVarOrdered.size());
            //get number of iterations (0,1,2,...,intMaxIterations,intMaxIterations+1)
            intErrorIteration=coxUtils.getNumberIterations();
            //a value other than 0 or intMaxIterations+1 means a singular matrix was found
            if(intErrorIteration!=0&&intErrorIteration!=intMaxIterations+1)
               boolErrorBetaSingular=true;
            else{
               //chi square
               dblSquareChi=dblM2LLI-((Double)vtrLogLikelihood.elementAt(vtrLogLikelihood.size()-1)).doubleValue();
               // The chi-square is the null -2LL minus the final -2LL, with one degree of freedom
               // per variable. For example, 210.4 - 198.1 = 12.3 with 2 variables gives df 2.
               intGL=intB;
               dblPvalue=Distributions.Chi2UnilatRight(dblSquareChi,intB);
               //retorna el vector beta del modelo
               vtrCoefficient=coxUtils.getBeta();

               //desestandarizando el valor de los coeficiente de las variables explicativas.
               vtrCoefficient=destandardizeCoefficient(vtrCoefficient);

               //retorna la matriz de information muestral X11
               Matrix X11e=coxUtils.getX112();
               // The standard errors came from standardized data, so they are scaled by the same
               // deviations as the coefficients.
               vtrEE=coxUtils.cltEE(X11e,intB);
               //Desestandarizar
               vtrEE=destandardizeCoefficient(vtrEE);
               vtrWald=coxUtils.cltVtrChiSquare(vtrCoefficient,vtrEE);

               //grados de libertad
               vtrGL=new Vector();
               // Each Wald statistic tests one coefficient, so every entry is 1.
               for(int i=0;i<intB;i++)
                  vtrGL.add(new Double(1));

               vtrPValue=coxUtils.cltPValues(vtrWald,1);
               vtrR=coxUtils.cltR(dblM2LLI,vtrWald,vtrCoefficient,intB);
               vtrHR=coxUtils.cltHR(vtrCoefficient);

               //secondary parameters
               vtrICInf=coxUtils.cltLCLHR(vtrCoefficient,dblAlpha,vtrEE);
               vtrICSup=coxUtils.cltUCLHR(vtrCoefficient,dblAlpha,vtrEE);
               // When the iteration limit is reached, the results are still computed and only
               // flagged as not converged.
               if(intErrorIteration==intMaxIterations+1) boolErrorNoConverge=true;
            }
         }//end if M2LLI different -1
      }//end if verify singularity X2
      // From here on, the output names are those of the model just fitted. The last fit of a run
      // therefore decides which rows setOutput prints, and they line up with vtrCoefficient.
      vtrNameExplicativeVariables=(Vector)vtrExplicativeVariables.elementAt(0);
   }//end model_reg_cox(Vector,Vector,Vector,int)

   /**
    * @return dblM2LLI
    */
   private double calculateNullModel(Vector vtrAnswerVariable, Vector vtrCensuredVariable, Vector vtrExplicativeVariables){
      // This runs the same preparation as model_reg_cox but without standardizing, with all
      // coefficients at zero. It returns -1 when the transpose reports an error.
      initParameters(vtrAnswerVariable,vtrCensuredVariable,vtrExplicativeVariables);
      //vector of zeros with one element per explicative variable
      int intB=((Vector)vtrExplicativeVariables.elementAt(0)).size(); //number of explicative variables
      Vector vtrBeta=table(0,intB);//vector of 0's

      CoxRegressionModel coxUtils=new CoxRegressionModel();

      Vector k1=coxUtils.cltK1(vtrAnswerVarOrdered,vtrCensuredVarOrdered,vtrAnswerVarOrdered.size());
      Vector k11=coxUtils.cltK11(vtrAnswerVarOrdered,vtrCensuredVarOrdered,vtrAnswerVarOrdered.size());
      Vector k2=coxUtils.cltK2(k1,k11);
      coxUtils.cltK3(k2);
      Matrix x2=coxUtils.cltX2(new Matrix(vtrExplicativesVarOrdered),vtrAnswerVarOrdered,vtrCensuredVarOrdered,vtrAnswerVarOrdered.size());


      //X2 trasposed
      Hashtable htX2b=x2.transpose();
      //verify that X2 hasn't any singularity
      if( ((String)htX2b.get(new String("errorStatus"))).compareTo("NO ERROR")==0){//ok

         Matrix x2b=(Matrix)htX2b.get(new String("result"));

         //return 2LL(BetaA) null model
         return coxUtils.cltLLInit(vtrExplicativesVarOrdered,vtrBeta,k2,vtrAnswerVarOrdered.size());
      }
      return -1;
   }//end calculateNullModel(Vector,Vector,Vector)


   private String executeForwardModel(){
      String strError="";
      LanguageSpecificManager lsmLanguage= new LanguageSpecificManager();
      CommonUtilities cuElement=new CommonUtilities();

      Vector vtrTotalResult=new Vector();
      Vector vtrTotalResultOrder=null;
      //initial vector
      Vector vtrXInicio=new Vector();//vector containing two vectors, namng variables and data
      vtrXInicio.addElement(((Vector)vtrExplicativeVariables.get(0)).clone());
      vtrXInicio.addElement(((Vector)vtrExplicativeVariables.get(1)).clone());
      //end vector
      Vector vtrXFinal=new Vector();//vector containing two vectors, namng variables and data
      vtrXFinal.add(new Vector());
      vtrXFinal.add(new Vector());
      //vector auxiliar
      Vector vtrXFinal2=null;

      int intStep=0;
      int intCompleteModel=0;   //1=completemodel,0=not completemodel
      int intLastResult=0;
      int numVarExplicatives=((Vector)vtrXInicio.get(0)).size();
      Vector vtrResultModel=null;
      double dblAuxPVal=0;
      double dblPVal=0; //-2LL(Inicial) - -2LL(inicial + 1 entered variable)
      double dblLa=0;   //-2LL(Inicial)
      double dblLb=0;   //-2LL(inicial+ 1 entered variable)

      //variables for table of forward backward
      Vector vtrNamesVariables=new Vector();      //names of the candidate variables
      Vector vtrDblLb=new Vector();               //-2LL(Inicial+ 1 entered variable)
      Vector vtrChangell=new Vector();            //change of -2LL when each candidate variable is entered
      Vector vtrPVal=new Vector();                //p-values of each step
      String strNameVariable="";
      
      // The loop stops when no candidate passes p-to-input, when every variable has entered, or
      // after intMaxIterations steps. intMaxIterations also caps the fitting iterations inside
      // each model.
      while (intCompleteModel==0 && intStep<intMaxIterations){
         // From the second step on, La is the final -2LL of the current model. At step 0 it comes
         // from the first candidate fit below.
         if (intStep>0){//if is not the first iteration
            model_reg_cox(vtrDblDataAnswer,vtrCensureVariable,vtrXFinal,STEP_PARTIAL);
            intLastResult=vtrLogLikelihood.size();
            dblLa=((Double)vtrLogLikelihood.elementAt(intLastResult-1)).doubleValue();
         }//end if
         //clear the vectors
         vtrDblLb.clear();
         vtrChangell.clear();
         vtrPVal.clear();
         vtrNamesVariables.clear();

         //if are variables outside the model
         for (int j=0; j<(numVarExplicatives-intStep); j++){
            // numVarExplicatives-intStep equals the number of remaining candidates. The loop only
            // continues after a variable has entered and left vtrXInicio. Each candidate is fitted
            // on a copy, so vtrXFinal is never changed here.
            vtrXFinal2=copyvtrXFinal(vtrXFinal);
            
            //add j-th variable and its values on model
            ((Vector)vtrXFinal2.get(0)).addElement(((Vector)vtrXInicio.get(0)).get(j));
            ((Vector)vtrXFinal2.get(1)).addElement(((Vector)((Vector)vtrXInicio.get(1)).get(j)).clone());
            
            vtrNamesVariables.addElement(((Vector)vtrXInicio.get(0)).get(j));
            
            model_reg_cox(vtrDblDataAnswer,vtrCensureVariable,vtrXFinal2,STEP_PARTIAL);
   
            // Element 0 of the first fit's -2LL list is taken as the null model value, the
            // baseline for the first entry.
            if (intStep==0 && j==0){//load the -2LL of first model (Nnull)
               dblLa=((Double)vtrLogLikelihood.elementAt(0)).doubleValue();
            }//end if
   
            intLastResult=vtrLogLikelihood.size();
   
            //value of the last iteration
            dblLb=((Double)vtrLogLikelihood.elementAt(intLastResult-1)).doubleValue();
            vtrDblLb.addElement(new Double((dblLb)));
            // The drop in -2LL from adding this candidate. For example, 200.0 - 195.2 = 4.8.
            vtrChangell.addElement(new Double(dblLa-dblLb)); //vcambioll(i)= -2LL(k variables) - -2LL(k+1 variables)
   
            //calculate the vpstep(j) to the last added variable
            int intLastPositionPVal=vtrChangell.size()-1;
            // Each entry adds one coefficient, so the test uses one degree of freedom. A change of
            // about 3.84 gives p of about 0.05.
            dblAuxPVal=Distributions.Chi2UnilatRight(((Double)vtrChangell.elementAt(intLastPositionPVal)).doubleValue(),1.0);
            vtrPVal.addElement(new Double(dblAuxPVal));
         }//end for j
         
         //order the results by ascending p-value
         vtrTotalResult.clear();
         vtrTotalResult.addElement(vtrPVal);           //Pinput(1,1)
         vtrTotalResult.addElement(vtrNamesVariables); //names of the candidate variables
         vtrTotalResult.addElement(vtrDblLb);          //-2LL(ModeloInicial+1variable)
         vtrTotalResult.addElement(vtrChangell);       //change of -2LL when each variable is added
         // After sorting by ascending p-value, row 0 holds the best candidate. The names, -2LL
         // values and changes are reordered with it.
         vtrTotalResultOrder=cuElement.orderMatrix(vtrTotalResult,0);

         vtrPVal=(Vector)vtrTotalResultOrder.elementAt(0);
         dblPVal=(Double)vtrPVal.elementAt(0); //Pinput(1,1)
         intStep++;

         // The p-value must be strictly below p-to-input. With the default 0.10, a p of exactly
         // 0.10 does not enter.
         if (dblPVal<(dblpToInput)){         //if dblPinput<pToInput
            //the variable with the lowest p-value enters the model
            strNameVariable=(String)((Vector)vtrTotalResultOrder.elementAt(1)).elementAt(0);
            addVarToXFinal(strNameVariable,vtrXFinal);
            removeVarToXInicio(strNameVariable,vtrXInicio);

            //print the all steps on html output
            if (intListAllIterations==SELECTED_VALUE1){
               model_reg_cox(vtrDblDataAnswer,vtrCensureVariable,vtrXFinal,STEP_PARTIAL);
               setOutputStepi(intStep,strNameVariable,dblPVal,((Vector)vtrXFinal.elementAt(0)).size());
            }//end if print all steps
         }//end if pinput
         else intCompleteModel=1;
         if (intStep==numVarExplicatives) //if all variables were entered.
            intCompleteModel=1;
      }//end while

      // If no variable ever entered, no model is reported. setOutput then prints the "no
      // variables" message, and the empty error string means this is not treated as a failure.
      if(((Vector)vtrXFinal.elementAt(0)).size()==0){
         boolExecuteModel=false;
         strError="";
      }//end if final model without variables
      else{
         model_reg_cox(vtrDblDataAnswer,vtrCensureVariable,vtrXFinal,STEP_TOTAL);
         // intCompleteModel stays 0 only when the step limit ended the loop, so the "model not
         // complete" message is shown only then.
         if (intCompleteModel==0){
            strMessageModelNoComplete1=lsmLanguage.getLiteral("NoCompleteModelPart1");
            strMessageModelNoComplete2=lsmLanguage.getLiteral("NoCompleteModelPart2");
         }//if displays a different message to the complete model
      }//end else
      return strError;
   }//end executeForwardModel()


   private String executeBackwardModel(){
      String strError="";
      LanguageSpecificManager lsmLanguage= new LanguageSpecificManager();
      CommonUtilities cuElement=new CommonUtilities();
      //initial vector
      Vector vtrXInicio=new Vector();//vector containing two vectors, namng variables and data
      vtrXInicio.addElement(((Vector)vtrExplicativeVariables.get(0)).clone());
      vtrXInicio.addElement(((Vector)vtrExplicativeVariables.get(1)).clone());
        
      
      //variables for table of backward
      Vector vtrNamesVariables=new Vector();      //names of the candidate variables
      Vector vtrDblL2b=new Vector();              //-2LL of the model without each candidate variable
      Vector vtrChangell=new Vector();            //change of -2LL when each candidate variable is removed
      Vector vtrPVal=new Vector();                //p-values of each step

      //auxiliar vector
      Vector vtrXInicio2=null;
      Vector vtrResultModel=null;
      Vector vtrTotalResult=new Vector();
      Vector vtrTotalResultOrder=null;

      int intLastResult=0;
      int intCompleteModel=0;   //1=completemodel,0=not completemodel
      int numVarExplicatives=((Vector)vtrXInicio.get(0)).size();
      int intStep=0;
      double dblL2a=0;
      double dblL2b=0;
      double dblPVal=0;
      double dblAuxPVal=0;
      // The null model -2LL is computed once. It is the comparison value when only one variable is
      // left and its removal is tested.
      double dblL2bInitial=0;
      
      String strNameVariable="";

      //######## null model #######
      dblL2bInitial=calculateNullModel(vtrDblDataAnswer,vtrCensureVariable,vtrXInicio);
      //######## end null model #######
     
      while (intCompleteModel==0 && intStep<intMaxIterations){

         //while number iterations< number of explicative variables
         if(intStep>=numVarExplicatives)
            intCompleteModel=1;
         else{
            //begin cox regression with t variables
            model_reg_cox(vtrDblDataAnswer,vtrCensureVariable,vtrXInicio,STEP_PARTIAL);
            //get vector of log-likelihood('last value')
            intLastResult=vtrLogLikelihood.size();
            //last value L2 for model with all variables
            dblL2a=((Double)vtrLogLikelihood.elementAt(intLastResult-1)).doubleValue();
            //clear the vectors
            vtrDblL2b.clear();
            vtrChangell.clear();
            vtrPVal.clear();
            vtrNamesVariables.clear();
         
            //for t variables
            for (int j=0; j<numVarExplicatives-intStep; j++){
               // With more than one variable, the model is refitted without variable j on a copy.
               // With only one variable, removing it leaves the null model.
               if(((Vector)vtrXInicio.elementAt(0)).size()>1){ //if is more that one variable on model
                  vtrXInicio2=copyvtrXFinal(vtrXInicio);
                  //remove the j-th variable de los vectores
                  ((Vector)vtrXInicio2.get(0)).remove(j);
                  ((Vector)vtrXInicio2.get(1)).remove(j);
                  vtrNamesVariables.addElement(((Vector)vtrXInicio.get(0)).get(j));
                  //model with t-1 variables
                  model_reg_cox(vtrDblDataAnswer,vtrCensureVariable,vtrXInicio2,STEP_PARTIAL);               //model regression
                  intLastResult=vtrLogLikelihood.size();
                  //la ultima iteracion.
                  dblL2b=((Double)vtrLogLikelihood.elementAt(intLastResult-1)).doubleValue();
               }else{//if only exist one variable on model
                  dblL2b=dblL2bInitial; //-2LL(Null model)
                  vtrNamesVariables.addElement(((Vector)vtrXInicio.get(0)).get(j));
               }
               vtrDblL2b.addElement(new Double(dblL2b));                         //backward
               // The rise in -2LL from removing this variable, tested with one degree of freedom.
               // For example, 197.0 - 195.5 = 1.5 gives p of about 0.22.
               vtrChangell.addElement(new Double(dblL2b-dblL2a));                //change of -2LL when the variable is removed
               //calculate the p_step
               //the last added corresponds with the las position
               int intLastPositionPVal=vtrChangell.size()-1;
               dblAuxPVal=Distributions.Chi2UnilatRight(((Double)vtrChangell.elementAt(intLastPositionPVal)).doubleValue(),1.0);
               vtrPVal.addElement(new Double(dblAuxPVal));
            }//end for t variables
            //order the results by descending p-value
            vtrTotalResult.clear();
            vtrTotalResult.addElement(vtrPVal);           //Pinput(1,1)
            vtrTotalResult.addElement(vtrNamesVariables); //names of the candidate variables
            vtrTotalResult.addElement(vtrDblL2b);         //-2LL of the model without each variable
            vtrTotalResult.addElement(vtrChangell);       //change of -2LL when each variable is removed
            // After sorting by descending p-value, row 0 holds the least useful variable.
            vtrTotalResultOrder=cuElement.orderMatrixInverse(vtrTotalResult,0);
            vtrPVal=(Vector)vtrTotalResultOrder.elementAt(0);
            dblPVal=(Double)vtrPVal.elementAt(0); //l1varT
            intStep++;
        
            // The p-value must be strictly above p-to-output. The removed variable is looked up by
            // name.
            if (dblPVal>dblpToOutput){            //if dblPinput is > that pout
               strNameVariable=(String)((Vector)vtrTotalResultOrder.elementAt(1)).elementAt(0); //name of the variable to remove
               removeVarToXInicio(strNameVariable,vtrXInicio);
               //print the all steps on html output
               if(intListAllIterations==SELECTED_VALUE1 && ((Vector)vtrXInicio.elementAt(0)).size()>=1){
                  model_reg_cox(vtrDblDataAnswer,vtrCensureVariable,vtrXInicio,STEP_PARTIAL);
                  setOutputStepi(intStep,strNameVariable,dblPVal,((Vector)vtrXInicio.elementAt(0)).size());
               }
            }//end if pinput>pout
            else intCompleteModel=1;
         }//end else number iterations < number of explicative variables
      }//end while

      // If every variable was removed, no model is reported and no error is raised.
      if(((Vector)vtrXInicio.elementAt(0)).size()<1){//If the final model not includes variables
         boolExecuteModel=false;
         strError="";
      }//end if validate numbre of variables in final model
      else{
         model_reg_cox(vtrDblDataAnswer,vtrCensureVariable,vtrXInicio,STEP_TOTAL);
         if (intCompleteModel==0){
            strMessageModelNoComplete1=lsmLanguage.getLiteral("NoCompleteModelPart1");
            strMessageModelNoComplete2=lsmLanguage.getLiteral("NoCompleteModelPart2");
         }//end if
      }//end esle validate numbre of variables in final model
      return strError;
   }//end backward


   /**
    * The names are shared, but each data column is cloned. Adding to or removing from the copy
    * leaves the original lists unchanged.
    */
   private Vector copyvtrXFinal(Vector vtrXFinal){
      Vector vtrCopy=new Vector();
      vtrCopy.addElement(new Vector());
      vtrCopy.addElement(new Vector());
      for(int i=0;i<((Vector)vtrXFinal.get(0)).size();i++){
         ((Vector)vtrCopy.get(0)).addElement(((Vector)vtrXFinal.get(0)).get(i));
         ((Vector)vtrCopy.get(1)).addElement(((Vector)((Vector)vtrXFinal.get(1)).get(i)).clone());
      }//end for
      return vtrCopy;
   }//end copyvtrXFinal(Vector)


   /**
    * The name is looked up case-insensitively in the full explicative list, and the first match
    * wins. Names that differ only in case resolve to the same column. The data is cloned into
    * vtrXFinal.
    */
   private void addVarToXFinal(String strNameVar,Vector vtrXFinal){
      boolean encontrado=false;
      Vector vtrNamesExplicatives=null;
      Vector vtrDblData=null;
      //only get the clone of first element
      vtrNamesExplicatives=(Vector)((Vector)vtrExplicativeVariables.get(0)).clone();
      for(int i=0;!encontrado && i<vtrNamesExplicatives.size();i++){
         if(((String)vtrNamesExplicatives.get(i)).equalsIgnoreCase(strNameVar)){
            encontrado=true;
            //vector for model vtrXFinal='names explicative"'
            ((Vector)vtrXFinal.get(0)).addElement(new String(strNameVar));
            //vector of all data explicatives variables
            vtrDblData=(Vector)((Vector)vtrExplicativeVariables.get(1)).get(i);
            //vector for model vtrXFinal='data explicatives"'
            ((Vector)vtrXFinal.get(1)).addElement(vtrDblData.clone());
         }//end if
      }//end for
   }//end addVarToXFinal(String,Vector)


   /**
    * Removes the first case-insensitive name match and the data column at the same index. An
    * unknown name changes nothing.
    */
   private void removeVarToXInicio(String strNameVar,Vector vtrXInicio){
      boolean encontrado=false;
      int intSize=((Vector)vtrXInicio.get(0)).size();
      String strAux=null;
      for(int i=0;!encontrado && i<intSize;i++){
         strAux=(String)((Vector)vtrXInicio.get(0)).get(i);
         if(strAux.equalsIgnoreCase(strNameVar)){
            encontrado=true;
            ((Vector)vtrXInicio.get(0)).remove(i);
            ((Vector)vtrXInicio.get(1)).remove(i);
         }//end if
      }//end for
   }//end removeVarToXInicio(String,Vector)


   /**
    * Appends one step to vtrOutputStepToStep: a blank row, the step number, a separator, the
    * variable added or removed with its p-value, and the number of variables in the model. Any
    * option other than forward is labelled as a removal.
    */
   private void setOutputStepi(int intStep,String strNameVar,double dblPvalueB,int intNumberOfVariables) {
      LanguageSpecificManager lsmLanguage= new LanguageSpecificManager();
      Vector vtrDataRow=new Vector();
      //save data per row
      String strAux=new String();

      //acumulating result steps by steps
      //blank line
      vtrDataRow.clear();
      vtrDataRow.addElement(new String(" "));
      vtrOutputStepToStep.addElement(vtrDataRow.clone());

      //line that shows the step number
      vtrDataRow.clear();
      vtrDataRow.addElement(new String(lsmLanguage.getLiteral("tableStep")+Integer.toString(intStep)));
      vtrOutputStepToStep.addElement(vtrDataRow.clone());

      //line separator
      vtrDataRow.clear();
      vtrDataRow.addElement("-");
      vtrOutputStepToStep.addElement(vtrDataRow.clone());

      if(intStep>0){
         //show the variable added or removed to the model
         vtrDataRow.clear();

         if(intSelectedOption==SELECT_FORWARD_MODEL)
            strAux=lsmLanguage.getLiteral("tableIsAddedTheVar");
         else strAux=lsmLanguage.getLiteral("tableIsRemovedTheVar");
         strAux+=strNameVar;

         //show the pvalue
         strAux+=" "+lsmLanguage.getLiteral("tableWithA");

         if(intSelectedOption==SELECT_FORWARD_MODEL)
            strAux+=lsmLanguage.getLiteral("dialogptoinput");
         else strAux+=lsmLanguage.getLiteral("dialogptooutput");

         strAux+="= "+Misc.toString(dblPvalueB,4)+"  ";
         vtrDataRow.addElement(new String(strAux));
         vtrOutputStepToStep.addElement(vtrDataRow.clone());
         
         //clear the auxiliary variables
         strAux=null;
      }//end if
      
      //Show Number Of Variables into the model
      strAux=new String(lsmLanguage.getLiteral("tableThereAre"));
      strAux+=Integer.toString(intNumberOfVariables)+" ";
      strAux+=lsmLanguage.getLiteral("tableVariables");
      strAux+=lsmLanguage.getLiteral("tableInTheModel");
      vtrDataRow.clear();
      vtrDataRow.addElement(new String(strAux));
      vtrOutputStepToStep.addElement(vtrDataRow.clone());
   }//end  setOutputStepi(int,String,double,int)


   /**
    * Builds the header rows of the step table: the title, the method, and the p-to-input and
    * p-to-output limits. Any option other than forward is shown as backward.
    */
   private Vector initOutputStepToStep(){
      LanguageSpecificManager lsmLanguage= new LanguageSpecificManager();
      //save data per row
      String strAux=null;
      Vector vtrDataRow=new Vector();
      Vector vtrOut=new Vector();

      //blank line
      vtrDataRow.clear();
      vtrDataRow.addElement(new String(" "));
      vtrOut.addElement(vtrDataRow.clone());

      //cox REGRESSION STEPTOSTEP
      vtrDataRow.clear();
      vtrDataRow.addElement(new String(lsmLanguage.getLiteral("tableCoxRegressionStepToStep")));
      vtrOut.addElement(vtrDataRow.clone());

      //line separator
      vtrDataRow.clear();
      vtrDataRow.addElement(new String("-"));
      vtrOut.addElement(vtrDataRow.clone());

      //show title selection method
      vtrDataRow.clear();
      strAux=lsmLanguage.getLiteral("tableMethod");
      if(intSelectedOption==SELECT_FORWARD_MODEL)
         strAux+=lsmLanguage.getLiteral("dialogselectforward")+" ";
      else strAux+=lsmLanguage.getLiteral("dialogselectbackward")+" ";
      vtrDataRow.addElement(new String(strAux));
      vtrOut.addElement(vtrDataRow.clone());

      //show the criteria to enter a variable (pinput)
      vtrDataRow.clear();
      strAux=lsmLanguage.getLiteral("tablePtoinput");
      strAux+=Misc.toString(dblpToInput,4);
      vtrDataRow.addElement(new String(strAux));
      vtrOut.addElement(vtrDataRow.clone());

      //show the criteria to eliminate a variable (output)
      vtrDataRow.clear();
      strAux=lsmLanguage.getLiteral("tablePtooutput");
      strAux+=Misc.toString(dblpToOutput,4);
      vtrDataRow.addElement(new String(strAux));
      vtrOut.addElement(vtrDataRow.clone());
      
      return vtrOut;      
   }//end  initOutputStepToStep()
}//end class TechniqueCoxRegressionModel
