/*
 * Test technique that reads the single variable "Variable" and parses its values from strings. It
 * computes their mean and a spread figure, then returns results keyed "mean", "sigma", "kurtosis"
 * and "description", some fixed and some derived.
 */
package com.drarevio.test;

import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableInfo;
import com.drarevio.stat.VariableSets;

import java.util.Vector;

public class MyTestTechnique
    implements ITechnique {

  public TechniqueOutput solve(TechniqueInput tiOptionsAndValues) {
    TechniqueOutput toTechniqueResults = new TechniqueOutput();

    // Obtenemos los parámetros relevantes
    String strTipoTest = (String)tiOptionsAndValues.getOptionValue("tipo de test");
    Double dblNull = (Double)tiOptionsAndValues.getOptionValue("hipotesis nula");
    Integer intNull = (Integer)tiOptionsAndValues.getOptionValue("sigma");

    // SUPONIENDO QUE SOLO HAY UNA VARIABLE...

    VariableSets vsVars = tiOptionsAndValues.getVariables();
    VariableInfo viInfo = vsVars.getSingleVariable("Variable");
    Vector vtrValues = viInfo.getVariableValues();
    double sum = 0;
    for (int i = 0; i < vtrValues.size(); i++) {
      String strElement = (String)vtrValues.elementAt(i);
      sum += new Double(strElement).doubleValue();
    }
    // With no values the division is 0/0, so the mean is NaN.
    double mean = sum / vtrValues.size();
    double deviation = 0 ;
    for (int i = 0; i < vtrValues.size(); i++) {
      String strElement = (String)vtrValues.elementAt(i);
      deviation += Math.pow(mean - new Double(strElement).doubleValue(),2);
    }
    // Divides the sum of squared deviations by the square of the count; for values 1 and 3 that is
    // 2 / 4 = 0.5.
    double stddev = deviation / Math.pow(vtrValues.size(),2);

    // When a null hypothesis option is present, "mean" reports 666.6 plus that value instead of
    // the computed mean.
    if (dblNull != null)
      toTechniqueResults.setResultValue("mean", new Double(666.6 + dblNull.doubleValue()));
    else
      toTechniqueResults.setResultValue("mean", new Double(mean));

    toTechniqueResults.setResultValue("sigma", null);
    toTechniqueResults.setResultValue("kurtosis", new Double(888));
    toTechniqueResults.setResultValue("description",
                                      "Esto es una prueba para ver que tal funciona todo esto...");

    return toTechniqueResults;
  }
}
