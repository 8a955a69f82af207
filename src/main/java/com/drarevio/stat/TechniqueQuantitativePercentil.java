/*
 * Computes a set of percentiles of one quantitative variable and returns them in a
 * TechniqueOutput, both as a text table and as a vector of rows. solve drives the work.
 * getParameters reads the variable and up to eight requested percentile levels into the shared
 * htPercentilValues table. solve then replaces each table value with the computed percentile, and
 * setOutput reads the table back in ascending key order to build the result. setOutput uses
 * intSize and the table values that solve fills first, so it only gives meaningful output after
 * that loop. Any failure is recorded on tiOutput, which is returned either way.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class TechniqueQuantitativePercentil implements com.drarevio.stat.ITechnique{

    //constants
    private final int LOWERVALUEPERCENTIL = 0;
    /**
     * Inclusive bounds on accepted percentile levels; a numeric option outside 0..100 is dropped
     * rather than replaced by a default level.
     */
    private final int UPPERVALUEPERCENTIL = 100;

    //variables
    private Vector vtrData = null;
    private String strNameVariable = null;
    private int intSize = 0;
    /**
     * Maps each requested percentile level, as a Double key, to its value. Keys are unique, so two
     * options asking for the same level produce a single row.
     */
    private Hashtable htPercentilValues = null;
    /**
     * Created once in the constructor and returned by solve, so errors and results from
     * getParameters, solve and setOutput all collect on this one object.
     */
    private TechniqueOutput tiOutput = null;
    private String strTechniqueName = null;
    private String strTechniqueClassName = null;

    public TechniqueQuantitativePercentil(){
        htPercentilValues = new Hashtable();
        tiOutput = new TechniqueOutput();
    }

    /**
     * Returns false after recording a localized error if the "Variable" entry is missing, is not a
     * VariableInfo or has no name, or if any step throws. Only a true result lets solve go on.
     */
    private boolean getParameters(TechniqueInput tiInput){

        LanguageSpecificManager lsm = new LanguageSpecificManager();
        VariableInfo viData = null;
        Object objElement = null;
        CommonUtilities cuElement = new CommonUtilities();
        double dblValue = 0;

        try{

            strTechniqueClassName = tiInput.getTechniqueClassName();
            strTechniqueName = tiInput.getTechniqueName();
            // The variable is looked up under the fixed name "Variable"; its name and values are
            // kept in fields for solve and setOutput.
            objElement = tiInput.getVariables().getSingleVariable("Variable");
            if(objElement != null){

                if(objElement instanceof VariableInfo){

                    viData = (VariableInfo)objElement;
                    strNameVariable = viData.getVariableName();
                    vtrData = viData.getVariableValues();

                }else{

                    tiOutput.errorOcurred(lsm.getLiteral("errorformatvariable"));
                    return false;
                }

            }else{

                tiOutput.errorOcurred(lsm.getLiteral("errorformatvariable"));
                return false;

            }

            if(strNameVariable == null){

                tiOutput.errorOcurred(lsm.getLiteral("errorformatnamevariable"));
                return false;

            }

            //percentil one value
            objElement = tiInput.getOptionValue("Percentil Uno");
            // dataToDouble is called twice; this first call only decides whether the option is
            // numeric. A non-numeric option adds a default level (here 1), with the level itself
            // as a placeholder value that solve overwrites later.
            if(cuElement.dataToDouble(objElement) instanceof Double){

                dblValue = cuElement.dataToDouble(objElement).doubleValue();
                // Example: an option of 150 passes the numeric test but fails this range check, so
                // neither 150 nor the default 1 is added.
                if(dblValue >= LOWERVALUEPERCENTIL && dblValue <= UPPERVALUEPERCENTIL)
                    htPercentilValues.put(new Double(dblValue), new Double(0));

            }else
                htPercentilValues.put(new Double(1.0), new Double(1.0));

            //percentil two value
            objElement = tiInput.getOptionValue("Percentil Dos");
            if(cuElement.dataToDouble(objElement) instanceof Double){

                dblValue = cuElement.dataToDouble(objElement).doubleValue();
                if(dblValue >= LOWERVALUEPERCENTIL && dblValue <= UPPERVALUEPERCENTIL)
                    htPercentilValues.put(new Double(dblValue), new Double(0));

            }else
                htPercentilValues.put(new Double(5.0), new Double(5.0));

            //percentil three value
            objElement = tiInput.getOptionValue("Percentil Tres");
            if(cuElement.dataToDouble(objElement) instanceof Double){

                dblValue = cuElement.dataToDouble(objElement).doubleValue();
                if(dblValue >= LOWERVALUEPERCENTIL && dblValue <= UPPERVALUEPERCENTIL)
                    htPercentilValues.put(new Double(dblValue), new Double(0));

            }else
                htPercentilValues.put(new Double(10.0), new Double(10.0));

            //percentil four value
            objElement = tiInput.getOptionValue("Percentil Cuatro");
            if(cuElement.dataToDouble(objElement) instanceof Double){

                dblValue = cuElement.dataToDouble(objElement).doubleValue();
                if(dblValue >= LOWERVALUEPERCENTIL && dblValue <= UPPERVALUEPERCENTIL)
                    htPercentilValues.put(new Double(dblValue), new Double(0));

            }else
                htPercentilValues.put(new Double(25.0), new Double(25.0));

            //percentil five value
            objElement = tiInput.getOptionValue("Percentil Cinco");
            if(cuElement.dataToDouble(objElement) instanceof Double){

                dblValue = cuElement.dataToDouble(objElement).doubleValue();
                if(dblValue >= LOWERVALUEPERCENTIL && dblValue <= UPPERVALUEPERCENTIL)
                    htPercentilValues.put(new Double(dblValue), new Double(0));

            }else
                htPercentilValues.put(new Double(75.0), new Double(75.0));

            //percentil six value
            objElement = tiInput.getOptionValue("Percentil Seis");
            if(cuElement.dataToDouble(objElement) instanceof Double){

                dblValue = cuElement.dataToDouble(objElement).doubleValue();
                if(dblValue >= LOWERVALUEPERCENTIL && dblValue <= UPPERVALUEPERCENTIL)
                    htPercentilValues.put(new Double(dblValue), new Double(0));

            }else
                htPercentilValues.put(new Double(90.0), new Double(90.0));

            //percentil seven value
            objElement = tiInput.getOptionValue("Percentil Siete");
            if(cuElement.dataToDouble(objElement) instanceof Double){

                dblValue = cuElement.dataToDouble(objElement).doubleValue();
                if(dblValue >= LOWERVALUEPERCENTIL && dblValue <= UPPERVALUEPERCENTIL)
                    htPercentilValues.put(new Double(dblValue), new Double(0));

            }else
                htPercentilValues.put(new Double(95.0), new Double(95.0));

            //percentil eight value
            objElement = tiInput.getOptionValue("Percentil Ocho");
            if(cuElement.dataToDouble(objElement) instanceof Double){

                dblValue = cuElement.dataToDouble(objElement).doubleValue();
                if(dblValue >= LOWERVALUEPERCENTIL && dblValue <= UPPERVALUEPERCENTIL)
                    htPercentilValues.put(new Double(dblValue), new Double(0));

            }else
                htPercentilValues.put(new Double(99.0), new Double(99.0));


        }catch(Exception e){

            // Any exception while reading the input or the options ends here, for instance when
            // getVariables returns null.
            tiOutput.errorOcurred(lsm.getLiteral("errorformatparameter"));
            return false;
        }

        return true;
    }

    /**
     * Copies the enumeration into a new Vector in enumeration order; a null enumeration yields
     * null.
     */
    private Vector getVectorFromEnumeration(Enumeration enData){

        Vector vtrData = null;

        if(enData != null){

            vtrData = new Vector();
            while(enData.hasMoreElements())
                vtrData.addElement(enData.nextElement());

        }

        return vtrData;

    }

    private void setOutput(){

        Object objElement = null;
        Double DblValue = null;
        Double DblKeyElement = null;
        String strNameElement = null;
        Enumeration enKeysPercentil = null;
        Vector vtrKeysPercentil = null;
        CommonUtilities cuElement = new CommonUtilities();
        Vector vtrTotalData = new Vector();
        Vector vtrRowData = null;
        String strTotalResults = null;
        TextTableConversion ttcTotalResults = null;

        tiOutput.setTechniqueClassName(strTechniqueClassName);
        tiOutput.setTechniqueName(strTechniqueName);
        tiOutput.setResultValue("Name Variable", new String(strNameVariable));
        // intSize is the count of converted data values, set in solve just before this method
        // runs.
        tiOutput.setResultValue("Number of Cases", new Integer(intSize));

        enKeysPercentil = htPercentilValues.keys();
        if(enKeysPercentil != null){

            vtrKeysPercentil = getVectorFromEnumeration(enKeysPercentil);
            // Hashtable key order is unspecified, so the keys are sorted with orderData to list
            // rows by ascending level.
            vtrKeysPercentil = cuElement.orderData(vtrKeysPercentil);
            for(int i = 0; i < vtrKeysPercentil.size(); i++){

                DblKeyElement = (Double)vtrKeysPercentil.elementAt(i);
                objElement = htPercentilValues.get(DblKeyElement);
                if(objElement != null){

                    DblValue = (Double) objElement;
                    vtrRowData = new Vector();
                    // Each row has two cells: the level with a percent sign (key 25.0 becomes
                    // "25.0%"), and the percentile value passed through Misc.toString with 2 and
                    // followed by a space.
                    vtrRowData.addElement(DblKeyElement.toString() + "%");
                    vtrRowData.addElement(Misc.toString(DblValue.doubleValue(), 2) + " ");
                    vtrTotalData.addElement(vtrRowData.clone());

                }

            }

            if(vtrTotalData != null){

                // The rows become one text table stored under "totalresults", while the row
                // vectors themselves go under "Vector totalresults".
                ttcTotalResults = new TextTableConversion(vtrTotalData);
                strTotalResults = ttcTotalResults.getTable();

            }

            tiOutput.setResultValue("totalresults", strTotalResults);
            tiOutput.setResultValue("Vector totalresults", vtrTotalData);

        }


    }


    /**
     * Runs getParameters, converts the data to Doubles, computes every requested percentile and
     * then calls setOutput. When the parameters are bad or the data cannot be converted, the
     * returned output carries only the error.
     */
    public TechniqueOutput solve(TechniqueInput tiInput){

        Vector vtrDblData = null;
        Vector vtrOrderData = null;
        Enumeration enKeysPercentil = null;
        double dblKeyElement = 0.0;
        double dblPercentil = 0.0;
        CommonUtilities cuElement = new CommonUtilities();
        statisticsFunctions sfElement = null;
        LanguageSpecificManager lsm = new LanguageSpecificManager();

        if(getParameters(tiInput)){

            // A null result means the values could not be used as quantitative data, which leads
            // to the "errorexpectedvariablequantitative" error below.
            vtrDblData = cuElement.vtrDataToVtrDouble(vtrData);
            if(vtrDblData != null){

                sfElement = new statisticsFunctions(vtrDblData);
                intSize = vtrDblData.size();
                enKeysPercentil = htPercentilValues.keys();

                if(enKeysPercentil != null){

                    // Each key is put back with its computed percentile; since only existing keys
                    // are rewritten, the set of keys being enumerated does not change.
                    while(enKeysPercentil.hasMoreElements()){

                        dblKeyElement = ((Double)enKeysPercentil.nextElement()).doubleValue();
                        dblPercentil = sfElement.getPercentil(dblKeyElement);
                        htPercentilValues.put(new Double(dblKeyElement), new Double(dblPercentil));

                    }

                }

                // Must come after the loop, because setOutput reads both intSize and the computed
                // values from the table.
                setOutput();

            }else

                tiOutput.errorOcurred(lsm.getLiteral("errorexpectedvariablequantitative"));

            return tiOutput;

        }else

            return tiOutput;

    }

}
