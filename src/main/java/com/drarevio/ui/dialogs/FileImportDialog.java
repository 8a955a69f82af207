/*
 * Builds a fixed-size dialog that shows read-only, word-wrapped data import instructions in a
 * scroll pane above one button that closes it. The constructor runs jbInit to create and lay out
 * the components, then pack to size the window. Pressing the button goes through an anonymous
 * listener to jButtonClose_actionPerformed, which disposes the dialog.
 */
package com.drarevio.ui.dialogs;

import com.drarevio.ui.LanguageSpecificManager;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;

public class FileImportDialog extends JDialog {
  
  JPanel mainPanel = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  private Border border1;
  private JPanel buttonPanel = new JPanel();
  private FlowLayout flowLayout1 = new FlowLayout();
  private JButton jButtonClose = new JButton();
  private JScrollPane importInstructionsScrollPane = new JScrollPane();
  private JTextArea importInstructionsTextArea = new JTextArea();
  private Border border2;

  public FileImportDialog(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    try {
      jbInit();
      pack();
    }
    catch(Exception ex) {
      // A failure while building the components is only printed, so the caller still gets a dialog
      // that may be partly assembled.
      ex.printStackTrace();
    }
  }

  public FileImportDialog() {
    // Delegates with no owner frame, an empty title and modal set to false.
    this(null, "", false);
  }
  
  private void jbInit() throws Exception
  {
    // The constructor calls pack afterwards, which replaces this size with one based on the
    // components' preferred sizes.
    this.setSize(440,320);
    // Specify help instructions
    importInstructionsTextArea.setText("Para importar datos desde Excel, realizar los siguientes pasos:\n\n" +
      "1.- Desde Excel, hacer Archivo / Guardar como: guardar como tipo: texto (delimitado por tabulaciones). Hay que tener en cuenta que el separador decimal debe ser el punto en lugar de la coma. Esto se cambia en Menú de Inicio / Configuración / Panel de Control / Configuración Regional / Pestaña: Número / Campo: Signo Decimal.\n\n" +
      "2.- Abrir el archivo de texto con G-Stat mediante Archivo / Abrir Archivo.\n\n" +
      "Para importar datos desde Access, SPSS o cualquier otro programa, realizar los siguientes pasos:\n\n" +
      "1.- Exportar los datos a texto y seguir el paso 2 anterior o exportar los datos a Excel y seguir los pasos 1 y 2 anteriores.");
    importInstructionsTextArea.setEditable(false);
    importInstructionsTextArea.setMargin(new Insets(5,5,5,5));
    // With wrapping at word boundaries the text follows the viewport width, so the scroll pane
    // only needs to scroll vertically.
    importInstructionsTextArea.setLineWrap(true);
    importInstructionsTextArea.setWrapStyleWord(true);
    border1 = BorderFactory.createEmptyBorder(5,5,5,5);
    mainPanel.setLayout(borderLayout1);
    mainPanel.setBorder(border1);
    buttonPanel.setLayout(flowLayout1);
    jButtonClose.setToolTipText("");
    // The label comes from LanguageSpecificManager under the key accept rather than being fixed in
    // code.
    jButtonClose.setText(LanguageSpecificManager.getLiteral("accept"));
    jButtonClose.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        jButtonClose_actionPerformed(e);
      }
    });
    this.setResizable(false);
    this.getContentPane().add(mainPanel, BorderLayout.CENTER);
    mainPanel.add(buttonPanel, BorderLayout.SOUTH);
    buttonPanel.add(jButtonClose, null);
    mainPanel.add(importInstructionsScrollPane, BorderLayout.CENTER);
    // Adding the text area to the viewport makes it the scrolled view.
    importInstructionsScrollPane.getViewport().add(importInstructionsTextArea, null); 
  }

  void jButtonClose_actionPerformed(ActionEvent e) {
    this.dispose();
  }
}
