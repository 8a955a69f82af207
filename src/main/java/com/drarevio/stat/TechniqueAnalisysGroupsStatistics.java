package com.drarevio.stat;

public class TechniqueAnalisysGroupsStatistics implements ITechnique {

	private TechniqueOutput tiOutput = null; 
	// Salida de datos 
	
	public TechniqueAnalisysGroupsStatistics() { 
		// Created once here; solve never fills it and returns this same instance.
		tiOutput = new TechniqueOutput(); 
	} 
	
	
	// No realiza ningún cálculo; devuelve la salida vacía
	public TechniqueOutput solve (TechniqueInput tiInput) { 
		return tiOutput;
	} 
} //end TechniqueAnalisysGroupsStatistics
