/*
 * Action listener that forwards help-button clicks to the owning panel's
 * jButton_Ayuda_actionPerformed, passing the event unchanged.
 */
package com.drarevio.stat.graphics;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HelpActionListener implements ActionListener
{
    private final GraphicScatterplotResidualsVsPredict owner;

    HelpActionListener(GraphicScatterplotResidualsVsPredict owner)
    {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e)
    {
        owner.jButton_Ayuda_actionPerformed(e);
    }
}
