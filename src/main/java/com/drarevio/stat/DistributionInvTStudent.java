/*
 * Turns alpha and degrees of freedom, both given as text, into Student t critical values through
 * Distributions.AStudT, after checking that alpha lies in (0, 1) and the degrees are at least 1.
 * The degrees are parsed as a double, so fractional values pass.
 */
package com.drarevio.stat;

import com.drarevio.ui.LanguageSpecificManager;

/**
 * <p>Title: DistributionInvTStudent</p>
 * <p>Description: Esta clase implementa la interface ITechnique y contiene la distribución Inversa T-student</p>
 */
public class DistributionInvTStudent implements ITechnique
{
  private TechniqueOutput toOutput = null;
  public DistributionInvTStudent()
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
    double dblGL = new Double(((String)tiInput.getVariables().getValue("Grados de Libertad")).trim()).doubleValue();
    if(dblGL<1)
    {
      this.toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorDegreeOfFreedomMustBeGreaterThatOne"));
      return this.toOutput;
    }

    this.toOutput.setResultValue("alpha",new Double(dblAlpha));
    this.toOutput.setResultValue("df",new Double(dblGL));
    // Two-sided value: alpha 0.05 asks AStudT for probability 0.975.
    this.toOutput.setResultValue("tValueBilateral",new Double(Distributions.AStudT(1-dblAlpha/2,dblGL)));

    double valor1 = Distributions.AStudT(1-dblAlpha,dblGL);
    double valor2 = Distributions.AStudT(dblAlpha,dblGL);

    System.out.println("valro1 " + valor1);
    System.out.println("valro2 " + valor2);

    // Statistic uses the larger of alpha and 1 - alpha, so alpha 0.05 and alpha 0.95 both ask
    // AStudT for probability 0.95.
    if(dblAlpha>=0.5){
        this.toOutput.setResultValue("Statistic",new Double(Distributions.AStudT(dblAlpha,dblGL)));
    }else{
        this.toOutput.setResultValue("Statistic",new Double(Distributions.AStudT(1-dblAlpha,dblGL)));
    }

    return this.toOutput;
  }
}
