/*
 * Produces a plain-text table of descriptive statistics for a response variable, split by the
 * distinct values of a censure variable. solve first calls getParameters, which reads the
 * response, the censure variable, one explicative variable and the option values from the
 * TechniqueInput, and turns the options into the shared baOpts flags. On any failure getParameters
 * records an error on toOutput, and solve returns that output with no table. Otherwise solve puts
 * the response in front of the explicative variable, converts both to a double matrix, and passes
 * the flags to getTablaEstadisticos, which writes header lines and hands the grid to
 * genTablaEstadisticos. Each grid row comes from getFilaEstadisticos, which calls Stats once per
 * selected statistic in the fixed order of map_stat, and the finished text is stored under the
 * "totalresults" key.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.math.ParseVector;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.MainFrame;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Estadisticos descriptivos
 */

public class TechniqueLogRankStatistics implements ITechnique {


    /**
     * Built once in the constructor, so every call to solve writes its error or result into this
     * same object and returns it.
     */
    private TechniqueOutput toOutput = null;

    /**
     * Options are compared only against SELECTED, so any other integer, not just NO_SELECTED,
     * counts as not selected.
     */
    private final int SELECTED = 1;

    private final int NO_SELECTED = 0;

    /**
     * These int flags are overwritten on every getParameters call, so the initial SELECTED values
     * hold only before the first call; the computation reads baOpts, not these ints.
     */
    private int intMean = SELECTED;

    private int intAverage = SELECTED;

    private int intChangeCoefficient = SELECTED;

    private int intGeometricMean = SELECTED;

    private int intGreatest = SELECTED;

    private int intInterQuarterRank = SELECTED;

    private int intKurtosis = SELECTED;

    private int intLeast = SELECTED;

    private int intMode = SELECTED;

    private int intQuarterLower = SELECTED;

    private int intQuarterUpper = SELECTED;

    private int intRank = SELECTED;

    private int intSkewness = SELECTED;

    private int intStandardDeviation = SELECTED;

    private int intStandardError = SELECTED;

    private int intStdKurtosis = SELECTED;

    private int intStdSkewness = SELECTED;

    private int intVariance = SELECTED;



    private String strTechniqueName = null;

    private String strTechniqueClassName = null;

    private String strNameCensureVariable = "";

    private String strNameAnswerVariable = "";

    private String strNameExplicativeVariables = "";

    private Vector vtrNameExplicativeVariables = null;

    private Vector vtrCensureVariable = null;

    private Vector vtrAnswerVariable = null; //hay que convertirlo

    private Vector vtrExplicativeVariables = null;

    private int intNumberOfCases = 0;

    /**
     * Chooses the header and table layout in getTablaEstadisticos; this private field is never
     * reassigned here, so the layout is always the response-plus-censure one (10).
     */
    private int tipo_estadisticos = 10;

    /**
     * Indexed from 1: baOpts[k] selects map_stat[k-1] for k from 1 to 18, while slots 0 and 19
     * stay false after getParameters.
     */
    boolean baOpts[] = new boolean[20];
    double[] datos;
    double[][] matrix;
    double[] var_cuant;
    double[] var_cuant2;
    String[] var_cuali;
    String[] var_cuali2;
    String[] var_cuali3;

    int indice_orden[];
    /** mapeo de estadisticos */
    String map_stat[] = {"Media", "Mediana",  "Moda", "Media \nGeométrica", "Varianza",  "Desviación \nTípica", "E.E. de la \nMedia (*)", "Mínimo",  "Máximo", "Rango", "Cuartil \nInferior", "Cuartil \nSuperior", "Rango \nIntercuartílico", "Asimetría", "Asimetría \nEstandarizada", "Curtosis", "Curtosis \nEstandarizada", "Coeficiente de \nVariación"};
    /**
     * Name of the censure variable, printed in the header and used as the heading of the group
     * column.
     */
    String nom_var = "";
    String nom_var1 = "";
    String nom_var2 = "";
    String nom_var3 = "";
    /**
     * Variable names in matrix row order: the response at index 0, then the explicative variable.
     */
    String nom_vars[];

    public TechniqueLogRankStatistics() {
        toOutput = new TechniqueOutput();
    }

