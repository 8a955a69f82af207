/*
 * Computes percentage points of the studentized range distribution for probability p, v degrees of
 * freedom and r samples. FD_SR_INV takes a first guess from qtrng0 and feeds candidate points to
 * prtrng, which returns the cumulative probability. It then refines the guess by secant steps on
 * the gap between that probability and p. Invalid arguments yield -1. main prints sample results
 * through Debug.
 */
package com.drarevio.stat;

import com.drarevio.Debug;

/**
 * Percentage points of the studentized range distribution, obtained from an
 * initial approximation refined by secant iteration over the cumulative
 * distribution.
 */
public class FuncionFDSRINV {
	/**
	 * The same three numbers go to every method; prtrng reads 0.95 as the value q, not as a
	 * probability.
	 */
	public static void main(String[] args) {

		FuncionFDSRINV oFdsrinv = new FuncionFDSRINV();

		double dblValue;

		dblValue = 0;

		dblValue = oFdsrinv.FD_SR_INV(0.95, 37.0, 3.0);

		Debug.stringOutput("Valor: " + dblValue);

		dblValue = 0;

		dblValue = oFdsrinv.qtrng0(0.95, 37.0, 3.0);

		Debug.stringOutput("Valor qtrng0: " + dblValue);

		dblValue = 0;

		dblValue = oFdsrinv.prtrng(0.95, 37.0, 3.0);

		Debug.stringOutput("Valor ptrng " + dblValue);

		double dblValue2 = FuncionFDSRINV.Erf(1.5 / java.lang.Math.sqrt(2.0)) / 2;

		Debug.stringOutput("dblValue2 " + dblValue2);

		Debug.stringOutput("" + (1 - FuncionFDSRINV.Erf(1.5)));

	}

	/**
	 * Returns Distributions.GammQ with shape 0.5 at x squared.
	 */
	private static double Erf(double x) {
		return Distributions.GammQ(0.5, x * x);
	}

	/*******************************************************************************
	 * This algorithm returns the fractional area under the cumulative
	 * studentized range distribution for the value q, with v degrees of
	 * freedom and r samples. Returns -1 for invalid arguments.
	 ********************************************************************************/
	private double prtrng(double q, double v, double r) {
		int ERROR = -1;
		int jmin, jmax, kmin, kmax, j, jump, jj, k;
		double w0, ehj, hj, v2, pj, x, prtrng, g, gmid, r1, c, cv[], h, gstep, pk, pk1, pk2, vw[];
		double pz, gk, qw[], zero, fifth, half, one, two, cv1, cv2, cvmax, step, pcutj, pcutk, vmax;
		pj = 0.0;
		cv = new double[5];
		// Slots 1..30 are used and slot 0 is not; a qw entry at or below zero marks a slot not yet
		// filled, so each slot is filled once and reused for every gk.
		vw = new double[31];
		qw = new double[31];

		pcutj = .000003;
		pcutk = .00001;
		step = .45;
		vmax = 120.0;

		zero = 0.0;
		fifth = .2;
		half = .5;
		one = 1.0;
		two = 2.0;
		cv1 = .193064705;
		cv2 = .293525326;
		cvmax = .39894228;
		cv[1] = .318309886;
		cv[2] = -.00268132716;
		cv[3] = .00347222222;
		cv[4] = .0833333333;
		jmin = 3;
		jmax = 15;
		kmin = 7;
		kmax = 15;
		h = 0.;
		prtrng = zero;

		if (v < one)
			return ERROR;
		if (r < two)
			return ERROR;
		if (q <= zero)
			return ERROR;

		// Outer grid step and centre: r=3 gives g ≈ 0.45·0.803 ≈ 0.361 and gmid = 0.5·ln 3 ≈
		// 0.549.
		g = step * java.lang.Math.pow(r, -fifth);
		gmid = half * java.lang.Math.log(r);
		r1 = r - one;
		c = java.lang.Math.log(r * g * cvmax);

		// Up to 120 degrees of freedom an inner sum over h-spaced points is added; v=37 gives h =
		// 0.45/√37 ≈ 0.074.
		if (v <= vmax) {
			h = step * java.lang.Math.pow(v, -half);
			v2 = v * half;
			if (v == one)
				c = cv1;
			if (v == two)
				c = cv2;
			if ((v != one) && (v != two)) {
				c = java.lang.Math.sqrt(v2) * cv[1]
						/ (one + ((cv[2] / v2 + cv[3]) / v2 + cv[4]) / v2);
			}
			c = java.lang.Math.log(c * r * g * h);
		}

		gstep = g;
		qw[1] = 0 - one;
		qw[jmax + 1] = -one;
		pk2 = one;
		pk1 = one;

		// gstep alternates sign: k=1 gives 0 so only gmid is visited; k=2 visits gmid+g and then
		// gmid−g, ending when gstep turns negative.
		for (k = 1; k <= kmax; k++) {
			gstep = gstep - g;
			do {
				gstep = -gstep;
				gk = gmid + gstep;
				pk = zero;
				// Beyond kmin, a term is skipped (pk stays 0) once the term two evaluations back
				// fell below pcutk.
				if ((pk2 > pcutk) || (k <= kmin)) {
					w0 = c - gk * gk * half;
					// Both branches give 1−Φ(gk) and keep the argument non-negative; x below is
					// then Φ(gk)−Φ(gk−q).
					if (gk >= 0) {
						pz = 1
								- Distributions
										.normalUnilatLeft(gk);
					} else {
						pz = Distributions.normalUnilatLeft(-gk);
					}
					if (gk - q >= 0) {
						x = (1 - Distributions.normalUnilatLeft((gk
								- q)))
								- pz;
					} else {
						x = Distributions.normalUnilatLeft(q - gk)
								- pz;

					}

					if (x > zero)
						pk = java.lang.Math.exp(w0 + r1 * java.lang.Math.log(x));
					// Two passes: jump 0 fills slots 1..15 with +h, then h is negated and jump 15
					// fills 16..30 with −h; the second negation restores h for the next gk.
					if (v <= vmax) {
						jump = -jmax;
						do {
							jump = jump + jmax;

							for (j = 1; j <= jmax; j++) {
								jj = j + jump;

								if (qw[jj] <= zero) {
									hj = h * j;

									if (j < jmax)
										qw[jj + 1] = -one;

									ehj = java.lang.Math.exp(hj);
									qw[jj] = q * ehj;
									vw[jj] = v
											* (hj + half - ehj * ehj * half);
									pj = zero;
								}

								pj = zero;
								if (gk - qw[jj] >= 0) {
									x = (1 - Distributions
											.normalUnilatLeft((gk
													- qw[jj])))
											- pz;
								} else {
									x = Distributions
											.normalUnilatLeft((qw[jj]
													- gk))
											- pz;
								}

								if (x > zero)
									pj = java.lang.Math.exp(w0 + vw[jj]
											+ r1 * java.lang.Math.log(x));

								pk = pk + pj;
								// A small term ends the j loop, except in the first pass for jj up
								// to jmin while k ≤ kmin.
								if (pj <= pcutj) {
									if ((jj > jmin) || (k > kmin))
										j = jmax + 10;
								}
							}

							h = zero - h;

						} while (h < zero);

					}
				}

				prtrng = prtrng + pk;
				// Two consecutive small terms after kmin end the outer loop, though the current
				// do-while still finishes its pair.
				if (k > kmin) {
					if (pk <= pcutk) {
						if (pk1 <= pcutk)
							k = kmax + 100;
					}
				}

				pk2 = pk1;
				pk1 = pk;

			} while (gstep > zero);
		}

		return prtrng;

	}

