/*
 * Runs the Friedman rank test implementation of ITechnique on a fixed design of 24 observations:
 * six treatment groups crossed with four blocks, with one response value per cell. Three builders
 * create the response, group and block columns as parallel string vectors. getDataAnovaFriedman1
 * packs these columns into a TechniqueInput, and testAnovaFriedman1 passes that input to the
 * technique made in setUp, after which compareResultAnovaFriedman1 checks the output. The checks
 * read named scalar results and per-group rows from the "vectortotalresults" vector, rounding each
 * double to four decimals before an exact comparison. Position i in all three columns is the same
 * observation, so the columns must keep the same length and order.
 */
package com.drarevio.test;

import com.drarevio.stat.AnovaFriedman;
import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableInfo;
import com.drarevio.stat.VariableSets;

import java.util.Hashtable;
import java.util.Vector;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
 * <P>
 * Descripcion : Suite de Pruebas para la clase AnovaFriedman.
 * </p>
 */
public class testAnovaFriedman extends TestCase
{
    private ITechnique technique;

    public testAnovaFriedman(String name)
    {
        super(name);
    }

    public static void main(String args[])
    {
        // Loads the test class by name only the first time and caches it in testClass, then runs
        // every test method in it with the text runner.
        TestRunner.run(testClass == null ? (testClass = classForName("com.drarevio.test.testAnovaFriedman")) : testClass);
    }

    /**
     * JUnit calls this before each test method, so every solve call works on a fresh AnovaFriedman
     * with no state carried over from another test.
     */
    protected void setUp()
    {
        //Creo un objeto AnovaFriedman.
        technique = new AnovaFriedman();
    }

    /**
     * Response column: entry i belongs to group i/4+1 and block i%4+1, as laid out by the other
     * two builders, so index 9, "5", is group 3 in block 2. Block 2 holds 7.3, 21, 5, 5, 23.3, 38
     * with a tie at 5, and block 4 holds 22 three times; those ties cause the fractional average
     * ranks expected later.
     */
    private VariableInfo getData1AnovaFriedman1()
    {
        VariableInfo viData = null;
        Vector vtrData      = new Vector();

        vtrData.addElement(new String("44.5"));
        vtrData.addElement(new String("7.3"));
        vtrData.addElement(new String("3.4"));
        vtrData.addElement(new String("22"));
        vtrData.addElement(new String("33"));
        vtrData.addElement(new String("21"));
        vtrData.addElement(new String("23.1"));
        vtrData.addElement(new String("22"));
        vtrData.addElement(new String("19.1"));
        vtrData.addElement(new String("5"));
        vtrData.addElement(new String("11.8"));
        vtrData.addElement(new String("22"));
        vtrData.addElement(new String("9.4"));
        vtrData.addElement(new String("5"));
        vtrData.addElement(new String("4.6"));
        vtrData.addElement(new String("5.8"));
        vtrData.addElement(new String("71.3"));
        vtrData.addElement(new String("23.3"));
        vtrData.addElement(new String("25.6"));
        vtrData.addElement(new String("68.2"));
        vtrData.addElement(new String("51.2"));
        vtrData.addElement(new String("38"));
        vtrData.addElement(new String("36"));
        vtrData.addElement(new String("52.6"));


        viData = new VariableInfo("RTA", vtrData, "quantitative");

        return viData;
    }


