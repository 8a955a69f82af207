/*
 * A single callback that receives two boolean flags from a dialog.
 */
package com.drarevio.ui.dialogs;

public interface FrameGenericoCodigo {
   
   void actualizar(boolean bool1, boolean bool2);
   
}
