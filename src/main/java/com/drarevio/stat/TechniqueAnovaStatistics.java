package com.drarevio.stat;

/**
 * Técnica de estadísticos ANOVA; no realiza cálculos.
 */
public class TechniqueAnovaStatistics implements ITechnique
{
    private TechniqueOutput tiOutput=null;
    
    /**
     * Constructor por defecto
     */
    public TechniqueAnovaStatistics() 
    {
        tiOutput=new TechniqueOutput();
    }

    /** Solución a la Técnica. Devuelve la salida sin resultados.
     @param tiInput - Estructura de entrada a la Técnica
     @return Los resultados.
     */
    public TechniqueOutput solve(TechniqueInput tiInput)
    {
        // Every call returns the same output object built in the constructor; the input is ignored
        // and no results are set.
        return tiOutput;
    }
}
