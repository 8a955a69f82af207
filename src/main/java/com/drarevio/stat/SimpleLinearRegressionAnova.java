/*
 * Fits a straight line to paired X,Y data, optionally after transforming X, Y or both, and splits
 * the variation into an analysis-of-variance table with a lack-of-fit test. The constructor keeps
 * the raw vectors and calls setDataToModel, which builds the working vectors vtrDataX/vtrDataY
 * that every later sum reads. Each figure has a set method that computes and stores it and a get
 * method that computes it on first use. A caller can therefore ask straight for an F or p value,
 * and the sums of squares, degrees of freedom and mean squares beneath it fill in lazily.
 * setDataToModel does not reset any cached sum or result.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;


public class SimpleLinearRegressionAnova {
  /**
   * Codes matched by setDataToModel through intOptionSelected; each picks the transform applied
   * before fitting, e.g. OPTION_MULTIPLY fits ln Y against ln X.
   */
  public final int OPTION_LINEAL = 0;
  public final int OPTION_EXPONENTIAL = 1;
  public final int OPTION_RECIPROCAL_Y = 2;
  public final int OPTION_RECIPROCAL_X = 3;
  public final int OPTION_RECIPROCAL_DOUBLE = 4;
  public final int OPTION_LOGARITMO_X = 5;
  public final int OPTION_MULTIPLY = 6;
  public final int OPTION_ROOT_SQUARE_X = 7;
  public final int OPTION_ROOT_SQUARE_Y = 8;
  public final int OPTION_CURVE_IN_S = 9;

  /**
   * Raw input vectors as passed to the constructor, kept so setDataToModel can rebuild the working
   * data from them.
   */
  private Vector vtrAuxDataX=null, vtrAuxDataY=null;
  private Vector vtrDataX=null, vtrDataY=null;
  /**
   * Distinct X values and, at the same index, the list of Y values observed at that X; both are
   * filled by setVtrContainYInX.
   */
  private Vector vtrDistinctDataXOrdened=null;
  private Vector vtrContainYInX=null;
  /**
   * Per-group figures, one entry per distinct X in the same order: Y total, count, mean and total
   * squared divided by count.
   */
  private Vector vtrTj=null,
                vtrnj=null,
                vtrMeanYj=null,
                vtrSumatorySquareY=null,
                vtrSquareTDivN=null;

  private String strNameVariableX="",
                 strNameVariableY="",
                 strModel="";

  /**
   * Sums of the per-group figures over all groups, filled by setVtrAddCalculate.
   */
  private double dblTotalNj=0.0,
                 dblTotalSumatorySquareY=0.0,
                 dblTotalSquareTDivN=0.0;

  /**
   * Running sums of X, Y, X², Y² and XY over the working data, filled by setAddCalculate.
   */
  private double dblAddX=0.0, dblAddY=0.0, dblAddXX=0.0, dblAddYY=0.0, dblAddXY=0.0;

  private boolean existError=false;
  /**
   * Set once setAddCalculate or setVtrAddCalculate has run, so the set methods compute those sums
   * only once.
   */
  private boolean boolRealizedCalculate=false, boolRealizedVtrAddCalculate=false;

  /**
   * Sums of squares: regression (setSCM), total (setSCT), residual (setSCR), within-group
   * (setSCRE) and the residual minus within-group part (setSCRFA).
   */
  private double dblSCM=0.0, dblSCT=0.0, dblSCR=0.0, dblSCRE=0.0, dblSCRFA=0.0;
  private int intNumElements=0;
  private int intOptionSelected=0;

  /**
   * Number of distinct X values, set only when setVtrContainYInX builds the ordered distinct list.
   */
  private int intK=0;
  private int intGLM=0, intGLR=0, intGLRFA=0, intGLRE=0, intGLT=0;
  private double dblCMM=0.0, dblCMR=0.0, dblCMRFA=0.0, dblCMRE=0.0;
  private double dblFValueModel=0.0, dblPValueModel=0.0, dblFValueAdjustFault=0.0, dblPValueAdjustFault=0.0;

  /**
   * Stores the vector references themselves, not copies; setDataToModel then recounts
   * intNumElements from the kept points.
   */
  public SimpleLinearRegressionAnova(Vector vtrDataX, Vector vtrDataY,
                                     String strNameVariableX, String strNameVariableY, int intOptionSelected) {
    this.vtrAuxDataX = vtrDataX;
    this.vtrAuxDataY = vtrDataY;
    this.intNumElements = vtrAuxDataX.size();
    this.strNameVariableX = strNameVariableX;
    this.strNameVariableY = strNameVariableY;
    this.intOptionSelected = intOptionSelected;
    setDataToModel();
  }

  /**
   * True when the last setDataToModel dropped at least one point.
   */
  public boolean getExistError() {
    return this.existError;
  }

  /**
   * Builds vtrDataX and vtrDataY from the raw data for the selected option. A point whose
   * logarithm, square root or reciprocal is undefined is dropped from both vectors and existError
   * is set; intNumElements then counts the points kept.
   */
  public void setDataToModel() {
    LanguageSpecificManager lsmElement = new LanguageSpecificManager();
    double dblAuxValue=0.0, dblAuxValue2=0.0;
    // Both resets let a repeated call start again from the full raw count.
    this.existError = false;
    this.intNumElements = this.vtrAuxDataX.size();

    // An option with no matching case leaves the working vectors and strModel as they were, which
    // is null and empty on the first call.
    switch(intOptionSelected) {
      case OPTION_LINEAL:
          this.vtrDataX = this.vtrAuxDataX;
          this.vtrDataY = this.vtrAuxDataY;
          this.strModel = lsmElement.getLiteral("modellineal");
        break;
        
      // Y becomes ln Y, and points with Y <= 0 are dropped; e.g. (2, e) becomes (2, 1).
      case OPTION_EXPONENTIAL:
          this.vtrDataX = new Vector();
          this.vtrDataY = new Vector();

          for(int i=0; i<intNumElements; ++i) {
            dblAuxValue = (Double)this.vtrAuxDataY.elementAt(i);
            if(dblAuxValue>0) {
              this.vtrDataX.add(this.vtrAuxDataX.elementAt(i));
              this.vtrDataY.add(new Double(Math.log(dblAuxValue)));
            }
            else
              this.existError = true;
          }
          this.strModel = lsmElement.getLiteral("modelexponential");
        break;

      // Y becomes 1/Y, and a point with Y = 0 is dropped from both vectors so the X and Y indexes
      // stay paired.
      case OPTION_RECIPROCAL_Y:
          this.vtrDataX = new Vector();
          this.vtrDataY = new Vector();

          for(int i=0; i<intNumElements; ++i) {
            dblAuxValue = (Double)this.vtrAuxDataY.elementAt(i);
            if(dblAuxValue!=0) {
              this.vtrDataX.add(this.vtrAuxDataX.elementAt(i));
              this.vtrDataY.add(new Double(1/dblAuxValue));
            }
            else
              this.existError = true;
          }
          this.strModel = lsmElement.getLiteral("modelreciprocaly");
        break;

      // X becomes 1/X; a point with X = 0 is dropped.
      case OPTION_RECIPROCAL_X:
          this.vtrDataX = new Vector();
          this.vtrDataY = new Vector();

          for(int i=0; i<intNumElements; ++i) {
            dblAuxValue = (Double)this.vtrAuxDataX.elementAt(i);
            if(dblAuxValue!=0) {
              this.vtrDataX.add(new Double(1/dblAuxValue));
              this.vtrDataY.add(this.vtrAuxDataY.elementAt(i));
            }
            else
              this.existError = true;
          }
          this.strModel = lsmElement.getLiteral("modelreciprocalx");
        break;

      // Both values are inverted; the point is dropped if either is zero.
      case OPTION_RECIPROCAL_DOUBLE:
          this.vtrDataX = new Vector();
          this.vtrDataY = new Vector();
          for(int i=0; i<intNumElements; ++i) {
            dblAuxValue = (Double)this.vtrAuxDataX.elementAt(i);
            dblAuxValue2 = (Double)this.vtrAuxDataY.elementAt(i);
            if(dblAuxValue!=0 && dblAuxValue2!=0) {
              this.vtrDataX.add(new Double(1/dblAuxValue));
              this.vtrDataY.add(new Double(1/dblAuxValue2));
            }
            else
              this.existError = true;
          }
          this.strModel = lsmElement.getLiteral("modelreciprocaldouble");
        break;

      // X becomes ln X; points with X <= 0 are dropped.
      case OPTION_LOGARITMO_X:
          this.vtrDataX = new Vector();
          this.vtrDataY = new Vector();

          for(int i=0; i<intNumElements; ++i) {
            dblAuxValue = (Double)this.vtrAuxDataX.elementAt(i);
            if(dblAuxValue>0) {
              this.vtrDataX.add(new Double(Math.log(dblAuxValue)));
              this.vtrDataY.add(this.vtrAuxDataY.elementAt(i));
            }
            else
              this.existError = true;
          }
          this.strModel = lsmElement.getLiteral("modellogaritmox");
        break;

      // Both values are logged; the point is kept only when X and Y are both positive, e.g. (e,
      // e²) becomes (1, 2).
      case OPTION_MULTIPLY:
          this.vtrDataX = new Vector();
          this.vtrDataY = new Vector();
          for(int i=0; i<intNumElements; ++i) {
            dblAuxValue = (Double)this.vtrAuxDataX.elementAt(i);
            dblAuxValue2 = (Double)this.vtrAuxDataY.elementAt(i);
            if(dblAuxValue>0 && dblAuxValue2>0) {
              this.vtrDataX.add(new Double(Math.log(dblAuxValue)));
              this.vtrDataY.add(new Double(Math.log(dblAuxValue2)));
            }
            else
              this.existError = true;
          }
          this.strModel = lsmElement.getLiteral("modelmultiply");
        break;

        // X becomes its square root; X = 0 is kept, and only negative X is dropped.
        case OPTION_ROOT_SQUARE_X:
            this.vtrDataX = new Vector();
            this.vtrDataY = new Vector();
            for(int i=0; i<intNumElements; ++i) {
              dblAuxValue = (Double)this.vtrAuxDataX.elementAt(i);
              if(dblAuxValue>=0) {
                this.vtrDataX.add(new Double(Math.sqrt(dblAuxValue)));
                this.vtrDataY.add(this.vtrAuxDataY.elementAt(i));
              }
              else
                this.existError = true;
            }
            this.strModel = lsmElement.getLiteral("modelrootsquarex");
          break;

        // Y becomes its square root; only negative Y is dropped.
        case OPTION_ROOT_SQUARE_Y:
            this.vtrDataX = new Vector();
            this.vtrDataY = new Vector();
            for(int i=0; i<intNumElements; ++i) {
              dblAuxValue = (Double)this.vtrAuxDataY.elementAt(i);
              if(dblAuxValue>=0) {
                this.vtrDataX.add(this.vtrAuxDataX.elementAt(i));
                this.vtrDataY.add(new Double(Math.sqrt(dblAuxValue)));
              }
              else
                this.existError = true;
            }
            this.strModel = lsmElement.getLiteral("modelrootsquarey");
          break;

        // X becomes 1/X and Y becomes ln Y, so the point needs X nonzero and Y positive.
        case OPTION_CURVE_IN_S:
            this.vtrDataX = new Vector();
            this.vtrDataY = new Vector();
            for(int i=0; i<intNumElements; ++i) {
              dblAuxValue = (Double)this.vtrAuxDataX.elementAt(i);
              dblAuxValue2 = (Double)this.vtrAuxDataY.elementAt(i);
              if(dblAuxValue!=0 && dblAuxValue2>0) {
                this.vtrDataX.add(new Double(1/dblAuxValue));
                this.vtrDataY.add(new Double(Math.log(dblAuxValue2)));
              }
              else
                this.existError = true;
            }
            this.strModel = lsmElement.getLiteral("modelcurveins");
          break;
    }

    if(getExistError()) {
      if(this.vtrDataX==null)
        this.vtrDataX = this.vtrAuxDataX;
      if(this.vtrDataY==null)
        this.vtrDataY = this.vtrAuxDataX;
    }
    // After a drop, the count follows the kept points; e.g. five raw points with one Y = 0 under
    // OPTION_RECIPROCAL_Y leave 4.
    if(this.vtrDataX!=null)
      this.intNumElements = this.vtrDataX.size();
  }
  
  public String getModel() {
    return this.strModel;
  }

  /**
   * One pass over the working data; e.g. points (1,2),(2,4) give ΣX=3, ΣY=6, ΣXX=5, ΣYY=20,
   * ΣXY=10.
   */
  public void setAddCalculate() {
    Double DblElementX=null, DblElementY=null;
    double dblValueX=0.0, dblValueY=0.0;
    this.dblAddX=0.0; this.dblAddY=0.0; this.dblAddXX=0.0; this.dblAddYY=0.0; this.dblAddXY=0.0;
    this.boolRealizedCalculate = true;
    for(int i=0; i<this.intNumElements; ++i) {
      DblElementX = (Double)this.vtrDataX.elementAt(i);
      DblElementY = (Double)this.vtrDataY.elementAt(i);
      dblValueX = DblElementX.doubleValue();
      dblValueY = DblElementY.doubleValue();

      this.dblAddX += dblValueX;
      this.dblAddY += dblValueY;
      this.dblAddXX += dblValueX * dblValueX;
      this.dblAddYY += dblValueY * dblValueY;
      this.dblAddXY += dblValueX * dblValueY;
    }
  }

  /**
   * Regression sum of squares Sxy²/Sxx, with Sxy = ΣXY − ΣXΣY/n and Sxx = ΣXX − (ΣX)²/n. For
   * (1,2),(2,4): Sxx = 5 − 9/2 = 0.5, Sxy = 10 − 18/2 = 1, result 1/0.5 = 2. When every X is
   * equal, Sxx is 0 and the result is 0.
   */
  public double setSCM() {
    double dblQuotient = 0.0;

    if(!boolRealizedCalculate) {
      setAddCalculate();
    }

    dblQuotient = this.dblAddXX - (Math.pow(this.dblAddX,2)/this.intNumElements);
    if(dblQuotient==0)
      dblSCM = 0.0;
    else
      dblSCM = Math.pow(this.dblAddXY - (this.dblAddX * this.dblAddY)/this.intNumElements,2) / dblQuotient;
    return dblSCM;
  }

  /**
   * A stored zero counts as not yet computed, so a true zero result is recomputed on every call;
   * the other getters follow the same rule.
   */
  public double getSCM() {
    if(dblSCM==0)
      return setSCM();
    else
      return dblSCM;
  }

  /**
   * Total sum of squares ΣYY − (ΣY)²/n; for (1,2),(2,4) that is 20 − 36/2 = 2, equal to the
   * regression part, so the residual is 0.
   */
  public double setSCT() {
    if(!boolRealizedCalculate) {
      setAddCalculate();
    }
    this.dblSCT = (this.dblAddYY - Math.pow(this.dblAddY,2) / this.intNumElements);
    return dblSCT;
  }

  public double getSCT() {
    if(dblSCT==0)
      return setSCT();
    else
      return dblSCT;
  }

  /**
   * Residual variation is what the line leaves unexplained: total minus regression.
   */
  public double setSCR() {
    this.dblSCR = getSCT() - getSCM();
    return dblSCR;
  }

  public double getSCR() {
    if(dblSCR==0)
      return setSCR();
    else
      return dblSCR;
  }
  /**
   * Groups the Y values by exact X value, in the order of the distinct X list; e.g. X = 1,1,2 with
   * Y = 3,5,4 gives groups [3,5] and [4].
   */
  public Vector setVtrContainYInX() {
    Double DblElement1=null, DblElement2=null, DblElement3=null;
    int j=0;
    Vector vtrData = new Vector();

    if(vtrContainYInX==null)
      vtrContainYInX = new Vector();
    else
      vtrContainYInX.clear();

    // The distinct ordered X list is built once and reused on later calls; intK is set only here.
    if(vtrDistinctDataXOrdened==null) {
      Vector vtrAux=null;
      CommonUtilities cuElement = new CommonUtilities();
      vtrAux = cuElement.extractDifferentElements(vtrDataX);
      this.vtrDistinctDataXOrdened = cuElement.orderData(vtrAux);
      this.intK = vtrDistinctDataXOrdened.size();
    }

    for(int i=0; i<intK; ++i) {

      DblElement1 = (Double)vtrDistinctDataXOrdened.elementAt(i);

      vtrData.clear();
      for(j=0; j<intNumElements; ++j) {
        DblElement2 = (Double)vtrDataX.elementAt(j);

        // Matching uses exact double equality, so X values that differ only by rounding fall into
        // separate groups.
        if(DblElement1.doubleValue() == DblElement2.doubleValue()) {
          DblElement3 = (Double)vtrDataY.elementAt(j);
          vtrData.add(new Double(DblElement3.doubleValue()));
        }
      }
      // vtrData is cleared and refilled for the next X, so a clone is stored; without it every
      // entry would be the same, last-filled vector.
      vtrContainYInX.add(vtrData.clone());
    }
    return vtrContainYInX;
  }

   /**
    * For groups [3,5] and [4] this gives totals 8 and 4, counts 2 and 1, means 4 and 4, T²/n of 32
    * and 16, a ΣY² total of 50 and a T²/n total of 48.
    */
   public void setVtrAddCalculate() {
     Vector vtrAux=null;
     double dblValue=0.0, dblTotalSquareValue=0.0, dblTotal=0.0, dblSquareTDivN=0.0;
     int intNumElementsInVector=0;
     int j=0;

     if(vtrTj==null) {
       vtrTj = new Vector();
       vtrnj = new Vector();
       vtrMeanYj = new Vector();
       vtrSquareTDivN = new Vector();
     }
     else {
       vtrTj.clear(); vtrnj.clear(); vtrMeanYj.clear();
       vtrSquareTDivN.clear();
     }

     if(vtrContainYInX==null) {
       vtrContainYInX = setVtrContainYInX();
     }

     this.boolRealizedVtrAddCalculate = true;
     this.dblTotalNj = 0.0; this.dblTotalSquareTDivN = 0.0; this.dblTotalSumatorySquareY = 0.0;
     for(int i=0; i<intK; ++i) {
       vtrAux = (Vector)vtrContainYInX.elementAt(i);
       dblTotal=0.0; dblTotalSquareValue=0.0;
       intNumElementsInVector = vtrAux.size();

       for(j=0; j<intNumElementsInVector; ++j) {
         dblValue = (Double)vtrAux.elementAt(j);
         dblTotalSquareValue += Math.pow(dblValue,2);
         dblTotal += dblValue;
       }
       // A group is never empty, since each distinct X comes from the data, so the division has a
       // nonzero count.
       dblSquareTDivN = (Math.pow(dblTotal,2) / intNumElementsInVector);
       this.dblTotalNj += intNumElementsInVector;
       this.dblTotalSumatorySquareY += dblTotalSquareValue;
       this.dblTotalSquareTDivN += dblSquareTDivN;
       vtrTj.add(new Double(dblTotal));
       vtrnj.add(new Integer(intNumElementsInVector));
       vtrMeanYj.add(new Double(dblTotal/intNumElementsInVector));
       vtrSquareTDivN.add(new Double(dblSquareTDivN));
     }
   }

  /**
   * Within-group variation ΣY² − Σ(T²/n); for groups [3,5] and [4] that is 50 − 48 = 2.
   */
  public double setSCRE() {
    if(!boolRealizedVtrAddCalculate) {
      setVtrAddCalculate();
    }
    this.dblSCRE =  this.dblTotalSumatorySquareY - this.dblTotalSquareTDivN;
    return dblSCRE;
  }

  public double getSCRE() {
    if(dblSCRE==0)
      return setSCRE();
    else
      return dblSCRE;
  }

  /**
   * The part of the residual that the within-group variation does not account for.
   */
  public double setSCRFA() {
    this.dblSCRFA = getSCR() - getSCRE();
    return dblSCRFA;
  }

  public double getSCRFA() {
    if(dblSCRFA==0)
      return setSCRFA();
    else
      return dblSCRFA;
  }

  /**
   * Regression degrees of freedom are fixed at 1.
   */
  public int setGLM() {
    this.intGLM = 1;
    return this.intGLM;
  }

  public int getGLM() {
    if(this.intGLM==0)
      return setGLM();
    else
      return this.intGLM;
  }

  /**
   * n − 2 because the line has two fitted parameters; e.g. 3 points give 1.
   */
  public int setGLR() {
    this.intGLR = this.intNumElements-1-1;
    return this.intGLR;
  }

  public int getGLR() {
    if(this.intGLR==0)
      return setGLR();
    else
      return this.intGLR;
  }

  /**
   * (n − 2) − (n − k) = k − 2; e.g. 2 distinct X values give 0.
   */
  public int setGLRFA() {
    this.intGLRFA = getGLR() - getGLRE();
    return this.intGLRFA;
  }

  public int getGLRFA() {
    if(this.intGLRFA==0)
      return setGLRFA();
    else
      return this.intGLRFA;
  }

  /**
   * Grouping must run first so that intK is set; n − k is 0 when every X is distinct, e.g. 3
   * points at 2 distinct X give 1.
   */
  public int setGLRE() {
    if(vtrContainYInX==null)
      setVtrContainYInX();
    this.intGLRE = this.intNumElements - this.intK;
    return this.intGLRE;
  }

  public int getGLRE() {
    if(this.intGLRE==0)
      return setGLRE();
    else
      return this.intGLRE;
  }

  /**
   * Total degrees of freedom are n − 1.
   */
  public int setGLT() {
    this.intGLT = this.intNumElements-1;
    return this.intGLT;
  }

  public int getGLT() {
    if(this.intGLT==0)
      return setGLT();
    else
      return this.intGLT;
  }
  /**
   * Each mean square divides a sum of squares by its degrees of freedom and returns 0 instead when
   * the degrees of freedom are 0.
   */
  public double setCMM() {
    if(getGLM()==0)
      this.dblCMM = 0.0;
    else
      this.dblCMM = getSCM() / getGLM();
    return dblCMM;
  }

  public double getCMM() {
    if(dblCMM==0)
      return setCMM();
    else
      return dblCMM;
  }

  public double setCMR() {
    if(getGLR()==0)
      this.dblCMR = 0.0;
    else
      this.dblCMR = getSCR() / getGLR();
    return dblCMR;
  }

  public double getCMR() {
    if(dblCMR==0)
      return setCMR();
    else
      return dblCMR;
  }

  public double setCMRFA() {
    if(getGLRFA()==0)
      this.dblCMRFA = 0.0;
    else
      this.dblCMRFA = getSCRFA() / getGLRFA();
    return dblCMRFA;
  }

  public double getCMRFA() {
    if(dblCMRFA==0)
      return setCMRFA();
    else
      return dblCMRFA;
  }

  public double setCMRE() {
    if(getGLRE()==0)
      this.dblCMRE = 0.0;
    else
      this.dblCMRE = getSCRE() / getGLRE();
    return dblCMRE;
  }

  public double getCMRE() {
    if(dblCMRE==0)
      return setCMRE();
    else
      return dblCMRE;
  }
  /**
   * F for the regression is CMM/CMR; e.g. CMM = 2 with CMR = 0.5 gives F = 4. A zero CMR gives 0.
   */
  public double setFValueModel() {
    if(getCMR()==0)
      this.dblFValueModel = 0.0;
    else
      this.dblFValueModel = getCMM() / getCMR();
    return this.dblFValueModel;
  }

  public double getFValueModel() {
    if(dblFValueModel==0)
      return setFValueModel();
    else
      return dblFValueModel;
  }

  /**
   * Right-tail F probability with (1, n − 2) degrees of freedom. F is passed through Misc.toString
   * with 4 and parsed back; if that throws, the unconverted F is used.
   */
  public double setPValueModel() {
    Distributions dFDistributions = new Distributions();
    try {
      dblPValueModel = dFDistributions.FSnedecorUnilatRight(getGLM(), getGLR(), Double.parseDouble(Misc.toString(getFValueModel(),4)));
    }
    catch(Exception ex) {
      dblPValueModel = dFDistributions.FSnedecorUnilatRight(getGLM(), getGLR(), getFValueModel());
    }

    return dblPValueModel;
  }

  public double getPValueModel() {
    if(this.dblPValueModel==0)
      return setPValueModel();
    else
      return this.dblPValueModel;
  }
  /**
   * F for lack of fit is the lack-of-fit mean square over the within-group mean square, and 0 when
   * the latter is 0.
   */
  public double setFValueAdjustFault() {
    if(getCMRE()==0)
      this.dblFValueAdjustFault = 0.0;
    else
      this.dblFValueAdjustFault = getCMRFA() / getCMRE();
    return this.dblFValueAdjustFault;
  }

  public double getFValueAdjustFault() {
    if(this.dblFValueAdjustFault==0)
      return setFValueAdjustFault();
    else
      return this.dblFValueAdjustFault;
  }

  /**
   * Right-tail F probability with (k − 2, n − k) degrees of freedom, with the same
   * convert-and-parse step and fallback as setPValueModel.
   */
  public double setPValueAdjustFault() {
    Distributions dFDistributions = new Distributions();
    try {
      dblPValueAdjustFault = dFDistributions.FSnedecorUnilatRight(getGLRFA(), getGLRE(), Double.parseDouble(Misc.toString(getFValueAdjustFault(),4)));
    }
    catch(Exception ex) {
      dblPValueAdjustFault = dFDistributions.FSnedecorUnilatRight(getGLRFA(), getGLRE(), getFValueAdjustFault());
    }

    return dblPValueAdjustFault;
  }

  public double getPValueAdjustFault() {
    if(this.dblPValueAdjustFault==0)
      return setPValueAdjustFault();
    else
      return this.dblPValueAdjustFault;
  }

}
