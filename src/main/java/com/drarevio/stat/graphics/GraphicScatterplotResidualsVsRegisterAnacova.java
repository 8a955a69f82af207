/*
 * Builds a Swing panel that plots the residuals of an ANOVA/ANACOVA fit against each record's
 * position, with buttons to save, print, change options and show help. solve reads the answer,
 * explanatory and covariable values from its input and rejects non-quantitative answer or
 * covariable data. It then calls jbInit, which passes the stored values to getDatos, runs
 * TechniqueAnovaAnacovaAnova there and places the residuals in the chart. The variable vectors,
 * names and titles are kept in fields so that the options dialog and actualizar can rebuild the
 * same chart later. The helpers after the button handlers (extremes, frequencies, number
 * formatting, distinct values, recoding, group means) are not called by the plotting path.
 */
package com.drarevio.stat.graphics;

import com.drarevio.Misc;
import com.drarevio.math.ParseVector;
import com.drarevio.render.HR_PlainText;
import com.drarevio.stat.CommonUtilities;
import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueAnovaAnacovaAnova;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableInfo;
import com.drarevio.stat.VariableSets;
import com.drarevio.ui.FrameHelp;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.RunApp;
import com.drarevio.ui.dialogs.DialogGraficoOpciones;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import jclass.chart.ChartRegion;
import jclass.chart.ChartText;
import jclass.chart.JCAxis;
import jclass.chart.JCAxisTitle;
import jclass.chart.JCChart;
import jclass.chart.JCChartComponent;
import jclass.chart.JCLineStyle;
import jclass.chart.VectorDataSource;

