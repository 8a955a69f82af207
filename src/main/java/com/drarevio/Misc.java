package com.drarevio;

import com.drarevio.stat.Statistics;
import com.drarevio.ui.ExampleFileFilter;
import com.drarevio.ui.MainFrame;
import com.drarevio.ui.myPageFromBook;

import java.awt.Font;
import java.awt.Image;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;
import java.io.File;
import java.util.Calendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JFileChooser;

import jclass.chart.JCChart;
import jclass.chart.JCChartComponent;

/**
 *
 * <p>Title: Misc</p>
 * <p>Description: Funciones varias que se utilizan en los distintos paquetes de la aplicacion,
 * y que no pueden estar en ningun paquete concreto.</p>
 */
public class Misc {
    
    /**
     * Devuelve una fuente por defecto.
     */
    public static Font getDefaultFont()
	{
		return new Font("Courier",Font.BOLD,12);
	}
    
    /**
     * Funcion que obtiene la fecha actual. Coloca el formato Dia/Mes/Año Horas:Minutos
     * @return Fecha actual.
     */
     public static String getDate()
     {
         java.util.Calendar rightNow = java.util.Calendar.getInstance();

         // Day, month, hour and minute are padded to two digits, in 24-hour time, giving
         // dd/MM/yyyy HH:mm.
         String dia = rightNow.get(rightNow.DATE) < 10?"0".concat(String.valueOf(rightNow.get(rightNow.DATE))):
                  String.valueOf(rightNow.get(rightNow.DATE));

         // Calendar.MONTH counts from 0, hence the +1.
         String mes = rightNow.get(rightNow.MONTH) + 1 < 10?String.valueOf(new StringBuffer("0").append(rightNow.get(rightNow.MONTH) + 1)):
                  String.valueOf(new StringBuffer("").append(rightNow.get(rightNow.MONTH) + 1));

         String anyo = String.valueOf(rightNow.get(rightNow.YEAR));

         String hora = rightNow.get(rightNow.HOUR_OF_DAY) < 10?"0".concat(String.valueOf(rightNow.get(rightNow.HOUR_OF_DAY))):
                  String.valueOf(rightNow.get(rightNow.HOUR_OF_DAY));

         String minutos = rightNow.get(rightNow.MINUTE) < 10?"0".concat(String.valueOf(rightNow.get(rightNow.MINUTE))):
                  String.valueOf(rightNow.get(rightNow.MINUTE));

         return String.valueOf(new StringBuffer("").append(dia).append("/").append(mes).append("/").append(anyo).
                  append(" ").append(hora).append(":").append(minutos));

     }
       
       
       /**
        * Convierte un double 'value' con 'digits' decimales en una cadena de caracteres.
        * 
        * @param value Valor de tipo 'double' para convertir a cadena de caracteres.
        * @param digits Numero de digitos decimales.
        * 
        * @return Cadena de caracteres representando el valor de 'value' truncado
        * 		segun 'digits'.
        */
       public static String toString2(double value,int digits) {
	   String n = "";
	   String s=new String();
	   double t=Math.abs(value);
	   int j=(int)t;
	   
	   if(value<0)
	       n="-";
	   
	   // The integer part is taken from |value| and the sign is written separately, so -0.5 keeps
	   // its "-". For example, toString2(-3.14159,2) gives "-3.14". With 0 digits the result ends
	   // in a bare ".".
	   s+=n+j+".";
	   
	   t-=j;
	   for(int i=0;i<digits;i++) {
	       t=Math.abs(10*t);
	       j=(int)t;
	       s+=(""+j);
	       t-=j;
	   }
	   
	   return s;
       }
       
