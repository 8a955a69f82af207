/*
 * Shows two numeric series as a scatter plot inside an InnerPanelScatterPlot, with a bar of save,
 * print, options and help buttons above it. Data comes in through the five-argument constructor or
 * through solve, which reads "Variable X" and "Variable Y" from a TechniqueInput. Both paths end
 * in jbInit, which builds the inner chart and lays out the panel. The options handler fills a
 * dialog from the chart's current header, titles and axis ranges. The first actualizar writes
 * edited values back by rebuilding the chart from its stored arrays and then setting the header
 * and axis limits.
 */
package com.drarevio.stat.graphics;

import com.drarevio.Misc;
import com.drarevio.math.ParseVector;
import com.drarevio.render.HR_PlainText;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.ui.FrameHelp;
import com.drarevio.ui.RunApp;
import com.drarevio.ui.dialogs.DialogGraficoOpciones;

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

public class GraphicScatterPlot extends JPanel implements PanelGenericoGrafico, IGraphicOutputPanel {
	
	/**
	 * Technique name copied in by solve.
	 */
	private String strOutputTechniqueName = "";

  String tit_ayuda = "";
  String tex_ayuda = "";
  BorderLayout borderLayout1 = new BorderLayout();
  /**
   * Inner chart panel; the handlers and actualizar read its scatterplot_chart, titX, titY and
   * stored arrays entrada1 and entrada2.
   */
  InnerPanelScatterPlot grafico = new InnerPanelScatterPlot();
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel jPanel2 = new JPanel();
  FlowLayout flowLayout1 = new FlowLayout();
  JButton jButtonOpciones = new JButton();
  JButton jButtonAyuda = new JButton();
  JButton jButtonSave = new JButton();
  JButton jButtonImprimir = new JButton();
  String fichero = "";
  /**
   * Header text read back from the chart at the end of jbInit.
   */
  String toptitle;

/**
 * Starts as an empty input, so the help handler has an object even before solve; solve replaces
 * it.
 */
private TechniqueInput TInput = new TechniqueInput();
  
