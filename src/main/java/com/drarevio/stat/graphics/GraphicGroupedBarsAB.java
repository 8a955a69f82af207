/*
 * Shows a grouped bar chart from the inner InnerPanelBarsAB in a panel, with a button row for
 * saving, printing, options and help. Data reaches the chart through the array constructor or
 * through solve, which takes a VariableTableData from the technique input and then lays out the
 * panel. The options handler creates the dialog and fills it from the chart's header and its first
 * Y axis, remembering the starting scale once. actualizar and abs_rel then write the dialog's
 * choices back to the chart or reset the dialog's scale fields. TInput is shared by solve and the
 * help handler, which renders help text from its technique path.
 */
package com.drarevio.stat.graphics;

import com.drarevio.Misc;
import com.drarevio.render.HR_PlainText;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.ui.FrameHelp;
import com.drarevio.ui.RunApp;
import com.drarevio.ui.VariableTableData;
import com.drarevio.ui.dialogs.DialogGraficoOpciones;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import jclass.chart.ChartText;
import jclass.chart.JCChart;
import jclass.chart.JCChartComponent;

public class GraphicGroupedBarsAB extends JPanel implements PanelGenericoGrafico, IGraphicOutputPanel {

    /**
     * Filled by solve from the technique name of the input it receives.
     */
    private String strOutputTechniqueName = "";
    String tit_ayuda = "";
    String tex_ayuda = "";
    BorderLayout borderLayout1 = new BorderLayout();
    InnerPanelBarsAB grafico = new InnerPanelBarsAB();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel2 = new JPanel();
    FlowLayout flowLayout1 = new FlowLayout();
    JButton jButtonOpciones = new JButton();
    JButton jButtonAyuda = new JButton();
    JButton jButtonSave = new JButton();
    JButton jButtonImprimir = new JButton();
    String fichero = "";
    /**
     * Assigned only in solve, and only for the "GraphicGroupedBarsAB2" technique; otherwise it
     * stays null and jbInit hands null to the inner chart.
     */
    VariableTableData vtdData = null;
    /**
     * Set by this panel the first time it opens its options dialog.
     */
    String jtxtMinX;
    /**
     * Like jtxtMinX, these hold values read from Y axis 0 of the chart (its maximum and grid
     * spacing), kept as strings for the dialog text fields.
     */
    String jtxtMaxX;
    String jtxtEspX;
    /**
     * Becomes true after the first capture, so later openings of the dialog keep the first scale
     * rather than one the user applied since.
     */
    boolean escalas = false;
    /**
     * Stays null until the options button is first pressed; abs_rel depends on it.
     */
    DialogGraficoOpciones dialog;
    String toptitle;
    /**
     * Starts as a fresh TechniqueInput, so the help handler has an object to read even if solve
     * never ran.
     */
    private TechniqueInput TInput = new TechniqueInput();


