package com.drarevio.stat;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Calculates the 1 Way Model Anova.The Model 1 Way Anova is: <br>
 * Yij = Uy + Ti + Eij Where for i = 1,2,.....,k ; j = 1,2,......n
 *             ___
 *     Uy =    \    ni*YiPrimus/n
 * 			___/i
 * <br>
 *      Ti = YiPrimus - UyPrimus <br>
 *      YiPrimus = \__j Yij/ ni <br>
 */

public class Anova {

	/** Data values of the factor */
	private Vector vtrExplicativeData = null;

    /** Data values of the answer */
	private Vector vtrAnswerData = null;

	private String strNameExplicativeData = null;
	private String strNameAnswerData = null;

	/** Variability of data
	 *  represent the records in two parts, the variability between the sample
	 *  and variability within each sample for their respective means.
	 *  SST  =  SSM + SSE
	 */
	private double dblSST = 0;
	/** Variability between the group means */
	private double dblSSM = 0;
	/** Variability within a sample for this. Or differences within each class */
	private double dblSSE = 0;
	/** Coefficient of determination : percentage of total variance explained by
	 *   the model 1 way Anova
	 */
	private double dblR2 = 0;
    /** General mean of data  UYPrimus */
    private double dblMean = 0;
    /** SSM / (k - 1) */
    private double dblMSM = 0;
    /** SSE / gl Degrees of freedom in the class */
    private double dblMSE = 0;
    /** MSM / MSE, follows F(k-1, nt-k) */
    private double dblFValue = 0;
    /** P( F k-1,nt-k > Fp ) */
    private double dblPValue = 0;

	/**  Explanation Degrees of freedom , k-1  */
	private int intGLEG = 0;
	/**  Degrees of freedom within groups , nt-k*/
	private int intGLDG = 0;
	/**I degrees of freedom total, nt-1*/
	private int intGLT = 0;
	/** Counter of elements in the sample data total */
	private int intNVAR = 0;
	/** Number of groups (k) */
	private int intK = 0;

    /** Vector that get the sum data of each element  YiPrimus average of the
     *  sums of each element values = \j Yij/ni */
    private Vector vtrMeanYi = null;
    private Vector vtrVarianceYi = null;
    /** Vector that get the difference of each value of the element with respect
     *  to the sum of all has values of the sample data Yij - UYPrimus
     */
    private Vector vtrYijSubtractMeanY = null;
    /** Vector that get the difference of the average of each element with
     *   respect to the sum of all has values of the sample data  YiPrimus - UYPrimus */
    private Vector  vtrMeanYiSubtractMeanY = null;

    /** Vector that get the difference of each value of the element with respect
     *  to the average of each element Yij - MeanYi */
    private Vector vtrYijSubtractMeanYi = null;

    private Vector vtrContainAnswerInExplicative = null;
    /** Vector storing the distinct elements ( names ) found in the data
     *  analyze
     */
    private Vector vtrDistinctExplicativeData = null;
    /** Vector containing the total of elements of each group of the factor */
    private Vector vtrNumberElementsYi= null ;
    /** Add of each differente value squared with the respect of the
     *  mean of the group in that times take its place
     */
    private double dblAddSquareYijSubtractMeanY = 0;
    /** Add of each average different squared with the respect of the
     *  total mean ( sample data )
     */
    private double dblAddSquareMeanYiSubtractMeanY = 0;
    private double dblAddSquareYijSubtractMeanYi = 0;

    /** significance value of levene test */
   	private double dblPValueLevene = -1;
   	private double dblFLevene = 0;

    /**
     * Set once setAddCalculate has filled the per-group vectors, so the lazy getters do not
     * rebuild them.
     */
    private boolean boolRealizedCalculate = false;
    
    /**
     * Non-null selects the summary mode. Each element is a Hashtable with "size" (Integer),
     * "average" (Double), "typdev" (Double) and "name" (String) for one group. Null means the raw
     * vectors are used.
     */
    private Vector varGroups = null;
    
    
    /**
     * Order matters: initParameters zeroes intNVAR, so setNumberOfCases must run after it, and the
     * degrees of freedom it sets are read later by setSSE and setMSM.
     */
    public Anova(Vector grps) {
        varGroups = grps;
        initParameters();
    	setNumberOfCases();
        setAddCalculate();
	}

	public Anova(Vector vtrExplicativeData, Vector vtrAnswerData,
				  String strNameExplicativeData, String strNameAnswerData) {
		this.vtrExplicativeData = vtrExplicativeData;
		this.vtrAnswerData = vtrAnswerData;
		this.strNameExplicativeData = strNameExplicativeData;
		this.strNameAnswerData = strNameAnswerData;

		// This resets intNVAR to 0, so the count must be taken after it. Groups, intK and the sums
		// are built lazily on the first getter call.
		initParameters();
		// The answer vector is read at the same index as the factor vector, so both must have at
		// least this many elements.
		intNVAR = this.vtrExplicativeData.size();
	}

