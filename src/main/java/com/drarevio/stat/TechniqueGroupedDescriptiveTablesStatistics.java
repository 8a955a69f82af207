/*
 * Computes association measures for a two-way table of integer counts taken from the "TABLEDATA"
 * entry of a TechniqueInput. solve first calls getParameters, which keeps the table and checks
 * that every cell parses as an integer. Only then does sumAllValuesInTable2 copy the cells into
 * the shared dataMatrix, indexed [row][column], and return the grand total. From that matrix solve
 * derives concordant and discordant pair counts through calculateMatrixA and calculateMatrixD,
 * along with marginal maxima, entropies and the Pearson chi-square, and stores each measure in a
 * field. setOutput then reads those fields and the quantitative flag to build the result table in
 * a fresh TechniqueOutput, which solve returns.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.VariableTableData;

import java.util.Vector;

/**
 * <code>TechniqueGroupedDescriptiveTablesStatistics</code> is a technique that obtains association statistics
 * (Cramer's V, contingency coefficient, lambda, uncertainty coefficient, gamma, tau and Somers' d)
 * for a contingency table.
 *
 */
public class TechniqueGroupedDescriptiveTablesStatistics implements ITechnique{
	// Info
	private String strTechniqueName = null;
	private String strTechniqueClassName = null;
	private TechniqueInput				input;
	private String strNameVariable1 = "";
	private String strNameVariable2 = "";
	private Vector vtrVariableOne = new Vector();
	private Vector vtrVariableTwo = new Vector();
	/**
	 * Read by setOutput to decide whether the gamma, tau and Somers' d rows are printed; solve
	 * assigns it before computing any of those measures.
	 */
	private boolean quantitative = true;
	/**
	 * Grand total of the table, set by solve and printed as the number of cases.
	 */
	private int numElements = 0;
	private double dblVCramer = 0.0;
	private double dblContingencyCoeff = 0.0;
	private double dblSymmetricalLambda;
	private double dblSymmetricalUncertaintyCoefficient;
	private double dblGoodmanKrustalGamma;
	private double dblTauBKendall;
	private double dblTauCStuart;
	private double dblSymmetricalDSommer;
	private double dblAsymmetricalLambdaRows;
	private double dblAsymmetricalLambdaColumns;
	private double dblAsymmetricalUncertaintyCoefficientRows;
	private double dblAsymmetricalUncertaintyCoefficientColumns;
	private double dblAsymmetricalDSommerRows;
	private double dblAsymmetricalDSommerColumn;
	/**
	 * Counts matrix shared by the summing methods and solve. sumAllValuesInTable2 allocates it as
	 * [NUMROWS][NUMCOLS], while sumAllValuesInTable adds one extra row and column for margins.
	 */
	private int[][] dataMatrix;

	private VariableTableData vtdData = null;
	
	private TechniqueOutput tiOutput = null;

	public TechniqueGroupedDescriptiveTablesStatistics(){
		// Created here so that getParameters has an object on which to record an error before
		// setOutput replaces it.
		tiOutput = new TechniqueOutput();
	}

	/**
	 * Keeps the class name, technique name and table for later steps, and parses every cell once
	 * only to check it; the parsed values are discarded. Any exception records the localized error
	 * and returns false, so solve skips all computation. Examples are a missing "TABLEDATA" entry,
	 * a value that is not a VariableTableData, or a cell such as "2.5".
	 */
	private boolean getParameters(TechniqueInput input){
		VariableInfo viDataA  = null;
		VariableInfo viDataB  = null;
		Object objElement = null;
		LanguageSpecificManager lsmLanguageManager = new LanguageSpecificManager();

		try{
			// Get technique info
			strTechniqueClassName   = input.getTechniqueClassName();
			strTechniqueName        = input.getTechniqueName();

			// Extract the relevant variables (by role)		
			vtdData       =  (VariableTableData) input.getVariables().getValue("TABLEDATA");
			for(int i=0; i<vtdData.tableValues.NUMCOLS; i++)
				for(int j=0; j<vtdData.tableValues.NUMROWS; j++)
					Integer.parseInt(vtdData.tableValues.getElem(i,j));

			return true;
		}
		catch (Exception ex){
			tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorInGetParameters"));
		return false;
		}
	}

