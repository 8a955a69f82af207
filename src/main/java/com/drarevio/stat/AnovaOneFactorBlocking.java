package com.drarevio.stat;

import com.drarevio.math.Matrix;

import java.util.Hashtable;
import java.util.Vector;

/**
* This class build an anova method of one factor with a blocking variable. 
*/
public class AnovaOneFactorBlocking 
{	//START CONSTANTS DECLARATION
	//CONSTANTS (To know which step is) 
	private final int STEP_ONE = 0;
	private final int STEP_TWO = 1;
	//CONSTANT (To know which type of bars is)
	private final int NONE = 0;
	private final int EE = 1;
	private final int IC = 2;
	//CONSTANT (To know which type of multiple comparison is)
	private final int IC_LSD = 3;
	private final int IC_TUKEY = 4;
	private final int IC_SCHEFFE = 5;
	private final int IC_BONFERRONI = 6;
	//END CONSTANTS DECLARATION
	
	//START BASICS VARIABLES BY THE USER
	/** @param vtrFactorVariable. It contains the data of the explicative cualitative variable uploaded by the user*/
	private Vector vtrFactorVariable = null;
	/** @param vtrExplicativeVariable. It contains the data of the blocking variable uploaded by the user*/
	private Vector vtrExplicativeVariable = null;
	/** @param vtrAnswerVariable. It contains the data of the answer variable uploaded by the user*/
	private Vector vtrAnswerVariable = null;
	/** @param strNameFactorVariable. It contains the variable name given by the user*/
	private String strNameFactorVariable = null;
	/** @param strNameExplicativeVariable. It contains the variable name given by the user*/
	private String strNameExplicativeVariable = null;
	/** @param strNameAnswerVariable. It contains the variable name given by the user*/
	private String strNameAnswerVariable = null;
	//END BASICS VARIABLES BY THE USER
	
	//START BASICS VARIABLES BY THE APPLICATION
	/** @param vtrDifferenceDataExplicativeVariable. It contains the different data of the vector vtrExplicativeVariable*/
	private Vector vtrDifferenceDataExplicativeVariable = null;
	/** @param vtrDifferenceDataFactorVariable. It contains the different data of the vector vtrFactorVariable*/
	private Vector vtrDifferenceDataFactorVariable = null;
	//END BASICS VARIABLES BY THE APPLICATION
	
	//START APPLICATION VARIABLES BY STEP ONE
	/** @param intNVAR. total number of cases*/
	private int intNVAR = 0; 
	//END APPLICATION VARIABLES BY STEP ONE
	
	//START APPLICATION VARIABLES BY STEP TWO
	/** @param dblSST. Sum of squares total */
	private double dblSST = 0; 
	/** @param dblSSM1. Sum of squares due to explicative variable */
	private double dblSSM1 = 0; 
	/** @param dblSSM2. Sum of squares due to factor */
	private double dblSSM2 = 0; 
	/** @param dblSSMModel. Sum of squares of the model */
	private double dblSSMModel = 0; 
	/** @param dblSSE1. Sum of squares due to the error model */
	private double dblSSE1 = 0; 
	/** @param dblSSE2. Sum of squares due to the error model */
	private double dblSSE2 = 0; 
	/** @param dblMSE. Mean Square Error */
	private double dblMSE = 0; 
	/** @param dblMSM1. Mean Square by explicative variable */
	private double dblMSM1 = 0; 
	/** @param dblMSM2. Mean Square by factor variable */
	private double dblMSM2 = 0; 
	/** @param dblMSMModel. Mean Square of model */
	private double dblMSMModel = 0; 
	/** @param intGLResidual. Freedom Degree Residual */
	private int intGLResidual = 0; 
	/** @param intGLTotal. Freedom Degree */
	private int intGLTotal = 0;
	/** @param intGL1. Freedom Degree of Explicative Variable */
	private int intGL1 = 0; 
	/** @param intGL2. Freedom Degree of Factor Variable */
	private int intGL2 = 0;
	/** @param dblFValue1. Fvalue*/
	private double dblFValue1 = 0; 
	/** @param dblPValue1. Pvalue*/
	private double dblPValue1 = 0; 
	/** @param dblFValue2. Fvalue*/
	private double dblFValue2 = 0; 
	/** @param dblPValue2. Pvalue*/
	private double dblPValue2 = 0;
	//END APPLICATION VARIABLES BY STEP TWO
	
	//START APPLICATION VARIABLES BY LSD, Tukey, Scheffe and Bonferroni multiple comparison 
	/** @param vtrLVectorsAverageIC. It contains the LVectors*/
	private Vector vtrLVectorsAverageIC = null;
	/** @param vtrNumberElementsYi. It contains the number of elements of the vectors Yi*/
	private Vector vtrNumberElementsYi = null;
	/** @param vtrAverageElementsYiAverageIC. It contains the average elements of the vectors Yi*/
	private Vector vtrAverageElementsYiAverageIC = null;
	
	/** @param vtrDesignMatrixOrdered. It contains the DesignMatrix ordered by factor variable*/
	private Vector vtrDesignMatrixOrdered = null;
	/** @param mtrXPVIXI. It contains the inverse of DesignMatrixOrderedTranspose*Vi*DesignMatrixOrdered*/
	private Matrix mtrXPVIXI = null;
	
	/**@param vtrStandarErrorElementsYiAverageIC. It contains the standard error of average elements Yi*/
	private Vector vtrStandarErrorElementsYiAverageIC = null;
	/**@param vtrLimitsICElementsYiAverageIC. It contains the IC limits of average elements Yi*/
	private Vector vtrLimitsICElementsYiAverageIC = null;
	
	/**@param vtrLVectorsMultipleComparison. It contains the LVectors for the multiple comparison*/
	private Vector vtrLVectorsMultipleComparison = null;
	/**@param vtrAverageElementsYiMultipleComparison. It contains the average of each comparison*/
	private Vector vtrAverageElementsYiMultipleComparison = null;
	/**@param vtrStandarErrorElementsYiMultipleComparison. It contains the standar error of each comparison*/
	private Vector vtrStandarErrorElementsYiMultipleComparison = null;
	/**@param vtrLimitsICElementsYiMultipleComparison. It contains the IC limits of each comparison*/
	private Vector vtrLimitsICElementsYiMultipleComparison = null;
	//END APPLICATION VARIABLES BY LSD, Tukey, Scheffe and Bonferroni multiple comparison 
	
	//START APPLICATION VARIABLES THAT YOU MAY NEED FOR OTHER APPLICATIONS
	/**@param boolRealizedMatrixOperationsStep1. True if all the matrix operations have been realized*/
	private boolean boolRealizedMatrixOperationsStep1 = false;
	/**@param YMinusDesignMatrixMultiplyvtrBStep1. Y-DesignMatrix*vtrBStep1 expressed by Matrix*/
	private Matrix YMinusDesignMatrixMultiplyvtrBStep1 = null;
	/**@param YMinusDesignMatrixMultiplyvtrBTransposeStep1. Y-DesignMatrix*vtrBStep1 Transpose expressed by Matrix*/
	private Matrix YMinusDesignMatrixMultiplyvtrBTransposeStep1 = null;
	/**@param graphicDesignMatrixMultiplyB. DesignMatrix*B expressed by Matrix*/
	private Matrix graphicDesignMatrixMultiplyB = null;
	/**@param graphicYMinusDesignMatrixMultiplyvtrB. Y-DesignMatrix*vtrB expressed by Matrix*/
	private Matrix graphicYMinusDesignMatrixMultiplyvtrB = null;
	//END APPLICATION VARIABLES THAT YOU MAY NEED FOR OTHER APPLICATIONS
	
	//START APPLICATION NEW VARIABLES
	/**@param boolRealizedMatrixOperationsStep2. True if all the matrix operations have been realized*/
	private boolean boolRealizedMatrixOperationsStep2 = false;
	/**@param YMinusDesignMatrixMultiplyvtrBStep2. Y-DesignMatrix*vtrBStep2 expressed by Matrix*/
	private Matrix YMinusDesignMatrixMultiplyvtrBStep2 = null;
	/**@param YMinusDesignMatrixMultiplyvtrBTransposeStep2. Y-DesignMatrix*vtrBStep2 Transpose expressed by Matrix*/
	private Matrix YMinusDesignMatrixMultiplyvtrBTransposeStep2 = null;
	/**@param InverseDesignMatrixTransposeMultiplyDesignMatrix2. Inverse(Transpose(DesignMatrix)*DesignMatrix) expressed by Matrix*/
	private Matrix InverseDesignMatrixTransposeMultiplyDesignMatrix2 = null;
 	/**@param B2. Matrix B expressed by Matrix*/
	private Matrix B2 = null;

	//END APPLICATION NEW VARIABLES
	
	//START NEW VARIABLES
	/**@param AnswerDataSubtractAnswerDataAverage. AnswerData-AnswerDataAverage matrix result*/
	private Matrix AnswerDataSubtractAnswerDataAverage = null;
	/**@param AnswerDataSubtractAnswerDataAverageTranspose. Transpose (AnswerData-AnswerDataAverage) matrix result*/
	private Matrix AnswerDataSubtractAnswerDataAverageTranspose = null;
	/**@param boolMatrixOperationsSST. True if all the matrix operations for SST have been realized*/
	private boolean boolMatrixOperationsSST = false;
	//END NEW VARIABLES
	
