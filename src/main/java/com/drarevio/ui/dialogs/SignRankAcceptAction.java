/*
 * ActionListener that passes every action event to jButtonAceptar_actionPerformed on the
 * DialogHipotesisOptionsSignRank supplied to its constructor, keeping the logic there.
 */
package com.drarevio.ui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SignRankAcceptAction
   implements ActionListener
{
   DialogHipotesisOptionsSignRank adaptee;
   
   SignRankAcceptAction(DialogHipotesisOptionsSignRank adaptee)
   {
      this.adaptee = adaptee;
   }
   
   public void actionPerformed(ActionEvent e)
   {
      adaptee.jButtonAceptar_actionPerformed(e);
   }
}
