/*
 * Builds three descriptive-statistics tables for one numeric answer variable, grouped by the
 * categories of two explanatory variables. The first table groups by the first explanatory
 * variable, the second by the second, and the third by every pairing of the two. solve drives the
 * work. It first calls getParameters, which fills the instance fields with the three variables and
 * the per-statistic selection flags. Then, for each table, getHeadStatistics writes the header,
 * setStatistic adds one row per category, and obtainVtrTotal supplies an overall row. Every
 * builder reads the same flags in the same order, so the header cells line up with the value
 * cells. Each table is published both as rendered text and as its row vector.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * All selection flags, variable data and the output object are instance fields that persist
 * between calls. getParameters must therefore run before any row builder, and solve always makes
 * that call first.
 */
public class TechniqueDescriptiveGroupsABYStats implements ITechnique {
    
    /**
     * Flags are compared only with == SELECTED. An option value other than 1, for example 2 or -1,
     * leaves its statistic out just as 0 does.
     */
    private final int SELECTED = 1;
    private final int NO_SELECTED = 0;
    /**
     * These initial values matter only until getParameters succeeds, because its success path
     * reassigns every flag. Its option defaults differ from these: for example, mode starts as
     * SELECTED here but becomes NO_SELECTED when the "Moda" option is absent.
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
     * Despite its flag-like initial value, this field holds a count. solve and obtainVtrTotal both
     * overwrite it with the number of converted answer values.
     */
    private int intNumberOfCases = NO_SELECTED;
    
    /**
     * These two names are copied from the input by getParameters and handed unchanged to the
     * output in solve.
     */
    private String strTechniqueName = null;
    private String strTechniqueClassName = null;
    
    private String strNameAnswerVariable = "";
    /**
     * The raw answer values as read from the input. solve converts them to doubles before any
     * statistic is computed.
     */
    private Vector vtrAnswerVariable = null;
    
    private String strNameExplicativeVariableOne = "";
    /**
     * The category values of the first explanatory variable. They are used both to find its
     * distinct categories and to group the answer values.
     */
    private Vector vtrExplicativeVariableOne = null;
    
    private String strNameExplicativeVariableTwo = "";
    /**
     * The category values of the second explanatory variable. Like the first, they are used for
     * its own table and for the combined table.
     */
    private Vector vtrExplicativeVariableTwo = null;
    
    /**
     * The footnote that solve publishes under "Note". It is reset to empty on each solve and set
     * only while a header is built.
     */
    private String strNote = "";
    
    /**
     * A single output object is created per instance. solve returns this same object on every
     * call, and errors from getParameters are recorded on it before solve returns it.
     */
    private TechniqueOutput toOutput = null;
    
    /**
     * Creating the output here lets getParameters record errors on it even before any result has
     * been set.
     */
    public TechniqueDescriptiveGroupsABYStats() {
        toOutput = new TechniqueOutput();
    }
    