	/**Constructor that instance a new class with nothing.*/
	public AnovaOneFactorBlocking() 
	{
		super();
	}
	
	/**Constructor that instance a new class with others elements and initialize the basics parameters.
	* @param vtrExplicativeVariable. It contains the data of the blocking variable uploaded by the user*/
    public AnovaOneFactorBlocking(Vector vtrExplicativeVariable, Vector vtrFactorVariable, Vector vtrAnswerVariable, String strNameExplicativeVariable, String strNameFactorVariable, String strNameAnswerVariable) 
    {
    	super();
  		this.vtrExplicativeVariable = vtrExplicativeVariable;
  		this.vtrFactorVariable = vtrFactorVariable;
  		this.vtrAnswerVariable = vtrAnswerVariable;
  		this.strNameExplicativeVariable = strNameExplicativeVariable;
  		this.strNameFactorVariable = strNameFactorVariable;
  		this.strNameAnswerVariable = strNameAnswerVariable;
  		// intNVAR must be set before the fits below, since cltDesignMatrix builds one row per case
  		// from it.
  		intNVAR = getNumberOfCases();
  		initParameters();
  		CommonUtilities utils = new CommonUtilities();
  		// The distinct levels are sorted before any fit. The column order of the design matrix,
  		// and therefore of B2 and of every L vector, follows this sorted order.
  		vtrDifferenceDataExplicativeVariable = utils.extractDifferentElements(this.vtrExplicativeVariable);
  		vtrDifferenceDataExplicativeVariable = utils.orderData(vtrDifferenceDataExplicativeVariable);
  		vtrDifferenceDataFactorVariable = utils.extractDifferentElements(this.vtrFactorVariable);
  		vtrDifferenceDataFactorVariable = utils.orderData(vtrDifferenceDataFactorVariable);
  		// Step 1 fits the blocking variable alone; step 2 fits blocking plus factor. SSM1 and SSM2
  		// come from the residual sums of these two fits. A failed step leaves its flag false and
  		// its stored matrices null.
  		cltMatrixOperationsStepi(1);
  		cltMatrixOperationsStepi(2);
    }
    
    /**Build the basics parameters.
	*/
    private void initParameters() 
    {
	}
    
    /**** END OF INITIAL PROCESSS ****/
    /**** START OF CALCULATE MODEL ANOVA PROCESS ****/
    /**Build the whole designMatrix. The qualitative variable can have <I>t</I> categories and the explicative variable can have also so much than <I>t</I>.
	* @param VarDistinct1. Different category for explicative variable.
	* @param VarDistinct2. Different category for factor qualitative variable.	
	* @param N. The number of cases
	* @param Var1. Explicative variables
	* @param Var2. Qualitative variables 
	* @return It returns the <I>DesignMatrix</I> vector, double subscript
	*/	
    private Vector cltDesignMatrix(Vector VarDistinct1, Vector VarDistinct2, int N, Vector Var1, Vector Var2) 
	{
		// Each row is [1, dummies for every blocking level but the last, dummies for every factor
		// level but the last]. The last level of each sorted list is the reference, coded as all
		// zeros. Example with blocking {a,b,c} and factor {x,y}: there are 4 columns, case (c,x)
		// gives [1,0,0,1] and case (a,y) gives [1,1,0,0].
		Vector designMatrix = new Vector();
		int Tamanyo = 0;
		String Cad1 = "";
		String Cad2 = "";
		
		// With Var2 null there are only VarDistinct1.size()-1 dummy columns. The second branch
		// below is then never reached, and VarDistinct2 and Var2 are never read.
		if (Var2==null)
			Tamanyo = VarDistinct1.size()-1; //It is only for the explicative variable
		else
			Tamanyo = VarDistinct1.size()+VarDistinct2.size()-2; //It is for explicative and factor variable
		
		for (int i=0 ;i<N;i++)
		{
			designMatrix.addElement(new Vector());
			((Vector)designMatrix.elementAt(i)).addElement(new Integer(1));
			int intContVarDummy1 = 0, intContVarDummy2 = 0;
			for (int j=0 ;j<=Tamanyo-1;j++)
			{
				if (j<VarDistinct1.size()-1)
				{
					Cad1 = (String)Var1.elementAt(i);
					Cad2 = (String)VarDistinct1.elementAt(intContVarDummy1);
					intContVarDummy1++;
				}
				else if (j<VarDistinct1.size()+VarDistinct2.size()-2)
				{
					Cad1 = (String)Var2.elementAt(i);
					Cad2 = (String)VarDistinct2.elementAt(intContVarDummy2);
					intContVarDummy2++;
				}
				// Levels match ignoring case, and both the data values and the distinct levels
				// must be Strings.
				if (Cad1.compareToIgnoreCase(Cad2)==0)
					((Vector)designMatrix.elementAt(i)).addElement(new Integer(1));
				else
					((Vector)designMatrix.elementAt(i)).addElement(new Integer(0));
			}
		}
		return designMatrix;		
	}
    
