package com.drarevio.stat;

import com.drarevio.Debug;
import com.drarevio.Misc;
import com.drarevio.math.Matrix;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Hashtable;
import java.util.Vector;

// this class computes the polynomic degree of a polynomic model with multiple regressions

public class TechniqueAnalisysXYPolynomicRegressionPolynomicDegree implements ITechnique
{
	/**
	 * One output object serves every call to solve, so results and errors from earlier calls on
	 * the same instance stay in it.
	 */
	private TechniqueOutput toOutput = null; // instance of object of output results
	// variables for parameters list
	private String strTechniqueName = null; // name of the technique to be performed
	private String strTechniqueClassName = null; // class name of the technique implementation
	// read variable Y
	private String strNameVariableY = ""; // name of the dependent variable
	private Vector vtrVariableY = null; // content of the dependent variable
	// read variable X (linear)
	private String strNameVariableX = ""; // name of the independent variable
	private Vector vtrVariableX = null; // content of the independent variable
	// variables to save calculation data
	private Vector vtrVariableX2 = null; // content of the independent variable X^2
	private Vector vtrVariableX3 = null; // content of the independent variable X^3
	/**
	 * Used when the input has no "Polynomic Degree" option. The option replaces it only when
	 * present.
	 */
	private int intSelectedDegree = 2; // degree selected by the user
	private double rSquareAdjusted1 = 0.0; // R Cuadrada ajustada para la regresi n lineal
	private double rSquareAdjusted2 = 0.0; // R Cuadrada ajustada para la regresi n cuadr tica
	private double rSquareAdjusted3 = 0.0; // R Cuadrada ajustada para la regresi n c bica

	// constructor, creates the output object
	public TechniqueAnalisysXYPolynomicRegressionPolynomicDegree()
	{
		toOutput = new TechniqueOutput();
	}

	// loads the variable information from the input data
// returns true if they have been collected sucessfully
	private boolean getParameters(TechniqueInput input)
	{
		Object objElement = null;
		VariableInfo viData = null;

		try
		{
			// variable setting
			strTechniqueClassName = input.getTechniqueClassName();
			strTechniqueName = input.getTechniqueName();

			// variable objects import
			objElement = (input.getVariables()).getSingleVariable("Variable X");
			if(objElement != null && objElement instanceof VariableInfo)
			{
				viData = (VariableInfo) objElement;
				vtrVariableX = viData.getVariableValues();
				strNameVariableX = viData.getVariableName();
				if(strNameVariableX == null)
				{
					toOutput.errorOcurred(LanguageSpecificManager.getLiteral(
							"errorformatnamevariablex"));
					return false;
				}
			}
			else
			{
				toOutput.errorOcurred(
						LanguageSpecificManager.getLiteral("errorformatvariablex"));
				return false;
			}

			objElement = (input.getVariables()).getSingleVariable("Variable Y");
			if(objElement != null && objElement instanceof VariableInfo)
			{
				viData = (VariableInfo) objElement;
				vtrVariableY = viData.getVariableValues();
				strNameVariableY = viData.getVariableName();
				if(strNameVariableY == null)
				{
					toOutput.errorOcurred(
							LanguageSpecificManager.getLiteral("errorformatnamevariabley"));
					return false;
				}
			}
			else
			{
				toOutput.errorOcurred(
						LanguageSpecificManager.getLiteral("errorformatvariabley"));
				return false;
			}

			// recovers polynomic degree
			Object objSelectedDegree = null;
			objSelectedDegree = input.getOptionValue("Polynomic Degree");
			if(objSelectedDegree != null)
			{
				// The option must be an Integer. Any other type throws here and is reported
				// through the catch below.
				intSelectedDegree = ((Integer) objSelectedDegree).intValue();
			}

			// calculates X^2 values
			vtrVariableX2 = new Vector();
			// Bounded by Y's size but indexes X, so X must hold at least as many entries as Y.
			// Each X entry must be a String parsable as a double. Either failure lands in the
			// catch as a parameter error.
			for (int i = 0; i < vtrVariableY.size(); i++)
			{
				double dblValue = (new Double((String) vtrVariableX.elementAt(i))).doubleValue();
				vtrVariableX2.addElement(new Double(Math.pow(dblValue, 2)));
			}

			// calculates X^3 values
			vtrVariableX3 = new Vector();
			for (int i = 0; i < vtrVariableY.size(); i++)
			{
				double dblValue = (new Double((String) vtrVariableX.elementAt(i))).doubleValue();
				vtrVariableX3.addElement(new Double(Math.pow(dblValue, 3)));
			}
		}
		catch(Exception ex)
		{
			toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorInGetParameters"));
			return false;
		}

		return true;
	}

