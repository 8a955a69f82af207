package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

/**
 * This class is an implementation of the ITechnique
 * interface. It produces the anova of a dependent variable based on two factors (explicative variables).
 *
 * @see com.drarevio.stat.TechniqueInput
 * @see com.drarevio.stat.TechniqueOutput
 */
public class TechniqueAnovaTwoFactorAnova implements ITechnique {
    /** Name of the technique */
    private String          strTechniqueName                             = null;
    /**
     * This value is copied from the input and given back unchanged in the output.
     */
    private String          strTechniqueClassName                        = null;

    /**name of the answer variable*/
    private String           strNameAnswerVariable                       = "";
    /**list of values of the variable*/
    private Vector           vtrAnswerVariable                           = null;

    /**name of first explicative variable*/
    private String           strNameExplicativeVariableOne               = "";
    /**list of values of the variable*/
    private Vector           vtrExplicativeVariableOne                   = null;

    /**name of second explicative variable*/
    private String           strNameExplicativeVariableTwo               = "";
    /**list of values of the variable*/
    private Vector           vtrExplicativeVariableTwo                   = null;

    /**number of cases*/
    private int intNumberOfCases                = 0;

    /**interaction option, 1 if the interaction term is requested*/
    private int intInteraction        = 0;

    /**sumatory square of first explicative variable*/
    private double dblSumatorySquareExplicativeVariableOne      = 0;
    /**sumatory square of second explicative variable*/
    private double dblSumatorySquareExplicativeVariableTwo      = 0;
    /**sumatory square of residual groups*/
    private double dblSumatorySquareResidualGroups              = 0;
    /**sumatory square of total groups*/
    private double dblSumatorySquareTotal                       = 0;
    /**sumatory square of interaction*/
    private double dblSumatorySquareInteraction = 0;

    /**liberty degree of first explicative variable*/
    private int intLibertyDegreeExplicativeVariableOne       = 0;
    /**liberty degree of second explicative variable*/
    private int intLibertyDegreeExplicativeVariableTwo       = 0;
    /**liberty degree of residual groups*/
    private int intLibertyDegreeResidualGroups               = 0;
    /**liberty degree of the total groups*/
    private int intLibertyDegreeTotal                        = 0;
    /**liberty degree of interaction*/
    private int intLibertyDegreeInteraction                        = 0;

    /**mean square of first explicative variable*/
    private double dblMeanSquareExplicativeVariableOne                  = 0;
    /**mean square of second explicative variable*/
    private double dblMeanSquareExplicativeVariableTwo                  = 0;
    /**mean square of residual groups*/
    private double dblMeanSquareResidualGroups                          = 0;
    /**mean square of interaction*/
    private double dblMeanSquareInteraction                          = 0;
    /**F value of first explicative variable*/
    private double dblFValueA                                           = 0;
    /**F value of second explicative variable*/
    private double dblFValueB                                           = 0;
    /**F value of interaction variable*/
    private double dblFValueInteraction                                           = 0;
    /**P value of first explicative variable*/
    private double dblPValueA                                           = 0;
    /**P value of second explicative variable*/
    private double dblPValueB                                           = 0;
    /**P value of interaction*/
    private double dblPValueInteraction                                           = 0;



    /** the class to back the output */
    private TechniqueOutput toOutput                                    = null;

    /**
     * Constructor
     * */
    public TechniqueAnovaTwoFactorAnova() {
        /**object which we use for storing output data*/
        toOutput = new TechniqueOutput();
    }

