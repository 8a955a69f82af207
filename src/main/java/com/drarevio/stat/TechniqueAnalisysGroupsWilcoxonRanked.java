package com.drarevio.stat;

/**
 * This class implements the Wilcoxon method to given vectors Ranked
 */
public class TechniqueAnalisysGroupsWilcoxonRanked implements ITechnique
{
	private TechniqueOutput tiOutput = null;

	public TechniqueAnalisysGroupsWilcoxonRanked()
	{
		tiOutput = new TechniqueOutput();

	}

	/**
	 * Ignores the input and returns the output built in the constructor, with nothing added.
	 */
	public TechniqueOutput solve(TechniqueInput tiInput)
	{
		return (tiOutput);
	}
}
