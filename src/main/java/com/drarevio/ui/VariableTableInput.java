package com.drarevio.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

/**
  * VariableTableInput displays a table of cells to edit the content
  * It can uses fixed of variable row and columns names 
  * A VariableTableProperties is passed in the construtor to indicate 
  * the required settings for the table and a instance of VariableTableData 
  * it's returned at the end of the cell edition
  */
public class VariableTableInput extends JPanel 
{

  /**
   * Layout for the panel
   */
  private BorderLayout borderLayout1 = new BorderLayout();
  /**
   *  Panel for the controls of the table
   */
  private JPanel pnlButtons = new JPanel();
  /**
   *  Scrllable area to contain the table
   */
  private JScrollPane scrllTable = new JScrollPane();
  /**
   *  The table of cells
   */
  private JTable tblVariableTable = new JTable(2,2);
  /**
   * Layout for the panel of the controls
   */
  private FlowLayout flowLayout1 = new FlowLayout();
  /**
   * Button to generate table
   */
  private JButton btnCreateTable = new JButton();
  /**
   * Button to add a new column
   */
  private JButton btnAddColumn = new JButton();
  /**
   * Button to remove last column 
   */
  private JButton btnRemoveColumn = new JButton();
  /**
   * Button to add a new row
   */
  private JButton btnAddRow = new JButton();
  /**
   * Button to remove last row of table
   */
  private JButton btnRemoveRow = new JButton();
  /**
   * Boder for the main container
   */
  private Border border1;
  /**
   * Border for the panel of buttons
   */
  private Border border2;
  /**
   * Label on "Number Of Row:"
   */
  private JLabel lblNumberOfRows = new JLabel();
  /**
   * Textfield for Number of Rows to creat
   */
  private JTextField txtNumRows = new JTextField();
  /**
   * Label "Number of columns"
   */
  private JLabel lblNumberOfColumns = new JLabel();
  /**
   * TExtfield for number of columns to create
   */
  private JTextField txtNumColumns = new JTextField();
  /**
   * Control settings information
   */
  private VariableTableProperties tableProps;

  /**
   * Creates the panel from the given table settings.
   */
  public VariableTableInput(VariableTableProperties props) 
  {
    // store object properties
    tableProps = props;
    // start initializing components
    try 
    {  
      // Exceptions during setup are only printed, so a bad setting can leave the panel partly
      // built with no error reaching the caller.
      jbInit();
    }
    catch(Exception e) 
    {
      e.printStackTrace();
    }
  }// X-Constructor

  /**
   * Initializes the UI.
   * @throws Exception
   * if it is done improperly
   */
  private void jbInit() throws Exception 
  {
    // create graphics resources
    border1 = BorderFactory.createEmptyBorder(5,5,5,5);
    border2 = BorderFactory.createEmptyBorder();
    // set the layout for the panel
    this.setLayout(borderLayout1);
    // define table  just 2 rows and 2 columns, to be resized when creating the table
    tblVariableTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    // The table gets a column header anyway, because createTable replaces this table with one
    // built from column names.
    tblVariableTable.setTableHeader(null);
    // set the flow layout for the panel containing the controls
    pnlButtons.setLayout(flowLayout1);
    flowLayout1.setAlignment(FlowLayout.LEFT);
    // the border of the container panel
    this.setBorder(border1);
    // the border of the control panel
    pnlButtons.setBorder(border2);

    // add the panel containing the controls 
    this.add(pnlButtons,BorderLayout.NORTH);
    
    // the scrollable area containing the table will go at the center of 
    // the border layout
    this.add(scrllTable,BorderLayout.CENTER);
    scrllTable.getViewport().add(tblVariableTable,  null);
    // create the controls from the definition in the VariableTableProperties class
    createControls();

    // The first table takes its size from the stored cell values, not from the text fields.
    createTable(tableProps.cellValues.NUMROWS,tableProps.cellValues.NUMCOLS);
  }
	
