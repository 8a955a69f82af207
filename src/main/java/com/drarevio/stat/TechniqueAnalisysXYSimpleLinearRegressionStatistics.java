package com.drarevio.stat;

/**
 * This class makes the Linear Regression Model Statistics technique.<BR>
 */
public class TechniqueAnalisysXYSimpleLinearRegressionStatistics implements ITechnique
{

	//CUBRE : Linear Regression Model Statistics

	//Technique output
	private TechniqueOutput tiOutput=null;

	/**
     * Constructor
     */
    public TechniqueAnalisysXYSimpleLinearRegressionStatistics()
    {
   		//Crear el objetos que guarda la salida de la tecnica
		tiOutput = new TechniqueOutput(); 
   	}


	/** 
     * @see com.drarevio.stat.ITechnique#solve(com.drarevio.stat.TechniqueInput)
     */
     
    public TechniqueOutput solve(TechniqueInput tiInput)
    {
		// No computation happens here. Every call returns the same empty output object built in
		// the constructor.
		return tiOutput;	
	}

}
