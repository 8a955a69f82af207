package com.drarevio.stat;

import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.VariableTableData;

import java.util.Vector;

public class TechniqueGroupedAnalisysTablesMcNemar implements ITechnique {

	private int [][] intDataMatrix = null;
	private VariableTableData vtdData = null;
	private String strTechniqueName = null;
  private String strTechniqueClassName = null;
	private int sumTotal = 0;
	
	Vector vtrData1 = null;
	Vector vtrData2 = null;
    private Vector vtrKappa = null;
	
    String strNameData1 = "";
    String strNameData2 = "";
    int intSize = 0;
	
    double dblContrastStatistic = 0F;
    double dblPValue = 0F;
    TechniqueOutput toOutput = null;
    
    /**
     * <!-- Constructor -->
     *
     * Creates an instance of an object from this class.
     */
    public TechniqueGroupedAnalisysTablesMcNemar(){
        super();
        // The output is created here so that getParameters can record an error on it and solve
        // always returns a non-null output.
        toOutput = new TechniqueOutput();
    }
    
	/**
	 * <!-- getParameters -->
	 *
	 * Take the variables and their corresponding values contained into
	 * the TechniqueInput object (The input).
	 *
	 * @param   TechniqueInput input The input variables.
	 */
	private boolean getParameters(TechniqueInput input) 
	{
		VariableInfo viData1 = null;
		VariableInfo viData2 = null;
		Object objElement = null;

		LanguageSpecificManager lsmLanguageSpecific = new LanguageSpecificManager();

		try{
			strTechniqueClassName = input.getTechniqueClassName();
			strTechniqueName = input.getTechniqueName();
			vtdData = (VariableTableData)input.getVariables().getValue("TABLEDATA");
			
			// This call also fills intDataMatrix, so solve depends on it having run first.
			sumTotal = sumAllValuesInTable();
			if (sumTotal == -1) {
				toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorInGetParameters"));
				return false;
			}
            return true;	
		}catch(Exception e){
			toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorInGetParameters"));
			return false;
		}
	}// End getParameters
	
	
	/**
	 * <!-- setOutput -->
	 *
	 * Establishes the output values.
	 *
	 */
	private void setOutput() {
		toOutput.setResultValue("Name Variable First",new String(strNameData1));
		toOutput.setResultValue("Name Variable Second",new String(strNameData2));
		toOutput.setResultValue("dSize",new Integer(intSize));
		toOutput.setResultValue("dStatZ",new Double(dblContrastStatistic));
        toOutput.setResultValue("dPValue",new Double(dblPValue));
        toOutput.setResultValue("dKappa", (Double)vtrKappa.get(0));
        toOutput.setResultValue("dStatContZKappa", (Double)vtrKappa.get(1));
        toOutput.setResultValue("dPvalueKappa", (Double)vtrKappa.get(2));
	}// End setOutput	
	
	
	/**
	 * <!-- compareCategoriesVectors -->
	 *
	 * Look within the 2 vectors received by parameter  if 
	 * each category from the first vector is contained at last
	 * one time within the second vector.
	 *
	 * @param  Vector 1
	 * @param  Vector 2
	 */
	public boolean compareCategoriesVectors(Vector vtr1, Vector vtr2) {
		Object objElement1 = null;
		Object objElement2 = null;
        int i = 0;
        int j = 0;
        boolean exit1 = false;
        boolean exit2 = false;
		
		// Elements are compared as Strings ignoring case, and a non-String throws
		// ClassCastException. An empty first vector returns true.
		for(i=0; i<vtr1.size() && !exit1; i++) {
            objElement1 = vtr1.elementAt(i);
            j = 0;
            while(j<vtr2.size() && !exit2) {
                objElement2 = vtr2.elementAt(j);
                if (((String)objElement1).compareToIgnoreCase((String)objElement2)==0)
                    exit2=true;
                else
                    j++;    
            }//end while(j<vtr2.size() && !exit2)
            // It is because vtr2 doesn't have the element of vtr1
            if (j==vtr2.size())
                return false;
            exit2=false;
        }//end for
            
		return true;
	}// End compareCategoriesVectors


	/**
	 * Left tail probability of the standard normal distribution.
	 */
	private double extractProbabilityDistributionFunction(double dblValue)
	{		
		return (Distributions.normalUnilatLeft(dblValue));
	}// End extractProbabilityDistributionFunction
	

