/*
 * Runs one analysis on a pair of equal-length columns and republishes its results. solve pulls the
 * response and explanatory columns, their names and an integer option out of a TechniqueInput,
 * then checks that both columns hold the same number of values. Only then does evaltRLSAnova hand
 * everything to a fresh tModelo, whose evaltModelo builds a Hashtable of named results, and solve
 * copies a fixed list of those entries into a new TechniqueOutput. When the lengths differ, the
 * output is returned with no results set.
 */
package com.drarevio.stat;

import java.util.Hashtable;
import java.util.Vector;

public class tRLSAnova 
{
  
    /**
     * Returns a new TechniqueOutput every time; it is filled only on the matching-length path
     * below, so callers must cope with an output that holds no results.
     */
    public TechniqueOutput solve(TechniqueInput tiInput) 
    {
        TechniqueOutput totRLSAnovaOutput=new TechniqueOutput();
        Hashtable  htRLSAnovaOutput;
        // Both columns are looked up by their fixed labels, and the values and the name of each
        // variable come from separate lookups of the same label.
        Vector dColumn1 = tiInput.getVariables().getSingleVariable("Variable Respuesta").getVariableValues();
        String   strColumn2;

        String strColumn1 = tiInput.getVariables().getSingleVariable("Variable Respuesta").getVariableName();
        Vector dColumn2   = tiInput.getVariables().getSingleVariable("Variable Explicativa").getVariableValues();
        strColumn2        = tiInput.getVariables().getSingleVariable("Variable Explicativa").getVariableName();
        // The option is cast directly, so an option stored as anything other than an Integer fails
        // here with ClassCastException, before any column check.
        Integer iOption  = (Integer)tiInput.getOptionValue("Opcion");
                
        // Rows are paired by position, so when the lengths differ the computation is skipped
        // entirely and neither column is truncated.
        if (dColumn1.size()==dColumn2.size())
         {  
             htRLSAnovaOutput = evaltRLSAnova(dColumn1, dColumn2, strColumn1, strColumn2, iOption);
             // Each entry is copied under an explicit key, so a new result produced by tModelo
             // reaches the output only after a matching line is added to this list.
             totRLSAnovaOutput.setResultValue("iCasos",                 htRLSAnovaOutput.get("iCasos"));
             totRLSAnovaOutput.setResultValue("strModelo",              htRLSAnovaOutput.get("strModelo"));
             totRLSAnovaOutput.setResultValue("strEcuacion",            htRLSAnovaOutput.get("strEcuacion"));
             totRLSAnovaOutput.setResultValue("dCoefOrdenada",          htRLSAnovaOutput.get("dCoefOrdenada"));
             totRLSAnovaOutput.setResultValue("dCoefPendiente",         htRLSAnovaOutput.get("dCoefPendiente"));
             totRLSAnovaOutput.setResultValue("dEEOrdenada",            htRLSAnovaOutput.get("dEEOrdenada"));
             totRLSAnovaOutput.setResultValue("dEEPendiente",           htRLSAnovaOutput.get("dEEPendiente"));
             totRLSAnovaOutput.setResultValue("dRPearson",              htRLSAnovaOutput.get("dRPearson"));
             totRLSAnovaOutput.setResultValue("dR2",                    htRLSAnovaOutput.get("dR2"));
             totRLSAnovaOutput.setResultValue("dStdDev",                htRLSAnovaOutput.get("dStdDev"));
             totRLSAnovaOutput.setResultValue("dRhoSpearman",           htRLSAnovaOutput.get("dRhoSperman"));
             totRLSAnovaOutput.setResultValue("tValorRho",              htRLSAnovaOutput.get("tValorRho"));
             totRLSAnovaOutput.setResultValue("pValorRho",              htRLSAnovaOutput.get("pValorRho"));    
             totRLSAnovaOutput.setResultValue("pValorPendiente",        htRLSAnovaOutput.get("pValorPendiente"));
             totRLSAnovaOutput.setResultValue("tValorPendiente",        htRLSAnovaOutput.get("tValorPendiente"));
             totRLSAnovaOutput.setResultValue("pValorOrdenada",         htRLSAnovaOutput.get("pValorOrdenada"));    
             totRLSAnovaOutput.setResultValue("tValorOrdenada",         htRLSAnovaOutput.get("tValorOrdenada"));    
             totRLSAnovaOutput.setResultValue("dSumaModelo",            htRLSAnovaOutput.get("dSumaModelo"));
             totRLSAnovaOutput.setResultValue("dSumaResidual",          htRLSAnovaOutput.get("dSumaResidual"));
             totRLSAnovaOutput.setResultValue("iGLModelo",              htRLSAnovaOutput.get("iGLModelo"));
             totRLSAnovaOutput.setResultValue("iGLResidual",            htRLSAnovaOutput.get("iGLResidual"));
             totRLSAnovaOutput.setResultValue("dCuadModelo",            htRLSAnovaOutput.get("dCuadModelo"));
             totRLSAnovaOutput.setResultValue("dCuadResidual",          htRLSAnovaOutput.get("dCuadResidual"));
             totRLSAnovaOutput.setResultValue("dFValorModelo",          htRLSAnovaOutput.get("dFValorModelo"));
             totRLSAnovaOutput.setResultValue("dPValorModelo",          htRLSAnovaOutput.get("dPValorModelo"));
             totRLSAnovaOutput.setResultValue("dTotalSuma",             htRLSAnovaOutput.get("dTotalSuma"));
             totRLSAnovaOutput.setResultValue("iTotalGL",               htRLSAnovaOutput.get("iTotalGL"));
             totRLSAnovaOutput.setResultValue("dAjusteCuad",            htRLSAnovaOutput.get("dAjusteCuad"));
	         totRLSAnovaOutput.setResultValue("dErrorCuad",             htRLSAnovaOutput.get("dErrorCuad"));
             totRLSAnovaOutput.setResultValue("dAjusteSumaCuad",        htRLSAnovaOutput.get("dAjusteSumaCuad"));
	         totRLSAnovaOutput.setResultValue("dErrorSumaCuad",         htRLSAnovaOutput.get("dErrorSumaCuad"));
             totRLSAnovaOutput.setResultValue("dAjusteGL",              htRLSAnovaOutput.get("dAjusteGL"));
             totRLSAnovaOutput.setResultValue("dErrorGL",               htRLSAnovaOutput.get("dErrorGL"));
             totRLSAnovaOutput.setResultValue("dAjusteFValor",          htRLSAnovaOutput.get("dAjusteFValor"));
             totRLSAnovaOutput.setResultValue("dAjustePValor",          htRLSAnovaOutput.get("dAjustePValor"));
         }
        return totRLSAnovaOutput;
     }
	
	/**
	 * Takes raw vectors and names, so it can be called without a TechniqueInput; it does no length
	 * check of its own, unlike solve.
	 */
	public Hashtable evaltRLSAnova(Vector dColumn1, Vector dColumn2, String strColumn1,String strColumn2, Integer iOption)
    {
        // A new tModelo is created on each call, and this class keeps no tModelo between calls.
        tModelo dataModelo = new tModelo();
        return dataModelo.evaltModelo(dColumn1,dColumn2,strColumn1,strColumn2,iOption);
    }
	
}
