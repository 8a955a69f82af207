package com.drarevio.stat;

import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

/**
 * Descomposición de 1 Factor.
 */

public class TechniqueAnovaOneFactorHomocedasticidad implements ITechnique
{
	private String                   strTechniqueName=null;
	private String                   strTechniqueClassName=null;
	private String 	                 strNameAnswerVariable="";
    private Vector 	                 vtrAnswerVariable=null;
    private String 	                 strNameExplicativeVariable="";
    private Vector 	                 vtrExplicativeVariable=null;
    private int   	                 intNumberOfCases=0;    
    private double                   dblCochranCtest=0.0;
    private double                   dblCochranCPValue=0.0;
    private double                   dblBartletttest=0.0;
    private double                   dblBartlettPValue=0.0;
	private double					 dblPValueLevene=0.0;
    private double					 dblFLevene=0.0;
    private TechniqueOutput          toOutput=null;
	private double dblMaxValuevtrVariance=0.0;
	private double dblMinValuevtrVariance=0.0;
	private double dblAddVariance=0.0;
	private Vector vtrVariance=null;
	private Anova aElement=null;


    /**
     * Constructor
     */
    public TechniqueAnovaOneFactorHomocedasticidad()
    {
        toOutput=new TechniqueOutput();      
    }

    /** Obtiene y realiza la validación de Parametros de Entrada
     @param tiInput - Contiene información especifica sobre las Variables iniciales
     */
    private boolean getParameters(TechniqueInput tiInput)
    {
        Object       objElement=null;
        VariableInfo viData=null;
        LanguageSpecificManager       lbLiteral=new LanguageSpecificManager();

		try
		{
			// Returns true only when both the response and explanatory variables are present as
			// VariableInfo with non-null names. Every failure records an error in toOutput, and
			// any exception maps to the generic parameter error.
			strTechniqueClassName=tiInput.getTechniqueClassName();
			strTechniqueName=tiInput.getTechniqueName();
			//Think response Variable
			objElement=tiInput.getVariables().getSingleVariable("Variable Respuesta");
			if((objElement!=null) && (objElement instanceof VariableInfo))
			{
			    viData=(VariableInfo)objElement;
			    vtrAnswerVariable=viData.getVariableValues();
			    strNameAnswerVariable=viData.getVariableName();
			    if(strNameAnswerVariable==null)
			    {
			        toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameAnswerVariable"));
			        return false;
			    }
			    //Think explanatory Variable
			    objElement=tiInput.getVariables().getSingleVariable("Variable Explicativa");
			    if((objElement!=null) && (objElement instanceof VariableInfo))
			    {
			        viData=(VariableInfo)objElement;
			        vtrExplicativeVariable=viData.getVariableValues();
			        strNameExplicativeVariable=viData.getVariableName();
			        if(strNameExplicativeVariable==null)
					{
				        toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameExplicativeVariable"));        
			            return false;
					}
			    }
			    else
			    {                
			        toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorExplicativeVariable"));        
			        return false;
			    }
			    return true;
			}
			else
			{                
			    toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorAnswerVariable"));
			    return false;
			}
		}
		catch(Exception ex)
		{            
			toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorInGetParameters"));
			return false;
		}        
    }
    
    /** Construye la salida del Sistema
     */
    private void setOutput()
    {        
        LanguageSpecificManager  lbLiteral=new LanguageSpecificManager();

        //Throw the data...nice simple way...
        toOutput.setTechniqueClassName(strTechniqueClassName);
        toOutput.setTechniqueName(strTechniqueName);
        //The name of the answer variable
        toOutput.setResultValue("Name Variable First",new String(strNameAnswerVariable));
        //The name of the explicative variable
        toOutput.setResultValue("Name Variable Second",new String(strNameExplicativeVariable));
        //The number of cases
        toOutput.setResultValue("Number of Cases",new Integer(intNumberOfCases));
        //The Cochran's C Test
        toOutput.setResultValue("Cochran's C test",new Double(dblCochranCtest));
        //The Cochran's C Test p-value
        toOutput.setResultValue("Cochran's C P-Value",new Double(dblCochranCPValue));
        //The Bartlett's Test
        toOutput.setResultValue("Bartlett's test",new Double(dblBartletttest));
        //The Bartlett's Test p-value
        toOutput.setResultValue("Bartlett's P-Value",new Double(dblBartlettPValue));   		
		//The Levene's test
		toOutput.setResultValue("Levene's test",new Double(dblFLevene));
		//The Levene's Test p-value
		toOutput.setResultValue("Levene's P-Value",new Double(dblPValueLevene));   	
    }


/**
 * Calcula el valor máximo, el valor mínimo y la sumatoria de las varianzas v[i].
 * Método auxiliar para las métodos
 * cltCochranValues y cltBartlettValues
 *
 */

