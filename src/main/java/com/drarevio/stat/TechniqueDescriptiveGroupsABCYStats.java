package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Esta clase contiene los metodos para realizar el tecnica de Estadisticos Descriptivos
 * por Grupo de tipo ABC Y
 */


public class TechniqueDescriptiveGroupsABCYStats implements ITechnique {

    /**
     * Only the exact value 1 turns a statistic on. Any other integer an option may carry, such as
     * 2 or -1, hides that column just like NO_SELECTED.
     */
    private final int SELECTED=1;
    private final int NO_SELECTED=0;

    /**
     * getParameters assigns every flag on each successful call, so these initial values only hold
     * before the first solve(). After that, the fallbacks in getParameters decide, and those
     * differ: for example, Moda falls back to NO_SELECTED.
     */
    private int intMean = SELECTED;
    private int intAverage = SELECTED;
    private int  intChangeCoefficient = SELECTED;
    private int  intGeometricMean = SELECTED;
    private int  intGreatest = SELECTED;
    private int  intInterQuarterRank = SELECTED;
    private int  intKurtosis = SELECTED;
    private int  intLeast = SELECTED;
    private int  intMode = SELECTED;
    private int intQuarterLower = SELECTED;
    private int intQuarterUpper = SELECTED;
    private int  intRank = SELECTED;
    private int  intSkewness = SELECTED;
    private int intStandardDeviation = SELECTED;
    private int intStandardError = SELECTED;
    private int intStdKurtosis = SELECTED;
    private int intStdSkewness = SELECTED;
    private int intVariance = SELECTED;
    /**
     * Holds the size of the answer data. It is set by solve() and again by obtainVtrTotal.
     */
    private int intNumberOfCases = 0;


    /**
     * Nombre del Tecnica
     */
    private String strTechniqueName=null;
    /**
     * Esta variable contiene el nombre de la clase
     * que ejecuta la tecnica
     */
    private String strTechniqueClassName=null;

    private String strNameAnswerVariable ="";
    /**
     * Raw values as returned by VariableInfo. solve() converts them to doubles before any
     * statistic is computed.
     */
    private Vector vtrAnswerVariable = null;

    private String strNameExplicativeVariableOne ="";
    private Vector vtrExplicativeVariableOne = null;

    private String strNameExplicativeVariableTwo ="";
    private Vector vtrExplicativeVariableTwo = null;

    private String strNameExplicativeVariableThree ="";
    private Vector vtrExplicativeVariableThree = null;

     /**
      * Filled by getHeadStatistics when standard error is selected, and read by solve() for the
      * "Note" result.
      */
     private String strNote = "";

    /**
     * Este es el objeto que almacena los resultados de la tecnica
     */
    private TechniqueOutput toOutput=null;

    /** Este constructor crea un objeto TechniqueDescriptiveGroupsABCYStats.
     */
    public TechniqueDescriptiveGroupsABCYStats() {
        //Se crea el objeto toOutput (un atributo de esta clase) para guardar los resultados
        toOutput=new TechniqueOutput();
    }

