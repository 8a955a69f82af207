package com.drarevio.math;

import java.util.Hashtable;
import java.util.Vector;

/**
 *  This class implements a matrix (object). 
 */

public class Matrix
{
   /**
    * Cells are stored row-major as objValues[row][column], with M rows and N columns fixed at
    * construction. The no-argument constructor leaves the array null and both counts 0; the error
    * results below use that empty form.
    */
   private Object[][] objValues;           /* Matrix values */
   private int M;                          /* Number of rows */
   private int N;                          /* Number of columns */
   public boolean bChecked;                /* Indicates if the matrix has already been checked */
   public boolean bContainsNumericData = true; /* Indicates if the matrix data is numeric */
   
   public Matrix()
   {
   }
   
   /** 
    * Creates the Matrix with the input Vector values. If the Vector is a vector of
    * Vectors, each inner Vector is a row; the number of columns is the size of the
    * longest row, and shorter rows are padded with zeros when the data is numeric.
    * If the input Vector is a vector of objects (Object), each object is a row with
    * a single column.
    * @param matrix : Input values source
    */
      
   public Matrix(Vector matrix)
   {
      // Asign the correct size to the matrix
      
      M = matrix.size();
      try
      { 
         // A ClassCastException is how a non-Vector row is detected; such a row counts as one
         // column.
         N = ((Vector)matrix.get(0)).size();
      }
      catch (ClassCastException e)
      {
         N = 1;
      }
      for (int i = 1; i < matrix.size(); i++)
      {
         int RowSize;
         try
         {
            RowSize = ((Vector)matrix.get(i)).size(); 
         }
         catch (ClassCastException e)
         { 
            RowSize = 1;
         }
         // N becomes the length of the longest row. Example: rows of sizes 2 and 3 plus a single
         // Integer give N = 3.
         if (N < RowSize)
            N = RowSize;
      }      
      objValues = new Object[M][N]; 
      
      // Copy the values from the input Vector
      
      for (int i = 0; i < M; i++)
      {
         try
         {
            for (int j = 0; j < ((Vector)matrix.get(i)).size(); j++)
            {
               objValues[i][j] = ((Vector)matrix.get(i)).get(j);
               // The flag starts true, so it is reset from cell (0,0). After that the test below
               // keeps it true only while every copied value is numeric.
               if (i + j == 0)
                  bContainsNumericData = objectTypeIsNumeric(0, 0);
               if (bContainsNumericData)
                  bContainsNumericData = objectTypeIsNumeric(i, j);
            }
         }
         catch (ClassCastException e)
         {
            // A non-Vector row fills only column 0; the rest of that row stays null unless padded
            // below.
            objValues[i][0] = matrix.get(i);
            if (bContainsNumericData)
               bContainsNumericData = objectTypeIsNumeric(i, 0);
         }
      }
      // Short rows are padded with Integer 0 only for numeric data; non-numeric matrices keep null
      // there. Example: rows [1,2,3] and [4] give [4,0,0] as the second row.
      if (bContainsNumericData)
      {
         for (int i = 0; i < M; i++)
         {
            int RowSize;
            try
            {
               RowSize = ((Vector)matrix.get(i)).size(); 
            }
            catch (ClassCastException e)
            { 
               RowSize = 1;
            }
            for (int j = RowSize; j < N; j++)
            {
               objValues[i][j] = new Integer(0);
            }
         }
      }
      // Marks the matrix checked so that later setValueAt calls keep its contents instead of
      // zero-filling them.
      bChecked = true;
   }
   
   /**
    * Creates an empty Matrix with the number of rows and columns
    */
   
   public Matrix(int rows, int cols)
   {
      // Cells start null with bChecked false and bContainsNumericData true, so
      // containsNumericValues() reports true until the first write decides it.
      M = rows;
      N = cols;
      objValues = new Object[rows][cols]; 
   }
   
   /**
    * Creates a copy of the Matrix
    * @return A copy of the current Matrix
    */
   
   public Matrix copy()
   {
      // The target starts unchecked, so its first write zero-fills it and the loop then overwrites
      // every cell. Cell objects are shared, not cloned.
      Matrix matCopy = new Matrix(M, N);
      
      for (int i = 0; i < M; i++)
         for (int j = 0; j < N; j++)
            matCopy.setValueAt(i, j, objValues[i][j]);
      // The flags are copied after the loop because the writes above recomputed them from the
      // cells.
      matCopy.bChecked = this.bChecked;
      matCopy.bContainsNumericData = this.bContainsNumericData;
      
      return matCopy;           
   }
   
   /**
    * Return the number of rows of the Matrix
    */
   
   public int getRowCount()
   {
      return M;         
   }
   
   /**
    * Return the number of columns of the Matrix
    */
   
   public int getColumnCount()
   {
      return N;         
   }
   
   /** 
    * Set all values of the Matrix to null  
    */
   
