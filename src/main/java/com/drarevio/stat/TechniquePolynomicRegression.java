/*
 * solve ignores its input and returns an empty TechniqueOutput with no results and no error set.
 */
package com.drarevio.stat;

public class TechniquePolynomicRegression implements ITechnique{

    private TechniqueOutput tiOutput = null;

    public TechniquePolynomicRegression(){

        tiOutput = new TechniqueOutput();

    }

    public TechniqueOutput solve(TechniqueInput tiInput){

        return tiOutput;

    }

}
