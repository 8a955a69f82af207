/*
 * Computes Mantel-Haenszel pooled estimates over stratified 2x2 tables, each stratum given as a
 * Vector of four Doubles in the order a, b, c, d. setModelRR and setModelOR add up per-stratum
 * terms in one pass. They then derive the pooled ratio, the standard error of its log, a
 * confidence interval through setIC, a chi-square statistic and its p-value. setX2Global rebuilds
 * every table with the same margins but the pooled ratio, compares observed with fitted cells, and
 * records whether any fitted cell came out negative. Callers read that flag through the matching
 * getter, so setX2Global must run first.
 */
package com.drarevio.stat;

import java.util.Vector;

public class MantelHaenszel {
    /**
     * Both flags stay false until setX2Global runs. Each then holds the outcome of the most recent
     * call for its ratio type on this instance.
     */
    private boolean isCoeffRRStartNegative   = false;
    private boolean isCoeffORStartNegative   = false;

    public MantelHaenszel() {
        init();
    }

    private void init() {
    }

    /**
     * Row totals are r1=a+b and r2=c+d, and column totals are s1=a+c and s2=b+d. The pooled ratio
     * is sum(a*s2/n)/sum(b*s1/n), the risk a/s1 over b/s2. Example: a=10, b=5, c=20, d=25 gives
     * r1=15, s1=s2=30 and n=60, so the terms are 5 and 2.5 and RR=2. The result holds, in order: N
     * (Integer), RR, SE of ln RR, lower limit, upper limit, chi-square, degrees of freedom 1
     * (Integer) and p-value. dblAlpha is a percentage.
     */
    public Vector setModelRR(Vector vtrDblData, double dblAlpha, boolean isLevel) {
        Vector vtrModelRR = null;
        Vector vtrDataj = null;
        int intj = 0;
        double dblaj = 0.0, dblbj = 0.0, dblcj = 0.0, dbldj = 0.0,
               dblr1j = 0.0, dblr2j = 0.0, dbls1j = 0.0, dbls2j = 0.0, dblnj = 0.0,
               dblNumRRmh = 0.0, dblDenomRRmh = 0.0, dblNumVLnRRmh = 0.0,
               dblDenom1VLnRRmh = 0.0, dblDenom2VLnRRmh = 0.0, dblNumX2mh = 0.0,
               dblAuxNum = 0.0, dblDenomX2mh = 0.0, dblAuxDen = 0.0, dblEajX2mh = 0.0,
               dblVajX2mh = 0.0, dblRRmh = 0.0, dblVLnRRmh = 0.0, dblEELnRRmh = 0.0,
               dblICinf = 0.0, dblICsup = 0.0, dblX2RRmh = 0.0, dblPvalue = 0.0;
        int intGL = 0, intN = 0;

        for (intj = 0; intj < vtrDblData.size(); intj++) {
            vtrDataj = (Vector) vtrDblData.get(intj);
            dblaj = ((Double) vtrDataj.get(0)).doubleValue();
            dblbj = ((Double) vtrDataj.get(1)).doubleValue();
            dblcj = ((Double) vtrDataj.get(2)).doubleValue();
            dbldj = ((Double) vtrDataj.get(3)).doubleValue();
            dblr1j = dblaj + dblbj;
            dblr2j = dblcj + dbldj;

            dbls1j = dblaj + dblcj;
            dbls2j = dblbj + dbldj;

            dblnj = dbls1j + dbls2j;
            // Each stratum size is truncated to int before it is added, so fractional counts lose
            // their fraction in N.
            intN += (int) dblnj;

            // These are overwritten for every stratum, so the isLevel branch uses
            // (ad-bc)^2*n/(r1*r2*s1*s2) of the last table only.
            dblAuxNum = Math.pow((dblaj*dbldj) - (dblbj*dblcj), 2) * dblnj;
            dblAuxDen = dblr1j * dblr2j * dbls1j * dbls2j;

            dblNumRRmh += (dblaj * dbls2j) / dblnj;
            dblDenomRRmh += (dblbj * dbls1j) / dblnj;

            // In the example the numerator term is (15*30*30 - 10*5*60)/3600 ≈ 2.917. Divided by
            // the product 5*2.5 it gives a variance ≈ 0.233 and an SE ≈ 0.483.
            dblNumVLnRRmh += ((dblr1j * dbls1j * dbls2j) - (dblaj*dblbj*dblnj)) / (dblnj*dblnj);
            dblDenom1VLnRRmh += (dblaj * dbls2j) / dblnj;
            dblDenom2VLnRRmh += (dblbj * dbls1j) / dblnj;

            dblEajX2mh = (dblr1j * dbls1j) / dblnj;
            // This is the hypergeometric variance of a. A stratum with n of 0 or 1 gives 0/0 here,
            // which turns the summed statistic into NaN.
            dblVajX2mh = (dblr1j * dblr2j * dbls1j * dbls2j) / (dblnj*dblnj*(dblnj-1));

            dblNumX2mh += (dblaj - dblEajX2mh);
            dblDenomX2mh += dblVajX2mh;
        }

        vtrModelRR = new Vector();
        vtrModelRR.add(new Integer(intN));
        dblRRmh = dblNumRRmh / dblDenomRRmh;
        vtrModelRR.add(new Double(dblRRmh));
        dblVLnRRmh = dblNumVLnRRmh / (dblDenom1VLnRRmh * dblDenom2VLnRRmh);
        dblEELnRRmh = Math.sqrt(dblVLnRRmh);
        dblICinf = setIC(dblAlpha, dblRRmh, dblEELnRRmh, true);
        dblICsup = setIC(dblAlpha, dblRRmh, dblEELnRRmh, false);
        // Without isLevel, the statistic pools all strata as (sum(a - r1*s1/n))^2 over the sum of
        // variances, with no continuity correction.
        if (isLevel)
             dblX2RRmh = dblAuxNum / dblAuxDen;
        else
             dblX2RRmh = Math.pow(dblNumX2mh, 2) / dblDenomX2mh;
        dblPvalue = Distributions.Chi2UnilatRight(dblX2RRmh, 1.0);

        vtrModelRR.add(new Double(dblEELnRRmh));
        vtrModelRR.add(new Double(dblICinf));
        vtrModelRR.add(new Double(dblICsup));
        vtrModelRR.add(new Double(dblX2RRmh));
        vtrModelRR.add(new Integer(1));
        vtrModelRR.add(new Double(dblPvalue));

        return vtrModelRR;
    }

