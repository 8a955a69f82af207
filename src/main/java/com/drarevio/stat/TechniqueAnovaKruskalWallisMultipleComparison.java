package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.math.ParseVector;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

/**
 * Dunn-style multiple comparison after a Kruskal-Wallis test.
 * computeKruskalWallisMultipleComparison fills the fields below, and solve then turns them into
 * two text tables, so the fields must be set before solve reads them.
 */
public class TechniqueAnovaKruskalWallisMultipleComparison implements ITechnique {
	/**
	 * This is the sentinel that solve compares against. The compute step resets it at its start
	 * and overwrites it on an error, so each solve reports only its own error.
	 */
	String strStatusError = "NO ERROR";
	
	//RESULT VALUES AND AUXILIAR VALUES
	double dProbValue;
	double dStatisticOfContrast;
	double dStatisticOfContrastCorrected;
	int iGroupNumber;
	int[] iElementsByGroup;
	
	Vector vtCategories = null;
	double[] dCumulativeRank;
	double[] dE_R;
	double[] dLimits;
	double[] dDifferences;
	Vector vtExplicativeOrdered = null;
	Vector vtrDifferenceElementsExplicativeVariable = null; 
	Vector vtrOrderedExplicativeVarLikeOrderedMean = null; 
	Vector vtrOrderedMean = null;
	Vector vtrOrderedSizes = null;
	Vector vtrHomogeneos = null;
	
	//VECTORES DE DIFERENCIAS SIGNIFICATIVAS
	Vector vtrDifferences_Significatives = null;


