/*
 * Fits a binary logistic regression to one two-valued answer variable and a set of quantitative
 * explicative variables, then formats the results as text tables in a TechniqueOutput. solve
 * drives the run: getParameters reads and validates the input and options into fields, the
 * explicative values are converted to Double vectors, and the full variable set is checked once
 * for a perfect linear combination. One of three fits then runs: the complete model, forward
 * selection or backward elimination, with the stepwise choices driven by likelihood-ratio
 * p-values. Every fit writes its results into shared fields through LogarithmicRegression, and
 * setOutput reads those fields last, so it depends on the fit having filled them. Stepwise runs
 * also accumulate a step-by-step table in vtrOutputStepToStep.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.math.ParseVector;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Implements ITechnique through solve. One instance holds the parsed input, the latest fit results
 * and the step rows of a run as fields, so the private methods pass data to each other through
 * those fields rather than through return values.
 */
public class TechniqueLogRegressionModel implements ITechnique {
//Constantes
    private final int SELECTED_VALUE0 = 0; //valor marcado (Valor 0)
    private final int SELECTED_VALUE1 = 1; //valor marcado (Valor 1)
    /**
     * Values of the "Termino Constante" option. With YES_CONSTANT the coefficient-style vectors
     * hold the constant at index 0, so setOutput reads variable rows one position later.
     */
    private final int NO_CONSTANT = 0; // no contemplar termino constante
    private final int YES_CONSTANT = 1; // contemplar termino constante
    /**
     * Modes of "Modelo Seleccionado" handled by the switch in solve; any other value matches no
     * case there, so no fit method is called.
     */
    private final int SELECT_COMPLETE_MODEL = 0; // modelo con todas las variables
    private final int SELECT_FORWARD_MODEL = 1; // modelo con seleccion de variables, adicionar caracteristicas
    private final int SELECT_BACKWARD_MODEL = 2; // modelo con seleccion de variables, eliminar caracteristicas
        //Atributos
    //Salidas para la salida de la tecnica
    private String strTechniqueName = null; //Nombre de la tecnica
    /**
     * Copied from the input and handed back unchanged to the output in setOutput.
     */
    private String strTechniqueClassName = null;
    /**
     * strNameExplicativeVariables is the comma-joined list built in getParameters; for variables
     * age and weight it becomes "age, weight".
     */
    private String strNameAnswerVariable = "", strNameExplicativeVariables = ""; //Nombres de las respuesta variable y explicativas
    /**
     * Names in input order at first. A STEP_TOTAL call of model_reg_log replaces them with the
     * names of the final model, and a stepwise run that ends with no variables sets an empty
     * Vector, so the tables in setOutput list only the variables that were kept.
     */
    private Vector vtrNameExplicativeVariables = null;
    private Vector vtrAnswerVariable = null; //Variable Respuesta
    /**
     * After solve the second element holds one Vector of Doubles per explicative, in the same
     * order as the names in the first element; every candidate set built by the stepwise methods
     * keeps this two-element shape.
     */
    private Vector vtrExplicativeVariables = null; //Variable Explicativa (recibida como vector 0=Vector nombre de variables(String)
                                                  //1=Vector de las Variables explicativas (Double)
    private Vector vtrDblDataExplicatives = null;
    /**
     * Size of the answer variable. It sets the number of cases in the header and the 2n·ln 2
     * baseline used when there is no constant term.
     */
    private int intNumberOfCases = 0;
    private int intCodigo = 0; //Valor Observado
    /**
     * intConstantTerm is taken from the input with no range check. Only the value YES_CONSTANT
     * adds the index offset in setOutput, so any other value is laid out as a model without a
     * constant.
     */
    private int intConstantTerm = 0, intSelectedOption = 0; //Termino Constante
    private TechniqueOutput toOutput = null;
    /**
     * Sequence of -2 log-likelihood values from the latest fit. The stepwise code reads its last
     * element as the fitted value, and setOutput labels its first row as the null model and its
     * last row as the final model.
     */
    private Vector vtrLogLikelihood = null;
    /**
     * These vectors carry the constant at index 0 when it is in the model, followed by one entry
     * per variable in the order of vtrNameExplicativeVariables.
     */
    private Vector vtrCoefficient = null, vtrEE = null, vtrWald = null, vtrGL = null, vtrPValue = null;
    /**
     * setOutput reads vtrOR, vtrICInf and vtrICSup at the variable's row with no offset for the
     * constant, unlike vtrR and the vectors on the line above.
     */
    private Vector vtrR = null, vtrOR = null, vtrICInf = null, vtrICSup = null;
    /**
     * Each is read as [Integer count predicted as the modeled value, Integer count predicted as
     * the other value, Double percent correct]; the first row is for cases observed with the
     * modeled value.
     */
    private Vector vtrClassObserved = null, vtrClassNotObserved = null;
    /**
     * Five entries read by position in setOutput: positive predictive value, negative predictive
     * value, sensitivity, specificity and Youden index. A null or zero entry is printed as not
     * applicable.
     */
    private Vector vtrDiagnosticIndex = null;
    private double dblPerHundredCorrect = 0, dblSquareChi = 0, dblGL = 0, dblPvalue = 0, dblR2CS = 0, dblR2N = 0;
    /**
     * Must lie strictly between 0 and 1; getParameters rejects 0, 1 and anything outside, and
     * falls back to 0.5 when the option is absent.
     */
    private double dblCutPoint = 0.5; //Inicializo el punto de corte en 0.5
    /**
     * Holds 100 minus the Alpha option, so Alpha 5 gives 95. The interval calls pass 100 -
     * dblConfidenceLevel, which gives the Alpha value back.
     */
    private double dblConfidenceLevel = 95; // Nivel de Confianza
    /**
     * intNumValue1 and intNumValue2 count the cases with the modeled and the other answer value;
     * intGL is the degrees of freedom printed with the model chi-square.
     */
    private int intNumValue1 = 0, intNumValue2 = 0, intGL = 0;

    /**
     * After getParameters succeeds this holds exactly two distinct answer values, which every
     * later index into it relies on.
     */
    private String[] straDifferentValues = null;
    /**
     * Positions in straDifferentValues of the modeled value (intIndex1) and the other value
     * (intIndex2); they are always 0 and 1 in some order.
     */
    private int intIndex1, intIndex2;
    /**
     * Message returned by LogarithmicRegression.getModel for the latest fit. setOutput compares it
     * with localized literals to decide which tables to show, and copies it with new String, so it
     * must be non-null when setOutput runs.
     */
    private String strMessageModel = null; //Mensaje de Avisos, errores del modelo
    // Mensajes para el modelo parcial
    private String strMessageModelNoComplete1 = "", strMessageModelNoComplete2 = "";
    /**
     * Set true in solve once the parameters are valid. A stepwise run resets it to false when no
     * variable is left, and setOutput then takes its no-variables branch.
     */
    private boolean boolExecuteModel = false; //Se ejecutó el modelo
    /**
     * Thresholds for stepwise selection. Forward entry needs the smallest p-value to be strictly
     * below dblpToInput; backward removal needs the largest p-value to be strictly above
     * dblpToOutput. Both default to 0.1.
     */
    private double dblpToInput = 0.0, dblpToOutput = 0.0; // p-para-entrar y p-para-salir
    /**
     * Bounds the number of stepwise tests and is also passed to every LogarithmicRegression fit.
     */
    private int intNumMaxIterations = 0;
    /**
     * When it equals SELECTED, the stepwise runs record one block of rows per step and setOutput
     * prints the step table.
     */
    private int intListAllIterations = 0;
    /**
     * Reused as the stop flag of the stepwise loops and as the value of the list-all-iterations
     * option.
     */
    private final int NO_SELECTED = 0;
    private final int SELECTED = 1;
    /**
     * Passed to model_reg_log: STEP_PARTIAL copies only what a stepwise test needs, and STEP_TOTAL
     * copies every result field that setOutput prints.
     */
    private final int STEP_PARTIAL = 0;
    private final int STEP_TOTAL = 1;
    /**
     * Rows are appended by setOutputStepi during a stepwise run; setOutput renders them after the
     * header built by initOutputStepToStep.
     */
    private Vector vtrOutputStepToStep = new Vector(); //Almacenar los pasos, cuando es step to step
    /**
     * Each stepwise method resets it to false at its start; setOutput adds the only-constant
     * message when it is true.
     */
    private boolean onlyConstant = false; //Indica si solo quedo en el modelo la constante

    //Constructor
    public TechniqueLogRegressionModel() {
        // The output object exists from construction so that getParameters and solve can record
        // errors in it before any result is set.
        toOutput = new TechniqueOutput();
    }