    /**
     * Reads the answer variable, then the first and second explanatory variables, then the 18
     * option flags. Returns true only when all three variables are present and named. Each failure
     * records a localized error on toOutput and returns false, and checking stops at the first
     * failure. Any exception thrown while reading is caught and reported as a single generic
     * error.
     */
    private boolean getParameters(TechniqueInput input) {
        VariableInfo viData = null;
        Object objElement = null;
        LanguageSpecificManager lsmManager = new LanguageSpecificManager();
        
        try {
            strTechniqueClassName = input.getTechniqueClassName();
            strTechniqueName = input.getTechniqueName();
            // Variables are looked up by these exact key strings. A lookup with a different key
            // returns nothing here and ends the call with the answer-variable error.
            objElement = input.getVariables().getSingleVariable("Variable (y) Cuantitativa");
            // The instanceof test is already false for null, so the null check adds no extra case.
            // Any object that is not a VariableInfo is rejected the same way as a missing one.
            if((objElement != null) && (objElement instanceof VariableInfo) == true) {
                viData = (VariableInfo)objElement;
                // The values are stored before the name is checked. A variable with a null name
                // therefore still replaces vtrAnswerVariable even though the call returns false.
                vtrAnswerVariable = viData.getVariableValues();
                strNameAnswerVariable = viData.getVariableName();
                if(strNameAnswerVariable == null) {
                    toOutput.errorOcurred(lsmManager.getLiteral("errorNameAnswerVariable"));
                    return false;
                }
                else {
                    objElement = input.getVariables().getSingleVariable("Variable (a)");
                    if((objElement != null) && (objElement instanceof VariableInfo) == true) {
                        viData = (VariableInfo)objElement;
                        vtrExplicativeVariableOne = viData.getVariableValues();
                        strNameExplicativeVariableOne = viData.getVariableName();
                        if(strNameExplicativeVariableOne == null) {
                            toOutput.errorOcurred(lsmManager.getLiteral("errorNameExplicativeVariables1"));
                            return false;
                        }
                        else {
                            objElement = input.getVariables().getSingleVariable("Variable (b)");
                            if((objElement != null) && (objElement instanceof VariableInfo) == true) {
                                viData = (VariableInfo)objElement;
                                vtrExplicativeVariableTwo = viData.getVariableValues();
                                strNameExplicativeVariableTwo = viData.getVariableName();
                                if(strNameExplicativeVariableTwo == null) {
                                    toOutput.errorOcurred(lsmManager.getLiteral("errorNameExplicativeVariables2"));
                                    return false;
                                }
                                else {
                                    // Each option is kept only if it is an Integer, otherwise a
                                    // fixed default is used. For example, "Media" given as Integer
                                    // 0 turns the mean column off in every table, while "Media"
                                    // missing or given as a String keeps it on.
                                    if((input.getOptionValue("Media") instanceof Integer) == true) {
                                        intMean = ((Integer)(input.getOptionValue("Media"))).intValue();
                                    }
                                    else {
                                        // Only mean, median, standard deviation, minimum and
                                        // maximum default to SELECTED. With no options at all,
                                        // each header therefore has 7 cells: the name, "N ", and
                                        // those five statistics.
                                        intMean = SELECTED;
                                    }
                                    if((input.getOptionValue("Mediana") instanceof Integer) == true) {
                                        intAverage = ((Integer)(input.getOptionValue("Mediana"))).intValue();
                                    }
                                    else {
                                        intAverage = SELECTED;
                                    }
                                    if((input.getOptionValue("Moda") instanceof Integer) == true) {
                                        intMode = ((Integer)(input.getOptionValue("Moda"))).intValue();
                                    }
                                    else {
                                        // From here on, an absent option switches its statistic
                                        // off. This covers mode, geometric mean, variance,
                                        // standard error, range, both quartiles, interquartile
                                        // range, skewness, kurtosis, their standardized forms and
                                        // the change coefficient.
                                        intMode = NO_SELECTED;
                                    }
                                    if((input.getOptionValue("Media Geometrica") instanceof Integer) == true) {
                                        intGeometricMean = ((Integer)(input.getOptionValue("Media Geometrica"))).intValue();
                                    }
                                    else {
                                        intGeometricMean = NO_SELECTED;
                                    }
                                    if((input.getOptionValue("Varianza") instanceof Integer) == true) {
                                        intVariance = ((Integer)(input.getOptionValue("Varianza"))).intValue();
                                    }
                                    else {
                                        intVariance = NO_SELECTED;
                                    }
                                    if((input.getOptionValue("Desviacion Estandar") instanceof Integer) == true) {
                                        intStandardDeviation = ((Integer)(input.getOptionValue("Desviacion Estandar"))).intValue();
                                    }
                                    else {
                                        intStandardDeviation = SELECTED;
                                    }
                                    if((input.getOptionValue("Error Estandar") instanceof Integer) == true) {
                                        intStandardError = ((Integer)(input.getOptionValue("Error Estandar"))).intValue();
                                    }
                                    else {
                                        intStandardError = NO_SELECTED;
                                    }
                                    if((input.getOptionValue("Minimo") instanceof Integer) == true) {
                                        intLeast = ((Integer)(input.getOptionValue("Minimo"))).intValue();
                                    }
                                    else {
                                        intLeast = SELECTED;
                                    }
                                    if((input.getOptionValue("Maximo") instanceof Integer) == true) {
                                        intGreatest = ((Integer)(input.getOptionValue("Maximo"))).intValue();
                                    }
                                    else {
                                        intGreatest = SELECTED;
                                    }
                                    if((input.getOptionValue("Rango") instanceof Integer) == true) {
                                        intRank = ((Integer)(input.getOptionValue("Rango"))).intValue();
                                    }
                                    else {
                                        intRank = NO_SELECTED;
                                    }
                                    if((input.getOptionValue("Cuartil Inferior") instanceof Integer) == true) {
                                        intQuarterLower = ((Integer)(input.getOptionValue("Cuartil Inferior"))).intValue();
                                    }
                                    else {
                                        intQuarterLower = NO_SELECTED;
                                    }
                                    if((input.getOptionValue("Cuartil Superior") instanceof Integer) == true) {
                                        intQuarterUpper = ((Integer)(input.getOptionValue("Cuartil Superior"))).intValue();
                                    }
                                    else {
                                        intQuarterUpper = NO_SELECTED;
                                    }
                                    if((input.getOptionValue("Rango Intercuartilico") instanceof Integer) == true) {
                                        intInterQuarterRank = ((Integer)(input.getOptionValue("Rango Intercuartilico"))).intValue();
                                    }
                                    else {
                                        intInterQuarterRank = NO_SELECTED;
                                    }
                                    if((input.getOptionValue("Skewness") instanceof Integer) == true) {
                                        intSkewness = ((Integer)(input.getOptionValue("Skewness"))).intValue();
                                    }
                                    else {
                                        intSkewness = NO_SELECTED;
                                    }
                                    if((input.getOptionValue("Estandar Skewness") instanceof Integer) == true) {
                                        intStdSkewness = ((Integer)(input.getOptionValue("Estandar Skewness"))).intValue();
                                    }
                                    else {
                                        intStdSkewness = NO_SELECTED;
                                    }
                                    if((input.getOptionValue("Kurtosis") instanceof Integer) == true) {
                                        intKurtosis = ((Integer)(input.getOptionValue("Kurtosis"))).intValue();
                                    }
                                    else {
                                        intKurtosis = NO_SELECTED;
                                    }
                                    if((input.getOptionValue("Estandar Kurtosis") instanceof Integer) == true) {
                                        intStdKurtosis = ((Integer)(input.getOptionValue("Estandar Kurtosis"))).intValue();
                                    }
                                    else {
                                        intStdKurtosis = NO_SELECTED;
                                    }
                                    if((input.getOptionValue("Coeficiente de Variacion") instanceof Integer) == true) {
                                        intChangeCoefficient = ((Integer)(input.getOptionValue("Coeficiente de Variacion"))).intValue();
                                    }
                                    else {
                                        intChangeCoefficient = NO_SELECTED;
                                    }
                                    // True is reached only after all three variables and every
                                    // flag have been assigned, so the row builders can rely on
                                    // this state.
                                    return true;
                                }
                            }
                            else {
                                // Reached when the "Variable (b)" lookup yields no VariableInfo.
                                // The answer and first explanatory fields are already updated at
                                // this point.
                                toOutput.errorOcurred(lsmManager.getLiteral("errorExplicativeVariables2"));
                                return false;
                            }
                        }
                    }
                    else {
                        // Reached when the "Variable (a)" lookup yields no VariableInfo, so the
                        // second variable is never read.
                        toOutput.errorOcurred(lsmManager.getLiteral("errorExplicativeVariables1"));
                        return false;
                    }
                }
            }
            else {
                // Reached when the answer lookup fails, before any other field of this call is
                // changed.
                toOutput.errorOcurred(lsmManager.getLiteral("errorAnswerVariable"));
                return false;
            }
        }
        catch(Exception errorOcurred) {
            // A failure partway through the option block can leave some flags with new values and
            // others with values from an earlier call.
            toOutput.errorOcurred(lsmManager.getLiteral("errorInGetParameters"));
            return false;
        }
    }
    
