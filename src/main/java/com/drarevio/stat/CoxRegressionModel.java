/*
 * Fits regression coefficients by repeated Newton steps on a tie-aware log-likelihood built from
 * running sums of exp(Xβ), then derives per-coefficient statistics: square-root diagonal errors,
 * (β/EE)² values, p-values, exp(β) ratios with confidence limits and signed R values. Tie
 * bookkeeping comes first: cltK1 and cltK11 count runs of equal answer values, cltK2 and cltK3
 * turn those counts into weights kept in the k2 and k3 fields, and cltX2 sums covariate rows
 * within each run. cltLogLikelihood reads k2 and k3 through the getters, so cltK2 and cltK3 must
 * run before it. It leaves the last accepted β in BetaB, the curvature matrix in X112 and an
 * iteration flag in intIterations, which the getters expose. Each Matrix operation's Hashtable is
 * checked for an "errorStatus" of "NO ERROR" before its "result" is read.
 */
package com.drarevio.stat;

import com.drarevio.math.Matrix;

import java.util.Hashtable;
import java.util.Vector;

public class CoxRegressionModel
{
	/**
	 * Builds a new Vector holding a fresh Double for each element, so callers can overwrite
	 * entries of the copy without touching the source Vector; every element must be a Double or
	 * the cast throws ClassCastException.
	 */
	@SuppressWarnings("unchecked")
    public Vector copyVtrToVtr(Vector vtrCopied)
	{
		Vector vtr = new Vector();
		for (int cont=0;cont<vtrCopied.size();cont++)
		{
			vtr.addElement(new Double(((Double)vtrCopied.elementAt(cont)).doubleValue()));
		}
		return vtr;
	}

	/**
	 * Starts from a copy of the censored flags and walks backwards; while the earlier neighbour is
	 * flagged 1 and has the same answer value, a running counter overwrites that earlier slot, so
	 * the first member of a tied run gets the largest count. Example: answers [5,5,5] with flags
	 * [1,1,1] put 2 at index 1 and 3 at index 0, giving [3,2,1]; unmatched slots keep their flag
	 * value.
	 */
	@SuppressWarnings("unchecked")
    public Vector cltK1(Vector vtrAnswerVar, Vector vtrCensuredVar, int intNumElements)
    {
    	Vector vtrK1 = copyVtrToVtr(vtrCensuredVar);
		int intCont = 1;
		for (int i = intNumElements - 1; i > 0; i--)
		{
			intCont = 1;

			while (i > 0 && ((Double)vtrCensuredVar.elementAt(i - 1)).doubleValue() == 1 &&
				          ((Double)vtrAnswerVar.elementAt(i)).doubleValue() == ((Double)vtrAnswerVar.elementAt(i - 1)).doubleValue())
			{
                intCont++;
				vtrK1.setElementAt(new Double(intCont), i - 1);
				i--;
			}
		}
		return vtrK1;
    }
    
    /**
     * Forward counterpart of cltK1: within a run of equal answer values whose earlier member is
     * flagged 1, the later slots receive 2, 3 and so on, so the last member holds the run length.
     * Answers [5,5,5] with flags [1,1,1] give [1,2,3].
     */
    @SuppressWarnings("unchecked")
    public Vector cltK11(Vector vtrAnswerVar, Vector vtrCensuredVar, int intNumElements)
    {
    	Vector k11 = copyVtrToVtr(vtrCensuredVar);
		int intCont = 1;
		for (int i = 1; i < intNumElements; i++)
		{
			intCont = 1;

			while (i < intNumElements && ((Double)vtrCensuredVar.elementAt(i - 1)).doubleValue() == 1 && ((Double)vtrAnswerVar.elementAt(i - 1)).doubleValue() == ((Double)vtrAnswerVar.elementAt(i)).doubleValue())
			{
                intCont++;
				k11.setElementAt(new Double(intCont), i);
				i++;
            }
		}
		return k11;
    }
	
	/**
	 * Weights from the last cltK2 call; cltLNew and cltLogLikelihood read them through getK2, so
	 * this stays null until cltK2 has run.
	 */
	private Vector k2 = null;
	public Vector getK2()
	{
		return k2;
	}
	
	/**
	 * Any slot where cltK1 counted more than 1 is an earlier member of a tie and becomes 0; every
	 * other slot takes the cltK11 value, so each run's weight lands on its last member. With K1
	 * [3,2,1] and K11 [1,2,3] the result is [0,0,3]; a slot that is 0 in both stays 0.
	 */
	public Vector cltK2(Vector vtrK1, Vector vtrK11)
    {
	    k2 = copyVtrToVtr(vtrK1);
	    for (int i = 0; i < k2.size(); i++)
	    {
	        if((Double)vtrK1.elementAt(i)>1)
	        {
	            k2.setElementAt(new Double(0), i);
	        }else
	        {
	            k2.setElementAt((Double)vtrK11.elementAt(i), i);
	        }
	    }
	    return k2;
    }
	    
