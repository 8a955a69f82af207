package com.drarevio.stat;

/**
 * Realizar un contraste sobre la igualdad de dos medias, σ1 y σ2 conocidas y la suposición de que
 * las poblaciones son normales e independientes a partir del estadístico F.
 *
 */
public class TechniqueAnalisysGroupsCHTwoMeansSigmasFSnedecor implements ITechnique
{
  private TechniqueOutput tiOutput = null;

  /**
   * Constructor.
   */
public TechniqueAnalisysGroupsCHTwoMeansSigmasFSnedecor()
{
    // Built once; solve returns this same instance on every call and does not read its input.
    tiOutput = new TechniqueOutput();
}

  /**
   * Devuelve la salida de la técnica sin realizar ningún cálculo.
   *
   * @param tiInput Datos de entrada a la técnica.
   * @return Información de salida de la técnica.
   */
public TechniqueOutput solve(TechniqueInput tiInput)
{
    return(tiOutput);
}

}
