/*
 * Bundles a tab's name, type and the output panel it shows; the constructor sets all three, and
 * the class has no setters, so afterwards they are only read through the getters.
 */
package com.drarevio.ui;

public class TabInfo {
	/**
	 * Stores the data of a tab
	 */
	private String strTabName = "", strTabType = "";

	private TechniqueOutputJPanel tojpContent = null;

	public TabInfo(String i_strTabName, String i_strTabType,
			TechniqueOutputJPanel i_tojpContent) {
		strTabName = i_strTabName;
		strTabType = i_strTabType;
		tojpContent = i_tojpContent;
	}

	public String getTabName() {
		return strTabName;
	}

	public String getTabType() {
		return strTabType;
	}

	public TechniqueOutputJPanel getContent() {
		return tojpContent;
	}
} // End of TabInfo class
