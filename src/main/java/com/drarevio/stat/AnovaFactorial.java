package com.drarevio.stat;

import com.drarevio.math.Matrix;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Three-factor analysis of variance by least squares on dummy-coded designs. The constructor fits
 * the nested models once, and the getters then derive sums of squares, degrees of freedom, mean
 * squares, F and p values, and interval or comparison limits from the stored fits. Getters whose
 * value takes no argument cache it with 0 or null meaning "not yet computed", so each result is
 * fixed after the first request.
 */
public class AnovaFactorial {
    /**
     * These values equal the intOptionSelected codes tested in setICLimitsYiAverageIC: 0 and 1
     * give mean ± SE, 2 Student t, 3 F with one numerator df, 4 studentized range, 5 Scheffé and 6
     * Bonferroni.
     */
    private final int     NONE = 0;
    private final int     EE   = 1;
    private final int     IC   = 2;
    private final int IC_LSD = 3;
    private final int IC_TUKEY = 4;
    private final int IC_SCHEFFE = 5;
    private final int IC_BONFERRONI = 6;
    //-------------------------------------------
    //          PRINCIPAL VARIABLES
    //-------------------------------------------
    private Vector vtrLVectorsAverageIC = null; // Vector contenedor de vectores L
    // definidos para el calculo de intervalos de la media
    private Vector vtrAverageElementsYiAverageIC = null; // Vector contenedor de
    // medias estimadas, pertenecientes a los intervalos de confianza
    private Vector vtrStandarErrorElementsYiAverageIC = null; // Vector contenedor de
    // errores estandar para los intervalo sde confianza
    private Vector vtrLimitsICElementsYiAverageIC = null; // Vector contenedor de
    // limites de los intervalos de confianza
    private Vector vtrExplicativeVariable1       = null; // Vector
    // contenedor de los elementos de las variables explicativa 1
    private Vector vtrExplicativeVariable2       = null; // Vector
    // contenedor de los elementos de las variables explicativa 2
    private Vector vtrExplicativeVariable3       = null; // Vector
    // contenedor de los elementos de las variables explicativa 3
    private Vector vtrAnswerVariable             = null; // Vector contenedor
    // de los elementos de la variable respuesta
    private String strNameExplicativeVariable1   = null; // Parametro que
    // almacenara el nombre de la variable explicativa 1
    private String strNameExplicativeVariable2   = null; // Parametro que
    // almacenara el nombre de la variable explicativa 2
    private String strNameExplicativeVariable3   = null; // Parametro que
    // almacenara el nombre de la variable explicativa 3
    private String strNameAnswerVariable           = null; // Responde al
    // nombre de la variable dependiente (respuesta)
    private int     intNVAR                      = 0; // Es un parametro
    // que indicara el número de elementos de cada uno de los vectores
    // anteriormente
    // reseñados
    private Vector vtrDifferenceDataExplicativeVariable1= null; // Vector que
    // contendra las diferentes observaciones obtenidas
    // sobre la variable explicativa 1. Es decir, si por ejemplo los
    // elementos de
    // dicha variable son a,a,a,b,b,c,c,c,c, el parametro que nos ocupa sera
    // el
    // vector [a, b, c]
    private Vector vtrDifferenceDataExplicativeVariable2= null; // Vector que
    // contendra las diferentes observaciones obtenidas
    // sobre la variable explicativa 2. Es decir, si por ejemplo los
    // elementos de
    // dicha variable son a,a,a,b,b,c,c,c,c, el parametro que nos ocupa sera
    // el
    // vector [a, b, c]
    private Vector vtrDifferenceDataExplicativeVariable3= null; // Vector que
    // contendra las diferentes observaciones obtenidas
    // sobre la variable explicativa 3. Es decir, si por ejemplo los
    // elementos de
    // dicha variable son a,a,a,b,b,c,c,c,c, el parametro que nos ocupa sera
    // el
    // vector [a, b, c]
    //-------------------------------------------
    //          MATRIX VARIABLES
    //-------------------------------------------
    // ************* STEP 1.1. NO INTERACTIONS
    private boolean  boolRealizedMatrixOperationsStep11        = false; // Parametro
    // donde se indicara si previamente se realizo el paso1.1 (true) o no (false)
    private Matrix YMinusDesignMatrixMultiplyvtrBStep11          = null;// Parametro
    // que contiene el residuo resultado de la multiplicacion de la matriz de
    // diseño por el vector B,
    // restado previamente del vector de la variable a estimar Y
    private Matrix YMinusDesignMatrixMultiplyvtrBTransposeStep11   = null;// Parametro
    // que contiene la matriz traspuesta del residuo resultado de la multiplicacion de la matriz de diseño por
    // el vector B, restado previamente del vector de la variable a estimar Y
    // ************* end
    // ************* STEP 1.2. ONE INTERACTION
    private boolean  boolRealizedMatrixOperationsStep12        = false; // Parametro
    // donde se indicara si previamente se realizo el paso1.2 (true) o no (false)
    private Matrix YMinusDesignMatrixMultiplyvtrBStep12          = null;// Parametro
    // que contiene el residuo resultado de la multiplicacion de la matriz de
    // diseño por el vector B,
    // restado previamente del vector de la variable a estimar Y
    private Matrix YMinusDesignMatrixMultiplyvtrBTransposeStep12   = null;// Parametro
    // que contiene la matriz traspuesta del residuo resultado de la multiplicacion de la matriz de diseño por
    // el vector B, restado previamente del vector de la variable a estimar Y
    // ************* end
    // ************* STEP 1.3. COMPLETE
    private boolean  boolRealizedMatrixOperationsStep13        = false; // Parametro
    // donde se indicara si previamente se realizo el paso1.3 (true) o no (false)
    private Matrix YMinusDesignMatrixMultiplyvtrBStep13          = null; // Parametro
    // que contiene el residuo resultado de la multiplicacion de la matriz de
    // diseño por el vector B,
    // restado previamente del vector de la variable a estimar Y
    private Matrix YMinusDesignMatrixMultiplyvtrBTransposeStep13   = null; // Parametro
    // que contiene la matriz traspuesta del residuo resultado de la multiplicacion de la matriz de diseño por
    // el vector B, restado previamente del vector de la variable a estimar Y
    private Matrix InverseDesignMatrixTransposeMultiplyDesignMatrix13= null; // Parametro
    // que contendrá el resultado de invertir la matriz DesignMatrixTransposeMultiplyDeisgnMatrix
    private Matrix B13                                               = null; // Parametro que contiene el resultado
    // de las operaciones matriciales necesarias para obtener los parametros B
    // ************* end
    // ************* STEP 2.1. INTERACTION BETWEEN EXPLICATIVE VARIABLE 1 AND EXPLICATIVE VARIABLE 2
    private boolean  boolRealizedMatrixOperationsStep21        = false; // Parametro
    // donde se indicara si previamente se realizo el paso 2.1 (true) o no (false)
    private Matrix YMinusDesignMatrixMultiplyvtrBStep21          = null; //
    // Parametro
    // que contiene el residuo resultado de la multiplicacion de la matriz de
    // diseño por el vector B,
    // restado previamente del vector de la variable a estimar Y
    private Matrix YMinusDesignMatrixMultiplyvtrBTransposeStep21   = null; //
    // Parametro
    // que contiene la matriz traspuesta del residuo resultado de la multiplicacion de la matriz de diseño por
    // el vector B, restado previamente del vector de la variable a estimar Y
    // ************* end
    // ************* STEP 2.2.
    // INTERACTION BETWEEN EXPLICATIVE VARIABLE 1 AND EXPLICATIVE VARIABLE 3
    private boolean  boolRealizedMatrixOperationsStep22        = false; // Parametro
    // donde se indicara si previamente se realizo el paso2.2 (true) o no (false)
    private Matrix YMinusDesignMatrixMultiplyvtrBStep22          = null; // Parametro
    // que contiene el residuo resultado de la multiplicacion de la matriz de
    // diseño por el vector B,
    // restado previamente del vector de la variable a estimar Y
    private Matrix YMinusDesignMatrixMultiplyvtrBTransposeStep22   = null; // Parametro
    // que contiene la matriz traspuesta del residuo resultado de la multiplicacion de la matriz de diseño por
    // el vector B, restado previamente del vector de la variable a estimar Y
    // ************* end
    // ************* STEP 2.3.
    // INTERACTION BETWEEN EXPLICATIVE VARIABLE 2 AND EXPLICATIVE VARIABLE 3
    private boolean  boolRealizedMatrixOperationsStep23        = false; // Parametro
    // donde se indicara si previamente se realizo el paso 2.3 (true) o no (false)
    private Matrix YMinusDesignMatrixMultiplyvtrBStep23          = null; // Parametro
    // que contiene el residuo resultado de la multiplicacion de la matriz de
    // diseño por el vector B,
    // restado previamente del vector de la variable a estimar Y
    private Matrix YMinusDesignMatrixMultiplyvtrBTransposeStep23   = null; // Parametro
    // que contiene la matriz traspuesta del residuo resultado de la multiplicacion de la matriz de diseño por
    // el vector B, restado previamente del vector de la variable a estimar Y
    private Matrix InverseDesignMatrixTransposeMultiplyDesignMatrix23= null; // Parametro
    // que contendrá el resultado de invertir la matriz DesignMatrixTransposeMultiplyDeisgnMatrix
    private Matrix B23                                               = null; // Parametro que contiene el resultado
    // de las operaciones matriciales necesarias para obtener los parametros B
    // ************* end
    // ************* STEP 3.
    // INTERACTION BETWEEN EXPLICATIVE VARIABLE 1, EXPLICATIVE VARIABLE 2 AND EXPLICATIVE VARIABLE 3
    private boolean  boolRealizedMatrixOperationsStep3         = false; // Parametro
    // donde se indicara si previamente se realizo el paso 3 (true) o no (false)
    private Matrix YMinusDesignMatrixMultiplyvtrBStep3           = null; //
    // Parametro
    // que contiene el residuo resultado de la multiplicacion de la matriz de
    // diseño por el vector B,
    // restado previamente del vector de la variable a estimar Y
    private Matrix YMinusDesignMatrixMultiplyvtrBTransposeStep3    = null; //
    // Parametro
    // que contiene la matriz traspuesta del residuo resultado de la multiplicacion de la matriz de diseño por
    // el vector B, restado previamente del vector de la variable a estimar Y
    private Matrix InverseDesignMatrixTransposeMultiplyDesignMatrix3 = null; // Parametro
    // que contendrá el resultado de invertir la matriz DesignMatrixTransposeMultiplyDeisgnMatrix
    private Matrix B3                                                = null; // Parametro que contiene el resultado
    // de las operaciones matriciales necesarias para obtener los parametros B
    // ************* end
    private Matrix AnswerDataSubtractAnswerDataAverage            = null; // Parametro que contiene el residuo
    // resultante de la resta de la matriz de datos de la varible respuesta con la matriz de datos de la media de
    // la variable respuesta
    private Matrix AnswerDataSubtractAnswerDataAverageTranspose    = null; // Parametro que contiene la traspuesta del
    // residuo resultante de la resta de la matriz de datos de la varible respuesta con la matriz de datos de
    // la media de la variable respuesta
    private boolean boolMatrixOperationsSST                      = false; // Parametro que indicara si las
    // operaciones
    // para la obtencion de la variable SST han sido realizadas previamente
    // o no ('true' o 'false')
    //------------------------
    //    SUMMS VALUES
    //------------------------
    private double dblSST                                        = 0.0; // Parametro
    // que recoge el valor SST
    private double dblSSE11                                      = 0.0; // Parametro
    // que recoge el valor SSE
    private double dblSSE12                                      = 0.0; // Parametro
    // que recoge el valor SSE
    private double dblSSE13                                      = 0.0; // Parametro
    // que recoge el valor SSE
    private double dblSSE21                                      = 0.0; // Parametro
    // que recoge el valor SSE
    private double dblSSE22                                      = 0.0; // Parametro
    // que recoge el valor SSE
    private double dblSSE23                                      = 0.0; // Parametro
    // que recoge el valor SSE
    private double dblSSE3                                       = 0.0; // Parametro
    // que recoge el valor SSE
    private double dblSSM11                                      = 0.0; // Parametro
    // que contendra el valor de la suma de cuadrados del modelo dada la
    // existencia en el mismo del factor/condicion A (sin considerar las
    // interacciones)
    private double dblSSM12                                      = 0.0; // Parametro
    // que contendra el valor de la suma de cuadrados del modelo dada la
    // existencia en el mismo del factor/condicion B (sin considerar las
    // interacciones)
    private double dblSSM13                                      = 0.0; // Parametro
    // que contiene el valor SSM derivado al completar el modelo con la
    // condicion C
    private double dblSSM21                                      = 0.0; // Parametro
    // que contiene el valor SSM derivado al completar el modelo con las
    // interacciones en 2 niveles AxB
    private double dblSSM22                                      = 0.0; // Parametro
    // que contiene el valor SSM derivado al completar el modelo con las
    // interacciones en 2 niveles AxC
    private double dblSSM23                                      = 0.0; // Parametro
    // que contiene el valor SSM derivado al completar el modelo con las
    // interacciones en 2 niveles BxC
    private double dblSSM3                                       = 0.0; // Parametro
    // que contiene el valor SSM derivado al completar el modelo con las
    // interacciones en 3 niveles AxBxC
    //------------------------
    //  FREEDOM DEGREES
    //------------------------
    private int intGLT                                           = 0;     // Parametro que contendrá
    // los grados de libertad globales o
    // generales a tratar
    private int intGLEG11                                         = 0;    // Parametro que contendrá
    // los grados de libertad debidos al primer efecto simple
    private int intGLEG12                                         = 0;    // Parametro que contendrá
    // los grados de libertad debidos al segundo efecto simple
    private int intGLEG13                                         = 0;    // Parametro que contendrá
    // los grados de libertad debidos al tercer efecto simple
    private int intGLEG21                                         = 0;    // Parametro que contendrá
    // los grados de libertad debidos a la primera interaccion en 2 niveles de los factores
    private int intGLEG22                                         = 0;    // Parametro que contendrá
    // los grados de libertad debidos a la segunda interaccion en 2 niveles
    private int intGLEG23                                         = 0;    // Parametro que contendrá
    // los grados de libertad debidos a la tercera interaccion en 2 niveles
    private int intGLEG3                                          = 0;    // Parametro que contendrá
    // los grados de libertad debidos a la interaccion en 3 niveles
    private int intGLDG                                           = 0;    // Parametro que contendrá
    // los grados de libertad derivados o residuales
    //------------------------
    //  MSM VALUES
    //------------------------
    private double dblMSM11                                      = 0.0; //
    // Parametro
    // que contiene el valor MSM para el efecto simple 1
    private double dblMSM12                                      = 0.0; //
    // Parametro
    // que contiene el valor MSM para el efecto simple 2
    private double dblMSM13                                      = 0.0; //
    // Parametro
    // que contiene el valor MSM para el efecto simple 3
    private double dblMSM21                                      = 0.0; //
    // Parametro
    // que contiene el valor MSM para el primero de los efectos en 2 niveles
    // (AxB)
    private double dblMSM22                                      = 0.0; //
    // Parametro
    // que contiene el valor MSM para el segundo de los efectos en 2 niveles
    // (AxC)
    private double dblMSM23                                      = 0.0; //
    // Parametro
    // que contiene el valor MSM para el tercero de los efectos en 2 niveles
    // (BxC)
    private double dblMSM3                                       = 0.0; //
    // Parametro
    // que contiene el valor MSM para el efecto en 3 niveles (AxBxC)
    //------------------------
    //  MSE VALUES
    //------------------------
    private double dblMSE                                        = 0.0; //
    // Parametro
    // que contiene los valores MSE
    //------------------------
    //  F VALUES
    //------------------------
    private double dblFValue11                                   = 0.0; //
    // Parametro
    // que contiene el valor del estadistico F para el efecto dado por la
    // condicion A
    private double dblFValue12                                   = 0.0; //
    // Parametro
    // que contiene el valor del estadistico F para el efecto dado por la
    // condicion B (NO dado por las interacciones)
    private double dblFValue13                                   = 0.0; //
    // Parametro
    // que contiene el valor del estadistico F para el efecto dado por la
    // condcion C
    private double dblFValue21                                   = 0.0; //
    // Parametro
    // que contiene el valor del estadistico F para el efecto dado por las
    // interacciones en 2 niveles (AxB)
    private double dblFValue22                                   = 0.0; //
    // Parametro
    // que contiene el valor del estadistico F para el efecto dado por las
    // interacciones en 2 niveles (AxC)
    private double dblFValue23                                   = 0.0; //
    // Parametro
    // que contiene el valor del estadistico F para el efecto dado por las
    // interacciones en 2 niveles (BxC)
    private double dblFValue3                                    = 0.0; //
    // Parametro
    // que contiene el valor del estadistico F para el efecto dado
    // por las interacciones en 3 niveles (AxBxC)
    //------------------------
    //  P VALUES
    //------------------------
    private double dblPValue11                                   = 0.0; //
    // Parametro
    // que contiene el valor de P para el efecto dado por la condicion A
    private double dblPValue12                                   = 0.0; //
    // Parametro
    // que contiene el valor de P para el efecto dado por la condición B
    private double dblPValue13                                   = 0.0; //
    // Parametro
    // que contiene el valor de P para el efecto dado por la condición C
    private double dblPValue21                                   = 0.0; //
    // Parametro
    // que contiene el valor de P para el efecto dado por las interacciones
    // en 2 niveles
    // (AxB)
    private double dblPValue22                                   = 0.0; //
    // Parametro
    // que contiene el valor de P para el efecto dado por las interacciones
    // en 2 niveles
    // (AxC)
    private double dblPValue23                                   = 0.0; //
    // Parametro
    // que contiene el valor de P para el efecto dado por las interacciones
    // en 2 niveles
    // (BxC)
    private double dblPValue3                                    = 0.0; //
    // Parametro
    // que contiene el valor de P para el efecto dado por las interacciones
    // en 3 niveles
    // (AxBxC)
    //---------------------------------------------------------------------------
    //---------------------------------------------------------------------------
    // Multiple Comparison Variables
    //---------------------------------------------------------------------------
    //---------------------------------------------------------------------------
    private Vector vtrLVectorsMultipleComparison                   = null;          // Vector donde se almacenaran
    // los vectores L a aplicar en el caso de lanzar cualquier analisis de comparacion multiple
    private Vector vtrNumberElementsYi                           = null;          // Vector donde se almacenaran el
    // numero de elementos de cada uno de los elementos de las variables explicativas.
    // La estructura sera la siguiente: el primer elemento contendra el numero de elementos totales
    // (tamanyo), seguido a este aparecer el numero de elementos de cada uno de los elementos de las
    // diferentes variables explicativas.
    private Vector vtrAverageElementsYiMultipleComparison         = null; // Vector contene medias estimadas,
    // mediante modelo, para cada
    // una de las condiciones tratadas en el diseño.
    private Vector vtrStandarErrorElementsYiMultipleComparison    = null; // Vector contene errores estandar para
    // cada una de las condiciones del diseño.
    private Vector vtrLimitsICElementsYiMultipleComparison        = null; // Vector contene limites del IC
    // para cada una de las condiciones del diseño.
    public AnovaFactorial() {
    }

