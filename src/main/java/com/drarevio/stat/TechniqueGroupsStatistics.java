/*
 * Computes descriptive statistics of a quantitative answer variable separately for each distinct
 * value of an explicative variable, and reports them as one table with a column per group. solve
 * drives the work. getParameters reads both variables and the per-statistic on/off options into
 * fields. setVtrContainAnswerInExplicative splits the answer values into one Double vector per
 * ordered distinct explicative value, and the main loop runs a statisticsFunctions over each
 * group. The first group creates the labelled rows and later groups append to those same rows by
 * position, so every group must produce the same sequence of rows.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

/**
 * A single instance keeps the parsed parameters, the grouping and the output object in fields
 * between calls, so each solve call overwrites the state left by the previous one.
 */
public class TechniqueGroupsStatistics implements ITechnique {
    /**
     * Flag value that turns a statistic on; every option field is compared with it by equality, so
     * any other Integer, not only NO_SELECTED, turns that statistic off.
     */
    private final int SELECTED = 1;
    /**
     * Value an option carries when its statistic is to be left out of the table.
     */
    private final int NO_SELECTED = 0;

    /**
     * One flag per statistic, all starting at SELECTED. getParameters resets each one from an
     * option and falls back to SELECTED when the option is absent or not an Integer, so by default
     * every statistic is printed. As solve shows, intAverage controls the median row and intRank
     * the row labelled statisticrank.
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
    /**
     * Copied from the input by getParameters and echoed into the output by solve.
     */
    private String strTechniqueName = null;
    /**
     * Copied from the input by getParameters and set on the output by solve.
     */
    private String strTechniqueClassName = null;

    /**
     * Name and raw values of the variable whose statistics are computed; its values are read by
     * index in parallel with vtrExplicativeVariable.
     */
    private String strNameAnswerVariable = "";
    private Vector vtrAnswerVariable = null;
    /**
     * Name and raw values of the grouping variable; each distinct value becomes one column of the
     * result table.
     */
    private String strNameExplicativeVariable = "";
    private Vector vtrExplicativeVariable = null;
    /**
     * One Vector of Doubles per group, stored at the same index as its key in
     * vtrDistinctDataExplicativeOrdened; setVtrContainAnswerInExplicative rebuilds it.
     */
    private Vector vtrContainAnswerinExplicative = null;
    /**
     * Distinct explicative values in the order produced by CommonUtilities.orderData; the header
     * row lists the groups in this order, and the group loop in solve follows it.
     */
    private Vector vtrDistinctDataExplicativeOrdened = null;
    /**
     * Result holder shared by all methods: errors and results are both recorded on it.
     */
    private TechniqueOutput toOutput = null;

    /**
     * The output object is created once here, and the same instance is returned from every solve
     * call, the early error returns included.
     */
    public TechniqueGroupsStatistics() {
        toOutput = new TechniqueOutput();
    }

    /**
     * Loads both variables and the eighteen statistic flags from the input into fields and returns
     * true on success. On any failure it records a localized error on toOutput and returns false,
     * which makes solve return at once.
     */
    private boolean getParameters(TechniqueInput input) {
        Object objElement = null;
        VariableInfo viData = null;
        LanguageSpecificManager lsmManager = new LanguageSpecificManager();
        try {
            strTechniqueClassName = input.getTechniqueClassName();
            strTechniqueName = input.getTechniqueName();

            // The answer variable is looked up under the fixed key "Variable Respuesta"; a missing
            // entry, or one that is not a VariableInfo, stops parsing with errorAnswerVariable.
            objElement = input.getVariables().getSingleVariable(
                    "Variable Respuesta");
            if ((objElement == null) || (objElement instanceof VariableInfo) ==
                    false) {
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral(
                        "errorAnswerVariable"));
                return false;
            }
            viData = (VariableInfo) objElement;
            // The value vector is stored as returned; only a null name is rejected here.
            vtrAnswerVariable = viData.getVariableValues();
            strNameAnswerVariable = viData.getVariableName();
            if (strNameAnswerVariable == null) {
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral(
                        "errorNameAnswerVariable"));
                return false;
            }

