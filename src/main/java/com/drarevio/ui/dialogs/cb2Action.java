/*
 * ActionListener that hands each event to jComboBox2_actionPerformed on the DialogFilterData given
 * at construction.
 */
package com.drarevio.ui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class cb2Action
   implements ActionListener
{
   DialogFilterData adaptee;

   cb2Action(DialogFilterData adaptee)
   {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e)
   {
      adaptee.jComboBox2_actionPerformed(e);
   }
}
