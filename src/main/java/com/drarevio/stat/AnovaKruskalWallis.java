/*
 * Runs a Kruskal–Wallis rank test of a quantitative response across the categories of an
 * explanatory variable. solve reads the two variables from the TechniqueInput and calls
 * computeKruskalWallis. It then reads the group counts, rank sums, mean ranks, statistics and
 * p-value that this call left in the instance fields, so those fields only hold a result after a
 * run that leaves strStatusError at "NO ERROR". computeKruskalWallis reorders the response by
 * category through sortInputData, ranks it, sums ranks over consecutive group slices and applies a
 * tie correction before the chi-square lookup.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.math.ParseVector;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

/**
 * The class AnovaKruskalWallis implements the <I>framework</I> code for statistical
 * calculation. The declaration of this class is "public",
 * so the code can be called from other areas of the package.
 *
 */
public class AnovaKruskalWallis implements ITechnique {
	
	/**
	 * solve compares this against the literal "NO ERROR"; any other text is handed to errorOcurred
	 * as the message and no results are set.
	 */
	String strStatusError = "NO ERROR";
	double dProbValue, dStatisticOfContrast, dStatisticOfContrastCorrected;
	int iGroupNumber;
	int [] iElementsByGroup;
	Vector vtCategories = null;
	/**
	 * dE_R holds each group's expected rank sum and dR_M its mean rank, both indexed like
	 * iElementsByGroup.
	 */
	double [] dCumulativeRank,dE_R,dR_M;			
	/**
	 * Main method.
	 *
	 * @param tiInput <code>TechniqueInput</code> object which contains the information (data and Id
	 * of selected variables) specified by user.
	 * @return TechniqueOutput object which contains the result of the
	 * <I>statistical calculation</I>.
	 */
	public TechniqueOutput solve(TechniqueInput tiInput) {	
		
		//Auxiliar Variables
		Vector vtrDataRow= new Vector(), vtrTotalData=new Vector();
		String strTotalResults=null;
		TextTableConversion ttcTotalResults=null;
		
		LanguageSpecificManager lsmLanguateSpecificManager = new LanguageSpecificManager();
		TechniqueOutput toOutput = new TechniqueOutput();
		
		// Answer Variable
		Vector vData = tiInput.getVariables().getSingleVariable("Variable Respuesta").getVariableValues();
		// Explicative Variable
		Vector vExplicative = tiInput.getVariables().getSingleVariable("Variable Explicativa").getVariableValues();
		// This call must come before any field read below, since it fills them.
		computeKruskalWallis(vData, vExplicative);
		// In case the error happened.
		if (strStatusError.compareTo("NO ERROR")!=0)
			toOutput.errorOcurred(strStatusError);
		else {
			//Result values
			toOutput.setResultValue("Name Variable First", tiInput.getVariables().getSingleVariable("Variable Respuesta").getVariableName());
			toOutput.setResultValue("Name Variable Second", tiInput.getVariables().getSingleVariable("Variable Explicativa").getVariableName());
			toOutput.setResultValue("Size", new Integer(vData.size()));
			toOutput.setResultValue("Group Number",new Integer(iGroupNumber));
			toOutput.setResultValue("Categories",new Vector(vtCategories));
			toOutput.setResultValue("Elements",ParseVector.toVector(iElementsByGroup));
			toOutput.setResultValue("Cumulative Ranks",new Vector(ParseVector.toVector(dCumulativeRank)));
			toOutput.setResultValue("Media Ranks",new Vector(ParseVector.toVector(dR_M)));
			
			//Now, let's create a visual table that will display the values of some selected
			//	dStatistics of the data. The object of the class TextTableConversion will
			//	allow the display of this data.
			vtrDataRow = new Vector();
			vtrDataRow.addElement(new String("-"));
			vtrTotalData.addElement(vtrDataRow.clone());
			vtrDataRow = new Vector();
			vtrDataRow.addElement(new String(lsmLanguateSpecificManager.getLiteral("tablegroups")));
			vtrDataRow.addElement(new String(lsmLanguateSpecificManager.getLiteral("tableN")));
			vtrDataRow.addElement(new String(lsmLanguateSpecificManager.getLiteral("tablecumulativeranks")));
			vtrDataRow.addElement(new String(lsmLanguateSpecificManager.getLiteral("tablemediaranks")));
			vtrTotalData.addElement(vtrDataRow.clone());
			
			vtrDataRow = new Vector();
			vtrDataRow.addElement(new String("-"));
			vtrTotalData.addElement(vtrDataRow.clone());
			
			// The row index i is shared by vtCategories, iElementsByGroup and dCumulativeRank, so
			// this relies on the group counts following the same order as the categories.
			for (int i = 0; i < vtCategories.size(); i++) {
				vtrDataRow = new Vector();
				vtrDataRow.addElement(new String((String)vtCategories.elementAt(i)));
				vtrDataRow.addElement(new String(Integer.toString(iElementsByGroup[i]) + " "));
			    vtrDataRow.addElement(new String(Misc.toString(dCumulativeRank[i],4)+" "));
			    // Mean rank is recomputed here from the rank sum and count, giving the same value
			    // as dR_M.
			    vtrDataRow.addElement(new String(Misc.toString(dCumulativeRank[i]/iElementsByGroup[i],4)+" "));
				vtrTotalData.addElement(vtrDataRow.clone());
			}
			vtrDataRow = new Vector();
			vtrDataRow.addElement(new String("-"));
			vtrTotalData.addElement(vtrDataRow.clone());
			
			ttcTotalResults = new TextTableConversion(vtrTotalData);
			strTotalResults = ttcTotalResults.getTable();
			toOutput.setResultValue("totalresults", strTotalResults);
			toOutput.setResultValue("Vector Total Results", vtrTotalData);
			
			toOutput.setResultValue("Contrast Statistic", new Double(dStatisticOfContrast));
			toOutput.setResultValue("Corrected Contrast Statistic", new Double(dStatisticOfContrastCorrected));
			// k−1 degrees of freedom, the same value passed to the chi-square lookup.
			toOutput.setResultValue("DoF", new Integer(iGroupNumber-1));
			toOutput.setResultValue("p-value", new Double(dProbValue));
		}
		return toOutput;
	}
	
	
	
