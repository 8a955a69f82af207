/*
 * Computes Fisher exact test p-values (left tail, right tail and two-sided) for a 2x2 table of
 * counts. The table comes either from two parallel string columns, which getFrecuencias
 * cross-tabulates, or directly from an int matrix. Both routes store the cells in the same slot
 * order for a, b, c and d, and getFisher reads them to fill the three public p-value fields. When
 * a string column does not hold exactly two distinct values, the error flag is set and getFisher
 * is not run, so the p-values stay zero.
 */
package com.drarevio.stat;

import java.util.Vector;

public class Fisher  {

    /**
     * Sum of the probabilities of every table that is no more likely than the observed one.
     */
    public double dPValueBilateral;
    /**
     * Sum over the tables whose top-left count is at most the observed a.
     */
    public double dPValueUnilateralIzquierda;
    /**
     * Sum over the tables whose top-left count is at least the observed a.
     */
    public double dPValueUnilateralDerecha;

    /**
     * Set by the string constructor when a column does not have exactly two distinct values or
     * when jbInit throws; the matrix constructor never sets it.
     */
    private boolean error = false;
    
    
    /**
     * Any exception from tallying or from the test is caught here, printed, and recorded only in
     * the error flag.
     */
    public Fisher(String[] datos1, String[] datos2, String variable1, String variable2)
    {
        try {
            jbInit(datos1,datos2,variable1,variable2);
        }
        catch(Exception e) {
           error = true;
           e.printStackTrace();
        }
    }
    
    /**
     * Maps the matrix into the slot order that getFisher reads: [0][0] is a (slot 2), [0][1] is b
     * (slot 0), [1][0] is c (slot 1) and [1][1] is d (slot 3). Exceptions are not caught here.
     */
    public Fisher(int[][] datos) {
	int[] datosArr = new int[4];
	datosArr[2] = datos[0][0]; datosArr[0] = datos[0][1]; datosArr[1] = datos[1][0]; datosArr[3] = datos[1][1];
        getFisher(datosArr);
    }

    private boolean jbInit(String[] datos1, String[] datos2, String variable1, String variable2) throws Exception
    {
        String[] valores1 = Auxiliar.getValoresDistintos(datos1);
        String[] valores2 = Auxiliar.getValoresDistintos(datos2);
        
        // Each column needs exactly two distinct values, because the tally compares only against
        // indices 0 and 1.
        if (valores1.length > 2) error = true;
        if (valores2.length > 2) error = true;
        if (valores1.length < 2) error = true;
        if (valores2.length < 2) error = true;
        
        if (error == false)
        {
            int[] datos_Fisher = new int[] {0,0,0,0};
            this.getFrecuencias(datos1,datos2,datos_Fisher,valores1,valores2);
            this.getFisher(datos_Fisher);
        }
        return error;
    }
    
    public boolean getError()
    {
        return error;
    }

    /**
     * Walks entrada1 by index and reads entrada2 at the same index, so entrada2 must be at least
     * as long; each matched pair adds one to its cell slot.
     */
    private void getFrecuencias(String[] entrada1,
                                String[] entrada2,
                                int[] datos,
                                String[] valores1,
                                String[] valores2)
    {
        for (int i=0; i<entrada1.length; i++)
        {
            //             Enfermedad      No Enfermedad
            //Fumador      a(datos[2])     b(datos[0])
            //No Fumador   c(datos[1])     d(datos[3])

                //Miramos (V1=SI; V2=SI)
                if (entrada1[i].toString().compareTo(valores1[0])==0 &&
                    entrada2[i].toString().compareTo(valores2[0])==0 ) datos[2]++;
                //Miramos (V1=SI; V2=NO)
                if (entrada1[i].toString().compareTo(valores1[0])==0 &&
                    entrada2[i].toString().compareTo(valores2[1])==0 ) datos[0]++;
                //Miramos (V1=NO; V2=SI)
                if (entrada1[i].toString().compareTo(valores1[1])==0 &&
                    entrada2[i].toString().compareTo(valores2[0])==0 ) datos[1]++;
                //Miramos (V1=NO; V2=NO)
                if (entrada1[i].toString().compareTo(valores1[1])==0 &&
                    entrada2[i].toString().compareTo(valores2[1])==0 ) datos[3]++;
        }
    }
    
