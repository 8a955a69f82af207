/*
 * Builds a text report of descriptive statistics for each explanatory variable, split by the
 * distinct values of a response variable and closed by a total row. solve first calls
 * getParameters, which reads both variables from the TechniqueInput and turns the statistic
 * options into the flag array baOpts. On success, solve fills the shared fields matrix, var_cuali,
 * nom_var and nom_vars, then passes baOpts to getTablaEstadisticos. That method writes a header
 * and, for each explanatory variable, calls genTablaEstadisticos, which groups values by response
 * label and asks getFilaEstadisticos for one row of selected statistics per group. Three index
 * schemes must stay aligned: baOpts entry k+1, map_stat entry k and switch case k all name the
 * same statistic.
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
 * STATS Statistics
 */
public class TechniqueLogRegressionStatistics implements ITechnique {
  /**
   * Option value that marks a statistic as requested; getParameters maps exactly this value to
   * true in baOpts and treats any other integer as not requested.
   */
  private final int SELECTED = 1;
  private final int NO_SELECTED = 0;

  //opciones
  private int intMean = SELECTED;
  /**
   * These initial values do not decide the defaults: getParameters overwrites every flag, and when
   * an option is missing or not an Integer only mean, median, standard deviation, minimum and
   * maximum fall back to SELECTED.
   */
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

  /**
   * Both names are copied from the input at the start of getParameters.
   */
  private String strTechniqueName = null;
  private String strTechniqueClassName = null;
  
  // ************* PARAMETERS ****************
  private String strNameAnswerVariable = "";
  /**
   * Comma-separated list of explanatory names built in getParameters, for example "X, Y, Z".
   */
  private String strNameExplicativeVariables = "";
  
  // ************* VECTORS *******************  
  private Vector vtrNameExplicativeVariables = null;
  /**
   * Raw response values; solve turns them into the String array var_cuali, which supplies the
   * group labels.
   */
  private Vector vtrAnswerVariable = null;
  /**
   * One VariableInfo per explanatory variable, in the order given by the input; this order also
   * fixes the row order of matrix and of nom_vars.
   */
  private Vector vtrExplicativeVariables = null;

  // ************* NUMBERS *******************
  private int intNumberOfCases = 0;
  
  // ************* OUTPUT ********************
  private TechniqueOutput toOutput = null;

  // 9: estadisticos de regresion logistica, 10: regresion logistica con censura
  private int tipo_estadisticos = 9;
  /**
   * Entries 1 to 18 follow the order of map_stat and of the cases in getFilaEstadisticos, and
   * getParameters leaves entry 0 false. The array is replaced on each getParameters call, so flags
   * from an earlier input do not carry over.
   */
  boolean [] baOpts = new boolean[20];

  /**
   * matrix holds one row per explanatory variable and one column per case, as built by
   * convertVectorOfVectorsToMatrix.
   */
  double datos[],
         matrix[][], var_cuant[], var_cuant2[];

  /**
   * var_cuali holds one response label per case and is matched to each matrix row by position.
   */
  String var_cuali[],
         var_cuali2[],
         var_cuali3[];

  int indice_orden[];


  /**
   * Column headings in statistic order. Heading k is shown when opts[k+1] is true, so inserting or
   * moving an entry here means changing baOpts and the switch in getFilaEstadisticos the same way.
   */
  String map_stat[] = {
            "Media",
            "Mediana",
            "Moda",
            "Media \nGeom\u00e9trica",
            "Varianza",
            "Desviaci\u00f3n \nT\u00edpica",
            "E.E. de la \nMedia (*)",
            "M\u00ednimo",
            "M\u00e1ximo",
            "Rango",
            "Cuartil \nInferior",
            "Cuartil \nSuperior",
            "Rango \nIntercuart\u00edlico",
            "Asimetr\u00eda",
            "Asimetr\u00eda \nEstandarizada",
            "Curtosis",
            "Curtosis \nEstandarizada",
            "Coeficiente de \nVariaci\u00f3n"
                      };

