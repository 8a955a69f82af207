/*
 * Computes descriptive statistics over a Vector of Double values passed to the constructor: sums,
 * mean, percentiles, median, quartiles, mode, extremes, variance and higher moments. Each public
 * getter returns a cached field and calls its private set method only when that field is 0, so a
 * statistic whose true value is 0 is recomputed on every call. Derived values chain through other
 * getters: variance uses the mean, and typical deviation uses variance. Standard error, skewness,
 * kurtosis and the change coefficient use typical deviation. Percentiles, mode and extremes read
 * one sorted copy built by CommonUtilities.orderData. Every loop casts elements to Double.
 */
package com.drarevio.stat;

import java.util.Vector;

public class statisticsFunctions {

  /**
   * Sorted data, built lazily by setOrderData and null until the first statistic that needs
   * ordering.
   */
  private Vector vtrOrderData = null;
  private Vector vtrData = null;
  /**
   * Cached aggregates; 0 means "not yet computed" to their getters.
   */
  private double dblSumatoryData = 0;
  private double dblMultiplyData = 0;
  private double dblSumatoryLnData = 0;
  /**
   * Taken once in the constructor. The vector is kept by reference, so elements added later are
   * not reached by the loops bounded by this count.
   */
  private int intNumberOfElements = 0;

  /**
   * Result caches for the public getters, each using 0 as the not-computed marker.
   */
  private double dblMedian = 0;
  private double dblAverage = 0;
  private double dblChangeCoefficient = 0;
  private double dblGeometricAverage = 0;
  private double dblGreatest = 0;
  private double dblInterCuartilRank = 0;
  private double dblKurtosis = 0;
  private double dblLeast = 0;
  private double dblMode = 0;
  private double dblLowerCuartil = 0;
  private double dblUpperCuartil = 0;
  private double dblWide = 0;
  private double dblSkewness = 0;
  private double dblTypicalDeviation = 0;
  private double dblStandardError = 0;
  private double dblStandardKurtosis = 0;
  private double dblStandardSkewness = 0;
  private double dblVariance = 0;

  /**
   * Leaves vtrData null and the count 0.
   */
  public statisticsFunctions() {
  }

  public statisticsFunctions(Vector vtrData) {
    this.vtrData = vtrData;
    this.intNumberOfElements = this.vtrData.size();
  }

  public int getNumberOfElements() {
      return this.intNumberOfElements;
  }

  /**
   * Product of all elements; it starts from 1, so an empty vector gives 1.
   */
  private double setMultiplyData() {
     Double DblElement = null;
     this.dblMultiplyData=1;
     for(int i=0; i<this.intNumberOfElements; i++){
         DblElement = (Double) this.vtrData.elementAt(i);
         this.dblMultiplyData=this.dblMultiplyData * DblElement.doubleValue();
     }
     return this.dblMultiplyData;
  }

  private double getMultiplyData() {
    // A product of 0, from any zero element, looks the same as "not computed", so such data is
    // multiplied again on each call.
    if (this.dblMultiplyData == 0) {
      return setMultiplyData();
    }
    return this.dblMultiplyData;
  }

  private double setSumatoryData() {
    Double DblElement = null;
    this.dblSumatoryData = 0;
    for(int i = 0; i < this.intNumberOfElements; i++) {
      DblElement = (Double) this.vtrData.elementAt(i);
      this.dblSumatoryData += DblElement.doubleValue();
    }
    return this.dblSumatoryData;
  }

  private double getSumatoryData() {
    if (this.dblSumatoryData == 0) {
      return setSumatoryData();
    }
    return this.dblSumatoryData;
  }

 /**
  * Sum of natural logarithms. Math.log gives −Infinity for 0 and NaN for negatives, so the
  * geometric average is finite only for positive data.
  */
 private double setSumatoryLnData() {
     Double DblElement = null;
     this.dblSumatoryLnData = 0;
     for(int i=0; i < this.getNumberOfElements(); i++){
         DblElement = (Double) this.vtrData.elementAt(i);
         this.dblSumatoryLnData = this.dblSumatoryLnData + Math.log(DblElement.doubleValue());
     }
     return this.dblSumatoryLnData;
 }

  private double getSumatoryLnData() {
    if (this.dblSumatoryLnData == 0) {
      return setSumatoryLnData();
    }
    return this.dblSumatoryLnData;
  }
//ordenado
private Vector setOrderData() {
   // The stored result lets percentile, mode and extreme lookups share one sorted copy.
   CommonUtilities   cuElement = new CommonUtilities();
   this.vtrOrderData = cuElement.orderData(this.vtrData);
   return this.vtrOrderData;
}


private Vector getOrderData() {
  if (this.vtrOrderData == null) {
   return setOrderData();
  }
  return this.vtrOrderData;
}

