/*
 * Fits a least-squares straight line to paired data after one of ten transformations of x, y or
 * both. It reports the coefficients, their standard errors, correlation statistics, regression and
 * residual sums of squares, a lack-of-fit test against pure error, p-values, a printable equation
 * and Spearman's rank correlation. The constructor does all the fitting: it transforms the data,
 * accumulates sums, derives slope and intercept, maps fitted values back to the original y scale
 * and stores the error terms and correlation values in fields. The getters only read that state,
 * except getRSS and SSPE, which rerun their loops over the transformed arrays on every call. The
 * Spearman methods ignore the transformation and rank the caller's raw arrays.
 */
package com.drarevio.stat;

import java.util.Vector;

public class RegLineal{

		/**
		 * Option codes passed as opcdT. Each selects a transformation in the constructor, an
		 * inverse mapping for the fitted values, and the layout of the equation text. A code
		 * outside 0–9 matches no case, so modelo stays null and the fit runs on the zero-filled
		 * arrays created before the switch.
		 */
		public static final int LINEAR = 0;
		public static final int EXPON = 1;
		public static final int RECIP_Y = 2;
		public static final int RECIP_X = 3;
		public static final int DOUBLE_REC = 4;
		public static final int LOG_X = 5;
		public static final int MULT = 6;
		public static final int SQUARE_ROOT_X = 7;
		public static final int SQUARE_ROOT_Y = 8;
		public static final int S_CURVE = 9;

	 /**
	  * Transformed data the line is actually fitted to. For an axis that a model leaves
	  * untransformed, the field is assigned the caller's array itself, not a copy.
	  */
	 private double[] VAR_X;
	 private double[] VAR_Y;
	 /**
	  * Caller's raw arrays, kept for the back-transforms that need the original x and for the
	  * Spearman ranking.
	  */
	 private double[] varX;
	 private double[] varY;
	 /**
	  * Raw sums over the transformed data, and the centred sums Sxx, Syy and Sxy built from them.
	  * All of them stay 0 when error is set.
	  */
	 private double sumx=0., sumy=0., sumxx=0., sumyy=0., sumxy=0., Sxx=0., Sxy=0., Syy=0.;
	 private double a=0., b=0.;  //intercept y slope
	 private double r=0.;   //correlation coefficient
	 private double r2=0.;
	 private double t=0.;   //estadistico t del coeficiente de correlacion
	 private double se=0.;  //standard error estimated
	 /**
	  * Standard errors of the intercept and slope. They are assigned only when every value could
	  * be transformed.
	  */
	 private double errorA;
	 private double errorB;
	 private String nom_var1, nom_var2, modelo;
	 private int opcion, n;
	 /**
	  * Set when a zero blocks a reciprocal or logarithm. The transform loop still runs to the end,
	  * and the whole fit block is then skipped, so all results keep their zero defaults.
	  */
	 private boolean error;
	 private double[] residuos;
	 private double[] estudentizados;
	 private double[] Yest;

	 private double maxR=0.0, minR=0.0;
	 private String maxmodelo;
	 private String minmodelo;
	 private int num_res=0;

