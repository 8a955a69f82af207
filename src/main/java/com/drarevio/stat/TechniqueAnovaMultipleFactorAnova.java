/*
 * Runs a three-factor analysis of variance. solve reads a response variable, three factor
 * variables and an interaction option from the input, then converts and checks them. It hands them
 * to AnovaFactorial and copies its sums of squares, degrees of freedom, mean squares, F values and
 * p values into fields, which setOutput turns into a text table on the shared TechniqueOutput. The
 * fields carry state between steps, so getParameters must run before the levels are extracted,
 * getCorrectVariables after that, and setOutput last. Each checked failure records a localized
 * error on the output, and solve returns that same output object early.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

/**
 * toOutput is created once in the constructor, so every call to solve on one instance writes its
 * results and errors into the same output object, and result fields not reassigned by a later call
 * keep their earlier values.
 */
public class TechniqueAnovaMultipleFactorAnova implements ITechnique
{



    LanguageSpecificManager lsmElement = null;
	//Technique Input
	private String strTechniqueName          = null;
	private String strTechniqueClassName     = null;
	
	private String strNameAnswerVariable = "";
	/**
	 * Holds the raw response values as returned by VariableInfo; solve converts them into
	 * vtrDblDataAnswer and getCorrectVariables converts them again for the variance check.
	 */
	private Vector vtrAnswerVariable = null;  // The object must to be convert from type Data to double
	
	private String strNameExplicativeVariableOne = "";
	/**
	 * Raw factor values; AnovaFactorial receives these vectors unchanged, and getCorrectVariables
	 * compares them whole with Vector.equals.
	 */
	private Vector vtrExplicativeVariableOne = null;
	
	private String strNameExplicativeVariableTwo = "";
	private Vector vtrExplicativeVariableTwo = null;
	
	private String strNameExplicativeVariableThird = "";
	private Vector vtrExplicativeVariableThird = null;

	private int intNumberOfCases       = 0;
	/**
	 * Interaction mode: 0 fits main effects only and 1 adds the A*B, A*C and B*C terms. solve
	 * treats any other value as the full three-factor model, while setOutput prints the pairwise
	 * rows for any value above 0 and the A*B*C row only for exactly 2.
	 */
	private int intInteraction         = 0;
	Vector vtrDblDataAnswer = null; // Answer variable converted
	/**
	 * Filled by extractDifferentElements in solve; only the sizes of these three vectors are used,
	 * as level counts in getCorrectVariables.
	 */
	Vector vtrDistinctExplicativeVariableOne = null; // Levels of the variable 1
	Vector vtrDistinctExplicativeVariableTwo = null; // Levels of the variable 2
	Vector vtrDistinctExplicativeVariableThird = null; // Levels of the variable 3
	
	/**
	 * Sums of squares per source, copied from AnovaFactorial in solve and printed by setOutput
	 * with four decimals.
	 */
	private double dblSumatorySquareExplicativeVariableOne   = 0.0; 
	private double dblSumatorySquareExplicativeVariableTwo   = 0.0; 
	private double dblSumatorySquareExplicativeVariableThird   = 0.0;  
	private double dblSumatorySquareResidualGroups       = 0.0;
	private double dblSumatorySquareResidualGroups11       = 0.0;  
	private double dblSumatorySquareResidualGroups12         = 0.0;
	private double dblSumatorySquareResidualGroups13     = 0.0;
	private double dblSumatorySquareTotal                    = 0.0;
	private double dblSumatorySquareInteractionAB = 0.0;
	private double dblSumatorySquareInteractionAC = 0.0;
	private double dblSumatorySquareInteractionBC = 0.0;
	private double dblSumatorySquareInteractionABC = 0.0;



	
	/**
	 * Degrees of freedom per source; they stay 0 for any source solve never reaches, such as the
	 * interactions when the mode is 0.
	 */
	private int intLibertyDegreeExplicativeVariableOne       = 0;
	private int intLibertyDegreeExplicativeVariableTwo       = 0;
	private int intLibertyDegreeExplicativeVariableThird       = 0;
	
	private int intLibertyDegreeResidualGroups           = 0;
	private int intLibertyDegreeTotal                        = 0; 