  /**
   * Computes v = p·n/100 and splits it into an integer part and a fraction f. When f is 0 it
   * averages the elements at 1-based positions v and v+1, clamped to the first and last element;
   * otherwise it takes 1-based position v+1, clamped to the last. Examples: n = 4, p = 50 gives v
   * = 2 and the mean of the 2nd and 3rd values; n = 5, p = 50 gives v = 2.5 and the 3rd value. The
   * result is not cached here.
   */
  public double getPercentil(double dblValue){
     double dblAux    = 0;
     int intAux      = 0;
     double dblf      = 0;
     double dblResult = 0;
     Double DblElement1 = null;
     Double DblElement2 = null;
     CommonUtilities cuElement = new CommonUtilities();

     // Called for its side effect of filling vtrOrderData, which the code below reads directly;
     // without it the field would still be null on the first call.
     getOrderData();
     //computación de v
     dblAux = (dblValue * this.intNumberOfElements/100);
     //obtención de v
     intAux = (int)dblAux;
     //obtención de f
     dblf = (dblAux-intAux);

     //Si no existe parte decimal ...
     if (dblf==0){
        //Si v es cero debemos coger el primer elemento
        if (intAux==0){
            DblElement1 = (Double) vtrOrderData.elementAt(intAux);
        }
        //caso contrario cogeremos la media entre el elemento de la posicion v-1
        else{
                DblElement1 = (Double) vtrOrderData.elementAt(intAux-1);
             }

        //Si v es el último elemento del vector debemos coger dicho elemento
        if(intAux == this.intNumberOfElements)
          DblElement2 = (Double) vtrOrderData.elementAt(intAux-1);
        else DblElement2 = (Double) vtrOrderData.elementAt(intAux);

        dblResult = (DblElement1.doubleValue() + DblElement2.doubleValue())/2;
     }
     //caso contrario , caso real ... cogeremos el elemento de la posicion v+1
     else {
         //Si v es el último elemento del vector debemos coger dicho elemento
          if(intAux == this.intNumberOfElements)
             DblElement1 = (Double) vtrOrderData.elementAt(intAux-1);
         else  DblElement1 = (Double) vtrOrderData.elementAt(intAux);

         dblResult=DblElement1.doubleValue();
     }

     return dblResult;
  }

  /**
   * Sum divided by count; with no elements, 0.0/0 yields NaN.
   */
  private double setAverage(){
     this.dblAverage = getSumatoryData()/this.intNumberOfElements;
     return this.dblAverage;
  }

  public double getAverage(){
     if (this.dblAverage == 0)
        return setAverage();
     return this.dblAverage;
  }

  /**
   * Median as the 50th percentile; {1, 3, 5, 7} gives (3 + 5)/2 = 4.
   */
  private double setMedian(){
     this.dblMedian = getPercentil(50);
     return this.dblMedian;
  }

  public double getMedian(){
     if (this.dblMedian == 0)
        return setMedian();
     return this.dblMedian;
  }

  /**
   * Scans the sorted data counting runs of equal values. A run replaces the best only when it is
   * strictly longer, so among equally frequent values the smallest wins: {1, 2, 2, 3, 3} gives 2.
   * Seeding dblBeforeValue with the first element makes the first iteration start a run.
   */
  private double setMode(){
     int intNumOccurrences = 0;
     int intNumMaxOccurrences = 0;
     double dblMaxValue = 0;
     double dblCurrentValue = 0;
     double dblBeforeValue = 0;
     Double DblElement = null;

     getOrderData();
     DblElement = (Double) this.vtrOrderData.elementAt(0);
     dblBeforeValue = DblElement.doubleValue();
     for(int i=0; i < this.intNumberOfElements; i++){
         DblElement = (Double) this.vtrOrderData.elementAt(i);
         dblCurrentValue = DblElement.doubleValue();
         if (dblCurrentValue == dblBeforeValue){
             intNumOccurrences++;
         }
         else{
             if(intNumOccurrences > intNumMaxOccurrences){
                intNumMaxOccurrences = intNumOccurrences;
                dblMaxValue = dblBeforeValue;
             }
             intNumOccurrences = 1;
             dblBeforeValue = dblCurrentValue;
         }
     }

     // The final run is never closed inside the loop, so it is compared here.
     if (intNumOccurrences > intNumMaxOccurrences){
         intNumMaxOccurrences = intNumOccurrences;
         dblMaxValue = dblBeforeValue;
     }

     this.dblMode = dblMaxValue;
     return this.dblMode;
  }

  public double getMode(){
     if (this.dblMode == 0)
        return setMode();
     return this.dblMode;
  }

