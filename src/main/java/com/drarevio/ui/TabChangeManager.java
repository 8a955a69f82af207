package com.drarevio.ui;

import com.drarevio.Debug;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.VariableSets;

import java.awt.Cursor;
import java.util.Hashtable;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Class to manage the data change in each tab and launch the impacted technique
 * 
 */
class TabChangeManager implements ChangeListener {

	// Information for frame
	FrameInfo fiFrameInfo = null;

	// Frame that contains component
	JFrame frmTechnique = null;

	public TabChangeManager(final JFrame i_frmTechnique,
			final FrameInfo i_tiFrameInfo) {
		super();
		fiFrameInfo = i_tiFrameInfo;
		frmTechnique = i_frmTechnique;
	} // End of TabChangeManager() with parameters

	/**
	 * Action to happen when a click over a tab is made
	 */	
	public void stateChanged(ChangeEvent e) {

		// Assumes this listener is only registered on a JTabbedPane.
		JTabbedPane jtpPanels = (JTabbedPane) e.getSource();
		// Is -1 when no tab is selected, which the test below skips. Tab 0 holds the variable
		// input panel, so it is only solved when the frame has no such panel.
		int intSelectedIndex = jtpPanels.getSelectedIndex();
		VariableInputJPanel vijpVariables = fiFrameInfo
				.getVariableInputJPanel();

		/**
		 * intSelectedIndex > 0 assures that the variable input panel gets
		 * solved. if intSelectedIndex >= 0 the panel is the selected one BUT
		 * not loaded. That's the case of the first time that this code is
		 * executed
		 */
		if (intSelectedIndex > 0
				|| ((intSelectedIndex >= 0) && (vijpVariables == null))) {

			/**
			 * Remember : jtpPanels is the tabbed panel that contains the
			 * variable input panel
			 */
			String strTabTitle = jtpPanels.getTitleAt(intSelectedIndex);
			// A fresh input is built on every change, so variables and options are gathered again
			// each time.
			TechniqueInput tiInput = new TechniqueInput();

			// retrieve the technique for this tab
			TechniqueOutputJPanel tojpTechniquePanel = fiFrameInfo
					.getTabPanel(strTabTitle);
			VariableSets vsInputVariables = null;

			// Without technique info the input stays empty and no variables are read; with a
			// variable panel this leads back to tab 0.
			if (tojpTechniquePanel.getTechniqueInfo() != null) {

				// -------------------------------------------------------------------
				// Retrieves the technique information
				// -------------------------------------------------------------------
				String strTechniqueName = tojpTechniquePanel
						.getTechniqueInfo().getTechniqueName();

				String strTechniqueClassName = tojpTechniquePanel
						.getTechniqueInfo().getTechniqueClassName();

				String strTechniqueType = tojpTechniquePanel.getTechniqueInfo()
						.getTechniqueType();

				Debug.stringOutput("TECHNIQUE NAME      : "
						+ strTechniqueName);

				Debug.stringOutput("TECHNIQUE CLASSNAME : "
						+ strTechniqueClassName);

				Debug.stringOutput("TECHNIQUE TYPE      : " + strTechniqueType);

				// Add the input values for the technique
				tiInput.setTechniqueName(strTechniqueName);
				tiInput.setTechniqueClassName(strTechniqueClassName);
				tiInput.setTechniqueType(strTechniqueType);

				// Add the path for the technique
				tiInput.setTechniquePath(fiFrameInfo.getFramePath() + "::"
						+ strTabTitle);

				// retrieve input variables
				if (vijpVariables != null) {
					// A null result means no variables are selected.
					vsInputVariables = vijpVariables.getSelectedVariables();
				} // End if there are variable input panel

				// retrieve options, if available
				Hashtable htTechniqueOptions = tojpTechniquePanel
						.getTechniqueOptions();
				tiInput.setOptions(htTechniqueOptions);
			} else {
				Debug
						.stringOutput("ERROR : Technique not defined in TECHNIQUES.XML");
			}

			/**
			 * If the variable input panel has been retrieves, the selected
			 * variables data is sent to the technique. If no variable is
			 * selected, the input panel is selected as the current tab.
			 */
			if ((vsInputVariables == null) && vijpVariables != null) {
				// This fires stateChanged again with index 0, which the outer test ignores while a
				// variable panel exists, so it does not loop.
				jtpPanels.setSelectedIndex(0);
			} else {
				if (vijpVariables != null) {
					tiInput.setVariables(vsInputVariables);
				}

				// Any exception from the refresh is caught and logged, so the cursor below is always
				// restored.
				frmTechnique.setCursor(new Cursor(Cursor.WAIT_CURSOR));
				try {
					// refresh the tab that contains the technique
					fiFrameInfo.getTabPanel(strTabTitle).refreshTechnique(
							tiInput);
				} catch (Exception ex) {
					Debug.stringOutput("ERROR : Technique refresh failed for "
							+ strTabTitle + " : " + ex);
					ex.printStackTrace();
				}
				frmTechnique.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}
		} // End if a tab not for the variable input panel has been selected.
	} // End of stateChanged(ChangeEvent e)
} // End of TabChangeManager class