	private int intLibertyDegreeInteractionAB              = 0;
	private int intLibertyDegreeInteractionAC              = 0;
	private int intLibertyDegreeInteractionBC              = 0;
	private int intLibertyDegreeInteractionABC              = 0;

	/**
	 * Mean squares; the residual one has no F or p value and is printed with those cells blank.
	 */
	private double dblMeanSquareExplicativeVariableOne         = 0.0;
	private double dblMeanSquareExplicativeVariableTwo         = 0.0;
	private double dblMeanSquareExplicativeVariableThird         = 0.0;
	private double dblMeanSquareResidualGroups             = 0.0;

	private double dblMeanSquareInteractionAB                = 0.0;
	private double dblMeanSquareInteractionAC                = 0.0;
	private double dblMeanSquareInteractionBC                = 0.0;
	private double dblMeanSquareInteractionABC                = 0.0;

	/**
	 * A, B and C are factors one, two and three in that order, matching the legend that setOutput
	 * stores under defineValuesABC.
	 */
	private double dblFValueA                    = 0.0;
	private double dblFValueB                    = 0.0;
	private double dblFValueC                    = 0.0;
	
	private double dblFValueInteractionAB                    = 0.0;
	private double dblFValueInteractionAC                    = 0.0;
	private double dblFValueInteractionBC                    = 0.0;
	private double dblFValueInteractionABC                    = 0.0;

	private double dblPValueA                    = 0.0;
	private double dblPValueB                    = 0.0;
	private double dblPValueC                    = 0.0;
	private double dblPValueInteractionAB                    = 0.0;
	private double dblPValueInteractionAC                    = 0.0;
	private double dblPValueInteractionBC                    = 0.0;
	private double dblPValueInteractionABC                    = 0.0;








	

	//Technique Output
	private TechniqueOutput toOutput = null;


	/**
	 * Creates the single output object that every later error and result is written to.
	 */
	public  TechniqueAnovaMultipleFactorAnova() 
	{
		toOutput = new TechniqueOutput();
	}

	/**
	 * Looks up the four variables by their fixed keys in order and stops at the first one that is
	 * missing, is not a VariableInfo, or has a null name, recording the matching error and
	 * returning false. Only names are checked here; values are checked in getCorrectVariables.
	 */
	private boolean getParameters(TechniqueInput input)
	{
		Object objElement = null;
		VariableInfo viData = null;

		try
		{
			// Initialize the name of the technique.
			strTechniqueClassName = input.getTechniqueClassName();
			strTechniqueName = input.getTechniqueName();
			// Get the answer variable
			objElement = input.getVariables().getSingleVariable("Variable Respuesta");
			// A null result also fails the instanceof test, so a missing variable lands in the
			// else branch with the not-found error.
			if (objElement != null && objElement instanceof VariableInfo)
			{
				viData = (VariableInfo) objElement;
				vtrAnswerVariable = viData.getVariableValues();
				strNameAnswerVariable = viData.getVariableName();
				// Only a null name is rejected, so any non-null name, including an empty one,
				// passes.
				if (strNameAnswerVariable == null)
				{
					toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameAnswerVariable"));
					return false;
				}
			}
			else
			{
				toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorAnswerVariable"));
				return false;
			}

			// Get the explicative variable
			objElement = input.getVariables().getSingleVariable("Variable Explicativa 1");
			if (objElement != null && objElement instanceof VariableInfo)
			{
				viData = (VariableInfo) objElement;
				vtrExplicativeVariableOne = viData.getVariableValues();
				strNameExplicativeVariableOne = viData.getVariableName();
				if (strNameExplicativeVariableOne == null)
				{
					toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameExplicativeVariables1"));
					return false;
				}
				
			}
			else
			{
				toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorExplicativeVariables1"));
				return false;
			}	
			// Get the second explicative variable
			objElement = input.getVariables().getSingleVariable("Variable Explicativa 2");
			if (objElement != null && objElement instanceof VariableInfo)
			{
				viData = (VariableInfo) objElement;
				vtrExplicativeVariableTwo = viData.getVariableValues();
				strNameExplicativeVariableTwo = viData.getVariableName();
				if (strNameExplicativeVariableTwo == null)
				{
					toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameExplicativeVariables2"));
					return false;
				}
			}
			else
			{
				toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorExplicativeVariables2"));
				return false;
			}
			// Get the third explicative variable
			objElement = input.getVariables().getSingleVariable("Variable Explicativa 3");
			if (objElement != null && objElement instanceof VariableInfo)
			{
				viData = (VariableInfo) objElement;
				vtrExplicativeVariableThird = viData.getVariableValues();
				strNameExplicativeVariableThird = viData.getVariableName();
				if (strNameExplicativeVariableThird == null)
				{
					toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameExplicativeVariables3"));
					return false;
				}
			}
			else
			{
				toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorExplicativeVariables3"));
				return false;
			}
			//Check what kind of interaction we want
			if ( input.getOptionValue("Interaction") instanceof Integer )
			{
				intInteraction = ((Integer) input.getOptionValue("Interaction")).intValue();
			}
			else
				intInteraction = 0;
			return true;
		}
		catch(Exception ex)
		{
			// Any exception thrown while reading the input ends here, including a
			// NullPointerException when getVariables returns null, and is reported with one
			// generic message.
			toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorInGetParameters"));
			return false;
		}

	}

