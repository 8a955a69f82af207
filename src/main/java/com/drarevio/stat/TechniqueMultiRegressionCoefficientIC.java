package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Hashtable;
import java.util.Vector;

/**
* This class represents a technique for coefficient obtaining a confidence interval
 * for multiple linear regression.
 */
public class TechniqueMultiRegressionCoefficientIC implements ITechnique {

	// CONSTANTS
		/** constant to indicate a variable is not selected */
	private final int NO_SELECTED = 0;
	/** constant to indicate a variable is selected */
	private final int SELECTED = 1;
	
	/** constant to indicate to select all the variables */
	private final int SELECT_ALL_VARIABLES = 0;
	/** constant to indicate to select forward */
	private final int SELECT_FORWARD = 1;
	/** constant to indicate to select backward */
	private final int SELECT_BACKWARD = 2;

	// LOCAL VARIABLES
	/** output */
	private TechniqueOutput toOutput = null;
	/** Object to language specific manager */
	LanguageSpecificManager lsmElement = null;

	/** technique name */
	private String strTechniqueName = null;
	/** class name */
	private String strTechniqueClassName = null;

	/** Vector of the answer variable */
	private Vector vtrAnswerVariable = null;
	/** double data for the answer variable */
	private Vector vtrDblDataAnswer = null;
	/** Vector of the explicative variables */
	private Vector vtrExplicativeVariables = null;
	/** vector of names of the explicative variables */
	private Vector vtrNameExplicativeVariables = null;
	/** double data for the explicative variables */
	private Vector vtrDblDataExplicatives = null;

	/** vector of lower limits of coefficients */
	private Vector vtrLimitInf = null;
	/** vector of superior limits for coefficients */
	private Vector vtrLimitSup = null;
	/** vector of beta coefficients */
	private Vector vtrBetas = null;
	/** vector of standard errors */
	private Vector vtrEest = null;

	/** vector for Factor Inflation Variance */
	private Vector vtrFIV = null;

	/** vector of name of variable(s) in model final */
	private Vector vtrNameVarExplicativesFinal = null;

	/** integer to keep if model has constant term */
	private int intConstantTerm = 0;
	/** integer to keep the selected option */
	private int intSelectedOption = 0;
	/** p-to-input value */
	private double dblpToInput = 0.0;
	/** p-to-output value */
	private double dblpToOutput = 0.0;

	/** maximum number of iterations */
	private int intNumMaxIterations = 0;
	/** number of explicative variable */
	private int intNumVarExplicative = 0;
	
	/** flag to keep if the list of all iterations should produce */
	private int intListAllIterations = 0;
	/** double to keep the confidence level */
	private double dblConfidenceLevel = 0.0;
	/** string for string name of the answer variable */
	private String strNameAnswerVariable = "";
	/** string for string name of the explicative variables */
	private String strNameExplicativeVariables = "";

	/** number of clases */
	private int intNumberOfClases = 0;

	// CONSTRUCTOR

	/**
	* Constructor.
	*/
	public TechniqueMultiRegressionCoefficientIC() {
		// A single output object collects results and errors from every step of solve.
		toOutput = new TechniqueOutput();
	}


