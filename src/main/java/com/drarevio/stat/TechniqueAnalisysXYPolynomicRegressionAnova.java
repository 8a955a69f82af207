/*
 * Fits Y to a quadratic in X, or to a cubic when the degree option is 3, by multiple least
 * squares, and reports fit statistics and an ANOVA table with a lack-of-fit split. solve calls
 * getParameters first, which reads both variables and the degree and builds the squared column
 * and, for degree 3, the cubed column. If getParameters fails, solve returns the output holding
 * only the error. Otherwise RLM takes Y and the list of power columns, builds a design matrix with
 * an intercept column, solves B = (X'X)⁻¹X'Y and derives residuals, sums of squares, tests and the
 * table. The lack-of-fit part reruns the simple linear regression technique on the same input and
 * takes row 6 of its table, and every result goes into the one TechniqueOutput made by the
 * constructor.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.math.Matrix;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Hashtable;
import java.util.Vector;

public class TechniqueAnalisysXYPolynomicRegressionAnova implements ITechnique {
	
	/**
	 * Holds both errors and results: getParameters records errors here and RLM stores each
	 * statistic, so repeated solve calls on one instance write into the same object.
	 */
	private TechniqueOutput toOutput = null;
	
	private String strTechniqueName=null;
	private String strTechniqueClassName=null;

	private String strNameVariableY="";
	private Vector vtrVariableY=null;
	private String strNameVariableX="";
	private Vector vtrVariableX=null;
	/**
	 * Squares of the X values as Double objects, one per case, while vtrVariableX keeps its raw
	 * entries, which are read as Strings.
	 */
	private Vector vtrVariableX2=null;
	private Vector vtrVariableX3=null;
	/**
	 * Reset to 2 on each getParameters call; only the value 3 adds the cubic column, and any other
	 * value fits X and X² alone.
	 */
	private int intSelectedDegree=2;
	
	public TechniqueAnalisysXYPolynomicRegressionAnova ()	 {
		toOutput = new TechniqueOutput ();		
	}

	/**
	 * Returns false after recording a localized error in toOutput when a variable is missing, is
	 * not a VariableInfo or has a null name. Any exception raised in between, such as an X value
	 * that is not a String or not numeric, or fewer X values than Y values, is caught and reported
	 * as errorInGetParameters.
	 */
	private boolean getParameters (TechniqueInput input) { 
		
		Object objElement = null;
		VariableInfo viData = null;

		// instanciamos el Manager de Literales para mostrar cadenas
		// 	de caracteres independientes del lenguaje
		LanguageSpecificManager lsmLab=new LanguageSpecificManager ();
		try {
			this.strTechniqueClassName=input.getTechniqueClassName ();
			this.strTechniqueName = input.getTechniqueName ();
			
			// se recoge Variable X
			objElement = input.getVariables ().getSingleVariable ("Variable X");
			if (objElement != null && objElement instanceof VariableInfo) {
					viData = (VariableInfo) objElement;
					this.vtrVariableX = viData.getVariableValues ();
					strNameVariableX = viData.getVariableName ();
					if (strNameVariableX==null) {
						toOutput.errorOcurred (lsmLab.getLiteral ("errorformatnamevariablex"));
						return false;
					}
			}
			else {
				toOutput.errorOcurred (lsmLab.getLiteral ("errorformatvariablex"));
				return false;
			}

			// se recoge Variable Y
			objElement = input.getVariables ().getSingleVariable ("Variable Y");
			if (objElement != null && objElement instanceof VariableInfo) {
					viData = (VariableInfo) objElement;
					this.vtrVariableY = viData.getVariableValues ();
					strNameVariableY = viData.getVariableName ();
					if (strNameVariableY==null) {
						toOutput.errorOcurred (lsmLab.getLiteral ("errorformatnamevariabley"));
						return false;
					}
			}
			else {
				toOutput.errorOcurred (lsmLab.getLiteral ("errorformatvariabley"));
				return false;
			}
			
			// se recoge Grado Polinomica
			intSelectedDegree = 2;
			// When present, the option must be an Integer; any other type throws
			// ClassCastException, which the catch below reports.
			Object objSelectedDegree = input.getOptionValue("Polynomic Degree");	
        	if (objSelectedDegree!=null) {
        		intSelectedDegree = ((Integer) objSelectedDegree).intValue();
        	}
        	
        	// se calcula la variable cuadrada creada
			this.vtrVariableX2 = new Vector ();
			// The loop is bounded by the number of Y values and reads X at the same index, so the
			// squared column gets one entry per Y value.
			for (int i=0;i<vtrVariableY.size ();i++) {
				double dblValue = new Double ( (String) vtrVariableX.elementAt(i)).doubleValue();
				vtrVariableX2.addElement(new Double(Math.pow(dblValue,2)));
			}
			
        	// se calcula la variable cubica creada
        	if (intSelectedDegree==3) {
				// Rebuilt only for degree 3; otherwise the field keeps whatever it held before and
				// solve does not read it.
				this.vtrVariableX3 = new Vector ();
				for (int i=0;i<vtrVariableY.size ();i++) {
					double dblValue = new Double ( (String) vtrVariableX.elementAt(i)).doubleValue();
					vtrVariableX3.addElement(new Double(Math.pow(dblValue,3)));
				}
        	}
        	
			
			return true;
		}
		catch (Exception ex) {
			toOutput.errorOcurred (lsmLab.getLiteral ("errorInGetParameters"));
			return false;
		}
	}
	
	
	public TechniqueOutput solve(TechniqueInput tiInput) {
		
		// On failure the output already holds the error message and no statistic is computed.
		if (!this.getParameters(tiInput)) return this.toOutput;
		
		this.toOutput.setResultValue("Name Variable X",strNameVariableX);
		this.toOutput.setResultValue("Name Variable Y",strNameVariableY);
		this.toOutput.setResultValue("Number of Cases",new Integer(vtrVariableX.size()));
        this.toOutput.setResultValue("Polynomic Degree",new Integer(intSelectedDegree));
        
        Vector vtrExplicativeVars = new Vector();
        // The columns go in the order X, X², X³, which fixes the coefficient positions read later:
        // index 0 is the intercept, 1 is X, 2 is X² and 3 is X³.
        vtrExplicativeVars.addElement(vtrVariableX.clone());
        vtrExplicativeVars.addElement(vtrVariableX2.clone());
        if (intSelectedDegree==3) vtrExplicativeVars.addElement(vtrVariableX3.clone());
        
        this.RLM(vtrVariableY,vtrExplicativeVars,tiInput);
        
		return this.toOutput;
	}
	

	/** Calculation General:
     * Regressin Lineal Multiple para una variable dependiente y una o mas independientes:
     * 
     * 						B = (X'X)-1 X'Y
     * 
     */
    private void RLM(Vector vtrY, Vector vtrX, TechniqueInput tiInput) {
    	// Number of Cases
    	int n = vtrY.size();
    	// Number of Explicative Variables
    	int r = vtrX.size(); 
    	
    	// Create Associated Matrix X
    	Matrix mtrxX = createMatrixX(vtrX);
    	// Create Associated Matrix Y
    	Matrix mtrxY = createMatrixY(vtrY);
    	
    	// Calculate XT
    	Hashtable htXT = mtrxX.transpose();
    	// Each Matrix operation returns a Hashtable whose "result" entry holds the computed value.
    	Matrix mtrxXT = (Matrix) htXT.get("result");
    	
    	// Calculate, if possible, XTX
    	Hashtable htXTX = mtrxXT.multiply(mtrxX);
    	Matrix mtrxXTX = (Matrix) htXTX.get("result");

    	// Calculate XTX determinant (must be non-zero)
    	Hashtable htDetXTX = mtrxXTX.determinant();
    	double dblDetXTX = ((Double) htDetXTX.get("result")).doubleValue();
    	// Only an exactly zero determinant stops the fit, and RLM then returns before storing any
    	// statistic, leaving only the names, case count and degree set by solve.
    	if (dblDetXTX==0) {
    		toOutput.errorOcurred(
    		LanguageSpecificManager.getLiteral("errorMatrixHasNoInverse"));
    		return;
    	}
    	
    	// Calculate XTX inverse
    	Hashtable htXTX_1 = mtrxXTX.inverse();
    	Matrix mtrxXTX_1 = (Matrix) htXTX_1.get("result");
    	
    	// Calculate B
    	Hashtable htXTX_1XT = mtrxXTX_1.multiply(mtrxXT);
    	Matrix mtrxXTX_1XT = (Matrix) htXTX_1XT.get("result");
    	Hashtable htB = mtrxXTX_1XT.multiply(mtrxY);
    	// B is a column of r+1 coefficients: the intercept first, then one for each explicative
    	// column.
    	Matrix mtrxB = (Matrix) htB.get("result");
    	for (int i=0;i<mtrxB.getColumnCount();i++) {
    		for (int j=0;j<mtrxB.getRowCount();j++) {
    		}
    	}
    	
    	// Calculate Estimated Y (Y with accent)
    	Hashtable htEstimatedY = mtrxX.multiply(mtrxB);
    	Matrix mtrxEstimatedY = (Matrix) htEstimatedY.get("result");
    	
    	// Calculate Residual Error Associated
    	Matrix mtrxEstimatedEpsilon = new Matrix(n,1);
    	// Residual for each case is the observed Y minus the fitted value from X·B.
    	for (int i=0;i<n;i++) {
    		double dblYi = ((Double) mtrxY.getValueAt(i,0)).doubleValue();
    		double dblEstimatedYi = ((Double) mtrxEstimatedY.getValueAt(i,0)).doubleValue();
    		mtrxEstimatedEpsilon.setValueAt(i, 0, new Double(dblYi-dblEstimatedYi));
    	}
    	
    	// Calculate Total Sum of Squares: 
    	// (1) Calculate YTY
    	Hashtable htYT = mtrxY.transpose();
    	Matrix mtrxYT = (Matrix) htYT.get("result");
    	Hashtable htYTY = mtrxYT.multiply(mtrxY);
    	Matrix mtrxYTY = (Matrix) htYTY.get("result");
    	double dblYTY = ((Double) mtrxYTY.getValueAt (0,0)).doubleValue();
    	// (2) Calculate Y media
    	Stats stsSt = new Stats (vtrY);
    	// With Y'Y this gives SCT = Y'Y − n·mean², the spread of Y around its mean; for Y = 1, 2,
    	// 3 that is 14 − 3·4 = 2.
    	double dblYmean = stsSt.Media();
    	// (3) Calculate SCT = YTY - n (Y media)2
    	double dblSCT = dblYTY - (n)*(dblYmean)*(dblYmean);
    	    	
    	// Calculate Remainder Sum of Squares SCR = e' e
    	// (1) Calculate ET (Transposed of Epsilon)
    	Hashtable htET = mtrxEstimatedEpsilon.transpose();
    	Matrix mtrxET = (Matrix) htET.get("result");
    	Hashtable htETE = mtrxET.multiply(mtrxEstimatedEpsilon);
    	Matrix mtrxETE = (Matrix) htETE.get("result");
    	// SCR is e'e, the sum of squared residuals; SCM = SCT − SCR is the part the polynomial
    	// explains.
    	double dblSCR = ((Double) mtrxETE.getValueAt (0,0)).doubleValue();
    	
    	// Calculate Model Sum of Squares
    	double dblSCM = dblSCT - dblSCR;
    	
    	// Calculate S2 (Co-deviation matrix)
    	double dblS2 = dblSCR / (n-(r+1));
    	// S² = SCR/(n − r − 1) scales (X'X)⁻¹ into the coefficient covariance matrix, whose
    	// diagonal square roots are the standard errors of B.
    	Matrix mtrxCovB = mtrxXTX_1.multiplyByValue(dblS2);
    	// Calculate Residual Errors s(b)
    	double dblEEB1 = Math.sqrt(((Double) mtrxCovB.getValueAt(0,0)).doubleValue());
    	double dblEEB2 = Math.sqrt(((Double) mtrxCovB.getValueAt(1,1)).doubleValue());
    	double dblEEB3 = Math.sqrt(((Double) mtrxCovB.getValueAt(2,2)).doubleValue());
    	double dblEEB4 = 0;
    	if (intSelectedDegree==3) dblEEB4 = Math.sqrt(((Double) mtrxCovB.getValueAt(3,3)).doubleValue());

    	// Calculate Degrees of Freedom
    	// - Residuals
    	int intGLR = n-(r+1); // must be > 0
    	// - Model
    	int intGLM = r;
    	// - Total
    	int intGLT = n-1;
    	
    	// Calculate T values
    	double dblTValue1 = ((Double) mtrxB.getValueAt(0,0)).doubleValue() / dblEEB1;
    	double dblTValue2 = ((Double) mtrxB.getValueAt(1,0)).doubleValue() / dblEEB2;
    	double dblTValue3 = ((Double) mtrxB.getValueAt(2,0)).doubleValue() / dblEEB3;
    	double dblTValue4 = 0;
    	if (intSelectedDegree==3) dblTValue4 = ((Double) mtrxB.getValueAt(3,0)).doubleValue() / dblEEB4;
    	
    	// Calculate P values
    	double dblPValue1 = 2*Distributions.StudentUnilatRight(Math.abs(dblTValue1),intGLR);
    	double dblPValue2 = 2*Distributions.StudentUnilatRight(Math.abs(dblTValue2),intGLR);
    	double dblPValue3 = 2*Distributions.StudentUnilatRight(Math.abs(dblTValue3),intGLR);
    	double dblPValue4 = 0;
    	if (intSelectedDegree==3) dblPValue4 = 2*Distributions.StudentUnilatRight(Math.abs(dblTValue4),intGLR);
    	
    	// Calculate F Value
    	double dblCMM = dblSCM / intGLM;
    	// Mean squares divide each sum of squares by its degrees of freedom, and F is their ratio,
    	// tested against the F distribution with (r, n − r − 1) degrees of freedom.
    	double dblCMR = dblSCR / intGLR;
    	double dblF = dblCMM / dblCMR;
    	
    	// Calculate P Value
    	double dblPValueF = Distributions.FSnedecorUnilatRight(intGLM,intGLR,dblF);
    	
    	// Calculate R Square
    	double dblRSquare = dblSCM / dblSCT;
    	// Stored as a percentage, so R² = 0.9 is reported as 90.
    	toOutput.setResultValue("R Square Determination Coefficient",new Double(dblRSquare*100));
    	
    	// Calculate R Square Fitted
    	double dblRSquareFit = 1 - (1-dblRSquare)*((double) intGLT/intGLR);
    	// Adjusted R² = 1 − (1 − R²)(n − 1)/(n − r − 1); for R² = 0.9, n = 10 and r = 2 that is 1
    	// − 0.1·9/7 ≈ 0.8714, stored as 87.14.
    	toOutput.setResultValue("R Square Adjusted",new Double(dblRSquareFit*100));
    	
    	// Calculate Tipical Deviation of Remainder (S)
    	double dblS = Math.sqrt(dblS2);
    	// S is the square root of the residual variance S² computed above.
    	toOutput.setResultValue("Tipical Deviation of Remainder",new Double(dblS));
    	// Calculate Variation Coefficient (CV)
    	double dblVarCoeff = 100*dblS/dblYmean;
    	
    	// Calculate Absolute Media Error
    	Vector vtrEstimatedEpsilon = new Vector();
    	// The residual column is copied into a Vector because Stats is built from a Vector.
    	for (int i=0;i<mtrxEstimatedEpsilon.getRowCount();i++) vtrEstimatedEpsilon.addElement(mtrxEstimatedEpsilon.getValueAt(i,0));
    	Stats stsResidual = new Stats (vtrEstimatedEpsilon);
    	double dblAbsMeanError = stsResidual.AbsMedia();
    	toOutput.setResultValue("Absolute Mean Error",new Double(dblAbsMeanError));
    	
    	// Calculate Durbin-Watson
    	double dblSumDiffs = 0;
    	double dblSumEstimates = 0;
    	// The numerator sums (e_i − e_(i−1))² over consecutive residuals. The denominator collects
    	// e_0 through e_(n−2) here and adds the last residual after the loop, giving the sum of
    	// all squared residuals. For e = 1, −1, 1 this is (4 + 4)/3 ≈ 2.667.
    	for (int i=1;i<mtrxEstimatedEpsilon.getRowCount();i++) {
    		double dblEj1 = ((Double) vtrEstimatedEpsilon.elementAt(i-1)).doubleValue();
    		double dblEj = ((Double) vtrEstimatedEpsilon.elementAt(i)).doubleValue();
    		dblSumDiffs += Math.pow (dblEj-dblEj1,2);
    		dblSumEstimates += Math.pow(dblEj1, 2);
    	}
    	// With a single case the loop does not run and this adds the only residual.
    	dblSumEstimates += Math.pow (((Double) vtrEstimatedEpsilon.elementAt(mtrxEstimatedEpsilon.getRowCount()-1)).doubleValue(),2);
    	double dblDurbinWatson = dblSumDiffs / dblSumEstimates;
    	toOutput.setResultValue("Durbin-Watson",new Double(dblDurbinWatson));
    	
    	    	
    	// Calculate Tabla ANOVA de Falta de Ajuste
    	// - Obtenemos la suma de los errores alquervados del modelo lineal simple
    	TechniqueAnalisysXYSimpleLinearRegressionAnova slrAnova = new TechniqueAnalisysXYSimpleLinearRegressionAnova(); 
    	// The simple linear model is solved on the same input, and its stored row vectors supply
    	// the error term used to split this model's residual into lack of fit and error.
    	TechniqueOutput toAnova = slrAnova.solve(tiInput);
    	Vector vtrResults = (Vector) toAnova.getResultValue("Vector totalresults");
    	// Cell 1 of row 6 is read as the error sum of squares and cell 2 as its degrees of
    	// freedom, trimmed because table cells carry a trailing space. In the layout built below,
    	// index 6 is the Error row. The lack-of-fit terms are then the differences SCR − SCRE and
    	// GLR − GLRE.
    	double dblSCRE = new Double(((String)((Vector) vtrResults.elementAt(6)).elementAt(1)).trim()).doubleValue();
    	// - Calculamos la suma alcuadrado de los errores por falta de ajuste
    	double dblSCRFA = dblSCR - dblSCRE;    	
    	// - Obtenemos los grados de libertad del error alquervado del modelo lineal simple
    	int intGLRE = new Integer(((String)((Vector) vtrResults.elementAt(6)).elementAt(2)).trim()).intValue();    	
    	// - Calculamos los grados de libertad de la falta de ajuste
    	int intGLRFA = intGLR - intGLRE;     	
    	// - Calcula del cuadrado medio de la falta de ajuste
    	double dblCMRFA = dblSCRFA / intGLRFA;    	    	    	
    	// - Calculamos el cuadrado medio del error
    	double dblCMRE = dblSCRE / intGLRE;  
    	// - Calculamos el F valor por falta de ajuste
    	double dblFvalue = dblCMRFA / dblCMRE;
    	// - Calculamos P valor por falta de ajuste
    	double dblPvalue = Distributions.FSnedecorUnilatRight(intGLRFA,intGLRE,dblFvalue); 

    	
    	// Creamos tabla de resultados
        Vector vtrOutputTable = new Vector();
        // Row layout: 0 header, 1 separator, 2 model, 3 residual, 4 separator, 5 lack of fit, 6
        // error, 7 separator, 8 total. Separator rows hold a single "-" cell.
        Vector vtrRow = new Vector();
        vtrRow.addElement ("Variabilidad");
        vtrRow.addElement ("Suma de\nCuadrados ");
        vtrRow.addElement ("G.L. ");
        vtrRow.addElement ("Cuadrado\nMedio ");
        vtrRow.addElement ("F-valor ");
        vtrRow.addElement ("p-valor ");
        // Each row is added as a clone because vtrRow is cleared and refilled for the next row;
        // adding vtrRow itself would make every entry the same, finally empty, vector.
        vtrOutputTable.addElement (vtrRow.clone());
        
        vtrRow.removeAllElements();
        vtrRow.addElement ("-");
        vtrOutputTable.addElement (vtrRow.clone());
        vtrRow.removeAllElements();
    	vtrRow.addElement("Modelo");
    	vtrRow.addElement(Misc.toString(dblSCM,4) + " ");
    	vtrRow.addElement(intGLM + " ");
    	vtrRow.addElement(Misc.toString(dblCMM,4) + " ");
    	vtrRow.addElement(Misc.toString(dblF,4) + " ");
    	vtrRow.addElement(Misc.toString(dblPValueF,4) + " ");
    	vtrOutputTable.addElement(vtrRow.clone());    	
    	vtrRow.removeAllElements();
    	vtrRow.addElement("Residual");
    	vtrRow.addElement(Misc.toString(dblSCR,4) + " ");
    	vtrRow.addElement(intGLR + " ");
    	vtrRow.addElement(Misc.toString(dblCMR,4) + " ");
    	vtrRow.addElement(" ");
    	vtrRow.addElement(" ");
    	vtrOutputTable.addElement(vtrRow.clone());    	
    	vtrRow.removeAllElements();         
    	vtrRow.addElement ("-");
        vtrOutputTable.addElement (vtrRow.clone());
        vtrRow.removeAllElements();
        // The leading spaces indent lack of fit and error as parts of the residual row above them.
        vtrRow.addElement("    Falta de Ajuste");
    	vtrRow.addElement(Misc.toString(dblSCRFA,4) + " ");
    	vtrRow.addElement(intGLRFA + " ");
    	vtrRow.addElement(Misc.toString(dblCMRFA,4) + " ");
    	vtrRow.addElement(Misc.toString(dblFvalue,4) + " ");
    	vtrRow.addElement(Misc.toString(dblPvalue,4) + " ");
    	vtrOutputTable.addElement(vtrRow.clone());
    	vtrRow.removeAllElements();
    	vtrRow.addElement("    Error");    	
    	vtrRow.addElement(Misc.toString(dblSCRE,4) + " ");
    	vtrRow.addElement(intGLRE + " ");
    	vtrRow.addElement(Misc.toString(dblCMRE,4) + " ");
    	vtrRow.addElement(" ");
    	vtrRow.addElement(" ");
    	vtrOutputTable.addElement(vtrRow.clone());    	
    	vtrRow.removeAllElements();         
    	vtrRow.addElement ("-");
        vtrOutputTable.addElement (vtrRow.clone());
        vtrRow.removeAllElements();
    	vtrRow.addElement("Total (Corr.) ");
    	vtrRow.addElement(Misc.toString(dblSCT,4) + " ");
    	vtrRow.addElement(intGLT + " ");
    	vtrRow.addElement(" ");
    	vtrRow.addElement(" ");
    	vtrRow.addElement(" ");
    	vtrOutputTable.addElement(vtrRow.clone());  
    	vtrRow.removeAllElements();         	
        
        // The row vectors are stored before text rendering so callers can read individual cells,
        // as the lack-of-fit step above does with the simple model's table.
        toOutput.setResultValue("Vector totalresults", vtrOutputTable.clone());
        // The same row vectors are then rendered to text and stored under "totalresults".
        TextTableConversion txTable = new TextTableConversion (vtrOutputTable);
        String strOutPutTable = txTable.getTable ();
        toOutput.setResultValue("totalresults",strOutPutTable);
    }

    /**
     * Builds an n×1 column from Y, accepting String, Double or any other Number; values of any
     * other type are not set here.
     */
    private Matrix createMatrixY (Vector vtrY) {
    	int n = vtrY.size();
    	int r = 1; 
    	Matrix mtrxY = new Matrix(n,1);
    	for (int j=0;j<n;j++) {
    		Object objValue = vtrY.elementAt(j);
    		if (objValue instanceof String) mtrxY.setValueAt (j,0,new Double((String) objValue));
    		else if (objValue instanceof Double) mtrxY.setValueAt (j,0,(Double) objValue);
    		else if (objValue instanceof Number) mtrxY.setValueAt (j,0,new Double(((Number) objValue).doubleValue()));
    	}
    	return mtrxY;
    }
    
    /**
     * Builds an n×(1 + r) design matrix: column 0 is 1.0 for the intercept, and column j holds
     * explicative vector j − 1. The case count comes from the first vector. For degree 2 and x = 2
     * the row is [1, 2, 4].
     */
    private Matrix createMatrixX (Vector vtrX) {
    	int n = ((Vector) vtrX.elementAt(0)).size();
    	int r = vtrX.size();
    	Matrix mtrxX = new Matrix(n,1+r);
    	for (int i=0;i<n;i++) {    		
    		for (int j=0;j<1+r;j++) {
    			if (j==0) 
    				mtrxX.setValueAt(i,j,new Double(1));
    			else {
    				// X arrives as Strings and the power columns as Double, so each cell is
    				// converted according to its runtime type.
    				Object objValue = ((Vector) (vtrX.elementAt(j-1))).elementAt(i);
    				if (objValue instanceof String) mtrxX.setValueAt(i,j,new Double((String)objValue));
    				else if (objValue instanceof Double) mtrxX.setValueAt(i,j,(Double) objValue);
    				else if (objValue instanceof Number) mtrxX.setValueAt(i,j,new Double(((Number) objValue).doubleValue()));
    			}
    		}
    	}
    	return mtrxX;
    }
    	
}
