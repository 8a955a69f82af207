/*
 * Builds a chart panel that shows the mean of a response variable for every pair of distinct
 * values of two explanatory variables. solve stores the input, and getParameters copies the three
 * variables into fields or records a localized error in toOutput. The response is then converted
 * to doubles, the distinct values of each explanatory variable are extracted, and
 * obtainAnswerInExplicative fills the matrix of means. jbInit then lays out the inner chart and
 * the button bar. The distinct-value arrays and the matrix stay in fields so that actualizar can
 * rebuild the chart later, so solve must run before actualizar.
 */
package com.drarevio.stat.graphics;

import com.drarevio.Misc;
import com.drarevio.math.ParseVector;
import com.drarevio.render.HR_PlainText;
import com.drarevio.stat.CommonUtilities;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableInfo;
import com.drarevio.ui.FrameHelp;
import com.drarevio.ui.LanguageSpecificManager;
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
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import jclass.chart.ChartText;
import jclass.chart.JCChart;
import jclass.chart.JCChartComponent;

//Carga los valores en el grafico de interacciones y ademas los dibuja.
public class GraphicInteraction extends JPanel implements PanelGenericoGrafico,IGraphicOutputPanel
{
	
	/**
	 * Set in solve; the rest of this class never reads it.
	 */
	private String strOutputTechniqueName="";
	private String strTechniqueName=null;
	private String strTechniqueClassName=null;
	private String strNameAnswerVariable="";
	private Vector vtrAnswerVariable=null;
	private String strNameExplicativeVariableOne="";
	private Vector vtrExplicativeVariableOne=null;
	private String strNameExplicativeVariableTwo="";
	private Vector vtrExplicativeVariableTwo=null;
	
	/**
	 * Results of solve kept so that actualizar can redraw the chart with new titles without
	 * recomputing; all stay null until solve succeeds.
	 */
	private Vector vtrDblAnswerVariable=null;
	private Vector vtrDistinctExplicativeVariable1=null;
	private Vector vtrDistinctExplicativeVariable2=null;
	private String[] strVtrExplicativeVariable1=null;
	private String[] strVtrExplicativeVariable2=null;
	/**
	 * Matrix of means with rows for the distinct values of the second explanatory variable and
	 * columns for the first; NaN marks a combination with no observations.
	 */
	private double[][] dblResult=null;
		
	/**
	 * Collects the errors recorded by getParameters and solve, and is what solve returns on
	 * failure.
	 */
	private TechniqueOutput toOutput=new TechniqueOutput();
  BorderLayout borderLayout1 = new BorderLayout();
  InnerGraphicInteraction grafico = new InnerGraphicInteraction();
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel jPanel2 = new JPanel();
  FlowLayout flowLayout1 = new FlowLayout();
  JButton jButtonOpciones = new JButton();
  JButton jButtonAyuda = new JButton();
  JButton jButtonSave = new JButton();
  JButton jButtonImprimir = new JButton();
  String fichero="";
  String toptitle;
  
  //usado para obtener la ruta de la tecnica al mostrar la ayuda
  private TechniqueInput TInput = new TechniqueInput (); 
  
