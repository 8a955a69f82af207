/*
 * Provides a standalone AWT window for editing a plain text file, with a File menu whose item
 * labels double as the commands that actionPerformed dispatches on. The constructor builds the
 * menu, the text area, the status bar and two file dialogs, then sizes and shows the frame.
 * Opening, inserting and saving go through modal FileDialogs. The chosen name and folder are kept
 * in fichero and directorio, which Guardar reuses, so only the first save of an unnamed text asks
 * for a location. abrirFichero and guardarFichero move the bytes and report the outcome in the
 * status bar.
 */
package com.drarevio.ui;

import java.awt.BorderLayout;
import java.awt.FileDialog;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.TextArea;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import javax.swing.ImageIcon;

class TextEditor extends java.awt.Frame implements java.awt.event.ActionListener,java.awt.event.WindowListener
{
	MenuBar menu;
	EditorStatusBar estado;
	TextArea area;
	java.awt.FileDialog abrir,guardar;
	/**
	 * Name and folder of the file the text belongs to. fichero is null while the text is unnamed,
	 * and that is what makes Guardar open the save dialog.
	 */
	String fichero,directorio;
	public TextEditor()
	{
		super("Utilidades / Editor de texto");
		inicializar();
		pack();
		// Sets the size after pack, so the window opens at 500 by 400 whatever preferred size pack
		// computed.
		setSize(500,400);
		addWindowListener(this);
		area.setFont(new java.awt.Font("Courier",java.awt.Font.PLAIN,12));
		show();
	}
	public String Directorio()
	{
		return directorio;
	}
	public String Fichero()
	{
		return fichero;
	}
	public void inicializar()
	{
		setIconImage(new ImageIcon(com.drarevio.Misc.getAppPath()+"/images/icon.gif").getImage());
		fichero=null;
		crearMenu();
		crearPaneles();
		crearDialogos();
	}
	public void crearMenu()
	{
		MenuBar menu=new MenuBar();
		Menu menuArchivo;
		MenuItem mennu,menuab,menin,mengu,mengc,menim,mensa;
		menuArchivo=new Menu("Archivo");
		// Each item's label is also its action command, so renaming a label here needs the same
		// change to the matching string in actionPerformed.
		mennu=new MenuItem("Nuevo");
		menuArchivo.add(mennu);
		mennu.addActionListener(this);
		menuab=new MenuItem("Abrir");
		menuArchivo.add(menuab);
		menuab.addActionListener(this);
		menin=new MenuItem("Insertar");
		menuArchivo.add(menin);
		menin.addActionListener(this);
		mengu=new MenuItem("Guardar");
		menuArchivo.add(mengu);
		mengu.addActionListener(this);
		mengc=new MenuItem("Guardar como...");
		menuArchivo.add(mengc);
		mengc.addActionListener(this);
		menim=new MenuItem("Imprimir...");
		menuArchivo.add(menim);
		menim.addActionListener(this);
		menuArchivo.addSeparator();
		mensa=new MenuItem("Salir");
		menuArchivo.add(mensa);
		mensa.addActionListener(this);
		menu.add(menuArchivo);
		setMenuBar(menu);
	}
	public void crearPaneles()
	{
		estado=new EditorStatusBar("Sin nombre");
		area=new TextArea();
		area.setColumns(75);
		setLayout(new BorderLayout());
		add("South",estado);
		add("Center",area);
	}
	public void crearDialogos()
	{
		abrir=new FileDialog(this,"Abrir fichero",FileDialog.LOAD);
		guardar=new FileDialog(this,"Guardar fichero como",FileDialog.SAVE);
	}
	/**
	 * Appends the whole content of file f in folder d to the text area; callers that want it to
	 * replace the text clear the area first. The buffer is sized from available(), and the status
	 * bar then shows the count that read returned.
	 */
	public void abrirFichero(String d,String f)
	{
		int bytes=0;
		DataInputStream in;
		try
		{
			// A missing or unreadable file ends the method here with an error in the status bar
			// and the text left untouched.
			in=new DataInputStream(new FileInputStream(new File(d,f)));			
		}catch(FileNotFoundException ex){estado.mensaje("Error leyendo fichero");return;}
		estado.mensaje(bytes+" bytes leidos");
		try
		{
			bytes=in.available();
			byte[] buff=new byte[bytes];
			bytes=in.read(buff,0,bytes);			
			area.setText(area.getText()+new String(buff));
			in.close();
		}catch(IOException ex){try{in.close();}catch(IOException e2){}estado.mensaje("Error leyendo fichero");return;}
		estado.mensaje(bytes+" bytes leidos");
	}
	/**
	 * Creates or overwrites the file, in the platform charset that abrirFichero reads.
	 */
	public void guardarFichero(String d,String f)
	{
		OutputStreamWriter out;
		try
		{
			out=new OutputStreamWriter(new FileOutputStream(new File(d,f)));
		}catch(IOException ex){estado.mensaje("Error creando fichero");return;}
		try
		{
			out.write(area.getText());
			out.close();
		}catch(IOException ex){try{out.close();}catch(IOException e2){}estado.mensaje("Error escribiendo fichero");return;}
		// The count is the text's length encoded in the platform charset, for example 3 for "abc".
		// It is computed again from the area, not taken from the writer.
		estado.mensaje(area.getText().getBytes().length+" bytes escritos");
	}
	public void actionPerformed(java.awt.event.ActionEvent e)
	{
		if("Salir".equals(e.getActionCommand()))
			dispose();
		else
		if("Nuevo".equals(e.getActionCommand()))
		{
			area.setText("");
			fichero=null;
			estado.nombreFichero("Sin nombre");
			estado.mensaje("Nuevo fichero");					
		}
		else
		if("Abrir".equals(e.getActionCommand()))
		{
			// FileDialog is modal, so show returns only after the user picks a file or cancels,
			// and getFile yields null on cancel. A cancelled Abrir still clears fichero, which
			// leaves the current text unnamed.
			abrir.show();
			estado.mensaje("Abriendo fichero");			
			fichero=abrir.getFile();
			directorio=abrir.getDirectory();
			if(fichero!=null)
			{
				area.setText("");
				abrirFichero(directorio,fichero);
				estado.nombreFichero(fichero);				
			}
			else
				estado.mensaje("");
		}
		else
		if("Insertar".equals(e.getActionCommand()))
		{
			// Unlike Abrir, this neither clears the area nor changes fichero. The inserted file is
			// appended after the existing text, and a later Guardar still writes to the current
			// file.
			abrir.show();
			estado.mensaje("Insertando fichero");
			String nuevo=abrir.getFile();
			String direcnuevo=abrir.getDirectory();
			if(nuevo!=null)
				abrirFichero(direcnuevo,nuevo);
			else
				estado.mensaje("Fichero insertado");
		}
		else
		if("Guardar".equals(e.getActionCommand()))
		{
			// The save dialog appears only while the text has no name; a named text is written
			// straight back to directorio and fichero.
			if(fichero==null) guardar.show();
			estado.mensaje("Guardando fichero");
			if(fichero==null)
			{
				fichero=guardar.getFile();
				directorio=guardar.getDirectory();
			}
			if(fichero!=null)
			{
				guardarFichero(directorio,fichero);
				estado.nombreFichero(fichero);
			}
			else
				estado.mensaje("");
		}
		else
		if("Guardar como...".equals(e.getActionCommand()))
		{
			guardar.show();
			estado.mensaje("Guardando fichero");
			// Cancelling here sets fichero to null, so the next Guardar asks for a location again.
			fichero=guardar.getFile();
			directorio=guardar.getDirectory();
			if(fichero!=null)
			{
				guardarFichero(directorio,fichero);
				estado.nombreFichero(fichero);
			}
			else
				estado.mensaje("");
		}else
		if("Imprimir...".equals(e.getActionCommand()))
		{			
			String t=area.getText();
			// Tabs are expanded to four spaces before printing, so a line "\tx" prints as "    x".
			t=com.drarevio.Misc.replaceSubstring(t,"\t","    ");
			com.drarevio.Misc.printText(t);
		}
	}
	/**
	 * Closing the window only disposes this frame, which is the same as the Salir item.
	 */
	public void windowClosing(java.awt.event.WindowEvent e) {dispose();}
	public void windowActivated(java.awt.event.WindowEvent e) {}
	public void windowClosed(java.awt.event.WindowEvent e) {}
	public void windowDeactivated(java.awt.event.WindowEvent e) {}
	public void windowDeiconified(java.awt.event.WindowEvent e) {}
	public void windowIconified(java.awt.event.WindowEvent e) {}
	public void windowOpened(java.awt.event.WindowEvent e) {}
}
