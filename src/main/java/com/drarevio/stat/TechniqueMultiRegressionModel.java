package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.math.Matrix;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Multiple linear regression technique with three modes picked by intSelectedOption: 0 fits all
 * explanatory variables, 1 does forward selection and 2 does backward selection. solve is the only
 * entry point.
 */
public class TechniqueMultiRegressionModel implements ITechnique {
	private final int NO_SELECTED = 0;
	private final int SELECTED = 1;
	private final int SELECT_ALL_VARIABLES = 0;
	private final int SELECT_FORWARD = 1;
	private final int SELECT_BACKWARD = 2;
	private final int ASCENDING = 0;
	private final int DESCENDING = 1;

	int intStep = 0;

	//Parametros de entrada de la tecnica:
	private int intConstantTerm = 0;
	private int intSelectedOption = 0;
	private double dblpToInput = 0;
	private double dblpToOutput = 0;
	private int intNumMaxIterations = 0;
	private int intListAllIterations = 0;

	//Parametros de salida de la tecnica:
	private TechniqueOutput toOutput = null;
	private String strTechniqueName = null;
	private String strTechniqueClassName = null;

	//Parametros de obtencion de informacion:
	private Vector vtrAnswerVariable   = null;
	private Vector vtrDblDataAnswer = null;
	private Vector vtrExplicativeVariables = null;
	private Vector vtrOutputStepToStep = null;
	private String strNameAnswerVariable = "";
	private String strNameExplicativeVariables = "";
	private Vector vtrNameExplicativeVariables = null;
	private Vector vtrDblDataExplicatives = null;
	private int intNumberOfClases = 0;

	//Tabla de salida con lo calculado:
	private Vector vtrOUTA = null;
	private Vector vtrOUTB = null;

	private Vector vtrBetas = null;
	private Vector vtrEEst = null;
	private Vector vtrTValueB = null;
	private Vector vtrPValueB = null;
	private Vector vtrPred = null;
	private Vector vtrError = null;
	private Vector vtrHat = null;

	//Literales/Variables de respaldo
	private LanguageSpecificManager lsmElement = null;

	//Objeto de calculo
	private MultipleLinearRegression multLinReg = null;

	/**********************************************************************
	 * Constructor
	 **********************************************************************/
	public TechniqueMultiRegressionModel() {

		toOutput = new TechniqueOutput();

	}

	/**********************************************************************
	 * Obtiene los parametros que se requieren para calcular.
	 * Deposita los datos en las variables correspondientes.
	 * @param input        	Objeto con los datos ingresados por el usuario
	 * @return	true si los parametros son correctos
	 **********************************************************************/
	private boolean getParameters(TechniqueInput input) {

		// Reads the response, the explanatory variables and the options into fields. On any
		// failure it records one error in toOutput and returns false. Exceptions thrown while
		// reading become the generic getParameters error. Missing or wrongly typed options fall
		// back to defaults: constant term on, all variables, p to enter and to leave 0.1, 20
		// iterations, no per-iteration listing.
		Object objElement = null;
		String strName = null;
		VariableInfo viData = null;
		Vector vtrVarExplicatives = null;
		Vector vtrVarDataExplicatives = null;

	   lsmElement = new LanguageSpecificManager();

		try {

			//Se obtiene el nombre de la tecnica y la clase de la tecnica
			strTechniqueClassName = input.getTechniqueClassName();
			strTechniqueName = input.getTechniqueName();

			//Se obtiene la variable respuesta:
			objElement = input.getVariables().getSingleVariable("Variable Respuesta");

			//Si es adecuada se extraen los datos de la misma:
			if (objElement != null && objElement instanceof VariableInfo) {

				viData = (VariableInfo) objElement;

				vtrAnswerVariable = viData.getVariableValues();
				// Holds the number of response values, published as "Number of Cases".
				intNumberOfClases = vtrAnswerVariable.size();
				strNameAnswerVariable = viData.getVariableName();

				if (strNameAnswerVariable == null) {
					toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameAnswerVariable"));
					return false;
				}

			} else {

				toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorAnswerVariable"));
				return false;

			}

			//Se obtienen las variables explicativas:
			objElement = input.getVariables().getMultipleVariableSet("Variable(s) Explicativa(s)");

			if (objElement != null && objElement instanceof Vector) {

				vtrVarExplicatives = (Vector) objElement;

				vtrVarDataExplicatives = new Vector();
				vtrNameExplicativeVariables = new Vector();

				//Se recorre cada una de las variables explicativas obteniendo sus valores y sus nombres
				for (int i = 0; i < vtrVarExplicatives.size(); i++) {

					if (!(vtrVarExplicatives.elementAt(i) instanceof VariableInfo)) {
						toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorExplicativeVariables"));
						return false;
					}

					viData = (VariableInfo) vtrVarExplicatives.elementAt(i);
					strName = viData.getVariableName();

					if (strName == null) {
						toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameExplicativeVariables"));
						return false;
					}

					//Se colocan los datos en un vector y se viene generando un string con el nombre de todas las variables
					vtrNameExplicativeVariables.addElement(strName);
					vtrVarDataExplicatives.addElement(viData.getVariableValues());

					if (i == 0)
						strNameExplicativeVariables = strName;
					else
						strNameExplicativeVariables = new String(strNameExplicativeVariables + ", " + strName);
				}

				// Layout used throughout: element 0 is the name list and element 1 the list of
				// value vectors, in matching order. Vector.clone is shallow, so the clone is a new
				// list holding the same value vectors.
				vtrExplicativeVariables = new Vector();
				vtrExplicativeVariables.addElement(vtrNameExplicativeVariables);
				vtrExplicativeVariables.addElement(vtrVarDataExplicatives.clone());

			} else {

				toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorExplicativeVariables"));
				return false;

			}

			//Se obtienen los valores para parametros especificos
			if (input.getOptionValue("Termino Constante") instanceof Integer)
				intConstantTerm = ((Integer) input.getOptionValue("Termino Constante")).intValue();
			else
				intConstantTerm = SELECTED;

			if (input.getOptionValue("Opcion Seleccionada") instanceof Integer)
				intSelectedOption = ((Integer) input.getOptionValue("Opcion Seleccionada")).intValue();
			else
				intSelectedOption = SELECT_ALL_VARIABLES;

			if (input.getOptionValue("p-para-entrar") instanceof Double)
				dblpToInput = ((Double) input.getOptionValue("p-para-entrar")).doubleValue();
			else
				dblpToInput = 0.1;

			if (input.getOptionValue("p-para-salir") instanceof Double)
				dblpToOutput = ((Double) input.getOptionValue("p-para-salir")).doubleValue();
			else
				dblpToOutput = 0.1;

			if (input.getOptionValue("Numero Maximo Iteraciones") instanceof Integer)
				intNumMaxIterations = ((Integer) input.getOptionValue("Numero Maximo Iteraciones")).intValue();
			else
				intNumMaxIterations = 20;

			if (input.getOptionValue("Mostrar Todas Iteraciones") instanceof Integer)
				intListAllIterations = ((Integer) input.getOptionValue("Mostrar Todas Iteraciones")).intValue();
			else
				intListAllIterations = NO_SELECTED;

		} catch (Exception ex) {
			toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorInGetParameters"));
			return false;
		}

		return true;

	}

