package com.drarevio.stat;

/**
 * This class implements the Chi-Quared method to one vector qualitative ranked
 */
public class TechniqueAnalisysQualitativeCHOneRange implements ITechnique
{
	private TechniqueOutput tiOutput = null;

	public TechniqueAnalisysQualitativeCHOneRange()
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
