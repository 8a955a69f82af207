/*
 * Draws box plots of a quantitative response, split by the categories of an explanatory variable,
 * inside a panel with save, print, options and help buttons. solve reads the response, explanatory
 * and covariate variables from the technique input and rejects non-numeric response or covariate
 * data. It then groups the response values per category with setVtrContainAnswerInExplicative and
 * passes the groups and the sorted categories to jbInit, which builds the inner chart panel and
 * the button bar. The grouped data and the category list stay in fields, so actualizar can later
 * rebuild the chart with new titles, orientation and X-axis range. Printing goes through the inner
 * PaintGraphic, which draws a snapshot of the chart.
 */
package com.drarevio.stat.graphics;

import com.drarevio.Misc;
import com.drarevio.render.HR_PlainText;
import com.drarevio.stat.CommonUtilities;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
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
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import jclass.chart.ChartText;
import jclass.chart.JCChart;
import jclass.chart.JCChartComponent;

public class GraphicBoxesAYAnacova extends JPanel implements PanelGenericoGrafico, IGraphicOutputPanel
{

    private String strOutputTechniqueName="";
    private Vector vtrContainAnswerinExplicative=null;         //vector que contiene, para cada categoria de la explicativa, el vector de valores de la respuesta.
    private Vector vtrDifferenceExplicativeVariable=null;  //vector que contiene los elementos diferentes de la explicativa ordenados
    String tit_ayuda="";
    String tex_ayuda="";
    BorderLayout borderLayout1 = new BorderLayout();
    /**
     * Inner chart panel. The handlers below read and write its boxplot_chart, titX, titY, cabecera
     * and horiz fields directly, and boxplot_chart is only available once grafico.jbInit has run.
     */
    InnerPanelBoxesAY grafico = new InnerPanelBoxesAY();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel2 = new JPanel();
    FlowLayout flowLayout1 = new FlowLayout();
    JButton jButtonOpciones = new JButton();
    JButton jButtonAyuda = new JButton();
    JButton jButtonSave = new JButton();
    JButton jButtonImprimir = new JButton();
    String fichero="";
    /**
     * Header text of the chart, captured at the end of jbInit.
     */
    String toptitle;
    /**
     * Starts as an empty input so the help handler has an object to read even before solve
     * replaces it.
     */
    private com.drarevio.stat.TechniqueInput TInput=new TechniqueInput();

