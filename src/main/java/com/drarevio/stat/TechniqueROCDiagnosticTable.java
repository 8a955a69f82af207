package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

/**
 * Esta tecnica calcula la tabla se sensibilidad y especificidad
 * para las curvas ROC con el test de diagnostico (variable explicativa).
 * 
 *
 * Lo primero que necesitamos son dos variables (y sus datos)
 * , una de respuesta (que sera dicotomica) y 
 * otra explicativa (que sera cuantitativa en esta tecnica)
 * para ello utilizamos el metodo:  input.getVariables().getSingleVariable(...);
 * que nos devuelve cada una de las variables introducidas.
 */

public class TechniqueROCDiagnosticTable implements ITechnique {

	private String strTechniqueName = null;
	private String strTechniqueClassName = null;
	
	private Vector vtrAnswerVariable = null;
	private Vector vtrDifferenceAnswerVariable = null;
	private Vector vtrExplicativeVariable = null;
	
	private String strNameAnswerVariable = "";
	private String strNameExplicativeVariable = "";
	
	/**
	 * 0 selects the first distinct answer value as the disease code, and any other value selects
	 * the second.
	 */
	private int intDiseaseCode = 0;
	private String strDiseaseCode = "0";
	
	/**
	 * Column vectors in the order cut point, A, B, C, D, Sens, 1-Espe, and, after solve, ABC.
	 */
	private Vector vtrTotalResult = null;
	private double dblTotalABC = 0.0;
	
	private String strCodeData1 = "0";
	private String strCodeData2 = "1";
	
	private int numElementsDisease = 0;
	private int numElementsNotDisease = 0;
	
	
	/** TechniqueOutput **/
	private TechniqueOutput toOutput = null;
	
/**
 * Constructor. Creamos la instancia del outputs
 */
public TechniqueROCDiagnosticTable()
{

	toOutput = new TechniqueOutput();
}

	/** Metodo para obtener los parametros al comienzo de la ejecucion **/
	private boolean getParameters(TechniqueInput input)
	{
	
		VariableInfo viData1 = null;
		VariableInfo viData2 = null;
		Object objElement = null;
		LanguageSpecificManager lgsManager = new LanguageSpecificManager();
		
		try
		{
			
			strTechniqueClassName = input.getTechniqueClassName();
			strTechniqueName = input.getTechniqueName();
			
			/* Obtenemos la variables respuesta */
			objElement = input.getVariables().getSingleVariable("Variable Respuesta");
			if ((objElement != null) && (objElement instanceof VariableInfo)) 
			{
				viData1 = (VariableInfo) objElement;
			
				vtrAnswerVariable = viData1.getVariableValues();
				strNameAnswerVariable = viData1.getVariableName();
		
				if (strNameAnswerVariable == null)
				{
					toOutput.errorOcurred(lgsManager.getLiteral("errorNameAnswerVariable"));
					return false;
				}
				
				/* Obtenemos la variable explicativa) */
				objElement = input.getVariables().getSingleVariable("Variable Explicativa");
				
				if ((objElement != null) && (objElement instanceof VariableInfo)) 
				{
					viData2 = (VariableInfo) objElement;
							
					vtrExplicativeVariable = viData2.getVariableValues();
					strNameExplicativeVariable = viData2.getVariableName();
			
					if (strNameExplicativeVariable == null)
					{
						toOutput.errorOcurred(lgsManager.getLiteral("errorNameExplicativeVariable"));
						return false;
					}
					
					// Disease Code must be an Integer. Any other type, or no value, falls back to
					// 0.
					if (input.getOptionValue("Disease Code") instanceof Integer)
						intDiseaseCode = ((Integer)input.getOptionValue("Disease Code")).intValue();
					else
						intDiseaseCode = 0;// Por defecto
					
				}
				else
				{
					toOutput.errorOcurred(lgsManager.getLiteral("errorExplicativeVariable"));
					return false;
				}
			}
			else
			{
				toOutput.errorOcurred(lgsManager.getLiteral("errorAnswerVariable"));
				return false;
			}
	
		
			return true;
		
		}catch(Exception ex)
		{
			// Any exception while reading the input is reported as one generic error, and solve
			// then stops.
			toOutput.errorOcurred(lgsManager.getLiteral("errorInGetParameters"));
			return false;
		
		}
	
	}	

