package com.drarevio.ui;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Properties;

/**
 * Textos de la interfaz y de las salidas, leidos de config/literals.properties (UTF-8) en la
 * carpeta de la aplicacion la primera vez que se piden.
 */
public class LanguageSpecificManager {

    private static Properties propLiterals = null;

    /**
     * Devuelve el texto de la clave strKey; una clave que no esta en el fichero se devuelve tal cual.
     */
    public static String getLiteral(String strKey) {
        if (propLiterals == null) {
            Properties prop = new Properties();
            try {
                Reader r = new InputStreamReader(new FileInputStream(RunApp.strAppPath + "/config/literals.properties"), "UTF-8");
                prop.load(r);
                r.close();
            } catch (Exception ex) {
                ErrorManager.error("LanguageSpecificManager", ex);
            }
            propLiterals = prop;
        }
        return propLiterals.getProperty(strKey, strKey);
    }
}
