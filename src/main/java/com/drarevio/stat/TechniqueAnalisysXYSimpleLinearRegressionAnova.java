/*
 * Runs a simple linear regression ANOVA on two variables. solve reads "Variable X", "Variable Y"
 * and an optional "OptionSelected" integer from a TechniqueInput, converts both value vectors to
 * doubles, and passes them to SimpleLinearRegressionAnova. On success, the sums, degrees, mean
 * squares, F and p values it reports are copied into fields, and setOutput turns them into a text
 * table and result entries. Each failure is reported through errorOcurred on the same
 * TechniqueOutput, which solve returns in every case. The fields are state shared by solve,
 * getParameters and setOutput, so setOutput must run only after they are filled.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

/**
 * Holds one run's inputs and results. The output object is made once in the constructor, so
 * calling solve again on the same instance writes into that same TechniqueOutput.
 */
public class TechniqueAnalisysXYSimpleLinearRegressionAnova implements ITechnique{
	/**
	 * Passed unchanged to SimpleLinearRegressionAnova; it is 0 when the option is missing or is
	 * not an Integer.
	 */
	private int intOptionSelected;
	/**
	 * Text returned by getModel; it stays "" unless the analysis succeeds.
	 */
	private String strModel;	
  	private String strTechniqueName;
  	private String strTechniqueClassName;
  	private String strNameVariableX;
	private String strNameVariableY;
	/**
	 * Raw values as read from the VariableInfo, before solve converts them to doubles.
	 */
	private Vector vtrVariableX;
	private Vector vtrVariableY;
	private int intNumberOfCases;
	/**
	 * The following values are copied from SimpleLinearRegressionAnova getters, one group per
	 * table row, and are read by setOutput. They keep their zero start values when the analysis
	 * reports an error.
	 */
	private double dblSumatorySquareModel;
	private double dblSumatorySquareRemainder;
	private double dblSumatorySquareAdjustFault;
	private double dblSumatorySquareError;
	private double dblSumatorySquareTotal;
	private int intLibertyDegreeModel; 
	private int intLibertyDegreeRemainder;
	private int intLibertyDegreeAdjustFault;
	private int intLibertyDegreeError;
	private int intLibertyDegreeTotal;
	private double dblMeanSquareModel;
	private double dblMeanSquareRemainder;
	private double dblMeanSquareAdjustFault;
	private double dblMeanSquareError;
	private double dblFValueModel;
	private double dblFValueAdjustFault;
	private double dblPValueModel;
	private double dblPValueAdjustFault;
	private TechniqueOutput toOutput;  	  

	/**
	 *  Class constructor
	 */
	public TechniqueAnalisysXYSimpleLinearRegressionAnova() {
		// initialize variable members
		intOptionSelected = 0;
		strModel = "";
		strTechniqueName = null;
		strTechniqueClassName = null;
		strNameVariableX = "";
		strNameVariableY = "";		
		vtrVariableX = new Vector();
		vtrVariableY = new Vector();
		intNumberOfCases = 0;
		dblSumatorySquareModel = 0.0;
		dblSumatorySquareRemainder = 0.0;
		dblSumatorySquareAdjustFault = 0.0;
		dblSumatorySquareError = 0.0;
		dblSumatorySquareTotal = 0.0;
		intLibertyDegreeModel = 0; 
		intLibertyDegreeRemainder = 0;
		intLibertyDegreeAdjustFault = 0;
		intLibertyDegreeError = 0;
		intLibertyDegreeTotal = 0;
		dblMeanSquareModel = 0.0;
		dblMeanSquareRemainder = 0.0;
		dblMeanSquareAdjustFault = 0.0;
		dblMeanSquareError = 0.0;
		dblFValueModel = 0.0;
		dblFValueAdjustFault = 0.0;
		dblPValueModel = 0.0;
		dblPValueAdjustFault = 0.0;		
		toOutput = new TechniqueOutput();
	}