	/**
	 * Este metodo compara dos elementos segun el intTypeOrder.
	 * Si el intTypeOrder = 0 compara objElement1 < objElement2.
	 * Si el intTypeOrder = 1 compara objElement1 == objElement2.
	 * El resto de los casos compara objElement1 > objElement2.
	 */
	
	private boolean compareElements(Object obj1, Object obj2, int intTypeOrder)
	{
		int MINNOR = 0;
		int EQUALS = 1;	//BY DEFAULT GREATER
		
		CommonUtilities cuElement = new CommonUtilities();
		
		// Any intTypeOrder other than 0 or 1 means greater, taken as neither minor nor equal.
		if (intTypeOrder == MINNOR)
			return cuElement.isMinor(obj1, obj2);
		else if (intTypeOrder == EQUALS)
			return cuElement.isEquals(obj1, obj2);
		else
		return (((!cuElement.isMinor(obj1, obj2)) && (!cuElement.isEquals(obj1, obj2))));
				
	}
	
	/**
	 * Este metodo ordena una matriz, pasada como parametro, por una columna de la matriz
	 * pasada como parametro (intNumColum).
	 * Si piensa en la matriz como una tabla de valores dispuestos en columnas, se ordena dicha
	 * tabla (independientemente de por aquellas columnas que no son por la que queremos ordenar dicha
	 * tabla), desplazando la fila en donde esta elemento completa para delante o para atras depende
	 * del valor y del tipo de comparacion que se especicifica en el parametro intTypeOrder.
	 * La matriz debe estar ordenada de forma que cada vector de la matriz sea una columna o fila
	 * igualmente.
	 */
	public Vector orderMatrix(Vector vtrMatrix, int intTypeOrder, int intNumColumn, int intSecondColumn)
	{
		 
		// An insertion sort that builds a new matrix and only reads vtrMatrix. Each inner vector
		// is one column, and every column must be at least as long as the sort column.
		// intSecondColumn breaks ties, smaller first, and its range is not checked. Returns null
		// when vtrMatrix is null or intNumColumn is out of range.
		CommonUtilities cuElement = new CommonUtilities();
		
		boolean exit = false;
		
		Object objElement = null;
		Object objElement2 = null;
		Object objElementColumn = null;
		
		Object objSecondElement = null;
		Object objSecondElement2 = null;
		Object objSecondElementColumn = null;
		
		Vector vtrAuxMatrix = null;
		Vector vtrOrderColumn = null;
		Vector vtrAuxColumn = null;
		Vector vtrAuxOrderColumn = null;
		Vector vtrAuxOrderSecondColumn = null;
		Vector vtrSecondOrderColumn = null;
		
		int i = 0;

		int j = 0;
		int k = 0;
		int l = 0;
		
		if (vtrMatrix != null) 
		{
			if ((intNumColumn < vtrMatrix.size()) && (intNumColumn >= 0) )
			{
				vtrAuxMatrix = new Vector();
				vtrAuxOrderColumn = new Vector();
				vtrAuxOrderSecondColumn = new Vector();
				
				for(l = 0; l < vtrMatrix.size(); l++)
					vtrAuxMatrix.addElement(new Vector());
			
				vtrOrderColumn = (Vector)((Vector)vtrMatrix.elementAt(intNumColumn)).clone();
				vtrSecondOrderColumn = (Vector)((Vector)vtrMatrix.elementAt(intSecondColumn)).clone();
				
				for(j = 0; j < vtrOrderColumn.size(); j++)
				{
					
					objElement = vtrOrderColumn.elementAt(j);
					objSecondElement = vtrSecondOrderColumn.elementAt(j);
					
					exit = false;
					i = 0;
					while (exit == false)
					{
						// The scan reached the end without an insertion point, so the row is
						// appended. This also covers the first row, when the kept list is still
						// empty.
						if ((vtrAuxOrderColumn.size()) == i)
						{
							vtrAuxOrderColumn.addElement(objElement);
							vtrAuxOrderSecondColumn.addElement(objSecondElement);
							
							for(k = 0; k < vtrMatrix.size(); k++)
							{
								vtrAuxColumn = (Vector)vtrMatrix.elementAt(k);
								objElementColumn = vtrAuxColumn.elementAt(j);
								((Vector)vtrAuxMatrix.elementAt(k)).addElement(objElementColumn);
								exit = true;
							}
	
						}
						else
						{
							objElement2 = vtrAuxOrderColumn.elementAt(i);
							objSecondElement2 = vtrAuxOrderSecondColumn.elementAt(i);

							// With intTypeOrder 2, the new row goes before the first kept row
							// whose key it exceeds, which gives descending order.
							if (compareElements(objElement, objElement2, intTypeOrder))
							{
								vtrAuxOrderColumn.insertElementAt(objElement, i);
								vtrAuxOrderSecondColumn.insertElementAt(objSecondElement, i);
								for(k = 0; k < vtrMatrix.size(); k++)
								{
									vtrAuxColumn = (Vector)vtrMatrix.elementAt(k);
									objElementColumn = vtrAuxColumn.elementAt(j);
									((Vector)vtrAuxMatrix.elementAt(k)).insertElementAt(objElementColumn, i);
									exit = true;	
								}
								
								
							}
							else if (cuElement.isEquals(objElement, objElement2))
							{
								//Solo ordenamos las columnas si las dos son equals, sino cojemos la posicion donde esta equals
								//y la llevamos a delante el menor
								if (cuElement.isMinor(objSecondElement, objSecondElement2))
								{
										// On an equal key the row goes in front only when its
										// second key is smaller. Otherwise the scan goes on, so
										// rows equal in both keys keep their input order.
										vtrAuxOrderColumn.insertElementAt(objElement, i);
										vtrAuxOrderSecondColumn.insertElementAt(objSecondElement, i);

										for(k = 0; k < vtrMatrix.size(); k++)
										{
											vtrAuxColumn = (Vector)vtrMatrix.elementAt(k);
											objElementColumn = vtrAuxColumn.elementAt(j);
											((Vector)vtrAuxMatrix.elementAt(k)).insertElementAt(objElementColumn, i);
											exit = true;	
										}
										
								}
							}
							
							
						}
			
						// This also runs after an insertion. That is harmless, because exit is
						// already true.
						i++;
					}
				}
				
			}
		}
 		
		return vtrAuxMatrix;
			
	}