	// METHODS - PRIVATE
	/**
	* Method getParameters.- This method gets all the input parameters.
	* @param input TechniqueInput object with all the input parameters.
	* @return <b>true</b> If the input was obtained without error.<br>
	*	<b>false</b> Otherwise
	*/
	private boolean getParameters(TechniqueInput input) {
		Object objElement = null;
		String strName = null;
		VariableInfo viData = null;
		Vector vtrVarExplicatives = null;
		Vector vtrVarDataExplicatives = null;

		// language specific messages
		lsmElement = new LanguageSpecificManager();

		try{

			// To get the technique class name and the technique name.
			strTechniqueClassName = input.getTechniqueClassName();
			strTechniqueName = input.getTechniqueName();

			// Variable(s)
			// varName: "Variable Respuesta"
			// To get Answer Variable
			objElement = input.getVariables().getSingleVariable("Variable Respuesta");
			if (objElement != null && objElement instanceof VariableInfo){
				viData = (VariableInfo)objElement;
				vtrAnswerVariable = viData.getVariableValues();

				// we will consider numberofclases the answer vector
				intNumberOfClases = vtrAnswerVariable.size();

				// name of the answer variable
				strNameAnswerVariable = viData.getVariableName();
				if (strNameAnswerVariable == null){
					toOutput.errorOcurred(lsmElement.getLiteral("errorNameAnswerVariable"));
					return false;
				}
			}else{
				toOutput.errorOcurred(lsmElement.getLiteral("errorAnswerVariable"));
				return false;
			}

			// To get Variables Explicativas
			objElement = input.getVariables().getMultipleVariableSet("Variable(s) Explicativa(s)");
			if (objElement != null && objElement instanceof Vector){

				vtrVarExplicatives = (Vector)objElement;
				vtrVarDataExplicatives = new Vector();
				// vtrNameExplicativeVariables is a global variable
				// to use in get Limits.
				vtrNameExplicativeVariables = new Vector();

				for (int i=0; i<vtrVarExplicatives.size(); i++){
					if (vtrVarExplicatives.elementAt(i) instanceof VariableInfo){
						viData = (VariableInfo)vtrVarExplicatives.elementAt(i);
						strName = viData.getVariableName();
						if (strName == null){
							toOutput.errorOcurred(lsmElement.getLiteral("errorNameExplicativeVariables"));
							return false;
						}

						vtrNameExplicativeVariables.addElement(strName);
						vtrVarDataExplicatives.addElement(viData.getVariableValues());

						if (i == 0){
							strNameExplicativeVariables = strName;
						}else{
							strNameExplicativeVariables = strNameExplicativeVariables +
							", " + strName;
						}

					} else {
						toOutput.errorOcurred(lsmElement.getLiteral("errorExplicativeVariables"));
						return false;
					}
				}

				// here, we put into a only-one vector, names vector and
				// data vector of the explicative Variables.
				vtrExplicativeVariables = new Vector();
				vtrExplicativeVariables.addElement(vtrNameExplicativeVariables);
				// The data vector is cloned into the pair, so the local list itself is not shared.
				vtrExplicativeVariables.addElement((Vector) vtrVarDataExplicatives.clone());
			}else{
				toOutput.errorOcurred(lsmElement.getLiteral("errorExplicativeVariables"));
				return false;
			}


			//Options
			// "Termino Constante"
			// To get boolean of constant term to pass to another class
			if (input.getOptionValue("Termino Constante") instanceof Integer){
				// A missing or non-Integer option means a constant term is assumed. The rest of
				// the class checks the value for SELECTED and NO_SELECTED.
				intConstantTerm = ((Integer)input.getOptionValue("Termino Constante")).intValue();
			}else{
				intConstantTerm = SELECTED;
			}

			// "Opcion Seleccionada"
			// To get integer of selected option
			if (input.getOptionValue("Opcion Seleccionada") instanceof Integer){
				intSelectedOption = ((Integer)input.getOptionValue("Opcion Seleccionada")).intValue();
			}else{
				// Values other than the three selection constants are passed on unchecked.
				intSelectedOption = SELECT_ALL_VARIABLES;
			}

			// "p-para-entrar"
			if (input.getOptionValue("p-para-entrar") instanceof Double){
				dblpToInput = ((Double)input.getOptionValue("p-para-entrar")).doubleValue();
			}else{
				dblpToInput = 0.10;
			}

			// "p-para-salir"
			if (input.getOptionValue("p-para-salir") instanceof Double){
				dblpToOutput = ((Double)input.getOptionValue("p-para-salir")).doubleValue();
			}else{
				dblpToOutput = 0.10;
			}

			//	"Numero Maximo Iteraciones"
			// To get number maximun of iterations
			if (input.getOptionValue("Numero Maximo Iteraciones") instanceof Integer){
				intNumMaxIterations = ((Integer)input.getOptionValue("Numero Maximo Iteraciones")).intValue();
			}else{
				intNumMaxIterations = 20;
			}

			// "Confidence Level"
			// To get double for the confidence level with which
			// get the limits for the beta coefficients
			if (input.getOptionValue("Confidence Level") instanceof Double){
				dblConfidenceLevel = ((Double)input.getOptionValue("Confidence Level")).doubleValue();
			}else{
				// The level is a percentage, not a fraction. For example, 95.0 means 95 %.
				dblConfidenceLevel = 95.0;
			}

			return true;
		}
		catch(Exception ex){
			// Any exception while reading the input, such as a failed cast, is reported as one
			// generic parameter error.
			toOutput.errorOcurred(lsmElement.getLiteral("errorInGetParameters"));
			return false;
		}
	}