    //Métodos dafault/privados
    //MODELO LOGISTICO BINARIO
    /////////////////////////////////////////////////////////////////
    /**
     * Obtiene los parámetros enviados por el corazon
     * Los guarda en las variables locales de este objeto.
     * @param input TechniqueInput.
     * @return true si sucedió todo ok, false si ocurrio algun error.
     */
    private boolean getParameters(TechniqueInput input) {
        //Declaracion de Variables
        Object objElement = null; //Objeto para tomar el parametro
        // Name of the explicative being read; a null name aborts with an error.
        String strName = null;
        VariableInfo viData = null; //Varibles para la extraccion de información relacionada con las vars. respuesta y explicativas
        Vector vtrVarExplicatives = null, vtrVarDataExplicatives = null; //Varibles para la extraccion de información relacionada con las vars. respuesta y explicativas

        // Source of the localized message and table texts, looked up by key.
        LanguageSpecificManager lsmLanguage = new LanguageSpecificManager();

        // Any exception not foreseen below, such as a failed cast while reading an option, is
        // reported as errorInGetParameters and makes the method return false.
        try {
            /* Identifico los miembros del objeto input los cuales son el vector con los objetos
            VariableInfo y las Option  Selecionadas, los parseo al formato adecuado para
            la técnica (double) y realizo todas las validaciones posibles para estos parametros
            (estén presentes todas las posibles opciones, sean del tipo adecuado, etc. )*/

            //Obtiene el nombre de la clase que contiene esta tecnica
            strTechniqueClassName = input.getTechniqueClassName();
            strTechniqueName = input.getTechniqueName(); //Tomo el nombre de la metodologia

            //Obtengo 2 Variables de tipo VariableInfo
            //1) La variable respuesta
            objElement = input.getVariables().getSingleVariable("Variable Respuesta");
            // The instanceof test also rejects null. The number of cases comes from the answer
            // variable alone.
            if (objElement != null && objElement instanceof VariableInfo) {
                viData = (VariableInfo) objElement;
                vtrAnswerVariable = viData.getVariableValues(); //Tomo los valores de la variable respuesta
                intNumberOfCases = vtrAnswerVariable.size();
                strNameAnswerVariable = viData.getVariableName(); //Obtiene el nombre de la variable respuesta
                if (strNameAnswerVariable == null) {
                    //Mensaje de error no se encontro el nombre de la variable respuesta
                    toOutput.errorOcurred(lsmLanguage.getLiteral("errorNameAnswerVariable"));
                    return false;
                }
            }else{
                //Mensaje de error no se encontro la variable respuesta
                toOutput.errorOcurred(lsmLanguage.getLiteral("errorAnswerVariable"));
                return false;
            }
            //Capturo el conjunto de variables explicativas
            objElement = input.getVariables().getMultipleVariableSet("Variable(s) Explicativa(s)");
            // Every element must be a VariableInfo, and one element of another type aborts the
            // whole read. An empty set passes this check with no names and an empty name string.
            if (objElement != null && objElement instanceof Vector) {
                vtrVarExplicatives = (Vector) objElement; //Obtengo el vector conteniendo los objetos VariableInfo
                vtrVarDataExplicatives = new Vector(); //Vector para almacenar los valores (vectores) de las variables explicativas
                vtrNameExplicativeVariables = new Vector(); //COntiene los nombres de las variables explicativas
                // queridas después para mostrar en el output
                for (int i = 0; i < vtrVarExplicatives.size(); i++) {
                    if (vtrVarExplicatives.elementAt(i) instanceof VariableInfo) {
                        viData = (VariableInfo) vtrVarExplicatives.elementAt(i);
                        strName = viData.getVariableName();
                        if (strName == null) {
                            //Mensaje de error. No se pudo obtener el nombre de alguna variable explicativa
                            toOutput.errorOcurred(lsmLanguage.getLiteral("errorNameExplicativeVariables"));
                            return false;
                        }
                        //Obtengo el nombre de la variable explicativa
                        vtrNameExplicativeVariables.addElement(strName);
                        //Obtengo los valores de la variable explicativa
                        vtrVarDataExplicatives.addElement(viData.getVariableValues());
                        // The first name starts the string and later names are appended after a
                        // comma; names a, b, c give "a, b, c".
                        if (i == 0) { //Para obtener el nombre completo de la variable solo se adiciona su nombre
                            strNameExplicativeVariables = strName;

                        } else { //Para tener un string con todas las variables , se adiciona una coma y el nuevo nombre
                            strNameExplicativeVariables = strNameExplicativeVariables + (", " + strName);
                        }
                    } else {
                        //Mensaje de Error. alguno de los elementos no es de tipo VariableInfo como se esperaba
                        toOutput.errorOcurred(lsmLanguage.getLiteral("errorExplicativeVariables"));
                        return false;
                    }
                }
                //Ordeno la información obtenida en un solo vector de 2 posiciones conteniendo
                //0. Nombre de las variables explicativas (String) (Vector nombres)
                //1. Valores de las variables explicativas (Vector)
                vtrExplicativeVariables = new Vector();
                vtrExplicativeVariables.addElement(vtrNameExplicativeVariables); //El vector de Strings con los nombres de las vaeriables explicativas
                // Vector.clone is shallow: the new outer Vector still refers to the same value
                // Vectors that the VariableInfo objects returned.
                vtrExplicativeVariables.addElement((Vector) vtrVarDataExplicatives.clone()); //El vector conteniendo los vectores de valores de las vars. explicativas


            } else {
                //Mensaje de Error. alguno de los elementos no es de tipo VariableInfo como se esperaba
                toOutput.errorOcurred(lsmLanguage.getLiteral("errorExplicativeVariables"));
                return false;
            }
            //Tomar los parámetros Opcionales
            // Opción: Valor Observado
            if (input.getOptionValue("Valor Observado") instanceof Integer) {
                intCodigo = ((Integer) (input.getOptionValue("Valor Observado"))).intValue();
                if ((intCodigo != SELECTED_VALUE0) && (intCodigo != SELECTED_VALUE1)) {
                    intCodigo = SELECTED_VALUE0; //Por defecto, el código es 0 si no es correcto
                }
            }else{
                intCodigo = SELECTED_VALUE0; //por defecto
            }
            // Opción: Término Constante
            if (input.getOptionValue("Termino Constante") instanceof Integer) {
                // Used as given; only YES_CONSTANT changes the layout in setOutput.
                intConstantTerm = ((Integer) (input.getOptionValue("Termino Constante"))).intValue();
            }else{
                intConstantTerm = YES_CONSTANT; //por defecto
            }
            // Opción: Modelo seleccionado
            if (input.getOptionValue("Modelo Seleccionado") instanceof Integer) {
                intSelectedOption = ((Integer) (input.getOptionValue("Modelo Seleccionado"))).intValue();
            }else{
                intSelectedOption = SELECT_COMPLETE_MODEL; //por defecto
            }
            // Opción: Punto de Corte
            if (input.getOptionValue("Punto Corte") instanceof Double) {
                dblCutPoint = ((Double) (input.getOptionValue("Punto Corte"))).doubleValue();
                // The bounds are exclusive, so 0.0 and 1.0 are both refused with
                // errorcutpointlimits.
                if (dblCutPoint <= 0 || dblCutPoint >= 1) {
                    //Mensaje de error el punto de corte debe estar entre 0 y 1
                    toOutput.errorOcurred(lsmLanguage.getLiteral("errorcutpointlimits"));
                    return false;
                }
            }else{
                dblCutPoint = 0.5; //por defecto
            }
            //Opcion: Alpha
            if (input.getOptionValue("Alpha") instanceof Double) {
                // Alpha is not range-checked; Alpha 1 gives a 99 level and Alpha 10 gives 90.
                dblConfidenceLevel = (100 - ((Double) (input.getOptionValue("Alpha"))).doubleValue());
            }else{
                dblConfidenceLevel = 95; //por defecto
            }
            // Opción: pEntrar
            if (input.getOptionValue("p-para-entrar") instanceof Double) {
                // The Double is auto-unboxed here.
                dblpToInput = ((Double) (input.getOptionValue("p-para-entrar")));
            }else{
                dblpToInput = 0.1; //por defecto
            }
            // Opción: pSalir
            if (input.getOptionValue("p-para-salir") instanceof Double) {
                dblpToOutput = ((Double) (input.getOptionValue("p-para-salir"))).doubleValue();
            }else{
                dblpToOutput = 0.1; //por defecto
            }
            // Opción: Num Max Iteraciones
            if (input.getOptionValue("Numero Maximo Iteraciones") instanceof Integer) {
                // A non-positive value leaves both stepwise loops without a single test.
                intNumMaxIterations = ((Integer) (input.getOptionValue("Numero Maximo Iteraciones"))).intValue();
            }else{
                intNumMaxIterations   = 20; //por defecto
            }
            // Opción: Mostrar todas las iteraciones
            if (input.getOptionValue("Mostrar Todas Iteraciones") instanceof Integer) {
                // Listing every step is on unless the option says otherwise.
                intListAllIterations = ((Integer) (input.getOptionValue("Mostrar Todas Iteraciones"))).intValue();
            }else{
                intListAllIterations  = SELECTED; //por defecto
            }

            //Verifico que la variable respuesta tenga dos valores diferentes
            CommonUtilities cuElement = new CommonUtilities();
            // Checked after the options, so option errors are reported first. Answer values {yes,
            // no, yes} give two distinct values and pass; a constant answer gives one and three
            // categories give three, and both are rejected as not dichotomous.
            straDifferentValues = ParseVector.toArrayString(cuElement.extractDifferentElements(vtrAnswerVariable));
            if (straDifferentValues.length != 2) {
                //Mensaje de error la variable respuesta debe ser dicotomica
                toOutput.errorOcurred(lsmLanguage.getLiteral("erroranswervariablemustbedicothomic"));
                return false;
            }

            // Reaching this point means every field that solve needs has been set.
            return true;
        } catch (Exception ex) { //atrapar los errores de ejecución que no se prevean
            //Mensaje de fallo en la invocación de la funcion
            toOutput.errorOcurred(lsmLanguage.getLiteral("errorInGetParameters"));
            return false;
        }

    }