	public RegLineal(double[] varX, double[] varY, String nom_var1, String nom_var2, int opcdT){
		error=false;
		opcion=opcdT;
      this.nom_var1=nom_var1;
      this.nom_var2=nom_var2;

      // n comes from varX alone, so varY must hold at least n values or the loops below throw an
      // index exception.
      n=varX.length;
		this.varX=varX;
		this.varY=varY;

		// Fresh arrays for transformed values. The cases below replace the untransformed axis with
		// a reference to the input.
		VAR_X=new double[n];
		VAR_Y=new double[n];
		residuos=new double[n];   //inicializa los residuos
		estudentizados=new double[n];   //inicializa los residuos estudentizados
		double[][] vector_aux=new double[1][n];  //matriz que contiene los datos
		Yest=new double[n];

		//valores para las distintas transformaciones de variables
		switch(opcion){
			case LINEAR: //Lineal
				VAR_X=varX;
				VAR_Y=varY;
            modelo="Lineal";
				break;

			// Fits ln(y) = a + b·x, so the model is y = exp(a + b·x).
			case EXPON:	//Exponencial
				VAR_X=varX;
				for (int i=0; i<n; i++){
					if (varY[i]!=0) VAR_Y[i]=Math.log(varY[i]);
					else{
							error=true;
						}
				}
            modelo="Exponencial";
				break;

			// Fits 1/y = a + b·x.
			case RECIP_Y: //Reciproco-Y
				VAR_X=varX;
				for (int i=0; i<n; i++){
					if (varY[i]!=0) VAR_Y[i]=1/varY[i];
					else{
							error=true;
						}
				}
				modelo="Recíproco-Y";
				break;

			// Fits y = a + b/x.
			case RECIP_X:  //Reciproco-X
				VAR_Y=varY;
				for (int i=0; i<n; i++){
					if (varX[i]!=0) VAR_X[i]=1/varX[i];
					else{
							error=true;
						}
				}
				modelo="Recíproco-X";
				break;

			// Fits 1/y = a + b/x. A zero in either coordinate of a pair flags the whole data set.
			case DOUBLE_REC: //Reciproco Doble
				for (int i=0; i<n; i++){
					if ((varX[i]!=0)&&(varY[i]!=0)){
						VAR_X[i]=1/varX[i];
						VAR_Y[i]=1/varY[i];
					}
					else {error=true;}
				}
				modelo="Recíproco Doble";
				break;

			// Fits y = a + b·ln(x).
			case LOG_X: //Logaritmo_X
				VAR_Y=varY;
				for (int i=0; i<n; i++){
					if (varX[i]!=0) VAR_X[i]=Math.log(varX[i]);
					else{
							error=true;
						}
				}
				modelo="Logaritmo_X";
				break;

			// Fits ln(y) = a + b·ln(x), which is the power model y = e^a·x^b.
			case MULT: //Multiplicativo
				for (int i=0; i<n; i++){
					if ((varX[i]!=0)&&(varY[i]!=0)){
						VAR_X[i]=Math.log(varX[i]);
						VAR_Y[i]=Math.log(varY[i]);
					}
					else {error=true;}
				}
				modelo="Multiplicativo";
				break;

			// Fits y = a + b·sqrt(x). The square root is taken without any check, unlike the
			// reciprocal and log cases.
			case SQUARE_ROOT_X: //Raíz Cuadrada-X
				VAR_Y=varY;
				for (int i=0; i<n; i++){
					VAR_X[i]=Math.sqrt(varX[i]);
				}
				modelo="Raíz Cuadrada-X";
				break;

			case SQUARE_ROOT_Y: //Raíz Cuadrada-Y
				VAR_X=varX;
				for (int i=0; i<n; i++){
					VAR_Y[i]=Math.sqrt(varY[i]);
				}
				modelo="Raíz Cuadrada-Y";
				break;

			// Fits ln(y) = a + b/x.
			case S_CURVE: //Curva en S
				for (int i=0; i<n; i++){
					if ((varX[i]!=0)&&(varY[i]!=0)){
						VAR_X[i]=1/varX[i];
						VAR_Y[i]=Math.log(varY[i]);
					}
					else {error=true;}
				}
				modelo="Curva en S";
				break;

		}

		if (!error){
			for (int k0=0; k0<n; k0++){
					vector_aux[0][k0]=VAR_X[k0];
			}
			//Sums,etc.
			for(int i=0; i<n; i++){
			  sumx += VAR_X[i];
			  sumy += VAR_Y[i];
			  sumxx +=VAR_X[i]*VAR_X[i];
			  sumyy +=VAR_Y[i]*VAR_Y[i];
			  sumxy +=VAR_X[i]*VAR_Y[i];
			  }

			// Centred sums from raw sums. For x = {1,2,3}: sumx = 6, sumxx = 14, so Sxx = 14 −
			// 36/3 = 2.
			Sxx= sumxx - sumx*sumx/n;  //N*variancia(X)
			Syy= sumyy - sumy*sumy/n;  //N*variancia(Y)
			Sxy= sumxy - sumx*sumy/n;  //N*covariancia(X,Y)

			// Least-squares slope and intercept. Continuing with y = {2,4,6}: sumy = 12 and sumxy
			// = 28, so Sxy = 28 − 24 = 4, b = 4/2 = 2 and a = (12 − 2·6)/3 = 0. If every x is
			// equal, Sxx is 0 and b is not finite.
			b = Sxy/Sxx;   //slope
			a=(sumy - b*sumx)/n;  //y-intercept

			// Fitted values are mapped back to the original y scale by inverting each
			// transformation. DOUBLE_REC, MULT and SQUARE_ROOT_Y compute from the raw varX, while
			// the other cases use the transformed VAR_X.
			switch(opcion){
				case LINEAR: //Lineal
					for(int i=0; i<n; i++){
						Yest[i]=(getA())+(getB())*(VAR_X[i]);
					}
					break;

				case EXPON:   //Exponencial
					for(int i=0; i<n; i++){
						Yest[i]=Math.exp(getA()+getB()*VAR_X[i]);
					}
					break;

				case RECIP_Y:   //Recíproco-Y
					for(int i=0; i<n; i++){
						Yest[i]=1/(getA()+getB()*VAR_X[i]);
					}
					break;

				case RECIP_X:   //Recíproco-X
					for(int i=0; i<n; i++){
						Yest[i]=(getA())+(getB())*(VAR_X[i]);
					}
					break;

				case DOUBLE_REC: //Reciproco Doble
					for(int i=0; i<n; i++){
						Yest[i]=1/(getA()+getB()/varX[i]);
					}
					break;

				case LOG_X: //Logaritmo_X
					for(int i=0; i<n; i++){
						Yest[i]=(getA())+(getB())*(VAR_X[i]);
					}
					break;

				case MULT: //Multiplicativo
					for(int i=0; i<n; i++){
						Yest[i]=Math.exp(getA())*Math.pow(varX[i],getB());
					}
					break;

				case SQUARE_ROOT_X: //Raíz Cuadrada-X
					for(int i=0; i<n; i++){
						Yest[i]=(getA())+(getB())*(VAR_X[i]);
					}
					break;

				case SQUARE_ROOT_Y: //Raíz Cuadrada-Y
					for(int i=0; i<n; i++){
						Yest[i]=Math.pow(getA()+getB()*varX[i],2);
					}
					break;

				case S_CURVE: //Curva en S
					for(int i=0; i<n; i++){
						Yest[i]=Math.exp(getA()+getB()*VAR_X[i]);
					}
					break;

			}

			// getc1 equals Sxx algebraically, so errorB = s/sqrt(Sxx) and errorA =
			// s·sqrt(sumxx/(n·Sxx)). Here s is the residual standard deviation from getb1, which
			// uses n−2 degrees of freedom and so needs n > 2.
			errorA=getb1()*Math.sqrt(sumxx)/Math.sqrt(n*getc1());
			errorB=getb1()/Math.sqrt(getc1());
			// Pearson r on the transformed data. In the exact example above, r = 1, so 1 − r·r is
			// 0, t is infinite and se is 0.
			r = Sxy/Math.sqrt(Sxx*Syy);
			r2= Math.pow(r,2);
			// t statistic for testing r = 0 with n−2 degrees of freedom.
			t = r/Math.sqrt((1-r*r)/(n-2));
			se= Math.sqrt(Syy*(1-r2)/(n-2));
		}

     }

