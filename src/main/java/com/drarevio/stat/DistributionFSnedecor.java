package com.drarevio.stat;

import com.drarevio.ui.LanguageSpecificManager;

/**
 * One output object is created per instance and returned by every solve call.
 */
public class DistributionFSnedecor implements ITechnique {
    private TechniqueOutput toOutput=null;

    public DistributionFSnedecor() {
        toOutput=new TechniqueOutput();
    }

    /**
     * Método que resuelve el calculo de la distribucion Fsnedecor
     * @param tiInput
     * 		valor Input con los datos necesarios para el cálculo de la
     * 		distribución Fsnedecor
     * @return TechniqueOutput
     * 		valor Output con los datos resultados del cálculo de la
     * 		distribución Fsnedecor
     */
    public TechniqueOutput solve(TechniqueInput tiInput) {
        double dblEstatdistico=new Double((String) tiInput.getVariables().getValue("Estad\u00EDstico")).doubleValue();
        double dblGLN=new Double(((String) tiInput.getVariables().getValue("GLN")).trim()).doubleValue();
        double dblGLD=new Double(((String) tiInput.getVariables().getValue("GLD")).trim()).doubleValue();
        // Degrees of freedom are truncated, so 3.9 becomes 3.
        int intGLN=(int)dblGLN;
        int intGLD=(int)dblGLD;
        // The checks are chained, so only the first failure is reported, and results are set only
        // when all checks pass.
        if (dblEstatdistico<0){
            toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorStatisticMustBeGreaterThanZero"));}
        else if ((dblGLN<1)||(dblGLD<1)){
            toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorDegreeOfFreedomMustBeGreaterThatOne"));
        } else {
            toOutput.setResultValue("f", new Double(dblEstatdistico));
            toOutput.setResultValue("dfn", new Integer(intGLN));
            toOutput.setResultValue("dfd", new Integer(intGLD));
            // FSnedecorUnilatRight takes the degrees of freedom first and the statistic last,
            // unlike Chi2UnilatRight. pValueLeft and Alpha always sum to 1.
            toOutput.setResultValue("pValueLeft", new Double(1.0 - Distributions.FSnedecorUnilatRight(intGLN,intGLD, dblEstatdistico)));
            toOutput.setResultValue("Alpha", new Double(Distributions.FSnedecorUnilatRight(intGLN,intGLD, dblEstatdistico)));
        }
        return toOutput;
    }
}
