/*
 * Turns the significance level Alfa, given as text, into standard-normal critical values for a
 * two-sided and a one-sided test, or records an error when alpha is outside (0, 1). Every call
 * returns the single TechniqueOutput made in the constructor.
 */
package com.drarevio.stat;

import com.drarevio.ui.LanguageSpecificManager;

/**
 * <p>Title: DistributionInvNormal</p>
 * <p>Description: Esta clase implementa la interface ITechnique y contiene la distribución inversa normal</p>
 */
public class DistributionInvNormal implements ITechnique
{
  private TechniqueOutput toOutput = null;
  public DistributionInvNormal()
  {
    this.toOutput = new TechniqueOutput();
  }
  public TechniqueOutput solve(TechniqueInput tiInput)
  {
    double dblAlpha = new Double((String)tiInput.getVariables().getValue("Alfa")).doubleValue();
    if (dblAlpha <= 0 || dblAlpha >= 1)
    {
      this.toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorAlpha"));
      return this.toOutput;
    }
    this.toOutput.setResultValue("alpha",new Double(dblAlpha));
    // Alpha 0.05 gives invNormal(0.025) here and invNormal(0.05) below, and each is stored as a
    // magnitude.
    this.toOutput.setResultValue("pValueBilateral",new Double(Math.abs(Distributions.invNormal(dblAlpha/2))));
    this.toOutput.setResultValue("Statistic",new Double(Math.abs(Distributions.invNormal(dblAlpha))));

    return this.toOutput;
  }
}
