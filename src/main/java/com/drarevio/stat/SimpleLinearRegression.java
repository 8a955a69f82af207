package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

/**
 * Fits Y = a + b * X on data transformed according to the selected option. Use it in this order:
 * construct, call setDataToModel, then read any getter. The OPTION_* fields are final and set from
 * literals, which makes them constant variables. That is what lets them serve as case labels in
 * the switches below, so they must keep constant initializers.
 */
public class SimpleLinearRegression {

    /** Constantes para identificar el tipo de selección del usuario */
    final public int OPTION_LINEAL = 0;
    final public int OPTION_EXPONENTIAL = 1;
    final public int OPTION_RECIPROCAL_Y = 2;
    final public int OPTION_RECIPROCAL_X = 3;
    final public int OPTION_RECIPROCAL_DOUBLE = 4;
    final public int OPTION_LOGARITMO_X = 5;
    final public int OPTION_MULTIPLY = 6;
    final public int OPTION_ROOT_SQUARE_X = 7;
    final public int OPTION_ROOT_SQUARE_Y = 8;
    final public int OPTION_CURVE_IN_S = 9;

    /* Vectores de datos introducidos por el usuario*/
    private Vector vtrAuxDataX = null;
    private Vector vtrAuxDataY = null;

    /* Vectores de datos que se calculan a partir de vtrAuxDataX
       y vtrAuxDataY, dependiendo de la opcion escogida por el usuario. */
    private Vector vtrDataX = null;
    private Vector vtrDataY = null;

    /* Opcion del modelo escogida por el usuario */
    private int intOptionSelected = 0;

    /* Numero de elementos del vector de datos */
    private int intNumElements = 0;

    /* Indica si existe algun error en los datos introducidos por el usuario */
    private boolean existError = false;

    private double dblSumX = 0.0;
    private double dblSumY = 0.0;
    private double dblSumXX = 0.0;
    private double dblSumYY = 0.0;
    private double dblSumXY = 0.0;
    private double dblSXX = 0.0;
    private double dblSYY = 0.0;
    private double dblSXY = 0.0;
    private double dblSumatorySquareElementsMeanX = 0.0;

    /* Datos ordenados ascendentemente para el calculo de la correlacion de Spearman */
    private Vector vtrOrderDataX = null;
    private Vector vtrOrderDataY = null;
    private Vector vtrRangeDataX = null;
    private Vector vtrRangeDataY = null;
    private Vector vtrRangeNoOrderDataX = null;
    private Vector vtrRangeNoOrderDataY = null;

    private double dblTypicalDeviationOfRemainder = 0.0;
    private double dblRhoPearson = 0.0;
    private double dblRhoSpearman = 0.0;
    private double dblRSquare = 0.0;
    private double dblOrdenate = 0.0;
    private double dblSlope = 0.0;
    private double dblTValueOrdenate = 0.0;
    private double dblPValueOrdenate = 0.0;
    private double dblTValueSlope = 0.0;
    private double dblPValueSlope = 0.0;
    private double dblTValueRhoSpearman = 0.0;
    private double dblPValueRhoSpearman = 0.0;
    private double dblStandardErrorOrdenate = 0.0;
    private double dblCoefOrdenate = 0.0;
    private double dblStandardErrorSlope = 0.0;
    private double dblCoefSlope = 0.0;
    private String strModel = "";
    private String strEquation = "";
    private String strNameVariableX = "";
    private String strNameVariableY = "";

    /**
     * The caller's vectors are stored as given, not copied. Every element must be a Double. The
     * element count is taken from the X vector, so Y must have at least as many elements.
     */
    public SimpleLinearRegression(Vector vtrDataX,
                                  Vector vtrDataY,
                                  String strNameVariableX,
                                  String strNameVariableY,
                                  int intOptionSelected) {

        vtrAuxDataX = vtrDataX;
        vtrAuxDataY = vtrDataY;
        this.intOptionSelected = intOptionSelected;
        intNumElements = vtrDataX.size();
        this.strNameVariableX = strNameVariableX;
        this.strNameVariableY = strNameVariableY;
    }

    /** Establece la opcion seleccionada por el usuario. */
    public void setOptionSelected(int intOption) {
        this.intOptionSelected = intOption;
        // This clears every cached result but keeps the transformed vectors and sums from the last
        // setDataToModel call. Call setDataToModel again before reading results for the new
        // option.
        this.initParameters() ;
    }

    /** Inicializo todos los parametros */
    public void initParameters() {

        // Each getter treats 0 as "not yet computed", so every cached value must return to 0 here
        // to force recomputation.
        existError = false ;

        dblSumX = 0.0;
        dblSumY = 0.0;
        dblSumXX = 0.0;
        dblSumYY = 0.0;
        dblSumXY = 0.0;
        dblSXX = 0.0;
        dblSYY = 0.0;
        dblSXY = 0.0;
        dblSumatorySquareElementsMeanX = 0.0;

        dblTypicalDeviationOfRemainder = 0.0;
        dblRhoPearson = 0.0;
        dblRhoSpearman = 0.0;
        dblRSquare = 0.0;
        dblOrdenate = 0.0;
        dblSlope = 0.0;
        dblTValueOrdenate = 0.0;
        dblPValueOrdenate = 0.0;
        dblTValueSlope = 0.0;
        dblPValueSlope = 0.0;
        dblTValueRhoSpearman = 0.0;
        dblPValueRhoSpearman = 0.0;
        dblStandardErrorOrdenate = 0.0;
        dblCoefOrdenate = 0.0;
        dblStandardErrorSlope = 0.0;
        dblCoefSlope = 0.0;
        strModel = "";
        strEquation = "";

        // Nulling the rank vectors makes setRhoSpearman rebuild them from the raw data on its next
        // call.
        vtrOrderDataX = null;
        vtrOrderDataY = null;
        vtrRangeDataX = null;
        vtrRangeDataY = null;
        vtrRangeNoOrderDataX = null;
        vtrRangeNoOrderDataY = null;
        
    }

