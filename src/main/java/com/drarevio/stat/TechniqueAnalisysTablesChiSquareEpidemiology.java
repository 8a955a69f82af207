/*
 * Takes two categorical variables from a TechniqueInput, cross-tabulates their paired values and,
 * when both have exactly two categories, reports relative risks and odds ratios with log-scale
 * confidence intervals. solve first calls getParameters, which fills the name, value and alpha
 * fields, then getEpidemiologia, which reads those fields, builds the frequency matrix and
 * marginal totals in instance fields, and writes two text tables into the shared TechniqueOutput.
 * Any validation failure is recorded on that same output object and stops the run before any
 * counting happens. getEpidemiologia depends on getParameters having already converted both value
 * vectors to string arrays.
 */
package com.drarevio.stat;

import com.drarevio.Debug;
import com.drarevio.Misc;
import com.drarevio.math.ParseVector;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;

import java.util.Vector;

/**
 * Results and error messages both go into toOutput, which is created once in the constructor and
 * is the object solve returns on every path.
 */
public class TechniqueAnalisysTablesChiSquareEpidemiology implements ITechnique
{
    private TechniqueOutput toOutput = null;
    
    //Datos generales obtenidos por el Wrapper.           
    private String strTechniqueClassName = "";
    private String strTechniqueName = "";
                   
    /**
     * Raw values of the row variable as delivered by its VariableInfo; they are converted to
     * asValuesRows before counting.
     */
    private Vector vtrDataRows= null;
    private String strNameDataRows = "";
    
    private Vector vtrDataColumns = null;
    private String strNameDataColumns = "";
    
    /**
     * Parallel arrays of case values: index i in both arrays is the same case, and counting reads
     * asValuesColumns with every index of asValuesRows.
     */
    private String[] asValuesRows= null;
    private String[] asValuesColumns= null;
     
    int fil_aux=0;
    int col_aux=0;
    int celdas_aux=0;
    
    /**
     * Pair frequencies indexed as [category of the column variable][category of the row variable],
     * with positions taken from datos_1 and datos_2 respectively.
     */
    double[][] count ;
    
    /**
     * row_count[i] sums count[i][*] and col_count[j] sums count[*][j], so row_count follows
     * datos_1 and col_count follows datos_2.
     */
    double[] row_count;
    double[] col_count;
    /**
     * Number of cases where both values are non-empty; it differs from the reported Number of
     * Cases when some entries are blank.
     */
    double total_pares;
        
    /**
     * Distinct values in order of first appearance: datos_1 for the column variable, datos_2 for
     * the row variable; a value's position here is its index in count.
     */
    Vector datos_1 = new Vector();
    Vector datos_2 = new Vector();
    
    /**
     * Significance level as a percentage, so the intervals are at 100 - alpha percent; 5 gives 95%
     * intervals.
     */
    double alpha=5;
    public TechniqueAnalisysTablesChiSquareEpidemiology()
    {
        toOutput = new TechniqueOutput();
    }


