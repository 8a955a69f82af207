package com.drarevio.stat;

/**
 * Algorithm for the technique Statistics.
 */
public class TechniqueDescriptiveXYStatistics implements ITechnique
{
    /**
     * solve returns this object unchanged, with no results or error set.
     */
    private TechniqueOutput tiOutput=null; // Execution result
    /**
     * Constructor
     */
    public TechniqueDescriptiveXYStatistics(){tiOutput=new TechniqueOutput();}
    /**
     * Execution of the technique
     */
    public TechniqueOutput solve(TechniqueInput technique_input){return tiOutput;}
}
