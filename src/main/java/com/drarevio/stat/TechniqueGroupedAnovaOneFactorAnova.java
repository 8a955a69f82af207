/*
 * Runs a one-factor analysis of variance from summary rows instead of raw cases, where each group
 * supplies a name, size, mean and standard deviation. solve first calls getParameters, which
 * validates the TABLEDATA table and fills groups with one Hashtable per group. Only if that
 * succeeds does solve build an Anova from groups, copy its sums of squares, degrees of freedom,
 * mean squares, F and p values into fields, and call setOutput. setOutput reads those fields and
 * renders them as a text table inside toOutput, the same object where validation errors are
 * recorded.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.VariableTableData;

import java.util.Hashtable;
import java.util.Vector;

public class TechniqueGroupedAnovaOneFactorAnova implements ITechnique {
    private String strTechniqueName = null;
    private String strTechniqueClassName = null;

    private String strNameAnswerVariable = "";
    private java.util.Vector vtrAnswerVariable = null;

    private String strNameExplicativeVariable = "";
    private java.util.Vector   vtrExplicativeVariable = null;

    /**
     * Summed from the size column while parsing, then overwritten in solve by the count that Anova
     * reports.
     */
    private int intNumberOfCases = 0;

    private double dblSumatorySquareInterGroups = 0;
    private double dblSumatorySquareInsideGroups = 0;
    private double dblSumatorySquareTotal = 0;

    private int intLibertyDegreeInterGroups = 0;
    private int intLibertyDegreeInsideGroups = 0;
    private int intLibertyDegreeTotal = 0;

    private double dblMeanSquareInterGroups = 0;
    private double dblMeanSquareInsideGroups = 0;
    private double dblFValue = 0;
    private double dblPValue = 0;

    /**
     * Created once per instance and returned by solve, so errors and results from every call on
     * this instance land in the same object.
     */
    private TechniqueOutput toOutput = null;
    private VariableTableData vtdData = null;
    /**
     * Holds one Hashtable per group with the keys name, size, average and typdev; it is emptied at
     * the start of getParameters and handed to the Anova constructor in solve.
     */
    Vector groups = new Vector();

    public TechniqueGroupedAnovaOneFactorAnova() {
        toOutput = new TechniqueOutput();
    }

    /**
     * Assigns to the local variables the value of the received parameters.
     * If some received parameter is incorrect, then a false value is returned.
     * @param input The input gotten from the user.
     * @return true if all is ok.
     */

    private boolean getParameters(TechniqueInput input) {
        Object objElement = null;
        VariableInfo viData = null;
        int i = 0;
        java.util.Hashtable htGroupProperties;

        LanguageSpecificManager lsmManager = new LanguageSpecificManager();

        try {

            strTechniqueClassName = input.getTechniqueClassName();
            strTechniqueName = input.getTechniqueName();

            // The input must carry a VariableTableData under the key TABLEDATA; a missing or
            // differently typed value throws and is reported by the catch block as
            // errorInGetParameters.
            objElement = input.getVariables().getValue("TABLEDATA");
            vtdData = (VariableTableData)objElement;

            // The loop runs once per index below NUMCOLS; for index i, positions 0 to 3 of
            // getElem(i, ...) hold the group's name, size, mean and standard deviation.
            int numGroups = vtdData.tableValues.NUMCOLS;

            // Cleared so that a second solve on the same instance does not append to the groups of
            // the previous one.
            groups.removeAllElements();

            for (i=0; i<numGroups; i++) {

                htGroupProperties = new Hashtable();

                //Asigning names of groups and sizes.
                intNumberOfCases += Integer.parseInt( vtdData.tableValues.getElem(i, 1) );

                htGroupProperties.put("name",
                    vtdData.tableValues.getElem(i, 0));

                String strSize = vtdData.tableValues.getElem(i, 1);

                int nSize;
                if (!Misc.isNumber(strSize)) {
                    toOutput.errorOcurred("El tamaño de grupo no es valido");
                    return false;
                }

                double dblSize = (new Double(strSize)).doubleValue();
                nSize = ((new Integer(strSize)).intValue());

                if (dblSize - nSize != 0) {
                    toOutput.errorOcurred("El tamaño de grupo no es valido");
                    return false;
                }

                // checking size.
                if (nSize < 1) {
                    // Zero and negative sizes are rejected, so every stored size is at least 1.
                    toOutput.errorOcurred("El tamaño de grupo no puede ser menor o igual que cero");
                    return false;
                }

                //Asssigning
                htGroupProperties.put("size",
                    new Integer(nSize));

                // checking average.
                String strAverage = (vtdData.tableValues.getElem(i, 2));
                // The mean may be any number Misc.isNumber accepts, including zero or negative
                // values; unlike size and deviation it has no range check.
                if (!Misc.isNumber(strAverage)) {
                    toOutput.errorOcurred("La media del grupo no es valida");
                    return false;
                }

                htGroupProperties.put("average",
                    new Double(strAverage));

                // checking typdev.
                String strTypDev = (vtdData.tableValues.getElem(i, 3));

                if (!Misc.isNumber(strTypDev)) {
                    toOutput.errorOcurred("La desviación típica del grupo no es valida");
                    return false;
                }

                double dblTypDev = (new Double(strTypDev)).doubleValue();

                // typdev must be positive.
                if (!(dblTypDev > 0)) {
                    // Written as !(x > 0) so that zero, negative values and NaN all fail.
                    toOutput.errorOcurred("La desviación típica del grupo debe ser mayor que cero");
                    return false;
                }

                //Asssigning
                htGroupProperties.put("typdev",
                    new Double(dblTypDev));

                // A group is added only after all its checks pass; an early return leaves groups
                // partly filled, but solve then skips the Anova because getParameters returned
                // false.
                groups.addElement(htGroupProperties);
            }
        } catch (Exception ex) {
            // Any exception while reading the table, such as a missing cell or a failed cast, ends
            // here with one generic localized message in place of the specific messages above.
            toOutput.errorOcurred(lsmManager.getLiteral("errorInGetParameters"));
            return false;
        }

        return true;
    }

    /**
     * Sets the values obtained.
     */
    private void setOutput() {
        // vtrDataRow is reused for every row, so each row is stored as a clone; without the clone
        // every entry of vtrTotalData would be the same vector and show only the last row.
        Vector vtrDataRow = new Vector();
        Vector vtrTotalData = new Vector();

        String strTotalResults = null;

        TextTableConversion ttcTotalResults = null;

        LanguageSpecificManager lsmManager = new LanguageSpecificManager();

        toOutput.setTechniqueClassName(strTechniqueClassName);
        toOutput.setTechniqueName(strTechniqueName);
        toOutput.setResultValue("Number of Cases", new Integer(intNumberOfCases));

        vtrDataRow.clear();
        // Single-cell "-" rows are placed before and after the header, between the group rows and
        // the total row, and at the end.
        vtrDataRow.addElement(new String("-"));
        vtrTotalData.addElement(vtrDataRow.clone());

        vtrDataRow.clear();
        // The header has a blank label cell followed by five localized column titles, giving the
        // six cells that each data row below also fills.
        vtrDataRow.add(new String(" "));
        vtrDataRow.add(new String(lsmManager.getLiteral("tablesumatorysquare")));
        vtrDataRow.add(new String(lsmManager.getLiteral("tablelibertydegree")));
        vtrDataRow.add(new String(lsmManager.getLiteral("tablesquaremean")));
        vtrDataRow.add(new String(lsmManager.getLiteral("tablefvalue")));
        vtrDataRow.add(new String(lsmManager.getLiteral("tablepvalue")));
        vtrTotalData.add(vtrDataRow.clone());

        vtrDataRow.clear();
        vtrDataRow.addElement(new String("-"));
        vtrTotalData.addElement(vtrDataRow.clone());


        vtrDataRow.clear();
        vtrDataRow.addElement(new String(lsmManager.getLiteral("tableintergroups")));
        // Numbers are formatted with Misc.toString and argument 4 and given a trailing space; only
        // the total row's sum of squares omits that space.
        vtrDataRow.addElement((String.valueOf(Misc.toString(dblSumatorySquareInterGroups ,4))).concat(" "));
        vtrDataRow.addElement(Integer.toString(intLibertyDegreeInterGroups));
        vtrDataRow.addElement((String.valueOf(Misc.toString(dblMeanSquareInterGroups ,4))).concat(" "));
        vtrDataRow.addElement((String.valueOf(Misc.toString(dblFValue ,4))).concat(" "));
        vtrDataRow.addElement((String.valueOf(Misc.toString(dblPValue ,4))).concat(" "));
        vtrTotalData.addElement(vtrDataRow.clone());

        vtrDataRow.clear();
        vtrDataRow.addElement(new String(lsmManager.getLiteral("tableinsidegroups")));
        vtrDataRow.addElement((String.valueOf(Misc.toString(dblSumatorySquareInsideGroups ,4))).concat(" "));
        vtrDataRow.addElement(Integer.toString(intLibertyDegreeInsideGroups));
        vtrDataRow.addElement((String.valueOf(Misc.toString(dblMeanSquareInsideGroups ,4))).concat(" "));
        // F and p appear only on the inter-groups row, so the inside-groups row pads those two
        // cells with blanks.
        vtrDataRow.addElement(new String(" "));
        vtrDataRow.addElement(new String(" "));
        vtrTotalData.addElement(vtrDataRow.clone());

        vtrDataRow.clear();
        vtrDataRow.addElement(new String("-"));
        vtrTotalData.addElement(vtrDataRow.clone());

        vtrDataRow.clear();
        vtrDataRow.addElement(new String(lsmManager.getLiteral("tabletotalcorr")));
        vtrDataRow.addElement(Misc.toString(dblSumatorySquareTotal ,4));
        vtrDataRow.addElement(Integer.toString(intLibertyDegreeTotal));
        vtrDataRow.addElement(new String(" "));
        vtrDataRow.addElement(new String(" "));
        vtrDataRow.addElement(new String(" "));
        vtrTotalData.addElement(vtrDataRow.clone());

        vtrDataRow.clear();
        vtrDataRow.addElement(new String("-"));
        vtrTotalData.addElement(vtrDataRow.clone());

        // The rows are stored twice: rendered as one string under totalresults, and as the raw row
        // vector under Vector totalresults.
        ttcTotalResults = new TextTableConversion(vtrTotalData);
        strTotalResults = ttcTotalResults.getTable();
        toOutput.setResultValue("totalresults", strTotalResults);
        toOutput.setResultValue("Vector totalresults", vtrTotalData);

    }

    /**
     * Gets the parameters specified in <code>tiInput</code> and runs the
     * one-factor ANOVA on the grouped data.
     * @param tiInput The input gotten from the user.
     * @return The output to be presented to the user.
     */

    public TechniqueOutput solve(TechniqueInput tiInput) {
        CommonUtilities cuUtilities = new CommonUtilities();
        Vector vtrDblDataAnswer = null;
        Anova aElement = null;

        LanguageSpecificManager lsmManager = new LanguageSpecificManager();

        // getParameters must run first because it fills groups and vtdData; on failure it has
        // already recorded the error in toOutput, which is returned with no results.
        if (getParameters(tiInput)) {
            if (vtdData != null) {
                // The Anova getters are copied into fields because setOutput reads only fields,
                // never aElement.
                aElement = new Anova(groups);

                intNumberOfCases = aElement.getNumberOfCases();

                dblSumatorySquareInterGroups = aElement.getSSM();
                dblSumatorySquareInsideGroups = aElement.getSSE();
                dblSumatorySquareTotal = aElement.getSST();

                intLibertyDegreeInterGroups = aElement.getGLEG();
                intLibertyDegreeInsideGroups = aElement.getGLDG();
                intLibertyDegreeTotal = aElement.getGLT();

                dblMeanSquareInterGroups = aElement.getMSM();
                dblMeanSquareInsideGroups = aElement.getMSE();
                dblFValue = aElement.getFValue();
                dblPValue = aElement.getPValue();

                setOutput();

            } else {
                toOutput.errorOcurred(lsmManager.getLiteral("errorexpectedanswervariablequantitative"));
            }
        }

        return toOutput;
    }

}
