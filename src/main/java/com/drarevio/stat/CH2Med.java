/*
 * Runs a two-sample t-test on the difference of two means and builds a Spanish text report with
 * the interval estimate, the t statistic and the p-value. One constructor takes raw rows: a label
 * column, split into exactly two groups, and a numeric column. The other takes each group's mean,
 * standard deviation and size as strings. Both leave their results in fields, and the getters read
 * those fields back. getValoresDistintos, getEstaCualidad and setInsertarCualidad find the
 * distinct labels that decide how the raw rows are split.
 */
package com.drarevio.stat;

import com.drarevio.Misc;

public class CH2Med {

    /**
     * Full report, or the error message when the labels do not form exactly two groups; each
     * constructor sets it once and DevolverTexto returns it.
     */
    String text;
    String text1;
    /**
     * Formatted result strings returned by the getters. The summary constructor fills all of them.
     * The raw-data constructor fills only inf_aux and sup_aux, and only when hip_alt is 0, so
     * every other getter returns null after it.
     */
    String med1_aux, desv1_aux, tam1_aux, med2_aux, desv2_aux, tam2_aux, t_aux, Pt_aux, inf_aux, sup_aux;

    /**
     * datos1[i] is the group label for the value datos2[i]; alpha is a percentage (5 means a 95%
     * interval); hip_alt picks the alternative (0, 1 or 2); soniguales == 1 pools the two
     * variances.
     */
    public CH2Med(String nom1, String nom2, String datos1[], double datos2[], double hip_nula, int hip_alt, double alpha, int soniguales) {
        int cont1, cont2;      // tamaños muestrales
        double med1, desv1, med2, desv2, varz1, varz2, varz, delta, t, Pvalue1 = 0.0;
        double a, b, c, d, e, Tm, Td;
        int tamano1 = 0, tamano2 = 0, error1 = 0, error2 = 0;
        String text1 = "";
        // Distinct non-empty labels in order of first appearance; valores1[0] becomes group 1 and
        // valores1[1] group 2.
        String[] valores1 = getValoresDistintos(datos1);
        // Three or more labels set error1 to 1 and fewer than two set it to -1; either way the
        // report is replaced by the error message.
        if (valores1.length > 2) {
            error1++;
        }
        // Also reached when datos1 is empty or all blank, because getValoresDistintos then returns
        // a one-slot array.
        if (valores1.length < 2) {
            error1 = -1;
        }
        if (error1 == 0) {
            // First pass only counts each group so the arrays can be sized; rows labelled "" match
            // neither label and are dropped. datos2 must be at least as long as datos1.
            for (int i = 0; i < datos1.length; i++) {
                if (datos1[i].equals(valores1[0])) {
                    tamano1++;
                } else if (datos1[i].equals(valores1[1])) {
                    tamano2++;
                }
            }
            double valA[] = new double[tamano1];
            double valB[] = new double[tamano2];
            // Reset so the counters act as write positions in the second pass; they end equal to
            // the first-pass counts.
            tamano1 = 0;
            tamano2 = 0;
            for (int i = 0; i < datos1.length; i++) {
                if (datos1[i].equals(valores1[0])) {
                    valA[tamano1] = datos2[i];
                    tamano1++;
                } else if (datos1[i].equals(valores1[1])) {
                    valB[tamano2] = datos2[i];
                    tamano2++;
                }
            }
            cont1 = tamano1;
            cont2 = tamano2;
            new specialFunctions();
            med1 = Statistics.average(valA);//media de la columna de los valores1
            desv1 = Statistics.standardDeviation(valA);//desviacion tipica
            varz1 = Statistics.variance(valA);
            med2 = Statistics.average(valB);//media de la columna de los valores2
            desv2 = Statistics.standardDeviation(valB);//desviacion tipica
            varz2 = Statistics.variance(valB);
            // Overwritten in both branches below.
            double gl = (cont1 + cont2) - 2;//grados de libertad
            varz = (cont1 * varz1 + cont2 * varz2) / (cont1 + cont2);//varianza conjunta
            delta = Math.sqrt(varz);
            // Reduces to alpha/100: alpha = 5 gives 1 - 0.95 = 0.05.
            double ALPHA = 1 - ((100 - alpha) / 100);//nivel de significación alpha
            // Pooled standard error sqrt(((n1-1)s1² + (n2-1)s2²)/(n1+n2-2)) * sqrt(1/n1 + 1/n2).
            // With n1 = n2 = 10, s1 = 2, s2 = 3: sqrt(117/18) * sqrt(0.2) ≈ 2.55 * 0.447 ≈ 1.140.
            if (soniguales == 1) {
                gl = (cont1 + cont2) - 2;
                Td = Math.sqrt(((desv1 * desv1 * (cont1 - 1)) + (desv2 * desv2 * (cont2 - 1))) / gl) * Math.sqrt((1 / (double) cont1) + (1 / (double) cont2));
            } else {
                // Welch degrees of freedom from each group's share c of the variance sum. With s1
                // = 2, s2 = 3, n = 10 each: a = 0.4, b = 0.9, c ≈ 0.3077, gl = 1/((0.0947 +
                // 0.4793)/9) ≈ 15.68, Td = sqrt(1.3) ≈ 1.140.
                a = (desv1 * desv1) / (double) cont1;
                b = (desv2 * desv2) / (double) cont2;
                c = a / (a + b);
                gl = 1 / ((c * c) / (double) (cont1 - 1) + ((1 - c) * (1 - c)) / (double) (cont2 - 1));
                Td = Math.sqrt(((desv1 * desv1) / (double) cont1) + ((desv2 * desv2) / (double) cont2));
            }
            Tm = med1 - med2;
            // The statistic measures the difference from hip_nula, not from zero. With Tm = 1.5,
            // hip_nula = 0 and Td = 1.140, t ≈ 1.316.
            t = (Tm - hip_nula) / Td;
            String tipo_hip = "";
            // Any hip_alt other than 0, 1 or 2 leaves text1 and tipo_hip empty and Pvalue1 at 0.0.
            switch (hip_alt) {
                case 0: {//alt z.t permitidos con alfa/2 a los 2 lados
                    // Two-sided case: the critical value at 1 - ALPHA/2 (0.975 for alpha = 5)
                    // times Td gives the half-width e of the interval Tm ± e.
                    d = Distributions.AStudT(1 - (ALPHA / 2), gl);
                    e = d * Td;
                    text1 = "I.C. al " + (100 - alpha) + "% para la diferencia de medias: ";
                    text1 = text1 + (Misc.toString(Tm, 4) + " +/- " + Misc.toString(e, 4) + "   [" + Misc.toString(Tm - e, 4) + "," + Misc.toString(Tm + e, 4) + "]\n\n");
                    inf_aux = Misc.toString(Tm - e, 4);
                    sup_aux = Misc.toString(Tm + e, 4);
                    // Uses |t| and doubles the tail, so the sign of t does not change the p-value.
                    Pvalue1 = 2 * (1 - Distributions.StudentUnilatRight(Math.abs(t), gl));
                    tipo_hip = "No igual";
                    break;
                }
                case 1: {
                    // One-sided case uses the full ALPHA and reports only the upper bound Tm + e.
                    d = Distributions.AStudT(1 - ALPHA, gl);
                    e = d * Td;
                    text1 = "I.C. superior al " + (100 - alpha) + "% para la diferencia de medias: ";
                    text1 = text1 + (Misc.toString(Tm, 4) + " + " + Misc.toString(e, 4) + "   [" + Misc.toString(Tm + e, 4) + "]\n\n");
                    Pvalue1 = Distributions.StudentUnilatRight(t, gl);
                    tipo_hip = "Menor que";
                    break;
                }
                case 2: {
                    // Mirror of case 1: reports only the lower bound Tm - e, and its p-value is
                    // the complement of case 1's.
                    d = Distributions.AStudT(1 - ALPHA, gl);
                    e = d * Td;
                    text1 = "I.C. inferior al " + (100 - alpha) + "% para la diferencia de medias: ";
                    text1 = text1 + (Misc.toString(Tm, 4) + " - " + Misc.toString(e, 4) + "   [" + Misc.toString(Tm - e, 4) + "]\n\n");
                    Pvalue1 = 1 - Distributions.StudentUnilatRight(t, gl);
                    tipo_hip = "Mayor que";
                    break;
                }
            }
            // Means are printed with 5 decimals, the difference with 4 and the p-value with 6;
            // nom2 is the response and nom1 the grouping variable.
            text = (Misc.getDate() + "\n"
                    + "Estimaci\u00f3n y Contraste de Dos Medias Poblacionales de " + nom2 + " por " + nom1 + " \n"
                    + "==================================================================================\n\n"
                    + "Variable Respuesta:\t  " + nom2 + "\n"
                    + "Variable Explicativa:     " + nom1 + "\n"
                    + "\n"
                    + "Tama\u00f1os Muestrales:           " + cont1 + " y " + cont2 + "\n"
                    + "Medias:                       " + Misc.toString(med1, 5) + " y " + Misc.toString(med2, 5) + "\n"
                    + "Diferencia de Medias          " + Misc.toString(med1 - med2, 4) + "\n"
                    + "\n"
                    + "Estimaci\u00f3n\n----------\n" + text1
                    + "t-test\n----------\n"
                    + "Hip\u00f3tesis Nula:                media = " + hip_nula + "\n"
                    + "Hip\u00f3tesis Alternativa:         " + tipo_hip + "\n"
                    + "Estad\u00edstico de contraste t:    " + Misc.toString(t, 5) + "\n"
                    + "p-valor:                       " + Misc.toString(Pvalue1, 6) + "\n\n");
            // The note about the variance assumption always ends the report.
            if (soniguales == 1) {
                text += "Nota: Se asume igualdad de desviaciones tipicas";
            } else {
                text += "Nota: No se asume igualdad de desviaciones tipicas";
            }
        } else {
            // No statistics are computed on this path, and every result field except text stays
            // null.
            text = "Tiene que haber solo dos categorias";
        }

    }