	private void initParameters() {
		dblSST = 0;
		dblSSM = 0;
		dblSSE = 0;
		dblR2 = 0;
	    dblMean = 0;
        dblMSM = 0;
        dblMSE = 0;
        dblFValue = 0;
        dblPValue = 0;

		intGLEG = 0;
		intGLDG = 0;
		intGLT = 0;
		intNVAR = 0;
		intK = 0;

	    vtrMeanYi = null;
	    vtrVarianceYi = null;

	    vtrYijSubtractMeanY = null;
	    vtrMeanYiSubtractMeanY = null;
	    vtrYijSubtractMeanYi = null;

	    vtrContainAnswerInExplicative = null;
	    vtrDistinctExplicativeData = null;

	    vtrNumberElementsYi = null ;
	    dblAddSquareYijSubtractMeanY = 0;
	    dblAddSquareMeanYiSubtractMeanY = 0;
	    dblAddSquareYijSubtractMeanYi = 0;

	    boolRealizedCalculate = false;
	}

	private int setNumberOfCases() {
        if (varGroups == null) {
            intNVAR = vtrExplicativeData.size();
        } else {
            intNVAR = 0;
            // The number of cases is the sum of the group sizes. With sizes 3 and 5: nt = 8, k =
            // 2, k-1 = 1, nt-k = 6, nt-1 = 7.
            for (int i=0; i<varGroups.size(); i++) {
                intNVAR += ((Integer)((Hashtable)varGroups.elementAt(i)).get("size")).intValue();
            }
            intK = varGroups.size();
            intGLEG = intK - 1;
            intGLDG = intNVAR - intK;
			intGLT = intGLEG + intGLDG;
        }
	    return intNVAR;
	}

