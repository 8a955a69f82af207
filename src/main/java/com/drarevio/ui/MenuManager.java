package com.drarevio.ui;

import java.util.Hashtable;

import javax.swing.JMenuItem;

/**
 * Maneja las opciones de la barra de menus registradas por nombre (atributo name del XML).
 */
public class MenuManager {

  //Opciones del menu registradas por nombre
  private static Hashtable htMenuItems = new Hashtable();

  //Devuelve la opcion del menu, o null si el nombre no esta registrado
  public static JMenuItem getMenuItem(String strMenuItemName) {
    return (JMenuItem)htMenuItems.get(strMenuItemName);
  }

  //Cambiamos el valor enable a true o false
  public static void setEnabledMenuItem(String strMenuItemName, boolean boolEnabled) {
    JMenuItem jmiSelectedItem = getMenuItem(strMenuItemName);
    if(jmiSelectedItem != null) {
      jmiSelectedItem.setEnabled(boolEnabled);
    }
  }

  //Comprobamos si esta habilitada o no la opcion del menu
  public static boolean isEnabledMenuItem(String strMenuItemName) {
    JMenuItem jmiSelectedItem = getMenuItem(strMenuItemName);
    return (jmiSelectedItem == null) || jmiSelectedItem.isEnabled();
  }

  //Cambiamos el texto de la opcion del menu
  public static void setMenuItemText(String strMenuItemName, String strText) {
    JMenuItem jmiSelectedItem = getMenuItem(strMenuItemName);
    if(jmiSelectedItem != null)
      jmiSelectedItem.setText(strText);
  }

  //Obtenemos el texto de la opcion del menu, o null si el nombre no esta registrado
  public static String getMenuItemText(String strMenuItemName) {
    JMenuItem jmiSelectedItem = getMenuItem(strMenuItemName);
    return (jmiSelectedItem == null) ? null : jmiSelectedItem.getText();
  }

  //Anhade un objeto JMenuItem a la coleccion de opciones del menu
  public static void addMenuItem(String strMenuItemName, JMenuItem jmiMenuItem) {
    htMenuItems.put(strMenuItemName, jmiMenuItem);
  }
}
