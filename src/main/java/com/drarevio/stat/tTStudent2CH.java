/*
 * Runs the t computation from summary figures instead of raw data. Solve reads a sample size, a
 * mean, a second Double figure and the hypothesis options from a TechniqueInput. evalTStudent2CH
 * passes these to the summary overload of Distributions.TStudent. The six returned values, plus an
 * interval built around the supplied mean, go into a Hashtable that Solve copies into a
 * TechniqueOutput.
 */
package com.drarevio.stat;

import java.util.Hashtable;

public class tTStudent2CH
{
    /**
     * No length or consistency check happens here, so every result key is set on each call from
     * whatever summary figures were given.
     */
    public TechniqueOutput Solve(TechniqueInput tiInput)
    {
        TechniqueOutput toTStudent2CHOutput = new TechniqueOutput();
        Hashtable htTStudent2CHOutput;
        
        //Input
        String  strLabel1 = (String)tiInput.getVariables().getValue("Nombre Grupo 1");
        String  strLabel2 = (String)tiInput.getVariables().getValue("Nombre Grupo 1");
        // Summary inputs come from getValue on the variables and are cast directly, so each must
        // already be stored as an Integer or a Double.
        Integer ISize     = (Integer)tiInput.getVariables().getValue("Tama\u00f1o Muestral");
        Double  DMean     = (Double)tiInput.getVariables().getValue("Media Muestral");
        Double  DStdDev   = (Double)tiInput.getVariables().getValue("Proporci\u00f3n Muestral");
        Double dNullHyp   = (Double)tiInput.getOptionValue("hipotesis nula");
        Integer iAltHyp   = (Integer)tiInput.getOptionValue("hipotesis alternativa");
        Double dAlpha    = (Double)tiInput.getOptionValue("alfa");
        Integer iAsume   = (Integer)tiInput.getOptionValue("Igualdad ");

        
        htTStudent2CHOutput = evalTStudent2CH(ISize,DMean, DStdDev, dNullHyp, iAltHyp, dAlpha);
        //Output
        toTStudent2CHOutput.setResultValue("dMean", htTStudent2CHOutput.get("dMean"));
        toTStudent2CHOutput.setResultValue("dStandardDev", htTStudent2CHOutput.get("dStandardDev"));
        toTStudent2CHOutput.setResultValue("dMeanStdError", htTStudent2CHOutput.get("dMeanStdError"));
        toTStudent2CHOutput.setResultValue("dIntervalWide", htTStudent2CHOutput.get("dIntervalWide"));
        toTStudent2CHOutput.setResultValue("strInterval", htTStudent2CHOutput.get("strInterval"));
        toTStudent2CHOutput.setResultValue("strAltHyp", htTStudent2CHOutput.get("strAltHyp"));
        toTStudent2CHOutput.setResultValue("dStatistic", htTStudent2CHOutput.get("dStatistic"));
        toTStudent2CHOutput.setResultValue("dPValue", htTStudent2CHOutput.get("dPValue"));
        
		return toTStudent2CHOutput;
       
    }
    
	public Hashtable evalTStudent2CH(Integer iSize,Double DMean, 
	                  Double DStdDev, Double dNullHyp, Integer iAltHyp, Double dAlpha)
    {
        double[] dTStudentValues = new double[6];
        Hashtable htTStudent2CH = new Hashtable();
        String strInterval = "";
        String strAltHyp = "";
        double[] dIC = new double[2];

        // The Integer and Double arguments are unboxed explicitly, so any null input throws
        // NullPointerException before the distribution is evaluated.
        dTStudentValues = Distributions.TStudent(iSize.intValue(),DMean.doubleValue(), DStdDev.doubleValue(), 
             dNullHyp.doubleValue(), iAltHyp.intValue(), dAlpha.doubleValue()); //launch distributions
        
        // Unlike the raw-data variant, the interval is centred on the caller's mean rather than on
        // slot 0 of the result; with mean 5.0 and width 1.5 the bounds are 3.5 and 6.5.
        dIC[0] = DMean.doubleValue() - dTStudentValues[3];
        dIC[1] = DMean.doubleValue() + dTStudentValues[3];
        
        // The code picks the interval form: 0 gives "[3.5,6.5]", 1 gives "[3.5]" and 2 gives
        // "[6.5]", while other codes leave both strings empty.
        switch(iAltHyp.intValue())
        {
            case 0:
                strInterval=String.valueOf(String.valueOf((new StringBuffer("[")).append(dIC[0]).append(",").append(dIC[1]).append("]")));
                strAltHyp = "No igual";
                break;
            case 1:
                strInterval=String.valueOf(String.valueOf((new StringBuffer("[")).append(dIC[0]).append("]")));
                strAltHyp = "Mayor que";
                break;
            case 2:
                strInterval=String.valueOf(String.valueOf((new StringBuffer("[")).append(dIC[1]).append("]")));
                strAltHyp = "Menor que";
                break;
        }
        // Slots are read by fixed position from Distributions.TStudent, in the order the keys
        // below label them: mean, the two spreads, half-width, statistic and p-value.
        htTStudent2CH.put("dMean", new  Double(dTStudentValues[0]));
        htTStudent2CH.put("dStandardDev",  new   Double(dTStudentValues[1]));
        htTStudent2CH.put("dMeanStdError", new Double(dTStudentValues[2]));
        htTStudent2CH.put("dIntervalWide", new  Double(dTStudentValues[3]));
        htTStudent2CH.put("strInterval", new String(strInterval));
        htTStudent2CH.put("strAltHyp", new String(strAltHyp));
        htTStudent2CH.put("dStatistic",new  Double(dTStudentValues[4]));
        htTStudent2CH.put("dPValue", new Double(dTStudentValues[5]));

        return htTStudent2CH;
    }
}