    /**
     * Este metodo obtiene los parametros del aplicador del toInput y los almacena localmente en la clase
     * @param toInput el parametro del tipo TechniqueInput
     * @return boolean que indica si se concluyo con exito o no la funcion
     * @see TechniqueInput
     */
    private boolean getParameters (TechniqueInput toInput){

        Object objElement = null;
        VariableInfo viData = null;
        // Every error message is looked up as a localized literal by key. The keys must exist in
        // the language resources used by LanguageSpecificManager.
        LanguageSpecificManager lmsmStrings2 = new LanguageSpecificManager();

        try{
            //Obteniendo nombre tecnica
            strTechniqueClassName=toInput.getTechniqueClassName();
            strTechniqueName=toInput.getTechniqueName();

            // The four variables are read in the fixed order y, a, b, c. The first one missing,
            // not a VariableInfo, or without a name records its own error and stops, so the later
            // variables and all options are left unread.
            objElement = (Object)toInput.getVariables().getSingleVariable("Variable (y) Cuantitativa");
            if (objElement!=null){
                if (objElement instanceof VariableInfo) {
                    viData = (VariableInfo) objElement;
                    vtrAnswerVariable = viData.getVariableValues();
                    strNameAnswerVariable = viData.getVariableName();
                    // A null name must be rejected here, because solve() and getHeadStatistics
                    // pass these names to new String(...), which throws on null.
                    if (strNameAnswerVariable == null) {
                        toOutput.errorOcurred(lmsmStrings2.getLiteral("errorNameAnswerVariable")); //Error al obtener el nombre de variable respuesta.
                        return false;
                    }
                }
                else {
                    toOutput.errorOcurred(lmsmStrings2.getLiteral("errorAnswerVariable")); //Error al obtener la variable respuesta.
                    return false;
                }
            }
            else{
                toOutput.errorOcurred(lmsmStrings2.getLiteral("errorAnswerVariable")); //Error al obtener la variable respuesta.
                return false;
            }

            objElement = (Object)toInput.getVariables().getSingleVariable("Variable (a)");
            if (objElement!=null){
                if (objElement instanceof VariableInfo) {
                    viData = (VariableInfo) objElement;
                    vtrExplicativeVariableOne = viData.getVariableValues();
                    strNameExplicativeVariableOne = viData.getVariableName();
                    if (strNameExplicativeVariableOne == null) {
                        toOutput.errorOcurred(lmsmStrings2.getLiteral("errorNameExplicativeVariables1")); //Error al obtener el nombre de uno de las variables explicativa.
                        return false;
                    }
                }
                else {
                    toOutput.errorOcurred(lmsmStrings2.getLiteral("errorExplicativeVariables1")); //Error al obtener una de las variables explicativas.
                    return false;
                }
            }
            else{
                toOutput.errorOcurred(lmsmStrings2.getLiteral("errorExplicativeVariables1")); //Error al obtener una de las variables explicativas.
                return false;
            }

            objElement = (Object)toInput.getVariables().getSingleVariable("Variable (b)");
            if (objElement!=null){
                if (objElement instanceof VariableInfo) {
                    viData = (VariableInfo) objElement;
                    vtrExplicativeVariableTwo = viData.getVariableValues();
                    strNameExplicativeVariableTwo = viData.getVariableName();
                    if (strNameExplicativeVariableTwo == null) {
                        toOutput.errorOcurred(lmsmStrings2.getLiteral("errorNameExplicativeVariables2")); //Error al obtener el nombre de una de las variables explicativa.
                        return false;
                    }
                }
                else {
                    toOutput.errorOcurred(lmsmStrings2.getLiteral("errorExplicativeVariables2")); //Error al obtener unas de las variables explicativas.
                    return false;
                }
            }
            else{
                toOutput.errorOcurred(lmsmStrings2.getLiteral("errorExplicativeVariables2")); //Error al obtener unas de las variables explicativas.
                return false;
            }

             objElement = (Object)toInput.getVariables().getSingleVariable("Variable (c)");
            if (objElement!=null){
                if (objElement instanceof VariableInfo) {
                    viData = (VariableInfo) objElement;
                    vtrExplicativeVariableThree = viData.getVariableValues();
                    strNameExplicativeVariableThree = viData.getVariableName();
                    if (strNameExplicativeVariableThree == null) {
                        toOutput.errorOcurred(lmsmStrings2.getLiteral("errorNameExplicativeVariables3")); //Error al obtener el nombre de una de las variables explicativa.
                        return false;
                    }
                }
                else {
                    toOutput.errorOcurred(lmsmStrings2.getLiteral("errorExplicativeVariables3")); //Error al obtener unas de las variables explicativas.
                    return false;
                }
            }
            else{
                toOutput.errorOcurred(lmsmStrings2.getLiteral("errorExplicativeVariables3")); //Error al obtener unas de las variables explicativas.
                return false;
            }

            //Obteniendo las opciones disponibles para la sección de salida
            if(toInput.getOptionValue("Media") instanceof Integer)
                intMean = ((Integer)toInput.getOptionValue("Media")).intValue();
            else intMean = SELECTED;
            // An option that is missing or is not an Integer falls back to a fixed default. Media,
            // Mediana, Desviacion Estandar, Minimo and Maximo default to on; every other statistic
            // defaults to off. The option names must match the input's keys exactly, accents and
            // case included.
            if(toInput.getOptionValue("Mediana") instanceof Integer)
                intAverage = ((Integer)toInput.getOptionValue("Mediana")).intValue();
            else intAverage = SELECTED;
            if(toInput.getOptionValue("Moda") instanceof Integer)
                intMode = ((Integer)toInput.getOptionValue("Moda")).intValue();
            else intMode = NO_SELECTED;
            if(toInput.getOptionValue("Media Geometrica") instanceof Integer)
                intGeometricMean = ((Integer)toInput.getOptionValue("Media Geometrica")).intValue();
            else intGeometricMean = NO_SELECTED;
            if(toInput.getOptionValue("Varianza") instanceof Integer)
                intVariance = ((Integer)toInput.getOptionValue("Varianza")).intValue();
            else intVariance = NO_SELECTED;
            if(toInput.getOptionValue("Desviacion Estandar") instanceof Integer)
                intStandardDeviation = ((Integer)toInput.getOptionValue("Desviacion Estandar")).intValue();
            else intStandardDeviation = SELECTED;
            if(toInput.getOptionValue("Error Estandar") instanceof Integer)
                intStandardError = ((Integer)toInput.getOptionValue("Error Estandar")).intValue();
            else intStandardError = NO_SELECTED;
            if(toInput.getOptionValue("Minimo") instanceof Integer)
                intLeast = ((Integer)toInput.getOptionValue("Minimo")).intValue();
            else intLeast = SELECTED;
            if(toInput.getOptionValue("Maximo") instanceof Integer)
                intGreatest = ((Integer)toInput.getOptionValue("Maximo")).intValue();
            else intGreatest = SELECTED;
            if(toInput.getOptionValue("Rango") instanceof Integer)
                intRank = ((Integer)toInput.getOptionValue("Rango")).intValue();
            else intRank = NO_SELECTED;
            if(toInput.getOptionValue("Cuartil Inferior") instanceof Integer)
                intQuarterLower = ((Integer)toInput.getOptionValue("Cuartil Inferior")).intValue();
            else intQuarterLower = NO_SELECTED;
            if(toInput.getOptionValue("Cuartil Superior") instanceof Integer)
                intQuarterUpper = ((Integer)toInput.getOptionValue("Cuartil Superior")).intValue();
            else intQuarterUpper = NO_SELECTED;
            if(toInput.getOptionValue("Rango Intercuartilico") instanceof Integer)
                intInterQuarterRank = ((Integer)toInput.getOptionValue("Rango Intercuartilico")).intValue();
            else intInterQuarterRank = NO_SELECTED;
            if(toInput.getOptionValue("Skewness") instanceof Integer)
                intSkewness = ((Integer)toInput.getOptionValue("Skewness")).intValue();
            else intSkewness = NO_SELECTED;
            if(toInput.getOptionValue("Estandar Skewness") instanceof Integer)
                intStdSkewness = ((Integer)toInput.getOptionValue("Estandar Skewness")).intValue();
            else intStdSkewness = NO_SELECTED;
            if(toInput.getOptionValue("Kurtosis") instanceof Integer)
                intKurtosis = ((Integer)toInput.getOptionValue("Kurtosis")).intValue();
            else intKurtosis = NO_SELECTED;
            if(toInput.getOptionValue("Estandar Kurtosis") instanceof Integer)
                intStdKurtosis = ((Integer)toInput.getOptionValue("Estandar Kurtosis")).intValue();
            else intStdKurtosis = NO_SELECTED;
            if(toInput.getOptionValue("Coeficiente de Variacion") instanceof Integer)
                intChangeCoefficient = ((Integer)toInput.getOptionValue("Coeficiente de Variacion")).intValue();
            else intChangeCoefficient = NO_SELECTED;

            return true;
        }
        catch(Exception e){
            // Any exception thrown while reading the input, for instance by getVariables() or
            // getOptionValue(), is reported as this single generic error. No partial result is
            // kept, and the method returns false.
            toOutput.errorOcurred(lmsmStrings2.getLiteral("errorInGetParameters")); //Error al obtener los parametros.
            return false;
        }

    }

