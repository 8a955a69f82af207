/*
 * Looks up one technique's description in a shared XML configuration file and exposes it through
 * getters. init parses the file into the static doc. init must run before any TechniqueInfo is
 * built, because the constructor searches doc and, when doc is null, leaves every field at its
 * default. retrieveTechniqueInfo takes the first top-level element whose name attribute matches
 * and copies that element's attributes. It then walks the element's input and tabs children into
 * three vectors of nested info objects. The nested classes are inner classes, so their instances
 * belong to a TechniqueInfo.
 */
package com.drarevio.stat;

import com.drarevio.Debug;
import com.drarevio.ui.RunApp;

import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class is used to get the information about a specific technique
 */
public class TechniqueInfo {

  /**
   * Evaluated when the class is initialised, so RunApp.strAppPath must already be set when
   * TechniqueInfo is first used.
   */
  final private static String TECHNIQUES_XML_FILE = RunApp.strAppPath + "/config/" + "techniques.xml"; // techniques.xml
  /**
   * Static, so one parsed document serves every instance.
   */
  private static Document doc = null;

  /**
   * These initial values are what the getters return when no technique matches.
   */
  private String strTechniqueType = "text-output";
  private String strTechniqueName = "";
  private String strTechniqueClassName = "";
  private String strOptionsDialogClassName = "";
  private boolean boolHasHelp = false;
  private boolean boolHasOptions = false;
  private Vector vtrInputVariables = new Vector();
  private Vector vtrInputOptions = new Vector();
  private Vector vtrOutput = new Vector();


  /**
   * Holds one child element of a variables element; strVariableKind is that element's tag name.
   */
  public class TechniqueInputVariableInfo {
    public String strVariableKind = "";
    public String strVariableType = "";
    public String strVariableName = "";
    public String strLabelText = "";
    public String strPosition = "";
    public String strDefaultValue = "";
    /** The element itself, for inputs with nested settings (variabletable). */
    public Node ndVariable = null;
  }

  public class TechniqueInputOptionInfo {
    public String strOptionName = "";
    public String strOptionType = "";
    public Object objDefaultValue = "";
  }

  /**
   * Inside this class, this name means this nested class, not com.drarevio.stat.TechniqueOutput.
   */
  public class TechniqueOutput {
    public String strOutputKind = "";
    public String strOutputName = "";
    public String strOutputType = "";
  }

  /**
   * The lookup happens here, so init must already have been called.
   */
  public TechniqueInfo( String strTechniqueName ) {
    retrieveTechniqueInfo( strTechniqueName );
  }

  /**
   * Public method to initialize the class, this step is necesary to
   * parse the xml data
   */
  public static void init() {
    // Parsing runs only while doc is null; a failed parse leaves it null, so a later init call
    // tries again.
    if ( doc == null )
      doc = readXMLFile( TECHNIQUES_XML_FILE );
  }