	/**
	 * <!-- solve -->
	 *
	 * The solve method is invocate from the object responsible of the 
	 * management of the techniques, thus permitting when this method is 
	 * invoked activate the Technique to begin the resolution of the 
	 * problem to solve, generating an output.
	 *
	 * @param   TechniqueInput tiInput Contains the input variables.
	 * @return  TechniqueOutput The results of the technique application.
	 */
    public TechniqueOutput solve(TechniqueInput tiInput) {

		Vector vtrDifferenceRows = null;
		Vector vtrDifferenceColumns = null;
		int intSumAddElementBElementC=0;
		CommonUtilities common = new CommonUtilities();								
		LanguageSpecificManager lsmLanguageSpecific = new LanguageSpecificManager();

		// Parameters extraction
		if(getParameters(tiInput)){
			// Initialize variables
			intSize = sumTotal;
			// b and c are the off-diagonal cells, the discordant pairs, so the table must be at
			// least 2x2.
			intSumAddElementBElementC = intDataMatrix[0][1] + intDataMatrix[1][0];
			
            if ((intSumAddElementBElementC)!=0){
               	// This equals (b − c) / √(b + c), with no continuity correction. For b = 10, c =
               	// 4: 3 / (0.5·√14) ≈ 1.604.
               	dblContrastStatistic = (intDataMatrix[0][1] - 0.5*intSumAddElementBElementC) /
					                    (0.5*Math.sqrt(intSumAddElementBElementC));				
                // Two-sided p-value: twice the upper tail of the standard normal at |Z|.
                dblPValue = 2*(1 - extractProbabilityDistributionFunction(Math.abs(dblContrastStatistic)));

                // Kappa must be computed before setOutput, which reads its three entries.
                vtrKappa=calculateKappa(intDataMatrix);
                
                setOutput();
            }
            else{
	           	// When b + c is 0 no result values are set, and the output carries only the error.
	           	toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorAddSecondaryDiagonalEquals0"));
			}
		} // End if.		
			   
		return(toOutput);				
    }// End solve()

	
    /**
	 * <!-- sumAllValuesInTable -->
	 *
	 * Sum each one of the elements of the intDataMatrix matrix.
	 *
	 * @return  int sum Total value, or -1 if a value can't be read.
	 */
	public int sumAllValuesInTable() {
		int sum=0;
		
		// Filters the information to make it able to take it to a matrix.
		intDataMatrix = new int[this.vtdData.tableValues.NUMROWS][this.vtdData.tableValues.NUMCOLS];
		try {
			// Obtains the sum of the total values in the table.
			for(int i=0; i<this.vtdData.tableValues.NUMCOLS;i++)
				for(int j=0; j<this.vtdData.tableValues.NUMROWS;j++){
					// getElem takes the column first, so each cell is stored transposed as
					// [row][column].
					intDataMatrix[j][i] = Integer.parseInt(vtdData.tableValues.getElem(i,j));
					sum = sum + intDataMatrix[j][i];
				}
		}
		catch(Exception e){
			e.printStackTrace();
			// After a parse failure the size is reported as -1. The matrix keeps the cells read so
			// far and zeros after them.
			sum = -1;
		}
	
		return(sum);
    }// End sumAllValuesInTable.
    
    
    /**
     * Returns the kappa index, its Z statistic and its two-sided p-value
     * for a 2x2 table.
     */
    private Vector calculateKappa(int[][] intDataMatrix)
    {
        double dblP0 = 0;
        double dblPc = 0;    
        double dblP = 0;
        double dblK = 0;
        double dblZ = 0;
        double dblAux = 0;
        
        int inta = 0;
        int intb = 0;
        int intc = 0;
        int intd = 0;
        int intr1 = 0;
        int intr2 = 0;
        int intc1 = 0;
        int intc2 = 0;
        int intN = 0;
        
        Vector vtrResult = new Vector();
        
        inta = intDataMatrix[0][0];
        intb = intDataMatrix[0][1];
        intc = intDataMatrix[1][0];
        intd = intDataMatrix[1][1];
        
        intr1 = inta + intb;
        intr2 = intc + intd;
        intc1 = inta + intc;
        intc2 = intb + intd;
        intN = intr1 + intr2;
        
        // Example a = 20, b = 5, c = 10, d = 15, N = 50: P0 = 35/50 = 0.7, Pc = (25·30 +
        // 25·20)/2500 = 0.5, kappa = 0.2/0.5 = 0.4.
        dblP0 = (double)(inta + intd) / intN;
        dblPc = ((double)(intr1*intc1 + intr2*intc2)) / (Math.pow(intN, 2));
        dblK = (dblP0 - dblPc) / (1-dblPc);
        vtrResult.add(new Double(dblK));
        
        // Z divides kappa by √(Pc / (N(1 − Pc))). In the example that is 0.4 / √0.02 ≈ 2.83.
        dblAux = Math.sqrt( dblPc / ( intN * (1-dblPc) ) );
        dblZ = dblK / dblAux;
        vtrResult.add(new Double(dblZ));
        
        dblP = 2*(1 - extractProbabilityDistributionFunction(Math.abs(dblZ)));
        vtrResult.add(new Double(dblP));
        
        return vtrResult;
    }// end calculateKappa
	
}// End TechniqueGroupedAnalisysTablesMcNemar class.
