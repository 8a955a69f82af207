/*
 * Builds a plain-text report of descriptive statistics for numeric variables, split by the values
 * of a grouping variable. solve calls getParameters to load the grouping variable, the numeric
 * variables and the statistic switches into fields. It then turns the numeric variables into a
 * matrix, drops incomplete cases and passes the result to getTablaEstadisticos, which writes one
 * table per numeric variable with a row per group and a total row. The switch array baOpts is
 * shared by every step: slot i+1 enables map_stat[i], and labels and values both walk slots 1 to
 * 18 in order so columns line up.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.math.ParseVector;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.MainFrame;

import java.util.Vector;

/**
* Technique that computes descriptive statistics of the XYZ variables for each group formed by the A variable.
*/

public class TechniqueDescriptiveGroupsAXYZStats implements ITechnique {


  /**
   * The output object is created here and nowhere else, so getParameters can record errors into it
   * and every solve call on one instance returns this same object.
   */
  public TechniqueDescriptiveGroupsAXYZStats()
  {
    super();
    toOutput=new TechniqueOutput();
  }

  /**
   * Flag values compared against the Integer options; any integer other than SELECTED leaves its
   * statistic off.
   */
  private final int SELECTED=1;
  private final int NO_SELECTED=0;

  /**
   * These flags are overwritten by getParameters on each call; the tables are driven by baOpts,
   * not by these fields.
   */
  private int intMean=SELECTED;
  private int intAverage=SELECTED;
  private int intChangeCoefficient=SELECTED;
  private int intGeometricMean=SELECTED;
  private int intGreatest=SELECTED;
  private int intInterQuarterRank=SELECTED;
  private int intKurtosis=SELECTED;
  private int intLeast=SELECTED;
  private int intMode=SELECTED;
  private int intQuarterLower=SELECTED;
  private int intQuarterUpper=SELECTED;
  private int intRank=SELECTED;
  private int intSkewness=SELECTED;
  private int intStandardDeviation=SELECTED;
  private int intStandardError=SELECTED;
  private int intStdKurtosis=SELECTED;
  private int intStdSkewness=SELECTED;
  private int intVariance=SELECTED;
  private String strTechniqueName=null;
  private String strTechniqueClassName=null;

  /**
   * strNameAnswerVariable and vtrAnswerVariable hold the grouping (A) variable's name and raw
   * values, while vtrExplicativeVariables holds the VariableInfo elements of the XYZ numeric set.
   */
  private String strNameAnswerVariable="";
  private String strNameExplicativeVariables="";
  private Vector vtrNameExplicativeVariables=null;
  private Vector vtrAnswerVariable=null;
  private Vector vtrExplicativeVariables=null;
  private int intNumberOfCases=0;
  private TechniqueOutput toOutput=null;
  /**
   * Chooses the layout in getTablaEstadisticos; 9 gives the grouped report.
   */
  private int tipo_estadisticos=9;
  /**
   * One switch per statistic at map_stat index plus one. Slots 0 and 19 must stay false because
   * getFilaEstadisticos counts every true slot when sizing its result.
   */
  boolean[] baOpts=new boolean[20];

  double[] datos;
  double[][] matrix;
  double[] var_cuant,var_cuant2;
  String[] var_cuali,var_cuali2,var_cuali3;
  int[] indice_orden;

  /**
   * Column labels in the order getFilaEstadisticos computes the values; label i is shown when slot
   * i+1 of the switch array is true.
   */
  String [] map_stat = {"Media", //0
                        "Mediana", //1
                        "Moda", //2
                        "Media \nGeométrica", //3 
                        "Varianza", //4
                        "Desviación \nTípica", //5
                        "E.E. de la \nMedia (*)", //6 
                        "Mínimo", //7
                        "Máximo", //8
                        "Rango", //9
                        "Cuartil \nInferior", //10
                        "Cuartil \nSuperior", //11
                        "Rango \nIntercuartílico", //12
                        "Asimetría", //13
                        "Asimetría \nEstandarizada", //14
                        "Curtosis", //15
                        "Curtosis \nEstandarizada",//16
                        "Coeficiente de \nVariación"}; //17

  /**
   * nom_var holds the grouping variable name and nom_vars the XYZ names in input order; solve sets
   * both before the report is built.
   */
  String nom_var="",nom_var1="",nom_var2="",nom_var3="";
  String[] nom_vars;

