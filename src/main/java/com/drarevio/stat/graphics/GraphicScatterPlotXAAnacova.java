package com.drarevio.stat.graphics;

import com.drarevio.Misc;
import com.drarevio.math.ParseVector;
import com.drarevio.render.HR_PlainText;
import com.drarevio.stat.CommonUtilities;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.ui.FrameHelp;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.RunApp;
import com.drarevio.ui.dialogs.DialogGraficoOpciones4;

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
import jclass.chart.JCChartLabel;
import jclass.chart.JCLineStyle;
import jclass.chart.JCValueLabel;
import jclass.chart.VectorDataSource;

public class GraphicScatterPlotXAAnacova extends JPanel implements PanelGenericoGrafico3, IGraphicOutputPanel
{
	private String         strOutputTechniqueName = ""; //Nombre de la tecnica de salida
    private Vector         vtrAnswerVariable = null; 			// Almacena vector con la variable de Respuesta
    private Vector 		   vtrExplicativeVariable = null; 		// Almacena vector con los datos explicativos
    private Vector 		   vtrCovariable = null; 		// Almacena vector con los datos covariable
    private String         strNameAnswerVariable= ""; 		// Almacena el nombre de la variable de Respuesta
    private String         strNameExplicativeVariable= ""; 		// Almacena el nombre de la variable explicativa
    private String         strNameCovariable= ""; 		// Almacena el nombre de la covariable
    private double[]       dblValuesAnswerVariable = null; 		// Almacena los valores de la variable de respuesta
    private String[]       strValuesExplicative = null; 		// Almacena los nombres de los grupos de la variable explicativa
    private String[]       strValuesCovariable = null; 		// Almacena los valores de la variable Covariable
    
    BorderLayout borderLayout1 = new BorderLayout();
    JCChartComponent ScatterPlotXA = new JCChartComponent();

  	//=======BOTONES DE ACCION==========//
	JPanel panel_botones = new JPanel();
	JButton boton_Guardar = new JButton();
	JButton boton_Imprimir = new JButton();
	JButton boton_Opciones = new JButton();
	JButton boton_Ayuda = new JButton();
	//==================================//

	private String titX,titY,cabecera;
  
  //TechniqueInput
    private TechniqueInput TInput  = new TechniqueInput();

  public GraphicScatterPlotXAAnacova() {
    // Listeners are attached once here rather than in jbInit, which runs repeatedly and would
    // register each handler again.
    boton_Guardar.addActionListener(new ActionListener ()
			{	public void actionPerformed(ActionEvent e)
				{	jButton_Guardar_actionPerformed(e);
				}
			});

		boton_Imprimir.addActionListener(new ActionListener ()
			{	public void actionPerformed(ActionEvent e)
				{	jButton_Imprimir_actionPerformed(e);
				}
			});

		boton_Opciones.addActionListener(new ActionListener ()
			{	public void actionPerformed(ActionEvent e)
				{	jButton_Opciones_actionPerformed(e);
				}
			});

		boton_Ayuda.addActionListener(new ActionListener ()
			{	public void actionPerformed(ActionEvent e)
				{	jButton_Ayuda_actionPerformed(e);
				}
			});
  }