	// methods private
	private boolean getParameters(TechniqueInput tiInput) {
		// definitions local variables
		LanguageSpecificManager lsmgrLanguageSpecific = new LanguageSpecificManager();
		VariableInfo viDataX = null;
		VariableInfo viDataY = null;
		Object objElement = null;
		
		// prolog
		try {
			strTechniqueClassName = tiInput.getTechniqueClassName();	
			strTechniqueName = tiInput.getTechniqueName();
			// read Information Variable X
			objElement = tiInput.getVariables().getSingleVariable("Variable X");
			if (objElement != null) {
				if (objElement instanceof VariableInfo) {			
					viDataX = (VariableInfo) objElement;
					// The values are assigned before the name check, so a failed name check still
					// leaves them in the field.
					vtrVariableX = viDataX.getVariableValues();
					// read Name Variable X
					strNameVariableX = viDataX.getVariableName();
					if (strNameVariableX == null) {
						toOutput.errorOcurred(lsmgrLanguageSpecific.getLiteral("errorformatnamevariablex"));
						return false;
					}
				}
				else {
					toOutput.errorOcurred(lsmgrLanguageSpecific.getLiteral("errorformatvariablex"));
					return false;
				}
			}
			else {
				toOutput.errorOcurred(lsmgrLanguageSpecific.getLiteral("errorformatvariablex"));
				return false;
			}
			// read Information Variable Y
			objElement = tiInput.getVariables().getSingleVariable("Variable Y");
			if (objElement != null) {
				if (objElement instanceof VariableInfo) {			
					viDataY = (VariableInfo) objElement;
					vtrVariableY =  viDataY.getVariableValues();
					// read Name Variable Y
					strNameVariableY = viDataY.getVariableName();
					if (strNameVariableY == null) {
						toOutput.errorOcurred(lsmgrLanguageSpecific.getLiteral("errorformatnamevariabley"));
						return false;
					}
				}
				else {
					toOutput.errorOcurred(lsmgrLanguageSpecific.getLiteral("errorformatvariabley"));
					return false;
				}
			}
			else {
				toOutput.errorOcurred(lsmgrLanguageSpecific.getLiteral("errorformatvariabley"));
				return false;
			}
			// read the OptionSelected
			objElement = tiInput.getOptionValue("OptionSelected");
			// A missing or non-Integer option falls back to 0; for example, a String "1" gives 0.
			if (objElement != null) {
				if (objElement instanceof Integer)
					intOptionSelected = ((Integer) objElement).intValue();
				else
					intOptionSelected = 0;
			}
			else
				intOptionSelected  = 0;
			// everything O.K.
			return true;
		}
		//	error in the Format of Parameters
		catch (Exception ex) {
			// Any exception thrown while reading the input is mapped to this one generic message.
			toOutput.errorOcurred(lsmgrLanguageSpecific.getLiteral(
					"errorformatparameter"));
			return false;
		}
	}

