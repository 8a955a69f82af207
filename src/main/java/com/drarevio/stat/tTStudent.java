/*
 * Passes a single column of values and three hypothesis options to Distributions.TStudent and
 * formats the six numbers it returns. solve reads the column labelled "Variable" and the options,
 * and evalTStudent copies the column into a double array before the call. From the first and
 * fourth returned values it builds an interval string whose shape depends on the
 * alternative-hypothesis code. It stores every result in a Hashtable, which solve copies into a
 * TechniqueOutput.
 */
package com.drarevio.stat;

import java.util.Hashtable;
import java.util.Vector;

public class tTStudent {
    public TechniqueOutput solve(TechniqueInput tiInput) 
    {
        TechniqueOutput toTStudentOutput=new TechniqueOutput();
        Hashtable  htTStudentOutput;
        Vector aColumn=tiInput.getVariables().getSingleVariable("Variable").getVariableValues();
        // The three options are cast without checks; a missing option is unboxed later in
        // evalTStudent, where calling doubleValue or intValue on null throws NullPointerException.
        Double dNullHyp = (Double)tiInput.getOptionValue("hipotesis nula");
        Integer iAltHyp = (Integer)tiInput.getOptionValue("hipotesis alternativa");
       Double dAlpha = (Double)tiInput.getOptionValue("alfa");
        
        htTStudentOutput = evalTStudent(aColumn, dNullHyp, iAltHyp, dAlpha);
        toTStudentOutput.setResultValue("dMean", htTStudentOutput.get("dMean"));
        toTStudentOutput.setResultValue("dStandardDev", htTStudentOutput.get("dStandardDev"));
        toTStudentOutput.setResultValue("dMeanStdError", htTStudentOutput.get("dMeanStdError"));
        toTStudentOutput.setResultValue("dIntervalWide", htTStudentOutput.get("dIntervalWide"));
        toTStudentOutput.setResultValue("strInterval", htTStudentOutput.get("strInterval"));
        toTStudentOutput.setResultValue("strAltHyp", htTStudentOutput.get("strAltHyp"));
        toTStudentOutput.setResultValue("dStatistic", htTStudentOutput.get("dStatistic"));
        toTStudentOutput.setResultValue("dPValue", htTStudentOutput.get("dPValue"));
        
		return toTStudentOutput;
    }
	
    public Hashtable evalTStudent(Vector aColumn, Double dNullHyp, Integer iAltHyp, Double dAlpha){
        Double[] dColumn = new Double[aColumn.size()];
               double[] dColumnData = new double[aColumn.size()];
        double[] dTStudentValues = new double[6];
        Hashtable htTStudent = new Hashtable();
        String strInterval="";
        String strAltHyp="";
        double[] dIC = new double [2];
        
        
        // Each element must be a Double: the cast throws ClassCastException otherwise, and a null
        // element fails when it is unboxed into the primitive array.
        for (int i = 0; i < aColumn.size(); i++)
        {
            dColumn[i] = (Double)aColumn.elementAt(i);
            dColumnData[i]=dColumn[i];
        }
         
        dTStudentValues = Distributions.TStudent(dColumnData, dNullHyp.doubleValue(), iAltHyp.intValue(), dAlpha.doubleValue()); //launch distributions
        // The interval is centred on the value in slot 0 and extends by slot 3 on each side; for
        // example, 10.0 and 2.0 give bounds 8.0 and 12.0.
        dIC[0]=dTStudentValues[0]-dTStudentValues[3];
        dIC[1]=dTStudentValues[0]+dTStudentValues[3];
        
        // Code 0 shows both bounds as "[8.0,12.0]", code 1 only the lower one as "[8.0]", and code
        // 2 only the upper one as "[12.0]"; any other code leaves both strings empty.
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
 
        // Result slots are mapped by position, so the order of the array returned by
        // Distributions.TStudent must stay as it is read here.
        htTStudent.put("dMean", new  Double(dTStudentValues[0]));
        htTStudent.put("dStandardDev",  new   Double(dTStudentValues[1]));
        htTStudent.put("dMeanStdError", new Double(dTStudentValues[2]));
        htTStudent.put("dIntervalWide", new  Double(dTStudentValues[3]));
        htTStudent.put("strInterval", new String(strInterval));
        htTStudent.put("strAltHyp", new String(strAltHyp));
        htTStudent.put("dStatistic",new  Double(dTStudentValues[4]));
        htTStudent.put("dPValue", new Double(dTStudentValues[5]));

        return htTStudent;
	} 
}
