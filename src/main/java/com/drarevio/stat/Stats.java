package com.drarevio.stat;

import com.drarevio.math.ParseVector;

import java.util.Vector;

/**
 * Clase que obtiene las Funciones Estadísticas más relevantes para un conjunto
 * de datos con una variable.
 *
 */
public class Stats
{

    private double[] datos;
    private Vector vtrDatos = null;
    private statisticsFunctions sfElement = null;
    private int N;

    /**
     * Constructor.
     *
     * @param vDatos Conjunto de datos a calcular.
     */
    public Stats(Vector vDatos)
    {
        int iIndex = 0;
        // The array is used for sorting and ranking; the statistics below are computed by
        // sfElement from the original Vector.
        datos = ParseVector.toArrayDouble(vDatos);
        vtrDatos = vDatos;
        sfElement = new statisticsFunctions(vDatos);
        // N is the length of datos, which every index and rank method relies on.
        N = datos.length;
    }

    /**
     * Obtiene la Media Aritmética.
     *
     * @return Media Aritmética.
     */
    public double Media()
    {
        // Every statistic getter only delegates to sfElement, built from the same Vector as datos.
        return sfElement.getAverage();
    }

    /**
     * Obtiene la Mediana.
     *
     * @return Mediana.
     */
    public double Mediana()
    {
        return sfElement.getMedian();
    }

    /**
     * Obtiene la Moda.
     *
     * @return Moda.
     */
    public double Moda()
    {
        return sfElement.getMode();
    }

    /**
     * Obtiene la Media Geométrica.
     *
     * @return Media Geométrica.
     */
    public double MediaGeometrica()
    {
        return sfElement.getGeometricAverage();
    }

    /**
     * Obtiene la Varianza.
     *
     * @return Varianza.
     */
    public double Varianza()
    {
        return sfElement.getVariance();
    }
    
    /**
     * Obtiene la Desviación Estándar
     *
     * @return Desviación Estandar.
     */
    public double DesviacionEstandar()
    {
        return sfElement.getTypicalDeviation();
    }
    
    /**
     * Obtiene el Error Estándar de la Media.
     *
     * @return Error Estandar.
     */
    public double ErrorEstandar()
    {
        return sfElement.getStandardErrorOfAverage();
    }
    
    /**
     * Obtiene el mínimo.
     *
     * @return Mínimo.
     */
    public double Minimo()
    {
        return sfElement.getLeast();
    }
    
    /**
     * Obtiene el máximo.
     *
     * @return Máximo.
     */
    public double Maximo()
    {
        return sfElement.getGreatest();
    }
    
    /**
     * Obtiene el rango.
     *
     * @return Rango.
     */
    public double Rango()
    {
        return sfElement.getWide();
    }
    
    /**
     * Obtiene el cuartil inferior.
     *
     * @return Cuartil inferior.
     */
    public double CuartilInferior()
    {
        return sfElement.getLowerCuartil();
    }
    
    /**
     * Obtiene el cuartil superior.
     *
     * @return Cuartil superior.
     */
    public double CuartilSuperior()
    {
        return sfElement.getUpperCuartil();
    }
    
    /**
     * Obtiene el rango intercuartílico. Es la diferencia entre el cuartil superior e inferior.
     *
     * @return Rango intercuartílico.
     */
    public double RangoIntercuartilico()
    {
        return sfElement.getIntercuartilRank();
    }
    
    /**
     * Obtiene el sesgo de la distribución.
     *
     * @return Sesgo.
     */
    public double Skewness()
    {
        return sfElement.getSkewness();
    }
    
    /**
     * Obtiene el sesgo estándar de la distribución.
     *
     * @return Sesgo estándar.
     */
    public double StdSkewness()
    {
        return sfElement.getStandardSkewness();
    }
    
    /**
     * Obtiene la curtosis de la distribución.
     *
     * @return Curtosis.
     */
    public double Kurtosis()
    {
        return sfElement.getKurtosis();     
    }
    