	/**
	 * Reads the response and explanatory variables, runs the computation and, if no error was
	 * recorded, builds a group table (size, average rank, homogeneous groups) and a pairwise
	 * contrast table.
	 */
	public TechniqueOutput solve(TechniqueInput tiInput) {

		Vector vtrDataRow = new Vector();
		Vector vtrTotalData = new Vector();		
		String strTotalResults = null;
		TextTableConversion ttcTotalResults = null;
		LanguageSpecificManager lsmLanguage = new LanguageSpecificManager();
		
		TechniqueOutput toOutput= new TechniqueOutput();
		
		//INITIAL INPUT VALUES 
		Vector vData=tiInput.getVariables().getSingleVariable("Variable Respuesta").getVariableValues(); 				
		Vector vExplicative=tiInput.getVariables().getSingleVariable("Variable Explicativa").getVariableValues();				
		int intOptionSelected=0;
		
		// A missing or non-Integer option falls back to 0, the only option that gets a label.
		Object objElement=tiInput.getOptionValue("Type Option");
		if(objElement != null && objElement instanceof Integer)
			intOptionSelected=((Integer)objElement).intValue();
		else
			intOptionSelected=0;				
				
		double dblConfidenceLevel=0;
		objElement=tiInput.getOptionValue("Nivel Confianza");
		// The level is a percentage such as 95, not a fraction; cltLimits converts it.
		if(objElement != null && objElement instanceof Double)
			dblConfidenceLevel=((Double)objElement).doubleValue();	
		else
			dblConfidenceLevel=95;
				
				
		//***************************************************************
		//RESOLUTION TECHNIQUE AND ACCORDING TO THE INITIAL INPUT VALUES
		//***************************************************************
		//COMPUTE KRUSKAL-WALLIS MULTIPLE COMPARISON
		computeKruskalWallisMultipleComparison(vData, vExplicative , dblConfidenceLevel);
		//***************************************************************
				
		//************************************************
		//CHECKING FOR ERRORS DEFINITION AND TREATMENT
		//************************************************
		if(strStatusError.compareTo("NO ERROR")!=0) {
			toOutput.errorOcurred(strStatusError);
		}
		else {
			toOutput.setResultValue("Name Variable First", tiInput.getVariables().getSingleVariable("Variable Respuesta").getVariableName());
			toOutput.setResultValue("Name Variable Second", tiInput.getVariables().getSingleVariable("Variable Explicativa").getVariableName());
			toOutput.setResultValue("Number of Cases", new Integer(vData.size()));
			toOutput.setResultValue("Confidence Interval", new Double(dblConfidenceLevel));
						
			toOutput.setResultValue("strConfidenceInterval", new Double(dblConfidenceLevel).toString());
			toOutput.setResultValue("Confidence Interval", new Double(dblConfidenceLevel));
			
			if(intOptionSelected==0)
				toOutput.setResultValue("Type Option", new String(lsmLanguage.getLiteral("Dunn")));
			
			//FIRST TABLE
			vtrDataRow.addElement(new String("-"));
			vtrTotalData.addElement(vtrDataRow.clone());			
			vtrDataRow=new Vector();
			vtrDataRow.addElement(new String(tiInput.getVariables().getSingleVariable("Variable Respuesta").getVariableName()));
			vtrDataRow.addElement(new String("N"));
			vtrDataRow.addElement(new String(lsmLanguage.getLiteral("tableaveragerank")));
			vtrDataRow.addElement(new String(new StringBuilder(String.valueOf(String.valueOf(lsmLanguage.getLiteral("dialoghomogeneos")))).append(" ").toString()));
			vtrTotalData.addElement(vtrDataRow.clone());
			vtrDataRow=new Vector();
			vtrDataRow.addElement(new String("-"));
			vtrTotalData.addElement(vtrDataRow.clone());			
			
			
			//Now we consider only the differents Explicative values
			CommonUtilities util = new CommonUtilities(); 
			// Gives one row per distinct explanatory value. The cells come from the ordered
			// vectors built during computation, which hold one entry per distinct value in the
			// same count.
			Vector vtrDifferenceElementsExplicativeVariable = util.extractDifferentElements(vExplicative);
			for(int i = 0; i< vtrDifferenceElementsExplicativeVariable.size(); i++) {
				vtrDataRow = new Vector();				
				vtrDataRow.addElement(new String((String)vtrOrderedExplicativeVarLikeOrderedMean.elementAt(i)));
				vtrDataRow.addElement(Integer.toString(((Integer)vtrOrderedSizes.elementAt(i)).intValue()));
				String strMean = Misc.toString(((Double)vtrOrderedMean.elementAt(i)).doubleValue(), 4);
				vtrDataRow.addElement(new StringBuilder(String.valueOf(String.valueOf(strMean))).append(" ").toString()); 
				vtrDataRow.addElement(new String(new StringBuilder(String.valueOf(String.valueOf((String)vtrHomogeneos.elementAt(i)))).append(" ").toString()));
				vtrTotalData.addElement(vtrDataRow.clone());	
			}
			
			vtrDataRow=new Vector();
			vtrDataRow.addElement(new String("-"));
			vtrTotalData.addElement(vtrDataRow.clone());			
			
			ttcTotalResults = new TextTableConversion(vtrTotalData);			
			strTotalResults = ttcTotalResults.getTable();
			toOutput.setResultValue("totalresults1", strTotalResults);	
			toOutput.setResultValue("Vector Total Results1", vtrTotalData.clone());			
		
			vtrDataRow.clear();
			vtrTotalData.clear();
			vtrDataRow.addElement(new String("-"));
			vtrTotalData.addElement(vtrDataRow.clone());
			vtrDataRow=new Vector();
			vtrDataRow.addElement(new String(lsmLanguage.getLiteral("contrast")));
			vtrDataRow.addElement(new String(lsmLanguage.getLiteral("diference")));
			vtrDataRow.addElement(new String(lsmLanguage.getLiteral("limits")));			
			vtrTotalData.addElement(vtrDataRow.clone());			
			vtrDataRow=new Vector();
			vtrDataRow.addElement(new String("-"));			
			vtrTotalData.addElement(vtrDataRow.clone());
				
			int intLinealCounter=0; 			
			// The pairs are walked as i<j, the same order cltDifferences and cltLimits use, so
			// intLinealCounter lines up with their entries.
			vtExplicativeOrdered = util.extractDifferentElements(vtExplicativeOrdered);
			for(int i=0; i<vtExplicativeOrdered.size()-1; i++) {
				for(int j=i+1; j<vtExplicativeOrdered.size(); j++) {
					vtrDataRow.clear();
					// The label names group i first, matching the difference stored for this slot,
					// average rank i minus average rank j.
					vtrDataRow.addElement(new StringBuilder(String.valueOf(String.valueOf((new StringBuffer(String.valueOf(String.valueOf(new String((String)vtExplicativeOrdered.elementAt(i)))))).append(" VS ").append(new String((String)vtExplicativeOrdered.elementAt(j)))))).toString()); 
					// The "*" or blank mark is put in front of both the difference and the limit.
					vtrDataRow.addElement(new StringBuilder(String.valueOf(String.valueOf(vtrDifferences_Significatives.elementAt(intLinealCounter)))).
												append(String.valueOf(String.valueOf(Misc.toString(dDifferences[intLinealCounter], 4)))).toString()); 
					vtrDataRow.addElement(new StringBuilder(String.valueOf(String.valueOf(vtrDifferences_Significatives.elementAt(intLinealCounter)))).
												append(String.valueOf(String.valueOf(Misc.toString(dLimits[intLinealCounter], 4)))).toString());
					intLinealCounter++;
					vtrTotalData.addElement(vtrDataRow.clone());			
				}
			}
			vtrDataRow=new Vector();
			vtrDataRow.addElement(new String("-"));			
			vtrTotalData.addElement(vtrDataRow.clone());
			
			ttcTotalResults = new TextTableConversion(vtrTotalData);			
			strTotalResults = ttcTotalResults.getTable();
			toOutput.setResultValue("totalresults2", strTotalResults);
			toOutput.setResultValue("Vector Total Results2", vtrTotalData);
			toOutput.setResultValue("Text Note", new String(lsmLanguage.getLiteral("anovamultiplecomparisontextnote")));			
		}//else
		return toOutput;	
	}//solve
	
	
		
