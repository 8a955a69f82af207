/*
 * Builds a contingency table from a grid of numeric strings, with row, column and grand totals and
 * a percentage for each cell. solve runs the steps in order: getParameters reads the table data
 * and the percentage option, sumAllValuesInTable parses the grid into intDataMatrix with an extra
 * totals row and column, and setOutput turns that matrix into row vectors and a text table on
 * toOutput. vtdData and intDataMatrix carry the state between the steps, so setOutput runs only
 * after a successful fill.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.VariableTableData;

import java.util.Vector;

/**
 * This class implements the Contingency Tables with Grouped Values Statistical Technique. 
 * It implements the ITechnique interface to make output ( see solve method )to the GUI
 */
public class TechniqueGroupedTablesTable implements ITechnique {

  /**
   * Codes for the "option selected" input; they choose whether a cell's percentage is taken over
   * the grand total, its row total or its column total.
   */
  final int TOTAL = 0;
  final int ROWS = 1;
  final int COLUMNS = 2;

  private String strNameData1 =
    "";
  private String strNameData2 =
    "";
  private int intOptionSelected = TOTAL;
  private int intDataMatrix[][] = null;
  private VariableTableData vtdData = null;
  private String strTechniqueName = null;
  private String strTechniqueClassName = null;
  private Vector vtrDifferenceRows = null;
  private Vector vtrDifferenceColumns = null;
  /**
   * Grand total returned by sumAllValuesInTable, reported as "Number of Cases".
   */
  private int intSize = 0;
  /**
   * Holds both results and error messages; solve returns this same object, so after a failure it
   * carries only the error.
   */
  TechniqueOutput toOutput = null;

  /**
   * Constructor of the class
   */
  public TechniqueGroupedTablesTable() {
    super();
    toOutput = new TechniqueOutput();
  }


  /**
   * Method to get the Parameters of the options dialog
   */
  private boolean getParameters( TechniqueInput input ) {
    VariableInfo viData1 = null;
    VariableInfo viData2 = null;
    Object objElement = null;
    LanguageSpecificManager lenMan = new LanguageSpecificManager();
    try {
      strTechniqueClassName = input.getTechniqueClassName();
      strTechniqueName = input.getTechniqueName();
      vtdData = ( VariableTableData ) input.getVariables().getValue( "TABLEDATA" );

      // A missing option, or any value that is not an Integer, gives percentages over the grand
      // total.
      if ( input.getOptionValue( "option selected" ) instanceof Integer ) {
        intOptionSelected = ( ( Integer ) input.getOptionValue( "option selected" ) ).intValue();
      } else {
        intOptionSelected = TOTAL;
      }

    } catch ( Exception ex ) {
      // A failure while reading the input, such as TABLEDATA not being a VariableTableData, is
      // reported here and makes solve skip the calculation.
      toOutput.errorOcurred( LanguageSpecificManager.getLiteral( "errorInGetParameters" ) );

      return false;
    }
    return true;
  }

  public int sumAllValuesInTable() {
    int sum = 0;
    // The extra last row gets each column's sum, the extra last column each row's sum, and the
    // bottom-right cell the grand total.
    this.intDataMatrix = new int[ vtdData.tableValues.NUMROWS + 1 ][ vtdData.tableValues.NUMCOLS + 1 ];
    int sumCol = 0;
    int sumRow = 0;
    try{
    for ( int i = 0; i < vtdData.tableValues.NUMCOLS; i++ )
    {
      sumRow = 0;
      for ( int j = 0; j < vtdData.tableValues.NUMROWS; j++ )
      {
        // getElem takes the column index first and the row index second, while the matrix is
        // indexed [row][column]. A non-numeric cell makes Integer.parseInt throw into the catch
        // below.
        this.intDataMatrix[ j ][ i ] = Integer.parseInt(vtdData.tableValues.getElem( i, j ));
        sumRow += this.intDataMatrix[ j ][ i ];
        sum += this.intDataMatrix[ j ][ i ];
      }
      // sumRow is summed down a column, so this stores the column total in the last row.
      this.intDataMatrix[vtdData.tableValues.NUMROWS][i] = sumRow;
    }

    // Row totals need a second pass. Example: cells 1,3 in row 0 and 2,4 in row 1 give row totals
    // 4 and 6, column totals 3 and 7, and a grand total of 10.
    for ( int j = 0; j < vtdData.tableValues.NUMROWS; j++ )
    {
      sumCol = 0;
      for ( int i = 0; i < vtdData.tableValues.NUMCOLS; i++ )
        sumCol += this.intDataMatrix[ j ][ i ];

      this.intDataMatrix[ j ][ vtdData.tableValues.NUMCOLS ] = sumCol;
    }
    this.intDataMatrix[vtdData.tableValues.NUMROWS][vtdData.tableValues.NUMCOLS] = sum;
    }
    catch(Exception ex){
      // A non-numeric cell ends the fill. The trace is printed, the error is reported in the
      // output, the matrix is dropped and zero is returned.
      ex.printStackTrace();
      toOutput.errorOcurred( LanguageSpecificManager.getLiteral( "errorInGetParameters" ) );
      this.intDataMatrix = null;
      sum = 0;
    }
    return sum;
  }

