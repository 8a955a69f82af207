/*
 * Runs post hoc multiple comparisons after a one-factor ANOVA. It reads an answer variable, an
 * explicative variable, a test type and a confidence level, then reports pairwise mean differences
 * with their limits, plus groups of categories whose means do not differ. solve drives the flow:
 * getParameters fills the input fields, and an Anova object yields means, MSE and per-category
 * values. getFValue supplies the critical value, the pairwise limits are computed,
 * orderThreeVectors sorts the means, cltHomogeneos builds the group columns through Dif, and
 * setOutput writes two text tables. These methods share instance fields, so each relies on earlier
 * calls having filled them.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

public class TechniqueAnovaOneFactorMultipleComparison implements ITechnique
{
	// types of test
	private final int LSD = 0;  //least significant difference
	/**
	 * The four test constants are compared against intTypeOption in every switch and if-chain
	 * below.
	 */
	private final int HSDTurkey = 1;  //honest significant difference (Tukey)
	private final int Scheffe = 2;  //Scheffe
	private final int Bonferroni = 3;  //Bonferroni
	// variables to store the technique name and input parameters
	private String strTechniqueName = null;
	private String strTechniqueClassName = null;
	private String strNameAnswerVariable = "";
	private Vector vtrAnswerVariable = null;
	private String strNameExplicativeVariable = "";
	private Vector vtrExplicativeVariable = null;
	private int intNumberOfCases = 0;
	/**
	 * Selects the test. A value outside 0 to 3 leaves the critical value at 0.0, so every limit is
	 * 0.0, and setOutput then writes no contrast rows and no "Type Option" result.
	 */
	private int intTypeOption = 0;
	/**
	 * Held as a percentage; it is divided by 100 before being passed to the distribution
	 * functions.
	 */
	private double dblConfidenceInterval = 95.0;
	// intermediate calculus
	private int intK = 0;
	/**
	 * Per-category means in the order Anova returns them, unsorted; solve pairs index i here with
	 * index i of the distinct explicative values and of the per-category value lists.
	 */
	private Vector vtrMean = null;
	private Vector vtrAuxAnswerInExplicative = null;
	/**
	 * The three ordered vectors are kept aligned by position: entry i of each describes the same
	 * category, sorted by mean.
	 */
	private Vector vtrOrderedMean = null;
	private Vector vtrOrderedExplicativeVarLikeOrderedMean = null;
	private Vector vtrOrderedSizes = null;
	/**
	 * One string per sorted category, each character a column of the homogeneous-group display,
	 * with "X" marking membership.
	 */
	private Vector vtrHomogeneos = null;
	private double dblMSE = 0.0;
	/**
	 * Only the upper triangle (i < j) of this and the next two matrices is filled; the other cells
	 * keep their default 0.0 or null.
	 */
	private double [][] vtrDifferences = null;
	private double [][] vtrLimits = null;
	/**
	 * Holds "*" when the difference reaches the limit and " " otherwise, and is prefixed to both
	 * printed numbers.
	 */
	private String [][] vtrDifferences_Significatives = null;
	/**
	 * Set by solve from getFValue's return value and read by Dif; getFValue's own local of the
	 * same name does not write it.
	 */
	private double dblFValue = 0.0;
	// variables to store the one answer variable and k-one explicative variable ANOVA related object
	private Anova aElement = null;
	// variable to store the technique output
	private TechniqueOutput toOutput = null;

	/**
	 * A single output object is created here and reused, so calling solve twice on one instance
	 * records both runs into the same TechniqueOutput.
	 */
	public TechniqueAnovaOneFactorMultipleComparison()
	{
        toOutput = new TechniqueOutput();
	}

	/**
	 * Copies the inputs into fields and returns false after recording a localized error when a
	 * variable is missing, is not a VariableInfo or has a null name. Any exception thrown while
	 * reading is caught and reported the same way.
	 */
	private boolean getParameters(TechniqueInput input)
	{
		Object objElement = null;
		VariableInfo viData = null;
		LanguageSpecificManager lsmLanguageSpecificManager = new LanguageSpecificManager();
		try
		{
			strTechniqueClassName = input.getTechniqueClassName();
        	strTechniqueName = input.getTechniqueName();
			// answer variable
			objElement = input.getVariables().getSingleVariable("Variable Respuesta");
			if((objElement == null) || !(objElement instanceof VariableInfo))
			{
                toOutput.errorOcurred(lsmLanguageSpecificManager.getLiteral("errorAnswerVariable"));
                return(false);
			}
			viData = (VariableInfo) objElement;
			vtrAnswerVariable = viData.getVariableValues();
			strNameAnswerVariable = viData.getVariableName();
			if(strNameAnswerVariable == null)
			{
                toOutput.errorOcurred(lsmLanguageSpecificManager.getLiteral("errorNameAnswerVariable"));
                return(false);
			}
			// explicative variable
			objElement = input.getVariables().getSingleVariable("Variable Explicativa");
			if((objElement == null) || !(objElement instanceof VariableInfo))
			{
                toOutput.errorOcurred(lsmLanguageSpecificManager.getLiteral("errorExplicativeVariable"));
                return(false);
			}
			viData = (VariableInfo) objElement;
			vtrExplicativeVariable = viData.getVariableValues();
			strNameExplicativeVariable = viData.getVariableName();
			if(strNameExplicativeVariable == null)
			{
                toOutput.errorOcurred(lsmLanguageSpecificManager.getLiteral("errorNameExplicativeVariable"));
                return(false);
			}
			// A missing or non-Integer option falls back to LSD, without checking that an Integer
			// lies in 0 to 3.
			if(input.getOptionValue("Type Option") instanceof Integer)
			{
				intTypeOption = ((Integer) input.getOptionValue("Type Option")).intValue();
			}
			else
			{
				intTypeOption = LSD;
			}
			// A non-Double value or one outside 0 to 100 becomes 95, so a Tukey request only fails
			// on the range check below when an explicit in-range value lies outside 90 to 99.
			if(input.getOptionValue("Nivel Confianza") instanceof Double)
			{
				dblConfidenceInterval = ((Double) input.getOptionValue("Nivel Confianza")).doubleValue();
				if((dblConfidenceInterval < 0) || (dblConfidenceInterval > 100))
				{
					dblConfidenceInterval = 95.0;
				}
			}
			else
			{
				dblConfidenceInterval = 95.0;
			}
			// For HSDTurkey only confidence levels from 90 to 99 are accepted; anything else
			// stops the technique with an error.
			if((intTypeOption == HSDTurkey) && (dblConfidenceInterval > 99 || dblConfidenceInterval < 90))
			{
				toOutput.errorOcurred(lsmLanguageSpecificManager.getLiteral("errorConfidenceLevelTukeyMC"));
				return(false);
			}
			return(true);
		}
		catch(Exception ex)
		{
			toOutput.errorOcurred(lsmLanguageSpecificManager.getLiteral("errorInGetParameters"));
		}
		return(false);
	}

	/**
	 * Writes the names, case count, confidence level and two rendered tables into toOutput, each
	 * table stored both as text and as its row vector. It must run after solve has filled the
	 * ordered vectors, the homogeneous strings and the three pairwise matrices.
	 */
	private void setOutput()
	{
		LanguageSpecificManager lsmLanguageSpecificManager = new LanguageSpecificManager();

		toOutput.setTechniqueClassName(strTechniqueClassName);
		toOutput.setTechniqueName(strTechniqueName);
		toOutput.setResultValue("Name Variable First", new String(strNameAnswerVariable));
		toOutput.setResultValue("Name Variable Second", new String(strNameExplicativeVariable));
		toOutput.setResultValue("Number of Cases", new Integer(intNumberOfCases));
		toOutput.setResultValue("Confidence Interval", new Double(dblConfidenceInterval));
		toOutput.setResultValue("strConfidenceInterval", Misc.toString(dblConfidenceInterval,2));

		toOutput.setResultValue("Text Note", new String(lsmLanguageSpecificManager.getLiteral("anovamultiplecomparisontextnote")));

		Vector vtrDataRow = new Vector();
		Vector vtrTotalData = new Vector();
		
		// first table
		vtrDataRow.addElement(new String("-"));
		vtrTotalData.addElement(vtrDataRow.clone());

		vtrDataRow = new Vector();
		vtrDataRow.addElement(new String(strNameExplicativeVariable));
		vtrDataRow.addElement(new String("N"));
		vtrDataRow.addElement(new String( lsmLanguageSpecificManager.getLiteral("dialogmean") ));
		vtrDataRow.addElement(new String( lsmLanguageSpecificManager.getLiteral("dialoghomogeneos") + " "));
		vtrTotalData.addElement(vtrDataRow.clone());
		
		vtrDataRow = new Vector();
		vtrDataRow.addElement(new String("-"));
		vtrTotalData.addElement(vtrDataRow.clone());

		CommonUtilities util = new CommonUtilities();

        // extract the k-difference explicative values
        Vector vtrDifferenceElementsExplicativeVariable =  util.extractDifferentElements(vtrExplicativeVariable);

		// Rows follow the sorted order, so the name, size, mean and group string in each row all
		// come from the same position of the aligned vectors.
		for(int i=0; i<aElement.getK(); i++)
		{
			vtrDataRow = new Vector();
			vtrDataRow.addElement(new String((String) vtrOrderedExplicativeVarLikeOrderedMean.elementAt(i)));
			vtrDataRow.addElement(Integer.toString(((Integer) vtrOrderedSizes.elementAt(i)).intValue()));
			vtrDataRow.addElement(Misc.toString(((Double) vtrOrderedMean.elementAt(i)).doubleValue(),4) + " ");
			vtrDataRow.addElement(new String( (String) vtrHomogeneos.elementAt(i) + " "));
			vtrTotalData.addElement(vtrDataRow.clone());
		}
		vtrDataRow = new Vector();
		vtrDataRow.addElement(new String("-"));
		vtrTotalData.addElement(vtrDataRow.clone());
		// The table builder receives a vector of row vectors; the single "-" rows are added
		// between the header and the body and at the end.
		TextTableConversion ttcTotalResults = new TextTableConversion(vtrTotalData);
		String strTotalResults = ttcTotalResults.getTable();
		toOutput.setResultValue("totalresults1", strTotalResults);
		toOutput.setResultValue("Vector totalresults1", vtrTotalData);
		
		// second table
		vtrDataRow = new Vector();
		vtrTotalData = new Vector();
		vtrDataRow.addElement(new String("-"));
		vtrTotalData.addElement(vtrDataRow.clone());

		vtrDataRow = new Vector();
		vtrDataRow.addElement(new String(lsmLanguageSpecificManager.getLiteral("contrast")));
		vtrDataRow.addElement(new String(lsmLanguageSpecificManager.getLiteral("diference")));
		vtrDataRow.addElement(new String(lsmLanguageSpecificManager.getLiteral("limits")));
		vtrTotalData.addElement(vtrDataRow.clone());

		vtrDataRow = new Vector();
		vtrDataRow.addElement(new String("-"));
		vtrTotalData.addElement(vtrDataRow.clone());

		// The four branches differ only in the literal stored under "Type Option"; each emits
		// k(k-1)/2 contrasts, for example 6 rows when k is 4.
		if(intTypeOption == LSD)
		{
			toOutput.setResultValue("Type Option", new String(lsmLanguageSpecificManager.getLiteral("LSD")));
			for(int i = 0; i < aElement.getK() - 1; i++)
				for(int j = i+1; j < aElement.getK(); j++)
				{
					vtrDataRow = new Vector();
					// The labels use the distinct values in their unsorted order, which matches
					// how solve indexed the difference and limit matrices, not the sorted first
					// table.
					vtrDataRow.addElement(new String(
						new String((String) vtrDifferenceElementsExplicativeVariable.elementAt(i)) + " VS " 
						+ new String((String) vtrDifferenceElementsExplicativeVariable.elementAt(j))));
					vtrDataRow.addElement(new String(
						vtrDifferences_Significatives[i][j] + Misc.toString(vtrDifferences[i][j],4) 
					));
					vtrDataRow.addElement(new String(
						vtrDifferences_Significatives[i][j] + Misc.toString(vtrLimits[i][j],4)
					));
					vtrTotalData.addElement(vtrDataRow.clone());
				}
		}
		else if(intTypeOption == HSDTurkey)
		{
			toOutput.setResultValue("Type Option", new String(lsmLanguageSpecificManager.getLiteral("HSDTurkey")));
			for(int i = 0; i < aElement.getK() - 1; i++)
				for(int j = i+1; j < aElement.getK(); j++)
				{
					vtrDataRow = new Vector();
					vtrDataRow.addElement(new String(new String((String) vtrDifferenceElementsExplicativeVariable.elementAt(i)) + " VS " 
						+ new String((String) vtrDifferenceElementsExplicativeVariable.elementAt(j))));
					vtrDataRow.addElement(new String(
						vtrDifferences_Significatives[i][j] + Misc.toString(vtrDifferences[i][j],4) 
					));
					vtrDataRow.addElement(new String(
						vtrDifferences_Significatives[i][j] + Misc.toString(vtrLimits[i][j],4)
					));
					vtrTotalData.addElement(vtrDataRow.clone());
				}
		}
		else if(intTypeOption == Scheffe)
		{
			toOutput.setResultValue("Type Option", new String(lsmLanguageSpecificManager.getLiteral("Scheffe")));
			for(int i = 0; i < aElement.getK() - 1; i++)
				for(int j = i+1; j < aElement.getK(); j++)
				{
					vtrDataRow = new Vector();
					vtrDataRow.addElement(new String(new String((String) vtrDifferenceElementsExplicativeVariable.elementAt(i)) + " VS " 
						+ new String((String) vtrDifferenceElementsExplicativeVariable.elementAt(j))));
					vtrDataRow.addElement(new String(
						vtrDifferences_Significatives[i][j] + Misc.toString(vtrDifferences[i][j],4) 
					));
					vtrDataRow.addElement(new String(
						vtrDifferences_Significatives[i][j] + Misc.toString(vtrLimits[i][j],4)
					));
					vtrTotalData.addElement(vtrDataRow.clone());
				}
		}
		else if(intTypeOption == Bonferroni)
		{
			toOutput.setResultValue("Type Option", new String(lsmLanguageSpecificManager.getLiteral("Bonferroni")));
			for(int i = 0; i < aElement.getK() - 1; i++)
				for(int j = i+1; j < aElement.getK(); j++)
				{
					vtrDataRow = new Vector();
					vtrDataRow.addElement(new String(new String((String) vtrDifferenceElementsExplicativeVariable.elementAt(i)) + " VS " 
						+ new String((String) vtrDifferenceElementsExplicativeVariable.elementAt(j))));
					vtrDataRow.addElement(new String(
						vtrDifferences_Significatives[i][j] + Misc.toString(vtrDifferences[i][j],4) 
					));
					vtrDataRow.addElement(new String(
						vtrDifferences_Significatives[i][j] + Misc.toString(vtrLimits[i][j],4)
					));
					vtrTotalData.addElement(vtrDataRow.clone());
				}
		}
		vtrDataRow = new Vector();
		vtrDataRow.addElement(new String("-"));
		vtrTotalData.addElement(vtrDataRow.clone());		
		ttcTotalResults = new TextTableConversion(vtrTotalData);
		strTotalResults = ttcTotalResults.getTable();
		toOutput.setResultValue("totalresults2", strTotalResults);
		toOutput.setResultValue("Vector totalresults2", vtrTotalData);
	}

	/**
	 * Also stores aElement.getK() into intK as a side effect, which solve relies on before it
	 * sizes its matrices. The switch picks the critical value by test, with N - k error degrees of
	 * freedom throughout. For example, with 30 cases and 3 categories the error degrees of freedom
	 * are 27.
	 */
	private double getFValue(int intTypeOption)
	{
	    intK = aElement.getK();
        double dblFValue = 0.0;
		switch(intTypeOption)
		{
			case LSD :
        		// LSD and Bonferroni take the square root of an F value with 1 numerator degree of
        		// freedom, while Scheffe uses k - 1 numerator degrees.
        		dblFValue = Distributions.AFishF(dblConfidenceInterval/100, 1, (aElement.getNumberOfCases() - intK));
				break;
			case HSDTurkey :
						// Unlike the other cases, this value is later used as a multiplier
						// directly, without a square root.
						dblFValue=Distributions.FD_SR_INV(dblConfidenceInterval/100, (aElement.getNumberOfCases() - intK), intK);
				break;
			case Scheffe :
        		dblFValue = Distributions.AFishF(dblConfidenceInterval/100, (intK - 1), (aElement.getNumberOfCases() - intK));
				break;
			case Bonferroni :
				// The count of pairs is computed in int before widening; the product of two
				// consecutive integers is even, so the division is exact. With k = 4 and 95
				// percent, the quotient is 6 and alpha is 0.05 / 6 ≈ 0.00833, so the quantile is
				// taken at ≈ 0.99167.
				double dblQoutient = intK*(intK-1)/2;
				double dblAlphaBon = 0.0;
				// A quotient of zero, when k is 0 or 1, sets alpha to 0 instead of dividing by
				// zero.
				if(dblQoutient == 0)
				{
					dblAlphaBon = 0;
				}
				else
				{
					dblAlphaBon = (1-dblConfidenceInterval/100)/dblQoutient;
				}
        		dblFValue = Distributions.AFishF(1-dblAlphaBon, 1, (aElement.getNumberOfCases() - intK));
				break;
		}
		return(dblFValue);
	}

	/**
	 * Returns the signed difference of two means, so callers compare absolute values; swapping i
	 * and j only flips the sign.
	 */
	private double cltDifferenceOfElement( Vector vtrOrderedMean,  int i,  int j)
	{
		return( ((Double) vtrOrderedMean.elementAt(i)).doubleValue()- ((Double) vtrOrderedMean.elementAt(j)).doubleValue() );
	}

	/**
	 * Returns a three-element vector: index 0 holds vtr1's elements reordered, and indexes 1 and 2
	 * hold vtr2's and vtr3's elements moved with them. vtr2 and vtr3 need at least as many
	 * elements as vtr1. A null vtr1 gives three empty vectors.
	 */
	private Vector orderThreeVectors(Vector vtr1, Vector vtr2, Vector vtr3)
	{
		Vector vtrResult = new Vector();
		vtrResult.insertElementAt(new Vector(), 0);
		vtrResult.insertElementAt(new Vector(), 1);
		vtrResult.insertElementAt(new Vector(), 2);
		
		Object objElement = null;
		Object objElementVector2 = null;
		Object objElementVector3 = null;
		
		int intNumElements = 0;
		boolean exit = false;
		if(vtr1!=null)
		{
			intNumElements = vtr1.size();
			// insertion sort by the values of vtr1, moving the elements of vtr2 and vtr3 along
			for(int j=0; j<intNumElements; j++)
			{
				objElement = vtr1.elementAt(j);
				objElementVector2 = vtr2.elementAt(j);
				objElementVector3 = vtr3.elementAt(j);
				
				exit = false;
				// Scans the partly built result from the front; every pass ends either by
				// inserting or by appending, so the loop always stops.
				for(int i=0; !exit; i++)
				{
					// Reaching the end without an insert appends the element, so one that isMinor
					// never places earlier goes after all others already present. If isMinor is a
					// strict less-than, keys [5, 2, 8] become [2, 5, 8] and equal keys keep their
					// input order.
					if(((Vector) vtrResult.elementAt(0)).size() == i)
					{
						((Vector) vtrResult.elementAt(0)).addElement(objElement);
						((Vector) vtrResult.elementAt(1)).addElement(objElementVector2);
						((Vector) vtrResult.elementAt(2)).addElement(objElementVector3);
						exit = true;
					}
					else
					{
						CommonUtilities util = new CommonUtilities();
						Object objElement2 = ((Vector) vtrResult.elementAt(0)).elementAt(i);

						if(util.isMinor(objElement, objElement2))
						{
							((Vector) vtrResult.elementAt(0)).insertElementAt(objElement, i);
							((Vector) vtrResult.elementAt(1)).insertElementAt(objElementVector2, i);
							((Vector) vtrResult.elementAt(2)).insertElementAt(objElementVector3, i);
							exit = true;
						}
					}
				}
			}
		}
		return(vtrResult);
	}

	/**
	 * Decides whether two categories of the sorted vectors differ, using the same limit formulas
	 * as solve but on vtrOrderedMean and vtrOrderedSizes. It reads dblFValue and dblMSE, so solve
	 * must have set both first. A difference exactly equal to the limit returns false.
	 */
	public boolean Dif( int i,  int q,  int intTypeTest)
	{
		double dblDifferences = 0.0;
		int intNumElementsCategoryi = 0;
		int intNumElementsCategoryq = 0;
		double dblLimits = 0.0;
		double dblQh = 0.0;
		dblDifferences = cltDifferenceOfElement(vtrOrderedMean, i, q);
		intNumElementsCategoryi = ((Integer) vtrOrderedSizes.elementAt(i)).intValue();
		intNumElementsCategoryq = ((Integer) vtrOrderedSizes.elementAt(q)).intValue();
		switch(intTypeTest)
		{
			case LSD:
				// Worked LSD case: MSE 4 with sizes 5 and 5 gives sqrt(4 × 0.4) ≈ 1.265; with an F
				// of 4.5 its root ≈ 2.121, so the limit ≈ 2.683.
				dblQh = Math.sqrt(dblMSE*((double)1/ (double)intNumElementsCategoryi + (double)1/(double)intNumElementsCategoryq));
				dblLimits = dblQh*Math.sqrt(dblFValue);
				break;
			case HSDTurkey:
				// With the same MSE and sizes, sqrt(4) × sqrt(0.5 × 0.4) ≈ 0.894, which is then
				// multiplied by the critical value itself.
				dblQh = Math.sqrt(dblMSE) * Math.sqrt(0.5*((double)1/(double)intNumElementsCategoryi + (double)1/(double)intNumElementsCategoryq));
				dblLimits = dblQh * dblFValue;
				break;
			case Scheffe:
				dblQh = Math.sqrt((double)(aElement.getK()-1)*dblMSE* ((double)1/ (double)intNumElementsCategoryi + (double)1/(double)intNumElementsCategoryq));
				dblLimits = dblQh*Math.sqrt(dblFValue);
				break;
			case Bonferroni:
				dblQh = Math.sqrt(dblMSE*((double)1/ (double)intNumElementsCategoryi + (double)1/(double)intNumElementsCategoryq));
				dblLimits = dblQh*Math.sqrt(dblFValue);
				break;
		}
		// With an unmatched intTypeOption the limit stays 0.0, so any nonzero difference counts as
		// different.
		if(Math.abs(dblLimits) < Math.abs(dblDifferences))
		{
			return (true);
		}
		return (false);
	}

	/**
	 * Builds one group-membership string per sorted category from intMin to intMax. For each i it
	 * finds Q, the farthest category from i whose mean Dif does not separate from i. A new column
	 * is added only when Q moves past the previous group end. Scanning stops once a group reaches
	 * the last category.
	 */
	private Vector cltHomogeneos(int intMin, int intMax, int intTypeTest)
	{
		int Q = 0;
		int Q2 = 0;
		Vector vtrResult = new Vector();
		// Entry 0 starts with "X" because the first category always opens the first group.
		vtrResult.addElement(new String("X"));
		getFValue(intTypeTest);
		for(int i=intMin; i<intMax; i++)
		{
			// Dif(i, i) compares a zero difference, which is never below a limit's absolute value,
			// so the scan stops at i at the latest and Q ≥ i.
			for(Q = intMax-1; Dif(i, Q, intTypeTest); Q--);
			// A Q equal to the previous end means i's group sits inside the previous one, so no
			// column is added.
			if(Q != Q2)
			{
				// Categories before i get a blank in the new column.
				for(int j=intMin;j<i;j++)
				{
					if(vtrResult.size() > j)
					{
						String contenido = (String) vtrResult.elementAt(j);
						contenido=contenido+" ";
						vtrResult.setElementAt(new String(contenido), j);
					}
				}

				for(int j=i;j<=Q;j++)
				{
					if(vtrResult.size() > j)
					{
						// Skipping entry 0 avoids giving it a second "X" in the first column,
						// since it was seeded with one.
						if(j>0)
						{
							String contenido = (String) vtrResult.elementAt(j);
							contenido=contenido+"X";
							vtrResult.setElementAt(new String(contenido), j);
						}
					}
					else
					{
						vtrResult.addElement(new String("X"));
					}
				}
				// Categories after Q are outside the group and get a blank, or are created blank
				// on the first column. Worked case with 4 categories: i = 0 with Q = 1 gives
				// ["X","X"," "," "]; then i = 1 with Q = 3 gives ["X ","XX"," X"," X"], so the
				// groups are {0,1} and {1,2,3}.
				for(int j=Q+1;j<intMax;j++)
				{
					if(vtrResult.size() > j)
					{
						String contenido = (String) vtrResult.elementAt(j);
						contenido=contenido+" ";
						vtrResult.setElementAt(new String(contenido), j);
					}
					else
					{
						vtrResult.addElement(new String(" "));
					}
				}

			}
			else
			{
				// Only creates missing entries as a blank, for example when the first category
				// forms a group on its own (Q = 0), so every category has a string.
				for(int j=intMin;j<intMax;j++)
				{
					if(vtrResult.size() <= j)
					{
						vtrResult.addElement(new String(" "));
					}
				}
			}
			Q2=Q;
			// Setting i to intMax ends the outer loop after this pass, because later groups could
			// only be subsets of this one.
			if(Q==(intMax-1))
			{
				i=intMax;
			}
		}
		return(vtrResult);
	}

	/**
	 * Returns toOutput in every path. Errors are recorded in it for bad parameters, a
	 * non-quantitative or constant answer variable, or fewer than two distinct explicative values.
	 * Otherwise it fills the shared fields in the order the later steps need and calls setOutput.
	 */
	public TechniqueOutput solve(TechniqueInput tiInput)
	{
		LanguageSpecificManager lsmLanguageSpecificManager = new LanguageSpecificManager();
		CommonUtilities cuElement = new CommonUtilities();
		Vector vtrDblDataAnswer = null;
		Vector orderedVectors = null;
		double[][] Qh = null;
		int intNumElementsCategoryi = 0;
		int intNumElementsCategoryj = 0;

		if(getParameters(tiInput))
		{
			// A null result means the answer values could not be turned into doubles, which is
			// reported as a non-quantitative answer variable.
			vtrDblDataAnswer = cuElement.vtrDataToVtrDouble(vtrAnswerVariable);
			if(vtrDblDataAnswer != null)
			{
				statisticsFunctions statFunctions = new statisticsFunctions(vtrDblDataAnswer);
                // continue only if the answer variable has variance <> 0
                if(statFunctions.getVariance() == 0)
                {
                    toOutput.errorOcurred(lsmLanguageSpecificManager.getLiteral("errorAnswerVariableNotConstant"));
                    return(toOutput);
                }

                // at least two different explicative values are needed
                if(cuElement.extractDifferentElements(vtrExplicativeVariable).size() > 1)
                {
                    aElement = new Anova(vtrExplicativeVariable, vtrDblDataAnswer, strNameExplicativeVariable, strNameAnswerVariable);
                    intNumberOfCases = aElement.getNumberOfCases();
                    vtrMean = aElement.getMeanYi();
                    // Must come before the matrix allocations, because getFValue is what sets
                    // intK.
                    dblFValue = getFValue(intTypeOption);
                    dblMSE = aElement.getMSE();
                    vtrDifferences = new double[intK][intK];
                    vtrDifferences_Significatives = new String[intK][intK];
                    vtrLimits = new double[intK][intK];
                    Qh = new double[intK][intK];
                    vtrAuxAnswerInExplicative = aElement.getvtrContainAnswerInExplicative();
                    for(int i = 0; i < aElement.getK() - 1; i++)
                    {
                        for(int j = i+1; j < aElement.getK(); j++)
                        {
                            // Differences and limits here use the unsorted Anova order, unlike
                            // Dif, which works on the sorted vectors.
                            vtrDifferences[i][j] = cltDifferenceOfElement(vtrMean, i, j);
                            intNumElementsCategoryi = ((Vector) vtrAuxAnswerInExplicative.elementAt(i)).size();
                            intNumElementsCategoryj = ((Vector) vtrAuxAnswerInExplicative.elementAt(j)).size();
                            switch(intTypeOption)
                            {
                                case LSD:
                                    // Category sizes come from the per-category answer lists, so n
                                    // is the count of answers for that category.
                                    Qh[i][j] = Math.sqrt(dblMSE*((double)1/ (double)intNumElementsCategoryi + (double)1/(double)intNumElementsCategoryj));
                                    vtrLimits[i][j] = Qh[i][j]*Math.sqrt(dblFValue);
                                    break;
                                case HSDTurkey:
                                    Qh[i][j] = Math.sqrt(dblMSE) * Math.sqrt(0.5*((double)1/(double)intNumElementsCategoryi + (double)1/(double)intNumElementsCategoryj));
                                    vtrLimits[i][j] = Qh[i][j] * dblFValue;
                                    break;
                                case Scheffe:
                                    Qh[i][j] = Math.sqrt((double)(aElement.getK()-1)*dblMSE* ((double)1/ (double)intNumElementsCategoryi + (double)1/(double)intNumElementsCategoryj));
                                    vtrLimits[i][j] = Qh[i][j]*Math.sqrt(dblFValue);
                                    break;
                                case Bonferroni:
                                    Qh[i][j] = Math.sqrt(dblMSE*((double)1/ (double)intNumElementsCategoryi + (double)1/(double)intNumElementsCategoryj));
                                    vtrLimits[i][j] = Qh[i][j]*Math.sqrt(dblFValue);
                                    break;
                            }
                            // A difference exactly equal to the limit is marked "*" here.
                            if(Math.abs(vtrLimits[i][j]) > Math.abs(vtrDifferences[i][j]))
                            {
                                vtrDifferences_Significatives[i][j] =  " ";
                            }
                            else
                            {
                                vtrDifferences_Significatives[i][j] = "*";
                            }
                        }

                    }

                    CommonUtilities util = new CommonUtilities();

                    Vector vtrNumberElementsExplicativeVariableInAnswerVariable = new Vector();

                    // Builds the sizes vector in the same order as the means, so orderThreeVectors
                    // can carry it along with them.
                    for (int i = 0; i < vtrAuxAnswerInExplicative.size(); i++)
                        vtrNumberElementsExplicativeVariableInAnswerVariable.insertElementAt(
                            new Integer(((Vector) vtrAuxAnswerInExplicative.elementAt(i)).size()), i);

                    // extract the k-difference explicative values
                    Vector vtrDifferenceElementsExplicativeVariable =  util.extractDifferentElements(vtrExplicativeVariable);

                    // The means are the sort keys; the distinct explicative values and the sizes
                    // are only carried along.
                    orderedVectors = orderThreeVectors(vtrMean, vtrDifferenceElementsExplicativeVariable, vtrNumberElementsExplicativeVariableInAnswerVariable);

                    vtrOrderedExplicativeVarLikeOrderedMean = (Vector) orderedVectors.elementAt(1);
                    vtrOrderedMean =  (Vector) orderedVectors.elementAt(0);
                    vtrOrderedSizes =  (Vector) orderedVectors.elementAt(2);

                    // Called after dblFValue and dblMSE are set, because Dif reads both.
                    vtrHomogeneos = cltHomogeneos(0, vtrOrderedExplicativeVarLikeOrderedMean.size(), intTypeOption);

                    // Only reached on success; the error branches leave the result tables unset.
                    setOutput();
                }
                else
                {
                    toOutput.errorOcurred(lsmLanguageSpecificManager.getLiteral("errorexpectedminustwocategories"));
                }
			}
			else
			{
				toOutput.errorOcurred(lsmLanguageSpecificManager.getLiteral("errorexpectedanswervariablequantitative"));
			}
		}
		// Errors reported inside getParameters also end here, returning the same output object.
		return(toOutput);
	}
}
