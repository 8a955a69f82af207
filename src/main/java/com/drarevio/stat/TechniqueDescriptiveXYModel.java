/*
 * Fits a simple linear regression of one variable Y on one variable X and packs the coefficients,
 * their standard errors and the correlation measures into a TechniqueOutput. solve drives the
 * flow: getParameters reads the inputs keyed "Variable X" and "Variable Y" into fields,
 * CommonUtilities converts their values to doubles, SimpleLinearRegression fits the model, and
 * setOutput copies the result fields into named entries and a text table. Every failure is
 * recorded through errorOcurred on the same tiOutput that solve returns. That output object is
 * created once in the constructor, so repeated solve calls on one instance write into it again.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

/**
 * Algorithm for the descriptive linear regression model technique.
 * Implements the interface ITechnique.
 */
public class TechniqueDescriptiveXYModel implements ITechnique
{
  private String strTechniqueName=null; // Technique name
  private String strTechniqueClassName=null;  // Technique classe name
  private String strNameVariableX= ""; // Name of the independent variable
  private String strNameVariableY=""; // Name of the dependent Variable
  private Vector vtrVariableX= new Vector(); // Values of the independent variable
  private Vector vtrVariableY= new Vector(); // Values of the depedentes variables

  private int intNumberOfCases=0; // Number of cases of the dataset
  /**
   * Intercept, filled from getOrdenate after a successful fit.
   */
  private double dblB0=0; // Result of the regression linear equation
  /**
   * Signed slope, filled from getSlope; the result entry "b1" keeps only its absolute value.
   */
  private double dblB1=0; // Result of the regression linear equation
  private double dblRPearson=0; // Pearson coefficient of correlation
  private double dblRSquare=0; // Determination coefficient
  /**
   * Residual deviation, filled from getTypicalDeviationOfRemainder.
   */
  private double dblTypicalDeviationResidual=0;
  private double dblRhoSpearman=0; // Spearman coefficient of correlation of ranges
  private double dblStandardErrorB0=0;
  private double dblStandardErrorB1=0;

  /**
   * Carries both error messages and results back to the caller of solve.
   */
  private TechniqueOutput tiOutput = null; // Execution result

  /**
   * Constructor
   */
  public TechniqueDescriptiveXYModel()
  {
    tiOutput=new TechniqueOutput();
  }
  /**
   * Obtains the parameter values, in case of error fills in the problem description in the tiOutput
   */
  private boolean getParameters(TechniqueInput technique_input)
  {
    VariableInfo viDataX=null;
    VariableInfo viDataY=null;
    // Generic object to read data from input interface
    Object objElement=null;
    try
    {
      this.strTechniqueClassName =technique_input.getTechniqueClassName();
      this.strTechniqueName=technique_input.getTechniqueName();
      // A missing entry or one that is not a VariableInfo stops the read with the X-specific
      // error, before Y is looked at.
      objElement=technique_input.getVariables().getSingleVariable("Variable X");
      if (objElement==null || (!(objElement instanceof VariableInfo)))
      {
        tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorformatvariablex"));
        return false;
      }
      else
      {
        viDataX=(VariableInfo)objElement;
        // Values are kept as read here; solve converts them to numbers and reports any non-numeric
        // variable.
        vtrVariableX=viDataX.getVariableValues();
        strNameVariableX=viDataX.getVariableName();
        // Only a null name is rejected; an empty name passes.
        if (strNameVariableX==null)
        {
          tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorformatnamevariablex"));
          return false;
        }
      }
      objElement=technique_input.getVariables().getSingleVariable("Variable Y");
      if (objElement==null || (!(objElement instanceof VariableInfo)))
      {
        tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorformatvariabley"));
        return false;
      }
      else
      {
        viDataY=(VariableInfo)objElement;
        vtrVariableY=viDataY.getVariableValues();
        strNameVariableY=viDataY.getVariableName();
        if (strNameVariableY==null)
        {
          tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorformatnamevariabley"));
          return false;
        }
      }
      return true;
    }
    catch (java.lang.Exception exception_found)
    {
      tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorformatparameter"));
      return false;
    }
  }


