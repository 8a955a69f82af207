/*
 * Runs a paired sign test on two numeric variables, using a normal approximation. solve first
 * calls getParameters, which reads the two variables and the test options from the TechniqueInput
 * and fills the difference array adValuesDiff. It then calls getRankTest, which counts how many
 * differences fall above and below the hypothesised median and turns those counts into a z
 * statistic and p value. Errors and results both go into the single TechniqueOutput made in the
 * constructor. The parsed inputs are kept in instance fields between these two steps.
 */
package com.drarevio.stat;

import com.drarevio.Debug;
import com.drarevio.math.ParseVector;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

/**
 * Contraste de los signos y rangos para una muestra pareada.
 *
 *
 * @stereotype control
 */
public class TechniqueAnalisysGroupsSignsRanked implements ITechnique
{
    private TechniqueOutput toOutput = null; // Salida de datos

    private String strTechniqueClassName = "";
    private String strTechniqueName = "";

    /**
     * Raw value vectors as read from the input; the numeric arrays below are built from these, not
     * from the converted vectors.
     */
    private Vector vtrFirstVar = null;
    private String strFirstVarName = ""; // Nombre de la primera variable
    private Vector vtrSecondVar = null;
    private String strSecondVarName = ""; // Nombre de la segunda variable

    private double[] adValuesFirstVar = null;
    private double[] adValuesSecondVar = null;
    /**
     * Holds first minus second for each index, so its length equals the first variable's length.
     */
    private double[] adValuesDiff = null;

    private double dblNullHyp = 0; // Mediana de contraste
    private String strAltHyp = "not equal";
    private int intAltHyp = 0; // Tipo del contraste: 0 --> bilateral, 1 --> menor que, 2 --> mayor que

    /**
     * Constructor por defecto de la clase
     */
    public TechniqueAnalisysGroupsSignsRanked ()
    {
        // The same output object is returned by every solve call on this instance, so results and
        // errors from one call stay in it for later calls.
        toOutput = new TechniqueOutput();
    }

