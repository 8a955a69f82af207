/*
 * Computes descriptive statistics of a numeric response variable, grouped by the categories of two
 * factor variables, and stores them in a TechniqueOutput as three text tables plus the row vectors
 * behind them. solve first calls getParameters, which loads the three variables and turns the
 * option values into one flag per statistic. Each table is then built in three steps:
 * getHeadStatistics writes the heading and a separator row, setStatistic adds one row per
 * category, and the whole-response row from obtainVtrTotal closes it. The tables group the
 * response by the first factor, by the second factor, and by both together. The flags, the
 * variables and the note are fields, so they carry from getParameters through the helpers during
 * one call.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * This class is implement of the interface <code>ITechnique</code> and 
 * it has responsibility of the calculation of standard statistical operations 
 * for the technque  of inferential statistic Anova of two factors.
 * The operation includes:
 * <PRE>
 *				-   Mean
 *				-   Median
 *				-   Mode
 *				-   Geometric Mean
 *				-   Variance
 *				-   Standard Deviación
 *				-   Standard Error
 *				-   Minimum
 *				-   Maximum
 *				-   Rank
 *				-   Superior Quarter
 *				-   Inferior Quarter
 *				-   InterQuarter Rank
 *				-   Skewness
 *				-   Standard Skewness
 *				-   Kurtosis
 *				-   Standard Kurtosis
 *				-   Coefficient of Variation
 * </PRE>
 *
 */