    /**
     * The limits are exp(ln est ∓ z*SE), with z = invNormal(1 - alpha/200). For alpha=5 the
     * argument is 0.975, so z ≈ 1.96, and the example gives about 0.78 to 5.15 around RR=2. An
     * estimate of 0 or below makes the log -Infinity or NaN.
     */
    private double setIC(double dblAlpha, double dblmh, double dblEELnmh, boolean isInf) {
        double dblIC = 0.0, dblParam = 0.0, dblLnmh = 0.0, dblFD_N_INV = 0.0;
        dblParam = 1 - ((dblAlpha/100)/2);
        dblFD_N_INV = Distributions.invNormal(dblParam);
        dblLnmh = Math.log(dblmh);
        if (isInf)
            dblIC = Math.exp( dblLnmh - (dblFD_N_INV * dblEELnmh) );
        else
            dblIC = Math.exp( dblLnmh + (dblFD_N_INV * dblEELnmh) );
        
        return dblIC;
    }

    /**
     * The input layout and the result order match setModelRR. The pooled OR is
     * sum(a*d/n)/sum(b*c/n), which is 250/60 over 100/60 = 2.5 for the example table. The log-OR
     * variance uses P=(a+d)/n, Q=(b+c)/n, R=a*d/n and S=b*c/n: sum(PR)/(2(sum R)^2) +
     * sum(PS+QR)/(2 sum R sum S) + sum(QS)/(2(sum S)^2).
     */
    public Vector setModelOR(Vector vtrDblData, double dblAlpha, boolean isLevel) {
        Vector vtrModelOR = null;
        Vector vtrDataj = null;
        int intj = 0;
        double dblaj = 0.0, dblbj = 0.0, dblcj = 0.0, dbldj = 0.0,
               dblr1j = 0.0, dblr2j = 0.0, dbls1j = 0.0, dbls2j = 0.0, dblnj = 0.0,
               dblNumORmh = 0.0, dblDenomORmh = 0.0, dblNum1VLnORmh = 0.0,
               dblDenom1VLnORmh = 0.0, dblNum2VLnORmh = 0.0, dblDenom2VLnORmh = 0.0,
               dblDenom21VLnORmh = 0.0, dblDenom22VLnORmh = 0.0,
               dblNum3VLnORmh = 0.0, dblDenom3VLnORmh = 0.0,
               dblAuxNum = 0.0, dblAuxDen = 0.0, dblNumX2mh = 0.0, dblDenomX2mh = 0.0,
               dblEajX2mh = 0.0, dblVajX2mh = 0.0, dblORmh = 0.0, dblVLnORmh = 0.0,
               dblEELnORmh = 0.0, dblICinf = 0.0, dblICsup = 0.0, dblX2ORmh = 0.0,
               dblPvalue = 0.0;
        int intN = 0;

        for (intj = 0; intj < vtrDblData.size(); intj++) {
            vtrDataj = (Vector) vtrDblData.get(intj);
            dblaj = ((Double) vtrDataj.get(0)).doubleValue();
            dblbj = ((Double) vtrDataj.get(1)).doubleValue();
            dblcj = ((Double) vtrDataj.get(2)).doubleValue();
            dbldj = ((Double) vtrDataj.get(3)).doubleValue();
            dblr1j = dblaj + dblbj;
            dblr2j = dblcj + dbldj;

            dbls1j = dblaj + dblcj;
            dbls2j = dblbj + dbldj;

            dblnj = dbls1j + dbls2j;
            intN += (int) dblnj;

            dblAuxNum = Math.pow((dblaj*dbldj) - (dblbj*dblcj), 2) * dblnj;
            dblAuxDen = dblr1j * dblr2j * dbls1j * dbls2j;

            dblNumORmh += (dblaj * dbldj) / dblnj;
            dblDenomORmh += (dblbj * dblcj) / dblnj;

            dblNum1VLnORmh += (((dblaj + dbldj) / dblnj) * ((dblaj * dbldj) / dblnj));
            dblDenom1VLnORmh += ((dblaj * dbldj) / dblnj);

            dblNum2VLnORmh += (((dblaj + dbldj) / dblnj) * ((dblbj * dblcj) / dblnj))
                            + (((dblbj + dblcj) / dblnj) * ((dblaj * dbldj) / dblnj));
            dblDenom21VLnORmh += ((dblaj * dbldj) / dblnj);
            dblDenom22VLnORmh += ((dblbj * dblcj) / dblnj);

            dblNum3VLnORmh += (((dblbj + dblcj) / dblnj) * ((dblbj * dblcj) / dblnj));
            dblDenom3VLnORmh += ((dblbj * dblcj) / dblnj);

            dblEajX2mh = (dblr1j * dbls1j) / dblnj;
            dblVajX2mh = (dblr1j * dblr2j * dbls1j * dbls2j) / (dblnj*dblnj*(dblnj-1));

            dblNumX2mh += (dblaj - dblEajX2mh);
            dblDenomX2mh += dblVajX2mh;
        }

        dblORmh = dblNumORmh / dblDenomORmh;

        // This replaces the accumulated sum of R with twice its square, so it must stay after the
        // loop and run only once.
        dblDenom1VLnORmh = 2 * Math.pow(dblDenom1VLnORmh, 2);
        dblDenom2VLnORmh = 2 * dblDenom21VLnORmh * dblDenom22VLnORmh;
        dblDenom3VLnORmh = 2 * Math.pow(dblDenom3VLnORmh, 2);

        dblVLnORmh = (dblNum1VLnORmh / dblDenom1VLnORmh) +
                     (dblNum2VLnORmh / dblDenom2VLnORmh) +
                     (dblNum3VLnORmh / dblDenom3VLnORmh);
        dblEELnORmh = Math.sqrt(dblVLnORmh);
        dblICinf = setIC(dblAlpha, dblORmh, dblEELnORmh, true);
        dblICsup = setIC(dblAlpha, dblORmh, dblEELnORmh, false);

        if (isLevel)
             dblX2ORmh = dblAuxNum / dblAuxDen;
        else
             dblX2ORmh = Math.pow(dblNumX2mh, 2) / dblDenomX2mh;
        dblPvalue = Distributions.Chi2UnilatRight(dblX2ORmh, 1.0);

        vtrModelOR = new Vector();
        vtrModelOR.add(new Integer(intN));
        vtrModelOR.add(new Double(dblORmh));
        vtrModelOR.add(new Double(dblEELnORmh));
        vtrModelOR.add(new Double(dblICinf));
        vtrModelOR.add(new Double(dblICsup));
        vtrModelOR.add(new Double(dblX2ORmh));
        vtrModelOR.add(new Integer(1));
        vtrModelOR.add(new Double(dblPvalue));
        return vtrModelOR;
    }

