/*
 * Computes a chosen set of descriptive statistics for one or more quantitative variables and lays
 * them out as a table with one row per statistic and one column per variable. solve first calls
 * getParameters, which loads the variable set and eighteen on/off flags into fields. It then
 * checks that every variable converts to numbers, builds three header rows, and fills the
 * statistic rows one column at a time: the first variable creates each row and later variables
 * append to it. The table is published both as row vectors and as text through one TechniqueOutput
 * created in the constructor, which also receives any error. The same object is returned by every
 * call, and the parameter fields persist between calls.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

public class TechniqueDescriptiveQuantitativesXYZStats implements ITechnique{
	
	/**
	 * Only a flag equal to SELECTED (1) turns a statistic on; solve compares with ==, so any other
	 * integer, not just NO_SELECTED, turns it off.
	 */
	private final int SELECTED=1;
	private final int NO_SELECTED=0;
	
	/**
	 * Each flag starts as SELECTED and is reassigned by getParameters on every call, either to its
	 * option's integer value or back to SELECTED.
	 */
	private int intMean=SELECTED;
	/**
	 * Read from the "Mediana" option; it gates the row computed by getMedian, which is labeled
	 * with the statisticaverage literal.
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
	private String strTechniqueClassName=null;
	/**
	 * Comma-joined variable names, e.g. variables a, b, c give "a, b, c".
	 */
	private String strNameAnswerVariable="";
	private String strNameExplicativeVariables="";
	/**
	 * Variable names in input order; solve uses them for the header row and passes them to
	 * getIndependentVariables to obtain the values the statistics are computed from.
	 */
	private Vector vtrNameExplicativeVariables = null;
	private Vector vtrAnswerVariable=null;
	/**
	 * The VariableInfo objects of the "Variables" set as received; solve reads their values only
	 * to check that each variable converts to doubles.
	 */
	private Vector vtrExplicativeVariables=null;
	private int intNumberOfCases=0;
	/**
	 * Created once per instance; every solve call writes into this same object and returns it.
	 */
	private TechniqueOutput toOutput=null;
	
	
	
	
	public TechniqueDescriptiveQuantitativesXYZStats(){
		toOutput=new TechniqueOutput();
	}
	
	
	/**
	 * Loads technique names, the variable list and the option flags into fields. Returns false
	 * after recording a localized error on toOutput when the "Variables" set is missing or not a
	 * Vector, when any variable name is null, or when any exception is raised, such as a
	 * ClassCastException from an element that is not a VariableInfo.
	 */
	private boolean getParameters(TechniqueInput input){
		Object objElement=null;
		String strName=null;
		VariableInfo viData=null;
		LanguageSpecificManager lsmManager = new LanguageSpecificManager();

		try{

			// The names are copied first, so they are set even when the variable checks below
			// fail.
			strTechniqueClassName = input.getTechniqueClassName();
			strTechniqueName = input.getTechniqueName();
			objElement = input.getVariables().getMultipleVariableSet("Variables");

			// instanceof is false for null, so a missing set also falls to the else branch.
			if (objElement != null && objElement instanceof Vector){
				vtrExplicativeVariables = (Vector)objElement;
				// A fresh name list is built on every call, replacing the one from any earlier
				// call.
				vtrNameExplicativeVariables=new Vector();
				for (int i= 0; i<vtrExplicativeVariables.size(); i++){
					viData=(VariableInfo)vtrExplicativeVariables.elementAt(i);
					strName=viData.getVariableName();
					vtrNameExplicativeVariables.addElement(strName);
					if (strName==null){
						toOutput.errorOcurred(lsmManager.getLiteral("errorNameExplicativeVariables"));
						return false;
					}else{
						// The first name starts the joined string and each later name is prefixed
						// with ", ".
						if (i==0)
							strNameExplicativeVariables=strName;
						else
							strNameExplicativeVariables+=	(", "+strName);
					}
					
				}
			}else{
				toOutput.errorOcurred(lsmManager.getLiteral("errorExplicativeVariables"));
				return false;
			}
			
			// Every option follows the same rule: an Integer value is copied as is, and anything
			// that is not an Integer, null included, restores SELECTED, so a choice from a
			// previous call never carries over.
			if(input.getOptionValue("Media") instanceof Integer){
				intMean = ((Integer)input.getOptionValue("Media")).intValue();
			}else
				intMean=SELECTED;
			if(input.getOptionValue("Mediana") instanceof Integer){
				intAverage = ((Integer)input.getOptionValue("Mediana")).intValue();
			}else
				intAverage=SELECTED;
			if(input.getOptionValue("Moda") instanceof Integer){
				intMode = ((Integer)input.getOptionValue("Moda")).intValue();
			}else
				intMode=SELECTED;
			if(input.getOptionValue("Media Geometrica") instanceof Integer){
				intGeometricMean = ((Integer)input.getOptionValue("Media Geometrica")).intValue();
			}else
				intGeometricMean=SELECTED;
			if(input.getOptionValue("Varianza") instanceof Integer){
				intVariance = ((Integer)input.getOptionValue("Varianza")).intValue();
			}else
				intVariance=SELECTED;
			if(input.getOptionValue("Desviacion Estandar") instanceof Integer){
				intStandardDeviation = ((Integer)input.getOptionValue("Desviacion Estandar")).intValue();
			}else
				intStandardDeviation=SELECTED;
			if(input.getOptionValue("Error Estandar") instanceof Integer){
				intStandardError = ((Integer)input.getOptionValue("Error Estandar")).intValue();
			}else
				intStandardError=SELECTED;
			if(input.getOptionValue("Minimo") instanceof Integer){
				intLeast = ((Integer)input.getOptionValue("Minimo")).intValue();
			}else
				intLeast=SELECTED;
			if(input.getOptionValue("Maximo") instanceof Integer){
				intGreatest = ((Integer)input.getOptionValue("Maximo")).intValue();
			}else
				intGreatest=SELECTED;
			if(input.getOptionValue("Rango") instanceof Integer){
				intRank = ((Integer)input.getOptionValue("Rango")).intValue();
			}else
				intRank=SELECTED;
			if(input.getOptionValue("Cuartil Inferior") instanceof Integer){
				intQuarterLower = ((Integer)input.getOptionValue("Cuartil Inferior")).intValue();
			}else
				intQuarterLower=SELECTED;
			if(input.getOptionValue("Cuartil Superior") instanceof Integer){
				intQuarterUpper = ((Integer)input.getOptionValue("Cuartil Superior")).intValue();
			}else
				intQuarterUpper=SELECTED;
			if(input.getOptionValue("Rango Intercuartilico") instanceof Integer){
				intInterQuarterRank = ((Integer)input.getOptionValue("Rango Intercuartilico")).intValue();
			}else
				intInterQuarterRank=SELECTED;
			if(input.getOptionValue("Skewness") instanceof Integer){
				intSkewness = ((Integer)input.getOptionValue("Skewness")).intValue();
			}else
				intSkewness=SELECTED;
			if(input.getOptionValue("Estandar Skewness") instanceof Integer){
				intStdSkewness = ((Integer)input.getOptionValue("Estandar Skewness")).intValue();
			}else
				intStdSkewness=SELECTED;
			if(input.getOptionValue("Kurtosis") instanceof Integer){
				intKurtosis = ((Integer)input.getOptionValue("Kurtosis")).intValue();
			}else
				intKurtosis=SELECTED;
			if(input.getOptionValue("Estandar Kurtosis") instanceof Integer){
				intStdKurtosis = ((Integer)input.getOptionValue("Estandar Kurtosis")).intValue();
			}else
				intStdKurtosis=SELECTED;
			if(input.getOptionValue("Coeficiente de Variacion") instanceof Integer){
				intChangeCoefficient = ((Integer)input.getOptionValue("Coeficiente de Variacion")).intValue();
			}else
				intChangeCoefficient=SELECTED;
						

			return true;
		}
		catch(Exception ex){
			toOutput.errorOcurred(lsmManager.getLiteral("errorInGetParameters"));
			return false;
		}
	}	
			
			
	
	/**
	 * 
	 * @param tiInput the ITechnique internal representation to run the algorithm
	 * @return the result in a TechniqueOutput object
	 */
	public TechniqueOutput solve(TechniqueInput tiInput){
		Vector vtrDblExplicatives=new Vector();
		Vector vtrDblAuxExplicative=null;
		CommonUtilities cuElement=new CommonUtilities();
		LanguageSpecificManager lsmManager = new LanguageSpecificManager();
		statisticsFunctions sfElement=null;
		Vector vtrDataRow=new Vector();
		Vector vtrTotalData=new Vector();
		String strTotalResults=null;
		TextTableConversion ttcTotalResults=null;
			
		double dblValue=0;
		String strNote="";
		
		int i =0;
		int pos = 3;
		
		// When getParameters fails, its error is already recorded and toOutput is returned without
		// results.
		if(getParameters(tiInput)){
			for (i=0; i<vtrExplicativeVariables.size(); i++){
				// Each variable's raw values must convert to doubles; a null result marks the run
				// as non-quantitative and stops the check at that variable.
				vtrDblAuxExplicative=cuElement.vtrDataToVtrDouble(((VariableInfo)vtrExplicativeVariables.elementAt(i)).getVariableValues());
				if(vtrDblAuxExplicative == null){
					vtrDblExplicatives=null;
					break;
				}
				// These shallow copies serve only this check and the case count; the statistics
				// below are computed from the values that getIndependentVariables returns.
				vtrDblExplicatives.addElement(vtrDblAuxExplicative.clone());
				

			}
			if (vtrDblExplicatives!=null && vtrDblExplicatives.size()>0){
				// The case count is taken from the first variable only.
				intNumberOfCases=((Vector)vtrDblExplicatives.elementAt(0)).size();
				toOutput.setTechniqueClassName(strTechniqueClassName);
				toOutput.setTechniqueName(strTechniqueName);

				// Table header: separator, variable names, separator
				vtrDataRow.clear();
				vtrDataRow.addElement(new String("-"));
				// vtrDataRow is a reused scratch row, so each finished row is stored as a clone.
				// Storing it directly would make every table row the same object, emptied by the
				// next clear().
				vtrTotalData.addElement(vtrDataRow.clone());

				vtrDataRow.clear();
				// Header row: a localized label cell, then one cell per variable name with a
				// trailing space, giving one more cell than there are variables.
				vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticvariable") ));
				for (i = 0; i<vtrNameExplicativeVariables.size(); i++){
					vtrDataRow.addElement(((String)vtrNameExplicativeVariables.elementAt(i))+" ");
				}
				vtrTotalData.addElement(vtrDataRow.clone());

				vtrDataRow.clear();
				vtrDataRow.addElement(new String("-"));
				vtrTotalData.addElement(vtrDataRow.clone());


				CommonUtilities cm =  new CommonUtilities();
				// The values come back as strings and are parsed to doubles;
				// convertStringMatrix2DoubleMatrix keeps the column order it receives.
				Vector vtrIndependentStringVariablesValues = cm.getIndependentVariables(vtrNameExplicativeVariables);
				Vector vtrIndependentVariablesValues = convertStringMatrix2DoubleMatrix(vtrIndependentStringVariablesValues);
				
				
				// Row alignment relies on every variable passing through the same sequence of
				// enabled statistics. The first variable (i==0) creates each row with its label
				// and value, and later variables append a cell to the row at index pos. With all
				// flags set, N sits at index 3, the mean at 4, the median at 5, and so on up to
				// the variation coefficient at 21; turning off the mean moves the median to 4.
				// With no value columns, only the header and closing separator are produced.
				for (i = 0; i < vtrIndependentVariablesValues.size(); i++){
					// Rows 0-2 are the header; statistic rows start at index 3
					pos = 3;
					Vector vtrIndepVarValues = (Vector)vtrIndependentVariablesValues.elementAt(i);
					// A new statisticsFunctions object per column computes each statistic from
					// that column's Doubles.
					sfElement=new statisticsFunctions (vtrIndepVarValues);

					// Number of elements
					if (i!=0){
						((Vector)vtrTotalData.elementAt(pos)).addElement(
							new String(Integer.toString(sfElement.getNumberOfElements())+" "));
					}else{
						// The N row is added regardless of the flags, so it is always the first
						// statistic row.
						vtrDataRow.clear();
						vtrDataRow.addElement(new String("N"));
						vtrDataRow.addElement(new String(Integer.toString(sfElement.getNumberOfElements())+" "));
						vtrTotalData.addElement(vtrDataRow.clone());
					}

					// Each enabled statistic advances pos by exactly one, whether it created a row
					// or appended to one.
					pos++;

					// Average
					if(intMean == SELECTED){
						// Numeric cells are the value formatted by Misc.toString with 4 as its
						// second argument, followed by a space.
						dblValue=sfElement.getAverage();
						if (i!=0){
							((Vector)vtrTotalData.elementAt(pos)).addElement(
								Misc.toString(dblValue,4)+" ");
						}else{ 
								vtrDataRow.clear();
								vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticmean")) );
								vtrDataRow.addElement(Misc.toString(dblValue,4)+" ");
								vtrTotalData.addElement(vtrDataRow.clone());
						}
						pos++;
					}

					//Median
					if(intAverage == SELECTED){
						dblValue=sfElement.getMedian();
						if (i!=0){
							((Vector)vtrTotalData.elementAt(pos)).addElement(
								Misc.toString(dblValue,4)+" ");
						}else{
							vtrDataRow.clear();
							vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticaverage")) );
							vtrDataRow.addElement(Misc.toString(dblValue,4)+" ");
							vtrTotalData.addElement(vtrDataRow.clone());
						}
						pos++;
					}

					//Moda
					if(intMode == SELECTED){
						dblValue=sfElement.getMode();
						if (i!=0){
							((Vector)vtrTotalData.elementAt(pos)).addElement(
								Misc.toString(dblValue,4)+" ");
						}else{
							vtrDataRow.clear();
							vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticmode")) );
							vtrDataRow.addElement(Misc.toString(dblValue,4)+" ");
							vtrTotalData.addElement(vtrDataRow.clone());
						}
						pos++;
					}

					//Media Geometrica
					if(intGeometricMean == SELECTED){
						dblValue=sfElement.getGeometricAverage();
						String strValue="";
						// A NaN geometric mean is shown as the errorNotCalculate literal, without
						// the trailing space that numeric cells get.
						if (Double.isNaN(dblValue)){
							strValue=lsmManager.getLiteral("errorNotCalculate");
						}else{
							strValue = new String(Misc.toString(dblValue,4)+" ");
						}
						if (i!=0){
							((Vector)vtrTotalData.elementAt(pos)).addElement(strValue);
						}else{
							vtrDataRow.clear();
							vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticgeometricmean")) );
							vtrDataRow.addElement(strValue);
							vtrTotalData.addElement(vtrDataRow.clone());
						}
						pos++;
					}

					//Varianza
					if(intVariance == SELECTED){
						dblValue=sfElement.getVariance();
						if (i!=0){
							((Vector)vtrTotalData.elementAt(pos)).addElement(
								Misc.toString(dblValue,4)+" ");
						}else{
							vtrDataRow.clear();
							vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticvariance")) );
							vtrDataRow.addElement(Misc.toString(dblValue,4)+" ");
							vtrTotalData.addElement(vtrDataRow.clone());
						}
						pos++;
					}

					//Deviacion Estandar
					if(intStandardDeviation == SELECTED){
						dblValue=sfElement.getTypicalDeviation();
						if (i!=0){
							((Vector)vtrTotalData.elementAt(pos)).addElement(
								Misc.toString(dblValue,4)+" ");
						}else{
							vtrDataRow.clear();
							vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticstandarddeviation")) );
							vtrDataRow.addElement(Misc.toString(dblValue,4)+" ");
							vtrTotalData.addElement(vtrDataRow.clone());
						}
						pos++;
					}

					//Error estandar
					if(intStandardError == SELECTED){
						// Computed by getStandardErrorOfAverage on the same column as every other
						// statistic.
						dblValue=sfElement.getStandardErrorOfAverage();
						if (i!=0){
							((Vector)vtrTotalData.elementAt(pos)).addElement(
								Misc.toString(dblValue,4)+" ");
						}else{
							vtrDataRow.clear();
							vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticstandarderror")) );
							vtrDataRow.addElement(Misc.toString(dblValue,4)+" ");
							vtrTotalData.addElement(vtrDataRow.clone());
							// The explanatory note is captured only on the first column and only
							// when standard error is enabled; otherwise "Text Note" is published
							// as an empty string.
							strNote=lsmManager.getLiteral("statisticnotestandarderror");
						}
						pos++;
					}

					//Menor
					if(intLeast == SELECTED){
						dblValue = sfElement.getLeast();
						if (i!=0){
							((Vector)vtrTotalData.elementAt(pos)).addElement(
								Misc.toString(dblValue,4)+" ");
						}else{
							vtrDataRow.clear();
							vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticleast")) );
							vtrDataRow.addElement(Misc.toString(dblValue,4)+" ");
							vtrTotalData.addElement(vtrDataRow.clone());
						}
						pos++;
					}
						
					//Mayor
					if(intGreatest == SELECTED){
						dblValue = sfElement.getGreatest();
						if (i!=0){
							((Vector)vtrTotalData.elementAt(pos)).addElement(
								Misc.toString(dblValue,4)+" ");
						}else{
							vtrDataRow.clear();
							vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticgreatest")) );
							vtrDataRow.addElement(Misc.toString(dblValue,4)+" ");
							vtrTotalData.addElement(vtrDataRow.clone());
						}
						pos++;
					}

					//Rango
					if(intRank == SELECTED){
						dblValue = sfElement.getWide();
						if (i!=0){
							((Vector)vtrTotalData.elementAt(pos)).addElement(
								Misc.toString(dblValue,4)+" ");
						}else{
							vtrDataRow.clear();
							vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticrank")) );
							vtrDataRow.addElement(Misc.toString(dblValue,4)+" ");
							vtrTotalData.addElement(vtrDataRow.clone());
						}
						pos++;
					}

					//Cuartil Inferior
					if(intQuarterLower == SELECTED){
						dblValue = sfElement.getLowerCuartil();
						if (i!=0){
							((Vector)vtrTotalData.elementAt(pos)).addElement(
								Misc.toString(dblValue,4)+" ");
						}else{
							vtrDataRow.clear();
							vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticquarterlower")) );
							vtrDataRow.addElement(Misc.toString(dblValue,4)+" ");
							vtrTotalData.addElement(vtrDataRow.clone());
						}
						pos++;
					}

					//Cuartil Superior
					if(intQuarterUpper == SELECTED){
						dblValue= sfElement.getUpperCuartil();
						if (i!=0){
							((Vector)vtrTotalData.elementAt(pos)).addElement(
								Misc.toString(dblValue,4)+" ");
						}else{
							vtrDataRow.clear();
							vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticquarterupper")) );
							vtrDataRow.addElement(Misc.toString(dblValue,4)+" ");
							vtrTotalData.addElement(vtrDataRow.clone());
						}
						pos++;
					}

					//Rango Intercuartilico
					if(intInterQuarterRank == SELECTED){
						dblValue=sfElement.getIntercuartilRank();
						if (i!=0){
							((Vector)vtrTotalData.elementAt(pos)).addElement(
								Misc.toString(dblValue,4)+" ");
						}else{
							vtrDataRow.clear();
							vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticinterquarterrank")) );
							vtrDataRow.addElement(Misc.toString(dblValue,4)+" ");
							vtrTotalData.addElement(vtrDataRow.clone());
						}
						pos++;
					}	

					//Skewness
					if(intSkewness == SELECTED){
						// Skewness and the three statistics after it share the NaN rule of the
						// geometric mean; the other statistics pass any value, NaN included,
						// straight to Misc.toString.
						dblValue  = sfElement.getSkewness();
						if (i!=0){
							if(Double.isNaN(dblValue))
								((Vector)vtrTotalData.elementAt(pos)).addElement(lsmManager.getLiteral("errorNotCalculate"));
							else
								((Vector)vtrTotalData.elementAt(pos)).addElement(Misc.toString(dblValue,4)+" ");
						}else{
							vtrDataRow.clear();
							vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticskewness")) );
							if(Double.isNaN(dblValue))
								vtrDataRow.addElement(lsmManager.getLiteral("errorNotCalculate"));
							else
								vtrDataRow.addElement(Misc.toString(dblValue,4)+" ");
							vtrTotalData.addElement(vtrDataRow.clone());
						}
						pos++;
					}
						
					//Estandar Skewness
					if(intStdSkewness == SELECTED){
						dblValue=sfElement.getStandardSkewness();
						if (i!=0){
							if(Double.isNaN(dblValue))
								((Vector)vtrTotalData.elementAt(pos)).addElement(lsmManager.getLiteral("errorNotCalculate"));
							else
								((Vector)vtrTotalData.elementAt(pos)).addElement(Misc.toString(dblValue,4)+" ");
						}else{
							vtrDataRow.clear();
							vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticstdskewness")) );
							if(Double.isNaN(dblValue))
								vtrDataRow.addElement(lsmManager.getLiteral("errorNotCalculate"));
							else
								vtrDataRow.addElement(Misc.toString(dblValue,4)+" ");
							vtrTotalData.addElement(vtrDataRow.clone());
						}
						pos++;
					}

					//Kurtosis
					if(intKurtosis == SELECTED)	{
						dblValue=sfElement.getKurtosis();
						if (i!=0){
							if(Double.isNaN(dblValue))
								((Vector)vtrTotalData.elementAt(pos)).addElement(lsmManager.getLiteral("errorNotCalculate"));
							else	
								((Vector)vtrTotalData.elementAt(pos)).addElement(Misc.toString(dblValue,4)+" ");
						}else{
							vtrDataRow.clear();
							vtrDataRow.addElement(new String(lsmManager.getLiteral("statistickurtosis")) );
							if(Double.isNaN(dblValue))
								vtrDataRow.addElement(lsmManager.getLiteral("errorNotCalculate"));
							else	
								vtrDataRow.addElement(Misc.toString(dblValue,4)+" ");
							vtrTotalData.addElement(vtrDataRow.clone());
						}
						pos++;
					}

					//Estandar Kurtosis
					if(intStdKurtosis == SELECTED){
						dblValue=sfElement.getStandardKurtosis();
						if (i!=0){
							if(Double.isNaN(dblValue))
								((Vector)vtrTotalData.elementAt(pos)).addElement(lsmManager.getLiteral("errorNotCalculate"));
							else
								((Vector)vtrTotalData.elementAt(pos)).addElement(Misc.toString(dblValue,4)+" ");
						}else{
							vtrDataRow.clear();
							vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticstdkurtosis")) );
							if(Double.isNaN(dblValue))
								vtrDataRow.addElement(lsmManager.getLiteral("errorNotCalculate"));
							else
								vtrDataRow.addElement(Misc.toString(dblValue,4)+" ");
							vtrTotalData.addElement(vtrDataRow.clone());
						}
						pos++;
					}
					
					//Coeficiente de Variacion
					if(intChangeCoefficient == SELECTED){
						// Last statistic row; with all flags set it sits at index 21, so the
						// closing separator added after the loop lands at index 22 in a 23-row
						// table.
						dblValue = sfElement.getChangeCoefficient();
						if (i!=0){
							((Vector)vtrTotalData.elementAt(pos)).addElement(
								Misc.toString(dblValue,4)+" ");
						}else{
							vtrDataRow.clear();
							vtrDataRow.addElement(new String(lsmManager.getLiteral("statisticchangecoefficient")) );
							vtrDataRow.addElement(Misc.toString(dblValue,4)+" ");
							vtrTotalData.addElement(vtrDataRow.clone());
						}
						pos++;
					}




				}
					
				
				// The closing separator is appended once, after all columns are filled, so it
				// never receives per-variable cells.
				vtrDataRow.clear();
				vtrDataRow.addElement(new String("-"));
				vtrTotalData.addElement(vtrDataRow.clone());


				// Three results are published: the note, the table rendered to text by
				// TextTableConversion, and the row vectors themselves, which are the same objects
				// passed to the text conversion.
				toOutput.setResultValue("Text Note", new String(strNote) );
				ttcTotalResults=new TextTableConversion(vtrTotalData);
				strTotalResults=ttcTotalResults.getTable();
				toOutput.setResultValue("totalresults", strTotalResults);
				toOutput.setResultValue("Vector Total Results", vtrTotalData);

			}else{
				// This branch is reached when a variable failed numeric conversion or no variable
				// was given.
				if(vtrDblExplicatives == null)
					toOutput.errorOcurred(lsmManager.getLiteral("errorexpectedexplicativesvariableyquantitative"));
				else
					toOutput.errorOcurred(lsmManager.getLiteral("errorExplicativeVariables"));
			}
		}
		// The same toOutput is returned on success and on every error path.
		return toOutput;
	}	
	
	
	/**
	 * Turns each inner Vector of Strings into a Vector of Doubles, keeping order. Any entry that
	 * is not a String or does not parse, null included, is skipped without notice. For example, a
	 * column ["1.5", "x", "2"] becomes [1.5, 2.0], so the statistics see two values.
	 */
	private Vector convertStringMatrix2DoubleMatrix(Vector vtrStrings){
		Vector vtrSal = new Vector();		
		for(int i = 0; i < vtrStrings.size(); i++){
			Vector vtrVariableValues = (Vector)vtrStrings.elementAt(i);
			Vector vtrVariablaSal = new Vector();
			for(int j = 0; j < vtrVariableValues.size(); j++){
				  
				try{
					String s = (String)vtrVariableValues.elementAt(j);	
					vtrVariablaSal.addElement(new Double(s));
				}catch(Exception e){	

				}
			}
			
			// The finished column is stored as a clone; each column is built in its own fresh
			// vector.
			vtrSal.addElement(vtrVariablaSal.clone());
		}
		return vtrSal;		
	}
	

}
