/*
 * Action listener that forwards options-button clicks to the owning panel's
 * jButton_Opciones_actionPerformed, passing the event unchanged.
 */
package com.drarevio.stat.graphics;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionsActionListener implements ActionListener
{
    private final GraphicScatterplotResidualsVsPredict owner;

    OptionsActionListener(GraphicScatterplotResidualsVsPredict owner)
    {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e)
    {
        owner.jButton_Opciones_actionPerformed(e);
    }
}