	/**
   * Rreate the controls from the type settings
   */
	private void createControls() 
	{
    // Create each necessary control
    for (int i=0; i<tableProps.controls.size();i++)
    {
      // Every element of controls must be a ControlProperties, or this cast throws and setup stops
      // at this control. Control types are matched ignoring case, and unknown types are skipped.
      ControlProperties ctrlProps = 
               (ControlProperties) tableProps.controls.elementAt(i);
      // if is a create table button
      if (ctrlProps.controlType.toLowerCase().compareTo("createtable")==0)
      {
        btnCreateTable.setText(ctrlProps.controlPropText);
        btnCreateTable.addActionListener(new java.awt.event.ActionListener() 
        {
          public void actionPerformed(ActionEvent e) 
          {
            btnCreateTable_actionPerformed(e);
          }
        });

        // set the label just before the textfield for columns 
        lblNumberOfRows.setText(ctrlProps.controlPropRowsText);
        // setup the textfields for the number of columns
        txtNumRows.setText(""+ tableProps.cellValues.NUMROWS);
        // The width is given in characters, enough for a four-digit count.
        txtNumRows.setColumns(4);
        // set the label just before the textfield for columns 
        lblNumberOfColumns.setText(ctrlProps.controlPropColumnsText);
        // setup the textfields for the number of columns
        txtNumColumns.setText(""+tableProps.cellValues.NUMCOLS);
        txtNumColumns.setColumns(4);

        // "_fixed" (matched with case) means names come from the fixed lists, so the count is not
        // editable and its field is not shown. The hidden field still holds the stored count,
        // which the handler reads.
        if (tableProps.properties.RowNameGeneration.compareTo("_fixed")!=0)
        {
          // add the label and number of rows text field
          pnlButtons.add(lblNumberOfRows,null);
          pnlButtons.add(txtNumRows,null);
        }
        if (tableProps.properties.ColumnNameGeneration.compareTo("_fixed")!=0)
        {
          // add the label and number of rows text field
          pnlButtons.add(lblNumberOfColumns,null);
          pnlButtons.add(txtNumColumns,null);
        }
        // add the create table button
        if (tableProps.properties.ColumnNameGeneration.compareTo("_fixed")!=0 ||
            tableProps.properties.RowNameGeneration.compareTo("_fixed")!=0)
          pnlButtons.add(btnCreateTable,null);
      }
      else if (ctrlProps.controlType.toLowerCase().compareTo("addcolumnbutton")==0)
      {
        btnAddColumn.setText(ctrlProps.controlPropText);
        btnAddColumn.addActionListener(new java.awt.event.ActionListener() 
        {
          public void actionPerformed(ActionEvent e) 
          {
            txtNumColumns.setText(""+(tblVariableTable.getColumnCount()+1));
            btnCreateTable_actionPerformed(e);
          }
        });
        pnlButtons.add(btnAddColumn,null);
      } 
      else if (ctrlProps.controlType.toLowerCase().compareTo("removecolumnbutton")==0)
      {
        btnRemoveColumn.setText(ctrlProps.controlPropText);
        btnRemoveColumn.addActionListener(new java.awt.event.ActionListener() 
        {
          public void actionPerformed(ActionEvent e) 
          {
            txtNumColumns.setText(""+(tblVariableTable.getColumnCount()-1));
            btnCreateTable_actionPerformed(e);
          }
        });
        pnlButtons.add(btnRemoveColumn,null);
      } 
      else if (ctrlProps.controlType.toLowerCase().compareTo("addrowbutton")==0)
      {
        btnAddRow.setText(ctrlProps.controlPropText);
        btnAddRow.addActionListener(new java.awt.event.ActionListener() 
        {
          public void actionPerformed(ActionEvent e) 
          {
            txtNumRows.setText(""+(tblVariableTable.getRowCount()+1));
            btnCreateTable_actionPerformed(e);
          }
        });
        pnlButtons.add(btnAddRow,null);
      } 
      else if (ctrlProps.controlType.toLowerCase().compareTo("removerowbutton")==0)
      {
        btnRemoveRow.setText(ctrlProps.controlPropText);
        btnRemoveRow.addActionListener(new java.awt.event.ActionListener() 
        {
          public void actionPerformed(ActionEvent e) 
          {
            txtNumRows.setText(""+(tblVariableTable.getRowCount()-1));
            btnCreateTable_actionPerformed(e);
          }
        });
        pnlButtons.add(btnRemoveRow,null);
      } 
    }
	}

