package com.drarevio.test;

import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.TechniqueTablesTable;
import com.drarevio.stat.VariableInfo;
import com.drarevio.stat.VariableSets;

import java.util.Vector;

import junit.framework.Assert;
import junit.framework.TestCase;

/**
 * Clase donde se realizan los tests de TechniqueTablesTable 
 */

public class TestTechniqueTablesTable extends TestCase {
	/**
	 * Espresa la constante de tipo de porcentaje TOTAL
	 */
	private final int TOTAL = 0;
	/**
	 * Espresa la constante de tipo de porcentaje ROWS
	 */
	private final int ROWS = 1;
	/**
	 * Espresa la constante de tipo de porcentaje COLUMNS
	 */
	private final int COLUMNS = 2;

    private ITechnique technique;

    /**
	 * Constructor
	 * @param name
	 */
	public TestTechniqueTablesTable(String name) {
			// Passes the test name to TestCase, as JUnit 3 requires for named tests.
			super(name);
		}
		
	/**
	 * Método main encargado de arrancar el <i>interface</i><b>TestRunner</b> para visualizar copmpletamente el resultado 
	 * de la ejecución de las clases de Test
	 */
	public static void main(String[] args) {
		// Runs every test* method of this class with the text runner.
		junit.textui.TestRunner.run(TestTechniqueTablesTable.class);
	}
	
	/**
	 * Método para inicializar la clase TestTechniqueTablesTable
	 */
	protected void setUp() {
		// A new technique is built before each test, so no state from one option run can carry
		// into another.
		technique = new TechniqueTablesTable();
	}
	
	/**
	 * Método usado para generar datos de una variable cualitativa relativa a las filas
	 */
	private VariableInfo getData1TablesTable1() {

    	// Builds the qualitative row variable: ten cases over the values 1 to 4, where value 4
    	// appears only once.
    	VariableInfo viData = null;	
    	
    	// Data1of1STable1
    	
		java.util.Vector vtrData = new java.util.Vector(); 
		// The two data vectors are paired by position. Case i is (row value i, column value i), so
		// reordering either vector changes the counts. The pairs give 1:A=2,B=1; 2:A=1,B=2;
		// 3:A=2,B=1; 4:A=0,B=1.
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
		
		// "Fila" is the name the result must report as "Name Variable First".
		viData =  new VariableInfo("Fila", vtrData, "qualitative");
		
		return viData;
    }
    
    /**
	 * Método usado para generar datos de una variable cualitativa relativa a las columnas
	 */
	private VariableInfo getData2TablesTable1() {

    	// Builds the qualitative column variable: ten cases alternating A and B.
    	VariableInfo viData = null;	
    	
    	// Data2of1STable1
    	
		java.util.Vector vtrData = new java.util.Vector(); 
		// These must be exactly as long as the row data, 10 values. Alternating A/B gives each
		// column a total of 5.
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
		
		// "Columna" is the name the result must report as "Name Variable Second".
		viData =  new VariableInfo("Columna", vtrData, "qualitative");
		
		return viData;
    }

    /**
	 * Método usado para generar datos
	 * @param intOption Tipo de porcentaje (0->TOTAL, 1->ROWS, 2->COLUMNS)
	 */
	public TechniqueInput getDataTablesTable1(int intOption) {	
		
		// Both variables go into one VariableSets through a Hashtable keyed by role.
		VariableSets vsData = new VariableSets();
    	
    	// Keys must be unique. A second put with the same key would replace the first variable.
    	java.util.Hashtable htVariables = new java.util.Hashtable(); 
		
		VariableInfo viData1 = getData1TablesTable1(); 		
    	VariableInfo viData2 = getData2TablesTable1(); 
		
		// The expected labels, rows "1" to "4" and columns "A" and "B", assume these keys put
		// viData1 on the rows and viData2 on the columns.
		htVariables.put("Variable en Filas", viData1);
	    htVariables.put("Variable en Columnas", viData2);
	    vsData.setVariableSets(htVariables);
	    
	    TechniqueInput technique = new TechniqueInput();	    
	    // The technique name and type are set to match the class under test and the qualitative
	    // data.
	    technique.setTechniqueName("TechniqueTablesTable");
	    technique.setTechniqueType("qualitative");
	    technique.setVariables(vsData);
		// The option is an Integer boxing one of TOTAL, ROWS or COLUMNS (0, 1 or 2). It selects
		// what each cell's percentage is relative to.
		technique.setOption("option selected", new Integer(intOption));
	    
	    return technique;
	}
	    	
