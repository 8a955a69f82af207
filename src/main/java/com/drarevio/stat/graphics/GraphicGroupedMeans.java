/*
 * Draws a chart of group means with optional intervals from per-group summary rows (name, size,
 * mean, typical deviation), with save, print, options and help buttons above it. solve validates
 * the rows into the groups vector and the vars field, then calls jbInit. jbInit asks the grouped
 * one-factor ANOVA technique, through getDatos, for a mean, lower and upper value per group. It
 * then builds one data view for the means plus one per interval. The options dialog is handed this
 * panel, and actualizar redraws through jbInit with new titles, option and confidence level;
 * getDatos reads vars, so solve must run before any jbInit call.
 */
package com.drarevio.stat.graphics;

import com.drarevio.Misc;
import com.drarevio.math.ParseVector;
import com.drarevio.render.HR_PlainText;
import com.drarevio.stat.Anova;
import com.drarevio.stat.CommonUtilities;
import com.drarevio.stat.ITechnique;
import com.drarevio.stat.TechniqueGroupedAnovaOneFactorAverageIC;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.VariableInfo;
import com.drarevio.stat.VariableSets;
import com.drarevio.ui.FrameHelp;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.RunApp;
import com.drarevio.ui.VariableTableData;
import com.drarevio.ui.dialogs.DialogGraphicAnovaAverageIC;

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

public class GraphicGroupedMeans extends JPanel implements PanelGenericoGrafico4, IGraphicOutputPanel {
    
    private String strOutputTechniqueName="";
    
    /**
     * Interval option codes; the current one is sent to the technique as "Option Selected", picks
     * the second header line in setHeadOptionSelected and selects the matching radio button in the
     * options dialog.
     */
    private final int NONE=0;
    private final int EE_GROUPED=1;
    private final int EE_INDIVIDUAL=2;
    private final int IC_GROUPED=3;
    private final int IC_INDIVIDUAL=4;
    private final int IC_LSD=5;
    private final int IC_TUKEY=6;
    private final int IC_SCHEFFE=7;
    private final int IC_BONFERRONI=8;
    
    private Vector vtrAnswerVariable = null;
    private Vector vtrDblAnswerVariable = null;
    private Vector vtrExplicativeVariable = null;
    
    private String strNameAnswerVariable = "";
    private String strNameExplicativeVariable = "";
    /**
     * Option behind the chart currently drawn; jbInit compares it with the requested option to
     * decide whether the second header line and the Y axis must be recomputed.
     */
    private int intOptionSelected = NONE;
    /**
     * Confidence level in percent, sent to the technique as "Confidence Level" and shown in the
     * interval headers.
     */
    private double percent = 95.0;
    /**
     * Set by jbInit when the option or confidence level differs from the previous drawing;
     * actualizar then ignores the Y axis bounds typed in the dialog.
     */
    private boolean boolChangeOption = false;
    
    String tit_ayuda = "";
    String tex_ayuda = "";
    
    BorderLayout borderLayout1 = new BorderLayout();
    JCChartComponent boxplot_chart = new JCChartComponent	 ();
    
    JPanel panel_botones = new JPanel();
    JButton boton_Guardar = new JButton();
    JButton boton_Imprimir = new JButton();
    JButton boton_Opciones = new JButton();
    JButton boton_Ayuda = new JButton();
    
    String titX;
    String titY;
    String cabecera;
    String cabecera2;
    
    
    
    private VariableTableData vtdData=null;
    /**
     * One Hashtable per group with keys name, size, average and typdev, filled by getParameters
     * and reused by every redraw.
     */
    Vector groups=new Vector();
    /**
     * Input variables of the last solve; getDatos passes them on to the ANOVA technique, so they
     * must be set before jbInit runs.
     */
    private VariableSets vars=null;
    private TechniqueInput TInput=new TechniqueInput();    
    /**
     * Number of data views the chart already has: view 0 for the means and view 1 for the first
     * interval exist from the start, and jbInit raises this as it adds views, so repeated redraws
     * never add the same view twice.
     */
    private int intNumDataViews=2;
    