	// runs the technique
	public TechniqueOutput solve(TechniqueInput tiInput)
	{
		// On failure the error is already recorded in toOutput, so it is returned without any
		// results.
		if(!getParameters(tiInput))
		{
			return toOutput;
		}
		toOutput.setResultValue("Name Variable X", strNameVariableX);
		toOutput.setResultValue("Name Variable Y", strNameVariableY);
		toOutput.setResultValue("Number of Cases", new Integer(vtrVariableX.size()));
		toOutput.setResultValue("Polynomic Degree", new Integer(intSelectedDegree));
		solve2(tiInput);
		return toOutput;
	}

	private void solve2(TechniqueInput tiInput)
	{
		// runs SLR (1st degree polynomic ANOVA)
		TechniqueAnalisysXYSimpleLinearRegressionAnova slrAnova = new
				TechniqueAnalisysXYSimpleLinearRegressionAnova();
		// The linear ANOVA uses the same input. Only its error flag and its "Vector totalresults"
		// table are used below.
		TechniqueOutput toSLRAnova = slrAnova.solve(tiInput); // returns result
		if(toSLRAnova.anyErrors()) // if any errors
		{
			toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorMatrixHasNoInverse"));
			return;
		}
		// runs polynomic regression of 2nd degree
		if(intSelectedDegree == 3)
		{
			// For degree 3 the shared input is switched to 2 so this run fits the quadratic model.
			// It is set back to 3 before the cubic run below, which also leaves the caller's
			// option at 3.
			tiInput.setOption("Polynomic Degree", new Integer(2));
		}
		TechniqueAnalisysXYPolynomicRegressionAnova prAnova2 = new
				TechniqueAnalisysXYPolynomicRegressionAnova();
		TechniqueOutput toPLAnova2 = prAnova2.solve(tiInput); // returns result

		if(toPLAnova2.anyErrors()) // if any errors
		{
			if(intSelectedDegree == 3)
			{
				tiInput.setOption("Polynomic Degree", new Integer(3));
			}
			toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorMatrixHasNoInverse"));
			return;
		}

		// runs polynomic regression of 3rd degree
		if(intSelectedDegree == 3)
		{
			tiInput.setOption("Polynomic Degree", new Integer(3));
		}
		TechniqueAnalisysXYPolynomicRegressionAnova prAnova3 = new
				TechniqueAnalisysXYPolynomicRegressionAnova(); // new empty object
		TechniqueOutput toPLAnova3 = prAnova3.solve(tiInput); // returns result
		if(toPLAnova3.anyErrors()) // if any errors
		{
			toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorMatrixHasNoInverse"));
			return;
		}

		// gets information from results
		Vector vtrSLRResults = (Vector) toSLRAnova.getResultValue("Vector totalresults");
		Vector vtrPLResults2 = (Vector) toPLAnova2.getResultValue("Vector totalresults");
		Vector vtrPLResults3 = (Vector) toPLAnova3.getResultValue("Vector totalresults");

		// gets SCModelo element from polynomic regression
		double dblSCModelo2 = (new Double(((String) ((Vector)
				vtrPLResults2.elementAt(2)).elementAt(1)).trim()));
		double dblSCModelo3 = (new Double(((String) ((Vector)
				vtrPLResults3.elementAt(2)).elementAt(1)).trim()));

		// gets SC of the SLR
		double dblSC1 = (new Double((String) ((Vector)
				vtrSLRResults.elementAt(2)).elementAt(1))).doubleValue();

		// partial results to get SC of the polynomic regression
		double dblSC2 = dblSCModelo2 - dblSC1;
		double dblSC3 = dblSCModelo3 - dblSC1 - dblSC2;

		// gets CMR element from polynomic regression
		double dblCMRSLR = 1.0; // 2nd or 3rd degree
		// The residual mean square comes from the highest-degree model fitted, read from row 3,
		// column 3 of its table.
		if(intSelectedDegree == 3)
		{
			dblCMRSLR = (new Double(((String) ((Vector)
					vtrPLResults3.elementAt(3)).elementAt(3)).trim()));
		}
		else
		{
			dblCMRSLR = (new Double(((String) ((Vector)
					vtrPLResults2.elementAt(3)).elementAt(3)).trim()));
		}

		// gets F-value
		double dblFValue1 = dblSC1 / dblCMRSLR;
		double dblFValue2 = dblSC2 / dblCMRSLR;
		double dblFValue3 = dblSC3 / dblCMRSLR;

		// gets p-value
		int intCMR = 1;
		Debug.stringOutput("CMR : " + (String) ((Vector) vtrPLResults3.elementAt(3)).elementAt(2));
		// The residual degrees of freedom (row 3, column 2) must parse as an int, or the exception
		// leaves solve uncaught.
		if(intSelectedDegree == 3)
		{
			intCMR = (new Integer(((String) ((Vector)
					vtrPLResults3.elementAt(3)).elementAt(2)).trim())).intValue();
		}
		else
		{
			intCMR = (new Integer(((String) ((Vector)
					vtrPLResults2.elementAt(3)).elementAt(2)).trim())).intValue();
		}

		// Right-tail F probability with 1 and intCMR degrees of freedom.
		double dblPValue1 = Distributions.FSnedecorUnilatRight(1, intCMR,
				dblFValue1);
		double dblPValue2 = Distributions.FSnedecorUnilatRight(1, intCMR,
				dblFValue2);
		double dblPValue3 = Distributions.FSnedecorUnilatRight(1, intCMR,
				dblFValue3);

		// calculates R-squared adjusted for 1st degree polynomic regression (linear)
		Vector vtrDblVariableX = new Vector();
		// Non-numeric X entries become 0 so each X stays paired with the Y at the same index.
		for (int i = 0; i < vtrVariableX.size(); i++)
		{
			String strValueX = (String) vtrVariableX.elementAt(i);
			if(Misc.isNumber(strValueX))
			{
				vtrDblVariableX.addElement(new Double(strValueX));
			}
			else
			{
				vtrDblVariableX.addElement(new Double(0));
			}
		}
		SimpleLinearRegression slrElement = new SimpleLinearRegression(vtrDblVariableX,
				vtrVariableY, "", "", 0);
		slrElement.setDataToModel(); // calculates model
		rSquareAdjusted1 = slrElement.getRSquare(); // gets R-Squared

		// calculates R-squared adjusted for 2nd degree polynomic regression
		Vector vtrExplicativeVars = new Vector();
		// The list is shared: the quadratic fit sees [X, X^2], then X^3 is appended for the cubic
		// fit. Appending X^3 before this call would change the quadratic model.
		vtrExplicativeVars.addElement(vtrVariableX.clone());
		vtrExplicativeVars.addElement(vtrVariableX2.clone());
		// RLM writes rSquareAdjusted2/3. On a singular X'X it records an error and leaves the
		// field at 0.0.
		RLM(vtrVariableY, vtrExplicativeVars, 2); // calculates model

		// calculates R-squared adjusted for 3rd degree polynomic regression
		vtrExplicativeVars.addElement(vtrVariableX3.clone());
		RLM(vtrVariableY, vtrExplicativeVars, 3); // calculates model

		// fills out result information
		// builds table to display result
		Vector vtrOutputTable = new Vector();
		Vector vtrRow = new Vector();

		// builds rows of output table
		// 1st row
		vtrRow.addElement("-");
		// Rows are added as clones because vtrRow is reused and cleared after each one.
		vtrOutputTable.addElement(vtrRow.clone());
		vtrRow.removeAllElements();

		// 2nd row
		vtrRow.addElement("Fuente ");
		vtrRow.addElement("Suma de\nCuadrados ");
		vtrRow.addElement("G.L. ");
		vtrRow.addElement("Cudrado \nMedio ");
		vtrRow.addElement("F-valor ");
		vtrRow.addElement("p-valor ");
		vtrRow.addElement("r cuadrado ");
		vtrOutputTable.addElement(vtrRow.clone());
		vtrRow.removeAllElements();

		// 3rd row
		vtrRow.addElement("-");
		vtrOutputTable.addElement(vtrRow.clone());
		vtrRow.removeAllElements();

		// 4th row
		vtrRow.addElement(strNameVariableX + " ");
		vtrRow.addElement(Misc.toString(dblSC1, 4) + " ");
		vtrRow.addElement("1 ");
		// With 1 degree of freedom the mean square equals the sum of squares.
		vtrRow.addElement(Misc.toString(dblSC1, 4) + " ");
		vtrRow.addElement(Misc.toString(dblFValue1, 4) + " ");
		vtrRow.addElement(Misc.toString(dblPValue1, 4) + " ");
		vtrRow.addElement(Misc.toString(rSquareAdjusted1, 4) + " ");
		vtrOutputTable.addElement(vtrRow.clone());
		vtrRow.removeAllElements();

		// 5th row
		vtrRow.addElement(strNameVariableX + "^2");
		vtrRow.addElement(Misc.toString(dblSC2, 4) + " ");
		vtrRow.addElement("1 ");
		vtrRow.addElement(Misc.toString(dblSC2, 4) + " ");
		vtrRow.addElement(Misc.toString(dblFValue2, 4) + " ");
		vtrRow.addElement(Misc.toString(dblPValue2, 4) + " ");
		vtrRow.addElement(Misc.toString(rSquareAdjusted2, 4) + " ");
		vtrOutputTable.addElement(vtrRow.clone());
		vtrRow.removeAllElements();

		// 6th row (if 3rd degree)
		if(intSelectedDegree == 3)
		{
			vtrRow.addElement(strNameVariableX + "^3");
			vtrRow.addElement(Misc.toString(dblSC3, 4) + " ");
			vtrRow.addElement("1 ");
			vtrRow.addElement(Misc.toString(dblSC3, 4) + " ");
			vtrRow.addElement(Misc.toString(dblFValue3, 4) + " ");
			vtrRow.addElement(Misc.toString(dblPValue3, 4) + " ");
			vtrRow.addElement(Misc.toString(rSquareAdjusted3, 4) + " ");
			vtrOutputTable.addElement(vtrRow.clone());
			vtrRow.removeAllElements();
		}

		// 7th row
		vtrRow.addElement("-");
		vtrOutputTable.addElement(vtrRow.clone());
		vtrRow.removeAllElements();

		// 8th row
		vtrRow.addElement("Modelo ");
		// For a degree other than 2 or 3 no SC cell is added, so this row is one cell shorter.
		if(intSelectedDegree == 2)
		{
			vtrRow.addElement(Misc.toString(dblSCModelo2, 4) + " ");
		}
		else if(intSelectedDegree == 3)
		{
			vtrRow.addElement(Misc.toString(dblSCModelo3, 4) + " ");
		}
		// Blank cells for the columns with no model value.
		vtrRow.addElement(" ");
		vtrRow.addElement(" ");
		vtrRow.addElement(" ");
		vtrRow.addElement(" ");
		vtrOutputTable.addElement(vtrRow.clone());
		vtrRow.removeAllElements();

		// converts the rows into a text table
		TextTableConversion txTable = new TextTableConversion(vtrOutputTable); // creates table
		String strOutPutTable = txTable.getTable(); // gets the table text
		toOutput.setResultValue("totalresults", strOutPutTable);
	}
// result = strOutPutTable (string with table data)