    /**
	 * Método usado para comparar el resultado obtenido con el esperado
	 * @param toData Resultado obtenido
	 */
	private void compareResultTechniqueTablesTable1(TechniqueOutput toData) {
    	
    	// The three compare methods differ only in the expected percentage strings. The counts,
    	// labels and positions are shared.
    	Object objElement = null;
		Vector vtrData = null;
		Vector vtrAux = null;
    	
		// Name Variable Rows
		String strDataExpectedNameVariableFirst = "Fila";
		// Name Variable Columns
		String strDataExpectedNameVariableSecond = "Columna";
		// Number of Cases
		int intDataExpectedSize = 10;
				
		// Name Column 1
		String strDataExpectedNameColumn1 = "A";
		// Name Column 2
		String strDataExpectedNameColumn2 = "B";
				
		// Name Row 1
		String strDataExpectedNameRow1 = "1";
		// Name Row 2
		String strDataExpectedNameRow2 = "2";
		// Name Row 3
		String strDataExpectedNameRow3 = "3";
		// Name Row 4
		String strDataExpectedNameRow4 = "4";

		// Row 1 Column1
		String strDataExpectedRow1Column1 = "2\n20.00 ";
		// Row 1 Column2
		String strDataExpectedRow1Column2 = "1\n10.00 ";
		// Row 1 Total Column
		String strDataExpectedRow1TotalColumn = "3\n30.00 ";
		// Row 2 Column1
		String strDataExpectedRow2Column1 = "1\n10.00 ";
		// Row 2 Column2
		String strDataExpectedRow2Column2 = "2\n20.00 ";
		// Row 2 Total Column
		String strDataExpectedRow2TotalColumn = "3\n30.00 ";		
		// Row 3 Column1
		String strDataExpectedRow3Column1 = "2\n20.00 ";
		// Row 3 Column2
		String strDataExpectedRow3Column2 = "1\n10.00 ";
		// Row 3 Total Column
		String strDataExpectedRow3TotalColumn = "3\n30.00 ";
		// Row 4 Column1
		String strDataExpectedRow4Column1 = "0\n0.00 ";
		// Row 4 Column2
		String strDataExpectedRow4Column2 = "1\n10.00 ";
		// Row 4 Total Column
		String strDataExpectedRow4TotalColumn = "1\n10.00 ";
				
		// Total Row Column1
		String strDataExpectedTotalRowColumn1 = "5\n50.00 ";
		// Total Row Column2
		String strDataExpectedTotalRowColumn2 = "5\n50.00 ";
		// Total Row Total Column
		String strDataExpectedTotalRowTotalColumn = "10\n100.00 ";
		
        // Name Variable Rows
		Assert.assertEquals(strDataExpectedNameVariableFirst,
				(String) toData.getResultValue("Name Variable First"));
    	
		// Name Variable Columns
		Assert.assertEquals(strDataExpectedNameVariableSecond,
				(String) toData.getResultValue("Name Variable Second"));
    	
		// Number of Cases
		Assert.assertEquals(intDataExpectedSize,
				((Integer)toData.getResultValue("Number of Cases")).intValue());
				
		// The table is read by fixed positions. Data rows sit at even indices 2, 4, 6 and 8 of
		// this vector, with the header at 0 and the totals row at 10. The odd indices are never
		// checked.
		vtrData = (Vector)toData.getResultValue("Vector totalresults");
		
		// Name Column 1
		vtrAux = (Vector)vtrData.elementAt(0);
		// Inside each row, position 0 holds the label, 2 and 4 hold the cells for columns A and B,
		// and 6 holds the row total. If the output layout changes, every index in these compare
		// methods must change with it.
		objElement = (String)vtrAux.elementAt(2);
		Assert.assertEquals(strDataExpectedNameColumn1, (String)objElement);

		// Name Column 2
		objElement = (String)vtrAux.elementAt(4);
		Assert.assertEquals(strDataExpectedNameColumn2, (String)objElement);
				
		// Name Row 1
		vtrAux = (Vector)vtrData.elementAt(2);
		// Row labels are compared as the strings from the data. Rows are expected in ascending
		// order, 1 to 4, and columns as A then B.
		objElement = (String)vtrAux.elementAt(0);
		Assert.assertEquals(strDataExpectedNameRow1, (String)objElement);

		// Row 1 Column1
		objElement = (String)vtrAux.elementAt(2);
		// Each cell is "count\npercent ": two decimals and a trailing space. With the TOTAL option
		// the percent is count / 10 * 100, for example 2 / 10 = 20.00.
		Assert.assertEquals(strDataExpectedRow1Column1, (String)objElement);

		// Row 1 Column2
		objElement = (String)vtrAux.elementAt(4);
		Assert.assertEquals(strDataExpectedRow1Column2, (String)objElement);

		// Row 1 Total Column
		objElement = (String)vtrAux.elementAt(6);
		// The row total is the sum of the two cells, for example 2 + 1 = 3 cases, which is 30.00
		// of the total.
		Assert.assertEquals(strDataExpectedRow1TotalColumn, (String)objElement);	
				
		// Name Row 2
		vtrAux = (Vector)vtrData.elementAt(4);
		objElement = (String)vtrAux.elementAt(0);
		Assert.assertEquals(strDataExpectedNameRow2, (String)objElement);

        // Row 2 Column1
		objElement = (String)vtrAux.elementAt(2);
		Assert.assertEquals(strDataExpectedRow2Column1, (String)objElement);

		// Row 2 Column2
		objElement = (String)vtrAux.elementAt(4);
		Assert.assertEquals(strDataExpectedRow2Column2, (String)objElement);

		// Row 2 Total Column
		objElement = (String)vtrAux.elementAt(6);
		Assert.assertEquals(strDataExpectedRow2TotalColumn, (String)objElement);				
		
		// Name Row 3
		vtrAux = (Vector)vtrData.elementAt(6);
		objElement = (String)vtrAux.elementAt(0);
		Assert.assertEquals(strDataExpectedNameRow3, (String)objElement);
		
		// Row 3 Column1
		objElement = (String)vtrAux.elementAt(2);
		Assert.assertEquals(strDataExpectedRow3Column1, (String)objElement);

		// Row 3 Column2
		objElement = (String)vtrAux.elementAt(4);
		Assert.assertEquals(strDataExpectedRow3Column2, (String)objElement);

		// Row 3 Total Column
		objElement = (String)vtrAux.elementAt(6);
		Assert.assertEquals(strDataExpectedRow3TotalColumn, (String)objElement);						
		
		// Name Row 4
		vtrAux = (Vector)vtrData.elementAt(8);
		objElement = (String)vtrAux.elementAt(0);
		Assert.assertEquals(strDataExpectedNameRow4, (String)objElement);
		
		// Row 4 Column1
		objElement = (String)vtrAux.elementAt(2);
		// An empty cell is still reported as "0\n0.00 ", not left blank.
		Assert.assertEquals(strDataExpectedRow4Column1, (String)objElement);

		// Row 4 Column2
		objElement = (String)vtrAux.elementAt(4);
		Assert.assertEquals(strDataExpectedRow4Column2, (String)objElement);

		// Row 4 Total Column
		objElement = (String)vtrAux.elementAt(6);
		Assert.assertEquals(strDataExpectedRow4TotalColumn, (String)objElement);								
		
		// Total Row
		vtrAux = (Vector)vtrData.elementAt(10);
		
		// Total Row Column1
		objElement = (String)vtrAux.elementAt(2);
		// The totals row reads 5 / 10 = 50.00 for each column under every option, and 10 / 10 =
		// 100.00 at the corner.
		Assert.assertEquals(strDataExpectedTotalRowColumn1, (String)objElement);

		// Total Row Column2
		objElement = (String)vtrAux.elementAt(4);
		Assert.assertEquals(strDataExpectedTotalRowColumn2, (String)objElement);

		// Total Row Total Column
		objElement = (String)vtrAux.elementAt(6);
		Assert.assertEquals(strDataExpectedTotalRowTotalColumn, (String)objElement);
    }