	/**********************************************************************
	* Genera los resultados calculados previamente y los coloca en la clase
	* destinada para la salida de datos.
	**********************************************************************/
	private void setOutput() {

		// Builds the coefficient, ANOVA and fit summary tables, plus the step table for forward
		// and backward. Each is published both as text and as row vectors. Each row is cloned
		// before it is added because vtrDataRow is cleared and refilled for every row.
		Vector vtrDataRow = new Vector();
		Vector vtrTotalData1 = new Vector();
		Vector vtrTotalData2 = new Vector();
		Vector vtrTotalData3 = new Vector();
		String strTotalResults1= null, strTotalResults2 = null, strTotalResults3 = null;
		String strTableAux = null, strTableStepToStep = null;
		TextTableConversion ttcTotalResults1 = null, ttcTotalResults2 = null, ttcTotalResults3 = null,
									ttcTableStepToStep = null;

		//Coloca el nombre de la clase de la tecnica y el nombre de la tecnica en la salida
		toOutput.setTechniqueClassName(strTechniqueClassName);
		toOutput.setTechniqueName(strTechniqueName);

		//Coloca el nombre de la variable respuesta
		toOutput.setResultValue("Name Variable First", strNameAnswerVariable);
		//Coloca los nombres de las variables explicativas
		toOutput.setResultValue("Name Variable(s)", strNameExplicativeVariables);
		//Coloca el vector con los nombres de las variables explicativas
		toOutput.setResultValue("Vector Name Variable(s)", vtrNameExplicativeVariables);
		//Coloca el numero de casos
		toOutput.setResultValue("Number of Cases", new Integer(intNumberOfClases));

		// Only reached with null after stepwise selection kept no variables and no constant. The
		// name list is emptied and a single "no variables" table is published instead.
		if (multLinReg == null) {

			vtrNameExplicativeVariables.clear();
			toOutput.setResultValue("Vector Name Variable(s)", vtrNameExplicativeVariables);
			vtrDataRow.clear();
			vtrDataRow.addElement(LanguageSpecificManager.getLiteral("tableNoVar"));
			vtrTotalData1.addElement(vtrDataRow.clone());

			ttcTotalResults1 = new TextTableConversion(vtrTotalData1);
			strTotalResults1 = ttcTotalResults1.getTable();
			toOutput.setResultValue("totalresults1", strTotalResults1);
			toOutput.setResultValue("Vector Total Results 1", vtrTotalData1);
			return ;
		}

		// Set whenever the step counter has reached the iteration cap.
		if (intStep >= intNumMaxIterations)
			toOutput.setResultValue("numMaxIterationsExceded", LanguageSpecificManager.getLiteral("errorNumMaxExceded"));

		//Coloca los calculados de los parametros de la regresion
		//Tabla 1 de la clase de salida
		vtrDataRow.clear();
		vtrDataRow.addElement(new String("-"));
		vtrTotalData1.addElement(vtrDataRow.clone());

		vtrDataRow.clear();
		vtrDataRow.addElement(new String(" "));
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("coefficient")));
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("e.e.")));
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tvalue")));
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("pvalue")));
		vtrTotalData1.addElement(vtrDataRow.clone());

		vtrDataRow.clear();
		vtrDataRow.addElement(new String("-"));
		vtrTotalData1.addElement(vtrDataRow.clone());

		// Rows follow the names from the last extractResult. Coefficients, errors, t and p values
		// are read at the same index, which matches after the final refit.
		for (int intRow = 0; intRow < vtrNameExplicativeVariables.size(); intRow++) {

			vtrDataRow.clear();
			vtrDataRow.addElement(new String((String)vtrNameExplicativeVariables.elementAt(intRow)));
			vtrDataRow.addElement(Misc.toString(((Double) vtrBetas.elementAt(intRow)).doubleValue(), 4));
			vtrDataRow.addElement(Misc.toString(((Double) vtrEEst.elementAt(intRow)).doubleValue(), 4));
			vtrDataRow.addElement(Misc.toString(((Double) vtrTValueB.elementAt(intRow)).doubleValue(), 4));
			vtrDataRow.addElement(Misc.toString(((Double) vtrPValueB.elementAt(intRow)).doubleValue(), 4) + " ");
			vtrTotalData1.addElement(vtrDataRow.clone());

		}

		vtrDataRow.clear();
		vtrDataRow.addElement(new String("-"));
		vtrTotalData1.addElement(vtrDataRow.clone());

		ttcTotalResults1 = new TextTableConversion(vtrTotalData1);
		strTotalResults1 = ttcTotalResults1.getTable();
		toOutput.setResultValue("totalresults1", strTotalResults1);
		toOutput.setResultValue("Vector Total Results 1", vtrTotalData1);

		//Tabla 2 de la clase de salida
		//Linea por defecto
		vtrDataRow.clear();
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableAnova")));
		vtrTotalData2.addElement(vtrDataRow.clone());

		//Se genera la cabecera de la tabla
		vtrDataRow.clear();
		vtrDataRow.addElement(new String("-"));
		vtrTotalData2.addElement(vtrDataRow.clone());

		//Linea de la cabecera propia
		vtrDataRow.clear();
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tablevariability")));
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tablesumatorysquare")));
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tablelibertydegree")));
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tablesquaremean")));
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tablefvalue")));
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tablepvalue")));
		vtrTotalData2.addElement(vtrDataRow.clone());

		vtrDataRow.clear();
		vtrDataRow.addElement(new String("-"));
		vtrTotalData2.addElement(vtrDataRow.clone());

		//Linea por defecto
		vtrDataRow.clear();
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tablemodel")));
		vtrDataRow.addElement(Misc.toString(multLinReg.getSSM(),4));
		vtrDataRow.addElement(Integer.toString(multLinReg.getGLM()));
		vtrDataRow.addElement(Misc.toString(multLinReg.getMSM(),4));
		vtrDataRow.addElement(Misc.toString(multLinReg.getFValue(),4));
		vtrDataRow.addElement(Misc.toString(multLinReg.getPValueF(),4) + " ");
		vtrTotalData2.addElement(vtrDataRow.clone());

		//Linea por defecto:
		vtrDataRow.clear();
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableremainder")));
		vtrDataRow.addElement(Misc.toString(multLinReg.getSSE(),4));
		vtrDataRow.addElement(Integer.toString(multLinReg.getGLE()));
		vtrDataRow.addElement(Misc.toString(multLinReg.getMSE(),4));
		vtrTotalData2.addElement(vtrDataRow.clone());

		//Se genera la cabecera de la tabla
		vtrDataRow.clear();
		vtrDataRow.addElement(new String("-"));
		vtrTotalData2.addElement(vtrDataRow.clone());

		//Linea por defecto:
		vtrDataRow.clear();
		vtrDataRow.addElement(LanguageSpecificManager.getLiteral("tabletotalcorr"));
		vtrDataRow.addElement(Misc.toString(multLinReg.getSST(),4));
		vtrDataRow.addElement(Integer.toString(multLinReg.getGLT()));
		vtrTotalData2.addElement(vtrDataRow.clone());

		ttcTotalResults2 = new TextTableConversion(vtrTotalData2);
		strTotalResults2 = ttcTotalResults2.getTable();
		toOutput.setResultValue("totalresults2", strTotalResults2);
		toOutput.setResultValue("Vector Total Results 2", vtrTotalData2);

		//Tabla 3 de la clase de salida
		//Linea por defecto:
		vtrDataRow.clear();
		vtrDataRow.addElement(LanguageSpecificManager.getLiteral("tableRegMultipleRSquareCoef"));
		vtrDataRow.addElement(Misc.toString(multLinReg.getRSquare(),4) + " % ");
		vtrTotalData3.addElement(vtrDataRow.clone());

		//Linea por defecto:
		vtrDataRow.clear();
		vtrDataRow.addElement(LanguageSpecificManager.getLiteral("tableRegMultipleRSquareAdjusted"));
		vtrDataRow.addElement(Misc.toString(multLinReg.getRSquareAdjusted(),4) + " % ");
		vtrTotalData3.addElement(vtrDataRow.clone());

		//Linea por defecto:
		vtrDataRow.clear();
		vtrDataRow.addElement(LanguageSpecificManager.getLiteral("tableRegMultipleTypicalDesviation"));
		vtrDataRow.addElement(Misc.toString(multLinReg.getDevTypicalError(),4) + " ");
		vtrTotalData3.addElement(vtrDataRow.clone());

		//Linea por defecto:
		vtrDataRow.clear();
		vtrDataRow.addElement(LanguageSpecificManager.getLiteral("tableRegMultipleCoefficVar"));
		vtrDataRow.addElement(Misc.toString(multLinReg.getCoefVar(),4) + " % ");
		vtrTotalData3.addElement(vtrDataRow.clone());

		//Linea por defecto:
		vtrDataRow.clear();
		vtrDataRow.addElement(LanguageSpecificManager.getLiteral("tableRegMultipleErrorAbs"));
		vtrDataRow.addElement(Misc.toString(multLinReg.getMeanErrorAbsolute(),4) + " ");
		vtrTotalData3.addElement(vtrDataRow.clone());

		//Linea por defecto:
		vtrDataRow.clear();
		vtrDataRow.addElement(LanguageSpecificManager.getLiteral("tableRegMultipleDurbinWatson"));
		vtrDataRow.addElement(Misc.toString(multLinReg.getDW(),4) + " ");
		vtrTotalData3.addElement(vtrDataRow.clone());

		ttcTotalResults3 = new TextTableConversion(vtrTotalData3);
		strTotalResults3 = ttcTotalResults3.getTable();
		toOutput.setResultValue("totalresults3", strTotalResults3);
		toOutput.setResultValue("Vector Total Results 3", vtrTotalData3);

		//Coloca la tabla con los resultados paso a paso (para la variable intSelectedOption != 0 implica forward o backward)
		if (intSelectedOption != SELECT_ALL_VARIABLES && multLinReg != null) {

			ttcTableStepToStep = new TextTableConversion(initOutputStepToStep());
			strTableAux = new String(ttcTableStepToStep.getTable());
			strTableStepToStep = new String(strTableAux);

			//Si la opcion de mostrar todas las iteraciones esta seleccionada...
			if (intListAllIterations == SELECTED && vtrOutputStepToStep != null) {

				ttcTableStepToStep = new TextTableConversion(vtrOutputStepToStep);
				strTableAux = new String(ttcTableStepToStep.getTable());
				strTableStepToStep = strTableStepToStep.concat(strTableAux);

			}

			toOutput.setResultValue("tableStepToStep", strTableStepToStep);

		}

	}

	/**********************************************************************
	* Genera la cabecera de la tabla paso a paso: metodo de seleccion y
	* p valores para entrar y salir
	* @return	Output to step by step
	**********************************************************************/
	private Vector initOutputStepToStep() {

		// Any option other than forward is labelled as backward here. It is only called for the
		// two stepwise options.
		String strAux = null;
		Vector vtrDataRow = new Vector();
		Vector vtrOut = new Vector();

		vtrDataRow.clear();
		vtrDataRow.addElement(new String(" "));
	   vtrOut.addElement(vtrDataRow.clone());

		//Linea por defecto: TITULO STEP TO STEP:
		vtrDataRow.clear();
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableRegressionStepToStep")));
		vtrOut.addElement(vtrDataRow.clone());

		//Linea por defecto:
		vtrDataRow.clear();
		vtrDataRow.addElement(new String("-"));
		vtrOut.addElement(vtrDataRow.clone());

		//Linea por defecto: Select method
		vtrDataRow.clear();
		strAux = LanguageSpecificManager.getLiteral("tableMethod");
		if (intSelectedOption == SELECT_FORWARD)
			strAux = strAux + LanguageSpecificManager.getLiteral("dialogselectforward") + " ";
		else
			strAux = strAux + LanguageSpecificManager.getLiteral("dialogselectbackward") + " ";
		vtrDataRow.addElement(new String(strAux));
		vtrOut.addElement(vtrDataRow.clone());

		//Linea por defecto: P To Input
		vtrDataRow.clear();
		strAux = LanguageSpecificManager.getLiteral("tablePtoinput");
		strAux = strAux + Misc.toString(dblpToInput, 4);
		vtrDataRow.addElement(new String(strAux));
		vtrOut.addElement(vtrDataRow.clone());

		//Linea por defecto: P To Output
		vtrDataRow.clear();
		strAux = LanguageSpecificManager.getLiteral("tablePtooutput");
		strAux = strAux + Misc.toString(dblpToOutput, 4);
		vtrDataRow.addElement(new String(strAux));
		vtrOut.addElement(vtrDataRow.clone());

		return vtrOut;

	}

	/**********************************************************************
	* Escribe los situaciones por las que ha pasado el STEP por STEP del
	* proceso iterativo
	* @intStep 					Iteracion actual que se debe adicionar
	* @strNameVar 				Nombre de la variable a ser incluida
	* @dblPvalueB	 			P valor
	**********************************************************************/
	private void setOutputStepi(int intStep, String strNameVar, double dblPvalueB) {

		// The intStep parameter hides the field of the same name. Rows go into
		// vtrOutputStepToStep, which only optionForward and optionBackward create before their
		// loops; calling this earlier hits a null vector. Forward step 0 is skipped because it
		// holds at most the constant-only model.
		int intNumVar = 0;
		Vector vtrDataRow = new Vector();
		String strAux = new String();
		double dblValueECM = 0.0;

		//No se muestra el primer paso (o sea STEP0) si se esta utilizando forward
		if (intStep == 0 && intSelectedOption == SELECT_FORWARD)
			return ;

		//Linea por defecto:
		vtrDataRow.clear();
		vtrDataRow.addElement(new String(" "));
		vtrOutputStepToStep.addElement(vtrDataRow.clone());

		//Linea por defecto: STEP #
		vtrDataRow.clear();
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableStep") + Integer.toString(intStep)));
		vtrOutputStepToStep.addElement(vtrDataRow.clone());

		//Linea por defecto
		vtrDataRow.clear();
		vtrDataRow.addElement("-");
		vtrOutputStepToStep.addElement(vtrDataRow.clone());

		//Si el numero de iteraciones es mayor a 0
		if (intStep > 0) {

			vtrDataRow.clear();
			//Si la opcion seleccionada es Forward se coloca la leyenda
			if (intSelectedOption == SELECT_FORWARD)
				strAux = LanguageSpecificManager.getLiteral("tableIsAddedTheVar");
			else
				//Si la opcion seleccionada es Backward se coloca la leyenda
				strAux = LanguageSpecificManager.getLiteral("tableIsRemovedTheVar");

			//Se genera la cadena a colocar de acuerdo a la variable
			strAux = strAux + strNameVar + " " + LanguageSpecificManager.getLiteral("tableWithA");
			if (intSelectedOption == SELECT_FORWARD)
				strAux = strAux + LanguageSpecificManager.getLiteral("dialogptoinput");
			else
				strAux = strAux + LanguageSpecificManager.getLiteral("dialogptooutput");
			strAux = strAux +"= " + Misc.toString(dblPvalueB, 4);
			vtrDataRow.addElement(new String(strAux));
			vtrOutputStepToStep.addElement(vtrDataRow.clone());

			strAux = null;

		}

		//Linea por defecto: There are # variables in the model	
		strAux = new String(LanguageSpecificManager.getLiteral("tableThereAre"));
		// Expects vtrNameExplicativeVariables to come straight from extractResult, where a fitted
		// constant is counted among the names.
		intNumVar = vtrNameExplicativeVariables.size();
		//Si hay termino constante no se cuenta como variable
		if (intConstantTerm == SELECTED)
			intNumVar--;
		strAux = strAux + Integer.toString(intNumVar) + " ";
		strAux = strAux + LanguageSpecificManager.getLiteral("tableVariables");
		strAux = strAux + LanguageSpecificManager.getLiteral("tableInTheModel");

		// multLinReg is null only when selection ended with no variables and no constant. The zero
		// placeholders keep the row layout in that case.
		if (multLinReg == null) {

			strAux = strAux + "0 ";

		} else {

			strAux = strAux + Integer.toString(multLinReg.getGLE()) + " ";

		}

		strAux = strAux + LanguageSpecificManager.getLiteral("tablelibertydegree") +
			 LanguageSpecificManager.getLiteral("tableForResidue");

		vtrDataRow.clear();
		vtrDataRow.addElement(new String(strAux));
		vtrOutputStepToStep.addElement(vtrDataRow.clone());

		//Linea por defecto
		strAux = new String(LanguageSpecificManager.getLiteral("tableRsquare") + "= ");

		if (multLinReg == null) {

			strAux = strAux + "0.0000%      ";

		} else {

			strAux = strAux + Misc.toString(multLinReg.getRSquare(), 4) + "%      ";

		}

		strAux = strAux + LanguageSpecificManager.getLiteral("tableRsquareAdjusted") + "= ";

		if (multLinReg == null) {

			strAux = strAux + "0.0000%      ";

		} else {

			strAux = strAux + Misc.toString(multLinReg.getRSquareAdjusted(), 4) + "% ";

		}

		strAux = strAux + LanguageSpecificManager.getLiteral("tableECM") + "= ";

		if (multLinReg == null) {

			strAux = strAux + "0.0000 ";

		} else {

			// Guards against zero residual degrees of freedom, where the double division would
			// give infinity or NaN. Example: SSE 12.5 with GLE 5 gives 2.5.
			if (multLinReg.getGLE() == 0)
				dblValueECM = 0.0;
			else
				dblValueECM = multLinReg.getSSE() / multLinReg.getGLE();

			strAux = strAux + Misc.toString(dblValueECM, 4) + " ";

		}

		vtrDataRow.clear();
		vtrDataRow.addElement(new String(strAux));
		vtrOutputStepToStep.addElement(vtrDataRow.clone());

	}

	/**********************************************************************
	 * Toma resultado de la regresion multiple de la clase
	 * MultipleLinearRegression y lo coloca en las variables correspondientes
	 * Este resultado es succesivamente pasado a la clase de salida de datos.
	 * @param hashtableResult        	Objeto con los resultados
	 **********************************************************************/
	private void extractResult(Hashtable hashtableResult) {

		// Expects "result" to hold [OUTA, OUTB]. OUTA rows are names, coefficients, standard
		// errors, t values and p values, one column per model term. OUTB rows are predictions,
		// errors and hat values.
		Vector vtrResult = null;

		vtrResult = (Vector) hashtableResult.get("result");

		vtrOUTA = (Vector) vtrResult.get(0);
		vtrOUTB = (Vector) vtrResult.get(1);

		// The name list is replaced by the names returned by the fit. When a constant is fitted
		// these include it, which is why setOutputStepi subtracts one and removeColumnConstantOUTA
		// drops column 0.
		vtrNameExplicativeVariables = (Vector) vtrOUTA.get(0);
		vtrBetas = (Vector) vtrOUTA.get(1);
		vtrEEst = (Vector) vtrOUTA.get(2);
		vtrTValueB = (Vector) vtrOUTA.get(3);
		vtrPValueB = (Vector) vtrOUTA.get(4);
		vtrPred = (Vector) vtrOUTB.get(0);
		vtrError = (Vector) vtrOUTB.get(1);
		vtrHat = (Vector) vtrOUTB.get(2);

	}

	/**********************************************************************
	 * Metodo que llama la clase de salida para realizar el calculo sobre
	 * los datos que ya han sido previamente obtenidos.
	 * Se construyen todos los parametros para realizar el calculo.
	 * @param tiInput        	Objeto con los datos de entrada
	 * @return	Objeto con los resultados
	 **********************************************************************/
	public TechniqueOutput solve(TechniqueInput tiInput) {

		// Errors go to toOutput and that same object is returned. Since toOutput is created once
		// in the constructor, a second solve on this instance adds to the first one's results and
		// errors. An intSelectedOption other than 0, 1 or 2 matches no case, so nothing is
		// computed and no error is set.
		CommonUtilities cuElement = new CommonUtilities();
		Vector vtrAux = null;
		Vector vtrDataExplicatives = null;
		int i = 0;
		boolean error = false;

		//Se obtienen los parametros
		if (getParameters(tiInput)) {

			// A null result is reported as a non-quantitative response variable.
			vtrDblDataAnswer = cuElement.vtrDataToVtrDouble(vtrAnswerVariable);

			if (vtrDblDataAnswer == null)
				toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedanswervariablequantitative"));

			else {

			vtrDblDataExplicatives = new Vector();
			vtrDataExplicatives = (Vector) vtrExplicativeVariables.get(1);

			// Stops at the first non-quantitative explanatory variable. i only advances when a
			// conversion succeeds.
			while (i < vtrDataExplicatives.size() && !error) {

				vtrAux = cuElement.vtrDataToVtrDouble((Vector) vtrDataExplicatives.get(i));

				if (vtrAux == null) {
					toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedexplicativevariablequantitative"));
					error = true;
				} else {
					// The clone is stored before vtrAux is cleared. Storing vtrAux itself would
					// leave an empty column in the data.
					vtrDblDataExplicatives.addElement(vtrAux.clone());
					vtrAux.clear();
					i++;
				}

			}

			if (!error) {

				// Swaps element 1 for the numeric data. Removing before adding keeps the [names,
				// data] order that every option method reads.
				vtrExplicativeVariables.remove(1);
				vtrExplicativeVariables.addElement(vtrDblDataExplicatives);

				//Segun la opcion seleccionada...
				switch (intSelectedOption) {
					//Todas las variables:
					case SELECT_ALL_VARIABLES:
						optionAllVariables();
						break;

					//Forward
					case SELECT_FORWARD:
						optionForward();
						break;

					//Backward
					case SELECT_BACKWARD:
						optionBackward();
						break;

				}

			}

			}
		}

		//Se devuelve la salida...
		return toOutput;
	}

	/**********************************************************************
	 * Calcula el modelo con todas las variables explicativas
	 **********************************************************************/
	private void optionAllVariables() {

		Hashtable hashtableResult = null;

		multLinReg = new MultipleLinearRegression(vtrDblDataAnswer, vtrExplicativeVariables, intConstantTerm);
		hashtableResult = multLinReg.Modelo_Reg();

		//Si todo fue correcto...
		if (hashtableResult.get("errorStatus").equals("NO ERROR")) {

			extractResult(hashtableResult);
			setOutput();

		} else {

			// Only this exact status, ignoring case, gets the singular-matrix message. Any other
			// non-"NO ERROR" status gets the generic one.
			if (((String)hashtableResult.get("errorStatus")).equalsIgnoreCase("ERROR : Matrix Singular"))
				toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorMatrixSingular"));
			else
				toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorModelRegMultipleLinear"));
		}

	}

	/*****************************************************************
	 * Calcula el modelo con seleccion forward de variables
	 ****************************************************************/
	private void optionForward() {

		// Forward selection: starts from an empty set and, in each pass, adds the candidate with
		// the smallest p value while it is below p-para-entrar.
		Vector vtrXInicio = new Vector(), vtrXFinal = new Vector(), vtrXFinal2 = null,
			OUTA2 = null;
		int intLastVar = 0, intCompleteModel = NO_SELECTED,
			numVarExplicatives = 0;
		boolean boolHasAddVar = false;
		Hashtable hashtableResult = null;
		String strNameVar = null;
		double dblPvalueB = 0;

		//vtrX con todas las variables candidatas
		vtrXInicio.addElement(((Vector) vtrExplicativeVariables.get(0)).clone()); //Nombres
		vtrXInicio.addElement(((Vector) vtrExplicativeVariables.get(1)).clone()); //Valores

		//vtrX vacio NO INCLUYE termino constante
		vtrXFinal.add(new Vector());
		vtrXFinal.add(new Vector());

		numVarExplicatives = ((Vector) vtrXInicio.get(0)).size();

		vtrOutputStepToStep = new Vector();
		intStep = 0;
		while (intCompleteModel == NO_SELECTED && intStep < intNumMaxIterations) {

			// At step 0 without a constant term vtrXFinal has no columns, so there is nothing to
			// fit yet. With a constant, the constant-only model is fitted but not written, since
			// forward step 0 is skipped. From step 1 on, this refit writes the variable added in
			// the previous pass.
			if (intStep > 0 || intConstantTerm == SELECTED) {

				multLinReg = new MultipleLinearRegression(vtrDblDataAnswer, vtrXFinal, intConstantTerm);
				hashtableResult = multLinReg.Modelo_Reg();

				//Si todo fue correcto...
				if (hashtableResult.get("errorStatus").equals("NO ERROR")) {

					extractResult(hashtableResult);
					setOutputStepi(intStep, strNameVar, dblPvalueB);

				} else {

					if (((String)hashtableResult.get("errorStatus")).equalsIgnoreCase("ERROR : Matrix Singular"))
						toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorMatrixSingular"));
					else
						toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorModelRegMultipleLinear"));

					return ;
				}

			}

			OUTA2 = new Vector();

			// Tries each remaining candidate by fitting the current model plus that one variable.
			// Only the candidate's own column of names, coefficients, errors, t and p values is
			// kept.
			for (int i = 0; i < ((Vector) vtrXInicio.get(0)).size(); i++) {

				// Clearing the previous trial copy only touches that copy's own vectors, because
				// copyvtrXFinal gives every trial new name and data vectors. vtrXFinal is left
				// intact.
				vtrXFinal2 = cleanVector(vtrXFinal2);
				vtrXFinal2 = copyvtrXFinal(vtrXFinal);

				//Se copia la variable i de las explicativas candidatas
				((Vector) vtrXFinal2.get(0)).addElement(((Vector) vtrXInicio.get(0)).get(i));
				//Se copian los datos de la variable i de las explicativas candidatas
				((Vector) vtrXFinal2.get(1)).addElement(((Vector) ((Vector) vtrXInicio.get(1)).get(i)).clone());

				multLinReg = new MultipleLinearRegression(vtrDblDataAnswer, vtrXFinal2, intConstantTerm);
				hashtableResult = multLinReg.Modelo_Reg();

				//Si todo fue correcto...
				if (hashtableResult.get("errorStatus").equals("NO ERROR")) {

					extractResult(hashtableResult);

					//Elimina la columna referente al termino constante de vtrOUTA
					if (intConstantTerm == SELECTED)
						removeColumnConstantOUTA();

					//Se agrega a OUTA2 la columna de la ultima variable incluida
					intLastVar = ((Vector) vtrXFinal2.get(0)).size()-1;
					// Once the constant column is dropped, the candidate is the last column.
					// Example: with two variables already in and a constant, OUTA columns are
					// [constant, a, b, candidate]. After removal they are [a, b, candidate] and
					// intLastVar is 2.
					addOUTtoOUTA2(OUTA2, intLastVar);

				} else {

					if (((String)hashtableResult.get("errorStatus")).equalsIgnoreCase("ERROR : Matrix Singular"))
						toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorMatrixSingular"));
					else
						toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorModelRegMultipleLinear"));

					return ;
				}

			}

			// OUTA2 has one column per candidate, each taken from a different fit, with the same
			// rows as OUTA. It replaces vtrOUTA so the sort compares candidates against each
			// other.
			vtrOUTA = OUTA2;

			//El prox funcion modifica a los vectores generales de los nombres y
			//p valores
			orderOUTAByPValueB(ASCENDING);

			boolHasAddVar = false;
			// The comparison is strict, so a candidate whose p value equals p-para-entrar is not
			// added and selection ends. Only the smallest p value after the ascending sort is
			// tested, so at most one variable enters per step.
			if (((Double)vtrPValueB.get(0)).doubleValue() < dblpToInput) {

				strNameVar = (String) vtrNameExplicativeVariables.get(0);
				dblPvalueB = ((Double)vtrPValueB.get(0)).doubleValue();
				addVarToXFinal(strNameVar, vtrXFinal);
				removeVarToXInicio(strNameVar, vtrXInicio);
				boolHasAddVar = true;

			} else {

				//Si ya no cumple el P. no puede incluir mas variables.
				intCompleteModel = SELECTED;

			}

			intStep++;
			// Each pass that does not stop adds exactly one variable. After as many passes as
			// there are explanatory variables, no candidate is left. Stopping here keeps the next
			// pass from sorting an empty OUTA2 and reading element 0 of an empty p value row.
			if (intStep == numVarExplicatives)
				intCompleteModel = SELECTED;

		}

		// The final model is refitted from the selected set, so multLinReg and the result fields
		// describe it rather than the last trial fit. With no variable selected and no constant,
		// multLinReg stays null, which setOutput and setOutputStepi treat as an empty model.
		if (((Vector)vtrXFinal.get(0)).size() == 0) {

			if (intConstantTerm == NO_SELECTED)

				multLinReg = null;

			else {

				// The constant is passed as an ordinary column of ones with the constant flag off,
				// so it is fitted once and not added a second time.
				vtrXFinal = addOnlyConstantTerm();
				multLinReg = new MultipleLinearRegression(vtrDblDataAnswer, vtrXFinal, NO_SELECTED);
				hashtableResult = multLinReg.Modelo_Reg();

				//Si todo fue correcto...
				if (hashtableResult.get("errorStatus").equals("NO ERROR"))

					extractResult(hashtableResult);

				else {

					if (((String)hashtableResult.get("errorStatus")).equalsIgnoreCase("ERROR : Matrix Singular"))
						toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorMatrixSingular"));
					else
						toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorModelRegMultipleLinear"));

					return ;
				}

			}

		} else {

			multLinReg = new MultipleLinearRegression(vtrDblDataAnswer, vtrXFinal, intConstantTerm);
			hashtableResult = multLinReg.Modelo_Reg();

			//Si todo fue correcto...
			if (hashtableResult.get("errorStatus").equals("NO ERROR"))

				extractResult(hashtableResult);

			else {

				if (((String)hashtableResult.get("errorStatus")).equalsIgnoreCase("ERROR : Matrix Singular"))
					toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorMatrixSingular"));
				else
					toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorModelRegMultipleLinear"));

				return ;
			}

		}

		// A step is normally written at the top of the next pass, after the refit. When the loop
		// ends right after an addition (iteration cap reached or every variable added), that step
		// has not been written yet, so it is written here against the final model. When the loop
		// ends on the p value test, the last addition was already written at the start of that
		// pass.
		if (boolHasAddVar)
			setOutputStepi(intStep, strNameVar, dblPvalueB);

		setOutput();

	}

	/*****************************************************************
	 * Calcula el modelo con seleccion backward de variables
	 ****************************************************************/
	private void optionBackward() {

		// Backward selection: starts from all variables and, in each pass, removes the one with
		// the largest p value while it is above p-para-salir.
		Vector vtrXInicio = new Vector();
		int intCompleteModel = NO_SELECTED, numVarExplicatives = 0;
		boolean boolHasDeleteVar = false;
		Hashtable hashtableResult = null;
		String strNameVar = null;
		double dblPvalueB = 0;

		//vtrX con todos los datos para calcular el total de las variables
		vtrXInicio.addElement(((Vector) vtrExplicativeVariables.get(0)).clone()); //Nombres
		vtrXInicio.addElement(((Vector) vtrExplicativeVariables.get(1)).clone()); //Valores

		numVarExplicatives = ((Vector) vtrXInicio.get(0)).size();

		vtrOutputStepToStep = new Vector();
		intStep = 0;
		while (intCompleteModel == NO_SELECTED && intStep < intNumMaxIterations) {

			//Modelo de regresion con las variables que quedan
			multLinReg = new MultipleLinearRegression(vtrDblDataAnswer, vtrXInicio, intConstantTerm);
			hashtableResult = multLinReg.Modelo_Reg();

			//Si todo fue correcto...
			if (hashtableResult.get("errorStatus").equals("NO ERROR")) {

				extractResult(hashtableResult);
				setOutputStepi(intStep, strNameVar, dblPvalueB);

			} else {

				if (((String)hashtableResult.get("errorStatus")).equalsIgnoreCase("ERROR : Matrix Singular"))
					toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorMatrixSingular"));
				else
					toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorModelRegMultipleLinear"));

				return ;
			}

			//Elimina la columna referente al termino constante de vtrOUTA
			if (intConstantTerm == SELECTED)
				removeColumnConstantOUTA();

			// The constant column was dropped just above, so the sort and the removal test see
			// only explanatory variables and the constant is never removed.
			orderOUTAByPValueB(DESCENDING);

			boolHasDeleteVar = false;
			// Only the largest p value after the descending sort is tested. It must strictly
			// exceed p-para-salir, so at most one variable leaves per step and a tie keeps it.
			if (((Double)vtrPValueB.get(0)).doubleValue() > dblpToOutput) {

				strNameVar = (String) vtrNameExplicativeVariables.get(0);
				dblPvalueB = ((Double)vtrPValueB.get(0)).doubleValue();
				removeVarToXInicio(strNameVar, vtrXInicio);
				boolHasDeleteVar = true;

			} else {

				//Si ya no cumple el P. no puede eliminar mas variables.
				intCompleteModel = SELECTED;

			}

			intStep++;
			// Each pass that does not stop removes exactly one variable. After as many passes as
			// there are explanatory variables, vtrXInicio is empty and there is nothing left to
			// fit or test.
			if (intStep == numVarExplicatives)
				intCompleteModel = SELECTED;

		}

		// Same final refit as in forward selection. An empty set without a constant leaves
		// multLinReg null.
		if (((Vector)vtrXInicio.get(0)).size() == 0) {

			if (intConstantTerm == NO_SELECTED)

				multLinReg = null;

			else {

				// The column of ones stands in for the constant, so the constant flag is passed
				// off.
				vtrXInicio = addOnlyConstantTerm();
				multLinReg = new MultipleLinearRegression(vtrDblDataAnswer, vtrXInicio, NO_SELECTED);
				hashtableResult = multLinReg.Modelo_Reg();

				//Si todo fue correcto...
				if (hashtableResult.get("errorStatus").equals("NO ERROR"))

					extractResult(hashtableResult);

				else {

					if (((String)hashtableResult.get("errorStatus")).equalsIgnoreCase("ERROR : Matrix Singular"))
						toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorMatrixSingular"));
					else
						toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorModelRegMultipleLinear"));

					return ;
				}

			}

		} else {

			multLinReg = new MultipleLinearRegression(vtrDblDataAnswer, vtrXInicio, intConstantTerm);
			hashtableResult = multLinReg.Modelo_Reg();

			//Si todo fue correcto...
			if (hashtableResult.get("errorStatus").equals("NO ERROR"))

				extractResult(hashtableResult);

			else {

				if (((String)hashtableResult.get("errorStatus")).equalsIgnoreCase("ERROR : Matrix Singular"))
					toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorMatrixSingular"));
				else
					toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorModelRegMultipleLinear"));

				return ;
			}

		}

		// As in forward selection, a removal made in the last pass has not been written yet. It is
		// written here against the final refit. If no variable and no constant remain, multLinReg
		// is null and the step shows zero placeholders.
		if (boolHasDeleteVar) {
			if (multLinReg == null)
				vtrNameExplicativeVariables = new Vector();
			setOutputStepi(intStep, strNameVar, dblPvalueB);
		}

		setOutput();

	}

	/**************************************************************************
	* Obtiene un vector con Solamente el termino Contante de tamanio igual al
	* de las variables respuestas
	* @return 	Vector con los datos del termino constante
	**************************************************************************/
	private Vector addOnlyConstantTerm() {

		// Returns one 1.0 per response row under the name "CONSTANTE", in the same [names, data]
		// layout as vtrExplicativeVariables.
		Vector vtrReturn = new Vector();
		Vector vtrConstantTerm = new Vector();
		Vector vtrValues = new Vector();
		Vector vtrName = new Vector();
		Double dblValueConstant = new Double(1);

		//Se construye una fila de tamanio igual a la respuesta (Termino Contstante)
		for (int intRow = 0; intRow < vtrAnswerVariable.size(); intRow++)
			vtrConstantTerm.add(dblValueConstant);

		vtrName.add(new String("CONSTANTE"));

		//Segun formato de vtrExplicativeVariables
		vtrValues.add(vtrConstantTerm);

		//En este instante vtrReturn esta con la misma estructura de vtrExplicativeVariables
		vtrReturn.add(vtrName);
		vtrReturn.add(vtrValues);

		return vtrReturn;

	}

	/**************************************************************
	 * Limpia el vector argumento
	 ***************************************************************/
	private Vector cleanVector(Vector vtrToClean) {

		// Null is returned unchanged. Every element must be a Vector. The same reference is
		// returned, now empty.
		if (vtrToClean != null) {

			for (int i = 0; i < vtrToClean.size(); i++)
				((Vector) vtrToClean.get(i)).clear();

			vtrToClean.clear();

		}

		return vtrToClean;

	}

	/***************************************************************************************
	 * Operacion qe copia el argumento en un vtrFInal vacio.
	 * Se copia en forma independiente a los objetos.
	 **************************************************************************************/
	private Vector copyvtrXFinal(Vector vtrXFinal) {

		// Builds new outer, name and data vectors, cloning each data column. Adding to the copy
		// never changes the argument.
		Vector vtrCopy = new Vector();

		vtrCopy.addElement(new Vector());
		vtrCopy.addElement(new Vector());

		for (int i = 0; i < ((Vector)vtrXFinal.get(0)).size(); i++) {

			//Se copia el nombre
			((Vector) vtrCopy.get(0)).addElement(((Vector) vtrXFinal.get(0)).get(i));
			//Se copian los datos
			((Vector) vtrCopy.get(1)).addElement(((Vector) ((Vector) vtrXFinal.get(1)).get(i)).clone());

		}

		return vtrCopy;

	}

	/***************************************************************************************
	 * Adiciona a OUTA2 la columna intVari de cada fila de vtrOUTA
	 **************************************************************************************/
	private void addOUTtoOUTA2(Vector OUTA2, int intVari) {

		//Si esta vacio se adicionan tantos como existen en la variable global
		if (OUTA2.size() == 0) {

			// The first call sizes OUTA2 to vtrOUTA's row count. Later calls assume the same row
			// count.
			for (int i = 0; i < vtrOUTA.size(); i++)
				OUTA2.addElement(new Vector());
		}

		for (int j = 0; j < vtrOUTA.size(); j++)
			((Vector) OUTA2.get(j)).addElement(((Vector) vtrOUTA.get(j)).get(intVari));

	}

	/***************************************************************************************
	 * Elimina la columna de la constante
	 **************************************************************************************/
	private void removeColumnConstantOUTA() {

		// Assumes the constant is column 0 of every row. It must run once per extractResult,
		// because a second call would drop a variable.
		for (int i = 0; i < vtrOUTA.size(); i++)
			((Vector) vtrOUTA.get(i)).remove(0);

	}

	/***************************************************************************************
	 * Ordena vtrOUTA por p valor segun el criterio (ascendente o descendente)
	 **************************************************************************************/
	private void orderOUTAByPValueB(int intCriterio) {

		// Sorts the columns of vtrOUTA by row 4, the p values, and refreshes only the name and p
		// value fields. vtrBetas, vtrEEst and vtrTValueB keep the order of the last extractResult.
		// Only names and p values are aligned with each other after this call.
		Matrix matrixOUTA = new Matrix(vtrOUTA);

		//Se ordena por la fila 4 (Valores p)
		matrixOUTA = matrixOUTA.orderByRow(4, intCriterio);

		//Se obtienen los nombres y los p valores ordenados
		vtrNameExplicativeVariables = matrixOUTA.getRow(0);
		vtrPValueB = matrixOUTA.getRow(4);

	}

	/***************************************************************************************
	 * Copy info referent to vtrName in vtrDataFinal
	 **************************************************************************************/
	private void addVarToXFinal(String strNameVar, Vector vtrXFinal) {

		boolean encontrado = false;
		Vector vtrNamesExplicatives = null;
		Vector vtrDblData = null;

		// Searches the full original list, not the remaining candidates. The match ignores case
		// and the first match wins. The data is cloned, and with no match nothing is added.
		vtrNamesExplicatives = (Vector) ((Vector)vtrExplicativeVariables.get(0)).clone();

		for (int i = 0; !encontrado && i < vtrNamesExplicatives.size(); i++) {

			if (((String) vtrNamesExplicatives.get(i)).equalsIgnoreCase(strNameVar)) {

				encontrado = true;

				//Se copia el nombre de la explicativa
				((Vector) vtrXFinal.get(0)).addElement(new String(strNameVar));

				//Se copian los datos...
				vtrDblData = (Vector) ((Vector) vtrExplicativeVariables.get(1)).get(i);
				((Vector) vtrXFinal.get(1)).addElement(vtrDblData.clone());

			}

		}

	}

	/***************************************************************************************
	 * Elimina de vtrXInicio el nombre y los datos de la variable strNameVar
	 **************************************************************************************/
	private void removeVarToXInicio(String strNameVar, Vector vtrXInicio) {

		boolean encontrado = false;
		int intSize = ((Vector) vtrXInicio.get(0)).size();
		String strAux = null;

		// Removes the same index from names and data so they stay aligned. The loop stops right
		// after the removal, so the earlier size and the shifted indices are never used.
		for (int i = 0; !encontrado && i < intSize; i++) {

			strAux = (String) ((Vector) vtrXInicio.get(0)).get(i);

			if (strAux.equalsIgnoreCase(strNameVar)) {

				encontrado = true;
				((Vector) vtrXInicio.get(0)).remove(i);
				((Vector) vtrXInicio.get(1)).remove(i);

			}

		}

	}

}
