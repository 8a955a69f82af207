package com.drarevio.stat;

/**
 * <p>Title: specialFunctions</p>
 * <p>Description: Funciones especiales. CH2Med solo crea una instancia; las funciones de
 * distribución que usa están en Distributions.</p>
 */
public class specialFunctions {

    public specialFunctions() {
    }
}
