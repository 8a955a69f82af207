/*
 * Shows an about box with a logo loaded from the application path above a read-only, word-wrapped
 * block of usage conditions in a scroll pane. An Aceptar button underneath hides and disposes the
 * dialog. Both constructors build everything in jbInit and then pack; the Frame argument is never
 * used as owner.
 */
package com.drarevio.ui.dialogs;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.drarevio.Misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;

public class DialogHelpAbout extends JDialog {
  JPanel panel1 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  ImageIcon im_dibujo = null;
  JLabel jl_dibujo = null;
  JPanel jPanelCentral = new JPanel();
  JPanel jPanelInferior = new JPanel();
  JButton JButtonAceptar = new JButton();
  JPanel jPanel1 = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  Border border1;
  Border border2;
  /**
   * Usage-conditions text shown in the scroll pane; jbInit sets it again on the text area.
   */
  String texto =
      "CONDICIONES DE UTILIZACIÓN:\n\nEmpresa Ejemplo S.A. es el propietario legal del programa G-Stat. Sin embargo la distribución del programa se realiza sobre la base de cesión de los derechos de utilización limitada a los usuarios oficialmente reconocidos y registrados. La cesión de los derechos de utilización no incluye la cesión de los derechos de propiedad del programa ni de ninguna de sus partes.\n\nEs por ello que los usuarios no podrán:\n\na. Modificar los programas contenidos en G-Stat ni realizar versión alguna del código fuente por decompilacion u otro método.\n\nb. Reproducir total o parcialmente este programa ni su tratamiento informático, ni la transmisión de ninguna forma o por cualquier medio, ya sea electrónico, mecánico o por fotocopia. Esto excluye la reproducción de los gráficos generados por el usuario y el contenido de sus resultados estadísticos.\n\nc. Prestar, alquilar o cualquier otra forma de cesión de uso del programa, sin el permiso por escrito de Empresa Ejemplo S.A.\n\nEmpresa Ejemplo S.A. no se hace responsable de los daños perjuicios, directos o indirectos, especiales o incidentales, que se deriven del uso o utilización, debida o indebida, del programa o de la documentación que lo acompaña. \n\nTodos los derechos reservados.\nCopyright (c) Empresa Ejemplo.\n";
  JTextArea jTextCondiciones = new JTextArea(texto);
  JScrollPane jScrollCondiciones = new JScrollPane(jTextCondiciones);
  XYLayout xYLayout1 = new XYLayout();

  /**
   * pack() after jbInit resizes the dialog to its components' preferred sizes, overriding the
   * setSize(400,300) made inside jbInit.
   */
  public DialogHelpAbout(Frame frame,  String title, boolean modal) {
    super((Frame)null,title,modal);
    try  {
      jbInit();
      pack();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * The no-argument form opens modal with an empty title, which jbInit then replaces.
   */
  public DialogHelpAbout() {
    this(null, "", true);
  }

  void jbInit() throws Exception {
    String strPath = new File(".").toURL().getPath();
    strPath = strPath.substring(1,strPath.length()-2);
    // ImageIcon does not throw for a missing file; the label is then shown without a picture.
    im_dibujo = new ImageIcon(Misc.getAppPath()+"/images/logo.gif");
    jl_dibujo = new JLabel(im_dibujo);
    setTitle("Acerca de G-Stat");
    setSize(400,300);
    border1 = BorderFactory.createEmptyBorder(5,10,10,5);
    border2 = BorderFactory.createEmptyBorder(5,5,0,0);
    this.setBackground(Color.white);
    panel1.setLayout(borderLayout1);
    panel1.setBorder(border1);
    panel1.setBackground(Color.white);
    jPanelInferior.setLayout(xYLayout1);
    jPanelInferior.setBackground(Color.white);

    JButtonAceptar.setText("Aceptar");
    JButtonAceptar.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        JButtonAceptar_actionPerformed(e);
      }
    });
    jPanel1.setBackground(Color.white);
    jPanel1.setForeground(Color.white);
    jPanel1.setBorder(border2);
    jPanel1.setPreferredSize(new Dimension(385, 32));
    jPanel1.setLayout(borderLayout3);
    jTextCondiciones.setLineWrap(true);
    jTextCondiciones.setWrapStyleWord(true);
    jTextCondiciones.setText(texto);
    jTextCondiciones.setEditable(false);
    jScrollCondiciones.setPreferredSize(new Dimension(385, 80));
    this.getContentPane().add(panel1);
    jPanelCentral.setBackground(Color.white);
    jPanelCentral.setLayout(new BorderLayout());
    jl_dibujo.setSize(new Dimension(166, 60));
    jPanelCentral.add(jl_dibujo, BorderLayout.CENTER);
    panel1.add(jPanelCentral, BorderLayout.NORTH);
    panel1.add(jPanelInferior, BorderLayout.CENTER);
    jScrollCondiciones.getViewport().setViewSize(new Dimension(jTextCondiciones.
        getPreferredScrollableViewportSize().width, 100));
    jScrollCondiciones.getViewport().add(jTextCondiciones, null);
    jScrollCondiciones.setSize(1, 150);
    // Placed at EAST so the button sits at the right end of its row.
    jPanel1.add(JButtonAceptar, BorderLayout.EAST);
    // Absolute layout: the conditions pane fills the top 90 pixels and the button row starts at
    // y=99, just beneath it.
    jPanelInferior.add(jScrollCondiciones, new XYConstraints(0, 0, 395, 90));
    jScrollCondiciones.getViewport().add(jTextCondiciones, null);
    jPanelInferior.add(jPanel1, new XYConstraints(0, 99, 390, -1));
    this.setResizable(true);
    // Collapsing the selection to offset 0 leaves the caret at the start of the text, so the view
    // stays at its beginning.
    jTextCondiciones.setSelectionStart(0);
    jTextCondiciones.setSelectionEnd(0);
    jTextCondiciones.setEditable(false);
  }

  /**
   * Hides the window first, then dispose releases its native resources.
   */
  void JButtonAceptar_actionPerformed(ActionEvent e) {
    this.setVisible(false);
    this.dispose();
  }
}