       /**
        * Convierte un double 'x' con 'decimales' decimales en una cadena de caracteres.
        * 
        * @param x Valor de tipo 'double' para convertir a cadena de caracteres.
        * @param decimales Numero de digitos decimales.
        * 
        * @return Cadena de caracteres representando el valor de 'x' redondeado
        * 		segun 'decimales'.
        */
       public static String toString(double x,int decimales) {
	   double aux=0;
	   int i=1;
	   aux=x;
	   String strAux=null;
	   int posPoint=0;
	   
	   // With no decimals the result is the rounded long, with no decimal point.
	   if(decimales==0) {
	       return ""+Math.round(x);
	   }
	   
	   //parche por si el valor es Infinito
	   if(Math.abs(x)==Double.POSITIVE_INFINITY) {
	       if(x>0) {
		   x=Double.MAX_VALUE;
	       }
	       else {
		   x=-Double.MAX_VALUE;
	       }
	   }
	   
	   //si x esta en notacion exponencial con exponente positivo se recorta la mantisa
	   String strValuex=Double.toString(x);
	   int posE=strValuex.indexOf('E');
	   // Double.toString switches to E notation from 10^7 upward. The mantissa is cut to
	   // 'decimales' digits after the point and the exponent is appended unchanged. For example,
	   // "1.2345678E7" with 2 decimals gives "1.23E7".
	   if(posE!=-1 && strValuex.length()>posE+1 && strValuex.charAt(posE+1)!='-') {
	       posPoint=strValuex.indexOf('.');
	       strAux=strValuex.substring(0,Math.min(posPoint+1+decimales,posE));
	       strAux=strAux.concat(strValuex.substring(posE,strValuex.length()));
	       return strAux;
	   }
	   
	   // Values smaller in magnitude than 10^-decimales are scaled up by powers of ten until they
	   // reach that threshold, and i-1 counts the shifts that are printed as "E-n". For example,
	   // 0.0012 with 2 decimals stops at 0.012 with i=2, giving the suffix "E-1".
	   while((aux<(1*Math.pow(10,0-decimales)))&&(aux>(-1*Math.pow(10,0-decimales)))&&(aux!=0)) {
	       aux=x*Math.pow(10,i);
	       i++;
	    }
	   
	   // toString2 truncates, so adding half a unit in the last kept place (away from zero) gives
	   // rounding. For example, 1.236 with 2 decimals becomes 1.241 and prints "1.24".
	   if(x>0)    
	       aux+=5*Math.pow(10,0-(decimales+1));
	   else
	       if(x<0)
		   aux-=5*Math.pow(10,0-(decimales+1));
	   
	   String aux2="";
	   
	   if((i-1)!=0)
	       aux2+=toString2(aux,decimales)+"E-"+(i-1);
	   else
	       aux2+=toString2(aux,decimales);

	   return aux2;
	   
       }

       /**
        * Devuelve true si 's1' es una cadena de caracteres que representa un double.
        * 
        * @param s1 Cadena de caracteres a analizar.
        * 
        * @return Es un double.
        */
       public static boolean isNumber(String s1) {
		   boolean boolIsNumber=true;
		   try {
			   double dblTest=new Double(s1).doubleValue();
			   // "NaN" parses as a double but is rejected here. Infinity is accepted. A null or
			   // unparsable string ends up in the catch and gives false.
			   if (Double.isNaN(dblTest)) boolIsNumber=false;
		   } catch (Exception ex) {
			boolIsNumber=false;
		   }
		   return boolIsNumber;
       }
       
       /**
        * Inserta en la primera posicion vacia del vector de cualidades un 
        * nuevo valor.
        * 
        * @param cualidades Array de valores de cualidades.
        * @param valor Nuevo valor para añadir.
        * 
        * @return Array de cualidades con el nuevo valor.
        */
       public static String[] setInsertarCualidad(String[] cualidades, String valor) {
	   // A new array one longer is always returned, with valor at the end. The input array is left
	   // unchanged.
	   String[] c=new String[cualidades.length+1];
	   
	   for(int i=0;i<cualidades.length;i++) {
	       c[i]=cualidades[i];
	   }
	   
	   c[cualidades.length]=valor;
	   
	   return c;
       }
       