   public void clearMatrix()
   {
      for (int i = 0; i < M; i++)
         for (int j = 0; j < N; j++)
            objValues[i][j] = null;
      // With bChecked false, the next setValueAt evaluates the numeric flag again and zero-fills
      // the other cells.
      bChecked = false;
      bContainsNumericData = false;
   }

   /** 
    * Returns the object located at (row, column) position. If the input values (row, column)
    * are out of the matrix dimensions, it returns 'null'.  
    * @param row The row of the input position
    * @param column The column of the input position
    * @returns The position value (Object) 
    */
   
   public Object getValueAt(int row, int column)
   {
      // Only the upper bounds are tested; a negative index reaches the array and throws
      // ArrayIndexOutOfBoundsException.
      if ((row < M) && (column < N))
         return objValues[row][column];
      else
         return null;
   }

   /** 
    * This method changes the value of the current position (row, column) with the
    * input Object.
    * @param row The row value of the new Object
    * @param column The column value of the new Object
    * @param value The input Object
    * 
    * @return A String containing the operation status description :
    * "ERROR : The input (row,column) position is out of the matrix" - If the input
    * position is out of the matrix.
    * "NO ERROR" - No errors.
    */
   
   public String setValueAt(int row, int column, Object value)
   {
      String strErrorStatus;
      
      // Same upper-bound-only test. An out-of-range call returns the error text and changes
      // nothing.
      if ((row < M) && (column < N))
      {
            objValues[row][column] = value;
            strErrorStatus = "NO ERROR";
            // Once the matrix is checked, the flag can only go from true to false. Only
            // clearMatrix resets bChecked so that a later write evaluates the flag again.
            if (bChecked)
            {
               if (bContainsNumericData)
                  bContainsNumericData = objectTypeIsNumeric(row, column);
            }
            else
            {
               // On the first write to an unchecked matrix, the numeric flag is taken from this
               // value alone. If the value is numeric, every other cell is overwritten with
               // Integer 0, discarding what was there. copy(), transpose() and the arithmetic
               // methods rely on this: the first write zero-fills, and later writes overwrite
               // those zeros.
               bChecked = true;
               bContainsNumericData = objectTypeIsNumeric(row, column);
               if (bContainsNumericData)
                  for (int i = 0; i < M; i++)
                     for (int j = 0; j < N; j++)
                        if (i != row || j != column)
                           objValues[i][j] = new Integer(0);
            }   
      }   
      else
         strErrorStatus = "ERROR : The input (" + row + "," + column + 
            ") position is out of the matrix";
  
      return strErrorStatus;
   }
   
   /**
    * Checks if the matrix contains only numeric values (Double, Float, Integer, etc...)
    * 
    * @return 'true' if the matrix contains only numerical values. 'false' if the matrix
    * contains any value that is not numeric.
    */
   
   public boolean containsNumericValues()
   {
      return bContainsNumericData;
    }


   /**
    * Calculates the inverse of the current Matrix and returns the result in a Hashtable :
    * 
    * "format" - Contains the String description of the data format "Matrix"
    * "errorStatus" - Contains a String description of the error status if error exists
    * "result" - Contains the calculation result (an empty Matrix in case of error)
    * 
    * @return A Hashtable with the present result. 
    */
   
