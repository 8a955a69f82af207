/*
 * Forwards clicks on the Help button to the owning scatter-plot panel's help handler, which opens
 * the technique's help text.
 */
package com.drarevio.stat.graphics;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HelpButtonListener implements ActionListener {
    private final GraphicScatterplotXAMultipleFactor owner;
    HelpButtonListener(GraphicScatterplotXAMultipleFactor owner) {
        this.owner = owner;
    }
    public void actionPerformed(ActionEvent e) {
        owner.jButton_Ayuda_actionPerformed(e);
    }
}
