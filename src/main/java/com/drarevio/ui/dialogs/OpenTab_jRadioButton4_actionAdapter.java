/*
 * ActionListener that hands each event straight to jRadioButton4_actionPerformed of the
 * DialogOpenFile it was constructed with.
 */
package com.drarevio.ui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenTab_jRadioButton4_actionAdapter implements ActionListener
{
   DialogOpenFile adaptee;

   OpenTab_jRadioButton4_actionAdapter(DialogOpenFile adaptee)
   {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e)
   {
      adaptee.jRadioButton4_actionPerformed(e);
   }
}