    /**
     * Explanatory column: each group label 1 to 6 fills four consecutive positions, giving six
     * treatments of four observations each, which is why every group row later expects n=4.
     */
    private VariableInfo getData2AnovaFriedman1()
    {
        VariableInfo viData = null;
        Vector vtrData      = new Vector();

        vtrData.addElement(new String("1"));
        vtrData.addElement(new String("1"));
        vtrData.addElement(new String("1"));
        vtrData.addElement(new String("1"));
        vtrData.addElement(new String("2"));
        vtrData.addElement(new String("2"));
        vtrData.addElement(new String("2"));
        vtrData.addElement(new String("2"));
        vtrData.addElement(new String("3"));
        vtrData.addElement(new String("3"));
        vtrData.addElement(new String("3"));
        vtrData.addElement(new String("3"));
        vtrData.addElement(new String("4"));
        vtrData.addElement(new String("4"));
        vtrData.addElement(new String("4"));
        vtrData.addElement(new String("4"));
        vtrData.addElement(new String("5"));
        vtrData.addElement(new String("5"));
        vtrData.addElement(new String("5"));
        vtrData.addElement(new String("5"));
        vtrData.addElement(new String("6"));
        vtrData.addElement(new String("6"));
        vtrData.addElement(new String("6"));
        vtrData.addElement(new String("6"));


        viData = new VariableInfo("Exp", vtrData, "qualitative");

        return viData;
    }

    /**
     * Block column cycles 1 to 4, so each block holds exactly one observation from each of the six
     * groups, the complete layout that the ranks are taken within.
     */
    private VariableInfo getData3AnovaFriedman1()
    {
        VariableInfo viData = null;
        Vector vtrData      = new Vector();

        vtrData.addElement(new String("1"));
        vtrData.addElement(new String("2"));
        vtrData.addElement(new String("3"));
        vtrData.addElement(new String("4"));
        vtrData.addElement(new String("1"));
        vtrData.addElement(new String("2"));
        vtrData.addElement(new String("3"));
        vtrData.addElement(new String("4"));
        vtrData.addElement(new String("1"));
        vtrData.addElement(new String("2"));
        vtrData.addElement(new String("3"));
        vtrData.addElement(new String("4"));
        vtrData.addElement(new String("1"));
        vtrData.addElement(new String("2"));
        vtrData.addElement(new String("3"));
        vtrData.addElement(new String("4"));
        vtrData.addElement(new String("1"));
        vtrData.addElement(new String("2"));
        vtrData.addElement(new String("3"));
        vtrData.addElement(new String("4"));
        vtrData.addElement(new String("1"));
        vtrData.addElement(new String("2"));
        vtrData.addElement(new String("3"));
        vtrData.addElement(new String("4"));

        viData = new VariableInfo("Bloque", vtrData, "qualitative");

        return viData;
    }

    /**
     * Puts the three columns under role keys and labels the request with the Friedman technique
     * name and quantitative type; the names inside each VariableInfo, not these keys, are what the
     * output is expected to echo back.
     */
    private TechniqueInput getDataAnovaFriedman1()
    {
        VariableSets vsData           = new VariableSets();
        Hashtable htVariables         = new Hashtable();
        VariableInfo viData1          = getData1AnovaFriedman1();
        VariableInfo viData2          = getData2AnovaFriedman1();
        VariableInfo viData3          = getData3AnovaFriedman1();

        htVariables.put("Variable Respuesta", viData1);
        htVariables.put("Variable Explicativa", viData2);
        htVariables.put("Variable Bloque", viData3);
        vsData.setVariableSets(htVariables);

        TechniqueInput technique =  new TechniqueInput();
        technique.setTechniqueName("TechniqueAnovaFriedman");
        technique.setTechniqueType("quantitative");
        technique.setVariables(vsData);

        return technique;
    }

