/*
 * Fits an ordinary least-squares multiple linear regression from a response vector and a
 * two-element vector holding predictor names and one data column per predictor, optionally adding
 * a leading column of ones. The constructor stores the inputs, builds the response matrix Y and
 * the design matrix X, and clears every cached result. Each statistic lives in a field filled by a
 * set/get pair: the getter calls the setter when the field is still null or zero, and the setters
 * build on one another, from (X'X)^-1 and X'Y to the coefficients, fitted values and residuals,
 * and then the sums of squares. Modelo_Reg runs the matrix chain in a fixed order and packages the
 * coefficient table and per-case outputs. Predictions refits through init, which overwrites all of
 * this shared state, once with each case left out and then on the full data.
 */
package com.drarevio.stat;

import com.drarevio.Debug;
import com.drarevio.math.Matrix;

import java.util.Hashtable;
import java.util.Vector;

public class
MultipleLinearRegression
{

/**
 * Status codes returned by the set methods. YES is also the option value that adds a constant
 * term; init compares the option only against YES, so any other value means no constant column.
 */
private final int NO=0;
private final int YES=1;
private final int ERROR=3;
private final int NOERROR=4;
private final int DETERMINANTEQUALS0=5;
private final int DETERMINANTNOTEQUALS0=6;

/**
 * Working copies of the inputs: the names list gets "CONSTANTE" at index 0 and the data list gets
 * a column of ones at index 0 when a constant term is used. vtrOUTA and vtrOUTB hold the two
 * halves of the Modelo_Reg result.
 */
private Vector vtrAnswerVariable=null;
private Vector vtrExplicativesVarNames=null;
private Vector vtrExplicativesVarData=null;
private Vector vtrOUTA=null;
private Vector vtrOUTB=null;
private int intOptionConstantTerm=YES;

/**
 * intNumCasos is the number of cases (the response length), intP the number of supplied
 * predictors, intK the number of columns of X (intP plus one with a constant), and intDf the
 * residual degrees of freedom n - k.
 */
private int intNumCasos=0;
private int intK=0;
private int intP=0;
private int intDf=0;



/**
 * Degrees of freedom for model, error and total; zero means not yet computed, so the getters
 * recompute them whenever they are zero.
 */
private int intGLM=0;
private int intGLE=0;
private int intGLT=0;
/**
 * Cached scalar statistics that use 0.0 as "not computed", so a genuine zero result is recomputed
 * on each call; boolRealizedCalculate marks that SSE and SST have been filled.
 */
private double dblMeanY=0.0;
private double dblSSE=0.0;
private double dblSST=0.0;
private double dblSSM=0.0;
private double dblMSM=0.0;
private double dblMSE=0.0;
private double dblFValue=0.0;
private double dblPValueF=0.0;
private double dblRSquare=0.0;
private double dblRSquareAdjust=0.0;
private double dblDTERR=0.0;
private double dblCoefVar=0.0;
private double dblErrAbsMean=0.0;
private double dblDW=0.0;
private boolean boolRealizedCalculate=false;

/**
 * Cached matrices; null means not computed, and initParameters resets them all to null.
 */
private Matrix matrixX=null;
private Matrix matrixY=null;
private Matrix matrixIXPX=null;
private Matrix matrixXPY=null;
private Matrix matrixBetas=null;
private Matrix matrixEEst=null;
private Matrix matrixTValorB=null;
private Matrix matrixPValorB=null;
private Matrix matrixPRED=null;
private Matrix matrixHat=null;
private Matrix matrixError=null;
private Matrix matrixYMM=null;
private Matrix matrixErrorAbs=null;
private Matrix matrixNDW=null;


/**
 * vtrExplicativeVariables is expected to hold the names Vector at index 0 and a Vector of data
 * columns at index 1; null gives a model with no supplied predictors.
 */
public
MultipleLinearRegression(Vector vtrAnswerVariable,Vector vtrExplicativeVariables,int intOptionConstantTerm)
{
  init(vtrAnswerVariable,vtrExplicativeVariables,intOptionConstantTerm);
}

/**
 * Reused by Predictions for every refit, so it must reset all derived state; the outer names and
 * data Vectors are cloned, so inserting the constant column leaves the caller's top-level Vectors
 * unchanged.
 */
private void init(Vector vtrAnswerVariable,Vector vtrExplicativeVariables,int intOptionConstantTerm)
{
  Matrix matrixXTraspose=null;
  this.vtrAnswerVariable=vtrAnswerVariable;
  if (vtrExplicativeVariables==null)
     { vtrExplicativesVarNames=new Vector();
     vtrExplicativesVarData=new Vector();
       intP=0;
     }
   else
     { vtrExplicativesVarNames=(Vector)((Vector)vtrExplicativeVariables.get(0)).clone();
       vtrExplicativesVarData=(Vector)((Vector)vtrExplicativeVariables.get(1)).clone();
       intP=vtrExplicativesVarNames.size();
     }
   this.intOptionConstantTerm=intOptionConstantTerm;
   // The case count comes from the response alone; each data column is read as having the same
   // length.
   intNumCasos=vtrAnswerVariable.size();
   // Example: three predictors with a constant term give intP = 3 and intK = 4.
   intK=intP;
   if (this.intOptionConstantTerm==YES)
      { addColumnConstantTerm();
      intK++;
      }
  // Example: 20 cases and intK = 4 give intDf = 16.
  intDf=intNumCasos-intK;
  matrixY=new Matrix(this.vtrAnswerVariable);
  // The data list is turned into a matrix and transposed so that X has one row per case and one
  // column per coefficient, as X * betas must line up with the n-by-1 Y.
  matrixXTraspose=new Matrix(vtrExplicativesVarData);
  matrixX=(Matrix)matrixXTraspose.transpose().get("result");
  // Clears caches so no value from a previous fit on this object survives a refit.
  initParameters();
}


/**
 * Resets every cached matrix to null and every cached scalar to zero, the sentinels all getters
 * test.
 */
private void initParameters()
{dblMeanY=0.0;
   matrixIXPX=null;
   matrixXPY=null;
     matrixBetas=null;
     matrixEEst=null;
     matrixTValorB=null;
     matrixPValorB=null;
     matrixPRED=null;
     matrixHat=null;
     matrixError=null;
     matrixYMM=null;
     matrixErrorAbs=null;
     matrixNDW=null;
   dblSSE=0.0;
   dblSST=0.0;
   dblSSM=0.0;
   dblMSM=0.0;
   dblMSE=0.0;
   dblFValue=0.0;
   dblPValueF=0.0;
   dblRSquare=0.0;
   dblRSquareAdjust=0.0;
   dblDTERR=0.0;
   dblCoefVar=0.0;
   dblErrAbsMean=0.0;
   dblDW=0.0;
   intGLM=0;
   intGLE=0;
   intGLT=0;
   boolRealizedCalculate=false;
}


/**
 * Builds a column of ones sized from the response, so vtrAnswerVariable must be set first;
 * inserting at index 0 makes the intercept the first coefficient and the first name.
 */
private void addColumnConstantTerm()
{
   Vector vtrConstantTerm=new Vector();
   Double dblValueConstant=new Double(1.0);
   for (int intRow=0;intRow<vtrAnswerVariable.size();intRow++)
   {vtrConstantTerm.add(dblValueConstant);
   }
   vtrExplicativesVarNames.insertElementAt(new String("CONSTANTE"),0);
   vtrExplicativesVarData.insertElementAt(vtrConstantTerm,0);
}


/**
 * Computes (X'X)^-1 by transpose, multiply and inverse; any failing step returns ERROR and leaves
 * matrixIXPX as it was. Modelo_Reg reports a failure here as a singular matrix.
 */
private int setMatrixIXPX()
{
  Matrix matrixTraspose=null;
  Matrix matrixMultiply=null;
  Hashtable hashtableAux=null;


  hashtableAux=matrixX.transpose();
  if (!hashtableAux.get("errorStatus").equals("NO ERROR"))
      {return ERROR;
      }
  matrixTraspose=(Matrix)hashtableAux.get("result");
  hashtableAux=matrixTraspose.multiply(matrixX);
  if (!hashtableAux.get("errorStatus").equals("NO ERROR"))
  {
      return ERROR;
  }
  matrixMultiply=(Matrix)hashtableAux.get("result");
  hashtableAux=matrixMultiply.inverse();
  if (!hashtableAux.get("errorStatus").equals("NO ERROR"))
      {
    	  return ERROR;
      }
  matrixIXPX=(Matrix)hashtableAux.get("result");
  return NOERROR;
}

/**
 * Lazily computes (X'X)^-1, returning null on failure; a null field is recomputed on each later
 * call.
 */
private Matrix getMatrixIXPX()
{
  int isERROR=NO;

  if (matrixIXPX==null)
{
          isERROR=setMatrixIXPX();
      if (isERROR==ERROR)
         {return null;
         }
 }
    return matrixIXPX;
}




/**
 * Computes the determinant of the cached inverse, building it first if needed; only an exact 0.0
 * yields DETERMINANTEQUALS0, and a null determinant counts as non-zero.
 */
private int isDeterminantIXPXequals0()
{   int isERROR=NO;
    Hashtable hashtableAux=null;
    Double dblDeterminant=null;

    if (matrixIXPX==null)
    {isERROR=setMatrixIXPX();
      if (isERROR==ERROR)
      {return ERROR;
      }
     }
    hashtableAux=matrixIXPX.determinant();
    if (!hashtableAux.get("errorStatus").equals("NO ERROR"))
      {return ERROR;
      }
    dblDeterminant=(Double)hashtableAux.get("result");
    if (dblDeterminant!=null && dblDeterminant.doubleValue()==0.0)
      {return DETERMINANTEQUALS0;
      }
   return DETERMINANTNOTEQUALS0;
}





/**
 * Computes X'Y, a k-by-1 vector, writing a Debug message when the transpose or product fails.
 */
private int setMatrixXPY()
{
  Matrix matrixTraspose=null;
  Matrix matrixMultiply=null;
  Hashtable hashtableAux=null;

  hashtableAux=matrixX.transpose();
  if (!hashtableAux.get("errorStatus").equals("NO ERROR"))
      {Debug.stringOutput("Error al generar transpuesta de X");
    return ERROR;
      }
  matrixTraspose=(Matrix)hashtableAux.get("result");
  hashtableAux=matrixTraspose.multiply(matrixY);
  if (!hashtableAux.get("errorStatus").equals("NO ERROR"))
      {String sError=String.valueOf(hashtableAux.get("errorStatus"));
      Debug.stringOutput("Error "+sError);
    return ERROR;
      }
  matrixXPY=(Matrix)hashtableAux.get("result");
  return NOERROR;
}


private Matrix getMatrixXPY()
{
  int isERROR=NO;

  if (matrixXPY==null)
{
          isERROR=setMatrixXPY();
      if (isERROR==ERROR)
         {return null;
         }
 }
  return matrixXPY;
}




/**
 * Solves the normal equations: betas = (X'X)^-1 * X'Y, one coefficient per column of X in the
 * order of vtrExplicativesVarNames.
 */
private int setMatrixBetas()
{Hashtable hashtableAux=null;
  if ((getMatrixIXPX()==null)||(getMatrixXPY()==null))
   {return ERROR;
  }
  hashtableAux=getMatrixIXPX().multiply(getMatrixXPY());
  if ( !hashtableAux.get("errorStatus").equals("NO ERROR"))
      {
          Debug.stringOutput("Error en matrix Betas");
    return ERROR;
      }
  matrixBetas=(Matrix)hashtableAux.get("result");
  return NOERROR;
}


private Matrix getMatrixBetas()
{
  int isERROR=NO;
  if (matrixBetas==null)
      {isERROR=setMatrixBetas();
      if (isERROR==ERROR)
         {return null;
         }
  }
  return matrixBetas;
}


/**
 * Standard errors of the coefficients: square roots of the diagonal of the covariance matrix from
 * getCov, read later from column 0.
 */
private int setMatrixEEst()
{Matrix matrixCov=null;
   Matrix matrixDiagCov=null;
   Hashtable hashtableAux=null;

   matrixCov=getCov();
   if (matrixCov==null)
      {return ERROR;
      }
   hashtableAux=matrixCov.diagonal();
   if ( !hashtableAux.get("errorStatus").equals("NO ERROR"))
      {return ERROR;
      }
   matrixDiagCov=(Matrix)hashtableAux.get("result");
   matrixEEst=matrixDiagCov.sqrtValue();
   return NOERROR;
}



// Covariance of the coefficients: s^2 * (X'X)^-1, with s^2 = e'e / (n - k)
private Matrix getCov()
{Matrix  matrixErrorTraspose=null;
   Matrix matrixErrorTxError=null;
   double dblErrorTxError=0.0;
   double dblDivider=0.0;
   double dblSsquare=0.0;
   Hashtable hashAux=null;

   // Residuals are built on demand when missing.
   if (matrixError==null)
     {setMatrixError();
     }
   hashAux=matrixError.transpose();
   if (hashAux.get("errorStatus").equals("NO ERROR"))
   {matrixErrorTraspose=(Matrix)hashAux.get("result");
       hashAux=matrixErrorTraspose.multiply(matrixError);
       if (hashAux.get("errorStatus").equals("NO ERROR"))
         {matrixErrorTxError=(Matrix)hashAux.get("result");
         }
      else
        {return null;
        }
       // e'e is a 1-by-1 matrix whose single entry is the residual sum of squares.
       dblErrorTxError=(Double)matrixErrorTxError.getValueAt(0,0);
       dblDivider=(double)intNumCasos-intK;
       // When n equals k the divisor is zero, and s^2 becomes +MAX_VALUE if e'e is positive,
       // otherwise -MAX_VALUE. Example: e'e = 12, n = 10, k = 4 gives s^2 = 2.
       if (dblDivider==0.0)
          {   if (dblErrorTxError>0.0)
              { dblSsquare=Double.MAX_VALUE;
              }
              else
              {dblSsquare=-Double.MAX_VALUE;
              }
          }
          else
          {dblSsquare=dblErrorTxError/dblDivider;
          }
      // Reads the matrixIXPX field directly rather than through its getter, so (X'X)^-1 must
      // already be computed, as it is on every path through setMatrixEEst from setMatrixBetas or
      // Modelo_Reg.
      return matrixIXPX.multiplyByValue(dblSsquare);
   }
   return null;
}


private Matrix getMatrixEEst()
{
  int isERROR=NO;
  if (matrixEEst==null)
    { isERROR=setMatrixEEst();
      if (isERROR==ERROR)
         {return null;
         }
    }
    return matrixEEst;
}


/**
 * t statistic per coefficient: beta / standard error. Example: beta 2.4 with standard error 0.8
 * gives 3.0. A zero standard error gives +MAX_VALUE for a positive beta, otherwise -MAX_VALUE. The
 * result is stored only after every row is filled.
 */
private int setMatrixTValorB()
{int intRow=0;
  Matrix matrixAux=null;
  int intColumn=0;
  Double dblValueDiv=new Double(0.0);
  double dblValueBetai=0.0;
  double dblValueEEsti=0.0;

  matrixAux=new Matrix(intK,1);

  if ( (getMatrixBetas() == null) || (getMatrixEEst() == null) )
     {Debug.stringOutput("Error en matrix TValorB");
    return ERROR;
     }
  for (intRow=0;intRow<intK;intRow++)
    {dblValueBetai=(Double)matrixBetas.getValueAt(intRow,intColumn);
      dblValueEEsti=(Double)matrixEEst.getValueAt(intRow,intColumn);

     if (dblValueEEsti==0.0)
        {if (dblValueBetai>0.0)
         {   dblValueDiv=new Double(Double.MAX_VALUE);
         }
         else
         {dblValueDiv=new Double(-Double.MAX_VALUE);
         }
        }
       else
        {dblValueDiv =new Double(dblValueBetai/dblValueEEsti);
        }
        matrixAux.setValueAt(intRow,intColumn,dblValueDiv);
    }
   matrixTValorB=matrixAux;
   return NOERROR;
}


private Matrix getMatrixTValorB()
{
  int isERROR=NO;
  if ( matrixTValorB == null )
  {
      isERROR=setMatrixTValorB();
      if (isERROR==ERROR)
      {
          return null;
      }
  }
  return matrixTValorB;
}



/**
 * p-value per coefficient from the incomplete beta function with a = df/2, b = 0.5 and x = df /
 * (df + t^2), the incomplete-beta form of the two-sided Student t tail.
 */
private int setMatrixPValorB()
{
	int intRow=0;
	int intColumn=0;
	double dblArg1=0.0;
	double dblArg2=0.5;
	double dblArg3=0.0;
	double dblValueTValorBi=0.0;
	Double dblValuei=new Double(0.0);
	matrixPValorB=new Matrix(intK,1);
	if (getMatrixTValorB()==null)
	{
		return ERROR;
	}
	for (intRow=0;intRow<intK;intRow++)
  	{
		// Example: df = 16 gives a = 8.0; with t = 2 the argument x is 16 / 20 = 0.8.
		dblArg1=intDf/(new Double(2.0));
		dblValueTValorBi=(Double)matrixTValorB.getValueAt(intRow,intColumn);
		// With t = 0 and df = 0 the ratio would be 0/0, so x is set to MAX_VALUE instead of NaN.
		if ((dblValueTValorBi==0.0)&&(intDf==0))
		{dblArg3=Double.MAX_VALUE;
		}
		else
		{dblArg3=intDf/(intDf+dblValueTValorBi*dblValueTValorBi);
		}
		dblValuei=new Double(Distributions.BetaIncomplete(dblArg1,dblArg2,dblArg3));
		matrixPValorB.setValueAt(intRow,intColumn,dblValuei);
  	}
	return NOERROR;
}



private Matrix getMatrixPValorB()
{int isERROR=NO;
  if (matrixPValorB==null)
    {isERROR=setMatrixPValorB();
      if (isERROR==ERROR)
         {return null;
         }
    }
   return matrixPValorB;
}


/**
 * Fitted values X * betas, an n-by-1 matrix aligned with Y.
 */
private int setMatrixPRED()
{Hashtable hashtableAux=null;
  if (getMatrixBetas()==null)
     {return ERROR;}
  hashtableAux=matrixX.multiply(matrixBetas);
  if ( !hashtableAux.get("errorStatus").equals("NO ERROR")) {return ERROR;}
  matrixPRED=(Matrix)hashtableAux.get("result");
   return NOERROR;
}


private Matrix getMatrixPRED()
{ int isERROR=NO;
	if (matrixPRED==null)
	{isERROR=setMatrixPRED();
		if (isERROR==ERROR)
		{return null;
		}
	}
    return matrixPRED;
}


 // Hat matrix: X * (X'X)^-1 * X'
 private int setMatrixHat()
{  Matrix matrixTransposeX=null;
  Matrix matrixMultiply=null;
   Hashtable hashtableAux=null;

   // X(X'X)^-1 is formed first (n-by-k), then multiplied by X' to give the n-by-n hat matrix,
   // whose diagonal holds each case's leverage.
   if (getMatrixIXPX()==null) {return ERROR;}
   hashtableAux=matrixX.transpose();
  if ( !hashtableAux.get("errorStatus").equals("NO ERROR")) {return ERROR;}
   matrixTransposeX=(Matrix)hashtableAux.get("result");
   hashtableAux=matrixX.multiply(getMatrixIXPX());
   if ( !hashtableAux.get("errorStatus").equals("NO ERROR")) {return ERROR;}
   matrixMultiply=(Matrix)hashtableAux.get("result");
   hashtableAux=matrixMultiply.multiply(matrixTransposeX);
   if ( !hashtableAux.get("errorStatus").equals("NO ERROR")) {return ERROR;}
   matrixHat=(Matrix)hashtableAux.get("result");
   return NOERROR;
}





 private Matrix getMatrixHat()
{
    int isERROR=NO;
    if (matrixHat==null)
    {
        isERROR=setMatrixHat();
        if (isERROR==ERROR)
        {
            return null;
        }
    }
    return matrixHat;
}



/**
 * Returns the leverages as a Vector taken from column 0 of the diagonal result, or null when any
 * step fails.
 */
public Vector getDiagonalHat()
{Hashtable hashResult=null;
 Vector vtrDiagonalHat=null;
 if (matrixHat==null)
    {int isERROR=setMatrixHat();
      if (isERROR==ERROR)
         {return null;
         }
    }
  hashResult=getMatrixHat().diagonal();
  if ( !hashResult.get("errorStatus").equals("NO ERROR")) {return null;}
  vtrDiagonalHat=((Matrix)hashResult.get("result")).getColumn(0);
  return vtrDiagonalHat;
}




/**
 * Arithmetic mean of the response; with no cases the 0.0/0 division yields NaN.
 */
private double setMeanY()
{
	double dblSumatory=0.0;
	int intRow=0;
	for (intRow=0;intRow<intNumCasos;intRow++)
	{
		dblSumatory+=((Double)vtrAnswerVariable.elementAt(intRow)).doubleValue();
	}
	dblMeanY=dblSumatory/intNumCasos;
	return dblMeanY;
}
/**
 * A true mean of zero fails the sentinel test, so it is recomputed on every call.
 */
private double getMeanY()
{
	if (dblMeanY==0.0)
	{
		setMeanY();
	}
	return dblMeanY;
}


/**
 * Residuals e = Y - fitted values.
 */
private int setMatrixError()

{Hashtable hashtableAux=null;

   if (getMatrixPRED()==null) {return ERROR;}
   hashtableAux=matrixY.subtract(matrixPRED);
  if ( !hashtableAux.get("errorStatus").equals("NO ERROR")) {return ERROR;}
  matrixError=(Matrix)hashtableAux.get("result");
   return NOERROR;
}
 private Matrix getMatrixError()
{
  int isERROR=0;
  if (matrixError==null)
  {
      isERROR=setMatrixError();
      if (isERROR==ERROR)
      {
          return null;
      }
  }
  return matrixError;
}

/**
 * Centered response y - mean, used for the total sum of squares when the model has an intercept.
 */
private Matrix setMatrixYMM()
{
	double dblValueYi=0.0;
	int intRow=0;
	int intColumn=0;
	if (dblMeanY==0.0)
	{
		getMeanY();
	}
	matrixYMM=new Matrix(intNumCasos,1);
	for (intRow=0;intRow<intNumCasos;intRow++)
	{
		dblValueYi=(Double)matrixY.getValueAt(intRow,intColumn);
		matrixYMM.setValueAt(intRow,intColumn,new Double(dblValueYi-dblMeanY));
	}
	return matrixYMM;
}

private Matrix getMatrixYMM()
{
	if (matrixYMM==null)
	{
		setMatrixYMM();
	}
	return matrixYMM;
}

/**
 * Absolute residuals, averaged by setMeanErrorAbsolute.
 */
private int setMatrixErrorAbs()
{
	int intRow=0;
	int intColumn=0;
	double dblValueErrori=0.0;
  	matrixErrorAbs=new Matrix(intNumCasos,1);
  	if (getMatrixError()==null)
  	{
    	return ERROR;
	}
  	for (intRow=0;intRow<intNumCasos;intRow++)
  	{
    	dblValueErrori=Math.abs((Double)matrixError.getValueAt(intRow,intColumn));
    	matrixErrorAbs.setValueAt(intRow,intColumn,new Double(dblValueErrori));
  	}
  	return NOERROR;
}

private Matrix getMatrixErrorAbs()
{int isERROR=NO;
  if (matrixErrorAbs==null)
    {isERROR=setMatrixErrorAbs();
    if (isERROR==ERROR)
       {return null;
       }
    }
return matrixErrorAbs;
}


// Differences between consecutive residuals, used by the Durbin-Watson statistic
private int setMatrixNDW()
{int intRow=0;
    int intColumn=0;
    double dblValueErroriprevious=0.0;
    double dblValueErrori=0;
    matrixNDW=new Matrix(intNumCasos,1);
    if (getMatrixError()==null)
    {
        return ERROR;
    }
    for (intRow=0;intRow<intNumCasos;intRow++)
    {
        // Row 0 has no predecessor and is set to 0, so its square adds nothing to the
        // Durbin-Watson numerator. Example: residuals 1, -1, 2 give 0, -2, 3.
        if (intRow==0)
        {
            matrixNDW.setValueAt(intRow,intColumn,new Double(0.0));
        }
        else
        {
            dblValueErrori=(Double)matrixError.getValueAt(intRow,intColumn);
            if (intRow>0)
            {
                dblValueErroriprevious=(Double)matrixError.getValueAt(intRow-1,intColumn);
            }
            matrixNDW.setValueAt(intRow,intColumn,new Double((dblValueErrori-dblValueErroriprevious)));
        }
    }

    return NOERROR;
}


 private Matrix getMatrixNDW()
{int isERROR=NO;
  if (matrixNDW==null)
    {isERROR=setMatrixNDW();
      if (isERROR==ERROR)
         {return null;
         }
    }
    return matrixNDW;
}


/**
 * Sum of squares of column 0. Example: entries 3 and 4 give 25.
 */
private double getSumatorySquare(Matrix matrix)
{
int intRow=0;
int intColumn=0;
double dblValuei=0.0;
double dblValueReturn=0.0;
  for (intRow=0;intRow<matrix.getRowCount();intRow++)
  {
    dblValuei=(Double)matrix.getValueAt(intRow,intColumn);
    dblValueReturn+=dblValuei*dblValuei;
  }
  return dblValueReturn;
}



/**
 * Reads the matrixError field directly, so residuals must already exist, as they do after
 * Modelo_Reg. SSE is the sum of squared residuals; SST uses the centered response with an
 * intercept and the raw response, the uncentered sum of y^2, without one.
 */
private void setAddCalculate()
{int intColumn=0;
  double dblValuei=0.0;
  Matrix matrixCalculateSST=null;

  if (matrixYMM==null)
    {setMatrixYMM();
    }
  if (intOptionConstantTerm==YES)
  {matrixCalculateSST=matrixYMM.copy();
  }
  else
  { matrixCalculateSST=new Matrix(vtrAnswerVariable);
  }
  dblSSE=getSumatorySquare(matrixError);
  dblSST=getSumatorySquare(matrixCalculateSST);
  boolRealizedCalculate=true;
}




/**
 * Model sum of squares: SST - SSE.
 */
private double setSSM()
{
	if (boolRealizedCalculate==false)
    {setAddCalculate();
   	}
	dblSSM=dblSST-dblSSE;
	return dblSSM;
}


public double getSSM()
{
	if (dblSSM==0)
	{
		setSSM();
	}
	return dblSSM;
}

public double getSSE()
{
	if (boolRealizedCalculate==false)
	{
		setAddCalculate();
	}
	return dblSSE;
}


public double getSST()
{
	if (boolRealizedCalculate==false)
	{
		setAddCalculate();
	}
	return dblSST;
}




/**
 * Model degrees of freedom equal the supplied predictor count, excluding the intercept.
 */
private int setGLM()
{
	intGLM=intP;
	return intGLM;
}


public int getGLM()
{
	if (intGLM==0)
	{
		setGLM();
	}
	return intGLM;
}


/**
 * Error degrees of freedom n - k. Example: n = 20, p = 3 with a constant gives GLM 3, GLE 16 and
 * GLT 19.
 */
private int setGLE()
{
	intGLE=intNumCasos-intK;
    return intGLE;
}


public int getGLE()
{
	if (intGLE==0)
	{
		setGLE();
	}
	return intGLE;
}


/**
 * Total degrees of freedom GLM + GLE, which is n - 1 with an intercept and n without.
 */
private int setGLT()
{
	if (intGLM==0)
	{
		setGLM();
	}
	if (intGLE==0)
	{
		setGLE();
	}
	intGLT=intGLM+intGLE;
	return intGLT;
}


public int getGLT()
{
	if (intGLT==0)
	{
		setGLT();
	}
	return intGLT;
}




/**
 * Mean square for the model, SSM / GLM; with no predictors GLM is 0 and 0.0 is returned without
 * storing.
 */
private double setMSM()
{
	if (dblSSM==0)
	{
		setSSM();
	}
	if (intGLM==0)
	{
		setGLM();
	}
	if (intGLM==0)
	{
		return 0.0;
	}

	dblMSM=dblSSM/intGLM;
	return dblMSM;
}


public double getMSM()
{
	if (dblMSM==0)
	{
		setMSM();
	}
	return dblMSM;
}


/**
 * Mean square error, SSE / GLE, returning 0.0 when there are no error degrees of freedom.
 */
private double setMSE()
{
	if (boolRealizedCalculate==false)
	{
		setAddCalculate();
	}
	if (intGLE==0)
	{
		setGLE();
	}
	if (intGLE==0)
	{
		return 0.0;
	}
  	dblMSE=dblSSE/setGLE();
  	return dblMSE;
}


public double getMSE()
{
	if (dblMSE==0)
	{
		setMSE();
	}
	return dblMSE;
}


/**
 * F = MSM / MSE. Example: MSM 30 and MSE 2 give 15; a zero MSE returns 0.0.
 */
private double setFValue()
{
	if (dblMSM==0)
	{
		getMSM();
	}
	if (dblMSE==0)
	{
		getMSE();
	}
  	if (dblMSE==0)
  	{
  		return 0.0;
	}
	dblFValue=dblMSM/dblMSE;
	return dblFValue;
}


public double getFValue()
{
	if (dblFValue==0)
	{
		setFValue();
	}
	return dblFValue;
}


/**
 * Right-tail probability of the F distribution with (GLM, GLE) degrees of freedom at the F value.
 */
private double setPValueF()
{double dblArg3=0.0;
	if (intGLE==0)
	{
		getGLE();
	}
	if (intGLM==0)
	{
		getGLM();
	}
	if (dblFValue==0)
	{
		getFValue();
	}
	dblArg3=intGLE/(intGLE+intGLM*dblFValue);
	dblPValueF=Distributions.FSnedecorUnilatRight(intGLM,intGLE,dblFValue);
	return dblPValueF;
}


public double getPValueF()
{
	if (dblPValueF==0)
	{
		setPValueF();
	}
	return dblPValueF;
}


/**
 * R-squared as a percentage: 100 * (1 - SSE / SST). Example: SSE 20 and SST 80 give 75; a zero SST
 * gives 100.
 */
private double setRSquare()
{
	double dblAux=0.0;
	if (boolRealizedCalculate==false)
	{
		setAddCalculate();
	}
	if (dblSST!=0)
	{
		dblAux=dblSSE/dblSST;
	}
	dblRSquare=100*(1-dblAux);
	return dblRSquare;
}


public double getRSquare()
{
	if (dblRSquare==0)
	{
		setRSquare();
	}
	return dblRSquare;
}




/**
 * Adjusted R-squared percentage: 100 * (1 - (1 - R^2/100) * GLT / GLE). Example: R^2 75, GLT 19
 * and GLE 16 give 70.3125.
 */
private double setRSquareAdjusted()
{ double dblRSquadj=(new Double(1.0)).doubleValue();
	double dblTemp=0.0;
	double dblHundred=new Double(100.0);
	double dblDivision=0.0;
	if (dblRSquare==0)
	{
		getRSquare();
	}
	if (intGLE==0)
	{
		getGLE();
	}
	if (intGLT==0)
	{
		getGLT();
	}
	dblTemp=(1.0-dblRSquare/dblHundred);
	dblRSquareAdjust=(1.0-dblTemp*intGLT/intGLE)*dblHundred;
	return dblRSquareAdjust;
}


public double getRSquareAdjusted()
{
	if (dblRSquareAdjust==0)
	{
		setRSquareAdjusted();
	}
	return dblRSquareAdjust;
}


/**
 * Residual standard error: the square root of MSE.
 */
private double setDevTypicalError()
{
	if (dblMSE==0)
	{
		getMSE();
	}
	dblDTERR=Math.sqrt(dblMSE);
	return dblDTERR;
}


public double getDevTypicalError()
{
	if (dblDTERR==0)
	{
		setDevTypicalError();
	}
	return dblDTERR;
}


/**
 * Coefficient of variation in percent, 100 * s / mean. Example: s 1.5 and mean 30 give 5; a zero
 * mean returns 0.0.
 */
private double setCoefVar()
{
	if (dblDTERR==0)
	{
		getDevTypicalError();
	}
	if (dblMeanY==0)
	{
		getMeanY();
	}
	if (dblMeanY==0)
	{
		return 0.0;
	}
	dblCoefVar=new Double(100.0)*dblDTERR/dblMeanY;
	return dblCoefVar;
}


public double getCoefVar()
{
	if (dblCoefVar==0)
	{
		setCoefVar();
	}
	return dblCoefVar;
}


/**
 * Mean of the absolute residuals, or 0.0 when they cannot be built.
 */
private double setMeanErrorAbsolute()
{	int intRow=0;
	double dblSumatory=0.0;
	int intColumn=0;
	double dblNumRows=0.0;
	if (this.matrixErrorAbs==null)
	{
		getMatrixErrorAbs();
	}
	if (this.matrixErrorAbs==null)
	{
		return 0.0;
	}
	dblNumRows=this.matrixErrorAbs.getRowCount();
	for (intRow=0;intRow<this.matrixErrorAbs.getRowCount();intRow++)
	{
		dblSumatory+=(Double)this.matrixErrorAbs.getValueAt(intRow,intColumn);
	}
	dblErrAbsMean=dblSumatory/this.matrixErrorAbs.getRowCount();
	return dblErrAbsMean;
}


public double getMeanErrorAbsolute()
{
  if (dblErrAbsMean==0)
     {
      setMeanErrorAbsolute();
     }
   return dblErrAbsMean;
}


/**
 * Durbin-Watson statistic: the sum of squared successive residual differences over SSE. Example:
 * residuals 1, -1, 2 give (4 + 9) / 6, about 2.167; a zero SSE returns 0.0 without storing.
 */
private double setDurbinWatson()
{

  if (boolRealizedCalculate==false)
    {setAddCalculate();
     }
  if (dblSSE==0)
    {return 0.0;}
  if (matrixNDW==null)
     {setMatrixNDW();
     }
  dblDW=getSumatorySquare(matrixNDW)/dblSSE;
   return dblDW;
}


public double getDW()
{
	if (dblDW==0)
	{
		setDurbinWatson();
	}
	return dblDW;
}


/**
 * Calls each setter directly, so every step is recomputed even if already cached; the order
 * matters because each setter reads fields filled by the earlier ones. On success the result holds
 * two Vectors: names, betas, standard errors, t and p-values, then fitted values, residuals and
 * column 0 of the hat matrix.
 */
public Hashtable Modelo_Reg()
{
        Hashtable htResult=new Hashtable();
        Vector vtrResult=new Vector();

        if ( setMatrixIXPX() == ERROR)
        {
                htResult.put("errorStatus","ERROR : Matrix Singular");
                htResult.put("result", new Vector());
                return htResult;
        }

        if (setMatrixXPY() == ERROR)
        {
                htResult.put("errorStatus","ERROR : to work with matrix");
                htResult.put("result", new Vector());
                return htResult;
        }

        if (setMatrixBetas() == ERROR)
        {
                htResult.put("errorStatus","ERROR : to work with matrix");
                htResult.put("result", new Vector());
                return htResult;
        }

        if (setMatrixPRED() == ERROR)
        {
                htResult.put("errorStatus","ERROR : to work with matrix");
                htResult.put("result", new Vector());
                return htResult;
        }

        if (setMatrixError() == ERROR)
        {
                htResult.put("errorStatus","ERROR : to work with matrix");
                htResult.put("result", new Vector());
                return htResult;
        }

        if ( setMatrixEEst() == ERROR)
        {
                htResult.put("errorStatus","ERROR : to work with matrix");
                htResult.put("result", new Vector());
                return htResult;
        }

        if ( setMatrixTValorB() == ERROR)
        {
                htResult.put("errorStatus","ERROR : to work with matrix");
                htResult.put("result", new Vector());
                return htResult;
        }

        if ( setMatrixPValorB() == ERROR)
        {
                htResult.put("result", new Vector());
                return htResult;
        }

        if ( setMatrixHat() == ERROR)
        {
                htResult.put("errorStatus","ERROR : to work with matrix");
                htResult.put("result", new Vector());
                return htResult;
        }



        vtrOUTA = new Vector();
        vtrOUTB = new Vector();
         vtrOUTA.add(vtrExplicativesVarNames);
         vtrOUTA.add((  matrixBetas.getColumn(0)  ));
         vtrOUTA.add((  matrixEEst.getColumn(0)  ));
         vtrOUTA.add((  matrixTValorB.getColumn(0)  ));
         vtrOUTA.add((  matrixPValorB.getColumn(0)  ));

         vtrOUTB.add((  matrixPRED.getColumn(0)  ));
         vtrOUTB.add((  matrixError.getColumn(0)  ));
         // Takes column 0 of the n-by-n hat matrix, not its diagonal; getDiagonalHat returns the
         // leverages.
         vtrOUTB.add((  matrixHat.getColumn(0)  ));
         vtrResult.add(vtrOUTA);
         vtrResult.add(vtrOUTB);
    htResult.put("errorStatus", "NO ERROR");
    htResult.put("result", vtrResult);
    return htResult;
}




// Refits the model leaving out each case in turn to obtain the studentized residuals
public Hashtable Predictions()
{	Hashtable htModel_Reg=new Hashtable();
	Hashtable htResult=new Hashtable();
	Vector vtrResult=new Vector();
	Vector vtrMSES=new Vector();
    Vector vtrError=null;
    Vector vtrHat=null;
    Vector vtrErrorStudent=new Vector();
    Double DblErrorStudi=null;

    double dblHati=0.0;
	int j=0;
    double dblDiv1=0.0;
    double dblDiv2=0.0;
	int intN=intNumCasos;



    Vector vtrX=new Vector();
    // Works on copies so the refits below do not alter this object's input Vectors; each data
    // column is cloned individually because removing a case edits the column itself.
    Vector vtrXNames=(Vector)vtrExplicativesVarNames.clone();
	Vector vtrXData=new Vector();
    Vector vtrY=(Vector)vtrAnswerVariable.clone();
	Vector vtrX2=new Vector();
	Vector vtrX2Names=null;
	Vector vtrX2Data=null;
	Vector vtrY2=null;


	for ( j= 0 ; j<vtrExplicativesVarData.size() ; j++)
	{vtrXData.add  ( ((Vector)vtrExplicativesVarData.get(j)).clone());

	}

	// The constant column is dropped from the copies because init inserts it again on each refit.
	if (intOptionConstantTerm==YES)
	{
		vtrXNames.remove(0);
		vtrXData.remove(0);
	}

		vtrX.add(vtrXNames);
		vtrX.add(vtrXData);


		vtrX2Names=(Vector)vtrXNames.clone();
		vtrX2Data=new Vector();
		vtrX2.add(vtrX2Names);
		vtrX2.add(vtrX2Data);

  // For each case i, every data column and the response are copied without row i and the model is
  // refitted; init replaces all shared state, so until the final refit the object describes the
  // last reduced fit.
  for (int i=0;i<intN;i++) {
    // vtrX2Data is detached, emptied and re-added, so the data slot of vtrX2 stays at index 1.
    vtrX2.remove(1);
    vtrX2Data.removeAllElements();
    for ( j= 0 ; j<vtrXData.size() ; j++)
    {
      vtrX2Data.addElement (((Vector)vtrXData.get(j)).clone());
      ((Vector)vtrX2Data.get(j)).remove(i);
    }

 	vtrX2.add(vtrX2Data);



	vtrY2 = ((Vector)vtrY.clone());
	vtrY2.remove(i);



    init(vtrY2,vtrX2,intOptionConstantTerm);
    htModel_Reg=Modelo_Reg();

  	if ( !htModel_Reg.get("errorStatus").equals("NO ERROR"))
    {
		htResult.put("errorStatus",htModel_Reg.get("errorStatus"));
		htResult.put("result", new Vector());
		return htResult;
  	}

	// init reset dblMSE to zero and Modelo_Reg does not compute it, so this getMSE yields the MSE
	// of the fit without case i.
	vtrMSES.add(new Double( getMSE()));

	}

// Refits on the full data so the leverages, residuals and MSE below describe the complete model.
init(vtrY,vtrX,intOptionConstantTerm);
htModel_Reg=Modelo_Reg();
  	if ( !htModel_Reg.get("errorStatus").equals("NO ERROR"))
    {
		htResult.put("errorStatus",htModel_Reg.get("errorStatus"));
		htResult.put("result", new Vector());
		return htResult;
  	}

    htModel_Reg=getMatrixHat().diagonal();
  	if ( !htModel_Reg.get("errorStatus").equals("NO ERROR"))
    {
		htResult.put("errorStatus",htModel_Reg.get("errorStatus"));
		htResult.put("result", new Vector());
		return htResult;
  	}

    vtrHat=((Matrix)htModel_Reg.get("result")).getColumn(0);
    vtrError=getMatrixError().getColumn(0);


 		for (j=0;j<intN;j++)
		{

             dblDiv1=(Double)vtrError.get(j);
             dblHati=(Double)vtrHat.get(j);

             // Studentized residual: e_i / sqrt((1 - h_ii) * MSE without case i). Example: e = 2,
             // h = 0.2 and MSE 1.25 give 2 / 1 = 2; a zero denominator gives 0.
             dblDiv2=Math.sqrt((1-dblHati)*(Double)vtrMSES.get(j));
             if (dblDiv2==0)
             {
             	DblErrorStudi=new Double(0);
             }
             else
             {DblErrorStudi=new Double(dblDiv1/dblDiv2);
             }



    		vtrErrorStudent.addElement(DblErrorStudi);
		}


    // Result order: fitted values, residuals, studentized residuals, leverages, leave-one-out
    // MSEs, then the full-model MSE.
    vtrResult.add(getMatrixPRED().getColumn(0));
    vtrResult.add(vtrError);
    vtrResult.add(vtrErrorStudent);
    vtrResult.add(vtrHat);
    vtrResult.add(vtrMSES);
    vtrResult.add(new Double( getMSE()));
    htResult.put("errorStatus", "NO ERROR");
    htResult.put("result", vtrResult);
    return htResult;
}



}
