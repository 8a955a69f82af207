package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

/**
 *  The <i>TechniqueAnovaAnacovaStatistics</i> class implements the <b> solve </b> method to calculate the
selected statistic parameters for a group of data classified according to some category in 
the Anacova Analysis Technique. The language of foundation is the Spanish language.
 */
public class TechniqueAnovaAnacovaStatistics implements ITechnique {	
	
	/**
	 * This constant represent the state in which a <i>Statistic Option</i> will be
selected.
	  */
	private final int SELECTED = 1;
		
	/**
	 * This constant represent the state in which a <i>Statistic Option</i> will be 
	 *   not selected.
	  */	
	private final int NO_SELECTED = 0;

	/**
	 * This variable stores the state in which a <i>Statistic Option</i>
	 *   called <i>Media</i> is selected with a number like <i>SELECTED</i> value, 
	 * otherwise it will be <i>NO_SELECTED</i>.
	  */
	private int intMean = SELECTED;
	
	/**
	 * This variable stores the state in which a <i>Statistic Option</i>
	 *   called <i>Mediana</i> is selected with a number like <i>SELECTED</i> value, 
	 * otherwise it will be <i>NO_SELECTED</i>.
	  */
	private int intAverage = SELECTED;
	
	/**
	 * This variable stores the state in which a <i>Statistic Option</i>
	 *   called <i>Coeficiente de Variacion</i> is selected with a number like <i>SELECTED</i> value, 
	 * otherwise it will be <i>NO_SELECTED</i>.
	 */
	private int intChangeCoefficient = SELECTED;
	
	/**
	 * This variable stores the state in which a <i>Statistic Option</i>
	 *   called <i>Media Geometrica</i> is selected with a number like <i>SELECTED</i> value, 
	 * otherwise it will be <i>NO_SELECTED</i>.
	 */
	private int intGeometricMean = SELECTED;
	
	/**
	 * This variable stores the state in which a <i>Statistic Option</i>
	 *   called <i>Maximo</i> is selected with a number like <i>SELECTED</i> value, 
	 * otherwise it will be <i>NO_SELECTED</i>.
	 */
	private int intGreatest = SELECTED;

	/**
	 * This variable stores the state in which a <i>Statistic Option</i>
	 *   called <i>Rango Intercuartilico</i> is selected with a number like <i>SELECTED</i> value, 
	 * otherwise it will be <i>NO_SELECTED</i>.
	 */
	private int intInterQuarterRank = SELECTED;
	
	/**
	 * This variable stores the state in which a <i>Statistic Option</i>
	 *   called <i>Kurtosis</i> is selected with a number like <i>SELECTED</i> value, 
	 * otherwise it will be <i>NO_SELECTED</i>.
	 */
	private int intKurtosis = SELECTED;

	/**
	 * This variable stores the state in which a <i>Statistic Option</i>
	 *   called <i>Minimo</i> is selected with a number like <i>SELECTED</i> value, 
	 * otherwise it will be <i>NO_SELECTED</i>.
	 */
	private int intLeast = SELECTED;

	/**
	 * This variable stores the state in which a <i>Statistic Option</i>
	 *   called <i>Moda</i> is selected with a number like <i>SELECTED</i> value, 
	 * otherwise it will be <i>NO_SELECTED</i>.
	 */
	private int intMode = SELECTED;

	/**
	 * This variable stores the state in which a <i>Statistic Option</i>
	 *   called <i>Cuartil Inferior</i> is selected with a number like <i>SELECTED</i> value, 
	 * otherwise it will be <i>NO_SELECTED</i>.
	 */
	private int intQuarterLower = SELECTED;

	/**
	 * This variable stores the state in which a <i>Statistic Option</i>
	 *   called <i>Cuartil Superior</i> is selected with a number like <i>SELECTED</i> value, 
	 * otherwise it will be <i>NO_SELECTED</i>.
	 */
	private int intQuarterUpper = SELECTED;

	/**
	 * This variable stores the state in which a <i>Statistic Option</i>
	 *   called <i>Rango</i> is selected with a number like <i>SELECTED</i> value, 
	 * otherwise it will be <i>NO_SELECTED</i>.
	 */
	private int intRank = SELECTED;

	/**
	 * This variable stores the state in which a <i>Statistic Option</i>
	 *   called <i>Skewness</i> is selected with a number like <i>SELECTED</i> value, 
	 * otherwise it will be <i>NO_SELECTED</i>.
	 */
	private int intSkewness = SELECTED;

	/**
	 * This variable stores the state in which a <i>Statistic Option</i>
	 *   called <i>Desviacion Estandar</i> is selected with a number like <i>SELECTED</i> value, 
	 * otherwise it will be <i>NO_SELECTED</i>.
	 */
	private int intStandardDeviation = SELECTED;

