/*
 * Fits a least-squares line to paired data after an optional transform of X, Y or both, and
 * reports the fit as Spanish text. The constructor picks the transform from the option code, fills
 * VAR_X and VAR_Y, accumulates sums and stores intercept a, slope b, r, r², t and se; most later
 * methods read those fields, which are only meaningful when error is false. The interval methods
 * build a second LINEAR instance on the transformed arrays, compute bounds in that scale and map
 * them back through the inverse transform. getModelos compares r² across the transforms, and the
 * Spearman methods rank the untransformed data, giving tied values their average rank.
 */
package com.drarevio.stat;

import com.drarevio.Misc;

import java.util.Vector;

public class RegresionLineal
{
	/**
	 * Option codes passed to the constructor and matched by every switch on opcion; getModelos
	 * also uses them as indices into its nombre and R_square arrays, so the codes from LINEAR to
	 * S_CURVE must stay the distinct values 0 to 9.
	 */
	public static final int EXPON=1;
	public static final int RECIP_Y=2;
	public static final int RECIP_X=3;
	public static final int DOUBLE_REC=4;
	public static final int LOG_X=5;
	public static final int MULT=6;
	public static final int SQUARE_ROOT_X=7;
	public static final int SQUARE_ROOT_Y=8;
	public static final int S_CURVE=9;

	public static final int LINEAR=0;

	/**
	 * VAR_X and VAR_Y hold the data in the transformed scale the fit uses; varX and varY keep the
	 * arrays as passed. Where a case assigns the caller's array instead of filling a new one, both
	 * names refer to the same array, so later changes by the caller show through.
	 */
	double[] VAR_X,VAR_Y,varX,varY;
	/**
	 * Running sums of the transformed data, added to once in the constructor; getMedia, getc1 and
	 * the interval formulas read them afterwards.
	 */
	double sumx=0.0;
	double sumy=0.0;
	double sumxx=0.0;
	double sumyy=0.0;
	double sumxy=0.0;
	/**
	 * Corrected sums of squares and cross-products, e.g. Sxx = sumxx - sumx²/n.
	 */
	double Sxx=0.0;
	double Sxy=0.0;
	double Syy=0.0;  
	/**
	 * Fit results in the transformed scale: intercept, slope, correlation, its square, the slope t
	 * statistic and the residual standard error; all stay 0 when error is set.
	 */
	double a=0.0;
	double b=0.0;
	double r=0.0;
	double r2=0.0;
	double t=0.0;
	double se=0.0;
	String nom_var1,nom_var2;
	String modelo;
	/**
	 * opcion is the transform code kept for the later switches; n is the number of pairs, taken
	 * from the X array length, so the Y array must be at least as long.
	 */
	int opcion,n;
	/**
	 * Set when a value that the chosen transform divides by or takes the log of is exactly zero;
	 * the report methods then return only an error message.
	 */
	boolean error;
	Distributions dist;
	/**
	 * residuos is filled by ResidualsPlot; Yest holds fitted values mapped back to the original Y
	 * scale by the constructor.
	 */
	double [] residuos,estudentizados,Yest;
	/**
	 * Largest and smallest r² and their model names, written by getModelos each time it runs.
	 */
	double maxR=0.0,minR=0.0;
	String maxmodelo,minmodelo;
	int num_res=0;

	/**
	 * Stores names and option, transforms the data, and, if no zero input was met, fits y = a +
	 * b·x on the transformed pairs. Example with LINEAR and x = {1,2,3}, y = {2,4,6}: sumx = 6,
	 * sumy = 12, sumxx = 14, sumxy = 28, so Sxx = 2, Sxy = 4, b = 2 and a = (12 - 2·6)/3 = 0.
	 */
	public RegresionLineal(double varx[],double vary[],String nombreX,String nombreY,int opcion_var){

		error=false;
		dist=new Distributions();

		opcion=opcion_var;
		nom_var1=nombreX;
		nom_var2=nombreY;

		n=varx.length;

		varX=varx;
		varY=vary;

		// Fresh arrays for the transformed values; cases that keep one variable as is replace the
		// reference with the caller's array instead.
		VAR_X=new double[n];
		VAR_Y=new double[n];
		residuos=new double[n];
		estudentizados=new double[n];
		String nom_aux[]=new String[1];
		double vector_aux[][]=new double[1][n];
		Yest=new double[n];

		switch (opcion_var){ //Todas las posibles transformaciones o modelos son los sgtes.

		case LINEAR:
			VAR_X=varx;
			VAR_Y=vary;
			modelo="Lineal";
			break;

		// Fits ln y on x; a zero y sets error and leaves that slot at 0, and the loop carries on
		// through the remaining values.
		case EXPON:
			VAR_X=varx;
			for (int i=0;i<n;i++)
			{
				if(vary[i]!=0)
				{ VAR_Y[i]=Math.log(vary[i]);}
				else	{error=true;}
			}
			modelo="Exponencial";
			break;

		// Fits 1/y on x.
		case RECIP_Y:
			VAR_X=varx;
			for (int i=0;i<n;i++)
			{	
				if(vary[i]!=0)
				{ VAR_Y[i]=1/vary[i];}
				else	{error=true;}
			}
			modelo="Recíproco-Y";
			break;

		// Fits y on 1/x.
		case RECIP_X:
			VAR_Y=vary;
			for (int i=0;i<n;i++)
			{
				if(varx[i]!=0)
				{ VAR_X[i]=1/varx[i];}
				else	{error=true;}
			}
			modelo="Recíproco-X";
			break;

		// Both variables are inverted; a zero in either value of a pair sets error.
		case DOUBLE_REC:
			for (int i=0;i<n;i++)
			{	
				if(varx[i]!=0 && vary[i]!=0)
				{	
					VAR_X[i]=1/varx[i];
					VAR_Y[i]=1/vary[i];
				}
				else	{error=true;}
			}
			modelo="Recíproco Doble";
			break;

		// Fits y on ln x.
		case LOG_X:
			VAR_Y=vary;
			for (int i=0;i<n;i++)
			{
				if(varx[i]!=0){ VAR_X[i]=Math.log(varx[i]);}
				else{error=true;}
			}
			modelo="Logaritmo_X";
			break;

		// Fits ln y on ln x, so the model is y = e^a · x^b.
		case MULT:
			for (int i=0;i<n;i++)
			{
				if(varx[i]!=0 && vary[i]!=0)
				{	
					VAR_X[i]=Math.log(varx[i]);
					VAR_Y[i]=Math.log(vary[i]);
				}
				else	{error=true;}
			}
			modelo="Multiplicativo";
			break;

		// The two square-root cases check no values, so they never set error.
		case SQUARE_ROOT_X:
			VAR_Y=vary;
			for (int i=0;i<n;i++){VAR_X[i]=Math.sqrt(varx[i]);}
			modelo="Raíz Cuadrada-"+"X";
			break;

		case SQUARE_ROOT_Y:
			VAR_X=varx;
			for (int i=0;i<n;i++){VAR_Y[i]=Math.sqrt(vary[i]);}
			modelo="Raíz Cuadrada-Y";
			break;

		// Fits ln y on 1/x.
		case S_CURVE:
			for (int i=0;i<n;i++)
			{
				if(varx[i]!=0 && vary[i]!=0)
				{	
					VAR_X[i]=(1/varx[i]);
					VAR_Y[i]=Math.log(vary[i]);
				}
				else	{error=true;}
			}
			modelo="Curva en S";
			break;
		}

		// With error set, the sums and the fit are skipped and every statistic stays 0.
		if(error==false){
			// x=VAR_X e y=VAR_Y tienen las mismas longitudes.
			for (int k0=0;k0<n;k0++){vector_aux[0][k0]=VAR_X[k0];}
			//Se calculan los parámetros a,b
		
			for (int i=0;i<n;i++){
				sumx+=VAR_X[i];
				sumy+=VAR_Y[i];
				sumxx+=VAR_X[i]*VAR_X[i];
				sumyy+=VAR_Y[i]*VAR_Y[i];
				sumxy+=VAR_X[i]*VAR_Y[i];
			}

			// Equal to Σ(x - x̄)², Σ(y - ȳ)² and Σ(x - x̄)(y - ȳ), written in terms of the running
			// sums.
			Sxx=sumxx-sumx*sumx/n;
			Syy=sumyy-sumy*sumy/n; 
			Sxy=sumxy-sumx*sumy/n; 

			// If all transformed X values are equal, Sxx is 0 and b comes out infinite or NaN,
			// since double division does not throw.
			b=Sxy/Sxx;
			a=(sumy-b*sumx)/n; 

			// Fitted values in the original Y scale: each case applies the inverse of its Y
			// transform to a + b·X. Cases that leave Y untouched use a + b·VAR_X directly, while
			// DOUBLE_REC, MULT and SQUARE_ROOT_Y rebuild the transformed X from varX inline.
			switch (opcion_var){ //Todas las posibles transformaciones o modelos son los sgtes.

			case LINEAR:
				for (int i=0;i<n;i++){Yest[i]=getA()+getB()*VAR_X[i];}
				break;

			case EXPON:
				for (int i=0;i<n;i++){Yest[i]=Math.exp(getA()+getB()*VAR_X[i]);}
				break;

			case RECIP_Y:
				for (int i=0;i<n;i++){Yest[i]=1/(getA()+getB()*VAR_X[i]);}
				break;

			case RECIP_X:
				for (int i=0;i<n;i++){Yest[i]=getA()+getB()*VAR_X[i];}
				break;

			case DOUBLE_REC:
				// 1/(a + b/x) equals 1/(a + b·VAR_X) because VAR_X holds 1/x in this case.
				for (int i=0;i<n;i++){Yest[i]=1/(getA()+getB()/varX[i]);}
				break;

			case LOG_X:
				for (int i=0;i<n;i++){Yest[i]=getA()+getB()*VAR_X[i];}
				break;

			case MULT:
				// exp(a)·x^b equals exp(a + b·ln x), the inverse of the log-log fit.
				for (int i=0;i<n;i++){Yest[i]=Math.exp(getA())*Math.pow(varX[i],getB());}
				break;

			case SQUARE_ROOT_X:
				for (int i=0;i<n;i++){Yest[i]=getA()+getB()*VAR_X[i];}
				break;

			case SQUARE_ROOT_Y:
				for (int i=0;i<n;i++){Yest[i]=Math.pow((getA()+getB()*varX[i]),2);}
				break;

			case S_CURVE:
				for (int i=0;i<n;i++){Yest[i]=Math.exp(getA()+getB()*VAR_X[i]);}
				break;
			}  
			// With the example above Syy = 56 - 144/3 = 8, so r = 4/√(2·8) = 1.
			r=Sxy/Math.sqrt(Sxx*Syy); 
			r2=Math.pow(r,2);

			// Slope t statistic with n - 2 degrees of freedom; a perfect fit (r² = 1) or n = 2
			// makes the divisor zero and t infinite or NaN.
			t=r/Math.sqrt((1-r*r)/(n-2));
			// Syy(1 - r²) is algebraically the residual sum of squares, so se matches getb1.
			se=Math.sqrt(Syy*(1-r2)/(n-2));
		}  
	} 

