/*
 * Groups the numeric values of one variable into a chosen number of equal-width classes between
 * their minimum and maximum. The resulting table shows class limits and absolute, cumulative,
 * relative and cumulative relative frequencies. One pass over the data fills the class counts. A
 * second loop over the classes then builds the table rows together with the boundary and frequency
 * Vectors, which are stored next to the rendered table.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

/**
 * Frequency table of one quantitative variable grouped in classes of equal width between its
 * minimum and maximum (option "Numero de Clases", 5 when absent). Each class holds its lower
 * limit; the last one also holds the maximum.
 */
public class TechniqueDescriptiveQuantitativeClasses implements ITechnique {

    private static final int NUM_CLASSES = 5;

    private TechniqueOutput toOutput = null;

    public TechniqueDescriptiveQuantitativeClasses() {
        toOutput = new TechniqueOutput();
    }

    public TechniqueOutput solve(TechniqueInput tiInput) {
        CommonUtilities cuElement = new CommonUtilities();
        VariableInfo viData = tiInput.getVariables().getSingleVariable("Variable");
        if (viData == null) {
            toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorformatvariable"));
            return toOutput;
        }
        // A variable that cannot be converted to numbers, or has no values, is rejected before any
        // class is built.
        Vector vtrDblData = cuElement.vtrDataToVtrDouble(viData.getVariableValues());
        if (vtrDblData == null || vtrDblData.size() <= 0) {
            toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedanswervariablequantitative"));
            return toOutput;
        }
        int intNumClasses = NUM_CLASSES;
        // A missing, non-Integer, zero or negative option falls back to NUM_CLASSES.
        if (tiInput.getOptionValue("Numero de Clases") instanceof Integer)
            intNumClasses = ((Integer) tiInput.getOptionValue("Numero de Clases")).intValue();
        if (intNumClasses <= 0)
            intNumClasses = NUM_CLASSES;

        statisticsFunctions sfElement = new statisticsFunctions(vtrDblData);
        double dblMin = sfElement.getLeast(), dblMax = sfElement.getGreatest();
        // For example, a minimum of 2, a maximum of 12 and 5 classes give a width of 2.
        double dblWidth = (dblMax - dblMin) / intNumClasses;
        int[] aintFrecuency = new int[intNumClasses];
        for (int i = 0; i < vtrDblData.size(); i++) {
            double dblValue = ((Double) vtrDblData.elementAt(i)).doubleValue();
            // The value 7 goes to floor(2.5) = 2, the third class. The maximum 12 gives index 5,
            // which is clamped into the last class, so that class includes its upper end. When all
            // values are equal the width is 0, and every value lands in class 0.
            int intClass = dblWidth > 0 ? (int) Math.floor((dblValue - dblMin) / dblWidth) : 0;
            aintFrecuency[Math.min(intClass, intNumClasses - 1)]++;
        }

        Vector vtrIntervals = new Vector();
        Vector vtrFrecuency = new Vector();
        Vector vtrTotalData = new Vector();
        Vector vtrDataRow = new Vector();
        vtrDataRow.addElement("-");
        vtrTotalData.addElement(vtrDataRow.clone());
        vtrDataRow.clear();
        vtrDataRow.addElement(LanguageSpecificManager.getLiteral("tableclass"));
        vtrDataRow.addElement(LanguageSpecificManager.getLiteral("tablelowerlimit"));
        vtrDataRow.addElement(LanguageSpecificManager.getLiteral("tableupperlimit"));
        vtrDataRow.addElement(LanguageSpecificManager.getLiteral("tableabsolutefrecuency"));
        vtrDataRow.addElement(LanguageSpecificManager.getLiteral("tableabsolutefrecuencyaccumulated"));
        vtrDataRow.addElement(LanguageSpecificManager.getLiteral("tablerelativefrecuency"));
        vtrDataRow.addElement(LanguageSpecificManager.getLiteral("tablerelativefrecuencyaccumulated") + " ");
        vtrTotalData.addElement(vtrDataRow.clone());
        vtrDataRow.clear();
        vtrDataRow.addElement("-");
        vtrTotalData.addElement(vtrDataRow.clone());

        int intAccumulated = 0;
        double dblRelativeAccumulated = 0;
        // vtrIntervals ends with intNumClasses + 1 boundaries: the minimum, then each class's
        // upper limit.
        vtrIntervals.addElement(new Double(dblMin));
        for (int i = 0; i < intNumClasses; i++) {
            double dblLower = dblMin + dblWidth * i;
            // The last upper limit is taken as the maximum itself, so the final boundary matches
            // it even if min + width * n rounds differently.
            double dblUpper = (i == intNumClasses - 1) ? dblMax : dblMin + dblWidth * (i + 1);
            // The relative frequency is a fraction between 0 and 1, not a percentage; its running
            // sum reaches the total share, about 1, at the last class.
            double dblRelative = (double) aintFrecuency[i] / vtrDblData.size();
            intAccumulated += aintFrecuency[i];
            dblRelativeAccumulated += dblRelative;
            vtrIntervals.addElement(new Double(dblUpper));
            vtrFrecuency.addElement(new Integer(aintFrecuency[i]));
            vtrDataRow.clear();
            vtrDataRow.addElement(String.valueOf(i + 1));
            vtrDataRow.addElement(Misc.toString(dblLower, 4));
            vtrDataRow.addElement(Misc.toString(dblUpper, 4));
            vtrDataRow.addElement(String.valueOf(aintFrecuency[i]));
            vtrDataRow.addElement(String.valueOf(intAccumulated));
            vtrDataRow.addElement(Misc.toString(dblRelative, 2));
            vtrDataRow.addElement(Misc.toString(dblRelativeAccumulated, 2) + " ");
            vtrTotalData.addElement(vtrDataRow.clone());
        }
        vtrDataRow.clear();
        vtrDataRow.addElement("-");
        vtrTotalData.addElement(vtrDataRow.clone());

        toOutput.setTechniqueClassName(tiInput.getTechniqueClassName());
        toOutput.setTechniqueName(tiInput.getTechniqueName());
        toOutput.setResultValue("Name Variable", viData.getVariableName());
        toOutput.setResultValue("Number of Cases", new Integer(vtrDblData.size()));
        toOutput.setResultValue("Number of Classes", new Integer(intNumClasses));
        toOutput.setResultValue("Vector Intervals", vtrIntervals);
        toOutput.setResultValue("Vector Frecuency", vtrFrecuency);
        toOutput.setResultValue("Vector totalresults", vtrTotalData);
        toOutput.setResultValue("totalresults", new TextTableConversion(vtrTotalData).getTable());
        return toOutput;
    }
}
