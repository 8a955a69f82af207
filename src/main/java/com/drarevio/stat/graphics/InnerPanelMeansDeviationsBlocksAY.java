package com.drarevio.stat.graphics;

import com.drarevio.stat.CommonUtilities;
import com.drarevio.stat.statisticsFunctions;
import com.drarevio.ui.LanguageSpecificManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.util.Vector;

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
 * Draws, for each distinct explicative value, a bar from zero to the group's answer mean plus a
 * whisker of one typical deviation or standard error, with groups stacked along the vertical axis.
 */
public class InnerPanelMeansDeviationsBlocksAY extends JPanel {

	public final int OPTION_TYPICAL_DEVIATION=1;
	public final int OPTION_STANDARD_ERROR=2;
	
	//results variable
	Vector vtrContainAnswerinExplicative = new Vector(); //answer variable forming groups depending the values of explicative (vector of vectors)
	Vector vtrDistinctExplicativeVariable = new Vector(); //(vector of objects) (distinct values) that you take explicative (vector)
	int intNumDistinctExplicativeData=0;
	
	BorderLayout borderLayout1 = new BorderLayout();
	
	JCChartComponent boxplot_chart = new JCChartComponent();

	double[][] boxplots;
	
	String cabecera ="";
	
	String titX, titY;	
	int intOptionSelected=OPTION_TYPICAL_DEVIATION;

	public InnerPanelMeansDeviationsBlocksAY() {
	}

	//Fill table data depending on the selected option
	public void jbInit(Vector vtrExplicativeVariable, Vector vtrAnswerVariable, String strNameExplicative, String strNameAnswer, String strHead, int intOptionSelected) throws Exception {
		new LanguageSpecificManager();
		
		titX=strNameExplicative;
		titY=strNameAnswer;
		
		// The field starts at OPTION_TYPICAL_DEVIATION, so a first call with that option uses
		// strHead as given; only a change of option rebuilds the header from the literal with an
		// "(ee)" or "(dt)" suffix.
		if (this.intOptionSelected !=intOptionSelected){  
			if(intOptionSelected==OPTION_STANDARD_ERROR) cabecera = LanguageSpecificManager.getLiteral("titleGraphicMeansDeviatiosAY") + "(ee)";
			else cabecera = LanguageSpecificManager.getLiteral("titleGraphicMeansDeviatiosAY") + "(dt)";
			this.intOptionSelected=intOptionSelected;
		}else cabecera=strHead;

		// Must run before the next two lines: it replaces vtrDistinctExplicativeVariable and fills
		// the groups that the means and deviations are computed from.
		setVtrContainAnswerInExplicative(vtrExplicativeVariable, vtrAnswerVariable);
		boxplots = setDataBoxPlots(vtrContainAnswerinExplicative, this.intOptionSelected);
		intNumDistinctExplicativeData = vtrDistinctExplicativeVariable.size();

		this.setLayout(borderLayout1);

		new JCChartLabel();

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
		((JCChart)boxplot_chart).getDataView(1).getChartStyle(0).setSymbolStyle(new JCSymbolStyle(0, Color.black, 0));		
		((JCChart)boxplot_chart).getDataView(1).getChartStyle(0).setLineColor(Color.blue);
		((JCChart)boxplot_chart).getDataView(1).getChartStyle(0).setLineWidth(2);

		//create and manage the series for boxplot
		for (int i=2;i<=intNumDistinctExplicativeData;i++){				
			((JCChart)boxplot_chart).addDataView(i);
			((JCChart)boxplot_chart).getDataView(i).getChartStyle(0).setSymbolStyle(new JCSymbolStyle(0, Color.black, 0));		
			((JCChart)boxplot_chart).getDataView(i).getChartStyle(0).setLineColor(Color.blue);
			((JCChart)boxplot_chart).getDataView(i).getChartStyle(0).setLineWidth(2);
		}	

		((JCChart)boxplot_chart).setFont(new Font("Dialog",Font.BOLD,13));
		((ChartRegion)(((JCChart)boxplot_chart).getHeader())).setFont(new Font("Dialog",Font.BOLD,16));
		((ChartRegion)(((JCChart)boxplot_chart).getHeader())).setIsShowing(true);
		((JCChart)boxplot_chart).getHeader().getLabel().setText(cabecera,false);
		((ChartRegion)(((JCChart)boxplot_chart).getFooter())).setIsShowing(false);

		boxplot_chart.setLegendIsShowing(false);
		((JCChart)boxplot_chart).setAllowUserChanges(true);

		// One 2x9 array per group: row 0 holds the nine x values and row 1 the nine y values of
		// its outline.
		double [][][] boxplot =new double [intNumDistinctExplicativeData][2][9];		

		VectorDataSource vectdata2[] = new VectorDataSource [intNumDistinctExplicativeData];

		//creating a boxplot for each different explicative value
		for (int i=0;i<intNumDistinctExplicativeData;i++){				
			// Group i is drawn in the band i+0.7 to i+1.3, centred on the value label placed at
			// i+1.
			boxplot[i]=getDatosBoxPlot(boxplots[i],i);
			vectdata2[i] = new VectorDataSource(boxplot[i]);			
		}


		((JCChart)boxplot_chart).getDataView(0).setAutoLabel(true);
		JCAxis ejeX = ((JCChart)boxplot_chart).getChartArea().getXAxis(0);
		boxplot_chart.setX1AxisGridIsShowing(true);
		ejeX.getGridStyle().getLineStyle().setColor(Color.gray);
		JCAxis ejeY = ((JCChart)boxplot_chart).getChartArea().getYAxis(0);
		boxplot_chart.setY1AxisGridIsShowing(true);
		ejeY.getGridStyle().getLineStyle().setColor(Color.gray);

		((JCChart)boxplot_chart).getDataView(0).setIsInverted(true);
		// Data view 0 is inverted, so answer values run horizontally; that is why the X axis
		// carries the answer title and the Y axis the explicative title.
		ejeX.setTitle(new JCAxisTitle("[COLOR=BLUE]"+titY+"[NEWLINE] [NEWLINE]",true));
		((ChartText)ejeX.getTitle()).setRotation(1);
		ejeX.getTitle().setPlacement(2);
		ejeY.setTitle(new JCAxisTitle("[COLOR=BLUE]"+titX+"[NEWLINE] [NEWLINE]",true));
		((ChartText)ejeY.getTitle()).setRotation(0);

		ejeY.setMin(0);
		// Groups sit at 1..n, so the range 0..n+1 leaves one unit of margin below the first band
		// and above the last.
		ejeY.setMax(intNumDistinctExplicativeData+1);
		ejeY.setAnnotationMethod(1);
		// Each distinct explicative value is cast to String for its label, so those values must be
		// Strings.
		for (int i=0;i<intNumDistinctExplicativeData;i++)
			ejeY.addValueLabel(new JCValueLabel(i+1.0,(String)vtrDistinctExplicativeVariable.elementAt(i)));

		try	{
			// Group i goes to data view i+1; views 2..n were added above, and view 0 gets no data
			// source.
			for (int i=0;i<intNumDistinctExplicativeData;i++)
				((JCChart)boxplot_chart).getDataView(i+1).setDataSource(vectdata2[i]);
			this.add(boxplot_chart, BorderLayout.CENTER);
		} catch (Exception e){
			// On failure the stack trace is printed and the chart is not added to the panel.
			e.printStackTrace(System.out);
		}
	}

