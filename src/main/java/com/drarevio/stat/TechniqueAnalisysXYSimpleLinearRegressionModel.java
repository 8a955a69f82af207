package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

/**
 * Realiza un modelo de regresion lineal simple entre dos vecotres de datos (X e Y)<BR>
 */

public class TechniqueAnalisysXYSimpleLinearRegressionModel implements ITechnique{
 //CUBRE: Modelo d Regresion Lineal Simple
 // entrada: Variable X; Variable Y; OptionSelected; OptionIntraClassCoeficcient

  //Constantes
  private final int SELECTED_INTRACLASS_COEFFICIENT=1;
  private final int NO_SELECTED_INTRACLASS_COEFFICIENT=0;


  //Atributos
  private String strTechniqueName=null;
  private String strTechniqueClassName=null;     
  private String strNameVariableX ="";
  private String strNameVariableY ="";
  private Vector vtrVariableX = new Vector();
  private Vector vtrVariableY = new Vector();
  private int intOptionSelected=0;
  private int intOptionIntraClassCoeficcient = 0;
  private int intNumberOfCases=0;

  private String strModel="";
	private String strEquation="";

  private double dblRPearson=0;
  private double dblRSquare=0;
  private double dblTypicalDeviationOfRemainder=0;
	private double dblRhoSpearman=0;
	private double dblTValueRhoSpearman=0;
	private double dblPValueRhoSpearman=0;  
	private double dblOrdenate=0;
  private double dblSlope=0;
  private double dblStandardErrorOrdenate=0;
  private double dblStandardErrorSlope=0;
	private double dblTValueOrdenate=0;
	private double dblTValueSlope=0;
	private double dblPValueOrdenate=0;
	private double dblPValueSlope=0;
	private double dblCoefficientCorrelationIntraClass=0;
	private double dblF_Value=0;
	private double dblP_Value=0;

  //Technique output
  private TechniqueOutput toOutput=null;
  
          
  //Constructor 
  public TechniqueAnalisysXYSimpleLinearRegressionModel() 
  {
    //Crear el objetos que guarda la salida de la tecnica
    toOutput = new TechniqueOutput();
  }


  /**
   * Obtiene los parametros de entrada de la tecnica y los setea en variables globales <BR>
   *
   * @param  tiInput Objeto con los parametros de entrada de la tecnica
   * @return boolean true si no ocurrio error, false en otro caso
   */
  private boolean getParameters( TechniqueInput tiInput) 
  {

    LanguageSpecificManager lsmResource = new LanguageSpecificManager();
    VariableInfo viDataX=null;
    VariableInfo viDataY=null;
    Object objElement=null;
    
    try
    {
      //Obtener los datos de tipo simple de la tecnica
      strTechniqueClassName = tiInput.getTechniqueClassName();
      strTechniqueName = tiInput.getTechniqueName();
    
      //Obtener Variable1 - Variable X - Obligatorio
      objElement=tiInput.getVariables().getSingleVariable("Variable X");

      // A missing variable, or one of another type, ends reading with an error, and later inputs
      // are not read.
      if (objElement!=null && objElement instanceof com.drarevio.stat.VariableInfo)
      {
          viDataX=(VariableInfo)objElement;
          vtrVariableX = viDataX.getVariableValues();
          strNameVariableX = viDataX.getVariableName();

          // Only a null name is rejected; an empty name passes.
          if (strNameVariableX ==null)
          {
            toOutput.errorOcurred(lsmResource.getLiteral("errorformatnamevariablex") );
            return false; 
          } // if

      } else { 
        toOutput.errorOcurred(lsmResource.getLiteral("errorformatvariablex") );
        return false;
      }//end if
      //Obtener Variable1 - Variable X - End 

      //Obtener Variable2 - Variable Y - Obligatorio
      objElement=tiInput.getVariables().getSingleVariable("Variable Y");

      if (objElement!=null && objElement instanceof com.drarevio.stat.VariableInfo)
      {
          viDataY=(VariableInfo)objElement;
          vtrVariableY = viDataY.getVariableValues();
          strNameVariableY = viDataY.getVariableName();

          if (strNameVariableY ==null)
          {
            toOutput.errorOcurred(lsmResource.getLiteral("errorformatnamevariabley") );
            return false; 
          } // if

      } else { 
        toOutput.errorOcurred(lsmResource.getLiteral("errorformatvariabley") );
        return false;
      }//end if
      //Obtener Variable2 - Variable Y - End          


      //Obtener optionselected
      objElement=tiInput.getOptionValue("OptionSelected");

      // A missing or non-Integer option falls back to 0.
      if (objElement!=null && objElement instanceof Integer)
      {
          intOptionSelected =((Integer)objElement).intValue();
      } else {
        intOptionSelected=0;
      }//end if
      //Obtener OptionSelected - End
      
      //Obtener OptionIntraClassCoeficcient
      objElement=tiInput.getOptionValue("OptionIntraClassCoeficcient");

      // Any value other than 1, including a missing one, leaves the intraclass coefficient off.
      if (objElement!=null && objElement instanceof Integer)
      {
          intOptionIntraClassCoeficcient =((Integer)objElement).intValue();
      } else {
        intOptionIntraClassCoeficcient=0;
      }//end if
      //Obtener OptionIntraClassCoeficcient - End            	


      return true;
    }  catch (Exception ex)
		{
      //Poner el error al output
      toOutput.errorOcurred(lsmResource.getLiteral("errorformatparameter") );	
      // Any exception while reading the input is reported with this one generic message.
      return false;
		}
  }


