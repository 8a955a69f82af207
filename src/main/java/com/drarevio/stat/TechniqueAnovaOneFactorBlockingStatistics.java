package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

//===========================================================================================================
/**
* <b>TechniqueAnovaOneFactorBlockingStatistics</b> is an implementation of <code>ITechnique</code>
* which works with an answer, an explicative and a block variable. This is a descriptive technique which has some
* options like: <br>
* - Mean <br>
* - Average <br>
* - Change Coefficient <br>
* - Geometric Average <br>
* - Least <br>
* - Greatest <br>
* - Interquartile Rank <br>
* - Kurtosis <br>
* - Lower Cuartil <br>
* - Upper Cuartil <br>
* - Mode <br>
* - Variance <br>
* - Rank<br>
* - Skewness<br>
* - Standard Deviation<br>
* - Eestandar Error <br>
* - Estandar Kurtosis <br>
* - Estandar Skewness <br>
*/
public class TechniqueAnovaOneFactorBlockingStatistics implements ITechnique {
//==============================================================================================================
	
	// For comfort, a constant values is defined for select or not parameters
	private final int SELECTED=1;
	/**
	 * Flags are only ever compared with SELECTED, so any option value other than 1, not only 0,
	 * leaves that column out.
	 */
	private final int NO_SELECTED=0;
	
	// This values determine how much cases will analysed
	private int intNumberOfCases=0;
	
	//Those variabes mean if the option will be calculated or not
	private int intMean=SELECTED;
	/**
	 * intAverage is read from the "Mediana" option and drives the column filled by getMedian.
	 */
	private int intAverage=SELECTED;
	private int intChangeCoefficient=SELECTED;
	private int intGeometricMean=SELECTED;
	private int intGreatest=SELECTED;
	private int intInterQuarterRank=SELECTED;
	private int intKurtosis=SELECTED;
	private int intLeast=SELECTED;
	private int intMode=SELECTED;
	private int intQuarterLower=SELECTED;
	private int intQuarterUpper=SELECTED;
	private int intRank=SELECTED;
	private int intSkewness=SELECTED;
	private int intStandardDeviation=SELECTED;
	private int intStandardError=SELECTED;
	private int intStdKurtosis=SELECTED;
	private int intStdSkewness=SELECTED;
	private int intVariance=SELECTED;
	
	private String strTechniqueName = null;
	private String strTechniqueClassName = null;
	
	// The name of the variable Answer
	private String strNameAnswerVariable = "";
	
	// Here is stored the answer data
	private Vector vtrAnswerVariable = null;
	
	// The name of the variable indenpendet
	private String strNameExplicativeVariable = "";
	
	// Here is stored the independet data
	private Vector vtrExplicativeVariable = null;
	
	// The name of the variable Block
	private String strNameBlockVariable = "";
	
	// Here is stored the block data
	private Vector vtrBlockVariable = null;
	
	/**
	 * Element i of vtrContainAnswerinExplicative holds the answer values, as Doubles, whose
	 * explicative value matches element i of vtrDistinctDataExplicativeOrdened. solve relies on
	 * this index pairing to label each category row, and both vectors are rebuilt together in
	 * setVtrContainAnswerInExplicative.
	 */
	private Vector vtrContainAnswerinExplicative = null;
	private Vector vtrDistinctDataExplicativeOrdened = null;
	
	/** Contains the TechniqueOutput object which will be returned */
	private TechniqueOutput toOutput=null;
	
