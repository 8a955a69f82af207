package com.drarevio.stat;

import com.drarevio.math.ParseVector;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.MainFrame;

import java.util.Vector;

/**
 * This is a public Class that gives the summary of an occurrence table
 *
 */
public class TechniqueSummary implements ITechnique {

    //-----------------------------------------------------------------
    //                          CLASS VARIABLES
    //-----------------------------------------------------------------

    public int     filas ;  //  Number of lines
    public int     colum ;  //  Number of columns
    public int[]   valnum ; //  Number of numeric cases by column
    public int[]   nonmiss ; // Number of non-numeric, non-missing cases by column
    public int[]   missing ; // Number of missing cases by column
    public double[] max ;   //  Maximum value of numeric cases by column
    public double[] min ;   //  Minimum value of numeric cases by column
    public String[] nomcol ; // Name of the columns

    /**
     * Class constructor
     */
    public TechniqueSummary(){
    }
 
     /**
     * Gets the input parameters and get the output table from the summary
     * @param   Input 
     * @return  Output
     */
   public TechniqueOutput solve(TechniqueInput tiInput) {
    Vector vtrAllNames = MainFrame.grid.getColumnNames(0);
    int intNumVariables = vtrAllNames.size();
    int intNumValues = 0;
    String[] vars = new String[intNumVariables];
    String[][] asColumnValues = new String[intNumVariables][];
    for(int i=0; i<intNumVariables; i++){
    	vars[i] = (String)vtrAllNames.elementAt(i);
    	asColumnValues[i] = ParseVector.toArrayString(MainFrame.grid.getAllVariables().getSingleVariable(vars[i]).getVariableValues());
    }
    // Row count runs up to the last row holding data, including blank rows above it.
    intNumValues = (MainFrame.grid.getLastRowWithData2() + 1);
    String[][] s = new String[intNumValues][intNumVariables];
    for(int i=0; i<intNumVariables; i++){
      for (int j=0; j<intNumValues; j++)
	s[j][i]=(String)MainFrame.grid.getValueAt(j, MainFrame.grid.getColumnIndex(vars[i]));
    }
    filas = intNumValues;
    colum = intNumVariables;
    valnum = new int[colum];
    nonmiss = new int[colum];
    missing = new int[colum];
    min = new double[colum];
    max = new double[colum];
    nomcol = new String[colum];
    nomcol = vars; 

    // On vector s, we call the function that gets the max, min and valid number
    RecorrerTabla(s); 
    // On summary, we put the results (table) of summary
    TechniqueOutput toSummaryOutput = new TechniqueOutput();
    toSummaryOutput.setResultValue("totalresults", getSumario());
    toSummaryOutput.setResultValue("Number of Cases", new Integer(intNumValues));         
    // Return the object
    return toSummaryOutput;
    }

/**
* Gets the number of lines 
* @param       String [][] This is the vector containing all the data
* @return      Number of lines (N)
*/   
   public int NumFilas(String [][] data){
    int cont1=0;
    int numfilas=0;
    // Skips column 0 and returns one past the last row with a non-blank cell in any column. Blank
    // means empty or a single space.
    for (int i=1;i<data[0].length;i++){
	for (int j=0;j<data.length;j++){
	  if (data[j][i].length()!=0 && !data[j][i].equals(" ")){ 
	    cont1=j+1;
		}
	}
      if (cont1>numfilas) numfilas=cont1;       
      }     
     return numfilas;
    }


/**
* Gets the number of columns
* @param       String [][] This is the vector containing all the data
* @return      Number of columns (M)
*/
    public int NumColum(String[][] data){
    int numcol=0;
    for (int i=0;i<filas;i++){
	int cont2=0;
	for (int j=0;j<data[0].length;j++){
	  if (data[i][j].length()!=0 && !data[i][j].equals(" "))
	  cont2=j+1;
	  }
      if (cont2>numcol) numcol=cont2;       
      }     
     // Returns one less than the widest non-blank column position found in the first filas rows.
     return numcol-1;
    }

/**
* Function that check if a string is a number
* @param       The string that contains the data
* @return      boolean
*/    
    public boolean isNumber(String s1){
       boolean boolIsNumber = true;
       try{
             // parseDouble also accepts surrounding whitespace, exponents and "Infinity". A null
             // input throws, is caught and gives false, and the text "NaN" is refused explicitly.
             double dblTest = Double.parseDouble(s1);
             if (Double.isNaN(dblTest)) boolIsNumber = false;
       } catch(Exception ex) {
             // Cannot transform the given string to double floting point
             boolIsNumber = false;
       }
       return boolIsNumber;
    }


/**
* Cycles through every element of the table and gets the values of summary table
* fills variables of the class (valnum, nonmiss, missing, min, max)
* @param       String [][] This is the vector containing all the data
*/
   public void RecorrerTabla(String[][] data){
      // Obtaining the first numeric value of each column to initialize max and min
      for (int c=0;c<colum;c++){
	int f=0;
	//  For each column the number of lines
	while (f<filas && isNumber(data[f][c])==false){
	      f++;
  	  if (f==filas-1) break;
  	}
    	if (f<filas && isNumber(data[f][c]) == true){ // Get the first initial value 
		min[c]=new Double(data[f][c]);	
		max[c]=new Double(data[f][c]);
    	   }
    	
    }
    
    for (int col=0;col<colum;col++){
	//  For each column has the number of lines       
	for (int fil=0;fil<filas;fil++){
	    // Only "" or " " counts as missing. Any other non-numeric text counts as present but
	    // non-numeric.
	    if (data[fil][col].length() == 0 || data[fil][col].equals(" "))  // Number of missing cases
		missing[col]=missing[col]+1;
	    else
		if (isNumber(data[fil][col]) == true){ // If is a valid value
		    valnum[col]=valnum[col]+1;
			    // Control max and min
		    if (new Double(data[fil][col])<min[col]) 
			min[col] = new Double(data[fil][col]);
		    if (new Double(data[fil][col])>max[col]) 
			max[col] = new Double(data[fil][col]);
		} else
		   nonmiss[col]=nonmiss[col]+1; // Non-valid cases and non-miss
    	    }
    	}
    }
    

/**
* Gets the summary results of data
*/
   public String getSumario(){

       Vector<Object> tabla = new Vector<Object>();
       String str="";
       if(filas==0 || colum==0){
	 str="Datos de entrada no válidos.\n";
       }else{
 
	 Vector<Object> titulo = new Vector<Object>();
	 titulo.addElement("Variable ");
	 titulo.addElement("Casos\nVálidos ");
	 titulo.addElement("Casos\nNuméricos ");
	 titulo.addElement("Mínimo ");
	 titulo.addElement("Máximo    ");
	 tabla.addElement(titulo);
			    
	 Vector<Object> raya1 = new Vector<Object>();
	 raya1.addElement("-");					    
	 tabla.addElement(raya1);	
    
	 // We get the values of the table, the objects of the table
	 Vector<Object> datos = new Vector<Object>();
	 for(int i=0;i<colum;i++){
	    // No numeric cells means min and max were never seeded, so dashes are printed instead.
	    if(valnum[i]==0){
	     datos.addElement(nomcol[i]+" ");
	     // Valid cases are numeric cells plus non-blank non-numeric cells.
	     datos.addElement(""+(nonmiss[i]+valnum[i])+" ");
	     datos.addElement(valnum[i]+" ");
	     datos.addElement("--- ");
	     datos.addElement("--- ");
	    }
    	    else{    
     	     datos.addElement(nomcol[i]+" ");
	     datos.addElement(""+(nonmiss[i]+valnum[i])+" ");
	     datos.addElement(valnum[i]+" ");
	     datos.addElement(min[i]+" ");
	     datos.addElement(max[i]+" ");
	    }
    
        // datos is emptied and reused for the next column, so each row must be added as a copy.
        tabla.addElement(datos.clone());
	datos.removeAllElements();
	}
       }

       TextTableConversion tc=new TextTableConversion(tabla);
       str += tc.getTable();

       return str;
 }
}