	/**
	 * This variable stores the state in which a <i>Statistic Option</i>
	 *   called <i>Error Estandar</i> is selected with a number like <i>SELECTED</i> value, 
	 * otherwise it will be <i>NO_SELECTED</i>.
	 */
	private int intStandardError = SELECTED;

	/**
	 * This variable stores the state in which a <i>Statistic Option</i>
	 *   called <i>Estandar Kurtosis</i> is selected with a number like <i>SELECTED</i> value, 
	 * otherwise it will be <i>NO_SELECTED</i>.
	 */
	private int intStdKurtosis = SELECTED;
	
	/**
	 * This variable stores the state in which a <i>Statistic Option</i>
	 *   called <i>Estandar Skewness</i> is selected with a number like <i>SELECTED</i> value, 
	 * otherwise it will be <i>NO_SELECTED</i>.
	 */
	private int intStdSkewness = SELECTED;
	
	/**
	 * This variable stores the state in which a <i>Statistic Option</i>
	 *   called <i>Varianza</i> is selected with a number like <i>SELECTED</i> value, 
	 * otherwise it will be <i>NO_SELECTED</i>.
	 */
	private int intVariance = SELECTED;
	
	/**
	 * This variable stores the number of elements of each data found
	 * in the calculus.
	 */
	private int intNumberOfCases = 0;
	

	/**
	 * Stores the technique Name to be resolved by this class.
	  */
	private String strTechniqueName = null;
	
	/**
	 * This variable stores the fully qualified class name implementing the solving technique.
	  */
	private String strTechniqueClassName = null;


	/**
	 * This variable stores the answer variable name to be processed for this class.
	  */
	private String strNameAnswerVariable = "";
	
	/**
	 * This variable stores the answer variable values to be processed for this class. These values are stored in original data form.
	 */
	private Vector vtrAnswerVariable = null;
		
	/**
	 * This variable stores the explicative variable name to be processed for this class.
	 */
	private String strNameExplicativeVariable = "";
	
	/**
	 * This variable stores the explicative variable values to be processed for this class. These values are stored in original data form.
	 */
	private Vector vtrExplicativeVariable = null;  
	
	/**
	 * This variable stores the covariable name to be processed for this class.
	 */
	private String strNameCovariable = "";
	
	/**
	 * This variable stores the covariable values to be processed for this class. These values are stored in original data form.
	 */
	private Vector vtrCovariable = null; 
	
	/**
     * This variable stores a group (vector of vectors), one vector for each distinct category
		of the explicative variable, holding the answer variable values (as doubles) of that category.
		The order is the one of <i>vtrDistinctDataExplicativeOrdened</i>.
	 */
	private Vector vtrContainAnswerinExplicative = null;
	
	/**
	 * This variable stores the distinct and ordened values for the explicative variable. These values
            are stored in original data form.

	 */
	private Vector vtrDistinctDataExplicativeOrdened = null;
	
