/*
 * Action listener that forwards print-button clicks to the owning panel's
 * jButton_Imprimir_actionPerformed, passing the event unchanged.
 */
package com.drarevio.stat.graphics;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrintActionListener implements ActionListener
{
    private final GraphicScatterplotResidualsVsPredict owner;

    PrintActionListener(GraphicScatterplotResidualsVsPredict owner)
    {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e)
    {
        owner.jButton_Imprimir_actionPerformed(e);
    }
}