    /** Establezco los datos dependiendo de la opcion escogida por el usuario.
     Un error significa que uno de los datos introducidos es 0, o no es positivo donde se aplica un logaritmo,
     o es negativo donde se aplica una raíz cuadrada; en ese caso
     no se calculan los sumatorios. */
    public void setDataToModel() {

        new LanguageSpecificManager();

        double dblAuxValue = 0;
        double dblAuxValue2 = 0;

        // The flag is recomputed on every call, so a zero seen earlier does not persist.
        existError = false;

        //Estableciendo datos
        switch (intOptionSelected) {

            case OPTION_LINEAL:
                vtrDataX = vtrAuxDataX;
                vtrDataY = vtrAuxDataY;
                strModel = LanguageSpecificManager.getLiteral("modellineal") ;
                break;
            case OPTION_EXPONENTIAL:
                vtrDataX = vtrAuxDataX;
                vtrDataY = new Vector();
                for (int i = 0; i < intNumElements; i++) {
                    dblAuxValue = ((Double) vtrAuxDataY.elementAt(i)).doubleValue();
                    // A value that is not positive is skipped instead of transformed, so the new vector ends up shorter
                    // than intNumElements. Any such value sets the error flag.
                    if (dblAuxValue > 0) {
                        vtrDataY.add(new Double(Math.log(dblAuxValue)));
                    } else {
                        existError = true;
                    }
                }
                strModel = LanguageSpecificManager.getLiteral("modelexponential") ;
                break;
            case OPTION_RECIPROCAL_Y:
                vtrDataX = vtrAuxDataX;
                vtrDataY = new Vector();
                for (int i = 0; i < intNumElements; i++) {
                    dblAuxValue = ((Double) vtrAuxDataY.elementAt(i)).doubleValue();
                    if (dblAuxValue != 0) {
                        vtrDataY.add(new Double(1 / dblAuxValue));
                    } else {
                        existError = true;
                    }
                }
                strModel = LanguageSpecificManager.getLiteral("modelreciprocaly") ;
                break;
            case OPTION_RECIPROCAL_X:
                vtrDataX = new Vector();
                vtrDataY = vtrAuxDataY;
                for (int i = 0; i < intNumElements; i++) {
                    dblAuxValue = ((Double) vtrAuxDataX.elementAt(i)).doubleValue();
                    if (dblAuxValue != 0) {
                        vtrDataX.add(new Double(1 / dblAuxValue));
                    } else {
                        existError = true;
                    }
                }
                strModel = LanguageSpecificManager.getLiteral("modelreciprocalx") ;
                break;
            case OPTION_RECIPROCAL_DOUBLE:
                vtrDataX = new Vector();
                vtrDataY = new Vector();
                for (int i = 0; i < intNumElements; i++) {
                    dblAuxValue = ((Double) vtrAuxDataX.elementAt(i)).doubleValue();
                    dblAuxValue2 = ((Double) vtrAuxDataY.elementAt(i)).doubleValue();
                    if (dblAuxValue != 0 && dblAuxValue2 != 0) {
                        vtrDataX.add(new Double(1 / dblAuxValue));
                        vtrDataY.add(new Double(1 / dblAuxValue2));
                    } else {
                        existError = true;
                    }
                }
                strModel = LanguageSpecificManager.getLiteral("modelreciprocaldouble") ;
                break;
            case OPTION_LOGARITMO_X:
                vtrDataX = new Vector();
                vtrDataY = vtrAuxDataY;
                for (int i = 0; i < intNumElements; i++) {
                    dblAuxValue = ((Double) vtrAuxDataX.elementAt(i)).doubleValue();
                    if (dblAuxValue > 0) {
                        vtrDataX.add(new Double(Math.log(dblAuxValue)));
                    } else {
                        existError = true;
                    }
                }
                strModel = LanguageSpecificManager.getLiteral("modellogaritmox") ;
                break;
            case OPTION_MULTIPLY:
                vtrDataX = new Vector();
                vtrDataY = new Vector();
                for (int i = 0; i < intNumElements; i++) {
                    dblAuxValue = ((Double) vtrAuxDataX.elementAt(i)).doubleValue();
                    dblAuxValue2 = ((Double) vtrAuxDataY.elementAt(i)).doubleValue();
                    if (dblAuxValue > 0 && dblAuxValue2 > 0) {
                        vtrDataX.add(new Double(Math.log(dblAuxValue)));
                        vtrDataY.add(new Double(Math.log(dblAuxValue2)));
                    } else {
                        existError = true;
                    }
                }
                strModel = LanguageSpecificManager.getLiteral("modelmultiply") ;
                break;
            case OPTION_ROOT_SQUARE_X:
                vtrDataX = new Vector();
                vtrDataY = vtrAuxDataY;
                for (int i = 0; i < intNumElements; i++) {
                    dblAuxValue = ((Double) vtrAuxDataX.elementAt(i)).doubleValue();
                    if (dblAuxValue >= 0) {
                        vtrDataX.add(new Double(Math.sqrt(dblAuxValue)));
                    } else {
                        existError = true;
                    }
                }
                strModel = LanguageSpecificManager.getLiteral("modelrootsquarex") ;
                break;
            case OPTION_ROOT_SQUARE_Y:
                vtrDataX = vtrAuxDataX;
                vtrDataY = new Vector();
                for (int i = 0; i < intNumElements; i++) {
                    dblAuxValue = ((Double) vtrAuxDataY.elementAt(i)).doubleValue();
                    if (dblAuxValue >= 0) {
                        vtrDataY.add(new Double(Math.sqrt(dblAuxValue)));
                    } else {
                        existError = true;
                    }
                }
                strModel = LanguageSpecificManager.getLiteral("modelrootsquarey") ;
                break;
            case OPTION_CURVE_IN_S:
                vtrDataX = new Vector();
                vtrDataY = new Vector();
                for (int i = 0; i < intNumElements; i++) {
                    dblAuxValue = ((Double) vtrAuxDataX.elementAt(i)).doubleValue();
                    dblAuxValue2 = ((Double) vtrAuxDataY.elementAt(i)).doubleValue();
                    if (dblAuxValue != 0 && dblAuxValue2 > 0) {
                        vtrDataX.add(new Double(1 / dblAuxValue));
                        vtrDataY.add(new Double(Math.log(dblAuxValue2)));
                    } else {
                        existError = true;
                    }
                }
                strModel = LanguageSpecificManager.getLiteral("modelcurveins") ;
                break;
            default:
                break;
        }

        // The sums index every vector up to intNumElements, so they run only when no element was
        // skipped. After an error the sums keep their previous values.
        if (!getExistError()) {

            // Si no se han establecido los datos, se usan los originales
            if (vtrDataX == null) {
                // Only an option outside the listed constants leaves the vectors unassigned. Even
                // then, the raw data is used only if no earlier call had set them.
                vtrDataX = vtrAuxDataX;
            }
            if (vtrDataY == null) {
                vtrDataY = vtrAuxDataY;
            }
            // Cero variables, sino no se actualizan los datos
            dblSumX = 0.0;
            dblSumY = 0.0;
            dblSumXX = 0.0;
            dblSumYY = 0.0;
            dblSumXY = 0.0;
            dblSXX = 0.0;
            dblSYY = 0.0;
            dblSXY = 0.0;
            // Sums for x = 1,2,3 and y = 2,4,6: sumX = 6, sumY = 12, sumXX = 14, sumYY = 56, sumXY
            // = 28.
            for (int i = 0; i < intNumElements; i++) {
                dblSumX += ((Double) vtrDataX.elementAt(i)).doubleValue();
                dblSumY += ((Double) vtrDataY.elementAt(i)).doubleValue();
                dblSumXX += ((Double) vtrDataX.elementAt(i)).doubleValue() * ((Double) vtrDataX.elementAt(i)).doubleValue();
                dblSumYY += ((Double) vtrDataY.elementAt(i)).doubleValue() * ((Double) vtrDataY.elementAt(i)).doubleValue();
                dblSumXY += ((Double) vtrDataX.elementAt(i)).doubleValue() * ((Double) vtrDataY.elementAt(i)).doubleValue();
            }
            // Corrected sums of squares, for example SXX = 14 - 6*6/3 = 2, SYY = 56 - 144/3 = 8,
            // SXY = 28 - 72/3 = 4.
            dblSXX = dblSumXX - (dblSumX * dblSumX / intNumElements);
            dblSYY = dblSumYY - (dblSumY * dblSumY / intNumElements);
            dblSXY = dblSumXY - (dblSumX * dblSumY / intNumElements);
        }

    }

