/*
 * ActionListener bound to a DialogRecodificar; its actionPerformed body is empty, so an event
 * reaching it changes nothing.
 */
package com.drarevio.ui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RecodeAction
   implements ActionListener
{
   DialogRecodificar adaptee;

   RecodeAction(DialogRecodificar adaptee)
   {
      this.adaptee = adaptee;
   }
   
   public void actionPerformed(ActionEvent e)
   {
   }
}