	/**
	 * Builds the result table as a Vector of row Vectors with six columns: source, sum of squares,
	 * degrees of freedom, mean square, F and p. Numbers are formatted through Misc.toString with 4
	 * digits. Rows with a single "-" are placed at the top, under the header and above the total.
	 */
	private void setOutput()
	{
		Vector vtrDataRow = new Vector();
		Vector vtrTotalData = new Vector();
		String strTotalResults = null;
		TextTableConversion ttcTotalResults = null;
		
		toOutput.setTechniqueClassName(strTechniqueClassName);
		toOutput.setTechniqueName(strTechniqueName);

		// new String cannot fail here because getParameters rejects null names before setOutput
		// can be reached.
		toOutput.setResultValue("Name Variable First",new String(strNameAnswerVariable));
		toOutput.setResultValue("Name Variable Second",new String(strNameExplicativeVariableOne));
		toOutput.setResultValue("Name Variable Third",new String(strNameExplicativeVariableTwo));
		toOutput.setResultValue("Name Variable Fourth",new String(strNameExplicativeVariableThird));


		toOutput.setResultValue("Number of Cases",new Integer(intNumberOfCases));

		vtrDataRow.clear();
		vtrDataRow.addElement(new String("-"));
		// vtrDataRow is cleared and reused for every row, so each row is added as a clone; adding
		// the vector itself would make every row the same object, holding whatever was written
		// last.
		vtrTotalData.addElement(vtrDataRow.clone());
		
		//	--------- Top row of the table ----------------
		vtrDataRow.clear();
		vtrDataRow.add(new String(" "));
		vtrDataRow.add(new String(LanguageSpecificManager.getLiteral("tablesumatorysquare")));
		vtrDataRow.add(new String(LanguageSpecificManager.getLiteral("tablelibertydegree")));
		vtrDataRow.add(new String(LanguageSpecificManager.getLiteral("tablesquaremean")));
		vtrDataRow.add(new String(LanguageSpecificManager.getLiteral("tablefvalue")));
		vtrDataRow.add(new String(LanguageSpecificManager.getLiteral("tablepvalue")));
		vtrTotalData.add(vtrDataRow.clone());
		vtrDataRow.clear();
		vtrDataRow.addElement(new String("-"));
		vtrTotalData.addElement(vtrDataRow.clone());

		// First Variable
		vtrDataRow.clear();
		vtrDataRow.addElement(new String(strNameExplicativeVariableOne));
		vtrDataRow.addElement(Misc.toString(dblSumatorySquareExplicativeVariableOne,4));
		vtrDataRow.addElement(Integer.toString(intLibertyDegreeExplicativeVariableOne));
		vtrDataRow.addElement(Misc.toString(dblMeanSquareExplicativeVariableOne,4));
		vtrDataRow.addElement(Misc.toString(dblFValueA,4));
		// A space is appended after every p value; the other numeric cells get none.
		vtrDataRow.addElement(Misc.toString(dblPValueA,4) + " ");
		vtrTotalData.addElement(vtrDataRow.clone());

		// Second Variable
		vtrDataRow.clear();
		vtrDataRow.addElement(new String(strNameExplicativeVariableTwo));
		vtrDataRow.addElement(Misc.toString(dblSumatorySquareExplicativeVariableTwo,4));
		vtrDataRow.addElement(Integer.toString(intLibertyDegreeExplicativeVariableTwo));
		vtrDataRow.addElement(Misc.toString(dblMeanSquareExplicativeVariableTwo,4));
		vtrDataRow.addElement(Misc.toString(dblFValueB,4));
		vtrDataRow.addElement(Misc.toString(dblPValueB,4) + " ");
		vtrTotalData.addElement(vtrDataRow.clone());

		// Third Variable
		vtrDataRow.clear();
		vtrDataRow.addElement(new String(strNameExplicativeVariableThird));
		vtrDataRow.addElement(Misc.toString(dblSumatorySquareExplicativeVariableThird,4));
		vtrDataRow.addElement(Integer.toString(intLibertyDegreeExplicativeVariableThird));
		vtrDataRow.addElement(Misc.toString(dblMeanSquareExplicativeVariableThird,4));
		vtrDataRow.addElement(Misc.toString(dblFValueC,4));
		vtrDataRow.addElement(Misc.toString(dblPValueC,4) + " ");
		vtrTotalData.addElement(vtrDataRow.clone());


		// Interactions AB, AC and BC
		if (intInteraction > 0)
		{
			// The label row is padded with five blank cells so it keeps the six-column width of
			// the other rows.
			vtrDataRow.clear();
			vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableinteractions")));
			vtrDataRow.addElement(new String(" "));
			vtrDataRow.addElement(new String(" "));
			vtrDataRow.addElement(new String(" "));
			vtrDataRow.addElement(new String(" "));
			vtrDataRow.addElement(new String(" "));
			vtrTotalData.addElement(vtrDataRow.clone());
			// Interaction AB
			vtrDataRow.clear();
			vtrDataRow.addElement(new String("A*B"));
			vtrDataRow.addElement(Misc.toString(dblSumatorySquareInteractionAB,4));
			vtrDataRow.addElement(Integer.toString(intLibertyDegreeInteractionAB));
			vtrDataRow.addElement(Misc.toString(dblMeanSquareInteractionAB,4));
			vtrDataRow.addElement(Misc.toString(dblFValueInteractionAB,4));
			vtrDataRow.addElement(Misc.toString(dblPValueInteractionAB,4) + " ");
			vtrTotalData.addElement(vtrDataRow.clone());
			// Interaction AC
			vtrDataRow.clear();
			vtrDataRow.addElement(new String("A*C"));
			vtrDataRow.addElement(Misc.toString(dblSumatorySquareInteractionAC,4));
			vtrDataRow.addElement(Integer.toString(intLibertyDegreeInteractionAC));
			vtrDataRow.addElement(Misc.toString(dblMeanSquareInteractionAC,4));
			vtrDataRow.addElement(Misc.toString(dblFValueInteractionAC,4));
			vtrDataRow.addElement(Misc.toString(dblPValueInteractionAC,4) + " ");
			vtrTotalData.addElement(vtrDataRow.clone());
			// Interaction BC
			vtrDataRow.clear();
			vtrDataRow.addElement(new String("B*C"));
			vtrDataRow.addElement(Misc.toString(dblSumatorySquareInteractionBC,4));
			vtrDataRow.addElement(Integer.toString(intLibertyDegreeInteractionBC));
			vtrDataRow.addElement(Misc.toString(dblMeanSquareInteractionBC,4));
			vtrDataRow.addElement(Misc.toString(dblFValueInteractionBC,4));
			vtrDataRow.addElement(Misc.toString(dblPValueInteractionBC,4) + " ");
			vtrTotalData.addElement(vtrDataRow.clone());
			
			// The legend mapping A, B and C to the factor names is stored as its own result, and
			// only when the pairwise interaction rows are shown.
			String str = "NOTA: A = " + strNameExplicativeVariableOne + "\n" + "      B = " + strNameExplicativeVariableTwo + "\n" + "      C = " + strNameExplicativeVariableThird;
			toOutput.setResultValue("defineValuesABC",new String(str));
			
		}
		// Interaction ABC
		if (intInteraction == 2)
		{
			// Printed only for mode 2, so a mode such as 3 gets full-model values in solve but no
			// A*B*C row.
			vtrDataRow.clear();
			vtrDataRow.addElement(new String("A*B*C"));
			vtrDataRow.addElement(Misc.toString(dblSumatorySquareInteractionABC,4));
			vtrDataRow.addElement(Integer.toString(intLibertyDegreeInteractionABC));
			vtrDataRow.addElement(Misc.toString(dblMeanSquareInteractionABC,4));
			vtrDataRow.addElement(Misc.toString(dblFValueInteractionABC,4));
			vtrDataRow.addElement(Misc.toString(dblPValueInteractionABC,4) + " ");
			vtrTotalData.addElement(vtrDataRow.clone());
		}
			
		// Remain
		vtrDataRow.clear();
        // The residual row leaves F and p blank because those are tests against this row's mean
        // square.
        vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableremainder")));
        vtrDataRow.addElement(Misc.toString(dblSumatorySquareResidualGroups,4));
        vtrDataRow.addElement(Integer.toString(intLibertyDegreeResidualGroups));
        vtrDataRow.addElement(Misc.toString(dblMeanSquareResidualGroups,4));
        vtrDataRow.addElement(new String(" "));
        vtrDataRow.addElement(new String(" "));
        vtrTotalData.addElement(vtrDataRow.clone());

        // Total
        vtrDataRow.clear();
		vtrDataRow.addElement(new String("-"));
        vtrTotalData.addElement(vtrDataRow.clone());
        vtrDataRow.clear();
        // The total row fills only the sum of squares and degrees of freedom; mean square, F and p
        // are blank.
        vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tabletotalcorr")));
        vtrDataRow.addElement(Misc.toString(dblSumatorySquareTotal,4));
        vtrDataRow.addElement(Integer.toString(intLibertyDegreeTotal));
        vtrDataRow.addElement(new String(" "));
        vtrDataRow.addElement(new String(" "));
        vtrDataRow.addElement(new String(" "));
        vtrTotalData.addElement(vtrDataRow.clone());
		
		// The rendered text and the raw row vectors are both stored, so callers can use either
		// form.
		ttcTotalResults = new TextTableConversion(vtrTotalData);
		strTotalResults = ttcTotalResults.getTable();
		toOutput.setResultValue("totalresults", strTotalResults);
		toOutput.setResultValue("Vector totalresults",vtrTotalData);
		
	}	//	End setOutput