  /**
  * @param tiInput Input data and parameters to this technique.
  * @return boolean True if the data was retrieved from tiInput. False otherwise.
  */
  private boolean getParameters(TechniqueInput tiInput) {

    Object objElement=null;
    String strName=null;
    VariableInfo viData=null;

    // A fresh array each call, so switches from an earlier run never carry over; slot 0 is never
    // set and stays false.
    baOpts=new boolean[20];

    try {

      strTechniqueClassName=tiInput.getTechniqueClassName();
      strTechniqueName=tiInput.getTechniqueName();

      //Answer variable.
      objElement=tiInput.getVariables().getSingleVariable("Variable Explicativa (a)");
      // The A variable must arrive as a single VariableInfo; its values become the group labels.
      if(objElement==null || !(objElement instanceof VariableInfo)) {
        toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorAnswerVariable"));
        return false;
      }
      viData=(VariableInfo)objElement;
      vtrAnswerVariable=viData.getVariableValues();
      strNameAnswerVariable=viData.getVariableName();
      if(strNameAnswerVariable==null) {
        toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameAnswerVariable"));
        return false;
      }

      //Explicative variables.
      objElement=tiInput.getVariables().getMultipleVariableSet("Variables Respuesta (xyz)");
      if(objElement==null || !(objElement instanceof Vector)) {
        toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorExplicativeVariables"));
        return false;
      }
      //Obtiene cada variable (vector de VariableInfo).
      vtrExplicativeVariables=(Vector)objElement;
      vtrNameExplicativeVariables=new Vector();
      for (int iCont=0;iCont<vtrExplicativeVariables.size();iCont++) {
        viData=(VariableInfo)vtrExplicativeVariables.elementAt(iCont);
        // The type comes from the grid's column metadata, looked up by variable name; a single XYZ
        // variable whose trimmed type is not exactly "quantitative" aborts the whole technique.
        String strVariableType = (String)MainFrame.grid.getColumnValues(viData.getVariableName()).get("variable_type");
        strName=viData.getVariableName();
        if (strVariableType.trim().compareTo("quantitative") != 0)
        {
         toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorVariablesXYZMustBeQuantitative"));
         return false;
        }
        vtrNameExplicativeVariables.addElement(strName);
        if(strName==null) {
          toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameExplicativeVariables"));
          return false;
        }
        else
          if(iCont==0)
            strNameExplicativeVariables=strName;
          else
            strNameExplicativeVariables+=", "+strName;
      }

     // Every option follows this pattern: an Integer value sets the flag and its slot, and an
     // absent or non-Integer value falls back to a default. Only mean, median, standard deviation,
     // minimum and maximum default to on; all others default to off.
     if (tiInput.getOptionValue("Media") instanceof Integer)
     {
       intMean=(Integer)tiInput.getOptionValue("Media");
       if (intMean==SELECTED) baOpts[1]=true; else baOpts[1]=false;
     }
     else {intMean=SELECTED; baOpts[1]=true;}

     // Option "Mediana" fills slot 2, which lines up with map_stat[1] and stat.Mediana().
     if (tiInput.getOptionValue("Mediana") instanceof Integer)
     {
       intAverage=(Integer)tiInput.getOptionValue("Mediana");
       if (intAverage==SELECTED) baOpts[2]=true; else baOpts[2]=false;
     }
     else {intAverage=SELECTED; baOpts[2]=true;}

     if (tiInput.getOptionValue("Moda") instanceof Integer)
     {
       intMode=(Integer)tiInput.getOptionValue("Moda");
       if (intMode==SELECTED) baOpts[3]=true; else baOpts[3]=false;
     }
     else {intMode=NO_SELECTED; baOpts[3]=false;}

     if (tiInput.getOptionValue("Media Geometrica") instanceof Integer)
     {
       intGeometricMean=(Integer)tiInput.getOptionValue("Media Geometrica");
       if (intGeometricMean==SELECTED) baOpts[4]=true; else baOpts[4]=false;
     }
     else {intGeometricMean=NO_SELECTED; baOpts[4]=false;}

     if (tiInput.getOptionValue("Varianza") instanceof Integer)
     {
       intVariance=(Integer)tiInput.getOptionValue("Varianza");
       if (intVariance==SELECTED) baOpts[5]=true; else baOpts[5]=false;
     }
     else {intVariance=NO_SELECTED; baOpts[5]=false;}

     if (tiInput.getOptionValue("Desviacion Estandar") instanceof Integer)
     {
       intStandardDeviation=(Integer)tiInput.getOptionValue("Desviacion Estandar");
       if (intStandardDeviation==SELECTED) baOpts[6]=true; else baOpts[6]=false;
     }
     else {intStandardDeviation=SELECTED; baOpts[6]=true;}

     if (tiInput.getOptionValue("Error Estandar") instanceof Integer)
     {
       intStandardError=(Integer)tiInput.getOptionValue("Error Estandar");
       if (intStandardError==SELECTED) baOpts[7]=true; else baOpts[7]=false;
     }
     else {intStandardError=NO_SELECTED; baOpts[7]=false;}

     if (tiInput.getOptionValue("Minimo") instanceof Integer)
     {
       intLeast=(Integer)tiInput.getOptionValue("Minimo");
       if (intLeast==SELECTED) baOpts[8]=true; else baOpts[8]=false;

     }
     else {intLeast=SELECTED; baOpts[8]=true;}

     if (tiInput.getOptionValue("Maximo") instanceof Integer)
     {
       intGreatest=(Integer)tiInput.getOptionValue("Maximo");
       if (intGreatest==SELECTED) baOpts[9]=true; else baOpts[9]=false;
     }
     else {intGreatest=SELECTED; baOpts[9]=true;}

     if (tiInput.getOptionValue("Rango") instanceof Integer)
     {
       intRank=(Integer)tiInput.getOptionValue("Rango");
       if (intRank==SELECTED) baOpts[10]=true; else baOpts[10]=false;
     }
     else {intRank=NO_SELECTED; baOpts[10]=false;}

     if (tiInput.getOptionValue("Cuartil Inferior") instanceof Integer)
     {
       intQuarterLower=(Integer)tiInput.getOptionValue("Cuartil Inferior");
       if (intQuarterLower==SELECTED) baOpts[11]=true; else baOpts[11]=false;
     }
     else {intQuarterLower=NO_SELECTED; baOpts[11]=false;}

     if (tiInput.getOptionValue("Cuartil Superior") instanceof Integer)
     {
       intQuarterUpper=(Integer)tiInput.getOptionValue("Cuartil Superior");
       if (intQuarterUpper==SELECTED) baOpts[12]=true; else baOpts[12]=false;
     }
     else {intQuarterUpper=NO_SELECTED; baOpts[12]=false;}

     if (tiInput.getOptionValue("Rango Intercuartilico") instanceof Integer)
     {
       intInterQuarterRank=(Integer)tiInput.getOptionValue("Rango Intercuartilico");
       if (intInterQuarterRank==SELECTED) baOpts[13]=true; else baOpts[13]=false;
     }
     else {intInterQuarterRank=NO_SELECTED; baOpts[13]=false;}

     if (tiInput.getOptionValue("Skewness") instanceof Integer)
     {
       intSkewness=(Integer)tiInput.getOptionValue("Skewness");
       if (intSkewness==SELECTED) baOpts[14]=true; else baOpts[14]=false;
     }
     else {intSkewness=NO_SELECTED; baOpts[14]=false;}

     if (tiInput.getOptionValue("Estandar Skewness") instanceof Integer)
     {
       intStdSkewness=(Integer)tiInput.getOptionValue("Estandar Skewness");
       if (intStdSkewness==SELECTED) baOpts[15]=true; else baOpts[15]=false;
     }
     else {intStdSkewness=NO_SELECTED; baOpts[15]=false;}

     if (tiInput.getOptionValue("Kurtosis") instanceof Integer)
     {
       intKurtosis=(Integer)tiInput.getOptionValue("Kurtosis");
       if (intKurtosis==SELECTED) baOpts[16]=true; else baOpts[16]=false;
     }
     else {intKurtosis=NO_SELECTED; baOpts[16]=false;}

     if (tiInput.getOptionValue("Estandar Kurtosis") instanceof Integer)
     {
       intStdKurtosis=(Integer)tiInput.getOptionValue("Estandar Kurtosis");
       if (intStdKurtosis==SELECTED) baOpts[17]=true; else baOpts[17]=false;
     }
     else {intStdKurtosis=NO_SELECTED; baOpts[17]=false;}

     if (tiInput.getOptionValue("Coeficiente de Variacion") instanceof Integer)
     {
       intChangeCoefficient=(Integer)tiInput.getOptionValue("Coeficiente de Variacion");
       if (intChangeCoefficient==SELECTED) baOpts[18]=true; else baOpts[18]=false;
     }
     else {intChangeCoefficient=NO_SELECTED; baOpts[18]=false;}

     // Slot 19 has no map_stat label and stays off.
     baOpts[19]=false;

     return true;
    }
    catch(Exception e) {
      // Returning false makes solve return toOutput holding only this error.
      toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorInGetParameters"));
      return false;
    }
  }

