/*
 * Draws an interaction chart for a three-factor analysis of variance: each line plots the mean of
 * a numeric response across the levels of one factor, with one line per level of a second factor.
 * `solve` reads the response and three factor variables from the input, converts the response to
 * doubles and finds each factor's distinct levels. It then calls `jbInit`, which picks two of the
 * three factors, builds the matrix of cell means with `obtainAnswerInExplicative`, and hands it to
 * the inner chart with the titles. The options dialog later calls `actualizar`, which reruns
 * `jbInit` with a new factor pair or orientation and applies the typed Y-axis range when the pair
 * is unchanged. The Save, Print and Help buttons act on the chart that is already built.
 */
package com.drarevio.stat.graphics;

import com.drarevio.Misc;
import com.drarevio.render.HR_PlainText;
import com.drarevio.stat.CommonUtilities;
import com.drarevio.stat.CommonUtilitiesStatistics;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableInfo;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.RunApp;
import com.drarevio.ui.dialogs.DialogGraficoOpciones3;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.print.PrinterJob;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import jclass.chart.ChartText;
import jclass.chart.JCChart;
import jclass.chart.JCChartComponent;

public class GraphicAnovaMultipleFactorInteraction extends JPanel implements PanelGenericoGrafico2,IGraphicOutputPanel {
  private String strOutputTechniqueName="";
  /**
   * Indices of the three factor pairs; they equal the positions of the pair labels in the options
   * dialog's combo box, so one value serves as both selection code and list index.
   */
  private final int SELECTED_EXPLICATIVE_1_2=0;
  private final int SELECTED_EXPLICATIVE_1_3=1;
  private final int SELECTED_EXPLICATIVE_2_3=2;
  /**
   * Orientation flags: with NO_INVERTED the lower-numbered factor of the pair goes on the X axis
   * and the other forms the legend; INVERTED swaps the two.
   */
  private final boolean NO_INVERTED=false;
  private final boolean INVERTED=true;
  private String strTechniqueName=null;
  private String strTechniqueClassName=null;
  private String strNameAnswerVariable="";
  private Vector vtrAnswerVariable=null;
  private String strNameExplicativeVariableOne="";
  private Vector vtrExplicativeVariableOne=null;
  private String strNameExplicativeVariableTwo="";
  private Vector vtrExplicativeVariableTwo=null;
  private String strNameExplicativeVariableThree="";
  private Vector vtrExplicativeVariableThree=null;

  /**
   * Values below are filled once by `solve` and reused by every later `jbInit` call, so `jbInit`
   * needs `solve` to have run first.
   */
  private Vector vtrDblAnswerVariable=null;
  private Vector vtrDistinctExplicativeVariable1=null;
  private Vector vtrDistinctExplicativeVariable2=null;
  private Vector vtrDistinctExplicativeVariable3=null;

  private String[] strVtrExplicativeVariable1=null;
  private String[] strVtrExplicativeVariable2=null;
  private String[] strVtrExplicativeVariable3=null;

  /**
   * Labels of the form "A por B" offered in the options combo box, one per factor pair.
   */
  private String strExplicativeVariable1_2="";
  private String strExplicativeVariable1_3="";
  private String strExplicativeVariable2_3="";

