/*
 * ActionListener that forwards each event unchanged to jButton2_actionPerformed on the
 * DialogTransform given at construction, so the handling stays in the dialog.
 */
package com.drarevio.ui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Frame_Transformar_jButton2_actionAdapter
   implements ActionListener
{
   DialogTransform adaptee;

   Frame_Transformar_jButton2_actionAdapter(DialogTransform adaptee)
   {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e)
   {
      adaptee.jButton2_actionPerformed(e);
   }
}
