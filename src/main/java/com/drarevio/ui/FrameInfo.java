/*
 * Builds technique windows from their TechniqueInfo definitions and keeps the state of each
 * window. openTechniqueFrame turns each input variable into the Hashtable form that
 * VariableInputJPanel reads. It creates one TechniqueOutputJPanel tab per output, preloaded with
 * option defaults, and records a TabInfo for each so that getTabPanel can find it by title. The
 * FrameInfo is stored as a root-pane client property under the key FrameInfo.class, and a
 * TabChangeManager is attached to the tabbed pane. tableProperties and its attribute helpers turn
 * a variabletable XML element into VariableTableProperties.
 */
package com.drarevio.ui;

import com.drarevio.Debug;
import com.drarevio.stat.TechniqueInfo;

import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Holds the parts of a technique frame: its path (the frame's name in techniques.xml), its tabbed
 * pane, its variable input panel (tab 0, null when the frame has no inputs) and its output tabs.
 */
public class FrameInfo {

	/**
	 * Title of the input tab, which is added at index 0 only when the frame has inputs.
	 */
	private static final String STR_INPUT_TAB_LITERAL = "Variables";

	private String strFramePath = "";

	private JTabbedPane jtpTabs = new JTabbedPane();

	private VariableInputJPanel vijpVariables = null;

	/**
	 * The TabInfo entries are in the same order as the output tabs.
	 */
	private Vector vtrTabs = new Vector(); // TabInfo

	public FrameInfo(String i_strFramePath) {
		strFramePath = i_strFramePath;
	}

	public String getFramePath() {
		return strFramePath;
	}

	public JTabbedPane getTabbedPane() {
		return jtpTabs;
	}

	public VariableInputJPanel getVariableInputJPanel() {
		return vijpVariables;
	}

	/**
	 * The output panel of the tab titled strTabTitle, or null.
	 */
	public TechniqueOutputJPanel getTabPanel(String strTabTitle) {
		// Matching is exact and case-sensitive; with duplicate titles, the first tab wins.
		for (int i = 0; i < vtrTabs.size(); i++) {
			TabInfo tiTab = (TabInfo) vtrTabs.elementAt(i);
			if (tiTab.getTabName().compareTo(strTabTitle) == 0)
				return tiTab.getContent();
		}
		return null;
	}

	/**
	 * Builds and shows the frame named strFrameName in techniques.xml; its title is the last
	 * part of the menu path ("Menu::Submenu::Item").
	 */
	public static void openTechniqueFrame(String strFrameName, String strMenuPath) {
		// An empty technique name means the frame is not defined; the method logs this and opens
		// no window.
		TechniqueInfo tiFrame = new TechniqueInfo(strFrameName);
		if (tiFrame.getTechniqueName().length() <= 0) {
			Debug.stringOutput("ERROR : Frame " + strFrameName + " not defined in TECHNIQUES.XML");
			return;
		}
		// "Estadistica::Descriptiva::Media" gives the title "Media"; a path without "::" is used
		// whole, and an empty path gives an empty title.
		String strTitle = strMenuPath;
		if (strTitle.lastIndexOf("::") >= 0)
			strTitle = strTitle.substring(strTitle.lastIndexOf("::") + 2);

		JFrame frmTechnique = new JFrame(strTitle);
		FrameInfo fiFrame = new FrameInfo(strFrameName);
		// This lets code that holds only the window reach its FrameInfo with the key
		// FrameInfo.class.
		frmTechnique.getRootPane().putClientProperty(FrameInfo.class, fiFrame);

		// tab 0: the inputs, as the Hashtables VariableInputJPanel reads
		Vector vtrInputs = new Vector();
		Vector vtrVariables = tiFrame.getInputVariables();
		for (int i = 0; i < vtrVariables.size(); i++) {
			TechniqueInfo.TechniqueInputVariableInfo tiviVar = (TechniqueInfo.TechniqueInputVariableInfo) vtrVariables.elementAt(i);
			Hashtable htVar = new Hashtable();
			htVar.put("class", tiviVar.strVariableKind);
			htVar.put("name", tiviVar.strVariableName);
			htVar.put("labeltext", tiviVar.strLabelText);
			// Both "vartype" and "type" receive the same variable type.
			htVar.put("vartype", tiviVar.strVariableType);
			htVar.put("type", tiviVar.strVariableType);
			htVar.put("position", tiviVar.strPosition);
			htVar.put("defaultvalue", tiviVar.strDefaultValue);
			// Only variabletable inputs get table settings parsed from their XML node.
			if (tiviVar.strVariableKind.compareTo("variabletable") == 0)
				htVar.put("tableprops", tableProperties(tiviVar.ndVariable));
			vtrInputs.addElement(htVar);
		}
		// With no inputs, there is no Variables tab and vijpVariables stays null, which the final
		// solve check relies on.
		if (vtrInputs.size() > 0) {
			fiFrame.vijpVariables = new VariableInputJPanel(frmTechnique, vtrInputs);
			fiFrame.jtpTabs.addTab(STR_INPUT_TAB_LITERAL, fiFrame.vijpVariables);
		}

		// the output tabs
		Vector vtrOutputs = tiFrame.getOutputs();
		for (int i = 0; i < vtrOutputs.size(); i++) {
			TechniqueInfo.TechniqueOutput toTab = (TechniqueInfo.TechniqueOutput) vtrOutputs.elementAt(i);
			// An output with an empty kind gets neither a tab nor a TabInfo.
			if (toTab.strOutputKind.length() <= 0)
				continue;
			Hashtable htTab = new Hashtable();
			htTab.put("name", toTab.strOutputName);
			htTab.put("type", toTab.strOutputKind);
			htTab.put("techniquename", toTab.strOutputType);
			TechniqueOutputJPanel tojpTab = new TechniqueOutputJPanel(htTab, fiFrame);
			// options start at the defaults of the tab technique's <option> elements
			if (tojpTab.getTechniqueInfo() != null) {
				Vector vtrOptions = tojpTab.getTechniqueInfo().getInputOptions();
				for (int j = 0; j < vtrOptions.size(); j++) {
					TechniqueInfo.TechniqueInputOptionInfo tioiOption = (TechniqueInfo.TechniqueInputOptionInfo) vtrOptions.elementAt(j);
					// Options with an empty name or type are skipped. A later option with the same
					// name overwrites the earlier default.
					if (tioiOption.strOptionName.length() > 0 && tioiOption.strOptionType.length() > 0)
						tojpTab.getTechniqueOptions().put(tioiOption.strOptionName, tioiOption.objDefaultValue);
				}
			}
			// The TabInfo is added together with its tab, which keeps vtrTabs aligned with the
			// output tabs.
			fiFrame.vtrTabs.addElement(new TabInfo(toTab.strOutputName, toTab.strOutputKind, tojpTab));
			fiFrame.jtpTabs.addTab(toTab.strOutputName, tojpTab);
		}

		// The listener is attached after all tabs exist. Adding the first tab to a JTabbedPane
		// selects it and fires a change event before any listener is present, which is why the
		// solve at the end is triggered by hand.
		TabChangeManager tcmListener = new TabChangeManager(frmTechnique, fiFrame);
		fiFrame.jtpTabs.addChangeListener(tcmListener);
		frmTechnique.getContentPane().add(fiFrame.jtpTabs);
		frmTechnique.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frmTechnique.setSize(720, 520);
		frmTechnique.setLocationRelativeTo(RunApp.frame);
		// The window is shown before tab 0 is solved.
		frmTechnique.setVisible(true);

		// without inputs, tab 0 is an output: solve it now
		if (fiFrame.vijpVariables == null && fiFrame.jtpTabs.getTabCount() > 0)
			tcmListener.stateChanged(new ChangeEvent(fiFrame.jtpTabs));
	}

	/**
	 * Table settings of a <variabletable> element (format in the comment of techniques.xml).
	 */
	private static VariableTableProperties tableProperties(Node ndTable) {
		// Each attribute is set by reflection on the public VTProperties field of the same name,
		// as a String. A failing field prints its stack trace and skips the fields after it, but
		// the table size and the children are still read.
		VariableTableProperties vtpProps = new VariableTableProperties();
		NamedNodeMap nnmAttributes = ndTable.getAttributes();
		String[] astrFields = { "MaxColumns", "MinColumns", "MaxRows", "MinRows", "RowNameGeneration",
				"ColumnNameGeneration", "RowTitleWidth", "RowTitleAlign", "ColumnTitleHeight", "ColumnTitleAlign" };
		try {
			for (int i = 0; i < astrFields.length; i++)
				if (nnmAttributes.getNamedItem(astrFields[i]) != null)
					VTProperties.class.getField(astrFields[i]).set(vtpProps.properties, nnmAttributes.getNamedItem(astrFields[i]).getNodeValue());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// The size defaults to 2 columns by 2 rows, and the cells are sized before any cell
		// element writes into them.
		vtpProps.cellValues.setTableSize(intAttribute(ndTable, "columns", 2), intAttribute(ndTable, "rows", 2));

		NodeList nlChildren = ndTable.getChildNodes();
		// Children are read in document order; any node name other than these four, text nodes
		// included, is ignored.
		for (int i = 0; i < nlChildren.getLength(); i++) {
			Node ndChild = nlChildren.item(i);
			String strChild = ndChild.getNodeName();
			if (strChild.compareTo("rowname") == 0) {
				vtpProps.fixedRowNames.addElement(strAttribute(ndChild, "text"));
			} else if (strChild.compareTo("columnname") == 0) {
				vtpProps.fixedColumnNames.addElement(strAttribute(ndChild, "text"));
			} else if (strChild.compareTo("control") == 0) {
				ControlProperties cpControl = new ControlProperties();
				cpControl.controlType = strAttribute(ndChild, "type");
				cpControl.controlPropText = strAttribute(ndChild, "text");
				cpControl.controlPropRowsText = strAttribute(ndChild, "rowstext");
				cpControl.controlPropColumnsText = strAttribute(ndChild, "columnstext");
				vtpProps.controls.addElement(cpControl);
			} else if (strChild.compareTo("cell") == 0) {
				// A missing column or row attribute means 0. An index outside the table size
				// throws, and nothing here catches it.
				vtpProps.cellValues.setElem(intAttribute(ndChild, "column", 0), intAttribute(ndChild, "row", 0), strAttribute(ndChild, "value"));
			}
		}
		return vtpProps;
	}

	private static String strAttribute(Node ndElement, String strName) {
		Node ndAttribute = ndElement.getAttributes().getNamedItem(strName);
		// A missing attribute reads as "".
		return ndAttribute == null ? "" : ndAttribute.getNodeValue();
	}

	private static int intAttribute(Node ndElement, String strName, int intDefault) {
		String strValue = strAttribute(ndElement, strName);
		// " 5 " parses as 5 and an empty value gives intDefault; a non-numeric value throws
		// NumberFormatException.
		return strValue.length() > 0 ? Integer.parseInt(strValue.trim()) : intDefault;
	}
}
