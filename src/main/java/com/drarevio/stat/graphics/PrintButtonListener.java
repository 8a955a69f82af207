/*
 * Forwards clicks on the Print button to the owning scatter-plot panel, which shows the print
 * dialog and prints a chart snapshot.
 */
package com.drarevio.stat.graphics;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrintButtonListener implements ActionListener {
    private final GraphicScatterplotXAMultipleFactor owner;
    PrintButtonListener(GraphicScatterplotXAMultipleFactor owner) {
        this.owner = owner;
    }
    public void actionPerformed(ActionEvent e) {
        owner.jButton_Imprimir_actionPerformed(e);
    }
}