  /**
   * nom_var is the response name; nom_vars holds the explanatory names in the same order as the
   * matrix rows.
   */
  String nom_var = "", nom_var1 = "", nom_var2 = "", nom_var3 = "";
  String nom_vars[];

  /**
   * The output object is created once per instance, so repeated solve calls report into the same
   * TechniqueOutput.
   */
  public TechniqueLogRegressionStatistics() {
    toOutput = new TechniqueOutput();
    return;
  }

  /**
   * Returns true only when the response variable and a Vector of explanatory variables are present
   * with non-null names and no exception was thrown. Every false return has first passed an error
   * message to toOutput.
   */
  private boolean getParameters(TechniqueInput tiInput) {
    Object objElement = null;
    String strName = null;
    VariableInfo viData = null;
    baOpts = new boolean[20];

    LanguageSpecificManager lsmLabels = new LanguageSpecificManager();
    
    try {
      strTechniqueClassName = tiInput.getTechniqueClassName();
      strTechniqueName = tiInput.getTechniqueName();
      
      // ************* ANSWER VARIABLE **********************

      objElement = tiInput.getVariables().getSingleVariable("Variable Respuesta");
      // A missing single variable, or one that is not a VariableInfo, ends with
      // errorAnswerVariable.
      if(objElement != null && objElement instanceof VariableInfo) {
        viData = (VariableInfo)objElement;
        // answer variable values
        vtrAnswerVariable = viData.getVariableValues();
        // answer variable name
        strNameAnswerVariable = viData.getVariableName();
        if (strNameAnswerVariable == null) {
          toOutput.errorOcurred(lsmLabels.getLiteral("errorNameAnswerVariable"));
          return false;
        }
      }
      else
      {
        toOutput.errorOcurred(lsmLabels.getLiteral("errorAnswerVariable"));
        return false;
      }

      // ************* EXPLICATIVE VARIABLES **********************

      objElement = tiInput.getVariables().getMultipleVariableSet("Variable(s) Explicativa(s)");
      // Each element of the set is cast to VariableInfo; an element of another type throws
      // ClassCastException, which the catch below turns into errorInGetParameters.
      if(objElement != null && objElement instanceof Vector) {
         vtrExplicativeVariables = (Vector)objElement;
         // explicative variable names
         vtrNameExplicativeVariables = new Vector();
         for(int i=0;i<vtrExplicativeVariables.size();i++) {
           viData = (VariableInfo)vtrExplicativeVariables.elementAt(i);
           strName = viData.getVariableName();
           vtrNameExplicativeVariables.addElement(strName);
           // One unnamed explanatory variable makes the whole input fail.
           if (strName == null) {
             toOutput.errorOcurred(lsmLabels.getLiteral("errorNameExplicativeVariables"));
             return false;
           }
           if (i==0) {
             strNameExplicativeVariables = strName;
              // Only the first explanatory variable's column type is looked up in the main grid.
              // If that type is not "quantitative", an error is recorded, but reading continues
              // and the method can still return true.
              Hashtable htValores = MainFrame.grid.getColumnValues(strName);
              String strTipo = (String)htValores.get("variable_type");
              if(strTipo.compareTo("quantitative") != 0) {
                 toOutput.errorOcurred(lsmLabels.getLiteral("errorLogModelVars"));
              }
           }
           else {
             strNameExplicativeVariables = strNameExplicativeVariables + ", " + strName;
           }
         }
        }
        else
        {
          toOutput.errorOcurred(lsmLabels.getLiteral("errorExplicativeVariables"));
          return false;
        }

        // Every option follows this pattern: an Integer value sets the int field, and the baOpts
        // entry is true only for SELECTED. Any other value, or none at all, falls back to a fixed
        // default, which is on for the mean.
        if(tiInput.getOptionValue("Media") instanceof Integer) {
          intMean = ((Integer)tiInput.getOptionValue("Media")).intValue();
          if(intMean == SELECTED)
            baOpts[1] = true;
          else
            baOpts[1] = false;
        } else {
           intMean = SELECTED;
           baOpts[1] = true;
         }

        if(tiInput.getOptionValue("Mediana") instanceof Integer) {
          intAverage = ((Integer)tiInput.getOptionValue("Mediana")).intValue();
          if(intAverage == SELECTED)
            baOpts[2] = true;
          else
            baOpts[2] = false;
        } else {
           intAverage = SELECTED;
           baOpts[2] = true;
        }

        // From the mode onward, defaults are off, apart from standard deviation, minimum and
        // maximum.
        if(tiInput.getOptionValue("Moda") instanceof Integer) {
          intMode = ((Integer)tiInput.getOptionValue("Moda")).intValue();
          if(intMode == SELECTED)
            baOpts[3] = true;
          else
            baOpts[3] = false;
        } else {
           intMode = NO_SELECTED;
           baOpts[3] = false;
        }

        if(tiInput.getOptionValue("Media Geometrica") instanceof Integer) {
          intGeometricMean = ((Integer)tiInput.getOptionValue("Media Geometrica")).intValue();
          if(intGeometricMean == SELECTED)
            baOpts[4] = true;
          else
            baOpts[4] = false;
        } else {
           intGeometricMean = NO_SELECTED;
           baOpts[4] = false;
        }

        if(tiInput.getOptionValue("Varianza") instanceof Integer) {
          intVariance = ((Integer)tiInput.getOptionValue("Varianza")).intValue();
          if(intVariance == SELECTED)
            baOpts[5] = true;
          else
            baOpts[5] = false;
        } else {
           intVariance = NO_SELECTED;
           baOpts[5] = false;
        }

        if(tiInput.getOptionValue("Desviacion Estandar") instanceof Integer) {
          intStandardDeviation = ((Integer)tiInput.getOptionValue("Desviacion Estandar")).intValue();
          if(intStandardDeviation == SELECTED)
            baOpts[6] = true;
          else
            baOpts[6] = false;
        } else {
           intStandardDeviation = SELECTED;
           baOpts[6] = true;
        }

        if(tiInput.getOptionValue("Error Estandar") instanceof Integer) {
          intStandardError = ((Integer)tiInput.getOptionValue("Error Estandar")).intValue();
          if(intStandardError == SELECTED)
            baOpts[7] = true;
          else
            baOpts[7] = false;
        } else {
           intStandardError = NO_SELECTED;
           baOpts[7] = false;
        }

        if(tiInput.getOptionValue("Minimo") instanceof Integer) {
          intLeast = ((Integer)tiInput.getOptionValue("Minimo")).intValue();
          if(intLeast == SELECTED)
            baOpts[8] = true;
          else
            baOpts[8] = false;
        } else {
           intLeast = SELECTED;
           baOpts[8] = true;
        }

        if(tiInput.getOptionValue("Maximo") instanceof Integer) {
          intGreatest = ((Integer)tiInput.getOptionValue("Maximo")).intValue();
          if(intGreatest == SELECTED)
            baOpts[9] = true;
          else
            baOpts[9] = false;
        } else {
           intGreatest = SELECTED;
           baOpts[9] = true;
        }

        if(tiInput.getOptionValue("Rango") instanceof Integer) {
          intRank = ((Integer)tiInput.getOptionValue("Rango")).intValue();
          if(intRank == SELECTED)
            baOpts[10] = true;
          else
            baOpts[10] = false;
        } else {
           intRank = NO_SELECTED;
           baOpts[10] = false;
        }

        if(tiInput.getOptionValue("Cuartil Inferior") instanceof Integer) {
          intQuarterLower = ((Integer)tiInput.getOptionValue("Cuartil Inferior")).intValue();
          if(intQuarterLower == SELECTED)
            baOpts[11] = true;
          else
            baOpts[11] = false;
        } else {
           intQuarterLower = NO_SELECTED;
           baOpts[11] = false;
        }

        if(tiInput.getOptionValue("Cuartil Superior") instanceof Integer) {
          intQuarterUpper = ((Integer)tiInput.getOptionValue("Cuartil Superior")).intValue();
          if(intQuarterUpper == SELECTED)
            baOpts[12] = true;
          else
            baOpts[12] = false;
        } else {
           intQuarterUpper = NO_SELECTED;
           baOpts[12] = false;
        }

        if(tiInput.getOptionValue("Rango Intercuartilico") instanceof Integer) {
          intInterQuarterRank = ((Integer)tiInput.getOptionValue("Rango Intercuartilico")).intValue();
          if(intInterQuarterRank == SELECTED)
            baOpts[13] = true;
          else
            baOpts[13] = false;
        } else {
           intInterQuarterRank = NO_SELECTED;
           baOpts[13] = false;
        }

        if(tiInput.getOptionValue("Skewness") instanceof Integer) {
          intSkewness = ((Integer)tiInput.getOptionValue("Skewness")).intValue();
          if(intSkewness == SELECTED)
            baOpts[14] = true;
          else
            baOpts[14] = false;
        } else {
           intSkewness = NO_SELECTED;
           baOpts[14] = false;
        }

        if(tiInput.getOptionValue("Estandar Skewness") instanceof Integer) {
          intStdSkewness = ((Integer)tiInput.getOptionValue("Estandar Skewness")).intValue();
          if(intStdSkewness == SELECTED)
            baOpts[15] = true;
          else
            baOpts[15] = false;
        } else {
           intStdSkewness = NO_SELECTED;
           baOpts[15] = false;
        }

        if(tiInput.getOptionValue("Kurtosis") instanceof Integer) {
          intKurtosis = ((Integer)tiInput.getOptionValue("Kurtosis")).intValue();
          if(intKurtosis == SELECTED)
            baOpts[16] = true;
          else
            baOpts[16] = false;
        } else {
           intKurtosis = NO_SELECTED;
           baOpts[16] = false;
        }

        if(tiInput.getOptionValue("Estandar Kurtosis") instanceof Integer) {
          intStdKurtosis = ((Integer)tiInput.getOptionValue("Estandar Kurtosis")).intValue();
          if(intStdKurtosis == SELECTED)
            baOpts[17] = true;
          else
            baOpts[17] = false;
        } else {
           intStdKurtosis = NO_SELECTED;
           baOpts[17] = false;
        }

        if(tiInput.getOptionValue("Coeficiente de Variacion") instanceof Integer) {
          intChangeCoefficient = ((Integer)tiInput.getOptionValue("Coeficiente de Variacion")).intValue();
          if(intChangeCoefficient == SELECTED)
            baOpts[18] = true;
          else
            baOpts[18] = false;
        } else {
           intChangeCoefficient = NO_SELECTED;
           baOpts[18] = false;
        }

         // Entry 19 is forced off after every option has been read, so switch case 18 is not
         // produced.
         baOpts[19] = false;

         // Reached only after all 18 statistic flags have been set.
         return true;
    } catch(Exception e) {
      // Any runtime failure above, such as a failed cast or a null from the grid lookup, is
      // reported with this one generic message.
      toOutput.errorOcurred(lsmLabels.getLiteral("errorInGetParameters"));
    }

    return false;
  }