    /**
     * Este metodo rellena el vector Total Data vtrTotalData con las estadisticas correspondientes al grupo dado
     * @param htData parametro de tipo Hashtable
     * @param vtrTotalData parametro de tipo Vector
     * @see Hashtable
     * @see Vector
     */

    private void setStatistic (Hashtable htData, Vector vtrTotalData){
        LanguageSpecificManager lmsmStrings = new LanguageSpecificManager();
        Vector vtrData = null; //contiene los valores de la variable respuesta para este grupo explicativo
        Vector vtrDataRow = new Vector();
        statisticsFunctions sfElement = null;
        // Hashtable.keys() has no defined order, so group rows come out in hash order, not in the
        // order of the categories or of the data. Every key must be a String and every value a
        // Vector, or the casts below throw ClassCastException.
        Enumeration enKeysData = htData.keys();
        String strKeyElement ="";
        double dblValue = 0;        
       
        if (enKeysData!=null) {//si se encontro registro
            while (enKeysData.hasMoreElements()) {//se obtienen los elementos del hashtable
                // vtrDataRow is reused across groups: it must be emptied before each group's cells
                // are appended, and stored only through clone() below.
                vtrDataRow.clear();
                strKeyElement = (String) enKeysData.nextElement();
                vtrData = (Vector) htData.get(strKeyElement);  //obtiene los datos de la respuesta                          
                vtrDataRow.addElement(strKeyElement + " ");
                // The N column is the number of answer values in this group, with the same
                // trailing space as every numeric cell.
                vtrDataRow.addElement(new String(Integer.toString(vtrData.size()) + " "));
                sfElement = new statisticsFunctions(vtrData);
		// The cells must be appended in exactly the order and under exactly the flags that
		// getHeadStatistics and obtainVtrTotal use. Otherwise values land under the wrong header.
		// Adding or moving a statistic means changing all three methods together.
		if (intMean ==SELECTED){
                    dblValue = sfElement.getAverage();
                    vtrDataRow.addElement(Misc.toString(dblValue, 4)+ " ");
                }//end if
                if (intAverage ==SELECTED){
                    dblValue = sfElement.getMedian();
                    vtrDataRow.addElement(Misc.toString(dblValue, 4)+ " ");
                }//end if
                if (intMode ==SELECTED){
                    dblValue = sfElement.getMode();
                    vtrDataRow.addElement(Misc.toString(dblValue, 4)+ " ");
                }//end if
                if (intGeometricMean ==SELECTED){
                    // Unlike the other numeric cells, this one is added without the trailing
                    // space.
                    dblValue = sfElement.getGeometricAverage();
                    //el calculo es imposible si hay al menos un valor
                    //m<=0
                    if (Double.isNaN(dblValue))
                         vtrDataRow.addElement(lmsmStrings.getLiteral("errorNotCalculate"));
                    else  vtrDataRow.addElement(Misc.toString(dblValue, 4));
                }
                if (intVariance == SELECTED){
                    dblValue = sfElement.getVariance();
                     vtrDataRow.addElement(Misc.toString(dblValue, 4)+ " ");
                }
                if (intStandardDeviation ==SELECTED){
                    dblValue = sfElement.getTypicalDeviation();
                    vtrDataRow.addElement(Misc.toString(dblValue, 4)+ " ");
                }
                if (intStandardError ==SELECTED){
                    dblValue = sfElement.getStandardErrorOfAverage();
                    vtrDataRow.addElement(Misc.toString(dblValue, 4)+ " ");
                }
                if (intLeast ==SELECTED){
                    dblValue = sfElement.getLeast();
                    vtrDataRow.addElement(Misc.toString(dblValue, 4)+ " ");
                }
                if (intGreatest ==SELECTED){
                    dblValue = sfElement.getGreatest();
                    vtrDataRow.addElement(Misc.toString(dblValue, 4)+ " ");
                }
                if (intRank ==SELECTED){
                    dblValue = sfElement.getWide();
                    vtrDataRow.addElement(Misc.toString(dblValue, 4)+ " ");
                }
                if (intQuarterLower ==SELECTED){
                    dblValue = sfElement.getLowerCuartil();
                    vtrDataRow.addElement(Misc.toString(dblValue, 4)+ " ");
                }
                 if (intQuarterUpper ==SELECTED){
                    dblValue = sfElement.getUpperCuartil();
                    vtrDataRow.addElement(Misc.toString(dblValue, 4)+ " ");
                }
                if (intInterQuarterRank ==SELECTED){
                    dblValue = sfElement.getIntercuartilRank();
                    vtrDataRow.addElement(Misc.toString(dblValue, 4)+ " ");
                }
                if (intSkewness ==SELECTED){
                    dblValue = sfElement.getSkewness();
                    // Only geometric mean, skewness, standard skewness, kurtosis and standard
                    // kurtosis are checked for NaN and replaced by the localized
                    // "errorNotCalculate" text. All other statistics are formatted whatever value
                    // statisticsFunctions returns.
                    if (Double.isNaN(dblValue))
                        vtrDataRow.addElement(lmsmStrings.getLiteral("errorNotCalculate"));
                    else  vtrDataRow.addElement(Misc.toString(dblValue, 4)+ " ");
                }//end if
                if (intStdSkewness ==SELECTED){
                    dblValue = sfElement.getStandardSkewness();
                     if (Double.isNaN(dblValue))
                        vtrDataRow.addElement(lmsmStrings.getLiteral("errorNotCalculate"));
                    else  vtrDataRow.addElement(Misc.toString(dblValue, 4)+ " ");
                }//end if
                if (intKurtosis ==SELECTED){
                    dblValue = sfElement.getKurtosis();
                     if (Double.isNaN(dblValue))
                        vtrDataRow.addElement(lmsmStrings.getLiteral("errorNotCalculate"));
                    else  vtrDataRow.addElement(Misc.toString(dblValue, 4)+ " ");
                }//end if
                if (intStdKurtosis ==SELECTED){
                    dblValue = sfElement.getStandardKurtosis();
                    if (Double.isNaN(dblValue))
                        vtrDataRow.addElement(lmsmStrings.getLiteral("errorNotCalculate"));
                    else  vtrDataRow.addElement(Misc.toString(dblValue, 4)+ " ");
                }//end if
                 if (intChangeCoefficient ==SELECTED){
                    dblValue = sfElement.getChangeCoefficient();
                    vtrDataRow.addElement(Misc.toString(dblValue, 4)+ " ");
                }//end if
                // The row buffer is cleared and refilled for every group, so the table must
                // receive a copy. Without clone() every entry in vtrTotalData would be the same
                // Vector and would end up holding only the last group's cells. Vector.clone() is
                // shallow, but the cells are immutable Strings, so that is enough.
                vtrTotalData.addElement(vtrDataRow.clone());
             }//end while
        }//end if
    }