	/**
	 * Builds the result as a Vector of row Vectors. It holds a heading and the symmetric measures,
	 * then a second block with a label column and two value columns filled from the ...Rows and
	 * ...Columns fields in that order. Ordinal rows are added only when quantitative is true. The
	 * rows are stored raw under "Vector totalresults" and, rendered by TextTableConversion, under
	 * "totalresults".
	 */
	private void setOutput(){
		Vector vtrDataRow                                    = new Vector();
		Vector vtrTotalData                                  = new Vector();

		String strTotalResults                               = null;
		TextTableConversion ttcTotalResults                  = null;
		LanguageSpecificManager lsmLanguageManager           = new LanguageSpecificManager();

		// Create the new output object container  
		if(tiOutput != null)
			tiOutput   						                 = new TechniqueOutput();
		
		// Get descriptive values		
        tiOutput.setResultValue("Number of Cases",                                            new Integer(numElements));

        // Table with the values obtained with descriptive data
		vtrDataRow.addElement(new String("-"));
		// Each row is added as a clone, so later reuse of vtrDataRow, including the clear() calls
		// below, cannot alter rows already in the table.
		vtrTotalData.addElement(vtrDataRow.clone());
		vtrDataRow = new Vector();
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("combinationstatistic")+" "));        
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("value")));                   
		vtrTotalData.addElement(vtrDataRow.clone());  
        
        vtrDataRow = new Vector();
		vtrDataRow.addElement(new String("-"));
		vtrTotalData.addElement(vtrDataRow.clone());
		vtrDataRow = new Vector();		
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("cramerv")));        
		vtrDataRow.addElement(Misc.toString(dblVCramer,4));                   
		vtrTotalData.addElement(vtrDataRow.clone());

        vtrDataRow = new Vector();
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("contingencycoefficient")));        
		vtrDataRow.addElement(Misc.toString(dblContingencyCoeff,4));                   
		vtrTotalData.addElement(vtrDataRow.clone()); 
        
        vtrDataRow = new Vector();
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("lambdasimetrical")));        
		vtrDataRow.addElement(Misc.toString(dblSymmetricalLambda,4));                   
		vtrTotalData.addElement(vtrDataRow.clone());   
        
        vtrDataRow = new Vector();
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("uncertaintycoefficientsimetrical")));        
		vtrDataRow.addElement(Misc.toString(dblSymmetricalUncertaintyCoefficient,4));                   
		vtrTotalData.addElement(vtrDataRow.clone());   

        if( quantitative == true){
        vtrDataRow = new Vector();
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("condicionalgamma")));        
		vtrDataRow.addElement(Misc.toString(dblGoodmanKrustalGamma,4));                   
		vtrTotalData.addElement(vtrDataRow.clone());     
        
        vtrDataRow = new Vector();
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("kendalltaub")));        
		vtrDataRow.addElement(Misc.toString(dblTauBKendall,4));                   
		vtrTotalData.addElement(vtrDataRow.clone());   

        vtrDataRow = new Vector();
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("stuarttauc")));        
		vtrDataRow.addElement(Misc.toString(dblTauCStuart,4));                   
		vtrTotalData.addElement(vtrDataRow.clone());   

        vtrDataRow = new Vector();
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("somerdsimetrical")));        
		vtrDataRow.addElement(Misc.toString(dblSymmetricalDSommer,4));                   
		vtrTotalData.addElement(vtrDataRow.clone());
        }
        
        // clear() leaves the previous row intact only because that row was added as a clone; these
        // two one-cell rows of a single space sit between the two blocks.
        vtrDataRow.clear();
        vtrDataRow.addElement(new String(" "));        
        vtrTotalData.addElement(vtrDataRow.clone());
        
        vtrDataRow.clear();
        vtrDataRow.addElement(new String(" "));        
        vtrTotalData.addElement(vtrDataRow.clone());
        
        vtrDataRow = new Vector();
		vtrDataRow.addElement(new String("-"));
		vtrTotalData.addElement(vtrDataRow.clone());
		vtrDataRow = new Vector();		
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("statisticmodels")+" "));        
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("dependentrowvalue")));
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("dependentcolumnvalue")));                   
		vtrTotalData.addElement(vtrDataRow.clone());
        
        vtrDataRow = new Vector();
		vtrDataRow.addElement(new String("-"));
		vtrTotalData.addElement(vtrDataRow.clone()); 
        
        vtrDataRow = new Vector();		
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("lambdaasimetrical")));        
		vtrDataRow.addElement(Misc.toString(dblAsymmetricalLambdaRows,4));
        vtrDataRow.addElement(Misc.toString(dblAsymmetricalLambdaColumns,4));                   
		vtrTotalData.addElement(vtrDataRow.clone());   
        
        vtrDataRow = new Vector();		
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("uncertaintycoefficientasimetrical")));        
		vtrDataRow.addElement(Misc.toString(dblAsymmetricalUncertaintyCoefficientRows,4));
        vtrDataRow.addElement(Misc.toString(dblAsymmetricalUncertaintyCoefficientColumns,4));                   
		vtrTotalData.addElement(vtrDataRow.clone());   
        
         if( quantitative == true){
        vtrDataRow = new Vector();		
		vtrDataRow.addElement(new String(LanguageSpecificManager.getLiteral("somerdasimetrical")));        
		vtrDataRow.addElement(Misc.toString(dblAsymmetricalDSommerRows,4));
        vtrDataRow.addElement(Misc.toString(dblAsymmetricalDSommerColumn,4));                   
		vtrTotalData.addElement(vtrDataRow.clone());   
         }
        ttcTotalResults    = new TextTableConversion(vtrTotalData);
        strTotalResults    = ttcTotalResults.getTable();
        tiOutput.setResultValue("totalresults", strTotalResults);
        tiOutput.setResultValue("Vector totalresults", vtrTotalData);      
	}

	/**
	 * For each cell, sums the counts strictly above and to the left plus strictly below and to the
	 * right, which are the cells forming a concordant pair with it. For [[3,1],[1,3]] this gives A
	 * = [[3,0],[0,3]]. The table needs at least one row, since matrix[0] is read, and every row is
	 * assumed to be as long as row 0.
	 */
	public int[][] calculateMatrixA(int[][] matrix){
		int col = 0;
		int rowAux = 0;
		int colAux = 0;
		CommonUtilities utils = new CommonUtilities();
		int[][] A = utils.createMatrix(matrix.length, matrix[0].length);
		int valor = 0;
		for(int row=0; row<matrix.length; row++){
			for(col=0; col<matrix[0].length; col++){
				for(rowAux=0; rowAux<row; rowAux++){
					for(colAux=0; colAux<col; colAux++){
						valor += matrix[rowAux][colAux];
					}
				}
				for(rowAux=row+1; rowAux<matrix.length; rowAux++){
					for(colAux=col+1; colAux<matrix[0].length; colAux++){
						valor += matrix[rowAux][colAux];
					}
				}
				A[row][col] = valor;
				// Reset for each cell because valor is declared outside the loops.
				valor = 0;
			}
		}
		return A;
	}

	/**
	 * Mirror of calculateMatrixA: sums the cells above-right and below-left, which are each cell's
	 * discordant partners. For [[3,1],[1,3]] this gives D = [[0,1],[1,0]].
	 */
	public int[][] calculateMatrixD(int[][] matrix){
		int col = 0;
		int rowAux = 0;
		int colAux = 0;
		CommonUtilities utils = new CommonUtilities();
		int[][] D = utils.createMatrix(matrix.length, matrix[0].length);
		int valor = 0;
		for(int row=0; row<matrix.length; row++){
			for(col=0; col<matrix[0].length; col++){

				for(rowAux=0; rowAux<row; rowAux++){
					for(colAux=col+1; colAux<matrix[0].length; colAux++){
						valor += matrix[rowAux][colAux];
					}
				}
				for(rowAux=row+1; rowAux<matrix.length; rowAux++){
					for(colAux=0; colAux<col; colAux++){
						valor += matrix[rowAux][colAux];
					}
				}
				D[row][col] = valor;
				valor = 0;
			}
		}
		return D;
	}

	/**
	 * Multiplies cell by cell, not as a matrix product. The result takes matrix1's shape, so
	 * matrix2 must be at least as large in each dimension. Applied to the counts and A, it gives
	 * each cell's count times its concordant partners.
	 */
	public int[][] multiplicateMatrix(int[][] matrix1, int[][] matrix2){
		int col = 0;
		int[][] matrixMultiplicated = new int[matrix1.length][matrix1[0].length];
		for(int row=0; row<matrix1.length; row++){
			for(col=0; col<matrix1[0].length; col++){
				matrixMultiplicated[row][col] = (matrix1[row][col])*(matrix2[row][col]);
			}
		}
    return matrixMultiplicated;
	}

    /**
     * Sums every cell; each row is assumed to have the length of row 0.
     */
    private int addElements(int[][] matrix){
	int result = 0;
	for(int i=0; i<matrix.length; i++){
	    for(int j=0; j<matrix[0].length; j++){
		result += matrix[i][j];
	    }
	}
	return result;
    }

    /**
     * Returns the largest Integer in the vector, starting from 0, so an empty vector or
     * all-negative values give 0. Elements must be Integer or the cast throws.
     */
    private int getMayorElementVector(Vector vtrVector){
	int i = 0;
	int valor = 0;
	for(i=0; i<vtrVector.size(); i++){
	    if(valor < ((Integer) vtrVector.elementAt(i)).intValue()){
		valor = (Integer) vtrVector.elementAt(i);
	    }
	}
	return valor;
    }

    /**
     * Largest entry of one row, floored at 0 like getMayorElementVector.
     */
    private int getMayorElementArray(int[] setElements){
	int i = 0;
	int valor = 0;
	for(i=0; i<setElements.length; i++){
	    if(valor < setElements[i]){
		valor = setElements[i];
	    }
	}
	return valor;
    }

    /**
     * Largest entry of the given column across all rows, floored at 0.
     */
    private int getMayorElementMatrix(int[][] matrix, int columna){
	int i = 0;
	int valor = 0;
	for(i=0; i<matrix.length; i++){
	    if(valor < matrix[i][columna]){
		valor = matrix[i][columna];
	    }
	}
	return valor;
    }

    /**
     * Returns {sum of row maxima, sum of column maxima}, the modal-count sums used by the lambda
     * measures. For [[3,1],[1,3]] both are 3+3 = 6.
     */
    private int[] calculateMaxSumatoryMatrix(int[][] matrix){
	int i = 0;
	int intMaxSumatoryElementsRows = 0;
	int intMaxSumatoryElementsColumns = 0;
	int[] results = new int[2];
	for(i=0; i<matrix.length; i++){
	    intMaxSumatoryElementsRows += getMayorElementArray(matrix[i]);
	}
	for(i=0; i<matrix[0].length; i++){
	    intMaxSumatoryElementsColumns += getMayorElementMatrix(matrix, i);
	}
	results[0] = intMaxSumatoryElementsRows;
	results[1] = intMaxSumatoryElementsColumns;
  return results;
    }


    /**
     * Entropy of a marginal in natural log, -Σ p ln p with p = count/size. A zero count makes
     * Math.log return negative infinity, so that term is skipped rather than turning the sum into
     * NaN. Counts 4 and 4 out of 8 give ln 2 ≈ 0.693.
     */
    private double calculateHOneVariable(Vector vtrVector, int size){
	int i = 0;
	double valor = 0;
	double dblData1;
	double dblData2;
    double dblData3;
	for(i=0; i<vtrVector.size(); i++){
	    dblData1 = (double) ((Integer) vtrVector.elementAt(i)).intValue() / size;
	    dblData2 = (double) ((Integer) vtrVector.elementAt(i)).intValue() / size;
        dblData3 = Math.log(dblData2);
	    if(dblData1 != 0) valor += dblData1 * dblData3;
	}
	return -valor;
    }

    /**
     * Joint entropy of the table, -Σ p ln p over the nonzero cells with p = cell/size; zero cells
     * are skipped before the log is taken.
     */
    private double calculateHTwoVariables(int[][] matrix, int size){
	int i = 0;
	int j = 0;
	double valor = 0;
	double dblData1;
	double dblData2;
	double dblData3;
	for(i=0; i<matrix.length; i++){
	    for(j=0; j<matrix[0].length; j++){
		if(matrix[i][j] != 0){
		    dblData1 = (double) matrix[i][j] / size;
		    dblData3 = (double) matrix[i][j] / size;
		    dblData2 = Math.log(dblData3);
		    valor += dblData1 * dblData2;
		}
	    }
	}

    return -valor;
    }

    /**
     * Kendall's tau-b as (P-Q)/sqrt((n(n-1)-Σr(r-1))(n(n-1)-Σc(c-1))). P and Q here count each
     * pair from both of its cells, which matches using n(n-1) rather than n(n-1)/2. For
     * [[3,1],[1,3]]: P=18, Q=2, all margins 4 and n=8, so the denominator is sqrt(32·32) = 32 and
     * tau-b = 16/32 = 0.5.
     */
    private double calculateTauBKendall(Vector vtrRows, Vector vtrColumns, int intP, int intQ, int intNumberElements){
	int i = 0;
	double dblValueRow;
	double dblValueColumn;
	double dblRowsSumatory = 0.0;
	double dblColumnsSumatory = 0.0;
	double dblDenominator = 0.0;
	for(i=0; i<vtrRows.size(); i++){
	    dblValueRow = ((Integer) vtrRows.elementAt(i)).intValue();
	    dblRowsSumatory = dblRowsSumatory + dblValueRow*(dblValueRow - 1);
	}
	for(i=0; i<vtrColumns.size(); i++){
	    dblValueColumn = ((Integer) vtrColumns.elementAt(i)).intValue();
	    dblColumnsSumatory = dblColumnsSumatory + dblValueColumn*(dblValueColumn - 1);
	}
	// n(n-1) is computed in double, so it does not overflow.
	dblDenominator = Math.sqrt(
				   ((double)intNumberElements*(intNumberElements - 1) - dblRowsSumatory)
				   *
				   ((double)intNumberElements*(intNumberElements - 1) - dblColumnsSumatory));

	// If one marginal category holds every case, its factor is n(n-1)-n(n-1) = 0, and the result
	// is infinite or NaN.
	return (intP - intQ)/dblDenominator;
    }

    /**
     * Returns n^2 minus the sum of squared marginal entries, the Somers' d denominator. For
     * entries 4 and 6 with n=10: 100-16-36 = 48. The arithmetic is done in double, so it does not
     * overflow.
     */
    private double calculateSquareAddElementsMinusSquareSumatoryVector(Vector vtrVector, int intAddElements){
	int i = 0;
	double dblSquareSumatory = 0;
	for(i=0; i<vtrVector.size(); i++){
	    int intValue =  (Integer) vtrVector.elementAt(i);
	    dblSquareSumatory += (double)intValue*intValue;
	}

	return (double)intAddElements*intAddElements - dblSquareSumatory;
    }

    /**
     * Row totals, one per row of intInputData; null input gives null, and row lengths are taken
     * from row 0.
     */
    public int[] getTotalRow(int[][] intInputData){
	int[] intTotalRow    = null;
	int i                = 0;
	int j                = 0;
	int intNumRows       = 0;
	int intNumColumns    = 0;

	if (intInputData != null){

	    intNumRows = intInputData.length;
	    intNumColumns = intInputData[0].length;
	    intTotalRow = new int[intNumRows];

	    for (i=0; i<intNumRows; i++){
		intTotalRow[i] = 0;
		for (j=0; j<intNumColumns; j++){
		    intTotalRow[i] += intInputData[i][j];
		}
	    }
	}
	return intTotalRow;
    }

    /**
     * Column totals indexed by column; null input gives null, and row lengths are taken from row
     * 0.
     */
    public int[] getTotalColumn(int[][] intInputData){
	int[] intTotalColumn    = null;
	int i                   = 0;
	int j                   = 0;
	int intNumRows          = 0;
	int intNumColumns       = 0;

	if (intInputData != null){
	    intNumRows = intInputData.length;
	    intNumColumns = intInputData[0].length;
	    intTotalColumn = new int[intNumColumns];

	    for (j=0; j<intNumColumns; j++){
		intTotalColumn[j] = 0;
		for (i=0; i<intNumRows; i++){
		    intTotalColumn[j] += intInputData[i][j];
		}
	    }
	}

	return intTotalColumn;
    }

    /**
     * Sums the array; null gives 0.
     */
    public int getTotal(int[] intInputData){
	int intTotal = 0;
	int i = 0;
	int numData = 0;

	if (intInputData != null){
	    numData = intInputData.length;
	    for (i=0; i<numData; i++){
		intTotal += intInputData[i];
	    }
	}

    return intTotal;
    }

    /**
     * Expected count under independence is rowTotal*colTotal/total; totals of 4, 6 and 10 give
     * 2.4. The product is formed in double. A zero grand total divides by zero.
     */
    public double[][] getDataExpected(int[][] intInputData){
	int[] totalRow              = null;
	int[] totalColumn           = null;
	int total                   = 0;
	int i                       = 0;
	int j                       = 0;
	int numRows                 = 0;
	int numColumns              = 0;
	double[][] totalExpected    = null;


	// The grand total is summed from the row totals, so it equals the sum of all cells.
	totalRow = getTotalRow(intInputData);
	totalColumn = getTotalColumn(intInputData);
	total = getTotal(totalRow);


	numRows = totalRow.length;
	numColumns = totalColumn.length;
	totalExpected = new double[numRows][numColumns];

	// Calculate probabilities expected to each case
	for (i=0; i<numRows; i++){
	    for (j=0; j<numColumns; j++){
		totalExpected[i][j]= ((double) totalRow[i] * totalColumn[j]) / (double) total;
	    }
	}

	return totalExpected;
    }

    /**
     * Pearson chi-square Σ(O-E)²/E. If either matrix is null or their shapes differ, the loop is
     * skipped and 0 is returned. A zero row or column total makes E = 0 there, so 0/0 turns the
     * sum into NaN. For [[3,1],[1,3]] every E is 2 and each term is 1/2, giving a total of 2.
     */
    public double getContrastStatistic(int[][] inputDataReceived, double[][] inputDataExpected){
	int i                        = 0;
	int j                        = 0;
	double dblContrastStatistic  = 0;
	int intNumRows               = 0;
	int intNumColumns            = 0;



	if(
	   (inputDataReceived != null)
	   && (inputDataExpected != null)
	   && (inputDataReceived.length == inputDataExpected.length)
	   && (inputDataReceived[0].length == inputDataExpected[0].length)
	   ){
	    intNumRows = inputDataReceived.length;
	    intNumColumns = inputDataReceived[0].length;

	    for (i=0; i<intNumRows; i++){
		for (j=0; j<intNumColumns; j++){
            dblContrastStatistic +=
                (Math.pow((inputDataReceived[i][j] - inputDataExpected[i][j]), 2)) / inputDataExpected[i][j];
        }
	    }
	} 

	return  dblContrastStatistic;
    }

    /**
     * Returns false at the first element that is neither a Double, an Integer, nor a String
     * parsing as a double or an integer; an empty vector returns true. A non-String element fails
     * the String cast and falls through to the next test, so Double and Integer objects pass
     * through their instanceof guards.
     */
    private boolean comprobateQuantitative(Vector vtrVariable){
	Object objElement       = null;	
	int i                   = 0;
	boolean isQuantitative  = true;
	
	while(isQuantitative && i<vtrVariable.size()){
	    try{
		objElement = vtrVariable.elementAt(i);
		Double objDouble = null;
		if (!(objElement instanceof Double)) objDouble    = new Double( (String) (objElement) );
		i+=1;
	    }
	    catch(Exception ex){
		try{
		    Integer objInteger = null;
		    if (!(objElement instanceof Integer)) objInteger    = new Integer( (String) (objElement) );
		    i+=1;
		}
		catch(Exception eex){
		    isQuantitative = false;
		}
		
	    }
	    
	}

    return isQuantitative;
    }
	/**
	 * Fills a matrix one row and one column larger than the table: cells at [row][column], the
	 * extra row with column totals, the extra column with row totals, and the corner with the
	 * grand total, which is also returned. For [[3,1],[1,3]] the margins are all 4 and the corner
	 * is 8. A cell that fails to parse prints the stack trace, leaves the matrix partly filled and
	 * returns the sum reached so far.
	 */
	public int sumAllValuesInTable(){
		int sum = 0;
			dataMatrix = new int[vtdData.tableValues.NUMROWS+1][vtdData.tableValues.NUMCOLS+1];
		int sumCol = 0;
		int sumRow = 0;
		try{

			for(int i=0; i<vtdData.tableValues.NUMCOLS; i++){
				sumRow=0;
				for(int j=0; j<vtdData.tableValues.NUMROWS; j++){
					dataMatrix[j][i] = Integer.parseInt(vtdData.tableValues.getElem(i,j));
					sumRow+=dataMatrix[j][i];
					sum+=dataMatrix[j][i];
					
				}
				// sumRow accumulates down one column, so despite its name it holds a column total.
				dataMatrix[vtdData.tableValues.NUMROWS][i]=sumRow;
			}
			for(int j=0; j<vtdData.tableValues.NUMROWS; j++){
				sumCol=0;
				for(int i=0; i<vtdData.tableValues.NUMCOLS; i++){
					sumCol+=dataMatrix[j][i];
				}
				dataMatrix[j][vtdData.tableValues.NUMCOLS]=sumCol;
			}
			dataMatrix[vtdData.tableValues.NUMROWS][vtdData.tableValues.NUMCOLS]=sum;
		}catch(Exception ex){
					ex.printStackTrace();
		}	
		return sum;
	}
	/**
	 * Loads the table into dataMatrix as [row][column], calling getElem with the column index
	 * first, and returns the grand total. On a parse failure the stack trace is printed and the
	 * partial sum is returned; within solve the cells have already been checked by getParameters.
	 */
	public int sumAllValuesInTable2(){
		int sum = 0;
			dataMatrix = new int[vtdData.tableValues.NUMROWS][vtdData.tableValues.NUMCOLS];
		int sumCol = 0;
		int sumRow = 0;
		try{
			for(int i=0; i<vtdData.tableValues.NUMCOLS; i++){
				for(int j=0; j<vtdData.tableValues.NUMROWS; j++){
					dataMatrix[j][i] = Integer.parseInt(vtdData.tableValues.getElem(i,j));
					
					sum+=dataMatrix[j][i];
					
				}
				
			}
	
		}catch(Exception ex){
					ex.printStackTrace();
		}	
		return sum;
	}

	/**
	 * Runs the whole technique; when getParameters fails, it returns the output holding the error
	 * without computing anything.
	 */
	@Override
	public TechniqueOutput solve(TechniqueInput input) {
		Vector vtrVariableOne = new Vector();
        Vector vtrVariableTwo = new Vector();
        Vector vtrRows = new Vector();
        Vector vtrColumns = new Vector();
		Vector vtrAddColumns = new Vector();
		Vector vtrAddRows = new Vector();
		dataMatrix = null;
        double[][] dataExpected = null;
        int[][] matrixA = null;
        int[][] matrixD = null;
        int[][] matrixAN = null;
        int[][] matrixDN = null;
        int intP = 0;
        int intQ = 0;
        int intAddElements = 0;
        int intMaxElementColumns = 0;
        int intMaxElementRows = 0;
        int[] intMaxSumatoryElements = null;
        double dblHx = 0.0;
        double dblHy = 0.0;
        double dblHxy = 0.0;
        double dblWColumns = 0;
        double dblWRows = 0;
        int intMinBetweenRowsColumns = 0;
		int numElementsVarTwo = 0;
        CommonUtilities utils = new CommonUtilities();
        double dblContrastStatistic = 0.0;
		
		
		if (getParameters(input)){
			
			numElements = sumAllValuesInTable2();
			// Both copies compared below hold the same sum, so numElements stays the grand total,
			// equal to intAddElements.
			int numElementsVarOne = numElements;
			numElementsVarTwo = numElements;
			if(numElementsVarOne > numElementsVarTwo)numElements = numElementsVarTwo;
			else numElements = numElementsVarOne;
			
			
			matrixA = this.calculateMatrixA(dataMatrix);
			matrixD = this.calculateMatrixD(dataMatrix);
			// Summing count times concordant (or discordant) partners gives P and Q, with each
			// pair counted once from each of its two cells. For [[3,1],[1,3]], P = 3·3+3·3 = 18
			// and Q = 1·1+1·1 = 2.
			matrixAN = this.multiplicateMatrix(dataMatrix, matrixA);
			matrixDN = this.multiplicateMatrix(dataMatrix, matrixD);
			intP = this.addElements(matrixAN);
			intQ = this.addElements(matrixDN);
			vtrAddColumns = utils.addColumns(dataMatrix);
			vtrAddRows = utils.addRows(dataMatrix);
			intAddElements = this.addElements(dataMatrix);
			intMaxElementColumns = this.getMayorElementVector(vtrAddColumns);
			intMaxElementRows = this.getMayorElementVector(vtrAddRows);
			intMaxSumatoryElements = this.calculateMaxSumatoryMatrix(dataMatrix);
			// The entropies divide by numElements, which equals the cell total, so the
			// probabilities sum to 1.
			dblHx = this.calculateHOneVariable(vtrAddRows, numElements);
			dblHy = this.calculateHOneVariable(vtrAddColumns, numElements);
			dblHxy = this.calculateHTwoVariables(dataMatrix, numElements);

			// min(rows, columns) from the table dimensions. Cramer's V divides by this minus one,
			// so a single-row or single-column table divides by zero.
			if(vtdData.tableValues.NUMROWS <= vtdData.tableValues.NUMCOLS) intMinBetweenRowsColumns = vtdData.tableValues.NUMROWS;
			else intMinBetweenRowsColumns = vtdData.tableValues.NUMCOLS;
			
			dblWColumns = this.calculateSquareAddElementsMinusSquareSumatoryVector(vtrAddColumns, intAddElements);
			dblWRows = this.calculateSquareAddElementsMinusSquareSumatoryVector(vtrAddRows, intAddElements);
			dataExpected = this.getDataExpected(dataMatrix);
			dblContrastStatistic = this.getContrastStatistic(dataMatrix, dataExpected);
			

			// For [[3,1],[1,3]]: chi-square is 2, n is 8 and m is 2, so V = sqrt(2/8/1) = 0.5 and
			// the contingency coefficient is sqrt(2/10) ≈ 0.447.
			dblVCramer = java.lang.Math.sqrt((dblContrastStatistic/numElements)/(intMinBetweenRowsColumns - 1));
		
			dblContingencyCoeff = java.lang.Math.sqrt(dblContrastStatistic/(dblContrastStatistic + numElements));
	
			// Symmetric lambda is (row maxima + column maxima − both largest marginals)/(2n − both
			// largest marginals); the example gives (6+6−4−4)/(16−4−4) = 0.5. If each marginal has
			// one category holding every case, the denominator is 0.
			dblSymmetricalLambda = ((double)(intMaxSumatoryElements[0])+(double)(intMaxSumatoryElements[1])-(double)intMaxElementColumns-(double)intMaxElementRows)/(double)(2*intAddElements-intMaxElementColumns-intMaxElementRows);
			
			// The mutual information Hx+Hy−Hxy is scaled by the mean of the two entropies; when
			// both entropies are zero, the result is NaN.
			dblSymmetricalUncertaintyCoefficient = (2*(dblHx + dblHy - dblHxy))/(dblHx + dblHy);
		
			// The asymmetric lambdas pair the column-maxima sum with the largest value of
			// vtrAddRows, and the row-maxima sum with the largest value of vtrAddColumns. In the
			// example each is (6−4)/(8−4) = 0.5.
			dblAsymmetricalLambdaRows = (double)(intMaxSumatoryElements[1]-intMaxElementRows)/(double)(intAddElements-intMaxElementRows);
			
			dblAsymmetricalLambdaColumns = (double)(intMaxSumatoryElements[0]-intMaxElementColumns)/(double)(intAddElements-intMaxElementColumns);
			
			// Mutual information divided by Hx here and by Hy next. A marginal whose cases all
			// fall in one category has zero entropy, which makes its coefficient 0/0, or NaN.
			dblAsymmetricalUncertaintyCoefficientRows = (dblHx + dblHy - dblHxy)/dblHx;

  			dblAsymmetricalUncertaintyCoefficientColumns = (dblHx + dblHy - dblHxy)/dblHy;
		
			// vtrColumns is the empty local vector created at the top of solve, so
			// comprobateQuantitative returns true here and the ordinal measures below are computed
			// and printed.
			quantitative = comprobateQuantitative(vtrColumns);
			if(quantitative){
				// The double counting in P and Q cancels in this ratio, so the example gives 16/20
				// = 0.8. A table with no concordant or discordant pairs gives 0/0.
				dblGoodmanKrustalGamma = (double)(intP - intQ)/(double)(intP + intQ);
				dblTauBKendall = this.calculateTauBKendall(vtrAddRows, vtrAddColumns, intP, intQ, intAddElements);
			
				// Stuart's tau-c, m(P-Q)/(n^2(m-1)). The 1.0 keeps (m-1)/m from truncating to 0 in
				// integer division. n^2 is computed in double.
				dblTauCStuart = (double)(intP - intQ)/((double)intAddElements*intAddElements*((intMinBetweenRowsColumns - 1.0)/intMinBetweenRowsColumns));			

				// Both W values come from calculateSquareAddElementsMinusSquareSumatoryVector; in
				// the example each is 64−32 = 32. Symmetric d is therefore 2·16/64 = 0.5, and each
				// asymmetric d below is 16/32 = 0.5.
				dblSymmetricalDSommer = 2*(double)(intP - intQ)/(dblWColumns + dblWRows);
			
				 dblAsymmetricalDSommerRows = (double)(intP - intQ)/dblWColumns;
              
                 dblAsymmetricalDSommerColumn = (double)(intP - intQ)/dblWRows;
			}

			// setOutput only reads the fields, so it must run after every measure above has been
			// assigned.
			setOutput();
			return tiOutput;
		}
		else return tiOutput;
	}
}
