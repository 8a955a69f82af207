package com.drarevio.stat.graphics;

import com.drarevio.Misc;
import com.drarevio.render.HR_PlainText;
import com.drarevio.stat.CommonUtilities;
import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.TechniqueROCDiagnosticTable;
import com.drarevio.stat.VariableInfo;
import com.drarevio.stat.VariableSets;
import com.drarevio.ui.FrameHelp;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.RunApp;
import com.drarevio.ui.dialogs.DialogGraphicROCDiagnostic;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import jclass.chart.JCChart;
import jclass.chart.JCChartComponent;

/**
 * Panel that draws a ROC curve of a dichotomous answer variable against a quantitative explicative
 * variable, with Save, Print, Options and Help buttons above the chart.
 */
public class GraphicROCDiagnostic extends JPanel implements PanelGenericoGrafico4, IGraphicOutputPanel {
  /**
   * CODE0 and CODE1 index the two distinct answer values found by solve, and pick which of them
   * counts as the disease code.
   */
  private int CODE0 = 0;
  private int CODE1 = 1;

  //----------Atributos relativos a la interpretacion--------------
  LanguageSpecificManager lsmElement = new LanguageSpecificManager();
  private String strOutputTechniqueName = "";


  //--------Atributos relativos al dibujo de la grafica------------
  BorderLayout borderLayout1 = new BorderLayout();
  InnerPanelGraphicROCDiagnostic grafico = new InnerPanelGraphicROCDiagnostic();
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel jPanel2 = new JPanel();
  FlowLayout flowLayout1 = new FlowLayout();
  JButton jButtonOpciones = new JButton();
  JButton jButtonAyuda = new JButton();
  JButton jButtonSave = new JButton();
  JButton jButtonImprimir = new JButton();

   //---------Atributos relativos al proceso de solucion-------------
  Vector vtrAnswerVariable = null;
  Vector vtrExplicativeVariable = null;
  Vector vtrSens = null;
  Vector vtr1_Espe = null;
  String strNameAnswerVariable = "";
  String strNameExplicativeVariable = "";
  /**
   * These start as "0" and "1" and are replaced by the real distinct answer values in solve; the
   * options dialog uses them as the radio button labels.
   */
  String strCodeData0 = "0";
  String strCodeData1 = "1";
  /**
   * Holds the disease code of the last drawing; jbInit compares it with the new code to decide
   * whether the header must be rebuilt.
   */
  int intDiseaseCode = CODE0;
  String strHead = "";  //---Cabecera de la grafica
  String strTitX = "";  //---Etiqueta del eje X
  String strTitY = "";  //---Etiqueta del eje Y
  String toptitle;
  private TechniqueInput TInput = new TechniqueInput();

