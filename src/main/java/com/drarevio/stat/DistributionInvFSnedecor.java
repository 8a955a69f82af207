package com.drarevio.stat;

import com.drarevio.ui.LanguageSpecificManager;

/**
 * One output object is created per instance and returned by every solve call.
 */
public class DistributionInvFSnedecor implements ITechnique {
    private TechniqueOutput toOutput=null;
    public DistributionInvFSnedecor() {
        toOutput=new TechniqueOutput();
    }
    /**
     * Método que resuelve el calculo de la distribucion inversa de Fsnedecor
     * @param tiInput
     * 		valor Input con los datos necesarios para el cálculo de la
     * 		distribución inversa de Fsnedecor
     * @return TechniqueOutput
     * 		valor Output con los datos resultados del cálculo de la
     * 		distribución inversa de Fsnedecor
     */
    public TechniqueOutput solve(TechniqueInput tiInput) {
        double dblAlpha=new Double((String) tiInput.getVariables().getValue("Alfa")).doubleValue();
        // Alpha must lie strictly between 0 and 1, and the degrees of freedom are not read when it
        // fails.
        if((dblAlpha <= 0.0) || (dblAlpha >= 1.0)){
            toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorAlpha"));
            return toOutput;
        }
        double dblGLN=new Double(((String) tiInput.getVariables().getValue("GLN")).trim()).doubleValue();
        double dblGLD=new Double(((String) tiInput.getVariables().getValue("GLD")).trim()).doubleValue();
        int intGLN=(int)dblGLN;
        // Degrees of freedom are truncated, so 7.8 becomes 7.
        int intGLD=(int)dblGLD;
        if((dblGLN<1)||(dblGLD<1)){
            toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorDegreeOfFreedomMustBeGreaterThatOne"));
            return toOutput;
        } else{
            toOutput.setResultValue("alpha", new Double(dblAlpha));
            toOutput.setResultValue("dfn", new Integer(intGLN));
            toOutput.setResultValue("dfd", new Integer(intGLD));
            // AFishF takes the probability first, then the numerator and denominator degrees of
            // freedom. Alpha 0.05 passes 0.975 here and 0.95 for Statistic.
            toOutput.setResultValue("FValueBilateral", new Double(Distributions.AFishF((1.0-dblAlpha/2.0), intGLN, intGLD)));
            toOutput.setResultValue("Statistic", new Double(Distributions.AFishF((1.0-dblAlpha), intGLN, intGLD)));
            return toOutput;
        }
    }
}