    /**
     * Builds every result table from the fields set by the fit and stores each one twice: as
     * rendered text and as a cloned Vector of rows. The header is always produced; the fitted
     * tables follow only when boolExecuteModel is true, and otherwise stepwise modes report that
     * no variable entered the model.
     */
    private void setOutput() {
        Vector vtrDataRow = new Vector();
        Vector vtrTotalData = new Vector();
        String strTotalResults = null;
        TextTableConversion ttcTotalResults = null;
        String strLogLikelihood = null;
        String strValuei = null, strAux = null, strTableStepToStep = "", strTableAux = "";
        TextTableConversion ttcTableStepToStep = null;
        LanguageSpecificManager lsmLanguage = new LanguageSpecificManager();

        toOutput.setTechniqueClassName(strTechniqueClassName);
        toOutput.setTechniqueName(strTechniqueName);

        //Nombre Completo
        String strOptionSelected = new String(strNameAnswerVariable + " = " + straDifferentValues[intIndex1]);
        String strOtherOption = new String(strNameAnswerVariable + " = " + straDifferentValues[intIndex2]);

        // vtrDataRow is reused for every row, so each row is cloned before it is stored; clearing
        // the reused Vector would otherwise empty rows already stored.
        vtrDataRow.clear();
        vtrDataRow.addElement(new String(lsmLanguage.getLiteral("tableVarAnswer")));
        vtrDataRow.addElement(strNameAnswerVariable + " ");
        vtrTotalData.addElement(vtrDataRow.clone());

        vtrDataRow.clear();
        vtrDataRow.addElement(new String(lsmLanguage.getLiteral("tableValueModelized")));
        vtrDataRow.addElement(strOptionSelected + " ");
        vtrTotalData.addElement(vtrDataRow.clone());

        vtrDataRow.clear();
        vtrDataRow.addElement(new String(lsmLanguage.getLiteral("tableVarExplicatives")));
        vtrDataRow.addElement(strNameExplicativeVariables + " ");
        vtrTotalData.addElement(vtrDataRow.clone());

        vtrDataRow.clear();
        vtrDataRow.addElement(new String(lsmLanguage.getLiteral("tableNumCases")));
        vtrDataRow.addElement(new String(intNumberOfCases + " "));
        vtrTotalData.addElement(vtrDataRow.clone());

        vtrDataRow.clear();
        // The label is the localized prefix followed by the value label, for example the prefix,
        // then "Sick = 1", then " : ".
        vtrDataRow.addElement(new String(lsmLanguage.getLiteral("tableNumCasesWith")) + strOptionSelected + " : ");
        vtrDataRow.addElement(new String(intNumValue1 + " "));
        vtrTotalData.addElement(vtrDataRow.clone());

        vtrDataRow.clear();
        vtrDataRow.addElement(new String(lsmLanguage.getLiteral("tableNumCasesWith")) + strOtherOption + " : ");
        vtrDataRow.addElement(new String(intNumValue2 + " "));
        vtrTotalData.addElement(vtrDataRow.clone());

        // The table is built from a clone of the row list because vtrTotalData is cleared and
        // refilled for the next table.
        ttcTotalResults = new TextTableConversion((Vector) vtrTotalData.clone());
        strTotalResults = ttcTotalResults.getTable(); //Texto a mostrar en el output
        // Besides the tables, the modeled value and both counts are published as plain results for
        // other consumers of the output.
        toOutput.setResultValue("valueModelized",new String(straDifferentValues[intIndex1]));
        toOutput.setResultValue("NumCasesValue1",new Integer(intNumValue1));
        toOutput.setResultValue("NumCasesValue2",new Integer(intNumValue2));
        toOutput.setResultValue("totalresultsHead", strTotalResults);
        toOutput.setResultValue("Vector Total Results Head", (Vector) vtrTotalData.clone());  //Vector con los datos

        String objStrMessageModel = new String(strMessageModel);
        // For either of the two "divided" model messages, both parts of the notice are published
        // under the errorInLogLikehood keys.
        if((objStrMessageModel.equals(lsmLanguage.getLiteral("messageModelDividedComplete")))||
           (objStrMessageModel.equals(lsmLanguage.getLiteral("messageModelDividedAlmostComplete")))){
            toOutput.setResultValue("errorInLogLikehood",objStrMessageModel);
            toOutput.setResultValue("errorInLogLikehood2",lsmLanguage.getLiteral("messageModelSecondPart"));
        }
        // Resets the shared builders before the next table.
        vtrTotalData.clear();
        strTotalResults = null;
        ttcTotalResults = null;

        //Para que aparezca en el output
        toOutput.setResultValue("Name Variable(s)", strNameExplicativeVariables);
        toOutput.setResultValue("Vector Name Variable(s)", vtrNameExplicativeVariables);  //Vector con los datos


        if (boolExecuteModel) { // Si se pudo completar el modelo parcial
            // After a linear-combination or zero-variance message only the header is shown. In
            // that case executeCompleteModel leaves the result fields unset, so the tables below
            // could not be built.
            if((strMessageModel == lsmLanguage.getLiteral("messageCombinationLineal"))||
               (strMessageModel == lsmLanguage.getLiteral("messageAnswerVarianceZero"))){
                //Si hay combinación lineal perfecta ya no hace falta mostrar nada mas
                return;
            }
            // The iteration history of the log-likelihood is shown only for the complete model;
            // stepwise modes show their step table instead.
            if (intSelectedOption == SELECT_COMPLETE_MODEL) {

                // A fit that hit the iteration limit adds the two-part incomplete-model notice
                // next to its history.
                if(strMessageModel == lsmLanguage.getLiteral("messageModelNumMaxIterationsExceded")){
                            toOutput.setResultValue("NoCompleteModelPart1", lsmLanguage.getLiteral("NoCompleteModelPart1"));
                            toOutput.setResultValue("NoCompleteModelPart2", lsmLanguage.getLiteral("NoCompleteModelPart2"));
                }

                vtrDataRow.clear();
                vtrDataRow.addElement(new String(lsmLanguage.getLiteral("tableFunctionLL")));
                vtrTotalData.addElement(vtrDataRow.clone());

                vtrDataRow.clear();
                vtrDataRow.addElement(new String("-"));
                vtrTotalData.addElement(vtrDataRow.clone());
                strLogLikelihood = lsmLanguage.getLiteral("tableLogLikelihood");
                // Labeling by position: with four values, row 0 gets the null-model label, rows 1
                // and 2 are plain, and row 3 gets the final-model label. A single value gets only
                // the null-model label, because the first branch wins.
                for (int intRow = 0; intRow < vtrLogLikelihood.size(); intRow++) {
                    vtrDataRow.clear();
                    // Each value is formatted by Misc.toString with precision 4 and appended to
                    // the localized prefix.
                    strValuei = Misc.toString(((Double) vtrLogLikelihood.elementAt(intRow)).doubleValue(),4);
                    strAux = strLogLikelihood+strValuei;
                    if (intRow == 0) {
                        vtrDataRow.addElement(new String(strAux + lsmLanguage.getLiteral("tableNullModel")));
                    } else if (intRow == (vtrLogLikelihood.size() - 1)) {
                        vtrDataRow.addElement(new String(strAux + lsmLanguage.getLiteral("tableFinalModel")));
                    } else {
                        vtrDataRow.addElement(new String(strAux));
                    }
                    vtrTotalData.addElement(vtrDataRow.clone());
                }
                ttcTotalResults = new TextTableConversion((Vector) vtrTotalData.clone());
                strTotalResults = ttcTotalResults.getTable(); //Texto a mostrar en el output
                toOutput.setResultValue("totalresultsLogLikelihood", strTotalResults);
                toOutput.setResultValue("Vector Total Results Log Likelihood", (Vector) vtrTotalData.clone());  //Vector con los datos

            }
            //Ajuste del Modelo
            toOutput.setResultValue("TitleAdjustOfModel",lsmLanguage.getLiteral("TitleAdjustOfModel"));
            ttcTotalResults = null;
            strTotalResults = null;
            vtrTotalData.clear();

            vtrDataRow.clear();
            vtrDataRow.addElement(new String("-"));
            vtrTotalData.addElement(vtrDataRow.clone());

            vtrDataRow.clear();
            vtrDataRow.addElement(new String(lsmLanguage.getLiteral("tableChiSquare")));
            vtrDataRow.addElement(Misc.toString(dblSquareChi, 4) + "; ");
            vtrDataRow.addElement(new String(lsmLanguage.getLiteral("tableGL")));
            vtrDataRow.addElement(new String(Integer.toString(intGL) + "; "));
            vtrDataRow.addElement(new String(lsmLanguage.getLiteral("tablePValue")));
            vtrDataRow.addElement(Misc.toString(dblPvalue, 4) + " ");
            vtrTotalData.addElement(vtrDataRow.clone());
            ttcTotalResults = new TextTableConversion((Vector) vtrTotalData.clone());
            strTotalResults = ttcTotalResults.getTable(); //Texto a mostrar en el output
            toOutput.setResultValue("totalresultsAdjustModel", strTotalResults);
            toOutput.setResultValue("Vector Total Results Adjust Model", (Vector) vtrTotalData.clone());  //Vector con los datos

            //R cuadrado del Modelo
            toOutput.setResultValue("TitleRSquareOfModel",lsmLanguage.getLiteral("TitleRSquareOfModel"));
            ttcTotalResults = null;
            strTotalResults = null;
            vtrTotalData.clear();

            vtrDataRow.clear();
            vtrDataRow.addElement(new String("-"));
            vtrTotalData.addElement(vtrDataRow.clone());

            vtrDataRow.clear();
            vtrDataRow.addElement(new String(lsmLanguage.getLiteral("tableRSquareCoxSnell")));
            vtrDataRow.addElement(Misc.toString(dblR2CS, 4) + " ");
            vtrTotalData.addElement(vtrDataRow.clone());
            vtrDataRow.clear();
            vtrDataRow.addElement(new String(lsmLanguage.getLiteral("tableRSquareNagelkerke")));
            vtrDataRow.addElement(Misc.toString(dblR2N, 4) + " ");
            vtrTotalData.addElement(vtrDataRow.clone());
            ttcTotalResults = new TextTableConversion((Vector) vtrTotalData.clone());
            strTotalResults = ttcTotalResults.getTable(); //Texto a mostrar en el output
            toOutput.setResultValue("totalresultsRSquareModel", strTotalResults);
            toOutput.setResultValue("Vector Total Results R Square Model", (Vector) vtrTotalData.clone());  //Vector con los datos

            //Parámetros Regresión Logística
            toOutput.setResultValue("TitleRegressionLog",lsmLanguage.getLiteral("TitleRegressionLog"));
            ttcTotalResults = null;
            strTotalResults = null;
            vtrTotalData.clear();

            vtrDataRow.clear();
            vtrDataRow.addElement(new String("-"));
            vtrTotalData.addElement(vtrDataRow.clone());

            vtrDataRow.clear();
            vtrDataRow.addElement(new String(lsmLanguage.getLiteral("statisticvariable")));
            vtrDataRow.addElement(new String(lsmLanguage.getLiteral("coefficient")));
            vtrDataRow.addElement(new String(lsmLanguage.getLiteral("e.e.")));
            vtrDataRow.addElement(new String(lsmLanguage.getLiteral("tableWald")));
            vtrDataRow.addElement(new String(lsmLanguage.getLiteral("tablelibertydegree")));
            vtrDataRow.addElement(new String(lsmLanguage.getLiteral("pvalue")));
            vtrDataRow.addElement(new String(lsmLanguage.getLiteral("tableR")));
            vtrTotalData.addElement(vtrDataRow.clone());

            vtrDataRow.clear();
            vtrDataRow.addElement(new String("-"));
            vtrTotalData.addElement(vtrDataRow.clone());
            int intIndexAux = 0;
            // Degrees of freedom are written as the constant text "1" for every variable row.
            for (int intRow = 0; intRow < vtrNameExplicativeVariables.size(); intRow++) {
                vtrDataRow.clear();
                vtrDataRow.addElement(new String((String)vtrNameExplicativeVariables.elementAt(intRow)));
                // Skips the constant at index 0; with a constant, variable 0 is read at index 1
                // and variable 2 at index 3.
                if (intConstantTerm == YES_CONSTANT) {
                    intIndexAux = intRow + 1;
                } else {
                    intIndexAux = intRow;
                }
                vtrDataRow.addElement(Misc.toString(((Double)vtrCoefficient.elementAt(intIndexAux)).doubleValue(), 4));
                vtrDataRow.addElement(Misc.toString(((Double)vtrEE.elementAt(intIndexAux)).doubleValue(), 4));
                vtrDataRow.addElement(Misc.toString(((Double)vtrWald.elementAt(intIndexAux)).doubleValue(), 4));
                vtrDataRow.addElement("1");
                vtrDataRow.addElement(Misc.toString(((Double)vtrPValue.elementAt(intIndexAux)).doubleValue(), 4));
                vtrDataRow.addElement(Misc.toString(((Double)vtrR.elementAt(intIndexAux)).doubleValue(), 4) + " ");
                vtrTotalData.addElement(vtrDataRow.clone());
            }

            //Termino Constante
            if (intConstantTerm == YES_CONSTANT) { //Si la constante está en el modelo
                vtrDataRow.clear();
                vtrDataRow.addElement(new String(lsmLanguage.getLiteral("tableNameConstant")));
                vtrDataRow.addElement(Misc.toString(((Double)vtrCoefficient.elementAt(0)).doubleValue(), 4));
                vtrDataRow.addElement(Misc.toString(((Double)vtrEE.elementAt(0)).doubleValue(), 4));
                vtrDataRow.addElement(Misc.toString(((Double)vtrWald.elementAt(0)).doubleValue(), 4));
                vtrDataRow.addElement("1");
                vtrDataRow.addElement(Misc.toString(((Double)vtrPValue.elementAt(0)).doubleValue(), 4));
                vtrDataRow.addElement(Misc.toString(((Double)vtrR.elementAt(0)).doubleValue(), 4) + " ");
                vtrTotalData.addElement(vtrDataRow.clone());
            }

            ttcTotalResults = new TextTableConversion((Vector) vtrTotalData.clone());
            strTotalResults = ttcTotalResults.getTable(); //Texto a mostrar en el output
            toOutput.setResultValue("totalresultsLogRegression", strTotalResults);
            toOutput.setResultValue("Vector Total Results LogRegression", (Vector) vtrTotalData.clone());  //Vector con los datos
            ttcTotalResults = null;
            strTotalResults = null;
            vtrTotalData.clear();

            vtrDataRow.clear();
            vtrDataRow.addElement(new String(lsmLanguage.getLiteral("statisticvariable")));
            vtrDataRow.addElement(new String(lsmLanguage.getLiteral("tableOR")));
            // String.valueOf of the double level gives, for example, "95.0", which is placed
            // between the interval prefix and the lower and upper suffixes.
            String strICConfLevel = lsmLanguage.getLiteral("tableIC") + String.valueOf(dblConfidenceLevel);
            vtrDataRow.addElement(new String(strICConfLevel + lsmLanguage.getLiteral("table%inf")));
            vtrDataRow.addElement(new String(strICConfLevel + lsmLanguage.getLiteral("table%sup") + " "));
            vtrTotalData.addElement(vtrDataRow.clone());

            vtrDataRow.clear();
            vtrDataRow.addElement(new String("-"));
            vtrTotalData.addElement(vtrDataRow.clone());
            // One odds-ratio row per variable; there is no row for the constant.
            for (int intRow = 0; intRow < vtrNameExplicativeVariables.size(); intRow++) {
                vtrDataRow.clear();
                vtrDataRow.addElement(new String((String)vtrNameExplicativeVariables.elementAt(intRow)));
                vtrDataRow.addElement(Misc.toString(((Double)vtrOR.elementAt(intRow)).doubleValue(), 4));
                vtrDataRow.addElement(Misc.toString(((Double)vtrICInf.elementAt(intRow)).doubleValue(), 4));
                vtrDataRow.addElement(Misc.toString(((Double)vtrICSup.elementAt(intRow)).doubleValue(), 4) + " ");
                vtrTotalData.addElement(vtrDataRow.clone());
            }
            ttcTotalResults = new TextTableConversion((Vector) vtrTotalData.clone());
            strTotalResults = ttcTotalResults.getTable(); //Texto a mostrar en el output
            toOutput.setResultValue("totalresultsIC", strTotalResults);
            toOutput.setResultValue("Vector Total Results IC", (Vector) vtrTotalData.clone());  //Vector con los datos
            ttcTotalResults = null;
            strTotalResults = null;
            vtrTotalData.clear();

            vtrDataRow.clear();
            // The classification table has two titles split around the answer variable's name; the
            // cut point published after them ends in ")".
            toOutput.setResultValue("TitleTableClas1", lsmLanguage.getLiteral("TitleTableClas1"));
            //Nombre de la variable respuesta
            toOutput.setResultValue("Name Variable First", strNameAnswerVariable);
            toOutput.setResultValue("TitleTableClas2", lsmLanguage.getLiteral("TitleTableClas2"));
            toOutput.setResultValue("Cut Point",String.valueOf(Misc.toString(dblCutPoint, 2)) + ")");

            vtrDataRow.addElement(new String("-"));
            vtrTotalData.addElement(vtrDataRow.clone());
            vtrDataRow.clear();
            vtrDataRow.addElement(new String(" "));
            vtrDataRow.addElement(new String("|"));
            vtrDataRow.addElement(new String(lsmLanguage.getLiteral("tablePredictions")));
            vtrDataRow.addElement(new String("|"));
            vtrDataRow.addElement(new String(" "));
            vtrDataRow.addElement(new String("|"));
            vtrDataRow.addElement(new String(" "));
            vtrTotalData.addElement(vtrDataRow.clone());
            vtrDataRow.clear();
            // Column headings: observed label, then one prediction column per answer value in
            // modeled/other order, then percent correct, with "|" cells between them.
            vtrDataRow.addElement(new String(lsmLanguage.getLiteral("tableObserved")));
            vtrDataRow.addElement(new String("|"));
            vtrDataRow.addElement(new String(straDifferentValues[intIndex1] + " "));
            vtrDataRow.addElement(new String("|"));
            vtrDataRow.addElement(new String(straDifferentValues[intIndex2] + " "));
            vtrDataRow.addElement(new String("|"));
            vtrDataRow.addElement(new String(lsmLanguage.getLiteral("tablePerHundredCorrect")));
            vtrTotalData.addElement(vtrDataRow.clone());

            vtrDataRow.clear();
            vtrDataRow.addElement(new String("-"));
            vtrTotalData.addElement(vtrDataRow.clone());
            vtrDataRow.clear();
            // Observed modeled value: counts predicted as modeled, counts predicted as other, then
            // that row's percent correct.
            vtrDataRow.addElement(new String(straDifferentValues[intIndex1]));
            vtrDataRow.addElement(new String("|"));
            vtrDataRow.addElement(new String(((Integer)(vtrClassObserved.get(0))).toString()));
            vtrDataRow.addElement(new String("|"));
            vtrDataRow.addElement(new String(((Integer)(vtrClassObserved.get(1))).toString()));
            vtrDataRow.addElement(new String("|"));
            vtrDataRow.addElement(new String(Misc.toString(((Double)vtrClassObserved.elementAt(2)).doubleValue(), 4) + " % "));
            vtrTotalData.addElement(vtrDataRow.clone());
            vtrDataRow.clear();
            // Same layout for cases observed with the other value, read from vtrClassNotObserved.
            vtrDataRow.addElement(new String(straDifferentValues[intIndex2]));
            vtrDataRow.addElement(new String("|"));
            vtrDataRow.addElement(new String(((Integer)(vtrClassNotObserved.get(0))).toString()));
            vtrDataRow.addElement(new String("|"));
            vtrDataRow.addElement(new String(((Integer)(vtrClassNotObserved.get(1))).toString()));
            vtrDataRow.addElement(new String("|"));
            vtrDataRow.addElement(new String(Misc.toString(((Double)vtrClassNotObserved.elementAt(2)).doubleValue(), 4) + " % "));
            vtrTotalData.addElement(vtrDataRow.clone());
            vtrDataRow.clear();
            vtrDataRow.addElement(new String("-"));
            vtrTotalData.addElement(vtrDataRow.clone());
            vtrDataRow.clear();
            vtrDataRow.addElement(new String(" "));
            vtrDataRow.addElement(new String("|"));
            vtrDataRow.addElement(new String(" "));
            vtrDataRow.addElement(new String("|"));
            vtrDataRow.addElement(new String(" "));
            vtrDataRow.addElement(new String("|"));
            // Overall percent correct, alone in the last column.
            vtrDataRow.addElement(new String((Misc.toString(dblPerHundredCorrect, 4) + " % ")));
            vtrTotalData.addElement(vtrDataRow.clone());
            ttcTotalResults = new TextTableConversion((Vector) vtrTotalData.clone());
            strTotalResults = ttcTotalResults.getTable(); //Texto a mostrar en el output
            toOutput.setResultValue("totalresultsClassification", strTotalResults);
            toOutput.setResultValue("Vector Total Results Classification", (Vector) vtrTotalData.clone());  //Vector con los datos

            //Enfermedad X Prueba
            toOutput.setResultValue("TitleIndexOfDiagnostic",lsmLanguage.getLiteral("TitleIndexOfDiagnostic"));

            ttcTotalResults = null;
            strTotalResults = null;
            vtrTotalData.clear();

            vtrDataRow.clear();
            vtrDataRow.addElement(new String("-"));
            vtrTotalData.addElement(vtrDataRow.clone());

            vtrDataRow.clear();
            vtrDataRow.addElement(new String(lsmLanguage.getLiteral("tableValuePredictivePositive")));
            // A null or zero value is shown as not applicable; the float literal 0.0F widens to
            // 0.0 in the comparison.
            if (vtrDiagnosticIndex.get(0) == null) {
                vtrDataRow.addElement(new String(lsmLanguage.getLiteral("NoAplicable") + "  "));
            } else {
                if (((Double)vtrDiagnosticIndex.get(0)).doubleValue() == 0.0F) {
                    vtrDataRow.addElement(new String(lsmLanguage.getLiteral("NoAplicable") + "  "));
                } else {
                    vtrDataRow.addElement(Misc.toString(((Double)vtrDiagnosticIndex.get(0)).doubleValue(), 4) + " ");
                }
            }
            vtrTotalData.addElement(vtrDataRow.clone());

            vtrDataRow.clear();
            vtrDataRow.addElement(new String(lsmLanguage.getLiteral("tableValuePredictiveNegative")));
            // Negative predictive value, entry 1, with the same null or zero rule.
            if (vtrDiagnosticIndex.get(1) == null) {
                vtrDataRow.addElement(new String(lsmLanguage.getLiteral("NoAplicable") + "  "));
            } else {
                if (((Double)vtrDiagnosticIndex.get(1)).doubleValue() == 0.0F) {
                    vtrDataRow.addElement(new String(lsmLanguage.getLiteral("NoAplicable") + "  "));
                } else {
                    vtrDataRow.addElement(Misc.toString(((Double)vtrDiagnosticIndex.get(1)).doubleValue(), 4) + " ");
                }
            }
            vtrTotalData.addElement(vtrDataRow.clone());

            vtrDataRow.clear();
            vtrDataRow.addElement(new String(lsmLanguage.getLiteral("tableSensibility")));
            // Sensitivity, entry 2.
            if (vtrDiagnosticIndex.get(2) == null) {
                vtrDataRow.addElement(new String(lsmLanguage.getLiteral("NoAplicable") + "  "));
            } else {
                if (((Double)vtrDiagnosticIndex.get(2)).doubleValue() == 0.0F) {
                    vtrDataRow.addElement(new String(lsmLanguage.getLiteral("NoAplicable") + "  "));
                } else {
                    vtrDataRow.addElement(Misc.toString(((Double)vtrDiagnosticIndex.get(2)).doubleValue(), 4) + " ");
                }
            }
            vtrTotalData.addElement(vtrDataRow.clone());

            vtrDataRow.clear();
            vtrDataRow.addElement(new String(lsmLanguage.getLiteral("tableSpecificity")));
            // Specificity, entry 3.
            if (vtrDiagnosticIndex.get(3) == null) {
                vtrDataRow.addElement(new String(lsmLanguage.getLiteral("NoAplicable") + "  "));
            } else {
                if (((Double)vtrDiagnosticIndex.get(3)).doubleValue() == 0.0F) {
                    vtrDataRow.addElement(new String(lsmLanguage.getLiteral("NoAplicable") + "  "));
                } else {
                    vtrDataRow.addElement(Misc.toString(((Double)vtrDiagnosticIndex.get(3)).doubleValue(), 4) + " ");
                }
            }
            vtrTotalData.addElement(vtrDataRow.clone());

            vtrDataRow.clear();
            vtrDataRow.addElement(new String(lsmLanguage.getLiteral("tableYoudenIndex")));
            // Youden index, entry 4.
            if (vtrDiagnosticIndex.get(4) == null) {
                vtrDataRow.addElement(new String(lsmLanguage.getLiteral("NoAplicable") + "  "));
            } else {
                if (((Double)vtrDiagnosticIndex.get(4)).doubleValue() == 0.0F) {
                    vtrDataRow.addElement(new String(lsmLanguage.getLiteral("NoAplicable") + "  "));
                } else {
                    vtrDataRow.addElement(Misc.toString(((Double)vtrDiagnosticIndex.get(4)).doubleValue(), 4) + " ");
                }
            }
            vtrTotalData.addElement(vtrDataRow.clone());

            ttcTotalResults = new TextTableConversion((Vector) vtrTotalData.clone());
            strTotalResults = ttcTotalResults.getTable(); //Texto a mostrar en el output
            toOutput.setResultValue("totalresultsDiagnosticIndex", strTotalResults);
            toOutput.setResultValue("Vector Total Results Diagnositc Index", (Vector) vtrTotalData.clone());  //Vector con los datos

            // For stepwise runs the incomplete notice parts are always published; they stay empty
            // unless the loop hit the iteration limit.
            if (intSelectedOption == SELECT_BACKWARD_MODEL || intSelectedOption == SELECT_FORWARD_MODEL) {
                toOutput.setResultValue("NoCompleteModelPart1", strMessageModelNoComplete1);
                toOutput.setResultValue("NoCompleteModelPart2", strMessageModelNoComplete2);
                if (onlyConstant) {
                    toOutput.setResultValue("errorInLogLikehood",lsmLanguage.getLiteral("messageModelNoVarOnlyConstant"));
                }
                // The step table is the rendered header from initOutputStepToStep followed by the
                // rendered accumulated step rows, joined as two separate text tables.
                if (intListAllIterations == SELECTED) {
                    ttcTableStepToStep = new TextTableConversion(initOutputStepToStep());
                    strTableAux = new String(ttcTableStepToStep.getTable());
                    strTableStepToStep = new String(strTableAux);
                    ttcTableStepToStep = new TextTableConversion(vtrOutputStepToStep);
                    strTableAux = new String(ttcTableStepToStep.getTable());
                    strTableStepToStep = strTableStepToStep.concat(strTableAux);
                    toOutput.setResultValue("tableStepToStep", strTableStepToStep);
               }
           }

        } else { //if (!boolExecuteModel) -> No se pudo completar el modelo parcial
            // Reached when a stepwise run ended with no variables; the complete model never sets
            // boolExecuteModel to false.
            if ((intSelectedOption == SELECT_BACKWARD_MODEL || intSelectedOption == SELECT_FORWARD_MODEL)) {

                if (intListAllIterations == SELECTED) {
                    Vector vtrNoVariables = new Vector();
                    Vector vtrEnter = new Vector();
                    vtrEnter.add(new String(" "));
                    vtrNoVariables.add(new String(lsmLanguage.getLiteral("noAddVariables") + "  "));
                    Vector vtrAuxOut;
                    // Backward elimination recorded its removal steps, so these are shown. Forward
                    // selection records nothing when no variable enters, so only the header, a
                    // blank row and the no-variables line are shown.
                    if (intSelectedOption == SELECT_BACKWARD_MODEL) {
                        ttcTableStepToStep = new TextTableConversion(initOutputStepToStep());
                        strTableAux = new String(ttcTableStepToStep.getTable());
                        strTableStepToStep = new String(strTableAux);
                        ttcTableStepToStep = new TextTableConversion(vtrOutputStepToStep);
                        strTableAux = new String(ttcTableStepToStep.getTable());
                        strTableStepToStep = strTableStepToStep.concat(strTableAux);
                    } else {
                        vtrAuxOut = initOutputStepToStep();
                        vtrAuxOut.add(vtrEnter);
                        vtrAuxOut.add(vtrNoVariables);
                        ttcTableStepToStep = new TextTableConversion(vtrAuxOut);
                        strTableAux = new String(ttcTableStepToStep.getTable());
                        strTableStepToStep = new String(strTableAux);
                    }
                    toOutput.setResultValue("tableStepToStepErrorNoVariablesModel", strTableStepToStep);
                }
                // The no-variables message is published whether or not the step table was built.
                toOutput.setResultValue("errorNoVariablesModel",lsmLanguage.getLiteral("errorNoLogisticVariable"));
            }
        }
    }

