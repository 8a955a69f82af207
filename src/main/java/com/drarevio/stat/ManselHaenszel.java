/*
 * Pools a list of 2x2 tables, one per stratum, into a single ratio. For that ratio it also gives a
 * log-scale standard error, confidence bounds and a one-degree-of-freedom chi-square statistic.
 * setModelRR and setModelOR each take a Vector of strata, where every stratum is a Vector of four
 * Doubles a, b, c, d. Both return an eight-entry Vector with the same index layout. setX2Global
 * takes a pooled ratio back in, rebuilds each stratum's expected cells under it through getRRStart
 * or getORStart, and sums observed-against-expected chi-square terms.
 */
package com.drarevio.stat;

import java.util.Vector;

public class ManselHaenszel {

   public ManselHaenszel() {
      init();
   }

   private void init() {

   }

   /**
    * Accumulates sums over all strata in one pass, then derives the results. With a, b as the
    * first row and c, d as the second, r1 and r2 are row totals, s1 and s2 column totals, and the
    * ratio is sum(a*s2/n) over sum(b*s1/n). Example stratum a=10, b=5, c=20, d=15: s1=30, s2=20,
    * n=50, giving 4/3. An empty input leaves every sum at zero, so the ratio is 0/0 (NaN) and
    * entry 0 is 0.
    */
   public Vector setModelRR(Vector vtrDblData, double dblAlpha) {
      Vector vtrModelRR = null;
      Vector vtrDataj = null;
      int intj = 0;
      double dblaj = 0.0;
      double dblbj = 0.0;
      double dblcj = 0.0;
      double dbldj = 0.0;
      double dblr1j = 0.0;
      double dblr2j = 0.0;
      double dbls1j = 0.0;
      double dbls2j = 0.0;
      double dblnj = 0.0;

      double dblNumRRmh = 0.0;
      double dblDenomRRmh = 0.0;
      double dblNumVLnRRmh = 0.0;
      double dblDenom1VLnRRmh = 0.0;
      double dblDenom2VLnRRmh = 0.0;
      double dblNumX2mh = 0.0;
      double dblDenomX2mh = 0.0;

      double dblEajX2mh = 0.0;
      double dblVajX2mh = 0.0;
      double dblRRmh = 0.0;
      double dblVLnRRmh = 0.0;
      double dblEELnRRmh = 0.0;
      double dblICinf = 0.0;
      double dblICsup = 0.0;
      double dblX2RRmh = 0.0;
      double dblPvalue = 0.0;
      int intGL = 0;
      // se toma el total de la fila--------------------------
      int intN = 0;

      // se toma un recordArray-------------------------------
      for (intj = 0; intj < vtrDblData.size(); intj++) {

         // Every stratum must hold Doubles at indices 0 to 3; any other element type throws
         // ClassCastException at these casts.
         vtrDataj = (Vector) vtrDblData.get(intj);
         dblaj = ( (Double) vtrDataj.get(0)).doubleValue();
         dblbj = ( (Double) vtrDataj.get(1)).doubleValue();
         dblcj = ( (Double) vtrDataj.get(2)).doubleValue();
         dbldj = ( (Double) vtrDataj.get(3)).doubleValue();

         dblr1j = dblaj + dblbj;
         dblr2j = dblcj + dbldj;
         dbls1j = dblaj + dblcj;
         dbls2j = dblbj + dbldj;
         // Each stratum's n is cast to int before being added to intN, so fractional counts are
         // truncated stratum by stratum.
         dblnj = dbls1j + dbls2j;
         // se toma el total de la fila----------------------
         intN += (int) dblnj;

         dblNumRRmh += (dblaj * dbls2j) / dblnj;
         dblDenomRRmh += (dblbj * dbls1j) / dblnj;
         // Sums (r1*s1*s2 - a*b*n)/n^2. The two denominator sums below collect exactly the same
         // terms as the ratio's numerator and denominator, so the variance divides this by their
         // product.
         dblNumVLnRRmh += (dblr1j * dbls1j * dbls2j - dblaj * dblbj * dblnj)
               / (dblnj * dblnj);
         dblDenom1VLnRRmh += (dblaj * dbls2j) / dblnj;
         dblDenom2VLnRRmh += (dblbj * dbls1j) / dblnj;
         // Expected a under no association is r1*s1/n, with variance r1*r2*s1*s2/(n^2(n-1)). The
         // example stratum gives 9 and about 2.57. A stratum with n=1 makes the variance 0/0, so
         // NaN reaches the statistic.
         dblEajX2mh = (dblr1j * dbls1j) / dblnj;
         dblVajX2mh = (dblr1j * dblr2j * dbls1j * dbls2j)
               / (dblnj * dblnj * (dblnj - 1));
         // Differences are summed across strata before squaring, so deviations of opposite sign in
         // different strata cancel.
         dblNumX2mh += (dblaj - dblEajX2mh);
         dblDenomX2mh += dblVajX2mh;
      }
      // Callers read results by position, so the adds must stay in index order 0 to 7; moving one
      // shifts every later index.
      vtrModelRR = new Vector();
      //-- 0------------------------
      vtrModelRR.add(new Integer(intN));
      //-- 1------------------------
      dblRRmh = dblNumRRmh / dblDenomRRmh;
      vtrModelRR.add(new Double(dblRRmh));
      //-- 2------------------------
      dblVLnRRmh = dblNumVLnRRmh / (dblDenom1VLnRRmh * dblDenom2VLnRRmh);
      // The standard error is on the log scale; setIC applies it around the log of the ratio.
      dblEELnRRmh = Math.sqrt(dblVLnRRmh);
      //-- 3------------------------
      dblICinf = setIC(dblAlpha, dblRRmh, dblEELnRRmh, true);
     //-- 4------------------------
      dblICsup = setIC(dblAlpha, dblRRmh, dblEELnRRmh, false);
      //-- 5------------------------
      dblX2RRmh = Math.pow(dblNumX2mh, 2) / dblDenomX2mh;
      // The statistic goes to Distributions.Chi2UnilatRight with 1 as the second argument, the
      // same 1 stored at entry 6.
      dblPvalue = Distributions.Chi2UnilatRight(dblX2RRmh, 1);
      //-- 2------------------------
      vtrModelRR.add(new Double(dblEELnRRmh));
      //-- 3------------------------
      vtrModelRR.add(new Double(dblICinf));
      //-- 4------------------------
      vtrModelRR.add(new Double(dblICsup));
      //-- 5------------------------
      vtrModelRR.add(new Double(dblX2RRmh));
      //-- 6------------------------
      vtrModelRR.add(new Integer(1));
      //-- 7------------------------
      vtrModelRR.add(new Double(dblPvalue));

      return vtrModelRR;
   }