	/**
	 * Indicator derived from k2 by cltK3; read by cltLNew and cltLogLikelihood through getK3.
	 */
	private Vector k3 = null;
	public Vector getK3()
	{
		return k3;
	}

	/**
	 * Caps every weight above 1 at 1, so [0,0,3] becomes [0,0,1], flagging the positions that
	 * carry a weight.
	 */
	public Vector cltK3(Vector vtrK2)
	{
		k3 = copyVtrToVtr(vtrK2);
		for (int i = 0; i < k3.size(); i++)
		{
			if ((Double)k3.elementAt(i) > 1)
			{
				k3.setElementAt(new Double(1), i);
			}
		}
		return k3;
	}

	/**
	 * Transposes X so row i is indexed by observation, then, inside each run of equal answer
	 * values whose earlier member is flagged 1, adds the previous (already accumulated) row into
	 * the current one, so the last row of a run holds the run's covariate total. Rows
	 * [1,2],[3,4],[5,6] all tied become [1,2],[4,6],[9,12]. Returns null if the transpose fails.
	 */
	@SuppressWarnings("unchecked")
    public Matrix cltX2(Matrix X, Vector vtrAnswerVar, Vector vtrCensuredVar, int intNumElements)
    {
    	Hashtable htX2 = X.transpose();
		if (((String)htX2.get(new String("errorStatus"))).compareToIgnoreCase("NO ERROR") == 0)
		{
			Matrix x2 = (Matrix)htX2.get(new String("result"));
			int i = 1; 
			// inserted records whether the inner loop already advanced i, so the outer loop does
			// not advance it a second time.
			boolean inserted = false;	    
			double actualElementAnswerVar = 0, beforeElementAnswerVar = 0, beforeElementCensuredVar = 0;
			while(i<intNumElements)
			{
				inserted = false;
				actualElementAnswerVar = ((Double)vtrAnswerVar.elementAt(i)).doubleValue();
				beforeElementAnswerVar = ((Double)vtrAnswerVar.elementAt(i-1)).doubleValue();
				beforeElementCensuredVar = ((Double)vtrCensuredVar.elementAt(i-1)).doubleValue();
				while(i<intNumElements && ( beforeElementCensuredVar==1) && (beforeElementAnswerVar==actualElementAnswerVar))
				{
					Vector actualRow = x2.getRow(i);
					Vector beforeRow = x2.getRow(i-1);
					// Both rows are wrapped as single-column matrices, which is why the sum is
					// read back with getValueAt(j, 0).
					Matrix actualRowAdd = new Matrix(actualRow);
					Matrix beforeRowAdd = new Matrix(beforeRow);
					Hashtable htAdd = actualRowAdd.add(beforeRowAdd);
					if (((String) htAdd.get(new String("errorStatus"))).compareTo("NO ERROR") == 0)
					{
						actualRowAdd = (Matrix) htAdd.get(new String("result"));
						for(int j=0;j<actualRowAdd.getRowCount();j++)
						{
							x2.setValueAt(i, j, actualRowAdd.getValueAt(j, 0));
						}
						i++;
						inserted = true;
						// The neighbour values are refreshed only while i is still in range, since
						// elementAt(i) past the end would throw.
						if (i<intNumElements)
						{
							actualElementAnswerVar = ((Double)vtrAnswerVar.elementAt(i)).doubleValue();
							beforeElementAnswerVar = ((Double)vtrAnswerVar.elementAt(i-1)).doubleValue();
							beforeElementCensuredVar = ((Double)vtrCensuredVar.elementAt(i-1)).doubleValue();
						}
					}
				} 
				if (!inserted)
				{
					i++;
				}
			}
			return x2;
		}
		return null;
    }
        
    /**
     * Computes Xβ as an n-by-1 matrix by transposing the matrix built from the covariate vectors
     * and multiplying by β taken as a column; returns null if either step reports an error.
     */
    private Matrix cltXb(Vector vtrExplicativesVars, Vector vtrBeta)
    {
    	Matrix matrixXb = null;
    	Matrix matrixX2 = new Matrix(vtrExplicativesVars);
    	Hashtable htTransposeX2 = matrixX2.transpose();
		if (((String)htTransposeX2.get(new String("errorStatus"))).compareTo("NO ERROR") == 0)
		{
			Matrix TransposeX2 = (Matrix)htTransposeX2.get(new String("result"));
			Matrix matrixBeta = new Matrix(vtrBeta);
			Hashtable htXb = TransposeX2.multiply(matrixBeta);
			if (((String)htXb.get(new String("errorStatus"))).compareTo("NO ERROR") == 0)
			{
				matrixXb = (Matrix)htXb.get(new String("result"));
			}
		}
		return matrixXb;
    }
    