	public int getNumberOfCases() {
	    if (intNVAR == 0)
			return setNumberOfCases();
		else
		    return intNVAR;
	}
    /**
	 * Calculates the average of all the elements of each class <br>
     * gets the suit Yij  - UYPrimes is the set yield element i <br>
     * gets the suit YijSubtractMeanYi is the set yield element I term j of
     * the average of the same element <br>
     * gets the average YiPrimes of each element <br>
     * gets the total of each group <br>
     * gets the general means UyPrimus that is the average of all the
     * yields obtained
     */
	private void setAddCalculate() {

        if (varGroups == null) {

            Vector vtrAuxAnswerInExplicative = null;
            Vector vtrAuxAnswer = null;

            Vector vtrAuxOperate1 = new Vector();
            Vector vtrAuxOperate2 = new Vector();

            int intNumElementsAnswer = 0;
            int j = 0;

            /** Value of the answer */
            double dblAnswerValue = 0;
            /** Sum of all elements */
            double dblAdd = 0;
            /** variable in which the sum is stored en particular group */
            double dblAuxAdd = 0;
            double dblAuxAddSquare = 0;
            /** variable in which the result is stored */
            double dblAuxValue = 0;
            /** average of each element */
            double dblAuxMeanValue = 0;
            /** Variable to store the partial variance */
            double dblAuxVariancei = 0;

            dblAddSquareYijSubtractMeanY = 0;
            dblAddSquareMeanYiSubtractMeanY = 0;
            dblAddSquareYijSubtractMeanYi = 0;
            dblMean = 0;

            // Must run before the loops below: building the per-group answer lists is what sets
            // intK through the distinct factor values.
            vtrAuxAnswerInExplicative = getvtrContainAnswerInExplicative();

            if (vtrVarianceYi == null)
                vtrVarianceYi = new Vector();
            else
                vtrVarianceYi.clear();

            if (vtrNumberElementsYi == null)
                vtrNumberElementsYi = new Vector();
            else
                vtrNumberElementsYi.clear();

            if (vtrMeanYi == null)
                vtrMeanYi = new Vector();
            else
                vtrMeanYi.clear();

            if (vtrYijSubtractMeanY == null)
                vtrYijSubtractMeanY = new Vector();
            else
                vtrYijSubtractMeanY.clear();

            if (vtrMeanYiSubtractMeanY == null)
                vtrMeanYiSubtractMeanY = new Vector();
            else
                vtrMeanYiSubtractMeanY.clear();

            if (vtrYijSubtractMeanYi == null)
                vtrYijSubtractMeanYi = new Vector();
            else
                vtrYijSubtractMeanYi.clear();

            for (int i = 0; i < intK; i++) {

                vtrAuxAnswer = (Vector)vtrAuxAnswerInExplicative.elementAt(i);
                intNumElementsAnswer = vtrAuxAnswer.size();

                /** Search the average of each element */
                dblAuxAdd = 0;
                // dblAdd is not reset per group, so after the loop it holds the sum over every
                // case. That is why the mean below divides by intNVAR.
                for (j = 0; j < intNumElementsAnswer; j++) {
                    dblAnswerValue = ((Double)vtrAuxAnswer.elementAt(j)).doubleValue();
                    /* General Add */
                    dblAdd += dblAnswerValue;
                    /* Add the element i */
                    dblAuxAdd += dblAnswerValue;
                }
                // A group with no values gives 0/0 here, which is NaN in double arithmetic.
                vtrMeanYi.addElement(new Double((dblAuxAdd / intNumElementsAnswer)));
            }
            dblMean = dblAdd / intNVAR;

            for (int i = 0; i < intK; i++) {

                dblAuxValue = ((Double)vtrMeanYi.elementAt(i)).doubleValue() - dblMean;
                vtrMeanYiSubtractMeanY.addElement(new Double(dblAuxValue));

                vtrAuxAnswer = (Vector) vtrAuxAnswerInExplicative.elementAt(i);
                intNumElementsAnswer = vtrAuxAnswer.size();

                vtrAuxOperate1.clear();
                vtrAuxOperate2.clear();
                dblAuxAddSquare = 0;
                dblAuxMeanValue = ((Double)vtrMeanYi.elementAt(i)).doubleValue();

                for (j = 0; j < intNumElementsAnswer; j++) {
                    dblAnswerValue = ((Double)vtrAuxAnswer.elementAt(j)).doubleValue();
                    dblAuxValue = dblAnswerValue -  dblAuxMeanValue;
                    vtrAuxOperate1.addElement(new Double(dblAuxValue));

                    dblAuxValue = dblAnswerValue - dblMean;
                    vtrAuxOperate2.addElement(new Double(dblAuxValue));
                    dblAuxAddSquare += Math.pow(dblAnswerValue, 2);

                }
                // The work vectors are cleared and reused for every group, so each group keeps a
                // clone. Storing the vector itself would leave every entry pointing at the last
                // group's values.
                vtrYijSubtractMeanYi.addElement(vtrAuxOperate1.clone());
                vtrYijSubtractMeanY.addElement(vtrAuxOperate2.clone());
                vtrNumberElementsYi.addElement(new Integer(vtrAuxOperate1.size()));

                // Sample variance as (sum y^2 - n*mean^2)/(n-1). For 1, 2, 3: (14 - 3*4)/2 = 1. A
                // single-value group gets 0 instead of dividing by zero.
                if (intNumElementsAnswer > 1)
                    dblAuxVariancei = (dblAuxAddSquare -
                                        (intNumElementsAnswer *
                                        ((Double)vtrMeanYi.elementAt(i)).doubleValue() *
                                        ((Double)vtrMeanYi.elementAt(i)).doubleValue())) /
                                        (intNumElementsAnswer - 1);
                else
                    dblAuxVariancei = 0;
                vtrVarianceYi.addElement(new Double(dblAuxVariancei));
            }

            boolRealizedCalculate = true;

        } else {
            Vector vtrAuxAnswerInExplicative = null;
            Vector vtrAuxAnswer = null;

            Vector vtrAuxOperate1 = new Vector();
            Vector vtrAuxOperate2 = new Vector();

            int intNumElementsAnswer = 0;
            int j = 0;

            /** Value of the answer */
            double dblAnswerValue = 0;
            /** Sum of all elements */
            double dblAdd = 0;
            /** variable in which the sum is stored en particular group */
            double dblAuxAdd = 0;
            double dblAuxAddSquare = 0;
            /** variable in which the result is stored */
            double dblAuxValue = 0;
            /** average of each element */
            double dblAuxMeanValue = 0;
            /** Variable to store the partial variance */
            double dblAuxVariancei = 0;

            dblAddSquareYijSubtractMeanY = 0;
            dblAddSquareMeanYiSubtractMeanY = 0;
            dblAddSquareYijSubtractMeanYi = 0;
            dblMean = 0;

            if (vtrVarianceYi == null)
                vtrVarianceYi = new Vector();
            else
                vtrVarianceYi.clear();

            if (vtrNumberElementsYi == null)
                vtrNumberElementsYi = new Vector();
            else
                vtrNumberElementsYi.clear();

            if (vtrMeanYi == null)
                vtrMeanYi = new Vector();
            else
                vtrMeanYi.clear();

            if (vtrYijSubtractMeanY == null)
                vtrYijSubtractMeanY = new Vector();
            else
                vtrYijSubtractMeanY.clear();

            if (vtrMeanYiSubtractMeanY == null)
                vtrMeanYiSubtractMeanY = new Vector();
            else
                vtrMeanYiSubtractMeanY.clear();

            if (vtrYijSubtractMeanYi == null)
                vtrYijSubtractMeanYi = new Vector();
            else
                vtrYijSubtractMeanYi.clear();

        	// Group order follows varGroups, and index i lines up with every per-group vector
        	// below.
        	intK = varGroups.size();
        	
        	double totalAverage = 0;
        	double totalSize = 0;
            for (int i = 0; i < intK; i++) {

                intNumElementsAnswer = ((Integer)((Hashtable)varGroups.elementAt(i)).get("size")).intValue();
                double averg_i = ((Double)((Hashtable)varGroups.elementAt(i)).get("average")).doubleValue();
                vtrMeanYi.addElement(new Double(averg_i));
                // The grand mean is weighted by group size. Sizes 2 and 3 with averages 4 and 9
                // give (8 + 27)/5 = 7.
                totalAverage += averg_i * intNumElementsAnswer;
                totalSize += intNumElementsAnswer;
            }
            dblMean = totalAverage / totalSize;

            for (int i = 0; i < intK; i++) {

                int size_i = ((Integer)((Hashtable)varGroups.elementAt(i)).get("size")).intValue(); 
	            double averg_i = ((Double)((Hashtable)varGroups.elementAt(i)).get("average")).doubleValue();
	            double variance_i = ((Double)((Hashtable)varGroups.elementAt(i)).get("typdev")).doubleValue();
	            // "typdev" is a standard deviation. Its square is the group variance stored in
	            // vtrVarianceYi.
	            variance_i = variance_i * variance_i;
	            
                dblAuxValue = averg_i - dblMean;
                vtrMeanYiSubtractMeanY.addElement(new Double(dblAuxValue));

                intNumElementsAnswer = size_i;

                vtrAuxOperate1.clear();
                vtrAuxOperate2.clear();
                dblAuxAddSquare = 0;
                dblAuxMeanValue = averg_i;
                // No individual values exist in this mode, so the deviation lists stay empty and
                // only the group sizes are kept.
                vtrYijSubtractMeanYi.addElement(vtrAuxOperate1.clone());
                vtrYijSubtractMeanY.addElement(vtrAuxOperate2.clone());
                vtrNumberElementsYi.addElement(new Integer(size_i));

                if (intNumElementsAnswer > 1)
                    dblAuxVariancei = (dblAuxAddSquare -
                                        (intNumElementsAnswer *
                                        ((Double)vtrMeanYi.elementAt(i)).doubleValue() *
                                        ((Double)vtrMeanYi.elementAt(i)).doubleValue())) /
                                        (intNumElementsAnswer - 1);
                else
                    dblAuxVariancei = 0;
                vtrVarianceYi.addElement(new Double(variance_i));
            }

            boolRealizedCalculate = true;
            
        }
    }

