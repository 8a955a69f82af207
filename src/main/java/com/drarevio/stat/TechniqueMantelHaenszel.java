/*
 * Runs a Mantel-Haenszel analysis on a table whose rows are strata. It produces per-stratum and
 * pooled relative-risk and odds-ratio results, plus homogeneity tests, as text tables. solve first
 * has getParameters load the strata and alpha into fields. setRRmh and setORmh then call one
 * MantelHaenszel instance for each stratum and once for all strata, storing result vectors,
 * statistics and flags in fields. setOutput formats those fields into TechniqueOutput, so it must
 * run after both compute methods.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.VariableTableData;

import java.util.Vector;

// Mantel-Haenszel stratified analysis of RR and OR
public class TechniqueMantelHaenszel implements ITechnique {
	private String strTechniqueName = null;
	private String strTechniqueClassName = null;
	/**
	 * Strata from TABLEDATA, one inner Vector of Double cells per stratum; strata containing a
	 * zero are shifted by 0.5 in place before any computation.
	 */
	private Vector vtrDblDatas = null;
	/**
	 * One result Vector per stratum, in table order; setOutput reads positions 0 and 6 as Integer
	 * and the rest as Double.
	 */
	private Vector vtrResultEtiqiRRmh = null;
	/**
	 * Pooled result over all strata; position 1 is taken as the pooled RR for the homogeneity
	 * test.
	 */
	private Vector vtrGlobalRRmh = null;
	private Vector vtrResultEtiqiORmh = null;
	private Vector vtrGlobalORmh = null;
	private TechniqueOutput toOutput = null;
	private MantelHaenszel mantelhaens = null;
	private double dblRRmhGlobal = 0;
	private double dblTestChiSquareRRmh = 0;
	private double dblPvalueRRmh = 0;
	private double dblORmhGlobal = 0;
	private double dblTestChiSquareORmh = 0;
	private double dblPvalueORmh = 0;
	/**
	 * Significance level in percent; the interval headers show 100 minus it, e.g. 5.0 gives
	 * "95.0%".
	 */
	private double dblAlpha = 5.0;
	/**
	 * Degrees of freedom for the homogeneity tests: strata minus one, e.g. 3 strata give 2; a
	 * single stratum leaves it at 1, but then no test row is built.
	 */
	private int intGL = 0;
	/**
	 * Read from MantelHaenszel after the RR test; when true, setOutput prints the not-applicable
	 * literal instead of statistic, df and p-value.
	 */
	private boolean isCoeffRRStartNegative = false;
	private boolean isCoeffORStartNegative = false;
	private VariableTableData vtdData = null;

	public TechniqueMantelHaenszel() {
		// Created once, so repeated solve calls write into the same output object and overwrite
		// its keys.
		toOutput = new TechniqueOutput();
	}

	/**
	 * Loads strata, degrees of freedom and alpha into fields; it always returns true, so the check
	 * in solve never skips the computation.
	 */
	private boolean getParameters(TechniqueInput input) {
		Vector vtrLevel = null;
		int i = 0;
		int j= 0;
		double dblValuei = 0.0;
		vtrDblDatas = new Vector();
		this.strTechniqueClassName = input.getTechniqueClassName();
		this.strTechniqueName = input.getTechniqueName();
		vtdData = (VariableTableData) input.getVariables().getValue("TABLEDATA");
		vtrDblDatas = vtdData.tableValues.getMatrixVectorOfVectorOfDoubles();
		intGL = vtrDblDatas.size();
		if (intGL > 1)
		intGL --;
		// a stratum containing a zero cell gets 0.5 added to every cell
		for(i=0; i < vtrDblDatas.size(); i++){
			vtrLevel = (Vector)vtrDblDatas.get(i);
			for(j = 0; j < vtrLevel.size(); j++){
				// The scan stops at the first zero, so j ends below the size exactly when the
				// stratum has a zero cell, e.g. {0,4,3,5} becomes {0.5,4.5,3.5,5.5}.
				if (((Double)vtrLevel.get(j)).doubleValue() == 0)
				break;
			}
			if (j < vtrLevel.size()){
				for(j = 0; j < vtrLevel.size(); j++){
					dblValuei = ((Double)vtrLevel.get(j)).doubleValue();
					vtrLevel.set(j, new Double(dblValuei +0.5));
				}
			}
		}
		// Any option value that is not a Double, null included, falls back to 5.
		if (input.getOptionValue("Alpha") instanceof Double) {
		this.dblAlpha = ((Double)input.getOptionValue("Alpha")).doubleValue(); }
		else { this.dblAlpha = 5; }
		return true;
	}

	/**
	 * Each table is stored both as text from TextTableConversion and as the raw row Vector under
	 * separate keys; rows are cloned before vtrDataRow is cleared so each stored row keeps its own
	 * entries.
	 */
	private void setOutput() {
		Vector vtrDataRow = new Vector();
		Vector vtrTotalData = new Vector();
		Vector vtrEtiqi = null;
		String strTotalResultsRR = null;
		String strTotalResultsChi2RR = null;
		String strTotalResultsOR = null;
		String strTotalResultsChi2OR = null;
		String strIC = null;
		TextTableConversion ttcTotalResultsRR = null;
		TextTableConversion ttcTotalResultsChi2RR = null;
		TextTableConversion ttcTotalResultsOR = null;
		TextTableConversion ttcTotalResultsChi2OR = null;

		toOutput.setTechniqueClassName(strTechniqueClassName);
		toOutput.setTechniqueName(strTechniqueName);

		//results for RR
		//header row
		vtrDataRow.clear();
		vtrDataRow.addElement(new String(" "));
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableN")));
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableRR")));
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableEELnRR")));
		// Concatenating the double keeps its decimal, e.g. alpha 5.0 gives "95.0%"; strIC is
		// reused for the OR headers.
		strIC = LanguageSpecificManager.getLiteral("tableIC") + (100 - this.dblAlpha) + "%";
		vtrDataRow.addElement(new String(strIC + LanguageSpecificManager.getLiteral("tableinf")));
		vtrDataRow.addElement(new String(strIC + LanguageSpecificManager.getLiteral("tablesup")));
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableChi2")));
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableGL")));
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tablePvalue")));

		vtrTotalData.addElement(vtrDataRow.clone());

		//separating row
		vtrDataRow.clear();
		vtrDataRow.addElement(new String("-"));
		vtrTotalData.addElement(vtrDataRow.clone());

		//puts data for each stratum
		vtrDataRow.clear();
		for (int i = 0; i < vtrResultEtiqiRRmh.size(); i++) {
		vtrEtiqi = (Vector)vtrResultEtiqiRRmh.get(i);
		// Each stratum row starts with a label numbered from 1, followed by the result entries
		// under the header columns N, RR, SE, bounds, Chi2, GL and P-value.
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("Level") + (i+1)));
		for(int j = 0; j < vtrEtiqi.size(); j++){
			// Positions 0 and 6 fall under the N and GL headers and hold Integers; position 7, the
			// p-value, gets two trailing spaces, the others four decimals.
			if (j == 0 || j == 6)
				vtrDataRow.addElement(String.valueOf(((Integer) (vtrEtiqi.get(j))).intValue()));
			else {
				if (j == 7)
					vtrDataRow.addElement(Misc.toString(((Double) vtrEtiqi.get(j)).doubleValue(), 4) + "  ");
				else
					vtrDataRow.addElement(Misc.toString(((Double) vtrEtiqi.get(j)).doubleValue(), 4));
			} 
		}
			vtrTotalData.addElement(vtrDataRow.clone());
			vtrDataRow.clear();
		}
		//separating row
		vtrDataRow.clear();
		vtrDataRow.add("-");
		vtrTotalData.addElement(vtrDataRow.clone());
		vtrDataRow.clear();
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableGlobal")));
		//puts global data
		for(int j = 0; j < vtrGlobalRRmh.size(); j++){
			// The pooled row uses the same column rules as the stratum rows.
			if (j == 0 || j == 6)
				vtrDataRow.addElement(String.valueOf(((Integer)(vtrGlobalRRmh.get(j))).intValue()));
			else {
				if (j == 7)
					vtrDataRow.addElement(Misc.toString(((Double)(vtrGlobalRRmh.get(j))).doubleValue(), 4) + "  ");
				else
					vtrDataRow.addElement(Misc.toString(((Double)(vtrGlobalRRmh.get(j))).doubleValue(), 4));
			}
			}
		vtrTotalData.addElement(vtrDataRow.clone());
		ttcTotalResultsRR = new TextTableConversion((Vector)vtrTotalData.clone());
		strTotalResultsRR = ttcTotalResultsRR.getTable();
		toOutput.setResultValue("totalresultsRRmh", strTotalResultsRR);
		toOutput.setResultValue("Vector totalresults RR", (Vector)(vtrTotalData.clone()));
		// Emptied so the homogeneity table starts fresh; with a single stratum the Chi2 RR keys
		// are still set, from this empty vector.
		vtrTotalData.removeAllElements();
		vtrDataRow.removeAllElements();
		//Results of chi2
		if (vtrDblDatas.size() > 1) {
		vtrTotalData.clear();
		vtrDataRow.clear();
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableChiSquareHomogeneity")));
		if (isCoeffRRStartNegative){
			vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("NoAplicable") + " "));}
		else{
			vtrDataRow.addElement(Misc.toString(dblTestChiSquareRRmh, 4));
			vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableWithGL")));
			vtrDataRow.addElement(Integer.toString(intGL));
			vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableMantelPvalue")));
			vtrDataRow.addElement(Misc.toString(dblPvalueRRmh, 4) + "  ");
			}
		vtrTotalData.addElement(vtrDataRow.clone());}
		ttcTotalResultsChi2RR = new TextTableConversion((Vector)vtrTotalData.clone());
		strTotalResultsChi2RR = ttcTotalResultsChi2RR.getTable();
		toOutput.setResultValue("totalresultsChi2RR", strTotalResultsChi2RR);
		toOutput.setResultValue("Vector totalresults Chi2 RR", (Vector)(vtrTotalData.clone()));
		vtrTotalData.clear();

		//results for OR
		//header row
		vtrDataRow.clear();
			vtrDataRow.addElement(new String(" "));
			vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableN")));
			vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableOR")));
			vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableEELnOR")));
			vtrDataRow.addElement(new String(strIC + LanguageSpecificManager.getLiteral("tableinf")));
			vtrDataRow.addElement(new String(strIC + LanguageSpecificManager.getLiteral("tablesup")));
			vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableChi2")));
			vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableGL")));
			vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tablePvalue")));

			vtrTotalData.addElement(vtrDataRow.clone());

			//separating row
			vtrDataRow.clear();
			vtrDataRow.addElement(new String("-"));
			vtrTotalData.addElement(vtrDataRow.clone());

			//puts data for each stratum
			vtrDataRow.clear();
			for (int i = 0; i < vtrResultEtiqiORmh.size(); i++) {
			vtrEtiqi = (Vector)vtrResultEtiqiORmh.get(i);
			vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("Level") + (i+1)));
			for(int j = 0; j < vtrEtiqi.size(); j++){
				if (j == 0 || j == 6)
					vtrDataRow.addElement(String.valueOf(((Integer)(vtrEtiqi.get(j))).intValue()));
				else {
					if (j == 7)
						vtrDataRow.addElement(Misc.toString(((Double)(vtrEtiqi.get(j))).doubleValue(), 4) + "  ");
					else
						vtrDataRow.addElement(Misc.toString(((Double)(vtrEtiqi.get(j))).doubleValue(), 4));
				}
			}
				vtrTotalData.addElement(vtrDataRow.clone());
				vtrDataRow.clear();
				}
			//separating row
			vtrDataRow.clear();
			vtrDataRow.add("-");
			vtrTotalData.addElement(vtrDataRow.clone());
			vtrDataRow.clear();
			vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableGlobal")));
			//puts global data
			for(int j = 0; j < vtrGlobalRRmh.size(); j++){
				if (j == 0 || j == 6)
					vtrDataRow.addElement(String.valueOf(((Integer)(vtrGlobalORmh.get(j))).intValue()));
				else {
					if (j == 7)
						vtrDataRow.addElement(Misc.toString(((Double)(vtrGlobalORmh.get(j))).doubleValue(), 4) + "  ");
					else
						vtrDataRow.addElement(Misc.toString(((Double)(vtrGlobalORmh.get(j))).doubleValue(), 4));
				}
			}
			vtrTotalData.addElement(vtrDataRow.clone());
			ttcTotalResultsOR = new TextTableConversion((Vector)vtrTotalData.clone());
			strTotalResultsOR = ttcTotalResultsOR.getTable();
			toOutput.setResultValue("totalresultsORmh", strTotalResultsOR);
			toOutput.setResultValue("Vector totalresults OR", (Vector)(vtrTotalData.clone()));

			//Results of chi2
			if (vtrDblDatas.size() > 1) {
			vtrTotalData.clear();
			vtrDataRow.clear();
			// The odds-ratio homogeneity row uses the Breslow-Day label and the same
			// not-applicable rule as the RR row.
			vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableBreslow-Day")));
			if (isCoeffORStartNegative){
				vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("NoAplicable") + " "));}
			else{
				vtrDataRow.addElement(Misc.toString(dblTestChiSquareORmh, 4));
				vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableWithGL")));
				vtrDataRow.addElement(Integer.toString(intGL));
				vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("tableMantelPvalue")));
				vtrDataRow.addElement(Misc.toString(dblPvalueORmh, 4) + " ");
				}
			vtrTotalData.addElement(vtrDataRow.clone());

			ttcTotalResultsChi2OR = new TextTableConversion((Vector)vtrTotalData.clone());
			strTotalResultsChi2OR = ttcTotalResultsChi2OR.getTable();
			toOutput.setResultValue("totalresultsChi2OR", strTotalResultsChi2OR);
			toOutput.setResultValue("Vector totalresults Chi2 OR", (Vector)(vtrTotalData.clone()));}

	}

	
	/**
	 * Runs getParameters, then RR and OR computation, then formatting, on a fresh MantelHaenszel
	 * each call; returns the same output instance every time.
	 */
	public TechniqueOutput solve(TechniqueInput tiInput) {
		if (this.getParameters(tiInput) == true) {
			mantelhaens = new MantelHaenszel();
			setRRmh();
			setORmh();
			setOutput();
		}
		return toOutput;
	}

	
	/**
	 * Each stratum is sent alone, wrapped in a one-element Vector with isLevel true; vtrData is
	 * reused and cleared after each call. All strata then go in together with isLevel false for
	 * the pooled estimate.
	 */
	private void setRRmh(){
		Vector vtrData = null;
		vtrData = new Vector();
		vtrResultEtiqiRRmh = new Vector();
		boolean isLevel = true;
		for (int i = 0; i < vtrDblDatas.size(); i++){
			vtrData.add((Vector)vtrDblDatas.get(i));
			vtrResultEtiqiRRmh.add(mantelhaens.setModelRR(vtrData, this.dblAlpha, isLevel));
			vtrData.clear();
		}
		isLevel = false;
		vtrGlobalRRmh = mantelhaens.setModelRR(vtrDblDatas, this.dblAlpha, isLevel);
		dblRRmhGlobal = ((Double)vtrGlobalRRmh.get(1)).doubleValue();
		// The pooled RR and the flag true select the RR form of the homogeneity statistic.
		dblTestChiSquareRRmh = mantelhaens.setX2Global(vtrDblDatas, dblRRmhGlobal, true);
		// Read only after setX2Global has run on the pooled RR; setOutput uses it to decide
		// whether the test row is shown.
		isCoeffRRStartNegative = mantelhaens.getCoeffRRStartNegative();
		// The p-value comes from the statistic with intGL degrees of freedom, e.g. 2 for three
		// strata.
		dblPvalueRRmh = mantelhaens.setPvalue(dblTestChiSquareRRmh, intGL);

	}

	/**
	 * Mirrors setRRmh for odds ratios: per-stratum models, then the pooled model, whose position 1
	 * is the pooled OR.
	 */
	private void setORmh(){
		Vector vtrData = null;
		vtrData = new Vector();
		boolean isLevel = true;
		vtrResultEtiqiORmh = new Vector();
		for (int i = 0; i < vtrDblDatas.size(); i++){
			vtrData.add((Vector)vtrDblDatas.get(i));
			vtrResultEtiqiORmh.add(mantelhaens.setModelOR(vtrData, this.dblAlpha, isLevel));
			vtrData.clear();
		}
		isLevel = false;
		vtrGlobalORmh = mantelhaens.setModelOR(vtrDblDatas, this.dblAlpha, isLevel);
		dblORmhGlobal = ((Double)vtrGlobalORmh.get(1)).doubleValue();
		// The flag false selects the OR form of the homogeneity statistic for the pooled OR.
		dblTestChiSquareORmh = mantelhaens.setX2Global(vtrDblDatas, dblORmhGlobal, false);
		isCoeffORStartNegative = mantelhaens.getCoeffORStartNegative();
		// The OR p-value uses the same intGL as the RR test.
		dblPvalueORmh = mantelhaens.setPvalue(dblTestChiSquareORmh, intGL);

	}

}