	// calculates the coefficients of the multiple regression model
	// intDegree: polynomic degree
	private void RLM(Vector vtrY, Vector vtrX, int intDegree)
	{
		// definitions
		// NOTE: explicative variables should be supplied in the vtrX matrix, in the X^l form,
		// X^2, X^3, etc

		// variable preparation
		int n = vtrY.size(); // number of elements
		int r = vtrX.size(); // number of explicative variables

		// fill in matrix X as (n, r+1) size, with explicative variables from vtrX
		// X should contain the constant explicative variable so beta[0] is called "constant"
		Matrix mtrxX = createMatrixX(vtrX);

		// fill in matrix Y as (n, 1) size, with dependent variable from vtrY
		Matrix mtrxY = createMatrixY(vtrY);

		// calculates X transposed
		Hashtable htXT = mtrxX.transpose(); // returns a Hashtable
		Matrix mtrxXT = (Matrix) htXT.get("result"); // gets matrix X'

		// calculates matrix X'*X
		Hashtable htXTX = mtrxXT.multiply(mtrxX); // returns a Hashtable
		Matrix mtrxXTX = (Matrix) htXTX.get("result"); // gets matrix X'*X

		// calculates determinante of matrix (X'*X)
		Hashtable htDetXTX = mtrxXTX.determinant();
		double dblDetXTX = (Double) htDetXTX.get("result");
		// Only an exactly zero determinant is rejected. A nearly singular X'X goes on to
		// inversion.
		if(dblDetXTX == 0)
		{
			toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorMatrixHasNoInverse"));
			return;
		}

		// calculates inverse of matrix (X'*X)
		Hashtable htXTX_1 = mtrxXTX.inverse(); // returns a Hashtable
		Matrix mtrxXTX_1 = (Matrix) htXTX_1.get("result");

		// calculates (X'*X)^-1*X'
		Hashtable htXTX_1XT = mtrxXTX_1.multiply(mtrxXT);
		Matrix mtrxXTX_1XT = (Matrix) htXTX_1XT.get("result");

		// calculates B=(X'*X)^-1*X'*y
		Hashtable htB = mtrxXTX_1XT.multiply(mtrxY);
		Matrix mtrxB = (Matrix) htB.get("result");
		for (int i = 0; i < mtrxB.getColumnCount(); i++)
		{
			for (int j = 0; j < mtrxB.getRowCount(); j++)
			{
			}
		}

		// calculates estimated Y
		Matrix mtrxEstimatedY = (Matrix) (mtrxX.multiply(mtrxB)).get("result");

		// calculates estimated Epsilon
		Matrix mtrxEstimatedEpsilon = new Matrix(n, 1);
		for (int i = 0; i < n; i++)
		{
			double dblYi = (Double) mtrxY.getValueAt(i, 0);
			double dblEstimatedYi = (Double) mtrxEstimatedY.getValueAt(i, 0);
			mtrxEstimatedEpsilon.setValueAt(i, 0, new Double(dblYi - dblEstimatedYi));
		}

		// calculates SSTO
		Matrix mtrxYTY = (Matrix) ((Matrix) mtrxY.transpose().get("result")).multiply(mtrxY).get(
				"result");
		double dblYTY = (Double) mtrxYTY.getValueAt(0, 0);
		double dblYmean = (new Stats(vtrY)).Media();
		// Total sum of squares about the mean: Y'Y - n*mean^2. Example: y = 1,2,3 gives 14 - 3*4 =
		// 2.
		double dblSCT = dblYTY - n * dblYmean * dblYmean;

		// calculates SSE
		double dblSCR = (Double) ((Matrix) (((Matrix) mtrxEstimatedEpsilon.transpose().get(
				"result")).multiply(mtrxEstimatedEpsilon).get("result"))).getValueAt(0, 0);

		// calculates model sum of squares
		double dblSCM = dblSCT - dblSCR;

		// calculates S^2
		double dblS2 = dblSCR / (n - (r + 1));

		// estimates covarionces[b]
		Matrix mtrxCovB = mtrxXTX_1.multiplyByValue(dblS2);

		// Standard errors are square roots of the diagonal of S^2*(X'X)^-1. Index 2 needs at least
		// two explicative columns, and index 3 is read only for degree 3.
		double dblEEB1 = Math.sqrt((Double) mtrxCovB.getValueAt(0, 0));
		double dblEEB2 = Math.sqrt((Double) mtrxCovB.getValueAt(1, 1));
		double dblEEB3 = Math.sqrt((Double) mtrxCovB.getValueAt(2, 2));
		double dblEEB4 = 0.0;
		if(intDegree == 3)
			dblEEB4 = Math.sqrt((Double) mtrxCovB.getValueAt(3, 3));

		int intGLR = n - (r + 1);
		int intGLM = r;
		int intGLT = n - 1;

		// calculates T-test for beta_i/s0_i
		double dblTValue1 = ((Double) mtrxB.getValueAt(0, 0)) / dblEEB1;
		double dblTValue2 = ((Double) mtrxB.getValueAt(1, 0)) / dblEEB2;
		double dblTValue3 = ((Double) mtrxB.getValueAt(2, 0)) / dblEEB3;
		double dblTValue4 = 0.0;
		if(intDegree == 3)
			dblTValue4 = ((Double) mtrxB.getValueAt(3, 0)) / dblEEB4;

		// Calculates the p-value
		double dblPValue1 = 2 * Distributions.StudentUnilatRight(Math.abs(dblTValue1), intGLR);
		double dblPValue2 = 2 * Distributions.StudentUnilatRight(Math.abs(dblTValue2), intGLR);
		double dblPValue3 = 2 * Distributions.StudentUnilatRight(Math.abs(dblTValue3), intGLR);
		double dblPValue4 = 0.0;
		if(intDegree == 3)
			dblPValue4 = 2 * Distributions.StudentUnilatRight(Math.abs(dblTValue4), intGLR);

		// Calculates CMM
		double dblCMM = dblSCM / intGLM;

		// Calculates CMR
		double dblCMR = dblSCR / intGLR;

		// Calculates F value for ANOVA
		double dblF = dblCMM / dblCMR;

		// Calculates p-value of F
		Distributions.FSnedecorUnilatRight(intGLM, intGLR, dblF);

		// calculates R-squared
		double dblRSquare = dblSCM / dblSCT;

		// stores R-squared as a percentage
		if(intDegree == 2)
		rSquareAdjusted2 = dblRSquare * 100;
		if(intDegree == 3)
		rSquareAdjusted3 = dblRSquare * 100;
	}