	/**
	 * Este metodo cuenta cuantas veces se repita un con creto valor en el vector
	 * vtrAnswerSorted (el valor del que deseamos contar el numero de elementos
	 * viene determinado por el parametro strDiseaseElement).
	 * El valor que devuelve el numero de enfermos esta almacenado en la variable
	 * global numElementsDisease
	 * 
	 */
	private void calculateNumDisease(Vector p_vtrAnswerSorted, String p_strDiseaseElement)
	{
		int i = 0;
		
		String strElement = null;
				
		// The counters are reset first, so repeated calls do not accumulate.
		numElementsDisease = 0;
		numElementsNotDisease = 0;
		
		if (p_vtrAnswerSorted != null)
		{
			for(i = 0; i < p_vtrAnswerSorted.size(); i++)
			{
				strElement = (String) p_vtrAnswerSorted.elementAt(i);
				
				// Matching ignores case. Every other value, whatever it is, counts as not
				// diseased.
				if(strElement.equalsIgnoreCase(p_strDiseaseElement))
					numElementsDisease++;
				else
					numElementsNotDisease++;
					
			}
		}
		
	}
	
	/**
	 * Este metodo calcula la suma total de los ABC pasados en el parametro
	 * p_vtrABC.
	 * La suma se devuelve como retorno de la funcion
	 * 
	 */
	private double calculateTotalABC(Vector p_vtrABC)
	{

		int i = 0;
		
		double dblResult = 0.0;
		double dblValueElement = 0.0;
				
		if (p_vtrABC != null)
		{
			for(i = 0; i < p_vtrABC.size(); i++)
			{
				dblValueElement = ((Double) (p_vtrABC.elementAt(i))).doubleValue();
				dblResult += dblValueElement;
			}
			
		}
		
		return dblResult;
		
	}
	
