/*
 * ActionListener that hands each event to jButtonAceptar_actionPerformed on the DialogFilterData
 * given at construction.
 */
package com.drarevio.ui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class filterAccept
   implements ActionListener
{
   DialogFilterData adaptee;

   filterAccept(DialogFilterData adaptee)
   {
      this.adaptee = adaptee;
   }
   
   public void actionPerformed(ActionEvent e)
   {
      adaptee.jButtonAceptar_actionPerformed(e);
   }
}