   /**
    * dblAlpha is a percentage: 95 gives dblParam = 1 - (1 - 0.95)/2 = 0.975. The bound is
    * exp(ln(ratio) ∓ z*se), where z is what Distributions.invNormal returns for that value, so the
    * bounds are asymmetric around the ratio. A ratio of zero has log -Infinity, which gives both
    * bounds 0.
    */
   private double setIC(double dblAlpha, double dblmh, double dblEELnmh,
                        boolean isInf) {
      double dblIC = 0.0;
      double dblParam = 0.0;
      double dblLnmh = 0.0;
      double dblFD_N_INV = 0.0;

      // area total
      dblParam = 1.0 - ( (1.0 - dblAlpha / 100.0) / 2.0);
      dblFD_N_INV = Distributions.invNormal(dblParam);

      dblLnmh = Math.log(dblmh);
      if (isInf) {
         dblIC = Math.exp(dblLnmh - dblFD_N_INV * dblEELnmh);
      } else {
         dblIC = Math.exp(dblLnmh + dblFD_N_INV * dblEELnmh);
      }
      return dblIC;
   }

   /**
    * Uses the same input, pass and output layout as setModelRR, and computes the chi-square terms
    * identically, but the ratio is sum(a*d/n) over sum(b*c/n). The example stratum gives 3 over 2,
    * so 1.5.
    */
   public Vector setModelOR(Vector vtrDblData, double dblAlpha) {
      Vector vtrModelOR = null;
      Vector vtrDataj = null;
      int intj = 0;
      double dblaj = 0.0;
      double dblbj = 0.0;
      double dblcj = 0.0;
      double dbldj = 0.0;
      double dblr1j = 0.0;
      double dblr2j = 0.0;
      double dbls1j = 0.0;
      double dbls2j = 0.0;
      double dblnj = 0.0;

      double dblNumORmh = 0.0;
      double dblDenomORmh = 0.0;
      double dblNum1VLnORmh = 0.0;
      double dblDenom1VLnORmh = 0.0;
      double dblNum2VLnORmh = 0.0;
      double dblDenom2VLnORmh = 0.0;
      double dblDenom21VLnORmh = 0.0;
      double dblDenom22VLnORmh = 0.0;
      double dblNum3VLnORmh = 0.0;
      double dblDenom3VLnORmh = 0.0;

      double dblNumX2mh = 0.0;
      double dblDenomX2mh = 0.0;

      double dblEajX2mh = 0.0;
      double dblVajX2mh = 0.0;
      double dblORmh = 0.0;
      double dblVLnORmh = 0.0;
      double dblEELnORmh = 0.0;

      double dblICinf = 0.0;
      double dblICsup = 0.0;

      double dblX2ORmh = 0.0;
      double dblPvalue = 0.0;

      // se toma el total de la fila--------------------------
      int intN = 0;
      // se toma un recordArray-------------------------------
      for (intj = 0; intj < vtrDblData.size(); intj++) {

         vtrDataj = (Vector) vtrDblData.get(intj);
         dblaj = ( (Double) vtrDataj.get(0)).doubleValue();
         dblbj = ( (Double) vtrDataj.get(1)).doubleValue();
         dblcj = ( (Double) vtrDataj.get(2)).doubleValue();
         dbldj = ( (Double) vtrDataj.get(3)).doubleValue();

         dblr1j = dblaj + dblbj;
         dblr2j = dblcj + dbldj;
         dbls1j = dblaj + dblcj;
         dbls2j = dblbj + dbldj;
         dblnj = dbls1j + dbls2j;
         // se toma el total de la fila----------------------
         intN += (int) dblnj;

         dblNumORmh += (dblaj * dbldj) / dblnj;
         dblDenomORmh += (dblbj * dblcj) / dblnj;
         // With P=(a+d)/n, Q=(b+c)/n, R=a*d/n and S=b*c/n, these sums build the log-ratio
         // variance. It is sum(P*R)/(2*(sum R)^2) + sum(P*S+Q*R)/(2*sum R*sum S) +
         // sum(Q*S)/(2*(sum S)^2).
         dblNum1VLnORmh += ( (dblaj + dbldj) / dblnj) * (dblaj * dbldj / dblnj);
         dblDenom1VLnORmh += (dblaj * dbldj) / dblnj;
         dblNum2VLnORmh += ( (dblaj + dbldj) / dblnj) * (dblbj * dblcj / dblnj)
                          +
                          ( (dblbj + dblcj) / dblnj) * (dblaj * dbldj / dblnj);
         dblDenom21VLnORmh += (dblaj * dbldj) / dblnj;
         dblDenom22VLnORmh += (dblbj * dblcj) / dblnj;
         dblNum3VLnORmh += ( (dblbj + dblcj) / dblnj) * (dblbj * dblcj / dblnj);
         dblDenom3VLnORmh += (dblbj * dblcj) / dblnj;
         dblEajX2mh = (dblr1j * dbls1j) / dblnj;
         dblVajX2mh = (dblr1j * dblr2j * dbls1j * dbls2j)
               / (dblnj * dblnj * (dblnj - 1));
         dblNumX2mh += (dblaj - dblEajX2mh);
         dblDenomX2mh += dblVajX2mh;
      }

      //-- 1------------------------
      dblORmh = dblNumORmh / dblDenomORmh;
      //-- 2------------------------
      dblDenom1VLnORmh = 2 * Math.pow(dblDenom1VLnORmh, 2);
      // The accumulated sums are overwritten in place with final denominators, so they no longer
      // hold the plain sums after this point.
      dblDenom2VLnORmh = 2 * dblDenom21VLnORmh * dblDenom22VLnORmh;
      dblDenom3VLnORmh = 2 * Math.pow(dblDenom3VLnORmh, 2);
      dblVLnORmh = dblNum1VLnORmh / dblDenom1VLnORmh
                  + dblNum2VLnORmh / dblDenom2VLnORmh
                  + dblNum3VLnORmh / dblDenom3VLnORmh;
      dblEELnORmh = Math.sqrt(dblVLnORmh);

      //-- 3------------------------
      dblICinf = setIC(dblAlpha, dblORmh, dblEELnORmh, true);
      //-- 4------------------------
      dblICsup = setIC(dblAlpha, dblORmh, dblEELnORmh, false);
      //-- 5------------------------
      dblX2ORmh = Math.pow(dblNumX2mh, 2) / dblDenomX2mh;
      dblPvalue = Distributions.Chi2UnilatRight(dblX2ORmh, 1);

      vtrModelOR = new Vector();
      //-- 0------------------------
      vtrModelOR.add(new Integer(intN));
      //-- 1------------------------
      vtrModelOR.add(new Double(dblORmh));
      //-- 2------------------------
      vtrModelOR.add(new Double(dblEELnORmh));
      //-- 3------------------------
      vtrModelOR.add(new Double(dblICinf));
      //-- 4------------------------
      vtrModelOR.add(new Double(dblICsup));
      //-- 5------------------------
      vtrModelOR.add(new Double(dblX2ORmh));
      //-- 6------------------------ GL
      vtrModelOR.add(new Integer(1));
      //-- 7------------------------
      vtrModelOR.add(new Double(dblPvalue));
      return vtrModelOR;
   }