  /**
  * Calcula los estadísticos descriptivos de cada variable por grupo.
  * @param tiInput Input data and parameters to this technique.
  * @return TechniqueOutput Technique output.
  */
  public TechniqueOutput solve(TechniqueInput tiInput) {

    CommonUtilities cmpCommon=new CommonUtilities();
    LanguageSpecificManager lsmManager=new LanguageSpecificManager();
    statisticsFunctions sFuncs=null;

    double dblValue=0;
    // On failure the output already carries the error message, so nothing is computed.
    if(!getParameters(tiInput)) {
      return toOutput;
    }

    /* segun el resultado genera la tabla */

    matrix = convertVectorOfVectorsToMatrix(vtrExplicativeVariables);
    // Group values become strings, and groups are later matched by exact string equality.
    var_cuali = ParseVector.toArrayString(vtrAnswerVariable);
    nom_var = strNameAnswerVariable;
    nom_vars = ParseVector.toArrayString(vtrNameExplicativeVariables);
    // Must run after both matrix and var_cuali are set, since it filters them together by case
    // index; afterwards matrix[i][k] and var_cuali[k] describe the same case.
    keepCompleteCases();
    String sal = getTablaEstadisticos(baOpts);
    toOutput.setResultValue("totalresults",sal);
    return toOutput;
  }