    /////////////////////////////////////////////////////////////////
    //Métodos Implementados
    ///////////////////////////////////////////////////////////////
    /**
     * Desarrolla la técnica
     * @param tiInput TechniqueInput
     * @return toOutput con los resultados de la técnica
     */
    public TechniqueOutput solve(TechniqueInput tiInput) {
        // Non-empty only when a stepwise branch returns an error text; then it is reported instead
        // of building the tables.
        String strError = "";
        CommonUtilities cuElement = new CommonUtilities();
        LanguageSpecificManager lsmLanguage = new LanguageSpecificManager();
        Vector vtrAux = null, vtrDataExplicatives = null;
        int intVar = 0;
        boolean error = false;

        //Toma los valores de los parámetros enviados para dar solución a la técnica
        if (getParameters(tiInput)) {
            // Set before any fit; a stepwise run may reset it to false.
            boolExecuteModel = true;
            // Code 0 gives modeled index 0 and other index 1; code 1 swaps them.
            intIndex1 = (intCodigo == SELECTED_VALUE0)? 0: 1;
            intIndex2 = (intCodigo == SELECTED_VALUE0)? 1: 0;
            //Descarto las marcas que puedan tener los datos de las explicativas y me quedo solo con los double
            vtrDblDataExplicatives = new Vector();
            vtrDataExplicatives = (Vector)vtrExplicativeVariables.get(1);
            // Stops at the first explicative that vtrDataToVtrDouble cannot turn into Doubles (it
            // returns null), so the error is reported once.
            for (; intVar < vtrDataExplicatives.size() && !error; intVar++) {
                vtrAux = cuElement.vtrDataToVtrDouble((Vector)vtrDataExplicatives.get(intVar));
                if (vtrAux == null) {
                    //Mensaje de error, las variables explicativas deben ser cuantitativas
                    toOutput.errorOcurred(lsmLanguage.getLiteral("errorexpectedexplicativevariablequantitative"));
                    error = true;
                }
                if (vtrAux != null) {
                    // The clone is stored before vtrAux is cleared, otherwise the stored values
                    // would be emptied too.
                    vtrDblDataExplicatives.addElement(vtrAux.clone());
                    vtrAux.clear();
                }
            }
            if (!error) {
                // Swaps the raw values for the Double vectors while keeping the names at index 0.
                vtrExplicativeVariables.remove(1); //Descarto las marcas o lo que sea que tengan los vectores
                vtrExplicativeVariables.addElement(vtrDblDataExplicatives); //Coloco el vector de los Double
                // Forward and backward selection and the predictions take for granted that no
                // explicative is a perfect linear combination of the others, so the full set is
                // checked once here and refused with the model's message.
                String strMessageFullModel = new LogarithmicRegression(vtrAnswerVariable, vtrExplicativeVariables,
                        intConstantTerm, dblCutPoint, straDifferentValues[intIndex1], straDifferentValues[intIndex2],
                        intNumMaxIterations).getModel();
                if (strMessageFullModel == lsmLanguage.getLiteral("messageCombinationLineal")) {
                    toOutput.errorOcurred(strMessageFullModel);
                    return toOutput;
                }
                // The three branches all write their results into fields; setOutput then reads
                // whichever fields the chosen branch filled.
                switch (intSelectedOption) {
                    case SELECT_COMPLETE_MODEL:
                        executeCompleteModel();
                        break;
                    case SELECT_FORWARD_MODEL:
                        strError = executeForwardModel();
                        break;
                    case SELECT_BACKWARD_MODEL:
                        strError = executeBackwardModel();
                        break;
                }
                // An error text replaces all tables; an empty text lets setOutput build them.
                if (strError.length() > 0) {
                    toOutput.errorOcurred(strError);
                } else {
                    setOutput();
                }
            }
        }
        return toOutput;
    }