	/**
	 * Returns null when the chart is built; a TechniqueOutput comes back only for the non-numeric
	 * error below.
	 */
	public TechniqueOutput solve(TechniqueInput  tiInput)
	{
		TInput = tiInput;
		strOutputTechniqueName  = tiInput.getTechniqueName();
    	TechniqueOutput toOutput = new TechniqueOutput();
    	LanguageSpecificManager lsManager = new LanguageSpecificManager();
    	enableEvents(AWTEvent.WINDOW_EVENT_MASK);
	  	Vector vtrDblAnswerVariable  = null ;
	  	Vector vtrDblCovariable  = null ;
	  	CommonUtilities cuElement = new CommonUtilities();

	// output = input
    	toOutput.setTechniqueClassName(tiInput.getTechniqueClassName());
    	toOutput.setTechniqueName(tiInput.getTechniqueName());

      	// The role names must match the keys under which the input registers its variables.
      	vtrAnswerVariable   = tiInput.getVariables().getSingleVariable("Variable Respuesta").getVariableValues();

        	vtrDblAnswerVariable   = cuElement.vtrDataToVtrDouble(vtrAnswerVariable);
        	vtrExplicativeVariable   = tiInput.getVariables().getSingleVariable("Variable Explicativa").getVariableValues();
        	vtrCovariable   = tiInput.getVariables().getSingleVariable("Variable Covariable").getVariableValues();

		vtrDblCovariable   = cuElement.vtrDataToVtrDouble(vtrCovariable);

		// Only the response and the covariate must convert to numbers; the explanatory variable is
		// kept as strings and treated as categories.
		if ((vtrDblAnswerVariable == null)||(vtrDblCovariable == null))
		{	toOutput.errorOcurred(lsManager.getLiteral("errorexpectedanswervariablequantitative"));
			return toOutput;
		}

        	dblValuesAnswerVariable   = ParseVector.toArrayDouble(vtrDblAnswerVariable);
        	strNameAnswerVariable = ((tiInput.getVariables().getSingleVariable("Variable Respuesta")).getVariableName());

        	strValuesExplicative   = ParseVector.toArrayString(vtrExplicativeVariable);
        	strNameExplicativeVariable = ((tiInput.getVariables().getSingleVariable("Variable Explicativa")).getVariableName());

        	strValuesCovariable   = ParseVector.toArrayString(vtrCovariable);
        	strNameCovariable = ((tiInput.getVariables().getSingleVariable("Variable Covariable")).getVariableName());

		titX=strNameExplicativeVariable;
		titY=strNameAnswerVariable;

		try
		    {
		      jbInit(dblValuesAnswerVariable, strValuesExplicative,strNameAnswerVariable,strNameExplicativeVariable);
		    }
		    catch(Exception ex)
		    {
			 ex.printStackTrace();
    		    }
		return null;
	}
  /**
   * Also called again from actualizar, so every setting here is reapplied and overrides earlier
   * user edits until actualizar rewrites them.
   */
  public void jbInit(double[] datosAnswer,String[] datosExplicative,String strNameAnswer,String strNameExplicative) throws Exception
	{
		setLayout(borderLayout1);
		// Instaciando elementos del grafico

		JCChartLabel ScatterPlotXALabel = new JCChartLabel();

		String datosX[]=datosExplicative;
		double datosY[]=datosAnswer;

		// Keeps the axis titles in step with the names passed in, so after actualizar they reflect
		// the options dialog.
		titX=strNameExplicative;
		titY=strNameAnswer;

		// Configuracion global del chart
		// Margenes
		((JCChart)ScatterPlotXA).setLeftMargin(5 );
		((JCChart)ScatterPlotXA).setBottomMargin(5 );
		((JCChart)ScatterPlotXA).setTopMargin(5 );
		((JCChart)ScatterPlotXA).setRightMargin(5 );
		// Tipo de grafico
		ScatterPlotXA.setDataView1ChartType ( 0 );
		ScatterPlotXA.setDataView2ChartType ( 0 );
		ScatterPlotXA.setElevation ( 0 );
		ScatterPlotXA.setDepth ( 0 );
		ScatterPlotXA.setRotation ( 0 );
		((JCChart)ScatterPlotXA).setBackground ( Color.white );
		
		// Estilo de linea
		(((JCChart)ScatterPlotXA).getDataView(0).getChartStyle(0)).setLineStyle( new JCLineStyle(0,Color.blue,0) );

		// Configuracion de la etiqueta
		((JCChart)ScatterPlotXA).setFont(new Font("Dialog", Font.BOLD, 14) );
		
		// Cabecera
		((ChartRegion)((JCChart)ScatterPlotXA).getHeader()).setIsShowing(true);
		((JCChart)ScatterPlotXA).getHeader().getLabel().setText("Dispersi\u00f3n",false);
		// Nota al pie
		((ChartRegion)((JCChart)ScatterPlotXA).getFooter()).setIsShowing(true);
		((JCChart)ScatterPlotXA).getFooter().getLabel().setText("[COLOR=BLUE]"+strNameExplicative, true);
		// Etiqueta
		ScatterPlotXA.setLegendIsShowing(false);

		// Configuracion del seteo del vector de entrada
		((JCChart)ScatterPlotXA).getDataView(0).setAutoLabel(true);
		((JCChart)ScatterPlotXA).setAllowUserChanges(true);

		// Categories are plotted as codes 1..n so that the value labels added below at i+1.0 sit
		// exactly on their points.
		String[] valoresX = getValoresDistintos(datosX);
		double[] datX = new double[datosX.length];
		setRecodificacion(datosX,datX,valoresX);

		double vector_entrada[][]={datX, datosY};
		VectorDataSource vectdata=new VectorDataSource(vector_entrada);


		// Configuracion de los ejes
		// En el eje x Colocamos las escalas desde el primer valor hasta el ultimo
		JCAxis ejeX= ((JCChart)ScatterPlotXA).getChartArea().getXAxis(0);
		ScatterPlotXA.setX1AxisGridIsShowing(true);
		ejeX.getGridStyle().getLineStyle().setColor(Color.gray);

		// Eje y
		JCAxis ejeY= ((JCChart)ScatterPlotXA).getChartArea().getYAxis(0);
		ScatterPlotXA.setY1AxisGridIsShowing(true);
		ejeY.getGridStyle().getLineStyle().setColor(Color.gray);

		// Estableciendo los valores maximos y minimos
		ejeX.setMin(saca_min(datX)-.5);
		ejeX.setMax(saca_max(datX)+.5);
		ejeX.setAnnotationMethod(1);
		// Recogiendo las etiquetas
		for (int i=0;i<valoresX.length;i++)
			{
			// Labels use the same 1-based codes that setRecodificacion assigns.
			ejeX.addValueLabel (new JCValueLabel(i+1.0,valoresX[i]));
			}
		// Titulo del eje y
		ejeY.setTitle(new JCAxisTitle("[COLOR=BLUE]"+strNameAnswer, true));
		((ChartText)ejeY.getTitle()).setRotation ( 1 );
		ejeY.getTitle().setPlacement(2);
		try
		{
		((JCChart)ScatterPlotXA).getDataView(0).setDataSource(vectdata);
		
		//=========================
		// Construccion de los botones
		//========================
	  
	  	// Asignando texto a los botones
		boton_Guardar.setText("Guardar");
		boton_Imprimir.setText("Imprimir");
		boton_Opciones.setText("Opciones");
		boton_Ayuda.setText("Ayuda");
	
		panel_botones.setBackground(Color.white);
					
		panel_botones.add(boton_Guardar, null);
		panel_botones.add(boton_Imprimir, null);
		panel_botones.add(boton_Opciones, null);
		panel_botones.add(boton_Ayuda, null);
		//==================================================

		this.add(ScatterPlotXA,BorderLayout.CENTER);
			this.add(panel_botones,BorderLayout.NORTH);
			
		}
		catch (Exception e){}



	}
	//========================
	// Manejadores de señales
	//========================
	void jButton_Guardar_actionPerformed(ActionEvent e)
	{	Misc.saveGraphic(ScatterPlotXA);
	}

