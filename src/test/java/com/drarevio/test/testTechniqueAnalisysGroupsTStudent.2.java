package com.drarevio.test;

import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableInfo;
import com.drarevio.stat.VariableSets;

import java.util.Hashtable;

import junit.framework.Assert;
import junit.framework.TestCase;

/**
 * JUnit 3 test case: every public method whose name starts with "test" runs on its own. Each case
 * pairs a builder that fills a TechniqueInput with a comparer that checks the TechniqueOutput.
 * Cases 1_5 to 1_7 use the same two variables and differ only in Alpha, so only the interval width
 * and limits change between them.
 */
public class testTechniqueAnalisysGroupsTStudent extends TestCase {	
	private ITechnique technique;
	
	public void testTechniqueAnalisysGroupsTStudent1_4(){
		TechniqueInput 	techniqueInput;
		TechniqueOutput techniqueOutput;
	
		techniqueInput = getDataTechniqueAnalisysGroupsTStudent1_4 ();
		// Each run builds a fresh input, so no option set by one case can leak into another.
		techniqueOutput = technique.solve(techniqueInput);
		compareResultTechniqueAnalisysGroupsTStudent1_4 (techniqueOutput);
	}

	/**
	 * Alpha is given as a significance percent (5). The output reports it as a confidence level,
	 * so the comparer expects 95.
	 */
	public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_5 (){
		String			strTechniqueName = "TechniqueAnalisysGroupsTStudent";
		String			strTechniqueType = "quantitative";
		VariableSets 	vsData;
		TechniqueInput  technique; 
		Hashtable       htVariables;				

		vsData = new VariableSets();
		htVariables = new Hashtable();
		
		VariableInfo viData1 = getData1TechniqueAnalisysGroupsTStudent();
		VariableInfo viData2 = getData2TechniqueAnalisysGroupsTStudent();
		htVariables.put("Variable Respuesta",viData1);
		htVariables.put("Variable Explicativa",viData2);
		vsData.setVariableSets(htVariables);					
		
		technique = new TechniqueInput();
		technique.setTechniqueName(strTechniqueName);
		technique.setTechniqueType(strTechniqueType);
		technique.setVariables(vsData);
		// The null hypothesis is a difference of -1, not 0. The expected t uses it: (-0.3429 -
		// (-1)) / 4.5709 = 0.1438.
		technique.setOption("Null Hypothesis", new Double(-1));
		// Alternative 0 is paired with the expected sign "+/-" and a two-sided p-value of 0.8876.
		technique.setOption("Alternative Hypothesis", new Integer(0));
		technique.setOption("Alpha", new Double(5));
		// The expected results assume pooled variance. The degrees of freedom are 7 + 10 - 2 = 15,
		// and the pooled variance is (6*9.8561^2 + 9*8.8669^2) / 15 = 86.0305.
		technique.setOption("Equality",new Integer(1));
		return technique;
	}
	/**
	 * Every double is rounded half-up to four decimals and compared with delta 0. Each expected
	 * constant must therefore be written as that exact four-decimal rounding. A key that is
	 * missing or holds another type fails with an exception, not an assertion.
	 */
	private void compareResultTechniqueAnalisysGroupsTStudent1_5(TechniqueOutput toData){
		String strDataExpectedLabel1 = "Valoracion";				// Etiqueta variable 1
		String strDataExpectedLabel2 = "Grupo";						// Etiqueta variable 2
		int intDataExpectedSize1 = 7;         					
	
		int intDataExpectedSize2 = 10;							
		double dblDataExpectedAverage1 = 25.8571;				// Media variable 1 
		double dblDataExpectedAverage2 = 26.2;					// Media variable 2
		double dblDataExpectedTypicalDeviation1 = 9.8561;		// Desviacion Tipica variable 1
		double dblDataExpectedTypicalDeviation2 = 8.8669;		// Desviacion Tipica variable 2
		// Standard error of a mean is the deviation over the root of the size: 9.8561 / sqrt(7) =
		// 3.7253 and 8.8669 / sqrt(10) = 2.8040.
		double dblDataExpectedStandarErrorMean1 = 3.7253;		// Error estandar de la media variable 1
		double dblDataExpectedStandarErrorMean2 = 2.8040;		// Error estandar de la media variable 2
		String strDataExpectedSetVariance = "Varianza Conjunta:            86.0305";	// Varianza conjunta
		// This is sqrt(86.0305 * (1/7 + 1/10)) = sqrt(20.893) = 4.5709.
		double dblDataExpectedStandarErrorDifferenceMeans = 4.5709;	// Error estandar de la diferencia de medias
		double dblDataExpectedLibertyDegree = 15;				// Grados de libertad
		// 25.8571 - 26.2 = -0.3429, first variable minus second.
		double dblDataExpectedDifferenceMeans = -0.3429;		// Diferencia de medias
		// Half-width of the interval, equal to the critical t times 4.5709. Here 9.7426 / 4.5709 =
		// 2.1314, the two-sided 95% value for 15 degrees of freedom.
		double dblDataExpectedIntervalWide = 9.7426;			// Amplitud del intervalo de confianza
		double dblDataExpectedTValue = 0.1438;					// t-Student para una alpha
		double dblDataExpectedPValue = 0.8876;					// p-valor
		String strDataExpectedSigns = "+/-";					// Signos = = H1
		double dblDataExpectedNullHypothesis = -1;			// Hipotesis nula
		// 100 - 5 from the Alpha option.
		double dblDataExpectedAlpha = 95;				// Alpha
		// The limits are the difference plus and minus the half-width. The upper limit is 9.3998,
		// not -0.3429 + 9.7426 = 9.3997, because it comes from unrounded values.
		double dblDataExpectedLowerLimit = -10.0855;			// Limite inferior del intervalo de confianza
		double dblDataExpectedUpperLimit = 9.3998;				// Limite superior del intervalo de confianza

		Assert.assertEquals(strDataExpectedLabel1, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2, (String)toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1, ((Integer)toData.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2, ((Integer)toData.getResultValue("Size Variable Second")).intValue());
		// Rounding is Math.round(x * 10000) / 10000.0. For example 25.857142... becomes 258571 and
		// then 25.8571.
		Assert.assertEquals(dblDataExpectedAverage1, Math.round(((Double)toData.getResultValue("dMean1")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedAverage2, Math.round(((Double)toData.getResultValue("dMean2")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round(((Double)toData.getResultValue("dStdDev1")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round(((Double)toData.getResultValue("dStdDev2")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round(((Double)toData.getResultValue("dEEM1")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round(((Double)toData.getResultValue("dEEM2")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round(((Double)toData.getResultValue("dEEDifMedias")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round(((Double)toData.getResultValue("dGL")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round(((Double)toData.getResultValue("dDifMeans")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedIntervalWide, Math.round(((Double)toData.getResultValue("dIntervalWide")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(strDataExpectedSigns, (String)toData.getResultValue("Signs"));
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000.0,0);
		// The t and p values do not depend on Alpha. They are the same in cases 1_5, 1_6 and 1_7.
		Assert.assertEquals(dblDataExpectedTValue, Math.round(((Double)toData.getResultValue("dTValue")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double)toData.getResultValue("dPValue")).doubleValue()*10000)/10000.0,0);
		
		
	}
	public void testTechniqueAnalisysGroupsTStudent1_5(){
		TechniqueInput 	techniqueInput;
		TechniqueOutput techniqueOutput;
	
		techniqueInput = getDataTechniqueAnalisysGroupsTStudent1_5 ();
		techniqueOutput = technique.solve(techniqueInput);
		compareResultTechniqueAnalisysGroupsTStudent1_5 (techniqueOutput);
	}
	
	/**
	 * Same input as case 1_5 except for Alpha 1.
	 */
	public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_6 (){
		String			strTechniqueName = "TechniqueAnalisysGroupsTStudent";
		String			strTechniqueType = "quantitative";
		VariableSets 	vsData;
		TechniqueInput  technique; 
		Hashtable       htVariables;				

		vsData = new VariableSets();
		htVariables = new Hashtable();
		
		VariableInfo viData1 = getData1TechniqueAnalisysGroupsTStudent();
		VariableInfo viData2 = getData2TechniqueAnalisysGroupsTStudent();
		htVariables.put("Variable Respuesta",viData1);
		htVariables.put("Variable Explicativa",viData2);
		vsData.setVariableSets(htVariables);					
		
		technique = new TechniqueInput();
		technique.setTechniqueName(strTechniqueName);
		technique.setTechniqueType(strTechniqueType);
		technique.setVariables(vsData);
		technique.setOption("Null Hypothesis", new Double(-1));
		technique.setOption("Alternative Hypothesis", new Integer(0));
		// A significance of 1 percent. The comparer expects a confidence level of 99.
		technique.setOption("Alpha", new Double(1));
		technique.setOption("Equality",new Integer(1));
		return technique;
	}
	private void compareResultTechniqueAnalisysGroupsTStudent1_6(TechniqueOutput toData){
		String strDataExpectedLabel1 = "Valoracion";				// Etiqueta variable 1
		String strDataExpectedLabel2 = "Grupo";						// Etiqueta variable 2
		int intDataExpectedSize1 = 7;         					
	
		int intDataExpectedSize2 = 10;							
		double dblDataExpectedAverage1 = 25.8571;				// Media variable 1 
		double dblDataExpectedAverage2 = 26.2;					// Media variable 2
		double dblDataExpectedTypicalDeviation1 = 9.8561;		// Desviacion Tipica variable 1
		double dblDataExpectedTypicalDeviation2 = 8.8669;		// Desviacion Tipica variable 2
		double dblDataExpectedStandarErrorMean1 = 3.7253;		// Error estandar de la media variable 1
		double dblDataExpectedStandarErrorMean2 = 2.8040;		// Error estandar de la media variable 2
		String strDataExpectedSetVariance = "Varianza Conjunta:            86.0305";	// Varianza conjunta
		double dblDataExpectedStandarErrorDifferenceMeans = 4.5709;	// Error estandar de la diferencia de medias
		double dblDataExpectedLibertyDegree = 15;				// Grados de libertad
		double dblDataExpectedDifferenceMeans = -0.3429;		// Diferencia de medias
		// 13.4692 / 4.5709 = 2.9467, the two-sided 99% critical t for 15 degrees of freedom. The
		// interval is wider than at 95%.
		double dblDataExpectedIntervalWide = 13.4692;			// Amplitud del intervalo de confianza
		double dblDataExpectedTValue = 0.1438;					// t-Student para una alpha
		double dblDataExpectedPValue = 0.8876;					// p-valor
		String strDataExpectedSigns = "+/-";					// Signos = = H1
		double dblDataExpectedNullHypothesis = -1;				// Hipotesis nula
		// 100 - 1.
		double dblDataExpectedAlpha = 99;				// Alpha
		// -0.3429 - 13.4692 = -13.8121. The upper limit 13.1264 follows the same way, within the
		// last digit.
		double dblDataExpectedLowerLimit = -13.8121;			// Limite inferior del intervalo de confianza
		double dblDataExpectedUpperLimit = 13.1264;				// Limite superior del intervalo de confianza

		Assert.assertEquals(strDataExpectedLabel1, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2, (String)toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1, ((Integer)toData.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2, ((Integer)toData.getResultValue("Size Variable Second")).intValue());
		Assert.assertEquals(dblDataExpectedAverage1, Math.round(((Double)toData.getResultValue("dMean1")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedAverage2, Math.round(((Double)toData.getResultValue("dMean2")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round(((Double)toData.getResultValue("dStdDev1")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round(((Double)toData.getResultValue("dStdDev2")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round(((Double)toData.getResultValue("dEEM1")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round(((Double)toData.getResultValue("dEEM2")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round(((Double)toData.getResultValue("dEEDifMedias")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round(((Double)toData.getResultValue("dGL")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round(((Double)toData.getResultValue("dDifMeans")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedIntervalWide, Math.round(((Double)toData.getResultValue("dIntervalWide")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(strDataExpectedSigns, (String)toData.getResultValue("Signs"));
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedTValue, Math.round(((Double)toData.getResultValue("dTValue")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double)toData.getResultValue("dPValue")).doubleValue()*10000)/10000.0,0);
		
		
	}
	public void testTechniqueAnalisysGroupsTStudent1_6(){
		TechniqueInput 	techniqueInput;
		TechniqueOutput techniqueOutput;
	
		techniqueInput = getDataTechniqueAnalisysGroupsTStudent1_6 ();
		techniqueOutput = technique.solve(techniqueInput);
		compareResultTechniqueAnalisysGroupsTStudent1_6 (techniqueOutput);
	}
	
	/**
	 * Same input as case 1_5 except for Alpha 10.
	 */
	public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_7 (){
		String			strTechniqueName = "TechniqueAnalisysGroupsTStudent";
		String			strTechniqueType = "quantitative";
		VariableSets 	vsData;
		TechniqueInput  technique; 
		Hashtable       htVariables;				

		vsData = new VariableSets();
		htVariables = new Hashtable();
		
		VariableInfo viData1 = getData1TechniqueAnalisysGroupsTStudent();
		VariableInfo viData2 = getData2TechniqueAnalisysGroupsTStudent();
		htVariables.put("Variable Respuesta",viData1);
		htVariables.put("Variable Explicativa",viData2);
		vsData.setVariableSets(htVariables);					
		
		technique = new TechniqueInput();
		technique.setTechniqueName(strTechniqueName);
		technique.setTechniqueType(strTechniqueType);
		technique.setVariables(vsData);
		technique.setOption("Null Hypothesis", new Double(-1));
		technique.setOption("Alternative Hypothesis", new Integer(0));
		// A significance of 10 percent. The comparer expects a confidence level of 90.
		technique.setOption("Alpha", new Double(10));
		technique.setOption("Equality",new Integer(1));
		return technique;
	}
	private void compareResultTechniqueAnalisysGroupsTStudent1_7(TechniqueOutput toData){
		String strDataExpectedLabel1 = "Valoracion";				// Etiqueta variable 1
		String strDataExpectedLabel2 = "Grupo";						// Etiqueta variable 2
		int intDataExpectedSize1 = 7;         					
	
		int intDataExpectedSize2 = 10;							
		double dblDataExpectedAverage1 = 25.8571;				// Media variable 1 
		double dblDataExpectedAverage2 = 26.2;					// Media variable 2
		double dblDataExpectedTypicalDeviation1 = 9.8561;		// Desviacion Tipica variable 1
		double dblDataExpectedTypicalDeviation2 = 8.8669;		// Desviacion Tipica variable 2
		double dblDataExpectedStandarErrorMean1 = 3.7253;		// Error estandar de la media variable 1
		double dblDataExpectedStandarErrorMean2 = 2.8040;		// Error estandar de la media variable 2
		String strDataExpectedSetVariance = "Varianza Conjunta:            86.0305";	// Varianza conjunta
		double dblDataExpectedStandarErrorDifferenceMeans = 4.5709;	// Error estandar de la diferencia de medias
		double dblDataExpectedLibertyDegree = 15;				// Grados de libertad
		double dblDataExpectedDifferenceMeans = -0.3429;		// Diferencia de medias
		// 8.0130 / 4.5709 = 1.7531, the two-sided 90% critical t for 15 degrees of freedom. This
		// is the narrowest of the three intervals.
		double dblDataExpectedIntervalWide = 8.0130;			// Amplitud del intervalo de confianza
		double dblDataExpectedTValue = 0.1438;					// t-Student para una alpha
		double dblDataExpectedPValue = 0.8876;					// p-valor
		String strDataExpectedSigns = "+/-";					// Signos = = H1
		double dblDataExpectedNullHypothesis = -1;				// Hipotesis nula
		// 100 - 10.
		double dblDataExpectedAlpha = 90;				// Alpha
		// -0.3429 - 8.0130 = -8.3559, and -0.3429 + 8.0130 = 7.6702 after rounding.
		double dblDataExpectedLowerLimit = -8.3559;				// Limite inferior del intervalo de confianza
		double dblDataExpectedUpperLimit = 7.6702;				// Limite superior del intervalo de confianza

		Assert.assertEquals(strDataExpectedLabel1, (String)toData.getResultValue("Name Variable First"));
		Assert.assertEquals(strDataExpectedLabel2, (String)toData.getResultValue("Name Variable Second"));
		Assert.assertEquals(intDataExpectedSize1, ((Integer)toData.getResultValue("Size Variable First")).intValue());
		Assert.assertEquals(intDataExpectedSize2, ((Integer)toData.getResultValue("Size Variable Second")).intValue());
		Assert.assertEquals(dblDataExpectedAverage1, Math.round(((Double)toData.getResultValue("dMean1")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedAverage2, Math.round(((Double)toData.getResultValue("dMean2")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation1, Math.round(((Double)toData.getResultValue("dStdDev1")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedTypicalDeviation2, Math.round(((Double)toData.getResultValue("dStdDev2")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean1, Math.round(((Double)toData.getResultValue("dEEM1")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedStandarErrorMean2, Math.round(((Double)toData.getResultValue("dEEM2")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedStandarErrorDifferenceMeans, Math.round(((Double)toData.getResultValue("dEEDifMedias")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedLibertyDegree, Math.round(((Double)toData.getResultValue("dGL")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedDifferenceMeans, Math.round(((Double)toData.getResultValue("dDifMeans")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedIntervalWide, Math.round(((Double)toData.getResultValue("dIntervalWide")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(strDataExpectedSigns, (String)toData.getResultValue("Signs"));
		Assert.assertEquals(dblDataExpectedNullHypothesis, Math.round(((Double)toData.getResultValue("Null Hypothesis")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedAlpha, Math.round(((Double)toData.getResultValue("Alpha")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedLowerLimit, Math.round(((Double)toData.getResultValue("Lower Limit")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedUpperLimit, Math.round(((Double)toData.getResultValue("Upper Limit")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedTValue, Math.round(((Double)toData.getResultValue("dTValue")).doubleValue()*10000)/10000.0,0);
		Assert.assertEquals(dblDataExpectedPValue, Math.round(((Double)toData.getResultValue("dPValue")).doubleValue()*10000)/10000.0,0);
		
		
	}
	public void testTechniqueAnalisysGroupsTStudent1_7(){
		TechniqueInput 	techniqueInput;
		TechniqueOutput techniqueOutput;
	
		techniqueInput = getDataTechniqueAnalisysGroupsTStudent1_7 ();
		techniqueOutput = technique.solve(techniqueInput);
		compareResultTechniqueAnalisysGroupsTStudent1_7 (techniqueOutput);
	}
	
	/**
	 * Same variables and Alpha 5 as case 1_5, but the null hypothesis is a zero difference and the
	 * alternative option is 1 instead of 0.
	 */
	public TechniqueInput getDataTechniqueAnalisysGroupsTStudent1_8 (){
		String			strTechniqueName = "TechniqueAnalisysGroupsTStudent";
		String			strTechniqueType = "quantitative";
		VariableSets 	vsData;
		TechniqueInput  technique; 
		Hashtable       htVariables;				

		vsData = new VariableSets();
		htVariables = new Hashtable();
		
		VariableInfo viData1 = getData1TechniqueAnalisysGroupsTStudent();
		VariableInfo viData2 = getData2TechniqueAnalisysGroupsTStudent();
		htVariables.put("Variable Respuesta",viData1);
		htVariables.put("Variable Explicativa",viData2);
		vsData.setVariableSets(htVariables);					
		
		technique = new TechniqueInput();
		technique.setTechniqueName(strTechniqueName);
		technique.setTechniqueType(strTechniqueType);
		technique.setVariables(vsData);
		// A null value of 0 instead of -1 changes the t value and p-value but leaves the interval
		// unchanged. The interval depends only on the difference, its standard error and Alpha.
		technique.setOption("Null Hypothesis", new Double(0));
		technique.setOption("Alternative Hypothesis", new Integer(1));
		technique.setOption("Alpha", new Double(5));
		technique.setOption("Equality",new Integer(1));
		return technique;
	}

}
