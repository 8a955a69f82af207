/*
 * Shows a single variable's values as a pie chart in a Swing panel, with a toolbar above it for
 * saving, printing, chart options and help. Values reach the panel either through the
 * three-argument constructor or through solve, which reads them from a TechniqueInput. Both paths
 * go through jbInit, which passes the data to the inner chart panel and builds the toolbar. The
 * options dialog later calls actualizar, which rebuilds the chart from the inner panel's entrada
 * field.
 */
package com.drarevio.stat.graphics;

import com.drarevio.Misc;
import com.drarevio.math.ParseVector;
import com.drarevio.render.HR_PlainText;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.ui.FrameHelp;
import com.drarevio.ui.RunApp;
import com.drarevio.ui.dialogs.DialogGraficoOpciones2;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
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

public class GraphicPieChart extends JPanel implements PanelGenericoGrafico, IGraphicOutputPanel{

  private String strOutputTechniqueName ="";

  String tit_ayuda="";
  BorderLayout borderLayout1 = new BorderLayout();
  InnerPanelPieChart grafico = new InnerPanelPieChart();
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel jPanel2 = new JPanel();
  FlowLayout flowLayout1 = new FlowLayout();
  JButton jButtonOpciones = new JButton();
  JButton jButtonAyuda = new JButton();
  JButton jButtonSave = new JButton();
  JButton jButtonImprimir = new JButton();
  String fichero = "";
  DialogGraficoOpciones2 dialog;
  /**
   * Starts as an empty input and is replaced in solve; the help button reads its technique path,
   * so help shown before solve uses this default.
   */
  private TechniqueInput TInput = new TechniqueInput();