  /**
   * Builds the report only when getParameters succeeds. Otherwise this call stores no report, and
   * the returned output carries the error recorded by getParameters.
   */
  public TechniqueOutput solve(TechniqueInput tiInput) {
    Vector vtrDblAnswer = null;
    Vector vtrDblExplicative = new Vector();
    Vector vtrDblAuxExplicative = null;
    CommonUtilities comunes = new CommonUtilities();
    LanguageSpecificManager lsmLabels = new LanguageSpecificManager();
    statisticsFunctions fun_stats = null;
    Vector v2 = new Vector();
    Vector v1 = new Vector();
    Vector vtrMatrizSgmn = new Vector();
    String strTotalResults = null;
    TextTableConversion ttcTotalResults = null;
    double dblValue = 0;
    String strNote = "";
    int i = 0;
    int pos = 3;

    if(getParameters(tiInput))
    {      
       // Rows are explanatory variables and columns are cases; the label for column j is
       // var_cuali[j].
       matrix = convertVectorOfVectorsToMatrix(vtrExplicativeVariables);
       var_cuali = ParseVector.toArrayString(vtrAnswerVariable);

       nom_var = strNameAnswerVariable;
       nom_vars = ParseVector.toArrayString(vtrNameExplicativeVariables);

       // The same baOpts array drives both the column headings and the statistic values, which
       // keeps headings and values in step.
       String sal = this.getTablaEstadisticos(baOpts);
       toOutput.setResultValue("totalresults",sal);
    }

    return toOutput;
   }


