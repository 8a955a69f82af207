package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Fits Y on X, X^2, ... up to the "Polynomic Degree" option through MultipleLinearRegression and
 * lists, case by case, the observed value, the prediction and the residue, as
 * TechniqueMultiRegressionPredictions does.
 */
public class TechniqueAnalisysXYPolynomicRegressionPredictions implements ITechnique
{
	private TechniqueOutput tiOutput = null;

	/**
	 * True for the Residuos tab (TechniqueAnalisysXYPolynomicRegressionRemainder), which lists the
	 * same values in the form of TechniqueMultiRegressionResidues: case, Y, predicted Y, residue.
	 */
	private boolean boolCaseColumn = false;

	// constructor, creates the empty output object
	public TechniqueAnalisysXYPolynomicRegressionPredictions()
	{
		tiOutput = new TechniqueOutput();
	}

	public TechniqueAnalisysXYPolynomicRegressionPredictions(boolean boolCaseColumn)
	{
		this();
		this.boolCaseColumn = boolCaseColumn;
	}

	// fits the polynomial and fills tiOutput with the table of cases, or with the error
	public TechniqueOutput solve(TechniqueInput tiInput)
	{
		Object objX = tiInput.getVariables().getSingleVariable("Variable X");
		Object objY = tiInput.getVariables().getSingleVariable("Variable Y");
		if (!(objX instanceof VariableInfo)) {
			tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorformatvariablex"));
			return tiOutput;
		}
		if (!(objY instanceof VariableInfo)) {
			tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorformatvariabley"));
			return tiOutput;
		}
		CommonUtilities cuElement = new CommonUtilities();
		Vector vtrX = cuElement.vtrDataToVtrDouble(((VariableInfo) objX).getVariableValues());
		Vector vtrY = cuElement.vtrDataToVtrDouble(((VariableInfo) objY).getVariableValues());
		if (vtrX == null || vtrY == null) {
			tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedvariablexyquantitative"));
			return tiOutput;
		}
		String strNameVariableX = ((VariableInfo) objX).getVariableName();
		// Same default as the Modelo tab when no "Polynomic Degree" option is given.
		int intSelectedDegree = 2;
		if (tiInput.getOptionValue("Polynomic Degree") instanceof Integer)
			intSelectedDegree = ((Integer) tiInput.getOptionValue("Polynomic Degree")).intValue();

		// Columns X, X^2, ... in the [names, data] layout that MultipleLinearRegression expects.
		Vector vtrNames = new Vector();
		Vector vtrColumns = new Vector();
		for (int k = 1; k <= intSelectedDegree; k++) {
			Vector vtrColumn = new Vector();
			for (int i = 0; i < vtrX.size(); i++)
				vtrColumn.addElement(new Double(Math.pow(((Double) vtrX.get(i)).doubleValue(), k)));
			vtrNames.addElement(k == 1 ? strNameVariableX : strNameVariableX + "^" + k);
			vtrColumns.addElement(vtrColumn);
		}
		Vector vtrExplicativeVariables = new Vector();
		vtrExplicativeVariables.addElement(vtrNames);
		vtrExplicativeVariables.addElement(vtrColumns);

		Hashtable hashtableResult = (new MultipleLinearRegression(vtrY, vtrExplicativeVariables, 1)).Modelo_Reg();
		if (!hashtableResult.get("errorStatus").equals("NO ERROR")) {
			if (((String) hashtableResult.get("errorStatus")).equalsIgnoreCase("ERROR : Matrix Singular"))
				tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorMatrixSingular"));
			else
				tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorModelRegMultipleLinear"));
			return tiOutput;
		}
		// Element 1 of the result holds the adjusted values (0) and the residues (1).
		Vector vtrOUTB = (Vector) ((Vector) hashtableResult.get("result")).get(1);
		Vector vtrValueAdjusted = (Vector) vtrOUTB.get(0);
		Vector vtrResidue = (Vector) vtrOUTB.get(1);

		tiOutput.setTechniqueClassName(tiInput.getTechniqueClassName());
		tiOutput.setTechniqueName(tiInput.getTechniqueName());
		tiOutput.setResultValue("Name Variable X", strNameVariableX);
		tiOutput.setResultValue("Name Variable Y", ((VariableInfo) objY).getVariableName());
		tiOutput.setResultValue("Number of Cases", new Integer(vtrY.size()));
		tiOutput.setResultValue("Polynomic Degree", new Integer(intSelectedDegree));

		Vector vtrDataRow = new Vector();
		Vector vtrTotalData = new Vector();
		vtrDataRow.addElement("-");
		vtrTotalData.addElement(vtrDataRow.clone());
		vtrDataRow.clear();
		if (boolCaseColumn) {
			vtrDataRow.addElement(LanguageSpecificManager.getLiteral("tableCase"));
			vtrDataRow.addElement(LanguageSpecificManager.getLiteral("tableY"));
			vtrDataRow.addElement(LanguageSpecificManager.getLiteral("tablePredictionsY"));
		}
		else {
			vtrDataRow.addElement(LanguageSpecificManager.getLiteral("tableValueObs"));
			vtrDataRow.addElement(LanguageSpecificManager.getLiteral("tableValueAdjusted"));
		}
		vtrDataRow.addElement(LanguageSpecificManager.getLiteral("tableResidue"));
		vtrTotalData.addElement(vtrDataRow.clone());
		vtrDataRow.clear();
		vtrDataRow.addElement("-");
		vtrTotalData.addElement(vtrDataRow.clone());
		for (int i = 0; i < vtrY.size(); i++) {
			vtrDataRow.clear();
			// Case numbers are 1-based, so index 0 is shown as case 1.
			if (boolCaseColumn)
				vtrDataRow.addElement(Integer.toString(i + 1));
			vtrDataRow.addElement(Misc.toString(((Double) vtrY.get(i)).doubleValue(), 4) + " ");
			vtrDataRow.addElement(Misc.toString(((Double) vtrValueAdjusted.get(i)).doubleValue(), 4) + " ");
			vtrDataRow.addElement(Misc.toString(((Double) vtrResidue.get(i)).doubleValue(), 4) + " ");
			vtrTotalData.addElement(vtrDataRow.clone());
		}
		vtrDataRow.clear();
		vtrDataRow.addElement("-");
		vtrTotalData.addElement(vtrDataRow.clone());
		tiOutput.setResultValue("totalresults", (new TextTableConversion(vtrTotalData)).getTable());
		tiOutput.setResultValue("Vector Total Results", vtrTotalData);
		return tiOutput;
	}
}