public class GraphicScatterplotResidualsVsRegisterAnacova
    extends JPanel
    implements PanelGenericoGrafico, IGraphicOutputPanel {
  /**Name of the technique which output will be saved*/
    private String strOutputTechniqueName = "";
  /**Layout of the panel*/
    BorderLayout borderLayout1 = new BorderLayout();
  /**The graphic itself*/
	JCChartComponent ScatterPlotResiduales = new JCChartComponent(); 
    /** The panel that will contain all the buttons*/
	JPanel panel_botones = new JPanel();
  /**Button to save*/
    JButton boton_Guardar = new JButton();
  /**Button to print*/
    JButton boton_Imprimir = new JButton();
  /**Button to open the options*/
    JButton boton_Opciones = new JButton();
  /**Button to display help*/
    JButton boton_Ayuda = new JButton();
  /**Vector with the values of the Answer variable*/
    private Vector vtrAnswerVariable = null;
  /**Vector with the values of the Explicative variable*/
    private Vector vtrExplicativeVariable = null;
  /**Vector with the values of the Covariable*/
    private Vector vtrCovariable = null;
  /**Variable that will contain the name of the dependent variable*/
	private String strNameAnswerVariable ="";
  /**Variable that will contain the name of the Explicative variable*/
	private String strNameExplicativeVariable ="";
  /**Variable that will contain the name of the Covariable*/
	private String strNameCovariable ="";
  /**Array of double with the values of the Answer variable*/
    private double[] dblValuesAnswerVariable = null;
  /**Vector of String with the values of the Explicative variable*/
	private String[] strValuesExplicative = null;
  /**Vector of double with the values of the Covariable*/
    private double[] dblValuesCovariable = null;
    /**
     * Replaced by the caller's input in solve; the help button reads its technique path, so help
     * shows content for that technique only after solve has run.
     */
    private TechniqueInput TInput = new TechniqueInput();
    /**
     * titX, titY and cabecera are shared state: solve sets them, jbInit overwrites them with its
     * arguments, and the options dialog reads them to pre-fill its fields.
     */
    String titX; /* eje X*/
	String titY; /* eje Y*/
	String cabecera; /*cabecera*/

/**Constructor a secas*/
  public GraphicScatterplotResidualsVsRegisterAnacova() {
    // The constructor only wires the four button handlers and their labels; no component is added
    // to the panel until jbInit runs, so the panel stays empty if solve fails.
    boton_Guardar.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e)
          {jButton_Guardar_actionPerformed(e);
      }
    });
    boton_Imprimir.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e)
          {jButton_Imprimir_actionPerformed(e);
      }
    });
    boton_Opciones.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e)
          {jButton_Opciones_actionPerformed(e);
      }
    });
    boton_Ayuda.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e)
          {jButton_Ayuda_actionPerformed(e);
      }
    });

	// jbInit sets these same labels again each time it rebuilds the panel.
	boton_Guardar.setText("Guardar");
	boton_Imprimir.setText("Imprimir");
	boton_Opciones.setText("Opciones");
	boton_Ayuda.setText("Ayuda");

}

	/**The method solve makes the calculation of the Residual graphic vs. Register.
	 *@param tiInput Object containing the parameters of the tecnique
	 *@return null if the graphic was built, otherwise a TechniqueOutput with the error*/

	public TechniqueOutput solve(TechniqueInput tiInput)
	{

		// Kept for the help button, which runs outside solve.
		TInput=tiInput;
		strOutputTechniqueName=tiInput.getTechniqueName();
		TechniqueOutput toOutput = new TechniqueOutput();
		LanguageSpecificManager LSMData = new LanguageSpecificManager();
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		Vector vtrDblAnswerVariable = null;
		Vector vtrDblCovariable = null;
		CommonUtilities cuElement = new CommonUtilities();
		//---------------------------------------------------------------------------------------------------

		// setting the values of the TechniqueOutput

		toOutput.setTechniqueClassName(tiInput.getTechniqueClassName());
		toOutput.setTechniqueName(tiInput.getTechniqueName());

		//---------------------------------------------------------------------------------------

		// getting parameters
		vtrAnswerVariable=tiInput.getVariables().getSingleVariable("Variable Respuesta").getVariableValues();
        // A null result from the conversion is treated below as "not quantitative" and makes solve
        // fail.
        vtrDblAnswerVariable = cuElement.vtrDataToVtrDouble(vtrAnswerVariable);

		// The explanatory values are kept raw, with no numeric conversion, because getDatos passes
		// them on as a qualitative variable.
		vtrExplicativeVariable=tiInput.getVariables().getSingleVariable("Variable Explicativa").getVariableValues();

		vtrCovariable=tiInput.getVariables().getSingleVariable("Variable Covariable").getVariableValues();
		vtrDblCovariable = cuElement.vtrDataToVtrDouble(vtrCovariable);

		// checking that the answer and covariable vector is not the null Vector
        // exit if any null
        if (vtrDblAnswerVariable == null || vtrDblCovariable == null) {
            // Picks the message for the case that failed: both vectors null, only the answer null,
            // or only the covariable null. Only one message is recorded.
            if (vtrDblAnswerVariable == null && vtrDblCovariable == null) {
                toOutput.errorOcurred(LSMData.getLiteral(
                                      "errorexpectedanswervariablecovariablequantitative"));
            } else if (vtrDblAnswerVariable == null) {
                toOutput.errorOcurred(LSMData.getLiteral(
                                      "errorexpectedanswervariablequantitative"));
            } else if (vtrDblCovariable == null) {
                toOutput.errorOcurred(LSMData.getLiteral(
                                      "errorexpectedcovariablequantitative"));
            }
            // On error the filled TechniqueOutput is returned and the chart is never built.
            return toOutput;
          }
        else {

          //getting parameters
          // Checking names in case of answer
          dblValuesAnswerVariable = ParseVector.toArrayDouble(vtrDblAnswerVariable);
          // The names are read from the same three keys that hold the values, so each value array
          // and its label come from the same VariableInfo.
          strNameAnswerVariable = ( (tiInput.getVariables().
              getSingleVariable("Variable Respuesta"))).getVariableName();

          // Checking names in case of explicative variable
          strValuesExplicative = ParseVector.toArrayString(vtrExplicativeVariable);
          strNameExplicativeVariable = ( (tiInput.getVariables().
              getSingleVariable("Variable Explicativa"))).getVariableName();

          // Checking names in case of covariable
          dblValuesCovariable = ParseVector.toArrayDouble(vtrDblCovariable);
          strNameCovariable = ( (tiInput.getVariables().
              getSingleVariable("Variable Covariable"))).getVariableName();

          // User-facing axis titles and header: row number on X, residual on Y.
          titX = "Fila";
          titY = "Residuales";
          cabecera = "Residuos vs Registros";

          //-----------------------------------------------------------------------------
          // Pintamos el gráfico
          try {
            // jbInit runs the ANOVA through getDatos, so a failure in the technique or in the
            // chart setup reaches this catch and is reported as errorInGetParameters.
            jbInit(titX, titY, cabecera);
          }
          catch (Exception ex) {
            ex.printStackTrace();
            toOutput.errorOcurred(LSMData.getLiteral("errorInGetParameters"));
            return toOutput;
          }
        }
		// Per the method contract, null signals that the graphic was built; only failures return
		// an output object.
		return null;

  }




  //-----------------------------------------------------------------------------

	/**Runs the ANOVA/ANACOVA technique and returns the row numbers and the residuals*/
	private double[][] getDatos(Vector vtrAnswerVariable, Vector vtrExplicativeVariable,
                               Vector vtrCovariable, String strNameAnswerVariable,
                               String strNameExplicativeVariable, String strNameCovariable) {
		// The result has two rows, X (row number) and Y (residual), which is the layout
		// VectorDataSource receives in jbInit.
		int intNumColumns = 2;
		Double DblElementRemainder=null;
		Vector vtrRemainder = null;
		// A new technique instance is created on every call, so each rebuild recomputes the
		// residuals from the stored vectors.
		ITechnique technique = new TechniqueAnovaAnacovaAnova();
		TechniqueInput itInput = new TechniqueInput();
		VariableSets vsData = new VariableSets();
		Hashtable htVariables = new Hashtable();
		VariableInfo viData = null;
		TechniqueOutput toOutput = null;
		Vector vtrAuxData = null;
		double[][] datos = null;
		double dblValue=0;

		// creation of Vector of VariableInfo

		viData = new VariableInfo(strNameAnswerVariable, vtrAnswerVariable,
                                "quantitative");
		// The keys and measurement types ("quantitative", "qualitative") are the ones under which
		// the technique looks up its inputs, and match the keys solve reads.
		htVariables.put(new String("Variable Respuesta"), viData); //inserting the object in the hashtable

		viData = new VariableInfo(strNameExplicativeVariable,
                                vtrExplicativeVariable,"qualitative");
                                                 //creation of the VariableInfo object.
		htVariables.put(new String("Variable Explicativa"), viData);
                                        // inserting the object in the hashtable

		viData = new VariableInfo(strNameCovariable,vtrCovariable,
                                 "quantitative"); //creation of the VariableInfo object.
		htVariables.put(new String("Variable Covariable"), viData);

		// creation of VariableSets

		vsData.setVariableSets(htVariables);       // inserting the set in VariableSets

		// creation of TechniqueInput

		TechniqueInput ttInput = new TechniqueInput();
		// Only the name and the variables are set on this input; nothing else from the caller's
		// TechniqueInput is carried over.
		ttInput.setTechniqueName("TechniqueAnovaAnacovaAnova");
		ttInput.setVariables(vsData);

		//calling to the method solve

		toOutput = technique.solve(ttInput);
		// The residuals are expected under "Vector Remainder" as a Vector of Double, one per
		// record, in record order.
		vtrRemainder = (Vector) toOutput.getResultValue("Vector Remainder");


        // creating the double[][]

		datos = new double[intNumColumns][vtrRemainder.size()];
		// Example: residuals {0.4, -1.2, 0.8} give datos = {{1, 2, 3}, {0.4, -1.2, 0.8}}, so X is
		// the 1-based record position.
		for (int i = 0; i < vtrRemainder.size(); i++) {
			DblElementRemainder = ( (Double) vtrRemainder.elementAt(i));
			datos[0][i] = (i+1);   // row number
			datos[1][i] = DblElementRemainder;   // residual
		}
		return datos;
	  }


	//-----------------------------------------------------------------------------------
    /**It constructs the interface. Is is done in a different method
	 *because here is where the exceptions are thrown*/


  public void jbInit(String strTitX, String strTitY, String strHead) throws Exception {

   // Setting the layout on every call does no harm; jbInit runs again from actualizar.
   this.setLayout(borderLayout1);

   cabecera=strHead;
   titX=strTitX;
   titY=strTitY;



   // Recomputed on each call from the fields filled by solve, so jbInit must not run before solve
   // has stored the vectors and names.
   double [][] data = getDatos(vtrAnswerVariable, vtrExplicativeVariable, vtrCovariable, strNameAnswerVariable, strNameExplicativeVariable, strNameCovariable);


    ((JCChart)ScatterPlotResiduales).setLeftMargin(5);
    ((JCChart)ScatterPlotResiduales).setBottomMargin(5);
    ((JCChart)ScatterPlotResiduales).setTopMargin(5);
    ((JCChart)ScatterPlotResiduales).setRightMargin(5);



    // Chart type 0 for both data views, and zero elevation, depth and rotation, give a flat
    // two-dimensional plot.
    ScatterPlotResiduales.setDataView1ChartType(0);
    ScatterPlotResiduales.setDataView2ChartType(0);
    ScatterPlotResiduales.setElevation(0);
    ScatterPlotResiduales.setDepth(0);
    ScatterPlotResiduales.setRotation(0);
	((JCChart)ScatterPlotResiduales).setBackground(Color.white);
	((JCChart)ScatterPlotResiduales).getDataView(0).getChartStyle(0).setLineStyle(new JCLineStyle(0,Color.blue,0));


	((JCChart)ScatterPlotResiduales).setFont(new Font("Dialog", Font.BOLD, 13));
    ((ChartRegion)((JCChart)ScatterPlotResiduales).getHeader()).setFont(new Font("Dialog", Font.BOLD, 16));
    ((ChartRegion)((JCChart)ScatterPlotResiduales).getHeader()).setIsShowing(true);
    ((JCChart)ScatterPlotResiduales).getHeader().getLabel().setText(cabecera,true);
    ScatterPlotResiduales.setLegendIsShowing(false);


	((JCChart)ScatterPlotResiduales).setAllowUserChanges(true);


	// The 2×n array from getDatos becomes the series; the first row is read as X and the second as
	// Y.
	VectorDataSource vectdata = new VectorDataSource(data);

	((JCChart)ScatterPlotResiduales).getDataView(0).setAutoLabel(true);



	JCAxis ejeX = ((JCChart)ScatterPlotResiduales).getChartArea().getXAxis(0);
    ScatterPlotResiduales.setX1AxisGridIsShowing(true);
  	ejeX.getGridStyle().getLineStyle().setColor(Color.gray);

	ejeX.setTitle(new JCAxisTitle("[COLOR=BLUE]"+titX+"[NEWLINE] [NEWLINE]",true));
	((ChartText)ejeX.getTitle()).setRotation(0);


	JCAxis ejeY = ((JCChart)ScatterPlotResiduales).getChartArea().getYAxis(0);
    ScatterPlotResiduales.setY1AxisGridIsShowing(true);
	ejeY.getGridStyle().getLineStyle().setColor(Color.gray);

	// One unit of padding on each side keeps the first and last points off the frame, e.g. 10
	// records give an X range from 0 to 11.
	ejeX.setMin(Misc.get_min(data[0])-1);
	ejeX.setMax(Misc.get_max(data[0])+1);


	ejeY.setTitle(new JCAxisTitle("[COLOR=BLUE]"+titY+"[NEWLINE] [NEWLINE]",true));
	((ChartText)ejeY.getTitle()).setRotation(1);
	// The Y range is left to the chart here; actualizar sets explicit limits afterwards when the
	// user supplies them.
	ejeY.getTitle().setPlacement(2);



    try {
      // The panel is cleared before components are added so that a rebuild from actualizar does
      // not leave a second chart or button panel in the BorderLayout.
      removeAll();

	  ((JCChart)ScatterPlotResiduales).getDataView(0).setDataSource(vectdata);

	  (boton_Guardar).setText("Guardar");
	  (boton_Imprimir).setText("Imprimir");
	  (boton_Opciones).setText("Opciones");
	  (boton_Ayuda).setText("Ayuda");

	  panel_botones.setBackground(Color.white);
      // Adding a button that already sits in panel_botones first removes it from that panel
      // (standard AWT Container behaviour), so rebuilding does not duplicate the buttons.
      panel_botones.add(boton_Guardar, null);
	  panel_botones.add(boton_Imprimir, null);
	  panel_botones.add(boton_Opciones, null);
	  panel_botones.add(boton_Ayuda, null);

	  // The chart fills the centre and the buttons sit above it.
	  add(ScatterPlotResiduales, BorderLayout.CENTER);
	  add(panel_botones, BorderLayout.NORTH);



    }
    catch (Exception e) {}

  }



