/*
 * Groups the entries of an answer Vector by the values of one, two or three parallel explanatory
 * Vectors and returns a Hashtable from a String key to the matching answers. Each overload loops
 * over every combination of the given distinct values and scans all answer rows by index, using
 * CommonUtilities.compareElements to decide matches. A row matches when every compared pair
 * returns 1.
 */
package com.drarevio.stat;

import java.util.Hashtable;
import java.util.Vector;

public class CommonUtilitiesStatistics {

    /**
     * Example: answers [5, 7, 9], explicative ["A", "B", "A"] and distinct ["A", "B", "C"] give
     * {"A"=[5, 9], "B"=[7]}; "C" has no rows, so it gets no key.
     */
    public Hashtable obtainAnswerInExplicative(Vector vtrAnswer, Vector vtrExplicative, Vector vtrDistinctExplicative) {
        int i = 0;                                //Contador general
        int k = 0;                                //Contador general
        boolean boolInside = false;                      //Indica si el elemento se ha encotrado

        Hashtable htResult = new Hashtable();            //Resultado
        Vector vtrData = new Vector();                      //Datos a introducir en el hash
        Object objDistinctExplicative = null;                //Un elemento de vtrDistinctExplicative
        Object objExplicative = null;                        //Un elemento de vtrExplicative
        Object objAnswer = null;                        //Un elemento de vtrAnswer
        String strExplicative = "";

        CommonUtilities cuElement = new CommonUtilities();               //Varias

        //control errores
        if (vtrAnswer != null && vtrExplicative != null && vtrDistinctExplicative != null) {

            for (i = 0; i < vtrDistinctExplicative.size(); i++) {
                objDistinctExplicative = vtrDistinctExplicative.elementAt(i);
                boolInside = false;
                // Keys are cast to String, so the distinct values must be Strings or a
                // ClassCastException is thrown.
                strExplicative = (String) objDistinctExplicative;

                // One buffer is reused for every key; because put stores a clone, the later
                // clear() does not empty groups already stored.
                vtrData.clear();

                // The bound comes from vtrAnswer, so vtrExplicative must have at least as many
                // elements, aligned by index with the answers.
                for (k = 0; k < vtrAnswer.size(); k++) {
                    objExplicative = vtrExplicative.elementAt(k);
                    if (cuElement.compareElements(objDistinctExplicative, objExplicative) == 1) {
                        boolInside = true;
                        objAnswer = vtrAnswer.elementAt(k);
                        vtrData.addElement(objAnswer);
                    }
                }
                // Only values with at least one row are stored; a value repeated in the distinct
                // Vector just overwrites its key with the same group.
                if (boolInside) {
                    htResult.put(strExplicative, vtrData.clone());
                }
            }
        }

        // Returns a shallow copy; the grouped Vectors and their answer objects are shared with the
        // internal table.
        return (Hashtable) htResult.clone();
    }

    /**
     * Two-variable version: keys join one value from each distinct Vector with a comma, as "A,x",
     * and a row must match both.
     */
    public Hashtable obtainAnswerInExplicative(Vector vtrAnswer, Vector vtrExplicative1, Vector vtrExplicative2, Vector vtrDistinctExplicative1, Vector vtrDistinctExplicative2) {
        int i = 0;                                //Contador general
        int j = 0;                                //Contador general
        int k = 0;                                //Contador general
        boolean boolInside = false;                      //Indica si el elemento se ha encotrado

        Hashtable htResult = new Hashtable();            //Resultado
        Vector vtrData = new Vector();                      //Datos a introducir en el hash
        Object objDistinctExplicative1 = null;                //Un elemento de vtrDistinctExplicative
        Object objDistinctExplicative2 = null;                //Un elemento de vtrDistinctExplicative
        Object objExplicative1 = null;                        //Un elemento de vtrExplicative1
        Object objExplicative2 = null;                        //Un elemento de vtrExplicative2
        Object objAnswer = null;                        //Un elemento de vtrAnswer
        String strExplicative = "";

        CommonUtilities cuElement = new CommonUtilities();               //Varias

        //control errores
        if (vtrAnswer != null && vtrExplicative1 != null && vtrExplicative2 != null && vtrDistinctExplicative1 != null && vtrDistinctExplicative2 != null) {
            for (i = 0; i < vtrDistinctExplicative1.size(); i++) {
                objDistinctExplicative1 = vtrDistinctExplicative1.elementAt(i);
                for (j = 0; j < vtrDistinctExplicative2.size(); j++) {
                    objDistinctExplicative2 = vtrDistinctExplicative2.elementAt(j);
                    boolInside = false;
                    // Both distinct values must be Strings because of the casts.
                    strExplicative = (String) objDistinctExplicative1 + "," + (String) objDistinctExplicative2;

                    vtrData.clear();
                    for (k = 0; k < vtrAnswer.size(); k++) {
                        objExplicative1 = vtrExplicative1.elementAt(k);
                        objExplicative2 = vtrExplicative2.elementAt(k);
                        // Both conditions must return 1; the second compare runs only when the
                        // first matched.
                        if (cuElement.compareElements(objDistinctExplicative1, objExplicative1) == 1 && cuElement.compareElements(objDistinctExplicative2, objExplicative2) == 1) {
                            boolInside = true;
                            objAnswer = vtrAnswer.elementAt(k);
                            vtrData.addElement(objAnswer);
                        }
                    }
                    if (boolInside) {
                        htResult.put(strExplicative, vtrData.clone());
                    }
                }
            }
        }

        return (Hashtable) htResult.clone();
    }