   public Hashtable inverse()
   {
      Hashtable htInverseMatrix = new Hashtable();
      Matrix matrixCopy = null;
      Matrix matrixInv = null;
      
      // Check if the matrices contains numerical values
      if (!containsNumericValues())
      {
         htInverseMatrix.put("format", "Matrix");
         htInverseMatrix.put("errorStatus", "ERROR : No numerical matrix");
         htInverseMatrix.put("result", (new Matrix()));
      }
      
      else if (M != N)
      {
         htInverseMatrix.put("format", "Matrix");
         htInverseMatrix.put("errorStatus", "ERROR : No square matrix");
         htInverseMatrix.put("result", (new Matrix()));
      }
         
      else
      {
         matrixCopy = copy();
         // Store every cell as a Double so the Double casts below hold.
         for (int i = 0; i < M; i++) matrixCopy.divideRow(i, 1);
         // The first write of Double 1 zero-fills with Integer 0, then the loop overwrites every
         // cell with a Double, so later Double casts on matrixInv hold.
         matrixInv = new Matrix(M, M);
         
         // Initialize the inverse matrix to the identity
         for (int i = 0; i < M; i++)
            for (int j = 0; j < M; j++)
               matrixInv.setValueAt(i, j, (i == j) ? new Double(1) : new Double(0));
            
         // Add rows to change to upper triangular pattern
         for (int row = 0; row < M; row++)
         {
            // If the element in the pivotal position is zero, switch rows
            if (valueIsZero((Double)matrixCopy.getValueAt(row, row)))
            {
               // The search runs from the last row upward and stops at the first nonzero cell, so
               // it takes the lowest usable row, not the largest one. Example: column values 0, 3,
               // 5 in rows 0 to 2 swap row 0 with row 2. If every cell is zero, j ends at row and
               // no swap happens.
               int j = M - 1;
               while ((j > row) && valueIsZero((Double)matrixCopy.getValueAt(j, row)))
                  j--;                  
               if (row != j)
               {
                  matrixInv.switchRows(row, j);
                  matrixCopy.switchRows(row, j);
               }
            }
            // If the current row do not have a pivotal element, the matrix is singular
            if (valueIsZero((Double)matrixCopy.getValueAt(row, row)))
            {
               // No pivot on or below the diagonal, within the 0.00001 tolerance, means the matrix
               // is singular. The partial results are dropped.
               htInverseMatrix.put("format", "Matrix");
               htInverseMatrix.put("errorStatus", "ERROR : Singular matrix");
               htInverseMatrix.put("result", (new Matrix()));
               return htInverseMatrix;
            }
                        
            // The inverse row is divided before the working row because the divisor is read from
            // matrixCopy. Once matrixCopy's row is divided its leading value is 1, and matrixInv
            // would be left unscaled. leading() returns the first nonzero cell, which here is the
            // pivot, since earlier pivots already cleared the columns before it in this row.
            matrixInv.divideRow(row, matrixCopy.leading(row));
            matrixCopy.divideRow(row, matrixCopy.leading(row));
             
            for (int rowAbove = 0; rowAbove < row; rowAbove++)
            {
               // matrixInv is again updated first. The factor is read from matrixCopy at
               // (rowAbove, row), which becomes zero as soon as matrixCopy's row is updated.
               // Clearing above as well as below each pivot drives matrixCopy to the identity, so
               // matrixInv ends as the inverse.
               matrixInv.addToRow(rowAbove, matrixInv.multiplyRow(row, -1 * ((Double)matrixCopy.getValueAt(rowAbove, row)).doubleValue()));
               matrixCopy.addToRow(rowAbove, matrixCopy.multiplyRow(row, -1 * ((Double)matrixCopy.getValueAt(rowAbove, row)).doubleValue()));
            }
                        
             // Eliminate all elements below the pivot in the pivot's column
            for (int rowBelow = M - 1; rowBelow > row; rowBelow--)
            {
               // Same order as above. After this loop the pivot column holds 1 on the diagonal and
               // 0 elsewhere.
               matrixInv.addToRow(rowBelow, matrixInv.multiplyRow(row, -1 * ((Number)matrixCopy.getValueAt(rowBelow, row)).doubleValue()));
               matrixCopy.addToRow(rowBelow, matrixCopy.multiplyRow(row, -1 * ((Number)matrixCopy.getValueAt(rowBelow, row)).doubleValue()));
            }
         }
                  
         htInverseMatrix.put("format", "Matrix");
         htInverseMatrix.put("errorStatus", "NO ERROR");
         htInverseMatrix.put("result", matrixInv);
      }
         
      return htInverseMatrix; 
   }


   /**
    * Calculates the transpose of the current Matrix and returns the result in a Hashtable :
    * 
    * "format" - Contains the String description of the data format "Matrix"
    * "errorStatus" - Contains a String description of the error status if error exists
    * "result" - Contains the calculation result
    * 
    * @return A Hashtable with the present result. 
    */
   
   public Hashtable transpose()
   {
      Hashtable htTrasposedMatrix = new Hashtable();
      
      htTrasposedMatrix.put("format", "Matrix");
      // No numeric check is made; the result's flag is decided by the values written into it.
      Matrix matrixResult = new Matrix(N, M);
      
      for (int i = 0; i < M; i++)
         for (int j = 0; j < N; j++)
            matrixResult.setValueAt(j, i, objValues[i][j]);
                     
      htTrasposedMatrix.put("result", matrixResult);
      htTrasposedMatrix.put("errorStatus", "NO ERROR");
      
      return htTrasposedMatrix;
   }  

   /**
    * Calculates the sum of the current Matrix with the input Matrix and returns the result in a Hashtable :
    * 
    * "format" - Contains the String description of the data format "Matrix"
    * "errorStatus" - Contains a String description of the error status if error exists
    * "result" - Contains the calculation result (an empty Matrix in case of error)
    * 
    * @return A Hashtable with the present result. 
    */
   
   public Hashtable add(Matrix matrixB)
   {
      Hashtable htAddedMatrices = new Hashtable();
      
      htAddedMatrices.put("format", "Matrix");
   
      // Checks if both Matrices contain numerical data
      if (!bContainsNumericData || !matrixB.containsNumericValues())
      {
          htAddedMatrices.put("errorStatus", "ERROR : Matrices are not numerical");
          htAddedMatrices.put("result", (new Matrix()));         
      }
      
      // Check if the dimensions of the matrices agree
      
      else if ((matrixB.getRowCount() != M) || (matrixB.getColumnCount() != N))
      {
          htAddedMatrices.put("errorStatus", "ERROR : Matrices dimensions do not agree");
         htAddedMatrices.put("result", (new Matrix())); 
      }
      
      // Calculate the result
      
      else 
      {
         Matrix matrixResult = new Matrix(M, N);
      
         for (int i = 0; i < M; i++) 
            for (int j = 0; j < N; j++) 
               matrixResult.setValueAt(i, j, new Double(((Number)objValues[i][j]).doubleValue() + ((Number)matrixB.objValues[i][j]).doubleValue()));
      
         htAddedMatrices.put("errorStatus", "NO ERROR");
         htAddedMatrices.put("result", matrixResult);         
      }
   
      return htAddedMatrices;
   } 

