/*
 * Runs a multiple-comparison analysis on the levels of an explanatory factor in a one-factor ANOVA
 * with a blocking factor, and writes the results as two text tables. solve reads and checks the
 * inputs through getParameters, builds an AnovaOneFactorBlocking and calls its calculation steps
 * in a fixed order, then picks a critical value in extractStatistic. Next it marks significant
 * pairwise differences and orders the level means into homogeneous groups through
 * AnovaHomogeneanGroups. Finally setOutput formats the tables. The fields carry state from solve
 * to setOutput, and every call returns the single TechniqueOutput created in the constructor.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

public class TechniqueAnovaOneFactorBlockingMultipleComparison implements ITechnique{	
	
    /**
     * Codes for the interval method, compared with the integer "Type Option" and also passed on to
     * getICLimitsYiMultipleComparison; a value outside 0 to 3 is not rejected, so setOutput writes
     * no option and extractStatistic leaves dblStatistic unchanged.
     */
    private final int IC_LSD = 0;
    private final int IC_TUKEY = 1;
    private final int IC_SCHEFFE = 2;
    private final int IC_BONFERRONI = 3;
	
	private String strTechniqueName						= null;
	private String strTechniqueClassName				= null;
	private String strNameAnswerVariable				= "";
	private Vector vtrAnswerVariable					= null;
	private String strNameExplicativeVariable			= "";
	private Vector vtrExplicativeVariable				= null;
	private String strNameBlockingVariable				= "";
	private Vector vtrBlockingVariable					= null;
	private int intNumberOfCases						= 0;
	private int intOptionSelected						= 0;
	private String strOptionSelected					= "";
	
	
	private AnovaOneFactorBlocking aElement				= null;
	private double dblAlpha								= 0;
	private double dblConfidenceLevel					= 0;
	/**
	 * Starts at 1 and keeps that value if the option code matches none of the four methods.
	 */
	private double dblStatistic							= 1;
	
	private Vector vtrDistinctExplicativeVariable		= null;
	private Vector vtrDistinctBlockingVariable			= null;
	private Vector vtrNumberElementsYiVariable			= null;
	private Vector vtrMeanYiVariable					= null;
	private Vector vtrMeanDifferenceYiVariable			= null;
	private Vector vtrStandarErrorValueYiVariable		= null;
	private Vector vtrICLimitsYiVariable				= null;
	private Vector vtrDifferences_Significatives			= null;
	
	/**
	 * These four vectors are parallel: index i in each describes the same factor level, sorted by
	 * mean, and setOutput reads them row by row.
	 */
	private Vector vtrOrderedExplicativeVarLikeOrderedMean	= null;
	private Vector vtrOrderedMean							= null;
	private Vector vtrOrderedSizes							= null;
	private Vector vtrHomogeneos							= null;

	private TechniqueOutput toOutput 					= null;
	
	public TechniqueAnovaOneFactorBlockingMultipleComparison ()
	{
		toOutput = new TechniqueOutput();
	}
	
	/**
	 * Reads the response, explanatory and blocking variables under fixed keys; each must be a
	 * VariableInfo with a non-null name, or an error is recorded and false returned. The option
	 * defaults to LSD and the confidence level to 95, and any exception becomes one generic
	 * parameter error.
	 */
	private boolean getParameters (TechniqueInput input)
	{
		Object objElement = null;
		VariableInfo viData = null;
		LanguageSpecificManager lsmElement = new LanguageSpecificManager();
		try{
			strTechniqueClassName = input.getTechniqueClassName();
			strTechniqueName = input.getTechniqueName();
			
			objElement = input.getVariables().getSingleVariable("Variable Respuesta");
			if (objElement != null && objElement instanceof VariableInfo)
			{
				viData = (VariableInfo)objElement;
				vtrAnswerVariable = viData.getVariableValues();
				strNameAnswerVariable = viData.getVariableName();
				
				if (strNameAnswerVariable == null)
				{
					toOutput.errorOcurred(lsmElement.getLiteral("errorNameAnswerVariable"));
					return false;
				}
			}
			else
			{
				toOutput.errorOcurred(lsmElement.getLiteral("errorAnswerVariable"));
				return false;			
			}
			
			objElement = input.getVariables().getSingleVariable("Variable Explicativa");
			if (objElement != null && objElement instanceof VariableInfo)
			{
				viData = (VariableInfo)objElement;
				vtrExplicativeVariable = viData.getVariableValues();
				strNameExplicativeVariable = viData.getVariableName();
				
				if (strNameExplicativeVariable == null)
				{
					toOutput.errorOcurred(lsmElement.getLiteral("errorNameExplicativeVariable"));
					return false;
				}
			}
			else
			{
				toOutput.errorOcurred(lsmElement.getLiteral("errorExplicativeVariable"));
				return false;			
			}
			
			objElement = input.getVariables().getSingleVariable("Variable Bloque");
			if (objElement != null && objElement instanceof VariableInfo)
			{
				viData = (VariableInfo)objElement;
				vtrBlockingVariable = viData.getVariableValues();
				strNameBlockingVariable = viData.getVariableName();
				
				if (strNameBlockingVariable == null)
				{
					toOutput.errorOcurred(lsmElement.getLiteral("errorNameBlockingVariable"));
					return false;
				}
			}
			else
			{
				toOutput.errorOcurred(lsmElement.getLiteral("errorBlockingVariable"));
				return false;			
			}
			
			// Only an Integer is accepted, so any other type, such as the String "1", silently
			// falls back to LSD.
			objElement = input.getOptionValue("Type Option");
			if (objElement != null && objElement instanceof Integer)
			{
				intOptionSelected = ((Integer)objElement).intValue();
			}
			else intOptionSelected = IC_LSD;
			
			objElement = input.getOptionValue("Nivel Confianza");
			if (objElement != null && objElement instanceof Double)
			{
				dblConfidenceLevel = ((Double)objElement).doubleValue();
			}
			else dblConfidenceLevel = 95;
			
			// Only Tukey limits the confidence level to 90 through 99; the other methods accept
			// any value, such as 50.
			if (intOptionSelected == IC_TUKEY)
			{
				if (dblConfidenceLevel > 99 || dblConfidenceLevel < 90)
				{
					toOutput.errorOcurred(lsmElement.getLiteral("errorConfidenceLevelTukeyMC"));
					return false;
				}
			}
			return true;
		}catch (Exception ex){
			toOutput.errorOcurred(lsmElement.getLiteral("errorInGetParameters"));
			return false;
		}
	}
	

	/**
	 * Builds two tables from the state left by solve, so it must run only after the solve steps
	 * have succeeded. Rows holding a single "-" are placed around the header and body of each
	 * table.
	 */
	private void setOutput ()
	{
		Vector vtrDataRow = new Vector();
		Vector vtrTotalData = new Vector();
		String strTotalResults = null;
		TextTableConversion ttcTotalResults = null;	
		LanguageSpecificManager lsmElement = new LanguageSpecificManager();
		
		toOutput.setTechniqueClassName(strTechniqueClassName);
		toOutput.setTechniqueName(strTechniqueName);		
		toOutput.setResultValue("Name Variable First",new String(strNameAnswerVariable));
		toOutput.setResultValue("Name Variable Second",new String(strNameExplicativeVariable));
		toOutput.setResultValue("Name Variable Third",new String(strNameBlockingVariable));
			
		toOutput.setResultValue("Number of Cases",new Integer(intNumberOfCases));
			
		if (intOptionSelected == IC_LSD)
		{
			toOutput.setResultValue("Option Selected", new String(lsmElement.getLiteral("optioniclsd")));
			// The "Alpha" entry holds the confidence level with a percent sign, so 95 becomes
			// "95.0%".
			toOutput.setResultValue("Alpha",new Double(dblConfidenceLevel).toString() + "%");
		}
		if (intOptionSelected == IC_TUKEY)
		{
			toOutput.setResultValue("Option Selected", new String(lsmElement.getLiteral("optionictukey")));
			toOutput.setResultValue("Alpha",new Double(dblConfidenceLevel).toString() + "%");
		}
		if (intOptionSelected == IC_SCHEFFE)
		{
			toOutput.setResultValue("Option Selected", new String(lsmElement.getLiteral("optionicscheffe")));
			toOutput.setResultValue("Alpha",new Double(dblConfidenceLevel).toString() + "%");
		}
		if (intOptionSelected == IC_BONFERRONI)
		{
			toOutput.setResultValue("Option Selected", new String(lsmElement.getLiteral("optionicbonferroni")));
			toOutput.setResultValue("Alpha",new Double(dblConfidenceLevel).toString() + "%");
		}	
		
		// One row vector is reused, and each row is added as a clone, so clearing it later does
		// not empty rows already stored.
		vtrDataRow.clear();
		vtrDataRow.addElement(new String("-"));
		vtrTotalData.addElement(vtrDataRow.clone());

		vtrDataRow.clear();
		vtrDataRow.add(new String(strNameExplicativeVariable));
		vtrDataRow.add(new String(lsmElement.getLiteral("tableN")));
		vtrDataRow.add(new String(lsmElement.getLiteral("tablemean")));
		vtrDataRow.add(new String(lsmElement.getLiteral("dialoghomogeneos") + " "));
		vtrTotalData.add(vtrDataRow.clone());

		vtrDataRow.clear();
		vtrDataRow.addElement(new String("-"));
		vtrTotalData.addElement(vtrDataRow.clone());

		// Assumes the four ordered vectors have the same length, one entry per factor level.
		for (int i = 0; i < vtrOrderedSizes.size(); i++)
		{
			vtrDataRow.clear();
			vtrDataRow.addElement(new String((String)vtrOrderedExplicativeVarLikeOrderedMean.elementAt(i)));
			vtrDataRow.addElement(Integer.toString(((Integer)vtrOrderedSizes.elementAt(i)).intValue()));
			String strMean = Misc.toString(((Double)vtrOrderedMean.elementAt(i)).doubleValue(), 4);
			vtrDataRow.addElement(strMean + " ");
			vtrDataRow.addElement(new String((String)vtrHomogeneos.elementAt(i) + " "));
			vtrTotalData.addElement(vtrDataRow.clone());
		}

		vtrDataRow.clear();
		vtrDataRow.addElement(new String("-"));
		vtrTotalData.addElement(vtrDataRow.clone());


		ttcTotalResults = new TextTableConversion(vtrTotalData);
		strTotalResults = ttcTotalResults.getTable();
		toOutput.setResultValue("totalresults1",strTotalResults);
		toOutput.setResultValue("Vector totalresults1",vtrTotalData);
		
		vtrDataRow.clear();
		vtrTotalData = new Vector();
		vtrDataRow.addElement(new String(lsmElement.getLiteral("contrast")));
		vtrDataRow.addElement(new String(lsmElement.getLiteral("diference")));
		vtrDataRow.addElement(new String(lsmElement.getLiteral("limits")));
		vtrTotalData.addElement(vtrDataRow.clone());
		vtrDataRow.clear();
		vtrDataRow.addElement(new String("-"));
		vtrTotalData.addElement(vtrDataRow.clone());
		// Pairs are visited as (0,1), (0,2), …, (1,2), …; the counter turns each pair into an
		// index into the flat difference, limit and marker vectors. With three levels A, B, C: 0
		// is A VS B, 1 is A VS C, 2 is B VS C.
		int intLinealCounter = 0;
		for (int i = 0; i < vtrDistinctExplicativeVariable.size() - 1; i++)
		{
			for (int j = i + 1; j < vtrDistinctExplicativeVariable.size(); j++)
			{
				vtrDataRow.clear();
				vtrDataRow.addElement(
									  new String((String)vtrDistinctExplicativeVariable.elementAt(i)) + " VS " +
									  new String((String)vtrDistinctExplicativeVariable.elementAt(j))
									 );
				// The "*" or " " marker is put in front of both the difference and its limit.
				vtrDataRow.addElement((String)vtrDifferences_Significatives.elementAt(intLinealCounter) +
									  Misc.toString(((Double)vtrMeanDifferenceYiVariable.elementAt(
											  					intLinealCounter)).doubleValue(),4)
									 );
				vtrDataRow.addElement((String)vtrDifferences_Significatives.elementAt(intLinealCounter) +
									  Misc.toString(((Double)vtrICLimitsYiVariable.elementAt(
											  					intLinealCounter)).doubleValue(),4)
									 );
				intLinealCounter++;
				vtrTotalData.addElement(vtrDataRow.clone());
			}
		}

		vtrDataRow.clear();
		vtrDataRow.addElement(new String("-"));
		vtrTotalData.addElement(vtrDataRow.clone());

		ttcTotalResults = new TextTableConversion(vtrTotalData);
		strTotalResults = ttcTotalResults.getTable();
		toOutput.setResultValue("totalresults2",strTotalResults);
		toOutput.setResultValue("Vector totalresults2",vtrTotalData);
	}	
		
	/**
	 * Thin wrappers over Distributions; the first argument is a cumulative probability, not alpha
	 * itself.
	 */
	private double getTValue (double dblAlpha, double numElements)
	{
		return Distributions.AStudT(dblAlpha, numElements);
	}
	
	private double getFValue (double dblPAlpha, int intGln, int intGld)
	{
		return Distributions.AFishF(dblPAlpha, intGln,intGld);
	}
	
	private double getSRValue (double dblAlphaMF, double gLnError, double batches)
	{
		return Distributions.FD_SR_INV(dblAlphaMF, gLnError, batches);
	}
	
	/**
	 * Turns the confidence level into a critical value using the residual degrees of freedom. With
	 * 95: alpha 0.05, LSD uses t at 0.975, Tukey the studentized range at 0.95 with k levels, and
	 * Scheffe F at 0.95 with k−1 and residual degrees of freedom. It needs aElement and the
	 * distinct levels to be set first.
	 */
	private void extractStatistic()
	{
		int intLibertyDegree = 0;
		dblAlpha = (100-dblConfidenceLevel)/100;		
		intLibertyDegree = aElement.getGLResidual();
	
		if (intOptionSelected == IC_LSD)
		{
			dblStatistic = getTValue(1-dblAlpha/2, intLibertyDegree);
		}
		else if (intOptionSelected == IC_TUKEY)
		{
			dblStatistic = getSRValue(1-dblAlpha, intLibertyDegree, vtrDistinctExplicativeVariable.size());
		}
		else if (intOptionSelected == IC_SCHEFFE)
		{
			dblStatistic = getFValue(1-dblAlpha,
									 vtrDistinctExplicativeVariable.size()-1,
									 intLibertyDegree);
		}
		else if (intOptionSelected == IC_BONFERRONI)
		{
			// Number of pairs m = k(k−1)/2; k(k−1) is always even, so the integer division is
			// exact. With k = 4, m = 6 and t is taken at 1 − 0.05/12 ≈ 0.99583.
			double dblDenominador = (vtrDistinctExplicativeVariable.size()*(vtrDistinctExplicativeVariable.size()-1))/2;			
			
			// m is 0 only when k < 2, which solve already rejects; the guard avoids dividing by
			// zero.
			if (dblDenominador == 0) dblDenominador = 1;
			
			dblStatistic = getTValue(1 - dblAlpha/(dblDenominador*2), intLibertyDegree);
		}
	}
	
	
	
	// Marks with "*" each difference whose absolute value reaches its limit
	private Vector cltDifferencesSignificatives(Vector vtrDifferences, Vector vtrLimits)
	{
		Vector vtrResult = new Vector();
		
		// Loops over the limits, so the differences vector must be at least as long. For example,
		// a difference of −2.5 against a limit of 2.0 gives "*", and 1.9 against 2.0 gives " ".
		for (int i=0; i<vtrLimits.size(); i++)
		{
			double dblLimitValue = ((Double)vtrLimits.elementAt(i)).doubleValue();
			double dblDifferenceValue = ((Double)vtrDifferences.elementAt(i)).doubleValue();
			if (Math.abs(dblLimitValue) > Math.abs(dblDifferenceValue))
				vtrResult.addElement(new String(" "));
			else vtrResult.addElement(new String("*"));
		}
		return vtrResult;
	}
	
	
	/**
	 * Checks run in order and stop at the first failure, recording an error message in toOutput;
	 * the same output object is returned on every path.
	 */
	public TechniqueOutput solve (TechniqueInput tiInput)
	{
		CommonUtilities cuElement = new CommonUtilities();
		Vector vtrDblDataAnswer = null;	
		LanguageSpecificManager lsmElement = new LanguageSpecificManager();
		
		if (getParameters (tiInput))
		{
			// Vector.equals compares element by element, so two variables with the same values in
			// the same order are refused as explanatory and blocking factors.
			if (vtrExplicativeVariable.equals(vtrBlockingVariable))
			{
				toOutput.errorOcurred(lsmElement.getLiteral("varsexplicativeandblockingmusttobedifferents"));
				return toOutput;
			}						
			
			vtrDblDataAnswer = cuElement.vtrDataToVtrVtrDouble(vtrAnswerVariable);
			if (vtrDblDataAnswer==null)
			{
				toOutput.errorOcurred(lsmElement.getLiteral("errorexpectedanswervariablequantitative"));
				return toOutput;
			}
			vtrDistinctBlockingVariable = cuElement.extractDifferentElements(vtrBlockingVariable);
			
			if (vtrDistinctBlockingVariable.size() < 2)
			{
				toOutput.errorOcurred(lsmElement.getLiteral("errorblockingvariableminustwocategories"));
				return toOutput;
			}
			vtrDistinctExplicativeVariable = cuElement.extractDifferentElements(vtrExplicativeVariable);
			if (vtrDistinctExplicativeVariable.size() < 2)
			{
				toOutput.errorOcurred(lsmElement.getLiteral("errorexpectedminustwocategories"));
				return toOutput;
			}
			// Each explanatory and blocking combination must hold the same number of cases, or the
			// data is refused as unbalanced.
			if (!cuElement.equalNumberElementsInteraction(
														  vtrExplicativeVariable,
														  vtrDistinctExplicativeVariable,
														  vtrBlockingVariable,
														  vtrDistinctBlockingVariable)
			   )
			{
				toOutput.errorOcurred(lsmElement.getLiteral("errorbalanceddates"));
				return toOutput;
			}
			aElement = new AnovaOneFactorBlocking(vtrExplicativeVariable,
					  							  vtrBlockingVariable,
					  							  vtrDblDataAnswer,
					  							  strNameExplicativeVariable,
					  							  strNameBlockingVariable,
					  							  strNameAnswerVariable);
			
			if (!aElement.getModelPossibleInteractionLevel2())
			{
				toOutput.errorOcurred(lsmElement.getLiteral("nopossibleexecutemodel"));
				return toOutput;
			}
			intNumberOfCases = aElement.getNumberOfCases();
			
			// The aElement calls follow a fixed order: this preparation step runs before the
			// per-level counts and means are read, and cltLVectorsMultipleComparison runs before
			// the pairwise differences are read.
			aElement.cltPreviousCalculatesTechniqueAverageIC();
			
			vtrNumberElementsYiVariable = aElement.getNumberElementsYi();
			vtrMeanYiVariable = aElement.getAverageYi();
			if (vtrMeanYiVariable==null)
			{
				toOutput.errorOcurred(lsmElement.getLiteral("nopossibleexecutemodelanacovaaverageic"));
				return toOutput;
			}
			aElement.cltLVectorsMultipleComparison();
			
			vtrMeanDifferenceYiVariable = aElement.getAverageYiMultipleComparison();
			
			// Must come after aElement is built and before the limits are fetched, because
			// dblStatistic is passed into getICLimitsYiMultipleComparison.
			extractStatistic();
			vtrStandarErrorValueYiVariable = aElement.getStandarErrorYiMultipleComparison();	
			vtrICLimitsYiVariable = aElement.getICLimitsYiMultipleComparison(intOptionSelected, dblStatistic);
			
			// The differences and limits are indexed by pair in the same order that setOutput
			// walks.
			vtrDifferences_Significatives = cltDifferencesSignificatives(vtrMeanDifferenceYiVariable,
																		 vtrICLimitsYiVariable);
			
			Vector vtrMeanYiVariableWithoutZeroPosition = new Vector();
			Vector vtrvtrNumberElementsYiVariableWithoutZeroPosition = new Vector();
			// Starting at 1 skips position 0 of the means and counts; the remaining entries are
			// passed to the sort alongside the distinct level names.
			for (int i = 1; i < vtrMeanYiVariable.size(); i++)
			{
				vtrMeanYiVariableWithoutZeroPosition.addElement(vtrMeanYiVariable.elementAt(i));
				vtrvtrNumberElementsYiVariableWithoutZeroPosition.addElement(vtrNumberElementsYiVariable.elementAt(i));
			}	

			AnovaHomogeneanGroups hgElement = new AnovaHomogeneanGroups();
			// Sorts the three vectors together; the result holds means at index 0, level names at
			// 1 and sizes at 2.
			Vector orderedVectors = hgElement.orderThreeVectors	(vtrMeanYiVariableWithoutZeroPosition, vtrDistinctExplicativeVariable, vtrvtrNumberElementsYiVariableWithoutZeroPosition);
			vtrOrderedExplicativeVarLikeOrderedMean = (Vector)orderedVectors.elementAt(1);
			vtrOrderedMean = (Vector)orderedVectors.elementAt(0);
			vtrOrderedSizes = (Vector)orderedVectors.elementAt(2);
			// Groups are derived from the sorted means together with the unsorted pairwise
			// differences and limits.
			vtrHomogeneos = hgElement.cltHomogeneos	(0, vtrOrderedExplicativeVarLikeOrderedMean.size(), 0, vtrOrderedMean, 
					vtrMeanDifferenceYiVariable, vtrICLimitsYiVariable);			
			
			// Reached only when every check above has passed.
			setOutput();
		}
		else
		{
			// getParameters has already recorded its error in toOutput.
			return toOutput;
		}
		return toOutput;
	}
	
	
}