	//fills vector containing the analysis (vector of vectors) (almost like ANOVA)
	private void setVtrContainAnswerInExplicative(Vector vtrExplicativeVariable,Vector vtrAnswerVariable ){

		// Pairs answer j with explicative j, so vtrAnswerVariable needs at least as many elements
		// as vtrExplicativeVariable. Groups follow the order of the distinct values, which is also
		// the order of the axis labels.
		Object objElement1=null, objElement2=null; //right just to catch the different elements from the vector explicative
		Double DblElement3=null;                   //in this step the data from the answer vinculated with its explicative
		Vector vtrData = new Vector();             //empty destiny vector for get the answer split for the similarity
													//(almost like ANOVA)
		int intNumElements=0; //explicative values counter
		CommonUtilities cuElement = new CommonUtilities(); //common utilities for transform varaibles and compare them
		int intK=0; //number of distinct explicative values
		int j=0, i=0;

		//it counts and lets us know the different explicative data and keeps it in vtrDistinctExplicativeVariable
		vtrContainAnswerinExplicative.clear();
		vtrDistinctExplicativeVariable = cuElement.extractDifferentElements(vtrExplicativeVariable);
		intK = vtrDistinctExplicativeVariable.size(); //checking how many different explicative data we have					
		intNumElements = vtrExplicativeVariable.size(); //checking how many explicative data we have

		//creates the destiny vector by similarities on the explicative between every couple (answer,explicative) from vtrExplicative and vtrAnswer variables
		for (i=0; i<intK; i++){
			objElement1 = vtrDistinctExplicativeVariable.elementAt(i);  //get an object different value of explicative from the vector					
			// vtrData is reused for every group; the clone below is what keeps each group's values
			// apart after this clear.
			vtrData.clear();               //cleaning data vector by similarities

			//searching data from answer that you take explicative similar to objElement1 class
			for (j=0;j<intNumElements;j++){ //checking all the explicative array
				objElement2=vtrExplicativeVariable.elementAt(j); //get an object from  explicative
				
				//compare and pile up the similar ones
				if (cuElement.compareElements(objElement1,objElement2)> 0){
					// Answer values are converted to Double whatever their original type.
					DblElement3=cuElement.dataToDouble(vtrAnswerVariable.elementAt(j));
					vtrData.add(new Double(DblElement3.doubleValue()));
				}
			}
			
			vtrContainAnswerinExplicative.add(vtrData.clone());
		}
	}

