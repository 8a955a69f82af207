/*
 * Draws a chart of the mean of each explanatory level for a one-factor ANOVA with a blocking
 * factor, with optional error bars or confidence intervals, in a Swing panel that also holds save,
 * print, options and help buttons. solve reads the response, explanatory and block variables,
 * keeps them in fields and calls jbInit. jbInit asks getDatos for one row of mean, lower bound and
 * upper bound per level by running TechniqueAnovaOneFactorBlockingAverageIC, then builds a new
 * chart component. In that chart, data view 0 plots the means at x positions 1 to n, and views 1
 * to n each draw one level's interval built by getDatosBoxPlot. actualizar redraws through jbInit
 * and reads the boolChangeOption flag that jbInit sets to decide whether the caller's Y axis range
 * is applied; solve must run first, since the stored vectors it redraws from are only set there.
 */
package com.drarevio.stat.graphics;

import com.drarevio.Misc;
import com.drarevio.math.ParseVector;
import com.drarevio.render.HR_PlainText;
import com.drarevio.stat.CommonUtilities;
import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueAnovaOneFactorBlockingAverageIC;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableInfo;
import com.drarevio.stat.VariableSets;
import com.drarevio.ui.FrameHelp;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.RunApp;
import com.drarevio.ui.dialogs.DialogGraphicAnovaTwoFactorAverageIC;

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
import jclass.chart.JCChartLabel;
import jclass.chart.JCLineStyle;
import jclass.chart.JCSymbolStyle;
import jclass.chart.JCValueLabel;
import jclass.chart.VectorDataSource;

/**
 * Keeps the last drawn option, confidence level and texts so that later redraws and the options
 * dialog start from the current state; each successful draw discards the previous chart component
 * and builds a new one.
 */
