package com.drarevio.stat;

import com.drarevio.math.Matrix;

import java.util.Hashtable;
import java.util.Vector;

//-----------------------------------------------------------------
// Clase on calculos necessarios para realizar un Anova/Ancova.
//-----------------------------------------------------------------
public class AnovaAnacova {

    //-------------------------------------------------------
    // Declaracion Constantes.
    //-------------------------------------------------------
    private final int STEP_ONE = 0;
    /**
     * STEP_ONE fits intercept plus covariate. STEP_TWO adds the level indicators. The difference
     * between their residual sums gives the covariate and factor shares.
     */
    private final int STEP_TWO = 1;

    /**
     * Codes passed as intTestSelected to the limit methods. They are compared by value, so callers
     * must use these same integers.
     */
    private final int NONE = 0;
    private final int EE = 1;
    private final int IC = 2;
    private final int IC_LSD = 3;
    private final int IC_TUKEY = 4;
    private final int IC_SCHEFFE = 5;
    private final int IC_BONFERRONI = 6;

    //-------------------------------------------------------
    // Vectores de datos originales.
    //-------------------------------------------------------
    // Vector que almacena los datos de la variable independiente.
    private Vector vtrCovariable = null;
    // Vector que almacena los datos de la variable explicativa.
    private Vector vtrExplicativeVariable = null;
    // Vector que almacena los datos de la variable a estudio independiente.
    private Vector vtrAnswerVariable = null;

    //-------------------------------------------------------
    // Nombres de la variable covariable, a estudio y explicativa.
    //-------------------------------------------------------
    private String strNameCovariable = null;
    private String strNameExplicativeVariable = null;
    private String strNameAnswerVariable = null;

    //-------------------------------------------------------
    // Vector que almacena el resultado de extraer los datos diferentes de la variable explicativa.
    //-------------------------------------------------------
    private Vector vtrDifferenceDataExplicativeVariable = null;

    //-------------------------------------------------------
    // Numero de casos.
    //-------------------------------------------------------
    private int intNVAR = 0;

    //-------------------------------------------------------
    // Suma Total Cuadrados.
    //-------------------------------------------------------
    private double dblSST = 0;

    //-------------------------------------------------------
    // Suma Media Cuadrados Debido a la Covariable.
    //-------------------------------------------------------
    private double dblSSMCovariable = 0;
    //-------------------------------------------------------
    // Media Media Cuadrados Debido a la Covariable.
    //-------------------------------------------------------
    private double dblMSMCovariable = 0;

    //-------------------------------------------------------
    // Grados de Libertad Variable Explicativa.
    //-------------------------------------------------------
    private int intGLExplicativeVariable = 0;

    //-------------------------------------------------------
    // Error Total Cuadrados.
    //-------------------------------------------------------
    private double dblSSE = 0;
    //-------------------------------------------------------
    // Media Total Cuadrados.
    //-------------------------------------------------------
    private double dblMSE = 0;

    //-------------------------------------------------------
    // Suma Total Cuadrados Debido al Modelo.
    //-------------------------------------------------------
    private double dblSSMModel = 0;
    //-------------------------------------------------------
    // Media Total Cuadrados Debido al Modelo.
    //-------------------------------------------------------
    private double dblMSMModel = 0;
    //-------------------------------------------------------
    // FValue Debido al Modelo.
    //-------------------------------------------------------
    private double dblFValueModel = 0;
    //-------------------------------------------------------
    // PValue Debido al Modelo.
    //-------------------------------------------------------
    private double dblPValueModel = 0;

    //-------------------------------------------------------
    // Suma Total Cuadrados Debido a la Variable Explicativa.
    //-------------------------------------------------------
    private double dblSSMExplicativeVariable = 0;
    //-------------------------------------------------------
    // Media Total Cuadrados Debido a la Variable Explicativa.
    //-------------------------------------------------------
    private double dblMSMExplicativeVariable = 0;

    //-------------------------------------------------------
    // Grados de Libertad Residual.
    //-------------------------------------------------------
    private int intGLResidual = 0;

    //-------------------------------------------------------
    // Grados de Libertad Total.
    //-------------------------------------------------------
    private int intGLTotal = 0;

    //-------------------------------------------------------
    // FValue Debido a la Covariable.
    //-------------------------------------------------------
    private double dblFValueCovariable = 0;
    //-------------------------------------------------------
    // PValue Debido a la Covariable.
    //-------------------------------------------------------
    private double dblPValueCovariable = 0;

    //-------------------------------------------------------
    // FValue Debido a la Variable Explicativa.
    //-------------------------------------------------------
    private double dblFValueExplicativeVariable = 0;
    //-------------------------------------------------------
    // PValue Debido a la Variable Explicativa.
    //-------------------------------------------------------
    private double dblPValueExplicativeVariable = 0;

    //-------------------------------------------------------
    // Parametros correspondientes a La Primera Parte del Analisis.
    //-------------------------------------------------------
    private Matrix STEPONEYMinusDesignMatrixMultiplyvtrB = null;
    /**
     * Residuals and mean-centred answers of the covariate-only model, used by setSST and
     * setSSMCovariable. They are valid only when the step-one flag is true.
     */
    private Matrix STEPONEYMinusDesignMatrixMultiplyvtrBTranspose = null;
    private Matrix STEPONEAnswerDataSubtractAnswerDataAverage = null;
    private Matrix STEPONEAnswerDataSubtractAnswerDataAverageTranspose = null;
    private boolean boolRealizedMatrixOperationsStepOne = false;

    //-------------------------------------------------------
    // Matriz con las Predicciones de 'y'... (usada en las Graficas)
    //-------------------------------------------------------
    private Matrix GraphicDesignMatrixMultiplyB = null;

    //-------------------------------------------------------
    // Parametros correspondientes a La Segunda Parte del Analisis.
    //-------------------------------------------------------
    private Matrix STEPTWOYMinusDesignMatrixMultiplyvtrB = null;
    /**
     * Full-model counterparts. The stored inverse of X'X feeds every standard error below.
     */
    private Matrix STEPTWOYMinusDesignMatrixMultiplyvtrBTranspose = null;
    private Matrix STEPTWOAnswerDataSubtractAnswerDataAverage = null;
    private Matrix STEPTWOAnswerDataSubtractAnswerDataAverageTranspose = null;
    private Matrix STEPTWOInverseDesignMatrixMultiplyDesignMatrixTranspose = null;
    /**
     * Coefficients of the full model in design-column order: intercept, k-1 level indicators,
     * covariate.
     */
    private Matrix B = null;
    private boolean boolRealizedMatrixOperationsStepTwo = false;

    //-------------------------------------------------------
    // Parametros correspondientes al Calculo de Intervalos de Confianza Entre
    // la Media de Cada Elementos Yi.
    //-------------------------------------------------------
    // Vectores L.
    private Vector vtrTotalLVectorsAverageIC = null;
    // Media de los Valores de la Covariable.
    private double dblMeanValueCovariable = 0.0;
    // Numero de Elementos por cada Elementos Yi.
    private Vector vtrNumberElementsYi = null;
    // Media de Cada Elementos Yi.
    private Vector vtrAverageElementsYiAverageIC = null;
    // Error Estandar de Cada Elementos Yi.
    private Vector vtrStandarErrorElementsYiAverageIC = null;
    // Limites de los Intervalos de confianza de Cada Elementos Yi.
    private Vector vtrLimitsICElementsYiAverageIC = null;

    //-------------------------------------------------------
    // Parametros correspondientes al Calculo de Comparaciones Multiples de
    // Medias de Cada Elementos Yi.
    //-------------------------------------------------------
    // Vectores L.
    private Vector vtrTotalLVectorsMultipleComparison = null;
    // Media de Cada Elementos Yi.
    private Vector vtrAverageElementsYiMultipleComparison = null;
    // Error Estandar de Cada Elementos Yi.
    private Vector vtrStandarErrorElementsYiMultipleComparison = null;
    // Limites de los Intervalos de confianza de Cada Elementos Yi.
    private Vector vtrLimitsICElementsYiMultipleComparison = null;


    //-------------------------------------------------------------------------------------------------------
    // Constructor I.
    //-------------------------------------------------------------------------------------------------------
    public AnovaAnacova( ) {
    }


    //-------------------------------------------------------------------------------------------------------
    // Constructor II.
    //-------------------------------------------------------------------------------------------------------
    /**
     * Declara una clase de Anova/Ancova inicializando los vectores de
     * parametros. A partir de estos datos se calculan todos los los valores
     * de la tabla del Anova/Ancova , y los valores para la comparacion
     * entre todos los elementos Yi.
     * Esta clase es especilamente util para el calculo de las siguientes
     * variables:
     *      - Suma Total de Cuadrados
     *      - Suma de Cuadrados Debido al Error
     *      - Suma de Cuadrados Debido al Modelo
     *      - Suma de Cuadrados Debido a la Variable Explicativa
     *      - Grados de Libertad de Cada Parametro
     *      -
     *      - Media de Cada Elementos Yi
     *      - Error Estandar de Cada Elementos Yi
     *      - Intervalos de Confianza Entre Todos los Elementos Yi
     *      - Comparacion de Medias Entre Todos los Elementos Yi
     * @param vtrCovariable Datos de la covariable.
     * @param vtrExplicativeVariable Datos de la variable explicativa.
     * @param vtrAnswerVariable Datos de la variable a estudio.
     * @param strNameCovariable Nombre variable covariable.
     * @param strNameExplicativeVariable Nombre variable explicativa.
     * @param strNameAnswerVariable Nombre variable a estudio.
     */
    public AnovaAnacova( Vector vtrCovariable,
                         Vector vtrExplicativeVariable,
                         Vector vtrAnswerVariable,
                         String strNameCovariable,
                         String strNameExplicativeVariable,
                         String strNameAnswerVariable ) {

        this.vtrCovariable = vtrCovariable;
        this.vtrExplicativeVariable = vtrExplicativeVariable;
        this.vtrAnswerVariable = vtrAnswerVariable;
        this.strNameCovariable = strNameCovariable;
        this.strNameExplicativeVariable = strNameExplicativeVariable;
        this.strNameAnswerVariable = strNameAnswerVariable;
        // The case count comes from the covariate alone. The explicative and answer vectors are
        // indexed by the same positions, so they must have at least as many elements.
        this.intNVAR = this.vtrCovariable.size( );
        initParameters( );

        // Extraemos los Datos Diferentes de la Variable Explicativa.
        CommonUtilities utils = new CommonUtilities( );
        // The levels are sorted before step two runs, so the indicator columns and the rows of B
        // follow that sorted order. cltLVectorsAverageIC and setNumberElementsYi rely on the same
        // order.
        this.vtrDifferenceDataExplicativeVariable = utils.extractDifferentElements( this.vtrExplicativeVariable );
        // orderData returns the vector that is stored, so the sorted list replaces the unsorted
        // one.
        this.vtrDifferenceDataExplicativeVariable = utils.orderData( this.vtrDifferenceDataExplicativeVariable );

        // Realizo las operaciones de Matrices para la Primera Parte del Análisis.
        this.cltMatrixOperationsStepi( this.STEP_ONE );

        // Realizo las operaciones de Matrices para la Segunda Parte del Análisis.
        this.cltMatrixOperationsStepi( this.STEP_TWO );
    }


