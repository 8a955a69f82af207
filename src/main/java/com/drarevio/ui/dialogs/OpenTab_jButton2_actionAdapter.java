/*
 * ActionListener that hands each event straight to jButton2_actionPerformed of the DialogOpenFile
 * it was built with.
 */
package com.drarevio.ui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenTab_jButton2_actionAdapter implements ActionListener
{
   DialogOpenFile adaptee;

   OpenTab_jButton2_actionAdapter(DialogOpenFile adaptee)
   {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e)
   {
      adaptee.jButton2_actionPerformed(e);
   }
}