    /**
     * Only wires the four buttons to their handlers; the chart and layout are built later by
     * jbInit.
     */
    public GraphicGroupedMeans() {
        
        boton_Guardar.setText("Guardar");
        boton_Guardar.addActionListener(new ActionListener() {

            @SuppressWarnings("compatibility:-3177091177135426103")
            public void actionPerformed(ActionEvent e) {
                jButton_Guardar_actionPerformed(e);
            }
        });
        
        boton_Imprimir.setText("Imprimir");
        boton_Imprimir.addActionListener(new ActionListener() {

            @SuppressWarnings("compatibility:304258452746672588")
            public void actionPerformed(ActionEvent e) {
                jButton_Imprimir_actionPerformed(e);
            }
        });
                
        boton_Opciones.setText("Opciones");
        boton_Opciones.addActionListener(new ActionListener() {

            @SuppressWarnings("compatibility:4168521015200433470")
            public void actionPerformed(ActionEvent e) {
                jButton_Opciones_actionPerformed(e);
            }
        });
                
        boton_Ayuda.setText("Ayuda");
        boton_Ayuda.addActionListener(new ActionListener() {

            @SuppressWarnings("compatibility:1873435439754049312")
            public void actionPerformed(ActionEvent e) {
                jButton_Ayuda_actionPerformed(e);
            }
        });
        
    }
    
    /**
     * Reads the summary table into groups and vars, returning false on the first invalid row or on
     * any exception.
     */
    private boolean getParameters(TechniqueInput input){
        Object objElement=null;
        VariableInfo viData=null;
        
        LanguageSpecificManager literal=new LanguageSpecificManager();
        
        
        try{
            vars=input.getVariables();
            
            vtdData=(VariableTableData)vars.getValue("TABLEDATA");
            
            // Index i runs up to the table's NUMCOLS count, one group per i; the second index
            // picks name, size, average and deviation in that order.
            int numGroups=vtdData.tableValues.NUMCOLS;
            
            // Clears earlier groups; a row rejected later leaves the rows accepted before it in
            // the vector.
            groups.removeAllElements();
            
            for(int i=0;i<numGroups;i++){
                Hashtable htGroupProperties=new Hashtable();
                
                htGroupProperties.put("name",vtdData.tableValues.getElem(i,0));
                
                String strSize=vtdData.tableValues.getElem(i,1);
                
                if(!Misc.isNumber(strSize)){
                    return false;
                }
                
                double dblSize=(new Double(strSize)).doubleValue();
                // A size written as 5.0 passes the number check but makes Integer parsing throw,
                // which the catch turns into false, so only whole-number text gets through.
                int nSize=(new Integer(strSize)).intValue();
                
                if(dblSize-nSize!=0.0){
                    return false;
                }
                
                // Every group needs at least one observation.
                if(nSize<1){
                    return false;
                }
                
                htGroupProperties.put("size",new Integer(nSize));
                
                String strAverage=vtdData.tableValues.getElem(i,2);
                
                if(!Misc.isNumber(strAverage)){
                    return false;
                }
                
                htGroupProperties.put("average",new Double(strAverage));
                
                String strTypDev=vtdData.tableValues.getElem(i,3);
                
                if(!Misc.isNumber(strTypDev)){
                    return false;
                }
                
                // The typical deviation must be strictly positive, and NaN also fails the
                // !(x > 0) test.
                double dblTypDev=(new Double(strTypDev)).doubleValue();
                
                if(!(dblTypDev>0.0)){
                    return false;
                }
                
                htGroupProperties.put("typdev",new Double(dblTypDev));
                
                groups.addElement(htGroupProperties);
            }
            
            return true;
            
        }catch(Exception ex){
            ex.printStackTrace();
            return false;
        }
    }
    
