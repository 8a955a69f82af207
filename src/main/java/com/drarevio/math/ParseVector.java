/*
 * Converts between Vector objects and arrays, and summarizes the values a Vector holds.
 * checkNumeric checks that every element is a number and turns numeric Strings into Double in
 * place. toArrayDouble depends on that conversion before it casts each element to Number.
 * countElementsTimes and getDifferentValues both compare elements with equals and keep the order
 * in which values first appear, so their results line up index by index for the same input.
 */
package com.drarevio.math;

import java.util.Vector;

/**
 * <p>Description: Methods to parse Vector objects into data arrays.</p>
 */
public class ParseVector {
    
    /**
     * Checks if all elements in the parse Vector are either numbers (wrapper classes) or numeric Strings.
     * Numeric Strings are replaced in the Vector by their Double value.
     * @return true if all elements are numbers or numeric Strings, false otherwise (also false for an empty Vector).
     */
    public static boolean checkNumeric(Vector vParseVector)
    {
        // The flag starts false, so an empty Vector returns false. After the loop it holds the
        // result for the last element checked, so it is true only when every element passed.
        boolean bIsNumber=false;
        for (int i=0;i<vParseVector.size();i++)
        {
            if (vParseVector.get(i) instanceof Double)
            {
                bIsNumber=true;
            }
            else if (vParseVector.get(i) instanceof Integer)
            {
                bIsNumber=true;
            }
            else if (vParseVector.get(i) instanceof Float)
            {
                bIsNumber=true;
            }
            else if (vParseVector.get(i) instanceof Long)
            {
                bIsNumber=true;
            }
            else if (vParseVector.get(i) instanceof Short)
            {
                bIsNumber=true;
            }
            else if (vParseVector.get(i) instanceof String)
            {
                // A parsed String is written back in place as a Double, which changes the caller's
                // Vector. Elements converted before a later failing element stay converted; for
                // example, ["1.5", "x"] becomes [1.5, "x"] and the method returns false.
                try
                    {
                    Double objValue=new Double((String)vParseVector.get(i));
                    vParseVector.setElementAt(objValue,i);
                    bIsNumber=true;
                }
                catch (NumberFormatException e)
                {
                    bIsNumber=false;
                    break;
                }
            }
            else
            {
                // Any other element, such as a Byte, a Boolean or null, stops the scan and returns
                // false.
                bIsNumber=false;
                break;
            }
        }
        return bIsNumber;
    }
    
    /**
     * Returns a double array from the Vector, or null if the Vector is not numeric.
     */
    public static double[] toArrayDouble(Vector vParseVector)
    {
        double[] dArray=null;
        // checkNumeric has to run first, because it turns numeric Strings into Double; that is
        // what lets the Number cast below succeed for every element.
        if(ParseVector.checkNumeric(vParseVector)==true)
        {
            dArray=new double[vParseVector.size()];
            for (int i=0;i<vParseVector.size();i++)
            {
                dArray[i]=((Number)vParseVector.get(i)).doubleValue();
            }
        }
        return dArray;
    }
    
    /**
     * Returns an array of strings with the Vector contents.
     */
    public static String[] toArrayString(Vector vParseVector)
    {
        String[] strArray=new String[vParseVector.size()];
        for (int i=0;i<vParseVector.size();i++)
        {
            Object objValue=vParseVector.elementAt(i);
            if (objValue instanceof String)
            {
                strArray[i]=(String)objValue;
            }
            else if (objValue instanceof Double)
            {
                // Doubles are printed in Java's default form, so 2.0 becomes "2.0". Types not
                // handled above use toString().
                strArray[i]=""+((Double)objValue).doubleValue();
            }
            else if (objValue instanceof Integer)
            {
                strArray[i]=""+((Integer)objValue).intValue();
            }
            else
            {
                strArray[i]=objValue.toString();
            }
        }
        return strArray;
    }
    
    public static Vector toVector(double[] arr)
    {
        Vector vector=new Vector();
        
        for (int i=0;i<arr.length;i++)
        {
            // Index i always equals the current size, so this insert appends and keeps the array
            // order.
            vector.insertElementAt(new Double(arr[i]),i);
        }
        return vector;
    }
    
    public static Vector toVector(int[] arr)
    {
        Vector vector=new Vector();
        
        for (int i=0;i<arr.length;i++)
        {
            vector.insertElementAt(new Integer(arr[i]),i);
        }
        return vector;
    }
    
    public static Vector toVector(String[] arr)
    {
        Vector vector=new Vector();
        
        for (int i=0;i<arr.length;i++)
        {
            vector.insertElementAt(new String(arr[i]),i);
        }
        return vector;
    }
    
    /**
     * Counts the occurrences of each distinct element, in order of first appearance.
     */
    public static Vector countElementsTimes(Vector vtData)
    {
        // Marks positions already counted as duplicates of an earlier element, so the outer loop
        // skips them.
        boolean[] bRepeated=new boolean[vtData.size()];
        Vector vtCounter=new Vector();
        int k=0;
        
        for (int i=0;i<vtData.size();i++)
        {
            int iCounter=1;
            if (bRepeated[i])
            {
                continue;
            }
            for (int j=i+1;j<vtData.size();j++)
            {
                // Matching uses equals, so Integer 1 and Double 1.0 are counted as different
                // values. Example: [a, b, a, c, a] gives [3, 1, 1], and positions 2 and 4 are
                // skipped.
                if (vtData.get(i).equals(vtData.get(j))==true)
                {
                    if (iCounter==1) {bRepeated[i]=true;}
                    bRepeated[j]=true;
                    iCounter++;
                }
            }
            vtCounter.insertElementAt(new Integer(iCounter),k++);
        }
        return vtCounter;
    }
    
    public static Vector getDifferentValues(Vector vtData)
    {
        Vector vtOutput=new Vector();
        int iOutputIndex=0;
        
        for (int i=0;i<vtData.size();i++)
        {
            // contains also uses equals, so the result lists distinct values in order of first
            // appearance. For [a, b, a, c, a] it gives [a, b, c], matching [3, 1, 1] from
            // countElementsTimes.
            if (vtOutput.contains(vtData.get(i))) {continue;}
            vtOutput.insertElementAt(vtData.get(i),iOutputIndex++);
        }
        return vtOutput;
    }
}