    /**
     * Returns the running sum of exb down its rows, entry i being exb[0]+...+exb[i]; exb [2,3,5]
     * gives [2,5,10]. The second loop accumulates in place, reading the already updated previous
     * entry.
     */
    private Matrix cltD1e(Matrix exb, int intSize)
    {
    	Matrix d1e = new Matrix(intSize,1);
    	for (int i = 0; i < intSize; i++)
		{
			d1e.setValueAt(i, 0, new Double(((Double) exb.getValueAt(i, 0)).doubleValue()));
		}
		for (int i = 1; i < intSize; i++)
		{
			double valueActual = ((Double) exb.getValueAt(i, 0)).doubleValue() + ((Double) d1e.getValueAt(i - 1, 0)).doubleValue();
			d1e.setValueAt(i, 0, new Double(valueActual));
		}
		return d1e;
    }
    
    /**
     * Adds 2·ln(d1e[i])·k2[i] over all observations, so only positions with a nonzero weight
     * contribute. With d1e [2,5,10] and k2 [0,0,3] the sum is 6·ln 10 ≈ 13.82.
     */
    private double cltM2LLI(Matrix d1e, Vector k2, int intNumElements)
    {
    	double M2LLI = 0;
		for (int i = 0; i < intNumElements; i++)
		{
			M2LLI = M2LLI + 2 * Math.log(((Double) d1e.getValueAt(i, 0)).doubleValue()) * ((Double) k2.elementAt(i)).doubleValue();
        }
		return M2LLI;
    }
    
    /**
     * Chains cltXb, Matrix.exp, cltD1e and cltM2LLI at the given β; -1 is returned when cltXb
     * fails.
     */
    public double cltLLInit(Vector vtrExplicativesVars, Vector vtrBeta, Vector k2, int intNumElements)
    {
    	double dblM2LLI = -1;
    	Matrix xb = cltXb(vtrExplicativesVars, vtrBeta);
		if (xb != null)
		{
			Matrix exb = xb.exp();
			Matrix d1e = cltD1e(exb, intNumElements);
			dblM2LLI = cltM2LLI(d1e, k2, intNumElements);  
		}
		return dblM2LLI;
    }
    
    /**
     * Builds an n-by-b matrix whose row i is observation i's covariate row scaled by exb[i];
     * returns null if the transpose fails.
     */
    @SuppressWarnings("unchecked")
    private Matrix cltExbb(Vector X, Matrix exb, int intNumElements, int b)
    {
    	Matrix mtrResult = new Matrix(intNumElements, b);
    	Matrix mtrX = new Matrix(X);
    	Hashtable htTransposeX = mtrX.transpose();
    	if (((String)htTransposeX.get(new String("errorStatus"))).compareTo("NO ERROR") == 0)
    	{
    		Matrix mtrTransposeX = (Matrix)htTransposeX.get(new String("result"));
    		for (int i = 0; i < intNumElements; i++)
		    {
    			Vector actualRowX = mtrTransposeX.getRow(i);
    			Vector actualRowexb = exb.getRow(i);
			    Vector vtrActualResult = new Vector();
    			for (int j = 0; j < b; j++)
    			{
    				double dblActualResult = ((Double) actualRowX.elementAt(j)).doubleValue()*(((Double) actualRowexb.elementAt(0)).doubleValue());
    				mtrResult.setValueAt(i, j, new Double(dblActualResult));
    			}
		    }
    		return mtrResult;
    	}
    	return null;
    }
    
    /**
     * Builds a B²-by-n matrix of second-order terms: for 1-based variables c1, c2 and observation
     * i, row (c1-1)·B + c2-1 holds x[c1][i]·x[c2][i]·exb[i]. With B = 2 the pairs (1,1), (1,2),
     * (2,1), (2,2) go to rows 0 to 3. Rows of new Matrix(X) are read here as one variable across
     * all observations.
     */
    @SuppressWarnings("unchecked")
    private Matrix cltExbbb(Vector X, Matrix exb, int B, int intNumElements)
    {
    	Matrix mtrResult = new Matrix(B*B,intNumElements);
    	Matrix mtrX = new Matrix(X);
    	for (int c1 = 1; c1 <= B; c1++)
    	{
    		for (int c2 = 1; c2 <= B; c2++)
    		{
    			Vector vtrRowXC1 = mtrX.getRow(c1-1);
    			Vector vtrRowXC2 = mtrX.getRow(c2-1);
    			Matrix mtrRowXC1 = new Matrix(vtrRowXC1);
    			Matrix mtrRowXC2 = new Matrix(vtrRowXC2);
    			Vector vtrActual = new Vector();
    			for (int i=0;i<exb.getRowCount();i++)
    			{
    				double dblActual = ((Double)mtrRowXC2.getValueAt(i, 0)).doubleValue()*((Double)mtrRowXC1.getValueAt(i, 0)).doubleValue()*((Double)exb.getValueAt(i, 0)).doubleValue();
    				mtrResult.setValueAt(c2 + B * (c1 - 1) - 1, i, new Double(dblActual));
    			}
    		}
    	}
    	return mtrResult;
    }
    
