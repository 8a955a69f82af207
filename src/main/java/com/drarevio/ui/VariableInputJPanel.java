/*
 * Builds a Swing panel of input widgets from a vector of property hashtables, choosing each widget
 * by the entry's "class" string, and later reads those widgets back into a VariableSets. The
 * constructor runs jbInit, which first scans every entry to pick a layout, then creates the
 * widgets and records each one with its properties under "variables" in htInputVariables.
 * getSelectedVariables reads that record, checks it through getAllSelectedVariablesNames, pulls
 * column values from MainFrame.grid and matches them by name with variableValues. It returns null
 * as soon as any recorded input is left unset.
 */
package com.drarevio.ui;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.drarevio.Debug;
import com.drarevio.stat.VariableInfo;
import com.drarevio.stat.VariableSets;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class VariableInputJPanel extends JPanel{

	private JPanel 			jPanelLeft 					= new JPanel();
	private JPanel 			jPanelVariableSelectors 	= new JPanel();
	private JPanel 			jPanelCentral 					= new JPanel(new GridLayout(1, 2));
	private JPanel 			jPanelValuesRight 		= new JPanel(new VerticalFlowLayout());
	private JPanel 			jPanelValuesLeft 		= new JPanel(new VerticalFlowLayout());
	private JPanel 			jPanelTable 		= new JPanel(new BorderLayout());
	
	private JList				jListVariables		= new JList();
	
	/**
	 * Entries whose keys "class", "type", "position" and "tableprops" drive widget creation; set
	 * by the constructor before jbInit reads it.
	 */
	private Vector		vtrVariables		= null; // Array of Hashtables
	
	private JScrollPane jScrollPane1 	= new JScrollPane();
	
	/**
	 * Under "variables" holds a Vector with one hashtable per entry, each with "properties" and,
	 * when a widget was recorded, "datainput".
	 */
	private Hashtable 	htInputVariables 	= new Hashtable();
	
	public  JFrame          frmTechniquesFrame       = null;
	
	/**
	 * Exceptions from jbInit are printed, not rethrown, so a failing entry leaves the panel only
	 * partly built.
	 */
	public VariableInputJPanel(JFrame i_frmTechniquesFrame, Vector vtrVars) {
		super();
		vtrVariables = vtrVars;
		frmTechniquesFrame = i_frmTechniquesFrame;
		try {
			jbInit();
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
		
	}
  //Component initialization
  private void jbInit() throws Exception  {
  	
  	setLayout(new BorderLayout(5,5));

		jPanelLeft.setLayout(new BorderLayout(5,5));
	
		jPanelVariableSelectors.setLayout(new VerticalFlowLayout());

	  jListVariables.setMinimumSize(new Dimension(50, 50));
	  // Filled with every grid column name; the single and multiple selector widgets are built
	  // around this same list.
	  jListVariables.setListData(MainFrame.grid.getColumnNames(DataGridJPanel.VAR_TYPE_ALL));
	  
	  jPanelLeft.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
	  
	  Vector vtrInputVariablesInfo = new Vector();
	  
		boolean boolValueInputPanel = true;
		boolean boolTableInputPanel = false;
		
	  // First pass only decides the layout: any "multivar" or "variable" entry turns off the value
	  // columns, and any "variabletable" or "variableproperties" entry turns on the table. Each
	  // entry needs a non-null "class" string, or the cast and compareTo throw.
	  for(int i=0; i < vtrVariables.size(); i++) {
	  	Hashtable htVariableProperties = (Hashtable)vtrVariables.elementAt(i);
	  	
			if (((String)htVariableProperties.get("class")).compareTo("multivar") == 0){
				boolValueInputPanel = false;
			}
			if (((String)htVariableProperties.get("class")).compareTo("variable") == 0){
				boolValueInputPanel = false;
			}

			if (((String)htVariableProperties.get("class")).compareTo("variabletable") == 0){
				boolTableInputPanel = true;
			}
			if (((String)htVariableProperties.get("class")).compareTo("variableproperties") == 0){
				boolTableInputPanel = true;
			}
			
		}
		// The two value columns are added only when the value layout survived the first pass.
		if (boolValueInputPanel){
			jPanelCentral.add(jPanelValuesLeft);
			jPanelCentral.add(jPanelValuesRight);
		}
	  
	  // Second pass creates the widgets in entry order, so the recorded order matches
	  // vtrVariables.
	  for(int i=0; i < vtrVariables.size(); i++) {
	  	Hashtable htVariableProperties = (Hashtable)vtrVariables.elementAt(i);

	  	Hashtable htVariableInfo = new Hashtable();
	  	
	  	htVariableInfo.put("properties", htVariableProperties);
	  	
      if (((String)htVariableProperties.get("class")).compareTo("multivar") == 0) {
      		MultipleVariableInput mviVarInput = new MultipleVariableInput(htVariableProperties, jListVariables);
      		jPanelVariableSelectors.add(mviVarInput);
      		htVariableInfo.put("datainput", mviVarInput);
      
      } else if (((String)htVariableProperties.get("class")).compareTo("variable") == 0) {
      		SingleVariableInput sviVarInput = new SingleVariableInput(htVariableProperties, jListVariables);
      		jPanelVariableSelectors.add(sviVarInput);
      		htVariableInfo.put("datainput", sviVarInput);
			
      } else if (((String)htVariableProperties.get("class")).compareTo("variabletable") == 0) {
      		// The table input takes its "tableprops" from its own entry.
      		VariableTableInput vtiVarInput = new VariableTableInput((VariableTableProperties)htVariableProperties.get("tableprops"));
      		jPanelTable.add(vtiVarInput, BorderLayout.CENTER);
      		htVariableInfo.put("datainput", vtiVarInput);

          } else if (((String)htVariableProperties.get("class")).compareTo("variableproperties") == 0) {
        	  // The properties table gets this panel itself rather than entry properties.
        	  VariablePropertiesTableInput vtiVarInput = new VariablePropertiesTableInput(this);
          		jPanelTable.add(vtiVarInput, BorderLayout.CENTER);
          		htVariableInfo.put("datainput", vtiVarInput);

      } else if (((String)htVariableProperties.get("class")).compareTo("value") == 0) {
      	// In the value layout a value goes to the left column when "position" is "left" and to the
      	// right otherwise; in the selector layout it is placed among the selectors without a
      	// "datainput" key, so reading later skips it.
      	if(boolValueInputPanel){
      		ValueInput viVarInput = new ValueInput(htVariableProperties);
      		if(((String)htVariableProperties.get("position")).compareTo("left") == 0){
						jPanelValuesLeft.add(viVarInput);      		
      		}else{
						jPanelValuesRight.add(viVarInput);      		      			      			
      		}
      		htVariableInfo.put("datainput", viVarInput);
	  	  }else{
      		jPanelVariableSelectors.add(new ValueInput(htVariableProperties));      		      			      			
      	}
      }
      // Every entry gets an info hashtable, even one whose class matched no branch.
      vtrInputVariablesInfo.addElement(htVariableInfo);
			
	  }
	
		htInputVariables.put("variables", vtrInputVariablesInfo);			

	  jPanelLeft.add(jListVariables, BorderLayout.NORTH);
	  jPanelLeft.add(jScrollPane1, BorderLayout.CENTER);
	  // Adding the list to the viewport takes it out of jPanelLeft, since a component has only one
	  // parent, so the list is shown inside the scroll pane.
	  jScrollPane1.getViewport().add(jListVariables, null);
	  jScrollPane1.setPreferredSize(new Dimension(100, 0));
	  
	  // For example, entries {variable, value} give the column list with selectors; {value, value}
	  // give the two value columns; {value, variabletable} give the table; {variable,
	  // variabletable} still give the selectors, leaving the table panel unused.
	  if(!boolValueInputPanel){
	  	add ( jPanelLeft, BorderLayout.WEST );
	    add ( jPanelVariableSelectors, BorderLayout.CENTER);
	  }else{
	  if(boolTableInputPanel){
			add ( jPanelTable, BorderLayout.CENTER);
		}else{
			add ( jPanelCentral, BorderLayout.CENTER);
		}
	  }
	  
  }
  
  /**
   * Walks the recorded entries in order and collects selected column names, but also inserted
   * values and table data objects. It stops at the first unset input and returns null; entries
   * without a widget or with a properties table are skipped.
   */
  private Vector getAllSelectedVariablesNames(Vector vtrVariables){
  	
  	Vector vtrVariablesNames = new Vector();
  	
  	boolean boolAllVariablesDefined = true;
  	for(int i = 0; i < vtrVariables.size(); i++){
  		Hashtable htVarInfo = (Hashtable)vtrVariables.elementAt(i);
  		Object objDataInput = htVarInfo.get("datainput");
  		if(objDataInput instanceof SingleVariableInput){
  			SingleVariableInput sviVarInput = (SingleVariableInput)objDataInput;
  			String strVarName = sviVarInput.getSelectedVariable();
  			// A blank selection counts as unset.
  			if(strVarName.trim().length() <= 0){
  				boolAllVariablesDefined = false;
  				break;
  			}  			
  			vtrVariablesNames.addElement(strVarName);
  		}else if(objDataInput instanceof MultipleVariableInput){
  			MultipleVariableInput mviVarInput = (MultipleVariableInput)objDataInput;
  			Vector vtrVars = mviVarInput.getSelectedVariablesNames();
  			if(vtrVars.size() <= 0){
  				boolAllVariablesDefined = false;
  				break;
  			}  			
  			vtrVariablesNames.addAll(vtrVars);
  		}else if(objDataInput instanceof ValueInput){
  			ValueInput viVarInput = (ValueInput)objDataInput;
  			Object objValue = viVarInput.getInsertedValue();
  			if(objValue == null){
  				boolAllVariablesDefined = false;
  				break;
  			}  			
  			vtrVariablesNames.addElement(objValue);
  		}else if(objDataInput instanceof VariableTableInput){
  			VariableTableInput viVarInput = (VariableTableInput)objDataInput;
  			Object objValue = viVarInput.getVariableTableData();
  			if(objValue == null){
  				boolAllVariablesDefined = false;
  				break;
  			}  			
  			vtrVariablesNames.addElement(objValue);
  		}
  	}

  	if(boolAllVariablesDefined){
  		return vtrVariablesNames;
  	}
  	return null;
  }
  
  public VariableSets getSelectedVariables(){
    
  	VariableSets vsVariables = new VariableSets();
  	
  	Hashtable htVarInfo = new Hashtable();
  	
  	Vector vtrVariables = (Vector)htInputVariables.get("variables");
  	
  	Vector vtrVariablesNames = getAllSelectedVariablesNames(vtrVariables);
  	// Null rather than an empty set signals that some input is unset or nothing was collected.
  	if((vtrVariablesNames == null)||(vtrVariablesNames.size() <= 0)){
  		vsVariables = null;
  		return vsVariables;
  	}
  	
  	for(int i = 0; i < vtrVariables.size(); i++)
    
  	{
  		htVarInfo = (Hashtable)vtrVariables.elementAt(i);
  		Object objDataInput = htVarInfo.get("datainput");
  		Hashtable htVariablesInfo = (Hashtable)htVarInfo.get("properties");
  		Debug.stringOutput("==> " + String.valueOf(i));
  		if(objDataInput instanceof SingleVariableInput)
  		{
  			// Grid values are fetched for the whole collected vector once per single selector, and
  			// the entry's own column is then picked out by name.
  			Vector vtrAllVariablesSelected = MainFrame.grid.getColumnValues(vtrVariablesNames);
  			SingleVariableInput sviVarInput = (SingleVariableInput)objDataInput;
  			String strSelectedVar = sviVarInput.getSelectedVariable();
  			String strVarType = (String)htVariablesInfo.get("type");
  			String strVarTitle = sviVarInput.getVariableTitle();
  			Vector vtrVarValues = variableValues(vtrAllVariablesSelected, strSelectedVar);
  			VariableInfo viInfo = new VariableInfo(strSelectedVar, vtrVarValues, strVarType);
  			vsVariables.addSingleVariable(strVarTitle, viInfo);
  		}else if(objDataInput instanceof MultipleVariableInput)
			{
  			Vector vtrAllVariablesSelected = MainFrame.grid.getColumnValues(vtrVariablesNames);
  			MultipleVariableInput mviVarInput = (MultipleVariableInput)objDataInput;
  			Vector vtrVars = mviVarInput.getSelectedVariablesNames();
  			String strVarTitle = mviVarInput.getVariableTitle();
  			Vector vtrMultipleVars = new Vector();
  			for(int j = 0; j < vtrVars.size(); j++){
  				String strVarName = (String)vtrVars.elementAt(j);
  				Vector vtrVarValues = variableValues(vtrAllVariablesSelected, strVarName);
	  			// The "type" of the multiple entry is applied to every column chosen in it.
	  			String strVarType = (String)htVariablesInfo.get("type");
  				VariableInfo viInfo = new VariableInfo(strVarName, vtrVarValues, strVarType);
  				vtrMultipleVars.addElement(viInfo);
  			}
  			strVarTitle = mviVarInput.getVariableTitle();
  			vsVariables.addMultipleVariableSet(strVarTitle, vtrMultipleVars);
			}  		
			else if(objDataInput instanceof ValueInput)
			{
				ValueInput viVarInput = (ValueInput)objDataInput;
				Object objValue = viVarInput.getInsertedValue();
				String strValueTitle = viVarInput.getVariableTitle();
				vsVariables.addValue(strValueTitle, objValue);
			}
			else if(objDataInput instanceof VariableTableInput)
			{
				Debug.stringOutput("==> VariableTableInput");
				VariableTableInput viTableInput = (VariableTableInput)objDataInput;
				VariableTableData vtdValues = viTableInput.getVariableTableData();
				// Table data is stored under the fixed title "TABLEDATA" instead of a widget
				// title.
				vsVariables.addValue("TABLEDATA", vtdValues);
			}
  		
  	}

    return vsVariables;
  }

	/**
	 * Linear search of the grid result by "name", returning that element's "values". It gives null
	 * for a null or empty vector, a null or empty name, or no match.
	 */
	private Vector variableValues(Vector vtrAllVariables, String strVariableName){
		if(vtrAllVariables == null){
			return null;
		}
		if(vtrAllVariables.size() <= 0){
			return null;
		}
		if(strVariableName == null){
			return null;
		}
		if(strVariableName.length() <= 0){
			return null;
		}
		for(int i = 0; i < vtrAllVariables.size(); i++){
			Hashtable htVarInfo = (Hashtable)vtrAllVariables.elementAt(i);
			String strVectorVarName = (String)htVarInfo.get("name");
			// Each element must carry a non-null "name" string, or the comparison throws.
			if(strVectorVarName.compareTo(strVariableName) == 0){
				return (Vector)htVarInfo.get("values");
			}
		}
		return null;
	}
}