  //Builds a panel for display the representation of the interaction between the explicative variables.
  public GraphicInteraction()
  {
    // Each button forwards to its handler method; the button texts and the layout are only set
    // later in jbInit.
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

	// Recogemos los vectores con los valores de la variable respuesta y las explicativas.
	private boolean getParameters(TechniqueInput input)
	{
		Object objElement=null;
		VariableInfo viData=null;
		LanguageSpecificManager lsmElement=new LanguageSpecificManager();
		
		try
		{
			// Any exception thrown while reading the input is caught below and reported as a
			// single generic error.
			strTechniqueClassName=input.getTechniqueClassName();
			strTechniqueName=input.getTechniqueName();
			
		//////////////////////////////////////////////////////////////////
		// Carga de datos de la variable respuesta y las dos explicativas.
		/////////////////////////////////////////////////////////////////
		// Carga de los datos seleccionados para la variable respuesta.
		objElement=input.getVariables().getSingleVariable("Variable Respuesta");
	
		// Si existe la variable respuesta y es del tipo VariableInfo.
		if(objElement!=null && objElement instanceof VariableInfo)
		{
			viData=(VariableInfo)objElement;
			
			// Obtenemos los datos de la variable respuesta.
			vtrAnswerVariable=viData.getVariableValues();
			
			// Obtenemos el NOMBRE de la variable respuesta.
			strNameAnswerVariable=viData.getVariableName();
			if(strNameAnswerVariable==null)
			{
				toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameAnswerVariable"));
				return false;
			}
		}
		else
		{
			toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorAnswerVariable"));
			return false;
		}
			
		// Carga de los datos seleccionados para la primera explicativa.
		objElement=input.getVariables().getSingleVariable("Variable Explicativa 1");
	
		// Si existe la PRIMERA explicativa y es del tipo VariableInfo.
		if(objElement!=null && objElement instanceof VariableInfo)
		{
			viData=(VariableInfo)objElement;
			
			// Obtenemos los datos de la PRIMERA explicativa.
			vtrExplicativeVariableOne=viData.getVariableValues();
			
			// Obtenemos el NOMBRE de la PRIMERA variable explicativa.
			strNameExplicativeVariableOne=viData.getVariableName();
			if(strNameExplicativeVariableOne==null)
			{
				toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameExplicativeVariables1"));
				return false;
			}
		}
		else
		{
			toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorExplicativeVariables1"));
			return false;
		}
	
		// Carga de los datos seleccionados para la segunda explicativa.
		objElement=input.getVariables().getSingleVariable("Variable Explicativa 2");
	
		// Si existe la SEGUNDA explicativa y es del tipo VariableInfo.
		if(objElement!=null && objElement instanceof VariableInfo)
		{
			viData=(VariableInfo)objElement;
			
			// Obtenemos los datos de la SEGUNDA explicativa.
			vtrExplicativeVariableTwo=viData.getVariableValues();
			
			// Obtenemos el NOMBRE de la SEGUNDA variable explicativa.
			strNameExplicativeVariableTwo=viData.getVariableName();
			if(strNameExplicativeVariableTwo==null)
			{
				toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameExplicativeVariables2"));
				return false;
			}
		}
		else
		{
			toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorExplicativeVariables2"));
			return false;
		}
	}
	catch(Exception ex)
	{
		toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorInGetParameters"));
		
		return false;
	}

	return true;
}
  
	// Construye el panel con el grafico y la barra de botones.
  public  void jbInit(String[] strExplicative1,String[] strExplicative2,double[][] dblResultValues,String titX,String leyenda,String titY,String strCabecera) throws Exception
  {
  	// The inner chart is initialized before the header text is read at the end. An exception from
  	// the chart is only printed, so the button bar is still added.
  	setLayout(borderLayout1);

    grafico.setLayout(borderLayout2);
    try
    {
      grafico.jbInit(strExplicative1,strExplicative2,dblResultValues,titX,leyenda,titY,strCabecera);
    }
    catch(Exception ex)
    {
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
    // Keeps the header as it stands right after initialization; the rest of this class never reads
    // it.
    toptitle=((ChartText)((JCChart)grafico.boxplot_chart).getHeader()).getText();
  }

    
	// este método se ejecuta al hacer click en el boton de ayuda
	void jButtonAyuda_actionPerformed(ActionEvent e)
	{
		FrameHelp f_ayuda=new FrameHelp();
		HR_PlainText hrRender = new HR_PlainText ();   
    
		// Obtener el texto de ayuda a partir de la ruta de la tecnica.
    String interpr = hrRender.renderContent (this.TInput.getTechniquePath(), new TechniqueOutput());
    
		f_ayuda.setSize(450,250);
    Dimension frameSize=f_ayuda.getSize();
    // Centers the help window on the screen size held by RunApp.
    f_ayuda.setLocation((RunApp.screenSize.width - frameSize.width) / 2,(RunApp.screenSize.height - frameSize.height) / 2);
    
    //mostrar ayuda
    f_ayuda.setHelpText(interpr);
    f_ayuda.setTitle("Ayuda");
    f_ayuda.setResizable(true);
    f_ayuda.show();
	}

  void jButtonOpciones_actionPerformed(ActionEvent e)
  {
    // Pre-fills the dialog with the current header, axis titles and Y axis min, max and grid
    // spacing read back from the chart. The second header, X range, orientation and class-count
    // controls are hidden.
    DialogGraficoOpciones dialog=new DialogGraficoOpciones(this, null, true);
    dialog.setSize(573,340);
    dialog.setLocation(75,75);
    dialog.setTitle("Opciones Gráficas");
    dialog.setResizable(false);
    dialog.jTextFieldCabecera.setText(((ChartText)((JCChart)grafico.boxplot_chart).getHeader()).getText());

    dialog.jTextFieldCabecera2.setVisible(false);
    dialog.jLabel1.setVisible(false);
    dialog.jTextTitX.setText(grafico.titX);
    dialog.jTextTitY.setText(grafico.titY);
    dialog.jTextField7.setText(Misc.getStringFrom_double(((JCChart)grafico.boxplot_chart).getChartArea().getYAxis(0).getMin()));
    dialog.jTextField8.setText(Misc.getStringFrom_double(((JCChart)grafico.boxplot_chart).getChartArea().getYAxis(0).getMax()));
    dialog.jTextField9.setText(Misc.getStringFrom_double(((JCChart)grafico.boxplot_chart).getChartArea().getYAxis(0).getGridSpacing()));

    dialog.jTextField4.setVisible(false);
    dialog.jTextField5.setVisible(false);
    dialog.jTextField6.setVisible(false);
    dialog.jLabel5.setVisible(false);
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

    
    // este método se ejecuta al hacer click en el boton de imprimir.
  void jButtonImprimir_actionPerformed(ActionEvent e)
  {
    // Wraps the chart in a one-page Book on the default page format; printing only starts if the
    // user confirms the print dialog, and any failure is shown in a message box.
    PrinterJob job2 = PrinterJob.getPrinterJob();
    Book bk = new Book();
    bk.append(new PaintGraphic (this, grafico.boxplot_chart), job2.defaultPage());
    job2.setPageable(bk);
    if(job2.printDialog())
    {
      try
      {
        job2.print();
      }
      catch (Exception pe)
      {
        JOptionPane.showMessageDialog(this, "Error al imprimir: " + pe.getMessage(), "Imprimir", JOptionPane.ERROR_MESSAGE);
      }
    }
  }

  void jButtonSave_actionPerformed(ActionEvent e)
  {
       Misc.saveGraphic(grafico.boxplot_chart);
  }

  /**
   * Only cab1, the axis titles and the Y range are used; cab2, the X range, horiz, val and clases
   * are ignored. The chart is rebuilt from the matrix stored by solve, and the header and Y axis
   * are set afterwards so that they override what jbInit applied. For example, fromY "0", toY
   * "10", byY "2" give a Y axis from 0 to 10 with grid lines every 2.
   */
  public void actualizar(String cab1, String cab2, String titX, String titY,String fromX, String toX, String byX,String fromY, String toY, String byY, boolean horiz, boolean val, int clases) {

    grafico.cabecera=cab1;
    grafico.titX=titX;
    grafico.titY=titY;

	//actualizar el grafico con los nuevos parametros del eje Y --fromY,toY,byY--//
    try
    {
      grafico.jbInit(strVtrExplicativeVariable1,strVtrExplicativeVariable2,dblResult,grafico.titX,grafico.leyenda,grafico.titY,grafico.cabecera);
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
    
    ((JCChart)grafico.boxplot_chart).getHeader().setText(cab1);
    ((JCChart)grafico.boxplot_chart).getChartArea().getYAxis(0).setMin(Misc.get_doublefromString(fromY));
    ((JCChart)grafico.boxplot_chart).getChartArea().getYAxis(0).setMax(Misc.get_doublefromString(toY));
    ((JCChart)grafico.boxplot_chart).getChartArea().getYAxis(0).setGridSpacing(Misc.get_doublefromString(byY));
  }
	public void actualizar(String cab1,boolean horiz)
	{
	}

 public void abs_rel(boolean abs) {

 }

	// Cada ciclo contiene un elemento de la variable explicativa 1 asociado con el vector de la respuesta
	// Se calcula la media de la variable explicativa.
	public double[][] obtainAnswerInExplicative(Vector vtrAnswer,Vector vtrExplicative1,Vector vtrExplicative2,Vector vtrDistinctExplicative1,Vector vtrDistinctExplicative2)
	{
		// For each cell, the method scans every observation and averages the response over the
		// rows whose two explanatory values both match that cell (compareElements returns 1).
		// Example: with distinct lists A,B and X,Y and rows (A,X,2), (A,X,4), (B,Y,6), cell [0][0]
		// is (2+4)/2 = 3, cell [1][1] is 6, and the other two are NaN. If any argument is null, it
		// returns null.
		int i=0;
		int j=0;
		int k=0;
		boolean boolInside=false;
		Hashtable htAux=new Hashtable();
		double dblValue=0;
		int intNumElements=0;
		double[][] dblResult=null;
		
		Object objDistinctExplicative1=null;
		Object objDistinctExplicative2=null;
		Object objExplicative1=null;
		Object objExplicative2=null;
		Object objAnswer=null;
		
		CommonUtilities cuElement=new CommonUtilities();
		
		if(vtrAnswer!=null && vtrExplicative1!=null && vtrExplicative2!=null && vtrDistinctExplicative1!=null && vtrDistinctExplicative2!=null)
		{
			dblResult=new double[vtrDistinctExplicative2.size()][vtrDistinctExplicative1.size()];
			for(i=0;i<vtrDistinctExplicative2.size();i++)
			{
				objDistinctExplicative2=vtrDistinctExplicative2.elementAt(i);
				for(j=0;j<vtrDistinctExplicative1.size();j++)
				{
					objDistinctExplicative1=vtrDistinctExplicative1.elementAt(j);
					boolInside=false;
					dblValue=0;
					intNumElements=0;
					// The explanatory vectors are indexed by position k, so they must be at least
					// as long as the response vector, and each response element must be a Double
					// for the cast below.
					for(k=0;k<vtrAnswer.size();k++)
					{
						objExplicative1=vtrExplicative1.elementAt(k);
						objExplicative2=vtrExplicative2.elementAt(k);
						if(cuElement.compareElements(objDistinctExplicative1,objExplicative1)==1 && cuElement.compareElements(objDistinctExplicative2,objExplicative2)==1)
						{
							boolInside=true;
							objAnswer=vtrAnswer.elementAt(k);
							dblValue=dblValue+((Double)objAnswer).doubleValue();
							// para que cuando tenga que sumar el valor también sume el contador
							intNumElements++;						
						}
					}
					if(boolInside)
					{
						// Division happens only when at least one row matched, so intNumElements
						// is never zero here.
						dblValue=dblValue/intNumElements;
						dblResult[i][j]=dblValue;
					}
					else
						dblResult[i][j]=Double.NaN;
				}
			}
		}
		
		return dblResult;
	}


	public TechniqueOutput solve(TechniqueInput tiInput)
	{
		// Keeps the input so the help button can find the technique path.
		TInput = tiInput;
		
		strOutputTechniqueName=tiInput.getTechniqueName();

		Hashtable htResult=null;
		CommonUtilities cuElement=new CommonUtilities();
		LanguageSpecificManager lsmElement=new LanguageSpecificManager();
        
		String strCabecera="Gráfico de Interacciones";

    if(getParameters(tiInput))
		{
			// A null result from the conversion is treated as a response that is not quantitative
			// and is reported below.
			vtrDblAnswerVariable=cuElement.vtrDataToVtrDouble(vtrAnswerVariable);
				
			if(vtrDblAnswerVariable!=null)
			{
				//Extraemos los valores distintos de las variables explicativas.
				vtrDistinctExplicativeVariable1=cuElement.extractDifferentElements(vtrExplicativeVariableOne);
				vtrDistinctExplicativeVariable2=cuElement.extractDifferentElements(vtrExplicativeVariableTwo);

				// String labels for the chart, in the same order as the distinct vectors used for
				// the matrix columns and rows.
				strVtrExplicativeVariable1=ParseVector.toArrayString(vtrDistinctExplicativeVariable1);
				strVtrExplicativeVariable2=ParseVector.toArrayString(vtrDistinctExplicativeVariable2);
				
				//Obtenemos los valores de la variable respuesta en las variables explicativas usadas.
				dblResult=obtainAnswerInExplicative(vtrDblAnswerVariable,vtrExplicativeVariableOne,vtrExplicativeVariableTwo,vtrDistinctExplicativeVariable1,vtrDistinctExplicativeVariable2);
				
				try
				{
					// The first explanatory variable names the X axis and the second the legend,
					// matching the matrix columns and rows.
					this.jbInit(strVtrExplicativeVariable1,strVtrExplicativeVariable2,dblResult,strNameExplicativeVariableOne,strNameExplicativeVariableTwo,"Medias de ".concat(strNameAnswerVariable),strCabecera);
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
				}
				// A null return signals success: the result is this panel itself, not a
				// TechniqueOutput.
				return null;
			}
			else
			{
				toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedanswervariablequantitative"));
			}
		}
		// Reached only on failure, with the error already recorded by getParameters or the branch
		// above.
		return toOutput;
	}	
		
/**
 * Printable that draws a snapshot of the chart; the panel is passed as the image observer.
 */
class PaintGraphic implements java.awt.print.Printable
  {
    JPanel observer=null;
    JCChartComponent grafico=null;
    public PaintGraphic(JPanel obs,JCChartComponent graf)
    {
      observer=obs;
      grafico=graf;
    }
    public int print(Graphics g, PageFormat pf, int pageIndex) throws java.awt.print.PrinterException
    {
      Image im;
      int width,height;
      im=((JCChart)grafico).snapshot();
      width=im.getWidth(observer);
      height=im.getHeight(observer);
      // Draws the image at its pixel size, offset 72 by 85 units from the page corner, which in
      // the default print coordinates is one inch across and a little more down.
      g.drawImage(im,72,85,width,height,observer);
      // Reports a page for every index; the one-page Book built in jButtonImprimir_actionPerformed
      // limits printing to a single page.
      return Printable.PAGE_EXISTS;
    }
  }
}