	public String get_nomX(){String nom_X=nom_var1;return nom_X;}

	public String get_nomY(){String nom_Y=nom_var2;return nom_Y;}

	/**
	 * The getters return fit values in the transformed scale, not the original one.
	 */
	public double getA(){return a;}

	public double getB(){return b;}

	public double getR(){return r;}

	public double getR2(){return r2;}

	public double getT(){return t;}


	/**
	 * Predicts Y at an untransformed xest by applying the model's X transform to xest and the
	 * inverse Y transform to the result. For RECIP_X with a = 1 and b = 4, xest = 2 gives 1 + 4/2
	 * = 3. A zero or negative xest throws nothing; the double arithmetic carries on with
	 * infinities or NaN. An option outside 0 to 9 matches no case and returns 0.
	 */
	public double getValorEstimado(double xest){
		//Devuelve el Valor Estimado de Y en el punto xest
		double yest=0.0;		 

		switch (opcion){

		case LINEAR:
			yest=getA()+getB()*xest;
			break;

		case EXPON:
			yest=Math.exp(getA()+getB()*xest);
			break;

		case RECIP_Y:
			yest=1/(getA()+getB()*xest);
			break;

		case RECIP_X:
			yest=getA()+getB()/xest;
			break;

		case DOUBLE_REC:
			yest=1/(getA()+getB()/xest);
			break;

		case LOG_X:
			yest=getA()+getB()*Math.log(xest);
			break;

		case MULT:
			yest=Math.exp(getA())*Math.pow(xest,getB());
			break;

		case SQUARE_ROOT_X:
			yest=getA()+getB()*Math.sqrt(xest);
			break;

		case SQUARE_ROOT_Y:
			yest=Math.pow((getA()+getB()*xest),2);
			break;

		case S_CURVE:
			yest=Math.exp(getA()+getB()/xest);
			break;
		}  

		return yest;
	} 


	/**
	 * Returns se from the constructor, in the transformed scale.
	 */
	public double getEstandarError(){
		//Devuelve el ERROR ESTANDAR
		return se;
	}  


	/**
	 * Mean of the transformed X values, not of the raw ones.
	 */
	public double getMedia(){
		//Devuelve la Media
		double media;
		media=sumx/n;
		return media;
	}  


	/**
	 * Multiplies what Statistics.variance returns for the untransformed X by n - 1, so it follows
	 * the raw data while getMedia follows the transformed data.
	 */
	public double getSumatorio(){
		//Devuelve el Sumatorio
		double suma;
		suma=Statistics.variance(varX)*(n-1);
		return suma;
	}  


	/**
	 * Builds the fitted equation as text with 4 digits per coefficient through Misc.toString. A
	 * negative slope is written as " - " followed by its absolute value, so no doubled sign
	 * appears.
	 */
	public String getEcuacion(){

		//Devuelve la Ecuación
		String ecu="";

		switch (opcion){

		case LINEAR:
			ecu=nom_var2+" = "+Misc.toString(getA(),4);
			if (getB()<0){
				ecu+=(" - "+(Misc.toString(Math.abs(getB()),4))+" * "+nom_var1);
			}
			else{
				ecu+=(" + "+Misc.toString(getB(),4)+" * "+nom_var1);
			}
			break;

		case EXPON:
			// In this and the later cases tested with two separate ifs, a slope of exactly 0 adds
			// nothing after the intercept, whereas LINEAR, RECIP_Y and RECIP_X take the "+" branch
			// for 0.
			ecu=nom_var2+" = exp ("+Misc.toString(getA(),4);
			if (getB()<0){ecu+=(" - "+(Misc.toString(Math.abs(getB()),4))+" * "+nom_var1+")");
			}
			if (getB()>0) {ecu+=(" + "+Misc.toString(getB(),4)+" * "+nom_var1+")");
			}
			break;

		case RECIP_Y:
			ecu=nom_var2+" = 1 /("+Misc.toString(getA(),4);
			if (getB()<0) {ecu+=(" - "+(Misc.toString(Math.abs(getB()),4))+" * "+nom_var1+")");
			}
			if (getB()>=0) {ecu+=(" + "+Misc.toString(getB(),4)+" * "+nom_var1+")");
			}
			break;

		case RECIP_X:
			ecu=nom_var2+" = "+Misc.toString(getA(),4);
			if (getB()<0){ecu+=(" - "+(Misc.toString(Math.abs(getB()),4))+" / "+nom_var1);}
			else {ecu+=(" + "+Misc.toString(getB(),4)+" / "+nom_var1);}
			break;

		case DOUBLE_REC:
			ecu=nom_var2+" =  1 / ( "+Misc.toString(getA(),4);
			if (getB()<0){ecu+=(" - "+(Misc.toString(Math.abs(getB()),4))+"/"+nom_var1+")");
			}
			if (getB()>0){ecu+=(" + "+Misc.toString(getB(),4)+"/"+nom_var1+")");
			}
			break;

		case LOG_X:
			ecu=nom_var2+" = "+Misc.toString(getA(),4);
			if (getB()<0){ecu+=(" - "+(Misc.toString(Math.abs(getB()),4))+"* ln ("+nom_var1+")");
			}
			if (getB()>0){ecu+=(" + "+Misc.toString(getB(),4)+"* ln ("+nom_var1+")");
			}
			break;

		case MULT:
			// The coefficient printed is exp(a), the multiplier of x^b, and the sign of the
			// exponent is written right after "^".
			ecu=nom_var2+" = "+Misc.toString(Math.exp(getA()),4)+" * "+nom_var1+"^";
			if (getB()<0){ecu+="-"+(Misc.toString(Math.abs(getB()),4));
			}
			if (getB()>0){ecu+="+"+Misc.toString(getB(),4);
			}
			break;

		case SQUARE_ROOT_X:
			ecu=nom_var2+" = "+Misc.toString(getA(),4);
			if (getB()<0){ecu+=(" - "+(Misc.toString(Math.abs(getB()),4))+"* sqrt ("+nom_var1+")");
			}
			if (getB()>0){ecu+=(" + "+Misc.toString(getB(),4)+"* sqrt ("+nom_var1+")");
			}
			break;

		case SQUARE_ROOT_Y:
			ecu=nom_var2+" = ("+Misc.toString(getA(),4);
			if (getB()<0){ecu+=(" - "+(Misc.toString(Math.abs(getB()),4))+" * "+nom_var1+")^2");
			}
			if (getB()>0){ecu+=(" + "+Misc.toString(getB(),4)+" * "+nom_var1+")^2");
			}
			break;

		case S_CURVE:
			ecu=nom_var2+" = exp("+Misc.toString(getA(),4);
			if (getB()<0){ecu+=(" - "+(Misc.toString(Math.abs(getB()),4))+"/"+nom_var1+")");
			}
			if (getB()>0){ecu+=(" + "+Misc.toString(getB(),4)+"/"+nom_var1+")");
			}
			break;
		}  
		return ecu;
	}  



	/**
	 * Both min and max helpers only delegate to Statistics and read no fit state.
	 */
	public double getMin(double [] datos){
		//Devuelve el Valor mínimo de un Vector
		return Statistics.minimum(datos);
	}  

	public double getMax(double [] datos){
		//Devuelve el Valor máximo de un Vector 
		return Statistics.maximum(datos);
	}  

