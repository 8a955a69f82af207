/*
 * Computes descriptive statistics for two variables side by side and returns them as a text table
 * inside a TechniqueOutput. solve first calls getParameters, which copies both variables and one
 * on/off option per statistic from the TechniqueInput into fields. Only when that succeeds does
 * solve convert both variables to double vectors and build one statisticsFunctions per variable.
 * It then appends one row (label, X value, Y value) for each selected statistic and stores both
 * the rendered table and its raw rows. Results and error messages alike go into the one
 * TechniqueOutput created by the constructor, which every solve call fills and returns.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

/**
 * The Class TechniqueXYStatistics implements the execution of the
 * technique Statistics X Y.
 */
public class TechniqueXYStatistics implements ITechnique {
    //--------------------------------------------------------------
    //----------------DECLARE CONSTANTS ALL-------------------------
    /** The Constant SELECTED. */
    private final int SELECTED = 1;
    /** The Constant NO_SELECTED. */
    private final int NO_SELECTED = 0;
    //----------------CONSTANTS STATISTICS------------------------
    //--------------------------------------------------------------
    /** The int mean. */
    //------------------------------------------------------------
    // INDICATOR PARA CADA OPCION DE ESTADISTICA
    private int intMean = SELECTED;
    /** The int average. */
    private int intAverage = SELECTED;
    /** The int change coefficient. */
    private int intChangeCoefficient = SELECTED;
    /** The int geometric mean. */
    private int intGeometricMean = SELECTED;
    /** The int greatest. */
    private int intGreatest = SELECTED;
    /** The int inter quarter rank. */
    private int intInterQuarterRank = SELECTED;
    /** The int kurtosis. */
    private int intKurtosis = SELECTED;
    /** The int least. */
    private int intLeast = SELECTED;
    /** The int mode. */
    private int intMode = SELECTED;
    /** The int quarter lower. */
    private int intQuarterLower = SELECTED;
    /** The int quarter upper. */
    private int intQuarterUpper = SELECTED;
    /** The int rank. */
    private int intRank = SELECTED;
    /** The int skewness. */
    private int intSkewness = SELECTED;
    /** The int standard deviation. */
    private int intStandardDeviation = SELECTED;
    /** The int standard error. */
    private int intStandardError = SELECTED;
    /** The int std kurtosis. */
    private int intStdKurtosis = SELECTED;
    /** The int std skewness. */
    private int intStdSkewness = SELECTED;
    /** The int variance. */
    private int intVariance = SELECTED;
    //------------------------------------------------------------
    //-------------DECLARE NAME ALL DATA STRUCTURES --------------
    /** The str technique name. */
    //------------------------------------------------------------
    //GENERAL ATRIBUTTES
    private String strTechniqueName = null;
    /** The str technique class name. */
    private String strTechniqueClassName = null;
    //----------DATA STRUCTURES-----------------------------------
    //VARIABLE X
    private String strNameVariableX = "";
    /** The vtr variable x. */
    private Vector vtrVariableX = null;
    //VARIABLE Y
    private String strNameVariableY = "";
    /** The vtr variable y. */
    private Vector vtrVariableY = null;
    //------------------------------------------------------------
    //COMMON DATA
    /** The int number of cases. */
    //-------------------------------------------------------------
    private int intNumberOfCases = 0;
    /** The output. */
    //-------------------------------------------------------------
    //------SAVE DATA INSIDE INTO TECHNICSOUTPUT OBJECT------------
    private TechniqueOutput toOutput = null;
    //-------------------------------------------------------------

    /**
     * Instantiates a new technique x y statistics.
     */
    public TechniqueXYStatistics() {
        // The output object is created once per instance, not per solve call, so repeated solve
        // calls on the same object write into and return this same instance.
        toOutput = new TechniqueOutput();
    }