		private String get_nomX() {
			return nom_var1;
		}

		private String get_nomY() {
			return nom_var2;
		}

		 public double getA() {
			 return a;
		 }

		 public double getErrorA() {
			 return errorA;
		 }

		 public double getB() {
			 return b;
		 }

		 public double getErrorB() {
			 return errorB;
		 }

		 public String getModelo() {
			 return modelo;
		 }

		 /**
		  * Residual standard deviation s, the same value used in errorA and errorB.
		  */
		 public double getStdDev() {
			 return getb1();
		 }

		 public double getSumaCuadModelo() {
			 return getRegSS();
		 }

		 public double getSumaCuadResidual() {
			 return getRSS();
		 }

		 /**
		  * With a single model degree of freedom, the model mean square equals its sum of squares.
		  */
		 public double getCuadMedModelo() {
			 return getRegSS();
		 }

		 public double getCuadMedResidual() {
			 return getMS();
		 }

		 /**
		  * F = regression SS / residual mean square, with 1 and n−2 degrees of freedom.
		  */
		 public double getFValorModelo() {
			 return getRegSS()/getMS();
		 }

		 public double getPValorModelo() {
			 double Pvalue;
			 // Upper-tail probability of F. It is floored at 0.0001, so reported p-values never go
			 // below that.
			 Pvalue=1.0-Distributions.FSnedecorUnilatLeft(1,(n-2),(getRegSS()/getMS()));
			 if (Pvalue<0.0001)Pvalue=0.0001;
			 return Pvalue;
		 }

