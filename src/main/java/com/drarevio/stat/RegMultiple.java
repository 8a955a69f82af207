package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;

import java.util.Vector;

public class RegMultiple
{

        /**
         * Zero threshold: residuals, the residual sum of squares and VIF values whose magnitude
         * falls below it are set to exactly 0, so sweep round-off does not leave tiny non-zero
         * figures in the reports.
         */
        double valor1=1.0000000000000002e-10;
        /**
         * No-value mark. A predictor cell equal to it removes that row from predictions and
         * leverage, and any output equal to it prints as a blank cell. It also seeds the "largest
         * so far" trackers and marks results that could not be computed.
         */
        double valor_faltante=-32768;
    String nom_var_dep;
    String[] nom_vars_indep;
    double[] var_dep;
                                //lectura de variables:
    double[][] vars_indep;
    double[][] todo;
    String[] todo_nom_var;

    int num_decimales=4;
    int num_total_cols;
    /**
     * Row count, taken from the last predictor column; the copy loops index every column up to it,
     * so all columns are expected to have this length.
     */
    int num_total_filas;
    
        double[][] SSQ;

        /**
         * Copy of the fitted values left by the last getReports call; it stays null until that
         * method has run a successful fit.
         */
        double[] predicciones_g;

              //opciones
        boolean include_constant=true;
        /**
         * Selection method read by every fit: 0 keeps all predictors, 2 runs backward elimination,
         * and any other value runs forward selection. getModelo overwrites this and the other
         * option fields, so its arguments also apply to later report calls.
         */
        int var_sel=0;
        /**
         * p-value below which an outside predictor may enter during stepwise selection.
         */
        double p_enter=0.05;
        /**
         * p-value at or above which a predictor in the model is removed during stepwise selection;
         * on each step removal is tested before entry.
         */
        double p_remove=0.05;
        /**
         * Upper bound on the passes of the stepwise loop; step 0 counts as one pass.
         */
        int division=500;
        boolean comp_aux=true;
        /**
         * Incremented by getResiduals once for each unusual row it lists; no method here resets
         * it, so it accumulates across calls.
         */
        int num_total_res_est=0;