	/**
	 * Builds the result table as a Vector of row Vectors: a header row of six labels, then model
	 * and remainder rows, adjust-fault and error rows, and a total row, with a one-cell dash row
	 * after the header and after each block. Each row is cloned into vtrTotalData before
	 * vtrDataRow is cleared for reuse; without the clone, every entry would be the same Vector and
	 * would end up empty.
	 */
	private void setOutput(){
		Vector vtrDataRow = new Vector();
		Vector vtrTotalData = new Vector();
		String strTotalResults = null;
		TextTableConversion ttcTotalResults = null;
		LanguageSpecificManager lsmgrLanguageSpecific = new LanguageSpecificManager();
		
		toOutput.setTechniqueClassName(strTechniqueClassName);
        toOutput.setTechniqueName(strTechniqueName);
		// enter parameters
		toOutput.setResultValue("Name Variable X", new String(strNameVariableX));
		toOutput.setResultValue("Name Variable Y", new String(strNameVariableY));		
		toOutput.setResultValue("Number of Cases", new Integer(intNumberOfCases));
		toOutput.setResultValue("Model", new String(strModel));	
		// create strTotalResults
			vtrDataRow.clear();
			lsmgrLanguageSpecific.getLiteral("tablesumatorysquare");
			// Each header cell gets a trailing space appended, as do the label, F and p cells in
			// the rows below.
			vtrDataRow.add(lsmgrLanguageSpecific.getLiteral("tablevariability")+" ");		
			vtrDataRow.add(lsmgrLanguageSpecific.getLiteral("tablesumatorysquare")+" ");
			vtrDataRow.add(lsmgrLanguageSpecific.getLiteral("tablelibertydegree")+" ");
			vtrDataRow.add(lsmgrLanguageSpecific.getLiteral("tablesquaremean")+" ");
			vtrDataRow.add(lsmgrLanguageSpecific.getLiteral("tablefvalue")+" ");			
			vtrDataRow.add(lsmgrLanguageSpecific.getLiteral("tablepvalue")+" ");			
			vtrTotalData.add(vtrDataRow.clone());
			vtrDataRow.clear();
			vtrDataRow.addElement(new String("-")); 
			vtrTotalData.addElement(vtrDataRow.clone());
			vtrDataRow.clear();					
				vtrDataRow.addElement(lsmgrLanguageSpecific.getLiteral("tablemodel") +" ");
				// Numbers are formatted by Misc.toString with 4 as its second argument; degrees
				// use plain Integer.toString.
				vtrDataRow.addElement(Misc.toString(dblSumatorySquareModel,4));
				vtrDataRow.addElement(Integer.toString(intLibertyDegreeModel));
				vtrDataRow.addElement(Misc.toString(dblMeanSquareModel,4));
				// F and p values fill only the model and adjust-fault rows. The remainder and
				// error rows put a single space in those two cells, so every data row still has
				// six cells.
				vtrDataRow.addElement(Misc.toString(dblFValueModel,4) +" ");
				vtrDataRow.addElement(Misc.toString(dblPValueModel,4) +" ");
				vtrTotalData.addElement(vtrDataRow.clone());
				vtrDataRow.clear();
				vtrDataRow.addElement(lsmgrLanguageSpecific.getLiteral("tableremainder") +" ");
				vtrDataRow.addElement(Misc.toString(dblSumatorySquareRemainder,4));
				vtrDataRow.addElement(Integer.toString(intLibertyDegreeRemainder));
				vtrDataRow.addElement(Misc.toString(dblMeanSquareRemainder,4));
				vtrDataRow.addElement(new String(" "));
				vtrDataRow.addElement(new String(" "));
				vtrTotalData.addElement(vtrDataRow.clone());
				vtrDataRow.clear();
			vtrDataRow.addElement(new String("-"));				
			vtrTotalData.addElement(vtrDataRow.clone());
			vtrDataRow.clear();
			vtrDataRow.addElement(lsmgrLanguageSpecific.getLiteral("tableadjustfault")+" ");
			vtrDataRow.addElement(Misc.toString(dblSumatorySquareAdjustFault,4));
			vtrDataRow.addElement(Integer.toString(intLibertyDegreeAdjustFault));
			vtrDataRow.addElement(Misc.toString(dblMeanSquareAdjustFault,4));
			vtrDataRow.addElement(Misc.toString(dblFValueAdjustFault,4)+" ");
			vtrDataRow.addElement(Misc.toString(dblPValueAdjustFault,4)+" ");
			vtrTotalData.addElement(vtrDataRow.clone());
			vtrDataRow.clear();
			vtrDataRow.addElement(lsmgrLanguageSpecific.getLiteral("tableerror")+" ");				
			vtrDataRow.addElement(Misc.toString(dblSumatorySquareError,4));				
			vtrDataRow.addElement(Integer.toString(intLibertyDegreeError));
			vtrDataRow.addElement(Misc.toString(dblMeanSquareError,4));
			vtrDataRow.addElement(new String(" "));				
			vtrDataRow.addElement(new String(" "));
			vtrTotalData.addElement(vtrDataRow.clone());
			vtrDataRow.clear();
			vtrDataRow.addElement(new String("-"));				
			vtrTotalData.addElement(vtrDataRow.clone());
			vtrDataRow.clear();
			// The total row carries only a sum and degrees; its mean, F and p cells are spaces.
			vtrDataRow.addElement(lsmgrLanguageSpecific.getLiteral("tabletotal")+" ");
			vtrDataRow.addElement(Misc.toString(dblSumatorySquareTotal,4));				
			vtrDataRow.addElement(Integer.toString(intLibertyDegreeTotal));
			vtrDataRow.addElement(new String(" "));				
			vtrDataRow.addElement(new String(" "));
			vtrDataRow.addElement(new String(" "));
			vtrTotalData.addElement(vtrDataRow.clone());				
			vtrDataRow.clear();
			vtrDataRow.addElement(new String("-"));				
			vtrTotalData.addElement(vtrDataRow.clone());
			// The table is rendered to text and stored as "totalresults". The row vectors
			// themselves are stored under "Vector totalresults", so both forms are available in
			// the output.
			ttcTotalResults = new TextTableConversion(vtrTotalData);				
			strTotalResults = ttcTotalResults.getTable();
		toOutput.setResultValue("totalresults", strTotalResults);
		toOutput.setResultValue("Vector totalresults", vtrTotalData);
	} 
	