	void jButton_Imprimir_actionPerformed(ActionEvent e)
	{	PrinterJob job2 =PrinterJob.getPrinterJob();
		Book bk  = new Book();

		// The book holds one page, so print is asked only for page index 0.
		bk.append(new PaintGraphic(this, ScatterPlotXA),job2.defaultPage());

		job2.setPageable(bk);
	    if (job2.printDialog())
	    {	try
	        {	job2.print();
    	    }
    	    catch(Exception e1)
    	    {	JOptionPane.showMessageDialog(this, e1.toString(), "Imprimir", JOptionPane.ERROR_MESSAGE);
    	    }
    	}

	} // ============ FIN IMPRIMIR ==============//

	void jButton_Opciones_actionPerformed(ActionEvent e)
	{	DialogGraficoOpciones4 dialog = new DialogGraficoOpciones4(this,null,true);

		dialog.setSize(573,340);
		dialog.setLocation(75,75);
		dialog.setTitle("Opciones Gr\u00e1ficas");
		dialog.setResizable(false);

		dialog.jTextFieldCabecera.setText(Misc.corregirTexto(((ChartText) ((JCChart)ScatterPlotXA).getHeader()).getText()));
		dialog.jTextFieldCabecera2.setVisible(false);
		dialog.jLabel1.setVisible(false);

		dialog.jTextTitX.setText(titX);
		dialog.jTextTitY.setText(titY);

		dialog.jComboBox1.setVisible(false);
		dialog.jLabel5.setVisible(false);

		// Fields 7 to 9 show the current y-axis minimum, maximum and grid spacing.
		dialog.jTextField7.setText(Misc.getStringFrom_double(((JCChart)ScatterPlotXA).getChartArea().getYAxis(0).getMin()) );
		dialog.jTextField8.setText(Misc.getStringFrom_double(((JCChart)ScatterPlotXA).getChartArea().getYAxis(0).getMax()));
		dialog.jTextField9.setText(Misc.getStringFrom_double(((JCChart)ScatterPlotXA).getChartArea().getYAxis(0).getGridSpacing()));

		dialog.show();
	}
	void jButton_Ayuda_actionPerformed(ActionEvent e)
    {	FrameHelp f_ayuda = new FrameHelp();
    	HR_PlainText hrRender = new HR_PlainText();
    	// The help text is rendered from the technique path with an empty output.
    	String interpr = hrRender.renderContent(TInput.getTechniquePath(),new TechniqueOutput());

    	f_ayuda.setSize(450,250);
    	Dimension frameSize = f_ayuda.getSize();
    	// Centres the help frame on the screen size held by RunApp.
    	f_ayuda.setLocation((RunApp.screenSize.width - frameSize.width) / 2, (RunApp.screenSize.height - frameSize.height) / 2);
    	f_ayuda.setHelpText(interpr);
    	f_ayuda.setTitle("Ayuda");
    	f_ayuda.setResizable(true);
    	f_ayuda.show();
    }

