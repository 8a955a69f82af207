/*
 * Forwards each action event to jButton1_actionPerformed of the DialogWarningRowColumnDelete
 * passed to the constructor, which holds the handling.
 */
package com.drarevio.ui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WarningYesAction
   implements ActionListener
{
   DialogWarningRowColumnDelete adaptee;

   WarningYesAction(DialogWarningRowColumnDelete adaptee)
   {
      this.adaptee = adaptee;
   }
   
   public void actionPerformed(ActionEvent e)
   {
     adaptee.jButton1_actionPerformed(e);
   }
 }