	/**
	 * Regression sum of squares Sxy²/Sxx; for the example fit, 4²/2 = 8, all of Syy because r = 1.
	 */
	public double getRegSS(){

		double x=0.0;  //Suma de Cuadrados de la Regresión
		x=Math.pow(Sxy,2)/Sxx;
		return x;
	}

	/**
	 * Squared residuals summed in the transformed scale from the stored a and b.
	 */
	public double getRSS(){
		double y=0.0;  //Suma de Cuadrados Residual
		for (int i=0;i<VAR_X.length;i++){
			y+=Math.pow(VAR_Y[i]-a-b*VAR_X[i],2);
		}
		return y;
	}

	/**
	 * Residual mean square RSS/(n - 2); n = 2 divides by zero and gives an infinite or NaN result.
	 */
	public double getMS(){

		double MS=0.0;  //Cuadrado Medio Residual

		MS=getRSS()/(VAR_X.length-2);
		return MS;
	}

	/**
	 * Same quantity as getRSS, reached through the getters and n instead of the fields and
	 * VAR_X.length.
	 */
	public double geta1(){
		//Suma de cuadrados de los residuos

		double a1 =0.0;

		for (int i=0;i<n;i++){
			a1+=(Math.pow(VAR_Y[i]-(getA()+getB()*VAR_X[i]),2));
		} 

		return a1;
	}

	/**
	 * Residual standard error √(a1/(n - 2)), used by the report methods for the coefficient
	 * standard errors.
	 */
	public double getb1(){
		//Error estándar residual

		double b1 =0.0;
		b1=Math.sqrt(geta1()/(n-2));
		return b1;	
	}

	/**
	 * Algebraically equal to Sxx: (n·Σx² - (Σx)²)/n = Σx² - (Σx)²/n.
	 */
	public double getc1(){
		//Suma de cuadrados corregida de X

		double c1 =0.0;

		c1=(n*sumxx-sumx*sumx)/n;
		return c1;
	}

	/**
	 * Returns the square root of MS·(1/n + (x - x̄)²/Sxx), the standard error of the fitted mean
	 * at x in the transformed scale. The term grows with the distance of x from the mean, so
	 * intervals built from it are narrowest at x̄.
	 */
	public double getVarEstY(double x){
		//Error estándar de la media estimada de Y en x

		double estvarY =0.0;

		estvarY=getMS()*((double)1/n+Math.pow(x-sumx/n,2)/Sxx);

		return Math.sqrt(estvarY);
	}

	/**
	 * True when any two observations share a transformed X but differ in Y, the case where a
	 * pure-error term exists. The break leaves only the inner loop, but once valor is true nothing
	 * resets it.
	 */
	public boolean HayLackOfFit(){

		boolean valor=false;

		for (int i=0;i<n;i++){

			for (int j=0;j<i;j++){

				if((VAR_X[i]==VAR_X[j])&&(VAR_Y[i]!=VAR_Y[j]))
				{valor=true;break;}

			}
		}

		return valor;
	}

	/**
	 * Pure-error sum of squares and its degrees of freedom over groups of equal transformed X.
	 * Element 0 sums squared deviations from each group's Y mean over groups of two or more
	 * points; element 1 is the count of points in such groups minus the number of groups. Example:
	 * X = {1,1,2,2,2,3}, Y = {1,3,2,4,6,5} gives 2 + 8 = 10 and 5 - 2 = 3.
	 */
	public double[] SSPE(){

		double [] aux=new double [2];
		double aux1=0.0,aux2=0.0;
		int m1=0,m2=0;

		Vector vect1=new Vector();

		for(int i=0;i<n;i++){

			Vector vect2=new Vector();

			// Only the first occurrence of each X value opens a group; later occurrences find it
			// in vect1, leave vect2 empty and fail the size test below.
			if(!vect1.contains(new Double(VAR_X[i]))){

				vect1.addElement(new Double(VAR_X[i]));
				vect2.addElement(new Double(VAR_Y[i]));
				aux1=VAR_Y[i];
				for (int j=i+1;j<n;j++){
					if(VAR_X[i]==VAR_X[j]){
						vect2.addElement(new Double(VAR_Y[j]));
						aux1+=VAR_Y[j];
					}
				}	
			}

			if(vect2.size()>1){
				m2++;m1+=vect2.size();
				for(int k=0;k<vect2.size();k++){
					// Each boxed value is turned into text and parsed back to a double;
					// aux1/vect2.size() is the group mean.
					String valor=String.valueOf(vect2.elementAt(k));
					aux2+=Math.pow(new Double(valor).doubleValue()-aux1/vect2.size(),2);
				}
			}
		}

		aux[0]=aux2;
		// The degrees of freedom are returned as a double in the same array.
		aux[1]=(double)m1-(double)m2;


		return aux;
	}


	/**
	 * Computes coefficient standard errors and p-values, writes date, title and case count into
	 * sal and builds Modelo, Ecuación and Coef./E.E. rows in tabla. The returned text is sal; an
	 * error at construction returns just the message.
	 */
	public String getRegLinealDescrip(){

		String sal="";
		if(error){sal="Error en la entrada de variables.";return sal;}

		double errorA,errorB,Pvalue1,Pvalue2,t1;
		Vector tabla=new Vector();

		// Intercept standard error s·√(Σx²/(n·Sxx)) and slope standard error s/√Sxx, where s is
		// getb1 and getc1 equals Sxx.
		errorA=getb1()*Math.sqrt(sumxx)/Math.sqrt(n*getc1());
		errorB=getb1()/Math.sqrt(getc1());

		t1=getA()/errorA;
		// Two-sided p-value from the complement of what Distributions.StudentUnilatRight returns
		// for |t| with n - 2 degrees of freedom; values under 0.0001 are raised to 0.0001 for
		// display.
		Pvalue1=2*(1-Distributions.StudentUnilatRight(Math.abs(t1),n-2.0));
		if(Pvalue1<0.0001){Pvalue1=0.0001;}

		Pvalue2=2*(1-Distributions.StudentUnilatRight(Math.abs(getT()),n-2.0));
		if(Pvalue2<0.0001){Pvalue2=0.0001;}
		
		sal+=Misc.getDate()+"\n";
		sal+=("Modelo de "+nom_var2+" con "+nom_var1+"\n");
		sal+="==================================================================================\n\n";
		sal+=("Número de Casos: "+varX.length+"\n\n");

		Vector raya=new Vector();
		raya.addElement("-");

		Vector text2=new Vector();
		text2.addElement("_Modelo: "+modelo+" ");
		// raya is cloned each time a separator is added, so every separator row is its own Vector
		// object.
		tabla.addElement(text2);tabla.addElement(raya.clone());

		Vector text3=new Vector();
		text3.addElement("_Ecuación: "+getEcuacion()+" ");
		tabla.addElement(text3);tabla.addElement(raya.clone());

		Vector text4=new Vector();
		text4.addElement("          ");
		text4.addElement("Coef.     ");
		text4.addElement("E.E.      ");
		tabla.addElement(text4);tabla.addElement(raya.clone());


		Vector text5=new Vector();
		text5.addElement("Ordenada ");
		text5.addElement(Misc.toString(getA(),4)+" ");
		text5.addElement(Misc.toString(errorA,4)+" ");
		tabla.addElement(text5);

		Vector text6=new Vector();            
		text6.addElement("Pendiente ");
		text6.addElement(Misc.toString(getB(),4)+" ");
		text6.addElement(Misc.toString(errorB,4)+" ");
		tabla.addElement(text6);
		tabla.addElement(raya.clone());

		return sal;
	}  

	/** Metodo que devuelve el t-valor del coeficiente rho de Spearman*/
	double getRhoSpearmanTValor()
	{
		// t = ρ·√((n - 2)/(1 - ρ²)); ρ = ±1 makes the divisor zero and the result infinite.
		double	rho = getRhoSpearman();
		return rho*Math.sqrt((n-2)/(1-rho*rho));
	}

	double getRhoSpearmanPValor()
	{
		// Two-sided p-value for that t with n - 2 degrees of freedom, computed as in the report
		// methods but without the 0.0001 floor.
		return	2*(1 - Distributions.StudentUnilatRight(Math.abs(getRhoSpearmanTValor()),n-2));
	}