   /**
    * Calculates the product of the current Matrix with the input Matrix and returns the result in a Hashtable :
    * 
    * "format" - Contains the String description of the data format "Matrix"
    * "errorStatus" - Contains a String description of the error status if error exists
    * "result" - Contains the calculation result (an empty Matrix in case of error)
    * 
    * @return A Hashtable with the present result. 
    */
   
   public Hashtable multiply(Matrix matrixB)
   {
      Hashtable htMultipliedMatrices = new Hashtable();
      
      // Checks if both Matrices contain only numerical data
      if (!containsNumericValues() || !matrixB.containsNumericValues())
      {
         htMultipliedMatrices.put("format", "Matrix");
         htMultipliedMatrices.put("errorStatus", "ERROR : Matrices are not numerical");
         htMultipliedMatrices.put("result", (new Matrix()));        
      }
      
      // Check if the dimensions of the matrices agree
      
      else if (matrixB.getRowCount() != N)
      {
         htMultipliedMatrices.put("format", "Matrix");
         htMultipliedMatrices.put("errorStatus", "ERROR : Matrix inner dimensions do not agree");
         htMultipliedMatrices.put("result", (new Matrix())); 
      }
      
      // Calculate result
      
      else
      {
         htMultipliedMatrices.put("format", "Matrix");
         htMultipliedMatrices.put("errorStatus", "NO ERROR");
         
         // The result is M rows by matrixB's column count; for example, 2x3 times 3x4 gives 2x4.
         // Each column of matrixB is copied once, while row i of this matrix is copied again for
         // every column.
         Matrix matrixResult = new Matrix(M, matrixB.getColumnCount());
         
         for (int j = 0; j < matrixB.getColumnCount(); j++)
         {
            // Current column of matrixB
            Vector vectorColumnB = new Vector();   /* simulates a vector dim(N,1) */
            for (int k = 0; k < N; k++)
               vectorColumnB.insertElementAt(matrixB.getValueAt(k,j), k);
            for (int i = 0; i < M; i++)
            {
               // Current row of objValues
               Vector vectorRowA = new Vector(N);        /* simulates a vector dim(1,N) */
               for (int k = 0; k < N; k++)
                  vectorRowA.insertElementAt(objValues[i][k], k);
               double dblS = 0;
               for (int k = 0; k < N; k++)
                  dblS = dblS + ((Number)vectorRowA.get(k)).doubleValue() * ((Number)vectorColumnB.get(k)).doubleValue();
               matrixResult.setValueAt(i, j, new Double(dblS));
            }
         }  
         htMultipliedMatrices.put("result", matrixResult); 
      }
    
      return htMultipliedMatrices;
   } 
   

   /**
    * Calculates the determinant of the current matrix and returns the result in a Hashtable :
    * 
    * "format" - Contains the String description of the data format "Double"
    * "errorStatus" - Contains a String description of the error status if error exists
    * "result" - Contains the calculation result (0 in case of error)
    * 
    * @return A Hashtable with the present result. 
    */
   
