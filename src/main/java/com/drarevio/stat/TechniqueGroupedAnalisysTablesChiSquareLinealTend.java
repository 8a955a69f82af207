package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.VariableTableData;

import java.util.Vector;

/**
 * <!-- ChiSquareTreand -->
 *
 * Chi-square test for linear trend on a table with two rows of counts.
 */
public class TechniqueGroupedAnalisysTablesChiSquareLinealTend implements ITechnique 
{
  private String strNameVariableA = null;
  private String strNameVariableB = null;
  private Vector vtrRowData = null;
	private Vector vtrColumnData = null;
	private int intSize = 0;
	private int intLibertyDegree = 0;
	private double dblPValue = 0;  
	private double dblContrastStatistic = 0;
	private String strTechniqueName = null;
  private String strTechniqueClassName = null;
	private TechniqueOutput tiOutput = null;
	private VariableTableData vtdData = null;
  private double[][] dataReceived = null;
    
	/**
	 * The output is created up front so that a failure in getParameters has an object to record
	 * its error on, and solve never returns null.
	 */
	public TechniqueGroupedAnalisysTablesChiSquareLinealTend() 
  {
    tiOutput = new TechniqueOutput();
	}// End Constructor.

 
	/**
	 * <!-- getParameters -->
	 *
	 * Takes the technique names and the table data from the input.
	 *
	 * @param  TechniqueInput input 
	 */
	private boolean getParameters(TechniqueInput input) 
	{
		VariableInfo viData1 = null;
    VariableInfo viData2 = null;
		Object objElement = null;
		LanguageSpecificManager lsmLanguageSpecific = new LanguageSpecificManager();

		try
		{
			// Any exception while reading the input, including a failed cast of TABLEDATA, becomes
			// an error message on the output and a false result. solve then returns that output
			// without any result values.
			strTechniqueClassName = input.getTechniqueClassName();
			strTechniqueName = input.getTechniqueName();      
      vtdData = (VariableTableData)input.getVariables().getValue("TABLEDATA");
           
			return true;
		}catch(Exception e)
		{
			tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorInGetParameters"));			
			return false;
		}
	}// End getParameters
	
  
	/**
	 * <!-- setOutput -->
	 *
	 * Establishes the output values.
	 *
	 */
	private void setOutput() 
	{
		String strPValue="";

		if (tiOutput == null) 
			tiOutput = new TechniqueOutput();
		
		tiOutput.setTechniqueClassName(strTechniqueClassName);
		tiOutput.setTechniqueName(strTechniqueName);
		tiOutput.setResultValue("Name Answer Variable","XXX");
		tiOutput.setResultValue("Name Explicative Variable","XXX");
		tiOutput.setResultValue("Size",new Integer(intSize));
		tiOutput.setResultValue("Liberty Degree",new Integer(intLibertyDegree));
		// P-values below 0.0001 are reported as the text "<0.0001" and the rest are rounded to
		// four decimals, so this result is always a String, never a number.
		if(dblPValue < 0.0001)
			strPValue = "<0.0001";
		else
			strPValue = Misc.toString(dblPValue,4);

		tiOutput.setResultValue("P Value",new String(strPValue));
		tiOutput.setResultValue("Contrast Statistic",new Double(dblContrastStatistic));
	}// End setOutput
		
	
	/**
	 * <!-- insertInfo -->
	 *
   * Returns the information in a matrix, the rows will be the different 
   * variable A categories and the columns will be the categories of variable B.
	 *
	 * @param  Vector vtrVariableOne 
   * @param  Vector vtrVariableTwo  
   * @param  Vector vtrRows  
   * @param  Vector vtrColumns  
   * @return double[][]
	 */
	private double[][] insertInfo(Vector vtrVariableOne, Vector vtrVariableTwo, Vector vtrRows, Vector vtrColumns)
	{
		int i=0;
		Object row = null;
    int matrixRow = -1;
    Object column = null;
    int matrixColumn = -1;
		
    // If either category vector is empty the matrix is null. No value then has a position, so the
    // loop never indexes it and null is returned. A pair whose value is absent from its category
    // vector is left out of the counts.
    double[][] matrix = createMatrix(vtrRows.size(), vtrColumns.size());
		
		// Loop for each components of the vectors
		for(i=0; i< vtrVariableOne.size(); i++)
		{
			// Extract the row and column number within the  matrix.
			row = vtrVariableOne.elementAt(i);
			matrixRow = extractPositionVector(row,vtrRows);
			column = vtrVariableTwo.elementAt(i);						
			matrixColumn = extractPositionVector(column,vtrColumns);
			
			// Update the number of observations within a given cathegory
      if (matrixRow >=0 && matrixColumn >=0 )
			  matrix[matrixRow][matrixColumn] = matrix[matrixRow][matrixColumn] +1;					
		}

		return(matrix);
	} // End insertInfo
	
	
  /**
	 * <!-- getTotalRow -->
	 *
   * Returns a vector containing an element for each row in the
   * matrix received, such element will be the sum of all values contained in the row.
	 *
	 * @param  double[][] dblInputData Contains the information fed in
   *                    the table.
   * @return double[] 
	 */
  public double[] getTotalRow(double[][] dblInputData)
  {
    double[] dblTotalRow = null;
    int intNumRows = 0;
    int intNumColumns = 0;
        
    // Verify that the matrix containing the data is not null.
    if (dblInputData != null)
    {
      // Sets the number of rows and columns contained in the matrix.
      intNumRows = dblInputData.length;
      // Every row is taken to have the length of row 0. A matrix with no rows throws here, while a
      // null matrix returns null.
      intNumColumns = dblInputData[0].length;
      
      // Creates a new vector, with the size of the number of rows
      // from the matrix received.
      dblTotalRow = new double[intNumRows];
      
      // Loop for each row of the received matrix.
      for (int i=0; i < intNumRows; i++)
      {
        // Sets the initial value or turns back to 0 before
        // summing up the next row.
        dblTotalRow[i] = 0;
        
        // Loop for each column and sums up all values of that row.
        for(int j=0; j < intNumColumns; j++)
        {
          dblTotalRow[i] = dblTotalRow[i] + dblInputData[i][j];
        }
      }
    }
    
    return (dblTotalRow);
  }// End getTotalRow
  
  
  /**
	 * <!-- getTotalColumn -->
	 *
   * Returns a vector containing an element for each column in the
   * matrix received, such element will be the sum of all values contained in the column.
	 *
	 * @param  double[][] dblInputData Contains the information fed in
   *                    the table.
   * @return double[] 
	 */
  public double[] getTotalColumn(double[][] dblInputData)
  {
    double[] dblTotalColumn = null;
    int intNumRows = 0;
    int intNumColumns = 0;
    
    // Verify that the matrix containing the data is not null.
    if (dblInputData != null)
    {
      // Sets the number of rows and columns contained in the matrix.
      intNumRows = dblInputData.length;
      // As in getTotalRow, the column count comes from row 0 only, and a matrix with no rows
      // throws here.
      intNumColumns = dblInputData[0].length;
      
      // Creates a new vector, with the size of the number of columns
      // from the matrix received.
      dblTotalColumn = new double[intNumColumns];
      
      // Loop for each column of the received matrix.
      for (int j=0; j < intNumColumns; j++)
      {
        // Sets the initial value or turns back to 0 before
        // summing up the next column.
        dblTotalColumn[j] = 0;
        
        // Loop for each row and sums up all values of that column.
        for(int i=0; i < intNumRows; i++)
        {
          dblTotalColumn[j] = dblTotalColumn[j] + dblInputData[i][j];
        }
      }
    }
    
    return (dblTotalColumn);
  }// End getTotalColumn
  
  
  /**
	 * <!-- getTotal -->
	 *
   * Returns the amount of all elements within the vector received.
   * This vector represents the sum of all values inside a column or a row from a matrix.
	 *
	 * @param  double[] dblInputData Vector containing the sum of all columns or 
   *                  rows from a matrix.
   * @return double 
	 */
  public double getTotal(double[] dblInputData)
  {
    // A null array gives a total of 0.
    double dblTotal = 0;
    int numData = 0;
    
    // Verify that the matrix containing the data is not null.
    if (dblInputData != null)
    {
      numData = dblInputData.length;
      
      // Loop for each element within the array dblInputData, and sums them up.
      for(int i=0; i < numData; i++)
      {
        dblTotal = dblTotal + dblInputData[i];
      }
    }
    
    return (dblTotal);
  }// End getTotal
  
  
  /**
	 * <!-- getContrastStatistic -->
	 *
   * Returns the chi-square statistic for linear trend of the table.
	 *
   * @param  double[] dblColumnsVariable Score of each column.
   * @param  double[][] dblInputData Counts of the table.
   * @return double 
	 */
  public double getContrastStatistic(double[] dblColumnsVariable, double[][] dblInputData)
  {
    double[] totalRow = null;
    double[] totalColumn = null;
    double total = 0;
    int numColumns = 0;
    
    double dblSumatoryYX = 0;
    double dblSumatoryNX = 0;
    double dblSumatoryN_XSquare = 0;
    
    double dblValue1 = 0;
    double dblValue2 = 0;
    
    // Get the sum of all rows.
    totalRow = getTotalRow(dblInputData);
    
    // Get the sum of all columns.
    totalColumn = getTotalColumn(dblInputData);
    
    // Get the sum of all elements in the table.
    total = getTotal(totalRow);

    // Get the number of columns used (The number of columns equals to the number of points used in the X axis).
    numColumns = totalColumn.length;
    
    // Loop to sum up all sumatoryYX, sumatoryNX  and sumatoryN_XSquare
    for (int i=0; i < numColumns; i++)
    {
      // Only row 0 is weighted by the scores; row 1 enters only through the totals. Swapping the
      // two rows gives the same statistic. There must be at least one score per column, or this
      // throws.
      dblSumatoryYX += dblColumnsVariable[i] * dblInputData[0][i];
      
      dblSumatoryNX += totalColumn[i] * dblColumnsVariable[i];
      
      dblSumatoryN_XSquare += totalColumn[i] * Math.pow(dblColumnsVariable[i], 2);
    }
    
    // Obtain first part of the division.
    dblValue1 = total * Math.pow(( (total * dblSumatoryYX) - (totalRow[0] * dblSumatoryNX) ), 2);
    
    // Get second part of the division.
    dblValue2 = totalRow[0] * ( total - totalRow[0] ) * ( (total * dblSumatoryN_XSquare) - Math.pow(dblSumatoryNX, 2) );
    
    // Divide value 1 by value 2 to get the statistic.
    return dblValue1 / dblValue2;
  }// getContrastStatistic
  
	
	/**
	 * <!-- createMatrix -->
	 *
	 * Create a matrix zero-filled.
	 *
	 * @param  int numRows.
	 * @param  int numColumns.
   * @return double[][]
	 */
	private double[][] createMatrix(int numRows, int numColumns)
	{
    double[][] matrix = null;
    
	  // A non-positive dimension returns null. Java already zero-fills new arrays, so the loop
	  // only restates that.
	  if(numRows > 0 && numColumns >0)
		{ 
			matrix = new double[numRows][numColumns];
			for(int i=0; i< numRows; i++)
				for(int j=0; j<numColumns; j++)
					matrix[i][j] = 0;
		}// End if numRows, numColumns	
    
    return(matrix);
	}// End createMatrix 	 
	
	
	/**
	 * <!-- existElementInVector -->
	 *
	 * Returns true if the received element exists in any part of the vector.
	 *
	 * @param  Vector vtrData Vector containing the values from which the
   *                existence of the received element wants to be evaluated.
   * @param  Object objElement This is the object which contains the element that wants
   *               to be validated to see if it exists within the vector vtrData.
	 * @return boolean 
	 */
	public boolean existElementInVector(Vector vtrData, Object objElement) 
  {
		CommonUtilities cuElement = new CommonUtilities();
    boolean exist = false;
		int i=0;
		int intNumElements=0;    
		
    // Verify if there's incoming data of vtrData and objElement.
		if(vtrData != null && objElement !=null)
		{
			// A null vector or element gives false. The search stops at the first element that
			// compareElements reports equal (result 1).
			intNumElements = vtrData.size();      
			// Loop for each element within the vector.
			while(i<intNumElements && !exist)
			{
				exist = cuElement.compareElements(objElement, vtrData.elementAt(i)) == 1;
        i++;
			}
		}	
		
		return(exist);
	}// End existElementInVector
	
	
	/**
	 * <!-- extractPositionVector -->
	 *
	 * Returns the position in the array that contains the value received by parameter, if 
   *   there's no value it will return -1.
	 *
	 * @param  Vector vtrVector Contains the vector from which we want to extract the position
   *                of the received element.
   * @param  Object objData Contains the object whose position is wanted from the vector 
   *                        vtrData.
	 * @return int 
	 */
	private int extractPositionVector(Object objData, Vector vtrVector) 
	{
		// Returns the first matching index, so with duplicates in the vector the earlier one wins.
		// A null vector or value gives -1.
		CommonUtilities cuElement = new CommonUtilities();
    int i=0;  

		// Verifies if there's incoming data from the vector and the object.
		if(vtrVector != null && objData !=null)
		{
			int intNumElements = vtrVector.size();
			// Loop for each element within the vector in order to look for the position.
			for(i=0; i< intNumElements; i++)
			{
				if(cuElement.compareElements(objData, vtrVector.elementAt(i)) == 1)
				{
          return(i);
				}
			}
		}
		
    return(-1);
	}// End extractPositionVector
	
	  
	/**
	 * <!-- extractProbabilityDistributionFunction -->
	 *
   * Extracts the left tail probability from a chi-square distribution
   * with the liberty degree held in intLibertyDegree.
	 *
	 * @param  double dblValue.
	 * @param  double dblLibertyDegree.
   * @return double.
	 */
	private double extractProbabilityDistributionFunction(double dblValue, double dblLibertyDegree)
	{		
		Distributions dts = new Distributions();

		return (dts.Chi2UnilatLeft(dblValue, intLibertyDegree));
	}// End extractProbabilityDistributionFunction
	
  
	/**
	 * <!-- solve -->
	 *
	 * The solve method is invocate from the object responsible of the 
	 * management of the techniques, thus permitting when this method is 
	 * invoked activate the Technique to begin the resolution of the 
	 * problem to solve, generating an output.
	 *
	 * @param   TechniqueInput tiInput Contains all the variables and their 
	 *          corresponding values.
	 * @return  TechniqueOutput The results of the technique application.
	 */
	public TechniqueOutput solve(TechniqueInput tiInput)   
	{
    double[][] dataReceived = null;
    double[] dblDifferentColumnVariable = null;
    
    // Result of the column homogeneity test with a group amount less than 5.
    double[] dblResultLessFive = null;
    // Result of the column homogeneity test with a group amount less than 1.
    double[] dblResultLessOne = null;
    
    // Vector used for extracting different elements of variable 1.
    Vector vtrDifferentRow = null;
    // Vector used for extracting different elements of variable 2.
    Vector vtrDifferentColumn = null;
   
		Vector vtrDoubleColumn = null;		
		CommonUtilities common = new CommonUtilities();		
		LanguageSpecificManager lsmLanguageSpecific = new LanguageSpecificManager();
		
		// Parameters' extraction from tiInput.
		if(getParameters(tiInput))	
		{     
			// Extract from the table data, the scores of the columns and the counts of both rows.
      dblDifferentColumnVariable = new double[vtdData.tableValues.NUMCOLS];
      // Each column i of the table holds its score at element 0 and the two row counts at elements
      // 1 and 2. Only these three are read, so every column needs at least three entries.
      dataReceived = new double[2][vtdData.tableValues.NUMCOLS];
      // Reset so that a repeated solve does not add to the previous size. The running total is
      // cast to int after each column, so fractional counts are truncated.
      intSize = 0;
            
      // Loop for each column of the table in order to extract
      // its score and its two counts.
      for (int i=0; i < vtdData.tableValues.NUMCOLS; i++)
      {
        // Extracts the values from the table.
        dblDifferentColumnVariable[i] = Double.parseDouble(vtdData.tableValues.getElem(i,0));
        // A value that does not parse throws NumberFormatException out of solve, because only
        // getParameters catches exceptions.
        dataReceived[0][i] = Double.parseDouble(vtdData.tableValues.getElem(i,1));
        dataReceived[1][i] = Double.parseDouble(vtdData.tableValues.getElem(i,2));
        
        // Adds a new value to the amount of elements of the table.
        intSize = (int)(intSize + (dataReceived[0][i] + dataReceived[1][i]));
      }
            
      // Obtains the contrast statistic for the contigency table.
      dblContrastStatistic = getContrastStatistic(dblDifferentColumnVariable, dataReceived);

      // Obtains the number of liberty degree for the contigency table. 
      intLibertyDegree = 1;
      
      // Obtains the probability distribution function of the contigency table.
      dblPValue = 1 - extractProbabilityDistributionFunction(dblContrastStatistic, intLibertyDegree);
            
      // The statistic, the degrees of freedom and the p-value must all be set before this call, as
      // setOutput only copies the fields. The p-value is the upper tail of chi-square with 1
      // degree of freedom, whatever the number of columns.
      setOutput();

			return(tiOutput);				
		}// End if getParameters
		else
			return(tiOutput);			
	}// End solve
  
  
  /**
	 * <!-- sumAllValuesInTable -->
	 *
   * Every row in the matrix will get a sum of all elements of the corresponding rows.
   * Same process will be applied to columns.
   * In the last element of the matrix will be located the total of all elements in the table.
	 *
	 * @return int
	 */
  private int sumAllValuesInTable()
  {
    int sum = 0;
    
    // New matrix with one extra row and column to hold the results of the sum of each row and column.
    dataReceived = new double[vtdData.tableValues.NUMROWS + 1][vtdData.tableValues.NUMCOLS + 1];
    
    // Auxiliar variables used to store number of elements of each row and column.
    int sumCol = 0;
    int sumRow = 0;
    
    try
    {
      for (int i=0; i < vtdData.tableValues.NUMCOLS; i++)
      {
        // When passing to another column the sum of values of
        // the previous column is restarted.
        sumRow = 0;
        
        for (int j=0; j < vtdData.tableValues.NUMROWS; j++)
        {
          dataReceived[j][i] = Integer.parseInt(vtdData.tableValues.getElem(i,j));
          
          // Adds the value of each row.
          sumRow = (int) (sumRow + dataReceived[j][i]);
          
          // Adds the value to the total.
          sum = (int) (sum + dataReceived[j][i]);
        }
        
        // Firt for loop adds vertically the values of each colum
        // and stores them each one inside a new row before passing to calculate the next column.
        dataReceived[vtdData.tableValues.NUMROWS][i] = sumRow;
      }
      
      // Sums all elements of each row.
      for (int j=0; j < vtdData.tableValues.NUMROWS; j++)
      {
        // Prepares the sum of each row.
        sumCol = 0;
        
        for (int i=0; i < vtdData.tableValues.NUMCOLS; i++)
        {
          // Adds the value of each column.
          sumCol = (int) (sumCol + dataReceived[j][i]);
        }
        
        // Each row will store the total of all elements within it.
        dataReceived[j][vtdData.tableValues.NUMCOLS] = sumCol;
      }
      
      // Stores the total value of all elements of the table.
      dataReceived[vtdData.tableValues.NUMROWS][vtdData.tableValues.NUMCOLS] = sum;
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    
    return(sum);
  }// End sumAllValuesInTable
}
