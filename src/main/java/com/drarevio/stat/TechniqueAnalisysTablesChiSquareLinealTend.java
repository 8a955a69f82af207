package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.math.ParseVector;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

/**
 * TechniqueAnalisysTablesChiSquareLinealTend esta clase implementa la tecnica de statistica
 * de chi cuadrado de tendencia lineal.
 */
public class TechniqueAnalisysTablesChiSquareLinealTend implements ITechnique{

    /********************* ATRIBUTOS DE INFORMACION********************/

    private String strNameVariableA		    = null;
    private String strNameVariableB		    = null;
    /**
     * Raw case values of the response (rows) and explanatory (columns) variables, paired by index.
     * getParameters fills them.
     */
    private Vector vtrRowData               = null;
    private Vector vtrColumnData            = null;
    private int intSize                     = 0;
    private int intLibertyDegree            = 0;
    private double dblPValue		        = 0;
    private double dblContrastStatistic     = 0;

    private String strTechniqueName     = null;
    private String strTechniqueClassName= null;

    /**
     * Created once in the constructor. Every solve call returns this same instance, so repeated
     * calls write into one object.
     */
    private TechniqueOutput tiOutput = null;

    /*******************************************************************
     * CONSTRUCTOR.
     * Se encarga de inicializar el atributo <code> tiOutput</code>.
     *******************************************************************/
    public TechniqueAnalisysTablesChiSquareLinealTend(){
        tiOutput = new TechniqueOutput();
    }

    /*******************************************************************
     * Funcion privada que se encarga de obtener los parametros necesarios
     * del objeto de entrada <code> TechniqueInput</code> y los valida.
     * @param tiInput que es el objeto desde donde se leeran los parametros
     * de la tecnica.
     * @return boolean, true en caso de que sea exitosa la operacion.
     *******************************************************************/
    private boolean getParameters(TechniqueInput tiInput) {

        // Reads the response and then the explanatory variable by their fixed role keys. The
        // explanatory one is looked up only after the response passed. Any exception while
        // reading, such as a missing variable list, is reported as the generic parameter-format
        // error.
        VariableInfo viRowData  	= null;
        VariableInfo viColumnData   = null;
        LanguageSpecificManager lsmManager = new LanguageSpecificManager();

        Object objElement = null;
        try{
            /*Extraemos los nombres de la técnica*/
            strTechniqueClassName = tiInput.getTechniqueClassName();
            strTechniqueName = tiInput.getTechniqueName();

            /*Extraemos la información de la variable respuesta*/
            objElement = tiInput.getVariables().getSingleVariable("Variable Respuesta");
            if((objElement != null) && (objElement instanceof VariableInfo)){
                viRowData = (VariableInfo)objElement;

                strNameVariableA	= viRowData.getVariableName();

                // A null name is rejected here because setOutput copies the names with new String,
                // which throws on null.
                if (strNameVariableA == null){
                    tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorformatnameanswervariable"));
                    return false;
                }
                vtrRowData = viRowData.getVariableValues();

                objElement = tiInput.getVariables().getSingleVariable("Variable Explicativa");
                if((objElement != null) && (objElement instanceof VariableInfo)){
                    viColumnData = (VariableInfo)objElement;
                    strNameVariableB	= viColumnData.getVariableName();
                    if (strNameVariableB == null){
                        tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorformatnameexplicativevariable"));
                        return false;
                    }
                    vtrColumnData = viColumnData.getVariableValues();
                    return true;
                }else{
                    tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorformatexplicativevariable"));
                    return false;
                }
            }else{
                tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorformatanswervariable"));
                return false;
            }
        }catch (Exception ex){
            tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorformatparameter"));
            return false;
        }
    }

    /*******************************************************************
     * Funcion privada que se encarga de actualizar el objeto <code> tiTechniqueOutput</code>
     * con los valores de salida de los calculos
     *******************************************************************/
    private void setOutput() {

        String strPValue = "";

        if (tiOutput == null)
            tiOutput = new TechniqueOutput();

        tiOutput.setTechniqueClassName(strTechniqueClassName);
        tiOutput.setTechniqueName(strTechniqueName);
        // Both names are non-null here, because getParameters returns false on a null name before
        // solve can reach this method.
        tiOutput.setResultValue("Name Answer Variable", new String(strNameVariableA));
        tiOutput.setResultValue("Name Explicative Variable", new String(strNameVariableB));
        tiOutput.setResultValue("Size",  new Integer(intSize));
        tiOutput.setResultValue("Liberty Degree",  new Integer(intLibertyDegree));

        // Values under 0.0001 are reported as the text "<0.0001" instead of a rounded zero. Other
        // values are rounded to four decimals. Either way the p value is stored as a string.
        if (dblPValue < 0.0001) {
            strPValue = "<0.0001";
        }else {
            strPValue = Misc.toString(dblPValue,4);
        }

        tiOutput.setResultValue("P Value", new String(strPValue));
        tiOutput.setResultValue("Contrast Statistic", new Double(dblContrastStatistic));

    }