/*-------------------------- Buttons Events --------------------------*/

void jButton_Guardar_actionPerformed(ActionEvent e) {
	// Saving is done entirely by Misc on the chart component.
	Misc.saveGraphic(ScatterPlotResiduales);
}

void jButton_Imprimir_actionPerformed(ActionEvent e) {


	PrinterJob job2 = PrinterJob.getPrinterJob();
	Book bk = new Book();

	// A Book with one page built from the default page format; the single PaintGraphic draws the
	// chart snapshot onto that page.
	bk.append(new PaintGraphic(this,ScatterPlotResiduales),job2.defaultPage());

	job2.setPageable(bk);
	// Prints only when the user confirms the print dialog; a cancelled dialog does nothing.
	if(job2.printDialog())
	  try {
		  job2.print();
	  }catch(Exception e1) {
		  // Printing errors are shown to the user and not rethrown.
		  JOptionPane.showMessageDialog(this, e1.toString(), "Imprimir", JOptionPane.ERROR_MESSAGE);
	  }
  };

void jButton_Opciones_actionPerformed(ActionEvent e) {

	// The dialog gets this panel as its first argument; the dialog's own code decides how the
	// edited values come back, for example through actualizar.
	DialogGraficoOpciones dialog = new DialogGraficoOpciones(this, null, true);
	dialog.setSize(534,340);
	dialog.setLocation(75,75);
	dialog.setTitle("Opciones Gráficas");
	dialog.setResizable(false);

	// The current header text, not the cabecera field, pre-fills the dialog, so it reflects any
	// change made directly on the chart.
	dialog.jTextFieldCabecera.setText(((ChartText)((JCChart)ScatterPlotResiduales).getHeader()).getText());
	dialog.jTextFieldCabecera2.setVisible(false);
	dialog.jLabel1.setVisible(false);

	dialog.jTextTitX.setText(titX);
	dialog.jTextTitY.setText(titY);


	dialog.jLabel5.setText("Eje Y:");
	// Fields 4 to 6 are labelled "Eje Y:" and hold the Y axis minimum, maximum and grid spacing;
	// actualizar applies its fromX/toX/byX arguments to the Y axis for the same reason.
	dialog.jTextField4.setText(Misc.getStringFrom_double(((JCChart)ScatterPlotResiduales).getChartArea().getYAxis(0).getMin()));
	dialog.jTextField5.setText(Misc.getStringFrom_double(((JCChart)ScatterPlotResiduales).getChartArea().getYAxis(0).getMax()));
	dialog.jTextField6.setText(Misc.getStringFrom_double(((JCChart)ScatterPlotResiduales).getChartArea().getYAxis(0).getGridSpacing()));

	// The second X/Y group, the orientation and value radio buttons and the class-count controls
	// are hidden because they do not apply to this chart.
	dialog.jTextField7.setVisible(false);
	dialog.jTextField8.setVisible(false);
	dialog.jTextField9.setVisible(false);
	dialog.jLabel9.setVisible(false);

	dialog.jRadioButton1.setVisible(false);
	dialog.jRadioButton2.setVisible(false);
	dialog.jLabel10.setVisible(false);

	dialog.jRadioButton3.setVisible(false);
	dialog.jRadioButton4.setVisible(false);
	dialog.jLabel11.setVisible(false);

	dialog.jLabel12.setVisible(false);
	dialog.jTextClases.setVisible(false);
	// The hidden class-count field still gets a numeric value so that any code reading it finds
	// one.
	dialog.jTextClases.setText("4");

	dialog.show();

}


