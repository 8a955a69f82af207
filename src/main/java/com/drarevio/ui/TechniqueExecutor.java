package com.drarevio.ui;

import com.drarevio.Debug;
import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;

import java.awt.Cursor;

/**
 * 
 * It is in charge of executing the techniques in a generic fashion.
 * 
 */
public class TechniqueExecutor {
	/**
	 * Returns null when the class name is blank, the class can't be loaded or instantiated, it is
	 * not an ITechnique, or solve throws. The cursor is reset after any Exception.
	 */
	public static TechniqueOutput solveTechnique(TechniqueInput tiInput) {

		TechniqueOutput toOutput = null;
		Class techniqueClass = null;
		ITechnique techniqueInstance = null;
		String strClassName = tiInput.getTechniqueClassName();

		//set cursor to whatchin state
		RunApp.frame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		
		try {
			// only if a technique class name is given

			if (strClassName.trim().length() > 0) {

				// retrieve technique class
				try {
					// Needs the fully qualified class name; newInstance below also needs an
					// accessible no-argument constructor.
					techniqueClass = Class.forName(strClassName);
				} catch (Exception ex) {
					Debug.stringOutput("Class not found : " + strClassName
							+ "\n   Check the XML file");
				}

				// retrieve instance for output
				try {
					if (techniqueClass != null) {
						// A class that isn't an ITechnique fails this cast; the failure is logged
						// as such.
						techniqueInstance = (ITechnique) techniqueClass
								.newInstance();
					}
				} catch (Exception ex) {
					Debug.stringOutput(strClassName
							+ " doesn't implement ITechnique interface");
				}

				if (techniqueInstance != null) {
					// retrieve output for technique
					toOutput = techniqueInstance.solve(tiInput);

				} // end if techniqueInstance has been retrieved
			} // end if the technique class name exists
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		RunApp.frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		
		//return outut of technique
		return toOutput;
	}
}