    /*********************************************************************
     * Funcion que se encarga de llenar la matriz con los datos de entrada
     * @param vtrVariableOne vector que contiene las etiquetas de las filas
     * @param vtrVariableTwo vector que contiene las etiquetas de las columnas
     * @param vtrRows elementos de las filas de la tabla de contingencia
     * @param vtrColumns elementos de las columnas de la tabla de contingencia
     * @return double[][] matriz, con los datos iniciales
     **********************************************************************/
    private double[][] insertInfo(Vector vtrVariableOne, Vector vtrVariableTwo,
                                  Vector vtrRows, Vector vtrColumns){
        // Counts cases into a rows x columns table. Case i of the first vector is paired with case
        // i of the second, so the second must be at least as long. Each cell index is the position
        // of the case value in the matching list of distinct values. A case whose value is not
        // found (position -1), such as a null, is left out of the table.
        int i = 0;
        /*matrix, con los datos*/
        double[][] matrix = createMatrix(vtrRows.size(), vtrColumns.size());
        for(i = 0; i< vtrVariableOne.size(); i++){
            Object row = vtrVariableOne.elementAt(i);
            /*Se extrae la posicion donde se encuentran los datos en la matriz*/
            int matrixRow = extractPositionVector(row, vtrRows);

            Object column = vtrVariableTwo.elementAt(i);
            int matrixColumn = extractPositionVector(column, vtrColumns);
            if((matrixRow >= 0) && (matrixColumn >= 0)){
                matrix[matrixRow][matrixColumn] += 1;
            }
        }
        return matrix;
    }

    /*********************************************************************
     * Funcion que se encarga de obtener los totales en las filas de la
     * tabla de contingencia
     * @param dblInputData matriz de doubles con los datos que se usaran
     * para calcular los totales por filas
     * @return double[] con los totales de las filas
     **********************************************************************/
    public double[] getTotalRow(double dblInputData[][]){

        // Null input gives null. The column count is taken from row 0, so the matrix needs at
        // least one row, and no row may be shorter than the first.
        double[] dblTotalRow = null;

        int intNumRows = 0;
        int intNumColumns = 0;
        if(dblInputData != null){
            intNumRows = dblInputData.length;
            intNumColumns = dblInputData[0].length;
            dblTotalRow = new double[intNumRows];
            for (int i = 0; i< intNumRows; i++){
                dblTotalRow[i] = 0;
                for(int j = 0; j< intNumColumns; j++){
                    dblTotalRow[i] = dblTotalRow[i] + dblInputData[i][j];
                }
            }
        }
        return dblTotalRow;
    }

    /*********************************************************************
     * Funcion que se encarga de obtener los totales en las columnas de la
     * tabla de contingencia
     * @param dblInputData matriz de doubles con los datos que se usaran
     * para calcular los totales por columnas
     * @return double[] con los totales de las columnas
     **********************************************************************/
    public double[] getTotalColumn(double[][] dblInputData){
        // Null input gives null. As in getTotalRow, the width comes from row 0.
        double[] dblTotalColumn = null;

        int intNumRows = 0;
        int intNumColumns = 0;
        if(dblInputData != null){
            intNumRows = dblInputData.length;
            intNumColumns = dblInputData[0].length;
            dblTotalColumn = new double[intNumColumns];
            for(int j = 0; j< intNumColumns; j++){
                dblTotalColumn[j] = 0;
                for (int i = 0; i< intNumRows; i++){
                    dblTotalColumn[j] = dblTotalColumn[j] + dblInputData[i][j];
                }
            }
        }
        return dblTotalColumn;
    }

    /*******************************************************************************
     * Funcion que se encarga de obtener el total final sea por fila o columna
     * @param dblInputData vector que contiene los totales por filas o por columnas
     * @return double total
     *******************************************************************************/
    public double getTotal(double[] dblInputData){
        // Null or empty input gives 0.
        double dblTotal = 0;

        int intNumData = 0;
        if(dblInputData != null){
            intNumData = dblInputData.length;
            for(int i = 0; i < intNumData; i++){
                dblTotal = dblTotal + dblInputData[i];
            }
        }
        return dblTotal;
    }