    /**
     * Fits one model with every explicative. The case counts are always copied, but the remaining
     * results are copied only when the message is neither the linear-combination nor the
     * zero-variance literal, which is the same test setOutput uses to stop after the header.
     */
    private void executeCompleteModel() {
        LanguageSpecificManager lsmLanguage = new LanguageSpecificManager();
        LogarithmicRegression logRegression = new LogarithmicRegression(vtrAnswerVariable, vtrExplicativeVariables,
                                                                        intConstantTerm, dblCutPoint,
                                                                        straDifferentValues[intIndex1],
                                                                        straDifferentValues[intIndex2], intNumMaxIterations);
        strMessageModel = logRegression.getModel();
        intNumValue1 = logRegression.getNumCasesWithValue(straDifferentValues[intIndex1]);
        intNumValue2 = logRegression.getNumCasesWithValue(straDifferentValues[intIndex2]);
        if (!(strMessageModel == lsmLanguage.getLiteral("messageCombinationLineal"))&&
            !(strMessageModel == lsmLanguage.getLiteral("messageAnswerVarianceZero"))) {

            vtrLogLikelihood = logRegression.getLogLikelihood();
            dblSquareChi = logRegression.getSquareChi();
            intGL = logRegression.getGL();
            dblPvalue = logRegression.getPvalue();
            dblR2CS = logRegression.getRSquareCoxSnell();
            dblR2N = logRegression.getRSquareNagelkerke();
            vtrCoefficient = logRegression.getCoefficient();
            vtrEE = logRegression.getSigmaBetas();
            vtrWald = logRegression.getWald();
            vtrPValue = logRegression.getPvalueChi();
            vtrR = logRegression.getR();
            vtrOR = logRegression.getOdds();
            // Both bounds are asked for at 100 - dblConfidenceLevel, which is the Alpha value;
            // Alpha 5 requests the 95 % interval.
            vtrICInf = logRegression.getLodds(100 - dblConfidenceLevel);
            vtrICSup = logRegression.getUodds(100 - dblConfidenceLevel);
            vtrClassObserved = (Vector)logRegression.getClassifications().get(0);
            vtrClassNotObserved = (Vector)logRegression.getClassifications().get(1);
            dblPerHundredCorrect = ((Double)logRegression.getClassifications().get(2)).doubleValue();
            vtrDiagnosticIndex = logRegression.getDiagnosticIndex();
    }

    }

