/*
 * Action listener that forwards save-button clicks to the owning panel's
 * jButton_Guardar_actionPerformed, passing the event unchanged.
 */
package com.drarevio.stat.graphics;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveActionListener implements ActionListener
{
    private final GraphicScatterplotResidualsVsPredict owner;

    SaveActionListener(GraphicScatterplotResidualsVsPredict owner)
    {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e)
    {
        owner.jButton_Guardar_actionPerformed(e);
    }
}