  //-------------------------------------------------------------------------
  // ESTADISTICOS
  //-------------------------------------------------------------------------

  public String getTablaEstadisticos(boolean [] opts) {
      // Appends a header describing the variables, then one grouped table per row of matrix. solve
      // must fill matrix, var_cuali, nom_var and nom_vars before this runs.
      String sal = "";
      Vector v1 = new Vector();


      //cabecera de la tabla -------------------------------------------

    if(tipo_estadisticos == 9) {
        sal += "Variable Respuesta:             " + nom_var + "\n";
        sal += "Variable(s) Explicativa(s):     ";
        for (int i = 0; i < nom_vars.length; i++) {
            sal += nom_vars[i];
            if(i+1 != nom_vars.length)
               sal += ", ";
        }
        sal += "\n";
        // The case count is the length of the longest explanatory variable, because shorter ones
        // were zero-padded to this width.
        sal += "N\u00famero de Casos:                " + matrix[0].length + "\n\n";
    }
    else if(tipo_estadisticos == 10) {
        // In layout 10 the first name in nom_vars is shown as the response, nom_var as the
        // censoring variable and the remaining names as explanatory. The case count comes from
        // var_cuali instead.
        sal += "Variable Respuesta:                " + nom_vars[0] + "\n";
        sal += "Variable de Censura:               " + nom_var + "\n";
        sal += "Valor asociado al dato censurado:  CEN=1\n";
        sal += "Valor asociado al dato exacto:     CEN=0\n";
        sal += "Variable(s) Explicativa(s):        ";
        for (int i = 1; i < nom_vars.length; i++) {
            sal += nom_vars[i];
            if(i+1 != nom_vars.length)
               sal += ", ";
        }
        sal += "\n";
        sal += "N\u00famero de Casos:                   " + var_cuali.length + "\n\n";
    }


    if(tipo_estadisticos == 9) {
      // Row i of matrix is paired with nom_vars[i]; both come from the same Vector order in
      // getParameters.
      for (int i = 0; i < matrix.length; i++) {
           sal += "Variable=" + nom_vars[i] + "\n";
           sal += genTablaEstadisticos(opts, matrix[i], var_cuali, nom_var);
      }
    }
    else if(tipo_estadisticos == 10) {
      // This loop is the same as in layout 9, so every row, including the first, gets its own
      // table.
      for (int i = 0; i < matrix.length; i++) {
           sal += "Variable=" + nom_vars[i] + "\n";
           sal += genTablaEstadisticos(opts, matrix[i], var_cuali, nom_var);
      }
    }

    return sal;
  }