		 /**
		  * Lack-of-fit sum of squares: residual SS minus the pure-error SS from SSPE.
		  */
		 public double getFalta1() {
			 return getRSS()-getError1();
		 }

		 /**
		  * Returns the pure-error degrees of freedom, the same value as getError2.
		  */
		 public double getFalta2() {
			 return SSPE()[1];
		 }

		 public double getFalta3() {
			 // Lack-of-fit mean square, using n − 2 − pureErrorDf degrees of freedom.
			 return getFalta1()/(VAR_X.length-2-getFalta2());
		 }

		 public double getFValorFaltaAjuste() {
			 // F ratio of the lack-of-fit mean square to the pure-error mean square. Without
			 // repeated x values, the pure-error df is 0 and getError3 divides by zero.
			 return getFalta3()/getError3();
		 }

		 public double getPValorFaltaAjuste() {
			 double dPValue=0.0;
			 // Both degrees of freedom are cast to int because the F routine is called with int
			 // arguments.
			 dPValue=(1.0-Distributions.FSnedecorUnilatLeft((int)(VAR_X.length-2-getFalta2()),(int)getError2(),getFValorFaltaAjuste()));
			 if (dPValue < 0.0001) dPValue=0.0001;
			 return dPValue;
		 }

		 public double getError1() {
			 return SSPE()[0];
		 }

		 public double getError2() {
			 return SSPE()[1];
		 }

		 /**
		  * Pure-error mean square: pure-error SS divided by its degrees of freedom.
		  */
		 public double getError3() {
			 return getError1()/getFalta2();
		 }

		 public double getR() {
			 return r;
		 }

		 public double getR2() {
			 return r2;
		 }

		 public double getT() {
			 return t;
		 }

		 /**
		  * t for the slope is b over its standard error. The intercept t below uses a and errorA
		  * the same way.
		  */
		 public double getTValorPendiente() {
			 return b/errorB;
		 }

		 public double getTValorOrdenada() {
			 return a/errorA;
		 }

		 public double getPValorOrdenada() {
			 double tOrdenada=getTValorOrdenada();
			 // Two-sided p-value, 2·(1 − CDF(|t|)) with n−2 degrees of freedom, floored at 0.0001
			 // like the F p-values.
			 double dPvalue=2*(1-Distributions.StudentUnilatLeft(Math.abs(tOrdenada),n-2));
			 if (dPvalue<0.0001) dPvalue=0.0001;
			 return dPvalue;

		 }

		 public double getPValorPendiente() {
			 double tPendiente=getTValorPendiente();
			 double dPvalue =2*(1-Distributions.StudentUnilatLeft(Math.abs(tPendiente),n-2));
			 if (dPvalue<0.0001) dPvalue=0.0001;
			 return dPvalue;
		 }

		private double getEstandarError() {
			return se;
		}

		private double getMedia () {
			// Mean of the transformed x values.
			return sumx/n;
		}

		private double getSumatorio() {
			return Statistics.variance(varX)*(n-1);
		}

