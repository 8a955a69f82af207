/*
 * Fits a Cox proportional-hazards model by Newton–Raphson to survival times, censoring labels and
 * covariate columns given to the constructor, and returns the results as a plain-text report.
 * getCoxRegression counts censored and exact cases, standardises the covariates, sorts cases by
 * descending time and flags groups of tied events. It then iterates until -2 log likelihood
 * settles, inverting the information matrix in place by Gauss–Jordan on each pass. ChiSq and Norm
 * supply p-values, and ix maps row/column pairs onto the flat arrays.
 */
package com.drarevio.stat;

import com.drarevio.render.TextTableConversion;

import java.util.Vector;

public class CoxRegression{
    double[] rta;
    String[] cen;
    /**
     * Indexed [variable][case], so each row is one covariate; nom_exp must be parallel to its
     * rows, and cen and rta parallel to its columns.
     */
    double[][] exp;
    String nom_rta ="";
    String nom_cen ="";
    String[] nom_exp;
    public CoxRegression(double[] r,String[] c, double[][] e,String nr,String nc, String[] ne){
        rta=r;cen=c;exp=e;
        nom_rta=nr;
        nom_cen=nc;
        nom_exp=ne;
    }
    /**
     * Returns the upper-tail chi-square probability: p starts as the density-like leading term
     * (times sqrt(2x/π) for odd n), and the series adds terms until one falls to 1e-6 of the sum,
     * giving the lower-tail CDF. At x=0 the leading term becomes 0, so the result is 1.
     */
    private double ChiSq( double x,double n){
        // PROB. CHI-CUADRADO PARA x > 0  y  n > 0
        double p=Math.exp(-0.5*x);if((n%2)==1) p=p*Math.sqrt(2*x/Math.PI);
        double k=n;
        while(k>=2){p=p*x/k;k=k-2;}
        double a=n,t=p;
        while(t>0.000001*p){a=a+2;t=t*x/a;p=p+t;}
        return(1-p);
    }
    /**
     * Because z² of a standard normal is chi-square with 1 degree of freedom, this yields the
     * two-sided tail P(|Z|>z); callers pass |z|.
     */
    double Norm(double z) {
        //  FUNCIÓN DE DISTRIBUCIÓN NORMAL ESTÁNDAR POR CHI
        return(ChiSq(z*z,1));
    }
    /**
     * Row-major flat index, e.g. ix(2,1,3)=7.
     */
    int ix(int j,int k,int nCols) {
        return(j * nCols + k);
    }
    public String getCoxRegression(String dcensurado,String dexacto){
        String sal="";
        sal+="Variable Respuesta:               "+nom_rta+"\n";
        sal+="Variable Censura:                 "+nom_cen+"\n";
        sal+="Valor asociado al dato censurado: "+nom_cen+"="+dcensurado+"\n";
        sal+="Valor asociado al dato exacto:    "+nom_cen+"="+dexacto+"\n";
        sal+="Variable(s) Explicativa(s):       ";
        for(int i=0;i<nom_exp.length;i++){
            if(i+1!=nom_exp.length){
                sal+=nom_exp[i]+", ";
            }else{
                sal+=nom_exp[i];
            }
        }
        sal+="\nNúmero de casos:                  "+rta.length+"\n";
        int c=0;
        // Labels are matched by exact string equality, so a value equal to neither label is
        // counted in neither total.
        for(int i=0;i<cen.length;i++){
            if(dcensurado.compareTo(cen[i])==0){
                c++;
            }
        }
        sal+="Número de casos censurados:       "+c+"\n";
        c=0;
        for(int i=0;i<cen.length;i++){
            if(dexacto.compareTo(cen[i])==0){
                c++;
            }
        }
        sal+="Número de casos exactos:          "+c+"\n\n";
        double Pi=Math.PI;
        int i=0,j=0,k=0;
        double l=0,d=0,v=0;
        int nC=rta.length;
        int nR=exp.length;
        double[] SurvT=new double[nC],Stat=new double[nC],
                Dupl=new double[nC];//Vector para guardar el duplicado
        double[] Alpha=new double[nC];
        double[] x=new double[nC*nR];
        double[] b=new double[nC];
        double[] a=new double[nR*(nR+1)];
        double[] s1=new double[nR];
        double[] s2=new double[nR*nR];
        double[] s=new double[nR];
        double[] Av=new double[nR];
        double[] SD=new double[nR];
        double[] SE=new double[nR];
        //** Entrada de Datos
        //nC (número de observaciones)
        //nR (número de parámetros)
        //SurvT (SurvT/meses, Yts, ...)
        //Stat (censura)
        //x (nC x nR) (regresores)
        for (i=0; i<nC; i++) {//Entrada de Datos
            for (j=0; j<nR; j++){
                // Transposes exp into x so that each case's covariates are contiguous; the sums
                // feed the means and SDs below.
                double zX=exp[j][i];
                x[ix(i,j,nR)]=zX; Av[j]+=zX; SD[j]+=(zX*zX);
            }
            SurvT[i]=rta[i];
            String cnsr=cen[i];
            String z="";
            // A label matching neither value leaves z empty, and new Double("") then throws
            // NumberFormatException.
            if(cnsr.compareTo(dcensurado)==0){z="1";}
            if(cnsr.compareTo(dexacto)==0){z="0";}
            Stat[i]=new Double(z);
            if(Stat[i] != 0) Stat[i]=1;
        }
        Vector tabla=new Vector();
        Vector tabla1,tabla2;
        Vector raya=new Vector();
        raya.addElement("-");
        Vector fila=new Vector();
        Vector fila1,fila2;
        sal+="Descriptiva\n";
        sal+="-----------\n";
        fila.addElement("Variable ");fila.addElement("Media ");fila.addElement("Desviación Típica ");
        tabla.addElement(fila.clone());fila.removeAllElements();
        for (j=0; j<nR; j++) {
            Av[j]/=nC; SD[j]/=nC; SD[j]=Math.sqrt(Math.abs(SD[j]-Av[j]*Av[j]));
            fila.addElement(""+nom_exp[j]+" ");fila.addElement(""+com.drarevio.Misc.toString(Av[j],4)+" ");
            fila.addElement(""+com.drarevio.Misc.toString(SD[j],4)+" ");tabla.addElement(fila.clone());
            fila.removeAllElements();
        }
        TextTableConversion tc=new TextTableConversion(tabla);
        sal+=tc.getTable();
        double Eps= 0.0009765625;
        // From here Stat is 1 for an event (exact) and 0 for a censored case.
        for(i=0;i<nC;i++) Stat[i]=(Stat[i] == 0) ? 1: 0; //Tratamiento de los datos exactos
        // Selection sort into descending time. Subtracting Eps from events places a censored case
        // before an event at the same time, e.g. keys 5 and 4.999 for time 5. Covariate rows are
        // swapped along with the times.
        for (i=0; i<nC-1; i++) {int iBig=i; for (j=i+1; j<nC; j++)
            if((SurvT[j]-Eps*Stat[j]) > (SurvT[iBig]-Eps*Stat[iBig])) iBig=j;
            if (iBig != i) {
                v=SurvT[i]; SurvT[i]=SurvT[iBig]; SurvT[iBig]=v;
                v=Stat[i]; Stat[i]=Stat[iBig]; Stat[iBig]=v;
                for (j=0; j<nR; j++) {v=x[ix(i,j,nR)]; x[ix(i,j,nR)]=x[ix(iBig,j,nR)]; x[ix(iBig,j,nR)]=v;}
            }
        }
        // Bit 2 marks the first event of a tied-time group and bit 4 the last. Times 9,5,5,3 with
        // Stat 1,1,1,0 end as 7,3,5,0.
        if(Stat[0] > 0) Stat[0]+=2;
        for (i=1; i<nC; i++) {
            if ((Stat[i] > 0) && (Stat[i-1] == 0
                    || SurvT[i-1] != SurvT[i])) Stat[i]+=2;
        }
        if(Stat[nC-1] > 0) Stat[nC-1]+=4;
        for (i=nC-2; i>=0; i--) {
            if ((Stat[i] > 0) && (Stat[i+1] == 0
                    || SurvT[i+1] != SurvT[i])) Stat[i]+=4;
        }
        for (i=0; i<nC; i++) for (j=0; j<nR; j++)
            x[ix(i,j,nR)]=(x[ix(i,j,nR)]-Av[j])/SD[j];
        sal+="\nFunción Logaritmo de la Verosimilitud LL (Log Likelihood)";
        sal+="\n---------------------------------------------------------";
        for (j=0; j<nR; j++) b[j]=0;
        // Starting LL at 1e30 makes LLp equal 1e30 on the first pass only, when b is still 0, so
        // that pass's value is recorded as the null-model LLn.
        double LLp=2.0e30, LL=1.0e30, LLn=0;
        while(Math.abs(LLp-LL) > 1.0e-4) { //Principio del bucle
            LLp=LL;
            LL=0.0;
            double s0=0.0;
            for (j=0; j<nR; j++) {
                s1[j]=0.0; a[ix(j,nR,nR+1)]=0.0;
                for (k=0; k<nR; k++) {s2[ix(j,k,nR)]=0.0; a[ix(j,k,nR+1)]=0.0;}
            }
            // Since cases run from the longest time down, s0, s1 and s2 are running sums of
            // exp(b·x), x·exp and x·xᵀ·exp over each risk set.
            for (i=0; i<nC; i++) {
                Alpha[i]=1.0; //Alpha
                v=0.0; for (j=0; j<nR; j++) v+=b[j]*x[ix(i,j,nR)]; v=Math.exp(v);s0+=v;
                for (j=0; j<nR; j++) {
                    s1[j]+=x[ix(i,j,nR)]*v;
                    for (k=0; k<nR; k++)
                        s2[ix(j,k,nR)]+=x[ix(i,j,nR)]*x[ix(i,k,nR)]*v;
                }
                double StatI=Stat[i];//Logaritmo de la Verosimilitud LL
                // FF resets the tie accumulators at the start of a group, CF adds each event, and
                // FC closes the group. Ties thus use one shared risk-set term (Breslow), with d as
                // the tie count.
                boolean FF=(StatI == 2) | (StatI == 3) | (StatI == 6) | (StatI == 7);
                if (FF) {d=0.0; for (j=0; j<nR; j++) s[j]=0.0;}
                boolean CF=(StatI == 1) | (StatI == 3) | (StatI == 5) | (StatI == 7);
                if (CF) {d+=1; for (j=0; j<nR; j++) s[j]+=x[ix(i,j,nR)];}
                boolean FC=(StatI == 4) | (StatI == 5) | (StatI == 6) | (StatI == 7);
                if (FC) {
                    for (j=0; j<nR; j++) {
                        LL+=s[j]*b[j];
                        // Column nR of a collects the score (gradient); the left nR×nR block
                        // collects the information matrix.
                        a[ix(j,nR,nR+1)]=a[ix(j,nR,nR+1)]+s[j]-d*s1[j]/s0;
                        for (k=0; k<nR; k++) a[ix(j,k,nR+1)]+=d*(s2[ix(j,k,nR)]
                                /s0-s1[j]*s1[k]/(s0*s0));
                    }
                    LL-=d*Math.log(s0);
                    // Baseline survival factor at this event time: a single event uses
                    // (1-v/s0)^(1/v), ties use exp(-d/s0). Alpha is reset to 1 for every case on
                    // each pass, so only the last pass's values remain.
                    if(d == 1) Alpha[i]=Math.pow((1-v/s0),(1/v)); else Alpha[i]=Math.exp(-d/s0);
                }
            }
            //Fin Alpha
            //Bloque de Cálculo
            LL=-2*LL;
            sal+="\n-2 Log Likelihood = "+com.drarevio.Misc.toString(LL,4);
            if (LLp == 1.0e30) {LLn=LL; sal+=" (Modelo Nulo)";}
            //Gauss Jordan ------- (a: 2H / H / a: jac ) H:Matriz Hessiana, jac:jacobiano
            for (i=0; i<nR; i++) {
                // In-place Gauss–Jordan without pivoting. Setting the pivot cell to 1 before
                // dividing leaves the inverse information matrix in the left block and the Newton
                // step in column nR. A zero pivot divides by zero.
                v=a[ix(i,i,nR+1)];
                a[ix(i,i,nR+1)]=1.0;
                for (k=0; k<nR+1; k++) a[ix(i,k,nR+1)]=a[ix(i,k,nR+1)]/v;
                for (j=0; j<nR; j++) {
                    if (i == j) continue;
                    else {
                        v=a[ix(j,i,nR+1)];
                        a[ix(j,i,nR+1)]=0.0;
                        for (k=0; k<nR+1; k++)
                            a[ix(j,k,nR+1)]=a[ix(j,k,nR+1)]-v*a[ix(i,k,nR+1)];
                    }
                }
            }
            // Newton update. The loop stops once -2LL changes by no more than 1e-4 between passes.
            for (j=0; j<nR; j++) b[j]+=a[ix(j,nR,nR+1)];
        }// Fin del bucle
        sal+=" (Modelo Final)\n";
        //Cálculo de Chi Cuadrado
        double CSq=LLn-LL;
        sal+="\nAjuste del Modelo (Diferencia de Likelihood)\n";
        sal+="  Chi-Cuadrado = "+com.drarevio.Misc.toString(CSq,4)+
                ";  G.L. = "+nR+";  p-valor = "+com.drarevio.Misc.toString(ChiSq(CSq,nR),4)+"\n\n";
        sal+="Regresión de Cox\n";
        sal+="----------------\n";

        tabla1=new Vector();tabla2=new Vector();fila1=new Vector();
        fila2=new Vector();
        tabla1.removeAllElements();fila1.removeAllElements();
        fila1.addElement("Variable ");fila1.addElement("Coef. ");
        fila1.addElement("E.E. ");fila1.addElement("Wald ");
        fila1.addElement("G.L. ");
        fila1.addElement("p-valor ");
        fila1.addElement("R   ");tabla1.addElement(fila1.clone());fila1.removeAllElements();
        tabla1.addElement(raya.clone());
        for (j=0; j<nR; j++) {
            // Undoes the standardisation: a coefficient per SD unit divided by SD gives the
            // coefficient per raw unit, and the variance diagonal from the inversion is scaled the
            // same way.
            b[j]=b[j]/SD[j];
            SE[j]=Math.sqrt(a[ix(j,j,nR+1)])/SD[j];
            fila1.addElement(""+nom_exp[j]+" ");
            fila1.addElement(""+com.drarevio.Misc.toString(b[j],4)+" ");
            fila1.addElement(""+com.drarevio.Misc.toString(SE[j],4)+" ");
            double wald=Math.pow(b[j]/SE[j],2);
            fila1.addElement(""+com.drarevio.Misc.toString(wald,4)+" ");
            fila1.addElement("1 ");
            // Norm(|b/SE|) equals the 1-df chi-square tail of wald.
            fila1.addElement(""+com.drarevio.Misc.toString(Norm(Math.abs(b[j]/SE[j])),4)+" ");
            // Signed R statistic, zero when wald<2; e.g. wald=10 and LLn=100 give
            // sqrt(0.08)≈0.283.
            double r=(wald<2 ? 0 : Math.sqrt((wald-2)/LLn));
            r=Math.abs(r);
            r=(b[j]>=0 ? r : -1*r);
            fila1.addElement(""+com.drarevio.Misc.toString(r,4)+" ");
            tabla1.addElement(fila1.clone());fila1.removeAllElements();
        }
        tc=new TextTableConversion(tabla1);
        sal+=tc.getTable()+"\n";

        fila2.addElement("Variable ");fila2.addElement("HR ");
        fila2.addElement("IC95% inf ");fila2.addElement("IC95% sup ");tabla2.addElement(fila2.clone());fila2.removeAllElements();
        tabla2.addElement(raya.clone());
        for (j=0; j<nR; j++) {
            fila2.addElement(""+nom_exp[j]+" ");fila2.addElement(""+com.drarevio.Misc.toString(Math.exp(b[j]),4)+" ");
            // A 95% normal interval on the log scale, exponentiated to hazard-ratio bounds.
            fila2.addElement(""+com.drarevio.Misc.toString(Math.exp(b[j]-1.96*SE[j]),4)+" ");
            fila2.addElement(""+com.drarevio.Misc.toString(Math.exp(b[j]+1.96*SE[j]),4)+" ");
            tabla2.addElement(fila2.clone());fila2.removeAllElements();
        }
        tc=new TextTableConversion(tabla2);
        sal+=tc.getTable();
        sal+="\nFunción de Supervivencia Basal (considerando valores medios en las variable(s) explicativa(s))\n";
        sal+="----------------------------------------------------------------------------------------------\n";
        tabla.removeAllElements();fila.removeAllElements();
        fila.addElement("Tiempo  ");fila.addElement("Probab. Supervivencia ");
        tabla.addElement(fila.clone());fila.removeAllElements();
        double Sf=1;
        // Walks the sorted cases in ascending time, multiplying the survival factors. Rows are
        // printed only where Alpha<1, which is the end of each event group.
        for (i=nC-1; i>=0; i--) {
            Sf*=Alpha[i];
            if(Alpha[i]<1){
                fila.addElement(""+com.drarevio.Misc.toString(SurvT[i],4)+" ");
                fila.addElement(""+com.drarevio.Misc.toString(Sf,4)+" ");
                tabla.addElement(fila.clone());fila.removeAllElements();
            }
        }
        tc=new TextTableConversion(tabla);
        sal+=tc.getTable();
        return sal;
    }
}
