package com.drarevio.stat;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Vector;

/**
 * This object stores different information about the set of variables.
 */
public class VariableSets
{
    /**
     * Single variables, variable sets and plain values share this one table, so adding a name
     * again replaces the earlier entry, whatever its kind. Hashtable rejects null names and null
     * values with a NullPointerException.
     */
    private Hashtable htVariables=new Hashtable();

    /**
     * Constructor method
     */
    public VariableSets()
    {
    }

    public void setVariableSets(Hashtable htInput) 
    {
        // Adopts the caller's table itself. Earlier entries are dropped, and later adds write into
        // the caller's table.
        htVariables=htInput;
    }

    
    /**
     * Adds a single variable to the hashtable. Uses the Hashtable htVariables to store the series of variables
     * @param strVariableName The name of the variable
     * @param viInfo The variable information
     */
    public void addSingleVariable(String strVariableName, VariableInfo viInfo)
    {
        htVariables.put(strVariableName,viInfo);
    }

    /**
     * Adds a set of variables to the hashtable.  Uses the Hashtable htVariables to store the series of variables.
     * This name is the name of the multivariable, for instance, the group name.
     * @param strVariableSetName The name of the multivariable (for instance, the group name)
     * @param vtrInfo  Vector with the information for the multiple variable set.
     */
    public void addMultipleVariableSet(String strVariableSetName, Vector vtrInfo)
    {
        htVariables.put(strVariableSetName, vtrInfo);
    }

    /**
     * Adds a value to the hashtable. Essentially used for numeric and text values to get information.
     * @param strValueName The name of the value
     * @param objValue The value
     */
    public void addValue(String strValueName, Object objValue)
    {
        htVariables.put(strValueName, objValue);
    }

    /**
     * Gets the single input variable with the name specified
     * @param strVariableName The name of the variable
     * @return The variable information, or null if the variable doesn't exist or is a multivariable type
     */
    public VariableInfo getSingleVariable(String strVariableName)
    {
        Object objVariable=null;

        objVariable=htVariables.get(strVariableName);
        if (objVariable!=null && objVariable instanceof VariableInfo)
            return (VariableInfo)objVariable;
        else
            return null;
    }

     /**
     * Gets the multivariable input with the name specified as a vector, where every element is a VariableInfo type.
     * This method is to be used with grouped variables.
     * @param strVariableSetName The name of the grouped variables set
     * @return The vector of variables, or null if the variable doesn't exist or is a single variable type
    The vector is made up of VariableInfo values.
     */
    public Vector getMultipleVariableSet(String strVariableSetName)
    {
        Object objVariable=null;

        objVariable=htVariables.get(strVariableSetName);
        if (objVariable!=null && objVariable instanceof Vector)
            return (Vector)objVariable;
        else
            return null;
    }

    /**
     * Gets the multivariable input with the name specified as a vector.
     * @param strVariableSetName The name of the multivariable
     * @return The vector stored under that name, or null if the variable
     * doesn't exist or is a single variable type
     */
    public Vector getMultipleVariableSetUngrouped(String strVariableSetName)
    {
        // Same lookup as getMultipleVariableSet: any stored Vector is returned, whatever its
        // elements.
        Object objVariable=null;

        objVariable=htVariables.get(strVariableSetName);
        if (objVariable!=null && objVariable instanceof Vector)
            return (Vector)objVariable;
        else
            return null;
    }

    /**
     * Gets the value stored with the name specified
     * @param strValueName The name of the value
     * @return The stored object, or null if nothing is stored under that name
     */
    public Object getValue(String strValueName)
    {
        Object objValue=null;

        objValue=htVariables.get(strValueName);

        return objValue;
    }

   /**
    * Gets the list of all the single and multiple variable names, into a one-dimension vector of Strings.
    * The multivariable names don't show separately.
    * @return The vector of variable names.
    */

   public Vector getAllVariableNames()
   {
     Vector vtrAllVariableNames=new Vector();
     Collection colVariables=htVariables.values();
     Vector vtrMultivar;
     VariableInfo viVarInfo;
     String strVarName;

     // Order follows Hashtable iteration, not insertion. Plain values are skipped. Every element
     // of a stored Vector is cast to VariableInfo, so any other element type throws
     // ClassCastException. A name that appears in several sets is listed more than once.
     Object[] objVars=colVariables.toArray();
     for (int i=0;i<objVars.length;i++)
     {
         if (objVars[i] instanceof Vector) {
             vtrMultivar=(Vector)objVars[i];
             for (int j=0;j<vtrMultivar.size();j++) 
             {
                 viVarInfo=(VariableInfo)vtrMultivar.elementAt(j);
                 strVarName=viVarInfo.getVariableName();
                 vtrAllVariableNames.addElement(strVarName);
             }   
         }
         else if (objVars[i] instanceof VariableInfo) 
         {
             viVarInfo=(VariableInfo)objVars[i];
             strVarName=viVarInfo.getVariableName();
             vtrAllVariableNames.addElement(strVarName);
         }
         
     }
     
     return vtrAllVariableNames;
   }

}
