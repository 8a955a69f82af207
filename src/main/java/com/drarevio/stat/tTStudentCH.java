/*
 * Computes t results from summary figures for one sample. solve reads a size, a mean, a second
 * Double figure and the hypothesis options, and evalTStudentCH sends them to the summary form of
 * Distributions.TStudent. It then frames an interval around the supplied mean according to the
 * alternative-hypothesis code. Every result goes into a Hashtable, which solve copies into a new
 * TechniqueOutput.
 */
package com.drarevio.stat;

import java.util.Hashtable;

public class tTStudentCH
{
   
    public TechniqueOutput solve(TechniqueInput tiInput) {
        TechniqueOutput toTStudentCHOutput=new TechniqueOutput();
        Hashtable  htTStudentCHOutput;
        
        //Input
        String  strLabel = (String)tiInput.getVariables().getValue("Etiqueta");
        // Inputs are fetched with getValue and cast in place; a value stored under another type
        // fails with ClassCastException at this point.
        Integer ISize    = (Integer)tiInput.getVariables().getValue("Tama\u00f1o Muestral");
        Double  DMean    = (Double)tiInput.getVariables().getValue("Media Muestral");
        Double  DStdDev  = (Double)tiInput.getVariables().getValue("Proporci\u00f3n Muestral");
        Double dNullHyp  = (Double)tiInput.getOptionValue("hipotesis nula");
        Integer iAltHyp  = (Integer)tiInput.getOptionValue("hipotesis alternativa");
        Double dAlpha    = (Double)tiInput.getOptionValue("alfa");
        
        htTStudentCHOutput = evalTStudentCH(ISize,DMean, DStdDev, dNullHyp, iAltHyp, dAlpha);
        //Output
        toTStudentCHOutput.setResultValue("dMean", htTStudentCHOutput.get("dMean"));
        toTStudentCHOutput.setResultValue("dStandardDev", htTStudentCHOutput.get("dStandardDev"));
        toTStudentCHOutput.setResultValue("dMeanStdError", htTStudentCHOutput.get("dMeanStdError"));
        toTStudentCHOutput.setResultValue("dIntervalWide", htTStudentCHOutput.get("dIntervalWide"));
        toTStudentCHOutput.setResultValue("strInterval", htTStudentCHOutput.get("strInterval"));
        toTStudentCHOutput.setResultValue("strAltHyp", htTStudentCHOutput.get("strAltHyp"));
        toTStudentCHOutput.setResultValue("dStatistic", htTStudentCHOutput.get("dStatistic"));
        toTStudentCHOutput.setResultValue("dPValue", htTStudentCHOutput.get("dPValue"));
        
		return toTStudentCHOutput;
    }
    
	public Hashtable evalTStudentCH(Integer iSize,Double DMean, 
	                  Double DStdDev, Double dNullHyp, Integer iAltHyp, Double dAlpha){
        double[] dTStudentValues = new double[6];
        Hashtable htTStudentCH = new Hashtable();
        String strInterval = "";
        String strAltHyp = "";
        double[] dIC = new double[2];

        // intValue and doubleValue are called on each argument, so every input and option must be
        // non-null, or the call throws NullPointerException first.
        dTStudentValues = Distributions.TStudent(iSize.intValue(),DMean.doubleValue(), DStdDev.doubleValue(), 
             dNullHyp.doubleValue(), iAltHyp.intValue(), dAlpha.doubleValue()); //launch distributions
        
        // Bounds are the supplied mean plus or minus slot 3: mean 20.0 and width 4.0 give 16.0 and
        // 24.0.
        dIC[0] = DMean.doubleValue() - dTStudentValues[3];
        dIC[1] = DMean.doubleValue() + dTStudentValues[3];
        
        // Alternative code 0 formats "[16.0,24.0]", 1 formats "[16.0]" and 2 formats "[24.0]"; an
        // unrecognised code leaves the interval and hypothesis text empty.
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
        // The six slots are stored by fixed position, so this mapping depends on the order in
        // which Distributions.TStudent fills its array.
        htTStudentCH.put("dMean", new  Double(dTStudentValues[0]));
        htTStudentCH.put("dStandardDev",  new   Double(dTStudentValues[1]));
        htTStudentCH.put("dMeanStdError", new Double(dTStudentValues[2]));
        htTStudentCH.put("dIntervalWide", new  Double(dTStudentValues[3]));
        htTStudentCH.put("strInterval", new String(strInterval));
        htTStudentCH.put("strAltHyp", new String(strAltHyp));
        htTStudentCH.put("dStatistic",new  Double(dTStudentValues[4]));
        htTStudentCH.put("dPValue", new Double(dTStudentValues[5]));

        return htTStudentCH;
      
    }


}
