/*
 * Takes a z statistic given as text and stores its two-sided p-value, its left-tail probability
 * and, as Alpha, the right-tail value from Distributions.normalUnilatRight. Both z = 1.5 and z =
 * -1.5 put 2 * normalUnilatRight(1.5) in pValueBilateral.
 */
package com.drarevio.stat;

public class DistributionNormal implements ITechnique
{
  private TechniqueOutput toOutput = null;

  public DistributionNormal()
  {
    this.toOutput = new TechniqueOutput();
  }

  public TechniqueOutput solve(TechniqueInput tiInput)
  {
    double dblEstatdistico = new Double((String)tiInput.getVariables().getValue("Estad\u00edstico")).doubleValue();

    this.toOutput.setResultValue("z",new Double(dblEstatdistico));
    this.toOutput.setResultValue("pValueBilateral",new Double(2*Distributions.normalUnilatRight(Math.abs(dblEstatdistico))));
    this.toOutput.setResultValue("pValueLeft",new Double(1-Distributions.normalUnilatRight(dblEstatdistico)));

    //Alpha
    this.toOutput.setResultValue("Alpha",new Double(Distributions.normalUnilatRight(dblEstatdistico)));
    return this.toOutput;
  }
}