	//Validate input vectors.
	public boolean getCorrectVariables()
	{
		// A null conversion result is reported as a response that is not quantitative.
		if (vtrDblDataAnswer == null)
		{
			toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedanswervariablequantitative"));
			return false;
		}

		CommonUtilities cuElement = new CommonUtilities();
		// The variance is taken from a separate vtrDataToVtrDouble conversion of the raw response,
		// not from vtrDblDataAnswer.
		Vector vtrDblDataAnswerAux = cuElement.vtrDataToVtrDouble(this.vtrAnswerVariable);
		statisticsFunctions statFunctions = new statisticsFunctions(vtrDblDataAnswerAux);
		// An exact 0.0 variance means every response value is equal, so there is no variation to
		// split among the factors.
		if (statFunctions.getVariance() == 0.0)
		{
			toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorAnswerVariableNotConstant"));
			return false;
		}

		// if any two of the explicative variables are the same
		if (vtrExplicativeVariableOne.equals(vtrExplicativeVariableTwo) )
		{
			toOutput.errorOcurred(LanguageSpecificManager.getLiteral("varsexplicativesmusttobedifferents"));
			return false;
		}
		if (vtrExplicativeVariableOne.equals(vtrExplicativeVariableThird) )
		{
			toOutput.errorOcurred(LanguageSpecificManager.getLiteral("varsexplicativesmusttobedifferents"));
			return false;
		}
		if (vtrExplicativeVariableTwo.equals(vtrExplicativeVariableThird) )
		{
			toOutput.errorOcurred(LanguageSpecificManager.getLiteral("varsexplicativesmusttobedifferents"));
			return false;
		}
						
		// Level checks run from all three factors down to single ones, so the message names every
		// factor that fails. Example: factors one and three with 1 level each and factor two with
		// 3 levels skip the first two checks and stop at the one-and-three message.
		if (vtrDistinctExplicativeVariableOne.size() < 2 && vtrDistinctExplicativeVariableTwo.size() < 2 && vtrDistinctExplicativeVariableThird.size() < 2)
		{
			toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexplicativevariable1and2and3minustwocategories"));
			return false;
		}
		if (vtrDistinctExplicativeVariableOne.size() < 2 && vtrDistinctExplicativeVariableTwo.size() < 2)
		{
			toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexplicativevariable1and2minustwocategories"));
			return false;
		}
		if (vtrDistinctExplicativeVariableOne.size() < 2 && vtrDistinctExplicativeVariableThird.size() < 2)
		{
			toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexplicativevariable1and3minustwocategories"));
			return false;
		}
		if (vtrDistinctExplicativeVariableTwo.size() < 2 && vtrDistinctExplicativeVariableThird.size() < 2)
		{
			toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexplicativevariable2and3minustwocategories"));
			return false;
		}
		if (vtrDistinctExplicativeVariableOne.size() < 2)
		{
			toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexplicativevariable1minustwocategories"));
			return false;
		}
		if (vtrDistinctExplicativeVariableTwo.size() < 2)
		{
			toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexplicativevariable2minustwocategories"));
			return false;
		}
		if (vtrDistinctExplicativeVariableThird.size() < 2)
		{
			toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexplicativevariable3minustwocategories"));
			return false;
		}
		return true;
	}
		