	/*******************************************************************************
	 * Initial approximation of the percentage point of the studentized range
	 * distribution for probability p, v degrees of freedom and r samples.
	 ******************************************************************************/
	private double qtrng0(double p, double v, double r) {
		double t, q, vmax, half, one, four, c1, c2, c3, c4, c5, qtrng0;
		vmax = 120.0;
		half = .5;
		one = 1.0;
		four = 4.0;
		c1 = .8843;
		c2 = .2368;
		c3 = 1.214;
		c4 = 1.208;
		c5 = 1.4142;

		// p=0.95, v=37, r=3: t = 1.96 rises to ≈2.024, q ≈ 0.438, result ≈ 2.024·(0.438·ln 2 +
		// 1.4142) ≈ 3.48.
		t = Distributions.invNormal(half + half * p);
		if (v < vmax)
			t = t + (t * t * t + t) / v / four;
		q = c1 - c2 * t;
		if (v < vmax)
			q = q - c3 / v + c4 * t / v;
		qtrng0 = t * (q * java.lang.Math.log(r - one) + c5);

		return qtrng0;
	}

	/*******************************************************************************
	 * This algorithm returns a percentage point from the studentized range
	 * distribution at a given probability p. If p is outside [0.90, 0.99] or
	 * the other arguments are invalid, this algorithm returns -1.
	 ******************************************************************************/
	double FD_SR_INV(double p, double v, double r) {
		int ERROR = -1;
		int j, jmax;
		double q1, p1, q2, p2, qtrng, pcut, e1, e2, d, p75, p80, p90, p99, p995, p175, eps;
		p2 = 0.0;
		jmax = 8;
		pcut = .00001;
		p75 = .75;
		p80 = .8;
		p90 = .9;
		p99 = .99;
		p995 = .995;
		p175 = 1.75;
		eps = 0.0001;

		double one, two, five;
		one = 1.0;
		two = 2.0;
		five = 5.0;

		if (v < one)
			return ERROR;
		if (r < two)
			return ERROR;
		// Only p from 0.90 to 0.99 is accepted.
		if (p >= p90 && p <= p99) {
			q1 = qtrng0(p, v, r);
			p1 = prtrng(q1, v, r);
			qtrng = q1;

			if (java.lang.Math.abs(p1 - p) < pcut) // already close enough
				return qtrng;

			// A second probability is pushed past p from p1, e.g. p=0.95, p1=0.96 gives 0.9425,
			// clamped to [0.80, 0.995].
			if (p1 > p)
				p2 = p175 * p - p75 * p1;
			if (p1 < p)
				p2 = p + (p - p1) * (one - p) / (one - p1) * p75;
			if (p2 < p80)
				p2 = p80;
			if (p2 > p995)
				p2 = p995;

			q2 = qtrng0(p2, v, r);

			// Up to seven secant steps; a near-zero d falls back to the midpoint. q1 keeps
			// whichever point is closer to p, q2 takes the new estimate. Setting j to jmax stops
			// the loop after this pass, and the latest estimate is returned.
			for (j = 2; j <= jmax; j++) {
				p2 = prtrng(q2, v, r);
				e1 = p1 - p;
				e2 = p2 - p;
				qtrng = (q1 + q2) / two;
				d = e2 - e1;

				if (java.lang.Math.abs(d) > eps)
					qtrng = (e2 * q1 - e1 * q2) / d;

				if (java.lang.Math.abs(e1) >= java.lang.Math.abs(e2)) {
					q1 = q2;
					p1 = p2;
				}

				if (java.lang.Math.abs(p1 - p) < pcut * five)
					j = jmax;

				q2 = qtrng;

			} // for

		} else {
			return ERROR;
		}

		return qtrng;

	}

}
