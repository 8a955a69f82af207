/*
 * Compares how well ten regression models fit the same X and Y data by their R square values.
 * solve first calls getParameters to read the two variables into fields, converts both to numeric
 * vectors, and fits one SimpleLinearRegression repeatedly, switching its option between fits. Each
 * R square is kept in its own field. setOutput then builds a table from those fields. Every error
 * and result is written into the single toOutput object that solve returns.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

/**
 * TechniqueAnalisysXYModelsModel compara el R cuadrado de los distintos
 * modelos de regresion entre la variable X y la variable Y.
 */
public class TechniqueAnalisysXYModelsModel implements ITechnique{

	/********************* ATRIBUTOS DE INFORMACION********************/
	
	private String strTechniqueName     = null;
	private String strTechniqueClassName= null;
        
	/**
	 * Name and raw values of the X variable, filled by getParameters; the raw values are converted
	 * to doubles only later, in solve.
	 */
	private String strNameVariableX;
	private String strNameVariableY;
	private Vector vtrVariableX;
	private Vector vtrVariableY;
	private int intNumberOfCases;
	/**
	 * One R square per model, filled by solve. Except the linear one, setOutput prints a NaN in
	 * any of these as a "not calculated" cell rather than a number.
	 */
	private double dblRSquareLineal;
	private double dblRSquareExponential;
	private double dblRSquareReciprocalY;
	private double dblRSquareReciprocalX;
	private double dblRSquareReciprocalDouble;
        private double dblRSquareMultiply;
        private double dblRSquareRootSquareX;
        private double dblRSquareRootSquareY;
        private double dblRSquareCurveInS;
	private double dblRSquareLogaritmoX;

	/**
	 * Created once in the constructor and returned by every call to solve, so errors and results
	 * from all calls go into the same object.
	 */
	private TechniqueOutput toOutput;
	
	/**
	 * Sets empty names, empty vectors and zero values, so that setOutput never meets a null name
	 * or number before solve fills them.
	 */
	public TechniqueAnalisysXYModelsModel() {
		super();
		
		strNameVariableX = "";
		strNameVariableY = "";
		vtrVariableX = new Vector();
		vtrVariableY = new Vector();
		intNumberOfCases = 0;
		dblRSquareLineal = 0.0;
		dblRSquareExponential =0.0;
		dblRSquareReciprocalY = 0.0;
		dblRSquareReciprocalX = 0.0;
		dblRSquareReciprocalDouble = 0.0;
                dblRSquareMultiply = 0.0;
                dblRSquareRootSquareX = 0.0;
                dblRSquareRootSquareY = 0.0;
                dblRSquareCurveInS = 0.0;
		dblRSquareLogaritmoX = 0.0;
		toOutput = new TechniqueOutput();
	}

	/*********************************************************
	 * Saca los parametros del TechniqueInput.
	 * Returns true si funciono y false si no.
	 *********************************************************/
	private boolean getParameters(TechniqueInput tiInput) {
		
		LanguageSpecificManager lsmManager = new LanguageSpecificManager();
		VariableInfo viDataX = null;
		VariableInfo viDataY = null;

		Object objElement = null;

		// Reads "Variable X" before "Variable Y", so a fault in X is reported and Y is never
		// looked up. Returns true only when both entries are VariableInfo objects with non-null
		// names. Any exception, such as getVariables returning null, is reported as the generic
		// parameter format error.
		try{
			strTechniqueClassName = tiInput.getTechniqueClassName();
                	strTechniqueName = tiInput.getTechniqueName();

			//saco la variable X
			objElement = tiInput.getVariables().getSingleVariable("Variable X");
			if((objElement != null) && (objElement instanceof VariableInfo)){
				viDataX = (VariableInfo)objElement;
				vtrVariableX = viDataX.getVariableValues();
				strNameVariableX = viDataX.getVariableName();
				if (strNameVariableX == null){
					toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorformatnamevariablex"));
					return false;
				}
				//saco la variable Y
				objElement = tiInput.getVariables().getSingleVariable("Variable Y");
				if ((objElement != null) && (objElement instanceof VariableInfo)){
					viDataY = (VariableInfo)objElement;
					vtrVariableY = viDataY.getVariableValues();
					strNameVariableY = viDataY.getVariableName();
					if (strNameVariableY == null){
						toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorformatnamevariabley"));
						return false;
					}
					return true;
				}else{
					toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorformatvariabley"));
					return false;
				}
			}else{
				toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorformatvariablex"));
				return false;
			}
		}catch(Exception ex){
			toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorformatparameter"));
			return false;
		}
	}