    /**
     * Fits the given variable set and overwrites the shared result fields, so they always describe
     * the latest call. Every call copies the model message, log-likelihood history, model p-value,
     * both R-squares and the case counts, which the stepwise tests and step rows need. Only
     * STEP_TOTAL also copies the coefficients, tests, odds ratios, intervals, classifications,
     * diagnostic indices and the names of the fitted variables, which makes that call the one that
     * prepares setOutput.
     */
    private void model_reg_log(Vector vtrAnswerVariable, Vector vtrExplicativeVariables, int intOptionConstantTerm,
                               double dblCutPoint, String strObsValue, String strNotObsValue, int intTypeStep) {
        LogarithmicRegression logRegression = new LogarithmicRegression(vtrAnswerVariable, vtrExplicativeVariables,
                                                                        intOptionConstantTerm, dblCutPoint,
                                                                        strObsValue,
                                                                        strNotObsValue, intNumMaxIterations);
        strMessageModel = logRegression.getModel();
        vtrLogLikelihood = logRegression.getLogLikelihood();
        dblPvalue = logRegression.getPvalue();
        dblR2CS = logRegression.getRSquareCoxSnell();
        dblR2N = logRegression.getRSquareNagelkerke();
        // Counts always use the class's own value order, not the strObsValue argument.
        intNumValue1 = logRegression.getNumCasesWithValue(straDifferentValues[intIndex1]);
        intNumValue2 = logRegression.getNumCasesWithValue(straDifferentValues[intIndex2]);
        if (intTypeStep == STEP_TOTAL) {
            dblSquareChi = logRegression.getSquareChi();
            intGL = logRegression.getGL();
            vtrCoefficient = logRegression.getCoefficient();
            vtrEE = logRegression.getSigmaBetas();
            vtrWald = logRegression.getWald();
            vtrPValue = logRegression.getPvalueChi();
            vtrR = logRegression.getR();
            vtrOR = logRegression.getOdds();
            vtrICInf = logRegression.getLodds(100 - dblConfidenceLevel);
            vtrICSup = logRegression.getUodds(100 - dblConfidenceLevel);
            vtrClassObserved = (Vector)logRegression.getClassifications().get(0);
            vtrClassNotObserved = (Vector)logRegression.getClassifications().get(1);
            dblPerHundredCorrect = ((Double)logRegression.getClassifications().get(2)).doubleValue();
            vtrDiagnosticIndex = logRegression.getDiagnosticIndex();
            // From here on the tables list only the variables of this final set.
            vtrNameExplicativeVariables = (Vector)vtrExplicativeVariables.elementAt(0); //Obtiene el no,bre de las variables que
                                                                                        //participan en el modelo
        }
    }

    /**
     * Forward selection. Each step fits the current model, then tries each remaining candidate
     * added alone, takes the drop in -2 log-likelihood as a chi-square with 1 degree of freedom,
     * and adds the candidate with the smallest p-value if it is below dblpToInput. The loop stops
     * when no candidate qualifies, when all candidates have entered, or after intNumMaxIterations
     * steps; a final STEP_TOTAL fit then fills the results for setOutput.
     */
    private String executeForwardModel() {
        String strError = "";
        LanguageSpecificManager lsmLanguage = new LanguageSpecificManager();
        CommonUtilities cuElement = new CommonUtilities();
        Vector vtrTotalResult = new Vector(), vtrTotalResultOrder = null, vtrXInicio = new Vector();
        // Candidates start as copies of the full name and value lists, and the selected set starts
        // empty in the same two-element shape.
        vtrXInicio.addElement(( (Vector) vtrExplicativeVariables.get(0)).clone());
        vtrXInicio.addElement( ( (Vector) vtrExplicativeVariables.get(1)).clone());
        Vector vtrXFinal = new Vector();
        vtrXFinal.add(new Vector());
        vtrXFinal.add(new Vector());
        Vector vtrXFinal2 = null;
        // numVarExplicatives is fixed at the start. Since a step either adds exactly one candidate
        // or ends the loop, the candidates left always number numVarExplicatives - intStep.
        int intCompleteModel = NO_SELECTED, intLastVar = 0, numVarExplicatives = ((Vector)vtrXInicio.get(0)).size(), intStep = 0;
        boolean boolHasAddVar = false;

        Hashtable hashtableResult = null;
        Vector vtrResultModel = null;
        double dblAuxPVal = 0, dblPVal = 0, dblLa = 0, dblLb = 0, dblRSquareCoxSnell = 0, dblRSquareNagelkerke = 0;
        Vector vtrNamesVariables = new Vector();
        Vector vtrDblLb = new Vector();
        Vector vtrChangell = new Vector();
        Vector vtrPVal = new Vector();
        int intLastResult = 0;
        String strNameVariable = "";
        onlyConstant = false;

        //Deberia estar garantizado que no hay combinacion lineal perfecta
        while (intCompleteModel == NO_SELECTED && intStep < intNumMaxIterations) {

            //Para encontrar la LogLikelihood del primer caso
            if (intStep > 0 || intConstantTerm == YES_CONSTANT) { //En el caso de intStep=0 se omite el modelo pues se puede hacer externamente por un calculo mas sencillo
                // With a constant, step 0 fits the empty variable set, that is the constant-only
                // model; later steps fit the variables chosen so far. Its last -2 log-likelihood
                // becomes the reference dblLa.
                model_reg_log(vtrAnswerVariable, vtrXFinal, intConstantTerm, dblCutPoint, straDifferentValues[intIndex1],
                              straDifferentValues[intIndex2], STEP_PARTIAL);
                intLastResult = vtrLogLikelihood.size();
                dblLa = ( (Double) vtrLogLikelihood.elementAt(intLastResult - 1)).doubleValue(); // Log Likelihood
            }
            // Without a constant and with no variable, every case has probability 0.5, so the
            // reference is 2n·ln 2 without fitting; for n = 100 that is 138.6294.
            if (intStep == 0 && intConstantTerm == NO_CONSTANT) { //Sin termino constante, se calcula directamente
                dblLa = (-2 * intNumberOfCases * java.lang.Math.log(0.5)); // Probabilidades de 0.5 para todos los casos
            }
            vtrDblLb.clear();
            vtrChangell.clear();
            vtrPVal.clear();
            vtrNamesVariables.clear();

            // Each candidate is tested on its own copy of the selected set, so the selected set
            // itself stays unchanged during the tests.
            for (int j = 0; j < (numVarExplicatives - intStep); j++) {
                vtrXFinal2 = copyvtrXFinal(vtrXFinal);
                ((Vector)vtrXFinal2.get(0)).addElement(((Vector)vtrXInicio.get(0)).get(j));
                ((Vector)vtrXFinal2.get(1)).addElement(((Vector)((Vector)(vtrXInicio.get(1))).get(j)).clone());
                vtrNamesVariables.addElement(((Vector)vtrXInicio.get(0)).get(j));
                model_reg_log(vtrAnswerVariable, vtrXFinal2, intConstantTerm, dblCutPoint, straDifferentValues[intIndex1],
                              straDifferentValues[intIndex2], STEP_PARTIAL);
                intLastResult = vtrLogLikelihood.size();
                dblLb = ( (Double) vtrLogLikelihood.elementAt(intLastResult - 1)).doubleValue(); // Log Likelihood
                vtrDblLb.addElement(new Double(dblLb));
                // The change is dblLa - dblLb, the drop in -2 log-likelihood from adding the
                // candidate; for example 138.63 - 130.00 = 8.63. When dblLa is exactly 0 the
                // difference is taken the other way round.
                if (dblLa == 0) {
                    vtrChangell.addElement(new Double(dblLb - dblLa));
                } else {
                    vtrChangell.addElement(new Double(dblLa - dblLb));
                }
                int intLastPositionPVal = vtrChangell.size() - 1;
                // The change is converted to a p-value by Distributions.Chi2UnilatRight with 1
                // degree of freedom.
                dblAuxPVal = Distributions.Chi2UnilatRight( ( (Double) vtrChangell.elementAt(intLastPositionPVal)).doubleValue(), 1);
                vtrPVal.addElement(new Double(dblAuxPVal));
            }
            // The four parallel vectors are sorted together by the p-values, so index 0 of every
            // vector refers to the same best candidate.
            vtrTotalResult.clear();
            vtrTotalResult.addElement(vtrPVal);
            vtrTotalResult.addElement(vtrNamesVariables);
            vtrTotalResult.addElement(vtrDblLb);
            vtrTotalResult.addElement(vtrChangell);
            //Ordeno la matriz de menor a mayor por el 1er vector
            vtrTotalResultOrder = cuElement.orderMatrix(vtrTotalResult, 0);
            vtrPVal = (Vector)vtrTotalResultOrder.elementAt(0);
            dblPVal = ((Double)vtrPVal.elementAt(0)).doubleValue();
            // Counts steps taken; it bounds the loop and numbers the step rows.
            intStep++; //paso 1 de la primera iteración
            // The comparison is strict, so with the default 0.1 a p-value of exactly 0.1 does not
            // enter and the selection ends.
            if (dblPVal < dblpToInput) {
                strNameVariable = (String)((Vector)vtrTotalResultOrder.elementAt(1)).elementAt(0);
                // The winner's values are taken from the full explicative list by name, then
                // removed from the candidates, which keeps the count invariant above.
                addVarToXFinal(strNameVariable, vtrXFinal); //Agrego la variable fuerte
                removeVarToXInicio(strNameVariable, vtrXInicio); //elimino la variable ganadora de las candidatas
                if (intListAllIterations == SELECTED) {   // opcion seleccionada
                    // Refits the enlarged model only to get its R-squares for the step row.
                    model_reg_log(vtrAnswerVariable, vtrXFinal, intConstantTerm, dblCutPoint, straDifferentValues[intIndex1],
                                  straDifferentValues[intIndex2], STEP_PARTIAL);
                    setOutputStepi(intStep, strNameVariable, dblPVal, ((Vector)vtrXFinal.elementAt(0)).size(), dblR2CS, dblR2N);
                }
            } else {
                intCompleteModel = SELECTED;
            }

            // Every candidate has entered, so no test is left for the next pass.
            if (intStep == numVarExplicatives) { // Todas las variables introducidas en el modelo
                intCompleteModel = SELECTED;
            }

        } //End de While

        //Si no se agrego ninguna variable al modelo, se inicializan las variables necesarias para no mostrar al usuario nada
        if (((Vector)vtrXFinal.elementAt(0)).size() < 1) {
            // No variable entered. Clearing the message and names and resetting boolExecuteModel
            // makes setOutput show only the header and the no-variables notice.
            boolExecuteModel = false; //No se agrega la(s) variable(s) al modelo
            strError = "";
            strMessageModel = "";
            vtrNameExplicativeVariables = new Vector();
        } else { //Completo el resto de la informacion a ser mostrada
            // The final fit fills every result field; the incomplete notice is added only when the
            // loop ended at the iteration limit.
            model_reg_log(vtrAnswerVariable, vtrXFinal, intConstantTerm, dblCutPoint, straDifferentValues[intIndex1],
                          straDifferentValues[intIndex2], STEP_TOTAL);
            if (! (intCompleteModel == SELECTED)) {
                strMessageModelNoComplete1 = lsmLanguage.getLiteral("NoCompleteModelPart1");
                strMessageModelNoComplete2 = lsmLanguage.getLiteral("NoCompleteModelPart2");
            }
        }
        return strError;
    }

