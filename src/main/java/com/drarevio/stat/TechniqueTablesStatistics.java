package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

/**
 * Association measures for two variables cross-tabulated into a contingency table. Chi-square,
 * lambda and uncertainty measures are always computed; gamma, tau and Somers' d are computed only
 * when both variables' distinct values are numeric. Results live in fields, so an instance holds
 * the values of its last solve() call.
 */
public class TechniqueTablesStatistics implements ITechnique {
	private String strTechniqueName = null; 
	private String strTechniqueClassName = null; 
	private TechniqueInput input;
	private String strNameVariable1 = ""; 
	private String strNameVariable2 = ""; 
	private Vector vtrVariableOne = new Vector(); 
	private Vector vtrVariableTwo = new Vector(); 
	/**
	 * Defaults to true; solve() overwrites it before setOutput reads it.
	 */
	private boolean quantitative = true; 
	private int numElements = 0;		  
	private double dblVCramer = 0; //Used in calculate Crammer's V
	private double dblContingencyCoeff = 0; //Used in calculate Pearson's Contingency coefficient
	private double dblSymmetricalLambda; //Used in calculate Lambda - Guttman
	private double dblSymmetricalUncertaintyCoefficient; //Used in calculate the Symmetrical uncertainty coefficient
	private double dblGoodmanKrustalGamma;  
	private double dblTauBKendall;
	private double dblTauCStuart;
	private double dblSymmetricalDSommer; //Used in calculate the Symmetrical D sommer
	private double dblAsymmetricalLambdaRows; //Used in calculate the Asymmetrical Lambda with row's variable is dependent
	private double dblAsymmetricalLambdaColumns;
	private double dblAsymmetricalUncertaintyCoefficientRows; 
	private double dblAsymmetricalUncertaintyCoefficientColumns;
	private double dblAsymmetricalDSommerRows;
	private double dblAsymmetricalDSommerColumn;
	private TechniqueOutput tiOutput = null;

    
	/**
	 * tiOutput must exist before solve(), so getParameters has somewhere to record errors.
	 */
	public TechniqueTablesStatistics(){
		tiOutput = new TechniqueOutput(); 
	}
	/**
	* Get all parameters required to calculate the technique
	*@return boolean - Returns if get or no all required parameters
	*/
	private boolean getParameters(TechniqueInput input)
	{
		VariableInfo viDataA = null;
		VariableInfo viDataB = null;
		Object objElement = null;
		try
		{
			strTechniqueClassName = input.getTechniqueClassName();
			strTechniqueName = input.getTechniqueName();

			// The lookup uses this exact key string. A missing variable, or one that is not a
			// VariableInfo, fails with errorRowsVariable.
			objElement = input.getVariables().getSingleVariable("Variable en Filas");
			if(objElement != null && objElement instanceof VariableInfo)
				viDataA = (VariableInfo)objElement;
			else 
				{
					tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorRowsVariable")); 
					return false;
				}
			vtrVariableOne = viDataA.getVariableValues();
			strNameVariable1 = viDataA.getVariableName();
           
            if(strNameVariable1==null)
            {
				tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameRowsVariable"));
				return false;
            }
			objElement = input.getVariables().getSingleVariable("Variable en Columnas");
			if(objElement != null && objElement instanceof VariableInfo)
				viDataB = (VariableInfo)objElement;
			else 
				{
					tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorColumnsVariable")); 
					return false;
				}

			vtrVariableTwo = viDataB.getVariableValues();
			strNameVariable2 = viDataB.getVariableName();
            if(strNameVariable2==null)
            {
				tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameColumnsVariable")); 
				return false;
            }
		}
		catch (Exception ex)
		{
			// Any exception here, including a null getVariables(), is reported as one generic
			// error.
			tiOutput.errorOcurred( LanguageSpecificManager.getLiteral("errorInGetParameters")); 
			return false;
		}
		return true; 
	}
	
	

private void setOutput()
   {
   Vector vtrDataRow = new Vector();
   Vector vtrTotalData = new Vector();
   String strTotalResults = null;
   TextTableConversion ttcTotalResults = null;
   // tiOutput is never null after construction, so each call starts a fresh output and drops
   // earlier results and errors.
   if(tiOutput != null) // start with a fresh TechniqueOutput//
       tiOutput = new TechniqueOutput();
   //Getting the information of the variable one and two//
   tiOutput.setResultValue("Name Variable First",new String(strNameVariable1));
   tiOutput.setResultValue("Name Variable Second",new String(strNameVariable2));
   tiOutput.setResultValue("Number of Cases",new Integer(numElements));
   //Creaing the vector and add the information to the header// 
   vtrDataRow.addElement(new String ("-"));
   // Rows are stored as shallow clones, so the working vector can be reset for the next row
   // without changing stored ones.
   vtrTotalData.addElement(vtrDataRow.clone());
   vtrDataRow = new Vector();
   vtrDataRow.addElement(new String (LanguageSpecificManager.getLiteral("combinationstatistic")+" "));
   vtrDataRow.addElement(new String (LanguageSpecificManager.getLiteral("value")));
   vtrTotalData.addElement(vtrDataRow.clone());
   vtrDataRow = new Vector();
   vtrDataRow.addElement(new String ("-"));
   vtrTotalData.addElement(vtrDataRow.clone());
   //Creating the vector to the Crammer´s V//
   vtrDataRow = new Vector();
   vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("cramerv")));
   vtrDataRow.addElement((Misc.toString(dblVCramer,4)));
   vtrTotalData.addElement(vtrDataRow.clone());
   //Creating the vector to Pearson´s Contingency coefficient//
   vtrDataRow = new Vector();
   vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("contingencycoefficient")));
   vtrDataRow.addElement((Misc.toString(dblContingencyCoeff,4)));
   vtrTotalData.addElement(vtrDataRow.clone());
   //Creating the vector to Lambda symmetrical//
   vtrDataRow = new Vector();
   vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("lambdasimetrical")));
   vtrDataRow.addElement((Misc.toString(dblSymmetricalLambda,4)));
   vtrTotalData.addElement(vtrDataRow.clone());
   //Creating the vector to Uncertainty symmetrical//
   vtrDataRow = new Vector();
   vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("uncertaintycoefficientsimetrical")));
   vtrDataRow.addElement((Misc.toString(dblSymmetricalUncertaintyCoefficient,4)));
   vtrTotalData.addElement(vtrDataRow.clone());
   //Check if a variable is quantitative or qualitative//
   if(quantitative)
   {
      //Creating the vector to the Goodman - Krustal gamma//
       vtrDataRow = new Vector();
       // These rows appear only when both variables passed the numeric check in solve().
       vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("condicionalgamma")));
       vtrDataRow.addElement((Misc.toString(dblGoodmanKrustalGamma,4)));
       vtrTotalData.addElement(vtrDataRow.clone());
       //Creating the vector to the Kendall´s b//
       vtrDataRow = new Vector();
       vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("kendalltaub")));
       vtrDataRow.addElement((Misc.toString(dblTauBKendall,4)));
       vtrTotalData.addElement(vtrDataRow.clone());
       //Creating the vector to the Stuar´t c//
       vtrDataRow = new Vector();
       vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("stuarttauc")));
       vtrDataRow.addElement((Misc.toString(dblTauCStuart,4)));
       vtrTotalData.addElement(vtrDataRow.clone());
       //Creating the vector to the Somer´s d symmetrical//
       vtrDataRow = new Vector();
       vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("somerdsimetrical")));
       vtrDataRow.addElement((Misc.toString(dblSymmetricalDSommer,4)));
       vtrTotalData.addElement(vtrDataRow.clone());
   }
   // clear() reuses the last row vector; earlier rows are unaffected because each was added as a
   // clone.
   vtrDataRow.clear();
   //Adding an empty row to the total table//
   vtrDataRow.addElement(new String(" "));
   vtrTotalData.addElement(vtrDataRow.clone());
   vtrDataRow.clear();
   vtrDataRow.addElement(new String(" ")) ;
   vtrTotalData.addElement(vtrDataRow.clone());
   //Adding other header to the total table//
   vtrDataRow = new Vector();
   vtrDataRow.addElement(new String ("-"));
   vtrTotalData.addElement(vtrDataRow.clone());
   vtrDataRow = new Vector();
   vtrDataRow.addElement(new String (LanguageSpecificManager.getLiteral("statisticmodels")+" "));
   //draw the header of the total table//
   vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("dependentrowvalue")));
   vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("dependentcolumnvalue")));
   vtrTotalData.addElement(vtrDataRow.clone());
   vtrDataRow = new Vector();
   vtrDataRow.addElement(new String ("-"));
   vtrTotalData.addElement(vtrDataRow.clone());
   //Adding the Asymmetrical  lambda to the total table//
   vtrDataRow = new Vector();
   // Each row of this second table holds a label, the row-dependent value and then the
   // column-dependent value, in the header's order.
   vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("lambdaasimetrical")));
   vtrDataRow.addElement((Misc.toString(dblAsymmetricalLambdaRows,4)));
   vtrDataRow.addElement((Misc.toString(dblAsymmetricalLambdaColumns,4)));
   vtrTotalData.addElement(vtrDataRow.clone());
   //Adding the Asymmetrical  uncertainty coefficient to the total table
   vtrDataRow = new Vector();
   vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("uncertaintycoefficientasimetrical")));
   vtrDataRow.addElement((Misc.toString(dblAsymmetricalUncertaintyCoefficientRows,4)));
   vtrDataRow.addElement((Misc.toString(dblAsymmetricalUncertaintyCoefficientColumns,4)));
   vtrTotalData.addElement(vtrDataRow.clone());
   //Check if a variable is quantitative or qualitative//
   if(quantitative)
   {
       //Adding the Asymmetrical  Sommer´s d to the total table//
       vtrDataRow = new Vector();
       vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("somerdasimetrical")));
       vtrDataRow.addElement((Misc.toString(dblAsymmetricalDSommerRows,4)));
       vtrDataRow.addElement((Misc.toString(dblAsymmetricalDSommerColumn,4)));
       vtrTotalData.addElement(vtrDataRow.clone());
   }
   //Converting the table into a string//
   ttcTotalResults = new TextTableConversion(vtrTotalData );
   strTotalResults = ttcTotalResults.getTable();
   //Setting the results table//
   tiOutput.setResultValue("totalresults", strTotalResults);
   // The row vectors are stored as well as the rendered text.
   tiOutput.setResultValue("Vector totalresults",vtrTotalData);
   }


    /**
    * Creates a matrix where each cell holds the sum of the cells above-left
    * and below-right of it in the contingency table (concordant counts)
    *@param matrix - the table of data
    *@return matrixA - the matrix calculated.. 
    */
    public int[][] calculateMatrixA(int[][] matrix)
    {
        int col=0;
        int rowAux=0;
        int colAux=0;
        CommonUtilities utils = new CommonUtilities();
        // A table with no rows throws here. The four nested loops cost O(r²c²) over the whole
        // table.
        int [][] matrixA = utils.createMatrix(matrix.length,matrix[0].length);
        int valor = 0;
        
        // Each cell gets the sum of the cells strictly above-left plus strictly below-right. Cells
        // sharing its row or column never count, and valor is reset after each cell. For
        // [[3,1],[2,4]] this gives A = [[4,0],[0,3]].
        for(int row=0; row<matrix.length; row++)
        {
            for(col=0;col<matrix[0].length; col++)
            {
                for(rowAux=0; rowAux<row; rowAux++)
                {
                    for(colAux=0; colAux<col; colAux++)
                    {
                        valor += matrix[rowAux][colAux];
                    }
                }           
                for(rowAux=row+1;rowAux<matrix.length; rowAux++)
                {
                    for(colAux=col+1; colAux<matrix[0].length;colAux++)
                    {
                        valor += matrix[rowAux][colAux];
                    }
                }
                    matrixA[row][col] = valor;
                    valor = 0;            
            }
        }
        return matrixA;

    }

    /**
    * Creates a matrix where each cell holds the sum of the cells above-right
    * and below-left of it in the contingency table (discordant counts)
    *@param matrix - the table of data
    *@return matrixD - the matrix calculated.. 
    */
    public int[][] calculateMatrixD(int[][] matrix)
    {
        int col=0;
        int rowAux=0;
        int colAux=0;
        CommonUtilities utils = new CommonUtilities();
        int [][] matrixD = utils.createMatrix(matrix.length,matrix[0].length);
        int valor = 0;

        // Each cell gets the cells strictly above-right plus strictly below-left. For
        // [[3,1],[2,4]] this gives D = [[0,2],[1,0]].
        for(int row=0; row<matrix.length; row++)
        {
            for(col=0;col<matrix[0].length; col++)
            {
                for(rowAux=0; rowAux<row; rowAux++)
                {
                    for(colAux=col+1; colAux<matrix[0].length; colAux++)
                    {
                        valor += matrix[rowAux][colAux];
                    }

                }
                for(rowAux=row+1;rowAux<matrix.length; rowAux++)
                {
                    for(colAux=0; colAux<col; colAux++)
                    {
                        valor += matrix[rowAux][colAux];
                    }
                }
    
                matrixD[row][col] = valor;
                valor = 0;
            }
        }
        return matrixD;
    }
         
    /**
    * Creates matrix and calculates the element-wise product of two matrixs... 
    * @param matrix1 - This is the first matrix
    * @param matrix2 - This is the second matrix
    * @return matrixMultiplicated -  the matrix calculated..
    */
    public int[][] multiplicateMatrix(int [][] matrix1, int[][] matrix2)
    {
        int col=0;
        // Dimensions come from matrix1; matrix2 must be at least that large in both directions.
        int [][] matrixMultiplicated = new int[matrix1.length][matrix1[0].length];
        
        for(int row=0; row<matrix1.length; row++)
        {
            for(col=0;col<matrix1[0].length; col++)
            {
                matrixMultiplicated[row][col] = matrix1[row][col]*matrix2[row][col];
            }
        }
        return matrixMultiplicated;
        
    }

    /**
    * Adds elements in the matrix
    * @param matrix - the matrix 
    * @return total - addition of data in matrix
    */
    private int addElements(int [][] matrix)
    {
        int result = 0;

        for(int i=0; i<matrix.length; i++)
        {
            for(int j=0; j<matrix[0].length; j++)
            {
                result += matrix[i][j];
            }

        }
        return result;
    }
    /**
    * Get the largest element in the vector
    * @param vtrVector - a vector 
    * @return valor - a mayor element in the vector
    */
    private int getMayorElementVector(Vector vtrVector)
    {
        int i=0;
        // Starting at 0 means an empty vector, or one with no positive entry, gives 0.
        int valor=0;

        for(i=0; i<vtrVector.size(); i++)
        {
            if(valor < (Integer)vtrVector.elementAt(i))
            {
                valor = (Integer)vtrVector.elementAt(i);
            }
        }
        return valor;

    }
    /**
    * Get the largest element in the array
    * @param setElements - an array
    * @return valor - a mayor element in the array
    */
     private int getMayorElementArray(int[] setElements)
    {
        int i=0;
        // Empty or non-positive input gives 0.
        int valor=0;

        for(i=0; i<setElements.length; i++)
        {
            if(valor < setElements[i])
            {
                valor = setElements[i];
            }
        }
        return valor;

    }
     /**
    * Get the largest element in a column of a matrix
    * @param matrix - a matrix
    * @param columna - a column for search elements in a matrix
    * @return valor - a mayor element in the column
    */
     private int getMayorElementMatrix(int[][] matrix, int columna)
    {
        int i=0;
        // Empty or non-positive input gives 0.
        int valor=0;

        for(i=0; i<matrix.length; i++)
        {
            if(valor < matrix[i][columna])
            {
                valor = matrix[i][columna];
            }
        }
        return valor;

    }
    /**
     * Calculate the sums of the row maxima and of the column maxima of a matrix
     * @param matrix the table of data
     * @return results - [0] sum of row maxima, [1] sum of column maxima
     */
    private int[] calculateMaxSumatoryMatrix(int[][] matrix)
    {
        int i=0;
        int intMaxSumatoryElementsRows=0;
        int intMaxSumatoryElementsColumns=0;
        int[] results = new int[2];

        //Getting a  Mayor sumatory in row//
        for(i=0; i<matrix.length; i++)
        {                
            intMaxSumatoryElementsRows += getMayorElementArray(matrix[i]);
        }

        //Getting a  Mayor sumatory in column//
        for(i=0; i<matrix[0].length; i++)
        {
            intMaxSumatoryElementsColumns += getMayorElementMatrix(matrix, i);
        }

        // solve() uses [1] for the row-dependent lambda and [0] for the column-dependent one.
        results[0]=intMaxSumatoryElementsRows;
        results[1]=intMaxSumatoryElementsColumns;
        return results;
    }
    /**
     * Calculate the Shannon´s H for one variable
     * @param vtrVector the row information
     * @param size total elements
     * @return valor the sumatory for the elements  
     */
    private double calculateHOneVariable(Vector vtrVector, int size)
    {
        int i=0;
        double valor=0;
        double dblData1, dblData2, dblData3;

        for(i=0; i<vtrVector.size(); i++)
        {
            //Our data//
            dblData1 = (double)(Integer)vtrVector.elementAt(i)/(double)size;
            //Data after divide//
            dblData2 = (double)(Integer)vtrVector.elementAt(i)/size;
            // Natural log, so the entropy is in nats; the uncertainty coefficients are ratios and
            // do not depend on the base. Unlike calculateHTwoVariables there is no zero check
            // here: a 0 entry gives 0 * -Infinity = NaN. dblData1 and dblData2 hold the same
            // proportion.
            dblData3 = Math.log(dblData2);
            valor += dblData1*dblData3;
        }
        return -valor;
    }

    /**
     * Calculate the Shannon´s H
     * @param matrix the data
     * @param size total elements
     * @return valor the sumatory for the elements  
     */
    private double calculateHTwoVariables(int[][] matrix, int size)
    {
        int i=0;
        int j=0;
        double valor=0;
        double dblData1, dblData2, dblData3;

        for(i=0; i<matrix.length; i++)
        {
            for(j=0; j<matrix[0].length; j++)
            {
                // Empty cells are skipped, which keeps 0 * log(0) from turning the sum into NaN.
                if(matrix[i][j]!=0)
                {
                    //Our data//
                    dblData1 = (double)matrix[i][j]/(double)size;
                    //Data after divide//
                    dblData3 = (double)matrix[i][j]/(double)size;
                    dblData2 = Math.log(dblData3);
                    valor += dblData1*dblData2;
                }
            }
        }
        
        return -valor;
    }
    /**
     * Calculate Kendall's b
     * @param vtrRows the row information
     * @param vtrColumns the column information
     * @param intP 
     * @param intQ
     * @param intNumberElements
     * @return dblTau the Kendall's tau-b 
     */
    private double calculateTauBKendall(Vector vtrRows, Vector vtrColumns, int intP, int intQ, int intNumberElements)
    {
        int i;
        double dblValueRow, dblValueColumn;
        double dblRowsSumatory=0, dblColumnsSumatory=0;
        double dblDenominator;

        for(i=0; i< vtrRows.size(); i++)
        {
           dblValueRow =  (Integer)vtrRows.elementAt(i);
           dblRowsSumatory +=dblValueRow*(dblValueRow-1);
        }

        for(i=0; i< vtrColumns.size(); i++)
        {
           dblValueColumn =  (Integer)vtrColumns.elementAt(i);
           dblColumnsSumatory +=dblValueColumn*(dblValueColumn-1);
        }
        
        // n(n-1) and the v(v-1) terms count ordered pairs, matching the doubled P and Q. For n =
        // 10, margins 4,6 and 5,5 and P-Q = 20: sqrt((90-42)*(90-40)) = 48.99, so tau-b is 0.408.
        // The n*(n-1) product is int arithmetic, so n must stay at or below 46341.
        dblDenominator = Math.sqrt((intNumberElements*(intNumberElements-1)-dblRowsSumatory)*(intNumberElements*(intNumberElements-1)-dblColumnsSumatory));
        return (intP-intQ)/dblDenominator;

    }

    /**
     * Calculate the square of the total minus the sum of the squares of each element
     * @param vtrVector the information
     * @param intAddElements the sumatory of all the data
     * @return the square of the total minus the sum of squares
     */
    private int calculateSquareAddElementsMinusSquareSumatoryVector(Vector vtrVector, int intAddElements)
    {
        int i;
        int intValue, intSquareSumatory=0;
        for(i=0; i<vtrVector.size(); i++)
        {
            intValue = (Integer)vtrVector.elementAt(i);
            intSquareSumatory += intValue*intValue;
        }
       // The result is twice the number of pairs not tied on this variable. For totals 5,5 and n =
       // 10: 100 - 50 = 50. n*n is int arithmetic, so n above 46340 wraps around.
       return intAddElements*intAddElements-intSquareSumatory;
    }