    /**
     * Stepwise log: AjusteDelModelo restarts it on each stepwise fit and appends one block per
     * step. getModelo appends it to its report when selection is on and its comp argument is true.
     */
    String OutString="";
    
//--------------------------------------------------------------------------------------------------
    public RegMultiple(String n_v_d,String[] n_v_i,double[] v_d,double[][] v_i)
    {
        nom_var_dep=n_v_d;
        nom_vars_indep=n_v_i;
        var_dep=v_d;
        vars_indep=v_i;

        // One column for each predictor plus one for the response.
        num_total_cols=vars_indep.length+1;
        num_total_filas=vars_indep[vars_indep.length-1].length;
        if(vars_indep.length!=0)     //si hay variables indep.
        {                   //las paso todas al vector todo (incluida la var_dep)
            todo=new double[num_total_cols][num_total_filas];
            todo_nom_var=new String[num_total_cols];
            for(int i=0;i<num_total_cols;i++)
            {
                if(i==0)
                {
                    todo_nom_var[0]=nom_var_dep;
                }
                else
                {
                    todo_nom_var[i]=nom_vars_indep[i-1];
                }
                for(int j=0;j<num_total_filas;j++)
                {
                    if(i==0)
                    {
                        todo[0][j]=var_dep[j];
                    }
                    else
                    {
                        todo[i][j]=vars_indep[i-1][j];
                    }
                }
            }
        }
        
        // Fills SSQ. For each cell, both column means come from Statistics.average over the full
        // column. Example: columns {1,3} and {2,4} have means 2 and 3, so their cell is
        // (−1)(−1)+(1)(1) = 2.
        SSQ=new double[num_total_cols][num_total_cols];
        for(int l1=0;l1<num_total_cols;l1++)
        {
            for(int l3=0;l3<num_total_cols;l3++)
            {
                       //calculo sumas de productos cruzados:
                SSQ[l1][l3]=0.0;
                double med1=Statistics.average(todo[l1]);
                double med2=Statistics.average(todo[l3]);
                for(int k4=0;k4<num_total_filas;k4++)
                {
                    SSQ[l1][l3]+=((todo[l1][k4]-med1)*(todo[l3][k4]-med2));
                }
            }
        }
    }

//---------------------------------------------------------------------------------------
    public String get_VarDependiente()
    {
        return nom_var_dep;
    }
//---------------------------------------------------------------------------------------
    public String[] get_VarIndep()
    {
        return nom_vars_indep;
    }

//------------------------------------------------------------------------------------------------
    public int get_NumIndep()
    {
        return vars_indep.length;
    }

//------------------------------------------------------------------------------------------------
//--------------------------------------------------------------------------------
    public String getCorrelaciones()
    {

                String sal=new String("");
                String s4;
                String separ=new String("\t");
                int cont=0;

                //BASICAS
       double[][] Pvalue=new double[todo.length][todo.length];

                sal+="" + Misc.getDate()+"\n";
                //salida de texto:
                sal+="Regresión Múltiple. Coeficientes de Correlación de Pearson\n";
                sal+="==================================================================================\n\n";
        //numero de variables consideradas y nombres:
                sal+= ( "Variable Respuesta:              " + nom_var_dep + "\n" );
                sal+= ( "Variable(s) Explicativa(s):      " + nom_vars_indep[0]);
                for(int i=1;i<nom_vars_indep.length;i++)                        //variables independientes
                {
                    sal+=(", " + nom_vars_indep[i]);
                }
                sal+="\n";
                sal+="Número de Casos:                 "+num_total_filas+"\n\n";

                sal+="r de Pearson\n";
                sal+="(Significación)\n\n";

           String s="";
           String s3="";
           int j;
           int k;
           int i;
           int l1=0;
           // Each element of tabla is one output row, given as a Vector of cell strings; raya is a
           // one-cell row holding "-" that is added between sections.
           Vector tabla = new Vector();                    //elementos=vectores de string (cada vector es una fila)
           Vector new_line;
           Vector tit;
           Vector datos;
           Vector raya = new Vector();
           raya.addElement("-");

           // Columns are emitted in blocks of four variables, and each block repeats a full set of
           // rows for all variables. For example, six variables produce one block for columns 0–3
           // and a second block for columns 4–5.
           while(l1<todo_nom_var.length)      //bloques de 4 variables por columnas
           {
                    //tabla
           new_line=new Vector();
           new_line.addElement(" ");
           tabla.addElement(new_line);
           tit=new Vector();
           tit.addElement(" ");
           // Header cells for this block's columns; indices past the last variable are skipped,
           // and both branches set j to i.
           for(i=l1;i<(4+l1);i++)
           {
               if(i<todo_nom_var.length)
           {
               if(i==0)
               {
                   j=0;
               }
               else
               {
                   j=i;
               }
               tit.addElement(todo_nom_var[j]+" ");
           }
               }
           tabla.addElement(tit);

           s4="---------------";
                    for(j=l1;j<(4+l1);j++)
                        {
                        if(j<todo_nom_var.length)
                    {
                    s4+="---------------";
                    }
                        }
           tabla.addElement(raya.clone());

           datos=new Vector();

           // For every variable i, two rows are added: its r values against this block's columns,
           // then their p-values. A blank spacer row follows unless i is the last variable.
           for(i=0;i<todo.length;i++)
           {               //linea por filas:
               k=i;
               s3=todo_nom_var[k];
               datos.addElement(todo_nom_var[k]+" ");

           s3+="\t";

           for(j=l1;j<(4+l1);j++)
           {
               if(j<todo.length)
                    {
                    // Pearson r from the centred sums: r = SSQ[j][i] / √(SSQ[j][j]·SSQ[i][i]).
                    // Example: a cross sum of 6 with sums of squares 10 and 10 gives r = 0.6.
                    double valcorr=SSQ[j][i]/(Math.sqrt(SSQ[j][j]*SSQ[i][i]));
                        if(j==l1)
                        {
                                s3+=Misc.toString(valcorr,num_decimales)+" "+separ;
                                datos.addElement(Misc.toString(valcorr,num_decimales)+" ");
                        }
                        else
                        {
                            s3+=Misc.toString(valcorr,num_decimales)+" "+separ;
                            datos.addElement(Misc.toString(valcorr,num_decimales)+" ");


                        }
                        }
            }
           tabla.addElement(datos.clone());

                        datos.removeAllElements();
           s3=separ;
           datos.addElement(" ");
           for(j=l1;j<(4+l1);j++)
           {
               if(j<todo.length)
               {
                   // p-value of r. When |r| exceeds 0.9999999999, which includes each variable
                   // against itself, the p-value is set to 0; this also keeps 1 − r² in the
                   // denominator below away from zero.
                   Pvalue[j][i]= valor_faltante;
                       double valcorr=SSQ[j][i]/(Math.sqrt(SSQ[j][j]*SSQ[i][i]));
                               //compruebo que valcorr no sea +1 o -1:
                       if(Math.abs(valcorr) > 0.9999999999)
                   {
                           Pvalue[j][i]=0;
                       }
                       else
                       {
                           double valstud;
                           int totalcount=var_dep.length;
                           // t statistic from r with n − 2 degrees of freedom, where n is the
                           // response length: t = √((n−2)r²/(1−r²)). Example: n = 10 and r = 0.6
                           // give t = √(8·0.36/0.64) = √4.5 ≈ 2.121 on 8 df, and the p-value is
                           // 2·(1 − StudentUnilatRight(t, 8)).
                           valstud = Math.sqrt(( ((double) (totalcount - 2)) * valcorr * valcorr) / (1.0 - valcorr * valcorr));
                           Pvalue[j][i]= 2.0 * (1.0 - Distributions.StudentUnilatRight(valstud,totalcount - 2));

                       }
                   if(j==l1)
                   {
                       // The diagonal cell, a variable against itself, is left blank instead of
                       // showing its p-value.
                       if(j==i)
                       {
                           s3+="        ";
                           datos.addElement("         ");
                       }
                       else
                       {
                           s3+="(" + Misc.toString(Pvalue[j][i],num_decimales) + ")";
                           datos.addElement("(" + Misc.toString(Pvalue[j][i],num_decimales) + ") ");
                       }
                   }
                   else
                   {
                           if(j==i)
                       {
                           s3+="               ";
                           datos.addElement("         ");
                       }
                       else
                       {
                           s3+= "       (" + Misc.toString(Pvalue[j][i],num_decimales) + ")";
                           datos.addElement("(" + Misc.toString(Pvalue[j][i],num_decimales) + ") ");
                      }
                   }
                                   }
            }
           tabla.addElement(datos.clone());
                        datos.removeAllElements();
                        // The spacer row separates one variable's pair of rows from the next.
                        if(i!=todo.length-1)
           {
                    datos.addElement(" ");
           tabla.addElement(datos.clone());
                        datos.removeAllElements();
           }

                    }
           tabla.addElement(raya.clone());
           // Move to the next block of four columns.
           l1+=4;

           }
           // All the blocks are rendered together as one table.
           TextTableConversion tc=new TextTableConversion(tabla);
           sal+=tc.getTable();

                return sal;
    }
//-----------------------------------------------------------------------------------------------------
    public String getModelo(boolean i_c,int v_s,double p_e,double p_r,int max_s,boolean comp)
    {
           // Stores the options in the fields, fits through Ajuste_Val_Aux, and returns a report
           // with three parts: the coefficient table (estimate, standard error, t, p), the ANOVA
           // table, and summary measures. The stepwise log follows when selection ran and comp is
           // true. If the fit fails, the returned string is empty because the header is only added
           // afterwards.
           int i,j,k;
                                //Opciones
        include_constant=i_c;         //si hay que considerar la constante
        var_sel=v_s;                     //0: modelo completo. 2: paso a paso hacia detras. otro: paso a paso hacia adelante
        p_enter=p_e;
        p_remove=p_r;
        division=max_s;               //numero maximo de pasos
        // comp only decides whether the stepwise log is appended; its value is also kept in
        // comp_aux.
        comp_aux=comp;

                String sal=new String("");
                String s;
                String separ="\t";
                int ncols,nfilas,contador;

                //matrices:
        double[] val_aux=new double[20];
        int opts_0;
        double[][] Xssq;
                    double[] coeff;
                    double[] se;
                    double[] ssq;
                    double[] VIF;
                    double[] resultados;
        int dfe;
               
        double mse;
                double sse;

        //calculos para ANOVA
        ncols=todo.length-1;      //el -1 index de var indep (3 vars indep : 0,1,2)
        nfilas=todo[0].length;
        contador=nfilas;
        // 1 when the model has an intercept and 0 for a fit through the origin; it sets both the
        // matrix layout of the fit and where coeff starts holding predictors.
        opts_0=(include_constant ? 1 : 0);
        // Starts with every predictor in the model. A stepwise fit rewrites these flags, and the
        // coefficient table below prints only the predictors still flagged.
        boolean[] modelo=new boolean[ncols];
            for(i=0;i<ncols;i++)
            {
                modelo[i]=true;
            }

        // Work and result buffers for the fit. Xssq has room for the constant, every predictor and
        // the response. coeff and se hold the constant at index 0 when present, then one entry per
        // predictor in column order, including predictors dropped by selection.
        Xssq=new double[ncols+2][ncols+2];
        coeff=new double[ncols+1];
        se=new double[ncols+1];
        ssq=new double[ncols+1];
        VIF=new double[ncols+1];
        resultados=new double[20];
            //VIF: factores de incremento de varianza
        
                double[] predicted={};
                double[] leverage={};
                
                int[] colnum=new int[todo.length];
                    for(int xx=0;xx<todo.length;xx++)
                    {
                        colnum[xx]=xx+1;
                    }       //colnum: columnas de las variables en todo

                // predicted and leverage get one slot per row and are filled by the fit.
                predicted=new double[nfilas];
                leverage=new double[nfilas]; 

            // A failed fit returns without printing any tables.
            if(!Ajuste_Val_Aux(colnum,ncols,nfilas,contador,modelo,opts_0,predicted,Xssq,
                leverage,var_sel,coeff,se,ssq,resultados,
                p_enter,p_remove,division,VIF,SSQ))
            {
                return sal;
            }
            // Residual degrees of freedom are stored as a double, so adding 0.5 before truncating
            // rounds to the nearest integer; for example, 15.9999 becomes 16.
            dfe=(int)(.5+resultados[5]);
            if(dfe>0)
            {
             // Mean squared error is SSE / dfe. With no residual degrees of freedom both are set
             // to the no-value mark, which also makes the mse > 0 tests below skip the t, F and p
             // columns.
             mse=resultados[2]/dfe;
             sse=resultados[2];
            }
            else
            {
             mse=valor_faltante;
             sse=valor_faltante;
            }

                Vector tabla = new Vector();                    //elementos=vectores de string (cada vector es una fila)
                        Vector new_line;
                        Vector tit;
                        Vector datos;
                        Vector raya = new Vector();
            
                        raya.addElement("-");

                        //----------------------------------------------------------------------------------------

                        //cabecera:
                sal+=( "" + Misc.getDate()+"\n" );
                sal+=( "Regresión Lineal Múltiple. Modelo\n" );
                sal+=( "==================================================================================\n\n" );
                sal+=( "Variable Respuesta:              " + nom_var_dep + "\n" );
                sal+=( "Variable(s) Explicativa(s):      " + nom_vars_indep[0]);
                for(i=1;i<nom_vars_indep.length;i++)                        //variables independientes
                {
                    sal+=(", " + nom_vars_indep[i]);
                }
            sal+="\n";
                sal+=( "Número de Casos:                 "+nfilas+"\n\n" );

            tit=new Vector();
                s="";
                tit.addElement(" ");
                    tit.addElement("Coef. ");
            tit.addElement("E.E. ");
                tit.addElement("t-valor ");
                    tit.addElement("p-valor ");

                        tabla.addElement(tit);

                        tabla.addElement(raya.clone());

            double valt;
            double valp;
                double dato1;
            i=0;
            datos=new Vector();
            if(opts_0==1)             //si hay constante
            {
               s=("CONSTANTE"+separ);
               if((dato1=coeff[0])==valor_faltante)
               {                        //si no hay valor
            s+="\t";
               }
               else
               {
            s+=dato1;
               }
               datos.addElement("CONSTANTE ");
               datos.addElement(((dato1=coeff[0])==valor_faltante) ? (" "):
               Misc.toString(dato1,num_decimales)+" ");
               s+=separ;
               if((dato1=se[0])==valor_faltante)
               {                        //si no hay valor
            s+="\t";
               }
               else
               {
            s+=dato1;
               }
               datos.addElement(((dato1=se[0])==valor_faltante) ? (" ")
               :Misc.toString(dato1,num_decimales)+" ");

               // t = coefficient / standard error and p = 2·(1 − StudentUnilatRight(|t|, dfe)). p
               // is floored at 0.0001, so smaller values print as 0.0001. Without residual degrees
               // of freedom or a positive MSE, the row stops after the standard error.
               if((dfe>0) && (mse>0))
               {
                   valt=coeff[0]/se[0];               //t-valor
                   valp = (2 * (1 - Distributions.StudentUnilatRight(Math.abs(valt),dfe)));
                        if(valp < 0.0001)
                        {
                            valp = 0.0001;
                        }
                   s+=(separ+valt+separ+valp);
                   datos.addElement(Misc.toString(valt,num_decimales)+" ");
                   datos.addElement(Misc.toString(valp,num_decimales)+" ");

               }

               // From here on, coeff and se are read at j + i, which skips index 0 because it
               // belongs to the constant.
               i=1;
                            tabla.addElement(datos.clone());
                        datos.removeAllElements();
            }

            double largestPvalue=valor_faltante;      //valor mayor de p-valor
                    double largestPvar=valor_faltante;
            for(j=0;j<ncols;j++)
        {
               if(modelo[j])
               {
                                k=colnum[j];
                s=(todo_nom_var[k]+separ);
                if((dato1=coeff[j+i])==valor_faltante)
                {                        //si no hay valor
                    s+=" ";
                }
                else
                {
                    s+=dato1;
                }
                   datos.addElement(todo_nom_var[k]+" ");
                   datos.addElement(((dato1=coeff[j+i])==valor_faltante) ? (" ")
                   :Misc.toString(dato1,num_decimales)+" ");

                s+=separ;
                if((dato1=se[j+i])==valor_faltante)
                {                        //si no hay valor
            s+=" ";
                }
                else
                {
            s+=dato1;
                }
                   datos.addElement(((dato1=se[j+i])==valor_faltante) ? (" ")
                   :Misc.toString(dato1,num_decimales)+" ");

                if((dfe>0) && (mse>0))
                {
               valt=coeff[j+i]/se[j+i];               //t-valor
               valp = (2.0 * (1.0 - Distributions.StudentUnilatRight(Math.abs(valt),dfe)));
                if(valp < 0.0001)
                {
                    valp = 0.0001;
                }
                        if(largestPvalue==valor_faltante)
                        {
                            largestPvalue=valp;
                            largestPvar=j;
                        }
                        else
                        {
                            if(valp>largestPvalue)
                            {
                                largestPvalue=valp;
                                largestPvar=j;
                            }
                        }
               s+=(separ+valt+separ+valp);
                   datos.addElement(Misc.toString(valt,num_decimales)+" ");
                   datos.addElement(Misc.toString(valp,num_decimales)+" ");

                }
                                       tabla.addElement(datos.clone());
                            datos.removeAllElements();
                        }
               }
                    // The coefficient table is closed with a separator and a blank row and
                    // rendered from a copy; tabla is then cleared and reused for the ANOVA table.
                    tabla.addElement(raya.clone());
                    datos.addElement(" ");
                    tabla.addElement(datos.clone());
                        datos.removeAllElements();

           TextTableConversion tc1=new TextTableConversion((Vector)tabla.clone());
                    sal+=tc1.getTable();
            tabla.removeAllElements();
                //anova
            datos.addElement("Anova ");
            tabla.addElement(datos.clone());
                        datos.removeAllElements();
            tabla.addElement(raya.clone());
            datos.addElement("Variabilidad ");
            datos.addElement("Suma de \nde Cuadrados ");
                datos.addElement("G.L. ");
            datos.addElement("Cuadrado \nMedio ");
            datos.addElement("F-valor ");
                datos.addElement("p-valor ");
                    tabla.addElement(datos.clone());
                    datos.removeAllElements();

                        tabla.addElement(raya.clone());

            double Pvalue=valor_faltante;
            double d8;
                    // The ANOVA rows read the fit results: resultados[1] and [4] are the model sum
                    // of squares and degrees of freedom, [2] and [5] the residual ones, and [3]
                    // and [6] the total ones.
                    s=("Model"+separ+((d8=resultados[1])==valor_faltante ? (" "):d8)
            +separ+((d8=resultados[4])==valor_faltante ? (" ") : d8));
            datos.addElement("Modelo ");
            datos.addElement(((d8=resultados[1])==valor_faltante ? (" ")
                    :Misc.toString(d8,num_decimales)+" "));
            datos.addElement(((d8=resultados[4])==valor_faltante ? (" ")
                :Misc.toString(d8,num_decimales)+" "));
                   // The model mean square appears only when the model sum of squares is positive.
                   if(resultados[1]>0)
                   {
            s+=(separ+((d8=resultados[1]/resultados[4])==valor_faltante ? (" ")
               : Misc.toString(d8,num_decimales)+" "));
            datos.addElement(((d8=resultados[1]/resultados[4])==valor_faltante ? (" ")
               :Misc.toString(d8,num_decimales)+" "));
                   }
                   if((dfe > 0)&&(mse > 0.0)&&(resultados[1]>0.0))
                        {
                            // F = (SSmodel / dfmodel) / MSE and p = 1 −
                            // FSnedecorUnilatRight(dfmodel, dfe, F), floored at 0.0001. Example: a
                            // model SS of 120 on 3 df with MSE 5 gives F = 40 / 5 = 8.
                            valt=(resultados[1]/resultados[4]) / mse;
                            valp = 1 - Distributions.FSnedecorUnilatRight((int)resultados[4], dfe, valt);
                        if (valp < 0.0001)
                        {
                            valp = 0.0001;
                        }
            Pvalue=valp;
                        s+=(separ + valt + separ + valp);
               datos.addElement(Misc.toString(valt,num_decimales)+" ");
               datos.addElement(Misc.toString(valp,num_decimales)+" ");

                        }
                    tabla.addElement(datos.clone());
                    datos.removeAllElements();

                    s=("Residual"+separ+((d8=resultados[2])==valor_faltante ? (" "):d8)
            +separ+((d8=resultados[5])==valor_faltante ? (" "):d8));
            datos.addElement("Residual ");
            datos.addElement(((d8=resultados[2])==valor_faltante ? (" ")
               :Misc.toString(d8,num_decimales)+" "));
            datos.addElement(((d8=resultados[5])==valor_faltante ? (" ")
               :Misc.toString(d8,num_decimales)+" "));

                    // The residual mean square is shown only when there are positive residual
                    // degrees of freedom.
                    if(dfe>0)
                    {
            s+=(separ+((d8=resultados[2]/resultados[5])==valor_faltante ? (" ")
               :Misc.toString(d8,num_decimales)+" "));
            datos.addElement(((d8=resultados[2]/resultados[5])==valor_faltante ? (" ")
               :Misc.toString(d8,num_decimales)+" "));
                   }
                tabla.addElement(datos.clone());
                    datos.removeAllElements();
                tabla.addElement(raya.clone());

            // With a constant the fit centres the data, so the total is taken about the mean and
            // labelled as corrected; without one it is the raw sum of squares of the response.
            if(opts_0==1)
                {
                    s="Total (Corr.)";
                    datos.addElement("Total (Corr.) ");
                }
            else
                {
                    s="Total";
                    datos.addElement("Total ");
                }
                s+=(separ+((d8=resultados[3])==valor_faltante ? (" ") : d8)
            +separ+((d8=resultados[6])==valor_faltante ? (" ") : d8));
                datos.addElement(((d8=resultados[3])==valor_faltante ? (" ") :
                    Misc.toString(d8,num_decimales)));
                datos.addElement(((d8=resultados[6])==valor_faltante ? (" ") :
                    Misc.toString(d8,num_decimales)));
                tabla.addElement(datos.clone());
                datos.removeAllElements();
               
                        new_line=new Vector();
                        new_line.addElement(" ");
                        tabla.addElement(new_line);
            TextTableConversion tc=new TextTableConversion(tabla);
            sal+=tc.getTable();
                    // pp counts the estimated parameters: the constant when present, plus each
                    // predictor left in the model.
                    int pp;
                    if(opts_0==1)
        {
        pp=1;
        }
        else
        {
        pp=0;
        }
                    for (j=0;j<ncols;j++)
                    {
                        if (modelo[j])
                        {
                            pp++;
                        }
                    }

                    if(resultados[3]>0)
                    {
                // R² in percent is the model SS over the total SS, computed only when the total is
                // positive. Example: 80 over 100 gives 80 %.
                double Rsquared = 100.0 * resultados[1] / resultados[3];
                double AdjRsquared;
                            // Adjusted R² = 100·(1 − (1 − R²)·(n − 1)/(n − pp)). It is 0 when the
                            // cases do not exceed the parameters, and it is clamped at 0 when
                            // negative. Example: R² = 80 %, n = 20 and pp = 3 give 100·(1 −
                            // 0.2·19/17) ≈ 77.647 %.
                            if(contador <= pp)                  //num_casos, num_parametros
                            {
                                AdjRsquared = 0.0;
                            }
                            else
                            {                                   //adj*N-1/N-p
                                   AdjRsquared = 100.0 * (1 - (1 - Rsquared / 100.0) * ((double)(contador - 1) / (double)(contador - pp)));
                                   }
                            if (AdjRsquared < 0.0)
                            {
                                AdjRsquared = 0.0;
                            }
                           sal+=("r cuadrado (coeficiente de determinación)     " + Misc.toString(Rsquared,4) + " %\n");
                           sal+=("r cuadrado (ajustado)                         " + Misc.toString(AdjRsquared,4) + " %\n");
        
                                    // The residual standard deviation is √MSE; a no-value MSE is
                                    // negative, so this block is skipped. The coefficient of
                                    // variation, 100·√MSE / mean response, is printed only when
                                    // that mean is positive.
                                    if(mse>=0)
                            {
                        sal+=("Desviación Típica de los Residuos             " + Misc.toString(Math.sqrt(mse),4) + "\n");
                        double me=Statistics.average(todo[0]);
                                if(me>0)
                                {
                        sal+=("Coeficiente de variación                      " + Misc.toString(100.0 * Math.sqrt(mse) / me,4) + " %\n");
                                }
                            }
                            // The mean absolute error (resultados[8]) and the Durbin-Watson
                            // statistic (resultados[7]) are each skipped when the fit marked them
                            // as no-value.
                            if (resultados[8]!=valor_faltante)
                            {
                                sal+=("Error Absoluto Medio                          " + Misc.toString(resultados[8],4) + "\n");
                            }
                            if (resultados[7]!=valor_faltante)
                            {
                                sal+=("Durbin-Watson                                 " + Misc.toString(resultados[7],4) + "\n");
                            }

                    }
                    sal+="\n";


                    // The stepwise log is added only when selection was requested and comp is
                    // true; OutString then holds the log of the fit just run.
                    if((v_s!=0) && comp)
                    {
                        sal+=OutString;
                    }
        return sal;
    }

//------------------------------------------------------------------------------
    boolean Ajuste_Val_Aux(
	int[] aux,			//indices de columnas de vector todo
	int cols,			// numero de variables independiente
	int fils, 				// numero de casos
	int k, 			// numero de casos
	boolean[] suceso,			//variables en el modelo
	int l,		      // si hay constante vale 1
        double[] pred,			//predicciones
        double[][] sumasX,			//datos de las matrices
        double[] lev,				// leverage
        int i1,		//metodo de seleccion (0: sin seleccion)
        double[] coef,			// vector de coeficientes
        double[] error,			// vector de error estandar
        double[] sum_cuad,			//suma de cuadrados de regresion (SC regresion)
        double[] val,				//resultados: SC, G.L., Durbin-Watson, error absoluto medio
        double d,			// p-to para entrar en el modelo
        double d1,				// p-to para remover del modelo
        int j1,			// numero maximo de pasos
        double[] val_Vif,
        double[][] res)	//sumas de producto cruzado
    {           //regresion lineal multiple....
	// Runs one complete fit. It returns false, with the outputs partly written, when there are
	// fewer cases than parameters, a predictor has a zero sum of squares, or a sweep or the
	// stepwise search fails. On success it fills coef, error, sum_cuad, val_Vif, pred and lev, and
	// suceso holds the final model. val holds, at indices 0 to 8: n, model SS, SSE, total SS,
	// model df, residual df, total df, Durbin-Watson and mean absolute error.
	int i9;
	double d7=0.0;
	double[] aux0=new double[cols+2];   //medias de las variables.
	double[] aux1=new double[cols+2];   //diagonal de sumasX (para calcular las tolerancias)
	double[] aux2=new double[cols+2];   //SC residual tras cada paso
    int opts_0=l;		//0 pte en el origen, 1 = modelo compl.
    boolean etiq;               //si hay constante vale 1
    double tmp1;
    double tmp2;

    // etiq and l are both normalised from the constant flag; l then serves as the index offset
    // between a predictor's slot in the matrix and its position in aux and suceso.
    if(opts_0==1)
    {etiq=true;}
    else
    {etiq=false;}

    if(etiq)    //tiene constante
    {
        l=1;
    }
    else        //no hay constante
    {
        l=0;
    }
    // i9 is the parameter count (constant plus predictors); k2 = i9 + 1 adds the response, whose
    // row and column are always the last.
    if(etiq)
    {i9=cols+1;}
    else
    {i9=cols;}

    int k2=i9+1;
    // aux0 holds the centring value for each matrix slot: 1.0 for the constant, the mean of each
    // predictor column, and the response mean in the last slot.
    for(int l5=0;l5<k2;l5++)
    {
        if(l5==0&&etiq)         //si es la constante
        {
            aux0[l5]=1.0;
        }
        else
        {
            if(l5==k2-1)
            {
                aux0[l5]=Statistics.average(todo[0]);
            }
            else
            {   //calculo de la media de las variables indep
                aux0[l5]=Statistics.average(todo[aux[l5-l]]);
            }
        }
    }

	//calculo algunos valores de los resultados
    if(k<i9)
    {return false;}
    
    // Builds the augmented cross-product matrix in sumasX. With a constant, the predictors are
    // centred but the response is not, so the constant sweep that follows turns the response
    // corner into the corrected total.
    Calcula_Matriz(aux,fils,cols,aux0,sumasX,k2,etiq,suceso);		//calculo la matriz sumasX (productos cruzados; centrados en la media si hay constante)
    // A predictor slot with a zero diagonal, such as a column with no spread, aborts the fit; the
    // constant slot is not checked here.
    for(int i6=l;i6<k2;i6++)
    {
        if(sumasX[i6][i6]==0.0)
        {return false;}
    }               //si tiene constante
    // With a constant, the original diagonal is recorded and the constant pivot 0 is swept first.
    // Example: y = {1,3} and centred x = {−1,1} give rows [2,0,4], [0,2,2] and [4,2,10]. Sweeping
    // n = 2 turns the response corner into 10 − 4·(4/2) = 2, the corrected total.
    if(etiq)
    {
        for(int k1=0;k1<i9;k1++)
        {
            aux1[k1]=sumasX[k1][k1];
        }
    if(!Comprueba_Matriz(sumasX,etiq,cols,0,aux1,false,suceso))
    {return false;}
    }
    
    // The response corner now holds the total sum of squares: about the mean with a constant, and
    // Σy² without one.
    val[3]=sumasX[k2-1][k2-1];		//SCTotal
    
    // The diagonal is re-read after the constant sweep; these values are the base against which
    // Comprueba_Matriz measures each predictor's tolerance.
    for(int l1=0;l1<i9;l1++)
    {
        aux1[l1]=sumasX[l1][l1];                //coge la diagonal
    }
    // aux2[0] starts the running residual sum of squares used for the sequential sums of squares
    // below.
    aux2[0]=sumasX[k2-1][k2-1];
    
    // For stepwise selection, AjusteDelModelo sweeps predictors in and out and leaves suceso as
    // the chosen model. The following loop sweeps each chosen predictor once more, which with this
    // operator restores its entries, so the next loop can add them again one at a time.
    if(!(i1==0))     // seleccion de variables por pasos
    {
        if(!AjusteDelModelo(sumasX,k2,etiq,k,aux1,suceso,cols,i1,d,
                        d1,aux,j1))
        {return false;}
        for(int i2=1;i2<=cols;i2++)
        {
            if(suceso[i2-1])                         // si la variable esta en el modelo
            {
                    if(!Comprueba_Matriz(sumasX,etiq,cols,i2-1+l,aux1,true,suceso))
                    {return false;}
            }
        }
    }
    // Sweeps each predictor in the model in column order and stores the residual sum of squares
    // after each one in aux2[j2]. A predictor outside the model leaves the value unchanged. A
    // tolerance failure here aborts the fit.
    for(int j2=1;j2<=cols;j2++)
    {
        if(suceso[j2-1])                         // si la variable esta en el modelo
            {
            if(!Comprueba_Matriz(sumasX,etiq,cols,j2-1+l,aux1,false,suceso))
                {return false;}
            }
        aux2[j2]=sumasX[k2-1][k2-1];
    }

    // After all sweeps the response corner holds SSE; values under valor1 become 0.
    val[2]=sumasX[k2-1][k2-1];                  //SCResiduos = matriz[k2][k2]
    if(val[2]<valor1)
    {val[2]=0;}
    
    // VIF: aux3 receives the predictors' correlation matrix from SSQ, and each in-model predictor
    // is swept on it. A sweep replaces the swept block by its inverse, so the diagonal read
    // afterwards is the inverse-correlation diagonal, taken as each predictor's VIF.
    double[][] aux3=new double[k2][k2];
    for(int k2_1=0;k2_1<cols;k2_1++)
    {
        for(int j6=0;j6<cols;j6++)
        {
            aux3[k2_1][j6]=res[k2_1+1][j6+1]/(Math.sqrt(res[k2_1+1][k2_1+1]*
                        res[j6+1][j6+1]));
        }
    }
    for(int l2=0;l2<cols;l2++)
    {
        if(suceso[l2])
        {
        Comprueba_Matriz(aux3,false,cols,l2,aux1,false,suceso);
        }
    }
    for(int i3=0;i3<cols;i3++)
    {
        val_Vif[i3]=aux3[i3][i3];                       //coge la diagonal
        if(Math.abs(val_Vif[i3])<valor1)
        {val_Vif[i3]=0;}
    }
	//calculo ajuste resultados auxiliares
    if(etiq)
    {
        // With a constant, row and column 0 are converted from the centred fit back to raw data.
        // The intercept becomes ȳ − Σ bj·x̄j over the in-model predictors, [0][0] gains Σ x̄j²Cjj
        // + 2Σ x̄l·x̄m·Clm − 2Σ x̄j·[0][j], and each [0][j] loses Σ x̄m·Cjm. In the two-case
        // example the intercept is 2 − 1·3 = −1.
        for(int j3=1;j3<i9;j3++)
        {
            if(suceso[j3-1])
            {sumasX[0][i9]-=sumasX[j3][i9]*aux0[j3];}
        }
        // The mirrored entry is the negated intercept, matching the sign the sweep gives to
        // entries in swept columns.
        sumasX[i9][0]=(-sumasX[0][i9]);
        for(int k3=1;k3<i9;k3++)
        {
            if(suceso[k3-1])
            {sumasX[0][0]+=aux0[k3]*aux0[k3]*sumasX[k3][k3];}
        }
        for(int k6=1;k6<i9;k6++)
        {
            if(suceso[k6-1])
            {sumasX[0][0]-=2.0*aux0[k6]*sumasX[0][k6];}
        }
        for(int l3=1;l3<i9-1;l3++)
        {
            for(int l6=l3+1;l6<i9;l6++)
            {
                if(suceso[l3-1]&&suceso[l6-1])
                {sumasX[0][0]+=2.0*aux0[l3]*aux0[l6]*sumasX[l3][l6];}
            }
        }
        for(int i4=1;i4<i9;i4++)
        {
            if(suceso[i4-1])
            {
                for(int i7=1;i7<i9;i7++)
                {
                    if(suceso[i7-1])
                    {sumasX[0][i4]-=aux0[i7]*sumasX[i4][i7];}
                }
                sumasX[i4][0]=sumasX[0][i4];
            }
        }
    }
    // Predictors left out of the model get a zero coefficient and a zero diagonal, so their
    // estimate and standard error come out as 0 and they add nothing to predictions or leverage;
    // the constant slot is exempt.
    for(int j4=0;j4<i9;j4++)
    {
	if(((j4!=0)||!etiq)&&!suceso[j4-l])
	{
            sumasX[j4][i9]=0;
            sumasX[j4][j4]=0;
        }
    }

    // k9 counts the fitted parameters: all i9 without selection, otherwise the constant plus the
    // chosen predictors.
    int k9=i9;
    if(!(i1==0))
    {
        k9=l;
        for(int k4=0;k4<cols;k4++)
        {if(suceso[k4])
            {k9++;}
        }
    }
	//le calculo los valores de los resultados
    for(int l4=0;l4<i9;l4++)
    {
	// Each coefficient is read from the last column of the swept matrix, and its standard error is
	// √(Cjj·SSE/(n − k9)). Example: Cjj = 0.05, SSE = 40 and n − k9 = 16 give √0.125 ≈ 0.354. When
	// n equals i9, every standard error is the no-value mark.
	coef[l4]=sumasX[l4][i9];
	if(k-i9==0)
        {error[l4]= valor_faltante;}
	else
        {error[l4]=Math.sqrt(sumasX[l4][l4]*val[2]/(k-k9));}
    }

    // Sequential sums of squares: the drop in residual SS as each predictor was swept in. They
    // telescope to aux2[0] − aux2[cols], which is the model SS.
    for(int i5=1;i5<=cols;i5++)
    {
        sum_cuad[i5]=aux2[i5-1]-aux2[i5];
    }
    // Degrees of freedom: with a constant, total = n − 1 and model = k9 − 1; without one, n and
    // k9; residual = total − model. Example: 20 cases with a constant and 3 predictors give 19, 3
    // and 16.
    val[0]=k;
    val[1]=val[3]-val[2];
    if(etiq)
	{
        val[6]=k-1;
        val[4]=k9-1;
        }
        else
        {
        val[6]=k;
        val[4]=k9;
        }

    val[5]=val[6]-val[4];
    
    // Predictions, residuals, the mean absolute error and the Durbin-Watson sums are all built in
    // one pass over the rows.
    double SCprediccionXI_XITIM=0.0;
	double d4=0.0;
	double delta_sum=0.0;
        boolean valido1= false;        
	for(int j5=0;j5<fils;j5++)
	{
            pred[j5]= valor_faltante;
		// comprobar vars indep con valor_faltante para la fila j5
            boolean valido2=false;
            // A row whose in-model predictor holds the no-value mark keeps a no-value prediction
            // and is left out of the residual sums; the response is not checked here.
            for(int j7=0;j7<cols;j7++)
            {if(suceso[j7])
		{if(todo[j7+1][j5]==valor_faltante)
                {valido2=true;}
		}
            }
            if(!valido2)
            {
                int j9=0;
		tmp1=0.0;
                if(etiq)
                {
                    // Prediction = the intercept (when present) plus every predictor value times
                    // its coefficient; dropped predictors have coefficient 0.
                    tmp1=coef[j9++];
                }
                for(int k7=l;k7<i9;k7++)
                {
                    tmp2=todo[aux[k7-l]][j5]* coef[j9++];
                    tmp1+=tmp2;
                }

                pred[j5]=tmp1;	//prediccion
                double d5=(todo[0][j5]-tmp1);	//residuo

                if(Math.abs(d5)<valor1)
                {
                    d5=0.0;
                }
                d4+=Math.abs(d5);
                //residuos al cuadrado de muestras
		SCprediccionXI_XITIM+=(d5*d5);
                
                // Durbin-Watson numerator: squared differences between consecutive residuals of
                // rows that had a prediction, so a skipped row joins its neighbours. The first
                // valid row only starts the chain.
                if(valido1)
                {
		delta_sum+=((d5-d7)*(d5-d7));
                }
                else
                {
                    valido1=true;
                }
		d7=d5;
            }
        }

        //valor de DW
        if (SCprediccionXI_XITIM != 0)
        {
            // Durbin-Watson = Σ(eᵢ − eᵢ₋₁)² / Σeᵢ², marked as no-value when all residuals are 0.
            // Example: residuals 1, −1, 1 give (4 + 4)/3 ≈ 2.667.
            val[7]=delta_sum/SCprediccionXI_XITIM;
        }
        else
        {
            val[7]=valor_faltante;
        }
        // The mean absolute error divides by all k cases, including the rows skipped above.
        val[8]=d4/k;
	// The leverage of each row is the quadratic form xᵀCx with the swept matrix; skipped rows keep
	// the no-value mark.
	for(int k5=0;k5<fils;k5++)
	{              //leverage de cada caso
            lev[k5]= valor_faltante;
            boolean valido3=false;
            for(int l7=0;l7<cols;l7++)              //vars indep.
            {if(suceso[l7])
		{if(todo[l7+1][k5]==valor_faltante)
                {valido3=true;}
		}
            }
            if(!valido3)
            {
                lev[k5]=0;
                // Without a constant, x is the raw predictor values. With a constant (the next
                // branch), x is (1, predictors), used against the raw-scale row and column 0
                // computed above.
                if(!etiq)
                {

                    for(int i8=0;i8<cols;i8++)
                    {
                        for(int k8=0;k8<cols;k8++)
                        {
                            if(suceso[i8]&&suceso[k8])
                            {
                                tmp1=(sumasX[i8][k8]*todo[aux[i8]][k5]
                                        *todo[aux[k8]][k5]);
                                lev[k5]+=tmp1;
                            }
                        }
                    }
                }
                else
                {
                    for(int j8=0;j8<=cols;j8++)
                    {
                        for(int l8=0;l8<=cols;l8++)
                        {
                            if((j8==0||suceso[j8-1])&&(l8==0||suceso[l8-1]))
                            {
                                double d8;
                                if(j8==0)
                                {
                                    d8=1.0;
                                }
                                else
                                {
                                    d8=todo[aux[j8-1]][k5];
                                }
                                double d9;
                                if(l8==0)
                                {
                                    d9=1.0;
                                }
                                else
                                {
                                    d9=todo[aux[l8-1]][k5];
                                }
                                tmp1=sumasX[j8][l8]*d8*d9;
                                lev[k5]+=tmp1;
                            }
                        }
                    }
                }
            }
        }
	return true;

    }


//----------------------------------------------------------------------------------------------------------
    //calculo de la matriz sumasX (matriz de sumas de productos cruzados)
    void Calcula_Matriz(
            int[] elem,				//indices de las col utilizadas
            int i,				//numero de casos (observaciones)
            int j,				//numero de variables independientes
            double[] datos1,				//medias de las variables
            double[][] datos,				//matriz de sumas de productos cruzados
            int k,				// dimension de la matriz
            boolean flag,          //si es true hay constante
            boolean[] aflag)