    public GraphicGroupedBarsAB() {

        this.jButtonSave.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonSave_actionPerformed(e);
            }
        });

        this.jButtonImprimir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonImprimir_actionPerformed(e);
            }
        });


        this.jButtonOpciones.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonOpciones_actionPerformed(e);
            }
        });

        this.jButtonAyuda.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonAyuda_actionPerformed(e);
            }
        });
    }


    /**
     * Builds the inner chart from the two arrays, then lays out the panel. Each step prints and
     * swallows its own exception, so a failing chart still leaves the panel constructed.
     */
    public GraphicGroupedBarsAB(String[] entrada1, String[] entrada2, String titX, String titY, JFrame f) {
        this();
        try {
            grafico.jbInit(entrada1, entrada2, titX, titY);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            jbInit(entrada1, entrada2, titX, titY, f);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Stores the input for later help lookups, picks up the table data when the technique matches,
     * and then builds the panel. It always returns null.
     */
    public TechniqueOutput solve(TechniqueInput tiInput) {
        TInput = tiInput;
        String[] staValues1 = null, staValues2 = null;
        String strVarName1 = "", strVarName2 = "";

        strOutputTechniqueName = tiInput.getTechniqueName();

        if (tiInput.getTechniqueName().compareTo("GraphicGroupedBarsAB2") == 0) {
            vtdData = (VariableTableData) tiInput.getVariables().getValue("TABLEDATA");
        }

        try {
            jbInit(null, null, null, null, new JFrame());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }


    /**
     * The four array and title parameters are not read here. The inner chart is built from
     * vtdData, and the header text is read afterwards, once barras_chart exists.
     */
    public void jbInit(String[] entrada1, String[] entrada2, String titX, String titY, JFrame f) throws Exception {

        tit_ayuda = "Barras / Ayuda";

        this.setLayout(borderLayout1);
        grafico.setLayout(borderLayout2);
        try {
            grafico.jbInit(vtdData);
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        jPanel2.setLayout(flowLayout1);
        jPanel2.setBackground(Color.white);
        jButtonSave.setText("jButton3");
        jButtonSave.setText("Guardar");
        jButtonOpciones.setText("jButton1");
        jButtonOpciones.setText("Opciones");
        jButtonImprimir.setText("jButton1");
        jButtonImprimir.setText("Imprimir");
        jButtonAyuda.setText("jButton2");
        jButtonAyuda.setText("Ayuda");
        this.add(grafico, BorderLayout.CENTER);
        this.add(jPanel2, BorderLayout.NORTH);
        jPanel2.add(jButtonSave, null);
        jPanel2.add(jButtonImprimir, null);
        jPanel2.add(jButtonOpciones, null);
        jPanel2.add(jButtonAyuda, null);

        toptitle = ((ChartText) ((JCChart) grafico.barras_chart).getHeader()).getText();

    }



    /**
     * Renders help from the technique path with an empty TechniqueOutput and centres a 450x250
     * frame on the screen. For example, on a 1920x1080 screen it is placed at (735, 415).
     */
    void jButtonAyuda_actionPerformed(ActionEvent e) {

FrameHelp f_ayuda;
f_ayuda= new FrameHelp();
TechniqueOutput objOutput = new TechniqueOutput();
HR_PlainText hrRender = new HR_PlainText();
String interpr = hrRender.renderContent(this.TInput.getTechniquePath(),objOutput);

        f_ayuda.setSize(450, 250);
        Dimension frameSize = f_ayuda.getSize();
        f_ayuda.setLocation((RunApp.screenSize.width - frameSize.width) / 2, (RunApp.screenSize.height - frameSize.height) / 2);
        f_ayuda.setHelpText(interpr);
        f_ayuda.setTitle("Ayuda");
        f_ayuda.setResizable(true);
        f_ayuda.show();

    }



    /**
     * A new dialog is created on every press. Its scale fields show the live values of Y axis 0,
     * while the hidden class field is still set to "1".
     */
    void jButtonOpciones_actionPerformed(ActionEvent e) {
        dialog = new DialogGraficoOpciones(this, null, true);
        dialog.setSize(573, 340);
        dialog.setLocation(75, 75);
        dialog.setTitle("Opciones Gráficas");
        dialog.setResizable(false);

        // Remember the original axis scale the first time the dialog is opened
        if (!escalas) {
            jtxtMinX = Misc.getStringFrom_double(((JCChart) grafico.barras_chart).getChartArea().getYAxis(0).getMin());
            jtxtMaxX = Misc.getStringFrom_double(((JCChart) grafico.barras_chart).getChartArea().getYAxis(0).getMax());
            jtxtEspX = Misc.getStringFrom_double(((JCChart) grafico.barras_chart).getChartArea().getYAxis(0).getGridSpacing());
            escalas = true;
        }


        dialog.jTextFieldCabecera.setText(((ChartText) ((JCChart) grafico.barras_chart).getHeader()).getText());
        dialog.jTextFieldCabecera2.setVisible(false);
        dialog.jLabel1.setVisible(false);
        dialog.jTextTitX.setText(grafico.titX);
        dialog.jTextTitY.setVisible(false);
        dialog.jLabel4.setVisible(false);
        dialog.jTextField4.setText(Misc.getStringFrom_double(((JCChart) grafico.barras_chart).getChartArea().getYAxis(0).getMin()));
        dialog.jTextField5.setText(Misc.getStringFrom_double(((JCChart) grafico.barras_chart).getChartArea().getYAxis(0).getMax()));
        dialog.jTextField6.setText(Misc.getStringFrom_double(((JCChart) grafico.barras_chart).getChartArea().getYAxis(0).getGridSpacing()));
        dialog.jTextField7.setVisible(false);
        dialog.jTextField8.setVisible(false);
        dialog.jTextField9.setVisible(false);
        dialog.jLabel9.setVisible(false);
        // An inverted data view draws the bars horizontally, so the value axis is labelled X
        // instead of Y.
        if (((JCChart) grafico.barras_chart).getDataView(0).getIsInverted()) {
            dialog.jRadioButton1.setSelected(true);
            dialog.jLabel5.setText("Eje X:");
            dialog.jLabel2.setText("Título eje X:");
        } else {
            dialog.jRadioButton2.setSelected(true);
            dialog.jLabel5.setText("Eje Y:");
            dialog.jLabel2.setText("Título eje Y:");
        }
        if (grafico.absoluta) {
            dialog.jRadioButton3.setSelected(true);
        } else {
            dialog.jRadioButton4.setSelected(true);
        }
        dialog.jLabel12.setVisible(false);
        dialog.jTextClases.setVisible(false);
        dialog.jTextClases.setText("1");

        dialog.show();
    }

    /**
     * Wraps the chart in a one-page Book with the default page format and prints only if the user
     * confirms the print dialog.
     */
    void jButtonImprimir_actionPerformed(ActionEvent e) {
        PrinterJob job2 = PrinterJob.getPrinterJob();
        Book bk = new Book();
        bk.append(new PaintGraphic(this, grafico.barras_chart), job2.defaultPage());
        job2.setPageable(bk);
        if (job2.printDialog()) {
            try {
                // Print failures are reported to the user.
                job2.print();
            } catch (Exception e1) {
                e1.printStackTrace();
                JOptionPane.showMessageDialog(this, "Error al imprimir", "Imprimir", JOptionPane.ERROR_MESSAGE);
            }
        }
    }


    /**
     * Prints a snapshot image of the chart rather than repainting the component.
     */
    class PaintGraphic implements Printable {

        JPanel observer = null;
        JCChartComponent grafico = null;

        public PaintGraphic(JPanel obs, JCChartComponent graf) {
            observer = obs;
            grafico = graf;
        }

        /**
         * The Book holds a single page, so pageIndex is not checked. Print space uses 1/72 inch
         * units, so the image sits one inch from the left and about 1.2 inches from the top, drawn
         * at its own pixel size without scaling to the page.
         */
        public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {

            Image im = ((JCChart) grafico).snapshot();

            int width = im.getWidth(observer);
            int height = im.getHeight(observer);
            g.drawImage(im, 72, 85, width, height, observer);
            return Printable.PAGE_EXISTS;
        }
    }

    void jButtonSave_actionPerformed(ActionEvent e) {
        Misc.saveGraphic(grafico.barras_chart);

    }

    /**
     * Of the parameters, only cab1, titX, horiz, val, fromX, toX and byX are used. The two
     * branches differ only in the absoluta flag set before rebuilding the inner chart from its
     * stored arrays. The header and Y axis 0 settings are applied after that rebuild, so they act
     * on the chart it leaves in barras_chart. The axis strings are parsed with
     * Misc.get_doublefromString.
     */
    public void actualizar(String cab1, String cab2, String titX, String titY,
                           String fromX, String toX, String byX, String fromY, String toY, String byY, boolean horiz, boolean val, int clases) {
        grafico.cabecera = cab1;
        grafico.titX = titX;
        if (!horiz)
            grafico.horiz = false;
        else
            grafico.horiz = true;

        if (!val) {
            grafico.absoluta = false;
            try {
                grafico.jbInit(grafico.entrada1, grafico.entrada2, grafico.titX, grafico.titY);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            grafico.absoluta = true;
            try {
                grafico.jbInit(grafico.entrada1, grafico.entrada2, grafico.titX, grafico.titY);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        ((JCChart) grafico.barras_chart).getHeader().setText(cab1);
        ((JCChart) grafico.barras_chart).getChartArea().getYAxis(0).setMin(Misc.get_doublefromString(fromX));
        ((JCChart) grafico.barras_chart).getChartArea().getYAxis(0).setMax(Misc.get_doublefromString(toX));
        ((JCChart) grafico.barras_chart).getChartArea().getYAxis(0).setGridSpacing(Misc.get_doublefromString(byX));

    }

    public void actualizar(String cab1, boolean horiz) {
    }

    /**
     * Reads the dialog field, so it requires the options dialog to have been opened. By then the
     * jtxt values are also captured, because that handler sets them before showing the dialog. A
     * relative view gets a fixed scale of 0 to 100 with spacing 10, and an absolute view gets the
     * scale remembered at the first opening.
     */
    public void abs_rel(boolean abs) {
        if (!abs) {
            dialog.jTextField4.setText("0");
            dialog.jTextField5.setText("100");
            dialog.jTextField6.setText("10");
        } else {
            dialog.jTextField4.setText(jtxtMinX);
            dialog.jTextField5.setText(jtxtMaxX);
            dialog.jTextField6.setText(jtxtEspX);
        }
    }
}