    /**
	 * Retrieves the Vector containing the total elements of each group <br>
	 * of the Anova
	 */
	private Vector setNumberElementsYi() {
		if (boolRealizedCalculate == false)
	        setAddCalculate();
	    return vtrNumberElementsYi;
	}
	public Vector getNumberElementsYi() {
		if (vtrNumberElementsYi == null)
			return setNumberElementsYi();
		else
		    return vtrNumberElementsYi;
	}

    /**
	 * gets an array with the data of each element answers correspond to the
	 * group of the same. For example in the vector in the position 0 has
	 * an array containing all the answers i the element to 1 , etc.
	 */
	private Vector setvtrContainAnswerInExplicative() {

		String strElement1 = null;
		String strElement2 = null;
		Double DblElement1 = null;

		Vector vtrData = new Vector();

    	CommonUtilities cuElement = new CommonUtilities();

    	if (vtrContainAnswerInExplicative == null)
    	    vtrContainAnswerInExplicative = new Vector();
    	else
    	    vtrContainAnswerInExplicative.clear();

		int j = 0;

		// This fills vtrDistinctExplicativeData and sets intK. The order of the distinct values is
		// the group index used in every per-group vector.
		if (vtrDistinctExplicativeData == null)
            getvtrDistinctExplicativeData();

		/** i == position of the factors */
		for (int i = 0; i < intK; i++) {
			strElement1 = (String)vtrDistinctExplicativeData.elementAt(i);
			// vtrData is reused for every group, so a clone is added below to keep the groups
			// separate.
			vtrData.clear();
			for (j = 0; j < intNVAR; j++) {
				strElement2 = (String)vtrExplicativeData.elementAt(j);

				if (strElement1.equals(strElement2)) {
					DblElement1 = cuElement.dataToDouble(vtrAnswerData.elementAt(j));
					vtrData.add(new Double(DblElement1.doubleValue()));
				}
			}
			vtrContainAnswerInExplicative.add(vtrData.clone());
		}
		return vtrContainAnswerInExplicative;
	}
	public Vector getvtrContainAnswerInExplicative() {
	    if (vtrContainAnswerInExplicative == null)
			return setvtrContainAnswerInExplicative();
		else
		    return vtrContainAnswerInExplicative;
	}