    /**
     * Appends one row to vtrTotalData for each key in htData. Each row holds the key, the group
     * size, and then the selected statistics in the same order that getHeadStatistics writes its
     * labels. Keys must be Strings and values Vectors, or the casts throw ClassCastException.
     */
    private void setStatistic(Hashtable htData, Vector vtrTotalData) {
        LanguageSpecificManager lsmManager = new LanguageSpecificManager();
        Vector vtrData = null;
        Vector vtrDataRow = new Vector();
        statisticsFunctions sfElement = null;
        // Hashtable enumeration order is not sorted or insertion-based, so group rows can appear
        // in any order.
        Enumeration enKeysData = htData.keys();
        String strKeyElement = "";
        double dblValue = 0;
        
        if(enKeysData != null) {
            while(enKeysData.hasMoreElements()) {
                // The same row vector is reused for every group. The clone added at the end of the
                // loop is what keeps rows from overwriting each other.
                vtrDataRow.clear();
                strKeyElement = (String)(enKeysData.nextElement());
                vtrData = (Vector)(htData.get(strKeyElement));
                vtrDataRow.addElement(strKeyElement + " ");
                // The group size is written as text with a trailing space. For example, a group
                // with 3 values gives "3 ".
                vtrDataRow.addElement(new String(Integer.toString(vtrData.size()) + " "));
                // A fresh statisticsFunctions object is built per group, so every statistic in
                // this row comes from this group's values only.
                sfElement = new statisticsFunctions(vtrData);
                if(intMean == SELECTED) {
                    dblValue = sfElement.getAverage();
                    vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
                } // mean
                if(intAverage == SELECTED) {
                    dblValue = sfElement.getMedian();
                    vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
                } // average
                if(intMode == SELECTED) {
                    dblValue = sfElement.getMode();
                    vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
                } // mode
                // For the geometric mean and the four shape statistics, a NaN result is replaced
                // by the localized "errorNotCalculate" text instead of a formatted number. The
                // other statistics are formatted whatever value they return.
                if(intGeometricMean == SELECTED) {
                    dblValue = sfElement.getGeometricAverage();
                    if(Double.isNaN(dblValue) == true) {
                        vtrDataRow.addElement(lsmManager.getLiteral("errorNotCalculate"));
                    }
                    else {
                        // Every value is formatted through Misc.toString with 4 passed as its
                        // second argument.
                        vtrDataRow.addElement(Misc.toString(dblValue, 4));
                    }
                } // geometric mean
                if(intVariance == SELECTED) {
                    dblValue = sfElement.getVariance();
                    vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
                } // variance
                if(intStandardDeviation == SELECTED) {
                    dblValue = sfElement.getTypicalDeviation();
                    vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
                } // standard deviation
                if(intStandardError == SELECTED) {
                    dblValue = sfElement.getStandardErrorOfAverage();
                    vtrDataRow.addElement(Misc.toString(dblValue,4) + " ");
                } // standard error
                if(intLeast == SELECTED) {
                    dblValue = sfElement.getLeast();
                    vtrDataRow.addElement(Misc.toString(dblValue,4) + " ");
                } // least
                if(intGreatest == SELECTED) {
                    dblValue = sfElement.getGreatest();
                    vtrDataRow.addElement(Misc.toString(dblValue,4) + " ");
                } // greatest
                if(intRank == SELECTED) {
                    dblValue = sfElement.getWide();
                    vtrDataRow.addElement(Misc.toString(dblValue,4) + " ");
                } // wide
                if(intQuarterLower == SELECTED) {
                    dblValue = sfElement.getLowerCuartil();
                    vtrDataRow.addElement(Misc.toString(dblValue,4) + " ");
                } // lower cuartil
                if(intQuarterUpper == SELECTED) {
                    dblValue = sfElement.getUpperCuartil();
                    vtrDataRow.addElement(Misc.toString(dblValue,4) + " ");
                } // upper cuartil
                if(intInterQuarterRank == SELECTED) {
                    dblValue = sfElement.getIntercuartilRank();
                    vtrDataRow.addElement(Misc.toString(dblValue,4) + " ");
                } // intercuartil rank
                // Skewness, standard skewness, kurtosis and standard kurtosis all follow the same
                // NaN-to-message rule as the geometric mean.
                if(intSkewness == SELECTED) {
                    dblValue = sfElement.getSkewness();
                    if( Double.isNaN(dblValue) == true) {
                        vtrDataRow.addElement(lsmManager.getLiteral("errorNotCalculate"));
                    }
                    else {
                        vtrDataRow.addElement(Misc.toString(dblValue,4) + " ");
                    }
                } // skewness
                if(intStdSkewness == SELECTED) {
                    dblValue = sfElement.getStandardSkewness();
                    if(Double.isNaN(dblValue) == true) {
                        vtrDataRow.addElement(lsmManager.getLiteral("errorNotCalculate"));
                    }
                    else {
                        vtrDataRow.addElement(Misc.toString(dblValue,4) + " ");
                    }
                } // standard skewness
                if(intKurtosis == SELECTED) {
                    dblValue = sfElement.getKurtosis();
                    if(Double.isNaN(dblValue) == true) {
                        vtrDataRow.addElement(lsmManager.getLiteral("errorNotCalculate"));
                    }
                    else {
                        vtrDataRow.addElement(Misc.toString(dblValue,4) + " ");
                    }
                } // kurtosis
                if(intStdKurtosis == SELECTED) {
                    dblValue = sfElement.getStandardKurtosis();
                    if(Double.isNaN(dblValue) == true) {
                        vtrDataRow.addElement(lsmManager.getLiteral("errorNotCalculate"));
                    }
                    else {
                        vtrDataRow.addElement(Misc.toString(dblValue,4) + " ");
                    }
                } // standard kurtosis
                if(intChangeCoefficient == SELECTED) {
                    dblValue = sfElement.getChangeCoefficient();
                    vtrDataRow.addElement(Misc.toString(dblValue,4) + " ");
                } // change coefficient

                // A shallow clone is stored so that the clear at the start of the next loop does
                // not empty the row just added.
                vtrTotalData.addElement(vtrDataRow.clone());
            }
        }
    }
    