    {           //calculo de la matriz de sumas de productos cruzados
	// Accumulates the k × k matrix of products summed over the i rows; only the lower triangle is
	// summed, then it is mirrored.
	double d10;
	double tmp1;
        for(int i1=0;i1<k;i1++)
        {
            for(int l1=0;l1<k;l1++)
            {
                // The matrix is cleared first because the products are added onto it.
                datos[l1][i1]=0;
            }
        }
        for(int l=0;l<i;l++)    // casos
        {
            for(int j1=0;j1<k;j1++)
            {
                for(int i2=j1;i2<k;i2++)
                {
                    // Slot 0 is the constant 1, the last slot is the raw response, and any other
                    // slot j1 is the predictor column elem[j1−1] minus its mean datos1[j1].
                    if(flag)            //hay constante
                    {
		        if(j1==0)
                        {d10=1.0;}
                        else
                        {
                            if(j1==k-1)     //es la ultima
                            {
                                d10=todo[0][l];
                            }
                            else
                            {
                                d10=todo[elem[j1-1]][l]-datos1[j1];
                            }
                        }
	                if(i2==0)
                        {tmp1=1.0;}
                        else        //no es la constante
                        {
			    if(i2==k-1)
                            {
                                tmp1=todo[0][l];
                            }
                            else
                            {
                                tmp1=todo[elem[i2-1]][l]-datos1[i2];
                            }
                        }
                    }
                    else        //no hay constante
                    {
                    	// Without a constant there is no slot for it, so slot j1 maps to column
                    	// elem[j1] and nothing is centred.
                    	if(j1==k-1)     //es la ultima
                        {
                            d10=todo[0][l];
                        }
                        else
                        {
                            d10=todo[elem[j1]][l];
                        }
                        if(i2==k-1)     //es la ultima
                        {
                            tmp1=todo[0][l];
                        }
                        else
                        {
                            tmp1=todo[elem[i2]][l];
                        }
                    }
	            // Summed only for i2 ≥ j1; the final loop then mirrors these entries into the
	            // upper triangle.
	            datos[i2][j1]+=d10*tmp1;
                }
            }
        }

        for(int k1=0;k1<k;k1++)
        {
            for(int j2=0;j2<k1;j2++)
            {
                datos[j2][k1]=datos[k1][j2];
            }
        }
    }

//-----------------------------------------------------------------------------------------
        //barrido de la matriz sobre el pivote j
    boolean Comprueba_Matriz(
                                double[][] datos,
                                boolean entrada,        //si hay constante
				int i,					// numero vars indep
                                int j,                                 // columna del pivote (comienza en 0)
                                double[] datos1,		//diagonal original (para las tolerancias)
                                boolean evento,     //si es true no se comprueba la tolerancia
                                boolean[] evento_aux)
    {

                // Sweeps the matrix on pivot j over its first i + k + 1 rows and columns (the
                // constant slot if any, the predictors and the response). It returns false with
                // the matrix untouched when the pivot is 0, when a tolerance test fails, or when
                // the check on an earlier pivot fails. evento turns the tolerance tests off.
                double tmp;
                double f;

                int k;

                if(entrada)    //si hay constante
                {
                    k=1;
                }
                else
                {
                    k=0;
                }

                f=datos[j][j];
                if(f==0)
                {
                    return(false);
                }

                // Tolerance test: the pivot is the variable's sum of squares left unexplained by
                // the variables already swept, so a ratio under 1e-10 to its original value
                // datos1[j] signals near collinearity. Pivot 0 (the constant) and calls with
                // evento set skip it.
                if((j!=0)&&(!evento)&&(f<0.0000000001*datos1[j]))
                {
                   return false;
                }                             //compruebo la tolerancia de las variables ya en el modelo
                // For each earlier pivot that is the constant or a predictor in the model, tmp
                // combines its original diagonal with its current diagonal and its entry in column
                // j. A tmp of 0, or, unless evento is set, a 1/tmp below 1e-10, rejects the sweep.
                for(int i1=0;i1<j;i1++)
                {
                    if(entrada)     //si hay constante
                    {
                        if((i1<=0)||evento_aux[i1-1])
                        {
                            tmp=datos1[i1]*(datos[i1][j]*datos[i1][j]/
                            f + datos[i1][i1]);     //calculo tolerancia
                            if(tmp==0)
                            {
                                return false;
                            }
                            if(!evento)
                            {
                                if(1/tmp<0.0000000001)
                                {
                                    return false;
                                }
                            }
                        }
                    }
                    else            //no hay constante
                    {
                        if(evento_aux[i1])
                        {
                            tmp=datos1[i1]*(datos[i1][j]*datos[i1][j]/
                            f + datos[i1][i1]);     //calculo tolerancia
                            if(tmp==0)
                            {
                                return false;
                            }
                            if(!evento)
                            {
                                if(1/tmp<0.0000000001)
                                {
                                    return false;
                                }
                            }
                        }
                    }
                }

                // Row j is divided by the pivot.
                for(int j1=0;j1<i+k+1;j1++)
                {
                    datos[j][j1]/=f;
                }
                // Every other row loses d7 times the scaled row j, and its column-j entry becomes
                // −d7/f.
                for(int l=0;l<i+k+1;l++)
                {
                    if(l!=j)
                    {
                        double d7=datos[l][j];
                        for(int k1=0;k1<i+k+1;k1++)
                        {
                            datos[l][k1]-=d7*datos[j][k1];
                            datos[l][j]=(-d7)/f;
                        }
                    }
                }

                // The pivot entry becomes 1/f. Sweeping the same pivot again restores the entries
                // this sweep changed, which is how AjusteDelModelo and Ajuste_Val_Aux take
                // predictors back out.
                datos[j][j]=1.0/f;
                return true;
    }

//----------------------------------------------------------------------------------------------------
    boolean AjusteDelModelo(         //Ajuste del modelo en el caso de por pasos.
            double[][] datos,  		//matriz de sumas de productos cruzados
            int i,					// k2 (vars indep mas la variable dependiente + 1)
            boolean etiq,          //si hay constante
            int j,					// numero de casos (observaciones)
            double[] datos1,				// diagonal original (para las tolerancias)
            boolean[] etiq_aux,     //variables en el modelo
            int k,					// numero de variables independientes
            int l,				// metodo de seleccion (2: hacia detras)
            double d,		// valor de la pto en el modelo
            double d1,				// valor de la pto para salir del modelo
            int[] aux,		// elem vector datos
            int i1)					// numero maximo de pasos
{
    // Runs stepwise selection on a matrix whose constant, if any, is already swept. Each pass asks
    // Calcula_Coeficientes for p-values and logs the step to OutString. It then removes the worst
    // in-model predictor if its p is at least d1, otherwise enters the best outside predictor if
    // its p is below d, otherwise stops. The loop also stops after i1 passes, and any failed sweep
    // returns false.
    double d8=0.0;
                // The method code is lowered by one, so the value 2 (backward) becomes 1; every
                // other code runs forward selection.
                l--;
                int l1=1;

		// comprueba si existe constante o no
                if(etiq)
		{
                    l1=1;
		}
                else
		{
                    l1=0;
		}
                OutString="Regresión paso a paso\n";
                OutString+="--------------------\n";
                if(l==1)
                {OutString+="Metodo: Selección hacia detrás\n";
                }
                else
                {OutString+= "Metodo: Selección hacia adelante\n";}

                OutString+=("P-para-entrar: " + d +"\n");
                OutString+=("P-para-salir: " + d1 +"\n");

		// etiq1 ends the loop: each pass sets it, and only a removal or an entry clears it again.
		boolean etiq1= false;
		int k1=k;		//variables en el modelo
                int l2=0;		//contador de pasos
		int i2;

                if(etiq)
		{i2=j-1;
		}
		else
		{i2=j;
		}


		// Total sum of squares, the base for R² in every step.
		double d2=datos[i-1][i-1];        //SCtotal
		// Backward: every predictor is marked in and swept in, and any failure aborts. Forward:
		// all predictors are marked out and nothing is swept.
		if(l==1)                        //si selec hacia atrás
                                    //todas las variables en el modelo
		{
		  k1=k;
                    for(int i3=0;i3<k;i3++)
                    {
                      etiq_aux[i3]=true;
                    }
                    for(int j3=1;j3<=k;j3++)
                    {
                      if(!Comprueba_Matriz(datos,etiq,k,j3-1+l1,datos1,false,etiq_aux))
                      {return false;}
                    }

		}
		else
		{
                    for(int k3=0;k3<k;k3++)
                      {
                        etiq_aux[k3]=false;
                      }

		  k1=0;
                    }
                    int l3=0;
                    int i4=0;
                    double[] datos2= new double[5];
                    int[] aux1=new int[3];


                    while((!etiq1)&&(l2<i1))
		  {
                    etiq1=true;
                    if(!Calcula_Coeficientes(j,l1,k,k1,d2,datos2,aux1,etiq_aux,datos))
                    {return false;}

		  double d3=datos2[0];  //p-valor mayor de las variables en el modelo
                    double d4=datos2[1];  //p-valor menor de las variables fuera del modelo
                    double d5=datos2[2];  //R cuadrado
                    double d6=datos2[3];  //R cuadrado ajustado
                    double d7=datos2[4];  //ECM

                    int i3=aux1[0];     //G.L. residual
                    int j3=aux1[1];     //variable candidata a entrar
                    int k3=aux1[2];     //variable candidata a salir

                    OutString+=("\nPaso "+l2+":\n");
                    OutString+=("---------\n");
                    // The log reports the change made in the previous pass: l3 and i4 are the
                    // 1-based numbers of the predictor entered or removed, and d8 is its p-value.
                    // Step 0 shows only the starting model.
                    if(l2!=0)                          //si es el paso constante no imprimo la entrada/salida de variables
                    {
                       if(l3>0)
                       {
                          OutString+=("Se añade la variable " + nom_vars_indep[l3-1] +
                               " con una p-para-entrar = " + Misc.toString(d8,4) +
                               "\n");
                       }
                       if(i4>0)
                       {
                    	  OutString+=("Se quita la variable " + nom_vars_indep[i4-1] +
                               " con una p-para-salir = " + Misc.toString(d8,4) + "\n");
                       }
                    }
                    OutString+=("Hay " + k1 + " variable(s) en el modelo.  " + i3 +
                       " G.L. para residual.\n");
                    // R² and adjusted R² are printed as percentages.
                    OutString+=("R-cuadrado = " + ((100.0 * d5)==valor_faltante ? "" : Misc.toString(100.0 * d5,4)) + "%     R-cuadrado ajustado = " +
                      ((100.0 * d6)==valor_faltante ? "" : Misc.toString(100.0 * d6,4)) + "%     ECM = " +
                      Misc.toString(d7,4) + "\n");
                    l2++;


                    // Removal is tested first: if the largest p among the predictors in the model
                    // reaches p-to-remove, that predictor is swept out with the tolerance check
                    // off.
                    if(d3>=d1)          // se quita la variable con mayor p-valor
                    {
                    	i4=k3;
                        l3=0;
                        d8=d3;

                        if(!Comprueba_Matriz(datos,etiq,k,k3-1+l1,datos1,true,etiq_aux))
                        {return false;}
                      
                        etiq_aux[k3-1]=false;
                        k1--;
			etiq1= false;           //sigue con otro paso
                    }
                    else
                    {
                        // Otherwise, the outside predictor with the smallest p enters if that p is
                        // below p-to-enter. A tolerance failure in its sweep makes the whole fit
                        // fail rather than skipping that predictor.
                        if(d4<d)      //se incorpora la variable con menor p-valor
			{
                            l3=j3;
                            i4=0;
                            d8=d4;

                            if(!Comprueba_Matriz(datos,etiq,k,j3-1+l1,datos1,false,etiq_aux))
                            {return false;}

                            etiq_aux[j3-1]=true;
                            k1++;
                            etiq1= false;
			}
                    }
		}

                return true;
        }

    
//-------------------------------------------------------------------------------
    boolean Calcula_Coeficientes(
                                int cols,			//numero de casos
                                int fils,			//1 si hay constante
                                int k,				//numero de variables independientes
                                int l,				//variables en el modelo
                                double d,			//SC total
                                double[] datos,		//salida: p-valores, R cuadrado, R cuadrado ajustado, ECM
                                int[] aux,		//salida: G.L. residual y variables candidatas
                                boolean[] etiq,			//variables en el modelo
                                double[][] datos1)				//matriz
    {           //gl para los residuales
            // Computes the statistics of one step from the current swept matrix. k1 is the
            // residual degrees of freedom, n − constant − predictors in the model; for example, 20
            // cases with a constant and 2 predictors give 17.
            int k1=cols-fils-l;
            int j2 = k + fils + 1;
            // SSE is read from the response corner; a negative value from round-off is clamped to
            // 0.
            double d1=datos1[j2 - 1][j2 - 1];
                if(d1<0)
                {d1=0;}
                double d10;

                // MSE = SSE / k1, or 0 when there are no residual degrees of freedom.
                if(k1==0)
                {
                    d10=0;      //mse 
                }
                else
                {
                    d10=d1/k1;      //ECM
                }
                // R² = 1 − SSE/SST. Adjusted R² = 1 − ((n − c)/(n − c − l))·SSE/SST, or 0 when no
                // residual df remain. Example: n = 20, c = 1, l = 2 and SSE/SST = 0.25 give 1 −
                // (19/17)·0.25 ≈ 0.7206.
                double d8 = 1 - d1 / d;     //R cuadrado
                double d9;
                if(cols-fils-l==0)
                {d9=0;}
                else
                {
                    d9 = 1 - ((double)(cols - fils) / (double)(cols - fils - l)) *
                    (d1 / d);                                   //R cuadrado ajustado
                }

                // Starting values lie below and above any p-value, so the first qualifying
                // predictor replaces them. If none qualifies they are returned unchanged, and the
                // caller then neither removes nor enters a predictor.
                double d6=-32768;  //p-valor mayor (para salir)
                double d7=32768;    //p-valor menor (para entrar)
                int i2=0;
                int l1=0;
                int i1;
                int j1;

                // j1 is the predictor's slot in the matrix, shifted by one when slot 0 is the
                // constant.
                for (i1=1;i1<=k;i1++)
                {
                   if (fils==1)
                    {
                    j1=i1;
                    }
                   else
                    {
                    j1=i1-1;
                }
                //suma de cuadrados para cada variable.

                double d2=datos1[j2 - 1][j1];
                // d2 = (response entry)²/diagonal. For a swept predictor it is the rise in SSE if
                // that predictor were removed; for an outside one it is the fall in SSE if it were
                // entered.
                d2 = d2 * d2 / datos1[j1][j1];
                double d3;
                if (d10 == 0)
                {
                    d3=0;
                }
                else
                {
                    // Removal p-value from F = d2/MSE on (1, k1); it is 0 when the MSE is 0.
                    d3=1-Distributions.FSnedecorUnilatRight(1,k1,d2/d10);       
                }
		double d5;
                // Entry p-value from F = d2 / ((SSE − d2)/(k1 − 1)) on (1, k1 − 1), since entering
                // uses one more degree of freedom. It is 0 when k1 − 1 ≤ 0 and 1 when the
                // denominator is 0. Example: SSE = 50, k1 = 11 and d2 = 10 give F = 10/4 = 2.5.
                if(k1-1<=0)
                {
                    d5=0;
                }
                else
                {
                    if((d1-d2)/(k1-1)==0)
                    { d5=1;}
                    else
                    {
                    d5=1-Distributions.FSnedecorUnilatRight(1,(k1-1),d2/
                        ((d1-d2)/(k1-1)));
                    }
		}

		// Only outside predictors compete for entry and only in-model ones for removal. Because
		// the comparisons are strict, ties keep the lower-numbered predictor.
		if(d5<d7&&!etiq[i1-1])
		{
		    d7=d5;
		    l1=i1;
		}

		if(d3>d6&&etiq[i1-1])
		{
		    d6=d3;
                    i2=i1;
		}

            }

            // Outputs: datos holds the largest removal p, the smallest entry p, R², adjusted R²
            // and MSE. aux holds the residual df and the 1-based numbers of the entry and removal
            // candidates, with 0 meaning none.
            datos[0]=d6;
            datos[1]=d7;
            datos[2]=d8;
	    datos[3]=d9;
	    datos[4]=d10;
            aux[0]=k1;
            aux[1]=l1;
            aux[2]=i2;
            return true;

        }

//--------------------------------------------------------------------------------
    public String getFurtherANOVA()
    {
        // Returns an empty string; no report is built.
        String sal="";


        return sal;

    }
//--------------------------------------------------------------------------------------------------
    public String getCoeficientes(double confilevel)
    {
                //salida de texto:
        String sal="";
        // Refits with the options last stored in the fields and returns a table with, for the
        // constant and each in-model predictor, the coefficient, its standard error and its
        // confidence limits, plus the VIF for predictors. confilevel is a percentage such as 95.
        // If the fit fails, only the header lines are returned.
        String separ="\t";

                    //basicas
           int i,j;

                sal+=( "" + Misc.getDate()+"\n" );
                sal+=( "Regresión Lineal Múltiple. Coeficientes e I.C.\n" );
                sal+=( "==================================================================================\n\n" );

                sal+=( "Variable Respuesta:              " + nom_var_dep + "\n" );
                sal+=( "Variable(s) Explicativa(s):      " + nom_vars_indep[0]);
                for(i=1;i<nom_vars_indep.length;i++)                        //variables independientes
                {
                    sal+=(", " + nom_vars_indep[i]);
                }
            sal+="\n";
        sal+= ( "Número de Casos:                 "+num_total_filas+"\n\n" );

        //-------------------------------------------------------------------------------------


            //--------------------------------------------------------------------------------------------------
        //basicas
        int l;
                String s;
        int ncols,nfilas,contador;

            //matrices:
        double[] val_aux={};
        int opts_0;     //0 pte en el origen, 1 = modelo compl.
        boolean[] modelo;       //todo true al principio
        double[][] Xssq;
                    double[] coeff;
                    double[] se;
                    double[] ssq;
                    double[] VIF;
                    double[] resultados;
        int dfe;
        double mse;
                double sse;
        
            //calculos para ANOVA
        ncols=todo.length-1;
        nfilas=todo[0].length;
        contador=nfilas;
        val_aux=new double[20];
        opts_0=(include_constant ? 1 : 0);
        modelo=new boolean[ncols];
            for(i=0;i<ncols;i++)
            {
                modelo[i]=true;
            }
        Xssq=new double[ncols+2][ncols+2];
        coeff=new double[ncols+1];
        se=new double[ncols+1];
        ssq=new double[ncols+1];
        VIF=new double[ncols+1];
        resultados=new double[20];
            //VIF: factores de incremento de varianza
        
                double[] predicted={ };
                double[] leverage={ };
                
                    int[] colnum=new int[todo.length];
                    for(int xx=0;xx<todo.length;xx++)
                    {
                        colnum[xx]=xx+1;
                    }       //colnum: columnas de las variables en todo

                predicted=new double[nfilas];
                leverage=new double[nfilas];

            if(!Ajuste_Val_Aux(colnum,ncols,nfilas,contador,modelo,opts_0,predicted,Xssq,
                leverage,var_sel,coeff,se,ssq,resultados,
                p_enter,p_remove,division,VIF,SSQ))
            {
                return sal;
            }


           //-------------------------------------------------------------------------------------
            dfe=(int)(.5+resultados[5]); //para redondear
                    if(dfe>0)
            {
              mse=resultados[2]/dfe;
              sse=resultados[2];
            }
            else
            {
              mse=valor_faltante;
              sse=valor_faltante;
            }
//-----------------------------------------------------------------------------------
        double valor = 0.0;
        double valp;
                double dato1;

            Vector tabla = new Vector();                    //elementos=vectores de string (cada vector es una fila)
            Vector tit;
            Vector datos;
            Vector raya = new Vector();
            raya.addElement("-");

                    // The multiplier is AStudT evaluated at 1 − (1 − c/100)/2 with dfe degrees of
                    // freedom, for example at 0.975 when c = 95. With no residual df it stays 0,
                    // and the limit columns are omitted.
                    if(dfe>0)
                    {
                    valor=Distributions.AStudT(1.0-(1.0-(confilevel/100.0))/2.0,dfe);
                    }

            sal+=("Coeficientes e I.C. al "+confilevel+"%\n");
            tit=new Vector();
                    s="";
                tit.addElement(" ");
            tit.addElement("Coef. ");
            tit.addElement("E.E. ");
                tit.addElement("Límite \nInferior ");
                tit.addElement("Límite \nSuperior ");
            tit.addElement("Factor \nIncremento \nVarianza ");
            tabla.addElement(tit);
            tabla.addElement(raya.clone());

                        datos=new Vector();
            double valor_max_vif=valor_faltante;
            i=0;
            if(opts_0==1)
                {//numero de columnas mas indicador de constante si hay
          datos.addElement("CONSTANTE ");
          datos.addElement(((dato1=coeff[0])==valor_faltante) ? (" "):
               Misc.toString(dato1,num_decimales)+" ");
          datos.addElement(((dato1=se[0])==valor_faltante) ? (" ")
          :Misc.toString(dato1,num_decimales)+" ");

          s=("CONSTANTE"+separ);

          if((dato1=coeff[0])==valor_faltante)
          {s+=" ";}    //huecos si sin datos
          else
          {s+=dato1;}

          s+=separ;

          if((dato1=se[0])==valor_faltante)
          {s+=" ";}    //huecos si sin datos
          else
          {s+=dato1;}

          if((dfe>0))
          {
        
        // The limits are the coefficient ∓ multiplier·standard error. Example: 2.0 ∓ 2.12·0.5
        // gives 0.94 and 3.06.
        valp=coeff[0]-valor*se[0];
        s+=(separ);
          datos.addElement(((dato1=valp)==valor_faltante) ? (" ")
          :Misc.toString(dato1,num_decimales)+" ");
          if(valp==valor_faltante)
                    {s+=" ";}
          else
          {s+=valp;}

          valp=coeff[0]+valor*se[0];
          s+=(separ);
          datos.addElement(((dato1=valp)==valor_faltante) ? (" ")
          :Misc.toString(dato1,num_decimales)+" ");

          if(valp==valor_faltante)
                    {s+=" ";}
          else
          {s+=valp;}
          }
                    tabla.addElement(datos.clone());
                    datos.removeAllElements();

                    i=1;
                        }
                            for (j=0;j<ncols;j++)
                    {
                        if (modelo[j])
                        {
                            l=colnum[j];
              s=(todo_nom_var[l]+separ);
              datos.addElement(todo_nom_var[l]+" ");

              if((dato1=coeff[j+i])==valor_faltante)
              {s+=" ";}    //huecos si sin datos
              else
              {s+=dato1;}

              datos.addElement(((dato1=coeff[j+i])==valor_faltante) ? (" ")
              :Misc.toString(dato1,num_decimales)+" ");

              s+=separ;

              if((dato1=se[j+i])==valor_faltante)
              {s+=" ";}    //huecos si sin datos
              else
              {s+=dato1;}

              datos.addElement(((dato1=se[j+i])==valor_faltante) ? (" ")
              :Misc.toString(dato1,num_decimales)+" ");

              if((dfe>0))
              {
            valp=coeff[j+i]-valor*se[j+i];
            s+=(separ);
              datos.addElement(((dato1=valp)==valor_faltante) ? (" ")
              :Misc.toString(dato1,num_decimales)+" ");
              if(valp==valor_faltante)
                        {s+=" ";}
              else
              {s+=valp;}

              valp=coeff[j+i]+valor*se[j+i];
              s+=(separ);
              datos.addElement(((dato1=valp)==valor_faltante) ? (" ")
              :Misc.toString(dato1,num_decimales)+" ");

              if(valp==valor_faltante)
                        {s+=" ";}
              else
              {s+=valp;}
              // VIF is indexed by the predictor number j, without the constant offset used for
              // coeff and se.
              s+=separ+VIF[j];
              datos.addElement(Misc.toString(VIF[j],num_decimales)+" ");
                        if(valor_max_vif==valor_faltante)
                        {
                            valor_max_vif=(VIF[j]);
                        }
                        else
                        {
                            if(VIF[j]>valor_max_vif)
                            {
                                valor_max_vif=(VIF[j]);
                            }
                        }
              }
                                       tabla.addElement(datos.clone());
                            datos.removeAllElements();
                        }
                    }

                    tabla.addElement(raya.clone());
          TextTableConversion tc=new TextTableConversion(tabla);
          sal+=tc.getTable();

        return sal;
    }

//---------------------------------------------------------------------------------------------
    public String getResiduals()
    {
        // Refits with the stored options and lists only the rows whose studentized residual
        // exceeds 2 in absolute value, showing the observed value, prediction, residual and
        // studentized residual. If the fit fails, only the header text is returned.
        String sal=new String("");
        int i;
        double resstud;
        double valor;
        String s3;
        String separ="\t";

                //salida
                sal+=( "" + Misc.getDate()+"\n" );
                sal+=( "Regresión Lineal Múltiple. Residuos Atípicos\n" );
                sal+=( "==================================================================================\n\n" );
                sal+=( "Variable Respuesta:              " + nom_var_dep + "\n" );
                sal+=( "Variable(s) Explicativa(s):      " + nom_vars_indep[0]);

                for(i=1;i<nom_vars_indep.length;i++)                        //variables independientes
                {
                    sal+=(", " + nom_vars_indep[i]);
                }
            sal+="\n";
        sal+= ( "Número de Casos:                 "+num_total_filas+"\n\n" );

          Vector tabla = new Vector();                    //elementos=vectores de string (cada vector es una fila)
          Vector tit;
              Vector datos=new Vector();

              Vector raya = new Vector();

              raya.addElement("-");
          tabla.addElement(raya.clone());
          tit=new Vector();
          tit.addElement("Caso ");
          tit.addElement("Y ");
          tit.addElement("Predicción \nY ");
          tit.addElement("Residuo ");
          tit.addElement("Residuo \nEstudentizado ");
          tabla.addElement(tit);
          tabla.addElement(raya.clone());
                
        int opts_0;     //0 pte en el origen, 1 = modelo compl.
        boolean[] modelo;       //todo true al principio
        double[][] Xssq;
                    double[] coeff;
                    double[] se;
                    double[] ssq;
                    double[] VIF;
                    double[] resultados;
                    double[] val_aux={ };


        double sse;
        int dfe;
        int ncols;
        int nfilas;
        int contador;
                double mse;

        int nunusual = 0;
        int nveryunusual = 0;

            //calculos para ANOVA
        ncols=todo.length-1;
        nfilas=todo[0].length;
        contador=nfilas;

        opts_0=(include_constant ? 1 : 0);
        modelo=new boolean[ncols];
        for(i=0;i<ncols;i++)
        {
            modelo[i]=true;
                    }

        Xssq=new double[ncols+2][ncols+2];
        coeff=new double[ncols+1];
        se=new double[ncols+1];
        ssq=new double[ncols+1];
        VIF=new double[ncols+1];
        resultados=new double[20];

                double[] predicted={ };
                double[] leverage={ };
                
        int[] colnum=new int[todo.length];
        for(int xx=0;xx<todo.length;xx++)
        {
            colnum[xx]=xx+1;
        }       //colnum: columnas de las variables en todo

        predicted=new double[nfilas];
        leverage=new double[nfilas];
      
            if(!Ajuste_Val_Aux(colnum,ncols,nfilas,contador,modelo,opts_0,predicted,Xssq,
                leverage,var_sel,coeff,se,ssq,resultados,
                p_enter,p_remove,division,VIF,SSQ))
            {
                return sal;
            }


            dfe=(int)(.5+resultados[5]); //para redondear
                    if(dfe>0)
            {
              mse=resultados[2]/dfe;
              sse=resultados[2];
            }
            else
            {
              mse=valor_faltante;
              sse=valor_faltante;
            }

                for(i=0;i<nfilas;i++)
                {
                // Residual for each row; values under valor1 become 0.
                valor=todo[0][i]-predicted[i];
                   if(Math.abs(valor)<valor1)
                     {valor=0;}

                    // Studentized residual with the row deleted from the error estimate: s =
                    // √((SSE − e²/(1 − h))/(dfe − 1)) and r = e/(s·√(1 − h)). Example: SSE = 40,
                    // dfe = 10, e = 3 and h = 0.1 give s = √(30/9) ≈ 1.826 and r ≈ 1.732. It needs
                    // dfe > 1 and SSE > 0; otherwise the row gets the no-value mark.
                    if((dfe>1) && (sse>0))
                    {
            if(leverage[i]<1.0)
            {
                double valor3=(Math.sqrt(((sse-valor*valor/(1.0-leverage[i]))/(dfe-1.0)))); 
                        resstud=valor/(valor3*Math.sqrt((1.0-leverage[i])));
                        }
            else
            {
                      // A leverage of 1 or more cannot use the formula, so a fixed large value is
                      // used instead, and such a row is always listed.
                      resstud=9.9999999999E08;
            }
                    }       //residuo estudentizado en resstud
              else
                    {resstud=valor_faltante;}
           
                    if((resstud!=valor_faltante)&&(Math.abs(resstud)>2.0))    //si resstud es un número
              {
                    nunusual++;
             if((Math.abs(resstud)>3.0))
             {
             nveryunusual++;
             }
                 }

                        // Only rows with |r| > 2 enter the table; a row whose r is the no-value
                        // mark is never listed.
                        if((resstud!=valor_faltante)&&(Math.abs(resstud)>2.0))    //si resstud es un número
              {
            String dato1;
            dato1 = Integer.toString(i+1);
            
                  datos.addElement(dato1+" ");

              s3=(dato1+separ);
                  double tal;
                  if((tal=todo[0][i])==valor_faltante)
                  {                        //si no hay valor
                s3+=" ";
                  }
                  else
                  {
                s3+=tal;
                  }
                        datos.addElement(((tal=todo[0][i])==valor_faltante) ? (" ")
                        :Misc.toString(tal,num_decimales)+" ");

                            
        s3+=separ;
                  if((tal=predicted[i])==valor_faltante)
                  {                        //si no hay valor
                s3+=" ";
                  }
                  else
                  {
                s3+=tal;
                  }
                        datos.addElement(((tal=predicted[i])==valor_faltante) ? (" ")
                        :Misc.toString(tal,num_decimales)+" ");


                  s3+=separ;
                  if((tal=valor)==valor_faltante)
                  {                        //si no hay valor
        s3+=" ";
        }
        else
        {
            s3+=tal;
        }       
        datos.addElement((valor==valor_faltante) ? (" ")
        :Misc.toString(valor,num_decimales)+" ");
                        
        s3+=separ;
            s3+=resstud;
        datos.addElement(Misc.toString(resstud,num_decimales)+" ");


            tabla.addElement(datos.clone());
                        datos.removeAllElements();
                        num_total_res_est++;

        }
    }

                    tabla.addElement(raya.clone());

          TextTableConversion tc=new TextTableConversion(tabla);
          sal+=tc.getTable();
        return sal;
    }
//---------------------------------------------------------------------------------------------------------
    public String getLeverage()
    {
        // Returns an empty string; no report is built.
        String sal=new String("");

        return sal;
    }

//---------------------------------------------------------------------------------------------------------
    public String getReports(int[] display,double confilevel,int meansize)             //predicciones y residuos
    {
    	// Refits with the stored options and builds a per-row table whose columns are picked by
    	// display[0..6]. The columns are observed, fitted, residual, studentized residual,
    	// forecast standard error, prediction limits and confidence limits; the last two give two
    	// columns each. confilevel is a percentage and meansize is the number of new cases the
    	// prediction limits average over.
    	String sal=new String("");
	boolean valido;
	boolean hay_datos;
	int i;
	int j;
	int k;
	int dfe;
        String separ="\t";

        //predicciones:
                sal+=( "" + Misc.getDate()+"\n" );
                sal+=( "Regresión Lineal Múltiple. Predicciones\n" );
                sal+=( "==================================================================================\n\n" );
                sal+=( "Variable Respuesta:              " + nom_var_dep + "\n" );
                sal+=( "Variable(s) Explicativa(s):      " + nom_vars_indep[0]);

                for(i=1;i<nom_vars_indep.length;i++)                        //variables independientes
                {
                    sal+=(", " + nom_vars_indep[i]);
                }
				sal+="\n";
        sal+= ( "Número de Casos:                 "+num_total_filas+"\n\n" );

                double[] val_aux={ };
        
        int opts_0;     //0 pte en el origen, 1 = modelo compl.
        boolean[] modelo;       //todo true al principio
        double[][] Xssq;
                    double[] coeff;
                    double[] se;
                    double[] ssq;
                    double[] VIF;
                    double[] resultados;
        double sse;
        int ncols;
        int nfilas;
        int contador;
                double mse;
        String valstring1;
                int z;


            //calculos para ANOVA
        ncols=todo.length-1;
        nfilas=todo[0].length;
        contador=nfilas;

                val_aux=new double[20];
        opts_0=(include_constant ? 1 : 0);
        modelo=new boolean[ncols];
        for(i=0;i<ncols;i++)
        {
            modelo[i]=true;
                        }
        Xssq=new double[ncols+2][ncols+2];
        coeff=new double[ncols+1];
        se=new double[ncols+1];
        ssq=new double[ncols+1];
        VIF=new double[ncols+1];
        resultados=new double[20];
        
                double[] predicted={ };
                double[] leverage={ };
                
        int[] colnum=new int[todo.length];
                for(int xx=0;xx<todo.length;xx++)
                {
                    colnum[xx]=xx+1;
        }       //colnum: columnas de las variables en todo

        predicted=new double[nfilas];
        leverage=new double[nfilas]; 
        
            if(!Ajuste_Val_Aux(colnum,ncols,nfilas,contador,modelo,opts_0,predicted,Xssq,
                leverage,var_sel,coeff,se,ssq,resultados,
                p_enter,p_remove,division,VIF,SSQ))
            {
                return sal;
            }


        // predicciones_g receives a copy of the fitted values, including the no-value marks of
        // skipped rows.
        predicciones_g=new double[predicted.length];
        for(i=0;i<predicted.length;i++)
        {
            predicciones_g[i]=predicted[i];
        }

        dfe=(int)(.5+resultados[5]); //para redondear
                    if(dfe>0)
            {
              mse=resultados[2]/dfe;
              sse=resultados[2];
            }
            else
            {
              mse=valor_faltante;
              sse=valor_faltante;
            }

            Vector tabla= new Vector();
            Vector tit=new Vector();

            String s1="      ",s="------",s3="Row   ";
	 
	// display needs at least seven entries; any non-zero entry adds its header cells, one per
	// column.
	for(i=0;i<7;i++)
	{
        if(display[i]!=0)                   //si voy a sacar algo con ese nombre de columnas
        {
            	s+="----------------";
            if(i>4)
            {
                s+="----------------";
            }
            switch (i)
            {
            case 0:
                tit.addElement("Valor \nObservado ");
           s1+=separ+"Observed";
                s3+=separ+"Value";
                break;
            case 1:
                tit.addElement("Valor \nAjustado ");
           s1+=separ+"Fitted";
                s3+=separ+"Value";
                break;
            case 2:
                tit.addElement("Residuo ");
                s1+=separ+" ";
                s3+=separ+"Residual";
                break;
            case 3:
                tit.addElement("Residuo \nEstudentizado ");
                s1+=separ+"Studentized";
                s3+=separ+"Residual";
                break;
            case 4:
                tit.addElement("E.E. en \nPredicción ");
                s1+=separ+"Stnd. Error ";
                s3+=separ+"for Forecast";
                break;
            case 5:
                tit.addElement("Límite Pred. \nInferior "+confilevel+"%");
                tit.addElement("Límite Pred. \nSuperior "+confilevel+"%");
                s1+=separ+"Lower "+confilevel+"%";
                s3+=separ+"Forecast Limit";
                s1+=separ+"Upper "+confilevel+"%";
                s3+=separ+"Forecast Limit";
                break;
            case 6:
                tit.addElement("Límite Conf. \nInferior "+confilevel+"%");
                tit.addElement("Límite Conf. \nSuperior "+confilevel+"%");
                s1+=separ+"Lower "+confilevel+"%";
                s3+=separ+"Conf. Limit";
                s1+=separ+"Upper "+confilevel+"%";
                s3+=separ+"Conf. Limit";
                break;
            }
        }

    }

    tabla.addElement(tit);

    Vector raya=new Vector();
    raya.addElement("-");

    tabla.addElement(raya);

    hay_datos= false;

    double sresfit;
    double sresid=valor_faltante;
    double valstud;
    double delmean;
    double valor=valor_faltante;
    double temp;
    double data;

    // hay_datos is set only by a value of exactly 1 in display[0], [2] or [3]. Without it, a row
    // is printed only when its response holds the no-value mark, so the table then lists
    // predictions for cases with no observed response.
    if(display[0]==1)
	{hay_datos=true;
    }
    if(display[2]==1)
	{hay_datos=true;
    }
    if(display[3]==1)
	{hay_datos=true;
    }
    // t multiplier for both kinds of limits, from AStudT at c/100 + (1 − c/100)/2 (0.975 for c =
    // 95); it is 0 when dfe ≤ 0.
    if(dfe>0)
    {
        valstud=Distributions.AStudT(confilevel/100.0+((1.0-confilevel/100.0)*0.5),dfe);
    }
    else
    {
        valstud=0.0;
    }

                    //sacar resultados
                    int tcol=0;
                      for(z=0;z<ncols;z++)
                      {
                        if(!modelo[z])
                          {
                            tcol++;
                          }
                      }
    
	for(j=0;j<nfilas;j++)
	{
            if((tcol!=0) || j<nfilas)
            {
		// comprobar vars indep con valor_faltante para la fila j
                valido= false;
            // Rows whose in-model predictor holds the no-value mark produce no output at all.
            for(k=0;k<ncols;k++)
            {if(modelo[k])
               {if(todo[k+1][j]==valor_faltante)
                 {valido=true;}
               }
            }
		if(!valido)
		{
                    if(hay_datos||(todo[0][j]==valor_faltante))
		    {
			s=Integer.toString(j+1);
			data=(todo[0][j]);
                        // The residual is the no-value mark when the response is missing, and
                        // observed minus predicted otherwise.
                        temp=(data==valor_faltante) ? valor_faltante : (data-predicted[j]);
                        if(Math.abs((temp)) < valor1)
			{
			    temp=0;
			}

			if(mse!=valor_faltante)
			{
			    // Forecast standard error for one new observation: √(MSE·(1 + h)). Example: MSE =
			    // 4 and h = 0.25 give √5 ≈ 2.236. When the MSE is the no-value mark, it keeps its
			    // previous value, which starts as the no-value mark.
			    sresid=Math.sqrt((mse*(1.0+leverage[j])));
			}
			if(display[3]==1)
			{
                            // Uses the same deleted-residual formula as getResiduals; a no-value
                            // residual, dfe ≤ 1 or SSE ≤ 0 gives the no-value mark.
                            if( (temp!=valor_faltante)
                          && (dfe>1) && (sse>0))
                          {
                        if(leverage[j]<1.0)
                        {
                            double valor3=(Math.sqrt(((sse-temp*temp/(1.0-leverage[j]))/(dfe-1.0))));

                                        valor=temp/(valor3*Math.sqrt((1.0-leverage[j])));

                            }
                        else
                {
                          valor=9.9999999999E08;
                }
                } //residuo estudentizado en valor
                  else
                        {valor=valor_faltante;}

                        }
                        Vector datos=new Vector();
                        // Cells follow display order, so the columns line up with the headers
                        // added in the same order.
                        for(int q1=0;q1<7;q1++)
                        {
                            if(display[q1]!=0)
                            {
                                double refdata;
                                switch(q1)
                                {
                        case 0:
                                            refdata=todo[0][j];
                                            s+=((valstring1=(refdata==valor_faltante) ? (" ")
                                    :Misc.toString(refdata,num_decimales)+" "));
                                            datos.addElement(valstring1);
                                break;

                                        case 1:
                                    refdata=predicted[j];
                                            s+=((valstring1=(refdata==valor_faltante) ? (" ")
                                    :Misc.toString(refdata,num_decimales)+" "));
                                            datos.addElement(valstring1);
                                break;

                        case 2:
                            s+=((valstring1=(temp==valor_faltante) ? (" ")
                    :Misc.toString(temp,num_decimales)+" "));
                                    datos.addElement(valstring1);
                        break;

                        case 3:
                            s+=((valstring1=(valor==valor_faltante) ? (" ")
                    :Misc.toString(valor,num_decimales)+" "));
                                    datos.addElement(valstring1);
                        break;

                        case 4:
                            s+=((valstring1=(sresid==valor_faltante) ? (" ")
                    :Misc.toString(sresid,num_decimales)+" "));
                                    datos.addElement(valstring1);
                        break;

                        case 5:
                        if(mse!=valor_faltante)
                        {
                    delmean=valstud*sresid;
                          // Prediction limits for the mean of meansize new cases: predicted ∓
                          // t·√(MSE·(1/meansize + h)). Example: t = 2, MSE = 4, meansize = 1 and h
                          // = 0.25 give ∓ 4.472.
                          delmean=valstud*Math.sqrt(mse*(1.0/meansize+leverage[j]));
                          refdata=predicted[j]-delmean;
                    s+=((valstring1=(refdata==valor_faltante)? (" ")
                        :Misc.toString(refdata,num_decimales)+" "));
                                    datos.addElement(valstring1);
                          refdata=predicted[j]+delmean;
                                    s+=((valstring1=(refdata==valor_faltante)? (" ")
                        :Misc.toString(refdata,num_decimales)+" "));
                                    datos.addElement(valstring1);
                           }
                            break;

                            case 6:
                              if(mse!=valor_faltante)
                              {
                            // Confidence limits for the mean response: predicted ∓ t·√(MSE·h).
                            // Example: t = 2, MSE = 4 and h = 0.25 give ∓ 2. When the MSE is the
                            // no-value mark, both limit columns are left out, so that row is
                            // shorter.
                            sresfit=Math.sqrt(mse*leverage[j]);
                            delmean=valstud*sresfit;
                            refdata=predicted[j]-delmean;
                            s+=((valstring1=(refdata==valor_faltante)? (" ")
                            :Misc.toString(refdata,num_decimales)+" "));
                                    datos.addElement(valstring1);
                            refdata=predicted[j]+delmean;
                            s+=((valstring1=(refdata==valor_faltante)? (" ")
                            :Misc.toString(refdata,num_decimales)+" "));
                                    datos.addElement(valstring1);
                          }
                          
                                    break;
                                }

                            }
                        }
                    tabla.addElement(datos.clone());
                        datos.removeAllElements();
                    }
		}
	    }
	}

            tabla.addElement(raya.clone());
            TextTableConversion tc1=new TextTableConversion(tabla);
                    sal+=tc1.getTable();

            sal+=("NOTA: las predicciones son para la media de una muestra de n caso(s).\n");
                return sal;
            }