    private void initParameters( ){


    }

    
    //-------------------------------------------------------------------------------------------------------
    // Calculamos el numero de elementos de la muestra
    //-------------------------------------------------------------------------------------------------------
  /**
    * Obtiene el número de elementos del estudio.
    * @return Número de elementos del estudio
    */
    private int setNumberOfCases( ) {

        this.intNVAR = vtrCovariable.size( );
        return this.intNVAR;
    }
    /**
      * Optiene el número de elementos del estudio
      */
    public int getNumberOfCases( ) {

        // A count of 0 is treated as not yet computed and is re-read from the covariate size.
        if( this.intNVAR == 0 )
            return setNumberOfCases( );

        return this.intNVAR;
    }


    //-------------------------------------------------------------------------------------------------------
    // Cálculo de la matriz de diseño X. Se crea una matriz en la que el primer elemento de cada fila tiene
    // valor 1 para todos los casos, los n elementos restantes corresponden a m-1 columnas que codifican las m
    // categorías de la variable independiente y otra más correspondiente a la covariable. La ultima columna
    // es la columna correspondiente a la covariable.
    //-------------------------------------------------------------------------------------------------------
  /**
    * Crea la matriz de diseño
    * @param VarDifferentElementsExplicativeVariable Valores distintos de la variable explicativa ordenados
    * @param intNumberOfRows Número de elementos del estudio
    * @param vtrCovariable Valores originales de la covariable.
    * @param vtrExplicativeVariable Valores originales de la variable explicativa.
   */
    private Vector cltDesignMatrix( Vector VarDifferentElementsExplicativeVariable,
                                    int intNumberOfRows,
                                    Vector vtrCovariable,
                                    Vector vtrExplicativeVariable ){
        // Declaracion de variables.
        Vector designMatrix = new Vector( );
        int Tamanyo = 0;
        String Cad1 = "";
        String Cad2 = "";

        // Inicializo variables.
        double dblElement = 0;

        Tamanyo = 0;

        // A null level list gives only the intercept and covariate columns, which is the step-one
        // model. With k levels, only the first k-1 get an indicator column, so the last level in
        // the list is the baseline coded by all zeros. The column order of B follows the order of
        // this list.
        if( VarDifferentElementsExplicativeVariable == null )
            Tamanyo = 0;
        else
            Tamanyo = VarDifferentElementsExplicativeVariable.size( ) - 1;


        for( int i = 0; i < intNumberOfRows; ++i ) {
            designMatrix.addElement( new Vector( ) );
            ( ( Vector )designMatrix.elementAt( i ) ).addElement( new Double( 1 ) );

            // Example with levels [A, B, C] and covariate x: a row with "B" becomes [1, 0, 1, x],
            // and a row with "C" becomes [1, 0, 0, x]. The loop never runs when Tamanyo is 0, so
            // vtrExplicativeVariable may be null in step one.
            for( int j = 0; j < Tamanyo; ++j ){
                Cad1 = ( String )vtrExplicativeVariable.elementAt( i );
                Cad2 = ( String )VarDifferentElementsExplicativeVariable.elementAt( j );

                // The match ignores case, so "a" and "A" fall in the same column. The
                // distinct-level extraction has to treat them the same way, or no row would get
                // the indicator.
                if( Cad1.compareToIgnoreCase( Cad2 ) == 0 )
                    ( ( Vector )designMatrix.elementAt( i ) ).addElement( new Double( 1 ) );
                else
                    ( ( Vector )designMatrix.elementAt( i ) ).addElement( new Double( 0 ) );
            }

            // Every covariate element must be a Double, or this cast throws. The covariate is
            // always the last column, whatever the number of levels.
            dblElement = (Double)vtrCovariable.elementAt( i );
            ( ( Vector )designMatrix.elementAt( i ) ).addElement( new Double( dblElement ) );

        }

        return designMatrix;
    }