   public Hashtable determinant()
   {      
      Hashtable htDeterminant = new Hashtable();      
      int signature = 1, row = 0;
      double dblDeterminant = 0, dblPivot = 0, dblFactor = 0, dblAux1 = 0, dblAux2 = 0;
      
      // Checks if the matrix contains only numerical data
      
      if (!containsNumericValues())
      {
         htDeterminant.put("format", "Double");
         htDeterminant.put("errorStatus", "ERROR : No numerical matrix");
         htDeterminant.put("result", new Double(0));
      }    
      
      // Checks if the matrix has squared dimensions
   
      else if (M != N)
      {
         htDeterminant.put("format", "Double");
         htDeterminant.put("errorStatus", "ERROR : No square matrix");
         htDeterminant.put("result", new Double(0));
      }
      
      // Calculate the matrix determinant
      
      else     
      {
         Matrix matrixCopy = copy();
         // Store every cell as a Double so the Double casts below hold.
         for (int i = 0; i < M; i++) matrixCopy.divideRow(i, 1);
         
         // Triangularize the matrix, using partial pivoting
         for (row = 0; row < M - 1; row++)
         {
            // Find the row with the maximum value in the pivotal position
            int j = row;        
            // Partial pivoting takes the largest magnitude in the column, and ties keep the
            // earlier row because the comparison is strict.
            for (int rowMax = row + 1; rowMax < M; rowMax++)
            {
               dblAux1 = ((Double)matrixCopy.getValueAt(rowMax, row)).doubleValue();
               dblAux2 = ((Double)matrixCopy.getValueAt(j, row)).doubleValue();
               if (Math.abs(dblAux1) > Math.abs(dblAux2))
                    j = rowMax;
            }
            // If the element in the pivotal position is zero the determinant is 0
            if (valueIsZero((Double)matrixCopy.getValueAt(j, row)))
            {
                htDeterminant.put("format", "Double");
                htDeterminant.put("errorStatus", "NO ERROR");
                htDeterminant.put("result", new Double(0));
                return htDeterminant;
            } 
            else if (j != row)
            {
                // Switch rows
                signature = signature * -1;
                matrixCopy.switchRows(row, j);
            }                        
                        
            // Eliminate all elements below the pivot in the pivot's column
                        
            dblPivot = ((Double)matrixCopy.getValueAt(row, row)).doubleValue();
            for (int rowBelow = row + 1; rowBelow < M; rowBelow++)
            {      
               if (!valueIsZero((Double)matrixCopy.getValueAt(rowBelow, row)))
               {
                  dblFactor = ((Double)matrixCopy.getValueAt(rowBelow, row)).doubleValue();
                  for (int k = row; k < M; k++)
                  {
                     dblAux2 = ((Double)matrixCopy.getValueAt(row, k)).doubleValue() * dblFactor / dblPivot;
                     dblAux1 = ((Double)matrixCopy.getValueAt(rowBelow, k)).doubleValue();
                     matrixCopy.setValueAt(rowBelow, k, new Double(dblAux1 - dblAux2));
                  }
               }
            }
         }
                   
         // The matrix is already upper triangular, therefore the det is the product of the 
         // diagonal values, including the minus sign in case of row swapping
         dblDeterminant = 1;
         // The last diagonal cell is never tested as a pivot; it only enters this product.
         // Example: rows (2,1) and (4,3) swap, so signature is -1. Then (2,1) - (4,3)*2/4 =
         // (0,-0.5), and 4 * -0.5 * -1 = 2. A 1x1 matrix skips elimination and yields its single
         // cell.
         for (row = 0; row < M; row++)
         {
            dblDeterminant = dblDeterminant * ((Double)matrixCopy.getValueAt(row, row)).doubleValue();
         }
         // A product within 0.00001 of zero is reported as exactly 0, and the sign is not applied.
         if (valueIsZero(new Double(dblDeterminant)))
            dblDeterminant = 0;
         else
            dblDeterminant = dblDeterminant * signature; 
                     
         htDeterminant.put("format", "Double");
         htDeterminant.put("errorStatus", "NO ERROR");
         htDeterminant.put("result", new Double(dblDeterminant));
      }
   
      return htDeterminant; 
   }   
   
	public Matrix multiplyByValue(double dblValue)
	{
		Matrix mtrxMultiplied = new Matrix(M, N);
		
		// Fill in the auxiliary matrices to store the results
		
		for(int i = 0; i < M; i++)
		{
			for(int j = 0; j < N; j++)
			{
				// Every cell must be a Double; an Integer cell, such as constructor padding,
				// throws ClassCastException. The numeric flag is not checked.
				mtrxMultiplied.setValueAt(i, j, 
					new Double(((Double)this.getValueAt(i, j)).doubleValue() * dblValue)); 
			}
		}
   	  	return mtrxMultiplied;
	}
   
   
   
   /**
    * Get the diagonal of the current matrix and returns the result in a Hashtable :
    * 
    * "format" - Contains the String description of the data format: "Double", or "Matrix" in case of error
    * "errorStatus" - Contains a String description of the error status if error exists
    * "result" - Contains the diagonal as a one-column Matrix
    * 
    * @return A Hashtable with the present result. 
    */   
   public Hashtable diagonal() {
   	
   	int intColumn = 0;
   	Hashtable htDiagonal = new Hashtable();
	Matrix matrixDiagonal = new Matrix( this.getRowCount(), 1 );  
   
   	// Checks if the matrix contains only numerical data
      if (!containsNumericValues())
      {
         htDiagonal.put("format", "Matrix");
         htDiagonal.put("errorStatus", "ERROR : No numerical matrix");
         htDiagonal.put("result", new Double(0));
      } 
      else
      {
      	htDiagonal.put("format", "Double");
         htDiagonal.put("errorStatus", "NO ERROR");
	  }
	  
	  // Rows past the last column have no diagonal cell and get Double 0. Example: a 3x2 matrix
	  // gives a00, a11, 0.
	  for( int intRow = 0; intRow < this.getRowCount(); intRow++ )
	  	if( intRow < this.getColumnCount() )
	  		matrixDiagonal.setValueAt( intRow, intColumn, this.getValueAt( intRow, intRow ) );
	   	else
	   		matrixDiagonal.setValueAt( intRow, intColumn, new Double(0) );
	   
	  // This replaces the Double 0 stored for non-numeric input, so "result" is always the
	  // one-column Matrix.
	  htDiagonal.put("result", matrixDiagonal);
   	  return htDiagonal; 
   }
   
   
   