  /**
   * Method to set the Contingency Tables to the technique Output
   */
  private void setOutput() {

    // vtrTotalData is a list of rows, each a Vector of cell strings, for TextTableConversion;
    // vtrDataRow is a scratch row that gets reused.
    Vector vtrDataRow = new Vector();
    Vector vtrTotalData = new Vector();
    int intSizeRows = 0;
    int intSizeColumns = 0;
    int i = 0;
    int j = 0;
    int intValue = 0;
    int intTotalColumn = 0;
    int intTotal = 0;
    int intTotalRow = 0;
    String strValue = "";
    String strTotalResults = null;
    String strNote = "";
    TextTableConversion ttcTotalResults = null;

    LanguageSpecificManager lenMan = new LanguageSpecificManager();

    toOutput.setResultValue( "Number of Cases", new Integer( intSize ) );

    // first row; total results
    vtrDataRow.addElement( strNameData2 + " \n" + strNameData1 + " " );
    for ( i = 0; i < vtdData.tableValues.NUMCOLS; i++ ) {
      vtrDataRow.addElement( "| \n| " );
      vtrDataRow.addElement( getColumnName( i ) + " \n " );
    }
    vtrDataRow.addElement( "| \n| " );
    vtrDataRow.addElement( new String( lenMan.getLiteral( "tabletotalrows" ) ) );
    // A clone is stored because vtrDataRow is cleared and refilled; storing the vector itself
    // would make every entry the same row. The "-" rows act as separator lines.
    vtrTotalData.addElement( vtrDataRow.clone() );
    vtrDataRow.clear();
    vtrDataRow.addElement( new String( "-" ) );
    vtrTotalData.addElement( vtrDataRow.clone() );
    // Both sizes include the totals row and column, so the loops stop one short to visit only data
    // cells.
    intSizeRows = this.intDataMatrix.length;
    intSizeColumns = this.intDataMatrix[ 0 ].length;

    intTotal = this.intDataMatrix[ intSizeRows - 1 ][ intSizeColumns - 1 ];

    for ( i = 0; i < intSizeRows - 1; i++ ) {
      vtrDataRow.clear();
      intTotalRow = this.intDataMatrix[ i ][ intSizeColumns - 1 ];
      vtrDataRow.addElement( getRowName( i ) );

      for ( j = 0; j < intSizeColumns - 1; j++ ) {
        vtrDataRow.addElement( "| \n| " );
        intTotalColumn = this.intDataMatrix[ intSizeRows - 1 ][ j ];
        intValue = this.intDataMatrix[ i ][ j ];

        // Each cell is the count over its percentage. In the example, the cell holding 3 gives 100
        // * 3 / 10 = 30 with TOTAL, 100 * 3 / 4 = 75 with ROWS and 100 * 3 / 7 with COLUMNS,
        // before Misc.toString formats it.
        if ( intOptionSelected == TOTAL ) {
          strValue =
            Integer.toString( intValue ) + "\n" +
            Misc.toString( 100 * ( (double) intValue / intTotal ), 2 ) + " ";
        }
        else if ( intOptionSelected == ROWS ) {
          strValue =
            Integer.toString( intValue ) + "\n" +
            Misc.toString( 100 * ( (double) intValue / intTotalRow ), 2 ) + " ";
        }
        else if ( intOptionSelected == COLUMNS ) {
          strValue =
            Integer.toString( intValue ) + "\n" +
            Misc.toString( 100 * ( (double) intValue / intTotalColumn ), 2 ) + " ";
        }
        vtrDataRow.addElement( new String( strValue ) );
      }
      vtrDataRow.addElement( "| \n| " );

      // Row Totals
      intValue = this.intDataMatrix[ i ][ intSizeColumns - 1 ];
      // The row total's percentage is over the grand total whatever the option; in the example,
      // row 0 gives 100 * 4 / 10 = 40.
      strValue = Integer.toString( intValue ) + "\n" +
       Misc.toString( 100 * ( (double) intValue / intTotal ), 2 ) + " ";
      vtrDataRow.addElement( new String( strValue ) );
      vtrTotalData.addElement( vtrDataRow.clone() );
      vtrDataRow.clear();
      vtrDataRow.addElement( new String( "-" ) );
      vtrTotalData.addElement( vtrDataRow.clone() );
    }
    vtrDataRow.clear();

    //Totals for the row
    vtrDataRow.addElement( new String( lenMan.getLiteral( "tabletotalcolumns" ) ) );
    for ( j = 0; j < intSizeColumns - 1; j++ )
    {
      vtrDataRow.addElement( "| \n| " );

      // Total for a column
      intTotalColumn = this.intDataMatrix[ intSizeRows - 1 ][ j ];
      intValue = this.intDataMatrix[ intSizeRows - 1 ][ j ];
      strValue = Integer.toString( intValue ) + "\n" +
        Misc.toString( 100 * ( (double) intValue / intTotal ), 2 ) + " ";
      vtrDataRow.addElement( new String( strValue ) );

    }
    vtrDataRow.addElement( "| \n| " );

    // Total sum of everything.
    intValue = this.intDataMatrix[ intSizeRows - 1 ][ intSizeColumns - 1 ];
    // The grand total divided by itself, so this cell shows 100.
    strValue = Integer.toString( intValue ) + "\n" +
      Misc.toString( 100 * ( (double) intValue / intTotal ), 2 ) + " ";
    vtrDataRow.addElement( new String( strValue ) );
    vtrTotalData.addElement( vtrDataRow.clone() );
    ttcTotalResults = new TextTableConversion( vtrTotalData );
    strTotalResults = ttcTotalResults.getTable();
    // The table is published twice, as formatted text and as the row vectors.
    toOutput.setResultValue( "totalresults", strTotalResults );
    toOutput.setResultValue( "Vector totalresults", vtrTotalData );

    if ( intOptionSelected == TOTAL ) {
      strNote = lenMan.getLiteral( "notetotal" );
    }
    else if ( intOptionSelected == ROWS ) {
      strNote = lenMan.getLiteral( "noterows" );
    }
    else if ( intOptionSelected == COLUMNS ) {
      strNote = lenMan.getLiteral( "notecolumns" );
    }

    toOutput.setResultValue( "Note", strNote );

  }