  /**
   * exp(Σ ln x / n); {2, 8} gives exp((ln 2 + ln 8)/2) = 4.
   */
  private double setGeometricAverage(){
     this.dblGeometricAverage = Math.exp((((double)1)/(double)getNumberOfElements()) * getSumatoryLnData());
     return this.dblGeometricAverage;
  }

  public double getGeometricAverage(){
    if (this.dblGeometricAverage == 0)
        return setGeometricAverage();
     return this.dblGeometricAverage;
  }

  /**
   * Sample variance Σ(x − mean)²/(n − 1); {2, 4, 6} has mean 4 and squared deviations summing to
   * 8, so the variance is 4.
   */
  private double setVariance(){
     Double DblElement = null;
     double dblValue=0;
     double dblAverage = 0;
     double dblAuxResult=0;
     double dblAuxSumatoryResult = 0;
     double dblResult=0;

     dblAverage = getAverage();
     for (int i=0; i < this.intNumberOfElements; i++){
         DblElement = (Double) vtrData.elementAt(i);
         dblValue=DblElement.doubleValue();

         dblAuxResult= Math.pow(dblValue - dblAverage,2);
         dblAuxSumatoryResult = dblAuxSumatoryResult + dblAuxResult;
     }
     /** Con un solo elemento no hay varianza: el resultado es cero
      */
     if ((this.intNumberOfElements-1) == 0) {
       dblResult = 0;
     }
     else {
       dblResult = (dblAuxSumatoryResult/(this.intNumberOfElements-1));
     }
     this.dblVariance=dblResult;
     return this.dblVariance;
  }


   public double getVariance(){
     if (this.dblVariance == 0)
        return setVariance();
     return this.dblVariance;
  }

  /**
   * Square root of the variance; {2, 4, 6} gives 2.
   */
  private double setTypicalDeviation(){
     this.dblTypicalDeviation = Math.sqrt(getVariance());
     return this.dblTypicalDeviation;
  }

  public double getTypicalDeviation(){
     if (this.dblTypicalDeviation == 0)
        return setTypicalDeviation();
     return this.dblTypicalDeviation;
  }

  private double setStandardErrorOfAverage(){
     // Typical deviation over √n; {2, 4, 6} gives 2/√3 ≈ 1.155.
     this.dblStandardError = getTypicalDeviation() / Math.sqrt(this.intNumberOfElements);
     return this.dblStandardError;
  }

  public double getStandardErrorOfAverage(){
     if (this.dblStandardError == 0)
        return setStandardErrorOfAverage();
     return this.dblStandardError;
  }

  /**
   * Least and greatest read the first and last sorted elements, and setWide subtracts them; {4, 1,
   * 9} gives 1, 9 and 8.
   */
  private double setLeast(){
     Double DblElement = null;
     getOrderData();
     DblElement = (Double) vtrOrderData.elementAt(0);
     this.dblLeast = DblElement.doubleValue();
     return this.dblLeast;
  }

  public double getLeast(){
     if (this.dblLeast == 0)
        return setLeast();
     return this.dblLeast;
  }

  private double setGreatest(){
     Double DblElement = null;
     getOrderData();
     DblElement = (Double) vtrOrderData.elementAt(this.intNumberOfElements-1);
     this.dblGreatest = DblElement.doubleValue();
     return this.dblGreatest;
  }

  public double getGreatest(){
     if (this.dblGreatest == 0)
        return setGreatest();
     return this.dblGreatest;
  }

  private double setWide(){
     this.dblWide = getGreatest() - getLeast();
     return this.dblWide;
  }

  public double getWide(){
     if (this.dblWide == 0)
        return setWide();
     return this.dblWide;
  }

  /**
   * Quartiles follow the getPercentil rules: for {1, 2, 3, 4}, v = 1 gives (1 + 2)/2 = 1.5 and v =
   * 3 gives (3 + 4)/2 = 3.5, so setIntercuartilRank returns 2.
   */
  private double setLowerCuartil(){
     this.dblLowerCuartil = getPercentil(25);
     return this.dblLowerCuartil;
  }

  public double getLowerCuartil(){
     if (this.dblLowerCuartil == 0)
        return setLowerCuartil();
     return this.dblLowerCuartil;
  }

  private double setUpperCuartil(){
     this.dblUpperCuartil = getPercentil(75);
     return this.dblUpperCuartil;
  }

  public double getUpperCuartil(){
     if (this.dblUpperCuartil == 0)
        return setUpperCuartil();
     return this.dblUpperCuartil;
  }

  private double setIntercuartilRank(){
     this.dblInterCuartilRank = getUpperCuartil() - getLowerCuartil();
     return this.dblInterCuartilRank;
  }

  public double getIntercuartilRank(){
     if (this.dblInterCuartilRank == 0)
        return setIntercuartilRank();
     return this.dblInterCuartilRank;
  }