	/**
	 * Calculates the variability of the data <br>
	 * SST = sum of ( Yij - UYPrimes)^2
	 */
	private double setSST() {
        if (varGroups == null) {
            double dblResult = 0;
            Vector vtrAux = null;
            int j = 0;
            int intNumElements = 0;

            if (boolRealizedCalculate == false)
    			setAddCalculate();

            for (int i = 0; i < intK; i++) {
                vtrAux = (Vector)vtrYijSubtractMeanY.elementAt(i);
                intNumElements = vtrAux.size();

                for (j = 0; j < intNumElements; j++) {
                    dblResult += Math.pow(((Double)vtrAux.elementAt(j)).doubleValue(), 2);
                }
            }
            dblSST = dblResult;
        } else {
            // Uses the identity SST = SSM + SSE, since individual deviations are not available
            // from summary data.
            dblSST = getSSM() + getSSE();
        }
        return dblSST;
    }
    public double getSST() {
        // Zero doubles as "not yet computed", so a true total of zero is recalculated on every
        // call. The same holds for the other lazy numeric getters.
        if (dblSST == 0)
			return setSST();
		else
		    return dblSST;
    }

    /**
	 * Calculate the Variability of means <br>
	 * SSM = niGL*(YiGLPrimus - UYGLPrimus)<br>
     * The variability of each fragment from each class to a mean
     * of average <br>
     * Or differences between the same classes
	 */
	private double setSSM() {
        double dblResult = 0.0;

        if (varGroups == null) {

            if (boolRealizedCalculate == false)
                setAddCalculate();

            for (int i = 0; i < intK; i++) {
                dblResult += (((Integer)vtrNumberElementsYi.elementAt(i)).intValue() *
                                Math.pow(((Double)vtrMeanYiSubtractMeanY.elementAt(i)).doubleValue(), 2));
            }
        } else {
        	double x = 0.0;
        	double x1 = 0.0;
        	double x2 = 0.0;
        	int n = intNVAR;
        	
            for (int i=0; i<varGroups.size(); i++) {
            	int ni = ((Integer)((Hashtable)varGroups.elementAt(i)).get("size")).intValue();
            	double xi = ((Double)((Hashtable)varGroups.elementAt(i)).get("average")).doubleValue();
                x1 += ni*xi;
                x2 += ni;
            }
            // Size-weighted grand mean. Sizes 3 and 5 with averages 2 and 6 give (6 + 30)/8 = 4.5.
            // SSM is then 3*(2-4.5)^2 + 5*(6-4.5)^2 = 18.75 + 11.25 = 30.
            x = x1 / x2;
                	
            for (int i=0; i<varGroups.size(); i++) {
            	int ni = ((Integer)((Hashtable)varGroups.elementAt(i)).get("size")).intValue();
            	double xi = ((Double)((Hashtable)varGroups.elementAt(i)).get("average")).doubleValue();
                dblResult += ni*(xi-x)*(xi-x);
            }
                	
        }
        
        dblSSM = dblResult;
        return dblSSM;
    }
    public double getSSM() {
        if (dblSSM == 0)
			return setSSM();
		else
		    return dblSSM;
    }

    /**
	 * SSE = \i gl*SIPrimus <br>
     * sums of the variance for each element
	 */
	private double setSSE() {
	    double dblResult = 0.0;
        if (varGroups == null) {

            Vector vtrAux = null;
            int j = 0;
            int intNumElements = 0;

            if (boolRealizedCalculate == false)
                setAddCalculate();

            for (int i = 0; i < intK; i++) {
                vtrAux = (Vector)vtrYijSubtractMeanYi.elementAt(i);
                intNumElements = vtrAux.size();

                for (j = 0; j < intNumElements; j++) {
                    dblResult += Math.pow(((Double)vtrAux.elementAt(j)).doubleValue(), 2);
                }
            }
        } else {
        	// SSE comes back from the pooled variance: sizes 3 and 5 with deviations 2 and 1 give
        	// MSE = (2*4 + 4*1)/6 = 2, so SSE = 6*2 = 12.
        	dblResult = intGLDG * getMSE();
        }
        dblSSE = dblResult;
        return dblSSE;
    }
    public double getSSE() {
        if (dblSSE == 0)
			return setSSE();
		else
		    return dblSSE;
    }

    /**
	 * MSM = SSM / (k - 1)
	 * mediant means of Analysis Of Variance
     * mean Square Method
	 */
	private double setMSM() {

        if (varGroups == null) {
            double dblQoutient = 0.0;

            if (boolRealizedCalculate == false)
                setAddCalculate();

            // A single group has k-1 = 0, and MSM is then set to 0 rather than divided by zero.
            dblQoutient = getGLEG();
            if (dblQoutient == 0)
                dblMSM = 0;
            else
                dblMSM = getSSM() / dblQoutient;
        } else {
            // One group makes intGLEG 0, and MSM is then set to 0 rather than divided by zero.
            if (intGLEG == 0)
                dblMSM = 0;
            else
                dblMSM = getSSM() / intGLEG;
        }
	    return dblMSM;
	}
	public double getMSM() {
		if (dblMSM == 0)
			return setMSM();
		else
		    return dblMSM;
	}