    /**
     * Returns toOutput whether or not getParameters succeeded; on failure it carries the error and
     * no result values.
     */
    public TechniqueOutput solve(TechniqueInput tiInput)
    {
        //Obtencion de los parametros generales requeridos por ciertas tecnicas.
        if (!getParameters(tiInput))
            return(toOutput);
        
        //Aqui se trata de que se inicialicen las variables globales.
        
        getEpidemiologia();
        return(toOutput);
    }

    
    /**
     * Reads both variables, their names and the Alpha option into fields, returning false after
     * recording an error on the first problem found.
     */
    private boolean getParameters(TechniqueInput tiInput)
    {
        VariableInfo viData = null;
        Object objElement = null;
        
        try
        {
            strTechniqueClassName = tiInput.getTechniqueClassName();
            strTechniqueName = tiInput.getTechniqueName();
            //Primera variable
            objElement = tiInput.getVariables().getSingleVariable("Variable en Filas");
            // The instanceof test is false for null too, so this rejects both a missing variable
            // and an entry of another type.
            if (objElement == null || !(objElement instanceof VariableInfo))
            {
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorVariable"));
                return(false);
            }
            viData = (VariableInfo)objElement;
            vtrDataRows = viData.getVariableValues();
            strNameDataRows = viData.getVariableName();                        
            if (strNameDataRows == null)
            {
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameVariable"));
                return(false);
            }
            
            //Segunda variable
            objElement = tiInput.getVariables().getSingleVariable("Variable en Columnas");
            if (objElement == null || !(objElement instanceof VariableInfo))
            {
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorVariable"));
                return(false);
            }
            viData = (VariableInfo)objElement;
            vtrDataColumns = viData.getVariableValues();
            strNameDataColumns = viData.getVariableName();
            if (strNameDataColumns == null)
            {
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameVariable"));
                return(false);
            }
           
        }
        catch(Exception ex)
        {
            toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorInGetParameters"));
            return(false);
        }
        
        // A non-Double Alpha option, including an absent one, falls back to 5 rather than being
        // treated as an error.
        try{
            if (tiInput.getOptionValue("Alpha") instanceof Double)
                alpha = ((Double)tiInput.getOptionValue("Alpha")).doubleValue();
            else
                alpha =5;
        }
        catch(Exception ex)
        {
            toOutput.errorOcurred("El valor de Alfa no es correcto");
            return(false);
        }
        
        // Bounds are exclusive: 0 and 100 are rejected, since neither gives a usable interval
        // level.
        if (alpha<=0 || alpha>=100){
            toOutput.errorOcurred("El valor de Alfa no es correcto");
            return(false);
        }
        
        /*************************************************************************************/
        /** Aqui copio los valores recogidos en un vector, en el que cada celda es un String */
        /*************************************************************************************/
        if (vtrDataRows!= null)
            asValuesRows= ParseVector.toArrayString(vtrDataRows);
    
        if (vtrDataColumns!= null)
            asValuesColumns= ParseVector.toArrayString(vtrDataColumns);
        
        return(true);
    }
    
