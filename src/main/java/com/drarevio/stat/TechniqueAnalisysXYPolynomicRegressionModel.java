/*
 * Fits a degree 2 or 3 polynomial regression of one response on one predictor by ordinary least
 * squares and reports the coefficients, their standard errors, t and p values, fit measures and
 * the Durbin-Watson statistic. solve first calls getParameters, which reads both variables and the
 * degree option into fields and precomputes the squared and, for degree 3, cubed predictor values.
 * solve then stacks X, X² and optionally X³ as explanatory columns and hands them with Y to RLM.
 * RLM builds the design matrix and response column with createMatrixX and createMatrixY, solves
 * the normal equations and writes every result into the shared TechniqueOutput. Problems found in
 * getParameters and by the invertibility checks are recorded in that output, while exceptions
 * raised inside RLM are not caught in this class.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.math.Matrix;
import com.drarevio.math.ParseVector;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Hashtable;
import java.util.Vector;

public class TechniqueAnalisysXYPolynomicRegressionModel implements ITechnique {

	/**
	 * Created once in the constructor and used by every solve call for both errors and results, so
	 * a second solve on the same instance writes into the same object as the first.
	 */
	private TechniqueOutput toOutput = null;

	private String strTechniqueName = null;
	private String strTechniqueClassName = null;
	
	private String strNameVariableY = "";
	/**
	 * Raw values as read from the input. getParameters parses the X elements as Strings, and only
	 * the first Y.size() entries of X are used.
	 */
	private Vector vtrVariableY = null;
	private String strNameVariableX = "";
	private Vector vtrVariableX = null;
	/**
	 * Per-case powers of X as Doubles, aligned by index with Y. The cubed vector is rebuilt only
	 * when the degree is 3.
	 */
	private Vector vtrVariableX2 = null;
	private Vector vtrVariableX3 = null;
	
	/**
	 * Only the value 3 adds a cubic term; any other value yields the quadratic model. The field
	 * keeps its value when a later input omits the option, so it is 2 only on a fresh instance.
	 */
	private int intSelectedDegree = 2;



	public TechniqueAnalisysXYPolynomicRegressionModel() {
		toOutput 	= new TechniqueOutput();		
	}


	/**
	 * Returns false after recording a localized error when either variable is missing, is not a
	 * VariableInfo or has a null name. Any exception is caught and reported as a generic parameter
	 * error, for example an X element that is not a String, a non-numeric string, X shorter than Y
	 * or a degree option that is not an Integer.
	 */
	private boolean getParameters(TechniqueInput tiInput)  {
		Object objElement = null;
		VariableInfo viData = null; 

		try {
			strTechniqueClassName = tiInput.getTechniqueClassName();
			strTechniqueName = tiInput.getTechniqueName();


			objElement = tiInput.getVariables().getSingleVariable("Variable X");
			if (objElement != null && objElement instanceof VariableInfo) {
				viData = (VariableInfo) objElement;
				vtrVariableX = viData.getVariableValues();
				strNameVariableX = viData.getVariableName();
								
				if (strNameVariableX == null) {
					toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorformatnamevariablex"));
					return false;
				}


				objElement = tiInput.getVariables().getSingleVariable("Variable Y");
				if (objElement != null && objElement instanceof VariableInfo) {
					viData = (VariableInfo) objElement;
					vtrVariableY = viData.getVariableValues();
					strNameVariableY = viData.getVariableName();
										
					if (strNameVariableY == null) {
						toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorformatnamevariabley"));
						return false;
					}

					
					// Obtiene las opciones
					Object objSelectedDegree = tiInput.getOptionValue("Polynomic Degree");
					if (objSelectedDegree != null) {
						intSelectedDegree = ((Integer) objSelectedDegree).intValue();
					}

					
					// Creando los cuadrados de la X
					vtrVariableX2 = new Vector();
					// Runs over Y's length, not X's, so trailing extra X values are ignored. If X
					// is shorter, elementAt throws and the catch below reports it.
					for (int i=0; i<vtrVariableY.size(); i++) {
						double dblValue = (new Double((String) vtrVariableX.elementAt(i))).doubleValue();
						vtrVariableX2.addElement(new Double(Math.pow(dblValue, 2)));
					}

					if (intSelectedDegree == 3) {
						vtrVariableX3 = new Vector();
						for (int i=0; i<vtrVariableY.size(); i++) {
							double dblValue = (new Double((String) vtrVariableX.elementAt(i))).doubleValue();						
							vtrVariableX3.addElement(new Double(Math.pow(dblValue, 3)));
						}
					}

						
						
				} else {
					toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorformatvariabley"));
					return false;
				}

			} else {
				toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorformatvariablex"));
				return false;
			}
			
		} catch (Exception ex) {
			toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorInGetParameters"));
			return false;				
		}

		return true;
	}


	/**
	 * Returns the shared output in every case. After a failed getParameters it holds only the
	 * error; otherwise it holds the values set here plus everything RLM writes.
	 */
	public TechniqueOutput solve(TechniqueInput tiInput) {

		// Obtenemos los parametros
		if (!getParameters(tiInput)) {
			return toOutput;
		}


		toOutput.setResultValue("Name Variable X", strNameVariableX);
		toOutput.setResultValue("Name Variable Y", strNameVariableY);
		toOutput.setResultValue("Number of Cases", new Integer(vtrVariableY.size()));
		toOutput.setResultValue("Polynomic Degree", new Integer(intSelectedDegree));


		// Realizamos el proceso
		Vector vtrExplicativeVars = new Vector();
		// subList trims X to Y's length so that every explanatory column has n rows, like X² and
		// X³, which were built over the same range. The X elements stay Strings, which
		// createMatrixX parses.
		vtrExplicativeVars.addElement(new Vector(vtrVariableX.subList(0, vtrVariableY.size())));
		vtrExplicativeVars.addElement(((Vector) vtrVariableX2.clone()));
		if (intSelectedDegree == 3) {
			vtrExplicativeVars.addElement(((Vector) vtrVariableX3.clone()));
		}

		// The number of columns added here, 2 or 3 for degree 3, must agree with
		// intSelectedDegree, because RLM reads a fourth coefficient exactly when the degree is 3.
		RLM(vtrVariableY, vtrExplicativeVars);


		// Por ultimo retornamos
		return toOutput;
	}


	// Modelo lineal de regresion Y = f(X1,X2,X3, ...)
	private void RLM(Vector vtrY, Vector vtrX) {

		// n is the number of cases and r the number of explanatory columns. The design matrix gets
		// r+1 columns because createMatrixX prepends a column of ones for the intercept.
		int n = vtrY.size();
		int r = vtrX.size();


		// 1. Creamos la matriz X
		Matrix mtrxX = null;
		mtrxX = createMatrixX(vtrX);


		// 2. Creamos la matriz Y
		Matrix mtrxY = null;
		mtrxY = createMatrixY(vtrY);


		// 3. Estimamos el vector de coeficientes del modelo

		//3.1 Obtnemos X' (transpose)
		Hashtable htXT = mtrxX.transpose();
		Matrix mtrxXT = (Matrix) htXT.get("result");


		//3.2 Multiplicamos X' con X
		Hashtable htXTX = mtrxXT.multiply(mtrxX);
		Matrix mtrxXTX = (Matrix) htXTX.get("result");


		// -- VALIDACION --
		// 3.2.1 Revisamos que X'X sea invertible.
		Hashtable htDetXTX = mtrxXTX.determinant();
		double dblDetXTX = ((Double)htDetXTX.get("result")).doubleValue();
		
		// Only a determinant of exactly 0.0 stops here. A nearly singular X'X passes and is
		// checked again through the errorStatus of the inverse.
		if (dblDetXTX == 0) {
			toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorMatrixHasNoInverse"));
			return;
		}

		// 3.3 Invertimos X'X
		Hashtable htXTX_1 = mtrxXTX.inverse();
		
		if (((String) htXTX_1.get("errorStatus")).compareTo("NO ERROR") != 0) {
			toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorMatrixHasNoInverse"));
			return;
		}

		Matrix mtrxXTX_1 = (Matrix) htXTX_1.get("result");



		// 3.4 Multiplicamos (X'X)^-1 con X'
		Hashtable htXTX_1XT = mtrxXTX_1.multiply(mtrxXT);
		Matrix mtrxXTX_1XT = (Matrix) htXTX_1XT.get("result");


		//3.5 Multiplicamos el producto obtenido en (3.4) por Y
		Hashtable htB = mtrxXTX_1XT.multiply(mtrxY);
		// B = (X'X)^-1 X'Y is an (r+1)x1 column. Row 0 is the intercept, row 1 the X coefficient,
		// row 2 the X² coefficient and, for degree 3, row 3 the X³ coefficient.
		Matrix mtrxB = (Matrix) htB.get("result");


		for (int i=0; i<mtrxB.getColumnCount(); i++) {
			for (int j=0; j<mtrxB.getRowCount(); j++) {
			}
		}

	
		// The fitted values XB give the residuals e = Y - XB, one per case.
		Matrix mtrxEstimatedY = (Matrix) mtrxX.multiply(mtrxB).get("result");
		Matrix mtrxEstimatedEpsilon = new Matrix(n,1);

		for (int i=0; i<n; i++) {
			double dblYi = ((Double)mtrxY.getValueAt(i,0)).doubleValue();
			double dblEstimatedYi = ((Double)mtrxEstimatedY.getValueAt(i, 0)).doubleValue();
			mtrxEstimatedEpsilon.setValueAt(i, 0, new Double(dblYi - dblEstimatedYi));			
		}
			

		// Calculamos la suma total de cuadros
		Matrix mtrxYTY = (Matrix) (((Matrix)(mtrxY.transpose()).get("result")).multiply(mtrxY)).get("result");

		double dblYTY = ((Double)mtrxYTY.getValueAt(0,0)).doubleValue();
		double dblYmean = (new Stats(vtrY)).Media();
		// Taking dblYmean as the average of Y, this is the total sum of squares about the mean.
		// For Y = 1, 2, 3 it gives 14 - 3·4 = 2, the same as (1-2)² + 0 + (3-2)².
		double dblSCT = dblYTY - n * dblYmean * dblYmean;


		// Calculamos la suma residual de cuadros
		Matrix mtrxEstimatedEpsilonT = (Matrix) mtrxEstimatedEpsilon.transpose().get("result"); 		
		double dblSCR = ((Double)((Matrix)(mtrxEstimatedEpsilonT.multiply(mtrxEstimatedEpsilon)).get("result")).getValueAt(0,0)).doubleValue();

		// Por ultimo obtenemos el modelo de suma de cuadros
		double dblSCM = dblSCT - dblSCR; 



		// Calculamos la varianza residual
		double dblS2 = dblSCR / (n - (r+1));


		// Calculamos la matriz de varianzas y covarianzas especializada
		Matrix mtrxCovB = mtrxXTX_1.multiplyByValue(dblS2);

		// Standard errors are the square roots of the diagonal of S²(X'X)^-1. Indices 0 to 2 are
		// read unconditionally, so RLM needs at least two explanatory columns, which solve and
		// RLMTest both supply.
		double dblEEB1 = Math.sqrt( ((Double)mtrxCovB.getValueAt(0,0)).doubleValue() );
		double dblEEB2 = Math.sqrt( ((Double)mtrxCovB.getValueAt(1,1)).doubleValue() );
		double dblEEB3 = Math.sqrt( ((Double)mtrxCovB.getValueAt(2,2)).doubleValue() );

		double dblEEB4 = 0;
		if (intSelectedDegree == 3) {
			dblEEB4 = Math.sqrt( ((Double)mtrxCovB.getValueAt(3,3)).doubleValue() );
		}



		// Calculamos la p-value
		int intGLR = n - (r+1);
		// The residual degrees of freedom are n minus one per estimated coefficient; 20 cases with
		// the quadratic model give 20 - 3 = 17. With n equal to r+1, S² and every later division
		// by intGLR become infinite or NaN rather than throwing, since the numerators are doubles.
		int intGLM = r;
		int intGLT = n - 1;
		double dblTValue1 = ((Double)mtrxB.getValueAt(0, 0)).doubleValue() / dblEEB1;
		double dblTValue2 = ((Double)mtrxB.getValueAt(1, 0)).doubleValue() / dblEEB2;
		double dblTValue3 = ((Double)mtrxB.getValueAt(2, 0)).doubleValue() / dblEEB3;

		double dblTValue4 = 0;
		if (intSelectedDegree == 3) {
			dblTValue4 = ((Double)mtrxB.getValueAt(3, 0)).doubleValue() / dblEEB4;
		}

		double dblTest = 2 * Distributions.StudentUnilatRight(Math.abs(0.0), intGLR);
		// Two-sided p-values: the right-tail Student probability of |t> with intGLR degrees of
		// freedom, doubled.
		double dblPValue1 = 2 * Distributions.StudentUnilatRight(Math.abs(dblTValue1), intGLR);
		double dblPValue2 = 2 * Distributions.StudentUnilatRight(Math.abs(dblTValue2), intGLR);
		double dblPValue3 = 2 * Distributions.StudentUnilatRight(Math.abs(dblTValue3), intGLR);

		double dblPValue4 = 0;
		if (intSelectedDegree == 3) {
			dblPValue4 = 2 * Distributions.StudentUnilatRight(Math.abs(dblTValue4), intGLR);
		}


		// Each row is cloned into the table before removeAllElements clears the shared row buffer.
		// Adding vtrRow itself would leave every table entry pointing at the same emptied Vector.
		Vector vtrOutputTable = new Vector();
		Vector vtrRow = new Vector();


		// Cabecera de la tabla
		vtrRow.addElement("-");
		vtrOutputTable.addElement((Vector)vtrRow.clone());
		vtrRow.removeAllElements();

		vtrRow.addElement(" ");
		vtrRow.addElement("Coef. ");
		vtrRow.addElement("E.E. ");
		vtrRow.addElement("t-valor ");
		vtrRow.addElement("p-valor ");		
		vtrOutputTable.addElement((Vector)vtrRow.clone());
		vtrRow.removeAllElements();

		vtrRow.addElement("-");
		vtrOutputTable.addElement((Vector)vtrRow.clone());
		vtrRow.removeAllElements();


		// Ordenada
		vtrRow.addElement("Ordenada");		
		// Each cell is formatted with Misc.toString(value, 4) plus a trailing space, and the
		// coefficient rows follow the row order of B.
		vtrRow.addElement(String.valueOf("" + Misc.toString(((Double)mtrxB.getValueAt(0, 0)).doubleValue(), 4) + " "));
		vtrRow.addElement(String.valueOf("" + Misc.toString(dblEEB1, 4) + " "));		
		vtrRow.addElement(String.valueOf("" + Misc.toString(dblTValue1, 4) + " "));
		vtrRow.addElement(String.valueOf("" + Misc.toString(dblPValue1, 4) + " "));
		vtrOutputTable.addElement((Vector)vtrRow.clone());			
		vtrRow.removeAllElements();

		// X1
		vtrRow.addElement(strNameVariableX);
		vtrRow.addElement(String.valueOf("" + Misc.toString(((Double)mtrxB.getValueAt(1, 0)).doubleValue(), 4) + " "));
		vtrRow.addElement(String.valueOf("" + Misc.toString(dblEEB2, 4) + " "));
		vtrRow.addElement(String.valueOf("" + Misc.toString(dblTValue2, 4) + " "));
		vtrRow.addElement(String.valueOf("" + Misc.toString(dblPValue2, 4) + " "));
		vtrOutputTable.addElement((Vector)vtrRow.clone());			
		vtrRow.removeAllElements();

		// X2
		vtrRow.addElement(strNameVariableX + "^2");
		vtrRow.addElement(String.valueOf("" + Misc.toString(((Double)mtrxB.getValueAt(2, 0)).doubleValue(), 4) + " "));
		vtrRow.addElement(String.valueOf("" + Misc.toString(dblEEB3, 4) + " "));
		vtrRow.addElement(String.valueOf("" + Misc.toString(dblTValue3, 4) + " "));
		vtrRow.addElement(String.valueOf("" + Misc.toString(dblPValue3, 4) + " "));
		vtrOutputTable.addElement((Vector)vtrRow.clone());			
		vtrRow.removeAllElements();

		// X3
		if (intSelectedDegree == 3) {
			// The cubic row appears only for degree 3, matching the fourth row of B.
			vtrRow.addElement(strNameVariableX + "^3");
			vtrRow.addElement(String.valueOf("" + Misc.toString(((Double)mtrxB.getValueAt(3, 0)).doubleValue(), 4) + " "));
			vtrRow.addElement(String.valueOf("" + Misc.toString(dblEEB4, 4) + " "));
			vtrRow.addElement(String.valueOf("" + Misc.toString(dblTValue4, 4) + " "));
			vtrRow.addElement(String.valueOf("" + Misc.toString(dblPValue4, 4) + " "));
			vtrOutputTable.addElement((Vector)vtrRow.clone());			
			vtrRow.removeAllElements();
		}

		// Separador Final
		vtrRow.addElement("-");
		vtrOutputTable.addElement((Vector)vtrRow.clone());
		vtrRow.removeAllElements();


		TextTableConversion txTable = new TextTableConversion(vtrOutputTable);
		String strOutPutTable = txTable.getTable();

		// The whole coefficient table is stored as one preformatted string under "totalresults".
		toOutput.setResultValue("totalresults", strOutPutTable);



		double dblCMM = dblSCM / intGLM;
		double dblCMR = dblSCR / intGLR;
		double dblF = dblCMM / dblCMR;
		double dblSignificance = Distributions.FSnedecorUnilatRight(intGLM, intGLR, dblF);


		// 5. Calculamos el coeficiente de determinación
		double dblRSquare = dblSCM / dblSCT;
		// Stored as a percentage, so an R² of 0.8 is reported as 80.
		toOutput.setResultValue("R Square Determination Coefficient", new Double(dblRSquare * 100));
	

		// 6. Calculamos la fórmula del coeficiente de determinación ajustado
		double dblRSquareFit = 1 - (( 1 - dblRSquare )*( intGLT/(double)intGLR ));
		// Penalizes R² by (n-1)/(n-r-1). With 20 cases, the quadratic model and R² = 0.8, this
		// gives 1 - 0.2·19/17 ≈ 0.7765, stored as about 77.65.
		toOutput.setResultValue("R Square Adjusted", new Double(dblRSquareFit * 100));
		


		// 7.1.1 Desvio tipico del Residuo
		double dblS = Math.sqrt(dblS2);
		// The square root of the residual variance S², in the units of Y.
		toOutput.setResultValue("Tipical Deviation of Remainder", new Double(dblS));
	

		// 7.1.2 Coeficiente de Variacion
		double dblVarCoeff = 100 * dblS / dblYmean;


		// 7.1.3 Calculamos el vector de errores asociados al proceso
		Vector vtrEstimatedEpsilon = new Vector();
		for (int i=0; i<mtrxEstimatedEpsilon.getRowCount(); i++) {
			vtrEstimatedEpsilon.addElement(mtrxEstimatedEpsilon.getValueAt(i, 0));
		}			

		// Computed by Stats.AbsMedia over the residual vector copied out of the n x 1 matrix just
		// above.
		double dblAbsMeanError = (new Stats(vtrEstimatedEpsilon)).AbsMedia();
		toOutput.setResultValue("Absolute Mean Error", new Double(dblAbsMeanError));


		// 7.1.4 Calculamos el test de DURBIN-WATSON
		// Usaremos el vector de errores estimados para el calculo
		double dblSumDiffs = 0;
		double dblSumEstimates = 0;	
	
		// The loop sums the squared differences of consecutive residuals and the squares of every
		// residual except the last. For residuals 1, -1, 2 this gives differences 4 + 9 = 13 and
		// squares 1 + 1 = 2.
		for (int i=1; i<mtrxEstimatedEpsilon.getRowCount(); i++) {
			double dblEj1 = ((Double)vtrEstimatedEpsilon.elementAt(i-1)).doubleValue();
			double dblEj = ((Double)vtrEstimatedEpsilon.elementAt(i)).doubleValue();
	
			dblSumDiffs = dblSumDiffs + Math.pow(dblEj - dblEj1, 2.0);
			dblSumEstimates = dblSumEstimates + Math.pow(dblEj1, 2.0);
		}

		// Adds the last residual's square so that the denominator covers all n residuals; in the
		// example above it becomes 2 + 4 = 6.
		dblSumEstimates = dblSumEstimates + Math.pow(((Double)vtrEstimatedEpsilon.elementAt(mtrxEstimatedEpsilon.getRowCount()-1)).doubleValue(), 2.0);
	
		// The example gives 13/6 ≈ 2.17. If every residual is zero, the result is 0/0, which is
		// NaN.
		double dblDurbinWatson = dblSumDiffs / dblSumEstimates;
		toOutput.setResultValue("Durbin-Watson", new Double(dblDurbinWatson));
	}
	
	
	/**
	 * Builds the n x 1 response column from String, Double or other Number elements. An element of
	 * any other type leaves its cell as the Matrix constructor created it. A non-numeric String
	 * throws NumberFormatException, which nothing on RLM's call path catches.
	 */
	private Matrix createMatrixY(Vector vtrY) {

		int n = vtrY.size();
		int r = 1;


		// 1. Creamos la matriz Y
		Matrix mtrxY = new Matrix(n, 1);
		for (int j=0; j<n; j++) {			
			Object objValue = vtrY.elementAt(j);

			if (objValue instanceof String) {
				mtrxY.setValueAt(j, 0, new Double(((String)objValue)));				
			} else if (objValue instanceof Double) {
				mtrxY.setValueAt(j, 0, ((Double)objValue));
			} else if (objValue instanceof Number) {
				mtrxY.setValueAt(j, 0, new Double(((Number)objValue).doubleValue()));
			}
		}

		return mtrxY;
	}



	/**
	 * Builds the n x (r+1) design matrix, with the constant 1 in column 0 for the intercept and
	 * explanatory vector j-1 in column j, converted as in createMatrixY. n comes from the first
	 * vector, so vtrX must not be empty and each vector needs at least n elements.
	 */
	private Matrix createMatrixX(Vector vtrX) {

		int n = ((Vector) vtrX.elementAt(0)).size();
		int r = vtrX.size();

		// 1. Creamos la matriz X
		Matrix mtrxX = new Matrix(n, 1 + r);
		for (int i=0; i<n; i++) {
			for (int j=0; j<(1 + r); j++) {

				if (j == 0) {
					mtrxX.setValueAt(i, j, new Double(1));
				} else {

					Object objValue = ((Vector) vtrX.elementAt(j-1)).elementAt(i);

					if (objValue instanceof String) {
						mtrxX.setValueAt(i, j, new Double(((String)objValue)));				
					} else if (objValue instanceof Double) {
						mtrxX.setValueAt(i, j, ((Double)objValue));
					} else if (objValue instanceof Number) {
						mtrxX.setValueAt(i, j, new Double(((Number)objValue).doubleValue()));
					}
				}
			}
		}

		return mtrxX;
	}


	/**
	 * Runs RLM directly on 20 built-in cases with two explanatory columns, skipping getParameters,
	 * so the results use whatever X name and degree the fields currently hold. Because r is 2, the
	 * degree must not be 3, or RLM would read a fourth coefficient that B lacks.
	 */
	private void RLMTest() {
		// Utilicemios algunos datos de prueba
		double[] Y = {	54800, 54000, 52900, 50000,	54900, 56000, 52000, 53500,
						54500, 53500, 51500, 51000, 58900, 66500, 48000, 82000,
						64000, 49000, 68000, 56000};

		double[] X1 = {	15.31, 15.20, 16.25, 14.33, 14.57, 17.33, 14.48, 14.91,
						15.25, 13.89, 15.18, 14.44, 14.87, 18.63, 15.20, 25.76,
						19.05, 15.37, 18.06, 16.35};

		double[] X2 = {	37.30, 43.80, 45.40, 37.00, 43.80, 43.20, 40.20, 37.70,
						36.40, 35.60, 42.60, 43.40, 40.20, 47.20, 37.10, 69.60,
						48.60, 40.10, 46.30, 45.80};

		Vector vtrY = ParseVector.toVector(Y);
		Vector vtrX = new Vector();
		Vector vtrX1 = ParseVector.toVector(X1);
		vtrX.addElement((Vector)vtrX1.clone());
		Vector vtrX2 = ParseVector.toVector(X2);
		vtrX.addElement((Vector)vtrX2.clone());
		RLM(vtrY, vtrX);
	}


}
