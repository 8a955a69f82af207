/*
 * Builds a Swing panel that shows a chart of means with deviation bars, drawn by an inner panel,
 * and adds a toolbar with save, print, options and help buttons. solve reads the response and
 * explanatory variables from the technique input and checks that the response converts to numbers.
 * It then builds a header and calls jbInit, which fills the inner chart and lays out the panel.
 * The options dialog is filled from the chart's current header, axis titles, X axis range and
 * deviation choice. actualizar rebuilds the chart from the variable vectors that solve stored, so
 * solve must run before the options or update paths are used.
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
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import jclass.chart.ChartText;
import jclass.chart.JCChart;
import jclass.chart.JCChartComponent;

public class GraphicMeansDeviationsBlocksAY extends JPanel implements PanelGenericoGrafico,IGraphicOutputPanel {
  LanguageSpecificManager lsmElement = new LanguageSpecificManager();
  private String strOutputTechniqueName = "";


  BorderLayout borderLayout1 = new BorderLayout();
  /**
   * The inner chart panel is created once, and its own jbInit is called again on every rebuild, so
   * boxplot_chart always refers to the chart being shown.
   */
  InnerPanelMeansDeviationsBlocksAY grafico = new InnerPanelMeansDeviationsBlocksAY();
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel jPanel2 = new JPanel();
  FlowLayout flowLayout1 = new FlowLayout();
  JButton jButtonOpciones = new JButton();
  JButton jButtonAyuda = new JButton();
  JButton jButtonSave = new JButton();
  JButton jButtonImprimir = new JButton();



  /**
   * These hold the raw values that solve stores; actualizar reuses them to redraw. They stay null
   * until solve has run.
   */
  Vector vtrAnswerVariable = null;
  Vector vtrExplicativeVariable=null;

  /**
   * Set at the end of jbInit to the header text the inner chart produced.
   */
  String toptitle;

  /**
   * Replaced by solve; the help button reads the technique path from it.
   */
  private TechniqueInput TInput = new TechniqueInput();

  /**
   * Only wires the four button listeners; layout, button captions and the chart are set up later
   * in jbInit, so the panel stays empty until solve runs.
   */
  public GraphicMeansDeviationsBlocksAY() {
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
   * On success the chart is built into this panel and null is returned. When the response variable
   * is not numeric, an output carrying the error literal is returned instead and nothing is drawn.
   */
  public TechniqueOutput solve(TechniqueInput tiInput) {
    TInput = tiInput;
    strOutputTechniqueName = tiInput.getTechniqueName();
    TechniqueOutput toOutput = new TechniqueOutput();

    //Nombre de las variables seleccionadas.
    String strNameAnswerVariable="";
    String strNameExplicativeVariable="";

    String strHead="";
    Vector vtrDblAnswerVariable=null;
    // The chart starts in typical-deviation mode, which decides the header suffix below.
    int intOptionSelected=grafico.OPTION_TYPICAL_DEVIATION;

    CommonUtilities cuElement = new CommonUtilities();

    //Recuperar las cuestiones seleccionadas:
    vtrAnswerVariable=
        tiInput.getVariables().getSingleVariable("Variable Respuesta").getVariableValues();
    vtrExplicativeVariable=
        tiInput.getVariables().getSingleVariable("Variable Explicativa").getVariableValues();
    strNameExplicativeVariable =
        tiInput.getVariables().getSingleVariable("Variable Explicativa").getVariableName();
    strNameAnswerVariable =
        tiInput.getVariables().getSingleVariable("Variable Respuesta").getVariableName();


    // The converted doubles are used only as a check; jbInit receives the raw vectors. A null
    // result means the response is not quantitative.
    vtrDblAnswerVariable=cuElement.vtrDataToVtrDouble(vtrAnswerVariable);
    if (vtrDblAnswerVariable == null) {
      toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedanswervariablequantitative"));
      return toOutput;
    }

    // With the starting option set above, the else branch runs and the header ends in "(dt)";
    // "(ee)" is used for standard error.
    if (intOptionSelected==grafico.OPTION_STANDARD_ERROR)
      strHead=LanguageSpecificManager.getLiteral("titleGraphicMeansDeviatiosAY")+"(ee)";
    else strHead=LanguageSpecificManager.getLiteral("titleGraphicMeansDeviatiosAY")+"(dt)";

    // Exceptions are printed and swallowed, so a failure here leaves the panel partly built.
    try{
      jbInit(vtrExplicativeVariable,vtrAnswerVariable,
             strNameExplicativeVariable,strNameAnswerVariable,
             strHead,intOptionSelected,new JFrame());
    }catch(Exception ex) {
      ex.printStackTrace();
    }


    return null;
  }


  /**
   * Inicializacion de componentes
   *
   * @param vtrExplicativeValues - Vector de datos para la variable explicativa
   * @param vtrAnswerValues - Vector de valores para la variable respuesta
   * @param strNameExplicative - Nombre de la variable explicativa.
   * @param strNameAnswer - Nombre de la variable respuesta
   * @param strHead - Cabecera del gráfico.
   * @param intOptionSelected - Opción seleccionada: dt 1; ee 2
   * @param f - Ventana (no se usa)
   * @throws Exception
   */
  public void jbInit(Vector vtrExplicativeValues,Vector vtrAnswerValues,
                         String strNameExplicative,String strNameAnswer,String strHead,
                         int intOptionSelected, JFrame f)
      throws Exception {
    // The inner chart must be initialised before the header is read at the end of this method,
    // because boxplot_chart is filled by that call.
    this.setLayout(borderLayout1);
    grafico.setLayout(borderLayout2);

    // A failure in the inner chart is only printed; the toolbar is still laid out.
    try{
      grafico.jbInit(vtrExplicativeValues,vtrAnswerValues,
                     strNameExplicative,strNameAnswer,strHead,
                     intOptionSelected);

    }catch(Exception ex) {
      ex.printStackTrace();
    }
    jPanel2.setLayout(flowLayout1);
    jPanel2.setBackground(Color.white);

    jButtonSave.setText(LanguageSpecificManager.getLiteral("GraphicSave"));
    jButtonOpciones.setText(LanguageSpecificManager.getLiteral("GraphicOptions"));
    jButtonImprimir.setText(LanguageSpecificManager.getLiteral("GraphicPrint"));
    jButtonAyuda.setText(LanguageSpecificManager.getLiteral("GraphicHelp"));

    // The chart fills the center and the button row sits above it, in the order save, print,
    // options, help.
    this.add(grafico, BorderLayout.CENTER);
    this.add(jPanel2, BorderLayout.NORTH);
    jPanel2.add(jButtonSave, null);
    jPanel2.add(jButtonImprimir, null);
    jPanel2.add(jButtonOpciones, null);
    jPanel2.add(jButtonAyuda, null);

    toptitle = ( (ChartText) ( (JCChart) grafico.boxplot_chart).getHeader()).getText();

  }//FIN jbInit(..)


  /**
   * Mostrar información de ayuda
   *
   */
  void jButtonAyuda_actionPerformed(ActionEvent e) {
    // Renders plain-text help for the technique path with an empty output and centres a 450x250
    // frame. For example, on a 1024x768 screen it is placed at (287, 259).
    FrameHelp f_ayuda = new FrameHelp();
    HR_PlainText hrRender=new HR_PlainText();
    String interpr=hrRender.renderContent(TInput.getTechniquePath(),new TechniqueOutput());
    f_ayuda.setSize(450, 250);
    Dimension frameSize = f_ayuda.getSize();
    f_ayuda.setLocation( (RunApp.screenSize.width - frameSize.width) / 2,
                        (RunApp.screenSize.height - frameSize.height) / 2);
    f_ayuda.setHelpText(interpr);
    f_ayuda.setTitle("Ayuda");
    f_ayuda.setResizable(true);
    f_ayuda.show();
  }

  /**
   * Carga los valores iniciales en el diálogo de presentación de opciones.
   *
   * @param dialog DialogGraficoOpciones - Ventana de diálogo para la presentación de opciones
   *
   */
  private void initParameterOptions(DialogGraficoOpciones dialog){

      // Shows only the controls this chart uses: one header field, the X and Y titles, one axis
      // range with its increment, and the two deviation radio buttons. The other controls are
      // hidden further down.
      dialog.setSize(573, 340);
      dialog.setLocation(75,75);
      dialog.setTitle(
          LanguageSpecificManager.getLiteral("TitleOptionDialog"));
      dialog.setResizable(false);

      dialog.jLabel3.setVisible(true);
      dialog.jLabel3.setText(
          LanguageSpecificManager.getLiteral("DialogOptionHead"));
      dialog.jTextFieldCabecera.setVisible(true);
      dialog.jTextFieldCabecera.setText(
      ( (ChartText) ( (JCChart) grafico.boxplot_chart).getHeader()).getText());
      dialog.jLabel1.setVisible(false);
      dialog.jTextFieldCabecera2.setVisible(false);

      dialog.jLabel2.setVisible(true);
      dialog.jLabel2.setText(
          LanguageSpecificManager.getLiteral("DialogTitleX"));
      dialog.jTextTitX.setVisible(true);
      dialog.jTextTitX.setText(grafico.titX);
      dialog.jLabel4.setVisible(true);
      dialog.jLabel4.setText(
          LanguageSpecificManager.getLiteral("DialogTitleY"));
      dialog.jTextTitY.setVisible(true);
      dialog.jTextTitY.setText(grafico.titY);

      dialog.jLabel6.setVisible(true);
      dialog.jLabel6.setText(
          LanguageSpecificManager.getLiteral("DialogLeast"));
      dialog.jLabel7.setVisible(true);
      dialog.jLabel7.setText(
          LanguageSpecificManager.getLiteral("DialogGreatest"));
      dialog.jLabel8.setVisible(true);
      dialog.jLabel8.setText(
          LanguageSpecificManager.getLiteral("DialogIncrement"));
      dialog.jLabel5.setVisible(true);
      dialog.jLabel5.setText(
          LanguageSpecificManager.getLiteral("DialogAxisY"));
      dialog.jTextField4.setVisible(true);
      dialog.jTextField5.setVisible(true);
      dialog.jTextField6.setVisible(true);
      // The minimum, maximum and increment fields are filled from X axis 0. actualizar writes
      // fromX, toX and byX back to that same axis.
      dialog.jTextField4.setText(Misc.getStringFrom_double(( (JCChart) grafico.
          boxplot_chart).getChartArea().getXAxis(0).getMin()));
      dialog.jTextField5.setText(Misc.getStringFrom_double(( (JCChart) grafico.
          boxplot_chart).getChartArea().getXAxis(0).getMax()));
      dialog.jTextField6.setText(Misc.getStringFrom_double(( (JCChart) grafico.
          boxplot_chart).getChartArea().getXAxis(0).getGridSpacing()));

      dialog.jLabel10.setVisible(true);
      dialog.jLabel10.setText(
          LanguageSpecificManager.getLiteral("DialogDesviations"));
      dialog.jRadioButton1.setVisible(true);
      dialog.jRadioButton1.setText(
          LanguageSpecificManager.getLiteral("DialogTypicalDesviation(dt)"));
      dialog.jRadioButton2.setVisible(true);
      dialog.jRadioButton2.setText(
          LanguageSpecificManager.getLiteral("DialogStandardError(ee)"));
      // Any option other than typical deviation selects the standard-error button.
      if (grafico.intOptionSelected==grafico.OPTION_TYPICAL_DEVIATION){
       dialog.jRadioButton1.setSelected(true);
      }
      else
       dialog.jRadioButton2.setSelected(true);

      dialog.jButtonOK.setVisible(true);
      dialog.jButtonOK.setText(
          LanguageSpecificManager.getLiteral("DialogAcept"));
      dialog.jButtonCancel.setVisible(true);
      dialog.jButtonCancel.setText(
          LanguageSpecificManager.getLiteral("DialogCancel"));

      // These are the second range, the class count and the extra radio buttons, which this chart
      // does not use.
      dialog.jLabel9.setVisible(false);
      dialog.jTextField7.setVisible(false);
      dialog.jTextField8.setVisible(false);
      dialog.jTextField9.setVisible(false);
      dialog.jLabel11.setVisible(false);
      dialog.jLabel12.setVisible(false);
      dialog.jTextClases.setVisible(false);
      dialog.jRadioButton3.setVisible(false);
      dialog.jRadioButton4.setVisible(false);

  }

  /**
   * Configurar parámetros que dan el aspecto gráfico al gráfico para el
   * que se está solicitando que se seleccionen opciones.
   *
   */
  void jButtonOpciones_actionPerformed(ActionEvent e)
  {
    // The dialog is built with this panel, prefilled from the chart's current state, then shown.
    DialogGraficoOpciones dialog = new DialogGraficoOpciones(this, null,true);
    this.initParameterOptions(dialog);
    dialog.show();
  }

  void jButtonImprimir_actionPerformed(ActionEvent e)
  {
    // The Book holds a single page that draws the chart snapshot, using the job's default page
    // format.
    PrinterJob job2=PrinterJob.getPrinterJob();
    Book bk = new Book();
    bk.append(new PaintGraphic(this,grafico.boxplot_chart),job2.defaultPage());
    job2.setPageable(bk);
    // Nothing is printed unless the user confirms the print dialog. Print exceptions are reported to the user.
    if (job2.printDialog()){
      try{
        job2.print();
      }catch (Exception e1){
        e1.printStackTrace();
        JOptionPane.showMessageDialog(this, e1.toString(),
            LanguageSpecificManager.getLiteral("GraphicPrint"), JOptionPane.ERROR_MESSAGE);
      }
    }
  }

  /**
   * Saving is delegated to Misc.saveGraphic with the chart component itself.
   */
  void jButtonSave_actionPerformed(ActionEvent e)
  {
    Misc.saveGraphic(grafico.boxplot_chart);
  }


  /**
   * The deviation choice is compared with the chart's option before the rebuild. Only strHead1,
   * titX, titY, fromX, toX, byX and typicalDeviation are used; the Y range, second header, val and
   * clases are ignored. The axis titles are passed where the inner jbInit takes the variable
   * names.
   */
  public void actualizar(String strHead1, String strHead2, String titX,
                         String titY, String fromX, String toX, String byX,
                         String fromY, String toY, String byY,
                         boolean typicalDeviation, boolean val, int clases) {
    boolean boolChange = false;
    // Example: the chart shows typical deviation and the user picks standard error. Then
    // boolChange is true and intOption is OPTION_STANDARD_ERROR, so the X axis scale goes back to
    // automatic.
    int intOption = 0;
    if (typicalDeviation) {
      boolChange = grafico.intOptionSelected != grafico.OPTION_TYPICAL_DEVIATION;
      intOption = grafico.OPTION_TYPICAL_DEVIATION;
    }
    else {
      boolChange = grafico.intOptionSelected != grafico.OPTION_STANDARD_ERROR;
      intOption = grafico.OPTION_STANDARD_ERROR;
    }

    try {
      grafico.jbInit(vtrExplicativeVariable,vtrAnswerVariable,titX, titY,
                     strHead1,intOption);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    // When the option is unchanged, the user's values are parsed and applied, and the IsDefault
    // flags are cleared so the chart keeps them instead of recomputing them.
    if (!boolChange) {
      ( (JCChart) grafico.boxplot_chart).getChartArea().getXAxis(0).setMin(Misc.
          get_doublefromString(fromX));
      ( (JCChart) grafico.boxplot_chart).getChartArea().getXAxis(0).setMax(Misc.
          get_doublefromString(toX));
      ( (JCChart) grafico.boxplot_chart).getChartArea().getXAxis(0).setGridSpacing(
          Misc.get_doublefromString(byX));
      ( (JCChart) grafico.boxplot_chart).getChartArea().getXAxis(0).
          setGridSpacingIsDefault(false);
      ( (JCChart) grafico.boxplot_chart).getChartArea().getXAxis(0).
          setMaxIsDefault(false);
      ( (JCChart) grafico.boxplot_chart).getChartArea().getXAxis(0).
          setMinIsDefault(false);
    }
    else {
      // Si hay cambio de opción, hay que recalcular la escala
      ( (JCChart) grafico.boxplot_chart).getChartArea().getXAxis(0).
          setGridSpacingIsDefault(true);
      ( (JCChart) grafico.boxplot_chart).getChartArea().getXAxis(0).
          setMaxIsDefault(true);
      ( (JCChart) grafico.boxplot_chart).getChartArea().getXAxis(0).
          setMinIsDefault(true);
    }
  }

  /**
   * Does nothing for this chart.
   */
  public void actualizar(String cab1, boolean horiz){

  }

  /**
   * Does nothing for this chart.
   */
  public void abs_rel(boolean abs){

  }


//                               Imprimir el gráfico
class PaintGraphic implements Printable {

   /**
    * The panel passed as ImageObserver when the snapshot's size is read and when it is drawn.
    */
   JPanel observer=null;
   JCChartComponent grafico=null;

   public PaintGraphic(JPanel obs, JCChartComponent graf) {
     observer=obs;
     grafico=graf;
   }

   /**
    * Draws the chart snapshot at its own pixel size, offset 72 by 85 units (one inch across in
    * 1/72-inch units), without fitting it to pf. It returns PAGE_EXISTS for any index; the Book
    * built by the print button holds one page.
    */
   public int print(Graphics g,PageFormat pf,int pageIndex)
        throws PrinterException{
      Image im=(((JCChart)grafico).snapshot());
      int width=im.getWidth(observer);
      int height=im.getHeight(observer);

      g.drawImage(im,72,85,width,height,observer);
     return Printable.PAGE_EXISTS;
   }
}
}