  /**
   * Fills in the execution result with the regression results.
   */
  private void setOutput()
  {
      String strSign = "";

      Vector vtrDataRow = new Vector();
      Vector vtrTotalData = new Vector();

      String strTotalResults = null;
      TextTableConversion ttcTotalResults = null;
      // The slope direction is kept apart because "b1" is stored as an absolute value; a slope of
      // -2.5 gives Sign "-" and b1 2.5, while a slope of zero gives "+".
      if (dblB1 < 0)
      {
          strSign = "-";
      }
      else
      {
          strSign = "+";
      }
      tiOutput.setTechniqueClassName(this.strTechniqueClassName);
      tiOutput.setTechniqueName(this.strTechniqueName);
      // Order and put names of data to be put in the execution result
      // Avoiding the reutilization of the same reference in the execution result
      // for the Strings,valid only in the string.
      tiOutput.setResultValue("Name Variable X", new String(this.strNameVariableX));
      tiOutput.setResultValue("Name Variable Y", new String(this.strNameVariableY));
      tiOutput.setResultValue("Number of Cases", new Integer(this.intNumberOfCases));
      tiOutput.setResultValue("b0", new Double(this.dblB0));
      tiOutput.setResultValue("b1", new Double(Math.abs(this.dblB1)));
      tiOutput.setResultValue("Sign",new String(strSign));
      tiOutput.setResultValue("rPearson", new Double(this.dblRPearson));
      // Unlike the other numeric entries, which are stored as Double, rSquare is stored as the
      // text from Misc.toString with argument 2.
      tiOutput.setResultValue("rSquare", Misc.toString( this.dblRSquare,2));
      tiOutput.setResultValue("Typical Deviation Residual", new Double(this.dblTypicalDeviationResidual));
      tiOutput.setResultValue("rhoSpearman", new Double(this.dblRhoSpearman));
      // Total Regression data
      vtrDataRow.clear();
      // Header row: a blank corner cell followed by the coefficient and e.e. column labels.
      vtrDataRow.add(new String(" "));
      vtrDataRow.add(new String(LanguageSpecificManager.getLiteral("coefficient")));
      vtrDataRow.add(new String(LanguageSpecificManager.getLiteral("e.e.")));
      // vtrDataRow is reused for every row, so each row is added as a clone before the next clear;
      // adding the vector itself would leave every table row pointing at the same, last-filled
      // contents.
      vtrTotalData.add(vtrDataRow.clone());

      vtrDataRow.clear(); // Row 1
      // One-cell "-" rows are placed before and after the two coefficient rows.
      vtrDataRow.addElement(new String("-"));
      vtrTotalData.addElement(vtrDataRow.clone());

      vtrDataRow.clear(); // Row 2
      vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("ordenate")));
      vtrDataRow.addElement(Misc.toString(this.dblB0, 4));
      vtrDataRow.addElement(Misc.toString(this.dblStandardErrorB0, 4)+ "  ");
      vtrTotalData.addElement(vtrDataRow.clone());

      vtrDataRow.clear(); // Row 3
      vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("slope")));
      // The table shows the signed slope, unlike the "b1" entry.
      vtrDataRow.addElement(Misc.toString(this.dblB1, 4));
      vtrDataRow.addElement(Misc.toString(this.dblStandardErrorB1, 4)+ "  ");
      vtrTotalData.addElement(vtrDataRow.clone());

      vtrDataRow.clear(); // Row 4
      vtrDataRow.addElement(new String("-"));
      vtrTotalData.addElement(vtrDataRow.clone());

      // The table is stored both as rendered text and as the raw row vectors, under "totalresults"
      // and "Vector totalresults".
      ttcTotalResults =new TextTableConversion(vtrTotalData);
      strTotalResults=ttcTotalResults.getTable();

      tiOutput.setResultValue("totalresults",strTotalResults);
      tiOutput.setResultValue("Vector totalresults",vtrTotalData);
  }
  /**
   * Execution of the technique
   */
  public TechniqueOutput solve(TechniqueInput technique_input)
  {
    Vector vtrDblDataX = null;
    Vector vtrDblDataY = null;
    CommonUtilities cuElement = new CommonUtilities();

    SimpleLinearRegression slrElement = null;

    // On false, getParameters has already recorded the error, so solve simply returns tiOutput.
    if (getParameters(technique_input) == true)
    {// Parameters ok
      vtrDblDataX = cuElement.vtrDataToVtrDouble(this.vtrVariableX);
      vtrDblDataY = cuElement.vtrDataToVtrDouble(this.vtrVariableY);

      // A null result from vtrDataToVtrDouble is treated as a non-quantitative variable; the
      // message names X, Y or both.
      if (vtrDblDataX == null || vtrDblDataY == null)
      {
        if (vtrDblDataX == null && vtrDblDataY == null)
        {
          this.tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedvariablexyquantitative"));
        }
        else if (vtrDblDataX == null)
        {
          this.tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedvariablexquantitative"));
        }
        else if (vtrDblDataY == null)
        {
          this.tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedvariableyquantitative"));
        }
      }
      else
      {// Numerical data
        slrElement = new SimpleLinearRegression(vtrDblDataX,vtrDblDataY, this.strNameVariableX, this.strNameVariableY, 0);
        slrElement.setDataToModel();
        // If the regression flags an error, the result fields keep their earlier values and
        // setOutput is skipped, so only the error message reaches the output.
        if (!slrElement.getExistError())
        {
          // The case count is the size of the converted X vector.
          this.intNumberOfCases = vtrDblDataX.size();
          this.dblB1 = slrElement.getSlope();
          this.dblB0 = slrElement.getOrdenate();
          this.dblTypicalDeviationResidual = slrElement.getTypicalDeviationOfRemainder();
          this.dblStandardErrorB0 = slrElement.getStandardErrorOrdenate();
          this.dblStandardErrorB1 = slrElement.getStandardErrorSlope();
          this.dblRhoSpearman = slrElement.getRhoSpearman();
          this.dblRPearson = slrElement.getRhoPearson();
          this.dblRSquare = slrElement.getRSquare();
          setOutput();
        }
        else
        {
          this.tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("errornoexpectedcero"));
        }
      }
    }
    // The same object is returned on success and on every failure path.
    return this.tiOutput;
  }
}