	/**
	* Method setOutput.- this method sets the Output
	*/
	private void setOutput(){
		Vector vtrDataRow = new Vector();
		Vector vtrTotalData = new Vector();
		String strTotalResults = null;
		String strNameVarExplicFinal = null;
		TextTableConversion ttcTotalResults = null;


		// language specific messages
		lsmElement = new LanguageSpecificManager();

		toOutput.setTechniqueClassName(strTechniqueClassName);
		toOutput.setTechniqueName(strTechniqueName);
		toOutput.setResultValue("Name Variable First", strNameAnswerVariable);
		toOutput.setResultValue("Name Variable(s)", strNameExplicativeVariables);
		toOutput.setResultValue("Vector Name Variable(s)", vtrNameExplicativeVariables);
		toOutput.setResultValue("Number of Cases", new Integer(intNumberOfClases));

		// No table is built without predictors, so the beta and limit vectors, which may be null,
		// are never read.
		if (intNumVarExplicative <= 0){
			toOutput.setResultValue("Name Variable(s) in the model", lsmElement.getLiteral("NoVarExplicative"));
		}else{
			for (int i=0; i<vtrNameVarExplicativesFinal.size(); i++){
				if (i==0){
					strNameVarExplicFinal = (String)vtrNameVarExplicativesFinal.get(i);
				}else{
					strNameVarExplicFinal = strNameVarExplicFinal + ", " + (String)vtrNameVarExplicativesFinal.get(i);
				}
			}

			toOutput.setResultValue("Name Variable(s) in the model", strNameVarExplicFinal);
			toOutput.setResultValue("Vector Name Variable(s) in the model", vtrNameVarExplicativesFinal);
			toOutput.setResultValue("coefandICto", new String(lsmElement.getLiteral("messageCoefandICto")));
			toOutput.setResultValue("Confidence Level", new Double(dblConfidenceLevel));
			toOutput.setResultValue("SignPerHundred", new String("%"));
			vtrDataRow.clear();
			// Rows holding only "-" are placed before the header, after the header and after the
			// body.
			vtrDataRow.addElement(new String("-"));
			// vtrDataRow is reused and cleared for every row, so each row must be cloned before it
			// is stored.
			vtrTotalData.addElement(vtrDataRow.clone());

			vtrDataRow.clear();
			vtrDataRow.addElement(new String(" "));
			// "Coeficiente"
			vtrDataRow.addElement(new String(lsmElement.getLiteral("coefficient")));
			// "Error Estandar"
			vtrDataRow.addElement(new String(lsmElement.getLiteral("e.e.")));
			// "Limites Inferiores al ..%"
			vtrDataRow.addElement(new String(lsmElement.getLiteral("tableLimitInf")));
			// "Limites Superiores al ..%"
			vtrDataRow.addElement(new String(lsmElement.getLiteral("tableLimitSup")));
			// "FIV"
			vtrDataRow.addElement(new String(lsmElement.getLiteral("tableFIV")));
			vtrTotalData.addElement(vtrDataRow.clone());

			vtrDataRow.clear();
			vtrDataRow.addElement(new String("-"));
			vtrTotalData.addElement(vtrDataRow.clone());

			for (int intRow = 0; intRow < vtrNameExplicativeVariables.size(); intRow++){
				vtrDataRow.clear();
				vtrDataRow.addElement(new String((String)vtrNameExplicativeVariables.elementAt(intRow)));
				// All numeric cells are rendered with 4 decimals.
				vtrDataRow.addElement(Misc.toString(((Double)vtrBetas.elementAt(intRow)).doubleValue(), 4));
				vtrDataRow.addElement(Misc.toString(((Double)vtrEest.elementAt(intRow)).doubleValue(), 4));
				vtrDataRow.addElement(Misc.toString(((Double)vtrLimitInf.elementAt(intRow)).doubleValue(), 4));
				vtrDataRow.addElement(Misc.toString(((Double)vtrLimitSup.elementAt(intRow)).doubleValue(), 4));

				// When vtrFIV is empty, rows have five cells and no FIV column.
				if (vtrFIV.size() > 0){
					if (intRow == 0){
						// When the constant term is on, vtrFIV[0] holds the " " placeholder, not a
						// Double, so row 0 must not be cast. Every other row uses the same index
						// as the table.
						if (intConstantTerm == NO_SELECTED){
							vtrDataRow.addElement(Misc.toString(((Double)vtrFIV.elementAt(intRow)).doubleValue(), 4));
						}
					}else{
						vtrDataRow.addElement(Misc.toString(((Double)vtrFIV.elementAt(intRow)).doubleValue(), 4));
					}
				}

				vtrTotalData.addElement(vtrDataRow.clone());
			}

			vtrDataRow.clear();
			vtrDataRow.addElement(new String("-"));
			vtrTotalData.addElement(vtrDataRow.clone());


			ttcTotalResults = new TextTableConversion(vtrTotalData);
			strTotalResults = ttcTotalResults.getTable();
			toOutput.setResultValue("totalresults", strTotalResults);
			toOutput.setResultValue("Vector Total Results", vtrTotalData);
		}
	}