    /**
     * Column-wise form of cltD1e: each of the first intNumExplicativesVar columns becomes its
     * running sum down the rows. It serves both exbb (B columns) and the transposed second-order
     * matrix (B² columns).
     */
    private Matrix cltD2e(Matrix exbb, int intSize, int intNumExplicativesVar)
    {
    	Matrix d2e = new Matrix(intSize,intNumExplicativesVar);
        for (int j = 0; j < intNumExplicativesVar; j++)
        {
            d2e.setValueAt(0, j, (Double)exbb.getValueAt(0, j));
        }    
        for (int i = 1; i < intSize; i++)
        {
            for (int j = 0; j < intNumExplicativesVar; j++)
            {
                double valueActual = ((Double) exbb.getValueAt(i, j)).doubleValue() + ((Double) d2e.getValueAt(i - 1, j)).doubleValue();
                d2e.setValueAt(i, j, new Double(valueActual));
            }
        }
		return d2e;
    }
    
    /**
     * Divides row i of d2e by d1e[i], giving per column the exb-weighted mean of the covariate
     * over rows 0..i; a zero d1e entry yields Infinity or NaN under double division. The column
     * count is taken from row 0.
     */
    @SuppressWarnings("unchecked")
    private Matrix cltD2e2(Matrix d2e, Matrix d1e, int intNumElements)
    {
    	int intNumColumns = d2e.getRow(0).size();
    	Matrix mtrResult = new Matrix(intNumElements,intNumColumns);
    	for (int i=0;i<intNumElements;i++)
    	{
    		double dblActuald1eValue = ((Double)d1e.getValueAt(i, 0)).doubleValue(); 
    		for (int j=0;j<intNumColumns;j++)
    		{
    			double dblActuald2eValue = ((Double)d2e.getValueAt(i, j)).doubleValue();
    			mtrResult.setValueAt(i, j, new Double(dblActuald2eValue/dblActuald1eValue));
    		}
    	}
    	return mtrResult;
    }
    
    /**
     * Computes X2ᵀ·K3 − d2e2ᵀ·K2, a B-by-1 vector: summed covariates at flagged positions minus
     * each weight times the weighted mean there. This is the derivative with respect to β of the
     * value cltLNew returns, and cltBeta scales it by X112's inverse. null is returned when a
     * transpose, the first product or the subtraction fails.
     */
    @SuppressWarnings("unchecked")
    private Matrix cltX1(Matrix X2, Matrix d2e2, Vector K2, Vector K3)
    {
    	Matrix mtrX1 = null;
    	Matrix mtrK3 = new Matrix(K3);
    	Hashtable htX2b = X2.transpose();
    	Matrix mtrX2bMultiplyK3 = null;
    	if (((String) htX2b.get(new String("errorStatus"))).compareTo( "NO ERROR") == 0)
		{
			Matrix X2b = (Matrix) htX2b.get(new String("result"));
			Hashtable htX2bMultiplyK3 = X2b.multiply(mtrK3);
			if (((String) htX2bMultiplyK3.get(new String("errorStatus"))).compareTo( "NO ERROR") == 0)
			{
				mtrX2bMultiplyK3 = (Matrix) htX2bMultiplyK3.get(new String(
						"result"));
				Matrix mtrK2 = new Matrix(K2);
	    		Matrix mtrD2e2MultiplyK2 = null;
	    		Hashtable htd2e2Transpose = d2e2.transpose();
	    		Matrix mtrd2e2Transpose = null;
	    		if (((String) htd2e2Transpose.get(new String("errorStatus"))).compareTo("NO ERROR") == 0)
	    		{
	    			mtrd2e2Transpose = (Matrix) htd2e2Transpose.get(new String(
	    					"result"));

	    			Hashtable htD2e2MultiplyK2 = mtrd2e2Transpose
	    			.multiply(mtrK2);
	    			if (((String) htD2e2MultiplyK2.get(new String("errorStatus")))
	    					.compareTo("NO ERROR") == 0)
	    			{
	    				mtrD2e2MultiplyK2 = (Matrix) htD2e2MultiplyK2
	    				.get(new String("result"));
	    			}

	    			Hashtable htResult = mtrX2bMultiplyK3
	    					.subtract(mtrD2e2MultiplyK2);
	    			if (((String) htResult.get(new String("errorStatus"))).compareTo("NO ERROR") == 0)
	    			{
	    				mtrX1 = (Matrix) htResult.get(new String("result"));
	    			}
	    		}

			}
		}
		return mtrX1;
    }
    