    /**
     * Builds a fitted table with each stratum's margins and risk ratio dblRRmh. Solving a/s1 =
     * RR*(r1-a)/s2 gives a* = r1*s1*RR/(s2+RR*s1), then b=r1-a*, c=s1-a* and d=r2-c. With the
     * example and RR=2, a* = 900/90 = 10, the observed value.
     */
    private Vector getRRStart(Vector vtrDblDatas, double dblRRmh) {
        Vector vtrDataj = null, vtrDblDataStart = null, vtrDblDataStartj = null;
        int intj = 0;
        double dblaj = 0.0, dblbj = 0.0, dblcj = 0.0, dbldj = 0.0,
               dblr1j = 0.0, dblr2j = 0.0, dbls1j = 0.0, dbls2j = 0.0,
               dblaStartj = 0.0;

        vtrDblDataStart = new Vector();
        vtrDblDataStartj = new Vector();
        for (intj = 0; intj < vtrDblDatas.size(); intj++) {
            vtrDataj = (Vector) vtrDblDatas.get(intj);
            dblaj = ((Double) vtrDataj.get(0)).doubleValue();
            dblbj = ((Double) vtrDataj.get(1)).doubleValue();
            dblcj = ((Double) vtrDataj.get(2)).doubleValue();
            dbldj = ((Double) vtrDataj.get(3)).doubleValue();
            dblr1j = dblaj + dblbj;
            dblr2j = dblcj + dbldj;

            dbls1j = dblaj + dblcj;
            dbls2j = dblbj + dbldj;

            dblaStartj = (dblr1j * dbls1j * dblRRmh) / (dbls2j + (dblRRmh*dbls1j));

            vtrDblDataStartj.add(new Double(dblaStartj));
            vtrDblDataStartj.add(new Double((dblr1j - dblaStartj)));
            vtrDblDataStartj.add(new Double((dbls1j - dblaStartj)));
            vtrDblDataStartj.add(new Double((dblr2j - (dbls1j - dblaStartj))));
            // The same Vector is reused for every stratum, so it is cloned before clear(); adding
            // it directly would leave every stored row empty.
            vtrDblDataStart.add(vtrDblDataStartj.clone());
            vtrDblDataStartj.clear();
        }

        return vtrDblDataStart;
    }

