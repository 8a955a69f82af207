package com.drarevio.stat;

import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

/**
 * This class implements the McNemar method to given two paired vectors
 * with two categories each, together with the Kappa agreement index
 */
public class TechniqueAnalisysMcNemar implements ITechnique
{
	// Name of technique
	private String strTechniqueName = null;

	// Class Name
	private String strTechniqueClassName = null;

	// First variable observed
	Vector vtrData1 = null;

	// Second variable observed
	Vector vtrData2 = null;

	// Vector of kappa values: dKappa( Agree index), dStatZ, dPValue
	Vector vtrKappa = null;

	String strNameData1 = "";
	String strNameData2 = "";

	//Size of problem
	int intSize = 0;

	// Value of aproximation statistic ZContraste
	double dblContrastStatistic = 0.0;

	// Value of P-Value
	double dblPValue = 0.0;

	// Output of Technique
	TechniqueOutput toOutput = null;

	/**
	 * TechniqueAnalisysMcNemar constructor
	 */
	public TechniqueAnalisysMcNemar()
	{
		toOutput = new TechniqueOutput();
	}

	/**
	 * Private method. It gets his parameters from
	 * the TechniqueInput object
	 * @param tiInput the technique input
	 */
	private boolean getParameters(TechniqueInput tiInput)
	{
		String strErrorMessage = null;
		Object objElement = null;
		VariableInfo viData1 = null;
		VariableInfo viData2 = null;

		LanguageSpecificManager lsmManager = new LanguageSpecificManager();

		try
		{

			strTechniqueClassName = tiInput.getTechniqueClassName();
			strTechniqueName = tiInput.getTechniqueName();

			objElement = tiInput.getVariables().getSingleVariable("1\u00aa Variable Pareada");
			if (objElement != null && objElement instanceof VariableInfo)
			{
				viData1 = (VariableInfo) objElement;
				vtrData1 = viData1.getVariableValues();
				strNameData1 = viData1.getVariableName();
				if (strNameData1 == null)
				{
					strErrorMessage = LanguageSpecificManager.getLiteral("errorNameVariable1Pareada");
					toOutput.errorOcurred(strErrorMessage);
					return (false);
				}
			}
			else
			{
				strErrorMessage = LanguageSpecificManager.getLiteral("errorVariable1Pareada");
				toOutput.errorOcurred(strErrorMessage);
				return (false);
			}

			objElement = tiInput.getVariables().getSingleVariable("2\u00aa Variable Pareada");
			if (objElement != null && objElement instanceof VariableInfo)
			{
				viData2 = (VariableInfo) objElement;
				vtrData2 = viData2.getVariableValues();
				strNameData2 = viData2.getVariableName();
				if (strNameData2 == null)
				{
					strErrorMessage = LanguageSpecificManager.getLiteral("errorNameVariable2Pareada");
					toOutput.errorOcurred(strErrorMessage);
					return (false);
				}
			}
			else
			{
				strErrorMessage = LanguageSpecificManager.getLiteral("errorVariable2Pareada");
				toOutput.errorOcurred(strErrorMessage);
				return (false);
			}

			return (true);
		}
		catch (Exception e)
		{
			strErrorMessage = LanguageSpecificManager.getLiteral("errorInGetParameters");
			toOutput.errorOcurred(strErrorMessage);
			return (false);
		}

	}

	/**
	 * Private method. It sets his parameters to
	 * the TechniqueOutput object
	 */
	private void setOutput()
	{
		toOutput.setResultValue("Name Variable First", new String(strNameData1));
		toOutput.setResultValue("Name Variable Second", new String(strNameData2));
		toOutput.setResultValue("dSize", new Integer(intSize));
		toOutput.setResultValue("dStatZ", new Double(dblContrastStatistic));
		toOutput.setResultValue("dPValue", new Double(dblPValue));

		toOutput.setResultValue("dKappa", (Double) vtrKappa.get(0));
		toOutput.setResultValue("dStatContZKappa", (Double) vtrKappa.get(1));
		toOutput.setResultValue("dPvalueKappa", (Double) vtrKappa.get(2));
	}

	/**
	 * boolean compareCategoriesVectors( Vector )
	 * Method compare categories in two vectors
	 * %@ return bolean
	 * %@ param  vtr1 and vtr2
	 */
	public boolean compareCategoriesVectors(Vector vtr1, Vector vtr2)
	{
		Object objElement1 = null;
		Object objElement2 = null;

		int j = 0;
		boolean exit1 = false;
		boolean exit2 = false;

		// Every element of vtr1 must appear in vtr2, compared as Strings ignoring case. An empty
		// vtr1 returns true.
		for (int i = 0; i < vtr1.size() && !exit1; i++)
		{
			objElement1 = vtr1.elementAt(i);

			// j stays at the index of the match when one is found
			j = 0;
			while (j < vtr2.size() && !exit2)
			{
				objElement2 = vtr2.elementAt(j);

				if (((String) objElement1).compareToIgnoreCase((String) objElement2) == 0)
				{
					exit2 = true;
					// Jumps back to the loop test, which now fails, so j keeps the match index.
					continue;
				}
				j++;
			}

			// j reaching the end means the element has no match in vtr2.
			if (j == vtr2.size())
			{
				return (false);
			}

			// Reset so the next element gets a fresh search.
			exit2 = false;
		}
		return (true);
	}


	/**
	 * dobule extractProbabilityDistributionFunction( double )
	 * Method calculate the probability distributin function to Normal Standar
	 * distribution
	 * %@ return double distributionReduced
	 * %@ param  dblValue
	 */
	private double extractProbabilityDistributionFunction(double dblValue)
	{
		// Standard normal left-tail probability; callers double the upper tail of |z| for a
		// two-sided p-value.
		return (Distributions.normalUnilatLeft(dblValue));
	}

