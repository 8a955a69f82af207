package com.drarevio.stat;

import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.VariableTableData;

import java.util.Hashtable;

/**
 * The TechniqueGroupedFisher is responsible of running the process of grouped
 * Fisher.
 */
public class TechniqueGroupedFisher implements ITechnique {
	
	/**Table of absolute frequency**/
	private int[][]				intDataMatrix			= null;
	
	/**Variable data instance**/
	private VariableTableData	vtdData					= null;
	
	/**Name of the technique**/
	private String				strTechniqueName		= null;
	
	/**Name of the technique class**/
	private String				strTechniqueClassName	= null;
	
	/**Output used to return the Fisher values**/
	private TechniqueOutput	toFisherOutput = new TechniqueOutput();
	/**
     * Class constructor.
     */
    public TechniqueGroupedFisher() {
    }
    
    /**
     * Solve the process.
     * @param tiInput Technique input instance.
     * @return The output of the solve process.
     */
	public TechniqueOutput solve(TechniqueInput tiInput) {
		Hashtable	htFisherOutput;
		String		nameColumn1;
		String		nameColumn2;

		// If parameters fail, the error is already in toFisherOutput and it is returned as is.
		if (this.getParameters(tiInput)) {
			htFisherOutput = new Hashtable();
			nameColumn1 = "ROW";
			nameColumn2 = "COL";

			// Eval Fisher
			htFisherOutput = this.evalFisher();
			// Copies the Fisher results into the output.
			if (htFisherOutput != null) {
				// Fixed labels, unlike the table data.
				this.toFisherOutput.setResultValue("Name Variable First", nameColumn1);
				this.toFisherOutput.setResultValue("Name Variable Second", nameColumn2);

				// The Hashtable is read with the same keys evalFisher stores; the names must match
				// in both places.
				this.toFisherOutput.setResultValue("dSize", htFisherOutput.get("dSize"));

				this.toFisherOutput.setResultValue("dPValueBilateral",
						htFisherOutput.get("dPValueBilateral"));
				this.toFisherOutput.setResultValue("dPValueUnilateralIzquierda",
						htFisherOutput.get("dPValueUnilateralIzquierda"));
				this.toFisherOutput.setResultValue("dPValueUnilateralDerecha",
						htFisherOutput.get("dPValueUnilateralDerecha"));
			} else {
				this.toFisherOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorInGetParameters"));
			}
		}
		// If evalFisher returned null, no result values are set and an error is recorded instead.
		return this.toFisherOutput;

	}
	
	/**
     * Calculates the grouped Fisher.
     * @return A Hashtable with all the output values, keys are:<BR>
     *      <B>dSize:</B> Sample size.<BR>
     *      <B>dPValueUnilateralIzquierda:</B> Unilateral left test hypothesis.<BR>
     *      <B>dPValueUnilateralDerecha:</B> Unilateral right test hypothesis.<BR>
     *      <B>dPValueBilateral:</B> Bilateral test hypothesis.<BR>
     */
	public Hashtable evalFisher() {
		Hashtable	htFisher = new Hashtable();
		Fisher		fsh;
		int			sumTot;
		
		// -1 signals a value that could not be parsed.
		sumTot = this.sumAllValuesInTable();
		// Validate.
		if (sumTot != -1) {
			// Fisher receives the counts without totals.
			fsh = new Fisher(this.intDataMatrix);
			// In case there were errors quit.
			if (fsh.getError()) {
				// Errors reported by Fisher discard all results.
				return null;
			}
			
			htFisher.put("dSize", new Integer(sumTot));
			htFisher.put("dPValueUnilateralIzquierda", new Double(
					fsh.dPValueUnilateralIzquierda));
			htFisher.put("dPValueUnilateralDerecha", new Double(
					fsh.dPValueUnilateralDerecha));
			htFisher.put("dPValueBilateral", new Double(fsh.dPValueBilateral));
			
			return htFisher;
		}
		return null;
	}
	
	/**
     * Gets the parameters array.
     * @param input Technique input instance.
     * @return True if there were not errors, else false.
     */
    private boolean getParameters(TechniqueInput input) {
        VariableInfo    viData1         = null;
        VariableInfo    viData2         = null;
        Object          objElement      = null;
        LanguageSpecificManager lsmTemp = new LanguageSpecificManager();

        try {
            // Gets the class and technique name.      
            this.strTechniqueClassName = input.getTechniqueClassName();
            this.strTechniqueName = input.getTechniqueName();

            this.vtdData = (VariableTableData)
                input.getVariables().getValue("TABLEDATA");

            // getElem is column-first, so the four tests reject a 2x2 table with any all-zero
            // column or row. Only the exact text "0" counts as zero.
            if ((this.vtdData.tableValues.getElem(0, 0).compareToIgnoreCase("0") == 0 &&
                 this.vtdData.tableValues.getElem(0, 1).compareToIgnoreCase("0") == 0) || 
                (this.vtdData.tableValues.getElem(1, 0).compareToIgnoreCase("0") == 0 && 
                 this.vtdData.tableValues.getElem(1, 1).compareToIgnoreCase("0") == 0) ||
                (this.vtdData.tableValues.getElem(0, 0).compareToIgnoreCase("0") == 0 && 
                 this.vtdData.tableValues.getElem(1, 0).compareToIgnoreCase("0") == 0) ||
                (this.vtdData.tableValues.getElem(0, 1).compareToIgnoreCase("0") == 0 && 
                 this.vtdData.tableValues.getElem(1, 1).compareToIgnoreCase("0") == 0)) {

                this.toFisherOutput.errorOcurred(lsmTemp.getLiteral("errorexpectedtwocategories"));
                return false;
            }

            return true;
        } catch (Exception ex) {
            this.toFisherOutput.errorOcurred(lsmTemp.getLiteral("errorInGetParameters"));
        }
        return false;
    }
    
    /**
     * Fills the data matrix with the table values and sums all of them
     * @return summatory absolue frecuency, or -1 if a value is not a number
     */
    public int sumAllValuesInTable() {
        int i = 0, j = 0;
        int sum = 0;
        // Unlike the diagnostic matrix, this one has no total row or column.
        this.intDataMatrix = new int [this.vtdData.tableValues.NUMROWS][this.vtdData.tableValues.NUMCOLS];
        try {
            for(i = 0; i < this.vtdData.tableValues.NUMCOLS; i++) {
                for(j = 0; j < this.vtdData.tableValues.NUMROWS; j++) {
                    this.intDataMatrix[j][i] = Integer.parseInt(this.vtdData.tableValues.getElem(i, j));
                    sum = sum + this.intDataMatrix[j][i];
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any parse failure discards the sum. Cells filled before the failure stay in
            // intDataMatrix.
            sum = -1;
        }
        return sum;
    }
}