       /**
        * Inserta en la primera posicion vacia del vector de doubles un 
        * nuevo valor.
        * 
        * @param cualidades Array de valores.
        * @param valor Nuevo valor para añadir.
        * 
        * @return Array de doubles con el nuevo valor.
        */
       public static double[] setInsertarDouble(double[] cualidades, double valor) {
	   double[] c=new double[cualidades.length+1];
	   
	   for(int i=0;i<cualidades.length;i++) {
	       c[i]=cualidades[i];
	   }
	   
	   c[cualidades.length]=valor;
	   
	   return c;
       }
       
       /**
        * Inserta en la primera posicion vacia del array de doubles bidimensional
        * dos valores (x e y).
        * 
        * @param array Array bidimensional de doubles a cambiar.
        * @param x Valor para la primera componente.
        * @param y Valor para la segunda componente.
        * 
        * @return Array bidimensional con los nuevos valores.
        */
       public static double[][] setInsertarDouble(double[][] array,double x, double y) {
	   // array must have exactly two rows, and array[1] must be at least as long as array[0].
	   double[][] c=new double[2][array[0].length+1];
	   
	   for(int i=0;i<array[0].length;i++) {
	       c[0][i]=array[0][i];
	       c[1][i]=array[1][i];
	   }
	   
	   c[0][array[0].length]=x;
	   c[1][array[0].length]=y;
	   
	   return c;
       }
       
       /**
        * Devuelve true si el valor esta en el array.
        *
        * @param cualidades Array donde mirar para saber si esta el valor.
        * @param valor Valor a buscar.
        * 
        * @return Esta el valor en el array.
        */
       public static boolean getEstaCualidad(String[] cualidades,String valor) {
	   boolean esta=false;
	   
	   for(int i=0;i<cualidades.length && !esta;i++) {
	       // valor must not be null. Null elements in cualidades never match.
	       if(valor.equals(cualidades[i])) {
		   esta=true;
	       }
	   }
	   
	   return esta;
       }
       
       /**
        * Obtiene los valores distintos de un conjunto vector de valores de cualidades.
        * 
        * @param vector Conjunto vector de valores donde se buscan valores distintos.
        * 
        * @return Vector que contiene los valores distintos encontrados.
        */
       public static String[] getValoresDistintos(String[] vector) {
	boolean encontrado=false;
	String[] cualidades=new String[1];
	
	//inicializamos la lista de valores con el primero que encontremos distinto de ""
	int i;
	// If vector is empty or every entry is "", the result is a one-element array holding null.
	// Values keep their order of first appearance, and entries must not be null.
	for(i=0;i<vector.length&&!encontrado;i++) {
	    if(!"".equals(vector[i])) {
		cualidades[0]=vector[i];
		encontrado=true;
	    }
	}
	
	for(i=0;i<vector.length;i++) {
	    if(!"".equals(vector[i]) && !getEstaCualidad(cualidades,vector[i])) {
		cualidades=setInsertarCualidad(cualidades,vector[i]);
	    }
	}
	
	return cualidades;
       }
       
       /**
        * Devuelve la media de los valores de un vector para cada valor distinto
        * de un eje de datos.
        * 
        * @param datosX Eje de datos X de una grafica.
        * @param datosY Eje de datos Y de una grafica.
        * @param valores Vector de valores distintos del eje datosX.
        * @param medias Conjunto de doubles que se rellena con las medias correspondientes 
        * 			al vector de datosX para cada valor del vector valores.
        */
       public static void getMediasDistintas(String[] datosX,double[] datosY,String[] valores,double[] medias) {
	   // medias must be at least as long as valores. A value with no match in datosX divides 0 by
	   // 0 and gives NaN.
	   int[] contador=new int[valores.length];
	   
	   for(int i=0;i<valores.length;i++) {
	       medias[i]=0;
	       contador[i]=0;
	       for(int j=0;j<datosX.length;j++) {
		   if(valores[i].equals(datosX[j])) {
		       medias[i]+=datosY[j];
		       contador[i]++;
		   }
	       }
	   }
	   
	   for(int i=0;i<valores.length;i++) {
	       medias[i]/=contador[i];
	   }
	   
       }
       