	/**
     * GLEG = k - 1
     *	Degrees of freedom of k elements
     *  Degrees of freedom of the variability FF of anova
	 */
	private int setGLEG() {
        intGLEG = intK - 1;
		return intGLEG;
	}
	public int getGLEG() {
		if (intGLEG == 0)
			return setGLEG();
		else
		    return intGLEG;
	}

	/**
	 * MSE = SSE/NG <br>
     *   Stdev's FF(Cat1) + FF(Cat2) + FF(Cat3) / (n1+n2+n3-3)
	 */
	private double setMSE() {

        if (varGroups == null) {
            double dblQoutient = 0.0;

            if (boolRealizedCalculate == false)
                setAddCalculate();

			// setAddCalculate runs first so that intK is set before nt-k is taken.
			dblQoutient = getGLDG();
			if (dblQoutient == 0)
			    dblMSE = 0;
			else
			    dblMSE = getSSE() / dblQoutient;
        } else {
        	double x1 = 0.0;
        	double x2 = 0.0;
        	int n = intNVAR;
        	
            for (int i=0; i<varGroups.size(); i++) {
            	int ni = ((Integer)((Hashtable)varGroups.elementAt(i)).get("size")).intValue();
            	double xi = ((Double)((Hashtable)varGroups.elementAt(i)).get("average")).doubleValue();
            	int gli = ni-1;
            	double si = ((Double)((Hashtable)varGroups.elementAt(i)).get("typdev")).doubleValue();
                // Pooled variance: each group's variance is weighted by its degrees of freedom
                // ni-1. The denominator sum(ni-1) equals nt-k.
                x1 += gli*si*si;
                x2 += gli;
            }
            dblMSE = x1 / x2;
        }
        return dblMSE;
    }
	public double getMSE() {
		if (dblMSE == 0)
			return setMSE();
		else
		    return dblMSE;
	}

	/**
     * GLDG = nt - k
     * Degrees of freedom within the same group
	 */
	private int setGLDG() {
		intGLDG = intNVAR - intK;
		return intGLDG;
	}
	public int getGLDG() {
		if (intGLDG == 0)
			return setGLDG();
		else
		    return intGLDG;
	}

	/**
	 * FF = MSM / MSE
     * Value of F
	 */
	private double setFValue() {

		// When SSE is zero F is reported as 0 instead of dividing by a zero MSE.
		if (getSSE() == 0)
			dblFValue = 0;
		else
		    dblFValue = getMSM() / getMSE();
		return dblFValue;
	}
	public double getFValue() {
		if (dblFValue == 0)
			return setFValue();
		else
		    return dblFValue;
	}

	/**
     * Calculates the P value of F through the incomplete beta distribution
	 */
	private double setPValue() {

	    double dblQoutient = 0.0;
	    double dblParam1 = 0.0;
	    double dblParam2 = 0.0;
	    double dblParam3 = 0.0;

        Distributions Distributions = new Distributions();

        if (boolRealizedCalculate == false)
            setAddCalculate();

        // Upper tail of F through the regularized incomplete beta: P(F > f) = I_x(d2/2, d1/2) with
        // x = d2/(d2 + d1*f). With d1 = 2, d2 = 6, f = 3 the quotient is 12, x = 0.5, and the
        // parameters are 3 and 1.
        dblQoutient = getGLDG() + (getGLEG() * getFValue());
        // With both degrees of freedom zero the quotient is 0, and the p-value is set to 0 rather
        // than dividing.
        if (dblQoutient == 0)
			dblPValue = 0;
		else {
	        dblParam1 = (double)getGLDG() / 2;
	        dblParam2 = (double)getGLEG() / 2;
	        dblParam3 = getGLDG() / dblQoutient;
	        dblPValue = Distributions.BetaIncomplete(dblParam1, dblParam2, dblParam3);
		}
	    return dblPValue;
	}

	public double getPValue() {
        if (dblPValue == 0)
			return setPValue();
		else
		    return dblPValue;
	}

	/**
     * GLT = nt - 1
     * Degrees of freedom of the Anova is nt - 1
	 */
	private int setGLT() {
        if (varGroups == null) {
            intGLT = intNVAR - 1;
        } else {
            // In summary mode the total is built from the two parts set in setNumberOfCases.
            intGLT = intGLDG + intGLEG;
        }
		return intGLT;
	}
	public int getGLT() {
		if (intGLT == 0)
			return setGLT();
		else
		    return intGLT;
	}

	/**
     * setVarianceYi()
     * Retrieve the vector that contains the partial variances
	 */
	private Vector setVarianceYi() {

		if (boolRealizedCalculate == false)
            setAddCalculate();

	    return vtrVarianceYi;
    }
    public Vector getVarianceYi() {
		if (vtrVarianceYi == null)
			return setVarianceYi();
		else
		    return vtrVarianceYi;
    }