  /**
   * Recupera los datos del objeto SimpleLinearRegression y los setea
   * en un objeto de tida TechniqueOutput<BR>
   */

  private void setOutput() 
  {
    Vector vtrDataRow = new Vector();
    Vector vtrTotalData = new Vector();
    String strOutputIntraClassCoefficient = null;
    String strTotalResults = null;
		TextTableConversion ttcTotalResults = null;
    LanguageSpecificManager lsmLabels = new LanguageSpecificManager();

    toOutput.setTechniqueClassName(strTechniqueClassName);
    toOutput.setTechniqueName(strTechniqueName);

    toOutput.setResultValue("Name Variable X",new String (this.strNameVariableX) );
    toOutput.setResultValue("Name Variable Y",new String (this.strNameVariableY) );
    toOutput.setResultValue("Number of Cases",new Integer(intNumberOfCases) );
    toOutput.setResultValue("Model", new String (this.strModel) );
    toOutput.setResultValue("Equation", new String (this.strEquation) );

    //Setear resultados basicos    
    if (Double.isNaN(this.dblRPearson))
      toOutput.setResultValue("R Pearson", lsmLabels.getLiteral("errorNotCalculate") );
    else
      toOutput.setResultValue("R Pearson",new Double (this.dblRPearson) );


    // R Square goes out as text rounded to two decimals, whereas R Pearson goes out as a Double.
    if (Double.isNaN(this.dblRSquare))
      toOutput.setResultValue("R Square", lsmLabels.getLiteral("errorNotCalculate") );
    else
      toOutput.setResultValue("R Square",Misc.toString(this.dblRSquare, 2) );


    // These four values are stored as Double exactly as received, NaN included.
    toOutput.setResultValue("Typical Deviation of Remainder",new Double (this.dblTypicalDeviationOfRemainder) );
    toOutput.setResultValue("Rho Spearman",new Double (this.dblRhoSpearman) );
    toOutput.setResultValue("T Value Rho Spearman",new Double (this.dblTValueRhoSpearman) );
    toOutput.setResultValue("P Value Rho Spearman",new Double (this.dblPValueRhoSpearman) );


    //Setear cuadro de resultados 
    vtrDataRow.clear();
    vtrDataRow.add(new String(" "));
    vtrDataRow.add(new String(lsmLabels.getLiteral("coefficient")));
    vtrDataRow.add(new String(lsmLabels.getLiteral("e.e.")));
    vtrDataRow.add(new String(lsmLabels.getLiteral("tvalue")));
    vtrDataRow.add(new String(lsmLabels.getLiteral("pvalue")));
    // The row vector is reused and cleared for every row, so each row is added as a clone. Adding
    // it directly would leave every table row pointing to the last contents.
    vtrTotalData.add(vtrDataRow.clone());

    vtrDataRow.clear();
    // A one-cell row holding "-" is written before and after the coefficient rows.
    vtrDataRow.addElement(new String("-"));
    vtrTotalData.addElement(vtrDataRow.clone());

    vtrDataRow.clear();
    vtrDataRow.addElement(new String(lsmLabels.getLiteral("ordenate")));
    vtrDataRow.addElement(Misc.toString(dblOrdenate,4));
    vtrDataRow.addElement(Misc.toString(dblStandardErrorOrdenate,4));
    vtrDataRow.addElement(Misc.toString(dblTValueOrdenate,4));
    vtrDataRow.addElement(Misc.toString(dblPValueOrdenate,4));
    vtrTotalData.addElement(vtrDataRow.clone());

    vtrDataRow.clear();
    vtrDataRow.addElement(new String(lsmLabels.getLiteral("slope")));
    vtrDataRow.addElement(Misc.toString(dblSlope,4));
    vtrDataRow.addElement(Misc.toString(dblStandardErrorSlope,4));
    vtrDataRow.addElement(Misc.toString(dblTValueSlope,4));
    vtrDataRow.addElement(Misc.toString(dblPValueSlope,4));
    vtrTotalData.addElement(vtrDataRow.clone());

    vtrDataRow.clear();
    vtrDataRow.addElement(new String("-"));
    vtrTotalData.addElement(vtrDataRow.clone());

    ttcTotalResults=new TextTableConversion(vtrTotalData);
    strTotalResults=ttcTotalResults.getTable();

    // The same table goes out twice: as formatted text and as the row vectors it was built from.
    toOutput.setResultValue("totalresults",strTotalResults);
    toOutput.setResultValue("Vector totalresults",vtrTotalData);

    // The intraclass text is added only when the option is exactly 1.
    if (intOptionIntraClassCoeficcient == SELECTED_INTRACLASS_COEFFICIENT)
    {
      strOutputIntraClassCoefficient = new String (LanguageSpecificManager.getLiteral("outputIntraClassCoefficient") +
                                                   Misc.toString(dblCoefficientCorrelationIntraClass,4) +
                                                   LanguageSpecificManager.getLiteral("outputFValueIntraClassCoefficient") +
                                                   Misc.toString(dblF_Value,4) +
                                                   LanguageSpecificManager.getLiteral("outputPValueIntraClassCoefficient") +
                                                   Misc.toString(dblP_Value,4) );

    //Sale solo si se selecciona la opcion de coeficiente intra clase
      toOutput.setResultValue("OutputCoeffIntraClass",strOutputIntraClassCoefficient);
    } //Fin if (intOptionIntraClassCoeficcient == SELECTED_INTRACLASS_COEFFICIENT)    	
  }//end setOutput  


