/*
 * Technique stub: solve ignores its input and returns the output created in the constructor,
 * unchanged.
 */
package com.drarevio.stat;

public class TechniqueDescriptiveTablesTable implements ITechnique
{

  private TechniqueOutput tiOutput = null;

  public TechniqueDescriptiveTablesTable()
  {
	tiOutput=new TechniqueOutput();
  }

  public TechniqueOutput
  solve(TechniqueInput tiInput)
  {
	return this.tiOutput;
  }
}
