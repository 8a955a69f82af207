package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

public class TechniqueAnovaOneFactorBlockingAverageIC implements ITechnique 
{
	//Uses the AnovaOneFactorBlocking object
	
	final private int NONE = 0; //None
	final private int EE = 1; //Standard error of the mean for each category
	final private int IC = 2; //Confidence intervals using a t-distribution
	final private int IC_LSD = 3; //Intervals with LSD
	final private int IC_TUKEY = 4;//Intervals with Tukey
	final private int IC_SCHEFFE=5;//Intervals with Scheffe
	final private int IC_BONFERRONI=6;//Intervals with Bonferroni
	
	
	
	//Availability of the technique
	private String strTechniqueName=null; //Technique name
	private String strTechniqueClassName=null; //Class which launches the solve
	
	//Input information
	private String strNameAnswerVariable=""; //Answer variable name
	private Vector vtrAnswerVariable=null; //Vector with answer variable data
	private String strNameExplicativeVariable=""; //Name of explicative variable
	private Vector vtrExplicativeVariable=null; //Vector with explicative variable data
	private String strNameBlockingVariable=""; //Name of blocking variable
	private Vector vtrBlockingVariable=null; //Vector with blocking variable data
	private int intNumberOfCases=0; //Number of cases
	private int intOptionSelected = IC_LSD; //option selection
	private String strOptionSelected = ""; //Name of option
	private AnovaOneFactorBlocking aElement=null;
	private double dblAlpha = 0;
	private double dblConfidenceLevel = 0;
	private double dblStatistic=1;//Use for statistic of methods
	
	//Calculations
	private Vector vtrDistinctExplicativeVariable = null; //Vector with distinct values of explicative variable
	private Vector vtrDistinctBlockingVariable = null; //Vector with distinct values of blocking variable
	private Vector vtrNumberElementsYiVariable=null; //Vector with the number of elements of the categories involved in the calculation
	private Vector vtrMeanYiVariable=null; //Vector with the estimated means of the categories
	private Vector vtrStandarErrorValueYiVariable=null; //Vector with the standard error of the categories
	private Vector vtrICLimitsYiVariable=null; //We just obtain the limits for the given cases    
	
	//Absolute results
	private TechniqueOutput toOutput = null; //Output object, absolute results
	
	/** Constructor */
	public TechniqueAnovaOneFactorBlockingAverageIC()
	{
		// One output object is created per instance. Errors and results are written to it, and the
		// same object is returned from every solve call.
		toOutput= new TechniqueOutput();
	}
	
