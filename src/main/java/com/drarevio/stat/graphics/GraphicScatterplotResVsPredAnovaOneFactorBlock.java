package com.drarevio.stat.graphics;

import com.drarevio.Misc;
import com.drarevio.math.ParseVector;
import com.drarevio.render.HR_PlainText;
import com.drarevio.stat.CommonUtilities;
import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueAnovaOneFactorBlockingAnova;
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

/**
 * Genera el gráfico de Residuos vs Predichos para la Técnica de ANOVA
 * un Factor con Bloqueo.
 */
public class GraphicScatterplotResVsPredAnovaOneFactorBlock extends JPanel implements PanelGenericoGrafico,IGraphicOutputPanel {
    private String strOutputTechniqueName = "";
    BorderLayout borderLayout1 = new BorderLayout();
    JCChartComponent ScatterPlotResiduales = new JCChartComponent();
    JPanel panel_botones = new JPanel();
    JButton boton_Guardar = new JButton();
    JButton boton_Imprimir= new JButton();
    JButton boton_Opciones= new JButton();
    JButton boton_Ayuda= new JButton();
    private Vector vtrAnswerVariable       = null;
    private Vector vtrExplicativeVariable  = null;
    private Vector vtrBlockingVariable     = null;
    private String  strNameAnswerVariable       = "";
    private String  strNameExplicativeVariable  = "";
    private String  strNameBlockingVariable     = "";
    private double[] dblValuesAnswerVariable      = null;
    private String[] strValuesExplicative       = null;
    private String[] strValuesBlockingVariable  = null;
    String titX; //titulo ejex
    String titY;
    String cabecera;
    private TechniqueInput TInput = new TechniqueInput();