    /**
     * Builds the overall row for all answer values. It uses the same column order and NaN handling
     * as setStatistic, but the first cell is the localized "tabletotal" label instead of a
     * category key. If given null, it returns an empty row.
     */
    private Vector obtainVtrTotal(Vector vtrDblData) {
        Vector vtrDataRow = new Vector();
        statisticsFunctions sfElement = null;
        LanguageSpecificManager lsmManager = new LanguageSpecificManager();
        double dblValue = 0;
        
        if(vtrDblData != null) {
            sfElement = new statisticsFunctions(vtrDblData);
            // This overwrites the intNumberOfCases field as a side effect. Within solve it gets
            // the same size that solve has already stored.
            intNumberOfCases = vtrDblData.size();
            vtrDataRow.clear();
            // The label comes from the localized literal "tabletotal", so its text depends on the
            // active language.
            vtrDataRow.addElement(new String(lsmManager.getLiteral("tabletotal")));
            vtrDataRow.addElement(new String(Integer.toString(intNumberOfCases) + " "));
            if(intMean == SELECTED) {
                dblValue = sfElement.getAverage();
                vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
            } // mean
            if(intAverage == SELECTED) {
                dblValue = sfElement.getMedian();
                vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
            } // average
            if(intMode == SELECTED) {
                dblValue = sfElement.getMode();
                vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
            } // mode
            if(intGeometricMean == SELECTED) {
                dblValue = sfElement.getGeometricAverage();
                if(Double.isNaN(dblValue) == true) {
                    vtrDataRow.addElement(lsmManager.getLiteral("errorNotCalculate"));
                }
                else {
                    vtrDataRow.addElement(Misc.toString(dblValue, 4));
                }
            } // geometric mean
            if(intVariance == SELECTED) {
                dblValue = sfElement.getVariance();
                vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
            } // variance
            if(intStandardDeviation == SELECTED) {
                dblValue = sfElement.getTypicalDeviation();
                vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
            } // standard deviation
            if(intStandardError == SELECTED) {
                dblValue = sfElement.getStandardErrorOfAverage();
                vtrDataRow.addElement(Misc.toString(dblValue,4) + " ");
            } // standard error
            if(intLeast == SELECTED) {
                dblValue = sfElement.getLeast();
                vtrDataRow.addElement(Misc.toString(dblValue,4) + " ");
            } // least
            if(intGreatest == SELECTED) {
                dblValue = sfElement.getGreatest();
                vtrDataRow.addElement(Misc.toString(dblValue,4) + " ");
            } // greatest
            if(intRank == SELECTED) {
                dblValue = sfElement.getWide();
                vtrDataRow.addElement(Misc.toString(dblValue,4) + " ");
            } // wide
            if(intQuarterLower == SELECTED) {
                dblValue = sfElement.getLowerCuartil();
                vtrDataRow.addElement(Misc.toString(dblValue,4) + " ");
            } // lower cuartil
            if(intQuarterUpper == SELECTED) {
                dblValue = sfElement.getUpperCuartil();
                vtrDataRow.addElement(Misc.toString(dblValue,4) + " ");
            } // upper cuartil
            if(intInterQuarterRank == SELECTED) {
                dblValue = sfElement.getIntercuartilRank();
                vtrDataRow.addElement(Misc.toString(dblValue,4) + " ");
            } // intercuartil rank
            if(intSkewness == SELECTED) {
                dblValue = sfElement.getSkewness();
                if( Double.isNaN(dblValue) == true) {
                    vtrDataRow.addElement(lsmManager.getLiteral("errorNotCalculate"));
                }
                else {
                    vtrDataRow.addElement(Misc.toString(dblValue,4) + " ");
                }
            } // skewness
            if(intStdSkewness == SELECTED) {
                dblValue = sfElement.getStandardSkewness();
                if(Double.isNaN(dblValue) == true) {
                    vtrDataRow.addElement(lsmManager.getLiteral("errorNotCalculate"));
                }
                else {
                    vtrDataRow.addElement(Misc.toString(dblValue,4) + " ");
                }
            } // standard skewness
            if(intKurtosis == SELECTED) {
                dblValue = sfElement.getKurtosis();
                if(Double.isNaN(dblValue) == true) {
                    vtrDataRow.addElement(lsmManager.getLiteral("errorNotCalculate"));
                }
                else {
                    vtrDataRow.addElement(Misc.toString(dblValue,4) + " ");
                }
            } // kurtosis
            if(intStdKurtosis == SELECTED) {
                dblValue = sfElement.getStandardKurtosis();
                if(Double.isNaN(dblValue) == true) {
                    vtrDataRow.addElement(lsmManager.getLiteral("errorNotCalculate"));
                }
                else {
                    vtrDataRow.addElement(Misc.toString(dblValue,4) + " ");
                }
            } // standard kurtosis
            if(intChangeCoefficient == SELECTED) {
                dblValue = sfElement.getChangeCoefficient();
                vtrDataRow.addElement(Misc.toString(dblValue,4) + " ");
            } // change coefficient
        }
        // A clone is returned. The caller reuses this one vector object as the total row in all
        // three tables.
        return (Vector)vtrDataRow.clone();
    }
    