	/**
	 * This object stores the outputs of the resolution for the <i>TechniqueAnovaAnacovaStatistics</i> class.
	 */
	private TechniqueOutput toOutput = null;  
	
	
	/**
	 * The constructor function creates a <i>TechniqueAnovaAnacovaStatistics</i> object ready to resolve
   the defined algortihm
	 */
	public TechniqueAnovaAnacovaStatistics() {
		// One output object serves every solve call on this instance. Values stored by an earlier
		// call stay in it unless a later call overwrites them.
		toOutput = new TechniqueOutput();
	}
	
	
	/**
	 * This method obtain the parameters for the <i>TechniqueAnovaAnacovaStatistics</i> object 
	 * @param input It contains the parameters information for the technique to be resolved
	 * @return <i>True</i> if all the parameters were correctly obtained, otherwise <i>false</i>
	 */
	private boolean getParameters(TechniqueInput input) {
		Object objElement = null;
		VariableInfo viData = null;
		LanguageSpecificManager lsmElement = new LanguageSpecificManager();
		
		try {
			// Obtain technique class name
			strTechniqueClassName = input.getTechniqueClassName();
			
			// Obtain technique name
			strTechniqueName = input.getTechniqueName();
			
			// Obtain the answer variable passed in the input
			objElement = input.getVariables().getSingleVariable("Variable Respuesta");
			// Each of the three variables is looked up by a fixed key. A missing entry, or one
			// that is not a VariableInfo, stops extraction with its own error literal. Fields
			// filled before that point keep their new values.
			if ( objElement == null || objElement instanceof VariableInfo == false){
				toOutput.errorOcurred(lsmElement.getLiteral("errorAnswerVariable"));
				return false;
			}
			viData = (VariableInfo)objElement;
			
			// Extract parameters for the input variable
			vtrAnswerVariable = viData.getVariableValues();
			strNameAnswerVariable = viData.getVariableName();
			
			// Verify if the name of the variable is set
			if ( strNameAnswerVariable == null ){
				toOutput.errorOcurred(lsmElement.getLiteral("errorNameAnswerVariable"));
				return false;
			}
			
			// Obtain the explicative variable passed in the input
			objElement = input.getVariables().getSingleVariable("Variable Explicativa");
			if ( objElement == null || objElement instanceof VariableInfo == false){
				toOutput.errorOcurred(lsmElement.getLiteral("errorExplicativeVariable"));
				return false;
			}
			viData = (VariableInfo)objElement;
			
			// Extract parameters for the input variable
			vtrExplicativeVariable = viData.getVariableValues();
			strNameExplicativeVariable = viData.getVariableName();
			
			// Verify if the name of the variable is set
			if ( strNameExplicativeVariable == null ){
				toOutput.errorOcurred(lsmElement.getLiteral("errorNameExplicativeVariable"));
				return false;
			}

			// Obtain the Covariable passed in the input
			objElement = input.getVariables().getSingleVariable("Variable Covariable");
			if ( objElement == null || objElement instanceof VariableInfo == false){
				toOutput.errorOcurred(lsmElement.getLiteral("errorCovariable"));
				return false;
			}
			viData = (VariableInfo)objElement;
			
			// Extract parameters for the input variable
			vtrCovariable = viData.getVariableValues();
			strNameCovariable = viData.getVariableName();
			
			// Verify if the name of the variable is set
			if ( strNameCovariable == null ){
				toOutput.errorOcurred(lsmElement.getLiteral("errorNameCovariable"));
				return false;
			}
			
			/** OBTAIN THE VALUES OF THE OPTIONS */
			// Obtain Mean Option value
			if ( input.getOptionValue("Media") instanceof Integer )
				intMean = ((Integer)input.getOptionValue("Media")).intValue();
			else
				intMean = SELECTED;
			
			// Obtain Median Option value
			if ( input.getOptionValue("Mediana") instanceof Integer )
				intAverage = ((Integer)input.getOptionValue("Mediana")).intValue();
			else
				intAverage = SELECTED;
			
			// Obtain Mode Option value
			if ( input.getOptionValue("Moda") instanceof Integer )
				intMode = ((Integer)input.getOptionValue("Moda")).intValue();
			else
				intMode = NO_SELECTED;
			
			// Obtain Geometric Media Option value
			if ( input.getOptionValue("Media Geometrica") instanceof Integer )
				intGeometricMean = ((Integer)input.getOptionValue("Media Geometrica")).intValue();
			else
				intGeometricMean = NO_SELECTED;
			
			// Obtain Variance Option value
			if ( input.getOptionValue("Varianza") instanceof Integer )
				intVariance = ((Integer)input.getOptionValue("Varianza")).intValue();
			else
				intVariance = NO_SELECTED;
			
			// Obtain Typical Deviation Option value
			if ( input.getOptionValue("Desviacion Estandar") instanceof Integer )
				intStandardDeviation = ((Integer)input.getOptionValue("Desviacion Estandar")).intValue();
			else
				intStandardDeviation = SELECTED;
			
			// Obtain Standard Error Option value
			if ( input.getOptionValue("Error Estandar") instanceof Integer )
				intStandardError = ((Integer)input.getOptionValue("Error Estandar")).intValue();
			else
				intStandardError = NO_SELECTED;
			
			// Obtain Absolute Least Value Option value
			if ( input.getOptionValue("Minimo") instanceof Integer )
				intLeast = ((Integer)input.getOptionValue("Minimo")).intValue();
			else
				intLeast = SELECTED;
			
			// Obtain Absolute Greatest Value Option value
			if ( input.getOptionValue("Maximo") instanceof Integer )
				intGreatest = ((Integer)input.getOptionValue("Maximo")).intValue();
			else
				intGreatest = SELECTED;
			
			// Obtain Rank Option value
			if ( input.getOptionValue("Rango") instanceof Integer )
				intRank = ((Integer)input.getOptionValue("Rango")).intValue();
			else
				intRank = NO_SELECTED;
			
			// Obtain Quarter Lower Option value
			if ( input.getOptionValue("Cuartil Inferior") instanceof Integer )
				intQuarterLower = ((Integer)input.getOptionValue("Cuartil Inferior")).intValue();
			else
				intQuarterLower = NO_SELECTED;
			
			// Obtain Quarter Upper Option value
			if ( input.getOptionValue("Cuartil Superior") instanceof Integer )
				intQuarterUpper = ((Integer)input.getOptionValue("Cuartil Superior")).intValue();
			else
				intQuarterUpper = NO_SELECTED;
			
			// Obtain Interquarter Rank Option value
			if ( input.getOptionValue("Rango Intercuartilico") instanceof Integer )
				intInterQuarterRank = ((Integer)input.getOptionValue("Rango Intercuartilico")).intValue();
			else
				intInterQuarterRank = NO_SELECTED;
			
			// Obtain Skewness Option value
			if ( input.getOptionValue("Skewness") instanceof Integer )
				intSkewness = ((Integer)input.getOptionValue("Skewness")).intValue();
			else
				intSkewness = NO_SELECTED;
			
			// Obtain the standard skwness Option value
			if ( input.getOptionValue("Estandar Skewness") instanceof Integer )
				intStdSkewness = ((Integer)input.getOptionValue("Estandar Skewness")).intValue();
			else
				intStdSkewness = NO_SELECTED;
			
			// Obtain the Kurtosis Option value
			if ( input.getOptionValue("Kurtosis") instanceof Integer )
				intKurtosis = ((Integer)input.getOptionValue("Kurtosis")).intValue();
			else
				intKurtosis = NO_SELECTED;
			
			// Obtain the Standard Kurtosis Option value
			if ( input.getOptionValue("Estandar Kurtosis") instanceof Integer )
				intStdKurtosis = ((Integer)input.getOptionValue("Estandar Kurtosis")).intValue();
			else
				intStdKurtosis = NO_SELECTED;
			
			// Obtain the change coefficient Option value
			if ( input.getOptionValue("Coeficiente de Variacion") instanceof Integer )
				intChangeCoefficient = ((Integer)input.getOptionValue("Coeficiente de Variacion")).intValue();
			else
				intChangeCoefficient = NO_SELECTED;
			

			// The parameters has been extracted without errors
			return true;
			
		} catch (Exception ex) {
			// Any exception during extraction is reported with one generic literal. Fields set
			// before the exception keep the values already read.
			toOutput.errorOcurred(lsmElement.getLiteral("errorInGetParameters"));
			return false;
		}
	}

