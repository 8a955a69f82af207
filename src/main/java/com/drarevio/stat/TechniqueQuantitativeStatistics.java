/*
 * Computes a table of descriptive statistics for one quantitative variable and returns it in a
 * TechniqueOutput. solve first calls getParameters, which copies the technique names, the variable
 * stored under "Variable" and one on/off option per statistic from the TechniqueInput into fields.
 * solve then converts the values to doubles, hands them to statisticsFunctions and appends one row
 * for each selected statistic to a vector of rows. TextTableConversion renders those rows, and the
 * result is stored both as text and as the raw vector. Input problems found by the checks are
 * recorded on the output object through errorOcurred rather than thrown.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

/**
 * Holds the parsed options and variable between getParameters and solve, so an instance carries
 * the state of its last call. The output object is created once and returned by every solve call
 * on that instance.
 */
public class TechniqueQuantitativeStatistics implements ITechnique{

    //Calculate which parameters will be shown
    private final int SELECTED=1;
    private final int NO_SELECTED=0;
    /**
     * Each flag enables its table row only when it equals SELECTED (1). Any other integer, such as
     * 0 or 2, hides the row. All flags start selected, and getParameters resets to SELECTED any
     * flag whose option is missing or is not an Integer.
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
    /**
     * Number of values after conversion to doubles, set by solve just before the N row is written;
     * it stays 0 until a solve gets that far.
     */
    private int intNumberOfCases=0;

    private String strTechniqueName=null;
    private String strTechniqueClassName=null;
    /**
     * Name of the analysed variable; it is also used as the header of the value column.
     */
    private String strNameVariable="";

    /**
     * Raw values of the variable as taken from VariableInfo; they are converted to doubles only in
     * solve.
     */
    private Vector vtrVariable=new Vector();

    private TechniqueOutput toOutput=null;

    //Constructor
    public TechniqueQuantitativeStatistics() {
        // Created once per instance, so every solve call sets its errors and result values on this
        // same object and returns it.
        toOutput = new TechniqueOutput();
    }