  /**
   * Only wires the four button listeners; the layout and chart are built later by jbInit.
   */
  public GraphicPieChart() {
    jButtonSave.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButtonSave_actionPerformed(e);
      }
    });
    jButtonImprimir.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButtonImprimir_actionPerformed(e);
      }
    });
    jButtonOpciones.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
         jButtonOpciones_actionPerformed(e);
       }
     });
     jButtonAyuda.addActionListener(new java.awt.event.ActionListener() {
       public void actionPerformed(ActionEvent e) {
         jButtonAyuda_actionPerformed(e);
      }
    });
   }

  /**
   * Exceptions from either build step are printed and swallowed, so the panel can still be shown
   * with a partly built chart.
   */
  public GraphicPieChart(String[] vector, String varName, JFrame frame) {
    this();
    try {
      grafico.jbInit(vector,varName);
     } catch(Exception ex) {
        ex.printStackTrace();
     }
     try {
        jbInit(vector,varName,frame);
     } catch(Exception ex) {
        ex.printStackTrace();
     }
   }

  /**
   * Always returns null; the chart built into this panel is the only visible result. The new
   * JFrame is passed only to satisfy jbInit's signature, since jbInit does not read it.
   */
  public TechniqueOutput solve(TechniqueInput tiInput) {
    this.TInput = tiInput;
    this.strOutputTechniqueName = tiInput.getTechniqueName();
    // The input must hold a single variable registered under the name "Variable"; its values are
    // turned into strings for the chart.
    String[] staValues = ParseVector.toArrayString(tiInput.getVariables().getSingleVariable("Variable").getVariableValues());
    String strVarName = tiInput.getVariables().getSingleVariable("Variable").getVariableName();
    try {
      jbInit(staValues,strVarName,new JFrame());
    } catch(Exception ex) {
      ex.printStackTrace();
    }
    return null;

  }

  public void jbInit(String[] vector,String varName,JFrame frame) throws Exception {
    tit_ayuda="SECTORES / AYUDA";
    this.setLayout(borderLayout1);
    grafico.setLayout(borderLayout2);

    try {
      grafico.jbInit(vector,varName);
     } catch(Exception ex) {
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

    // The chart fills the centre and the toolbar sits north; buttons appear left to right in the
    // order they are added.
    this.add(grafico, BorderLayout.CENTER);
    this.add(jPanel2,  BorderLayout.NORTH);
    jPanel2.add(jButtonSave, null);
    jPanel2.add(jButtonImprimir, null);
    jPanel2.add(jButtonOpciones, null);
    jPanel2.add(jButtonAyuda, null);
  }

  void jButtonAyuda_actionPerformed(ActionEvent e) {
        FrameHelp f_ayuda=new FrameHelp();
        HR_PlainText hrRender = new HR_PlainText();
	// The help text is rendered from the technique path with an empty TechniqueOutput, so it
	// depends only on the technique, not on computed results.
	String interpr = hrRender.renderContent(TInput.getTechniquePath(),new TechniqueOutput());
    	f_ayuda.setSize(450,250);
    	Dimension frameSize = f_ayuda.getSize();
    	// Centres the help window on the screen; for a 1280x800 screen the 450x250 frame lands at
    	// (415, 275).
    	f_ayuda.setLocation((RunApp.screenSize.width - frameSize.width) / 2, (RunApp.screenSize.height - frameSize.height) / 2);
    	f_ayuda.setHelpText(interpr);
    f_ayuda.setTitle("Ayuda");
   	f_ayuda.setResizable(true);
   	f_ayuda.show();
  }

  void jButtonOpciones_actionPerformed(ActionEvent e) {
  	// This is the only place dialog is assigned, so actualizar can run only after this button has
  	// opened the dialog.
  	dialog = new DialogGraficoOpciones2(this, null,true);
    	dialog.setSize(375,275);
    	dialog.setLocation(75,75);
   	dialog.setTitle("Opciones Gráficas");
   	dialog.setResizable(false);
  	// Pre-fills the header field with the chart's current title; radio button 1 stands for
  	// absolute values and button 2 for relative ones.
  	dialog.jTextFieldCabecera.setText(((ChartText)((JCChart)grafico.jCChartComponent1).getHeader()).getText());
    	if (grafico.absoluta) {
    		dialog.jRadioButton1.setSelected(true);
    	}
    	else {
    		dialog.jRadioButton2.setSelected(true);
    	}
   	dialog.show();
   }


void jButtonImprimir_actionPerformed(ActionEvent e) {
  PrinterJob job2 = PrinterJob.getPrinterJob();
  Book bk = new Book();
  // Builds a one-page Book with the default page format, so PaintGraphic is asked for page 0 only.
  bk.append(new PaintGraphic(this,grafico.jCChartComponent1),job2.defaultPage());
  job2.setPageable(bk);
  // Printing starts only if the user confirms the print dialog; any print failure is reported in a
  // message box instead of being thrown.
  if (job2.printDialog()) {
      try {
       job2.print();
      } catch (Exception ex) {
        JOptionPane.showMessageDialog(this, "Error al imprimir: " + ex.getMessage(), "Imprimir", JOptionPane.ERROR_MESSAGE);
      }
    }
 }

void jButtonSave_actionPerformed(ActionEvent e) {
 	 Misc.saveGraphic(grafico.jCChartComponent1);
  }


  // Proviene de PanelGenericoGrafico
  public void actualizar(String cab1,  boolean horiz)  {
   	  	// Copies the absolute/relative choice before rebuilding, because jbInit reads
   	  	// grafico.absoluta. The new header text is passed as the variable name and then set on the
   	  	// chart header.
   	  	grafico.absoluta = dialog.jRadioButton1.isSelected();
   	  	try {
      		 grafico.jbInit(grafico.entrada ,cab1);
    		} catch(Exception ex) {
       		ex.printStackTrace();
		}
    		((JCChart)grafico.jCChartComponent1).getHeader().setText(cab1);
   	}


  // Proviene de PanelGenericoGrafico
  public void actualizar(String cab1,String cab2,String titX,String titY,String fromX,String toX,String byX,String fromY,String toY,String byY,boolean horiz,boolean val,int clases) {
  }

  // Proviene de PanelGenericoGrafico
  public void abs_rel(boolean abs) {
  }

  class PaintGraphic implements Printable {

    JPanel observer = null;
    JCChartComponent grafico = null;

    public PaintGraphic(JPanel obs, JCChartComponent graf) {
      observer = obs;
      grafico = graf;
    }

    /**
     * Ignores pageIndex and always reports PAGE_EXISTS; the one-page Book keeps it from being
     * called for more pages. The snapshot is drawn at its own pixel size, offset 72 points (one
     * inch) from the left and 85 points from the top.
     */
    public int print(Graphics graphics, PageFormat pageFormat, int pageIndex)
            throws PrinterException {
      Image im = ((JCChart) grafico).snapshot();
      int width = im.getWidth(observer);
      int height = im.getHeight(observer);
      graphics.drawImage(im, 72, 85, width, height, observer);
      return Printable.PAGE_EXISTS;
    }
  }
}