	/**
	 * This function distribute the values from the answer variable (vtrAnswerVariable) to the category (vtrDistinctDataExplicativeOrdened) of the explicative variable(variable cualitativa) 
	 * @return A Vector of vectors
	 */
	public Vector setVtrContainAnswerInExplicative(){
		Object objElement1 = null;
		Object objElement2 = null;
		Double DblElement3 = null;
		Vector vtrData = new Vector();
		Vector vtrAux = null;
		int intNumElements = 0;
		CommonUtilities cuElement = new CommonUtilities();
		int intK = 0;
		
		// The existing vector is cleared rather than replaced. A reference returned by an earlier
		// call therefore sees the new groups.
		if ( vtrContainAnswerinExplicative == null )
			vtrContainAnswerinExplicative = new Vector();
		else
			vtrContainAnswerinExplicative.clear();
		int j = 0;

		// The order of this distinct-value vector fixes the order of the category rows in the
		// output table.
		vtrAux = cuElement.extractDifferentElements(vtrExplicativeVariable);
		
		// Entry i of vtrContainAnswerinExplicative always belongs to entry i of this vector. solve
		// relies on that pairing to label each category row, so neither vector may be reordered
		// alone.
		vtrDistinctDataExplicativeOrdened = vtrAux;
		intK = vtrDistinctDataExplicativeOrdened.size();
		
		intNumElements = vtrExplicativeVariable.size();
		for ( int i= 0; i < intK; i++ ){
			objElement1 = vtrDistinctDataExplicativeOrdened.elementAt(i);
			
			// vtrData is reused for every category, so it must be emptied before collecting the
			// next category's values.
			vtrData.clear();
			for (  j = 0 ; j < intNumElements; j++ ){
				objElement2 = vtrExplicativeVariable.elementAt(j);
			
				// An answer value joins the current category only when compareElements returns a
				// positive result for the pair. The answer value is read at the same index j as
				// the explicative value, so the two vectors are paired by position. The answer
				// vector must be at least as long as the explicative vector, or elementAt throws.
				if ( cuElement.compareElements(objElement1,objElement2) > 0){
					// Values come from the raw answer vector through dataToDouble, not from the
					// converted vector built in solve.
					DblElement3 = cuElement.dataToDouble(vtrAnswerVariable.elementAt(j));	
					vtrData.add( new Double( DblElement3.doubleValue() ) );
				}
			}//fin j for
			// The clone is needed because vtrData is cleared and refilled for the next category.
			// Without it every entry would be the same vector, holding only the last category's
			// values. The clone is shallow, so the Double objects are shared.
			vtrContainAnswerinExplicative.add(vtrData.clone());
		}//fin i For		
		
		return vtrContainAnswerinExplicative;
	}//fin setVtrContainAnswerInExplicative