  /**
   * n·Σ(x − mean)³/((n − 1)(n − 2)·s³). The integer product (n − 1)(n − 2) is 0 for n = 2, so at
   * least three values are needed for a finite result. Symmetric data such as {2, 4, 6} give 0,
   * which the getter then recomputes on each call.
   */
  private double setSkewness(){
     Double DblElement = null;
     double dblTypicalDeviation = 0;
     double dblValue = 0;
     double dblAverage = 0;
     double dblAuxResult=0;
     double dblAuxSumatoryResult = 0;
     double dblResult=0;

     dblAverage = getAverage();
     for (int i=0; i < this.intNumberOfElements; i++){
         DblElement = (Double) vtrData.elementAt(i);
         dblValue=DblElement.doubleValue();

         dblAuxResult= Math.pow(dblValue - dblAverage,3);
         dblAuxSumatoryResult = dblAuxSumatoryResult + dblAuxResult;
     }
     dblTypicalDeviation = getTypicalDeviation();
     dblResult = (dblAuxSumatoryResult * this.intNumberOfElements) /
                 ((this.intNumberOfElements - 1) *
                  (this.intNumberOfElements - 2) *
                  Math.pow(dblTypicalDeviation,3));
     this.dblSkewness=dblResult;
     return this.dblSkewness;
  }


  public double getSkewness(){
     if (this.dblSkewness == 0)
        return setSkewness();
     return this.dblSkewness;
  }

  /**
   * Skewness divided by √(6/n).
   */
  private double setStandardSkewness(){
     this.dblStandardSkewness = getSkewness() / Math.sqrt(6D/(double)this.intNumberOfElements);
     return this.dblStandardSkewness;
  }

  public double getStandardSkewness(){
     if (this.dblStandardSkewness == 0)
        return setStandardSkewness();
     return this.dblStandardSkewness;
  }

  /**
   * n(n + 1)·Σ(x − mean)⁴/((n − 1)(n − 2)(n − 3)·s⁴) minus 3(n − 1)²/((n − 2)(n − 3)); at least
   * four values are needed so that neither denominator is zero.
   */
  private double setKurtosis(){
     Double DblElement = null;
     double dblTypicalDeviation = 0;
     double dblValue = 0;
     double dblAverage = 0;
     double dblAuxResult=0;
     double dblResult1=0;
     double dblResult2=0;
     double dblAuxSumatoryResult = 0;
     double dblResult=0;

     dblAverage = getAverage();
     for (int i=0; i < this.intNumberOfElements; i++){
         DblElement = (Double) vtrData.elementAt(i);
         dblValue=DblElement.doubleValue();

         dblAuxResult= Math.pow(dblValue - dblAverage,4);
         dblAuxSumatoryResult = dblAuxSumatoryResult + dblAuxResult;
     }
     dblTypicalDeviation = getTypicalDeviation();
     // Correction term; for n = 4 it is 3·9/(2·1) = 13.5.
     dblResult2 = (double)(3 *
                           (this.intNumberOfElements - 1) *
                           (this.intNumberOfElements - 1)) /
                          (double)((this.intNumberOfElements - 2) *
                                             (this.intNumberOfElements - 3));

     dblResult1 = (dblAuxSumatoryResult * this.intNumberOfElements *
                  (this.intNumberOfElements + 1)) /
                  ((double)(this.intNumberOfElements - 1) *
                  (this.intNumberOfElements - 2) *
                  (this.intNumberOfElements - 3) *
                  Math.pow(dblTypicalDeviation,
                           4));
     dblResult= dblResult1 - dblResult2;

     this.dblKurtosis=dblResult;
     return dblResult;
  }

  public double getKurtosis(){
     if (this.dblKurtosis == 0)
        return setKurtosis();
     return this.dblKurtosis;
  }

  /**
   * Kurtosis divided by √(24/n).
   */
  private double setStandardKurtosis(){
     this.dblStandardKurtosis = getKurtosis() / Math.sqrt(24D/(double)this.intNumberOfElements);
     return this.dblStandardKurtosis;
  }

  public double getStandardKurtosis(){
     if (this.dblStandardKurtosis == 0)
        return setStandardKurtosis();
     return this.dblStandardKurtosis;
  }

  /**
   * Typical deviation over mean, times 100; {2, 4, 6} gives 2/4·100 = 50. A zero mean makes the
   * division infinite or NaN.
   */
  private double setChangeCoefficient(){
     this.dblChangeCoefficient = getTypicalDeviation() / getAverage() * 100;
     return this.dblChangeCoefficient;
  }

  public double getChangeCoefficient(){
     if (this.dblChangeCoefficient == 0)
        return setChangeCoefficient();
     return this.dblChangeCoefficient;
  }
}