    /**
     * Reads the inputs in a fixed order (response, censure variable, explicative variable, then 18
     * options), and the first failed check records a localized error on toOutput and returns
     * false. Any exception, including a ClassCastException when the explicative value is not a
     * VariableInfo, ends in the errorInGetParameters message.
     */
    private boolean getParameters(TechniqueInput tiInput) {
        Object objElement = null;
        String strName = null;
        VariableInfo viData = null;
        // A fresh array on each call, so flags from an earlier input don't carry over; index 0 is
        // never set and stays false.
        baOpts = new boolean[20];

        LanguageSpecificManager lsmLanguageSpecificManager = new LanguageSpecificManager();

        try {
            strTechniqueClassName = tiInput.getTechniqueClassName();
            strTechniqueName = tiInput.getTechniqueName();

            objElement = tiInput.getVariables().getSingleVariable(
                                 "Variable Respuesta");
            if (objElement == null ||
                !(objElement instanceof VariableInfo) ) {
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral(
                        "errorAnswerVariable"));
                return false;
            }
            viData = (VariableInfo) objElement;
            // The response values stay a raw Vector here, which is why solve and the matrix
            // conversion treat index 0 specially.
            vtrAnswerVariable = viData.getVariableValues();
            strNameAnswerVariable = viData.getVariableName();
            if (strNameAnswerVariable == null) {
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral(
                        "errorNameAnswerVariable"));
                return false;
            }