    /** Devuelve el modelo escogido por el usuario */
    public String getModel() {
        return strModel;
    }

    /** Establece la ecuacion del modelo */
    public String setEquation() {

        int intNumDecimal = 4; // Numero de decimales de las constantes
        String strSign = "";
        double dblValueSlope = 0;

        dblValueSlope = this.getSlope() ;
        // The sign is printed separately and the slope as its absolute value, so a slope of -1.5
        // renders as "a - 1.5000 * X".
        strSign = " + ";
        if (dblValueSlope < 0) {
            strSign = " - ";
        }

        switch (intOptionSelected) {

            case OPTION_LINEAL:
                strEquation = strNameVariableY +
                              " = " + Misc.toString(this.getOrdenate(), intNumDecimal) + strSign +
                              Misc.toString(Math.abs(dblValueSlope), intNumDecimal) + " * " + strNameVariableX;
                break;
            case OPTION_EXPONENTIAL:
                strEquation = strNameVariableY +
                              " = exp (" + Misc.toString(this.getOrdenate(), intNumDecimal) + strSign +
                              Misc.toString(Math.abs(dblValueSlope), intNumDecimal) + " * " + strNameVariableX + ")";
                break;
            case OPTION_RECIPROCAL_Y:
                strEquation = strNameVariableY +
                              " = 1/(" + Misc.toString(this.getOrdenate(), intNumDecimal) + strSign +
                              Misc.toString(Math.abs(dblValueSlope), intNumDecimal) + " * " + strNameVariableX + ")";
                break;
            // X was replaced by 1/X before fitting, so the slope term is printed as a division by
            // X.
            case OPTION_RECIPROCAL_X:
                strEquation = strNameVariableY +
                              " = " + Misc.toString(this.getOrdenate(), intNumDecimal) + strSign +
                              Misc.toString(Math.abs(dblValueSlope), intNumDecimal) + " / " + strNameVariableX;
                break;
            case OPTION_RECIPROCAL_DOUBLE:
                strEquation = strNameVariableY +
                              " = 1/(" + Misc.toString(this.getOrdenate(), intNumDecimal) + strSign +
                              Misc.toString(Math.abs(dblValueSlope), intNumDecimal) + " / " + strNameVariableX + ")";
                break;
            case OPTION_LOGARITMO_X:
                strEquation = strNameVariableY +
                              " = " + Misc.toString(this.getOrdenate(), intNumDecimal) + strSign +
                              Misc.toString(Math.abs(dblValueSlope), intNumDecimal) + " * ln(" + strNameVariableX + ")";
                break;
            // The fit is ln Y = ln a + b ln X, so the intercept is printed as exp(a). The exponent
            // b keeps its own sign, and strSign is not used.
            case OPTION_MULTIPLY:
                strEquation = strNameVariableY +
                              " = " + Misc.toString(Math.exp(this.getOrdenate()),intNumDecimal) +
                              " * " + strNameVariableX + " ^ " + Misc.toString(dblValueSlope, intNumDecimal);

                break;
            case OPTION_ROOT_SQUARE_X:
                strEquation = strNameVariableY +
                              " = " + Misc.toString(this.getOrdenate(), intNumDecimal) + strSign +
                              Misc.toString(Math.abs(dblValueSlope), intNumDecimal) + " * sqrt(" + strNameVariableX +
                              ")";
                break;
            case OPTION_ROOT_SQUARE_Y:
                strEquation = strNameVariableY +
                              " = (" + Misc.toString(this.getOrdenate(), intNumDecimal) + strSign +
                              Misc.toString(Math.abs(dblValueSlope), intNumDecimal) + " * " + strNameVariableX + ")^2";
                break;
            // The fit is ln Y against 1/X, so the whole linear part is wrapped in exp.
            case OPTION_CURVE_IN_S:
                strEquation = strNameVariableY +
                              " = exp(" + Misc.toString(this.getOrdenate(), intNumDecimal) + strSign +
                              Misc.toString(Math.abs(dblValueSlope), intNumDecimal) + " / "+ strNameVariableX +")" ;
                break;
            default:
                break;
        }

        return strEquation;

    }


