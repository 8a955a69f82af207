package com.drarevio.stat;

import com.drarevio.ui.LanguageSpecificManager;

/**
 * One output object is created per instance and returned by every solve call.
 */
public class DistributionChiSquare implements ITechnique {
    private TechniqueOutput toOutput=null;
    public DistributionChiSquare() {
        toOutput=new TechniqueOutput();
    }
    /**
     * Método que resuelve el calculo de la distribución chi cuadrado
     * @param tiInput
     * 		valor Input con los datos necesarios para el cálculo de la
     * 		distribución chi cuadrado
     * @return TechniqueOutput
     * 		valor Output con los datos resultados del cálculo de la
     * 		distribución chi cuadrado
     */
    public TechniqueOutput solve(TechniqueInput tiInput){
        double dblEstatdistico=new Double((String) tiInput.getVariables().getValue("Estad\u00EDstico")).doubleValue();
        double dblGL=new Double(((String) tiInput.getVariables().getValue("Grados de Libertad")).trim()).doubleValue();
        // Degrees of freedom are truncated, so 2.7 becomes 2.
        int intGL = (int)dblGL;
        // Both checks run independently, so both errors can be recorded. Non-numeric input throws
        // NumberFormatException before any check.
        if(dblEstatdistico<0){toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorStatisticMustBeGreaterThanZero"));}
        if(dblGL<1){toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorDegreeOfFreedomMustBeGreaterThatOne"));}
        if(dblEstatdistico >= 0 && dblGL>=1){
            toOutput.setResultValue("chi2", new Double(dblEstatdistico));
            toOutput.setResultValue("df", new Integer(intGL));
            // Alpha is the right tail at the statistic and pValueLeft is its complement, so the
            // two always sum to 1.
            toOutput.setResultValue("pValueLeft", new Double(1-Distributions.Chi2UnilatRight(dblEstatdistico,intGL)));
            toOutput.setResultValue("Alpha", new Double(Distributions.Chi2UnilatRight(dblEstatdistico,intGL)));
        }
        return toOutput;
    }
}