    /**
     * The expected values follow from ranking within each block. Block 1 values by group are 44.5,
     * 33, 19.1, 9.4, 71.3, 51.2, which rank 4, 3, 2, 1, 6, 5; group 1 collects ranks 4, 3, 1, 3
     * over the four blocks, so 11/4 = 2.75. The rank sums 11, 14, 9.5, 5.5, 22, 22 give 1405.5/14
     * − 84 ≈ 16.39, and dividing by the tie correction 1 − 30/840 = 27/28 gives exactly 17.
     */
    private void compareResultAnovaFriedman1(TechniqueOutput toData)
    {
        //Tipo de dato y datos esperados para el resultado.
        String strDataExpectedNameVariable1             = "RTA";
        String strDataExpectedNameVariable2             = "Exp";
        String strDataExpectedNameVariable3             = "Bloque";
        int intDataExpectedNumberOfCases                = 24;

        //Tipo de dato y datos esperados para la tabla de resultados por grupo.
        int intDataExpectedN                            = 4;
        String strDataExpectedGroups1                   = "1";
        String strDataExpectedGroups2                   = "2";
        String strDataExpectedGroups3                   = "3";
        String strDataExpectedGroups4                   = "4";
        String strDataExpectedGroups5                   = "5";
        String strDataExpectedGroups6                   = "6";
        double dblDataExpectedAverageRank1              = 2.75;
        double dblDataExpectedAverageRank2              = 3.5;
        double dblDataExpectedAverageRank3              = 2.375;
        double dblDataExpectedAverageRank4              = 1.375;
        double dblDataExpectedAverageRank5              = 5.5;
        double dblDataExpectedAverageRank6              = 5.5;

        //Tipo de dato y datos esperados para los resultados estadisticos.
        double dblDataExpectedConcordanceCoefficient    = 0.8500;
        // The expected coefficient 0.85 equals 17 / (4 × 5), the statistic over blocks times
        // groups minus one, and 17 on a chi-square with 5 degrees of freedom gives a p-value near
        // 0.0045.
        double dblDataExpectedContrastStatistic         = 17.0;
        double dblDataExpectedPValue                    = 0.0045;

        //Elementos auxiliares.
        Vector vtrData        = null;       //Usado para guardar el vector de resultados totales.
        Vector vtrAux         = null;       //Variable auxiliar usada a traves de todo metodo.
        Object objElement   = null;       //Usado para guardar cada elemento resultado.

        // Per-group rows start at index 2, one row per group in label order; elements 0 and 1 are
        // not checked. A vector with fewer than eight elements throws
        // ArrayIndexOutOfBoundsException, which JUnit reports as an error rather than a failed
        // assertion.
        vtrData = (Vector) toData.getResultValue("vectortotalresults");

        //Se compara el nombre {RTA} de la variable 1.
        assertEquals(strDataExpectedNameVariable1, ((String) toData.getResultValue("Name Variable First")));

        //Se compara el nombre {Exp} de la variable 2.
        assertEquals(strDataExpectedNameVariable2, ((String) toData.getResultValue("Name Variable Second")));

        //Se compara el nombre {Bloque} de la variable 3.
        assertEquals(strDataExpectedNameVariable3, ((String) toData.getResultValue("Name Variable Third")));

        //Se compara el valor {0.8500} del coeficiente de concordancia.
        objElement = (Double) toData.getResultValue("W");
        // Rounding to four decimals before comparing with delta 0.0 means 0.84996 becomes 0.85 and
        // passes, while 0.84994 becomes 0.8499 and fails. A missing result returns null and the
        // unboxing throws NullPointerException.
        assertEquals(dblDataExpectedConcordanceCoefficient, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0d, 0.0);

        //Se compara el valor {17.00} del estadistico de contraste.
        objElement = (Double) toData.getResultValue("Contrast Statistic");
        assertEquals(dblDataExpectedContrastStatistic, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0d, 0.0);

        //Se compara el valor {0.0045} del p-value.
        objElement = (Double) toData.getResultValue("p-value");
        assertEquals(dblDataExpectedPValue, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0d, 0.0);

        //Se compara el valor {n=4} de los items en el grupo 1.
        vtrAux = (Vector) vtrData.elementAt(2);
        // Each group row holds the group label, the count and the average rank, all as strings.
        objElement = (String) vtrAux.elementAt(0);
        assertEquals(strDataExpectedGroups1, ((String) objElement));
        // The count string is trimmed first because Integer parsing rejects surrounding spaces
        // with NumberFormatException.
        objElement = new Integer(((String)vtrAux.elementAt(1)).trim());
        assertEquals(intDataExpectedN, ((Integer) objElement).intValue());
        // No trim is needed here, since Double's string parsing already ignores leading and
        // trailing whitespace.
        objElement = new Double((String)vtrAux.elementAt(2));
        assertEquals(dblDataExpectedAverageRank1, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0d, 0.0);

        //Se compara el valor {n=4} de los items en el grupo 2.
        vtrAux = (Vector) vtrData.elementAt(3);
        objElement = (String) vtrAux.elementAt(0);
        assertEquals(strDataExpectedGroups2, ((String) objElement));
        objElement = new Integer(((String)vtrAux.elementAt(1)).trim());
        assertEquals(intDataExpectedN, ((Integer) objElement).intValue());
        objElement = new Double((String)vtrAux.elementAt(2));
        assertEquals(dblDataExpectedAverageRank2, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0d, 0.0);

        //Se compara el valor {n=4} de los items en el grupo 3.
        vtrAux = (Vector) vtrData.elementAt(4);
        objElement = (String) vtrAux.elementAt(0);
        assertEquals(strDataExpectedGroups3, ((String) objElement));
        objElement = new Integer(((String)vtrAux.elementAt(1)).trim());
        assertEquals(intDataExpectedN, ((Integer) objElement).intValue());
        objElement = new Double((String)vtrAux.elementAt(2));
        assertEquals(dblDataExpectedAverageRank3, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0d, 0.0);

        //Se compara el valor {n=4} de los items en el grupo 4.
        vtrAux = (Vector) vtrData.elementAt(5);
        objElement = (String) vtrAux.elementAt(0);
        assertEquals(strDataExpectedGroups4, ((String) objElement));
        objElement = new Integer(((String)vtrAux.elementAt(1)).trim());
        assertEquals(intDataExpectedN, ((Integer) objElement).intValue());
        objElement = new Double((String)vtrAux.elementAt(2));
        assertEquals(dblDataExpectedAverageRank4, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0d, 0.0);

        //Se compara el valor {n=4} de los items en el grupo 5.
        vtrAux = (Vector) vtrData.elementAt(6);
        objElement = (String) vtrAux.elementAt(0);
        assertEquals(strDataExpectedGroups5, ((String) objElement));
        objElement = new Integer(((String)vtrAux.elementAt(1)).trim());
        assertEquals(intDataExpectedN, ((Integer) objElement).intValue());
        objElement = new Double((String)vtrAux.elementAt(2));
        assertEquals(dblDataExpectedAverageRank5, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0d, 0.0);

        //Se compara el valor {n=4} de los items en el grupo 6.
        vtrAux = (Vector) vtrData.elementAt(7);
        objElement = (String) vtrAux.elementAt(0);
        assertEquals(strDataExpectedGroups6, ((String) objElement));
        objElement = new Integer(((String)vtrAux.elementAt(1)).trim());
        assertEquals(intDataExpectedN, ((Integer) objElement).intValue());
        objElement = new Double((String)vtrAux.elementAt(2));
        assertEquals(dblDataExpectedAverageRank6, Math.round(((Double) objElement).doubleValue() * 10000) / 10000.0d, 0.0);
    }


    public void testAnovaFriedman1()
    {
        //Obtengo mis datos.
        TechniqueInput techniqueInput = getDataAnovaFriedman1();
        // solve is the only call into the technique, and all of its output is checked by
        // compareResultAnovaFriedman1.
        TechniqueOutput techniqueOutput = technique.solve(techniqueInput);

        //Contrasto el resultado con el resultado esperado.
        compareResultAnovaFriedman1(techniqueOutput);
    }



    //Cache de la clase de prueba, cargada por nombre la primera vez.
    static Class testClass;

    /**
     * Wraps the checked ClassNotFoundException in the unchecked NoClassDefFoundError, so main can
     * call this inline inside an expression without a try block.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