	/**
	 * Obtains all variables and parameters required for technical resolution,
	 * verifying that they have been declared correctly
	 */
	private boolean getParameters(TechniqueInput input)
	{
		Object objElement = null;
		com.drarevio.stat.VariableInfo viData = null;
		boolean blnCorrect = true;
		LanguageSpecificManager languageS=new LanguageSpecificManager();
		
		try 
		{
			//Obtaining the class name
			strTechniqueClassName = input.getTechniqueClassName();
			//Obtaining the technique name
			strTechniqueName = input.getTechniqueName();
			
			//Obtaining the first varible, answer variable
			objElement = input.getVariables().getSingleVariable("Variable Respuesta");
			if(objElement != null && objElement instanceof VariableInfo)
			{
				viData = (VariableInfo)objElement;
				vtrAnswerVariable = viData.getVariableValues();//The vector with the values (dont convert it into double)
				strNameAnswerVariable = viData.getVariableName();
				
				//Checking values
				if(strNameAnswerVariable == null)
				{
					toOutput.errorOcurred( languageS.getLiteral("errorNameAnswerVariable") );
					return false;
				}
			}
			else
			{
				toOutput.errorOcurred( languageS.getLiteral("errorAnswerVariable") );
				return false;
			}
				
			//Obtaining the explicative varible
			objElement = input.getVariables().getSingleVariable("Variable Explicativa");
			if(objElement != null && objElement instanceof VariableInfo)
			{
				viData = (VariableInfo)objElement;
				vtrExplicativeVariable = viData.getVariableValues(); //The vector with the values (dont convert into int)
				strNameExplicativeVariable = viData.getVariableName();
				
				//Checking values
				if(strNameExplicativeVariable == null)
				{
					toOutput.errorOcurred( languageS.getLiteral("errorNameExplicativeVariable") );                                    
					return false;
				}
			}
			else
			{
				toOutput.errorOcurred( languageS.getLiteral("errorExplicativeVariable") );
				return false;
			}        
			
			//Obtaining the blocking varible
			objElement = input.getVariables().getSingleVariable("Variable Bloque");
			if(objElement != null && objElement instanceof VariableInfo)
			{
				viData = (VariableInfo)objElement;
				vtrBlockingVariable = viData.getVariableValues(); //The vector with the values (dont convert it into int)
				strNameBlockingVariable = viData.getVariableName();
				
				//Checking values
				if(strNameBlockingVariable == null)
				{
					toOutput.errorOcurred( languageS.getLiteral("errorNameBlockingVariable") );
					return false;
				}
			}
			else
			{
				toOutput.errorOcurred( languageS.getLiteral("errorBlockingVariable") );
				return false;
			}
			
			//Obtaining the selected option
			objElement = input.getOptionValue("Option Selected");
			if(objElement != null && objElement instanceof Integer)
			{
				intOptionSelected = ((Integer)objElement).intValue();
			}
			else
			{
				// A missing or non-Integer option gives NONE, so the field default of IC_LSD never
				// survives a call to this method.
				intOptionSelected = NONE;
			}

				//Confidence level
			objElement = input.getOptionValue("Confidence Level");
			if (objElement != null && objElement instanceof Double)
			{
				dblConfidenceLevel = ((Double) objElement).doubleValue();
			}
			else
			{
				// Defaults to 95 when the option is absent or is not a Double.
				dblConfidenceLevel = 95;
			}
			
			//If option is Tukey, (intOptionSelected == IC_TUKEY), no confidence level higher than 99% or lower than 90%
			if(intOptionSelected == IC_TUKEY && (dblConfidenceLevel>99 || dblConfidenceLevel<90))
			{
				toOutput.errorOcurred( languageS.getLiteral("errorConfidenceLevelTukey") );
				return false;
			}
		}
		catch (Exception ex) 
		{
			// Any exception while reading the input is reported as one generic parameter error.
			toOutput.errorOcurred( languageS.getLiteral("errorInGetParameters"));
			return false;
		}
		return blnCorrect;
	}
	
