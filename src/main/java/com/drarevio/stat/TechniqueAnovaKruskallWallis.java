/*
 * Answers every solve call with the same output object, created in the constructor, ignoring the
 * input.
 */
package com.drarevio.stat;

public class TechniqueAnovaKruskallWallis implements ITechnique {
	private TechniqueOutput tiOutput=null;
	
	public TechniqueAnovaKruskallWallis() {
		tiOutput= new TechniqueOutput();
	}
	
	public TechniqueOutput solve(TechniqueInput tiInput) {
		return tiOutput;	
	}	
}
