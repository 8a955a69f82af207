/*
 * A standalone test program. main fills two paired lists of 40 string answers, calls clt and
 * prints the returned rows through Debug.stringOutput. clt constructs an AnovaTwoFactor with no
 * arguments and returns a new Vector.
 */
package com.drarevio.stat;

import com.drarevio.Debug;

import java.util.Vector;

public class Prueba {

    /**
     * vtrData1 and vtrData2 are paired by index: entry i of each belongs to the same case, so both
     * hold exactly 40 entries, as N records.
     */
    private Vector vtrData1 = new Vector();
    private Vector vtrData2 = new Vector();
    /**
     * These hold the distinct values of each list: three labels for vtrData1, and "1" and "2" for
     * vtrData2. They are written out by hand, so they must change whenever the data changes.
     */
    private Vector vtrDifData1 = new Vector();
    private Vector vtrDifData2 = new Vector();

    int N;

    public Prueba() {
    }

    public void insertData(){

        // vtrData1 holds 17 "SI", 11 "NO" and 12 "Tal Vez" entries, grouped in that order.
        vtrData1.addElement(new String("SI"));
        vtrData1.addElement(new String("SI"));
        vtrData1.addElement(new String("SI"));
        vtrData1.addElement(new String("SI"));

        vtrData1.addElement(new String("SI"));
        vtrData1.addElement(new String("SI"));
        vtrData1.addElement(new String("SI"));
        vtrData1.addElement(new String("SI"));

        vtrData1.addElement(new String("SI"));
        vtrData1.addElement(new String("SI"));
        vtrData1.addElement(new String("SI"));
        vtrData1.addElement(new String("SI"));

        vtrData1.addElement(new String("SI"));
        vtrData1.addElement(new String("SI"));
        vtrData1.addElement(new String("SI"));
        vtrData1.addElement(new String("SI"));

        vtrData1.addElement(new String("SI"));
        vtrData1.addElement(new String("NO"));
        vtrData1.addElement(new String("NO"));
        vtrData1.addElement(new String("NO"));

        vtrData1.addElement(new String("NO"));
        vtrData1.addElement(new String("NO"));
        vtrData1.addElement(new String("NO"));
        vtrData1.addElement(new String("NO"));

        vtrData1.addElement(new String("NO"));
        vtrData1.addElement(new String("NO"));
        vtrData1.addElement(new String("NO"));
        vtrData1.addElement(new String("NO"));

        vtrData1.addElement(new String("Tal Vez"));
        vtrData1.addElement(new String("Tal Vez"));
        vtrData1.addElement(new String("Tal Vez"));
        vtrData1.addElement(new String("Tal Vez"));

        vtrData1.addElement(new String("Tal Vez"));
        vtrData1.addElement(new String("Tal Vez"));
        vtrData1.addElement(new String("Tal Vez"));
        vtrData1.addElement(new String("Tal Vez"));

        vtrData1.addElement(new String("Tal Vez"));
        vtrData1.addElement(new String("Tal Vez"));
        vtrData1.addElement(new String("Tal Vez"));
        vtrData1.addElement(new String("Tal Vez"));

        // vtrData2 holds 40 entries, each "1" or "2", aligned with vtrData1 by position.
        vtrData2.addElement(new String("2"));
        vtrData2.addElement(new String("2"));
        vtrData2.addElement(new String("2"));
        vtrData2.addElement(new String("1"));

        vtrData2.addElement(new String("2"));
        vtrData2.addElement(new String("1"));
        vtrData2.addElement(new String("2"));
        vtrData2.addElement(new String("1"));

        vtrData2.addElement(new String("1"));
        vtrData2.addElement(new String("1"));
        vtrData2.addElement(new String("2"));
        vtrData2.addElement(new String("1"));

        vtrData2.addElement(new String("1"));
        vtrData2.addElement(new String("2"));
        vtrData2.addElement(new String("2"));
        vtrData2.addElement(new String("2"));

        vtrData2.addElement(new String("2"));
        vtrData2.addElement(new String("2"));
        vtrData2.addElement(new String("2"));
        vtrData2.addElement(new String("1"));

        vtrData2.addElement(new String("1"));
        vtrData2.addElement(new String("2"));
        vtrData2.addElement(new String("2"));
        vtrData2.addElement(new String("2"));

        vtrData2.addElement(new String("1"));
        vtrData2.addElement(new String("1"));
        vtrData2.addElement(new String("2"));
        vtrData2.addElement(new String("2"));

        vtrData2.addElement(new String("1"));
        vtrData2.addElement(new String("1"));
        vtrData2.addElement(new String("1"));
        vtrData2.addElement(new String("1"));

        vtrData2.addElement(new String("1"));
        vtrData2.addElement(new String("2"));
        vtrData2.addElement(new String("1"));
        vtrData2.addElement(new String("1"));

        vtrData2.addElement(new String("1"));
        vtrData2.addElement(new String("1"));
        vtrData2.addElement(new String("1"));
        vtrData2.addElement(new String("1"));

        vtrDifData1.addElement(new String("SI"));
        vtrDifData1.addElement(new String("NO"));
        vtrDifData1.addElement(new String("Tal Vez"));

        vtrDifData2.addElement(new String("1"));
        vtrDifData2.addElement(new String("2"));

        // This must equal the entry count of each paired list.
        N = 40;
    }

    public Vector clt(){
        Vector vtrResult = new Vector();
        new AnovaTwoFactor();
        return vtrResult;
    }

    /**
     * Expects a Vector whose elements are Vectors of Integer. It prints each value on its own
     * line, with an empty line after each row. Any other element type throws ClassCastException at
     * the cast.
     */
    public void Imprimir(Vector vtrResult){
        for(int i=0; i<vtrResult.size(); i++){
            for(int j=0; j<((Vector)vtrResult.elementAt(i)).size(); j++)
                Debug.stringOutput("" + String.valueOf((Integer)(((Vector)vtrResult.
                        elementAt(i)).elementAt(j))));
            Debug.stringOutput("");
        }
    }

    /**
     * insertData runs before clt so that the lists are filled first; the result of clt then goes
     * straight to Imprimir.
     */
    public static void main(String[] args) {
        Prueba prueba = new Prueba();
        prueba.insertData();
        Vector vtrResult = prueba.clt();
        prueba.Imprimir(vtrResult);
    }

}
