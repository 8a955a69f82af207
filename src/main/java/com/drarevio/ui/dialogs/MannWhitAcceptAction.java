/*
 * ActionListener that passes every action event to jButtonAceptar_actionPerformed on the
 * DialogHipotesisOptionsMannWhitney supplied to its constructor, keeping the logic there.
 */
package com.drarevio.ui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MannWhitAcceptAction
   implements ActionListener
{
   DialogHipotesisOptionsMannWhitney adaptee;

   MannWhitAcceptAction(DialogHipotesisOptionsMannWhitney adaptee)
   {
      this.adaptee = adaptee;
   }
   
   public void actionPerformed(ActionEvent e)
   {
     adaptee.jButtonAceptar_actionPerformed(e);
   }
}