	// METHODS - PUBLIC

	/**
	* Method solve.- allows to solve the technique.
	* @param tiInput TechniqueInput object for obtain all necessary data to resolve technique.
	* @return TechniqueOutput object with the result of the technique implemented
	*/
	public TechniqueOutput solve(TechniqueInput tiInput) {
		CommonUtilities cuElement = new CommonUtilities();
		Vector vtrAux = null;
		Vector vtrDataExplicatives = null;
		Vector vtrNameExplicAux = null;
		int intVar = 0;
		boolean error = false;

		// If the parameters fail, toOutput already carries the error and is returned unchanged.
		if (getParameters(tiInput)){
			// First, we call technique multilin. regression
			// to obtain case of constant option and final variables in model.
			TechniqueMultiRegressionModel techMultiRegModel =
				new TechniqueMultiRegressionModel();

			TechniqueOutput toOutMultiRegModel;
			// The same input is first solved by the regression model technique. Its final variable
			// list decides which predictors enter the intervals.
			toOutMultiRegModel = techMultiRegModel.solve(tiInput);
			// errors may occur in the regression model technique.
			if (toOutMultiRegModel.anyErrors()){
				toOutput.errorOcurred(toOutMultiRegModel.getErrorDescription());
				return toOutput;
			}

			// get the vector of double data of answer variable
			vtrDblDataAnswer = cuElement.vtrDataToVtrDouble(vtrAnswerVariable);
			// A null result means the answer variable is not quantitative.
			if(vtrDblDataAnswer == null) {
				toOutput.errorOcurred(lsmElement.getLiteral("errorexpectedanswervariablequantitative"));
				return toOutput;
			}

			// we will get the final explicative variables after to realize Stepwise
			vtrNameExplicAux = (Vector)toOutMultiRegModel.getResultValue("Vector Name Variable(s)");
			strNameExplicativeVariables = (String)toOutMultiRegModel.getResultValue("Name Variable(s)");
			// This count may include the intercept name. The check below adjusts it.
			intNumVarExplicative = vtrNameExplicAux.size();

			vtrNameVarExplicativesFinal = (Vector)vtrNameExplicAux.clone();

			// if exists intercept and some exp. var., remove it from names
			if ((intNumVarExplicative > 0) && (intConstantTerm == SELECTED)){
				vtrNameExplicAux.remove(0);
				intNumVarExplicative--;
			}

			// With no predictors left, setOutput writes only the "no variable" message, and the
			// limits are never computed.
			if (intNumVarExplicative <=0){
				setOutput();
			}else{
				// obtaining vector of double data of final variables in the model.
				vtrDblDataExplicatives = new Vector();
				vtrDataExplicatives = (Vector) vtrExplicativeVariables.get(1);

				int indice = -1;
				String strName1 = null;
				String strName2 = null;
				boolean isDistinct = true;
				for (int cont=0; cont < intNumVarExplicative; cont++){
					strName2 = (String)vtrNameExplicAux.get(cont);
					isDistinct = true;
					indice = -1;
					// Names are matched case-insensitively, and only the first match is used. A
					// name with no match adds no data vector, so the data list can be shorter than
					// the name list.
					while((isDistinct) && (indice < vtrNameExplicativeVariables.size() - 1)){
						indice++;
						strName1 = (String)vtrNameExplicativeVariables.get(indice);
						if (strName2.equalsIgnoreCase(strName1)) {
							vtrAux = cuElement.vtrDataToVtrDouble((Vector)vtrDataExplicatives.get(indice));
							vtrDblDataExplicatives.addElement((Vector) vtrAux.clone());
							// The clone is what was stored, so clearing the converted vector does
							// not empty the stored data.
							vtrAux.clear();
							isDistinct = false;
						}
					}
				}

				// here, we put into a only-one vector, names vector and
				// data vector of the explicative Variables.
				// we override for to input to other java class.
				vtrExplicativeVariables.clear();
				vtrExplicativeVariables.addElement(vtrNameExplicAux); // old explicative variables are out of date.
				vtrExplicativeVariables.addElement(vtrDblDataExplicatives);


				// get limits for beta coefficients with selected confidence level.
				vtrBetas = new Vector();
				vtrEest = new Vector();
				getLimits();
				// A null vtrLimitInf means the regression failed and the error is already on
				// toOutput. In that case no FIV or table is produced.
				if (vtrLimitInf != null){
					// get Factor Inflation Variance
					getFIV();
					// set output
					setOutput();
				}
			}
		}
		return toOutput;
	}