	//Creating all output required by solve
	private void setOutput()
	{
		
		Vector vtrDataRow=new Vector();
		Vector vtrTotalData=new Vector();  
		String strTotalResults=null; //To show totalresults in UI
		TextTableConversion ttcTotalResults=null; 
		LanguageSpecificManager languageS=new LanguageSpecificManager();
		Vector vtrGraphicMean=new Vector(); //Vector with the Ci of the means
		Vector vtrRowGraphicMean=new Vector();
		
		toOutput.setTechniqueClassName(strTechniqueClassName); //technique class name
		toOutput.setTechniqueName(strTechniqueName); //technique  name
		toOutput.setResultValue("Name Variable First", new String(strNameAnswerVariable)); //Name of the dependent variable      
		toOutput.setResultValue("Name Variable Second", new String(strNameExplicativeVariable));//Name of the independent variable      
		toOutput.setResultValue("Name Variable Third", new String(strNameBlockingVariable));//Name of the blocking variable          
		toOutput.setResultValue("Number of Cases", new Integer(intNumberOfCases));//Number of applicable cases
		
		//The option selected
		if(intOptionSelected==EE)
			toOutput.setResultValue("Option Selected", new String(languageS.getLiteral("optionee")) );
		if(intOptionSelected==IC)
			toOutput.setResultValue("Option Selected", new String(languageS.getLiteral("optionic")) );
		if(intOptionSelected==IC_LSD)
		{
			toOutput.setResultValue("Option Selected", new String(languageS.getLiteral("optioniclsd")) );
			// The "Alpha" entry carries the confidence level with a percent sign, for example
			// "95.0%", not alpha itself.
			toOutput.setResultValue("Alpha", new String((new Double(dblConfidenceLevel)).toString()).concat("%")); 
		}
		if(intOptionSelected==IC_TUKEY)
		{
			toOutput.setResultValue("Option Selected", new String(languageS.getLiteral("optionictukey")) );
			toOutput.setResultValue("Alpha", new String((new Double(dblConfidenceLevel)).toString()).concat("%")); 
		}
		if(intOptionSelected==IC_SCHEFFE)
		{
			toOutput.setResultValue("Option Selected", new String(languageS.getLiteral("optionicscheffe")) );
			toOutput.setResultValue("Alpha", new String((new Double(dblConfidenceLevel)).toString()).concat("%")); 
		}
		if(intOptionSelected==IC_BONFERRONI)
		{
			toOutput.setResultValue("Option Selected", new String(languageS.getLiteral("optionicbonferroni")));
			toOutput.setResultValue("Alpha", new String((new Double(dblConfidenceLevel)).toString()).concat("%")); 
		}

		vtrDataRow.clear();
		vtrDataRow.addElement(new String("-"));
		// Rows are cloned because vtrDataRow is cleared and reused. Adding it directly would make
		// every row share one vector.
		vtrTotalData.addElement(vtrDataRow.clone());
		
		//First row, the titles
		vtrDataRow.clear();
		vtrDataRow.addElement(new String(strNameExplicativeVariable));
		vtrDataRow.add(new String( languageS.getLiteral("tableN") ));   
		vtrDataRow.add(new String(languageS.getLiteral("tablemean")));
		if(intOptionSelected!=NONE)
		{
			vtrDataRow.add(new String( languageS.getLiteral("e.e.") ));   
			vtrDataRow.add(new String(languageS.getLiteral("tablelowerlimit")));
			vtrDataRow.add(new String(languageS.getLiteral("tableupperlimit")));
		}
		vtrTotalData.add(vtrDataRow.clone());
		vtrDataRow.clear();
		vtrDataRow.addElement(new String("-"));
		vtrTotalData.addElement(vtrDataRow.clone());
		
		//We insert the category data (mean, number of elements, etc)
		vtrDataRow.clear();
		for(int i=0; i < vtrDistinctExplicativeVariable.size();i++ )
		{
			vtrDataRow.addElement((String)vtrDistinctExplicativeVariable.elementAt(i));
			// Per-category vectors from AnovaOneFactorBlocking hold at index 0 the total mean (and,
			// for counts, the number of categories), so category i is read at i+1.
			vtrDataRow.addElement(((Integer)vtrNumberElementsYiVariable.elementAt(i +1)).toString());
			vtrDataRow.addElement( Misc.toString(((Double)vtrMeanYiVariable.elementAt(i+1)).doubleValue(),4) + " ");
			vtrRowGraphicMean.clear();
			vtrRowGraphicMean.addElement(((Double) vtrMeanYiVariable.elementAt(i+1)));
			
			if(intOptionSelected!= NONE)
			{
				vtrDataRow.addElement(Misc.toString(((Double)vtrStandarErrorValueYiVariable.elementAt(i+1)).doubleValue(),4));
				// The limits vector has no total entry, so it is indexed by i, unlike the count,
				// mean and standard error vectors, which use i+1.
				double dblLowerLimiti = (Double)((Vector)vtrICLimitsYiVariable.elementAt(i)).elementAt(0);
				double dblUpperLimiti = (Double)((Vector)vtrICLimitsYiVariable.elementAt(i)).elementAt(1);
				vtrRowGraphicMean.addElement(new Double(dblLowerLimiti));
				vtrRowGraphicMean.addElement(new Double(dblUpperLimiti));
				vtrDataRow.addElement(Misc.toString(dblLowerLimiti, 4));
				vtrDataRow.addElement(Misc.toString(dblUpperLimiti, 4) + " ");
			}
			else
			{
				// With no interval, the mean stands in for both limits, so every graphic row still
				// holds mean, lower and upper.
				vtrRowGraphicMean.addElement(((Double) vtrMeanYiVariable.elementAt(i+1)));
				vtrRowGraphicMean.addElement(((Double) vtrMeanYiVariable.elementAt(i+1)));
			}
			vtrGraphicMean.addElement(vtrRowGraphicMean.clone());
			vtrTotalData.addElement(vtrDataRow.clone());
			vtrDataRow.clear();
		}
	
		//Total mean
		vtrDataRow.addElement(new String("-"));
		vtrTotalData.addElement(vtrDataRow.clone());
		vtrDataRow.clear();
		vtrDataRow.add(new String(languageS.getLiteral("tabletotal")));
		// The total row has only name, count and mean, without error or limits.
		vtrDataRow.addElement(Integer.toString(intNumberOfCases));
		vtrDataRow.addElement(Misc.toString(((Double)vtrMeanYiVariable.elementAt(0)).doubleValue(),4));
		vtrTotalData.addElement(vtrDataRow.clone());
		
		//Text field for results table, formatted version of vtrTotalData
		ttcTotalResults=new TextTableConversion(vtrTotalData);
		strTotalResults=ttcTotalResults.getTable();
		toOutput.setResultValue( "totalresults", strTotalResults );
		toOutput.setResultValue( "Vector totalresults", vtrTotalData );
		toOutput.setResultValue( "vtrResultGraphic", vtrGraphicMean );
		
	}//end setOutput()
	