  private String strTitX = "";
  private String strTitY = "";
  private String strLeyenda = "";
  private String strCabecera = "";
  private int intSelectedExplicativeVariables=SELECTED_EXPLICATIVE_1_2;
  private boolean boolInvertedVariables=NO_INVERTED;
  /**
   * True when the last `jbInit` call changed the pair or the orientation; `actualizar` reads it to
   * decide whether to apply the user's Y-axis range.
   */
  private boolean boolIsChange=false;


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
  /**
   * Header text read back from the chart at the end of each `jbInit` call.
   */
  String toptitle;
  /**
   * Replaced by the caller's input in `solve`; the Help button uses its technique path.
   */
  private TechniqueInput TInput = new TechniqueInput();
  /**
   * Only wires the four buttons to their handlers; the layout and chart are built later by
   * `jbInit`.
   */
  public GraphicAnovaMultipleFactorInteraction() {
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
   * Looks up the response and the three factors under fixed keys, storing each variable's values
   * and name in fields. It stops at the first key that is missing, is not a VariableInfo or has a
   * null name, records a localized error in `toOutput` and returns false. Any exception during the
   * lookup is also turned into a recorded error and a false result.
   */
  private boolean getParameters(TechniqueInput input){
    Object objElement=null;
    VariableInfo viData=null;
    LanguageSpecificManager lsmData=new LanguageSpecificManager();

    try{
      strTechniqueClassName=input.getTechniqueClassName();
      strTechniqueName=input.getTechniqueName();

      objElement=input.getVariables().getSingleVariable("Variable Respuesta");
      if((objElement!=null)&&(objElement instanceof VariableInfo)){
        viData=(VariableInfo)objElement;
        vtrAnswerVariable=viData.getVariableValues();
        strNameAnswerVariable=viData.getVariableName();
        if(strNameAnswerVariable==null){
          toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameAnswerVariable"));
          return false;
        }
      }
      else{
        toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorAnswerVariable"));
        return false;
      }
      objElement=input.getVariables().getSingleVariable("Variable Explicativa 1");
      if((objElement!=null)&&(objElement instanceof VariableInfo)){
        viData=(VariableInfo)objElement;
        vtrExplicativeVariableOne=viData.getVariableValues();
        strNameExplicativeVariableOne=viData.getVariableName();
        if(strNameExplicativeVariableOne==null){
          toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameExplicativeVariables1"));
          return false;
        }
      }
      else{
        toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorExplicativeVariables1"));
        return false;
      }
      objElement=input.getVariables().getSingleVariable("Variable Explicativa 2");
      if((objElement!=null)&&(objElement instanceof VariableInfo)){
        viData=(VariableInfo)objElement;
        vtrExplicativeVariableTwo=viData.getVariableValues();
        strNameExplicativeVariableTwo=viData.getVariableName();
        if(strNameExplicativeVariableTwo==null){
          toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameExplicativeVariables2"));
          return false;
        }
      }
      else{
        toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorExplicativeVariables2"));
        return false;
      }
      objElement=input.getVariables().getSingleVariable("Variable Explicativa 3");
      if((objElement!=null)&&(objElement instanceof VariableInfo)){
        viData=(VariableInfo)objElement;
        vtrExplicativeVariableThree=viData.getVariableValues();
        strNameExplicativeVariableThree=viData.getVariableName();
        if(strNameExplicativeVariableThree==null){
          toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorNameExplicativeVariables3"));
          return false;
        }
      }
      else{
        toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorExplicativeVariables3"));
        return false;
      }
    }
    catch(Exception ex){
      toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorInGetParameters"));
      return false;
    }
    return true;
  }

  /**
   * Rebuilds the chart for the chosen factor pair and orientation. The "1" selection supplies the
   * X-axis categories (matrix columns), and the "2" selection supplies the legend series (matrix
   * rows).
   */
  public void jbInit(String strTitX, String strTitY, String strLeyenda, String strCabecera, int intSelectedExplicativeVariables, boolean boolInvertedVariables) throws Exception {
    Vector vtrSelectedExplicativeVariable1=null;
    Vector vtrSelectedExplicativeVariable2=null;
    Vector vtrSelectedDistinctExplicativeVariable1=null;
    Vector vtrSelectedDistinctExplicativeVariable2=null;
    String[] strVtrSelectedExplicativeVariable1=null;
    String[] strVtrSelectedExplicativeVariable2=null;
    double[][] dblResult=null;
    // The change test must run before the fields are overwritten below, because it compares the
    // new arguments with the previous values.
    boolIsChange=((this.boolInvertedVariables!=boolInvertedVariables)||(this.intSelectedExplicativeVariables!=intSelectedExplicativeVariables));
    this.strTitX=strTitX;
    this.strTitY=strTitY;
    this.strCabecera=strCabecera;
    this.strLeyenda=strLeyenda;
    this.boolInvertedVariables=boolInvertedVariables;
    this.intSelectedExplicativeVariables=intSelectedExplicativeVariables;
    // Each branch points the working variables at the chosen pair's raw values, distinct levels
    // and level labels. When the choice changed, the given X title and legend are replaced by the
    // factor names. For example, pair 1_3 inverted puts factor three on the X axis and factor one
    // in the legend.
    if(this.boolInvertedVariables==this.INVERTED){
      if(this.intSelectedExplicativeVariables==SELECTED_EXPLICATIVE_1_2){
        vtrSelectedExplicativeVariable1=this.vtrExplicativeVariableTwo;
        vtrSelectedExplicativeVariable2=this.vtrExplicativeVariableOne;
        vtrSelectedDistinctExplicativeVariable1=this.vtrDistinctExplicativeVariable2;
        vtrSelectedDistinctExplicativeVariable2=this.vtrDistinctExplicativeVariable1;
        strVtrSelectedExplicativeVariable1=this.strVtrExplicativeVariable2;
        strVtrSelectedExplicativeVariable2=this.strVtrExplicativeVariable1;
        if(boolIsChange==true){
          this.strTitX=strNameExplicativeVariableTwo;
          this.strLeyenda=strNameExplicativeVariableOne;
        }
      }
      else if(this.intSelectedExplicativeVariables==SELECTED_EXPLICATIVE_1_3){
        vtrSelectedExplicativeVariable1=this.vtrExplicativeVariableThree;
        vtrSelectedExplicativeVariable2=this.vtrExplicativeVariableOne;
        vtrSelectedDistinctExplicativeVariable1=this.vtrDistinctExplicativeVariable3;
        vtrSelectedDistinctExplicativeVariable2=this.vtrDistinctExplicativeVariable1;
        strVtrSelectedExplicativeVariable1=this.strVtrExplicativeVariable3;
        strVtrSelectedExplicativeVariable2=this.strVtrExplicativeVariable1;
        if(boolIsChange==true){
          this.strTitX=strNameExplicativeVariableThree;
          this.strLeyenda=strNameExplicativeVariableOne;
        }
      }
      else if(this.intSelectedExplicativeVariables==SELECTED_EXPLICATIVE_2_3){
        vtrSelectedExplicativeVariable1=this.vtrExplicativeVariableThree;
        vtrSelectedExplicativeVariable2=this.vtrExplicativeVariableTwo;
        vtrSelectedDistinctExplicativeVariable1=this.vtrDistinctExplicativeVariable3;
        vtrSelectedDistinctExplicativeVariable2=this.vtrDistinctExplicativeVariable2;
        strVtrSelectedExplicativeVariable1=this.strVtrExplicativeVariable3;
        strVtrSelectedExplicativeVariable2=this.strVtrExplicativeVariable2;
        if(boolIsChange==true){
          this.strTitX=strNameExplicativeVariableThree;
          this.strLeyenda=strNameExplicativeVariableTwo;
        }
      }
    }
    else{
      if(this.intSelectedExplicativeVariables==SELECTED_EXPLICATIVE_1_2){
        vtrSelectedExplicativeVariable1=this.vtrExplicativeVariableOne;
        vtrSelectedExplicativeVariable2=this.vtrExplicativeVariableTwo;
        vtrSelectedDistinctExplicativeVariable1=this.vtrDistinctExplicativeVariable1;
        vtrSelectedDistinctExplicativeVariable2=this.vtrDistinctExplicativeVariable2;
        strVtrSelectedExplicativeVariable1=this.strVtrExplicativeVariable1;
        strVtrSelectedExplicativeVariable2=this.strVtrExplicativeVariable2;
        if(boolIsChange==true){
          this.strTitX=strNameExplicativeVariableOne;
          this.strLeyenda=strNameExplicativeVariableTwo;
        }
      }
      else if(this.intSelectedExplicativeVariables==SELECTED_EXPLICATIVE_1_3){
        vtrSelectedExplicativeVariable1=this.vtrExplicativeVariableOne;
        vtrSelectedExplicativeVariable2=this.vtrExplicativeVariableThree;
        vtrSelectedDistinctExplicativeVariable1=this.vtrDistinctExplicativeVariable1;
        vtrSelectedDistinctExplicativeVariable2=this.vtrDistinctExplicativeVariable3;
        strVtrSelectedExplicativeVariable1=this.strVtrExplicativeVariable1;
        strVtrSelectedExplicativeVariable2=this.strVtrExplicativeVariable3;
        if(boolIsChange==true){
          this.strTitX=strNameExplicativeVariableOne;
          this.strLeyenda=strNameExplicativeVariableThree;
        }
      }
      else if(this.intSelectedExplicativeVariables==SELECTED_EXPLICATIVE_2_3){
        vtrSelectedExplicativeVariable1=this.vtrExplicativeVariableTwo;
        vtrSelectedExplicativeVariable2=this.vtrExplicativeVariableThree;
        vtrSelectedDistinctExplicativeVariable1=this.vtrDistinctExplicativeVariable2;
        vtrSelectedDistinctExplicativeVariable2=this.vtrDistinctExplicativeVariable3;
        strVtrSelectedExplicativeVariable1=this.strVtrExplicativeVariable2;
        strVtrSelectedExplicativeVariable2=this.strVtrExplicativeVariable3;
        if(boolIsChange==true){
          this.strTitX=strNameExplicativeVariableTwo;
          this.strLeyenda=strNameExplicativeVariableThree;
        }
      }
    }

    // Rows of the result follow the legend factor's levels and columns follow the X-axis factor's
    // levels, matching the label arrays passed to the chart next.
    dblResult=obtainAnswerInExplicative(this.vtrDblAnswerVariable,vtrSelectedExplicativeVariable1,vtrSelectedExplicativeVariable2,vtrSelectedDistinctExplicativeVariable1,vtrSelectedDistinctExplicativeVariable2);

    this.setLayout(borderLayout1);
    grafico.setLayout(borderLayout2);
    try {
      // A failure while drawing is printed and swallowed, so the button bar below is still laid
      // out.
      grafico.jbInit(strVtrSelectedExplicativeVariable1,strVtrSelectedExplicativeVariable2,dblResult,this.strTitX,this.strLeyenda,this.strTitY,this.strCabecera);
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
    jPanel2.setLayout(flowLayout1);
    jPanel2.setBackground(Color.white);
    jButtonSave.setText("Guardar");
    jButtonOpciones.setText("Opciones");
    jButtonImprimir.setText("Imprimir");
    jButtonAyuda.setText("Ayuda");
    add(grafico, BorderLayout.CENTER);
    add(jPanel2, BorderLayout.NORTH);
    jPanel2.add(jButtonSave, null);
    jPanel2.add(jButtonImprimir, null);
    jPanel2.add(jButtonOpciones, null);
    jPanel2.add(jButtonAyuda, null);
    // Depends on the chart having been built by the call above.
    toptitle= ((ChartText)((JCChart)grafico.boxplot_chart).getHeader()).getText();
  }

  /**
   * Renders the help text for the current technique's path with an empty output object and shows
   * it in a 450×250 window centred on the screen.
   */
  void jButtonAyuda_actionPerformed(ActionEvent e) {
    com.drarevio.ui.FrameHelp f_ayuda=new com.drarevio.ui.FrameHelp();

    HR_PlainText hrRender= new HR_PlainText();
    String interpr=hrRender.renderContent(TInput.getTechniquePath(),new TechniqueOutput());

    f_ayuda.setSize(450,250);
    Dimension frameSize = f_ayuda.getSize();
    f_ayuda.setLocation((RunApp.screenSize.width - frameSize.width) / 2, (RunApp.screenSize.height - frameSize.height) / 2);
    f_ayuda.setHelpText(interpr);
    f_ayuda.setTitle("Ayuda");
    f_ayuda.setResizable(true);
    f_ayuda.show();

  }

  /**
   * Opens a modal options dialog prefilled with the current titles, the chart's current Y-axis
   * minimum, maximum and grid spacing, and the factor-pair choice. The second header field and its
   * label are hidden because this chart has only one header.
   */
  void jButtonOpciones_actionPerformed(ActionEvent e) {
    DialogGraficoOpciones3 dialog= new DialogGraficoOpciones3(this,null,true);
    dialog.setSize(530,360);
    dialog.setLocation(75,75);
    dialog.setTitle("Opciones Gráficas");
    dialog.setResizable(false);
    dialog.jTextFieldCabecera.setText(this.strCabecera);
    dialog.jTextFieldCabecera2.setVisible(false);
    dialog.jLabel1.setVisible(false);
    dialog.jTextTitX.setText(this.strTitX);
    dialog.jTextTitY.setText(this.strTitY);
    dialog.jTextField4.setText(Misc.getStringFrom_double(((JCChart)grafico.boxplot_chart).getChartArea().getYAxis(0).getMin()));
    dialog.jTextField5.setText(Misc.getStringFrom_double(((JCChart)grafico.boxplot_chart).getChartArea().getYAxis(0).getMax()));
    dialog.jTextField6.setText(Misc.getStringFrom_double(((JCChart)grafico.boxplot_chart).getChartArea().getYAxis(0).getGridSpacing()));

    dialog.jLabel5.setText("Eje Y:");
    // Items are added in the order of the SELECTED_EXPLICATIVE_* values, so the stored selection
    // can be used directly as the combo index.
    dialog.jComboBoxFactor.addItem(this.strExplicativeVariable1_2);
    dialog.jComboBoxFactor.addItem(this.strExplicativeVariable1_3);
    dialog.jComboBoxFactor.addItem(this.strExplicativeVariable2_3);
    dialog.jComboBoxFactor.setSelectedIndex(this.intSelectedExplicativeVariables);
    dialog.jCheckBoxFactor.setSelected(this.boolInvertedVariables);
    dialog.show();
  }

  /**
   * Prints the chart as a one-page Book on the default page format after the user confirms the
   * print dialog. A print failure is reported in a message box.
   */
  void jButtonImprimir_actionPerformed(ActionEvent e) {
    PrinterJob job2 = PrinterJob.getPrinterJob();
    java.awt.print.Book bk=new java.awt.print.Book();
    bk.append(new PaintGraphic(this,grafico.boxplot_chart),job2.defaultPage());
    job2.setPageable(bk);
    if(job2.printDialog()){
      try{
        job2.print();
      }
      catch(Exception e1) {
        JOptionPane.showMessageDialog(this,"No se pudo imprimir el gráfico: "+e1,"Imprimir",JOptionPane.ERROR_MESSAGE);
      }
    }

  }

  /**
   * Printable that draws a snapshot of the chart at the image's own pixel size.
   */
  class PaintGraphic implements java.awt.print.Printable {
    JPanel observer=null;
    JCChartComponent grafico=null;

    public PaintGraphic(JPanel obs, JCChartComponent graf){
      observer=obs;
      grafico=graf;
    }
    public int print(Graphics g,
      java.awt.print.PageFormat pf, int pageIndex)
      throws java.awt.print.PrinterException {

      // Returning PAGE_EXISTS for any index is acceptable because the Book only asks for page 0.
      Image im= ((JCChart) grafico).snapshot();
      int width=im.getWidth(observer);
      int height=im.getHeight(observer);
      // Java printing units are 1/72 inch, so the image starts one inch from the left and a little
      // over an inch from the top of the page.
      g.drawImage(im,72,85,width,height,observer);
      return PAGE_EXISTS;
    }
  }

  /**
   * Delegates saving the current chart to the shared helper.
   */
  void jButtonSave_actionPerformed(ActionEvent e) {
    Misc.saveGraphic(grafico.boxplot_chart);
  }

  /**
   * Called with the values from the options dialog. The dialog has no legend field, so the stored
   * legend is passed back in, and the second header is ignored. If the factor pair or orientation
   * changed, `jbInit` has just reset the titles, and the typed Y range is left unapplied so the
   * axis set by the rebuild stays.
   */
  public void actualizar(String strCabecera, String strCabecera2, String strTitX, String strTitY,String fromY, String toY, String byY,int intFactorSelected, boolean boolInvertedFactor) {
    try{
      jbInit(strTitX, strTitY, strLeyenda, strCabecera,intFactorSelected,boolInvertedFactor);
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
    if(boolIsChange==false){
      ((JCChart)grafico.boxplot_chart).getChartArea().getYAxis(0).setMin(Misc.get_doublefromString(fromY));
      ((JCChart)grafico.boxplot_chart).getChartArea().getYAxis(0).setMax(Misc.get_doublefromString(toY));
      ((JCChart)grafico.boxplot_chart).getChartArea().getYAxis(0).setGridSpacing(Misc.get_doublefromString(byY));
    }
  }

  /**
   * The next three methods have empty bodies: headers, orientation and absolute/relative switching
   * have no effect on this chart.
   */
  public void actualizar(String cab1, boolean horiz) {
  }
  public void abs_rel(boolean abs) {
  }
  public void reverse(boolean horiz) {
  }

  /**
   * Mean of the answer for every pair of factor levels; NaN where a pair has no observations.
   */
  public double[][] obtainAnswerInExplicative(Vector vtrAnswer,Vector vtrExplicative1, Vector vtrExplicative2,Vector vtrDistinctExplicative1, Vector vtrDistinctExplicative2){

    int i=0;
    int j=0;
    int k=0;
    boolean boolInside=false;
    Hashtable table=new Hashtable();
    double dblValue=0;
    int intNumElements=0;
    double[][] dblResult=null;
    Object objDistinctExplicative1=null;
    Object objDistinctExplicative2=null;
    Object objExplicative1=null;
    Object objExplicative2=null;
    Object objAnswer=null;

    CommonUtilities cuElement=new CommonUtilities();

    // If any argument is null the method returns null and allocates nothing.
    if((vtrAnswer!=null)&&(vtrExplicative1!=null)&&(vtrExplicative2!=null)&&(vtrDistinctExplicative1!=null)&&(vtrDistinctExplicative2!=null)){

      dblResult=new double[vtrDistinctExplicative2.size()][vtrDistinctExplicative1.size()];

      for(i=0;i<vtrDistinctExplicative2.size();i++){
        objDistinctExplicative2=vtrDistinctExplicative2.elementAt(i);
        for(j=0;j<vtrDistinctExplicative1.size();j++){
          objDistinctExplicative1=vtrDistinctExplicative1.elementAt(j);
          boolInside=false;
          dblValue=0;
          intNumElements=0;
          // The raw factor vectors are indexed by the response's positions, so they must be at
          // least as long as the response vector.
          for(k=0;k<vtrAnswer.size();k++){
            objExplicative1=vtrExplicative1.elementAt(k);
            objExplicative2=vtrExplicative2.elementAt(k);
            if((cuElement.compareElements(objDistinctExplicative1,objExplicative1)==1)&&(cuElement.compareElements(objDistinctExplicative2,objExplicative2)==1)){
              boolInside=true;
              objAnswer=vtrAnswer.elementAt(k);
              // Each response element must be a Double; `solve` supplies the converted vector for
              // this reason.
              dblValue=dblValue+((Double)objAnswer).doubleValue();
              intNumElements++;
            }
          }
          // The flag keeps the division from running on a count of zero; empty cells get NaN.
          if(boolInside==true){
            dblValue=dblValue/intNumElements;
            dblResult[i][j]=dblValue;
          }
          else{
            dblResult[i][j]=Double.NaN;
          }
        }
      }
    }
    return dblResult;
  }

  /**
   * Returns null on success, because the result is this panel itself. On failure it returns
   * `toOutput` carrying the recorded error.
   */
  public TechniqueOutput solve(TechniqueInput tiInput){

    TInput = tiInput;
    strOutputTechniqueName= tiInput.getTechniqueName();
    Hashtable htResult=null;

    CommonUtilities cuElement=new CommonUtilities();
    CommonUtilitiesStatistics cusData=new CommonUtilitiesStatistics();
    LanguageSpecificManager lsmData=new LanguageSpecificManager();

    if(getParameters(tiInput)){

      // A null result here means the response could not be read as numbers; it is reported as
      // needing a quantitative response.
      vtrDblAnswerVariable=cuElement.vtrDataToVtrDouble(vtrAnswerVariable);
      if(vtrDblAnswerVariable!=null){

        // Distinct levels and their labels are computed once per solve and shared by all later
        // redraws.
        vtrDistinctExplicativeVariable1=cuElement.extractDifferentElements(vtrExplicativeVariableOne);
        vtrDistinctExplicativeVariable2=cuElement.extractDifferentElements(vtrExplicativeVariableTwo);
        vtrDistinctExplicativeVariable3=cuElement.extractDifferentElements(vtrExplicativeVariableThree);

        strVtrExplicativeVariable1=com.drarevio.math.ParseVector.toArrayString(vtrDistinctExplicativeVariable1);
        strVtrExplicativeVariable2=com.drarevio.math.ParseVector.toArrayString(vtrDistinctExplicativeVariable2);
        strVtrExplicativeVariable3=com.drarevio.math.ParseVector.toArrayString(vtrDistinctExplicativeVariable3);

        strExplicativeVariable1_2=strNameExplicativeVariableOne+" por "+strNameExplicativeVariableTwo;
        strExplicativeVariable1_3=strNameExplicativeVariableOne+" por "+strNameExplicativeVariableThree;
        strExplicativeVariable2_3=strNameExplicativeVariableTwo+" por "+strNameExplicativeVariableThree;

        // Starts with factors one and two, not inverted. Because these equal the arguments passed
        // below, `jbInit` sees no change and keeps the default titles set here.
        intSelectedExplicativeVariables=SELECTED_EXPLICATIVE_1_2;
        boolInvertedVariables=NO_INVERTED;
        boolIsChange=false;

        strTitX=strNameExplicativeVariableOne;
        strTitY="Medias de "+strNameAnswerVariable;
        strLeyenda=strNameExplicativeVariableTwo;
        strCabecera="Gráfico de Interacciones";

        try{
          jbInit(strTitX,strTitY,strLeyenda,strCabecera, intSelectedExplicativeVariables,boolInvertedVariables);
        }
        catch(Exception ex) {
          ex.printStackTrace();
        }

        return null;
      }
      else{
        toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedanswervariablequantitative"));
      }
    }

    return toOutput;
  }


}