   /**
    * Rebuilds each stratum with its margins kept and a chosen so that (a/s1)/(b/s2) equals
    * dblRRmh, i.e. a = RR*r1*s1/(s2 + RR*s1). With RR=4/3 and the example margins this gives
    * 600/60 = 10. Then b=5, c=20 and d=15 follow from the margins, reproducing the observed table.
    */
   private Vector getRRStart(Vector vtrDblDatas, double dblRRmh) {
      Vector vtrDataj = null;
      Vector vtrDblDataStart = null;
      Vector vtrDblDataStartj = null;
      int intj = 0;
      double dblaj = 0.0;
      double dblbj = 0.0;
      double dblcj = 0.0;
      double dbldj = 0.0;
      double dblr1j = 0.0;
      double dblr2j = 0.0;
      double dbls1j = 0.0;
      double dbls2j = 0.0;

      double dblaStartj = 0.0;

      vtrDblDataStart = new Vector();
      vtrDblDataStartj = new Vector();

      for (intj = 0; intj < vtrDblDatas.size(); intj++) {
         vtrDataj = (Vector) vtrDblDatas.get(intj);
         dblaj = ( (Double) vtrDataj.get(0)).doubleValue();
         dblbj = ( (Double) vtrDataj.get(1)).doubleValue();
         dblcj = ( (Double) vtrDataj.get(2)).doubleValue();
         dbldj = ( (Double) vtrDataj.get(3)).doubleValue();

         dblr1j = dblaj + dblbj;
         dblr2j = dblcj + dbldj;
         dbls1j = dblaj + dblcj;
         dbls2j = dblbj + dbldj;

         dblaStartj = (dblr1j * dbls1j * dblRRmh) /
               (dbls2j + dblRRmh * dbls1j);

         vtrDblDataStartj.add(new Double(dblaStartj));
         vtrDblDataStartj.add(new Double(dblr1j - dblaStartj));
         vtrDblDataStartj.add(new Double(dbls1j - dblaStartj));
         vtrDblDataStartj.add(new Double(dblr2j -
                                         (dbls1j - dblaStartj)));

         // Cloning before clear gives each stratum its own list; adding vtrDblDataStartj itself
         // would leave every entry pointing at one list emptied on each pass.
         vtrDblDataStart.add( vtrDblDataStartj.clone());
         vtrDblDataStartj.clear();
      }
      return vtrDblDataStart;
   }