    /** Devuelve la ecuacion del modelo.
        ( Y = a + X * b )
        Ejemplos:
            a + b * X
            1/( a + b * X )
            a + b / X
            1/( a + b / X )
            Y = a * X^b  --> ln( Y ) = ln( a ) + b * ln( X )
            Y = a + b *( sqrt( X ) )
            Y = exp( a + ( 1/X ) * b ) --> ln( Y ) = a +( 1/X ) * b
     */
    public String getEquation() {
        // An empty string marks the equation as not yet built. initParameters clears it, so a new
        // option produces a new equation.
        if (strEquation.length() == 0 ) // Si no existe la ecuacion se calcula
            return setEquation() ;
        else
            return strEquation ;
    }

    /** Establece el t-value de la ordenada en el origen */
    public double setTValueOrdenate() {
        // A zero standard error (perfect fit, or n <= 2) gives a t-value of 0 instead of a
        // division by zero.
        if (this.getStandardErrorOrdenate() == 0)
            dblTValueOrdenate = 0.0;
        else
            dblTValueOrdenate = this.getOrdenate() / this.getStandardErrorOrdenate();

        return dblTValueOrdenate;
    }

    /** Devuelve el t-value de la ordenada en el origen */
    public double getTValueOrdenate() {
        // A t-value that really is 0 is recomputed on every call, with the same result.
        if (dblTValueOrdenate == 0)
            return setTValueOrdenate();
        else
            return dblTValueOrdenate;
    }

    /** Establece el t-value de la pendiente */
    public double setTValueSlope() {
        if (this.getStandardErrorSlope() == 0)
            dblTValueSlope = 0.0;
        else
            dblTValueSlope = this.getSlope() / this.getStandardErrorSlope();

        return dblTValueSlope;
    }

    /** Devuelve el t-value de la pendiente */
    public double getTValueSlope() {
        if (dblTValueSlope == 0)
            return setTValueSlope();
        else
            return dblTValueSlope;
    }

    /** Establece el t-Value de la correlacion no parametrica de Spearman */
    public double setTValueRhoSpearman() {

        double dblQoutient = 0.0;

        // When rho is exactly +1 or -1, the quotient is 0 and the t-value is reported as 0.
        dblQoutient = 1 - Math.pow(this.getRhoSpearman(), 2);

        if (dblQoutient == 0)
            dblTValueRhoSpearman = 0.0;
        else
            dblTValueRhoSpearman = this.getRhoSpearman() * Math.sqrt((intNumElements - 2) / dblQoutient);

        return dblTValueRhoSpearman;
    }

