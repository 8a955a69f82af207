/*
 * ActionListener that hands each event to jButtonCancelar_actionPerformed on the DialogFilterData
 * given at construction.
 */
package com.drarevio.ui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class filterCancel
   implements ActionListener
{
   DialogFilterData adaptee;

   filterCancel(DialogFilterData adaptee)
   {
      this.adaptee = adaptee;
   }
   
   public void actionPerformed(ActionEvent e)
   {
      adaptee.jButtonCancelar_actionPerformed(e);
   }
}
