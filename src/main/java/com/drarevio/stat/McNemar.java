package com.drarevio.stat;

/**
 * Cálculo de Mc-Nemar. Calcula indicadores a partir de vectores con dato1 y dato2.
 * Para Datos 1 y 2 admite sólo 2 valores (2x2).
 */
public class McNemar {
    /**
     * Both results stay 0.0 when validation fails or an exception is caught.
     */
    public double dStatZ;
    public double dPValue;

    /**
    * Inicialaiza los datos, los procesa y deja los resultados en las variables de la clase.
    * @param datos1 Array de Strings con datos a comparar (Primera fase).
    * @param datos2 Array de Strings con datos a comparar (Segunda fase).
    * @param nombre1 Nombre del vector datos1.
    * @param nombre2 Nombre del vector datos2.
    */
    public McNemar(String[] datos1, String[] datos2, String nombre1, String nombre2){
        // Exceptions are printed and not rethrown, so the object is still built with its default
        // results.
        try {
        jbInit(datos1, datos2, nombre1,nombre2);
        }
        catch(Exception e) {
        e.printStackTrace();
        }
    }


    /**
    * Operativa de cálculo. Se validan los datos contra los diferentes criterios y se ejecrcuta el cálculo
    * en caso de que todos los datos estén correctos.
    */
    private void jbInit(String[] datos1, String[] datos2, String nombre1, String nombre2) throws Exception {
        boolean error = false;
        String[] valores1 = null ,valores2 = null;
        valores1 = Auxiliar.getValoresDistintos(datos1);
        valores2 = Auxiliar.getValoresDistintos(datos2);
        // Both inputs must have exactly two distinct values, and those values must pass the
        // Auxiliar equality check; otherwise nothing is computed.
        if (!Auxiliar.getSonIguales(valores1,valores2)){
            error = true;
        }
        if (valores1.length > 2){
            error = true;
        }
        if (valores2.length > 2){
            error = true;
        }
        if (valores1.length < 2){
            error = true;
        }
        if (valores2.length < 2){
            error = true;
        }
        if (!error) {
            // Counts of pairs by value order: [0]=(v0,v1), [1]=(v1,v0), [2]=(v0,v0), [3]=(v1,v1).
            int[] datos_McNemar = new int[] {0,0,0,0};
            getMatrix(datos1,datos2,datos_McNemar,valores1);
            getMcNemar(datos_McNemar);
        }
    }

    /**
      * Chequeo de datos para el cálculo de Mc Nemar. Se contabilizan los valores de la matriz de confusión
      * de 2x2 para datos1 y 2 (si es que tienen 2 opciones).
      */
    private void getMatrix(String[] entrada1, String[] entrada2, int[] datos, String[] valores1){
        // Pairs are matched by index, so datos2 must be at least as long as datos1.
        for(int i=0; i<entrada1.length; i++){
            if(valores1[0].equals(entrada1[i]) && valores1[1].equals(entrada2[i])) datos[0]++;
            if(valores1[1].equals(entrada1[i]) && valores1[0].equals(entrada2[i])) datos[1]++;
            if(valores1[0].equals(entrada1[i]) && valores1[0].equals(entrada2[i])) datos[2]++;
            if(valores1[1].equals(entrada1[i]) && valores1[1].equals(entrada2[i])) datos[3]++;
        }
    }
    /**
     * Cálculo Mc-nemar.
     */
    private void getMcNemar(int[] datos){

        int a, b, c, d;

        a = datos[2];
        b = datos[0];
        c = datos[1];
        d = datos[3];
        /** Fórmulas de Mc Nemar (Z) */
        if (b + c == 0) {
            dStatZ = 0.0;
        } else {
            dStatZ = (b - (0.5 * (b + c))) / (Math.sqrt(b + c) * 0.5);
        }
        dPValue = Distributions.normalBilat(dStatZ);

    }
}