    /**
     * Binds the object to one data set: three factor columns of String levels and one answer
     * column of one-element Double vectors, all N rows long. intInteractionDegree sets how far the
     * model goes: 0 is main effects only, 1 adds all two-way interactions and 2 also the three-way
     * term. The getters use the same 0/1/2 numbering for intInteraction and need the matching
     * model to have been fitted here.
     */
    public AnovaFactorial(Vector vtrExplicativeVariable1, Vector vtrExplicativeVariable2, Vector vtrExplicativeVariable3, Vector vtrAnswerVariable, String strNameExplicativeVariable1, String strNameExplicativeVariable2, String strNameExplicativeVariable3, String strNameAnswerVariable, int intInteractionDegree) {
        this.vtrExplicativeVariable1 = vtrExplicativeVariable1;
        this.vtrExplicativeVariable2 = vtrExplicativeVariable2;
        this.vtrExplicativeVariable3 = vtrExplicativeVariable3;
        this.vtrAnswerVariable = vtrAnswerVariable;
        this.strNameExplicativeVariable1 = strNameExplicativeVariable1;
        this.strNameExplicativeVariable2 = strNameExplicativeVariable2;
        this.strNameExplicativeVariable3 = strNameExplicativeVariable3;
        this.strNameAnswerVariable = strNameAnswerVariable;
        // N is taken from factor 1's length. The answer and the other factors must have as many
        // rows, because cltDesignMatrix reads all of them with the same row index.
        intNVAR                                = getNumberOfCases();
        initParameters();
        // All three level lists are built before any fitting, because step 1.3 and cltLVectors
        // read all three. A level's position in its ordered list fixes its dummy column, and the
        // level left last is the reference.
        CommonUtilities utils = new CommonUtilities();
        // Extraemos los diferentes valores para cada una de las variables
        // explicativas
        vtrDifferenceDataExplicativeVariable1  = utils.extractDifferentElements(this.vtrExplicativeVariable1);
        // Ordenamos en caso de que no estuviesen ordenados los elementos
        vtrDifferenceDataExplicativeVariable1  = utils.orderData(vtrDifferenceDataExplicativeVariable1);
        // Extraemos los diferentes valores para cada una de las variables
        // explicativas
        vtrDifferenceDataExplicativeVariable2  = utils.extractDifferentElements(this.vtrExplicativeVariable2);
        // Ordenamos en caso de que no estuviesen ordenados los elementos
        vtrDifferenceDataExplicativeVariable2  = utils.orderData(vtrDifferenceDataExplicativeVariable2);
        // Extraemos los diferentes valores para cada una de las variables
        // explicativas
        vtrDifferenceDataExplicativeVariable3  = utils.extractDifferentElements(this.vtrExplicativeVariable3);
        // Ordenamos en caso de que no estuviesen ordenados los elementos
        vtrDifferenceDataExplicativeVariable3  = utils.orderData(vtrDifferenceDataExplicativeVariable3);
        //------------------------------------------------------------------------
        //          [NO INTERACTIONS] ONLY EFFECTS OF 1 LEVEL
        //------------------------------------------------------------------------
        cltMatrixOperationsStepi(1.1);
        //------------------------------------------------------------------------
        //                ONE INTERACTION BETWEEN 2 LEVELS
        //------------------------------------------------------------------------
        cltMatrixOperationsStepi(1.2);
        //------------------------------------------------------------------------
        //          INTERACTION BETWEEN 3 LEVELS (COMPLETE)
        //------------------------------------------------------------------------
        cltMatrixOperationsStepi(1.3);
        // Steps 1.1 to 1.3 always run, because the sums of every larger model subtract the
        // main-effect sums. Steps 2.1 to 2.3 run for any positive degree, and step 3 only for
        // exactly 2.
        if (intInteractionDegree > 0) {
            //------------------------------------------------------------------------
            // step 2.1 (1. AxB, 2.AxC, 3.BxC)
            //------------------------------------------------------------------------
            cltMatrixOperationsStepi(2.1);
            //------------------------------------------------------------------------
            // step 2.2
            //------------------------------------------------------------------------
            cltMatrixOperationsStepi(2.2);
            //------------------------------------------------------------------------
            // step 2.3
            //------------------------------------------------------------------------
            cltMatrixOperationsStepi(2.3);
            // the three possible interactions are included in the model (complete) --> step 3
            if (intInteractionDegree == 2) {
                cltMatrixOperationsStepi(3);
            }
        }// End of if intInteractionDegree>0
        //---------------------------------------------------------------------------
        //---------------------------------------------------------------------------
        //           CONFIDENCE INTERVALS FOR AVERAGE VECTOR
        //---------------------------------------------------------------------------
        //---------------------------------------------------------------------------
        //---------------------------------------------------------------------------
        // PARAMETERS CALCULUS OF L VECTORS
        //---------------------------------------------------------------------------
        vtrLVectorsAverageIC = cltLVectors(vtrDifferenceDataExplicativeVariable1, vtrDifferenceDataExplicativeVariable2, vtrDifferenceDataExplicativeVariable3, intInteractionDegree);
        //---------------------------------------------------------------------------
        //---------------------------------------------------------------------------
        //           MULTIPLE COMPARISONS VARIABLES
        //---------------------------------------------------------------------------
        //---------------------------------------------------------------------------
        //---------------------------------------------------------------------------
        // DATA INITIALIZATION
        //---------------------------------------------------------------------------
        vtrLVectorsMultipleComparison        = cltLVectorsMultipleComparison(vtrLVectorsAverageIC);
    }//****************************** END OF CONSTRUCTOR ********************************

    private void initParameters() {
    }//***************************** END OF INITPARAMETERS ******************************

    //---------------------------------------------------------------------------
    // cltDesignMatrix(): method to calculate the design matrix
    //---------------------------------------------------------------------------
    //
    // INPUT:
    //
    // (Vector) VarDistinct1: vector containing the distinct values of the first element
    // (Vector) VarDistinct2: vector containing the distinct values of the second element
    // (Vector) VarDistinct3: vector containing the distinct values of the third element
    // (int) N: number of cases
    // (Vector) Var1: vector containing the N elements of the first variable
    // (Vector) Var2: vector containing the N elements of the second variable
    // (Vector) Var3: vector containing the N elements of the third variable
    // (double) dblInteractionDegree: value which indicates the interactions introduced in the design matrix
    //
    // OUTPUT:
    //
    // (Vector) designMatrix: the method returns the vector N rows containing the design matrix
    //--------------------------------------------------------------------------*/
    private Vector cltDesignMatrix(Vector VarDistinct1, Vector VarDistinct2, Vector VarDistinct3, int N, Vector Var1, Vector Var2, Vector Var3, double dblInteractionDegree) {
        // Builds the N-row design matrix as a Vector of row Vectors holding Integer 0 or 1. Column
        // 0 is the intercept. Each factor then gets one dummy column per level except the last one
        // in its distinct-level list; that last level is the reference level and is coded as all
        // zeros. Example with levels A=[p,q,r], B=[s,t], C=[u,v]: the main-effect width is 1 + 2 +
        // 1 + 1 = 5, and a row at (r, t, v) is 1,0,0,0,0.
        Vector       designMatrix = new Vector();
        int          Tamanyo      = 0;
        String       Cad1         = "";
        String       Cad2         = "";
        String       Cad3         = "";
        // here we determine the number of dummy columns (each factor contributes its levels minus 1)
        if (Var2 == null && Var3 == null) {
            // Only factor 1 is coded when both raw-data vectors 2 and 3 are null, and factors 1
            // and 2 when only Var3 is null. Level lists of absent factors are then never read.
            Tamanyo = VarDistinct1.size() - 1;
        } else if (Var3 == null) {
            Tamanyo = VarDistinct1.size() + VarDistinct2.size() - 2;
        } else {
            Tamanyo = VarDistinct1.size() + VarDistinct2.size() + VarDistinct3.size() - 3;
        }
        // here we determine which element is present in concrete row concrete row
        for (int i = 0; i < N; i++) {
            // Every row receives all its main-effect columns before any interaction column is
            // appended, because the interaction loops below read those columns of the same row by
            // index.
            designMatrix.addElement(new Vector());
            // Add the intercept in the first column
            ((Vector)designMatrix.elementAt(i)).addElement(new Integer(1));
            // These counters restart on every row, so within a row the k-th dummy column of a
            // factor always compares against the k-th distinct level. The position a level takes
            // in its list therefore fixes its column.
            int intContVarDummy1 = 0;
            int intContVarDummy2 = 0;
            int intContVarDummy3 = 0;
            // columns loop
            for (int j = 0; j <= Tamanyo - 1; j++) {
                // Column ranges after the intercept, with a, b and c the distinct-level counts:
                // factor 1 uses 1..a-1, factor 2 uses a..a+b-2 and factor 3 uses a+b-1..a+b+c-3.
                // Here j starts at 0, one below the column index, which is why the bounds read a-1
                // and a+b-2.
                if (j < VarDistinct1.size() - 1) {
                    // we have to work with variable 1
                    Cad1 = (String)Var1.elementAt(i);
                    // Row values and level names are cast to String and compared ignoring case.
                    // "High" and "high" count as one level, and a non-String entry throws
                    // ClassCastException.
                    Cad2 = (String)VarDistinct1.elementAt(intContVarDummy1);
                    intContVarDummy1++;
                } else if (j < VarDistinct1.size() + VarDistinct2.size() - 2) {
                    // we have to work with variable 2
                    Cad1 = (String)Var2.elementAt(i);
                    Cad2 = (String)VarDistinct2.elementAt(intContVarDummy2);
                    intContVarDummy2++;
                } else {
                    // we have to work with variable 3
                    Cad1 = (String)Var3.elementAt(i);
                    Cad2 = (String)VarDistinct3.elementAt(intContVarDummy3);
                    intContVarDummy3++;
                }
                // check if the element is in row i (value 1 or 0)
                if (Cad1.compareToIgnoreCase(Cad2) == 0) {
                    ((Vector)designMatrix.elementAt(i)).addElement(new Integer(1));
                } else {
                    ((Vector)designMatrix.elementAt(i)).addElement(new Integer(0));
                }
            }
        }
        // here we have the design matrix without interactions (if they are in model)
        // first operand
        int intFirstOperator = 0;
        // second operand
        int intSecondOperator = 0;
        // third operand
        int intThirdOperator = 0;
        // check if the model include at least one interaction
        if (dblInteractionDegree > 0) {
            // variable with the number of interactions
            int intNumberofInteractions = 0;
            // variables to accomplish the calculus of designMatrix with any interaction between two variables
            int initValueConti = 0;
            int endValueConti  = 0;
            int initValueContj = 0;
            int endValueContj  = 0;
            // counter of the interaction being built
            int intContNumberInteractions = 0;
            // calculus the number of iterations depending on the degree of interaction selected
            if (dblInteractionDegree == 2.1) {
                // The key decides how many two-way blocks are appended, always in the order AxB,
                // AxC, BxC. Key 2.1 adds AxB, 2.2 adds AxB and AxC, and 2.3 and 3 add all three.
                // Keys are compared with == against double literals, so callers must pass exactly
                // these literals and not computed values.
                intNumberofInteractions = 1;
            } else if (dblInteractionDegree == 2.2) {
                intNumberofInteractions = 2;
            } else if (dblInteractionDegree == 2.3 || dblInteractionDegree == 3) {
                intNumberofInteractions = 3;
            }
            // firs block in which we add the interactions between 2 Levels of factors
            for (intContNumberInteractions = 1; intContNumberInteractions <= intNumberofInteractions; intContNumberInteractions++) {
                // we initialize the counters depending on the interaction to build
                if (intContNumberInteractions == 1) {
                    // The ranges are half-open [init, end) over main-effect column indices. Block
                    // 1 crosses factor-1 columns 1..a-1 with factor-2 columns a..a+b-2, adding
                    // (a-1)(b-1) columns per row with the factor-1 column in the outer loop. With
                    // a=3 and b=2, columns 1 and 2 are each multiplied by column 3, giving two new
                    // columns.
                    initValueConti = 1;
                    endValueConti  = VarDistinct1.size();
                    initValueContj = VarDistinct1.size();
                    endValueContj  = VarDistinct1.size() + VarDistinct2.size() - 1;
                } else if (intContNumberInteractions == 2) {
                    initValueConti = 1;
                    endValueConti  = VarDistinct1.size();
                    // Block 2 crosses the factor-1 columns with the factor-3 columns
                    // a+b-1..a+b+c-3.
                    initValueContj = VarDistinct1.size() + VarDistinct2.size() - 1;
                    endValueContj  = VarDistinct1.size() + VarDistinct2.size() + VarDistinct3.size() - 2;
                } else if (intContNumberInteractions == 3) {
                    // Block 3 crosses the factor-2 columns with the factor-3 columns. All three
                    // blocks read only main-effect columns, which lie below every appended column,
                    // so an appended product never feeds a later one.
                    initValueConti = VarDistinct1.size();
                    endValueConti  = VarDistinct1.size() + VarDistinct2.size() - 1;
                    initValueContj = VarDistinct1.size() + VarDistinct2.size() - 1;
                    endValueContj  = VarDistinct1.size() + VarDistinct2.size() + VarDistinct3.size() - 2;
                }
                // we examine row by row
                for (int contRows = 0; contRows < N; contRows++) {
                    // we calculate the product for any element in columns between i and j
                    // (element i*element j)
                    for (int i = initValueConti; i < endValueConti; i++) {
                        // calculate the factor 1, AB... (first operator)
                        intFirstOperator = (Integer)((Vector)designMatrix.elementAt(contRows)).elementAt(i);
                        // calculate the factor 2, AxB...(second operator)
                        for (int j = initValueContj; j < endValueContj; j++) {
                            // calculate
                            intSecondOperator = (Integer)((Vector)designMatrix.elementAt(contRows)).
                                    elementAt(j);
                            // adding element to designMatrix
                            ((Vector)designMatrix.elementAt(contRows)).addElement(new Integer(
                                    intFirstOperator * intSecondOperator));
                        }
                    }
                }//End of for contRows...
            }// end of for intContNumberInteractions=0
        }//End of if intInteractionDegree>0
        // check if the model include one interaction between 3 Levels of factors
        if (dblInteractionDegree == 3) {
            // Key 3 appends the three-way products after all two-way blocks, with factor 1
            // outermost and factor 3 innermost, adding (a-1)(b-1)(c-1) columns per row. Example
            // a=3, b=2, c=2: 5 main-effect columns, 5 two-way columns and 2 three-way columns, 12
            // in all.
            for (int contRows = 0; contRows < N; contRows++) {
                // we calculate the product for any element in columns between i and j
                for (int i = 1; i < VarDistinct1.size(); i++) {
                    // calculate the factor 1, A...
                    intFirstOperator = (Integer)((Vector)designMatrix.elementAt(contRows)).elementAt(i);
                    for (int j = VarDistinct1.size(); j < VarDistinct1.size() + VarDistinct2.size() - 1; j++) {
                        // calculate the factor 2, AxB...
                        intSecondOperator = (Integer)((Vector)designMatrix.elementAt(contRows)).elementAt(j);
                        for (int z = VarDistinct1.size() + VarDistinct2.size() - 1; z < VarDistinct1.size() + VarDistinct2.size() + VarDistinct3.size() - 2; z++) {
                            // calculate the factor 3, AxBxC...
                            intThirdOperator = (Integer)((Vector)designMatrix.elementAt(contRows)).elementAt(z);
                            // adding element to designMatrix
                            ((Vector)designMatrix.elementAt(contRows)).addElement(new Integer(
                                    intFirstOperator * intSecondOperator * intThirdOperator));
                        }
                    }
                }
            }
        }
        // returns the results of our process (design matrix)
        return (designMatrix);
    } // ************* END OF THE cltDesignMatrix METHOD

    //----------------------------------------------------------------------------
    // cltPreviousSST(): method to calculate previous SST elements
    //----------------------------------------------------------------------------
    private void cltPreviousSST() {
        // Builds y - ȳ and its transpose for SST. vtrAnswerVariable is a column: each element is a
        // one-element Vector holding a Double.
        double dblAnswerValue             = 0;
        double dblAverageValue            = 0;
        Matrix AnswerData             = null;
        Vector vtrAnswerDataAverage     = null;
        Matrix AnswerDataAverage      = null;
        Hashtable  htAnswerDataSubtractAnswerDataAverage= null;
        Hashtable  htAnswerDataSubtractAnswerDataAverageTranspose= null;
        //--------------------------------------------------------------------------
        // EXTRACTING DEPENDENT VARIABLE AND CALCULATING THE AVERAGE VALUE
        //--------------------------------------------------------------------------
        dblAnswerValue = 0;
        for (int j = 0; j < vtrAnswerVariable.size(); j++) {
            // Element 0 of each inner Vector is cast to Double, so any other element type throws
            // ClassCastException.
            dblAnswerValue += (Double)((Vector)vtrAnswerVariable.elementAt(j)).
                    elementAt(0);
        }
        // An empty answer vector gives 0/0, so the mean becomes NaN rather than raising an
        // exception.
        dblAverageValue = dblAnswerValue / vtrAnswerVariable.size();
        vtrAnswerDataAverage = new Vector();
        // The mean column repeats ȳ N times so its shape matches y for the element-wise
        // subtraction.
        for (int j = 0; j < vtrAnswerVariable.size(); j++) {
            Vector vtrAux = new Vector();
            vtrAux.addElement(new Double(dblAverageValue));
            vtrAnswerDataAverage.addElement(new Vector(vtrAux));
        }
        //--------------------------------------------------------------------------
        // MATRICIAL OPERATIONS
        //--------------------------------------------------------------------------
        // Arranging the average data in matricial structure
        AnswerDataAverage = new Matrix(vtrAnswerDataAverage);
        // Arranging the answer data in matricial structure
        AnswerData = new Matrix(vtrAnswerVariable);
        htAnswerDataSubtractAnswerDataAverage = AnswerData.subtract(AnswerDataAverage);
        if (((String)htAnswerDataSubtractAnswerDataAverage.get(new String(
                "errorStatus"))).compareToIgnoreCase("NO ERROR") == 0) {
            AnswerDataSubtractAnswerDataAverage = (Matrix)
                    htAnswerDataSubtractAnswerDataAverage.get(new String("result"));
            htAnswerDataSubtractAnswerDataAverageTranspose = AnswerDataSubtractAnswerDataAverage.transpose();
            if (((String)htAnswerDataSubtractAnswerDataAverageTranspose.get(new
                    String("errorStatus"))).compareToIgnoreCase("NO ERROR") == 0) {
                AnswerDataSubtractAnswerDataAverageTranspose = (Matrix)
                        htAnswerDataSubtractAnswerDataAverageTranspose.get(new String(
                                "result"));
                // Set only when both the subtraction and the transpose succeed. setSST calls this
                // method whenever the flag is false.
                boolMatrixOperationsSST = true;
            } else {
                boolMatrixOperationsSST = false;
            }
        } else {
            boolMatrixOperationsSST = false;
        }
    }// end of cltPreviousSST