	/**
	 * Fills the result fields or sets strStatusError and returns early. Expects one explanatory
	 * value per response value.
	 */
	public void computeKruskalWallisMultipleComparison(Vector vtData, Vector vtExplicative, double dblConfidenceLevel){		
		LanguageSpecificManager lsmLanguage = new LanguageSpecificManager();
		//VALUES (aux.)
		strStatusError = "NO ERROR";
		double dRank[];
		double[] dData;		
		double[] dDataIni=ParseVector.toArrayDouble(vtData);		
		
		// A null here means the response could not be read as numbers.
		if(dDataIni==null){
			strStatusError=lsmLanguage.getLiteral("errorexpectedanswervariablequantitative");
			return;
		}
		else {			
			int N = dDataIni.length;
			
			//When the answer variable is sort we change the order in which the data of the
			//explicative variable are, consequently N values are interchanged
			//We use an auxilar vector and its appropiate method in order to answer variable
			dData = sortInputData(dDataIni,N,vtExplicative);
			
			dRank = new double[N];
			//Compute ranks
			Vector vtrData = ParseVector.toVector(dData);			
			Vector vtrDistinctData = ParseVector.getDifferentValues(vtrData);
			// Rejecting a constant response also keeps the tie-correction denominator nonzero:
			// with all N values tied the correction equals N^3-N.
			if(vtrDistinctData==null || vtrDistinctData.size()==1) {
				strStatusError=lsmLanguage.getLiteral("errorAnswerVariableNotConstant");
				return;	
			}
			else {
				Stats stat = new Stats(vtrData);
				stat.getRank(dRank);
			}
			
			CommonUtilities util = new CommonUtilities();
			// This sorted order must match the category order sortInputData used, because group
			// i's ranks are taken as the next block of positions.
			vtExplicativeOrdered = util.orderData(vtExplicative);
			//METHOD TO KNOW HOW MANY ELEMENTS OF EACH GROUP THERE ARE
			Vector vtGroups = ParseVector.countElementsTimes(vtExplicativeOrdered); 
																							
			iGroupNumber=vtGroups.size();	//FIRST VALUE AUX IMPORTANT
			
			// With one group there are no pairs and the chi-square has 0 degrees of freedom.
			if(iGroupNumber==1){
				strStatusError=lsmLanguage.getLiteral("errorExplicativeVariableOneGroup");
				return;
			}
			
			dCumulativeRank=new double[iGroupNumber];
			iElementsByGroup = new int[iGroupNumber];
			
			// Groups occupy consecutive positions. With counts 3 and 2, group 0 sums ranks 0..2
			// and group 1 sums ranks 3..4.
			int iLastIndex=0;
			for(int i=0; i < iGroupNumber; i++) {
				iElementsByGroup[i] = ((Integer)vtGroups.get(i)).intValue();
				for(int j=0; j < iElementsByGroup[i]; j++)
					dCumulativeRank[i]= dCumulativeRank[i] + dRank[j + iLastIndex];
				iLastIndex +=iElementsByGroup[i];
			}			
			
			//ESPERANZAS Y MEDIAS
			dE_R=new double[iGroupNumber];
			double dR_M[]= new double[iGroupNumber];
			
			for(int i=0; i<iGroupNumber; i++){	
				// Expected rank sum under no effect, n_i(N+1)/2. For n_i=3 and N=5 it is 9.
				dE_R[i]= (double)(iElementsByGroup[i]*(N+1))/2.0;
				dR_M[i]=dCumulativeRank[i]/iElementsByGroup[i];
			}
			
			//STATISTIC OF CONTRASTE						
			dStatisticOfContrast = 0;
			for(int i=0; i<iGroupNumber;i++)
				dStatisticOfContrast += (double)1/iElementsByGroup[i]*Math.pow((dCumulativeRank[i]-dE_R[i]), 2);						
			
			// H = 12/(N(N+1)) * sum of (R_i-E_i)^2/n_i. The sum above adds into the field, which
			// is set to 0 just before the loop.
			dStatisticOfContrast= ((double)12/(N*(N+1)))*dStatisticOfContrast;
							
			//CORRECT STATISTIC BY TIES
			double dCorrection = 0;
			// Each value shared by t>1 observations adds t^3-t. For N=5 with one tied pair, the
			// correction is 6 and the divisor is 1-6/120=0.95.
			Vector vtTimes = ParseVector.countElementsTimes(ParseVector.toVector(dData));
			for(int i=0; i<vtTimes.size(); i++) {
				int iElementTimes = ((Integer) vtTimes.get(i)).intValue();
				if(iElementTimes > 1)
					dCorrection += Math.pow(iElementTimes, 3) - iElementTimes;		
			}
			dStatisticOfContrastCorrected = dStatisticOfContrast /
														(1 - dCorrection /
																(Math.pow(N, 3) - N));
					
			//PROBABILITY VALUE
			dProbValue=1-Distributions.Chi2UnilatLeft(dStatisticOfContrastCorrected, iGroupNumber-1);
				
			//Limits
			dLimits = cltLimits(dblConfidenceLevel, dStatisticOfContrastCorrected, dCorrection, iGroupNumber, iElementsByGroup, N);
			
			//Differences
			dDifferences = cltDifferences(dR_M, iGroupNumber);
			
			//Compute "difference - significative"
			vtrDifferences_Significatives = cltDifferencesSignificatives(ParseVector.toVector(dDifferences), ParseVector.toVector(dLimits)); 
			
			///////////////////
			// NECESITAMOS NUEVOS MODELOS MEDIAS Y VARIABLE EXPLICATIVA EN EL ORDEN CORRESPONDIENTE 
			// PARA DETERIMNAR LA LISTA DE GRUPOS HOMOGENEOS
			Vector vtrR_M=ParseVector.toVector(dR_M);
			Vector vtrElementsByGroup = ParseVector.toVector(iElementsByGroup);
			AnovaHomogeneanGroups hgElement = new AnovaHomogeneanGroups();
			vtrDifferenceElementsExplicativeVariable = util.extractDifferentElements(vtExplicativeOrdered);
			// Index 0 of the result is read as the means, 1 as the labels and 2 as the sizes, all
			// in the same order.
			Vector orderedVectors = hgElement.orderThreeVectors(vtrR_M, vtrDifferenceElementsExplicativeVariable, vtrElementsByGroup); 
			vtrOrderedExplicativeVarLikeOrderedMean = (Vector) orderedVectors.elementAt(1);
			vtrOrderedMean = (Vector) orderedVectors.elementAt(0); 
			vtrOrderedSizes = (Vector) orderedVectors.elementAt(2);		
			
			//DETERMINE EL VECTOR OF HOMOGENEOUS GROUPS
			//First we need the list of the means and the list of variable explicative on the corresponding order		
			Vector vtrDifferences = ParseVector.toVector(dDifferences);
			Vector vtrLimits = ParseVector.toVector(dLimits);
			vtrHomogeneos = hgElement.cltHomogeneos(0, 
					vtrOrderedExplicativeVarLikeOrderedMean.size(), 
					0, 
					vtrOrderedMean,
					vtrDifferences,
					vtrLimits);
		}
	}//computeKruskalWallisMultipleComparison method	
	
	
	