	//====================
	// Funciones auxiliares
	//
	// Saca_max : saca el valor maximo de un vector
	// = vector a sacar el valor max
	public double saca_max(double vector[])
	{
		// Precondition: the array is not empty, since vector[0] is read before the loop.
		int longitud=vector.length;
		double maxaux;
		maxaux=vector[0];
		for(int i=1;i<longitud;i++)
		{
			if(vector[i]>maxaux)
			{
				maxaux=vector[i];
			}
		}
		return maxaux;
	}

	//====================
	// Funciones auxiliares
	//
	// Saca_min : saca el valor minimo de un vector
	// = vector a sacar el valor min

	public double saca_min(double vector[])
	{
		// Precondition: the array is not empty, since vector[0] is read before the loop.
		int longitud=vector.length;
		double minaux;
		minaux=vector[0];
		for(int i=1;i<longitud;i++)
		{
			if(vector[i]<minaux)
			{
				minaux=vector[i];
			}
		}
		return minaux;
	}


	//====================
	// Funciones auxiliares
	//
	// Cuantos_intervalos() : Devuelve el numero de intervalos para las frecuencias (fijo en 5)
	// long_vector = tamanio del vector
public int cuantos_intervalos(int long_vector)
 	{
     return 5;
	}

	//====================
	// Funciones auxiliares
	//
	// calcula_frecuencias() : calcula las frecuencias absolutas de cada intervalo y las deja
	// en la columna 0 de la matriz datos (filas 1..numero_intervalos)
	//
	// int numero_intervalos = numero de intervalos para el calculo de frecuencias
	// double max = valor maximo del vector
	// double min = valor minimo del vector
	// double vector[] = vector a evaluar las frecuencias
	// double datos[][]=matriz que recibira los valores de las frecuencias

