/*
 * Runs the McNemar table technique on one fixed pair of ten-value qualitative variables and checks
 * the cross-tabulated output for three option values. setUp makes a fresh technique before each
 * test, getDataTablesTableMcNemar1 packs both variables and the chosen option into a
 * TechniqueInput, solve turns it into a TechniqueOutput, and a compare method asserts the variable
 * names, the case count and every checked cell of the table. The three tests differ only in the
 * option, and their expected cells show the option switching the percentage base between the grand
 * total, the row total and the column total.
 */
package com.drarevio.test;

import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.TechniqueTablesTableMcNemar;
import com.drarevio.stat.VariableInfo;
import com.drarevio.stat.VariableSets;

import java.util.Hashtable;
import java.util.Vector;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

public class TestTechniqueTablesTableMcNemar extends TestCase {
	/**
	 * With values 0, 1 and 2 these three fields serve only as index arithmetic, not as counts. The
	 * checks read table rows at 0, 2, 4, 6, 8 and 10 and cells at 0, 2, 4 and 6, so only even
	 * positions of the result vectors are ever inspected.
	 */
	private final int TOTAL=0;
	private final int ROWS = 1;
	private final int COLUMNS = 2;
	/**
	 * Set again by setUp before every test method, so no state from one solve call carries into
	 * the next test.
	 */
	private ITechnique technique;
	/**
	 * Cache for the class object used by main. It is null until main first runs, then loadClass
	 * fills it.
	 */
	static Class testClass;
	
	public TestTechniqueTablesTableMcNemar(String name) {
		super(name);
	}
	
	public static void main(String[] args) {
	// Loads this class by name on the first call, stores it in testClass, and hands it to the text
	// runner, which runs every method whose name starts with test.
	TestRunner.run(testClass == null ? (testClass = loadClass("com.drarevio.test.TestTechniqueTablesTableMcNemar")) :testClass);	
	}
	
	/**
	 * JUnit calls this before each test, so each of the three tests solves with its own new
	 * technique instance.
	 */
	protected void setUp() {
		technique = new TechniqueTablesTableMcNemar();
	}
	