    /**
	 * Método usado para realizar el test TechniqueTablesTable
	 */
	public void testTechniqueTablesTable1() {
    	// This uses the same data set as the other tests; only the percentage option differs.
    	TechniqueInput techniqueInput = getDataTablesTable1(TOTAL);
    	TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
    	compareResultTechniqueTablesTable1(techniqueOutput);
    }

    /**
	 * Método usado para comparar el resultado obtenido con el esperado
	 * @param toData Resultado obtenido
	 */
	private void compareResultTechniqueTablesTable2(TechniqueOutput toData) {
    	
    	Object objElement = null;
		Vector vtrData = null;
		Vector vtrAux = null;
    	
		// Name Variable Rows
		String strDataExpectedNameVariableFirst = "Fila";
		// Name Variable Columns
		String strDataExpectedNameVariableSecond = "Columna";
		// Number of Cases
		int intDataExpectedSize = 10;
				
		// Name Column 1
		String strDataExpectedNameColumn1 = "A";
		// Name Column 2
		String strDataExpectedNameColumn2 = "B";
				
		// Name Row 1
		String strDataExpectedNameRow1 = "1";
		// Name Row 2
		String strDataExpectedNameRow2 = "2";
		// Name Row 3
		String strDataExpectedNameRow3 = "3";
		// Name Row 4
		String strDataExpectedNameRow4 = "4";

		// Row 1 Column1
		String strDataExpectedRow1Column1 = "2\n66.67 ";
		// Row 1 Column2
		String strDataExpectedRow1Column2 = "1\n33.33 ";
		// Row 1 Total Column
		String strDataExpectedRow1TotalColumn = "3\n30.00 ";
		// Row 2 Column1
		String strDataExpectedRow2Column1 = "1\n33.33 ";
		// Row 2 Column2
		String strDataExpectedRow2Column2 = "2\n66.67 ";
		// Row 2 Total Column
		String strDataExpectedRow2TotalColumn = "3\n30.00 ";		
		// Row 3 Column1
		String strDataExpectedRow3Column1 = "2\n66.67 ";
		// Row 3 Column2
		String strDataExpectedRow3Column2 = "1\n33.33 ";
		// Row 3 Total Column
		String strDataExpectedRow3TotalColumn = "3\n30.00 ";
		// Row 4 Column1
		String strDataExpectedRow4Column1 = "0\n0.00 ";
		// Row 4 Column2
		String strDataExpectedRow4Column2 = "1\n100.00 ";
		// Row 4 Total Column
		String strDataExpectedRow4TotalColumn = "1\n10.00 ";
				
		// Total Row Column1
		String strDataExpectedTotalRowColumn1 = "5\n50.00 ";
		// Total Row Column2
		String strDataExpectedTotalRowColumn2 = "5\n50.00 ";
		// Total Row Total Column
		String strDataExpectedTotalRowTotalColumn = "10\n100.00 ";
		
        // Name Variable Rows
		Assert.assertEquals(strDataExpectedNameVariableFirst,
				(String) toData.getResultValue("Name Variable First"));
    	
		// Name Variable Columns
		Assert.assertEquals(strDataExpectedNameVariableSecond,
				(String) toData.getResultValue("Name Variable Second"));
    	
		// Number of Cases
		Assert.assertEquals(intDataExpectedSize,
				((Integer)toData.getResultValue("Number of Cases")).intValue());
				
		vtrData = (Vector)toData.getResultValue("Vector totalresults");
		
		// Name Column 1
		vtrAux = (Vector)vtrData.elementAt(0);
		objElement = (String)vtrAux.elementAt(2);
		Assert.assertEquals(strDataExpectedNameColumn1, (String)objElement);

		// Name Column 2
		objElement = (String)vtrAux.elementAt(4);
		Assert.assertEquals(strDataExpectedNameColumn2, (String)objElement);
				
		// Name Row 1
		vtrAux = (Vector)vtrData.elementAt(2);
		objElement = (String)vtrAux.elementAt(0);
		Assert.assertEquals(strDataExpectedNameRow1, (String)objElement);

		// Row 1 Column1
		objElement = (String)vtrAux.elementAt(2);
		// With the ROWS option the percent is count / row total, for example 2 / 3 = 66.67 and 1 /
		// 3 = 33.33.
		Assert.assertEquals(strDataExpectedRow1Column1, (String)objElement);

		// Row 1 Column2
		objElement = (String)vtrAux.elementAt(4);
		Assert.assertEquals(strDataExpectedRow1Column2, (String)objElement);

		// Row 1 Total Column
		objElement = (String)vtrAux.elementAt(6);
		// The row total column stays relative to all 10 cases even under ROWS: 3 / 10 = 30.00.
		Assert.assertEquals(strDataExpectedRow1TotalColumn, (String)objElement);	
				
		// Name Row 2
		vtrAux = (Vector)vtrData.elementAt(4);
		objElement = (String)vtrAux.elementAt(0);
		Assert.assertEquals(strDataExpectedNameRow2, (String)objElement);

        // Row 2 Column1
		objElement = (String)vtrAux.elementAt(2);
		Assert.assertEquals(strDataExpectedRow2Column1, (String)objElement);

		// Row 2 Column2
		objElement = (String)vtrAux.elementAt(4);
		Assert.assertEquals(strDataExpectedRow2Column2, (String)objElement);

		// Row 2 Total Column
		objElement = (String)vtrAux.elementAt(6);
		Assert.assertEquals(strDataExpectedRow2TotalColumn, (String)objElement);				
		
		// Name Row 3
		vtrAux = (Vector)vtrData.elementAt(6);
		objElement = (String)vtrAux.elementAt(0);
		Assert.assertEquals(strDataExpectedNameRow3, (String)objElement);
		
		// Row 3 Column1
		objElement = (String)vtrAux.elementAt(2);
		Assert.assertEquals(strDataExpectedRow3Column1, (String)objElement);

		// Row 3 Column2
		objElement = (String)vtrAux.elementAt(4);
		Assert.assertEquals(strDataExpectedRow3Column2, (String)objElement);

		// Row 3 Total Column
		objElement = (String)vtrAux.elementAt(6);
		Assert.assertEquals(strDataExpectedRow3TotalColumn, (String)objElement);						
		
		// Name Row 4
		vtrAux = (Vector)vtrData.elementAt(8);
		objElement = (String)vtrAux.elementAt(0);
		Assert.assertEquals(strDataExpectedNameRow4, (String)objElement);
		
		// Row 4 Column1
		objElement = (String)vtrAux.elementAt(2);
		Assert.assertEquals(strDataExpectedRow4Column1, (String)objElement);

		// Row 4 Column2
		objElement = (String)vtrAux.elementAt(4);
		// Row 4 has one case, so its only filled cell is 1 / 1 = 100.00.
		Assert.assertEquals(strDataExpectedRow4Column2, (String)objElement);

		// Row 4 Total Column
		objElement = (String)vtrAux.elementAt(6);
		Assert.assertEquals(strDataExpectedRow4TotalColumn, (String)objElement);								
		
		// Total Row
		vtrAux = (Vector)vtrData.elementAt(10);
		
		// Total Row Column1
		objElement = (String)vtrAux.elementAt(2);
		Assert.assertEquals(strDataExpectedTotalRowColumn1, (String)objElement);

		// Total Row Column2
		objElement = (String)vtrAux.elementAt(4);
		Assert.assertEquals(strDataExpectedTotalRowColumn2, (String)objElement);

		// Total Row Total Column
		objElement = (String)vtrAux.elementAt(6);
		Assert.assertEquals(strDataExpectedTotalRowTotalColumn, (String)objElement);
		
    }
    