	/**
     * setMean()
     * Calculates and retrieves the Anova mean
	 */
	private double setMean() {

		if (boolRealizedCalculate == false)
            setAddCalculate();

	    return dblMean;
    }
    public double getMean() {
	    if (dblMean == 0)
			return setMean();
		else
		    return dblMean;
    }

	/**
     * setMeanYi()
     * Calculates and retrieves the average of each element of vector put
	 */
	private Vector setMeanYi() {
		if (boolRealizedCalculate == false)
			setAddCalculate();

        return vtrMeanYi;
    }
    public Vector getMeanYi() {
		if (vtrMeanYi == null)
			return setMeanYi();
		else
		    return vtrMeanYi;
    }

	/**
     * setK()
     * Calculate and retrieve the total of elements of factor from treatment
	 */
	private int setK() {

		// intK is set only as a side effect of building the per-group answer lists.
		if (vtrContainAnswerInExplicative == null)
			getvtrContainAnswerInExplicative();

		return intK;
    }
    public int getK() {
		if (intK == 0)
			return setK();
		else
		    return intK;
    }

	private Vector setvtrDistinctExplicativeData() {
	    
        if (varGroups == null) {
    		CommonUtilities cuElement = new CommonUtilities();
    
    		if (vtrDistinctExplicativeData == null) {
    
    		    vtrDistinctExplicativeData = cuElement.extractDifferentElements(vtrExplicativeData);
    			intK = vtrDistinctExplicativeData.size();
    		}
        } else {
            // In summary mode the group names come from "name" in varGroups order and are rebuilt
            // on every call.
            vtrDistinctExplicativeData = new Vector();
            
        	for (int i=0; i<varGroups.size(); i++) {
        		String strName = (String)((Hashtable)varGroups.elementAt(i)).get("name");
        		vtrDistinctExplicativeData.addElement(strName);
        	}
            
        }		
		return vtrDistinctExplicativeData;
	}
	public Vector getvtrDistinctExplicativeData() {
		if (vtrDistinctExplicativeData == null)
			return setvtrDistinctExplicativeData();
		else
		    return vtrDistinctExplicativeData;
	}

    /**
     * The entries are standard deviations and are squared back to variances here. The result is
     * sum((ni-1)*si^2) / sum(ni-1).
     */
    private double cltSPrimusSquarePooled(Vector vtrVarianceYiPrimus, Vector vtrLibertyDegree) {
        double dividendo = 0.0;
         double divisor = 0.0;
             for (int i=0;i < vtrVarianceYiPrimus.size(); i++) {
             dividendo += ((Integer)vtrLibertyDegree.elementAt(i)).intValue() * Math.pow(((Double)vtrVarianceYiPrimus.elementAt(i)).doubleValue(),2);
             divisor += ((Integer)vtrLibertyDegree.elementAt(i)).intValue();
            }
            return dividendo / divisor;
    }

    /**
     * Only the sizes of the per-group deviation lists in the field are read. The group means of
     * the absolute deviations come from the parameter. Result is sum ni*(mi - m)^2.
     */
    private double cltSCE(Vector vtrYijSubtractMeanYi, Vector vtrMeansYiPrimus, double dblMeanPrimus) {
         double addTotal = 0.0;
         int intNumElements = 0;
             for (int i=0;i < vtrMeansYiPrimus.size(); i++) {
                  Vector vtrAUXInExplicativeElementI = (Vector)this.vtrYijSubtractMeanYi.elementAt(i);
                   intNumElements = vtrAUXInExplicativeElementI.size();
                   double resultAux = ((Double)vtrMeansYiPrimus.elementAt(i)).doubleValue() - dblMeanPrimus;
                  addTotal += intNumElements * Math.pow(resultAux,2);
             }
             return addTotal;
    }

    /**
     * F = (between-group sum of squares / (k-1)) / pooled variance of the absolute deviations.
     */
    private double setFLevene(double dblSCE,int intGL1, double dblSPrimusSquarePooled) {
        return ((dblSCE / intGL1) / dblSPrimusSquarePooled);
    }


