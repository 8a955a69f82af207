/*
 * ActionListener that hands each event to jComboBox3_actionPerformed on the DialogFilterData given
 * at construction.
 */
package com.drarevio.ui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class cb3Action
   implements ActionListener
{
   DialogFilterData adaptee;

   cb3Action(DialogFilterData adaptee)
   {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e)
   {
      adaptee.jComboBox3_actionPerformed(e);
   }
}
