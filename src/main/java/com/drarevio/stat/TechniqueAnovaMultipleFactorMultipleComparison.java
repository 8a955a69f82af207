package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

/**
 * Tecnica de comparaciones multiples para un ANOVA de tres factores.
 */

public class TechniqueAnovaMultipleFactorMultipleComparison implements ITechnique {

    /** indica una prueba LSD */
    private final int IC_LSD = 0;

    /** indica una prueba de intervalos Tukey */
    private final int IC_TUKEY = 1;

    /** indica una prueba de intervalos Scheffe */
    private final int IC_SCHEFFE = 2;

    /** indica una prueba de intervalos Bonferroni */
    private final int IC_BONFERRONI = 3;

    /** indica una interacion de 1 variables */
    private final int INTERACTION_LEVEL1 = 0;

    /** indica una interacion de 2 variables */
    private final int INTERACTION_LEVEL2 = 1;

    /** indica una interacion de 3 variables */
    private final int INTERACTION_LEVEL3 = 2;

    /** indica la primera variable explicativa */
    private final int EXP_VAR1 = 0;

    /** indica la segunda variable explicativa */
    private final int EXP_VAR2 = 1;

    /** indica la tercera variable explicativa */
    private final int EXP_VAR3 = 2;

    /** instancia que contiene el nombre de la tecnica. */
    private String strTechniqueName = null;

    /** instancia que contiene el nombre de la clase de tecnicas. */
    private String strTechniqueClassName = null;

    /** instancia que contiene el nombre de la variable respuesta. */
    private String strNameAnswerVariable = "";

    /** vector que contiene la variable respuesta. */
    private Vector vtrAnswerVariable = null;

    /** instancia que contiene el nombre de la 1ra variable explicativa. */
    private String strNameExplicativeVariableOne = "";

    /** vector que contiene la 1ra variable explicativa. */
    private Vector vtrExplicativeVariableOne = null;

    /** instancia que contiene el nombre de la 2da variable explicativa. */
    private String strNameExplicativeVariableTwo = "";

    /** vector que contiene la 2da variable explicativa. */
    private Vector vtrExplicativeVariableTwo = null;

    /** instancia que contiene el nombre de la 3ra variable explicativa. */
    private String strNameExplicativeVariableThree = "";

    /** vector que contiene la 3ra variable explicativa. */
    private Vector vtrExplicativeVariableThree = null;

    /** instancia que contiene el numero de casos. */
    private int intNumberOfCases = 0;

    /** instancia que contiene el factor (variable explicativa) escogido. */
    private int intFactor = 0;

    /** instancia que contiene el nivel de interaccion escogido. */
    private int intInteraction = 0;

    /** instancia que contiene la opcion escogida. */
    private int intOptionSelected = 0;

    /** instancia que contiene la opcion escogida. */
    private String strOptionSelected = "";

    /** instancia que contiene el nivel de significacion (alpha) en decimal. */
    private double dblAlpha = 0.0;

    /** instancia que contiene el nivel de confianza. */
    private double dblConfidenceLevel = 0.0;

    /** instancia que contiene los grados de libertad. */
    int intLibertyDegree = 0;

    /** instancia del estadistico para la con la 1ra variable de prueba */
    double dblStatisticExplicativeVarOne = 1.0;

    /** instancia del estadistico para la con la 2da variable de prueba */
    double dblStatisticExplicativeVarTwo = 0.0;

    /** instancia del estadisticoi para la con la 3ra variable de prueba */
    double dblStatisticExplicativeVarThree = 0.0;

    /** instancia de un vector de doubles con los datos de la variable respuesta. */
    private Vector vtrDblDataAnswer = null;

    /** instancia del vector que contiene las categorias de la var explicativa 1. */
    private Vector vtrDistinctExplicativeVariableOne = null;

    /** instancia del vector que contiene las categorias de la var explicativa 2. */
    private Vector vtrDistinctExplicativeVariableTwo = null;

    /** instancia del vector que contiene las categorias de la var explicativa 3. */
    private Vector vtrDistinctExplicativeVariableThree = null;

    /** instancia que contiene el modelo ANOVA factorial */
    private AnovaFactorial aElement = null;

    /** instancia de un vector de integer con los datos del numero de elementos en la variable Yi */
    private Vector vtrNumberElementsYiVariable = null;

    /** instancia de un vector de double con los datos promedios de la diferencia de la variable Yi */
    private Vector vtrLSMeansDifferenceYiVariable = null;

    /** instancia de un vector de double con los datos promedios de la variable Yi */
    private Vector vtrLSMeansYiVariable = null;

    /** instancia de un vector de double con los datos del error estandard de la variable Yi */
    private Vector vtrStandarErrorValueYiVariable = null;

    /** instancia de un vector de double con los datos de los limites de intervalo de confianza de la variable Yi */
    private Vector vtrICLimitsYiVariable = null;

    /** instancia de un vector de string con la marca ("*" o " ") de diferencia significativa de cada combinacion */
    private Vector vtrDifferences_Significatives = null;

    /** instancia de un vector de doubles con las medias de la variable explicativa seleccionada .*/
    private Vector vtrMeansExplicativeVarSelected = null;

