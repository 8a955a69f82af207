/*
 * solve returns the TechniqueOutput made in the constructor without reading tiInput or setting any
 * result.
 */
package com.drarevio.stat;

public class TechniqueAnalisysQuantitativeRankedSigns implements ITechnique
{
	
	private TechniqueOutput tiOutput = null;
	
	public TechniqueAnalisysQuantitativeRankedSigns(){
		tiOutput = new TechniqueOutput();
	}
	
	public TechniqueOutput solve ( TechniqueInput tiInput )
	{	
		return tiOutput;
	}
}