	/**
	 *	This method computes the limits of the multiple comparison for every pair of groups
	 *	from the normal quantile adjusted by the number of comparisons and the tie correction
	 */
	public double[] cltLimits(double dblConfidenceLevel, 
									double dblStatisticCorrectedByPairs,
									double dCorrection,
									int intNumberOfGroups, 
									int[] iElementsByGroup,
									int intTotalElements) {
		// Only the first k(k-1)/2 slots are filled, one per pair i<j; the rest stay 0.
		double[] result = new double[intNumberOfGroups * (intNumberOfGroups - 1)];		
		// Converts a percentage level to alpha, so 95 becomes 0.05.
		dblConfidenceLevel = (100 - dblConfidenceLevel)/100;
		double dblDenominador = ((double) intNumberOfGroups)*(((double) intNumberOfGroups - 1));
		// Alpha is split over k(k-1) tails. For k=3 and alpha=0.05 the quantile is taken at
		// 1-0.05/6, about 0.9917.
		double dblStatistic = (1-(dblConfidenceLevel)/(dblDenominador));
		double dblProb = Distributions.invNormal(dblStatistic);
		int cont = 0;
		for(int i=0; i<intNumberOfGroups; i++) {
			for(int j=i+1; j<intNumberOfGroups; j++) {
				double firstOp = ((double)1/(12*(intTotalElements - 1)));				
				double secondOp = intTotalElements*(Math.pow(intTotalElements, 2) - 1) - dCorrection;
				double thirdOp = (((double) 1 / iElementsByGroup[i]) + ((double)1 / iElementsByGroup[j]));
				// Limit = z * sqrt((N(N^2-1)-C)/(12(N-1)) * (1/n_i+1/n_j)), which is the
				// tie-corrected rank variance.
				double dblActualResult = Math.sqrt(firstOp * secondOp * thirdOp);
				result[cont] = dblProb * dblActualResult;
				cont++;
			}
		}
		return result;
	}
	