    /**
     * Levene statistic on the absolute deviations |Yij - mean_i|. It reads vtrYijSubtractMeanYi as
     * filled by setAddCalculate, running that calculation first if needed. Those lists only hold
     * values in raw-data mode.
     */
    private void cltLevene() {

        /** Yij - UYi */
        double dblAUXElementI = 0.0;
        Vector vtrMeanYiPrimus = new Vector();

        Vector vtrAUXInExplicativeElementI = null;

        double dblMeanPrimus = 0.0;
        int intNumElementsAnswer = 0;
        /** Store the sum of yi */
        double dblAddElementI = 0.0;

        double dblAuxAddElementI = 0.0;
        /** Sum of all elements */
        double dblAdd = 0;

        if (boolRealizedCalculate == false)
            setAddCalculate();

//recorre la cantidad de elementos o grupos ( sexo, raza, etc...)
        for (int i = 0; i < intK; i++) {
//obtenemos los valores contenidos en un elemento
            vtrAUXInExplicativeElementI = (Vector)vtrYijSubtractMeanYi.elementAt(i);
// total de elementos
            intNumElementsAnswer = vtrAUXInExplicativeElementI.size();
            dblAddElementI = 0;
            for (int j = 0; j < intNumElementsAnswer; j++) {

                dblAuxAddElementI = ((Double)vtrAUXInExplicativeElementI.elementAt(j)).doubleValue();
                // Absolute deviation from the group mean. For values 1, 2, 6 (mean 3) this gives
                // 2, 1, 3, with mean 2.
                dblAuxAddElementI = Math.abs(dblAuxAddElementI);

                dblAdd += dblAuxAddElementI;
                dblAddElementI += dblAuxAddElementI;
            }
            vtrMeanYiPrimus.addElement(new Double(dblAddElementI / intNumElementsAnswer));
        }
        // Overall mean of the absolute deviations across all cases, divided by intNVAR.
        dblMeanPrimus = dblAdd / intNVAR;

        double dblAuxVarianceiPrimus = 0.0;
        Vector vtrVarianceYiPrimus = new Vector();
        Vector vtrLibertyDegrees = new Vector();
        for (int i = 0; i < intK; i++) {
            double dblAuxAddSquare = 0;
            vtrAUXInExplicativeElementI = (Vector)vtrYijSubtractMeanYi.elementAt(i);
            intNumElementsAnswer = vtrAUXInExplicativeElementI.size();
            vtrLibertyDegrees.add(new Integer(intNumElementsAnswer - 1));
            for (int j = 0; j < intNumElementsAnswer; j++) {
                dblAUXElementI = ((Double)vtrAUXInExplicativeElementI.elementAt(j)).doubleValue();
                // The signed deviations are squared, which equals squaring their absolute values.
                // So this gives the variance of the absolute deviations around the group's mean
                // absolute deviation.
                dblAuxAddSquare += Math.pow(dblAUXElementI, 2);

            }
            if (intNumElementsAnswer > 1)
                dblAuxVarianceiPrimus = (dblAuxAddSquare -
                                         (intNumElementsAnswer *
                                          ((Double)vtrMeanYiPrimus.elementAt(i)).doubleValue() *
                                          ((Double)vtrMeanYiPrimus.elementAt(i)).doubleValue())) /
                                          (intNumElementsAnswer - 1);
            else
                dblAuxVarianceiPrimus = 0;
            // The square root is stored and squared again in cltSPrimusSquarePooled.
            vtrVarianceYiPrimus.addElement(new Double(Math.sqrt(dblAuxVarianceiPrimus)));
        }



        double dblSPrimusSquarePooled = cltSPrimusSquarePooled(vtrVarianceYiPrimus, vtrLibertyDegrees);
        double dblSCE = cltSCE(vtrYijSubtractMeanYi,vtrMeanYiPrimus,dblMeanPrimus);
        dblFLevene = setFLevene(dblSCE,getK() - 1,dblSPrimusSquarePooled);
        int intGLD = 0;

        // Denominator degrees of freedom: sum(ni-1) = nt-k.
        for (int i=0;i < vtrLibertyDegrees.size(); i++)
              intGLD += ((Integer)vtrLibertyDegrees.elementAt(i)).intValue();

        dblPValueLevene = setPValueLevene(dblFLevene,getK() - 1, intGLD);


    }

    private double setPValueLevene(double dblFLevene,int intGLE,int intGLD) {

        double dblQoutient = 0.0;
        double dblParam1 = 0.0;
        double dblParam2 = 0.0;
        double dblParam3 = 0.0;
        double dblPValueLevene = 0.0;

        Distributions Distributions = new Distributions();

        // Same incomplete-beta form as setPValue, using the Levene degrees of freedom k-1 and
        // nt-k.
        dblQoutient = intGLD + (intGLE * dblFLevene);
        if (dblQoutient == 0)
            dblPValueLevene = 0;
        else {
            dblParam1 = (double)intGLD / 2;
            dblParam2 = (double)intGLE / 2;
            dblParam3 = intGLD / dblQoutient;
            dblPValueLevene = Distributions.BetaIncomplete(dblParam1, dblParam2, dblParam3);
        }
        return dblPValueLevene;
    }

    public double getPValueLevene() {

        // Computed once. Afterwards the stored F and p-value are returned, even if they are 0.
        if (dblPValueLevene < 0)
            cltLevene();
        return dblPValueLevene;
    }


  	public double getFLevene() {
            if (dblPValueLevene < 0)
                cltLevene();
    		return dblFLevene;
    }






}