    private void cltPreviousSST()
    {
    	double dblAnswerValue = 0, dblAverageValue=0;
    	Matrix AnswerData = null, AnswerDataAverage = null;
    	Vector vtrAnswerDataAverage = null;
    	Hashtable htAnswerDataSubtractAnswerDataAverage = null, htAnswerDataSubtractAnswerDataAverageTranspose=null;
    	//start calculating SST
    	//calculate average of YDataVariable
    	dblAnswerValue = 0;
	   	// Each answer element is a one-element Vector holding a Double, so the answers form a
	   	// single column. With no answers, 0.0/0 makes the average NaN.
	   	for (int j=0; j<vtrAnswerVariable.size();j++)
	   		dblAnswerValue += ((Double)((Vector)vtrAnswerVariable.elementAt(j)).elementAt(0)).doubleValue();
	   	dblAverageValue = dblAnswerValue/vtrAnswerVariable.size();
	   	
	   	//fill the vtrAnswerDataAverage vector
	   	vtrAnswerDataAverage = new Vector();
	   	for (int j=0; j<vtrAnswerVariable.size();j++)
    	{
    		Vector vtrAux = new Vector();
    		vtrAux.addElement(new Double(dblAverageValue));
    		vtrAnswerDataAverage.addElement(new Vector(vtrAux));
    	}
	   	
	   	//Fill the AnswerDataAverage matrix
    	AnswerDataAverage = new Matrix(vtrAnswerDataAverage);
    	
    	//Make the Substract AnswerData-AnswerDataAverage
    	AnswerData = new Matrix(vtrAnswerVariable);
    	// The deviations from the mean feed SST = (y-mean)'(y-mean). Example: answers 2, 4, 6 have
    	// mean 4, deviations -2, 0, 2, and SST 8.
    	htAnswerDataSubtractAnswerDataAverage = AnswerData.subtract(AnswerDataAverage);
    	if (((String)htAnswerDataSubtractAnswerDataAverage.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR")==0)
    	{
    		AnswerDataSubtractAnswerDataAverage = (Matrix)htAnswerDataSubtractAnswerDataAverage.get(new String("result"));    		
    		//Make the transpose of AnswerDataSubtractAnswerDataAverage
    		htAnswerDataSubtractAnswerDataAverageTranspose = AnswerDataSubtractAnswerDataAverage.transpose();
    		if (((String)htAnswerDataSubtractAnswerDataAverageTranspose.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR")==0)
    		{
    			AnswerDataSubtractAnswerDataAverageTranspose = (Matrix)htAnswerDataSubtractAnswerDataAverageTranspose.get(new String("result"));
    			boolMatrixOperationsSST = true;
    		}
    		else boolMatrixOperationsSST = false;
    	}
    	else boolMatrixOperationsSST = false;
    }
    
    /**Build the model Anova.
    * In this method y=X<I>&beta;</I>+ <I>error</I> and find the estimate of <I>&beta;</I>.
    * What we need is to solve the simultaneous system equation derived from (TRANSPOSE(X)*X)<I>&beta;</I>=(TRANSPOSE(X))*y
    * <p> To be able to find the estimate of <I>&beta;</I> it is needed to build:
    * <p>    InverseDesignMatrixTransposeMultiplyDesignMatrix (TRANSPOSE(X)*X)==><I>C</I>
    * <p>    B (it is the soluction)
    * */
    private void cltMatrixOperationsStepi(double dblStep) 
    {	
    	Vector vtrDesignMatrix = null;
    	Matrix DesignMatrix = null, DesignMatrixTranspose = null, DesignMatrixTransposeMultiplyDesignMatrix = null, InverseDesignMatrixTransposeMultiplyDesignMatrix = null, AnswerData = null;
    	Matrix DesignMatrixTransposeMultiplyVarAnswer = null, B = null, DesignMatrixMultiplyB = null, YMinusDesignMatrixMultiplyvtrB=null, YMinusDesignMatrixMultiplyvtrBTranspose=null;
    	Hashtable htDesignMatrixTranspose = null, htDesignMatrixTransposeMultiplyDesignMatrix = null, htInverseDesignMatrixTransposeMultiplyDesignMatrix=null, htDesignMatrixTransposeMultiplyVarAnswer=null, htB=null, htDesignMatrixMultiplyB=null, htYMinusDesignMatrixMultiplyvtrB=null, htYMinusDesignMatrixMultiplyvtrBTranspose=null;
    	
    	//CREATE THE DESIGN MATRIX
    	if (dblStep==1)
    		vtrDesignMatrix = cltDesignMatrix(vtrDifferenceDataExplicativeVariable, null, intNVAR, vtrExplicativeVariable, null);
    	else
    		vtrDesignMatrix = cltDesignMatrix(vtrDifferenceDataExplicativeVariable, vtrDifferenceDataFactorVariable, intNVAR, vtrExplicativeVariable, vtrFactorVariable);
    	
    	//Assign vectors to Matrix
    	DesignMatrix = new Matrix(vtrDesignMatrix);
    	
    	//Make the Transposition
    	htDesignMatrixTranspose = DesignMatrix.transpose();
    	// Every Matrix operation returns a Hashtable with "errorStatus" and "result". The chain
    	// stops at the first status other than "NO ERROR", leaving the flag of this step false.
    	if (((String)htDesignMatrixTranspose.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR")==0)
    	{
    		DesignMatrixTranspose = (Matrix)htDesignMatrixTranspose.get(new String("result"));
    		//Calculate TRANSPOSE(DesignMatrix)*DesignMatrix
    		htDesignMatrixTransposeMultiplyDesignMatrix = DesignMatrixTranspose.multiply(DesignMatrix);
    		if (((String)htDesignMatrixTransposeMultiplyDesignMatrix.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR")==0)
    		{
    			DesignMatrixTransposeMultiplyDesignMatrix = (Matrix)htDesignMatrixTransposeMultiplyDesignMatrix.get(new String("result"));
    			//Calculate the inverse of DesignMatrixTransposeMultiplyDesignMatrix
    			htInverseDesignMatrixTransposeMultiplyDesignMatrix = DesignMatrixTransposeMultiplyDesignMatrix.inverse();
    			if (((String)htInverseDesignMatrixTransposeMultiplyDesignMatrix.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR")==0)
    			{
    				InverseDesignMatrixTransposeMultiplyDesignMatrix = (Matrix)htInverseDesignMatrixTransposeMultiplyDesignMatrix.get(new String("result"));
    				//Make TRANSPOSE(DesignMatrix)*y
    				
    				//Create the AnswerData
    				AnswerData = new Matrix(vtrAnswerVariable);
    				
    				htDesignMatrixTransposeMultiplyVarAnswer = DesignMatrixTranspose.multiply(AnswerData);
    				if (((String)htDesignMatrixTransposeMultiplyVarAnswer.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR")==0)
    				{
    					DesignMatrixTransposeMultiplyVarAnswer = (Matrix)htDesignMatrixTransposeMultiplyVarAnswer.get(new String("result"));
    					//Calculate B=[InverseDesignMatrixTransposeMultiplyDesignMatrix]*[DesignMatrixTransposeMultiplyVarAnswer]
    					htB = InverseDesignMatrixTransposeMultiplyDesignMatrix.multiply(DesignMatrixTransposeMultiplyVarAnswer);
    					if (((String)htB.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR")==0)
    					{
    						B = (Matrix)htB.get(new String("result"));
    						//Make DesignMatrix*B
    						htDesignMatrixMultiplyB = DesignMatrix.multiply(B);
    						if (((String)htDesignMatrixMultiplyB.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR")==0)
    						{
    							DesignMatrixMultiplyB = (Matrix)htDesignMatrixMultiplyB.get(new String("result"));
    							// Only the step-two fitted values and residuals are kept, for
    							// getPredictions and getResiduals.
    							if (dblStep==2)
    								graphicDesignMatrixMultiplyB = DesignMatrixMultiplyB;
    							//Make the substraction Y-DesignMatrix*vtrB
    							htYMinusDesignMatrixMultiplyvtrB = AnswerData.subtract(DesignMatrixMultiplyB);
    							if (((String)htYMinusDesignMatrixMultiplyvtrB.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR")==0)
    							{
    								
    								YMinusDesignMatrixMultiplyvtrB = (Matrix)htYMinusDesignMatrixMultiplyvtrB.get(new String("result"));
    								if (dblStep==2)
    									graphicYMinusDesignMatrixMultiplyvtrB = YMinusDesignMatrixMultiplyvtrB;
    								//Make the transpose of YMinusDesignMatrixMultiplyvtrB
    								htYMinusDesignMatrixMultiplyvtrBTranspose = YMinusDesignMatrixMultiplyvtrB.transpose();
    								if (((String)htYMinusDesignMatrixMultiplyvtrBTranspose.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR")==0)
    								{
    									YMinusDesignMatrixMultiplyvtrBTranspose = (Matrix)htYMinusDesignMatrixMultiplyvtrBTranspose.get(new String("result"));
    									// The residuals of each step are kept for getSSE. B2 and
    									// the inverse are kept only for step two; B2 is used by
    									// the average and comparison estimates.
    									if (dblStep==1)
    									{
    										boolRealizedMatrixOperationsStep1 = true;
    										YMinusDesignMatrixMultiplyvtrBStep1 = new Matrix();
    										YMinusDesignMatrixMultiplyvtrBTransposeStep1 = new Matrix();
    										YMinusDesignMatrixMultiplyvtrBStep1 = YMinusDesignMatrixMultiplyvtrB;
    										YMinusDesignMatrixMultiplyvtrBTransposeStep1 = YMinusDesignMatrixMultiplyvtrBTranspose;
    									}
    									else
    									{
    										boolRealizedMatrixOperationsStep2 = true;
    										YMinusDesignMatrixMultiplyvtrBStep2 = new Matrix();
    										YMinusDesignMatrixMultiplyvtrBTransposeStep2 = new Matrix();
    										YMinusDesignMatrixMultiplyvtrBStep2 = YMinusDesignMatrixMultiplyvtrB;
    										YMinusDesignMatrixMultiplyvtrBTransposeStep2 = YMinusDesignMatrixMultiplyvtrBTranspose;
    										InverseDesignMatrixTransposeMultiplyDesignMatrix2 = new Matrix();
    										InverseDesignMatrixTransposeMultiplyDesignMatrix2 = InverseDesignMatrixTransposeMultiplyDesignMatrix;
    										B2 = new Matrix();
    										B2 = B;
    									}    									
    								}
    							}
    						}
    					}    					
    				}     				
    			}
    		}
    	}
    }
    
    /**Calcule the SST information.
	* @return dblSST. It returns the SST information 
	*/
    private double setSST() 
	{
    	Hashtable htSST = null;
    	Matrix MtrSST = null;
    	// The deviation matrices are built once; later calls reuse them while
    	// boolMatrixOperationsSST is true.
    	if (!boolMatrixOperationsSST)
    		cltPreviousSST();
    	//start calculating substraction*transposesubtraction
    	htSST = AnswerDataSubtractAnswerDataAverageTranspose.multiply(AnswerDataSubtractAnswerDataAverage);
	  	//get the value from the matrix
	  	MtrSST = (Matrix)htSST.get(new String("result"));
	  	dblSST = ((Double)MtrSST.getValueAt(0,0)).doubleValue();
    	return dblSST;
	}
    
    /**
     * This method returns the SST information.
     *
     * @return	The SST information.
     */
    public double getSST() 
	{
    	// Zero marks "not computed yet", so a true SST of 0 (all answers equal) is recomputed on
    	// every call, with the same result. The cached getters below all follow this rule.
    	if (dblSST==0)
			return setSST();
		return dblSST;
	}

    public boolean getModelPossibleInteractionLevel1()
    {
    	return boolRealizedMatrixOperationsStep1;
    }
    
    public boolean getModelPossibleInteractionLevel2()
    {
    	return boolRealizedMatrixOperationsStep2;
    }
    
    /**
     * This method finds the size of the vectors Explicative and Cualitative Deference Variables.
     * The size have to be equal in any case, one way to calculate is to count means. 
     * It calculates the number of array with
     * length of the vector explicative variable. 
     * @return The length of the vector explicative variable
     */
    private int setNumberOfCases()
    {
    	// Cases are counted from the blocking variable; the factor and answer vectors are read at
    	// the same indexes.
    	intNVAR = vtrExplicativeVariable.size();
    	return intNVAR;
    }
    
    /**
     * This method returns the number of cases.
     *
     * @return The number of cases.
     */
    public int getNumberOfCases()
	{
		if (intNVAR==0)
			return setNumberOfCases();
		return intNVAR;
	}
	
	/**
	 * Calculate the Sum of Squares due to the Error.
	 * In the mathematical notation <I>SSE</I>=<I>YTRANSPOSE*</I>(<I>I-X*C&Xi*</I>XTRANSPOSE)*Y.
	 * @return	The Sum of Squares due to the Error.
	 * @param step 1 refers to first step and 2 to second step
	 */
	private double setSSE(double step)
	{
		Hashtable htSSE = null;
		Matrix MtrSSE = null;
		if (step == 1)
		{
			// Residual sum of squares e'e as a 1x1 matrix, from the residuals stored by the
			// matching step.
			htSSE = YMinusDesignMatrixMultiplyvtrBTransposeStep1.multiply(YMinusDesignMatrixMultiplyvtrBStep1);
			//get the value from the matrix
		  	MtrSSE = (Matrix)htSSE.get(new String("result"));
		  	dblSSE1 = ((Double)MtrSSE.getValueAt(0,0)).doubleValue();
		  	return dblSSE1;
		}
		else if (step == 2)
		{
			htSSE = YMinusDesignMatrixMultiplyvtrBTransposeStep2.multiply(YMinusDesignMatrixMultiplyvtrBStep2);
			//get the value from the matrix
		  	MtrSSE = (Matrix)htSSE.get(new String("result"));
		  	dblSSE2 = ((Double)MtrSSE.getValueAt(0,0)).doubleValue();
		  	return dblSSE2;
		}
	  	else
	  		return 0;
	}
	
	/**
	 * This method returns the Sum of Squared Error.
	 *
	 * @return	Sum of Squared Error.
	 * @param step 1 refers to first step and 2 to second step
	 */
	public double getSSE(double step)
	{
		// A step other than 1 or 2 falls through to setSSE, which returns 0 and stores nothing.
		if (step==1 && dblSSE1!=0)
			return dblSSE1;
		if (step==2 && dblSSE2!=0)
			return dblSSE2;
		return setSSE(step);
	}
	
	/**
	 * This method build Sum of Squares due to the explicative variable.
	 * <p> SSM1 = SST - SSE1
	 * @return The Sum of Squares due to the explicative variable.
	 */
    private double setSSM1()
	{
    	double dblSST = 0;
    	double dblSSE1 = 0;
		dblSST = getSST();
		dblSSE1 = getSSE(1);
		// Reduction of the error due to the blocking variable. Example: SST=50 and SSE1=30 give
		// SSM1=20.
		dblSSM1 = dblSST-dblSSE1;
		return dblSSM1;
	}
	
    /**
	 * This method returns the Sum of Squares due to the explicative variable.
	 *
	 * @return	Sum of Squares due to the explicative variable.
	 */
	public double getSSM1()
	{
		if (dblSSM1==0)
			return setSSM1();
		return dblSSM1;
	}
	
	/**
	 * This method build Sum of Squares due to the Factor Variable.
	 * <p> SSM2 = SST - SSE2 - SSM1
	 * @return The Sum of Squares due to the Factor Variable.
	 */
    private double setSSM2()
	{
    	double dblSST = 0;
    	double dblSSE2 = 0;
    	double dblSSM1 = 0;
		dblSST = getSST();
		dblSSE2 = getSSE(2);
		dblSSM1 = getSSM1();
		// Equals SSE1-SSE2, the further reduction from adding the factor. Example: 50-12-20 gives
		// 18.
		dblSSM2 = dblSST-dblSSE2-dblSSM1;
		return dblSSM2;
	}

    /**
	 * This method returns the Sum of Squares due to the Factor Variable.
	 *
	 * @return	Sum of Squares due to the Factor Variable.
	 */
	public double getSSM2()
	{
		if (dblSSM2==0)
			return setSSM2();
		return dblSSM2;
	}
    
    private double setSSMModel()
    {
    	double dblSSM1 = 0;
    	double dblSSM2 = 0;
    	dblSSM1 = getSSM1();
    	dblSSM2 = getSSM2();
    	dblSSMModel = dblSSM1+dblSSM2;
    	return dblSSMModel;
    }
    
    public double getSSMModel()
	{
		if (dblSSMModel==0)
			return setSSMModel();
		return dblSSMModel;
	}
	
    /**
	 * This method find the freedom degree for the blocking variable.
	 * <P> GL1 = number of different values of the blocking variable - 1.
	 * @return		Freedom degree for blocking variable.
	 */
    private int setGL1()
	{
		intGL1 = vtrDifferenceDataExplicativeVariable.size()-1;
		return intGL1;
	}

    /**
	 * This method returns the freedom degree for the blocking variable.
	 *
	 * @return		Freedom degree for blocking variable.
	 */
	public int getGL1()
	{
		if (intGL1==0)
			return setGL1();
		return intGL1;
	}

	/**
	 * This method find the freedom degree for the Factor variable.
	 * <P> GL2 = number of different values of the factor variable - 1.
	 * @return		Freedom degree for Factor variable.
	 */
    private int setGL2()
	{
		intGL2 = vtrDifferenceDataFactorVariable.size()-1;
		return intGL2;
	}

    /**
	 * This method returns the freedom degree for the Factor variable.
	 *
	 * @return		Freedom degree for Factor variable.
	 */
	public int getGL2()
	{
		if (intGL2==0)
			return setGL2();
		return intGL2;
	}
	
	/**
	 * This method find the freedom degree total model.
	 * <P> GLTotal = number of cases - 1.
	 * @return		Freedom degree of the total model.
	 */
    private int setGLTotal()
	{
		intGLTotal = intNVAR-1;
		return intGLTotal;
	}

    /**
	 * This method returns the freedom degree of the total model.
	 *
	 * @return		Freedom degree of the total model .
	 */
	public int getGLTotal()
	{
		if (intGLTotal==0)
			return setGLTotal();
		return intGLTotal;
	}

	/**
	 * This method find the Residual freedom degree of the model.
	 * <P>GLResidual = GLTotal - GL1 - GL2
	 * @return		Residual Freedom degree of the model(GLResidual).
	 */
    private int setGLResidual()
	{
    	// Example with 12 cases, 4 blocking levels and 3 factor levels: 11-3-2 gives 6.
    	intGLResidual = getGLTotal()-getGL1()-getGL2();
		return intGLResidual;
	}

    /**
	 * This method returns the Residual Freedom degree of the model.
	 *
	 * @return		Residual Freedom degree of the model (GLResidual).
	 */
	public int getGLResidual()
	{
		if (intGLResidual==0)
			return setGLResidual();
		return intGLResidual;
	}
    
	private double setMSM1()
	{
		double dblQoutient = 0;
		dblQoutient = getGL1();
		// A single blocking level gives GL1=0, and MSM1 is then set to 0 instead of dividing.
		if (dblQoutient==0)
			dblMSM1 = 0;
		else
			dblMSM1 = getSSM1()/dblQoutient;
		return dblMSM1;
	}

	public double getMSM1()
	{
		if (dblMSM1==0)
			return setMSM1();
		return dblMSM1;
	}
    
	private double setMSM2()
	{
		double dblQoutient = 0;
		dblQoutient = getGL2();
		if (dblQoutient==0)
			dblMSM2 = 0;
		else
			dblMSM2 = getSSM2()/dblQoutient;
		return dblMSM2;
	}

	public double getMSM2()
	{
		if (dblMSM2==0)
			return setMSM2();
		return dblMSM2;
	}
	
    private double setMSMModel()
	{
		double dblQoutient = 0;
		// The model degrees are GL1+GL2. Example: (20+18)/(3+2) gives 7.6.
		dblQoutient = getGL2()+getGL1();
		if (dblQoutient==0)
			dblMSMModel = 0;
		else
			dblMSMModel = getSSMModel()/dblQoutient;
		return dblMSMModel;
	}

    public double getMSMModel()
	{
		if (dblMSMModel==0)
			return setMSMModel();
		return dblMSMModel;
	}
	
    /**
	 * This method calculates the Mean Square Error (MSE) it is just the SSE divide into freedom degree of the model.
	 *<p> Denominator objection. The text seems to assume the freedom degree as N-K-1;
	 * but the GLResidual depends also on the number of <B><I>B</I></B> vectors (i.e for only one treatment with Two levels
	 * GLResidual will be N-3). It is necessary to include an additional parameter: the number of treatments parameters 
	 * must be added to the number of freedom degree equation.
	 * @return	Mean Square Error of the whole model.
	 */
	private double setMSE()
	{
		double dblSSE = 0;
		dblSSE = getSSE(2);
		int intGLResidual = getGLResidual();
		// Example: SSE2=12 over 6 residual degrees gives MSE=2. Zero residual degrees leave MSE at
		// 0.
		if (intGLResidual!=0)
			dblMSE = dblSSE/intGLResidual;
		else
			dblMSE = 0;
		return dblMSE;
	}
	
	/**
	 * This method return the Mean Square Error (MSE) it is just the SSE divide into freedom degree of the model.
	 *
	 * @return Mean Square Error of the data set(MSE).
	 */
	public double getMSE()
	{
		if (dblMSE==0)
			return setMSE();
		return dblMSE;
	}
	
	/**
	 * This method calculate the F-value of Freedom Degree Treatment variables.
	 *
	 *
	 * @return The F-value of Freedom Degree associated to the treatment. 
	 */
	private double setFValue1()
	{
		double dblMSM1 = 0;
		double dblMSE = 0;
		dblMSM1 = getMSM1();
		dblMSE = getMSE();
		// No zero guard on the divisor: an MSE of 0 gives Infinity, or NaN when MSM1 is also 0.
		// Example: MSM1=20/3≈6.667 and MSE=2 give F1≈3.333.
		dblFValue1 = dblMSM1/dblMSE;
		return dblFValue1;
	}
	
	/**
	 * This method return the F-value of Freedom Degree Treatment variables.
	 *
	 *
	 * @return The F-value of Freedom Degree associated to the treatment. 
	 */
	public double getFValue1()
	{
		if (dblFValue1==0)
			return setFValue1();
		return dblFValue1;
	}
	
	/**
	 * This method calculate the F-value of Freedom Degree Factor variables.
	 *
	 *
	 * @return The F-value of Freedom Degree associated to the treatment. 
	 */
	private double setFValue2()
	{
		double dblMSM2 = 0;
		double dblMSE = 0;
		dblMSM2 = getMSM2();
		dblMSE = getMSE();
		// Example: MSM2=18/2=9 and MSE=2 give F2=4.5.
		dblFValue2 = dblMSM2/dblMSE;
		return dblFValue2;
	}
	
	/**
	 * This method return the F-value of Freedom Degree Factor variables.
	 *
	 *
	 * @return The F-value of Freedom Degree associated to the treatment. 
	 */
	public double getFValue2()
	{
		if (dblFValue2==0)
			return setFValue2();
		return dblFValue2;
	}
	
	/**
	 * This method calculate the Probability P-Value for the rejecting the hypothesis model.
	 * <P> The method uses a F(GL(Qmod)*V1+V2) distribution function.
	 *
	 * @return The probability P_Value for the rejecting the hypothesis model. 
	 */
	private double setPValue1()
	{ 
		double dblFValue1 = 0;
		int intGL1 = 0, intGLResidual = 0;
		dblFValue1 = getFValue1();
		intGL1 = getGL1(); 
		intGLResidual = getGLResidual();
		Distributions dist = new Distributions();
		// Right tail of the F distribution with GL1 and GLResidual degrees of freedom at F1.
		dblPValue1 = dist.FSnedecorUnilatRight(intGL1,intGLResidual,dblFValue1);
		return dblPValue1;		
	}
	
	/**
	 * This method return the Probability P-Value for the rejecting the hypothesis model.
	 *
	 * @return The probability P_Value for the rejecting the hypothesis model. 
	 */
	public double getPValue1()
	{
		if (dblPValue1==0)
			return setPValue1();
		return dblPValue1;		
	}
	
	/**
	 * This method calculate the Probability P-Value for the rejecting the hypothesis model.
	 * <P> The method uses a F(GL(Qmod)*V1+V2) distribution function.
	 *
	 * @return The probability P_Value for the rejecting the hypothesis model. 
	 */
	private double setPValue2()
	{ 
		double dblFValue2 = 0;
		int intGL2 = 0, intGLResidual = 0;
		dblFValue2 = getFValue2();
		intGL2 = getGL2(); 
		intGLResidual = getGLResidual();
		Distributions dist = new Distributions();
		// Right tail of the F distribution with GL2 and GLResidual degrees of freedom at F2.
		dblPValue2 = dist.FSnedecorUnilatRight(intGL2,intGLResidual,dblFValue2);
		return dblPValue2;		
	}
	
	/**
	 * This method return the Probability P-Value for the rejecting the hypothesis model.
	 *
	 * @return The probability P_Value for the rejecting the hypothesis model. 
	 */
	public double getPValue2()
	{
		if (dblPValue2==0)
			return setPValue2();
		return dblPValue2;		
	}
	
	//START IC AVERAGE
	public void cltPreviousCalculatesTechniqueAverageIC()
	{
		// Must run before getAverageYi, getStandarErrorYi and the multiple-comparison methods,
		// which read the L vectors and mtrXPVIXI set here. mtrXPVIXI stays null when any matrix
		// step inside cltXPVIXI reports an error.
		CommonUtilities util = new CommonUtilities();
		//CREATE THE DESIGN MATRIX
		Vector vtrDesignMatrix = cltDesignMatrix(vtrDifferenceDataExplicativeVariable, vtrDifferenceDataFactorVariable, intNVAR, vtrExplicativeVariable, vtrFactorVariable);
		
		//Calculate LVectors of Average Elements Yi
		vtrLVectorsAverageIC = cltLVectors(vtrDifferenceDataExplicativeVariable, vtrDifferenceDataFactorVariable);
		
		//Order DesignMatrix by Factor variable
		vtrDesignMatrixOrdered = util.orderMatrixLikeFactorVariable(vtrDesignMatrix,vtrFactorVariable);
		
		//Calculate Inverse(matriz de blocking aij)
		Vector ABLOQinverse = cltABLOQinverse();
		
		//Create matrix Vi
		Vector Vi = cltVi(ABLOQinverse);
		
		//Calculate Inverse(DesignMatrixOrdered'*Vi*DesignMatrixOrdered)==>mtrXPVIXI
		mtrXPVIXI = cltXPVIXI(vtrDesignMatrixOrdered, Vi);
	}
	//END IC AVERAGE
	
	//START INTERACTION:Calculate Inverse(DesignMatrixOrdered'*Vi*DesignMatrixOrdered)
	private Matrix cltXPVIXI(Vector xsOrdered, Vector Vi)
	{
		Matrix mtrVi= null;
		Matrix mtrXSOrdered = null;
		Hashtable htXSOrderedTranspose = null; 
		Matrix mtrXSOrderedTranspose = null;
		Hashtable htXSOrderedTransposeMultiplymtrVi = null; 
		Matrix mtrXSOrderedTransposeMultiplymtrVi = null;
		Hashtable htXSOrderedTransposeMultiplymtrViMultiplyXSOrdered = null; 
		Matrix mtrXSOrderedTransposeMultiplymtrViMultiplyXSOrdered = null;
		Hashtable htInverseXSOrderedTransposeMultiplymtrViMultiplyXSOrdered = null;
		Matrix mtrInverseXSOrderedTransposeMultiplymtrViMultiplyXSOrdered = null;
		
		//Assign vectors to Matrix
		mtrVi = new Matrix(Vi);
		mtrXSOrdered = new Matrix(xsOrdered);
		//Make the Transpose(xsOrdered)
		htXSOrderedTranspose = mtrXSOrdered.transpose();
		mtrXSOrderedTranspose = (Matrix)htXSOrderedTranspose.get(new String("result"));
		
		//Multiply Transpose(xsOrdered)*mtrVi
		htXSOrderedTransposeMultiplymtrVi = mtrXSOrderedTranspose.multiply(mtrVi);
    	// Returns null at the first multiply or inverse whose errorStatus is not "NO ERROR";
    	// otherwise returns inverse(X'*Vi*X).
    	if (((String)htXSOrderedTransposeMultiplymtrVi.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR")==0)
    	{
    		mtrXSOrderedTransposeMultiplymtrVi = (Matrix)htXSOrderedTransposeMultiplymtrVi.get(new String("result"));
    		//Multiply Transpose(xsOrdered)*mtrVi=>Result*xsOrdered
    		htXSOrderedTransposeMultiplymtrViMultiplyXSOrdered = mtrXSOrderedTransposeMultiplymtrVi.multiply(mtrXSOrdered);
    		if (((String)htXSOrderedTransposeMultiplymtrViMultiplyXSOrdered.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR")==0)
    		{
    			mtrXSOrderedTransposeMultiplymtrViMultiplyXSOrdered = (Matrix)htXSOrderedTransposeMultiplymtrViMultiplyXSOrdered.get(new String("result"));
    			//Calculate the inverse of mtrXSOrderedTransposeMultiplymtrViMultiplyXSOrdered
    			htInverseXSOrderedTransposeMultiplymtrViMultiplyXSOrdered = mtrXSOrderedTransposeMultiplymtrViMultiplyXSOrdered.inverse();
    			if (((String)htInverseXSOrderedTransposeMultiplymtrViMultiplyXSOrdered.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR")==0)
    			{
    				mtrInverseXSOrderedTransposeMultiplymtrViMultiplyXSOrdered = (Matrix)htInverseXSOrderedTransposeMultiplymtrViMultiplyXSOrdered.get(new String("result"));
    				return mtrInverseXSOrderedTransposeMultiplymtrViMultiplyXSOrdered;
    			}
    		}
    	}
    	return null;
	}

	//Build the block diagonal matrix Vi, with ABLOQinverse on each diagonal block (one block per factor level)
	private Vector cltVi(Vector ABLOQinverse)
	{
		// The result is square, of size (number of factor levels)*intNB. Example: 3 levels and 4
		// cases per level give a 12x12 matrix, with ABLOQinverse on rows and columns 0-3, 4-7 and
		// 8-11 and zeros elsewhere. Its size matches the design matrix rows only when every factor
		// level has exactly intNB cases.
		Vector Vi = new Vector();
		Vector ViRow = new Vector();
		
		//START TO FILL THE INITIAL VECTOR
		for (int i=0; i<vtrDifferenceDataFactorVariable.size();i++)
			for (int j=0; j<vtrDifferenceDataFactorVariable.size();j++)
				for (int iCopy=0; iCopy<ABLOQinverse.size(); iCopy++)
				{
					// For j==0 a new row is started. For later j, the row already stored for this
					// block row is taken back and extended, so after all j each row holds
					// levels*intNB entries.
					if (j==0)
						ViRow.clear();
					else
						ViRow = (Vector)Vi.elementAt(i*ABLOQinverse.size()+iCopy);
					for (int jCopy=0; jCopy<ABLOQinverse.size(); jCopy++)
					{
						if (i==j)
							ViRow.addElement(new Double(((Double)((Vector)ABLOQinverse.elementAt(iCopy)).elementAt(jCopy)).doubleValue()));
						else
							ViRow.addElement(new Double(0));
					}
					// ViRow is reused on every pass, so a clone is stored. Storing ViRow itself
					// would make all rows one object, cleared by the next j==0.
					if (j==0)
						Vi.addElement(ViRow.clone());
					else
					{
						// The shorter stored row is replaced at the same index by the extended
						// copy, keeping the row order.
						Vi.removeElementAt(i*ABLOQinverse.size()+iCopy);
						Vi.add(i*ABLOQinverse.size()+iCopy,(Vector)ViRow.clone());
					}
				}
		return Vi;
	}
	//END INTERACTION:Calculate Inverse(DesignMatrixOrdered'*Vi*DesignMatrixOrdered)
		
	//START INTERACTION:Build the matrix around block changing by a factor
	//Build the matrix aij for each level (varying by Factor)
	private Vector cltABLOQ()
	{
		Vector vtrABLOQ = new Vector();
		Vector vtrABLOQi = new Vector();
		int intNB = (int)Math.floor(intNVAR/vtrDifferenceDataFactorVariable.size());
		double dblMSE = getMSE();
		double dblMSM2 = getMSM2();
		double dblA = (dblMSM2-dblMSE)/intNB;
		double dblB = dblMSE;
		
		for (int i=0; i<intNB; i++)
		{
			vtrABLOQi.clear();
			for (int j=0; j<intNB; j++)
			{
				if (i==j)
					vtrABLOQi.addElement(new Double(dblA+dblB));
				else
					vtrABLOQi.addElement(new Double(dblA));
			}
			vtrABLOQ.addElement(vtrABLOQi.clone());
		}
		return vtrABLOQ;
	}
	
	//Build the inverse matrix aij for each level (varying by Factor)
	private Vector cltABLOQinverse()
	{
		Vector vtrABLOQinverse = new Vector();
		Vector vtrABLOQinversei = new Vector();
		// Number of cases per factor level, using integer division: 12 cases with 3 levels gives
		// 4, and 13 cases also gives 4.
		int intNB = (int)Math.floor(intNVAR/vtrDifferenceDataFactorVariable.size());
		double dblMSE = getMSE();
		double dblMSM2 = getMSM2();
		// A is (MSM2-MSE)/intNB and is negative whenever MSM2 < MSE. B is the MSE. Both come from
		// the two-step model (blocking plus factor).
		double dblA = (dblMSM2-dblMSE)/intNB;
		double dblB = dblMSE;
		// Closed form of the inverse of the intNB x intNB matrix with B+A on the diagonal and A
		// elsewhere. The diagonal is ((n-1)A+B)/(B(nA+B)) and the off-diagonal is -A/(B(nA+B)),
		// here written with powers of B over a shared denominator. Example with n=2, A=1, B=2: the
		// matrix is [[3,1],[1,3]], the diagonal gives 3/8 and the off-diagonal -1/8, which is its
		// inverse. A zero denominator (B equal to 0, or nA+B equal to 0) gives Infinity or NaN.
		double dblValueDiagonal = ((intNB-1)*dblA*Math.pow(dblB,intNB-2)+Math.pow(dblB,intNB-1))/(intNB*dblA*Math.pow(dblB,intNB-1)+Math.pow(dblB,intNB));
		double dblValue = (-dblA*Math.pow(dblB,intNB-2))/(intNB*dblA*Math.pow(dblB,intNB-1)+Math.pow(dblB,intNB));
		
		//START TO FILL THE INITIAL VECTOR
		for (int i=0; i<intNB; i++)
		{
			vtrABLOQinversei.clear();
			for (int j=0; j<intNB; j++)
			{
				if (i==j)
					vtrABLOQinversei.addElement(new Double(dblValueDiagonal));
				else
					vtrABLOQinversei.addElement(new Double(dblValue));
			}
			vtrABLOQinverse.addElement(vtrABLOQinversei.clone());
		}
		return vtrABLOQinverse;
	}
	//END INTERACTION:Build the matrix around block changing by a factor
	
	/**
	 * Calculate the L vectors. The first one gives the overall average and each of the next ones
	 * the average of one level of the explicative variable, averaging over the levels of the factor variable.
	 * @param VarDistinct1. Different category for explicative variable.
	 * @param VarDistinct2. Different category for factor qualitative variable.
	 */
	private Vector cltLVectors(Vector VarDistinct1, Vector VarDistinct2)
	{
		Vector vtrTotalResult = new Vector();
		Vector vtrLVector = null;
		
		//START TO FILL THE INITIAL VECTOR (Corresponding to B0 term)
		vtrLVector = new Vector();
		vtrLVector.addElement(new Double(1));
		// The first L vector averages over all levels of both variables. Example with 3 blocking
		// levels and 2 factor levels: [1, 1/3, 1/3, 1/2].
		for (int intCols=1; intCols<=VarDistinct1.size()+VarDistinct2.size()-2; intCols++)
		{
			if (intCols<=VarDistinct1.size()-1)
				vtrLVector.addElement(new Double((double)1/VarDistinct1.size()));
			else
				vtrLVector.addElement(new Double((double)1/VarDistinct2.size()));
		}
		// Every L vector has 1+(k1-1)+(k2-1) entries, matching the rows of B2.
		vtrTotalResult.addElement(vtrLVector);

		//START TO FILL THE NEXT VECTORS, one for each level of the explicative variable
		for (int intRows=1; intRows<=VarDistinct1.size();intRows++)
		{
			vtrLVector = new Vector();
			vtrLVector.addElement(new Double(1));
			for (int intCols=1; intCols<=VarDistinct1.size()+VarDistinct2.size()-2; intCols++)
			{
				// The last blocking level gets no 1 because it is the reference level. Example as
				// above: L1=[1,1,0,1/2], L2=[1,0,1,1/2], L3=[1,0,0,1/2].
				if (intRows==intCols && intRows!=VarDistinct1.size())
					vtrLVector.addElement(new Double(1));
				else
					if (intCols<=VarDistinct1.size()-1)
						vtrLVector.addElement(new Double(0));
					else
						vtrLVector.addElement(new Double((double)1/VarDistinct2.size()));
			}
			vtrTotalResult.addElement(vtrLVector);
		}			
		return vtrTotalResult;
	}
	
	/**
	 * This method returns the number of different values of the explicative variable followed by the number of elements of each value
	 * @return The number of elements of each value of the vtrExplicativeVariable 
	 */
	private Vector setNumberElementsYi()
	{
		Vector vtrResult = new Vector(); 
		String cadBusqueda = null;
		String cadBuscada = null;
		int contActual = 0;		

		//Get the number of YDifferenceData
		int intTamanyo = vtrDifferenceDataExplicativeVariable.size();
		
		//Add the number of different values
		vtrResult.addElement(new Integer(intTamanyo));
		
		//Add the Nyi_1,Nyi_2,...Nyi_NClass values
		for (int i=0;i<vtrDifferenceDataExplicativeVariable.size();i++)
		{
			contActual = 0; //initialize the counter
			for (int j=0;j<vtrExplicativeVariable.size();j++)
			{
				cadBusqueda = (String)vtrDifferenceDataExplicativeVariable.elementAt(i); //differenceData
				cadBuscada = (String)vtrExplicativeVariable.elementAt(j); //explicativeData
				if (cadBusqueda.compareToIgnoreCase(cadBuscada)==0)
					contActual++;
			}
			vtrResult.addElement(new Integer(contActual)); //add the result
		}
		return vtrResult;
	}
	
	/**
	 * This method returns the number of different values of the explicative variable followed by the number of elements of each value
	 * @return The number of elements of each value of the vtrExplicativeVariable 
	 */
	public Vector getNumberElementsYi()
	{
		if (vtrNumberElementsYi==null)
			vtrNumberElementsYi = setNumberElementsYi();
		return vtrNumberElementsYi;
	}
	
	/**
	 * To know the average Yi uses the AverageIC methodology.
	 *
	 * @return	The Vevtor of the average elements Yi.
	 */
	private Vector setAverageYi()
	{ 
		Vector vtrResult = new Vector();
		int tamanyo = 0;
		Matrix vtrLActual = null, vtrLActualTranspose = null;
		Hashtable htvtrLActualTranspose = null, htvtrLActualTransposeB =null;
		Matrix mtrvtrLActualTransposeB = null;
		double averagevtrLActualTransposeB = 0;
		
		tamanyo = vtrLVectorsAverageIC.size();
		
	   	for (int i=0; i<tamanyo;i++)
	   	{
	   		//create the matrix of the actual vctrLi
	   		vtrLActual = new Matrix((Vector)vtrLVectorsAverageIC.elementAt(i));
	   		//create the transpose of the actual vctrLi
	   		htvtrLActualTranspose = vtrLActual.transpose();
	   		vtrLActualTranspose = (Matrix)htvtrLActualTranspose.get(new String("result"));
	   		//multiply  vctrLi'*RegrssionCofficients
	   		htvtrLActualTransposeB = vtrLActualTranspose.multiply(B2);
	   		if (((String)htvtrLActualTransposeB.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR")==0)
	   		{
	   			mtrvtrLActualTransposeB = (Matrix)htvtrLActualTransposeB.get(new String("result"));
		   		//Get the value of the current mtrvtrLActualTransposeB
	   			averagevtrLActualTransposeB = ((Double)mtrvtrLActualTransposeB.getValueAt(0,0)).doubleValue();
		   		vtrResult.addElement(new Double(averagevtrLActualTransposeB));
	   		}
	   	}
		return vtrResult;
	}

	/**
	 * To know the average Yi uses the AverageIC methodology.
	 *
	 * @return	The Vevtor of the average by each categorical.
	 */
	public Vector getAverageYi()
	{ 
		if (vtrAverageElementsYiAverageIC==null)
			vtrAverageElementsYiAverageIC = setAverageYi();
		return vtrAverageElementsYiAverageIC;
	}
		
	/**
	 * To know standard error of the average of the xsDifferentData elements uses the AverageIC methodology.
	 *
	 * @return	It returns a vector with the standard error of xsDifferentData elements.
	 */
	private Vector setStandarErrorYi()
	{ 
		Vector vtrResult = new Vector();
		Matrix mtrLVectori = null, mtrLVectoriTranspose = null, mtrLVectoriMultiplymtrXPVIXI =null,mtrLVectoriMultiplymtrXPVIXIMultiplyLVectoriTranspose =null;
		Hashtable htLVectoriTranspose = null, htLVectoriMultiplymtrXPVIXI =null, htLVectoriMultiplymtrXPVIXIMultiplyLVectoriTranspose =null;
		double dblStandarErrorVarActualI =0;
			
		for (int i=0;i<vtrLVectorsAverageIC.size();i++)
		{
			//build the matrix of Li
			mtrLVectori = new Matrix((Vector)vtrLVectorsAverageIC.elementAt(i));
			//build the transpose of Li
			htLVectoriTranspose = mtrLVectori.transpose();
			mtrLVectoriTranspose = (Matrix)htLVectoriTranspose.get(new String("result"));				
			//Li'*mtrXPVIXI
			htLVectoriMultiplymtrXPVIXI = mtrLVectoriTranspose.multiply(mtrXPVIXI);
	   		if (((String)htLVectoriMultiplymtrXPVIXI.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR")==0)
	   		{
	   			mtrLVectoriMultiplymtrXPVIXI = (Matrix)htLVectoriMultiplymtrXPVIXI.get(new String("result"));
	   			//(Li'*mtrXPVIXI)*Li
	   			htLVectoriMultiplymtrXPVIXIMultiplyLVectoriTranspose = mtrLVectoriMultiplymtrXPVIXI.multiply(mtrLVectori);
	  	   		if (((String)htLVectoriMultiplymtrXPVIXIMultiplyLVectoriTranspose.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR")==0)
	  	   		{
	  	   			mtrLVectoriMultiplymtrXPVIXIMultiplyLVectoriTranspose = (Matrix)htLVectoriMultiplymtrXPVIXIMultiplyLVectoriTranspose.get(new String("result"));
	  	   			//Get dblStandarErrorVarActualI and calculate the square root
	  	   			dblStandarErrorVarActualI = ((Double)mtrLVectoriMultiplymtrXPVIXIMultiplyLVectoriTranspose.getValueAt(0,0)).doubleValue();
	  	   			// Standard error is sqrt(L'*mtrXPVIXI*L).
	  	   			dblStandarErrorVarActualI = Math.sqrt(dblStandarErrorVarActualI);
	  	   			//Add the standarError of the current xsDifferentData
	  	   			vtrResult.addElement(new Double(dblStandarErrorVarActualI));
	  	   		}
	   		}
		}
		return vtrResult;
	}
	
	/**
	 * To know standard error of the average of the xsDifferentData elements uses the AverageIC methodology.
	 *  
	 *
	 * @return	It returns a vector with the standard error of xsDifferentData elements.
	 */
	public Vector getStandarErrorYi()
	{ 
		if (vtrStandarErrorElementsYiAverageIC==null)
			vtrStandarErrorElementsYiAverageIC = setStandarErrorYi();
		return vtrStandarErrorElementsYiAverageIC;
	}
	
	/**
	 * To know Confidence Intervals of the average of the xsDifferentData elements uses the selected technique.
	 *
	 * <p> An Intuitive interpretation of the Convidence Intervals is the next:
	 * there's a statistical significant difference between the treatment if the minimum of the confidence interval splits off (is strictly higher) than maximun of the confidence interval.
	 * @param intTestSelected. The selected technique.
	 * @param dblStatistic. The statistic value of the selected technique.
	 * @return	It returns a vector with the Confidence Intervals (maximun and minimum) of xsDifferentData elements.
	 */
	private Vector setICLimitsYiAverageIC(int intTestSelected, double dblStatistic)
	{ 
		Vector vtrResult = new Vector();
		double dblStandarErrori = 0, dblAveragei = 0, dblLowerLimitVari = 0, dblUpperLimitVari = 0;
		int tamanyo = 0;
		
		tamanyo = vtrDifferenceDataExplicativeVariable.size();

		for (int i=0;i<tamanyo;i++)
		{
			Vector vtrResultElementi = new Vector();
			//the index is [i+1] because the first element in the Vector is the overall average
			dblStandarErrori = ((Double)vtrStandarErrorElementsYiAverageIC.elementAt(i+1)).doubleValue();
			dblAveragei = ((Double)vtrAverageElementsYiAverageIC.elementAt(i+1)).doubleValue();
			
			// IC and Tukey scale by the statistic, LSD and Bonferroni by its square root, and
			// Scheffe by sqrt(statistic*number of levels). Any other code, NONE or EE included,
			// leaves the half width at one standard error. Example: average 10, standard error 2,
			// LSD statistic 4 give [6,14].
			if (intTestSelected==IC)
				dblStandarErrori = dblStatistic * dblStandarErrori;
			else if (intTestSelected==IC_LSD)
				dblStandarErrori = Math.sqrt(dblStatistic) * dblStandarErrori;
			else if (intTestSelected==IC_BONFERRONI)
				dblStandarErrori = Math.sqrt(dblStatistic) * dblStandarErrori;
			else if (intTestSelected==IC_TUKEY)
				dblStandarErrori = dblStatistic * dblStandarErrori;
			else if (intTestSelected==IC_SCHEFFE)
				dblStandarErrori = Math.sqrt(dblStatistic*tamanyo)*dblStandarErrori;
			
			// Tukey also multiplies by sqrt(1/2). Example: statistic 3 and standard error 2 give a
			// half width of 6*0.7071≈4.243.
			if (intTestSelected==IC_TUKEY)
			{
				dblLowerLimitVari = dblAveragei-(dblStandarErrori)*Math.sqrt((double)1/(double)2);
				dblUpperLimitVari = dblAveragei+(dblStandarErrori)*Math.sqrt((double)1/(double)2);
			}
			else
			{
				dblLowerLimitVari = dblAveragei-dblStandarErrori;
				dblUpperLimitVari = dblAveragei+dblStandarErrori;
			}
				
			vtrResultElementi.addElement(new Double(dblLowerLimitVari));
			vtrResultElementi.addElement(new Double(dblUpperLimitVari));
			vtrResult.addElement(vtrResultElementi);
		}
		return vtrResult;
	}
	
	/**
	 * To know IC Intervals of the average of the xsDifferentData elements uses the selected technique.
	 *
	 * <p> An Intuitive interpretation of the Convidence Intervals is the next:
	 * there's a statistical significant difference between the treatment if the minimum of the confidence interval splits off (is strictly higher) than maximun of the confidence interval.
	 * @param intTestSelected. The selected technique.
	 * @param dblStatistic. The statistic value of the selected technique.
	 * @return	It returns a vector with the Confidence Intervals (maximun and minimum) of xsDifferentData elements.
	 */
	public Vector getICLimitsYiAverageIC(int intTestSelected, double dblStatistic)
	{
		// Recomputed on every call, so a different test or statistic takes effect.
		vtrLimitsICElementsYiAverageIC = setICLimitsYiAverageIC(intTestSelected, dblStatistic);	
		return vtrLimitsICElementsYiAverageIC;
	}
	//END AVERAGE IC
	
	//START MULTIPLE COMPARISON
	/**
	 * Build the L vectors for the multiple comparison of the levels of the explicative variable.
	 *
	 * <p>Lij= Li-Lj.
	 */	
	public void cltLVectorsMultipleComparison()
	{
		vtrLVectorsMultipleComparison = new Vector();
		Vector vtrLVectorActual = null, vtrLVectorActualLeft = null, vtrLVectorActualRight = null;;
		int contResta = 0, intTamanyoLVectors=0;
		
		intTamanyoLVectors = vtrDifferenceDataExplicativeVariable.size();

		//Calculate lij=li-lj (i<j)
		//---------------------------
		//get Li
		for (int i=1; i<intTamanyoLVectors;i++)
		{
			vtrLVectorActualLeft = (Vector)vtrLVectorsAverageIC.elementAt(i);
			//get Lj
			for (int j=i+1; j<=intTamanyoLVectors;j++)
			{
				vtrLVectorActualRight = (Vector)vtrLVectorsAverageIC.elementAt(j);
				vtrLVectorActual = new Vector();
				
				for (contResta=0; contResta<vtrLVectorActualRight.size(); contResta++)
				{
					double dblLeft = ((Double)vtrLVectorActualLeft.elementAt(contResta)).doubleValue();
					double dblRight = ((Double)vtrLVectorActualRight.elementAt(contResta)).doubleValue();
					// The constant and factor entries cancel. Example: L1-L2 = [0,1,-1,0].
					vtrLVectorActual.addElement(new Double(dblLeft-dblRight));
				}
				vtrLVectorsMultipleComparison.addElement(vtrLVectorActual);
			}
		}		
	}
	
	/**
	 * To know the average of each comparison Lij.
	 *
	 * @return	The Vevtor of the average of each comparison.
	 */
	private Vector setAverageYiMultipleComparison()
	{ 
		Vector vtrResult = new Vector();
		int tamanyo = 0;
		Matrix vtrLActual = null, vtrLActualTranspose = null;
		Hashtable htvtrLActualTranspose = null, htvtrLActualTransposeB =null;
		Matrix mtrvtrLActualTransposeB = null;
		double averagevtrLActualTransposeB = 0;
		
		tamanyo = vtrLVectorsMultipleComparison.size();
		
	   	for (int i=0; i<tamanyo;i++)
	   	{
	   		//create the matrix of the current Li
	   		vtrLActual = new Matrix((Vector)vtrLVectorsMultipleComparison.elementAt(i));
	   		//create the transpose of the current vctrLi
	   		htvtrLActualTranspose = vtrLActual.transpose();
	   		vtrLActualTranspose = (Matrix)htvtrLActualTranspose.get(new String("result"));
	   		//multiply  vctrLi'*RegrssionCofficients
	   		htvtrLActualTransposeB = vtrLActualTranspose.multiply(B2);
	   		if (((String)htvtrLActualTransposeB.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR")==0)
	   		{
	   			mtrvtrLActualTransposeB = (Matrix)htvtrLActualTransposeB.get(new String("result"));
		   		//Get the value of the current averageTrendi
	   			averagevtrLActualTransposeB = ((Double)mtrvtrLActualTransposeB.getValueAt(0,0)).doubleValue();
		   		vtrResult.addElement(new Double(averagevtrLActualTransposeB));
	   		}
	   	}
		return vtrResult;
	}

	/**
	 * To know the average of each comparison Lij.
	 *
	 * @return	The Vevtor of the average of each comparison.
	 */
	public Vector getAverageYiMultipleComparison()
	{ 
		if (vtrAverageElementsYiMultipleComparison==null)
			vtrAverageElementsYiMultipleComparison = setAverageYiMultipleComparison();
		return vtrAverageElementsYiMultipleComparison;
	}
	
	/**
	 * To know standard error of each comparison Lij.
	 *
	 * @return	It returns a vector with the standard error of each comparison.
	 */
	private Vector setStandarErrorYiMultipleComparison()
	{ 
		Vector vtrResult = new Vector();
		Matrix mtrLVectori = null, mtrLVectoriTranspose = null, mtrLVectoriMultiplymtrXPVIXI =null,mtrLVectoriMultiplymtrXPVIXIMultiplyLVectoriTranspose =null;
		Hashtable htLVectoriTranspose = null, htLVectoriMultiplymtrXPVIXI =null, htLVectoriMultiplymtrXPVIXIMultiplyLVectoriTranspose =null;
		double dblStandarErrorVarActualI =0;
			
		for (int i=0;i<vtrLVectorsMultipleComparison.size();i++)
		{
			//build the matrix of Li
			mtrLVectori = new Matrix((Vector)vtrLVectorsMultipleComparison.elementAt(i));
			//build the transpose of Li
			htLVectoriTranspose = mtrLVectori.transpose();
			mtrLVectoriTranspose = (Matrix)htLVectoriTranspose.get(new String("result"));				
			//Li'*mtrXPVIXI
			htLVectoriMultiplymtrXPVIXI = mtrLVectoriTranspose.multiply(mtrXPVIXI);
	   		if (((String)htLVectoriMultiplymtrXPVIXI.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR")==0)
	   		{
	   			mtrLVectoriMultiplymtrXPVIXI = (Matrix)htLVectoriMultiplymtrXPVIXI.get(new String("result"));
	   			//(Li'*mtrXPVIXI)*Li
	   			htLVectoriMultiplymtrXPVIXIMultiplyLVectoriTranspose = mtrLVectoriMultiplymtrXPVIXI.multiply(mtrLVectori);
	  	   		if (((String)htLVectoriMultiplymtrXPVIXIMultiplyLVectoriTranspose.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR")==0)
	  	   		{
	  	   			mtrLVectoriMultiplymtrXPVIXIMultiplyLVectoriTranspose = (Matrix)htLVectoriMultiplymtrXPVIXIMultiplyLVectoriTranspose.get(new String("result"));
	  	   			//Get dblStandarErrorVarActualI and calculate the square root
	  	   			dblStandarErrorVarActualI = ((Double)mtrLVectoriMultiplymtrXPVIXIMultiplyLVectoriTranspose.getValueAt(0,0)).doubleValue();
	  	   			dblStandarErrorVarActualI = Math.sqrt(dblStandarErrorVarActualI);
	  	   			//Add the standarError of the current comparison
	  	   			vtrResult.addElement(new Double(dblStandarErrorVarActualI));
	  	   		}
	   		}
		}
		return vtrResult;
	}
	
	/**
	 * To know standard error of each comparison Lij.
	 *  
	 *
	 * @return	It returns a vector with the standard error of each comparison.
	 */
	public Vector getStandarErrorYiMultipleComparison()
	{
		if (vtrStandarErrorElementsYiMultipleComparison==null)
			vtrStandarErrorElementsYiMultipleComparison = setStandarErrorYiMultipleComparison();
		return vtrStandarErrorElementsYiMultipleComparison;
	}
	
	/**
	 * To know the Confidence Interval limits of each comparison Lij uses the selected technique.
	 *
	 * <p> An Intuitive interpretation of the Convidence Intervals is the next:
	 * there's a statistical significant difference between the treatment if the minimum of the confidence interval splits off (is strictly higher) than maximun of the confidence interval.
	 * @param intTestSelected. The selected technique.
	 * @param dblStatistic. The statistic value of the selected technique.
	 * @return	It returns a vector with the Confidence Interval limit of each comparison.
	 */
	private Vector setICLimitsYiMultipleComparison(int intTestSelected, double dblStatistic)
	{
		Vector vtrResult = new Vector();
		double dblStandarErrori = 0, dblLimitVari = 0;
		int tamanyo = 0;
		
		// Reads the field directly, so getStandarErrorYiMultipleComparison must have been called
		// first.
		tamanyo = vtrStandarErrorElementsYiMultipleComparison.size();
		
		for (int i=0;i<tamanyo;i++)
		{
			dblStandarErrori = ((Double)vtrStandarErrorElementsYiMultipleComparison.elementAt(i)).doubleValue();
			// The codes here are 0 to 3, compared as plain numbers. 0 and 3 scale by the
			// statistic, 1 also by sqrt(1/2), and 2 by sqrt(statistic*(levels-1)). Example for
			// code 2 with 4 levels, statistic 2.5 and standard error 1.2: 1.581*1.2*1.732≈3.29.
			// Any other code repeats the previous value, or 0 for the first comparison.
			if (intTestSelected==0)
				dblLimitVari = dblStatistic * dblStandarErrori;
			else if (intTestSelected==1)
				dblLimitVari = dblStatistic * dblStandarErrori*Math.sqrt((double)1/(double)2);
			else if (intTestSelected==2)
				dblLimitVari = Math.sqrt(dblStatistic)*dblStandarErrori *Math.sqrt(vtrDifferenceDataExplicativeVariable.size()-1);
			else if (intTestSelected==3)
				dblLimitVari = dblStatistic*dblStandarErrori;
			vtrResult.addElement(new Double(dblLimitVari));
		}
		return vtrResult;
	}
	
	/**
	 * To know the Confidence Interval limits of each comparison Lij uses the selected technique.
	 *
	 * <p> An Intuitive interpretation of the Convidence Intervals is the next:
	 * there's a statistical significant difference between the treatment if the minimum of the confidence interval splits off (is strictly higher) than maximun of the confidence interval.
	 * @param intTestSelected. The selected technique.
	 * @param dblStatistic. The statistic value of the selected technique.
	 * @return	It returns a vector with the Confidence Interval limit of each comparison.
	 */
	public Vector getICLimitsYiMultipleComparison(int intTestSelected, double dblStatistic)
	{
		// Recomputed and overwritten on every call, like getICLimitsYiAverageIC.
		vtrLimitsICElementsYiMultipleComparison = setICLimitsYiMultipleComparison(intTestSelected, dblStatistic);	
		return vtrLimitsICElementsYiMultipleComparison;
	}
	//END MULTIPLE COMPARISON
	
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	//START MODEL INFORMATION (residuals, predictions, etc)
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * This method returns the predictions information.
	 *
	 * @return		The vevtor containing the predictions information
	 */
	public Vector getPredictions()
	{
		Vector vtrResult = null;
		//START PREDICTIONS
		//Get the first column which are the predictions.
		//Get every data from the BiDimensional Vector
		if (graphicDesignMatrixMultiplyB!=null)
			vtrResult = graphicDesignMatrixMultiplyB.getValueColumn(0);
		//END PREDICTIONS
		return vtrResult;
	}
	
	/**
	 * This method returns the residuals information.
	 *
	 * @return		The vevtor containing the residuals information
	 */
	public Vector getResiduals()
	{
		//START RESIDUALS
		//Get the first column which are the residuals.
		//Get every data from the BiDimensional Vector
		Vector vtrResult = null;
		// Residuals of the step-two model; null when step two did not complete.
		if (graphicYMinusDesignMatrixMultiplyvtrB!=null)
			vtrResult = graphicYMinusDesignMatrixMultiplyvtrB.getValueColumn(0);
		//END RESIDUALS
		return vtrResult;
	}
	
	//START INTRA CLASS CORRELATION COEFFICIENT
	public double getCoefficientCorrelationIntraClass()
	{
		double dblValue = 0;
		// Example with MSM2=9, MSE=2, MSM1≈6.667, 4 blocking levels and 3 factor levels:
		// 7/(9+3*2+4*4.667/3) gives 7/21.222≈0.330.
		int intK = vtrDifferenceDataExplicativeVariable.size();
		dblValue = (getMSM2()-getMSE())/(getMSM2()+(intK-1)*getMSE()+intK*((getMSM1()-getMSE())/vtrDifferenceDataFactorVariable.size()));		
		return dblValue;
	}
	//END INTRA CLASS CORRELATION COEFFICIENT
	
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	//END MODEL INFORMATION (residuals, predictions, etc)
	////////////////////////////////////////////////////////////////////////////////////////////////////////
}