    private void getFisher(int[] datos)
    {
	/*
	 *		Enfermedad	No		total
	 *	Fumador		a		b		f1
	 *	No Fumador	c		d		f2
	 *			c1		c2		total
	 */
	 
	//datos es el vector con las frecuencias 
        int a = datos[2], b = datos[0], c = datos[1], d = datos[3];
        // The margins stay fixed while the top-left count i runs from 0 to min(col1, row1); since
        // the observed a never exceeds either margin, dPa[a] below is always inside the array.
        int row1 = a+b, row2 = c+d, col1 = a+c, col2 = b+d;
        int iCiclos = Math.min(col1, row1);
        int[] iTabla = new int[4];
        double[] dPa = new double[iCiclos+1]; // 0...iCiclos

        int dAux = 0, cAux = 0, bAux = 0;
        
	dPValueUnilateralDerecha = 0.0;
	dPValueUnilateralIzquierda = 0.0;
	dPValueBilateral = 0.0;
        // Each value of i fixes the other cells: b = row1 - i, c = col1 - i and d = row2 - c.
        for(int i=0 ; i <= iCiclos ; i++)
        {
            bAux = row1 - i;
            cAux = col1 - i;
            dAux = row2 - cAux;
            iTabla[0] = i;
            iTabla[1] = bAux;
            iTabla[2] = cAux;
            iTabla[3] = dAux;
            // Comparing sums of absolute values rejects tables with a negative cell. With row1 =
            // 3, col1 = 2 and row2 = 1, i = 0 gives c = 2 and d = -1, so |c| + |d| = 3 differs
            // from row2 = 1 and that table gets probability 0.
            if(i + Math.abs(bAux) == row1 &&
               i + Math.abs(cAux) == col1 &&
               Math.abs(cAux) + Math.abs(dAux) == row2 &&
               Math.abs(bAux) + Math.abs(dAux) == col2)
            {
                // The values from Auxiliar.fact are combined as logarithms: the four margin terms
                // are summed, the total and the four cell terms are summed, and exp of the
                // difference gives this table's probability. Negative values are left out of
                // either sum.
                double numerador = 0;
                double dblAddLogRow1to1 = Auxiliar.fact(row1);
                double dblAddLogRow2to1 = Auxiliar.fact(row2);
                double dblAddLogCol1to1 = Auxiliar.fact(col1);
                double dblAddLogCol2to1 = Auxiliar.fact(col2);
                Vector vtrNumerador = new Vector();
                if(dblAddLogRow1to1 >= 0) vtrNumerador.add(new Double(dblAddLogRow1to1));
                if(dblAddLogRow2to1 >= 0) vtrNumerador.add(new Double(dblAddLogRow2to1));
                if(dblAddLogCol1to1 >= 0) vtrNumerador.add(new Double(dblAddLogCol1to1));
                if(dblAddLogCol2to1 >= 0) vtrNumerador.add(new Double(dblAddLogCol2to1));
                CommonUtilities util = new CommonUtilities();
                vtrNumerador = util.orderData(vtrNumerador);
                
                double denominador = 0;
                double dblLogRow1Row2 = Auxiliar.fact(row1+row2);
                double dblLogI = Auxiliar.fact(i);
                double dblLogBAux = Auxiliar.fact(bAux);
                double dblLogCAux = Auxiliar.fact(cAux);
                double dblLogDAux = Auxiliar.fact(dAux);
                Vector vtrDenominador = new Vector();
                if(dblLogRow1Row2 >= 0) vtrDenominador.add(new Double(dblLogRow1Row2));
                if(dblLogI >= 0) vtrDenominador.add(new Double(dblLogI));
                if(dblLogBAux >= 0) vtrDenominador.add(new Double(dblLogBAux));
                if(dblLogCAux >= 0) vtrDenominador.add(new Double(dblLogCAux));
                if(dblLogDAux >= 0) vtrDenominador.add(new Double(dblLogDAux));
                vtrDenominador = util.orderData(vtrDenominador);
                for(int j=0 ; j<vtrNumerador.size() ; j++) 
                {
                    numerador += ((Double)(vtrNumerador.elementAt(j))).doubleValue();
                }
                for(int j=0 ; j<vtrDenominador.size() ; j++) 
                {
                    denominador += ((Double)(vtrDenominador.elementAt(j))).doubleValue();
                }
                double cociente = numerador - denominador;
                dPa[i] = Math.exp(cociente);
            }
            else
            {
                dPa[i] = 0.0;
            }            
        }
        
	// With a = 1 and iCiclos = 2, the right tail adds dPa[1] and dPa[2], the left tail adds dPa[0]
	// and dPa[1], and the two-sided value adds every dPa not above dPa[1], including the observed
	// table's own probability.
	for(int i=0 ; i<dPa.length ; i++)
	{
            if(i>=a) dPValueUnilateralDerecha += dPa[i];
            if(i<=a) dPValueUnilateralIzquierda += dPa[i];
            if(dPa[i] <= dPa[a]) dPValueBilateral += dPa[i];            
	}
    }
}