	/** Solve the Technique - defines a TechniqueInput.class type Object and
	 *  a TechniqueOutput type Object to Anova with three explicatory variables.
	 *
	 *  If any error occurs then the Technique needs to add error notifications
	 *  to the TechniqueOutput class.
	 *
	 *  @param tiInput TechniqueInput class type Object that has the variables. See
	 *  Technique API for more clarifications on this.
	 *
	 *  @return TechniqueOutput class type Object that includes the results
	 *  for the given technique.
	 */
	public TechniqueOutput solve(TechniqueInput tiInput)
	{
	
		// lsmElement is created here on each call, while every message in this class is fetched
		// through the static getLiteral.
		CommonUtilities cuElement = new CommonUtilities();
		lsmElement = new LanguageSpecificManager();
		AnovaFactorial aElement = null;


		if (getParameters(tiInput))
		{
			
			// The response is converted before validation because getCorrectVariables takes a null
			// result to mean a non-quantitative variable.
			vtrDblDataAnswer = cuElement.vtrDataToVtrVtrDouble(vtrAnswerVariable); // Answer variable converted
			
			// Levels must be extracted before getCorrectVariables, which reads their sizes.
			vtrDistinctExplicativeVariableOne = cuElement.extractDifferentElements(vtrExplicativeVariableOne); // Levels of the variable 1
			vtrDistinctExplicativeVariableTwo = cuElement.extractDifferentElements(vtrExplicativeVariableTwo); // Levels of the variable 2
			vtrDistinctExplicativeVariableThird = cuElement.extractDifferentElements(vtrExplicativeVariableThird); // Levels of the variable 3
			
			if (!getCorrectVariables())
				return toOutput;

			aElement = new AnovaFactorial(vtrExplicativeVariableOne, vtrExplicativeVariableTwo, vtrExplicativeVariableThird, vtrDblDataAnswer, strNameExplicativeVariableOne, strNameExplicativeVariableTwo, strNameExplicativeVariableThird, strNameAnswerVariable, intInteraction);

			// The level 1 feasibility check applies to every mode; modes 1 and above also pass the
			// level 2 or level 3 check below before any residual is read.
			if (!aElement.getModelPossibleInteractionLevel1())
			{
				toOutput.errorOcurred(LanguageSpecificManager.getLiteral("nopossibleexecutemodel"));
				return toOutput;
			}
			intNumberOfCases = aElement.getNumberOfCases();
			
			
			// The total sum of squares and total degrees of freedom are read first, because they
			// do not depend on the interaction mode.
			dblSumatorySquareTotal = aElement.getSST();
			intLibertyDegreeTotal = aElement.getGLT();
			// The getSSE argument follows the mode: 1.3 for mode 0, 2.3 for mode 1 and 3.0 for any
			// other mode.
			if (intInteraction == 0)
				dblSumatorySquareResidualGroups = aElement.getSSE(1.3);
			else if (intInteraction == 1)
			{
				if (!aElement.getModelPossibleInteractionLevel2())
				{
					toOutput.errorOcurred(LanguageSpecificManager.getLiteral("nopossibleexecutemodelinteraction"));
					return toOutput;
				}
				dblSumatorySquareResidualGroups   = aElement.getSSE(2.3);
			}
			else
			{
				if (!aElement.getModelPossibleInteractionLevel3())
				{
					toOutput.errorOcurred(LanguageSpecificManager.getLiteral("nopossibleexecutemodelinteraction"));
					return toOutput;
				}
				dblSumatorySquareResidualGroups = aElement.getSSE(3.0);
			}
			// The residual mean square and degrees of freedom take the mode directly rather than
			// the getSSE argument.
			dblMeanSquareResidualGroups         = aElement.getMSE(intInteraction);
			intLibertyDegreeResidualGroups      = aElement.getGLDG(intInteraction);

			dblSumatorySquareResidualGroups11 = aElement.getSSE(1.1);
			// The main-effect sum of squares, mean square and degrees of freedom getters take no
			// arguments, while the F and p getters below receive the interaction mode.
			dblSumatorySquareExplicativeVariableOne = aElement.getSSM11();

			dblSumatorySquareResidualGroups12 = aElement.getSSE(1.2);

			dblSumatorySquareExplicativeVariableTwo = aElement.getSSM12();

			dblSumatorySquareExplicativeVariableThird = aElement.getSSM13();

			dblMeanSquareExplicativeVariableOne = aElement.getMSM11();
			dblMeanSquareExplicativeVariableTwo = aElement.getMSM12();
			dblMeanSquareExplicativeVariableThird = aElement.getMSM13();

			intLibertyDegreeExplicativeVariableOne = aElement.getGLEG11();
			intLibertyDegreeExplicativeVariableTwo = aElement.getGLEG12();
			intLibertyDegreeExplicativeVariableThird = aElement.getGLEG13();

			dblFValueA    = aElement.getFValue11(intInteraction);
			dblFValueB    = aElement.getFValue12(intInteraction);
			dblFValueC    = aElement.getFValue13(intInteraction);

			dblPValueA  = aElement.getPValue11(intInteraction);
			dblPValueB  = aElement.getPValue12(intInteraction);
			dblPValueC  = aElement.getPValue13(intInteraction);

			// The interaction fields are filled only when the mode is above 0; otherwise they keep
			// their previous values, which setOutput does not print for mode 0.
			if (intInteraction > 0) 
			{
				dblSumatorySquareInteractionAB   = aElement.getSSM21();
				dblSumatorySquareInteractionAC   = aElement.getSSM22();
				dblSumatorySquareInteractionBC   = aElement.getSSM23();

				intLibertyDegreeInteractionAB  = aElement.getGLEG21();
				intLibertyDegreeInteractionAC  = aElement.getGLEG22();
				intLibertyDegreeInteractionBC  = aElement.getGLEG23();

				dblMeanSquareInteractionAB     = aElement.getMSM21();
				dblMeanSquareInteractionAC     = aElement.getMSM22();
				dblMeanSquareInteractionBC     = aElement.getMSM23();

				dblFValueInteractionAB         = aElement.getFValue21(intInteraction);
				dblFValueInteractionAC         = aElement.getFValue22(intInteraction);
				dblFValueInteractionBC         = aElement.getFValue23(intInteraction);

				dblPValueInteractionAB         = aElement.getPValue21(intInteraction);
				dblPValueInteractionAC         = aElement.getPValue22(intInteraction);
				dblPValueInteractionBC         = aElement.getPValue23(intInteraction);

				// The three-way term is read only for mode 2, matching the row condition in
				// setOutput.
				if (intInteraction == 2)
				{
					dblSumatorySquareInteractionABC   = aElement.getSSM3();

					intLibertyDegreeInteractionABC  = aElement.getGLEG3();

					dblMeanSquareInteractionABC     = aElement.getMSM3();

					dblFValueInteractionABC         = aElement.getFValue3(intInteraction);

					dblPValueInteractionABC         = aElement.getPValue3(intInteraction);

				}
			}
			// Called last, after every field it prints has been assigned for this mode.
			setOutput();

		}

		// The same output object is returned on success and on failure, with the error recorded on
		// it in the failure case.
		return toOutput;
	}
}