 //----------------------------------------------------------------------------------------------------------------
public double getResEstudentizado(int i)
{
    // Refits the model on every call. i must be a row index from 0 to the row count - 1. It
    // returns the studentized residual, or the no-value mark when the fit fails, dfe ≤ 1 or SSE ≤
    // 0.
    double sse;
    int dfe;
    int ncols;
    int nfilas;
    int contador;
    double mse;
    double val=0.0;

    int nunusual = 0;
    int nveryunusual = 0;

    double valor=valor_faltante;

        //calculos para ANOVA
    ncols=todo.length-1;
    nfilas=todo[0].length;
    contador=nfilas;

                    double[] val_aux={ };
    int opts_0=(include_constant ? 1 : 0);
    boolean[] modelo=new boolean[ncols];
    for(int i2=0;i2<ncols;i2++)
    {
        modelo[i2]=true;
    }
        double[][] Xssq=new double[ncols+2][ncols+2];
    double[] coeff=new double[ncols+1];
    double[] se=new double[ncols+1];
    double[] ssq=new double[ncols+1];
    double[] VIF=new double[ncols+1];
    double[] resultados=new double[20];

                double[] predicted={ };
                double[] leverage={ };
    
    int[] colnum=new int[todo.length];
            for(int xx=0;xx<todo.length;xx++)
            {
                colnum[xx]=xx+1;
            }       //colnum: columnas de las variables en todo

    predicted=new double[nfilas];
    leverage=new double[nfilas]; 


    if(!Ajuste_Val_Aux(colnum,ncols,nfilas,contador,modelo,opts_0,predicted,Xssq,
        leverage,var_sel,coeff,se,ssq,resultados,
        p_enter,p_remove,division,VIF,SSQ))
    {
        return valor_faltante;
    }


    dfe=(int)(.5+resultados[5]); //para redondear
                if(dfe>0)
        {
          mse=resultados[2]/dfe;
          sse=resultados[2];
        }
        else
        {
          mse=valor_faltante;
          sse=valor_faltante;
        }
        
        // Residual for row i, with values under valor1 set to 0.
        valor=todo[0][i]-predicted[i];
           if(Math.abs(valor)<valor1)
            {valor=0;}
                if((dfe>1) && (sse>0))
            {
            if(leverage[i]<1.0)
                {
            // Uses the same deleted-residual formula as getResiduals; for example, SSE = 40, dfe =
            // 10, e = 3 and h = 0.1 give about 1.732. A leverage of 1 or more yields the fixed
            // large value instead.
            double valor3=(Math.sqrt(((sse-valor*valor/(1.0-leverage[i]))/(dfe-1.0))));
                        val=valor/(valor3*Math.sqrt((1.0-leverage[i])));
            }
            else
            {
                  val=9.9999999999E08;
            }
        }       //residuo estudentizado en val
          else
            {val=valor_faltante;}
        

            if((val!=valor_faltante)&&(Math.abs(val)>2.0))    //si val es un número
      {
            nunusual++;
     if((Math.abs(val)>3.0))
     {
         nveryunusual++;
     }
         }
    return val;

}
//---------------------------------------------------------------------------------------------------------
// Subrutina para convertir el resultado a un String con el tamaño deseado
    private String toString(double x,int numdecimales)
    {
        // Formats x with numdecimales digits by rounding half away from zero and then cutting the
        // string, rather than through a formatter.
        String v=new String("");

        if(x>=0)
        {
            // Adds half a unit of the last kept digit (subtracts it for negatives), so the
            // truncation below rounds. Example: 3.14159 with 2 decimals becomes 3.14659 and is cut
            // to 3.14.
            v="   "+(x+.5*Math.pow(10,-numdecimales));
        }
        else
        {
            v="   "+(x-.5*Math.pow(10,-numdecimales));
        }
        // Plain notation is cut right after the kept digits; with zero decimals the point stays,
        // so 3.7 prints as "4.". Scientific notation keeps its exponent, and the mantissa is cut
        // only when it has more than numdecimales digits.
        if(v.indexOf("E")==-1)
        {
            v=v.substring(0,v.indexOf(".")+numdecimales+1);
        }
        else
        {
            int ind=v.indexOf("E")-v.indexOf(".")-1;
            if(ind>numdecimales)
            {
                v=v.substring(0,v.indexOf(".")+numdecimales+1)+
                    v.substring(v.indexOf("E"),v.length());
            }
        }
        // Drops the three leading spaces added above.
        return v.substring(3,v.length());
    }
//-------------------------------------------------------------------------------------------------------------------
//----------------------------------------------------------------------------------------------
}//fin de la clase