    /**
     * Este metodo obtiene el vector total de resultados dada la variable respuesta
     * @param vtrDblData contiene los datos de la variable respuesta
     * @return Vector con el total de resultados
     * @see Vector
     */

    private Vector obtainVtrTotal (Vector vtrDblData){
        Vector vtrDataRow = new Vector();
        statisticsFunctions sfElement = null;
        LanguageSpecificManager lmsmStrings = new LanguageSpecificManager();
        double dblValue = 0;       

        // On a null input, the returned row is empty (no label, no N, no statistics), and the
        // table gets a total row with no cells.
        if (vtrDblData!=null){//si el vector no es nulo
            sfElement = new statisticsFunctions(vtrDblData);
            // This also overwrites the field intNumberOfCases with the size of the full answer
            // data, so the field ends up equal to the count solve() already stored.
            intNumberOfCases= vtrDblData.size();        
            vtrDataRow.clear();
            vtrDataRow.addElement(new String(lmsmStrings.getLiteral("tabletotal")));
            vtrDataRow.addElement(new String(Integer.toString(intNumberOfCases) + " "));
            if(intMean ==SELECTED){
		dblValue = sfElement.getAverage();
                vtrDataRow.addElement(Misc.toString(dblValue, 4)+ " ");
            }
	    if (intAverage ==SELECTED){
                dblValue = sfElement.getMedian();
                vtrDataRow.addElement(Misc.toString(dblValue, 4)+ " ");
            }
            if (intMode ==SELECTED){
                dblValue = sfElement.getMode();
                vtrDataRow.addElement(Misc.toString(dblValue, 4)+ " ");
            }
            if (intGeometricMean ==SELECTED){
                dblValue = sfElement.getGeometricAverage();
                //el calculo es imposible si hay al menos un valor mas chico que cero
                if (Double.isNaN(dblValue))
                    vtrDataRow.addElement(lmsmStrings.getLiteral("errorNotCalculate"));
                else  vtrDataRow.addElement(Misc.toString(dblValue, 4));
            }
            if (intVariance == SELECTED){
                dblValue = sfElement.getVariance();
                vtrDataRow.addElement(Misc.toString(dblValue, 4)+ " ");
            }
            if (intStandardDeviation ==SELECTED){
                dblValue = sfElement.getTypicalDeviation();
                vtrDataRow.addElement(Misc.toString(dblValue, 4)+ " ");
            }
            if (intStandardError ==SELECTED){
                dblValue = sfElement.getStandardErrorOfAverage();
                vtrDataRow.addElement(Misc.toString(dblValue, 4)+ " ");
            }
            if (intLeast ==SELECTED){
                dblValue = sfElement.getLeast();
                vtrDataRow.addElement(Misc.toString(dblValue, 4)+ " ");
            }
            if (intGreatest ==SELECTED){
                dblValue = sfElement.getGreatest();
                vtrDataRow.addElement(Misc.toString(dblValue, 4)+ " ");
            }
            if (intRank ==SELECTED){
                dblValue = sfElement.getWide();
                vtrDataRow.addElement(Misc.toString(dblValue, 4)+ " ");
            }
            if (intQuarterLower ==SELECTED){
                dblValue = sfElement.getLowerCuartil();
                vtrDataRow.addElement(Misc.toString(dblValue, 4)+ " ");
            }
            if (intQuarterUpper ==SELECTED){
                dblValue = sfElement.getUpperCuartil();
                vtrDataRow.addElement(Misc.toString(dblValue, 4)+ " ");
            }
            if (intInterQuarterRank ==SELECTED){
                dblValue = sfElement.getIntercuartilRank();
                vtrDataRow.addElement(Misc.toString(dblValue, 4)+ " ");
            }
            if (intSkewness ==SELECTED){
                dblValue = sfElement.getSkewness();
                if (Double.isNaN(dblValue))
                     vtrDataRow.addElement(lmsmStrings.getLiteral("errorNotCalculate"));
                else vtrDataRow.addElement(Misc.toString(dblValue, 4)+ " ");
            }//end if
            if (intStdSkewness ==SELECTED){
                dblValue = sfElement.getStandardSkewness();
                if (Double.isNaN(dblValue))
                    vtrDataRow.addElement(lmsmStrings.getLiteral("errorNotCalculate"));
                else vtrDataRow.addElement(Misc.toString(dblValue, 4)+ " ");
            }//end if
            if (intKurtosis ==SELECTED){
                dblValue = sfElement.getKurtosis();
                if (Double.isNaN(dblValue))
                    vtrDataRow.addElement(lmsmStrings.getLiteral("errorNotCalculate"));
                else vtrDataRow.addElement(Misc.toString(dblValue, 4)+ " ");
            }//end if
            if (intStdKurtosis ==SELECTED){
                dblValue = sfElement.getStandardKurtosis();
                if (Double.isNaN(dblValue))
                     vtrDataRow.addElement(lmsmStrings.getLiteral("errorNotCalculate"));
                else vtrDataRow.addElement(Misc.toString(dblValue, 4)+ " ");
            }//end if
            if (intChangeCoefficient ==SELECTED){
                dblValue = sfElement.getChangeCoefficient();
                vtrDataRow.addElement(Misc.toString(dblValue, 4)+ " ");
            }//end if
        }//end if
       // A copy is returned, so the caller owns the row.
       return (Vector) vtrDataRow.clone();
    }

