/*
 * Renders a technique's help text as plain text. It fills that technique's help-template element
 * from config/help-templates.xml with values taken from a TechniqueOutput. renderContent logs the
 * technique name and calls generateOutput. That method checks the TechniqueOutput, then parses the
 * file with a fresh handler through a SAXParser that is built once and shared. While the matching
 * help-template is open, the SAX callbacks copy its text, insert result values and draw lines. The
 * result is trimmed and returned without any date prefix.
 */
package com.drarevio.render;

import com.drarevio.Debug;
import com.drarevio.Misc;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.RunApp;

import java.io.IOException;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * <p>Title: HR_PlainText</p>
 * <p>Description: Plain Text Help Renderer.
 * <br>Plain text rendering mainly takes advantage of functionalities included in the java.lang.String and java.lang.StringBuffer
 * java classes.
 * <br>Plain Text gets data to be inserted on each Template through the TechniqueOutput object that is passed as an
 * argument to class methods.
 * <br>This way, each data element to be shown is associated to its Template in a special way (most of the times through
 * the same ID that is used on the Data Decomposition Tree when selecting partial or complete selection of Technique input elements).
 * </p>
 *
 */
public class HR_PlainText implements IHelpRenderer{
    
    //atributes.
    private TechniqueOutput toTechniqueOutput = null;
    private String strFileName = "";
    
    /**
     * Built by the first generateOutput call and reused afterwards. This class has its own static
     * parser, separate from CR_PlainText's.
     */
    private static SAXParser parser = null;
    
    
    //methods.
    
    /**
     * Plain Text rendering of the technique's help template located on the <strong>config/help-templates.xml</strong> file.
     * Rendered output is returned as a String.
     */
    public String renderContent(String strTechniqueName, TechniqueOutput toTechOut)
    {
        Debug.stringOutput("HELP : "+strTechniqueName);

        //SAX XML parsing.
        HelpTemplateSaxParser htspParser=new HelpTemplateSaxParser(strTechniqueName);
        // The help text goes back as is; unlike content rendering, no date is added in front of
        // it.
        return (htspParser.generateOutput(strTechniqueName,toTechOut));
    }
    
    //SAX
    
    static class HelpTemplateSaxParser extends DefaultHandler{
        
        //atributes.
        private int intNumberTemplates;
        /**
         * Help text gathered during one parse. It grows only between the matching help-template
         * start tag and the next help-template end tag.
         */
        private String strOutput;
        private String strTechniqueName;
        private boolean boolInsideTechnique;
        private TechniqueOutput toOutput;

        
        //construction methods.
        
        public HelpTemplateSaxParser()
        {
            intNumberTemplates = 0;
            strOutput = "";
            strTechniqueName = "";
            boolInsideTechnique = false;
            toOutput = null;
        }
        
        /**
         * Stores just the technique name. This instance only drives generateOutput, and a
         * different handler collects the text.
         */
        public HelpTemplateSaxParser(String i_strTechniqueName)
        {
            intNumberTemplates = 0;
            strOutput = "";
            strTechniqueName = "";
            boolInsideTechnique = false;
            toOutput = null;
            
            strTechniqueName = i_strTechniqueName;
        }
        
        public HelpTemplateSaxParser(String i_strTechniqueName, TechniqueOutput toTechniqueOut)
        {
            intNumberTemplates = 0;
            strOutput = "";
            strTechniqueName = "";
            boolInsideTechnique = false;
            toOutput = null;
            
            strTechniqueName = i_strTechniqueName;
            toOutput = toTechniqueOut;
        }
        
