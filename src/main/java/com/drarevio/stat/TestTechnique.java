/*
 * Reads the "TABLEDATA" input as a VariableTableData and reports its row and column counts through
 * the output's error channel. solve only performs that read and then returns the output. Any
 * failure during the read, such as a value of another type, replaces the counts with the generic
 * parameter error.
 */
package com.drarevio.stat;

import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.VariableTableData;

import java.util.Vector;

public class TestTechnique implements ITechnique{
    final int TOTAL=0;
    final int ROWS=1;
    final int COLUMNS=2;

    //VARIABLES
    private String strTechniqueName=null;
    private String strTechniqueClassName=null;
    private Vector vtrData1 = null;
    private Vector vtrData2 = null;
    private String strNameData1 = "";
    private String strNameData2 = "";
    private int intOptionSelected = 0;
    private int[][] intDataMatrix = null;
    private Vector vtrDifferenceRows = null;
    private Vector vtrDifferenceColumns = null;
    private int intSize = 0;
    TechniqueOutput toOutput=null;

    //METHODS
    //Constructor
    public TestTechnique(){
        // Created once here; solve returns this same object on every call.
        toOutput=new TechniqueOutput();
    }

    /*-------------------------------------------------------------------------------*/
    /*----------------------------------GET PARAMETERS-------------------------------*/
    /*-------------------------------------------------------------------------------*/
    private boolean getParameters(TechniqueInput input){
        VariableTableData objElement = null;
        LanguageSpecificManager smLang=new LanguageSpecificManager(); //language manager

        try{
          strTechniqueClassName=input.getTechniqueClassName();
          strTechniqueName=input.getTechniqueName();

          // A value of another type throws ClassCastException here. A missing value passes the
          // cast as null and then throws when the next line dereferences it. The catch below
          // handles both.
          objElement=(VariableTableData)input.getVariables().getValue("TABLEDATA");

          //Reports the table dimensions through the error channel
          toOutput.errorOcurred("\nNUM. ROWS : " + objElement.tableValues.NUMROWS + "\nNUM. COLS : " + objElement.tableValues.NUMCOLS);

    // Returns true after the count message has been recorded, so a successful read still leaves
    // text in the error channel.
    return true;

        } catch (Exception ex){
          // A single generic message covers every read failure.
          toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorInGetParameters"));
          return false;
        }

    }

    /*-------------------------------------------------------------------------------*/
    /*----------------------------------TECHNIQUE------------------------------------*/
    /*-------------------------------------------------------------------------------*/

    public TechniqueOutput solve(TechniqueInput tiInput)
    {
        CommonUtilities cmuUtilities = new CommonUtilities();
        LanguageSpecificManager lsmLanguage = new LanguageSpecificManager();

        // Whichever message getParameters recorded stays on toOutput, and solve returns it either
        // way.
        if (getParameters(tiInput))
        {
        }

      return toOutput;
    }

    /*-------------------------------------------------------------------------------*/

} //End class