public class TechniqueAnovaTwoFactorStatistics implements ITechnique
  {
    /**
     * Every test in this class compares a flag with SELECTED for equality. A flag holding any
     * other integer, such as 2 or -1, therefore hides its statistic exactly as NO_SELECTED does.
     */
    private final int SELECTED    = 1;
    private final int NO_SELECTED = 0;
    
    /*Flags*/
    private int intMean                = SELECTED; 
    /**
     * These initial values matter only until getParameters gets past the three variables, because
     * from there it reassigns every flag except intNumberOfCases. Its fallbacks for a missing
     * option differ from these: only mean, median, standard deviation, minimum and maximum fall
     * back to SELECTED. intAverage is the median flag; it is read from the "Mediana" option and
     * gates the getMedian cell and the "statisticaverageblock" heading.
     */
    private int intAverage             = SELECTED;
    private int intChangeCoefficient   = SELECTED; 
    private int intGeometricMean       = SELECTED;
    private int intGreatest            = SELECTED;
    private int intInterQuarterRank    = SELECTED;
    private int intKurtosis            = SELECTED;
    private int intLeast               = SELECTED;
    private int intMode                = SELECTED;
    private int intQuarterLower        = SELECTED;
    private int intQuarterUpper        = SELECTED;
    private int intRank                = SELECTED;
    private int intSkewness            = SELECTED;
    private int intStandardDeviation   = SELECTED;
    private int intStandardError       = SELECTED;
    private int intStdKurtosis         = SELECTED;
    private int intStdSkewness         = SELECTED;
    private int intVariance            = SELECTED;
    /**
     * Despite its initial value, intNumberOfCases is not a flag. solve and obtainVtrTotal store
     * the size of the converted response vector in it.
     */
    private int intNumberOfCases       = NO_SELECTED;
    
    /**
     * getParameters copies the technique class name and display name from the input, and solve
     * writes them back to the output before building any table.
     */
    private String strTechniqueName = null;
    private String strTechniqueClassName = null;

    /**
     * The response and the two factors are each held as a name plus a Vector of raw values, and
     * getParameters fills them. solve reads them only after getParameters has returned true, so
     * values left over from an earlier call are never used after a failed one.
     */
    private String strNameAnswerVariable        = "";
    private Vector vtrAnswerVariable            = null;
    private String strNameExplicativeVariableOne   = "";
    private Vector vtrExplicativeVariableOne        = null;
    private String strNameExplicativeVariableTwo   = "";
    private Vector vtrExplicativeVariableTwo        = null;
    /**
     * strNote carries the standard-error footnote from getHeadStatistics to the "Note" result. It
     * stays empty when standard error is not selected.
     */
    private String strNote = "";
    /**
     * toOutput is assigned only in the constructor, so every solve call on one instance returns
     * this same TechniqueOutput object. Errors found while reading parameters are recorded on it
     * as well.
     */
    private TechniqueOutput toOutput = null;
     
    /**
     * Constructor for objects of this class.
     */
    public TechniqueAnovaTwoFactorStatistics()
      {
        // Creating the output here lets getParameters report errors through toOutput before solve
        // has set any result.
        toOutput = new TechniqueOutput();
      }
      
    /**
     * Get the information of the variables and the options given as
     * parameters in interface <code>TechniqueInput</code>.
     * @param tiInput The interface whit the data input and parameters of the technique.
     * @return boolean value indicating if has was satisfactory or not.
     */
    private boolean getParameters(TechniqueInput tiInput)
      {
        Object objElement = null;
        VariableInfo viData = null;
        LanguageSpecificManager lsmManager = new LanguageSpecificManager();

        //Obtains the name of the technique.....
        try
          {
            // Any exception thrown in this block is caught at the end and reported as
            // "errorInGetParameters" with a false result. One example is a NullPointerException
            // when tiInput is null.
            strTechniqueClassName = tiInput.getTechniqueClassName();
            strTechniqueName = tiInput.getTechniqueName();

            //obtains the vtrAnswerVariable and the name of the vtrAnswerVariable
            objElement = tiInput.getVariables().getSingleVariable("Variable Respuesta");
            if(objElement != null && objElement instanceof VariableInfo)
              {
                viData = (VariableInfo) objElement;
                vtrAnswerVariable = viData.getVariableValues();
                strNameAnswerVariable = viData.getVariableName();

                // A variable that is present but has a null name fails here. This guarantees that
                // the names solve copies into the output and the headings are never null.
                if(strNameAnswerVariable == null)
                  {
                    toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameAnswerVariable"));
                    return false;
                  }
                //obtains the first explicative variable and his name.
                objElement = tiInput.getVariables().getSingleVariable("Variable Explicativa 1");
                if(objElement != null && objElement instanceof VariableInfo)
                  {
                    viData = (VariableInfo) objElement;
                    vtrExplicativeVariableOne = viData.getVariableValues();
                    strNameExplicativeVariableOne = viData.getVariableName();

                    // Same null-name check for the first factor. Its values are kept as they are;
                    // solve later takes their distinct values to form the categories.
                    if(strNameExplicativeVariableOne == null)
                      {
                        toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameExplicativeVariables1"));
                        return false;
                      }
                    //obtains the second explicative variable and his name.
                    objElement = tiInput.getVariables().getSingleVariable("Variable Explicativa 2");
                    if(objElement != null && objElement instanceof VariableInfo)
                      {
                        viData = (VariableInfo) objElement;
                        vtrExplicativeVariableTwo = viData.getVariableValues();
                        strNameExplicativeVariableTwo = viData.getVariableName();

                        // Same null-name check for the second factor. Only after it passes are any
                        // option flags read.
                        if(strNameExplicativeVariableTwo == null)
                          {
                            toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameExplicativeVariables2"));
                            return false;
                          }
                        //Obtain the selected statistics from the options
                        if(tiInput.getOptionValue("Media") instanceof Integer)
                            intMean = ((Integer)tiInput.getOptionValue("Media")).intValue();
                        else
                            intMean = SELECTED;

                        // This option and every one below follow the pattern used for "Media"
                        // above. If the value is an Integer, it becomes the flag as it is.
                        // Otherwise (missing, null or any other type) the flag takes the fallback
                        // in the else branch. For example, an Integer 1 under "Moda" adds the mode
                        // column, while the String "1" is not an Integer and leaves mode at
                        // NO_SELECTED.
                        if(tiInput.getOptionValue("Mediana") instanceof Integer)
                            intAverage = ((Integer)tiInput.getOptionValue("Mediana")).intValue();
                        else
                            intAverage = SELECTED;

                        if(tiInput.getOptionValue("Moda") instanceof Integer)
                            intMode = ((Integer)tiInput.getOptionValue("Moda")).intValue();
                        else
                            intMode = NO_SELECTED;

                        if(tiInput.getOptionValue("Media Geometrica") instanceof Integer)
                            intGeometricMean = ((Integer)tiInput.getOptionValue("Media Geometrica")).intValue();
                        else
                            intGeometricMean = NO_SELECTED;

                        if(tiInput.getOptionValue("Varianza") instanceof Integer)
                            intVariance = ((Integer)tiInput.getOptionValue("Varianza")).intValue();
                        else
                            intVariance = NO_SELECTED;

                        // Standard deviation is the only statistic beyond mean, median, minimum
                        // and maximum whose fallback is SELECTED. With no options at all, these
                        // five columns are shown.
                        if(tiInput.getOptionValue("Desviacion Estandar") instanceof Integer)
                            intStandardDeviation = ((Integer)tiInput.getOptionValue("Desviacion Estandar")).intValue();
                        else
                            intStandardDeviation = SELECTED;

                        if(tiInput.getOptionValue("Error Estandar") instanceof Integer)
                            intStandardError = ((Integer)tiInput.getOptionValue("Error Estandar")).intValue();
                        else
                            intStandardError = NO_SELECTED;

                        if(tiInput.getOptionValue("Minimo") instanceof Integer)
                            intLeast = ((Integer)tiInput.getOptionValue("Minimo")).intValue();
                        else
                            intLeast = SELECTED;

                        if(tiInput.getOptionValue("Maximo") instanceof Integer)
                            intGreatest = ((Integer)tiInput.getOptionValue("Maximo")).intValue();
                        else
                            intGreatest = SELECTED;

                        if(tiInput.getOptionValue("Rango") instanceof Integer)
                            intRank = ((Integer)tiInput.getOptionValue("Rango")).intValue();
                        else
                            intRank = NO_SELECTED;

                        if(tiInput.getOptionValue("Cuartil Inferior") instanceof Integer)
                            intQuarterLower = ((Integer)tiInput.getOptionValue("Cuartil Inferior")).intValue();
                        else
                            intQuarterLower = NO_SELECTED;

                        if(tiInput.getOptionValue("Cuartil Superior") instanceof Integer)
                            intQuarterUpper = ((Integer)tiInput.getOptionValue("Cuartil Superior")).intValue();
                        else
                            intQuarterUpper = NO_SELECTED;

                        if(tiInput.getOptionValue("Rango Intercuartilico") instanceof Integer)
                            intInterQuarterRank = ((Integer)tiInput.getOptionValue("Rango Intercuartilico")).intValue();
                        else
                            intInterQuarterRank = NO_SELECTED;

                        if(tiInput.getOptionValue("Skewness") instanceof Integer)
                            intSkewness = ((Integer)tiInput.getOptionValue("Skewness")).intValue();
                        else
                            intSkewness = NO_SELECTED;

                        if(tiInput.getOptionValue("Estandar Skewness") instanceof Integer)
                            intStdSkewness = ((Integer)tiInput.getOptionValue("Estandar Skewness")).intValue();
                        else
                            intStdSkewness = NO_SELECTED;

                        if(tiInput.getOptionValue("Kurtosis") instanceof Integer)
                            intKurtosis = ((Integer)tiInput.getOptionValue("Kurtosis")).intValue();
                        else
                            intKurtosis = NO_SELECTED;

                        if(tiInput.getOptionValue("Estandar Kurtosis") instanceof Integer)
                            intStdKurtosis = ((Integer)tiInput.getOptionValue("Estandar Kurtosis")).intValue();
                        else
                            intStdKurtosis = NO_SELECTED;

                        // This is the last flag read. The options are read in the same order as
                        // the columns appear, but that order has no effect; only the order of the
                        // checks in the three row-building methods decides column positions.
                        if(tiInput.getOptionValue("Coeficiente de Variacion") instanceof Integer)
                            intChangeCoefficient = ((Integer)tiInput.getOptionValue("Coeficiente de Variacion")).intValue();
                        else
                            intChangeCoefficient = NO_SELECTED;


                        // This return is the only path that yields true. It is reached only when
                        // all three variables have non-null names and every statistic flag has
                        // been set.
                        return true;
                      }
                    else
                      {
                        toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorExplicativeVariables2"));
                        return false;
                      }
                  }
                else
                  {
                    toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorExplicativeVariables1"));
                    return false;
                  }
              }
            else
              {
                // Each else branch reports the literal for the variable whose lookup failed.
                // Because the checks are nested, a missing response hides any problem with the
                // factors.
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorAnswerVariable"));
                return false;
              }

          }
        catch(Exception ex)
          {
            toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorInGetParameters"));
            return false;
          }
      }

    /**
     * Sets in the vector of the results the calculation for the Statistic of the Anova 2 factors.
     */
    private void setStatistic(Hashtable htData, Vector vtrTotalData)
      {
        // In this method lsmManager supplies only the text that takes the place of a number when
        // one of the statistics checked for NaN comes out NaN.
        LanguageSpecificManager lsmManager = new LanguageSpecificManager();
        Vector vtrData = null;
        Vector vtrDataRow = new Vector();
        statisticsFunctions sfElement = null;
        // Rows follow the Hashtable's enumeration order, which is neither sorted nor the insertion
        // order, so category rows can appear in any order. Each key must be a String and each
        // value a Vector, or the casts below throw.
        Enumeration enKeysData = htData.keys();
        String strKeyElement = "";
        double dblValue = 0.0;

        if((enKeysData != null))
          while (enKeysData.hasMoreElements())
            {
              // One Vector is reused for every category. It is cleared here, and a clone is stored
              // at the end, so each stored row keeps its own cells.
              vtrDataRow.clear();
              strKeyElement = (String)enKeysData.nextElement();
              vtrData = (Vector) htData.get(strKeyElement);

              // Each row starts with two cells: the category key and the number of values in that
              // category. With the default flags a row has 7 cells, those 2 plus mean, median,
              // standard deviation, minimum and maximum. With all 18 statistics selected it has 20.
              vtrDataRow.addElement(strKeyElement + " ");
              vtrDataRow.addElement(new String(Integer.toString(vtrData.size()) + " "));

              // One statisticsFunctions object is built per category, and every selected cell in
              // the row is read from it. For a key "a" holding two values, the row begins with "a
              // " and "2 ", followed by the statistic cells.
              sfElement = new statisticsFunctions(vtrData);
              // Cells are appended in a fixed order that must match getHeadStatistics and
              // obtainVtrTotal. Adding or moving a statistic in only one of them puts every later
              // column under the wrong heading.
              if (intMean == SELECTED)
                {
                  dblValue = sfElement.getAverage();
                  vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
                }
              if (intAverage == SELECTED)
                {
                  dblValue = sfElement.getMedian();
                  vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
                }
              if (intMode == SELECTED)
                {
                  dblValue = sfElement.getMode();
                  vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
                }
              if (intGeometricMean == SELECTED)
                {
                  dblValue = sfElement.getGeometricAverage();
                  // For geometric mean, skewness, standard skewness, kurtosis and standard
                  // kurtosis, a NaN result is replaced by the localized "errorNotCalculate" text.
                  // The cell still exists, so the columns keep their positions. The other
                  // statistics are formatted without this check.
                  if(Double.isNaN(dblValue))
                      vtrDataRow.addElement(lsmManager.getLiteral("errorNotCalculate"));
                  else
                      vtrDataRow.addElement(Misc.toString(dblValue, 4));
                }
              if (intVariance == SELECTED)
                {
                  dblValue = sfElement.getVariance();
                  vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
                }
              if (intStandardDeviation == SELECTED)
                {
                  dblValue = sfElement.getTypicalDeviation();
                  vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
                }
              if (intStandardError == SELECTED)
                {
                  dblValue = sfElement.getStandardErrorOfAverage();
                  vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
                }
              if (intLeast == SELECTED)
                {
                  dblValue = sfElement.getLeast();
                  vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
                }
              if (intGreatest == SELECTED)
                {
                  dblValue = sfElement.getGreatest();
                  vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
                }
              // The range column reads getWide. Like the cells around it, it is formatted with
              // Misc.toString and a trailing space.
              if (intRank == SELECTED)
                {
                  dblValue = sfElement.getWide();
                  vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
                }
              if (intQuarterLower == SELECTED)
                {
                  dblValue = sfElement.getLowerCuartil();
                  vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
                }
              if (intQuarterUpper == SELECTED)
                {
                  dblValue = sfElement.getUpperCuartil();
                  vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
                }
              if (intInterQuarterRank == SELECTED)
                {
                  dblValue = sfElement.getIntercuartilRank();
                  vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
                }
              if (intSkewness == SELECTED)
                {
                  dblValue = sfElement.getSkewness();
                  if(Double.isNaN(dblValue))
                      vtrDataRow.addElement(lsmManager.getLiteral("errorNotCalculate"));
                  else
                      vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
                }
              if (intStdSkewness == SELECTED)
                {
                  dblValue = sfElement.getStandardSkewness();
                  if(Double.isNaN(dblValue))
                      vtrDataRow.addElement(lsmManager.getLiteral("errorNotCalculate"));
                  else
                      vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
                }
              if (intKurtosis == SELECTED)
                {
                  dblValue = sfElement.getKurtosis();
                  if(Double.isNaN(dblValue))
                      vtrDataRow.addElement(lsmManager.getLiteral("errorNotCalculate"));
                  else
                      vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
                }
              if (intStdKurtosis == SELECTED)
                {
                  dblValue = sfElement.getStandardKurtosis();
                  if(Double.isNaN(dblValue))
                      vtrDataRow.addElement(lsmManager.getLiteral("errorNotCalculate"));
                  else
                      vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
                }
              // The coefficient-of-variation cell is the last one, matching the last heading in
              // getHeadStatistics.
              if (intChangeCoefficient == SELECTED)
                {
                  dblValue = sfElement.getChangeCoefficient();
                  vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
                }
              // The clone is needed because vtrDataRow is cleared at the top of the next pass.
              // Adding it directly would make every stored row the same object, so all rows would
              // show only the last category's values.
              vtrTotalData.addElement(vtrDataRow.clone());
            }
      }

    /**
     * Obtains a vector whit the total values of the selected statistics in the solve method,
     * this method is only ejecuted for the data vector that is en user's interest,
     * but the similarity of this method and the method setStatistic(), this one ejecutes again
     * similar calculations that in the method setStatistic(), but they are necessaries to generate new
     * tables of results.
     * @param vtrDblData The data values as a Vector whit double values.
     * @return The resulting vector of strings wichs contain the data for the table.
     */
    private Vector obtainVtrTotal(Vector vtrDblData)
      {
        Vector vtrDataRow = new Vector();
        statisticsFunctions sfElement = null;
        LanguageSpecificManager lsmManager = new LanguageSpecificManager();
        double dblValue = 0.0;
        // With a null argument no cells are added and an empty Vector is returned, so the total
        // row of each table then has no cells.
        if (vtrDblData != null)
          {
            sfElement = new statisticsFunctions(vtrDblData);
            // This writes the field, not solve's local variable of the same name. The value equals
            // the count solve already stored from the same vector.
            intNumberOfCases = vtrDblData.size();

            vtrDataRow.clear();
            // The first cell is the localized "tabletotal" label, placed where setStatistic puts
            // the category key. The second cell counts all values, so this row lines up under the
            // same headings as the category rows.
            vtrDataRow.addElement(new String(lsmManager.getLiteral("tabletotal")));
            vtrDataRow.addElement(new String(Integer.toString(intNumberOfCases) + " "));

            // The flag tests, their order and the NaN handling repeat setStatistic exactly. Keep
            // both in step with getHeadStatistics whenever a statistic is added or moved.
            if (intMean == SELECTED)
              {
                dblValue = sfElement.getAverage();
                vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
              }
            if (intAverage == SELECTED)
              {
                dblValue = sfElement.getMedian();
                vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
              }
            if (intMode == SELECTED)
              {
                dblValue = sfElement.getMode();
                vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
              }
            if (intGeometricMean == SELECTED)
              {
                dblValue = sfElement.getGeometricAverage();
                if(Double.isNaN(dblValue))
                    vtrDataRow.addElement(lsmManager.getLiteral("errorNotCalculate"));
                else
                    vtrDataRow.addElement(Misc.toString(dblValue, 4));
              }
            if (intVariance == SELECTED)
              {
                dblValue = sfElement.getVariance();
                vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
              }
            if (intStandardDeviation == SELECTED)
              {
                dblValue = sfElement.getTypicalDeviation();
                vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
              }
            if (intStandardError == SELECTED)
              {
                dblValue = sfElement.getStandardErrorOfAverage();
                vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
              }
            if (intLeast == SELECTED)
              {
                dblValue = sfElement.getLeast();
                vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
              }
            if (intGreatest == SELECTED)
              {
                dblValue = sfElement.getGreatest();
                vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
              }
            if (intRank == SELECTED)
              {
                dblValue = sfElement.getWide();
                vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
              }
            if (intQuarterLower == SELECTED)
              {
                dblValue = sfElement.getLowerCuartil();
                vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
              }
            if (intQuarterUpper == SELECTED)
              {
                dblValue = sfElement.getUpperCuartil();
                vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
              }
            if (intInterQuarterRank == SELECTED)
              {
                dblValue = sfElement.getIntercuartilRank();
                vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
              }
            if (intSkewness == SELECTED)
              {
                dblValue = sfElement.getSkewness();
                if(Double.isNaN(dblValue))
                    vtrDataRow.addElement(lsmManager.getLiteral("errorNotCalculate"));
                else
                    vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
              }
            if (intStdSkewness == SELECTED)
              {
                dblValue = sfElement.getStandardSkewness();
                if(Double.isNaN(dblValue))
                    vtrDataRow.addElement(lsmManager.getLiteral("errorNotCalculate"));
                else
                    vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
              }
            if (intKurtosis == SELECTED)
              {
                dblValue = sfElement.getKurtosis();
                if(Double.isNaN(dblValue))
                    vtrDataRow.addElement(lsmManager.getLiteral("errorNotCalculate"));
                else
                    vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
              }
            if (intStdKurtosis == SELECTED)
              {
                dblValue = sfElement.getStandardKurtosis();
                if(Double.isNaN(dblValue))
                    vtrDataRow.addElement(lsmManager.getLiteral("errorNotCalculate"));
                else
                    vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
              }
            if (intChangeCoefficient == SELECTED)
              {
                dblValue = sfElement.getChangeCoefficient();
                vtrDataRow.addElement(Misc.toString(dblValue, 4) + " ");
              }
          }
          // Returning a clone gives solve a Vector it can add to all three tables. This method
          // keeps no reference to it.
          return (Vector)vtrDataRow.clone();
      }

    /**
     * Adds to the given vector a row whit the Names of the selected statistics
     * and a separation line, so this vector is the convenient struture of the vtrTotalData in the solve() method,
     * wich is the parameter of the TextTableConversion class for obtain the table of the results.
     * @param vtrTotal The vector of rows that receives the head.
     * @param strNameVariable The name shown in the first column of the head.
     */
    private void getHeadStatistics(Vector vtrTotal, String strNameVariable)
      {
        Vector vtrDataRow = new Vector();
        LanguageSpecificManager lsmManager = new LanguageSpecificManager();

        vtrDataRow.clear();
        // The first cell is the factor name, or, in solve's third table, both names joined by a
        // line break. It sits above the column of category keys.
        vtrDataRow.addElement(new String(strNameVariable));
        // The heading row mirrors the data rows: name, "N ", then one heading per selected
        // statistic, in the same order as the cells.
        vtrDataRow.addElement(new String("N "));
        if (intMean == SELECTED)
          vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticmeanblock")));
        if (intAverage == SELECTED)
          vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticaverageblock")));
        if (intMode == SELECTED)
          vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticmodeblock")));
        if (intGeometricMean == SELECTED)
          vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticgeometricmeanblock")));
        if (intVariance == SELECTED)
          vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticvarianceblock")));
        if (intStandardDeviation == SELECTED)
          vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticstandarddeviationblock")));
        if (intStandardError == SELECTED)
          {
            vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticstandarderrorblock")));
            // strNote is set here and cleared at the start of each solve call.
            strNote = lsmManager.getLiteral("statisticnotestandarderror");
          }
        if (intLeast == SELECTED)
          vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticleastblock")));
        if (intGreatest == SELECTED)
          vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticgreatestblock")));
        if (intRank == SELECTED)
          vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticrankblock")));
        if (intQuarterLower == SELECTED)
          vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticquarterlowerblock")));
        if (intQuarterUpper == SELECTED)
          vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticquarterupperblock")));
        if (intInterQuarterRank == SELECTED)
          vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticinterquarterrankblock")));
        if (intSkewness == SELECTED)
          vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticskewnessblock")));
        if (intStdSkewness == SELECTED)
          vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticstdskewnessblock")));
        if (intKurtosis == SELECTED)
          vtrDataRow.addElement(new String(lsmManager.getLiteral("statistickurtosisblock")));
        if (intStdKurtosis == SELECTED)
          vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticstdkurtosisblock")));
        if (intChangeCoefficient == SELECTED)
          vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticchangecoefficientblock")));

        // Two rows are appended: the headings, then a one-cell row holding "-" that marks a
        // separation line. solve uses the same one-cell row between the category rows and the
        // total row.
        vtrTotal.addElement(vtrDataRow.clone());//Here are the values of the head.
        vtrDataRow.clear();
        vtrDataRow.addElement(new String("-"));//this is for set a separation line .
        vtrTotal.addElement(vtrDataRow.clone());
      }
    /**
     * Execute the calculation and generates the news <code>TechniqueOutput</code>.
     * @param tiInput The interface whit the data input and parameters of the technique.
     * @return The information that the technique generates.
     */
    public TechniqueOutput solve(TechniqueInput tiInput)
      {
        // The local intNumberOfCases shadows the field of the same name, which is why the count
        // below is written through this.
        int intNumberOfCases = 0;
        double dblValue = 0.0;
        Vector vtrDblDataAnswer = null;//Answer vtrAnswerVariable
        Vector vtrTotalAnswer = null;
        CommonUtilities cuElement = new CommonUtilities();
        LanguageSpecificManager lsmManager = new LanguageSpecificManager();
        String strTotalResults = null;
        TextTableConversion ttcTotalResults = null;
        statisticsFunctions sfElement = null;
        CommonUtilitiesStatistics cusElement = new CommonUtilitiesStatistics();

        Vector vtrDataRow = new Vector();//this is to add to the vtrTotalData
        Vector vtrTotalData = new Vector();
        Hashtable htAuxDataCategoryExplicative = null;
        Vector vtrDistinctExplicativeOne = null;
        Vector vtrDistinctExplicativeTwo = null;

        String strNameVariable = "";
        strNote = "";

        // When getParameters fails, nothing is computed. Its error is already on toOutput, which
        // is returned unchanged.
        if( getParameters(tiInput))
          {
            //converts the answer variable values to double values
            vtrDblDataAnswer = cuElement.vtrDataToVtrDouble(vtrAnswerVariable);
            // A null here means the response values could not be converted to doubles. Only in
            // that case is the quantitative-response error reported, and then no table is built.
            if (vtrDblDataAnswer != null)
              {
                // The count is taken from the converted vector, so it matches the number of values
                // the statistics are computed from.
                this.intNumberOfCases = vtrDblDataAnswer.size();
                //Values for the output object.......
                toOutput.setTechniqueClassName(strTechniqueClassName);
                toOutput.setTechniqueName(strTechniqueName);
                // The three variable names and the case count go into the output under fixed keys
                // before any table is built.
                toOutput.setResultValue("Name Variable First", new String(strNameAnswerVariable));
                toOutput.setResultValue("Name Variable Second", new String(strNameExplicativeVariableOne));
                toOutput.setResultValue("Name Variable Third", new String(strNameExplicativeVariableTwo));
                toOutput.setResultValue("Number of Cases", new Integer(this.intNumberOfCases));

                // The distinct values of each factor are extracted once. Each list is used for its
                // own table and again, together with the other, for the combined table.
                vtrDistinctExplicativeOne = cuElement.extractDifferentElements(vtrExplicativeVariableOne);
                vtrDistinctExplicativeTwo = cuElement.extractDifferentElements(vtrExplicativeVariableTwo);
                //Obtains the vector whit the total satatistics.
                vtrTotalAnswer = obtainVtrTotal(vtrDblDataAnswer);

                //Vector for the First Result
                strNameVariable = strNameExplicativeVariableOne;
                vtrTotalData.clear();
                getHeadStatistics(vtrTotalData, strNameVariable);
                // The hashtable returned here is what setStatistic turns into one row per key,
                // placed after the heading and separator rows.
                htAuxDataCategoryExplicative = cusElement.obtainAnswerInExplicative(vtrDblDataAnswer,
                                               vtrExplicativeVariableOne, vtrDistinctExplicativeOne);
                setStatistic(htAuxDataCategoryExplicative, vtrTotalData);
                // Every table ends the same way: a separator row, the shared total row, then
                // another separator row.
                vtrDataRow.clear();
                vtrDataRow.addElement(new String("-"));
                vtrTotalData.addElement(vtrDataRow.clone());
                vtrTotalData.addElement(vtrTotalAnswer);
                vtrDataRow.clear();
                vtrDataRow.addElement(new String("-"));
                vtrTotalData.addElement(vtrDataRow.clone());
                //==================================================================
                ttcTotalResults = new TextTableConversion(vtrTotalData);
                strTotalResults = ttcTotalResults.getTable();
                toOutput.setResultValue("totalresults1", strTotalResults);

                // The clone is required because vtrTotalData is cleared for the next table. It
                // copies only the outer list, so the stored result shares its row Vectors,
                // including vtrTotalAnswer, which no later step changes.
                toOutput.setResultValue("Vector Total Results 1", vtrTotalData.clone());
                //==================================================================

                //Vector for the second results.
                vtrTotalData.clear();
                // The second table repeats the first with factor two: its own heading name, its
                // own distinct values, and the same total row.
                strNameVariable = strNameExplicativeVariableTwo;
                getHeadStatistics(vtrTotalData, strNameVariable);
                htAuxDataCategoryExplicative = cusElement.obtainAnswerInExplicative(vtrDblDataAnswer,
                                               vtrExplicativeVariableTwo, vtrDistinctExplicativeTwo);
                setStatistic(htAuxDataCategoryExplicative, vtrTotalData);
                vtrDataRow.clear();
                vtrDataRow.addElement(new String("-"));
                vtrTotalData.addElement(vtrDataRow.clone());
                // The total row is the same object in all three tables. It is computed once from
                // the whole response, so it does not depend on which factor groups the rows.
                vtrTotalData.addElement(vtrTotalAnswer);
                vtrDataRow.clear();
                vtrDataRow.addElement(new String("-"));
                vtrTotalData.addElement(vtrDataRow.clone());
                //==================================================================
                ttcTotalResults = new TextTableConversion(vtrTotalData);
                strTotalResults = ttcTotalResults.getTable();
                toOutput.setResultValue("totalresults2", strTotalResults);
                toOutput.setResultValue("Vector Total Results 2", vtrTotalData.clone());
                //==================================================================
                //For the total
                vtrTotalData.clear();
                // In the combined table the heading joins both factor names with a line break. The
                // five-argument obtainAnswerInExplicative builds its hashtable from both factors
                // and both distinct lists.
                strNameVariable = strNameExplicativeVariableOne + " \n" + strNameExplicativeVariableTwo + " ";
                getHeadStatistics(vtrTotalData, strNameVariable);
                htAuxDataCategoryExplicative = cusElement.obtainAnswerInExplicative(vtrDblDataAnswer,
                        vtrExplicativeVariableOne, vtrExplicativeVariableTwo, vtrDistinctExplicativeOne,
                        vtrDistinctExplicativeTwo);
                setStatistic(htAuxDataCategoryExplicative, vtrTotalData);
                vtrDataRow.clear();
                vtrDataRow.addElement(new String("-"));
                vtrTotalData.addElement(vtrDataRow.clone());
                vtrTotalData.addElement(vtrTotalAnswer);
                vtrDataRow.clear();
                vtrDataRow.addElement(new String("-"));
                vtrTotalData.addElement(vtrDataRow.clone());
                //=================================================================
                ttcTotalResults = new TextTableConversion(vtrTotalData);
                // This is the last table. By this point getHeadStatistics has run three times, so
                // strNote holds the standard-error text when that statistic is selected and is
                // empty otherwise.
                strTotalResults = ttcTotalResults.getTable();
                toOutput.setResultValue("totalresults3", strTotalResults);
                toOutput.setResultValue("Vector Total Results 3", vtrTotalData.clone());
                //=================================================================
                vtrTotalData.clear();
                //Aqui va el note
                toOutput.setResultValue("Note", new String(strNote));
              }
            else
              {
                // This runs only when the response conversion yields null. A failed getParameters
                // never reaches this branch.
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedanswervariablequantitative"));
              }

          }
        // Every path returns the same toOutput instance held by this object, whether it carries
        // the tables or an error.
        return toOutput;
      }
  }