    /**
     * Este metodo rellena las celdas para Statistics Block
     * @param vtrTotal parametro de tipo Vector donde se almacenara el resultado
     * @param strNameVariable es el nombre de la variable correspondiente
     * @see Vector
     */

    private void getHeadStatistics (Vector vtrTotal, String strNameVariable){
        Vector vtrDataRow = new Vector();
        LanguageSpecificManager lmsmStrings2 = new LanguageSpecificManager();

        vtrDataRow.clear();
        vtrDataRow.addElement(new String(strNameVariable));
        vtrDataRow.addElement(new String("N "));
        // The header order here fixes the column order for setStatistic and obtainVtrTotal. A
        // column appears only when its flag equals SELECTED.
        if(intMean ==SELECTED)
            vtrDataRow.addElement(new String(lmsmStrings2.getLiteral("statisticmeanblock")));
        if(intAverage ==SELECTED)
            vtrDataRow.addElement(new String(lmsmStrings2.getLiteral("statisticaverageblock")));
        if(intMode ==SELECTED)
            vtrDataRow.addElement(new String(lmsmStrings2.getLiteral("statisticmodeblock")));
        if(intGeometricMean ==SELECTED)
            vtrDataRow.addElement(new String(lmsmStrings2.getLiteral("statisticgeometricmeanblock")));
        if(intVariance ==SELECTED)
            vtrDataRow.addElement(new String(lmsmStrings2.getLiteral("statisticvarianceblock")));
        if(intStandardDeviation ==SELECTED)
            vtrDataRow.addElement(new String(lmsmStrings2.getLiteral("statisticstandarddeviationblock")));
        if(intStandardError ==SELECTED){
            vtrDataRow.addElement(new String(lmsmStrings2.getLiteral("statisticstandarderrorblock")));
            // solve() resets strNote to "" before the tables, so it stays "" unless standard error
            // is selected in the current call, and solve() publishes it as "Note".
            strNote = lmsmStrings2.getLiteral("statisticnotestandarderror");    //Si en las opciones seleccionadas está error estandar, ponemos la nota correspondiente.
        }
        if(intLeast ==SELECTED)
            vtrDataRow.addElement(new String(lmsmStrings2.getLiteral("statisticleastblock")));
        if(intGreatest ==SELECTED)
            vtrDataRow.addElement(new String(lmsmStrings2.getLiteral("statisticgreatestblock")));
        if(intRank ==SELECTED)
            vtrDataRow.addElement(new String(lmsmStrings2.getLiteral("statisticrankblock")));
        if(intQuarterLower ==SELECTED)
            vtrDataRow.addElement(new String(lmsmStrings2.getLiteral("statisticquarterlowerblock")));
        if(intQuarterUpper ==SELECTED)
            vtrDataRow.addElement(new String(lmsmStrings2.getLiteral("statisticquarterupperblock")));
        if(intInterQuarterRank ==SELECTED)
            vtrDataRow.addElement(new String(lmsmStrings2.getLiteral("statisticinterquarterrankblock")));
        if(intSkewness ==SELECTED)
            vtrDataRow.addElement(new String(lmsmStrings2.getLiteral("statisticskewnessblock")));
        if(intStdSkewness ==SELECTED)
            vtrDataRow.addElement(new String(lmsmStrings2.getLiteral("statisticstdskewnessblock")));
        if(intKurtosis ==SELECTED)
            vtrDataRow.addElement(new String(lmsmStrings2.getLiteral("statistickurtosisblock")));
        if(intStdKurtosis ==SELECTED)
            vtrDataRow.addElement(new String(lmsmStrings2.getLiteral("statisticstdkurtosisblock")));
         if(intChangeCoefficient ==SELECTED)
        vtrDataRow.addElement(new String(lmsmStrings2.getLiteral("statisticchangecoefficientblock")));
        // Each table starts with the header row followed by a row holding only "-". As the
        // comments in solve() state, these rows become horizontal lines when TextTableConversion
        // renders the table.
        vtrTotal.addElement(vtrDataRow.clone());
        vtrDataRow.clear();
        vtrDataRow.addElement(new String("-"));
        vtrTotal.addElement(vtrDataRow.clone());
   }