    /**
	 * Método usado para realizar el test TechniqueTablesTable
	 */
	public void testTechniqueTablesTable2() {
    	// The row counts are the same as with TOTAL; only the cell percentages change.
    	TechniqueInput techniqueInput = getDataTablesTable1(ROWS);
    	TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
    	compareResultTechniqueTablesTable2(techniqueOutput);
    }

	/**
	 * Método usado para comparar el resultado obtenido con el esperado
	 * @param toData Resultado obtenido
	 */
	private void compareResultTechniqueTablesTable3(TechniqueOutput toData) {
    	
    	Object objElement = null;
		Vector vtrData = null;
		Vector vtrAux = null;
    	
		// Name Variable Rows
		String strDataExpectedNameVariableFirst = "Fila";
		// Name Variable Columns
		String strDataExpectedNameVariableSecond = "Columna";
		// Number of Cases
		int intDataExpectedSize = 10;
				
		// Name Column 1
		String strDataExpectedNameColumn1 = "A";
		// Name Column 2
		String strDataExpectedNameColumn2 = "B";
				
		// Name Row 1
		String strDataExpectedNameRow1 = "1";
		// Name Row 2
		String strDataExpectedNameRow2 = "2";
		// Name Row 3
		String strDataExpectedNameRow3 = "3";
		// Name Row 4
		String strDataExpectedNameRow4 = "4";

		// Row 1 Column1
		String strDataExpectedRow1Column1 = "2\n40.00 ";
		// Row 1 Column2
		String strDataExpectedRow1Column2 = "1\n20.00 ";
		// Row 1 Total Column
		String strDataExpectedRow1TotalColumn = "3\n30.00 ";
		// Row 2 Column1
		String strDataExpectedRow2Column1 = "1\n20.00 ";
		// Row 2 Column2
		String strDataExpectedRow2Column2 = "2\n40.00 ";
		// Row 2 Total Column
		String strDataExpectedRow2TotalColumn = "3\n30.00 ";		
		// Row 3 Column1
		String strDataExpectedRow3Column1 = "2\n40.00 ";
		// Row 3 Column2
		String strDataExpectedRow3Column2 = "1\n20.00 ";
		// Row 3 Total Column
		String strDataExpectedRow3TotalColumn = "3\n30.00 ";
		// Row 4 Column1
		String strDataExpectedRow4Column1 = "0\n0.00 ";
		// Row 4 Column2
		String strDataExpectedRow4Column2 = "1\n20.00 ";
		// Row 4 Total Column
		String strDataExpectedRow4TotalColumn = "1\n10.00 ";
				
		// Total Row Column1
		String strDataExpectedTotalRowColumn1 = "5\n50.00 ";
		// Total Row Column2
		String strDataExpectedTotalRowColumn2 = "5\n50.00 ";
		// Total Row Total Column
		String strDataExpectedTotalRowTotalColumn = "10\n100.00 ";
		
        // Name Variable Rows
		Assert.assertEquals(strDataExpectedNameVariableFirst,
				(String) toData.getResultValue("Name Variable First"));
    	
		// Name Variable Columns
		Assert.assertEquals(strDataExpectedNameVariableSecond,
				(String) toData.getResultValue("Name Variable Second"));
    	
		// Number of Cases
		Assert.assertEquals(intDataExpectedSize,
				((Integer)toData.getResultValue("Number of Cases")).intValue());
				
		vtrData = (Vector)toData.getResultValue("Vector totalresults");
		
		// Name Column 1
		vtrAux = (Vector)vtrData.elementAt(0);
		objElement = (String)vtrAux.elementAt(2);
		Assert.assertEquals(strDataExpectedNameColumn1, (String)objElement);

		// Name Column 2
		objElement = (String)vtrAux.elementAt(4);
		Assert.assertEquals(strDataExpectedNameColumn2, (String)objElement);
				
		// Name Row 1
		vtrAux = (Vector)vtrData.elementAt(2);
		objElement = (String)vtrAux.elementAt(0);
		Assert.assertEquals(strDataExpectedNameRow1, (String)objElement);

		// Row 1 Column1
		objElement = (String)vtrAux.elementAt(2);
		// With the COLUMNS option the percent is count / column total, for example 2 / 5 = 40.00
		// and 1 / 5 = 20.00.
		Assert.assertEquals(strDataExpectedRow1Column1, (String)objElement);

		// Row 1 Column2
		objElement = (String)vtrAux.elementAt(4);
		Assert.assertEquals(strDataExpectedRow1Column2, (String)objElement);

		// Row 1 Total Column
		objElement = (String)vtrAux.elementAt(6);
		// The row total column stays relative to all 10 cases under COLUMNS too: 3 / 10 = 30.00.
		Assert.assertEquals(strDataExpectedRow1TotalColumn, (String)objElement);	
				
		// Name Row 2
		vtrAux = (Vector)vtrData.elementAt(4);
		objElement = (String)vtrAux.elementAt(0);
		Assert.assertEquals(strDataExpectedNameRow2, (String)objElement);

        // Row 2 Column1
		objElement = (String)vtrAux.elementAt(2);
		Assert.assertEquals(strDataExpectedRow2Column1, (String)objElement);

		// Row 2 Column2
		objElement = (String)vtrAux.elementAt(4);
		Assert.assertEquals(strDataExpectedRow2Column2, (String)objElement);

		// Row 2 Total Column
		objElement = (String)vtrAux.elementAt(6);
		Assert.assertEquals(strDataExpectedRow2TotalColumn, (String)objElement);				
		
		// Name Row 3
		vtrAux = (Vector)vtrData.elementAt(6);
		objElement = (String)vtrAux.elementAt(0);
		Assert.assertEquals(strDataExpectedNameRow3, (String)objElement);
		
		// Row 3 Column1
		objElement = (String)vtrAux.elementAt(2);
		Assert.assertEquals(strDataExpectedRow3Column1, (String)objElement);

		// Row 3 Column2
		objElement = (String)vtrAux.elementAt(4);
		Assert.assertEquals(strDataExpectedRow3Column2, (String)objElement);

		// Row 3 Total Column
		objElement = (String)vtrAux.elementAt(6);
		Assert.assertEquals(strDataExpectedRow3TotalColumn, (String)objElement);						
		
		// Name Row 4
		vtrAux = (Vector)vtrData.elementAt(8);
		objElement = (String)vtrAux.elementAt(0);
		Assert.assertEquals(strDataExpectedNameRow4, (String)objElement);
		
		// Row 4 Column1
		objElement = (String)vtrAux.elementAt(2);
		Assert.assertEquals(strDataExpectedRow4Column1, (String)objElement);

		// Row 4 Column2
		objElement = (String)vtrAux.elementAt(4);
		Assert.assertEquals(strDataExpectedRow4Column2, (String)objElement);

		// Row 4 Total Column
		objElement = (String)vtrAux.elementAt(6);
		Assert.assertEquals(strDataExpectedRow4TotalColumn, (String)objElement);								
		
		// Total Row
		vtrAux = (Vector)vtrData.elementAt(10);
		
		// Total Row Column1
		objElement = (String)vtrAux.elementAt(2);
		Assert.assertEquals(strDataExpectedTotalRowColumn1, (String)objElement);

		// Total Row Column2
		objElement = (String)vtrAux.elementAt(4);
		Assert.assertEquals(strDataExpectedTotalRowColumn2, (String)objElement);

		// Total Row Total Column
		objElement = (String)vtrAux.elementAt(6);
		Assert.assertEquals(strDataExpectedTotalRowTotalColumn, (String)objElement);
		
    }
    
    /**
	 * Método usado para realizar el test TechniqueTablesTable
	 */
	public void testTechniqueTablesTable3() {
    	// The row counts are the same as with TOTAL; only the cell percentages change.
    	TechniqueInput techniqueInput = getDataTablesTable1(COLUMNS);
    	TechniqueOutput techniqueOutput = technique.solve(techniqueInput);
    	compareResultTechniqueTablesTable3(techniqueOutput);
    }
}
