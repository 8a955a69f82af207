/*
 * ActionListener that forwards each event unchanged to jTextField2_actionPerformed on the
 * DialogTransform given at construction, so the handling stays inside the dialog.
 */
package com.drarevio.ui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Frame_Transformar_jTextField2_actionAdapter
   implements ActionListener
{
   DialogTransform adaptee;

   Frame_Transformar_jTextField2_actionAdapter(DialogTransform adaptee)
   {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e)
   {
      adaptee.jTextField2_actionPerformed(e);
   }
}
