/*
 * Forwards clicks on the Save button to the owning scatter-plot panel, which passes its chart
 * component to the shared graphic-saving helper.
 */
package com.drarevio.stat.graphics;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveButtonListener implements ActionListener {
    private final GraphicScatterplotXAMultipleFactor owner;
    SaveButtonListener(GraphicScatterplotXAMultipleFactor owner) {
        this.owner = owner;
    }
    public void actionPerformed(ActionEvent e) {
        owner.jButton_Guardar_actionPerformed(e);
    }
}
