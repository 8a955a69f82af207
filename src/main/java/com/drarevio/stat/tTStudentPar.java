/*
 * Runs a paired-samples t test. solve reads the two paired variables and the null value,
 * alternative code and alpha options, and only when both columns have the same length passes them
 * to evalTStudentPar. That method subtracts the second column from the first element by element,
 * hands the differences to Distributions.TStudent, and turns the returned mean and half-width into
 * an interval string chosen by the alternative code. solve then copies each result from the
 * Hashtable into the TechniqueOutput under the same keys.
 */
package com.drarevio.stat;

import java.util.Hashtable;
import java.util.Vector;

public class tTStudentPar
{
    /**
     * t de Student para muestras pareadas
     */
    public TechniqueOutput solve(TechniqueInput tiInput)
    {
        TechniqueOutput toTStudentParOutput = new TechniqueOutput();

        Vector vColumn1 = tiInput.getVariables().getSingleVariable("1ª Variable Pareada").getVariableValues();
        Vector vColumn2 = tiInput.getVariables().getSingleVariable("2ª Variable Pareada").getVariableValues();
        // The options must be stored as Double, Integer and Double objects; evalTStudentPar
        // unboxes them, so a null option value throws NullPointerException there.
        Double dNullHyp = (Double) tiInput.getOptionValue("hipotesis nula");
        Integer iAltHyp = (Integer) tiInput.getOptionValue("hipotesis alternativa");
        Double dAlpha = (Double) tiInput.getOptionValue("alfa");

        // Columns of different length produce an output with no results and no error set.
        if ( vColumn1.size() == vColumn2.size() )
        {
            Hashtable htTStudentParOutput = evalTStudentPar(vColumn1, vColumn2, dNullHyp, iAltHyp, dAlpha);

            // Keys are identical in the Hashtable and the output, so a value added in
            // evalTStudentPar also needs its own copy line here to reach the output.
            toTStudentParOutput.setResultValue("dMean",
                                               htTStudentParOutput.get("dMean"));
            toTStudentParOutput.setResultValue("dStandardDev",
                                               htTStudentParOutput.get("dStandardDev"));
            toTStudentParOutput.setResultValue("dMeanStdError",
                                               htTStudentParOutput.get("dMeanStdError"));
            toTStudentParOutput.setResultValue("dIntervalWide",
                                               htTStudentParOutput.get("dIntervalWide"));
            toTStudentParOutput.setResultValue("strInterval",
                                               htTStudentParOutput.get("strInterval"));
            toTStudentParOutput.setResultValue("strAltHyp",
                                               htTStudentParOutput.get("strAltHyp"));

            toTStudentParOutput.setResultValue("dStatistic",
                                               htTStudentParOutput.get("dStatistic"));
            toTStudentParOutput.setResultValue("dPValue",
                                               htTStudentParOutput.get("dPValue"));
        }

        return toTStudentParOutput;
    }

    /**
     * Evalua t de Student para muestras pareadas
     */
    public Hashtable evalTStudentPar(Vector vColumn1, Vector vColumn2,
                                     Double dNullHyp, Integer iAltHyp,
                                     Double dAlpha)
    {
        // The array allocated here is replaced by the result of substractColumns.
        double[] dColumnData = new double[vColumn1.size()];
        double[] dTStudentValues = new double[6];
        Hashtable htTStudentParOutput = new Hashtable();
        String strInterval = "";
        String strAltHyp = "";

        double dIC[] = { 0.0, 0.0 };

        //Se realiza la resta de las columnas
        dColumnData = substractColumns(vColumn1, vColumn2);

        // dTStudentValues[0]: media
        // dTStudentValues[1]: desv. tipica
        // dTStudentValues[2]: error tipico
        // dTStudentValues[3]: semiancho intervalo
        // dTStudentValues[4]: valor de la t de Student
        // dTStudentValues[5]: pvalor
        dTStudentValues = Distributions.TStudent(dColumnData, dNullHyp.doubleValue(), iAltHyp.intValue(), dAlpha.doubleValue());

        // Bounds are the mean minus and plus the half-width; a mean of 2.0 with half-width 0.5
        // gives 1.5 and 2.5.
        dIC[0] = dTStudentValues[0] - dTStudentValues[3];
        dIC[1] = dTStudentValues[0] + dTStudentValues[3];

        // Code 0 gives the two-sided "[1.5,2.5]", code 1 only the lower bound "[1.5]", code 2 only
        // the upper bound "[2.5]"; any other code leaves both strings empty while the numeric
        // results are still stored.
        switch (iAltHyp)
        {
            case 0:
                strInterval = "[" + dIC[0] + "," + dIC[1] + "]";
                strAltHyp = "No igual";
                break;
            case 1:
                strInterval = "[" + dIC[0] + "]";
                strAltHyp = "Mayor que";
                break;
            case 2:
                strInterval = "[" + dIC[1] + "]";
                strAltHyp = "Menor que";
                break;
            default:
                break;
        }

                htTStudentParOutput.put("dMean", new Double(dTStudentValues[0]));
                htTStudentParOutput.put("dStandardDev",
                                        new Double(dTStudentValues[1]));
                htTStudentParOutput.put("dMeanStdError",
                                        new Double(dTStudentValues[2]));
                htTStudentParOutput.put("dIntervalWide",
                                        new Double(dTStudentValues[3]));
                htTStudentParOutput.put("strInterval", new String(strInterval));
                htTStudentParOutput.put("strAltHyp", new String(strAltHyp));

                htTStudentParOutput.put("dStatistic",
                                        new Double(dTStudentValues[4]));
                htTStudentParOutput.put("dPValue", new Double(dTStudentValues[5]));
            
        return htTStudentParOutput;
    }

    /**
     * Resta elemento a elemento la segunda columna de la primera.
     */
    private double[] substractColumns(Vector vColumn1, Vector vColumn2)
    {
        // Length comes from the first column, so the second must be at least as long, as solve
        // ensures; each element must be a Double or the cast throws. Example: {5.0, 3.0} minus
        // {4.0, 1.0} gives {1.0, 2.0}.
        Double[] dColumn1 = new Double[vColumn1.size()];
        Double[] dColumn2 = new Double[vColumn2.size()];
        double dColumnData[] = new double[dColumn1.length];

        for (int i = 0; i < dColumn1.length; i++)
        {
            dColumn1[i] = (Double) vColumn1.elementAt(i);
            dColumn2[i] = (Double) vColumn2.elementAt(i);
            dColumnData[i] = dColumn1[i].doubleValue() -
                             dColumn2[i].doubleValue();
        }

        return dColumnData;
    }
}
