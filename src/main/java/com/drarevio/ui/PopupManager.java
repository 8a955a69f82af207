package com.drarevio.ui;

import java.util.Hashtable;

import javax.swing.JMenuItem;

/**
 * Maneja las opciones contenidas en los menus PopUp
 */

public class PopupManager {

  //Atributos privados
  private static Hashtable htPopupItems = new Hashtable(); //Opciones del menu PopUp

  //Devuelve la opcion del menu PopUp
  public static JMenuItem getPopupItem(String strPopupItemName) {
    // The table is static, so all callers share one registry. Unregistered names return null.
    JMenuItem jmiSelectedItem = null;
    if(htPopupItems.containsKey(strPopupItemName)) {
      jmiSelectedItem = (JMenuItem)htPopupItems.get(strPopupItemName);
    }
    return jmiSelectedItem;
  }

  //Cambiamos el valor enable a true o false
  public static void setEnabledPopupItem(String strPopupItemName, boolean boolEnabled) {
    // Unregistered names are ignored.
    JMenuItem jmiSelectedItem = getPopupItem(strPopupItemName);
    if(jmiSelectedItem != null) {
      jmiSelectedItem.setEnabled(boolEnabled);
    }
  }

  //Comprobamos si esta habilitada o no la opcion del menu PopUp
  public static boolean isEnabledPopupItem(String strPopupItemName) {
    // An unregistered name reports enabled (true), while getPopupItemText returns null for it.
    boolean boolPopupItemEnabled = true;
    Object objPopupItem = htPopupItems.get(strPopupItemName);
    if(objPopupItem != null) {
      boolPopupItemEnabled = ((JMenuItem)objPopupItem).isEnabled();
    }
    return boolPopupItemEnabled;
  }

  //Cambiamos el texto de la opcion del menu PopUp
  public static void setPopupItemText(String strPopupItemName, String strText) {
    JMenuItem jmiSelectedItem = getPopupItem(strPopupItemName);
    if(jmiSelectedItem != null)
      jmiSelectedItem.setText(strText);
  }

  //Obtenemos el texto de la opcion del menu PopUp
  public static String getPopupItemText(String strPopupItemName) {
    String strPopupItemText = null;
    Object objPopupItem = htPopupItems.get(strPopupItemName);
    if(objPopupItem != null) {
      strPopupItemText = ((JMenuItem)objPopupItem).getText();
    }
    return strPopupItemText;
  }

  //Anhade un objeto JMenuItem a la coleccion de items PopUp
  public static void addPopupItem(String strPopupItemName,JMenuItem jmiPopupItem) {
    // Registering a name again replaces the earlier item. Hashtable rejects a null name or item.
    htPopupItems.put(strPopupItemName,jmiPopupItem);
  }
}