       /**
        * Obtiene el valor máximo de un array de doubles.
        * 
        * @param vector Vector de valores.
        * 
        * @return Valor maximo del vector.
        */
	public static double get_max(double[] vector) {
		int longitud,i;
		double maxaux;
		longitud=vector.length;
		// An empty array throws here. A NaN in any position after the first is never chosen.
		maxaux=vector[0];
		for(i=1;i<longitud;i++) {
			if(vector[i]>maxaux) maxaux=vector[i];
		}
		return maxaux;
	}
	
	/**
        * Obtiene el valor minimo un array de doubles.
        * 
        * @param vector Vector de valores.
        * 
        * @return Valor minimo del vector.
        */
	public static double get_min(double[] vector) {
		int longitud,i;
		double minaux;
		longitud=vector.length;
		minaux=vector[0];
		for(i=1;i<longitud;i++) {
			if(vector[i]<minaux) minaux=vector[i];
		}
		return minaux;
	}

	/**
        * Obtiene el valor máximo de un array bidimensional de doubles.
        * 
        * @param vector Vector de valores.
        * 
        * @return Valor maximo del vector.
        */	
	public static double get_max(double[][] vector) {
		int i,j;
		double maxaux;
		maxaux=vector[0][0];
		for(i=0;i<vector.length;i++) for(j=0;j<vector[0].length;j++) {
			if(vector[i][j]>maxaux) maxaux=vector[i][j];
		}
		return maxaux;
	}
	
	/**
        * Obtiene el valor minimo de un array bidimensional de doubles.
        * 
        * @param vector Vector de valores.
        * 
        * @return Valor minimo del vector.
        */
	public static double get_min(double[][] vector) {
		int i,j;
		double minaux;
		minaux=vector[0][0];
		for(i=0;i<vector.length;i++) for(j=0;j<vector[0].length;j++) {
			if(vector[i][j]<minaux) minaux=vector[i][j];
		}
		return minaux;
	}
	
	
	/**
        * Devulve la cadena que representa un double.
        * 
        * @param d Double a convertir.
        * 
        * @return Cadena que representa el valor del double.
        */
	public static String getStringFrom_double(double d)
	{
		return new Double(d).toString(); 
	}

	/**
        * Devulve la cadena que representa un entero.
        * 
        * @param d Entero a convertir.
        * 
        * @return Cadena que representa el valor del entero.
        */
	public static String getStringFrom_int(int d)
	{
		return new Integer(d).toString(); 
	}

        /**
        * Devulve el double de una cadena.
        * 
        * @param s Cadena que se desea convertir.
        * 
        * @return Double correspondiente con la cadena.
        */
	public static double get_doublefromString(String s)
	{
		return new Double(s).doubleValue();
	}
        