    /**
     * Este metodo efectua los calculos de la tecnica de Estadistica Descriptiva por Grupo de tipo ABC Y
     * Usa la información obtenida por getParameters
     * Guarda los resultados en el objeto toOutput
     * @return El objeto toOutput, que es un atributo del objeto actual
     * @see TechniqueInput
     * @see TechniqueOutput
     */
    public TechniqueOutput solve(TechniqueInput toInput){
        int intNumberOfCases = 0;
        double dblValue = 0;

        Vector vtrDblDataAnswer = null;  //valores de los datos de la respuesta
        Vector vtrTotalAnswer = null; //vector total solo para la respuesta
        CommonUtilities cuElement= new CommonUtilities();
        LanguageSpecificManager lmsmStrings2 = new LanguageSpecificManager();
        String strTotalResults=null;
        TextTableConversion ttcTotalResults=null;
        statisticsFunctions sfElement = null;
        CommonUtilitiesStatistics cusElement = new CommonUtilitiesStatistics();
        Vector vtrDataRow = new Vector();
        Vector vtrTotalData = new Vector();
        Hashtable htAuxDataCategoryExplicative = null;
        Vector vtrDistinctExplicativeOne = null;
        Vector vtrDistinctExplicativeTwo = null;
        Vector vtrDistinctExplicativeThree = null;
        String strNameVariable = "";

        // If getParameters fails, the error is already recorded in toOutput and nothing else is
        // set. The caller gets toOutput back with no result values.
        if (getParameters(toInput)) {//fue exitoso
            vtrDblDataAnswer = cuElement.vtrDataToVtrDouble(vtrAnswerVariable);  //valores de los datos de la respuesta
            if (vtrDblDataAnswer !=null){//se pudieron obtener los datos de la variable (y)
                // The field is used, not the local intNumberOfCases declared above, which shadows
                // it and stays 0.
                this.intNumberOfCases = vtrDblDataAnswer.size();
                // Guardamos los datos obtenidos en el componente toOutput, que se encarga de almacenar los resultados
                toOutput.setTechniqueClassName(strTechniqueClassName);
                toOutput.setTechniqueName(strTechniqueName);
                // Se guarda el nombre de las variables (y),(a),(b) y (c)
                toOutput.setResultValue("Name Variable First", new String(strNameAnswerVariable));  
                toOutput.setResultValue("Name Variable Second", new String(strNameExplicativeVariableOne));  
                toOutput.setResultValue("Name Variable Third", new String(strNameExplicativeVariableTwo));
                toOutput.setResultValue("Name Variable Fourth", new String(strNameExplicativeVariableThree));
                toOutput.setResultValue("Number of Cases", new Integer(this.intNumberOfCases));
                strNote = "";

                //Se obtienen los elementos de la variable explicativa (a),(b) y (c)
                vtrDistinctExplicativeOne = cuElement.extractDifferentElements(vtrExplicativeVariableOne);
                // Each explanatory variable's distinct values are extracted once and reused by the
                // single-variable tables and the combined tables below.
                vtrDistinctExplicativeTwo = cuElement.extractDifferentElements(vtrExplicativeVariableTwo);
                vtrDistinctExplicativeThree = cuElement.extractDifferentElements(vtrExplicativeVariableThree);
               
                //guardamos el total
                vtrTotalAnswer = obtainVtrTotal (vtrDblDataAnswer);                

                // The total row is computed once, from the whole answer vector, and is the same
                // for all seven tables. It is not built from the group rows, so it does not depend
                // on how the groups split the data.
                strNameVariable=strNameExplicativeVariableOne;

                // Se obtiene la información para el primero campo ingresado de la variable explicativa
                vtrTotalData.clear();
                // Every table follows the same layout: header row, "-", one row per group, "-",
                // the total row, "-". Then it is rendered to text with TextTableConversion.
                getHeadStatistics(vtrTotalData, strNameVariable);
                //Se obtienen los datos para la tabla del resultado final con respecto a la primera variable (a)
                htAuxDataCategoryExplicative = cusElement.obtainAnswerInExplicative(vtrDblDataAnswer, vtrExplicativeVariableOne , vtrDistinctExplicativeOne);
                //se calculan las estadisticas correspondientes al primero campo ingresado de la variable explicativa
                setStatistic(htAuxDataCategoryExplicative, vtrTotalData);                

                //Se agrega la fila con el total
                vtrDataRow.clear();
                vtrDataRow.addElement(new String("-"));
                vtrTotalData.addElement(vtrDataRow.clone());
                // The same vtrTotalAnswer instance is added to all seven tables and is never
                // copied. Changing it after this point would change the total row of every table.
                vtrTotalData.addElement(vtrTotalAnswer);
                //se añade otro renglon separador para que el resultado final quede entre lineas horizontales
                vtrDataRow.clear();
                vtrDataRow.addElement(new String("-"));
                vtrTotalData.addElement(vtrDataRow.clone());               
                ttcTotalResults=new TextTableConversion(vtrTotalData);  //Para que quede en forma tabular.
                strTotalResults=ttcTotalResults.getTable();
                // The seven tables are published under "totalresults1" to "totalresults7", with
                // their row vectors under "Vector Total Results 1" to "Vector Total Results 7".
                // The order is a, b, c, a with b, a with c, b with c, and a with b with c.
                // Consumers depend on these keys and on this numbering.
                toOutput.setResultValue("totalresults1", strTotalResults);
                toOutput.setResultValue("Vector Total Results 1",(Vector) vtrTotalData.clone());
                vtrDataRow.clear();

                strNameVariable=strNameExplicativeVariableTwo;

                // Se obtiene la información para el segundo campo ingresado de la variable explicativa
                vtrTotalData.clear();
                getHeadStatistics(vtrTotalData, strNameVariable);
                //Se obtienen los datos para la tabla del resultado final con respecto a la segunda variable (b)
                htAuxDataCategoryExplicative = cusElement.obtainAnswerInExplicative(vtrDblDataAnswer, vtrExplicativeVariableTwo , vtrDistinctExplicativeTwo);               
                //se calculan las estadisticas correspondientes de la segunndo campo ingresado de la variable explicativa
                setStatistic(htAuxDataCategoryExplicative, vtrTotalData);
              

                //Se agrega la fila con el total
                vtrDataRow.addElement(new String("-"));
                vtrTotalData.addElement(vtrDataRow.clone());
                vtrTotalData.addElement(vtrTotalAnswer);
                //se añade otro renglon separador para que el resultado final quede entre lineas horizontales
                vtrDataRow.clear();
                vtrDataRow.addElement(new String("-"));
                vtrTotalData.addElement(vtrDataRow.clone());
                ttcTotalResults=new TextTableConversion(vtrTotalData);  //Para que quede en forma tabular.
                strTotalResults=ttcTotalResults.getTable();
                toOutput.setResultValue("totalresults2", strTotalResults);
                toOutput.setResultValue("Vector Total Results 2",(Vector) vtrTotalData.clone());
                vtrDataRow.clear();

                strNameVariable=strNameExplicativeVariableThree;

                // Se obtiene la información para el tercer campo ingresado de la variable explicativa
                 vtrTotalData.clear();
                getHeadStatistics(vtrTotalData, strNameVariable);
                //Se obtienen los datos para la tabla del resultado final con respecto a la tercer variable (c)
                htAuxDataCategoryExplicative = cusElement.obtainAnswerInExplicative(vtrDblDataAnswer, vtrExplicativeVariableThree , vtrDistinctExplicativeThree);              
                //se calculan las estadisticas correspondientes al tercer campo ingresado de la variable explicativa
                setStatistic(htAuxDataCategoryExplicative, vtrTotalData);                            
                //Se agrega la fila con el total
                vtrDataRow.addElement(new String("-"));
                vtrTotalData.addElement(vtrDataRow.clone());
                vtrTotalData.addElement(vtrTotalAnswer);
                //se añade otro renglon separador para que el resultado final quede entre lineas horizontales
                vtrDataRow.clear();
                vtrDataRow.addElement(new String("-"));
                vtrTotalData.addElement(vtrDataRow.clone());
                ttcTotalResults=new TextTableConversion(vtrTotalData);  //Para que quede en forma tabular.
                strTotalResults=ttcTotalResults.getTable();
                toOutput.setResultValue("totalresults3", strTotalResults);
                toOutput.setResultValue("Vector Total Results 3",(Vector) vtrTotalData.clone());
                vtrDataRow.clear();
               
                // The names are joined with " \n", so the first header cell of a combined table
                // spans one line per explanatory variable.
                strNameVariable=strNameExplicativeVariableOne + " \n" +strNameExplicativeVariableTwo +" ";

                //Se obtienen los datos para la tabla del resultado final con respecto a la suma de las dos variables (a) y (b)
                vtrTotalData.clear();
                // From here on, groups come from the overloads of obtainAnswerInExplicative that
                // take two or three explanatory vectors together with their distinct values,
                // instead of one.
                getHeadStatistics(vtrTotalData, strNameVariable);               
                //Se obtienen los datos para la tabla del resultado final con respecto a la aplicacion de la suma de las variables explicativas (a) y (b)
                htAuxDataCategoryExplicative = cusElement.obtainAnswerInExplicative(vtrDblDataAnswer, vtrExplicativeVariableOne ,vtrExplicativeVariableTwo ,vtrDistinctExplicativeOne,vtrDistinctExplicativeTwo);
               //se calculan las estadisticas correspondientes de la suma de las variables explicativas (a) y (b)
                setStatistic(htAuxDataCategoryExplicative, vtrTotalData);           

                //Se agrega la fila con el total
                vtrDataRow.addElement(new String("-"));
                vtrTotalData.addElement(vtrDataRow.clone());
                vtrTotalData.addElement(vtrTotalAnswer);
                //se añade otro renglon separador para que el resultado final quede entre lineas horizontales
                vtrDataRow.clear();
                vtrDataRow.addElement(new String("-"));
                vtrTotalData.addElement(vtrDataRow.clone());
                ttcTotalResults=new TextTableConversion(vtrTotalData);  //Para que quede en forma tabular.
                strTotalResults=ttcTotalResults.getTable();
                toOutput.setResultValue("totalresults4", strTotalResults);
                toOutput.setResultValue("Vector Total Results 4",(Vector) vtrTotalData.clone());
                vtrDataRow.clear();

                strNameVariable=strNameExplicativeVariableOne +  " \n" +strNameExplicativeVariableThree+" ";

                //Se obtienen los datos para la tabla del resultado final con respecto a la suma de las dos variables (a) y (c)               
                vtrTotalData.clear();
                getHeadStatistics(vtrTotalData, strNameVariable);
              
                //Se obtienen los datos para la tabla del resultado final con respecto a la aplicacion de la suma de las variables explicativas (a) y (c)
                htAuxDataCategoryExplicative = cusElement.obtainAnswerInExplicative(vtrDblDataAnswer, vtrExplicativeVariableOne ,vtrExplicativeVariableThree ,vtrDistinctExplicativeOne,vtrDistinctExplicativeThree );
                //se calculan las estadisticas correspondientes de la suma de las variables explicativas (a) y (c)
                setStatistic(htAuxDataCategoryExplicative, vtrTotalData);
              

                //Se agrega la fila con el total
                vtrDataRow.addElement(new String("-"));
                vtrTotalData.addElement(vtrDataRow.clone());
                vtrTotalData.addElement(vtrTotalAnswer);
                //se añade otro renglon separador para que el resultado final quede entre lineas horizontales
                vtrDataRow.clear();
                vtrDataRow.addElement(new String("-"));
                vtrTotalData.addElement(vtrDataRow.clone());
                ttcTotalResults=new TextTableConversion(vtrTotalData);  //Para que quede en forma tabular.
                strTotalResults=ttcTotalResults.getTable();
                toOutput.setResultValue("totalresults5", strTotalResults);
                toOutput.setResultValue("Vector Total Results 5",(Vector) vtrTotalData.clone());
                vtrDataRow.clear();

                strNameVariable=strNameExplicativeVariableTwo+ " \n" + strNameExplicativeVariableThree+" ";

                //Se obtienen los datos para la tabla del resultado final con respecto a la suma de las dos variables (b) y (c)
                vtrTotalData.clear();
                getHeadStatistics(vtrTotalData, strNameVariable);                
                //Se obtienen los datos para la tabla del resultado final con respecto a la aplicacion de la suma de las variables explicativas (b) y (c)
                 htAuxDataCategoryExplicative = cusElement.obtainAnswerInExplicative(vtrDblDataAnswer, vtrExplicativeVariableTwo ,vtrExplicativeVariableThree ,vtrDistinctExplicativeTwo,vtrDistinctExplicativeThree);
               //se calculan las estadisticas correspondientes de la suma de las variables explicativas (b) y (c)
                setStatistic(htAuxDataCategoryExplicative, vtrTotalData);               
                //Se agrega la fila con el total
                vtrDataRow.addElement(new String("-"));
                vtrTotalData.addElement(vtrDataRow.clone());
                vtrTotalData.addElement(vtrTotalAnswer);
                //se añade otro renglon separador para que el resultado final quede entre lineas horizontales
                vtrDataRow.clear();
                vtrDataRow.addElement(new String("-"));
                vtrTotalData.addElement(vtrDataRow.clone());
                ttcTotalResults=new TextTableConversion(vtrTotalData);  //Para que quede en forma tabular.
                strTotalResults=ttcTotalResults.getTable();
                toOutput.setResultValue("totalresults6", strTotalResults);
                toOutput.setResultValue("Vector Total Results 6",(Vector) vtrTotalData.clone());
                vtrDataRow.clear();
               
                strNameVariable=strNameExplicativeVariableOne +  " \n" + strNameExplicativeVariableTwo + " \n" + strNameExplicativeVariableThree +" ";

                //Se obtienen los datos para la tabla del resultado final con respecto a la suma de las tres variables (a), (b) y (c)
                 vtrTotalData.clear();
                getHeadStatistics(vtrTotalData, strNameVariable);                
                 //Se obtienen los datos para la tabla del resultado final con respecto a la aplicacion de la suma de las variables explicativas (a), (b) y (c)
                 htAuxDataCategoryExplicative = cusElement.obtainAnswerInExplicative(vtrDblDataAnswer, vtrExplicativeVariableOne ,vtrExplicativeVariableTwo,vtrExplicativeVariableThree ,vtrDistinctExplicativeOne,vtrDistinctExplicativeTwo,vtrDistinctExplicativeThree);
                 //se calculan las estadisticas al aplicar las variables explicativas sumadas (a), (b) y (c)
                 setStatistic(htAuxDataCategoryExplicative, vtrTotalData);                
                //Se agrega la fila con el total
                vtrDataRow.addElement(new String("-"));
                vtrTotalData.addElement(vtrDataRow.clone());
                vtrTotalData.addElement(vtrTotalAnswer);
                //se añade otro renglon separador para que el resultado final quede entre lineas horizontales
                vtrDataRow.clear();
                vtrDataRow.addElement(new String("-"));
                vtrTotalData.addElement(vtrDataRow.clone());
                ttcTotalResults=new TextTableConversion(vtrTotalData);  //Para que quede en forma tabular.
                strTotalResults=ttcTotalResults.getTable();
                toOutput.setResultValue("totalresults7", strTotalResults);
                toOutput.setResultValue("Vector Total Results 7",(Vector) vtrTotalData.clone());
          
                // The note is published after all seven tables. It is non-empty only if
                // getHeadStatistics saw standard error selected.
                toOutput.setResultValue("Note", new String(strNote));
            }

            else {
                // Reached when the answer values could not be converted to doubles. In that case
                // no table, name or case count is stored in toOutput.
                toOutput.errorOcurred(lmsmStrings2.getLiteral("errorexpectedanswervariablequantitative")); //Error no se pudieron obtener los datos de la variable (y).
            }
        }// end if

        // Se regresa el objeto output que ya contiene los resultados
        return toOutput;
    }
}