    /**
     * This method obtain from input the necessary parameters for execute the method.
     * @param tiInput  input data is passed by this param
     * @return boolean if all parameters needed is satisfactory or not
     * */
    private boolean getParameters(TechniqueInput tiInput) {
        Object                  objElement = null;
        VariableInfo            viData = null;
        // Error messages are looked up by key through this manager instead of being written out as
        // text.
        LanguageSpecificManager lsmLiteral = new LanguageSpecificManager();

        try {
            strTechniqueClassName   = tiInput.getTechniqueClassName();
            strTechniqueName        = tiInput.getTechniqueName();

            /** answer variable **/
            //obtaining the variable answer of the technique.
            objElement = tiInput.getVariables().getSingleVariable("Variable Respuesta");

            //test that variable has a correct format and the data
            if (objElement == null || !(objElement instanceof VariableInfo)) {
                toOutput.errorOcurred(lsmLiteral.getLiteral("errorAnswerVariable"));
                // Every failed check records its message in toOutput and returns false, and fields
                // read before the failure keep their new values.
                return false;
            }

            //in affirmative case, get the data of correct form
            viData = (VariableInfo) objElement;
            // The values are taken before the name is checked, so a null name still leaves this
            // vector replaced.
            vtrAnswerVariable = viData.getVariableValues();
            strNameAnswerVariable = viData.getVariableName();
            if (strNameAnswerVariable == null) {
                toOutput.errorOcurred(lsmLiteral.getLiteral("errorNameAnswerVariable"));
                return false;
            }

            /** first explicative variable **/
            //obtaining the first variable explicative of the technique.
            objElement = tiInput.getVariables().getSingleVariable("Variable Explicativa 1");

            //test that variable has a correct format and the data
            if (objElement == null || !(objElement instanceof VariableInfo)) {
                toOutput.errorOcurred(lsmLiteral.getLiteral("errorExplicativeVariables1"));
                return false;
            }

            //in affirmative case, get the data of correct form
            viData = (VariableInfo) objElement;
            vtrExplicativeVariableOne = viData.getVariableValues();
            strNameExplicativeVariableOne = viData.getVariableName();
            if (strNameExplicativeVariableOne == null) {
                toOutput.errorOcurred(lsmLiteral.getLiteral("errorNameExplicativeVariables1"));
                return false;
            }

            /** second explicative variable **/
            //obtaining the second variable explicative of the technique.
            objElement = tiInput.getVariables().getSingleVariable("Variable Explicativa 2");

            //test that variable has a correct format and the data
            if (objElement == null || !(objElement instanceof VariableInfo)) {
                toOutput.errorOcurred(lsmLiteral.getLiteral("errorExplicativeVariables2"));
                return false;
            }

            //in affirmative case, get the data of correct form
            viData = (VariableInfo) objElement;
            vtrExplicativeVariableTwo = viData.getVariableValues();
            strNameExplicativeVariableTwo = viData.getVariableName();
            if (strNameExplicativeVariableTwo == null) {
                toOutput.errorOcurred(lsmLiteral.getLiteral("errorNameExplicativeVariables2"));
                return false;
            }

            /** interaction option**/
            if(tiInput.getOptionValue("Interaction") instanceof Integer)
                intInteraction = (((Integer)tiInput.getOptionValue("Interaction")).intValue());
            else
                intInteraction                                              = 0;

        } catch (Exception e) {
            // Any exception while reading the input, including a failed cast of an option,
            // produces this single generic message.
            toOutput.errorOcurred(lsmLiteral.getLiteral("errorInGetParameters"));
            return false;
        }

        /**in this point of the method, it is because all it went good*/
        return true;
    }