	/**
	Metodo que calcula el coeficiente de correlacion por rangos de Spearman
	entre varX y varY, con correccion por empates.
	 */
	double getRhoSpearman()
	{
		// Ranks come from the untransformed varX and varY. Tied values receive the mean of the
		// 1-based positions they occupy in sorted order, and Tx, Ty hold Σ(t³ - t) over groups of
		// t equal values.
		double 	sal = 0.0;

		double []	varX_ord=new double[varX.length],	//Copia de los datos originales
		varY_ord=new double[varY.length],	//en orden creciente
		R_varX=new double[varX.length],	//Rango de cada valor con repeticones. Se asocia a pareja(i)_ordenados
		R_varY=new double[varY.length],	//
		Di=new double[varX.length];	//Diferencia al cuadrado. Se asocia a pareja(i)_ordenados

		int [] orden_varX=new int[varX.length],	//Contiene el orden de varX_ord siendo 
		orden_varY=new int[varY.length],	//i el número en varX y n_ordX el orden en varX_ord
		inv_orden_varX=new int[varX.length],	//Contiene el orden de varX siendo i 
		inv_orden_varY=new int[varY.length];	//el numero en varX_ord y n_ordX el orden en varX

		double 	D1=0,		//Suma de las diferencias al cuadrado
		Tx=0,Ty=0,	//Sumas de corrección por empates
		A=0,B=0;		//Coeficientes de Spearman 

		// Sorting works on copies, so the caller's arrays keep their order; the index arrays start
		// as the identity permutation.
		for (int i=0;i<varX.length;i++)
		{
			varX_ord[i]=varX[i];
			varY_ord[i]=varY[i];
			orden_varX[i]=i;//Inicializado a i para una vez dado el orden calcular la matriz inversa
			orden_varY[i]=i;//		  "			"
			R_varX[i]=i+1;    //Inicializado a i+1; se recalcula luego
			R_varY[i]=i+1;    //      "   "
		}
		// The rank lookup below needs Misc.setOrdenar to leave each copy ascending and to put in
		// orden_var the original index of each sorted element.
		Misc.setOrdenar(varX_ord,orden_varX);
		Misc.setOrdenar(varY_ord,orden_varY);

		//Se calcula Rx y Ry (en orden)
		for (int i=0;i<varX_ord.length;i++){

			// inv_orden maps an original index to its sorted position: if orden_varX[0] = 3, then
			// inv_orden_varX[3] = 0. R_var is indexed by sorted position, e.g. sorted {1,2,2,5}
			// gives ranks {1, 2.5, 2.5, 4}.
			inv_orden_varX[orden_varX[i]]=i;//Matriz inversa para indexar y multiplicar lugar a lugar
			inv_orden_varY[orden_varY[i]]=i;//	  "		"			"		" "
			R_varX[i]=getRango(i,varX_ord);
			R_varY[i]=getRango(i,varY_ord);
		}

		for(int i=0;i<varX_ord.length;i++){

			// For each original pair i, the squared difference between the rank of varX[i] and the
			// rank of varY[i]; both are reached through inv_orden because R_var is in sorted
			// order.
			Di[i]=(R_varX[inv_orden_varX[i]]-R_varY[inv_orden_varY[i]])*(R_varX[inv_orden_varX[i]]-R_varY[inv_orden_varY[i]]);
			D1+=Di[i];	//El orden del sumatorio es indiferente

		}


		////////////////////TX/////////////////////
		Vector vX = new Vector();
		vX.removeAllElements();
		Vector v_repesX = new Vector();
		v_repesX.removeAllElements();
		// Collects each distinct X value once, then counts how often each occurs in the sorted
		// copy.
		for (int i=0 ; i<varX_ord.length ; i++){
			Double vald = new Double(varX_ord[i]);
			if(!vX.contains(vald)){
				vX.addElement(vald);
			}
		}
		for (int i=0 ; i<vX.size() ; i++){
			double vd = ((Double) vX.elementAt(i)).doubleValue();
			int cont = 0 ;
			for (int j=0 ; j<varX_ord.length ; j++){
				if (varX_ord[j]==vd){
					cont++ ;
				}
			}
			// Every distinct value occurs at least once, so every count is kept; a single
			// occurrence adds 1 - 1 = 0, so only ties change Tx. For sorted {1,2,2,5}, Tx = 0 + 6
			// + 0 = 6.
			if (cont >= 1)
				v_repesX.addElement(new Integer(cont));
		}
		for (int i=0 ; i<v_repesX.size() ; i++){
			int vi = ((Integer)v_repesX.elementAt(i)).intValue() ;
			Tx += (vi*vi*vi-vi) ;
		}
		////////////////////TY/////////////////////
		Vector vY = new Vector();
		vY.removeAllElements();
		Vector v_repesY = new Vector();
		v_repesY.removeAllElements();
		// Same tie count for the Y copy, feeding Ty.
		for (int i=0 ; i<varY_ord.length ; i++){
			Double vald = new Double(varY_ord[i]);
			if(!vY.contains(vald)){
				vY.addElement(vald);
			}
		}
		for (int i=0 ; i<vY.size() ; i++){
			double vd = ((Double) vY.elementAt(i)).doubleValue();
			int cont = 0 ;
			for (int j=0 ; j<varY_ord.length ; j++){
				if (varY_ord[j]==vd){
					cont++ ;
				}
			}
			if (cont >= 1)
				v_repesY.addElement(new Integer(cont));
		}
		for (int i=0 ; i<v_repesY.size() ; i++){
			int vi = ((Integer)v_repesY.elementAt(i)).intValue() ;
			Ty += (vi*vi*vi-vi) ;
		}
		/////////////////////////////////////////////////////////////

		//Se calcula A y B
		int n=varX.length;

		// n*n*n is computed in double, so it does not overflow for large n. With n = 4 and no ties,
		// A = (64 - 4 - 0)/12 = 5.
		A=((double)n*n*n-(n)-Tx)/12;
		// With no ties A = B = (n³ - n)/12 and the result reduces to 1 - 6·D1/(n³ - n); for n = 4
		// and D1 = 2 that is (5 + 5 - 2)/(2·5) = 0.8. The local n above shadows the field n but
		// has the same value, varX.length.
		B=((double)n*n*n-(n)-Ty)/12;

		//Ahora se calcula rho
		return (A+B-D1)/(2*Math.sqrt(A*B));
	}

	/**
	 * Counts entries equal to array[index] in one linear pass, so ranking every element costs
	 * about n² comparisons.
	 */
	private int n_vecesRepetido(int index,double [] array){

		int cont=0;
		double d=array[index];

		for(int i=0;i<array.length;i++){

			if(d==array[i]){cont++;}  
		}

		return cont;
	}

	/**
	 * Sums the 1-based positions of entries equal to array[index]; in a sorted array these
	 * positions are consecutive, so their mean is the tied rank.
	 */
	private int sumaIndicesRepetidos(int index,double [] array){

		int suma=0;
		double d=array[index];

		for(int i=0;i<array.length;i++){

			if(d==array[i]){suma+=(i+1);}  
		}

		return suma;
	}

	/**
	 * Average rank of array[index]: for sorted {1,2,2,5} and index 1 or 2, (2 + 3)/2 = 2.5.
	 */
	private double  getRango(int index,double [] array){

		return sumaIndicesRepetidos(index,array)/(double)n_vecesRepetido(index,array);
	}


	/**
	 * Scans the whole array, so the count is right whether or not the vector is sorted.
	 */
	int getValoresIgualesEnArrayOrdenado(double x,double [] vector) 
	{   //Método que devuelve el número de repeticiones de una valor de un vector ordenado
		int sal = 0;
		for(int i=0;i<vector.length;i++)
			if(vector[i]==x)	sal++;
		return sal;
	}

	/**
	 * Same calculations and header as getRegLinealDescrip, with t-valor and p-valor columns added
	 * to the table rows.
	 */
	public String getRegLinealAnal(){

		String sal="";
		if(error){sal="Error en la entrada de variables.";return sal;}

		double errorA,errorB,Pvalue1,Pvalue2,t1;
		Vector tabla=new Vector();

		errorA=getb1()*Math.sqrt(sumxx)/Math.sqrt(n*getc1());
		errorB=getb1()/Math.sqrt(getc1());

		// The intercept t is a over its standard error; the slope row uses the t stored by the
		// constructor.
		t1=getA()/errorA;
		Pvalue1=2*(1-Distributions.StudentUnilatRight(Math.abs(t1),n-2.0));
		if(Pvalue1<0.0001){Pvalue1=0.0001;}

		Pvalue2=2*(1-Distributions.StudentUnilatRight(Math.abs(getT()),n-2.0));
		if(Pvalue2<0.0001){Pvalue2=0.0001;}
		
		sal+=Misc.getDate()+"\n";
		sal+=("Modelo de "+nom_var2+" con "+nom_var1+"\n");
		sal+="==================================================================================\n\n";
		sal+=("Número de Casos: "+varX.length+"\n\n");

		Vector raya=new Vector();
		raya.addElement("-");


		Vector text2=new Vector();
		text2.addElement("_Modelo: "+modelo+" ");
		tabla.addElement(text2);tabla.addElement(raya.clone());

		Vector text3=new Vector();
		text3.addElement("_Ecuación: "+getEcuacion()+" ");
		tabla.addElement(text3);tabla.addElement(raya.clone());

		Vector text4=new Vector();
		text4.addElement("          ");
		text4.addElement("Coef.     ");
		text4.addElement("E.E.      ");
		text4.addElement("t-valor   ");
		text4.addElement("p-valor   ");
		tabla.addElement(text4);tabla.addElement(raya.clone());


		Vector text5=new Vector();
		text5.addElement("Ordenada ");
		text5.addElement(Misc.toString(getA(),4)+" ");
		text5.addElement(Misc.toString(errorA,4)+" ");
		text5.addElement(Misc.toString(t1,4)+" ");
		text5.addElement(Misc.toString(Pvalue1,4)+" ");
		tabla.addElement(text5);

		Vector text6=new Vector();            
		text6.addElement("Pendiente ");
		text6.addElement(Misc.toString(getB(),4)+" ");
		text6.addElement(Misc.toString(errorB,4)+" ");
		text6.addElement(Misc.toString(getT(),4)+" ");
		text6.addElement(Misc.toString(Pvalue2,4)+" ");
		tabla.addElement(text6);
		tabla.addElement(raya.clone());

		return sal;
	}  


