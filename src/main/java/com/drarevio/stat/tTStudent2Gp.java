/*
 * Prepares a two-group comparison from a value column and a group-label column of equal length.
 * solve reads both columns and four options, and evalTStudent2Gp hands them to obtainColumns.
 * obtainColumns checks that the label column holds at most two distinct labels, counts each label
 * with findValue, and splits the values into two double arrays by label before calling GetTStudent
 * on them.
 */
package com.drarevio.stat;

import java.util.Hashtable;
import java.util.Vector;

public class tTStudent2Gp
{
    public TechniqueOutput solve(TechniqueInput tiInput)
    {
        TechniqueOutput toTStudent2GpOutput=new TechniqueOutput();
        Hashtable  htTStudent2GpOutput;
        
        Vector dColumn1 = tiInput.getVariables().getSingleVariable("Variable Respuesta").getVariableValues();
        Vector dColumn2 = tiInput.getVariables().getSingleVariable("Variable Explicativa").getVariableValues();
        Double dNullHyp  = (Double)tiInput.getOptionValue("hipotesis nula");
        Integer  iAltHyp = (Integer)tiInput.getOptionValue("hipotesis alternativa");
        Double dAlpha    = (Double)tiInput.getOptionValue("alfa");
        Integer iEqual    = (Integer)tiInput.getOptionValue("igualdad");

        
        // Values and labels are paired by position, so differing lengths skip the work and return
        // an output with no results set.
        if (dColumn1.size()==dColumn2.size())
        {
            htTStudent2GpOutput=evalTStudent2Gp(dColumn1,dColumn2,dNullHyp,iAltHyp,dAlpha,iEqual);
                
            toTStudent2GpOutput.setResultValue("dMean1",         htTStudent2GpOutput.get("dMean1"));
            toTStudent2GpOutput.setResultValue("dMean2",         htTStudent2GpOutput.get("dMean2"));
            toTStudent2GpOutput.setResultValue("dStdDev1",       htTStudent2GpOutput.get("dStdDev1"));
            toTStudent2GpOutput.setResultValue("dStdDev2",       htTStudent2GpOutput.get("dStdDev2"));
            toTStudent2GpOutput.setResultValue("dEEM1",          htTStudent2GpOutput.get("dEEM1"));
            toTStudent2GpOutput.setResultValue("dEEM2",          htTStudent2GpOutput.get("dEEM2"));
            toTStudent2GpOutput.setResultValue("dVarianzCo",     htTStudent2GpOutput.get("dVarianzCo"));
            toTStudent2GpOutput.setResultValue("dEEDifMedias",   htTStudent2GpOutput.get("dEEDifMedias"));
            toTStudent2GpOutput.setResultValue("dGL",            htTStudent2GpOutput.get("dGL"));
            toTStudent2GpOutput.setResultValue("dDifMeans",      htTStudent2GpOutput.get("dDifMeans"));
            toTStudent2GpOutput.setResultValue("dIntervalWide",  htTStudent2GpOutput.get("dIntervalWide"));
            toTStudent2GpOutput.setResultValue("strInterval",    htTStudent2GpOutput.get("strInterval"));
            toTStudent2GpOutput.setResultValue("strAltHyp",      htTStudent2GpOutput.get("strAltHyp"));
            // The statistic is read from the table under "dT" and published under "dStatistic".
            toTStudent2GpOutput.setResultValue("dStatistic",     htTStudent2GpOutput.get("dT"));
            toTStudent2GpOutput.setResultValue("dPValue",        htTStudent2GpOutput.get("dPValue"));   
        }
        return toTStudent2GpOutput;
    }

    public Hashtable evalTStudent2Gp(Vector dColumn1, Vector dColumn2, Double dNullHyp, Integer iAltHyp, Double dAlpha, Integer iEqual)
    {
    	Hashtable htTStudentValues= new Hashtable();
        Hashtable htTStudent2GpOutput   = new Hashtable();
        double[] dIC = new double [2];
        
        // The options arrive boxed but obtainColumns takes primitives, so they are auto-unboxed
        // here, and a null option throws NullPointerException.
        htTStudentValues = obtainColumns(dColumn1,dColumn2,dNullHyp,iAltHyp,dAlpha,iEqual);
       
        return htTStudent2GpOutput;
    }
    