    /** instancia de un vector de string con los nombres de la diferencia de los elementos de la var. explicativa seleccionada. */
    private Vector vtrDifferenceElementsExplicativeVarSelected = null;

    /** instancia de un vector de enteros con el numero de casos de cada categoria de la variable explicativa seleccionada. */
    private Vector vtrNumberElementsExplicativeVarSelected = null;

    /** instancia de un vector ordenado de nombre de variables explicativas seleccionada (su media). */
    private Vector vtrOrderedExplicativeVarLikeOrderedMean = null;

    /** instancia de un vector ordenado de medias de la variable explicativa. */
    private Vector vtrOrderedMean = null;

    /** instancia de un vector ordenado del numero de casos de cada variable explicativa seleccionada (como el promedio). */
    private Vector vtrOrderedSizes = null;

    /** instancia de un vector de string con los valores HOMOGENEOS */
    private Vector vtrHomogeneos = null;

    /** posicion inicial de las combinaciones del factor seleccionado */
    int intStartPosition = 0;

    /** Contiene el objeto output */
    private TechniqueOutput toOutput = null;

    /** Constructor */

    public TechniqueAnovaMultipleFactorMultipleComparison() {
        // The output object exists from the start so that errors raised while reading parameters
        // have somewhere to go.
        toOutput = new TechniqueOutput();
    }

    /**
     * Recibe parámetros del objeto input
     * @param input
     * @return true si los parametros son correctos
     */

    private boolean getParameters(TechniqueInput input) {
        // Reads the answer variable and then the three explicative variables in order. It stops at
        // the first one that is missing or unnamed, with its own message. Options fall back to
        // defaults: LSD, no interaction, first factor, 95 percent. Any exception gives a generic
        // error and false.
        Object objElement = null;
        VariableInfo viData = null;

        // Obteneniendo los parámetros de la variable de entrada
        try {
            strTechniqueClassName = input.getTechniqueClassName();
            strTechniqueName = input.getTechniqueName(); // Obtiene los parámetros entrantes
            // These lookup names must match the keys under which the input stores its variables.
            objElement = input.getVariables().getSingleVariable("Variable Respuesta");

            if(objElement != null && objElement instanceof VariableInfo) { // Si la variable es no nula, continua la ejecuccion
                viData = (VariableInfo) objElement;
                vtrAnswerVariable = viData.getVariableValues(); // Obtiene el vector de datos
                strNameAnswerVariable = viData.getVariableName(); // Obtiene el nombre de la variable

                if(strNameAnswerVariable == null) {
                    toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameAnswerVariable"));// Emergente de error
                    return false;
                }

                // Obteniendo los parámetros de las variables explicativas
                objElement = input.getVariables().getSingleVariable("Variable Explicativa 1");

                if(objElement != null && objElement instanceof VariableInfo) { // Si la variable es no nula, continua la ejecuccion
                    viData = (VariableInfo) objElement;
                    vtrExplicativeVariableOne = viData.getVariableValues(); // Obtiene el vector de datos
                    strNameExplicativeVariableOne = viData.getVariableName(); // Obtiene el nombre de la variable

                    if(strNameExplicativeVariableOne == null) {
                        toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameExplicativeVariables1"));
                        return false;
                    }

                    objElement = input.getVariables().getSingleVariable("Variable Explicativa 2"); // Obtiene la variable

                    if(objElement != null && objElement instanceof VariableInfo) { // Si la variable es no nula, continua la ejecuccion
                        viData = (VariableInfo) objElement;
                        vtrExplicativeVariableTwo = viData.getVariableValues(); // Obtiene el vector de datos
                        strNameExplicativeVariableTwo = viData.getVariableName(); // Obtiene el nombre de la variable

                        if(strNameExplicativeVariableTwo == null) {
                            toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameExplicativeVariables2"));
                            return false;
                        }

                        objElement = input.getVariables().getSingleVariable("Variable Explicativa 3"); // Obtiene la variable

                        if(objElement != null && objElement instanceof VariableInfo) { // Si la variable es no nula, continua la ejecuccion
                            viData = (VariableInfo) objElement;
                            vtrExplicativeVariableThree = viData.getVariableValues(); // Obtiene el vector de datos
                            strNameExplicativeVariableThree = viData.getVariableName(); // Obtiene el nombre de la variable

                            if(strNameExplicativeVariableThree == null) {
                                toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameExplicativeVariables3"));
                                return false;
                            }

                            objElement = input.getOptionValue("Option Selected"); // Obtiene la opcion

                            if(objElement != null && objElement instanceof Integer) { // Si la variable es no nula, continua la ejecuccion
                                intOptionSelected = ((Integer) objElement).intValue(); // Obtiene el valor intOptionSelected
                            }else {
                                intOptionSelected = IC_LSD;
                            }

                            objElement = input.getOptionValue("Interaction"); // Obtiene la interaccion

                            if(objElement != null && objElement instanceof Integer) { // Si la variable es no nula, continua la ejecuccion
                                intInteraction = ((Integer) objElement).intValue(); // Obtiene el valor
                            }else {
                                intInteraction = INTERACTION_LEVEL1;
                            }

                            objElement = input.getOptionValue("Factor"); // Obtiene el factor

                            if(objElement != null && objElement instanceof Integer) { // Si la variable es no nula, continua la ejecuccion
                                intFactor = ((Integer) objElement).intValue(); // Obtiene el valor
                            }else {
                                // The default factor is the first one.
                                intFactor = EXP_VAR1;
                            }

                            objElement = input.getOptionValue("Confidence Level"); // Obtiene el nivel de confianza
                            if(objElement != null && objElement instanceof Double) { // Si la variable es no nula, continua la ejecuccion
                                dblConfidenceLevel = ((Double) objElement).doubleValue(); // Obtiene el valor
                            }else {
                                // The default is in percent, like any value read above; 95 yields
                                // alpha 0.05 in solve.
                                dblConfidenceLevel = 95;
                            }

                            // Only Tukey restricts the level, to 90 through 99 inclusive; the
                            // other tests accept any value.
                            if((intOptionSelected == IC_TUKEY) && (dblConfidenceLevel > 99 || dblConfidenceLevel < 90 )) {
                                toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorConfidenceLevelTukeyMC"));
                                return false;
                            }

                            return true;
                        }else {

                            toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorExplicativeVariables3"));
                            return false;
                        }
                    }else{
                        toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorExplicativeVariables2"));
                        return false;
                    }
                }else {
                    toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorExplicativeVariables1"));
                    return false;
                }
            }else{
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorAnswerVariable"));
                return false;
            }
        }catch(Exception ex) {
            toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorInGetParameters")); // Envia una ventana de error si ocurrio un error
            return false;
        }

    }

