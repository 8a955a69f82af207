/*
 * ActionListener that passes every action event to jButtonCancelar_actionPerformed on the
 * DialogHipotesisOptionsSignRank supplied to its constructor, keeping the logic there.
 */
package com.drarevio.ui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SignRankCancelAction
   implements ActionListener
{
   DialogHipotesisOptionsSignRank adaptee;
   
   SignRankCancelAction(DialogHipotesisOptionsSignRank adaptee)
   {
      this.adaptee = adaptee;
   }
   
   public void actionPerformed(ActionEvent e)
   {
      adaptee.jButtonCancelar_actionPerformed(e);
   }
}
