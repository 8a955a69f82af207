package com.drarevio.ui;

import java.io.File;
import java.util.Vector;

import javax.swing.filechooser.FileFilter;

/**
 * Filtro de ficheros por extension para los dialogos de ficheros.
 */
public class ExampleFileFilter extends FileFilter {
    private Vector vtrExtensions = new Vector();
    private String strDescription = "";

    public void addExtension(String strExtension) {
        vtrExtensions.addElement(strExtension.toLowerCase());
    }

    public void setDescription(String strDescription) {
        this.strDescription = strDescription;
    }

    public String getDescription() {
        return strDescription;
    }

    // Acepta los directorios, para poder navegar, y los ficheros con alguna de las extensiones
    public boolean accept(File f) {
        if (f.isDirectory()) return true;
        String strName = f.getName().toLowerCase();
        int intPoint = strName.lastIndexOf('.');
        return (intPoint > 0) && vtrExtensions.contains(strName.substring(intPoint + 1));
    }
}