	/**
	 * Este metodo calcula los Areas Bajo las Curvas en cada uno de los puntos de corte
	 * se deben pasar como argumentos los dos vectores (p_vtrSens y p_1_Espe) generados en la tabla anterior.
	 * Se devolvera un vector donde cada uno de los ABC se almacena para cada uno de los puntos de separacion.
	 */
	private Vector calculateABC(Vector p_vtrSens, Vector p_1_Espe)
	{

		int i = 0;
		
		Vector vtrData = null;
		
		double dblValueSens_i = 0.0;
		double dblValue1_Espe_i = 0.0;
		
		double dblValueSens_last_i = 0.0;
		double dblValue1_Espe_last_i = 0.0;
		
		double dblABC = 0.0;
		
		if ((p_vtrSens != null) && (p_1_Espe != null))
		{
			vtrData = new Vector();
			
			for(i = 0; i < p_vtrSens.size(); i++)
			{
				dblValueSens_i = ((Double) (p_vtrSens.elementAt(i))).doubleValue();
				dblValue1_Espe_i = ((Double) (p_1_Espe.elementAt(i))).doubleValue();
				
				dblABC = (dblValue1_Espe_i - dblValue1_Espe_last_i);
				// This is the trapezoid rule. The width is the step in 1-Espe and the height is
				// the mean of the previous and current Sens, written as the last value plus half
				// the rise. Example: from (0.5, 0.5) to (1.0, 1.0) gives 0.5 * 0.75 = 0.375. The
				// previous point starts at (0, 0), so the first element is the area from the
				// origin.
				dblABC *= (dblValueSens_last_i + ((dblValueSens_i - dblValueSens_last_i) / 2 ));
			
				
				dblValueSens_last_i = dblValueSens_i;
				dblValue1_Espe_last_i = dblValue1_Espe_i;
				
				vtrData.add(new Double(dblABC));
			}
			
			// Closes the curve at (1, 1), so the result has one element more than the input. When
			// the last point is already (1, 1), as the last row of the sorted table is, this
			// element is 0. setOutput still shows it on its closing "1 1" row.
			dblValueSens_i = 1.0d;
			dblValue1_Espe_i = 1.0d;

			dblABC = (dblValue1_Espe_i - dblValue1_Espe_last_i);
			dblABC *= (dblValueSens_last_i + ((dblValueSens_i - dblValueSens_last_i) / 2 ));
		
			vtrData.add(new Double(dblABC));
		}
		
		return (Vector)vtrData.clone();
		
		
	}
	