    /**
     * j counts the distinct labels found so far (0 to 2), and strValues holds them in order of
     * first appearance; valido turns false once a third distinct label is seen.
     */
    private static Hashtable obtainColumns(Vector dColumn1, Vector dColumn2, double dNullHyp, int iAltHyp, double dAlpha, int iEqual)
    {
        Hashtable  htTStudentValues= new Hashtable();
        String[ ]  strValues   = new String[2];
        boolean    valido   = true;
        int j = 0;
        int inserta=0; int inserta2=0;
        
        for (int i=0;i<dColumn2.size();i++)
        {
            // The first row always seeds the first label, so an empty label column leaves both
            // slots null.
            if (j==0)
            {
                strValues[0]=dColumn2.elementAt(i).toString();
                j++;
            }
            else
            {
                // Only the first stored label is compared (single pass)
                for (int k=0;k<2;k=3,k++)
                {
                    if (strValues[k].toString().compareTo(dColumn2.elementAt(i).toString())!=0)
                    {
                        // A row that differs from the first label becomes the second label if that
                        // slot is free; otherwise it must match the second label. With rows A, B,
                        // A, C the labels are A and B, and C marks the input invalid.
                        if (j<2)
                        {
                            strValues[j] = dColumn2.elementAt(i).toString();
                            j++;
                        }
                        else if (strValues[1].compareTo(dColumn2.elementAt(i).toString())!=0)
                        {
                            valido=false;
                        }
                    }
                }
            }
        }
        
        // Una vez analizados que tenemos 2 variables explicativas
        // Creamos 2 vectores con Double con el mismo numero
        // de variables explicativas cada uno
        // So apply the TStugent 2 groups

        if (valido && strValues[1]!=null)
        {
         // Reached only with exactly two distinct labels; a single label, an empty column or a
         // third label skips grouping and returns an empty table. Array sizes come from findValue,
         // so labels A, B, A, B, B give arrays of 2 and 3.
         double [] dGroup1 = new double [findValue(dColumn2,strValues[0])];
         double [] dGroup2 = new double [findValue(dColumn2,strValues[1])];
        
         for (int i=0;i<dColumn2.size();i++)
         {
            // Any row that does not match the first label goes to the second group; the validity
            // check above ensures those rows carry the second label, so neither counter passes its
            // array size.
            if (dColumn2.elementAt(i).toString().compareTo(strValues[0].toString())==0)
            {
                // Each value is read through its toString and converted by
                // Auxiliar.getdoublefromString rather than cast.
                dGroup1[inserta] = Auxiliar.getdoublefromString(dColumn1.elementAt(i).toString());
                inserta++;
            }
            else
            {
                dGroup2[inserta2] = Auxiliar.getdoublefromString(dColumn1.elementAt(i).toString());
                inserta2++;
            }
         }
     
            htTStudentValues = GetTStudent(dGroup1, dGroup2, dNullHyp, iAltHyp, dAlpha, iEqual);
        }

        return htTStudentValues;
    }

    private static Hashtable GetTStudent(double[] dColumn1, double[] dColumn2, double dNullHyp, int iAltHyp, double dAlpha, int iEqual)
    {
    	Hashtable htTStudentValues = new Hashtable();
    	
     	return htTStudentValues;
    }

    /**
	 * Devuelve el numero de veces que se repite una determinada etiqueta
	 * @param vData
	 * @param strChar valor que queremos ver cuantas veces se repite
	 * @return  int Numero de veces que se repite
	 */
	private static int findValue(Vector  vData,String strChar)
	{
	    // Matching is an exact comparison of each element's toString, so labels that differ only
	    // in case or spacing are counted separately.
	    int iTotal=0;
	    for (int i=0; i < vData.size(); i++)
	    {
	        if (strChar.compareTo(vData.elementAt(i).toString())==0)
	            iTotal=iTotal+1;     
	    }
	    return iTotal;
    }
}
