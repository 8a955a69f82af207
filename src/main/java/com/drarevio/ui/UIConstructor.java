/*
 * Builds a Swing menu bar and tool bar for a frame from XML files named in an options table, and
 * wires each entry to ActionManager.execute by an action string. Both builders read the option
 * "Configuration Source", which must be "XML" for anything to be built, and the option "XML File",
 * which is the path handed to the DOM parser. Each builder stores its frame in the shared static
 * mainFrame. Every generated listener switches that frame's cursor to a wait cursor around its
 * action, so listeners use the frame passed to the latest call of either method. Menu items can
 * also be registered by name with MenuManager.
 */
package com.drarevio.ui;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class UIConstructor
{	
	/**
	 * Holds the last frame given to construirMenu or construirBarraHerramientas; listeners read it
	 * when clicked, not when created.
	 */
	public static JFrame mainFrame=null;
	
	public static Hashtable hashMenus=new Hashtable();
	public static Hashtable hashBarraHerramientas=new Hashtable();
	
	/**
	 * Attribute names looked up on each XML element. strSeparator is the value of text (for menus)
	 * or name (for the tool bar) that produces a separator instead of an entry.
	 */
	private static String strName="name";
	private static String strText="text";
	private static String strTeclas="keys";
	private static String strAccion="action";
	private static String strImagen="image";
	private static String strMnemonic="mnemonic";
	private static String strSeparator="-- SEPARATOR --";

	public static void construirMenu(JFrame ventana,Hashtable opciones)
	{
		mainFrame=ventana;
		JMenuBar jMenuBarPrincipal=new JMenuBar();
		
		String ficheroXML;
		// Any other value, or a missing key, skips the XML branch, and the frame gets an empty
		// menu bar at the end.
		String origenConfiguracion=(String)opciones.get("Configuration Source");
		if("XML".equals(origenConfiguracion))
		{
			ficheroXML=(String)opciones.get("XML File");
			// PASO 1: Crear Factoria (NO-Validacion)
			DocumentBuilderFactory factory=DocumentBuilderFactory.newInstance();
			factory.setValidating(false);
			factory.setNamespaceAware(true);
			// No resolver entidades externas; si el parser no lo soporta se sigue igual
			try
			{
				factory.setFeature("http://xml.org/sax/features/external-general-entities",false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities",false);
			}
			catch(ParserConfigurationException ex){}
	
			DocumentBuilder parser;
			Document doc=null;
			try
			{
				// PASO 2: hace el parseado del XML
				parser=factory.newDocumentBuilder();
				doc=parser.parse(ficheroXML);
			}
			catch(Exception ex)
			{
				// A parse failure is reported and leaves doc null, which also yields an empty menu
				// bar.
				ErrorManager.error("ConstructorUI",ex);
			}
			
			if(doc!=null)
			{
				String strMenuPath="///";
			
				// PASO 3: Obtenemos los valores

				Element eroot=doc.getDocumentElement();
				NodeList nl1=eroot.getChildNodes();
				// Arrays are sized by the full child count, which includes whitespace text nodes.
				// Menu slots for such nodes stay null, since only nodes with attributes, that is
				// elements, get a JMenu.
				JMenu[] jMenus=new JMenu[nl1.getLength()];
				JMenuItem[][] jMenuItems=new JMenuItem[nl1.getLength()][];
				JMenu[][] jSubMenus=new JMenu[nl1.getLength()][];
				JMenuItem[][][] jSubMenuItems=new JMenuItem[nl1.getLength()][][];
				
				for(int i=0;i<nl1.getLength();i++)
				{
					NamedNodeMap atributos=nl1.item(i).getAttributes();
					if(atributos!=null)
					{						
						// Each top-level element needs a text attribute; otherwise getNamedItem
						// returns null and the call throws. The text also starts the path, for
						// example "///File".
						String strMenuText=atributos.getNamedItem(strText).getNodeValue();
						
						jMenus[i]=new JMenu();
						jMenus[i].setText(strMenuText);
						strMenuPath="///"+strMenuText;
							
						// Only the first character of mnemonic is used, so "Fx" gives F.
						Node ndMnem=atributos.getNamedItem(strMnemonic);
						if(ndMnem!=null)
							jMenus[i].setMnemonic(ndMnem.getNodeValue().charAt(0));
						
						jMenuBarPrincipal.add(jMenus[i]);						
					}
					
					// A text node has no children, so this inner loop does nothing for it.
					NodeList nl2=nl1.item(i).getChildNodes();
					jMenuItems[i]=new JMenuItem[nl2.getLength()];
					jSubMenus[i]=new JMenu[nl2.getLength()];
					jSubMenuItems[i]=new JMenuItem[nl2.getLength()][];
					
					for(int j=0;j<nl2.getLength();j++)
					{
						String nombresubsubnodo=nl2.item(j).getNodeName();
						NamedNodeMap atributos2=nl2.item(j).getAttributes();
						if(atributos2!=null)
						{
							jMenuItems[i][j]=new JMenuItem();
							// Both an item and a submenu are created for every child element, but
							// only the one matching its tag, menuitem or menu, is added. Elements
							// with other tags add nothing.
							jSubMenus[i][j]=new JMenu();
							if(nombresubsubnodo.compareTo("menuitem")==0)
							{
								String strMenuText=atributos2.getNamedItem(strText).getNodeValue();
								// Full path passed to the action; for example, menu File and item
								// Open give "///File::Open".
								final String strMenuPath2=(strMenuPath+"::"+strMenuText);

								// The name and accelerator are set before the separator test. A
								// separator entry that carries a name is therefore still
								// registered with MenuManager, although its item is never shown.
								if(atributos2.getNamedItem(strName)!=null)
								{
									String strMenuItemName=atributos2.getNamedItem(strName).getNodeValue();
									MenuManager.addMenuItem(strMenuItemName,jMenuItems[i][j]);
								}
								
								Node ndKeys=atributos2.getNamedItem(strTeclas);
								if(ndKeys!=null)
								{
									String strMenuKeys=ndKeys.getNodeValue();
									// Blank keys are ignored. Otherwise the trimmed text, such as
									// "control O", goes to KeyStroke.getKeyStroke, which returns
									// null for text it cannot parse.
									if(strMenuKeys.trim().length()>0)
										jMenuItems[i][j].setAccelerator(KeyStroke.getKeyStroke(strMenuKeys.trim()));
								}
								
								jMenuItems[i][j].setText(atributos2.getNamedItem(strText).getNodeValue());
								if(atributos2.getNamedItem(strText).getNodeValue().compareTo(strSeparator)==0)
									jMenus[i].addSeparator();
								else
								{	
									// Non-separator items must carry an action attribute. An empty
									// one leaves the item shown but inert.
									final String accion=atributos2.getNamedItem(strAccion).getNodeValue();
									
									if(accion.compareTo("")!=0)
									{
										jMenuItems[i][j].addActionListener(new ActionListener()
											{
												public void actionPerformed(ActionEvent e)
												{
													mainFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
													try
													{
														// The executed string is the action followed by the
														// path; action "open" under File::Open gives
														// "open///File::Open". An Exception from the action
														// is swallowed so it cannot leave the wait cursor
														// set.
														ActionManager.execute(accion+strMenuPath2,null);
													}catch(Exception ex){}
													mainFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
												}
											}
										);
									}
									jMenus[i].add(jMenuItems[i][j]);
								}
							}
							else
								if(nombresubsubnodo.compareTo("menu")==0)
								{
									// A menu element becomes a submenu of the current menu. Its
									// children are read one level deep only, so a nested menu
									// element becomes a plain item.
									NodeList nl3=nl2.item(j).getChildNodes();
									jSubMenuItems[i][j]=new JMenuItem[nl3.getLength()];
									for(int k=0;k<nl3.getLength();k++)
									{
										NamedNodeMap atributos3=nl3.item(k).getAttributes();
										if(atributos3!=null)
										{
											jSubMenuItems[i][j][k]=new JMenuItem();
											if(atributos3.getNamedItem(strText).getNodeValue().compareTo(strSeparator)==0)
												jSubMenus[i][j].addSeparator();
											else
											{
												jSubMenuItems[i][j][k].setText(atributos3.getNamedItem(strText).getNodeValue());
												if(atributos3.getNamedItem(strName)!=null)
												{
													String strMenuItemName=atributos3.getNamedItem(strName).getNodeValue();
													MenuManager.addMenuItem(strMenuItemName,jSubMenuItems[i][j][k]);
												}
		
												final String strMenuText2=atributos2.getNamedItem(strText).getNodeValue();
												final String strMenuText3=atributos3.getNamedItem(strText).getNodeValue();
												// Submenu entries get a three-part path, for example
												// "///File::Recent::a.txt".
												final String strMenuPath2=(strMenuPath+"::"+strMenuText2+"::"+strMenuText3);
												
												final String accion=atributos3.getNamedItem(strAccion).getNodeValue();
												
												if(accion.compareTo("")!=0)
												{
													jSubMenuItems[i][j][k].addActionListener(new ActionListener()
														{
															public void actionPerformed(ActionEvent e)
															{
																mainFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
																try
																{
																	ActionManager.execute(accion+strMenuPath2,null);
																}
																catch(Exception ex){}
																mainFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
															}
														}
													);
												}
												jSubMenus[i][j].add(jSubMenuItems[i][j][k]);
											}
										}
									}
									// The submenu's label is set after its items are filled. The
									// submenu is added in document order among the plain items.
									jSubMenus[i][j].setText(atributos2.getNamedItem(strText).getNodeValue());
									jMenus[i].add(jSubMenus[i][j]);
								}
						}
					}
				}
			}
		}

		// This runs in every case, so the frame's menu bar is always replaced, by an empty one
		// when nothing was built.
		ventana.setJMenuBar(jMenuBarPrincipal);
	}
	
	public static void construirBarraHerramientas(JFrame ventana,Hashtable opciones)
	{
		String tooltip="";
		String imagen="";
		mainFrame=ventana;
		JToolBar jToolBar=new JToolBar();
		String origenConfiguracion=(String)opciones.get("Configuration Source");
		if("XML".equals(origenConfiguracion))
		{
			String ficheroXML=(String)opciones.get("XML File");
			// PASO 1: Crear Factoria (NO-Validacion)
			DocumentBuilderFactory factory=DocumentBuilderFactory.newInstance();
			factory.setValidating(false);
			factory.setNamespaceAware(true);
			// No resolver entidades externas; si el parser no lo soporta se sigue igual
			try
			{
				factory.setFeature("http://xml.org/sax/features/external-general-entities",false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities",false);
			}
			catch(ParserConfigurationException ex){}
	
			DocumentBuilder parser;
			Document doc=null;
			try
			{
				// PASO 2: hace el parseado del XML
				parser=factory.newDocumentBuilder();
				doc=parser.parse(ficheroXML);
			}
			catch(Exception ex)
			{
				ErrorManager.error("ConstructorUI",ex);
			}
			
			if(doc!=null)
			{
				// PASO 3: Obtenemos los valores

				Element eroot=doc.getDocumentElement();
				NodeList nl1=eroot.getChildNodes();
				ImageIcon[] imageBarraHerramientas=new ImageIcon[nl1.getLength()];
				JButton[] jButtonBarraHerramientas=new JButton[nl1.getLength()];
				for(int i=0;i<nl1.getLength();i++)
				{
					// Skips #text and #comment nodes by their DOM names, so only elements remain.
					if(!nl1.item(i).getNodeName().startsWith("#"))
					{
						NamedNodeMap atributos=nl1.item(i).getAttributes();
						
						if(atributos!=null)
						{						
							// Every element needs a name attribute, which serves both as the
							// separator marker and, for other entries, as the button's tooltip.
							if(atributos.getNamedItem(strName).getNodeValue().compareTo(strSeparator)!=0)
							{
								
								tooltip=atributos.getNamedItem(strName).getNodeValue();
								imagen=atributos.getNamedItem(strImagen).getNodeValue();
								// The image attribute is a file name relative to the images folder
								// under the application path.
								imageBarraHerramientas[i]=new ImageIcon(com.drarevio.Misc.getAppPath()+"/images/"+imagen);								
								jButtonBarraHerramientas[i]=new JButton();								
								jButtonBarraHerramientas[i].setToolTipText(tooltip);
								jButtonBarraHerramientas[i].setIcon(imageBarraHerramientas[i]);
								final String accion=atributos.getNamedItem(strAccion).getNodeValue();								

								if(accion.compareTo("")!=0)
								{
									jButtonBarraHerramientas[i].addActionListener(new ActionListener()
										{
											public void actionPerformed(ActionEvent e)
											{
												mainFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
												try
												{
													// Unlike menu entries, the action string is passed
													// without a path suffix.
													ActionManager.execute(accion,null);
												}catch(Exception ex){}
												mainFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
											}
										}
									);
								}								
								jToolBar.add(jButtonBarraHerramientas[i]);
							}
							else
								jToolBar.addSeparator();
						}
					}
				}
			}
			// This is added only inside the XML branch, so other sources add no tool bar. A failed
			// parse still adds an empty one at the north edge of the content pane.
			ventana.getContentPane().add(jToolBar,BorderLayout.NORTH);
		}
	}
	
	public static void enableMenuItem(String name)
	{
	}
	
	public static void disableMenuItem(String name)
	{
	}
}