    /**
     * private boolean getParameters().
     * 
     * @param input
     *            the input
     * 
     * @return boolean - TRUE : The parameters were read; therefore, the
     *         method solve completes this analysis; FALSE : The parameters
     *         could not be read; therefore the method solve is not executed.
     */
    private boolean getParameters(TechniqueInput input) {
        Object objElement = null;
        VariableInfo viData = null;
        LanguageSpecificManager lsmExternMessageLanguage = new LanguageSpecificManager();
        // Any exception thrown while reading the input or casting its values is caught below and
        // becomes a generic error message with a false result, so solve never sees a partly read
        // input as success.
        try {
            // The class and technique names are copied before any validation, so they are set on
            // the fields even when a later check returns false.
            strTechniqueClassName = input.getTechniqueClassName();
            strTechniqueName = input.getTechniqueName();
            // X is looked up under the fixed key "Variable X" and must be a VariableInfo; a
            // missing entry or any other type falls through to the "errorformatvariablex" branch
            // at the end of the method.
            objElement = input.getVariables().getSingleVariable("Variable X");
            if (objElement != null && objElement instanceof VariableInfo) {
                viData = (VariableInfo) objElement;
                // The values are stored without checks here; whether they are numeric is only
                // decided later in solve, when they are converted to doubles. Only a null name is
                // rejected at this stage.
                vtrVariableX = viData.getVariableValues();
                strNameVariableX = viData.getVariableName();
                if (strNameVariableX == null) {
                    // Returning false makes solve skip all computation and return the output with
                    // only this error recorded.
                    toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorformatnamevariablex"));
                    return false;
                }
                // Y is only looked up after X has passed, so when both variables are absent only
                // the X error is reported.
                objElement = input.getVariables().getSingleVariable("Variable Y");
                if (objElement != null && objElement instanceof VariableInfo) {
                    viData = (VariableInfo) objElement;
                    vtrVariableY = viData.getVariableValues();
                    strNameVariableY = viData.getVariableName();
                    if (strNameVariableY == null) {
                        toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorformatnamevariabley"));
                        return false;
                    }
                    //FOR EACH OPTION STATISTCS IT IS APPLAYED
                    if (input.getOptionValue("Media") instanceof Integer) {
                        // Each option follows the same pattern: an Integer value is stored as
                        // given, and an absent or non-Integer value falls back to SELECTED. solve
                        // shows a row only when the field equals SELECTED (1), so 0, 2 or any
                        // other integer hides that row, while a missing option shows it.
                        intMean = ((Integer) input.getOptionValue("Media")).intValue();
                    }
                    else {
                        // Assigning the default explicitly in each else branch resets the field,
                        // so an option given on an earlier call does not carry over to a call that
                        // omits it.
                        intMean = SELECTED;
                    }
                    //-----------------------------------------------------
                    if (input.getOptionValue("Mediana") instanceof Integer) {
                        // The option read under "Mediana" fills intAverage, and solve uses
                        // intAverage to decide whether to print the getMedian row.
                        intAverage = ((Integer) input.getOptionValue("Mediana")).intValue();
                    }
                    else {
                        intAverage = SELECTED;
                    }
                    //-----------------------------------------------------
                    if (input.getOptionValue("Moda") instanceof Integer) {
                        intMode = ((Integer) input.getOptionValue("Moda")).intValue();
                    }
                    else {
                        intMode = SELECTED;
                    }
                    //-----------------------------------------------------
                    if (input.getOptionValue("Media Geometrica") instanceof Integer) {
                        // This field gates the geometric mean row, which is one of the rows where
                        // a NaN result is replaced by a message instead of a number.
                        intGeometricMean = ((Integer) input.getOptionValue("Media Geometrica")).intValue();
                    }
                    else {
                        intGeometricMean = SELECTED;
                    }
                    //-----------------------------------------------------
                    if (input.getOptionValue("Varianza") instanceof Integer) {
                        intVariance = ((Integer) input.getOptionValue("Varianza")).intValue();
                    }
                    else {
                        intVariance = SELECTED;
                    }
                    //-----------------------------------------------------
                    if (input.getOptionValue("Desviacion Estandar") instanceof Integer) {
                        intStandardDeviation = ((Integer) input.getOptionValue("Desviacion Estandar")).intValue();
                    }
                    else {
                        intStandardDeviation = SELECTED;
                    }
                    //-----------------------------------------------------
                    if (input.getOptionValue("Error Estandar") instanceof Integer) {
                        // Besides gating the standard error row, this option decides whether solve
                        // fills the "Note" result with the standard error note.
                        intStandardError = ((Integer) input.getOptionValue("Error Estandar")).intValue();
                    }
                    else {
                        intStandardError = SELECTED;
                    }
                    //-----------------------------------------------------
                    if (input.getOptionValue("Minimo") instanceof Integer) {
                        intLeast = ((Integer) input.getOptionValue("Minimo")).intValue();
                    }
                    else {
                        intLeast = SELECTED;
                    }
                    //-----------------------------------------------------
                    if (input.getOptionValue("Maximo") instanceof Integer) {
                        intGreatest = ((Integer) input.getOptionValue("Maximo")).intValue();
                    }
                    else {
                        intGreatest = SELECTED;
                    }
                    //-----------------------------------------------------
                    if (input.getOptionValue("Rango") instanceof Integer) {
                        intRank = ((Integer) input.getOptionValue("Rango")).intValue();
                    }
                    else {
                        intRank = SELECTED;
                    }
                    //-----------------------------------------------------
                    if (input.getOptionValue("Cuartil Inferior") instanceof Integer) {
                        intQuarterLower = ((Integer) input.getOptionValue("Cuartil Inferior")).intValue();
                    }
                    else {
                        intQuarterLower = SELECTED;
                    }
                    //-----------------------------------------------------
                    if (input.getOptionValue("Cuartil Superior") instanceof Integer) {
                        intQuarterUpper = ((Integer) input.getOptionValue("Cuartil Superior")).intValue();
                    }
                    else {
                        intQuarterUpper = SELECTED;
                    }
                    //-----------------------------------------------------
                    if (input.getOptionValue("Rango Intercuartilico") instanceof Integer) {
                        // This option is independent of the two quartile options; the
                        // inter-quartile row can appear even when both quartile rows are hidden,
                        // because solve asks statisticsFunctions for it directly.
                        intInterQuarterRank = ((Integer) input.getOptionValue("Rango Intercuartilico")).intValue();
                    }
                    else {
                        intInterQuarterRank = SELECTED;
                    }
                    //-----------------------------------------------------
                    if (input.getOptionValue("Skewness") instanceof Integer) {
                        intSkewness = ((Integer) input.getOptionValue("Skewness")).intValue();
                    }
                    else {
                        intSkewness = SELECTED;
                    }
                    //-----------------------------------------------------
                    if (input.getOptionValue("Estandar Skewness") instanceof Integer) {
                        // The plain and standardized forms of skewness and kurtosis each have
                        // their own option, so either form can be shown without the other.
                        intStdSkewness = ((Integer) input.getOptionValue("Estandar Skewness")).intValue();
                    }
                    else {
                        intStdSkewness = SELECTED;
                    }
                    //-----------------------------------------------------
                    if (input.getOptionValue("Kurtosis") instanceof Integer) {
                        intKurtosis = ((Integer) input.getOptionValue("Kurtosis")).intValue();
                    }
                    else {
                        intKurtosis = SELECTED;
                    }
                    //-----------------------------------------------------
                    if (input.getOptionValue("Estandar Kurtosis") instanceof Integer) {
                        intStdKurtosis = ((Integer) input.getOptionValue("Estandar Kurtosis")).intValue();
                    }
                    else {
                        intStdKurtosis = SELECTED;
                    }
                    //-----------------------------------------------------
                    if (input.getOptionValue("Coeficiente de Variacion") instanceof Integer) {
                        intChangeCoefficient = ((Integer) input.getOptionValue("Coeficiente de Variacion")).intValue();
                    }
                    else {
                        intChangeCoefficient = SELECTED;
                    }
                    //-----------------------------------------------------

                    return true;
                }
                else {
                    // Reached when X was valid but Y is missing or is not a VariableInfo.
                    toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorformatvariabley"));
                    return false;
                }

            }
            else {
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorformatvariablex"));
                return false;
            }

        }
        catch (Exception ex) {
            // The message does not say which step failed; a null returned by input.getVariables()
            // would also end here through the resulting exception.
            toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorInGetParameters"));
            return false;

        }
    }