		/**
		 * Builds a readable equation from the variable names, with each coefficient formatted by
		 * Auxiliar.toString at 4. The sign of b picks " - |b|" or " + b", so a negative slope
		 * never prints as "+ -". For example, with b = −2 the linear case gives "Y = <a> - <2> *
		 * X".
		 */
		public String getEcuacion(){
			String ecu="";

			switch(opcion){
				case LINEAR:  //Lineal
					ecu = String.valueOf(String.valueOf(nom_var2)).concat(String.valueOf(String.valueOf(" = ").concat(String.valueOf(String.valueOf(Auxiliar.toString(getA(),4))))));
					// In the linear case, b = 0 falls into the else branch and prints as "+ 0".
					if (getB()<0){
						ecu=String.valueOf(String.valueOf(ecu)).concat(String.valueOf(String.valueOf((new StringBuffer(" - ")).append(Auxiliar.toString(Math.abs(getB()),4)).append(" * ").
																									 append(nom_var1))));
					}
					else{
						ecu=String.valueOf(String.valueOf(ecu)).concat(String.valueOf(String.valueOf((new StringBuffer(" + ")).append(Auxiliar.toString(getB(),4)).
																							append(" * ").append(nom_var1))));
					}
					break;

				case EXPON:  //exponencial
					ecu = String.valueOf(String.valueOf(nom_var2)).concat(String.valueOf(String.valueOf(" = exp (").concat(String.valueOf(String.valueOf(Auxiliar.toString(getA(),4))))));
					if (getB()<0) {
						ecu=String.valueOf(String.valueOf(ecu)).concat(String.valueOf(String.valueOf((new StringBuffer(" - ")).append(Auxiliar.toString(Math.abs(getB()),4)).append(" * ").
																								   append(nom_var1).append(")"))));
					}
					if (getB()>0){
						ecu=String.valueOf(String.valueOf(ecu)).concat(String.valueOf(String.valueOf((new StringBuffer(" + ")).append(Auxiliar.toString(getB(),4)).
																								   append(" * ").append(nom_var1).append(")"))));
					}
					break;

				case RECIP_Y: //Recíproco-Y
					ecu = String.valueOf(String.valueOf(nom_var2)).concat(String.valueOf(String.valueOf(" = 1 /(").concat(String.valueOf(String.valueOf(Auxiliar.toString(getA(),4))))));
					if (getB()<0) {
						ecu=String.valueOf(String.valueOf(ecu)).concat(String.valueOf(String.valueOf((new StringBuffer(" - ")).append(Auxiliar.toString(Math.abs(getB()),4)).append(" * ").
																								   append(nom_var1).append(")"))));
					}
					if (getB()>=0){
						ecu=String.valueOf(String.valueOf(ecu)).concat(String.valueOf(String.valueOf((new StringBuffer(" + ")).append(Auxiliar.toString(getB(),4)).
																								   append(" * ").append(nom_var1).append(")"))));
					}
					break;

				case RECIP_X: //Recíproco-X
					ecu = String.valueOf(String.valueOf(nom_var2)).concat(String.valueOf(String.valueOf(" = ").concat(String.valueOf(String.valueOf(Auxiliar.toString(getA(),4))))));
					if (getB()<0){
						ecu=String.valueOf(String.valueOf(ecu)).concat(String.valueOf(String.valueOf((new StringBuffer(" - ")).append(Auxiliar.toString(Math.abs(getB()),4)).
																									 append(" / ").append(nom_var1))));
					}
					else {
						ecu=String.valueOf(String.valueOf(ecu)).concat(String.valueOf(String.valueOf((new StringBuffer(" + ")).append(Auxiliar.toString(getB(),4)).
																							append(" / ").append(nom_var1))));
					}
					break;

				case DOUBLE_REC: //Reciproco Doble
					ecu = String.valueOf(String.valueOf(nom_var2)).concat(String.valueOf(String.valueOf(" =  1 / ( ").concat(String.valueOf(String.valueOf(Auxiliar.toString(getA(),4))))));
					if (getB()<0){
						ecu=String.valueOf(String.valueOf(ecu)).concat(String.valueOf(String.valueOf((new StringBuffer(" - ")).append(Auxiliar.toString(Math.abs(getB()),4)).append("/").
																								   append(nom_var1).append(")"))));
					}
					if (getB()>0) {
						ecu=String.valueOf(String.valueOf(ecu)).concat(String.valueOf(String.valueOf((new StringBuffer(" + ")).append(Auxiliar.toString(getB(),4)).append("/").
																								   append(nom_var1).append(")"))));
					}
					break;

				case LOG_X: //Logaritmo_X
					ecu = String.valueOf(String.valueOf(nom_var2)).concat(String.valueOf(String.valueOf(" = ").concat(String.valueOf(String.valueOf(Auxiliar.toString(getA(),4))))));
					if (getB()<0){
						ecu=String.valueOf(String.valueOf(ecu)).concat(String.valueOf(String.valueOf((new StringBuffer(" - ")).append(Auxiliar.toString(Math.abs(getB()),4)).append("* ln (").
																									 append(nom_var1).append(")"))));
					}
					if (getB()>0){
						ecu=String.valueOf(String.valueOf(ecu)).concat(String.valueOf(String.valueOf((new StringBuffer(" + ")).append(Auxiliar.toString(getB(),4)).append("* ln (").
																									 append(nom_var1).append(")"))));
					}
					break;

				case MULT: //Multiplicativo
					// The power model prints e^a as the coefficient, and b as the exponent after
					// "^" with its sign attached.
					ecu = String.valueOf(String.valueOf(new StringBuffer(String.valueOf(String.valueOf(nom_var2))).
																			append(" = ").append(Auxiliar.toString(Math.exp(getA()),4)).append(" * ").
																			append(nom_var1).append("^")));

					if (getB()<0){
						ecu=String.valueOf(String.valueOf(ecu)).concat(String.valueOf(String.valueOf("-".concat(String.valueOf(String.valueOf(Auxiliar.toString(Math.abs(getB()),4)))))));
					}
					if (getB()>0){
						ecu=String.valueOf(String.valueOf(ecu)).concat(String.valueOf(String.valueOf("+".concat(String.valueOf(String.valueOf(Auxiliar.toString(getB(),4)))))));
					}

					break;

				case SQUARE_ROOT_X: //Raiz Cuadrada-X
					ecu = String.valueOf(String.valueOf(nom_var2)).concat(String.valueOf(String.valueOf(" = ").concat(String.valueOf(String.valueOf(Auxiliar.toString(getA(),4))))));
					if (getB()<0){
						ecu=String.valueOf(String.valueOf(ecu)).concat(String.valueOf(String.valueOf((new StringBuffer(" - ")).append(Auxiliar.toString(Math.abs(getB()),4)).append("* sqrt (").
																									 append(nom_var1).append(")"))));
					}
					if (getB()>0){
						ecu=String.valueOf(String.valueOf(ecu)).concat(String.valueOf(String.valueOf((new StringBuffer(" + ")).append(Auxiliar.toString(getB(),4)).append("* sqrt (").
																									 append(nom_var1).append(")"))));
					}
					break;

				case SQUARE_ROOT_Y: //Raiz Cuadrada-Y
					ecu = String.valueOf(String.valueOf(nom_var2)).concat(String.valueOf(String.valueOf(" = (").concat(String.valueOf(String.valueOf(Auxiliar.toString(getA(),4))))));
					if (getB()<0){
						ecu=String.valueOf(String.valueOf(ecu)).concat(String.valueOf(String.valueOf((new StringBuffer(" - ")).append(Auxiliar.toString(Math.abs(getB()),4)).append(" * ").
																									 append(nom_var1).append(")^2"))));
					}
					if (getB()>0){
						ecu=String.valueOf(String.valueOf(ecu)).concat(String.valueOf(String.valueOf((new StringBuffer(" + ")).append(Auxiliar.toString(getB(),4)).append(" * ").
																									 append(nom_var1).append(")^2"))));
					}
					break;

				case S_CURVE: //Curva en S
					ecu = String.valueOf(String.valueOf(nom_var2)).concat(String.valueOf(String.valueOf(" = exp(").concat(String.valueOf(String.valueOf(Auxiliar.toString(getA(),4))))));
					if (getB()<0) {
						ecu=String.valueOf(String.valueOf(ecu)).concat(String.valueOf(String.valueOf((new StringBuffer(" - ")).append(Auxiliar.toString(Math.abs(getB()),4)).append("/").
																								   append(nom_var1).append(")"))));
					}
					if (getB()>0){
						ecu=String.valueOf(String.valueOf(ecu)).concat(String.valueOf(String.valueOf((new StringBuffer(" + ")).append(Auxiliar.toString(getB(),4)).append("/").
																								   append(nom_var1).append(")"))));
					}
					break;

			}
			return ecu;
		}