    /**
     * Backward elimination. Starting from every explicative, each step fits the current model,
     * then refits with each remaining variable left out, takes the rise in -2 log-likelihood as a
     * chi-square with 1 degree of freedom, and removes the variable with the largest p-value if it
     * exceeds dblpToOutput. The loop stops when no variable qualifies, when all have been removed,
     * or at the iteration limit; a final STEP_TOTAL fit then fills the results.
     */
    private String executeBackwardModel() {
        String strError = "";
        LanguageSpecificManager lsmLanguage = new LanguageSpecificManager();
        CommonUtilities cuElement = new CommonUtilities();
        Vector vtrXInicio = new Vector();
        // Copies of the full name and value lists; removals act only on these copies.
        vtrXInicio.addElement(( (Vector) vtrExplicativeVariables.get(0)).clone());
        vtrXInicio.addElement( ( (Vector) vtrExplicativeVariables.get(1)).clone());

        Vector vtrNamesVariables = new Vector(), vtrDblL2b = new Vector(), vtrChangell = new Vector(), vtrPVal = new Vector(), vtrXInicio2 = null, vtrResultModel = null;
        Vector vtrTotalResult = new Vector(), vtrTotalResultOrder = null;
        int intLastResult = 0, intCompleteModel = NO_SELECTED, numVarExplicatives = ((Vector)vtrXInicio.get(0)).size(), intStep = 0;
        double dblL2a = 0, dblL2b = 0, dblPVal = 0, dblAuxPVal = 0;

        String strNameVariable = "";
        onlyConstant = false;

        //Deberia estar garantizado que no hay combinacion lineal perfecta
        if (intStep < intNumMaxIterations && intListAllIterations == SELECTED) {
            // When steps are listed, step 0 records the full model and its R-squares before any
            // removal.
            model_reg_log(vtrAnswerVariable, vtrXInicio, intConstantTerm, dblCutPoint, straDifferentValues[intIndex1],
                          straDifferentValues[intIndex2], STEP_PARTIAL);
            setOutputStepi(intStep, "", 0, ((Vector)vtrXInicio.elementAt(0)).size(), dblR2CS, dblR2N);
        }
        while (intCompleteModel == NO_SELECTED && intStep < intNumMaxIterations) {

            // All variables have already been removed, so only the constant, or nothing, is left.
            if (intStep >= numVarExplicatives) { //Deja el modelo sin variables excepto la constante
                intCompleteModel = SELECTED;
            } else {
                model_reg_log(vtrAnswerVariable, vtrXInicio, intConstantTerm, dblCutPoint, straDifferentValues[intIndex1],
                              straDifferentValues[intIndex2], STEP_PARTIAL);
                intLastResult = vtrLogLikelihood.size();
                // dblL2a is the -2 log-likelihood of the current model, the reference for every
                // removal test in this step.
                dblL2a = ( (Double) vtrLogLikelihood.elementAt(intLastResult - 1)).doubleValue(); // Log Likelihood

                vtrDblL2b.clear();
                vtrChangell.clear();
                vtrPVal.clear();
                vtrNamesVariables.clear();

                for (int j = 0; j < (numVarExplicatives - intStep); j++) {
                    if (((Vector)vtrXInicio.elementAt(0)).size() > 1 || intConstantTerm == YES_CONSTANT) {  //Si en al modelo inicialmente hay 2 o mas variables, o hay termino constante
                        // The copy drops the candidate at position j from both lists, leaving
                        // every other variable in place.
                        vtrXInicio2 = copyvtrXFinal(vtrXInicio);
                        ((Vector)vtrXInicio2.get(0)).remove(j);
                        ((Vector)vtrXInicio2.get(1)).remove(j);
                        vtrNamesVariables.addElement(((Vector)vtrXInicio.get(0)).get(j));
                        model_reg_log(vtrAnswerVariable, vtrXInicio2, intConstantTerm, dblCutPoint,
                                      straDifferentValues[intIndex1], straDifferentValues[intIndex2], STEP_PARTIAL);
                        intLastResult = vtrLogLikelihood.size();
                        dblL2b = ( (Double) vtrLogLikelihood.elementAt(intLastResult - 1)).doubleValue(); // Log Likelihood
                    } else { // Solo tiene el termino constante calcular los interceptos, pero probalidades de 0.5, Dia la misma L2 por el intercepto
                        // When only one variable is left and there is no constant term, removing it
                        // leaves no variables. The reduced model's -2LL is then taken as 2n·ln 2, the all-0.5-probabilities
                        // value, instead of being fitted; for n = 40 that is 55.4518.
                        dblL2b = (-2 * intNumberOfCases * java.lang.Math.log(0.5));
                        vtrNamesVariables.addElement(((Vector)vtrXInicio.get(0)).get(j));
                    }
                    vtrDblL2b.addElement(new Double(dblL2b));
                    // The change is reduced minus current, the rise in -2 log-likelihood from
                    // dropping the variable; for example 121.5 - 120.0 = 1.5.
                    vtrChangell.addElement(new Double(dblL2b - dblL2a));
                    int intLastPositionPVal = vtrChangell.size() - 1;
                    dblAuxPVal = Distributions.Chi2UnilatRight( ( (Double) vtrChangell.elementAt(intLastPositionPVal)).doubleValue(), 1);
                    vtrPVal.addElement(new Double(dblAuxPVal));
                }
                vtrTotalResult.clear();
                vtrTotalResult.addElement(vtrPVal);
                vtrTotalResult.addElement(vtrNamesVariables);
                vtrTotalResult.addElement(vtrDblL2b);
                vtrTotalResult.addElement(vtrChangell);
                //Ordeno la matriz de mayor a menor por el 1er vector
                vtrTotalResultOrder = cuElement.orderMatrixInverse(vtrTotalResult, 0);
                vtrPVal = (Vector)vtrTotalResultOrder.elementAt(0);
                dblPVal = ((Double)vtrPVal.elementAt(0)).doubleValue();
                intStep++; //paso 1 de la primera iteración
                // Strict comparison: a p-value equal to dblpToOutput keeps the variable and ends
                // the elimination.
                if (dblPVal > dblpToOutput) {
                    strNameVariable = (String)((Vector)vtrTotalResultOrder.elementAt(1)).elementAt(0);
                    removeVarToXInicio(strNameVariable, vtrXInicio); //elimino la variable ganadora de las candidatas
                    if (intListAllIterations == SELECTED) {   // opcion seleccionada
                        // When the removal leaves no variable, no refit is run and the step row
                        // shows zero variables, which also skips its R-square lines.
                        if (((Vector)vtrXInicio.elementAt(0)).size() >= 1) { //Si al eliminar un parametro el modelo se queda en solo el termino constante, no ejecuta el modelo para la ultima eliminacion
                            model_reg_log(vtrAnswerVariable, vtrXInicio, intConstantTerm, dblCutPoint,
                                          straDifferentValues[intIndex1], straDifferentValues[intIndex2], STEP_PARTIAL);
                            setOutputStepi(intStep, strNameVariable, dblPVal, ((Vector)vtrXInicio.elementAt(0)).size(),
                                           dblR2CS, dblR2N);
                        } else {
                            setOutputStepi(intStep, strNameVariable, dblPVal, 0, 0, 0);
                        }
                    }
                } else {
                    intCompleteModel = SELECTED;
                }
            }
        } //End de While
        //Si no quedo ninguna variable en el modelo, se inicializan las variables necesarias para no mostrar al usuario nada
        if (((Vector)vtrXInicio.elementAt(0)).size() < 1) {
            // No variable is left. Clearing the message and names and resetting boolExecuteModel
            // makes setOutput show the no-variables branch with the removal steps.
            boolExecuteModel = false; //No quedan variables en el modelo
            strError = "";
            strMessageModel = "";
            vtrNameExplicativeVariables = new Vector();
        } else { //Completo el resto de la informacion a ser mostrada
            // Final fit of the variables that stayed; the incomplete notice is set only when the
            // loop ended at the iteration limit.
            model_reg_log(vtrAnswerVariable, vtrXInicio, intConstantTerm, dblCutPoint, straDifferentValues[intIndex1],
                          straDifferentValues[intIndex2], STEP_TOTAL);
            if (! (intCompleteModel == SELECTED)) {
                strMessageModelNoComplete1 = lsmLanguage.getLiteral("NoCompleteModelPart1");
                strMessageModelNoComplete2 = lsmLanguage.getLiteral("NoCompleteModelPart2");
            }
        }
        return strError;
    }