            objElement = tiInput.getVariables().getSingleVariable(
                                 "Variable de Censura");
            if (objElement == null ||
                !(objElement instanceof VariableInfo) ) {
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral(
                        "errorAnswerVariable"));
                return false;
            }
            viData = (VariableInfo) objElement;
            // The censure values become the grouping labels of the table; a failure here reports
            // the same literal keys as the response checks.
            vtrCensureVariable = viData.getVariableValues();
            strNameCensureVariable = viData.getVariableName();
            if (strNameCensureVariable == null) {
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral(
                        "errorNameAnswerVariable"));
                return false;
            }

            Object objValue = tiInput.getVariables().getSingleVariable(
                                   "Variable Explicativa");
            if (objValue == null) {
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral(
                        "errorExplicativeVariables"));
                return false;
            }

            // Only one explicative variable is read, so the loop runs once; holding it in a list
            // lets solve insert the response before it.
            vtrExplicativeVariables = new Vector();
            vtrExplicativeVariables.addElement(objValue);
            vtrNameExplicativeVariables = new Vector();
            for (int intI = 0; intI < vtrExplicativeVariables.size(); intI++) {
                viData = (VariableInfo)
                         vtrExplicativeVariables.elementAt(intI);
                strName = viData.getVariableName();
                vtrNameExplicativeVariables.addElement(strName);
                // The name is added to the list before this null check, but a null name still ends
                // the call with false.
                if (strName == null) {
                    toOutput.errorOcurred(LanguageSpecificManager.getLiteral(
                            "errorNameExplicativeVariables"));
                    return false;
                }
                if (intI == 0) {
                    strNameExplicativeVariables = strName;
                    Hashtable htValores = MainFrame.grid.getColumnValues(strName);
                    String tipo_var = (String)htValores.get("variable_type");
                }
                else {
                    strNameExplicativeVariables += (", " + strName);
                }
            }

            // Every option follows one pattern: an Integer value sets the flag to whether it
            // equals SELECTED, while a missing or non-Integer value falls back to a default. Only
            // Media, Mediana, Desviacion Estandar, Minimo and Maximo default to selected, so with
            // no options the table has exactly those five statistic columns.
            if (tiInput.getOptionValue("Media") instanceof Integer) {
                intMean = ((Integer) tiInput.getOptionValue("Media")).intValue();
                 if (intMean == SELECTED)
                      baOpts[1] = true;
                 else
                      baOpts[1] = false;
            }
            else {
                intMean = SELECTED;
                   baOpts[1] = true;

            }
            if (tiInput.getOptionValue("Mediana") instanceof Integer) {
                intAverage = ((Integer) tiInput.getOptionValue("Mediana")).
                             intValue();
                if (intAverage ==
                    SELECTED) //posicion 1
                    baOpts[2] = true;
                else
                    baOpts[2] = false;
            }
            else {
                intAverage = SELECTED;
                baOpts[2] =true;
            }
            if (tiInput.getOptionValue("Moda") instanceof Integer) {
                intMode = ((Integer) tiInput.getOptionValue("Moda")).intValue();
                if (intMode ==
                    SELECTED) //posicion 2
                    baOpts[3] = true;
                else
                    baOpts[3] = false;
            }
            else {
                // Unlike the mean and the median, the mode defaults to not selected when its
                // option is absent.
                intMode = NO_SELECTED;
                baOpts[3] = false;
            }
            if (tiInput.getOptionValue("Media Geometrica") instanceof Integer) {
                intGeometricMean = ((Integer) tiInput.getOptionValue(
                        "Media Geometrica")).intValue();
                if (intGeometricMean == SELECTED) //pos 3
                    baOpts[4] = true;
                else
                    baOpts[4] = false;
            }
            else {
                intGeometricMean = NO_SELECTED;
                baOpts[4] = false;
            }
            if (tiInput.getOptionValue("Varianza") instanceof Integer) {
                intVariance = ((Integer) tiInput.getOptionValue("Varianza")).
                              intValue();
                if (intVariance == SELECTED)//pos 4
                    baOpts[5] = true;
                else
                    baOpts[5] = false;
            }
            else {
                intVariance = NO_SELECTED;
                baOpts[5]=false;
            }
            if (tiInput.getOptionValue("Desviacion Estandar") instanceof
                Integer) {
                intStandardDeviation = ((Integer) tiInput.getOptionValue(
                        "Desviacion Estandar")).intValue();
                if (intStandardDeviation ==
                    SELECTED)//pos 5
                    baOpts[6] = true;
                else
                    baOpts[6] = false;
            }
            else {
                intStandardDeviation = SELECTED;
                baOpts[6] = true;
            }
            if (tiInput.getOptionValue("Error Estandar") instanceof Integer) {
                intStandardError = ((Integer) tiInput.getOptionValue(
                        "Error Estandar")).intValue();
                if (intStandardError == SELECTED)//pos 6
                    baOpts[7] = true;
                else
                    baOpts[7] = false;
            }
            else {
                intStandardError = NO_SELECTED;
                baOpts[7] = false;
            }
            if (tiInput.getOptionValue("Minimo") instanceof Integer) {
                intLeast = ((Integer) tiInput.getOptionValue("Minimo")).intValue();
                if (intLeast ==
                    SELECTED)//pos 7
                    baOpts[8] = true;
                else
                    baOpts[8] = false;
            }
            else {
                intLeast = SELECTED;
                baOpts[8] = true;
            }
            if (tiInput.getOptionValue("Maximo") instanceof Integer) {
                intGreatest = ((Integer) tiInput.getOptionValue("Maximo")).
                              intValue();
                if (intGreatest == SELECTED)//pos 8
                    baOpts[9] = true;
                else
                    baOpts[9] = false;
            }
            else {
                intGreatest = SELECTED;
                baOpts[9] = true;
            }
            if (tiInput.getOptionValue("Rango") instanceof Integer) {
                intRank = ((Integer) tiInput.getOptionValue("Rango")).
                          intValue();
                if (intRank == SELECTED)//pos 9
                    baOpts[10] = true;
                else
                    baOpts[10] = false;
            }
            else {
                intRank = NO_SELECTED;
                baOpts[10] = false;
            }

            if (tiInput.getOptionValue("Cuartil Inferior") instanceof Integer) {
                intQuarterLower = ((Integer) tiInput.getOptionValue(
                        "Cuartil Inferior")).intValue();
                if (intQuarterLower == SELECTED)//pos 10
                    baOpts[11] = true;
                else
                    baOpts[11] = false;
            }
            else {
                intQuarterLower = NO_SELECTED;
                baOpts[11] = false;
            }
            if (tiInput.getOptionValue("Cuartil Superior") instanceof Integer) {
                intQuarterUpper = ((Integer) tiInput.getOptionValue(
                        "Cuartil Superior")).intValue();
                if (intQuarterUpper == SELECTED)//pos 11
                    baOpts[12] = true;
                else
                    baOpts[12] = false;
            }
            else {
                intQuarterUpper = NO_SELECTED;
                baOpts[12] = false;
            }
            if (tiInput.getOptionValue("Rango Intercuartilico") instanceof
                Integer) {
                intInterQuarterRank = ((Integer) tiInput.getOptionValue(
                        "Rango Intercuartilico")).intValue();
                if (intInterQuarterRank == SELECTED)//pos 12
                    baOpts[13] = true;
                else
                    baOpts[13] = false;
            }
            else {
                intInterQuarterRank = NO_SELECTED;
                baOpts[13] = false;
            }
            if (tiInput.getOptionValue("Skewness") instanceof Integer) {
                intSkewness = ((Integer) tiInput.getOptionValue("Skewness")).
                              intValue();
                if (intSkewness == SELECTED)//pos 13
                    baOpts[14] = true;
                else
                    baOpts[14] = false;
            }
            else {
                intSkewness = NO_SELECTED;
                 baOpts[14] = false;
            }
            if (tiInput.getOptionValue("Estandar Skewness") instanceof Integer) {
                intStdSkewness = ((Integer) tiInput.getOptionValue(
                        "Estandar Skewness")).intValue();
                if (intStdSkewness == SELECTED)//pos 14
                    baOpts[15] = true;
                else
                    baOpts[15] = false;
            }
            else {
                intStdSkewness = NO_SELECTED;
                baOpts[15] = false;
            }
            if (tiInput.getOptionValue("Kurtosis") instanceof Integer) {
                intKurtosis = ((Integer) tiInput.getOptionValue("Kurtosis")).
                              intValue();
                if (intKurtosis == SELECTED)//pos 15
                    baOpts[16] = true;
                else
                    baOpts[16] = false;
            }
            else {
                intKurtosis = NO_SELECTED;
                baOpts[16] = false;
            }
            if (tiInput.getOptionValue("Estandar Kurtosis") instanceof Integer) {
                intStdKurtosis = ((Integer) tiInput.getOptionValue(
                        "Estandar Kurtosis")).intValue();
                if (intStdKurtosis == SELECTED)//pos 16
                    baOpts[17] = true;
                else
                    baOpts[17] = false;
            }
            else {
                intStdKurtosis = NO_SELECTED;
                baOpts[17] = false;
            }
            if (tiInput.getOptionValue("Coeficiente de Variacion") instanceof
                Integer) {
                intChangeCoefficient = ( (Integer) tiInput.getOptionValue(
                        "Coeficiente de Variacion")).intValue();
                if (intChangeCoefficient == SELECTED)//pos 17
                    baOpts[18] = true;
                else
                    baOpts[18] = false;
            }
            else {
                intChangeCoefficient = NO_SELECTED;
                baOpts[18] = false;
            }

            // Slot 19 has no option and no header column; keeping it false stops
            // getFilaEstadisticos from adding an extra zero value that the header would not match.
            baOpts[19]=false;
        }
        catch (Exception ex) {
            toOutput.errorOcurred(LanguageSpecificManager.getLiteral(
                    "errorInGetParameters"));
            return false;
        }
        return true;
    }


    /**
     * Returns toOutput whether or not getParameters succeeded; on failure it carries only the
     * error and no "totalresults" value.
     */
    public TechniqueOutput solve(TechniqueInput tiInput) {
        Vector vtrDblAnswer = null;
        Vector vtrDblExplicative = new Vector();
        Vector vtrDblAuxExplicative = null;
        CommonUtilities commonUtilities = new CommonUtilities();
        LanguageSpecificManager lsmLanguageSpecificManager = new
                LanguageSpecificManager();
        statisticsFunctions statistics = null;
        Vector vtrVector = new Vector();
        String strTotalResults = null;
        TextTableConversion ttcTotalResults = null;
        double dblValue = 0;
        String strNote = "";
        int intI = 0;
        int intNumberOfParameters = 3;

        if (getParameters(tiInput)) {


            // The response must go at index 0: convertVectorOfVectorsToMatrix reads index 0 as a
            // plain Vector and later entries as VariableInfo, and the header reads nom_vars[0] as
            // the response name. getParameters rebuilds both lists on each call, so these inserts
            // don't pile up across calls.
            vtrExplicativeVariables.add(0, vtrAnswerVariable);
            vtrNameExplicativeVariables.add(0, strNameAnswerVariable);
            matrix = convertVectorOfVectorsToMatrix(vtrExplicativeVariables);
            // The censure values as text; each distinct string becomes one group row in the table.
            var_cuali = ParseVector.toArrayString(vtrCensureVariable);
            nom_var = strNameCensureVariable;
            nom_vars = ParseVector.toArrayString(vtrNameExplicativeVariables);



            // baOpts becomes the opts array that selects both the header columns and the computed
            // values.
            String sal = getTablaEstadisticos(baOpts);
            toOutput.setResultValue("totalresults", sal); // sets titles & data

        }
        return toOutput;
    }



    /**
  * Devuelve la tabla de estadisticos
  */
 public String getTablaEstadisticos(boolean opts[]){
     // Writes header lines naming the variables and the case count, then appends the grid for the
     // response. In layout 10 the case count is var_cuali.length, the number of censure values,
     // not the width of the matrix.
     String sal="";
     Vector tabla = new Vector();

      // Layout 9 names the censure variable as the modelled one and later tabulates every matrix
      // row by the same groups.
      if (tipo_estadisticos==9){
          sal+= "Variable Respuesta:             "+nom_var+"\n";
          sal+="Valor modelizado (ocurrencia):  RTA=1\n";
          // falta poner el nombre de la variable dependiente
          sal+= "Variable(s) Explicativa(s):     ";
          for (int i=0;i<nom_vars.length;i++){
              sal+=nom_vars[i];
              if (i+1!=nom_vars.length)
                  sal+=", ";
          }
          sal+="\n";
          sal+= "N\u00famero de Casos:                "+ matrix[0].length+"\n\n";

      }
      else if (tipo_estadisticos==10){
          sal+= "Variable Respuesta:                "+ nom_vars[0] +"\n";
          sal+= "Variable de Censura:               "+ nom_var +"\n";
          sal+= "Variable(s) Explicativa(s):        ";
          // Starts at 1 to skip the response name at nom_vars[0]; with one explicative variable no
          // comma is written.
          for (int i=1;i<nom_vars.length;i++){
                          sal+=nom_vars[i];
                          if (i+1!=nom_vars.length)
                              sal+=", ";

          }
          sal+="\n";
          sal+= "N\u00famero de Casos:                   "+var_cuali.length+"\n\n";

      }
      if (tipo_estadisticos==9){
          for (int i=0;i<matrix.length;i++){
              sal+=  "Variable="+nom_vars[i]+"\n";
              sal+= genTablaEstadisticos(opts,matrix[i],var_cuali,nom_var);
          }
      }
      else if (tipo_estadisticos==10){
          // Only the response (the time, matrix row 0) is tabulated, by the censure grouping in
          // var_cuali; the group variable is text.
          sal+=  "Variable="+nom_vars[0]+"\n";
          sal+= genTablaEstadisticos(opts,matrix[0],var_cuali,nom_var);
      }
      return sal;
 }