 /* metodos para calcular la tabla de estadisticos */
   public String getTablaEstadisticos(boolean opts[])
  {
   String sal="";

    //genera los resultados dependiendo del tipo de estadisticos.
    if(tipo_estadisticos==9)
    {
    sal+="Variable que forma los grupos : "+nom_var+"\n";
    sal+="Variable(s)                   : ";
    for(int i=0; i<nom_vars.length;i++)
     {
     sal += nom_vars[i];
     if(i+1!=nom_vars.length) sal+=", ";
     }
    sal+= "\n";
    // This count is the column count after keepCompleteCases, so it reports complete cases only.
    sal+="Número de Casos:                "+matrix[0].length+"\n\n";
    sal += "Nota: Sólo se consideran los registros (casos) con información\ncompleta en todas las variables analizadas\n\n";
     }
     else if(tipo_estadisticos==10)
     {
     sal+="Variable Respuesta:                "+nom_vars[0]+"\n";
     sal+="Variable de Censura:               "+nom_var+"\n";
     sal+="Valor asociado al dato censurado:  CEN=1\n";
     sal+="Valor asociado al dato exacto:     CEN=0\n";
     sal+="Variable(s) Explicativa(s):        ";
     for(int i=1; i<nom_vars.length;i++)
     {
     sal += nom_vars[i];
     if(i+1!=nom_vars.length) sal+=", ";
     }
     sal += "\n";
     sal+="Número de Casos:                   "+var_cuali.length+"\n\n";
     }
    // One table per XYZ variable, in the order of nom_vars, each split by the same group labels.
    if(tipo_estadisticos==9)
    for(int i=0;i<matrix.length;i++)
     {
     sal+="Variable="+nom_vars[i]+"\n";
     sal+=genTablaEstadisticos(opts,matrix[i],var_cuali,nom_var);
     }
     else if(tipo_estadisticos==10)
     {
     for(int i=0;i<matrix.length;i++)
      {
      sal+="Variable="+nom_vars[i]+"\n";
      sal+=genTablaEstadisticos(opts,matrix[i],var_cuali,nom_var);
      }
     }
    return sal;
  }


