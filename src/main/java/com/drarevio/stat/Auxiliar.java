/*
 * Static helpers for the statistics code: set-like operations on String arrays, a log-factorial, a
 * dd/mm/yyyy date string, fixed-decimal number formatting and insertion sorts, one of which also
 * reports the resulting permutation.
 */
package com.drarevio.stat;

import java.util.Calendar;

public class Auxiliar {
	
		
	/**
	 * Only two-element arrays can match, and they compare as an unordered pair, so {a,b} equals
	 * {b,a}.
	 */
	public static boolean getSonIguales(String[] val1, String[] val2) {
		return val1.length==2 && val2.length==2 && ((val1[0].equals(val2[0]) && val1[1].equals(val2[1])) || (val1[0].equals(val2[1]) && val1[1].equals(val2[0])));
	}
	
	/**
	 * Each insert copies the whole array into one that is one slot longer.
	 */
	public static String [] setInsertarCualidad(String[] cualidades, String valor)
	{
		String[] c = new String[cualidades.length + 1];

		for (int i=0; i<cualidades.length; i++)
			c[i] = cualidades[i];
			
		c[cualidades.length] = valor;
	
		return c;
	}
	
	
	public static boolean getEstaCualidad(String[] cualidades, String valor) {
		boolean esta = false;
	
		for (int i=0; i<cualidades.length && !esta; i++)
			if (valor.equals(cualidades[i]))
				esta = true;
		
		return esta;
	}
	
	
	
	/**
	 * Distinct non-empty values are kept in first-seen order; if every entry is empty, the result
	 * is a one-element array holding null.
	 */
	public static String[] getValoresDistintos(String[] vector)	{
		boolean encontrado = false;
		String[] cualidades = new String[1];
		int i;
	
		for (i=0; i<vector.length && !encontrado; i++)
			if (!"".equals(vector[i])) {
				cualidades[0] = vector[i];
				encontrado = true;
			}
					
		for (i=0; i<vector.length; i++)
			if (!"".equals(vector[i]) && !Auxiliar.getEstaCualidad(cualidades,vector[i]))
				cualidades = Auxiliar.setInsertarCualidad(cualidades,vector[i]);
		
		return cualidades;
	}
	

	/**
	 * The log of f! is the sum of ln i, so f=3 gives ln 6 ≈ 1.7918; a negative f skips the loop
	 * and gives 0.
	 */
	public static double fact(int f)
	   {// Returns the logarithm of f!, or -1 when f is zero.
		double result=0;
		
		if (f==0)
			return -1;
		else {
		   for (int i=1; i<=f; i++)
			   result +=Math.log(i);  	
		}
		return result;
	}

	public static double getdoublefromString(String s)
	{return new Double(s).doubleValue();
	}
	
	
	

	public static String getDate()
	{String fecha="";

	Calendar cal = Calendar.getInstance();
	String dia="".concat(String.valueOf(cal.get(Calendar.DAY_OF_MONTH) < 10 ? "0".concat(String.valueOf(cal.get(Calendar.DAY_OF_MONTH))) : "".concat(String.valueOf(cal.get(Calendar.DAY_OF_MONTH)))));
	// Calendar.MONTH is zero-based, hence the +1 before padding to two digits.
	String mes="".concat(String.valueOf(cal.get(Calendar.MONTH)+1 < 10 ? (new StringBuffer("0")).append(cal.get(Calendar.MONTH)+1) : (new StringBuffer("")).append(cal.get(Calendar.MONTH)+1)));
	String anio="".concat( String.valueOf(cal.get(Calendar.YEAR)));
	fecha=fecha.concat(String.valueOf((new StringBuffer("")).append(dia).append("/").append(mes).append("/").append(anio)));
	
	return fecha;
	}
	
		
	public static String toString(double x,int decimales)
	   {double aux=0;
	   int i=1;
	   aux=x;
	   // Small magnitudes are scaled by powers of ten until they reach 10^-decimales, and the
	   // number of steps becomes the "E-" suffix; 0.0034 with 2 decimals scales once to 0.034,
	   // which gives "0.03E-1".
	   while (  (aux<1*Math.pow(10,0-decimales))  &&   (aux>-1*Math.pow(10,0-decimales))   &&  (aux!=0) )
	   {aux=x*Math.pow(10,i);
	   i=i+1;
	   }
	   // Adding half a unit of the last kept digit before truncating rounds half away from zero,
	   // so 3.14159 with 2 decimals becomes 3.14659 and prints "3.14".
	   if (x>0)
	     aux+=5*Math.pow(10,0-(decimales+1));
	    else
	      if (x<0)
	        aux-=5*Math.pow(10,0-(decimales+1));
	   
	   String aux2;
	   if (i-1!=0)
	   aux2=(new StringBuffer(String.valueOf(toStringAux(aux,decimales)))).append("E-").append(i-1).toString();
	   else
	   aux2=toStringAux(aux,decimales);
	   
	   
	   return aux2;
		}

	   /**
	    * Digits are truncated, not rounded: the integer part with a sign, then one digit per
	    * multiplication by ten.
	    */
	   public static String toStringAux(double value, int digits)
	   	{String  n  = "";
		String  s  = new String();  
		double  t  = 0;  
		int j=0;
		t = Math.abs(value);
		
		
			 j = (int) t;
		if(value < 0)
			n = "-";	 
		s = (new StringBuffer(String.valueOf(s))).append(n).append(j).append(".").toString();
		t -= j;
		  for(int i =  0; i < digits; i++)
		  { t =  Math.abs(10 * t);
		    j =  (int) t;
		    s =  (new StringBuffer(String.valueOf(s))).append("").append(j).toString();
		    t -= j;  
		  }  
		return s;
	   }
	   

	public static void setOrdenar(double[] arr) 
	{
	     for (int j = 1; j < arr.length; j++) 
		 {
	         double a = arr[j];
	         int i;
	         // Strict > keeps equal values in their original order.
	         for (i = j - 1; (i >= 0) && (arr[i] > a); i--) 
			 {
	             arr[i + 1] = arr[i];
	         }
	         arr[i + 1] = a;
	     }
	}
	
	/**
	 * On return orden[k] is the original index of the value now at k; {3,1,2} becomes {1,2,3} with
	 * orden {1,2,0}, and orden must be at least as long as arr.
	 */
	public static void setOrdenar(double[] arr, int[] orden) 
	{
		int i, j;
		
		for (j=0;j<arr.length;j++) orden[j]=j;
		
		for (j = 1; j < arr.length; j++) {
		
				double a = arr[j];
				
				for (i = j - 1; (i >= 0) && (arr[i] > a); i--) {
					arr[i + 1] = arr[i];
					int ord = orden[i];
					orden[i] = orden[i+1];
					orden[i+1] = ord;					
				}
				arr[i + 1] = a;
				// The moved element came from position j, so its original index is written where
				// it lands.
				orden[i+1] = j;
		}
	}
	
		
}