  /**
   * Solve the technique.
   *
   * @param tiInput TechniqueInput - Object that support the input of the technique
   * @return TechniqueOutput  Objeto conteniendo los resultados
   * @see com.drarevio.stat.ITechnique#solve(com.drarevio.stat.TechniqueInput)
   */
  public TechniqueOutput solve(TechniqueInput tiInput)
  {
    String strError="";

    Vector vtrDblDataX=null;
    Vector vtrDblDataY=null;
    
    CommonUtilities cuElement=new CommonUtilities();
    LanguageSpecificManager lsmLabels = new LanguageSpecificManager();
    SimpleLinearRegression slrElement = null;

    //Fill the parameters. 
    if (getParameters(tiInput))
    {   

      // A null result from either conversion is reported below as a non-quantitative variable.
      vtrDblDataX = cuElement.vtrDataToVtrDouble(vtrVariableX);
      vtrDblDataY = cuElement.vtrDataToVtrDouble(vtrVariableY);

      // Both variables must convert; the branches below name which one did not.
      if ( (vtrDblDataX!=null) && (vtrDblDataY!=null) )
      {
        //Tomar el criterio que utilizara la clase para la comparacion
        slrElement = new SimpleLinearRegression(vtrDblDataX, vtrDblDataY, strNameVariableX, strNameVariableY , intOptionSelected);

        //Correr la clase SimpleLinearRegression
        slrElement.setDataToModel();

        // On failure only the error goes into the output, and setOutput is not reached.
        if (!slrElement.getExistError()) //Si no ocurrieron errores, execute the technique
        {
     
          strEquation=slrElement.getEquation();
          strModel=slrElement.getModel();
          
          // The case count comes from the converted X vector and drives the loops that build the
          // intraclass inputs.
          intNumberOfCases=vtrDblDataX.size();

          dblOrdenate=slrElement.getOrdenate();
          dblSlope=slrElement.getSlope();
          dblTypicalDeviationOfRemainder=slrElement.getTypicalDeviationOfRemainder();
          dblStandardErrorOrdenate=slrElement.getStandardErrorOrdenate();
          dblStandardErrorSlope=slrElement.getStandardErrorSlope();
          dblRhoSpearman=slrElement.getRhoSpearman();
					dblRPearson=slrElement.getRhoPearson();
					dblRSquare=slrElement.getRSquare();
					dblTValueOrdenate=slrElement.getTValueOrdenate();
					dblPValueOrdenate=slrElement.getPValueOrdenate();
					dblTValueSlope=slrElement.getTValueSlope();
					dblPValueSlope=slrElement.getPValueSlope();
					dblTValueRhoSpearman=slrElement.getTValueRhoSpearman();
          dblPValueRhoSpearman=slrElement.getPValueRhoSpearman();


          // With the option set, the intraclass text is written only if the intraclass model also succeeds.
          if (intOptionIntraClassCoeficcient==SELECTED_INTRACLASS_COEFFICIENT)
          {
            strError=this.getCoefficientCorrelatioClass();

            if (strError.length()!=0)
            {
              // The message returned by getCoefficientCorrelatioClass is reported, and the
              // regression results are set without the intraclass text.
              toOutput.errorOcurred(strError);
              intOptionIntraClassCoeficcient=NO_SELECTED_INTRACLASS_COEFFICIENT;
              setOutput();
            }
            else //poner resultados
              setOutput();
          } //Fin if (intOptionIntraClassCoeficcient == SELECTED_INTRACLASS_COEFFICIENT)
          else //poner resultados
            setOutput();

        }
        else //Si ocurrieron errores, report to user
          toOutput.errorOcurred(lsmLabels.getLiteral("errornoexpectedcero"));
      }
      else if ( (vtrDblDataX==null)&&(vtrDblDataY==null))
        toOutput.errorOcurred(lsmLabels.getLiteral("errorexpectedvariablexyquantitative"));
      else if (vtrDblDataX==null)
        toOutput.errorOcurred(lsmLabels.getLiteral("errorexpectedvariablexquantitative"));
      else if (vtrDblDataY==null)
        toOutput.errorOcurred(lsmLabels.getLiteral("errorexpectedvariableyquantitative"));
    } //Fin if (getParameters(tiInput))
  
	// The instance keeps one TechniqueOutput, so each call fills and returns the same object.
	return toOutput;
  } //end solve method