    /**
     * Asigna el valor de los parametros leyendo los vectores asociados a las variables
     * imprime un error si se da alguna inconsistencia.
     * asigna los valores convertidos y la diferencia entre ambas variables (adValuesDiff).
     * @param tiInput TechniqueInput que contiene las variables y demas entradas.
     * @return Devuelve true si no hubo error.
     */
    private boolean getParameters(TechniqueInput tiInput)
    {
        CommonUtilities cuElement = new CommonUtilities ();
        Vector vtrDblFirstVar = null;
        Vector vtrDblSecondVar = null;
        VariableInfo viData = null;
        Object objElement = null;

        try
        {
            strTechniqueClassName = tiInput.getTechniqueClassName();
            strTechniqueName = tiInput.getTechniqueName();
            // The variables are looked up by these fixed keys; a missing entry or a
            // non-VariableInfo object stops the technique with an error.
            objElement = tiInput.getVariables().getSingleVariable("1ª Variable Pareada");
            if (objElement == null || !(objElement instanceof VariableInfo))
            {
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorVariable"));
                return false;
            }
            viData = (VariableInfo)objElement;
            vtrFirstVar = viData.getVariableValues();
            strFirstVarName = viData.getVariableName();
            if (strFirstVarName == null)
            {
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameVariable"));
                return false;
            }            

            objElement = tiInput.getVariables().getSingleVariable("2ª Variable Pareada");
            if (objElement == null || !(objElement instanceof VariableInfo))
            {
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorVariable"));
                return false;
            }
            viData = (VariableInfo)objElement;
            vtrSecondVar = viData.getVariableValues();
            strSecondVarName = viData.getVariableName();
            if (strSecondVarName == null)
            {
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameVariable"));
                return false;
            }


            // Each option is applied only when present with the right type, so an absent option
            // keeps the value from the field default or from an earlier call on this object.
            if (tiInput.getOptionValue("Null Hypothesis") != null &&
                tiInput.getOptionValue("Null Hypothesis") instanceof Double)
                dblNullHyp = (Double)tiInput.getOptionValue("Null Hypothesis");
            if (tiInput.getOptionValue("Alternative Hypothesis") != null &&
                tiInput.getOptionValue("Alternative Hypothesis") instanceof String)
                strAltHyp = (String)tiInput.getOptionValue("Alternative Hypothesis");
            // The match is exact and case-sensitive; any other string leaves intAltHyp at its
            // previous value, which is 0 (two-sided) on a new object.
            if ( strAltHyp.compareTo("not equal")==0)
                intAltHyp = 0;
            if ( strAltHyp.compareTo("less than")==0)
                intAltHyp = 1;
            if ( strAltHyp.compareTo("greater than")==0)
                intAltHyp = 2;


        }
        catch(Exception ex)
        {
            toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorInGetParameters"));
            return false;
        }

        // Each vector is converted only to check that it is quantitative: a null result means it
        // is not, and the error key says which variable failed, or both.
        if (vtrFirstVar!=null && vtrSecondVar!=null)
        {
            vtrDblFirstVar = cuElement.vtrDataToVtrDouble(vtrFirstVar);
            vtrDblSecondVar = cuElement. vtrDataToVtrDouble(vtrSecondVar);
            if(vtrDblFirstVar==null && vtrDblSecondVar==null)
            {
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedrankedvariablequantitative"));
                return false;
            }
            if(vtrDblFirstVar==null )
            {
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedrankedvariablequantitative1"));
                return false;
            }
            if(vtrDblSecondVar==null )
            {
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedrankedvariablequantitative2"));
                return false;
            }

            // The arrays are built from the original vectors, after they passed the quantitative
            // check above.
            adValuesFirstVar = ParseVector.toArrayDouble (vtrFirstVar);
            adValuesSecondVar = ParseVector.toArrayDouble (vtrSecondVar);
            // A second variable longer than the first is accepted, and its extra entries are
            // ignored. A shorter one is rejected so that the loop below stays inside the array
            // bounds.
            if (adValuesSecondVar.length < adValuesFirstVar.length)
            {
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorInGetParameters"));
                return false;
            }
            adValuesDiff = new double[adValuesFirstVar.length];

            for (int i=0; i<adValuesFirstVar.length; i++)
                adValuesDiff[i] = adValuesFirstVar[i] - adValuesSecondVar[i];
        }
        else
        {
            toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorVariable"));
            return false;
        }
        return true;
    }


    /**
     * Realiza el calculo y asigna las salidas en TechniqueOutput
     * @param tiInput Entradas necesarias
     * @return Salidas de la ejecución
     */
    public TechniqueOutput solve(TechniqueInput tiInput)
    {
        String strSol = "";
        // getRankTest is called only after the parameters loaded without error; otherwise toOutput
        // holds just the error.
        if (getParameters(tiInput))
        {
            // Cálculo
            strSol = getRankTest ( dblNullHyp,intAltHyp,1 );
            Debug.stringOutput (strSol);
        }
        
        return toOutput;
    }


