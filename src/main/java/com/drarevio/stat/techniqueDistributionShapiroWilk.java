/*
 * Turns a Shapiro-Wilk W statistic and a sample size into a p-value. solve parses both from string
 * variables, rejects W outside (0, 1) or a size outside 3..5000 with a localized error, and
 * otherwise stores W, N and the result of setProbW. setProbW uses a closed form for n = 3; for
 * larger n it standardizes a log transform of 1 - W with a mean m and scale s that are polynomials
 * in n (up to 11) or in log n (above 11), and returns the right-tail normal probability.
 */
package com.drarevio.stat;

import com.drarevio.ui.LanguageSpecificManager;

public class techniqueDistributionShapiroWilk implements ITechnique {

	/**
	 * Created once in the constructor and reused by every solve call on this instance.
	 */
	private TechniqueOutput toOutput = null;

	public techniqueDistributionShapiroWilk() {
		toOutput = new TechniqueOutput();
	}

	/*
	 * Calcula la probabilidad a partir del valor del estadistico W
	 */
	public double setProbW(double w, int n) {
		// Coefficient arrays are indexed from 1; slot 0 is never read.
		double C1[] = new double[7];
		C1[1] = 0.0;
		C1[2] = +.2211570000E0;
		C1[3] = -.1479810000E0;
		C1[4] = -.2071190000E1;
		C1[5] = +.4434685000E1;
		C1[6] = -.2706056000E1;

		double C2[] = new double[7];
		C2[1] = 0.0;
		C2[2] = +.4298100000E-1;
		C2[3] = -.2937620000E0;
		C2[4] = -.1752461000E1;
		C2[5] = +.5682633000E1;
		C2[6] = -.3582633000E1;

		double zero = 0.0;
		double one = 1.0;
		double two = 2.0;
		double three = 3.0;
		double sqrth = 0.70711;
		double qtr = 0.25;
		double th = 0.375;
		double small = 1.E-19;
		double pi6 = 1.909859;
		double stqr = 0.1047198e+001;
		double upper = 1.0;

		double C3[] = new double[5];
		C3[1] = .544;
		C3[2] = -.39978;
		C3[3] = .025054;
		C3[4] = -.6714E-3;

		double C4[] = new double[5];
		C4[1] = 1.3822;
		C4[2] = -.77857;
		C4[3] = .062767;
		C4[4] = -.0020322;

		double C5[] = new double[5];
		C5[1] = -.15861e+001;
		C5[2] = -.31082;
		C5[3] = -.83751e-1;
		C5[4] = .38915e-2;

		double C6[] = new double[4];
		C6[1] = -.4803;
		C6[2] = -.82676e-1;
		C6[3] = .30302e-2;

		// valores para n= 4,5,6,7,8,9,10,11
		double G[] = new double[3];

		G[1] = -2.273;
		G[2] = .459;

		double an = n;
		double POLY = 0.0;
		double P = 0.0;
		double n2 = 0.0;
		int j = 0;
		double m, s, gamma;

		// Caso n=3 calculada exactamente

		if (n == 3) {
			return pi6 * (Math.asin(Math.sqrt(w)) - stqr);

		}

		else

		{

			double w1 = one - w;

			double y = Math.log(w1);

			double xx = Math.log(an);

			m = zero;

			s = one;

			// Para n entre 4,..,11 m y s se calculan ajustando un polinomio
			// en n

			if (n <= 11) {
				POLY = G[1];

				P = an * G[2];

				gamma = POLY + P;

				// Returns 1e-19 as the p-value when log(1 - w) reaches gamma, since gamma - y
				// would otherwise be zero or negative inside the logarithm.
				if (y >= gamma)
					return small;

				y = -Math.log(gamma - y);

				// calcular m con los coeficientes C3

				POLY = C3[1];

				P = an * C3[4];

				n2 = 2.0;

				int i;

				// Horner evaluation: with n2 = 2, j runs 3 then 2, so m = C3[1] + C3[2]n +
				// C3[3]n^2 + C3[4]n^3.
				for (j = ((int) n2 + 1), i = 1; i <= n2; i++, j--) {

					P = (P + C3[j]) * an;
				}
				m = POLY + P;

				// calcular s = exp(polinomio con los coeficientes C4)

				POLY = C4[1];

				P = an * C4[4];

				n2 = 2.0;

				for (j = ((int) n2 + 1), i = 1; i <= n2; i++, j--) {
					P = (P + C4[j]) * an;

				}

				s = Math.exp(POLY + P);

			}

			else

			{

				// para n > 11, m y s son polinomios en log(n)

				POLY = C5[1];

				P = xx * C5[4];

				n2 = 2.0;

				int i;

				for (j = ((int) n2 + 1), i = 1; i <= n2; i++, j--) {
					P = (P + C5[j]) * xx;
				}

				m = POLY + P;

				POLY = C6[1];

				P = xx * C6[3];

				// Gives s = exp(C6[1] + C6[2]x + C6[3]x^2) with x = log n.
				P = (P + C6[2]) * xx;

				s = Math.exp(POLY + P);

			}

			return Distributions.normalUnilatRight((y - m) / s);

		}

	}

	public TechniqueOutput solve(TechniqueInput tiInput) {

		double dblW = new Double((String) tiInput.getVariables().getValue(
				"Estadístico")).doubleValue();
		int intSizeData = new Integer((String) tiInput.getVariables().getValue(
				"Tamaño Muestral")).intValue();

		// These bounds keep log(1 - w) and sqrt(w) defined.
		if (dblW <= 0 || dblW >= 1)
			toOutput
					.errorOcurred(LanguageSpecificManager
							.getLiteral("errorWMustBeGreaterThanZeroAndLowerThanOne"));
		else {
			if (intSizeData < 3 || intSizeData > 5000)
				toOutput
						.errorOcurred(LanguageSpecificManager
								.getLiteral("errorSizeDataMustBeGreaterThatThreeAndLowerThan5000"));
			else {
				toOutput.setResultValue("W", new Double(dblW));
				toOutput.setResultValue("N", new Integer(intSizeData));
				toOutput.setResultValue("pValue", new Double(setProbW(dblW,
						intSizeData)));
			}
		}
		return toOutput;
	}
}