    /**
     * Appends two rows to vtrTotal. The first is a header with the given name, "N ", and one
     * localized label per selected statistic, in the order used by setStatistic and
     * obtainVtrTotal. The second is a separator row holding a single "-". Adding or moving a
     * statistic here without the same change in both builders shifts every column under the wrong
     * label.
     */
    private void getHeadStatistics(Vector vtrTotal, String strNameVariable) {
        Vector vtrDataRow = new Vector();
        LanguageSpecificManager lsmManager = new LanguageSpecificManager();
        
        vtrDataRow.clear();
        // The first header cell is the grouping variable's name. For the combined table this name
        // contains a line break between the two variable names.
        vtrDataRow.addElement(new String(strNameVariable));
        // This fixed "N " label sits above the group-size cell that the row builders place second.
        vtrDataRow.addElement(new String("N "));
        if(intMean == SELECTED) {
            vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticmeanblock")));
        } // mean
        if(intAverage == SELECTED) {
            vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticaverageblock")));
        } // average
        if(intMode == SELECTED) {
            vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticmodeblock")));
        } // mode
        if(intGeometricMean == SELECTED) {
            vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticgeometricmeanblock")));
        } // geometric mean
        if(intVariance == SELECTED) {
            vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticvarianceblock")));
        } // variance
        if(intStandardDeviation == SELECTED) {
            vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticstandarddeviationblock")));
        } // standard deviation
        if(intStandardError == SELECTED) {
            vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticstandarderrorblock")));
            // strNote is only assigned when standard error is shown. Otherwise it keeps the ""
            // that solve sets before building the tables, and that value is what gets published
            // as "Note".
            strNote = lsmManager.getLiteral("statisticnotestandarderror");
        } // standard error
        if(intLeast == SELECTED) {
            vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticleastblock")));
        } // least
        if(intGreatest == SELECTED) {
            vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticgreatestblock")));
        } // greatest
        if(intRank == SELECTED) {
            vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticrankblock")));
        } // wide
        if(intQuarterLower == SELECTED) {
            vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticquarterlowerblock")));
        } // lower cuartil
        if(intQuarterUpper == SELECTED) {
            vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticquarterupperblock")));
        } // upper cuartil
        if(intInterQuarterRank == SELECTED) {
            vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticinterquarterrankblock")));
        } // intercuartil rank
        if(intSkewness == SELECTED) {
            vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticskewnessblock")));
        } // skewness
        if(intStdSkewness == SELECTED) {
            vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticstdskewnessblock")));
        } // standard skewness
        if(intKurtosis == SELECTED) {
            vtrDataRow.addElement(new String(lsmManager.getLiteral("statistickurtosisblock")));
        } // kurtosis
        if(intStdKurtosis == SELECTED) {
            vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticstdkurtosisblock")));
        } // standard kurtosis
        if(intChangeCoefficient == SELECTED) {
            vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticchangecoefficientblock")));
        } // change coefficient
        
        // A clone is stored because the same vector is cleared and refilled with the separator
        // that follows.
        vtrTotal.addElement(vtrDataRow.clone());
        vtrDataRow.clear();
        vtrDataRow.addElement(new String("-"));
        vtrTotal.addElement(vtrDataRow.clone());
    }
    