	/**
	 * Formats x by truncation, not rounding: integer part, a point, then cifras digits taken one
	 * at a time by multiplying the remainder by 10. For -3.14159 and 2 digits: "-3.", then 1.4159
	 * gives "1", then 4.159 gives "4", so "-3.14". The sign is taken from x itself, so -0.5 prints
	 * as "-0.5" although its integer part is 0.
	 */
	public String toString(double x,int cifras){

		String n,s=new String();
		double t=Math.abs(x);
		int j=(int)t;

		if (x<0) {n="-";}
		else {n="";}
		s+=n+j+".";
		t-=j;

		for (int i=0;i<cifras;i++){
			t=Math.abs(10*t);
			// The 1e-6 nudge counts a product just below a whole number from binary rounding as
			// that number; the remainder may then be slightly negative, which the Math.abs on the
			// next pass turns positive.
			j=(int)(t+1e-6);
			s+=""+j;
			t-=j;
		}

		return s;
	}


	/**
	 * Writes numbers strictly between -1 and 1 in scaled form: x is multiplied by 10, 100, … until
	 * the product leaves (-1, 1), and the power used is appended as "E-k". For x = 0.05 the loop
	 * tries 0.5 and then 5, so k = 2 and the digits come from toString(5, cifras). Zero and values
	 * with |x| ≥ 1 skip the loop and get no suffix.
	 */
	public String toString2(double x,int cifras){
		double aux=0;int i=1;
		String aux2;
		aux=x;

		while(x!=0 && aux<1 && aux>-1){

			aux=x*Math.pow(10,i);
			i++;
		}
		if(i-1!=0){aux2=toString(aux,cifras)+"E-"+(i-1);}
		else{aux2=toString(aux,cifras);}

		return aux2;
	}

	/**
	 * Builds the analysis-of-variance report: regression and residual rows, a lack-of-fit split
	 * when HayLackOfFit finds replicated X with differing Y, and a total row. Date, title,
	 * variable names and case count go into val, which is returned; the rows are collected in
	 * tabla.
	 */
	public String getAnova(){

		String val="";
		if(error){val="Error en la entrada de variables.";return val;}

		// Lack of fit is what remains of the residual sum after pure error: SSLF = RSS - SSPE on n
		// - 2 - df2 degrees of freedom. With the SSPE example, n = 6 and df2 = 3 leave 1 degree of
		// freedom. SSPE runs twice here, once per element.
		double Pvalue3,sspe=SSPE()[0],df2=SSPE()[1],SSLF=getRSS()-sspe,MSLF=SSLF/(VAR_X.length-2-df2),MSPE=sspe/df2,F=MSLF/MSPE;
		
		// Model F is RegSS/MS with 1 and n - 2 degrees of freedom; its mean square equals RegSS
		// because the model has 1 degree of freedom.
		Pvalue3=1-Distributions.FSnedecorUnilatRight(1,n-2,getRegSS()/getMS());
		if(Pvalue3<0.0001){Pvalue3=0.0001;}
		
		val+=Misc.getDate()+"\n";
		val+="Regresión Lineal Simple. Análisis de la Varianza\n";
		val+="==================================================================================\n\n";
		val+=("Variable Respuesta:    "+nom_var2+"\n");
		val+=("Variable Explicativa:  "+nom_var1+"\n");
		val+=("Número de Casos:       "+VAR_X.length+"\n\n");

		val+=("Anova\n");

		Vector tabla=new Vector();
		Vector raya=new Vector();raya.addElement("-");

		Vector texto1=new Vector();
		texto1.addElement("Variabilidad ");
		texto1.addElement("Suma de \nCuadrados ");
		texto1.addElement("G.L. ");
		texto1.addElement("Cuadrado \nMedio ");
		texto1.addElement("F-valor ");
		texto1.addElement("p-valor ");
		tabla.addElement(texto1);tabla.addElement(raya.clone());

		Vector texto2=new Vector();
		texto2.addElement("Modelo ");
		texto2.addElement(Misc.toString(getRegSS(),4)+" ");
		texto2.addElement("1 ");
		texto2.addElement(Misc.toString(getRegSS(),4)+" ");
		texto2.addElement(Misc.toString(getRegSS()/getMS(),4)+" ");
		texto2.addElement(Misc.toString(Pvalue3,4)+" ");
		tabla.addElement(texto2);

		Vector texto3=new Vector();
		texto3.addElement("Residual ");
		texto3.addElement(Misc.toString(getRSS(),4)+" ");
		texto3.addElement((VAR_X.length-2)+" ");
		texto3.addElement(Misc.toString(getMS(),4)+" ");
		tabla.addElement(texto3);

		tabla.addElement(raya.clone());

		// Without replicated X the pure-error rows are omitted, although MSPE and F were already
		// computed above.
		if(HayLackOfFit()){
			
			// Lack-of-fit F = MSLF/MSPE on n - 2 - df2 and df2 degrees of freedom, both cast to
			// int for Distributions.FSnedecorUnilatRight.
			double Pvalue4=1-Distributions.FSnedecorUnilatRight((int)(n-2-df2),(int)df2,F);
			if(Pvalue4<0.0001){Pvalue4=0.0001;}
			
			Vector texto4=new Vector();
			texto4.addElement("   Falta de ajuste ");
			texto4.addElement(Misc.toString(SSLF,4)+" ");
			texto4.addElement((int)(VAR_X.length-2-df2)+" ");
			texto4.addElement(Misc.toString(MSLF,4)+" ");
			texto4.addElement(Misc.toString(F,4)+" ");
			texto4.addElement(Misc.toString(Pvalue4,4)+" ");
			tabla.addElement(texto4);

			Vector texto5=new Vector();
			texto5.addElement("   Error ");
			texto5.addElement(Misc.toString(sspe,4)+" ");
			texto5.addElement((int)df2+" ");
			texto5.addElement(Misc.toString(MSPE,4)+" ");
			tabla.addElement(texto5);
		}

		tabla.addElement(raya.clone());

		Vector texto6=new Vector();
		texto6.addElement("Total ");
		// Total sum of squares is RegSS + RSS on n - 1 degrees of freedom, which equals Syy for a
		// least-squares fit.
		texto6.addElement(Misc.toString(getRegSS()+getRSS(),4)+" ");
		texto6.addElement((VAR_X.length-1)+" ");
		tabla.addElement(texto6);

		return val;
	}


	/**
	 * Residuals are in the transformed scale; residuos stays all zero until this is called.
	 */
	public void ResidualsPlot()
	{   //  Calcula los residuos del modelo.

		double d2=0.0;

		for(int i=0;i<n;i++){

			d2= getA()+getB()*VAR_X[i];
			residuos[i]=VAR_Y[i]-d2;

		}

	}

	/**
	 * Prediction table for the X values in vectordata, given in the untransformed scale. Each
	 * element is turned into text and parsed as a double, so a non-numeric element throws
	 * NumberFormatException. Every row calls the four interval methods, each of which refits a
	 * LINEAR model on the transformed data.
	 */
	public String getPredictions(Vector vectordata){
		String val="";
		if(error){val="Error en la entrada de variables.";return val;}
		
		val+=(Misc.getDate()+"\n"+"Regresión Lineal Simple. Predicciones del Modelo\n"
				+"==================================================================================\n\n"
				+"Variable Respuesta:      "+nom_var2+"\n"
				+"Variable Explicativa:    "+nom_var1+"\n"
				+"Número de Casos:         "+VAR_X.length+"\n\n");

		Vector tabla=new Vector();
		Vector raya=new Vector();raya.addElement("-");

		Vector titulo=new Vector();
		titulo.addElement("X ");
		titulo.addElement("Predicción  ");
		titulo.addElement(("95.0% Límites \nInferior "));
		titulo.addElement("Predicción \nSuperior ");
		titulo.addElement("95.0% Límites \nInferior ");
		titulo.addElement("Confianza \nSuperior ");
		tabla.addElement(titulo);tabla.addElement(raya.clone());

		for (int i=0;i<vectordata.size();i++){

			Vector datos1=new Vector();

			double aux= new Double (vectordata.elementAt(i).toString()).doubleValue();

			// x and the prediction are shown with 2 digits, the bounds with 4.
			datos1.addElement(Misc.toString(aux,2)+" "); //x                                     
			datos1.addElement(Misc.toString(getValorEstimado(aux),2)+" ");   //Predicción 

			datos1.addElement(Misc.toString(getPredInf95(aux),4)+" "); //Predicción Inferior                                     
			datos1.addElement(Misc.toString(getPredSup95(aux),4)+" ");   //Predicción Superior 

			datos1.addElement(Misc.toString(getConfInf95(aux),4)+" "); //Confianza Inferior                                     
			datos1.addElement(Misc.toString(getConfSup95(aux),4)+" ");   //Confianza Superior 
			
			tabla.addElement(datos1);
		}
		tabla.addElement(raya.clone());

		return val;
	}

