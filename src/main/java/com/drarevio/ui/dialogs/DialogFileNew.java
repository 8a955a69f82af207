/*
 * Shows a dialog that asks for a number of rows and a number of variables, then replaces the main
 * grid with an empty grid of that size. The accept handler checks both fields in order: text
 * length, then numeric form, then positivity, then the upper limits. Only when every check passes
 * does it unfilter the shared MainFrame.grid, build the empty grid, revalidate the parent frame
 * and close. Each rejection shows a message through Informa and leaves the dialog open, sometimes
 * after rewriting a field to its limit so the user can press accept again.
 */
package com.drarevio.ui.dialogs;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.drarevio.Misc;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.MainFrame;
import com.drarevio.ui.RunApp;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DialogFileNew extends JDialog
{
    // Propiedades, atributos, etc.
    JPanel panel1         = new JPanel();
    XYLayout xYLayout1    = new XYLayout();
    JLabel jLabel1        = new JLabel();
    JLabel jLabel2        = new JLabel();
    JTextField jTextFieldFil  = new JTextField();
    JTextField jTextFieldCol  = new JTextField();
    JButton jButtonAceptar    = new JButton();
    JButton jButtonCancelar   = new JButton();
    /**
     * Frame that is revalidated after the grid is rebuilt; the dialog's owner is RunApp.frame, not
     * this frame.
     */
    MainFrame padre;

    // Constructor
    public DialogFileNew(MainFrame frame, String title, boolean modal)
    {
		// jbInit and pack run inside try, so a failure while building components is printed and
		// the dialog is still created.
		super(RunApp.frame, title, modal);
        padre = frame;
        try {
          jbInit();
          pack();
        }
        catch(Exception ex) {
			ex.printStackTrace();
        }
    }

    public DialogFileNew() { this(null, "", false); }

    // Construccion de los componentes
    void jbInit() throws Exception
    {
		// LOCALIZACION DE LOS COMPONENTES
        panel1.setLayout(xYLayout1);

        jLabel1.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 14));
        jLabel1.setText(LanguageSpecificManager.getLiteral("numberofrows")+" : ");
        jLabel2.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 14));
        jLabel2.setText(LanguageSpecificManager.getLiteral("numberofvariables")+" : ");
        jTextFieldFil.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
        // Default size offered: 100 rows and 10 variables.
        jTextFieldFil.setText("100");
        jTextFieldFil.setColumns(5);
        jTextFieldCol.setColumns(5);
        jTextFieldCol.setText("10");
        jTextFieldCol.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
        xYLayout1.setHeight(149);
        xYLayout1.setWidth(340);
        jButtonAceptar.setText(LanguageSpecificManager.getLiteral("accept"));
        jButtonAceptar.addActionListener(new java.awt.event.ActionListener()
	        {
	          public void actionPerformed(ActionEvent e)
	          {jButtonAceptar_actionPerformed(e);}
	        });
        jButtonCancelar.setText(LanguageSpecificManager.getLiteral("cancel"));
        jButtonCancelar.addActionListener(new java.awt.event.ActionListener()
	        {
	          public void actionPerformed(ActionEvent e)
	          {jButtonCancelar_actionPerformed(e);}
	        });

        getContentPane().add(panel1);
        // Fixed XY positions on a 340 by 149 panel; -1 for width and height lets each component
        // take its preferred size.
        panel1.add(jTextFieldCol,       new XYConstraints(258, 49, -1, -1));
        panel1.add(jLabel2,             new XYConstraints( 21, 53, -1, -1));
        panel1.add(jTextFieldFil,       new XYConstraints(258, 20, -1, -1));
        panel1.add(jLabel1,             new XYConstraints( 22, 24, -1, -1));
        panel1.add(jButtonCancelar,     new XYConstraints(174, 98, -1, -1));
        panel1.add(jButtonAceptar,      new XYConstraints( 82, 98, -1, -1));
    }

    // Handlers
	// Handler del Aceptar del Dialogo
	void jButtonAceptar_actionPerformed(ActionEvent e)
	{
		// Text longer than five characters is over the limits without parsing, e.g. "123456". The
		// field is set to its maximum and nothing is created, so the user must press accept again.
		// When both fields are too long, only the row field is handled on this press.
		if(jTextFieldFil.getText().length() > 5) {
			Informa("N\u00famero M\u00e1ximo de Casos (Filas) : 10000");
			jTextFieldFil.setText("10000");
		}
		else if (jTextFieldCol.getText().length() > 5) {
			Informa("N\u00famero M\u00e1ximo de Columnas (Vars) : 1000");
        	jTextFieldCol.setText("1000");
		}
		else
		{
		    //comprobar los datos introducidos: que sean numeros
			if(!Misc.isNumber(jTextFieldFil.getText()) || !Misc.isNumber(jTextFieldCol.getText())){
                Informa("Datos No V\u00e1lidos, Por Favor Introduzca N\u00fameros");
                return;
			}
			else //numeros cero
			{
				// Both fields passed Misc.isNumber and are now parsed with Integer.
				int vars = new Integer(jTextFieldCol.getText()).intValue();
				int regs = new Integer(jTextFieldFil.getText()).intValue();

				// Zero or negative sizes are refused and the dialog stays open.
				if( vars <= 0 || regs <= 0)
				{
					Informa("Los Valores Deben Ser Mayor Que 0");
					return;
				}

		    	// Values of five characters or fewer can still exceed a limit, e.g. rows "20000".
		    	// Each field over its limit is reset and announced, and no grid is created.
		    	if (vars > 1000 || regs > 10000)//son mayores que lo maximo
		    	{
		    		//tiene preferencia el n. variables
		    		if(vars > 1000){
            			Informa("N\u00famero M\u00e1ximo de Columnas (Vars) : 1000");
            			jTextFieldCol.setText("1000");
		    		}
		    		if(regs > 10000){
            			Informa("N\u00famero M\u00e1ximo de Casos (Filas) : 10000");
            			jTextFieldFil.setText("10000");
		    		}
		    	}
		    	else //en rangos normales
		    	{
              		// Any active filter is cleared before the shared grid is replaced with an
              		// empty one of vars columns and regs rows; the fields are parsed again for
              		// this call.
              		MainFrame.grid.unfilter();
              		MainFrame.grid.createEmptyGrid(new Integer(jTextFieldCol.getText()).intValue(), new Integer(jTextFieldFil.getText()).intValue());
            		padre.validate();//para refrescar
            		this.dispose();
		   		}
		    }//fin else else
	    }//fin if internos
	}//Fin handler

	// Utilidad para informar al usuario
	public void Informa(String Msj)
	{
        CDialogo dlg = new CDialogo(Msj);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension framSize = this.getSize();
        Point loc = this.getLocation();
        // Centers the message over this dialog: x = (dialog width - message width) / 2 + dialog x,
        // e.g. (340 - 200) / 2 + 100 = 170.
        dlg.setLocation((framSize.width - dlgSize.width) / 2 + loc.x, (framSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        // The modal show blocks until the message is closed, so the handler continues only
        // afterwards.
        dlg.show();
    }

    // Handler del Cancelar del Dialogo
    void jButtonCancelar_actionPerformed(ActionEvent e){ this.dispose(); }
}