		private double getMin(double[] datos){
			return Statistics.minimum(datos);
		}

		private double getMax(double[] datos){
			return Statistics.maximum(datos);
		}

		private double getRegSS(){
			// Regression sum of squares Sxy²/Sxx. In the example it is 16/2 = 8.
			return (Math.pow(Sxy,2)/Sxx);
		}

		private double getRSS(){
			// Recomputed on every call from the transformed arrays and the stored a and b.
			double y=0.0;
			for (int i=0; i<VAR_X.length; i++){
				y=y+Math.pow(VAR_Y[i]-a-(b*VAR_X[i]),2);}
			return y;
		}

		private double getMS(){
			double MS=0.;
			// Residual mean square with n−2 degrees of freedom.
			MS= getRSS()/(VAR_X.length-2);
			return MS;
		}

		private double geta1(){
			// The same residual sum as getRSS, read through the getters.
			double a1=0.;
			for(int i=0; i<n; i++){
				a1=a1+(Math.pow(VAR_Y[i]-(getA()+getB()*VAR_X[i]),2));
			}
			return a1;
		}

		private double getb1(){
			double b1=0.;
			b1=Math.sqrt(geta1()/(n-2));
			return b1;
		}

		private double getc1(){
			double c1=0.;
			// Equals sumxx − sumx²/n, which is Sxx.
			c1=((n*sumxx)-(sumx*sumx))/n;
			return c1;
		}

