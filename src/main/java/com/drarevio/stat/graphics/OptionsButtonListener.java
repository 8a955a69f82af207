/*
 * Forwards clicks on the Options button to the owning scatter-plot panel, which opens the options
 * dialog prefilled with current chart settings.
 */
package com.drarevio.stat.graphics;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionsButtonListener implements ActionListener {
    private final GraphicScatterplotXAMultipleFactor owner;
    OptionsButtonListener(GraphicScatterplotXAMultipleFactor owner) {
        this.owner = owner;
    }
    public void actionPerformed(ActionEvent e) {
        owner.jButton_Opciones_actionPerformed(e);
    }
}
