package com.drarevio.stat;

/**
 * Residues of the polynomial regression: the fit of TechniqueAnalisysXYPolynomicRegressionPredictions,
 * listed case by case in the form of TechniqueMultiRegressionResidues (case, Y, predicted Y, residue).
 */
public class TechniqueAnalisysXYPolynomicRegressionRemainder implements ITechnique
{
	public TechniqueOutput solve(TechniqueInput tiInput)
	{
		return (new TechniqueAnalisysXYPolynomicRegressionPredictions(true)).solve(tiInput);
	}
}