    /** Devuelve el t-Value de la correlacion no parametrica de Spearman */
    public double getTValueRhoSpearman() {
        if (dblTValueRhoSpearman == 0)
            return setTValueRhoSpearman();
        else
            return dblTValueRhoSpearman;
    }

    /** Establece el p-value de la ecuacion correspontiente de un t-value simple */
    public double setPValueOrdenate() {
        if (intNumElements - 2 > 0) {
            // Two-sided p-value from the Student t distribution with n - 2 degrees of freedom.
            dblPValueOrdenate = 2 * (1 - Distributions.StudentUnilatLeft(Math.abs(getTValueOrdenate()),
                                                                         intNumElements - 2));
            // The p-value is floored at 0.0001 and also set to 0.0001 when n <= 2. It is therefore
            // never 0, so the lazy getter computes it only once.
            if (dblPValueOrdenate < 0.0001)
                dblPValueOrdenate = 0.0001;
        } else
            dblPValueOrdenate = 0.0001;

        return dblPValueOrdenate;

    }

    /** Establece el p-value de la ecuacion correspontiente de un t-value simple */
    public double getPValueOrdenate() {
        if (dblPValueOrdenate == 0)
            return setPValueOrdenate();
        else
            return dblPValueOrdenate;
    }

    /** Establece el p-value de la ecuacion correspontiente de un t-value simple */
    public double setPValueSlope() {
        if (intNumElements -2>0 ){ 
            dblPValueSlope = 2 * (1 - Distributions.StudentUnilatLeft(Math.abs(getTValueSlope()),
                                                                    intNumElements - 2));
        if (dblPValueSlope < 0.0001)
            dblPValueSlope = 0.0001;
        } else
            dblPValueSlope = 0.0001;
        return dblPValueSlope;
    }

    /** Establece el p-value de la ecuacion correspontiente de un t-value simple */
    public double getPValueSlope() {
        if (dblPValueSlope == 0)
            return setPValueSlope();
        else
            return dblPValueSlope;
    }

    /** Establece el p-Value de la correlacion no parametrica de Spearman */
    public double setPValueRhoSpearman() {
        // Unlike the regression p-values, this one has no floor and is 0 when n <= 2, so the
        // getter recomputes it every time.
        if (intNumElements - 2 > 0) {
            dblPValueRhoSpearman = 2 * (1 - Distributions.StudentUnilatLeft(Math.abs(getTValueRhoSpearman()),
                                                                            intNumElements - 2));
        } else dblPValueRhoSpearman = 0;

        return dblPValueRhoSpearman;
    }

    /** Devuelde el p-Value de la correlacion no parametrica de Spearman */
    public double getPValueRhoSpearman() {
        if (dblPValueRhoSpearman == 0)
            return setPValueRhoSpearman();
        else
            return dblPValueRhoSpearman;

    }

    /** Indica si existe algun error en alguna consulta */
    public boolean getExistError() {
        return existError;
    }

    /** Establece la sumatoria cuadratica de X con respecto a su media en la SimpleLinearRegression sobre X */
    public double setSumatorySquareElementsMeanX() {

        // The mean comes from dblSumX, so setDataToModel must have filled the sums. Algebraically
        // the result equals SXX.
        double dblMeanX = dblSumX / intNumElements;
        double dblResult = 0.0;
        double dblTotalResult = 0.0;
        Double DblElement = null;
        CommonUtilities cuElement = new CommonUtilities();

        if (vtrDataX != null) {
            for (int i = 0; i < intNumElements; i++) {
                DblElement = cuElement.dataToDouble(vtrDataX.elementAt(i));
                // An element that converts to null is left out of the sum.
                if (DblElement != null)
                    dblResult += Math.pow((DblElement.doubleValue() - dblMeanX), 2);
                else dblSumatorySquareElementsMeanX = 0.0;
            }
        }

        dblSumatorySquareElementsMeanX = dblResult;

        return dblResult;
    }

    /** Devuelve la sumatoria cuadratica de X con respecto a su media en la SimpleLinearRegression sobre X */
    public double getSumatorySquareElementsMeanX() {
        double dblValue = dblSumatorySquareElementsMeanX;
        if (dblValue == 0) {
            return setSumatorySquareElementsMeanX();
        } else {
            return dblValue;
        }
    }

    /** Establece la desviacion tipica de los residuos */
    public double setTypicalDeviationOfRemainder() {

        double dblResult = 0.0;
        Double DblElementY = null;
        Double DblElementX = null;
        CommonUtilities cuElement = new CommonUtilities();

        // Residual standard deviation s = sqrt(sum of (y - (a + b x))^2 / (n - 2)).
        if (vtrDataX != null && vtrDataY != null) {
            for (int i = 0; i < intNumElements; i++) {
                DblElementY = cuElement.dataToDouble(vtrDataY.elementAt(i));
                DblElementX = cuElement.dataToDouble(vtrDataX.elementAt(i));
                if ((DblElementX != null) && (DblElementY != null)) {
                    dblResult += Math.pow(DblElementY.doubleValue() -
                                          (this.getOrdenate() + this.getSlope() * DblElementX.doubleValue()), 2);
                } else {
                    // A null element returns 0 at once without updating the cached field.
                    return 0.0;
                }
            }
            // With n <= 2 there are no degrees of freedom, so s is reported as 0.
            if (intNumElements > 2) {
                dblTypicalDeviationOfRemainder = Math.sqrt(dblResult / (intNumElements - 2));
            } else {
                dblTypicalDeviationOfRemainder = 0.0;
            }
        }
        return dblTypicalDeviationOfRemainder;
    }

