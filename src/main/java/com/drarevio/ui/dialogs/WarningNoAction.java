/*
 * Forwards each action event to jButton2_actionPerformed of the DialogWarningRowColumnDelete
 * passed to the constructor, which holds the handling.
 */
package com.drarevio.ui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WarningNoAction
   implements ActionListener
{
   DialogWarningRowColumnDelete adaptee;

   WarningNoAction(DialogWarningRowColumnDelete adaptee)
   {
      this.adaptee = adaptee;
   }
   
   public void actionPerformed(ActionEvent e)
   {
     adaptee.jButton2_actionPerformed(e);
   }
 }