 /**
  * Rows are Vectors of cells handed to TextTableConversion: a header, a one-cell "-" row, one row
  * per group, another "-" row, the Total row and a final blank row. Each row is added as a clone
  * because data is emptied and reused for the next row.
  */
 private String genTablaEstadisticos(boolean opts[],double vcuan[],String vcual[],String ngrupo){
  LanguageSpecificManager lsmManager=new LanguageSpecificManager();
  String sal="";
  Vector tabla=new Vector();
  Vector raya=new Vector();
  raya.addElement("-");
  Vector data=new Vector();
  data.addElement(ngrupo);
  data.addElement("N     ");

  // Label i is added when opts[i+1] is set, the same walk getFilaEstadisticos uses, so headers
  // match value columns.
  for(int i=0;i<18;i++)
   if(opts[i+1])
    data.addElement(map_stat[i]+" ");

  tabla.addElement(data.clone());
  data.removeAllElements();

  tabla.addElement(raya.clone());
  /* calculo de cada uno de los tipos por grupo */
  Vector var_dif=new Vector();

  // Collects distinct group labels in order of first appearance, using Vector.contains, which
  // compares with equals. Example: labels {"b","a","b"} give groups b then a.
  for(int i=0;i<vcual.length;i++)
   {
   String s=new String(vcual[i]);
  if(!var_dif.contains(s))
    var_dif.addElement(s);
   }

  double res[][]=new double[var_dif.size()][19];
  String [] nombr_var_grupo=new String[var_dif.size()];

  // Two passes per group: the first counts matching cases to size the array, the second copies
  // their values. Example: labels {"a","b","a"} with values {1,2,3} give group a = {1,3} and group
  // b = {2}.
  for(int i=0;i<var_dif.size(); i++)
   {
   String var_cual = (String)var_dif.elementAt(i);
   nombr_var_grupo[i]=(String)var_dif.elementAt(i);
   int cont=0;
   for(int j=0;j<vcual.length;j++)
    if(var_cual.compareTo(vcual[j])==0)
     cont++;

   double datos_var_grupo[] = new double[cont];
   cont=0;
   for(int j=0 ; j<vcual.length; j++)
    if(var_cual.compareTo(vcual[j])==0)
     {
     datos_var_grupo[cont]=vcuan[j];
     cont++;
     }

  double dstats[]=getFilaEstadisticos(opts,datos_var_grupo);
   data.addElement(var_cual+" ");
   data.addElement(""+datos_var_grupo.length+" ");
   // A NaN statistic is shown as the localized "errorNotCalculate" text; other values are
   // formatted by Misc.toString with argument 4.
   for(int ii=0;ii<dstats.length;ii++)
    if(Double.isNaN(dstats[ii]))
     data.addElement(LanguageSpecificManager.getLiteral("errorNotCalculate"));
     else
     data.addElement(""+Misc.toString(dstats[ii],4)+" ");
   tabla.addElement(data.clone());
   data.removeAllElements();
   }

  tabla.addElement(raya.clone());
  data.addElement("Total ");
  // The Total row uses every complete case regardless of group, so its N equals the sum of the
  // group sizes.
  double totalstats[]=getFilaEstadisticos(opts,vcuan);
  data.addElement(""+vcuan.length+" ");

  for(int ii=0;ii<totalstats.length;ii++)
   data.addElement(""+Misc.toString(totalstats[ii],4)+" ");

  tabla.addElement(data.clone());
  data.removeAllElements();

  data.addElement(" ");
  tabla.addElement(data.clone());
  data.removeAllElements();
  TextTableConversion tc=new TextTableConversion(tabla);
  sal+=tc.getTable();
 return sal;
 }

 /**
  * Wraps each value in a Double for the Stats constructor; a null array gives an empty Vector.
  */
 private Vector convertArrayToVector(double[] matrix)
  {
  Vector vtrValues = new Vector();
  if(matrix!=null)
   for(int ii=0;ii<matrix.length;ii++)
    vtrValues.addElement(new Double(matrix[ii]));
  return vtrValues;
 }


 //Obtiene una matriz a partir de un vector de vectores. //
 private double[][] convertVectorOfVectorsToMatrix(Vector vtrValues) {

    double[][] adMatrix=null;

    //Obtiene todas las variables del vector.
    int nNumberOfVars=vtrValues.size();
    // The longest variable sets the column count, so all rows share one width even when variables
    // differ in length.
    int nMaxNumberOfValues=0;
    for (int iCont=0;iCont<nNumberOfVars;iCont++) {
      Vector vtrVariableValues=((VariableInfo)vtrValues.elementAt(iCont)).getVariableValues();
      int nNumberOfValues=vtrVariableValues.size();
      if (nNumberOfValues>nMaxNumberOfValues) {
        nMaxNumberOfValues=nNumberOfValues;
      }
    }

    // Variables shorter than the longest one keep NaN in their trailing cells.
    adMatrix=new double[nNumberOfVars][nMaxNumberOfValues];
    for (int iCont=0;iCont<nNumberOfVars;iCont++)
      java.util.Arrays.fill(adMatrix[iCont],Double.NaN);
    //Asigna las variables al array.
    CommonUtilities cmpCommon=new CommonUtilities();
    for (int iCont=0;iCont<nNumberOfVars;iCont++) {
      Vector vtrVariableValues=((VariableInfo)vtrValues.elementAt(iCont)).getVariableValues();
      int nNumberOfValues=vtrVariableValues.size();
      for (int iCont2=0;iCont2<nNumberOfValues;iCont2++) {
        // Each value is cast to String; a value of another type throws a ClassCastException that
        // this class does not catch.
        String strValue=(String)vtrVariableValues.elementAt(iCont2);
        // Non-numeric cells become NaN, so keepCompleteCases drops their case.
        if(Misc.isNumber(strValue)){
          double dblValue= (new Double(strValue)).doubleValue();
          adMatrix[iCont][iCont2]=dblValue;
        }
        else {
          adMatrix[iCont][iCont2]=Double.NaN;
        }
      }
    }

    return(adMatrix);
  }