	/*********************************************************
	 * Pone los valores de salida en el TechniqueOutput.
	 ********************************************************/
	private void setOutput(){
		
		// vtrDataRow is one reusable row buffer that is cleared before each row; vtrTotalData
		// collects the finished rows in display order.
		Vector vtrDataRow = new Vector();
		Vector vtrTotalData = new Vector();
		String strTotalResults = null;
		TextTableConversion ttcTotalResults = null;
		LanguageSpecificManager lsmManager = new LanguageSpecificManager();

		toOutput.setTechniqueClassName(strTechniqueClassName);
		toOutput.setTechniqueName(strTechniqueName);
		toOutput.setResultValue("Name Variable X", new String(strNameVariableX));
		toOutput.setResultValue("Name Variable Y", new String(strNameVariableY));
		toOutput.setResultValue("Number of Cases", new Integer(intNumberOfCases));
		vtrDataRow.clear();
		vtrDataRow.add(new String(LanguageSpecificManager.getLiteral("tablemodel")));
		vtrDataRow.add(new String(LanguageSpecificManager.getLiteral("tablersquare")+"(%) "));
		// The clone is needed because the buffer is cleared and refilled for the next row; adding
		// the buffer itself would make every stored row the same object, holding only the last
		// values.
		vtrTotalData.add(vtrDataRow.clone());

		vtrDataRow.clear();
		// One-cell row holding "-", added after the header and again at the end of the table.
		vtrDataRow.addElement(new String("-"));
		vtrTotalData.addElement(vtrDataRow.clone());

		vtrDataRow.clear();
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("modellineal")));
		// Unlike the other models, the linear value is formatted directly to 4 decimals with no
		// NaN check.
		vtrDataRow.addElement(Misc.toString(dblRSquareLineal, 4));
		vtrTotalData.addElement(vtrDataRow.clone());

		vtrDataRow.clear();
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("modelexponential")));
		// A NaN R square means the model could not be fitted to these data, so the row gets the
		// localized "not calculated" text instead of a number.
		if (Double.isNaN(dblRSquareExponential)){
			vtrDataRow.addElement(LanguageSpecificManager.getLiteral("errorNotCalculate"));
		}else{
			vtrDataRow.addElement(Misc.toString(dblRSquareExponential, 4));
		}
		vtrTotalData.addElement(vtrDataRow.clone());

		vtrDataRow.clear();
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("modelreciprocaly")));
		if (Double.isNaN(dblRSquareReciprocalY)){
			vtrDataRow.addElement(LanguageSpecificManager.getLiteral("errorNotCalculate"));
		}else{
			vtrDataRow.addElement(Misc.toString(dblRSquareReciprocalY, 4));
		}
		vtrTotalData.addElement(vtrDataRow.clone());

		vtrDataRow.clear();
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("modelreciprocalx")));
		if (Double.isNaN(dblRSquareReciprocalX)){
			vtrDataRow.addElement(LanguageSpecificManager.getLiteral("errorNotCalculate"));
		}else{
			vtrDataRow.addElement(Misc.toString(dblRSquareReciprocalX, 4));
		}
		vtrTotalData.addElement(vtrDataRow.clone());

		vtrDataRow.clear();
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("modelreciprocaldouble")));
		if (Double.isNaN(dblRSquareReciprocalDouble)){
			vtrDataRow.addElement(LanguageSpecificManager.getLiteral("errorNotCalculate"));
		}else{
			vtrDataRow.addElement(Misc.toString(dblRSquareReciprocalDouble, 4));
		}
		vtrTotalData.addElement(vtrDataRow.clone());

		// From here the table order is multiply, root X, root Y, S curve, log X. This differs from
		// the order in which solve computes them, where log X is option 5.
		vtrDataRow.clear();
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("modelmultiply")));
		if (Double.isNaN(dblRSquareMultiply)){
			vtrDataRow.addElement(LanguageSpecificManager.getLiteral("errorNotCalculate"));
		}else{
			vtrDataRow.addElement(Misc.toString(dblRSquareMultiply, 4));
		}
		vtrTotalData.addElement(vtrDataRow.clone());
		vtrDataRow.clear();
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("modelrootsquarex")));
		if (Double.isNaN(dblRSquareRootSquareX)){
			vtrDataRow.addElement(LanguageSpecificManager.getLiteral("errorNotCalculate"));
		}else{
			vtrDataRow.addElement(Misc.toString(dblRSquareRootSquareX, 4));
		}
		vtrTotalData.addElement(vtrDataRow.clone());
		vtrDataRow.clear();
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("modelrootsquarey")));
		if (Double.isNaN(dblRSquareRootSquareY)){
			vtrDataRow.addElement(LanguageSpecificManager.getLiteral("errorNotCalculate"));
		}else{
			vtrDataRow.addElement(Misc.toString(dblRSquareRootSquareY, 4));
		}
		vtrTotalData.addElement(vtrDataRow.clone());
		vtrDataRow.clear();
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("modelcurveins")));
		if (Double.isNaN(dblRSquareCurveInS)){
			vtrDataRow.addElement(LanguageSpecificManager.getLiteral("errorNotCalculate"));
		}else{
			vtrDataRow.addElement(Misc.toString(dblRSquareCurveInS, 4));
		}
		vtrTotalData.addElement(vtrDataRow.clone());
		vtrDataRow.clear();
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("modellogaritmox")));
		if (Double.isNaN(dblRSquareLogaritmoX)){
			vtrDataRow.addElement(LanguageSpecificManager.getLiteral("errorNotCalculate"));
		}else{
			vtrDataRow.addElement(Misc.toString(dblRSquareLogaritmoX, 4));
		}
		vtrTotalData.addElement(vtrDataRow.clone());
		vtrDataRow.clear();
		vtrDataRow.addElement(new String("-"));
		vtrTotalData.addElement(vtrDataRow.clone());


		// The same rows are stored twice: as rendered text under "totalresults" and as the raw row
		// vector under "Vector totalresults".
		ttcTotalResults = new TextTableConversion(vtrTotalData);
		strTotalResults = ttcTotalResults.getTable();
		toOutput.setResultValue("totalresults", strTotalResults);
		toOutput.setResultValue("Vector totalresults", vtrTotalData);
	}

	/*************************************
	 * Saca los outputs.
	 ************************************/
	public TechniqueOutput solve(TechniqueInput tiInput) {

		Vector vtrDblDataX = null;
		Vector vtrDblDataY = null;
		CommonUtilities cuElement = new CommonUtilities();
		LanguageSpecificManager lsmManager = new LanguageSpecificManager();
		SimpleLinearRegression slrElement = null;

		if (getParameters(tiInput)){
			// Each variable is converted on its own. A null result marks a variable that is not
			// quantitative, and the branches below report which one.
			vtrDblDataX = cuElement.vtrDataToVtrDouble(vtrVariableX);
			vtrDblDataY = cuElement.vtrDataToVtrDouble(vtrVariableY);
			if ((vtrDblDataX != null) && (vtrDblDataY != null)){
				// The case count is the size of the raw X vector; the Y vector is not compared
				// against it here.
				intNumberOfCases = vtrVariableX.size();

				// The last argument 0 selects the linear model for the first fit.
				slrElement = new SimpleLinearRegression(vtrDblDataX, vtrDblDataY,
									strNameVariableX, strNameVariableY, 0);
				
				slrElement.setDataToModel();
				// The error flag is checked only after this first linear fit. If it is set, no
				// other model is fitted and setOutput is never called, so only the error reaches
				// toOutput.
				if (!slrElement.getExistError()){
					dblRSquareLineal = slrElement.getRSquare();
					// Each later model is chosen by setOptionSelected and refitted with
					// setDataToModel before getRSquare is read, so the order of these three calls
					// must be kept. Option 1 goes to exponential, 2 to reciprocal Y, 3 to
					// reciprocal X, 4 to double reciprocal, 5 to log X, 6 to multiply, 7 to root
					// X, 8 to root Y and 9 to the S curve.
					slrElement.setOptionSelected(1);
					slrElement.setDataToModel();
					dblRSquareExponential = slrElement.getRSquare();
					slrElement.setOptionSelected(2);
					slrElement.setDataToModel();
					dblRSquareReciprocalY = slrElement.getRSquare();
					slrElement.setOptionSelected(3);
					slrElement.setDataToModel();
					dblRSquareReciprocalX = slrElement.getRSquare();
					slrElement.setOptionSelected(4);
					slrElement.setDataToModel();
					dblRSquareReciprocalDouble = slrElement.getRSquare();
                                        slrElement.setOptionSelected(5);
					slrElement.setDataToModel();
					dblRSquareLogaritmoX = slrElement.getRSquare();
					slrElement.setOptionSelected(6);
					slrElement.setDataToModel();
					dblRSquareMultiply = slrElement.getRSquare();
					slrElement.setOptionSelected(7);
					slrElement.setDataToModel();
					dblRSquareRootSquareX = slrElement.getRSquare();
					slrElement.setOptionSelected(8);
					slrElement.setDataToModel();
					dblRSquareRootSquareY = slrElement.getRSquare();
					slrElement.setOptionSelected(9);
					slrElement.setDataToModel();
					dblRSquareCurveInS = slrElement.getRSquare();
					setOutput();
				}else{
					toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errornoexpectedcero"));
				}
			}else if ((vtrDblDataX == null) && (vtrDblDataY == null)){
				toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedvariablexyquantitative"));
			}else if (vtrDblDataX == null){
				toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedvariablexquantitative"));
			}else if (vtrDblDataY == null){
				toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedvariableyquantitative"));
			}
			
		}
		// If getParameters fails, its error is already in toOutput and no fit runs.
		return toOutput;
	}

}