   /**
    * Returns strata in the same a, b, c, d layout as getRRStart, with margins kept and cells
    * fitted to dblORmh.
    */
   private Vector getORStart(Vector vtrDblDatas, double dblORmh) {
      Vector vtrDataj = null;
      Vector vtrDblDataStart = null;
      Vector vtrDblDataStartj = null;
      int intj = 0;
      double dblaj = 0.0;
      double dblbj = 0.0;
      double dblcj = 0.0;
      double dbldj = 0.0;
      double dblr1j = 0.0;
      double dblr2j = 0.0;
      double dbls1j = 0.0;
      double dbls2j = 0.0;
      double dblaStartj = 0.0;
      double dblAux1 = 0.0;
      double dblAux2 = 0.0;

      vtrDblDataStart = new Vector();
      vtrDblDataStartj = new Vector();
      for (intj = 0; intj < vtrDblDatas.size(); intj++) {
         vtrDataj = (Vector) vtrDblDatas.get(intj);
         dblaj = ( (Double) vtrDataj.get(0)).doubleValue();
         dblbj = ( (Double) vtrDataj.get(1)).doubleValue();
         dblcj = ( (Double) vtrDataj.get(2)).doubleValue();
         dbldj = ( (Double) vtrDataj.get(3)).doubleValue();

         dblr1j = dblaj + dblbj;
         dblr2j = dblcj + dbldj;
         dbls1j = dblaj + dblcj;
         dbls2j = dblbj + dbldj;

         // Solves for the cell a that keeps all four margins and makes a*d/(b*c) equal dblORmh.
         // That gives the quadratic (OR-1)a^2 + (s1 - r2 - OR*s1 - OR*r1)a + OR*r1*s1 = 0. An
         // estimate of exactly 1 makes it linear, with a = r1*s1/n.
         dblAux1 = -1 * (dbls1j - dblr2j - dbls1j * dblORmh -
                         dblr1j * dblORmh);
         dblAux2 = Math.sqrt(Math.pow(
               dbls1j - dblr2j - dbls1j * dblORmh - dblr1j * dblORmh, 2) -
                             4 * (dblORmh - 1) * dblORmh * dblr1j * dbls1j);
         // The plus-sign root is kept when it lies in [0, min(r1, s1)], which keeps a, b and c
         // non-negative; otherwise the minus-sign root is taken.
         dblaStartj = (dblAux1 + dblAux2) /
               (2 * (dblORmh - 1));
         if (!( (dblaStartj >= 0) && (dblaStartj <= dblr1j) &&
               (dblaStartj <= dbls1j))) {
            dblaStartj = (dblAux1 - dblAux2) /
                  (2 * (dblORmh - 1));
         }
         // This runs after the quadratic, whose divisor 2*(OR-1) is zero at an estimate of 1, so
         // the Infinity or NaN from above is overwritten; r1+r2 is n.
         if (dblORmh == 1)
            dblaStartj = (dblr1j * dbls1j) / (dblr1j + dblr2j);

         vtrDblDataStartj.add(new Double(dblaStartj));

         vtrDblDataStartj.add(new Double(dblr1j - dblaStartj));
         vtrDblDataStartj.add(new Double(dbls1j - dblaStartj));
         vtrDblDataStartj.add(new Double(dblr2j -
                                         (dbls1j - dblaStartj)));

         vtrDblDataStart.add( vtrDblDataStartj.clone());
         vtrDblDataStartj.clear();
      }
      return vtrDblDataStart;
   }