	/**
	 * Este metodo calcula los valores de la tabla dada la respuesta y la explicativa ordenadas, los
	 * elementos de enfermos y no enfermos y el valor de la enfermedad
	 * Los valores de cada uno de los vectores isladamente se encuentran dentro del vector (vector de vectores) devuelto.
	 * 
	 * 
	 */
	private Vector calculateTableValues(Vector p_vtrAnswerSorted, 
											Vector p_vtrExplicativeSorted, 
											int p_intNumElementsDisease, 
											int p_intNumElementsNotDisease,
											double p_dblFirstElement,
											String p_strDiseaseCode)
	{

		int i = 0;
		
		Vector vtrTotalData = null;
	
		Vector vtrDataCutPoint = new Vector();
		Vector vtrDataA = new Vector();
		Vector vtrDataB = new Vector();
		Vector vtrDataC = new Vector();
		Vector vtrDataD = new Vector();
		Vector vtrDataSens = new Vector();
		Vector vtrDataEspe = new Vector();
		
		double dblElementExplicative = 0.0;
		
		String strElementAnswer = "0";
		
		double dblAuxCutPoint = 0.0;
	
		double dblValueSens = 0.0;
		double dblValueEspe = 0.0;
		
		int intA = 0;
		int intB = 0;
		int intC = 0;
		int intD = 0;
		
		double dblAuxElement1 = 0.0;
				
		// Both vectors must be sorted together in ascending explicative order and have the same
		// length. p_dblFirstElement must be their first value. Returns null when the explicative
		// vector is null.
		if (p_vtrExplicativeSorted != null)
		{
			vtrTotalData = new Vector();
			
			// Example: sorted values 1, 1, 2, 3 with answers D, N, D, N, where D is the disease
			// code, give these rows: cut 1 (A2 B0 C2 D0, Sens 1, 1-Espe 1), cut 1.5 (A1 B1 C1 D1,
			// 0.5, 0.5), cut 2.5 (A0 B2 C1 D1, 0, 0.5), and a closing cut 3 (A0 B2 C0 D2, 0, 0).
			dblAuxCutPoint = p_dblFirstElement;
			
			intA = p_intNumElementsDisease;
			intB = 0;
			intC = p_intNumElementsNotDisease;
			intD = 0;
		
			dblValueSens = 1.0d;
			dblValueEspe = 0.0d;
				
				vtrDataCutPoint.add(new Double(dblAuxCutPoint));
				vtrDataA.add(new Integer(intA));
				vtrDataB.add(new Integer(intB));
				vtrDataC.add(new Integer(intC));
				vtrDataD.add(new Integer(intD));
				vtrDataSens.add(new Double(dblValueSens));
				// Column 6 holds 1 - Espe, not Espe. The same holds for every add to vtrDataEspe
				// below.
				vtrDataEspe.add(new Double((1 - dblValueEspe)));
						
			
			dblAuxElement1 = p_dblFirstElement;
			for(i = 0; i < p_vtrExplicativeSorted.size(); i++)
			{
			
				dblElementExplicative = ((Double) (p_vtrExplicativeSorted.elementAt(i))).doubleValue();
				strElementAnswer = (String)p_vtrAnswerSorted.elementAt(i);
				
					
				// A row is emitted only when the value changes, so tied explicative values share
				// one cut point. The current element is counted into B or D after its row is
				// written, so B and D count only the elements strictly below the cut point.
				if (dblElementExplicative == dblAuxElement1) //Los 2 puntos son iguales
				{
					//Aqui no hago calculos solo modifico los vectores
					
					if(strElementAnswer.equalsIgnoreCase(p_strDiseaseCode))
						intB++;
					else
						intD++;
				}				
				else
				{
					//Aqui hago los calculos ya que dos puntos consecutivos no son iguales
	
					//Cogemos puntos de corte a mitad de distancia entre los puntos de trabajo
					dblAuxCutPoint = (dblElementExplicative + dblAuxElement1)/2;
					dblAuxElement1 = dblElementExplicative;
						
					intA = p_intNumElementsDisease - intB;
					
					intC = p_intNumElementsNotDisease - intD;
					
					// A + B always equals p_intNumElementsDisease, and C + D equals
					// p_intNumElementsNotDisease. A zero count makes the double division give NaN
					// rather than throw.
					dblValueSens = (double) intA / ((double)intA + intB);
					dblValueEspe = (double) intD / ((double)intC + intD);
			
				
					vtrDataCutPoint.add(new Double(dblAuxCutPoint));
					vtrDataA.add(new Integer(intA));
					vtrDataB.add(new Integer(intB));
					vtrDataC.add(new Integer(intC));
					vtrDataD.add(new Integer(intD));
					vtrDataSens.add(new Double(dblValueSens));
					vtrDataEspe.add(new Double((1 - dblValueEspe)));
					
					
					if(strElementAnswer.equalsIgnoreCase(p_strDiseaseCode))
						intB++;
					else
						intD++;
					
				}
					
				
			}
			
			// After the loop this holds the largest value, so the closing row sits at the top
			// value and puts every element into B or D. With an empty vector it stays 0.0.
			dblAuxCutPoint = dblElementExplicative;
			
			intA = 0;
			intB = p_intNumElementsDisease;
			intC = 0;
			intD = p_intNumElementsNotDisease;
	
			dblValueSens = 0.0d;
			dblValueEspe = 1.0d;
			
			
				vtrDataCutPoint.add(new Double(dblAuxCutPoint));
				vtrDataA.add(new Integer(intA));
				vtrDataB.add(new Integer(intB));
				vtrDataC.add(new Integer(intC));
				vtrDataD.add(new Integer(intD));
				vtrDataSens.add(new Double(dblValueSens));
				vtrDataEspe.add(new Double((1 - dblValueEspe)));
							
			
			// Column order is 0 cut point, 1 A, 2 B, 3 C, 4 D, 5 Sens, 6 1-Espe. solve and
			// setOutput read the columns by these indexes.
			vtrTotalData.add(vtrDataCutPoint.clone());
			vtrTotalData.add(vtrDataA.clone());
			vtrTotalData.add(vtrDataB.clone());
			vtrTotalData.add(vtrDataC.clone());
			vtrTotalData.add(vtrDataD.clone());
			vtrTotalData.add(vtrDataSens.clone());
			vtrTotalData.add(vtrDataEspe.clone());
					
		}
		
		return vtrTotalData;
		
	}	
	