    /**
     * Builds a variable set in the same two-element shape as the explicatives, with a single
     * column named CONSTANTE holding 1.0 for each case.
     */
    private Vector addOnlyConstantTerm() {
        Vector vtrReturn = new Vector(), vtrConstantTerm = new Vector(), vtrValues = new Vector(), vtrName = new Vector();
        Double dblValueConstant = new Double(1);
        for (int intRow = 0; intRow < vtrAnswerVariable.size(); intRow++) {
            vtrConstantTerm.add(dblValueConstant);
        }
        vtrName.add(new String("CONSTANTE"));
        vtrValues.add(vtrConstantTerm);  //Adiciono el termino independiente
        vtrReturn.add(vtrName);
        vtrReturn.add(vtrValues);
        return vtrReturn;
    }

    /**
     * Copies the two-element structure: the names are shared, but each value Vector is cloned, so
     * adding or removing entries in the copy leaves the original lists unchanged.
     */
    private Vector copyvtrXFinal(Vector vtrXFinal) {
        Vector vtrCopy = new Vector();
        vtrCopy.addElement(new Vector());
        vtrCopy.addElement(new Vector());
        for (int i = 0; i < ((Vector)vtrXFinal.get(0)).size(); i++) {
            ((Vector)vtrCopy.get(0)).addElement(((Vector)vtrXFinal.get(0)).get(i));
            ((Vector)vtrCopy.get(1)).addElement(((Vector)((Vector)(vtrXFinal.get(1))).get(i)).clone());
        }
        return vtrCopy;
    }

    /**
     * Looks the name up case-insensitively in the full explicative list, not in the candidates,
     * and appends the name and a clone of the values of the first match to vtrXFinal. A name with
     * no match adds nothing.
     */
    private void addVarToXFinal(String strNameVar, Vector vtrXFinal) {
        int i;
        boolean encontrado = false;
        Vector vtrNamesExplicatives = null, vtrDblData = null;

        vtrNamesExplicatives = (Vector) ( (Vector) vtrExplicativeVariables.get(0)).clone();
        for (i = 0; (encontrado == false) && (i < vtrNamesExplicatives.size()); i++) {
            if ( ( (String) vtrNamesExplicatives.get(i)).equalsIgnoreCase(strNameVar)) {
                encontrado = true;
                ( (Vector) vtrXFinal.get(0)).addElement(new String(strNameVar)); //Nombre Variable Candidata
                vtrDblData = (Vector) ( (Vector) (vtrExplicativeVariables.get(1))).get(i); // Valores Variable Candidata
                ( (Vector) vtrXFinal.get(1)).addElement(vtrDblData.clone());
            }
        }
    }

    /**
     * Removes the first case-insensitive match from both the name list and the value list at the
     * same index, keeping them aligned; a name with no match leaves the structure unchanged.
     */
    private void removeVarToXInicio(String strNameVar, Vector vtrXInicio) {
        //Elimina la variable del vector de circunstancail del método
        int i, intSize;
        boolean encontrado = false;
        intSize = ((Vector)vtrXInicio.get(0)).size();
        String strAux;
        // intSize is read once before the loop; this holds because the loop stops right after the
        // single removal.
        for (i = 0; (encontrado == false) && (i < intSize); i++) {
            strAux = (String) ( (Vector) vtrXInicio.get(0)).get(i);
            if ((strAux.equalsIgnoreCase(strNameVar))) {
                encontrado = true;
                ((Vector)vtrXInicio.get(0)).remove(i); // Eliminar de los nombres
                ((Vector)vtrXInicio.get(1)).remove(i); // Eliminar de los Valores
            }
        }
    }

    /**
     * Appends one step's block to vtrOutputStepToStep: a blank row, the step title, a "-" row, the
     * added or removed variable with its p-value for steps after 0, the number of variables in the
     * model, and both R-squares when that number is above zero.
     */
    private void setOutputStepi(int intStep, String strNameVar, double dblPvalueB, int intNumberOfVariables,
                                double dblCoxSnell, double dblNagelkerke) {
        LanguageSpecificManager lsmLanguage = new LanguageSpecificManager();
        Vector vtrDataRow = new Vector();
        String strAux = new String();
        //Step i
        vtrDataRow.clear();
        vtrDataRow.addElement(new String(" "));
        vtrOutputStepToStep.addElement(vtrDataRow.clone());

        vtrDataRow.clear();
        vtrDataRow.addElement(new String(lsmLanguage.getLiteral("tableStep") + Integer.toString(intStep)));
        vtrOutputStepToStep.addElement(vtrDataRow.clone());

        vtrDataRow.clear();
        vtrDataRow.addElement("-");
        vtrOutputStepToStep.addElement(vtrDataRow.clone());

        // Only for steps major at the 0th
        if (intStep > 0) {
            vtrDataRow.clear();
            // The wording depends on the mode: added with p-to-input for forward, and removed with
            // p-to-output otherwise.
            if (intSelectedOption == SELECT_FORWARD_MODEL) {
                strAux = lsmLanguage.getLiteral("tableIsAddedTheVar");
            } else {
                strAux = lsmLanguage.getLiteral("tableIsRemovedTheVar");
            }
            strAux += strNameVar;
            strAux += " " + lsmLanguage.getLiteral("tableWithA");
            if (intSelectedOption == SELECT_FORWARD_MODEL) {
                strAux += lsmLanguage.getLiteral("dialogptoinput");
            } else {
                strAux += lsmLanguage.getLiteral("dialogptooutput");
            }
            // The line ends with "= " and the p-value formatted to precision 4, giving the
            // localized text followed by, for example, "= 0.0123".
            strAux +=  new String("= " + Misc.toString(dblPvalueB,4) + "  ");
            vtrDataRow.addElement(new String(strAux));
            vtrOutputStepToStep.addElement(vtrDataRow.clone());
            strAux = null;
        }

        //Variables included at the end of the step
        strAux = new String(lsmLanguage.getLiteral("tableThereAre"));
        strAux += Integer.toString(intNumberOfVariables) + " ";
        strAux += lsmLanguage.getLiteral("tableVariables");
        strAux += lsmLanguage.getLiteral("tableInTheModel");

        vtrDataRow.clear();
        vtrDataRow.addElement(new String(strAux));
        vtrOutputStepToStep.addElement(vtrDataRow.clone());

        // A model with no variables, as after the last backward removal, gets no R-square lines.
        if (intNumberOfVariables > 0) {
             //R-Square-Cox-Snell
            strAux = "";
            strAux = new String(lsmLanguage.getLiteral("tableR-SquareCox-Snell"));
            strAux += Misc.toString(dblCoxSnell,4) + " ";
            vtrDataRow.clear();
            vtrDataRow.addElement(new String(strAux));
            vtrOutputStepToStep.addElement(vtrDataRow.clone());

            //R-Square-Nagelkerke
            strAux = "";
            strAux = new String(lsmLanguage.getLiteral("tableR-SquareNagelkerke"));
            strAux += Misc.toString(dblNagelkerke,4) + " ";
            vtrDataRow.clear();
            vtrDataRow.addElement(new String(strAux));
            vtrOutputStepToStep.addElement(vtrDataRow.clone());
        }
    }

    /**
     * Builds a new header Vector on each call: a blank row, the step-by-step title, a "-" row, the
     * selection method, and the p-to-input and p-to-output thresholds. setOutput renders it ahead
     * of the accumulated step rows or, for forward selection with no variables, on its own.
     */
    private Vector initOutputStepToStep(){
        LanguageSpecificManager lsmLanguage = new LanguageSpecificManager();
        String strAux = null;
        Vector vtrDataRow = new Vector(), vtrOut = new Vector();

        vtrDataRow.clear();
        vtrDataRow.addElement(new String(" "));
        vtrOut.addElement(vtrDataRow.clone());

        vtrDataRow.clear();
        strAux = lsmLanguage.getLiteral("tableLogisticRegressionStepToStep") + " ";
        vtrDataRow.addElement(new String(strAux));
        vtrOut.addElement(vtrDataRow.clone());

        vtrDataRow.clear();
        vtrDataRow.addElement(new String("-"));
        vtrOut.addElement(vtrDataRow.clone());

        vtrDataRow.clear();
        // Any mode other than forward is labeled as backward; only stepwise modes reach this
        // method.
        if (intSelectedOption == SELECT_FORWARD_MODEL) {
            strAux = lsmLanguage.getLiteral("dialogselectforward") + " ";
        } else {
            strAux = lsmLanguage.getLiteral("dialogselectbackward") + " ";
        }
        vtrDataRow.addElement(new String(strAux));
        vtrOut.addElement(vtrDataRow.clone());

        vtrDataRow.clear();
        // Both thresholds are always printed, whichever direction is in use.
        strAux = lsmLanguage.getLiteral("tablePtoinput");
        strAux += Misc.toString(dblpToInput, 4);
        vtrDataRow.addElement(new String(strAux));
        vtrOut.addElement(vtrDataRow.clone());

        vtrDataRow.clear();
        strAux = lsmLanguage.getLiteral("tablePtooutput");
        strAux += Misc.toString(dblpToOutput, 4);
        vtrDataRow.addElement(new String(strAux));
        vtrOut.addElement(vtrDataRow.clone());
        return vtrOut;
    }
}