   /**
    * Sums (observed - expected)^2/expected over the four cells of every stratum. Expected tables
    * come from getRRStart when isRRmh is true and from getORStart otherwise, and are read at the
    * same index as the input. An expected cell of zero makes its term infinite or NaN. For the RR
    * example, expected equals observed, so the sum is 0.
    */
   public double setX2Global(Vector vtrDblData, double dblGlobal,
                             boolean isRRmh) {
      Vector vtrDblDataStart = null;
      Vector vtrDataj = null;
      Vector vtrDataStartj = null;
      int intj = 0;
      double dblaj = 0.0;
      double dblaStartj = 0.0;
      double dblbj = 0.0;
      double dblbStartj = 0.0;
      double dblcj = 0.0;
      double dblcStartj = 0.0;
      double dbldj = 0.0;
      double dbldStartj = 0.0;
      double dblSum1 = 0.0;

      if (isRRmh) {
         vtrDblDataStart = getRRStart(vtrDblData, dblGlobal);
      } else { //(isOR)
         vtrDblDataStart = getORStart(vtrDblData, dblGlobal);
      }

      for (intj = 0; intj < vtrDblData.size(); intj++) {
         vtrDataj = (Vector) vtrDblData.get(intj);
         vtrDataStartj = (Vector) vtrDblDataStart.get(intj);
         dblaj = ( (Double) vtrDataj.get(0)).doubleValue();
         dblaStartj = ( (Double) vtrDataStartj.get(0)).doubleValue();
         dblbj = ( (Double) vtrDataj.get(1)).doubleValue();
         dblbStartj = ( (Double) vtrDataStartj.get(1)).doubleValue();
         dblcj = ( (Double) vtrDataj.get(2)).doubleValue();
         dblcStartj = ( (Double) vtrDataStartj.get(2)).doubleValue();
         dbldj = ( (Double) vtrDataj.get(3)).doubleValue();
         dbldStartj = ( (Double) vtrDataStartj.get(3)).doubleValue();
         dblSum1 += Math.pow(dblaj - dblaStartj, 2) / dblaStartj
               + Math.pow(dblbj - dblbStartj, 2) / dblbStartj
               + Math.pow(dblcj - dblcStartj, 2) / dblcStartj
               + Math.pow(dbldj - dbldStartj, 2) / dbldStartj;
      }

      return dblSum1;
   }
}
