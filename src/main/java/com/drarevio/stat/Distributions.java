package com.drarevio.stat;

import org.apache.commons.math3.distribution.BetaDistribution;
import org.apache.commons.math3.distribution.ChiSquaredDistribution;
import org.apache.commons.math3.distribution.FDistribution;
import org.apache.commons.math3.distribution.NormalDistribution;
import org.apache.commons.math3.distribution.TDistribution;
import org.apache.commons.math3.special.Beta;
import org.apache.commons.math3.special.Gamma;

/**
 * <p>Title: Distributions</p>
 * <p>Description: Funciones de distribución (normal, t de Student, F de Snedecor, chi-cuadrado,
 * beta, gamma incompleta) y sus inversas, usadas por las técnicas. Unilat Left es el área a la
 * izquierda del valor (P[X &lt;= x]); Unilat Right el área a la derecha (P[X &gt; x]); las
 * funciones inversas (invNormal, AStudT, AFishF, AChiSq, invbetad) reciben el área a la izquierda.
 * La numérica la hace Apache Commons Math.</p>
 */
public class Distributions {

    public Distributions() {
    }

    private static NormalDistribution normal() {
        return new NormalDistribution(null, 0.0, 1.0, NormalDistribution.DEFAULT_INVERSE_ABSOLUTE_ACCURACY);
    }

    // Degrees of freedom that are not positive (a group of one case) give NaN results.
    private static TDistribution student(double dblDf) {
        return new TDistribution(null, dblDf > 0 ? dblDf : Double.NaN, TDistribution.DEFAULT_INVERSE_ABSOLUTE_ACCURACY);
    }

    private static FDistribution fisher(double dblDfn, double dblDfd) {
        return new FDistribution(null, dblDfn > 0 ? dblDfn : Double.NaN, dblDfd > 0 ? dblDfd : Double.NaN, FDistribution.DEFAULT_INVERSE_ABSOLUTE_ACCURACY);
    }

    private static ChiSquaredDistribution chiSquare(double dblDf) {
        return new ChiSquaredDistribution(null, dblDf > 0 ? dblDf : Double.NaN, ChiSquaredDistribution.DEFAULT_INVERSE_ABSOLUTE_ACCURACY);
    }

    // ---- Normal N(0,1) ----

    /** P[Z &lt;= z]. */
    public static double normalUnilatLeft(double dblZ) {
        return normal().cumulativeProbability(dblZ);
    }

    /** P[Z &gt; z]. */
    public static double normalUnilatRight(double dblZ) {
        return normal().cumulativeProbability(-dblZ);
    }

    /** P[|Z| &gt; |z|], p-valor bilateral. */
    public static double normalBilat(double dblZ) {
        return 2 * normal().cumulativeProbability(-Math.abs(dblZ));
    }

    /** z tal que P[Z &lt;= z] = p. */
    public static double invNormal(double dblP) {
        return normal().inverseCumulativeProbability(dblP);
    }

    /** Valor crítico bilateral para el nivel alpha: z con P[|Z| &gt; z] = alpha (0.05 da 1.96). */
    public static double invNormalBilat(double dblAlpha) {
        return normal().inverseCumulativeProbability(1 - dblAlpha / 2);
    }

    // ---- t de Student ----

    /** P[T &lt;= t] con gl grados de libertad. */
    public static double StudentUnilatLeft(double dblT, double dblDf) {
        return student(dblDf).cumulativeProbability(dblT);
    }

    /** P[T &gt; t] con gl grados de libertad. */
    public static double StudentUnilatRight(double dblT, double dblDf) {
        return student(dblDf).cumulativeProbability(-dblT);
    }

    /**
     * t tal que P[T &lt;= t] = p (0.975 y 10 gl dan 2.2281). Búsqueda por bisección sobre
     * v = 1/(1+t) hasta un paso de 1e-6 (los resultados de las técnicas dependen de esta
     * precisión); p &lt; 0.5 por simetría.
     */
    public static double AStudT(double dblP, double dblDf) {
        if (!(dblDf > 0))
            return Double.NaN;
        if (dblP < 0.5)
            return -AStudT(1 - dblP, dblDf);
        TDistribution tdDistribution = student(dblDf);
        double dblV = 0.5, dblDv = 0.5, dblT = 0;
        while (dblDv > 1e-6) {
            dblT = 1 / dblV - 1;
            dblDv = dblDv / 2;
            if (tdDistribution.cumulativeProbability(-dblT) > 1 - dblP)
                dblV = dblV - dblDv;
            else
                dblV = dblV + dblDv;
        }
        return dblT;
    }