	//	method public
	public TechniqueOutput solve(TechniqueInput tiInput) {
		// declaration variables local
		Vector vtrDblDataX = null;
		Vector vtrDblDataY = null;
		CommonUtilities cuElement = new CommonUtilities();
		LanguageSpecificManager lsmgrLanguageSpecific = new LanguageSpecificManager();
		SimpleLinearRegressionAnova slraElement = null;

		// prolog
		if (getParameters(tiInput)) {
			// vtrDataToVtrDouble returns null for a variable it cannot convert; the checks below
			// use that null to choose which variable to name in the error.
			vtrDblDataX = cuElement.vtrDataToVtrDouble(this.vtrVariableX);
			vtrDblDataY = cuElement.vtrDataToVtrDouble(this.vtrVariableY);
			if (vtrDblDataX != null && vtrDblDataY != null) {				
				slraElement = new SimpleLinearRegressionAnova(vtrDblDataX, vtrDblDataY,
					strNameVariableX,strNameVariableY,intOptionSelected);
				// If the analysis reports an error, only the errornoexpectedcero message is
				// recorded, the fields keep their values and no table is produced.
				if (!slraElement.getExistError()) {
					strModel = slraElement.getModel();
					// The case count is taken from the converted X vector's size.
					intNumberOfCases = vtrDblDataX.size();
					dblSumatorySquareModel = slraElement.getSCM();
					dblSumatorySquareRemainder = slraElement.getSCR();
					dblSumatorySquareAdjustFault = slraElement.getSCRFA();
					dblSumatorySquareError = slraElement.getSCRE();
					dblSumatorySquareTotal = slraElement.getSCT();
					intLibertyDegreeModel = slraElement.getGLM();
					intLibertyDegreeRemainder = slraElement.getGLR();
					intLibertyDegreeAdjustFault = slraElement.getGLRFA();
					intLibertyDegreeError = slraElement.getGLRE();
					intLibertyDegreeTotal = slraElement.getGLT();
					dblMeanSquareModel = slraElement.getCMM();
					dblMeanSquareRemainder = slraElement.getCMR();
					dblMeanSquareAdjustFault = slraElement.getCMRFA();
					dblMeanSquareError = slraElement.getCMRE();
					dblFValueModel = slraElement.getFValueModel();
					dblFValueAdjustFault = slraElement.getFValueAdjustFault();					
					dblPValueModel = slraElement.getPValueModel();
					dblPValueAdjustFault = slraElement.getPValueAdjustFault();
					// The table is built here only, after every result field has been set.
					setOutput();
				}
				else {
					toOutput.errorOcurred(lsmgrLanguageSpecific.getLiteral("errornoexpectedcero"));
				}
			}
			else {
				// some one is not quantitative				
				if (vtrDblDataX ==  null && vtrDblDataY == null) //neither of the variables quantitative			
					toOutput.errorOcurred(lsmgrLanguageSpecific.getLiteral("errorexpectedvariablexyquantitative"));
				else if (vtrDblDataX ==  null) //X isn't quantitative	
					toOutput.errorOcurred(lsmgrLanguageSpecific.getLiteral("errorexpectedvariablexquantitative"));
				else if (vtrDblDataY ==  null) //Y isn't quantitative	
					toOutput.errorOcurred(lsmgrLanguageSpecific.getLiteral("errorexpectedvariableyquantitative"));				
			}							
		}
		// return
		return (toOutput);
	}		
}
