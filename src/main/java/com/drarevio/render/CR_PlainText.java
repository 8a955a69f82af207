/*
 * Renders a technique's results as plain text. It fills that technique's template from
 * config/output-templates.xml with values taken from a TechniqueOutput. renderContent calls
 * generateOutput, which checks the TechniqueOutput and then runs a fresh handler over the file
 * with a SAXParser that is created once and shared. Inside the technique-output element whose name
 * matches, the SAX callbacks copy the template text, replace each value element with the named
 * result and draw horizontal lines. The gathered text is trimmed at the end of the document and
 * returned with the current date in front of it.
 */
package com.drarevio.render;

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
 * <p>Title: CR_PlainText</p>
 * <p>Description: Plain Text Content Renderer.
 * <br>Plain text rendering mainly takes advantage of functionalities included in the java.lang.String and java.lang.StringBuffer
 * java classes.
 * <br>Plain Text gets data to be inserted on each Template through the TechniqueOutput object that is passed as an
 * argument to class methods.
 * <br>This way, each data element to be shown is associated to its Template in a special way (most of the times through
 * the same ID that is used on the Data Decomposition Tree when selecting partial or complete selection of Technique input elements).
 * </p>
 *
 */
public class CR_PlainText implements IContentRenderer{
    
    //**************************************************************************
    //atributes.
    //**************************************************************************
    
    private TechniqueOutput toTechniqueOutput = null;
    private String strFileName = "";
    
    /**
     * Created by the first generateOutput call and reused by every later parse in this class. This
     * class has its own parser, separate from HR_PlainText's.
     */
    private static SAXParser parser = null;
    
    //**************************************************************************
    //methods.
    //**************************************************************************

    public CR_PlainText()
    {
    }
    
    /**
     * Plain Text rendering of the technique's template located on the <strong>config/output-templates.xml</strong> file.
     * Rendered output is returned as a String, preceded by the current date.
     */
    public String renderContent(String i_strTechniqueName, TechniqueOutput toTechOut)
    {
        //SAX XML parsing.
        OutputTemplateSaxParser otspParser=new OutputTemplateSaxParser(i_strTechniqueName);
        // The date and a newline come before whatever generateOutput returns, so error strings get
        // the date in front of them as well.
        return (Misc.getDate()+"\n"+otspParser.generateOutput(i_strTechniqueName,toTechOut));
    }
    
    //SAX
    
    static class OutputTemplateSaxParser extends DefaultHandler{
        
        //atributes.
        private int intNumberTemplates;
        /**
         * Text gathered during one parse. It only grows while the matching technique-output
         * element is open.
         */
        private String strOutput;
        private String strTechniqueName;
        /**
         * True from the start tag of the technique-output whose name attribute equals
         * strTechniqueName until the next technique-output end tag.
         */
        private boolean boolInsideTechnique;
        private TechniqueOutput toOutput;

        
        //construction methods.
        
        public OutputTemplateSaxParser()
        {
            intNumberTemplates = 0;
            strOutput = "";
            strTechniqueName = "";
            boolInsideTechnique = false;
            toOutput = null;
        }
        
        /**
         * Keeps only the technique name. renderContent uses this instance just to call
         * generateOutput, which parses with a separate handler.
         */
        public OutputTemplateSaxParser(String i_strTechniqueName)
        {
            intNumberTemplates = 0;
            strOutput = "";
            strTechniqueName = "";
            boolInsideTechnique = false;
            toOutput = null;
            
            strTechniqueName = i_strTechniqueName;
        }
        
        public OutputTemplateSaxParser(String i_strTechniqueName, TechniqueOutput toTechniqueOut)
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
            // The template file is read from the config folder under RunApp.strAppPath on every
            // call.
            String uri=RunApp.strAppPath+"/config/"+"output-templates.xml";
            DefaultHandler dh=null;
            
            strTechniqueName  = istrTechniqueName;
            toOutput = toTechniqueOut;
            
            // If the output is null or anyErrors reports errors, this returns an "ERROR" string
            // without opening the template file. In the error case the text comes from
            // getErrorDescription.
            if (toTechniqueOut != null)
            {
                if (toTechniqueOut.anyErrors() == false)
                {
                    // A new handler receives the SAX callbacks, so its output text and inside flag
                    // start empty for this parse.
                    dh= new OutputTemplateSaxParser(strTechniqueName,toTechniqueOut);
                    try
                    {
                        //the parser is created once and reused.
                        if (parser==null)
                        {
                            SAXParserFactory factory = SAXParserFactory.newInstance();
                            // Namespace awareness makes SAX fill in localName, which every
                            // callback below matches on. Validation is also switched on for the
                            // template file.
                            factory.setNamespaceAware( true );
                            factory.setValidating( true );
                            parser = factory.newSAXParser();
                        }
                        parser.parse(uri, dh);
                        
                    }
                    catch (IOException ioe)
                    {
                        // Each failure prints its stack trace and returns a localized error
                        // message instead of partial text.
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
                    return((OutputTemplateSaxParser)dh).getOutputString();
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
            // SAX may deliver one run of text in several calls. Appending each piece keeps the
            // template text whole, including the whitespace and line breaks between tags.
            String strPlainText = new String(ch, start, length);
            if (boolInsideTechnique == true)
            {
                strOutput += strPlainText;
                
            }
        }
        
        public void endDocument () throws SAXException
        {
            // Trimming removes only the leading and trailing whitespace of the whole result, not
            // the spacing inside the template.
            strOutput = strOutput.trim();
        }
        
        public void endElement(String uri, String localName, String qName) throws SAXException
        {
            if (localName.trim().compareTo("technique-output") == 0)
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
            if (localName.trim().toLowerCase().compareTo("technique-output") == 0)
            {
                // An exact, case-sensitive match on the name attribute decides which technique's
                // template gets copied.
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
                    // The default is 4 digits. A numeric attribute is made positive and truncated,
                    // so "-2.7" gives 2.
                    int intDecimalDigits = 4;
                    if ((strDecimalDigits!=null)&&(Misc.isNumber(strDecimalDigits)))
                    {
                        intDecimalDigits = (int)(Math.abs(new Double(strDecimalDigits).doubleValue()));
                    }
                    
                    // The name attribute is the key into the technique's results. A null result
                    // adds nothing to the output.
                    Object objResultValue = toOutput.getResultValue(strValueName);
                    String strResultValue = "";
                    if (objResultValue != null)
                    {
                        // Double values are formatted to the chosen number of digits through
                        // Misc.toString. Integer and other types use their plain string form.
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
                    // Appends 80 '=' characters with no line break of its own; the surrounding
                    // template text supplies the breaks.
                    int intLineLength = 80;
                    for (int i = 0;i<intLineLength;i++)
                    {
                        strOutput += "=";
                    }
                }
            }
        }
    }//end OutputTemplateSaxParser.
    
}//end CR_PlainText.
