/*
 * Takes a t statistic and degrees of freedom given as text and stores the two-sided p-value, the
 * left-tail probability and, as Alpha, the right-tail value from Distributions.StudentUnilatRight,
 * or records an error when the degrees are below 1.
 */
package com.drarevio.stat;

import com.drarevio.ui.LanguageSpecificManager;

public class DistributionTStudent implements ITechnique
{
  private TechniqueOutput toOutput = null;

  public DistributionTStudent()
  {
    this.toOutput = new TechniqueOutput();
  }

  public TechniqueOutput solve(TechniqueInput tiInput)
  {
    double dblEstatdistico = new Double((String)tiInput.getVariables().getValue("Estad\u00edstico")).doubleValue();
    // The cast truncates the parsed degrees: 5.9 becomes 5, and 0.5 becomes 0, which the check
    // below rejects.
    int intGL = (int)(new Double((String)tiInput.getVariables().getValue("Grados de Libertad")).doubleValue());

    if(intGL<1)
    {
      this.toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorDegreeOfFreedomMustBeGreaterThatOne"));
      return this.toOutput;
    }

    this.toOutput.setResultValue("t",new Double(dblEstatdistico));
    this.toOutput.setResultValue("df",new Integer(intGL));
    this.toOutput.setResultValue("pValueBilateral",new Double(2*Distributions.StudentUnilatRight(Math.abs(dblEstatdistico),intGL)));
    this.toOutput.setResultValue("pValueLeft",new Double(1-Distributions.StudentUnilatRight(dblEstatdistico,intGL)));

    //Alpha
    this.toOutput.setResultValue("Alpha",new Double(Distributions.StudentUnilatRight(dblEstatdistico,intGL)));
    return this.toOutput;
  }
}