    /**
     * Obtiene la curtosis estándar de la distribución.
     *
     * @return Curtosis estándar.
     */
    public double StdKurtosis()
    {
        return sfElement.getStandardKurtosis();     
    }
    
    /**
     * Obtiene el coeficiente de variación.
     *
     * @return Coeficiente de variación.
     */
    public double CoeficienteVariacion()
    {
        return sfElement.getChangeCoefficient();
    }
    
    /**
     * A partir de la tabla original construye una tabla de índices iIndexTable 
     * tal que la secuencia (iIndexTable[0], iIndexTable[1] ..., iIndexTable[N-1])
     * es una permutación de (0,1,2,...,N-1), legada de tal manera que la secuencia 
     * (datos[iIndexTable[0]],datos[iIndexTable[1]],...,datos[iIndexTable[N-1]])
     * está ordenada de menor a mayor.
     *
     * @param iIndexTable Array de salida donde se almacena la tabla de índices.
     * @param bOrden <b>true</b> si se requiere que los elementos con igual valor
     * conserven el mismo orden relativo que en la tabla original
     * (método "naive"), <b>false</b> si no se necesita (método más rápido).
     * @return <b>true</b> al finalizar.
     */
    public boolean IndexTable(int[] iIndexTable, boolean bOrden)
    {
        // An empty or single-element table is already ordered; the heap loop below works on two or more.
        if (N == 0)
            return true;
        if (N == 1)
        {
            iIndexTable[0] = 0;
            return true;
        }
        int iLastIndex;
        boolean bNoFirstTime;
        double dFirstHalfElement, dSecondHalfElement;
        // Only read after it has been assigned in the same pass, when a right child exists.
        double dPrevSecondHalfElement = -32768;
        double dMax;
        int iHalfIndex;
        bNoFirstTime = false;
        // Values equal to -32768 are skipped here. dMax is the largest other value and is used to
        // sort those entries after all of them.
        dMax = -32768;
        int j;
        for (j=0; j<N; j++)
        {
            if (datos[j] != -32768)
                if (! bNoFirstTime)
                {
                    dMax = datos[j];
                    bNoFirstTime = true;
                }
                else
                    if (datos[j] > dMax)
                        dMax = datos[j];
        }
        int i;
        int iIndexTableElement;
        // During the sort the table holds 1-based positions, so the heap parent of k is k/2.
        for (i=1; i<=N; i++) iIndexTable[i-1] = i;
        // The first phase builds a max-heap, stepping down from the middle to the root.
        iHalfIndex = (N >> 1) + 1;
        iLastIndex = N;
        for ( ; ; )
        {
            if (iHalfIndex > 1)
            {
                iIndexTableElement = iIndexTable[ --iHalfIndex - 1];
                if (datos[iIndexTableElement - 1] != -32768)
                    dFirstHalfElement = datos[iIndexTableElement - 1];
                else
                    dFirstHalfElement = dMax + 1;
            }
            else
            {
                // Selection phase: the root, the largest element, is swapped to the end and the
                // heap shrinks by one.
                iIndexTableElement = iIndexTable[ iLastIndex - 1];
                if (datos[iIndexTableElement - 1] != -32768)
                    dFirstHalfElement = datos[iIndexTableElement - 1];
                else
                    dFirstHalfElement = dMax + 1;
                iIndexTable[iLastIndex - 1] = iIndexTable[0];
                if (--iLastIndex == 1)
                {
                    iIndexTable[0] = iIndexTableElement;
                    // Convert the 1-based positions back to 0-based indices into datos.
                    for (int l=0; l<N; l++) iIndexTable[l]--;
                    if (bOrden)
                    {
                        // Heapsort does not keep ties in order. This pass swaps within each run of
                        // equal values so lower original indices come first. For datos {5,3,5} it
                        // always gives [1,0,2].
                        for (int iOuter=0; iOuter < N-1; iOuter++)
                            for (int jInner=iOuter+1; jInner < N &&
                                 datos[iIndexTable[iOuter]] == datos[iIndexTable[jInner]];jInner++)
                                if (iIndexTable[iOuter] > iIndexTable[jInner])
                                {
                                    int iSwap = iIndexTable[iOuter];
                                    iIndexTable[iOuter] = iIndexTable[jInner];
                                    iIndexTable[jInner] = iSwap;
                                }
                    }
                    break;
                }
            }
            int iHalfIndexBk = iHalfIndex;
            int iSecondIndex = iHalfIndex << 1;

            while (iSecondIndex <= iLastIndex)
            {
                if ( datos[iIndexTable[iSecondIndex -1] - 1] != -32768)
                    dSecondHalfElement =
                        datos[iIndexTable[iSecondIndex -1] - 1];
                else
                    dSecondHalfElement = dMax + 1;
                if (iSecondIndex < iLastIndex)
                    if (datos[iIndexTable[iSecondIndex] - 1] != -32768)
                        dPrevSecondHalfElement = datos[iIndexTable[iSecondIndex] - 1];
                    else
                        dPrevSecondHalfElement = dMax + 1;
                // Pick the larger of the two children.
                if (iSecondIndex < iLastIndex &&
                    dSecondHalfElement < dPrevSecondHalfElement)
                {
                    iSecondIndex++;
                    dSecondHalfElement = dPrevSecondHalfElement;
                }
                // Promote the child while it is larger than the element being sifted down.
                // Otherwise end the loop by moving past iLastIndex.
                if (dFirstHalfElement < dSecondHalfElement)
                {
                    iIndexTable[iHalfIndexBk - 1] = iIndexTable[iSecondIndex - 1];
                    iHalfIndexBk = iSecondIndex;
                    iSecondIndex = iSecondIndex + iSecondIndex;
                }
                else
                 iSecondIndex = iLastIndex + 1;
            }
            iIndexTable[iHalfIndexBk - 1] = iIndexTableElement;
        }
        return true;
    }