	public void calcula_frecuencias(int numero_intervalos,double max, double min,double vector[],double datos[][])
	{
	// datos needs at least numero_intervalos+1 rows; row 0 is zeroed but never counted into.
	int longitud=vector.length;
	double amplitud_intervalo=(max-min)/numero_intervalos;
    double limite; //limite para cada caso
    boolean encontrado; //caso encontrado

    for(int i=0;i<=numero_intervalos;i++)
		{
		datos[i][0]=0;
		}
     for(int i=0;i<longitud;i++)
			   {
			   limite=min+amplitud_intervalo;
			   int j=1;
			   encontrado=false;
			   while(!encontrado)
				     {
				     // Interval j covers values up to min+j*width, so min 0, max 10, 5 intervals
				     // gives width 2 and 3.0 lands in row 2; values below min land in row 1.
				     if(vector[i]<=limite || (j==numero_intervalos && vector[i]<=max))
						   {
						   datos[j][0]=datos[j][0]+1;
						   encontrado=true;
						   }
				     limite=limite+amplitud_intervalo;
				     j++;
				     // A value above the last limit ends the search without being counted;
				     // resetting j only stops the loop.
				     if(j>numero_intervalos)
				        {
				        encontrado=true;
				        j=1;
				        }
				     }
			   }
	}
	//====================
	// Convierte el valor a cadena truncandolo a los digitos decimales indicados
	//
	// double value : valor a cuantificar
	// int digits : numero de digitos finales
public String toString(double value,int digits) {
    char n=' ';
    String s=new String();
    double t=Math.abs(value);
    int j=(int) t;

    if (value <0) { n='-';}
    s+=""+n+""+j+".";
    t-=j;
    // Digits are truncated, not rounded, and positive values get a leading space: (-3.147, 2)
    // gives "-3.14", (2.5, 1) gives " 2.5".
    for (int i=0;i<digits;i++)
      {
	 t=Math.abs(10*t);

	 j=(int) (t+1e-6);
	 s+=""+j;
	 t-=j;
       }
    return s;
  }

	//====================
	//
	// setInsertarCualidad : devuelve un vector nuevo con valor anadido al final
	// String[] cualidades: datos existentes
	// String valor : Cadena de caracteres a meter en el vector

public String[] setInsertarCualidad(String[] cualidades, String valor)
     {
     // Copies into an array one longer, so every insertion costs a full copy of the existing
     // values.
     String[] c = new String[(cualidades.length + 1)];
     for (int i = 0; i < cualidades.length; i++)
	 {
        c[i] = cualidades[i];
	 }
     c[cualidades.length] = valor;
     return c;
     }

	//====================
	//
	// getEstaCualidad : devuelve true si el valor esta dentro del vector marcado
	// String[] cualidades: datos donde buscar
	// String valor : Cadena de caracteres a buscar en el vector

public boolean getEstaCualidad(String[] cualidades, String valor)
     {
     boolean esta = false;
     for (int i = 0; i < cualidades.length && !esta; i++)
	 {
	 if (valor.equals(cualidades[i]))
	     {
	     esta = true;
	     }
	 }
     return esta;
     }

        //====================
	// getValoresDistintos : : devuelve un vector con los valores distintos no vacio de un vector