    //---------------------------------------------------------------------
    // cltMatrixOperationsSTepi(): method to calculate SSE and SSM values
    // for the 3-way analysis of variance problem
    //---------------------------------------------------------------------
    private void cltMatrixOperationsStepi(double dblStep) {
        // Fits one nested model by least squares and keeps its residuals: B = (X'X)^-1 X'y and e =
        // y - XB. dblStep selects the model: 1.1 is A alone, 1.2 is A+B, 1.3 is A+B+C, 2.1 adds
        // AxB, 2.2 adds AxC, 2.3 adds BxC and 3 adds AxBxC. Every Matrix call returns a Hashtable
        // whose "errorStatus" must equal "NO ERROR" before "result" is read. At the first failure
        // nothing further happens, no field is written and the step's realized flag stays false.
        Vector       vtrDesignMatrix                    = null;
        Matrix DesignMatrix                         = null;
        Hashtable htDesignMatrixTranspose                = null;
        Matrix DesignMatrixTranspose                 = null;
        Hashtable htDesignMatrixTransposeMultiplyDesignMatrix= null;
        Matrix DesignMatrixTransposeMultiplyDesignMatrix= null;
        Hashtable htInverseDesignMatrixTransposeMultiplyDesignMatrix= null;
        Matrix InverseDesignMatrixTransposeMultiplyDesignMatrix= null;
        Matrix AnswerData                           = null;
        Hashtable htDesignMatrixTransposeMultiplyVarAnswer= null;
        Matrix DesignMatrixTransposeMultiplyVarAnswer= null;
        Hashtable     htB                                = null;
        Matrix B                                    = null;
        Hashtable     htDesignMatrixMultiplyB            = null;
        Matrix DesignMatrixMultiplyB                = null;
        Hashtable htYMinusDesignMatrixMultiplyvtrB       = null;
        Matrix YMinusDesignMatrixMultiplyvtrB       = null;
        Hashtable htYMinusDesignMatrixMultiplyvtrBTranspose= null;
        Matrix YMinusDesignMatrixMultiplyvtrBTranspose= null;
        // ************************** STEP 1.1 **************************
        // without interactions (1 level)
        if (dblStep == 1.1) {
            // calculate the design matrix without interactions
            vtrDesignMatrix = cltDesignMatrix(vtrDifferenceDataExplicativeVariable1,
                    null, null, intNVAR, vtrExplicativeVariable1, null, null, 0.0);
        }
        // ************************** end **************************
        // ************************** STEP 1.2 **************************
        // one interaction between 2 levels (AxB, AxC or BxC --> Vector L)
        else if (dblStep == 1.2) {
            // calculate the design matrix without interactions
            vtrDesignMatrix = cltDesignMatrix(vtrDifferenceDataExplicativeVariable1,
                    vtrDifferenceDataExplicativeVariable2, null, intNVAR,
                    vtrExplicativeVariable1, vtrExplicativeVariable2, null, 0.0);
        }
        // ************************** end **************************
        // ************************** STEP 1.3 **************************
        // complete model
        else if (dblStep == 1.3) {
            // calculate the design matrix without interactions
            vtrDesignMatrix = cltDesignMatrix(vtrDifferenceDataExplicativeVariable1,
                    vtrDifferenceDataExplicativeVariable2,
                    vtrDifferenceDataExplicativeVariable3, intNVAR,
                    vtrExplicativeVariable1, vtrExplicativeVariable2,
                    vtrExplicativeVariable3, 0.0);
        }
        // ************************** end **************************
        else {
            // calculate the design matrix with the concrete interactions (double constitutes
            // the key for the interaction level) 2 LEVELS:
            // (2.1 = AxB), (2.2 = AxB + AxC), (2.3 = AxB + AxC + BxC)
            // 3 LEVELS:
            // (dblStep= 3)
            vtrDesignMatrix = cltDesignMatrix(vtrDifferenceDataExplicativeVariable1,
                    vtrDifferenceDataExplicativeVariable2,
                    vtrDifferenceDataExplicativeVariable3, intNVAR,
                    vtrExplicativeVariable1, vtrExplicativeVariable2,
                    vtrExplicativeVariable3, dblStep);
        }
        // Arranging data in matricial structure
        DesignMatrix = new Matrix(vtrDesignMatrix);
        //--------------------------------------------------------------------------
        //              STEPS TO COMPUTING SSE AND SSM VALUES
        //--------------------------------------------------------------------------
        // 1.- TRANSPOSE MATRIX OF DESIGN MATRIX:          **htDesignMatrixTranspose**
        htDesignMatrixTranspose = DesignMatrix.transpose();
        if (((String)htDesignMatrixTranspose.get(new String("errorStatus"))).
                compareToIgnoreCase("NO ERROR") == 0) {
            DesignMatrixTranspose = (Matrix)htDesignMatrixTranspose.get(new String("result"));
            //--------------------------------------------------------------------------
            // 2.- MULTIPLICATION OF TRANSPOSE OF DESIGN MATRIX TIMES DESIGN MATRIX
            //--------------------------------------------------------------------------
            //          **htDesignMatrixTransposeMultiplyDesignMatrix**
            htDesignMatrixTransposeMultiplyDesignMatrix = DesignMatrixTranspose.
                    multiply(DesignMatrix);
            if (((String)
                 htDesignMatrixTransposeMultiplyDesignMatrix.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR") == 0) {
                DesignMatrixTransposeMultiplyDesignMatrix = (Matrix)htDesignMatrixTransposeMultiplyDesignMatrix.get(new String("result"));
                //--------------------------------------------------------------------------
                // 3.- INVERSE MATRIX OF:
                // DESIGN MATRIX TRANSPOSE TIMES DESIGN MATRIX:
                // **InverseDesignMatrixTransposeMultiplyDesignMatrix**
                htInverseDesignMatrixTransposeMultiplyDesignMatrix = DesignMatrixTransposeMultiplyDesignMatrix.inverse();
                // Inversion fails when X'X is singular. One such case is an interaction dummy
                // column that is zero in every row because that level combination never occurs.
                // The step then stores nothing.
                if (((String)
                     htInverseDesignMatrixTransposeMultiplyDesignMatrix.get(new
                        String("errorStatus"))).compareToIgnoreCase("NO ERROR") == 0) {
                    // This inverse is kept only for steps 1.3, 2.3 and 3. The interval and
                    // comparison methods reuse it to form L'(X'X)^-1 L.
                    InverseDesignMatrixTransposeMultiplyDesignMatrix = (Matrix)
                            htInverseDesignMatrixTransposeMultiplyDesignMatrix.get(new String("result"));
                    // Arranging data in matricial structure
                    AnswerData = new Matrix(vtrAnswerVariable);
                    //--------------------------------------------------------------------------
                    // 4.- DESIGN MATRIX TRANSPOSE MULTIPLIED BY VECTOR Y (ANSWER VARIABLE)
                    //--------------------------------------------------------------------------
                    // **DesignMatrixTransposeMultiplyVarAnswer**
                    htDesignMatrixTransposeMultiplyVarAnswer = DesignMatrixTranspose.
                            multiply(AnswerData);
                    if (((String)
                         htDesignMatrixTransposeMultiplyVarAnswer.get(new String(
                            "errorStatus"))).compareToIgnoreCase("NO ERROR") == 0) {
                        DesignMatrixTransposeMultiplyVarAnswer = (Matrix)
                                htDesignMatrixTransposeMultiplyVarAnswer.get(new String("result"));
                        //--------------------------------------------------------------------------
                        // 5.- VECTOR B
                        //--------------------------------------------------------------------------
                        // **B**
                        htB = InverseDesignMatrixTransposeMultiplyDesignMatrix.
                                multiply(DesignMatrixTransposeMultiplyVarAnswer);
                        if (((String)htB.get(new String("errorStatus"))).
                            compareToIgnoreCase("NO ERROR") == 0) {
                            // B holds one coefficient per design column: the intercept first, then
                            // the dummy and interaction columns in the order cltDesignMatrix
                            // appended them.
                            B = (Matrix)htB.get(new String("result"));
                            // 6.- VECTOR Y MINUS MULTIPLICATION BETWEEN DESING MATRIX AND VECTOR B
                            //--------------------------------------------------------------------------
                            // A) CALCULATING THE MULTIPLICATION BETWEEN DESIGNMATRIX AND 'B' PARAMETERS
                            //--------------------------------------------------------------------------
                            htDesignMatrixMultiplyB = DesignMatrix.multiply(B);
                            if (((String)htDesignMatrixMultiplyB.get(new String(
                                        "errorStatus"))).compareToIgnoreCase("NO ERROR") == 0) {
                                DesignMatrixMultiplyB = (Matrix)
                                        htDesignMatrixMultiplyB.get(new String("result"));
                                //--------------------------------------------------------------------------
                                // B) SUBTRACTING THE PREVIOUS PRODUCT FROM VECTOR Y
                                //--------------------------------------------------------------------------
                                htYMinusDesignMatrixMultiplyvtrB = AnswerData.subtract(
                                        DesignMatrixMultiplyB);
                                // The residual e = y - XB is what setSSE later squares, giving the
                                // error sum of squares of this model.
                                if (((String)
                                     htYMinusDesignMatrixMultiplyvtrB.get(new String(
                                                "errorStatus"))).compareToIgnoreCase("NO ERROR") == 0) {
                                    YMinusDesignMatrixMultiplyvtrB = (Matrix)
                                            htYMinusDesignMatrixMultiplyvtrB.get(new String("result"));
                                    //--------------------------------------------------------------------------
                                    // 7.- TRANSPOSE OF VECTOR YMinusDesignMatrixMultiplyvtrB
                                    // **YMinusDesignMatrixMultiplyvtrBTranspose**
                                    //--------------------------------------------------------------------------
                                    htYMinusDesignMatrixMultiplyvtrBTranspose = YMinusDesignMatrixMultiplyvtrB.
                                            transpose();
                                    if (((String)
                                         htYMinusDesignMatrixMultiplyvtrBTranspose.get(new
                                                    String("errorStatus"))).compareToIgnoreCase("NO ERROR") == 0) {
                                        YMinusDesignMatrixMultiplyvtrBTranspose = (Matrix)htYMinusDesignMatrixMultiplyvtrBTranspose.get(new String("result"));
                                        //--------------------------------------------------------------------------
                                        // DATA TRANSLATION AND STORAGE...
                                        //--------------------------------------------------------------------------
                                        if (dblStep == 1.1) {
                                            // Steps 1.1, 1.2, 2.1 and 2.2 keep only the residual
                                            // and its transpose, because their SSE values serve
                                            // only the sequential sums of squares.
                                            boolRealizedMatrixOperationsStep11 = true;
                                            YMinusDesignMatrixMultiplyvtrBStep11 = new
                                                    Matrix();
                                            YMinusDesignMatrixMultiplyvtrBTransposeStep11 = new
                                                    Matrix();
                                            YMinusDesignMatrixMultiplyvtrBStep11 = YMinusDesignMatrixMultiplyvtrB;
                                            YMinusDesignMatrixMultiplyvtrBTransposeStep11
                                                    = YMinusDesignMatrixMultiplyvtrBTranspose;
                                        } else if (dblStep == 1.2) {
                                            boolRealizedMatrixOperationsStep12 = true;
                                            YMinusDesignMatrixMultiplyvtrBStep12 = new
                                                    Matrix();
                                            YMinusDesignMatrixMultiplyvtrBTransposeStep12 = new
                                                    Matrix();
                                            YMinusDesignMatrixMultiplyvtrBStep12 = YMinusDesignMatrixMultiplyvtrB;
                                            YMinusDesignMatrixMultiplyvtrBTransposeStep12
                                                    = YMinusDesignMatrixMultiplyvtrBTranspose;
                                        } else if (dblStep == 1.3) {
                                            boolRealizedMatrixOperationsStep13 = true;
                                            YMinusDesignMatrixMultiplyvtrBStep13 = new
                                                    Matrix();
                                            YMinusDesignMatrixMultiplyvtrBTransposeStep13 = new
                                                    Matrix();
                                            YMinusDesignMatrixMultiplyvtrBStep13 = YMinusDesignMatrixMultiplyvtrB;
                                            YMinusDesignMatrixMultiplyvtrBTransposeStep13
                                                    = YMinusDesignMatrixMultiplyvtrBTranspose;
                                            // Step 1.3 is the model behind intInteraction 0 in the
                                            // interval and multiple-comparison methods, so its B
                                            // and inverse are kept as well.
                                            InverseDesignMatrixTransposeMultiplyDesignMatrix13 = new
                                                    Matrix();
                                            InverseDesignMatrixTransposeMultiplyDesignMatrix13
                                                    = InverseDesignMatrixTransposeMultiplyDesignMatrix;
                                            B13  = new Matrix();
                                            B13  = B;
                                        } else if (dblStep == 2.1) {
                                            boolRealizedMatrixOperationsStep21 = true;
                                            YMinusDesignMatrixMultiplyvtrBStep21 = new
                                                    Matrix();
                                            YMinusDesignMatrixMultiplyvtrBTransposeStep21 = new
                                                    Matrix();
                                            YMinusDesignMatrixMultiplyvtrBStep21 = YMinusDesignMatrixMultiplyvtrB;
                                            YMinusDesignMatrixMultiplyvtrBTransposeStep21
                                                    = YMinusDesignMatrixMultiplyvtrBTranspose;
                                        } else if (dblStep == 2.2) {
                                            boolRealizedMatrixOperationsStep22 = true;
                                            YMinusDesignMatrixMultiplyvtrBStep22 = new
                                                    Matrix();
                                            YMinusDesignMatrixMultiplyvtrBTransposeStep22 = new
                                                    Matrix();
                                            YMinusDesignMatrixMultiplyvtrBStep22 = YMinusDesignMatrixMultiplyvtrB;
                                            YMinusDesignMatrixMultiplyvtrBTransposeStep22
                                                    = YMinusDesignMatrixMultiplyvtrBTranspose;
                                        } else if (dblStep == 2.3) {
                                            boolRealizedMatrixOperationsStep23 = true;
                                            YMinusDesignMatrixMultiplyvtrBStep23 = new
                                                    Matrix();
                                            YMinusDesignMatrixMultiplyvtrBTransposeStep23 = new
                                                    Matrix();
                                            YMinusDesignMatrixMultiplyvtrBStep23 = YMinusDesignMatrixMultiplyvtrB;
                                            YMinusDesignMatrixMultiplyvtrBTransposeStep23
                                                    = YMinusDesignMatrixMultiplyvtrBTranspose;
                                            // Step 2.3 carries all three two-way interactions and
                                            // backs intInteraction 1, so its B and inverse are
                                            // kept.
                                            InverseDesignMatrixTransposeMultiplyDesignMatrix23 = new
                                                    Matrix();
                                            InverseDesignMatrixTransposeMultiplyDesignMatrix23
                                                    = InverseDesignMatrixTransposeMultiplyDesignMatrix;
                                            B23  = new Matrix();
                                            B23  = B;
                                        } else {
                                            // The constructor sends only key 3 to this branch. Its
                                            // B and inverse back intInteraction 2.
                                            boolRealizedMatrixOperationsStep3 = true;
                                            YMinusDesignMatrixMultiplyvtrBStep3 = new
                                                    Matrix();
                                            YMinusDesignMatrixMultiplyvtrBTransposeStep3 = new
                                                    Matrix();
                                            YMinusDesignMatrixMultiplyvtrBStep3 = YMinusDesignMatrixMultiplyvtrB;
                                            YMinusDesignMatrixMultiplyvtrBTransposeStep3
                                                    = YMinusDesignMatrixMultiplyvtrBTranspose;
                                            InverseDesignMatrixTransposeMultiplyDesignMatrix3 = new
                                                    Matrix();
                                            InverseDesignMatrixTransposeMultiplyDesignMatrix3
                                                    = InverseDesignMatrixTransposeMultiplyDesignMatrix;
                                            B3   = new Matrix();
                                            B3   = B;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }//************************ END OF cltMatrixOperationsSTepi METHOD *******************************

    //------------------------------------------
    //      INTERFACING METHOD FOR TOTAL SUM (SST)
    //------------------------------------------
    private double setSST() {
        // The product below reads the centred fields filled by cltPreviousSST directly. If that
        // method reported an error they are still null.
        if (!boolMatrixOperationsSST) {
            cltPreviousSST();
        }
        // SST CALCULUS: MULTIPLICATION BETWEEN **AnswerDataSubtractAnswerDataAverageTranspose**
        // *AnswerDataSubtractAnswerDataAverage**
        Hashtable htSST = AnswerDataSubtractAnswerDataAverageTranspose.
                multiply(AnswerDataSubtractAnswerDataAverage);
        // (y - ȳ)'(y - ȳ) is a 1x1 matrix read at (0, 0). Example y = 2, 4, 6: mean 4, deviations
        // -2, 0, 2, SST = 8.
        Matrix MtrSST = (Matrix)htSST.get(new String("result"));
        dblSST = ((Double)MtrSST.getValueAt(0, 0)).doubleValue();
        return dblSST;
    }

    /**
     * Zero means "not computed", so data whose answers are all equal (SST exactly 0) are
     * recomputed on every call.
     */
    public double getSST() {
        // checking if the method is appropiate
        if (dblSST == 0) {
            // we have to calculate the parameter
            return (setSST());
        } else {
            // we dont have to calculate the parameter, thus we return its value
            return (dblSST);
        }
    }

    /**
     * True only when step 1.3 completed, meaning X'X for A+B+C could be inverted. intInteraction 0
     * in the other getters relies on that fit.
     */
    public boolean getModelPossibleInteractionLevel1() {
        return (boolRealizedMatrixOperationsStep13);
    }

    /**
     * The same for step 2.3, which backs intInteraction 1.
     */
    public boolean getModelPossibleInteractionLevel2() {
        return (boolRealizedMatrixOperationsStep23);
    }

    /**
     * The same for step 3, which backs intInteraction 2. It stays false unless the constructor
     * received degree 2.
     */
    public boolean getModelPossibleInteractionLevel3() {
        return (boolRealizedMatrixOperationsStep3);
    }

    //------------------------------------------------------
    //  INTERFACING METHODS FOR NUMBER OF CASES (NUMBER OF ROWS)
    //------------------------------------------------------
    private int setNumberOfCases() {
        // The row count comes from factor 1 alone.
        intNVAR = vtrExplicativeVariable1.size();
        return (intNVAR);
    }

    /**
     * Zero means not set. An empty factor 1 therefore gives 0 and is recounted on every call.
     */
    public int getNumberOfCases() {
        // checking if the method is appropiate
        if (intNVAR == 0) {
            // we have to calculate the parameter
            return (setNumberOfCases());
        } else {
            // we dont have to calculate the parameter, thus we
            // return its value
            return (intNVAR);
        }
    }

    //------------------------------------------------------------
    //  INTERFACING METHODS FOR ERROR SUM OF SQUARES (SSE) FOR EVERY
    // 1.1,1.2,1.3,2.1,2.2,2.3 y 3 STEP
    //------------------------------------------------------------
    private double setSSE(double interaction) {
        // Residual sum of squares e'e of the stored fit for the given step. The residual fields
        // are null for steps that did not run.
        Hashtable htSSE = null;
        Matrix    MtrSSE = null;
        if (interaction == 1.1) {
            // (Y-Xb)'(Y-Xb)
            htSSE = YMinusDesignMatrixMultiplyvtrBTransposeStep11.multiply(YMinusDesignMatrixMultiplyvtrBStep11);
            MtrSSE = (Matrix)htSSE.get(new String("result"));
            dblSSE11 = ((Double)MtrSSE.getValueAt(0, 0)).doubleValue();
            return (dblSSE11);
        } else if (interaction == 1.2) {
            // (Y-Xb)'(Y-Xb)
            htSSE = YMinusDesignMatrixMultiplyvtrBTransposeStep12.multiply(YMinusDesignMatrixMultiplyvtrBStep12);
            MtrSSE = (Matrix)htSSE.get(new String("result"));
            dblSSE12 = ((Double)MtrSSE.getValueAt(0, 0)).doubleValue();
            return (dblSSE12);
        } else if (interaction == 1.3) {
            // (Y-Xb)'(Y-Xb)
            htSSE = YMinusDesignMatrixMultiplyvtrBTransposeStep13.multiply(YMinusDesignMatrixMultiplyvtrBStep13);
            MtrSSE = (Matrix)htSSE.get(new String("result"));
            dblSSE13 = ((Double)MtrSSE.getValueAt(0, 0)).doubleValue();
            return (dblSSE13);
        } else if (interaction == 2.1) {
            // (Y-Xb)'(Y-Xb)
            htSSE = YMinusDesignMatrixMultiplyvtrBTransposeStep21.multiply(YMinusDesignMatrixMultiplyvtrBStep21);
            MtrSSE = (Matrix)htSSE.get(new String("result"));
            dblSSE21 = ((Double)MtrSSE.getValueAt(0, 0)).doubleValue();
            return (dblSSE21);
        } else if (interaction == 2.2) {
            // (Y-Xb)'(Y-Xb)
            htSSE = YMinusDesignMatrixMultiplyvtrBTransposeStep22.multiply(YMinusDesignMatrixMultiplyvtrBStep22);
            MtrSSE = (Matrix)htSSE.get(new String("result"));
            dblSSE22 = ((Double)MtrSSE.getValueAt(0, 0)).doubleValue();
            return (dblSSE22);
        } else if (interaction == 2.3) {
            // (Y-Xb)'(Y-Xb)
            htSSE = YMinusDesignMatrixMultiplyvtrBTransposeStep23.multiply(YMinusDesignMatrixMultiplyvtrBStep23);
            MtrSSE = (Matrix)htSSE.get(new String("result"));
            dblSSE23 = ((Double)MtrSSE.getValueAt(0, 0)).doubleValue();
            return (dblSSE23);
        } else if (interaction == 3) {
            // (Y-Xb)'(Y-Xb)
            htSSE = YMinusDesignMatrixMultiplyvtrBTransposeStep3.multiply(YMinusDesignMatrixMultiplyvtrBStep3);
            MtrSSE = (Matrix)htSSE.get(new String("result"));
            dblSSE3 = ((Double)MtrSSE.getValueAt(0, 0)).doubleValue();
            return (dblSSE3);
        }
        // Keys other than the seven steps return 0 and nothing is cached.
        return (0);
    }

    /**
     * Zero doubles as the "not computed" marker, so an exact fit with SSE 0 is recomputed on every
     * call.
     */
    public double getSSE(double interaction) {
        // checking if the method is appropiate
        if ((interaction == 1.1) && (dblSSE11 != 0)) {
            // we dont have to calculate the parameter, thus we return its value
            return (dblSSE11);
        } else if ((interaction == 1.2) && (dblSSE12 != 0)) {
            // we dont have to calculate the parameter, thus we return its value
            return (dblSSE12);
        } else if ((interaction == 1.3) && (dblSSE13 != 0)) {
            // we dont have to calculate the parameter, thus we return its value
            return (dblSSE13);
        } else if ((interaction == 2.1) && (dblSSE21 != 0)) {
            // we dont have to calculate the parameter, thus we return its value
            return (dblSSE21);
        } else if ((interaction == 2.2) && (dblSSE22 != 0)) {
            // we dont have to calculate the parameter, thus we return its value
            return (dblSSE22);
        } else if ((interaction == 2.3) && (dblSSE23 != 0)) {
            // we dont have to calculate the parameter, thus we return its value
            return (dblSSE23);
        } else if ((interaction == 3) && (dblSSE3 != 0)) {
            // we dont have to calculate the parameter, thus we return its value
            return (dblSSE3);
        } else {
            // we have to calculate the parameter
            return (setSSE(interaction));
        }
    }

    //------------------------------------------------------------
    //  INTERFACING METHOD FOR MODEL SUM OF SQUARES (SSM)
    // (without including interactions)
    //------------------------------------------------------------
    // CASE: A
    private double setSSM11() {
        // declaring variables
        double dblSST      = 0;
        // These locals shadow the fields of the same names. The fields are filled only inside the
        // getters called here and by the final assignment to dblSSM11.
        double dblSSE11     = 0;
        // obtaining parameters
        dblSST   = getSST();
        // SSM11 = SST - SSE of the A-only model. Example SST 100 and SSE11 60 give 40.
        dblSSE11  = getSSE(1.1);
        // calculating
        dblSSM11 = dblSST - dblSSE11;
        return (dblSSM11);
    }

    /**
     * Same zero-as-unset rule: a genuine SSM11 of 0 is recomputed on every call.
     */
    public double getSSM11() {
        // checking if the method is appropiate
        if (dblSSM11 == 0) {
            // we have to calculate the parameter
            return (setSSM11());
        } else {
            // we dont have to calculate the parameter, thus we
            // return its value
            return (dblSSM11);
        }
    }

    // CASE: B
    private double setSSM12() {
        // declaring variables
        double dblSST      = 0;
        // Sequential (type I) sum for B after A. SST - SSE12 - SSM11 reduces to SSE11 - SSE12;
        // example SSE11 = 60 and SSE12 = 45 give 15. Factor order matters: swapping factors 1 and
        // 2 changes both SSM11 and SSM12.
        double dblSSE12     = 0;
        double dblSSMA     = 0;
        // obtaining parameters
        dblSST   = getSST();
        dblSSE12  = getSSE(1.2);
        dblSSMA  = getSSM11();
        // calculating
        dblSSM12 = dblSST - dblSSE12 - dblSSMA;
        return (dblSSM12);
    }

    public double getSSM12() {
        // checking if the method is appropiate
        if (dblSSM12 == 0) {
            // we have to calculate the parameter
            return (setSSM12());
        } else {
            // we dont have to calculate the parameter, thus we return its value
            return (dblSSM12);
        }
    }

    // CASE: C
    private double setSSM13() {
        // declaring variables
        double dblSST      = 0;
        // C after A and B reduces to SSE12 - SSE13, for example 45 - 40 = 5.
        double dblSSE13     = 0;
        double dblSSMA     = 0;
        double dblSSMB     = 0;
        // obtaining parameters
        dblSST   = getSST();
        dblSSE13  = getSSE(1.3);
        dblSSMA  = getSSM11();
        dblSSMB  = getSSM12();
        // calculating
        dblSSM13 = dblSST - dblSSE13 - dblSSMA - dblSSMB;
        return (dblSSM13);
    }

    public double getSSM13() {
        // checking if the method is appropiate
        if (dblSSM13 == 0) {
            // we have to calculate the parameter
            return (setSSM13());
        } else {
            // we dont have to calculate the parameter, thus we return its value
            return (dblSSM13);
        }
    }

    //---------------------------------------------------------------
    //   2 LEVEL INTERACTIONS (+ 1 LEVEL EFFECTS)
    //---------------------------------------------------------------
    // CASE: AxB (plus effects A and B)
    private double setSSM21() {
        // declaring variables
        double dblSST      = 0;
        // AxB after all main effects reduces to SSE13 - SSE21. It needs step 2.1, which the
        // constructor runs only when intInteractionDegree > 0.
        double dblSSE21     = 0;
        double dblSSMA     = 0;
        double dblSSMB     = 0;
        double dblSSMC     = 0;
        // obtaining parameters
        dblSST   = getSST();
        dblSSE21  = getSSE(2.1);
        dblSSMA  = getSSM11();
        dblSSMB  = getSSM12();
        dblSSMC  = getSSM13();
        // calculating
        dblSSM21 = dblSST - dblSSE21 - dblSSMA - dblSSMB - dblSSMC;
        return (dblSSM21);
    }

    public double getSSM21() {
        // checking if the method is appropiate
        if (dblSSM21 == 0) {
            // we have to calculate the parameter
            return (setSSM21());
        } else {
            // we dont have to calculate the parameter, thus we return its value
            return (dblSSM21);
        }
    }

    // CASE: AxC (plus effects A and C and AxB)
    private double setSSM22() {
        // declaring variables
        double dblSST      = 0;
        // AxC after AxB reduces to SSE21 - SSE22.
        double dblSSE22     = 0;
        double dblSSMA     = 0;
        double dblSSMB     = 0;
        double dblSSMC     = 0;
        double dblSSM21     = 0;
        // obtaining parameters
        dblSST   = getSST();
        dblSSE22  = getSSE(2.2);
        dblSSMA  = getSSM11();
        dblSSMB  = getSSM12();
        dblSSMC  = getSSM13();
        dblSSM21  = getSSM21();
        // calculating
        dblSSM22 = dblSST - dblSSE22 - dblSSMA - dblSSMB - dblSSMC - dblSSM21;
        return (dblSSM22);
    }

    public double getSSM22() {
        // checking if the method is appropiate
        if (dblSSM22 == 0) {
            // we have to calculate the parameter
            return (setSSM22());
        } else {
            // we dont have to calculate the parameter, thus we return its value
            return (dblSSM22);
        }
    }

    // CASE: BxC (plus effects B and C and AxB and AxC)
    private double setSSM23() {
        // declaring variables
        double dblSST      = 0;
        // BxC after AxB and AxC reduces to SSE22 - SSE23.
        double dblSSE23     = 0;
        double dblSSMA     = 0;
        double dblSSMB     = 0;
        double dblSSMC     = 0;
        double dblSSM21     = 0;
        double dblSSM22     = 0;
        // obtaining parameters
        dblSST   = getSST();
        dblSSE23  = getSSE(2.3);
        dblSSMA  = getSSM11();
        dblSSMB  = getSSM12();
        dblSSMC  = getSSM13();
        dblSSM21  = getSSM21();
        dblSSM22  = getSSM22();
        // calculating
        dblSSM23 = dblSST - dblSSE23 - dblSSMA - dblSSMB - dblSSMC - dblSSM21 -
                   dblSSM22;
        return (dblSSM23);
    }

    public double getSSM23() {
        // checking if the method is appropiate
        if (dblSSM23 == 0) {
            // we have to calculate the parameter
            return (setSSM23());
        } else {
            // we dont have to calculate the parameter, thus we return its value
            return (dblSSM23);
        }
    }

    // CASE: AxBxC (plus the rest of effects)
    private double setSSM3() {
        // declaring variables
        double dblSST      = 0;
        // AxBxC reduces to SSE23 - SSE3 and needs step 3, which runs only for intInteractionDegree
        // 2.
        double dblSSE3     = 0;
        double dblSSMA     = 0;
        double dblSSMB     = 0;
        double dblSSMC     = 0;
        double dblSSM21     = 0;
        double dblSSM22     = 0;
        double dblSSM23     = 0;
        // obtaining parameters
        dblSST   = getSST();
        dblSSE3  = getSSE(3);
        dblSSMA  = getSSM11();
        dblSSMB  = getSSM12();
        dblSSMC  = getSSM13();
        dblSSM21  = getSSM21();
        dblSSM22  = getSSM22();
        dblSSM23  = getSSM23();
        // calculating
        dblSSM3 = dblSST - dblSSE3 - dblSSMA - dblSSMB - dblSSMC - dblSSM21 -
                  dblSSM22 - dblSSM23;
        return (dblSSM3);
    }

    public double getSSM3() {
        // checking if the method is appropiate
        if (dblSSM3 == 0) {
            // we have to calculate the parameter
            return (setSSM3());
        } else {
            // we dont have to calculate the parameter, thus we return its value
            return (dblSSM3);
        }
    }

    //----------------------------------
    //   FREEDOM DEGREES (FDD)
    //----------------------------------
    //----------------------------------
    //      FDD FOR EFFECTS
    //----------------------------------
    // case: column F1 (FDD value --> levels number of factor 1 - 1)
    private int setGLEG11() {
        // we return the number of the different values of explicative variable (minus 1)
        intGLEG11 = vtrDifferenceDataExplicativeVariable1.size() - 1;
        // a-1 for a distinct levels, for example 3 levels give 2. A single-level factor gives 0,
        // which reads as unset and is recomputed with the same result.
        return (intGLEG11);
    }

    public int getGLEG11() {
        // checking if the method is appropiate
        if (intGLEG11 == 0) {
            // we have to calculate the parameter
            return (setGLEG11());
        } else {
            // we dont have to calculate the parameter, thus we
            // return its value
            return (intGLEG11);
        }
    }

    // case: column F2 (FDD value --> levels number of factor 2 - 1)
    private int setGLEG12() {
        // we return the number of the different values of explicative variable (minus 1)
        intGLEG12 = vtrDifferenceDataExplicativeVariable2.size() - 1;
        return (intGLEG12);
    }

    public int getGLEG12() {
        // checking if the method is appropiate
        if (intGLEG12 == 0) {
            // we have to calculate the parameter
            return (setGLEG12());
        } else {
            // we dont have to calculate the parameter, thus we
            // return its value
            return (intGLEG12);
        }
    }

    // case: column F3 (FDD value --> levels number of factor 3 - 1)
    private int setGLEG13() {
        // we return the number of the different values of explicative variable (minus 1)
        intGLEG13 = vtrDifferenceDataExplicativeVariable3.size() - 1;
        return (intGLEG13);
    }

    public int getGLEG13() {
        // checking if the method is appropiate
        if (intGLEG13 == 0) {
            // we have to calculate the parameter
            return (setGLEG13());
        } else {
            // we dont have to calculate the parameter, thus we
            // return its value
            return (intGLEG13);
        }
    }

    //----------------------------------
    //     ERRORS IN CELLS.
    //     TOTAL FDD
    //----------------------------------
    private int setGLT() {
        // Global FDD: number of cases minus 1.
        intGLT = intNVAR - 1;
        // N-1, for example 24 cases give 23.
        return (intGLT);
    }

    public int getGLT() {
        // checking if the method is appropiate
        if (intGLT == 0) {
            // we have to calculate the parameter
            return (setGLT());
        } else {
            // we dont have to calculate the parameter, thus we return
            // its value
            return (intGLT);
        }
    }

    //----------------------------------
    //     DERIVED FDD
    //----------------------------------
    private int setGLDG(int intInteraction) {
        // we consider the interactions included in model
        if (intInteraction == 0) {
            // GLT minus (GLA+GLB+GLC)
            intGLDG = getGLT() - getGLEG11() - getGLEG12() - getGLEG13();
        } else if (intInteraction == 1) {
            // GLT minus (GLA+GLB+GLC+GLAxB+GLAxC+GLBxC)
            intGLDG = getGLT() - getGLEG11() - getGLEG12() - getGLEG13() -
                      getGLEG11() * getGLEG12() - getGLEG11() * getGLEG13() -
                      getGLEG12() * getGLEG13();
        } else {
            // GLT minus (GLA+GLB+GLC+GLAxB+GLAxC+GLBxC+GLAxBxC)
            intGLDG = getGLT() - getGLEG11() - getGLEG12() - getGLEG13() -
                      getGLEG11() * getGLEG12() - getGLEG11() * getGLEG13() -
                      getGLEG12() * getGLEG13() -
                      getGLEG11() * getGLEG12() * getGLEG13();
        }
        return (intGLDG);
    }

    /**
     * Recomputed on every call because the result depends on intInteraction. Residual df is N-1
     * minus the df of every term in the model: 0 means main effects only, 1 adds all two-way
     * products and any other value also adds the three-way product. Example N=24, a=3, b=2, c=2:
     * 19, 14 and 12.
     */
    public int getGLDG(int intInteraction) {
        return (setGLDG(intInteraction));
    }

    //-------------------------------------------
    //      FDD FOR INTERACTIONS IN 2 ******* LEVELS
    //-------------------------------------------
    // case: column F1 x F2 (FDD value --> FDD factor1 * FDD factor2)
    private int setGLEG21() {
        // we obtain the FDD for column f1
        int intGLEG11 = getGLEG11();
        // we obtain the FDD for column f2
        int intGLEG12 = getGLEG12();
        // we return the product of both FDD
        intGLEG21 = intGLEG11 * intGLEG12;
        // (a-1)(b-1), for example 2·1 = 2. It is zero whenever either factor has a single level.
        return (intGLEG21);
    }

    public int getGLEG21() {
        // checking if the method is appropiate
        if (intGLEG21 == 0) {
            // we have to calculate the parameter
            return (setGLEG21());
        } else {
            // we dont have to calculate the parameter, thus we
            // return its value
            return (intGLEG21);
        }
    }

    // case: column F1xF3 (FDD value --> FDD factor1 * FDD factor3)
    private int setGLEG22() {
        // we obtain the FDD for column f1
        int intGLEG11 = getGLEG11();
        // we obtain the FDD for column f3
        int intGLEG13 = getGLEG13();
        // we return the product of both FDD
        intGLEG22 = intGLEG11 * intGLEG13;
        return (intGLEG22);
    }

    public int getGLEG22() {
        // checking if the method is appropiate
        if (intGLEG22 == 0) {
            // we have to calculate the parameter
            return (setGLEG22());
        } else {
            // we dont have to calculate the parameter, thus we
            // return its value
            return (intGLEG22);
        }
    }

    // case: column F2xF3 (FDD value --> FDD factor3 * FDD factor2)
    private int setGLEG23() {
        // we obtain the FDD for column f3
        int intGLEG13 = getGLEG13();
        // we obtain the FDD for column f2
        int intGLEG12 = getGLEG12();
        // we return the product of both FDD
        intGLEG23 = intGLEG13 * intGLEG12;
        return (intGLEG23);
    }

    public int getGLEG23() {
        // checking if the method is appropiate
        if (intGLEG23 == 0) {
            // we have to calculate the parameter
            return (setGLEG23());
        } else {
            // we dont have to calculate the parameter, thus we
            // return its value
            return (intGLEG23);
        }
    }

    //-------------------------------------------
    //      FDD FOR INTERACTIONS IN 3 LEVELS
    //-------------------------------------------
    // case: column F1xF2xF3 (FDD value --> FDD factor1 * FDD factor2 *FDD factor 3)
    private int setGLEG3() {
        // we obtain the FDD for column f3
        int intGLEG13 = getGLEG13();
        // we obtain the FDD for column f2
        int intGLEG12 = getGLEG12();
        // we obtain the FDD for column f1
        int intGLEG11 = getGLEG11();
        // we return the product of the three FDD
        intGLEG3 = intGLEG13 * intGLEG12 * intGLEG11;
        // (a-1)(b-1)(c-1), for example 2·1·1 = 2.
        return (intGLEG3);
    }

    public int getGLEG3() {
        // checking if the method is appropiate
        if (intGLEG3 == 0) {
            // we have to calculate the parameter
            return (setGLEG3());
        } else {
            // we dont have to calculate the parameter, thus we
            // return its value
            return (intGLEG3);
        }
    }

    //----------------------------------
    //   MEAN SUMM OF SQUARES (MSM)
    //----------------------------------
    private double setMSM11() {
        // Mean square = SSM / effect df. A zero df yields 0 instead of a division. Example SSM11 =
        // 40 and a = 3: 40/2 = 20.
        double dblQoutient = 0;
        // obtaining required parameters
        // getting de values of the concrete GLEG11 FDD
        dblQoutient = getGLEG11();
        // testing the zero
        if (dblQoutient == 0) {
            dblMSM11 = 0;
        } else {
            // dividing the SSM by its FDD
            dblMSM11  = getSSM11() / dblQoutient;
        }
        return (dblMSM11);
    }

    public double getMSM11() {
        // checking if the method is appropiate
        if (dblMSM11 == 0) {
            // we have to calculate the parameter
            return (setMSM11());
        } else {
            return (dblMSM11);
        }
    }

    private double setMSM12() {
        double dblQoutient = 0;
        // obtaining required parameters
        // getting de values of the concrete GLEG12 FDD
        dblQoutient = getGLEG12();
        // testing the zero
        if (dblQoutient == 0) {
            dblMSM12  = 0;
        } else {
            // dividing the SSM by its FDD
            dblMSM12  = getSSM12() / dblQoutient;
        }
        return (dblMSM12);
    }

    public double getMSM12() {
        // checking if the method is appropiate
        if (dblMSM12 == 0) {
            // we have to calculate the parameter
            return (setMSM12());
        } else {
            return (dblMSM12);
        }
    }

    private double setMSM13() {
        double dblQoutient = 0;
        // obtaining required parameters
        // getting de values of the concrete GLEG13 FDD
        dblQoutient = getGLEG13();
        // testing the zero
        if (dblQoutient == 0) {
            dblMSM13  = 0;
        } else {
            // dividing the SSM by its FDD
            dblMSM13  = getSSM13() / dblQoutient;
        }
        return (dblMSM13);
    }

    public double getMSM13() {
        // checking if the method is appropiate
        if (dblMSM13 == 0) {
            // we have to calculate the parameter
            return (setMSM13());
        } else {
            return (dblMSM13);
        }
    }

    //----------------------------------------------------
    // 2 LEVELS =
    //----------------------------------------------------
    private double setMSM21() {
        // The interaction df is a product, so it is zero when either factor has one level, and
        // MSM21 is then 0.
        double dblQoutient = 0;
        // obtaining required parameters
        // getting de values of the concrete GLEG21 FDD
        dblQoutient = getGLEG21();
        // testing the zero
        if (dblQoutient == 0) {
            dblMSM21  = 0;
        } else {
            // dividing the SSM by its FDD
            dblMSM21  = getSSM21() / dblQoutient;
        }
        return (dblMSM21);
    }

    public double getMSM21() {
        // checking if the method is appropiate
        if (dblMSM21 == 0) {
            // we have to calculate the parameter
            return (setMSM21());
        } else {
            return (dblMSM21);
        }
    }

    private double setMSM22() {
        double dblQoutient = 0;
        // obtaining required parameters
        // getting de values of the concrete GLEG22 FDD
        dblQoutient = getGLEG22();
        // testing the zero
        if (dblQoutient == 0) {
            dblMSM22  = 0;
        } else {
            // dividing the SSM by its FDD
            dblMSM22  = getSSM22() / dblQoutient;
        }
        return (dblMSM22);
    }

    public double getMSM22() {
        // checking if the method is appropiate
        if (dblMSM22 == 0) {
            // we have to calculate the parameter
            return (setMSM22());
        } else {
            return (dblMSM22);
        }
    }

    private double setMSM23() {
        double dblQoutient = 0;
        // obtaining required parameters
        // getting de values of the concrete GLEG23 FDD
        dblQoutient = getGLEG23();
        // testing the zero
        if (dblQoutient == 0) {
            dblMSM23  = 0;
        } else {
            // dividing the SSM by its FDD
            dblMSM23  = getSSM23() / dblQoutient;
        }
        return (dblMSM23);
    }

    public double getMSM23() {
        // checking if the method is appropiate
        if (dblMSM23 == 0) {
            // we have to calculate the parameter
            return (setMSM23());
        } else {
            return (dblMSM23);
        }
    }

    private double setMSM3() {
        double dblQoutient = 0;
        // obtaining required parameters
        // getting de values of the concrete GLEG FDD
        dblQoutient = getGLEG3();
        // testing the zero
        if (dblQoutient == 0) {
            dblMSM3  = 0;
        } else {
            // dividing the SSM by its FDD
            dblMSM3  = getSSM3() / dblQoutient;
        }
        return (dblMSM3);
    }

    public double getMSM3() {
        // checking if the method is appropiate
        if (dblMSM3 == 0) {
            // we have to calculate the parameter
            return (setMSM3());
        } else {
            return (dblMSM3);
        }
    }

    //----------------------------------
    //   (MSE) VALUES
    //----------------------------------
    private double setMSE(int intInteraction) {
        // obtaining required parameters
        // this method differs from the corresponding
        // methods like setMSM (because the derivated FDD can
        // change depending on the interaction included in model)
        double dblSSE = 0;
        // The SSE comes from the largest model fitted for that level: 0 uses step 1.3, 1 step 2.3
        // and any other value step 3. These are the same fits whose B and inverse feed the
        // interval methods.
        if (intInteraction == 0) {
            dblSSE = getSSE(1.3);
        } else if (intInteraction == 1) {
            dblSSE = getSSE(2.3);
        } else {
            dblSSE = getSSE(3);
        }
        // GLDG is an int but the division is done in double, so zero residual df gives Infinity or
        // NaN rather than an exception.
        int intGLDG = getGLDG(intInteraction);
        // dividing the SSE by the derived FDD
        dblMSE = dblSSE / intGLDG;
        return (dblMSE);
    }

    /**
     * Not cached; every call overwrites the field dblMSE.
     */
    public double getMSE(int intInteraction) {
        return (setMSE(intInteraction));
    }

    //------------------------
    //      F VALUES
    //------------------------
    //-------------------------------
    // 1 LEVELS (NO INTERACTIONS)
    //-------------------------------
    private double setFValue11(int intInteraction) {
        // CASE: A (F11)
        // getting required parameters
        double dblMSM11 = getMSM11();
        // F = MSM / MSE, recomputed on every call because MSE depends on intInteraction. Example
        // 20 / 5 = 4.
        double dblMSE     = getMSE(intInteraction);
        // calculating
        dblFValue11 = dblMSM11 / dblMSE;
        return (dblFValue11);
    }

    public double getFValue11(int intInteraction) {
        return (setFValue11(intInteraction));
    }

    private double setFValue12(int intInteraction) {
        // CASE: B (F12)
        // obtaining required parameters
        double dblMSM12 = getMSM12();
        double dblMSE     = getMSE(intInteraction);
        // calculating
        dblFValue12 = dblMSM12 / dblMSE;
        return (dblFValue12);
    }

    public double getFValue12(int intInteraction) {
        return (setFValue12(intInteraction));
    }

    private double setFValue13(int intInteraction) {
        // CASE: C (F13)
        // obtaining required parameters
        double dblMSM13 = getMSM13();
        double dblMSE     = getMSE(intInteraction);
        // calculating
        dblFValue13 = dblMSM13 / dblMSE;
        return (dblFValue13);
    }

    public double getFValue13(int intInteraction) {
        return (setFValue13(intInteraction));
    }

    //-------------------------------
    //   F VALUES FOR INTERACTIONS
    //-------------------------------
    private double setFValue21(int intInteraction) {
        // CASE: AxB
        // obtaining required parameters
        double dblMSM21 = getMSM21();
        double dblMSE     = getMSE(intInteraction);
        // calculating
        dblFValue21 = dblMSM21 / dblMSE;
        return (dblFValue21);
    }

    public double getFValue21(int intInteraction) {
        return (setFValue21(intInteraction));
    }

    private double setFValue22(int intInteraction) {
        // CASE: AxC
        // obtaining required parameters
        double dblMSM22 = getMSM22();
        double dblMSE     = getMSE(intInteraction);
        // calculating
        dblFValue22 = dblMSM22 / dblMSE;
        return (dblFValue22);
    }

    public double getFValue22(int intInteraction) {
        return (setFValue22(intInteraction));
    }

    private double setFValue23(int intInteraction) {
        // CASE: BxC
        // obtaining required parameters
        double dblMSM23 = getMSM23();
        double dblMSE     = getMSE(intInteraction);
        // calculating
        dblFValue23 = dblMSM23 / dblMSE;
        return (dblFValue23);
    }

    public double getFValue23(int intInteraction) {
        return (setFValue23(intInteraction));
    }

    private double setFValue3(int intInteraction) {
        // CASE: AxBxC
        // obtaining required parameters
        double dblMSM3 = getMSM3();
        double dblMSE    = getMSE(intInteraction);
        // calculating
        dblFValue3 = dblMSM3 / dblMSE;
        return (dblFValue3);
    }

    public double getFValue3(int intInteraction) {
        return (setFValue3(intInteraction));
    }

  //----------------------------
  // P VALUES --> 1 LEVEL
  //----------------------------
  private double setPValue11(int intInteraction) {
    // CASE: A (P11)
    // obtaining de FValue obtained in previous method
    double dblFValue11 = getFValue11(intInteraction);
    // obtaining GLEffects FDD in column FDD.
    int intGLEG11 = getGLEG11();
    // getting derivated FDD for current model.
    int intGLDG   = getGLDG(intInteraction);
    // The numerator df is the effect's df and the denominator df is the residual df of the model
    // chosen by intInteraction, the same model that produced the F value.
    new Distributions();
    // calculating P value
    dblPValue11 = Distributions.FSnedecorUnilatRight(intGLEG11, intGLDG, dblFValue11);
    return (dblPValue11);
  }// ************ END OF setPValue11 METHOD *************

  // ---- Interfacing method to get desired parameter-->
  public double getPValue11(int intInteraction) {
    return (setPValue11(intInteraction));
  }

  //----------------------------------------------------
  private double setPValue12(int intInteraction) {
    // CASE: B (P12)
    // obtaining de FValue obtained in previous method
    double dblFValue12 = getFValue12(intInteraction);
    // obtaining GLEffects FDD in column FDD.
    int intGLEG12 = getGLEG12();
    // getting derivated FDD for current model.
    int intGLDG   = getGLDG(intInteraction);
    new Distributions();
    // calculating P value
    dblPValue12 = Distributions.FSnedecorUnilatRight(intGLEG12, intGLDG, dblFValue12);
    return (dblPValue12);
  }// ************ END OF setPValue12 METHOD *************

  // ---- Interfacing method to get desired parameter-->
  public double getPValue12(int intInteraction) {
    return (setPValue12(intInteraction));
  }

  //----------------------------------------------------
  private double setPValue13(int intInteraction) {
    // CASE: C (P13)
    // obtaining de FValue obtained in previous method
    double dblFValue13 = getFValue13(intInteraction);
    // obtaining GLEffects FDD in column FDD.
    int intGLEG13 = getGLEG13();
    // getting derivated FDD for current model.
    int intGLDG   = getGLDG(intInteraction);
    new Distributions();
    // calculating P value
    dblPValue13 = Distributions.FSnedecorUnilatRight(intGLEG13, intGLDG, dblFValue13);
    return (dblPValue13);
  }// ************ END OF setPValue13 METHOD *************

  // ---- Interfacing method to get desired parameter-->
  public double getPValue13(int intInteraction) {
    return (setPValue13(intInteraction));
  }

  //----------------------------------------------------
  // 2 LEVELS =
  //----------------------------------------------------
  private double setPValue21(int intInteraction) {
    // CASE: AxB (P21)
    // obtaining de FValue obtained in previous method
    double dblFValue21 = getFValue21(intInteraction);
    // obtaining GLEffects FDD in column FDD.
    int intGLEG21 = getGLEG21();
    // getting derivated FDD for current model.
    int intGLDG   = getGLDG(intInteraction);
    // For an interaction the numerator df is the product of the factor dfs.
    new Distributions();
    // calculating P value
    dblPValue21 = Distributions.FSnedecorUnilatRight(intGLEG21, intGLDG, dblFValue21);
    return (dblPValue21);
  }// ************ END OF setPValue21 METHOD *************

  // ---- Interfacing method to get desired parameter-->
  public double getPValue21(int intInteraction) {
    return (setPValue21(intInteraction));
  }

  //----------------------------------------------------
  private double setPValue22(int intInteraction) {
    // CASE: AxC (P22)
    // obtaining de FValue obtained in previous method
    double dblFValue22 = getFValue22(intInteraction);
    // obtaining GLEffects FDD in column FDD.
    int intGLEG22 = getGLEG22();
    // getting derivated FDD for current model.
    int intGLDG   = getGLDG(intInteraction);
    new Distributions();
    // calculating P value
    dblPValue22 = Distributions.FSnedecorUnilatRight(intGLEG22, intGLDG, dblFValue22);
    return (dblPValue22);
  }// ************ END OF setPValue22 METHOD *************

  // ---- Interfacing method to get desired parameter-->
  public double getPValue22(int intInteraction) {
    return (setPValue22(intInteraction));
  }

  //----------------------------------------------------
  private double setPValue23(int intInteraction) {
    // CASE: BxC (P23)
    // obtaining de FValue obtained in previous method
    double dblFValue23 = getFValue23(intInteraction);
    // obtaining GLEffects FDD in column FDD.
    int intGLEG23 = getGLEG23();
    // getting derivated FDD for current model.
    int intGLDG   = getGLDG(intInteraction);
    new Distributions();
    // calculating P value
    dblPValue23 = Distributions.FSnedecorUnilatRight(intGLEG23, intGLDG, dblFValue23);
    return (dblPValue23);
  }// ************ END OF setPValue23 METHOD *************

  // ---- Interfacing method to get desired parameter-->
  public double getPValue23(int intInteraction) {
    return (setPValue23(intInteraction));
  }

  //----------------------------------------------------
  // 3 LEVELS =
  //----------------------------------------------------
  private double setPValue3(int intInteraction) {
    // CASE: AxBxC (P3)
    // obtaining de FValue obtained in previous method
    double dblFValue3 = getFValue3(intInteraction);
    // obtaining GLEffects FDD in column FDD.
    int intGLEG3 = getGLEG3();
    // getting derivated FDD for current model.
    int intGLDG   = getGLDG(intInteraction);
    new Distributions();
    // calculating P value
    dblPValue3 = Distributions.FSnedecorUnilatRight(intGLEG3, intGLDG, dblFValue3);
    return (dblPValue3);
  }// ************ END OF setPValue3 METHOD *************

  // ---- Interfacing method to get desired parameter-->
  public double getPValue3(int intInteraction) {
    return (setPValue3(intInteraction));
  }

  //---------------------------------------------------------------------------
  //---------------------------------------------------------------------------
  //           CONFIDENCE INTERVALS FOR AVERAGE VECTOR
  //---------------------------------------------------------------------------
  //---------------------------------------------------------------------------
  //
  // cltLVectors(): method to calculate the vectors of averages (design matrix)
  //---------------------------------------------------------------------------
  //
  // INPUT:
  //
  // (Vector) VarDistinct1: vector containing the distinct values of the first element
  // (Vector) VarDistinct2: vector containing the distinct values of the second element
  // (Vector) VarDistinct3: vector containing the distinct values of the third element
  // (int) interaction: value which indicates the interactions introduced in the design matrix
  //
  // OUTPUT:
  //
  // (Vector) vtrTotalResult: the method returns a vector of L vectors: the general average,
  // one vector per level of every factor and, depending on the interactions, one vector per
  // combination of levels.
  //--------------------------------------------------------------------------*/
  public Vector cltLVectors(Vector VarDistinct1, Vector VarDistinct2, Vector VarDistinct3,
                            int intInteraction) {
    // Builds one L row per estimated mean over the same columns as the fitted model, so L·B gives
    // that mean. Row order is: the grand mean, each level of factor 1 (a rows), factor 2 (b rows)
    // and factor 3 (c rows). For intInteraction 1 or 2 every AxB, AxC and BxC cell follows, and
    // for 2 every AxBxC cell after that. Example a=3, b=2, c=2: 8 rows for 0, 24 for 1 and 36 for
    // 2.
    Vector vtrTotalResult = new Vector();
    Vector vtrLVector     = null;
    //1st step: generating the first vector of the series (average)
    vtrLVector = new Vector();
    //first column (general coefficient)
    vtrLVector.addElement(new Double(1));
    //tratment coefficients
    for (int intCols = 1;
                 intCols <=
                 VarDistinct1.size() + VarDistinct2.size() + VarDistinct3.size() - 3;
                 intCols++) {
      // A factor being averaged over gets 1/k in each of its k-1 dummy columns. Together with the
      // reference level's implicit zeros this is the unweighted mean over its k levels. Example
      // a=3: columns 1 and 2 get 1/3 each.
      if (intCols <= VarDistinct1.size() - 1) {
        vtrLVector.addElement(new Double((double)1 / (double)VarDistinct1.size()));
      } else if (intCols <= VarDistinct1.size() + VarDistinct2.size() - 2) {
        vtrLVector.addElement(new Double((double)1 / (double)VarDistinct2.size()));
      } else {
        vtrLVector.addElement(new Double((double)1 / (double)VarDistinct3.size()));
      }
    }
    // The working vector is cleared and refilled for every row, so each stored row must be a
    // separate copy.
    vtrTotalResult.addElement(vtrLVector.clone()); //Vector cloned because was being altered
    //2nd bloc of rows (simple coeficients, model of a value for every factor 'A')
    for (int intRows = 1; intRows <= VarDistinct1.size(); intRows++) {
      vtrLVector.clear();
      vtrLVector.addElement(new Double(1));
      for (int intCols = 1;
                   intCols <=
                   VarDistinct1.size() + VarDistinct2.size() + VarDistinct3.size() - 3;
                   intCols++) {
        // Level r of factor 1 sets dummy column r to 1. The last level has no column and its row
        // is left all zeros, which selects the reference level. The other two factors are averaged
        // with 1/k.
        if ((intRows == intCols) && (intRows != VarDistinct1.size())) {
          vtrLVector.addElement(new Double(1));
        } else if (intCols <= VarDistinct1.size() - 1) {
          vtrLVector.addElement(new Double(0));
        } else if (intCols <= VarDistinct1.size() + VarDistinct2.size() - 2) {
          vtrLVector.addElement(new Double((double)1 / (double)VarDistinct2.size()));
        } else {
          vtrLVector.addElement(new Double((double)1 / (double)VarDistinct3.size()));
        }
      }
      vtrTotalResult.addElement(vtrLVector.clone()); //Vector cloned because was being altered
    }
    //3rd bloc of rows (simple coeficients, model of a value for every factor 'B')
    for (int intRows = 1; intRows <= VarDistinct2.size(); intRows++) {
      vtrLVector.clear();
      vtrLVector.addElement(new Double(1));
      for (int intCols = 1;
                   intCols <=
                   VarDistinct1.size() + VarDistinct2.size() + VarDistinct3.size() - 3;
                   intCols++) {
        // Level r of factor 2 maps to column a-1+r. Its last level again leaves the factor's
        // columns at zero.
        if ((intRows + VarDistinct1.size() - 1 == intCols) &&
            (intRows != VarDistinct2.size())) {
          vtrLVector.addElement(new Double(1));
        } else if ((intCols > VarDistinct1.size() - 1) &&
                   (intCols <= VarDistinct1.size() + VarDistinct2.size() - 2)) {
          vtrLVector.addElement(new Double(0));
        } else if (intCols <= VarDistinct1.size() - 1) {
          vtrLVector.addElement(new Double((double)1 / (double)VarDistinct1.size()));
        } else {
          vtrLVector.addElement(new Double((double)1 / (double)VarDistinct3.size()));
        }
      }
      vtrTotalResult.addElement(vtrLVector.clone()); //Vector cloned because was being altered
    }
    //4th bloc of rows (simple coeficients, model of a value for every factor 'C')
    for (int intRows = 1; intRows <= VarDistinct3.size(); intRows++) {
      vtrLVector.clear();
      vtrLVector.addElement(new Double(1));
      for (int intCols = 1;
                   intCols <=
                   VarDistinct1.size() + VarDistinct2.size() + VarDistinct3.size() - 3;
                   intCols++) {
        // Level r of factor 3 maps to column a+b-2+r. Factors 1 and 2 are averaged.
        if ((intRows + VarDistinct1.size() + VarDistinct2.size() - 2 == intCols) &&
            (intRows != VarDistinct3.size())) {
          vtrLVector.addElement(new Double(1)); //simple presented
        } else if (intCols > VarDistinct1.size() + VarDistinct2.size() - 2) {
          vtrLVector.addElement(new Double(0));
        } else if (intCols <= VarDistinct1.size() - 1) {
          vtrLVector.addElement(new Double((double)1 / (double)VarDistinct1.size()));
        } else {
          vtrLVector.addElement(new Double((double)1 / (double)VarDistinct2.size()));
        }
      }
      vtrTotalResult.addElement(vtrLVector.clone()); //Vector cloned because was being altered
    }
    // 5th bloc of rows (one interaction between each combination of the levels between the factors)
    // (A,B), (B,C) and (A,C)
    if ((intInteraction == 1) || (intInteraction == 2)) {
      //2nd bloc of rows (double coeficients, every combination between levels factor 'A' and factor 'B')
      for (int intRowsVar1 = 1; intRowsVar1 <= VarDistinct1.size(); intRowsVar1++) {
        for (int intRowsVar2 = 1; intRowsVar2 <= VarDistinct2.size(); intRowsVar2++) {
          vtrLVector.clear();
          vtrLVector.addElement(new Double(1));
          for (int intCols = 1;
                       intCols <=
                       VarDistinct1.size() + VarDistinct2.size() + VarDistinct3.size() -
                       3; intCols++) {
            // Cell (r, s) of AxB sets factor-1 dummy r and factor-2 dummy s and averages factor 3
            // with 1/c. A last level on either side leaves that factor's columns all zero.
            if ((intRowsVar1 == intCols) && (intRowsVar1 < VarDistinct1.size())) {
              vtrLVector.addElement(new Double(1));
            } else if ((intRowsVar1 != intCols) && (intRowsVar1 < VarDistinct1.size()) &&
                       (intCols < VarDistinct1.size())) {
              vtrLVector.addElement(new Double(0));
            } else if ((intCols >= VarDistinct1.size()) &&
                       (intCols <= VarDistinct1.size() + VarDistinct2.size() - 2) &&
                       ((VarDistinct1.size() - 1 + intRowsVar2) == intCols)) {
              vtrLVector.addElement(new Double(1));
            } else if (intCols > VarDistinct1.size() + VarDistinct2.size() - 2) {
              vtrLVector.addElement(new Double((double)1 / (double)VarDistinct3.size()));
            } else {
              vtrLVector.addElement(new Double(0));
            }
          }
          vtrTotalResult.addElement(vtrLVector.clone()); //Vector cloned because was being altered
        }
      }
      //3rd bloc of rows (double coeficients, every combination between levels factor 'A' and factor 'C')
      for (int intRowsVar1 = 1; intRowsVar1 <= VarDistinct1.size(); intRowsVar1++) {
        for (int intRowsVar2 = 1; intRowsVar2 <= VarDistinct3.size(); intRowsVar2++) {
          vtrLVector.clear();
          vtrLVector.addElement(new Double(1));
          for (int intCols = 1;
                       intCols <=
                       VarDistinct1.size() + VarDistinct2.size() + VarDistinct3.size() -
                       3; intCols++) {
            if ((intRowsVar1 == intCols) && (intRowsVar1 < VarDistinct1.size())) {
              vtrLVector.addElement(new Double(1));
            } else if ((intRowsVar1 != intCols) && (intRowsVar1 < VarDistinct1.size()) &&
                       (intCols < VarDistinct1.size())) {
              vtrLVector.addElement(new Double(0));
            } else if ((intCols > VarDistinct1.size() - 1) &&
                       (intCols <= VarDistinct1.size() + VarDistinct2.size() - 2)) {
              // AxC cells average factor 2 with 1/b and set one factor-1 and one factor-3 dummy.
              vtrLVector.addElement(new Double((double)1 / (double)VarDistinct2.size()));
            } else if (intCols >
                       VarDistinct1.size() + VarDistinct2.size() - 2 &&
                       (VarDistinct1.size() + VarDistinct2.size() - 2 + intRowsVar2) ==
                       intCols) {
              vtrLVector.addElement(new Double(1));
            } else {
              vtrLVector.addElement(new Double(0));
            }
          }
          vtrTotalResult.addElement(vtrLVector.clone()); //Vector cloned because was being altered
        }
      }
      //4th bloc of rows (double coeficients, every combination between levels factor 'B' and factor 'C')
      for (int intRowsVar1 = 1; intRowsVar1 <= VarDistinct2.size(); intRowsVar1++) {
        for (int intRowsVar2 = 1; intRowsVar2 <= VarDistinct3.size(); intRowsVar2++) {
          vtrLVector.clear();
          vtrLVector.addElement(new Double(1));
          for (int intCols = 1;
                       intCols <=
                       VarDistinct1.size() + VarDistinct2.size() + VarDistinct3.size() -
                       3; intCols++) {
            // BxC cells average factor 1 with 1/a.
            if ((intCols >= 1) && (intCols <= VarDistinct1.size() - 1)) {
              vtrLVector.addElement(new Double((double)1 / (double)VarDistinct1.size()));
            } else if ((intRowsVar1 + VarDistinct1.size() - 1 == intCols) &&
                       (intRowsVar1 < VarDistinct2.size())) {
              vtrLVector.addElement(new Double(1));
            } else if ((intRowsVar1 + VarDistinct1.size() - 1 != intCols) &&
                       (intRowsVar1 < VarDistinct2.size()) &&
                       (intCols <= VarDistinct1.size() + VarDistinct2.size() - 2)) {
              vtrLVector.addElement(new Double(0));
            } else if (intCols >
                       VarDistinct1.size() + VarDistinct2.size() - 2 &&
                       (VarDistinct1.size() + VarDistinct2.size() - 2 + intRowsVar2) ==
                       intCols) {
              vtrLVector.addElement(new Double(1));
            } else {
              vtrLVector.addElement(new Double(0));
            }
          }
          vtrTotalResult.addElement(vtrLVector.clone()); //Vector cloned because was being altered
        }
      }
    }
    //Bricks corresponding to the interactions in 3 levels
    if (intInteraction == 2) {
      //5th bloc of rows (triple coeficients, every combination between levels factor 'A','B','C')
      for (int intRowsVar1 = 1; intRowsVar1 <= VarDistinct1.size(); intRowsVar1++) {
        for (int intRowsVar2 = 1; intRowsVar2 <= VarDistinct2.size(); intRowsVar2++) {
          for (int intRowsVar3 = 1; intRowsVar3 <= VarDistinct3.size(); intRowsVar3++) {
            vtrLVector.clear();
            vtrLVector.addElement(new Double(1));
            for (int intCols = 1;
                         intCols <=
                         VarDistinct1.size() + VarDistinct2.size() + VarDistinct3.size() -
                         3; intCols++) {
              // AxBxC cells set one dummy per factor, or none for a last level, and average
              // nothing.
              if ((intRowsVar1 == intCols) && (intRowsVar1 < VarDistinct1.size())) {
                vtrLVector.addElement(new Double(1));
              } else if ((intRowsVar1 != intCols) &&
                         (intCols <= VarDistinct1.size() - 1)) {
                vtrLVector.addElement(new Double(0));
              } else if ((intRowsVar2 + VarDistinct1.size() - 1 == intCols) &&
                         (intCols <= VarDistinct1.size() + VarDistinct2.size() - 2)) {
                vtrLVector.addElement(new Double(1));
              } else if ((intRowsVar2 + VarDistinct1.size() - 1 != intCols) &&
                         (intCols <= VarDistinct1.size() + VarDistinct2.size() - 2)) {
                vtrLVector.addElement(new Double(0));
              } else if ((intRowsVar3 + VarDistinct1.size() + VarDistinct2.size() - 2 ==
                          intCols) &&
                         (intCols <=
                          VarDistinct1.size() + VarDistinct2.size() + VarDistinct3.size() -
                          3)) {
                vtrLVector.addElement(new Double(1));
              } else {
                vtrLVector.addElement(new Double(0));
              }
            }
            vtrTotalResult.addElement(vtrLVector.clone()); //Vector cloned because was being altered
          }
        }
      }
    }
    // INTERACTIONS BETWEEN ALL FACTOR LEVELS
    if ((intInteraction == 1) || (intInteraction == 2)) {
      //second block of columns: interactions (2 by 2), etc.
      for (int i = 0; i < vtrTotalResult.size(); i++) {
        // Once every row exists, each row gets the same products the design matrix carries,
        // computed from the row's own main-effect coefficients so that averaging carries through.
        // Example: a factor-1 coefficient of 1/3 times a factor-2 coefficient of 1 gives 1/3. Rows
        // are extended in place, so this pass must come after all main-effect rows are built.
        Vector vtrRowActual = (Vector)vtrTotalResult.elementAt(i);
        //firstly we do the 2x2 crossing
        //first block of columns 2 by 2: intercross between factors 1 and 2
        for (int contVar1 = 1; contVar1 <= VarDistinct1.size() - 1; contVar1++) {
          // Two-way coefficients are appended with the first factor's column in the outer loop and
          // the second factor's column in the inner loop, as in the design matrix. The widths added
          // are (a-1)(b-1), then (a-1)(c-1), then (b-1)(c-1).
          double dblFirstVarElement = ( (Double)vtrRowActual.elementAt(contVar1)).
                                      doubleValue();
          for (int contVar2 = VarDistinct1.size();
                       contVar2 <= VarDistinct1.size() + VarDistinct2.size() - 2;
                       contVar2++) {
            double dblSecondVarElement = ( (Double)vtrRowActual.elementAt(contVar2)).
                                         doubleValue();
            double dblResult = dblFirstVarElement * dblSecondVarElement;
            vtrRowActual.addElement(new Double(dblResult));
          }
        }
        // second block of columns 2 by 2: intercross between factors 1 and 3
        for (int contVar1 = 1; contVar1 <= VarDistinct1.size() - 1; contVar1++) {
          double dblFirstVarElement = ( (Double)vtrRowActual.elementAt(contVar1)).
                                      doubleValue();
          for (int contVar3 = VarDistinct1.size() + VarDistinct2.size() - 1;
                       contVar3 <=
                       VarDistinct1.size() + VarDistinct2.size() + VarDistinct3.size() -
                       3; contVar3++) {
            double dblSecondVarElement = ( (Double)vtrRowActual.elementAt(contVar3)).
                                         doubleValue();
            double dblResult = dblFirstVarElement * dblSecondVarElement;
            vtrRowActual.addElement(new Double(dblResult));
          }
        }
        // third block of columns 2 by 2: intercross between factors 2 and 3
        for (int contVar2 = VarDistinct1.size();
                     contVar2 <= VarDistinct1.size() + VarDistinct2.size() - 2;
                     contVar2++) {
          double dblFirstVarElement = ( (Double)vtrRowActual.elementAt(contVar2)).
                                      doubleValue();
          for (int contVar3 = VarDistinct1.size() + VarDistinct2.size() - 1;
                       contVar3 <=
                       VarDistinct1.size() + VarDistinct2.size() + VarDistinct3.size() -
                       3; contVar3++) {
            double dblSecondVarElement = ( (Double)vtrRowActual.elementAt(contVar3)).
                                         doubleValue();
            double dblResult = dblFirstVarElement * dblSecondVarElement;
            vtrRowActual.addElement(new Double(dblResult));
          }
        }
        //we finish modifying the row
        vtrTotalResult.setElementAt(new Vector(vtrRowActual), i);
      }
    }
    //fourth column block: interaction 3 levels (3 by 3)
    if (intInteraction == 2) {
      // Three-way coefficients come after all two-way ones and add (a-1)(b-1)(c-1) columns, so the
      // row width equals the column count of step 3's design matrix.
      for (int i = 0; i < vtrTotalResult.size(); i++) {
        Vector vtrRowActual = (Vector)vtrTotalResult.elementAt(i);
        //3x3 crossing between factors 1, 2 and 3
        for (int contVar1 = 1; contVar1 <= VarDistinct1.size() - 1; contVar1++) {
          double dblFirstVarElement = ( (Double)vtrRowActual.elementAt(contVar1)).
                                      doubleValue();
          for (int contVar2 = VarDistinct1.size();
                       contVar2 <= VarDistinct1.size() + VarDistinct2.size() - 2;
                       contVar2++) {
            double dblSecondVarElement = ( (Double)vtrRowActual.elementAt(contVar2)).
                                         doubleValue();
            for (int contVar3 = VarDistinct1.size() + VarDistinct2.size() - 1;
                         contVar3 <=
                         VarDistinct1.size() + VarDistinct2.size() + VarDistinct3.size() -
                         3; contVar3++) {
              double dblThirdVarElement = ( (Double)vtrRowActual.elementAt(contVar3)).
                                          doubleValue();
              double dblResult = dblFirstVarElement * dblSecondVarElement * dblThirdVarElement;
              vtrRowActual.addElement(new Double(dblResult));
            }
          }
        }
        //we finish modifying the row
        vtrTotalResult.setElementAt(new Vector(vtrRowActual), i);
      }
    }
    //we return the result (vector of vectors)
    return (vtrTotalResult);
  } // ************** END OF cltLVectors METHOD ******************************

  //---------------------------------------------------------------------------
  //
  // setAverageYi: method to return the estimated data for every value yi(averages)
  //---------------------------------------------------------------------------
  //
  // INPUT:
  //
  // (int) interaction: number of interactions includes in the model
  // exercise (previously calculated).
  //
  // OUTPUT:
  //
  // (Vector) vtrResult: vector containing the average for every value yi
  //--------------------------------------------------------------------------
  private Vector setAverageYi(int interaction) {
    // Vector to storage our results
    Vector vtrResult = new Vector();
    // Integer for storage our temporal size value in vector
    int tamanyo = 0;
    // Each estimated mean is L·B, using the B of the model chosen by interaction: 0 is step 1.3, 1
    // is step 2.3 and 2 is step 3. Element 0 is the grand mean, so element i+1 pairs with element
    // i of the standard-error vector.
    Matrix    vtrLActual                 = null;
    Hashtable htvtrLActualTranspose      = null;
    Matrix    vtrLActualTranspose        = null;
    Hashtable htvtrLActualTransposeB     = null;
    Matrix    mtrvtrLActualTransposeB    = null;
    double    averagevtrLActualTransposeB= 0.0;
    tamanyo = vtrLVectorsAverageIC.size(); // First of all we calculate the size of our vector (vector yi)
    // we operate every L vector, including the first one (general average)
    for (int i = 0; i < tamanyo; i++) {
      // The product is a single value, read at (0, 0).
      vtrLActual = new Matrix((Vector)vtrLVectorsAverageIC.elementAt(i));
      // First of all we transpose our vector
      htvtrLActualTranspose = vtrLActual.transpose();
      vtrLActualTranspose = (Matrix)htvtrLActualTranspose.get(new String("result"));
      if (interaction == 0) {
        htvtrLActualTransposeB = vtrLActualTranspose.multiply(B13);
      } else if (interaction == 1) {
        htvtrLActualTransposeB = vtrLActualTranspose.multiply(B23);
      } else if (interaction == 2) {
        htvtrLActualTransposeB = vtrLActualTranspose.multiply(B3);
      }
      // A row whose product reports an error is left out, and the means after it move up one
      // position.
      if (((String)htvtrLActualTransposeB.get(new String("errorStatus"))).
          compareToIgnoreCase("NO ERROR") == 0) {
        // we extract our one-dimensional value contained in 1x1 matrix and convert into a Double type
        mtrvtrLActualTransposeB = (Matrix)htvtrLActualTransposeB.get(new String("result"));
        averagevtrLActualTransposeB = ( (Double)mtrvtrLActualTransposeB.getValueAt(0, 0)).
                                      doubleValue();
        // adding to resultant vector
        vtrResult.addElement(new Double(averagevtrLActualTransposeB));
      }
    }// End of for i=0
    // returning the results
    return (vtrResult);
  }//****************** END OF setAverageYi METHOD **************************

  //-----------------------------------------------------------------------
  // Interfacing method to get average vector of data (Vector yi) to confidence interval
  //-----------------------------------------------------------------------
  public Vector getAverageYi(int interaction) {
    // the parameter is always recalculated
    vtrAverageElementsYiAverageIC = setAverageYi(interaction);
    // Recomputed on every call, so a different interaction takes effect.
    return (vtrAverageElementsYiAverageIC);
  }

  //---------------------------------------------------------------------------
  // setStandarErrorYiAverageIC: method to get standar error of data (Vector yi)
  // to confidence interval
  //---------------------------------------------------------------------------
  //
  // INPUT:
  //
  // (int) intInteraction: number of interactions present in model
  // of the exercise (previously calculated).
  //
  // OUTPUT:
  //
  // (Vector) vtrResult: Vector containing the standar error for every element Yi
  //--------------------------------------------------------------------------
  private Vector setStandarErrorYiAverageIC(int intInteraction) {
    // Vector to storage our results
    Vector vtrResult = new Vector();
    // Integer for storage our temporal size value in vector
    int tamanyo = 0;
    // Standard error of each estimated mean is sqrt(MSE · L'(X'X)^-1 L), with MSE and the inverse
    // taken from the same model. Example MSE 4 and L'(X'X)^-1 L = 0.25 give sqrt(1) = 1.
    Matrix    mtrVarActuali                         = null;
    Hashtable htVarActualiTranspose                 = null;
    Matrix    mtrVarActualiTranspose                = null;
    Matrix    mtrMSEVarActuali                          = null;
    Hashtable htMSEVarActualiIxpx = null;
    Matrix    mtrMSEVarActualiIxpx                      = null;
    Hashtable htMSEVarActualiIxpxVarActualiTranspose= null;
    Matrix    mtrMSEVarActualiIxpxVarActualiTranspose= null;
    double    dblStandarErrorVarActualI           = 0.0;
    // initializing our parameter
    dblMSE      = getMSE(intInteraction);
    // The grand-mean row is skipped, so result i belongs to L row i+1. The call above also
    // overwrites the field dblMSE.
    tamanyo     = vtrLVectorsAverageIC.size() - 1;
    // we operate every L vector except the first value (vector Y general)
    for (int i = 0; i < tamanyo; i++) {
      mtrVarActuali = new Matrix( (Vector)vtrLVectorsAverageIC.elementAt(i + 1));
      // First of all we transpose our vector
      htVarActualiTranspose = mtrVarActuali.transpose();
      mtrVarActualiTranspose = (Matrix)htVarActualiTranspose.get(new String(
              "result"));
      // we multiply our VarActualiTranspose parameter by dblMSE parameter
      mtrMSEVarActuali = mtrVarActualiTranspose.multiplyByValue(dblMSE);
      // we multiply our MSEVarActuali by our XPX parameter (obviously if we previously obtained
      // it correctly)
      if (intInteraction == 0) {
        // The inverse must come from the model whose column count equals the L row width, which is
        // why each intInteraction picks its own inverse.
        htMSEVarActualiIxpx = mtrMSEVarActuali.multiply(
                InverseDesignMatrixTransposeMultiplyDesignMatrix13);
      } else if (intInteraction == 1) {
        htMSEVarActualiIxpx = mtrMSEVarActuali.multiply(
                InverseDesignMatrixTransposeMultiplyDesignMatrix23);
      } else if (intInteraction == 2) {
        htMSEVarActualiIxpx = mtrMSEVarActuali.multiply(
                InverseDesignMatrixTransposeMultiplyDesignMatrix3);
      }
      // we test if the previous multiplication runs without error
      // and MOSTLY if the multiplication is allowed (we had to note
      // whether the columns number of matrix 'MSEVarActuali'
      // corresponds to the rows of matrix 'InverseDesignMatrixTransposeMultiplyDesignMatrix' times multiplied by
      // the number of columns (in this case 1).
      if (((String)htMSEVarActualiIxpx.get(new String("errorStatus"))).compareToIgnoreCase(
              "NO ERROR") == 0) {
        // we obtain the result
        mtrMSEVarActualiIxpx = (Matrix)htMSEVarActualiIxpx.get(new String("result"));
        // now we calculate the last multiplication
        htMSEVarActualiIxpxVarActualiTranspose = mtrMSEVarActualiIxpx.multiply(
                mtrVarActuali);
        // we test if the last multiplication (MSEVarActualiIxpx*VarActualiTranspose)
        // runs without error
        if (((String)htMSEVarActualiIxpxVarActualiTranspose.get(new String(
                "errorStatus"))).compareToIgnoreCase("NO ERROR") == 0) {
          // we extract our one-dimensional value contained in 1x1 matrix and convert into a Double type
          mtrMSEVarActualiIxpxVarActualiTranspose = (Matrix)
                  htMSEVarActualiIxpxVarActualiTranspose.get(new String("result"));
          // This 1x1 value is a variance, and Math.sqrt of a negative value gives NaN.
          dblStandarErrorVarActualI = ( (Double)
                  mtrMSEVarActualiIxpxVarActualiTranspose.getValueAt(0, 0)).
                                      doubleValue();
          // the standar error is the square root from this last result
          dblStandarErrorVarActualI = Math.sqrt(dblStandarErrorVarActualI);
          // we add the result to resultant vector
          vtrResult.addElement(new Double(dblStandarErrorVarActualI));
        }
      }
    }// End of for i=0
    // returning the results
    return (vtrResult);
  }//****************** END OF setStandarErrorYiAverageIC METHOD **************************

  //-----------------------------------------------------------------------
  // Interfacing method to get standar error of estimated average data (Vector yi) to confidence interval
  //-----------------------------------------------------------------------
  public Vector getStandarErrorYiAverageIC(int intInteraction) {
    // the parameter is always recalculated
    vtrStandarErrorElementsYiAverageIC = setStandarErrorYiAverageIC(
            intInteraction);
    // Recomputed on every call, so a different intInteraction takes effect.
    return (vtrStandarErrorElementsYiAverageIC);
  }

  //---------------------------------------------------------------------------
  // getTValue: method to calculate the t-Student Value
  //---------------------------------------------------------------------------
  //
  // INPUT:
  //
  // (double) dblAlpha: probability for which the quantile is calculated
  //
  // (double) numElements: degrees of freedom.
  //
  // OUTPUT:
  //
  // (double) dblTValue: method's main objective is returning the T-Student Value
  //          for probability 'dblAlpha' that corresponds to a curve
  //           with 'numElements' degrees of freedom.
  //--------------------------------------------------------------------------
  private double getTValue(double dblAlpha, double numElements) {
    // Probability first, then degrees of freedom. setICLimitsYiAverageIC asks for 1-α/2, for
    // example 0.975 for α = 0.05.
    double dblTValue = 0.0; // parameter containing the TStudent calculated value
    dblTValue = Distributions.AStudT(dblAlpha, numElements);
    // returning result
    return (dblTValue);
  }//*********************** END OF getTValue METHOD **************************

  //---------------------------------------------------------------------------
  // getFValue: method to calculate the F-Snedecor Value
  //---------------------------------------------------------------------------
  //
  // INPUT:
  //
  // (double) dblConfidenceLevel: confidence level, normally 0.95 or 0.99
  //          (parameter 'IC' introduced by user)
  //
  // (int) intGln: degrees of freedom in numerator
  //
  // (int) intGld: degrees of freedom in denominator
  //
  // OUTPUT:
  //
  // (double) dblFValue: method's main objective is returning the F-Snedecor Value
  //          for the probability specified and master values 'intGln' & 'intGld'
  //--------------------------------------------------------------------------
  private double getFValue(double dblConfidenceLevel, int intGln, int intGld) {
    // The order is probability, numerator df, then denominator df.
    double dblFValue = 0.0; // parameter containing the F-Snedecor calculated value
    dblFValue = Distributions.
                AFishF(dblConfidenceLevel, intGln, intGld);
    // returning result
    return (dblFValue);
  }//*********************** END OF getFValue METHOD **************************

  //---------------------------------------------------------------------------
  // getSRValue: method to calculate the F-Snedecor-Range Value
  //---------------------------------------------------------------------------
  //
  // INPUT:
  //
  // (double) dblParam1: probability
  //
  // (double) dblParam2: degrees of freedom
  //
  // (double) dblParam3: number of groups
  //
  // OUTPUT:
  //
  // (double) dblSRValue: method's main objective is returning the F-Snedecor-range Value
  //--------------------------------------------------------------------------
  private double getSRValue(double dblParam1, double dblParam2, double dblParam3) {
    // The order is probability, degrees of freedom, then number of groups. Callers pass the
    // residual df and the count of levels or cells.
    double dblSRValue = 0.0; // parameter containing the F-Snedecor-Range calculated value
    dblSRValue = Distributions.FD_SR_INV(dblParam1,
                                               dblParam2, dblParam3);
    // returning result
    return (dblSRValue);
  }//******************** END OF getSRValue METHOD***************************

  //---------------------------------------------------------------------------
  // setICLimitsYiAverageIC: method to calculate confidence intervals of averaged estimates
  // like a group of elements (Vector with maximum test statistic value for every element
  // vtrYi included in the exercise).
  //---------------------------------------------------------------------------
  //
  // INPUT:
  //
  // (int) intOptionSelected: contains the method selected for building the confidence interval.
  //                          options included are: confidence intervals with t-student, Scheffe,
  //                          Tukey Honestly significances, anyone of them with other significatives
  //                          statistics like F-Snedecor (Fisher) or F-Snedecor-range probabilistic laws
  //                          func.
  //
  // (int) intInteraction: contains the number of interactions contained in the model created.
  //
  // (double) dblAlpha: significance level, introduced by user
  //
  // OUTPUT:
  //
  // (Vector) returning Vector containing represented confidence limits by probability introduced by user
  // in every element Yi
  //--------------------------------------------------------------------------
  private Vector setICLimitsYiAverageIC(int intOptionSelected, int intInteraction, double dblAlpha) {
    // Vector to storage our method results
    Vector vtrResult = new Vector();
    // primary variables
    double dblStandarErrori = 0.0;
    // Builds [lower, upper] for each estimated mean except the grand mean. The means and the
    // standard errors are fetched through their getters below.
    double dblAveragei      = 0.0;
    double dblLowerLimitVari= 0.0;
    double dblUpperLimitVari= 0.0;
    // we declare support variables to storage the correct critical values
    // for corresponding element Yi.
    double dblActualStatistic   = 0.0;
    int intDifferenceDataActual = 0;
    // we declare auxiliar variables
    int tamanyo= 0;
    // we declare the variable containing the degrees of freedom derivated
    int intLibertyDegree= 0;
    // the variables containing the corresponding statistic values, initialized to one
    double dblStatisticExplicativeVar1       = 1.0;
    double dblStatisticExplicativeVar2       = 1.0;
    double dblStatisticExplicativeVar3       = 1.0;
    double dblStatisticExplicativeVar1_2     = 1.0;
    double dblStatisticExplicativeVar1_3     = 1.0;
    double dblStatisticExplicativeVar2_3     = 1.0;
    double dblStatisticExplicativeVar1_2_3   = 1.0;
    // PREVIOUS CALCULUS: we calculate the test statistics for every element Yi before build the interval (if you have selected one of them)
    if (intOptionSelected != NONE) {
      // we initialize the freedom degrees obviously
      intLibertyDegree = 0;
      //--Parameter intialization-----
      new Distributions();
      // Residual df of the same model whose MSE fed the standard errors. Example N=24, a=3, b=2,
      // c=2 with intInteraction 0 gives 19.
      intLibertyDegree = getGLDG(intInteraction); //retorna
      // N-f --> the freedom degrees are extracted from derivated degrees parameter
      // Now we make different calculus depending of which confidence interval we has selected..
      if (intOptionSelected == EE) { // option A, anyone of the other methods have been selected -> NO BUILDS CONFIDENCE INTERVALS
        // we initialize the statistic values
        dblStatisticExplicativeVar1     = 1.0;
        dblStatisticExplicativeVar2     = 1.0;
        dblStatisticExplicativeVar3     = 1.0;
        dblStatisticExplicativeVar1_2   = 1.0;
        dblStatisticExplicativeVar1_3   = 1.0;
        dblStatisticExplicativeVar2_3   = 1.0;
        dblStatisticExplicativeVar1_2_3 = 1.0;
      } else if (intOptionSelected == IC) { //option B, the method used to build the confidence intervals is conventional Student law
        // we obtain the statistic values depending of the freedom degrees obtained previously
        dblStatisticExplicativeVar1 = getTValue(1-dblAlpha/2,intLibertyDegree);
        // Two-sided quantile, so α = 0.05 asks for 0.975. All seven blocks share one value because
        // the t multiplier does not depend on the number of means.
        dblStatisticExplicativeVar2 = getTValue(1-dblAlpha/2,intLibertyDegree);
        dblStatisticExplicativeVar3 = getTValue(1-dblAlpha/2,intLibertyDegree);
        dblStatisticExplicativeVar1_2 = getTValue(1-dblAlpha/2,intLibertyDegree);
        dblStatisticExplicativeVar1_3 = getTValue(1-dblAlpha/2,intLibertyDegree);
        dblStatisticExplicativeVar2_3 = getTValue(1-dblAlpha/2,intLibertyDegree);
        dblStatisticExplicativeVar1_2_3 = getTValue(1-dblAlpha/2,intLibertyDegree);
      } else if (intOptionSelected == IC_LSD) { //option C, F-Snedecor method was chosen to use in confidence intervals building
        // stats for every variable calculated by using F-Snedecor method
        dblStatisticExplicativeVar1 = getFValue(1-dblAlpha,1,intLibertyDegree);
        dblStatisticExplicativeVar2 = getFValue(1-dblAlpha,1,intLibertyDegree);
        dblStatisticExplicativeVar3 = getFValue(1-dblAlpha,1,intLibertyDegree);
        dblStatisticExplicativeVar1_2 = getFValue(1-dblAlpha,1,intLibertyDegree);
        dblStatisticExplicativeVar1_3 = getFValue(1-dblAlpha,1,intLibertyDegree);
        dblStatisticExplicativeVar2_3 = getFValue(1-dblAlpha,1,intLibertyDegree);
        dblStatisticExplicativeVar1_2_3 = getFValue(1-dblAlpha,1,intLibertyDegree);
      } else if (intOptionSelected == IC_TUKEY) { // our selected option is D, thus the method used for build the confidence interval is Tukey significances method
        // Studentized range with as many groups as the block has means: a for factor 1, a·b for
        // the AxB cells and so on. Example a=3, b=2: 3 and 6 groups.
        int intNumDiffExplicative1 = vtrDifferenceDataExplicativeVariable1.size();
        int intNumDiffExplicative2 = vtrDifferenceDataExplicativeVariable2.size();
        int intNumDiffExplicative3 = vtrDifferenceDataExplicativeVariable3.size();
        // F-Snedecor-Range method used
        dblStatisticExplicativeVar1 = getSRValue(1-(dblAlpha), intLibertyDegree,intNumDiffExplicative1);
        dblStatisticExplicativeVar2 = getSRValue(1-(dblAlpha), intLibertyDegree,intNumDiffExplicative2);
        dblStatisticExplicativeVar3 = getSRValue(1-(dblAlpha), intLibertyDegree,intNumDiffExplicative3);
        dblStatisticExplicativeVar1_2 = getSRValue(1-(dblAlpha), intLibertyDegree,(intNumDiffExplicative1*intNumDiffExplicative2));
        dblStatisticExplicativeVar1_3 = getSRValue(1-(dblAlpha), intLibertyDegree,(intNumDiffExplicative1*intNumDiffExplicative3));
        dblStatisticExplicativeVar2_3 =getSRValue(1-(dblAlpha), intLibertyDegree,(intNumDiffExplicative2*intNumDiffExplicative3));
        dblStatisticExplicativeVar1_2_3 = getSRValue(1-(dblAlpha), intLibertyDegree,(intNumDiffExplicative1*intNumDiffExplicative2*intNumDiffExplicative3));
      } else if (intOptionSelected == IC_SCHEFFE) { // our selected option is Scheffe
        int intNumDiffExplicative1 = vtrDifferenceDataExplicativeVariable1.size();
        int intNumDiffExplicative2 = vtrDifferenceDataExplicativeVariable2.size();
        int intNumDiffExplicative3 = vtrDifferenceDataExplicativeVariable3.size();
        // Scheffe method used
        dblStatisticExplicativeVar1 = getFValue(1-dblAlpha,intNumDiffExplicative1,intLibertyDegree);
        dblStatisticExplicativeVar2 = getFValue(1-dblAlpha,intNumDiffExplicative2,intLibertyDegree);
        dblStatisticExplicativeVar3 = getFValue(1-dblAlpha,intNumDiffExplicative3,intLibertyDegree);
        dblStatisticExplicativeVar1_2 = getFValue(1-dblAlpha,(intNumDiffExplicative1*intNumDiffExplicative2),intLibertyDegree);
        dblStatisticExplicativeVar1_3 = getFValue(1-dblAlpha,(intNumDiffExplicative1*intNumDiffExplicative3),intLibertyDegree);
        dblStatisticExplicativeVar2_3 = getFValue(1-dblAlpha,(intNumDiffExplicative2*intNumDiffExplicative3),intLibertyDegree);
        dblStatisticExplicativeVar1_2_3 = getFValue(1-dblAlpha,(intNumDiffExplicative1*intNumDiffExplicative2*intNumDiffExplicative3),intLibertyDegree);
      } else if (intOptionSelected == IC_BONFERRONI) { //option E, Bonferroni significances is choosed
          int intNumDiffExplicative1 = vtrDifferenceDataExplicativeVariable1.size();
          int intNumDiffExplicative2 = vtrDifferenceDataExplicativeVariable2.size();
          int intNumDiffExplicative3 = vtrDifferenceDataExplicativeVariable3.size();
          //stats for every variable calculated by using Bonferroni method
          double dblDenominador = 0.0;
          // Bonferroni divides α among the m means of the block and takes the F(1, df) quantile at
          // 1-α/m. A count of 0 is replaced by 1 so the division stays finite. Example α=0.05,
          // m=3: probability ≈ 0.9833.
          dblDenominador = intNumDiffExplicative1;
          if(dblDenominador==0)
            dblDenominador = 1;
          dblStatisticExplicativeVar1 = getFValue(1-(dblAlpha/dblDenominador),1,intLibertyDegree);
          dblDenominador = intNumDiffExplicative2;
          if(dblDenominador==0)
            dblDenominador =1;
          dblStatisticExplicativeVar2 = getFValue(1-(dblAlpha/dblDenominador),1,intLibertyDegree);
          dblDenominador = intNumDiffExplicative3;
          if(dblDenominador==0)
            dblDenominador = 1;
          dblStatisticExplicativeVar3 = getFValue(1-(dblAlpha/dblDenominador),1,intLibertyDegree);
          dblDenominador = intNumDiffExplicative1*intNumDiffExplicative2;
          if(dblDenominador == 0)
            dblDenominador = 1;
          dblStatisticExplicativeVar1_2 = getFValue(1-(dblAlpha/dblDenominador),1,intLibertyDegree);
          dblDenominador = intNumDiffExplicative1*intNumDiffExplicative3;
          if(dblDenominador==0)
            dblDenominador = 1;
          dblStatisticExplicativeVar1_3 = getFValue(1-(dblAlpha/dblDenominador),1,intLibertyDegree);
          dblDenominador = intNumDiffExplicative2*intNumDiffExplicative3;
          if(dblDenominador==0)
              dblDenominador = 1;
          dblStatisticExplicativeVar2_3 = getFValue(1-(dblAlpha/dblDenominador),1,intLibertyDegree);
          dblDenominador = intNumDiffExplicative1*intNumDiffExplicative2*intNumDiffExplicative3;
          if(dblDenominador == 0)
            dblDenominador = 1;
          dblStatisticExplicativeVar1_2_3 = getFValue(1-(dblAlpha/dblDenominador),1,intLibertyDegree);
      }
    }
    // we calculate how many different number of values has each variable (in this way we known the
    // elements of vector STD. ERROR belongs to variable 1, 2,...)
    int intNumDiffExplicative1 = vtrDifferenceDataExplicativeVariable1.size();
    // Index layout of the standard-error vector walked below: i in [0,a) is factor 1, [a,a+b)
    // factor 2 and [a+b,a+b+c) factor 3. The next a·b indices are AxB cells, then a·c AxC cells,
    // then b·c BxC cells, and the rest AxBxC cells. Example a=3, b=2, c=2: 0–2, 3–4, 5–6, 7–12,
    // 13–18, 19–22 and 23–34. The layout follows the row order of cltLVectors without its
    // grand-mean row.
    int intNumDiffExplicative2 = vtrDifferenceDataExplicativeVariable2.size();
    int intNumDiffExplicative3 = vtrDifferenceDataExplicativeVariable3.size();
    // get the size to known the number of elements to build the confidence intervals
    this.getAverageYi(intInteraction);
    tamanyo = this.getStandarErrorYiAverageIC(intInteraction).size();
    // now we calulate de limits
    for (int i = 0; i < tamanyo; i++) {
      // vector containing the limits for one element
      Vector vtrResultElementi = new Vector();
      // first of all get the standar error for element vtrYi
      dblStandarErrori = ((Double) this.vtrStandarErrorElementsYiAverageIC.
                          elementAt(i)).doubleValue();
      // now we obtain the average estimated by model for element vtrYi, is necessary for
      // obtain the inferior and superior limits (+ average).
      // Remember that Vector vtrAverageElementsYiAverageIC has the average of the general
      // data Y in the first position (index 0), for this reason it is necessary
      // to increment one position in index.
      dblAveragei = ( (Double) this.vtrAverageElementsYiAverageIC.elementAt(i +
              1)).doubleValue();
      // we obtain the concrete value for every element vtrYi and know who test value
      // (t-Student, F-Snedecor,...) we have to use
      // First of all we test if the element to be analyzed belong to factor 1
      if (i < intNumDiffExplicative1) {
        // we obtain the dblStatistic value for the first variable (t,F statistic).
        dblActualStatistic = dblStatisticExplicativeVar1;
        // we save the corresponding number of levels
        intDifferenceDataActual = intNumDiffExplicative1;
      }
      // else if element belongs to factor 2
      else if (i >= intNumDiffExplicative1 &&
               i < (intNumDiffExplicative1 + intNumDiffExplicative2)) {
        // we obtain the statistic value for the second variable (t,F statistic).
        dblActualStatistic = dblStatisticExplicativeVar2;
        // we save the corresponding number of levels
        intDifferenceDataActual = intNumDiffExplicative2;
      }
      // else if element belongs to factor 3
      else if (i >= (intNumDiffExplicative1 + intNumDiffExplicative2) &&
               i < (intNumDiffExplicative1 + intNumDiffExplicative2 +
                    intNumDiffExplicative3)) {
        // we obtain the dblStatistic value for the third variable (t,F statistic).
        dblActualStatistic = dblStatisticExplicativeVar3;
        // we save the corresponding number of levels
        intDifferenceDataActual = intNumDiffExplicative3;
      } else if (i >= (intNumDiffExplicative1 + intNumDiffExplicative2 +
                       intNumDiffExplicative3) &&
                 i < (intNumDiffExplicative1 + intNumDiffExplicative2 +
                      intNumDiffExplicative3) + (intNumDiffExplicative1 *
                intNumDiffExplicative2)) {
        // we obtain the dblStatistic value for interaction between variable 1 and 2
        // (t,F statistic).
        dblActualStatistic = dblStatisticExplicativeVar1_2;
        // we save the corresponding number of level combinations
        intDifferenceDataActual = intNumDiffExplicative1 *
                                  intNumDiffExplicative2;
      } else if (i >= (intNumDiffExplicative1 + intNumDiffExplicative2 +
                       intNumDiffExplicative3 + (intNumDiffExplicative1 *
                intNumDiffExplicative2)) &&
                 i <
                 ( (intNumDiffExplicative1 + intNumDiffExplicative2 +
                    intNumDiffExplicative3) + (intNumDiffExplicative1 *
                intNumDiffExplicative2) + (intNumDiffExplicative1 *
                intNumDiffExplicative3))) {
        // we obtain the dblStatistic value for interaction between variable 1 and 3
        // (t,F statistic).
        dblActualStatistic = dblStatisticExplicativeVar1_3;
        // we save the corresponding number of level combinations
        intDifferenceDataActual = intNumDiffExplicative1 *
                                  intNumDiffExplicative3;
      } else if (i >= (intNumDiffExplicative1 + intNumDiffExplicative2 +
                       intNumDiffExplicative3 + (intNumDiffExplicative1 *
                intNumDiffExplicative2) + (intNumDiffExplicative1 *
                intNumDiffExplicative3)) &&
                 i <
                 ( (intNumDiffExplicative1 + intNumDiffExplicative2 +
                    intNumDiffExplicative3) + (intNumDiffExplicative1 *
                intNumDiffExplicative2) + (intNumDiffExplicative1 *
                intNumDiffExplicative3) + (intNumDiffExplicative2 *
                intNumDiffExplicative3))) {
        // we obtain the dblStatistic value for interaction between variable 2 and 3
        // (t,F statistic).
        dblActualStatistic = dblStatisticExplicativeVar2_3;
        // we save the corresponding number of level combinations
        intDifferenceDataActual = intNumDiffExplicative2 *
                                  intNumDiffExplicative3;
      } else {
        // we obtain the dblStatistic value for interaction between variables 1, 2 and 3
        // (t,F statistic).
        dblActualStatistic = dblStatisticExplicativeVar1_2_3;
        // we save the corresponding number of level combinations
        intDifferenceDataActual = intNumDiffExplicative1 *
                                  intNumDiffExplicative2 *
                                  intNumDiffExplicative3;
      }
      // now Value has entered should be multiplied by standar error, but depending of the method selected
      // step to obtain this parameter differs
      // Student law, so we multiply standar error by this value
      if (intOptionSelected == IC) {
        // The Student multiplier scales SE directly.
        dblStandarErrori = dblActualStatistic * dblStandarErrori;
      }
      // F-Snedecor (Fisher), which uses another distribution (F) so it differs from
      // Student distribution, for this reason we multiply standar error by the square root of
      // value obtained
      else if (intOptionSelected == IC_LSD) {
        // F-based codes take the square root first, which puts the statistic on the t scale.
        dblStandarErrori = Math.sqrt(dblActualStatistic) * dblStandarErrori;
      } else if (intOptionSelected == IC_BONFERRONI) {
     // we multiply the standar error by the square root of the variable selected stat to obtain the C.I. for current element
     // with Bonferroni significances
        dblStandarErrori = Math.sqrt(dblActualStatistic) * dblStandarErrori;
      }
     // Tukey (Fisher-range)
     else if (intOptionSelected == IC_TUKEY) {
       // Tukey's range value is scaled by SE here and by a further sqrt(0.5) when the limits are
       // built. Example q = 3.5, SE = 2: half-width 3.5·2·0.7071 ≈ 4.95.
       dblStandarErrori = dblActualStatistic*dblStandarErrori;
     } else if (intOptionSelected == IC_SCHEFFE) { // Scheffe method
       // Scheffé half-width is sqrt(F·k)·SE, with k the level or cell count stored above.
       dblStandarErrori = Math.sqrt(dblActualStatistic*intDifferenceDataActual)*dblStandarErrori;
     }
     //----------------- PREVIOUS CALCULUS END -----------------------
     //----------------- CONFIDENCE INTERVAL BUILDING ---------------
     //----------------------------------------------------------------
     // if option selected is TUKEY significances (test=4), the half-width is additionally
     // multiplied by SQRT(0.5)
     if (intOptionSelected == IC_TUKEY) {
       // we calculate the lower limit sutracting to limit the standar error for current
       // element Yi multiplied by SQRT(0.5)
       dblLowerLimitVari = dblAveragei - (dblStandarErrori*Math.sqrt(0.5));
       // we calculate the upper limit adding to limit the standar error for current
       // element Yi multiplied by SQRT(0.5)
       dblUpperLimitVari = dblAveragei + (dblStandarErrori*Math.sqrt(0.5));
     }
     else { // resto de casos
       // we calculate the lower limit sutracting to limit the standar error for current
       // element Yi
       dblLowerLimitVari = dblAveragei - dblStandarErrori;
       // we calculate the upper limit adding to limit the standar error for current
       // element Yi
       dblUpperLimitVari = dblAveragei + dblStandarErrori;
     }
     //---- we store the two limit values into resultant vector
     vtrResultElementi.addElement(new Double(dblLowerLimitVari));
     // Each element holds [lower, upper], and element i belongs to L row i+1.
     vtrResultElementi.addElement(new Double(dblUpperLimitVari));
     // and finally we add this Vector containing interval values of current element Yi to
     // the resultant Vector
     vtrResult.addElement(vtrResultElementi);
   }
   // returning results
   return (vtrResult);
  }//****************** END OF setICLimitsYiAverageIC METHOD **************************

  //-----------------------------------------------------------------------
  // Interfacing method to get confidence interval limits like a group of elements (Vector yi)
  //-----------------------------------------------------------------------
  public Vector getICLimitsYiAverageIC(int intOptionSelected,
                                        int intInteraction, double dblAlpha) {
    // the parameter is always recalculated
    vtrLimitsICElementsYiAverageIC = setICLimitsYiAverageIC(
            intOptionSelected, intInteraction, dblAlpha);
    // Recomputed on every call, so a different option, interaction or α takes effect.
    return (vtrLimitsICElementsYiAverageIC);
  }

  //---------------------------------------------------------------------------
  //---------------------------------------------------------------------------
  // Multiple Comparison Variables
  //---------------------------------------------------------------------------
  //---------------------------------------------------------------------------
  //
  // cltLVectorsMultipleComparison(): method to calculate the diference vector of averages (design matrix)
  //---------------------------------------------------------------------------
  //
  // INPUT:
  //
  //  (Vector) vtrLVectors: vector containing previous calculated average L vectors for factors included in
  // exercise
  //
  // OUTPUT:
  //
  // (Vector) vtrResult: the method returns a vector matrix containing the differences between the
  // L vectors of every pair of levels of the same factor
  //--------------------------------------------------------------------------*/
  private Vector cltLVectorsMultipleComparison(Vector vtrLVectors) {
    // Vector to result
    Vector vtrResult = new Vector();
    // Vector to storage the currently added
    Vector vtrActual = null;
    // Vector to storage the vector moved to the left
    Vector vtrActualLeft = null;
    // Vector to storage the vector moved to the right
    Vector vtrActualRight = null;
    // variable to storage the number of elements of vector TL. numElement1+numElement2+...
    int intTamanyoLVectors = vtrDifferenceDataExplicativeVariable1.size() +
                             vtrDifferenceDataExplicativeVariable2.size() +
                             vtrDifferenceDataExplicativeVariable3.size();
    // last index of the right side of the subtraction for the current left vector
    // (the last level of the factor the left vector belongs to)
    int intMaxSizeCounterRight = 0;
    // Forms L_i − L_j for every pair of levels within one factor with i < j, so d·B estimates
    // mean_i − mean_j. Row 0, the grand mean, is never used, pairs never cross factors, and
    // interaction-cell rows are not paired. Example a=3, b=2, c=2 in L-row indices: (1,2), (1,3),
    // (2,3) for factor 1, then (4,5) and (6,7), five differences in all.
    for (int i = 1; i < intTamanyoLVectors; i++) { //In the first position there's L0 (data general vector)
      // we obtain the vector which is placed in the left of the subtraction
      vtrActualLeft = (Vector)vtrLVectors.elementAt(i);
      // we calculate the maximum number of iterations (number of elements in right side)
      if (i < vtrDifferenceDataExplicativeVariable1.size()) { //variable 1 cases
        // For a factor-1 row the right side runs up to L row a, the last level of factor 1.
        intMaxSizeCounterRight = vtrDifferenceDataExplicativeVariable1.size();
      } else if (i > vtrDifferenceDataExplicativeVariable1.size() &&
                 i < (vtrDifferenceDataExplicativeVariable1.size() +
                      vtrDifferenceDataExplicativeVariable2.size())) { //variable 2 cases
        intMaxSizeCounterRight = vtrDifferenceDataExplicativeVariable1.size() +
                                 vtrDifferenceDataExplicativeVariable2.size();
      } else if (i >
                 vtrDifferenceDataExplicativeVariable1.size() +
                 vtrDifferenceDataExplicativeVariable2.size()) { //variable 3 cases
        intMaxSizeCounterRight = intTamanyoLVectors;
      } else { //last level of a factor: no comparison against the levels of the next factor
        // L rows a and a+b are the last levels of factors 1 and 2 and have no later partner in
        // their factor, so the inner loop is skipped. Factor 3's last row is excluded by the outer
        // bound.
        intMaxSizeCounterRight = 0;
      }
      // we move the vector to the right side obtaining adequate vector
      for (int j = i + 1; j <= intMaxSizeCounterRight; j++) {
        // we obtain the vector which is placed in the right of the subtraction
        vtrActualRight = (Vector)vtrLVectors.elementAt(j);
        // new difference vector
        vtrActual = new Vector();
        // we subtract the element contained in this position in the subtraction left as good as in right.
        for (int contResta = 0; contResta < vtrActualRight.size(); contResta++) {
          //obtain left and right elements in concrete vector position
          double dblLeft  = ( (Double)vtrActualLeft.elementAt(contResta)).
                            doubleValue();
          double dblRight = ( (Double)vtrActualRight.elementAt(contResta)).
                            doubleValue();
          // The difference has the width of the right row, and every row has the same width after
          // cltLVectors.
          vtrActual.addElement(new Double(dblLeft - dblRight));
        }
        // we add vector to resultant vector
        vtrResult.addElement(vtrActual);
      }
    }
    // we return the results
    return (vtrResult);
  }//********************** END OF cltLVectorsMultipleComparison METHOD **************************

  //------------------------------------------------------------------------
  // setNumberElementsYi(): method to calculate the number of elements of every concrete value
  // of explicative variables involved in exercise
  //------------------------------------------------------------------------
  //
  // INPUT:
  //
  // (none)
  //
  // OUTPUT:
  //
  // (Vector) vtrResult: Vector which will contain the total number of distinct values in the first
  // position, followed by the number of elements for every element in
  // vtrDifferenceDataExplicativeVariable1, then for vtrDifferenceDataExplicativeVariable2 and
  // finally for vtrDifferenceDataExplicativeVariable3.
  //--------------------------------------------------------------------------
  private Vector setNumberElementsYi() {
    // Vector to result
    Vector vtrResult = new Vector();
    // String variable to storage actually search string
    String cadBusqueda = null;
    // String variable to storage actually searched string
    String cadBuscada = null;
    // Counter of actual number of elements
    int contActual = 0;
    // Size for saving in first position and to be cycled after
    int intTamanyo = vtrDifferenceDataExplicativeVariable1.size() +
                     vtrDifferenceDataExplicativeVariable2.size() +
                     vtrDifferenceDataExplicativeVariable3.size();
    // We add size in first position
    vtrResult.addElement(new Integer(intTamanyo));
    // FIRST EXPLICATIVE VARIABLE
    for (int i = 0; i < vtrDifferenceDataExplicativeVariable1.size(); i++) {
      // Counts the cases at each level, comparing ignoring case. Element 0 of the result is a+b+c,
      // the number of distinct levels rather than N. The counts follow for factor 1's levels in
      // list order, then factor 2, then factor 3. Example: factor-1 data p,p,q with levels [p,q]
      // give counts 2 and 1.
      contActual = 0;
      for (int j = 0; j < vtrExplicativeVariable1.size(); j++) {
        cadBusqueda = (String)vtrDifferenceDataExplicativeVariable1.elementAt(i);
        cadBuscada = (String)vtrExplicativeVariable1.elementAt(j);
        if (cadBusqueda.compareToIgnoreCase(cadBuscada) == 0) { //Element is contained,
                                                              //counter is increased.
          contActual++;
        }
      }
      // Add counted elements to resulting Vector
      vtrResult.addElement(new Integer(contActual));
    }
    // SECOND EXPLICATIVE VARIABLE
    for (int i = 0; i < vtrDifferenceDataExplicativeVariable2.size(); i++) {
      contActual = 0;
      for (int j = 0; j < vtrExplicativeVariable2.size(); j++) {
        cadBusqueda = (String)vtrDifferenceDataExplicativeVariable2.elementAt(i);
        cadBuscada = (String)vtrExplicativeVariable2.elementAt(j);
        if (cadBusqueda.compareToIgnoreCase(cadBuscada) == 0) { //Element is contained,
                                                              //counter is increased.
          contActual++;
        }
      }
      // Add counted elements to resulting Vector
      vtrResult.addElement(new Integer(contActual));
    }
    // THIRD EXPLICATIVE VARIABLE
    for (int i = 0; i < vtrDifferenceDataExplicativeVariable3.size(); i++) {
      contActual = 0;
      for (int j = 0; j < vtrExplicativeVariable3.size(); j++) {
        cadBusqueda = (String)vtrDifferenceDataExplicativeVariable3.elementAt(i);
        cadBuscada = (String)vtrExplicativeVariable3.elementAt(j);
        if (cadBusqueda.compareToIgnoreCase(cadBuscada) == 0) { //Element is contained,
                                                              //counter is increased
          contActual++;
        }
      }
      // Add counted elements to resulting Vector
      vtrResult.addElement(new Integer(contActual));
    }
    // Return result
    return (vtrResult);
  }//********************** END OF setNumberElementsYi METHOD **************************

  //-----------------------------------------------------------------------
  // Interfacing method to get number of data for every element present in exercise
  //-----------------------------------------------------------------------
  public Vector getNumberElementsYi() {
    // checking if the method is appropiate
    if (vtrNumberElementsYi == null) {
      // we have to calculate the parameter
      vtrNumberElementsYi = setNumberElementsYi();
    }
    // Computed once; the factor data are fixed after construction.
    return (vtrNumberElementsYi);
  }

  //---------------------------------------------------------------------------
  // setAverageYiMultipleComparison: method to calculate the averages by Y for
  // estimated data by means of model.
  //---------------------------------------------------------------------------
  //
  // INPUT:
  //
  // (int) intInteraction: integer value representing the number of
  // interactions introduced in model
  //
  // OUTPUT:
  //
  // (Vector) vtrResult: our method will return a vector (one dimensional)
  // containing the average for each one of data predicted by model.
  //--------------------------------------------------------------------------
  private Vector setAverageYiMultipleComparison(int intInteraction) {
    // Vector to storage our results
    Vector vtrResult = new Vector();
    // Integer for storage our temporal size value in vector
    int tamanyo = 0;
    //---Parameter declaration------
    Matrix    vtrLActual                 = null;
    // Estimated difference d·B for each pair built by cltLVectorsMultipleComparison. Here any
    // intInteraction other than 0 or 1 selects step 3's B. A row whose product reports an error is
    // left out.
    Hashtable htvtrLActualTranspose      = null;
    Matrix    vtrLActualTranspose        = null;
    Hashtable htvtrLActualTransposeB     = null;
    Matrix    mtrvtrLActualTransposeB    = null;
    double    averagevtrLActualTransposeB= 0.0;
    // One entry per pairwise difference; the grand mean has no entry here.
    tamanyo = vtrLVectorsMultipleComparison.size(); // First of all we calculate
                                                    // the size of our vector (vector yi)
    // we operate every difference vector
    for (int i = 0; i < tamanyo; i++) {
      vtrLActual = new Matrix( (Vector)vtrLVectorsMultipleComparison.elementAt(i));
      // First of all we transpose our vector
      htvtrLActualTranspose = vtrLActual.transpose();
      vtrLActualTranspose = (Matrix)htvtrLActualTranspose.get(new String("result"));
      if (intInteraction == 0) {
        htvtrLActualTransposeB = vtrLActualTranspose.multiply(B13);
      } else if (intInteraction == 1) {
        htvtrLActualTransposeB = vtrLActualTranspose.multiply(B23);
      } else {
        htvtrLActualTransposeB = vtrLActualTranspose.multiply(B3);
      }
      if (((String)htvtrLActualTransposeB.get(new String("errorStatus"))).
          compareToIgnoreCase("NO ERROR") == 0) {
        // we extract our one-dimensional value contained in 1x1 matrix and convert into a Double type
        mtrvtrLActualTransposeB = (Matrix)htvtrLActualTransposeB.get(new String("result"));
        averagevtrLActualTransposeB = ( (Double)mtrvtrLActualTransposeB.getValueAt(0, 0)).
                                      doubleValue();
        // adding to resultant vector
        vtrResult.addElement(new Double(averagevtrLActualTransposeB));
      }
    }// End of for i=0
    // returning the results
    return (vtrResult);
  }//****************** END OF setAverageYiMultipleComparison METHOD **************************

  //-----------------------------------------------------------------------
  // Interfacing method to get average vector of data (Vector yi) to Multiple Comparison
  //-----------------------------------------------------------------------
  public Vector getAverageYiMultipleComparison(int intInteraction) {
    // the parameter is always recalculated
    vtrAverageElementsYiMultipleComparison = setAverageYiMultipleComparison(
            intInteraction);
    // Recomputed on every call, so a different intInteraction takes effect.
    return (vtrAverageElementsYiMultipleComparison);
  }

  //---------------------------------------------------------------------------
  // setStandarErrorYiMultipleComparison: method to get standar error of data (Vector yi)
  // to Multiple Comparison
  //---------------------------------------------------------------------------
  //
  // INPUT:
  //
  // (int) intInteraction: number of interactions present in model
  // of the exercise (previously calculated).
  //
  // OUTPUT:
  //
  // (Vector) vtrResult: Vector containing the standar error for every difference.
  //--------------------------------------------------------------------------
  private Vector setStandarErrorYiMultipleComparison(int intInteraction) {
    // Vector to storage our results
    Vector vtrResult = new Vector();
    // Integer for storage our temporal size value in vector
    int tamanyo = 0;
    // Standard error of each difference is sqrt(MSE · d'(X'X)^-1 d), with the model chosen as for
    // the means. Result i pairs with difference i.
    Matrix    mtrVarActuali                         = null;
    Hashtable htVarActualiTranspose                 = null;
    Matrix    mtrVarActualiTranspose                = null;
    Matrix    mtrMSEVarActuali                          = null;
    Hashtable htMSEVarActualiIxpx = null;
    Matrix    mtrMSEVarActualiIxpx                      = null;
    Hashtable htMSEVarActualiIxpxVarActualiTranspose= null;
    Matrix    mtrMSEVarActualiIxpxVarActualiTranspose= null;
    double    dblStandarErrorVarActualI           = 0.0;
    // initializing our parameter
    dblMSE  = getMSE(intInteraction);
    // One standard error per difference, with no grand-mean row to skip.
    tamanyo = vtrLVectorsMultipleComparison.size();
    // we operate every difference vector
    for (int i = 0; i < tamanyo; i++) {
      mtrVarActuali = new Matrix( (Vector)vtrLVectorsMultipleComparison.elementAt(i));
      // First of all we transpose our vector
      htVarActualiTranspose = mtrVarActuali.transpose();
      mtrVarActualiTranspose = (Matrix)htVarActualiTranspose.get(new String(
              "result"));
      // we multiply our VarActualiTranspose parameter by dblMSE parameter
      mtrMSEVarActuali = mtrVarActualiTranspose.multiplyByValue(dblMSE);
      // we multiply our MSEVarActuali by our XPX parameter (obviously if we previously obtained
      // it correctly)
      if (intInteraction == 0) {
        htMSEVarActualiIxpx = mtrMSEVarActuali.multiply(
                InverseDesignMatrixTransposeMultiplyDesignMatrix13);
      } else if (intInteraction == 1) {
        htMSEVarActualiIxpx = mtrMSEVarActuali.multiply(
                InverseDesignMatrixTransposeMultiplyDesignMatrix23);
      } else {
        htMSEVarActualiIxpx = mtrMSEVarActuali.multiply(
                InverseDesignMatrixTransposeMultiplyDesignMatrix3);
      }
      // we test if the previous multiplication runs without error
      // and MOSTLY if the multiplication is allowed (we had to note
      // whether the columns number of matrix 'MSEVarActuali'
      // corresponds to the rows of matrix 'InverseDesignMatrixTransposeMultiplyDesignMatrix' times multiplied by
      // the number of columns (in this case 1).
      if (((String)htMSEVarActualiIxpx.get(new String("errorStatus"))).compareToIgnoreCase(
              "NO ERROR") == 0) {
        // we obtain the result
        mtrMSEVarActualiIxpx = (Matrix)htMSEVarActualiIxpx.get(new String("result"));
        // now we calculate the last multiplication
        htMSEVarActualiIxpxVarActualiTranspose = mtrMSEVarActualiIxpx.multiply(
                mtrVarActuali);
        // we test if the last multiplication (MSEVarActualiIxpx*VarActualiTranspose)
        // runs without error
        if (((String)htMSEVarActualiIxpxVarActualiTranspose.get(new String(
                "errorStatus"))).compareToIgnoreCase("NO ERROR") == 0) {
          // we extract our one-dimensional value contained in 1x1 matrix and convert into a Double type
          mtrMSEVarActualiIxpxVarActualiTranspose = (Matrix)
                  htMSEVarActualiIxpxVarActualiTranspose.get(new String("result"));
          dblStandarErrorVarActualI = ( (Double)
                  mtrMSEVarActualiIxpxVarActualiTranspose.getValueAt(0, 0)).
                                      doubleValue();
          // the standar error is the square root from this last result
          dblStandarErrorVarActualI = Math.sqrt(dblStandarErrorVarActualI);
          // we add the result to resultant vector
          vtrResult.addElement(new Double(dblStandarErrorVarActualI));
        }
      }
    }// End of for i=0
    // returning the results
    return (vtrResult);
  }//****************** END OF setStandarErrorYiMultipleComparison METHOD **************************

  //-----------------------------------------------------------------------
  // Interfacing method to get standar error of estimated differences (Vector yi) to Multiple Comparison
  //-----------------------------------------------------------------------
  public Vector getStandarErrorYiMultipleComparison(int intInteraction) {
    // the parameter is always recalculated
    vtrStandarErrorElementsYiMultipleComparison = setStandarErrorYiMultipleComparison(
            intInteraction);
    // Recomputed on every call and stored in the field that setICLimitsYiMultipleComparison reads,
    // so this getter must run before that one.
    return (vtrStandarErrorElementsYiMultipleComparison);
  }

  //---------------------------------------------------------------------------
  // getCombinatory: method to return the combinatory result (r*(r-1)/2) for every
  // axe beign r the number of different values
  //---------------------------------------------------------------------------
  //
  // INPUT:
  //
  // (int) intIdVariable: integer value containing the id for corresponding variable.
  //  0-----> Explicative variable 1
  //  1-----> Explicative variable 2
  //  2-----> Explicative variable 3
  //
  // OUTPUT:
  //
  // (double) dblCombinatory: returning double value containing combinatory result for
  // concrete selected variable.
  //--------------------------------------------------------------------------
  public double getCombinatory(int intIdVariable) {
    // Computes r(r-1)/2, the number of level pairs. Example r = 4: 12/2 = 6. For r ≤ 1 it gives 0.
    int intNumerador   = 1;
    int intDenominador = 1;
    int intSizeVariable= 0;
    // we detect the explicative variable present in exercise
    if (intIdVariable == 0) {
      intSizeVariable = vtrDifferenceDataExplicativeVariable1.size();
    } else if (intIdVariable == 1) {
      intSizeVariable = vtrDifferenceDataExplicativeVariable2.size();
    } else {
      intSizeVariable = vtrDifferenceDataExplicativeVariable3.size();
    }
    // calculating the numerator value
    intNumerador = intSizeVariable * (intSizeVariable - 1);
    //returning result r*(r-1)/2
    return (intNumerador / (intDenominador * 2));
  }//*********************** END OF getCombinatory METHOD ********************************

  //---------------------------------------------------------------------------
  // setICLimitsYiMultipleComparison: method to calculate antepenultimate step
  // to Multiple Comparison analysis (multiplied value by Standar Error for every
  // element, or t-Student or F-Snedecor or other).
  //---------------------------------------------------------------------------
  //
  // INPUT:
  //
  // (int) intTestSelected: variable in which we record de test selected by user.
  //  0 ------ > Fisher LSD test
  //  1 ------ > Tukey HSD test
  //  2 ------ > Scheffe test
  //  3 ------ > Bonferroni test
  //
  // (double) dblStatisticVarOne: stat student or Fisher or other (depending of
  // the test selected) for first explicative variable
  //
  // (double) dblStatisticVarTwo:stat student or Fisher or other (depending of
  // the test selected) for second explicative variable
  //
  // (double) dblStatisticVarThree: stat student or Fisher or other (depending of
  // the test selected) for third explicative variable
  //
  // OUTPUT:
  //
  // (Vector) vtrResult: Vector containing the limit (half-width) for every difference.
  //--------------------------------------------------------------------------
  private Vector setICLimitsYiMultipleComparison(int intTestSelected,
                                                  double dblStatisticVarOne,
                                                  double dblStatisticVarTwo,
                                                  double dblStatisticVarThree) {
    // Vector to storage our results
    Vector vtrResult = new Vector();
    // primary variables
    double dblStandarErrori = 0.0;
    // Half-width for each pairwise difference, with one critical value per factor supplied by the
    // caller. The standard errors are read from vtrStandarErrorElementsYiMultipleComparison
    // directly, so getStandarErrorYiMultipleComparison must be called first.
    double dblLimitVari     = 0.0;
    // we declare support variables to storage the correct critical values
    // for corresponding element Yi.
    double dblActualStatistic    = 0.0;
    int intDifferenceDataActual = 0;
    // we declare auxiliar variables
    int tamanyo                       = 0;
    // Differences are grouped by factor in the order cltLVectorsMultipleComparison produced them:
    // C(a,2) for factor 1, then C(b,2) for factor 2, then factor 3. Example a=3, b=2: indices 0–2,
    // then 3, then 4 onward.
    double dblLimitBetweenVar1Var2= 0.0;
    double dblLimitBetweenVar2Var3= 0.0;
    // get the size to known the number of elements to build the confidence intervals
    tamanyo = vtrStandarErrorElementsYiMultipleComparison.size();
    //Limit parameters in detection of factor is being treated
    dblLimitBetweenVar1Var2 = getCombinatory(0);
    dblLimitBetweenVar2Var3 = getCombinatory(0) + getCombinatory(1);
    // now we calulate de limits (we use the standar error vector because average
    // has been subtracted previously)
    for (int i = 0; i < tamanyo; i++) {
      // first of all get the standar error for element vtrYi
      dblStandarErrori = ( (Double)vtrStandarErrorElementsYiMultipleComparison.
                          elementAt(i)).doubleValue();
      // we obtain the concrete value for every element vtrYi and know who test value
      // (t-Student, F-Snedecor,...) we have to use
      // First of all we test if the element to be analyzed belong to factor 1
      if (i < dblLimitBetweenVar1Var2) {
        // we obtain the dblStatistic value for the first variable (t,F statistic).
        dblActualStatistic = dblStatisticVarOne;
        // we save the corresponding number of levels
        intDifferenceDataActual = vtrDifferenceDataExplicativeVariable1.size();
      }
      // else if element belongs to factor 2
      else if (i >= dblLimitBetweenVar1Var2 && i < dblLimitBetweenVar2Var3) {
        // we obtain the statistic value for the second variable (t,F statistic).
        dblActualStatistic = dblStatisticVarTwo;
        // we save the corresponding number of levels
        intDifferenceDataActual = vtrDifferenceDataExplicativeVariable2.size();
      }
      // else if element belongs to factor 3
      else {
        // we obtain the dblStatistic value for the third variable (t,F statistic).
        dblActualStatistic = dblStatisticVarThree;
        // we save the corresponding number of levels
        intDifferenceDataActual = vtrDifferenceDataExplicativeVariable3.size();
      }
      // now Value has entered should be multiplied by standar error, but depending of the method selected
      // step to obtain this parameter differs
      // method Fisher-LSD is t-Student law, so we multiply standar error by this value
      if (intTestSelected == 0) { // we have chosen Fisher LSD test
        // LSD is the statistic times SE, so the statistic is expected on the t scale.
        dblLimitVari = dblActualStatistic*dblStandarErrori;
      }
      // method Tukey significances uses studentized range so, we multiply standar error by the
      // value obtained and by SQRT(0.5)
      else if (intTestSelected == 1) { // we have selected Tukey HSD test
        // Tukey is the range statistic times SE times sqrt(0.5). Example q = 3.5, SE = 2 gives
        // 4.95.
        dblLimitVari = dblActualStatistic*dblStandarErrori*Math.sqrt(0.5);
      }
      // method chosen was Scheffe test
      else if (intTestSelected == 2) {
        // Scheffé is sqrt(F)·SE·sqrt(k−1), with k the factor's level count. Example F = 3.5, SE =
        // 2, k = 3: 1.871·2·1.414 ≈ 5.29.
        dblLimitVari = Math.sqrt(dblActualStatistic)*dblStandarErrori*Math.sqrt(intDifferenceDataActual-1);
      }
      // method chosen was Bonferroni test
      else if (intTestSelected == 3) {
        // Bonferroni uses the caller's statistic as given, on the t scale, as LSD does.
        dblLimitVari = dblActualStatistic*dblStandarErrori;
      }
      //---- multiplied value by standar error is addded to resultant vector
      vtrResult.addElement(new Double(dblLimitVari));
    }// End of for i=0
    // returning results
    return (vtrResult);
  }//********************** END OF setICLimitsYiMultipleComparison METHOD *****************************

  //-----------------------------------------------------------------------
  // Interfacing method to get confidence interval limits like a group of elements (Vector yi)
  //-----------------------------------------------------------------------
  public Vector getICLimitsYiMultipleComparison(int intTestSelected,
                                                 double dblStatisticVarOne,
                                                 double dblStatisticVarTwo,
                                                 double dblStatisticVarThree) {
    // Recomputed on every call because the critical values arrive as arguments.
    vtrLimitsICElementsYiMultipleComparison = setICLimitsYiMultipleComparison(
            intTestSelected, dblStatisticVarOne, dblStatisticVarTwo,
            dblStatisticVarThree);
    return (vtrLimitsICElementsYiMultipleComparison);
  }


}