    /**
     * Construye un array [1,N] donde cada elemento es la posición que debería
     * ocupar en la tabla ordenada de menor a mayor.
     *
     * @param iOrden Tabla con las posiciones de ordenación.
     */
    public void getOrden(int[] iOrden)
    {
        int[] iIndexTable = new int[N];

        // Ties keep original order, so every index gets a distinct position.
        IndexTable(iIndexTable, true);
        for (int i = 0; i < N; i++)
            iOrden[iIndexTable[i]] = i + 1;
    }
    
    /**
     * Obtiene los rangos de una tabla. Al igual que {@link #getOrden getOrden},
     * construye un array [1,N] donde cada elemento es la posición que debería
     * ocupar en la tabla ordenada de menor a mayor. Las ligaduras se resuelven
     * poniendo en dRank como rango la media de los rangos de cada uno de los
     * elementos en la tabla ordenada.
     *
     * @param dRank Array con los rangos de cada valor en la primitiva.
     */
    public void getRank(double[] dRank)
    {
        int[] iOrden = new int[N];

        getOrden(iOrden);
        for (int i=0; i<N; i++)
        {
            dRank[i] = iOrden[i];
            int iNumEltos = 1;
            // Quadratic scan: every element equal to datos[i] adds its position.
            for (int j=0; j<N; j++)
            {
                if (i!=j)
                    if (datos[i] == datos[j])
                    {
                        dRank[i] += iOrden[j];
                        iNumEltos++;
                    }
            }
            // Tied values get the mean of their positions. For datos {5,3,5}, positions {2,1,3}
            // become ranks {2.5,1,2.5}.
            dRank[i] = dRank[i] / iNumEltos;
        }
    }
    
    /**
     * Obtiene la media de valor absoluto de datos.
     * @return Media de valor absoluto.
     */
    public double AbsMedia()
    {
        double dblAdd = 0.0;
        for (int i = 0; i < datos.length; i++)
        {
            dblAdd = dblAdd + Math.abs(datos[i]);
        }
        // With no data this is 0.0/0.0, so it returns NaN.
        return dblAdd / datos.length;
    }
    
}