    /**
     * For each row and variable pair stores d3e/d1e − d2e[c1]·d2e[c2]/d1e², the weighted second
     * moment minus the product of weighted means, at column (c2-1)·B + c1-1. cltExbbb lays pairs
     * out as (c1-1)·B + c2-1, but both terms are symmetric in the pair, so the layouts agree.
     */
    private Matrix cltD3e2(Matrix d1e, Matrix d2e, Matrix d3e, int intRows, int numExpVar)
    {
    	Matrix d3e2 = new Matrix(d3e.getRowCount(),d3e.getColumnCount());
    	for (int i = 0; i < intRows;i++)
    	{
    	    for (int cont2 = 1; cont2 <= numExpVar; cont2++)
    	    {
    	        for (int cont1 = 1; cont1 <= numExpVar; cont1++)
    	        {
    	        	double element = ((Double) d3e.getValueAt(i, cont1 + numExpVar * (cont2 - 1) - 1)).doubleValue() / ((Double) d1e.getValueAt(i, 0)).doubleValue() - ((Double) d2e.getValueAt(i, cont1 - 1)).doubleValue() * ((Double) d2e.getValueAt(i, cont2 - 1)).doubleValue() / (((Double) d1e.getValueAt(i, 0)).doubleValue() * ((Double) d1e.getValueAt(i, 0)).doubleValue());
    	            d3e2.setValueAt(i, cont1 + numExpVar * (cont2 - 1) - 1, new Double(element));
    	        }
    	    }    
    	}
    	return d3e2;
    }
    
    /**
     * Reshapes the 1-by-B² row X11 into B-by-B, row c2-1 taking columns (c2-1)·B to c2·B-1; with B
     * = 2, [a,b,c,d] becomes [[a,b],[c,d]].
     */
    @SuppressWarnings("unchecked")
    private Matrix cltX112(Matrix X11, int numExpVar)
    {
    	Matrix mtrResult = new Matrix(numExpVar,numExpVar);
    	for (int c2 = 1; c2 <= numExpVar; c2++)
    	{
    		for (int c1 = 1; c1 <= numExpVar; c1++)
    		{
    			double element = ((Double)X11.getValueAt(0, c1 + numExpVar * (c2 - 1) - 1)).doubleValue(); 
    			mtrResult.setValueAt(c2-1, c1-1, new Double(element));
    		}
    	}
    	return mtrResult;
    }
  
    /**
     * Newton update: adds X112⁻¹·X1 to the previous β element by element. Returns null when X112
     * cannot be inverted and an empty Vector when the product fails.
     */
    @SuppressWarnings("unchecked")
    private Vector cltBeta(Matrix BeforeBeta, Matrix X112, Matrix X1)
    {
    	Vector ActualBeta = new Vector();    	
    	Matrix X112Inverse = null;
    	Matrix X112InverseMultiplyX1 = null;
    	Hashtable htX112Inverse = X112.inverse();
    	if (((String) htX112Inverse.get(new String("errorStatus"))).compareTo( "NO ERROR") == 0)
		{
    		X112Inverse = (Matrix) htX112Inverse.get(new String("result"));
    		Hashtable htX112InverseMultiplyX1 = X112Inverse.multiply(X1);
    		if (((String)htX112InverseMultiplyX1.get(new String("errorStatus"))).compareTo( "NO ERROR") == 0)
    		{
    			X112InverseMultiplyX1 = (Matrix) htX112InverseMultiplyX1.get(new String("result"));
    			for (int i = 0; i < BeforeBeta.getRowCount(); i++)
    			{
    				double element = ((Double) BeforeBeta.getValueAt(i, 0)).doubleValue() + ((Double) X112InverseMultiplyX1.getValueAt(i, 0)).doubleValue();
    				ActualBeta.add(new Double(element));
    			}
    		}
    		return ActualBeta;
		}	    	
    	return null;
    }

    /**
     * Evaluates X2bbᵀ·K3 − (d1e.log())ᵀ·K2 as a single number: the linear predictor summed at
     * flagged positions minus each weight times the log of the running sum. K2 and K3 come from
     * the fields, so cltK2 and cltK3 must have run. Returns 0 if any matrix step fails.
     */
    @SuppressWarnings("unchecked")
    private double cltLNew(Matrix X2bb, Matrix d1e)
    {
        double LNew = 0;
        Vector vtrK2 = getK2();
        Vector vtrK3 = getK3();
        Matrix K2 = new Matrix(vtrK2);
        Matrix K3 = new Matrix(vtrK3);
        Hashtable htTransposeX2bb = X2bb.transpose();
        Matrix d1eLog = d1e.log();
        Hashtable htTransposed1eLog = d1eLog.transpose();
        if (((String) htTransposeX2bb.get(new String("errorStatus"))).compareTo( "NO ERROR") == 0 &&
                ((String) htTransposed1eLog.get(new String("errorStatus"))).compareTo( "NO ERROR") == 0)
        {
            Matrix X2bbTranspose = (Matrix) htTransposeX2bb.get(new String("result"));
            Matrix d1eLogTranspose = (Matrix) htTransposed1eLog.get(new String("result"));
            Hashtable htX2bbTransposeMultK3 = X2bbTranspose.multiply(K3);
            Hashtable htd1eLogTransposeMultK2 = d1eLogTranspose.multiply(K2);
            if ((((String)htX2bbTransposeMultK3.get(new String("errorStatus"))).compareTo( "NO ERROR") == 0) &&
                    (((String)htd1eLogTransposeMultK2.get(new String("errorStatus"))).compareTo( "NO ERROR") == 0))
            {
                Matrix X2bbTransposeMultK3 = (Matrix)htX2bbTransposeMultK3.get(new String("result"));
                Matrix d1eLogTransposeMultK2 = (Matrix)htd1eLogTransposeMultK2.get(new String("result"));
                Hashtable htLNew = X2bbTransposeMultK3.subtract(d1eLogTransposeMultK2);
                if ((((String)htLNew.get(new String("errorStatus"))).compareTo( "NO ERROR") == 0))
                {
                    Matrix mtrLNew = (Matrix) htLNew.get(new String("result"));
                    LNew = ((Double)mtrLNew.getValueAt(0,0)).doubleValue();
                }
             }
        }
        return LNew;
    }
    
