/*
 * Swing panel that asks for one value through a label above a text field, both described by a
 * properties table. getInsertedValue turns the entry into a String, Double or Integer according to
 * the vartype property.
 */
package com.drarevio.ui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.util.Hashtable;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ValueInput extends JPanel
{	
	String strVariableTitleText="";
	String strVariableTitle="";
	String strVariableType="";
	String strVariableClass="";
	String strVariableDefaultValue="";
	
	XYLayout xYLayout1=new XYLayout();
	JLabel lblTitulo=new JLabel();
	JTextField jTextField1=new JTextField();
	
	public ValueInput(Hashtable properties)
	{
		// Missing keys become empty strings. These fields must be set before jbInit, which copies
		// the label text and default value into the components.
		strVariableClass=properties.get("class")!=null?(String)properties.get("class"):"";
		strVariableTitle=properties.get("name")!=null?(String)properties.get("name"):"";
		strVariableTitleText=properties.get("labeltext")!=null?(String)properties.get("labeltext"):"";
		strVariableType=properties.get("vartype")!=null?(String)properties.get("vartype"):"";
		strVariableDefaultValue=properties.get("defaultvalue")!=null?(String)properties.get("defaultvalue"):"";
		try
		{
			jbInit();
		}catch(Exception e){e.printStackTrace();}
	}
	public ValueInput(){try	{jbInit();}catch(Exception e){e.printStackTrace();}}
	public String getVariableTitle()
	{
		return strVariableTitle;
	}
	public Object getInsertedValue()
	{
		String strInsertedValue=jTextField1.getText();
		// An empty field gives null. A bad number also clears the field and gives null, so callers
		// cannot tell the two apart.
		if(strInsertedValue.length()<=0)
		{
			jTextField1.setText("");
			return null;			
		}
		// vartype is matched ignoring case; any other value, including empty, returns the text as
		// typed.
		if(strVariableType.toLowerCase().compareTo("string")==0)
		{
			return strInsertedValue;
		}
		else
		if(strVariableType.toLowerCase().compareTo("double")==0)
		{
			Double dblInsertedValue=null;
			boolean isNumber=true;
			try
			{
				// Accepts forms such as "1e3", which gives 1000.0, and tolerates surrounding
				// spaces.
				dblInsertedValue=new Double(strInsertedValue);
			}catch(Exception e){isNumber=false;}
			if(isNumber)
				return dblInsertedValue;
			else
			{
				jTextField1.setText("");
				return null;
			}
		}
		else
		if(strVariableType.toLowerCase().compareTo("integer")==0)
		{
			Integer intInsertedValue=null;
			boolean isNumber=true;
			try
			{
				// Rejects " 5" and "12.5", and either of them clears the field.
				intInsertedValue=new Integer(strInsertedValue);
			}catch(Exception e){isNumber=false;}
			if(isNumber)
				return intInsertedValue;
			else
			{
				jTextField1.setText("");
				return null;
			}
		}
		return strInsertedValue;
	}
	private void jbInit() throws Exception
	{
		lblTitulo.setText(strVariableTitleText+" :");
		setLayout(xYLayout1);
		jTextField1.setText(strVariableDefaultValue);
		// Positions are fixed pixel coordinates, with the label at (8,18) above the 155 by 24
		// field at (8,41).
		add(jTextField1,new XYConstraints(8,41,155,24));
		add(lblTitulo,new XYConstraints(8,18,-1,-1));		
	}
}