  /**
   * Get the Technique Info from a specific Node
   */
  public void retrieveTechniqueInfo( String istrTechniqueName ) {
    // Without a parsed document nothing is read, and all fields keep their initial values.
    if ( doc != null )
    {

      Element eroot = doc.getDocumentElement();
      NodeList nl1 = eroot.getChildNodes();
      boolean techniquefound = false;

      for ( int i = 0; i < nl1.getLength(); i++ )
      {
        String strnodeName = nl1.item( i ).getNodeName();

        NamedNodeMap nnmNodeAttributes = nl1.item( i ).getAttributes();
        // Under DOM, text and other non-element nodes have null attributes, so they are passed
        // over here.
        if ( nnmNodeAttributes != null )
        {
          // Matching is exact and case-sensitive, and the name attribute is read from each element
          // child of the root.
          if ( istrTechniqueName.compareTo( nnmNodeAttributes.getNamedItem( "name" ).getNodeValue() ) == 0 )
          {
            // the node has been found.

            techniquefound = true;
            // read the attributes
            this.strTechniqueName = nnmNodeAttributes.getNamedItem( "name" ).getNodeValue();
            this.strTechniqueType = nnmNodeAttributes.getNamedItem( "type" ).getNodeValue();
            this.strTechniqueClassName = nnmNodeAttributes.getNamedItem( "classname" ).getNodeValue();
            this.strOptionsDialogClassName = nnmNodeAttributes.getNamedItem( "optionsdialog" ).getNodeValue();
            // Only the exact value "yes" counts as true, so "Yes" or "true" gives false.
            this.boolHasHelp = nnmNodeAttributes.getNamedItem( "hashelp" ).getNodeValue().compareTo( "yes" ) == 0;
            this.boolHasOptions = nnmNodeAttributes.getNamedItem( "hasoptions" ).getNodeValue().compareTo( "yes" ) == 0;

            // look for the childnodes of the techniques
            NodeList nl2 = nl1.item( i ).getChildNodes();
            for ( int j = 0; j < nl2.getLength(); j++ ) {
              String strSubnodeName = nl2.item( j ).getNodeName();

              // The input and tabs tags are matched without regard to case, while variables and
              // options below must match exactly.
              if ( strSubnodeName.toLowerCase().compareTo( "input" ) == 0 ) {
                NodeList nl3 = nl2.item( j ).getChildNodes();

                for ( int k = 0; k < nl3.getLength(); k++ )
                {
                  String strNodeName3 = nl3.item( k ).getNodeName();

                  if ( strNodeName3.compareTo( "variables" ) == 0 ) {
                    NodeList nl4 = nl3.item( k ).getChildNodes();

                    // Each element child becomes one entry, even one with no attributes; such an
                    // entry has only its kind set.
                    for ( int m = 0; m < nl4.getLength(); m++ ) {
                      TechniqueInputVariableInfo tiviVarInfo =
                        new TechniqueInputVariableInfo();

                      NamedNodeMap nnmNodeAttributes4 = nl4.item( m ).getAttributes();

                      if ( nnmNodeAttributes4 != null )
                      {
                        tiviVarInfo.strVariableKind = nl4.item( m ).getNodeName();
                        if ( nnmNodeAttributes4.getLength() > 0 )
                        {
                          tiviVarInfo.strVariableType = ( nnmNodeAttributes4.getNamedItem( "type" ) == null ? "" : nnmNodeAttributes4.getNamedItem( "type" ).getNodeValue() );
                          tiviVarInfo.strVariableName = ( nnmNodeAttributes4.getNamedItem( "name" ) == null ? "" : nnmNodeAttributes4.getNamedItem( "name" ).getNodeValue() );
                          // A missing labeltext falls back to the variable name and a missing
                          // position to "left"; the other attributes fall back to "".
                          tiviVarInfo.strLabelText = ( nnmNodeAttributes4.getNamedItem( "labeltext" ) == null ? tiviVarInfo.strVariableName : nnmNodeAttributes4.getNamedItem( "labeltext" ).getNodeValue() );
                          tiviVarInfo.strPosition = ( nnmNodeAttributes4.getNamedItem( "position" ) == null ? "left" : nnmNodeAttributes4.getNamedItem( "position" ).getNodeValue() );
                          tiviVarInfo.strDefaultValue = ( nnmNodeAttributes4.getNamedItem( "defaultvalue" ) == null ? "" : nnmNodeAttributes4.getNamedItem( "defaultvalue" ).getNodeValue() );
                          // ndVariable is set only for elements that have attributes and otherwise
                          // stays null.
                          tiviVarInfo.ndVariable = nl4.item( m );
                        }

                        // Entries are appended, so a second call to retrieveTechniqueInfo on the
                        // same object adds to the earlier entries.
                        vtrInputVariables.addElement( tiviVarInfo );
                      }
                    }
                  }
                  else if ( strNodeName3.compareTo( "options" ) == 0 )
                  {
                    NodeList nl4 = nl3.item( k ).getChildNodes();

                    for ( int m = 0; m < nl4.getLength(); m++ ) {
                      TechniqueInputOptionInfo tioiOptionInfo =
                        new TechniqueInputOptionInfo();
                      NamedNodeMap nnmNodeAttributes4 = nl4.item( m ).getAttributes();
                      if ( nnmNodeAttributes4 != null )
                      {
                        if ( nnmNodeAttributes4.getLength() > 0 )
                        {
                          tioiOptionInfo.strOptionType = ( nnmNodeAttributes4.getNamedItem( "type" ) == null ? "" : nnmNodeAttributes4.getNamedItem( "type" ).getNodeValue() );
                          tioiOptionInfo.strOptionName = ( nnmNodeAttributes4.getNamedItem( "name" ) == null ? "" : nnmNodeAttributes4.getNamedItem( "name" ).getNodeValue() );
                          // The default comes from the attribute named "defaulvalue"; an element
                          // that has only a defaultvalue attribute gets "" here.
                          String strDefaultValue = ( nnmNodeAttributes4.getNamedItem( "defaulvalue" ) == null ? "" : nnmNodeAttributes4.getNamedItem( "defaulvalue" ).getNodeValue() );

                          // The default string is converted by the type attribute, compared
                          // without regard to case; any other type keeps the field's initial "".
                          // new Boolean gives true only for "true" in any case, so "yes" gives
                          // false.
                          if ( tioiOptionInfo.strOptionType.toLowerCase().compareTo( "string" ) == 0 )
                            tioiOptionInfo.objDefaultValue = strDefaultValue;
                          else if ( tioiOptionInfo.strOptionType.toLowerCase().compareTo( "double" ) == 0 )
                            tioiOptionInfo.objDefaultValue = new Double( strDefaultValue );
                          else if ( tioiOptionInfo.strOptionType.toLowerCase().compareTo( "integer" ) == 0 )
                            tioiOptionInfo.objDefaultValue = new Integer( strDefaultValue );
                          else if ( tioiOptionInfo.strOptionType.toLowerCase().compareTo( "boolean" ) == 0 )
                            tioiOptionInfo.objDefaultValue = new Boolean( strDefaultValue );
                        }
                        // Options with no attributes are still added, with an empty name and type.
                        vtrInputOptions.addElement( tioiOptionInfo );
                      }
                    }

                  }
                }
              }
              else if ( strSubnodeName.toLowerCase().compareTo( "tabs" ) == 0 )
              {

                NodeList nl3 = nl2.item( j ).getChildNodes();

                for ( int k = 0; k < nl3.getLength(); k++ ) {
                  String strNodeName3 = nl3.item( k ).getNodeName();

                  // An entry is made and added for every child, whitespace text included, because
                  // the add below sits outside the "#text" test.
                  TechniqueOutput toOut = new TechniqueOutput();

                  if ( strNodeName3.compareTo( "#text" ) == 0 )
                  {
                    // whitespace text node; nothing to read
                  }
                  else
                  {
                    toOut.strOutputKind = strNodeName3;

                    NamedNodeMap nnmNodeAttributes3 = nl3.item( k ).getAttributes();

                    // A missing name or type falls back to "".
                    if ( nnmNodeAttributes3.getLength() > 0 ) {
                      toOut.strOutputName = ( nnmNodeAttributes3.getNamedItem( "name" ) != null ? nnmNodeAttributes3.getNamedItem( "name" ).getNodeValue() : "" );
                      toOut.strOutputType = ( nnmNodeAttributes3.getNamedItem( "type" ) != null ? nnmNodeAttributes3.getNamedItem( "type" ).getNodeValue() : "" );
                    }

                  }
                  vtrOutput.addElement( toOut );
                }
              }
            }

            // The search stops at the first match, so a later element with the same name is never
            // read.
            return;
          }
        }
      }

    }
    return;
  }