	/**
	* TechniqueOutput solve( TechniqueInput tiInput )
	* @param tiInput TechniqueInput
	* Method solve the McNemar method
	 * @return the result of the solution to the problem
	*/
	public TechniqueOutput solve(TechniqueInput tiInput)
	{
		Vector vtrDifferenceRows = null;
		Vector vtrDifferenceColumns = null;

		int intAddElementBElementC = 0;
		CommonUtilities utils = new CommonUtilities();
		LanguageSpecificManager lsmManager = new LanguageSpecificManager();

		if (this.getParameters(tiInput))
		{
			// The two variables are paired, so they must have the same number of observations.
			if (vtrData1.size() == vtrData2.size())
			{
				vtrDifferenceRows = utils.extractDifferentElements(vtrData1);

				vtrDifferenceColumns = utils.extractDifferentElements(vtrData2);

				// McNemar needs exactly two distinct categories in each variable, giving a 2x2
				// table.
				if (vtrDifferenceColumns.size() == 2 && vtrDifferenceRows.size() == 2)
				{
					// Both variables must use the same two categories, ignoring case.
					if (this.compareCategoriesVectors(vtrDifferenceColumns, vtrDifferenceRows))
					{
						intSize = vtrData1.size();

						// The columns take the first variable's category order, so the diagonal holds
						// the concordant pairs.
						if (((String) vtrDifferenceColumns.elementAt(0)).compareToIgnoreCase((String) vtrDifferenceRows.elementAt(0)) != 0)
							vtrDifferenceColumns.addElement(vtrDifferenceColumns.remove(0));

						int[][] intDataMatrix = utils.insertInfo(vtrData1, vtrData2, vtrDifferenceRows, vtrDifferenceColumns);

						// Cells [0][1] and [1][0] are the off-diagonal, discordant pairs.
						intAddElementBElementC = intDataMatrix[0][1] + intDataMatrix[1][0];
						if (intAddElementBElementC != 0)
						{
							// Equal to (b - c) / sqrt(b + c). With b=10 and c=4: 3 / (0.5 * 3.742)
							// = 1.604. The zero check above prevents division by zero.
							dblContrastStatistic = (intDataMatrix[0][1] - 0.5 * intAddElementBElementC) / (0.5 * Math.sqrt(intAddElementBElementC));
							dblPValue = 2 * (1 - this.extractProbabilityDistributionFunction(Math.abs(dblContrastStatistic)));

							// Kappa is computed only when the test itself succeeds.
							vtrKappa = this.calculateKappa(intDataMatrix);

							this.setOutput();

							return (toOutput);
						}
						else
						{
							toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorAddSecondaryDiagonalEquals0"));
							return (toOutput);
						}
					}
					else
					{
						toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errortwovectorhavedistincttwocategories"));
						return (toOutput);
					}
				}
				else
				{
					toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedtwocategories"));
					return (toOutput);
				}
			}
			else
			{
				toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorsamenumberelements"));
				return (toOutput);
			}

		}

		return (toOutput);
	}

	/**
	* Vector calculateKappa( int[][] )
	* Method calculate the Kappa index and dStatContZKappa and dPValueKappa for
	* this kind of data
	* @param intDataMatrix  matrix with the data of the problem
	* @return vtrKappa with the Kappa value
	*/
	private Vector calculateKappa(int[][] intDataMatrix)
	{
		// Values for Kappa calculate
		double dblP0 = 0.0;
		double dblPc = 0.0;

		double dblK = 0.0;
		double dblP = 0.0;
		double dblAux = 0.0;
		double dblZ = 0.0;
		int inta;
		int intb;
		int intc;
		int intd;
		int intc2 = 0;
		int intN = 0;
		int intc1;
		int intr1;
		int intr2;

		Vector vtrResult = new Vector();

		// a and d are the agreement cells, b and c the disagreements; r and c below are the row
		// and column totals.
		inta = intDataMatrix[0][0];
		intb = intDataMatrix[0][1];
		intc = intDataMatrix[1][0];
		intd = intDataMatrix[1][1];

		// Calculate Rows: intr1 intr2
		intr1 = inta + intb;
		intr2 = intc + intd;

		// Calculate Columns: intc1 intc2
		intc1 = inta + intc;
		intc2 = intb + intd;

		//"Muestras Usadas"
		intN = intr1 + intr2;

		// dblPCero: rate muestras bien clasificadas
		dblP0 = (double) ( inta + intd ) / (double) intN;

		//  dblPC: valora el acuerdo por azar
		dblPc = ( intr1 * intc1 + intr2 * intc2 ) / Math.pow(intN, 2);

		// Calculate the Kappa Value
		dblK = ( dblP0 - dblPc ) / ( 1 - dblPc );

		// setOutput reads kappa, Z and p-value by index 0, 1, 2, so this order must stay. Example:
		// a=20, b=10, c=4, d=16 give N=50, P0=0.72, Pc=1240/2500=0.496, K=0.224/0.504=0.444.
		vtrResult.add(new Double(dblK));

		// Calculate the Z
		dblAux = Math.sqrt(dblPc / ( intN * (1 - dblPc) ));

		// With the same numbers the divisor is sqrt(0.496 / 25.2) = 0.140, so Z is about 3.17.
		dblZ = dblK / dblAux;
		vtrResult.add(new Double(dblZ));

		// Calculate the P-Value
		dblP = 2 * ( 1 - this.extractProbabilityDistributionFunction(Math.abs(dblZ)) );

		vtrResult.add(new Double(dblP));
		return (vtrResult);
	}
}
