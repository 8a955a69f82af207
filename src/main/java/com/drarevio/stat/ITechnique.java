package com.drarevio.stat;

/**
 * Common interface for the statistical techniques.
 */
public interface ITechnique {
	/**
	 * Results and error messages travel in the returned output. MannWhitneyWilcoxon instead
	 * returns null when an input variable or its name is missing.
	 */
	TechniqueOutput solve(TechniqueInput tiInput);

}