   /**
    * Get a Vector with the selected column values
    * 
    * @return A Vector with the values 
    */
   
   public Vector getColumn(int col)
   {
   	Vector vtrColum = new Vector();
   	
   	// Returns null for a column past the end; a negative index throws.
   	if( col >= this.getColumnCount() )
   		return null;
   	
   	for( int intRow = 0; intRow < this.getRowCount(); intRow++ )
   		vtrColum.add( objValues[ intRow ][ col ] );
   		
   	return vtrColum;
   }
   

	/**
    * Calculates the substraction of the current Matrix with the input Matrix and returns the result in a Hashtable :
    * 
    * "format" - Contains the String description of the data format "Matrix"
    * "errorStatus" - Contains a String description of the error status if error exists
    * "result" - Contains the calculation result (an empty Matrix in case of error)
    * 
    * @return A Hashtable with the present result. 
    */
   
   public Hashtable subtract(Matrix matrixB)
   {
      Hashtable htSubMatrices = new Hashtable();
   
      htSubMatrices.put("format", "Matrix");
      
      // Checks if both Matrices contain numerical data
      if (!bContainsNumericData || !matrixB.containsNumericValues())
      {
         htSubMatrices.put("errorStatus", "ERROR : Matrices are not numerical");
         htSubMatrices.put("result", (new Matrix()));        
      }
      
      // Check if the dimensions of the matrices agree
      
      else if ((matrixB.getRowCount() != M) || (matrixB.getColumnCount() != N))
      {
         htSubMatrices.put("errorStatus", "ERROR : Matrices dimensions do not agree");
         htSubMatrices.put("result", (new Matrix())); 
      }
      
      // Calculate the result
      
      else 
      {
         Matrix matrixResult = new Matrix(M, N);
                  
         for (int i = 0; i < M; i++) 
            for (int j = 0; j < N; j++) 
               matrixResult.setValueAt(i, j, new Double(((Number)objValues[i][j]).doubleValue() - ((Number)matrixB.objValues[i][j]).doubleValue()));
      
         htSubMatrices.put("errorStatus", "NO ERROR");
         htSubMatrices.put("result", matrixResult);         
      }
   
      return htSubMatrices;
   } 

	
	/**
    * Calculates the substraction of the current Matrix with the input Matrix and returns the result in a Hashtable :
    * 
    * "format" - Contains the String description of the data format "Matrix"
    * "errorStatus" - Contains a String description of the error status if error exists
    * "result" - Contains the calculation result (an empty Matrix in case of error)
    * 
    * @return A Hashtable with the present result. 
    */
   
   public Hashtable substract(Matrix matrixB)
   {
      Hashtable htSubstractedMatrices = new Hashtable();
      htSubstractedMatrices.put("format", "Matrix");
      
      // Checks if both Matrices contain numerical data
      if (!bContainsNumericData || !matrixB.containsNumericValues())
      {
         htSubstractedMatrices.put("errorStatus", "ERROR : Matrices are not numerical");
         htSubstractedMatrices.put("result", (new Matrix()));        
      }
      
      // Check if the dimensions of the matrices agree
      
      else if ((matrixB.getRowCount() != M) || (matrixB.getColumnCount() != N))
      {
         htSubstractedMatrices.put("errorStatus", "ERROR : Matrices dimensions do not agree");
         htSubstractedMatrices.put("result", (new Matrix())); 
      }
      
      // Calculate the result
      
      else 
      {
         Matrix matrixResult = new Matrix(M, N);
         
         for (int i = 0; i < M; i++) 
            for (int j = 0; j < N; j++) 
               matrixResult.setValueAt(i, j, new Double(((Number)objValues[i][j]).doubleValue() - ((Number)matrixB.objValues[i][j]).doubleValue()));
         htSubstractedMatrices.put("errorStatus", "NO ERROR");
         htSubstractedMatrices.put("result", matrixResult);         
      }
   
      return htSubstractedMatrices;
   } 
    

    
    public Matrix sqrtValue()
    {
    	Matrix mtrxSqrt = new Matrix(M, N);
    	double dblValuei = 0;
    	
    	for(int i = 0; i < M; i++)
		{
			for(int j = 0; j < N; j++)
			{	
				// Cells must be Doubles. A negative value gives NaN.
				dblValuei = ((Double)this.getValueAt(i, j)).doubleValue();
				mtrxSqrt.setValueAt(i, j, new Double(Math.sqrt(dblValuei)) );
			}
		}  
    	return mtrxSqrt;
    } // end sqrtValue()
    
    
    /**
     * Rows are swapped by reference; when row1 equals row2 the row is unchanged.
     */
    private void switchRows(int row1, int row2)
    {   
        Object objAux = null;
        
        for (int column = 0; column < N; column++)
        {
            objAux = objValues[row1][column];
            objValues[row1][column] = objValues[row2][column];
            objValues[row2][column] = objAux;
        }
    }
   
