package com.drarevio.stat;

public class TechniqueAnalisysTablesFisherTables implements ITechnique {

    /********************* ATRIBUTOS DE INFORMACION********************/

    private TechniqueOutput tiOutput = null;

    /*******************************************************************
     * CONSTRUCTOR.
     * Se encarga de inicializar el atributo <code> tiOutput</code>.
     *******************************************************************/
    public TechniqueAnalisysTablesFisherTables(){
        tiOutput = new TechniqueOutput();
    }

    /***************************************************************************
     * Devuelve el objeto de salida de la tecnica sin realizar ningun calculo.
     * @param tiInput objeto de entrada con los datos necesarios para el analisis.
     * @return objeto con los datos de salida de la tecnica.
     **************************************************************************/
    public TechniqueOutput solve(TechniqueInput tiInput) {
        // Returns the output created in the constructor as it is. Nothing is added and no error is
        // set, and every call returns the same instance whatever tiInput holds.
        return tiOutput;
    }
}