    /**
     * Iterates Newton steps with step halving. lAux holds the last accepted log-likelihood; each
     * pass rebuilds all sums at BetaA, and if the new value falls below lAux by more than the
     * relative tolerance, BetaA moves halfway towards BetaB and is retried. Otherwise BetaA is
     * accepted into BetaB, a new Newton β is proposed and −2·l1 is appended to the result Vector.
     * Returns null if X2·BetaA fails.
     */
    @SuppressWarnings("unchecked")
	public Vector cltLogLikelihood(Vector X, double l1, int intMaxIterations, Vector BetaA, Vector BetaB, Vector BetaC, Matrix X2, int B, int intNumElements)
	{
    	int iterations =  0;
    	Vector vtrResults = new Vector();
    	double lAux = 0;
    	double dblEndValue = 0.00000001; //1E-8;
    	double dblIncrementalValue = 0.000001; //1E-6;
		this.BetaA = BetaA;
		this.BetaB = BetaB;
		this.BetaC = BetaC;
		Matrix Xb = null;
		Matrix matrixBetaA = null,X2bb = null;
		Hashtable htX2bb = null;
		Matrix exb = null;
		Matrix exbb = null;
		Matrix exbbb = null;
		Matrix exbbb2 = null;
		Matrix d1e = null;
		Matrix d2e = null;
		Matrix d3e = null;
		Matrix d2e2 = null;
		Matrix x1 = null;
		Matrix d3e2 = null;
		Matrix X11 = null;
		// l1 arrives on the −2·log-likelihood scale; an incoming 200 becomes −100.
		l1 = l1 / -2;
        lAux = l1;
        // primeraVez counts passes; the loop condition forces at least two passes regardless of
        // the tolerance.
        int primeraVez = 0;
		do
		{
			if (primeraVez > 0)
			{
				// The relative change (lAux − l1)/(|lAux| + 1e-6) is at most 1e-8 when the last
				// value did not drop, and that value becomes the new reference; lAux −100 with l1
				// −99 gives about −0.01.
				if ((lAux - l1) / (Math.abs(lAux) + dblIncrementalValue) <= dblEndValue)
				{
				    primeraVez++;
					lAux = l1;
			    }else 
			    {
			        primeraVez++;
			    }
			}else
			{
			    primeraVez++;
			}   
			// Every sum is rebuilt from the current BetaA on each pass, including after step
			// halving.
			Xb = cltXb(X,this.BetaA);
			matrixBetaA = new Matrix(this.BetaA);
			htX2bb = X2.multiply(matrixBetaA);
			if (((String) htX2bb.get(new String("errorStatus"))).compareTo("NO ERROR") == 0)
			{
				X2bb = (Matrix) htX2bb.get(new String("result"));
				exb = Xb.exp();
				exbb = cltExbb(X,exb,intNumElements,B);
				exbbb = cltExbbb(X,exb,B,intNumElements);
				Hashtable htExbbb2 = exbbb.transpose();
				if (((String) htExbbb2.get(new String("errorStatus"))).compareTo("NO ERROR") == 0)
				{
					exbbb2 = (Matrix) htExbbb2.get(new String("result"));
                    d1e = cltD1e(exb,intNumElements);
                    d2e = cltD2e(exbb,intNumElements,B);
                    // d3e turns the transposed B²-by-n second-order matrix into an n-by-B² matrix
                    // of running sums.
                    d3e = cltD2e(exbbb2,intNumElements, exbbb2.getRow(0).size());
                    d2e2 = cltD2e2(d2e,d1e,intNumElements);
                    // x1 here and X112 below are evaluated at this pass's BetaA, which becomes
                    // BetaB on acceptance, so cltBeta's Newton step starts from the point where
                    // they were computed.
                    x1 = cltX1(X2,d2e2,getK2(),getK3());
                    d3e2 = cltD3e2(d1e,d2e,d3e,intNumElements,B);
                    Vector K2 = getK2();
                    Matrix mtrK2 = new Matrix(K2);
                    Hashtable htTransposeK2 = mtrK2.transpose();
                    if (((String) htTransposeK2.get(new String("errorStatus"))).compareTo("NO ERROR") == 0)
					{
                    	Matrix mtrK2Transpose = (Matrix) htTransposeK2
								.get(new String("result"));
                    	// K2ᵀ·d3e2 sums each observation's row weighted by its tie weight, giving
                    	// a 1-by-B² row that cltX112 reshapes to B-by-B.
                    	Hashtable htX11 = mtrK2Transpose.multiply(d3e2);
                    	if (((String) htX11.get(new String("errorStatus")))
								.compareTo("NO ERROR") == 0)
						{
							X11 = (Matrix) htX11.get(new String("result"));
                            X112 = cltX112(X11,B);
                            // The new value is rounded to 7 decimal places before the comparison,
                            // e.g. −99.123456789 becomes −99.1234568.
                            l1 = Math.round(cltLNew(X2bb,d1e) * 10000000) / 10000000.0;
                            // A drop larger than the tolerance relative to the last accepted value
                            // rejects BetaA; lAux −100 with l1 −101 gives 0.01.
                            if ((lAux - l1) / (Math.abs(lAux) + dblIncrementalValue) > dblEndValue)
                            {
                                // Beta=(Beta+Beta2)/2
                                this.BetaC = this.BetaC;
                                this.BetaB = this.BetaB;
                                new statisticsFunctions();
                                // BetaA is averaged with BetaB in place, halving the step from the
                                // last accepted β.
                                for (int iter=0;iter<this.BetaA.size();iter++)
                                {
                                    double elemA = ((Double)this.BetaA.elementAt(iter)).doubleValue();
                                    double elemB = ((Double)this.BetaB.elementAt(iter)).doubleValue();
                                    double elemResult = (elemA+elemB)/2;
                                    this.BetaA.setElementAt(new Double(elemResult), iter);
                                }
                            }else
                            {
                                // Acceptance shifts the history: BetaB becomes the β whose value
                                // l1 was just computed, and BetaA the next Newton proposal.
                                this.BetaC = this.BetaB;
                                this.BetaB = this.BetaA;
                                this.BetaA = cltBeta(new Matrix(this.BetaB),X112,x1);
                                iterations++;
                            	vtrResults.add(new Double(-2*l1));
                            }
                            // A failed inversion leaves BetaA null; the partial results are
                            // returned with the current iteration count.
                            if (this.BetaA == null)
                            {
                            	setNumberIterations(iterations);
                            	return vtrResults;
                            }
						}
					}
				}					
			}
			else return null;
		}while ((primeraVez<=1) || ((iterations <= intMaxIterations) && (Math.abs(lAux-l1)/(Math.abs(lAux)+dblIncrementalValue) >= dblEndValue )));
		// The stored count is 0 when the loop ended within the iteration limit and the count
		// itself otherwise, so on this path a nonzero getNumberIterations value means the limit
		// was exceeded.
		if (iterations <= intMaxIterations)
		{
			setNumberIterations(0);
		}else
		{
			setNumberIterations(iterations);
		}
		return vtrResults;
	}
    