    /**
     * Probar el contraste; los resultados se asignan en TechniqueOutput
     */
    public String getRankTest (double med, int tipo, int opt)
    {
        CommonUtilities cuElement = new CommonUtilities();
        String sal = "";
        int mayor = 0;
        int menor = 0;
        double estadistico = 0;
        double pvalue = 0;
        int intK = 0;
        int intTotal = 0;
        double dblEK = 0;
        double dblVK = 0;

        // Contando mayores y menores
        for ( int i = 0; i < adValuesDiff.length; i++ )
        {
            // Differences exactly equal to the median are counted in neither total, so they do not
            // affect the statistic.
            if ( adValuesDiff[i] > med )
            {
                mayor++;
            }
            else
            {
                if ( adValuesDiff[i] < med )
                {
                    menor++;
                }
            }
        }

        Vector vtrDblDataDiff = ParseVector.toVector(adValuesDiff);
        Vector vtrDiffValues = cuElement.extractDifferentElements (vtrDblDataDiff);
        // A constant difference equal to the null median would leave mayor and menor at zero,
        // making the variance zero. The check compares against the field dblNullHyp, which equals
        // med when called from solve.
        if (vtrDiffValues.size ()==1 && ((Double)vtrDiffValues.elementAt (0)).doubleValue ()==dblNullHyp)
        {
            toOutput.errorOcurred ("La variable diferencia no puede ser constante con el\n"+
                                   "valor de la mediana de contraste igual a la mediana de la muestra");
        }
        else
        {
        // Calculo del estadístico del contraste
        intTotal = mayor + menor;
        // Under the null hypothesis, K is binomial on the untied differences with p 0.5, giving
        // mean n/2 and variance n/4; for example, 10 untied differences give E = 5 and V = 2.5.
        dblEK = intTotal / 2.0;
        dblVK = intTotal / 4.0;

        switch ( tipo )
        {
        case 0:
            // "no es igual a"
            if ( mayor > menor )
                intK = menor;
            else
                intK = mayor;

            // Two-sided: K is the smaller count. With 7 above and 3 below, K = 3 and z = (3 - 5) /
            // 1.581 ≈ -1.265, and the p value doubles the right tail at |z| ≈ 1.265.
            estadistico = ( intK - dblEK ) / Math.sqrt( dblVK );
            pvalue = 2 * Distributions.normalUnilatRight( Math.abs( estadistico ) );
            break;

        case 1:
            // "menor que"
            intK = mayor;
            // For "less than", K is the count above the median, so few values above the median
            // give a negative z; with 2 above and 8 below, z = (2 - 5) / 1.581 ≈ -1.897.
            estadistico = ( intK - dblEK ) / Math.sqrt( dblVK );
            pvalue = Distributions.normalUnilatLeft(estadistico);
            break;

        case 2:
            // "mayor que"
            intK = menor;
            // For "greater than", K is the count below the median, and it is passed to the same
            // left-tail function, so few values below the median give a negative z.
            estadistico = ( intK - dblEK ) / Math.sqrt( dblVK );
            pvalue = Distributions.normalUnilatLeft( estadistico );
            break;

        // For any other type, the statistic and p value stay 0, and no alternative hypothesis text
        // is stored.
        default:
            break;
        }

        // Asignar los resultados en TechniqueOutput
        statisticsFunctions sfElement = new statisticsFunctions (vtrDblDataDiff);
        toOutput.setResultValue ("Name Variable First", strFirstVarName);
        toOutput.setResultValue ("Name Variable Second", strSecondVarName);
        // Size counts every difference, including those tied with the median, while the statistic
        // uses only the untied total.
        toOutput.setResultValue ("Size",new Integer (adValuesDiff.length));
        // The reported middle value is statisticsFunctions' median of the differences, not the
        // median under test.
        toOutput.setResultValue ("Middle",new Double (sfElement.getMedian () ));
        toOutput.setResultValue ("Null Hypothesis",new Double (med));
		
        switch(tipo){
			case 0:
				toOutput.setResultValue ("Alternative Hypothesis",LanguageSpecificManager.getLiteral ("noequal"));
				break;
			case 1:
				toOutput.setResultValue ("Alternative Hypothesis",LanguageSpecificManager.getLiteral ("less"));
				break;
			case 2:
				toOutput.setResultValue ("Alternative Hypothesis",LanguageSpecificManager.getLiteral ("greater"));
				break;
			default:
				break;
		}
		
        // Number Lower and Number Upper are the counts below and above med, so Number Lower +
        // Number Upper equals the untied total behind the statistic.
        toOutput.setResultValue ("Number Lower",new Integer (menor));
        toOutput.setResultValue ("Number Upper",new Integer (mayor));
        toOutput.setResultValue ("Contrast Statistic",new Double (estadistico));
        toOutput.setResultValue ("P Value",new Double (pvalue));
        }
        return sal;
    }
}
