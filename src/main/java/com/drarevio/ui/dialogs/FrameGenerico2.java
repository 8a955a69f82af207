/*
 * Setters for hypothesis test settings, plus a handler for tab change events.
 */
package com.drarevio.ui.dialogs;

import javax.swing.event.ChangeEvent;

public interface FrameGenerico2 {
   
   void setNullHip (double hip);
   void setAltHip (int alt);
   void setAlpha (double alpha);
   void setAssume (boolean assume);
   void cambioDeTab(ChangeEvent ce);
}