    /**
     * Contraste t para una media a partir de los datos. Devuelve {media, desviación típica, error
     * típico de la media, semiamplitud del intervalo, estadístico t, p-valor}. intAltHyp: 0 no
     * igual (bilateral), 1 mayor que, 2 menor que; dblAlpha es el nivel de significación (0.05).
     */
    public static double[] TStudent(double[] dblData, double dblNullHyp, int intAltHyp, double dblAlpha) {
        int intN = dblData.length;
        double dblMean = Statistics.average(dblData);
        double dblStdDev = Statistics.standardDeviation(dblData);
        return TStudent(intN, dblMean, dblStdDev, dblNullHyp, intAltHyp, dblAlpha);
    }

    /** Igual que el anterior a partir del tamaño, la media y la desviación típica. */
    public static double[] TStudent(int intN, double dblMean, double dblStdDev, double dblNullHyp, int intAltHyp, double dblAlpha) {
        double dblDf = intN - 1;
        double dblStdError = dblStdDev / Math.sqrt(intN);
        double dblT = (dblMean - dblNullHyp) / dblStdError;
        double dblHalfWidth;
        double dblPValue;
        switch (intAltHyp) {
            case 1:
                dblHalfWidth = AStudT(1 - dblAlpha, dblDf) * dblStdError;
                dblPValue = StudentUnilatRight(dblT, dblDf);
                break;
            case 2:
                dblHalfWidth = AStudT(1 - dblAlpha, dblDf) * dblStdError;
                dblPValue = StudentUnilatLeft(dblT, dblDf);
                break;
            default:
                dblHalfWidth = AStudT(1 - dblAlpha / 2, dblDf) * dblStdError;
                dblPValue = 2 * StudentUnilatRight(Math.abs(dblT), dblDf);
        }
        return new double[] {dblMean, dblStdDev, dblStdError, dblHalfWidth, dblT, dblPValue};
    }

    // ---- F de Snedecor ----

    /** P[F &lt;= f] con gln y gld grados de libertad. */
    public static double FSnedecorUnilatLeft(int intDfn, int intDfd, double dblF) {
        return fisher(intDfn, intDfd).cumulativeProbability(dblF);
    }

    /** P[F &gt; f] con gln y gld grados de libertad. */
    public static double FSnedecorUnilatRight(int intDfn, int intDfd, double dblF) {
        return 1 - fisher(intDfn, intDfd).cumulativeProbability(dblF);
    }

    /** f tal que P[F &lt;= f] = p con gln y gld grados de libertad. */
    public static double AFishF(double dblP, int intDfn, int intDfd) {
        if (intDfn <= 0 || intDfd <= 0)
            return Double.NaN;
        return fisher(intDfn, intDfd).inverseCumulativeProbability(dblP);
    }

    // ---- Chi-cuadrado ----

    /** P[X &lt;= x] con gl grados de libertad. */
    public static double Chi2UnilatLeft(double dblX, double dblDf) {
        return chiSquare(dblDf).cumulativeProbability(dblX);
    }

    /** P[X &gt; x] con gl grados de libertad. */
    public static double Chi2UnilatRight(double dblX, double dblDf) {
        return 1 - chiSquare(dblDf).cumulativeProbability(dblX);
    }

    /** x tal que P[X &lt;= x] = p con gl grados de libertad. */
    public static double AChiSq(double dblP, double dblDf) {
        if (!(dblDf > 0))
            return Double.NaN;
        return chiSquare(dblDf).inverseCumulativeProbability(dblP);
    }

    // ---- Rango studentizado ----

    /** Percentil p del rango studentizado con gl grados de libertad y r medias (FuncionFDSRINV). */
    public static double FD_SR_INV(double dblP, double dblDf, double dblR) {
        return new FuncionFDSRINV().FD_SR_INV(dblP, dblDf, dblR);
    }

    // ---- Beta y gamma ----

    /** Beta incompleta regularizada I_x(a, b). */
    public static double BetaIncomplete(double dblA, double dblB, double dblX) {
        return Beta.regularizedBeta(dblX, dblA, dblB);
    }

    /**
     * x tal que I_x(a, b) = p (inversa de la distribución beta). Con b = 0 la distribución se
     * concentra en 1 y con a = 0 en 0 (límites del intervalo exacto con 0 o n éxitos).
     */
    public static double invbetad(double dblP, double dblA, double dblB) {
        if (dblB <= 0)
            return 1;
        if (dblA <= 0)
            return 0;
        return new BetaDistribution(null, dblA, dblB, BetaDistribution.DEFAULT_INVERSE_ABSOLUTE_ACCURACY).inverseCumulativeProbability(dblP);
    }

    /** Gamma incompleta regularizada superior Q(a, x). */
    public static double GammQ(double dblA, double dblX) {
        return Gamma.regularizedGammaQ(dblA, dblX);
    }
}