  // Keeps only the cases with a group value and a number in every XYZ variable.
  private void keepCompleteCases() {
    // With no XYZ variables there is nothing to filter, and both arrays are left unchanged.
    if(matrix.length==0) return;
    // Cases past the shorter of the group list and the matrix width are dropped. Example: 4 group
    // values and 5 columns give n=4, so column 4 is discarded.
    int n=Math.min(var_cuali.length,matrix[0].length);
    boolean[] ok=new boolean[n];
    int cont=0;
    // A case is kept only when no variable has NaN at its index; group values themselves are not
    // checked. Example: n=4 with matrix[1][2] NaN keeps cases 0, 1 and 3, so cont=3.
    for(int j=0;j<n;j++) {
      ok[j]=true;
      for(int i=0;i<matrix.length;i++)
        if(Double.isNaN(matrix[i][j])) ok[j]=false;
      if(ok[j]) cont++;
    }
    // The second pass copies kept cases in their original order into new arrays, keeping matrix
    // columns and group labels aligned.
    double[][] m=new double[matrix.length][cont];
    String[] g=new String[cont];
    int k=0;
    for(int j=0;j<n;j++)
      if(ok[j]) {
        g[k]=var_cuali[j];
        for(int i=0;i<matrix.length;i++) m[i][k]=matrix[i][j];
        k++;
      }
    matrix=m;
    var_cuali=g;
  }

  /**
   * Builds a Stats over data and returns the selected statistics in map_stat order.
   */
  private double[] getFilaEstadisticos(boolean opt[],double data[])
  {
   // The length counts every true slot, while the loop below fills only slots 1 to 19; it matches
   // the header only while slots 0 and 19 are false, as getParameters leaves them.
   int num_stats=0;
   for(int i=0; i<opt.length;i++)
    if(opt[i]) num_stats++;
   double[] sal=new double[num_stats];
   Stats stat=new Stats(convertArrayToVector(data));
   int cont=0;
   // i runs from 0 to opt.length-2 and tests opt[i+1], so case i computes the statistic labelled
   // map_stat[i]. Example: slots 1, 2 and 6 on give {mean, median, standard deviation}.
   for(int i=0; i<opt.length-1;i++)
    if(opt[i+1])
     switch(i)
      {
      case 0 : sal[cont++]=stat.Media(); break;
      case 1 : sal[cont++]=stat.Mediana();break;
      case 2 : sal[cont++]=stat.Moda();break;
      case 3 : sal[cont++]=stat.MediaGeometrica();break;
      case 4 : sal[cont++]=stat.Varianza();break;
      case 5 : sal[cont++]=stat.DesviacionEstandar();break;
      case 6 : sal[cont++]=stat.ErrorEstandar();break;
      case 7 : sal[cont++]=stat.Minimo();break;
      case 8 : sal[cont++]=stat.Maximo();break;
      case 9 : sal[cont++]=stat.Rango();break;
      case 10 : sal[cont++]=stat.CuartilInferior();break;
      case 11 : sal[cont++]=stat.CuartilSuperior();break;
      case 12 : sal[cont++]=stat.RangoIntercuartilico();break;
      case 13 : sal[cont++]=stat.Skewness();break;
      case 14 : sal[cont++]=stat.StdSkewness();break;
      case 15 : sal[cont++]=stat.Kurtosis();break;
      case 16 : sal[cont++]=stat.StdKurtosis();break;
      case 17 : sal[cont++]=stat.CoeficienteVariacion();break;
      case 18 : sal[cont++]=0.0;break;
      case 19 : sal[cont++]=0.0;break;
      default : break;
      }
   return sal;
  }
}