    /**
     * Same test from summary figures. The strings are parsed directly, so a non-numeric mean or
     * deviation, or a non-integer size, throws NumberFormatException. Here etiq1 is named as the
     * response and etiq2 as the explanatory variable.
     */
    public CH2Med(String etiq1, String media1, String desvt1, String tam1, String etiq2, String media2, String desvt2, String tam2, double hip_nula, int hip_alt, double alpha, int soniguales) {
        int cont1, cont2;      // tamaños muestrales
        double med1, desv1, med2, desv2, varz1, varz2, t, Pvalue1 = 0.0;
        double a, b, c, d, e, Tm, Td;
        new specialFunctions();
        String text1 = "";

        med1 = new Double(media1).doubleValue();//media de la columna de los valores1
        cont1 = new Integer(tam1).intValue();
        desv1 = new Double(desvt1).doubleValue();//desviacion tipica
        med2 = new Double(media2).doubleValue();//media de la columna de los valores2
        cont2 = new Integer(tam2).intValue();
        desv2 = new Double(desvt2).doubleValue();//desviacion tipica
        varz1 = Math.pow(desv1, 2);
        varz2 = Math.pow(desv2, 2);
        double gl = (cont1 + cont2) - 2;//grados de libertad
        double ALPHA = 1 - ((100 - alpha) / 100);//nivel de significación alpha

        // Same standard-error and degrees-of-freedom formulas as the raw-data constructor.
        if (soniguales == 1) {
            gl = (cont1 + cont2) - 2;
            Td = Math.sqrt(((desv1 * desv1 * (cont1 - 1)) + (desv2 * desv2 * (cont2 - 1))) / gl) * Math.sqrt((1 / (double) cont1) + (1 / (double) cont2));
        } else {
            a = (desv1 * desv1) / (double) cont1;
            b = (desv2 * desv2) / (double) cont2;
            c = a / (a + b);
            gl = 1 / ((c * c) / (double) (cont1 - 1) + ((1 - c) * (1 - c)) / (double) (cont2 - 1));
            Td = Math.sqrt(((desv1 * desv1) / (double) cont1) + ((desv2 * desv2) / (double) cont2));
        }
        Tm = med1 - med2;
        t = (Tm - hip_nula) / Td;
        String tipo_hip = "";

        // Same three alternatives as the raw-data constructor; only the padding of the labels
        // differs.
        switch (hip_alt) {
            case 0: {//alt z.t permitidos con alfa/2 a los 2 lados
                d = Distributions.AStudT(1 - (ALPHA / 2), gl);
                e = d * Td;
                text1 = "I.C. al " + (100 - alpha) + "% para la diferencia de medias:   ";
                text1 = text1 + (Misc.toString(Tm, 4) + " +/- " + Misc.toString(e, 4) + "   [" + Misc.toString(Tm - e, 4) + "," + Misc.toString(Tm + e, 4) + "]\n\n");
                inf_aux = Misc.toString(Tm - e, 4);
                sup_aux = Misc.toString(Tm + e, 4);
                Pvalue1 = 2 * (1 - Distributions.StudentUnilatRight(Math.abs(t), gl));
                tipo_hip = "No igual";
                break;
            }
            case 1: {
                d = Distributions.AStudT(1 - ALPHA, gl);
                e = d * Td;
                text1 = "I.C. superior al " + (100 - alpha) + "% para la diferencia de medias:   ";
                text1 = text1 + (Misc.toString(Tm, 4) + " + " + Misc.toString(e, 4) + "   [" + Misc.toString(Tm + e, 4) + "]\n\n");
                Pvalue1 = Distributions.StudentUnilatRight(t, gl);
                tipo_hip = "Menor que";
                break;
            }
            case 2: {
                d = Distributions.AStudT(1 - ALPHA, gl);
                e = d * Td;
                text1 = "I.C. inferior al " + (100 - alpha) + "% para la diferencia de medias:   ";
                text1 = text1 + (Misc.toString(Tm, 4) + " - " + Misc.toString(e, 4) + "   [" + Misc.toString(Tm - e, 4) + "]\n\n");
                Pvalue1 = 1 - Distributions.StudentUnilatRight(t, gl);
                tipo_hip = "Mayor que";
                break;
            }
        }
        // Ends with a single newline, so the note follows the p-value line directly.
        text = Misc.getDate() + "\n"
                + "Estimación y Contraste de Dos Medias Poblacionales de " + etiq1 + " por " + etiq2 + "\n"
                + "=================================================================================\n\n"
                + "Variable Respuesta:       " + etiq1 + "\n"
                + "Variable Explicativa:     " + etiq2 + "\n"
                + "\n"
                + "Tama\u00f1os Muestrales:       " + cont1 + " y " + cont2 + "\n"
                + "Medias:                   " + Misc.toString(med1, 5) + " y " + Misc.toString(med2, 5) + "\n"
                + "Diferencia de Medias      " + Misc.toString(med1 - med2, 4) + "\n"
                + "\n"
                + "Estimación\n----------\n" + text1
                + "t-test\n----------\n"
                + "Hipótesis Nula:                media = " + hip_nula + "\n"
                + "Hipótesis Alternativa:         " + tipo_hip + "\n"
                + "Estadístico de contraste t:    " + Misc.toString(t, 5) + "\n"
                + "p-valor:                       " + Misc.toString(Pvalue1, 6) + "\n";
        // The statistic and p-value are kept with 4 decimals and the means and deviations with 2;
        // the sizes keep the caller's original strings.
        t_aux = Misc.toString(t, 4);
        Pt_aux = Misc.toString(Pvalue1, 4);
        med1_aux = Misc.toString(med1, 2);
        desv1_aux = Misc.toString(desv1, 2);
        tam1_aux = tam1;
        med2_aux = Misc.toString(med2, 2);
        desv2_aux = Misc.toString(desv2, 2);
        tam2_aux = tam2;
        if (soniguales == 1) {
            text += "Nota: Se asume igualdad de desviaciones tipicas";
        } else {
            text += "Nota: No se asume igualdad de desviaciones tipicas";
        }
    }