    /**
     * Puts the final result into the TechniqueOutput object
     */
    private void setOutput() {
        // Builds two text tables. The first shows the selected factor's categories ordered by
        // mean, with sizes and homogeneous groups. The second shows each pairwise contrast with
        // its difference and limit.
        Vector vtrDataRow = new Vector();
        Vector vtrTotalData = new Vector();
        String strTotalResults = null;
        TextTableConversion ttcTotalResults = null;

        LanguageSpecificManager lsmLSM = new LanguageSpecificManager();

        // parametros de entrada
        toOutput.setTechniqueClassName(strTechniqueClassName);
        toOutput.setTechniqueName(strTechniqueName);
        toOutput.setResultValue("Name Variable First", new String(strNameAnswerVariable));
        toOutput.setResultValue("Name Variable Second", new String(strNameExplicativeVariableOne));
        toOutput.setResultValue("Name Variable Third", new String(strNameExplicativeVariableTwo));
        toOutput.setResultValue("Name Variable Fourth", new String(strNameExplicativeVariableThree));
        toOutput.setResultValue("Number of Cases", new Integer(intNumberOfCases));

        // Any interaction degree other than 0 or 1 is labelled as degree 3.
        if(intInteraction == INTERACTION_LEVEL1) {
            toOutput.setResultValue("strInteractionDegreeSelected", new String( lsmLSM.getLiteral("dialogwithoutinteraction")));
        }else if(intInteraction == INTERACTION_LEVEL2) {
            toOutput.setResultValue("strInteractionDegreeSelected", new String( lsmLSM.getLiteral("dialoginteractiondegree2")));
        }else {
            toOutput.setResultValue("strInteractionDegreeSelected", new String( lsmLSM.getLiteral("dialoginteractiondegree3")));
        }

        if(intOptionSelected == IC_LSD){
            toOutput.setResultValue("Option Selected", new String( lsmLSM.getLiteral("optioniclsd")));
            toOutput.setResultValue("Alpha", new Double(dblConfidenceLevel) + "%");
        }
        if(intOptionSelected == IC_TUKEY){
            toOutput.setResultValue("Option Selected", new String( lsmLSM.getLiteral("optionictukey")));
            toOutput.setResultValue("Alpha", new Double(dblConfidenceLevel) + "%");
        }
        if(intOptionSelected == IC_SCHEFFE){
            toOutput.setResultValue("Option Selected", new String( lsmLSM.getLiteral("optionicscheffe")));
            toOutput.setResultValue("Alpha", new Double(dblConfidenceLevel) + "%");
        }
        if(intOptionSelected == IC_BONFERRONI){
            toOutput.setResultValue("Option Selected", new String( lsmLSM.getLiteral("optionicbonferroni")));
            toOutput.setResultValue("Alpha", new Double(dblConfidenceLevel) + "%");
        }
        //	Fin parametros de entrada

        ///TABLA 1 - FILA 1
        vtrDataRow.clear();
        vtrDataRow.addElement(new String("-"));
        // Rows are cloned because vtrDataRow is cleared and reused for the next row.
        vtrTotalData.addElement(vtrDataRow.clone());

        //TABLA 1 -  FILA 2
        vtrDataRow.clear();
        // Any factor other than 0 or 1 is shown as the third variable, matching the rest of the
        // class.
        if(intFactor == EXP_VAR1) {
            vtrDataRow.add(new String(strNameExplicativeVariableOne));
        }else if(intFactor == EXP_VAR2) {
            vtrDataRow.add(new String(strNameExplicativeVariableTwo));
        }else {
            vtrDataRow.add(new String(strNameExplicativeVariableThree));
        }

        vtrDataRow.add(new String( lsmLSM.getLiteral("tableN")));
        vtrDataRow.add(new String( lsmLSM.getLiteral("tablemean")));
        vtrDataRow.add( new String ( lsmLSM.getLiteral("dialoghomogeneos")+ " ") );

        vtrTotalData.add(vtrDataRow.clone());

        //TABLA 1 - FILA 3
        vtrDataRow.clear();
        vtrDataRow.addElement(new String("-"));
        vtrTotalData.addElement(vtrDataRow.clone());

        //Imprimir todos los resultados de homogeneos
        for(int i = 0; i< vtrOrderedSizes.size() ; i++) {
            vtrDataRow = new Vector();
            vtrDataRow.addElement(new String((String)vtrOrderedExplicativeVarLikeOrderedMean.elementAt(i)));
            vtrDataRow.addElement(Integer.toString(((Integer) vtrOrderedSizes.elementAt(i)).intValue()));
            String strMean = Misc.toString(((Double) vtrOrderedMean.elementAt(i)).doubleValue(), 4);
            vtrDataRow.addElement(strMean + " ");
            vtrDataRow.addElement(new String((String)vtrHomogeneos.elementAt(i)+ " "));
            vtrTotalData.addElement(vtrDataRow.clone());
        }

        //TABLA 1 - FILA 4
        vtrDataRow.clear();
        vtrDataRow.addElement(new String("-"));
        vtrTotalData.addElement(vtrDataRow.clone());

        ttcTotalResults = new TextTableConversion(vtrTotalData);
        strTotalResults = ttcTotalResults.getTable();
        toOutput.setResultValue("totalresults1", strTotalResults);
        toOutput.setResultValue("Vector totalresults1", vtrTotalData);

        //END TABLAS DE HOMOGENEOS

        //TABLA 2
        //Clear the row and start a new table vector for new results
        vtrDataRow.clear();
        vtrTotalData = new Vector();

        ///TABLA 2 FILA 1
        vtrDataRow = new Vector();
        vtrDataRow.addElement(new String( lsmLSM.getLiteral("contrast")));
        vtrDataRow.addElement(new String( lsmLSM.getLiteral("diference")));
        vtrDataRow.addElement(new String( lsmLSM.getLiteral("limits")));
        vtrTotalData.addElement(vtrDataRow.clone());

        //TABLA 2 FILA 2
        vtrDataRow.clear();
        vtrDataRow.addElement(new String("-"));
        vtrTotalData.addElement(vtrDataRow.clone());

        //Imprime todos los resultados de IC

        int intNumberIterations = 0;
        int intLinealCounter = 0;


        if(intFactor == EXP_VAR1) {
            intNumberIterations = (int) aElement.getCombinatory(0);
            intLinealCounter = 0;
        }else if(intFactor == EXP_VAR2) {
            intNumberIterations = (int) aElement.getCombinatory(1);
            intLinealCounter = (int) aElement.getCombinatory(0);
        }else {
            intNumberIterations = (int) aElement.getCombinatory(2);
            // Comparison vectors from the model hold factor 1's pairs first, then factor 2's, then
            // factor 3's. getCombinatory(k) is taken as factor k's pair count, so the offset is
            // the sum over earlier factors. With 3, 4 and 2 categories, factor 3 starts at 3 + 6 =
            // 9.
            intLinealCounter = (int) aElement.getCombinatory(1) + (int) aElement.getCombinatory(0);
        }

        int i = 0;
        int j = 1;

        // Each pass emits one pair (i, j) with i < j. It advances j, and when j reaches the
        // category count it moves i up and restarts j at i + 1. With 3 categories the rows are 0
        // VS 1, 0 VS 2, 1 VS 2. The count must not exceed n(n - 1) / 2, or elementAt(j) runs past
        // the end.
        for(int cont = 0 ; cont < intNumberIterations ; cont++) {
            vtrDataRow = new Vector();

            if(intFactor == EXP_VAR1) {
                vtrDataRow.addElement(String.valueOf(new StringBuffer(new String((String)vtrDistinctExplicativeVariableOne.elementAt(i))).append(" VS ").append(new String((String)vtrDistinctExplicativeVariableOne.elementAt(j)))));
                j++;

                if(j == vtrDistinctExplicativeVariableOne.size()) {
                    i++;
                    j = i + 1;
                }
            }else if (intFactor == EXP_VAR2){
                vtrDataRow.addElement(String.valueOf(new StringBuffer(new String((String)vtrDistinctExplicativeVariableTwo.elementAt(i))).append(" VS ").append(new String((String)vtrDistinctExplicativeVariableTwo.elementAt(j)))));
                j++;

                if(j == vtrDistinctExplicativeVariableTwo.size()) {
                    i++;
                    j = i + 1;
                }

            }else {
                vtrDataRow.addElement(String.valueOf(new StringBuffer(new String((String)vtrDistinctExplicativeVariableThree.elementAt(i))).append(" VS ").append(new String((String)vtrDistinctExplicativeVariableThree.elementAt(j)))));
                j++;

                if(j == vtrDistinctExplicativeVariableThree.size()) {
                    i++;
                    j = i + 1;
                }
            }

            // Both cells start with this comparison's "*" or " " mark, read at the same flat index
            // as its difference and its limit.
            vtrDataRow.addElement((String)vtrDifferences_Significatives.elementAt(intLinealCounter) + Misc.toString(((Double)vtrLSMeansDifferenceYiVariable.elementAt(intLinealCounter)).doubleValue(), 4));
            vtrDataRow.addElement((String)vtrDifferences_Significatives.elementAt(intLinealCounter) + Misc.toString(((Double)vtrICLimitsYiVariable.elementAt(intLinealCounter)).doubleValue(), 4));
            vtrTotalData.addElement(vtrDataRow.clone());
            intLinealCounter++;
        }

        //TABLA 2 - FILA 3
        vtrDataRow = new Vector();
        vtrDataRow.addElement(new String("-"));
        vtrTotalData.addElement(vtrDataRow.clone());


        ttcTotalResults = new TextTableConversion(vtrTotalData);
        strTotalResults = ttcTotalResults.getTable();
        toOutput.setResultValue("totalresults2", strTotalResults);
        toOutput.setResultValue("Vector totalresults2", vtrTotalData);

        //END DE TABLA DE IC
    }