        /**
         * Guarda una grafica en formato BMP.
         * 
         * @param g Grafica a guardar.
         */
        public static void saveGraphic(JCChartComponent g)
	{
		
		String strLastWorkingDirectory=MainFrame.strLastWorkingDirectory;
		
		JFileChooser file2= new JFileChooser(strLastWorkingDirectory);
		ExampleFileFilter filter = new ExampleFileFilter();
		String fichero;
		
		filter.addExtension("bmp");
		filter.setDescription("Imágenes BMP");
		file2.setFileFilter(filter);
		file2.setDialogType(JFileChooser.SAVE_DIALOG);

		fichero="";
		
		int returnVal = file2.showSaveDialog(g); 
		
		if(returnVal==JFileChooser.APPROVE_OPTION)
		{
		 strLastWorkingDirectory=file2.getCurrentDirectory().getPath();
		 MainFrame.strLastWorkingDirectory=strLastWorkingDirectory;
		
		 // ".bmp" is appended unless the name already contains it after the first character. The
		 // directory is remembered before writing, and a cancelled dialog changes nothing.
		 if(file2.getSelectedFile().getName().indexOf(".bmp")>0) fichero=file2.getCurrentDirectory().getPath()+"/"+file2.getSelectedFile().getName();
		 else fichero=file2.getCurrentDirectory().getPath()+"/"+file2.getSelectedFile().getName()+".bmp";

		 // g must be a JCChart; any other component fails the cast.
		 Image img=((jclass.chart.JCChart)g).snapshot();
		 new BMPEncoder().saveBitmap(fichero,img,img.getWidth(null),img.getHeight(null));
		
		}
	}
        
        /**
         * Obtiene los cuartiles de una conjunto de datos.
         * 
         * @param datos Datos a analizar.
         * 
         * @return Conjunto de los cinco cuartiles.
         */
        public static double[] getCuartiles(double[] datos) {
	    double q25=0;
	    double mediana50=0;
	    double q75=0;
	    double inf=0;
	    double sup=0;
	    double[] cuart=new double[5];
	    int i;
	    
	    //calculamos la mediana
	    if(datos.length%2==0) {
		i=datos.length/2-1;
		mediana50=(datos[i]+datos[i+1])/2;
	    }
	    else {
		i=datos.length/2-1;
		mediana50=datos[i+1];
	    }
	    
	    
	    //calculamos los cuartiles
	    if(datos.length>3) {
		//calculamos Q1
		q25=(1+datos.length)*0.25;
		double parte=q25-(int)q25;
		i=(int)q25;
		i--;
		q25=(datos[i]*(1-parte)+datos[i+1]*parte);
		
		//calculamos Q3
		q75=(1+datos.length)*0.75;
		parte=q75-(int)q75;
		i=(int)q75;
		i--;
		q75=(datos[i]*(1-parte)+datos[i+1]*parte);
		
		
		// The fences lie 1.5 interquartile ranges beyond Q1 and Q3. The result layout is [lower
		// fence, Q1, median, Q3, upper fence].
		inf=q25-1.5*(q75-q25);
		sup=q75+1.5*(q75-q25);
		cuart[0]=inf;
		cuart[1]=q25;
		cuart[2]=mediana50;
		cuart[3]=q75;
		cuart[4]=sup;
		
	    }
	    else {
		// With three values or fewer, the min and max stand in for both the fences and the
		// quartiles.
		cuart[0]=get_min(datos);
		cuart[1]=get_min(datos);
		cuart[2]=mediana50;
		cuart[3]=get_max(datos);
		cuart[4]=get_max(datos);
	    }
	    
	    return cuart;
	}
	
	/**
         * Obtiene los valores atipicos de una conjunto de datos.
         * 
         * @param datos Datos a analizar.
         * @param cuart Cuartiles para ese conjunto de datos.
         * @param longitud Numero de posiciones del array de datos atipicos.
         * 
         * @return Datos atipicos, seguidos de la media de los datos.
         */
	public static double[][] getDatosAtipicos(double[] datos,double[] cuart,int longitud) {
	    int j=0;
	    // longitud must be at least the number of outliers plus one, because the mean is stored in
	    // the column after the last outlier. Each used column has 1 in row 1; unused columns stay
	    // 0.
	    double[][] atipicos=new double[2][longitud];
	    
	    int i;
	    for(i=0;i<datos.length;i++) {
		if(datos[i]<cuart[0] || datos[i]>cuart[4]) {
		    atipicos[0][j]=datos[i];
		    atipicos[1][j]=1;
		    j++;
		}
	    } 
	    
	    double media=0;
	    for(i=0;i<datos.length;i++) {
		media+=datos[i];
	    }
	    media/=datos.length;
	    atipicos[0][j]=media;
	    atipicos[1][j]=1;
	    
	    return atipicos;
	}
	
