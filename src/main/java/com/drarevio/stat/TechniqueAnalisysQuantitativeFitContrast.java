/*
 * Tests how well one quantitative variable fits a normal or a uniform distribution. solve reads
 * the variable and options through getParameters, sorts the values, then runs a Kolmogorov-Smirnov
 * test (empirical against theoretical distribution function), a Lilliefors-corrected p-value for
 * the normal case, a Shapiro-Wilk test through TechniqueShapiroWilk, and a chi-square test over
 * intNumberPC classes. Every step stores its results in the instance fields, and setOutput then
 * copies those fields into a new TechniqueOutput. The steps share state, so their order matters:
 * the mean and deviation, or the limits, must be set before the class bounds, PC before
 * cltFrecuences, and the frequencies before cltTestChiSquare.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.math.ParseVector;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

public class TechniqueAnalisysQuantitativeFitContrast implements ITechnique
{
	/**
	 * Codes for the "Type Option" value; solve and setOutput only ever test for NORMAL, so any
	 * other value takes the uniform branch of the Kolmogorov-Smirnov and output steps.
	 */
	private final int NORMAL = 0;
	private final int UNIFORME = 1;
	/**
	 * Subtracted along with one when solve derives the chi-square degrees of freedom, k - 1 - 2;
	 * for example 7 classes give 4 degrees of freedom.
	 */
	private final int numParameters = 2;
	/**
	 * The chi-square statistic and its table are produced only when there are at least this many
	 * cases.
	 */
	private final int intMinimunCases = 20;
	private String strTechniqueClassName	= "";
	private String strTechniqueName			= "";
	private Vector vtrData							= null;
	private String strNameData						= "";
	private int intTypeOption						= NORMAL;
	
	private int intSizeData							= 0;
	private double dblMean							= 0;
	private double dblStdDev						= 0;
	private double dblLowerLimit					= 0;
	private double dblUpperLimit					= 0;
	
	/**
	 * A value of zero means the class count has not been supplied, so solve picks one with
	 * cltNumberPC.
	 */
	private int intNumberPC							= 0;
	/**
	 * Upper bound of each chi-square class at indices 1..intNumberPC; PC, FrecObservedPC,
	 * FrecExpectedPC and TestChiSquare are all sized k+1 and none of them uses index 0.
	 */
	private double[] PC 								= null;
	private int[] FrecObservedPC 					= null;
	private double[] FrecExpectedPC					= null;
	private double[] TestChiSquare					= null;
	private double dblChiSquare						= 0;
	private double dblLibertyDegree					= 0;
	private double dblPValueChiSquare				= 0;
	private String strChiSquare						= "";
	
	private double [] dblEmpiricalFunction			= null;
	private double [] dblTeoricalFunction			= null;
	/**
	 * Hold i/n - F(x_i) and F(x_i) - (i-1)/n for each sorted value, which give D+ and D-
	 * respectively.
	 */
	private double [] dblVectorOfDifferences1	= null;
	private double [] dblVectorOfDifferences2	= null;
	private double dblDMinus						= 0;
	private double dblDPlus							= 0;
	private double dblDN							= 0;
	private double dblZ								= 0;
	private double dblPValue						= 0;
	private String strPValue2						= "";
	
	private boolean boolShapiroWilk					= false;
	private double dblW								= 0;
	private double dblProbW							= 0;
	private String strErrorShapiroWilk				= "";
	
	private TechniqueOutput toOutput				= null;

	// Constructor.
	public TechniqueAnalisysQuantitativeFitContrast()
	{
		// Created here so that getParameters can record an error on it before any results exist;
		// setOutput later replaces it.
		toOutput = new TechniqueOutput();
	} // end TechniqueAnalisysQuantitativeFitContrast()


	// (Private)
	// Get parameters, validate them and assign to global variables.
	private boolean getParameters( TechniqueInput tiInput )
	{
		// When this returns false an error has already been stored in toOutput, and solve returns
		// that object as it is: this happens when the variable is missing, is not a VariableInfo
		// or has a null name, or when any exception is thrown.
		VariableInfo viData = null;
		Object objElement = null;
		LanguageSpecificManager lsmLanguage = new LanguageSpecificManager();
		
		try
		{	
			strTechniqueClassName	= tiInput.getTechniqueClassName();
			strTechniqueName		= tiInput.getTechniqueName();
			objElement = tiInput.getVariables().getSingleVariable( "Variable" );
			
			if ( objElement != null && objElement instanceof VariableInfo )
			{
				viData		= ( VariableInfo )objElement;
				vtrData		= viData.getVariableValues();
				strNameData	= viData.getVariableName();
			
				if ( strNameData == null )
				{
					toOutput.errorOcurred( LanguageSpecificManager.getLiteral( "errorNameVariable" ) );
					return false;
				} // end if

				// A missing or non-Integer type option falls back to NORMAL.
				if ( tiInput.getOptionValue( "Type Option" ) instanceof Integer )
					intTypeOption = ( ( Integer )tiInput.getOptionValue( "Type Option" ) ).intValue();
				else
					intTypeOption = NORMAL;

				// A missing or non-Integer class count becomes zero, so that solve chooses the
				// count itself.
				if ( tiInput.getOptionValue( "numberPC" ) instanceof Integer )
					intNumberPC = ( ( Integer )tiInput.getOptionValue( "numberPC" ) ).intValue();
				else
					intNumberPC = 0;
				return true;
			} // end if
			else
			{
				toOutput.errorOcurred( LanguageSpecificManager.getLiteral( "errorVariable" ) );
				return false;
			} // end else
		} // end try
		catch ( Exception ex )
		{
			toOutput.errorOcurred( LanguageSpecificManager.getLiteral( "errorInGetParameters" ) );
			return false;
		} // end catch
	} // end getParameters()


	// (Private)
	// Set up the fields to create an output object to send to User Interface.
	private void setOutput()
	{
		Vector vtrDataRow = new Vector( );
		Vector vtrTotalData = new Vector( );
		String strTotalResults = null;
		TextTableConversion ttcTotalResults = null;
		LanguageSpecificManager lsmLanguage = new LanguageSpecificManager();
		
		// toOutput is set in the constructor and is never cleared, so this test holds and a fresh
		// output object always replaces the earlier one.
		if ( toOutput != null)
			toOutput = new TechniqueOutput();

		toOutput.setResultValue( "Name Variable", new String( strNameData ) );
		toOutput.setResultValue( "Number of Cases", new Integer( intSizeData ) );
		
		if ( intTypeOption == NORMAL )
		{
			toOutput.setResultValue( "Teorical Distribution", new String( LanguageSpecificManager.getLiteral( "normal" ) ) );
			String strMean = LanguageSpecificManager.getLiteral( "mean" ) + Misc.toString( dblMean, 4 );
			toOutput.setResultValue( "First Parameter", new String( strMean ) );
			String strStdDev = LanguageSpecificManager.getLiteral( "stddev" ) + Misc.toString( dblStdDev, 4 );
			toOutput.setResultValue( "Second Parameter", new String( strStdDev ) );
		} // end if
		else
		{	
			toOutput.setResultValue( "Teorical Distribution", new String( LanguageSpecificManager.getLiteral( "uniforme" ) ) );
			String strLowerLimit = LanguageSpecificManager.getLiteral( "lowerlimit" ) + dblLowerLimit;
			toOutput.setResultValue( "First Parameter", new String( strLowerLimit ) );
			String strUpperLimit = LanguageSpecificManager.getLiteral( "upperlimit" ) + dblUpperLimit;
			toOutput.setResultValue( "Second Parameter", new String( strUpperLimit ) );
		} // end else	
		
		// Uses the same condition that solve used when computing the chi-square sum, so the table
		// is built only when TestChiSquare and the frequency arrays are valid for it.
		if ( intSizeData >= intMinimunCases && dblLibertyDegree >= 1 )
		{
			// Rows holding a single "-" are placed before and after the header and after the body
			// rows of the text table.
			vtrDataRow.addElement ( new String( "-" ) );
			vtrTotalData.addElement( vtrDataRow.clone() );
			vtrDataRow = new Vector( );
			vtrDataRow.addElement ( new String( LanguageSpecificManager.getLiteral( "tablelowerlimit" ) ) );
			vtrDataRow.addElement ( new String( LanguageSpecificManager.getLiteral( "tableupperlimit" ) ) );
			vtrDataRow.addElement ( new String( LanguageSpecificManager.getLiteral( "observedfrecuency" ) ) );
			vtrDataRow.addElement ( new String( LanguageSpecificManager.getLiteral( "expectedfrecuency" ) ) );
			vtrDataRow.addElement ( new String( LanguageSpecificManager.getLiteral( "chisquarecolumn" ) ) );
			vtrTotalData.addElement( vtrDataRow.clone() );
			vtrDataRow = new Vector( );
			vtrDataRow.addElement ( new String( "-" ) );
			vtrTotalData.addElement( vtrDataRow.clone() );
			
			// Each class i becomes one row: its lower bound PC[i-1], its upper bound PC[i], the
			// observed count, the expected count and its chi-square contribution. The first lower
			// bound and the last upper bound are shown as the "lower" and "upper" literals, not as
			// numbers; with 4 classes, row 2 spans PC[1] to PC[2].
			for ( int i = 1; i <=intNumberPC; i++ )
			{
				vtrDataRow = new Vector( );
				
				if ( i == 1 )
					vtrDataRow.addElement ( new String( LanguageSpecificManager.getLiteral( "lower" ) ) );
				else
					vtrDataRow.addElement ( Misc.toString( PC[i-1], 4 ) );

				if ( i == intNumberPC )
					vtrDataRow.addElement ( new String( LanguageSpecificManager.getLiteral( "upper" ) ) );
				else	
					vtrDataRow.addElement ( Misc.toString( PC[i], 4 ) );

				vtrDataRow.addElement ( Integer.toString ( FrecObservedPC[i] ) );
				vtrDataRow.addElement ( Misc.toString( FrecExpectedPC[i], 4 ) );
				vtrDataRow.addElement ( Misc.toString( TestChiSquare[i], 4) );
				vtrTotalData.addElement( vtrDataRow.clone() );
			} // end for

			vtrDataRow = new Vector( );
			vtrDataRow.addElement ( new String( "-" ) );
			vtrTotalData.addElement( vtrDataRow.clone() );
			ttcTotalResults = new TextTableConversion( vtrTotalData );
			strTotalResults = ttcTotalResults.getTable();
			toOutput.setResultValue( "totalresults", strTotalResults );
			toOutput.setResultValue( "Vector totalresults", vtrTotalData );
		} // end if

		toOutput.setResultValue( "TestChiSquare", new String( strChiSquare ) );
		// Each statistic is turned into a four-decimal string by Misc.toString and then parsed
		// back into a Double.
		toOutput.setResultValue( "DMinus", new Double( Misc.toString( dblDMinus, 4 ) ) );
		toOutput.setResultValue( "DPlus",  new Double( Misc.toString( dblDPlus, 4 ) ) );
		toOutput.setResultValue( "DN",  new Double( Misc.toString( dblDN, 4 ) ) );
		toOutput.setResultValue( "PValue",  new Double( Misc.toString( dblPValue, 4 ) ) );
		
		// The Lilliefors p-value and the Shapiro-Wilk results are reported only for the normal
		// option, even though solve runs Shapiro-Wilk for both options.
		if ( intTypeOption == NORMAL ) 
		{	
			toOutput.setResultValue( "sPValueCorregido", new String( LanguageSpecificManager.getLiteral( "strLilliefors" ) ) );
			toOutput.setResultValue( "PValueCorregido",  new String( strPValue2 ) );
			
			if ( boolShapiroWilk )
			{
				toOutput.setResultValue( "WShapiroWilk",  new Double( Misc.toString( dblW, 4 ) ) );
				toOutput.setResultValue( "ProbWShapiroWilk",  new Double( Misc.toString( dblProbW, 4 ) ) );
				toOutput.setResultValue( "sTestShapiro-Wilk", new StringBuffer( "W Shapiro-Wilk:                " ).append( Misc.toString( dblW, 4 ) ).append( "\n" ).
					append( "p-valor Shapiro-Wilk:          " ).append( Misc.toString( dblProbW, 4 ) ).append( " " ).toString());
			} // end if
			else
			{
				toOutput.setResultValue( "sErrorShapiroWilk", new String( strErrorShapiroWilk ) );
				toOutput.setResultValue( "sTestShapiro-Wilk", new String( strErrorShapiroWilk )  );
			} // end else
		} // end if
		
	} // end setOutput()


	// Select the number of classes to partition into (Chi-Square Test).
	public int cltNumberPC ( int intSizeData )
	{
		// Up to 25 cases use floor(n/5), so 20 gives 4 and fewer than 5 gives 0. From 26 to 100
		// cases use floor(sqrt n), so 50 gives 7. Above 100 cases use floor(5·log10 n).
		if ( intSizeData <= 25 )
			return( ( int )Math.floor ( intSizeData / 5. ) );
		else
		{
			if ( intSizeData > 25 && intSizeData <= 100 )
				return( ( int )Math.floor ( Math.sqrt( intSizeData ) ) );
			else
			{
				if ( intSizeData > 100)
				{
                    // log(1000)/log(10) comes out just under 3, which would give floor(14.99...) =
                    // 14; snapping values within 1E-10 of an integer makes 1000 give 15.
                    double log10X = Math.log( intSizeData ) / Math.log( 10 );
                    double result = Math.round( log10X ) - log10X;
					if ( Math.abs ( result ) < 1E-10 )
						log10X = Math.round( log10X );
					return( ( int )Math.floor( log10X * 5 ) );
				} // end if
			} // end else
		} // end else
		return 0;
	} // end cltNumberPC()


	//Compute the vector´s limits (Chi-Square Test) if Normal Distribution Option is choosen. 
	public void solveNormalDistribution ( double [] values, int intSizeData )
	{
		// Bound i is mean + stddev·invNormal(i/k), the fitted quantiles matching the equal
		// expected counts n/k; with k=4 they sit at 0.25, 0.5 and 0.75. The last bound is the
		// sample maximum, so every sorted value falls into some class.
		this.PC = new double[ this.intNumberPC + 1 ];
		
		for ( int i = 1; i < this.intNumberPC; i++ )
            this.PC[i] = this.dblMean + this.dblStdDev * Distributions.invNormal( ( double ) i / this.intNumberPC );
		this.PC[this.intNumberPC] = values[intSizeData - 1];
	} // end solveNormalDistribution()


	// Compute the vector´s limits (Chi-Square Test) if Uniform Distribution Option is choosen.
	public void solveUniformDistribution( double [] values, int intSizeData )
	{
		// Splits [lower, upper] into k equal widths; with lower 0, upper 8 and k=4 the bounds are
		// 2, 4, 6 and 8. The last bound is the upper limit, which solve sets to the sample
		// maximum.
		this.PC = new double[ this.intNumberPC + 1 ];
		
		for ( int i = 1; i < this.intNumberPC; i++ )
            this.PC[i] = (this.dblLowerLimit + (( double ) i / this.intNumberPC) * ( this.dblUpperLimit - this.dblLowerLimit ));
		this.PC[this.intNumberPC] = this.dblUpperLimit;
	} // end solveUniformDistribution


	// Compute the Observed and Expected frecuences.
	// vtrPC.- Vector with each class´s upper limit.
	private void cltFrecuences( double[] values, int intNumberPC, double[] vtrPC, int intSizeData )
	{
		// Relies on values being sorted ascending: intN walks through the data only once, and each
		// class takes the consecutive values up to and including its bound. A value equal to a
		// bound therefore goes to the lower class. For example 20 cases in 4 classes give an
		// expected count of 5 per class.
		int intN = 0;
		boolean exit = false;
		
		this.FrecObservedPC = new int[intNumberPC + 1];
		this.FrecExpectedPC = new double[intNumberPC + 1];
		
		for( int i = 1; i <= intNumberPC; i++ )
		{
			this.FrecExpectedPC[i] = ( double ) intSizeData / intNumberPC;
			this.FrecObservedPC[i] = 0;
			
			exit = false;
			while ( intN < intSizeData && !exit )
			{
				if ( values[intN] <= vtrPC[i] )
				{
					this.FrecObservedPC[i] ++;
					intN++;
				} // end if
				else
					exit = true;
			} // end while

		} // end for()

	} // end cltFrecuences()


	// (Private)
	// Compute the result of Test Chi Square.
	private double[] cltTestChiSquare ( int intNumberPC, double[] FrecExpectedPC, int[] FrecObservedPC )
	{
		// Each class contributes (O - E)^2 / E; for example O=7 and E=5 give 0.8. The array is
		// stored in the field and also returned, and solve assigns it to that same field.
		this.TestChiSquare = new double[intNumberPC + 1];
		
		for( int i = 1; i <= intNumberPC; i++ )
            this.TestChiSquare[i] = ( Math.pow ( ( FrecObservedPC[i] - FrecExpectedPC[i] ), 2) / FrecExpectedPC[i] );

		return this.TestChiSquare;
	} // end cltTestChiSquare()


	// Compute the Empirical Function for Kolmogorov-Simirnov Test.
	// sizeData.- Number of data to analyze.
	private double[] cltEmpiricalFunction( int sizeData )
	{
		// The i-th sorted value gets (i+1)/n, so 4 values give 0.25, 0.5, 0.75 and 1; tied values
		// are not merged.
		double vtr[] = new double[ sizeData ];

		for ( int i = 0; i < sizeData; i++ )
            vtr[i] = ( ( double )( i + 1 ) / sizeData );
		
		return vtr;
	} // end cltEmpiricalFunction()


	// Compute the Teorical Function in the case of Normal Distribution.
	// dblMean.- Average.
	// dblStdDev.- Typical Deviation.
	// values.- Vector with all data, in ascending order.
	private double[] cltTeoricalFunctionNormal( double dblMean, double dblStdDev, double[] values, int intSizeData )
	{
		double vtr[] = new double[ intSizeData ];
		double contrastStatistic = 0;

		for ( int i = 0; i < intSizeData; i++ )
		{
            // Standardizes each value with the sample mean and deviation; if every value is equal
            // the deviation is 0 and z becomes NaN.
            contrastStatistic = ( values[i] - dblMean) / dblStdDev;
			vtr[i] = ( 1 - Distributions.normalUnilatRight( contrastStatistic ) );
		} // end for
		
		return vtr;
	} // end cltTeoricalFunctionNormal()


	// Compute the Teorical Function in the case of Uniform Distribution.
	// dblLowerLimit.- First limit.
	// dblUpperLimit.- Second limit.
	// values.- Vector with all data, in ascending order.
	private double[] cltTeoricalFunctionUniform( double dblLowerLimit, double dblUpperLimit, double[] values, int intSizeData )
	{
		double vtr[] = new double[ intSizeData ];

		// Because solve uses the sample minimum and maximum as limits, the first entry is 0 and
		// the last is 1; if every value is equal this becomes 0/0.
		for ( int i = 0; i < intSizeData; i++ )
            vtr[i] = ( values[i] - dblLowerLimit ) / ( dblUpperLimit - dblLowerLimit );
		
		return vtr;
	} // end cltTeoricalFunctionUniform


	// Compute the differences between the Empirical and the Teorical Function.
	// vtrTeoricalFunction.- Vector with the Teorical Function data.
	// vtrEmpiricalFunction.- Vector with the Empirical Function data.
	private void cltVectorOfDifferences( double[] vtrTeoricalFunction, double[] vtrEmpiricalFunction, int sizeData )
	{
		this.dblVectorOfDifferences1 = new double[ sizeData ];
		this.dblVectorOfDifferences2 = new double[ sizeData ];
		
		for ( int i = 0; i < sizeData; i++ )
		{
			// With n=4 and F(x_1)=0.3 this gives 0.25-0.3 = -0.05, and the second vector gets 0.3
			// - 0 = 0.3, since the first entry has no previous empirical step.
			this.dblVectorOfDifferences1[i] = vtrEmpiricalFunction[i] - vtrTeoricalFunction[i];
     
			if ( i == 0 )
				this.dblVectorOfDifferences2[i] = vtrTeoricalFunction[i];
			else			
                this.dblVectorOfDifferences2[i] = vtrTeoricalFunction[i] - vtrEmpiricalFunction[i-1];
		} // end for

	} // end cltVectorOfDifferences()


	// (Private)
	// Bring out and return the greater element from the array.
	private double extractGreaterElement( double[] vtr )
	{
		// Starting at 0 means negative entries never win, so an empty or all-negative array
		// returns 0; NaN entries fail the comparison and are skipped.
		double maxElement = 0;
		
		for ( int i = 0; i < vtr.length; i++ )
		{
			if ( vtr[i] > maxElement)
				maxElement = vtr[i];
		} // end for

		return maxElement;
	} // end extractGreaterElement()


	// (Private)
	// Solve normal distribution when Lilliefors Correction is applied
	private void cltLillieforsCorrection( double dblDN, int intSizeData, int intTypeOption )
	{
		double dblA = 0, dblB = 0, dblC = 0;

		// Two coefficient sets for a quadratic in D: one for up to 100 cases and one for larger
		// samples.
		if ( intSizeData <= 100 )
		{
            dblA = -7.01256 * (intSizeData + 2.78019);
            dblB = 2.99587 * Math.sqrt(intSizeData + 2.78019);
            dblC = 2.1804661 + (.974598 / Math.sqrt(intSizeData)) + 1.67997 / intSizeData;
		} // end if
		else
		{
            dblA = -7.90289126054*Math.pow(intSizeData, .98);
            dblB = 3.180370175721*Math.pow(intSizeData, .49);
            dblC = 2.2947256;
		} // end else

		// dblDC is the root of A·D² + B·D + C = 0, so at D = dblDC the p-value formula below gives
		// exp(-2.3025851), about 0.1, which matches the value reported on equality.
		double dblDC = (-dblB - Math.sqrt(dblB*dblB - 4*dblA*dblC) ) / ( 2 * dblA );

		// If DN exceeds the root, the quadratic gives the p-value; if DN is below the root, only
		// ">0.1" is reported. The intTypeOption argument is not read.
		if ( dblDC == dblDN )
			strPValue2 =  Double.toString ( 0.1 );
		else if ( dblDN > dblDC )
		{
			double dblPValue2 = Math.exp( ( dblA*Math.pow( dblDN, 2 ) + dblB*dblDN + dblC-2.3025851 ) );
			strPValue2 = Misc.toString( dblPValue2, 4 );
		} // end else if
		else
		{  if ( dblDN < dblDC)
            strPValue2 = ">0.1";
		} // end else

	} // end cltLillieforsCorrection	


	// Technique main method.
	public TechniqueOutput solve( TechniqueInput tiInput )
	{
		// Make an instance to LanguageSpecificManager
		LanguageSpecificManager lsmLanguage = new LanguageSpecificManager();
		CommonUtilities utils = new CommonUtilities();
		
		// Get the parameters and validate them
		if ( getParameters( tiInput ) == false )
            return toOutput;

		Vector vtrDblData = null;
		Vector vtrFinalData = null;
		double[] values = null;

		// From here on, intSizeData is the length used for every array.
		intSizeData = vtrData.size();
		vtrDblData = utils.vtrDataToVtrDouble( vtrData );
		
		// A null vector means the data could not be converted to numbers, so an error is recorded.
		if ( vtrDblData == null )
		{
			toOutput.errorOcurred( LanguageSpecificManager.getLiteral( "errorexpecteddatasquantitative" ) );
			return toOutput;
		} // end if

		// The ascending order is needed by the empirical function, by the uniform limits taken
		// from the first and last values, and by the single pass in cltFrecuences.
		vtrFinalData = utils.orderData( vtrDblData );
		values = new double[intSizeData];

		for( int i = 0; i < intSizeData; i++ )
            values[i] = (( Double )vtrFinalData.elementAt( i ));

		// Solve Kolmogorov-Smirnov Test
		// Set up empirical function
        this.dblEmpiricalFunction = cltEmpiricalFunction(intSizeData);
		
		// Set up teorical function
	    if ( intTypeOption == NORMAL )
	    {
	    	// The mean and deviation are estimated from the sample itself; these same two fitted
	    	// parameters are the numParameters subtracted from the chi-square degrees of freedom.
	    	Vector vtrAuxData = ParseVector.toVector( values );
		    statisticsFunctions sfElement = new statisticsFunctions( vtrAuxData );
		    dblMean = sfElement.getAverage();
		    dblStdDev = sfElement.getTypicalDeviation();
		    dblTeoricalFunction = cltTeoricalFunctionNormal( dblMean, dblStdDev, values, intSizeData );
	    } // end if
        else
    	{
            // The uniform limits are the sample minimum and maximum.
            dblLowerLimit = values[0];
            dblUpperLimit = values[intSizeData-1];
            dblTeoricalFunction = cltTeoricalFunctionUniform( dblLowerLimit, dblUpperLimit, values, intSizeData );
    	} // end else
	    
        cltVectorOfDifferences( dblTeoricalFunction, dblEmpiricalFunction, intSizeData );

        // Test of differences
        this.dblDPlus = extractGreaterElement( dblVectorOfDifferences1 );
    	this.dblDMinus = extractGreaterElement( dblVectorOfDifferences2 );

    	// DN is the larger of D+ and D-.
    	if ( this.dblDPlus >= this.dblDMinus )
    		this.dblDN = this.dblDPlus;
    	else
    		this.dblDN = this.dblDMinus;
    	
        // For example n=25 and DN=0.2 give Z=1.
        this.dblZ = Math.sqrt( intSizeData ) * this.dblDN;

    	// A piecewise series gives the p-value: 1 below 0.27, a dblQ series up to 1, an
    	// alternating dblQ2 series up to 3.1, and 0 beyond that. At Z=1, dblQ2 is about 0.1353, so
    	// p ≈ 2·(0.1353 - 0.0003) ≈ 0.27.
    	double dblQ = Math.exp( -1.233701 / Math.pow( this.dblZ, 2 ) );
    	double dblQ2 = Math.exp( -2 * Math.pow( this.dblZ, 2 ) );

    	if ( 0 <= this.dblZ && this.dblZ < .27 )
    		this.dblPValue = 1;
    	else if ( 0.27 <= this.dblZ && this.dblZ < 1 )
    	{
            this.dblPValue = 1 - ( 2.506628 / this.dblZ ) * ( dblQ + Math.pow(dblQ, 9) + Math.pow(dblQ, 25) );
    	} // end else if
    	else if ( 1 <= this.dblZ && this.dblZ < 3.1 )
    		this.dblPValue = 2 * ( dblQ2 - Math.pow( dblQ2, 4 ) + Math.pow( dblQ2, 9 )- Math.pow( dblQ2, 16 ) );
    	else if ( 3.1 <= this.dblZ )
    		this.dblPValue = 0;

		// Only the normal option sets strPValue2; with the uniform option it keeps its earlier
		// value.
		if ( intTypeOption == NORMAL )	
	    	cltLillieforsCorrection( this.dblDN, intSizeData, intTypeOption );
		
		// Runs on the sorted values; on failure only the error text is kept, and dblW and dblProbW
		// keep their earlier values.
		TechniqueShapiroWilk shapiroWilk = new TechniqueShapiroWilk();
        this.boolShapiroWilk = shapiroWilk.solve( values );

		if ( boolShapiroWilk )
		{	
			this.dblW = shapiroWilk.getW();
			this.dblProbW = shapiroWilk.getProbW();
		} // end if
		else
            this.strErrorShapiroWilk = shapiroWilk.getError();

		// Solve Chi Square test
		// Set up number of PCs
		if( this.intNumberPC == 0 )
		{
            // The chosen count is written back to tiInput as "numberPC", so a later solve with the
            // same input reuses it instead of choosing again.
            this.intNumberPC = cltNumberPC( this.intSizeData );
			tiInput.setOption( "numberPC", new Integer( intNumberPC ) );
		} // end if
		
		// Set up teorical distribution
		if ( intTypeOption == NORMAL )
            solveNormalDistribution( values, this.intSizeData );
		else if ( intTypeOption == UNIFORME )
            solveUniformDistribution( values, this.intSizeData );

		// Frequences
        cltFrecuences( values, this.intNumberPC, this.PC, this.intSizeData );
		
		// Test Chi Square
        this.TestChiSquare = cltTestChiSquare( this.intNumberPC, this.FrecExpectedPC, this.FrecObservedPC );
		
     	// Set up liberty degree
		this.dblLibertyDegree = this.intNumberPC - 1 - numParameters;
			
		// Set up expression chi square
		if( this.intSizeData >= intMinimunCases && this.dblLibertyDegree >= 1 )
		{
			// Sums the contributions and takes the p-value from Distributions.GammQ(df/2, chi/2).
			// For example 50 cases give 7 classes and 4 degrees of freedom.
			this.dblChiSquare = 0;
			for( int i = 1; i <= this.intNumberPC; i++ )
                this.dblChiSquare = this.dblChiSquare + this.TestChiSquare[i];
		
            this.dblPValueChiSquare = Distributions.GammQ( this.dblLibertyDegree/2, this.dblChiSquare/2 );
		
            this.strChiSquare = new StringBuffer( LanguageSpecificManager.getLiteral( "chisquarecolumn" ) ).append( "= " ).append( Misc.toString( this.dblChiSquare, 4 ) ).append( " " ).
                append( LanguageSpecificManager.getLiteral( "with" ) ).append( Misc.toString( this.dblLibertyDegree, 1 ) ).append( " " ).
                append( LanguageSpecificManager.getLiteral( "tablelibertydegree" ) ).append(  LanguageSpecificManager.getLiteral( "pvalue" ) ).append( "= " ).append( Misc.toString( this.dblPValueChiSquare, 4 ) ).toString();
		} // end if
		else
		{	
			// The message names the first condition that fails: fewer than 20 cases, or fewer than
			// one degree of freedom, which means at most 3 classes; the class count is inserted
			// between the two literals.
			if ( this.intSizeData < intMinimunCases )
                this.strChiSquare = LanguageSpecificManager.getLiteral( "chisquare_SizeDataLowerThanMinimunCases" );
			else if ( this.dblLibertyDegree < 1 )
			{
                this.strChiSquare = LanguageSpecificManager.getLiteral( "chisquare_numberPCLowerThan3_part1" );
				this.strChiSquare = this.strChiSquare + this.intNumberPC;
                this.strChiSquare = this.strChiSquare + ( LanguageSpecificManager.getLiteral( "chisquare_numberPCLowerThan3_part2" ) );
			} // end else if
            else
                this.strChiSquare = LanguageSpecificManager.getLiteral( "cannotcalculatechisquare" );
		} // end else

		// Must run last, because it reads every result field set above.
		setOutput();
		return toOutput;
	} // end solve()
} // end TechniqueAnalisysQuantitativeFitContrast