    /**
     * Only wires the four buttons to their handlers; the layout and the chart are built later by
     * jbInit when solve runs.
     */
    public GraphicBoxesAYAnacova(){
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
     * Returns null when the chart was built. It returns a TechniqueOutput carrying an error
     * message when the data cannot be converted or the panel build throws. The three variables are
     * looked up by fixed role names, so the input must hold all three.
     */
    public TechniqueOutput solve(TechniqueInput tiInput)
    {
      TInput=tiInput;
      strOutputTechniqueName = tiInput.getTechniqueName();
      TechniqueOutput toOutput=new TechniqueOutput();
      LanguageSpecificManager lsmManager=new LanguageSpecificManager();

      String [] staValues1=null;
      double [] staValues2=null;
      String strVarName1="";
      String strVarName2="";
      String strHead="";

      Vector vtrAnswerVariable=null;
      Vector vtrExplicativeVariable=null;
      Vector vtrDblAnswerVariable=null;
      Vector vtrCovariable=null;
      Vector vtrDblCovariable=null;
      String strNameCovariable="";


      CommonUtilities cuElement=new CommonUtilities();

      vtrAnswerVariable=(tiInput.getVariables().getSingleVariable("Variable Respuesta")).getVariableValues();
      vtrExplicativeVariable=(tiInput.getVariables().getSingleVariable("Variable Explicativa")).getVariableValues();
      vtrCovariable=(tiInput.getVariables().getSingleVariable("Variable Covariable")).getVariableValues();


      strVarName1=(tiInput.getVariables().getSingleVariable("Variable Explicativa")).getVariableName();
      strVarName2=(tiInput.getVariables().getSingleVariable("Variable Respuesta")).getVariableName();
      strNameCovariable = (tiInput.getVariables().getSingleVariable("Variable Covariable")).getVariableName();

      // Conversion to Double vectors serves as the quantitative check: a null result for either
      // the response or the covariate ends solve with the localized error.
      vtrDblAnswerVariable=cuElement.vtrDataToVtrDouble(vtrAnswerVariable);
      vtrDblCovariable =cuElement.vtrDataToVtrDouble(vtrCovariable);

      if (vtrDblAnswerVariable==null || vtrDblCovariable==null) {
        toOutput.errorOcurred(lsmManager.getLiteral("errorexpectedanswervariablequantitative"));
        return toOutput;

      }

      // Header text; for example, a response named Peso gives "Cajas de Peso".
      strHead="Cajas de ".concat(String.valueOf(strVarName2));

      // Both calls use extractDifferentElements on the same explanatory vector, so group i in the
      // first result lines up with category i in the second.
      vtrContainAnswerinExplicative=setVtrContainAnswerInExplicative(vtrDblAnswerVariable,vtrExplicativeVariable);
      vtrDifferenceExplicativeVariable=cuElement.extractDifferentElements(vtrExplicativeVariable);


      try{

        // A failure while building the panel is printed and returned as an error output.
        this.jbInit(vtrDifferenceExplicativeVariable,vtrContainAnswerinExplicative,strVarName1,strVarName2,strHead);

      }
      catch(Exception ex)
      {
        ex.printStackTrace();
        toOutput.errorOcurred(String.valueOf(ex));
        return toOutput;
      }

      return null;
    }

  /**
   * Sets the panel layout, builds the chart, then adds the button bar at the top. An exception
   * from grafico.jbInit is only printed, so the layout continues; the final header read then
   * depends on boxplot_chart having been created.
   */
  public void jbInit(Vector vtrDifferenceExplicativeVariable,Vector vtrContainAnswerinExplicative,String strVarName1,String strVarName2,String strHead) throws Exception
  {
        tit_ayuda="CAJAS / AYUDA";

        this.setLayout(borderLayout1);
        grafico.setLayout(borderLayout2);
    try
    {
      grafico.jbInit(vtrDifferenceExplicativeVariable,vtrContainAnswerinExplicative,strVarName1,strVarName2,strHead);
    }
    catch (Exception ex)
    {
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
        // Keeps the header text as first built, before any later change made through the options
        // dialog.
        toptitle = ( (ChartText)( (JCChart)grafico.boxplot_chart).getHeader()).getText();
   }

    /**
     * Renders the help text for the technique path with an empty output and shows it in a 450x250
     * frame centered on the screen; on a 1024x768 screen the frame lands at (287, 259).
     */
    void jButtonAyuda_actionPerformed(ActionEvent e) {
        FrameHelp f_ayuda = new FrameHelp();

        HR_PlainText hrRender = new HR_PlainText ();
        String interpr = hrRender.renderContent(TInput.getTechniquePath(),new TechniqueOutput());

        f_ayuda.setSize(450,250);
        Dimension frameSize = f_ayuda.getSize();
        f_ayuda.setLocation( (RunApp.screenSize.width - frameSize.width) / 2,(RunApp.screenSize.height - frameSize.height) / 2);
        f_ayuda.setHelpText(interpr);
        f_ayuda.setTitle("Ayuda");
        f_ayuda.setResizable(true);
        f_ayuda.show();
    }

    /**
     * Pre-fills the options dialog from the current chart: the header, the X-axis title and the
     * X-axis minimum, maximum and grid spacing. The second header, the Y-axis fields and the class
     * controls are hidden, and the class count is fixed to "1".
     */
    void jButtonOpciones_actionPerformed(ActionEvent e) {
        DialogGraficoOpciones dialog= new DialogGraficoOpciones(this, null, true);
        dialog.setSize(573,340);
        dialog.setLocation(75,75);
        dialog.setTitle("Opciones Gráficas");
        dialog.setResizable(false);
        dialog.jTextFieldCabecera.setText( ( (ChartText)( (JCChart)grafico.boxplot_chart).getHeader()).getText());
        dialog.jTextFieldCabecera2.setVisible(false);
        dialog.jLabel1.setVisible(false);
        dialog.jTextTitX.setText(grafico.titX);
        dialog.jTextTitY.setVisible(false);
        dialog.jLabel4.setVisible(false);
        dialog.jTextField4.setText(Misc.getStringFrom_double( ( (JCChart)grafico.boxplot_chart).getChartArea().
                                                             getXAxis(0).getMin()));
        dialog.jTextField5.setText(Misc.getStringFrom_double( ( (JCChart)grafico.boxplot_chart).getChartArea().
                                                            getXAxis(0).getMax()));
        dialog.jTextField6.setText(Misc.getStringFrom_double( ( (JCChart)grafico.boxplot_chart).getChartArea().
                                                             getXAxis(0).getGridSpacing()));
        dialog.jTextField7.setVisible(false);
        dialog.jTextField8.setVisible(false);
        dialog.jTextField9.setVisible(false);
        dialog.jLabel9.setVisible(false);

        // An inverted data view draws the boxes horizontally, so the range axis is labeled as Y
        // and the second radio button is selected; otherwise the first radio button and the X
        // labels are used.
        if (( (JCChart)grafico.boxplot_chart).getDataView(0).getIsInverted()){
            dialog.jRadioButton2.setSelected(true);
            dialog.jLabel5.setText("Eje Y:");
            dialog.jLabel2.setText("Título eje Y:");
        }else{
            dialog.jRadioButton1.setSelected(true);
            dialog.jLabel5.setText("Eje X:");
            dialog.jLabel2.setText("Título eje X:");
        }

        dialog.jLabel11.setVisible(false);
        dialog.jRadioButton3.setVisible(false);
        dialog.jRadioButton4.setVisible(false);
        dialog.jLabel12.setVisible(false);
        dialog.jTextClases.setVisible(false);
        dialog.jTextClases.setText("1");

        dialog.show();
    }


    /**
     * The book holds a single page backed by PaintGraphic, so the printer asks only for page 0.
     */
    void jButtonImprimir_actionPerformed(ActionEvent e) {
      PrinterJob job2 =PrinterJob.getPrinterJob();

      Book bk=new Book();
      bk.append(new PaintGraphic(this,grafico.boxplot_chart),job2.defaultPage());
      job2.setPageable(bk);
      // Printing starts only if the user confirms the dialog. Print failures are shown to the user.
      if(job2.printDialog()){
          try{
              job2.print();
          }
          catch(Exception e1)
         {
              JOptionPane.showMessageDialog(this, String.valueOf(e1), "Imprimir", JOptionPane.ERROR_MESSAGE);
         }
      }

    }

    /**
     * Saving is delegated to Misc, which receives the chart component.
     */
    void jButtonSave_actionPerformed(ActionEvent e) {
      Misc.saveGraphic(grafico.boxplot_chart);
    }

    /**
     * Applies the header, X-axis title and orientation to the inner panel, rebuilds the chart from
     * the groups stored by solve, then sets the header and the X-axis minimum, maximum and grid
     * spacing parsed from the strings. It needs solve to have run first, because the rebuild reads
     * the stored vectors. Of the parameters, only cab1, titX, horiz, fromX, toX and byX are read
     * here.
     */
    public void actualizar(String cab1, String cab2, String titX, String titY, String fromX,
                           String toX, String byX, String fromY, String toY,
                           String byY, boolean horiz, boolean val, int clases){
        grafico.cabecera=cab1;
        grafico.titX=titX;
        if ( !horiz) {
            grafico.horiz = false;
        } else {
            grafico.horiz = true;
        }

        try{

          // The stored titY and titX are passed where jbInit expects the explanatory and response
          // names. The header and axis range below are then set on whatever chart this rebuild
          // leaves in boxplot_chart.
          grafico.jbInit(vtrDifferenceExplicativeVariable,vtrContainAnswerinExplicative,grafico.titY,grafico.titX,grafico.cabecera);

        }
        catch(Exception ex)
        {
          ex.printStackTrace();
        }
        ( ( JCChart)grafico.boxplot_chart).getHeader().setText(cab1);
        ( ( JCChart)grafico.boxplot_chart).getChartArea().getXAxis(0).
                setMin(Misc.get_doublefromString(fromX));
        ( ( JCChart)grafico.boxplot_chart).getChartArea().getXAxis(0).
                setMax(Misc.get_doublefromString(toX));
        ( ( JCChart)grafico.boxplot_chart).getChartArea().getXAxis(0).
                setGridSpacing(Misc.get_doublefromString(byX));
    }


    /**
     * Does nothing for this chart.
     */
    public void actualizar(String cab1, boolean horiz){ }

    /**
     * Does nothing for this chart.
     */
    public void abs_rel(boolean abs){ }

  /**
   * Printable that draws the chart snapshot onto the page.
   */
  class PaintGraphic implements Printable {
  JPanel observer=null;
  JCChartComponent grafico=null;
    public PaintGraphic( JPanel obs, JCChartComponent graf) {
     observer=obs;
    grafico=graf;
    }

    /**
     * Returns PAGE_EXISTS for every index; the single-page Book limits it to page 0. The image is
     * drawn at its own pixel size, 72 units from the left (one inch in Java's 72-per-inch print
     * space) and 85 from the top.
     */
    public int print(Graphics g,PageFormat pf,int pageIndex) throws PrinterException {
      Image im=((JCChart)grafico).snapshot();
      int width=im.getWidth(observer);
      int height=im.getHeight(observer);
      g.drawImage(im,72,85,width, height, observer);
      return Printable.PAGE_EXISTS;
    }
  }

  /**
   * Builds, for each distinct explanatory category, a vector of the response values whose row
   * matches that category. The result is the same object as the field, cleared and refilled on
   * each call, so earlier references to it see the new content.
   */
  public Vector setVtrContainAnswerInExplicative(Vector vtrAnswerVariable,Vector vtrExplicativeVariable){
      Vector vtrDistinctDataExplicativeOrdened=null;
      Object objElement1=null;
      Object objElement2=null;
      Double DblElement3=null;

      Vector vtrData=new Vector();

      int intNumElements=0;

      CommonUtilities cuElement=new CommonUtilities();

      int intK=0;

      if(vtrContainAnswerinExplicative==null){
        vtrContainAnswerinExplicative=new Vector();
      }
      else{
        vtrContainAnswerinExplicative.clear();
      }

      int j=0;

      // Uses the same ordering as the category list that solve stores, which keeps each group
      // paired with its label.
      vtrDistinctDataExplicativeOrdened=cuElement.extractDifferentElements(vtrExplicativeVariable);

      intK=vtrDistinctDataExplicativeOrdened.size();
      intNumElements=vtrExplicativeVariable.size();

      // para cada categoria distinta se agrupan los valores de la respuesta que le corresponden
      for(int i=0;i<intK;i++){
        objElement1=vtrDistinctDataExplicativeOrdened.elementAt(i);

        vtrData.clear();
        for(j=0;j<intNumElements;j++){
          objElement2=vtrExplicativeVariable.elementAt(j);
          // A row joins the current group when compareElements returns a positive value for the
          // category and that row's explanatory value. The response and explanatory vectors are
          // read at the same index, so the response must be at least as long as the explanatory
          // vector.
          if(cuElement.compareElements(objElement1,objElement2)>0){
            DblElement3=cuElement.dataToDouble(vtrAnswerVariable.elementAt(j));
            vtrData.add(new Double(DblElement3.doubleValue()));
          }
        }
        // vtrData is reused for every category, so a clone is stored; without it, all K entries
        // would be one object holding only the last category's values.
        vtrContainAnswerinExplicative.add(vtrData.clone());

      }

      return vtrContainAnswerinExplicative;


  }

}