    /**
     * Square roots of the first numExpVar diagonal entries of X112's inverse; null when the
     * inverse fails, NaN for a negative diagonal entry.
     */
    @SuppressWarnings("unchecked")
    public Vector cltEE(Matrix X112, int numExpVar)
    {
    	Vector vtrResult = new Vector();
    	Hashtable htX112Inverse = X112.inverse();
    	if (((String) htX112Inverse.get(new String("errorStatus"))).compareTo( "NO ERROR") == 0)
		{
    		Matrix mtrX112Inverse = (Matrix) htX112Inverse.get(new String("result"));
    		for (int i=0;i<numExpVar;i++)
    		{
    			double element = ((Double)mtrX112Inverse.getValueAt(i, i)).doubleValue();
    			element = Math.sqrt(element);
    			vtrResult.add(new Double(element));
    		}
    		return vtrResult;
		}
    	return null;
    }
    
    /**
     * Computes (β/EE)² per coefficient; β 0.5 with EE 0.25 gives 4. A zero EE gives Infinity, or
     * NaN when β is also 0.
     */
    @SuppressWarnings("unchecked")
    public Vector cltVtrChiSquare(Vector vtrCoeff, Vector vtrEE)
    {
		Vector vtrResult = new Vector();
		double dblBetaSquare = 0, dblEESquare = 0;
    	for (int i=0;i<vtrCoeff.size();i++)
    	{
    		dblBetaSquare = ((Double)vtrCoeff.elementAt(i)).doubleValue();
    		dblBetaSquare = dblBetaSquare * dblBetaSquare;
    		dblEESquare = ((Double)vtrEE.elementAt(i)).doubleValue();
    		dblEESquare = dblEESquare * dblEESquare;
    		vtrResult.add(new Double(dblBetaSquare/dblEESquare));
    	}
    	return vtrResult;
    }
    
