/*
 * Static helpers that copy a double array into a Vector of Double, build a fresh Stats from it and
 * return one of its summary figures. Each call creates its own Stats, so no state is shared
 * between calls.
 */
package com.drarevio.stat;

import java.util.Vector;


public class Statistics {
  public static double average(double[] data) {
    Stats stat = new Stats(convertToVector(data));
    return stat.Media();
  }
  
  public static double kurtosis(double[] data) {
    Stats stat = new Stats(convertToVector(data));
    return stat.Kurtosis();
  }
  
  public static double maximum(double[] data) {
    Stats stat = new Stats(convertToVector(data));
    return stat.Maximo();
  }
  
  public static double median(double[] data) {
    Stats stat = new Stats(convertToVector(data));
    return stat.Mediana();
  }
  
  public static double minimum(double[] data) {
    Stats stat = new Stats(convertToVector(data));
    return stat.Minimo();
  }
  
  public static double range(double[] data) {
    Stats stat = new Stats(convertToVector(data));
    return stat.Rango();
  }
  
  public static double standardDeviation(double[] data) {
    Stats stat = new Stats(convertToVector(data));
    return stat.DesviacionEstandar();
  }
  
  public static double variance(double[] data) {
    Stats stat = new Stats(convertToVector(data));
    return stat.Varianza();
  }

  /**
   * Boxes each element in order; an empty array gives an empty Vector, and a null array throws
   * NullPointerException at data.length.
   */
  private static Vector convertToVector(double[] data) {
    int nLength = data.length;
    Vector vtrData = new Vector();
    
    for(int i=0;i<nLength; ++i)
      vtrData.addElement(new Double(data[i]));
    return vtrData;
  }
}