	/**
	 * Returns the half-width AStudT(0.975, n - 2)·getVarEstY(x4), not a bound; 0.975 with n - 2
	 * degrees of freedom is the factor behind the 95.0% columns.
	 */
	public double IntConfSup(double x4){

		double cs=0.0;

		double raiz2=Math.sqrt(1+(double)1/n+(Math.pow((x4-sumx/n),2))/Sxx);
		double m4= Distributions.AStudT(0.975,n-2)* getVarEstY(x4);
		cs=m4;


		return cs;
	}

	/**
	 * Computes the same half-width as IntConfSup.
	 */
	public double IntConfInf(double x2){

		double ci=0.0;

		double raiz1=Math.sqrt(1+(double)1/n+(Math.pow((x2-sumx/n),2))/Sxx);
		double m3= Distributions.AStudT(0.975,n-2)*getVarEstY(x2);
		ci=m3;


		return ci;
	}

	/**
	 * Half-width of the prediction interval for one new observation: t·se·√(1 + 1/n + (x -
	 * x̄)²/Sxx). The extra 1 under the root makes it wider than the confidence half-width at the
	 * same x.
	 */
	public double IntPredInf(double x3){

		double ps=0.0;

		double raiz=Math.sqrt(1+(double)1/n+(Math.pow((x3-sumx/n),2))/Sxx);
		double m1= Distributions.AStudT(0.975,n-2)*getEstandarError()*raiz;
		ps=m1;


		return ps;
	}

	/**
	 * Same value as IntPredInf.
	 */
	public double IntPredSup(double x1){

		double pi=0.0;

		double raiz1=Math.sqrt(1+(double)1/n+(Math.pow((x1-sumx/n),2))/Sxx);
		double m2= Distributions.AStudT(0.975,n-2)* getEstandarError()*raiz1;
		pi=m2;

		return pi;
	}

	/**
	 * Evaluates a + b·x directly whatever the option, skipping entries equal to -32768. Each row
	 * holds x, the prediction, both prediction bounds and the upper confidence bound.
	 */
	public String getPredictions(double[] datos,int no_vale_este_metodo){
		String val="";
		if(error){val="Error en la entrada de variables.";return val;}
		
		val+=(Misc.getDate()+"\n"+"Regresión Lineal Simple. Predicciones del Modelo\n"
				+"==================================================================================\n\n"
				+"Variable Respuesta:\t  \t"+nom_var2+"\n"
				+"Variable Explicativa:       \t"+nom_var1+"\n"
				+"Número de Casos:\t\t        "+VAR_X.length+"\n\n");

		Vector tabla=new Vector();
		Vector raya=new Vector();raya.addElement("-");

		Vector titulo=new Vector();
		titulo.addElement("X ");
		titulo.addElement("Predicción  ");
		titulo.addElement(("95.0% Límites \nInferior "));
		titulo.addElement("Predicción \nSuperior ");
		titulo.addElement("95.0% Límites \nInferior ");
		titulo.addElement("Confianza \nSuperior ");
		tabla.addElement(titulo);tabla.addElement(raya.clone());

		Vector datos1=new Vector();

		for (int i=0;i<datos.length;i++){

			if(datos[i]!=-32768){
				double raiz1=Math.sqrt(1+(double)1/n+(Math.pow((datos[i]-sumx/n),2))/Sxx);
				// Prediction limits computed inline with the linear formula and the constructor's
				// se.
				double m31= (getA()+getB()*datos[i])-Distributions.AStudT(0.975,n-2)*getEstandarError()*raiz1;
				double m32= getA()+getB()*datos[i]+Distributions.AStudT(0.975,n-2)*getEstandarError()*raiz1;


				datos1.addElement(Misc.toString(datos[i],2)+" "); //x                                     
				datos1.addElement(Misc.toString((getA()+getB()*datos[i]),2)+" ");   //Predicción 

				datos1.addElement(Misc.toString(m31,4)+" "); //Predicción Inferior                                     
				datos1.addElement(Misc.toString(m32,4)+" ");   //Predicción Superior 
				// Only the upper confidence bound is added, from getVarEstY.
				datos1.addElement(Misc.toString(getA()+getB()*datos[i]+Distributions.AStudT(0.975,n-2)*getVarEstY(datos[i]),4)+" ");
				// The row buffer is cloned before being cleared so each stored row keeps its own
				// values.
				tabla.addElement(datos1.clone());datos1.removeAllElements();
			}
		}
		tabla.addElement(raya.clone());

		return val;
	}  


	/**
	 * Fits every transform to the raw data and tabulates r², tracking the highest and lowest in
	 * maxR, minR, maxmodelo and minmodelo. Zero input is not flagged here; a log or reciprocal of
	 * zero feeds infinities or NaN into that model's r².
	 */
	public String getModelos(){

		String val="";
		if(error){val="Error en la entrada de variables.";return val;}

		double [] R_square=new double [12];
		String nombre[]=new String [12];

		for(int j=0;j<12;j++){
			// These locals shadow the fields of the same names, so the constructor's sums and fit
			// stay untouched; here sumxx holds Σx and sumxxx holds Σx², restarting at 0 for each
			// model.
			double sumxx=0.0,sumyy=0.0,sumxxx=0.0,sumyyy=0.0,sumxyy=0.0,Sxxx=0.0,Syyy=0.0,Sxyy=0.0,rr=0.0;
			double [] VAR_XX=new double [n],VAR_YY=new double [n];

			// j runs to 11 but only 0 to 9 have cases; for 10 and 11 both arrays stay all zero,
			// and the table below reads only the first ten entries.
			switch (j){

			case LINEAR:
				VAR_XX=varX;VAR_YY=varY;
				nombre[LINEAR]="Lineal";
				break;//   Lineal

			case EXPON:
				VAR_XX=varX;
				for (int i=0;i<n;i++){VAR_YY[i]=Math.log(varY[i]);}
				nombre[EXPON]="Exponencial";
				break;//   Exponencial

			case RECIP_Y:
				VAR_XX=varX;
				for (int i=0;i<n;i++){VAR_YY[i]=1/varY[i];}
				nombre[RECIP_Y]="Recíproco-Y";
				break;//   Recíproco-Y

			case RECIP_X:
				VAR_YY=varY;
				for (int i=0;i<n;i++){VAR_XX[i]=1/varX[i];}
				nombre[RECIP_X]="Recíproco-X";
				break;//   Recíproco-X

			case DOUBLE_REC:
				for (int i=0;i<n;i++)
				{VAR_XX[i]=1/varX[i];VAR_YY[i]=1/varY[i];}
				nombre[DOUBLE_REC]="Recíproca Doble ";
				break;// Doble Recíproca

			case LOG_X:
				VAR_YY=varY;
				for (int i=0;i<n;i++){VAR_XX[i]=Math.log(varX[i]);}
				nombre[LOG_X]="Logaritmo-X ";
				break;//  Logaritmo_X

			case MULT:
				for (int i=0;i<n;i++)
				{VAR_XX[i]=Math.log(varX[i]);VAR_YY[i]=Math.log(varY[i]);}
				nombre[MULT]="Multiplicativo";
				break;//Multiplicativo

			case SQUARE_ROOT_X:
				VAR_YY=varY;
				for (int i=0;i<n;i++){VAR_XX[i]=Math.sqrt(varX[i]);}
				nombre[SQUARE_ROOT_X]="Raíz Cuadrada-X";
				break;//Raíz Cuadrada_X

			case SQUARE_ROOT_Y:
				VAR_XX=varX;
				for (int i=0;i<n;i++){VAR_YY[i]=Math.sqrt(varY[i]);}
				nombre[SQUARE_ROOT_Y]="Raíz Cuadrada-Y";
				break;//Raíz Cuadrada_Y

			case S_CURVE:
				for (int i=0;i<n;i++){VAR_XX[i]=1/varX[i];VAR_YY[i]=Math.log(varY[i]);}
				nombre[S_CURVE]="Curva en S";
				break;//  Curva en S
			}

			for (int k=0;k<n;k++){

				sumxx+=VAR_XX[k];
				sumyy+=VAR_YY[k];
				sumxxx+=VAR_XX[k]*VAR_XX[k];
				sumyyy+=VAR_YY[k]*VAR_YY[k];
				sumxyy+=VAR_XX[k]*VAR_YY[k];        
			}

			Sxxx=sumxxx-sumxx*sumxx/n;
			Syyy=sumyyy-sumyy*sumyy/n; 
			Sxyy=sumxyy-sumxx*sumyy/n; 

			// r² for each model from the corrected sums, as in the constructor.
			rr=Sxyy/Math.sqrt(Sxxx*Syyy); 
			R_square[j]=Math.pow(rr,2);        

		}

		val+=Misc.getDate()+"\n";
		val+="Comparación de Modelos Transformados de Y = "+nom_var2+" con X = "+nom_var1+"\n";
		val+="===================================================================================\n\n";
		val+=("Número de Casos: "+n+"\n\n");


		Vector tabla=new Vector();
		Vector titulos=new Vector();
		titulos.addElement("Modelo ");
		titulos.addElement("r cuadrado ");
		tabla.addElement(titulos);

		Vector raya=new Vector();
		raya.addElement("-");
		tabla.addElement(raya);

		// Max and min start at the LINEAR entry; ties keep the earlier model because the
		// comparisons are strict.
		maxR=R_square[0];minR=R_square[0];
		maxmodelo=nombre[0];minmodelo=nombre[0];

		Vector text=new Vector();
		for(int l=0;l<10;l++){  
			text.addElement(nombre[l]);
			// r² is shown multiplied by 100.
			text.addElement(Misc.toString((R_square[l]*100),4));
			tabla.addElement(text.clone());text.removeAllElements();

			if(R_square[l]>maxR){maxR=R_square[l];maxmodelo=nombre[l];}
			if(R_square[l]<minR){minR=R_square[l];minmodelo=nombre[l];}
		}

		tabla.addElement(raya.clone());

		return val;
	}  