    //Devuelve un vector de cualidades que compone el anterior y el valor insertado

    public String[] setInsertarCualidad(final String[] cualidades, final String valor) {
        // Returns a new array one slot longer with valor last and leaves the input unchanged, so
        // building a list of n labels copies O(n²) elements.
        String c[] = new String[cualidades.length + 1];
        for (int i = 0; i < cualidades.length; i++) {
            c[i] = cualidades[i];
        }
        c[cualidades.length] = valor;
        return c;
    }

    /*
     Indica si el valor pasado esta en el vector de cualidades
     @param cualidades Vector de cualidades
     @param valor Cualidad para comprobar si esta
     @returns true si esta y false si no está
     */
    private boolean getEstaCualidad(final String[] cualidades, final String valor) {
        boolean esta = false;
        // Linear search that stops at the first match; valor must not be null, since equals is
        // called on it.
        for (int i = 0; i < cualidades.length && esta == false; i++) {
            if (valor.equals(cualidades[i])) {
                esta = true;
            }
        }
        return esta;
    }

    /*
     Construye un vector con todas las cualidades.
     @param Vector de String cualquiera
     @returns Devuelve un vector de todas las cualidades de ese String (columna por ejemplo);
     */
    private String[] getValoresDistintos(final String[] vector) {
        boolean encontrado = false;
        // Slot 0 is seeded with the first non-empty entry. If there is none, it stays null and the
        // result has length 1.
        String cualidades[] = new String[1];
        int i;
        for (i = 0; i < vector.length && encontrado == false; i++) {
            if (!"".equals(vector[i])) {
                cualidades[0] = vector[i];
                encontrado = true;
            }
        }
        //buscamos todos los valores distintos de vector
        for (i = 0; i < vector.length; i++) {
            if (!"".equals(vector[i]) && getEstaCualidad(cualidades, vector[i]) == false) {
                cualidades = setInsertarCualidad(cualidades, vector[i]);
            }
        }
        return cualidades;
    }

    /**
     * Only reader of the report inside the class.
     */
    private String DevolverTexto() {
        return text;
    }

    /**
     * Null unless the summary-statistics constructor ran.
     */
    public String getMedia1() {
        return med1_aux;
    }

    public String getDesviacion1() {
        return desv1_aux;
    }

    public String getTamano1() {
        return tam1_aux;
    }

    public String getMedia2() {
        return med2_aux;
    }

    public String getDesviacion2() {
        return desv2_aux;
    }

    public String getTamano2() {
        return tam2_aux;
    }

    public String getEstadistico() {
        return t_aux;
    }

    public String getPEstadistico() {
        return Pt_aux;
    }

    /**
     * Set only when hip_alt was 0.
     */
    public String getLim_Inf() {
        return inf_aux;
    }

    public String getLim_Sup() {
        return sup_aux;
    }

}