	/**
	 * Builds the row variable: the values 1, 2 and 3 repeated three times, then a single 4, so
	 * category 4 has one case and the others have three each.
	 */
	private VariableInfo getData1TablesTableMcNemar1() {
		VariableInfo viData = null;
		Vector vtrData = new Vector();
		
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("2"));
		vtrData.addElement(new String("3"));
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("2"));
		vtrData.addElement(new String("3"));
		vtrData.addElement(new String("1"));
		vtrData.addElement(new String("2"));
		vtrData.addElement(new String("3"));
		vtrData.addElement(new String("4"));
		
		// The name given here must come back as "Name Variable First" in each compare method.
		viData = new VariableInfo("Fila", vtrData, "qualitative");
		
		return viData;
	}
	
	/**
	 * Builds the column variable, alternating A and B over the same ten positions. Each position
	 * pairs with the same position of the row variable, giving five A cases and five B cases.
	 */
	private VariableInfo getData2TablesTableMcNemar1() {
		VariableInfo viData = null;
		Vector vtrData =new Vector();
		
		vtrData.addElement(new String("A"));
		vtrData.addElement(new String("B"));
		vtrData.addElement(new String("A"));
		vtrData.addElement(new String("B"));
		vtrData.addElement(new String("A"));
		vtrData.addElement(new String("B"));		
		vtrData.addElement(new String("A"));
		vtrData.addElement(new String("B"));
		vtrData.addElement(new String("A"));
		vtrData.addElement(new String("B"));
		
		viData = new VariableInfo("Columna", vtrData, "qualitative");
		
		return viData;
	}
	
	/**
	 * Pairing by position gives (1,A), (2,B), (3,A), (1,B), (2,A), (3,B), (1,A), (2,B), (3,A),
	 * (4,B). That yields counts 1→A2 B1, 2→A1 B2, 3→A2 B1, 4→A0 B1, which every expected table
	 * below repeats.
	 */
	public TechniqueInput getDataTablesTableMcNemar1(int intOption){
		VariableSets vsData =new VariableSets();
		Hashtable htVariables = new Hashtable();
		VariableInfo viData1, viData2;
	
		viData1 = getData1TablesTableMcNemar1();
	    viData2 = getData2TablesTableMcNemar1();
	    
	    // Both variables go into one hashtable under these two keys, and that table becomes the
	    // variable set. The expected output names Fila first and Columna second.
	    htVariables.put("1ª Variable Pareada", viData1);
	    htVariables.put("2ª Variable Pareada", viData2);
	    
	    vsData.setVariableSets(htVariables);
	    
	    // This local hides the field of the same name. Only the new TechniqueInput is filled and
	    // returned, and the field is not touched.
	    TechniqueInput technique= new TechniqueInput();
	    technique.setTechniqueName("TechniqueTablesTableMcNemar");	
		technique.setTechniqueType("qualitative");  	
		technique.setVariables(vsData);
			
		// The option is boxed as an Integer under the key "option selected". The tests pass 0, 1
		// and 2, and the expected percentages change with it.
		technique.setOption("option selected", new Integer(intOption));
		
		return technique;
	}
		
	/**
	 * Checks the output for option 0. Each cell string is the count, a newline, then a percentage
	 * with two decimals and a trailing space, and here every percentage divides by the grand total
	 * of 10.
	 */
	private void compareResultTechniqueTablesTableMcNemar1(TechniqueOutput toData) {
		Object objElement = null;
		Vector vtrData = null;
		Vector vtrAux = null;
		String strDataExpectedNameVariableFirst="Fila";
		String strDataExpectedNameVariableSecond = "Columna";
		int intDataExpectedSize = 10;
		String strDataExpectedNameColumn1 = "A";
		String strDataExpectedNameColumn2 = "B";
		String strDataExpectedNameRow1 = "1";
		String strDataExpectedNameRow2 = "2";
		String strDataExpectedNameRow3 = "3";
		String strDataExpectedNameRow4 = "4";

		// Worked case: row 1, column A holds 2 cases, and 2 / 10 = 20.00. The row total 3 gives 3
		// / 10 = 30.00.
		String strDataExpectedRow1Column1 = "2\n20.00 ";
		String strDataExpectedRow1Column2 = "1\n10.00 ";
		String strDataExpectedRow1TotalColumn = "3\n30.00 ";
		String strDataExpectedRow2Column1 = "1\n10.00 ";
		String strDataExpectedRow2Column2 = "2\n20.00 ";
		String strDataExpectedRow2TotalColumn = "3\n30.00 ";
        String strDataExpectedRow3Column1 = "2\n20.00 ";
        String strDataExpectedRow3Column2 = "1\n10.00 ";
        String strDataExpectedRow3TotalColumn = "3\n30.00 ";
        // A combination with no cases still gets a cell, shown as a zero count and 0.00.
        String strDataExpectedRow4Column1 = "0\n0.00 ";
        String strDataExpectedRow4Column2 = "1\n10.00 ";
        String strDataExpectedRow4TotalColumn = "1\n10.00 ";
        // Column totals are 5 each, and 5 / 10 = 50.00. The corner cell, 10 / 10, gives 100.00.
        String strDataExpectedTotalRowColumn1 = "5\n50.00 ";
        String strDataExpectedTotalRowColumn2 = "5\n50.00 ";
        String strDataExpectedTotalRowTotalColumn = "10\n100.00 ";
       
		Assert.assertEquals(strDataExpectedNameVariableFirst,((String)toData.getResultValue("Name Variable First")));
		Assert.assertEquals(strDataExpectedNameVariableSecond,((String)toData.getResultValue("Name Variable Second")));		
		Assert.assertEquals(intDataExpectedSize,((Integer)toData.getResultValue("Number of Cases")).intValue());
		
		// The table comes back as a Vector of row Vectors of Strings: a header row at 0, the four
		// category rows at 2, 4, 6 and 8, and the totals row at 10.
		vtrData =  (Vector)toData.getResultValue("Vector totalresults");
		
		// Header row: column names sit at positions 2 and 4, and position 0 is not checked.
		vtrAux = (Vector)vtrData.elementAt(TOTAL); 
		objElement = (String)vtrAux.elementAt(COLUMNS);
		Assert.assertEquals(strDataExpectedNameColumn1, (String)objElement);
		objElement = (String)vtrAux.elementAt(2*COLUMNS);
		Assert.assertEquals(strDataExpectedNameColumn2, (String)objElement);
		
		// Row 1 holds its category name at 0, the A cell at 2, the B cell at 4 and the row total
		// at 6. Rows 2 to 4 below use the same positions.
		vtrAux = (Vector)vtrData.elementAt(2*ROWS); 
		objElement = (String)vtrAux.elementAt(TOTAL);
		Assert.assertEquals(strDataExpectedNameRow1, (String)objElement);
		objElement = (String)vtrAux.elementAt(TOTAL+COLUMNS);
		Assert.assertEquals(strDataExpectedRow1Column1, (String)objElement);
		objElement = (String)vtrAux.elementAt(TOTAL+2*COLUMNS);
		Assert.assertEquals(strDataExpectedRow1Column2, (String)objElement);
		objElement = (String)vtrAux.elementAt(TOTAL+3*COLUMNS);
		Assert.assertEquals(strDataExpectedRow1TotalColumn, (String)objElement);
        
		vtrAux = (Vector)vtrData.elementAt(2*2*ROWS); 
		objElement = (String)vtrAux.elementAt(TOTAL);
		Assert.assertEquals(strDataExpectedNameRow2, (String)objElement);
		objElement = (String)vtrAux.elementAt(TOTAL+COLUMNS);
		Assert.assertEquals(strDataExpectedRow2Column1, (String)objElement);
		objElement = (String)vtrAux.elementAt(TOTAL+2*COLUMNS);
		Assert.assertEquals(strDataExpectedRow2Column2, (String)objElement);
		objElement = (String)vtrAux.elementAt(TOTAL+3*COLUMNS);
		Assert.assertEquals(strDataExpectedRow2TotalColumn, (String)objElement);
       
		vtrAux = (Vector)vtrData.elementAt(3*2*ROWS); 
		objElement = (String)vtrAux.elementAt(TOTAL);
		Assert.assertEquals(strDataExpectedNameRow3, (String)objElement);
		objElement = (String)vtrAux.elementAt(TOTAL+COLUMNS);
		Assert.assertEquals(strDataExpectedRow3Column1, (String)objElement);
		objElement = (String)vtrAux.elementAt(TOTAL+2*COLUMNS);
		Assert.assertEquals(strDataExpectedRow3Column2, (String)objElement);
		objElement = (String)vtrAux.elementAt(TOTAL+3*COLUMNS);
		Assert.assertEquals(strDataExpectedRow3TotalColumn, (String)objElement);
        
		vtrAux = (Vector)vtrData.elementAt(4*2*ROWS); 
		objElement = (String)vtrAux.elementAt(TOTAL);
		Assert.assertEquals(strDataExpectedNameRow4, (String)objElement);
		objElement = (String)vtrAux.elementAt(TOTAL+COLUMNS);
		Assert.assertEquals(strDataExpectedRow4Column1, (String)objElement);
		objElement = (String)vtrAux.elementAt(TOTAL+2*COLUMNS);
		Assert.assertEquals(strDataExpectedRow4Column2, (String)objElement);
		objElement = (String)vtrAux.elementAt(TOTAL+3*COLUMNS);
		Assert.assertEquals(strDataExpectedRow4TotalColumn, (String)objElement);
       
		// Totals row: its label at position 0 is not checked, only the two column totals and the
		// grand total.
		vtrAux = (Vector)vtrData.elementAt(5*2*ROWS); 
		objElement = (String)vtrAux.elementAt(TOTAL+COLUMNS);
		Assert.assertEquals(strDataExpectedTotalRowColumn1, (String)objElement);
		objElement = (String)vtrAux.elementAt(TOTAL+2*COLUMNS);
		Assert.assertEquals(strDataExpectedTotalRowColumn2, (String)objElement);
		objElement = (String)vtrAux.elementAt(TOTAL+3*COLUMNS);
		Assert.assertEquals(strDataExpectedTotalRowTotalColumn, (String)objElement);
}
    
	/**
	 * Option 0, where every cell percentage uses the grand total.
	 */
	public void testTechniqueTablesTableMcNemar1(){
		TechniqueInput techniqueInput = getDataTablesTableMcNemar1(0);
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
		
		compareResultTechniqueTablesTableMcNemar1(techniqueOutput);
   }
  
	/**
	 * Checks the output for option 1, where each cell percentage divides by its own row total. The
	 * row-total column and the totals row still divide by the grand total of 10.
	 */
	private void compareResultTechniqueTablesTableMcNemar2(TechniqueOutput toData) {
		Object objElement = null;
		Vector vtrData = null;
		Vector vtrAux = null;
		String strDataExpectedNameVariableFirst="Fila";
		String strDataExpectedNameVariableSecond = "Columna";
		int intDataExpectedSize = 10;
		String strDataExpectedNameColumn1 = "A";
		String strDataExpectedNameColumn2 = "B";
		String strDataExpectedNameRow1 = "1";
		String strDataExpectedNameRow2 = "2";
		String strDataExpectedNameRow3 = "3";
		String strDataExpectedNameRow4 = "4";
		
		// Worked case: row 1 has 3 cases, so 2 / 3 shows as 66.67 and 1 / 3 as 33.33, rounded to
		// two decimals.
		String strDataExpectedRow1Column1 = "2\n66.67 ";
		String strDataExpectedRow1Column2 = "1\n33.33 ";
		// The row-total cell is unchanged from option 0: 3 / 10 = 30.00, not 100.00.
		String strDataExpectedRow1TotalColumn = "3\n30.00 ";
		String strDataExpectedRow2Column1 = "1\n33.33 ";
		String strDataExpectedRow2Column2 = "2\n66.67 ";
		String strDataExpectedRow2TotalColumn = "3\n30.00 ";
        String strDataExpectedRow3Column1 = "2\n66.67 ";
        String strDataExpectedRow3Column2 = "1\n33.33 ";
        String strDataExpectedRow3TotalColumn = "3\n30.00 ";
        // Row 4 has one case, so its A cell is 0 / 1 = 0.00 and its B cell is 1 / 1 = 100.00.
        String strDataExpectedRow4Column1 = "0\n0.00 ";
        String strDataExpectedRow4Column2 = "1\n100.00 ";
        String strDataExpectedRow4TotalColumn = "1\n10.00 ";
        // Column totals stay 5 / 10 = 50.00, so this option changes only the inner cells.
        String strDataExpectedTotalRowColumn1 = "5\n50.00 ";
        String strDataExpectedTotalRowColumn2 = "5\n50.00 ";
        String strDataExpectedTotalRowTotalColumn = "10\n100.00 ";
				
		Assert.assertEquals(strDataExpectedNameVariableFirst,((String)toData.getResultValue("Name Variable First")));
		Assert.assertEquals(strDataExpectedNameVariableSecond,((String)toData.getResultValue("Name Variable Second")));		
		Assert.assertEquals(intDataExpectedSize,((Integer)toData.getResultValue("Number of Cases")).intValue());
		
		vtrData =  (Vector)toData.getResultValue("Vector totalresults");
		
		vtrAux = (Vector)vtrData.elementAt(TOTAL); 
		objElement = (String)vtrAux.elementAt(COLUMNS);
		Assert.assertEquals(strDataExpectedNameColumn1, (String)objElement);
		objElement = (String)vtrAux.elementAt(2*COLUMNS);
		Assert.assertEquals(strDataExpectedNameColumn2, (String)objElement);
		
		vtrAux = (Vector)vtrData.elementAt(2*ROWS); 
		objElement = (String)vtrAux.elementAt(TOTAL);
		Assert.assertEquals(strDataExpectedNameRow1, (String)objElement);
		objElement = (String)vtrAux.elementAt(TOTAL+COLUMNS);
		Assert.assertEquals(strDataExpectedRow1Column1, (String)objElement);
		objElement = (String)vtrAux.elementAt(TOTAL+2*COLUMNS);
		Assert.assertEquals(strDataExpectedRow1Column2, (String)objElement);
		objElement = (String)vtrAux.elementAt(TOTAL+3*COLUMNS);
		Assert.assertEquals(strDataExpectedRow1TotalColumn, (String)objElement);
	        
		vtrAux = (Vector)vtrData.elementAt(2*2*ROWS); 
		objElement = (String)vtrAux.elementAt(TOTAL);
		Assert.assertEquals(strDataExpectedNameRow2, (String)objElement);
		objElement = (String)vtrAux.elementAt(TOTAL+COLUMNS);
		Assert.assertEquals(strDataExpectedRow2Column1, (String)objElement);
		objElement = (String)vtrAux.elementAt(TOTAL+2*COLUMNS);
		Assert.assertEquals(strDataExpectedRow2Column2, (String)objElement);
		objElement = (String)vtrAux.elementAt(TOTAL+3*COLUMNS);
		Assert.assertEquals(strDataExpectedRow2TotalColumn, (String)objElement);
	       
		vtrAux = (Vector)vtrData.elementAt(3*2*ROWS); 
		objElement = (String)vtrAux.elementAt(TOTAL);
		Assert.assertEquals(strDataExpectedNameRow3, (String)objElement);
		objElement = (String)vtrAux.elementAt(TOTAL+COLUMNS);
		Assert.assertEquals(strDataExpectedRow3Column1, (String)objElement);
		objElement = (String)vtrAux.elementAt(TOTAL+2*COLUMNS);
		Assert.assertEquals(strDataExpectedRow3Column2, (String)objElement);
		objElement = (String)vtrAux.elementAt(TOTAL+3*COLUMNS);
		Assert.assertEquals(strDataExpectedRow3TotalColumn, (String)objElement);
	        
		vtrAux = (Vector)vtrData.elementAt(4*2*ROWS); 
		objElement = (String)vtrAux.elementAt(TOTAL);
		Assert.assertEquals(strDataExpectedNameRow4, (String)objElement);
		objElement = (String)vtrAux.elementAt(TOTAL+COLUMNS);
		Assert.assertEquals(strDataExpectedRow4Column1, (String)objElement);
		objElement = (String)vtrAux.elementAt(TOTAL+2*COLUMNS);
		Assert.assertEquals(strDataExpectedRow4Column2, (String)objElement);
		objElement = (String)vtrAux.elementAt(TOTAL+3*COLUMNS);
		Assert.assertEquals(strDataExpectedRow4TotalColumn, (String)objElement);
	       
		vtrAux = (Vector)vtrData.elementAt(5*2*ROWS); 
		objElement = (String)vtrAux.elementAt(TOTAL+COLUMNS);
		Assert.assertEquals(strDataExpectedTotalRowColumn1, (String)objElement);
		objElement = (String)vtrAux.elementAt(TOTAL+2*COLUMNS);
		Assert.assertEquals(strDataExpectedTotalRowColumn2, (String)objElement);
		objElement = (String)vtrAux.elementAt(TOTAL+3*COLUMNS);
		Assert.assertEquals(strDataExpectedTotalRowTotalColumn, (String)objElement);
		
   }
	   
	/**
	 * Option 1, where inner cells use row percentages.
	 */
	public void testTechniqueTablesTableMcNemar2(){
		TechniqueInput techniqueInput = getDataTablesTableMcNemar1(1);
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);		
		
		compareResultTechniqueTablesTableMcNemar2(techniqueOutput);
	}
   
	/**
	 * Checks the output for option 2, where each inner cell divides by its column total of 5. The
	 * row-total column keeps grand-total percentages.
	 */
	private void compareResultTechniqueTablesTableMcNemar3(TechniqueOutput toData) {
		Object objElement = null;
		Vector vtrData = null;
		Vector vtrAux = null;
		String strDataExpectedNameVariableFirst="Fila";
		String strDataExpectedNameVariableSecond = "Columna";
		int intDataExpectedSize = 10;
		String strDataExpectedNameColumn1 = "A";
		String strDataExpectedNameColumn2 = "B";
		String strDataExpectedNameRow1 = "1";
		String strDataExpectedNameRow2 = "2";
		String strDataExpectedNameRow3 = "3";
		String strDataExpectedNameRow4 = "4";

		// Worked case: row 1, column A holds 2 of the 5 A cases, giving 40.00. Its B cell holds 1
		// of 5, giving 20.00.
		String strDataExpectedRow1Column1 = "2\n40.00 ";
		String strDataExpectedRow1Column2 = "1\n20.00 ";
		String strDataExpectedRow1TotalColumn = "3\n30.00 ";
		String strDataExpectedRow2Column1 = "1\n20.00 ";
		String strDataExpectedRow2Column2 = "2\n40.00 ";
		String strDataExpectedRow2TotalColumn = "3\n30.00 ";
        String strDataExpectedRow3Column1 = "2\n40.00 ";
        String strDataExpectedRow3Column2 = "1\n20.00 ";
        String strDataExpectedRow3TotalColumn = "3\n30.00 ";
        // Row 4 has no A case, so 0 / 5 = 0.00, and its single B case gives 1 / 5 = 20.00.
        String strDataExpectedRow4Column1 = "0\n0.00 ";
        String strDataExpectedRow4Column2 = "1\n20.00 ";
        // The row total still uses the grand total: 1 / 10 = 10.00.
        String strDataExpectedRow4TotalColumn = "1\n10.00 ";
        String strDataExpectedTotalRowColumn1 = "5\n50.00 ";
        String strDataExpectedTotalRowColumn2 = "5\n50.00 ";
        String strDataExpectedTotalRowTotalColumn = "10\n100.00 ";
        	
		Assert.assertEquals(strDataExpectedNameVariableFirst,((String)toData.getResultValue("Name Variable First")));
		Assert.assertEquals(strDataExpectedNameVariableSecond,((String)toData.getResultValue("Name Variable Second")));		
		Assert.assertEquals(intDataExpectedSize,((Integer)toData.getResultValue("Number of Cases")).intValue());
		
		vtrData =  (Vector)toData.getResultValue("Vector totalresults");
		
		vtrAux = (Vector)vtrData.elementAt(TOTAL); 
		objElement = (String)vtrAux.elementAt(COLUMNS);
		Assert.assertEquals(strDataExpectedNameColumn1, (String)objElement);
		objElement = (String)vtrAux.elementAt(2*COLUMNS);
		Assert.assertEquals(strDataExpectedNameColumn2, (String)objElement);
		
		vtrAux = (Vector)vtrData.elementAt(2*ROWS); 
		objElement = (String)vtrAux.elementAt(TOTAL);
		Assert.assertEquals(strDataExpectedNameRow1, (String)objElement);
		objElement = (String)vtrAux.elementAt(TOTAL+COLUMNS);
		Assert.assertEquals(strDataExpectedRow1Column1, (String)objElement);
		objElement = (String)vtrAux.elementAt(TOTAL+2*COLUMNS);
		Assert.assertEquals(strDataExpectedRow1Column2, (String)objElement);
		objElement = (String)vtrAux.elementAt(TOTAL+3*COLUMNS);
		Assert.assertEquals(strDataExpectedRow1TotalColumn, (String)objElement);
	        
		vtrAux = (Vector)vtrData.elementAt(2*2*ROWS); 
		objElement = (String)vtrAux.elementAt(TOTAL);
		Assert.assertEquals(strDataExpectedNameRow2, (String)objElement);
		objElement = (String)vtrAux.elementAt(TOTAL+COLUMNS);
		Assert.assertEquals(strDataExpectedRow2Column1, (String)objElement);
		objElement = (String)vtrAux.elementAt(TOTAL+2*COLUMNS);
		Assert.assertEquals(strDataExpectedRow2Column2, (String)objElement);
		objElement = (String)vtrAux.elementAt(TOTAL+3*COLUMNS);
		Assert.assertEquals(strDataExpectedRow2TotalColumn, (String)objElement);
	       
		vtrAux = (Vector)vtrData.elementAt(3*2*ROWS); 
		objElement = (String)vtrAux.elementAt(TOTAL);
		Assert.assertEquals(strDataExpectedNameRow3, (String)objElement);
		objElement = (String)vtrAux.elementAt(TOTAL+COLUMNS);
		Assert.assertEquals(strDataExpectedRow3Column1, (String)objElement);
		objElement = (String)vtrAux.elementAt(TOTAL+2*COLUMNS);
		Assert.assertEquals(strDataExpectedRow3Column2, (String)objElement);
		objElement = (String)vtrAux.elementAt(TOTAL+3*COLUMNS);
		Assert.assertEquals(strDataExpectedRow3TotalColumn, (String)objElement);
	        
		vtrAux = (Vector)vtrData.elementAt(4*2*ROWS); 
		objElement = (String)vtrAux.elementAt(TOTAL);
		Assert.assertEquals(strDataExpectedNameRow4, (String)objElement);
		objElement = (String)vtrAux.elementAt(TOTAL+COLUMNS);
		Assert.assertEquals(strDataExpectedRow4Column1, (String)objElement);
		objElement = (String)vtrAux.elementAt(TOTAL+2*COLUMNS);
		Assert.assertEquals(strDataExpectedRow4Column2, (String)objElement);
		objElement = (String)vtrAux.elementAt(TOTAL+3*COLUMNS);
		Assert.assertEquals(strDataExpectedRow4TotalColumn, (String)objElement);
	       
		vtrAux = (Vector)vtrData.elementAt(5*2*ROWS); 
		objElement = (String)vtrAux.elementAt(TOTAL+COLUMNS);
		Assert.assertEquals(strDataExpectedTotalRowColumn1, (String)objElement);
		objElement = (String)vtrAux.elementAt(TOTAL+2*COLUMNS);
		Assert.assertEquals(strDataExpectedTotalRowColumn2, (String)objElement);
		objElement = (String)vtrAux.elementAt(TOTAL+3*COLUMNS);
		Assert.assertEquals(strDataExpectedTotalRowTotalColumn, (String)objElement);

	}
   
	/**
	 * Option 2, where inner cells use column percentages.
	 */
	public void testTechniqueTablesTableMcNemar3(){
		TechniqueInput techniqueInput = getDataTablesTableMcNemar1(2);
		TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
		
		compareResultTechniqueTablesTableMcNemar3(techniqueOutput);
    }
   
    /**
     * Used only by main. It turns the checked ClassNotFoundException from Class.forName into a
     * NoClassDefFoundError, an Error, so main needs no throws clause, and it keeps the original
     * message.
     */
    static Class loadClass(String className){
		try{
			return Class.forName(className);
		}catch(ClassNotFoundException e){
			throw new NoClassDefFoundError(e.getMessage());
		}
    }
	
	
}