  /**
   * Method read the xml file with the Stats techniques
   */
  private static Document readXMLFile( String fileName )
  {
    Document doc = null;

    // Get an instance of the parser factory
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

    // Turn off validation
    factory.setValidating( false );

    // Turn on namespace awareness
    factory.setNamespaceAware( true );

    // Keep external entities out of the parsed document
    try {
      // These two features stop the parser from loading external entities; if the parser rejects
      // them, the exception is only logged and parsing goes on.
      factory.setFeature( "http://xml.org/sax/features/external-general-entities", false );
      factory.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
    }
    catch ( ParserConfigurationException pce ) {
      Debug.stringOutput( pce.getMessage() );
    }

    // Any parse or I/O failure is only logged, and the method then returns null.
    try {
      Debug.stringOutput( "Reading " + fileName + "..." );

      // Get an instance of the parser
      DocumentBuilder parser = factory.newDocumentBuilder();
      // Parse the specified XML file

      doc = parser.parse( fileName );
    }

    catch ( Exception ex ) {
      Debug.stringOutput( ex.getMessage() );
    }

    return doc;
  }


  /**
   * Method to return the TechniqueType
   */
  public String getTechniqueType( ) { return strTechniqueType; }

  /**
   * Method to return the Technique Name
   */
  public String getTechniqueName( ) { return strTechniqueName; }

  /**
   * Method to return the TechniqueClassName
   */
  public String getTechniqueClassName( ) { return strTechniqueClassName; }

  /**
   * Method to return the technique dialog class name
   */
  public String getTechniqueDialogClassName( ) {return strOptionsDialogClassName; }

  /**
   * Method to know if the technique has help
   */
  public boolean getTechniqueHasHelp( ) { return boolHasHelp; }

  /**
   * Method to know if the techniqu has option windows
   */
  public boolean getTechniqueHasOptions( ) { return boolHasOptions; }

  /**
   * Input variables of a frame entry, as TechniqueInputVariableInfo
   */
  public Vector getInputVariables( ) { return vtrInputVariables; }

  /**
   * Options of a tab technique entry, as TechniqueInputOptionInfo
   */
  public Vector getInputOptions( ) { return vtrInputOptions; }

  /**
   * Tabs of a frame entry, as TechniqueOutput; whitespace between tabs gives entries with an empty kind
   */
  public Vector getOutputs( ) { return vtrOutput; }

  /**
   * Main method with an example of get the information of certain techniqyes
   */
  public static void main( String[] args )
  {
    // init has to come first, since the constructor reads the parsed document.
    TechniqueInfo.init();
    TechniqueInfo ti = new TechniqueInfo( "StatsOneVarQuantitative" );
    Debug.stringOutput( ( ti.getTechniqueClassName() ) + "\n" +
     ti.getTechniqueClassName() + "\n" + ti.getTechniqueDialogClassName() );
  }
}
