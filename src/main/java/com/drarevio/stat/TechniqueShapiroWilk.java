package com.drarevio.stat;

import com.drarevio.ui.LanguageSpecificManager;

/**
 * This class is the implementation of the Shapiro-Wilk's W Test from Shapiro and
 * Wilk's.
 * It includes the enhancement Royston, 82, Applied Statistics, AS Algorithm R94
 * for its Probability value p of non-normality of W
 * <p>Reference: Shapiro, S.S. and Wilk, M.B. (1965) An analysis of variance test for
 * normality (complete samples). Biometrika, volume 52, pages 591-611.</p>
 * <p>It calculates the W and the Prob(W) values, for n in the range [3,5000]</p>
 * <p>For control of error, the values of the vtrData vector must be sorted in
 * ascending order and their range must be greater than a determined value small</p>
 *
 */
public class TechniqueShapiroWilk{

	private double dblW; // Holds the W value

	private double dblProbW; // Holds the probability value of norrmality dor W 

	private String strError; // holds the posible errors
    
    private LanguageSpecificManager lsmVariable; // Class variable that holds all the languajes parameters 

/**
 * Class constructor
 */
    public TechniqueShapiroWilk() {
		dblW = 0;
		dblProbW = 0;
		strError = "";
		lsmVariable = null;
        lsmVariable = new LanguageSpecificManager();
	}

/**
 * Sets the value of dblW
 * @param		W Value
 */
	private void setW(double W) {
		this.dblW = W;
	}

/**
 * Gets the value of dblW
 */		
	public double getW() {
		return this.dblW;
	}

/**
 * Sets the value of dblProbW
 * @param		ProbW value
 */
	private void setProbW(double ProbW) {
		this.dblProbW = ProbW;
	}

/**
 * Gets the value of dblProbW
 */		
	public double getProbW() {
		return this.dblProbW;
	}

/**
 * Sets the value of strError
 * @param		Error
 */
	private void setError(String Error) {
		this.strError = Error;
	}

/**
 * Gets the value of strError
 */    
	public String getError() {
        // Converts the key stored by the last failed solve into its display literal.
		return LanguageSpecificManager.getLiteral(strError);
	}


/**
 * This is the entry point to the computations. Gets the vector.
 * @param		vtrData The input data
 */
	public boolean solve(double[] vtrData) {

		// Polynomial coefficients used to approximate the
		// first two coefficients of vector A
		double[] C1 = new double[7]; // used for normalisation and computing tables
		C1[1] = 0.0;
		C1[2] = 0.221157;
		C1[3] = -.147981;
		C1[4] = -2.07119;
		C1[5] = 4.434685;
		C1[6] = -2.706056;
		double[] C2 = new double[7]; // used for normalisation and computing tables
		C2[1] = 0.0;
		C2[2] = .042981;
		C2[3] = -0.293762;
		C2[4] = -1.752461;
		C2[5] = 5.682633;
		C2[6] = -3.582633;

		int intI1;
		int intI2;
		int intJ;
		double dblW1;
		double dblSsumm2;
		double dblRsn;
		double dblXx;
		double dblA1;
		double dblFac;
		double dblRange;
		double dblSa;
		double dblSx;
		double dblSsa;
		double dblSsx;
		double dblSsassx;
		double dblU1;
		double dblU2;
		double dblSax;
		double dblAn;
		double dblSummm2;
		double dblY;
		// Coefficients are indexed from 1 and index 0 is never read. Only the lower half 1..n/2 is
		// filled, and the data loops use the mirror index n+1-i to reach the upper half.
		double[] vA = new double[vtrData.length];
		double dblNn2;
		double dblPoly;
		double dblP;
		double dblN2;
		double dblW;
		double dblXsx;
		double dblAsa;
		double dblA2;
		double dblAn25;
		double dblM;
		double dblS;
		double dblGamma;
		

		// Constants
		double dblZero = 0;
		double dblOne = 1.0;
		double dblTwo = 2.0;
		double dblThr = 3.0;
		double dblSorth = 0.70711;
		double dblQrtr = 0.25;
		double dblTh = 0.375;
		double dblSmall = 1e-19;
		double dblPi6 = 1.909859;
		double dblStqr = 1.047198;
		double dblUpper = 1.0;
		// Following are for use with normal approximation
		// for the computation of Prob(W)
		double[] vG = new double[3];
		vG[1] = -2.273;
		vG[2] = 0.459;
		double[] vC3 = new double[5];
		vC3[1] = 0.5440;
		vC3[2] = -0.39978;
		vC3[3] = 0.025054;
		vC3[4] = -0.0006714;
		double[] vC4 = new double[5];
		vC4[1] = 1.3822;
		vC4[2] = -0.77857;
		vC4[3] = 0.062767;
		vC4[4] = -0.0020322;
		double[] vC5 = new double[5];
		vC5[1] = -1.5861;
		vC5[2] = -0.31082;
		vC5[3] = -0.083751;
		vC5[4] = 0.0038915;
		double[] vC6 = new double[4];
		vC6[1] = -0.4803;
		vC6[2] = -0.082676;
		vC6[3] = 0.0030302;

		double dblPW = dblOne;
		double dblW1Test2 = dblOne;
		int intN = vtrData.length;
		// Integer division happens first, so n=7 gives dblN2=3.0 while dblNn2=3.5. dblN2 is later
		// reused as a loop count, so the half size must come from dblNn2 after this.
		dblN2 = intN / 2;
		dblNn2 = intN / 2.0;
		dblAn = intN;

		// Checked before vtrData is indexed, so arrays of length 0..2 never reach the range test
		// below.
		if (intN < 3) {
			setError("nLowerThan3");
		    return false;
		} else if (intN == 3) {
			// n = 3
			vA[1] = dblSorth;
		} else {
			// n > 3
			dblAn25 = dblAn + dblQrtr;
			dblSummm2 = dblZero;
			for (intI1 = 1; intI1 <= dblN2; intI1++) {
				// Normal quantile of (i-0.375)/(n+0.25). For n=4, i=1 the argument is 0.625/4.25,
				// about 0.147, so the lower-half values are negative.
				vA[intI1] = Distributions.invNormal((intI1 - dblTh) / dblAn25);
				dblSummm2 = dblSummm2 + Math.pow(vA[intI1], 2);
	    		}
			// Doubled because the upper half mirrors the lower half with the same squares.
			dblSummm2 = dblSummm2 * dblTwo;
			dblSsumm2 = Math.sqrt(dblSummm2);
			dblRsn = dblOne / Math.sqrt(dblAn);
			dblPoly = C1[1];
			// ANormalization of vector A
			dblP = dblRsn * C1[6];
			dblN2 = 4.0;
			intJ = (int) dblN2 + 1;
			for (intI1 = 1; intI1 <= dblN2; intI1++) {
				dblP = (dblP + C1[intJ]) * dblRsn;
				intJ--;
	    		}
			dblPoly = dblPoly + dblP;
			// First coefficient of vector A
			dblA1 = dblPoly - (vA[1] / dblSsumm2);
			// For n>5 two coefficients come from polynomials, otherwise only one. intI1 is left at
			// the first index that still needs rescaling.
			if (intN > 5) {
				intI1 = 3;
				dblPoly = C2[1];
				// ANormalization of vector A
				dblP = dblRsn * C2[6];
				dblN2 = 4.0;
				intJ = (int) dblN2 + 1;
				for (intI2 = 1; intI2 <= dblN2; intI2++) {
					dblP = (dblP + C2[intJ]) * dblRsn;
					intJ--;
	    			}
				dblPoly = dblPoly + dblP;
				dblA2 = (-vA[2] / dblSsumm2) + dblPoly;
				dblU1 = Math.pow(vA[1], 2);
				dblU2 = Math.pow(vA[2], 2);
				// Scales the remaining coefficients so that, with a1 and a2 fixed, the whole
				// vector has a sum of squares of 1. If the denominator is not positive the result
				// is NaN.
				dblFac = Math.sqrt((dblSummm2 - (dblTwo * dblU1) - (dblTwo * dblU2)) / (dblOne - (dblTwo * Math.pow(dblA1, 2)) - (dblTwo * Math.pow(dblA2, 2))));
				// Overwritten only after dblU1 and dblU2 have read the quantile values.
				vA[1] = dblA1;
				vA[2] = dblA2;
	    		} else {
				intI1 = 2;
				dblU1 = Math.pow(vA[1], 2);
				dblFac = Math.sqrt((dblSummm2 - (dblTwo * dblU1)) / (dblOne - (dblTwo * Math.pow(dblA1, 2))));
				vA[1] = dblA1;
			}
			// Starts from the index left by the branch above. The sign flip turns the negative
			// quantiles into positive magnitudes.
			for (intI1 = intI1; intI1 <= dblNn2; intI1++) {
				vA[intI1] = (-vA[intI1] / dblFac);
	    		}
		} // end else (n > 3)

		// Check for range (x_n-x_1)
		dblRange = vtrData[intN - 1] - vtrData[0];
		// Uses the first and last values, so it assumes ascending order. Constant data is rejected
		// here, before anything is divided by the range.
		if (dblRange < dblSmall) {
			setError("rangeLowerThanSmall");
		    return false;
		}
		// Data is divided by the range. W does not depend on scale, so this only keeps sums small.
		dblXx = vtrData[0] / dblRange;
		dblSx = dblXx;
		dblSa = -vA[1];
		// intJ tracks n+1-i. The weight of x_i is -vA[n+1-i] in the lower half, +vA[i] in the
		// upper half and 0 at the middle of an odd n.
		intJ = intN - 1; // Control variable
		for (intI1 = 2; intI1 <= intN; intI1++) {
			// Update dblSx
			double dblXi = vtrData[intI1 - 1] / dblRange;
			// Data must be sorted in ascending order
			if ((dblXx - dblXi) > dblSmall) {
				// A value more than dblSmall below its predecessor on the scaled axis rejects the
				// input. The stored string is a literal key, not display text.
				setError("xx-xiGreaterThanSmall");
			    return false;
			}
			dblSx = dblSx + dblXi;
			// update dblSa
			if (intI1 != intJ) {
				// Integer division gives exactly +1 or -1 as the sign.
				dblSa = dblSa + ((intI1 - intJ) / Math.abs(intI1 - intJ)) * vA[Math.min(intI1, intJ)];
			}
			dblXx = dblXi;
			intJ--;
	    		}

		// Computation of W in normal case
		if (intN > 5000) {
			// Rejected before W is set, so W and ProbW keep whatever a previous call left.
			setError("nGreaterThan5000");
		    return false;
		}

		// Updating dblSa and dblSx values to their real values
		dblSa = dblSa / intN;
		dblSx = dblSx / intN;
		dblSsa = dblZero;
		dblSsx = dblZero;
		dblSax = dblZero;
		intJ = intN;
		dblAsa = 0;

		// Updating ssx, ssa and sax values to their real values
		for (intI1 = 1; intI1 <= intN; intI1++) {
			if (intI1 != intJ) {
				double dblSign = (intI1 - intJ) / Math.abs(intI1 - intJ);
				dblAsa = (dblSign * vA[Math.min(intI1, intJ)]) - dblSa;

			} else {
				dblAsa = -dblSa;
	    		}
			dblXsx = vtrData[intI1 - 1] / dblRange - dblSx;
			dblSsa = dblSsa + (dblAsa * dblAsa);
			dblSsx = dblSsx + (dblXsx * dblXsx);
			dblSax = dblSax + (dblAsa * dblXsx);
			intJ--;
		    }
		dblSsassx = Math.sqrt(dblSsa * dblSsx);
		// Equals 1 - sax^2/(ssa*ssx), written as a product so it stays accurate when W is close to
		// 1. dblW1 is kept for the log below.
		dblW1 = (dblSsassx - dblSax) * (dblSsassx + dblSax) / (dblSsa * dblSsx);
		dblW = dblOne - dblW1;
		setW(dblW);

		// Estimation para SWRoyston, 82, Applied Statistics, R94 
		if (intN == 3) {
			// Exact probability
			dblPW = dblPi6 * (Math.asin(Math.sqrt(dblW)) - dblStqr);
		} else {
			// Uses the log of 1-W. If W is exactly 1 this is negative infinity.
			dblY = Math.log(dblW1);
			dblXx = Math.log(dblAn);
			dblM = dblZero;
			dblS = dblOne;
			if (intN <= 11) {
				// 3 <= n <= 11
				dblPoly = vG[1];
				dblP = dblAn * vG[2];
				dblGamma = dblPoly + dblP;
				// gamma = -2.273 + 0.459n, which is 2.317 for n=10. At or above it the log below
				// would be undefined, so p is fixed at dblSmall.
				if (dblY >= dblGamma) {
					dblPW = dblSmall;
				} else {
					dblY = -Math.log(dblGamma - dblY);
					dblPoly = vC3[1];
					// Getting dblM
					dblP = dblAn * vC3[4];
					dblN2 = 2.0;
					intJ = (int) dblN2 + 1;
					for (intI1 = 1; intI1 <= dblN2; intI1++) {
						dblP = (dblP + vC3[intJ]) * dblAn;
						intJ--;
	    				}
					dblM = dblPoly + dblP;
					dblPoly = vC4[1];
					dblP = dblAn * vC4[4];
					dblN2 = 2.0;
					intJ = (int) dblN2 + 1;
					for (intI1 = 1; intI1 <= dblN2; intI1++) {
						dblP = (dblP + vC4[intJ]) * dblAn;
						intJ--;
	    				}
					// Getting dblS
					dblS = Math.exp(dblPoly + dblP);
	    			}
			} else {
				// 12 <= intN <= 5000
				// Getting dblM
				dblPoly = vC5[1];
				// For n of 12 or more the mean and spread are polynomials in ln n instead of n.
				dblP = dblXx * vC5[4];
				dblN2 = 2.0;
				intJ = (int) (dblN2) + 1;
				for (intI1 = 1; intI1 <= dblN2; intI1++) {
					dblP = (dblP + vC5[intJ]) * dblXx;
					intJ--;
	    			}
				dblM = dblPoly + dblP;
				// Getting dblS
				dblPoly = vC6[1];
				dblP = dblXx * vC6[3];
				dblP = (dblP + vC6[2]) * dblXx;
				dblS = Math.exp(dblPoly + dblP);
			}

			// Upper tail of the normal distribution gives PW
			dblPW = Distributions.normalUnilatRight((dblY - dblM) / dblS);
		}
		// Reached only on success. Every false return happens earlier and leaves W and ProbW
		// unchanged.
		setProbW(dblPW);
		return true;
	} // EOF "solve"
} //EOF TechniqueShapiroWilk