  /**
   * Default constructor; only wires the button listeners.
   */
  public GraphicScatterPlot() {
	  
	    // Listeners are registered only here; the data constructor reaches this through this(), so
	    // both ways of building the panel get working buttons.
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
   * Builds the panel directly from the two data vectors.
   * @param vector1
   * @param vector2
   * @param titleX
   * @param titleY
   * @param f
   */
  public GraphicScatterPlot(double []  vector1,  double []vector2,String titleX ,String titleY,JFrame f)
  {
    // Runs first so the buttons have listeners before layout.
    this();

    try {
      // The inner chart is also initialised again inside jbInit, so on this path grafico.jbInit
      // runs twice; each exception is printed and swallowed, so construction still completes.
      grafico.jbInit(vector1,vector2,titleX,titleY);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    try {

      jbInit(vector1,vector2,titleX,titleY,f);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }
	/* (non-Javadoc)
	 * @see com.drarevio.stat.graphics.IGraphicOutputPanel#solve(com.drarevio.stat.TechniqueInput)
	 */
	public TechniqueOutput solve(TechniqueInput tiInput) {
		// Stored before the lookups so the help button later renders help for this input's
		// technique path.
		this.TInput = tiInput;
	    this.strOutputTechniqueName = tiInput.getTechniqueName();
		
		// Values are looked up by the fixed names "Variable X" and "Variable Y" and converted to
		// double arrays by ParseVector.
		double [] staValuesX = ParseVector.toArrayDouble(tiInput.getVariables().getSingleVariable("Variable X").getVariableValues());
		double [] staValuesY = ParseVector.toArrayDouble(tiInput.getVariables().getSingleVariable("Variable Y").getVariableValues());
		
		final String  strVarNameX = tiInput.getVariables().getSingleVariable("Variable X").getVariableName();
		final String  strVarNameY = tiInput.getVariables().getSingleVariable("Variable Y").getVariableName();
		
	    try {
				// A new JFrame fills the last parameter, which the shown body of jbInit does not
				// read.
				jbInit(staValuesX,staValuesY,strVarNameX,strVarNameY,new JFrame());
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}
		// Returns null; the result is the plot shown in this panel, not an output object.
		return null;
	}
  
  /**
   * Puts the chart in the centre and the button bar at the top; the chart is built before the
   * header is read at the end.
   */
  public void jbInit(double [] vector1, double []vector2,String titleX ,String titleY,JFrame f) throws
      Exception {
    this.setLayout(borderLayout1);
    grafico.setLayout(borderLayout2);
    try {
      grafico.jbInit(vector1,vector2,titleX,titleY);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    jPanel2.setLayout(flowLayout1);
    jPanel2.setBackground(Color.white);
    jButtonSave.setText("Guardar");
    jButtonOpciones.setText("Opciones");
    jButtonImprimir.setText("Imprimir");
    jButtonAyuda.setText("Ayuda");
    this.add(grafico, BorderLayout.CENTER);
    this.add(jPanel2, BorderLayout.NORTH);
    jPanel2.add(jButtonSave, null);
    jPanel2.add(jButtonImprimir, null);
    jPanel2.add(jButtonOpciones, null);
    jPanel2.add(jButtonAyuda, null);

    // Reads the header only after grafico.jbInit, so toptitle holds whatever header the inner
    // chart set.
    toptitle = ((ChartText)((JCChart)grafico.scatterplot_chart).getHeader()).getText();
  }

  void jButtonAyuda_actionPerformed(ActionEvent e) {
	  FrameHelp f_ayuda = new FrameHelp();
	  HR_PlainText hrRender = new HR_PlainText();  	  
	  // Renders with an empty TechniqueOutput, so the help text depends only on the technique
	  // path.
	  String interpr = hrRender.renderContent(TInput.getTechniquePath(),new TechniqueOutput());		
	  
	   f_ayuda.setSize(450, 250);
	   // Center the window
	   Dimension frameSize = f_ayuda.getSize();
	   // Centres the 450 by 250 window; on a 1920 by 1080 screen it lands at x = 735, y = 415.
	   f_ayuda.setLocation((RunApp.screenSize.width - frameSize.width) / 2,
	         (RunApp.screenSize.height - frameSize.height) / 2);
	   f_ayuda.setHelpText(interpr);
	   f_ayuda.setTitle("Ayuda");
	   f_ayuda.setResizable(true);
	   f_ayuda.show();
  }

  void jButtonOpciones_actionPerformed(ActionEvent e) {
    DialogGraficoOpciones dialog = new DialogGraficoOpciones(this,
        null, true);
    dialog.setSize(573, 340);
    dialog.setLocation(75, 75);
    dialog.setTitle("Opciones Gráficas");
    dialog.setResizable(false);

    // Fills the fields from the chart's live state: the header, both axis titles, then the min,
    // max and grid spacing of the first X axis and the first Y axis.
    dialog.jTextFieldCabecera.setText(((ChartText)(((JCChart)grafico.scatterplot_chart).getHeader())).getText());
    dialog.jTextFieldCabecera2.setVisible(false);
    dialog.jLabel1.setVisible(false);
    dialog.jTextTitX.setText(this.grafico.titX);
    dialog.jTextTitY.setText(this.grafico.titY);

    dialog.jTextField4.setText(Misc.getStringFrom_double(((JCChart)grafico.scatterplot_chart).getChartArea().getXAxis(0).getMin()));
    dialog.jTextField5.setText(Misc.getStringFrom_double(((JCChart)grafico.scatterplot_chart).getChartArea().getXAxis(0).getMax()));
    dialog.jTextField6.setText(Misc.getStringFrom_double(((JCChart)grafico.scatterplot_chart).getChartArea().getXAxis(0).getGridSpacing()));
    dialog.jTextField7.setText(Misc.getStringFrom_double(((JCChart)grafico.scatterplot_chart).getChartArea().getYAxis(0).getMin()));
    dialog.jTextField8.setText(Misc.getStringFrom_double(((JCChart)grafico.scatterplot_chart).getChartArea().getYAxis(0).getMax()));
    dialog.jTextField9.setText(Misc.getStringFrom_double(((JCChart)grafico.scatterplot_chart).getChartArea().getYAxis(0).getGridSpacing()));

    // Hides the orientation, value and class controls; the class field still gets "1" while
    // hidden.
    dialog.jRadioButton1.setVisible(false);
    dialog.jRadioButton2.setVisible(false);
    dialog.jLabel10.setVisible(false);
    dialog.jRadioButton3.setVisible(false);
    dialog.jRadioButton4.setVisible(false);
    dialog.jLabel11.setVisible(false);
    dialog.jLabel12.setVisible(false);
    dialog.jTextClases.setVisible(false);
    dialog.jTextClases.setText("1");

    dialog.show();
  }

  void jButtonImprimir_actionPerformed(ActionEvent e) {
   
    // Builds a one-page Book that prints PaintGraphic on the default page format; it prints only
    // if the user confirms the print dialog, and any failure is shown in an error dialog.
    PrinterJob job2 = PrinterJob.getPrinterJob();
    Book bk = new Book();
    bk.append(new PaintGraphic(this, grafico.scatterplot_chart), job2.defaultPage());
    job2.setPageable(bk);
      if (job2.printDialog()) {
        try {
          job2.print();
        }
        catch (Exception e1) {
          e1.printStackTrace();
          JOptionPane.showMessageDialog(this, e1.toString(), "Imprimir", JOptionPane.ERROR_MESSAGE);
        }
      }
  }

  void jButtonSave_actionPerformed(ActionEvent e) {
	  
	  // Saving is handed to Misc with the inner chart component.
	  Misc.saveGraphic(grafico.scatterplot_chart);
  }

  /**
   * Only cab1, the titles and the six axis strings are used; cab2, horiz, val and clases are
   * ignored.
   */
  public void actualizar(String cab1, String cab2, String titX,
			 String titY, String fromX, String toX, String byX, String fromY,
			 String toY, String byY, boolean horiz, boolean val, int clases) {

    grafico.cabecera = cab1;
    grafico.titX = titX;
    grafico.titY = titY;

    try {
      // Rebuilds the chart from its stored arrays first, so the header and axis limits set below
      // are the ones left on the chart.
      grafico.jbInit(grafico.entrada1, grafico.entrada2, grafico.titX, grafico.titY);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }

    ((JCChart)grafico.scatterplot_chart).getHeader().setText(cab1);
    ((JCChart)grafico.scatterplot_chart).getChartArea().getXAxis(0).setMin(Misc.get_doublefromString(fromX));
    ((JCChart)grafico.scatterplot_chart).getChartArea().getXAxis(0).setMax(Misc.get_doublefromString(toX));
    ((JCChart)grafico.scatterplot_chart).getChartArea().getXAxis(0).
        setGridSpacing(Misc.get_doublefromString(byX));
    ((JCChart)grafico.scatterplot_chart).getChartArea().getYAxis(0).setMin(Misc.get_doublefromString(fromY));
    ((JCChart)grafico.scatterplot_chart).getChartArea().getYAxis(0).setMax(Misc.get_doublefromString(toY));
    ((JCChart)grafico.scatterplot_chart).getChartArea().getYAxis(0).
        setGridSpacing(Misc.get_doublefromString(byY));

  }
  
  /**
   * Printable that draws a snapshot image of the chart.
   */
  class PaintGraphic implements Printable {
    JPanel observer = null;
    JCChartComponent grafico = null;

    public PaintGraphic(JPanel obs, JCChartComponent graf) {
      observer = obs;
      grafico = graf;

    }

    public int print(Graphics g, PageFormat pf, int pageIndex) throws
        PrinterException {
      Image im = ((JCChart)grafico).snapshot();
      int width = im.getWidth(observer);
      int height = im.getHeight(observer);
      // Printer graphics use units of 1/72 inch, so the image sits one inch from the left and
      // about 1.18 inches down, at the snapshot's own pixel size with no scaling to the page.
      g.drawImage(im, 72,85, width, height, observer);
      // Returns PAGE_EXISTS for every index; the Book holds one page, so only that page is
      // requested.
      return PAGE_EXISTS;
    }

  }

/**
 * Empty body; this overload leaves the chart unchanged.
 */
public void actualizar(String cab1, boolean horiz) {
}

/**
 * Empty body; the chart is unchanged whichever value is passed.
 */
public void abs_rel(boolean abs) {
}
  
  
  
}