    /**
     * Finds the maximum value from a T-Distribution
     * @param dblAlpha the confidence value decimal
     * @param numElements the degrees of liberty
     * @return the maximum value
     */

    private double getTValue(double dblAlpha, double numElements) {
        return Distributions.AStudT(dblAlpha, numElements);
    }

    /**
     * Finds the maximum value from a F-Distribution in the Scheffe test
     * @param dblConfidenceLevel the confidence value
     * @param intGln int class specificating the degrees of liberty GLn and GLd
     * @param intGld int class specificating the degrees of liberty GLn and GLd
     * @return the maximum value
     */

    private double getFValue(double dblConfidenceLevel, int intGln, int intGld) {
        return Distributions.AFishF(dblConfidenceLevel, intGln, intGld);
    }

    /**
     * Finds the maximum value from a SR-Distribution
     * @param dblParam1; double, the confidence value decimal
     * @param dblParam2; double, the degrees of liberty
     * @param dblParam3; double, the number of groups
     * @return the maximum value
     */

    private double getSRValue(double dblParam1, double dblParam2, double dblParam3) {
        // The arguments are probability, degrees of freedom and number of groups, in the order
        // cltStatistic passes them.
        return Distributions.FD_SR_INV(dblParam1, dblParam2, dblParam3);
    }