	/**
	 * One output object is created per instance. Every call to solve writes into it and returns
	 * it, so consecutive calls on one instance share it.
	 */
	public TechniqueAnovaOneFactorBlockingStatistics(){
		toOutput=new TechniqueOutput();
	}
	/**
	 * Extracts all necessary parameters from the input object
	 *
	 * @return True if all parameters could be extracted
	 */
	private boolean getParameters(TechniqueInput input){
		Object objElement=null;
		VariableInfo viData=null;
		LanguageSpecificManager lsmManager = new LanguageSpecificManager();
		// Options are read only after all three variables pass their checks. An option that is
		// absent or not an Integer defaults to SELECTED for mean, median, standard deviation,
		// minimum and maximum, and to NO_SELECTED for all others. This overrides the field
		// initialisers on every call.
		try{
			// Extract class name of this technique
			strTechniqueClassName = input.getTechniqueClassName();
			// Extract name of this technique
			strTechniqueName=input.getTechniqueName();
			// Extract e variable answer whit he name troughtout the key 'Variable Respuesta'
			objElement=input.getVariables().getSingleVariable("Variable Respuesta");
			// Check if the object is the expected one
			if (objElement != null && objElement instanceof VariableInfo){
				// Transforme the object into the proper type
				viData=(VariableInfo) objElement;
				// Extract the data into a vector here
				vtrAnswerVariable=viData.getVariableValues();
				// Here is store the name of the variable answer
				strNameAnswerVariable = viData.getVariableName();
				// Test if the variable answer has a name
				if (strNameAnswerVariable == null){
					// A missing name stops extraction at once, so the later variables and all
					// options are left unread.
					toOutput.errorOcurred(lsmManager.getLiteral("errorNameAnswerVariable"));
					return false;
					} // END IF statement

				// Extract the reference data of the independet variable throatout the key Explicative Variable
				objElement=input.getVariables().getSingleVariable("Variable Explicativa");
				// Check if the object is the expected one
				if (objElement != null && objElement instanceof VariableInfo){
					// Transforme the object into the proper type
					viData=(VariableInfo) objElement;
					// Extract the data into a vector here
					vtrExplicativeVariable=viData.getVariableValues();
					// Here is store the name of the variable indenpendet
					strNameExplicativeVariable = viData.getVariableName();
					// Test if the reference variable has a name
					if (strNameExplicativeVariable == null){
						toOutput.errorOcurred(lsmManager.getLiteral("errorNameExplicativeVariable"));
						return false;
						} // END IF statement
					} // END IF statement
				else{
					toOutput.errorOcurred(lsmManager.getLiteral("errorExplicativeVariable"));
					return false;
					} // END ELSE statement

				// Extract the data of the block variable throatout the key Block Variable
				objElement=input.getVariables().getSingleVariable("Variable Bloque");
				// Check if the object is the expected one
				if (objElement != null && objElement instanceof VariableInfo){
					// Transforme the object into the proper type
					viData=(VariableInfo) objElement;
					// Extract the data into a vector here
					vtrBlockVariable=viData.getVariableValues();
					// Here is store the name of the block variable
					strNameBlockVariable = viData.getVariableName();
					// Test if the block variable has a name
					if (strNameBlockVariable == null){
						toOutput.errorOcurred(lsmManager.getLiteral("errorNameBlockVariable"));
						return false;
						} // END IF statement
					} // END IF statement
				else{
					toOutput.errorOcurred(lsmManager.getLiteral("errorBlockVariable"));
					return false;
					} // END ELSE statement

			// Extract the proper option value
			if (input.getOptionValue("Media") instanceof Integer)
				intMean=((Integer)input.getOptionValue("Media")).intValue();
			else
				intMean=SELECTED;

			// Extract the proper option value
			if (input.getOptionValue("Mediana") instanceof Integer)
				intAverage=((Integer)input.getOptionValue("Mediana")).intValue();
			else
				intAverage=SELECTED;

			// Extract the proper option value
			if (input.getOptionValue("Moda") instanceof Integer)
				intMode=((Integer)input.getOptionValue("Moda")).intValue();
			else
				intMode=NO_SELECTED;

			// Extract the proper option value
			if (input.getOptionValue("Media Geometrica") instanceof Integer)
				intGeometricMean=((Integer)input.getOptionValue("Media Geometrica")).intValue();
			else
				intGeometricMean=NO_SELECTED;

			// Extract the proper option value
			if (input.getOptionValue("Varianza") instanceof Integer)
				intVariance=((Integer)input.getOptionValue("Varianza")).intValue();
			else
				intVariance=NO_SELECTED;

			// Extract the proper option value
			if (input.getOptionValue("Desviacion Estandar") instanceof Integer)
				intStandardDeviation=((Integer)input.getOptionValue("Desviacion Estandar")).intValue();
			else
				intStandardDeviation=SELECTED;

			// Extract the proper option value
			if (input.getOptionValue("Error Estandar") instanceof Integer)
				intStandardError=((Integer)input.getOptionValue("Error Estandar")).intValue();
			else
				intStandardError=NO_SELECTED;

			// Extract the proper option value
			if (input.getOptionValue("Minimo") instanceof Integer)
				intLeast=((Integer)input.getOptionValue("Minimo")).intValue();
			else
				intLeast=SELECTED;

			// Extract the proper option value
			if (input.getOptionValue("Maximo") instanceof Integer)
				intGreatest=((Integer)input.getOptionValue("Maximo")).intValue();
			else
				intGreatest=SELECTED;

			// Extract the proper option value
			if (input.getOptionValue("Rango") instanceof Integer)
				intRank=((Integer)input.getOptionValue("Rango")).intValue();
			else
				intRank=NO_SELECTED;

			// Extract the proper option value
			if (input.getOptionValue("Cuartil Inferior") instanceof Integer)
				intQuarterLower=((Integer)input.getOptionValue("Cuartil Inferior")).intValue();
			else
				intQuarterLower=NO_SELECTED;

			// Extract the proper option value
			if (input.getOptionValue("Cuartil Superior") instanceof Integer)
				intQuarterUpper=((Integer)input.getOptionValue("Cuartil Superior")).intValue();
			else
				intQuarterUpper=NO_SELECTED;

			// Extract the proper option value
			if (input.getOptionValue("Rango Intercuartilico") instanceof Integer)
				intInterQuarterRank=((Integer)input.getOptionValue("Rango Intercuartilico")).intValue();
			else
				intInterQuarterRank=NO_SELECTED;

			// Extract the proper option value
			if (input.getOptionValue("Skewness") instanceof Integer)
				intSkewness=((Integer)input.getOptionValue("Skewness")).intValue();
			else
				intSkewness=NO_SELECTED;

			// Extract the proper option value
			if (input.getOptionValue("Estandar Skewness") instanceof Integer)
				intStdSkewness=((Integer)input.getOptionValue("Estandar Skewness")).intValue();
			else
				intStdSkewness=NO_SELECTED;

			// Extract the proper option value
			if (input.getOptionValue("Kurtosis") instanceof Integer)
				intKurtosis=((Integer)input.getOptionValue("Kurtosis")).intValue();
			else
				intKurtosis=NO_SELECTED;

			// Extract the proper option value
			if (input.getOptionValue("Estandar Kurtosis") instanceof Integer)
				intStdKurtosis=((Integer)input.getOptionValue("Estandar Kurtosis")).intValue();
			else
				intStdKurtosis=NO_SELECTED;

			// Extract the proper option value
			if (input.getOptionValue("Coeficiente de Variacion") instanceof Integer)
				intChangeCoefficient=((Integer)input.getOptionValue("Coeficiente de Variacion")).intValue();
			else
				intChangeCoefficient=NO_SELECTED;
			// At ende return true
			return true;
				} // END IF statement
			else{
				// This else pairs with the first check on the answer variable, not with the block
				// check above it. It runs when the answer variable is missing or is not a
				// VariableInfo.
				toOutput.errorOcurred(lsmManager.getLiteral("errorAnswerVariable"));
				return false;
				} // END ELSE statement
			} // END TRY statement.
		catch (Exception ex){
			// Any exception raised while reading the input lands here. The caller receives only
			// this general message and false.
			toOutput.errorOcurred(lsmManager.getLiteral("errorInGetParameters"));
			return false;
			} // END CATCH statement.

		} // END Method getParameters
	/**
	 * This methos separete the data of the answer variable in function of its respective image
	 * in the reference data vector
	 * @return A vector which contains the cluster of data classified
	 */
	public Vector  setVtrContainAnswerInExplicative (){
		// Groups the answer values by explicative value. For explicative [A, B, A] and answer [1,
		// 2, 3], if the distinct values come back as A then B, the result is [[1.0, 3.0], [2.0]].
		// The two vectors are matched by index, so the answer vector must have at least as many
		// elements as the explicative one. A positive result from compareElements counts as a
		// match.
		Object objElement1 = null, objElement2 = null;
		Double DblElement3=null;
		// vtrData is cleared and refilled for each distinct explicative value, so each group is
		// stored as a clone. Storing vtrData itself would leave every group holding the values of
		// the last one.
		Vector vtrData = new Vector(),  vtrAux = null;
		int intNumElements = 0;
		CommonUtilities cuElement = new CommonUtilities();
		int i, j, intK = 0;

		// Clearing on reuse keeps repeated calls from appending a second set of groups after the
		// first. The same vector instance is returned, so a caller holding an earlier result sees
		// the new groups.
		if (vtrContainAnswerinExplicative == null)
			vtrContainAnswerinExplicative = new Vector();
		else
			vtrContainAnswerinExplicative.clear();

		j=0;
		// Extract different the observed independet variables
		vtrAux = cuElement.extractDifferentElements(vtrExplicativeVariable);
		// Change the set of independet variables by this one with the image values ordedned
		vtrDistinctDataExplicativeOrdened = cuElement.orderData(vtrAux);
		// Get the number of the differents categories of the independet variable
		intK = vtrDistinctDataExplicativeOrdened.size();
		// Get the number of data in the analysed variables
		intNumElements = vtrExplicativeVariable.size();

		// First loop though all the differents images of the independet variable
		for (i = 0; i<intK; i++){
			// Extract the correspondet value in the independet variable values
			objElement1 = vtrDistinctDataExplicativeOrdened.elementAt(i);
			// clear all elements in the vector
			vtrData.clear();
			// Second loop though all the elements in the reference set
			for (j = 0; j<intNumElements; j++){
				// Extracth the element j to check if it have the same image that the analysed element
				objElement2 = vtrExplicativeVariable.elementAt(j);
				// Compare both elements extracted
				if (cuElement.compareElements(objElement1,objElement2) > 0){
					// Extract the answer data id id it have the same category describe in objECT 1
					DblElement3 = cuElement.dataToDouble(vtrAnswerVariable.elementAt(j));
					// FInaly add them into a vector
					vtrData.add(new Double(DblElement3.doubleValue()));
					} // End IF statement
				} // End loop second

			// Asign the new vector with data classified
			vtrContainAnswerinExplicative.add( vtrData.clone());
			} // End loop first
		// Return to the user the vector contain all data classified
		return vtrContainAnswerinExplicative;
		} // End method
	/** Runs the technique and builds the output object */
	public TechniqueOutput solve(TechniqueInput tiInput){
		
		// This local shadows the field of the same name. The field is set through this to the
		// total number of answer values and published as "Number of Cases". The local is reused
		// for each group's size and then for the total row.
		int intNumberOfCases=0;
		double dblValue=0D;
		Vector vtrDblDataAnswer=null;
		CommonUtilities cuElement=new CommonUtilities();
		LanguageSpecificManager lsmManager = new LanguageSpecificManager();
		Vector vtrDataRow=new Vector();
		Vector vtrTotalData=new Vector();
		Vector vtrAuxDataCategoryExplicative = null;
		String strTotalResults=null;
		TextTableConversion ttcTotalResults=null;
		statisticsFunctions sfElement = null;
		String strNote = "";

		int i = 0;

		// Extract all parameter
		if (getParameters(tiInput)){
			// Get the data in a vector of Double types
			vtrDblDataAnswer=cuElement.vtrDataToVtrDouble(vtrAnswerVariable);
			// A null here means the answer values could not be turned into Doubles. The whole
			// table is then skipped and only the quantitative-answer error is reported.
			if (vtrDblDataAnswer!=null){
				this.intNumberOfCases=vtrDblDataAnswer.size();
				// Classifi the data answer
				setVtrContainAnswerInExplicative();
				// Put all necesary parameters into the output objcect
				toOutput.setTechniqueClassName(strTechniqueClassName);
				toOutput.setTechniqueName(strTechniqueName);
				toOutput.setResultValue("Name Variable First", new String(strNameAnswerVariable));
				toOutput.setResultValue("Name Variable Second", new String(strNameExplicativeVariable));
				toOutput.setResultValue("Name Variable Third", new String(strNameBlockVariable));
				toOutput.setResultValue("Number of Cases", new Integer(this.intNumberOfCases));

				// Add the first row where the columns names are store
				vtrDataRow.clear();
				vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticgroups")));
				vtrDataRow.addElement(new String("N "));
				// Despite the stepped indentation, each if controls only the single statement
				// after it, so every header is added on its own. The order of headers here must
				// match the order in which values are appended to each category row and to the
				// total row. Otherwise values end up under the wrong titles.
				if (intMean==SELECTED)
					vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticmeanblock")));
					if (intAverage==SELECTED)
						vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticaverageblock")));
						if (intMode==SELECTED)
							vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticmodeblock")));
							if (intGeometricMean==SELECTED)
								vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticgeometricmeanblock")));
								if (intVariance==SELECTED)
									vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticvarianceblock")));
									if (intStandardDeviation==SELECTED)
										vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticstandarddeviationblock")));
										// Selecting the standard error also sets the note
										// published under "Note". Otherwise the note stays an
										// empty string.
										if (intStandardError==SELECTED){
											vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticstandarderrorblock")));
											strNote =  lsmManager.getLiteral("statisticnotestandarderror");
											} // END IF statement
										if (intLeast==SELECTED)
											vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticleastblock")));
											if (intGreatest==SELECTED)
												vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticgreatestblock")));
												if (intRank==SELECTED)
													vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticrankblock")));
													if (intQuarterLower==SELECTED)
														vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticquarterlowerblock")));
														if (intQuarterUpper==SELECTED)
															vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticquarterupperblock")));
															if (intInterQuarterRank==SELECTED)
																vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticinterquarterrankblock")));
																if (intSkewness==SELECTED)
																	vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticskewnessblock")));
																	if (intStdSkewness==SELECTED)
																		vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticstdskewnessblock")));
																		if (intKurtosis==SELECTED)
																			vtrDataRow.addElement(new String(lsmManager.getLiteral("statistickurtosisblock")));
																			if (intStdKurtosis==SELECTED)
																				vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticstdkurtosisblock")));
																				if (intChangeCoefficient==SELECTED)
																					vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticchangecoefficientblock")));
				// vtrDataRow is cleared and reused for every row, so each row is stored as a
				// clone. Adding the vector itself would make every row in the table alias the
				// same, last-written contents.
				vtrTotalData.addElement(vtrDataRow.clone());
				// Add the second row as a separator
				vtrDataRow.clear();
				// A row holding a single "-" separates the header from the category rows, and the
				// category rows from the total row.
				vtrDataRow.addElement(new String("-"));
				vtrTotalData.addElement(vtrDataRow.clone());

				// Now loop trought all the images of the explicative variable for filling all the correspondant information
				for (i = 0; i<vtrContainAnswerinExplicative.size(); i++){
					// Extract the data related to this image
					vtrAuxDataCategoryExplicative = (Vector)vtrContainAnswerinExplicative.elementAt(i);
					// Create an object which help with all statistics analysis
					sfElement = new statisticsFunctions(vtrAuxDataCategoryExplicative);
					
					intNumberOfCases=vtrAuxDataCategoryExplicative.size();
					// Add the row with the statistics of this category
					vtrDataRow.clear();
					// Each distinct explicative value is cast to String, so explicative values
					// must be Strings. Any other type throws a ClassCastException that solve does
					// not catch.
					vtrDataRow.addElement(String.valueOf(String.valueOf(((String)vtrDistinctDataExplicativeOrdened.elementAt(i)))).concat(" "));
					vtrDataRow.addElement(new String(String.valueOf(String.valueOf(Integer.toString(intNumberOfCases)))
												.concat(" ")));
					// Values are appended in the same order as the headers. A new statistic needs
					// its header, its category-row entry and its total-row entry at the same
					// position in all three places.
					if (intMean==SELECTED){
						dblValue=sfElement.getAverage();
						vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(
								" "));
						} // END IF statement
					if (intAverage==SELECTED){
						dblValue=sfElement.getMedian();
						vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(
								" "));
						} // END IF statement
					if (intMode==SELECTED){
						dblValue=sfElement.getMode();
						vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(
								" "));
						} // END IF statement
					if (intGeometricMean==SELECTED){
						// For the geometric mean, skewness, kurtosis and their standardised forms,
						// a NaN result is shown as the errorNotCalculate literal instead of a
						// number. The remaining statistics are printed exactly as returned.
						dblValue=sfElement.getGeometricAverage();
						if (Double.isNaN(dblValue))
							vtrDataRow.addElement(lsmManager.getLiteral("errorNotCalculate"));
						else
							vtrDataRow.addElement(Misc.toString(dblValue, 4));
						} // END IF statement
					if (intVariance==SELECTED){
						dblValue=sfElement.getVariance();
						vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(
								" "));
						} // END IF statement
					if (intStandardDeviation==SELECTED){
						dblValue=sfElement.getTypicalDeviation();
						vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(
								" "));
						} // END IF statement
					if (intStandardError==SELECTED){
						dblValue=sfElement.getStandardErrorOfAverage();
						vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(
								" "));
						} // END IF statement
					if (intLeast==SELECTED){
						dblValue=sfElement.getLeast();
						vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(
								" "));
						} // END IF statement
					if (intGreatest==SELECTED){
						dblValue=sfElement.getGreatest();
						vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(
								" "));
						} // END IF statement
					if (intRank==SELECTED){
						dblValue=sfElement.getWide();
						vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(
								" "));
						} // END IF statement
					if (intQuarterLower==SELECTED){
						dblValue=sfElement.getLowerCuartil();
						vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(
								" "));
						} // END IF statement
					if (intQuarterUpper==SELECTED){
						dblValue=sfElement.getUpperCuartil();
						vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(
								" "));
						} // END IF statement
					if (intInterQuarterRank==SELECTED){
						dblValue = sfElement.getIntercuartilRank();
						vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(
								" "));
						} // END IF statement
					if (intSkewness==SELECTED){
						dblValue = sfElement.getSkewness();
						if (Double.isNaN(dblValue))
							vtrDataRow.addElement(lsmManager.getLiteral("errorNotCalculate"));
						else
							vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(
									" "));
						} // END IF statement
					if (intStdSkewness==SELECTED){
						dblValue = sfElement.getStandardSkewness();
						if (Double.isNaN(dblValue))
							vtrDataRow.addElement(lsmManager.getLiteral("errorNotCalculate"));
						else
							vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(
									" "));
						} // END IF statement
					if (intKurtosis==SELECTED){
						dblValue = sfElement.getKurtosis();
						if (Double.isNaN(dblValue))
							vtrDataRow.addElement(lsmManager.getLiteral("errorNotCalculate"));
						else
							vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(
									" "));
						} // END IF statement
					if (intStdKurtosis==SELECTED){
						dblValue = sfElement.getStandardKurtosis();
						if (Double.isNaN(dblValue))
							vtrDataRow.addElement(lsmManager.getLiteral("errorNotCalculate"));
						else
							vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(
									" "));
						} // END IF statement
					if (intChangeCoefficient==SELECTED){
						dblValue = sfElement.getChangeCoefficient();
						vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4))).concat(
								" "));
						} // END IF statement
					
					vtrTotalData.addElement(vtrDataRow.clone());
					} // END LOOP statement
					
					// Add a separator row
					vtrDataRow.clear();
					vtrDataRow.addElement(new String("-"));
					vtrTotalData.addElement(vtrDataRow.clone());
					
					// The total row is computed over all answer values regardless of group, using
					// the same Double vector that supplied the total case count.
					sfElement = new statisticsFunctions(vtrDblDataAnswer);
						
					intNumberOfCases = vtrDblDataAnswer.size();
					
					// Add the row with the statistics of all the data
					vtrDataRow.clear();
					vtrDataRow.addElement(new String(lsmManager.getLiteral("tabletotal")));
					vtrDataRow.addElement(new String(String.valueOf(String.valueOf(Integer.toString(
												intNumberOfCases))).concat(" ")));
					// Same column order as the header row and the category rows.
					if(intMean==SELECTED)
					{
						dblValue=sfElement.getAverage();
						vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4)))
										.concat(" "));
					}
					if(intAverage==SELECTED)
					{
						dblValue= sfElement.getMedian();
						vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4)))
										.concat(" "));
					}
					if(intMode==SELECTED)
					{
						dblValue= sfElement.getMode();
						vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4)))
										.concat(" "));
					}
					if(intGeometricMean==SELECTED)
					{
						dblValue= sfElement.getGeometricAverage();
						if(Double.isNaN(dblValue)) vtrDataRow.addElement(lsmManager.getLiteral("errorNotCalculate"));
						else vtrDataRow.addElement(Misc.toString(dblValue, 4));
					}
					if(intVariance==SELECTED)
					{
						dblValue= sfElement.getVariance();
						vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4)))
										.concat(" "));
					}
					if(intStandardDeviation==SELECTED)
					{
						dblValue= sfElement.getTypicalDeviation();
						vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4)))
										.concat(" "));
					}
					if(intStandardError==SELECTED)
					{
						dblValue= sfElement.getStandardErrorOfAverage();
						vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4)))
										.concat(" "));
					}
					if(intLeast==SELECTED)
					{
						dblValue= sfElement.getLeast();
						vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4)))
										.concat(" "));
					}
					if(intGreatest==SELECTED)
					{
						dblValue= sfElement.getGreatest();
						vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4)))
										.concat(" "));
					}
					if(intRank==SELECTED)
					{
						dblValue= sfElement.getWide();
						vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4)))
										.concat(" "));
					}
					if(intQuarterLower==SELECTED)
					{
						dblValue= sfElement.getLowerCuartil();
						vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4)))
										.concat(" "));
					}
					if(intQuarterUpper==SELECTED)
					{
						dblValue= sfElement.getUpperCuartil();
						vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4)))
										.concat(" "));
					}
					if(intInterQuarterRank==SELECTED)
					{
						dblValue=sfElement.getIntercuartilRank();
						vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4)))
										.concat(" "));
					}
					if(intSkewness==SELECTED)
					{
						dblValue= sfElement.getSkewness();
						if(Double.isNaN(dblValue))vtrDataRow.addElement(lsmManager.getLiteral("errorNotCalculate"));
						else vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4)))
											.concat(" "));
					}
					if(intStdSkewness==SELECTED)
					{
						dblValue=sfElement.getStandardSkewness();
							if(Double.isNaN(dblValue))vtrDataRow.addElement(lsmManager.getLiteral("errorNotCalculate"));
							else vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4)))
											.concat(" "));
					}
					if(intKurtosis==SELECTED)
					{
						dblValue= sfElement.getKurtosis();
						if(Double.isNaN(dblValue)) vtrDataRow.addElement(lsmManager.getLiteral("errorNotCalculate"));
						else vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4)))
											.concat(" "));
					}
					if(intStdKurtosis==SELECTED)
					{
						dblValue=sfElement.getStandardKurtosis();
						if(Double.isNaN(dblValue)) vtrDataRow.addElement(lsmManager.getLiteral("errorNotCalculate"));
						else vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4)))
											.concat(" "));
					}
					if(intChangeCoefficient==SELECTED){
						dblValue= sfElement.getChangeCoefficient();
						vtrDataRow.addElement(String.valueOf(String.valueOf(Misc.toString(dblValue, 4)))
										.concat(" "));
					}
						
					
					vtrTotalData.addElement(vtrDataRow.clone());
					
				toOutput.setResultValue("Note",new String(strNote));
				// Convert the vector of data to a String
				ttcTotalResults=new TextTableConversion(vtrTotalData);
				strTotalResults=ttcTotalResults.getTable();
				// Add this odata into the ouput objecto
				toOutput.setResultValue("totalresults", strTotalResults);
				// Both the rendered text table and the row vectors are published, so a consumer
				// can read individual cells without parsing the text.
				toOutput.setResultValue("Vector totalresults", vtrTotalData);
				
				} // END IF statement
			else
				toOutput.errorOcurred(lsmManager.getLiteral("errorexpectedanswervariablequantitative"));
			} // END IF statement

		// Return the output object
		return toOutput;
		} // END Method solve
} // END TechniqueAnovaOneFactorBlockingStatistics Class