    /**
     * Three-variable version with keys like "A,x,1". It scans every answer row once per
     * combination, so the work is the product of the three distinct sizes times the row count.
     */
    public Hashtable obtainAnswerInExplicative(Vector vtrAnswer, Vector vtrExplicative1, Vector vtrExplicative2, Vector vtrExplicative3, Vector vtrDistinctExplicative1, Vector vtrDistinctExplicative2, Vector vtrDistinctExplicative3) {
        int i = 0;                                //Contador general
        int j = 0;                                //Contador general
        int t = 0;                                //Contador general
        int k = 0;                                //Contador general
        boolean boolInside = false;                      //Indica si el elemento se ha encotrado

        Hashtable htResult = new Hashtable();            //Resultado
        Vector vtrData = new Vector();                      //Datos a introducir en el hash
        Object objDistinctExplicative1 = null;                //Un elemento de vtrDistinctExplicative
        Object objDistinctExplicative2 = null;                //Un elemento de vtrDistinctExplicative
        Object objDistinctExplicative3 = null;                //Un elemento de vtrDistinctExplicative
        Object objExplicative1 = null;                        //Un elemento de vtrExplicative1
        Object objExplicative2 = null;                        //Un elemento de vtrExplicative2
        Object objExplicative3 = null;                        //Un elemento de vtrExplicative3
        Object objAnswer = null;                        //Un elemento de vtrAnswer
        String strExplicative = "";

        CommonUtilities cuElement = new CommonUtilities();               //Varias

        //Control de errores
        if (vtrAnswer != null && vtrExplicative1 != null && vtrExplicative2 != null && vtrExplicative3 != null && vtrDistinctExplicative1 != null && vtrDistinctExplicative2 != null && vtrDistinctExplicative3 != null) {
            for (i = 0; i < vtrDistinctExplicative1.size(); i++) {
                objDistinctExplicative1 = vtrDistinctExplicative1.elementAt(i);
                for (j = 0; j < vtrDistinctExplicative2.size(); j++) {
                    objDistinctExplicative2 = vtrDistinctExplicative2.elementAt(j);
                    for (t = 0; t < vtrDistinctExplicative3.size(); t++) {
                        objDistinctExplicative3 = vtrDistinctExplicative3.elementAt(t);
                        boolInside = false;
                        strExplicative = (String) objDistinctExplicative1 + "," + (String) objDistinctExplicative2 + "," + (String) objDistinctExplicative3;

                        vtrData.clear();
                        // All three explicative Vectors are read by the answer index, so each must
                        // be at least as long as vtrAnswer.
                        for (k = 0; k < vtrAnswer.size(); k++) {
                            objExplicative1 = vtrExplicative1.elementAt(k);
                            objExplicative2 = vtrExplicative2.elementAt(k);
                            objExplicative3 = vtrExplicative3.elementAt(k);
                            if (cuElement.compareElements(objDistinctExplicative1, objExplicative1) == 1 && cuElement.compareElements(objDistinctExplicative2, objExplicative2) == 1 && cuElement.compareElements(objDistinctExplicative3, objExplicative3) == 1) {
                                boolInside = true;
                                objAnswer = vtrAnswer.elementAt(k);
                                vtrData.addElement(objAnswer);
                            }
                        }
                        // Combinations with no matching row get no key.
                        if (boolInside) {
                            htResult.put(strExplicative, vtrData.clone());
                        }
                    }
                }
            }
        }

        return (Hashtable) htResult.clone();
    }
}