	//Performs the T inverse calculation
	private double getTValue( double dblAlpha, double numElements )
	{
		return Distributions.AStudT( dblAlpha, numElements  );
	}
	
	//Performs the F inverse calculation
	private double getFValue( double dblConfidenceLevel, int intGln, int intGld )
	{
		return Distributions.AFishF( dblConfidenceLevel, intGln, intGld);
	}
	
	//Student range - Obtains the percentage point, input p
	private double getSRValue( double dblParam1, double dblParam2, double dblParam3 )
	{
		return Distributions.FD_SR_INV(dblParam1, dblParam2, dblParam3);
	}
	
	//Attempts to get the necessary statistic depending on the method
	private void extractStatistic()
	{
		int intLibertyDegree=0;
		
		// The confidence level is a percentage, so 95 gives alpha 0.05.
		dblAlpha = (100-dblConfidenceLevel)/100; //Alpha calculation
		intLibertyDegree= aElement.getGLResidual();
		
		if(intOptionSelected == EE)
			this.dblStatistic=1.0;
		else if(intOptionSelected == IC)
			this.dblStatistic=getTValue( 1 - dblAlpha/2, intLibertyDegree);
		else if(intOptionSelected == IC_LSD)
			this.dblStatistic = getFValue(1 - dblAlpha, 1, intLibertyDegree);
		else if(intOptionSelected == IC_SCHEFFE)
			this.dblStatistic = getFValue(1 - dblAlpha, vtrDistinctExplicativeVariable.size(), intLibertyDegree);
		else if(intOptionSelected == IC_BONFERRONI)
		{	
			double dblDenominador = vtrDistinctExplicativeVariable.size();
			if (dblDenominador == 0)
			{
				dblDenominador = 1;
			}			
			// Alpha is split across the categories. With 3 categories and alpha 0.05 this asks for
			// the 1 - 0.0167 quantile. The check in solve already guarantees at least two
			// categories when this runs.
			dblStatistic = getFValue(1 - dblAlpha/dblDenominador, 1, intLibertyDegree);
		}
		else if(intOptionSelected==IC_TUKEY)
			this.dblStatistic=getSRValue(1 - dblAlpha, intLibertyDegree, vtrDistinctExplicativeVariable.size());
	}
	