	// builds the (n, 1) matrix of the dependent variable
	private Matrix createMatrixY(Vector vtrY)
	{
		// variable preparation
		int n = vtrY.size(); // number of elements
		int r = 1; // number of explicative variables

		// fills in mtrxY matrix of size (n, 1) with data from vtrY
		Matrix mtrxY = new Matrix(n, 1);
		for (int j = 0; j < n; j++)
		{
			Object objValue = vtrY.elementAt(j);
			// String, Double and other Number entries are accepted. An entry of any other type is
			// not written.
			if(objValue instanceof String)
			{
				mtrxY.setValueAt(j, 0, new Double((String) objValue));
			}
			else if(objValue instanceof Double)
			{
				mtrxY.setValueAt(j, 0, (Double) objValue);
			}
			else if(objValue instanceof Number)
			{
				mtrxY.setValueAt(j, 0, new Double(((Number) objValue).doubleValue()));
			}
		}
		return mtrxY;
	}

	// builds a matrix with explicative variables
	private Matrix createMatrixX(Vector vtrX)
	{
		// variables preparation
		int n = ((Vector) vtrX.elementAt(0)).size(); // number of elements
		int r = vtrX.size(); // number of explicative variables

		// fills mtrxX matrix with explicative variables;
		// it is assumed the 1st column is full of 1's (corresponds to beta "0")
		// so the matrix is 1 column wider than vtrX
		Matrix mtrxX = new Matrix(n, 1 + r);
		for (int i = 0; i < n; i++)
		{
			for (int j = 0; j < (1 + r); j++)
			{
				if(j == 0)
				{
					mtrxX.setValueAt(i, j, new Double(1.0));
				}
				else
				{
					Object objValue = ((Vector) vtrX.elementAt(j - 1)).elementAt(i);
					if(objValue instanceof String)
					{
						mtrxX.setValueAt(i, j, new Double((String) objValue));
					}
					else if(objValue instanceof Double)
					{
						mtrxX.setValueAt(i, j, (Double) objValue);
					}
					else if(objValue instanceof Number)
					{
						mtrxX.setValueAt(i, j, new Double(((Number) objValue).doubleValue()));
					}
				}
			}
		}
		return mtrxX;
	}
}
