package com.drarevio.stat;

import com.drarevio.ui.LanguageSpecificManager;

public class DistributionInvChiSquare implements ITechnique {
    private TechniqueOutput toOutput=null;

    public DistributionInvChiSquare() {
        toOutput=new TechniqueOutput();
    }

    /**
     * Método que resuelve el calculo de la distribucion inversa Chi Cuadrado
     * @param tiInput
     * 		valor Input con los datos necesarios para el cálculo de la
     * 		distribución inversa Chi Cuadrado
     * @return TechniqueOutput
     * 		valor Output con los datos resultados del cálculo de la
     * 		distribución inversa Chi Cuadrado
     */
    public TechniqueOutput solve(TechniqueInput tiInput) {
        double dblAlpha=new Double((String) tiInput.getVariables().getValue("Alfa")).doubleValue();
        // Alpha must lie strictly between 0 and 1. On failure the method returns before the
        // degrees of freedom are read.
        if((dblAlpha <= 0.0) || (dblAlpha >= 1.0)){
            toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorAlpha"));
            return toOutput;
        }
        double dblGL=new Double(((String) tiInput.getVariables().getValue("Grados de Libertad")).trim()).doubleValue();
        // Degrees of freedom are truncated, so 4.5 becomes 4.
        int intGL=(int)dblGL;

        if(dblGL<1){
            toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorDegreeOfFreedomMustBeGreaterThatOne"));
            return toOutput;}
        else{
            toOutput.setResultValue("alpha", new Double(dblAlpha));
            toOutput.setResultValue("df", new Integer(intGL));
            // The bilateral value splits alpha over both tails: alpha 0.05 passes 0.975 here,
            // while Statistic passes 0.95.
            toOutput.setResultValue("chi2ValueBilateral", new Double(Distributions.AChiSq(1.0-dblAlpha/2.0, intGL)));
            toOutput.setResultValue("Statistic", new Double(Distributions.AChiSq(1.0-dblAlpha, intGL)));
            return toOutput;
        }
    }
}