  /****************************************************************/
  /**
   * Recibe los estadisticos a calcular, los datos cuantiativos y las variables
   * cualitativas que indican su grupo de pertenencia. Construye la tabla de
   * texto con los estadisticos de cada grupo y del total.
   **/
  private String genTablaEstadisticos(boolean[] opts, double[] vcuan, String[] vcual, String ngrupo) {
    // Builds a table with one row per distinct label in vcual, showing its count and selected
    // statistics. A total row over all of vcuan follows, and the table is rendered to text with
    // TextTableConversion.
    LanguageSpecificManager lsmLabels = new LanguageSpecificManager();

    String sal = "";
    Vector tabla  = new Vector();
    Vector raya = new Vector();
    raya.addElement("-");
    Vector data = new Vector();
    // The first heading cell is the grouping variable's name, followed by the count column and the
    // selected statistic headings.
    data.addElement(ngrupo);
    data.addElement("N     ");

    // nombres de las columnas de estadisticos
    for (int i = 0; i < 18; i++) {
        // Example: with only opts[1] and opts[9] true, the headings are "Media" and "Máximo", in
        // that order.
        if (opts[i + 1])
            data.addElement(map_stat[i] + " ");
    }

    // A clone is added because data is cleared and reused for the next row; adding data itself
    // would leave every row sharing one emptied Vector.
    tabla.addElement(data.clone());
    data.removeAllElements();
    tabla.addElement(raya.clone());

    Vector var_dif = new Vector();

    // Collects distinct labels in order of first appearance, using equals through contains. For
    // example, {"a","b","a"} gives groups a and b.
    for (int i = 0; i < vcual.length; i++) {
        String s = new String(vcual[i]);
	if (!var_dif.contains(s))
	    var_dif.addElement(s);
    }

    double [][] res = new double[var_dif.size()][19];

    String nombr_var_grupo[] = new String[var_dif.size()];

    for (int i = 0; i < var_dif.size(); i++) {
	String var_cual = (String) var_dif.elementAt(i);

       nombr_var_grupo[i] = (String)var_dif.elementAt(i);
	int cont = 0;
	// Two passes over the labels: the first counts matches so the array is sized exactly, and the
	// second copies the matching values by the same index j. vcuan therefore needs at least as
	// many entries as vcual.
	for (int j = 0; j < vcual.length; j++) {
	    if (var_cual.compareTo(vcual[j]) == 0) {
                cont++;
            }
        }
	double[] datos_var_grupo = new double[cont];
	cont = 0;
	for (int j = 0; j < vcual.length; j++) {
	    if (var_cual.compareTo(vcual[j]) == 0) {
		datos_var_grupo[cont] = vcuan[j];
		cont++;
	    }
	}

	// Example: labels {"a","b","a"} with values {2,5,4} give group a with N=2 from {2,4}, and
	// group b with N=1 from {5}.
	double[] dstats = getFilaEstadisticos(opts, datos_var_grupo);
        data.addElement(var_cual + " ");
        data.addElement("" + datos_var_grupo.length + " ");

        for (int ii = 0; ii < dstats.length; ii++) {
           // A statistic that comes back as NaN is shown as a localized message instead of a
           // number; other values are formatted by Misc.toString with 4 as its second argument.
           if(Double.isNaN(dstats[ii]))
                data.addElement(lsmLabels.getLiteral("errorNotCalculate"));
           else
                data.addElement(""  + Misc.toString(dstats[ii], 4) + " ");
        }
        tabla.addElement(data.clone());
        data.removeAllElements();
    }
    tabla.addElement(raya.clone());

    data.addElement("Total ");
    // The total row uses every value in vcuan, whatever its label, so its N is vcuan.length.
    double[] totalstats = getFilaEstadisticos(opts, vcuan);
    data.addElement("" + vcuan.length + " ");
    for (int ii = 0; ii < totalstats.length; ii++) {
        data.addElement("" + Misc.toString(totalstats[ii], 4) + " ");
    }

    tabla.addElement(data.clone());
    data.removeAllElements();
    // A single-space row is added after the total, as spacing before the next variable's table.
    data.addElement(" ");
    tabla.addElement(data.clone());
    data.removeAllElements();

    TextTableConversion tc = new TextTableConversion(tabla);
    sal += tc.getTable();
    return sal;
  }

/**
 * Convierte un array de números a un vector de objetos Double
 *
 * @param values (double[]) : array de números
 *
 * @returns (Vector): vector de objetos Double
 *
 */
private Vector convertArrayToVector(double[] values) {
  // A null array gives an empty Vector; otherwise each value is boxed as a Double, in the form the
  // Stats constructor receives.
  Vector vtrValues = new Vector();
  int i;
  if(values != null) {
   for(i=0;i<values.length;i++) {
     vtrValues.addElement(new Double(values[i]));
   }
  }
  return vtrValues;
}

/**
 * Convierte un vector de variables a una matriz de números
 *
 * @param vtrValues (Vector): vector de variables a convertir
 *
 * @returns (double[][]): matriz de números
 *
 */
private double[][] convertVectorOfVectorsToMatrix(Vector vtrValues) {
 // The first pass finds the longest variable, which fixes the column count. Shorter variables keep
 // Java's default 0.0 in their unused columns, and non-numeric strings are also stored as 0.0. For
 // example, {"1.5","x"} next to a three-value variable becomes {1.5, 0.0, 0.0}.
 double[][] adMatrix = null;
 int i;
 int j;
 int nNumberOfVars = vtrValues.size();
 Vector vtrVariableValues = null;
 int nNumberOfValues = 0;
 int nMaxNumberOfValues = 0;
// get the number of columns by finding the max number of values
 for(i=0;i<nNumberOfVars;i++) {
   vtrVariableValues = ((VariableInfo)vtrValues.elementAt(i)).getVariableValues();
   nNumberOfValues = vtrVariableValues.size();
   if(nNumberOfValues > nMaxNumberOfValues) {
     nMaxNumberOfValues = nNumberOfValues;
   }
 }
 adMatrix = new double[nNumberOfVars][nMaxNumberOfValues];
 String strValue = null;
 CommonUtilities comunes = new CommonUtilities();

 for(i=0;i<nNumberOfVars;i++) {
   vtrVariableValues = ((VariableInfo)vtrValues.elementAt(i)).getVariableValues();
   nNumberOfValues = vtrVariableValues.size();

   for(j=0;j<nNumberOfValues;j++) {
     // Values are expected to be Strings; another element type throws ClassCastException.
     strValue = (String)vtrVariableValues.elementAt(j);
     if(Misc.isNumber(strValue)) {
       adMatrix[i][j] = new Double(strValue).doubleValue();
     }
     else {
       adMatrix[i][j] = 0.0;
     }
   }
 }

 return adMatrix;
}

/**
 * Aplica los estadísticos necesarios de los solicitados
 *
 * @param opt(boolean[]): selección de estadísticos solicitados
 * @param data (double[]): serie de números
 *
 * @returns (double[]): vector con los números contabilizados
 *                      de los estadísticos que se quiere calcular
 *
 */
private double[] getFilaEstadisticos(boolean[] opt, double[] data) {
  // The count covers every true entry, including indexes 0 and 19, which getParameters leaves
  // false. The result therefore has exactly one slot per selected statistic, matching the
  // headings.
  int num_stats = 0;
  int i = 0;
  for(i = 0; i < opt.length; i++) if(opt[i]) num_stats++;
  double sal[] = new double[num_stats];

  // A new Stats object is built for each call, once per group and once more for the total row.
  Stats stat = new Stats(convertArrayToVector(data));

  int cont = 0;
  // opt[i+1] selects case i, and cont fills sal in ascending order. Example: opt[1] and opt[9]
  // true give sal = {mean, maximum}.
  for(i=0;i<(opt.length-1);i++)
     if(opt[(i+1)])
        switch(i) {
          case 0: sal[cont++] = stat.Media(); break;
          case 1: sal[cont++] = stat.Mediana(); break;
          case 2: sal[cont++] = stat.Moda(); break;
          case 3: sal[cont++] = stat.MediaGeometrica(); break;
          case 4: sal[cont++] = stat.Varianza(); break;
          case 5: sal[cont++] = stat.DesviacionEstandar(); break;
          case 6: sal[cont++] = stat.ErrorEstandar(); break;
          case 7: sal[cont++] = stat.Minimo(); break;
          case 8: sal[cont++] = stat.Maximo(); break;
          case 9: sal[cont++] = stat.Rango(); break;
          case 10: sal[cont++] = stat.CuartilInferior(); break;
          case 11: sal[cont++] = stat.CuartilSuperior(); break;
          case 12: sal[cont++] = stat.RangoIntercuartilico(); break;
          case 13: sal[cont++] = stat.Skewness();break;
          case 14: sal[cont++] = stat.StdSkewness();break;
          case 15: sal[cont++] = stat.Kurtosis();break;
          case 16: sal[cont++] = stat.StdKurtosis();break;
          case 17: sal[cont++] = stat.CoeficienteVariacion();break;
          case 18: sal[cont++] = 0;break;
          case 19: sal[cont++] = 0;break;
        }

  return sal;
 }

}