  /**
   * Execute the commands of the buttons
   */
  void btnCreateTable_actionPerformed(ActionEvent e) 
  {
    // Text that is not a number throws here; the exception is caught below and the current table
    // stays as it is.
    try 
    {
      // get the values of the text fields for the rows
      int nRowsSelected = new Integer(txtNumRows.getText()).intValue();
      // if there is a limit on the number of rows to create
      if (tableProps.properties.MaxRows.compareTo("none")!=0)
        // and the value entered is greater than this, set this
        // to the maximum permited
      {
        // "none" means no limit; any other value must parse as an int, or the whole rebuild is
        // abandoned.
        int nMaxRows = Integer.parseInt(tableProps.properties.MaxRows);
        if (nRowsSelected > nMaxRows)
        {
          txtNumRows.setText(""+nMaxRows);
          nRowsSelected = nMaxRows;
        }
      }
      // if there is minimum number of rows
      if (tableProps.properties.MinRows.compareTo("none")!=0)
      {
        // The minimum is applied after the maximum, so if the minimum is larger it wins: max 5,
        // min 8 and 10 entered gives 5, then 8. With no minimum, a negative count fails when the
        // arrays are created and is caught below.
        int nMinRows = Integer.parseInt(tableProps.properties.MinRows);
        if (nRowsSelected < nMinRows)
        {
          txtNumRows.setText(""+nMinRows);
          nRowsSelected = nMinRows;
        }
      }
      // get the values of the text fields for the columns
      int nColumnsSelected = new Integer(txtNumColumns.getText()).intValue();
      // if there is a limit on the number of columns to create
      if (tableProps.properties.MaxColumns.compareTo("none")!=0)
        // and the value entered is greater than this, set this
        // to the maximum permited
      {
        int nMaxCols = Integer.parseInt(tableProps.properties.MaxColumns);
        if (nColumnsSelected > nMaxCols)
        {
          txtNumColumns.setText(""+nMaxCols);
          nColumnsSelected = nMaxCols;
        }
      }
      // if there is minimum number of columns
      if (tableProps.properties.MinColumns.compareTo("none")!=0)
      {
        int nMinCols = Integer.parseInt(tableProps.properties.MinColumns);
        if (nColumnsSelected < nMinCols)
        {
          txtNumColumns.setText(""+nMinCols);
          nColumnsSelected = nMinCols;
        }
      }
      // execute the creation of the table
      createTable (nRowsSelected,nColumnsSelected);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }
  
  /**
   * Create the table, according to the given dimensions and the options 
   * in the settings
   */
  private void createTable(int nRows, int nColumns) 
  {
    // temporal table for the table itself
    String table[][] = new String[nRows][nColumns];  
    // temporal row titles
    String[] astrRowsTitles = new String[nRows];
    // temporal column titles
    String[] astrColumnsTitles = new String[nColumns];

    // fill the row header titles
    for (int i=0; i<nRows; i++)
    {
      // Fixed names get a trailing space; rows beyond the fixed list get an empty title.
      if (tableProps.properties.RowNameGeneration.compareTo("_fixed")==0)
      {
        if (tableProps.fixedRowNames.size()>i)
          astrRowsTitles[i] = (String) tableProps.fixedRowNames.elementAt(i)+" ";
        else
          astrRowsTitles[i] = "";
      }
      else // use the root from the properties and add a correlative number
        astrRowsTitles[i] = tableProps.properties.RowNameGeneration+(i+1)+" ";
    }
    // fill the column header titles
    for (int i=0; i<nColumns; i++)
    {
      if (tableProps.properties.ColumnNameGeneration.compareTo("_fixed")==0)
      {
        if (tableProps.fixedColumnNames.size()>i)
          astrColumnsTitles[i] = (String) tableProps.fixedColumnNames.elementAt(i)+" ";
        else
          astrColumnsTitles[i] = "";
      }
      else
        // use the root from the properties and add a correlative number
        astrColumnsTitles[i] = tableProps.properties.ColumnNameGeneration+(i+1)+" ";
    }
    // copy the stored cell values to the new table
    for (int i = 0; i < nRows; i++)
      for (int j = 0; j < nColumns; j++)
      {
        // getElem takes column first, then row. Values come from the stored cellValues, so text
        // typed into the old table appears again only if cellValues holds it.
        table[i][j] = tableProps.cellValues.getElem(j,i);
      }
    // A new JTable replaces the old one, so other methods must read tblVariableTable, never a
    // reference kept from before.
    JTable oldTable = tblVariableTable;
    scrllTable.getViewport().remove(tblVariableTable);
    tblVariableTable = new JTable(table, astrColumnsTitles);
    try
    {

    // the tabla container
    tblVariableTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    // Columns stay in place so that index j keeps matching the column position used when reading
    // the data back.
    tblVariableTable.getTableHeader().setReorderingAllowed(false);
    tblVariableTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

    // right-align the values in the table
    DefaultTableCellRenderer renderer = (DefaultTableCellRenderer)tblVariableTable
      .getDefaultRenderer(tblVariableTable.getColumnClass(0));
    renderer.setHorizontalAlignment(JLabel.RIGHT);
    // row header titles
    JList rowHeader = new JList(astrRowsTitles);
    // RowTitleWidth must parse as an int, or the previous table is kept.
    rowHeader.setFixedCellWidth(Integer.parseInt(tableProps.properties.RowTitleWidth));
    rowHeader.setBackground(tblVariableTable.getTableHeader().getBackground());
    // The list row height is matched to the table row height so that each title lines up with its
    // row.
    rowHeader.setFixedCellHeight(tblVariableTable.getRowHeight()
        + tblVariableTable.getRowMargin() - 1);
    rowHeader.setCellRenderer(new RowHeaderRenderer(tblVariableTable,tableProps.properties.RowTitleAlign));
    

    // As the row header view, the list scrolls up and down together with the table.
    scrllTable.setRowHeaderView(rowHeader);
    scrllTable.getViewport().add(tblVariableTable,  null);
    }
    catch (RuntimeException ex)
    {
      // keep the previous table on screen
      tblVariableTable = oldTable;
      scrllTable.getViewport().add(tblVariableTable,  null);
      throw ex;
    }
  }// X-createTable
  
  /**
   * Store the content of the cells in a VariableTableData instance;
   * returns null if any cell is empty
   */
  public VariableTableData getVariableTableData()
  {
    // Only the table on screen is read; cellValues in the properties is not updated here.
    if (tblVariableTable.isEditing())
      tblVariableTable.getCellEditor().stopCellEditing();
    int rowCount = tblVariableTable.getRowCount();
    int colCount = tblVariableTable.getColumnCount();
    // check that there are not empty cells
    boolean emptyCells = false;
	  MatrixValues cells = new MatrixValues();
	  // The size is given as columns, then rows, matching the column-first order of setElem.
	  cells.setTableSize(colCount,rowCount);
	  for (int i = 0; i < rowCount; i++)
		{
			for (int j = 0; j < colCount; j++)
			{
        String strValue = (String) tblVariableTable.getValueAt(i,j);
        // A cell with only spaces counts as empty; the first empty cell stops both loops.
        if (strValue.trim().length()<=0)
        {
          emptyCells = true;
          break;
        }
        else
				  cells.setElem(j,i,(String) tblVariableTable.getValueAt(i,j));
			}// end for j
      if (emptyCells)
        break;
		}// end for i
    if (!emptyCells)
    {
      // The result holds the given properties and a new matrix of the cell texts.
      return new VariableTableData(tableProps,cells);
    }
    else
    {
      // A null result means at least one cell was left empty.
      return null;
    }
  }// EOM getVariableTableData
  
  /** Cell renderer for the row header titles
	*/
  class RowHeaderRenderer extends JLabel implements ListCellRenderer 
	{
		RowHeaderRenderer(JTable table, String rowTitleAlign) 
		{
			JTableHeader header = table.getTableHeader();
			// The label must be opaque, or the header background colour would not be painted.
			setOpaque(true);
			// The border comes from the current look and feel, so titles look like the table's
			// column headers.
			setBorder(UIManager.getBorder("TableHeader.cellBorder"));
      // according to parameter center, right or left, 
      // set the right target
      if (rowTitleAlign.toLowerCase().compareTo("center")==0)
			    setHorizontalAlignment(JLabel.CENTER);
      else if (rowTitleAlign.toLowerCase().compareTo("right")==0)
			  setHorizontalAlignment(JLabel.RIGHT);
      else if (rowTitleAlign.toLowerCase().compareTo("left")==0)
			  setHorizontalAlignment(JLabel.LEFT);
			setForeground(header.getForeground());
			setBackground(header.getBackground());
			setFont(header.getFont());
		}

		public Component getListCellRendererComponent(JList list, Object value, int index, 
                         boolean isSelected, boolean cellHasFocus) 
    {
			// This single label is reused for every row, so all its state must be set here.
			setText((value == null) ? "" : value.toString());
			return this;
		}
	}
}