	/**
	 * Este metodo lee los valores de la tabla y los mete en el TechniqueOutput.
	 * Ademas guarda los vectores de Sens y 1-Espe.
	 * 
	 * 
	 */
	 
	private void  setOutput()
	{
		// Requires solve to have filled vtrTotalResult, including column 7, and dblTotalABC.
		int i = 0;
	
		Vector vtrDataRow = new Vector();
		
		Vector vtrTotalData = new Vector();
		
		int intNumElementsABC = 0;
		
		int intA = 0;
		int intB = 0;
		int intC = 0;
		int intD = 0;
		
		double dblCutPointValue = 0.0;
	
		double dblSens = 0.0;
		double dblEspe = 0.0;
		
		double dblABC = 0.0;
		
		String strTotalResults = null;
		
		TextTableConversion ttcTotalResults = null;
		
		LanguageSpecificManager lgsManager = new LanguageSpecificManager();
		
		String strSignCutPoint = "";
		
		/* Coleccionamos los datos vamos construyendo el vector de vectores */
		/* que posteriormente pasaremos a traves de la clase TextTableConversion */
		/* para pasarlo a String */
		
		toOutput.setResultValue("Name Answer Variable", new String(strNameAnswerVariable));
		toOutput.setResultValue("Name Explicative Variable", new String(strNameExplicativeVariable));
		toOutput.setResultValue("Disease Code", new String(strDiseaseCode));
		
		vtrDataRow.clear();

		vtrDataRow.addElement(new String(lgsManager.getLiteral("tableCutPointValue")));
		vtrDataRow.addElement(new String("A"));
		vtrDataRow.addElement(new String("B"));
		vtrDataRow.addElement(new String("C"));
		vtrDataRow.addElement(new String("D"));
		vtrDataRow.addElement(new String(lgsManager.getLiteral("SensTable")));
		vtrDataRow.addElement(new String(lgsManager.getLiteral("1_EspeTable")));
		vtrDataRow.addElement(new String(lgsManager.getLiteral("ABCTable")));
		
		
		vtrTotalData.addElement (vtrDataRow.clone());
		
		vtrDataRow.clear();
		
		vtrDataRow.addElement(new String("-"));
		vtrTotalData.addElement(vtrDataRow.clone());
		
		// A fixed opening point (0, 0) with no ABC. It pairs with the closing (1, 1) row, which
		// shows the extra last ABC element.
		vtrDataRow.clear();
		vtrDataRow.addElement(new String(" "));
		vtrDataRow.addElement(new String(" "));
		vtrDataRow.addElement(new String(" "));
		vtrDataRow.addElement(new String(" "));
		vtrDataRow.addElement(new String(" "));
		vtrDataRow.addElement(new String("0"));
		vtrDataRow.addElement(new String("0"));
		vtrDataRow.addElement(new String(" "));
		
		vtrTotalData.addElement(vtrDataRow.clone());
		
		for(i =0; i< ((Vector)vtrTotalResult.elementAt(0)).size(); i++)
		{
			vtrDataRow.clear();
			
			// After sorting, row 0 has the largest cut point and the last row the smallest, hence
			// the ">" and "<" marks. There are always at least two rows, the opening and the
			// closing one.
			if (i == 0)
				strSignCutPoint = ">";
			else if (i == ((Vector)vtrTotalResult.elementAt(0)).size() -1)
				strSignCutPoint = "<";
			else
				strSignCutPoint = "";
				
			dblCutPointValue = ((Double)((Vector)vtrTotalResult.elementAt(0)).elementAt(i)).doubleValue();
			vtrDataRow.addElement(new String(strSignCutPoint + Misc.toString(dblCutPointValue, 4) + " "));
			intA = ((Integer)((Vector)vtrTotalResult.elementAt(1)).elementAt(i)).intValue();
			vtrDataRow.addElement(new String(Integer.toString(intA)));
			intB = ((Integer)((Vector)vtrTotalResult.elementAt(2)).elementAt(i)).intValue();
			vtrDataRow.addElement(new String(Integer.toString(intB)));
			intC = ((Integer)((Vector)vtrTotalResult.elementAt(3)).elementAt(i)).intValue();
			vtrDataRow.addElement(new String(Integer.toString(intC)));
			intD = ((Integer)((Vector)vtrTotalResult.elementAt(4)).elementAt(i)).intValue();
			vtrDataRow.addElement(new String(Integer.toString(intD)));
			dblSens = ((Double)((Vector)vtrTotalResult.elementAt(5)).elementAt(i)).doubleValue();
			vtrDataRow.addElement(new String(Misc.toString(dblSens, 4) + " "));
			dblEspe = ((Double)((Vector)vtrTotalResult.elementAt(6)).elementAt(i)).doubleValue();
			vtrDataRow.addElement(new String(Misc.toString(dblEspe, 4) + " "));
			dblABC = ((Double)((Vector)vtrTotalResult.elementAt(7)).elementAt(i)).doubleValue();
			vtrDataRow.addElement(new String(Misc.toString(dblABC, 4) + " "));
			vtrTotalData.addElement(vtrDataRow.clone());
			
		
		}
		
		intNumElementsABC = ((Vector)vtrTotalResult.elementAt(7)).size();
		vtrDataRow.clear();
		
		vtrDataRow.addElement(new String(" "));
		vtrDataRow.addElement(new String(" "));
		vtrDataRow.addElement(new String(" "));
		vtrDataRow.addElement(new String(" "));
		vtrDataRow.addElement(new String(" "));
		vtrDataRow.addElement(new String("1"));
		vtrDataRow.addElement(new String("1"));
		
		// The last ABC element is the closing segment to (1, 1) that calculateABC adds.
		dblABC = ((Double)((Vector)vtrTotalResult.elementAt(7)).elementAt(intNumElementsABC - 1)).doubleValue();
		vtrDataRow.addElement(new String(Misc.toString(dblABC, 4) + " "));
		vtrTotalData.addElement(vtrDataRow.clone());
		
		vtrDataRow.clear();
		vtrDataRow.addElement(new String(" "));
		vtrDataRow.addElement(new String(" "));
		vtrDataRow.addElement(new String(" "));
		vtrDataRow.addElement(new String(" "));
		vtrDataRow.addElement(new String(" "));
		vtrDataRow.addElement(new String(" "));
		vtrDataRow.addElement(new String(" "));

		//Total Value ABC.
		vtrDataRow.addElement(new String(Misc.toString(dblTotalABC, 4) + " "));
				
		vtrTotalData.addElement(vtrDataRow.clone());
		
		vtrDataRow.clear();
		
		vtrDataRow.addElement(new String("-"));
		
		vtrTotalData.addElement(vtrDataRow.clone());
		
		ttcTotalResults = new TextTableConversion(vtrTotalData);
		
		strTotalResults = ttcTotalResults.getTable();
		
		
		toOutput.setResultValue("totalresults", strTotalResults);
		
		// Stores the row vectors themselves, header and separator rows included.
		toOutput.setResultValue("Vector totalresults", vtrTotalData);
		
		//Vectores, los dos son Vector doubles (Sens y (1-Espe))
		toOutput.setResultValue("Vector Sens", ((Vector)vtrTotalResult.elementAt(5)).clone());
		toOutput.setResultValue("Vector 1-Espe", ((Vector)vtrTotalResult.elementAt(6)).clone());
		
		//Total Value ABC
		toOutput.setResultValue("Total Value ABC", new Double(dblTotalABC));
		
		
	}
	
	
	