    /**
     * public TechniqueOutput solve().
     * 
     * @return TechniqueOutput
     * @param tiInput
     *            the input
     */
    public TechniqueOutput solve(TechniqueInput tiInput) {
        // These hold the doubles converted from the raw variable values; solve treats a null
        // result from the conversion as the variable being unusable and reports it in the final
        // else branch.
        Vector vtrDblDataX = null;
        Vector vtrDblDataY = null;
        // The language manager instance is not needed for the messages; every literal below is
        // fetched through the static getLiteral.
        CommonUtilities cuElement = new CommonUtilities();
        LanguageSpecificManager lsmExternMessageLanguage = new LanguageSpecificManager();
        // One statisticsFunctions per variable, so each column of the table is computed only from
        // its own variable's values.
        statisticsFunctions sfElementDataX = null;
        statisticsFunctions sfElementDataY = null;
        // vtrDataRow is a reusable buffer that is cleared before each row is built, and
        // vtrTotalData is the ordered list of finished rows that is later rendered.
        Vector vtrDataRow = new Vector();
        Vector vtrTotalData = new Vector();
        //--------------------------------------------------
        String strTotalResults = null;
        TextTableConversion ttcTotalResults = null;
        // Scratch value reused for every X and Y statistic before it is formatted into a cell.
        double dblValue = 0.0;
        // Stays empty unless the standard error row is shown, so the "Note" result is an empty
        // string in every other case.
        String strNote = "";

        //---------------------------------------------------
        if (getParameters(tiInput)) {
            //-----GET VALUES ALL DATA---------------------------------------------------------------
            //VARIABLE X
            vtrDblDataX = cuElement.vtrDataToVtrDouble(vtrVariableX);
            //VARIABLE Y
            vtrDblDataY = cuElement.vtrDataToVtrDouble(vtrVariableY);
            //----------------------------------------------------------------------------------------
            if (vtrDblDataX != null && vtrDblDataY != null) {
                //GET NUMBER ALL OBSERVATION
                intNumberOfCases = vtrDblDataX.size();
                //BUILDS THE CLASS QUE CALCULATE STATSTICS
                sfElementDataX = new statisticsFunctions(vtrDblDataX);
                // Both calculators are built only after both conversions succeeded; X and Y may
                // still have different lengths, and nothing here requires them to match.
                sfElementDataY = new statisticsFunctions(vtrDblDataY);
                //INSERTS THE RESULT INTO THE TECHNICSOUTPUTOBJECT
                toOutput.setTechniqueClassName(strTechniqueClassName);
                // These result values are only written on the success path; a failed run leaves
                // the output with just its error message.
                toOutput.setTechniqueName(strTechniqueName);
                toOutput.setResultValue("Name Variable X", new String(strNameVariableX));
                toOutput.setResultValue("Name Variable Y", new String(strNameVariableY));
                // The case count comes from X alone. With 10 X values and 8 Y values, "Number of
                // Cases" holds 10, while the N row of the table shows 10 and 8.
                toOutput.setResultValue("Number of Cases", new Integer(intNumberOfCases));
                //---------------------------------------------------------
                //------------to insert into totalresult line to line------------
                //TITLE EXCEPTIONALLY
                vtrDataRow.clear();
                // A row holding a single "-" cell is used as a separator; one goes above the
                // header, one below it and one after the last statistic.
                vtrDataRow.addElement(new String("-"));
                // A clone is stored because the buffer is cleared and refilled for the next row.
                // Storing vtrDataRow itself would make every entry the same vector, holding only
                // the last row's cells. Vector.clone is shallow, which suffices because the cells
                // are immutable Strings.
                vtrTotalData.addElement(vtrDataRow.clone());
                vtrDataRow.clear();
                // The header row has the same three-column shape as the data rows: a label, then
                // the X name, then the Y name, which is padded with two trailing spaces.
                vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("statisticvariable")));
                vtrDataRow.addElement(new String(strNameVariableX));
                //LEAVES BLANK SPACES TOWARDS THE RIGHT
                vtrDataRow.addElement(new String(String.valueOf(String.valueOf(strNameVariableY)).concat("  ")));
                vtrTotalData.addElement(vtrDataRow.clone());
                vtrDataRow.clear();
                vtrDataRow.addElement(new String("-"));
                vtrTotalData.addElement(vtrDataRow.clone());
                //-------NUMBER ALL CASES --------------------------
                vtrDataRow.clear();
                // In the N row, the X cell shows intNumberOfCases, which is the X size, while the
                // Y cell shows Y's own size.
                vtrDataRow.addElement(new String("N"));
                // Each cell shows the count of its own variable.
                vtrDataRow.addElement(Integer.toString(intNumberOfCases));
                vtrDataRow.addElement(Integer.toString(vtrDblDataY.size()));
                vtrTotalData.addElement(vtrDataRow.clone());
                //---------------------------------------------------------
                //FOR EACH OPTION STATISTCS IT IS APPLAYED
                // MEAN : Promedio de los datos
                if (intMean == SELECTED) {
                    // Every statistic block follows the same steps: clear the buffer, add the
                    // label, add the X cell, add the Y cell, then append a clone. Rows therefore
                    // appear in the order of these blocks, and a deselected statistic simply
                    // leaves no row.
                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("statisticmean")));
                    dblValue = sfElementDataX.getAverage();
                    // A numeric cell is Misc.toString(value, 4) with one trailing space appended;
                    // the String.valueOf wrappers leave that text as it is.
                    vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
                    dblValue = sfElementDataY.getAverage();
                    vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
                    vtrTotalData.addElement(vtrDataRow.clone());

                }
                // MEDIANA : Valor de la mediana
                if (intAverage == SELECTED) {
                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("statisticaverage")));
                    // Gated by intAverage, which getParameters fills from the "Mediana" option,
                    // and filled from getMedian.
                    dblValue = sfElementDataX.getMedian();
                    vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
                    dblValue = sfElementDataY.getMedian();
                    vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
                    vtrTotalData.addElement(vtrDataRow.clone());
                }
                // MODA : Valor de la Moda
                if (intMode == SELECTED) {
                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("statisticmode")));
                    dblValue = sfElementDataX.getMode();
                    vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
                    dblValue = sfElementDataY.getMode();
                    vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
                    vtrTotalData.addElement(vtrDataRow.clone());
                }
                // MEDIA GEOMETRICA : Valor de la media geometrica
                if (intGeometricMean == SELECTED) {
                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("statisticgeometricmean")));
                    dblValue = sfElementDataX.getGeometricAverage();
                    // Geometric mean cells are checked for NaN and show the "errorNotCalculate"
                    // literal instead of a number. Unlike most other numeric cells, they get no
                    // trailing space, so this row's text differs slightly in width.
                    if (Double.isNaN(dblValue)) {
                        vtrDataRow.addElement(LanguageSpecificManager.getLiteral("errorNotCalculate"));
                    }
                    else {
                        vtrDataRow.addElement(Misc.toString(dblValue, 4));
                    }
                    // Y is checked on its own, so one column can show a number while the other
                    // shows the error literal.
                    dblValue = sfElementDataY.getGeometricAverage();
                    if (Double.isNaN(dblValue)) {
                        vtrDataRow.addElement(LanguageSpecificManager.getLiteral("errorNotCalculate"));
                    }
                    else {
                        vtrDataRow.addElement(Misc.toString(dblValue, 4));
                    }
                    vtrTotalData.addElement(vtrDataRow.clone());

                }
                // VARIANZA : Valor de la Varianza
                if (intVariance == SELECTED) {
                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("statisticvariance")));
                    dblValue = sfElementDataX.getVariance();
                    vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
                    dblValue = sfElementDataY.getVariance();
                    vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
                    vtrTotalData.addElement(vtrDataRow.clone());
                }
                // DESVIACION ESTANDAR : Valor de la desviación estandar
                if (intStandardDeviation == SELECTED) {
                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("statisticstandarddeviation")));
                    // The standard deviation row takes its value from getTypicalDeviation.
                    dblValue = sfElementDataX.getTypicalDeviation();
                    vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
                    dblValue = sfElementDataY.getTypicalDeviation();
                    vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
                    vtrTotalData.addElement(vtrDataRow.clone());
                }
                // ERROR ESTANDAR DE LA MEDIA :
                if (intStandardError == SELECTED) {
                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("statisticstandarderror")));
                    dblValue = sfElementDataX.getStandardErrorOfAverage();
                    vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
                    dblValue = sfElementDataY.getStandardErrorOfAverage();
                    vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
                    vtrTotalData.addElement(vtrDataRow.clone());
                    // The note is set only when this row is shown and is stored under "Note" after
                    // all rows are built.
                    strNote = LanguageSpecificManager.getLiteral("statisticnotestandarderror");
                }
                // MINIMO DE LOS DATOS
                if (intLeast == SELECTED) {
                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("statisticleast")));
                    dblValue = sfElementDataX.getLeast();
                    vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
                    dblValue = sfElementDataY.getLeast();
                    vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
                    vtrTotalData.addElement(vtrDataRow.clone());
                }
                // MAXIMO DE LOS DATOS
                if (intGreatest == SELECTED) {
                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("statisticgreatest")));
                    dblValue = sfElementDataX.getGreatest();
                    vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
                    dblValue = sfElementDataY.getGreatest();
                    vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
                    vtrTotalData.addElement(vtrDataRow.clone());
                }
                // RANGO DE LOS DATOS
                if (intRank == SELECTED) {
                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("statisticrank")));
                    // The range row is filled from getWide.
                    dblValue = sfElementDataX.getWide();
                    vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
                    dblValue = sfElementDataY.getWide();
                    vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
                    vtrTotalData.addElement(vtrDataRow.clone());
                }
                //PRIMER CUARTIL DE LOS DATOS
                if (intQuarterLower == SELECTED) {
                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("statisticquarterlower")));
                    // The lower quartile row is filled from getLowerCuartil, and the upper
                    // quartile row below from getUpperCuartil.
                    dblValue = sfElementDataX.getLowerCuartil();
                    vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
                    dblValue = sfElementDataY.getLowerCuartil();
                    vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
                    vtrTotalData.addElement(vtrDataRow.clone());
                }
                //TERCER CUARTIL DE LOS DATOS
                if (intQuarterUpper == SELECTED) {
                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("statisticquarterupper")));
                    dblValue = sfElementDataX.getUpperCuartil();
                    vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
                    dblValue = sfElementDataY.getUpperCuartil();
                    vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
                    vtrTotalData.addElement(vtrDataRow.clone());
                }
                //RANGO INTERCUARTILICO DE LOS DATOS
                if (intInterQuarterRank == SELECTED) {
                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("statisticinterquarterrank")));
                    dblValue = sfElementDataX.getIntercuartilRank();
                    vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
                    dblValue = sfElementDataY.getIntercuartilRank();
                    vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
                    vtrTotalData.addElement(vtrDataRow.clone());
                }
                //SKEWNESS CALCULUS
                if (intSkewness == SELECTED) {
                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("statisticskewness")));
                    dblValue = sfElementDataX.getSkewness();

                    // Only the geometric mean, skewness, standardized skewness, kurtosis and
                    // standardized kurtosis rows substitute the error literal for NaN. The other
                    // rows pass whatever value comes back straight to Misc.toString.
                    if (Double.isNaN(dblValue)) {
                        vtrDataRow.addElement(LanguageSpecificManager.getLiteral("errorNotCalculate"));
                    }
                    else {
                        vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
                    }
                    // The Y value is tested separately from X, with the same NaN substitution.
                    dblValue = sfElementDataY.getSkewness();
                    if (Double.isNaN(dblValue)) {
                        vtrDataRow.addElement(LanguageSpecificManager.getLiteral("errorNotCalculate"));
                    }
                    else {
                        vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
                    }
                    vtrTotalData.addElement(vtrDataRow.clone());
                }
                //STANDART SKEWNESS CALCULUS
                if (intStdSkewness == SELECTED) {
                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("statisticstdskewness")));
                    dblValue = sfElementDataX.getStandardSkewness();
                    if (Double.isNaN(dblValue)) {
                        vtrDataRow.addElement(LanguageSpecificManager.getLiteral("errorNotCalculate"));
                    }
                    else {
                        vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
                    }
                    dblValue = sfElementDataY.getStandardSkewness();
                    if (Double.isNaN(dblValue)) {
                        vtrDataRow.addElement(LanguageSpecificManager.getLiteral("errorNotCalculate"));
                    }
                    else {
                        vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
                    }
                    vtrTotalData.addElement(vtrDataRow.clone());
                }
                //KURTOSIS CALCULUS
                if (intKurtosis == SELECTED) {
                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("statistickurtosis")));
                    dblValue = sfElementDataX.getKurtosis();
                    if (Double.isNaN(dblValue)) {
                        vtrDataRow.addElement(LanguageSpecificManager.getLiteral("errorNotCalculate"));
                    }
                    else {
                        vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
                    }
                    dblValue = sfElementDataY.getKurtosis();
                    if (Double.isNaN(dblValue)) {
                        vtrDataRow.addElement(LanguageSpecificManager.getLiteral("errorNotCalculate"));
                    }
                    else {
                        vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
                    }
                    vtrTotalData.addElement(vtrDataRow.clone());
                }
                //STANDART KURTOSIS CALCULUS
                if (intStdKurtosis == SELECTED) {
                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("statisticstdkurtosis")));
                    dblValue = sfElementDataX.getStandardKurtosis();
                    if (Double.isNaN(dblValue)) {
                        vtrDataRow.addElement(LanguageSpecificManager.getLiteral("errorNotCalculate"));
                    }
                    else {
                        vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
                    }
                    dblValue = sfElementDataY.getStandardKurtosis();
                    if (Double.isNaN(dblValue)) {
                        vtrDataRow.addElement(LanguageSpecificManager.getLiteral("errorNotCalculate"));
                    }
                    else {
                        vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
                    }
                    vtrTotalData.addElement(vtrDataRow.clone());

                }
                //CHANGE COEFFICIENT
                if (intChangeCoefficient == SELECTED) {
                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("statisticchangecoefficient")));
                    // The coefficient of variation row has no NaN check, so its cells show
                    // whatever text Misc.toString produces for the returned value.
                    dblValue = sfElementDataX.getChangeCoefficient();
                    vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
                    dblValue = sfElementDataY.getChangeCoefficient();
                    vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(" "));
                    vtrTotalData.addElement(vtrDataRow.clone());
                }
                //CLOSING SEPARATOR LINE
                vtrDataRow.clear();
                // The closing separator is added whatever options were chosen. With every option
                // set to 0, the table still holds the header, the N row and three separators.
                vtrDataRow.addElement(new String("-"));
                vtrTotalData.addElement(vtrDataRow.clone());
                // Stored on every successful run: the standard error note, or an empty string when
                // that row was not shown.
                toOutput.setResultValue("Note", new String(strNote));
                //CREATES THE TEXT TABLE
                ttcTotalResults = new TextTableConversion(vtrTotalData);
                strTotalResults = ttcTotalResults.getTable();
                // The rendered text is kept under "totalresults", and the row vector it was built
                // from is kept under "Vector totalresults" for callers that need the cells
                // individually.
                toOutput.setResultValue("totalresults", strTotalResults);
                toOutput.setResultValue("Vector totalresults", vtrTotalData);

            }
            else {
                // The checks run in this order so that a failure of both conversions gives one
                // combined message rather than only the X message.
                if (vtrDblDataX == null && vtrDblDataY == null) {
                    toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedvariablexyquantitative"));
                }
                else if (vtrDblDataX == null) {
                    // Y converted successfully here; only X failed.
                    toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedvariablexquantitative"));
                }
                else if (vtrDblDataY == null) {
                    // Only Y failed to convert at this point, since the combined case and the
                    // X-only case were handled above.
                    toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedvariableyquantitative"));
                }

            }
        }
        // The same output instance is returned on success and on every failure path, so callers
        // must look in it for either results or the recorded error.
        return toOutput;
    }

}