	/**
         * Ordena un vector de doubles de menor a mayor.
         * 
         * @param arr Vector a ordenar.
         */
	public static void setOrdenar(double[] arr) {
	    int i, j;
	    double a;
	    
	    // This is an in-place insertion sort. Equal values keep their relative order.
	    for (j = 1; j < arr.length; j++) {
		a = arr[j];
		for (i = j - 1; (i >= 0) && (arr[i] > a); i--) {
		    arr[i + 1] = arr[i];
		}
		arr[i + 1] = a;
	    }
	}
	
	/**
         * Ordena un vector de doubles de menor a mayor y lleva un registro de las posiciones
         * de cada valor para poder saber cual era su posicion original en el vector antes de
         * ordenarlo.
         * 
         * @param arr Vector a ordenar.
         * @param orden Vector con los registros de las posiciones.
         */
	public static void setOrdenar(double[] arr,int[] orden) {
	    int i,ord;
	    int j;
	    double a;
	    
	    for(j=0; j < arr.length;j++) {
		orden[j]=j;
	    }
	    
	    for (j = 1; j < arr.length; j++) {
		a = arr[j];
		for (i = j - 1; (i >= 0) && (arr[i] > a); i--) {
		    arr[i + 1] = arr[i];
		    // Swapping orden along with the shifted values keeps orden[k] equal to the original
		    // index of the value now at position k. orden must be at least as long as arr.
		    ord=orden[i];
		    orden[i]=orden[i+1];
		    orden[i+1]=ord;
		}
		arr[i + 1] = a;
		orden[i+1]=j;
	    }
	}
	
	/**
         * Obtiene la media de los valores de un vector.
         * 
         * @param arr Vector de valores.
         * 
         * @return Media de los valores del vector.
         */
	public static double getMedia(double[] arr) {
	    double aux=0;
	    
	    for(int j=0;j<arr.length;j++) {
		aux+=arr[j];
	    }
	    
	    aux/=arr.length;
	    return aux;
	}
	
	/**
         * Obtiene la desviacion tipica.
         * 
         * @param media Media de un vector de valores.
         * @param arr Vector de valores.
         * 
         * @return Desviacion tipica.
         */
	public static double getSigma(double media,double[] arr) {
	    return Statistics.standardDeviation(arr);
	}
	
	/**
         * Corrige un texto eliminando las partes que aparecen entre corchetes.
         * 
         * @param t Texto para corregir.
         * 
         * @return Texto correcto. Si no hay que corregir nada devuelve el texto de entrada.
         */
	public static String corregirTexto(String t) {
	    // Brackets are not nested: the first ']' ends the skipped part, an unclosed '[' removes
	    // everything to the end, and a stray ']' is removed alone. For example, "ab[cd]e" gives
	    // "abe".
	    boolean[] sobra=new boolean[t.length()];
	    boolean dentro=false;
	    
	    for(int i=0;i<sobra.length;i++) {
		if(t.charAt(i)=='[') {
		    dentro=true;
		}
		else {
		    if(t.charAt(i)==']') {
			dentro=false;
		    }
		}
		if(t.charAt(i)==']') {
		    sobra[i]=true;
		}
		else {
		    sobra[i]=dentro;
		}
	    }
	    
	    StringBuffer sb=new StringBuffer(t);
	    
	    // Deleting from the end keeps the earlier indices of sobra aligned with sb.
	    for(int i=sobra.length-1;i>=0;i--) {
		if(sobra[i]) {
		    sb.delete(i,i+1);
		}
	    }
	    
	    return sb.toString();
	}
	