    /**
     * Finds the statistic used in ech test
     */

    private void cltStatistic() {
        // All three statistics are computed whatever factor is selected, because the model's limit
        // computation takes all three.
        if(intOptionSelected == IC_LSD) {
            // LSD uses the two-sided t quantile at 1 - alpha / 2 with the model's error degrees of
            // freedom; alpha 0.05 gives 0.975.
            dblStatisticExplicativeVarOne = getTValue(1 - (dblAlpha / 2), intLibertyDegree);
            dblStatisticExplicativeVarTwo = getTValue(1 - (dblAlpha / 2), intLibertyDegree);
            dblStatisticExplicativeVarThree = getTValue(1 - (dblAlpha / 2), intLibertyDegree);

        }else if(intOptionSelected == IC_TUKEY){
            // Tukey uses the studentized range quantile at 1 - alpha, with the error degrees of
            // freedom and each factor's category count as the number of groups.
            dblStatisticExplicativeVarOne = getSRValue(1 - dblAlpha, intLibertyDegree, vtrDistinctExplicativeVariableOne.size());
            dblStatisticExplicativeVarTwo = getSRValue(1 - dblAlpha, intLibertyDegree, vtrDistinctExplicativeVariableTwo.size());
            dblStatisticExplicativeVarThree = getSRValue(1 - dblAlpha, intLibertyDegree, vtrDistinctExplicativeVariableThree.size());

        }else if(intOptionSelected == IC_SCHEFFE) {

            // Scheffe uses the F quantile at 1 - alpha, with k - 1 numerator degrees of freedom
            // and the error degrees of freedom as denominator.
            dblStatisticExplicativeVarOne = getFValue(1 - dblAlpha, vtrDistinctExplicativeVariableOne.size() - 1, intLibertyDegree);
            dblStatisticExplicativeVarTwo = getFValue(1 - dblAlpha, vtrDistinctExplicativeVariableTwo.size() - 1, intLibertyDegree);
            dblStatisticExplicativeVarThree = getFValue(1 - dblAlpha, vtrDistinctExplicativeVariableThree.size() - 1, intLibertyDegree);
        }else if(intOptionSelected == IC_BONFERRONI) {
            //Var 1
            double dblDenominadorVarOne = (vtrDistinctExplicativeVariableOne.size() * (vtrDistinctExplicativeVariableOne.size() - 1))/2;
            // With fewer than two categories m is 0. Forcing it to 1 avoids dividing by zero and
            // falls back to the LSD quantile 1 - alpha / 2.
            if(dblDenominadorVarOne == 0) dblDenominadorVarOne = 1;
            dblStatisticExplicativeVarOne = getTValue(1-(dblAlpha/(dblDenominadorVarOne* 2)), intLibertyDegree);

            //Var 2
            double dblDenominadorVarTwo = (vtrDistinctExplicativeVariableTwo.size() * (vtrDistinctExplicativeVariableTwo.size() - 1))/2;
            if(dblDenominadorVarTwo == 0) dblDenominadorVarTwo = 1;
            dblStatisticExplicativeVarTwo = getTValue(1-(dblAlpha/(dblDenominadorVarTwo * 2)), intLibertyDegree);
            //Var 3
            double dblDenominadorVarThree = (vtrDistinctExplicativeVariableThree.size() * (vtrDistinctExplicativeVariableThree.size() - 1))/2;
            if(dblDenominadorVarThree == 0) dblDenominadorVarThree = 1;
            dblStatisticExplicativeVarThree = getTValue(1-(dblAlpha/(dblDenominadorVarThree* 2)), intLibertyDegree);
        }
    }