    //Obtain parameters for calculate statistics with the definition 
    //of each statistic to show
    private boolean getParameters(TechniqueInput input) {

        // Returns true only when a VariableInfo with a non-null name is found and no exception
        // occurs. On each false path one error literal is recorded on toOutput before returning,
        // so solve needs no error handling of its own for these cases.
        Object objElement=null;

        VariableInfo viData=null;

        LanguageSpecificManager lsmReferenceManager=new LanguageSpecificManager();
        try {

            strTechniqueClassName = input.getTechniqueClassName();
            strTechniqueName = input.getTechniqueName();

            // Only the single variable under the key "Variable" is read; a null or
            // non-VariableInfo result fails the test below and reports errorformatvariable.
            objElement = input.getVariables().getSingleVariable("Variable");

            if ((objElement != null) && (objElement instanceof VariableInfo)){

                viData = (VariableInfo) objElement;

                // The values are kept as a raw vector here; whether they are numeric is checked
                // later in solve.
                vtrVariable = viData.getVariableValues();

                strNameVariable = viData.getVariableName();

                // A null name is treated as a format error even when values are present, because
                // the name is needed for the header row and the Name Variable result.
                if (strNameVariable == null) {
                    toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorformatnamevariable"));
                    return false;
                }else {

                    // Obtain all the parameters of the techniques and set the corresponding default value

                    if ((input.getOptionValue("Media")) instanceof Integer) {
                        // Every option follows the same rule: an Integer value is stored as is,
                        // and anything else, absent or of another type, falls back to SELECTED.
                        // For example, "Varianza" given as Integer 0 hides the variance row, while
                        // "Varianza" given as the String "0" is not an Integer and leaves the row
                        // shown.
                        intMean = ((Integer) input.getOptionValue("Media")).intValue();
                    } else {
                        intMean = SELECTED;
                    }
                    if ((input.getOptionValue("Mediana")) instanceof Integer) {
                        // The option "Mediana" sets intAverage, which controls the row filled from
                        // getMedian.
                        intAverage = ((Integer) input.getOptionValue("Mediana")).intValue();
                    } else {
                        intAverage = SELECTED;
                    }
                    if ((input.getOptionValue("Moda")) instanceof Integer) {
                        intMode = ((Integer) input.getOptionValue("Moda")).intValue();
                    } else {
                        intMode = SELECTED;
                    }
                    if ((input.getOptionValue("Media Geometrica")) instanceof Integer) {
                        intGeometricMean = ((Integer) input.getOptionValue("Media Geometrica")).intValue();
                    } else {
                        intGeometricMean = SELECTED;
                    }
                    if ((input.getOptionValue("Varianza")) instanceof Integer) {
                        intVariance = ((Integer) input.getOptionValue("Varianza")).intValue();
                    } else {
                        intVariance = SELECTED;
                    }
                    if ((input.getOptionValue("Desviacion Estandar")) instanceof Integer) {
                        intStandardDeviation = ((Integer) input.getOptionValue("Desviacion Estandar")).intValue();
                    } else {
                        intStandardDeviation = SELECTED;
                    }
                    if ((input.getOptionValue("Error Estandar")) instanceof Integer) {
                        intStandardError = ((Integer) input.getOptionValue("Error Estandar")).intValue();
                    } else {
                        intStandardError = SELECTED;
                    }
                    if ((input.getOptionValue("Minimo")) instanceof Integer) {
                        intLeast = ((Integer) input.getOptionValue("Minimo")).intValue();
                    } else {
                        intLeast = SELECTED;
                    }
                    if ((input.getOptionValue("Maximo")) instanceof Integer) {
                        intGreatest = ((Integer) input.getOptionValue("Maximo")).intValue();
                    } else {
                        intGreatest = SELECTED;
                    }
                    if ((input.getOptionValue("Rango")) instanceof Integer) {
                        // The option "Rango" sets intRank, which controls the row filled from
                        // getWide.
                        intRank = ((Integer) input.getOptionValue("Rango")).intValue();
                    } else {
                        intRank = SELECTED;
                    }
                    if ((input.getOptionValue("Cuartil Inferior")) instanceof Integer) {
                        intQuarterLower = ((Integer) input.getOptionValue("Cuartil Inferior")).intValue();
                    } else {
                        intQuarterLower = SELECTED;
                    }
                    if ((input.getOptionValue("Cuartil Superior")) instanceof Integer) {
                        intQuarterUpper = ((Integer) input.getOptionValue("Cuartil Superior")).intValue();
                    } else {
                        intQuarterUpper = SELECTED;
                    }
                    if ((input.getOptionValue("Rango Intercuartilico")) instanceof Integer) {
                        intInterQuarterRank = ((Integer) input.getOptionValue("Rango Intercuartilico")).intValue();
                    } else {
                        intInterQuarterRank = SELECTED;
                    }
                    if ((input.getOptionValue("Skewness")) instanceof Integer) {
                        intSkewness = ((Integer) input.getOptionValue("Skewness")).intValue();
                    } else {
                        intSkewness = SELECTED;
                    }
                    if ((input.getOptionValue("Estandar Skewness")) instanceof Integer) {
                        intStdSkewness = ((Integer) input.getOptionValue("Estandar Skewness")).intValue();
                    } else {
                        intStdSkewness = SELECTED;
                    }
                    if ((input.getOptionValue("Kurtosis")) instanceof Integer) {
                        intKurtosis = ((Integer) input.getOptionValue("Kurtosis")).intValue();
                    } else {
                        intKurtosis = SELECTED;
                    }
                    if ((input.getOptionValue("Estandar Kurtosis")) instanceof Integer) {
                        intStdKurtosis = ((Integer) input.getOptionValue("Estandar Kurtosis")).intValue();
                    } else {
                        intStdKurtosis = SELECTED;
                    }
                    if ((input.getOptionValue("Coeficiente de Variacion")) instanceof Integer) {
                        intChangeCoefficient = ((Integer) input.getOptionValue("Coeficiente de Variacion")).intValue();
                    } else {
                        intChangeCoefficient = SELECTED;
                    }

                    // Reached only after all eighteen flags are assigned, so a successful call
                    // never keeps a flag from an earlier input.
                    return true;
                }
            } else {
                toOutput.errorOcurred(lsmReferenceManager.getLiteral("errorformatvariable") );
                return false;
            }
        } catch (Exception ex) {
            // Any exception while reading the input, including one from the option lookups,
            // becomes errorInGetParameters. Flags assigned before the failure keep their new
            // values.
            toOutput.errorOcurred(lsmReferenceManager.getLiteral("errorInGetParameters"));
            return false;
        }

    }

