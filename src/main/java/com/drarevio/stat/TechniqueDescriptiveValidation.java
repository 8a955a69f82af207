/*
 * Technique stub: solve ignores its input and returns the TechniqueOutput made in the constructor,
 * adding nothing.
 */
package com.drarevio.stat;

public class TechniqueDescriptiveValidation implements ITechnique
{
  private TechniqueOutput tiOutput = null;

  public TechniqueDescriptiveValidation()
  {
	tiOutput=new TechniqueOutput();
  }

  public TechniqueOutput
  solve(TechniqueInput tiInput)
  {

	return this.tiOutput;
  }
}
