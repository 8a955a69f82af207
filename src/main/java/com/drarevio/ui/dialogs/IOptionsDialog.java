/*
 * A contract for handing a TechniqueOutputJPanel to an options dialog.
 */
package com.drarevio.ui.dialogs;

import com.drarevio.ui.TechniqueOutputJPanel;

public interface IOptionsDialog {
	
	public abstract void setTechniqueOutputJPanel(TechniqueOutputJPanel techniqueOutputJPanel);
	
}
