/*
 * Holds what a technique returns: named results in a Hashtable, the technique's names, and one
 * error flag with the latest error message. Techniques fill it through setResultValue and
 * errorOcurred, and callers check anyErrors before reading results.
 */
package com.drarevio.stat;

import java.util.Hashtable;

public class TechniqueOutput {

    private Hashtable htTechniqueOutput = null;
    private String strErrDescription = "NO ERROR";
    private boolean boolError = false;
    private String strTechniqueName = "";
    private String strTechniqueClassName = "";


    public TechniqueOutput(){

        htTechniqueOutput = new Hashtable();

    }

    public Object getResultValue(String strResultName){

        return htTechniqueOutput.get(strResultName);

    }

    public TableSet getResultTable(String strResultTableName){

        Object objResult = htTechniqueOutput.get(strResultTableName); 

        if(objResult != null && objResult instanceof TableSet){
            return (TableSet)objResult;
        }//if
        else{
            return null;
        }

    }

    public void setResultValue(String strResultName, Object objResultValue){

        // Hashtable refuses null values, so a null result is stored as an empty string instead.
        if(objResultValue != null){
            htTechniqueOutput.put(strResultName, objResultValue);
        }
        else{
            htTechniqueOutput.put(strResultName, "");
        }//else

    }

    /**
     * No null guard here, so a null table makes Hashtable.put throw NullPointerException.
     */
    public void setResultTable(String strResultTableName, TableSet tsResultTable){

        htTechniqueOutput.put(strResultTableName, tsResultTable);

    }

    public String getErrorDescription(){

        return strErrDescription;

    }

    public boolean anyErrors(){

        return boolError;

    }

    /**
     * Nothing clears the flag, and each call overwrites the message, so only the latest error is
     * kept.
     */
    public void errorOcurred(String strError){
    
	    boolError = true;
        strErrDescription = strError;

    }//errorOcurred

    public String getError(){

        return strErrDescription;

    }

    public void setTechniqueName(String strName){

        strTechniqueName = strName;

    }

    public String getTechniqueName(){

        return strTechniqueName;

    }
    public void setTechniqueClassName(String strClass){

        strTechniqueClassName = strClass;

    }

    public String getTechniqueClassName(){

        return strTechniqueClassName;

    }



 } //TechniqueOutput
