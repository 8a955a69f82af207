package com.drarevio.stat;

/**
 * Registered as a technique but computes nothing.
 */
public class TechniqueAnovaFriedman implements ITechnique
{
    private TechniqueOutput tiOutput = null; //Techniques' output class' object.

    /*
     Method constructor;it initializes private classes variable.
     INPUT: Nothing.
     OUTPUT: Class initialized.
     RESTRICTIONS: Nothing.
     */
    public TechniqueAnovaFriedman()
    {
        tiOutput = new TechniqueOutput(); //Techniques' output class' object.
    }

    /*
     Implement all techniques to solve the problem.
     INPUT: TechniqueInput's object with data.
     OUTPUT: The technique's output.
     RESTRICTIONS: Nothing.
     */
    public TechniqueOutput solve(TechniqueInput tiInput)
    {
        // Returns the output created in the constructor with nothing set; tiInput is not read.
        return tiOutput;
    }
}