    private double leading(int row)
    {
        for (int column = 0; column < N; column++)
            if (((Number)objValues[row][column]).doubleValue() != 0)
                return ((Number)objValues[row][column]).doubleValue();
        // Only an exact zero is skipped here, unlike the tolerance in valueIsZero.
        return 0;  /* No leading value on the current row */
    }
    
    private void divideRow(int row, double value)
    {
        for (int column = 0; column < N; column++)
            objValues[row][column] = new Double(((Number)objValues[row][column]).doubleValue() / value);        
    }
    
    private Vector multiplyRow(int row, double value)
    {
        Vector vector = new Vector(N);

        // The source row is unchanged; callers add this scaled copy back through addToRow. Cells
        // must be Doubles.
        for (int column = 0; column < N; column++)
            vector.insertElementAt(new Double(((Double)objValues[row][column]).doubleValue() * value), column);
        return vector;
    }

    private int addToRow(int row, Vector values)
    {
        int intError = 0;

        // On a length mismatch nothing changes and 1 is returned; otherwise 0 is returned.
        if (N == values.size())
            for (int column = 0; column < N; column++)
                objValues[row][column] = new Double(((Number)objValues[row][column]).doubleValue() + ((Number)values.get(column)).doubleValue());
        else
            intError = 1;
        return intError;
    }


   /**
    * Checks if the value located on the row and column is numeric
    */
   
   private boolean objectTypeIsNumeric(int i, int j)
   {
      int initIndex;
      int lastIndex;
      String strClassObjectType;
   
      // The cell must not be null, since getClass() is called on it.
      strClassObjectType = objValues[i][j].getClass().getName();
      lastIndex = strClassObjectType.length(); 
      // Only the simple class name is compared. Example: "java.lang.Integer" becomes "Integer". So
      // any class with one of these five simple names counts, while Byte or BigDecimal do not.
      initIndex = strClassObjectType.lastIndexOf('.') + 1;
      String strObjectType = strClassObjectType.substring(initIndex, lastIndex);
      if (strObjectType.compareTo("Double") == 0 ||
          strObjectType.compareTo("Float") == 0||
          strObjectType.compareTo("Integer") == 0 ||
          strObjectType.compareTo("Long") == 0 ||
          strObjectType.compareTo("Short") == 0) 
         return true;
      else
         return false;
   }
   

	/**
	Orders the columns of the matrix by the values of the given row
	@param intRow Row whose values determine the order
	@param intCriterio 0, ordering by minimum value 1, ordering by maximum value
	*/   
   public Matrix orderByRow( int intRow, int intCriterio )
   {
      int intPos = 0, lastColumn = 0;
      Matrix matrixResult = new Matrix( getRowCount(), getColumnCount() );
      Vector vtrData = null;
      Vector vtrMatrix = new Vector();
      
      // Rows are copied into Vectors so columns can be removed without touching this matrix.
      for(int intM = 0; intM < this.getRowCount(); intM++)
      {
      	vtrMatrix.add( new Vector() );
      	for(int intN = 0; intN < this.getColumnCount(); intN++)
      	{
      		((Vector)vtrMatrix.get( intM )).add( this.getValueAt( intM,intN ) );
      	}
      }
      vtrData = (Vector) vtrMatrix.get( intRow );
      
      // Each pass takes the min or max of the remaining values in intRow, moves that whole column
      // to the next output column, and removes it from every row, so later positions shift left.
      // Example: row values 3, 1, 2 with criterion 0 give column order 1, 2, 0. Any criterion
      // other than 0 sorts by maximum.
      for( int i = 0; i < this.getColumnCount(); i++ )
      {
      	if( intCriterio == 0 )
      		// Ordering by the minimum value
      		intPos = findMinValue( vtrData );
      	else 
      		// Ordering by the maximum value
      		intPos = findMaxValue( vtrData );
   		
   		for( int intNumRow = 0; intNumRow < this.getRowCount(); intNumRow++ )
   		{
   			matrixResult.setValueAt(intNumRow, lastColumn, ( (Vector)vtrMatrix.get( intNumRow ) ).get( intPos ) );
         	((Vector)vtrMatrix.get( intNumRow )).remove( intPos );
   		}
   		lastColumn++;
   		vtrData = (Vector) vtrMatrix.get( intRow );
      }
         
      return matrixResult;
   }
   

	private int findMinValue(Vector vtr)
	{
		int intPos = 0;
		// The strict comparison keeps the first of equal values. Values in the ordering row must
		// be Doubles. If no value is below Double.MAX_VALUE, position 0 is returned.
		double dblMinValue = Double.MAX_VALUE;
		
		for( int i = 0; i < vtr.size(); i++)
			if( ((Double)vtr.get( i )).doubleValue() < dblMinValue )
			{
				dblMinValue = ((Double)vtr.get( i )).doubleValue();
         		intPos = i;			
			}		
			
		return intPos;
	}