	public void computeKruskalWallis(Vector vtData, Vector vtExplicative)
	{
		// The reset keeps an error from an earlier call on this instance from masking a later
		// successful run.
		strStatusError = "NO ERROR";
		LanguageSpecificManager lsmLanguateSpecificManager = new LanguageSpecificManager();
		double [] dDataIni = ParseVector.toArrayDouble(vtData);
		if (dDataIni==null)
		{
			strStatusError= lsmLanguateSpecificManager.getLiteral("errorexpectedanswervariablequantitative");
			return;
		}
		int N=dDataIni.length;
		// Let us sort data according to the clasificatory variable
		double [] dData=sortInputData(dDataIni,N,vtExplicative);
		
		double [] dRank= new double[N];
		// Ranks are taken over the category-sorted copy so that each group's ranks form one
		// contiguous run of dRank.
		Vector vtrData = ParseVector.toVector(dData);
		Vector vtrDistinctData = ParseVector.getDifferentValues(vtrData);
		if (vtrDistinctData==null)
		{
		strStatusError= lsmLanguateSpecificManager.getLiteral("errorAnswerVariableNotConstant");
		return;}		
		if (vtrDistinctData.size()==1)
		{
		strStatusError= lsmLanguateSpecificManager.getLiteral("errorAnswerVariableNotConstant");
		return;}

		Stats s1=new Stats(vtrData);
		s1.getRank(dRank);
		// These are occurrence counts per category, used as slice lengths over dRank.
		Vector vtGroups=ParseVector.countElementsTimes(vtExplicative);
		iGroupNumber=vtGroups.size();
		// If there is only one group
		if (iGroupNumber==1)
		{
		strStatusError= lsmLanguateSpecificManager.getLiteral("errorExplicativeVariableOneGroup");
		return;}
		
		// Rank sums per group, from which the values of the test statistic can be obtained
		dCumulativeRank= new double[iGroupNumber];
		iElementsByGroup= new int[iGroupNumber];
		// iLastIndex marks where the current group's slice starts; counts {3,2} make group 0 sum
		// dRank[0..2] and group 1 sum dRank[3..4].
		int iLastIndex=0;
		for (int i=0;i<iGroupNumber; i++)
		{
			iElementsByGroup[i]=((Integer)vtGroups.get(i)).intValue();
			for (int j=0;j<iElementsByGroup[i];j++)				
				dCumulativeRank[i]+= dRank[j+iLastIndex];
			iLastIndex+=iElementsByGroup[i];
		}
				
		dE_R= new double[iGroupNumber];
		dR_M= new double[iGroupNumber];
		for (int i=0;i<iGroupNumber; i++)
		{
			// The expected rank sum is n_i(N+1)/2, so 3 of N=9 gives 15; dividing by 2.0 keeps the
			// half when n_i(N+1) is odd.
			dE_R[i]= (iElementsByGroup[i]*(N+1))/2.0;
			dR_M[i]= dCumulativeRank[i]/iElementsByGroup[i];
		}
				
		// Contrast statistic
		dStatisticOfContrast=0.0;
		// H = 12/(N(N+1)) · Σ (R_i − E_i)²/n_i, built from each rank sum's deviation from its
		// expectation.
		for (int i=0;i<iGroupNumber; i++)			
			dStatisticOfContrast+=(1.0/iElementsByGroup[i])* Math.pow((dCumulativeRank[i]-dE_R[i]),2);
		dStatisticOfContrast=(12.0/(N*(N+1)))*dStatisticOfContrast;
		// Correction for ties
		double dCorrection=0.0;
		// Each tie group of size t adds t³−t, stored negated so the divisor below becomes 1 −
		// Σ(t³−t)/(N³−N); with N=10 and one tied pair that is 1 − 6/990 ≈ 0.9939, which raises H
		// slightly.
		Vector vtTimes = ParseVector.countElementsTimes(ParseVector.toVector(dData));
		int iElementTimes;
		for (int i=0;i<vtTimes.size(); i++){
			iElementTimes=((Integer)vtTimes.get(i)).intValue();
			if (iElementTimes>1)
				dCorrection-=	(Math.pow(iElementTimes,3)-iElementTimes);
		}		
		dStatisticOfContrastCorrected=dStatisticOfContrast/(1+ dCorrection/(Math.pow(N,3)-N));
		// The p-value is one minus Distributions.Chi2UnilatLeft at the corrected statistic with
		// k−1 degrees of freedom.
		dProbValue= 1- Distributions.Chi2UnilatLeft(dStatisticOfContrastCorrected,iGroupNumber-1);
	}
	
	public double [] sortInputData(double [] dData, int N, Vector vtExplicative){
		// vtCategories is kept for the table in solve, and its order fixes the group order of the
		// sorted data.
		vtCategories = ParseVector.getDifferentValues(vtExplicative);
		int iSortIndex=0;
		double [] dSortData=new double[N];
		// For each category in turn, the matching responses are copied in their original order,
		// which makes the grouping stable at a cost of categories·N comparisons.
		for (int j=0;j<vtCategories.size();j++)
			for (int i=0; i<N;i++)
				if (vtExplicative.get(i).equals(vtCategories.get(j))) {
					dSortData[iSortIndex]=dData[i];
					iSortIndex++;
				}
		return dSortData;
	}
}
