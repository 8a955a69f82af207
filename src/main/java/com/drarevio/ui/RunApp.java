package com.drarevio.ui;

import com.drarevio.Misc;
import com.drarevio.stat.TechniqueInfo;

import java.awt.Dimension;
import java.awt.Toolkit;

/**
 * Arranque del programa: muestra la pantalla de presentacion, lee la configuracion de las
 * tecnicas y abre la ventana principal.
 */
public class RunApp {
    /**
     * Ventana principal de la aplicacion.
     */
    public static MainFrame frame = null;
    /**
     * Tamaño de la pantalla; se usa para centrar ventanas y dialogos. Se asigna en main.
     */
    public static Dimension screenSize = null;
    /**
     * Carpeta que contiene config/ e images/. Por defecto el directorio de trabajo. TechniqueInfo
     * la lee al cargarse, asi que debe estar asignada antes.
     */
    public static String strAppPath = Misc.getAppPath();

    public static void main(String[] args) {
        screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        SplashThread splash = new SplashThread();
        splash.start();
        TechniqueInfo.init();
        frame = new MainFrame();
        frame.setSize(screenSize.width * 9 / 10, screenSize.height * 9 / 10);
        frame.setLocation((screenSize.width - frame.getWidth()) / 2, (screenSize.height - frame.getHeight()) / 2);
        // La ventana principal aparece cuando se retira la presentacion.
        try {
            splash.join();
        } catch (InterruptedException e) {
        }
        frame.setVisible(true);
    }
}
