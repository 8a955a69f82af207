/*
 * Reads a 1-based record number from a text field and, on Aceptar, scrolls the shared
 * MainFrame.grid table to that row and selects the whole row. Non-numeric or out-of-range input
 * opens a modal CDialogo error placed relative to padre. Cancelar just closes the dialog.
 */
package com.drarevio.ui.dialogs;

import com.drarevio.Misc;
import com.drarevio.ui.MainFrame;
import com.drarevio.ui.RunApp;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Diálogo para ir a un número de registro de la tabla.
 */
public class DialogGoToRow extends JDialog {
    JPanel panel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JLabel jLabel1 = new JLabel();
    JTextField jTextField1 = new JTextField();
    JButton jButton1 = new JButton();
    JButton jButton2 = new JButton();
    /**
     * Used only to position the error dialog, so a dialog built with the no-arg constructor has a
     * null padre here.
     */
    MainFrame padre;


    //    Construct the dialog
    public DialogGoToRow(MainFrame frame, String title, boolean modal) {
        super(RunApp.frame, title, modal);
        padre = frame;
        try {
            jbInit();
            pack();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public DialogGoToRow() {
        this(null, "", false);
    }

    void jbInit() throws Exception {
        panel1.setLayout(borderLayout1);
        jLabel1.setText("Número de Registro");
        jTextField1.setColumns(4);
        jButton1.setText("Aceptar");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    jButton1_actionPerformed(e);
                }
            });
        jButton2.setText("Cancelar");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    jButton2_actionPerformed(e);
                }
            });
        this.getContentPane().add(panel1);
        panel1.add(jPanel1, BorderLayout.NORTH);
        jPanel1.add(jLabel1, null);
        panel1.add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(jTextField1, null);
        jPanel2.add(jButton1, null);
        jPanel2.add(jButton2, null);
    }

    /**
     * The row is reached by scrolling first to the top of the table and then to a rectangle
     * estimated from the average row height.
     */
    void jButton1_actionPerformed(ActionEvent e) {
        // Tamaño de la tabla
        Dimension tam_tabla = MainFrame.grid.table.getSize();

        int t_height = tam_tabla.height;

        int num_regs = MainFrame.grid.table.getRowCount();

        boolean rv = false;

        if (Misc.isNumber(jTextField1.getText())) {
            int reg = Integer.parseInt(jTextField1.getText());

            // Se selecciona el registro seleccionado
            rv = false;
            // Accepts 1..rowCount, which also guarantees num_regs is at least 1, so the row-height
            // division below cannot divide by zero.
            if (MainFrame.grid.table.getRowCount() >= reg && reg >0) {
                // Se desplaza hasta el inicio de la tabla
                MainFrame.grid.table.scrollRectToVisible(new Rectangle(0, 0, 1, 1));
                // Se desplaza hasta el registro seleccionado
                MainFrame.grid.table.scrollRectToVisible(new Rectangle(0,
                    (t_height / num_regs) * (reg - 1), 0,
                    ((t_height / num_regs) * reg) + 1));
                // Se selecciona el registro
                MainFrame.grid.table.setRowSelectionInterval(reg - 1, reg - 1);
                // Selecting every column highlights the full row instead of a single cell.
                MainFrame.grid.table.setColumnSelectionInterval(0, MainFrame.grid.table.getColumnCount()-1);

                rv = true;
            } else {
                rv = false;
            }
        }

        // Also reached when the text is not a number, because rv stays false.
        if (!rv) {
            // Muestra un mensaje de error, si no lo encuentra
            CDialogo dlg = new CDialogo("El registro no es válido");
            dlg.setSize(180, 90);
            // Centred horizontally on padre; vertically it sits a full dialog height above padre's
            // centre, e.g. a 90-pixel-high dialog is placed 90 pixels above that centre.
            dlg.setLocation(((padre.getLocation().x + padre.getSize().width / 2) - dlg.getSize().width / 2),
            ((padre.getLocation().y + padre.getSize().height / 2) - dlg.getSize().height));
            dlg.setModal(true);
            dlg.show();
        }

   }

    void jButton2_actionPerformed(ActionEvent e) {
        this.dispose();

    }
}