    /**
     * Builds the contingency table, applies the zero-cell correction for 2x2 tables, computes RR
     * and OR estimates with intervals, and stores two formatted tables; it returns the two heading
     * strings it accumulates in sal.
     */
    public String getEpidemiologia()
    {
        String sal="";
        
        int i= 0;
        int j=0;
        //i recorre las filas de la tabla
        //j recorre las columnas de la tabla
        
        /**********************************************************************************/
        /**********************************************************************************/
        /******** Crear las variables necesarias para la salida de los datos **************/
        /**********************************************************************************/
        /**********************************************************************************/
        /**************************************************************/
        /*Nombres de las Variables***************************************/
        /*****************************************************************/
        toOutput.setResultValue("Name Variable First",this.strNameDataRows);
        toOutput.setResultValue("Name Variable Second",this.strNameDataColumns);
        
        /*********************************************/
        /*numero de datos (uso el tamanio de uno de los array)******************/
        /*********************************************/
        toOutput.setResultValue("Number of Cases",new Integer(this.asValuesRows.length));
        // Number of Cases above counts every entry including blanks, while total_pares counts only
        // complete pairs, so the two can differ.
        total_pares=0;
        for (i = 0; i < asValuesRows.length; i++){
            // A case is used only if both its values have non-zero length; the same test is
            // repeated in the counting loop so that the categories found here match the cells
            // filled there.
            if (asValuesRows[i]!= "" && asValuesRows[i].length()!= 0 && asValuesColumns[i]!= "" && asValuesColumns[i].length()!= 0){
                if (!datos_2.contains(asValuesRows[i]))
                    datos_2.addElement(asValuesRows[i]);
                if (!datos_1.contains(asValuesColumns[i]))
                    datos_1.addElement(asValuesColumns[i]);
                total_pares++;
            }
        }
        
        /**********************************************************************************/
        /**********************************************************************************/
        /************** Fin de Crear las variables necesarias para la salida de los datos *************/
        /**********************************************************************************/
        /**********************************************************************************/
        
        
        /******************************************************************/
        /*contar las frecuencias de ocurrencia de las parejas de valores*/
        /******************************************************************/
        count= new double[datos_1.size()][datos_2.size()];
        row_count= new double[datos_1.size()];
        col_count= new double[datos_2.size()];
        // Category counts and number of cells, for example 2 and 2 giving 4 for a dicotomous pair.
        fil_aux= datos_1.size();
        col_aux= datos_2.size();
        celdas_aux=fil_aux*col_aux;
        
        for (i = 0; i < asValuesRows.length; i++){
            if (asValuesRows[i]!= "" && asValuesRows[i].length()!= 0 && asValuesColumns[i]!= "" && asValuesColumns[i].length()!= 0){
                // indexOf finds each value because the first pass added every value that passes
                // this same filter; with column value "si" at datos_1 position 0 and row value
                // "no" at datos_2 position 1, count[0][1] is incremented.
                count[datos_1.indexOf(asValuesColumns[i])][datos_2.indexOf(asValuesRows[i])]++;
            }
        }
        
        /*******************************************************************************/
        /*******************************************************************************/
        /************Leer el total de la Fila *****************/
        /*******************************************************************************/
        /*******************************************************************************/
        
        for (i = 0; i < datos_1.size(); i++){
            // Each total is reset before summing, so these arrays hold only the totals for the
            // counts just built.
            row_count[i]=0;
            for(j = 0; j < datos_2.size(); j++) {
                row_count[i]+=count[i][j];
            }
        }
        
        /*******************************************************************************/
        /*******************************************************************************/
        /************Leer el total de la columna*****************/
        /*******************************************************************************/
        /*******************************************************************************/
        
        for (j=0; j< datos_2.size(); j++){
            // Column totals are summed over the first index of count, the column-variable
            // categories.
            col_count[j]=0;
            for (i= 0; i < datos_1.size(); i++){
                col_count[j]+=count[i][j];
            }
        }
        /*******************************************************************************/
        /*******************************************************************************/
        /************ Crear las tablas con los resultados ***************/
        /*******************************************************************************/
        /*******************************************************************************/
        
        if (this.col_count.length==2 && this.row_count.length==2){
            // Any zero cell triggers the correction: 1/0 in double arithmetic is infinite and log
            // of a zero or infinite ratio is infinite, which would make the standard errors and
            // intervals infinite.
            boolean correccion= false;
            for(i=0;i<this.row_count.length;i++){
                for(j=0;j<this.col_count.length;j++){
                    if (count[i][j]==0)
                        correccion=true;
                }
            }
            // Adding 0.5 to all four cells keeps the totals consistent: each marginal gains two
            // halves, hence +1, and the grand total gains four halves, hence +2; counts
            // {{0,4},{3,5}} become {{0.5,4.5},{3.5,5.5}} with row totals 5 and 10.
            if (correccion){
                for(i=0;i<this.row_count.length;i++){
                    for(j=0;j<this.col_count.length;j++){
                        count[i][j]+=.5;
                    }
                }
                for(i=0;i<this.row_count.length;i++){
                    row_count[i]+=1;
                }
                for(i=0;i<this.col_count.length;i++){
                    col_count[i]+=1;
                }
                total_pares+=2;
            }
        
        
        
        // Four entries per measure, one for each choice of which of the four cells is treated as
        // the (+,+) cell.
        double[] RR= new double[4];
        double[] EELnRR=new double[4];
        double[] RRICInf= new double[4];
        double[] RRICSup= new double[4];
        
        double[] OR= new double[4];
        double[] EELnOR=new double[4];
        double[] ORICInf= new double[4];
        double[] ORICSup= new double[4];
        
        //RR
        RR[0]=(count[0][0]*row_count[1]) / (count[1][0]*row_count[0]);
        // Entries 0 and 1 are reciprocals, as are entries 2 and 3; with count {{10,20},{5,25}} and
        // row totals 30 and 30, RR[0] = (10*30)/(5*30) = 2, RR[1] = 0.5, RR[2] = 0.8 and RR[3] =
        // 1.25.
        RR[1]=(count[1][0]*row_count[0]) / (count[0][0]*row_count[1]);
        RR[2]=(count[0][1]*row_count[1]) / (count[1][1]*row_count[0]);
        RR[3]=(count[1][1]*row_count[0]) / (count[0][1]*row_count[1]);
        
        //EE[LnRR]
        EELnRR[0]=Math.sqrt(1/count[0][0]-1/row_count[0]+1/count[1][0]-1/row_count[1]);
        // Same four terms as EELnRR[0] in another order, so entries 0 and 1 are equal, as are
        // entries 2 and 3; in the example EELnRR[0] = sqrt(1/10 - 1/30 + 1/5 - 1/30), about 0.483.
        EELnRR[1]=Math.sqrt(1/count[1][0]-1/row_count[0]+1/count[0][0]-1/row_count[1]);
        EELnRR[2]=Math.sqrt(1/count[0][1]-1/row_count[0]+1/count[1][1]-1/row_count[1]);
        EELnRR[3]=Math.sqrt(1/count[1][1]-1/row_count[0]+1/count[0][1]-1/row_count[1]);
        
        //EX ICInf
        RRICInf[0]=Math.exp(Math.log(RR[0])-Distributions.invNormalBilat(alpha/100)*EELnRR[0]);
        // Limits are exp(ln RR ± z * SE), with z taken from Distributions.invNormalBilat at alpha
        // as a fraction (0.05 by default), so the interval is symmetric on the log scale.
        RRICInf[1]=Math.exp(Math.log(RR[1])-Distributions.invNormalBilat(alpha/100)*EELnRR[1]);
        RRICInf[2]=Math.exp(Math.log(RR[2])-Distributions.invNormalBilat(alpha/100)*EELnRR[2]);
        RRICInf[3]=Math.exp(Math.log(RR[3])-Distributions.invNormalBilat(alpha/100)*EELnRR[3]);
        
        // Writes the multiplier to the debug channel only; it does not affect the results.
        Debug.stringOutput(">>"+Distributions.invNormalBilat(alpha/100));
        //EX ICSUp
        RRICSup[0]=Math.exp(Math.log(RR[0])+Distributions.invNormalBilat(alpha/100)*EELnRR[0]);
        RRICSup[1]=Math.exp(Math.log(RR[1])+Distributions.invNormalBilat(alpha/100)*EELnRR[1]);
        RRICSup[2]=Math.exp(Math.log(RR[2])+Distributions.invNormalBilat(alpha/100)*EELnRR[2]);
        RRICSup[3]=Math.exp(Math.log(RR[3])+Distributions.invNormalBilat(alpha/100)*EELnRR[3]);
        
        
        //OR
        OR[0]=(count[0][0]*count[1][1]) /(count[0][1]*count[1][0]);
        // With count {{10,20},{5,25}}, OR[0] = 250/100 = 2.5 and OR[3] equals it, while OR[1] and
        // OR[2] are both 0.4, its reciprocal.
        OR[1]=(count[0][1]*count[1][0]) /(count[0][0]*count[1][1]);
        OR[2]=(count[1][0]*count[0][1]) /(count[1][1]*count[0][0]);
        OR[3]=(count[1][1]*count[0][0]) /(count[0][1]*count[1][0]);
        
        //EE[LnOR]
        EELnOR[0]=Math.sqrt(1/count[0][0]+1/count[0][1]+1/count[1][0]+1/count[1][1]);
        // The log odds ratio standard error uses all four cells symmetrically, so every entry is
        // the same value, sqrt(0.39) or about 0.625 in the example.
        EELnOR[1]=Math.sqrt(1/count[0][0]+1/count[0][1]+1/count[1][0]+1/count[1][1]);
        EELnOR[2]=Math.sqrt(1/count[0][0]+1/count[0][1]+1/count[1][0]+1/count[1][1]);
        EELnOR[3]=Math.sqrt(1/count[0][0]+1/count[0][1]+1/count[1][0]+1/count[1][1]);
        
        //OR Inf
        ORICInf[0]=Math.exp(Math.log(OR[0])-Distributions.invNormalBilat(alpha/100)*EELnOR[0]);
        // Same log-scale construction as the RR limits, using the shared OR standard error.
        ORICInf[1]=Math.exp(Math.log(OR[1])-Distributions.invNormalBilat(alpha/100)*EELnOR[1]);
        ORICInf[2]=Math.exp(Math.log(OR[2])-Distributions.invNormalBilat(alpha/100)*EELnOR[2]);
        ORICInf[3]=Math.exp(Math.log(OR[3])-Distributions.invNormalBilat(alpha/100)*EELnOR[3]);
        
        //OR Sup
        ORICSup[0]=Math.exp(Math.log(OR[0])+Distributions.invNormalBilat(alpha/100)*EELnOR[0]);
        ORICSup[1]=Math.exp(Math.log(OR[1])+Distributions.invNormalBilat(alpha/100)*EELnOR[1]);
        ORICSup[2]=Math.exp(Math.log(OR[2])+Distributions.invNormalBilat(alpha/100)*EELnOR[2]);
        ORICSup[3]=Math.exp(Math.log(OR[3])+Distributions.invNormalBilat(alpha/100)*EELnOR[3]);
        
        
        
        /******************************************************************************************/
        /******************************************************************************************/
        /***************************Primera Tabla *************************************/
        /******************************************************************************************/
        /******************************************************************************************/
        sal+="Asumiendo Exposicion en Columnas y Resolucion en Filas con: \n\n";
        // Each table is a Vector of row Vectors: a header row, a separator row and four data rows,
        // rendered by TextTableConversion.
        Vector tabla= new Vector();
        Vector raya= new Vector();
        // A one-element row holding "-" is used as the separator line under the headers.
        raya.addElement("-");
        
        Vector tit= new Vector();
        tit.addElement("Localización ");
        tit.addElement("RR ");
        tit.addElement("EE[LnRR] ");
        // The header shows the confidence level, 100 - alpha, formatted with two decimals.
        tit.addElement("IC"+Misc.toString(100-alpha,2)+"% inf "); 
        tit.addElement("IC"+Misc.toString(100-alpha,2)+"% sup ");
        
        tabla.addElement(tit);
        tabla.addElement(raya.clone());
               
        
        
        Vector datos= new Vector();
        datos.addElement("(+,+) en la celda 1 ");
        datos.addElement(Misc.toString(RR[0],4)+" ");
        datos.addElement(Misc.toString(EELnRR[0],4) +" ");
        datos.addElement(Misc.toString(RRICInf[0],4) +" ");
        datos.addElement(Misc.toString(RRICSup[0],4) +" ");
        // datos is cleared and refilled for the next row, so each row is added as a clone; without
        // it every row in tabla would be the same Vector holding only the last values.
        tabla.addElement(datos.clone());
        
        datos.removeAllElements();
        datos.addElement("(+,+) en la celda 2 ");
        datos.addElement(Misc.toString(RR[1],4)+" ");
        datos.addElement(Misc.toString(EELnRR[1],4) +" ");
        datos.addElement(Misc.toString(RRICInf[1],4) +" ");
        datos.addElement(Misc.toString(RRICSup[1],4) +" ");
        tabla.addElement(datos.clone());
        
        datos.removeAllElements();
        datos.addElement("(+,+) en la celda 3 ");
        datos.addElement(Misc.toString(RR[2],4)+" ");
        datos.addElement(Misc.toString(EELnRR[2],4) +" ");
        datos.addElement(Misc.toString(RRICInf[2],4) +" ");
        datos.addElement(Misc.toString(RRICSup[2],4) +" ");
        tabla.addElement(datos.clone());
        
        datos.removeAllElements();
        datos.addElement("(+,+) en la celda 4 ");
        datos.addElement(Misc.toString(RR[3],4)+" ");
        datos.addElement(Misc.toString(EELnRR[3],4) +" ");
        datos.addElement(Misc.toString(RRICInf[3],4) +" ");
        datos.addElement(Misc.toString(RRICSup[3],4) +" ");
        tabla.addElement(datos.clone());

        datos.removeAllElements();
               
        TextTableConversion tc1= new TextTableConversion(tabla);
        // The table text is read here, before tabla and tit are cleared and reused for the second
        // table.
        toOutput.setResultValue("totalresults1",tc1.getTable());
        
        /******************************************************************************************/
        /******************************************************************************************/
        /***************************Segunda Tabla *************************************/
        /******************************************************************************************/
        /******************************************************************************************/
        tabla.removeAllElements();
        // Appends the second heading to sal; this string is only returned, not written into
        // toOutput.
        sal+="Asumiendo Exposición en Columnas y Resolución en Filas con:\n\n";
        
        // tit is cleared and refilled after tabla has been emptied, so the first table's already
        // stored text is not affected.
        tit.removeAllElements();
        tit.addElement("Localización ");
        tit.addElement("OR ");
        tit.addElement("EE[LnOR] ");
        tit.addElement("IC"+Misc.toString(100-alpha,2)+"% inf "); 
        tit.addElement("IC"+Misc.toString(100-alpha,2)+"% sup ");
        
        tabla.addElement(tit);
        tabla.addElement(raya.clone());
               
        
              
        datos.addElement("(+,+) en la celda 1 ");
        datos.addElement(Misc.toString(OR[0],4)+" ");
        datos.addElement(Misc.toString(EELnOR[0],4) +" ");
        datos.addElement(Misc.toString(ORICInf[0],4) +" ");
        datos.addElement(Misc.toString(ORICSup[0],4) +" ");
        tabla.addElement(datos.clone());
        
        datos.removeAllElements();
        datos.addElement("(+,+) en la celda 2 ");
        datos.addElement(Misc.toString(OR[1],4)+" ");
        datos.addElement(Misc.toString(EELnOR[1],4) +" ");
        datos.addElement(Misc.toString(ORICInf[1],4) +" ");
        datos.addElement(Misc.toString(ORICSup[1],4) +" ");
        tabla.addElement(datos.clone());
        
        datos.removeAllElements();
        datos.addElement("(+,+) en la celda 3 ");
        datos.addElement(Misc.toString(OR[2],4)+" ");
        datos.addElement(Misc.toString(EELnOR[2],4) +" ");
        datos.addElement(Misc.toString(ORICInf[2],4) +" ");
        datos.addElement(Misc.toString(ORICSup[2],4) +" ");
        tabla.addElement(datos.clone());
        
        datos.removeAllElements();
        datos.addElement("(+,+) en la celda 4 ");
        datos.addElement(Misc.toString(OR[3],4)+" ");
        datos.addElement(Misc.toString(EELnOR[3],4) +" ");
        datos.addElement(Misc.toString(ORICInf[3],4) +" ");
        datos.addElement(Misc.toString(ORICSup[3],4) +" ");
        tabla.addElement(datos.clone());
        datos.removeAllElements();
        
        TextTableConversion tc2= new TextTableConversion(tabla);
        // Stored under a separate key, so both tables are available in the output together.
        toOutput.setResultValue("totalresults2",tc2.getTable());
        
        }
        else{
            
            // Reached whenever either variable has other than two categories among complete pairs;
            // no RR or OR values are set in that case.
            toOutput.errorOcurred("Para que aparezcan estos resultados las dos variables \ntienen que ser dicotomicas");
        }
        
        // Returns only the heading text; the numeric results reach the caller through toOutput.
        return(sal);
    }   

}