	//computes, for each group of the answer variable, [i][0] the mean and
	//[i][1] the standard error of the mean or the typical deviation, depending on the option
	private double[][] setDataBoxPlots(Vector vtrContainAnswerinExplicative,int intOptionSelected){

		statisticsFunctions sfElement=null;
		Vector vtrAuxDataCategoryExplicative=null;

		// One row per group: [i][0] mean, [i][1] deviation or standard error.
		double[][] dblArrData = new double [vtrContainAnswerinExplicative.size()][2];

		for (int i=0; i<this.vtrContainAnswerinExplicative.size();i++){
			vtrAuxDataCategoryExplicative= (Vector)vtrContainAnswerinExplicative.elementAt(i);
			sfElement=new statisticsFunctions(vtrAuxDataCategoryExplicative); //creamos el objeto para este vector
			dblArrData[i][0] = sfElement.getAverage();
		
			if (intOptionSelected==OPTION_STANDARD_ERROR) 
				dblArrData[i][1] = sfElement.getStandardErrorOfAverage();
			else 
				dblArrData[i][1] = sfElement.getTypicalDeviation();
		}

		return dblArrData;
	}

	//calculates all the boxplot doodles
	private double[][] getDatosBoxPlot(double[] vtrData,int intPosition) {
		// Band offsets relative to intPosition: box from 0.7 to 1.3, whisker cap from 0.9 to 1.1,
		// centre line at 1.0.
		double dblSizeBoxlower= 0.7;
		double dblSizeBoxUpper= 1.3;
		double dblSizeBoxMiddle= 1.0;
		double dblSizeLineLower= 0.9;
		double dblSizeLineUpper= 1.1;
		double dblLimitLowerBox=0;
		// Example with mean 4, deviation 1, position 0: (5,0.9) (5,1.1) (5,1.0) (4,1.0) (4,0.7)
		// (0,0.7) (0,1.3) (4,1.3) (4,1.0), a cap at 5 joined to a box from 0 to 4.
		double [][] arr = new double [2][9];

		//we construct the vector data [abcissa) [ordinate]
		//flipped because it is easier to fill in the ordinates as an increasing correlative number
		//I want to represent [0][x] to represent sometimes the abcissa and that's why i use this strategy
		//i need 9 points to make a boxplot

		if(vtrData[0]<0){//negative mean: the deviation line is drawn below the mean
			// The whisker points away from zero: a mean of -4 with deviation 1 puts the cap at -5.
			// A mean of exactly 0 takes the positive branch.
			arr[0][0] = vtrData[0]-vtrData[1];
			arr[1][0] = intPosition+dblSizeLineLower;
			arr[0][1] = vtrData[0]-vtrData[1];
			arr[1][1] = intPosition+dblSizeLineUpper;
			arr[0][2] = vtrData[0]-vtrData[1];
			arr[1][2] = intPosition+dblSizeBoxMiddle;
		}else{
			arr[0][0] = vtrData[0]+vtrData[1];
			arr[1][0] = intPosition+dblSizeLineLower;
			arr[0][1] = vtrData[0]+vtrData[1]; 
			arr[1][1] = intPosition+dblSizeLineUpper;
			arr[0][2] = vtrData[0]+vtrData[1]; 
			arr[1][2] = intPosition+dblSizeBoxMiddle;
		}

		
		arr[0][3] = vtrData[0];
		arr[1][3] = intPosition+dblSizeBoxMiddle;
		arr[0][4] = vtrData[0];
		arr[1][4] = intPosition+dblSizeBoxlower;
		// The box always starts at zero, not at a lower deviation limit.
		arr[0][5] = dblLimitLowerBox;
		arr[1][5] = intPosition+dblSizeBoxlower;

		
		arr[0][6] = dblLimitLowerBox;
		arr[1][6] = intPosition+dblSizeBoxUpper;
		arr[0][7] = vtrData[0];
		arr[1][7] = intPosition+dblSizeBoxUpper;
		arr[0][8] = vtrData[0];
		arr[1][8] = intPosition+dblSizeBoxMiddle;

		return arr;
	}

}