    /**
     * Passes each statistic with the same degrees of freedom to Distributions.Chi2UnilatRight,
     * keeping the input order.
     */
    @SuppressWarnings("unchecked")
    public Vector cltPValues(Vector vtrChiSquare, int intLibertyDegree)
    {
    	Vector vtrResult = new Vector();
    	for (int i=0;i<vtrChiSquare.size();i++)
    	{
    		double element = ((Double)vtrChiSquare.elementAt(i)).doubleValue();
    		double dblActualPValue = Distributions.Chi2UnilatRight(element, intLibertyDegree);
    		vtrResult.add(new Double(dblActualPValue));
    	}
    	return vtrResult;
    }
    
    /**
     * exp of each coefficient; β = 0 gives 1 and a negative β gives a value below 1.
     */
    @SuppressWarnings("unchecked")
    public Vector cltHR(Vector vtrBeta)
    {
    	Vector vtrResult = new Vector();
    	for (int i=0;i<vtrBeta.size();i++)
    	{
    		double element = ((Double)vtrBeta.elementAt(i)).doubleValue();
    		vtrResult.add(new Double(Math.exp(element)));
    	}
    	return vtrResult;
    }
    
    /**
     * dblConfidenceLevel is a percentage: 95 gives the argument 1 − 0.05/2 = 0.975 for
     * Distributions.invNormal, and each bound is exp(β + factor·EE).
     */
    @SuppressWarnings("unchecked")
    public Vector cltUCLHR(Vector vtrBeta, double dblConfidenceLevel, Vector vtrEE)
    {
    	Vector vtrResult = new Vector();
    	double dblParam = 1-(1-dblConfidenceLevel/100)/2;
		double dblFactor = Distributions.invNormal(dblParam);		
    	for (int i=0;i<vtrBeta.size();i++)
    	{
    		double elementBeta = ((Double)vtrBeta.elementAt(i)).doubleValue();
    		double elementEE = ((Double)vtrEE.elementAt(i)).doubleValue();
    		vtrResult.add(new Double(Math.exp(elementBeta + dblFactor * elementEE)));
    	}
    	return vtrResult;
    }
    
    /**
     * Uses the same factor as cltUCLHR with exp(β − factor·EE), so the two bounds sit
     * symmetrically around β on the log scale.
     */
    @SuppressWarnings("unchecked")
    public Vector cltLCLHR(Vector vtrBeta, double dblConfidenceLevel, Vector vtrEE)
    {
    	Vector vtrResult = new Vector();
    	double dblParam = 1-(1-dblConfidenceLevel/100)/2;
		double dblFactor = Distributions.invNormal(dblParam);		
    	for (int i=0;i<vtrBeta.size();i++)
    	{
    		double elementBeta = ((Double)vtrBeta.elementAt(i)).doubleValue();
    		double elementEE = ((Double)vtrEE.elementAt(i)).doubleValue();
    		vtrResult.add(new Double(Math.exp(elementBeta - dblFactor * elementEE)));
    	}
    	return vtrResult;
    }
    
    /**
     * For each variable a Wald value below 2 gives 0; otherwise sqrt((Wald − 2)/dblLogNullModel)
     * takes the coefficient's sign. Wald 6, null-model value 100 and a negative coefficient give
     * −0.2. A negative dblLogNullModel yields NaN, and zero yields Infinity when Wald exceeds 2.
     */
    @SuppressWarnings("unchecked")
	public Vector cltR(double dblLogNullModel, Vector vtrWald, Vector vtrCoefficient, int intNumExpVar)
	{
		double dblWaldi = 0, dblRi = 0;
		int intCoeffi = 0;
		Vector vtrR = new Vector();
		for (int intNumVar = 0; intNumVar < intNumExpVar; intNumVar++)
		{
			dblWaldi = ((Double) vtrWald.get(intNumVar)).doubleValue();
			if (dblWaldi < 2) 
			{
				dblRi = 0;
			}else
			{
				dblRi = Math.sqrt((dblWaldi - 2.0)/dblLogNullModel);
    			if (((Double) vtrCoefficient.get(intNumVar)).doubleValue() < 0)
    			{
    				dblRi = (-1) * dblRi;
    			}
			}
			vtrR.add(new Double(dblRi));
		}
		return vtrR;
	}
   
    /**
     * Coefficient history for cltLogLikelihood: BetaA is the β being evaluated or proposed, BetaB
     * the last accepted one and BetaC the one before it.
     */
    private Vector BetaB = null;
    private Vector BetaA = null;
    private Vector BetaC = null;
    /**
     * B-by-B matrix from the latest pass of cltLogLikelihood, rejected passes included; getX112
     * exposes it.
     */
    private Matrix X112 = null;
    /**
     * Set by cltLogLikelihood through setNumberIterations.
     */
    private int intIterations = 0;
    
    /**
     * Returns BetaB, the last accepted β, not the BetaA proposal that follows it.
     */
    public Vector getBeta()
    {
		return BetaB;
    }
    
    public Matrix getX112()
    {
        return X112;
    }
    
    public void setNumberIterations(int iterations)
    {
    	intIterations = iterations;
    }
    
    public int getNumberIterations()
    {
    	return intIterations;
    }
    
}