	/**
	* Method getLimits.- get vector of limits for coefficients.
	*
	*/
	private void getLimits(){
		MultipleLinearRegression multLinReg = null;
		Hashtable hashtableResult = null;
		Vector vtrResult = null;
		Vector vtrOUTA = null;
		double dblParam = 0.0;
		double dblFD_T_INV = 0.0;
		double dblBetai = 0.0;
		double dblEesti = 0.0;
		int intK = 0;

		multLinReg = new MultipleLinearRegression(vtrDblDataAnswer,
			vtrExplicativeVariables, intConstantTerm);

		hashtableResult = multLinReg.Modelo_Reg();

		// The regression signals success only through the exact "NO ERROR" status string.
		if (hashtableResult.get("errorStatus").equals("NO ERROR")) {
			// initialize the limit vectors
			vtrLimitInf = new Vector();
			vtrLimitSup = new Vector();

			vtrResult = (Vector)hashtableResult.get("result");

			// results for one single table
			vtrOUTA = (Vector)vtrResult.get(0); // here, is the table whit all results
			// This overwrites the input names with the regression's row names. setOutput later
			// iterates over these names, so getLimits must run before setOutput.
			vtrNameExplicativeVariables = (Vector)vtrOUTA.get(0); // new explicative variables
			vtrBetas = (Vector)vtrOUTA.get(1);
			vtrEest = (Vector)vtrOUTA.get(2);

			// Two-sided quantile for the t distribution. For example, 95 gives 1 - 0.05/2 = 0.975,
			// and 90 gives 0.95.
			dblParam = 1.0 - ((1.0 -  (dblConfidenceLevel/100.0))/2.0);

			intK = vtrNameExplicativeVariables.size();

			// Degrees of freedom are the number of cases minus the number of coefficient rows the
			// regression returned. For example, 30 cases and 4 rows give 26.
			dblFD_T_INV = (Distributions.AStudT(dblParam, (intNumberOfClases-intK)));

			for (int i=0; i< intK; i++){
				dblBetai = ((Double)vtrBetas.get(i)).doubleValue();
				dblEesti = ((Double)vtrEest.get(i)).doubleValue();
				vtrLimitInf.addElement(new Double(dblBetai -
					(dblFD_T_INV * dblEesti)));
				vtrLimitSup.addElement(new Double(dblBetai +
					(dblFD_T_INV * dblEesti)));
			}

		} else {
			// Only a singular matrix gets its own message. Every other failure maps to the generic
			// regression error.
			if (((String)hashtableResult.get("errorStatus")).equalsIgnoreCase("ERROR : Matrix Singular")) {
				toOutput.errorOcurred(lsmElement.getLiteral("errorMatrixSingular"));
			} else {
				toOutput.errorOcurred(lsmElement.getLiteral("errorModelRegMultipleLinear"));
			}
			vtrLimitInf = null;
			vtrLimitSup = null;
			return;
		}

	}


