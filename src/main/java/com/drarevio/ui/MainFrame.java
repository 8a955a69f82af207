package com.drarevio.ui;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Hashtable;

import javax.swing.JFrame;

/**
 * Ventana principal: barra de menus y barra de herramientas leidas de config/ y la rejilla de
 * datos en el centro.
 */
public class MainFrame extends JFrame {
    /**
     * Rejilla de datos de la ventana principal.
     */
    public static DataGridJPanel grid = null;
    /**
     * Ultimo directorio usado en los dialogos de ficheros.
     */
    public static String strLastWorkingDirectory = RunApp.strAppPath;

    public MainFrame() {
        super("drarevio");
        grid = new DataGridJPanel();
        getContentPane().setLayout(new BorderLayout());

        Hashtable htMenuOptions = new Hashtable();
        htMenuOptions.put("Configuration Source", "XML");
        htMenuOptions.put("XML File", new File(RunApp.strAppPath + "/config/menu.xml").toURI().toString());
        UIConstructor.construirMenu(this, htMenuOptions);

        Hashtable htToolbarOptions = new Hashtable();
        htToolbarOptions.put("Configuration Source", "XML");
        htToolbarOptions.put("XML File", new File(RunApp.strAppPath + "/config/toolbar.xml").toURI().toString());
        UIConstructor.construirBarraHerramientas(this, htToolbarOptions);

        getContentPane().add(grid, BorderLayout.CENTER);

        // Cerrar la ventana equivale a Archivo / Salir.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                ActionManager.execute("inner-command FileExit", null);
            }
        });
    }
}