    /*******************************************************************************
     * Funcion que se encarga de calcular el estadisctico de contraste
     * @param dblColumnsVariable vector con los valores de las columnas de la variable
     * explicativa
     * @param dblInputData matriz de todos los datos de de la tabla de
     * contingencia
     * @return double valor que muestra el valor del estadistico de contraste
     ******************************************************************************/
    public double getContrastStatistic(double[] dblColumnsVariable, double[][] dblInputData){
        // Linear trend statistic. Row 0 of the table gives the counts y_i, column totals are n_i,
        // column scores are x_i, N is the grand total and n1 is the total of row 0. The result is
        // N*(N*sum(y*x) - n1*sum(n*x))^2 / (n1*(N-n1)*(N*sum(n*x^2) - (sum(n*x))^2)). Swapping the
        // two rows gives the same value, since the numerator is squared.
        double[] totalRow = null;
        double[] totalColumn = null;
        double total = 0;
        int numColumns = 0;
        double dblSumatoryYX = 0;
        double dblSumatoryNX = 0;
        double dblSumatoryN_XSquare = 0;
        double dblValue1 = 0;
        double dblValue2 = 0;

        /*Cremos el vector de totales por filas*/
        totalRow = getTotalRow(dblInputData);
        /*Cremos el vector de totales por columnas*/
        totalColumn = getTotalColumn(dblInputData);
        /*Extraemos el total*/
        total = getTotal(totalRow);
        /*Extraemos el numero de columnas*/
        numColumns = totalColumn.length;

        // dblColumnsVariable[i] must be the score of table column i. It has to come from the same
        // distinct-value list used to build the table, in the same order.
        for(int i = 0; i < numColumns; i++){
            dblSumatoryYX = dblSumatoryYX + (dblColumnsVariable[i]) * (dblInputData[0][i]);
            dblSumatoryNX = dblSumatoryNX + (totalColumn[i]) * (dblColumnsVariable[i]);
            dblSumatoryN_XSquare = dblSumatoryN_XSquare + (totalColumn[i]) * Math.pow(dblColumnsVariable[i], 2);
        }

        /*Sacamos los valores por partes del estadistico*/
        dblValue1 = total * Math.pow((total * dblSumatoryYX) - (totalRow[0] * dblSumatoryNX), 2);
        dblValue2 = (totalRow[0] * (total - totalRow[0])) *
                (total * dblSumatoryN_XSquare - Math.pow(dblSumatoryNX, 2));
        // The denominator is zero when every case falls in one row or when all cases share one
        // score. In double arithmetic the division then yields Infinity or NaN instead of
        // throwing.
        return dblValue1 / dblValue2;
    }

    /*****************************************************************************************
     * Funcion que se encarga de generar una tabla de numeros flotantes con "0"
     * @param numRows numero de filas que se genera
     * @param numColumns numero de columnas que se genera
     * @return matriz de ceros
     ********************************************************************************************/
    private double[][] createMatrix(int numRows, int numColumns){
        // Returns null when either dimension is zero or negative. Java already zero-fills new
        // double arrays, so the loop only restates that.
        double[][] matrix = null;
        if (numRows > 0 && numColumns > 0) {
            matrix = new double[numRows][numColumns];
            for(int i=0; i<numRows;i++) {
                for(int j=0; j<numColumns; j++) {
                    matrix[i][j] = 0;
                }
            }
        }
        return matrix;
    }

    /***************************************************************************
     * FUncion que se encarga de verificar que exista un elemento en un vector.
     * @param vtrData vector de elemento en donde se hara la busqueda.
     * @param objElement elemento que se desea buscar en el vector.
     * @return boolean: devolvera true en caso de exito, en caso contrario falso.
     ***************************************************************************/
    public boolean existElementInVector(Vector vtrData, Object objElement){
        // compareElements returning 1 counts as a match, and the search stops at the first match.
        // A null vector or null element gives false.
        CommonUtilities cuElement	= new CommonUtilities();
        int i = 0;
        boolean exist 	= false;
        int intNumElements 	= 0;

        if ((vtrData != null) && (objElement!= null)){
            intNumElements 	= vtrData.size();
            for ( ; (i< intNumElements) && (!exist); i++){
                exist	 	= (cuElement.compareElements(objElement, vtrData.elementAt(i)) == 1);
            }
        }
        return exist;
    }