    /**
     * Find the vectors of the explicative variable selected
     */

    private void cltElementsVectorsOfExplicativeVarSelected() {
        double dblActual = 0.0;
        int intActual = 0;

        //Obtiene todas las medias
        vtrLSMeansYiVariable = aElement.getAverageYi(intInteraction);

        vtrMeansExplicativeVarSelected = new Vector();
        vtrNumberElementsExplicativeVarSelected = new Vector();
        vtrDifferenceElementsExplicativeVarSelected = new Vector();

        // Para la variable explicativa 1
        if(intFactor == EXP_VAR1) {
            for(int i = 0 ; i < vtrDistinctExplicativeVariableOne.size() ; i++) {
                // Index 0 is skipped, so factor 1's levels sit at indices 1 to n1.
                dblActual = ((Double)vtrLSMeansYiVariable.elementAt(i + 1)).doubleValue();
                vtrMeansExplicativeVarSelected.addElement(new Double(dblActual));
                intActual = ((Integer)vtrNumberElementsYiVariable.elementAt(i + 1)).intValue();
                vtrNumberElementsExplicativeVarSelected.addElement(new Integer(intActual));
                vtrDifferenceElementsExplicativeVarSelected.addElement(new String((String)vtrDistinctExplicativeVariableOne.elementAt(i)));
            }

            // Para la variable explicativa 2
        }else if (intFactor == EXP_VAR2) {
            for(int i = 0 ; i < vtrDistinctExplicativeVariableTwo.size() ; i++) {
                // Index 0 of the mean and count vectors is skipped, and factor 2's levels follow
                // factor 1's. With 3 levels in factor 1, factor 2's first level is read at 1 + 0 +
                // 3 = 4.
                dblActual = ((Double)vtrLSMeansYiVariable.elementAt(i + 1 + vtrDistinctExplicativeVariableOne.size())).doubleValue();
                vtrMeansExplicativeVarSelected.addElement(new Double(dblActual));
                intActual = ((Integer)vtrNumberElementsYiVariable.elementAt(i + 1 + vtrDistinctExplicativeVariableOne.size())).intValue();
                vtrNumberElementsExplicativeVarSelected.addElement(new Integer(intActual));
                vtrDifferenceElementsExplicativeVarSelected.addElement(new String((String)vtrDistinctExplicativeVariableTwo.elementAt(i)));
            }

            // intStartPosition marks where this factor's pairs begin in the flat comparison
            // vectors. For factor 1 it keeps its initial 0.
            intStartPosition = (int) aElement.getCombinatory(0); // Obtiene número de combinatorias de v I

            // Para la variable explicativa 3
        }else {
            for(int i = 0 ; i < vtrDistinctExplicativeVariableThree.size() ; i++) {
                // Factor 3's levels follow those of factors 1 and 2. With 3 and 2 levels, its
                // first level is at index 1 + 3 + 2 = 6.
                dblActual = ((Double)vtrLSMeansYiVariable.elementAt(i + 1 + vtrDistinctExplicativeVariableOne.size() + vtrDistinctExplicativeVariableTwo.size())).doubleValue();
                vtrMeansExplicativeVarSelected.addElement(new Double(dblActual));
                intActual = ((Integer)vtrNumberElementsYiVariable.elementAt(i + 1 + vtrDistinctExplicativeVariableOne.size() + vtrDistinctExplicativeVariableTwo.size())).intValue();
                vtrNumberElementsExplicativeVarSelected.addElement(new Integer(intActual));
                vtrDifferenceElementsExplicativeVarSelected.addElement(new String((String)vtrDistinctExplicativeVariableThree.elementAt(i)));
            }

            intStartPosition = (int) aElement.getCombinatory(0) + (int) aElement.getCombinatory(1); // Obtiene número de combinatorias de v I v II

        }
    }