	/**
	 * This function return a vector with the strings of the 
     * table of the option selected in a single variables (Covariable or AnswerV.)
	 * @param vtrDblData of variable for a category
	 * @param strNameVariable Name of variable to present in the table nedded the total or covariable cases
	 */
	private Vector obtainVtrStatistic(Vector vtrDblData, String strNameVariable){
		Vector vtrDataRow = new Vector();
		statisticsFunctions sfElement = null;
		LanguageSpecificManager lsmElement = new LanguageSpecificManager();
		double dblValue = 0.0;
			
		// A null vector yields an empty row, with no name, separator or count cells.
		if (vtrDblData != null) {
			sfElement = new statisticsFunctions(vtrDblData);
			// This overwrites the field shared with solve, leaving it equal to the size of the
			// last vector passed in.
			intNumberOfCases = vtrDblData.size();
			
			vtrDataRow.clear();
			vtrDataRow.addElement((new String(strNameVariable)));
			vtrDataRow.addElement((new String("|")));
			// The "|" cell marks the boundary between the label and the data columns. Numeric
			// cells carry a trailing space, and the count cell gets the same padding.
			vtrDataRow.addElement((new String(Integer.toString(intNumberOfCases)+" ")));

			// The column order here must match the header built in solve and the category rows, or
			// the table misaligns.
			if (intMean == SELECTED) {
				dblValue = sfElement.getAverage();
				vtrDataRow.addElement(Misc.toString(dblValue, 4)+" ");
			}

			if (intAverage == SELECTED) {
				dblValue = sfElement.getMedian();
				vtrDataRow.addElement(Misc.toString(dblValue, 4)+" ");
			}

			if (intMode == SELECTED) {
				dblValue = sfElement.getMode();
				vtrDataRow.addElement(Misc.toString(dblValue, 4)+" ");
			}

			if (intGeometricMean == SELECTED) {
				dblValue = sfElement.getGeometricAverage();
				// A NaN result is shown as the errorNotCalculate literal instead of a number. The
				// same rule is applied to skewness, kurtosis and their standard forms.
				if (Double.isNaN(dblValue))
					vtrDataRow.addElement(lsmElement.getLiteral("errorNotCalculate"));
				else
					vtrDataRow.addElement(Misc.toString(dblValue, 4));
			}

			if (intVariance == SELECTED) {
				dblValue = sfElement.getVariance();
				vtrDataRow.addElement(Misc.toString(dblValue, 4)+" ");
			}

			if (intStandardDeviation == SELECTED) {
				dblValue = sfElement.getTypicalDeviation();
				vtrDataRow.addElement(Misc.toString(dblValue, 4)+" ");
			}

			if (intStandardError == SELECTED) {
				dblValue = sfElement.getStandardErrorOfAverage();
				vtrDataRow.addElement(Misc.toString(dblValue, 4)+" ");
			}

			if (intLeast == SELECTED) {
				dblValue = sfElement.getLeast();
				vtrDataRow.addElement(Misc.toString(dblValue, 4)+" ");
			}

			if (intGreatest == SELECTED) {
				dblValue = sfElement.getGreatest();
				vtrDataRow.addElement(Misc.toString(dblValue, 4)+" ");
			}

			if (intRank == SELECTED) {
				dblValue = sfElement.getWide();
				vtrDataRow.addElement(Misc.toString(dblValue, 4)+" ");
			}

			if (intQuarterLower == SELECTED) {
				dblValue = sfElement.getLowerCuartil();
				vtrDataRow.addElement(Misc.toString(dblValue, 4)+" ");
			}

			if (intQuarterUpper == SELECTED) {
				dblValue = sfElement.getUpperCuartil();
				vtrDataRow.addElement(Misc.toString(dblValue, 4)+" ");
			}

			if (intInterQuarterRank == SELECTED) {
				dblValue = sfElement.getIntercuartilRank();
				vtrDataRow.addElement(Misc.toString(dblValue, 4)+" ");
			}

			if (intSkewness == SELECTED) {
				dblValue = sfElement.getSkewness();
				if (Double.isNaN(dblValue))
					vtrDataRow.addElement(lsmElement.getLiteral("errorNotCalculate"));
				else
					vtrDataRow.addElement(Misc.toString(dblValue, 4)+" ");
			}

			if (intStdSkewness == SELECTED) {
				dblValue = sfElement.getStandardSkewness();
				if (Double.isNaN(dblValue))
					vtrDataRow.addElement(lsmElement.getLiteral("errorNotCalculate"));
				else
					vtrDataRow.addElement(Misc.toString(dblValue, 4)+" ");
			}

			if (intKurtosis == SELECTED) {
				dblValue = sfElement.getKurtosis();
				if (Double.isNaN(dblValue))
					vtrDataRow.addElement(lsmElement.getLiteral("errorNotCalculate"));
				else
					vtrDataRow.addElement(Misc.toString(dblValue, 4)+" ");
			}

			if (intStdKurtosis == SELECTED) {
				dblValue = sfElement.getStandardKurtosis();
				if (Double.isNaN(dblValue))
					vtrDataRow.addElement(lsmElement.getLiteral("errorNotCalculate"));
				else
					vtrDataRow.addElement(Misc.toString(dblValue, 4)+" ");
			}

			if (intChangeCoefficient == SELECTED) {
				dblValue = sfElement.getChangeCoefficient();
				vtrDataRow.addElement(Misc.toString(dblValue, 4)+" ");
			}
		}

		// Callers receive a copy of the row, not the working vector.
		return (Vector)vtrDataRow.clone();
	}
	
	
	/**
	 * This function performs the calculate defined by the Anacova Statistic.
	 * @param tiInput Parameters of object technique input
	 * @return a <i>TechniqueOutput</i> that returns the results to Anacova Statistic
	 */
	public TechniqueOutput solve(TechniqueInput tiInput) {

		// This local shadows the field of the same name. The field is written through
		// this.intNumberOfCases, and the per-category loop writes only the local.
		int intNumberOfCases = 0;
		double dblValue = 0.0;
		Vector vtrDblDataAnswer = null;
		Vector vtrDblCovariable = null;
		CommonUtilities cuElement = new CommonUtilities();
		LanguageSpecificManager lsmElement = new LanguageSpecificManager();
		Vector vtrDataRow = new Vector();
		Vector vtrTotalData = new Vector();
		Vector vtrAuxDataCategoryExplicative = null;
		String strTotalResults = null;
		TextTableConversion ttcTotalResults = null;
		statisticsFunctions sfElement = null;
		String strNote = "";
		
		//Step 1: Get the parameters of the technique
		int i = 0,pos = 3;
		// When getParameters fails, toOutput already holds the error message and is returned with
		// no results set.
		if ( getParameters(tiInput) ){
			
			//Step 2: Transform data vectors to double. (Include empty cells)
			vtrDblDataAnswer = cuElement.vtrDataToVtrDouble(vtrAnswerVariable);
			vtrDblCovariable = cuElement.vtrDataToVtrDouble(vtrCovariable);
			
			// Step 3: Verify that the data type is correct (have numeric data)
			if (vtrDblDataAnswer != null && vtrDblCovariable != null) {
				this.intNumberOfCases = vtrDblDataAnswer.size();

				// set data to continue the process
				setVtrContainAnswerInExplicative();

				// Step 4: Save output to return the results
				toOutput.setTechniqueClassName(strTechniqueClassName);
				toOutput.setTechniqueName(strTechniqueName);
				toOutput.setResultValue("Name Variable First", new String(strNameAnswerVariable));
				toOutput.setResultValue("Name Variable Second",new String(strNameExplicativeVariable));
				toOutput.setResultValue("Name Variable Third",new String(strNameCovariable));
				// This is stored before obtainVtrStatistic runs, and that method overwrites the
				// field with the size of each vector it receives. Moving this line after the total
				// or covariable rows would report the covariable count instead of the answer
				// count.
				toOutput.setResultValue("Number of Cases", new Integer(this.intNumberOfCases));
				// Step 5: Prepare output table with the diferents groups and
				// its statistics

				vtrDataRow.clear();
				// The header cells must follow the same option order as the category rows below
				// and as obtainVtrStatistic. Adding, removing or moving an option means changing
				// all three places together, or the columns shift under the wrong titles. Each row
				// holds 3 leading cells plus one per selected option. With the default selection
				// (mean, median, standard deviation, minimum, maximum) that is 3 + 5 = 8 cells.
				vtrDataRow.addElement((new String(lsmElement.getLiteral("statisticgroups"))));
				vtrDataRow.addElement((new String("|")));
				vtrDataRow.addElement((new String("N ")));

				if (intMean == SELECTED)
					vtrDataRow.addElement((new String(lsmElement.getLiteral("statisticmeanblock"))));

				if (intAverage == SELECTED)
					vtrDataRow.addElement((new String(lsmElement.getLiteral("statisticaverageblock"))));

				if (intMode == SELECTED)
					vtrDataRow.addElement((new String(lsmElement.getLiteral("statisticmodeblock"))));

				if (intGeometricMean == SELECTED)
					vtrDataRow.addElement((new String(lsmElement.getLiteral("statisticgeometricmeanblock"))));

				if (intVariance == SELECTED)
					vtrDataRow.addElement((new String(lsmElement.getLiteral("statisticvarianceblock"))));

				if (intStandardDeviation == SELECTED)
					vtrDataRow.addElement((new String(lsmElement.getLiteral("statisticstandarddeviationblock"))));

				if (intStandardError == SELECTED){
					vtrDataRow.addElement((new String(lsmElement.getLiteral("statisticstandarderrorblock"))));
					// The note is set only when standard error is selected. Otherwise an empty
					// string is stored under "Note".
					strNote = lsmElement.getLiteral("statisticnotestandarderror");
				}
				if (intLeast == SELECTED)
					vtrDataRow.addElement((new String(lsmElement.getLiteral("statisticleastblock"))));

				if (intGreatest == SELECTED)
					vtrDataRow.addElement((new String(lsmElement.getLiteral("statisticgreatestblock"))));

				if (intRank == SELECTED)
					vtrDataRow.addElement((new String(lsmElement.getLiteral("statisticrankblock"))));

				if (intQuarterLower == SELECTED)
					vtrDataRow.addElement((new String(lsmElement.getLiteral("statisticquarterlowerblock"))));

				if (intQuarterUpper == SELECTED)
					vtrDataRow.addElement((new String(lsmElement.getLiteral("statisticquarterupperblock"))));


				if (intInterQuarterRank == SELECTED)
					vtrDataRow.addElement((new String(lsmElement.getLiteral("statisticinterquarterrankblock"))));

				if (intSkewness == SELECTED)
					vtrDataRow.addElement((new String(lsmElement.getLiteral("statisticskewnessblock"))));

				if (intStdSkewness == SELECTED)
					vtrDataRow.addElement((new String(lsmElement.getLiteral("statisticstdskewnessblock"))));

				if (intKurtosis == SELECTED)
					vtrDataRow.addElement((new String(lsmElement.getLiteral("statistickurtosisblock"))));

				if (intStdKurtosis == SELECTED)
					vtrDataRow.addElement((new String(lsmElement.getLiteral("statisticstdkurtosisblock"))));
				
				if (intChangeCoefficient == SELECTED)
					vtrDataRow.addElement((new String(lsmElement.getLiteral("statisticchangecoefficientblock"))));
				vtrTotalData.addElement(vtrDataRow.clone());

				vtrDataRow.clear();
				vtrDataRow.addElement(new String("-"));
				// A one-cell "-" row is placed after the header and again after the category rows.
				// With k categories the table has 1 header + 1 separator + k category rows + 1
				// separator + total + covariable = k + 5 rows. For k = 3 that is 8 rows.
				vtrTotalData.addElement(vtrDataRow.clone());

				// get the statistic for the category variable
				for (i = 0; i < vtrContainAnswerinExplicative.size(); i++) {
					// Each category is summarized from its own group of answer values, with its
					// own case count in the N column.
					vtrAuxDataCategoryExplicative = (Vector) vtrContainAnswerinExplicative.elementAt(i);
					sfElement = new statisticsFunctions(vtrAuxDataCategoryExplicative);
					intNumberOfCases = vtrAuxDataCategoryExplicative.size();
					vtrDataRow.clear();
					// The category label is cast to String, so every distinct explicative value
					// must be a String or this throws ClassCastException. A trailing space is
					// added to match the padding of the numeric cells.
					vtrDataRow.addElement((String) vtrDistinctDataExplicativeOrdened.elementAt(i)+" ");
					vtrDataRow.addElement((new String("|")));
					vtrDataRow.addElement(new String(Integer.toString(intNumberOfCases)+" "));
					if (intMean == SELECTED) {
						dblValue = sfElement.getAverage();
						vtrDataRow.addElement(Misc.toString(dblValue, 4)+" ");
					}

					if (intAverage == SELECTED) {
						dblValue = sfElement.getMedian();
						vtrDataRow.addElement(Misc.toString(dblValue, 4)+" ");
					}

					if (intMode == SELECTED) {
						dblValue = sfElement.getMode();
						vtrDataRow.addElement(Misc.toString(dblValue, 4)+" ");
					}

					// A NaN geometric mean is replaced by the errorNotCalculate literal so the
					// cell never shows NaN.
					if (intGeometricMean == SELECTED) {
						dblValue = sfElement.getGeometricAverage();
						if (Double.isNaN(dblValue))
							vtrDataRow.addElement(lsmElement.getLiteral("errorNotCalculate"));
						else
							vtrDataRow.addElement(Misc.toString(dblValue, 4));
					}

					if (intVariance == SELECTED) {
						dblValue = sfElement.getVariance();
						vtrDataRow.addElement(Misc.toString(dblValue, 4)+" ");
					}

					if (intStandardDeviation == SELECTED) {
						dblValue = sfElement.getTypicalDeviation();
						vtrDataRow.addElement(Misc.toString(dblValue, 4)+" ");
					}

					if (intStandardError == SELECTED) {
						dblValue = sfElement.getStandardErrorOfAverage();
						vtrDataRow.addElement(Misc.toString(dblValue, 4)+" ");
					}

					if (intLeast == SELECTED) {
						dblValue = sfElement.getLeast();
						vtrDataRow.addElement(Misc.toString(dblValue, 4)+" ");
					}

					if (intGreatest == SELECTED) {
						dblValue = sfElement.getGreatest();
						vtrDataRow.addElement(Misc.toString(dblValue, 4)+" ");
					}

					if (intRank == SELECTED) {
						dblValue = sfElement.getWide();
						vtrDataRow.addElement(Misc.toString(dblValue, 4)+" ");
					}

					if (intQuarterLower == SELECTED) {
						dblValue = sfElement.getLowerCuartil();
						vtrDataRow.addElement(Misc.toString(dblValue, 4)+" ");
					}

					if (intQuarterUpper == SELECTED) {
						dblValue = sfElement.getUpperCuartil();
						vtrDataRow.addElement(Misc.toString(dblValue, 4)+" ");
					}

					if (intInterQuarterRank == SELECTED) {
						dblValue = sfElement.getIntercuartilRank();
						vtrDataRow.addElement(Misc.toString(dblValue, 4)+" ");
					}

					// A NaN skewness, standard skewness, kurtosis or standard kurtosis is shown as
					// the errorNotCalculate literal.
					if (intSkewness == SELECTED) {
						dblValue = sfElement.getSkewness();
						if (Double.isNaN(dblValue))
							vtrDataRow.addElement(lsmElement.getLiteral("errorNotCalculate"));
						else {
							vtrDataRow.addElement(Misc.toString(dblValue, 4)+" ");
						}
					}

					if (intStdSkewness == SELECTED) {
						dblValue = sfElement.getStandardSkewness();
						if (Double.isNaN(dblValue))
							vtrDataRow.addElement(lsmElement.getLiteral("errorNotCalculate"));
						else
							vtrDataRow.addElement(Misc.toString(dblValue, 4)+" ");
					}

					if (intKurtosis == SELECTED) {
						dblValue = sfElement.getKurtosis();
						if (Double.isNaN(dblValue))
							vtrDataRow.addElement(lsmElement.getLiteral("errorNotCalculate"));
						else
							vtrDataRow.addElement(Misc.toString(dblValue, 4)+" ");
					}

					if (intStdKurtosis == SELECTED) {
						dblValue = sfElement.getStandardKurtosis();
						if (Double.isNaN(dblValue))
							vtrDataRow.addElement(lsmElement.getLiteral("errorNotCalculate"));
						else
							vtrDataRow.addElement(Misc.toString(dblValue, 4)+" ");
					}

					if (intChangeCoefficient == SELECTED) {
						dblValue = sfElement.getChangeCoefficient();
						vtrDataRow.addElement(Misc.toString(dblValue, 4)+" ");
					}
					vtrTotalData.addElement(vtrDataRow.clone());

				}
				vtrDataRow.clear();
				vtrDataRow.addElement(new String("-"));
				vtrTotalData.addElement(vtrDataRow.clone());

				// Prepare output table with the total statistic
				vtrTotalData.addElement(obtainVtrStatistic(vtrDblDataAnswer,lsmElement.getLiteral("tabletotal")));

				// Prepare output table with covariable statistic
				vtrTotalData.addElement(obtainVtrStatistic(vtrDblCovariable,strNameCovariable));
				toOutput.setResultValue("Note",new String(strNote));
				// The table text is built from vtrTotalData after all rows have been added. The
				// same vector is also stored under "Vector Total Results".
				ttcTotalResults = new TextTableConversion(vtrTotalData);
				strTotalResults = ttcTotalResults.getTable();
				toOutput.setResultValue("totalresults", strTotalResults);				
				toOutput.setResultValue("Vector Total Results", vtrTotalData);			
				
			} else {
				// Step 6: Report errors in data type
				if (vtrDblDataAnswer == null && vtrDblCovariable == null)
					toOutput.errorOcurred(lsmElement.getLiteral("errorexpectedanswervariablecovariablequantitative"));
		
				else if (vtrDblDataAnswer == null)
					toOutput.errorOcurred(lsmElement.getLiteral("errorexpectedanswervariablequantitative"));
		
				else if (vtrDblCovariable == null)
					toOutput.errorOcurred(lsmElement.getLiteral("errorexpectedcovariablequantitative"));
			}
		}

		return toOutput;
	}
}
