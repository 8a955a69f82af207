package com.drarevio.stat;

import java.util.Vector;

/**
 * Class to store the information about a variable
 * Variable name, type, and values of the variable
 */
public class VariableInfo{
    private String strVariableName=""; 
    private Vector vtrVariableValues=new Vector();
    private String strVariableType="qualitative";

    /**
     * Keeps the given vector itself, not a copy, so later changes by the caller show through
     * getVariableValues. The field defaults above are always replaced.
     */
    public VariableInfo(String in_strVarName, Vector in_vtrValues, String in_strType){
        strVariableName=in_strVarName;
        vtrVariableValues=in_vtrValues;
        strVariableType=in_strType;
    }
    
    public String getVariableName() {
        return strVariableName;
    }
    
    public Vector getVariableValues() {
        return vtrVariableValues;
    }

    public String getVariableType() {
        return strVariableType;
    }

}