    /**
     * This method is to set the output to implement the interface.
     * */
    private void setOutput() {
        // vtrTotalData collects one vector per table row in display order, and every data row has
        // six cells.
        Vector               vtrDataRow              = new Vector();
        Vector               vtrTotalData            = new Vector();
        String               strTotalResults         = null;
        TextTableConversion  ttcTotalResults         = null;

        LanguageSpecificManager lsmLiteral = new LanguageSpecificManager();

        toOutput.setTechniqueClassName(strTechniqueClassName);
        toOutput.setTechniqueName(strTechniqueName);
        // First, Second and Third hold the answer variable, explicative one and explicative two,
        // in that order.
        toOutput.setResultValue("Name Variable First", new String(strNameAnswerVariable));
        toOutput.setResultValue("Name Variable Second", new String(strNameExplicativeVariableOne));
        toOutput.setResultValue("Name Variable Third", new String(strNameExplicativeVariableTwo));
        toOutput.setResultValue("Number of Cases", new Integer(intNumberOfCases));

        /************************************************************************/
        /**  building the total table by roW                                    */

        vtrDataRow.clear();
        // A row holding only "-" is added above and below the header and before the total row.
        vtrDataRow.addElement(new String("-"));
        // vtrDataRow is cleared and reused for every row, so each row is stored as a shallow
        // clone; storing the vector itself would leave every table row as the same object.
        vtrTotalData.addElement(vtrDataRow.clone());

        vtrDataRow.clear();
        vtrDataRow.add(new String(" "));
        vtrDataRow.add(new String(lsmLiteral.getLiteral("tablesumatorysquare"))); //SUMATORY SQUARE
        vtrDataRow.add(new String(lsmLiteral.getLiteral("tablelibertydegree"))); //LIBERTY DEGREE
        vtrDataRow.add(new String(lsmLiteral.getLiteral("tablesquaremean"))); //MEAN SQUARE
        vtrDataRow.add(new String(lsmLiteral.getLiteral("tablefvalue"))); //F VALUE
        vtrDataRow.add(new String(lsmLiteral.getLiteral("tablepvalue"))); //P VALUE
        vtrTotalData.add(vtrDataRow.clone());

        vtrDataRow.clear();
        vtrDataRow.addElement(new String("-"));
        vtrTotalData.addElement(vtrDataRow.clone());

        vtrDataRow.clear();
        vtrDataRow.addElement(new String(strNameExplicativeVariableOne));
        vtrDataRow.addElement(Misc.toString(dblSumatorySquareExplicativeVariableOne,4));
        vtrDataRow.addElement(Integer.toString(intLibertyDegreeExplicativeVariableOne));
        vtrDataRow.addElement(Misc.toString(dblMeanSquareExplicativeVariableOne,4));
        vtrDataRow.addElement(Misc.toString(dblFValueA,4));
        vtrDataRow.addElement(Misc.toString(dblPValueA,4) + " ");
        vtrTotalData.addElement(vtrDataRow.clone());

        vtrDataRow.clear();
        vtrDataRow.addElement(new String(strNameExplicativeVariableTwo));
        vtrDataRow.addElement(Misc.toString(dblSumatorySquareExplicativeVariableTwo,4));
        vtrDataRow.addElement(Integer.toString(intLibertyDegreeExplicativeVariableTwo));
        vtrDataRow.addElement(Misc.toString(dblMeanSquareExplicativeVariableTwo,4));
        vtrDataRow.addElement(Misc.toString(dblFValueB,4));
        vtrDataRow.addElement(Misc.toString(dblPValueB,4) + " ");
        vtrTotalData.addElement(vtrDataRow.clone());

        // The interaction row is added only when the option is exactly 1, which matches the test
        // in solve.
        if(intInteraction == 1) {
            vtrDataRow.clear();
            // The label joins both factor names with "*", so factors named dose and sex give
            // "dose*sex".
            vtrDataRow.addElement(new String((strNameExplicativeVariableOne + "*"
                    + strNameExplicativeVariableTwo)));
            vtrDataRow.addElement(Misc.toString(dblSumatorySquareInteraction,4));
            vtrDataRow.addElement(Integer.toString(intLibertyDegreeInteraction));
            vtrDataRow.addElement(Misc.toString(dblMeanSquareInteraction,4));
            vtrDataRow.addElement(Misc.toString(dblFValueInteraction,4));
            vtrDataRow.addElement(Misc.toString(dblPValueInteraction,4) + " ");
            vtrTotalData.addElement(vtrDataRow.clone());
        }

        vtrDataRow.clear();
        vtrDataRow.addElement(new String(lsmLiteral.getLiteral("tableremainder"))); //RESTO
        vtrDataRow.addElement(Misc.toString(dblSumatorySquareResidualGroups,4));
        vtrDataRow.addElement(Integer.toString(intLibertyDegreeResidualGroups));
        vtrDataRow.addElement(Misc.toString(dblMeanSquareResidualGroups,4));
        // The residual row has no F or P value, and blank cells keep it at the six columns of the
        // header row.
        vtrDataRow.addElement(new String(" "));
        vtrDataRow.addElement(new String(" "));
        vtrTotalData.addElement(vtrDataRow.clone());

        vtrDataRow.clear();
        vtrDataRow.addElement(new String("-"));
        vtrTotalData.addElement(vtrDataRow.clone());

        vtrDataRow.clear();
        vtrDataRow.addElement(new String(lsmLiteral.getLiteral("tabletotalcorr"))); //TOTAL CORREGIDO
        vtrDataRow.addElement(Misc.toString(dblSumatorySquareTotal,4));
        vtrDataRow.addElement(Integer.toString(intLibertyDegreeTotal));
        // The total row fills its three unused cells with blanks so that it also has six cells.
        vtrDataRow.addElement(new String(" "));
        vtrDataRow.addElement(new String(" "));
        vtrDataRow.addElement(new String(" "));
        vtrTotalData.addElement(vtrDataRow.clone());

        ttcTotalResults = new TextTableConversion(vtrTotalData);
        strTotalResults = ttcTotalResults.getTable();
        // The table is stored twice, once as rendered text and once as the raw row vectors.
        toOutput.setResultValue("totalresults", strTotalResults);
        toOutput.setResultValue("Vector totalresults", vtrTotalData);
    }