    /**
     * Builds the rows in a fixed order: separator, header, separator, N, the selected statistics,
     * then a closing separator. With every flag selected that gives 3 + 1 + 18 + 1 = 23 rows. When
     * getParameters fails, nothing is added beyond its error.
     */
    public TechniqueOutput solve(TechniqueInput tiInput) {

        Vector vtrDblData=null;

        CommonUtilities cuElement=new CommonUtilities();

        LanguageSpecificManager lsmReferenceManager=new LanguageSpecificManager();

        statisticsFunctions sfElement=null;

        // Scratch row reused for every line of the table; each finished row is cloned into
        // vtrTotalData before the next clear.
        Vector vtrDataRow =new Vector();
        Vector vtrTotalData =new Vector();
        String strTotalResults=null;
        TextTableConversion ttcTotalResults=null;

        double dblValue=0;
        // Stays empty unless the standard error row is written, so the Note result is an empty
        // string in every other case.
        String strNote="";


        //Obtain the parameters of the technique for the original variales and calculate each statistics
        //with sfElement (statisticsFunctions)

        if(getParameters(tiInput)){

            // A null result means the values could not be used as doubles; this is the only point
            // where a non-quantitative variable is rejected.
            vtrDblData=cuElement.vtrDataToVtrDouble(vtrVariable);

            if(vtrDblData!=null){

                // All statistics below are read from this one object built over the converted
                // values.
                sfElement=new statisticsFunctions(vtrDblData);

                // Each row of the table holds the statistic name and the statistic value

                toOutput.setTechniqueClassName(strTechniqueClassName);
                // Class and technique names are copied to the output only on this success path.
                toOutput.setTechniqueName(strTechniqueName);
                toOutput.setResultValue("Name Variable",new String(strNameVariable));
                // The count is taken after conversion, so it matches the N row below.
                toOutput.setResultValue("Number of Cases",new Integer(vtrDblData.size()));

                vtrDataRow.clear();
                // Single-cell "-" rows are placed before and after the header and after the last
                // statistic; they have one element while every other row has two.
                vtrDataRow.addElement(new String("-"));
                // Vector.clone makes a shallow copy of the row. Without it, every entry in
                // vtrTotalData would be the same vector and would end up holding only the last
                // row's contents.
                vtrTotalData.addElement(vtrDataRow.clone());

                vtrDataRow.clear();
                vtrDataRow.addElement(new String(lsmReferenceManager.getLiteral("statisticsstatistic")));
                // The header row pairs the statisticsstatistic literal over the label column with
                // the variable name, plus a trailing space, over the value column.
                vtrDataRow.addElement(new String(strNameVariable+" "));

                vtrTotalData.addElement(vtrDataRow.clone());

                vtrDataRow.clear();
                vtrDataRow.addElement(new String("-"));
                vtrTotalData.addElement(vtrDataRow.clone());

                vtrDataRow.clear();
                vtrDataRow.addElement(new String("N"));
                // intNumberOfCases is refreshed on each successful solve and written as a plain
                // integer string, without the trailing space used for statistic values.
                intNumberOfCases=vtrDblData.size();
                vtrDataRow.addElement(Integer.toString(intNumberOfCases));

                vtrTotalData.addElement(vtrDataRow.clone());


                // Each statistic row holds two elements: the localised label and the value from
                // statisticsFunctions formatted by Misc.toString(value, 4). Most values get a
                // trailing space, and in those rows a NaN is still passed to Misc.toString.
                if (intMean==SELECTED){

                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(lsmReferenceManager.getLiteral("statisticmean")));

                    dblValue=sfElement.getAverage();
                    vtrDataRow.addElement(Misc.toString(dblValue,4)+" ");

                    vtrTotalData.addElement(vtrDataRow.clone());
                }

                if (intAverage==SELECTED){

                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(lsmReferenceManager.getLiteral("statisticaverage")));

                    dblValue=sfElement.getMedian();
                    vtrDataRow.addElement(Misc.toString(dblValue, 4)+" ");

                    vtrTotalData.addElement(vtrDataRow.clone());

                }

                if (intMode==SELECTED){

                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(lsmReferenceManager.getLiteral("statisticmode")));

                    dblValue=sfElement.getMode();
                    vtrDataRow.addElement(Misc.toString(dblValue, 4)+" ");

                    vtrTotalData.addElement(vtrDataRow.clone());
                }