    /**
     * Stores the input for the help button, validates the table and draws the chart; invalid input
     * leaves the panel without a chart. It returns null on every path, so callers get no
     * TechniqueOutput from here.
     */
    public TechniqueOutput solve(TechniqueInput tiInput){
        TInput=tiInput;
        strOutputTechniqueName=tiInput.getTechniqueName();
        TechniqueOutput toOutput;
        LanguageSpecificManager literal=new LanguageSpecificManager();
        
        //RECOGER DATOS
        
        if(getParameters(tiInput)){
            CommonUtilities common=new CommonUtilities();
            
            toOutput=new TechniqueOutput();
            strNameAnswerVariable=" ";
            strNameExplicativeVariable="Grupo";
            // Set to EE_GROUPED while jbInit is asked for NONE: the two differ, so jbInit takes
            // its else branch, stores NONE, flags a change and replaces the empty cabecera2 with
            // the plain means header.
            intOptionSelected=EE_GROUPED;
            
            cabecera="Gráfico de Medias";
            cabecera2="";
            if(groups==null){
                toOutput.errorOcurred(LanguageSpecificManager.getLiteral("errorexpectedanswervariablequantitative"));
                return toOutput;
            }
            
            try {
                jbInit(groups,strNameExplicativeVariable,strNameAnswerVariable,cabecera,cabecera2,NONE,percent);
                
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        
        return null;
    }
    
    /**
     * Builds the second header line from intOptionSelected and percent; a code not listed leaves
     * cabecera2 unchanged.
     */
    private void setHeadOptionSelected(){
        switch(intOptionSelected){
            case NONE:
                cabecera2="Medias";
                break;
            case EE_GROUPED:
            case EE_INDIVIDUAL:
                cabecera2="Medias con Intervalos Errores Estándar";
                break;
            case IC_GROUPED:
            case IC_INDIVIDUAL:
                cabecera2="Medias con I.C. al "+percent+"%";
                break;
            case IC_LSD:
                cabecera2="Medias con I.C. LSD al "+percent+"%";
                break;
            case IC_TUKEY:
                cabecera2="Medias con I.C. HSD de Tukey al "+percent+"%";
                break;
            case IC_SCHEFFE:
                cabecera2="Medias con I.C. Scheffé al "+percent+"%";
                break;
            case IC_BONFERRONI:
                cabecera2="Medias con I.C. Bonferroni al "+percent+"%";
                break;
            }
        
    }
    
    /**
     * Runs the grouped ANOVA technique on vars with the given option and confidence level and
     * copies its "vtrResultGraphic" rows into an n-by-3 array of mean, lower bound and upper bound
     * per group, the order jbInit reads them in. Each row must hold at least three Double values.
     */
    private double[][] getDatos(Vector grupos,String nameExplicative,String nameAnswer,int optionSelected, double percent){
        
        int i;
        int intNumColumns=3;
        Vector vtrResult=null;
        
        ITechnique technique=new TechniqueGroupedAnovaOneFactorAverageIC();
        TechniqueInput itTechnique=new TechniqueInput();
        VariableSets varsL=new VariableSets();
        Hashtable htGrupo=new Hashtable();
        VariableInfo viData=null;
        TechniqueOutput toOutput=null;
        Vector vtrAuxData=null;
        double[][] datos=null;
        
        
        itTechnique=new TechniqueInput();
        itTechnique.setTechniqueName("TechniqueAnovaOneFactorAverageIC");
        itTechnique.setVariables(vars);
        itTechnique.setOption("Option Selected",new Integer(optionSelected));
        itTechnique.setOption("Confidence Level",new Double(percent));
        
        toOutput=technique.solve(itTechnique);
        vtrResult=(Vector)toOutput.getResultValue("vtrResultGraphic");
        
        datos=new double[vtrResult.size()][intNumColumns];
        
        for(i=0; i<vtrResult.size(); i++){
            vtrAuxData=(Vector)vtrResult.elementAt(i);
            for(int j=0; j<intNumColumns; j++){
                datos[i][j]=((Double)vtrAuxData.elementAt(j)).doubleValue();
            }
        }
        
        return datos;
  	}     
    
    
    /**
     * Builds or rebuilds the whole chart; actualizar calls it again with the options dialog's
     * values, so every step here also runs on an already built chart.
     */
    public void jbInit(Vector groups,String nameExplicative,String nameAnswer,String strHead,String strHead2,int optionSelected,double percent) throws Exception {
        
        CommonUtilities common=new CommonUtilities();
        // Group labels for the X axis; their count sets how many points and interval views are
        // drawn, and datos must have at least that many rows.
        Anova anov=new Anova(groups);
        String[] vals=ParseVector.toArrayString(anov.getvtrDistinctExplicativeData());
        
        double[][] datos=getDatos(groups,nameExplicative,nameAnswer,optionSelected,percent);
        
        this.setLayout(borderLayout1);
        
        JCChartLabel titulo = new JCChartLabel();
        
		titX=nameExplicative;
		titY=nameAnswer;
        
        // Same option and level as the current drawing: keep the caller's second header, which may
        // have been edited in the dialog; otherwise compute it from the new option.
        if(intOptionSelected==optionSelected && this.percent==percent){
            cabecera2=strHead2;
            boolChangeOption=false;
        }else{
            intOptionSelected=optionSelected;
            this.percent=percent;
            boolChangeOption=true;
            setHeadOptionSelected();
        }
        
        cabecera = strHead;
        
        ((JCChart)boxplot_chart).setLeftMargin(5);
		((JCChart)boxplot_chart).setBottomMargin(5);
		((JCChart)boxplot_chart).setTopMargin(5);
		((JCChart)boxplot_chart).setRightMargin(5);
		
        boxplot_chart.setDataView1ChartType(0);
        boxplot_chart.setDataView2ChartType(0);
        
        boxplot_chart.setElevation(0);
        boxplot_chart.setDepth(0);
        boxplot_chart.setRotation(0);
        
        
        ((JCChart)boxplot_chart).setBackground(Color.white);
        ((JCChart)boxplot_chart).getDataView(0).getChartStyle(0).setLineStyle(new JCLineStyle(0,Color.blue,0));
        ((JCChart)boxplot_chart).getDataView(0).getChartStyle(0).setSymbolShape(2);
        ((JCChart)boxplot_chart).getDataView(1).getChartStyle(0).setSymbolStyle(new JCSymbolStyle(0,Color.black,0));
        ((JCChart)boxplot_chart).getDataView(1).getChartStyle(0).setLineColor(Color.blue);
        ((JCChart)boxplot_chart).getDataView(1).getChartStyle(0).setLineWidth(2);
        
        // Makes sure views 2..n exist and styles them like view 1. With 3 groups on the first
        // call, i=2 and i=3 each add a view and the counter reaches 4; a later call with 3 groups
        // adds none.
        for(int i=2;i<=vals.length;i++){
            if(i>=intNumDataViews){
                ((JCChart)boxplot_chart).addDataView(i);
                intNumDataViews++;
            }
            ((JCChart)boxplot_chart).getDataView(i).getChartStyle(0).setSymbolStyle(new JCSymbolStyle(0,Color.black,0));
            ((JCChart)boxplot_chart).getDataView(i).getChartStyle(0).setLineColor(Color.blue);
            ((JCChart)boxplot_chart).getDataView(i).getChartStyle(0).setLineWidth(2);
        }
        
        ((JCChart)boxplot_chart).setFont(new Font("Dialog",Font.BOLD,13));
        ((ChartRegion)((JCChart)boxplot_chart).getHeader()).setFont(new Font("Dialog",Font.BOLD,16));
        // Header markup for the chart library: the main title and the option line separated by a
        // line break.
        String strTextHeader="[SIZE=40]" + cabecera + "[NEWLINE]" + cabecera2;
        ((ChartRegion)((JCChart)boxplot_chart).getHeader()).setIsShowing(true);
        ((JCChart)boxplot_chart).getHeader().getLabel().setText(strTextHeader,true);
        boxplot_chart.setLegendIsShowing(false);
        
        ((JCChart)boxplot_chart).setAllowUserChanges(true);
        
        //TRATAMIENTO DE DATOS
        
        //DATOS PARA EL MEDIA
        double[][] means=new double[2][vals.length];
        
        // The means go at x = 1..n so each group sits on the integer tick that its value label
        // names.
        for(int i=0;i<vals.length;i++){
            means[0][i]=i+1;
            means[1][i]=datos[i][0];
        }
        
        VectorDataSource vectdata = new VectorDataSource(means);
        
        //DATOS PARA EL INTERVALO
        double[][][] boxplot = new double[vals.length][2][6];
        VectorDataSource[] vectdata2=new VectorDataSource[vals.length];
        
        // Interval i goes to data view i+1 at the same x as its mean.
        for (int i=0;i<vals.length;i++){
        	boxplot[i] = getDatosBoxPlot(datos[i],i+1);
        	vectdata2[i]=new VectorDataSource(boxplot[i]);
        }
        ((JCChart)boxplot_chart).getDataView(0).setAutoLabel(true);
        
        JCAxis ejeX = ((JCChart)boxplot_chart).getChartArea().getXAxis(0);
        boxplot_chart.setX1AxisGridIsShowing(true);
        ejeX.getGridStyle().getLineStyle().setColor(Color.gray);
        ejeX.setTitle(new JCAxisTitle("[COLOR=BLUE]" + titX + "[NEWLINE] [NEWLINE]" ,true));
        ((ChartText)ejeX.getTitle()).setRotation(0);
        
        // X runs from 0 to n+1, leaving a unit margin on each side; for 2 groups the axis spans 0
        // to 3.
        double dMaximoX=(vals.length)+ 1;
        if (dMaximoX<=0){
            dMaximoX=1;
        }
        ejeX.setMin(0.0);
        ejeX.setMax(dMaximoX);
        
        JCAxis ejeY = ((JCChart)boxplot_chart).getChartArea().getYAxis(0);
        boxplot_chart.setY1AxisGridIsShowing(true);
        ejeY.getGridStyle().getLineStyle().setColor(Color.gray);
        ((JCChart)boxplot_chart).getDataView(0).getBarChartFormat().setClusterWidth(100);
        ejeY.setTitle(new JCAxisTitle("[COLOR=BLUE]" + titY + "[NEWLINE] [NEWLINE]",true));
        ((ChartText)ejeY.getTitle()).setRotation(1);
        ejeY.getTitle().setPlacement(2);
        
        // The Y range covers every lower and upper bound: the overall minimum and maximum are
        // padded by a sixth of their spread on each side, then widened to whole numbers. Example:
        // bounds from 2.0 to 6.5 give 1.25 and 7.25, so the axis runs from 1 to 8.
        double[] aux = new double[vals.length];
        for(int i=0;i<vals.length;i++){
        aux[i]=datos[i][1];}
        double auxminLower = saca_min(aux);
        double auxmaxLower = saca_max(aux);
        for(int i=0;i<vals.length;i++){
        aux[i]=datos[i][2];}
        double auxminUpper = saca_min(aux);
        double auxmaxUpper = saca_max(aux);
        double auxmin = 0.0;
        double auxmax = 0.0;
        if(auxminLower < auxminUpper){auxmin = auxminLower;} else{auxmin = auxminUpper;}
        if(auxmaxLower > auxmaxUpper){auxmax = auxmaxLower;} else{auxmax = auxmaxUpper;}
        double dMinimoY= auxmin-(auxmax-auxmin)/6;
        double dMaximoY= auxmax+(auxmax-auxmin)/6;
        // Equal bounds give zero padding; adding one keeps the maximum above the minimum.
        if(dMinimoY>=dMaximoY){dMaximoY++;};
        int intMinimoY=(int)dMinimoY;
        int intMaximoY=(int)dMaximoY;
        // The int cast truncates toward zero, so these two steps turn it into floor and ceiling:
        // -1.25 casts to -1 and is lowered to -2.
        if(intMinimoY>dMinimoY){intMinimoY--;}
        if(intMaximoY<dMaximoY){intMaximoY++;}
        ejeY.setMin(intMinimoY);
        ejeY.setMax(intMaximoY);
        
        ejeX.setAnnotationMethod(1);
        // Ticks 1..n are labelled with the group names from the ANOVA, in the same order as the
        // rows of datos.
        for(int i=0;i<vals.length;i++){
        ejeX.addValueLabel(new JCValueLabel(i+1.0,vals[i]));
        }
        
        try {
            
            ((JCChart)boxplot_chart).getDataView(0).setDataSource(vectdata);
            
            for (int i=0;i<vals.length;i++){
            ((JCChart)boxplot_chart).getDataView(i+1).setDataSource(vectdata2[i]);}
            
            //PANEL DE BOTONES
            
            panel_botones.setBackground(Color.white);
            
        	// AWT removes a component from its current parent before adding it, so each rebuild
        	// moves the buttons, chart and button panel back into place rather than duplicating
        	// them.
        	panel_botones.add(boton_Guardar,null);
            panel_botones.add(boton_Imprimir,null);
            panel_botones.add(boton_Opciones,null);
            panel_botones.add(boton_Ayuda,null);
            
            
            //AÑADIR EL PANEL PRINCIPAL
            
            this.add(boxplot_chart, BorderLayout.CENTER);
            this.add(panel_botones, BorderLayout.NORTH);
            
        }
        catch (Exception e) {
            e.printStackTrace(System.out);
            
        }
    }
    
    void jButton_Guardar_actionPerformed(ActionEvent e) {
        
        // Saving is delegated to Misc, which receives the chart component itself.
        Misc.saveGraphic(boxplot_chart);
        
    }
    
    void jButton_Imprimir_actionPerformed(ActionEvent e) {
        
        // A one-page Book makes the job ask PaintGraphic only for page 0, which is why print can
        // report PAGE_EXISTS without checking the index.
        PrinterJob job2 = PrinterJob.getPrinterJob();
        Book bk = new Book();
        bk.append(new PaintGraphic(this,boxplot_chart),job2.defaultPage());
        job2.setPageable(bk);
        if (job2.printDialog()) {
            try{
                job2.print();
            }catch(Exception ex){
                ex.printStackTrace();
                JOptionPane.showMessageDialog(this,"Error al imprimir: "+ex.getMessage(),"Imprimir",JOptionPane.ERROR_MESSAGE);
            };
        }
    }
    /**
     * Prints a bitmap snapshot of the chart at its on-screen pixel size, offset 72 points across
     * and 85 down from the page origin, with the panel as image observer.
     */
    class PaintGraphic implements Printable {
        JPanel observer=null;
        JCChartComponent grafico=null;
        public PaintGraphic(JPanel obs,JCChartComponent graf){
            observer=obs;
            grafico=graf;
        }
        public int print(Graphics g, PageFormat pf, int pageIndex) throws
                PrinterException {
            Image im=((JCChart)grafico).snapshot();
            int width=im.getWidth(observer);
            int height=im.getHeight(observer);
            g.drawImage(im,72,85,width,height,observer);
            
            return Printable.PAGE_EXISTS;
        }
        
    }
    
    void jButton_Opciones_actionPerformed(ActionEvent e) {
        
        // Fills the dialog with the current headers, axis titles, Y axis bounds and spacing,
        // confidence level and option; the factor and interaction controls are hidden for this
        // chart.
        DialogGraphicAnovaAverageIC dialog=new DialogGraphicAnovaAverageIC(this,null,true);
        
        dialog.setSize(700,425);
        dialog.setLocation(75,75);
        dialog.setTitle("Opciones Gráficas");
        dialog.setResizable(false);
        
        dialog.txtCabecera.setText(cabecera);
        dialog.txtCabecera2.setText(cabecera2);
        dialog.txtTitX.setText(titX);
        dialog.txtTitY.setText(titY);
        dialog.txtMinEjeY.setText(Misc.getStringFrom_double(((JCChart)boxplot_chart).getChartArea().getYAxis(0).getMin()));
        dialog.txtMaxEjeY.setText(Misc.getStringFrom_double(((JCChart)boxplot_chart).getChartArea().getYAxis(0).getMax()));
        dialog.txtIncEjeY.setText(Misc.getStringFrom_double(((JCChart)boxplot_chart).getChartArea().getYAxis(0).getGridSpacing()));
        dialog.lblEjeY.setText("Eje Y:");
        dialog.cmbFactor.setVisible(false);
        dialog.lblFactor.setVisible(false);
        dialog.cbInteraction.setVisible(false);        
        dialog.txtConfidenceLevel.setText(Double.toString(percent));
        
        // Selects the radio button matching the current option code; a code outside the list
        // leaves the dialog's default selection.
        if (intOptionSelected==NONE) dialog.rbNone.setSelected(true);
        else if (intOptionSelected==EE_GROUPED) dialog.rbEEGrouped.setSelected(true);
        else if (intOptionSelected==EE_INDIVIDUAL) dialog.rbEEIndividual.setSelected(true);
        else if (intOptionSelected==IC_GROUPED) dialog.rbICGrouped.setSelected(true);
        else if (intOptionSelected==IC_INDIVIDUAL) dialog.rbICIndividual.setSelected(true);
        else if (intOptionSelected==IC_LSD) dialog.rbICLSD.setSelected(true);
        else if (intOptionSelected==IC_TUKEY) dialog.rbICTukey.setSelected(true);
        else if (intOptionSelected==IC_SCHEFFE) dialog.rbICScheffe.setSelected(true);
        else if (intOptionSelected==IC_BONFERRONI) dialog.rbICBonferroni.setSelected(true);
        
        dialog.show();
        
    }
    
    void jButton_Ayuda_actionPerformed(ActionEvent e) {
        
        FrameHelp f_ayuda=new FrameHelp();
        HR_PlainText hrRender=new HR_PlainText();
        
        // Renders the help text for the technique path of the last solve input, passing an empty
        // output.
        String interpr=hrRender.renderContent(TInput.getTechniquePath(),new TechniqueOutput());
        
        f_ayuda.setSize(450,250);
        Dimension frameSize=f_ayuda.getSize();
        // Centres the help window on the screen size held by RunApp.
        f_ayuda.setLocation((RunApp.screenSize.width-frameSize.width)/2,(RunApp.screenSize.height - frameSize.height)/2);
        
        f_ayuda.setHelpText(interpr);
        f_ayuda.setTitle("Ayuda");
        f_ayuda.setResizable(true);
        
        f_ayuda.show();
        
    }
    
    // Interval shape at x=i: lower cap, vertical bar, upper cap
    public double[][] getDatosBoxPlot(double[] dat,int i){
        // Six points at x = i - 0.125, i + 0.125 and i, row 0 holding x and row 1 y. For i=2,
        // lower 3 and upper 5: (1.875,3), (2.125,3), (2,3), (2,5), (1.875,5), (2.125,5); drawn as
        // one line it comes back to the centre after the lower cap before rising to the upper one.
        double sup = 0.125;
        double arr[][] = new double[2][6];
        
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
     * Largest element by linear scan; an empty array throws ArrayIndexOutOfBoundsException at the
     * first read, which in jbInit happens when there are no groups.
     */
    public double saca_max(double[] vector){
    int longitud = vector.length;
    double maxaux = vector[0]; //inicializar el max al primero de los elementos.
    for (int i=1; i < longitud; i++){
    if(vector[i] > maxaux)
    maxaux = vector[i];
    }
    return maxaux;
    }
    
    /**
     * Smallest element, with the same empty-array behaviour as saca_max.
     */
    public double saca_min(double[] vector){
    int longitud = vector.length;
    double minaux = vector[0]; //inicializar el mim al primero de los elementos.
    for (int i=1; i < longitud; i++){
    if(vector[i] < minaux)
    minaux = vector[i];
    }
    return minaux;
    }
    
    /**
     * Empty body: calls to this method leave the chart as it is.
     */
    public void abs_rel(boolean abs) {
        
    }
    
    public void actualizar(String cab1, boolean horiz) {
        
    }
    
    /**
     * Redraws with the dialog's titles, option and confidence level, reusing groups from the last
     * solve; fromY, toY and byY are text parsed by Misc, and intFactor and intInteractionModel are
     * not read here.
     */
    public void actualizar(String cab1, String cab2, String tX, String tY,
                           String fromY, String toY, String byY,int intFactor,  int intOptionSelected,double dblConfidenceInterval, int intInteractionModel) {
        //ACTUALIZACION DE DATOS
        
        try {
            jbInit(groups,tX,tY,cab1,cab2,intOptionSelected,dblConfidenceInterval);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        };
        
        // The typed Y bounds and spacing apply only when option and level stayed the same; after a
        // change, jbInit's freshly computed bounds stay and the grid spacing goes back to the
        // library default.
        if(!boolChangeOption){
            ((JCChart)boxplot_chart).getChartArea().getYAxis(0).setMin(Misc.get_doublefromString(fromY));
            ((JCChart)boxplot_chart).getChartArea().getYAxis(0).setMax(Misc.get_doublefromString(toY));
            ((JCChart)boxplot_chart).getChartArea().getYAxis(0).setGridSpacing(Misc.get_doublefromString(byY));
        }else{
            ((JCChart)boxplot_chart).getChartArea().getYAxis(0).setGridSpacingIsDefault(true);
        }
        
        
    }
    
}