    /** Devuelve la desviacion tipica de los residuos */
    public double getTypicalDeviationOfRemainder() {
        if (dblTypicalDeviationOfRemainder == 0)
            return setTypicalDeviationOfRemainder();
        else
            return dblTypicalDeviationOfRemainder;
    }

    /** Establece el error tipico de la ordenada en el origen */
    public double setStandardErrorOrdenate() {

        // Standard error of the intercept: s * sqrt(1/n + mean^2 / Sxx).
        double dblMeanX = dblSumX / intNumElements;

        if (getSumatorySquareElementsMeanX() == 0)
            dblStandardErrorOrdenate = 0.0;
        else
            dblStandardErrorOrdenate = this.getTypicalDeviationOfRemainder() *
                    Math.sqrt((double) 1 / intNumElements + Math.pow(dblMeanX, 2) / this.getSumatorySquareElementsMeanX());
        return dblStandardErrorOrdenate;
    }

    /** Devuelve el error tipico de la ordenada en el origen */
    public double getStandardErrorOrdenate() {
        if (dblStandardErrorOrdenate == 0)
            return setStandardErrorOrdenate();
        else
            return dblStandardErrorOrdenate;
    }

    /** Establece el error tipico de la pendiente */
    public double setStandardErrorSlope() {

        // Standard error of the slope: s / sqrt(Sxx), reported as 0 when Sxx is 0.
        if (this.getSumatorySquareElementsMeanX() == 0)
            dblStandardErrorSlope = 0.0;
        else
            dblStandardErrorSlope = this.getTypicalDeviationOfRemainder() *
                    (1 / Math.sqrt(this.getSumatorySquareElementsMeanX()));

        return dblStandardErrorSlope;
    }

    /** Devuelve el error tipico de la pendiente */
    public double getStandardErrorSlope() {
        if (dblStandardErrorSlope == 0)
            return setStandardErrorSlope();
        else
            return dblStandardErrorSlope;
    }

    /** Devuelve los rangos de una lista de datos ordenados.
        ej:   Si el vtrOrderData es
       vtrOrderData -> 2,9,9,13,18

          Al retornarnos los rangos nos debe aparecer
       vtrOrderRanges -> 1,2.5,2.5,4,5    */
    public Vector getRangeData(Vector vtrOrderData) {

        Vector vtrData = null;
        Double DblElementFirst = null;
        Double DblElementSecond = null;
        double dblTotal = 0.0;
        int intNumEquals = 1;
        int intLastPosition = 0;
        int intNumElements = 0;
        int j = 0;

        if (vtrOrderData != null) {
            vtrData = new Vector();
            intNumElements = vtrOrderData.size();

            // The input must already be sorted ascending, because ties are found only between
            // neighbours. Ranks are 1-based. A vector of size 0 or 1 goes to the else branch and
            // yields a single rank of 1.
            if (intNumElements > 1) {
                for (int i = 0; i < intNumElements; i++) {

                    // The last element is compared with the one before it. This lets the final run
                    // be closed on this same iteration.
                    if (i == intNumElements - 1) {
                        DblElementFirst = (Double) vtrOrderData.elementAt(i - 1);
                        DblElementSecond = (Double) vtrOrderData.elementAt(i);
                    } else {
                        DblElementFirst = (Double) vtrOrderData.elementAt(i);
                        DblElementSecond = (Double) vtrOrderData.elementAt(i + 1);
                    }

                    // Si contiguos iguales
                    if (DblElementFirst.doubleValue() == DblElementSecond.doubleValue()) {
                        // Llegamos al final, resolver todo
                        if (i == intNumElements - 1) {
                            // Resuelvo el ultimo sumando de la primera posicion
                            dblTotal = intLastPosition + 1;
                            // Resuelvo y sumo el resto de posiciones
                            for (j = intLastPosition + 2; j <= i + 1; j++)
                                dblTotal += j;
                            // Divido entre el numero de iguales y se lo asigno
                            dblTotal = dblTotal / intNumEquals;
                            // Pongo en todas la posiciones el mismo valor
                            for (j = intLastPosition + 1; j <= i + 1; j++)
                                vtrData.add(new Double(dblTotal));

                        } else intNumEquals++; // No hay mas iguales consecutivos
                    } else // Comprobamos valor total de ranking
                    {
                        // Resuelvo el primer sumando de la primera posicion
                        dblTotal = intLastPosition + 1;
                        // Resuelvo y sumo el resto de posiciones
                        for (j = intLastPosition + 2; j <= i + 1; j++)
                            dblTotal += j;
                        // Divido entre el numero de iguales y se lo asigno
                        dblTotal = dblTotal / intNumEquals;
                        // Pongo el valor resultado en todas la posiciones
                        for (j = intLastPosition + 1; j <= i + 1; j++) {
                            // The run covers positions intLastPosition+1 .. i+1, and each gets
                            // their average. Example: 9,9 at positions 2 and 3 get (2 + 3) / 2 =
                            // 2.5.
                            vtrData.add(new Double(dblTotal));
                        }

                        // Reinicio el numero de iguales
                        intNumEquals = 1;
                        // La posicion actual que sera el ultimo en el siguiente rango
                        intLastPosition = i + 1;
                    }
                }
            } else { // Es el unico ranking
                // A lone element has rank 1.
                vtrData.add(new Double(1));
            }
        }

        return vtrData;
    }