            // Same checks for the grouping variable, under the key "Variable Explicativa", with
            // its own error literals.
            objElement = input.getVariables().getSingleVariable(
                    "Variable Explicativa");
            if ((objElement == null) || (objElement instanceof VariableInfo) ==
                    false) {
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral(
                        "errorExplicativeVariable"));
                return false;
            }
            viData = (VariableInfo) objElement;
            vtrExplicativeVariable = viData.getVariableValues();
            strNameExplicativeVariable = viData.getVariableName();
            if (strNameExplicativeVariable == null) {
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral(
                        "errorNameExplicativeVariable"));
                return false;
            }

            // Every option follows one pattern. An Integer value is taken as is, and anything
            // else, null included, falls back to SELECTED. For example, "Media" = 0 sets intMean
            // to 0, so solve writes no mean row, while a missing "Media" keeps the row.
            if (input.getOptionValue("Media") instanceof Integer) {
                intMean = ((Integer) input.getOptionValue("Media")).intValue();
            } else {
                intMean = SELECTED;
            }
            // The "Mediana" option fills intAverage, which solve uses for the median computed by
            // getMedian.
            if (input.getOptionValue("Mediana") instanceof Integer) {
                intAverage = ((Integer) input.getOptionValue("Mediana")).intValue();
            } else {
                intAverage = SELECTED;
            }
            if (input.getOptionValue("Moda") instanceof Integer) {
                intMode = ((Integer) input.getOptionValue("Moda")).intValue();
            } else {
                intMode = SELECTED;
            }
            if (input.getOptionValue("Media Geometrica") instanceof Integer) {
                intGeometricMean = ( (Integer) input.getOptionValue(
                        "Media Geometrica")).intValue();
            } else {
                intGeometricMean = SELECTED;
            }
            if (input.getOptionValue("Varianza") instanceof Integer) {
                intVariance = ( (Integer) input.getOptionValue("Varianza")).
                        intValue();
            } else {
                intVariance = SELECTED;
            }
            if (input.getOptionValue("Desviacion Estandar") instanceof Integer) {
                intStandardDeviation = ( (Integer) input.getOptionValue(
                        "Desviacion Estandar")).intValue();
            } else {
                intStandardDeviation = SELECTED;
            }
            if (input.getOptionValue("Error Estandar") instanceof Integer) {
                intStandardError = ( (Integer) input.getOptionValue(
                        "Error Estandar")).intValue();
            } else {
                intStandardError = SELECTED;
            }
            if (input.getOptionValue("Minimo") instanceof Integer) {
                intLeast = ( (Integer) input.getOptionValue("Minimo")).intValue();
            } else {
                intLeast = SELECTED;
            }
            if (input.getOptionValue("Maximo") instanceof Integer) {
                intGreatest = ( (Integer) input.getOptionValue("Maximo")).intValue();
            } else {
                intGreatest = SELECTED;
            }
            // The "Rango" option fills intRank, which controls the statisticrank row whose value
            // comes from getWide.
            if (input.getOptionValue("Rango") instanceof Integer) {
                intRank = ( (Integer) input.getOptionValue("Rango")).intValue();
            } else {
                intRank = SELECTED;
            }
            if (input.getOptionValue("Cuartil Inferior") instanceof Integer) {
                intQuarterLower = ( (Integer) input.getOptionValue(
                        "Cuartil Inferior")).intValue();
            } else {
                intQuarterLower = SELECTED;
            }
            if (input.getOptionValue("Cuartil Superior") instanceof Integer) {
                intQuarterUpper = ( (Integer) input.getOptionValue(
                        "Cuartil Superior")).intValue();
            } else {
                intQuarterUpper = SELECTED;
            }
            if (input.getOptionValue("Rango Intercuartilico") instanceof
                Integer) {
                intInterQuarterRank = ( (Integer) input.getOptionValue(
                        "Rango Intercuartilico")).intValue();
            } else {
                intInterQuarterRank = SELECTED;
            }
            if (input.getOptionValue("Skewness") instanceof Integer) {
                intSkewness = ( (Integer) input.getOptionValue("Skewness")).
                        intValue();
            } else {
                intSkewness = SELECTED;
            }
            if (input.getOptionValue("Estandar Skewness") instanceof Integer) {
                intStdSkewness = ( (Integer) input.getOptionValue(
                        "Estandar Skewness")).intValue();
            } else {
                intStdSkewness = SELECTED;
            }
            if (input.getOptionValue("Kurtosis") instanceof Integer) {
                intKurtosis = ( (Integer) input.getOptionValue("Kurtosis")).
                        intValue();
            } else {
                intKurtosis = SELECTED;
            }
            if (input.getOptionValue("Estandar Kurtosis") instanceof Integer) {
                intStdKurtosis = ( (Integer) input.getOptionValue(
                        "Estandar Kurtosis")).intValue();
            } else {
                intStdKurtosis = SELECTED;
            }
            if (input.getOptionValue("Coeficiente de Variacion") instanceof
                Integer) {
                intChangeCoefficient = ( (Integer) input.getOptionValue(
                        "Coeficiente de Variacion")).intValue();
            } else {
                intChangeCoefficient = SELECTED;
            }
            // Reached only when both variables and both of their names were found.
            return true;
        } catch (Exception ex) {
            // Any exception from the input accessors, such as a NullPointerException when
            // getVariables returns null, is turned into the errorInGetParameters message instead
            // of propagating to the caller.
            toOutput.errorOcurred(LanguageSpecificManager.
                                  getLiteral("errorInGetParameters"));
            return false;
        }
    }

    // Groups the answer values by each distinct value of the explicative variable.
    public Vector setVtrContainAnswerInExplicative() {
        // Needs vtrExplicativeVariable and vtrAnswerVariable already loaded by getParameters. The
        // answer vector must be at least as long as the explicative one, because both are read
        // with the same index j. The field itself is returned, so a caller shares the vector that
        // solve later reads.
        Object objElement1 = null;
        Object objElement2 = null;
        Double DblElement3 = null;
        Vector vtrData = new Vector();
        Vector vtrAux = null;
        int intNumElements = 0;
        CommonUtilities cuElement = new CommonUtilities();
        int intK = 0;
        int j = 0;

        // Clearing the existing vector instead of replacing it keeps any reference a caller
        // already holds in step with the new grouping.
        if (vtrContainAnswerinExplicative == null) {
            vtrContainAnswerinExplicative = new Vector();
        } else {
            vtrContainAnswerinExplicative.clear();
        }

        // Distinct explicative values are extracted first and then ordered, so each distinct value
        // yields exactly one group.
        vtrAux = cuElement.extractDifferentElements(vtrExplicativeVariable);
        vtrDistinctDataExplicativeOrdened = cuElement.orderData(vtrAux);
        intK = vtrDistinctDataExplicativeOrdened.size();
        // intK groups are each filled by a full scan of intNumElements rows; for example, 3 keys
        // over 100 rows make 300 comparisons.
        intNumElements = vtrExplicativeVariable.size();

        // For each ordered key, every row is scanned. The answer value of each row for which
        // compareElements(key, explicative value) is positive is added to the group after
        // conversion through dataToDouble.
        for (int i = 0; i < intK; i++) {
            objElement1 = vtrDistinctDataExplicativeOrdened.elementAt(i);
            j = 0;
            // vtrData is reused for every group, so it is cleared here and a shallow clone is
            // stored at the end. Without the clone, every group entry would be the same vector,
            // holding only the last group's values.
            vtrData.clear();

            while (j < intNumElements) {
                objElement2 = vtrExplicativeVariable.elementAt(j);

                if (cuElement.compareElements(objElement1, objElement2) > 0) {
                    DblElement3 = cuElement.dataToDouble(vtrAnswerVariable.
                            elementAt(j));
                    // A new Double is stored, so each group vector holds only Double objects when
                    // statisticsFunctions receives it.
                    vtrData.add(new Double(DblElement3.doubleValue()));
                }
                j++;
            }
            // Groups are added in key order, so index i here matches index i of
            // vtrDistinctDataExplicativeOrdened, even when a group ends up empty.
            vtrContainAnswerinExplicative.add(vtrData.clone());
        }
        return vtrContainAnswerinExplicative;

    }

    /**
     * Runs the whole technique: parse the parameters, check that the answer is numeric, build the
     * groups, then fill the result table row by row. toOutput is returned in every case; on a
     * failure it is returned before any table is built, with the message passed to errorOcurred.
     */
    public TechniqueOutput solve(TechniqueInput tiInput) {
        int intNumberOfCases = 0;

        double dblValue = 0;

        Vector vtrDblDataAnswer = null;
        CommonUtilities cuElement = new CommonUtilities();
        LanguageSpecificManager lsmManager = new LanguageSpecificManager();
        SimpleLinearRegression slrElement = null;

        Vector vtrDataRow = new Vector();
        Vector vtrTotalData = new Vector();
        Vector vtrAuxDataCategoryExplicative = null;

        String strTotalResults = null;
        TextTableConversion ttcTotalResults = null;

        statisticsFunctions sfElement = null;
        String strNote = "";

        int i = 0;
        // pos is the table row the current statistic writes to; it is reset to 3 for each group.
        int pos = 3;

        // A false return means getParameters has already recorded the error on toOutput.
        if (this.getParameters(tiInput) == false) {
            return toOutput;
        }

        // A null result from vtrDataToVtrDouble is treated as a non-quantitative answer variable
        // and stops the technique with errorexpectedanswervariablequantitative.
        vtrDblDataAnswer = cuElement.vtrDataToVtrDouble(vtrAnswerVariable);

        if (vtrDblDataAnswer == null) {
            toOutput.errorOcurred(LanguageSpecificManager.getLiteral(
                    "errorexpectedanswervariablequantitative"));
            return toOutput;
        }

        // Fills vtrDistinctDataExplicativeOrdened and vtrContainAnswerinExplicative, which both
        // the header row and the group loop below depend on.
        this.setVtrContainAnswerInExplicative();

        toOutput.setTechniqueClassName(strTechniqueClassName);
        toOutput.setTechniqueName(strTechniqueName);

        // Both variable names are published under fixed keys next to the table.
        toOutput.setResultValue("Name Variable First", new String(
                strNameAnswerVariable));

        toOutput.setResultValue("Name Variable Second", new String(
                strNameExplicativeVariable));

        // vtrDataRow is a scratch row reused for every row. Each finished row is stored as a
        // clone, so clearing it for the next row leaves rows already in vtrTotalData untouched.
        vtrDataRow.clear();
        vtrDataRow.addElement(new String("-"));
        vtrTotalData.addElement(vtrDataRow.clone());

        vtrDataRow.clear();
        vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral(
                "statisticgroups")));

        // Each key is cast to String and given a trailing space, so the explicative values are
        // expected to be Strings. For keys "A" and "B", the row is [statisticgroups label, "A ",
        // "B "].
        for (i = 0; i < vtrDistinctDataExplicativeOrdened.size(); i++) {
            vtrDataRow.addElement( (String) vtrDistinctDataExplicativeOrdened.
                                  elementAt(i) + " ");
        }

        vtrTotalData.addElement(vtrDataRow.clone());

        vtrDataRow.clear();
        vtrDataRow.addElement(new String("-"));
        vtrTotalData.addElement(vtrDataRow.clone());

        // Group 0 creates each row as [label, value], and every later group appends its value to
        // the row at pos, so each row ends up with one cell per group in the header's key order.
        // Example with only mean and median selected and two groups: group 0 adds rows 3 (N), 4
        // (mean) and 5 (median); group 1 appends to rows 3, 4 and 5.
        for (i = 0; i < vtrContainAnswerinExplicative.size(); i++) {
            // Rows 0-2 are the header (separator, group names, separator).
            pos = 3;

            vtrAuxDataCategoryExplicative = (Vector) (vtrContainAnswerinExplicative.
                    elementAt(i));

            // A new statisticsFunctions is built over each group's Double vector, and every
            // statistic below is read from it.
            sfElement = new statisticsFunctions(vtrAuxDataCategoryExplicative);

            // N is the number of answer values that were collected into this group.
            intNumberOfCases = vtrAuxDataCategoryExplicative.size();

            // For i > 0, the row at pos must already exist. This holds because the flags do not
            // change inside solve, so every group passes the same if blocks and advances pos
            // identically.
            if (i != 0) {
                ( (Vector) vtrTotalData.elementAt(pos)).addElement(new
                        String(Integer.toString(intNumberOfCases) + " "));

            } else {
                vtrDataRow.clear();
                vtrDataRow.addElement(new String("N"));
                vtrDataRow.addElement(new String(Integer.toString(
                        intNumberOfCases) + " "));
                vtrTotalData.addElement(vtrDataRow.clone());
            }
            // Each block that writes a value advances pos by one; a statistic that is switched off
            // neither adds a row nor moves pos.
            pos++;

            // Numeric cells are produced by Misc.toString with argument 4, followed by a trailing
            // space.
            if (intMean == SELECTED) {
                dblValue = sfElement.getAverage();
                if (i != 0) {
                    ( (Vector) vtrTotalData.elementAt(pos)).addElement(
                            Misc.toString(dblValue, 4) + " ");
                } else {
                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(LanguageSpecificManager.
                            getLiteral("statisticmean")));
                    vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
                    vtrTotalData.addElement(vtrDataRow.clone());
                }
                pos++;
            }

            // The intAverage flag drives the median, which is written under the statisticaverage
            // label.
            if (intAverage == SELECTED) {
                dblValue = sfElement.getMedian();
                if (i != 0) {
                    ( (Vector) vtrTotalData.elementAt(pos)).addElement(
                            Misc.toString(dblValue, 4) + " ");
                } else {
                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(LanguageSpecificManager.
                            getLiteral("statisticaverage")));
                    vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
                    vtrTotalData.addElement(vtrDataRow.clone());
                }
                pos++;
            }

            if (intMode == SELECTED) {
                dblValue = sfElement.getMode();
                if (i != 0) {
                    ( (Vector) vtrTotalData.elementAt(pos)).addElement(
                            Misc.toString(dblValue, 4) + " ");
                } else {
                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(LanguageSpecificManager.
                            getLiteral("statisticmode")));
                    vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
                    vtrTotalData.addElement(vtrDataRow.clone());
                }
                pos++;
            }

            // A NaN geometric mean is shown as the errorNotCalculate text instead of a number. The
            // same string goes into the new row for group 0, or into the existing row for later
            // groups.
            if (intGeometricMean == SELECTED) {
                dblValue = sfElement.getGeometricAverage();

                String strValue = "";
                if (Double.isNaN(dblValue)) {
                    strValue = LanguageSpecificManager.getLiteral(
                            "errorNotCalculate");
                } else {
                    strValue = new String(Misc.toString(dblValue, 4) + " ");
                }

                if (i != 0) {
                    ( (Vector) vtrTotalData.elementAt(pos)).addElement(
                            strValue);
                } else {
                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(LanguageSpecificManager.
                            getLiteral("statisticgeometricmean")));
                    vtrDataRow.addElement(strValue);
                    vtrTotalData.addElement(vtrDataRow.clone());
                }
                pos++;
            }

            if (intVariance == SELECTED) {
                dblValue = sfElement.getVariance();
                if (i != 0) {
                    ( (Vector) vtrTotalData.elementAt(pos)).addElement(
                            Misc.toString(dblValue, 4) + " ");
                } else {
                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(LanguageSpecificManager.
                            getLiteral("statisticvariance")));
                    vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
                    vtrTotalData.addElement(vtrDataRow.clone());
                }
                pos++;
            }

            if (intStandardDeviation == SELECTED) {
                dblValue = sfElement.getTypicalDeviation();
                if (i != 0) {
                    ( (Vector) vtrTotalData.elementAt(pos)).addElement(
                            Misc.toString(dblValue, 4) + " ");
                } else {
                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(LanguageSpecificManager.
                            getLiteral("statisticstandarddeviation")));
                    vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
                    vtrTotalData.addElement(vtrDataRow.clone());
                }
                pos++;
            }

            // strNote is set only in the group 0 branch, so the note is filled once when the
            // standard error row exists and stays empty otherwise.
            if (intStandardError == SELECTED) {
                dblValue = sfElement.getStandardErrorOfAverage();
                if (i != 0) {
                    ( (Vector) vtrTotalData.elementAt(pos)).addElement(
                            Misc.toString(dblValue, 4) + " ");
                } else {
                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(LanguageSpecificManager.
                            getLiteral("statisticstandarderror")));
                    vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
                    vtrTotalData.addElement(vtrDataRow.clone());
                    strNote = LanguageSpecificManager.getLiteral(
                            "statisticnotestandarderror");
                }
                pos++;
            }

            if (intLeast == SELECTED) {
                dblValue = sfElement.getLeast();
                if (i != 0) {
                    ( (Vector) vtrTotalData.elementAt(pos)).addElement(
                            Misc.toString(dblValue, 4) + " ");
                } else {
                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(LanguageSpecificManager.
                            getLiteral("statisticleast")));
                    vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
                    vtrTotalData.addElement(vtrDataRow.clone());
                }
                pos++;
            }

            if (intGreatest == SELECTED) {
                dblValue = sfElement.getGreatest();
                if (i != 0) {
                    ( (Vector) vtrTotalData.elementAt(pos)).addElement(
                            Misc.toString(dblValue, 4) + " ");
                } else {
                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(LanguageSpecificManager.
                            getLiteral("statisticgreatest")));
                    vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
                    vtrTotalData.addElement(vtrDataRow.clone());
                }
                pos++;
            }

            // intRank controls the row labelled statisticrank, whose value comes from getWide.
            if (intRank == SELECTED) {
                dblValue = sfElement.getWide();
                if (i != 0) {
                    ( (Vector) vtrTotalData.elementAt(pos)).addElement(
                            Misc.toString(dblValue, 4) + " ");
                } else {
                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(LanguageSpecificManager.
                            getLiteral("statisticrank")));
                    vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
                    vtrTotalData.addElement(vtrDataRow.clone());
                }
                pos++;
            }

            if (intQuarterLower == SELECTED) {
                dblValue = sfElement.getLowerCuartil();
                if (i != 0) {
                    ( (Vector) vtrTotalData.elementAt(pos)).addElement(
                            Misc.toString(dblValue, 4) + " ");
                } else {
                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(LanguageSpecificManager.
                            getLiteral("statisticquarterlower")));
                    vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
                    vtrTotalData.addElement(vtrDataRow.clone());
                }
                pos++;
            }

            if (intQuarterUpper == SELECTED) {
                dblValue = sfElement.getUpperCuartil();
                if (i != 0) {
                    ( (Vector) vtrTotalData.elementAt(pos)).addElement(
                            Misc.toString(dblValue, 4) + " ");
                } else {
                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(LanguageSpecificManager.
                            getLiteral("statisticquarterupper")));
                    vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
                    vtrTotalData.addElement(vtrDataRow.clone());
                }
                pos++;
            }

            if (intInterQuarterRank == SELECTED) {
                dblValue = sfElement.getIntercuartilRank();
                if (i != 0) {
                    ( (Vector) vtrTotalData.elementAt(pos)).addElement(
                            Misc.toString(dblValue, 4) + " ");
                } else {
                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(LanguageSpecificManager.
                            getLiteral("statisticinterquarterrank")));
                    vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
                    vtrTotalData.addElement(vtrDataRow.clone());
                }
                pos++;
            }

            // Skewness, standardized skewness, kurtosis and standardized kurtosis each replace a
            // NaN with the errorNotCalculate text, in both the first-group and the later-group
            // branches.
            if (intSkewness == SELECTED) {
                dblValue = sfElement.getSkewness();
                if (i != 0) {
                    if (Double.isNaN(dblValue)) {
                        ( (Vector) vtrTotalData.elementAt(pos)).addElement(
                                LanguageSpecificManager.getLiteral(
                                        "errorNotCalculate"));
                    } else {
                        ( (Vector) vtrTotalData.elementAt(pos)).addElement(
                                Misc.toString(dblValue, 4) + " ");
                    }
                } else {
                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(LanguageSpecificManager.
                            getLiteral("statisticskewness")));
                    if (Double.isNaN(dblValue)) {
                        vtrDataRow.addElement(LanguageSpecificManager.
                                              getLiteral("errorNotCalculate"));
                    } else {
                        vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
                    }
                    vtrTotalData.addElement(vtrDataRow.clone());
                }
                pos++;
            }

            if (intStdSkewness == SELECTED) {
                dblValue = sfElement.getStandardSkewness();
                if (i != 0) {
                    if (Double.isNaN(dblValue)) {
                        ( (Vector) vtrTotalData.elementAt(pos)).addElement(
                                LanguageSpecificManager.getLiteral(
                                        "errorNotCalculate"));
                    } else {
                        ( (Vector) vtrTotalData.elementAt(pos)).addElement(
                                Misc.toString(dblValue, 4) + " ");
                    }
                } else {
                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(LanguageSpecificManager.
                            getLiteral("statisticstdskewness")));
                    if (Double.isNaN(dblValue)) {
                        vtrDataRow.addElement(LanguageSpecificManager.
                                              getLiteral("errorNotCalculate"));
                    } else {
                        vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
                    }
                    vtrTotalData.addElement(vtrDataRow.clone());
                }
                pos++;
            }

            if (intKurtosis == SELECTED) {
                dblValue = sfElement.getKurtosis();
                if (i != 0) {
                    if (Double.isNaN(dblValue)) {
                        ( (Vector) vtrTotalData.elementAt(pos)).addElement(
                                LanguageSpecificManager.getLiteral(
                                        "errorNotCalculate"));
                    } else {
                        ( (Vector) vtrTotalData.elementAt(pos)).addElement(
                                Misc.toString(dblValue, 4) + " ");
                    }
                } else {
                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(LanguageSpecificManager.
                            getLiteral("statistickurtosis")));
                    if (Double.isNaN(dblValue)) {
                        vtrDataRow.addElement(LanguageSpecificManager.
                                              getLiteral("errorNotCalculate"));
                    } else {
                        vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
                    }
                    vtrTotalData.addElement(vtrDataRow.clone());
                }
                pos++;
            }

            if (intStdKurtosis == SELECTED) {
                dblValue = sfElement.getStandardKurtosis();
                if (i != 0) {
                    if (Double.isNaN(dblValue)) {
                        ( (Vector) vtrTotalData.elementAt(pos)).addElement(
                                LanguageSpecificManager.getLiteral(
                                        "errorNotCalculate"));
                    } else {
                        ( (Vector) vtrTotalData.elementAt(pos)).addElement(
                                Misc.toString(dblValue, 4) + " ");
                    }
                } else {
                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(LanguageSpecificManager.
                            getLiteral("statisticstdkurtosis")));
                    if (Double.isNaN(dblValue)) {
                        vtrDataRow.addElement(LanguageSpecificManager.
                                              getLiteral("errorNotCalculate"));
                    } else {
                        vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
                    }
                    vtrTotalData.addElement(vtrDataRow.clone());
                }
                pos++;
            }

            // Last statistic row; with every flag selected, group 0 writes it at row 21, after N
            // at row 3 and seventeen statistic rows at rows 4 to 20.
            if (intChangeCoefficient == SELECTED) {
                dblValue = sfElement.getChangeCoefficient();
                if (i != 0) {
                    ( (Vector) vtrTotalData.elementAt(pos)).addElement(
                            Misc.toString(dblValue, 4) + " ");
                } else {
                    vtrDataRow.clear();
                    vtrDataRow.addElement(new String(LanguageSpecificManager.
                            getLiteral("statisticchangecoefficient")));
                    vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
                    vtrTotalData.addElement(vtrDataRow.clone());
                }
                pos++;
            }
        }

        // Closing "-" row; with every statistic selected, it lands at index 22.
        vtrDataRow.clear();
        vtrDataRow.addElement(new String("-"));
        vtrTotalData.addElement(vtrDataRow.clone());
        // The note is published even when empty, so the "Note" key is always present after a
        // successful run.
        toOutput.setResultValue("Note", new String(strNote));

        // TextTableConversion turns the row vectors into the string stored under "totalresults".
        ttcTotalResults = new TextTableConversion(vtrTotalData);
        strTotalResults = ttcTotalResults.getTable();
        toOutput.setResultValue("totalresults", strTotalResults);

        // The raw row vector is stored as well, so a consumer can read individual cells without
        // parsing the text table.
        toOutput.setResultValue("Vector totalresults", vtrTotalData);

        return toOutput;
    }
}