		public double getVarEstY(double x){
			// Standard error of the mean fitted value at x: sqrt(MS·(1/n + (x − mean)²/Sxx)). The
			// mean is taken over VAR_X, so x must be given on the transformed scale.
			final double estvarY =(getMS()*((double)1/n+ Math.pow(x-sumx/n,2)/Sxx));
			return Math.sqrt(estvarY);

		}

		/**
		 * Pure error from replicated x values. It returns {pure-error SS, pure-error df}, where
		 * the df is the total size of groups with at least two members minus the number of such
		 * groups.
		 */
		private double[] SSPE(){
				double[] aux=new double[2];
				double aux1=0,aux2=0;
				int m1=0,m2=0;
				Vector vect1=new Vector();
				for (int i=0; i<n;i++) {
					Vector vect2=new Vector();
					// Only the first occurrence of each x value opens a group. vect2 is recreated
					// for every i, so later occurrences leave it empty and add nothing.
					if (!vect1.contains(new Double(VAR_X[i]))){
							vect1.addElement(new Double(VAR_X[i]));
							vect2.addElement(new Double(VAR_Y[i]));
							aux1=VAR_Y[i];  //sumatorio del grupo
							for(int j=i+1;j<n;j++){
									if (VAR_X[i]==VAR_X[j]){
										vect2.addElement(new Double(VAR_Y[j]));
										aux1=aux1+VAR_Y[j]; //sumatorio del grupo
									}
							}
					}
					// Groups of one observation carry no pure error and are skipped. For x =
					// {1,1,2} and y = {3,5,4}, the group at x = 1 has mean 4, so SS = 1 + 1 = 2
					// and df = 2 − 1 = 1.
					if (vect2.size()>1){
						m2++;
						m1=m1+vect2.size();
						for(int k=0;k<vect2.size();k++){
									// Each Double is passed through its string form and parsed
									// back, which gives the same double.
									String valor=String.valueOf(vect2.elementAt(k));
									aux2=aux2+Math.pow(((new Double(valor)).doubleValue()-aux1/vect2.size()),2);	//Y obsevaciones - media de duplicados
						}
					}
				}
			aux[0]=aux2;
			aux[1]=m1-m2;
			return aux;
		}

		double getRhoSpearmanTValor(){
			double rho=getRhoSpearman();
			// t statistic for Spearman's rho with n−2 degrees of freedom. The p-value below is
			// two-sided.
			return (rho*Math.sqrt((n-2)/(1-rho*rho)));
		}

		double getRhoSpearmanPValor(){
			return (2*(1.0-Distributions.StudentUnilatLeft(Math.abs(getRhoSpearmanTValor()),n-2)));
		}