	/**
	 * Thismethod compute the differences between the Average Cumulative Ranks of all the groups
	 * @param dblAverageRanks. Average cumulative ranks of all the groups of the explicative variable
	 * @param intNumberOfGroups Number of groups of the explicative variable
	 * @return A vector of differences
	 */
	public double[] cltDifferences(double[] dblAverageRanks, int intNumberOfGroups) {
		// Same layout as cltLimits: pair slots in i<j order, and the unused tail stays 0.
		double[] result = new double[intNumberOfGroups * (intNumberOfGroups - 1)];
		int cont = 0;
		for(int i=0; i<intNumberOfGroups; i++) {
			for(int j=i+1; j<intNumberOfGroups; j++) {
				result[cont] = dblAverageRanks[i] - dblAverageRanks[j];				
				cont++;
			}
		}
		return result;
	}
	
	
		private Vector cltDifferencesSignificatives(Vector vtrDifferences, Vector vtrLimits) {
		double dblLimitValue;
		double dblDifferenceValue;
		
		Vector vtrResult = new Vector();
		for(int i=0; i<vtrLimits.size(); i++) {
			dblLimitValue = ((Double)vtrLimits.elementAt(i)).doubleValue();
			dblDifferenceValue = ((Double)vtrDifferences.elementAt(i)).doubleValue();
			// A difference equal to the limit counts as significant.
			if(Math.abs(dblLimitValue) > Math.abs(dblDifferenceValue))
				vtrResult.addElement(new String(" "));
			else
				vtrResult.addElement(new String("*"));
		}
		return vtrResult;
	}

	
	/**
	 * This method sorts the vector 'dData', which has the data for the answer variable, so that
	 * the values are grouped by the categories of 'vtExplicative' taken in order. For this task
	 * the Vector 'vtCategories' holds the different categorical elements of vtExplicative.
	 * @param dData answer values
	 * @param N number of answer values
	 * @param vtExplicative explicative values, one per answer value
	 * @return the answer values grouped by ordered category
	 */
	public double[] sortInputData(double[] dData, int N, Vector vtExplicative) {
		// Categories are compared with equals. Values keep their input order within each category,
		// and the loop costs categories times N.
		vtCategories = ParseVector.getDifferentValues(vtExplicative);
		CommonUtilities utils = new CommonUtilities();
		Vector vtOrderedCategories = utils.orderData(vtCategories);
		double[] dSortData = new double[N];
		int iSortIndex=0;
		for (int j=0; j<vtOrderedCategories.size(); j++) {
			for (int i=0; i<N; i++) {
				if (vtExplicative.get(i).equals(vtOrderedCategories.get(j))) {
					dSortData[iSortIndex] = dData[i]; 
					iSortIndex++;
				}
			}
		}
		return dSortData;
	}
}