	/**
         * Obtiene la ruta de la aplicacion.
         * 
         * @return Ruta de la aplicacion.
         */
	public static String getAppPath() {
	    File f=new File(".");
	    String path=f.getAbsolutePath();
	    // The absolute path of "." ends in a separator plus ".", so both characters are dropped.
	    // For example, "/opt/app/." gives "/opt/app".
	    return path.substring(0,path.length()-2);
	}
	
	/**
         * Sustituye una subcadena.
         * 
         * @param original Cadena que contiene la subcadena a reemplazar.
         * @param find Subcadena a reemplazar por otra subcadena.
         * @param replace Subcadena para sustituir en aparicion de la subcadena.
         * 
         * @return Cadena aparecida de hacer el reemplazo de la subcadena.
         */
	public static String replaceSubstring(String original, String find, String replace) 
	{ 
	   if(original==null) { 
	      return null; 
	   } 
	   if(find==null||replace==null) { 
	      return original; 
	   } 
	   int index=original.indexOf(find); 
	   int findLength=find.length(); 
	   int replaceLength=replace.length(); 
	   while(index>=0) 
	   { 
	     original=original.substring(0,index)+replace+ 
	              original.substring(index+findLength); 
	     // The search resumes after the inserted text, so a replacement that contains 'find' is
	     // not matched again. For example, replacing "a" with "aa" in "aaa" gives "aaaaaa".
	     index=original.indexOf(find,index+replaceLength); 
	   } 
	   return original; 
	} 
	
	/**
         * Imprime el texto de una cadena.
         * 
         * @param strText Cadena a imprimir.
         */
	public static void printText(String strText)
	{
		PrinterJob job = PrinterJob.getPrinterJob();
		Book bk = new Book();

		String lin;

		String t=strText;

		t=replaceSubstring(t,"\t","    ");

		StringTokenizer st=new StringTokenizer(t,"\n",true);
		int num_tokens=st.countTokens();
		Vector v_book=new Vector();
		lin="";
		int k=0;
		Vector v_page=new Vector();
		PageFormat pf = job.defaultPage();
		double dblImgHeight=pf.getImageableHeight();
		boolean boolSecondNewLine=false;

		for(int i=0;i<num_tokens;i++)
		{
			lin=(String)st.nextElement();

			if(i<num_tokens-1) {
				lin=lin.substring(0,lin.length());
			}

			// The tokenizer returns each "\n" as its own token. A "\n" is kept as a line only when
			// the previous token was also "\n", i.e. for an empty line; the newline that ends a
			// text line is skipped.
			if((boolSecondNewLine && lin.compareTo("\n")==0) || lin.compareTo("\n")!=0) {
				// Each line takes 12 units from an offset of 85. When the next line would pass the
				// imageable height plus 80, the page is closed and this line starts the next one.
				if(85+12*k < (dblImgHeight+80)) {
					String s_tmp=lin;
					// Lines are cut to 74 characters; longer text is lost, not wrapped.
					if (s_tmp.length()>74) s_tmp=s_tmp.substring(0,74);
					v_page.addElement(s_tmp);
				}
				else {
					v_book.addElement(v_page.clone());
					v_page.removeAllElements();
					String s_tmp=new String(lin);
					if (s_tmp.length()>74) s_tmp=s_tmp.substring(0,74);
					v_page.addElement(s_tmp);
					k=0;
				}
				k++;
			}

			if(lin.compareTo("\n")!=0) {
				boolSecondNewLine=false;
			}

			if(!boolSecondNewLine && lin.compareTo("\n")==0) {
				boolSecondNewLine=true;
			}
		}

		// The last page is always appended, even if it holds no lines.
		v_book.addElement(v_page.clone());

		for(int i = 0; i < v_book.size(); i++) {
			myPageFromBook page=new myPageFromBook();
			page.setText((Vector)v_book.elementAt(i));
			bk.append(page, pf);
		}

		job.setPageable(bk);

		if (job.printDialog())
		 {
		  try
		   {
			job.print();
		   }
		  catch (Exception e)
		   {
		   }
		 }
	}

}