    /**
     * Finds the significatives differences
     * @param vtrDifferences Vector with the differences between two groups
     * @param vtrLimits Vector with the limits
     * @return vtrResult Vector containing "*" for a significative difference or a blank space otherwise
     */

    private Vector cltDifferencesSignificatives(Vector vtrDifferences , Vector vtrLimits) {
        Vector vtrResult = new Vector();
        double dblLimitValue;
        double dblDifferenceValue;

        // The loop runs over the limits, so the differences vector must be at least as long. Signs
        // are ignored on both sides. A difference equal in size to its limit counts as
        // significant, since only a strictly larger limit gives " ".
        for(int i = 0; i < vtrLimits.size() ; i++) {
            dblLimitValue = ((Double)vtrLimits.elementAt(i)).doubleValue();
            dblDifferenceValue = ((Double)vtrDifferences.elementAt(i)).doubleValue();

            if(Math.abs(dblLimitValue) > Math.abs(dblDifferenceValue)) {
                vtrResult.addElement(new String(" "));
            }else {
                vtrResult.addElement(new String("*"));
            }
        }
        return vtrResult;
    }

    /**
     * Comprueba que las variables seleccionadas sean correctas.
     * Especificamente, que la variable de respuesta sea cuantitativa.
     * La precondicion es de condicion necesaria pero no suficiente.
     * @return bln true - si las variables son correctas.
     * false - si las variables no son correctas.
     */

    public boolean getCorrectVariables() {

        LanguageSpecificManager lsmLSM = new LanguageSpecificManager();

        // comprueba que la variable 1 es cuantitativa.
        if(vtrDblDataAnswer == null) {
            // vtrDblDataAnswer is set in solve before this call; null here is taken to mean the
            // answer could not be read as numbers.
            toOutput.errorOcurred(lsmLSM.getLiteral("errorexpectedanswervariablequantitative"));
            return false;
        }

        CommonUtilities cuElement = new CommonUtilities();

        // The variance check uses a flat double vector, built apart from the one passed to the
        // model.
        Vector vtrDblDataAnswerAux = cuElement.vtrDataToVtrDouble(vtrAnswerVariable);
        statisticsFunctions statFunctions = new statisticsFunctions(vtrDblDataAnswerAux);

        // la variable respuesta no puede ser constante (varianza 0)
        if(statFunctions.getVariance() == 0) {
            toOutput.errorOcurred(lsmLSM.getLiteral("errorAnswerVariableNotConstant"));
            return false;
        }

        // Vector equality compares values element by element, so two columns with identical data
        // are rejected even under different names.
        if(vtrExplicativeVariableOne.equals(vtrExplicativeVariableTwo)) {
            toOutput.errorOcurred(lsmLSM.getLiteral("varsexplicativesmusttobedifferents"));
            return false;
        }

        if(vtrExplicativeVariableOne.equals(vtrExplicativeVariableThree)) {
            toOutput.errorOcurred(lsmLSM.getLiteral("varsexplicativesmusttobedifferents"));
            return false;
        }

        if(vtrExplicativeVariableTwo.equals(vtrExplicativeVariableThree)) {
            toOutput.errorOcurred(lsmLSM.getLiteral("varsexplicativesmusttobedifferents"));
            return false;
        }


        //Comprueba que las variables explicativas tengan al menos dos datos distintos
        //Si todas las variables explicativas son inválidas por no tener 2 categorias
        if(vtrDistinctExplicativeVariableOne.size() < 2 && vtrDistinctExplicativeVariableTwo.size() < 2 && vtrDistinctExplicativeVariableThree.size() < 2) {
            toOutput.errorOcurred(lsmLSM.getLiteral("errorexplicativevariable1and2and3minustwocategories"));
            return false;
        }

        //Si dos variables explicativas con inválidas por no tener 2 categorias
        if(vtrDistinctExplicativeVariableOne.size() < 2 && vtrDistinctExplicativeVariableTwo.size() < 2) {
            toOutput.errorOcurred(lsmLSM.getLiteral("errorexplicativevariable1and2minustwocategories"));
            return false;
        }

        if(vtrDistinctExplicativeVariableOne.size() < 2 && vtrDistinctExplicativeVariableThree.size() < 2) {
            toOutput.errorOcurred(lsmLSM.getLiteral("errorexplicativevariable1and3minustwocategories"));
            return false;
        }

        if(vtrDistinctExplicativeVariableTwo.size() < 2 && vtrDistinctExplicativeVariableThree.size() < 2) {
            toOutput.errorOcurred(lsmLSM.getLiteral("errorexplicativevariable2and3minustwocategories"));
            return false;
        }
        //Si una variable explicativa es inválidas por no tener 2 categorias
        if(vtrDistinctExplicativeVariableOne.size() < 2) {
            toOutput.errorOcurred(lsmLSM.getLiteral("errorexplicativevariable1minustwocategories"));
            return false;
        }

        if(vtrDistinctExplicativeVariableTwo.size() < 2) {
            toOutput.errorOcurred(lsmLSM.getLiteral("errorexplicativevariable2minustwocategories"));
            return false;
        }

        if(vtrDistinctExplicativeVariableThree.size() < 2) {
            toOutput.errorOcurred(lsmLSM.getLiteral("errorexplicativevariable3minustwocategories"));
            return false;
        }


        // Passing here is necessary but not sufficient; the model can still reject the data in
        // solve.
        return true;
    }