//.....................................................................................
// here are the functions needed to chi square

    public int[] getTotalRow(int[][] intInputData)
    {
        int[] intTotalRow = null;
        int intNumRows=0;
        int intNumColumns=0;

        // A null table returns null, and a table with no rows throws on intInputData[0]. Every row
        // is assumed as wide as row 0.
        if(intInputData!=null)
        {
            intNumRows  = intInputData.length;
            intNumColumns  = intInputData[0].length;
            intTotalRow = new int[intNumRows];

            for(int i=0; i<intNumRows; i++)
            {
               intTotalRow[i]=0;
               for(int j=0; j<intNumColumns; j++)
               {
                  intTotalRow[i]+=intInputData[i][j];
               }
            }
        }
        return intTotalRow;
    }

    public int[] getTotalColumn(int[][] intInputData)
    {
        int[] intTotalColumn = null;
        int intNumRows=0;
        int intNumColumns=0;

        // Same rules as getTotalRow: null gives null, and no rows throws.
        if(intInputData!=null)
        {
            intNumRows  = intInputData.length;
            intNumColumns  = intInputData[0].length;
            intTotalColumn = new int[intNumColumns];

            for(int j=0; j<intNumColumns; j++)
            {
                intTotalColumn[j]=0;
               for(int i=0; i<intNumRows; i++)
               {
                 intTotalColumn[j]+=intInputData[i][j];
               }
            }
        }
        return intTotalColumn;
    }

    public int getTotal(int[] intInputData)
    {
        int intTotal = 0;
        int numData = 0;

        if(intInputData!=null)
        {
            numData = intInputData.length;
            for(int i=0; i<numData; i++)
            {
               intTotal+=intInputData[i];
            }
        }
        return intTotal;
    }

    public double[][] getDataExpected(int[][] intInputData)
    {
        int[] totalRow = null;
        int[] totalColumn = null;
        int total = 0;
        int numRows=0;
        int numColumns=0;
        double[][] totalExpected = null;

        totalRow    = getTotalRow(intInputData);
        totalColumn = getTotalColumn(intInputData);
        total       = getTotal(totalRow);
        numRows     = totalRow.length;
        numColumns  = totalColumn.length;

        totalExpected = new double[numRows][numColumns];

        for(int i=0; i<numRows; i++)
        {
            for(int j=0; j<numColumns; j++)
            {
                // Expected count = row total × column total / grand total. With totals 4 and 5 out
                // of 10 the cell expects 2.0. The product is int, formed before the cast. A grand
                // total of 0 gives NaN.
                totalExpected[i][j]= (double)(totalRow[i]*totalColumn[j])/(double)total;
            }
        }
        return totalExpected;
    }

    /**
     * Calculate Statistic Contrast, it is obtained of the contigency table
     * @param inputDataReceived the observed data
     * @param inputDataExpected the expected data
     * @return  contrastStatistic - chidsquare
     */
   public double getContrastStatistic(int[][] inputDataReceived, double[][] inputDataExpected)
    {
        double dblContrastStatistic = 0;
        int intNumRows=0;
        int intNumColumns=0;

        // Null inputs or differing dimensions return 0 instead of throwing; only the widths of row
        // 0 are compared.
        if(inputDataReceived!=null && inputDataExpected!=null && inputDataReceived.length==inputDataExpected.length && inputDataReceived[0].length==inputDataExpected[0].length)
        {
            intNumRows  = inputDataReceived.length;
            intNumColumns  = inputDataReceived[0].length;
            for(int i=0; i<intNumRows; i++)
            {

               for(int j=0; j<intNumColumns; j++)
               {
                  // A row or column total of 0 makes both the expected and the observed count 0,
                  // so the term is 0/0 = NaN.
                  dblContrastStatistic+=Math.pow((inputDataReceived[i][j]-inputDataExpected[i][j]),2)/inputDataExpected[i][j];
               }
            }
        }
        return dblContrastStatistic;
    }

    //.....................................................................................
    /**
     * This method checks if a variable is quantitative or qualitative
     * @param vtrVariable the information
     * @return boolean if is correct or not.. 
     */
    private boolean comprobateQuantitative(Vector vtrVariable)
    {
        Object objElement = null;
        int i=0;
        boolean isQuantitative = true;
        //Step through the vector storing numbers//
        while (isQuantitative && i<vtrVariable.size() )
        {
            try
            {
                objElement = vtrVariable.elementAt(i);
                Double objDouble = null;
                if(!(objElement instanceof Double))
                    objDouble = new Double((String)objElement);
                i++;
            }
            catch(Exception ex)
            {
                //If it is not a Double//
                try
                {
                    Integer objInteger = null;
                    if(!(objElement instanceof Integer))
                        objInteger = new Integer((String)objElement);
                        i++;
                }
                catch(Exception ex2)
                {
                    //If it is not an Integer//
                    isQuantitative= false;
                }
            }
        }

        return isQuantitative;
    }


	/**
	* Calculate the technique
	*@param input - The inputs for the technique
	*@return TechniqueOutput - Returns the outputs of the technique
	*/
	public TechniqueOutput solve(TechniqueInput input)
	{
		Vector vtrAuxRows = new Vector();
                Vector vtrAuxColumns = new Vector();
                Vector vtrRows = new Vector();
                Vector vtrColumns = new Vector();
                Vector vtrAddColumns = new Vector();
                Vector vtrAddRows = new Vector();
                int [][] dataMatrix = null;
                double[][] dataExpected = null;
                int [][] matrixA = null;
                int [][] matrixD = null;
                int [][] matrixAN= null;
                int [][] matrixDN= null;
                // P is the sum of each cell times its concordant count, so every concordant pair
                // is counted twice, once from each cell. For [[3,1],[2,4]], P = 3*4 + 4*3 = 24,
                // twice the 12 concordant pairs. The tau and Somers formulas below use this
                // doubled scale.
                int intP=0;
                // Q is doubled the same way. For [[3,1],[2,4]], Q = 1*2 + 2*1 = 4.
                int intQ=0;
                // The table total is the n of the lambda, tau and Somers formulas.
                int intAddElements=0;
                int intMaxElementColumns=0;
                int intMaxElementRows=0;
                int [] intMaxSumatoryElements= null;
                double dblHx=0;
                double dblHy=0;
                double dblHxy=0;
                int intWColumns=0;
                int intWRows=0;
                // m is the smaller count of distinct values. With m = 1, Cramér's V divides by 0.0
                // and gives NaN or Infinity rather than an exception.
                int intMinBetweenRowsColumns=0;
		double dblContrastStatistic = 0;
                int numElementsVarTwo=0;
                CommonUtilities utils = new CommonUtilities();
                //Step through parameters//
		if(getParameters(input))
		{
                    //Step calculate number of elements//
                    int numElementsVarOne= vtrVariableOne.size();
                    // numElements is the shorter of the two value lists. It is the divisor for the
                    // entropies, Cramér's V and the contingency coefficient.
                    numElementsVarTwo= vtrVariableTwo.size();
                    //Take the smaller number of elements between rows and columns//
                    if(numElementsVarOne>numElementsVarTwo)
                        numElements = numElementsVarTwo;
                    else
                        numElements = numElementsVarOne;
                    //Get different data//
                    vtrAuxRows = utils.extractDifferentElements(vtrVariableOne);
                    //Order Data Rows//
                    vtrRows = utils.orderData(vtrAuxRows);
                    //Get different data//
                    vtrAuxColumns = utils.extractDifferentElements(vtrVariableTwo);
                    //Order Data Columns//
                    vtrColumns = utils.orderData(vtrAuxColumns);
                    //Insert data in a matrix//
                    dataMatrix = utils.insertInfo(vtrVariableOne,vtrVariableTwo,vtrRows, vtrColumns);
                    //Calculate matrix A//
                    matrixA = calculateMatrixA(dataMatrix);
                    //Calculate matrix D//
                    matrixD = calculateMatrixD(dataMatrix);
                    //Calculate matrix an//
                    matrixAN = multiplicateMatrix(dataMatrix, matrixA);
                    //Calculate matrix dn//
                    matrixDN = multiplicateMatrix(dataMatrix, matrixD);
                    //Calculate intP//
                    intP = addElements(matrixAN);
                    //Calculate intQ//
                    intQ = addElements(matrixDN);
                    //Add columns//
                    vtrAddColumns = utils.addColumns(dataMatrix);
                    //Add rows//
                    vtrAddRows = utils.addRows(dataMatrix);
                    //Add elements in a matrix//
                    intAddElements = addElements(dataMatrix);
                    //Caculate a mayor element of vector addcolumns//
                    intMaxElementColumns = getMayorElementVector(vtrAddColumns);
                    //Caculate a mayor element of vector addrows//
                    intMaxElementRows = getMayorElementVector(vtrAddRows);
                    //Get a  Mayor sumatory//
                    intMaxSumatoryElements = calculateMaxSumatoryMatrix(dataMatrix);
                    //Calculate H for a variable one//
                    dblHx = calculateHOneVariable(vtrAddRows, numElements);
                    //Calculate H for a variable two//
                    dblHy = calculateHOneVariable(vtrAddColumns, numElements);
                    //Calculate H for two variables//
                    dblHxy = calculateHTwoVariables(dataMatrix, numElements);
                    //Calculate Min between variable´s bucket numbers//
                    if(vtrRows.size()<=vtrColumns.size())
                        intMinBetweenRowsColumns = vtrRows.size();
                    else
                        intMinBetweenRowsColumns = vtrColumns.size();
                    // Calculate square of addition of elements by columns
                    intWColumns = calculateSquareAddElementsMinusSquareSumatoryVector(vtrAddColumns, intAddElements);
                    // Calculate square of addition of elements by rows
                    intWRows = calculateSquareAddElementsMinusSquareSumatoryVector(vtrAddRows, intAddElements);
                    // chisquare test
                    dataExpected = getDataExpected(dataMatrix);
                    // The contingency coefficient stays below 1 for any positive numElements.
                    // Symmetric lambda is the row maxima plus the column maxima, less the largest
                    // vtrAddColumns and vtrAddRows entries, over 2n less the same two. The
                    // row-dependent lambda uses the column maxima ([1]) against the largest
                    // vtrAddRows entry; the column-dependent one mirrors it. Hx+Hy-Hxy is the
                    // shared entropy. An entropy of 0, from a single distinct value, makes its
                    // asymmetric coefficient NaN or Infinity.
                    dblContrastStatistic = getContrastStatistic(dataMatrix, dataExpected);
                    //Calculate Crammer´s V//
                    dblVCramer = Math.sqrt(dblContrastStatistic/(double)numElements/(double)(intMinBetweenRowsColumns-1));
                    //Calculate Pearson´s Contingency Coefficient//
                    dblContingencyCoeff = Math.sqrt(dblContrastStatistic/(dblContrastStatistic+(double)numElements));
                    //Calculate Lambda Symmetrical//
                    dblSymmetricalLambda = (intMaxSumatoryElements[0]+intMaxSumatoryElements[1]-intMaxElementColumns-intMaxElementRows)/(double)(2*intAddElements-intMaxElementColumns-intMaxElementRows);
                    //Calculate Uncertaintly coefficient Symmetrical//
                    dblSymmetricalUncertaintyCoefficient = 2*(dblHx+dblHy-dblHxy)/(dblHx+dblHy);
                    //Calculate lambda asymmetrical (rows are dependent)//
                    dblAsymmetricalLambdaRows =(intMaxSumatoryElements[1]-intMaxElementRows)/(double)(intAddElements-intMaxElementRows);
                    //Calculate lambda asymmetrical (column are dependent)//
                    dblAsymmetricalLambdaColumns =(intMaxSumatoryElements[0]-intMaxElementColumns)/(double)(intAddElements-intMaxElementColumns);
                    //Calculate Uncertainty coefficient asymmetrical (rows are dependent)//
                    dblAsymmetricalUncertaintyCoefficientRows = (dblHx+dblHy-dblHxy)/dblHx;
                    //Calculate Uncertainty coefficient asymmetrical (columns are dependent)//
                    dblAsymmetricalUncertaintyCoefficientColumns = (dblHx+dblHy-dblHxy)/dblHy;
                     //Checking if the variable is quantitative or qualitative//
                    quantitative = comprobateQuantitative(vtrRows);
                    // The ordinal statistics are computed only when both distinct-value lists pass
                    // the numeric check, and the second check is skipped if the first fails.
                    // Otherwise the gamma, tau and Somers fields keep whatever an earlier solve()
                    // left. setOutput omits those rows because it reads the same flag.
                    if(quantitative)
                    {
                        //Checking if the variable is quantitative or qualitative//
                        quantitative = comprobateQuantitative(vtrColumns);
                        // Gamma is unaffected by the doubling, since it cancels: (24-4)/28 =
                        // 0.7143 for the example table. In tau-c the 1. makes (m-1)/m a double; in
                        // int arithmetic it would be 0 for every positive m. With n = 10, m = 2
                        // and P-Q = 20, tau-c is 20/(100*0.5) = 0.4. Symmetric Somers' d is
                        // 2(P-Q)/(Wc+Wr), so with Wc = 50 and Wr = 48 it is 40/98 = 0.408. The
                        // Rows field divides by intWColumns only and the Column field by intWRows
                        // only. Zero divisors give NaN or Infinity, not an exception.
                        if(quantitative)
                        {
                            //Calculate gamma//
                            dblGoodmanKrustalGamma = (intP-intQ)/(double)(intP+intQ);
                            //Calculate Kendall´s B//
                            dblTauBKendall = calculateTauBKendall(vtrAddRows, vtrAddColumns, intP, intQ, intAddElements);
                            //Calculate Stuart´s c//
                            dblTauCStuart = (intP-intQ)/(intAddElements*intAddElements*((intMinBetweenRowsColumns-1.)/(double)intMinBetweenRowsColumns));
                            //Calculate Somer´ D Symmetrical//
                            dblSymmetricalDSommer = ((double)(intP-intQ)/(double)(intWColumns+intWRows))*2;
                            //Calculate Somer´ D for Columns-dependent//
                            dblAsymmetricalDSommerRows = ((double)(intP-intQ)/(double)(intWColumns));
                            //Calculate Somer´ D for Rows-dependent//
                            dblAsymmetricalDSommerColumn = ((double)(intP-intQ)/(double)(intWRows));
                        }
                    }
                    // This must run last, because it reads every statistic field and the
                    // quantitative flag set above.
                    setOutput();
                    
		}
                // On a parameter failure the error is recorded on the existing tiOutput, which is
                // returned as is.
                return tiOutput;
	}
    }