	/**Gets the object with the input parameters, validates its correctness, solves the technical and returns a reference to object with the results*/
	public TechniqueOutput solve(TechniqueInput tiInput) 
	{
		//CommonUtilities provides the helper functions for validating and converting the data
		CommonUtilities cuElement= new CommonUtilities();
		Vector vtrDblDataAnswer = null; //Vector of the answer variable as double
		LanguageSpecificManager languageS=new LanguageSpecificManager();
		
		if(getParameters(tiInput))//Obtaining the parameters
		{
			//Point one, the answer variable cant have the same value in all its cases
			if(cuElement.isConstant(vtrAnswerVariable) && (intOptionSelected == IC_BONFERRONI || intOptionSelected == IC_SCHEFFE || intOptionSelected==IC_TUKEY))
			{
				toOutput.errorOcurred(languageS.getLiteral("errorAnswerVariableNotConstant"));
				return toOutput;
			}
			
			//Point two, The explicative variable and the blocking variable cant be the same
			if(vtrExplicativeVariable.equals(vtrBlockingVariable))
			{
				toOutput.errorOcurred(languageS.getLiteral("varsexplicativeandblockingmusttobedifferents"));
				return toOutput;
			}
			
			// Checks if the answer variable is quantitative
			vtrDblDataAnswer = cuElement.vtrDataToVtrVtrDouble(vtrAnswerVariable);

			// A null result means the answer values could not all be converted to double.
			if(vtrDblDataAnswer==null)//If is null dont solve the technique
			{
				toOutput.errorOcurred(languageS.getLiteral("errorexpectedanswervariablequantitative"));
				return toOutput;
			}

			//Checking if the blocking variable has at least two different categories
			vtrDistinctBlockingVariable = cuElement.extractDifferentElements(vtrBlockingVariable); //Using CommonUtilities

			if(vtrDistinctBlockingVariable.size() < 2)
			{
				toOutput.errorOcurred(languageS.getLiteral("errorBlockingVariableTwoCategories"));
				return toOutput;
			}

			//Checking if the explicative variable has at least two different categories
			vtrDistinctExplicativeVariable = cuElement.extractDifferentElements(vtrExplicativeVariable); //Using CommonUtilities

			if(vtrDistinctExplicativeVariable.size() < 2)
			{
				toOutput.errorOcurred(languageS.getLiteral("errorexpectedminustwocategories"));
				return toOutput;
			}

			//Checking for balanced data (same amount of elements in the combinations explicative-blocking)
			if(!cuElement.equalNumberElementsInteraction(vtrExplicativeVariable, vtrDistinctExplicativeVariable,
					vtrBlockingVariable, vtrDistinctBlockingVariable))
			{
				toOutput.errorOcurred(languageS.getLiteral("errorbalanceddates"));
				return toOutput;
			}
				
			//Creating the aElement object, from AnovaOneFactorBlocking
			aElement= new AnovaOneFactorBlocking(vtrExplicativeVariable, vtrBlockingVariable, 
					vtrDblDataAnswer, strNameExplicativeVariable, strNameBlockingVariable,
					strNameAnswerVariable);
			
			if(!aElement.getModelPossibleInteractionLevel2()) //If its not possible execute the model
			{
				toOutput.errorOcurred(languageS.getLiteral("nopossibleexecutemodel"));
				return toOutput;
			}
			
			intNumberOfCases=aElement.getNumberOfCases();//Number of cases
			aElement.cltPreviousCalculatesTechniqueAverageIC();
			
			vtrNumberElementsYiVariable= aElement.getNumberElementsYi();//Vector with number of elements of each x category
			this.vtrMeanYiVariable= aElement.getAverageYi();//Vector with the estimated means
			
			// Means are checked before the statistic and limits are computed, since setOutput
			// reads them for every row.
			if(vtrMeanYiVariable==null)//If the means could not be calculated
			{
				toOutput.errorOcurred(languageS.getLiteral("nopossibleexecutemodelanacovaaverageic"));
				return toOutput;
			}
			// This must run after aElement exists and the distinct categories are known, because
			// it reads both the residual degrees of freedom and the category count.
			this.extractStatistic();//Extracting the t, f or sr value depending of the method
			vtrStandarErrorValueYiVariable= aElement.getStandarErrorYi(); //Vector with the standar error
			this.vtrICLimitsYiVariable=aElement.getICLimitsYiAverageIC( this.intOptionSelected, this.dblStatistic);//Getting the data depending on the method
			setOutput();
		}
		return toOutput;
	}
}