  //----------Metodos relativos al proceso de solucion-----------
  public GraphicROCDiagnostic() {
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
   * Builds the chart as a side effect and returns an output that carries only error messages,
   * never results.
   */
  public TechniqueOutput solve(TechniqueInput tiInput) {
    TInput = tiInput;
    strOutputTechniqueName = tiInput.getTechniqueName();
    TechniqueOutput toOutput = new TechniqueOutput();
    Vector vtrDblExplicativeVariable = null;
    Vector vtrDifferenceAnswerVariable = null;
    String strDiseaseCode = strCodeData0;
    CommonUtilities cuElement = new CommonUtilities();

    //1º) Extraemos informacion del objeto TechniqueInput
    vtrAnswerVariable =  tiInput.getVariables().getSingleVariable("Variable Respuesta").getVariableValues();
    vtrExplicativeVariable =  tiInput.getVariables().getSingleVariable("Variable Explicativa").getVariableValues();
    strNameExplicativeVariable = tiInput.getVariables().getSingleVariable("Variable Explicativa").getVariableName();
    strNameAnswerVariable = tiInput.getVariables().getSingleVariable("Variable Respuesta").getVariableName();
    // An absent or non-Integer option falls back to CODE0, the first distinct answer value.
    if(tiInput.getOptionValue("Disease Code") instanceof java.lang.Integer)
      intDiseaseCode = ((java.lang.Integer) tiInput.getOptionValue("Disease Code")).intValue();
    else intDiseaseCode = CODE0;

    //2º) Extraemos los elementos diferentes de la variable respuesta
    vtrDblExplicativeVariable = cuElement.vtrDataToVtrDouble(vtrExplicativeVariable);
    // A null here means the explicative values could not be turned into doubles, so the answer
    // variable is never checked.
    if(vtrDblExplicativeVariable == null) {
      toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedquantitativeexplicativevariable"));
    } else {
      vtrDifferenceAnswerVariable = cuElement.extractDifferentElements(vtrAnswerVariable);

      //3º) Comprobamos que el numero de elementos diferentes es 2
      if(vtrDifferenceAnswerVariable.size()==2){
      //4º) Salvamos los elementos diferentes de la variable respuesta a objetos globales
        strCodeData0 = new String((String) vtrDifferenceAnswerVariable.elementAt(0));
        strCodeData1 = new String((String) vtrDifferenceAnswerVariable.elementAt(1));
        if(intDiseaseCode == CODE0) strDiseaseCode = strCodeData0;
        else strDiseaseCode = strCodeData1;

      //5º) Realizamos los calculos y dibujamos la grafica
        strTitX = LanguageSpecificManager.getLiteral("titleGraphicROCX");
        strTitY = LanguageSpecificManager.getLiteral("titleGraphicROCY");
        try{
          // An empty header is passed so the first drawing always builds its header from the
          // technique result.
          jbInit(vtrExplicativeVariable,vtrAnswerVariable,strNameExplicativeVariable,strNameAnswerVariable,"",intDiseaseCode,strTitX,strTitY);
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      } else {
        toOutput.errorOcurred(LanguageSpecificManager.getLiteral("erroranswervariablemustbedicothomic"));
      }
    }
    return toOutput;
  }

  /**
   * Solves TechniqueROCDiagnosticTable and draws its sensitivity and 1-specificity vectors. A
   * non-empty strHead is kept only while the disease code stays the same.
   */
  public void jbInit(Vector vtrExplicativeValues, Vector vtrAnswerValues, String strNameExplicative, String strNameAnswer, String strHead,int intDiseaseCode,String strTitX,String strTitY) throws Exception{
    this.setLayout(borderLayout1);
    grafico.setLayout(borderLayout2);

    //Objetos relativos a la ecuacion y solucion de la tecnica
    ITechnique technique = new TechniqueROCDiagnosticTable();
    TechniqueInput itTechnique = new TechniqueInput();
    VariableSets vsData = new VariableSets();
    Hashtable htVariables = new Hashtable();
    VariableInfo viData = null;
    TechniqueOutput toOutput = null;
    boolean boolUpdateHead = false;  //<- Esta variable me indicara si es preciso
                                     //   actualizar la cabecera por que no hay
                                     //   cabecera o cambia el codigo de enfermedad.
    double dblTotalValueABC = 0;

    //Comprobamos si hay o no que actualizar la cabecera
    if((strHead.length() != 0)&&(this.intDiseaseCode == intDiseaseCode)) boolUpdateHead = false;
    else boolUpdateHead = true;
    // This must come after the header check above, which compares the old field value with the new
    // parameter.
    this.intDiseaseCode = intDiseaseCode;

    //--------------Solucionamos la tecnica TechniqueROCDiagnosticTable----------------
    //1º) Construimos un objeto TechniqueInput con los datos para la tecnica
    // Nombre de las variables
    // Vectores de las variables
    viData = new VariableInfo(strNameAnswer,vtrAnswerVariable,"qualitative");
    htVariables.put(new String("Variable Respuesta"),viData);
    viData = new VariableInfo(strNameExplicative,vtrExplicativeVariable,"quantitative");
    htVariables.put(new String("Variable Explicativa"),viData);
    vsData.setVariableSets(htVariables);
    itTechnique.setTechniqueName("TechniqueROCDiagnosticTable");
    itTechnique.setVariables(vsData);
    itTechnique.setOption("Disease Code",new Integer(intDiseaseCode));

    //2º) Obtenemos la solucion de la tecnica
    toOutput = technique.solve(itTechnique);

    //3º) Salvamos los vectores sens y 1-espe
    vtrSens = (Vector) toOutput.getResultValue("Vector Sens");
    vtr1_Espe = (Vector) toOutput.getResultValue("Vector 1-Espe");
    // The cast assumes the technique always returns this result as a Double; it is shown in the
    // header with 4 as the precision argument.
    dblTotalValueABC = ((Double) toOutput.getResultValue("Total Value ABC")).doubleValue();

    //Si es preciso actualizamos la cabecera de la grafica
    if(boolUpdateHead){
      // The header is rebuilt when it is empty or the disease code changed, because the total
      // value depends on the chosen code. Otherwise the caller's text is kept.
      this.strHead = new String(LanguageSpecificManager.getLiteral("titleGraphicROC")+ Misc.toString(dblTotalValueABC,4)+ " ");
    } else {
      this.strHead = strHead;
    }

    //Dibujamos la grafica
    try{
      grafico.jbInit(vtrSens,vtr1_Espe,this.strHead,strTitX,strTitY);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    jPanel2.setLayout(flowLayout1);
    jPanel2.setBackground(Color.white);
    jButtonSave.setText(LanguageSpecificManager.getLiteral("GraphicSave"));
    jButtonOpciones.setText(LanguageSpecificManager.getLiteral("GraphicOptions"));
    jButtonImprimir.setText(LanguageSpecificManager.getLiteral("GraphicPrint"));
    jButtonAyuda.setText(LanguageSpecificManager.getLiteral("GraphicHelp"));

    // jbInit runs again on every update. Re-adding a component that is already a child moves it
    // instead of duplicating it, and BorderLayout keeps one component per region.
    this.add(grafico, BorderLayout.CENTER);
    this.add(jPanel2, BorderLayout.NORTH);
    jPanel2.add(jButtonSave,  null);
    jPanel2.add(jButtonImprimir,  null);
    jPanel2.add(jButtonOpciones,  null);
    jPanel2.add(jButtonAyuda,  null);
    // Caches the header text the chart actually shows after drawing.
    toptitle=((jclass.chart.ChartText)((jclass.chart.JCChart)grafico.boxplot_chart).getHeader()).getText();

  }

  void jButtonAyuda_actionPerformed(ActionEvent e) {
    FrameHelp f_ayuda = new FrameHelp();
    HR_PlainText hrRender = new HR_PlainText();
    String interpr = hrRender.renderContent(this.TInput.getTechniquePath(),new TechniqueOutput());

    f_ayuda.setSize(450,250);
    Dimension frameSize = f_ayuda.getSize();
    // Centres the frame on the screen: on a 1280x800 screen the 450x250 frame goes to (415, 275).
    f_ayuda.setLocation((RunApp.screenSize.width - frameSize.width) / 2, (RunApp.screenSize.height - frameSize.height) / 2);
    f_ayuda.setHelpText(interpr);
    f_ayuda.setTitle("Ayuda");
    f_ayuda.setResizable(true);
    f_ayuda.show();
  }

  private void initParameterOptions(DialogGraphicROCDiagnostic dialog) {
    dialog.setSize(573,340);
    dialog.setLocation(75,75);
    dialog.setTitle(LanguageSpecificManager.getLiteral("TitleOptionDialog"));
    dialog.setResizable(false);

    //Etiqueta lblCabecera
    dialog.lblCabecera.setVisible(true);
    dialog.lblCabecera.setText(LanguageSpecificManager.getLiteral("DialogOptionHead"));
    //Cuadro de texto txtCabecera
    dialog.txtCabecera.setVisible(true);
    // Pre-filled from the chart header rather than strHead, so it shows the text currently drawn.
    dialog.txtCabecera.setText(((jclass.chart.ChartText)((jclass.chart.JCChart)grafico.boxplot_chart).getHeader()).getText());
    //Etiqueta lblCabecera2
    dialog.lblCabecera2.setVisible(false);
    //Cuadro de texto txtCabecera2
    dialog.txtCabecera2.setVisible(false);
    //Etiqueta lblTitulox
    dialog.lblTituloX.setVisible(true);
    dialog.lblTituloX.setText(LanguageSpecificManager.getLiteral("DialogTitleX"));
    //Cuadro de texto txtTitX
    dialog.txtTitX.setVisible(true);
    dialog.txtTitX.setText(grafico.titX);
    //Etiqueta lblTituloY
    dialog.lblTituloY.setVisible(true);
    dialog.lblTituloY.setText(LanguageSpecificManager.getLiteral("DialogTitleY"));
    //Cuadro de texto txtTitY
    dialog.txtTitY.setVisible(true);
    dialog.txtTitY.setText(grafico.titY);
    //Etiqueta lblMinimo
    dialog.lblMinimo.setVisible(true);
    dialog.lblMinimo.setText(LanguageSpecificManager.getLiteral("DialogLeast"));
    //Etiqueta lblMaximo
    dialog.lblMaximo.setVisible(true);
    dialog.lblMaximo.setText(LanguageSpecificManager.getLiteral("DialogGreatest"));
    //Etiqueta lblIncremento
    dialog.lblIncremento.setVisible(true);
    dialog.lblIncremento.setText(LanguageSpecificManager.getLiteral("DialogIncrement"));
    //Etiqueta lblEjeY
    dialog.lblEjeY.setVisible(true);
    dialog.lblEjeY.setText(LanguageSpecificManager.getLiteral("DialogAxisY"));
    //Cuadro de texto txtMinEjeY
    dialog.txtMinEjeY.setVisible(true);
    //Cuadro de texto txtMaxEjeY
    dialog.txtMaxEjeY.setVisible(true);
    //Cuadro de texto txtIncEjeY
    dialog.txtIncEjeY.setVisible(true);
    //Introducimos en los cuadros de texto la informacion correspondiente
    dialog.txtMinEjeY.setText(Misc.getStringFrom_double(((JCChart)grafico.boxplot_chart).getChartArea().getXAxis(0).getMin()));
    dialog.txtMaxEjeY.setText(Misc.getStringFrom_double(((JCChart)grafico.boxplot_chart).getChartArea().getXAxis(0).getMax()));
    dialog.txtIncEjeY.setText(Misc.getStringFrom_double(((JCChart)grafico.boxplot_chart).getChartArea().getXAxis(0).getGridSpacing()));
    //-----------Marco DiseaseCode-----
    //Etiqueta lblDiseaseCode
    dialog.lblDiseaseCode.setVisible(true);
    dialog.lblDiseaseCode.setText(LanguageSpecificManager.getLiteral("dialogDiseaseCode"));

    //Radiobutton rbDiseaseCode0
    dialog.rbDiseaseCode0.setVisible(true);
    dialog.rbDiseaseCode0.setText(strCodeData0);

    //Radiobutton rbDiseaseCode1 ;
    dialog.rbDiseaseCode1.setVisible(true);
    dialog.rbDiseaseCode1.setText(strCodeData1);
    // Any code other than CODE0 selects the second button, so exactly one button starts selected.
    if(intDiseaseCode == CODE0) dialog.rbDiseaseCode0.setSelected(true);
    else dialog.rbDiseaseCode1.setSelected(true);

    //Boton aceptar
    dialog.jButtonOK.setVisible(true);
    dialog.jButtonOK.setText(LanguageSpecificManager.getLiteral("DialogAcept"));
    //Boton cancelar
    dialog.jButtonCancel.setVisible(true);
    dialog.jButtonCancel.setText(LanguageSpecificManager.getLiteral("DialogCancel"));

  }

  void jButtonOpciones_actionPerformed(ActionEvent e) {
    DialogGraphicROCDiagnostic dialog = new DialogGraphicROCDiagnostic(this, null, true);
    initParameterOptions(dialog);
    dialog.show();
  }

  void jButtonImprimir_actionPerformed(ActionEvent e) {
    java.awt.print.PrinterJob job2=java.awt.print.PrinterJob.getPrinterJob();
    java.awt.print.Book bk=new java.awt.print.Book();
    // The book holds a single page, so print is asked only for page 0.
    bk.append(new PaintGraphic(this, grafico.boxplot_chart), job2.defaultPage());
    job2.setPageable(bk);
    if(job2.printDialog()){
      try{
        job2.print();
      }catch(Exception x){
        x.printStackTrace();
        JOptionPane.showMessageDialog(this, x.toString(), LanguageSpecificManager.getLiteral("GraphicPrint"), JOptionPane.ERROR_MESSAGE);
      }
    }
  }

  class PaintGraphic implements java.awt.print.Printable {
    javax.swing.JPanel observer=null;
    JCChartComponent grafico=null;
    public PaintGraphic(javax.swing.JPanel obs,JCChartComponent graf){
      observer=obs;
      grafico=graf;
    }

    public int print(Graphics g,java.awt.print.PageFormat pf,int pageIndex) 
         throws java.awt.print.PrinterException {
      java.awt.Image im=((JCChart)grafico).snapshot();
      int width = im.getWidth(observer);
      int height = im.getHeight(observer); 
      // Printer coordinates are in points of 1/72 inch, so the image sits 1 inch from the left and
      // about 1.18 inches from the top. It is drawn at its pixel size without being scaled to the
      // page.
      g.drawImage(im,72,85,width,height,observer);
      // Returns PAGE_EXISTS for every index; the single-page book is what limits printing to one
      // page.
      return java.awt.print.Printable.PAGE_EXISTS;
    }
  }

  void jButtonSave_actionPerformed(ActionEvent e) {
    Misc.saveGraphic(grafico.boxplot_chart);
  }

  /**
   * Implementación del método actualizar de
   * la interfáz PanelGenericoGrafico4
   * @param strHead1 - cabecera del primer campo (primera línea del gráfico)
   * @param strHead2 - cabecera del segundo campo (segunda línea del gráfico)
   * @param strTitleX - Título del eje de abcisas
   * @param strTitleY - Título del eje de ordenadas
   * @param fromY - Valor inicial del eje
   * @param toY - Valor final del eje
   * @param byY - Intervalos para marcar en el eje
   * @param intDiseaseCode - Codigo de enfermedad seleccionado
   * @param intVal0 - Estado inicial del checkbox0
   * @param dblVal0 - Valor introducido en el cuadro de texto1
   *                el cual permite escribir un valor.
   * @param intVal1 - Estado inicial del checkbox1
   */
   public void actualizar (String strHead1, String strHead2,
    String strTitleX, String strTitleY,
                  String fromY, String toY, String byY,
                  int intDiseaseCode, int intVal0, double dblVal0, int intVal1){


      // A non-empty strHead1 is kept as the header only if the disease code is unchanged. After
      // the redraw, X axis 0 gets the typed minimum, maximum and spacing. Their default flags are
      // then cleared so the chart keeps these values instead of recomputing them.
      try{
        jbInit(vtrExplicativeVariable,vtrAnswerVariable,strNameExplicativeVariable,strNameAnswerVariable,strHead1,intDiseaseCode,strTitleX,strTitleY);
        grafico.jbInit(vtrSens,vtr1_Espe,this.strHead,strTitleX,strTitleY);
      } catch (Exception ex) {
        ex.printStackTrace();
      }

    ((JCChart)grafico.boxplot_chart).getChartArea().getXAxis(0).setMin(Misc.get_doublefromString(fromY));
    ((JCChart)grafico.boxplot_chart).getChartArea().getXAxis(0).setMax(Misc.get_doublefromString(toY));
    ((JCChart)grafico.boxplot_chart).getChartArea().getXAxis(0).setGridSpacing(Misc.get_doublefromString(byY));
    ((JCChart)grafico.boxplot_chart).getChartArea().getXAxis(0).setGridSpacingIsDefault(false);
    ((JCChart)grafico.boxplot_chart).getChartArea().getXAxis(0).setMaxIsDefault(false);
    ((JCChart)grafico.boxplot_chart).getChartArea().getXAxis(0).setMinIsDefault(false);

   }//end actualizar
}//end class
