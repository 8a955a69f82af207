package com.drarevio.ui;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Ventana de ayuda que abren los botones de ayuda de las salidas y graficos.
 */
public class FrameHelp extends JFrame {
    public JTextArea jTextArea1 = new JTextArea();

    public FrameHelp() {
        super("Ayuda");
        jTextArea1.setEditable(false);
        jTextArea1.setLineWrap(true);
        jTextArea1.setWrapStyleWord(true);
        getContentPane().add(new JScrollPane(jTextArea1), BorderLayout.CENTER);
    }

    /**
     * Pone el texto de ayuda y muestra su principio.
     */
    public void setHelpText(String strHelpText) {
        jTextArea1.setText(strHelpText);
        jTextArea1.setCaretPosition(0);
    }
}