	private int findMaxValue(Vector vtr)
	{
		int intPos = 0;
		// Position 0 is returned when no value exceeds -Double.MAX_VALUE.
		double dblMaxValue = -Double.MAX_VALUE;
		
		for( int i = 0; i < vtr.size(); i++)
			if( ((Double)vtr.get( i )).doubleValue() > dblMaxValue )
			{
				dblMaxValue = ((Double)vtr.get( i )).doubleValue();
         		intPos = i;			
			}		
			
		return intPos;
	}
	
	/**
    * Get a Vector with the selected row values
    * 
    * @return A Vector with the values 
    */

	public Vector getRow(int row)
	{
		Vector vtrRow = new Vector();
		
		if( row >= this.getRowCount() )
			return null;
		
		for( int intCol = 0; intCol < getColumnCount(); intCol++)
			vtrRow.add( objValues[ row ][ intCol ] );
			
		return vtrRow;
	}

   
   public Vector getValueColumn( int intColumn )
   {
      Vector vtrResult = new Vector();
      
      // Same range rule as getColumn, read through getValueAt.
      if(intColumn >= this.getColumnCount())
         return null;
      
      for(int i=0;i<this.getRowCount();i++)
      {
         vtrResult.addElement(this.getValueAt(i,intColumn));
      }
      return vtrResult; 
   }
   

	private boolean valueIsZero(Double value)
	{
		double dblValue = value;
		// Any magnitude up to 0.00001 counts as zero, so pivots that small are treated as missing.
		// The first test adds nothing beyond the second. A null argument throws
		// NullPointerException on unboxing.
		if(Math.abs(dblValue) == 0 || Math.abs(dblValue) <= 0.00001)
			return true;
		else
			return false;
	}
	

	public Matrix log()
    {
    	Matrix mtrxLog = new Matrix(M, N);
    	double dblValuei = 0;
    	
    	for(int i = 0; i < M; i++)
		{
			for(int j = 0; j < N; j++)
			{	
				// Cells must be Doubles. Zero gives -Infinity and a negative value gives NaN.
				dblValuei = ((Double)this.getValueAt(i, j)).doubleValue();
				mtrxLog.setValueAt(i, j, new Double(Math.log(dblValuei)) );
			}
		}  
    	return mtrxLog;
    } // end log()
    

	public Matrix oneMinusMatrix()
	{
		Matrix matrixResult = new Matrix(M, N);
      
         for (int i = 0; i < M; i++) 
            for (int j = 0; j < N; j++) 
               matrixResult.setValueAt(i, j, new Double(1 - ((Number)objValues[i][j]).doubleValue()));
      
         return matrixResult;
	}

    public Matrix pow2()
    {
    	Matrix matrixResult = new Matrix(M, N);
      	double dblvalueij = 0;
		     
         for (int i = 0; i < M; i++) 
            for (int j = 0; j < N; j++) {
            	// Cells must be Doubles.
            	dblvalueij = ((Double)this.getValueAt(i, j)).doubleValue();
               matrixResult.setValueAt(i, j, new Double(dblvalueij * dblvalueij));
            }  
         return matrixResult;
    }
    
    public Matrix div(Matrix matrixDivider)
    {
    	Matrix matrixResult = new Matrix(M, N);
      	double dblvalueij = 0, dblvaluedividerij = 0;
		     
         for (int i = 0; i < M; i++) 
            for (int j = 0; j < N; j++) {
            	// Both matrices' cells must be Doubles. A zero divider cell gives Infinity or NaN,
            	// not an error.
            	dblvalueij = ((Double)this.getValueAt(i, j)).doubleValue();
            	dblvaluedividerij = ((Double)matrixDivider.getValueAt(i, j)).doubleValue();
               matrixResult.setValueAt(i, j, new Double(dblvalueij / dblvaluedividerij));
            }
         return matrixResult;
    }
    

	public Matrix divByValue(double dblValue)
	{
		Matrix mtrxDivided = new Matrix(M, N);
		
		// Fill in the auxiliary matrices to store the results
		
		for(int i = 0; i < M; i++)
		{
			for(int j = 0; j < N; j++)
			{
				// Cells must be Doubles. Dividing by 0 gives Infinity or NaN.
				mtrxDivided.setValueAt(i, j, 
					new Double(((Double)this.getValueAt(i, j)).doubleValue()/ dblValue)); 
			}
		}
   	  	return mtrxDivided;
	}
    
	public Matrix exp()
    {
    	Matrix mtrxExp = new Matrix(M, N);
    	double dblValuei = 0;
    	
    	for(int i = 0; i < M; i++)
		{
			for(int j = 0; j < N; j++)
			{	
				dblValuei = ((Double)this.getValueAt(i, j)).doubleValue();
				mtrxExp.setValueAt(i, j, new Double(Math.exp(dblValuei)) );
			}
		}  
    	return mtrxExp;
    } // end exp()
    
   
}  // End class Matrix()