    private void cltCommonOperations()
    {
        double dblValue=0.0;//aux
        dblAddVariance=0.0;
        dblMaxValuevtrVariance=0.0;
        // Needs at least one variance; solve requires two or more categories before the Anova is
        // built.
        dblValue=((Double)vtrVariance.elementAt(0)).doubleValue();

        dblMinValuevtrVariance=dblValue;
        for(int i=0;i<vtrVariance.size(); i++)
        {
            dblValue= ((Double)vtrVariance.elementAt(i)).doubleValue();
            if(dblValue >dblMaxValuevtrVariance)
                dblMaxValuevtrVariance=dblValue;
            if(dblValue<dblMinValuevtrVariance)
                dblMinValuevtrVariance=dblValue;
            dblAddVariance=dblAddVariance+dblValue;
        }
    }


/**
 * Cochran's C test valores: calcula el estadístico C de Cochran y su p-valor.
 */

    private void cltCochranValues()
    {
        double dblA=0.0, dblB=0.0, dblFC=0.0;
        int intA=0, intB=0, intFC=0;

        //Taking the variances from the Anova if they are not set yet
        if(vtrVariance==null)
        {
            // Kept in the field because cltBartlettValues reads vtrVariance without loading it, so
            // Cochran must run first.
            vtrVariance=aElement.getVarianceYi();
        }
        //For calculating the max value, minvalue and the add of the vtrVariance
        cltCommonOperations();
        if(dblAddVariance!=0)
        {
            // C is the largest variance over their sum, e.g. variances 2, 3 and 5 give 5/10 = 0.5.
            // A zero sum yields C = 0.
            dblCochranCtest=(dblMaxValuevtrVariance/dblAddVariance);
        }
        else
        {
            dblCochranCtest=0.0;
        }
        if(aElement.getK()!= 0)
        {
            // Degrees of freedom: 30 cases in k = 3 groups give dblA = 30/3 - 1 = 9 and dblB = 9*2
            // = 18. Both are truncated to int for the F call.
            dblA= ((double)aElement.getNumberOfCases()/ (double)aElement.getK()) - 1;
        }
        else
        {
            dblA=0.0;
        }
        dblB=dblA*(aElement.getK()-1);
        intA=(int)dblA;
        intB=(int)dblB;
        if(1-dblCochranCtest!=0)
        {
            // Converts C to an F value, e.g. k = 3 and C = 0.5 give 2*0.5/0.5 = 2. C = 1 would
            // divide by zero, so F is set to 0.
            dblFC=((aElement.getK()-1)*dblCochranCtest)/(1-dblCochranCtest);
        }
        else
        {
            dblFC=0.0;
        }

        //P-value through the F distribution, bounded to 1
        dblCochranCPValue=aElement.getK() *
        (Distributions.FSnedecorUnilatRight(intA,intB,dblFC));
        if(dblCochranCPValue >1)
            dblCochranCPValue=1.0;
    }

/**
 * Barlett's test valores
 */