	/**
   * 
   * Obtiene el vector de variables con niveles enteros 1..N <BR>
   *
   * @return Vector vector con  niveles de la variable 1..N
   */
  private Vector  getVariableV1 ()
  {
    // Each case number appears twice, once for its X value and once for its Y value, so 3 cases
    // give 1,1,2,2,3,3.
    Vector vtrData = new Vector();

    for ( int i=1; i<=intNumberOfCases; i++)
    {
      vtrData.addElement(new String (new Integer(i).toString()) );
      vtrData.addElement(new String (new Integer(i).toString()) );
    }

    return vtrData;
  } //fin getVariableV1()


  /**
   * Obtiene el vector de variables con niveles 1 y 2 alternados <BR>
   *
   * @return vector con  niveles de la variable 1 y 2
   */
  private Vector  getVariableV2 ()
  {
    // Alternates 1 and 2 for each case, matching the X then Y order of the values in
    // getVariableV3; 3 cases give 1,2,1,2,1,2.
    Vector vtrData = new Vector();

    for ( int i=1; i<=intNumberOfCases; i++)
    {
      vtrData.addElement(new String ("1"));
      vtrData.addElement(new String ("2"));
    }

    return vtrData;
  } //fin getVariableV2()


  /**
   * Obtiene el vector de valores de realizacion
   *
   * @return vector con cada valor
   */
  private Vector  getVariableV3 ()
  {
    CommonUtilities cuElement = new CommonUtilities();
    Vector vtrData = new Vector();

    // Both raw vectors are read by index up to the case count. Y needs at least as many elements
    // as X. Each element must be a String holding a number; otherwise the cast or parse throws out
    // of solve.
    for ( int i=0; i<intNumberOfCases; i++)
    {
      vtrData.addElement(new Double ((String)vtrVariableX.elementAt(i)) );
      vtrData.addElement(new Double ((String)vtrVariableY.elementAt(i)) );
    }

    return cuElement.vtrDataToVtrVtrDouble (vtrData);
  } //end getVariableV3


  /**
   * Evalua el coeficiente de correlacion intraclase del dataset activo para ambos niveles <BR><BR>
   *
   * @return strError String mensaje de error si ocurrio
   */
  private String getCoefficientCorrelatioClass()
  {
    LanguageSpecificManager lsmLabels = new LanguageSpecificManager();
    String strError="";


    // The three vectors are matched element by element: V2 gives the variable, V1 the case and V3
    // the value. All three have twice the case count as length.
    AnovaOneFactorBlocking  aElement = new AnovaOneFactorBlocking(this.getVariableV2(), 
    this.getVariableV1(), this.getVariableV3(), "VAR-2", "VAR-1", "VAR-3");
    // The fields are overwritten only when the model can be fitted. Otherwise they keep their
    // previous values and the non-empty message signals failure.
    if ( aElement.getModelPossibleInteractionLevel2() )
    {
      this.dblF_Value = aElement.getFValue2();
      this.dblP_Value = aElement.getPValue2();
      this.dblCoefficientCorrelationIntraClass = aElement.getCoefficientCorrelationIntraClass();
    }
    else
      strError=lsmLabels.getLiteral("nopossibleexecutemodel");


    // An empty string means success, and the caller only checks its length.
    return strError;
  } //fin getCoefficientCorrelatioClass()


} //end TechniqueAnalisysXYSimpleLinearRegressionModel