  /**
   * This is the method to get the Parameters required in tiIntput, and
   * it calls the methods to calculate the Contingency tables of the data.
   */
  public TechniqueOutput solve( TechniqueInput tiInput ) {
    CommonUtilities cmuUtilities = new CommonUtilities();
    LanguageSpecificManager lenMan = new LanguageSpecificManager();
    // A failed getParameters returns output holding only the error; a failed fill sets
    // intDataMatrix to null, so setOutput is skipped.
    if ( getParameters( tiInput ) ) {
      intSize = sumAllValuesInTable();
      if ( this.intDataMatrix != null ) {
        setOutput();
      }
    }

    return toOutput;
  }

  public String getColumnName( int index ) {
    // A generation setting equal to "_fixed" in any case takes the name from the fixed list by
    // index. Any other setting is used as a prefix with a 1-based number, so prefix "C" and index
    // 0 give "C1".
    if ( vtdData.tableProperties.properties.ColumnNameGeneration.toLowerCase().compareTo( "_fixed" ) == 0 )
      return ( String ) ( vtdData.tableProperties.fixedColumnNames.elementAt( index ) );
    else
      return (
       vtdData.tableProperties.properties.ColumnNameGeneration + ( index + 1 ) );
  }


  public String getRowName( int index ) {
    // Row names follow the same rule, using RowNameGeneration and fixedRowNames.
    if ( vtdData.tableProperties.properties.RowNameGeneration.toLowerCase().compareTo( "_fixed" ) == 0 )
      return ( String ) ( vtdData.tableProperties.fixedRowNames.elementAt( index ) );
    else
      return (
       vtdData.tableProperties.properties.RowNameGeneration + ( index + 1 ) );
  }
}