    /**
     * Checks run in a fixed order: the parameters, a quantitative answer, a non-zero variance, two
     * different factors, and at least two categories in each factor. Each failure records one
     * message and returns the same toOutput instance.
     */
    public TechniqueOutput solve(TechniqueInput tiInput) {
        CommonUtilities cuElement = new CommonUtilities();
        Vector vtrDblDataAnswer = null;
        LanguageSpecificManager lsmLiteral = new LanguageSpecificManager();

        AnovaTwoFactor aElement = null;

        // When parameters fail, getParameters has already recorded the error, and toOutput is
        // returned without any result values.
        if (getParameters(tiInput) == true) {
            /** answer variable as vector of vectors of double */
            vtrDblDataAnswer = cuElement.vtrDataToVtrVtrDouble(vtrAnswerVariable);

            // A null conversion is reported as an answer variable that is not quantitative.
            if (vtrDblDataAnswer != null) {
                // The flat vector is used only to test the variance; the nested form from above is
                // the one passed to AnovaTwoFactor.
                Vector vtrDblDataAnswerAux = cuElement.vtrDataToVtrDouble(vtrAnswerVariable);
                statisticsFunctions statFunctions = new statisticsFunctions(vtrDblDataAnswerAux);
                // A zero variance means every answer value is equal, and the technique stops
                // before any factor checks.
                if(statFunctions.getVariance() == 0) {
                    toOutput.errorOcurred(lsmLiteral.getLiteral("errorAnswerVariableNotConstant"));
                    return (toOutput);
                }
                else {
                    // Vector.equals compares element by element in order, so two explicative
                    // columns holding the same values in the same order are rejected even when
                    // their names differ.
                    if(vtrExplicativeVariableOne.equals(vtrExplicativeVariableTwo)) {
                        toOutput.errorOcurred(lsmLiteral.getLiteral("varsexplicativesmusttobedifferents"));
                        return (toOutput);
                    }

                    Vector vtrDistinctExplicativeVariableOne = cuElement.extractDifferentElements(vtrExplicativeVariableOne);
                    Vector vtrDistinctExplicativeVariableTwo = cuElement.extractDifferentElements(vtrExplicativeVariableTwo);
                    // Both counts are tested together first so that one combined message is
                    // reported when neither factor has at least two distinct values.
                    if(vtrDistinctExplicativeVariableOne.size() < 2 && vtrDistinctExplicativeVariableTwo.size() < 2) {
                        toOutput.errorOcurred(lsmLiteral.getLiteral("errorexplicativevariable1and2minustwocategories"));
                        return (toOutput);
                    } else {
                        if(vtrDistinctExplicativeVariableOne.size() < 2) {
                            toOutput.errorOcurred(lsmLiteral.getLiteral("errorexplicativevariable1minustwocategories"));
                            return (toOutput);
                        } else {
                            if(vtrDistinctExplicativeVariableTwo.size() < 2) {
                                toOutput.errorOcurred(lsmLiteral.getLiteral("errorexplicativevariable2minustwocategories"));
                                return (toOutput);
                            }
                        }
                    }

                    /**constructor of class of statistics*/
                    aElement = new AnovaTwoFactor(vtrExplicativeVariableOne, vtrExplicativeVariableTwo, vtrDblDataAnswer,
                            strNameExplicativeVariableOne, strNameExplicativeVariableTwo, strNameAnswerVariable, intInteraction);

                    if(aElement.getModelPossible() == true) {
                        intNumberOfCases = aElement.getNumberOfCases();
                        dblSumatorySquareExplicativeVariableOne = aElement.getSSMA();
                        dblSumatorySquareExplicativeVariableTwo = aElement.getSSMB();
                        // The false argument selects the model without interaction; these values
                        // stand unless the interaction block below replaces them.
                        dblSumatorySquareResidualGroups = aElement.getSSE(false);
                        dblSumatorySquareTotal = aElement.getSST();
                        intLibertyDegreeExplicativeVariableOne = aElement.getGLEGA();
                        intLibertyDegreeExplicativeVariableTwo = aElement.getGLEGB();
                        intLibertyDegreeResidualGroups = aElement.getGLDG(false);
                        intLibertyDegreeTotal = aElement.getGLT();
                        dblMeanSquareExplicativeVariableOne = aElement.getMSMA();
                        dblMeanSquareExplicativeVariableTwo = aElement.getMSMB();
                        dblMeanSquareResidualGroups = aElement.getMSE(false);
                        dblFValueA = aElement.getFValueA(false);
                        dblFValueB = aElement.getFValueB(false);
                        dblPValueA = aElement.getPValueA(false);
                        dblPValueB = aElement.getPValueB(false);

                        // Only the value 1 turns the interaction on; the residual, mean square, F
                        // and P values set above are replaced here because the interaction term
                        // takes its own sum of squares and degrees of freedom.
                        if(intInteraction == 1) {
                            if(aElement.getModelInteractionPossible() == true) {
                                dblSumatorySquareInteraction = aElement.getSSMInteraction();
                                dblSumatorySquareResidualGroups = aElement.getSSE(true);

                                dblMeanSquareResidualGroups = aElement.getMSE(true);
                                // In a two-factor ANOVA with 3 and 2 levels, the interaction has
                                // (3-1)*(2-1)=2 degrees of freedom, and those are taken from the
                                // residual.
                                intLibertyDegreeInteraction = aElement.getGLInteraction();
                                intLibertyDegreeResidualGroups = aElement.getGLDG(true);
                                dblMeanSquareInteraction = aElement.getMSMInteraction();
                                dblFValueA = aElement.getFValueA(true);
                                dblFValueB = aElement.getFValueB(true);
                                dblPValueA = aElement.getPValueA(true);
                                dblPValueB = aElement.getPValueB(true);
                                dblFValueInteraction = aElement.getFValueInteraction();
                                dblPValueInteraction = aElement.getPValueInteraction();

                            } else {
                                // The values without interaction stay in place when the
                                // interaction model cannot be built, but setOutput still prints an
                                // interaction row because intInteraction is 1.
                                toOutput.errorOcurred(lsmLiteral.getLiteral("nopossibleexecutemodelinteraction"));
                            }
                        }
                    } else {
                        toOutput.errorOcurred(lsmLiteral.getLiteral("nopossibleexecutemodel"));
                    }
                    // This runs whether or not the model was possible, so the table is built from
                    // whatever the result fields hold, which is zero for any field not set on this
                    // instance.
                    setOutput();
                }
            } else {
                toOutput.errorOcurred(lsmLiteral.getLiteral("errorexpectedanswervariablequantitative"));
            }
        }
        return toOutput;
    }
}