    /** Devuelve los rangos del vtrData(vector de datos original, desordenado) */
    public Vector getRangeNoOrder(Vector vtrNoOrderData, Vector vtrOrderData, Vector vtrOrderRange) {

        Vector vtrRangeNoOrder = null;
        boolean exit = false; // Indica si un dato ha sido procesado
        int j = 0;
        int intNumElements = 0;

        if (vtrNoOrderData != null && vtrOrderData != null && vtrOrderRange != null) {
            // The result is null when any vector is null or the three sizes differ.
            if (vtrNoOrderData.size() == vtrOrderData.size() && vtrOrderData.size() == vtrOrderRange.size()) {
                vtrRangeNoOrder = new Vector();
                intNumElements = vtrNoOrderData.size();

                for (int i = 0; i < intNumElements; i++) {
                    exit = false;
                    j = 0;
                    while (!exit) {
                        // The exit flag is set here, but the comparison below still runs for this
                        // j, so index n - 1 is also checked.
                        if (j >= (intNumElements - 1)) // No quedan mas datos
                            exit = true;
                        // Consultar si el valor concuerda con alguno de los valores dados
                        if (((Double) vtrNoOrderData.elementAt(i)).doubleValue() ==
                            ((Double) vtrOrderData.elementAt(j)).doubleValue()) {
                            // Se añade el rango a vtrNoOrderData
                            vtrRangeNoOrder.addElement(new Double(((Double) vtrOrderRange.elementAt(j)).doubleValue()));
                            // Tied values share one rank, so the first match in the sorted vector
                            // gives the right rank. A value with no equal in the sorted vector
                            // gets no rank, and the result becomes shorter.
                            exit = true;
                        }
                        j++;
                    }
                }
            }
        }
        return vtrRangeNoOrder;
    }

    /** Devuelve el termino T de la formula */
    private double getT(Vector vtrOrderData) {

        int intNumEquals = 1;
        double dblTotalResult = 0.0;
        Double DblElementFirst = null;
        Double DblElementSecond = null;
        int intNumElements = 0;

        if (vtrOrderData != null) {
            intNumElements = vtrOrderData.size();

            // Tie correction T = sum of (t^3 - t) over runs of t equal values. Example:
            // 2,9,9,13,18 has one run of 2, so T = 8 - 2 = 6.
            if (intNumElements > 1) {
                for (int i = 0; i < intNumElements; i++) {

                    // As in getRangeData, the last element is paired with the one before it so
                    // that a trailing run is counted.
                    if (i >= intNumElements - 1) {
                        DblElementFirst = (Double) vtrOrderData.elementAt(i - 1);
                        DblElementSecond = (Double) vtrOrderData.elementAt(i);
                    } else {
                        DblElementFirst = (Double) vtrOrderData.elementAt(i);
                        DblElementSecond = (Double) vtrOrderData.elementAt(i + 1);
                    }

                    // Si contiguos iguales
                    if (DblElementFirst.doubleValue() == (DblElementSecond.doubleValue())) {
                        // Si llegamos al final del vtrOrderData nos podemos ahorrar la actualizacion del intNumEquals
                        if (i >= intNumElements - 1)
                            dblTotalResult += Math.pow((intNumEquals), 3) - intNumEquals;
                        // Si no ha llegado al final seguir sumando numero de datos iguales
                        else
                            intNumEquals++;
                    }
                    // No contiguos
                    else {
                        // Si el numero de iguales es 1, lo que es lo mismo que 0 al aplicar la formula se puede ignorar
                        if (intNumEquals > 1) {
                            // Almacenamos parcialmente
                            dblTotalResult += Math.pow((intNumEquals), 3) - intNumEquals;
                        } //Reinicializamos intNumEquals
                        // When the last element differs from the one before, the pending run was
                        // already added here on the previous iteration.
                        intNumEquals = 1;
                    }
                }
            }
        }

        return dblTotalResult;
    }

    /** Devuelve el termino A o B de la formula */
    private double getAorB(int intNumElements, Vector vtrOrderData) {

        double dblTotalResult = 0.0;
        double dblT = 0.0;

        dblT = this.getT(vtrOrderData);
        // A = (n^3 - n - T) / 12, the tie-corrected sum of squared rank deviations. Example: n =
        // 5, T = 6 gives (125 - 5 - 6) / 12 = 9.5.
        dblTotalResult = (Math.pow(intNumElements, 3) - intNumElements - dblT) / 12;

        return dblTotalResult;
    }