    private void cltBartlettValues()
    {
        double dblAddvtrAux1=0.0;//first auxiliarita vector's add
        double dblAddvtrAux2=0.0;//second auxiliarita vector's add
        double dblAddvtrAux3=0.0;//third auxiliarita vector's add
        double dblM=0.0;//this is that statistic
        double dblCM=0.0;//this is the denominator
        double[] vtrAux1=new double[aElement.getK()];
        double[] vtrAux2=new double[aElement.getK()];
        double[] vtrAux3=new double[aElement.getK()];
        int intNumberElements=0;
        Vector vtrNumberGroups=null;//the number of elements from a group.
        double dblValue=0.0;
        int intK2=aElement.getK();
        int intNVAR2=aElement.getNumberOfCases();
        vtrNumberGroups=aElement.getNumberElementsYi();
        //Because the variances can be zero:
        for(int i=0;i<aElement.getK();i++)
        {
            dblValue=((Double)vtrVariance.elementAt(i)).doubleValue();
            if(dblValue==0)
            {
                intK2=intK2 -1;
                intNumberElements=((Integer)vtrNumberGroups.elementAt(i)).intValue();
                intNVAR2=intNVAR2 - intNumberElements;
            }
        }
        for(int i=0;i<aElement.getK();i++)
        {
            dblValue=((Double)vtrVariance.elementAt(i)).doubleValue();
            intNumberElements=((Integer)vtrNumberGroups.elementAt(i)).intValue();
            //**Calculating vtrAux1
            if(intNVAR2 - intK2!=0)
            {
                // Summed over groups, this gives the pooled variance, with each group weighted by
                // n-1 over N2-k2.
                vtrAux1[i]=((intNumberElements-1)*dblValue)/(intNVAR2 - intK2);
            }
            else
            {
                vtrAux1[i]=0.0;
            }
            vtrAux2[i]=(dblValue!=0)?(intNumberElements-1)*Math.log(dblValue):0.0;
            if(intNumberElements-1 !=0)
            {
                // Single-element groups add 0 instead of dividing by zero.
                vtrAux3[i]=(double)1/(intNumberElements-1);
            }
            else
            {
                vtrAux3[i]=0.0;
            }
            dblAddvtrAux1=dblAddvtrAux1 + vtrAux1[i];
            dblAddvtrAux2=dblAddvtrAux2 + vtrAux2[i];
            dblAddvtrAux3=dblAddvtrAux3 + vtrAux3[i];
        }
        // M = (N2-k2)·ln(pooled variance) - Σ(n-1)·ln(variance).
        dblM=(intNVAR2 - intK2)* Math.log(dblAddvtrAux1) -
        dblAddvtrAux2;
        if((3*(intK2-1)!=0)&&(intNVAR2 - intK2 !=0))
        {
            // Correction C = 1 + (Σ1/(n-1) - 1/(N2-k2)) / (3(k2-1)), and the statistic is M/C.
            // With k2 = 1 or N2 = k2 the statistic is left at 0.
            dblCM=1+ (1/((double)3*(intK2-1)))*
            (dblAddvtrAux3 - (double)1/(intNVAR2 - intK2));
            dblBartletttest=(dblM/dblCM);
        }
        else
        {
            dblCM=0.0;
            dblBartletttest=0.0;
        }
        //P-value through the right tail of the Chi-2 distribution
        dblBartlettPValue=Distributions.Chi2UnilatRight(dblBartletttest,
        aElement.getK()-1);

    }


	/**
	 * Takes the Levene Test results from the Anova
	 *
	 */
	private void cltLevene()
	{
		// Levene values are read as the Anova computed them; nothing is recomputed here.
		dblPValueLevene=aElement.getPValueLevene();
		dblFLevene=aElement.getFLevene();
	}


    
    /** Solución de la Técnica...
     * Antes hay que ver si falla por exección o por validación
     @param tiInput - Contiene información especifica sobre las variables iniciales de la Técnica.
     @return Los resultados. Puede incluir información de execciòn.
     */
    public TechniqueOutput solve(TechniqueInput tiInput)
    {
        LanguageSpecificManager  lbLiteral=new LanguageSpecificManager();
        CommonUtilities cuElement=new CommonUtilities();
        Vector vtrDblDataAnswer=null;
        statisticsFunctions statFunctions=null;
        if(getParameters(tiInput)==true)
        {
            vtrDblDataAnswer=cuElement.vtrDataToVtrDouble(vtrAnswerVariable);
            if(vtrDblDataAnswer != null)
            {
				//Validating that the vtrDblDataAnswer isn't constant
				statFunctions=new statisticsFunctions(vtrDblDataAnswer);
                // A response with zero variance is rejected before any group calculation.
                if(statFunctions.getVariance()==0)
                {
                    toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorAnswerVariableNotConstant"));
                    return toOutput;
                }
				//See if the explicative variable has minimum 2 different categories
				Vector vtrDistinctExplicativeVariable=cuElement.extractDifferentElements(vtrExplicativeVariable);
				// At least two distinct categories are required so there are at least two groups
				// to compare.
				if(vtrDistinctExplicativeVariable.size()<2)
				{
					toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedminustwocategories"));
					return toOutput;					
				}
            //The values introduced to calculate the class
				aElement=new Anova(vtrExplicativeVariable,vtrDblDataAnswer,
                strNameExplicativeVariable,strNameAnswerVariable);
				vtrVariance=null;
				intNumberOfCases=aElement.getNumberOfCases();
            //Calculates the Cochran Tests
            cltCochranValues();
            //Calculates the Bartlett's Test
            cltBartlettValues();
			//Calculates the Levene's Test.
			cltLevene();
            //Giving Output Values
            setOutput();
			}
            else
            {
                // Reached when the response values could not be converted to doubles.
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedanswervariablequantitative"));
            }
        }
        // Errors are reported inside the returned output rather than thrown.
        return toOutput;
    }
}