		/**
		 * Spearman correlation on the raw varX and varY, with tie-corrected mid-ranks.
		 */
		double getRhoSpearman(){
			double sal=0.0;
			double varX_ord[]=new double[varX.length];
			double varY_ord[]=new double[varY.length];
			int orden_varX[]=new int[varX.length];
			int orden_varY[]=new int[varY.length];
			int inv_orden_varX[]=new int[varX.length];
			int inv_orden_varY[]=new int[varY.length];
			double R_varX[]=new double[varX.length];
			double R_varY[]=new double[varY.length];
			double Di[]=new double[varX.length];
			double D1=0.0,Tx=0.0,Ty=0.0,A=0.0,B=0.0;;

			for(int i=0; i<varX.length; i++){
				varX_ord[i]=varX[i];
				varY_ord[i]=varY[i];
				orden_varX[i]=i;   //Orden de varx
				orden_varY[i]=i;   //Orden de vary
				R_varX[i]=i+1;   //Rango de X
				R_varY[i]=i+1;   //Rango de Y
			}

			Auxiliar.setOrdenar(varX_ord,orden_varX);  //Rangos de X
			Auxiliar.setOrdenar(varY_ord,orden_varY);  //Rangos de Y

			for (int i=0; i<varX_ord.length; i++){
				// From this loop onward, orden_varX[i] is treated as the original index of the
				// i-th sorted value. The inverse array therefore maps an original index to its
				// sorted position.
				inv_orden_varX[orden_varX[i]]=i;  //Inversa del orden de X
				inv_orden_varY[orden_varY[i]]=i;  //Inversa del orden de Y
				// getRango gives tied values their mid-rank. In the sorted array {1,2,2,5}, both
				// 2s sit at 1-based positions 2 and 3, so each gets rank 2.5.
				R_varX[i]=getRango(i,varX_ord);
				R_varY[i]=getRango(i,varY_ord);
			}

			for (int i=0; i<varX_ord.length; i++){
				// D1 is the sum of squared rank differences, computed for each original pair
				// through the inverse permutations.
				Di[i]=(R_varX[inv_orden_varX[i]]-R_varY[inv_orden_varY[i]])*(R_varX[inv_orden_varX[i]]-R_varY[inv_orden_varY[i]]);
				D1=D1+Di[i];
			}

			Vector vX = new Vector();
			vX.removeAllElements();
			Vector v_repesX = new Vector();
			v_repesX.removeAllElements();

			// Tie counting. Each distinct value comes from the array itself, so cont is always at
			// least 1, and every value adds t³ − t to Tx. Singletons add 0, and a pair adds 8 − 2
			// = 6.
			for(int i=0;i<varX_ord.length;i++){
				final Double vald=new Double(varX_ord[i]);
				if(!vX.contains(vald)){vX.addElement(vald);}
			}

			for (int i=0; i<vX.size(); i++){
				final double vd=((Double)vX.elementAt(i)).doubleValue();
				int cont=0;
				for (int j=0; j<varX_ord.length; j++){
					if (varX_ord[j]==vd){cont++;}
				}

				if (cont>=1){
					v_repesX.addElement(new Integer(cont));
				}
			}

			for (int i=0; i<v_repesX.size(); i++){
				final int vi=((Integer)v_repesX.elementAt(i)).intValue();
				Tx=Tx+(vi*vi*vi-vi);
			}

			Vector vY = new Vector();
			vY.removeAllElements();
			Vector v_repesY = new Vector();
			v_repesY.removeAllElements();

			for(int i=0;i<varY_ord.length;i++){
				final Double vald=new Double(varY_ord[i]);
				if(!vY.contains(vald)){vY.addElement(vald);}
			}

			for (int i=0; i<vY.size(); i++){
				final double vd=((Double)vY.elementAt(i)).doubleValue();
				int cont=0;
				for (int j=0; j<varY_ord.length; j++){
					if (varY_ord[j]==vd){cont++;}
				}

				if (cont>=1){
					v_repesY.addElement(new Integer(cont));
				}
			}

			for (int i=0; i<v_repesY.size(); i++){
				final int vi=((Integer)v_repesY.elementAt(i)).intValue();
				Ty=Ty+(vi*vi*vi-vi);
			}

			// The local n shadows the field but holds the same count, varX.length.
			int n=varX.length;

			// n*n*n is computed in double, so it does not overflow for large n. Tx is a double, so
			// the division by 12 is not truncated. With n = 3 and no ties, A = B = (27-3)/12 = 2.
			A=(((double)n*n*n-n-Tx)/12);
			B=(((double)n*n*n-n-Ty)/12);

			// The tie-corrected formula. Without ties, A = B = (n³ − n)/12 and it reduces to 1 −
			// 6·D1/(n³ − n). For n = 3 with reversed ranks, D1 = 4 + 0 + 4 = 8, so rho = (4 − 8)/4
			// = −1.
			double Rho=(A+B-D1)/(2*Math.sqrt(A*B));

			return Rho;
		}

		/**
		 * Counts entries equal to ad[index]. This count is the divisor in getRango.
		 */
		private int nvecesRepetido(int index, double[] ad){
			int cont=0;
			final double d=ad[index];
			for(int i=0;i<ad.length;i++) if(d==ad[i])cont++;
			return cont;
		}

		/**
		 * Sums the 1-based positions of every entry equal to ad[index].
		 */
		private int sumaIndicesRepetidos(int index, double[] ad){
			int suma=0;
			final double d=ad[index];
			for(int i=0;i<ad.length;i++) if(d==ad[i])suma=suma+i+1;
			return suma;
		}

		private double getRango(int index, double[] ad){
			final int suma=sumaIndicesRepetidos(index,ad);
			final int repeticiones=nvecesRepetido(index,ad);

			// Mean position of the tied run. getRhoSpearman calls this for every index, so ranking
			// takes quadratic time.
			return ((double)suma/(double)repeticiones);
		}

	}