    /**
     * Fitted table with the same margins and odds ratio dblORmh. Here a* is a root of a*d/(b*c) =
     * OR with b=r1-a, c=s1-a and d=r2-s1+a. An OR of exactly 1 makes the equation linear, with
     * a* = r1*s1/n.
     */
    private Vector getORStart(Vector vtrDblDatas, double dblORmh) {
        Vector vtrDataj = null, vtrDblDataStart = null, vtrDblDataStartj = null;
        int intj = 0;
        double dblaj = 0.0, dblbj = 0.0, dblcj = 0.0, dbldj = 0.0,
               dblr1j = 0.0, dblr2j = 0.0, dbls1j = 0.0, dbls2j = 0.0,
               dblaStartj = 0.0, dblAux1 = 0.0, dblAux2 = 0.0;

        vtrDblDataStart = new Vector();
        vtrDblDataStartj = new Vector();
        for (intj = 0; intj < vtrDblDatas.size(); intj++) {
            vtrDataj = (Vector) vtrDblDatas.get(intj);
            dblaj = ((Double) vtrDataj.get(0)).doubleValue();
            dblbj = ((Double) vtrDataj.get(1)).doubleValue();
            dblcj = ((Double) vtrDataj.get(2)).doubleValue();
            dbldj = ((Double) vtrDataj.get(3)).doubleValue();
            dblr1j = dblaj + dblbj;
            dblr2j = dblcj + dbldj;

            dbls1j = dblaj + dblcj;
            dbls2j = dblbj + dbldj;

            // Roots of the quadratic for the expected cell a under the common OR
            dblAux1 = -1 * ( (dbls1j - dblr2j) - (dbls1j*dblORmh) - (dblr1j*dblORmh) );
            dblAux2 = Math.sqrt(
                Math.pow((dbls1j - dblr2j) - (dbls1j*dblORmh) - (dblr1j*dblORmh), 2) -
                (4 * (dblORmh - 1) * dblORmh * dblr1j * dbls1j)
            );

            // Example with OR=2.5, r1=15, r2=45 and s1=30: the linear term gives 127.5 and the
            // square root of the discriminant is 97.5. The + root, 75, exceeds r1, so the − root
            // (127.5-97.5)/3 = 10 is used.
            dblaStartj = (dblAux1 + dblAux2) / (2 * (dblORmh - 1));
            // The negated comparisons also treat NaN as out of range, as produced by a negative
            // discriminant or an OR of 1.
            if ( (!(dblaStartj >= 0) || !(dblaStartj <= dblr1j) || !(dblaStartj <= dbls1j)) )
                dblaStartj = (dblAux1 - dblAux2) / (2 * (dblORmh - 1));
            // This check comes last because both root formulas divide by zero when OR is exactly
            // 1; r1+r2 equals n.
            if (dblORmh == 1)
                dblaStartj = (dblr1j * dbls1j) / (dblr1j + dblr2j);

            vtrDblDataStartj.add(new Double(dblaStartj));
            vtrDblDataStartj.add(new Double(dblr1j - dblaStartj));
            vtrDblDataStartj.add(new Double(dbls1j - dblaStartj));
            vtrDblDataStartj.add(new Double(dblr2j - (dbls1j - dblaStartj)));
            vtrDblDataStart.add(vtrDblDataStartj.clone());
            vtrDblDataStartj.clear();
        }

        return vtrDblDataStart;
    }