	/**
	 * Lower 95% prediction bound at an untransformed x. A LINEAR model refitted on VAR_X and VAR_Y
	 * gives the estimate and se in the transformed scale; x is transformed like X, the margin
	 * t·se·√(1 + 1/n + (x̃ - x̄)²/Sxx) is applied there, and the result goes back through the
	 * inverse Y transform. The refit happens on every call.
	 */
	public double getPredInf95(double x){

		double raiz1 =0.0;             
		double m31=0.0,nuevox=0.0,nuevoy=0.0;

		// reglin works on arrays that are already transformed, so its own option is LINEAR and
		// nothing is transformed twice.
		RegresionLineal reglin=new RegresionLineal(VAR_X,VAR_Y,nom_var1,nom_var2,0);

		switch (opcion){

		case LINEAR:
			nuevox=x;
			nuevoy=getValorEstimado(nuevox);
			raiz1=Math.sqrt(1+(double)1/n+(Math.pow((x-sumx/n),2))/Sxx);
			m31= getValorEstimado(x)-Distributions.AStudT(0.975,n-2)* getEstandarError()*raiz1;
			break;

		// exp is increasing, so subtracting before exponentiating keeps this the lower bound; an
		// estimate of 2 and a margin of 0.5 give exp(1.5) ≈ 4.48.
		case EXPON:
			nuevox=x;
			nuevoy=reglin.getValorEstimado(nuevox);
			raiz1=Math.sqrt(1+(double)1/n+(Math.pow((nuevox-reglin.sumx/n),2))/reglin.Sxx);
			m31= Distributions.AStudT(0.975,n-2)* reglin.getEstandarError()*raiz1;
			m31=nuevoy-m31;
			m31=Math.exp(m31);
			break;

		// 1/y reverses order, so the lower Y bound comes from the upper transformed bound: add the
		// margin, then invert. With estimate 0.5 and margin 0.1, 1/0.6 ≈ 1.67 lies below 1/0.5 =
		// 2.
		case RECIP_Y:
			nuevox=x;
			nuevoy=reglin.getValorEstimado(nuevox);
			raiz1=Math.sqrt(1+(double)1/n+(Math.pow((nuevox-reglin.sumx/n),2))/reglin.Sxx);
			m31= Distributions.AStudT(0.975,n-2)* reglin.getEstandarError()*raiz1;
			m31=nuevoy+m31;
			m31=1/m31;

			break;

		// Only X is transformed in this case, so the bound is already in the Y scale and needs no
		// back-transform.
		case RECIP_X:
			nuevox=1/x;
			nuevoy=reglin.getValorEstimado(nuevox);
			raiz1=Math.sqrt(1+(double)1/n+(Math.pow((nuevox-reglin.sumx/n),2))/reglin.Sxx);
			m31= Distributions.AStudT(0.975,n-2)* reglin.getEstandarError()*raiz1;
			m31=nuevoy-m31;

			break;

		case DOUBLE_REC:
			nuevox=1/x;
			nuevoy=reglin.getValorEstimado(nuevox);
			raiz1=Math.sqrt(1+(double)1/n+(Math.pow((nuevox-reglin.sumx/n),2))/reglin.Sxx);
			m31= Distributions.AStudT(0.975,n-2)* reglin.getEstandarError()*raiz1;
			m31=nuevoy+m31;
			m31=1/m31;

			break;

		case LOG_X:
			nuevox=Math.log(x);
			nuevoy=reglin.getValorEstimado(nuevox);
			raiz1=Math.sqrt(1+(double)1/n+(Math.pow((nuevox-reglin.sumx/n),2))/reglin.Sxx);
			m31= Distributions.AStudT(0.975,n-2)* reglin.getEstandarError()*raiz1;
			m31=nuevoy-m31;

			break;

		case MULT:
			nuevox=Math.log(x);
			nuevoy=reglin.getValorEstimado(nuevox);
			raiz1=Math.sqrt(1+(double)1/n+(Math.pow((nuevox-reglin.sumx/n),2))/reglin.Sxx);
			m31= Distributions.AStudT(0.975,n-2)* reglin.getEstandarError()*raiz1;
			m31=nuevoy-m31;
			m31=Math.exp(m31);

			break;

		case SQUARE_ROOT_X:
			nuevox=Math.sqrt(x);
			nuevoy=reglin.getValorEstimado(nuevox);
			raiz1=Math.sqrt(1+(double)1/n+(Math.pow((nuevox-reglin.sumx/n),2))/reglin.Sxx);
			m31= Distributions.AStudT(0.975,n-2)* reglin.getEstandarError()*raiz1;
			m31=nuevoy-m31;

			break;

		case SQUARE_ROOT_Y:
			nuevox=x;
			nuevoy=reglin.getValorEstimado(nuevox);
			raiz1=Math.sqrt(1+(double)1/n+(Math.pow((nuevox-reglin.sumx/n),2))/reglin.Sxx);
			m31= Distributions.AStudT(0.975,n-2)* reglin.getEstandarError()*raiz1;
			m31=nuevoy-m31;
			// Squaring maps the bound back from the √y scale.
			m31=Math.pow(m31,2);

			break;

		case S_CURVE:
			nuevox=1/x;
			nuevoy=reglin.getValorEstimado(nuevox);
			raiz1=Math.sqrt(1+(double)1/n+(Math.pow((nuevox-reglin.sumx/n),2))/reglin.Sxx);
			m31= Distributions.AStudT(0.975,n-2)* reglin.getEstandarError()*raiz1;
			m31=nuevoy-m31;
			m31=Math.exp(m31);

			break;
		}  

		return m31;
	}

	/**
	 * Upper prediction bound, mirroring getPredInf95: the margin is added in the transformed
	 * scale, except for RECIP_Y and DOUBLE_REC, where it is subtracted before inverting because
	 * 1/y reverses order.
	 */
	public double getPredSup95(double x){

		double raiz1 =0.0;
		double m32=0.0,nuevox=0.0,nuevoy=0.0;
		RegresionLineal reglin=new RegresionLineal(VAR_X,VAR_Y,nom_var1,nom_var2,0);

		switch (opcion){
		case LINEAR:
			nuevox=x;
			nuevoy=getValorEstimado(nuevox);
			raiz1=Math.sqrt(1+(double)1/n+(Math.pow((x-sumx/n),2))/Sxx);

			m32= getValorEstimado(x)+Distributions.AStudT(0.975,n-2)* getEstandarError()*raiz1;


			break;

		case EXPON:
			nuevox=x;
			nuevoy=reglin.getValorEstimado(nuevox);
			raiz1=Math.sqrt(1+(double)1/n+(Math.pow((nuevox-reglin.sumx/n),2))/reglin.Sxx);

			m32= Distributions.AStudT(0.975,n-2)* reglin.getEstandarError()*raiz1;
			m32=nuevoy+m32;
			m32=Math.exp(m32);


			break;

		case RECIP_Y:
			nuevox=x;
			nuevoy=reglin.getValorEstimado(nuevox);
			raiz1=Math.sqrt(1+(double)1/n+(Math.pow((nuevox-reglin.sumx/n),2))/reglin.Sxx);

			m32= Distributions.AStudT(0.975,n-2)* reglin.getEstandarError()*raiz1;
			m32=nuevoy-m32;
			m32=1/m32;

			break;

		case RECIP_X:
			nuevox=1/x;
			nuevoy=reglin.getValorEstimado(nuevox);
			raiz1=Math.sqrt(1+(double)1/n+(Math.pow((nuevox-reglin.sumx/n),2))/reglin.Sxx);

			m32= Distributions.AStudT(0.975,n-2)* reglin.getEstandarError()*raiz1;
			m32=nuevoy+m32;

			break;

		case DOUBLE_REC:
			nuevox=1/x;
			nuevoy=reglin.getValorEstimado(nuevox);
			raiz1=Math.sqrt(1+(double)1/n+(Math.pow((nuevox-reglin.sumx/n),2))/reglin.Sxx);

			m32= Distributions.AStudT(0.975,n-2)* reglin.getEstandarError()*raiz1;
			m32=nuevoy-m32;
			m32=1/m32;

			break;

		case LOG_X:
			nuevox=Math.log(x);
			nuevoy=reglin.getValorEstimado(nuevox);
			raiz1=Math.sqrt(1+(double)1/n+(Math.pow((nuevox-reglin.sumx/n),2))/reglin.Sxx);

			m32= Distributions.AStudT(0.975,n-2)* reglin.getEstandarError()*raiz1;
			m32=nuevoy+m32;

			break;  

		case MULT:
			nuevox=Math.log(x);
			nuevoy=reglin.getValorEstimado(nuevox);
			raiz1=Math.sqrt(1+(double)1/n+(Math.pow((nuevox-reglin.sumx/n),2))/reglin.Sxx);

			m32= Distributions.AStudT(0.975,n-2)* reglin.getEstandarError()*raiz1;
			m32=nuevoy+m32;
			m32=Math.exp(m32);

			break;

		case SQUARE_ROOT_X:
			nuevox=Math.sqrt(x);
			nuevoy=reglin.getValorEstimado(nuevox);
			raiz1=Math.sqrt(1+(double)1/n+(Math.pow((nuevox-reglin.sumx/n),2))/reglin.Sxx);

			m32= Distributions.AStudT(0.975,n-2)* reglin.getEstandarError()*raiz1;
			m32=nuevoy+m32;

			break;  

		case SQUARE_ROOT_Y:
			nuevox=x;
			nuevoy=reglin.getValorEstimado(nuevox);
			raiz1=Math.sqrt(1+(double)1/n+(Math.pow((nuevox-reglin.sumx/n),2))/reglin.Sxx);

			m32= Distributions.AStudT(0.975,n-2)* reglin.getEstandarError()*raiz1;
			m32=nuevoy+m32;
			m32=Math.pow(m32,2);

			break;  

		case S_CURVE:
			nuevox=1/x;
			nuevoy=reglin.getValorEstimado(nuevox);
			raiz1=Math.sqrt(1+(double)1/n+(Math.pow((nuevox-reglin.sumx/n),2))/reglin.Sxx);

			m32= Distributions.AStudT(0.975,n-2)* reglin.getEstandarError()*raiz1;
			m32=nuevoy+m32;
			m32=Math.exp(m32);

			break;          

		}  
		return m32;
	}  