public class GraphicAnovaOneFactorBlockingMeans extends JPanel implements PanelGenericoGrafico4,
IGraphicOutputPanel {
    
    
    private String strOutputTechniqueName="";

    /**
     * Display option codes, numbered to match the cases of setHeadOptionSelected and the value
     * passed to the technique as "Option Selected": NONE shows means only, EE adds standard error
     * intervals, and the IC codes add confidence intervals of the named kind.
     */
    private final int NONE=0;
    private final int EE=1;
    private final int IC=2;
    private final int IC_LSD=3;
    private final int IC_TUKEY=4;
    private final int IC_SCHEFFE=5;
    private final int IC_BONFERRONI=6;

    /**
     * Raw response values kept from solve, together with the two factor vectors below, so that
     * actualizar can recompute the chart without a new input.
     */
    private Vector vtrAnswerVariable=null;

    /**
     * Response converted to Double; solve only tests it for null to reject a response that is not
     * quantitative, while the chart itself is built from the raw vector.
     */
    private Vector vtrDblAnswerVariable=null;
    private Vector vtrExplicativeVariable=null;
    private Vector vtrBlockingVariable=null;

     /**
      * Names kept from solve; they are passed to the technique and used as the first axis titles.
      */
     private String strNameAnswerVariable="";
    private String strNameExplicativeVariable="";
    private String strNameBlockingVariable="";

    /**
     * Option of the chart currently drawn; jbInit compares the requested option against it to tell
     * a new kind of interval from a change of texts only.
     */
    private int intOptionSelected=this.NONE;

    /**
     * Confidence level in percent, sent to the technique and shown in the subtitle; it stays 95
     * until a redraw asks for another value.
     */
    private double percent=95;
    /**
     * Written by each jbInit call that gets data: true when the option or level differed from the
     * previous draw. actualizar reads it right after its own jbInit call.
     */
    private boolean boolChangeOption=false;

    /*************************************** MEMBER DECLARATIONS **********************************************/
    BorderLayout borderLayout1 = new BorderLayout();
    /**
     * Replaced by each jbInit call that gets data and null before the first one, so the save,
     * print and options handlers rely on a chart having been drawn.
     */
    JCChartComponent boxplot_chart = null;
    /************************************************************************/
    JPanel panel_botones = new JPanel();
    JButton boton_Guardar = new JButton();
    JButton boton_Imprimir = new JButton();
    JButton boton_Opciones = new JButton();
    JButton boton_Ayuda = new JButton();

    /**
     * Current axis titles and the two header lines; the options dialog is filled from them.
     */
    String titX;
    String titY;
    String cabecera;
    String cabecera2;

    /**
     * Input from the last solve; the help button reads its technique path.
     */
    private TechniqueInput TInput=new TechniqueInput();

    /********************************** END OF MEMBER DECLARATIONS ********************************************/

    /**
     * Constructor
     */
    
    public GraphicAnovaOneFactorBlockingMeans() {
        /******************************** BUTTON GUARDAR *******************************/
        boton_Guardar.setText("Guardar");
        // The constructor only wires the four buttons; layout, chart and button placement are done
        // later by jbInit.
        boton_Guardar.addActionListener(new ActionListener() {
                                            public void actionPerformed(ActionEvent e) {
                jButton_Guardar_actionPerformed(e);
            }
        });
        /****************************************************************************/
        /******************************** BUTTON IMPRIMIR *******************************/
        boton_Imprimir.setText("Imprimir");
        boton_Imprimir.addActionListener(new ActionListener() {
                                             public void actionPerformed(ActionEvent e) {
                jButton_Imprimir_actionPerformed(e);
            }
        });
        /****************************************************************************/
        /******************************** BUTTON OPCIONES *******************************/
        boton_Opciones.setText("Opciones");
        boton_Opciones.addActionListener(new ActionListener() {
                                             public void actionPerformed(ActionEvent e) {
                jButton_Opciones_actionPerformed(e);
            }
        });
        /****************************************************************************/
        /******************************** BUTTON AYUDA *******************************/
        boton_Ayuda.setText("Ayuda");
        boton_Ayuda.addActionListener(new ActionListener() {
                                          public void actionPerformed(ActionEvent e) {
                jButton_Ayuda_actionPerformed(e);
            }
        });
        /****************************************************************************/

    }

    /**
     * Returns a TechniqueOutput only to report a response that cannot be read as numbers. In every
     * other case it returns null, including when jbInit throws, which is printed to the error
     * stream.
     */
    public TechniqueOutput solve(TechniqueInput tiInput) {

       TInput=tiInput;
        
       strOutputTechniqueName=tiInput.getTechniqueName(); 


       LanguageSpecificManager Msg = new LanguageSpecificManager();

       CommonUtilities cuElement = new CommonUtilities();
       TechniqueOutput toOutput=new TechniqueOutput();


       // The three roles are looked up by these fixed keys; getDatos builds a new input with the
       // same keys for the technique.
       vtrAnswerVariable = tiInput.getVariables()
                                     .getSingleVariable("Variable Respuesta").getVariableValues();


       vtrExplicativeVariable = tiInput.getVariables()
                                          .getSingleVariable("Variable Explicativa").getVariableValues();

       vtrBlockingVariable = tiInput.getVariables()
                                          .getSingleVariable("Variable Bloque").getVariableValues();

       strNameAnswerVariable = tiInput.getVariables()
                                .getSingleVariable("Variable Respuesta").getVariableName();

       strNameExplicativeVariable = tiInput.getVariables()
                                                .getSingleVariable("Variable Explicativa").getVariableName();

       strNameBlockingVariable = tiInput.getVariables()
                                                .getSingleVariable("Variable Bloque").getVariableName();

       // Set to EE while jbInit below is passed NONE, so the comparison in jbInit always sees a
       // changed option on the first draw. It then stores NONE, rebuilds cabecera2 as "Medias" and
       // sets boolChangeOption.
       intOptionSelected=EE;

       // Fixed main header; the second header line is decided inside jbInit from the option.
       cabecera = "Gráfico de Medias";
       cabecera2 = "";

        /* The answer variable must be converted to a Vector of Double */
        vtrDblAnswerVariable=cuElement.vtrDataToVtrDouble(vtrAnswerVariable);

        // The code treats a null conversion result as a response that is not quantitative and
        // stops with an error before anything is drawn.
        if(vtrDblAnswerVariable!=null){


            try  {
                     // The explanatory variable's name becomes the X axis title and the answer
                     // variable's name the Y title. NONE with the stored level starts the
                     // chart with the "Medias" header.
                     jbInit(this.vtrAnswerVariable,this.vtrExplicativeVariable,this.vtrBlockingVariable,this.strNameExplicativeVariable,this.strNameBlockingVariable,this.strNameAnswerVariable,this.strNameExplicativeVariable,
                            this.strNameAnswerVariable, cabecera, cabecera2,NONE,percent);

                }
                 catch(Exception ex) {
                 ex.printStackTrace();
            }
        }

        else {

            toOutput.errorOcurred(Msg.getLiteral("errorexpectedanswervariablequantitative"));
            return toOutput;
        }

       // Null signals success: the chart drawn in this panel is the result.
       return null;
}

    /**
     * Builds the second header line from intOptionSelected and percent. For example, option 3 with
     * percent 95 gives "Medias con I.C. LSD al 95.0%", because a double is concatenated with its
     * decimal part. Codes outside 0 to 6 leave cabecera2 unchanged.
     */
    private void setHeadOptionSelected(){

                switch (intOptionSelected) {

                case 0: {
                cabecera2 = "Medias";
                break;

                }

                case 1:{
                  cabecera2 = "Medias con Intervalos Errores Estándar";
                  break;
                }

                case 2:{
                  cabecera2 = "Medias con I.C. al "+percent+"%";
                  break;
                }


                case 3:{
                  cabecera2 = "Medias con I.C. LSD al "+percent+"%";
                  break;
                }

                case 4:{
                  cabecera2 = "Medias con I.C. HSD de Tukey al "+percent+"%";
                  break;
                }

                case 5:{
                  cabecera2 = "Medias con I.C. Scheffé al "+percent+"%";
                  break;
                }

                case 6:{
                  cabecera2 = "Medias con I.C. Bonferroni al "+percent+"%";
                  break;
                }
                }

    }

/**
 * Runs the ANOVA technique on a newly built input and copies its "vtrResultGraphic" result, a
 * Vector of Vectors of Double, into an array with one row per result row. It returns null when the
 * technique gives no such result, and jbInit then skips the draw.
 */
private double[][] getDatos(Vector vtrAnswerVariable,Vector vtrExplicativeVariable,
            Vector vtrBlockingVariable,String strNameAnswerVariable,String strNameExplicativeVariable,
            String strNameBlockingVariable,int optionSelected,double percent){

       // Only the first three entries of each result row are read; a row with fewer entries makes
       // elementAt throw ArrayIndexOutOfBoundsException.
       int intNumColumns=3;
       Vector vtrResult=null;
       ITechnique technique = new TechniqueAnovaOneFactorBlockingAverageIC();
       TechniqueInput itTechnique = new TechniqueInput();
       VariableSets vsData = new VariableSets();
       Hashtable htVariables = new Hashtable();
       VariableInfo viData = null;
       TechniqueOutput toOutput = null;
       Vector vtrAuxData=null;
       double datos[][]=null;

       /********** VariableInfo *********/
               viData = new VariableInfo(strNameAnswerVariable,vtrAnswerVariable,"quantitative");
               // The response is declared quantitative and both factors qualitative, under the
               // same keys that solve read them from.
               htVariables.put(new String("Variable Respuesta"), viData);
               viData = new VariableInfo(strNameExplicativeVariable,vtrExplicativeVariable, "qualitative");
               htVariables.put(new String("Variable Explicativa"), viData);
               viData = new VariableInfo(strNameBlockingVariable,vtrBlockingVariable, "qualitative");
               htVariables.put(new String("Variable Bloque"), viData);
               vsData.setVariableSets(htVariables);

       /******************************/

       /********** TechniqueInput *********/

               itTechnique = new TechniqueInput();
                itTechnique.setTechniqueName("TechniqueAnovaOneFactorBlockingAverageIC");
                itTechnique.setVariables(vsData);
                itTechnique.setOption("Option Selected", new Integer(optionSelected));
                itTechnique.setOption("Confidence Level", new Double(percent));

       /***********************************/

               toOutput = technique.solve(itTechnique);

                /********** Retrieve the output values *************/
               vtrResult = (Vector)toOutput.getResultValue("vtrResultGraphic");
               /****************************************************/

                if(vtrResult!=null)
                {
                        // Rows keep the technique's order; jbInit assumes that row i belongs to
                        // the i-th explanatory level in sorted order and that there is at least
                        // one row per level.
                        datos=new double[vtrResult.size()][intNumColumns];

                    for(int i=0;i<vtrResult.size();i++){

                          vtrAuxData=(Vector)((vtrResult.elementAt(i)));



                             for(int j=0;j<intNumColumns;j++){
                                       // Each entry must be a Double, otherwise the cast throws
                                       // ClassCastException.
                                       datos[i][j]=((Double)(vtrAuxData.elementAt(j))).doubleValue();
                               }


                    }

                return datos;




                }

                return null;




}
    /************************** JBINIT METHOD ********************************/
    public void jbInit(Vector vtrAnswerVariable,Vector vtrExplicativeVariable,Vector vtrBlockingVariable, String strNameExplicativeVariable,
                       String strNameBlockingVariable,String strNameAnswerVariable,String strTitX, String strTitY, String strHead,
                       String strHead2,int optionSelected,double percent) throws Exception {

       // jbInit fetches the data, decides the subtitle, creates a new chart with one data view for
       // the means and one per level for the intervals, sets both axis ranges and replaces the
       // panel's children; nothing changes when getDatos returns null.
       CommonUtilities cuElement = new CommonUtilities();
       // The distinct explanatory values, sorted, give the category labels and their count n; X
       // positions 1 to n are matched to the rows of datos by index.
       Vector vtrDistinctExplicative=cuElement.extractDifferentElements(vtrExplicativeVariable);
       Vector vtrOrderDistinctExplicative=cuElement.orderData(vtrDistinctExplicative);
       String[] vals=ParseVector.toArrayString(vtrOrderDistinctExplicative);

       // Each row holds the mean, the lower bound and the upper bound of one category
       double datos[][]=this.getDatos(vtrAnswerVariable,vtrExplicativeVariable,vtrBlockingVariable,strNameAnswerVariable,strNameExplicativeVariable,strNameBlockingVariable,optionSelected,percent);

       if(datos!=null){
         boxplot_chart = new JCChartComponent();
         this.setLayout(this.borderLayout1);

         /************* create the JCChart objects with their features *********************/

        JCChartLabel jclcXChartLabel = new JCChartLabel();

        this.titY=strTitY;
        this.titX=strTitX;
        // Same option and level as the last draw: the caller's subtitle, which may have been
        // edited, is kept and the flag is cleared. Otherwise the new pair is stored and the
        // subtitle is rebuilt from it, which replaces any edited text.
        if(intOptionSelected==optionSelected && this.percent==percent){
             cabecera2=strHead2;
             boolChangeOption=false;
        }
        else {
            intOptionSelected=optionSelected;
            this.percent=percent;
            boolChangeOption=true;
            setHeadOptionSelected();
        }
        // The main header is always taken from the argument.
        cabecera=strHead;
        ((JCChart) this.boxplot_chart).setLeftMargin(5);
        ((JCChart) this.boxplot_chart).setBottomMargin(5);
        ((JCChart) this.boxplot_chart).setTopMargin(5);
        ((JCChart) this.boxplot_chart).setRightMargin(5);



        this.boxplot_chart.setDataView1ChartType(0);
        this.boxplot_chart.setDataView2ChartType(0);
        this.boxplot_chart.setElevation(0);
        this.boxplot_chart.setDepth(0);
        this.boxplot_chart.setRotation(0);
        ((JCChart) this.boxplot_chart).setBackground(Color.white);
        ((JCChart) this.boxplot_chart).getDataView(0).
        getChartStyle(0).
        setLineStyle(new JCLineStyle(0, Color.blue, 0));
        ((JCChart) this.boxplot_chart).getDataView(0).getChartStyle(0).
        setSymbolShape(2);

       ((JCChart) this.boxplot_chart).getDataView(1).
        getChartStyle(0).
        setSymbolStyle(new JCSymbolStyle(0, Color.black, 0));
        ((JCChart) this.boxplot_chart).getDataView(1).getChartStyle(0).
        setLineColor(Color.blue);
         ((JCChart) this.boxplot_chart).getDataView(1).getChartStyle(0).
        setLineWidth(2);

        // Data views 0 and 1 already exist; this loop adds views 2 to n, so views 1 to n give one
        // interval view per level. With three levels it adds views 2 and 3; with one level it does
        // not run.
        for(int i=2;i<=vals.length;i++){

             ((JCChart) this.boxplot_chart).addDataView(i);

            ((JCChart) this.boxplot_chart).getDataView(i).getChartStyle(0).
            setSymbolStyle(new JCSymbolStyle(0, Color.black, 0));
            ((JCChart) this.boxplot_chart).getDataView(i).getChartStyle(0).
            setLineColor(Color.blue);

            ((JCChart) this.boxplot_chart).getDataView(i).getChartStyle(0).
            setLineWidth(2);
        }
        ((JCChart) this.boxplot_chart).setFont(new Font("Dialog", Font.BOLD, 13));
        ((ChartRegion) ((JCChart) this.boxplot_chart).getHeader()).setFont(new
                Font("Dialog", Font.BOLD, 16));
        // The chart's text markup puts the two header strings on separate lines.
        String strTextHeader = "[SIZE=40]" + this.cabecera + "[NEWLINE]" + this.cabecera2;
        ((ChartRegion) ((JCChart) this.boxplot_chart).getHeader()).setIsShowing(true);
        ((JCChart) this.boxplot_chart).getHeader().getLabel().setText(strTextHeader, true);


        this.boxplot_chart.setLegendIsShowing(false);
        ((JCChart) this.boxplot_chart).setAllowUserChanges(true);


        /************ End of create the objects of the graphic **********************/

        /************ Create the datasources to graphic ****************************/

              double [][] vectdatacentro=new double[2][vals.length];
              // Mean series: x is the level's position i+1 and y is column 0 of its row, so three
              // levels sit at x values 1, 2 and 3.
              for(int i=0;i<vals.length;i++){

                  vectdatacentro[0][i]=i+1;
                  vectdatacentro[1][i]=datos[i][0];


              }

                VectorDataSource vectdata = new VectorDataSource(vectdatacentro);

              // Each level gets its own six-point interval path in its own data source, so each
              // interval is drawn as a separate series.
              double boxplot[][][]=new double[vals.length][2][6];
              VectorDataSource vectdata2[]=new VectorDataSource[vals.length];

                  for(int i=0;i<vals.length;i++){

                      boxplot[i]=getDatosBoxPlot(datos[i],(i+1));
                      vectdata2[i] = new VectorDataSource(boxplot[i]);
                  }

        /*********************Scales************************************************/
        ((JCChart) this.boxplot_chart).getDataView(0).setAutoLabel(true);

        JCAxis ejeX = ((JCChart) this.boxplot_chart).getChartArea().
                getXAxis(0);
        this.boxplot_chart.setX1AxisGridIsShowing(true);
        ejeX.getGridStyle().
        getLineStyle().setColor(Color.gray);
        ejeX.setTitle(new JCAxisTitle("[COLOR=BLUE]" + this.titX +
                                      "[NEWLINE] [NEWLINE]", true));
         ((ChartText) ejeX.getTitle()).setRotation(0);

       // The X axis runs from 0 to n+1, which leaves one unit between the outer levels and the
       // edges; with three levels it spans 0 to 4.
       double dMaximoX = vals.length + 1;
        if (dMaximoX <= 0) {
            dMaximoX = 1d;
        }

                ejeX.setMin(0);

                ejeX.setMax(
                    dMaximoX);

        /******************* Y axis: get all the values necessary to create the range for the Y axis **********/

        JCAxis ejeY = ((JCChart) this.boxplot_chart).getChartArea().
                getYAxis(0);
        this.boxplot_chart.setY1AxisGridIsShowing(true);
        ejeY.getGridStyle().
        getLineStyle().setColor(Color.gray);

        ((JCChart) this.boxplot_chart).getDataView(0).getBarChartFormat().setClusterWidth(100);
        ejeY.setTitle(new JCAxisTitle("[COLOR=BLUE]" + this.titY +
                                      "[NEWLINE] [NEWLINE]", true));
         ((ChartText) ejeY.getTitle()).setRotation(1);
         ejeY.getTitle().setPlacement(2);

         /***** Get the lower and upper bounds to calculate the ranges ******/

         double aux [] = new double[vals.length];
         double auxminLower;
        double auxmaxLower;
        double auxminUpper;
        double auxmaxUpper;

                   // The Y range is taken from all lower and upper bounds, columns 1 and 2, so
                   // every interval end fits in the plot.
                   for(int i=0;i<vals.length;i++){
                             aux[i]=datos[i][1];
                  }

               auxminLower = this.saca_min(aux);
               auxmaxLower = this.saca_max(aux);

               for (int i=0;i<vals.length;i++)
                 aux[i]=datos[i][2];

               auxminUpper = this.saca_min(aux);
               auxmaxUpper = this.saca_max(aux);

               double auxmin=0;
               double auxmax=0;
               double dMinimoY,dMaximoY;

               // auxmin becomes the smaller of the two minima and auxmax the larger of the two
               // maxima.
               if(auxminLower<auxminUpper){

                  auxmin=auxminLower;
               }

               else auxmin=auxminUpper;

               if(auxmaxLower>auxmaxUpper) {

                 auxmax=auxmaxLower;
               }

               else auxmax=auxmaxUpper;


              // Both ends are padded by a sixth of the span. Example: bounds from 2.3 to 7.9 give
              // a span of 5.6, padding of about 0.93 and a range of about 1.37 to 8.83.
              dMinimoY = auxmin - (auxmax - auxmin)/6;
               dMaximoY = auxmax + (auxmax - auxmin)/6;

                 // Equal bounds give a span of zero and equal ends; raising the top by one keeps
                 // the minimum below the maximum, so bounds that are all 5 give a range of 5 to 6.
                 if (dMinimoY >= dMaximoY) {
                     dMaximoY += 1;
                 }

       // The cast truncates toward zero, and the two corrections turn that into floor and ceiling:
       // 1.37 gives 1 and 8.83 gives 9, while -1.5 truncates to -1 and is then lowered to -2.
       int intMinimoY=(int)dMinimoY;
         int intMaximoY=(int)dMaximoY;

         if(intMinimoY>dMinimoY) intMinimoY-=1;
         if(intMaximoY<dMaximoY) intMaximoY+=1;


       ejeY.setMin(intMinimoY);
       ejeY.setMax(intMaximoY);

        /*****************************************************************/

    /************ create value labels for X axis *************************/
    ejeX.setAnnotationMethod(1);

               // Labels the integer positions with the sorted level names, matching the x values
               // of the mean series.
               for (int i = 0; i <vals.length; i++) {
                    ejeX.addValueLabel(new JCValueLabel((i + 1d),vals[i % vals.length]));

                }

            /************* Associate the data source to the chart *********/
                try {

                   ((JCChart) this.boxplot_chart).getDataView(0).setDataSource(vectdata);

                // View i+1 receives level i's interval, which is why views up to n were added
                // above.
                for(int i=0;i<vals.length;i++){
                 ((JCChart) this.boxplot_chart).getDataView(i+1).setDataSource(vectdata2[i]);
             }

       /*********************************************************************/

       removeAll();
       // The panel is cleared first, then the new chart goes in the center and the button bar on
       // top, so repeated redraws never stack charts.
       this.panel_botones.setBackground(Color.white);
       this.panel_botones.add(boton_Guardar, null);
       this.panel_botones.add(boton_Imprimir, null);
       this.panel_botones.add(boton_Opciones, null);
       this.panel_botones.add(boton_Ayuda, null);
       this.add(this.boxplot_chart, BorderLayout.CENTER);
       this.add(this.panel_botones, BorderLayout.NORTH);

       } catch(Exception e) {

        }


       }

    }

    /************************* END OF JBINIT METHOD **************************/

    /************************* JBUTTON_GUARDAR ACTION_PERFORMED *******************/
    void jButton_Guardar_actionPerformed(ActionEvent e) {
       // Saves the chart component built by the last successful jbInit call.
       Misc.saveGraphic(this.boxplot_chart);

    }

    /********************** END JBUTTON_GUARDAR ACTION_PERFORMED **********************/

    /************************ JBUTTON_IMPRIMIR ACTION_PERFORMED **********************/
   void jButton_Imprimir_actionPerformed(ActionEvent e) {
           PrinterJob job2 = PrinterJob.getPrinterJob();
           Book bk = new Book();
           // Uses the job's default page format. Print errors are shown to the user.
           bk.append(new PaintGraphic(this, this.boxplot_chart), job2.defaultPage());
            job2.setPageable(bk);
           // Printing starts only when the user confirms the print dialog.
           if (job2.printDialog()) {
                try {
                 job2.print();
                 }
                 catch (Exception e1) {
                     JOptionPane.showMessageDialog(this, "No se pudo imprimir el gráfico.",
                             "Imprimir", JOptionPane.ERROR_MESSAGE);
                 }


      }

            }

   /**
    * Printable that draws a snapshot image of the chart; the Book above registers it for one page
    * only.
    */
   class PaintGraphic implements Printable {
           JPanel observer = null;
           JCChartComponent grafico = null;

           public PaintGraphic(JPanel obs, JCChartComponent graf) {
                   observer = obs;
                   grafico = graf;
           }

           public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {
                   // A new snapshot is taken on each call, so the printout shows the chart as it
                   // is at print time.
                   Image im = ((JCChart)grafico).snapshot();
                   int width = im.getWidth(observer);
                   int height = im.getHeight(observer);
                   // The image is drawn at its pixel size, offset 72 by 85 units from the page
                   // origin; printer graphics use units of 1/72 inch, so the left offset is one
                   // inch.
                   g.drawImage(im, 72, 85, width, height, observer);
                   // Returns PAGE_EXISTS for any index; the one-page Book limits which indexes are
                   // requested.
                   return Printable.PAGE_EXISTS;
           }
   }
    /******************* END JBUTTON_IMPRIMIR ACTION_PERFORMED ******************/

    /******************* JBUTTON_OPCIONES ACTION_PERFORMED ********************/
    void jButton_Opciones_actionPerformed(ActionEvent e) {
        // Fills the options dialog with the current headers, titles, Y axis range and spacing,
        // confidence level and option; the factor selector and interaction checkbox are hidden,
        // since this chart has a single explanatory factor.
        DialogGraphicAnovaTwoFactorAverageIC dialog=
                new DialogGraphicAnovaTwoFactorAverageIC(this, null,true);
        dialog.setSize(700, 430);
        dialog.setLocation(75, 75);
        dialog.setTitle("Opciones Gráficas");
        dialog.setResizable(false);
        dialog.txtCabecera.setText(cabecera);
        dialog.txtCabecera2.setText(cabecera2);
        dialog.txtTitX.setText(titX);
        dialog.txtTitY.setText(titY);
        // The Y fields show the axis as it is now, whether computed by jbInit or set by an earlier
        // redraw.
        dialog.txtMinEjeY.setText(Misc.getStringFrom_double(((JCChart) this.boxplot_chart).getChartArea().getYAxis(0).getMin()));
        dialog.txtMaxEjeY.setText(Misc.getStringFrom_double(((JCChart) this.boxplot_chart).getChartArea().getYAxis(0).getMax()));
        dialog.txtIncEjeY.setText(Misc.getStringFrom_double(((JCChart) this.boxplot_chart).getChartArea().getYAxis(0).getGridSpacing()));
        dialog.lblEjeY.setText("Eje Y:");
        dialog.cmbFactor.setVisible(false);
        dialog.lblFactor.setVisible(false);
        dialog.cbInteraction.setVisible(false);
        dialog.txtConfidenceLevel.setText(Double.toString(this.percent));
        // Selects the radio button for the stored option; a value outside the seven constants
        // selects none of them.
        if(this.intOptionSelected==this.NONE)
        dialog.rbNone.setSelected(true);

        else if(this.intOptionSelected==this.EE)
        dialog.rbEE.setSelected(true);

        else if(this.intOptionSelected==this.IC)
        dialog.rbIC.setSelected(true);

        else if(this.intOptionSelected==this.IC_LSD)
        dialog.rbICLSD.setSelected(true);

        else if(this.intOptionSelected==this.IC_TUKEY)
        dialog.rbICTukey.setSelected(true);

        else if(this.intOptionSelected==this.IC_SCHEFFE)
        dialog.rbICScheffe.setSelected(true);

        else if(this.intOptionSelected==this.IC_BONFERRONI)
        dialog.rbICBonferroni.setSelected(true);

        dialog.show();

    }

    /***************** END JBUTTON_OPCIONES ACTION_PERFORMED ********************/

    /****************** JBUTTON_AYUDA ACTION_PERFORMED ***********************/
    void jButton_Ayuda_actionPerformed(ActionEvent e) {
         // The help text is rendered from the technique path of the last solve input with an empty
         // output.
         FrameHelp f_ayuda=new FrameHelp();
        HR_PlainText HumanReadableRenderoBuilder = new HR_PlainText();
        String interpr = HumanReadableRenderoBuilder.renderContent(this.TInput.getTechniquePath(), new TechniqueOutput());
        f_ayuda.setSize(450, 250);
        Dimension frameSize = f_ayuda.getSize();
    // The frame is centered on the screen size kept by RunApp; on a screen 1280 wide the 450-wide
    // frame starts at x = 415.
    f_ayuda.setLocation( (RunApp.screenSize.width - frameSize.width) / 2,
                        (RunApp.screenSize.height - frameSize.height) / 2);
        f_ayuda.setHelpText(interpr);
        f_ayuda.setTitle("Ayuda");
        f_ayuda.setResizable(true);
        f_ayuda.show();
    }

    /************** END JBUTTON_AYUDA ACTION_PERFORMED *******************/

    public double[][] getDatosBoxPlot(double dat[],int i){


        // Half-width of each interval cap, in X axis units.
        double sup=0.125;
        double arr[][]=new double[2][6];


        // Path for the level at position i, built from dat's lower bound (index 1) and upper bound
        // (index 2): bottom cap from left to right, back to the center, up the bar, then the top
        // cap. For i = 2, lower 3 and upper 7 the points are (1.875,3), (2.125,3), (2,3), (2,7),
        // (1.875,7), (2.125,7). Returning to the center point keeps the connecting line vertical
        // instead of diagonal.
        arr[0][0]=i-sup;
        arr[1][0]=dat[1];
        arr[0][1]=i+sup;
        arr[1][1]=dat[1];

        arr[0][2]=i;
        arr[1][2]=dat[1];
        arr[0][3]=i;
        arr[1][3]=dat[2];

        arr[0][4]=i-sup;
        arr[1][4]=dat[2];
        arr[0][5]=i+sup;
        arr[1][5]=dat[2];

        return arr;


    }

    /**
     * Linear scan that starts from the first element; the array must not be empty, because
     * vector[0] throws ArrayIndexOutOfBoundsException on an empty array.
     */
    public double saca_max (double [] vector) {// Saca el máximo de un vector
           int longitud = vector.length;
           double maxaux= vector[0];
           for (int i = 1; i < longitud; i++) {
                   if (vector[i] >maxaux) {
                           maxaux = vector[i];
                   }
           }
           return maxaux;
    }

    /**
     * Same scan as saca_max with the comparison reversed, and the same non-empty requirement.
     */
    public double saca_min (double [] vector) {// Saca el mínimo de un vector
           int longitud = vector.length;
           double minaux= vector[0];
           for (int i = 1; i < longitud; i++) {
                   if (vector[i] <minaux) {
                           minaux = vector[i];
                   }
           }
           return minaux;
    }

	/**
	 * Empty body: calling it leaves the chart unchanged.
	 */
	public void abs_rel(boolean abs) {

	}
	/**
	 * Empty body: calling it leaves the chart unchanged.
	 */
	public void actualizar(String cab1, boolean horiz) {
	}


	/**
	 * Redraws with new headers, titles, option and confidence level. fromY, toY and byY are parsed
	 * and applied to the Y axis only when jbInit saw the same option and level; after a change of
	 * option or level, the Y range stays as jbInit computed it and the grid spacing returns to the
	 * chart default.
	 */
	public void actualizar( String cab1,String cab2,String tX,String tY,String fromY,String toY,String byY,int intFactor, int intOptionSelected,double dblConfidenceInterval,int intInteractionModel) {
           try {
               jbInit(this.vtrAnswerVariable,this.vtrExplicativeVariable,this.vtrBlockingVariable,this.strNameExplicativeVariable,this.strNameBlockingVariable,this.strNameAnswerVariable,tX,
                      tY, cab1, cab2,intOptionSelected,dblConfidenceInterval);


               }
                catch(Exception ex) {
               ex.printStackTrace();
       }

       if(!boolChangeOption){

              ((JCChart) this.boxplot_chart).getChartArea().getYAxis(0).setMin(Misc.get_doublefromString(fromY));
              ((JCChart) this.boxplot_chart).getChartArea().getYAxis(0).setMax(Misc.get_doublefromString(toY));
              ((JCChart) this.boxplot_chart).getChartArea().getYAxis(0).setGridSpacing(Misc.get_doublefromString(byY));
       }
       else {
           ((JCChart) this.boxplot_chart).getChartArea().getYAxis(0).setGridSpacingIsDefault(true);
       }
          // Revalidation lays out the replaced children so that the new chart is shown.
          this.revalidate();
          this.updateUI();
          this.validate();



	}


}