        public String generateOutput(String istrTechniqueName, TechniqueOutput toTechniqueOut)
        {
            // The path is rebuilt from RunApp.strAppPath on each call, so the help file is read
            // again every time.
            String uri=RunApp.strAppPath+"/config/"+"help-templates.xml";
            DefaultHandler dh=null;
            
            strTechniqueName  = istrTechniqueName;
            toOutput = toTechniqueOut;
            
            // Help rendering still needs a TechniqueOutput without errors. A null one, or one with
            // errors, returns an "ERROR" string before any parsing.
            if (toTechniqueOut != null)
            {
                if (toTechniqueOut.anyErrors() == false)
                {
                    // Using a new handler means each parse starts with empty text and a cleared
                    // inside flag.
                    dh= new HelpTemplateSaxParser(strTechniqueName,toTechniqueOut);
                    try
                    {
                        //the parser is created once and reused.
                        if (parser==null)
                        {
                            SAXParserFactory factory = SAXParserFactory.newInstance();
                            // SAX fills in localName only when namespace-aware, and the tag checks
                            // below compare localName. Validation is requested as well.
                            factory.setNamespaceAware( true );
                            factory.setValidating( true );
                            parser = factory.newSAXParser();
                        }
                        parser.parse(uri, dh);
                        
                    }
                    catch (IOException ioe)
                    {
                        // Any exception during setup or parsing prints its stack trace and returns
                        // the localized render-error message instead of partial help text.
                        ioe.printStackTrace();
                        return "ERROR : \n\t"+LanguageSpecificManager.getLiteral("errorRenderNotPossible");
                    }
                    catch (SAXException se)
                    {
                        se.printStackTrace();
                        return "ERROR : \n\t"+LanguageSpecificManager.getLiteral("errorRenderNotPossible");
                    }
                    catch (Exception pce)
                    {
                        pce.printStackTrace();
                        return "ERROR : \n\t"+LanguageSpecificManager.getLiteral("errorRenderNotPossible");
                    }
                
                    // A parse failure returns an error description instead of the gathered text,
                    // so only a completed parse reaches here.
                    return((HelpTemplateSaxParser)dh).getOutputString();
                } 
                else
                {
                    return "ERROR : \n\t"+toTechniqueOut.getErrorDescription();
                }
            }
            else
            {
                return "ERROR : \n\t"+LanguageSpecificManager.getLiteral("errorRenderNotPossible");
            }
            
        }
        
        public String getOutputString()
        {
            return strOutput;
        }
        
        //Callback methods para o SAX.
        
        public void characters(char[] ch, int start, int length) throws SAXException
        {
            // Text can arrive in several pieces for one run. Concatenating them keeps the
            // template's wording and line breaks intact.
            String strPlainText = new String(ch, start, length);
            if (boolInsideTechnique == true)
            {
                strOutput += strPlainText;
                
            }
        }
        
        public void endDocument () throws SAXException
        {
            // Only whitespace at the very start and end of the help text is removed.
            strOutput = strOutput.trim();
        }
        
        public void endElement(String uri, String localName, String qName) throws SAXException
        {
            if (localName.trim().compareTo("help-template") == 0)
            {
                boolInsideTechnique = false;
            }
        }
        
        public void startDocument () throws SAXException
        {
            intNumberTemplates = 0;
        }
        
        public void startElement(String uri, String localName,
        String qName, Attributes attributes) throws SAXException
        {
            if (localName.trim().toLowerCase().compareTo("help-template") == 0)
            {
                // The name attribute must equal the technique name exactly, case included, for its
                // template to be copied.
                if (attributes.getValue("name").compareTo(strTechniqueName) == 0)
                {
                    boolInsideTechnique = true;
                }
            }
            if (localName.trim().toLowerCase().compareTo("value") == 0)
            {
                if (boolInsideTechnique)
                {
                    String strValueName = attributes.getValue("name");
                    
                    String strDecimalDigits = attributes.getValue("decimaldigits");
                    // Four decimal digits unless the attribute is numeric, in which case its
                    // absolute value is truncated; for example, "3.9" gives 3.
                    int intDecimalDigits = 4;
                    if ((strDecimalDigits!=null)&&(Misc.isNumber(strDecimalDigits)))
                    {
                        intDecimalDigits = (int)(Math.abs(new Double(strDecimalDigits).doubleValue()));
                    }
                    
                    // The value element's name picks a result from the TechniqueOutput. If no
                    // result is found, nothing is appended.
                    Object objResultValue = toOutput.getResultValue(strValueName);
                    String strResultValue = "";
                    if (objResultValue != null)
                    {
                        // Strings are inserted unchanged, Doubles are rounded to the chosen number
                        // of digits by Misc.toString, and Integers and other objects are converted
                        // with plain string concatenation.
                        if (objResultValue instanceof String)
                        {
                            strResultValue = (String)objResultValue;
                        }
                        else if (objResultValue instanceof Double)
                        {
                            strResultValue = Misc.toString(((Double)objResultValue).doubleValue(),intDecimalDigits);
                        }
                        else if (objResultValue instanceof Integer)
                        {
                            strResultValue = ""+((Integer)objResultValue).intValue();
                        } else
                        {
                            strResultValue = ""+objResultValue;
                        }
                    }
                    strOutput += strResultValue;
                }
            }
            if (localName.trim().toLowerCase().compareTo("horizontal-line") == 0)
            {
                if (boolInsideTechnique)
                {
                    // The line is a fixed 80 '=' characters, appended where the element appears,
                    // with no line break of its own.
                    int intLineLength = 80;
                    for (int i = 0;i<intLineLength;i++)
                    {
                        strOutput += "=";
                    }
                }
            }
        }
    }//end HelpTemplateSaxParser.
    
}//end HR_PlainText.