    //Constructor
    public GraphicScatterplotResVsPredAnovaOneFactorBlock() {
        boton_Guardar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButton_Guardar_actionPerformed(e);
            }
        });
        boton_Imprimir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButton_Imprimir_actionPerformed(e);
            }
        });
        boton_Opciones.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButton_Opciones_actionPerformed(e);
            }
        });
        boton_Ayuda.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButton_Ayuda_actionPerformed(e);
            }
        });
        boton_Guardar.setText("Guardar");
        boton_Imprimir.setText("Imprimir");
        boton_Opciones.setText("Opciones");
        boton_Ayuda.setText("Ayuda");
    }

    /**
     * Returns null once the chart has been built; a non-null output only ever carries an error,
     * either a non-numeric response variable or an exception thrown while building the chart.
     */
    public TechniqueOutput solve(TechniqueInput tiInput) {
        TInput = tiInput;
        strOutputTechniqueName = tiInput.getTechniqueName();
        TechniqueOutput toOutput = new TechniqueOutput();
        
        LanguageSpecificManager lsLanguageSpecificContents = new LanguageSpecificManager();
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        Vector vtrDblAnswerVariable = null;
        CommonUtilities cuElement = new CommonUtilities();

        toOutput.setTechniqueClassName(tiInput.getTechniqueClassName());
        toOutput.setTechniqueName(tiInput.getTechniqueName());
        
        this.vtrAnswerVariable = tiInput.getVariables().
                                        getSingleVariable("Variable Respuesta").getVariableValues();
        // A null result here is what sends solve to the quantitative-response error below, so this
        // conversion must come before any use of the answer values.
        vtrDblAnswerVariable = cuElement.vtrDataToVtrDouble(this.vtrAnswerVariable);
        this.vtrExplicativeVariable = tiInput.getVariables().
                                        getSingleVariable("Variable Explicativa").getVariableValues();
        this.vtrBlockingVariable = tiInput.getVariables().
                                        getSingleVariable("Variable Bloque").getVariableValues();
		/*Falta validar si la variable de bloqueo es tipo entero*/
        
        if (vtrDblAnswerVariable != null) {
            this.dblValuesAnswerVariable = ParseVector.toArrayDouble(vtrDblAnswerVariable);
            this.strNameAnswerVariable   = tiInput.getVariables().
                                            getSingleVariable("Variable Respuesta").getVariableName();
            this.strValuesExplicative = ParseVector.toArrayString(this.vtrExplicativeVariable);
            this.strNameExplicativeVariable   = tiInput.getVariables().
                                            getSingleVariable("Variable Explicativa").getVariableName();
            this.strValuesBlockingVariable = ParseVector.toArrayString(this.vtrBlockingVariable);
            this.strNameBlockingVariable   = tiInput.getVariables().
                                            getSingleVariable("Variable Bloque").getVariableName();
            this.titX = "Predichos";
            this.titY = "Residuales";
            this.cabecera = "Residuos vs Predicciones";
            try {
                // jbInit works from the fields filled just above, so they must all be set before
                // this call.
                jbInit(titX,titY,cabecera);
                return null;
            } catch (Exception ex) {          
                ex.printStackTrace();
                toOutput.errorOcurred(
                        lsLanguageSpecificContents.getLiteral("errorInGetParameters")
                );
                return toOutput;
            }
        } else {
            if (vtrDblAnswerVariable == null) {
                toOutput.errorOcurred(
                        lsLanguageSpecificContents.getLiteral("errorexpectedanswervariablequantitative")
                );
            }
            return toOutput;
        }
    }
    /**
     * Re-runs the blocked one-factor ANOVA on the raw columns to get its fitted values and
     * residuals. Row 0 holds the predictions (x) and row 1 the residuals (y), one column per
     * observation. Returns null when the technique gives back either vector as null.
     */
    private double[][] getDatos(Vector vtrAnswerVariable, Vector vtrExplicativeVariable, Vector vtrBlockingVariable, String strNameAnswerVariable,String strNameExplicativeVariable,String strNameBlockingVariable) {
      int intNumColumns = 2;
      Double DblElementRemainder = null;
      Double DblElementPrediction = null;
      Vector vtrRemainder = null;
      Vector vtrPrediction = null;
      ITechnique technique = null;
      TechniqueInput itTechnique = null;
      technique = new TechniqueAnovaOneFactorBlockingAnova();
      itTechnique = new TechniqueInput();
      VariableSets vsData = new VariableSets();
      Hashtable htVariables = new Hashtable();
      VariableInfo viData = null;
      TechniqueOutput toOutput = null;
      Vector vtrAuxData = null;
      double[][] datos = null;
      double dblValue=0;
      viData = new VariableInfo(
            strNameAnswerVariable, /*Nombre de la Variable*/
            vtrAnswerVariable,/*Valores de la Variable*/
            "quantitative"/*Puede ser "quantitative" o "qualitative"( se pone tal cual se escribe la palabra )*/
      );
      // The keys must match the names the ANOVA technique looks up, the same three names solve
      // reads from its own input.
      htVariables.put(new String("Variable Respuesta"),viData);
      viData = new VariableInfo(
            strNameExplicativeVariable,
            vtrExplicativeVariable,
            "qualitative"
      );
      htVariables.put(new String("Variable Explicativa"),viData);
	  // The blocking column is declared qualitative, so its values are treated as levels rather
	  // than numbers.
	  viData = new VariableInfo(
            strNameBlockingVariable,
            vtrBlockingVariable,
            "qualitative"
      );
      htVariables.put(new String("Variable Bloque"),viData);
      vsData.setVariableSets(htVariables);
      itTechnique = new TechniqueInput();
      itTechnique.setTechniqueName("TechniqueAnovaOneFactorBlockingAnova");
      itTechnique.setVariables(vsData);
      toOutput = technique.solve(itTechnique);
      vtrRemainder= (Vector)toOutput.getResultValue("Vector Remainder");
      vtrPrediction= (Vector)toOutput.getResultValue("Vector Prediction");
     if (vtrRemainder != null && vtrPrediction != null) {
         // fila 0: predichos, fila 1: residuos
         datos = new double[intNumColumns][vtrRemainder.size()];
         // The loop runs over the residual count, so the prediction vector needs at least as many
         // elements. Both must hold Double objects, or the casts throw ClassCastException.
         for (int i=0;i<vtrRemainder.size();i++) {
              DblElementPrediction = (Double) vtrPrediction.elementAt(i);
              DblElementRemainder = (Double) vtrRemainder.elementAt(i);
              datos[0][i] = DblElementPrediction.doubleValue();
              datos[1][i] = DblElementRemainder.doubleValue();
         }
        return datos;
     }
    return null;
   }

  /**
   * Builds the chart again on every call, including calls from actualizar. When getDatos returns
   * null the panel is left as it was and an exception is thrown.
   */
  public void jbInit(String strTitX, String strTitY, String strHead) throws Exception  {
    this.setLayout(borderLayout1);

    cabecera = strHead;
    titX = strTitX;
    titY = strTitY;
    double[][] data = getDatos(this.vtrAnswerVariable,
                               this.vtrExplicativeVariable,
							   this.vtrBlockingVariable,
                               this.strNameAnswerVariable,
                               this.strNameExplicativeVariable,
							   this.strNameBlockingVariable);
   if (data != null) {
    //Set the left margin to be 5 pixels so that we can see the
    // leftmost character on the y-axis:
    ( (JCChart) ScatterPlotResiduales).setLeftMargin(5); (( (JCChart) ScatterPlotResiduales)).setBottomMargin(5); (( (JCChart)
        ScatterPlotResiduales)).setTopMargin(5); (( (JCChart) ScatterPlotResiduales)).setRightMargin(5);
    // Set the chart properties...
    ScatterPlotResiduales.setDataView1ChartType(0);
    ScatterPlotResiduales.setDataView2ChartType(0);
    ScatterPlotResiduales.setElevation(0);
    ScatterPlotResiduales.setDepth(0);
    ScatterPlotResiduales.setRotation(0);

    (( (JCChart) ScatterPlotResiduales)).setBackground(Color.
        white);
    (( (JCChart) ScatterPlotResiduales)).getDataView(0).getChartStyle(
        0).setLineStyle(new JCLineStyle(0, Color.
                                        blue, 0));
    // Set the style of the text for the chart
    (( (JCChart) ScatterPlotResiduales)).setFont(new Font("Dialog",
        Font.BOLD, 13));
    //Set the header font
    ( (ChartRegion) ( (JCChart) ScatterPlotResiduales)
     .getHeader()).setFont(new Font("Dialog",
                                             Font.BOLD, 16));
    ((ChartRegion) ((JCChart) ScatterPlotResiduales).getHeader()).setIsShowing(true);
    ((JCChart) ScatterPlotResiduales).getHeader().getLabel().setText(cabecera, true);
    // Get rid of the legend
    ScatterPlotResiduales.setLegendIsShowing(false);
    //Convert the 2d array to the appropriate data source
    (( (JCChart) ScatterPlotResiduales)).setAllowUserChanges(true);
    // Row 0 of data becomes the x series and row 1 the y series.
    VectorDataSource vectdata = new VectorDataSource(data);
    (( (JCChart) ScatterPlotResiduales)).getDataView(0).setAutoLabel(true);

    //Set the title for the x axis
    JCAxis ejeX = ((JCChart)ScatterPlotResiduales).getChartArea().getXAxis(0);
    ScatterPlotResiduales.setX1AxisGridIsShowing(true);
    ejeX.getGridStyle().getLineStyle().setColor(Color.gray);
    ejeX.setTitle(new JCAxisTitle("[COLOR=BLUE]"+titX+"[NEWLINE] [NEWLINE]",true));
    (( ChartText )ejeX.getTitle()).setRotation(0);

    //Set the title for the y axis
    JCAxis ejeY = ((JCChart)ScatterPlotResiduales).getChartArea().getYAxis(0);
    ScatterPlotResiduales.setY1AxisGridIsShowing(true);
    ejeY.getGridStyle().getLineStyle().setColor(Color.gray);

    // Rango del eje X: predichos con un margen de una unidad
    ejeX.setMin((Misc.get_min(data[0])-1));
    ejeX.setMax((Misc.get_max(data[0])+1));

    ejeY.setTitle(new JCAxisTitle("[COLOR=BLUE]"+titY+"[NEWLINE] [NEWLINE]",true));
    (( ChartText )ejeY.getTitle()).setRotation(1);
    ejeY.getTitle().setPlacement(2);

    try {
        // Clearing first keeps repeated calls from stacking extra copies of the chart and the
        // button bar in the layout.
        this.removeAll();

        ((JCChart)this.ScatterPlotResiduales).getDataView(0).setDataSource(vectdata);
	boton_Guardar.setText("Guardar");
	boton_Imprimir.setText("Imprimir");
	boton_Opciones.setText("Opciones");
	boton_Ayuda.setText("Ayuda");
        panel_botones.setBackground(Color.white);
	// Adding a component that already has a parent moves it in Swing rather than copying it, so
	// repeated calls do not multiply the buttons.
	panel_botones.add( boton_Guardar,null);
	this.panel_botones.add( boton_Imprimir,null);
	this.panel_botones.add( boton_Opciones,null);
	this.panel_botones.add( boton_Ayuda,null);

        this.add(this.ScatterPlotResiduales,BorderLayout.CENTER);
        this.add(this.panel_botones,BorderLayout.NORTH);
    }
    catch (Exception e) {}
  } else {
    throw new Exception("No se han podido obtener los residuos y predichos");
  }
}

    void jButton_Guardar_actionPerformed(ActionEvent e) {
        Misc.saveGraphic(ScatterPlotResiduales);
    }

    void jButton_Imprimir_actionPerformed(ActionEvent e) {
		PrinterJob job2 = PrinterJob.getPrinterJob();
		Book bk= new Book();
		// The book holds a single page, so print is only asked for page 0.
		bk.append(new PaintGraphic(this,ScatterPlotResiduales),job2.defaultPage());
		job2.setPageable(bk);
		if(job2.printDialog()){
			try{
				job2.print();        // Print the page
			}
			catch(Exception e1){  // Print not so successful!
				JOptionPane.showMessageDialog(this, e1.toString(), "Imprimir", JOptionPane.ERROR_MESSAGE);
			}
		}
    }

    void jButton_Opciones_actionPerformed(ActionEvent e) {
        // Pre-fills the dialog with the current header, the axis titles and the y-axis range and
        // spacing. Fields that do not apply to a scatterplot are hidden.
        DialogGraficoOpciones dialog = new DialogGraficoOpciones(this,null,true);
        dialog.setSize(534,340);
        dialog.setLocation(75,75);
        dialog.setTitle("Opciones Gráficas");
        dialog.setResizable(false);

        dialog.jTextFieldCabecera.setText( ((ChartText)((JCChart)ScatterPlotResiduales).getHeader()).getText() );
        dialog.jTextFieldCabecera2.setVisible(false);
        dialog.jLabel1.setVisible(false);

        dialog.jTextTitX.setText(this.titX);
        dialog.jTextTitY.setText(this.titY);

        dialog.jLabel5.setText("Eje Y:");
        dialog.jTextField4.setText(Misc.getStringFrom_double(((JCChart)ScatterPlotResiduales).getChartArea().getYAxis(0).getMin()));
        dialog.jTextField5.setText(Misc.getStringFrom_double(((JCChart)ScatterPlotResiduales).getChartArea().getYAxis(0).getMax()));
        dialog.jTextField6.setText(Misc.getStringFrom_double(((JCChart)ScatterPlotResiduales).getChartArea().getYAxis(0).getGridSpacing()));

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
		
        dialog.jTextClases.setText("4");
        dialog.show();
    }

    void jButton_Ayuda_actionPerformed(ActionEvent e) {
        FrameHelp f_ayuda = new FrameHelp();
        HR_PlainText hrRender = new HR_PlainText();
        // Renders the help text from the technique's path with an empty output, so the help page
        // carries no results.
        String interpr = hrRender.renderContent(TInput.getTechniquePath(), new TechniqueOutput());
	f_ayuda.setSize(450,250);
	Dimension frameSize = f_ayuda.getSize();
    	// Centres the frame on the screen. For example, on a 1280x1024 screen a 450x250 frame is
    	// placed at (415, 387).
    	f_ayuda.setLocation((RunApp.screenSize.width - frameSize.width) / 2, (RunApp.screenSize.height - frameSize.height) / 2);
	f_ayuda.setHelpText(interpr);
	f_ayuda.setTitle("Ayuda");
	f_ayuda.setResizable(true);
	f_ayuda.show();
    }

    // Saca el máximo de un vector
    public double saca_max(double[] vector) {
		int longitud;
		double maxaux;

		longitud = vector.length;
		maxaux = vector[0];

		for (int i=1;i<longitud;i++) {
			if (vector[i] > maxaux)
				maxaux = vector[i];
		}
		return maxaux;
    }

    // Saca el mínimo de un vector
    public double saca_min(double[] vector) {
		int longitud;
		double minaux;

		longitud = vector.length;
		minaux = vector[0];

		for (int i=1;i<longitud;i++) {
			if (vector[i] < minaux)
				minaux = vector[i];
		}
		return minaux;
	} //fin saca_min

    // Devuelve el número de intervalos (fijo, independiente del tamaño de la muestra)
    public int cuantos_intervalos(int long_vector) {
		// The argument is ignored; the result is always 5.
		return 5;
	} //fin cuantos_intervalos

	// Saca las frecuencias absolutas de cada intervalo
    public void calcula_frecuencias(int numero_intervalos,double max, double min,double[]  vector,double[][] datos)
    {
	int longitud;
	double amplitud_intervalo,limite;
	boolean encontrado;
	int i,j;

	longitud = vector.length;
	// calcula la amplitud del intervalo
	amplitud_intervalo = (max-min)/numero_intervalos;
	// pone a cero todas las frecuencias
	for (i=0;i<=numero_intervalos;i++)
		datos[i][0] = 0;
	// para cada valor
	for (i=0;i<longitud;i++) {
			limite = min+amplitud_intervalo;
			j=1;
			encontrado = false;
			// mira a que intervalo pertenece
			while (!encontrado) {
			// si lo encuentra
			if (vector[i]<=limite || (j==numero_intervalos && vector[i]<=max)) {
				// incrementa la frecuencia
				datos[j][0] = datos[j][0] + 1;
				encontrado = true;;
			}
			// Si no, mira el siguiente intervalo
			limite = limite + amplitud_intervalo;
			j++;
			if (j > numero_intervalos) {
				encontrado = true;
				j=1;
			}
		}
	} // fin del for
} //fin calcula_frecuencias

    /**
     * Digits are cut off, not rounded. A sign slot always comes first: a blank for non-negative
     * values, '-' for negative ones. For example, (-3.25, 2) gives "-3.25" and (3.5, 1) gives "
     * 3.5". With 0 digits the result still ends in '.'.
     */
    public String toString(double value, int digits) {
		char n = ' ';
		String s = new String();
		double t = Math.abs(value);
		int j = (int) t;

		if ( value < 0 ) n = '-';
		s += "" + n + j + ".";
		t -= j;
		for (int i=0;i<digits;i++) {
			t = Math.abs(10*t);
			j = (int)(t + 1e-6);
			s += ""+j;
			t -= j;
		}
		return s;
    }

    /**
     * Inserta un nuevo valor en el vector de cualidades.
     * @param cualidades Vector de cualidades en las que insertar.
     * @param valor Cualidad a insertar.
     */
    public String[] setInsertarCualidad(String[] cualidades, String valor) {
		// Returns a new array one element longer; the argument array is left unchanged.
		String[] c = new String[cualidades.length+1];

		for (int i = 0; i < cualidades.length; i++) {
			c[i] = cualidades[i];
		}
		c[cualidades.length] = valor;
		return c;
    }

    /**
     * Comprueba si la cualidad ya se encuentra insertada en el vector.
     * @param cualidades Vector de cualidades.
     * @param valor Cualidad a buscar.
     * @return true si existe, false en otro caso.
     */
    public boolean getEstaCualidad(String[] cualidades, String valor) {
		boolean esta = false;

		// Compares with equals and stops at the first match. A null valor throws
		// NullPointerException.
		for (int i = 0; i < cualidades.length && !esta; i++) {
			if (valor.equals(cualidades[i])) esta = true;
		}
		return esta;
    }

    /**
     * Obtiene un vector con todos los valores distintos de un vector cualquiera.
     * @param vector Vector del que sacar los valores distintos.
     * @return Vector con los valores distintos.
     */
    public String[] getValoresDistintos(String[] vector) {
		// The first value found seeds slot 0, so the lookups below always search a non-empty
		// array. The result keeps the order in which values first appear.
		String[] cualidades = new String[1];
		boolean encontrado = false;

		for (int i = 0; i < vector.length && !encontrado; i++) {
			if (!"".equals(vector[i])) {
				cualidades[0] = vector[i];
				encontrado = true;
			}
		}
		for (int i = 0; i < vector.length; i++) {
			if (!"".equals(vector[i]) && !getEstaCualidad(cualidades, vector[i])) {
				cualidades = setInsertarCualidad(cualidades, vector[i]);
			}
		}
		return cualidades;
    }

    /**
     * Obtiene los datos recodificados.
     * @param	datosX	De los que extraer.
     * @param datX output de los datos.
     * @param valoresX input de los valores distintos.
     */
    public void setRecodificacion(String[] datosX, double[] datX, String[] valoresX) {
		for (int i = 0; i < valoresX.length; i++) {
			for (int j = 0; j < datosX.length; j++) {
				if (valoresX[i] == null ? datosX[j] == null : valoresX[i].equals(datosX[j])) datX[j] = i+1.0;
			}
		}
    }

    /**
     * Obtiene la media por cada valor distinto de X. También cuenta su frecuencia.
     * @param	datosX	Datos de la X (explicativa).
     * @param	datosY	Datos de la variable Y (respuesta).
     * @param	valores	Valores distintos de X.
     * @param	medias	Medias por cada valor.
     */
    public void getMediasDistintas(String[] datosX, double[] datosY, String[] valores, double[] medias) {
		// medias must have at least valores.length elements. A value with no matching rows divides
		// 0.0 by 0 and gives NaN.
		int[] contador = new int[valores.length];

		for (int i = 0; i < valores.length; i++) {
			medias[i] = 0.0;
			contador[i] = 0;
			for (int j = 0; j < datosX.length; j++) {
				if (valores[i].equals(datosX[j])) {
					medias[i] += datosY[j];
					contador[i]++;
				}
			}
		}
		for (int i = 0; i < valores.length; i++) {
			medias[i] /= contador[i];
		}
    }

    /**
     * Actualiza el gráfico.
     * @param cab1 Cabecera superior.
     * @param cab2 Cabecera inferior.
     * @param tX Título del eje X.
     * @param tY Título del eje Y.
     * @param fromX Valor mínimo del eje X.
     * @param toX Valor máximo del eje X.
     * @param byX Escala del eje X.
     * @param fromY Valor mínimo del eje Y.
     * @param toY Valor máximo del eje Y.
     * @param byY Escala del eje Y.
     * @param horiz true para horizontal, false en caso contrario.
     * @param val true para los valores, false en caso contrario.
     * @param clases Número de intervalos (si es histograma).
     */
    public void actualizar(String cab1,String cab2,String tX,String tY,String fromX,String toX,String byX,String fromY,String toY,String byY,boolean horiz,boolean val,int clases) {
		try {
			jbInit(tX,tY,cab1);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		((JCChart)this.ScatterPlotResiduales).getHeader().setText(cab1);
		((JCChart)this.ScatterPlotResiduales).getChartArea().getYAxis(0).setMin(Misc.get_doublefromString(fromX));
		((JCChart)this.ScatterPlotResiduales).getChartArea().getYAxis(0).setMax(Misc.get_doublefromString(toX));
		((JCChart)this.ScatterPlotResiduales).getChartArea().getYAxis(0).setGridSpacing(Misc.get_doublefromString(byX));
    }

    /**
     * Actualiza el gráfico (histograma).
     * @param cab1 Cabecera superior.
     * @param horiz true para horizontal, false en caso contrario.
     */
    public void actualizar(String cab1,boolean horiz) {
    }

    public void abs_rel(boolean abs) {
    }
    class PaintGraphic implements Printable {
    	JPanel observer=null;
    	JCChartComponent grafico=null;

    	public PaintGraphic(JPanel obs,JCChartComponent graf){observer=obs;grafico=graf;}

    /**
     * Genera la página de impresión.
     */
		public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException{
			// Prints a snapshot image of the chart at its on-screen pixel size, not scaled to the
			// page.
			Image im=((JCChart)grafico).snapshot();

			int width = im.getWidth(observer);
			int height=im.getHeight(observer);
			// The offset is in page units of 1/72 inch, so the image starts one inch from the left
			// edge and a little more than that from the top.
			g.drawImage(im,72,85,width,height,observer);
			return Printable.PAGE_EXISTS;
		}
    }
}