    /***************************************************************************
     * FUncion que se encarga de verificar que exista un elemento en un vector.
     * @param objData elemento se desea buscar en el vector.
     * @param vtrVector vector de elemento en el cual se desea buscar.
     * @return int: devolvera la posicion donde esta el elemento en caso de
     * exito, en caso contrario -1.
     ***************************************************************************/
    private int extractPositionVector(Object objData, Vector vtrVector){
        // Returns the first matching index, so when vtrVector holds duplicates the earliest one
        // wins. A null vector or null element gives -1.
        CommonUtilities cuElement 	= new CommonUtilities();
        int i						= 0;

        if ((vtrVector == null) || (objData == null))
            return -1;

        int intNumElements = 0;
        intNumElements = vtrVector.size();

        for (i=0; i< intNumElements; i++){
            if (cuElement.compareElements(objData, vtrVector.elementAt(i)) == 1)
                return i;
        }

        return -1;
    }

    /****************************************************************************************
     * Funcion que se encarga de extraer el valor de probabilidad adquirido por una transformacion
     * del estadistico.
     * @param dblValue valor que se utilizara para extraer el valor de probabilidad.
     * @param dblLibertyDegree grados de libertad.
     * @return valor que sera devuelto en caso de exito
     ******************************************************************************************/
    private double extractProbabilityDistributionFunction (double dblValue, double dblLibertyDegree){
        // solve turns this result into the p value as 1 minus it.
        return Distributions.Chi2UnilatLeft(dblValue, intLibertyDegree);
    }

    /***************************************************************************
     * Funcion que se encarga de resolver la tecnica de chi square
     * @param tiInput objeto de entrada con los datos necesarios para el modulo de chi cuadrado.
     * @return objeto con los datos de salida de la tecnica.
     **************************************************************************/
    public TechniqueOutput solve(TechniqueInput tiInput) {
        double[][] dataReceived = null;
        double[] dblDifferentColumnVariable = null;
        Vector vtrDifferentRow = null;
        Vector vtrDifferentColumn = null;
        Vector vtrDoubleColumn = null;
        CommonUtilities cuElement = new CommonUtilities();
        LanguageSpecificManager lsmManager = new LanguageSpecificManager();

        if(getParameters(tiInput)){

            // A constant explanatory variable makes N*sum(n*x^2) - (sum(n*x))^2 zero. That is a
            // factor of the statistic's denominator, so such a variable is rejected before
            // anything else.
            if(cuElement.isConstant(vtrColumnData)){
                tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorExplicativeVariableNotConstant"));
            }else{
                vtrDifferentRow = cuElement.extractDifferentElements(vtrRowData);
                /*Se verifica que la variable Respuesta sea dicotomica*/
                if((vtrDifferentRow == null) || (vtrDifferentRow.size() !=2)){
                    tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("erroranswervariablemustbedicothomic"));
                }else{
                    vtrDoubleColumn = cuElement.vtrDataToVtrDouble(vtrColumnData);
                    // A null result means the explanatory values could not be turned into doubles.
                    // The numeric values themselves become the column scores of the statistic.
                    if(vtrDoubleColumn == null){
                        tiOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedquantitativeexplicativevariable"));
                    }else{
                        /*Se hallan los valores de las columnas diferentes*/
                        vtrDifferentColumn = cuElement.extractDifferentElements(vtrDoubleColumn);
                        /*Se llevanlos datos a una amtriz*/
                        dataReceived = insertInfo(vtrRowData, vtrDoubleColumn, vtrDifferentRow, vtrDifferentColumn);
                        /*Tamanio de la muestra*/
                        intSize =  vtrRowData.size();
                        /*Convierto a array el vector*/
                        dblDifferentColumnVariable = ParseVector.toArrayDouble(vtrDifferentColumn);
                        /*Se extrae el valor del estadistico de contraste*/
                        dblContrastStatistic = getContrastStatistic(dblDifferentColumnVariable, dataReceived);
                        /*El numero de grados de libertad es la longitud de la fila - 1*/
                        intLibertyDegree = 1;
                        /*se calcula el valor de probabilidad*/
                        dblPValue = 1 - extractProbabilityDistributionFunction( dblContrastStatistic, intLibertyDegree);
                        setOutput();
                    }
                }
            }
        }
        return tiOutput;
    }
}
