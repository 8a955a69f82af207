/*
 * Turns alpha and numerator and denominator degrees of freedom, given as text, into two-sided and
 * one-sided critical values from Distributions.FD_SR_INV and stores them with the inputs. Alpha
 * must lie in [0.01, 0.1] and both degrees must be at least 1.
 */
package com.drarevio.stat;

import com.drarevio.ui.LanguageSpecificManager;

/**
 * <p>Title: DistributionsSRInverse</p>
 * <p>Description: Esta clase implementa la interface ITechnique y contiene la distribución Distribución SR Inversa </p>
 */
public class DistributionsSRInverse implements ITechnique
{
  private TechniqueOutput toOutput = null;
  public DistributionsSRInverse()
  {
    this.toOutput = new TechniqueOutput();
  }
  public TechniqueOutput solve(TechniqueInput tiInput)
  {
    double dblAlpha = new Double((String)tiInput.getVariables().getValue("Alfa")).doubleValue();
    // Alpha 0.1 and 0.01 themselves pass; 0.2 or 0.005 fail with the SR-specific message.
    if(dblAlpha>0.1||dblAlpha<0.01)
    {
      this.toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorAlphaSRInverse"));
      return this.toOutput;
    }
    if (dblAlpha <= 0 || dblAlpha >= 1)
    {
      this.toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorAlpha"));
      return this.toOutput;
    }
    // A string that is not a number makes the Double constructor throw NumberFormatException,
    // which leaves solve without recording an error.
    double dblGLN = new Double(((String)tiInput.getVariables().getValue("GLN")).trim()).doubleValue();
    double dblGLD = new Double(((String)tiInput.getVariables().getValue("GLD")).trim()).doubleValue();
    if(dblGLN<1||dblGLD<1)
    {
      this.toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorDegreeOfFreedomMustBeGreaterThatOne"));
      return this.toOutput;
    }

    this.toOutput.setResultValue("alpha",new Double(dblAlpha));
    this.toOutput.setResultValue("dfn",new Double(dblGLN));
    this.toOutput.setResultValue("dfd",new Double(dblGLD));
    double dblSRBilateral = Distributions.FD_SR_INV(1-dblAlpha/2,dblGLN,dblGLD);
    // FD_SR_INV answers -1 outside [0.90, 0.99]: alphas below 0.02 have no bilateral value.
    if (dblSRBilateral == -1)
      this.toOutput.setResultValue("SRBilateral",LanguageSpecificManager.getLiteral("errorNotCalculate"));
    else
      this.toOutput.setResultValue("SRBilateral",new Double(dblSRBilateral));
    // Alpha 0.05 gives probability 0.975 for the bilateral value above and 0.95 here.
    this.toOutput.setResultValue("SRUnilateral",new Double(Distributions.FD_SR_INV(1-dblAlpha,dblGLN,dblGLD)));
    return this.toOutput;
  }
}