    /**
     * Solves the technique.
     * @param tiInput the input data of the technique
     * @return the technique output
     */
    public TechniqueOutput solve(TechniqueInput tiInput) {
        CommonUtilities cuElement = new CommonUtilities();
        LanguageSpecificManager lsmLSM = new LanguageSpecificManager();

        // obtiene los datos de entrada a traves del metodo getParameters()
        if(getParameters(tiInput)) {

            // The distinct category vectors filled here must be ready before getCorrectVariables,
            // which reads their sizes.
            vtrDblDataAnswer = cuElement.vtrDataToVtrVtrDouble(vtrAnswerVariable);
            vtrDistinctExplicativeVariableOne = cuElement.extractDifferentElements(vtrExplicativeVariableOne);
            vtrDistinctExplicativeVariableTwo = cuElement.extractDifferentElements(vtrExplicativeVariableTwo);
            vtrDistinctExplicativeVariableThree = cuElement.extractDifferentElements(vtrExplicativeVariableThree);

            // On rejection the output already carries the error message.
            if (!getCorrectVariables())
                return toOutput;

            aElement = new AnovaFactorial(vtrExplicativeVariableOne, vtrExplicativeVariableTwo, vtrExplicativeVariableThree, vtrDblDataAnswer, strNameExplicativeVariableOne, strNameExplicativeVariableTwo, strNameExplicativeVariableThree, strNameAnswerVariable, intInteraction);

            // The model is checked at the chosen interaction degree before any result is read from
            // it. Any degree other than 0 or 1 is checked as degree 3.
            if(intInteraction == INTERACTION_LEVEL1) {
                if(!aElement.getModelPossibleInteractionLevel1()) {
                    toOutput.errorOcurred(lsmLSM.getLiteral("nopossibleexecutemodel"));
                    return toOutput;
                }
            }else if(intInteraction == INTERACTION_LEVEL2) {
                if(!aElement.getModelPossibleInteractionLevel2()) {
                    toOutput.errorOcurred(lsmLSM.getLiteral("nopossibleexecutemodelinteraction"));
                    return toOutput;
                }
            }else {
                if(!aElement.getModelPossibleInteractionLevel3()){
                    toOutput.errorOcurred(lsmLSM.getLiteral("nopossibleexecutemodelinteraction"));
                    return toOutput;
                }
            }

            intNumberOfCases = aElement.getNumberOfCases();
            vtrNumberElementsYiVariable = aElement.getNumberElementsYi();
            vtrLSMeansDifferenceYiVariable = aElement.getAverageYiMultipleComparison(intInteraction);
            // The confidence level is a percentage, so 95 gives alpha = 0.05.
            dblAlpha = (100 - dblConfidenceLevel)/100;


            //Verifica los grados de libertad
            intLibertyDegree = aElement.getGLDG(intInteraction);

            //Calcula las distribuciones
            cltStatistic();

            //Calcula los limites
            vtrStandarErrorValueYiVariable = aElement.getStandarErrorYiMultipleComparison(intInteraction);
            // The limits use the three statistics just computed, so this call must follow
            // cltStatistic.
            vtrICLimitsYiVariable = aElement.getICLimitsYiMultipleComparison(intOptionSelected, dblStatisticExplicativeVarOne, dblStatisticExplicativeVarTwo, dblStatisticExplicativeVarThree);

            //Calcula las diferencias significativas de cada combinacion
            vtrDifferences_Significatives = cltDifferencesSignificatives(vtrLSMeansDifferenceYiVariable, vtrICLimitsYiVariable);
            // This sets intStartPosition, which cltHomogeneos reads below, so it must run first.
            cltElementsVectorsOfExplicativeVarSelected();
            AnovaHomogeneanGroups hgElement = new AnovaHomogeneanGroups();
            Vector orderedVectors = hgElement.orderThreeVectors(vtrMeansExplicativeVarSelected, vtrDifferenceElementsExplicativeVarSelected, vtrNumberElementsExplicativeVarSelected);

            // orderThreeVectors returns the means at index 0, category names at 1 and sizes at 2,
            // all in the same order.
            vtrOrderedExplicativeVarLikeOrderedMean = (Vector)orderedVectors.elementAt(1);
            vtrOrderedMean = (Vector)orderedVectors.elementAt(0);
            vtrOrderedSizes = (Vector)orderedVectors.elementAt(2);

            // intStartPosition is passed along with the flat pair differences and limits, so only
            // the selected factor's block of comparisons is used.
            vtrHomogeneos = hgElement.cltHomogeneos(0, vtrOrderedExplicativeVarLikeOrderedMean.size(), intStartPosition, vtrOrderedMean, vtrLSMeansDifferenceYiVariable, vtrICLimitsYiVariable);

            setOutput();

        }
        return toOutput;
    }

}
