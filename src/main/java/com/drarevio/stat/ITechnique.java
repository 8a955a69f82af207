package com.drarevio.stat;

/**
 * Common interface for the statistical techniques.
 */
public interface ITechnique {
	/**
	 * Results and error messages travel in the returned output.
	 */
	TechniqueOutput solve(TechniqueInput tiInput);

}