	//
	// String[] vector : entrada. Cadena de caracteres
public String[] getValoresDistintos(String[] vector)
	{
	boolean encontrado = false;
	String[] cualidades = new String[1];
	for (int i = 0; i < vector.length && !encontrado; i++)
	{
	// Slot 0 takes the first entry that passes this check; if none does, slot 0 stays null and the
	// result is a one-element array holding null.
	if (!"".equals(vector[i]))
	{
	cualidades[0] = vector[i];
	encontrado = true;
	}
	}
	// Distinct values keep first-appearance order, which fixes the numeric code each one gets:
	// {"B","A","B"} gives {"B","A"}.
	for (int i = 0; i < vector.length; i++)
	{
	if ((!"".equals(vector[i])) && (!getEstaCualidad(cualidades, (vector[i]))))
	{
	cualidades = setInsertarCualidad(cualidades, (vector[i]));
	}
	}
	return cualidades;
	}

//====================
	// setRecodificacion: Busca coincidencias en los datos del vector de entrada con los distintos y lo codifica
	// entrada : String[] datosX, String[] valoresX
	// salida  : double[]  datX
public void setRecodificacion(String[] datosX, double[] datX,String[] valoresX)
{
int i=0,j=0;
     	for (i=0;i<valoresX.length;i++)
     	{
		for(j=0;j<datosX.length;j++)
		{
	     		// Each category becomes its 1-based position in valoresX, so with valoresX
	     		// {"B","A"} the data {"B","A","B"} becomes {1,2,1}; an entry matching no distinct
	     		// value keeps 0 from the new array.
	     		if (valoresX[i] != null && valoresX[i].equals(datosX[j]))
     			{
	   			datX[j]=i+1;
     			}
     		}
     	}
}


public void actualizar(String cab1,String cab2,String tX,String tY,String fromY,String toY, String byY, int intExplicativeSelected) {
  String strName = "";
  cabecera=cab1;

  // The x title becomes the explanatory name so jbInit stores it in titX before the footer below
  // is set from it.
  strName = tX;

	// jbInit runs first because it resets the header, footer and y-axis title; the calls after it
	// must come later to take effect.
	try
	{jbInit(dblValuesAnswerVariable, strValuesExplicative,tY,strName);
    	}
    	catch(Exception ex)
      	{ex.printStackTrace();
    	}

  ((JCChart)ScatterPlotXA).getChartArea().getYAxis(0).setTitle( new JCAxisTitle((("[COLOR=BLUE]"+titY+"[NEWLINE] [NEWLINE]")),true)     );
  ((ChartText)((JCChart)ScatterPlotXA).getChartArea().getYAxis(0).getTitle()).setRotation ( 1 );
  ((JCChart)ScatterPlotXA).getChartArea().getYAxis(0).getTitle().setPlacement(2);

  // The header is rebuilt from both dialog lines, replacing the default text set in jbInit.
  ScatterPlotXA.setHeaderText( "[SIZE=40]"+cab1+"[NEWLINE]"+cab2);
  ((JCChart)ScatterPlotXA).getFooter().getLabel().setText( "[COLOR=BLUE]"+ titX, true      );

  ((JCChart)ScatterPlotXA).getChartArea().getYAxis(0).setMin(Misc.get_doublefromString(fromY) );
  ((JCChart)ScatterPlotXA).getChartArea().getYAxis(0).setMax(Misc.get_doublefromString(toY));
  ((JCChart)ScatterPlotXA).getChartArea().getYAxis(0).setGridSpacing(Misc.get_doublefromString(byY));
}

public void actualizar(String cab1, boolean horiz) {}
public void abs_rel(boolean abs) {}


  class PaintGraphic implements Printable
  {
  	JPanel observer=null;
  	JCChartComponent grafico=null;


  	 public PaintGraphic(JPanel obs,JCChartComponent graf) {
	 	observer = obs;
		grafico=graf;
	 }
	 public int print(Graphics g,PageFormat pf, int pageIndex) throws PrinterException
	 	{Image im=((JCChart)grafico).snapshot();

		int width = im.getWidth(observer);
		int height = im.getHeight(observer);

		// Page coordinates are in 1/72 inch, so the chart image starts one inch from the left
		// edge.
		g.drawImage(im,72,85,width,height,observer);

		// Always reports the page as existing; the single-page book keeps this from repeating.
		return Printable.PAGE_EXISTS;
	 	}

  }
}
