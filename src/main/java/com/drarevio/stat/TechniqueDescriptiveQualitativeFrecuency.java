/*
 * Builds a frequency table for one variable by turning each value into its String form and
 * counting equal strings. Each row gives a category, its count and its percentage of all cases,
 * and a total row follows. Both the raw row Vectors and their text rendering are stored in the
 * single TechniqueOutput.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.math.ParseVector;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

/**
 * Frequency table of one variable taken as labels, in the order the values first appear.
 */
public class TechniqueDescriptiveQualitativeFrecuency implements ITechnique {

    private TechniqueOutput toOutput = null;

    public TechniqueDescriptiveQualitativeFrecuency() {
        toOutput = new TechniqueOutput();
    }

    public TechniqueOutput solve(TechniqueInput tiInput) {
        VariableInfo viData = tiInput.getVariables().getSingleVariable("Variable");
        // A missing or empty variable is rejected, which also keeps intNumberOfCases nonzero for
        // the percentage division.
        if (viData == null || viData.getVariableValues() == null || viData.getVariableValues().size() <= 0) {
            toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorformatvariable"));
            return toOutput;
        }
        Vector vtrValues = new Vector();
        // Values are compared as text, so numbers written differently, such as 1 and 1.0, would
        // fall into different categories.
        for (int i = 0; i < viData.getVariableValues().size(); i++)
            vtrValues.addElement(String.valueOf(viData.getVariableValues().elementAt(i)));
        Vector vtrCategories = ParseVector.getDifferentValues(vtrValues);
        Vector vtrCounts = ParseVector.countElementsTimes(vtrValues);
        int intNumberOfCases = vtrValues.size();

        Vector vtrTotalData = new Vector();
        Vector vtrDataRow = new Vector();
        vtrDataRow.addElement(viData.getVariableName());
        vtrDataRow.addElement(LanguageSpecificManager.getLiteral("tablefrecuency"));
        vtrDataRow.addElement(LanguageSpecificManager.getLiteral("literalPercent") + " ");
        vtrTotalData.addElement(vtrDataRow.clone());
        vtrDataRow.clear();
        vtrDataRow.addElement("-");
        vtrTotalData.addElement(vtrDataRow.clone());
        double dblTotalPercent = 0;
        // The i-th category is paired with the i-th count, so both ParseVector results must list
        // categories in the same order. For example, 3 of 8 cases gives 37.50.
        for (int i = 0; i < vtrCategories.size(); i++) {
            int intCount = ((Integer) vtrCounts.elementAt(i)).intValue();
            double dblPercent = 100.0 * intCount / intNumberOfCases;
            // The total adds the unrounded percentages and is formatted once, so rounding of the
            // separate rows does not add up in it.
            dblTotalPercent += dblPercent;
            vtrDataRow.clear();
            vtrDataRow.addElement(vtrCategories.elementAt(i));
            vtrDataRow.addElement(String.valueOf(intCount));
            vtrDataRow.addElement(Misc.toString(dblPercent, 2) + " ");
            vtrTotalData.addElement(vtrDataRow.clone());
        }
        vtrDataRow.clear();
        vtrDataRow.addElement("-");
        vtrTotalData.addElement(vtrDataRow.clone());
        vtrDataRow.clear();
        vtrDataRow.addElement(LanguageSpecificManager.getLiteral("tabletotal"));
        vtrDataRow.addElement(String.valueOf(intNumberOfCases));
        vtrDataRow.addElement(Misc.toString(dblTotalPercent, 2) + " ");
        vtrTotalData.addElement(vtrDataRow.clone());

        toOutput.setTechniqueClassName(tiInput.getTechniqueClassName());
        toOutput.setTechniqueName(tiInput.getTechniqueName());
        toOutput.setResultValue("Name Variable", viData.getVariableName());
        toOutput.setResultValue("Number of Cases", new Integer(intNumberOfCases));
        toOutput.setResultValue("Vector totalresults", vtrTotalData);
        toOutput.setResultValue("totalresults", new TextTableConversion(vtrTotalData).getTable());
        return toOutput;
    }
}
