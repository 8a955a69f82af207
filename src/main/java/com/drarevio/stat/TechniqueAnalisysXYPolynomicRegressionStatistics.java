package com.drarevio.stat;

/**
 * Placeholder technique: solve performs no calculation.
 */
public class TechniqueAnalisysXYPolynomicRegressionStatistics implements ITechnique
{
	private TechniqueOutput tiOutput = null;

	// constructor, creates the empty output object
	public TechniqueAnalisysXYPolynomicRegressionStatistics()
	{
		tiOutput = new TechniqueOutput();
	}

	// returns empty tiOutput object
	public TechniqueOutput solve(TechniqueInput tiInput)
	{
		// Always the same output object, with nothing set on it.
		return tiOutput;
	}
}