	/**
	 * Lower 95% bound for the mean response at x, built like getPredInf95 but with the margin
	 * t·reglin.getVarEstY, which has no leading 1 under the root and so is narrower.
	 */
	public double getConfInf95(double x){

		double conf_inf=0.0,nuevox=0.0,nuevoy=0.0;
		// reglin uses option LINEAR on this VAR_X, so its standard error is in the transformed
		// scale.
		RegresionLineal reglin=new RegresionLineal(VAR_X,VAR_Y,nom_var1,nom_var2,0);

		switch (opcion){

		case LINEAR:
			nuevox=x;
			nuevoy=getValorEstimado(nuevox);
			conf_inf = Distributions.AStudT(0.975,n-2)* getVarEstY(nuevox);
			conf_inf=nuevoy-conf_inf;
			break;

		case EXPON:
			nuevox=x;
			nuevoy=reglin.getValorEstimado(nuevox);
			conf_inf = Distributions.AStudT(0.975,n-2)* reglin.getVarEstY(nuevox);
			conf_inf=nuevoy-conf_inf;
			conf_inf=Math.exp(conf_inf);
			break;

		// Adding before taking 1/… gives the lower Y bound, as in the prediction methods.
		case RECIP_Y:
			nuevox=x;
			nuevoy=reglin.getValorEstimado(nuevox);
			conf_inf = Distributions.AStudT(0.975,n-2)* reglin.getVarEstY(nuevox);
			conf_inf=nuevoy+conf_inf;
			conf_inf=1/conf_inf;
			break;

		case RECIP_X:
			nuevox=1/x;
			nuevoy=reglin.getValorEstimado(nuevox);
			conf_inf = Distributions.AStudT(0.975,n-2)* reglin.getVarEstY(nuevox);
			conf_inf=nuevoy-conf_inf;
			break;

		case DOUBLE_REC:
			nuevox=1/x;
			nuevoy=reglin.getValorEstimado(nuevox);
			conf_inf = Distributions.AStudT(0.975,n-2)* reglin.getVarEstY(nuevox);
			conf_inf=nuevoy+conf_inf;
			conf_inf=1/conf_inf;
			break;

		case LOG_X:
			nuevox=Math.log(x);
			nuevoy=reglin.getValorEstimado(nuevox);
			conf_inf = Distributions.AStudT(0.975,n-2)* reglin.getVarEstY(nuevox);
			conf_inf=nuevoy-conf_inf;
			break;

		case MULT:
			nuevox=Math.log(x);
			nuevoy=reglin.getValorEstimado(nuevox);
			conf_inf = Distributions.AStudT(0.975,n-2)* reglin.getVarEstY(nuevox);
			conf_inf=nuevoy-conf_inf;
			conf_inf=Math.exp(conf_inf);
			break;

		case SQUARE_ROOT_X:
			nuevox=Math.sqrt(x);
			nuevoy=reglin.getValorEstimado(nuevox);
			conf_inf = Distributions.AStudT(0.975,n-2)* reglin.getVarEstY(nuevox);
			conf_inf=nuevoy-conf_inf;
			break;

		case SQUARE_ROOT_Y:
			nuevox=x;
			nuevoy=reglin.getValorEstimado(nuevox);
			conf_inf = Distributions.AStudT(0.975,n-2)* reglin.getVarEstY(nuevox);
			conf_inf=nuevoy-conf_inf;
			conf_inf=Math.pow(conf_inf,2);
			break;

		case S_CURVE:
			nuevox=1/x;
			nuevoy=reglin.getValorEstimado(nuevox);
			conf_inf = Distributions.AStudT(0.975,n-2)* reglin.getVarEstY(nuevox);
			conf_inf=nuevoy-conf_inf;
			conf_inf=Math.exp(conf_inf);
			break;

		}  
		return conf_inf;
	}  


	/**
	 * Upper bound for the mean response at x; the signs mirror getConfInf95, with RECIP_Y and
	 * DOUBLE_REC subtracting before inverting.
	 */
	public double getConfSup95(double x){

		double conf_sup=0.0,nuevox=0.0,nuevoy=0.0;
		RegresionLineal reglin=new RegresionLineal(VAR_X,VAR_Y,nom_var1,nom_var2,0);

		switch (opcion){

		case LINEAR:
			nuevox=x;
			nuevoy=getValorEstimado(nuevox);
			conf_sup = Distributions.AStudT(0.975,n-2)* getVarEstY(nuevox);
			conf_sup=nuevoy+conf_sup;
			break;

		case EXPON:
			nuevox=x;
			nuevoy=reglin.getValorEstimado(nuevox);
			conf_sup = Distributions.AStudT(0.975,n-2)* reglin.getVarEstY(nuevox);
			conf_sup=nuevoy+conf_sup;
			conf_sup=Math.exp(conf_sup);
			break;

		case RECIP_Y:
			nuevox=x;
			nuevoy=reglin.getValorEstimado(nuevox);
			conf_sup = Distributions.AStudT(0.975,n-2)* reglin.getVarEstY(nuevox);
			conf_sup=nuevoy-conf_sup;
			conf_sup=1/conf_sup;
			break;

		case RECIP_X:
			nuevox=1/x;
			nuevoy=reglin.getValorEstimado(nuevox);
			conf_sup = Distributions.AStudT(0.975,n-2)* reglin.getVarEstY(nuevox);
			conf_sup=nuevoy+conf_sup;
			break;

		case DOUBLE_REC:
			nuevox=1/x;
			nuevoy=reglin.getValorEstimado(nuevox);
			conf_sup = Distributions.AStudT(0.975,n-2)* reglin.getVarEstY(nuevox);
			conf_sup=nuevoy-conf_sup;
			conf_sup=1/conf_sup;
			break;

		case LOG_X:
			nuevox=Math.log(x);
			nuevoy=reglin.getValorEstimado(nuevox);
			conf_sup = Distributions.AStudT(0.975,n-2)* reglin.getVarEstY(nuevox);
			conf_sup=nuevoy+conf_sup;
			break;

		case MULT:
			nuevox=Math.log(x);
			nuevoy=reglin.getValorEstimado(nuevox);
			conf_sup = Distributions.AStudT(0.975,n-2)* reglin.getVarEstY(nuevox);
			conf_sup=nuevoy+conf_sup;
			conf_sup=Math.exp(conf_sup);
			break;

		case SQUARE_ROOT_X:
			nuevox=Math.sqrt(x);
			nuevoy=reglin.getValorEstimado(nuevox);
			conf_sup = Distributions.AStudT(0.975,n-2)* reglin.getVarEstY(nuevox);
			conf_sup=nuevoy+conf_sup;
			break;

		case SQUARE_ROOT_Y:
			nuevox=x;
			nuevoy=reglin.getValorEstimado(nuevox);
			conf_sup = Distributions.AStudT(0.975,n-2)* reglin.getVarEstY(nuevox);
			conf_sup=nuevoy+conf_sup;
			conf_sup=Math.pow(conf_sup,2);
			break;

		case S_CURVE:
			nuevox=1/x;
			nuevoy=reglin.getValorEstimado(nuevox);
			conf_sup = Distributions.AStudT(0.975,n-2)* reglin.getVarEstY(nuevox);
			conf_sup=nuevoy+conf_sup;
			conf_sup=Math.exp(conf_sup);
			break;

		}  
		return conf_sup;
	}  
}