    /**
     * Runs the whole technique and returns toOutput. If getParameters fails, only the error it
     * recorded is returned. If the answer values cannot be converted to doubles, a
     * quantitative-variable error is recorded instead. Otherwise it publishes the variable names,
     * the case count, and three tables. Each table is laid out as header, separator, group rows,
     * separator, total row, separator. Each is stored both as a text table and as a row vector.
     */
    public TechniqueOutput solve(TechniqueInput tiInput) {
        int intNumberOfCases = 0;
        double dblValue = 0;
        Vector vtrDblDataAnswer = null;
        Vector vtrTotalAnswer = null;
        CommonUtilities cuElement = new CommonUtilities();
        LanguageSpecificManager lsmManager = new LanguageSpecificManager();
        String strTotalResults = null;
        TextTableConversion ttcTotalResults = null;
        statisticsFunctions sfElement = null;
        CommonUtilitiesStatistics cusElement = new CommonUtilitiesStatistics();
        Vector vtrDataRow = new Vector();
        Vector vtrTotalData = new Vector();
        Hashtable htAuxDataCategoryExplicative = null;
        Vector vtrDistinctExplicativeOne = null;
        Vector vtrDistinctExplicativeTwo = null;
        String strNameVariable = "";
        
        // Every later step reads the fields and flags that this call sets, so it has to come
        // first.
        if(getParameters(tiInput) == true) {
            // A null result marks answer values that cannot be treated as numbers, and that case
            // skips all table output.
            vtrDblDataAnswer = cuElement.vtrDataToVtrDouble(vtrAnswerVariable);
            // The note is cleared before the headers are built. A run without standard error
            // therefore publishes an empty note, even if an earlier run on this instance had set
            // one.
            strNote = "";
            if(vtrDblDataAnswer != null) {
                // The field is used here rather than the local of the same name. The published
                // case count is the number of converted answer values.
                this.intNumberOfCases = vtrDblDataAnswer.size();
                toOutput.setTechniqueClassName(strTechniqueClassName);
                toOutput.setTechniqueName(strTechniqueName);
                toOutput.setResultValue("Name Variable First", new String(strNameAnswerVariable));
                toOutput.setResultValue("Name Variable Second", new String(strNameExplicativeVariableOne));
                toOutput.setResultValue("Name Variable Third", new String(strNameExplicativeVariableTwo));
                // The count is stored as an Integer object. For example, ten answer values publish
                // Integer 10 under "Number of Cases".
                toOutput.setResultValue("Number of Cases", new Integer(this.intNumberOfCases));
                // The distinct categories of each explanatory variable are computed once. They are
                // reused for that variable's own table and again for the combined table.
                vtrDistinctExplicativeOne = cuElement.extractDifferentElements(vtrExplicativeVariableOne);
                vtrDistinctExplicativeTwo = cuElement.extractDifferentElements(vtrExplicativeVariableTwo);
                
                //totals of answer
                vtrTotalAnswer = obtainVtrTotal(vtrDblDataAnswer);
                
                // analisys explicative variable one
                strNameVariable = strNameExplicativeVariableOne;
                // Clearing first makes sure the table starts with the header and not with leftover
                // rows.
                vtrTotalData.clear();
                // The header is built before any statistic rows, so the selection flags decide the
                // column layout for every row beneath it.
                getHeadStatistics(vtrTotalData, strNameVariable);
                // The answer values are grouped by the categories of the first explanatory
                // variable into a Hashtable of category key to value Vector, the form setStatistic
                // expects.
                htAuxDataCategoryExplicative = cusElement.obtainAnswerInExplicative(vtrDblDataAnswer, vtrExplicativeVariableOne, vtrDistinctExplicativeOne);
                // set statistics in explicative one
                setStatistic(htAuxDataCategoryExplicative, vtrTotalData);
                // The row vector is cleared and refilled so the separator placed before the total
                // row holds only "-".
                vtrDataRow.clear();
                vtrDataRow.addElement(new String("-"));
                vtrTotalData.addElement(vtrDataRow.clone());
                // The same total row object is added here and in the other two tables. Changing it
                // later would change all three published vectors.
                vtrTotalData.addElement(vtrTotalAnswer);
                vtrDataRow.clear();
                vtrDataRow.addElement(new String("-"));
                vtrTotalData.addElement(vtrDataRow.clone());
                // The row vector is rendered as text, and the resulting string becomes the
                // published "totalresults1" value.
                ttcTotalResults = new TextTableConversion(vtrTotalData);
                strTotalResults = ttcTotalResults.getTable();
                toOutput.setResultValue("totalresults1", strTotalResults);
                // A shallow clone is published so that the clear that follows leaves this table's
                // rows intact in the output.
                toOutput.setResultValue("Vector Total Results 1", vtrTotalData.clone());
                // The buffer must be empty before the second table is built, because
                // getHeadStatistics only appends rows.
                vtrTotalData.clear();
                
                // analisys explicative variable two
                strNameVariable = strNameExplicativeVariableTwo;
                // The second table has the same column layout as the first, because the flags have
                // not changed since getParameters.
                getHeadStatistics(vtrTotalData, strNameVariable);
                // The answer values are now grouped by the second explanatory variable, using its
                // distinct categories.
                htAuxDataCategoryExplicative = cusElement.obtainAnswerInExplicative(vtrDblDataAnswer, vtrExplicativeVariableTwo, vtrDistinctExplicativeTwo);
                // set statistics in explicative two
                setStatistic(htAuxDataCategoryExplicative, vtrTotalData);
                vtrDataRow.clear();
                vtrDataRow.addElement(new String("-"));
                vtrTotalData.addElement(vtrDataRow.clone());
                // Here the shared total row is added for the second time, again as the same
                // object.
                vtrTotalData.addElement(vtrTotalAnswer);
                vtrDataRow.clear();
                vtrDataRow.addElement(new String("-"));
                vtrTotalData.addElement(vtrDataRow.clone());
                ttcTotalResults = new TextTableConversion(vtrTotalData);
                strTotalResults = ttcTotalResults.getTable();
                // The rendered second table is stored under "totalresults2", and its rows under
                // "Vector Total Results 2".
                toOutput.setResultValue("totalresults2", strTotalResults);
                toOutput.setResultValue("Vector Total Results 2", vtrTotalData.clone());
                vtrTotalData.clear();
                
                // analisys explicative variable two vs one
                strNameVariable = String.valueOf(String.valueOf((new StringBuffer(String.valueOf(String.valueOf(strNameExplicativeVariableOne)))).append(" \n").append(strNameExplicativeVariableTwo).append(" ")));
                // The name passed in joins the two variable names with " \n" and ends with a
                // space, so the first header cell of this table spans two lines.
                getHeadStatistics(vtrTotalData, strNameVariable);
                // This overload takes both explanatory variables and both distinct-category lists,
                // so each group key stands for one pairing of a category from each variable.
                htAuxDataCategoryExplicative = cusElement.obtainAnswerInExplicative(vtrDblDataAnswer, vtrExplicativeVariableOne, vtrExplicativeVariableTwo, vtrDistinctExplicativeOne, vtrDistinctExplicativeTwo);
                // set statistics in both explicative variables combined
                setStatistic(htAuxDataCategoryExplicative, vtrTotalData);
                vtrDataRow.clear();
                vtrDataRow.addElement(new String("-"));
                vtrTotalData.addElement(vtrDataRow.clone());
                // The combined table ends with the same total row as the other two, so all three
                // tables share one overall line.
                vtrTotalData.addElement(vtrTotalAnswer);
                vtrDataRow.clear();
                vtrDataRow.addElement(new String("-"));
                vtrTotalData.addElement(vtrDataRow.clone());
                // The third table is rendered the same way as the first two and published under
                // "totalresults3".
                ttcTotalResults = new TextTableConversion(vtrTotalData);
                strTotalResults = ttcTotalResults.getTable();
                toOutput.setResultValue("totalresults3", strTotalResults);
                toOutput.setResultValue("Vector Total Results 3", vtrTotalData.clone());
                vtrTotalData.clear();
                // The note is published only after all three headers are built. If standard error
                // is selected, it holds the localized standard-error note; otherwise it holds the
                // empty string set earlier.
                toOutput.setResultValue("Note", new String(strNote));
            }
            else {
                // This branch records an error and sets no names, counts or tables on the output.
                toOutput.errorOcurred(lsmManager.getLiteral("errorexpectedanswervariablequantitative"));
            }
        } // if getParameters
        // The same output object is returned on every path, with either the results or the
        // recorded error.
        return toOutput;
    } // fin metodo solve
} // fin de la clase