    /**
     * Returns a Pearson-style sum, over strata, of (observed-fitted)^2/fitted across the four
     * cells, with dblGlobal as the pooled ratio. A table equal to its fit, like the example, adds
     * 0. A fitted cell of 0 yields Infinity or NaN.
     */
    public double setX2Global(Vector vtrDblData, double dblGlobal, boolean isRRmh) {
        Vector vtrDblDataStart = null, vtrDataj = null, vtrDataStartj = null;
        int intj = 0;
        double dblaj = 0.0, dblaStartj =0.0, dblbj = 0.0, dblbStartj = 0.0,
               dblcj = 0.0, dblcStartj = 0.0, dbldj =0.0, dbldStartj = 0.0,
               dblSum1 = 0.0;
        boolean isNegative = false;

        if (isRRmh)
            vtrDblDataStart = getRRStart(vtrDblData, dblGlobal);
        else
            vtrDblDataStart = getORStart(vtrDblData, dblGlobal);

        // The loop stops after the first stratum with a negative fitted cell, but that stratum's
        // term is still added.
        for (intj = 0; intj < vtrDblData.size() && !isNegative; intj++) {
            vtrDataj = (Vector) vtrDblData.get(intj);
            vtrDataStartj = (Vector) vtrDblDataStart.get(intj);

            dblaj = ((Double) vtrDataj.get(0)).doubleValue();
            dblaStartj = ((Double) vtrDataStartj.get(0)).doubleValue();
            dblbj = ((Double) vtrDataj.get(1)).doubleValue();
            dblbStartj = ((Double) vtrDataStartj.get(1)).doubleValue();

            dblcj = ((Double) vtrDataj.get(2)).doubleValue();
            dblcStartj = ((Double) vtrDataStartj.get(2)).doubleValue();

            dbldj = ((Double) vtrDataj.get(3)).doubleValue();
            dbldStartj = ((Double) vtrDataStartj.get(3)).doubleValue();

            isNegative = ((dblaStartj < 0) || (dblbStartj < 0) || (dblcStartj < 0) || (dbldStartj < 0));

            dblSum1 += (Math.pow(dblaj - dblaStartj, 2) / dblaStartj) +
                       (Math.pow(dblbj - dblbStartj, 2) / dblbStartj) +
                       (Math.pow(dblcj - dblcStartj, 2) / dblcStartj) +
                       (Math.pow(dbldj - dbldStartj, 2) / dbldStartj);
        }


        // Only the flag for the ratio type just used changes; the other keeps its previous value.
        if (isRRmh)
            setCoeffRRStartNegative(isNegative);
        else
            setCoeffORStartNegative(isNegative);


        return dblSum1;
    }

    private void setCoeffRRStartNegative(boolean value) {
        isCoeffRRStartNegative = value;
    }

    public boolean getCoeffRRStartNegative() {
        return isCoeffRRStartNegative;
    }

    private void setCoeffORStartNegative(boolean value) {
        isCoeffORStartNegative = value;
    }

    public boolean getCoeffORStartNegative() {
        return isCoeffORStartNegative;
    }

    /**
     * Passes the statistic with the caller's intGL degrees of freedom.
     */
    public double setPvalue(double dblFactor, int intGL) {
        return Distributions.Chi2UnilatRight(dblFactor, intGL);
    }
}