	/**
	* Method getFIV.- get vector of Factor Inflation Variance.
	*
	*/
	private void getFIV(){
		Vector vtrX = new Vector();
		// Names and data are cloned, so building the auxiliary regressions does not alter the
		// shared vectors.
		vtrX.addElement( ((Vector) vtrExplicativeVariables.get(0)).clone());
		vtrX.addElement( ((Vector) vtrExplicativeVariables.get(1)).clone());

		Vector vtrX2 = null;
		Vector vtrY2 = new Vector();
		MultipleLinearRegression multLinReg = null;
		Hashtable hashtableResult = null;

		int intP = ((Vector)vtrX.get(0)).size();
		double dblRsquare = 0.0;

		// this Factor Inflation Variance, will go into output
		vtrFIV = new Vector();

		// No factors are computed for a single predictor without a constant term. vtrFIV then
		// stays empty, and setOutput omits the FIV column.
		if ((intP > 1) || (intP == 1 && intConstantTerm == SELECTED)){
			// if there is intercept, don't have FIV.

			if (intConstantTerm == SELECTED){
				// The placeholder shifts the factors by one so vtrFIV stays indexed like the
				// coefficient rows, whose first row is the intercept.
				vtrFIV.addElement(new String(" "));
			}

			for (int i=0; i<intP; i++){
				// Clearing the previous response before it is reassigned.
				vtrY2.removeAllElements();

				vtrX2 = new Vector();
				vtrX2.addElement(new Vector()); // for names
				vtrX2.addElement(new Vector()); // for data

				for (int j=0; j<intP; j++){
					if (j!=i){
						((Vector)vtrX2.get(0)).addElement(((Vector)vtrX.get(0)).get(j));
						((Vector)vtrX2.get(1)).addElement(((Vector)((Vector)vtrX.get(1)).get(j)).clone());
					}
				}

				// Each predictor in turn becomes the response and is regressed on all the others.
				vtrY2 = (Vector)((Vector)((Vector)vtrX.get(1)).get(i)).clone();

				// With a single predictor and an intercept, no other regressors remain, so null is
				// passed and the regression is on the constant only.
				if (((Vector)vtrX2.get(0)).size() == 0){
					vtrX2 = null;
				}

				multLinReg = new MultipleLinearRegression(vtrY2, vtrX2, intConstantTerm);
				hashtableResult = multLinReg.Modelo_Reg();

				if (!hashtableResult.get("errorStatus").equals("NO ERROR")) {
					if (((String)hashtableResult.get("errorStatus")).equalsIgnoreCase("ERROR : Matrix Singular")) {
						toOutput.errorOcurred(lsmElement.getLiteral("errorMatrixSingular"));
					} else {
						toOutput.errorOcurred(lsmElement.getLiteral("errorModelRegMultipleLinear"));
					}
					// 0.0 keeps one entry per predictor so later rows stay aligned. The error is
					// also recorded on the output.
					vtrFIV.addElement(new Double(0.0));
				}else{
					dblRsquare = multLinReg.getRSquare();
					// The variance inflation factor is 1/(1 - R²), where getRSquare is read as a
					// percentage. For example, 80 gives 1/0.2 = 5. A value of 100 divides by zero
					// and yields Infinity, not an exception.
					vtrFIV.addElement(new	Double( 1.0 / (1.0 - (dblRsquare/100.0)) ));

				}
			}
		}
	}
}
