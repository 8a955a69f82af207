/*
 * ActionListener that hands each event to jComboBox1_actionPerformed on the DialogFilterData given
 * at construction.
 */
package com.drarevio.ui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class cb1Action
   implements ActionListener
{
   DialogFilterData adaptee;

   cb1Action(DialogFilterData adaptee)
   {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e)
   {
      adaptee.jComboBox1_actionPerformed(e);
   }
}