                if (intGeometricMean==SELECTED){

                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(lsmReferenceManager.getLiteral("statisticgeometricmean")));

                    dblValue=sfElement.getGeometricAverage();

                    // Geometric mean, skewness, standard skewness, kurtosis and standard kurtosis
                    // are checked for NaN and show the errorNotCalculate literal instead. These
                    // cells carry no trailing space.
                    if(Double.isNaN(dblValue))
                        vtrDataRow.addElement(lsmReferenceManager.getLiteral("errorNotCalculate"));
                    else
                        vtrDataRow.addElement(Misc.toString(dblValue, 4));

                    vtrTotalData.addElement(vtrDataRow.clone());
                }

                if (intVariance==SELECTED){

                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(lsmReferenceManager.getLiteral("statisticvariance")));

                    dblValue=sfElement.getVariance();
                    vtrDataRow.addElement(Misc.toString(dblValue, 4)+" ");

                    vtrTotalData.addElement(vtrDataRow.clone());


                }

                if (intStandardDeviation==SELECTED){

                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(lsmReferenceManager.getLiteral("statisticstandarddeviation")));

                    dblValue=sfElement.getTypicalDeviation();
                    vtrDataRow.addElement(Misc.toString(dblValue, 4)+" ");

                    vtrTotalData.addElement(vtrDataRow.clone());
                }

                if (intStandardError==SELECTED){

                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(lsmReferenceManager.getLiteral("statisticstandarderror")));

                    dblValue=sfElement.getStandardErrorOfAverage();
                    vtrDataRow.addElement(Misc.toString(dblValue, 4)+" ");
                    vtrTotalData.addElement(vtrDataRow.clone());

                    // Selecting the standard error also sets the note text that is published as
                    // the Note result.
                    strNote=lsmReferenceManager.getLiteral("statisticnotestandarderror");
                }

                if (intLeast==SELECTED){

                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(lsmReferenceManager.getLiteral("statisticleast")));


                    dblValue=sfElement.getLeast();
                    vtrDataRow.addElement(Misc.toString(dblValue, 4)+" ");

                    vtrTotalData.addElement(vtrDataRow.clone());
                }

                if (intGreatest==SELECTED){

                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(lsmReferenceManager.getLiteral("statisticgreatest")));


                    dblValue=sfElement.getGreatest();
                    vtrDataRow.addElement(Misc.toString(dblValue, 4)+" ");

                    vtrTotalData.addElement(vtrDataRow.clone());

                }

                if (intRank==SELECTED){

                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(lsmReferenceManager.getLiteral("statisticrank")));


                    dblValue=sfElement.getWide();
                    vtrDataRow.addElement(Misc.toString(dblValue, 4)+" ");

                    vtrTotalData.addElement(vtrDataRow.clone());

                }

                if (intQuarterLower==SELECTED){

                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(lsmReferenceManager.getLiteral("statisticquarterlower")));


                    dblValue=sfElement.getLowerCuartil();
                    vtrDataRow.addElement(Misc.toString(dblValue, 4)+" ");

                    vtrTotalData.addElement(vtrDataRow.clone());

                }

                if (intQuarterUpper==SELECTED){

                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(lsmReferenceManager.getLiteral("statisticquarterupper")));


                    dblValue=sfElement.getUpperCuartil();
                    vtrDataRow.addElement(Misc.toString(dblValue, 4)+" ");

                    vtrTotalData.addElement(vtrDataRow.clone());

                }

                // Each quartile flag is checked on its own, so any subset of the lower quartile,
                // upper quartile and interquartile rows can be shown.
                if (intInterQuarterRank==SELECTED){

                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(lsmReferenceManager.getLiteral("statisticinterquarterrank")));


                    dblValue=sfElement.getIntercuartilRank();
                    vtrDataRow.addElement(Misc.toString(dblValue, 4)+" ");

                    vtrTotalData.addElement(vtrDataRow.clone());

                }

                if (intSkewness==SELECTED){

                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(lsmReferenceManager.getLiteral("statisticskewness")));

                    dblValue=sfElement.getSkewness();

                    if(Double.isNaN(dblValue))
                        vtrDataRow.addElement(lsmReferenceManager.getLiteral("errorNotCalculate"));
                    else
                        vtrDataRow.addElement(Misc.toString(dblValue, 4));

                    vtrTotalData.addElement(vtrDataRow.clone());

                }

                if (intStdSkewness==SELECTED){

                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(lsmReferenceManager.getLiteral("statisticstdskewness")));

                    dblValue=sfElement.getStandardSkewness();

                    if(Double.isNaN(dblValue))
                        vtrDataRow.addElement(lsmReferenceManager.getLiteral("errorNotCalculate"));
                    else
                        vtrDataRow.addElement(Misc.toString(dblValue, 4));

                    vtrTotalData.addElement(vtrDataRow.clone());

                }

                if (intKurtosis==SELECTED){

                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(lsmReferenceManager.getLiteral("statistickurtosis")));

                    dblValue=sfElement.getKurtosis();

                    if(Double.isNaN(dblValue))
                        vtrDataRow.addElement(lsmReferenceManager.getLiteral("errorNotCalculate"));
                    else
                        vtrDataRow.addElement(Misc.toString(dblValue, 4));

                    vtrTotalData.addElement(vtrDataRow.clone());

                }

                if (intStdKurtosis==SELECTED){

                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(lsmReferenceManager.getLiteral("statisticstdkurtosis")));

                    dblValue=sfElement.getStandardKurtosis();

                    if(Double.isNaN(dblValue))
                        vtrDataRow.addElement(lsmReferenceManager.getLiteral("errorNotCalculate"));
                    else
                        vtrDataRow.addElement(Misc.toString(dblValue, 4));

                    vtrTotalData.addElement(vtrDataRow.clone());

                }

                // Last statistic row; like the rows from mean to interquartile range, its value is
                // formatted without a NaN check.
                if (intChangeCoefficient==SELECTED){

                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(lsmReferenceManager.getLiteral("statisticchangecoefficient")));

                    dblValue=sfElement.getChangeCoefficient();
                    vtrDataRow.addElement(Misc.toString(dblValue, 4)+" ");

                    vtrTotalData.addElement(vtrDataRow.clone());

                }

                // The closing separator is added even when no statistic is selected, which leaves
                // a five-row table.
                vtrDataRow.clear();
                vtrDataRow.addElement(new String("-"));
                vtrTotalData.addElement(vtrDataRow.clone());

                // Written even when empty, so the Note key is set on every successful solve.
                toOutput.setResultValue("Note",new String(strNote));

                // The same rows are published twice: as the text table built by
                // TextTableConversion under totalresults, and as the row vector itself under
                // Vector totalresults.
                ttcTotalResults=new TextTableConversion(vtrTotalData);
                strTotalResults=ttcTotalResults.getTable();
                toOutput.setResultValue("totalresults", strTotalResults);
                toOutput.setResultValue("Vector totalresults", vtrTotalData);



            }else {
                // Reported when conversion returns null; none of the result values above are set
                // by this call.
                toOutput.errorOcurred(lsmReferenceManager.getLiteral("errorexpectedvariablequantitative"));
            }

        }


        // Returned on every path; when a check failed, the recorded error takes the place of
        // results.
        return toOutput;
    }

}