	/**
	 * Always returns toOutput; errors are recorded in it, not thrown. When getParameters succeeds
	 * but the two variables differ in length, it returns with neither results nor a new error.
	 */
	public TechniqueOutput solve(TechniqueInput tiInput)
	{
		Vector vtrAuxSens = null;
		Vector vtrAux1_Espe = null;
		Vector vtrAuxABC = null;
		
		Vector vtrDblExplicativeVariable = null; 
		Vector vtrExplicativeVariableOrdered = null;
		Vector vtrAnswerVariableOrdered = null;
		
		Vector vtrData = new Vector();
		Vector vtrDataOrdered = null;
		
		Vector vtrDistinctExplicativeVariable = null;
		
		LanguageSpecificManager lgsManager = new LanguageSpecificManager();
		
		CommonUtilities utils = new CommonUtilities();
		
		int intNumeElements = 0;
		
		double dblFirstElement = 0.0;
		double dblLastElement = 0.0;
		
		double dblElement1 = 0.0;
		double dblElement2 = 0.0;

		double dblSizeInterval = 0.0;
		
		
		//Obtenemos los parametros de entrada
		if ((getParameters(tiInput) == true) && (vtrAnswerVariable.size() == vtrExplicativeVariable.size()))
		{
			vtrDblExplicativeVariable = utils.vtrDataToVtrDouble(vtrExplicativeVariable);	

			if (vtrDblExplicativeVariable != null)
			{
			
				vtrDifferenceAnswerVariable = utils.extractDifferentElements(vtrAnswerVariable);
				// The answer variable must have exactly two distinct values.
				if (vtrDifferenceAnswerVariable.size() == 2)
				{

					intNumeElements = vtrAnswerVariable.size();

					// Answer values are cast to String here and in the counting methods, so the
					// answer variable must hold Strings.
					strCodeData1 = new String((String)vtrDifferenceAnswerVariable.elementAt(0));
					strCodeData2 = new String((String)vtrDifferenceAnswerVariable.elementAt(1));		

					// Disease Code 0 picks the first distinct answer value, and any other number
					// picks the second. Which value comes first depends on
					// extractDifferentElements.
					if (intDiseaseCode == 0)
						strDiseaseCode = strCodeData1;
					else
						strDiseaseCode = strCodeData2;

					vtrData.add(vtrDblExplicativeVariable);
					vtrData.add(vtrAnswerVariable);
				
					// Sorts by column 0, the explicative values, keeping each answer paired with
					// its value. calculateTableValues needs them in ascending order with the
					// smallest first.
					vtrDataOrdered = utils.orderMatrix(vtrData, 0);
				
					vtrExplicativeVariableOrdered = (Vector)vtrDataOrdered.elementAt(0);
					vtrAnswerVariableOrdered = (Vector)vtrDataOrdered.elementAt(1);

					// Recorremos los vectores ordenados
					dblFirstElement = ((Double)vtrExplicativeVariableOrdered.elementAt(0)).doubleValue();
					dblLastElement = ((Double)vtrExplicativeVariableOrdered.elementAt(intNumeElements - 1)).doubleValue();

					vtrDistinctExplicativeVariable = utils.extractDifferentElements(vtrExplicativeVariableOrdered);
			
					dblElement1 = ((Double)vtrDistinctExplicativeVariable.elementAt(0)).doubleValue();
					
					// Must run before calculateTableValues, which takes these two counts as the
					// table totals.
					calculateNumDisease(vtrAnswerVariableOrdered, strDiseaseCode);

					vtrTotalResult = calculateTableValues(	vtrAnswerVariableOrdered, vtrExplicativeVariableOrdered, 
													numElementsDisease, numElementsNotDisease, dblFirstElement, strDiseaseCode);
					
					/* Ordenamos de mayor a menor por el punto de corte (columna 0),	*/
					/* y a igualdad de punto de corte por 1-Espe (columna 6).	*/
					vtrTotalResult = orderMatrix(vtrTotalResult, 2, 0, 6);
		
					//Ahora calculamos los ABC.
			
					vtrAuxSens = ((Vector)vtrTotalResult.elementAt(5));
					vtrAux1_Espe = ((Vector)vtrTotalResult.elementAt(6));
				
					// The table must already be sorted by falling cut point. That order puts
					// 1-Espe in rising order from (0, 0) to (1, 1), which the trapezoid sum
					// assumes. Out of order, points give negative widths.
					vtrAuxABC = calculateABC(vtrAuxSens, vtrAux1_Espe);
			
					// This becomes column 7. setOutput reads the ABC values from that index and
					// expects this column to be one element longer than the others.
					vtrTotalResult.add(vtrAuxABC.clone());					
					
					dblTotalABC = calculateTotalABC(vtrAuxABC);

					//output
					setOutput();
	
				}	
				else
					toOutput.errorOcurred(lgsManager.getLiteral("errorstatevariablemustbedicothomic"));

			}
			else
				toOutput.errorOcurred(lgsManager.getLiteral("errorexpectedquantitativetestyvariable"));
				

		}
		return toOutput;
		
	}
	
	
}
