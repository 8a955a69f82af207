/*
 * ActionListener that forwards each event unchanged to jTextField1_actionPerformed on the
 * DialogTransform given at construction, so the handling stays inside the dialog.
 */
package com.drarevio.ui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Frame_Transformar_jTextField1_actionAdapter
   implements ActionListener
{
   DialogTransform adaptee;

   Frame_Transformar_jTextField1_actionAdapter(DialogTransform adaptee)
   {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e)
   {
      adaptee.jTextField1_actionPerformed(e);
   }
}