void jButton_Ayuda_actionPerformed(ActionEvent e) {

	FrameHelp f_ayuda = new FrameHelp();
	HR_PlainText hrRender = new HR_PlainText();
	// Help text comes from the technique path stored by solve, rendered as plain text against an
	// empty output.
	String interpr = hrRender.renderContent(TInput.getTechniquePath(), new TechniqueOutput());
	f_ayuda.setSize(450,250);

	//center the window
	Dimension frameSize = f_ayuda.getSize();
	// Centres the window, e.g. a 1280×1024 screen and a 450×250 frame give the position (415,
	// 387).
	f_ayuda.setLocation((RunApp.screenSize.width - frameSize.width) / 2,(RunApp.screenSize.height - frameSize.height) / 2);

	f_ayuda.setHelpText(interpr);
	f_ayuda.setTitle("Ayuda");
	f_ayuda.setResizable(true);
	f_ayuda.show();

}



/*-------------------------- Auxiliary methods --------------------------*/

	//--------------------------------------
    // Getting Maximum
	public double saca_max(double[] vector) {
		// Requires at least one element, because the search starts from vector[0]; an empty array
		// throws ArrayIndexOutOfBoundsException.
		int longitud = vector.length;
		double maxaux=vector[0];
		for (int i=1;i<longitud;i++)
		if (vector[i]>maxaux)
			maxaux=vector[i];
		return maxaux;
	}

	//--------------------------------------
    // Getting Minimum

    public double saca_min(double[] vector) {
		// Same precondition as saca_max: the array must not be empty.
		int longitud = vector.length;
		double minaux=vector[0];
		for (int i=1;i<longitud;i++)
		if (vector[i]<minaux)
			minaux=vector[i];
		return minaux;
	}

	//--------------------------------------
    //Number of intervals to form (in principle it's 5)

	public int cuantos_intervalos(int long_vector) {
		// The length argument is ignored; the count is fixed at 5.
		return 5;
	}
    //--------------------------------------
    //Calculating the vector of frequencies

	public void calcula_frecuencias(int numero_intervalos,double max, double min, double[] vector, double[][] datos) {
		int longitud = vector.length;
		boolean encontrado = false;

		// Equal-width intervals between min and max, e.g. min 0, max 10 and 5 intervals give a
		// width of 2.
		double amplitud_intervalo = (max - min)/numero_intervalos;
		double limite; // Upper limit of the current interval
		int i,j;


		// datos needs numero_intervalos + 1 rows; row 0 is reset but never counted, and the counts
		// go into rows 1 to numero_intervalos, column 0.
		for (i=0;i<=numero_intervalos;i++)
		datos[i][0]=0;


		for (i=0;i<longitud;i++) {
			// Each value starts again at the first interval and moves up until it fits, e.g. 3
			// fails the limit 2 at j=1 and is counted at j=2, limit 4.
			limite = min + amplitud_intervalo;
			j=1;
			encontrado = false;
			while (!encontrado) {
				// The second condition puts a value equal to max into the last interval even when
				// the limit summed up in floating point ends just below max. A value below min
				// lands in interval 1.
				if (vector[i] <= limite || (j == numero_intervalos && vector[i] <= max)) {
					datos[j][0]=datos[j][0]+1;
					encontrado = true;
				}
				limite = limite + amplitud_intervalo;
				j++;
				// After the last interval the search stops, so a value above max is not counted
				// anywhere.
				if (j > numero_intervalos) {
					encontrado = true;
					j = 1;
				}
			}

		}


	}


	//------------------------------------------
   public String toString(double value, int digits){

    // Formats by truncation, not rounding: the sign character (a space for values of zero or
    // more), the whole part, a dot, then exactly digits fractional digits.
    String s = new String();
    int j;
    double t = Math.abs(value);
    char n = ' ';

    j = (int)t;

    if (value < 0) n = '-';

    s = s + n + j + ".";


    // Example: -2.35 with 2 digits gives "-2." and t ≈ 0.35; the loop then yields 3 and 5, so the
    // result is "-2.35".
    t -= j;

    for (int i=0;i<digits;i++) {
    	t = Math.abs(10*t);
    	// The 1e-6 nudge keeps a product such as 4.9999999 from truncating to 4; later digits are
    	// still cut, so 1.239 with 2 digits gives " 1.23".
    	j = (int)(t + 1e-6);
    	s += "" + j;
    	t -= j;
    }

    return s;
   }
   //------------------------------------------
   public String[] setInsertarCualidad(String[] cualidades, String valor) {
    // Returns a new array one element longer, with valor last; the array passed in is not changed.
    String[] c = new String[cualidades.length + 1];
    int i;

    for (i=0; i<cualidades.length;i++) c[i] = cualidades[i];
    c[cualidades.length] = valor;

    return c;
   }

   //------------------------------------------
   public boolean getEstaCualidad(String[] cualidades, String valor) {
    boolean esta = false;
    int i = 0;


    // Linear search by equals, stopping at the first match; valor itself must not be null.
    while (i<cualidades.length && !esta) {
    	if (valor.equals(cualidades[i])) esta = true;
    	i++;
    }
    return esta;
   }


   //------------------------------------------
   public String[] getValoresDistintos(String[] vector) {
    boolean encontrado = false;
    String cualidades[];
    int    i;

    /* Getting the first value*/
    cualidades = new String[1];
    // Seeds the result with the first non-empty entry, because the array has to hold one element
    // before getEstaCualidad is used.
    i = 0;
    while (i<vector.length && !encontrado) {
    	if (!"".equals(vector[i])) {
    		cualidades[0] = vector[i];
    		encontrado = true;
    	}
    	i++;
    }

    // An input that is empty, or holds only empty strings, gives an empty array.
    if (!encontrado) return new String[0];

    /* Getting the nth valor*/

    for (i=0;i<vector.length;i++) {
     if (!"".equals(vector[i])) {

    	// Keeps first-appearance order and skips duplicates and empty strings, e.g. {"a", "", "b",
    	// "a"} gives {"a", "b"}. Each new value copies the whole array.
    	if (!getEstaCualidad(cualidades, vector[i])) cualidades = setInsertarCualidad(cualidades, vector[i]);
     }
    }

    return cualidades;
   }

   //------------------------------------------
   public void setRecodificacion(String[] datosX, double[] datX, String[] valoresX) {
    int i,j;

    // Each datosX entry is replaced by the 1-based position of its value in valoresX, e.g.
    // valoresX {"a", "b"} and datosX {"b", "a", "b"} give datX {2, 1, 2}. Entries without a match
    // keep their previous datX value.
    for (i=0;i<valoresX.length;i++) {
      for (j=0;j<datosX.length;j++) {
       // Compares by reference first, so two nulls also count as a match, then by equals.
       if (valoresX[i]==datosX[j] || (valoresX[i]!=null && valoresX[i].equals(datosX[j])))
        datX[j]=i+1.0;
      }
    }
   }

   //------------------------------------------
   public void getMediasDistintas(String[] datosX, double[] datosY, String[] valores, double[] medias) {
	int i,j;
	int[] contador;

	// medias must have at least valores.length slots; it receives the result, and contador holds
	// the group sizes.
	contador = new int[valores.length];

	// Sums datosY for each record whose datosX equals the value; valores entries must not be null.
	for (i=0;i<valores.length;i++) {
		medias[i]=0;
		contador[i]=0;

		for (j=0;j<datosX.length;j++) {
			if ( valores[i].equals(datosX[j]) ) {
				medias[i] += datosY[j];
				contador[i]++;
			}
		}
	}

	// Divides each sum by its group size; a value with no matching record gives 0/0, which is NaN.
	for (i=0;i<valores.length;i++) medias[i] /= contador[i];
   }


	//------------------------------------------
	 /**Redraws the chart with the parameters modified by the user;
	  * the "from/to/by X" values are applied to the Y axis*/


	public void actualizar(String cab1, String cab2, String tX, String tY, String fromX, String toX,String byX, String fromY,String toY, String byY, boolean horiz, boolean val, int clases) {



	 // Rebuilds the whole chart, re-running the ANOVA with the stored vectors, before the user's
	 // limits are applied, so those limits are not replaced by the rebuild. A rebuild error is
	 // only printed.
	 try {
	  jbInit(tX,tY,cab1);
	 }catch(Exception ex) {
	  ex.printStackTrace();
	 }

	((JCChart)ScatterPlotResiduales).getHeader().setText(cab1);

	((JCChart)ScatterPlotResiduales).getChartArea().getYAxis(0).setMin(Misc.get_doublefromString(fromX));
	((JCChart)ScatterPlotResiduales).getChartArea().getYAxis(0).setMax(Misc.get_doublefromString(toX));
	((JCChart)ScatterPlotResiduales).getChartArea().getYAxis(0).setGridSpacing(Misc.get_doublefromString(byX));

   }

	//------------------------------------------

	public void actualizar(String cab1,boolean horiz) {

	}

	//------------------------------------------

	public void abs_rel(boolean abs) {

	}



/*----------------------- Printing Class ----------------------------*/


class PaintGraphic implements Printable {
	/**
	 * The panel that serves as ImageObserver when the chart snapshot is measured and drawn.
	 */
	JPanel observer = null;
	JCChartComponent grafico = null;

    public PaintGraphic(JPanel obs,JCChartComponent graf)
    {
	  observer = obs;
	  grafico = graf;
    }

    public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException
    {

	// The printout is an image of the chart's current on-screen rendering, not a new layout for
	// the page.
	Image im = ((JCChart)grafico).snapshot();

	int width  = im.getWidth(observer);
	int height = im.getHeight(observer);

	// Drawn at its pixel size, offset by 72 units horizontally and 85 vertically; printing
	// Graphics uses 1/72-inch units, so that is one inch from the left edge of the page.
	g.drawImage(im,72,85,width,height,observer);

	// Always reports a page; the one-page Book in the print handler limits the job to a single
	// page.
	return Printable.PAGE_EXISTS;

    }
 }

}