    /** Devuelve el termino D de la formula.
        D->suma(i ... n)(vtrRangoY(i)-vtrRangoX(i))^2  */
    private double getD(Vector vtrRangeNoOrderDataX, Vector vtrRangeNoOrderDataY) {

        double dblTotalResult = 0.0;
        int intNumElements = 0;

        if (vtrRangeNoOrderDataX != null && vtrRangeNoOrderDataY != null) {
            // The length is taken from X; Y must have at least as many ranks.
            intNumElements = vtrRangeNoOrderDataX.size();

            for (int i = 0; i < intNumElements; i++) {
                dblTotalResult += Math.pow(((Double) vtrRangeNoOrderDataY.elementAt(i)).doubleValue() -
                                           ((Double) vtrRangeNoOrderDataX.elementAt(i)).doubleValue(), 2);
            }
        }

        return dblTotalResult;

    }

    /** Establece el coeficiente de correlacion no parametrica de Spearman */
    public double setRhoSpearman() {

        double dblA = 0.0;
        double dblB = 0.0;
        double dblD = 0.0;
        double dblQuotient = 1;
        CommonUtilities cuElement = new CommonUtilities();

        // Si los datos no estan ordenados, procedemos a ordenarlos.
        if (vtrOrderDataX == null || vtrRangeDataX == null || vtrRangeNoOrderDataX == null) {
            // Ranks come from the raw user data, not the transformed data, so rho does not depend
            // on the selected option. They are built once and reused until initParameters clears
            // them.
            vtrOrderDataX = cuElement.orderData(vtrAuxDataX) ;
            vtrRangeDataX = getRangeData(vtrOrderDataX);
            vtrRangeNoOrderDataX = getRangeNoOrder(vtrAuxDataX, vtrOrderDataX, vtrRangeDataX);
        }
        if (vtrOrderDataY == null || vtrRangeDataY == null || vtrRangeNoOrderDataY == null) {
            vtrOrderDataY = cuElement.orderData(vtrAuxDataY) ;
            vtrRangeDataY = getRangeData(vtrOrderDataY);
            vtrRangeNoOrderDataY = getRangeNoOrder(vtrAuxDataY, vtrOrderDataY, vtrRangeDataY);
        }

        dblA = this.getAorB(intNumElements, vtrOrderDataX);
        dblB = this.getAorB(intNumElements, vtrOrderDataY);
        dblD = this.getD(vtrRangeNoOrderDataX, vtrRangeNoOrderDataY);
        // rho = (A + B - D) / (2 sqrt(A B)). Without ties this reduces to 1 - 6D / (n^3 - n).
        // Example: n = 3 with identical orderings gives A = B = 2, D = 0, rho = 4 / 4 = 1.
        dblQuotient = 2 * Math.sqrt(dblA * dblB);

        // Constant data makes A or B zero, and rho is then reported as 0.
        if (dblQuotient == 0)
            dblRhoSpearman = 0.0;
        else
            dblRhoSpearman = (dblA + dblB - dblD) / dblQuotient;

        return dblRhoSpearman;
    }

    /** Devuelve el coeficiente de correlacion no parametrica de Spearman */
    public double getRhoSpearman() {
        if (dblRhoSpearman == 0)
            return setRhoSpearman();
        else
            return dblRhoSpearman;
    }

    /** Establece el coeficiente de correlacion de Pearson */
    public double setRhoPearson() {
        double dblQoutient = 0;
        // rho = SXY / sqrt(SXX SYY). Example: SXX = 2, SYY = 8, SXY = 4 gives 4 / 4 = 1.
        dblQoutient = Math.sqrt(dblSXX * dblSYY);
        dblRhoPearson = dblSXY / dblQoutient;
        return dblRhoPearson;
    }

    /** Devuelve el coeficiente de correlacion de Pearson */
    public double getRhoPearson() {
        if (dblRhoPearson == 0)
            return setRhoPearson();
        else
            return dblRhoPearson;
    }

    /** Establece el porcentaje de varianza explicada */
    public double setRSquare() {
        // This is a percentage, not a fraction: rho = 0.9 gives 81.
        dblRSquare = Math.pow(this.getRhoPearson(), 2) * 100;
        return dblRSquare;
    }

    /** Devuelve el porcentaje de varianza explicada */
    public double getRSquare() {
        if (dblRSquare == 0)
            return setRSquare();
        else
            return dblRSquare;
    }

    /** Establece la ordenada en el origen */
    public double setOrdenate() {
        // a = (sumY - b sumX) / n. Example: (12 - 2 * 6) / 3 = 0. A zero intercept like this is
        // recomputed on every call.
        dblOrdenate = (dblSumY - this.getSlope() * dblSumX) / intNumElements;
        return dblOrdenate;
    }

    /** Devuelve la ordenada en el origen */
    public double getOrdenate() {
        if (dblOrdenate == 0)
            return setOrdenate();
        else
            return dblOrdenate;
    }

    /** Establece la pendiente */
    public double setSlope() {
        // b = SXY / SXX. Example: 4 / 2 = 2. This needs the sums from setDataToModel.
        dblSlope = dblSXY / dblSXX;
        return dblSlope;
    }

    /** Devuelve la pendiente */
    public double getSlope() {
        if (dblSlope == 0)
            return setSlope();
        else
            return dblSlope;
    }


} // End of SimpleLinearRegression