    //-------------------------------------------------------------------------------------------------------
    // Con este método se obtendra lo siguiente:
    //      - (Y - X(B)) (donde Y es el Vector de la variable dependiente y X la matriz de diseño).
    //      - (~(Y - X(B))) (donde ~ es el simbolo para la matriz transpuesta)
    //      - Se obtiene el vector B, no es un "simple" vector sino una matriz de resultados de la operación
    //        (X'X)^-1·(X'Y))
    //      - (Y - media(Y)) y su transpuesta.
    //-------------------------------------------------------------------------------------------------------
  /**
    * Realiza las operaciones sobre Matrices.
    * @param intStep Paso ha realizar
   */
    private void cltMatrixOperationsStepi( int intStep ) {
        // Creo el Vector de Vectores de la Matriz de n Datos de Respuesta x 1.
        Vector vtrAnswerDataAverage = null;
        Vector vtrDesignMatrix = null;
        Matrix DesignMatrix = null;
        Hashtable htDesignMatrixTranspose = null;
        Matrix DesignMatrixTranspose = null;
        Hashtable htDesignMatrixTransposeMultiplyDesignMatrix = null;
        Matrix DesignMatrixTransposeMultiplyDesignMatrix = null;
        Hashtable htInverseDesignMatrixMultiplyDesignMatrixTranspose = null;
        Matrix InverseDesignMatrixMultiplyDesignMatrixTranspose = null;
        Hashtable htB = null;
        Matrix STEPONEmtrB = null;
        Matrix AnswerData = null;
        Hashtable htDesignMatrixTransposeMultiplyVarAnswer = null;
        Matrix DesignMatrixTransposeMultiplyVarAnswer = null;
        Hashtable htDesignMatrixMultiplyB = null;
        Matrix DesignMatrixMultiplyB = null;
        Hashtable htYMinusDesignMatrixMultiplyvtrB = null;
        Hashtable htYMinusDesignMatrixMultiplyvtrBTranspose = null;
        Hashtable htAnswerDataSubtractAnswerDataAverage = null;
        Hashtable htAnswerDataSubtractAnswerDataAverageTranspose = null;
        // Declaro la variable donde se almacena el valor actual de la respuesta.
        double dblAnswerValue = 0.0;
        double dblAverageValue = 0.0;
        Vector vtrMeanYi = null;
        double dblMeanY = 0.0;

        // Calculo la MatrizDiseño.
        if( intStep == this.STEP_ONE )
            vtrDesignMatrix = this.cltDesignMatrix( null, this.vtrCovariable.size( ), this.vtrCovariable, null );
        else
            vtrDesignMatrix = this.cltDesignMatrix( this.vtrDifferenceDataExplicativeVariable,
                                                    this.vtrCovariable.size( ),
                                                    this.vtrCovariable,
                                                    this.vtrExplicativeVariable );

        // Crear Matriz, y obtener Matriz Transpuesta.
        DesignMatrix = new Matrix( vtrDesignMatrix );

        // Obtenemos Matriz Transpuesta de la MatrizDiseño.
        htDesignMatrixTranspose = DesignMatrix.transpose( );

        // Each matrix call returns a Hashtable holding "errorStatus" and "result". Every later
        // step runs only when the status equals "NO ERROR", ignoring case. At the first failure
        // the remaining steps are skipped, the fields for this step stay as they were, and the
        // done flag stays false.
        if( ( ( String )htDesignMatrixTranspose.get( new String( "errorStatus" ) ) ).
            compareToIgnoreCase( "NO ERROR" ) == 0 ) {

            // Obtenemos la MatrizDiseño Transpuesta.
            DesignMatrixTranspose = ( Matrix )htDesignMatrixTranspose.get( new String( "result" ) );

            // Multiplicamos MatrizDiseño con MatrizDiseño Transpuesta.
            htDesignMatrixTransposeMultiplyDesignMatrix = DesignMatrixTranspose.multiply( DesignMatrix );

            if( ( ( String )htDesignMatrixTransposeMultiplyDesignMatrix.get( new String( "errorStatus" ) ) ).
                compareToIgnoreCase( "NO ERROR" ) == 0 ) {

                // Obtenemos la MatrizDiseñoTranspose Multiplicado MatrizDiseño.
                DesignMatrixTransposeMultiplyDesignMatrix = ( Matrix )htDesignMatrixTransposeMultiplyDesignMatrix.get( new String( "result" ) );

                // Calculamos la Inversa de MatrizDiseñoTranspose Multiplicado MatrizDiseño.
                htInverseDesignMatrixMultiplyDesignMatrixTranspose = DesignMatrixTransposeMultiplyDesignMatrix.inverse( );


                // A singular X'X stops the chain here. This happens, for example, when a level has
                // no rows or the covariate is constant. The step then counts as not done, and
                // every getter built on it returns 0.
                if( ( ( String )htInverseDesignMatrixMultiplyDesignMatrixTranspose.get( new String( "errorStatus" ) ) ).
                    compareToIgnoreCase( "NO ERROR" ) == 0 ) {

                    // Obtenemos la InversaDeMatrizDiseñoTranspose Multiplicado MatrizDiseño.
                    if( intStep == this.STEP_ONE )
                        InverseDesignMatrixMultiplyDesignMatrixTranspose = ( Matrix )htInverseDesignMatrixMultiplyDesignMatrixTranspose.get( new String( "result" ) );
                    else
                        this.STEPTWOInverseDesignMatrixMultiplyDesignMatrixTranspose = ( Matrix )htInverseDesignMatrixMultiplyDesignMatrixTranspose.get( new String( "result" ) );

                    // Genero una Matriz con la Variable de Respuesta del Estudio: MatrizDatos.
                    AnswerData = new Matrix( this.vtrAnswerVariable );

                    // Multiplicamos MatrizDiseñoTranspose por MatrizDatos.
                    htDesignMatrixTransposeMultiplyVarAnswer = DesignMatrixTranspose.multiply( AnswerData );

                    if( ( ( String )htDesignMatrixTransposeMultiplyVarAnswer.get( new String( "errorStatus" ) ) ).
                        compareToIgnoreCase( "NO ERROR" ) == 0 ) {

                        // Obtenemos la MatrizDiseñoTranspose Multiplicado MatrizDatos.
                        DesignMatrixTransposeMultiplyVarAnswer = ( Matrix )htDesignMatrixTransposeMultiplyVarAnswer.get( new String( "result" ) );

                        // Obtenemos el vector B.
                        if( intStep == this.STEP_ONE )
                            htB = InverseDesignMatrixMultiplyDesignMatrixTranspose.multiply( DesignMatrixTransposeMultiplyVarAnswer );
                        else
                            htB = this.STEPTWOInverseDesignMatrixMultiplyDesignMatrixTranspose.multiply( DesignMatrixTransposeMultiplyVarAnswer );

                        // B = (X'X)^-1 · X'Y. Step one keeps its B and inverse only in locals.
                        // Only the step-two B and inverse are stored, because the means, errors
                        // and comparisons all use the full model.
                        if( ( ( String )htB.get( new String( "errorStatus" ) ) ).
                            compareToIgnoreCase( "NO ERROR" ) == 0 ) {

                            // Guardamos el vector B correspondiente a este paso.
                            if( intStep == this.STEP_ONE )
                                STEPONEmtrB = ( Matrix )htB.get( new String( "result" ) );
                            else
                                this.B = ( Matrix )htB.get( new String( "result" ) );


                            // Multiplica la matriz de diseño X con el vector B que acabamos de
                            // calcular y la resta al vector observado Y.

                            ///////////////////////////////////////////////////////////////////////
                            // X·B -> Valor calculado en cada caso de la VD.
                            ///////////////////////////////////////////////////////////////////////
                            if( intStep == this.STEP_ONE )
                                htDesignMatrixMultiplyB = DesignMatrix.multiply( STEPONEmtrB );
                            else
                                htDesignMatrixMultiplyB = DesignMatrix.multiply( this.B );

                            // X·B holds the fitted values. Step two also keeps them for
                            // getXMultiplyB.
                            if( ( ( String )htDesignMatrixMultiplyB.get( new String( "errorStatus" ) ) ).
                                compareToIgnoreCase( "NO ERROR" ) == 0 ) {

                                // Obtenemos la MatrixDiseño Multiplicada vector B.
                                DesignMatrixMultiplyB = ( Matrix )htDesignMatrixMultiplyB.get( new String( "result" ) );


                                // Me quedo con la ultima parte de las Operaciones de Matrices
                                // calculada en la Segunda Parte del Analisis para calcular las Graficas.
                                if( intStep == this.STEP_TWO )
                                    this.GraphicDesignMatrixMultiplyB = DesignMatrixMultiplyB;


                                ///////////////////////////////////////////////////////////////////////
                                // (y - X·B).
                                ///////////////////////////////////////////////////////////////////////
                                htYMinusDesignMatrixMultiplyvtrB = AnswerData.subtract(DesignMatrixMultiplyB);

                                // The step-two residuals are stored here, so getYMinusXMultiplyB
                                // can return them even if a later step fails.
                                if( ( ( String )htYMinusDesignMatrixMultiplyvtrB.get( new String( "errorStatus" ) ) ).
                                    compareToIgnoreCase( "NO ERROR" ) == 0 ){

                                    // Guardamos la resta correspondiente a este paso.
                                    if( intStep == this.STEP_ONE )
                                        STEPONEYMinusDesignMatrixMultiplyvtrB = ( Matrix )htYMinusDesignMatrixMultiplyvtrB.get( new String( "result" ) );
                                    else
                                        this.STEPTWOYMinusDesignMatrixMultiplyvtrB = ( Matrix )htYMinusDesignMatrixMultiplyvtrB.get( new String( "result" ) );


                                    ///////////////////////////////////////////////////////////////////////
                                    // Obtenemos la matriz transpuesta ~(y - X·B^(donde ^ es B mayuscula)).
                                    ///////////////////////////////////////////////////////////////////////
                                    if( intStep == this.STEP_ONE )
                                        htYMinusDesignMatrixMultiplyvtrBTranspose = STEPONEYMinusDesignMatrixMultiplyvtrB.transpose( );
                                    else
                                        htYMinusDesignMatrixMultiplyvtrBTranspose = this.STEPTWOYMinusDesignMatrixMultiplyvtrB.transpose( );

                                    if( ( ( String )htYMinusDesignMatrixMultiplyvtrBTranspose.get( new String( "errorStatus" ) ) ).
                                        compareToIgnoreCase( "NO ERROR" ) == 0 ){

                                        // Guardamos la transpuesta correspondiente a este paso.
                                        if( intStep == this.STEP_ONE )
                                            STEPONEYMinusDesignMatrixMultiplyvtrBTranspose = ( Matrix )htYMinusDesignMatrixMultiplyvtrBTranspose.get( new String( "result" ) );
                                        else
                                            this.STEPTWOYMinusDesignMatrixMultiplyvtrBTranspose = ( Matrix )htYMinusDesignMatrixMultiplyvtrBTranspose.get( new String( "result" ) );



                                        ///////////////////////////////////////////////////////////////////////
                                        // Obtenemos la Media de la Variable a Estudio y creamos el
                                        // Vector (MatrizDiseño).( Vector de Vectores de la Matriz de
                                        // n Datos de Respuesta x 1 ).
                                        ///////////////////////////////////////////////////////////////////////
                                        dblAnswerValue = 0.0;

                                        // Every answer element is a one-element Vector holding a
                                        // Double, which matches the n×1 layout of AnswerData. An
                                        // empty answer vector gives 0/0, which is NaN.
                                        for( int j = 0; j < this.vtrAnswerVariable.size( ); ++j ){

                                            // Cogemos el valor actual de la respuesta.
                                            dblAnswerValue += ( (Double)( ( Vector )this.vtrAnswerVariable.elementAt( j ) ).
                                            elementAt( 0 ) ).doubleValue( );
                                        }

                                        dblAverageValue = dblAnswerValue / ( double )this.vtrAnswerVariable.size( );

                                        // Creamos el Vector de Vectores de la Matriz de n Datos de
                                        // Respuesta x 1.
                                        vtrAnswerDataAverage = new Vector( );

                                        // The mean is repeated n times to form an n×1 matrix of
                                        // the same shape as AnswerData, so that subtract accepts
                                        // it.
                                        for( int j = 0; j < this.vtrAnswerVariable.size( ); ++j ) {

                                            Vector vtrAux = new Vector( );
                                            vtrAux.addElement( new Double( dblAverageValue ) );
                                            vtrAnswerDataAverage.addElement( new Vector( vtrAux ) );
                                        }

                                        Matrix AnswerDataAverage = new Matrix( vtrAnswerDataAverage );


                                        ///////////////////////////////////////////////////////////////////////
                                        // (y - Y).
                                        ///////////////////////////////////////////////////////////////////////
                                        htAnswerDataSubtractAnswerDataAverage = AnswerData.subtract( AnswerDataAverage );

                                        // y minus the mean does not depend on the design. Step one
                                        // and step two therefore store the same values, and SST
                                        // reads only the step-one copy.
                                        if( ( ( String )htAnswerDataSubtractAnswerDataAverage.get( new String( "errorStatus" ) ) ).
                                            compareToIgnoreCase( "NO ERROR" ) == 0 ) {

                                            // Guardamos la resta correspondiente a este paso.
                                            if( intStep == this.STEP_ONE )
                                                STEPONEAnswerDataSubtractAnswerDataAverage = ( Matrix )htAnswerDataSubtractAnswerDataAverage.get( new String( "result" ) );
                                            else
                                                STEPTWOAnswerDataSubtractAnswerDataAverage = ( Matrix )htAnswerDataSubtractAnswerDataAverage.get( new String( "result" ) );

                                            ///////////////////////////////////////////////////////////////////////
                                            // Obtenemos la matriz transpuesta ~(y - Y).
                                            ///////////////////////////////////////////////////////////////////////
                                            if( intStep == this.STEP_ONE )
                                                htAnswerDataSubtractAnswerDataAverageTranspose =
                                                STEPONEAnswerDataSubtractAnswerDataAverage.transpose( );
                                            else
                                                htAnswerDataSubtractAnswerDataAverageTranspose =
                                                STEPTWOAnswerDataSubtractAnswerDataAverage.transpose( );

                                            if( ( ( String )htAnswerDataSubtractAnswerDataAverageTranspose.get( new String( "errorStatus" ) ) ).
                                                compareToIgnoreCase( "NO ERROR" ) == 0 ) {

                                                // Guardamos la transpuesta correspondiente a este paso.
                                                if( intStep == this.STEP_ONE )
                                                    this.STEPONEAnswerDataSubtractAnswerDataAverageTranspose = ( Matrix )htAnswerDataSubtractAnswerDataAverageTranspose.get( new String( "result" ) );
                                                else
                                                    this.STEPTWOAnswerDataSubtractAnswerDataAverageTranspose = ( Matrix )htAnswerDataSubtractAnswerDataAverageTranspose.get( new String( "result" ) );

                                                // This flag turns true only when every step above
                                                // succeeded. setSST, setSSMCovariable and setSSE
                                                // test it before touching the stored matrices, so a
                                                // partial run never reaches them.
                                                if( intStep == this.STEP_ONE )
                                                    this.boolRealizedMatrixOperationsStepOne = true;
                                                else
                                                    this.boolRealizedMatrixOperationsStepTwo = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    }
                }
            }

        }
    }

    //-------------------------------------------------------------------------------------------------------
    // Suma Total de Cuadrados. Se obtiene sumando los cuadrados de las diferencias entre cada valor
    // observado en cada caso y la media de las observaciones. (SST).
    //-------------------------------------------------------------------------------------------------------
  /**
    * Calcula sialmacena la variable SST.
   */
    private double setSST( ) {
        // Multiplicamos la Matriz ~(y - Y) por (y - Y).
        if( this.boolRealizedMatrixOperationsStepOne ) {
            // SST = (y-ȳ)'(y-ȳ), the (0,0) entry of a 1×1 product. The multiply status is not
            // checked here; this relies on the step-one flag.
            Hashtable htSST = this.STEPONEAnswerDataSubtractAnswerDataAverageTranspose.
            multiply( this.STEPONEAnswerDataSubtractAnswerDataAverage );

            Matrix MtrSST = ( Matrix )htSST.get( new String( "result" ) );

            // Seleccionamos el elemento (0,0) de la Matriz MatrizAnterior.
            // (valor de la Suma de Cuadrados Total).
            this.dblSST = ( ( Double )MtrSST.getValueAt( 0, 0 ) ).doubleValue( );

            return this.dblSST;
        }
        else
            return 0;
    }

  /**
    * Devuelve el valor de la SST
   */
    public double getSST( ) {

        // A cached value of 0 means "not computed". A result that is truly 0, or a failed step
        // that returns 0, is therefore recomputed on every call. All the numeric getters below
        // follow the same rule.
        if( this.dblSST == 0 )
            return setSST( );
        return this.dblSST;
    }

    //-------------------------------------------------------------------------------------------------------
    // Suma de Cuadrados Debido a la Covariable. Se obtiene restando a la Suma Total de Cuadrados la suma
    // de los cuadrados de los residuos del modelo con unicamente la covariable. (SSMCovariable).
    //-------------------------------------------------------------------------------------------------------
  /**
    * Calcula sialmacena la variable SSMCovariable.
   */
    private double setSSMCovariable( ) {
        // Multiplicamos la Matriz Y-X·B^.
        if( this.boolRealizedMatrixOperationsStepOne ) {
            // Residual sum of squares of the covariate-only model. SSMCovariable = SST minus this
            // value. Example: SST = 50 and a step-one residual sum of 30 give 20.
            Hashtable htSSMCovariable = this.STEPONEYMinusDesignMatrixMultiplyvtrBTranspose.
                                        multiply( this.STEPONEYMinusDesignMatrixMultiplyvtrB );

            Matrix MtrSSMCovariable = ( Matrix )htSSMCovariable.get( new String( "result" ) );

            // Seleccionamos el elemento (0,0) de la Matriz MatrizAnterior.
            // (suma de cuadrados de los residuos del primer paso).
            double dblSSMCovariableAuxiliar = ( ( Double )MtrSSMCovariable.getValueAt( 0, 0 ) ).doubleValue( );

            // Realizamos el calculo: (SSTotal - SSMAuxiliar).
            this.dblSSMCovariable = this.getSST( ) - dblSSMCovariableAuxiliar;

            return this.dblSSMCovariable;
        }
        else
            return 0;
    }

  /**
    * Devuelve el valor SSMCovariable
   */
    public double getSSMCovariable( ) {
        
        // With the zero sentinel, a covariate that explains nothing is recomputed on each call.
        if( this.dblSSMCovariable == 0 )
            this.dblSSMCovariable = setSSMCovariable( );
            
        return this.dblSSMCovariable;
    }


    //-------------------------------------------------------------------------------------------------------
    // Media de Cuadrados Debido a la Covariable. (MSM-Covariable).
    //      - Se calcula MSMCovariable=SSMCovariable/GLCovariable, pero en este caso el GLCovariable vale 1,
    //        (una unica variable), por tanto -> MSMCovariable=SSMCovariable.
    //-------------------------------------------------------------------------------------------------------
  /**
    * Calcula sialmacena la variable MSMCovariable.
   */
    private double setMSMCovariable( ) {

        // The covariate has 1 degree of freedom, so its mean square equals its sum of squares.
        this.dblMSMCovariable = this.getSSMCovariable( );

        return this.dblMSMCovariable;
    }

  /**
    * Devuelve el valor MSMCovariable
   */
    public double getMSMCovariable( ) {

        if( this.dblMSMCovariable == 0 )
            return setMSMCovariable( );
        return this.dblMSMCovariable;
    }


    //-------------------------------------------------------------------------------------------------------
    // Grados de Libertad Totales. Numero de casos menos 1. (GLTotal).
    //-------------------------------------------------------------------------------------------------------
  /**
    * Calcula sialmacena la variable GLTotal.
   */
    private int setGLTotal( ) {
        CommonUtilities utils = new CommonUtilities( );
        int intNumberOfElements = 0;

        intNumberOfElements = this.getNumberOfCases( );

        // Example: 12 cases give 11. An empty sample gives -1.
        this.intGLTotal = intNumberOfElements - 1;

        return this.intGLTotal;
    }

  /**
    * Devuelve el valor GLTotal
   */
    public int getGLTotal( ) {

        if( this.intGLTotal == 0 )
            return setGLTotal( );

        return this.intGLTotal;
    }


    //-------------------------------------------------------------------------------------------------------
    // Grados de Libertad Residuales. Se obtiene restanto al total de grados de libertad, la suma de los
    // grados de libertad de la covariable sumado a los de la variable explicativa (1 por defecto).
    // (GLResidual).
    //-------------------------------------------------------------------------------------------------------
  /**
    * Calcula sialmacena la variable GLResidual.
   */
    private int setGLResidual( ) {
        CommonUtilities utils = new CommonUtilities( );
        int intNumberOfElements = 0;
        int intGLExplicativeVariable = 0;

        intNumberOfElements = this.getNumberOfCases( );

        // The residual degrees of freedom subtract 1, then another 1, then k-1 from n. Example: n
        // = 12 and k = 3 give 8, the same denominator setMSE uses.
        intGLExplicativeVariable = this.getGLExplicativeVariable( );

        // La segunda variable independiente es la covariable (cuanti), por tanto GLCovariable vale 1.
        this.intGLResidual = intNumberOfElements - 1 /*COVARIABLE*/ - 1 /*1, es el valor de las interaccion*/ - intGLExplicativeVariable;

        return this.intGLResidual;
    }

  /**
    * Devuelve el valor GLResidual
   */
    public int getGLResidual( ) {

        if( this.intGLResidual == 0 )
            return setGLResidual( );

        return this.intGLResidual;
    }


    //-------------------------------------------------------------------------------------------------------
    // Grados de Libertad de la Variable Explicativa. El valor será (número de modalidades) - 1.
    // (GLExplicativeVariable).
    //-------------------------------------------------------------------------------------------------------
  /**
    * Calcula sialmacena la variable GLExplicativeVariable.
   */
    private int setGLExplicativeVariable( ) {

        CommonUtilities util = new CommonUtilities( );

        // Obtenemos los Datos Diferentes de la Variable Explicativa.
        this.vtrDifferenceDataExplicativeVariable = util.orderData( util.extractDifferentElements( this.vtrExplicativeVariable ) );

        // k distinct levels give k-1. A single level gives 0, which the zero sentinel then
        // recomputes on every call.
        this.intGLExplicativeVariable = this.vtrDifferenceDataExplicativeVariable.size( ) - 1;

        return this.intGLExplicativeVariable;
    }

  /**
    * Devuelve el valor GLExplicativeVariable
   */
    public int getGLExplicativeVariable( ) {

        if( this.intGLExplicativeVariable == 0 )
            return setGLExplicativeVariable( );

        return this.intGLExplicativeVariable;
    }


    //-------------------------------------------------------------------------------------------------------
    // Error Total de la Suma de Cuadrados. La variación debida a las diferencias entre cada valor
    // observado en cada caso y calculada para cada modalidad del factor. (SSE).
    //-------------------------------------------------------------------------------------------------------
  /**
    * Calcula sialmacena la variable SSE.
   */
    private double setSSE( ) {
        // Multiplicamos la Matriz Y-X·B^.
        if( this.boolRealizedMatrixOperationsStepTwo ) {
            // SSE = (y-XB)'(y-XB) of the full model. Example: 16.
            Hashtable htSSE = this.STEPTWOYMinusDesignMatrixMultiplyvtrBTranspose.
                                  multiply( this.STEPTWOYMinusDesignMatrixMultiplyvtrB );

            Matrix MtrSSE = ( Matrix )htSSE.get( new String( "result" ) );

            // Seleccionamos el elemento (0,0) de la Matriz MatrizAnterior.
            // (valor de la Suma de Cuadrados del Error).
            this.dblSSE = ( ( Double )MtrSSE.getValueAt( 0, 0 ) ).doubleValue( );

            return this.dblSSE;
        }
        else
            return 0;
    }

  /**
    * Devuelve el valor SSE
   */
    public double getSSE( ) {

        if( this.dblSSE == 0 )
            return setSSE( );
        return this.dblSSE;
    }


    //-------------------------------------------------------------------------------------------------------
    // Media del Error. Se calcula dividiendo al valor de la suma total de los cuadrados de los errores
    // (SSE), por los grados de libertad totales menos la suma de los grados de libertad de la covariable y
    // los de la variable explicativa (MSE).
    //-------------------------------------------------------------------------------------------------------
  /**
    * Calcula sialmacena la variable MSE.
   */
    private double setMSE( ) {
        double dblSSE = this.getSSE( );
        int intGLExplicativeVariable = this.getGLExplicativeVariable( );
        int intNumberOfCases = this.getNumberOfCases( );
        // The denominator is n-1-(k-1)-1. Example: n = 12 and k = 3 give 8, so SSE 16 yields MSE
        // 2. A zero denominator gives MSE 0 rather than a division by zero, and the sentinel then
        // recomputes it on every call.
        int intDenominator = this.intNVAR - 1 - intGLExplicativeVariable - 1;

        // En el caso de que el resultado sea invalido (division / 0) el MSE valdra 0.
        if( intDenominator == 0 )
            this.dblMSE = 0;
        else
            this.dblMSE = dblSSE / ( new Double( intDenominator ) ).doubleValue( );

        return this.dblMSE;
    }

  /**
    * Devuelve el valor MSE
   */
    public double getMSE( ) {

        if( this.dblMSE == 0 )
            return setMSE( );
        return this.dblMSE;
    }


    //-------------------------------------------------------------------------------------------------------
    // Suma de Cuadrados Debido al Modelo. Valor de la deviación que explica el modelo (SSM).
    //-------------------------------------------------------------------------------------------------------
  /**
    * Calcula sialmacena la variable SSMModel.
   */
    private double setSSMModel( ) {

        double dblSST = 0.0;
        double dblSSE = 0.0;

        dblSST = this.getSST( );
        dblSSE = this.getSSE( );

        // SSM = SST - SSE. Example: 50 - 16 = 34.
        this.dblSSMModel = dblSST - dblSSE;

        return this.dblSSMModel;
    }

  /**
    * Devuelve el valor SSMModel
   */
    public double getSSMModel( ) {

        if( this.dblSSMModel == 0 )
            return setSSMModel( );
        return this.dblSSMModel;
    }


    //-------------------------------------------------------------------------------------------------------
    // Media de Cuadrados Debido al Modelo. Valor de la deviación que explica el modelo,
    // dividida por los grados de libertad del modelo (MSMModel).
    //-------------------------------------------------------------------------------------------------------
  /**
    * Calcula sialmacena la variable MSMModel.
   */
    private double setMSMModel( ) {

        // Divides by k, that is k-1 level degrees of freedom plus 1 for the covariate. Example: 34
        // / 3 ≈ 11.33.
        double dblQoutient = 0.0;

        // El cociente sera igual a los grados de libertad de la variable explicativa mas
        // 1 grado de libertad de la covariable.
        dblQoutient = this.getGLExplicativeVariable( ) + 1;

        double dblSSMModel = this.getSSMModel( );

        this.dblMSMModel = dblSSMModel / dblQoutient;

        return this.dblMSMModel;
    }

  /**
    * Devuelve el valor MSMModel
   */
    public double getMSMModel( ) {

        if( this.dblMSMModel == 0 )
            return setMSMModel( );
        return this.dblMSMModel;
    }


    //-------------------------------------------------------------------------------------------------------
    // FValue Debido al Modelo. Es el resultado de:
    //      FValueModel=MSMModel/MSE.
    //-------------------------------------------------------------------------------------------------------
  /**
    * Calcula sialmacena la variable FValueModel.
   */
    private double setFValueModel( ) {

        double dblMSMModel = this.getMSMModel( );
        // MSE is not tested for 0 here. A zero MSE makes the double division yield Infinity or NaN
        // instead of throwing. Example: 11.33 / 2 ≈ 5.67.
        double dblMSE = this.getMSE( );

        // El valor de la interaccion {MSM/MSE}
        // en realidad es (((n-p)*R*(~R))/((q-1)*((y - X*B)*(~(y - X*B))))).
        this.dblFValueModel = dblMSMModel / dblMSE;

        return this.dblFValueModel;
    }

  /**
    * Devuelve el valor FValueModel
   */
    public double getFValueModel( ) {

        if( this.dblFValueModel == 0 )
            return setFValueModel( );
        return this.dblFValueModel;
    }


    //-------------------------------------------------------------------------------------------------------
    // PValue Debido al Modelo. Resultado de comparar el valor FValueModel con la distribucion FSnedecor
    // con los grados de libertad de la Variable Explicativa mas 1 de la covariable en el numerador y
    // (numero de casos - 1 - GLExplicativeVariable - 1) en el denominador.
    //-------------------------------------------------------------------------------------------------------
  /**
    * Calcula sialmacena la variable PValueModel.
   */
    private double setPValueModel( ){

        double dblFValueModel = this.getFValueModel( );
        int intGLExplicativeVariable = this.getGLExplicativeVariable( );
        int intGLTotal = this.getNumberOfCases( );

        Distributions testResultVariable = new Distributions( );

        // Degrees of freedom passed: numerator k, denominator n-1-(k-1)-1. This is the same
        // denominator setMSE uses.
        this.dblPValueModel = testResultVariable.FSnedecorUnilatRight( intGLExplicativeVariable + 1,
                                                                       intGLTotal - 1 - intGLExplicativeVariable - 1,
                                                                       dblFValueModel );

        return this.dblPValueModel;
    }

  /**
    * Devuelve el valor PValueModel
   */
    public double getPValueModel( ) {

        if( this.dblPValueModel == 0 )
            return setPValueModel( );
        return this.dblPValueModel;
    }


    //-------------------------------------------------------------------------------------------------------
    // Suma de Cuadrados Debido a la Variable Explicativa. Se obtiene restando a la Suma de Cuadrados
    // Debido al Modelo la Suma de Cuadrados Debido a la Covariable.
    //-------------------------------------------------------------------------------------------------------
  /**
    * Calcula sialmacena la variable SSMExplicativeVariable.
   */
    private double setSSMExplicativeVariable( ) {
        double dblSSMModel = 0.0;
        double dblSSMCovariable = 0.0;

        dblSSMModel = this.getSSMModel( );
        dblSSMCovariable = this.getSSMCovariable( );

        // Example: SSM 34 minus SSMCovariable 20 gives 14 for the factor. With k = 3 the mean
        // square is 7, and with MSE 2 the F value is 3.5.
        this.dblSSMExplicativeVariable = dblSSMModel - dblSSMCovariable;

        return this.dblSSMExplicativeVariable;
    }

  /**
    * Devuelve el valor SSMExplicativeVariable
   */
    public double getSSMExplicativeVariable( ) {
        
        if( this.dblSSMExplicativeVariable == 0 )
            return this.setSSMExplicativeVariable( );
            
        return this.dblSSMExplicativeVariable;
    }


    //-------------------------------------------------------------------------------------------------------
    // Media de Cuadrados Debido a la Variable Explicativa. Se obtiene dividiendo el resultado de restar la
    // SSM Debido a la Covariable a la SSM Debido al Modelo, divido por los grados de libertad de Debido a
    // la Variable Explicativa.
    //-------------------------------------------------------------------------------------------------------
  /**
    * Calcula sialmacena la variable MSMExplicativeVariable.
   */
    private double setMSMExplicativeVariable( ) {

        double dblQoutient = 0.0;
        double dblSSMExplicativeVariable = 0.0;

        // El cociente sera igual a los grados de libertad de la variable explicativa.
        dblQoutient = this.getGLExplicativeVariable( );

        // A single level has 0 degrees of freedom, so the mean square is set to 0 instead of
        // dividing.
        if( dblQoutient == 0 )
            this.dblMSMExplicativeVariable = 0;
        else {
            dblSSMExplicativeVariable = this.getSSMExplicativeVariable( );
            this.dblMSMExplicativeVariable = dblSSMExplicativeVariable / dblQoutient;
        }

        return this.dblMSMExplicativeVariable;
    }

  /**
    * Devuelve el valor MSMExplicativeVariable
   */
    public double getMSMExplicativeVariable( ) {

        if( this.dblMSMExplicativeVariable == 0 )
            return this.setMSMExplicativeVariable( );
        return this.dblMSMExplicativeVariable;
    }


    //-------------------------------------------------------------------------------------------------------
    // FValue de la Covariable. El valor de la covariable se obtiene dividiendo la Media de Cuadrados Debido
    // a la Covariable entre la Media Total de Cuadrados.
    //-------------------------------------------------------------------------------------------------------
  /**
    * Calcula sialmacena la variable FValueCovariable.
   */
    private double setFValueCovariable( ) {

        double dblMSMCovariable = this.getMSMCovariable( );
        double dblMSE = this.getMSE( );

        // getMSE has just stored its result in this.dblMSE, so testing the field or the local
        // gives the same answer. A zero MSE yields F = 0.
        if( this.dblMSE == 0 )
            this.dblFValueCovariable = 0;
        else
            this.dblFValueCovariable = dblMSMCovariable / dblMSE;

        return this.dblFValueCovariable;
    }

  /**
    * Devuelve el valor FValueCovariable
   */
    public double getFValueCovariable( ) {

        if( this.dblFValueCovariable == 0 )
            return this.setFValueCovariable( );
        return this.dblFValueCovariable;
    }


    //-------------------------------------------------------------------------------------------------------
    // FValue de la Variable Explicativa. El valor del MSM-ExplicativeVariable se obtiene dividiendo la Media
    // de Cuadrados Debido a la Variable Explicava entre la Media Total de Cuadrados.
    //-------------------------------------------------------------------------------------------------------
  /**
    * Calcula sialmacena la variable FValueExplicativeVariable.
   */
    private double setFValueExplicativeVariable( ) {

        double dblMSMExplicativeVariable = this.getMSMExplicativeVariable( );
        double dblMSE = this.getMSE( );

        if( this.dblMSE == 0 )
            this.dblFValueExplicativeVariable = 0;
        else
            this.dblFValueExplicativeVariable = dblMSMExplicativeVariable / dblMSE;

        return this.dblFValueExplicativeVariable;
    }

  /**
    * Devuelve el valor FValueExplicativeVariable
   */
    public double getFValueExplicativeVariable( ) {

        if( this.dblFValueExplicativeVariable == 0 )
            return setFValueExplicativeVariable( );
        return this.dblFValueExplicativeVariable;
    }


    //-------------------------------------------------------------------------------------------------------
    // PValue de la Covariable. PValue se obtiene comparando el FValueCovariable con la distribucion FSnedecor
    // con 1 grado de libertad en el numerador y, en el denominador, el total de casos de la muestra
    // menos 1, menos los grados de libertad de la variable explicativa y menos 1 por la covariable.
    //-------------------------------------------------------------------------------------------------------
  /**
    * Calcula sialmacena la variable PValueCovariable.
   */
    private double setPValueCovariable( ){

        double dblFValueCovariable = this.getFValueCovariable( );
        int intGLExplicativeVariable = this.getGLExplicativeVariable( );
        int intGLTotal = this.getNumberOfCases( );

        Distributions testResultVariable = new Distributions( );

        // The numerator uses 1 degree of freedom for the covariate. The denominator matches the
        // one used for MSE.
        this.dblPValueCovariable = testResultVariable.FSnedecorUnilatRight( 1,  // 1 grado de libertad de la Covariable.
                                                                            intGLTotal - 1 - intGLExplicativeVariable - 1,
                                                                            dblFValueCovariable );

        return this.dblPValueCovariable;
    }

  /**
    * Devuelve el valor PValueCovariable
   */
    public double getPValueCovariable( ) {

        if( this.dblPValueCovariable == 0 )
            return setPValueCovariable( );
        return this.dblPValueCovariable;
    }


    //-------------------------------------------------------------------------------------------------------
    // PValue de la Variable Explicativa. PValue se obtiene comparando el valor FValueExplicativeVariable con
    // la distribucion FSnedecor con los grados de libertad de la variable explicativa en el <<numerador>> y,
    // en el <<denominador>>, el total de casos de la muestra menos 1, menos los grados de libertad de la
    // variable explicativa y menos 1 por la covariable.
    //-------------------------------------------------------------------------------------------------------
  /**
    * Calcula sialmacena la variable PValueExplicativeVariable.
   */
    private double setPValueExplicativeVariable( ){

        double dblFValueExplicativeVariable = this.getFValueExplicativeVariable( );
        int intGLExplicativeVariable = this.getGLExplicativeVariable( );
        int intGLTotal = this.getNumberOfCases( );

        Distributions testResultVariable = new Distributions( );

        this.dblPValueExplicativeVariable = testResultVariable.FSnedecorUnilatRight( intGLExplicativeVariable,
                                                                                     intGLTotal - 1 - intGLExplicativeVariable - 1,
                                                                                     dblFValueExplicativeVariable );

        return this.dblPValueExplicativeVariable;
    }

  /**
    * Devuelve el valor PValueExplicativeVariable
   */
    public double getPValueExplicativeVariable( ) {

        if( this.dblPValueExplicativeVariable == 0 )
            return setPValueExplicativeVariable( );
        return this.dblPValueExplicativeVariable;
    }


    //-------------------------------------------------------------------------------------------------------
    // Funcion que obtiene la media del vector de la CoVariable (covariable).
    //-------------------------------------------------------------------------------------------------------
  /**
    * Calcula y almacena la media de la covariable.
    @param vtrCovariable Datos de la covariable.
   */
    private double getMeanValuevtrCovariable( Vector vtrCovariable ) {
        // Starts at 1 so that a null vector skips the loop and the mean becomes 1. An empty but
        // non-null vector gives 0/0, which is NaN.
        int intNumberElements = 1;
        double dblAdds = 0;
        double dblActualElement = 0;

        if( vtrCovariable != null ) {

            intNumberElements = vtrCovariable.size( );

            for( int i = 0; i < intNumberElements; ++i ) {
                dblActualElement = ( (Double)vtrCovariable.elementAt( i ) ).doubleValue( );
                dblAdds += dblActualElement;
            }

            // This also caches the mean in dblMeanValueCovariable as a side effect.
            this.dblMeanValueCovariable = dblAdds/( new Double( intNumberElements ) ).doubleValue( );
        }
        else
            this.dblMeanValueCovariable = 1;

        return this.dblMeanValueCovariable;
    }


    //-------------------------------------------------------------------------------------------------------
    // Funcion que calcula los vectores correspondientes para calcular los LVectors correspondientes para
    // calcular la media de cada uno de los elementos Yi.
    //-------------------------------------------------------------------------------------------------------
  /**
    * Calcula los vectores L para realizar los intervalos de confianza.
   */
    public void cltLVectorsAverageIC( Vector vtrDistinctExplicative ) {
        // Must run before getAverageYiAverageIC, getStandarErrorYiAverageIC and
        // cltLVectorsMultipleComparison, because they read this field directly and fail on null.
        // The argument must hold the same distinct levels, in the same count, that built the
        // step-two design matrix. Otherwise the L vectors do not match the rows of B.
        this.vtrTotalLVectorsAverageIC = new Vector( );
        // El tamaño de los vectores lleva implicito el numero de columnas para los
        // vectores de la matriz de los datos de la muestra y el segundo valor correspondiente a la covariable.
        Vector vtrLVector = null;
        double dblMeanValuevtrCovariable = 0.0;

        dblMeanValuevtrCovariable = this.getMeanValuevtrCovariable( this.vtrCovariable );

        // Builds k+1 vectors for k levels, each of length k+1: intercept, k-1 indicator slots and
        // the covariate slot, matching the rows of B. Row 0 spreads 1/k over the indicators. Rows
        // 1..k-1 put a 1 at position i, which selects level i-1. Row k has no indicator, which
        // selects the last (reference) level. So row i+1 always corresponds to level i.
        for( int i = 0; i < vtrDistinctExplicative.size( ) + 1; ++i ) {

            vtrLVector = new Vector( );
            vtrLVector.addElement( new Double( 1 ) );

            // Worked example with k = 3 and a covariate mean of 5: [1, 1/3, 1/3, 5], [1, 1, 0, 5],
            // [1, 0, 1, 5] and [1, 0, 0, 5]. The covariate slot holds the mean, so every estimate
            // is taken at the average covariate value.
            for( int j = 1; j <= vtrDistinctExplicative.size( )-1; ++j ) {

                // Contraste de Hipotesis correspondiente a mu1==mu2==mu3==...==muR.
                if( i == 0 )
                    vtrLVector.addElement( new Double( ( (double)1 )/( (double)vtrDistinctExplicative.size( ) ) ) );
                // Contraste de Hipotesis correspondiente a muR != 0 (media de cada una de la modalidades del factor).
                else if( i == j )
                    vtrLVector.addElement( new Double( 1 ) );
                else
                    vtrLVector.addElement( new Double( 0 ) );
            }

            // Agrego el valor de la constante introducido por la covariable (media).
            vtrLVector.addElement( new Double( dblMeanValuevtrCovariable ) );

            this.vtrTotalLVectorsAverageIC.addElement( vtrLVector );
        }
    }



    //-------------------------------------------------------------------------------------------------------
    // Funcion que calcula el numero de elementos Yi.
    //-------------------------------------------------------------------------------------------------------
  /**
    * Obtiene el número de elementos para cada uno de los elementos Yi
   */
    private Vector setNumberElementsYi( ) {
        // El numero de elementos por cada Yi sera equivalente al numero de valores iguales
        // que hay por cada uno de los elementos del vector de la Variable Explicativa para el valor Yi (i).
        // Ademas, se añadira en primer lugar el numero de elementos totales del vector de la CoVariable.
        Vector vtrResult = new Vector( );
        String cadBusqueda = null;
        String cadBuscada = null;
        int contActual = 0;

        // Añado en la primera posicion del vector el numero de CoVariables.
        vtrResult.addElement( new Integer( this.getNumberOfCases( ) ) );

        // Result layout: index 0 holds the total case count, and index i+1 holds the count for
        // level i in list order. Example: levels [A, B] over rows A, a, B give [3, 2, 1], because
        // matching ignores case.
        for( int i = 0; i < this.vtrDifferenceDataExplicativeVariable.size( ); ++i ) {

            contActual = 0;

            for( int j = 0; j < this.vtrExplicativeVariable.size( ); ++j ) {

                cadBusqueda =  ( String )this.vtrDifferenceDataExplicativeVariable.elementAt( i );
                cadBuscada = ( String )this.vtrExplicativeVariable.elementAt( j );

                if( cadBusqueda.compareToIgnoreCase( cadBuscada ) == 0 )
                    contActual++;
            }

            // Almaceno los elementos con valor i encontrados en el vector de la Variable Explicativa.
            vtrResult.addElement( new Integer( contActual ) );
        }

        return vtrResult;
    }

  /**
    * Obtiene el número de elementos para cada uno de los elementos Yi
   */
    public Vector getNumberElementsYi( ) {
        if( this.vtrNumberElementsYi == null )
            this.vtrNumberElementsYi = this.setNumberElementsYi( );

        return this.vtrNumberElementsYi;
    }


    //-------------------------------------------------------------------------------------------------------
    // Función que calcula la media de cada uno de los elementos Yi.
    //-------------------------------------------------------------------------------------------------------
  /**
    * Obtiene la media para cada uno de los elementos Yi
   */
    private Vector setAverageYiAverageIC( ) {
        Vector vtrResult = null;
        int tamanyo = 0;
        Matrix vtrLActual = null;
        Hashtable htvtrLActualTranspose = null;
        Matrix vtrLActualTranspose = null;
        Hashtable htvtrLActualTransposeB = null;
        Matrix mtrvtrLActualTransposeB = null;
        double averagevtrLActualTransposeB = 0.0;

        vtrResult = new Vector( );

        // Each estimate is L·B, taken from the (0,0) entry of the product. Index 0 is the row-0
        // (averaged) estimate, and index i+1 is the adjusted mean of level i.
        tamanyo = this.vtrTotalLVectorsAverageIC.size( );

        for( int i = 0; i < tamanyo; ++i ) {

            // Obtengo la matriz correspondiente al vector Actual de L's.
            vtrLActual = new Matrix( ( Vector )this.vtrTotalLVectorsAverageIC.elementAt( i ) );

            // Obtengo la matriz Transpuesta de vtrLActual.
            htvtrLActualTranspose = vtrLActual.transpose( );
            vtrLActualTranspose = ( Matrix ) htvtrLActualTranspose.get( new String( "result" ) );

            //--> Multiplico la transpuesta de vtrLActual por B.
            htvtrLActualTransposeB = vtrLActualTranspose.multiply( this.B );

            // A failed product adds nothing to the result. The remaining entries then shift one
            // place and no longer line up with their L vectors.
            if( ( ( String )htvtrLActualTransposeB.get( new String( "errorStatus" ) ) ).
            compareToIgnoreCase( "NO ERROR" ) == 0 ) {

                mtrvtrLActualTransposeB = ( Matrix )htvtrLActualTransposeB.get( new String( "result" ) );

                averagevtrLActualTransposeB = ( ( Double )mtrvtrLActualTransposeB.getValueAt( 0, 0 ) ).doubleValue( );

                vtrResult.addElement( new Double( averagevtrLActualTransposeB ) );
            }
        }

        return vtrResult;
    }

  /**
    * Obtiene la media para cada uno de los elementos Yi
   */
    public Vector getAverageYiAverageIC( ) {
        if( this.vtrAverageElementsYiAverageIC == null )
            this.vtrAverageElementsYiAverageIC = this.setAverageYiAverageIC( );

        return this.vtrAverageElementsYiAverageIC;
    }


    //-------------------------------------------------------------------------------------------------------
    // Funcion que calcula el error standar para una Yi (la i-esima).
    //-------------------------------------------------------------------------------------------------------
  /**
    * Obtiene el error standar para cada uno de los elementos Yi
   */
    private Vector setStandarErrorYiAverageIC( ) {
        Vector vtrResult = new Vector( );
        int tamanyo = 0;
        Matrix mtrVarActuali = null;
        Hashtable htVarActualiTranspose = null;
        Matrix mtrVarActualiTranspose = null;
        Matrix mtrMSEVarActuali = null;
        Hashtable htMSEVarActualiIxpx = null;
        Matrix mtrMSEVarActualiIxpx = null;
        Hashtable htMSEVarActualiIxpxVarActualiTranspose = null;
        Matrix mtrMSEVarActualiIxpxVarActualiTranspose = null;
        double dblStandarErrorVarActualI = 0.0;


        // Writes the MSE into the field, which also fills the cache.
        this.dblMSE = this.getMSE( );

        // Only rows 1..k of the L vectors are used, so index i of the result matches index i+1 of
        // the averages. Row 0 gets no standard error.
        tamanyo = this.vtrDifferenceDataExplicativeVariable.size( );

        for( int i = 0; i < tamanyo; ++i ) {

            // Obtengo la matriz correspondiente al vector Actual de L's.
            mtrVarActuali = new Matrix( ( Vector )this.vtrTotalLVectorsAverageIC.elementAt( i+1 ) );

            // Obtengo la matriz Transpuesta de mtrVarActuali.
            htVarActualiTranspose = mtrVarActuali.transpose( );
            mtrVarActualiTranspose = ( Matrix ) htVarActualiTranspose.get( new String( "result" ) );

            //--> Multiplico la transpuesta de mtrVarActuali por el MSE.
            mtrMSEVarActuali = mtrVarActualiTranspose.multiplyByValue( this.dblMSE );


            //--> Multiplico mtrMSEVarActuali por la Inversa de (D'D)-
            htMSEVarActualiIxpx = mtrMSEVarActuali.multiply( this.STEPTWOInverseDesignMatrixMultiplyDesignMatrixTranspose );

            if( ( ( String )htMSEVarActualiIxpx.get( new String( "errorStatus" ) ) ).
            compareToIgnoreCase( "NO ERROR" ) == 0 ) {

                mtrMSEVarActualiIxpx = ( Matrix )htMSEVarActualiIxpx.get( new String( "result" ) );


                // Multiplico mtrMSEVarActualiIxpx por mtrVarActuali.
                htMSEVarActualiIxpxVarActualiTranspose = mtrMSEVarActualiIxpx.multiply( mtrVarActuali );

                if( ( ( String )htMSEVarActualiIxpxVarActualiTranspose.get( new String( "errorStatus" ) ) ).
                compareToIgnoreCase( "NO ERROR" ) == 0 ) {

                    mtrMSEVarActualiIxpxVarActualiTranspose = ( Matrix )htMSEVarActualiIxpxVarActualiTranspose.get( new String( "result" ) );

                    // SE = sqrt(MSE · L'(X'X)^-1 L). Example: MSE 2 and a quadratic form of 0.5
                    // give SE 1. A negative product from rounding would give NaN.
                    dblStandarErrorVarActualI = ( ( Double )mtrMSEVarActualiIxpxVarActualiTranspose.getValueAt( 0, 0 ) ).doubleValue( );

                    dblStandarErrorVarActualI = Math.sqrt( dblStandarErrorVarActualI );

                    vtrResult.addElement( new Double( dblStandarErrorVarActualI ) );
                }
            }
        }

        return vtrResult;
    }

  /**
    * Obtiene el error standar para cada uno de los elementos Yi
   */
    public Vector getStandarErrorYiAverageIC( ) {
        if( this.vtrStandarErrorElementsYiAverageIC == null )
            this.vtrStandarErrorElementsYiAverageIC = this.setStandarErrorYiAverageIC( );

        return this.vtrStandarErrorElementsYiAverageIC;
    }


    //-------------------------------------------------------------------------------------------------------
    // Función que calcula los límites para 1 alfa del intervalo de confianza para la media de cada elemento Yi.
    //-------------------------------------------------------------------------------------------------------
  /**
    * Obtiene los limítes de los vectores de confianza para cada una de las componentes de cada uno
    * de los elementos Yi.
    * @param intTestSelected Corrector.
    * @param dblStatistic Valor del estadistico.
   */
    private Vector setICLimitsYiAverageIC( int intTestSelected, double dblStatistic ) {
        Vector vtrResult = new Vector( );
        double dblStandarErrori = 0.0;
        double dblAveragei = 0.0;
        double dblLowerLimitVari = 0.0;
        double dblUpperLimitVari = 0.0;
        int tamanyo = 0;
        // This reads the cached averages and standard errors directly, so getAverageYiAverageIC
        // and getStandarErrorYiAverageIC must have run first. Each entry of the result is a
        // two-element Vector [lower, upper] for level i.
        tamanyo = this.vtrDifferenceDataExplicativeVariable.size( );

        for( int i = 0; i < tamanyo; ++i ) {

            Vector vtrResultElementi = new Vector( );

            // Obtengo los Errores Standar calculados anteriormente.
            dblStandarErrori = ( (Double)this.vtrStandarErrorElementsYiAverageIC.elementAt( i ) ).doubleValue( );

            // Calculo las Medias para cada una de los elementos Yi.
            dblAveragei = ( (Double)this.vtrAverageElementsYiAverageIC.elementAt( i + 1 ) ).doubleValue( );

            // Half-width multipliers: IC and TUKEY multiply by the statistic. LSD and BONFERRONI
            // multiply by its square root. SCHEFFE multiplies by sqrt(statistic·k). NONE and EE
            // leave the SE unscaled.
            if( intTestSelected == this.IC )
                dblStandarErrori *= dblStatistic;

            else if( intTestSelected == this.IC_LSD )
                dblStandarErrori *= Math.sqrt( dblStatistic );

            else if( intTestSelected == this.IC_BONFERRONI )
                dblStandarErrori *= Math.sqrt( dblStatistic );

            else if( intTestSelected == this.IC_TUKEY )
                dblStandarErrori *= dblStatistic;

            else if( intTestSelected == this.IC_SCHEFFE )
                dblStandarErrori *= Math.sqrt( dblStatistic * tamanyo );

            // Tukey also scales by sqrt(0.5). Example: mean 10, SE 2 and statistic 3.5 give a
            // half-width of about 4.95, so [5.05, 14.95]. With IC and statistic 2 the interval is
            // [6, 14].
            if( intTestSelected == this.IC_TUKEY ) {
                dblLowerLimitVari = dblAveragei - ( ( dblStandarErrori ) * Math.sqrt( 0.5 ) );
                dblUpperLimitVari = dblAveragei + ( ( dblStandarErrori ) * Math.sqrt( 0.5 ) );

            } else {
                dblLowerLimitVari = dblAveragei - dblStandarErrori;
                dblUpperLimitVari = dblAveragei + dblStandarErrori;
            }

            vtrResultElementi.addElement( new Double( dblLowerLimitVari ) );
            vtrResultElementi.addElement( new Double( dblUpperLimitVari ) );

            vtrResult.addElement( vtrResultElementi );
        }

        return vtrResult;
    }

  /**
    * Obtiene los limítes del intervalo de confianza para cada una de las componentes de cada uno de los
    * elementos Yi.
    * @param intTestSelected Corrector.
    * @param dblStatistic Valor del estadistico.
   */
    public Vector getICLimitsYiAverageIC( int intTestSelected, double dblStatistic ) {

        // Not cached, because the limits depend on the arguments. Each call recomputes them and
        // overwrites the field.
        this.vtrLimitsICElementsYiAverageIC = this.setICLimitsYiAverageIC( intTestSelected, dblStatistic );

        return this.vtrLimitsICElementsYiAverageIC;
    }


    //-------------------------------------------------------------------------------------------------------
    // Función que calcula los vectores correspondientes para calcular los LVectors correspondientes para
    // calcular las comparaciones de medias (lT1-lT2).
    //-------------------------------------------------------------------------------------------------------
  /**
    * Calcula los vectores L correspondientes a las comparaciones multiples de medias.
   */
    public void cltLVectorsMultipleComparison( ) {
        this.vtrTotalLVectorsMultipleComparison = new Vector( );
        Vector vtrLVectorActual = null;
        Vector vtrLVectorActualLeft = null;
        Vector vtrLVectorActualRight = null;
        // This reads vtrTotalLVectorsAverageIC, so cltLVectorsAverageIC must have run first.
        int intTamanyoLVectors = this.vtrDifferenceDataExplicativeVariable.size( );

        // For each pair of level rows i < j in 1..k it stores L_i - L_j, which gives k(k-1)/2
        // vectors. Example for k = 3, in order (1,2), (1,3), (2,3): [0,1,-1,0], [0,1,0,0],
        // [0,0,1,0].
        for( int i = 1; i < intTamanyoLVectors; ++i ) {

            vtrLVectorActualLeft = ( Vector )this.vtrTotalLVectorsAverageIC.elementAt( i );

            for( int j = i + 1; j <= intTamanyoLVectors; ++j ) {

                vtrLVectorActualRight = ( Vector )this.vtrTotalLVectorsAverageIC.elementAt( j );

                vtrLVectorActual = new Vector( );

                // The intercept and covariate entries are equal in both rows, so they cancel to 0.
                // Only the level difference is left.
                for( int contResta = 0; contResta < vtrLVectorActualRight.size( ); ++contResta ) {

                    double dblLeft = ( (Double)vtrLVectorActualLeft.elementAt( contResta ) ).doubleValue( );
                    double dblRight = ( (Double)vtrLVectorActualRight.elementAt( contResta ) ).doubleValue( );

                    vtrLVectorActual.addElement( new Double( dblLeft - dblRight ) );
                }

                this.vtrTotalLVectorsMultipleComparison.addElement( vtrLVectorActual );
            }
        }
    }


    //-------------------------------------------------------------------------------------------------------
    // Función que calcula la media de cada uno de los elementos Yi par ael método de comparacion de medias
    // (lT1-lT2).
    //-------------------------------------------------------------------------------------------------------
  /**
    * Obtiene la media para cada uno de los elementos Yi para realizar las comparaciones.
   */
    private Vector setAverageYiMultipleComparison( ) {
        Vector vtrResult = null;
        int tamanyo = 0;
        Matrix vtrLActual = null;
        Hashtable htvtrLActualTranspose = null;
        Matrix vtrLActualTranspose = null;
        Hashtable htvtrLActualTransposeB = null;
        Matrix mtrvtrLActualTransposeB = null;
        double averagevtrLActualTransposeB = 0.0;

        vtrResult = new Vector( );

        tamanyo = this.vtrTotalLVectorsMultipleComparison.size( );

        for( int i = 0; i < tamanyo; ++i ) {

            // Obtengo la matriz correspondiente al vector Actual de L's.
            vtrLActual = new Matrix( ( Vector )this.vtrTotalLVectorsMultipleComparison.elementAt( i ) );

            // Obtengo la matriz Transpuesta de vtrLActual.
            htvtrLActualTranspose = vtrLActual.transpose( );
            vtrLActualTranspose = ( Matrix )htvtrLActualTranspose.get( new String( "result" ) );

            //--> Multiplico la transpuesta de vtrLActual por B.
            htvtrLActualTransposeB = vtrLActualTranspose.multiply( this.B );

            // A failed product is skipped, which shifts the later differences out of line with
            // their pairs.
            if( ( ( String )htvtrLActualTransposeB.get( new String( "errorStatus" ) ) ).
            compareToIgnoreCase( "NO ERROR" ) == 0 ) {

                mtrvtrLActualTransposeB = ( Matrix )htvtrLActualTransposeB.get( new String( "result" ) );

                averagevtrLActualTransposeB = ( ( Double )mtrvtrLActualTransposeB.getValueAt( 0, 0 ) ).doubleValue( );

                vtrResult.addElement( new Double( averagevtrLActualTransposeB ) );
            }
        }

        return vtrResult;
    }

  /**
    * Obtiene la media para cada uno de los elementos Yi para realizar las comparaciones.
   */
    public Vector getAverageYiMultipleComparison( ) {
        if( this.vtrAverageElementsYiMultipleComparison == null )
            this.vtrAverageElementsYiMultipleComparison = this.setAverageYiMultipleComparison( );

        return this.vtrAverageElementsYiMultipleComparison;
    }


    //-------------------------------------------------------------------------------------------------------
    // Funcion que calcula los errores Standar para los vectores L correspondientes a cada combinacion de pares
    // para la comparaciones de medias (lT1-lT2).
    //-------------------------------------------------------------------------------------------------------
  /**
    * Obtiene los errores standar para cada uno de los elementos Yi para realizar las comparaciones.
   */
    private Vector setStandarErrorYiMultipleComparison( ) {
        Vector vtrResult = new Vector( );
        int tamanyo = 0;
        Matrix mtrVarActuali = null;
        Hashtable htVarActualiTranspose = null;
        Matrix mtrVarActualiTranspose = null;
        Matrix mtrMSEVarActuali = null;
        Hashtable htMSEVarActualiIxpx = null;
        Matrix mtrMSEVarActualiIxpx = null;
        Hashtable htMSEVarActualiIxpxVarActualiTranspose = null;
        Matrix mtrMSEVarActualiIxpxVarActualiTranspose = null;
        double dblStandarErrorVarActualI = 0.0;


        this.dblMSE = this.getMSE( );

        tamanyo = this.vtrTotalLVectorsMultipleComparison.size( );

        for( int i = 0; i < tamanyo; ++i ) {

            // Obtengo la matriz correspondiente al vector Actual de L's.
            mtrVarActuali = new Matrix( ( Vector )this.vtrTotalLVectorsMultipleComparison.elementAt( i ) );

            // Obtengo la matriz Transpuesta de mtrVarActuali.
            htVarActualiTranspose = mtrVarActuali.transpose( );
            mtrVarActualiTranspose = ( Matrix ) htVarActualiTranspose.get( new String( "result" ) );

            //--> Multiplico la transpuesta de mtrVarActuali por el MSE.
            mtrMSEVarActuali = mtrVarActualiTranspose.multiplyByValue( this.dblMSE );


            //--> Multiplico mtrMSEVarActuali por la Inversa de (D'D)-
            htMSEVarActualiIxpx = mtrMSEVarActuali.multiply( this.STEPTWOInverseDesignMatrixMultiplyDesignMatrixTranspose );

            if( ( ( String )htMSEVarActualiIxpx.get( new String( "errorStatus" ) ) ).
            compareToIgnoreCase( "NO ERROR" ) == 0 ) {

                mtrMSEVarActualiIxpx = ( Matrix )htMSEVarActualiIxpx.get( new String( "result" ) );


                // Multiplico mtrMSEVarActualiIxpx por mtrVarActuali.
                htMSEVarActualiIxpxVarActualiTranspose = mtrMSEVarActualiIxpx.multiply( mtrVarActuali );

                if( ( ( String )htMSEVarActualiIxpxVarActualiTranspose.get( new String( "errorStatus" ) ) ).
                compareToIgnoreCase( "NO ERROR" ) == 0 ) {

                    mtrMSEVarActualiIxpxVarActualiTranspose = ( Matrix )htMSEVarActualiIxpxVarActualiTranspose.get( new String( "result" ) );

                    dblStandarErrorVarActualI = ( ( Double )mtrMSEVarActualiIxpxVarActualiTranspose.getValueAt( 0, 0 ) ).doubleValue( );

                    dblStandarErrorVarActualI = Math.sqrt( dblStandarErrorVarActualI );

                    vtrResult.addElement( new Double( dblStandarErrorVarActualI ) );
                }
            }
        }

        return vtrResult;
    }

  /**
    * Obtiene los errores standar para cada uno de los elementos Yi para realizar las comparaciones.
   */
    public Vector getStandarErrorYiMultipleComparison( ) {
        if( this.vtrStandarErrorElementsYiMultipleComparison == null )
            this.vtrStandarErrorElementsYiMultipleComparison = this.setStandarErrorYiMultipleComparison( );

        return this.vtrStandarErrorElementsYiMultipleComparison;
    }


    //-------------------------------------------------------------------------------------------------------
    // Función que calcula los límites para 1 alfa del intervalo de confianza para la media de cada elemento Yi.
    //-------------------------------------------------------------------------------------------------------
  /**
    * Obtiene los limítes de los vectores de confianza para cada una de las componentes de cada uno
    * de los elementos Yi.
    * @param intTestSelected Corrector.
    * @param dblStatistic Valor del estadistico.
    */
    private Vector setICLimitsYiMultipleComparison( int intTestSelected, double dblStatistic ) {
        Vector vtrResult = new Vector( );
        double dblStandarErrori = 0.0;
        double dblLimitVari = 0.0;
        int tamanyo = 0;

        // This reads the cached comparison errors, so getStandarErrorYiMultipleComparison must
        // have run first. It returns half-widths only, one per pair, in the pair order built
        // above.
        tamanyo = this.vtrStandarErrorElementsYiMultipleComparison.size( );

        for( int i = 0; i < tamanyo; ++i ) {

            // Obtengo los Errores Standar calculados anteriormente.
            dblStandarErrori = ( (Double)this.vtrStandarErrorElementsYiMultipleComparison.elementAt( i ) ).doubleValue( );

            // NONE and IC_LSD give statistic·SE. EE adds a factor of sqrt(0.5). IC gives
            // sqrt(statistic)·SE·sqrt(k-1). Any other code leaves the value at 0. Example:
            // statistic 2, SE 1.5 and NONE give 3.
            if( intTestSelected == this.NONE )
                dblLimitVari = dblStatistic * dblStandarErrori;

            else if( intTestSelected == this.EE )
                dblLimitVari = dblStatistic * dblStandarErrori * Math.sqrt( 0.5 );

            else if( intTestSelected == this.IC )
                dblLimitVari = Math.sqrt( dblStatistic ) * dblStandarErrori * Math.sqrt( this.vtrDifferenceDataExplicativeVariable.size( ) - 1 );

            else if( intTestSelected == this.IC_LSD )
                dblLimitVari = dblStatistic * dblStandarErrori;

            // dblLimitVari is declared outside the loop, so each branch must assign it on every
            // pass for the entries to stay per pair.
            vtrResult.addElement( new Double( dblLimitVari ) );
        }

        return vtrResult;
    }

  /**
    * Obtiene los limítes de los vectores de confianza para cada una de las componentes de cada uno de
    * los elementos Yi.
    * @param intTestSelected Corrector.
    * @param dblStatistic Valor del estadistico.
    */
    public Vector getICLimitsYiMultipleComparison( int intTestSelected, double dblStatistic ) {

        this.vtrLimitsICElementsYiMultipleComparison = this.setICLimitsYiMultipleComparison( intTestSelected, dblStatistic );

        return this.vtrLimitsICElementsYiMultipleComparison;
    }


    //-------------------------------------------------------------------------------------------------------
    // Funcion que obtiene vector con las Predicciones de 'y'..
    //-------------------------------------------------------------------------------------------------------
  /**
    * Obtiene el vector de las predicciones de Y.
   */
    public Vector getXMultiplyB( ) {
        Vector vtrResult = null;

        // Null until step two reaches the X·B stage. Otherwise it returns column 0 of the fitted
        // values, one per case.
        if( this.GraphicDesignMatrixMultiplyB != null )
            vtrResult = this.GraphicDesignMatrixMultiplyB.getValueColumn( 0 );

        return vtrResult;
    }


    //-------------------------------------------------------------------------------------------------------
    // Funcion que obtiene vector de los Residuales.
    //-------------------------------------------------------------------------------------------------------
  /**
    * Obtiene el vector de los residuales.
   */
    public Vector getYMinusXMultiplyB( ) {
        Vector vtrResult = null;

        // Full-model residuals y - XB, one per case. Null if step two stopped before the
        // subtraction.
        if( this.STEPTWOYMinusDesignMatrixMultiplyvtrB != null )
            vtrResult = this.STEPTWOYMinusDesignMatrixMultiplyvtrB.getValueColumn( 0 );

        return vtrResult;
    }
}