/** Genera el texto de la tabla con los estadisticos
 * */
 private String genTablaEstadisticos(boolean opts[], double vcuan[], String vcual[], String ngrupo){
     // Builds a Vector of rows for TextTableConversion: a header, a separator, one row per
     // distinct group in order of first appearance, another separator, a Total row over all of
     // vcuan, and a blank row. For example, vcual {"1","0","1"} with vcuan {5,3,7} gives group "1"
     // with data {5,7}, group "0" with {3}, and Total with {5,3,7}. Each group scans vcual twice,
     // once to size its array and once to fill it.
     LanguageSpecificManager lsmLanguageSpecificManager = new
             LanguageSpecificManager();
     String sal="";
     Vector tabla = new Vector();
     Vector raya = new Vector();
     raya.addElement("-");
      Vector data = new Vector();
      data.addElement(ngrupo);
      data.addElement("N     ");
      // One header column per set flag opts[1..18], in map_stat order, which is the same order
      // getFilaEstadisticos fills its result.
      for (int j=0;j<18;j++){
              if (opts[j+1]) data.addElement(map_stat[j]+" ");
      }
      // The table holds references, so each row is cloned before data is cleared; without the
      // clone every stored row would end up empty.
      tabla.addElement(data.clone());
      data.removeAllElements();
      // A one-cell row holding "-", placed before and after the group rows.
      tabla.addElement(raya.clone());
      Vector var_dif = new Vector();
      // Labels are compared by equality and kept in the order they first appear; an empty vcual
      // gives no group rows, only the Total.
      for(int i=0;i<vcual.length;i++){
          String s= new String(vcual[i]);
          if (!var_dif.contains(s)){
              var_dif.addElement(s);
          }
      }
      double datos_var_grupo[];
      double res[][] = new double[var_dif.size()][19];
      String nombr_var_grupo[] = new String[var_dif.size()];
      for (int i=0;i<var_dif.size();i++){
          String var_cual = (String)var_dif.elementAt(i);
          nombr_var_grupo[i]= (String)var_dif.elementAt(i);
          int cont=0;
          for (int j=0;j<vcual.length;j++){
              // compareTo equal to 0 is an exact string match, so " 1" and "1" form separate
              // groups; case j of vcual takes the value vcuan[j].
              if (var_cual.compareTo(vcual[j])==0){
                  cont++;
              }
          }
          datos_var_grupo = new double[cont];
          cont=0;
          for (int j=0;j<vcual.length;j++){
              if (var_cual.compareTo(vcual[j])==0){
                  datos_var_grupo[cont]= vcuan[j];
                  cont++;
              }
          }
          double dstats[]= getFilaEstadisticos(opts, datos_var_grupo);
          // creo fila para impresion
              data.addElement(var_cual+" ");
              // The N column is the number of cases in this group.
              data.addElement(datos_var_grupo.length+" ");
              for (int ii=0;ii<dstats.length;ii++) {
                  // A NaN result is shown as the localized errorNotCalculate text; other values go
                  // through Misc.toString with 4.
                  if (Double.isNaN(dstats[ii])) data.addElement(lsmLanguageSpecificManager.getLiteral("errorNotCalculate")+" ");
                  else  data.addElement(""+Misc.toString(dstats[ii],4)+" ");
              }
              tabla.addElement(data.clone());
              data.removeAllElements();
      }
      tabla.addElement(raya.clone());
      // siempre debe salir (Total)
              data.addElement("Total ");
              // The Total uses every value of vcuan, the whole matrix row, and its values are
              // formatted without the NaN substitution used for the group rows.
              double totalstats[]= getFilaEstadisticos(opts, vcuan);
              data.addElement(vcuan.length+" ");
              for (int ii=0;ii<totalstats.length;ii++){
                  data.addElement(""+Misc.toString(totalstats[ii],4)+" ");
              }
              tabla.addElement(data.clone());
              data.removeAllElements();
      // A trailing blank row after the Total.
      data.addElement(" "); // fila en blanco
      tabla.addElement(data.clone());
      data.removeAllElements();
     TextTableConversion tc=new TextTableConversion(tabla);
     sal+=tc.getTable();
     return sal;
 }


    /**
     * Convierte un arreglo en un vector
     * @param adValues arreglo cuyos elementos deseamos convertir a vector
     * @return <b>Vector</b> con los elementos del arreglo como <b>Double</b>
     */
    private Vector convertArrayToVector(double adValues[]) {
        // Stats is built from a Vector, so each double is boxed as a Double; a null array gives an
        // empty Vector instead of an exception.
        Vector vtrValues;

        vtrValues = new Vector();
        if (adValues == null)
            return vtrValues;
        for (int intI = 0; intI < adValues.length; intI++) {
            vtrValues.addElement(new Double(adValues[intI]));
        }
        return vtrValues;
    }

    /**
     * Convierte una serie de vectores en una matrix de <b>double</b>
     * @param vtrValues serie de vectores a converetir a matrix
     * @return matrix de <b>double</b>
     */
    private double[][] convertVectorOfVectorsToMatrix(Vector vtrValues) {
        // Works in two passes: the first finds the longest variable to size every row, the second
        // parses the values. Index 0 is the raw response Vector placed there by solve, and later
        // entries are VariableInfo. Each element is cast to String; text that Misc.isNumber
        // rejects becomes 0.0, and shorter rows are padded with 0.0. For example, response
        // {"2","x"} and explicative {"1","2","3"} give rows {2,0,0} and {1,2,3}.
        double adMatrix[][] = null;
        int nNumberOfVars = vtrValues.size();
        int nMaxNumberOfValues = 0;
        for (int i = 0; i < nNumberOfVars; i++) {
            Vector vtrVariableValues = (i == 0) ? (Vector) vtrValues.elementAt(
                                               i) :
                                       ( (VariableInfo) vtrValues.elementAt(i)).
                                       getVariableValues();
            int nNumberOfValues = vtrVariableValues.size();
            if (nNumberOfValues > nMaxNumberOfValues)
                nMaxNumberOfValues = nNumberOfValues;
        }
        adMatrix = new double[nNumberOfVars][nMaxNumberOfValues];
        CommonUtilities commonUtilities = new CommonUtilities();
        for (int i = 0; i < nNumberOfVars; i++) {
            Vector vtrVariableValues = (i == 0) ? (Vector) vtrValues.elementAt(
                                               i) :
                                       ( (VariableInfo) vtrValues.elementAt(i)).
                                       getVariableValues();
            int nNumberOfValues = vtrVariableValues.size();
            for (int j = 0; j < nNumberOfValues; j++) {
                String strValue = (String) vtrVariableValues.elementAt(j);
                if (Misc.isNumber(strValue)) {
                    adMatrix[i][j] = (new Double(strValue)).doubleValue();
                }
                else
                    adMatrix[i][j] = 0.0;
            }
        }
        return adMatrix;
    }

    /**
     * Sizes the result by the number of true flags, then reads opt[i+1] for each i, so case i
     * gives the statistic for map_stat[i] and the values come out in header order. With the
     * default options, flags 1, 2, 6, 8 and 9 are set, giving five values: mean, median, standard
     * deviation, minimum and maximum. A new Stats is built on each call, once per group and once
     * for the total.
     */
    private double [] getFilaEstadisticos(boolean opt[], double data[]){
       int num_stats=0;
       for (int i=0;i<opt.length;i++){
           if (opt[i]) num_stats++;
       }
       double sal[]= new double[num_stats];
       Stats stat = new Stats(convertArrayToVector(data));
       int cont=0;
       for (int i=0;i<opt.length-1;i++){
            if (opt[i+1]){
                 switch (i){
                 case 0: sal[cont++]=stat.Media();     break;
                 case 1: sal[cont++]=stat.Mediana();   break;
                 case 2: sal[cont++]=stat.Moda();        break;
                 case 3: sal[cont++]=stat.MediaGeometrica();     break;
                 case 4: sal[cont++]=stat.Varianza();     break;
                 case 5: sal[cont++]=stat.DesviacionEstandar();break;
                 case 6: sal[cont++]=stat.ErrorEstandar();   break;
                 case 7: sal[cont++]=stat.Minimo();      break;
                 case 8: sal[cont++]=stat.Maximo();    break;
                 case 9: sal[cont++]=stat.Rango();  break;
                 case 10: sal[cont++]=stat.CuartilInferior(); break;
                 case 11: sal[cont++]=stat.CuartilSuperior(); break;
                 case 12: sal[cont++]=stat.RangoIntercuartilico();  break;
                 case 13: sal[cont++]=stat.Skewness();   break;
                 case 14: sal[cont++]=stat.StdSkewness(); break;
                 case 15: sal[cont++]=stat.Kurtosis();    break;
                 case 16: sal[cont++]=stat.StdKurtosis(); break;
                 case 17: sal[cont++]=stat.CoeficienteVariacion(); break;
                 // Case 18 is reached only when opt[19] is set; it adds a zero that has no
                 // matching header column, and getParameters keeps that flag false.
                 case 18: sal[cont++]=0; break; // lo dejo por si se escoje
                 case 19: sal[cont++]=0; break;
                 }
            }
        }
        return sal;
    }


}
